// Stand-in for the StartApp ad: no network and no ad; it only counts how often it was asked to show.
package com.startapp.android.publish;

public class StartAppAd {
	private int mShownCount;

	public void showAd() {
		mShownCount++;
	}

	public int getShownCount() {
		return mShownCount;
	}
}
