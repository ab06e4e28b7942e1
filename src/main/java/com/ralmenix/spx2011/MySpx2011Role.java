/*
 * Plays frame animation for a sprite whose data and image are loaded by index from SPX2011_NAME,
 * and draws the current frame of the current action at the role's position. Calls to run drive a
 * playback state machine: play, pause and stop set flags, and update advances sequenceIndex
 * through the action's frame sequence, counts loops with playCount and parks on the first or last
 * frame. draw passes the role to SpriteXData.drawFrame, and drawRegion renders a texture region
 * under one of a few transform codes. Collision boxes come from the current frame, adjusted for
 * the transform and shifted to the role's position.
 */
package com.ralmenix.spx2011;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.belreno.pak.PAK_ASSETS;
import com.ralmenix.Actors.GameInterface;

public class MySpx2011Role extends GameInterface implements Trans,PAK_ASSETS{

	protected int width;
	protected int height;
	protected float x;
	protected float y;

	protected boolean visible = true;
	protected boolean update = true;
	
	private int playParam;
	private int delay = 5;
	protected static final int SPX_FLOAT_UNIT = 10000;
	/**
	 * Bit flags that are combined into playParam.
	 */
	protected static final int SPX_PLAY_NORMAL = 1;
	protected static final int SPX_PLAY_BACK = 2;
	protected static final int SPX_STOP_END = 4;
	protected static final int SPX_STOP_START = 8;
	protected static final int SPX_END_NO_VISIBLE = 16;
	public int sequenceIndex;
	private int startSequenceIndex;
	private int actionIndex;
	/**
	 * A negative count never reaches zero, because update only decrements when the count is
	 * positive, so the animation loops forever.
	 */
	private int playCount = -1;
	private boolean playing;
	private int updateTime;

	/**
	 * Holds the value that stop restores into playCount; it starts at -1 and changes only through
	 * setPlayCount.
	 */
	private int initPlayerCount = playCount;
	
	private SpriteXData spx;
	public int transform;
	
	private boolean isPause;

	private boolean isFlipX;

	/**
	 * Playback starts at once with normal stepping and a stop on the last frame; with playCount at
	 * -1 it loops without end.
	 */
	public MySpx2011Role(int id){
		SpriteXData data = new SpriteXData("spx2011/"+SPX2011_NAME[id]+".sprite",
				"spx2011/"+SPX2011_NAME[id]+".png");
		this.visible = true;
		this.spx = data;
		this.play();
	}

	//修改角色X坐标
	public void setX(int x){
		this.x = x;
	}
	//修改角色Y坐标
	public void setY(int y){
		this.y = y;
	}
	//获取角色X坐标
	@Override
	public float getX(){
		return this.x;
	}
	//获取角色Y坐标
	@Override
	public float getY(){
		return this.y;
	}
	//移动角色
	public void move(int x,int y){
		this.x += x;
		this.y += y;
	}
	@Override
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	private boolean isUpdate(){
		return this.update;
	}
	
	private void setUpdate(boolean update){
		this.update = update;
	}
	
	private SpriteXData getSpriteX(){
		return spx;
	}
	
	private final int getFlagBits(){
		return spx.getSpxFrame(getSequenceFrameIndex()).flagBits;
	}
	
	/**
	 * Resets sequenceIndex to 0 so the index stays valid for the new action's shorter or longer
	 * sequence.
	 */
	private void setActionFromIndex(int actionIndex){
		if(actionIndex < 0 || actionIndex >= spx.getActionCount()){
			throw new IndexOutOfBoundsException("actionIndex:" + actionIndex + "越界！");
		}
		this.sequenceIndex = 0;
		this.actionIndex = actionIndex;
	}
	
	private final int getActionCount(){
		return spx.getActionCount();
	}
	private final int getActionIndex(){
		return actionIndex;
	}
	private final int getSequenceCount(){
		return spx.actions[actionIndex].frameSequences.length;
	}
	/* 获取当前帧序列号 */
	private final int getSequenceIndex(){
		return sequenceIndex;
	}
	/* 获取当前帧编号 */
	private final int getSequenceFrameIndex(){
		return spx.actions[actionIndex].frameSequences[sequenceIndex];
	}
	
	/**
	 * An out-of-range index is ignored silently and the current index is kept.
	 */
	private final void setSequenceIndex(int sequenceIndex){
		if(sequenceIndex >= 0 && sequenceIndex < spx.actions[actionIndex].frameSequences.length){
			this.sequenceIndex = sequenceIndex;
		}		
	}
	
	private void lastFrame() {}
	
	/**
	 * Wraps after the last entry; with 4 entries, index 3 goes back to 0.
	 */
	private final void nextFrame(){
		sequenceIndex++;
		if(sequenceIndex >= getSequenceCount()){
			lastFrame();
			sequenceIndex = 0;
		}
	}	
	
	public void setDelay(int delay){
		this.delay = delay;
	}
	
	private final int getDelay(){
		return delay;
	}
	
	/**
	 * In mode 1 each frame adds its own delay; with delay 5 and frameDelays 3 a frame lasts 8
	 * ticks.
	 */
	private final int getSequenceDelay(){
		SpriteXData.SpxAction action = spx.actions[actionIndex];
		return action.mode == 1 ? delay + action.frameDelays[sequenceIndex] : delay;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (visible) {
			spx.drawFrame(this, batch, x, y,  actionIndex, sequenceIndex);
		}
	}
	
	/**
	 * Codes 3, 5 and 6 rotate by 180, 90 and 270 degrees, and code 2 mirrors horizontally; any
	 * other code draws unrotated. The batch's packed color is saved, replaced by the actor color
	 * and restored afterwards.
	 */
	public void drawRegion(Batch context, Texture image, int x_src, int y_src, int width, int height, int transform, int x_dst, int y_dst){
		if(image == null){
			throw new NullPointerException("Image is null!");			
		}
		int ix = 0, iy = 0;
		int rotation = 0;
		boolean isMirror = false;
		switch (transform) {
			case 3:
				rotation = 180;
				ix = width;
				iy = height;			
				break;
			case 5:
				rotation = 90;
				iy = height;
				break;			
			case 6:
				rotation = 270;
				ix = width;	
				break;
			case 2:				
				isMirror = true;
				break;
		
		}
		// The destination is shifted back so the rotated region covers the same spot; for code 3
		// with width 20, height 10 and destination (50,30), drawing starts at (30,20).
		final int cx = x_dst - ix;
		final int cy = y_dst - iy;
		float color = context.getPackedColor();
		context.setColor(getColor());
		context.draw(image, cx, cy, getOriginX(), getOriginY(), width, height ,getScaleX(), getScaleY(), rotation,
				       x_src, y_src, width, height, isMirror, true);
		context.setPackedColor(color);
	}
	
	/**
	 * Bit 8 wins over bit 1; with width 30, anchor 8 gives 30, anchor 1 gives 15 and no bit gives
	 * 0.
	 */
	private static final int getAnchorX(int anchor, int width) {
		int desX = 0;
		if((anchor & 8) != 0){
			desX = width;
		}else if((anchor & 1) != 0){
			desX = width / 2;
		}
		return desX;
	}
	
	private static final int getAnchorY(int anchor, int height) {
		int desY = 0;
		if((anchor & 0x20) != 0){
			desY = height;
		}else if((anchor & 2) != 0){
			desY = height / 2;
		}
		return desY;		
	}
	
	private void setTransform(int transform){
		this.transform = transform;
	}
	
	private int getTransform(){
		return transform;
	}
	
	/**
	 * Each transform change looks up the row of ROTATE_TABLE for the current transform and takes
	 * one column from it.
	 */
	private void rotate90D(){
		transform = ROTATE_TABLE[transform][1];
	}
	
	private void rotate90A(){
		transform = ROTATE_TABLE[transform][0];
	}
	
	private void mirrorH(){
		transform = ROTATE_TABLE[transform][2];
	}
	
	private void mirrorV(){		
		transform = ROTATE_TABLE[transform][3];
	}
	
	/**
	 * Ignored while playing, so the loop count cannot change in the middle of a run.
	 */
	public void setPlayCount(int playCount){
		if(!playing){
			this.playCount = initPlayerCount = playCount;
		}
	}
	
	public void play(){
		play(SPX_PLAY_NORMAL | SPX_STOP_END, 0);
	}
	
	/**
	 * While paused, this call only toggles the pause off and returns true. Otherwise it refuses
	 * when no loops are left, when the start index is outside the sequence or when already
	 * playing.
	 */
	private boolean play(int param, int startSequenceIndex){
		if(isPause){
			pause();
		}else{
			if(playCount == 0){
				return false;
			}
			if(startSequenceIndex < 0 || startSequenceIndex >= getSequenceCount()){
				return false;
			}
			if(playing){
				return false;
			}
			setSequenceIndex(startSequenceIndex);
			this.startSequenceIndex = startSequenceIndex;
			playParam = param;
			playing = true;
		}
		return true;
	}
	public void pause(){
		if(playing){
			isPause = !isPause;
		}
	}
	public void stop(){
		playing = false;
		isPause = false;
		playCount = initPlayerCount;
	}
	private boolean isPlay(){
		return playing;
	}
	private boolean isPause(){
		return isPause;
	}
	/**
	 * A loop is counted each time the index returns to startSequenceIndex; with 4 frames, start 0
	 * and playCount 2, playback stops after 8 frame steps. The parking block below runs only in
	 * the call where stop happened, because later calls return early.
	 */
	private final void update(int deltaTime){
		if(!update || !playing || isPause || !visible){
			return;
		}
		updateTime += deltaTime;
		final int delay = getSequenceDelay();
		if(updateTime >= delay){
			updateTime = 0;
			if((playParam & SPX_PLAY_NORMAL) != 0){
				nextFrame();
			}
			if(getSequenceIndex() == startSequenceIndex){
				if(playCount > 0){
					playCount--;
				}
				if(playCount == 0)stop();
			}
		}
		// SPX_STOP_START is checked first, so it wins when both stop flags are set.
		if(!isPlay()){
			if((playParam & SPX_STOP_START) != 0){
				setSequenceIndex(startSequenceIndex);
			}else if((playParam & SPX_STOP_END) != 0){
				setSequenceIndex(getSequenceCount() - 1);
			}
			if((playParam & SPX_END_NO_VISIBLE) != 0){
				setVisible(false);
			}		
		}
	}
	
	@Override
	public float getWidth() {
		// Recomputed from the current frame on every call, so the size follows the animation.
		width = spx.getSpxFrame(getSequenceFrameIndex()).rect.getWidth();
		return width;
	}

	@Override
	public float getHeight() {
		height=spx.getSpxFrame(getSequenceFrameIndex()).rect.getHeight();
		return height;
	}
	
	private final int getFrameCollideCount(){
		return spx.getSpxFrame(getSequenceFrameIndex()).collides.length;
	}
	
	/**
	 * Returns null for an index outside the frame's box list. The box is a copy, so transforming
	 * and translating it leaves the frame data unchanged.
	 */
	private final Rect getFrameCollideFromIndex(int collideIndex){
		Rect rect = null;
		if(collideIndex >= 0 && collideIndex < getFrameCollideCount()){
			rect = new Rect(spx.getSpxFrame(getSequenceFrameIndex()).collides[collideIndex]);
			rect.transform(this.transform);
			// When mirrored, the box is shifted by this.x minus (rect.x - rect.w) instead of by
			// this.x alone.
			if(this.transform==2){
				rect.translate(this.x-(rect.x-rect.w), this.y);
			}else{
				rect.translate(this.x, this.y);
			}
			
		}
		return rect;
	}

	/**
	 * Advances one tick per call, so delays are measured in calls to run.
	 */
	public void run(){
		update(1);
	}

	/**
	 * Flipping uses transform 2, the same code that drawRegion mirrors and that the collision
	 * boxes offset for.
	 */
	public void setFilpX(boolean isFilpX) {
		if(isFilpX){
			setTransform(2);
		}else{
			setTransform(0);
		}
	}

	public Rect getColBox(int index) {
		return getFrameCollideFromIndex(index);
	}

	public void setActionIndex(int index) {
		setActionFromIndex(index);
	}



	
}
