/*
 * Gives the Cancel button press-to-close behaviour and a hover highlight. The colours are passed
 * in rather than fixed. mouseExited always resets to a lightBlue background with black text,
 * whatever the button showed before the hover.
 */
package pams.misc;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

/**
 * Mouse handler for the Cancel button: closes the parent without processing, and swaps colours on
 * hover.
 */
class MiscSTMKRCCancelMouseListener
    extends MouseAdapter {

  final miscSTMKRC parent;
  final JButton cancelButton;
  final Color black;
  final Color white;
  final Color lightBlue;

  /**
   * The button and colours given here are the only ones this listener changes. parent is the
   * window disposed on press.
   */
  MiscSTMKRCCancelMouseListener(miscSTMKRC stmkrc, JButton _cancelButton,
			Color _black, Color _white, Color _lightBlue) {
    super();
    parent = stmkrc;
    cancelButton = _cancelButton;
    black=_black;
    white=_white;
    lightBlue=_lightBlue;
  }

  /**
   * Closing on press skips Process, so nothing done in the window is applied.
   */
  public void mousePressed(MouseEvent me) {
    parent.dispose();
  }

  /**
   * Hover shows white text on black; leaving restores black text on light blue.
   */
  public void mouseEntered(MouseEvent me) {
    cancelButton.setBackground(black);
    cancelButton.setForeground(white);
  }

  public void mouseExited(MouseEvent me) {
    cancelButton.setBackground(lightBlue);
    cancelButton.setForeground(black);
  }

}
