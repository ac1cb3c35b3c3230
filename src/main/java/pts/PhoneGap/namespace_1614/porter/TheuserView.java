/*
 * Builds the user panel from layout_theuser and turns clicks on its buttons into numbered
 * messages. These go to the static handlers of MainActivity, MoreView and DesignView, which carry
 * out the work. The constructor inflates the layout and wires every button to this listener, and
 * getTheuserView hands the root to whoever shows it. showLoginId writes MainActivity.loginId onto
 * two buttons through static fields, so an instance must be built first.
 */
package pts.PhoneGap.namespace_1614.porter;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import pts.PhoneGap.namespace_1614.MainActivity;
import pts.PhoneGap.namespace_1614.R;
import pts.PhoneGap.namespace_1614.control.ChangeAnimation;
import pts.PhoneGap.namespace_1614.view.DesignView;
import pts.PhoneGap.namespace_1614.view.MoreView;

public class TheuserView implements View.OnClickListener {

	private LayoutInflater inflater;

	private Context mContext;
	private LinearLayout theuserView;

	private ChangeAnimation animation;

	public LinearLayout getTheuserView() {

		return theuserView;

	}

	/**
	 * Static so that showLoginId can reach them. They hold the buttons of the most recently built
	 * instance. Calling showLoginId before any instance exists throws.
	 */
	private static Button btn_user ;
	private static Button btn_quit ;
	private Button btn_mysupply;
	private Button btn_mylooking;
	private Button btn_theuser_addproduce;
	private Button btn_theuser_addtobuy;


	public TheuserView(Context context) {
		this.mContext = context;
		inflater = LayoutInflater.from(mContext);

		// Inflated with no parent, so the root is not attached anywhere until the caller adds it.
		theuserView = (LinearLayout) inflater.inflate(R.layout.layout_theuser,
				null);

		initView();
	}

	private void initView() {
		btn_user = (Button) theuserView.findViewById(R.id.btn_user);
		btn_quit = (Button) theuserView.findViewById(R.id.btn_quit);
		btn_mysupply = (Button) theuserView.findViewById(R.id.btn_mysupply);
		btn_mylooking = (Button) theuserView.findViewById(R.id.btn_mylooking);
		btn_theuser_addproduce = (Button) theuserView
				.findViewById(R.id.btn_theuser_addproduce);
		btn_theuser_addtobuy = (Button) theuserView
				.findViewById(R.id.btn_theuser_addtobuy);
		btn_user.setOnClickListener(this);
		btn_quit.setOnClickListener(this);
		btn_mysupply.setOnClickListener(this);
		btn_mylooking.setOnClickListener(this);
		btn_theuser_addproduce.setOnClickListener(this);
		btn_theuser_addtobuy.setOnClickListener(this);
	}

	public static void showLoginId(){

			btn_user.setText(MainActivity.loginId);
			// With a null loginId this button reads null followed by the suffix.
			btn_quit.setText(MainActivity.loginId + "/退出");

	}
	public void onClick(View v) {
		int id = v.getId();
		// Both messages are obtained on every click. sendMessage retargets a message to the
		// handler that sends it, so msg can also go to DesignView's handler. A click on btn_user
		// matches no case and sends nothing.
		Message msg = MoreView.moreHandler.obtainMessage();
		Message msg1 = MainActivity.mainHandler.obtainMessage();
		switch (id) {
		case R.id.btn_quit:

			// Login state is cleared before either handler is sent its message.
			MainActivity.loginId = null;
			MainActivity.loginMD5Code = null;

			msg.what = 2;
			MoreView.moreHandler.sendMessage(msg);

			msg1.what = 907;
			MainActivity.mainHandler.sendMessage(msg1);

			break;
		case R.id.btn_mysupply:
			msg1.what = 9083;
			MainActivity.mainHandler.sendMessage(msg1);

			msg.what = 3;
			DesignView.designHandler.sendMessage(msg);

			break;

		// Sends the same two codes as btn_mysupply, 3 and 9083, only in the other order.
		case R.id.btn_mylooking:
			msg.what = 3;
			DesignView.designHandler.sendMessage(msg);

			msg1.what = 9083;
			MainActivity.mainHandler.sendMessage(msg1);
			break;

		case R.id.btn_theuser_addproduce:

			msg.what = 0;
			MoreView.moreHandler.sendMessage(msg);

			msg1.what = 9080;
			MainActivity.mainHandler.sendMessage(msg1);

			break;
		case R.id.btn_theuser_addtobuy:

			msg.what = 1;
			MoreView.moreHandler.sendMessage(msg);

			msg1.what = 9081;
			MainActivity.mainHandler.sendMessage(msg1);
			break;

		}

	}

}
