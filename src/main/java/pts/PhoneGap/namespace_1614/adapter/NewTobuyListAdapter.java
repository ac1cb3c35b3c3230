/*
 * Turns a list of NewTobuyListItemBean into rows that show a title, a contact name and a phone
 * number. Each row is inflated from layout_listitem_newtobuy once, and its text views, including
 * two hint labels, are cached in a holder set as the row's tag. Recycled rows get only the three
 * data fields rewritten. A null list gives zero rows, and updataNewtobuyList points the adapter at
 * a new list.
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
import pts.PhoneGap.namespace_1614.model.NewTobuyListItemBean;

public class NewTobuyListAdapter extends BaseAdapter {

	private List<NewTobuyListItemBean> list_newTobuyListItemBeans = null;
	private Context mContext;
	private LayoutInflater inflater;


	public NewTobuyListAdapter(Context context, List<NewTobuyListItemBean> list) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		this.list_newTobuyListItemBeans = list;
	}

	@Override
	public int getCount() {
		return (list_newTobuyListItemBeans != null) ? list_newTobuyListItemBeans
				.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// The position is returned in place of the bean; callers read the bean from their own
		// list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHoler viewHoler = null;
		// First use of a row: inflate it and cache all five text views so scrolling does not
		// repeat the lookups.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.layout_listitem_newtobuy, null);
			viewHoler = new ViewHoler();

			viewHoler.tv_newtobuy_contact = (TextView) convertView
					.findViewById(R.id.tv_newtobuy_listitem_contact);
			viewHoler.tv_newtobuy_tel = (TextView) convertView
					.findViewById(R.id.tv_newtobuy_listitem_tel);
			viewHoler.tv_newtobuy_title = (TextView) convertView
					.findViewById(R.id.tv_newtobuy_listitem_title);
			
			viewHoler.tv_newtobuy_contact_hint = (TextView) convertView
					.findViewById(R.id.tv_newtobuy_listitem_contact_hint);
			viewHoler.tv_newtobuy_tel_hint = (TextView) convertView
					.findViewById(R.id.tv_newtobuy_listitem_tel_hint);
			
			convertView.setTag(viewHoler);
		} else {
			viewHoler = (ViewHoler) convertView.getTag();
		}

		if (list_newTobuyListItemBeans != null) {
			NewTobuyListItemBean newTobuyListItemBean = list_newTobuyListItemBeans
					.get(position);
			
			// Tel, contact and title are all set for each position, so a reused row shows only the
			// current item's values.
			viewHoler.tv_newtobuy_tel.setText(newTobuyListItemBean.getTel());
			viewHoler.tv_newtobuy_contact.setText(newTobuyListItemBean.getContact());
			viewHoler.tv_newtobuy_title.setText(newTobuyListItemBean.getTitle());
		}

		return convertView;
	}

	/**
	 * Replaces the list reference; call notifyDataSetChanged afterwards for the rows to be
	 * rebuilt.
	 */
	public void updataNewtobuyList(List<NewTobuyListItemBean> list_newTobuyListItemBeans){
		
		this.list_newTobuyListItemBeans = list_newTobuyListItemBeans;
	
	}
	
	class ViewHoler {
		public TextView tv_newtobuy_contact,tv_newtobuy_contact_hint;
		public TextView tv_newtobuy_tel,tv_newtobuy_tel_hint;
		public TextView tv_newtobuy_title;
	}
}
