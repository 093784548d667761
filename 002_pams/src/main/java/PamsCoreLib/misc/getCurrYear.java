package PamsCoreLib.misc;

import java.sql.Connection;

import pams.misc.GetCurrYear;

/**
 * The core library's name for GetCurrYear: the current school year read from the database clock.
 */
public class getCurrYear extends GetCurrYear {

  /**
   * Only passes the connection on; every behaviour is GetCurrYear's.
   */
  public getCurrYear(Connection con) {
    super(con);
  }
}
