package PamsCoreLib.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import pams.misc.msHTMLEmail;

/**
 * Sends a notice by e-mail as an HTML table: a title, column headers and rows. The mail server
 * (spwwwurl) and sender (spprincemail) are those of the central office, school 700, in the
 * sponsor table for the current school year.
 */
public class PCLSendEmail {

  /** addSendTo: the central office's own address. */
  public static final int CENTRAL_OFFICE = 1;

  private PCLDataLink dlink;
  private String subject = "";
  private String title = "";
  private Vector headers = new Vector();
  private Vector data = new Vector();
  private Vector sendTo = new Vector();

  public PCLSendEmail(Connection con) {
    dlink = new PCLDataLink(con);
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setHeaders(Vector headers) {
    this.headers = headers;
  }

  /** The rows, each a Vector of cells. */
  public void setData(Vector data) {
    this.data = data;
  }

  /** Adds a recipient; CENTRAL_OFFICE (1) is the central office's address. */
  public void addSendTo(int recipient) {
    // Any value other than CENTRAL_OFFICE is ignored. A blank address is not added, and a repeated
    // one is added once.
    if (recipient == CENTRAL_OFFICE) {
      String address = centralOffice()[0];
      if (!address.equals("") && !sendTo.contains(address)) {
        sendTo.add(address);
      }
    }
  }

  /** Sends the message when there are recipients and a mail server. */
  public void send() {
    // The sender and server are read again at send time, each from the sponsor row as it stands
    // then.
    String[] office = centralOffice();
    if (sendTo.isEmpty() || office[1].equals("")) {
      // Apart from this console line, a message that cannot go out is dropped without an error.
      System.out.println("PCLSendEmail: no recipient or mail server, \"" + subject + "\" not sent");
      return;
    }
    StringBuilder to = new StringBuilder();
    for (int i = 0; i < sendTo.size(); i++) {
      // The addresses are joined by commas with no spaces.
      to.append(i == 0 ? "" : ",").append(sendTo.get(i));
    }
    // The arguments are body, subject, sender (office[0]), recipients and server (office[1]). The
    // object is built for its effect and not kept.
    new msHTMLEmail(body(), subject, office[0], to.toString(), office[1]);
  }

  private String body() {
    StringBuilder sb = new StringBuilder("<html><body>\n<h3>" + title + "</h3>\n<table border='1'>\n<tr>");
    for (int i = 0; i < headers.size(); i++) {
      sb.append("<th>").append(headers.get(i)).append("</th>");
    }
    sb.append("</tr>\n");
    for (int r = 0; r < data.size(); r++) {
      // Every element of data must be a Vector, or the cast throws.
      Vector row = (Vector) data.get(r);
      sb.append("<tr>");
      for (int c = 0; c < row.size(); c++) {
        sb.append("<td>").append(row.get(c)).append("</td>");
      }
      sb.append("</tr>\n");
    }
    return sb.append("</table>\n</body></html>").toString();
  }

  /** The central office's e-mail address and mail server; "" for what is not set. */
  private String[] centralOffice() {
    String[] office = {"", ""};
    try {
      PreparedStatement ps = dlink.prepareStatement("SELECT spprincemail, spwwwurl FROM sponsor WHERE spyear = ? "
          + "AND spschool = '700' LIMIT 1");
      // The current school year from getCurrYear selects the row. LIMIT 1 keeps one row when
      // several match.
      ps.setString(1, new getCurrYear(dlink.getConnection()).getDate());
      ResultSet rs = ps.executeQuery();
      if (rs.next()) {
        office[0] = rs.getString(1) == null ? "" : rs.getString(1).trim();
        office[1] = rs.getString(2) == null ? "" : rs.getString(2).trim();
      }
      rs.close();
      ps.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return office;
  }
}
