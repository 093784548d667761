package pams.misc;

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
   * Shared by every PAMSFrame; each setMaster overwrites it for all instances.
   */
  public static Master master = null;
}
