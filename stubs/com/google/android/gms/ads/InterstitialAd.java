// Stand-in for the AdMob interstitial: no network and no ad; it only counts how often it was asked to show.
package com.google.android.gms.ads;

/**
 * Every call is counted here, while the AdMob interstitial shows only an ad that has loaded.
 */
public class InterstitialAd {
	private int mShownCount;

	public void show() {
		mShownCount++;
	}

	public int getShownCount() {
		return mShownCount;
	}
}
