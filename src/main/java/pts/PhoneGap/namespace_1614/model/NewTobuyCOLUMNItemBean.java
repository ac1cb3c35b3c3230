/*
 * Holds one column title, null until set, shown by NewTobuyCOLUMNAdapter.
 */
package pts.PhoneGap.namespace_1614.model;

public class NewTobuyCOLUMNItemBean {

	private String title=null;
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
