/*
 * Animates a sliding offset sx in steps of moveDistance. Callers set the distance, speed and
 * state, then call run() each tick until isStop(). MST_MOVE settles sx on a whole step measured
 * from lastx, and MST_BACK pulls it into the range 0 down to -moveIndexLen * moveDistance.
 * getIndex() rounds sx to a step number.
 */
package com.ralmenix.tools;

public class SlidingOperation {

	public static final byte MST_BACK = 4;
	public static final byte MST_FASTMOVE = 3;
	public static final byte MST_MOVE = 2;
	public static final byte MST_SLOWMOVE = 1;
	public static final byte MST_STOP = 0;

	public static final int MOD_X = 0;
	public static final int MOD_Y = 1;

	int moveIndex;
	float speed;
	float touchDownX;
	public int moveIndexLen;
	float moveDistance;
	public float sx, sy;
	byte moveState;
	float lastx;
	private int mod;

	public void setMoveIndexLen(int moveIndexLen) {
		this.moveIndexLen = moveIndexLen;
	}

	public void setMoveState(byte moveState) {
		this.moveState = moveState;
	}

	public static SlidingOperation getSo(int mod) {
		return new SlidingOperation(mod);

	}

	public SlidingOperation(int mod) {
		this.mod = mod;

	}

	public void run() {

		switch (moveState) {
		case MST_MOVE:
			float tempx1 = Math.abs(sx - lastx);
			float tempx;
			if (tempx1 > moveDistance) {
				// Remainder past the last whole step: offset 250 with step 100 gives 50.
				tempx = (tempx1 % moveDistance);
			} else {
				tempx = tempx1;
			}
			// 不足一格的30%时回弹，否则滑到下一格
			if (tempx < moveDistance * 0.3f) {
				// Offset 220 leaves 20, which is under 30, so n is 200 and sx retreats to that
				// distance from lastx.
				float n = (int) (tempx1 / moveDistance) * moveDistance;
				if (sx - lastx > 0) {
					sx -= speed;
					if (sx < (lastx + n)) {
						sx = lastx + n;
						setMoveState(MST_STOP);
					}
				} else if (sx - lastx < 0) {
					sx += speed;
					if (sx > (lastx - n)) {
						sx = lastx - n;
						setMoveState(MST_STOP);
					}
				}
			} else if (tempx >= moveDistance * 0.3f) {
				// Otherwise rounds up: offset 250 gives n of 300.
				float n = (((int) (tempx1 / moveDistance)) + 1) * moveDistance;
				if (sx - lastx > 0) {
					sx += speed;
					if (sx > (lastx + n)) {
						sx = lastx + n;
						// A positive slide lowers moveIndex and a negative one raises it, kept
						// within 0 to moveIndexLen.
						if (moveIndex > 0) {
							moveIndex--;
						}
						setMoveState(MST_STOP);

					}
				} else if (sx - lastx < 0) {
					sx -= speed;
					if (sx < (lastx - n)) {
						sx = lastx - n;
						if (moveIndex < moveIndexLen) {
							moveIndex++;
						}
						setMoveState(MST_STOP);
					}
				}
			}
			runSpeed();
			break;
		case MST_BACK:
			if (sx > 0) {
				sx -= speed;
				if (sx < 0) {
					sx = 0;
					setMoveState(MST_STOP);
				}
			}
			// Past the last step, sx is pushed back up to the limit.
			if (sx < -moveIndexLen * moveDistance) {
				sx += speed;
				if (sx > -moveIndexLen * moveDistance) {
					sx = -moveIndexLen * moveDistance;
					setMoveState(MST_STOP);
				}
			}

			runSpeed();
			break;
		default:
			break;
		}
	}

	public void setMoveDistance(float moveDistance) {
		this.moveDistance = moveDistance;
	}

	public void setSpeed(float speed) {
		// Stored at a tenth: setSpeed(200) moves 20 per tick.
		this.speed = speed / 10.0f;
	}

	public void runSpeed() {
		// Slows by one per tick until speed is 10 or less.
		if (speed > 10.0f) {
			speed -= 1.0f;
		}
	}

	public void onTouch(int type, float x, float y) {
		switch (mod) {
		case MOD_X:
			touchMoveX(type, x, y);
			break;
		case MOD_Y:
			touchMoveY(type, x, y);
			break;
		}
	}

	private void touchMoveY(int type, float x, float y) {

	}

	private void touchMoveX(int type, float x, float y) {

	}

	public int getIndex() {
		// sx of -250 with step 100 gives 2.5, which stays 2; -260 rounds to 3.
		int index = (int) (-sx / moveDistance);
		if (-sx / moveDistance - index > 0.5) {
			index++;
		}
		return index;
	}

	public boolean isStop() {
		if (moveState==MST_STOP) {
			return true;
		}
		return false;
	}
}
