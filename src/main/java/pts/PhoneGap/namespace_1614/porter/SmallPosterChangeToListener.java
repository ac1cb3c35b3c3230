/*
 * Single-method callback that receives a name and then an index.
 */
package pts.PhoneGap.namespace_1614.porter;

public interface SmallPosterChangeToListener {
	public void smallPosterChangeTo(String name,int index);	
	
}
