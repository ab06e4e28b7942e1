/*
 * Runs the game loop: create sizes the shared GameStage from the SCREEN_WIDTH and SCREEN_HEIGHT
 * constants and shows MyGameCanvas. Each render then draws the current screen, draws GameStage,
 * applies any pending screen switch and sleeps so a frame lasts about 33 ms. Static fields expose
 * the running instance, the real window size and the previous screen to other code.
 */
package com.belreno.GameEntry;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameStage;
import com.belreno.util.MyMessage;
import com.ralmenix.tools.PolygonHit;

public class GameMain extends Game implements GameConstant
{
     public static GameMain me ;
     public static float sceenWidth;
     public static float sceenHeight;
     private static Screen nextScreen;
     public static Screen lastScreen;
     MyGameCanvas myGameCanvas = new MyGameCanvas();
     public static MyMessage myMessage;
     
     /**
      * Records last as lastScreen only when screen is non-null; a null screen is reported on
      * standard output and lastScreen keeps its old value.
      */
     public static void toScreen(Screen screen ,Screen last){
    
    	 if(screen==null) 
    		 System.out.println("screen==null");
    	 else
    	lastScreen=last;
     }
     public static void toScreen(Screen screen){
     	 GameStage.getStage().getRoot();
     }
     
     Long beginTime ;
     Long timeDiff ;
     int sleepTime = 33 ;

     @Override
     public void create() {
          // The real window size is kept here, while GameStage is sized from the SCREEN_WIDTH and
          // SCREEN_HEIGHT constants.
          sceenWidth = Gdx.graphics.getWidth();
          sceenHeight = Gdx.graphics.getHeight();
     	 GameStage.init(SCREEN_WIDTH, SCREEN_HEIGHT);
          this.setScreen(myGameCanvas);
          PolygonHit.setShowRect(false);
     }

     @Override
     public void render() {
          beginTime = System.currentTimeMillis();
          super.render();
          GameStage.render();
          // The switch happens only after the frame is drawn, and the field is cleared so a queued
          // screen is set just once.
          if (nextScreen != null) 
          {
              setScreen(nextScreen);
              nextScreen = null;
          }
        
         
          try 
          {
               timeDiff = System.currentTimeMillis() - beginTime;
               // Example: a frame taking 20 ms gives sleepTime2 = 13; one taking 40 ms gives -7,
               // which the check below keeps from reaching Thread.sleep.
               int sleepTime2 = (int) (sleepTime - timeDiff); 
               if (timeDiff < sleepTime) 
               {
                    Thread.sleep(sleepTime2);
               }
        
          } catch (Exception e) {
               e.printStackTrace();
          }
     }
     
     @Override
     public void pause() {
         super.pause();
     }
     
     
}
