package pams.stumaster;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.manualReader;
import pams.misc.showDialog;

public class stLaGearup extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener, Runnable {
    private DataLink dlink;
    Vector freereducedlunchcodesV;
    Vector failV;
    boolean criticalErrorBool;
    Thread myThread;
    boolean debugBool;

    String exportDirectoryS;
    String userDistS;
    String schoolListS;
    String dateTo;
    String dateFrom;
    String gradeTO;
    String gradeFROM;
    String userYearS;
    String datatype;
    JLabel processLabel;
    JProgressBar pbar;
    JDialog processDialog;
    JPanel processPanel;
    JPanel processPanel2;

    JCheckBox inclAnnPerfRptCB;

    showDialog myDialog;

    void codeList() {
        // collect student information for output
        String query = "";
        String ordbyS = "";
        // The sorting: school, last, first, middle, grade,
        // As well use different fields from database, depending on which data
        // collection.
        if (datatype.equals("FALL")) {
            query = "Select stssn, stsidno,stgrade,stschool,stdistrict,stldate,stgender, stgrade, stlname, stfname, stmidname, stflname," +
                    "stffname, stfmidname, sthphone,sthphone1,sthphoneext,stethnic,";
            query += "staddress1, staddress2, stcity, ststate, stzip, stzip4, stfaddress1, stfaddress2, stfcity, stfstate, stfzip, " +
                    "stfzip4, ";
            query += "stmaddress1, stmaddress2, stmcity, stmstate, stmzip, stmzip4," +
                    "stgaddress1, stgaddress2, stgcity, stgstate, stgzip, stgzip4 ";
            query += ", stmlname, stmfname, stmmidname, stglname, stgfname," +
                    "stgmidname ";
            ordbyS = " order by stschool,stlname,stfname,stmidname,stgrade,stsidno";
        } else if (datatype.equals("SPRING")) {
            query = "select stsidno,stgrade,stldate,stethnic,stgender,stschool,stdistrict,stlname,stfname," +
                    "stmidname,stssn ";
            ordbyS = " order by stschool,stlname,stfname,stmidname,stgrade,stldate,stsidno";
        } else if (datatype.equals("SUMMER")) {
            query = "select stsidno,stgrade,stldate,stethnic,stgender,stschool,stdistrict,stlname,stfname," +
                    "stmidname,stssn,stbirthdate,stfcode ";
            ordbyS = " order by stschool,stlname,stfname,stmidname,stgrade,stldate,stsidno ";
        } else {
            JOptionPane.showMessageDialog(this, "You must select type of data collection to create LAGEARUP File!",
                                          "Alter", JOptionPane.WARNING_MESSAGE);
            criticalErrorBool = true;
            return;
        }
        Vector schoolCodesV = schoolCodes(schoolListS);
        StringBuilder schoolMarksSB = new StringBuilder();
        for (int nI = 0; nI < schoolCodesV.size(); nI++) {
            if (nI > 0) {
                schoolMarksSB.append(",");
            }
            schoolMarksSB.append("?");
        }
        // One "?" per school code keeps the IN list in step with the bind loop below. An empty
        // school list yields "in ()", which the database rejects, and the catch block then reports
        // it.
        query += "from stu0001 where styear=? and stdistrict=? and stschool in (" + schoolMarksSB.toString() + ") ";
        if (datatype.equals("FALL")) {
            query += "and (stldate is null or stldate>= to_date(?,'MM/dd/yyyy')) ";
        } else {
            // Non-FALL collections bind two date parameters (from, to) here, while FALL binds only
            // dateTo as a lower bound on stldate. The bind loop below must follow the same
            // branching or every later index shifts by one.
            query += "and (stldate is null or (stldate>= to_date(?,'MM/dd/yyyy') AND stldate<= to_date(?,'MM/dd/yyyy'))) ";
        }
        // The empty-string test comes before to_number so blank grades are excluded. Both grade
        // bounds are bound as ints, so gradeFROM and gradeTO must parse as integers or
        // NumberFormatException goes to the outer catch.
        query += "and (stgrade is not null and stgrade <> '' and to_number(stgrade,'00')>=? and to_number(stgrade,'00')<=?) " +
                ordbyS;
        Vector list = new Vector();
        DisplayMessage dm = new DisplayMessage("Selecting the students, please wait...");
        PreparedStatement tPS = null;
        ResultSet tmpRS = null;
        try {
            tPS = dlink.prepareStatement(query, false);
            tPS.setString(1, userYearS);
            tPS.setString(2, userDistS);
            // Parameters 1 and 2 are year and district, so school codes start at index 3. With
            // three schools they take 3..5, the dates take 6 (FALL) or 6..7, and the two grade
            // bounds follow.
            int ndxI = 3;
            for (int nI = 0; nI < schoolCodesV.size(); nI++) {
                tPS.setString(ndxI, schoolCodesV.elementAt(nI).toString());
                ndxI++;
            }
            if (datatype.equals("FALL")) {
                tPS.setString(ndxI, dateTo);
                ndxI++;
            } else {
                tPS.setString(ndxI, dateFrom);
                ndxI++;
                tPS.setString(ndxI, dateTo);
                ndxI++;
            }
            // With FALL, ndxI here is 3 + school count + 1. Otherwise it is 3 + school count + 2.
            tPS.setInt(ndxI, Integer.parseInt(gradeFROM));
            ndxI++;
            tPS.setInt(ndxI, Integer.parseInt(gradeTO));
            if (debugBool) {
                System.out.println("in method 'codeList', query to get students is:  " + tPS.toString());
            }
            tmpRS = tPS.executeQuery();
            try {
                dm.setVisible(false);
                dm = null;
            } catch (Exception closedm) {} // end of catch
            // first() needs a scrollable result set, and specialList also relies on last() and
            // getRow() for the row count.
            if (tmpRS == null || !tmpRS.first()) {
                System.out.println("No records retrieved from table stu00001");
                myDialog = new showDialog(getContentPane(), "No students were found matching your criteria.", true);
                criticalErrorBool = true;
            } else {
                // A null myThread means the run was cancelled while the query executed, so stop
                // before any further work.
                if (myThread == null) {
                    stopselection();
                    return;
                }
                // We have some students, get free and reduced lunch codes from
                // manual
                freereducedlunchcodesV = new Vector(1, 1);
                Vector frlunchcodesV = new Vector(1, 1);
                try {
                    manualReader mr = new manualReader();
                    frlunchcodesV = mr.getVector("lunch_code");
                    mr = null;
                    if (frlunchcodesV != null && frlunchcodesV.size() > 0) {
                        for (int nI = 0; nI < frlunchcodesV.size(); nI++) {
                            String vS = frlunchcodesV.elementAt(nI).toString();
                            if (vS == null) {
                                vS = "";
                            }
                            vS = vS.trim();
                            if (!vS.equals("")) { // now examine to eliminate
                                                  // blurb at tail end
                                if (vS.indexOf(" ", 0) > -1) {
                                    // got something to use
                                    vS = vS.substring(0, vS.indexOf(" ", 0));
                                    freereducedlunchcodesV.addElement(vS);
                                }
                            }
                        }
                    }
                } catch (Exception getlunchcodes) {
                    System.out.println("problem getting lunch codes from manual");
                }
                // Defaults apply when the manual yields no usable entry or reading it failed.
                // freereducedlunchcodesV was just assigned a new Vector, so it is never null here.
                if (freereducedlunchcodesV == null || freereducedlunchcodesV.size() < 1) {
                    freereducedlunchcodesV.addElement("LU1");
                    freereducedlunchcodesV.addElement("LU2");
                    freereducedlunchcodesV.addElement("LU3");
                    freereducedlunchcodesV.addElement("LU4");
                }

                // Also get list of fail codes
                try {
                    manualReader boxLoader = new manualReader();
                    failV = boxLoader.getVector("fail_code");
                    boxLoader = null;
                    // failV stays non-null after a successful read. If getVector throws, failV
                    // keeps its earlier value.
                    if (failV == null) {
                        failV = new Vector(1, 1);
                    }
                } catch (Exception getfcodes) {
                    getfcodes.printStackTrace();
                } // end of catch
                // use datatype to know which special method to use
                if (datatype.equals("FALL")) {
                    list = specialList(tmpRS);
                    if (inclAnnPerfRptCB.isSelected()) {
                        createAnnualRpt();
                    }
                } else if (datatype.equals("SPRING")) {
                    list = specialList2(tmpRS);
                    if (inclAnnPerfRptCB.isSelected()) {
                        createAnnualRpt();
                    }

                } else if (datatype.equals("SUMMER")) {
                    list = specialList3(tmpRS);
                    if (inclAnnPerfRptCB.isSelected()) {
                        createAnnualRpt();
                    }

                } else {
                    JOptionPane.showMessageDialog(this,
                            "You must select type of data collection to create LAGEARUP File!", "Alter",
                            JOptionPane.WARNING_MESSAGE);
                    criticalErrorBool = true;
                }
            }
        } catch (Exception e) {
            // dm may already be null if the exception came after the first hide. Any NPE is
            // swallowed by the inner catch.
            try {
                dm.setVisible(false);
                dm = null;
            } catch (Exception closedm) {} // end of catch
            criticalErrorBool = true;
            System.out.println("Exception in codelist " + e.toString());
            myDialog = new showDialog(getContentPane(),
                                      "Problem found while fetching the student master records.\n\nERROR:\n\n" +
                                      e.toString(), true);
        }
        // create the auxtable & table for presentation
        // when data was loaded, hide this message
        try {
            dm.setVisible(false);
            dm.dispose();
            dm = null;
        } catch (Exception closedm) {} // end of catch
        // An empty list is an error only when the annual report was not requested. If it was
        // requested, the report may already have been written, so only a notice is shown.
        if (list != null && list.size() > 0) {
            // stop here before we try to display anything
            if (myThread == null) {
                stopselection();
                return;
            }
            createEditableTable(list, getContentPane());
        } else if (inclAnnPerfRptCB.isSelected() == false) {
            criticalErrorBool = true;
            JOptionPane.showMessageDialog(this,
                                          "\nData could not be collected with the information you gave.\n\nPlease verify Setup Options!",
                                          "Alter", JOptionPane.WARNING_MESSAGE);
        } else {
            JOptionPane.showMessageDialog(this,
                                          "\nData could not be collected with the information you gave\nfor the report type '" +
                                          datatype + "'.\n\n" + "The annual report data has been exported to location:\n\n" +
                                          exportDirectoryS + "\n\n" + "Please verify Setup Options!", "Alter",
                                          JOptionPane.WARNING_MESSAGE);
        }
    } // end of codeList

    /**
     * Splits a comma-separated school list into bind values. Single quotes around an entry are
     * removed and doubled quotes are unescaped, so "'01', 'O''K'" gives 01 and O'K. Blank entries
     * are skipped, and null input gives an empty vector.
     */
    private Vector schoolCodes(String listS) {
        Vector codesV = new Vector(1, 1);
        if (listS == null) {
            return codesV;
        }
        String[] partsS = listS.split(",");
        for (int nI = 0; nI < partsS.length; nI++) {
            String vS = partsS[nI].trim();
            // The length check needs at least 2 so a lone "'" is not treated as both opening and
            // closing quote.
            if (vS.length() >= 2 && vS.startsWith("'") && vS.endsWith("'")) {
                vS = vS.substring(1, vS.length() - 1).replace("''", "'");
            }
            if (!vS.equals("")) {
                codesV.addElement(vS);
            }
        }
        return codesV;
    }

    /**
     * Builds one row of eight columns per student for the FALL collection: name, SSN, ethnic,
     * gender, guardian, address, phone, grade. The order must match the columns
     * createEditableTable expects. Any failure sets criticalErrorBool and returns the rows
     * gathered so far.
     */
    Vector specialList(ResultSet stusRS) {
        Vector returnV = new Vector(1, 1);
        try {
            if (stusRS != null) {
                try {
                    // The first call only probes that the cursor can move. A forward-only result
                    // set fails here, before the progress bar is sized.
                    stusRS.first();
                } catch (Exception convertFirstEx) {
                    criticalErrorBool = true;
                    System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
                    return returnV;
                }
                if (!stusRS.first()) {
                    criticalErrorBool = true;
                    return returnV;
                }
                String last = "";
                String first = "";
                String mid = "";
                String sidno = "";
                String teacher = "";
                String gender = "";
                String plast = "";
                String pmid = "";
                String pfirst = "";
                String add1 = "";
                String add2 = "";
                String city = "";
                String state = "";
                String zip = "";
                String zip4 = "";
                String mfirst = "";
                String mlast = "";
                String mmid = "";
                String gfirst = "";
                String glast = "";
                String gmid = "";
                String ffirst = "";
                String flast = "";
                String fmid = "";
                String padd1 = "";
                String padd2 = "";
                String pcity = "";
                String pstate = "";
                String pzip = "";
                String pzip4 = "";
                String fadd1 = "";
                String fadd2 = "";
                String fcity = "";
                String fstate = "";
                String fzip = "";
                String fzip4 = "";
                String madd1 = "";
                String madd2 = "";
                String mcity = "";
                String mstate = "";
                String mzip = "";
                String mzip4 = "";
                String gadd1 = "";
                String gadd2 = "";
                String gcity = "";
                String gstate = "";
                String gzip = "";
                String gzip4 = "";
                String ssnS = "";
                String phoneS = "";
                String phone1S = "";
                String phoneextS = "";
                String ethnicS = "";
                showProcessingMsg("FALL REPORT");
                // The total row count comes from the last row's number. The cursor must then go
                // back to first before the do/while loop, which processes the current row before
                // calling next().
                stusRS.last();
                int rows = stusRS.getRow();
                pbar.setMaximum(rows);
                int procCounter = 1;
                stusRS.first();
                do {
                    // Checked on every record so a cancel takes effect between rows.
                    if (myThread == null) {
                        stopselection();
                        return returnV;
                    }
                    processLabel.setText(" Processing record " + procCounter + " of " + rows);
                    processPanel2.repaint();

                    pbar.setValue(procCounter);
                    // Painting directly is needed because this runs on the worker thread, not the
                    // event thread, so a queued repaint alone may not show progress.
                    processPanel.paint(processPanel.getGraphics());
                    pbar.setStringPainted(true);
                    procCounter++;
                    // proceed to read record for INSERTION
                    Vector colsV = new Vector(1, 1); // this will hold field
                    // values
                    last = stusRS.getString("stlname");
                    if (last == null) {
                        last = "";
                    }
                    last = last.trim();
                    first = stusRS.getString("stfname");
                    if (first == null) {
                        first = "";
                    }
                    first = first.trim();
                    mid = stusRS.getString("stmidname");
                    if (mid == null) {
                        mid = "";
                    }
                    mid = mid.trim();
                    sidno = stusRS.getString("stsidno");
                    // The == "" comparison checks identity, not content. The trim below is what
                    // actually normalizes the value.
                    if (sidno == null || sidno == "") {
                        sidno = "";
                    }
                    sidno = sidno.trim();
                    gender = stusRS.getString("stgender");
                    if (gender == null || gender == "") {
                        gender = "";
                    }
                    gender = gender.trim();
                    // Additional for GEARUP:
                    ssnS = stusRS.getString("stssn");
                    phoneS = stusRS.getString("sthphone");
                    phone1S = stusRS.getString("sthphone1");
                    phoneextS = stusRS.getString("sthphoneext");
                    ethnicS = stusRS.getString("stethnic");
                    if (ssnS == null) {
                        ssnS = "";
                    }
                    ssnS = ssnS.trim();
                    if (phoneS == null) {
                        phoneS = "";
                    }
                    phoneS = phoneS.trim();
                    if (phone1S == null) {
                        phone1S = "";
                    }
                    phone1S = phone1S.trim();
                    if (phoneextS == null) {
                        phoneextS = "";
                    }
                    phoneextS = phoneextS.trim();
                    if (ethnicS == null) {
                        ethnicS = "";
                    }
                    ethnicS = ethnicS.trim();

                    // Names of guardians
                    ffirst = stusRS.getString("stffname");
                    if (ffirst == null) {
                        ffirst = "";
                    }
                    ffirst = ffirst.trim();
                    mfirst = stusRS.getString("stmfname");
                    if (mfirst == null) {
                        mfirst = "";
                    }
                    mfirst = mfirst.trim();
                    gfirst = stusRS.getString("stgfname");
                    if (gfirst == null) {
                        gfirst = "";
                    }
                    gfirst = gfirst.trim();
                    fmid = stusRS.getString("stfmidname");
                    if (fmid == null) {
                        fmid = "";
                    }
                    fmid = fmid.trim();
                    mmid = stusRS.getString("stmmidname");
                    if (mmid == null) {
                        mmid = "";
                    }
                    mmid = mmid.trim();
                    gmid = stusRS.getString("stgmidname");
                    if (gmid == null) {
                        gmid = "";
                    }
                    gmid = gmid.trim();
                    flast = stusRS.getString("stflname");
                    if (flast == null) {
                        flast = "";
                    }
                    flast = flast.trim();
                    mlast = stusRS.getString("stmlname");
                    if (mlast == null) {
                        mlast = "";
                    }
                    mlast = mlast.trim();
                    glast = stusRS.getString("stglname");
                    if (glast == null) {
                        glast = "";
                    }
                    glast = glast.trim();

                    // Address of student
                    add1 = stusRS.getString("staddress1");
                    if (add1 == null) {
                        add1 = "";
                    }
                    add1 = add1.trim();
                    add2 = stusRS.getString("staddress2");
                    if (add2 == null) {
                        add2 = "";
                    }
                    add2 = add2.trim();
                    city = stusRS.getString("stcity");
                    if (city == null) {
                        city = "";
                    }
                    city = city.trim();
                    state = stusRS.getString("ststate");
                    if (state == null) {
                        state = "";
                    }
                    state = state.trim();
                    zip = stusRS.getString("stzip");
                    if (zip == null) {
                        zip = "";
                    }
                    zip = zip.trim();
                    zip4 = stusRS.getString("stzip4");
                    if (zip4 == null) {
                        zip4 = "";
                    }
                    zip4 = zip4.trim();

                    // Format information
                    String stunameS = "";
                    String guardiannameS = "";
                    String stuaddressS = "";

                    // The name is built as last, middle, first, separated by spaces and with blank
                    // parts skipped. For example, "Doe", "", "Jane" gives "Doe Jane".
                    stunameS = last;
                    if (!mid.equals("")) {
                        stunameS += " " + mid;
                    }
                    if (!first.equals("")) {
                        stunameS += " " + first;
                    }
                    stunameS = stunameS.trim();

                    // Get guardian names - check all possible fields

                    guardiannameS = gfirst;
                    if (!gmid.equals("")) {
                        guardiannameS += " " + gmid;
                    }
                    if (!glast.equals("")) {
                        guardiannameS += " " + glast;
                    }
                    guardiannameS = guardiannameS.trim();
                    if (guardiannameS.equals("")) {
                        guardiannameS = ffirst;
                        if (!fmid.equals("")) {
                            guardiannameS += " " + fmid;
                        }
                        if (!flast.equals("")) {
                            guardiannameS += " " + flast;
                        }
                        guardiannameS = guardiannameS.trim();
                        if (guardiannameS.equals("")) {
                            guardiannameS = mfirst;
                            if (!mmid.equals("")) {
                                guardiannameS += " " + mmid;
                            }
                            if (!mlast.equals("")) {
                                guardiannameS += " " + mlast;
                            }
                            guardiannameS = guardiannameS.trim();
                        }
                    }

                    // Get student address
                    stuaddressS = add1;
                    if (!add2.equals("")) {
                        stuaddressS += " " + add2;
                    }
                    // Commas and the dash are added even when city, state or zip are blank. For
                    // example, "1 Main St", "", "Town", "LA", "70000" gives "1 Main
                    // St,Town,LA-70000".
                    stuaddressS += "," + city + "," + state + "-" + zip;
                    if (!zip4.equals("")) {
                        stuaddressS += " " + zip4;
                    }
                    stuaddressS = stuaddressS.trim();

                    String grade = stusRS.getString("stgrade");
                    if (grade == null || grade == "") {
                        grade = "";
                    }
                    grade = grade.trim();

                    colsV = new Vector(1, 1);
                    colsV.addElement(stunameS);
                    colsV.addElement(ssnS);
                    colsV.addElement(ethnicS);
                    colsV.addElement(gender);
                    colsV.addElement(guardiannameS);
                    colsV.addElement(stuaddressS);
                    // The phone is built as two parts joined by a dash, with the extension added
                    // only when it is present. An empty phone still comes out as "-".
                    String nphoneS = phoneS + "-" + phone1S;
                    if (!phoneextS.equals("")) {
                        nphoneS += "-" + phoneextS;
                    }
                    // The concatenation above never gives null, so this branch never runs.
                    if (nphoneS == null) {
                        nphoneS = "";
                    }
                    nphoneS = nphoneS.trim();
                    colsV.addElement(nphoneS);
                    colsV.addElement(grade);
                    /////// done reading
                    // insert into internal vector
                    returnV.addElement(colsV);
                    colsV = null;
                    stunameS = "";
                    ssnS = "";
                    ethnicS = "";
                    gender = "";
                    guardiannameS = "";
                    stuaddressS = "";
                    nphoneS = "";
                    grade = "";
                } while (stusRS.next());
                // The progress dialog is disposed only after all rows are done. The cancel path
                // returns before this line.
                processDialog.dispose();
            } // end of if stusRS successfull retrevial
            return returnV;
        } catch (Exception convertRSEx) {
            criticalErrorBool = true;
            System.out.println("Error 39: in 'photo', exception convertRSEx is:  " + convertRSEx.toString());
            myDialog = new showDialog(getContentPane(),
                                      "Unable to convert list information. 3Error: " + convertRSEx.toString(), true);
            return returnV;
        }
    } // end of specialList()

} // end of Class
