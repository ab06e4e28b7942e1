/*
 * Turns an actor into a touch-scrollable view. The actor sits in scrollGroup, which moves inside
 * gClipGroup; gClipGroup stays at the border position, is clipped to the border size, and is added
 * to the stage layer chosen by small and bigLay. run() must be called once per frame: it drags
 * scrollGroup along one axis with touch pointer 0 and keeps a decaying fling speed after release.
 * isBorder clamps overshoot, then preBack and back ease the group into its rest range. The flags
 * isTouchIng, isMoveIng and isBackIng choose which phase a frame runs.
 */
package com.ralmenix.Scroll;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorShapeSprite;

public class GameClipScroll {
	/**
	 * True scrolls along Y, false along X.
	 */
	boolean isPortait = true;
	boolean isTop = false;
	/**
	 * Signed distance still to travel back into the rest range, consumed by back().
	 */
	float disBack;
	/**
	 * Share of disBack covered per second in back().
	 */
	static final int ROLLBACKSPEED = 6;
	
	Group scrollGroup = new Group();
	GClipGroup gClipGroup = new GClipGroup();
	/**
	 * Also the rest position that isBorder and preBack measure bounds from.
	 */
	float scrollx;//相对于裁剪区的x坐标
	float scrolly;//相对于裁剪区的y坐标
	int width;//自身宽高
	int height;
	float borderx;//裁剪区x坐标
	float bordery;//裁剪区y坐标
	int borderW;//裁剪宽
	int borderH;//裁剪高

		
	/**
	 * Takes the content size explicitly and starts scrollGroup at (scrollx, scrolly) inside the
	 * clip area.
	 */
	public GameClipScroll(Actor actor,
			float scrollx, float scrolly, float groupW, float groupH, 
			float borderx, float bordery, float borderW, float borderH,int small, GameLayer bigLay,boolean isTop){
		scrollGroup.addActor(actor);
		scrollGroup.setPosition(scrollx, scrolly);
		gClipGroup.addActor(scrollGroup);
		this.scrollx = scrollx;
		this.scrolly = scrolly;
		width = (int)groupW;
		height = (int)groupH;
		this.borderx = borderx;
		this.bordery = bordery;
		this.borderW = (int)borderW;
		this.borderH = (int)borderH;
		gClipGroup.setPosition(borderx, bordery);
		// The clip rectangle is relative to gClipGroup, so on screen it starts at (borderx,
		// bordery).
		gClipGroup.setClipArea(0, 0, this.borderW, this.borderH);
		GameStage.addActorByLayIndex(gClipGroup, small, bigLay);
		setTop(isTop);
		
		// Debug outlines on the top layer: red for the clip area, green for the scroll origin,
		// blue for the content size.
		if(isTest){
			actorShapeSprite = new ActorShapeSprite();
			actorShapeSprite.setColor(1, 0, 0, 1);
			actorShapeSprite.createRectangle(false, (int)borderx, (int)bordery, (int)borderW, (int)borderH);
			GameStage.addActorToMyStage(GameLayer.max, actorShapeSprite);
			
			actorShapeSprite2 = new ActorShapeSprite();
			actorShapeSprite2.setColor(0, 1, 0, 1);
			actorShapeSprite2.createRectangle(false, (int)(borderx + scrollx), (int)(bordery + scrolly), (int)borderW, (int)borderH);
			GameStage.addActorToMyStage(GameLayer.max, actorShapeSprite2);
			
			actorShapeSprite3 = new ActorShapeSprite();
			actorShapeSprite3.setColor(0, 0, 1, 1);
			actorShapeSprite3.createRectangle(false, (int)borderx, (int)bordery, width, height);
			GameStage.addActorToMyStage(GameLayer.max, actorShapeSprite3);
			
			GameStage.addActorToMyStage(GameLayer.max, actorShapeSprite);
		}
	}
	
	/**
	 * Takes the content size from the actor's width and height at construction and starts
	 * scrolling from (0, 0).
	 */
	public GameClipScroll(Actor actor, float borderx, float bordery,
			float borderW, float borderH, int small,
			GameLayer bigLay,boolean isTop) {
		scrollGroup.addActor(actor);
		scrollGroup.setPosition(0, 0);
		gClipGroup.addActor(scrollGroup);
		this.scrollx = 0;
		this.scrolly = 0;
		width = (int)actor.getWidth();
		height = (int)actor.getHeight();
		this.borderx = borderx;
		this.bordery = bordery;
		this.borderW = (int)borderW;
		this.borderH = (int)borderH;
		gClipGroup.setPosition(borderx, bordery);
		gClipGroup.setClipArea(0, 0, this.borderW, this.borderH);
		GameStage.addActorByLayIndex(gClipGroup, small, bigLay);
		setTop(isTop);
		if(isTest){
			actorShapeSprite = new ActorShapeSprite();
			actorShapeSprite.setColor(1, 0, 0, 1);
			actorShapeSprite.createRectangle(false, (int)borderx, (int)bordery, (int)borderW, (int)borderH);
			GameStage.addActorToMyStage(GameLayer.max, actorShapeSprite);
			
			actorShapeSprite2 = new ActorShapeSprite();
			actorShapeSprite2.setColor(0, 1, 0, 1);
			actorShapeSprite2.createRectangle(false, (int)(scrollx + borderx), (int)(scrolly + bordery), (int)borderW, (int)borderH);
			GameStage.addActorToMyStage(GameLayer.max, actorShapeSprite2);
			
			actorShapeSprite3 = new ActorShapeSprite();
			actorShapeSprite3.setColor(0, 0, 1, 1);
			actorShapeSprite3.createRectangle(false, (int)borderx, (int)bordery, width, height);
			GameStage.addActorToMyStage(GameLayer.max, actorShapeSprite3);
			
			GameStage.addActorToMyStage(GameLayer.max, actorShapeSprite);
		}
	}
	
	/**
	 * With isTop the rest range in Y runs from -|height - borderH| up to scrolly; otherwise it
	 * runs from scrolly up to scrolly + |height - borderH|.
	 */
	public void setTop(boolean isTop){
		this.isTop = isTop;
	}
	
    /**
     * How far past the rest range isBorder lets the group go before clamping.
     */
    private int backRangMax = 50;//回弹范围上限
	public void setBackRangMax(int num){
		backRangMax = num;
	}
	
	/**
	 * Cap on the magnitude of the fling speed left after a drag frame.
	 */
	private int scrllMoveSpeedMax = 6;//最大速度
	public void setScrllMoveSpeedMax(int num){
		scrllMoveSpeedMax = num;
	}
	
	/**
	 * Divisor turning a frame's drag distance into fling speed; it must not be zero, since the
	 * division is on ints.
	 */
	private int scrllMoveSpeed = 2;//移动速度
	public void setScrllMoveSpeed(int num){
		scrllMoveSpeed = num;
	}
	
	public void setIsPortait(boolean is) {
		isPortait = is;
	}
	/**
	 * Width and height are not updated here, so the bounds keep the size set in the constructor.
	 */
	public void addScroll(Actor actor) {
		scrollGroup.addActor(actor);
	}
	public void addScroll(Actor actor, float x, float y) {
		scrollGroup.addActor(actor);
		actor.setPosition(x, y);
	}
	
	public float getscrollGroupX(){
		return scrollGroup.getX();
	}
	
	public float getscrollGroupY(){
		return scrollGroup.getY();
	}
	
	public static boolean isTest = false;
	private int index;
	private boolean isTouchIng;
	private boolean isPress;
	private boolean firstTouch;
	private int touchX;
	private int touchY;
	private int touchBaseX;
	private int touchBaseY;
	private int scrollSpeed = 0; //滚动速度
	private boolean isMoveIng;
	private boolean isBackIng;
	
	ActorShapeSprite actorShapeSprite;
	ActorShapeSprite actorShapeSprite2;
	ActorShapeSprite actorShapeSprite3;
	
	/**
	 * Four phases, in order of priority: a new touch resets state, a held touch drags, a released
	 * fling coasts, and an idle frame springs back.
	 */
	public void run() {
		// firstTouch latches so a held touch raises isPress only once; only the idle branch clears
		// it.
		if(!firstTouch && Gdx.input.isTouched()){
			firstTouch = true;
			isPress = true;
		}
			if (scrollGroup != null) {
				// The first touched frame drops any fling and spring-back and records the finger
				// as the drag base.
				if (isPress && !isTouchIng) {
					isPress = false;
					isTouchIng = true;
					isMoveIng = false;
					scrollSpeed = 0;
					disBack = 0;
					isBackIng = false;
					touchBaseX = Gdx.input.getX(0);
					touchBaseY = Gdx.input.getY(0);
				} else if (Gdx.input.isTouched(0) && isTouchIng) {
					touchX = Gdx.input.getX(0);
					touchY = Gdx.input.getY(0);
					isMoveIng = true;
					if (isPortait) {
						scrollSpeed = (touchY - touchBaseY);
					} else {
						scrollSpeed = (touchX - touchBaseX);
					}
					// Integer division truncates toward zero. For example, a 30 px move with
					// divisor 2 gives 15, which is then capped to 6, while a 1 px move gives 0 and
					// no fling.
					scrollSpeed /= scrllMoveSpeed;
					if (isPortait) {
						scrollGroup.setPosition(scrollGroup.getX(),
								scrollGroup.getY() + (touchY - touchBaseY));
					} else {
						scrollGroup.setPosition(scrollGroup.getX()
								+ (touchX - touchBaseX),
								scrollGroup.getY());
					}
					
					// If this clamps, the drag ends: the next frame takes the idle branch and
					// clears firstTouch, so a finger still held starts a new drag one frame later.
					isBorder();
					
					touchBaseX = touchX;
					touchBaseY = touchY;
					// The cap applies only to the fling speed; this frame's move already used the
					// full delta.
					if (Math.abs(scrollSpeed) > scrllMoveSpeedMax) {
						if (scrollSpeed > 0) {
							scrollSpeed = scrllMoveSpeedMax;
						} else {
							scrollSpeed = -scrllMoveSpeedMax;
						}
					}
				} else if (isMoveIng && scrollSpeed != 0) {
					if (isPortait) {
						if (scrollSpeed > 0)
							scrollSpeed -= 1;
						else
							scrollSpeed += 1;
						scrollGroup.setPosition(scrollGroup.getX(),
								scrollGroup.getY() + scrollSpeed);
					} else {
						if (scrollSpeed > 0)
							scrollSpeed -= 1;
						else
							scrollSpeed += 1;
						scrollGroup.setPosition(scrollGroup.getX()
								+ scrollSpeed, scrollGroup.getY());
					}
					
					isBorder();
				} else {
					firstTouch = false;
					isMoveIng = false;
					isTouchIng = false;
					if(!isBackIng){
						preBack();
					}else{
						back();
					}
					
				}
			}
	}
	
	/**
	 * Keeps the group within the rest range widened by backRangMax on both sides, and stops the
	 * drag and fling on contact. For example, with isTop false, scrolly 0, height 800, borderH 300
	 * and backRangMax 50, Y stays in [-50, 550].
	 */
	public void isBorder(){
		if(isPortait){
			if(isTop){
				if(scrollGroup.getY() > backRangMax + scrolly){
					scrollGroup.setPosition(scrollGroup.getX(), backRangMax + scrolly);
					scrollSpeed = 0;
					isMoveIng = false;
					isTouchIng = false;
				}
				if(scrollGroup.getY() < -Math.abs(height - borderH) - backRangMax){
					scrollGroup.setPosition(scrollGroup.getX(), -Math.abs(height - borderH) - backRangMax);
					scrollSpeed = 0;
					isMoveIng = false;
					isTouchIng = false;
				}
			}else{
				if(scrollGroup.getY() < -backRangMax + scrolly){
					scrollGroup.setPosition(scrollGroup.getX(), -backRangMax + scrolly);
					scrollSpeed = 0;
					isMoveIng = false;
					isTouchIng = false;
				}
				
				if(scrollGroup.getY() > Math.abs(height - borderH) + scrolly + backRangMax){
					scrollGroup.setPosition(scrollGroup.getX(), Math.abs(height - borderH) + scrolly + backRangMax);
					scrollSpeed = 0;
					isMoveIng = false;
					isTouchIng = false;
				}
			}
		}else{
			if(scrollGroup.getX() < -backRangMax + scrollx){
				scrollGroup.setPosition(-backRangMax + scrollx, scrollGroup.getY());
				scrollSpeed = 0;
				isMoveIng = false;
				isTouchIng = false;
			}
			
			if(scrollGroup.getX() > Math.abs(width - borderW) + scrollx + backRangMax){
				scrollGroup.setPosition(Math.abs(width - borderW) + scrollx + backRangMax, scrollGroup.getY());
				scrollSpeed = 0;
				isMoveIng = false;
				isTouchIng = false;
			}
		}
	}
	
	/**
	 * Sets disBack to the signed distance to the nearer end of the rest range when outside it; a
	 * gap under one pixel is snapped at once instead.
	 */
	public void preBack(){
		if(isPortait){
			if(isTop){
				if(scrollGroup.getY() > scrolly){
					disBack = -(scrollGroup.getY() - scrolly);
					isBackIng = true;
					if(Math.abs(disBack) < 1){
						scrollGroup.setPosition(scrollGroup.getX(), scrolly);
						disBack = 0;
						isBackIng = false;
					}
				}
				if(scrollGroup.getY() < -Math.abs(height - borderH)){
					// Y is below a negative bound here, so this gives a positive distance. For
					// example, a bound of -500 and a Y of -530 give 30, moving up.
					disBack = Math.abs((Math.abs(height - borderH)) - Math.abs(scrollGroup.getY()));
					isBackIng = true;
					if(Math.abs(disBack) < 1){
						scrollGroup.setPosition(scrollGroup.getX(), -Math.abs(height - borderH));
						disBack = 0;
						isBackIng = false;
					}
				}
			}else{
				if(scrollGroup.getY() < scrolly){
					disBack = -(scrollGroup.getY() - scrolly);
					isBackIng = true;
					if(Math.abs(disBack) < 1){
						scrollGroup.setPosition(scrollGroup.getX(), scrolly);
						disBack = 0;
						isBackIng = false;
					}
				}
				
				if(scrollGroup.getY() > Math.abs(height - borderH) + scrolly){
					disBack = -Math.abs((Math.abs(height - borderH) + scrolly) - scrollGroup.getY());
					isBackIng = true;
					if(Math.abs(disBack) < 1){
						scrollGroup.setPosition(scrollGroup.getX(), Math.abs(height - borderH) + scrolly);
						disBack = 0;
						isBackIng = false;
					}
				}
			}
		}else{
			if(scrollGroup.getX() < scrollx){
				disBack = -(scrollGroup.getX() - scrollx);
				isBackIng = true;
				if(Math.abs(disBack) < 1){
					scrollGroup.setPosition(scrollx, scrollGroup.getY());
					disBack = 0;
					isBackIng = false;
				}
			}
			
			if(scrollGroup.getX() > Math.abs(width - borderW) + scrollx){
				disBack = -Math.abs((Math.abs(width - borderW) + scrollx) - scrollGroup.getX());
				isBackIng = true;
				if(Math.abs(disBack) < 1){
					scrollGroup.setPosition(Math.abs(width - borderW) + scrollx, scrollGroup.getY());
					disBack = 0;
					isBackIng = false;
				}
			}
			// Horizontal mode always sets isBackIng; with disBack at zero, the next back() call
			// moves nothing and calls initBack.
			isBackIng = true;
		}
	}
	
	/**
	 * Clearing isBackIng sends the next idle frame back through preBack.
	 */
	public void initBack(){
		disBack = 0;
		isBackIng = false;
	}
	/**
	 * Each frame moves disBack * deltaTime * 6. At 60 fps that is a tenth of what remains: 30 px
	 * moves 3, leaving 27.
	 */
	public void back(){
		float tempDis = disBack * Gdx.graphics.getDeltaTime() * ROLLBACKSPEED;
		if(isPortait){
			scrollGroup.setPosition(scrollGroup.getX(), scrollGroup.getY() + tempDis);
		}else{
			scrollGroup.setPosition(scrollGroup.getX() + tempDis, scrollGroup.getY());
		}
		disBack -= tempDis;
		
		// Once under half a pixel remains, the position is adjusted by the remainder and initBack
		// ends the spring-back.
		if(Math.abs(disBack) < 0.5f){
			if(isPortait){
				scrollGroup.setPosition(scrollGroup.getX(), scrollGroup.getY() - disBack);
			}else{
				scrollGroup.setPosition(scrollGroup.getX() - disBack, scrollGroup.getY());
			}
			initBack();
		}
	}
}
