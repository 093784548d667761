/*
 * AtAvgDailyAtndDetailOkayListener overwrites DistFROM by rereading the district-from combo when
 * Okay is pressed, so the value stored here only stands until then.
 */
package pams.atnd;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
* Keeps the selected "district from" value in step with the combo box.
*/
class AtAvgDailyAtndDetailDistFromItemListener implements ItemListener {
  /**
   * Stores the chosen item of the "district from" combo straight into the detail window's field.
   */
  final atAvgDailyAtndDetail detail;

  AtAvgDailyAtndDetailDistFromItemListener(atAvgDailyAtndDetail avgdaily) {
    this.detail = avgdaily;
  }

  public void itemStateChanged(ItemEvent e) {
  	  // This fires for deselection as well as selection; the selection event comes second and
  	  // leaves its value in place.
  	  detail.DistFROM = e.getItem().toString();
 }
}
