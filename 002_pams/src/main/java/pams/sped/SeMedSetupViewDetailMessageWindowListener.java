/*
 * Ties one detail form and one message dialog together; a close request disposes just that stored
 * dialog, whichever window the event came from.
 */
package pams.sped;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

/**
 * On close, only the given dialog is disposed; the detail form is held but not touched here.
 */
class SeMedSetupViewDetailMessageWindowListener extends WindowAdapter
{
  final JDialog messWindow;
  final seMedSetupViewDetail detail;
  
  SeMedSetupViewDetailMessageWindowListener(seMedSetupViewDetail detailForm, JDialog dialog)
  {
    // Both references are kept for the listener's lifetime; windowClosing uses only the dialog.
    detail = detailForm;messWindow = dialog;
  }
  
  public void windowClosing(WindowEvent we)
  {
    messWindow.dispose();
  }
}
