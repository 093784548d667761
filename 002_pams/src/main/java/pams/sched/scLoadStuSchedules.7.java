package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sis.SchoolCalendar;
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.miscSpedDet;
import pams.misc.showDialog;

public class scLoadStuSchedules  extends JFrame implements Runnable, Printable {

    private miscPreferences mp;
    private PCLDataLink dlink;
    private boolean closedbarB;
    private String selclubsS;
    private String selsportsS;
    private String selteamsS;
    private progress pBar;
    private String spedlistS;
    private String userYrS;
    private String userDistrictS;
    private String userSchoolS;
    private String selcrsgradesS;
    private String defselclasspdsS;
    private String selclasspdsS;
    private String selstugradesS;
    private String selethnicS;
    private String selgenderS;
    private boolean fileerrB;
    private PAMSComboBox schoolCombo;
    private JTextField coursegdT;
    private JTextField classpdT;
    private JTextField sportTF;
    private JTextField clubTF;
    private JTextField teamTF;
    private JTextField stugdT;
    private JTextField ethnicT;
    private JTextField genderT;
    private JRadioButton showcommentsRB;
    private showDialog myDialog;
    private Master master;
    //Pane for this window
    private Container thisPane;
    private JFrame thisFrame;
    private isInCodeStore inSpec;

    //lets the user pick a date from the calendar and puts it, formatted, into datetxt
    public void showDate(JTextField datetxt, Object ownerObj) {
        try {
            // The owner must be a JDialog; any other owner throws ClassCastException and the user
            // gets the calendar error dialog.
            JDialog setupDial = (JDialog) ownerObj;
            String curDateStr = datetxt.getText();
            //add slashes to dates typed without them
            if (curDateStr.length() == 6) {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 6);
                curDateStr = month + "/" + day + "/" + year;
            }
            // Runs after the 6 digit check, which leaves an 8 character result, so 6 digit input
            // is split again here and yields a malformed string.
            if (curDateStr.length() == 8) {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 8);
                curDateStr = month + "/" + day + "/" + year;
            }
            // datetxt.getText() has already been used above, so a null value would have failed on
            // length() before reaching this guard.
            if (curDateStr != null) {
                curDateStr = curDateStr.trim();
            }
            GetADate newDate = new GetADate(curDateStr);
            String newDateStr = newDate.UsersInputDate;
            if (newDateStr == null) {
                newDateStr = "";
            } //ensure not null, avoid null pointer
            FormatDate fd = new FormatDate(newDateStr);
            String formDateStr = fd.returnFormattedDate;
            // The formatted date is passed through makeDate before it is written back, so the
            // field always gets makeDate's form rather than the raw calendar value.
            String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
            datetxt.setText(finDateStr);
        } catch (Exception showuserdateboxex) {
            System.out.println("in 'showDate', exception showuserdateboxex is:  " + showuserdateboxex);
            myDialog = new showDialog(getContentPane(), "Unable to show the calendar to select a date", true);
        }
    }

    /**
     * Loads saved selections; each blank or missing filter becomes "ALL", while the class period
     * range falls back to defselclasspdsS and the school stays blank.
     */
    private void setuseroptions() {
        fileerrB = false;
        try {
            // Each preference read has its own catch so one missing key does not stop the rest;
            // the stack trace prints only when mp itself is null.
            try {
                // Unlike the other filters, the course grade range gets no null or blank default
                // here, so it may stay null.
                selcrsgradesS = mp.getPreference("scLoadStuSchedules", "mschedgdrange");
            } catch (Exception getgd) {
                if (mp == null) {
                    getgd.printStackTrace();
                }
            }
            try {
                selclasspdsS = mp.getPreference("scLoadStuSchedules", "mschedpdrange");
            } catch (Exception getgd) {
                if (mp == null) {
                    getgd.printStackTrace();
                }
            }
            if (selclasspdsS == null) {
                selclasspdsS = "";
            } //ensure not null, avoid null pointer
            selclasspdsS = selclasspdsS.trim();
            if (selclasspdsS.equals("")) {
                selclasspdsS = defselclasspdsS;
            }
            try {
                selclubsS = mp.getPreference("scLoadStuSchedules", "clubs");
            } catch (Exception getmp) {
                if (mp == null) {
                    getmp.printStackTrace();
                }
            }
            if (selclubsS == null) {
                selclubsS = "";
            } //ensure not null, avoid null pointer
            selclubsS = selclubsS.trim();
            if (selclubsS.equals("")) {
                selclubsS = "ALL";
            }
            try {
                selsportsS = mp.getPreference("scLoadStuSchedules", "sports");
            } catch (Exception getmp) {
                if (mp == null) {
                    getmp.printStackTrace();
                }
            }
            if (selsportsS == null) {
                selsportsS = "";
            } //ensure not null, avoid null pointer
            selsportsS = selsportsS.trim();
            if (selsportsS.equals("")) {
                selsportsS = "ALL";
            }
            try {
                selteamsS = mp.getPreference("scLoadStuSchedules", "teams");
            } catch (Exception getmp) {
                if (mp == null) {
                    getmp.printStackTrace();
                }
            }
            if (selteamsS == null) {
                selteamsS = "";
            } //ensure not null, avoid null pointer
            selteamsS = selteamsS.trim();
            if (selteamsS.equals("")) {
                selteamsS = "ALL";
            }
            try {
                selstugradesS = mp.getPreference("scLoadStuSchedules", "stugrades");
            } catch (Exception getmp) {
                if (mp == null) {
                    getmp.printStackTrace();
                }
            }
            if (selstugradesS == null) {
                selstugradesS = "";
            } //ensure not null, avoid null pointer
            selstugradesS = selstugradesS.trim();
            if (selstugradesS.equals("")) {
                selstugradesS = "ALL";
            }
            try {
                selethnicS = mp.getPreference("scLoadStuSchedules", "ethnicity");
            } catch (Exception getmp) {
                if (mp == null) {
                    getmp.printStackTrace();
                }
            }
            if (selethnicS == null) {
                selethnicS = "";
            } //ensure not null, avoid null pointer
            selethnicS = selethnicS.trim();
            if (selethnicS.equals("")) {
                selethnicS = "ALL";
            }
            try {
                selgenderS = mp.getPreference("scLoadStuSchedules", "gender");
            } catch (Exception getmp) {
                if (mp == null) {
                    getmp.printStackTrace();
                }
            }
            if (selgenderS == null) {
                selgenderS = "";
            } //ensure not null, avoid null pointer
            selgenderS = selgenderS.trim();
            if (selgenderS.equals("")) {
                selgenderS = "ALL";
            }
            //now get the school
            String tmpschS = "";
            try {
                tmpschS = mp.getPreference("scLoadStuSchedules", "school");
            } catch (Exception getpref) {
                if (mp == null) {
                    getpref.printStackTrace();
                }
                tmpschS = "";
            }
            if (tmpschS == null) {
                tmpschS = "";
            } //ensure not null, avoid null pointer
            tmpschS = tmpschS.trim();
            userSchoolS = tmpschS;
            String tmpcommS = "";
            try {
                tmpcommS = mp.getPreference("scLoadStuSchedules", "showcomments");
            } catch (Exception getpref) {
                if (mp == null) {
                    getpref.printStackTrace();
                }
                tmpcommS = "";
            }
            if (tmpcommS == null) {
                tmpcommS = "";
            } //ensure not null, avoid null pointer
            tmpcommS = tmpcommS.trim();
            try {
                // Only the exact text "true" selects the comments button; any other saved value,
                // including blank, clears it.
                if (tmpcommS.equals("true")) {
                    showcommentsRB.setSelected(true);
                } else {
                    showcommentsRB.setSelected(false);
                }
            } catch (Exception setcomm) {
                setcomm.printStackTrace();
            }
        } catch (Exception setuseroptionsex) {
            System.out.println("in 'setuseroptions', exception setuseroptionsex is:  " + setuseroptionsex);
            System.out.println("this is probably just the first time this program is run");
            fileerrB = true;
        }
    }

    /**
     * Writes the current field values under the same keys setuseroptions reads, so names here and
     * there must match.
     */
    private void saveuseroptions() {
        //save the current options as preferences for this program
        try {
            try {
                String tmpvalS = "";
                // Blank fields are saved as empty strings; setuseroptions turns those back into
                // "ALL" or the default on the next load.
                tmpvalS = coursegdT.getText();
                if (tmpvalS == null) {
                    tmpvalS = "";
                } //ensure not null, avoid null pointer
                tmpvalS = tmpvalS.trim();
                try {
                    mp.setPreference("scLoadStuSchedules", "mschedgdrange", tmpvalS);
                } catch (Exception setpref) {
                    if (mp == null) {
                        setpref.printStackTrace();
                    }
                }
                tmpvalS = classpdT.getText();
                if (tmpvalS == null) {
                    tmpvalS = "";
                } //ensure not null, avoid null pointer
                tmpvalS = tmpvalS.trim();
                try {
                    mp.setPreference("scLoadStuSchedules", "mschedpdrange", tmpvalS);
                } catch (Exception setpref) {
                    if (mp == null) {
                        setpref.printStackTrace();
                    }
                }
                tmpvalS = sportTF.getText();
                if (tmpvalS == null) {
                    tmpvalS = "";
                } //ensure not null, avoid null pointer
                tmpvalS = tmpvalS.trim();
                try {
                    mp.setPreference("scLoadStuSchedules", "sports", tmpvalS);
                } catch (Exception setpref) {
                    if (mp == null) {
                        setpref.printStackTrace();
                    }
                }
                tmpvalS = clubTF.getText();
                if (tmpvalS == null) {
                    tmpvalS = "";
                } //ensure not null, avoid null pointer
                tmpvalS = tmpvalS.trim();
                try {
                    mp.setPreference("scLoadStuSchedules", "clubs", tmpvalS);
                } catch (Exception setpref) {
                    if (mp == null) {
                        setpref.printStackTrace();
                    }
                }
                tmpvalS = teamTF.getText();
                if (tmpvalS == null) {
                    tmpvalS = "";
                } //ensure not null, avoid null pointer
                tmpvalS = tmpvalS.trim();
                try {
                    mp.setPreference("scLoadStuSchedules", "teams", tmpvalS);
                } catch (Exception setpref) {
                    if (mp == null) {
                        setpref.printStackTrace();
                    }
                }
                tmpvalS = stugdT.getText();
                if (tmpvalS == null) {
                    tmpvalS = "";
                } //ensure not null, avoid null pointer
                tmpvalS = tmpvalS.trim();
                try {
                    mp.setPreference("scLoadStuSchedules", "stugrades", tmpvalS);
                } catch (Exception setpref) {
                    if (mp == null) {
                        setpref.printStackTrace();
                    }
                }
                tmpvalS = ethnicT.getText();
                if (tmpvalS == null) {
                    tmpvalS = "";
                } //ensure not null, avoid null pointer
                tmpvalS = tmpvalS.trim();
                try {
                    mp.setPreference("scLoadStuSchedules", "ethnicity", tmpvalS);
                } catch (Exception setpref) {
                    if (mp == null) {
                        setpref.printStackTrace();
                    }
                }
                tmpvalS = genderT.getText();
                if (tmpvalS == null) {
                    tmpvalS = "";
                } //ensure not null, avoid null pointer
                tmpvalS = tmpvalS.trim();
                try {
                    mp.setPreference("scLoadStuSchedules", "gender", tmpvalS);
                } catch (Exception setpref) {
                    if (mp == null) {
                        setpref.printStackTrace();
                    }
                }
                //now save the school
                tmpvalS = schoolCombo.getSelectedItem().toString();
                if (tmpvalS == null) {
                    tmpvalS = "";
                } //ensure not null, avoid null pointer
                tmpvalS = tmpvalS.trim();
                try {
                    mp.setPreference("scLoadStuSchedules", "school", tmpvalS);
                } catch (Exception setpref) {
                    if (mp == null) {
                        setpref.printStackTrace();
                    }
                }
                //now set whether should show comments or not
                tmpvalS = String.valueOf(showcommentsRB.isSelected());
                if (tmpvalS == null) {
                    tmpvalS = "";
                } //ensure not null, avoid null pointer
                tmpvalS = tmpvalS.trim();
                try {
                    mp.setPreference("scLoadStuSchedules", "showcomments", tmpvalS);
                } catch (Exception setpref) {
                    if (mp == null) {
                        setpref.printStackTrace();
                    }
                }
            } catch (Exception e) {
                System.out.println("IO Exception");
                e.printStackTrace();
            }
        } catch (Exception saveuseroptionsex) {
            System.out.println("in saveuseroptions, exception saveuseroptionsex is:  " + saveuseroptionsex);
            myDialog = new showDialog(getContentPane(), "Problem found while saving your setup", true);
        }
    }

    //this code builds a quoted, comma separated list of all sidnos eligible for special ed
    private void buildspedsidnolist() {
        // Copies of the user's district, school and year are taken up front so the query
        // parameters and calendar lookup all use the same values for the whole run.
        String saveDistS = userDistrictS;
        String saveSchoolS = userSchoolS;
        String savestuYrS = userYrS;
        // The list is cleared before anything else, so every early return leaves an empty string
        // rather than a stale list from an earlier run.
        spedlistS = ""; //reset the list
        try {
            //if the specialed table is missing or empty, skip the special ed detail check
            try {
                PreparedStatement ps = null;
                String sped1S = "select count(sesidno) as secnt from specialed";
                ResultSet spedtmpRS = null;
                boolean spednotfoundBool = false;
                try {
                    System.out.println("query to check for spec file, in 'buildspedsidnolist()':  " + sped1S);
                    ps = dlink.prepareStatement(sped1S, false);
                    spedtmpRS = ps.executeQuery();
                    try {
                        //no result set or no first record means no special ed records
                        if (spedtmpRS == null) {
                            spednotfoundBool = true;
                        } else if (!spedtmpRS.first()) {
                            spednotfoundBool = true;
                        }
                    } catch (Exception spedchkfirstex) {
                        System.out.println("exception spedchkfirstex is:  " + spedchkfirstex);
                    }
                } catch (Exception getspedrsex) {
                    System.out.println("in 'buildspedsidnolist()', exception getspedrsex is:  " + getspedrsex);
                    System.out.println("specialed file may not exist");
                    spednotfoundBool = true;
                }
                //need to close this rs to free up the user connection
                try {
                    spedtmpRS.close();
                    spedtmpRS = null;
                } catch (Exception closespedrsex) {
                }
                ResultSet tmprs = null;
                // distinct keeps a student listed once per year, district and school, so a sidno
                // is checked once for this selection.
                String spedS = "select distinct stsidno, styear, stdistrict, stschool from stu0001 ";
                spedS += "where stdistrict = ? ";
                spedS += "and stschool = ? ";
                spedS += "and styear = ? ";
                try {
                    System.out.println("query to get sped students, in 'buildspedsidnolist()':  " + spedS);
                    System.out.println("about to use above query to select the special ed students");
                    ps = dlink.prepareStatement(spedS, false);
                    ps.setString(1, saveDistS);
                    ps.setString(2, saveSchoolS);
                    ps.setString(3, savestuYrS);
                    tmprs = ps.executeQuery();
                } catch (Exception getspedrsex) {
                    System.out.println("in 'buildspedsidnolist()', exception getspedrsex is:  " + getspedrsex);
                    myDialog = new showDialog(thisPane, "Unable to get students to verify special ed", true);
                    try {
                        ps.close();
                        ps = null;
                    } catch (Exception closeps) {
                    }
                    // tmprs is still null when executeQuery failed, so this close throws and is
                    // caught by the outer handler, which shows its own dialog after this one.
                    tmprs.close();
                    tmprs = null;
                    return; //exit out, can't access special ed student records
                }
                try {
                    // A null result set returns with spedlistS still empty, leaving the progress
                    // bar untouched.
                    if (tmprs == null) {
                        return; //just pass back blank list
                    }
                    if (!tmprs.first()) {
                        tmprs.close();
                        tmprs = null;
                        return; //just pass back blank list
                    }
                } catch (Exception testspedEX) {
                    System.out.println("problem checking sped resultset tmprs, no sped students can be verified");
                    myDialog = new showDialog(thisPane, "Unable to verify special ed students", true);
                    tmprs.close();
                    tmprs = null;
                    return; //exit out, can't access special ed student records
                }
                //create progress bar to show the user what is going on
                try {
                    // Any progress bar left from an earlier run is disposed first so only one
                    // dialog is shown and its close handler is the one wired below.
                    if (pBar != null) {
                        pBar.setVisible(false);
                        pBar.dispose();
                    }
                } catch (Exception pbardisposeEx) {
                    System.out.println("inside of 'run()', exception pbardisposeEx is:  " + pbardisposeEx);
                    System.out.println("unable to dispose of the progress bar while building sped sidno list");
                }
                pBar = new progress(thisFrame, "Processing special education students, please wait", 0, "0");
                pBar.setSize(400, 80);
                pBar.setLocation(50, 250);
                pBar.label.setText("Wait...");
                // The bar itself is hidden because the total count is not known; only the label
                // text changes per student.
                pBar.bar.setVisible(false);
                pBar.setVisible(true);
                pBar.repaint();
                //closing the progress dialog stops the search
                pBar.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        // Nulls pBar, so the per-student label update in the loop falls into its
                        // catch until closedbarB is seen on the next pass.
                        pBar.setVisible(false);
                        pBar.dispose();
                        pBar = null;
                        closedbarB = true; //in case in middle of loop, need way to stop it
                    }
                });
                // Quoted, comma separated code list handed to the code store as the set of codes
                // that count as special ed for "SPEC".
                String specList = "'SE','SE1','SE2','HB','RA','RC','RE','RI','RS'";
                SchoolCalendar sc = new SchoolCalendar(Master.getConnection(),
                                                       saveDistS, saveSchoolS,
                                                       savestuYrS);
                // Membership in the code store is judged as of the school end date for the
                // selected district, school and year, not as of today.
                java.util.Date asofDate = sc.getSchoolEndDate();
                // Built with userDistrictS rather than the saved copy, so the two agree only while
                // userDistrictS is not changed during the loop.
                inSpec = new PamsCoreLib.misc.isInCodeStore(asofDate,
                        Master.getConnection(),
                        userDistrictS,
                        "SPEC", specList);
                //do loop to go through all students from this school
                for (; ; ) {
                    // closedbarB is set only by the progress dialog's close handler and is never
                    // cleared in this method, so once the user closes the bar, every later pass
                    // returns an empty list right away.
                    if (closedbarB) {
                        spedlistS = "";
                        return; //exit right away since the user closed progress bar
                    }
                    String tmpyrS = tmprs.getString("styear"); if (tmpyrS == null) {
                        tmpyrS = "";} //ensure not null, avoid null pointer
                    tmpyrS = tmpyrS.trim();
                    String tmpsidnoS = tmprs.getString("stsidno");
                    if (tmpsidnoS == null) {
                        tmpsidnoS = "";} //ensure not null, avoid null pointer
                    tmpsidnoS = tmpsidnoS.trim();
                    String tmpdistS = tmprs.getString("stdistrict");
                    if (tmpdistS == null) {
                        tmpdistS = "";} //ensure not null, avoid null pointer
                    tmpdistS = tmpdistS.trim();
                    String tmpschnumS = tmprs.getString("stschool");
                    if (tmpschnumS == null) {
                        tmpschnumS = "";} //ensure not null, avoid null pointer
                    tmpschnumS = tmpschnumS.trim();
                    try {
                        pBar.label.setText("Checking sidno: " + tmpsidnoS +
                                           " for special ed");
                        pBar.repaint(); //sometimes the box did not update
                    } catch (Exception pbarEx) {
                        System.out.println("Exception pbarEx is:  " + pbarEx);
                        System.out.println(
                                "Unable to continually update the progress bar during sped sidno list creation");
                    }
                    //check for special ed in the code store first
                    boolean isspedB;
                    isspedB = false;
                    // The code store lookup is checked first; the slower per-student detail check
                    // runs only when the code store says no and the specialed table had rows.
                    if (inSpec.isInCodeStore(tmpsidnoS)) {
                        isspedB = true;
                    }
                    //if spec file not found, don't do the details
                    if (!spednotfoundBool && !isspedB) {
                        //not in the code store, check the special ed details
                        Master master =
                                this.master;
                        miscSpedDet msd = new miscSpedDet(
                                tmpsidnoS, tmpschnumS, tmpdistS,
                                Master.getCOConnection());
                        isspedB = msd.checkSped();
                    }
                    //if found special then add the sidno to the list
                    try {
                        // Example: sidnos 101 and 205 found in that order give '101','205'; the
                        // comma is added only when the list already has an entry.
                        if (isspedB) {
                            //found one, add it, and add comma if needed
                            if (spedlistS.length() > 0) {
                                spedlistS += ",'" + tmpsidnoS + "'";
                            } else {
                                spedlistS += "'" + tmpsidnoS + "'";
                            }
                        }
                    } catch (Exception addspedstuex) {
                        System.out.println("exception addspedstuex is:  " +
                                addspedstuex);
                        System.out.println(
                                "was unable to add following sidno to special ed sidno list:  " +
                                tmpsidnoS);
                    }
                    //check next student
                    if (!tmprs.next()) {
                        break;}
                } //end loop through students
                try {
                    tmprs.close();
                    tmprs = null;
                } catch (Exception closetmprsex) {
                }
                //close the progress dialog
                try {
                    // Reached only when the loop ends normally; the early return on a user close
                    // skips this because the handler already disposed the bar.
                    pBar.setVisible(false);
                    pBar.dispose();
                    pBar = null;
                } catch (Exception closepbarex) {
                    System.out.print("exception closepbarex is:  " + closepbarex);
                }
            } catch (Exception checkfirstspecedRS) {
                System.out.println(
                        "in 'buildspedsidnolist', exception checkfirstspecedRS is:  " +
                        checkfirstspecedRS);
            }
        } catch (Exception checkspecedex) {
            System.out.println("in 'buildspedsidnolist', exception checkspecedex is:  " +
                               checkspecedex);
            myDialog = new showDialog(thisPane, "Unable to quantify your special ed option",
                                      true);
        }
        //ensure not null, avoid null pointer
        if (spedlistS == null) {
            spedlistS = "";}
        spedlistS = spedlistS.trim();
        System.out.println("spedlistS in buildlist is now:  " + spedlistS);
    }
}
