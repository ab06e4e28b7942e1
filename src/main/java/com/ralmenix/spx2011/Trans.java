/*
 * Models the 8 sprite transforms as sign flips and an axis swap on a point, and builds both lookup
 * tables once at class load by composing transforms on a test point and finding which single
 * transform gives the same result.
 */
package com.ralmenix.spx2011;

import java.util.Arrays;

/**
 * 精灵的8种变换, 与Rect.transform一致: 位2翻转x, 位1翻转y, 然后位4交换x和y.
 */
public interface Trans {
	/** ROTATE_TABLE[t]: {t再转90度(一个方向), t再转90度(另一方向), t左右镜像, t上下镜像} */
	public static final int[][] ROTATE_TABLE = initRotateTable();
	/** TRANSFORM_TABLE[s][p]: 先做patch的变换p, 再做精灵的变换s */
	public static final int[][] TRANSFORM_TABLE = initTransformTable();

	static int[] transform(int t, int[] p) {
		// For example t = 6 negates x and then swaps, mapping (1,2) to (2,-1).
		int x = (t & 2) != 0 ? -p[0] : p[0];
		int y = (t & 1) != 0 ? -p[1] : p[1];
		return (t & 4) != 0 ? new int[] { y, x } : new int[] { x, y };
	}

	/** 先p后s合成的变换 */
	static int combine(int s, int p) {
		// (1,2) has distinct nonzero coordinates, so the 8 transforms give 8 different images and
		// the search always stops below 8.
		int[] point = { 1, 2 };
		int[] result = transform(s, transform(p, point));
		int t = 0;
		while (!Arrays.equals(transform(t, point), result)) {
			t++;
		}
		return t;
	}

	static int[][] initRotateTable() {
		int[][] table = new int[8][];
		for (int t = 0; t < 8; t++) {
			// 5 and 6 are the two quarter turns, 2 mirrors x and 1 mirrors y, each applied after
			// t.
			table[t] = new int[] { combine(5, t), combine(6, t), combine(2, t), combine(1, t) };
		}
		return table;
	}

	static int[][] initTransformTable() {
		int[][] table = new int[8][8];
		for (int s = 0; s < 8; s++) {
			for (int p = 0; p < 8; p++) {
				table[s][p] = combine(s, p);
			}
		}
		return table;
	}
}
