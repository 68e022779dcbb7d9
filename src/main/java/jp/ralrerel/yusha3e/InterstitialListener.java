/*
 * Interstitial callbacks that record the result on the game: both set adLoadFinished, and
 * interstitialLoaded is true only after a().
 */
package jp.ralrerel.yusha3e;

import android.util.Log;

import com.google.android.gms.ads.a_2;

class InterstitialListener extends a_2 {

	final Yusha3E game;

	InterstitialListener(Yusha3E game) {
		this.game = game;
	}
	@Override
    public void a() {
		Log.i("MyTrace", "Intastitlal load!");
		game.adLoadFinished = true;
		game.interstitialLoaded = true;
		super.a();
	}
	@Override
    public void a(int errorCode) {
		Log.i("MyTrace", "Intastitlal unload!");
		game.adLoadFinished = true;
		game.interstitialLoaded = false;
		super.a(errorCode);
	}
}
