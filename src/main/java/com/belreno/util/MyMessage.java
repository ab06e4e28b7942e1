/*
 * Declares operations for more-games, exit, control, music state, painting and SMS billing with
 * success, failure and resend checks. It also defines the billing point codes used by those calls.
 */
package com.belreno.util;

/**处理自定义Message接口类*/
public interface MyMessage {

	void toMore();

	void exit();

	void ctrl(int index);

	void sendSucess(int curMusic);

	void sendFailue(int curMusic);

	boolean isBilling(int curMusic);

	void smsSetPause();

	boolean isMusicEnabled();

	boolean canSendAgian(int curMsic);

	boolean toSendState(int curMusic, boolean isShow, boolean isResig);

	void paint(int w, int h, int titleBarH);

	void smsInit();

	void sendSMS(int i, boolean b, boolean c);

	void addSmsDialog(int i, boolean b, boolean c);
	
	// 计费点
    public static final int Billing_购买2个冲锋 = 0;

    public static final int Billing_购买2个护盾 = 1;

    public static final int Billing_购买4个滑板 = 2;

    public static final int Billing_购买礼包1 = 3;

    public static final int Billing_购买礼包2 = 4;

    public static final int Billing_购买礼包3 = 5;

    public static final int Billing_复活 = 6;
    
    public static final int Billing_新手礼包 = 7;
	


}
