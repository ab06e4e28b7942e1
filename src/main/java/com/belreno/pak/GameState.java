/*
 * Shared constants, implicitly public static final as interface fields: int codes for screen
 * states, an 800 by 480 screen size, byte anchor positions and int text-alignment types.
 */
package com.belreno.pak;

public interface GameState {
	/**
	 * 对象创建
	 */
	int ST_LOGO = -1;
	int ST_OPEN = 1;
	/**
	 * 下载
	 */
	int ST_STARTLOAD = 3;
	/**
	 * 加载
	 */
	int ST_LOAD = 0;
	/**
	 * 开始
	 */
	int ST_PLAY = 2;
	/**
	 * 菜单
	 */
	int ST_MENU = 5;
	int ST_SHOP = 4;
	int ST_MAP = 6; 
	
	
	/**
	 * Like ST_LOGO, these state codes are negative, apart from the non-negative codes 0 to 15.
	 */
	int ST_SP=-2;
	int ST_SM=-3;
	
	
	
	
	
	
	/**
	 * Codes 7 to 15 continue after ST_MAP, so every state value in this interface is distinct.
	 */
	int ST_MAPCHOOSE=7;//章节选择界面
	int ST_MAPCHOOSERANK=8;//关卡选择界面
	int ST_RANKCHOOSE1=9;//单人游戏排位界面
	int ST_RANKCHOOSE2=10;//单人游戏挑战界面
	int ST_RANKCHOOSE3=11;//双人PK1排位界面
	int ST_RANKCHOOSE4=12;//双人PK2界面
	int ST_GAMENEWMAP=13;//单人创建地图
	int ST_PERSONAL=14;//个人画面
	int ST_SUPERGAME=15;//超级赛车界面
	
	
	
	/**
	 * 游戏中一些宏
	 */
	int SCREEN_WIDTH = 800;
	/**
	 * Together with SCREEN_WIDTH this gives a landscape size, wider than tall.
	 */
	int SCREEN_HEIGHT = 480;

	
	/**
	 * These byte anchors number 0 to 8 differently from the TYPE_ alignment codes below, e.g.
	 * centre is 2 here but TYPE_CENTER is 0, so the two sets are not interchangeable.
	 */
	static byte TOP_LEFT = 0;

	public static byte BOTTOM_LEFT = 1;

	public static byte HCENTER_VCENTER = 2;

	public static byte HCENTER_BOTTOM = 3;

	public static byte HCENTER_TOP = 4;

	public static byte TOP_RIGHT = 5;

	public static byte BOTTOM_RIGHT = 6;

	public static byte VCENTER_LEFT = 7;

	public static byte VCENTER_RIGHT = 8;
	
	/**drawString时，x左，y上*/
	public static int TYPE_TL = 1;
	/**中下*/
	public static int TYPE_BC = 3;
	/**左中*/
	public static int TYPE_LC = 2;
	/**右中*/
	public static int TYPE_RC = 4;
	/**右下*/
	public static int TYPE_BR = 5;
	/**中上*/
	public static int TYPE_TC = 8;
	/**左下*/
	public static int TYPE_BL = 7;
	/**右上*/
	public static int TYPE_TR = 6;
	/**中间*/
	public static int TYPE_CENTER = 0;
	
}
