// Stand-in for the ad network SDK's AdManager: it requests nothing, so no ad is ever loaded.
package com.adsdk.sdk;

public class AdManager {
	public boolean isAdLoaded() {
		return false;
	}

	public void showAd() {
	}
}
