package com.ibm.sysmgt.guis.guitools;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Loads the images shipped with the library, beside this class, as icons.
 */
public class IconLoader {

  public static final String ICON_ERROR = "error.gif";

  public static Icon createIcon( Component component, String name ) {
      return( new ImageIcon( IconLoader.class.getResource( name ) ) );
  }
}
