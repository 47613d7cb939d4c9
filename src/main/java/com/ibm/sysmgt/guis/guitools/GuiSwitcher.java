/*
 * A CardLayout panel that switches between a "busy" card, made of an icon row above a centered
 * read-only message, and a "gui" card supplied through setGui. ShowMessage picks an icon set by
 * type, refills the busy card and shows it. A set with more than one icon starts a LabelAnimator
 * thread. ShowGui stops any animator, clears the busy card and shows the gui card. In modes MC and
 * MC_PP, taken from the loader, the panel gets a double bevel border and 10 pixels of extra
 * preferred size.
 */
package com.ibm.sysmgt.guis.guitools;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.border.CompoundBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class GuiSwitcher extends JPanel {

  JPanel               message_panel;
  JTextPane            busy_message_area;
  /**
   * Holds two card names: "busy", added by both constructors, and "gui", added by setGui.
   */
  CardLayout           card_layout        = new CardLayout();
  ResourceBundle       resources;
  /**
   * The thread animating icon_label, or null when no animation runs; fillBusyFrame, clearBusyFrame
   * and cleanup stop it before dropping it.
   */
  LabelAnimator        animator;
  Style                text_style;
  Style                icon_style;
  Icon[]               saving_icon;
  Icon[]               loading_icon;
  Icon[]               error_icon;
  JLabel               icon_label;
  LoaderInterface      loader;
  /**
   * Read once from the loader at construction. The no-arg constructor leaves it 0 (MC_MODE_PP), so
   * that panel gets no border and no size padding.
   */
  private int          current_mode; 
  public static final int MC_MODE_PP = 0;
  public static final int MC_MODE_MC = 1;
  public static final int MC_MODE_MC_PP = 2;
  Component gui;

  public GuiSwitcher( LoaderInterface loader ) {
      setLayout( card_layout );
      CompoundBorder this_border = BorderFactory.createCompoundBorder( 
          BorderFactory.createRaisedBevelBorder(), 
          BorderFactory.createLoweredBevelBorder() );
      this.loader = loader;
      current_mode = loader.GetCurrentMode();
      System.out.println("Current mode is :"+current_mode);
      if( current_mode == MC_MODE_MC || current_mode == MC_MODE_MC_PP )
        this.setBorder( this_border );
      
      
      this.setPreferredSize(new Dimension(500,348));
      // As the first card added, the busy card is the one CardLayout shows until ShowGui runs.
      add( "busy", buildBusyFrame() );
  }
  public GuiSwitcher() {
      setLayout( card_layout );

      this.setPreferredSize(new Dimension(500,348));
      add( "busy", buildBusyFrame() );
  }
/**
 * Call before ShowGui, since until then no "gui" card exists. In the bordered modes, 10 pixels are
 * added to each dimension of the gui's preferred size.
 */
public void setGui(Component gui){
    this.add( "gui", gui );
    this.gui = gui;
    if(current_mode == MC_MODE_MC || current_mode == MC_MODE_MC_PP )
        this.setPreferredSize( new Dimension( this.gui.getPreferredSize().width+10, this.gui.getPreferredSize().height+10 ) );
    else
        this.setPreferredSize(gui.getPreferredSize());
}    
private Component buildBusyFrame() {

      Container busy_frame = new JPanel();
      busy_message_area    = new JTextPane();
      busy_message_area.setBackground( Color.lightGray );
      busy_message_area.setEditable( false );
      busy_frame.setLayout( new BorderLayout() );
      JPanel icon_panel    = new JPanel();
      icon_panel.setLayout( new FlowLayout( FlowLayout.CENTER ) );
      icon_label           = new JLabel();
      icon_panel.setBackground( Color.lightGray );
      icon_panel.add( icon_label );
      busy_frame.add( icon_panel, BorderLayout.NORTH );
      StyledDocument doc   = busy_message_area.getStyledDocument();
      text_style           = doc.getStyle( "default" );
      // The alignment goes into the document's default style, which fillBusyFrame passes with
      // every message it inserts.
      text_style.addAttribute( StyleConstants.Alignment, Integer.valueOf( StyleConstants.ALIGN_CENTER ) );
      icon_style           = doc.addStyle( "Icon", text_style );

      error_icon = new Icon[1];
      // A one-icon set is shown still; fillBusyFrame starts no animator for it.
      error_icon[0] = IconLoader.createIcon( this, IconLoader.ICON_ERROR );

      saving_icon = new Icon[3];
      saving_icon[0] = IconLoader.createIcon( this, "animation1.gif" );
      saving_icon[1] = IconLoader.createIcon( this, "animation2.gif" );
      saving_icon[2] = IconLoader.createIcon( this, "animation3.gif" );
      // loading plays the saving animation in reverse order
      loading_icon = new Icon[3];
      // Loading uses the same three frames in reverse order.
      loading_icon[0] = saving_icon[2];
      loading_icon[1] = saving_icon[1];
      loading_icon[2] = saving_icon[0];
      
      busy_frame.add( busy_message_area, BorderLayout.CENTER );
      
      return( busy_frame );

  }
  /**
   * The old animator is stopped first so that only one thread sets icon_label. A null set clears
   * the icon. The message text replaces the whole document and is pushed down by two newlines.
   */
  private void fillBusyFrame( String message, Icon[] icon ) {
    
      if( animator != null ) {
        animator.setStop( true );
        animator = null;
      }
      if( icon == null ) 
          icon_label.setIcon( null );
      else if( icon.length > 1 ) {
          animator = new LabelAnimator( icon_label, icon );
          animator.start();
      } else {
      icon_label.setIcon( icon[0] );
    }

    if( busy_message_area != null ) {
      StyledDocument doc = busy_message_area.getStyledDocument();
      if( doc != null ) {
        try {
          doc.remove( 0, doc.getLength() );
          doc.insertString( doc.getLength(), "\n\n"+message, text_style );
        } catch( BadLocationException e ) {
          // On a bad location the message is left unchanged.
          return;
        }
      }
    }
  }

  /**
   * The null checks and the NullPointerException catch cover a call made after cleanup has nulled
   * the fields.
   */
  private void clearBusyFrame() {
    if( animator != null ) {
      animator.setStop( true );
      animator = null;
    }
    if( icon_label != null )
      icon_label.setIcon( null );
    try {
        StyledDocument doc = busy_message_area.getStyledDocument();
        doc.remove( 0, doc.getLength() );
    } catch( BadLocationException e ) {
      return;
    } catch( NullPointerException e ) {
        System.out.println(e);
    }
  }
  
  // type: 1 = loading, 2 = saving, 3 = error; any other type shows no icon
  public void ShowMessage( String message, int type ) {
    Icon[] icon = null;
    switch ( type ) {
      case 1:
        icon = loading_icon;
        break;
      case 2:
        icon = saving_icon;
        break;
      case 3:
        icon = error_icon;
        break;
      default:
        break;
    }
    fillBusyFrame( message, icon );
    // The busy card is filled before it is shown.
    card_layout.show( this, "busy" );
  }



  /**
   * CardLayout.show does nothing when no card is named "gui", so without setGui the busy card
   * stays visible, now empty.
   */
  public void ShowGui() {
    clearBusyFrame();
    if( card_layout != null )
      card_layout.show( this, "gui" );
    this.repaint();
  }

  /**
   * Stops the animator, drops every reference and removes all cards. ShowGui still works
   * afterwards because it checks card_layout; ShowMessage does not.
   */
  public void cleanup() {
    message_panel      = null;
    busy_message_area  = null;
    card_layout        = null;
    resources           = null;
    if( animator != null )
      animator.setStop( true );
    animator           = null;
    text_style         = null;
    icon_style         = null;
    saving_icon        = null;
    loading_icon       = null;
    error_icon         = null;
    icon_label         = null;

        removeAll();
  }

  /**
   * Call after the gui's own preferred size changes. It does nothing before setGui.
   */
  public void updatePreferredSize(){
      if ( gui != null ) {
            if ( current_mode == MC_MODE_MC || current_mode == MC_MODE_MC_PP ) 
                this.setPreferredSize( new Dimension( this.gui.getPreferredSize().width+10, this.gui.getPreferredSize().height+10 ) );
            else
                this.setPreferredSize(gui.getPreferredSize());
      }
  }
}
