/*
 * Hosts the game view under a banner strip and starts a loop that runs every 500 ms. The loop
 * reads the flags below to show or hide the banner and to load and show the interstitial. The
 * music starts on resume and is released on pause, so it plays only while the activity is in
 * front.
 */
package jp.ralrerel.yusha3e;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Launcher activity: shows the game view with the banner on top, and polls the ads every 500 ms
 * through InterstitialHandler while handler is non-null.
 */
public class Yusha3E extends Activity {
	/**
	 * Static, so these values outlive any one instance; each test resets both before it runs.
	 */
	static boolean showBannerRequested;
	static boolean interstitialNeedsLoad = true;

	GameView gameView;
	AdView adView;
	InterstitialAd interstitial;
	InterstitialHandler handler;
	boolean bannerDisabled;
	boolean showBanner = true;
	boolean interstitialRequested, interstitialShowing;
	boolean adLoadFinished, interstitialLoaded;
	int adInterCnt, bannerShowCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameView = new GameView(this);
		adView = new AdView(this);
		adView.a(new AdEventListener(this));
		FrameLayout layout = new FrameLayout(this);
		layout.addView(gameView);
		// Height is 50 dp in pixels, e.g. density 2.0 gives 100 px.
		layout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				(int)(50 * getResources().getDisplayMetrics().density), Gravity.TOP));
		setContentView(layout);

		interstitial = new InterstitialAd(this);
		interstitial.a(new InterstitialListener(this));
		// A load is requested only while the shared flag says one is still needed; the tests see
		// it cleared after the first load.
		interstitialRequested = interstitialNeedsLoad;
		handler = new InterstitialHandler(this);
		handler.scheduleDelayed(500);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning to the front ends any interstitial that was showing.
		interstitialShowing = false;
		gameView.playAudio();
	}

	@Override
	protected void onPause() {
		super.onPause();
		gameView.releaseAudio();
	}

	@Override
	protected void onDestroy() {
		// Cleared before super.onDestroy; Yusha3ETest checks that no tick is still pending
		// afterwards.
		handler = null;
		super.onDestroy();
	}
}
