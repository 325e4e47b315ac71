package com.obretix.activity.base;

/**
 * Which of the launcher's main functions (tabs) a screen belongs to; null for none.
 */
public interface MainFunction {
	enum MainFunEnum {
		GD, NZDP, GENGDUO, GRZX
	}

	MainFunEnum getCurrMainFun();
}
