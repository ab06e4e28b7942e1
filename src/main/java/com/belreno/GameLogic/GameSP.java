/*
 * A screen whose run() switches the canvas straight to ST_OPEN; init only resets index to 0.
 */
package com.belreno.GameLogic;

import com.belreno.pak.GameConstant;
import com.belreno.util.GameScreen;

public class GameSP extends GameScreen implements GameConstant {

	@Override
	public void init() {
		initCompanyTitle();
	}

	int index = 0;

	public void initCompanyTitle() {
		index = 0;

	}

	public void runCompanyTitle() {
		MyGameCanvas.myGameCanvas.setST(ST_OPEN);
	}

	@Override
	public void run() {
		runCompanyTitle();
	}

	@Override
	public void dispose() {

	}

}
