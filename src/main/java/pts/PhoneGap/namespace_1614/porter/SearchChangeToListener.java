/*
 * Single-method callback that receives an index and then a name.
 */
package pts.PhoneGap.namespace_1614.porter;

public interface SearchChangeToListener {
	public void searchResultChangeTo(int index,String name);	
}
