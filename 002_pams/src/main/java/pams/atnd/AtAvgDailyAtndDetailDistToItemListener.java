/*
 * AtAvgDailyAtndDetailOkayListener overwrites DistTO by rereading the district-to combo when Okay
 * is pressed, so the value stored here only stands until then.
 */
package pams.atnd;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
* Keeps the selected "district to" value in step with the combo box.
*/
class AtAvgDailyAtndDetailDistToItemListener implements ItemListener {
  /**
   * Stores the chosen item of the "district to" combo straight into the detail window's field.
   */
  final atAvgDailyAtndDetail detail;

  AtAvgDailyAtndDetailDistToItemListener(atAvgDailyAtndDetail avgdaily) {
    this.detail = avgdaily;
  }

  public void itemStateChanged(ItemEvent e) {
      // This fires for deselection as well as selection; the selection event comes second and
      // leaves its value in place.
      detail.DistTO = e.getItem().toString();
 }
}
