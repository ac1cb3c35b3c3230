/*
 * Builds the activity through create, start and resume, then runs the main looper until it is idle
 * so posted messages, such as the type labels, are applied. It then draws the window's decor view
 * into a bitmap and saves it as a PNG.
 */
package pts.PhoneGap.namespace_1614;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of the start (README's start command), not a test: launches MainActivity under
 * Robolectric and writes what the screen shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStart {

	@Test
	public void start() throws IOException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Without this the labels sent to the search page's handler would not be shown yet.
		shadowOf(Looper.getMainLooper()).idle();
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so the target folder must exist; PNG is
		// lossless, so the quality value of 100 has no effect.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
