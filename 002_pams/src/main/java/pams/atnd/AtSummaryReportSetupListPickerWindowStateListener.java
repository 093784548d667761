/*
 * Disposes a UIListPicker as soon as the watched window changes state, such as being iconified or
 * maximized. The setup reference is stored alongside, but the handler acts only on the picker.
 */
package pams.atnd;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

import pams.ui.UIListPicker;

class AtSummaryReportSetupListPickerWindowStateListener
	implements WindowStateListener
{
private final UIListPicker picker;
private final atSummaryReport.Setup setup;
AtSummaryReportSetupListPickerWindowStateListener(atSummaryReport.Setup setup, UIListPicker picker)
{
	this.setup = setup;
	this.picker = picker;
}
/**
 * Any state change of the window, such as iconifying, disposes the picker.
 */
public void windowStateChanged(WindowEvent e)
{
	picker.dispose();
}
}
