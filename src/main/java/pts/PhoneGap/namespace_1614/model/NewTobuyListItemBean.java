/*
 * Holds one to-buy row: id stays 0 and title, contact and tel stay null until they are set;
 * NewTobuyListAdapter shows the three strings.
 */
package pts.PhoneGap.namespace_1614.model;

public class NewTobuyListItemBean {

	private int id;
	private String title=null;
	private String contact=null;
	private String tel=null;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContact() {
		return contact;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
}
