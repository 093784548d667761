/*
 * Ties a mouse press on the as-of field to stDropOut.showDate, passing that fixed field. It fires
 * on press, not on a completed click.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;

/**
 * Mouse press on the as-of field opens the date picker for that field.
 */
class StDropOutAsOfMouseListener
    extends MouseAdapter {

  final JTextField asOf;
  final stDropOut out;

  StDropOutAsOfMouseListener(stDropOut out, JTextField asOf) {
    super();
    this.out = out;
    this.asOf = asOf;
  }

  public void mousePressed(MouseEvent e) {
    this.out.showDate(this.asOf);
  }

}
