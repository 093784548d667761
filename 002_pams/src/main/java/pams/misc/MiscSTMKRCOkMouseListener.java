/*
 * Gives the Ok button press-to-confirm behaviour and a hover highlight. A press runs the parent's
 * Process and then disposes the parent. Entering and leaving swap the button between the given
 * black, white and lightBlue colours. mouseExited resets to lightBlue and black regardless of the
 * colours the button started with.
 */
package pams.misc;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

/**
 * Mouse handler for the Ok button: runs the parent's processing and closes it, and swaps colours
 * on hover.
 */
class MiscSTMKRCOkMouseListener
    extends MouseAdapter {

  final miscSTMKRC parent;
  final JButton okButton;
  final Color black;
  final Color white;
  final Color lightBlue;

  MiscSTMKRCOkMouseListener(miscSTMKRC stmkrc, JButton _okButton,
		    Color _black, Color _white, Color _lightBlue) {
    super();
    parent = stmkrc;
    okButton=_okButton;
    black=_black;
    white=_white;
    lightBlue=_lightBlue;
  }

  /**
   * Works on press, not on click; Process runs before dispose, so it can still read the window's
   * fields.
   */
  public void mousePressed(MouseEvent me) {
    parent.Process();
    parent.dispose();
  }

  /**
   * Hover shows white text on black; leaving restores black text on light blue.
   */
  public void mouseEntered(MouseEvent me) {
    okButton.setBackground(black);
    okButton.setForeground(white);
  }

  public void mouseExited(MouseEvent me) {
    okButton.setBackground(lightBlue);
    okButton.setForeground(black);
  }

}
