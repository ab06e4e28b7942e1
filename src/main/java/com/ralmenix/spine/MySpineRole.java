/*
 * Draws a Spine skeleton as a scene actor and plays its animations. Loaded skeleton data is shared
 * by all instances through a static cache keyed by spine id and scale. A createSpineRole overload
 * must run before draw or any animation call, because it creates the renderer, skeleton and state.
 * Each draw advances the animation by a clamped frame time and polls the skeleton file so that
 * edits are reloaded. setSkeleton and setScaleF rebuild the skeleton and state from cached data,
 * and the hit tests read SkeletonBounds.
 */
package com.ralmenix.spine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.ralmenix.Actors.ActorImage;
import com.ralmenix.Actors.GameInterface;
import com.ralmenix.esotericsoftware.spine.AnimationState;
import com.ralmenix.esotericsoftware.spine.AnimationStateData;
import com.ralmenix.esotericsoftware.spine.Skeleton;
import com.ralmenix.esotericsoftware.spine.SkeletonBounds;
import com.ralmenix.esotericsoftware.spine.SkeletonRenderer;
import com.ralmenix.esotericsoftware.spine.SkeletonRendererDebug;
import com.ralmenix.esotericsoftware.spine.Slot;
import com.ralmenix.tools.Tools;

import java.util.HashMap;

public class MySpineRole extends GameInterface{

	private static final float checkModifiedInterval = 0.25f;
	private static final float reloadDelay = 1;
	private boolean isLoop;
	/**
	 * Default crossfade between animations, in seconds, applied to the state's data on every draw.
	 */
	private float mix = 0.3f; // 变换动画用渐变处理
	private boolean isPremultipliedAlpha = false;
	private boolean isPause = false; // 动画暂停
	private boolean isFlipX,isFlipY;
	private float aniSpeed = 1;//播放速度,1为正常
	private String lastAnimationName = null;
	private String animationName = null;
	public ActorImage yingziActor; // 影子
	private SkeletonRenderer renderer;
	private SkeletonRendererDebug debugRenderer;
	public Skeleton skeleton;
	public AnimationState state;
	private SkeletonBounds bounds = new SkeletonBounds();
	private MySpineData mySpineData;
	private int nowSpineId;
	/**
	 * Maps spine id to scale to loaded data. Roles with the same id and scale share one
	 * MySpineData, including its reload timers.
	 */
	private static HashMap<Integer, HashMap<Float, MySpineData>> arraySpineRole = new HashMap<Integer, HashMap<Float, MySpineData>>();
	public int spineId;// 主Spine
	public int spineId_2;// 侧Spine
	public String[] spineName;// 动画名字
	static int yingziimgIndex; // 影子资源index

	public int getSpineId() {
		return spineId;
	}

	public int getSpineId_2() {
		return spineId_2;
	}

	public void init(String[] name)
	{
		spineName = name;
	}
	
	public static void initYingzi(int yingziImage) {
		setYingziImageIndex(yingziImage);
	}

	public void createSpineRole( int spineID, float scaleF) 
	{
		yingziActor = new ActorImage(yingziimgIndex);
		
		renderer = new SkeletonRenderer();
		debugRenderer = new SkeletonRendererDebug();
		mySpineData = getMySpineData(spineID, scaleF);
		createSpineData();
		bounds.getCoxBox(skeleton, true);

		spineId = spineID;
		// With a single id, the side skeleton is the same as the main one.
		spineId_2 = spineID;
		
		nowSpineId = spineID;

	}
	
	public void createSpineRole(int[] spineID, float scaleF) 
	{
		yingziActor = new ActorImage(yingziimgIndex);
		
		renderer = new SkeletonRenderer();
		debugRenderer = new SkeletonRendererDebug();
		
		// Loads every id up front so later direction switches find cached data. spineID needs at
		// least two entries because spineId_2 reads index 1.
		for (int i = 0; i < spineID.length; i++) 
		{
		getMySpineData(spineID[i], scaleF);
		}
		// getMySpineData also sets the mySpineData field, so after the loop it holds the last id
		// and must be reset here.
		mySpineData = getMySpineData(spineID[0], scaleF);
		createSpineData();
		bounds.getCoxBox(skeleton, true);

		spineId = spineID[0];
		spineId_2 = spineID[1];

		nowSpineId = spineId;
	}

	private void createSpineData() {
		skeleton = new Skeleton(mySpineData.skeletonData);
		skeleton.setToSetupPose();
		// Each role gets its own posed Skeleton, while the SkeletonData behind it is shared
		// through the cache.
		skeleton = new Skeleton(skeleton);
		skeleton.updateWorldTransform();
		// A fresh AnimationState drops whatever was playing, so callers must set the animation
		// again.
		state = new AnimationState(new AnimationStateData(mySpineData.skeletonData));
	}

	/**
	 * Besides returning the entry, this assigns it to the mySpineData field as a side effect.
	 */
	private final MySpineData getMySpineData(int id, float scaleF) {
		HashMap<Float, MySpineData> hashMap = arraySpineRole.get(id);
		if (hashMap == null) {
			HashMap<Float, MySpineData> tempMap = new HashMap<Float, MySpineData>();
			arraySpineRole.put(id, tempMap);
			hashMap = tempMap;
		}
		mySpineData = hashMap.get(scaleF);
		if (mySpineData == null) {
			mySpineData = new MySpineData();
			mySpineData.scaleF = scaleF;
			// Loads "spine/<SPINE_NAME[id]>.json". A failed first load throws, and nothing is
			// cached for that scale.
			mySpineData.loadSkeleton(Gdx.files.internal("spine/" + Tools.SPINE_NAME[id] + ".json"), false);
			// Scales are exact Float keys, so 0.5f and 0.50001f create two separate loads.
			hashMap.put(scaleF, mySpineData);
		}
		return mySpineData;
	}

	public void setAnimation(String aniName, boolean isLoop) {

		animationName = aniName;
		this.isLoop = isLoop;

		// Replaces whatever plays on track 0, crossfading by the default mix.
		state.setAnimation(0, animationName, isLoop);

	}

	public void setScaleF(float scaleF) {
		mySpineData = getMySpineData(nowSpineId, scaleF);
		createSpineData();
		// Replays the current animation from its start on the rebuilt skeleton.
		if (animationName != null) setAnimation(animationName, isLoop);
	}

	public void setAniSpeed(float aniSpeed) {

		this.aniSpeed = aniSpeed;
	}

	public void setPause(boolean isPause) {

		this.isPause = isPause;

	}

	public void setMix(float mix) {

		this.mix = mix;

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float delta = Gdx.graphics.getDeltaTime();
		if (skeleton != null) {
			// Hot reload runs in two phases. While no reload is pending, the timestamp is checked
			// every 0.25 s. A change arms a 1 s delay, after which the file is reloaded. For
			// example, an edit is picked up at most about 1.25 s later.
			if (mySpineData.reloadTimer <= 0) {
				mySpineData.lastModifiedCheck -= delta;
				// 开启auto reload!
				if (mySpineData.lastModifiedCheck < 0) {
					mySpineData.lastModifiedCheck = checkModifiedInterval;
					long time = mySpineData.skeletonFile.lastModified();
					// A timestamp of 0 is ignored, so files that report no modification time never
					// trigger a reload.
					if (time != 0 && mySpineData.lastModified != time)
						// 文件修改开启受延时
						mySpineData.reloadTimer = reloadDelay;
				}
			} else {
				mySpineData.reloadTimer -= delta;
				if (mySpineData.reloadTimer <= 0) {
					mySpineData.loadSkeleton(mySpineData.skeletonFile, true);
					// Only this role is rebuilt here. Other roles sharing the data keep their old
					// Skeleton, and because lastModified is updated they do not reload again.
					setScaleF(mySpineData.scaleF); // 角色换上重读的骨骼
				}
			}

			state.getData().setDefaultMix(mix);
			renderer.setPremultipliedAlpha(isPremultipliedAlpha);
			// Clamps the frame time to 0.032 s before scaling it; for example, a 0.1 s frame at
			// speed 2 advances 0.064 s.
			delta = Math.min(delta, 0.032f) * aniSpeed;
			skeleton.update(delta);
			// Pausing freezes the animation, but skeleton.update still advances the skeleton's own
			// time.
			if (!isPause) {
				state.update(delta);
				state.apply(skeleton);
			}

			skeleton.setPosition(getX(), getY());
			skeleton.setFlipX(isFlipX);
			// setFlipY receives the negation, so the default isFlipY of false passes true.
			skeleton.setFlipY(!isFlipY);
			skeleton.updateWorldTransform();
			renderer.draw(batch, skeleton);
		}
	}

	// 设置影子资源INDEX
	public static void setYingziImageIndex(int imgIndex) { // 影子资源

		yingziimgIndex = imgIndex;
	}

	public float getPlayTime() {
		return state.playTime;
	}

	// 设置X轴翻转
	public void setFilpX(boolean isFlipX) {
		this.isFlipX = isFlipX;
	}

	// 设置Y轴翻转
	public void setFilpY(boolean isFlipY) {
		this.isFlipY = isFlipY;
	}

	// 设置动画骨骼
	public void setSkeleton(int spineID, String aniName, boolean isLoop) {

		nowSpineId = spineID;

		// Keeps the current scale while switching the skeleton.
		mySpineData = getMySpineData(spineID, mySpineData.scaleF);
		createSpineData();
		setAnimation(aniName, isLoop);
	}

	// 范围碰撞
	public boolean isHitBox(float x, float y, float w, float h) {
		float[] coxBox = bounds.getCoxBox(skeleton, false);
		// The comparisons read coxBox as minX, minY, maxX, maxY. Overlap is strict, so a rectangle
		// that only touches an edge does not hit.
		return x + w > coxBox[0] && x < coxBox[2] && y + h > coxBox[1] && y < coxBox[3];
	}

	// 点碰撞
	public boolean isHitPoint(float x, float y) {
		bounds.update(skeleton, true);
		return bounds.aabbContainsPoint(x, y);
	}

	// 类型碰撞
	public boolean isHitPolygon(String hitName, float x, float y, float w, float h) {
		bounds.update(skeleton, true);
		return bounds.hitPolygon(hitName, x, y, w, h);
	}

	public void setAnnimationName(String name)
	{
		animationName = name;
	}
	
	public String getAnnimationName()
	{
		return animationName;
	}
	/**
	 * 检查动画，是否播放完毕
	 * 
	 * @return
	 */
	public boolean isEnd() {
		return state.isEnd();
	}

	/**
	 * 获得所有的插槽
	 * 
	 * @return
	 */
	public Array<Slot> getAllBouns() {
		return skeleton.getSlots();
	}

	/**
	 * 获得插槽
	 * 
	 * @param slotName
	 * @return
	 */
	public Slot findSlot(String slotName) {
		return skeleton.findSlot(slotName);
	}

	@Override
	public  void setColor(Color color1) {
		// Tints every slot instead of calling super, so the actor color that draw passes to the
		// batch is left unchanged.
		for (int i = 0; i < getAllBouns().size; i++) {
			getAllBouns().get(i).getColor().set(color1);
		}
	}
}
