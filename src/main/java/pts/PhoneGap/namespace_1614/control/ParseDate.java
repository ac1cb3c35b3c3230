/*
 * Each public list method gives parseList an ItemParser lambda that maps one JSON object to one
 * bean, and parseList walks the array collecting the results. parseContent alone reads only the
 * first element's content field. Nothing is kept between calls, so a new instance per call works
 * the same as a shared one.
 */
package pts.PhoneGap.namespace_1614.control;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import pts.PhoneGap.namespace_1614.model.MerchantListItemBean;
import pts.PhoneGap.namespace_1614.model.MoreIndexItemBean;
import pts.PhoneGap.namespace_1614.model.NewTobuyListItemBean;
import pts.PhoneGap.namespace_1614.model.NewTradeListItemBean;
import pts.PhoneGap.namespace_1614.model.NewsListItemBean;

/**
 * Turns the site's JSON answers (arrays of item objects) into beans. JSON that is not such an
 * array, or an item without a key that its bean needs, prints its exception and gives null.
 */
public class ParseDate {

	/**
	 * Maps one array element to one bean; a JSONException thrown here aborts the whole list.
	 */
	interface ItemParser<T> {
		T parse(JSONObject object) throws JSONException;
	}

	/**
	 * Example: "[]" gives an empty list, but an array of two items where the second lacks a needed
	 * key gives null, not one bean, because one bad item drops them all.
	 */
	private <T> List<T> parseList(String json, ItemParser<T> itemParser) {
		List<T> list = new ArrayList<T>();
		try {
			// Text that is not an array, such as a single object, throws here and lands in the
			// catch below.
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				list.add(itemParser.parse(array.getJSONObject(i)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Callers must tell null (an answer that could not be read) apart from an empty list
			// (no matches).
			return null;
		}
		return list;
	}

	/**
	 * Each news item must have id, title, digest and thumbnail.
	 */
	public List<NewsListItemBean> parseNewsListItemBeans(String json) {
		return parseList(json, object -> {
			NewsListItemBean bean = new NewsListItemBean();
			bean.setId(object.getInt("id"));
			bean.setTitle(object.getString("title"));
			bean.setDigest(object.getString("digest"));
			bean.setThumbnail(object.getString("thumbnail"));
			return bean;
		});
	}

	/**
	 * Product items also need price, which is kept as a string so it shows exactly as sent, for
	 * example "168.00".
	 */
	public List<NewTradeListItemBean> parseNewTradeListItem(String json) {
		return parseList(json, object -> {
			NewTradeListItemBean bean = new NewTradeListItemBean();
			bean.setId(object.getInt("id"));
			bean.setTitle(object.getString("title"));
			bean.setDigest(object.getString("digest"));
			bean.setPrice(object.getString("price"));
			bean.setThumbnail(object.getString("thumbnail"));
			return bean;
		});
	}

	/**
	 * To-buy items carry contact and tel and have no thumbnail.
	 */
	public List<NewTobuyListItemBean> parseNewTobuyListItem(String json) {
		return parseList(json, object -> {
			NewTobuyListItemBean bean = new NewTobuyListItemBean();
			bean.setId(object.getInt("id"));
			bean.setTitle(object.getString("title"));
			bean.setContact(object.getString("contact"));
			bean.setTel(object.getString("tel"));
			return bean;
		});
	}

	/**
	 * Merchant items read the vipid key into vipId as an int, alongside the company, tel, address
	 * and thumbnail strings.
	 */
	public List<MerchantListItemBean> parseMerchantListItem(String json) {
		return parseList(json, object -> {
			MerchantListItemBean bean = new MerchantListItemBean();
			bean.setId(object.getInt("id"));
			bean.setCompany(object.getString("company"));
			bean.setTel(object.getString("tel"));
			bean.setAddress(object.getString("address"));
			bean.setVipId(object.getInt("vipid"));
			bean.setThumbnail(object.getString("thumbnail"));
			return bean;
		});
	}

	/**
	 * Index items need only a title, which becomes a type label on the search page.
	 */
	public List<MoreIndexItemBean> parseMoreIndexItem(String json) {
		return parseList(json, object -> {
			MoreIndexItemBean bean = new MoreIndexItemBean();
			bean.setTitle(object.getString("title"));
			return bean;
		});
	}

	/**
	 * The content (HTML) of the first item of a detail answer; null for no answer or no item.
	 */
	public String parseContent(String json) {
		try {
			// "[]" throws at getJSONObject(0) and gives null; the broad catch also covers a null
			// answer.
			return new JSONArray(json).getJSONObject(0).getString("content");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
