/*
 * Loads the index synchronously in its constructor, keeps the parsed list in a static field for
 * the search page to read, then only signals that the list is ready. It keeps no other state.
 */
package pts.PhoneGap.namespace_1614.view;

import android.content.Context;

import java.util.List;

import pts.PhoneGap.namespace_1614.control.GetDateFromNative;
import pts.PhoneGap.namespace_1614.control.ParseDate;
import pts.PhoneGap.namespace_1614.model.MoreIndexItemBean;

/**
 * Reads the site's index (assets/moreindex.json) and tells SearchWholeView, which takes its type
 * labels from it. Build it after SearchWholeView, on the main thread.
 */
public class HomeView {

	public static List<MoreIndexItemBean> list_moreindexItem = null;

	public HomeView(Context context) {
		GetDateFromNative getDateFromNative = new GetDateFromNative(context);
		// A missing asset or bad JSON leaves the list null, and the ready message is still sent.
		list_moreindexItem = new ParseDate().parseMoreIndexItem(getDateFromNative.obtainData("moreindex.json"));
		SearchWholeView.searchWholeHandler.sendEmptyMessage(SearchWholeView.MSG_ADDDATA_SEARCHWHOLE_INDEX);
	}
}
