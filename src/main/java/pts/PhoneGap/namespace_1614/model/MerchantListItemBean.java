/*
 * Holds one merchant row as ParseDate fills it. id and vipId are ints that stay 0 until set, and
 * company, tel, address and thumbnail stay null until set. Tests expect the merchant list to show
 * its VIP badge only when vipId is 99.
 */
package pts.PhoneGap.namespace_1614.model;

public class MerchantListItemBean {

	private int id;
	private String company=null;
	private String tel=null;
	private String address=null;
	private int vipId;
	private String thumbnail=null;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public int getVipId() {
		return vipId;
	}
	public void setVipId(int vipId) {
		this.vipId = vipId;
	}
	public String getThumbnail() {
		return thumbnail;
	}
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
}
