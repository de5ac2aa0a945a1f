/*
 * Stand-in for the old AdMob SDK's AdView (com.google.ads), which no registry serves and which is
 * an ad service: a plain View in the banner's place. It serves no ads.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Ignores the request; the SDK's loadAd fetches an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
