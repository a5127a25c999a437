// Stand-in for the ad network SDK's banner view: a plain grey strip where the banner goes. It
// requests nothing from the ad server, so its listener is never called.
package com.adsdk.sdk.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.adsdk.sdk.AdListener;

public class AdView extends View {
	public AdView(Context context, String requestUrl, String publisherId, boolean location,
			boolean animation) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
		setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	/**
	 * The listener is ignored here, unlike in the SDK, so no ad callbacks ever reach MainActivity.
	 */
	public void setAdListener(AdListener listener) {
	}

	public void release() {
	}
}
