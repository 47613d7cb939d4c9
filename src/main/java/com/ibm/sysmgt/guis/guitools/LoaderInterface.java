package com.ibm.sysmgt.guis.guitools;

/**
 * The loader program's side: it hands itself in to GuiSwitcher and GuiInterface3. Its mode is
 * one of GuiSwitcher's MC_MODE_PP (0), MC_MODE_MC (1) or MC_MODE_MC_PP (2).
 */
public interface LoaderInterface {
    int GetCurrentMode();
}
