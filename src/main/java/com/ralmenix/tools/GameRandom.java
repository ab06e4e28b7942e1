/*
 * Static helpers over one shared java.util.Random for integer ranges and percentage chances.
 */
package com.ralmenix.tools;

import java.util.Random;

/**随机数*/
public class GameRandom {
	private static Random random = new Random();

	/**0 ~ n-1*/
	public static int result(int n) {
		// nextFloat lies in [0,1), so n = 6 gives 0 to 5 and n = 0 gives 0.
		return (int) (random.nextFloat() * n);
	}

	/**min ~ max-1*/
	public static int result(int min, int max) {
		return min + result(max - min);
	}

	/**percent%的机会成功*/
	public static boolean isSuccess(int percent) {
		// percent 30 succeeds for results 0 to 29; 0 never succeeds and 100 or more always does.
		return result(100) < percent;
	}
}
