/*
 * Inflates the section page and installs a handler that holds on to its title view. designHandler
 * is static, so each new DesignView replaces the handler, and older pages no longer receive
 * messages.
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
 * The Design page (my supply and to-buy). designHandler's message 3 shows its section title.
 * Build it on the main thread.
 */
public class DesignView {

	public static Handler designHandler;

	private LinearLayout designView;

	public DesignView(Context context) {
		designView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_section_page, null);
		final TextView tv_section_title = (TextView) designView.findViewById(R.id.tv_section_title);
		// new Handler() binds to the looper of the thread that runs the constructor, so that
		// thread must have one.
		designHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Messages with any other what are ignored.
				if (msg.what == 3) {
					tv_section_title.setText(R.string.str_design_title);
				}
			}
		};
	}

	public LinearLayout getDesignView() {
		return designView;
	}
}
