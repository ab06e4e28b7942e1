/*
 * Shared base Actor whose public fields subclasses and game code read and write directly;
 * setStatus only stores the new status.
 */
package com.ralmenix.Actors;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**框架中所有Actor的基类*/
public class GameInterface extends Actor {
	//锚点
	public int anchor;
	//附加旋转角度
	public float rotaAngle;
	//图片id
	public int imgIndex;
	//宽高
	public float w, h;
	public int hp, hp_max;
	public int type;
	//当前帧
	public int curIndex;
	//方向
	public int dir;
	//当前状态
	public int curStatus;
	public int index;
	//动画是否循环
	public boolean isRepeat;
	//状态动作表
	public short[][] motion;
	//调试用的形状
	protected ActorShapeSprite actorShapeSprite;

	public void setStatus(int status) {
		curStatus = status;
	}

	public ActorShapeSprite getActorShapeSprite() {
		return actorShapeSprite;
	}
}
