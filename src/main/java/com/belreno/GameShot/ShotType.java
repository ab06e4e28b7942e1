/*
 * Shot kinds are byte codes held as interface constants, which are implicitly public static final,
 * so code implementing or naming ShotType reads them as compile-time values.
 */
package com.belreno.GameShot;

public interface ShotType {
	public byte SHOT_ENEMY_0 = 0;
	public byte SHOT_ENEMY_1 = 1;
	public byte SHOT_ENEMY_2 = 2;
	public byte SHOT_ENEMY_3 = 3;
	public byte SHOT_ENEMY_4 = 4;
	public byte SHOT_ENEMY_5 = 5;
	public byte SHOT_ENEMY_6 = 6;
	public byte SHOT_ENEMY_7 = 7;
	public byte SHOT_ENEMY_8 = 8;
	public byte SHOT_ENEMY_9 = 9;
	public byte SHOT_ENEMY_10 = 10;
	public byte SHOT_ENEMY_11 = 11;
	public byte SHOT_ENEMY_12 = 12;
	public byte SHOT_ENEMY_13 = 13;
	public byte SHOT_ENEMY_14 = 14;
	public byte SHOT_ENEMY_15 = 15;
	public byte SHOT_ENEMY_16 = 16;
	public byte SHOT_ENEMY_17 = 17;
	public byte SHOT_ENEMY_18 = 18;
	public byte SHOT_ENEMY_19 = 19;
	public byte SHOT_ENEMY_20 = 20;
	public byte SHOT_ENEMY_21 = 21;
	public byte SHOT_ENEMY_22 = 22;
	public byte SHOT_ENEMY_23 = 23;
	
	
	/**
	 * SHOT_HEDAN takes 24, right after the enemy codes 0 to 23, while ENEMY_SHOT_0 repeats 0 and
	 * so equals SHOT_ENEMY_0.
	 */
	public byte SHOT_HEDAN = 24;
	public byte ENEMY_SHOT_0 = 0;

}
