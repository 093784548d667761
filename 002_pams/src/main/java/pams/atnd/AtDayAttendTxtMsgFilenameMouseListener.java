/*
 * On each mouse press it shows the shared chooser with txtmsgTF4 as its parent and, only when the
 * user approves, writes the selected file's full path into that same field; cancelling leaves the
 * old text in place.
 */
package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JFileChooser;

/**
 * The in-process call list folder: a click opens the folder chooser.
 */
class AtDayAttendTxtMsgFilenameMouseListener extends MouseAdapter {
  final atDayAttend attend;
  final JFileChooser chooser;

  AtDayAttendTxtMsgFilenameMouseListener(final atDayAttend attend, final JFileChooser chooser) {
    this.attend = attend;
    this.chooser = chooser;
  }

  @Override
  public void mousePressed(final MouseEvent me) {
    if (chooser.showOpenDialog(attend.txtmsgTF4) == JFileChooser.APPROVE_OPTION) {
      attend.txtmsgTF4.setText(chooser.getSelectedFile().getPath());
    }
  }
}
