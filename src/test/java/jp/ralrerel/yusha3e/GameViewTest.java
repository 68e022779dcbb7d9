/*
 * Robolectric tests set up a full Yusha3E and feed its GameView synthetic multi-touch events. They
 * check which key each pointer slot holds and that a fifth pointer leaves the four slots as they
 * were. They also check that resetSelection clears every slot and that the music player loops
 * until it is released. The static touch builder is shared with Yusha3ETest.
 */
package jp.ralrerel.yusha3e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameViewTest {
	private GameView view;

	@Before
	public void start() {
		// The activity's statics are shared across tests, so each run restores them. The provider
		// gives every media source a 1000 ms length with no delay, so MediaPlayer.create can
		// succeed under Robolectric.
		Yusha3E.showBannerRequested = false;
		Yusha3E.interstitialNeedsLoad = true;
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		view = Robolectric.buildActivity(Yusha3E.class).setup().get().gameView;
	}

	/** A touch on the key row: pointer i, with id i, stands on key keys[i]. */
	static MotionEvent touch(GameView view, int action, int... keys) {
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[keys.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[keys.length];
		for(int i=0; i<keys.length; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			// Centres each pointer in its key's square: in a 500 px wide view each key is 100 px,
			// so key 4 lands at x = 450, half a key above the bottom.
			coords[i].x = (keys[i] + 0.5f) * view.keySize();
			coords[i].y = view.getHeight() - view.keySize() / 2f;
		}
		// Down and event time, meta and button state are 0, x and y precision are 1, and there is
		// one pointer per key given.
		return MotionEvent.obtain(0, 0, action, keys.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	private void touch(int action, int... keys) {
		view.dispatchTouchEvent(touch(view, action, keys));
	}

	private static int pointer(int action, int index) {
		// Packs the pointer index into the action's index bits, e.g. ACTION_POINTER_DOWN (5) with
		// index 1 gives 5 | 1 << 8 = 261.
		return action | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
	}

	@Test
	public void fingersHoldKeysUntilLifted() {
		touch(MotionEvent.ACTION_DOWN, 1);
		// Each event lists every finger still down, so finger 0 stays on key 1 while finger 1
		// lands on key 4.
		touch(pointer(MotionEvent.ACTION_POINTER_DOWN, 1), 1, 4);
		assertArrayEquals(new int[] { 1, 4, -1, -1 }, view.held);
		// Lifting pointer 1 frees only its slot.
		touch(pointer(MotionEvent.ACTION_POINTER_UP, 1), 1, 4);
		assertArrayEquals(new int[] { 1, -1, -1, -1 }, view.held);
	}

	@Test
	public void fifthFingerChangesNothingAndResetFreesAll() {
		touch(MotionEvent.ACTION_DOWN, 0);
		touch(pointer(MotionEvent.ACTION_POINTER_DOWN, 1), 0, 1);
		touch(pointer(MotionEvent.ACTION_POINTER_DOWN, 2), 0, 1, 2);
		touch(pointer(MotionEvent.ACTION_POINTER_DOWN, 3), 0, 1, 2, 3);
		// No slot is free for the fifth pointer.
		touch(pointer(MotionEvent.ACTION_POINTER_DOWN, 4), 0, 1, 2, 3, 4);
		assertArrayEquals(new int[] { 0, 1, 2, 3 }, view.held);
		view.resetSelection();
		assertArrayEquals(new int[] { -1, -1, -1, -1 }, view.held);
	}

	@Test
	public void musicPlaysAfterStartUntilReleased() {
		// setup() ran onResume, which created and started the player.
		MediaPlayer player = view.player;
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());
		view.releaseAudio();
		assertNull(view.player);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}
}
