/*
 * Turns a list of NewTobuyCOLUMNItemBean into one-line rows that show each item's title. Rows are
 * inflated from layout_listitem_news_one once and then recycled, with the single TextView cached
 * in a holder kept as the row's tag. A null list yields a count of zero, and updataNewtobuyList
 * replaces the list the rows are read from.
 */
package pts.PhoneGap.namespace_1614.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pts.PhoneGap.namespace_1614.R;
import pts.PhoneGap.namespace_1614.model.NewTobuyCOLUMNItemBean;

public class NewTobuyCOLUMNAdapter extends BaseAdapter {

	private List<NewTobuyCOLUMNItemBean> list_newTobuyCOLUMNItemBeans = null;
	private Context mContext;
	private LayoutInflater inflater;


	public NewTobuyCOLUMNAdapter(Context context, List<NewTobuyCOLUMNItemBean> list) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		this.list_newTobuyCOLUMNItemBeans = list;
	}

	@Override
	public int getCount() {
		return (list_newTobuyCOLUMNItemBeans != null) ? list_newTobuyCOLUMNItemBeans
				.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHoler viewHoler = null;
		// Without a recycled row, the layout is inflated and its text view looked up once, then
		// stored on the row so later calls skip the lookup.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.layout_listitem_news_one, null);
			viewHoler = new ViewHoler();

			viewHoler.textView1 = (TextView) convertView
					.findViewById(R.id.textView1);
			convertView.setTag(viewHoler);
		} else {
			viewHoler = (ViewHoler) convertView.getTag();
		}

		if (list_newTobuyCOLUMNItemBeans != null) {
			NewTobuyCOLUMNItemBean newTobuyCOLUMNItemBean = list_newTobuyCOLUMNItemBeans
					.get(position);
			// The title is written on every call so that a recycled row never keeps the text of
			// the item it showed before.
			viewHoler.textView1.setText(newTobuyCOLUMNItemBean.getTitle());
		}

		return convertView;
	}

	/**
	 * Swaps the backing list only; notifyDataSetChanged must follow so the view asks getCount and
	 * getView again.
	 */
	public void updataNewtobuyList(List<NewTobuyCOLUMNItemBean> list_newTobuyCOLUMNItemBeans){
		
		this.list_newTobuyCOLUMNItemBeans = list_newTobuyCOLUMNItemBeans;
	
	}
	
	class ViewHoler {
		public TextView textView1;
	}
}
