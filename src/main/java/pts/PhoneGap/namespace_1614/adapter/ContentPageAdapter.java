/*
 * Turns a list of product beans into list rows. getView picks the bean and passes its four strings
 * to getRowView, which builds or reuses a row through a ViewHolder and asks the shared
 * AsynImageLoader for the thumbnail. getRowView is package-visible so the news adapter can use the
 * same row layout with its own data.
 */
package pts.PhoneGap.namespace_1614.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pts.PhoneGap.namespace_1614.R;
import pts.PhoneGap.namespace_1614.control.AsynImageLoader;
import pts.PhoneGap.namespace_1614.model.NewTradeListItemBean;

/**
 * Adapter for product (supply) rows: thumbnail, title, digest and price. A null list shows as
 * zero rows.
 */
public class ContentPageAdapter extends BaseAdapter {
	/**
	 * Holds the caller's list by reference, so changes to that list show after
	 * notifyDataSetChanged.
	 */
	private List<NewTradeListItemBean> list_newTradeListItemBeans = null;
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * One loader per adapter, so its image cache is shared by the rows of this list only.
	 */
	private AsynImageLoader asynImageLoader;

	public ContentPageAdapter(Context context, List<NewTradeListItemBean> list) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		this.list_newTradeListItemBeans = list;
		asynImageLoader = new AsynImageLoader();
	}

	@Override
	public int getCount() {
		return (list_newTradeListItemBeans != null) ? list_newTradeListItemBeans.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself as an Integer, not the bean; callers that need the bean must
		// read the list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// There is no null check because getView is only reached for positions below getCount,
		// which is zero for a null list.
		NewTradeListItemBean newTradeListItemBean = list_newTradeListItemBeans.get(position);
		return getRowView(convertView, newTradeListItemBean.getTitle(), newTradeListItemBean.getDigest(),
				newTradeListItemBean.getPrice(), newTradeListItemBean.getThumbnail());
	}

	/**
	 * Fills a layout_listitem_contentpage row, inflating it when convertView is null. The
	 * thumbnail shows photo_null until it has loaded.
	 */
	View getRowView(View convertView, String title, String digest, String price, String thumbnail) {
		ViewHolder viewHolder = null;
		// The holder keeps the four child views on the row, so a recycled row skips the
		// findViewById lookups.
		if(convertView == null){

			convertView = inflater.inflate(R.layout.layout_listitem_contentpage, null);
			viewHolder = new ViewHolder();

			viewHolder.imageView = (ImageView)convertView.findViewById(R.id.image_contentpage_listitem);
			viewHolder.tv_contentpage_title = (TextView)convertView.findViewById(R.id.tv_contentpage_listitem_title);
			viewHolder.tv_contentpage_digest = (TextView)convertView.findViewById(R.id.tv_contentpage_listitem_digest);
			viewHolder.tv_contentpage_price = (TextView)convertView.findViewById(R.id.tv_contentpage_listitem_price);

			// The holder is the row's tag, while AsynImageLoader tags the ImageView with its URL,
			// so the two tags never collide.
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}

		// Every field is set on every call, because a recycled row still shows the previous item's
		// text.
		viewHolder.tv_contentpage_title.setText(title);
		viewHolder.tv_contentpage_digest.setText(digest);
		viewHolder.tv_contentpage_price.setText(price);
		// Runs on every bind, so a recycled row shows either the cached image or the placeholder
		// and never keeps the previous item's picture.
		asynImageLoader.showImageAsyn(viewHolder.imageView, thumbnail, R.drawable.photo_null);
		return convertView;
	}

	class ViewHolder{
		public ImageView imageView;
		public TextView tv_contentpage_title;
		public TextView tv_contentpage_digest;
		public TextView tv_contentpage_price;
	}
}
