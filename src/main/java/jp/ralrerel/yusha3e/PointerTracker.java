package jp.ralrerel.yusha3e;

import android.view.MotionEvent;

/**
 * Tracks at most four touch pointers. pointerIds maps a slot from 0 to 3 to an Android pointer id,
 * and -1 marks a free slot.
 */
class PointerTracker {
	private int pointerId, pointerIndex, actionType;
	private int[] pointerIds = new int[4];
	private MotionEvent e;
	private int pointerCount;

	public PointerTracker() {
		for(int i=0; i<4; i++) pointerIds[i] = -1;
	}

	/**
	 * Returns the event index of the pointer held in slot n. When no match is found it falls back
	 * to index 0 rather than failing.
	 */
	private int findPointerIndex(int n) {
		int idx = 0;
		for(int i=0; i<pointerCount; i++) {
			if(e.getPointerId(i) == pointerIds[n]) {
				idx = i;
				break;
			}
		}
		return idx;
	}

	public int getPointerCount() {
		return pointerCount;
	}

	/**
	 * Returns ACTION_DOWN for a secondary pointer going down, ACTION_UP for a secondary pointer going
	 * up, and ACTION_CANCEL when more than four pointers are present. Any other action returns its
	 * raw masked value.
	 */
	public int handleEvent(MotionEvent e) {
		this.e = e;
		pointerIndex = (e.getAction()&MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		actionType = this.e.getAction() & MotionEvent.ACTION_MASK;
		switch(actionType) {
		case MotionEvent.ACTION_POINTER_DOWN: actionType = MotionEvent.ACTION_DOWN;break;
		case MotionEvent.ACTION_POINTER_UP: actionType = MotionEvent.ACTION_UP;break;
		default:
		}
		// When this early return is taken, pointerCount and the slots stay unchanged from the
		// previous event.
		if(this.e.getPointerCount() > 4) return MotionEvent.ACTION_CANCEL;
		pointerCount = this.e.getPointerCount();
		pointerId = this.e.getPointerId(pointerIndex);
		switch(actionType) {
		case MotionEvent.ACTION_DOWN:
			// A new pointer takes the first free slot. If all four are taken, the pointer is
			// silently dropped.
			for(int i=0; i<4; i++) {
				if(pointerIds[i] == -1) {
					pointerIds[i] = pointerId;
					break;
				}
			}
			break;
		}
		return actionType;
	}

	/**
	 * The arrays are indexed by slot and must hold four entries. Freeing the slot of a lifted pointer
	 * happens here, not in handleEvent, so positions are read before the slot is cleared.
	 */
	public void getPositions(float[] _xs, float[] _ys) {
		for(int i=0; i<4; i++) {
			_xs[i] = e.getX(findPointerIndex(i));
			_ys[i] = e.getY(findPointerIndex(i));
		}

		switch(actionType) {
		case MotionEvent.ACTION_UP:
			for(int i=0; i<4; i++) {
				if(pointerIds[i] == pointerId) {
					pointerIds[i] = -1;
					break;
				}
			}
	        // When the last finger lifts, every slot is cleared so no stale ids survive into the
	        // next gesture.
	        if(pointerCount == 1) for(int i=0; i<4; i++) pointerIds[i] = -1;
		}
	}

	/**
	 * Returns the slot of the current pointer, or 0 if it holds none.
	 */
	public int findSlot() {
		int n = 0;
		for(int i=0; i<4; i++) {
			if(pointerId == pointerIds[i]) {
				n = i;
				break;
			}
		}
		return n;
	}
}
