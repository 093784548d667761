package PamsCoreLib.misc;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Creates the call log of the communication stack (msintlog, one row per logged call with its
 * call type in msarena) when the database does not have it yet.
 */
public class miscMsIntLogDbaseProcessing {

  public miscMsIntLogDbaseProcessing() {
  }

  public void createMsIntLogDBase(Connection con) throws SQLException {
    // An existing table is left unchanged, so this can run on every start.
    new PCLDataLink(con).execute("CREATE TABLE IF NOT EXISTS msintlog (recnum serial PRIMARY KEY, msarena varchar)");
  }
}
