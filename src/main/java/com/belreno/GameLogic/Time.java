/*
 * Keeps whole-second counters from frame deltas: curTime counts up without limit, and recoverTime
 * wraps to 0 once it passes 300.
 */
package com.belreno.GameLogic;

public class Time {

	public static long curTime = 0;
    public static float curTimeindex=0;
	public static long recoverTime = 0;


	public static void timeRun(float delta) {
		
		curTimeindex+=delta;
		// At most one second is counted per call.
		if(curTimeindex>1){
			curTimeindex-=1;
			Time.curTime += 1;
			Time.recoverTime += 1;
		}else{
			return;
		}
		if (Time.recoverTime > 300) {
			Time.recoverTime = 0;
		}
     
	}

	public static void initTime() {
		Time.curTime = 0;
		Time.recoverTime = 0;
	}

	public static long getTime() {
		return curTime;
	}
}
