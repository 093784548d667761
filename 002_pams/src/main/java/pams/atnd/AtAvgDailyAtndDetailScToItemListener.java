/*
 * AtAvgDailyAtndDetailOkayListener overwrites scTO by rereading the school-to combo when Okay is
 * pressed, so the value stored here only stands until then.
 */
package pams.atnd;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
* Keeps the selected "school to" value in step with the combo box.
*/
class AtAvgDailyAtndDetailScToItemListener implements ItemListener {
  /**
   * Stores the chosen item of the "school to" combo straight into the detail window's field.
   */
  final atAvgDailyAtndDetail detail;

  AtAvgDailyAtndDetailScToItemListener(atAvgDailyAtndDetail avgdaily) {
    this.detail = avgdaily;
  }

  public void itemStateChanged(ItemEvent e) {
      // This fires for deselection as well as selection; the selection event comes second and
      // leaves its value in place.
      detail.scTO = e.getItem().toString();
 }
}
