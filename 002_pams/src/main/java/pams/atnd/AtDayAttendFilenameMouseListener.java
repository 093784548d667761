/*
 * A mouse press on the filename field opens the given file chooser over that field. Only if the
 * user approves is the chosen path written into the field; cancelling leaves the text unchanged.
 */
package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JFileChooser;

/**
 * The call list file's folder: a click opens the folder chooser.
 */
class AtDayAttendFilenameMouseListener extends MouseAdapter {
  final atDayAttend attend;
  final JFileChooser chooser;

  AtDayAttendFilenameMouseListener(final atDayAttend attend, final JFileChooser chooser) {
    this.attend = attend;
    this.chooser = chooser;
  }

  @Override
  public void mousePressed(final MouseEvent me) {
    if (chooser.showOpenDialog(attend.Filenamejtf) == JFileChooser.APPROVE_OPTION) {
      attend.Filenamejtf.setText(chooser.getSelectedFile().getPath());
    }
  }
}
