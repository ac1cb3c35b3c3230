/*
 * Plays slide transitions between two containers. The one being left gets an out animation and the
 * one being shown gets an in animation, with left or right chosen by comparing their indices. The
 * four animations are loaded once per instance and reused on every call. Each constructor fills
 * only its own container field, either the array or the map, so only the matching start method can
 * be used.
 */
package pts.PhoneGap.namespace_1614.control;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import java.util.HashMap;

import pts.PhoneGap.namespace_1614.R;

public class ChangeAnimation {

	private Animation leftInAnimation;
	private Animation leftOutAnimation;
	private Animation rightInAnimation;
	private Animation rightOutAnimation;

	ViewGroup[] layoutArray;
	Context mContext;
	HashMap<Integer,FrameLayout> map;

	/**
	 * Used with startChangeAnimationForArray, and map stays null here.
	 */
	public ChangeAnimation(Context context, ViewGroup[] layoutArray) {
		mContext = context;
		this.layoutArray = layoutArray;

		leftInAnimation = AnimationUtils.loadAnimation(mContext,
				R.anim.push_left_in);
		leftOutAnimation = AnimationUtils.loadAnimation(mContext,
				R.anim.push_left_out);
		rightInAnimation = AnimationUtils.loadAnimation(mContext,
				R.anim.push_right_in);
		rightOutAnimation = AnimationUtils.loadAnimation(mContext,
				R.anim.push_right_out);
	}

	public ChangeAnimation(Context context, HashMap<Integer,FrameLayout> map) {
		mContext = context;
		this.map=map;

		leftInAnimation = AnimationUtils.loadAnimation(mContext,
				R.anim.push_left_in);
		leftOutAnimation = AnimationUtils.loadAnimation(mContext,
				R.anim.push_left_out);
		rightInAnimation = AnimationUtils.loadAnimation(mContext,
				R.anim.push_right_in);
		rightOutAnimation = AnimationUtils.loadAnimation(mContext,
				R.anim.push_right_out);
	}

	/**
	 * Moving to a higher index plays the left pair and moving to a lower one plays the right pair.
	 * For example, before 2 and current 0 gives right-out on 2 and right-in on 0. Equal indices
	 * play nothing.
	 */
	public void startChangeAnimationForArray(int before, int current) {
		if (before > current) {
			layoutArray[before].startAnimation(rightOutAnimation);
			layoutArray[current].startAnimation(rightInAnimation);
		} else if (before < current) {
			layoutArray[before].startAnimation(leftOutAnimation);
			layoutArray[current].startAnimation(leftInAnimation);
		}
	}

	public void startChangeAnimationForMap(int beforeView,int currentView){
		FrameLayout before=map.get(beforeView);
		FrameLayout current=map.get(currentView);
		// Unlike the array method, equal keys reach the else branch, which plays the right pair on
		// that one container.
		if(beforeView<currentView){
			before.startAnimation(leftOutAnimation);
			current.startAnimation(leftInAnimation);
		}else{
			before.startAnimation(rightOutAnimation);
			current.startAnimation(rightInAnimation);
		}
	}
	
	
}
