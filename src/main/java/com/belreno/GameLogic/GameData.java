/*
 * Holds game state in static fields shared across the whole process; initGameData resets only the
 * per-round part.
 */
package com.belreno.GameLogic;

public class GameData {
	/**
	 * 生命
	 */
	public static int life;
	/**
	 * 游戏时间
	 */
	public static int gameTime;
	/**
	 * 球的数量
	 */
	public static int ballNum;
	/**
	 * 游戏分数
	 */
	public static int gameScore = 0;
	/**
	 * 游戏最高分数
	 */
	public static int gameScoreMax = 0;
	/**
	 * 移动范围
	 */
	public static int moveRang = 0;
	
	/**
	 * 复活道具数量
	 */
	public static int fuhuoItemNum = 1;
	/**
	 * 加生命道具数量
	 */
	public static int lifeItemNum = 5;
	
	/**
	 * 缩小道具的数量
	 */
	public static int xiaoQiuItemNum = 5;
	/**
	 * 充电道具数量
	 */
	public static int chargeItemNum = 5;
	
	/**
	 * Leaves gameScoreMax and the four item counts untouched, so those carry across rounds.
	 */
	public static void initGameData(){
		// Each round begins with 3 lives.
		life = 3;
		gameTime = 0;

		ballNum = 0;
		 gameScore = 0;
		 moveRang = 0;
	}
}
