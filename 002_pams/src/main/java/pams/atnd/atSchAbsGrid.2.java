package pams.atnd;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import pams.Master;

/**
 * Dialogs, database handles and filter values are static, so every instance shares them. Both
 * setup files live under txt/ relative to the working directory.
 */
public class atSchAbsGrid {

    private static atMisc am = new atMisc();
    private static Master master;

    private static Statement stmt;

    private static JDialog instructionBox;


    private String schoolNumberS = "";
    private String schoolDistrictS = "";

    private static Color greenColor = new Color(102, 153, 153);
    private static Color yellowColor = new Color(250, 251, 206);

    private static JFrame mainFrame;

    private static String userSchool;
    private static String userDistrict;
    private static String userYear;

    private static String userStartDate;
    private static String userEndDate;

    private static String staticSchoolName;
    private static String staticRunTime;
    private static String staticRunDate;


    private static JDialog mainDialog;

    private static ResultSet rs;

    private static String userGradeStart;
    private static String userGradeEnd;
    private static String userEthnic;
    private static String userGender;
    private static String userJSped;
    private static String userSped;

    private static JDialog codesListDialog;
    private static JDialog studentDialog;
    private static JButton studentPrint;
    private static JButton studentClose;
    private static String staticPrintCode;
    private static String Filename;
    private miscPreferences myPreferences;
    private String LoginS;


    /**
     * Fills and shows the static studentDialog, which must already exist before this call. The run
     * date and time are refreshed on every call.
     */
    private JDialog makeStudentDisplay(JTable table, String titleDescription) {

        // mp is the main panel; mp2 and mp3 hold its two rows of header labels.

        JPanel mp = new JPanel(new GridLayout(2, 1));
        mp.setBorder(new BevelBorder(BevelBorder.RAISED));
        mp.setBackground(greenColor);
        mp.setForeground(yellowColor);

        JPanel mp2 = new JPanel(new GridLayout(1, 3));
        mp2.setBorder(new BevelBorder(BevelBorder.RAISED));
        mp2.setBackground(greenColor);
        mp2.setForeground(yellowColor);

        JPanel mp3 = new JPanel(new GridLayout(1, 3));
        mp3.setBorder(new BevelBorder(BevelBorder.RAISED));
        mp3.setBackground(greenColor);
        mp3.setForeground(yellowColor);

        //outer button panel
        JPanel buttonPanel = new JPanel(new GridLayout(1, 4));
        buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        buttonPanel.setBackground(greenColor);
        buttonPanel.setForeground(yellowColor);

        // Two empty labels take the first two of the four grid cells so that Close and Print sit
        // at the right.
        JLabel bogLab = new JLabel("");
        bogLab.setBackground(greenColor);
        bogLab.setForeground(yellowColor);

        JLabel bogLab2 = new JLabel("");
        bogLab2.setBackground(greenColor);
        bogLab2.setForeground(yellowColor);


        studentClose = new JButton("Close");
        studentClose.setToolTipText("Close");
        studentClose.setMnemonic('C');
        // keyTyped fires for any key typed while the button has focus, so any key closes the
        // dialog, not only Enter.
        studentClose.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                studentDialog.dispose();
            }
        });
        studentClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                studentDialog.dispose();
            }
        });

        studentPrint = new JButton("Print");
        studentPrint.setToolTipText("Print");
        studentPrint.setMnemonic('P');
        // As with Close, any key typed on this button prints, not only Enter.
        studentPrint.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                printStudentScreen();
            }
        });
        studentPrint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                printStudentScreen();
            }
        });

        buttonPanel.add(bogLab);
        buttonPanel.add(bogLab2);
        buttonPanel.add(studentClose);
        buttonPanel.add(studentPrint);

        int width, height;


        JLabel jlab = new JLabel(staticSchoolName, SwingConstants.CENTER);
        jlab.setBackground(greenColor);
        jlab.setForeground(yellowColor);

        staticRunTime = am.getTime();
        staticRunDate = am.getDate();

        JLabel jlab2 = new JLabel("Run Date-Time: " + staticRunDate + "  -  " + staticRunTime, SwingConstants.RIGHT);
        jlab2.setBackground(greenColor);
        jlab2.setForeground(yellowColor);

        JLabel jlab3 = new JLabel("DISTRICT/SCHOOL/YEAR: " + userDistrict + " / " + userSchool + " / " + userYear, SwingConstants.LEFT);
        jlab3.setBackground(greenColor);
        jlab3.setForeground(yellowColor);

        JLabel jlab4 = new JLabel("STUDENTS FOR CODE: " + staticPrintCode, SwingConstants.CENTER);
        jlab4.setBackground(greenColor);
        jlab4.setForeground(yellowColor);

        JLabel jlab5 = new JLabel("FROM: " + userStartDate + " TO: " + userEndDate, SwingConstants.RIGHT);
        jlab5.setBackground(greenColor);
        jlab5.setForeground(yellowColor);

        JLabel jlab6 = new JLabel("");
        jlab6.setBackground(greenColor);
        jlab6.setForeground(yellowColor);

        JLabel totalCourseLabel = new JLabel("", SwingConstants.CENTER);
        totalCourseLabel.setBackground(greenColor);
        totalCourseLabel.setForeground(yellowColor);

        JPanel totalCoursePanel = new JPanel(new BorderLayout());
        totalCoursePanel.setBackground(greenColor);
        totalCoursePanel.setForeground(yellowColor);

        totalCoursePanel.add(totalCourseLabel, BorderLayout.NORTH);
        // The horizontal scroll bar is always shown, even when the table fits.
        totalCoursePanel.add(new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS), BorderLayout.CENTER);

        //JTable boxes
        JPanel theTablePanel = new JPanel(new GridLayout(1, 1));
        theTablePanel.setBackground(greenColor);
        theTablePanel.setForeground(yellowColor);

        theTablePanel.add(totalCoursePanel);

        // The empty jlab6 takes the left cell so the school name lands in the middle of the three
        // columns.
        mp2.add(jlab6);
        mp2.add(jlab);
        mp2.add(jlab2);

        mp3.add(jlab3);
        mp3.add(jlab4);
        mp3.add(jlab5);

        mp.add(mp2);
        mp.add(mp3);

        studentDialog.setTitle(titleDescription + "   " + getVersion() + " atSchAbsGrid XX/YY");


        // This size is replaced below by the full screen width and the screen height less 35
        // pixels.
        width = 400;
        height = 255;

        studentDialog.setSize(width, height);

        studentDialog.getContentPane().add(mp, BorderLayout.NORTH);
        studentDialog.getContentPane().add(theTablePanel, BorderLayout.CENTER);
        studentDialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        studentDialog.setSize((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth(),
                (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 35);
        studentDialog.show();

        return studentDialog;
    }


    private void readTextFile() {

        // String.valueOf turns a null field into the text "null", so that text is mapped back to
        // "" before it keys the preference store. The same three keys plus "AtSchAbsGrid" are
        // built the same way in each method that touches preferences.
        String securityDistrict = String.valueOf(schoolDistrictS).trim();
        if (securityDistrict.equals("null")) securityDistrict = "";
        String securitySchool = String.valueOf(schoolNumberS).trim();
        if (securitySchool.equals("null")) securitySchool = "";
        String securityLogin = String.valueOf(LoginS).trim();
        if (securityLogin.equals("null")) securityLogin = "";
        myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "AtSchAbsGrid", Master.getConnection());

        try {

            // An empty stored date means today's date from am.getDate(). The other filters are
            // taken as stored, even when they are empty.
            if (myPreferences.getPreference("UserStartDate").equals("")) {
                userStartDate = am.getDate();
            } else {
                userStartDate = myPreferences.getPreference("UserStartDate");
            }
            if (myPreferences.getPreference("UserEndDate").equals("")) {
                userEndDate = am.getDate();
            } else {
                userEndDate = myPreferences.getPreference("UserEndDate");
            }

            userGradeStart = myPreferences.getPreference("UserGradeFrom");
            userGradeEnd = myPreferences.getPreference("UserGradeTo");
            userEthnic = myPreferences.getPreference("UserEthnic");
            userGender = myPreferences.getPreference("UserGender");
            userJSped = myPreferences.getPreference("UserJsped");
            userSped = myPreferences.getPreference("UserSped");
            Filename = myPreferences.getPreference("FileName");
        } catch (Exception prefError) {
            // Reached only when reading a preference throws. The setup file is then read once and
            // its values are copied into preferences. A missing or unreadable file falls back to
            // the built-in defaults instead.
            try {
                BufferedReader br = new BufferedReader(new FileReader("txt/atSchAbsGridSetup.txt"));
                String line = br.readLine();
                // Example line of atSchAbsGridSetup.txt:
                // DIST,01,01,0,10/13/1999,12/22/1999,-1,12,-1 All,B,N,B
                // The first three tokens are skipped.
                StringTokenizer st = new StringTokenizer(line, ",");
                if (st.hasMoreTokens()) {
                    if (st.hasMoreTokens()) {
                        st.nextToken().trim();
                    }
                }
                if (st.hasMoreTokens()) {
                    if (st.hasMoreTokens()) {
                        st.nextToken().trim();
                    }
                }
                if (st.hasMoreTokens()) {
                    if (st.hasMoreTokens()) {
                        st.nextToken().trim();
                    }
                }

                // From here on each field is optional, and once the line runs out every remaining
                // field takes its default. For example, a line of five tokens gives a start date,
                // today's end date, grades -1 to 12, and so on.
                if (!st.hasMoreTokens()) {
                    userStartDate = am.getDate();
                } else if (st.hasMoreTokens()) {
                    userStartDate = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    userEndDate = am.getDate();
                } else if (st.hasMoreTokens()) {
                    userEndDate = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    userGradeStart = "-1";
                } else if (st.hasMoreTokens()) {
                    userGradeStart = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    userGradeEnd = "12";
                } else if (st.hasMoreTokens()) {
                    userGradeEnd = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    userEthnic = "-1 All";
                } else if (st.hasMoreTokens()) {
                    userEthnic = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    userGender = "B";
                } else if (st.hasMoreTokens()) {
                    userGender = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    userJSped = "N";
                } else if (st.hasMoreTokens()) {
                    userJSped = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    userSped = "B";
                } else if (st.hasMoreTokens()) {
                    userSped = st.nextToken().trim();
                }
                // A missing file name field becomes a single space, not an empty string.
                if (!st.hasMoreTokens()) {
                    Filename = " ";
                } else if (st.hasMoreTokens()) {
                    Filename = st.nextToken().trim();
                }

                br.close();

                // A failure to save the values read from the file is ignored, and the fields keep
                // the file's values for this run.
                try {
                    myPreferences.setPreference("UserStartDate", userStartDate);
                    myPreferences.setPreference("UserEndDate", userEndDate);
                    myPreferences.setPreference("UserGradeFrom", userGradeStart);
                    myPreferences.setPreference("UserGradeTo", userGradeEnd);
                    myPreferences.setPreference("UserEthnic", userEthnic);
                    myPreferences.setPreference("UserGender", userGender);
                    myPreferences.setPreference("UserJsped", userJSped);
                    myPreferences.setPreference("UserSped", userSped);
                    myPreferences.setPreference("FileName", Filename);
                } catch (Exception preferences) {
                }
            } catch (FileNotFoundException fnfe) {
                writeNonExistentTextFile();
            } catch (IOException ioe) {
                writeNonExistentTextFile();
            }
        }

    } // private void readTextFile() {


    private void writeTextFile() {

        String securityDistrict = String.valueOf(schoolDistrictS).trim();
        if (securityDistrict.equals("null")) securityDistrict = "";
        String securitySchool = String.valueOf(schoolNumberS).trim();
        if (securitySchool.equals("null")) securitySchool = "";
        String securityLogin = String.valueOf(LoginS).trim();
        if (securityLogin.equals("null")) securityLogin = "";
        myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "AtSchAbsGrid", Master.getConnection());
        try {
            // District, school and year are saved along with the filters, but readTextFile loads
            // back only the filters and FileName.
            myPreferences.setPreference("UserDistrict", userDistrict);
            myPreferences.setPreference("UserSchool", userSchool);
            myPreferences.setPreference("UserYear", userYear);

            myPreferences.setPreference("UserStartDate", userStartDate);
            myPreferences.setPreference("UserEndDate", userEndDate);
            myPreferences.setPreference("UserGradeFrom", userGradeStart);
            myPreferences.setPreference("UserGradeTo", userGradeEnd);
            myPreferences.setPreference("UserEthnic", userEthnic);
            myPreferences.setPreference("UserGender", userGender);
            myPreferences.setPreference("UserJsped", userJSped);
            myPreferences.setPreference("UserSped", userSped);
            myPreferences.setPreference("FileName", Filename);

        } catch (Exception prefError) {
            prefError.printStackTrace();
        }

    }


    private void writeNonExistentTextFile() {

        // These are the defaults used when the setup file cannot be read, and they are saved to
        // preferences below. Filename is not set here and keeps whatever value it had.
        userDistrict = "000";
        userSchool = "000";

        // The first two characters of am.getDate() are parsed as a number and compared with 8. A
        // date starting "09" picks am.getCurrentYear and one starting "03" picks
        // am.getPreviousYear. If those characters are not digits, parseInt throws
        // NumberFormatException.
        if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8) {
            userYear = am.getCurrentYear(am.getDate());
        } else if (Integer.parseInt((am.getDate()).substring(0, 2)) < 8) {
            userYear = am.getPreviousYear(am.getDate());
        }

        userStartDate = am.getDate();
        userEndDate = am.getDate();
        userGradeStart = "-1";
        userGradeEnd = "12";
        userEthnic = "-1 All";
        userGender = "B";
        userJSped = "N";
        userSped = "B";

        String securityDistrict = String.valueOf(schoolDistrictS).trim();
        if (securityDistrict.equals("null")) securityDistrict = "";
        String securitySchool = String.valueOf(schoolNumberS).trim();
        if (securitySchool.equals("null")) securitySchool = "";
        String securityLogin = String.valueOf(LoginS).trim();
        if (securityLogin.equals("null")) securityLogin = "";
        myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "AtSchAbsGrid", Master.getConnection());
        try {
            myPreferences.setPreference("UserDistrict", userDistrict);
            myPreferences.setPreference("UserSchool", userSchool);
            myPreferences.setPreference("UserYear", userYear);

            myPreferences.setPreference("UserStartDate", userStartDate);
            myPreferences.setPreference("UserEndDate", userEndDate);
            myPreferences.setPreference("UserGradeFrom", userGradeStart);
            myPreferences.setPreference("UserGradeTo", userGradeEnd);
            myPreferences.setPreference("UserEthnic", userEthnic);
            myPreferences.setPreference("UserGender", userGender);
            myPreferences.setPreference("UserJsped", userJSped);
            myPreferences.setPreference("UserSped", userSped);

        } catch (Exception prefError) {
            prefError.printStackTrace();
        }
    }

    /**
     * Each window is disposed only if it was built. The fields are static, so this also closes
     * windows opened by any other instance.
     */
    private void closeAll() {
        if (codesListDialog != null) {
            codesListDialog.dispose();
        }
        if (instructionBox != null) {
            instructionBox.dispose();
        }
        if (mainFrame != null) {
            mainFrame.dispose();
        }
        if (studentDialog != null) {
            studentDialog.dispose();
        }
        if (mainDialog != null) {
            mainDialog.dispose();
        }
        // The result set is closed before its statement. A failure closing either one is only
        // printed, so the remaining steps still run.
        if (rs != null) {
            try {
                rs.close();
            } catch (Exception rsEx) {
                System.out.print("Closing rs exception: " + rsEx);
            }
        }
        if (stmt != null) {
            try {
                stmt.close();
            } catch (Exception stmtEx) {
                System.out.print("Closing stmt exception: " + stmtEx);
            }
        }
    }

    void writeNonExistentSkipCodes() {
        try {
            // A FileWriter opened without append creates the file or truncates it, so this leaves
            // an empty skip-codes file. Nothing is written through pw.
            FileWriter fw = new FileWriter("txt/atSchAbsGridSkipCodes.txt");
            PrintWriter pw = new PrintWriter(fw);
            fw.flush();
            fw.close();
            pw.close();
        } catch (FileNotFoundException fnfe) {
            System.out.println(fnfe);
            JOptionPane.showMessageDialog(null, "The file, \"atSchAbsGridSkipCodes.txt,\" cannot be found!");
        } catch (IOException ioe) {
            System.out.println(ioe);
            JOptionPane.showMessageDialog(null, "IO Exception: " + ioe, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }


} // public class atSchAbsGrid
