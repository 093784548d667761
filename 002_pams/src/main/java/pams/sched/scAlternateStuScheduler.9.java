package pams.sched;

import PamsCoreLib.misc.miscJPAMSUtils;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.showDialog;

/**
 * Swing frame that writes students' alternate schedules into altschedprd, per selected semester
 * and class period; implements Runnable so the work can run off the event thread.
 */
public class scAlternateStuScheduler extends JFrame implements java.lang.Runnable {

    DataLink dl;
    miscJPAMSUtils mutil;
    JCheckBox schedsem1CB;
    JCheckBox schedsem2CB;
    JCheckBox schedsem3CB;
    JCheckBox schedsem4CB;
    JCheckBox replaceCB;
    JCheckBox overloadCB;
    Vector selectedCpsV;
    String schoolNumberS;
    String schoolDistrictS;
    String lognameS;
    String userYearS;
    String currdateS;
    showDialog myDialog;
    Thread myThread;
    boolean debugBool;
    ResultSet coursesRS;
    JTable stusTbl;
    Vector selSidnosV;
    JPanel processPanel;
    JPanel processPanel2;
    JLabel processLabel;
    JProgressBar pbar;

    /**
     * Builds alternate schedule rows for the students in selSidnosV. Semesters 1 to 4 are visited
     * in order, each only if its checkbox is set. Within a semester, class periods run from 1 up
     * to the last entry of selectedCpsV, and only periods listed in selectedCpsV are processed.
     * For each student period, the least-loaded section taught by someone other than the student's
     * current teacher is chosen and inserted.
     */
    void schedulestus()
    {
        int numschedsCreatedI = 0;
        boolean showedFinBool = false;
        try {
            showProcessingMsg();
            pbar.setVisible(false);
            try {
                processLabel.setText("Scheduling the students, please wait...");
                processPanel2.repaint();
                // Painting directly, rather than only calling repaint, makes the label show at
                // once, since this method may hold the thread that would otherwise do the repaint.
                processPanel.paint(processPanel.getGraphics());
            } catch (Exception upproginfoex1) {
                upproginfoex1.printStackTrace();
                System.out.println("exception upproginfoex1 is:  " + upproginfoex1.toString());
                System.out.println("was trying to update the progress bar");
            }
            // pdsv is created here but nothing in this method reads it.
            Vector pdsv = new Vector(1, 1);
            // deletedSidnosV holds the students whose old rows were already removed in replace
            // mode. It makes the per-student delete run once per student for the whole run, not
            // once per period. Without it, rows inserted for earlier periods would be wiped.
            Vector deletedSidnosV = new Vector(1, 1);
            // duplicatedSectionsV queues extra class periods for multi-period sections. Each entry
            // is [semester, 2-digit period, sidno, section, teacher, lname, fname, mname]. For
            // example, a 3-period section first met in period 02 of semester 1 queues entries for
            // 03 and 04 of semester 1.
            Vector duplicatedSectionsV = new Vector(1, 1);
            PreparedStatement rPS = null;
            // Parameter 4, the section, is bound per student further down, so this one prepared
            // statement is reused for every student.
            String rselS = "select renumperiods from resource where reyear=? and redistrict=? and "
                    + "reschool=? and resection=?";
            rPS = dl.prepareStatement(rselS, false);
            rPS.setString(1, userYearS);
            rPS.setString(2, schoolDistrictS);
            rPS.setString(3, schoolNumberS);
            // When replace is unchecked, the whole alternate schedule for this year, district and
            // school is cleared up front. When it is checked, rows are removed per student, and
            // only for students who actually get processed.
            if (replaceCB.isSelected() == false) {
                String delschedS = null;
                PreparedStatement schedPS = null;
                delschedS = "delete from altschedprd "
                        + "where scyear=? and "
                        + "scdistrict=? and "
                        + "scschool=?";
                schedPS = dl.prepareStatement(delschedS, false);
                schedPS.setString(1, userYearS);
                schedPS.setString(2, schoolDistrictS);
                schedPS.setString(3, schoolNumberS);
                if (debugBool == true) {
                    System.out.println("query to clear an existing ALTERNATE schedule is:  " + schedPS.toString());
                }
                schedPS.executeUpdate();
                delschedS = null;
            }
            coursesRS = getcourses(schoolDistrictS);
            String sidnoS = "";
            String stucrrteaS = "";
            String stusectS = "";
            String lnameS = "";
            String fnameS = "";
            String mnameS = "";
            // semI maps to a semester checkbox and also serves as the index into the per-section
            // load columns regp1 to regp4, stored at positions 1 to 4 of each resocountsV entry.
            for (int semI = 1; semI < 5; semI++) {
                if (myThread == null) {
                    stopselection();
                    new showDialog(this.getContentPane(), "The scheduling process has been prematurely terminated",
                            true);
                    return;
                }
                try {
                    if (semI == 1 && schedsem1CB.isSelected() == false) {
                        continue;
                    } else if (semI == 2 && schedsem2CB.isSelected() == false) {
                        continue;
                    } else if (semI == 3 && schedsem3CB.isSelected() == false) {
                        continue;
                    } else if (semI == 4 && schedsem4CB.isSelected() == false) {
                        continue;
                    }
                } catch (Exception testschedsem) {
                    testschedsem.printStackTrace();
                    System.out.println("in method 'schedulestus', exception 'testschedsem' is:  " + testschedsem.toString());
                    new showDialog(this.getContentPane(),
                            "Problem testing for selected semesters to schedule.\n\nThe program can not continue.\n\n"
                            + "ERROR:\n\n" + testschedsem.toString(), true);
                    stopselection();
                    return;
                }
                String semS = "";
                semS = semS + semI;
                // Assumes selectedCpsV is non-empty and its last entry is the highest period. An
                // empty vector throws here and is caught by the outer handler. Entries are
                // compared as 2-digit strings, so "03" matches but "3" does not.
                int maxcpI = Integer.parseInt(selectedCpsV.elementAt(selectedCpsV.size() - 1).toString());
                for (int cpI = 1; cpI < (maxcpI + 1); cpI++) {
                    String ccpS = "";
                    ccpS = ccpS + cpI;
                    // Zero-pad to two digits so the period matches selectedCpsV and the queued
                    // duplicate entries; 7 becomes "07", 12 stays "12".
                    if (ccpS.equals("") == false && ccpS.length() < 2) {
                        ccpS = "0" + ccpS;
                    }
                    if (selectedCpsV.contains(ccpS)) {
                        if (myThread == null) {
                            stopselection();
                            new showDialog(this.getContentPane(),
                                    "The scheduling process has been prematurely terminated", true);
                            return;
                        }
                        ResultSet schedRS = null;
                        schedRS = readStuSchedules(semI, cpI, userYearS, schoolDistrictS, schoolNumberS);
                        String lastsidnoS = "";
                        // hasrecsBool being false means no student has a real schedule row in this
                        // semester and period. Any work for the period then comes only from queued
                        // multi-period entries.
                        boolean hasrecsBool = true;
                        int tcpI = 0;
                        try {
                            if (schedRS == null || schedRS.first() == false) {
                                hasrecsBool = false;
                            }
                        } catch (Exception test4recs) {
                            test4recs.printStackTrace();
                            System.out.println("in method 'schedulestus', exception 'test4recs' is:  " + test4recs.toString());
                        }
                        boolean newfoundcpBool = false;
                        try {
                            // Pick up the first queued multi-period entry for this semester and
                            // period, if any. It supplies the student to schedule when the period
                            // has no rows of its own.
                            if (duplicatedSectionsV != null && duplicatedSectionsV.size() > 0) {
                                for (int dcntI = 0; dcntI < duplicatedSectionsV.size(); dcntI++) {
                                    if (myThread == null) {
                                        stopselection();
                                        new showDialog(this.getContentPane(),
                                                "The scheduling process has been prematurely terminated", true);
                                        return;
                                    }
                                    Vector dcolsV = (Vector) duplicatedSectionsV.elementAt(dcntI);
                                    if (dcolsV != null && dcolsV.size() > 0) {
                                        String tsemS = dcolsV.elementAt(0).toString();
                                        if (tsemS == null) {
                                            tsemS = "";
                                        }
                                        tsemS = tsemS.trim();
                                        String tcpS = dcolsV.elementAt(1).toString();
                                        if (tcpS == null) {
                                            tcpS = "";
                                        }
                                        tcpS = tcpS.trim();
                                        if (tsemS.equals(semS) && tcpS.equals(ccpS)) {
                                            newfoundcpBool = true;
                                            sidnoS = dcolsV.elementAt(2).toString();
                                            stusectS = dcolsV.elementAt(3).toString();
                                            stucrrteaS = dcolsV.elementAt(4).toString();
                                            lnameS = dcolsV.elementAt(5).toString();
                                            fnameS = dcolsV.elementAt(6).toString();
                                            mnameS = dcolsV.elementAt(7).toString();
                                            // The entry is only dequeued here when there are no
                                            // real rows. When rows exist, it is left in the queue
                                            // and consumed after the real rows run out, in the
                                            // block that runs when schedRS has no next row.
                                            if (hasrecsBool == false) {
                                                duplicatedSectionsV.removeElementAt(dcntI);
                                            }
                                            if (sidnoS == null) {
                                                sidnoS = "";
                                            }
                                            sidnoS = sidnoS.trim();
                                            if (stusectS == null) {
                                                stusectS = "";
                                            }
                                            stusectS = stusectS.trim();
                                            if (stucrrteaS == null) {
                                                stucrrteaS = "";
                                            }
                                            stucrrteaS = stucrrteaS.trim();
                                            if (lnameS == null) {
                                                lnameS = "";
                                            }
                                            lnameS = lnameS.trim();
                                            if (fnameS == null) {
                                                fnameS = "";
                                            }
                                            fnameS = fnameS.trim();
                                            if (mnameS == null) {
                                                mnameS = "";
                                            }
                                            mnameS = mnameS.trim();
                                        }
                                    }
                                    dcolsV = null;
                                    if (newfoundcpBool == true) {
                                        break;
                                    }
                                }
                            }
                        } catch (Exception testdupcps1) {
                            testdupcps1.printStackTrace();
                            System.out.println("in method 'schedulestus', exception 'testdupcps1' is:  " + testdupcps1.toString());
                        }
                        // The period is processed if it has its own student rows or a queued
                        // multi-period entry.
                        if ((schedRS != null && schedRS.first()) || newfoundcpBool == true) {
                            ResultSet resoRS = null;
                            resoRS = this.getMasterSchedule(userYearS, schoolDistrictS, schoolNumberS, cpI, "", semS, true,
                                    true);
                            if (resoRS != null && resoRS.first()) {
                                int numresorecsI = 0;
                                try {
                                    // Counts the rows by moving to the last one. This needs a
                                    // scrollable result set, which getMasterSchedule is assumed to
                                    // return.
                                    resoRS.last();
                                    numresorecsI = resoRS.getRow();
                                } catch (Exception countreso) {
                                    countreso.printStackTrace();
                                    System.out.println("exception countreso is:  " + countreso.toString());
                                    System.out.println("was trying to count number of resource records for a semester, and period");
                                }
                                resoRS.first();
                                // resocountsV is an in-memory copy of the period's sections, with
                                // entries laid out as [teacher, load1, load2, load3, load4,
                                // recnum, section, max]. Loads are bumped here after each insert,
                                // so later students see the updated counts without another
                                // database read.
                                Vector resocountsV = new Vector(1, 1);
                                do {
                                    if (myThread == null) {
                                        stopselection();
                                        new showDialog(this.getContentPane(),
                                                "The scheduling process has been prematurely terminated", true);
                                        return;
                                    }
                                    String crecS = resoRS.getString("recnum");
                                    String cteaS = resoRS.getString("reteacher");
                                    String csectS = resoRS.getString("resection");
                                    String ccnt1S = resoRS.getString("regp1");
                                    String ccnt2S = resoRS.getString("regp2");
                                    String ccnt3S = resoRS.getString("regp3");
                                    String ccnt4S = resoRS.getString("regp4");
                                    String cmaxS = resoRS.getString("remax");
                                    if (crecS == null) {
                                        crecS = "";
                                    }
                                    crecS = crecS.trim();
                                    if (cteaS == null) {
                                        cteaS = "";
                                    }
                                    cteaS = cteaS.trim();
                                    if (csectS == null) {
                                        csectS = "";
                                    }
                                    csectS = csectS.trim();
                                    if (ccnt1S == null) {
                                        ccnt1S = "";
                                    }
                                    ccnt1S = ccnt1S.trim();
                                    if (ccnt2S == null) {
                                        ccnt2S = "";
                                    }
                                    ccnt2S = ccnt2S.trim();
                                    if (ccnt3S == null) {
                                        ccnt3S = "";
                                    }
                                    ccnt3S = ccnt3S.trim();
                                    if (ccnt4S == null) {
                                        ccnt4S = "";
                                    }
                                    ccnt4S = ccnt4S.trim();
                                    if (cmaxS == null) {
                                        cmaxS = "";
                                    }
                                    cmaxS = cmaxS.trim();
                                    Vector tV = new Vector(1, 1);
                                    tV.addElement(cteaS);
                                    tV.addElement(ccnt1S);
                                    tV.addElement(ccnt2S);
                                    tV.addElement(ccnt3S);
                                    tV.addElement(ccnt4S);
                                    tV.addElement(crecS);
                                    tV.addElement(csectS);
                                    tV.addElement(cmaxS);
                                    resocountsV.addElement(tV);
                                    tV = null;
                                } while (resoRS.next());
                                // tccpS is padded to 4 characters, for example "03" becomes "03
                                // ", but nothing later in this method reads it.
                                String tccpS = ccpS;
                                if (tccpS.length() < 4) {
                                    do {
                                        tccpS = tccpS + " ";
                                    } while (tccpS.length() < 4);
                                }
                                resoRS.first();
                                // With real rows present, drop any values picked up from the
                                // queue. They will be read again from the queue once schedRS is
                                // exhausted.
                                if (hasrecsBool == true) {
                                    sidnoS = "";
                                    stucrrteaS = "";
                                    stusectS = "";
                                    lnameS = "";
                                    fnameS = "";
                                    mnameS = "";
                                }
                                boolean moreForThisPeriodBool = false;
                                boolean foundcpBool = false;
                                boolean hasSectsForCperiodBool = true;
                                do {
                                    if (myThread == null) {
                                        stopselection();
                                        new showDialog(this.getContentPane(),
                                                "The scheduling process has been prematurely terminated", true);
                                        return;
                                    }
                                    // foundcpBool marks that the current student came from the
                                    // queue rather than from schedRS, so schedRS fields must not
                                    // overwrite it.
                                    if (foundcpBool == false && hasrecsBool == true) {
                                        sidnoS = schedRS.getString("scsidno");
                                        if (sidnoS == null) {
                                            sidnoS = "";
                                        }
                                        sidnoS = sidnoS.trim();
                                        stucrrteaS = schedRS.getString("sctea");
                                        if (stucrrteaS == null) {
                                            stucrrteaS = "";
                                        }
                                        stucrrteaS = stucrrteaS.trim();
                                        stusectS = schedRS.getString("scsec");
                                        if (stusectS == null) {
                                            stusectS = "";
                                        }
                                        stusectS = stusectS.trim();
                                    }
                                    // A student is skipped when the same sidno repeats on
                                    // consecutive schedRS rows, but only in a period with no real
                                    // rows. When hasrecsBool is true, every row passes this check.
                                    // Only students selected in the table are scheduled.
                                    if ((sidnoS.equals(lastsidnoS) == false || foundcpBool == true || hasrecsBool == true)
                                            && selSidnosV.contains(sidnoS)) {
                                        try {
                                            processLabel.setText("Processing seme: " + semS + "  pd: " + ccpS + " SIDNO: " + sidnoS);
                                            processPanel2.repaint();
                                            processPanel.paint(processPanel.getGraphics());
                                        } catch (Exception upproginfoex) {
                                            upproginfoex.printStackTrace();
                                            System.out.println("exception upproginfoex is:  " + upproginfoex);
                                            System.out.println("was trying to update the progress bar IN LOOP");
                                        }
                                        if (foundcpBool == false && hasrecsBool == true) {
                                            Vector namesV = new Vector(1, 1);
                                            // The name comes first from the student table. The
                                            // schedule row's name fields are used only when all
                                            // three name parts come back empty.
                                            namesV = getStuNameFromTable(sidnoS);
                                            try {
                                                if (namesV != null && namesV.size() > 0) {
                                                    lnameS = namesV.elementAt(0).toString();
                                                    fnameS = namesV.elementAt(1).toString();
                                                    mnameS = namesV.elementAt(2).toString();
                                                }
                                            } catch (Exception getstutblname) {
                                            }
                                            if (lnameS.equals("") && fnameS.equals("") && mnameS.equals("")) {
                                                lnameS = schedRS.getString("sclname");
                                                fnameS = schedRS.getString("scfsname");
                                                mnameS = schedRS.getString("scmidname");
                                            }
                                            if (lnameS == null) {
                                                lnameS = "";
                                            }
                                            lnameS = lnameS.trim();
                                            if (fnameS == null) {
                                                fnameS = "";
                                            }
                                            fnameS = fnameS.trim();
                                            if (mnameS == null) {
                                                mnameS = "";
                                            }
                                            mnameS = mnameS.trim();
                                            namesV = null;
                                        }
                                        // Replace mode deletes each student's prior alternate rows
                                        // just before their first new insert in the run.
                                        if (replaceCB.isSelected() == true && deletedSidnosV.contains(sidnoS) == false) {
                                            String delschedS = null;
                                            PreparedStatement schedPS = null;
                                            delschedS = "delete from altschedprd "
                                                    + "where scyear=? and "
                                                    + "scdistrict=? and "
                                                    + "scschool=? and "
                                                    + "scsidno=?";
                                            schedPS = dl.prepareStatement(delschedS, false);
                                            schedPS.setString(1, userYearS);
                                            schedPS.setString(2, schoolDistrictS);
                                            schedPS.setString(3, schoolNumberS);
                                            schedPS.setString(4, sidnoS);
                                            if (debugBool == true) {
                                                System.out.println("query to clear an existing ALTERNATE schedule for A STUDENT is:  "
                                                        + schedPS.toString());
                                            }
                                            schedPS.executeUpdate();
                                            deletedSidnosV.addElement(sidnoS);
                                        }
                                        // Only real rows are checked for multi-period sections, so
                                        // queued entries never queue further periods.
                                        if (foundcpBool == false && hasrecsBool == true) {
                                            ResultSet rRS = null;
                                            String numpdsS = "1";
                                            try {
                                                rPS.setString(4, stusectS);
                                                rRS = rPS.executeQuery();
                                                if (rRS != null && rRS.first()) {
                                                    numpdsS = rRS.getString("renumperiods");
                                                }
                                            } catch (Exception getsectpds) {
                                                getsectpds.printStackTrace();
                                                System.out.println("in method 'schedulestus' of scAlternateStuScheduler.java, exception "
                                                        + "getsectpds is:  " + getsectpds.toString());
                                                System.out.println("was trying to read in the number of class periods "
                                                        + "'renumperiods' from the resource database");
                                            }
                                            try {
                                                rRS.close();
                                                rRS = null;
                                            } catch (Exception closerRS) {
                                            }
                                            if (numpdsS == null) {
                                                numpdsS = "1";
                                            }
                                            numpdsS = numpdsS.trim();
                                            // A null, empty or zero renumperiods is treated as one
                                            // period. An unreadable value also leaves the default
                                            // of 1.
                                            if (numpdsS.equals("") == true || numpdsS.equals("0") == true) {
                                                numpdsS = "1";
                                            }
                                            int numpdsI = 1;
                                            try {
                                                numpdsI = Functions.atoi(numpdsS);
                                            } catch (Exception convertpd) {
                                                convertpd.printStackTrace();
                                                System.out.println("in method 'schedulestus' of scAlternateStuScheduler.java, exception "
                                                        + "convertpd is:  " + convertpd.toString());
                                                System.out.println("was trying to convert number of periods found in the resource dbase");
                                            }
                                            if (numpdsI < 1) {
                                                numpdsI = 1;
                                            }
                                            // For a section spanning N periods, queue N-1 entries
                                            // for the following periods in the same semester. For
                                            // example, N=2 at period 05 queues period 06. Periods
                                            // beyond the last selected one are never visited, so
                                            // those entries are simply dropped.
                                            if (numpdsI > 1) {
                                                System.out.println("Section " + stusectS + "has renumperiods > 1");
                                                tcpI = cpI;
                                                for (int cntI = 0; cntI < numpdsI - 1; cntI++) {
                                                    tcpI++;
                                                    Vector dcolsV = new Vector(1, 1);

                                                    String ecpS = String.valueOf(tcpI).toString();
                                                    if (ecpS == null) {
                                                        ecpS = "";
                                                    }
                                                    ecpS = ecpS.trim();
                                                    if (ecpS.equals("") == false) {
                                                        if (ecpS.length() < 2) {
                                                            ecpS = "0" + ecpS;
                                                        }
                                                        dcolsV.addElement(semS);
                                                        dcolsV.addElement(ecpS);
                                                        dcolsV.addElement(sidnoS);
                                                        dcolsV.addElement(stusectS);
                                                        dcolsV.addElement(stucrrteaS);
                                                        dcolsV.addElement(lnameS);
                                                        dcolsV.addElement(fnameS);
                                                        dcolsV.addElement(mnameS);
                                                        duplicatedSectionsV.addElement(dcolsV);
                                                    }
                                                    dcolsV = null;
                                                }
                                            }
                                        }
                                        String resogdS = "";
                                        String redowS = "";
                                        String resoidS = "";
                                        String resocourseS = "";
                                        String reroomS = "";
                                        String resectionS = "";
                                        String reteaS = "";
                                        String resorecnumS = "";
                                        try {
                                            String stcodeS = "";
                                            String insschedS = "";
                                            String mS = "", tS = "", wS = "", thS = "", fS = "", sS = "";
                                            boolean teaFoundBool = false;

                                            // An empty resocountsV means every section in this
                                            // period has been dropped as full. That leads to the
                                            // "all sections full" message and stops the period's
                                            // loop.
                                            if (resocountsV != null && resocountsV.size() >= 1) {
                                                try {
                                                    loop1:
                                                    for (int vI = 0; vI < resocountsV.size(); vI++) {
                                                        if (myThread == null) {
                                                            stopselection();
                                                            new showDialog(this.getContentPane(),
                                                                    "The scheduling process has been prematurely terminated", true);
                                                            return;
                                                        }
                                                        Vector tV = (Vector) resocountsV.elementAt(vI);

                                                        String crecS = tV.elementAt(5).toString();
                                                        String cteaS = tV.elementAt(0).toString();
                                                        String csectS = tV.elementAt(6).toString();
                                                        // The semester number picks the load column:
                                                        // semester 2 reads index 2, which is regp2.
                                                        String ccntS = tV.elementAt(Integer.parseInt(semS)).toString();
                                                        if (crecS == null) {
                                                            crecS = "";
                                                        }
                                                        crecS = crecS.trim();
                                                        if (cteaS == null) {
                                                            cteaS = "";
                                                        }
                                                        cteaS = cteaS.trim();
                                                        if (csectS == null) {
                                                            csectS = "";
                                                        }
                                                        csectS = csectS.trim();
                                                        if (ccntS == null) {
                                                            ccntS = "";
                                                        }
                                                        ccntS = ccntS.trim();
                                                        if (ccntS.equals("")) {
                                                            ccntS = "0";
                                                        }
                                                        // Only sections with a teacher, and not the
                                                        // student's current teacher, are candidates. The
                                                        // first such section is taken unless a wrap-around
                                                        // scan finds one with a lower load.
                                                        if (cteaS.equals("") == false && cteaS.equals(stucrrteaS) == false) {
                                                            resorecnumS = crecS;
                                                            // A zero-load candidate is taken at once. Otherwise
                                                            // the other sections are compared with it.
                                                            if (ccntS.equals("0") == false) {
                                                                int startI = vI + 1;
                                                                if (startI >= resocountsV.size()) {
                                                                    startI = 0;
                                                                }
                                                                if (startI != vI) {
                                                                    boolean foundrecBool = false;
                                                                    Vector t2V = null;
                                                                    String crec2S = "";
                                                                    String ctea2S = "";
                                                                    String csect2S = "";
                                                                    String ccnt2S = "";
                                                                    // walk the other sections once, wrapping to the start,
                                                                    // looking for the one with the lowest load
                                                                    int v2I = startI;
                                                                    // Scan ends: stop on a lower load, or when returning
                                                                    // to vI. On a tie, the later record is kept and its
                                                                    // load carries forward, so the last of several equal
                                                                    // sections wins. For example, loads 5 and 3 give the
                                                                    // second one; 4 and 4 also give the second one.
                                                                    while (true) {
                                                                        if (v2I >= resocountsV.size()) {
                                                                            break;
                                                                        }
                                                                        if (v2I == vI) {
                                                                            foundrecBool = true;
                                                                            break;
                                                                        }
                                                                        t2V = (Vector) resocountsV.elementAt(v2I);
                                                                        if (t2V != null && t2V.size() > 0) {
                                                                            ctea2S = t2V.elementAt(0).toString();
                                                                            // This check is on crec2S from the previous
                                                                            // iteration; it is not yet assigned for this element
                                                                            // at this point.
                                                                            if (crec2S == null) {
                                                                                crec2S = "";
                                                                            }
                                                                            crec2S = crec2S.trim();
                                                                            if (ctea2S.equals("") == false && ctea2S.equals(stucrrteaS) == false) {
                                                                                crec2S = t2V.elementAt(5).toString();
                                                                                csect2S = t2V.elementAt(6).toString();
                                                                                ccnt2S = t2V.elementAt(Integer.parseInt(semS)).toString();
                                                                                if (ctea2S == null) {
                                                                                    ctea2S = "";
                                                                                }
                                                                                ctea2S = ctea2S.trim();
                                                                                if (csect2S == null) {
                                                                                    csect2S = "";
                                                                                }
                                                                                csect2S = csect2S.trim();
                                                                                if (ccnt2S == null) {
                                                                                    ccnt2S = "";
                                                                                }
                                                                                ccnt2S = ccnt2S.trim();
                                                                                if (ccnt2S.equals("")) {
                                                                                    ccnt2S = "0";
                                                                                }
                                                                                int currcntI = Integer.parseInt(ccntS);
                                                                                int nextcntI = Integer.parseInt(ccnt2S);
                                                                                if (currcntI < nextcntI) {
                                                                                    foundrecBool = true;
                                                                                    break;
                                                                                } else if (nextcntI < currcntI) {
                                                                                    resorecnumS = crec2S;
                                                                                    foundrecBool = true;
                                                                                    break;
                                                                                } else {
                                                                                    resorecnumS = crec2S;
                                                                                    ccntS = ccnt2S;
                                                                                }
                                                                            }
                                                                        }
                                                                        // On reaching the end, wrap to index 0. If vI is 0
                                                                        // or 1, the wrap would only come back to vI or one
                                                                        // past it, so the scan ends there.
                                                                        if (v2I + 1 == resocountsV.size()) {
                                                                            v2I = -1;
                                                                            if (v2I + 1 >= vI) {
                                                                                foundrecBool = true;
                                                                                break;
                                                                            }
                                                                        }
                                                                        v2I++;
                                                                    }
                                                                    if (foundrecBool == false) {
                                                                        continue loop1;
                                                                    }
                                                                }
                                                            }
                                                            // The first candidate found settles the choice,
                                                            // which is now held in resorecnumS; later sections
                                                            // are not examined.
                                                            break;
                                                        }
                                                    }

                                                    int resoRecsParsedI = 0;
                                                    if (resorecnumS == null) {
                                                        resorecnumS = "";
                                                    }
                                                    resorecnumS = resorecnumS.trim();
                                                    // Locate the chosen record in the result set to read
                                                    // its full course, room and day data.
                                                    if (resorecnumS.equals("") == false) {
                                                        resoRS.first();
                                                        do {
                                                            String testrecnumS = resoRS.getString("recnum");
                                                            if (testrecnumS == null) {
                                                                testrecnumS = "";
                                                            }
                                                            testrecnumS = testrecnumS.trim();
                                                            if (testrecnumS.equals(resorecnumS)) {
                                                                try {
                                                                    reteaS = resoRS.getString("reteacher");
                                                                    resogdS = resoRS.getString("regrade");
                                                                    resoidS = resoRS.getString("restaffnum");
                                                                    resocourseS = resoRS.getString("recourse");
                                                                    resectionS = resoRS.getString("resection");
                                                                    reroomS = resoRS.getString("reroom");
                                                                    mS = resoRS.getString("remon");
                                                                    if (mS == null) {
                                                                        mS = "";
                                                                    }
                                                                    mS = mS.trim();
                                                                    tS = resoRS.getString("retue");
                                                                    if (tS == null) {
                                                                        tS = "";
                                                                    }
                                                                    tS = tS.trim();
                                                                    wS = resoRS.getString("rewed");
                                                                    if (wS == null) {
                                                                        wS = "";
                                                                    }
                                                                    wS = wS.trim();
                                                                    thS = resoRS.getString("rethu");
                                                                    if (thS == null) {
                                                                        thS = "";
                                                                    }
                                                                    thS = thS.trim();
                                                                    fS = resoRS.getString("refri");
                                                                    if (fS == null) {
                                                                        fS = "";
                                                                    }
                                                                    fS = fS.trim();
                                                                    sS = resoRS.getString("resat");
                                                                    if (sS == null) {
                                                                        sS = "";
                                                                    }
                                                                    sS = sS.trim();
                                                                    // Meeting days are packed in Monday-to-Saturday
                                                                    // order: M, T, W, R for Thursday, F, S. For example,
                                                                    // Mon/Wed/Fri gives "MWF".
                                                                    if (mS.equals("Y")) {
                                                                        redowS = "M";
                                                                    }
                                                                    if (tS.equals("Y")) {
                                                                        redowS = redowS + "T";
                                                                    }
                                                                    if (wS.equals("Y")) {
                                                                        redowS = redowS + "W";
                                                                    }
                                                                    if (thS.equals("Y")) {
                                                                        redowS = redowS + "R";
                                                                    }
                                                                    if (fS.equals("Y")) {
                                                                        redowS = redowS + "F";
                                                                    }
                                                                    if (sS.equals("Y")) {
                                                                        redowS = redowS + "S";
                                                                    }
                                                                    teaFoundBool = true;
                                                                } catch (Exception checkreso) {
                                                                    checkreso.printStackTrace();
                                                                    System.out.println("exception checkreso is:  " + checkreso.toString());
                                                                    resogdS = "";
                                                                }

                                                                if (reteaS == null) {
                                                                    reteaS = "";
                                                                }
                                                                reteaS = reteaS.trim();
                                                                if (resectionS == null) {
                                                                    resectionS = "";
                                                                }
                                                                resectionS = resectionS.trim();
                                                                if (reroomS == null) {
                                                                    reroomS = "";
                                                                }
                                                                reroomS = reroomS.trim();
                                                                if (resogdS == null) {
                                                                    resogdS = "";
                                                                }
                                                                resogdS = resogdS.trim();
                                                                if (redowS == null) {
                                                                    redowS = "";
                                                                }
                                                                redowS = redowS.trim();
                                                                if (resoidS == null) {
                                                                    resoidS = "";
                                                                }
                                                                resoidS = resoidS.trim();
                                                                if (resocourseS == null) {
                                                                    resocourseS = "";
                                                                }
                                                                resocourseS = resocourseS.trim();
                                                                break;
                                                            }
                                                        } while (resoRS.next());
                                                    }
                                                } catch (Exception findresorecerr) {
                                                    findresorecerr.printStackTrace();
                                                    System.out.println("in scAlternateStuScheduler.java, exception 'findresorecerr' is:  "
                                                            + findresorecerr.toString());
                                                }
                                            } else {
                                                // Setting this flag ends the period's student loop
                                                // after this student, and it suppresses the
                                                // per-student message further down.
                                                hasSectsForCperiodBool = false;
                                                String msgS = "NO MASTER SCHEDULE RECORD FOUND TO SCHEDULE FOR\n"
                                                        + "SEMESTER " + semS + " AND CLASS PERIOD " + ccpS + ".\n\n"
                                                        + "ALL SECTIONS FOR THIS SEMESTER AND CLASS PERIOD\n"
                                                        + "ARE FULL BASED ON THE MAX AND LOAD COUNTS IN THE\n"
                                                        + "MASTER SCHEDULE, AND STUDENTS SCHEDULED IN THIS\n"
                                                        + "PROGRAM.\n\n"
                                                        + "THE REST OF THE STUDENTS NOT YET SCHEDULED CAN NOT\n"
                                                        + "BE SCHEDULED TO THE ALTERNATE SCHEDULING SYSTEM FOR\n"
                                                        + "THIS SEMESTER AND CLASS PERIOD.\n\n"
                                                        + "IF YOU DID NOT SELECT TO OVERLOAD TEACHERS ON THE\n"
                                                        + "SETUP SCREEN, YOU MAY NEED TO SELECT THE OVERLOAD\n"
                                                        + "OPTION TO SCHEDULE ALL STUDENTS, AND RUN THIS\n"
                                                        + "PROGRAM AGAIN.\n\n"
                                                        + "THIS PROGRAM WILL CONTINUE TO THE NEXT CLASS PERIOD\n"
                                                        + "OR SEMESTER IF ANY ARE LEFT TO SCHEDULE.\n";
                                                myDialog = new showDialog(this.getContentPane(), msgS, true);
                                            }

                                            if (teaFoundBool == true) {
                                                stcodeS = getcourseinfo(resocourseS, resogdS, schoolDistrictS);
                                                if (stcodeS == null) {
                                                    stcodeS = "";
                                                }
                                                stcodeS = stcodeS.trim();
                                                PreparedStatement inschedPS = null;
                                                try {
                                                    insschedS = "insert into altschedprd "
                                                            + "(scgrdprd,scclsprd,scclsrm,scsec,sccor,sctea, "
                                                            + "scgrade,scdow, scyear,scschool,scdistrict,"
                                                            + "scsidno,sclname,scfsname,scmidname,scstaffnum,"
                                                            + "sccorcode,scuserchange,scchangestartdate) "
                                                            + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
                                                            + "to_date(?,'MM/DD/YYYY'))";
                                                    // Each value is cut to its column width before the
                                                    // insert. The shared fields (semester, period, year,
                                                    // school and district) are overwritten in place too.
                                                    // With 2 and 4 for semester and year, the usual
                                                    // values pass through unchanged.
                                                    semS = mutil.trimData(semS, 2);
                                                    ccpS = mutil.trimData(ccpS, 2);
                                                    reroomS = mutil.trimData(reroomS, 6);
                                                    resectionS = mutil.trimData(resectionS, 12);
                                                    resocourseS = mutil.trimData(resocourseS, 16);
                                                    reteaS = mutil.trimData(reteaS, 25);
                                                    resogdS = mutil.trimData(resogdS, 2);
                                                    redowS = mutil.trimData(redowS, 7);
                                                    userYearS = mutil.trimData(userYearS, 4);
                                                    schoolNumberS = mutil.trimData(schoolNumberS, 9);
                                                    schoolDistrictS = mutil.trimData(schoolDistrictS, 6);
                                                    sidnoS = mutil.trimData(sidnoS, 9);
                                                    lnameS = mutil.trimData(lnameS, 25);
                                                    fnameS = mutil.trimData(fnameS, 25);
                                                    mnameS = mutil.trimData(mnameS, 25);
                                                    resoidS = mutil.trimData(resoidS, 9);
                                                    stcodeS = mutil.trimData(stcodeS, 12);
                                                    inschedPS = dl.prepareStatement(insschedS, false);
                                                    inschedPS.setString(1, semS);
                                                    inschedPS.setString(2, ccpS);
                                                    inschedPS.setString(3, reroomS);
                                                    inschedPS.setString(4, resectionS);
                                                    inschedPS.setString(5, resocourseS);
                                                    inschedPS.setString(6, reteaS);
                                                    inschedPS.setString(7, resogdS);
                                                    inschedPS.setString(8, redowS);
                                                    inschedPS.setString(9, userYearS);
                                                    inschedPS.setString(10, schoolNumberS);
                                                    inschedPS.setString(11, schoolDistrictS);
                                                    inschedPS.setString(12, sidnoS);
                                                    inschedPS.setString(13, lnameS);
                                                    inschedPS.setString(14, fnameS);
                                                    inschedPS.setString(15, mnameS);
                                                    inschedPS.setString(16, resoidS);
                                                    inschedPS.setString(17, stcodeS);
                                                    inschedPS.setString(18, lognameS);
                                                    // currdateS must be in MM/DD/YYYY form to match the
                                                    // to_date mask in the statement.
                                                    inschedPS.setString(19, currdateS);
                                                    if (debugBool == true) {
                                                        System.out.println("query to insert new sched record for student is:  "
                                                                + inschedPS.toString());
                                                    }
                                                    inschedPS.executeUpdate();
                                                    if (debugBool == true) {
                                                        System.out.println("ALT SCHEDULED:  TEA > " + reteaS + " SEM > " + semS + "  CP > "
                                                                + ccpS + "  TO:  " + lnameS + ", " + fnameS + " " + mnameS + " ("
                                                                + sidnoS + ")");
                                                    }
                                                    // Record the placement in the in-memory load count
                                                    // for the chosen section's semester column.
                                                    numschedsCreatedI++;
                                                    try {
                                                        for (int rI = 0; rI < resocountsV.size(); rI++) {
                                                            Vector tV = (Vector) resocountsV.elementAt(rI);
                                                            String tecnumS = tV.elementAt(5).toString();
                                                            if (tecnumS == null) {
                                                                tecnumS = "";
                                                            }
                                                            tecnumS = tecnumS.trim();
                                                            if (tecnumS.equals(resorecnumS)) {
                                                                String mcntS = tV.elementAt(Integer.parseInt(semS)).toString();
                                                                if (mcntS == null) {
                                                                    mcntS = "";
                                                                }
                                                                mcntS = mcntS.trim();
                                                                if (mcntS.equals("")) {
                                                                    mcntS = "0";
                                                                }
                                                                int mcntI = Integer.parseInt(mcntS);
                                                                mcntI++;
                                                                tV.setElementAt(String.valueOf(mcntI), Integer.parseInt(semS));
                                                                resocountsV.setElementAt(tV, rI);
                                                                // Without overload, a section is dropped from the
                                                                // candidates once its load reaches its max. A blank
                                                                // max counts as 0, so such a section is dropped
                                                                // after its first student.
                                                                if (overloadCB.isSelected() == false) {
                                                                    try {
                                                                        String tmaxS = tV.elementAt(7).toString();
                                                                        if (tmaxS == null) {
                                                                            tmaxS = "";
                                                                        }
                                                                        tmaxS = tmaxS.trim();
                                                                        if (tmaxS.equals("")) {
                                                                            tmaxS = "0";
                                                                        }
                                                                        int tmaxI = Integer.parseInt(tmaxS);
                                                                        if (mcntI >= tmaxI) {
                                                                            // Removing the entry here is fine only because the
                                                                            // loop breaks right after it.
                                                                            resocountsV.removeElementAt(rI);
                                                                        }
                                                                    } catch (Exception removmax) {
                                                                        removmax.printStackTrace();
                                                                    }
                                                                }
                                                                break;
                                                            }
                                                        }
                                                    } catch (Exception upldcnt) {
                                                        upldcnt.printStackTrace();
                                                        System.out.println("in scAlternateStuScheduler.java, method schedulestus, "
                                                                + "exception 'upldcnt' is:  " + upldcnt.toString());
                                                    }
                                                } catch (Exception insnewrec) {
                                                    insnewrec.printStackTrace();
                                                    System.out.println("exception insnewrec is:  " + insnewrec.toString());
                                                }
                                            } else if (hasSectsForCperiodBool) {
                                                System.out.println("");
                                                String msgS = "NO MASTER SCHEDULE RECORD FOUND TO SCHEDULE FOR:\n\n"
                                                        + "SIDNO:  " + sidnoS + "\n"
                                                        + "SECTION " + stusectS + "\n"
                                                        + "TEACHER:  " + stucrrteaS + "\n"
                                                        + "SEMESTER:  " + semS + "\n"
                                                        + "CLASS PERIOD " + ccpS + "\n";

                                                myDialog = new showDialog(this.getContentPane(), msgS, true);
                                            }
                                        } catch (Exception insnewsched) {
                                            insnewsched.printStackTrace();
                                            System.out.println("exception inewsched is:  " + insnewsched.toString());
                                        }
                                    }

                                    // Advance the loop. A next row in schedRS is peeked and
                                    // stepped back, because the while condition calls next()
                                    // again. Once schedRS is exhausted, the next queued entry for
                                    // this semester and period is taken instead, and foundcpBool
                                    // keeps the loop going.
                                    if (hasSectsForCperiodBool) {
                                        lastsidnoS = sidnoS;
                                        foundcpBool = false;
                                        if (schedRS != null && schedRS.next()) {
                                            schedRS.previous();
                                        } else {
                                            try {
                                                if (duplicatedSectionsV != null && duplicatedSectionsV.size() > 0) {
                                                    for (int dcntI = 0; dcntI < duplicatedSectionsV.size(); dcntI++) {
                                                        Vector dcolsV = (Vector) duplicatedSectionsV.elementAt(dcntI);
                                                        if (dcolsV != null && dcolsV.size() > 0) {
                                                            String tsemS = dcolsV.elementAt(0).toString();
                                                            if (tsemS == null) {
                                                                tsemS = "";
                                                            }
                                                            tsemS = tsemS.trim();
                                                            String tcpS = dcolsV.elementAt(1).toString();
                                                            if (tcpS == null) {
                                                                tcpS = "";
                                                            }
                                                            tcpS = tcpS.trim();
                                                            if (tsemS.equals(semS) && tcpS.equals(ccpS)) {
                                                                foundcpBool = true;
                                                                sidnoS = dcolsV.elementAt(2).toString();
                                                                stusectS = dcolsV.elementAt(3).toString();
                                                                stucrrteaS = dcolsV.elementAt(4).toString();
                                                                lnameS = dcolsV.elementAt(5).toString();
                                                                fnameS = dcolsV.elementAt(6).toString();
                                                                mnameS = dcolsV.elementAt(7).toString();
                                                                duplicatedSectionsV.removeElementAt(dcntI);
                                                                if (sidnoS == null) {
                                                                    sidnoS = "";
                                                                }
                                                                sidnoS = sidnoS.trim();
                                                                if (stusectS == null) {
                                                                    stusectS = "";
                                                                }
                                                                stusectS = stusectS.trim();
                                                                if (stucrrteaS == null) {
                                                                    stucrrteaS = "";
                                                                }
                                                                stucrrteaS = stucrrteaS.trim();
                                                                if (lnameS == null) {
                                                                    lnameS = "";
                                                                }
                                                                lnameS = lnameS.trim();
                                                                if (fnameS == null) {
                                                                    fnameS = "";
                                                                }
                                                                fnameS = fnameS.trim();
                                                                if (mnameS == null) {
                                                                    mnameS = "";
                                                                }
                                                                mnameS = mnameS.trim();
                                                            }
                                                        }
                                                        dcolsV = null;
                                                        if (foundcpBool == true) {
                                                            break;
                                                        }
                                                    }
                                                }
                                            } catch (Exception testdupcps) {
                                                testdupcps.printStackTrace();
                                                System.out.println("in method 'schedulestus', exception 'testdupcps' is:  "
                                                        + testdupcps.toString());
                                            }
                                        }
                                    }
                                    moreForThisPeriodBool = foundcpBool;
                                } while (((schedRS.next() || moreForThisPeriodBool) && hasSectsForCperiodBool));
                            } else {
                                // No sections are found in the master schedule for this period, so
                                // its queued multi-period entries are discarded. Removing while
                                // scanning forward skips the element that shifts into the removed
                                // slot.
                                try {
                                    for (int remI = 0; remI < duplicatedSectionsV.size(); remI++) {
                                        Vector dcolsV = (Vector) duplicatedSectionsV.elementAt(remI);
                                        if (dcolsV != null && dcolsV.size() > 0) {
                                            String tsemS = dcolsV.elementAt(0).toString();
                                            if (tsemS == null) {
                                                tsemS = "";
                                            }
                                            tsemS = tsemS.trim();
                                            String tcpS = dcolsV.elementAt(1).toString();
                                            if (tcpS == null) {
                                                tcpS = "";
                                            }
                                            tcpS = tcpS.trim();
                                            if (tsemS.equals(semS) && tcpS.equals(ccpS)) {
                                                duplicatedSectionsV.removeElementAt(remI);
                                            }
                                        }
                                    }
                                } catch (Exception remmissdups) {
                                    remmissdups.printStackTrace();
                                    System.out.println("in method 'schedulestus', exception remmissdups is:  "
                                            + remmissdups.toString());
                                }
                            }
                        }
                    }
                }
            }
            // Clears the SEL checkmarks only when at least one row was inserted, so a run that
            // inserts nothing keeps the user's selection.
            if (numschedsCreatedI > 0) {
                try {
                    for (int uI = 0; uI < stusTbl.getModel().getRowCount(); uI++) {
                        stusTbl.getModel().setValueAt(new Boolean(false), uI, gettablecolnumbyheadname("SEL", stusTbl));
                    }
                } catch (Exception resetcheckmark) {
                    resetcheckmark.printStackTrace();
                    System.out.println("exception resetcheckmark is:  " + resetcheckmark);
                }
            }
            myDialog = new showDialog(this.getContentPane(), "FINISHED PROCESSING", true);
            showedFinBool = true;
            stopselection();
        } catch (Exception schedstusall) {
            schedstusall.printStackTrace();
            System.out.println("in method 'schedulestus', exception schedstusall is:  " + schedstusall.toString());
            myDialog = new showDialog(this.getContentPane(),
                    "Problem scheduling the students.\n\nERROR:\n\n" + schedstusall.toString(), true);
        }
        // Shows the finish dialog on the error path, so the user always gets one; on success it
        // was already shown.
        if (showedFinBool == false) {
            myDialog = new showDialog(this.getContentPane(), "FINISHED PROCESSING", true);
        }
        // stopselection may already have run on the success path. It is called again
        // unconditionally so the progress UI is closed after an error too.
        try {
            stopselection();
        } catch (Exception stopsel) {
            stopsel.printStackTrace();
            System.out.println("exception stopsel is:  " + stopsel.toString());
            System.out.println("was trying to close progress bar");
        }
    }


}
