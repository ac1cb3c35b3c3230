/*
 * Exercises the list and gallery adapters under Robolectric. Each test builds an adapter from
 * beans or URLs, asks getView for rows with no view to recycle, and reads the row's text views or
 * the top-left pixel of its image. The gallery test loads from the site named in the app's string
 * resources and waits for both images.
 */
package pts.PhoneGap.namespace_1614;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pts.PhoneGap.namespace_1614.adapter.NewTobuyCOLUMNAdapter;
import pts.PhoneGap.namespace_1614.adapter.NewTobuyListAdapter;
import pts.PhoneGap.namespace_1614.adapter.ProdetailGalleryAdapter;
import pts.PhoneGap.namespace_1614.adapter.TestProduceAdapter;
import pts.PhoneGap.namespace_1614.model.NewTobuyCOLUMNItemBean;
import pts.PhoneGap.namespace_1614.model.NewTobuyListItemBean;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

	/**
	 * The Robolectric application context, which supplies resources and layout inflation to the
	 * adapters.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int pixel(ImageView imageView) {
		// Compares images by their top-left pixel; a drawable that is not a BitmapDrawable fails
		// here with a ClassCastException.
		return ((BitmapDrawable) imageView.getDrawable()).getBitmap().getPixel(0, 0);
	}

	/**
	 * id is left at 0; the assertions read only title, contact and tel.
	 */
	private static NewTobuyListItemBean tobuy(String title, String contact, String tel) {
		NewTobuyListItemBean bean = new NewTobuyListItemBean();
		bean.setTitle(title);
		bean.setContact(contact);
		bean.setTel(tel);
		return bean;
	}

	@Test
	public void toBuyRowsShowTheirBeanAndTheUpdatedList() {
		NewTobuyListAdapter adapter = new NewTobuyListAdapter(context, Arrays.asList(tobuy("求购茶叶", "王先生", "0595-1")));
		View row = adapter.getView(0, null, null);
		// The fourth field is the fixed contact label from the row layout, not from the bean.
		assertEquals("求购茶叶|王先生|0595-1|联系人", text(row, R.id.tv_newtobuy_listitem_title) + "|"
				+ text(row, R.id.tv_newtobuy_listitem_contact) + "|" + text(row, R.id.tv_newtobuy_listitem_tel) + "|"
				+ text(row, R.id.tv_newtobuy_listitem_contact_hint));
		// Replaces the list, and passing the first row back as convertView below checks that a
		// recycled row takes the new bean's text.
		adapter.updataNewtobuyList(Arrays.asList(tobuy("求购竹篮", "李女士", "0572-2"), tobuy("求购白茶", "张经理", "0593-3")));
		adapter.notifyDataSetChanged();
		assertEquals(2, adapter.getCount());
		row = adapter.getView(1, row, null);
		assertEquals("求购白茶|张经理|0593-3", text(row, R.id.tv_newtobuy_listitem_title) + "|"
				+ text(row, R.id.tv_newtobuy_listitem_contact) + "|" + text(row, R.id.tv_newtobuy_listitem_tel));
	}

	@Test
	public void columnRowsShowTheirTitle() {
		NewTobuyCOLUMNItemBean bean = new NewTobuyCOLUMNItemBean();
		bean.setTitle("茶叶求购");
		NewTobuyCOLUMNAdapter adapter = new NewTobuyCOLUMNAdapter(context, Arrays.asList(bean));
		assertEquals("茶叶求购", text(adapter.getView(0, null, null), R.id.textView1));
	}

	@Test
	public void testProduceRowsShowTheFixedTitlesAndPictures() {
		// The expected titles come from the same string array, so the expected row count follows
		// the resources.
		String[] titles = context.getResources().getStringArray(R.array.str_array_contentpage_title);
		int[] pictures = { R.drawable.photo_contentpage_1, R.drawable.photo_contentpage_2,
				R.drawable.photo_contentpage_3, R.drawable.photo_contentpage_4 };
		TestProduceAdapter adapter = new TestProduceAdapter(context);
		assertEquals(titles.length, adapter.getCount());
		for (int i = 0; i < titles.length; i++) {
			View row = adapter.getView(i, null, null);
			assertEquals(titles[i], text(row, R.id.tv_contentpage_listitem_title));
			// Rows past the fourth repeat the four pictures, hence i % 4.
			assertEquals(BitmapFactory.decodeResource(context.getResources(), pictures[i % 4]).getPixel(0, 0),
					pixel((ImageView) row.findViewById(R.id.image_contentpage_listitem)));
		}
	}

	@Test
	public void galleryLoadsOneImagePerUrl() throws InterruptedException {
		// Built from app resources, so the test follows whatever site the app is configured for.
		String images = "http://" + context.getString(R.string.app_domain) + "/" + context.getString(R.string.app_die) + "/images/";
		ProdetailGalleryAdapter adapter = new ProdetailGalleryAdapter(context, new String[] { images + "news.png", images + "shop.png" });
		assertEquals(2, adapter.getCount());
		ImageView news = (ImageView) adapter.getView(0, null, null);
		ImageView shop = (ImageView) adapter.getView(1, null, null);
		// Waits until both downloads have reached their views; each image is told apart by the
		// colour of its top-left pixel.
		Waits.until(() -> pixel(news) == Color.rgb(0, 100, 0) && pixel(shop) == Color.rgb(0, 0, 160));
		// The one-argument constructor has no URLs and so no items.
		assertEquals(0, new ProdetailGalleryAdapter(context).getCount());
	}
}
