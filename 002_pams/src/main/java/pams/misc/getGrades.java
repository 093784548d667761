/*
 * Supplies a fixed list of grade code strings in a set order. The constructor first gets the
 * shared connection, keeping any failure in error and returnE, and then fills the list without
 * running a query.
 */
package pams.misc;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Vector;

public class getGrades {

  Connection con = null;
  Statement stmt = null;
  boolean error = false;
  Exception returnE = null;

  Vector gradeV = new Vector(1, 1);
  String curGrade = "";

  public getGrades() {
	  getConnection();
	  buildGrades();
  }

  public Exception getException() {
    return returnE;
  }

  public boolean getError() {
    return error;
  }

  private void getConnection() {
    try {
      con = PAMSFrame.getConnection();
      stmt = con.createStatement();
    }
    catch (Exception e) {
      error = true;
      returnE = e;
    }
  }

  private void buildGrades() {
      // Codes are kept as strings, so "00" keeps its leading zero, and callers see them in exactly
      // this order.
      gradeV.addElement("-1");
      gradeV.addElement("00");
      gradeV.addElement("01");
      gradeV.addElement("02");
      gradeV.addElement("03");
      gradeV.addElement("04");
      gradeV.addElement("05");
      gradeV.addElement("06");
      gradeV.addElement("07");
      gradeV.addElement("08");
      gradeV.addElement("09");
      gradeV.addElement("10");
      gradeV.addElement("11");
      gradeV.addElement("12");
      gradeV.addElement("78");
  }

  public Vector getGrades() {
    return gradeV;
  }
}
