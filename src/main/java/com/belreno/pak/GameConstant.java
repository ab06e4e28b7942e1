/*
 * Collects the shared game settings in one interface that also extends the asset, data, state,
 * shot, effect and sprite constant interfaces, so an implementing class sees all of them by plain
 * name. It adds the frame rate, display flags, number alignment and style codes, layer indices and
 * digit image sizes.
 */
package com.belreno.pak;

import com.belreno.GameEffect.EffectType;
import com.belreno.GameShot.ShotType;
import com.belreno.GameSprites.GameData;
import com.belreno.GameSprites.GameSpriteType;

public interface GameConstant extends PAK_ASSETS,GameData,GameState,ShotType, EffectType, GameSpriteType {
	int fps = 30;
//	请根据项目调整线程的fps
	boolean isShowRect = false;
//	设置是否使用抗锯齿
	boolean is_抗锯齿 = true;

//	数字的显示方式
	byte NUMBER_CENTER = 1;//数字居中
	byte NUMBER_LEFT = 0;//数字居左
	byte NUMBER_RIGHT = 2;

	/**
	 * Style codes are row indices into numImage: style 5 is 38 by 42 and starts at
	 * IMG_GOLD_NUMBER0 = 22, so its digit 7 is image 22 + 7 = 29.
	 */
	byte NUMBER_STYLE_0 = 0;
	byte NUMBER_STYLE_1 = 1;
	byte NUMBER_STYLE_2 = 2;
	byte NUMBER_STYLE_3 = 3;
	byte NUMBER_STYLE_4 = 4;
	byte NUMBER_STYLE_5 = 5;
	byte NUMBER_STYLE_6 = 6;

//	 ui图层
	int layer0_bottom = 0;
	int layer1_map = 1;
	int layer2_sprite = 2;
	int layer3_ui = 3;
	int layer4_top = 4;

//	每种数字样式: 宽, 高, 0, 起始图片id
	int[][] numImage = {
		{23,22,0,IMG_LISHIFEN0},//数字0
		{19,20,0,IMG_QIUSHU0},//数字1
		{19,20,0,IMG_SHIJIAN0},//数字2
		{18,22,0,IMG_X0},//数字3
		{20,21,0,IMG_FUHUODAOJUSHU0},//数字4
		{38,42,0,IMG_GOLD_NUMBER0},//数字5
		{19,28,0,IMG_YBFH0},//数字6
	};
}
