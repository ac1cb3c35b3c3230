/*
 * Test helper that polls a condition, draining the Robolectric main looper one task per check and
 * failing after ten seconds of wall-clock time.
 */
package pts.PhoneGap.namespace_1614;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Runs the main thread's tasks one at a time, as they come from the app's threads, until a condition holds. */
final class Waits {
	static void until(BooleanSupplier condition) throws InterruptedException {
		ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// An idle looper has nothing queued yet, so sleep briefly to let other threads post
			// work.
			if (mainLooper.isIdle()) {
				Thread.sleep(20);
			} else {
				// Only one task runs before the condition is rechecked.
				mainLooper.runOneTask();
			}
		}
	}
}
