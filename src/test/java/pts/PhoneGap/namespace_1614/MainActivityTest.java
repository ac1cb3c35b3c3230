/*
 * Drives the whole activity under Robolectric. Each test gets a fresh activity, types into the
 * search box, taps buttons and waits for worker threads and main-looper messages to settle before
 * reading views. The search tests need the configured site to answer with the expected data, and
 * page checks go through the frame that holds every page.
 */
package pts.PhoneGap.namespace_1614;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pts.PhoneGap.namespace_1614.porter.TheuserView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void start() {
		// setup runs the activity to resumed, and the idle below applies the messages HomeView
		// posted.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	private String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The one page that shows. */
	private View page() {
		// Every page is a child of this frame, so its one visible child is the page on screen.
		ViewGroup pages = (ViewGroup) view(R.id.layout_main_pages);
		View shown = null;
		for (int i = 0; i < pages.getChildCount(); i++) {
			if (pages.getChildAt(i).getVisibility() == View.VISIBLE) {
				assertNull("one page at a time", shown);
				shown = pages.getChildAt(i);
			}
		}
		return shown;
	}

	private ListView results() {
		return (ListView) view(R.id.listview_search_whole);
	}

	/** Taps a button and waits for the result list that it asks for; returns its rows' titles. */
	private String titles(int button, int titleId) throws InterruptedException {
		ListView list = results();
		// The old adapter is kept so the wait can tell a new result list from the one already
		// shown.
		Object before = list.getAdapter();
		view(button).performClick();
		// The adapter must change and the progress overlay must be hidden, which together mean the
		// search has finished.
		Waits.until(() -> list.getAdapter() != before && view(R.id.layout_searchwhole_progress).getVisibility() == View.GONE);
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built fresh with no recycled view, so text from one row cannot carry
			// into the next.
			titles.append(text(list.getAdapter().getView(i, null, list), titleId)).append(';');
		}
		return titles.toString();
	}

	/** Whether a search's worker thread still runs. */
	private static boolean searchWorkerRuns() {
		// Scans every live thread's stack for a frame of a class whose name ends in
		// SearchWholeRunnable, so a test can wait for its search to end before the next test
		// starts.
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().endsWith("SearchWholeRunnable")) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void startsOnTheSearchPageWithTheBottomBar() {
		// The result list sits two levels below the search page.
		assertEquals(view(R.id.listview_search_whole).getParent().getParent(), page());
		assertEquals(View.VISIBLE, view(R.id.btn_main_search).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.btn_main_user).getVisibility());
	}

	@Test
	public void typeLabelsComeFromTheSiteIndex() {
		// These labels come from assets/moreindex.json through HomeView, not from the layout.
		assertEquals("行业资讯", text(activity.getWindow().getDecorView(), R.id.btn_search_whole_zx));
		assertEquals("产品供应", text(activity.getWindow().getDecorView(), R.id.btn_search_whole_gy1));
		assertEquals("采购求购", text(activity.getWindow().getDecorView(), R.id.btn_search_whole_qg));
		assertEquals("企业商铺", text(activity.getWindow().getDecorView(), R.id.btn_search_whole_sp1));
	}

	@Test
	public void searchShowsTheOverlayThenListsTheMatchingNews() throws InterruptedException {
		((EditText) view(R.id.edit_searchwhole)).setText("茶叶");
		view(R.id.btn_search_whole_search).performClick();
		Waits.until(() -> view(R.id.layout_searchwhole_progress).getVisibility() == View.VISIBLE);
		// The overlay must still be up when the adapter arrives; it is hidden only after that.
		Waits.until(() -> results().getAdapter() != null);
		assertEquals(View.VISIBLE, view(R.id.layout_searchwhole_progress).getVisibility());
		Waits.until(() -> view(R.id.layout_searchwhole_progress).getVisibility() == View.GONE);
		assertEquals(2, results().getAdapter().getCount());
		assertEquals("茶叶春季行情走高", text(results().getAdapter().getView(0, null, results()), R.id.tv_contentpage_listitem_title));
		// A news search sets the shared flag on MainActivity.
		assertTrue(MainActivity.isSearchToNews);
		Waits.until(() -> !searchWorkerRuns());
	}

	@Test
	public void aSearchThatCannotReachTheSiteHidesTheOverlayAndKeepsTheList() throws InterruptedException {
		((EditText) view(R.id.edit_searchwhole)).setText("茶");
		titles(R.id.btn_search_whole_qg, R.id.tv_newtobuy_listitem_title);
		Object shown = results().getAdapter();
		// Every request goes through a proxy on a port where nothing listens
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "1");
		// An empty list of excluded hosts keeps even local addresses on the proxy.
		System.setProperty("http.nonProxyHosts", "");
		try {
			view(R.id.btn_search_whole_search).performClick();
			Waits.until(() -> view(R.id.layout_searchwhole_progress).getVisibility() == View.VISIBLE);
			Waits.until(() -> view(R.id.layout_searchwhole_progress).getVisibility() == View.GONE);
		} finally {
			// Cleared in finally so later tests can reach the site again.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			System.clearProperty("http.nonProxyHosts");
		}
		// A failed search leaves the previous result list in place.
		assertEquals(shown, results().getAdapter());
	}

	@Test
	public void eachTypeButtonMarksItsTypeAndSearchesIt() throws InterruptedException {
		((EditText) view(R.id.edit_searchwhole)).setText("茶");
		// Marking a type swaps its button for its marked twin: gy hides and gy1 shows, while the
		// other types stay unmarked.
		assertEquals("龙井绿茶礼盒;普洱茶饼;", titles(R.id.btn_search_whole_gy, R.id.tv_contentpage_listitem_title));
		assertEquals(View.GONE, view(R.id.btn_search_whole_gy).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.btn_search_whole_gy1).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.btn_search_whole_zx).getVisibility());
		// The price shows exactly the string the site sends.
		assertEquals("168.00", text(results().getAdapter().getView(0, null, results()), R.id.tv_contentpage_listitem_price));
		assertEquals("求购铁观音茶叶;求购白茶茶叶;", titles(R.id.btn_search_whole_qg, R.id.tv_newtobuy_listitem_title));
		assertEquals("茶叶春季行情走高;茶叶出口订单增加;", titles(R.id.btn_search_whole_zx, R.id.tv_contentpage_listitem_title));
		assertEquals("杭州西湖茶业有限公司;福建安溪茶业公司;", titles(R.id.btn_search_whole_sp, R.id.tv_merchant_listitem_title));
	}

	@Test
	public void merchantRowsShowTheVipBadgeOnlyFor99AndTheirThumbnail() throws InterruptedException {
		((EditText) view(R.id.edit_searchwhole)).setText("茶");
		titles(R.id.btn_search_whole_sp, R.id.tv_merchant_listitem_title);
		View vip = results().getAdapter().getView(0, null, results());
		View other = results().getAdapter().getView(1, null, results());
		assertEquals(View.VISIBLE, vip.findViewById(R.id.image_company_vip).getVisibility());
		assertEquals(View.GONE, other.findViewById(R.id.image_company_vip).getVisibility());
		ImageView thumbnail = (ImageView) vip.findViewById(R.id.image_merchant_listitem);
		// The thumbnail arrives asynchronously, so the test waits for the served colour.
		Waits.until(() -> ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(0, 0) == Color.rgb(0, 0, 160));
	}

	@Test
	public void anEmptyBoxShowsTheToastAndFetchesNothing() throws InterruptedException {
		// With an empty box, a type button still marks its type but only shows the prompt toast.
		view(R.id.btn_search_whole_qg).performClick();
		assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, view(R.id.btn_search_whole_qg1).getVisibility());
		ShadowToast.reset();
		view(R.id.btn_search_whole_search).performClick();
		assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
		// Gives any fetch that was started time to post its result before checking that none
		// arrived.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(results().getAdapter());
		assertEquals(View.GONE, view(R.id.layout_searchwhole_progress).getVisibility());
	}

	@Test
	public void tappingAResultOpensItsDetailEvenWithAnotherTypeMarked() throws InterruptedException {
		((EditText) view(R.id.edit_searchwhole)).setText("茶");
		titles(R.id.btn_search_whole_qg, R.id.tv_newtobuy_listitem_title);
		((EditText) view(R.id.edit_searchwhole)).setText("");
		// The box is empty, so tapping sp only marks the merchant type, and the list still holds
		// the to-buy results.
		view(R.id.btn_search_whole_sp).performClick();
		// Position 1 of the to-buy list; its detail must open even though the merchant type is now
		// marked.
		results().performItemClick(null, 1, 1);
		Waits.until(() -> page() == view(R.id.layout_detail));
		assertEquals("求购福鼎白茶。", text(page(), R.id.tv_detail).trim());
	}

	/** Taps a button and checks the page (by its place in the frame) and the section title shown. */
	private void opens(int button, int child, String title) {
		view(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Children are counted in the frame's own order, where index 3 is the More page and index
		// 4 the Design page.
		assertEquals(((ViewGroup) view(R.id.layout_main_pages)).getChildAt(child), page());
		assertEquals(title, text(page(), R.id.tv_section_title));
	}

	@Test
	public void userCentreButtonsOpenTheirPageAndSection() {
		view(R.id.btn_main_user).performClick();
		// The quit button sits directly on the user page.
		assertEquals(view(R.id.btn_quit).getParent(), page());
		opens(R.id.btn_theuser_addproduce, 3, "发布产品");
		opens(R.id.btn_theuser_addtobuy, 3, "发布求购");
		opens(R.id.btn_mysupply, 4, "我的供求");
		opens(R.id.btn_theuser_addproduce, 3, "发布产品");
		opens(R.id.btn_mylooking, 4, "我的供求");
	}

	@Test
	public void quitClearsTheLoginAndOpensLogIn() {
		MainActivity.loginId = "zhang";
		MainActivity.loginMD5Code = "c4ca4238a0b923820dcc509a6f75849b";
		// Refreshes the user page's labels from the static login fields.
		TheuserView.showLoginId();
		assertEquals("zhang", text(view(R.id.btn_user), R.id.btn_user));
		assertEquals("zhang/退出", text(view(R.id.btn_quit), R.id.btn_quit));
		// Quit clears both login fields and opens the More page at its log-in title.
		opens(R.id.btn_quit, 3, "会员登录");
		assertNull(MainActivity.loginId);
		assertNull(MainActivity.loginMD5Code);
	}
}
