// Stand-in for the TopOn/AnyThink ad SDK's splash ad: there is no ad network here, so it answers as
// an SDK with no ad to fill, on the main thread after a short fetch time.
package com.anythink.splashad.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;

public class ATSplashAd {
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ATSplashAd(Activity activity, ViewGroup container, String placementId,
			ATMediationRequestInfo requestInfo, final ATSplashAdListener listener) {
		handler.postDelayed(() -> listener.onNoAdError(new AdError("4001", "no fill for " + placementId)), 1000);
	}

	/**
	 * The SDK releases the ad here; this stub only cancels the pending no-fill.
	 */
	public void onDestory() {
		handler.removeCallbacksAndMessages(null);
	}
}
