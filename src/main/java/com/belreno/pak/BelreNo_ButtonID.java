/*
 * Integer IDs for buttons: 1000 to 1002 on the start screen and 1007, 1008, 1012 and 1013 in the
 * game, each value distinct.
 */
package com.belreno.pak;

public interface BelreNo_ButtonID {
	//启动界面按钮ID
	public static final int BUTTON_动画按钮1 = 1000;
	public static final int BUTTON_动画按钮2 = 1001;
	public static final int BUTTON_动画按钮3 = 1002;
	//游戏
	public static final int BUTTON_缩放按钮1 = 1012;
	public static final int BUTTON_变亮按钮1 = 1008;
	public static final int BUTTON_变亮按钮2 = 1013;
	public static final int BUTTON_button_kaishi = 1007;
}
