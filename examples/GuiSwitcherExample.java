/*
 * Shows a GuiSwitcher in a frame with a loading message. A one-shot two-second Swing timer then
 * builds TodayGui's panel, loads its data and switches to it, or shows the exception text if that
 * fails. The mode comes from the first argument or defaults to MC_MODE_MC, and the loader lambda
 * hands it to both the switcher and the panel. Closing the window disposes it, and windowClosed
 * then releases the panel and the switcher.
 */
import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import com.ibm.sysmgt.guis.guitools.DateHelper;
import com.ibm.sysmgt.guis.guitools.GuiInterface3;
import com.ibm.sysmgt.guis.guitools.GuiSwitcher;
import com.ibm.sysmgt.guis.guitools.LoaderInterface;

/**
 * Does the loader program's part: shows the loading card, then one GuiInterface3 panel with
 * today's date. Run after the build: java -cp target/classes examples/GuiSwitcherExample.java [mode]
 */
public class GuiSwitcherExample {

  /**
   * createGUI must run before loadData and setInitialFocus, because both use the label it stores,
   * and CleanUp sets that label back to null.
   */
  static class TodayGui implements GuiInterface3 {
    JLabel date_label;

    public Component createGUI( LoaderInterface loader ) {
        JPanel panel = new JPanel();
        date_label = new JLabel();
        panel.add( new JLabel( "Today is" ) );
        panel.add( date_label );
        return( panel );
    }
    public void loadData( LoaderInterface loader ) {
        date_label.setText( DateHelper.CimDatetoString4DigitYear( DateHelper.toCimDate( new Date() ) ) );
    }
    public String getGuiTitle( LoaderInterface loader ) {
        // With the default mode MC_MODE_MC (1) the title reads "Today (mode 1)".
        return( "Today (mode " + loader.GetCurrentMode() + ")" );
    }
    public void CleanUp() {
        date_label = null;
    }
    public void setInitialFocus() {
        date_label.requestFocusInWindow();
    }
  }

  public static void main( String[] args ) {
    // A non-numeric argument throws NumberFormatException here, before any window opens.
    int mode = args.length > 0 ? Integer.parseInt( args[0] ) : GuiSwitcher.MC_MODE_MC;
    LoaderInterface loader = () -> mode;
    SwingUtilities.invokeLater( () -> {
        JFrame frame = new JFrame();
        GuiSwitcher switcher = new GuiSwitcher( loader );
        GuiInterface3 gui = new TodayGui();
        frame.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );
        frame.getContentPane().add( switcher );
        switcher.ShowMessage( "Loading...", 1 );
        frame.pack();
        frame.setVisible( true );
        Timer timer = new Timer( 2000, e -> {
            try {
              // If building or loading fails, the busy card stays, showing the exception text as
              // type 3, and the steps after the catch are skipped.
              switcher.setGui( gui.createGUI( loader ) );
              gui.loadData( loader );
            } catch( Exception ex ) {
              switcher.ShowMessage( ex.toString(), 3 );
              return;
            }
            switcher.ShowGui();
            gui.setInitialFocus();
            frame.setTitle( gui.getGuiTitle( loader ) );
            // Recomputes the switcher's size from the loaded panel so that pack can resize the
            // frame to fit it.
            switcher.updatePreferredSize();
            frame.pack();
        } );
        timer.setRepeats( false );
        timer.start();
        frame.addWindowListener( new WindowAdapter() {
            public void windowClosed( WindowEvent e ) {
                gui.CleanUp();
                switcher.cleanup();
            }
        } );
    } );
  }
}
