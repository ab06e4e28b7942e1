/*
 * Holds byte constants that number each animation effect, from 0 through 20 with no gaps or
 * repeats; as an interface, any class implementing it can use these names without qualification.
 */
package com.belreno.GameEffect;

/**
 * 存放 动画的类型 以及其他数值 类
 * */
public interface EffectType {
	/**
	 * Codes start at 0 and, being bytes, any added code must stay at or below 127.
	 */
	public static final byte EFFECT_BLOOD = 0;
	
	/**
	 * 骷髅
	 */
	public static final byte EFFECT_DEAD = 1;
	
	public static final byte EFFECT_HEDANBOOM = 2;
	
	/**
	 * 自爆
	 */
	public static final byte EFFECT_ZIBAO = 3;

	/**
	 * EFFECT_SHUNYI takes 4, between EFFECT_ZIBAO and EFFECT_XUANYUN; the next unused code after
	 * the last constant is 21.
	 */
	public static final byte EFFECT_SHUNYI = 4;
	
	/**
	 * 旋晕
	 */
	public static final byte EFFECT_XUANYUN = 5;
	
	/**
	 * 宝箱爆炸
	 */
	public static final byte EFFECT_BAOXIANGBOOM = 6;

	
	/**
	 * Boom Buff
	 */
	public static final byte EFFECT_BOOMBUFF = 7;
	/**
	 * 切换炮台
	 */
	public static final byte EFFECT_切换炮台 = 8;
	/**
	 * 技能提示
	 */
	public static final byte EFFECT_技能提示 = 9;
	/**
	 * 攻击特效
	 */
	public static final byte EFFECT_攻击特效 = 10;
	/**
	 * 狂暴光线
	 */
	public static final byte EFFECT_狂暴光线 = 11;
	/**
	 * 死亡动画
	 */
	public static final byte EFFECT_DEAD2 = 12;
	/**
	 * 开局金币的 动画
	 */
	public static final byte EFFECT_开局金币翻滚 = 13;

	
	/**
	 * 普通金币
	 */
	public static final byte EFFECT_获得普通金币 = 14;

	/**
	 * 紫色金币
	 */
	public static final byte EFFECT_获得紫色金币 = 15;

	
	/**
	 * 减少普通金币
	 */
	public static final byte EFFECT_减少普通金币 = 16;

	/**
	 * 减少紫色金币
	 */
	public static final byte EFFECT_减少紫色金币 = 17;

	/**
	 * 获得寒冰阵 Buff
	 */
	public static final byte EFFECT_获得寒冰阵 = 18;
	/**
	 * 灰尘
	 */
	public static final byte EFFECT_灰尘 = 19;

	/**
	 * 获得金币飞到右上角
	 */
	public static final byte EFFECT_获得金币飞到右上角 = 20;
}
