/*
 * Shows the selected button at one position of two parallel arrays and the normal button at every
 * other position.
 */
package pts.PhoneGap.namespace_1614.control;

import android.view.View;
import android.widget.Button;

public class ChangeButtonBackground {

	private Button[]btnArray;
	private Button[]selectedBtnArray;
	
	public ChangeButtonBackground(Button[]btnArray,Button[]selectedBtnArray){
		this.btnArray=btnArray;
		this.selectedBtnArray=selectedBtnArray;
	}
	
		/**
		 * A current outside the index range leaves every normal button shown.
		 */
		public void changeButtonBackground(int current){
			for(int i=0;i<btnArray.length;i++){
				if(i!=current){
					btnArray[i].setVisibility(View.VISIBLE);
					selectedBtnArray[i].setVisibility(View.GONE);
				}else{
					btnArray[i].setVisibility(View.GONE);
					selectedBtnArray[i].setVisibility(View.VISIBLE);
				}
			}
		}
}
