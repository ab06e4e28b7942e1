/*
 * Animates one sprite through stop, move, injure and jump states, each backed by its own slice of
 * one frame list. The constructor puts the sprite on the ui layer and starts it moving. Calling
 * run once per frame then advances the animation and eases Y back toward its starting height. Each
 * finished cycle returns the sprite to the move state, and X stays clamped to the screen.
 */
package com.belreno.GameLogic;

import com.belreno.pak.GameConstant;
import com.belreno.pak.PAK_ASSETS;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorShapeSprite;
import com.ralmenix.Actors.ActorSprite;

public class GameSprite implements PAK_ASSETS,GameConstant{
	boolean isTest=false;
	
public final static int ST_STOP=0;
public final static int ST_MOVE=1;
public final static int ST_INJURE=2;
public final static int ST_JUMP=3;
ActorSprite role;
float baseY;
int stpe=8;
int moveIndex1=0;
int moveIndex2=0;
int index=0;
float objx;
float srcx;
float speed;
boolean isMoveLeft;
ActorShapeSprite hitRectActorShapeSprite;
public GameSprite(float x,float y) {
	// Frames 0-4 are stop, 5-9 move, 10-14 injure and 15-21 jump, and setST and moveRun pick
	// frames by these offsets.
	role=new ActorSprite(new int[]{
			//STOP
			IMG_HOUZIDAIJ1,IMG_HOUZIDAIJ2,IMG_HOUZIDAIJ3,IMG_HOUZIDAIJ4,IMG_HOUZIDAIJ1,
			//MOVE
			IMG_HOUZIZOU1,IMG_HOUZIZOU2,IMG_HOUZIZOU3,IMG_HOUZIZOU1,IMG_HOUZIZOU2,
			//INJURE
			IMG_HOUZIPD1,IMG_HOUZIPD2,IMG_HOUZIPD3,IMG_HOUZIPD4,IMG_HOUZIPD5,
			//JUMP
			IMG_HOUZIPJ1,IMG_HOUZIPJ2,IMG_HOUZIPJ3,IMG_HOUZIPJ3,IMG_HOUZIPJ3,IMG_HOUZIPJ4,IMG_HOUZIPJ5
	});
	role.setPosition(x, y);
	baseY=y;
	GameStage.addActorByLayIndex(role, 0, GameLayer.ui);
	// The red outline that follows the sprite's bounds exists only when isTest is set.
	if(isTest){
		hitRectActorShapeSprite=new ActorShapeSprite();
		hitRectActorShapeSprite.setColor(1,0,0,1);
		hitRectActorShapeSprite.createRectangle(false, 0, 0, role.getWidth(), role.getHeight());
		GameStage.addActorToMyStage(GameLayer.max, hitRectActorShapeSprite);
	}
	setST(ST_MOVE);
}
public ActorSprite getGameSprite() {
	return role;
}

public void refeshRole(){
	role.setTexture(0);
}
public void run(){
	moveRun();
	if(isTest){
		if(hitRectActorShapeSprite==null)return;
		hitRectActorShapeSprite.setPosition(role.getX(), role.getY());
	}
}
public void setObjX(float x){
	this.objx=x;
	srcx=role.getX();
	// Gives the per-step distance: for example, going from x 100 to 180 gives (180-100)/8 = 10.
	speed=(objx-srcx)/stpe;
}
/**
 * Resetting the frame counters makes a new state always begin at its first frame.
 */
public void setST(int sta){
	index=0;
	moveIndex1=0;
	moveIndex2=0;
	role.curStatus=sta;
	switch(role.curStatus){
	case ST_STOP:{
		role.setTexture(0);
	}break;
	case ST_MOVE:{
		role.setTexture(5);
	}break;
	case ST_INJURE:{
		role.setTexture(10);
	}break;
	case ST_JUMP:{
		role.setTexture(15);
	}break;
	}
}
public int getSta(){
	return role.curStatus;
}
void moveRun(){
	if(role.curStatus==ST_JUMP){
		// Each of the seven jump phases applies its offset on all six ticks of that phase, and the
		// offsets sum to zero, so the jump ends at its starting height.
		int[] posy=new int[]{-20,-10,-5,0,5,10,20};
		role.setPosition(role.getX(), role.getY()+posy[moveIndex2]);
	}else{
		// Outside a jump, Y moves 1 per tick toward baseY until it is within 3 of it.
		if(role.getY()-baseY>3){
			role.setPosition(role.getX(), role.getY()-1);
		}else if(role.getY()-baseY<-3){
			role.setPosition(role.getX(), role.getY()+1);
		}
	}
	moveIndex1++;
	// Every sixth tick advances one frame. The jump has seven frames and the other states five,
	// after which each falls back to move, so move loops.
	if(moveIndex1>5){
		moveIndex1=0;
		moveIndex2++;
		if(role.curStatus==ST_JUMP){
			if(moveIndex2>6){
				setST(ST_MOVE);
			}
		}else{
			if(moveIndex2>4){
				setST(ST_MOVE);
			}
		}
		
		switch(role.curStatus){
		case ST_STOP:{
			role.setTexture(moveIndex2);
		}break;
		case ST_MOVE:{
			role.setTexture(moveIndex2+5);
		}break;
		case ST_INJURE:{
			role.setTexture(moveIndex2+10);
		}break;
		case ST_JUMP:{
			role.setTexture(moveIndex2+15);
		}break;
		}
	}
	
	// Keeps a 2-pixel margin at both screen edges.
	if(role.getX()<2){
		role.setX(2);
	}
	if(role.getX()>SCREEN_WIDTH-role.getWidth()-2){
		role.setX(SCREEN_WIDTH-role.getWidth()-2);
	}
}
public float getX(){
	return role.getX();
}

public float getY(){
	return role.getY();
}

public float getW(){
	return role.getWidth();
}

public float getH(){
	return role.getHeight();
}
}
