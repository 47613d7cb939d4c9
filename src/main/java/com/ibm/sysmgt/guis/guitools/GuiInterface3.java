/*
 * Contract for a screen built from a LoaderInterface: create its component, load data, give a
 * title, set focus, clean up.
 */
package com.ibm.sysmgt.guis.guitools;

import java.awt.Component;

public interface GuiInterface3 {
    Component createGUI(LoaderInterface loaderInterface) throws Exception;
    void loadData(LoaderInterface loaderInterface) throws Exception;
    String getGuiTitle(LoaderInterface loaderInterface);
    void CleanUp();
    void setInitialFocus();
}
