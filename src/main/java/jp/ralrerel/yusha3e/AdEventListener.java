/*
 * Ad callback that clears the game view's selection whenever the library invokes c().
 */
package jp.ralrerel.yusha3e;

import com.google.android.gms.ads.a_2;

class AdEventListener extends a_2 {

	final Yusha3E game;

	AdEventListener(Yusha3E game) {
		this.game = game;
	}
	@Override
    public void c() {
		game.gameView.resetSelection();
	}

}
