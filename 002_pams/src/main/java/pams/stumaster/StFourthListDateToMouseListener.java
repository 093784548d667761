/*
 * Mouse adapter that asks its stFourthList owner to show the date picker for the owner's dateToC
 * field.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A Mouse Adapter class that displays a date picker for the
 *  date field when it is clicked.
 *
 */

class StFourthListDateToMouseListener extends MouseAdapter {
  final stFourthList owner;
  /**
   * The owner is fixed once. dateToC is fetched from it on every press rather than cached here.
   */
  StFourthListDateToMouseListener(stFourthList _owner) {
    owner = _owner;
  }

  /**
   * Fires on press rather than click, so the picker opens even if the mouse moves before release;
   * the 1 is passed through unchanged.
   */
  public void mousePressed(MouseEvent e) {
		owner.showDate(owner.dateToC,1);
	}
}
