package pams.sched;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.sched.scCourseUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scCorCatalog extends JFrame {

    /** for scCourseUtility class **/
    scCourseUtility cutil;

    /** for school number **/
    String schoolNumberS = "";

    /** for school year **/
    String schoolYearS = "";

    /** for school district **/
    String schoolDistrictS = "";

    /** for original school code **/
    String origschoolS = "";

    /** passport holds the localized strings **/
    Passport passport = null;

    /** dialog for copying a course to other grades **/
    JDialog copyDial;

    /** holds the values of a course populated in the pane **/
    String[] ValueS;

    /** for setting display fields **/
    Color panelbg = new Color(102, 153, 153);
    Color ltGreen = new Color(204, 255, 204);

    /** for tracking what scheduling student to show the class for **/
    boolean saveSchAsDefBool = true;
    String userSchS = "";

    /** holds our link to the master sql connection **/
    private Master master = null;

    private int checkMschedTscptGrades(String courseS, String gradeS, String actiontypeS, boolean resoonlyB) {
        //here we will display a message if the course resides in the Master Schedule, History Transcript or Student Schedule files
        //and give the user a confirm box that they can still go on with the action if they choose to do so...
        if (courseS == null) {
            courseS = "";
        }
        courseS = courseS.trim();
        if (gradeS == null) {
            gradeS = "";
        }
        gradeS = gradeS.trim();
        if (actiontypeS == null) {
            actiontypeS = "";
        }
        actiontypeS = actiontypeS.trim();
        actiontypeS = actiontypeS.toUpperCase();
        // If the course, grade or action type is blank, no file lookups are done; the user only
        // gets a plain confirm box naming the blank values, and its answer is returned as is.
        if (courseS.equals("") || gradeS.equals("") || actiontypeS.equals("")) {
            System.out.println("in method 'checkMschedTscptGrades', not allowing a deletion");
            String msgS = passport.getString("scCorCatalog_msched_tscprt_crs_test");
            msgS = msgS + courseS + passport.getString("general_newline");
            msgS = msgS + passport.getString("scCorCatalog_gd_msg") + gradeS + passport.getString("general_newline");
            msgS = msgS + passport.getString("scCorCatalog_act_type_msg") + actiontypeS + passport.getString("general_newline");
            msgS = msgS + passport.getString("general_newline");
            int n = scUtility.warningConfirm(msgS + passport.getString("scCorCatalog_cont_with_msg") + actiontypeS + " ?" );
            return n;
        } else {
            Vector resoV = null;
            // n starts at -10, and this value is returned only if no confirm dialog sets it.
            int n = -10;
            try {
                boolean isintscriptB = false;
                boolean isinschedB = false;
                if (courseS == null) {
                    courseS = "";
                }
                courseS = courseS.trim();
                if (gradeS == null) {
                    gradeS = "";
                }
                gradeS = gradeS.trim();
                if (gradeS.length() < 2) {
                    // Left-pads the grade with zeros to at least two characters, so "9" becomes
                    // "09"; grades already two or more characters long are left as they are.
                    do {
                        gradeS = "0" + gradeS;
                    } while (gradeS.length() < 2);
                }
                int gdI = -10;
                try {
                    gdI = Functions.atoi(gradeS);
                } catch (Exception convtscriptgd) {
                    System.out.println("exception convtscriptgd is:  " + convtscriptgd);
                }
                Vector schedyearsV = new Vector(1, 1);
                // When resoonlyB is true, the transcript and student schedule lookups are skipped
                // and only the master schedule is checked, so isintscriptB and isinschedB stay
                // false.
                if (!resoonlyB) {
                    isintscriptB = isinTScripts(courseS, gradeS, schoolDistrictS, schoolNumberS);
                    schedyearsV = isinSchedprd(schoolYearS, courseS, gradeS, schoolDistrictS, schoolNumberS);
                    // A null result from the schedule lookup is treated as no years found, so the
                    // size checks below never see a null vector.
                    if (schedyearsV == null) {
                        schedyearsV = new Vector(1, 1);
                    }
                    if (schedyearsV.size() > 0) {
                        isinschedB = true;
                    }
                }
                DisplayMessage dm = new DisplayMessage(passport.getString("scCorCatalog_msched_crs_check_msg"));
                resoV = new Vector(1, 1);
                try {
                    ResultSet resoRS = cutil.crsIsInMasterSchedule(schoolDistrictS, courseS, gradeS, master.getConnection(), schoolYearS, true);
                    // Only rows with a non-blank reyear value are collected; if the result set is
                    // null or empty, resoV stays empty and the master schedule counts as not
                    // containing the course.
                    if (resoRS != null && resoRS.first()) {
                        do {
                            String ryrS = resoRS.getString("reyear");
                            if (ryrS == null) {
                                ryrS = "";
                            }
                            ryrS = ryrS.trim();
                            if (!ryrS.equals("")) {
                                resoV.addElement(ryrS);
                            }
                        } while (resoRS.next());
                    }
                } catch (Exception getresorecsex) {
                    System.out.println("exception getresorecsex is:  " + getresorecsex);
                }
                // The progress message is closed before any confirm dialog opens, so it never
                // stays on screen behind the question.
                try {
                    dm.setVisible(false);
                    dm.dispose();
                    dm = null;
                } catch (Exception closemd) {
                }
                int size = resoV.size();
                int schedsizeI = schedyearsV.size();
                // The detailed HTML warning is shown only when the course turns up in at least one
                // of the three sources; otherwise the simpler confirm box further down is used.
                if (size >= 1 || isintscriptB || isinschedB) {
                    String msgS = "";
                    if (isintscriptB) {
                        msgS = "<font color=red>TRANSCRIPT FILE</font><br>";
                    }
                    if (isinschedB) {
                        if (msgS.length() > 0) {
                            msgS = msgS + passport.getString("general_html_newline");
                        }
                        if (schedsizeI > 0) {
                            StringBuffer list = new StringBuffer("{ ");
                            int yearcntrI = 0;
                            // Builds a list like "{ 2001, 2002 }". A line break is added after the
                            // comma once the counter passes ten, which is every eleventh year, so
                            // long lists wrap instead of making one very wide dialog.
                            for (int h = 0; h < schedsizeI; h++) {
                                yearcntrI++;
                                list.append(schedyearsV.elementAt(h).toString());
                                if (h != (schedsizeI - 1)) {
                                    list.append(", ");
                                    if (yearcntrI > 10) {
                                        yearcntrI = 0;
                                        list.append(passport.getString("general_html_newline"));
                                    }
                                } else {
                                    list.append(" }" + passport.getString("general_html_newline"));
                                }
                            }
                            msgS = msgS + "<font color=red>STUDENT SCHEDULE FILE FOR YEAR(s):<br><br>" + list.toString() + passport.getString("general_html_end_font_tag");
                        }
                    }
                    if (msgS.length() > 0) {
                        msgS = msgS + passport.getString("general_html_newline");
                    }
                    if (size > 0) {
                        StringBuffer list = new StringBuffer("{ ");
                        int yearcntrI = 0;
                        // Same list format and same wrapping every eleventh year as the student
                        // schedule list above, but built from the master schedule years.
                        for (int h = 0; h < size; h++) {
                            yearcntrI++;
                            list.append(resoV.elementAt(h).toString());
                            if (h != (size - 1)) {
                                list.append(", ");
                                if (yearcntrI > 10) {
                                    yearcntrI = 0;
                                    list.append(passport.getString("general_html_newline"));
                                }
                            } else {
                                list.append(" }" + passport.getString("general_html_newline"));
                            }
                        }
                        msgS = msgS + "<font color=red>MASTER SCHEDULE FOR YEAR(s):<br><br>" + list.toString() + passport.getString("general_html_end_font_tag");
                    }
                    // The obsolete hint is shown only when actiontypeS matches the localized
                    // upper-case delete word; actiontypeS was upper-cased above so that this
                    // comparison works.
                    if (actiontypeS.equals(passport.getString("general_delete_upper"))) {
                        msgS = msgS + "<br><br><font color=red>YOU CAN MAKE THE COURSE OBSOLETE INSTEAD OF DELETING IT!</font><br><br>";
                    }
                    if (!msgS.equals("")) {
                        msgS = msgS + "<br>Do you still want to <font color=red>" + actiontypeS + "</font> this course master record?<br>";
                        msgS = "<html><body>WARNING:   this course is in the following files:<br><br>" + msgS + "</body></html>";
                    }
                    String titleS = actiontypeS + passport.getString("scCorCatalog_crs_w_colons1") + courseS + passport.getString("scCorCatalog_gd_w_parencolons") + gradeS + ")";
                    // The return value is the JOptionPane answer, where YES_OPTION is 0, so
                    // callers have to compare it against the JOptionPane constants.
                    n = JOptionPane.showConfirmDialog(this, msgS, titleS, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                    try {
                        resoV.clear();
                        resoV.removeAllElements();
                    } catch (Exception resetresov) {
                    }
                    resoV = null;
                    return n;
                } else {
                    n = scUtility.warningConfirm(passport.getString("scCorCatalog_wish_to_msg") + " " + actiontypeS + " " + passport.getString("scCorCatalog_course_colon_msg") + " " + courseS);
                }
                try {
                    resoV.clear();
                    resoV.removeAllElements();
                } catch (Exception resetresov) {
                }
            } catch (Exception checkfilesex) {
                System.out.println("exception checkfilesex is:  " + checkfilesex);
                n = 1;
                new showDialog(getContentPane(), passport.getString("scCorCatalog_existcrs_noact_msg") + checkfilesex, true);
            }
            resoV = null;
            return n;
        }
    }

    /**
     * Returns true when the add may go ahead, meaning either the course and grade combination is
     * not found in the course file or the user chooses to continue anyway. If the course, grade or
     * district is blank, it returns true without any lookup.
     */
    private boolean checkgdname(String mycorS, String mygdS, String mydistS) {
        //check and see if the course and grade being added already exists
        if (mycorS == null) {
            mycorS = "";
        }
        mycorS = mycorS.trim();
        if (mygdS == null) {
            mygdS = "";
        }
        mygdS = mygdS.trim();
        if (mydistS == null) {
            mydistS = "";
        }
        mydistS = mydistS.trim();
        if (!mycorS.equals("") && !mygdS.equals("") && !mydistS.equals("")) {

            try {
                // A grade that is not numeric throws here and is handled by the outer catch, which
                // asks the user whether to continue, the same way a lookup failure is handled.
                int gdI = Integer.parseInt(mygdS);
                try {
                    ResultSet mycourseRS = cutil.checkGdName(origschoolS, mycorS, gdI, master.getConnection(), mydistS);
                    if (mycourseRS != null && mycourseRS.first()) {
                        //the course exists with the same grade in the course file...
                        try {
                            mycourseRS.close();
                            mycourseRS = null;
                        } catch (Exception closecrsrs) {
                        }
                        int okI = JOptionPane.showOptionDialog(this, passport.getString("scCorCatalog_crsgdexists_cont_msg"), passport.getString("scCorCatalog_changerec_msg"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, null, null);
                        // showOptionDialog returns YES_OPTION, which has the same value as
                        // OK_OPTION (0), so only a yes answer lets the duplicate through; closing
                        // the dialog counts as no.
                        if (okI != JOptionPane.OK_OPTION) {
                            return false;
                        } else {
                            return true;
                        }
                    } else {
                        //do nothing, allow the user to add the course grade combination
                        return true;
                    }
                } catch (Exception chkcrsfex) {
                    System.out.println("exception chkcrsfex is:  " + chkcrsfex.toString());
                    String mymsgS = passport.getString("scCorCatalog_crsgd_exists_cont_msg") + chkcrsfex + passport.getString("general_newline") + passport.getString("general_newline");
                    int okI = JOptionPane.showOptionDialog(this, mymsgS, passport.getString("scCorCatalog_changerec_msg"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, null, null);
                    if (okI == JOptionPane.OK_OPTION) {
                        return true;
                    } else {
                        return false;
                    }
                }
                
            } catch (Exception checkcrsfsrecex) {
                System.out.println("exception checkcrsfsrecex is:  " + checkcrsfsrecex.toString());
                System.out.println("was checking to see if following exists in the courses file:");
                System.out.println("Course:  " + mycorS + ",  grade:  " + mygdS);
                String mymsgS = passport.getString("scCorCatalog_crsgd_exists_cont_msg") + checkcrsfsrecex + passport.getString("general_newline") + passport.getString("general_newline");
                int okI = JOptionPane.showOptionDialog(this, mymsgS, passport.getString("scCorCatalog_changerec_msg"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, null, null);
                if (okI == JOptionPane.OK_OPTION) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            //if any of them are empty or null, then return true, and let the user edit the records
            return true;
        }
    }

    /**
     * Shows a modal dialog listing the grades this course can be copied to, each with a selection
     * checkbox. The copy happens only when OK is pressed, and every way of closing the dialog
     * refreshes the course list with getList(false).
     */
    private void showSaveCopies(int mycopygdI, String mycrsS) {
        try {
            Vector copygradesV = new Vector(1, 1);
            //create the rows, we will have a boolean column, and then another column for the grade
            for (int nxtgdI = -1; nxtgdI < 9; nxtgdI++) {
                if (nxtgdI != mycopygdI) {
//add every grade except the one being copied
                    Vector copycolsV = new Vector(1, 1);
                    copycolsV.addElement(new Boolean("false"));
                    String tmpgdS = "";
                    tmpgdS = String.valueOf(nxtgdI);
                    // Pads only single-character grades, so 5 becomes "05", but -1 is already two
                    // characters long and stays "-1".
                    if (tmpgdS.length() < 2) {
                        tmpgdS = "0" + tmpgdS;
                    }
                    copycolsV.addElement(tmpgdS);
                    copygradesV.addElement(copycolsV);
                }
            }
            Vector gradesHV = new Vector(1, 1);
            gradesHV.addElement("SEL");
            gradesHV.addElement(passport.getString("scCorCatalog_col_GD"));
            try {
                // Any earlier copy dialog is disposed first, so only one copy dialog is ever held
                // in copyDial.
                if (copyDial != null) {
                    copyDial.setVisible(false);
                    copyDial.dispose();
                    copyDial = null;
                }
            } catch (Exception closeoldcopydial) {
                System.out.println("exception closeoldcopydial is:  " + closeoldcopydial);
            }
            copyDial = new JDialog(this, passport.getString("scCorCatalog_copycrsnamed_msg") + mycrsS, true);
            copyDial.setSize(new Dimension(300, 300));
            copyDial.setLocation(480, 250);
            sccatgradeModel cgm = new sccatgradeModel(copygradesV, gradesHV, copygradesV.size(), gradesHV.size());
            final JTable copyT = new JTable(cgm);
            JScrollPane copyScroll = new JScrollPane(copyT, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            copyT.setPreferredScrollableViewportSize(new Dimension((copyDial.getWidth() - 50), 200));
            copyScroll.setBackground(panelbg);
            JPanel copymainP = new JPanel(new BorderLayout());
            JPanel copytopP = new JPanel();
            JLabel copyhP = new JLabel(passport.getString("scCorCatalog_selgdcopy_msg"));
            copymainP.setBackground(ltGreen);
            copytopP.setBackground(ltGreen);
            copytopP.add(copyhP);
            JPanel copymidP = new JPanel(new GridLayout(1, 1));
            JPanel copybotP = new JPanel(new GridLayout(1, 3));
            copymidP.setBackground(ltGreen);
            copybotP.setBackground(ltGreen);
            copymidP.add(copyScroll);
            copyScroll.setBackground(ltGreen);
//adjust the size
            TableColumn copiescolumn = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            TableModel copiestablemodel = copyT.getModel();
            int maxcolumns = copiestablemodel.getColumnCount();
            copyT.sizeColumnsToFit(0);

            // Only the grade column, model index 1, gets fixed widths; the selection column keeps
            // whatever sizeColumnsToFit gives it.
            copiescolumn = copyT.getColumnModel().getColumn(1);
            if (copiescolumn == null) {
                return;
            }
            if (copiescolumn.getModelIndex() == 1) { //the grade column
                copiescolumn.setMinWidth(0);
                copiescolumn.setMaxWidth(300);
                copiescolumn.setPreferredWidth(150);
                copiescolumn.setWidth(150);
            }

            copyT.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent e) {
                    try {
//toggle the selection
                        int selectedRowI = copyT.getSelectedRow();
                        int colClickedI = copyT.getSelectedColumn();
                        if (selectedRowI > -1) {
                            // Reads the current selection state through toString(), so the cell
                            // may hold either a Boolean or a String "true"/"false"; any value
                            // other than "false" flips the row to unselected.
                            Object tmpObj = copyT.getModel().getValueAt(selectedRowI, 0);
                            String selS = tmpObj.toString();
                            if (selS == null) {
                                selS = "";
                            }
                            String val1S = (String) copyT.getModel().getValueAt(selectedRowI, 1);
                            if (val1S == null) {
                                val1S = "";
                            }
                            val1S = val1S.trim();
                            Vector newValsV = new Vector(1, 1);
                            if (selS.trim().equals("false")) {
                                newValsV.addElement(new Boolean(true));
                            } else {
                                newValsV.addElement(new Boolean(false));
                            }
                            newValsV.addElement(val1S);
                            // The whole row of new values is handed to the model as a Vector along
                            // with the clicked column. How that Vector is stored depends on
                            // sccatgradeModel.setValueAt.
                            copyT.getModel().setValueAt(newValsV, selectedRowI, colClickedI);
                            copyT.revalidate();
                            copyT.repaint();
                        }
                    } catch (Exception valChEx) {
                        valChEx.printStackTrace();
                        System.out.println("unable to toggle the sel copiescolumn");
                    }
                }
            });


            UIButton unselB = new UIButton(passport.getString("scCorCatalog_UNSELECTButton"),
                    passport.getString("scCorCatalog_UNSELECTButton_tip"));
            unselB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    for (int nxtsI = 0; nxtsI < copyT.getRowCount(); nxtsI++) {
                        Object gdO = copyT.getModel().getValueAt(nxtsI, 1);
                        String gdS = "";
                        if (gdO == null) {
                            gdS = "";
                        } else {
                            gdS = gdO.toString();
                        }
                        if (gdS == null) {
                            gdS = "";
                        }
                        gdS = gdS.trim();
                        if (gdS.equals("")) {
                            System.out.println("in 'unselect' action, found an empty grade for row:  " + nxtsI);
                        }
//deselect each row
                        Vector newValsV = new Vector(1, 1);
                        newValsV.addElement(new Boolean(false));
                        newValsV.addElement(gdS);
                        // The Vector is always passed with column 0, no matter which column was
                        // clicked, so that every row ends up unselected in the same way.
                        copyT.getModel().setValueAt(newValsV, nxtsI, 0);
                    }
                    copyT.revalidate();
                    copyT.repaint();
                }
            });
            UIButton copyokB = new UIButton(passport.getString("ok_general_upper"),
                    passport.getString("scCorCatalog_copyOKButton_tip"));
            copyokB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    try {
//check all the marked values, and save the record, then close the dialog
                        for (int nxtrowI = 0; nxtrowI < copyT.getRowCount(); nxtrowI++) {
//check each row, see if the 'SEL' is set as true
                            String selS = copyT.getValueAt(nxtrowI, 0).toString();
                            if (selS == null) {
                                selS = "";
                            }
                            selS = selS.trim();
                            if (selS.equals("true")) {
//get the grade of the selected row
                                String usergdS = copyT.getValueAt(nxtrowI, 1).toString();
//we have no need to know what are the true/false values of the remainder of the 1st column, we just need the grades selected
                                if (usergdS == null) {
                                    usergdS = "";
                                }
                                usergdS = usergdS.trim();
                                int usergdI = -10;
                                try {
//make sure and update the 'usergdI' variable if an exception is thrown
                                    usergdI = Functions.atoi(usergdS);
                                } catch (Exception convgdex) {
                                    System.out.println("unable to convert following grade from a string");
                                    System.out.println("to an integer:  " + usergdS + ", unable to check for existing course");
                                    usergdI = -10;
                                }
//check the name repetition, and enable the saving of the record...
                                if (!cutil.checkNameRepetition2(mycrsS, usergdI, schoolDistrictS, origschoolS, master.getConnection())) {
                                    cutil.copyRecords(usergdI, ValueS, saveSchAsDefBool, schoolNumberS, userSchS,
                                            schoolDistrictS, schoolYearS, master.getConnection());
                                } else {
                                    String msgS = passport.getString("scCorCatalog_crsexists_update_msg") + " " + mycrsS + " " + passport.getString("scCorCatalog_crsexists_update_msg2") + " " + usergdI + " " + passport.getString("scCorCatalog_crsexists_update_msg3") + " ";
                                    int okI = JOptionPane.showOptionDialog(copyDial, msgS, passport.getString("scCorCatalog_copycourserecord_msg"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, null, null);
//check and see if the user wants to update the record
                                    if (okI == JOptionPane.OK_OPTION) {
                                        cutil.copyRecords(usergdI, ValueS, saveSchAsDefBool, schoolNumberS, userSchS,
                                                schoolDistrictS, schoolYearS, master.getConnection());
                                    }
                                }
                            }
                        }
                        // The message saying all courses were copied is shown even when the user
                        // declined some of the overwrites.
                        new showDialog(copyDial.getContentPane(), passport.getString("scCorCatalog_allcrs_copied_msg"), true);
                        copyDial.setVisible(false);
                        copyDial = null;
                        copyT.setVisible(false);
                    } catch (Exception remcopyscrnexok) {
                        System.out.println("exception remcopyscrnexok is:  " + remcopyscrnexok);
                    }
                    // Runs even when the copy loop throws partway through, so the list always
                    // shows the grades that were already copied.
                    getList(false);
                }
            });
            UIButton copycancelB = new UIButton(passport.getString("scCorCatalog_copyClOSEButton"),
                    passport.getString("scCorCatalog_copyClOSEButton_tip"));
            copycancelB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    try {
                        // The dialog is hidden and the field is cleared but the dialog is not
                        // disposed here; the next call to showSaveCopies disposes only a dialog
                        // that is still held in copyDial.
                        copyDial.setVisible(false);
                        copyDial = null;
                        copyT.setVisible(false);
                    } catch (Exception remcopyscrnex) {
                        System.out.println("exception remcopyscrnex is:  " + remcopyscrnex);
                    }
                    getList(false);
                }
            });

            copyDial.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent we) {
                    try {
                        copyDial.setVisible(false);
                        copyDial = null;
                        copyT.setVisible(false);
                    } catch (Exception remcopycloseex) {
                        System.out.println("exception remcopycloseex is:  " + remcopycloseex);
                    }
                    getList(false);
                }

            });
            copybotP.add(copyokB);
            copybotP.add(copycancelB);
            copybotP.add(unselB);
            copyDial.getContentPane().add(copymainP);
            copymainP.add(copytopP, BorderLayout.NORTH);
            copymainP.add(copymidP, BorderLayout.CENTER);
            copymainP.add(copybotP, BorderLayout.SOUTH);
            copyScroll.setVisible(true);
            copyT.setVisible(true);
            copyDial.repaint();
            copymidP.repaint();
            copymidP.revalidate();
            copymainP.repaint();
            copymainP.revalidate();
            copyDial.setVisible(true);
        } catch (Exception shownumcopiesex) {
            System.out.println("exception shownumcopiesex is:  " + shownumcopiesex);
            new showDialog(getContentPane(), passport.getString("scCorCatalog_unab_show_copies_msg")
                    + shownumcopiesex, true);
        }
    }


}
