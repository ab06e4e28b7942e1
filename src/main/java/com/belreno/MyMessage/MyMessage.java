/*
 * Declares billing item codes numbered 0 to 13, together with the callbacks the game needs from
 * its host for billing checks, the music setting, the SMS purchase steps, toMore and exit.
 * Implementations supply the behaviour; the interface only fixes the signatures and the code
 * values.
 */
package com.belreno.MyMessage;

public interface MyMessage {
	
	// 激活游戏
		public static final int Billing_激活游戏 = 0;
		// 小金币礼包 
		public static final int Billing_小金币礼包 = 1;
		// 大金币礼包 
		public static final int Billing_大金币礼包 = 2;
		// 豪华金币礼包 
		public static final int Billing_豪华金币礼包 = 3;
		// 小珍珠礼包 
		public static final int Billing_小珍珠礼包 = 4;
		// 大珍珠礼包 
		public static final int Billing_大珍珠礼包 = 5;
		// 豪华珍珠礼包 
		public static final int Billing_豪华珍珠礼包 = 6;
		// 增加体力 
		public static final int Billing_增加体力 = 7;
		// 复活 
		public static final int Billing_复活 = 8;
		// 静止风暴 
		public static final int Billing_静止风暴 = 9;
		// 泡泡攻击 
		public static final int Billing_泡泡攻击 = 10;
		// 获得巨无霸  
		public static final int Billing_获得巨无霸 = 11;
		// 获取技能_x5
		public static final int Billing_获取技能_x5 = 12;
		// 获取技能_x3 
		public static final int Billing_获取技能_x3 = 13;
	public boolean isBilling(int index);

	public boolean isMusicEnabled();

	public void smsInit();

	public void addSmsDialog(int billIndex, boolean isChoose, boolean isBill);

	public void sendSMS(int billIndex);

	public void toMore();

	public void exit();
}
