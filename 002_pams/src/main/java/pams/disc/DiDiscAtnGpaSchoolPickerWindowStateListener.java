/*
 * Any state change of the window this is registered on, not only closing, disposes the picker
 * passed in. The diDiscAtnGpa reference is kept alongside the picker.
 */
package pams.disc;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

import pams.ui.UIListPicker;

/**
 * Disposes the picker whenever the window state changes, such as iconify or maximize.
 */
class DiDiscAtnGpaSchoolPickerWindowStateListener implements WindowStateListener{

    private final UIListPicker picker;
    private final diDiscAtnGpa gpa;

    DiDiscAtnGpaSchoolPickerWindowStateListener(diDiscAtnGpa gpa, UIListPicker picker) {
        this.gpa = gpa;
        this.picker = picker;
    }

    public void windowStateChanged(WindowEvent e) {
        picker.dispose();
    }
}
