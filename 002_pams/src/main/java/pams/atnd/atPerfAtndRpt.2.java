package pams.atnd;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.PrintPrep;
import pams.ui.UIButton;

public class atPerfAtndRpt implements  FocusListener {

    private static Master master = null;
    private Color greenColor = new Color(102, 153, 153);
    private Color yellowColor = new Color(250, 251, 206);
    private static JDialog paDialog;
    private static atMisc am = new atMisc();
    private static String userEndDate = "";
    private static String userStartDate = "";
    private static String paUserYear = "";

    private static String userBeginGrade = "";
    private static String userEndGrade = "";
    private static String userBeginHR = "";
    private static String userEndHR = "";
    private static boolean byGrade = false;
    private static boolean byHR = false;
    private static JTable displayTable;
    private static JDialog displayDialog;
    private static JDialog dumDial;
    private static UIButton closeBtn;
    private static UIButton printBtn;
    private static String printStuHomeroom;
    private static String printStuGrade;
    private static String printStuSID;
    private static String printStuName;
    private static String printStuDistrict;
    private static String printStuSchool;
    private static String printHeader;
    private static String printText;
    private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);

    private static String userDistrict;
    private static String userSchool;
    private static UIButton helpBtn;
    private static UIButton setupDisplayBtn;

    private static Vector staticHomeroomTeacherVector;

    private String VERSION = "atPerfAtndRpt 09.05.11";

    /**
     * Expects a date shaped like mm/dd/yyyy; a shorter string makes substring(8) throw, and
     * non-digits there make parseInt throw.
     */
    public String getPreviousYear(String curDate) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(2);
        //two-digit year before the current one; "00" wraps around to "99"
        String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) - 1));
        // The formatter pads to two digits, so year "00" minus one formats as "-01" and is mapped
        // to "99" here; any other negative result cannot occur from a two-digit year.
        if (yearVal.trim().equals("-01")) {
            yearVal = "99";
        }
        // Builds a four-character school-year string, previous two-digit year followed by the
        // current one. For "05/10/2011" it gives "1011"; for "03/01/2000" the wrap gives "9900".
        // The input must hold the year starting at index 8, so a four-digit year in mm/dd/yyyy
        // form is what keeps substring(8) at two digits.
        String preYear = yearVal + "" + curDate.trim().substring(8);
        return preYear;
    }

    /**
     *
     * @return String of current date in format mm/dd/yyyy
     */
    public String getDate() {

        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        java.util.Date currentDate = new java.util.Date();
        String dateString = formatter.format(currentDate);

        return dateString;
    }

    /**
     * Rebuilds the static homeroom teacher list from scratch on every call, so earlier entries
     * never carry over between reports.
     */
    private void fillHomeroomVector() {
        staticHomeroomTeacherVector = new Vector();
        // The empty check runs before the null check, so a null year would throw here rather than
        // fall through; the year is only derived when none was chosen.
        if (paUserYear.trim().equals("") || paUserYear == null) {
            // August is the cutoff for the school year: months 8 through 12 use the current year's
            // school year, months 1 through 7 use the one that started the year before.
            if (Integer.parseInt(getDate().substring(0, 2)) >= 8) { //current date is greater than or equal to August so current year is the current year
                paUserYear = getCurrentYear(getDate());
            } else if (Integer.parseInt(getDate().substring(0, 2)) < 8) {
                paUserYear = getPreviousYear(getDate());
            }
        }

        try {
            // The query is scoped by the selected year, district and school, so those must be set
            // before this runs.
            PamsData pd = SetupValue.getHomeroomTeachers(new PCLDataLink(Master.getConnection()), master.getSA(), paUserYear, userDistrict, userSchool);
            pd.beforeFirst();
            String name;
            while (pd.next()) {
                name = StringUtil.scrub(pd.getString("Homeroom Teachers"));
                staticHomeroomTeacherVector.addElement(name);
            }
        } catch (Exception e) {
            // On any failure the list holds a single empty entry instead of staying empty, so
            // callers still see one selectable item.
            staticHomeroomTeacherVector.addElement("");
        }
    }

    /**
     * Builds the full-screen results window around the given table; the date and grade-or-homeroom
     * bounds are shown only as header labels and do not filter the table.
     */
    private JDialog getDialog(JTable theTable, String bDate, String eDate, String BgrORhr, String EgrORhr) {

        JPanel displayPanel = new JPanel(new GridLayout(1, 1));
        displayPanel.setBackground(greenColor);
        displayPanel.setForeground(yellowColor);
        displayPanel.add(new JScrollPane(theTable));
        JPanel displayPanel2 = new JPanel(new GridLayout(1, 1));
        displayPanel2.setBackground(greenColor);
        displayPanel2.setForeground(yellowColor);
        //display panel for title labels
        JPanel displayPanel3 = new JPanel(new GridLayout(1, 8));
        displayPanel3.setBackground(greenColor);
        displayPanel3.setForeground(yellowColor);
        //display panel for title panel 3 and displaypanel 2
        JPanel displayPanel4 = new JPanel(new GridLayout(2, 1));
        displayPanel4.setBackground(greenColor);
        displayPanel4.setForeground(yellowColor);
        //title labels
        JLabel label2 = new JLabel("" + am.getDate() + "   " + am.getTime());
        label2.setFont(new Font("Times", Font.BOLD, 10));
        label2.setBackground(greenColor);
        label2.setForeground(yellowColor);
        JLabel label3 = new JLabel("From:  " + bDate);
        label3.setFont(new Font("Times", Font.BOLD, 10));
        label3.setBackground(greenColor);
        label3.setForeground(yellowColor);
        JLabel label4 = new JLabel(" To:  " + eDate);
        label4.setFont(new Font("Times", Font.BOLD, 10));
        label4.setBackground(greenColor);
        label4.setForeground(yellowColor);
        JLabel label5 = new JLabel("From:   " + BgrORhr, SwingConstants.RIGHT);
        label5.setFont(new Font("Times", Font.BOLD, 10));
        label5.setBackground(greenColor);
        label5.setForeground(yellowColor);
        JLabel label6 = new JLabel(" To:   " + EgrORhr, SwingConstants.LEFT);
        label6.setFont(new Font("Times", Font.BOLD, 10));
        label6.setBackground(greenColor);
        label6.setForeground(yellowColor);
        JLabel label7 = new JLabel("atPerfAtndRpt", SwingConstants.RIGHT);
        label7.setFont(new Font("Times", Font.BOLD, 10));
        label7.setBackground(greenColor);
        label7.setForeground(yellowColor);
        //display panel for command buttons
        JPanel displayPanel5 = new JPanel(new GridLayout(1, 5));
        displayPanel.setBackground(greenColor);
        displayPanel.setForeground(yellowColor);
        //dummy lables for layout
        JLabel label10 = new JLabel();
        label10.setBackground(greenColor);
        label10.setForeground(yellowColor);
        label10.setFont(new Font("Times", Font.BOLD, 10));
        JLabel label11 = new JLabel();
        label11.setFont(new Font("Times", Font.BOLD, 10));
        JLabel label12 = new JLabel();
        label12.setFont(new Font("Times", Font.BOLD, 10));

        JLabel label13 = new JLabel();
        label13.setFont(new Font("Times", Font.BOLD, 10));

        printBtn = new UIButton("Print");
        printBtn.setMnemonic('P');
        printBtn.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyTyped(KeyEvent ke) {
                printBtn_keyTyped(ke);
            }
        });

        printBtn.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                printBtn_actionPerformed(ae);
            }
        });

        closeBtn = new UIButton("Close");
        closeBtn.setMnemonic('C');
        closeBtn.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyTyped(KeyEvent ke) {
                closeBtn_keyTyped(ke);
            }
        });

        closeBtn.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                closeBtn_actionPerformed(ae);
            }
        });

        helpBtn = new UIButton("Help");
        helpBtn.setMnemonic('H');
        helpBtn.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyTyped(KeyEvent ke) {
                helpBtn_keyTyped(ke);
            }
        });

        helpBtn.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                helpBtn_actionPerformed(ae);
            }
        });

        setupDisplayBtn = new UIButton("Display Setup");
        setupDisplayBtn.setMnemonic('D');
        setupDisplayBtn.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyTyped(KeyEvent ke) {
                setupDisplayBtn_keyTyped(ke);
            }
        });

        setupDisplayBtn.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                setupDisplayBtn_actionPerformed(ae);
            }
        });
        displayPanel5.add(label10);
        displayPanel5.add(helpBtn);
        displayPanel5.add(closeBtn);
        displayPanel5.add(setupDisplayBtn);
        displayPanel5.add(printBtn);

        displayPanel3.add(label2);
        displayPanel3.add(label3);
        displayPanel3.add(label4);
        displayPanel3.add(label5);
        displayPanel3.add(label6);
        displayPanel3.add(label7);


        displayPanel4.add(displayPanel2);
        displayPanel4.add(displayPanel3);

        JPanel displayPanel6 = new JPanel(new BorderLayout());
        displayPanel6.setBackground(greenColor);
        displayPanel6.setForeground(yellowColor);
        displayPanel6.add(displayPanel4, BorderLayout.NORTH);
        displayPanel6.add(displayPanel, BorderLayout.CENTER);
        displayPanel6.add(displayPanel5, BorderLayout.SOUTH);


        // A new dialog replaces the static reference each time, so close handlers only dispose the
        // most recent one.
        displayDialog = new JDialog();
        displayDialog.setTitle("Perfect Attendance Report        " + VERSION + " MBL");
        // Height is the screen height less 40 pixels, so the dialog does not cover the bottom of
        // the screen.
        displayDialog.setSize((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth(), (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40);
        displayDialog.setBackground(Color.lightGray);
        displayDialog.setForeground(yellowColor);
        displayDialog.getContentPane().add(displayPanel6);
        displayDialog.addWindowListener(new java.awt.event.WindowAdapter() {

            public void windowClosing(WindowEvent we) {
                displayDialog_windowClosing(we);
            }
        });

        return displayDialog;
    }

    /**
     * Closing any of the windows closes all three, since they share one report session; each is
     * null-checked because any of them may not have been created yet.
     */
    public void displayDialog_windowClosing(WindowEvent event) {
        if (paDialog != null) {
            paDialog.dispose();
        }
        if (displayDialog != null) {
            displayDialog.dispose();
        }
        if (dumDial != null) {
            dumDial.dispose();
        }

    }

    public void paDialog_windowClosing(WindowEvent event) {

        if (paDialog != null) {
            paDialog.dispose();
        }
        if (displayDialog != null) {
            displayDialog.dispose();
        }
        if (dumDial != null) {
            dumDial.dispose();
        }

    }

    void helpBtn_actionPerformed(ActionEvent ae) {
        ApplicationHelpScreen applicationHelp = new ApplicationHelpScreen("atPerfAtndRpt");
        applicationHelp.setVisible(true);
    }

    void helpBtn_keyTyped(KeyEvent ke) {
        ApplicationHelpScreen applicationHelp = new ApplicationHelpScreen("atPerfAtndRpt");
        applicationHelp.setVisible(true);
    }

    void closeBtn_actionPerformed(ActionEvent ae) {
        // The source check keeps this handler tied to the close button only.
        if (ae.getSource() == closeBtn) {
            if (paDialog != null) {
                paDialog.dispose();
            }
            if (displayDialog != null) {
                displayDialog.dispose();
            }
            if (dumDial != null) {
                dumDial.dispose();
            }

        }
    }

    /**
     * Any typed key on a focused button acts like a click, the same as the other button key
     * handlers.
     */
    void closeBtn_keyTyped(KeyEvent ke) {
        if (ke.getSource() == closeBtn) {
            if (paDialog != null) {
                paDialog.dispose();
            }
            if (displayDialog != null) {
                displayDialog.dispose();
            }
            if (dumDial != null) {
                dumDial.dispose();
            }

        }
    }

    void setupDisplayBtn_actionPerformed(ActionEvent ae) {

        // Passing false asks the setup screen to rebuild for display settings rather than a fresh
        // run.
        buildSetup(false);

    }

    void setupDisplayBtn_keyTyped(KeyEvent ke) {

        buildSetup(false);

    }

    /**
     *
     * @param ae
     * prints the rows of the display table as a report
     */
    void printBtn_actionPerformed(ActionEvent ae) {
        printBtn.setCursor(waitCur);

        if (ae.getSource() == printBtn) {

            printText = "";

            // Column order is fixed: district, school, name, SID, grade, homeroom. Reordering
            // table columns changes what prints in each field.
            for (int z = 0; z < displayTable.getRowCount(); z++) {

                printStuDistrict = displayTable.getValueAt(z, 0).toString().trim();
                printStuSchool = displayTable.getValueAt(z, 1).toString().trim();
                printStuName = displayTable.getValueAt(z, 2).toString().trim();
                // Name, SID and homeroom are cut to fixed widths so each printed row lines up
                // under the header columns.
                printStuName = am.trimStringToForty(printStuName);
                printStuSID = displayTable.getValueAt(z, 3).toString().trim();
                printStuSID = am.trimStringToSevenForNumbers(printStuSID);
                printStuGrade = displayTable.getValueAt(z, 4).toString().trim();
                // Blank or "0" grades print as two spaces so the homeroom column stays aligned;
                // single digits get a leading space to right-align under GR.
                if (!(printStuGrade.equals("") | printStuGrade.equals(null) | printStuGrade.equals("0"))) {
                    if (printStuGrade.length() == 1) {
                        printStuGrade = " " + displayTable.getValueAt(z, 4).toString().trim();
                    } else {
                        printStuGrade = displayTable.getValueAt(z, 4).toString().trim();
                    }
                } else {
                    printStuGrade = "  ";
                }
                printStuHomeroom = displayTable.getValueAt(z, 5).toString().trim();
                printStuHomeroom = am.trimStringToFifteen(printStuHomeroom);

                // Rows are joined into one newline-separated string that is handed to the printer
                // in a single call.
                printText = printText
                        + printStuDistrict
                        + "        "
                        + printStuSchool
                        + "     "
                        + printStuName
                        + " "
                        + " "
                        + " "
                        + printStuSID
                        + " "
                        + printStuGrade
                        + "   "
                        + printStuHomeroom
                        + "\n";

            }

            // Only one of byGrade or byHR is expected to be set; if both are, the homeroom header
            // wins because it is assigned last, and if neither is, the header from the previous
            // print is reused.
            if (byGrade) {
                printHeader = "\n\nPERFECT ATTENDANCE REPORT     DATE: " + am.getDate() + "    FROM: " + userStartDate + " TO: " + userEndDate + "  FROM: " + userBeginGrade + " TO: " + userEndGrade + "\n" + "_______________________________________________________________________________________________________\n" + "DISTRICT   SCHOOL                    NAME                     SID      GR  HOMEROOM \n" + "_______________________________________________________________________________________________________\n";

            }

            if (byHR) {
                printHeader = "\n\nPERFECT ATTENDANCE REPORT     DATE: " + am.getDate() + "    FROM: " + userStartDate + " TO: " + userEndDate + "  FROM: " + userBeginHR + " TO: " + userEndHR + "\n" + "_______________________________________________________________________________________________________\n" + "DISTRICT   SCHOOL                    NAME                     SID      GR  HOMEROOM \n" + "_______________________________________________________________________________________________________\n";

            }
            String portrait = "p";
            // The header is passed both inside the body and separately, so it can be repeated on
            // every page; "p" selects portrait.
            PrintPrep pp = new PrintPrep((printHeader + "" + printText), 1000, printHeader, portrait, 7);
            pp.dispose();
        }
        // The cursor is reset even when the event came from elsewhere, because the wait cursor is
        // set before the source check.
        printBtn.setCursor(defCur);
    }

    /**
     * Same output as the click handler; changes to the row layout or headers must be made in both
     * places.
     */
    void printBtn_keyTyped(KeyEvent ke) {
        printBtn.setCursor(waitCur);

        if (ke.getSource() == printBtn) {
            printText = "";
            for (int z = 0; z < displayTable.getRowCount(); z++) {

                printStuDistrict = displayTable.getValueAt(z, 0).toString().trim();
                printStuSchool = displayTable.getValueAt(z, 1).toString().trim();
                printStuName = displayTable.getValueAt(z, 2).toString().trim();
                printStuName = am.trimStringToForty(printStuName);
                printStuSID = displayTable.getValueAt(z, 3).toString().trim();
                printStuSID = am.trimStringToSevenForNumbers(printStuSID);
                printStuGrade = displayTable.getValueAt(z, 4).toString().trim();
                if (!(printStuGrade.equals("") | printStuGrade.equals(null) | printStuGrade.equals("0"))) {
                    if (printStuGrade.length() == 1) {
                        printStuGrade = " " + displayTable.getValueAt(z, 4).toString().trim();
                    } else {
                        printStuGrade = displayTable.getValueAt(z, 4).toString().trim();
                    }
                } else {
                    printStuGrade = "  ";
                }
                printStuHomeroom = displayTable.getValueAt(z, 5).toString().trim();
                printStuHomeroom = am.trimStringToFifteen(printStuHomeroom);

                printText = printText
                        + printStuDistrict
                        + "        "
                        + printStuSchool
                        + "     "
                        + printStuName
                        + " "
                        + " "
                        + " "
                        + printStuSID
                        + " "
                        + printStuGrade
                        + "   "
                        + printStuHomeroom
                        + "\n";

            }


            if (byGrade) {
                printHeader = "\n\nPERFECT ATTENDANCE REPORT     DATE: " + am.getDate() + "    FROM: " + userStartDate + " TO: " + userEndDate + "  FROM: " + userBeginGrade + " TO: " + userEndGrade + "\n" + "_______________________________________________________________________________________________________\n" + "DISTRICT   SCHOOL                    NAME                     SID      GR  HOMEROOM \n" + "_______________________________________________________________________________________________________\n";

            }

            if (byHR) {
                printHeader = "\n\nPERFECT ATTENDANCE REPORT     DATE: " + am.getDate() + "    FROM: " + userStartDate + " TO: " + userEndDate + "  FROM: " + userBeginHR + " TO: " + userEndHR + "\n" + "_______________________________________________________________________________________________________\n" + "DISTRICT   SCHOOL                    NAME                     SID      GR  HOMEROOM \n" + "_______________________________________________________________________________________________________\n";

            }
            String portrait = "p";
            PrintPrep pp = new PrintPrep((printHeader + "" + printText), 1000, printHeader, portrait, 7);
            pp.dispose();
        }
        printBtn.setCursor(defCur);
    }

    /**
     * Holds the values for a background report run: the row vector, the minute threshold, the two
     * max flags and the extra selection list.
     */
    class DoAct extends Thread {

        Vector vec;
        Vector addSelect;
        float mins;
        boolean maxmin;
        boolean maxday;

        public DoAct(Vector thevec, float themins, boolean themaxmin, boolean themaxday, Vector theaddSelect) {
            vec = thevec;
            addSelect = theaddSelect;
            mins = themins;
            maxmin = themaxmin;
            maxday = themaxday;
        }
    }
}
