/*
 * Action listener that resets the graph view: it disposes the two dialogs held by the stuCGraphs
 * instance it was given, then calls SetupDialog to start over.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Closes any open graph dialogs and shows the setup dialog again.
class StuCGraphsReviewGenderEntryListener implements ActionListener {
  /**
   * The blackLog fields are read from this instance at each action, not copied at construction.
   */
  final stuCGraphs graphs;

  StuCGraphsReviewGenderEntryListener(stuCGraphs stucgraphs) {
    graphs = stucgraphs;

  }

  public void actionPerformed(ActionEvent ae) {
    // Either dialog may never have been opened, so each is null-checked before it is disposed.
    if(graphs.blackLog != null)
      graphs.blackLog.dispose();
    if(graphs.blackLog2 != null)
      graphs.blackLog2.dispose();
    // The setup dialog is reopened after the graph dialogs are closed.
    graphs.SetupDialog();
  }
}
