/*
 * Fills a list with fixed sample rows, taking titles from the str_array_contentpage_title string
 * array and pictures from a built-in drawable array. The title array decides the row count, and
 * each row is inflated once and recycled through a ViewHolder tag. The digest and price fields of
 * every row are cleared to empty text.
 */
package pts.PhoneGap.namespace_1614.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import pts.PhoneGap.namespace_1614.R;

public class TestProduceAdapter extends BaseAdapter {

	/**
	 * Eight drawables, the same four twice; getView picks one by position, so each position must
	 * be below eight.
	 */
	private int[] images = {R.drawable.photo_contentpage_1,R.drawable.photo_contentpage_2,R.drawable.photo_contentpage_3,R.drawable.photo_contentpage_4,
		             R.drawable.photo_contentpage_1,R.drawable.photo_contentpage_2,R.drawable.photo_contentpage_3,R.drawable.photo_contentpage_4};

	private String[] titles;
	private String[] digests;
	private Context mContext;
	private LayoutInflater inflater;

	public TestProduceAdapter(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		// Resources are read once in the constructor, and the titles' length becomes the row
		// count.
		titles = mContext.getResources().getStringArray(R.array.str_array_contentpage_title);
		digests = mContext.getResources().getStringArray(R.array.str_array_contentpage_digest);
	}

	@Override
	public int getCount() {
		return titles.length;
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
		ViewHolder viewHolder = null;
		if(convertView == null){

			convertView = inflater.inflate(R.layout.layout_listitem_contentpage, null);
			viewHolder = new ViewHolder();
			
			viewHolder.imageView = (ImageView)convertView.findViewById(R.id.image_contentpage_listitem);
			viewHolder.tv_contentpage_title = (TextView)convertView.findViewById(R.id.tv_contentpage_listitem_title);
			viewHolder.tv_contentpage_digest = (TextView)convertView.findViewById(R.id.tv_contentpage_listitem_digest);
			viewHolder.tv_contentpage_price = (TextView)convertView.findViewById(R.id.tv_contentpage_listitem_price);
			
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		// Position indexes both arrays directly, so the title array is expected to have no more
		// than eight entries.
		viewHolder.imageView.setImageResource(images[position]);
		viewHolder.tv_contentpage_title.setText(titles[position]);
		// Digest and price are cleared on every call so a recycled row never shows leftover text
		// in those fields.
		viewHolder.tv_contentpage_digest.setText("");
		viewHolder.tv_contentpage_price.setText("");
		return convertView;
	}

	
	class ViewHolder{
		public ImageView imageView;
		public TextView tv_contentpage_title;
		public TextView tv_contentpage_digest;
		public TextView tv_contentpage_price;
	}
}
