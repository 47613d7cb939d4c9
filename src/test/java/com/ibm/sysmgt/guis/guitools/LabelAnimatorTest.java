package com.ibm.sysmgt.guis.guitools;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.Test;

public class LabelAnimatorTest {

  @Test
  public void labelTakesEachIconInTurnUntilStopped() throws Exception {
    List<Icon> seen = new ArrayList<>();
    JLabel label = new JLabel() {
      public void setIcon( Icon icon ) {
        if( icon != null ) synchronized( seen ) { seen.add( icon ); }
      }
    };
    Icon[] icons = { new ImageIcon(), new ImageIcon(), new ImageIcon() };
    LabelAnimator animator = new LabelAnimator( label, icons );
    animator.start();
    while( true ) {
      synchronized( seen ) { if( seen.size() >= 4 ) break; }
      Thread.sleep( 20 );
    }
    animator.setStop( true );
    animator.join( 1000 );
    assertFalse( animator.isAlive() );
    synchronized( seen ) {
      assertEquals( List.of( icons[0], icons[1], icons[2], icons[0] ), seen.subList( 0, 4 ) );
    }
  }

  @Test
  public void stopBeforeStartEndsThread() throws Exception {
    LabelAnimator animator = new LabelAnimator( new JLabel(), new Icon[] { new ImageIcon() } );
    animator.setStop( true );
    animator.start();
    animator.join( 1000 );
    assertFalse( animator.isAlive() );
  }

  @Test
  public void interruptEndsThread() throws Exception {
    LabelAnimator animator = new LabelAnimator( new JLabel(), new Icon[] { new ImageIcon() } );
    animator.start();
    animator.interrupt();
    animator.join( 1000 );
    assertFalse( animator.isAlive() );
  }
}
