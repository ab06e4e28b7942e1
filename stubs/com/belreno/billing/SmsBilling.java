/* Stand-in for the SMS billing service (an outside payment service that can't be had here):
 * every purchase is answered unpaid and nothing is granted. */
package com.belreno.billing;

import com.badlogic.gdx.Gdx;
import com.belreno.util.MyMessage;

public class SmsBilling implements MyMessage {

	public void addSmsDialog(int billIndex, boolean isChoose, boolean isBill) {
		sendSMS(billIndex, isChoose, isBill);
	}

	public void sendSMS(int billIndex, boolean isChoose, boolean isBill) {
		sendFailue(billIndex);
	}

	public void sendFailue(int billIndex) {
		System.out.println("SMS billing stand-in: purchase " + billIndex + " unpaid, nothing granted");
	}

	public boolean isBilling(int billIndex) {
		return false;
	}

	public boolean isMusicEnabled() {
		return true;
	}

	public void exit() {
		Gdx.app.exit();
	}

	public void toMore() {
	}

	public void ctrl(int index) {
	}

	public void sendSucess(int billIndex) {
	}

	public void smsSetPause() {
	}

	public boolean canSendAgian(int billIndex) {
		return false;
	}

	public boolean toSendState(int billIndex, boolean isShow, boolean isResig) {
		return false;
	}

	public void paint(int w, int h, int titleBarH) {
	}

	public void smsInit() {
	}
}
