package pams.personnel;

import PamsCoreLib.misc.PCLDataLink;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import pams.misc.ComboMenuBar;
import pams.misc.DisplayMessage;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;

public class peImportPEPEOY extends JFrame {

  String logdistrictS;
  private BufferedWriter bw;
  private ComboMenuBar hideColBTN;
  private miscSetUpObject setup_obj;
  private JPanel buttonPanel;
  private JPanel recInfoPanel;
  private JPanel tablePanel;
  private JScrollPane tableScroll;
  private JTable dataTable;
  private MessagesDialog myErrorDialog;
  private miscTableHide dataTableModel;
  private DisplayMessage dm;
  private PreparedStatement clearContractSalaryInformation;
  private PreparedStatement countPesitposAll;
  private PreparedStatement countPesitposForObjfunc;
  private PreparedStatement countPesitpos1300;
  private PreparedStatement getPeptopameoyForSsn;
  private PreparedStatement getPeptopameoyForSsnObjFunc;
  private PreparedStatement getPeptopameoyForSsnSiteObjFuncBeginEnd;
  private PreparedStatement getPersonalinfo;
  private PreparedStatement getPesitposBeginEndForSsn;
  private PreparedStatement getPesitposForSsn;
  private PreparedStatement getPesitposForSsnObjFunc;
  private PreparedStatement getPesitposForSsnSiteObjFuncBeginEnd;
  private PreparedStatement getPestaff;
  private PreparedStatement insertIntoPeptopameoy;
  private PreparedStatement insertIntoPersonalinfo;
  private PreparedStatement insertIntoPesitpos;
  private PreparedStatement insertIntoPestaff;
  private PreparedStatement removeContractsForSsnSiteObjFuncBeginEnd;
  private PreparedStatement updateAllPesitposSalary;
  private PreparedStatement updateAllPesitposSalaryObjFunc;
  private PreparedStatement updateOnePesitposSalary;
  private PreparedStatement updatePesitposHmBaseN;
  private PreparedStatement updatePesitposHmBaseY;
  private PreparedStatement updatePestaff;
  private PreparedStatement getSiteFlagPS;
  private PreparedStatement getPeptopameoyForSsnBeginEnd;
  private PreparedStatement syncPesitposDelPS;
  private String firstname;
  private String gensuffix;
  private String lastname;
  private String middlename;
  private String jobClass;
  private String PEPFile;
  private String PEP300File;
  private String schoolYr;
  private Thread qt;
  private Vector dataV;
  private Vector errorV;
  private Vector ssnAddedToHRV;
  private String[] colsArray;
  private Vector colNames;
  private PCLDataLink dlink;
  

  /**
   * Closes the log writer and every prepared statement, then clears the panels and data vectors so
   * the frame keeps no references. A failure while closing the writer is logged, and the
   * statements are still closed.
   */
  final void closeAction() {
    if (bw != null) {
      try {
        bw.flush();
        bw.close();
      } catch (Exception ex) {
        System.out.println("An error occurred while closing buffered writer in closeAction() in peImportPEPEOY!");
        ex.printStackTrace();
      }
    }
    
    pePersonnelFunctions.closePreparedStatement(clearContractSalaryInformation);
    pePersonnelFunctions.closePreparedStatement(countPesitposAll);
    pePersonnelFunctions.closePreparedStatement(countPesitposForObjfunc);
    pePersonnelFunctions.closePreparedStatement(countPesitpos1300);
    pePersonnelFunctions.closePreparedStatement(getPeptopameoyForSsn);
    pePersonnelFunctions.closePreparedStatement(getPeptopameoyForSsnObjFunc);
    pePersonnelFunctions.closePreparedStatement(getPeptopameoyForSsnSiteObjFuncBeginEnd);
    pePersonnelFunctions.closePreparedStatement(getPersonalinfo);
    pePersonnelFunctions.closePreparedStatement(getPesitposBeginEndForSsn);
    pePersonnelFunctions.closePreparedStatement(getPesitposForSsn);
    pePersonnelFunctions.closePreparedStatement(getPesitposForSsnObjFunc);
    pePersonnelFunctions.closePreparedStatement(getPesitposForSsnSiteObjFuncBeginEnd);
    pePersonnelFunctions.closePreparedStatement(getPestaff);
    pePersonnelFunctions.closePreparedStatement(insertIntoPeptopameoy);
    pePersonnelFunctions.closePreparedStatement(insertIntoPersonalinfo);
    pePersonnelFunctions.closePreparedStatement(insertIntoPesitpos);
    pePersonnelFunctions.closePreparedStatement(insertIntoPestaff);
    pePersonnelFunctions.closePreparedStatement(removeContractsForSsnSiteObjFuncBeginEnd);
    pePersonnelFunctions.closePreparedStatement(updateAllPesitposSalary);
    pePersonnelFunctions.closePreparedStatement(updateAllPesitposSalaryObjFunc);
    pePersonnelFunctions.closePreparedStatement(updateOnePesitposSalary);
    pePersonnelFunctions.closePreparedStatement(updatePesitposHmBaseN);
    pePersonnelFunctions.closePreparedStatement(updatePesitposHmBaseY);
    pePersonnelFunctions.closePreparedStatement(updatePestaff);
    pePersonnelFunctions.closePreparedStatement(getSiteFlagPS);
    pePersonnelFunctions.closePreparedStatement(getPeptopameoyForSsnBeginEnd);
    pePersonnelFunctions.closePreparedStatement(syncPesitposDelPS);

    if (tablePanel != null) {
      tablePanel.removeAll();
    }

    if (recInfoPanel != null) {
      recInfoPanel.removeAll();
    }

    if (buttonPanel != null) {
      buttonPanel.removeAll();
    }

    if (dataTable != null) {
      dataTable.removeAll();
    }

    if (myErrorDialog != null) {
      myErrorDialog = null;
    }

    if (tableScroll != null) {
      tableScroll.removeAll();
    }

    // This only drops the reference. It does not stop or interrupt the thread if it is still
    // running.
    if (qt != null) {
      qt = null;
    }

    if (ssnAddedToHRV != null) {
      ssnAddedToHRV.removeAllElements();
    }

    if (dataV != null) {
      dataV.removeAllElements();
    }

    if (errorV != null) {
      errorV.removeAllElements();
    }

    tablePanel = null;
    recInfoPanel = null;
    buttonPanel = null;
    tableScroll = null;
    hideColBTN = null;
    dataTableModel = null;
    setup_obj = null;
    PEPFile = null;
    PEP300File = null;
    schoolYr = null;
    firstname = null;
    middlename = null;
    lastname = null;
    gensuffix = null;
    colNames = null;
    colsArray = null;
  }

  private void removeContractsForSsnSiteObjFuncBeginEnd(int hrRecnum, String pepSchoolYear, String pepSSN, String pepSite,
      String pepObj, String pepFunc, String pepBeginDate, String pepEndDate) {
    boolean recordsDeleted = false;

    try {
      // Only recnum, school year, site, object and function are bound. The begin and end dates
      // passed in are not used by this statement, so every matching contract is removed whatever
      // its dates.
      removeContractsForSsnSiteObjFuncBeginEnd.setInt(1, hrRecnum);
      removeContractsForSsnSiteObjFuncBeginEnd.setString(2, pepSchoolYear);
      removeContractsForSsnSiteObjFuncBeginEnd.setString(3, pepSite);
      removeContractsForSsnSiteObjFuncBeginEnd.setString(4, pepObj);
      removeContractsForSsnSiteObjFuncBeginEnd.setString(5, pepFunc);
      removeContractsForSsnSiteObjFuncBeginEnd.executeUpdate();
      recordsDeleted = true;
    } catch (Exception ex) {
      System.out.println("An error occurred while deleting PEP 200 (Site Position) Records for SSN: '" + pepSSN + "', " +
          "Site: '" + pepSite + "', " +
          "Object-Function Code: '" + pepObj + pepFunc + "', " +
          "in removeContractsForSsnSiteObjFuncBeginEnd() in peImportPEPEOY!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null, "An error occurred while deleting PEP 200 (Site Position) Records for SSN: '" +
          pepSSN + "', " +
          "Site: '" + pepSite + "', " +
          "Object-Function Code: '" + pepObj + pepFunc + "'", "ERROR",
          JOptionPane.ERROR_MESSAGE);
      dm.toFront();
    }
    // A result row is added only when the delete ran without an exception. It is added even if no
    // rows matched, since the update count is not checked.
    if (recordsDeleted) {
      Vector colsV = new Vector(1, 1);

      // Each result row has seven columns, in this order: name with suffix, first, middle, SSN,
      // site, object+function, message. The error rows in checkPEP300Dates use the same order.
      colsV.add( (lastname + " " + gensuffix).trim());
      colsV.add(firstname);
      colsV.add(middlename);
      colsV.add(pepSSN);
      colsV.add(pepSite);
      colsV.add(pepObj + pepFunc);
      colsV.add("Employee contracts removed from HR!");
      dataV.add(colsV);
    }
  }

  private void updateHomeBaseSiteFlags() {
    // DISTINCT ON keeps one flagged site per SSN. Without ORDER BY, PostgreSQL does not define
    // which row is kept when one SSN has several sites flagged 'Y'.
    String SQL = "select distinct on (pepssn) pepssn, pepsite from peptopameoy where pepschoolyr = '" + this.schoolYr + "' and pepsiteflag = 'Y'";
    Statement tcostmt = null;
    try {
      tcostmt = dlink.createStatement();
    } catch (Exception setcost) {
      setcost.printStackTrace();
    }
    ResultSet rs = pePersonnelFunctions.getResultSet(tcostmt, SQL, "An error occurred while retrieving Home Base Site Flags!", "ERROR", JOptionPane.ERROR_MESSAGE);
    try {
      // If the query fails, getResultSet may return null. rs.first() then throws, and the catch
      // below logs "retrieving Home Base Site Flags" for that case.
      boolean fequal = rs.first();
      if (fequal) {
        rs.beforeFirst();
        while (rs.next()) {
          String ssn = pePersonnelFunctions.getValue(rs, "pepssn");
          if (!ssn.equals("")) {
            String pepHomeBaseSite = pePersonnelFunctions.getValue(rs, "pepsite");
            if (!pepHomeBaseSite.equals("")) {
              int hrRecnum = 0;
              try {
                PamsData tPD = this.getRecnumAndIdFromHR(ssn, this.logdistrictS);
                if (tPD != null && tPD.getRowCount() > 0) {
                  // The first column of the first row returned by getRecnumAndIdFromHR is taken as
                  // the HR record number. A value of 0 means not found.
                  hrRecnum = Integer.parseInt(tPD.get_ROWS().elementAt(0).toString());
                }
              } catch (Exception gvals) {
                gvals.printStackTrace();
              }
              // The order matters: every site position of the employee for the year is first reset
              // to 'N', then only the chosen home base site is set to 'Y'. This leaves at most one
              // home base per employee. SSNs with no HR record are skipped.
              if (hrRecnum != 0) {
                try {
                  updatePesitposHmBaseN.setInt(1, hrRecnum);
                  updatePesitposHmBaseN.setString(2, this.schoolYr);
                  updatePesitposHmBaseN.executeUpdate();
                } catch (Exception ex) {
                  System.out.println("An error occurred while setting the Home Base Site Flags to N on the PEP 200 (Site Position) Records for SSN: '" + ssn + "', " +
                      "in updateHomeBaseSiteFlags() in peImportPEPEOY");
                  ex.printStackTrace();
                  JOptionPane.showMessageDialog(null, "An error occurred while setting the Home Base Site Flags to N on the PEP 200 (Site Position) Records for SSN: '" + ssn + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
                  dm.toFront();
                }
                try {
                  updatePesitposHmBaseY.setInt(1, hrRecnum);
                  updatePesitposHmBaseY.setString(2, this.schoolYr);
                  updatePesitposHmBaseY.setString(3, pepHomeBaseSite);
                  updatePesitposHmBaseY.executeUpdate();
                } catch (Exception ex) {
                  System.out.println("An error occurred while setting the Home Base Site Flags to Y on the PEP 200 (Site Position) Records for SSN: '" + ssn + "', " +
                      "in updateHomeBaseSiteFlags() in peImportPEPEOY");
                  ex.printStackTrace();
                  JOptionPane.showMessageDialog(null, "An error occurred while setting the Home Base Site Flags to Y on the PEP 200 (Site Position) Records for SSN: '" + ssn + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
                  dm.toFront();
                }
              }
            }
          }
        }
      }
    } catch (Exception ex) {
      System.out.println("An error occurred while retrieving Home Base Site Flags, in updateHomeBaseSiteFlags() in peImportPEPEOY!");
      ex.printStackTrace();
    }
    pePersonnelFunctions.closeResultSet(rs);
  }

  private void checkPEP300Dates() {
    dm.setTitle("Auditing PEP 300 (Non-Attendance) Records");
    boolean stopProcessingFile = false;
    BufferedReader br = null;
    Vector invalidNonAttendanceSSN = new Vector(1, 1);

    try {
      br = new BufferedReader(new FileReader(this.PEP300File));
      String line = br.readLine();
      if (line == null) {
        line = "";
        stopProcessingFile = true;
      }
      StringBuffer lineBuffer = new StringBuffer(line);

      while (!stopProcessingFile) {
        // A PEP300 line must be at least 50 characters, because the fields read below run up to
        // column 46 (end year at 42-46). Shorter lines and other record types are skipped without
        // a message.
        if (lineBuffer.length() > 6 && lineBuffer.substring(0, 6).equals("PEP300") &&
            lineBuffer.length() >= 50) {
        // The SSN is taken from fixed columns 19-28 (nine characters). It is used as-is, so
        // padding or spaces in the file make the HR lookup fail.
        String ssn = lineBuffer.substring(19, 28);
        int hrRecnum = 0;
        try {
          PamsData tPD = this.getRecnumAndIdFromHR(ssn, this.logdistrictS);
          if (tPD != null && tPD.getRowCount() > 0) {
            hrRecnum = Integer.parseInt(tPD.get_ROWS().elementAt(0).toString());
          }
        } catch (Exception gvals) {
          gvals.printStackTrace();
        }
        // The "no HR record" error is reported only once per SSN, even when the file has several
        // PEP300 lines for it.
        if (hrRecnum == 0 && !invalidNonAttendanceSSN.contains(ssn)) {

          Vector colsV = new Vector(1, 1);

          // The name fields are instance state left over from the last employee processed. They
          // are not looked up for this SSN, so the name shown in these error rows may belong to
          // someone else.
          colsV.add((this.lastname + " " + this.gensuffix).trim());
          colsV.add(this.firstname);
          colsV.add(this.middlename);
          colsV.add(ssn);
          colsV.add("");
          colsV.add("");
          colsV.add("No HR Record was found for Non-Attendance SSN: '" + ssn + "'");
          this.errorV.add(colsV);
          invalidNonAttendanceSSN.add(ssn);
        } else if (hrRecnum != 0) {
          dm.setText("Auditing PEP 300 (Non-Attendance) Records for SSN: '" + ssn + "', '" +
              this.lastname + " " + this.firstname + "'");
          // This repeats the length check from the outer condition, so it always holds here and
          // the "Invalid Line Length" branch cannot be reached.
          if (lineBuffer.length() >= 50) {
            String lineSchoolYear = lineBuffer.substring(6, 10);
            String lineAttendanceStartMonth = lineBuffer.substring(28, 30);
            String lineAttendanceStartDay = lineBuffer.substring(30, 32);
            String lineAttendanceStartYear = lineBuffer.substring(32, 36);
            String lineAttendanceEndMonth = lineBuffer.substring(38, 40);
            String lineAttendanceEndDay = lineBuffer.substring(40, 42);
            String lineAttendanceEndYear = lineBuffer.substring(42, 46);

            // GregorianCalendar months are zero-based, so month 6 is July: the fiscal year for
            // school year 2003 starts 7/1/2003, and a non-attendance start before that date is
            // reported.
            GregorianCalendar fiscalYearStartDate =
                new GregorianCalendar(Integer.parseInt(lineSchoolYear), 6, 1);
            GregorianCalendar lineAttendanceStartDate = null;

            // The file stores dates as MMDDYYYY. A non-numeric field throws NumberFormatException,
            // which is caught by the outer handler and ends the scan of the whole file, not just
            // this line.
            lineAttendanceStartDate = new GregorianCalendar(Integer.parseInt(lineAttendanceStartYear),
                Integer.parseInt(lineAttendanceStartMonth) - 1,
                Integer.parseInt(lineAttendanceStartDay));
            if (!lineAttendanceStartDate.before(fiscalYearStartDate)) {
              ResultSet rs = null;
              try {
                this.getPesitposBeginEndForSsn.setInt(1, hrRecnum);
                this.getPesitposBeginEndForSsn.setString(2, lineSchoolYear);
                rs = this.getPesitposBeginEndForSsn.executeQuery();
                // Only the first contract row is used for the date check, even if the SSN has
                // several site positions in this school year.
                boolean fequal = rs.first();
                if (fequal) {
                  String dbBeginDate = pePersonnelFunctions.getValue(rs, "begindate");
                  String dbEndDate = pePersonnelFunctions.getValue(rs, "enddate");
                  ResultSet subCheckResultSet = null;
                  // substitutes are reported instead of having their dates checked
                  if (!pePersonnelFunctions.eliminateSubs(this.jobClass)) {
                    if (!dbBeginDate.equals("")) {
                    if (!dbEndDate.equals("")) {
                      // Database dates are expected as yyyy-mm-dd. substring(8) takes everything
                      // after the second dash, so a time part after the day would make parseInt
                      // fail.
                      GregorianCalendar contractstartdateG =
                          new GregorianCalendar(Integer.parseInt(dbBeginDate.substring(0, 4)),
                          Integer.parseInt(dbBeginDate.substring(5, 7)) - 1,
                          Integer.parseInt(dbBeginDate.substring(8))); //yyyy-mm-dd (2002-10-21)
                      // A start date equal to the contract start is accepted, because only a
                      // strictly earlier date is an error. In the same way, an end date equal to
                      // the contract end is accepted by after() below.
                      if (!lineAttendanceStartDate.before(contractstartdateG)) {
                        GregorianCalendar lineAttendanceEndDate =
                            new GregorianCalendar(Integer.parseInt(lineAttendanceEndYear),
                            Integer.parseInt(lineAttendanceEndMonth) - 1,
                            Integer.parseInt(lineAttendanceEndDay));

                         GregorianCalendar contractEndDate =
                            new GregorianCalendar(Integer.parseInt(dbEndDate.substring(0, 4)),
                            Integer.parseInt(dbEndDate.substring(5, 7)) - 1,
                            Integer.parseInt(dbEndDate.substring(8))); //yyyy-mm-dd (2002-10-21)
                        if (lineAttendanceEndDate.after(contractEndDate)) {
                          Vector colsV = new Vector(1, 1);

                          colsV.add( (this.lastname + " " + this.gensuffix).trim());
                          colsV.add(this.firstname);
                          colsV.add(this.middlename);
                          colsV.add(ssn);
                          colsV.add("");
                          colsV.add("");
                          colsV.add("Non-Attendance End Date: '" + lineAttendanceEndMonth + "/" +
                                    lineAttendanceEndDay + "/" + lineAttendanceEndYear + "' " +
                                    "is after the Contract End Date: '" +
                                    dbEndDate.substring(5, 7) + "/" + dbEndDate.substring(8) +
                                    "/" + dbEndDate.substring(0, 4) + "'");
                          this.errorV.add(colsV);
                        }
                      } else {
                        Vector colsV = new Vector(1, 1);

                        colsV.add( (this.lastname + " " + this.gensuffix).trim());
                        colsV.add(this.firstname);
                        colsV.add(this.middlename);
                        colsV.add(ssn);
                        colsV.add("");
                        colsV.add("");
                        colsV.add("Non-Attendance Start Date: '" + lineAttendanceStartMonth + "/" +
                                  lineAttendanceStartDay + "/" + lineAttendanceStartYear + "' " +
                                  "is before the Contract Start Date: '" +
                                  dbBeginDate.substring(5, 7) + "/" + dbBeginDate.substring(8) +
                                  "/" + dbBeginDate.substring(0, 4) + "'");
                        this.errorV.add(colsV);
                      }
                    } else {
                      Vector colsV = new Vector(1, 1);

                      colsV.add( (this.lastname + " " + this.gensuffix).trim());
                      colsV.add(this.firstname);
                      colsV.add(this.middlename);
                      colsV.add(ssn);
                      colsV.add("");
                      colsV.add("");
                      colsV.add("Contract End Date is empty, " +
                                "Unable to verify PEP 300 (Non-Attendance) End Date: '" +
                                lineAttendanceEndMonth + "/" + lineAttendanceEndDay + "/" +
                                lineAttendanceEndYear + "'");
                      this.errorV.add(colsV);
                    }
                    } else {
                      Vector colsV = new Vector(1, 1);

                      colsV.add( (this.lastname + " " + this.gensuffix).trim());
                      colsV.add(this.firstname);
                      colsV.add(this.middlename);
                      colsV.add(ssn);
                      colsV.add("");
                      colsV.add("");
                      colsV.add("Contract Begin Date is empty, " +
                                "Unable to verify PEP 300 (Non-Attendance) Start Date: '" +
                                lineAttendanceStartMonth + "/" + lineAttendanceStartDay + "/" +
                                lineAttendanceStartYear + "'");
                      this.errorV.add(colsV);
                    }
                  } else {
                    Vector colsV = new Vector(1, 1);

                    colsV.add( (this.lastname + " " + this.gensuffix).trim());
                    colsV.add(this.firstname);
                    colsV.add(this.middlename);
                    colsV.add(ssn);
                    colsV.add("");
                    colsV.add("");
                    colsV.add("Found Non-Attendance Record for a Substitute!");
                    this.errorV.add(colsV);
                  }
                } else {
                  Vector colsV = new Vector(1, 1);

                  colsV.add( (this.lastname + " " + this.gensuffix).trim());
                  colsV.add(this.firstname);
                  colsV.add(this.middlename);
                  colsV.add(ssn);
                  colsV.add("");
                  colsV.add("");
                  colsV.add("Unable to find a Contract for PEP 300 (Non-Attendance) Date Verification");
                  this.errorV.add(colsV);
                }
              } catch (Exception ex) {
                System.out.println("An error occurred while getting Contract Begin/End Dates for SSN: '" +
                    ssn + "', " +
                    "Unable to verify PEP 300 (Non-Attendance) Start Date: '" +
                    lineAttendanceStartMonth + "/" + lineAttendanceStartDay + "/" +
                    lineAttendanceStartYear + "'");
                ex.printStackTrace();
                Vector colsV = new Vector(1, 1);

                colsV.add( (this.lastname + " " + this.gensuffix).trim());
                colsV.add(this.firstname);
                colsV.add(this.middlename);
                colsV.add(ssn);
                colsV.add("");
                colsV.add("");
                colsV.add("An error occurred while getting Contract Begin/End Dates, " +
                          "Unable to verify PEP 300 (Non-Attendance) Start Date: '" +
                          lineAttendanceStartMonth + "/" + lineAttendanceStartDay + "/" +
                          lineAttendanceStartYear + "'");
                this.errorV.add(colsV);

              }

              pePersonnelFunctions.closeResultSet(rs);

            } else {
              Vector colsV = new Vector(1, 1);

              colsV.add( (this.lastname + " " + this.gensuffix).trim());
              colsV.add(this.firstname);
              colsV.add(this.middlename);
              colsV.add(ssn);
              colsV.add("");
              colsV.add("");
              colsV.add("Non-Attendance Start Date: '" + lineAttendanceStartMonth + "/" +
                        lineAttendanceStartDay + "/" + lineAttendanceStartYear + "' " +
                        "is before the School Session Start Date: '7/1/" +
                        lineSchoolYear + "'");
              this.errorV.add(colsV);
            }
          } else {
            System.out.println("Invalid Line Length for: '" +
                               lineBuffer + "', " +
                               "in checkPEP300Dates() in peImportPEPEOY!");
          }
          }
        }
        // The last line of the file is handled like any other. The loop only stops after
        // readLine() returns null, and the empty buffer made from that null fails the PEP300
        // check.
        String myNewLine = br.readLine();
        if (myNewLine == null) {
          stopProcessingFile = true;
          myNewLine = "";
        }
        lineBuffer = new StringBuffer(myNewLine);
      }  // while !stopProcessing
    } catch (Exception ex) {
      System.out.println("An error occurred, could not read file: '" + PEP300File + "', " +
                         "in checkPEP300Dates() in peImportPEPEOY!");
      ex.printStackTrace();
    }
    // The reader is closed here rather than in a finally block. This line still runs after an
    // exception, because the catch above swallows it.
    pePersonnelFunctions.closeBufferedReader(br);

  }
}
