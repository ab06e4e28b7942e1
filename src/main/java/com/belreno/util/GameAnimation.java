/*
 * Draws one frame of a module-based animation as a scene2d actor. Each frame lists modules cut
 * from one atlas texture, each with an offset and a transform code. The code is remapped, then
 * mirrored when isLeft is set, then turned into flip flags, an extra rotation and a position
 * correction before batch.draw. curIndex, imgIndex and rotaAngle are inherited. Any exception
 * while drawing is caught and logged with the frame and image index, so a bad frame index skips
 * the rest of that frame.
 */
package com.belreno.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.ralmenix.Actors.GameInterface;
import com.ralmenix.tools.MyAnimation;
import com.ralmenix.tools.Tools;

public class GameAnimation extends GameInterface {
	private MyAnimation myAnimation;
	//data[0]: 各模块 {x, y, 宽, 高}；data[帧+2]: 该帧每4个一组 {模块号, 变换, 偏移X, 偏移Y}
	private short[][] data;
	public boolean isLeft;
	public GameAnimation(MyAnimation myAnimation) {
		this.myAnimation = myAnimation;
		init();
	}
	
	private void init() {
		imgIndex = myAnimation.imgIndex;
		data = myAnimation.data;

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		
		int nModuleNo = 0;
		int iMx = 0; // 模块在纹理中的X
		int iMy = 0; // 模块在纹理中的Y
		int x = 0;
		int y = 0;
		  int tempTrans = 0;
		try
		{
		short[] frameModules = data[curIndex+2];
		
		for (int j = 0; j < frameModules.length; j += 4) {
			 boolean isFilpX = false;
			 // Y flip starts on; only transforms 1 and 3 clear it.
			 boolean isFilpY = true;
			 rotaAngle = 0;
			 // Times four because each module takes four entries in data[0]: module 3 reads
			 // entries 12 to 15.
			 nModuleNo = frameModules[j]<<2;
			 iMx = data[0][nModuleNo+0];
			 iMy = data[0][nModuleNo+1];
			 int re_w = data[0][nModuleNo + 2];
			 int  re_h= data[0][nModuleNo + 3];
			 
			 tempTrans = frameModules[j+1];
			// 把变换标志映射为本类使用的编号
				switch (tempTrans) {
				case 1:
					tempTrans = 2;
					break;
				case 2:
					tempTrans = 1;
					break;
				case 3:
					tempTrans = 3;
					break;
				case 4:
					tempTrans = 6;
					break;
				case 5:
					tempTrans = 4;
					break;
				case 6:
					tempTrans = 7;
					break;
				case 7:
					tempTrans = 5;
					break;
				}
			 if(isLeft){
				 // Negating the X offset mirrors the module around the actor's origin.
				 x = -frameModules[j + 2];
				 y = +frameModules[j + 3];
				 // XOR 2 toggles the horizontal-flip part of the code: 1 and 3 swap, 4 and 6 swap,
				 // 5 and 7 swap, and 2 becomes 0, which matches no case and draws with no flip or
				 // rotation.
				 tempTrans = tempTrans ^ 2;
			 }else{
				 x = +frameModules[j + 2];
				 y = +frameModules[j + 3];
			 }
			 switch(tempTrans)
			 {
			 case 1:
				 y -= re_h;
				 isFilpY = false;

				 break;
			 case 2:
				 x -= re_w;
				 isFilpX = true;
				 break;
			 case 3:

				 x -= re_w;
				 y -= re_h;
				 isFilpX = true;
				 isFilpY = false;

				 break;
                   
			case 4:

				x -= re_w;
				isFilpX = true;
				rotaAngle = 90;
              break;
			case 5:

				y -= re_w;
				// A 90-degree turn swaps width and height, so half their difference recentres the
				// module: re_w 10 and re_h 20 give y -= 10, y -= 5 and x += 5.
				y -= (re_h-re_w)/2;
				x -=-(re_h-re_w)/2;
				rotaAngle = 90;

				break;

			case 6:

				rotaAngle = 270;
				break;
			case 7:

				x -= re_h;
				x -=-(re_h-re_w)/2;
				y -= (re_h-re_w)/2+re_w;
				isFilpX = false;
				rotaAngle = 270;
				break;

		    
			 }

			 Color color = getColor();
			 // Multiplies the actor's alpha by the parent's alpha so fading a group fades each
			 // module.
			 batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);//设置每个纹理的透明度
			 //x y为局部坐标，转化为全局坐标x+getX() y+getY()
			 TextureAtlas.AtlasRegion texture =
			 Tools.loadMyAtlsRegion(myAnimation.imgIndex);
			 Texture texture2 = texture.getTexture();
			 
			 batch.draw(texture2, x+getX(), y+getY(), getOriginX(),
			 getOriginY(), re_w, re_h, getScaleX(), getScaleY(), getRotation()+rotaAngle,
			 iMx,iMy
			 , re_w, re_h, isFilpX, isFilpY);
			 
	}
		}catch (Exception e) {System.out.println("renderAnimPic2 curIndex:"+curIndex+"   imgIndex:"+imgIndex);e.printStackTrace();}
	}
	
	public void setFilpX(boolean isFlipX){
		// Flipping here only sets isLeft, so it takes effect at the next draw.
		this.isLeft = isFlipX;
	}
}
