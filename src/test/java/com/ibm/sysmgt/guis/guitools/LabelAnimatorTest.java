/*
 * Runs LabelAnimator threads against labels and checks that the icons cycle in order and that
 * either setStop or interrupt ends the thread. Each check allows a one-second join.
 */
package com.ibm.sysmgt.guis.guitools;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.Test;

public class LabelAnimatorTest {

  /** A label that records each icon it is given in seen, a synchronized list. */
  static JLabel recordingLabel( List<Icon> seen ) {
    return( new JLabel() {
      public void setIcon( Icon icon ) {
        if( icon != null ) seen.add( icon );
        super.setIcon( icon );
      }
    } );
  }

  static List<Icon> firstIcons( List<Icon> seen, int count ) throws InterruptedException {
    // Polls every 20 ms with no timeout, so an animator that never sets the icons leaves the test
    // waiting.
    while( seen.size() < count )
      Thread.sleep( 20 );
    // The lock is held because copying a subList of a synchronized list is not itself synchronized
    // against the animator's adds.
    synchronized( seen ) { return( List.copyOf( seen.subList( 0, count ) ) ); }
  }

  @Test
  public void labelTakesEachIconInTurnUntilStopped() throws Exception {
    List<Icon> seen = Collections.synchronizedList( new ArrayList<>() );
    Icon[] icons = { new ImageIcon(), new ImageIcon(), new ImageIcon() };
    LabelAnimator animator = new LabelAnimator( recordingLabel( seen ), icons );
    animator.start();
    List<Icon> first = firstIcons( seen, 4 );
    animator.setStop( true );
    animator.join( 1000 );
    assertFalse( animator.isAlive() );
    // After the last icon the cycle wraps back to icons[0].
    assertEquals( List.of( icons[0], icons[1], icons[2], icons[0] ), first );
  }

  @Test
  public void stopBeforeStartEndsThread() throws Exception {
    LabelAnimator animator = new LabelAnimator( new JLabel(), new Icon[] { new ImageIcon() } );
    // A stop flag set before start still lets the thread end.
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
