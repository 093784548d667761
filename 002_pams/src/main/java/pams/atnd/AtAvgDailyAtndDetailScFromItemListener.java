/*
 * AtAvgDailyAtndDetailOkayListener overwrites scFROM by rereading the school-from combo when Okay
 * is pressed, so the value stored here only stands until then.
 */
package pams.atnd;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
* Keeps the selected "school from" value in step with the combo box.
*/
class AtAvgDailyAtndDetailScFromItemListener implements ItemListener {
  /**
   * Stores the chosen item of the "school from" combo straight into the detail window's field.
   */
  final atAvgDailyAtndDetail detail;

  AtAvgDailyAtndDetailScFromItemListener(atAvgDailyAtndDetail avgdaily) {
    this.detail = avgdaily;
  }

  public void itemStateChanged(ItemEvent e) {
  	  // This fires for deselection as well as selection; the selection event comes second and
  	  // leaves its value in place.
  	  detail.scFROM = e.getItem().toString();
 }
}
