/*
 * A JComboBox that overrides its ListDataListener callback contentsChanged to call repaint after
 * the normal handling, so model changes are redrawn at once.
 */
package pams.misc;

import javax.swing.JComboBox;
import javax.swing.event.ListDataEvent;

/**
 * Combo box that repaints itself whenever its model contents change.
 */
class MiscSTMKRCRepaintComboBox extends JComboBox {

  final miscSTMKRC parent;

  MiscSTMKRCRepaintComboBox(miscSTMKRC stmkrc) {
    super();
    parent = stmkrc;
  }

  /**
   * Forces a redraw after the model reports a change.
   */
  public void contentsChanged(ListDataEvent e) {
    super.contentsChanged(e);
    repaint();
  }
}
