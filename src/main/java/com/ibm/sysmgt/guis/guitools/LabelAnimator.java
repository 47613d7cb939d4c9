/*
 * A thread that shows the icons of an array in a JLabel one at a time, every 100 ms, starting
 * again after the last. It runs until setStop(true) sets the volatile flag, or until it is
 * interrupted, which also drops its references.
 */
package com.ibm.sysmgt.guis.guitools;

import javax.swing.Icon;
import javax.swing.JLabel;

public class LabelAnimator extends Thread {

  private JLabel label;
  private Icon[] image;
  private volatile boolean bStop;

  public LabelAnimator( JLabel label, Icon[] image ) {
      setName( "LabelAnimator" );
      this.label=label;
      this.image=image;
  }

  public void run() {
    int i=0;
    while( !bStop ) {
      label.setIcon( image[i] );
      try {
        Thread.sleep( 100 );
      } catch( InterruptedException e ) {
          label=null;
          image=null;
          return;
      }
      i++;
      if( i==image.length )
        i=0;
    }
  }

  public void cleanUp() {
      label=null;
      image=null;
  }
          
  public void setStop( boolean bStop ) {
    this.bStop=bStop;
  }
}
