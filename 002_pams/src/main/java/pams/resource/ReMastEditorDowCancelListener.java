/*
 * Responds to any action event from the component it is added to by nulling the editor's thisDow.
 * This listener neither hides nor disposes any window.
 */
package pams.resource;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * On this action, clears the editor's thisDow reference, as closing its window also does.
 */
class ReMastEditorDowCancelListener implements ActionListener {
    final reMastEditor editor;

    ReMastEditorDowCancelListener(reMastEditor thereMausr)
    {
        editor = thereMausr;
    }

    public void actionPerformed(ActionEvent e)
    {
       editor.thisDow = null;
    }
}
