/*
 * Shows news beans in the product row. Only getCount and getView change, and both read the news
 * list; the parent gets a null list, so its own list stays empty.
 */
package pts.PhoneGap.namespace_1614.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import pts.PhoneGap.namespace_1614.model.NewsListItemBean;

/**
 * Adapter for news rows: the product row of ContentPageAdapter with no price. A null list shows
 * as zero rows.
 */
public class ContentPageNewsAdapter extends ContentPageAdapter {
	private List<NewsListItemBean> list_newsListItemBeans = null;

	public ContentPageNewsAdapter(Context context, List<NewsListItemBean> list) {
		// The parent's list is null, so the parent's getView must never run for this adapter; both
		// overrides below make sure it does not.
		super(context, null);
		this.list_newsListItemBeans = list;
	}

	@Override
	public int getCount() {
		return (list_newsListItemBeans != null) ? list_newsListItemBeans.size() : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsListItemBean newsListItemBean = list_newsListItemBeans.get(position);
		// An empty price leaves the price view blank for news rows.
		return getRowView(convertView, newsListItemBean.getTitle(), newsListItemBean.getDigest(), "",
				newsListItemBean.getThumbnail());
	}
}
