package pams.sched;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.sched.scCourseUtility;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableColumnModel;
import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.showDialog;

// class scCorCatalog
public class scCorCatalog extends JFrame {

    scCourseUtility cutil;
    String lognameS = "";
    String stheaderclickedS = "";
    Passport passport = null;
    boolean wasstatescreenactiveBool = false;

    //State Link Screen Variables
    boolean stateBox = false;
    boolean stateScreenActive = false;
    scStateCourse scstateCourseInst = null;
    JCheckBox stateChangeBox = null;
    int StateMarker = 0;

    Vector tipsVector = new Vector<>(1, 1);
    Container thisPane;
    private boolean windowMinimized = false;
    JTable courseTable = new JTable();
    private boolean courseCallClosed = true;
    private int UniversalX = 0;
    private int UniversalY = 0;
    private String Permit = "NA";
    private Master master = null;
    private JTextField RecNumT = new JTextField();
    private int selectedRow = 0;
    private int trueSelRow = 0;
    private Timer timer = null;

    /**
     * Errors are shown in red on the yellow message label, which the hover timer below keeps
     * rewriting.
     */
    private PAMSLabel messageLabel = new PAMSLabel("", 12, "", false, false, Color.red, yellowColor);

    /**
     * Column last reported by the hover timer. While it differs from the hovered column, only the
     * cell value is shown, without the tip.
     */
    int lastTimerCol = -1;

    // timer listener: shows the value of the cell under the mouse in the message label
    private class TimerListener implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            // courseCallClosed is false while a course call is open, so hover text does not
            // overwrite that screen's messages.
            if (!courseCallClosed) {
                return;
            }
            String CurrentValue = "";
            if (windowMinimized) {
                return;
            }
            // stop the timer once the window is no longer shown
            if (!scCorCatalog.this.isShowing()) {
                UniversalY = 2000;
                timer.stop();
                return;
            }
            // Positions above 20 pixels are ignored and never map to a row.
            if (UniversalY < 20) {
                return;
            }
            TableColumnModel columnModel = courseTable.getColumnModel();
            int viewColumn = columnModel.getColumnIndexAtX(UniversalX);
            int col = courseTable.convertColumnIndexToModel(viewColumn);
            // The bound check uses <= against the column count, so col may equal the count. The
            // getValueAt call below then throws, and that case is caught.
            if (col <= courseTable.getModel().getColumnCount() && col >= 0) {
                // rows are taken as 16 pixels high
                int tableLoc = UniversalY;
                // Fixed 16-pixel rows with no scroll offset, so Y = 50 gives row 3 and Y = 15
                // would give row 0.
                int row = tableLoc / 16;
                if (row <= courseTable.getModel().getRowCount() && row >= 0) {
                    // Only the first 20 model columns get hover text.
                    if (col < 20) {
                        Object CurValObj = null;
                        try {
                            CurValObj = courseTable.getModel().getValueAt(row, col);
                        } catch (ArrayIndexOutOfBoundsException aioobe) {
                        }
                        if (CurValObj != null) {
                            CurrentValue = CurValObj.toString().trim();
                        } else {
                            CurrentValue = "Ready";
                        }
                        try {
                            // The first tick over a new column shows the value alone. Later ticks
                            // over the same column append ":" and that column's entry in
                            // tipsVector.
                            if (lastTimerCol != col) {
                                messageLabel.setText(cutil.CutLineC(CurrentValue.trim(), 100));
                                return;
                            }
                            messageLabel.setText(cutil.CutLineC(CurrentValue.trim() + ":" + tipsVector.elementAt(col).toString().trim(), 100));
                            return;
                        } catch (NullPointerException npe) {
                            return;
                        }
                    }
                    return;
                }
                return;
            }
        }
    }
    // end of 'public class TimerListener implements ActionListener'
    
    private void statecodeinput(String inheaderS) {

        stheaderclickedS = "";

        if (inheaderS == null) {
            inheaderS = "";
        }
        inheaderS = inheaderS.trim();

        // The hidden check box is the channel back from scStateCourse, which receives it in its
        // constructor. It and its listener are built only while stateBox is false. Every closeout
        // sets stateBox false again, so the next call builds a fresh box.
        if (stateBox == false) {
            stateBox = true;
            stateChangeBox = null;
            stateChangeBox = new JCheckBox();
            stateChangeBox.addChangeListener(new ChangeListener() {

                public void stateChanged(ChangeEvent e) {

                    try {
                        // Closeouts call setSelected(false), which also fires stateChanged. Only a
                        // change to selected means a course was chosen.
                        if (stateChangeBox.isSelected() == false) {
                            return;
                        }

                        String value = scstateCourseInst.CourseValue.toString();
                        if (value == null) {
                            value = "";
                        }
                        value = value.trim();

                        // An empty CourseValue shows the "code required" message and drops the
                        // picker instance, without saving anything.
                        if (!value.equals("")) {

                            // get course name from column
                            int crsnamecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
                            String course = "";
                            if (crsnamecolI > -1) {
                                course = courseTable.getModel().getValueAt(selectedRow, crsnamecolI).toString();
                            }
                            if (course == null) {
                                course = "";
                            }
                            course = course.trim();

                            // if the school state is MS just save the new state code, state course & state crs id's & update the table
                            // *** COURSE NAME is the user's name for a course, state course is the state scrf supplied value for a code
                            // so that the user can distinguish two otherwise identical codes from different disciplines

                            SysFile sysGet = new SysFile(master);
                            // The school state is trimmed and upper-cased so that "ms" or " MS "
                            // also match "MS". For MS schools the COURSE NAME (cocorlocal) is
                            // never written here; only the state course and state code are.
                            String tmpschoolState = sysGet.getSchoolState();
                            if (tmpschoolState == null) {
                                tmpschoolState = "";
                            }
                            tmpschoolState = tmpschoolState.trim();
                            if (tmpschoolState == null) {
                                tmpschoolState = "";
                            }
                            tmpschoolState = tmpschoolState.trim();
                            try {
                                tmpschoolState = tmpschoolState.toUpperCase();
                            } catch (Exception uppersterr) {
                                System.out.println("exception uppersterr is:  " + uppersterr);
                            }

                            // An empty COURSE NAME is filled from the chosen course without
                            // asking.
                            if (course.length() < 1) {

                                if (tmpschoolState.equals("MS") == false) {

                                    int mcrsnamecolI = -1;
                                    mcrsnamecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
                                    if (mcrsnamecolI > -1) {
                                        // The raw value is shown first, then replaced below by the
                                        // cleaned value. The saved value is also cut to 16
                                        // characters, so the cell can still differ from what is
                                        // stored.
                                        courseTable.getModel().setValueAt(value, selectedRow, mcrsnamecolI);
                                    }
                                    courseTable.repaint();
                                    courseTable.revalidate();
                                    value = cutil.removeInvalidChars(value, " ");

                                    try {
                                        courseTable.getModel().setValueAt(value, selectedRow, mcrsnamecolI);
                                        courseTable.repaint();
                                    } catch (Exception redispvalidval) {
                                    }

                                    try {
                                        value = cutil.truncstring(value, 16);
                                    } catch (Exception trunc) {
                                    }

                                    // save course name to master table
                                    cutil.saveItem(value, "cocorlocal", RecNumT.getText(), Master.getConnection(), lognameS, "scCorCatalog", Permit, true, true);
                                }
                            } else if (tmpschoolState.equals("MS") == false) {
                                // *** if course name exists, the next field must be being modified ***
                                int n = JOptionPane.showConfirmDialog(scCorCatalog.this, passport.getString("scCorCatalog_existingcrs_msg"), passport.getString("scCorCatalog_stcrsconfirm_msg"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
                                if (n == 0) {
                                    value = cutil.removeInvalidChars(value, " ");
                                    try {
                                        value = cutil.truncstring(value, 16);
                                    } catch (Exception trunc) {
                                    }
                                    cutil.saveItem(value, "cocorlocal", RecNumT.getText(), Master.getConnection(), lognameS, "scCorCatalog", Permit, true, true);

                                    int mcrsnamecolI = -1;
                                    mcrsnamecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));

                                    if (mcrsnamecolI > -1) {
                                        courseTable.getModel().setValueAt(value, selectedRow, mcrsnamecolI);
                                    }
                                    courseTable.repaint();
                                    courseTable.revalidate();
                                }
                            }

                            // save state course and update
                            value = "";
                            value = scstateCourseInst.StateCourseValue;
                            if (value == null) {
                                value = "";
                            }
                            value = value.trim();
                            value = cutil.removeInvalidChars(value, " ");
                            try {
                                value = cutil.truncstring(value, 70);
                            } catch (Exception trunc) {
                            }
                            cutil.saveItem(value, "cocorstate", RecNumT.getText(), Master.getConnection(), lognameS, "scCorCatalog", Permit, true, true);
                            int mstcrscolI = -1;
                            mstcrscolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST COURSE"));
                            if (mstcrscolI > -1) {
                                courseTable.getModel().setValueAt(value, selectedRow, mstcrscolI);
                            }

                            // show five part id code in column for users
                            int fiveptcolI = -1;
                            // This header is matched literally, not through passport, so the
                            // column is found only when it is named exactly "FIVE PT".
                            fiveptcolI = getCrsColNumByHeadName("FIVE PT");
                            if (fiveptcolI > -1) {
                                String fiveptS = "";
                                try {
                                    fiveptS = scstateCourseInst.fiveptValueS;
                                } catch (Exception fptgerr) {
                                    fptgerr.printStackTrace();
                                }
                                courseTable.getModel().setValueAt(fiveptS, selectedRow, fiveptcolI);
                            }

                            courseTable.repaint();
                            courseTable.revalidate();

                            // update state code
                            value = "";
                            value = scstateCourseInst.CodeValue;
                            if (value == null) {
                                value = "";
                            }
                            value = value.trim();
                            value = cutil.removeInvalidChars(value, " ");
                            try {
                                value = cutil.truncstring(value, 12);
                            } catch (Exception trunc) {
                            }

                            cutil.saveItem(value, "cocorcode", RecNumT.getText(), Master.getConnection(), lognameS, "scCorCatalog", Permit, true, true);
                            int mstcdcolI = -1;
                            mstcdcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST CODE"));

                            if (mstcdcolI > -1) {
                                courseTable.getModel().setValueAt(value, selectedRow, mstcdcolI);
                            }
                            courseTable.repaint();
                            courseTable.revalidate();

                        } else {
                            new showDialog(thisPane, passport.getString("scCorCatalog_stcode_req_msg"), true);
                            courseCallClosed = true;
                            scstateCourseInst = null;
                            stateScreenActive = false;
                            return;
                        }

                        // closeout StateScreen
                        try {
                            try {
                                stateChangeBox.setSelected(false);
                            } catch (Exception resetstchgbox) {
                            }

                            stateBox = false;
                            stateScreenActive = false;
                            wasstatescreenactiveBool = false;
                            try {
                                scstateCourseInst.selectDialog.dispose();
                            } catch (Exception closestateseldial) {
                            }
                            scstateCourseInst.selectDialog = null;
                            scstateCourseInst = null;
                        } catch (Exception stateChangeBoxremoveerr) {
                            stateChangeBoxremoveerr.printStackTrace();
                        }

                    } catch (Exception stateChangeBoxaction) {
                        stateChangeBoxaction.printStackTrace();
                        System.out.println("in 'stateChangeBox action', exception stateChangeBoxaction is:  " + stateChangeBoxaction.toString());
                        javax.swing.JOptionPane.showMessageDialog(null, passport.getString("scCorCatalog_stcodeproblem_sg1") + stateChangeBoxaction.toString() + passport.getString("general_newline"), "State Code Input Error", JOptionPane.ERROR_MESSAGE);
                    }
                }
            });
        }
        // check to see if screen is already being displayed
        if (stateScreenActive == true) {
            return;
        }
        // indicate that screen is active (only one entity allowed)
        stateScreenActive = true;

        // The ST CODE header records trueSelRow, while ST COURSE below records the table's view
        // selection. StateMarker is therefore a model or a view index depending on the header.
        if (inheaderS.equals(passport.getString("scCorCatalog_col_ST CODE")) == true) {
            StateMarker = trueSelRow;
            stheaderclickedS = inheaderS;

            // Any previous picker is closed before a new one is built. This resets
            // stateScreenActive and stateBox, so while the new picker is open a later click is not
            // blocked by the guard above.
            try {
                // closeout State Course Screen
                try {
                    stateChangeBox.setSelected(false);
                } catch (Exception resetstchgbox) {
                }

                stateBox = false;
                stateScreenActive = false;
                wasstatescreenactiveBool = false;
                try {
                    scstateCourseInst.selectDialog.dispose();
                } catch (Exception closestateseldial) {
                }

                try {
                    scstateCourseInst.selectDialog = null;
                } catch (Exception closeoldseldial) {
                }
                scstateCourseInst = null;
            } catch (Exception sccorcoseactionerr) {
                System.out.println("1 - in scstateCourseInst.windowClosing action, exception 'sccorcoseactionerr' is:  " + sccorcoseactionerr.toString());
                sccorcoseactionerr.printStackTrace();
            }

            // false opens the picker in state code mode, and the ST COURSE branch passes true. The
            // shared stateChangeBox receives the selection signal.
            scstateCourseInst = new scStateCourse(master, false, stateChangeBox);
            // Closing the picker frame, pressing its cancel button and closing its select dialog
            // all run the same closeout, so no path leaves stateScreenActive set.
            scstateCourseInst.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent we) {
                    try {
                        try {
                            stateChangeBox.setSelected(false);
                        } catch (Exception resetstchgbox) {
                        }

                        stateBox = false;
                        stateScreenActive = false;
                        wasstatescreenactiveBool = false;
                        try {
                            scstateCourseInst.selectDialog.dispose();
                        } catch (Exception closestateseldial) {
                        }
                        scstateCourseInst.selectDialog = null;
                        scstateCourseInst = null;
                    } catch (Exception sccorcoseactionerr) {
                        System.out.println("2 - in scstateCourseInst.windowClosing action, exception 'sccorcoseactionerr' is:  " + sccorcoseactionerr.toString());
                        sccorcoseactionerr.printStackTrace();
                    }
                }
            });
            scstateCourseInst.cancelB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    try {
                        try {
                            stateChangeBox.setSelected(false);
                        } catch (Exception resetstchbox) {
                        }

                        stateBox = false;
                        stateScreenActive = false;
                        wasstatescreenactiveBool = false;
                        try {
                            scstateCourseInst.selectDialog.dispose();
                        } catch (Exception closestateseldial) {
                        }
                        scstateCourseInst.selectDialog = null;
                        scstateCourseInst = null;
                    } catch (Exception stcodecancelactionerr) {
                        System.out.println("in scstateCourseInst.cancelB action, exception 'stcodecancelactionerr' is:  " + stcodecancelactionerr.toString());
                        stcodecancelactionerr.printStackTrace();
                    }
                }
            });
            scstateCourseInst.selectDialog.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent e) {
                    try {
                        try {
                            stateChangeBox.setSelected(false);
                        } catch (Exception resetstchgbox) {
                        }

                        stateBox = false;
                        stateScreenActive = false;
                        wasstatescreenactiveBool = false;
                        try {
                            scstateCourseInst.selectDialog.dispose();
                        } catch (Exception closestateseldial) {
                        }
                        scstateCourseInst.selectDialog = null;
                        scstateCourseInst = null;
                    } catch (Exception stdialcoseactionerr) {
                        System.out.println("in scstateCourseInst.selectDialog.windowClosing action, exception 'stdialcoseactionerr' is:  " + stdialcoseactionerr.toString());
                        stdialcoseactionerr.printStackTrace();
                    }
                }
            });

        }// ***** end of 'if(inheaderS.equals(passport.getString("scCorCatalog_col_ST CODE")) == true)'

        // check for ST COURSE clicked
        else if (inheaderS.equals(passport.getString("scCorCatalog_col_ST COURSE")) == true) {
            int j = courseTable.getSelectedRow();
            StateMarker = j;
            stheaderclickedS = inheaderS;

            try {
                // closeout State Course Screen
                try {
                    stateChangeBox.setSelected(false);
                } catch (Exception resetstchgbox) {
                }

                stateBox = false;
                stateScreenActive = false;
                wasstatescreenactiveBool = false;
                try {
                    scstateCourseInst.selectDialog.dispose();
                } catch (Exception closestateseldial) {
                }
                try {
                    scstateCourseInst.selectDialog = null;
                } catch (Exception closeoldseldial) {
                }
                scstateCourseInst = null;
            } catch (Exception sccorcoseactionerr) {
                System.out.println("3 - in scstateCourseInst.windowClosing action (ST COURSE), exception 'sccorcoseactionerr' is:  " + sccorcoseactionerr.toString());
                sccorcoseactionerr.printStackTrace();
            }

            // The same setup as the ST CODE branch, but in ST COURSE mode.
            scstateCourseInst = new scStateCourse(master, true, stateChangeBox);
            scstateCourseInst.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent we) {
                    try {
                        try {
                            stateChangeBox.setSelected(false);
                        } catch (Exception resetstchgbox) {
                        }

                        stateBox = false;
                        stateScreenActive = false;
                        wasstatescreenactiveBool = false;
                        try {
                            scstateCourseInst.selectDialog.dispose();
                        } catch (Exception closestateseldial) {
                        }
                        scstateCourseInst.selectDialog = null;
                        scstateCourseInst = null;
                    } catch (Exception sccorcoseactionerr) {
                        System.out.println("4 - in scstateCourseInst.windowClosing action (ST COURSE), exception 'sccorcoseactionerr' is:  " + sccorcoseactionerr.toString());
                        sccorcoseactionerr.printStackTrace();
                    }
                }
            });
            scstateCourseInst.cancelB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    try {
                        try {
                            stateChangeBox.setSelected(false);
                        } catch (Exception resetstchgbox) {
                        }

                        stateBox = false;
                        stateScreenActive = false;
                        wasstatescreenactiveBool = false;
                        try {
                            scstateCourseInst.selectDialog.dispose();
                        } catch (Exception closestateseldial) {
                        }
                        scstateCourseInst.selectDialog = null;
                        scstateCourseInst = null;
                    } catch (Exception stcodecancelactionerr) {
                        System.out.println("in scstateCourseInst.cancelB action (ST COURSE), exception 'stcodecancelactionerr' is:  " + stcodecancelactionerr.toString());
                        stcodecancelactionerr.printStackTrace();
                    }
                }
            });
            scstateCourseInst.selectDialog.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent e) {
                    try {
                        try {
                            stateChangeBox.setSelected(false);
                        } catch (Exception resetstchgbox) {
                        }

                        stateBox = false;
                        stateScreenActive = false;
                        wasstatescreenactiveBool = false;
                        try {
                            scstateCourseInst.selectDialog.dispose();
                        } catch (Exception closestateseldial) {
                        }
                        scstateCourseInst.selectDialog = null;
                        scstateCourseInst = null;
                    } catch (Exception stdialcoseactionerr) {
                        System.out.println("in scstateCourseInst.selectDialog.windowClosing action (ST COURSE), exception 'stdialcoseactionerr' is:  " + stdialcoseactionerr.toString());
                        stdialcoseactionerr.printStackTrace();
                    }
                }
            });

        }// *** end of if 'inheaderS.equals(passport.getString("scCorCatalog_col_ST COURSE")) == true

    }// ***** end of 'private void statecodeinput(String inheaderS) {'

}// *** end of 'public class scCorCatalog extends JFrame {'
