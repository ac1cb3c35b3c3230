/*
 * Builds every page object in onCreate, stacks their views in one frame and keeps exactly one of
 * them visible, with currentPage as the only record of which one shows. Page switches arrive three
 * ways: the two bottom buttons through onClick, codes that other pages send to the static
 * mainHandler, and the search page's listener callback, which fetches a detail off the main thread
 * and switches once the text is ready. The static login fields and isSearchToNews are shared state
 * that other pages read and write.
 */
package pts.PhoneGap.namespace_1614;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.IOException;

import pts.PhoneGap.namespace_1614.control.ChangeAnimation;
import pts.PhoneGap.namespace_1614.control.GetDateFromHttp;
import pts.PhoneGap.namespace_1614.control.ParseDate;
import pts.PhoneGap.namespace_1614.control.URLImageParser;
import pts.PhoneGap.namespace_1614.porter.SearchChangeToListener;
import pts.PhoneGap.namespace_1614.porter.TheuserView;
import pts.PhoneGap.namespace_1614.view.DesignView;
import pts.PhoneGap.namespace_1614.view.HomeView;
import pts.PhoneGap.namespace_1614.view.MoreView;
import pts.PhoneGap.namespace_1614.view.SearchWholeView;

/**
 * The start: holds the pages (search, user centre, More, Design, detail), shows one at a time
 * and turns the pages' messages into page switches.
 */
public class MainActivity extends Activity implements SearchChangeToListener, View.OnClickListener {

	/**
	 * Log-in state shared with every page through the class; both stay null while nobody is logged
	 * in, and the user page's quit sets them back to null.
	 */
	public static String loginId = null;
	public static String loginMD5Code = null;
	public static boolean isSearchToNews = false;
	/**
	 * Replaced on every onCreate; other pages send page-switch codes to it, and
	 * searchResultChangeTo uses it to get back onto the main thread.
	 */
	public static Handler mainHandler;

	/**
	 * The page constants index the pages array, so their order must match the array built in
	 * onCreate.
	 */
	private static final int PAGE_SEARCH = 0;
	private static final int PAGE_USER = 1;
	private static final int PAGE_MORE = 2;
	private static final int PAGE_DESIGN = 3;
	private static final int PAGE_DETAIL = 4;

	private ViewGroup[] pages;
	private int currentPage = PAGE_SEARCH;
	private ChangeAnimation changeAnimation;
	private TextView tv_detail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mainHandler = new MainHandler();

		SearchWholeView searchWholeView = new SearchWholeView(this);
		searchWholeView.setSearchChangeListener(this);
		// Kept only for its side effect: it loads the site index and messages the search page, so
		// it has to come after SearchWholeView is built.
		new HomeView(this);
		TheuserView theuserView = new TheuserView(this);
		MoreView moreView = new MoreView(this);
		DesignView designView = new DesignView(this);
		tv_detail = (TextView) findViewById(R.id.tv_detail);

		pages = new ViewGroup[] { searchWholeView.getSearchWholeView(), theuserView.getTheuserView(),
				moreView.getMoreView(), designView.getDesignView(), (ViewGroup) findViewById(R.id.layout_detail) };
		FrameLayout layout_main_pages = (FrameLayout) findViewById(R.id.layout_main_pages);
		// The detail layout already sits inside the activity's layout, so only the first four
		// pages are added here; adding a view that already has a parent would throw. The detail
		// page's starting visibility comes from that layout.
		for (int i = PAGE_SEARCH; i < PAGE_DETAIL; i++) {
			pages[i].setVisibility(i == currentPage ? View.VISIBLE : View.GONE);
			layout_main_pages.addView(pages[i]);
		}
		// ChangeAnimation gets the same array, so the indexes that showPage passes to it name the
		// same pages.
		changeAnimation = new ChangeAnimation(this, pages);

		findViewById(R.id.btn_main_search).setOnClickListener(this);
		findViewById(R.id.btn_main_user).setOnClickListener(this);
	}

	/**
	 * Hides the old page before currentPage moves on, because the animation needs both the old and
	 * the new index; asking for the page already shown hides it and shows it again.
	 */
	private void showPage(int page) {
		pages[currentPage].setVisibility(View.GONE);
		pages[page].setVisibility(View.VISIBLE);
		changeAnimation.startChangeAnimationForArray(currentPage, page);
		currentPage = page;
	}

	public void onClick(View v) {
		// Only the two bottom buttons are registered here, so any id other than the search button
		// means the user page.
		showPage(v.getId() == R.id.btn_main_search ? PAGE_SEARCH : PAGE_USER);
	}

	class MainHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// Codes 907, 9080 and 9081 all open the More page and 9083 opens the Design page; any
			// other code is ignored.
			switch (msg.what) {
			case 907:
			case 9080:
			case 9081:
				showPage(PAGE_MORE);
				break;
			case 9083:
				showPage(PAGE_DESIGN);
				break;
			}
		}
	}

	/**
	 * Fetches the chosen result's detail and shows its content on the detail page.
	 */
	public void searchResultChangeTo(int index, final String name) {
		// The HTTP fetch runs on its own thread, and the views are touched only inside the
		// Runnable posted to mainHandler, which runs on the main thread.
		new Thread() {
			@Override
			public void run() {
				try {
					final String content = new ParseDate().parseContent(new GetDateFromHttp().obtainData(name));
					// A failed fetch or an answer without content gives null here, so the current
					// page stays and nothing changes.
					if (content != null) {
						mainHandler.post(new Runnable() {
							public void run() {
								// URLImageParser gets the same text view and HTML, so it can fill
								// the view again once remote images have arrived.
								tv_detail.setText(Html.fromHtml(content,
										new URLImageParser(tv_detail, MainActivity.this, content), null));
								showPage(PAGE_DETAIL);
							}
						});
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
