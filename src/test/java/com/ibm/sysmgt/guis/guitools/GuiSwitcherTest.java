/*
 * Drives GuiSwitcher directly through its package-visible fields busy_message_area, icon_label,
 * animator, saving_icon and error_icon. recordIcons swaps in a recording label before a
 * ShowMessage whose icon order is checked. Because the animator thread sets icons asynchronously,
 * firstIcons polls for them. The tests cover each message type, switching to the GUI, border
 * sizing by mode, and cleanup.
 */
package com.ibm.sysmgt.guis.guitools;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;

import org.junit.Test;

public class GuiSwitcherTest {

  static JPanel gui( int width, int height ) {
    JPanel gui = new JPanel();
    gui.setPreferredSize( new Dimension( width, height ) );
    return( gui );
  }

  static String busyText( GuiSwitcher switcher ) {
    return( switcher.busy_message_area.getText() );
  }

  /** Puts a label that records the icons it is given in place of the busy card's icon label. */
  static List<Icon> recordIcons( GuiSwitcher switcher ) {
    // The list is synchronized because the animator thread adds to it while the test thread reads
    // it.
    List<Icon> seen = Collections.synchronizedList( new ArrayList<>() );
    switcher.icon_label = LabelAnimatorTest.recordingLabel( seen );
    return( seen );
  }

  @Test
  public void showMessageShowsTextAndIconOfEachType() throws Exception {
    GuiSwitcher switcher = new GuiSwitcher( () -> GuiSwitcher.MC_MODE_MC );
    Icon[] saving = switcher.saving_icon;
    // A 32-pixel width shows that the saving images were actually loaded.
    assertEquals( 32, saving[0].getIconWidth() );

    List<Icon> seen = recordIcons( switcher );
    switcher.ShowMessage( "Loading", 1 );
    assertEquals( "\n\nLoading", busyText( switcher ) );
    assertTrue( switcher.getComponent( 0 ).isVisible() );
    // Type 1 starts with saving[2] and then saving[1].
    assertEquals( List.of( saving[2], saving[1] ), LabelAnimatorTest.firstIcons( seen, 2 ) );
    LabelAnimator loading = switcher.animator;

    seen = recordIcons( switcher );
    switcher.ShowMessage( "Saving", 2 );
    assertEquals( "\n\nSaving", busyText( switcher ) );
    // Type 2 starts with saving[0] and then saving[1], and the loading animator is expected to end
    // within a second, so each new message stops the previous animator.
    assertEquals( List.of( saving[0], saving[1] ), LabelAnimatorTest.firstIcons( seen, 2 ) );
    loading.join( 1000 );
    assertFalse( loading.isAlive() );

    LabelAnimator animator = switcher.animator;
    // Type 0 stops the animation and leaves the label with no icon.
    switcher.ShowMessage( "Plain", 0 );
    animator.join( 1000 );
    assertFalse( animator.isAlive() );
    assertEquals( "\n\nPlain", busyText( switcher ) );
    assertNull( switcher.icon_label.getIcon() );

    switcher.ShowMessage( "Failed", 3 );
    assertEquals( "\n\nFailed", busyText( switcher ) );
    assertSame( switcher.error_icon[0], switcher.icon_label.getIcon() );
  }

  @Test
  public void showGuiClearsBusyCardAndShowsGui() {
    GuiSwitcher switcher = new GuiSwitcher( () -> GuiSwitcher.MC_MODE_MC );
    JPanel gui = gui( 400, 300 );
    switcher.setGui( gui );
    // A message hides the GUI, and ShowGui then hides the busy card (component 0) and empties its
    // text and icon.
    switcher.ShowMessage( "Failed", 3 );
    assertFalse( gui.isVisible() );
    switcher.ShowGui();
    assertTrue( gui.isVisible() );
    assertFalse( switcher.getComponent( 0 ).isVisible() );
    assertEquals( "", busyText( switcher ) );
    assertNull( switcher.icon_label.getIcon() );
  }

  @Test
  public void borderedModesAddTenToTheGuiSizeOthersTakeItAsItIs() {
    GuiSwitcher[] switchers = { new GuiSwitcher( () -> GuiSwitcher.MC_MODE_MC ),
        new GuiSwitcher( () -> GuiSwitcher.MC_MODE_MC_PP ), new GuiSwitcher( () -> GuiSwitcher.MC_MODE_PP ),
        new GuiSwitcher() };
    // MC and MC_PP wrap the GUI in a CompoundBorder adding 10 to each side total, so 400x300
    // becomes 410x310 and, after updatePreferredSize, 200x100 becomes 210x110. PP and the
    // no-argument constructor keep the GUI's size.
    int[] extra = { 10, 10, 0, 0 };
    for( int i = 0; i < switchers.length; i++ ) {
      JPanel gui = gui( 400, 300 );
      switchers[i].setGui( gui );
      assertEquals( extra[i] > 0, switchers[i].getBorder() instanceof CompoundBorder );
      assertEquals( new Dimension( 400+extra[i], 300+extra[i] ), switchers[i].getPreferredSize() );
      gui.setPreferredSize( new Dimension( 200, 100 ) );
      switchers[i].updatePreferredSize();
      assertEquals( new Dimension( 200+extra[i], 100+extra[i] ), switchers[i].getPreferredSize() );
    }
  }

  @Test
  public void showGuiAfterCleanupOnlyRepaints() throws Exception {
    GuiSwitcher switcher = new GuiSwitcher( () -> GuiSwitcher.MC_MODE_MC );
    switcher.setGui( gui( 400, 300 ) );
    switcher.ShowMessage( "Loading", 1 );
    LabelAnimator animator = switcher.animator;
    // cleanup stops the running animator and removes every child, and ShowGui afterwards must
    // still return normally.
    switcher.cleanup();
    animator.join( 1000 );
    assertFalse( animator.isAlive() );
    assertEquals( 0, switcher.getComponentCount() );
    switcher.ShowGui();
  }
}
