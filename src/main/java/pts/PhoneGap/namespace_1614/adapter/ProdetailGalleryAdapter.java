/*
 * Supplies image views to a gallery-style AdapterView, one per URL in the array given to the
 * second constructor, each filled asynchronously by AsynImageLoader. The one-argument constructor
 * leaves the URL array null, which makes the count zero. The inner listener debounces selection
 * changes, recording a position as shown only if it is still selected after a fixed delay.
 */
package pts.PhoneGap.namespace_1614.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import pts.PhoneGap.namespace_1614.R;
import pts.PhoneGap.namespace_1614.control.AsynImageLoader;

public class ProdetailGalleryAdapter extends BaseAdapter {
	private int[] images = {R.drawable.photo_prodetail,R.drawable.photo_news_detail1,R.drawable.photo_news_detail2};
	private Context mContext;
	private String[] imageURLs = null;
	private AsynImageLoader asynImageLoader;
	public ProdetailGalleryAdapter(Context context){
		mContext = context;
	}
	public ProdetailGalleryAdapter(Context context, String[] photolist){   
		mContext = context;   
		imageURLs = photolist; 
		asynImageLoader = new AsynImageLoader();
	  
	} 
	@Override
	public int getCount() {
		// The count follows the URL array; with no array, it is zero rows.
		return (imageURLs != null)? imageURLs.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// a new ImageView is created for every item
		ImageView imageView = new ImageView(mContext);
		
		// convertView is not reused; the loader fills the new view from imageURLs[position] and is
		// given photo_null as its fallback drawable.
		asynImageLoader.showImageAsyn(imageView, imageURLs[position],
				R.drawable.photo_null);
		
		return imageView;
	}

	
	/**
	 * Tracks which gallery position has stayed selected long enough to count as shown, using a
	 * short-lived thread per selection and a Handler to apply the result.
	 */
	public class GalleryOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
		/**
		 * Delay in milliseconds that a selection must hold before it is accepted.
		 */
		private static final int TIME_OUT_DISPLAY = 300;
		private int showingIndex = -1;   //现在正显示图片的序标
		private int toShowIndex = 0;     //预设值第一张

		public GalleryOnItemSelectedListener() {
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,final int position,long id) {
			//暂记并开线程启延时显示
			toShowIndex = position;
			// Because the Handler is created inside onItemSelected, it uses the looper of the
			// thread that delivers selection events, so showingIndex is updated there and not on
			// the sleeping thread.
			Handler handler1 = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					//已经到了显示时间,如果现在仍然是要显示的图片,更新正显示的序标
					if (showingIndex != toShowIndex) {
						showingIndex = toShowIndex;
					}
				}
			};
			
			Thread setCheckDelay = new Thread() {
				
				//可能由于滑动过快,在没有到显示时间时选中项又变了
				@Override
				public void run() {
					// Example: selecting 2 and then 3 within 300 ms starts two threads; the first
					// wakes with myIndex 2 but toShowIndex 3 and sends nothing, while the second
					// finds 3 unchanged and sends the message that sets showingIndex to 3.
					int myIndex = toShowIndex;
					try {
						sleep(TIME_OUT_DISPLAY);
						//如果延时过程中,存到暂存中的编号没有变化,说明满足显示了,向 handler 发消息
						if (myIndex == toShowIndex) {
							handler1.sendEmptyMessage(0);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			};
			setCheckDelay.start();
	
		}
	
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
	
}
