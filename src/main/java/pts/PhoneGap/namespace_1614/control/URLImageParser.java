package pts.PhoneGap.namespace_1614.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Image getter that caches remote images in external storage. A first request returns null and
 * starts a download; the text is rebuilt once it finishes.
 */
public class URLImageParser implements Html.ImageGetter{
	private String path=null;
	String content=null;
	int width =0;
	int height=0;
	int dpwidth=0;
	Context c;
	TextView tv_image;
	public URLImageParser(TextView t,Context c,String content){
		this.tv_image=t;
		this.c=c;
		this.content=content;
		path=Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+"Htmlimage/";

		WindowManager wm=(WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
		dpwidth=wm.getDefaultDisplay().getWidth();
		// Images are drawn at three quarters of the screen width. A 1080 px screen gives 810.
		width =wm.getDefaultDisplay().getWidth()*3/4;
		height=(width*2/3);
		
	}
	public Drawable getDrawable(String source) {
		Drawable drawable=null;
		int lastindex=source.lastIndexOf(".");
		int length=source.length();
		// A dot before the last slash (in the host or a folder) is no file suffix: there is none
		if(lastindex<source.lastIndexOf("/")) lastindex=length;
		// The cache name is the source's hashCode plus everything from the last dot of its last
		// path segment. A source with neither a dot nor a slash gives -1, and substring throws.
		String fileString=path+String.valueOf(source.hashCode())+source.substring(lastindex,length);

		File file = new File(fileString);
		if (file.exists()) {

			drawable= Drawable.createFromPath(fileString);
			// The left offset centres the image, e.g. (1080-810)/2 = 135. The height keeps the
			// intrinsic aspect ratio. A file that is empty (failed download) or still being written
			// decodes to null: no image is drawn then.
			if (drawable != null)
				drawable.setBounds((dpwidth-width )/2, 0, width , width *drawable.getIntrinsicHeight() /drawable.getIntrinsicWidth());

		} else{
			// Download in the background; the text is re-rendered once the image is cached
			ImageGetterAsyncTask asyncTask=new ImageGetterAsyncTask(source,fileString);
			asyncTask.execute(source);
		}
		return drawable;
	}
	/**
	 * Downloads one source into its cache file, then re-renders content.
	 */
	public  class ImageGetterAsyncTask extends AsyncTask<String, Void, Void> {
		private String source=null;
		private String fileString=null;
		public ImageGetterAsyncTask(String source,String fileString){
			this.source=source;
			this.fileString=fileString;
		}

		protected Void doInBackground(String... params) {

			String source = params[0];
			File file=new File(fileString);
			try {
				if (!file.exists()) {
					// mkdir creates only the last directory level.
					file.getParentFile().mkdir();
					file.createNewFile();
				}

				URL url = new URL(source);
				HttpURLConnection httpConnection = (HttpURLConnection) url
						.openConnection();
				httpConnection.setRequestMethod("GET");
				httpConnection.setDoInput(true);
				httpConnection.connect();

				FileOutputStream fileOutputStream = new FileOutputStream(file);

				// On a non-200 status the file created above stays empty.
				if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
					InputStream in = httpConnection.getInputStream();
					byte[] buf = new byte[1024 * 4];
					int len = 0;

					while ((len = in.read(buf)) != -1) {
						fileOutputStream.write(buf, 0, len);
					}
					if (in != null)
						in.close();

				}
				if (fileOutputStream != null)
					fileOutputStream.close();
				httpConnection.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * Rebuilding calls getDrawable for every image again. Images still missing start further
		 * tasks.
		 */
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			tv_image.setText("");
			tv_image.append(Html.fromHtml(content, URLImageParser.this, null));
		}
	}

}
