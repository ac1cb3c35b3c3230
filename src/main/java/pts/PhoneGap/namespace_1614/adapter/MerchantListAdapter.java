/*
 * Feeds a list view with merchant rows built from a list of MerchantListItemBean. Each row is
 * inflated once, and its child views are cached in a ViewHolder stored as the row's tag. Recycled
 * rows are refilled with the company name, phone, address, a VIP badge and a thumbnail fetched
 * through AsynImageLoader. A null backing list gives zero rows, and setMerchantList can swap in a
 * different list later.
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
import pts.PhoneGap.namespace_1614.model.MerchantListItemBean;

public class MerchantListAdapter extends BaseAdapter {
	private List<MerchantListItemBean> list_merMerchantListItem = null;
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * One loader is created with the adapter and shared by every row it fills.
	 */
	private AsynImageLoader asynImageLoader;
	public MerchantListAdapter(Context context, List<MerchantListItemBean> list) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		this.list_merMerchantListItem = list;
	    asynImageLoader = new AsynImageLoader();
	}

	@Override
	public int getCount() {
		return (list_merMerchantListItem != null)? list_merMerchantListItem.size() : 0 ;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the bean, so a caller that needs the bean must index
		// the list it passed in.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A null convertView means there is no recycled row, so the layout is inflated and the
		// five findViewById lookups run once per new row; later calls reuse the holder through the
		// tag.
		if(convertView == null){

			convertView = inflater.inflate(R.layout.layout_listitem_merchant, null);
			viewHolder = new ViewHolder();
			
			viewHolder.imageView_merchant_listitem = (ImageView)convertView.findViewById(R.id.image_merchant_listitem);
			viewHolder.image_company_vip = (ImageView)convertView.findViewById(R.id.image_company_vip);
			viewHolder.tv_merchant_title = (TextView)convertView.findViewById(R.id.tv_merchant_listitem_title);
			viewHolder.tv_merchant_phone = (TextView)convertView.findViewById(R.id.tv_merchant_listitem_phone);
			viewHolder.tv_merchant_address = (TextView)convertView.findViewById(R.id.tv_merchant_listitem_address);
			
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		if(list_merMerchantListItem != null){
			MerchantListItemBean merchantListItemBean = list_merMerchantListItem.get(position);

			viewHolder.tv_merchant_title.setText(merchantListItemBean.getCompany());
			viewHolder.tv_merchant_phone.setText(merchantListItemBean.getTel());
			viewHolder.tv_merchant_address.setText(merchantListItemBean.getAddress());
				
			// vipId 99 marks a VIP company
			if(merchantListItemBean.getVipId()==99){
				// Visibility is set in both branches because a recycled row may still show the
				// badge from an earlier VIP merchant.
				viewHolder.image_company_vip.setVisibility(View.VISIBLE);
			}else{
				viewHolder.image_company_vip.setVisibility(View.GONE);
			}
			
			// The thumbnail string from the bean goes to the loader with photo_null passed as the
			// fallback drawable.
			asynImageLoader.showImageAsyn(viewHolder.imageView_merchant_listitem, merchantListItemBean.getThumbnail(),
				  R.drawable.photo_null);
		}	
		return convertView;
	}

	/**
	 * Only the reference is replaced; the list shows the new rows once notifyDataSetChanged is
	 * called on this adapter.
	 */
	public void setMerchantList(List<MerchantListItemBean> list){
		this.list_merMerchantListItem = list;
	}
	class ViewHolder{
		public ImageView imageView_merchant_listitem,image_company_vip;
		public TextView tv_merchant_title,tv_merchant_phone,tv_merchant_address;
	}
}
