package PamsCoreLib.misc;

import java.sql.Connection;
import java.util.Vector;

import pams.misc.miscEmailGradesMod;

/**
 * Mails the notice of an old grade record changed or deleted (see miscEmailGradesMod), over a
 * plain connection.
 */
public class EmailGradesMod extends miscEmailGradesMod {

  public EmailGradesMod(Connection con, String siteCode, String whoLine, Vector headers, Vector data) {
    // Wraps the plain connection in a PCLDataLink before handing it to the parent.
    super(new PCLDataLink(con), siteCode, whoLine, headers, data);
  }
}
