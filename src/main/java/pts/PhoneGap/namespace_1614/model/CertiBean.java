/*
 * Holds an id, a web app name and two record strings per instance, plus one certification string
 * shared by all instances.
 */
package pts.PhoneGap.namespace_1614.model;

public class CertiBean {

	private static String certification=null;
	private int id;
	
	private String webappname=null;
	
	private String recordpeople=null;
	private String recordof=null;
	
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getWebappname() {
		return webappname;
	}
	public void setWebappname(String webappname) {
		this.webappname = webappname;
	}
	public static String getCertification() {
		return certification;
	}
	/**
	 * Though it is called on an instance, it writes the static field. Whatever value is set
	 * through any instance is what getCertification returns for all of them.
	 */
	public void setCertification(String certification) {
		CertiBean.certification = certification;
	}
	public String getRecordpeople() {
		return recordpeople;
	}
	public void setRecordpeople(String recordpeople) {
		this.recordpeople = recordpeople;
	}
	public String getRecordof() {
		return recordof;
	}
	public void setRecordof(String recordof) {
		this.recordof = recordof;
	}
	
}
