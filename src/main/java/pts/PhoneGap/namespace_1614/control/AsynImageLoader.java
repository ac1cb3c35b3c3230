/*
 * Keeps a map from URL to decoded Bitmap. showImageAsyn either serves a bitmap from the map at
 * once or starts a thread that downloads, decodes and stores the image, then posts it back to the
 * main thread.
 */
package pts.PhoneGap.namespace_1614.control;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads images by URL on a background thread and keeps them by URL. Rows are recycled, so a
 * loaded image is set only if its ImageView still waits for that URL.
 */
public class AsynImageLoader {

	/**
	 * Synchronized because worker threads write to it while the main thread reads it; entries are
	 * never removed.
	 */
	private Map<String, Bitmap> imageCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	/**
	 * Bound to the main looper, so the loader can be built on any thread and still update views on
	 * the right one.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Shows resId until the image of url has loaded.
	 */
	public void showImageAsyn(final ImageView imageView, final String url, int resId) {
		// The tag is set before the cache check, so a pending download for an earlier URL of this
		// view cannot overwrite the newer image.
		imageView.setTag(url);
		Bitmap bitmap = imageCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		imageView.setImageResource(resId);
		new Thread() {
			@Override
			public void run() {
				try {
					InputStream inputStream = new URL(url).openStream();
					final Bitmap loaded = BitmapFactory.decodeStream(inputStream);
					inputStream.close();
					// Data that BitmapFactory cannot decode gives null; nothing is cached and the
					// placeholder stays.
					if (loaded == null) {
						return;
					}
					imageCache.put(url, loaded);
					handler.post(new Runnable() {
						public void run() {
							if (url.equals(imageView.getTag())) {
								imageView.setImageBitmap(loaded);
							}
						}
					});
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
