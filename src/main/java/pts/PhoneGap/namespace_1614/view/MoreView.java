/*
 * Inflates the shared section layout and installs a static handler that picks a title by msg.what.
 * Each new MoreView replaces moreHandler, so only the newest page is updated.
 */
package pts.PhoneGap.namespace_1614.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import pts.PhoneGap.namespace_1614.R;

/**
 * The More page. moreHandler's message 0, 1 or 2 (add product, add to-buy, log-in) shows that
 * section's title from str_array_more_title. Build it on the main thread.
 */
public class MoreView {

	public static Handler moreHandler;

	private LinearLayout moreView;

	public MoreView(Context context) {
		moreView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_section_page, null);
		final TextView tv_section_title = (TextView) moreView.findViewById(R.id.tv_section_title);
		// Read once here, so msg.what must be a valid index into this array; a value past its end
		// throws.
		final String[] titles = context.getResources().getStringArray(R.array.str_array_more_title);
		// Binds to the looper of the thread that builds the page.
		moreHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				tv_section_title.setText(titles[msg.what]);
			}
		};
	}

	public LinearLayout getMoreView() {
		return moreView;
	}
}
