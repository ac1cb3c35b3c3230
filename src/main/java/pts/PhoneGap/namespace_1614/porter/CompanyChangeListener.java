/*
 * Callback interface with one method taking an index and a name, and five taking no arguments.
 */
package pts.PhoneGap.namespace_1614.porter;

public interface CompanyChangeListener {
	void changeTo(int index,String name);
	
	void returnCompanyProduce();
	void returnCompanyDetail();
	void returnCompanyTobuy();
	
	void returnTradeProdetail();
	void remoteLoadMap();
}
