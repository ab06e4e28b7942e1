/*
 * Desktop entry point: installs an SmsBilling instance as GameMain.myMessage, then opens an
 * 800x480 LWJGL3 window running GameMain.
 */
package com.belreno.GameEntry;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.belreno.billing.SmsBilling;

public class DesktopLauncher {
	public static void main(String[] args) {
		GameMain.myMessage = new SmsBilling();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(800, 480);
		new Lwjgl3Application(new GameMain(), config);
	}
}
