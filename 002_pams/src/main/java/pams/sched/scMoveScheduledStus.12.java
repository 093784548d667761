package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;
import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Swing window for moving scheduled students; implements Runnable so work can run on myThread
 * while pBar reports progress.
 */
public class scMoveScheduledStus extends JFrame implements Runnable {

    private String VERSION;

    private JCheckBox
            stuSelectionCBox = null;

    private PCLDataLink 
            dlink = null;

    private JComboBox
            yrCombo = null;

    private JSplitPane
            splitPane = null;

    private String
            currDateS = null;

    private Thread
            myThread = null;

    private progress
            pBar = null;

    private boolean
            mymoveSchedsB = false;

    private boolean
            gpF1RB = false,
            gpF2RB = false,
            gpF3RB = false,
            gpF4RB = false,
            gpT1RB = false,
            gpT2RB = false,
            gpT3RB = false,
            gpT4RB = false,
            mymoveStusB = false;

    private ResultSet
            forHolderSaveRS = null;

    private String
            holderSecS = null;

    private ResultSet
            scheduledRS = null;

    private String
            fromSecS = null;

    private String
            toSecS = null;

    private String
            fromTeaS = null;

    private String
            toTeaS = null;

    private String
            fromCrsS = null;

    private String
            toCrsS = null;

    private String setupFileNameS = null;

    private String Permit = null;

    private boolean
            firstSetBool;

    private JLabel
            fromLabel = null,
            toLabel = null;

    private moveSchedModel
            moveFromM = null;

    private moveSchedModel
            moveToM = null;

    private TableSorter
            fromtableSorter = null;

    private TableSorter
            totableSorter = null;

    private boolean resetAlreadyBool = false;

    private JScrollPane
            fromTblScroll = null,
            toTblScroll = null;

    private Master
            myMaster = null;

    private Container
            thisPane = null;

    private String
            schoolDistrictS = null,
            schoolNameS = null,
            schoolNumberS = null,
            usergdFromS = null,
            usergdToS = null,
            schoolYearS = null,
            saveYrS = null,
            SchoolS = null,
            origSchoolS = null;

    private boolean
            hasKP = false;

    private showDialog
            myDialog = null;

    private Toolkit
            tk = null;

    private int
            screenWidth = 0,
            screenHeight = 0;

    private Color
            panelbg = null,
            yellowColor = null,
            greenColor = null,
            ltGreen = null;

    private Vector
            fromHeadersV = null,
            toHeadersV = null;

    private JPanel
            mainPanel = null,
            topPanel = null,
            midPanel = null,
            botPanel = null,
            myTablePanel = null,
            fromTablePanel = null,
            toTablePanel = null,
            printButtonPanel = null,
            fromLabelPanel = null,
            toLabelPanel = null;

    private JTable
            fromTable = null,
            toTable = null;

    private UIButton
            setupB = null,
            moveB = null,
            initB = null,
            helpB = null,
            termsB = null,
            quitB = null;

    /**
     * Returns true unless a calendar start date is found, both dates parse, and today is strictly
     * before that start; any missing data or error leaves the default true.
     */
    private boolean isAfterFirstDay(String inyrS, String indistS, String inschS) {
        boolean isAfterBool = true;
        try {
            if (inyrS == null) {
                inyrS = "";
            }
            inyrS = inyrS.trim();
            if (indistS == null) {
                indistS = "";
            }
            indistS = indistS.trim();
            if (inschS == null) {
                inschS = "";
            }
            inschS = inschS.trim();

            String tcurrDateS = "";
            try {
                // The current date is built as MM/dd/yyyy in the default time zone, so the
                // yyyy-first parse below always fails for it and the MM/dd/yyyy fallback is what
                // succeeds.
                Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                sdf.setTimeZone(TimeZone.getDefault());
                tcurrDateS = sdf.format(cal.getTime());
            } catch (Exception getcurdateerr) {
                getcurdateerr.printStackTrace();
                System.out.println("exception getcurdateerr is:  " + getcurdateerr);
                System.out.println("was trying to get current system date in method 'isAfterFirstDay'");
            }
            if (tcurrDateS == null) {
                tcurrDateS = "";
            }
            tcurrDateS = tcurrDateS.trim();
            //now, got current date.

            //for checking for first day of school/calendar:
            PreparedStatement calPS = null;
            ResultSet calRS = null;
            boolean calFoundB = false;
            try {
                // Accepts a row for the given school, for school '700', or with a null or empty
                // school; DISTINCT can still return several rows, and only the first one read
                // below is used.
                String calqS = "SELECT distinct clstart,clschool from calendar where clyear = ? and cldistrict = ? and (clschool = ? or clschool = '700' or clschool is null or clschool = '') and cltype = '10' ";
                calPS = dlink.prepareStatement(calqS, false);
                calPS.setString(1, inyrS);
                calPS.setString(2, indistS);
                calPS.setString(3, inschS);
                calRS = calPS.executeQuery();
            } catch (Exception getcalfday) {
                System.out.println("in method 'isAfterFirstDay', of scOneStu.java, exception getcalfday is:  " + getcalfday.getMessage());
            }

            String calsdateS = "";

            //read the start date from the first calendar record found:
            try {
                // first() needs a scrollable result set; if the query failed calRS stays null and
                // the start date stays empty.
                if (calRS != null && calRS.first()) {
                    calsdateS = calRS.getString("clstart");
                    if (calsdateS == null) {
                        calsdateS = "";
                    }
                    calsdateS = calsdateS.trim();
                    String calschS = calRS.getString("clschool");
                    if (calschS == null) {
                        calschS = "";
                    }
                    calschS = calschS.trim();
                }
            } catch (Exception getsdate) {
                System.out.println("in method 'isAfterFirstDay', of scOneStu.java, exception getsdate is:  " + getsdate);
            }
            // Also runs when calRS is null; the NullPointerException is swallowed by the empty
            // catch.
            try {
                calRS.close();
                calRS = null;
            } catch (Exception closecalRS) {
            }
            if (calsdateS.equals("") || tcurrDateS.equals("")) {
                //do nothing;
            } else {
                GregorianCalendar startC = null;
                GregorianCalendar currdateC = null;
                try {
                    // Tries yyyy?MM?dd first, e.g. "2024-09-03" gives year 2024, month index 8,
                    // day 3; a string like "09/03/2024" throws NumberFormatException on
                    // substring(0, 4) and falls to the MM/dd/yyyy parse.
                    currdateC = new GregorianCalendar(Integer.parseInt(tcurrDateS.trim().substring(0, 4)), Integer.parseInt(tcurrDateS.trim().substring(5, 7)) - 1, Integer.parseInt(tcurrDateS.trim().substring(8)));
                } catch (Exception createStartcalEx) {
                    try {
                        // MM/dd/yyyy fallback: "09/03/2024" gives year from substring(6), month
                        // index 8 from substring(0, 2), day 3 from substring(3, 5).
                        currdateC = new GregorianCalendar(Integer.parseInt(tcurrDateS.trim().substring(6)), Integer.parseInt(tcurrDateS.trim().substring(0, 2)) - 1, Integer.parseInt(tcurrDateS.trim().substring(3, 5)));
                    } catch (Exception createcurrdate) {
                        System.out.println("isAfterFirstDay, exception createcurrdate is:  " + createcurrdate);
                    }
                }
                try {
                    startC = new GregorianCalendar(Integer.parseInt(calsdateS.trim().substring(0, 4)), Integer.parseInt(calsdateS.trim().substring(5, 7)) - 1, Integer.parseInt(calsdateS.trim().substring(8)));
                } catch (Exception createStartcalEx) {
                    try {
                        startC = new GregorianCalendar(Integer.parseInt(calsdateS.trim().substring(6)), Integer.parseInt(calsdateS.trim().substring(0, 2)) - 1, Integer.parseInt(calsdateS.trim().substring(3, 5)));
                    } catch (Exception createStartcalEx2) {
                        System.out.println("isAfterFirstDay, exception createStartcalEx2 is:  " + createStartcalEx2);
                    }
                }

                //compare:
                if (currdateC.before(startC)) {
                    isAfterBool = false;
                }
            }
        } catch (Exception afterfirst) {
            afterfirst.printStackTrace();
        }
        return isAfterBool;
    }

    /**
     * Scans the rows of tmpstuRS for the one whose stsidno matches insidnoS and shows a warning
     * when that student's team differs from the section's team; returns silently on null or empty
     * input.
     */
    private void testShowTeamWarning(ResultSet tmpstuRS, String mschedteamS, Container inpane, String insidnoS, String insectionS, String instulnameS, String instufnameS) {
        try {
            if (mschedteamS == null) {
                mschedteamS = "";
            }
            mschedteamS = mschedteamS.trim();
            if (insectionS == null) {
                insectionS = "";
            }
            insectionS = insectionS.trim();
            if (insidnoS == null) {
                insidnoS = "";
            }
            insidnoS = insidnoS.trim();
            if (instulnameS == null) {
                instulnameS = "";
            }
            instulnameS = instulnameS.trim();
            if (instufnameS == null) {
                instufnameS = "";
            }
            instufnameS = instufnameS.trim();
            // first() moves the cursor back to the start, so the caller's position in tmpstuRS is
            // not kept.
            if (tmpstuRS == null || !tmpstuRS.first() || mschedteamS.equals("") || insidnoS.equals("")) {
                return;
            }
            do {
                String stusidnoS = tmpstuRS.getString("stsidno");
                if (stusidnoS == null) {
                    stusidnoS = "";
                }
                stusidnoS = stusidnoS.trim();
                if (stusidnoS.equals(insidnoS)) {
                    //found the correct record:
                    String stuteamS = tmpstuRS.getString("stteam");
                    if (stuteamS == null) {
                        stuteamS = "";
                    }
                    stuteamS = stuteamS.trim();
                    // A student with no team is never warned about; only a non-empty team that
                    // differs from the section's triggers the dialog.
                    if (!stuteamS.equals("") && !mschedteamS.equals(stuteamS)) {
                        //display a warning message here:
                        new showDialog(inpane, "WARNING:  This student is scheduled to a master\n"
                                + "schedule section with a different team name than\n"
                                + "the student's team name:\n\n"
                                + "Sidno:  " + insidnoS + "\n"
                                + "Student's name:  " + instulnameS + ", " + instufnameS + "\n"
                                + "Student's team:  " + stuteamS + "\n\n"
                                + "Section number:  " + insectionS + "\n"
                                + "Section's team:  " + mschedteamS, true);
                    }//end of checking to see if the team names disagree
                    //break out of this method, no matter what, because the correct record has been checked:
                    return;
                }//end of checking to see if the stusidnoS matches the insidnoS
            } while (tmpstuRS.next());
        } catch (Exception showteamwarn) {
            showteamwarn.printStackTrace();
            return;
        }
    }

    /**
     * Combo box UI whose popup can be wider than the combo itself, so long item text stays
     * readable.
     */
    public class mvschedstusSteppedComboBoxUI extends MetalComboBoxUI {

        /**
         * Extra pixels added to the combo's width when the popup opens; 100 unless a width is
         * passed to the constructor.
         */
        int widthI = 100;

        public mvschedstusSteppedComboBoxUI(int inwidthI) {
            super();
            widthI = inwidthI;
        }

        @Override
        protected ComboPopup createPopup() {
            BasicComboPopup popup = new BasicComboPopup(comboBox) {

                @Override
                public void show() {

                    // getSize() returns a new Dimension, so resizing it below does not change the
                    // combo itself.
                    Dimension popupSize = comboBox.getSize();
                    int width = popupSize.width + widthI;
                    // Caps the popup at 800 pixels, e.g. a 750-pixel combo plus 100 extra still
                    // gives an 800-pixel popup.
                    if (width > 800) {
                        width = 800;
                    }
                    popupSize.setSize(width,
                            getPopupHeightForRowCount(comboBox.getMaximumRowCount()));
                    Rectangle popupBounds = computePopupBounds(0,
                            comboBox.getBounds().height, popupSize.width, popupSize.height);
                    // Setting minimum, preferred and maximum to the same size fixes the scroller
                    // to the computed bounds.
                    scroller.setMaximumSize(popupBounds.getSize());
                    scroller.setPreferredSize(popupBounds.getSize());
                    scroller.setMinimumSize(popupBounds.getSize());
                    list.invalidate();
                    int selectedIndex = comboBox.getSelectedIndex();
                    if (selectedIndex == -1) {
                        list.clearSelection();
                    } else {
                        list.setSelectedIndex(selectedIndex);
                    }
                    // When nothing is selected getSelectedIndex() is -1, which
                    // ensureIndexIsVisible ignores.
                    list.ensureIndexIsVisible(list.getSelectedIndex());
                    setLightWeightPopupEnabled(comboBox.isLightWeightPopupEnabled());
                    show(comboBox, popupBounds.x, popupBounds.y);
                }
            };
            // Links the popup to the combo for accessibility tools, as the standard popup does.
            popup.getAccessibleContext().setAccessibleParent(comboBox);
            return popup;
        }
    }

   /**
    * Returns today's date as MM/dd/yyyy, or the school start date when today is before it; returns
    * today when no start date is found or a date cannot be parsed, and "" when formatting gives an
    * empty result or an error occurs.
    */
   private String checkcurrvsstartdate() {
        String currdateS = "";
        try {
            String schstartdateS = getcalendarstartdate();
            if (schstartdateS == null) {
                schstartdateS = "";
            }
            schstartdateS = schstartdateS.trim();
            //get the current date:
            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            GregorianCalendar realDate = new GregorianCalendar();
            //now apply the SimpleDateFormat I set up above so get get a formatted date in String form
            dateform.applyPattern(dateformat);
            //use the format to format the current date.
            currdateS = dateform.format(realDate.getTime());
            if (currdateS == null) {
                currdateS = "";
            }
            currdateS = currdateS.trim();
            if (schstartdateS.equals("")) {
                return currdateS;
            } else {
                //compare the current date to the school start date:
                GregorianCalendar currDateGC = new GregorianCalendar();
                GregorianCalendar schstartDateGC = new GregorianCalendar();
                // Both dates go through FormatDate first, and the parse below accepts either a
                // yyyy-first or an MM/dd/yyyy result.
                FormatDate currfd = new FormatDate(currdateS);
                String currS = currfd.returnFormattedDate;
                FormatDate schdatefd = new FormatDate(schstartdateS);
                String schdateS = schdatefd.returnFormattedDate;
                if (currS == null) {
                    currS = "";
                }
                currS = currS.trim();
                if (schdateS == null) {
                    schdateS = "";
                }
                schdateS = schdateS.trim();
                // Returns empty here, unlike the parse failures below, which return today's date.
                if (currS.equals("") || schdateS.equals("")) {
                    return "";
                }
                try {
                    currDateGC = new GregorianCalendar(Integer.parseInt(currS.trim().substring(0, 4)), Integer.parseInt(currS.trim().substring(5, 7)) - 1, Integer.parseInt(currS.trim().substring(8)));
                } catch (Exception createstartcalEx) {
                    try {
                        currDateGC = new GregorianCalendar(Integer.parseInt(currS.trim().substring(6)), Integer.parseInt(currS.trim().substring(0, 2)) - 1, Integer.parseInt(currS.trim().substring(3, 5)));
                    } catch (Exception createcurrgddate) {
                        System.out.println("in method 'checkcurrvsstartdate', exception createcurrgddate is:  " + createcurrgddate.toString());
                        return currdateS;//put a valid date on the window
                    }
                }
                try {
                    schstartDateGC = new GregorianCalendar(Integer.parseInt(schdateS.trim().substring(0, 4)), Integer.parseInt(schdateS.trim().substring(5, 7)) - 1, Integer.parseInt(schdateS.trim().substring(8)));
                } catch (Exception createstartcalEx) {
                    try {
                        schstartDateGC = new GregorianCalendar(Integer.parseInt(schdateS.trim().substring(6)), Integer.parseInt(schdateS.trim().substring(0, 2)) - 1, Integer.parseInt(schdateS.trim().substring(3, 5)));
                    } catch (Exception createschstartgddate) {
                        System.out.println("in method 'checkcurrvsstartdate', exception createschstartgddate is:  " + createschstartgddate.toString());
                        return currdateS;//put a valid date on the window
                    }
                }

                //got and created the calendars.
                //now, compare the startdate to the currdate:
                try {
                    if (!currDateGC.before(schstartDateGC)) {
                        return currdateS;
                    } else {
                        // Returns the unformatted start date string as read from the calendar, not
                        // the FormatDate result.
                        return schstartdateS;
                    }
                } catch (Exception compsdate) {
                    System.out.println("in method 'checkcurrvsstartdate', exception compsdate is:  " + compsdate.toString());
                    return "";
                }
            }
        } catch (Exception checkcurrdateerr) {
            System.out.println("in method 'checkcurrvsstartdate', exception checkcurrdateerr is:  " + checkcurrdateerr.toString());
            return "";
        }
    }

    /**
     * Reads clstart for the selected year and the exact school; returns "" when no row matches or
     * on any error.
     */
    private String getcalendarstartdate() {
        try {
            // Only the year is taken from the window; district and school number stay empty, so
            // the query matches rows whose cldistrict and clschool are empty strings.
            String yrS = "";
            String distS = "";
            String schnumS = "";
            // Throws NullPointerException when nothing is selected; the outer catch turns that
            // into "".
            yrS = yrCombo.getSelectedItem().toString();
            if (yrS == null) {
                yrS = "";
            }
            yrS = yrS.trim();
            if (distS == null) {
                distS = "";
            }
            distS = distS.trim();
            if (schnumS == null) {
                schnumS = "";
            }
            schnumS = schnumS.trim();
            ResultSet calendarRS = null;
            PreparedStatement genPS = null;
            try {
                String selS = "select clstart from calendar where clyear = ? and cldistrict = ? and clschool = ? and cltype = '10' ";
                genPS = dlink.prepareStatement(selS, false);
                genPS.setString(1, yrS);
                genPS.setString(2, distS);
                genPS.setString(3, schnumS);
                System.out.println("query to get calendar records:  " + genPS.toString());
                calendarRS = genPS.executeQuery();
            } catch (Exception readcalendareerr) {
                // Either object may still be null at this point; the empty catches absorb the
                // resulting exceptions.
                try {
                    genPS.close();
                    genPS = null;
                } catch (Exception closegenPS) {
                }
                try {
                    calendarRS.close();
                    calendarRS = null;
                } catch (Exception closecalRS) {
                }
                System.out.println("in method 'getcalendarstartdate', exception 'readcalendareerr' is:  " + readcalendareerr.toString());
                readcalendareerr.printStackTrace();
                return "";//because the calendar record was not found
            }
            // Only the first row is used even if several calendar rows match.
            if (calendarRS != null && calendarRS.first()) {
                //found the correct record:
                String csdateS = calendarRS.getString("clstart");
                if (csdateS == null) {
                    csdateS = "";
                }
                csdateS = csdateS.trim();
                try {
                    calendarRS.close();
                    calendarRS = null;
                } catch (Exception closecalRS) {
                }
                return csdateS;
            }
            // Reached when no row was found; closes the empty result set before returning "".
            try {
                calendarRS.close();
                calendarRS = null;
            } catch (Exception closecalRS) {
            }
        } catch (Exception getcalstartdate) {
            System.out.println("in method 'getcalendarstartdate', exception getcalstartdate is:  " + getcalstartdate.toString());
        }
        return "";
    }

    /**
     * Normalises the text field's date: six digits MMddyy or eight digits MMddyyyy get slashes
     * added, and the result is run through GetADate, FormatDate and makeDate before being written
     * back.
     */
    private void showDate(JTextField datetxt, Container inpane) {
        String curDateStr = datetxt.getText();
        try {
            // Six-digit input such as "090324" becomes "09/03/24"; the slashed result has length
            // 8, so the next check does not reformat it again.
            if (curDateStr.length() == 6) {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 6);
                curDateStr = month + "/" + day + "/" + year;
            }
            // Eight-digit input such as "09032024" becomes "09/03/2024"; an already slashed
            // 8-character date like "09/03/24" would be split again here.
            if (curDateStr.length() == 8) {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 8);
                curDateStr = month + "/" + day + "/" + year;
            }
            // datetxt.getText() has already been dereferenced by length() above, so a null value
            // would have thrown before this point.
            if (curDateStr != null) {
                curDateStr = curDateStr.trim();
            }
            GetADate newDate = new GetADate(curDateStr);
            String newDateStr = newDate.UsersInputDate;
            if (newDateStr == null) {
                newDateStr = "";
            }
            FormatDate fd = new FormatDate(newDateStr);
            String formDateStr = fd.returnFormattedDate;
            String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
            datetxt.setText(finDateStr);

        } catch (Exception showgetasofdateerr) {
            System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
            // The error dialog is only shown when a parent container is given; a failure while
            // showing it is ignored.
            if (inpane != null) {
                try {
                    new showDialog(inpane, "Unable to show the date dialog", true);
                } catch (Exception showasofdateerrdia) {
                }
            }
        }
    }

    /**
     * Drops references held by the window so they can be collected; it does not close the database
     * link or dispose of the frame.
     */
    final void closeall() {
        try {
            splitPane = null;
            currDateS = null;
            myThread = null;
            pBar = null;
            mymoveSchedsB = false;
            gpF1RB = false;
            gpF2RB = false;
            gpF3RB = false;
            gpF4RB = false;
            gpT1RB = false;
            gpT2RB = false;
            gpT3RB = false;
            gpT4RB = false;
            mymoveStusB = false;
            forHolderSaveRS = null;
            holderSecS = null;
            scheduledRS = null;
            fromSecS = null;
            toSecS = null;
            fromTeaS = null;
            toTeaS = null;
            fromCrsS = null;
            toCrsS = null;
            setupFileNameS = null;
            // Set to true, not cleared, so a later setup starts in the first-time state.
            firstSetBool = true;
            fromLabel = null;
            toLabel = null;
            moveFromM = null;
            moveToM = null;
            fromtableSorter = null;
            totableSorter = null;
            resetAlreadyBool = false;
            fromTblScroll = null;
            toTblScroll = null;
            myMaster = null;
            thisPane = null;
            schoolDistrictS = null;
            schoolNameS = null;
            schoolNumberS = null;
            origSchoolS = null;
            usergdFromS = null;
            usergdToS = null;
            schoolYearS = null;
            saveYrS = null;
            SchoolS = null;
            hasKP = false;
            Permit = null;


            myDialog = null;
            tk = null;
            screenWidth = 0;
            screenHeight = 0;
            panelbg = null;
            yellowColor = null;
            greenColor = null;
            ltGreen = null;
            fromHeadersV = null;
            toHeadersV = null;
            mainPanel = null;
            topPanel = null;
            midPanel = null;
            botPanel = null;
            myTablePanel = null;
            fromTablePanel = null;
            toTablePanel = null;
            printButtonPanel = null;
            fromLabelPanel = null;
            toLabelPanel = null;
            fromTable = null;
            toTable = null;
            setupB = null;
            moveB = null;
            initB = null;
            helpB = null;
            termsB = null;
            quitB = null;
            // dlink and yrCombo are not cleared here.
            stuSelectionCBox = null;
        } catch (Exception closeallerr) {
            System.out.println("in method 'closeall()', exception closeallerr is:  " + closeallerr.toString());

        }
    }

    private String getVersion() {
        return VERSION;
    }
}
