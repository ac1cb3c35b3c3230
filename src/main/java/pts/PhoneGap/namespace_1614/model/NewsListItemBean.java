/*
 * Holds one news row. ContentPageNewsAdapter shows title and digest and loads thumbnail as an
 * image URL; id stays 0 and the strings stay null until set.
 */
package pts.PhoneGap.namespace_1614.model;

public class NewsListItemBean {

	private int id;
	private String title=null;
	private String digest=null;
	private String thumbnail=null;
	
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
	public String getDigest() {
		return digest;
	}
	public void setDigest(String digest) {
		this.digest = digest;
	}
	public String getThumbnail() {
		return thumbnail;
	}
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
}
