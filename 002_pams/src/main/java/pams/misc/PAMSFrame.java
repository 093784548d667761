package pams.misc;

import java.awt.Component;
import java.awt.Cursor;
import java.sql.Connection;

import javax.swing.JInternalFrame;

import pams.Master;

/**
<p>Internal frame that carries a reference to the application's Master
and gives access to its database connection.
**/

public class PAMSFrame extends JInternalFrame {

  public PAMSFrame() {}

  public PAMSFrame(Master m) {
    setMaster(m);
  }

  public PAMSFrame(String title, Master m) {
    super(title);
		setMaster(m);
  }

  public void setMaster(Master m) {
    master = m;
  }

  public Master getMaster() {
    return master;
  }

  /**
   * Static, so it uses whichever Master the last setMaster call stored across all frames; throws
   * if none has been set.
   */
  public static Connection getConnection() {
    return master.getConnection();
  }
  
  /**
   * Shows the busy cursor over a window while work runs, or the normal cursor again.
   */
  public static void setWaitCursor(Component c, boolean wait) {
    c.setCursor(Cursor.getPredefinedCursor(wait ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
  }
  
  /**
   * Shared by every PAMSFrame; each setMaster overwrites it for all instances.
   */
  public static Master master = null;
}
