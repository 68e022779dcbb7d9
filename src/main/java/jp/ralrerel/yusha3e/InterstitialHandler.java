/*
 * Runs a 500 ms polling loop on a Handler that keeps the banner and interstitial in step with
 * flags on Yusha3E. Each tick either hides the banner when it is disabled, or serves one pending
 * interstitial request, or shows or hides the banner.
 */
package jp.ralrerel.yusha3e;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

public class InterstitialHandler extends Handler {
	final Yusha3E game;

	public InterstitialHandler(Yusha3E game) {
		this.game = game;
	}

	/**
	 * Removing queued what-0 messages first keeps at most one tick pending, so repeated calls
	 * restart the delay instead of starting extra loops.
	 */
	public void scheduleDelayed(long delayMillis) {
		removeMessages(0);
		sendMessageDelayed(obtainMessage(0), delayMillis);
	}

	@Override
	public void handleMessage(Message msg) {
		if(game.bannerDisabled) {
			if(game.showBanner || Yusha3E.showBannerRequested) {
	        	game.showBanner = false;
	        	Yusha3E.showBannerRequested = false;
			}
			if(game.adView != null) {
				game.adView.setVisibility(View.GONE);
			}
		} else {
			if(game.interstitialRequested) {
				if(game.interstitial.a()) {
					Log.i("MyTrace", "interstitial now isLoaded! adInterCnt="+game.adInterCnt+",ANDROID_ADMOB_INTER=-3");
					game.gameView.releaseAudio();
					game.interstitialShowing = true;
					game.interstitial.b();
				} else {
					Log.i("MyTrace", "interstitial.loadAd");
					game.interstitial.a(new com.google.android.gms.ads.e().a());
					Yusha3E.interstitialNeedsLoad = false;
				}
				// Cleared on both branches, so each request gets exactly one show or one load
				// attempt.
				game.interstitialRequested = false;
			} else {
				if(game.adView != null) {
					if(game.showBanner || Yusha3E.showBannerRequested) {
						game.adView.setVisibility(View.VISIBLE);
						// Stops counting at 5.
						if(game.bannerShowCount < 5) game.bannerShowCount++;
					} else {
						game.adView.setVisibility(View.GONE);
					}
				}
			}
		}
		// The loop continues only while game.handler is set; a null field ends it after this tick.
		if(game.handler != null) game.handler.scheduleDelayed(500);
	}
}
