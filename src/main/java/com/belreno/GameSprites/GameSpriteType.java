/*
 * Holds byte code constants for enemy kinds, bosses, PAOTAI slots, the player role, statuses and
 * directions. As interface fields they are all implicitly public static final, so an implementing
 * class can use the names unqualified. Each group is its own numbering space and values repeat
 * across groups, so a value only means something together with the group its field belongs to.
 */
package com.belreno.GameSprites;

public interface GameSpriteType {
	/**
	 * Enemy type codes, bosses included, run contiguously from 0 to 64 with no gaps or repeats, so
	 * the next unused enemy code is 65, and any new code must stay at or below 127 to fit in a
	 * byte.
	 */
	public final static byte TYPE_ENEMY_乌鸦 = 64;
	public final static byte TYPE_ENEMY_白盔僵尸精英 = 63;
	public final static byte TYPE_ENEMY_绿盔僵尸精英 = 62;
	public final static byte TYPE_ENEMY_绿帽僵尸精英 = 61;
	public final static byte TYPE_ENEMY_蓝盔僵尸精英 = 60;
	public final static byte TYPE_ENEMY_白发僵尸精英 = 59;
	public final static byte TYPE_ENEMY_士兵僵尸精英 = 58;
	public final static byte TYPE_ENEMY_护士僵尸精英 = 55;
	/**
	 * Codes 0 to 41 come in runs of three: a base name at a multiple of three, then its 1 and 2
	 * variants, e.g. 蓝僵尸 is 3, 蓝僵尸1 is 4 and 蓝僵尸2 is 5.
	 */
	public final static byte TYPE_ENEMY_白盔僵尸2 = 41;
	public final static byte TYPE_ENEMY_白盔僵尸1 = 40;
	public final static byte TYPE_ENEMY_白盔僵尸 = 39;
	public final static byte TYPE_ENEMY_绿盔僵尸2 = 38;
	public final static byte TYPE_ENEMY_绿盔僵尸1 = 37;
	public final static byte TYPE_ENEMY_绿盔僵尸 = 36;
	public final static byte TYPE_ENEMY_绿帽僵尸2 = 35;
	public final static byte TYPE_ENEMY_绿帽僵尸1 = 34;
	public final static byte TYPE_ENEMY_绿帽僵尸 = 33;
	public final static byte TYPE_ENEMY_蓝盔僵尸2 = 32;
	public final static byte TYPE_ENEMY_蓝盔僵尸1 = 31;
	public final static byte TYPE_ENEMY_蓝盔僵尸 = 30;
	public final static byte TYPE_ENEMY_白发僵尸2 = 29;
	public final static byte TYPE_ENEMY_白发僵尸1 = 28;
	public final static byte TYPE_ENEMY_白发僵尸 = 27;
	public final static byte TYPE_ENEMY_士兵僵尸2 = 26;
	public final static byte TYPE_ENEMY_士兵僵尸1 = 25;
	public final static byte TYPE_ENEMY_士兵僵尸 = 24;
	public final static byte TYPE_ENEMY_礼帽僵尸2 = 23;
	public final static byte TYPE_ENEMY_礼帽僵尸1 = 22;
	public final static byte TYPE_ENEMY_礼帽僵尸 = 21;
	public final static byte TYPE_ENEMY_瞬移僵尸2 = 20;
	public final static byte TYPE_ENEMY_瞬移僵尸1 = 19;
	public final static byte TYPE_ENEMY_瞬移僵尸 = 18;
	public final static byte TYPE_ENEMY_小丑2 = 17;
	public final static byte TYPE_ENEMY_小丑1 = 16;
	public final static byte TYPE_ENEMY_小丑 = 15;
	public final static byte TYPE_ENEMY_护士2 = 14;
	public final static byte TYPE_ENEMY_护士1 = 13;
	public final static byte TYPE_ENEMY_护士 = 12;
	public final static byte TYPE_ENEMY_狗2 = 11;
	public final static byte TYPE_ENEMY_狗1 = 10;
	public final static byte TYPE_ENEMY_狗 = 9;
	public final static byte TYPE_ENEMY_胖子2 = 8;
	public final static byte TYPE_ENEMY_胖子1 = 7;
	public final static byte TYPE_ENEMY_胖子 = 6;
	public final static byte TYPE_ENEMY_蓝僵尸2 = 5;
	public final static byte TYPE_ENEMY_蓝僵尸1 = 4;
	public final static byte TYPE_ENEMY_蓝僵尸 = 3;
	public final static byte TYPE_ENEMY_绿僵尸_2 = 2;
	public final static byte TYPE_ENEMY_绿僵尸_1 = 1;
	public final static byte TYPE_ENEMY_绿僵尸 = 0;
	/**
	 * Codes 42 to 46 sit between the three-variant runs ending at 41 and the boss codes 47 to 50
	 * declared further down.
	 */
	public final static byte TYPE_ENEMY_飞船 = 43;
	public final static byte TYPE_ENEMY_飞行宝箱 = 44;
	public final static byte TYPE_ENEMY_飞行金币 = 45;
	public final static byte TYPE_ENEMY_沼泽气泡 = 42;
	public final static byte TYPE_ENEMY_飞行钻石 = 46;

	/**
	 * This block holds 51 to 54, 56 and 57, while 55 and 58 to 63 are declared at the top, so
	 * together the elite codes fill 51 to 63 and 64 is the last enemy code.
	 */
	public final static byte TYPE_ENEMY_胖僵尸精英 = 54;
	public final static byte TYPE_ENEMY_僵尸狗精英 = 53;
	public final static byte TYPE_ENEMY_蓝僵尸精英 = 52;
	public final static byte TYPE_ENEMY_绿僵尸精英 = 51;
	public final static byte TYPE_ENEMY_礼帽僵尸精英 = 57;
	public final static byte TYPE_ENEMY_僵尸小丑精英 = 56;
	
	
	/**
	 * PAOTAI codes 0 to 23 form their own contiguous range that reuses the enemy numbers, so a
	 * PAOTAI value cannot be told apart from an enemy code by its number alone.
	 */
	public final static byte TYPE_PAOTAI_0 = 0;
	public final static byte TYPE_PAOTAI_1 = 1;
	public final static byte TYPE_PAOTAI_2 = 2;
	public final static byte TYPE_PAOTAI_3 = 3;
	public final static byte TYPE_PAOTAI_4 = 4;
	public final static byte TYPE_PAOTAI_5 = 5;
	public final static byte TYPE_PAOTAI_6 = 6;
	public final static byte TYPE_PAOTAI_7 = 7;
	public final static byte TYPE_PAOTAI_8 = 8;
	public final static byte TYPE_PAOTAI_9 = 9;
	public final static byte TYPE_PAOTAI_10 = 10;
	public final static byte TYPE_PAOTAI_11 = 11;
	public final static byte TYPE_PAOTAI_12 = 12;
	public final static byte TYPE_PAOTAI_13 = 13;
	public final static byte TYPE_PAOTAI_14 = 14;
	public final static byte TYPE_PAOTAI_15 = 15;
	public final static byte TYPE_PAOTAI_16 = 16;
	public final static byte TYPE_PAOTAI_17 = 17;
	public final static byte TYPE_PAOTAI_18 = 18;
	public final static byte TYPE_PAOTAI_19 = 19;
	public final static byte TYPE_PAOTAI_20 = 20;
	public final static byte TYPE_PAOTAI_21 = 21;
	public final static byte TYPE_PAOTAI_22 = 22;
	public final static byte TYPE_PAOTAI_23 = 23;
	
	
	/**
	 * TYPE_ROLE is 1, the same number as TYPE_ENEMY_绿僵尸_1 and TYPE_PAOTAI_1, so it only identifies
	 * the role where no enemy or PAOTAI code is stored in the same field.
	 */
	public final static byte TYPE_ROLE = 1;
	/**
	 * Boss codes 47 to 50 continue the enemy numbering between the codes ending at 46 and the
	 * elite codes starting at 51.
	 */
	public final static byte TYPE_BOSS_飞碟1 = 47;
	public final static byte TYPE_BOSS_蝎子 = 48;
	public final static byte TYPE_BOSS_坦克 = 49;
	public final static byte TYPE_BOSS_飞碟2 = 50;

	/**
	 * Status codes are spread over 4 to 61 with unused gaps at 0 to 3, 16, 26, 27, 33, 34, 41 and
	 * 47 to 50; these eight are declared ahead of the lower-numbered ones.
	 */
	public final static byte STATUS_UP = 22;
	public final static byte STATUS_MOVESCREEN = 23;
	public final static byte STATUS_READY_ATTACK = 24;
	public final static byte STATUS_JUMP_ATTACK = 25;	
	public final static byte STATUS_JUMP_DOWN2 = 29;
	public final static byte STATUS_RUNTOPOINT = 30;
	public final static byte STATUS_RUN = 31;
	public final static byte STATUS_RUN_ATTACK = 32;

	public final static byte STATUS_SQUAT = 4;
	public final static byte STATUS_SQUAT_ATT = 5;
	public final static byte STATUS_JUMP_UP = 6;
	public final static byte STATUS_JUMP_DOWN = 7;
	public final static byte STATUS_DEAD = 8;
	public final static byte STATUS_STOP = 9;
	public final static byte STATUS_ATTACK = 10;
	public final static byte STATUS_ATTACK_END = 11;
	public final static byte STATUS_SKILL1 = 12;
	public final static byte STATUS_SKILL2 = 13;
	public final static byte STATUS_SKILL5 = 14;
	public final static byte STATUS_DECLINE = 15;
	public final static byte STATUS_INJURE = 17;
	public final static byte STATUS_LEVEL_UP = 18;
	public final static byte STATUS_NULL = 19;
	public final static byte STATUS_SKILL4 = 20;
	public final static byte STATUS_MOVE = 21;

	public final static byte STATUS_JUMP_UP2 = 28;
	
	public final static byte STATUS_DISAPPEAR = 35;
	public final static byte STATUS_APPEAR = 36;
	public final static byte STATUS_DEFEND_END = 37;
	public final static byte STATUS_DEFEND = 38;
	public final static byte STATUS_CUSHION = 39;
	public final static byte STATUS_BACK = 40;
	public final static byte STATUS_WAIT = 42;
	public final static byte STATUS_FUKONG = 43;
	public final static byte STATUS_FUKONG_END = 44;
	public final static byte STATUS_DAODI = 45;

	public final static byte STATUS_DAODI_END = 46;
	/**
	 * STATUS_WUDI has the same value 45 as STATUS_DAODI, so a comparison against one also matches
	 * the other, and Java rejects both as case labels in one switch because the values repeat.
	 */
	public final static byte STATUS_WUDI = 45;
	

	

	public final static byte STATUS_WIN = 51;
	public final static byte STATUS_FAIL = 52;
	public final static byte STATUS_FLY = 53;
	
	public final static byte STATUS_TUI = 54;
	public final static byte STATUS_COOK = 55;
	
	public final static byte STATUS_FREEZE = 56;
	public final static byte STATUS_YUN = 57;
	
	public final static byte STATUS_ICE = 58;
	public final static byte STATUS_ICE_END = 59;
	/**
	 * STATUS_MENU_SHOW equals STATUS_ICE_END at 59, with the same effect on comparisons and switch
	 * labels.
	 */
	public final static byte STATUS_MENU_SHOW = 59;
	
	public final static byte STATUS_MOVE_ATTACK = 60;
	public final static byte STATUS_ICE_FOR_BUTTLE = 61;


	// 方向类型

	public final static byte DIR_LEFT = 0;
	/**
	 * With DIR_LEFT as 0, the straight directions plus DIR_STOP and DIR_ATTACK take the values 0
	 * to 5.
	 */
	public final static byte DIR_RIGHT = 1;
	public final static byte DIR_UP = 2;
	public final static byte DIR_DOWN = 3;
	public final static byte DIR_STOP = 4;
	public final static byte DIR_ATTACK = 5;

	/**
	 * Diagonal directions reuse 0 to 3, the same values as DIR_LEFT to DIR_DOWN, so a byte from 0
	 * to 3 cannot by itself show whether it holds a diagonal or a straight direction.
	 */
	public final static byte DIR_LEFT_UP = 0;
	public final static byte DIR_RIGHT_UP = 1;
	public final static byte DIR_LEFT_DOWN = 2;
	public final static byte DIR_RIGHT_DOWN = 3;
}
