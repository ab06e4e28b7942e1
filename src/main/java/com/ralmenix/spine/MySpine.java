/*
 * Maps game status codes to Spine animation names through a table of rows, each holding a status,
 * a follow-up status and an animation name. setStatus switches the animation only when the status
 * actually changes. A row whose two codes are equal loops, while any other row plays once, and
 * statusToAnimation then moves to that row's follow-up status. A change of direction rebuilds the
 * role on either the side or the main skeleton.
 */
package com.ralmenix.spine;

import com.belreno.GameSprites.GameSpriteType;

public class MySpine extends MySpineRole implements GameSpriteType{

	public final void initMotion(String[][] spineMotion) {
		// Each row needs at least three strings: two integer strings, then an animation name.
		// parseInt throws on non-numeric text, and the values are narrowed to short.
		motion = new short[spineMotion.length][2];
		spineName = new String[spineMotion.length];
		for(int i =0; i < spineMotion.length;i ++)
		{
		   motion[i][0] = (short) Integer.parseInt(spineMotion[i][0]);
		   motion[i][1] = (short) Integer.parseInt(spineMotion[i][1]);
		   spineName[i] = spineMotion[i][2];
		}
	}

	public void statusToAnimation() {
		
		int temp = -1;
		for(int i = 0; i < motion.length; i++)
		{
			if(motion[i][0] == curStatus )
			{
				temp = i;
				break;
			}
		}
		// curStatus must have a row in the table, because temp stays -1 otherwise.
		if(motion[temp][0] != motion[temp][1] )
		{
			setStatus(motion[temp][1]);
		}
	}

	public void changeAnimation(int curStatus) {
		
		// If no row matches, the animation name is left unchanged and row 0's codes decide
		// looping.
		int temp = 0;
		for(int i = 0; i < motion.length; i++)
		{
			
			if(motion[i][0] == curStatus )
			{
				setAnnimationName(spineName[i]);
				temp = i;
				break;
			}
		}
		
		// For example, row {3,3,"idle"} loops, while row {5,0,"attack"} plays once and
		// statusToAnimation later switches to status 0.
		if(motion[temp][0] != motion[temp][1] )
		{
			isRepeat = false;
		}
		else
		{
			isRepeat = true;
		}
		
		setAnimation(getAnnimationName(), isRepeat);
	}


	@Override
	public void setStatus(int st) {
		if(curStatus != st)
		{
			curStatus = st;
			// Runs only on a real change, so setting the same status again neither restarts the
			// animation nor resets index.
			index = 0;
			changeAnimation(curStatus);
		}
		
	}

	public void setSkeleon(int spineID, int status) 
	{
	changeAnimation(status);
    // changeAnimation runs first so that the animation name and isRepeat are set before
    // setSkeleton rebuilds the skeleton and plays them.
    setSkeleton(spineID, getAnnimationName(), isRepeat);
	}

	public void setDir(int dir) {
		int lastdir = this.dir;
		 this.dir = dir;
		 if(lastdir != this.dir)
		 {
			 setSpine();
		 }
	}	

	public void setSpine() {
		// 方向0和1用侧Spine，其余用主Spine
		switch (dir) 
		{
		// Left and right use the side skeleton. Both branches start STATUS_MOVE whatever the
		// current status is.
		case DIR_LEFT:
		case DIR_RIGHT:
			setSkeleon(spineId_2, STATUS_MOVE);
			break;
		default:
			setSkeleon(spineId, STATUS_MOVE);
			break;
		}
	}	
}
