/*
 * Covers the control classes: ChangeAnimation's slide direction, GetDateFromHttp's GET and POST
 * against the configured site and a local server, ParseDate's null results, GetDateFromNative's
 * asset reads and URLImageParser's download-then-cache path. The network tests depend on the site
 * named in the string resources answering with the expected data.
 */
package pts.PhoneGap.namespace_1614;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pts.PhoneGap.namespace_1614.control.ChangeAnimation;
import pts.PhoneGap.namespace_1614.control.GetDateFromHttp;
import pts.PhoneGap.namespace_1614.control.GetDateFromNative;
import pts.PhoneGap.namespace_1614.control.ParseDate;
import pts.PhoneGap.namespace_1614.control.URLImageParser;
import pts.PhoneGap.namespace_1614.model.NewTobuyListItemBean;

@RunWith(RobolectricTestRunner.class)
public class ControlTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Site root built from app_domain and app_die; the API and image paths below hang off it.
	 */
	private final String site = "http://" + context.getString(R.string.app_domain) + "/" + context.getString(R.string.app_die);

	/** Where a view's animation has moved it halfway through, in a parent 100 wide. */
	private static float halfwayX(View view) {
		Animation animation = view.getAnimation();
		// Sizes of 100 turn relative translations into pixels, and reading MTRANS_X at half the
		// duration gives the offset; -50 means the page sits half a width to the left of its
		// resting place.
		animation.initialize(100, 100, 100, 100);
		animation.setStartTime(0);
		Transformation transformation = new Transformation();
		animation.getTransformation(animation.getDuration() / 2, transformation);
		float[] values = new float[9];
		transformation.getMatrix().getValues(values);
		return values[Matrix.MTRANS_X];
	}

	@Test
	public void changeAnimationPushesLeftToAHigherPageAndRightToALower() {
		FrameLayout[] pages = { new FrameLayout(context), new FrameLayout(context), new FrameLayout(context) };
		ChangeAnimation byArray = new ChangeAnimation(context, pages);
		// Moving from 0 up to 2, the old page slides left and the new page comes in from the
		// right, hence -50 and 50 at the halfway point.
		byArray.startChangeAnimationForArray(0, 2);
		assertEquals(-50, halfwayX(pages[0]), 0.5);
		assertEquals(50, halfwayX(pages[2]), 0.5);
		// Moving down from 2 to 1 mirrors that: the old page slides right and the new page comes
		// in from the left.
		byArray.startChangeAnimationForArray(2, 1);
		assertEquals(50, halfwayX(pages[2]), 0.5);
		assertEquals(-50, halfwayX(pages[1]), 0.5);

		HashMap<Integer, FrameLayout> map = new HashMap<Integer, FrameLayout>();
		map.put(7, pages[0]);
		map.put(9, pages[1]);
		// The map version orders pages by their integer keys, so going from 7 to 9 counts as a
		// move to a higher page.
		ChangeAnimation byMap = new ChangeAnimation(context, map);
		byMap.startChangeAnimationForMap(7, 9);
		assertEquals(-50, halfwayX(pages[0]), 0.5);
		assertEquals(50, halfwayX(pages[1]), 0.5);
		byMap.startChangeAnimationForMap(9, 7);
		assertEquals(50, halfwayX(pages[1]), 0.5);
		assertEquals(-50, halfwayX(pages[0]), 0.5);
	}

	@Test
	public void httpGetAndPostGetTheSearchAnswerAndOtherStatusesGiveNull() throws IOException {
		GetDateFromHttp http = new GetDateFromHttp();
		ParseDate parseDate = new ParseDate();
		String api = site + "/androidapi/indexbuy.php";
		// The same query goes once as a GET and, below, as a POST with some parameters in the
		// body; both must parse into to-buy beans.
		List<NewTobuyListItemBean> found = parseDate.parseNewTobuyListItem(http.obtainData(api + "?n=10&p=0&s=" + URLEncoder.encode("茶叶", "UTF-8")));
		assertEquals("求购铁观音茶叶", found.get(0).getTitle());
		assertEquals("李女士", found.get(1).getContact());
		assertEquals(2, found.size());
		found = parseDate.parseNewTobuyListItem(http.obtainDataForPost(api + "?n=10", "p=0&s=" + URLEncoder.encode("竹", "UTF-8")));
		assertEquals("0572-55234567", found.get(0).getTel());
		assertEquals(1, found.size());
		// A path the site does not serve gives null from both methods, not an error page.
		assertNull(http.obtainData(site + "/androidapi/none.php"));
		assertNull(http.obtainDataForPost(site + "/androidapi/none.php", "s=1"));
	}

	@Test
	public void parsersGiveNullForJsonThatIsNotAnArray() {
		// A single object instead of an array makes parseList return null, and an empty array has
		// no first item for parseContent.
		assertNull(new ParseDate().parseMerchantListItem("{\"id\": 31}"));
		assertNull(new ParseDate().parseContent("[]"));
	}

	@Test
	public void nativeReadsAnAssetAndNullForNoUri() {
		// Reads from the app's assets; the index asset holds the news type label.
		assertTrue(new GetDateFromNative(context).obtainData("moreindex.json").contains("行业资讯"));
		assertNull(new GetDateFromNative(context).obtainData(null));
	}

	@Test
	public void imageParserCachesTheImageThenDrawsItFromTheCache() throws InterruptedException {
		TextView textView = new TextView(context);
		String source = site + "/images/product.png";
		URLImageParser parser = new URLImageParser(textView, context, "<p>龙井</p><img src=\"" + source + "\">");
		// The first call finds no cached file, so it returns null and starts the download; the
		// text view is redrawn once the image arrives.
		assertNull(parser.getDrawable(source));
		Waits.until(() -> textView.getText().toString().contains("龙井"));
		// The cache file name is the URL's hashCode plus the suffix of its last path segment,
		// under Htmlimage on external storage.
		File cache = new File(android.os.Environment.getExternalStorageDirectory(), "Htmlimage/" + source.hashCode() + ".png");
		assertTrue(cache.length() > 0);
		BitmapDrawable drawable = (BitmapDrawable) parser.getDrawable(source);
		assertEquals(Color.rgb(180, 0, 0), drawable.getBitmap().getPixel(0, 0));

		// No suffix in the last segment, and not found: an empty cache file that draws nothing
		String missing = site + "/v1.2/images/tea";
		parser = new URLImageParser(textView, context, "<p>白茶</p><img src=\"" + missing + "\">");
		assertNull(parser.getDrawable(missing));
		File empty = new File(cache.getParentFile(), String.valueOf(missing.hashCode()));
		Waits.until(() -> empty.exists() && textView.getText().toString().contains("白茶"));
		assertNull(parser.getDrawable(missing));
	}

	@Test
	public void httpKeepsCharactersThatCrossAReadWhole() throws IOException {
		// Each of these characters takes three bytes in UTF-8, so the 3000-byte body splits
		// characters at almost any read-buffer size, and the test checks they still come back
		// whole.
		String text = "茶".repeat(1000);
		// Port 0 lets the system pick a free port, which is read back below.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = text.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			String url = "http://localhost:" + server.getAddress().getPort() + "/";
			assertEquals(text, new GetDateFromHttp().obtainData(url));
			assertEquals(text, new GetDateFromHttp().obtainDataForPost(url, "s=1"));
		} finally {
			// Stopped in finally with no delay, so a failing assertion does not leave the server
			// running.
			server.stop(0);
		}
	}
}
