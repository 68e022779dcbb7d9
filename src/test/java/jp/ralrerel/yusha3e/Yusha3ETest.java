/*
 * Robolectric tests run the launcher activity and advance the main looper in 500 ms steps, one
 * step per ad poll. They check that the first tick loads the ads and later ticks show the banner.
 * A requested interstitial stops the music and opens AdActivity, and polling ends on destroy.
 * Other tests cover hiding the banner, a failed load, and a banner click that releases held keys.
 */
package jp.ralrerel.yusha3e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.AdActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Yusha3ETest {
	@Before
	public void resetStatics() {
		Yusha3E.showBannerRequested = false;
		Yusha3E.interstitialNeedsLoad = true;
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	private static void ticks(int n) {
		// One tick is one 500 ms poll, so ticks(7) runs seven polls.
		shadowMainLooper().idleFor(Duration.ofMillis(500L * n));
	}

	@Test
	public void startLoadsShowsBannerThenInterstitialAndStopsOnDestroy() {
		ActivityController<Yusha3E> controller = Robolectric.buildActivity(Yusha3E.class).setup();
		Yusha3E game = controller.get();
		ticks(1);
		assertTrue(game.adLoadFinished);
		assertTrue(game.interstitialLoaded);
		assertFalse(Yusha3E.interstitialNeedsLoad);
		ticks(7);
		assertEquals(View.VISIBLE, game.adView.getVisibility());
		assertEquals(5, game.bannerShowCount);

		assertNotNull(game.gameView.player);
		// A request set by hand makes the next poll show the interstitial and release the music.
		game.interstitialRequested = true;
		ticks(1);
		assertNull(game.gameView.player);
		assertTrue(game.interstitialShowing);
		assertFalse(game.interstitialRequested);
		assertEquals(AdActivity.class.getName(),
				shadowOf(game).getNextStartedActivity().getComponent().getClassName());

		InterstitialHandler handler = game.handler;
		// The handler is read before destroy clears the field, so its queue can still be checked
		// afterwards.
		controller.pause().stop().destroy();
		ticks(2);
		assertFalse(handler.hasMessages(0));
	}

	@Test
	public void bannerHidesWithoutRequestAndWhenDisabled() {
		Yusha3E game = Robolectric.buildActivity(Yusha3E.class).setup().get();
		ticks(1);
		// With neither showBanner nor the static request set, the next poll hides the banner;
		// setting the static request then brings it back.
		game.showBanner = false;
		ticks(1);
		assertEquals(View.GONE, game.adView.getVisibility());
		Yusha3E.showBannerRequested = true;
		ticks(1);
		assertEquals(View.VISIBLE, game.adView.getVisibility());
		// bannerDisabled overrides both flags and clears them on the next poll.
		game.bannerDisabled = true;
		game.showBanner = true;
		ticks(1);
		assertEquals(View.GONE, game.adView.getVisibility());
		assertFalse(game.showBanner);
		assertFalse(Yusha3E.showBannerRequested);
	}

	@Test
	public void failedLoadFinishesUnloaded() {
		Yusha3E game = Robolectric.buildActivity(Yusha3E.class).setup().get();
		ticks(1);
		// Calls the failure callback directly with error code 3; the load counts as finished but
		// not as loaded.
		new InterstitialListener(game).a(3);
		assertTrue(game.adLoadFinished);
		assertFalse(game.interstitialLoaded);
	}

	@Test
	public void bannerClickClearsHeldKeys() {
		Yusha3E game = Robolectric.buildActivity(Yusha3E.class).setup().get();
		GameView view = game.gameView;
		view.dispatchTouchEvent(GameViewTest.touch(view, MotionEvent.ACTION_DOWN, 0));
		assertEquals(0, view.held[0]);
		// A click on the banner is reported as the ad opening, and the activity answers by
		// clearing the held keys.
		game.adView.performClick();
		assertEquals(-1, view.held[0]);
	}
}
