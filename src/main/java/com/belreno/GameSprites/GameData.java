/*
 * Static game tables are held as interface constants: four byte codes, a string table for enemies
 * and four short tables for bosses, each boss table built once by a static method when the
 * interface initializes. final fixes only the references, so every reader shares the same arrays.
 */
package com.belreno.GameSprites;

public interface GameData extends GameSpriteType{
    /**
     * NULL_BOSS_1 and NULL_BOSS_4 share the value 16, so these four codes are not distinct keys.
     */
    public static final byte NULL_BOSS_1 = 16;
	public static final byte NULL_BOSS_2 = 19;
	public static final byte NULL_BOSS_3 = 13;
	public static final byte NULL_BOSS_4 = 16;
	
	

	
	/**
	 * Each row holds two numeric strings and a word; the fourth and fifth rows use the same pair
	 * in swapped order, 11 and 10 against 10 and 11.
	 */
	public static final String[][] motion_enemy ={
		{"57","57","move"},//牛
		{"9","9","move"},//狗
		{"21","21","move"},//猫
		{"11","10","move"},//跳
		{"10","11","attack"},//角色
		{"42","42","daiji"},//小
	};
	
	/**
	 * Each row opens with a two-value header, then a sequence; the row headed 8,19 alternates two
	 * values in runs whose longer run shrinks from eight to two.
	 */
	public static final short[][] motion_Boss1 = initMotionBoss1();

    static short[][] initMotionBoss1() {
        return new short[][] { new short[] { 21, 21, 2, 2, 2, 3, 3, 3, 4, 4, 4 }, new short[] { 9, 9, 2, 2, 3, 3, 4, 4 }, new short[] { 10, 21, 0, 0, 0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1 }, new short[] { 12, 21, 5, 5, 5, 6, 6, 6, 7, 7, 7, 8, 8, 8, 9, 9, 9, 10, 12, 12, 12}, new short[] { 8, 19, 15, 15, 15, 15, 15, 15, 15, 15, 16, 16, 16, 15, 15, 15, 15, 15, 15, 15, 16, 16, 16, 15, 15, 15, 15, 15, 15, 16, 16, 16, 15, 15, 15, 15, 15, 16, 16, 15, 15, 15, 15, 16, 15, 15, 15, 16, 15, 15, 16 } };
    }
    public static final short[][] motion_Boss2 = initMotionBoss2();

    static short[][] initMotionBoss2() {
        return new short[][] { new short[] { 21, 21, 0, 0, 0, 1, 1, 1, 2, 2, 2 }, new short[] { 9, 9, 0, 0, 0, 1, 1, 1, 2, 2, 2 }, new short[] { 10, 21, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 8, 8, 8, 9, 9, 9, 10, 10, 10, 11, 11, 11, 12, 12, 12 }, new short[] { 12, 21, 20, 20, 20, 20, 21, 21, 21, 21, 22, 22, 22, 22, 23, 23, 23, 23 }, new short[] { 8, 19, 29, 29, 29, 29, 29, 29, 29, 29, 19, 19, 19, 29, 29, 29, 29, 29, 29, 29, 19, 19, 19, 29, 29, 29, 29, 29, 29, 19, 19, 19, 29, 29, 29, 29, 29, 19, 19, 29, 29, 29, 29, 19, 29, 29, 29, 19, 29, 29, 19 } };
    }
public static final short[][] motion_Boss3 = initMotionBoss3();

    static short[][] initMotionBoss3() {
        // Only this table has four rows, lacking the 12,21 row, so here row index 3 is the 8,19
        // row, while in the other tables it is the 12,21 row.
        return new short[][] { new short[] { 21, 21, 0, 0, 0, 1, 1, 1 }, new short[] { 9, 9, 0, 0, 0, 1, 1, 1 }, new short[] { 10, 21, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7, 8, 8, 8, 9, 9, 9, 10, 10, 10 }, new short[] { 8, 19, 14, 14, 14, 14, 14, 14, 14, 14, 13, 13, 13, 14, 14, 14, 14, 14, 14, 14, 13, 13, 13, 14, 14, 14, 14, 14, 14, 13, 13, 13, 14, 14, 14, 14, 14, 13, 13, 14, 14, 14, 14, 13, 14, 14, 14, 13, 14, 14, 13 } };
    }
public static final short[][] motion_Boss4 = initMotionBoss4();

    static short[][] initMotionBoss4() {
        // Rows match initMotionBoss1 except that the 12,21 row ends with three extra 13s.
        return new short[][] { new short[] { 21, 21, 2, 2, 2, 3, 3, 3, 4, 4, 4 }, new short[] { 9, 9, 2, 2, 3, 3, 4, 4 }, new short[] { 10, 21, 0, 0, 0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1 }, new short[] { 12, 21, 5, 5, 5, 6, 6, 6, 7, 7, 7, 8, 8, 8, 9, 9, 9, 10, 12, 12, 12, 13, 13, 13 }, new short[] { 8, 19, 15, 15, 15, 15, 15, 15, 15, 15, 16, 16, 16, 15, 15, 15, 15, 15, 15, 15, 16, 16, 16, 15, 15, 15, 15, 15, 15, 16, 16, 16, 15, 15, 15, 15, 15, 16, 16, 15, 15, 15, 15, 16, 15, 15, 15, 16, 15, 15, 16 } };
    }
}
