package jp.ralrerel.yusha3e;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the on-screen keys in a row along the bottom, a held key dimmed, and tracks the key that
 * each of up to four pointers holds. held maps a PointerTracker slot to a key index, and -1 marks
 * none. Plays the music while the activity is in front.
 */
class GameView extends View {
	static final String[] KEY_NAMES = { "AndUp-i2x.png", "AndDown-i2x.png", "AndLeft-i2x.png",
			"AndRight-i2x.png", "AndEnter-i2x.png" };

	/**
	 * The index here is the key number that held and keyAt use.
	 */
	private final Bitmap[] keys = new Bitmap[KEY_NAMES.length];
	final int[] held = { -1, -1, -1, -1 };
	private final PointerTracker tracker = new PointerTracker();
	private final float[] xs = new float[4], ys = new float[4];
	private final Paint dimmed = new Paint();
	private final Rect dst = new Rect();
	MediaPlayer player;

	GameView(Context context) {
		super(context);
		for(int i=0; i<keys.length; i++) {
			keys[i] = BitmapFactory.decodeResource(getResources(), DrawableResolver.getDrawableId(KEY_NAMES[i]));
		}
		// Alpha 80 of 255 draws held keys faint.
		dimmed.setAlpha(80);
	}

	/** The keys are squares that share the view's width. */
	int keySize() {
		// Integer division: a width of 1082 gives 216, leaving 2 pixels at the right that lie on
		// no key.
		return getWidth() / keys.length;
	}

	/** Returns the key under (x, y), or -1. */
	int keyAt(float x, float y) {
		// Only the bottom strip, keySize high, counts; y equal to the height is outside.
		if(x < 0 || y < getHeight() - keySize() || y >= getHeight()) return -1;
		int k = (int)(x / keySize());
		// x in the leftover right-hand pixels gives k equal to keys.length.
		return k < keys.length ? k : -1;
	}

	private boolean isHeld(int key) {
		for(int k : held) if(k == key) return true;
		return false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int size = keySize();
		for(int i=0; i<keys.length; i++) {
			dst.set(i * size, getHeight() - size, (i + 1) * size, getHeight());
			canvas.drawBitmap(keys[i], null, dst, isHeld(i) ? dimmed : null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = tracker.handleEvent(event);
		// A cancel leaves held unchanged.
		if(action == MotionEvent.ACTION_CANCEL) return true;
		// Read the slot first: getPositions frees a lifted pointer's slot.
		int slot = tracker.findSlot();
		tracker.getPositions(xs, ys);
		if(action == MotionEvent.ACTION_UP) held[slot] = -1;
		else held[slot] = keyAt(xs[slot], ys[slot]);
		invalidate();
		return true;
	}

	void resetSelection() {
		for(int i=0; i<held.length; i++) held[i] = -1;
		invalidate();
	}

	void playAudio() {
		if(player != null) return;
		player = MediaPlayer.create(getContext(), ResourceResolver.getResourceId("KMain.mld"));
		// create returns null on failure; a later call retries.
		if(player == null) return;
		player.setLooping(true);
		player.start();
	}

	void releaseAudio() {
		if(player == null) return;
		player.stop();
		player.release();
		player = null;
	}
}
