/*
 * Whenever the school picker's window state changes, for instance when it is iconified or
 * restored, brings the UIListPicker given at construction back to the front.
 */
package pams.atnd;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

import pams.ui.UIListPicker;

/**
 * Keeps the school picker in front when its window state changes.
 */
class AtMissisipiAbsenteeReportListPickerWindowStateListener implements WindowStateListener {
  final atMissisipiAbsenteeReport report;
  final UIListPicker picker;

  AtMissisipiAbsenteeReportListPickerWindowStateListener(final atMissisipiAbsenteeReport report, final UIListPicker picker) {
    this.report = report;
    this.picker = picker;
  }

  @Override
  public void windowStateChanged(final WindowEvent we) {
    picker.toFront();
  }
}
