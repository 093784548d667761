package pams.atnd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.GetSchoolName;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;
import PamsCoreLib.misc.miscPreferences;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Statement;
import java.util.StringTokenizer;
import javax.swing.JDialog;
import javax.swing.SwingConstants;
import java.awt.Font;
import javax.swing.JCheckBox;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import pams.misc.TableSorter;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.SQLException;
import java.util.TreeMap;
import javax.swing.border.LineBorder;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Printable;
import java.awt.Component;
import javax.swing.table.AbstractTableModel;
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import PamsCoreLib.sped.isSped;
import java.sql.Connection;
import pams.misc.miscCoConnection;
import javax.swing.ProgressMonitor;

public class atSchAbsGrid {

    private static atMisc am = new atMisc();
    private static Master master;

    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private String Permit = "RW";

   /** check if the user has access to kpam system*/
    private boolean hasKP = false;
    private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);

    private static Color greenColor = new Color(102, 153, 153);
    private static Color yellowColor = new Color(250,251,206);
    
    private static JFrame mainFrame;

    private static JTable mainTable;

    private static String userSchool, userDistrict, userYear, userStartDate, userEndDate;

    private static Vector mainVec;

    private static JButton mainPanelSetup, mainPanelClose, mainPanelPrint, mainPanelLegend;

    private static String staticSchoolName, staticRunTime, staticRunDate, schoolNameS;

    private static Vector staticCodeVector = new Vector();

    private static JTable studentTable;

    private static String staticPrintCode;

    private static Vector tooltipCodesVector;

    private DataLink dlink;


    private String LoginS;

    public atSchAbsGrid(Master m) {
        master = m;
        dlink = new DataLink(master);

        if(m.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m,"Attendance","School Absences Grid");
            Permit = thisAdd.passType;
            schoolNumberS=thisAdd.schoolNumberS;
            schoolDistrictS=thisAdd.schoolDistrictS;
            LoginS=thisAdd.login;
            if(Permit.equals("NA")) { return; }
        }
        else {
            Permit = "RW";
        }

        readTextFile();

        userSchool = schoolNumberS;
        userDistrict = schoolDistrictS;

        if(Integer.parseInt(getDate().substring(0, 2)) >= 8) userYear = getCurrentYear(getDate());
        else if(Integer.parseInt(getDate().substring(0, 2)) < 8) userYear = getPreviousYear(getDate());

        if(schoolNumberS.trim().equals("") || schoolNumberS == null || schoolDistrictS.trim().equals("") || schoolDistrictS == null) {
            userSchool = schoolNumberS;
            userDistrict = schoolDistrictS;
        }

        //Fill the "static" vector that holds the info for the tooltip codes legend
        fillToolTipsVector();

        mainTable = new JTable();
        mainVec = new Vector();
        mainTable.setCursor(waitCur);
        mainTable = makeTable(mainVec, "pre");

        mainFrame = new JFrame("School Absences Grid   " + getVersion() + " atSchAbsGrid LAH/AR");
        mainFrame = makeDisplay(mainTable, "pre");
        getPopup();
        mainTable.setCursor(defCur);
    }

    private void getSponsor(String schnum, String dist) {
			String que = " ";
			String temp1 = "";
			String temp2 = "";
			String temp3 = "";
			String temp4 = "";
			String scharea = "";

			que = "select spname,spprinclname,spprincfname,spprincmidname,spphone1,spphone2,spwwwurl from sponsor where spschool='" + schnum + "' and ";
			que = que + " spdistrict='" + dist + "' and spyear='" + userYear + "'";

			try{
            System.out.println("query in getsponsor is " + que);
            ResultSet tmpRS = dlink.executeQuery(que, false);
				if(tmpRS.first()) {
                    tmpRS.first();
					schoolNameS = tmpRS.getString("spname").trim();
				}
			} catch(Exception e) {
                    String errormessage = "Error in 'getSponsor', exception is:  " + e;
                    JOptionPane.showMessageDialog(null, errormessage, "Error", JOptionPane.ERROR_MESSAGE);
			}
		}

    public static String getCurrentYear(String curDate) {
        NumberFormat nf = NumberFormat.getInstance();

        nf.setMinimumIntegerDigits(2);

        String yearVal = String.valueOf(nf.format(Integer.parseInt((curDate.trim()).substring(8)) + 1));

        if(yearVal.trim().equals("100")) yearVal = "00";

        String curYear = (curDate.trim()).substring(8) + "" + yearVal;

        return curYear;
    }

    public static String getPreviousYear(String curDate) {
        NumberFormat nf = NumberFormat.getInstance();

        nf.setMinimumIntegerDigits(2);

        String yearVal = String.valueOf(nf.format(Integer.parseInt((curDate.trim()).substring(8)) - 1));
        if(yearVal.trim().equals("-01")) yearVal = "99";

        String preYear = yearVal + "" + (curDate.trim()).substring(8);

        return preYear;
    }

    public static String getDate() {
        SimpleDateFormat formatter = new SimpleDateFormat ("MM/dd/yyyy");
        Date currentDate = new Date();
        String dateString = formatter.format(currentDate);

        return dateString;
    }

    private JFrame makeDisplay(JTable table, String whichOne) {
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

        JPanel buttonPanel = new JPanel(new GridLayout(1, 4));
        buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        buttonPanel.setBackground(greenColor);
        buttonPanel.setForeground(yellowColor);

        JLabel bogLab = new JLabel("");
        bogLab.setBackground(greenColor);
        bogLab.setForeground(yellowColor);

        mainPanelSetup = new JButton("Setup");
        mainPanelSetup.setToolTipText("Setup defaults");
        mainPanelSetup.setMnemonic('S');

        mainPanelSetup.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                getPopup();
            }
        });

        mainPanelSetup.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                getPopup();
            }
        });

        mainPanelClose = new JButton("Close");
        mainPanelClose.setToolTipText("Close");
        mainPanelClose.setMnemonic('C');

        mainPanelClose.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                closeAll();
                mainFrame.dispose();
            }
        });

        mainPanelClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                closeAll();
                mainFrame.dispose();
            }
        });

        mainPanelLegend = new JButton("Print Legend");
        mainPanelLegend.setToolTipText("Print Legend");
        mainPanelLegend.setMnemonic('L');

        mainPanelLegend.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                mainFrame.setCursor(waitCur);
                new PrintSheets3(tooltipCodesVector, 1);
            }
        });

        mainPanelLegend.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                mainFrame.setCursor(waitCur);
                new PrintSheets3(tooltipCodesVector, 1);
            }
        });

        mainPanelPrint = new JButton("Print");
        mainPanelPrint.setToolTipText("Print");
        mainPanelPrint.setMnemonic('P');

        mainPanelPrint.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                printMainScreen();
            }
        });

        mainPanelPrint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                printMainScreen();
            }
        });

        buttonPanel.add(bogLab);
        buttonPanel.add(mainPanelClose);
        buttonPanel.add(mainPanelLegend);
        buttonPanel.add(mainPanelPrint);
        buttonPanel.add(mainPanelSetup);

        String foot = "";

        if(whichOne.equals("pre")) {
            foot = "CODES SELECTED = ";
        }
        else {
            foot = "CODES SELECTED = ";
            if(staticCodeVector != null && staticCodeVector.size() > 0) {
                for(int h=0;h<staticCodeVector.size();h++) {
                    String theCode = staticCodeVector.elementAt(h).toString();
                    if(h == (staticCodeVector.size() - 1)) {
                        foot = foot + theCode;
                    }
                    else {
                        foot = foot + theCode + ", ";
                    }
                }
            }
        }

        JPanel infoPanel = new JPanel(new GridLayout(1, 1));
        infoPanel.setBackground(greenColor);
        infoPanel.setForeground(yellowColor);

        JLabel infoLab = new JLabel(foot, JLabel.CENTER);
        infoLab.setBackground(greenColor);
        infoLab.setForeground(yellowColor);
        infoPanel.add(infoLab);

        JPanel infoButtonPanel = new JPanel(new GridLayout(2, 1));
        infoButtonPanel.setBackground(greenColor);
        infoButtonPanel.setForeground(yellowColor);
        infoButtonPanel.add(infoPanel);
        infoButtonPanel.add(buttonPanel);

        JLabel jlab = new JLabel(staticSchoolName, JLabel.CENTER);
        jlab.setBackground(greenColor);
        jlab.setForeground(yellowColor);

        staticRunTime = atMisc.getTime();
        staticRunDate = atMisc.getDate();

        JLabel jlab2 = new JLabel("Run Date-Time: " + staticRunDate + "  -  " + staticRunTime, JLabel.RIGHT);
        jlab2.setBackground(greenColor);
        jlab2.setForeground(yellowColor);
        JLabel jlab3 = new JLabel("DISTRICT/SCHOOL/YEAR: " + userDistrict + " / " + userSchool + " / " + userYear, JLabel.LEFT);
        jlab3.setBackground(greenColor);
        jlab3.setForeground(yellowColor);
        JLabel jlab4 = new JLabel("SCHOOL ABSENCES GRID", JLabel.CENTER);
        jlab4.setBackground(greenColor);
        jlab4.setForeground(yellowColor);
        JLabel jlab5 = new JLabel("FROM: " + userStartDate + " TO: " + userEndDate, JLabel.RIGHT);
        jlab5.setBackground(greenColor);
        jlab5.setForeground(yellowColor);
        JLabel jlab6 = new JLabel("");
        jlab6.setBackground(greenColor);
        jlab6.setForeground(yellowColor);
        JLabel totalCourseLabel = new JLabel("", JLabel.CENTER);
        totalCourseLabel.setBackground(greenColor);
        totalCourseLabel.setForeground(yellowColor);
        JPanel totalCoursePanel = new JPanel(new BorderLayout());
        totalCoursePanel.setBackground(greenColor);
        totalCoursePanel.setForeground(yellowColor);
        totalCoursePanel.add(totalCourseLabel, BorderLayout.NORTH);
        totalCoursePanel.add(new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS), BorderLayout.CENTER);

        JPanel theTablePanel = new JPanel(new GridLayout(1, 1));
        theTablePanel.setBackground(greenColor);
        theTablePanel.setForeground(yellowColor);
        theTablePanel.add(totalCoursePanel);

        mp2.add(jlab6);
        mp2.add(jlab);
        mp2.add(jlab2);

        mp3.add(jlab3);
        mp3.add(jlab4);
        mp3.add(jlab5);

        mp.add(mp2);
        mp.add(mp3);

        mainFrame.getContentPane().add(mp, BorderLayout.NORTH);
        mainFrame.getContentPane().add(theTablePanel, BorderLayout.CENTER);
        mainFrame.getContentPane().add(infoButtonPanel, BorderLayout.SOUTH);

        mainFrame.setSize((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth(), (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 35);
        mainFrame.setVisible(true);

        return mainFrame;
    }

    void printMainScreen() {
        DisplayMessage dm = new DisplayMessage("Preparing to print, please wait...");

        try {
            if(userSchool == null) userSchool = "";
            userSchool = userSchool.trim();
            if(userDistrict == null) userDistrict = "";
            userDistrict = userDistrict.trim();
            if(userYear == null) userYear = "";
            userYear = userYear.trim();

            GetSchoolName gn = new GetSchoolName(userSchool, userYear, userDistrict);
            String schoolName = gn.schoolName;
            gn = null;

            if(schoolName == null) schoolName = "";
            schoolName = schoolName.trim();

            String headerS = userSchool + " " + schoolName;
            String subheaderS = "SCHOOL ABSENCES BY CODE  FOR DATES: " + userStartDate + " TO " + userEndDate;
            String left1S = "DIST:  " + userDistrict;
            String left2S = "SCHOOL:  " + userSchool;
            String left3S = "YEAR:  " + userYear;
            String right1S = "";
            String right2S = "";
            String footleft1S = "";
            String footleft2S = "";
            String footright1S = "atSchAbsGrid " + getVersion();

            new miscPrintJasperReport(mainTable, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7);

        }
        catch (Exception mainscrnprtactionerr) {
            try {
                //close the display message
                dm.setVisible(false);
                dm = null;
            }
            catch (Exception closedm) {}
            System.out.println("in method printMainScreen, exception 'mainscrnprtactionerr' is:  " + mainscrnprtactionerr.toString());
            mainscrnprtactionerr.printStackTrace();

            new showDialog(mainFrame.getContentPane(), "Problem printing the information.\n\nERROR:\n\n" + mainscrnprtactionerr.toString(), true);
        }
        try {
            //close the display message
            dm.setVisible(false);
            dm = null;
        }
        catch (Exception closedm) {}
    }

    void printStudentScreen() {
        DisplayMessage dm = new DisplayMessage("Preparing to print, please wait...");

        try {
            if(userSchool == null) userSchool = "";
            userSchool = userSchool.trim();
            if(userDistrict == null) userDistrict = "";
            userDistrict = userDistrict.trim();
            if(userYear == null) userYear = "";
            userYear = userYear.trim();

            GetSchoolName gn = new GetSchoolName(userSchool, userYear, userDistrict);
            String schoolName = gn.schoolName;
            gn = null;

            if(schoolName == null) schoolName = "";
            schoolName = schoolName.trim();

            String headerS = userSchool + " " + schoolName;
            String subheaderS = "SCHOOL ABSENCES FOR CODE:  " + staticPrintCode + "  FOR DATES: " + userStartDate + " TO " + userEndDate;
            String left1S = "DIST:  " + userDistrict;
            String left2S = "SCHOOL:  " + userSchool;
            String left3S = "YEAR:  " + userYear;
            String right1S = "";
            String right2S = "";
            String footleft1S = "";
            String footleft2S = "";
            String footright1S = "atSchAbsGrid " + getVersion();

            new miscPrintJasperReport(studentTable, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7);

        }
        catch (Exception mainscrnprtactionerr) {
            try {
                //close the display message
                dm.setVisible(false);
                dm = null;
            }
            catch (Exception closedm) {}
            System.out.println("in method printStudentScreen(), exception 'mainscrnprtactionerr' is:  " + mainscrnprtactionerr.toString());
            mainscrnprtactionerr.printStackTrace();

            new showDialog(mainFrame.getContentPane(), "Problem printing the information.\n\nERROR:\n\n" + mainscrnprtactionerr.toString(), true);
        }
        try {
            //close the display message
            dm.setVisible(false);
            dm = null;
        }
        catch (Exception closedm) {}
    }
    class PrintSheets3 {
        public PrintSheets3(Vector vec, int pageNo) {
            PrinterJob printJob = PrinterJob.getPrinterJob();
            PageFormat pgFormat = printJob.defaultPage();
            pgFormat.setOrientation(PageFormat.PORTRAIT);

            Paper paper = pgFormat.getPaper();

            double DEFAULT_MARGIN = 21.599999999999998;
            paper.setImageableArea(0, 0, paper.getWidth(), paper.getHeight());
            pgFormat.setPaper(paper);

            Book book = new Book();
            int location = 0;

            book.append(new Document3(vec, pageNo), pgFormat);

            printJob.setPageable(book);

             try {
                 printJob.print();
            }
            catch (Exception PrintException) {
                PrintException.printStackTrace();
            }
        }
    }

    private static Statement stmt;

    private static JDialog instructionBox;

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

    private static String Filename;

    private miscPreferences myPreferences;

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

	/**
	 * Totals for the summary table's last row. tCounter..tCounter27 and tCounterOTH follow the
	 * same order as the codes 01..27 and OTH in staticCodeVector.
	 */
	private int tTotalCounter = 0;

    private int tCounter = 0;

    private int tCounter2 = 0;

    private int tCounter3 = 0;

    private int tCounter4 = 0;

    private int tCounter5 = 0;

    private int tCounter6 = 0;

    private int tCounter7 = 0;

    private int tCounter8 = 0;

    private int tCounter9 = 0;

    private int tCounter10 = 0;

    private int tCounter11 = 0;

    private int tCounter12 = 0;

    private int tCounter13 = 0;

    private int tCounter14 = 0;

    private int tCounter15 = 0;

    private int tCounter16 = 0;

    private int tCounter17 = 0;

    private int tCounter18 = 0;

    private int tCounter19 = 0;

    private int tCounter20 = 0;

    private int tCounter21 = 0;

    private int tCounter22 = 0;

    private int tCounter23 = 0;

    private int tCounter24 = 0;

    private int tCounter25 = 0;

    private int tCounter26 = 0;

    private int tCounter27 = 0;

    private int tCounterOTH = 0;

    /**
     * Static and read by makeTable outside "pre" mode, so both checkboxes must be assigned before
     * that call.
     */
    private static JCheckBox teacherHRCB;

    private static JCheckBox  schoolCB;

    /**
     * vec must be non-null: it is sized and appended to below. The null check only guards the
     * zero-blanking. The totals row is appended to the caller's vector.
     */
    private JTable makeTable(Vector vec, String whichOne)
    {
        if (vec != null)
        {
               System.out.println("mainvec!=null in make table vectorsize : " + vec.size());
            // blank out zero counts in every row
            for (int i = 0; i < vec.size(); i++)
            {
                Vector anotherVec = new Vector();
                // Each row must itself be a Vector. Its cells are rewritten in place, so the
                // caller's rows keep the blanked values.
                anotherVec = (Vector) vec.elementAt(i);
                for (int x = 0; x < anotherVec.size(); x++)
                {
                    // A null cell throws here, because toString runs before the null test.
                    String tester = anotherVec.elementAt(x).toString();
                    if (tester != null && tester.equals("0"))
                    {
                        // Removing and then inserting at the same index keeps column positions,
                        // e.g. [A, "0", 5] becomes [A, "", 5].
                        anotherVec.removeElementAt(x);
                        anotherVec.add(x, "");
                    }
                }

            }
        }
        JTable aTable = new JTable();

        Vector headers = new Vector();
        // Runs once. Later calls reuse the 28 codes already stored.
        if (staticCodeVector.size() < 1)
        {
            staticCodeVector.addElement("01");
            staticCodeVector.addElement("02");
            staticCodeVector.addElement("03");
            staticCodeVector.addElement("04");
            staticCodeVector.addElement("05");
            staticCodeVector.addElement("06");
            staticCodeVector.addElement("07");
            staticCodeVector.addElement("08");
            staticCodeVector.addElement("09");
            staticCodeVector.addElement("10");
            staticCodeVector.addElement("11");
            staticCodeVector.addElement("12");
            staticCodeVector.addElement("13");
            staticCodeVector.addElement("14");
            staticCodeVector.addElement("15");
            staticCodeVector.addElement("16");
            staticCodeVector.addElement("17");
            staticCodeVector.addElement("18");
            staticCodeVector.addElement("19");
            staticCodeVector.addElement("20");
            staticCodeVector.addElement("21");
            staticCodeVector.addElement("22");
            staticCodeVector.addElement("23");
            staticCodeVector.addElement("24");
            staticCodeVector.addElement("25");
            staticCodeVector.addElement("26");
            staticCodeVector.addElement("27");
            staticCodeVector.addElement("OTH");
        }
        // "pre" gives a fixed layout of 3 + 28 = 31 columns, matching the 31 blanks in vec2.
        if(whichOne.trim().equalsIgnoreCase("pre")){
            System.out.println("Make table in pre");
            Vector vec2 = new Vector();
            headers.addElement("TEACHER");
            headers.addElement("SCH");
            headers.addElement("TOT");
            
            vec2.addElement("");
            vec2.addElement("");
            vec2.addElement("");
            
            for (int i = 0; i < staticCodeVector.size(); i++)
            {
                headers.addElement(staticCodeVector.elementAt(i).toString());
                vec2.addElement("");
            }
            // The same vec2 object is added four times, so any change to one of these rows shows
            // in all four.
            vec.addElement(vec2);
            vec.addElement(vec2);
            vec.addElement(vec2);
            vec.addElement(vec2);
            
        }
        else{    
        // Column count depends on the checkboxes: both selected gives 33, one gives 31, none gives
        // 29.
        if (teacherHRCB.isSelected())
        {
            headers.addElement("TEACHER");
            headers.addElement("SCH");
        }
        if (schoolCB.isSelected())
        {
            headers.addElement("SCHOOL");
            headers.addElement("NO");
        }
        headers.addElement("TOT");
        for (int i = 0; i < staticCodeVector.size(); i++)
        {
            headers.addElement(staticCodeVector.elementAt(i).toString());
        }

        }
        
        // The totals row has 31 cells: a label, a blank, the grand total and 28 code counters. It
        // lines up with the codes only in the 31-column layouts.
        Vector totalV = new Vector(1, 1);
        totalV.addElement("Total");
        totalV.addElement("");
        totalV.addElement(fixInt(tTotalCounter));
        totalV.addElement(fixInt(tCounter));
        totalV.addElement(fixInt(tCounter2));
        totalV.addElement(fixInt(tCounter3));
        totalV.addElement(fixInt(tCounter4));
        totalV.addElement(fixInt(tCounter5));
        totalV.addElement(fixInt(tCounter6));
        totalV.addElement(fixInt(tCounter7));
        totalV.addElement(fixInt(tCounter8));
        totalV.addElement(fixInt(tCounter9));
        totalV.addElement(fixInt(tCounter10));
        totalV.addElement(fixInt(tCounter11));
        totalV.addElement(fixInt(tCounter12));
        totalV.addElement(fixInt(tCounter13));
        totalV.addElement(fixInt(tCounter14));
        totalV.addElement(fixInt(tCounter15));
        totalV.addElement(fixInt(tCounter16));
        totalV.addElement(fixInt(tCounter17));
        totalV.addElement(fixInt(tCounter18));
        totalV.addElement(fixInt(tCounter19));
        totalV.addElement(fixInt(tCounter20));
        totalV.addElement(fixInt(tCounter21));
        totalV.addElement(fixInt(tCounter22));
        totalV.addElement(fixInt(tCounter23));
        totalV.addElement(fixInt(tCounter24));
        totalV.addElement(fixInt(tCounter25));
        totalV.addElement(fixInt(tCounter26));
        totalV.addElement(fixInt(tCounter27));
        totalV.addElement(fixInt(tCounterOTH));
        vec.add(totalV);

        // The row count includes the totals row just added.
        reportsTableModel tableModel = new reportsTableModel(vec, headers, vec.size(), headers
                        .size());
        TableSorter ts = new TableSorter(tableModel);
        aTable = new JTable(ts);
        ts.addMouseListenerToHeaderInTable(aTable); // enable sort by
        // header click
        aTable.setFont(new Font("Times", Font.BOLD, 10));
        // With auto-resize off, and min equal to max width, each column keeps the width set below.
        // A table wider than its viewport scrolls instead of shrinking.
        aTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        TableColumn columnB = null;
        for (int k = 0; k < headers.size(); k++)
        {
            columnB = aTable.getColumnModel().getColumn(k);
            if (k == 0)
            {
                columnB.setMinWidth(190);
                columnB.setMaxWidth(190);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
            }
            else if (k == 1)
            {
                columnB.setMinWidth(30);
                columnB.setMaxWidth(30);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
            }
            else if (k == 2)
            {
                columnB.setMinWidth(45);
                columnB.setMaxWidth(45);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
            }
            else if (k == 7)
            {
                columnB.setMinWidth(40);
                columnB.setMaxWidth(40);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
            }
            else if (k == 11)
            {
                columnB.setMinWidth(35);
                columnB.setMaxWidth(35);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
            }
            else if (k == 16)
            {
                columnB.setMinWidth(35);
                columnB.setMaxWidth(35);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
            }
            else if (k == 21)
            {
                columnB.setMinWidth(35);
                columnB.setMaxWidth(35);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
            }
            else
            {
                // All other columns are narrow, right-aligned count columns.
                columnB.setMinWidth(27);
                columnB.setMaxWidth(27);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.RIGHT);
            }
        }
        // This runs after the width loop and replaces every renderer set there. The widths stay,
        // but the right alignment above does not survive.
        setToolTipsForTable(aTable);
        System.out.println("returning table");
        return aTable;
    }

    /**
     * Turns a count into cell text, with zero shown as blank: 12 gives "12", 0 gives "", -3 gives
     * "-3".
     */
    private String fixInt(int i)
    {
        String str = "";
        str = Integer.toString(i);
        if (str.equals("0")) {
                str = "";
        }    
        return str;
    }

    /**
     * For every cell, builds a CustomCellRenderer for its value and assigns it to that cell's
     * column. Each column ends up with the renderer from the last row's pass. A table with no rows
     * keeps its existing renderers. Every cell value must be non-null, because toString is called
     * on it.
     */
    private void setToolTipsForTable(JTable table)
    {
        int rows = table.getRowCount();
        int cols = table.getColumnCount();
        for (int i = 0; i < rows; i++)
        {
            for (int j = 0; j < cols; j++)
            {

                table.getColumnModel().getColumn(j);
                TableColumnModel colModel = table.getColumnModel();
                TableColumn myFirstColumn = colModel.getColumn(j);
                CustomCellRenderer ccr = new CustomCellRenderer();
                ccr.getTableCellRendererComponent(table, table.getValueAt(i, j).toString(),
                                false, false, i, j);
                myFirstColumn.setCellRenderer(ccr);
            }
        }

    }

    /**
     * Builds the 12-column student detail table. vec must be non-null, and each row should hold 12
     * cells in the header order.
     */
    private JTable makeStudentTable(Vector vec)
    {
        JTable aTable = new JTable();
        Vector headers = new Vector();
        headers.addElement("NAME");
        headers.addElement("SID");
        headers.addElement("GR");
        headers.addElement("HOMEROOM"); 
        headers.addElement("SCH");
        headers.addElement("DATE");
        headers.addElement("COCD");
        headers.addElement("CO REASON");
        headers.addElement("CICD");
        headers.addElement("CI REASON");
        headers.addElement("DRCD");
        headers.addElement("DR REASON");

        reportsTableModel tableModel = new reportsTableModel(vec, headers, vec.size(), headers
                        .size());
        TableSorter ts = new TableSorter(tableModel);
        aTable = new JTable(ts);
        ts.addMouseListenerToHeaderInTable(aTable); // enable sort by
        // header click
        aTable.setFont(new Font("Times", Font.BOLD, 10));
        aTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        TableColumn columnB = null;
        for (int k = 0; k < headers.size(); k++)
        {
            columnB = aTable.getColumnModel().getColumn(k);
            if (k == 0)
            {
                columnB.setMinWidth(200);
                columnB.setMaxWidth(200);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
            }
            else if (k == 1)
            {
                columnB.setMinWidth(70);
                columnB.setMaxWidth(70);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
            }
            else if (k == 2)
            {
                columnB.setMinWidth(30);
                columnB.setMaxWidth(30);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            else if (k == 3)
            {
                // HOMEROOM, CO REASON and CI REASON get a 150 or 120 to 300 range instead of a
                // fixed width, so the user can drag them wider.
                columnB.setMinWidth(150);
                columnB.setMaxWidth(300);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            else if (k == 4)
            {
                columnB.setMinWidth(50);
                columnB.setMaxWidth(50);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            else if (k == 5)
            {
                columnB.setMinWidth(60);
                columnB.setMaxWidth(60);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            else if (k == 6)
            {
                columnB.setMinWidth(50);
                columnB.setMaxWidth(50);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            else if (k == 7)
            {
                columnB.setMinWidth(120);
                columnB.setMaxWidth(300);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            else if (k == 8)
            {
                columnB.setMinWidth(30);
                columnB.setMaxWidth(30);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            else if (k == 9)
            {
                columnB.setMinWidth(120);
                columnB.setMaxWidth(300);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            else if (k == 10)
            {
                columnB.setMinWidth(50);
                columnB.setMaxWidth(50);

                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }
            else if (k == 11)
            {
                // DR REASON is the only column with no width bounds.
                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnB.setCellRenderer(tcr);
                tcr.setHorizontalAlignment(SwingConstants.LEFT);
            }

        }
        return aTable;
        

    }

    /**
     * Nearly all state here is static and therefore shared across every instance. Building a
     * second popup replaces the components and values the first one used.
     */
    private static File file;

    private static PAMSComboBox districtCombo, schoolCombo, ethnicCombo;

    private static JButton closeButton, submitButton;

    /**
     * Each instance has its own KeyWatcher, used for the key check on the year field.
     */
    private KeyWatcher kw = new KeyWatcher();

    private static JTextField dateFromjtf, dateTojtf, yearjtf, gradeFromjtf, gradeTojtf, skipcodesTF, Filenamejtf;

    private static JLabel ethnicLabel;

    private static JCheckBox instancesCB, studentsCB, genderAllChkB, genderMaleChkB, genderFemaleChkB, spedChkB, nospedChkB, bothspedChkB, jspedChkB, activeChkB;

    private static String comboTotalValue;

    /**
     * This builds the parameter form and shows it as a modal dialog. It returns only after the
     * dialog is closed. mainFrame, userSchool and userDistrict must be set before calling.
     */
    private void getPopup() {
        mainFrame.setCursor(waitCur);
        //district
        JPanel districtPanel = new JPanel(new GridLayout(1, 2));
        districtPanel.setBackground(greenColor);
        districtPanel.setForeground(yellowColor);
        JLabel districtLabel = new JLabel(" DISTRICT:");
        districtLabel.setBackground(greenColor);
        districtLabel.setForeground(yellowColor);
        // schoolCombo has to exist before the district listener can fire and before the school
        // section below configures it. It is created here, ahead of the district combo.
        schoolCombo = new PAMSComboBox();
        Vector districtVector = new Vector();
        districtVector = getDistrictVector2();
        districtCombo = new PAMSComboBox(districtVector);
        districtCombo.setToolTipText("Select district number");
        // The initial district is selected before the listener is attached, so this selection does
        // not trigger getSchoolVector2. The explicit call further down covers the first load
        // instead.
        districtCombo.setSelectedItem(userDistrict);
        districtCombo.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                getSchoolVector2();
            }
        });
        // The non-short-circuit & evaluates userSchool.trim() even when hasKP is false, so
        // userSchool must never be null here. Both combos are locked only when hasKP is set and
        // the school is not "700"; school "700" keeps district and school selectable.
        if (hasKP & !userSchool.trim().equals("700")) {
            districtCombo.setEnabled(false);
        }
        districtPanel.add(districtLabel);
        districtPanel.add(districtCombo);

        //school
        JPanel schoolPanel = new JPanel(new GridLayout(1, 2));
        schoolPanel.setBackground(greenColor);
        schoolPanel.setForeground(yellowColor);
        JLabel schoolLabel = new JLabel(" SCHOOL:");
        schoolLabel.setBackground(greenColor);
        schoolLabel.setForeground(yellowColor);
        Vector schoolVector = new Vector();
        schoolVector = getSchoolVector();

        // This call is required because the initial district selection ran before the listener
        // existed. Without it, the school list would not be loaded for the starting district.
        getSchoolVector2();
        schoolCombo.setToolTipText("Select school number");
        // getSponsor runs before schoolNameS is read. The selection string is the school number,
        // one space, then schoolNameS, so it matches only an entry listed in exactly that form.
        getSponsor(userSchool, userDistrict);
        schoolCombo.setSelectedItem(userSchool + " " + schoolNameS);

        if (hasKP & !userSchool.trim().equals("700")) {
            schoolCombo.setEnabled(false);
        }

        schoolPanel.add(schoolLabel);
        schoolPanel.add(schoolCombo);
        //year
        JPanel yearPanel = new JPanel(new GridLayout(1, 2));
        yearPanel.setBackground(greenColor);
        yearPanel.setForeground(yellowColor);
        JLabel yearLabel = new JLabel(" YEAR:");
        yearLabel.setBackground(greenColor);
        yearLabel.setForeground(yellowColor);
        yearjtf = new JTextField(userYear);
        yearjtf.setToolTipText("Enter year");
        kw.addKeyCheck(yearjtf, 2, 4);
        yearPanel.add(yearLabel);
        yearPanel.add(yearjtf);

        //date span
        JPanel datePanel = new JPanel(new GridLayout(1, 2));
        datePanel.setBackground(greenColor);
        datePanel.setForeground(yellowColor);
        JLabel dateFromLabel = new JLabel(" DATE Span:");
        dateFromLabel.setToolTipText("Enter the beginning date for report");
        dateFromLabel.setBackground(greenColor);
        dateFromLabel.setForeground(yellowColor);

        dateFromjtf = new JTextField(userStartDate);

        // Pressing the mouse in either date field hands that field to showDate, so the dates can
        // be set by typing or through showDate.
        dateFromjtf.addMouseListener(
                new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(dateFromjtf);
            }
        });

        JLabel dateToLabel = new JLabel("          TO:");
        dateToLabel.setToolTipText("Enter date span");
        dateToLabel.setBackground(greenColor);
        dateToLabel.setForeground(yellowColor);
        dateTojtf = new JTextField(userEndDate);
        dateTojtf.addMouseListener(
                new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(dateTojtf);
            }
        });
        datePanel.add(dateFromLabel);
        datePanel.add(dateFromjtf);
        datePanel.add(dateToLabel);
        datePanel.add(dateTojtf);

        JPanel activePanel = new JPanel(new GridLayout(1, 2));
        activePanel.setBackground(greenColor);
        activePanel.setForeground(yellowColor);
        JLabel activeLabel = new JLabel(" Active Students Only:");
        activeLabel.setBackground(greenColor);
        activeLabel.setForeground(yellowColor);
        activeChkB = new JCheckBox("", false);
        activeChkB.setBackground(greenColor);
        activeChkB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                checkActiveChkB_itemStateChanged(ie);
            }
        });
        activePanel.add(activeLabel);
        activePanel.add(activeChkB);

        //grade span
        JPanel gradeSpanPanel = new JPanel(new GridLayout(1, 4));
        gradeSpanPanel.setBackground(greenColor);
        gradeSpanPanel.setForeground(yellowColor);
        gradeSpanPanel.setToolTipText("Grades To Use For Report");
        JLabel gradeSpanLabel = new JLabel(" GRADE SPAN:");
        gradeSpanLabel.setBackground(greenColor);
        gradeSpanLabel.setForeground(yellowColor);
        gradeSpanLabel.setToolTipText("Grades To Use For Report");
        JLabel gradeSpanToLabel = new JLabel("          TO");
        gradeSpanToLabel.setBackground(greenColor);
        gradeSpanToLabel.setForeground(yellowColor);
        gradeSpanToLabel.setToolTipText("Grades To Use For Report");
        gradeFromjtf = new JTextField(userGradeStart);
        gradeFromjtf.setToolTipText("Start Grade To Use For Report");
        gradeTojtf = new JTextField(userGradeEnd);
        gradeTojtf.setToolTipText("End Grade To Use For Report");
        gradeSpanPanel.add(gradeSpanLabel);
        gradeSpanPanel.add(gradeFromjtf);
        gradeSpanPanel.add(gradeSpanToLabel);
        gradeSpanPanel.add(gradeTojtf);

        // SkipCodes Panel
        JPanel skipcodesPanel = new JPanel(new GridLayout(1, 2));
        skipcodesPanel.setBackground(greenColor);
        skipcodesPanel.setForeground(yellowColor);
        JLabel skipcodesLabel = new JLabel(" SKIP CODES:");
        skipcodesLabel.setBackground(greenColor);
        skipcodesLabel.setForeground(yellowColor);
        // The skip codes field starts with whatever comboTotalValue holds, which may be null for
        // an empty field.
        skipcodesTF = new JTextField(comboTotalValue);
        skipcodesTF.addMouseListener(
                new MouseListener() {
            public void mouseClicked(MouseEvent me) {
                skipcodesTF_mouseClicked(me);
            }

            public void mouseEntered(MouseEvent me) {
            }

            public void mouseExited(MouseEvent me) {
            }

            public void mousePressed(MouseEvent me) {
            }

            public void mouseReleased(MouseEvent me) {
            }
        });
        skipcodesPanel.add(skipcodesLabel);
        skipcodesPanel.add(skipcodesTF);

        // Gender
        JPanel genderPanel = new JPanel(new GridLayout(1, 2));
        // The gender checkboxes sit in this six-column sub-panel as label/box pairs in the order
        // male, female, both. This sub-panel is what goes into the main form.
        JPanel gendersubPanel = new JPanel(new GridLayout(1, 6));
        genderPanel.setBackground(greenColor);
        genderPanel.setForeground(yellowColor);
        gendersubPanel.setBackground(greenColor);
        gendersubPanel.setForeground(yellowColor);
        JLabel genderLabel = new JLabel("GENDER:");
        genderLabel.setBackground(greenColor);
        genderLabel.setForeground(yellowColor);
        JLabel genderLabel2 = new JLabel("BOTH");
        genderLabel2.setBackground(greenColor);
        genderLabel2.setForeground(yellowColor);

        JLabel genderLabel3 = new JLabel("MALE");
        genderLabel3.setBackground(greenColor);
        genderLabel3.setForeground(yellowColor);
        genderMaleChkB = new JCheckBox("", false);

        JLabel genderLabel4 = new JLabel("FEMALE");
        genderLabel4.setBackground(greenColor);
        genderLabel4.setForeground(yellowColor);
        // Both genders is the starting state, with male and female cleared.
        genderAllChkB = new JCheckBox("", true);
        genderMaleChkB = new JCheckBox("", false);
        genderFemaleChkB = new JCheckBox("", false);

        genderAllChkB.setBackground(greenColor);
        genderAllChkB.setForeground(yellowColor);
        genderMaleChkB.setBackground(greenColor);
        genderMaleChkB.setForeground(yellowColor);
        genderFemaleChkB.setBackground(greenColor);
        genderFemaleChkB.setForeground(yellowColor);
        genderAllChkB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                genderAllChkB_itemStateChanged(ie);
            }
        });
        genderMaleChkB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                genderMaleChkB_itemStateChanged(ie);
            }
        });
        genderFemaleChkB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                genderFemaleChkB_itemStateChanged(ie);
            }
        });
        gendersubPanel.add(genderLabel3);
        gendersubPanel.add(genderMaleChkB);
        gendersubPanel.add(genderLabel4);
        gendersubPanel.add(genderFemaleChkB);
        gendersubPanel.add(genderLabel2);
        gendersubPanel.add(genderAllChkB);

        //ethnic
        JPanel ethnicPanel = new JPanel(new GridLayout(1, 2));
        ethnicPanel.setBackground(greenColor);
        ethnicPanel.setForeground(yellowColor);
        ethnicLabel = new JLabel(" ETHNIC:");
        ethnicLabel.setBackground(greenColor);
        ethnicLabel.setForeground(yellowColor);
        Vector ethnicVector = new Vector();
        ethnicVector = getEthnicVector();
        ethnicCombo = new PAMSComboBox(ethnicVector);
        ethnicCombo.setToolTipText("Select Ethnic");
        ethnicPanel.add(ethnicLabel);
        ethnicPanel.add(ethnicCombo);

        // Sped Flags
        JPanel spedPanel = new JPanel(new GridLayout(1, 6));
        spedPanel.setBackground(greenColor);
        spedPanel.setForeground(yellowColor);
        JLabel spedLabel = new JLabel("ONLY SPED");
        spedLabel.setBackground(greenColor);
        spedLabel.setForeground(yellowColor);
        JLabel spedLabel2 = new JLabel("NON SPED");
        spedLabel2.setBackground(greenColor);
        spedLabel2.setForeground(yellowColor);
        JLabel spedLabel3 = new JLabel("BOTH");
        spedLabel3.setBackground(greenColor);
        spedLabel3.setForeground(yellowColor);

        spedChkB = new JCheckBox("", false);
        nospedChkB = new JCheckBox("", false);
        // The sped filter starts on "both". The only-sped and non-sped boxes start disabled.
        bothspedChkB = new JCheckBox("", true);

        spedChkB.setEnabled(false);
        nospedChkB.setEnabled(false);

        spedChkB.setBackground(greenColor);
        spedChkB.setForeground(yellowColor);
        nospedChkB.setBackground(greenColor);
        nospedChkB.setForeground(yellowColor);
        bothspedChkB.setBackground(greenColor);
        bothspedChkB.setForeground(yellowColor);
        spedChkB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                spedChkB_itemStateChanged(ie);
            }
        });
        nospedChkB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                nospedChkB_itemStateChanged(ie);
            }
        });
        bothspedChkB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                bothspedChkB_itemStateChanged(ie);
            }
        });

        spedPanel.add(spedLabel);
        spedPanel.add(spedChkB);
        spedPanel.add(spedLabel2);
        spedPanel.add(nospedChkB);
        spedPanel.add(spedLabel3);
        spedPanel.add(bothspedChkB);

        //instances
        JPanel instancesPanel = new JPanel(new GridLayout(1, 2));
        instancesPanel.setBackground(greenColor);
        instancesPanel.setForeground(yellowColor);
        instancesCB = new JCheckBox("Instances");
        // Counting starts on instances rather than students, and grouping starts by school rather
        // than by homeroom teacher.
        instancesCB.setSelected(true);
        instancesCB.setToolTipText("Count the number of instances for entire student body");
        instancesCB.setBackground(greenColor);
        instancesCB.setForeground(yellowColor);

        studentsCB = new JCheckBox("Students");
        studentsCB.setSelected(false);
        studentsCB.setToolTipText("Count the number of students");
        studentsCB.setBackground(greenColor);
        studentsCB.setForeground(yellowColor);
        instancesCB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                instancesCB_itemStateChanged(ie);
            }
        });
        studentsCB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                studentsCB_itemStateChanged(ie);
            }
        });
        instancesPanel.add(instancesCB);
        instancesPanel.add(studentsCB);

        //school/Schoolhrteacher
        JPanel schHRPanel = new JPanel(new GridLayout(1, 2));
        schHRPanel.setBackground(greenColor);
        schHRPanel.setForeground(yellowColor);
        teacherHRCB = new JCheckBox("BY HOMEROOM TEACHER");
        teacherHRCB.setSelected(false);
        teacherHRCB.setToolTipText("By Homeroom Teacher");
        teacherHRCB.setBackground(greenColor);
        teacherHRCB.setForeground(yellowColor);

        schoolCB = new JCheckBox("BY SCHOOL");
        schoolCB.setSelected(true);
        schoolCB.setToolTipText("By School");
        schoolCB.setBackground(greenColor);
        schoolCB.setForeground(yellowColor);
        teacherHRCB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                teacherHRCB_itemStateChanged(ie);
            }
        });
        schoolCB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                schoolCB_itemStateChanged(ie);
            }
        });
        schHRPanel.add(schoolCB);
        schHRPanel.add(teacherHRCB);
// j-sped
        JPanel jspedPanel = new JPanel(new GridLayout(1, 2));
        jspedPanel.setBackground(greenColor);
        jspedPanel.setForeground(yellowColor);
        JLabel jspedLabel = new JLabel("IS JSPED INSTALLED?");
        jspedLabel.setBackground(greenColor);
        jspedLabel.setForeground(yellowColor);
        jspedChkB = new JCheckBox("", false);
        jspedChkB.setBackground(greenColor);
        jspedChkB.setForeground(yellowColor);
        jspedChkB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                jspedChkB_itemStateChanged(ie);
            }
        });
        jspedPanel.add(jspedLabel);
        jspedPanel.add(jspedChkB);
        //File Name
        JPanel FilenamePanel = new JPanel(new GridLayout(1, 2));
        FilenamePanel.setBackground(greenColor);
        FilenamePanel.setForeground(yellowColor);
        JLabel FilenameLabel = new JLabel(" Comma Delimited File Location:");
        FilenameLabel.setBackground(greenColor);
        FilenameLabel.setForeground(yellowColor);
        Filenamejtf = new JTextField(Filename);
        Filenamejtf.setToolTipText("Enter Path of File to store the commadelimited Jtable values");
        // One chooser is created per popup and reused on every press, so it keeps its current
        // directory between presses. It is final so the anonymous listener can capture it.
        final JFileChooser fc = new JFileChooser();
        Filenamejtf.addMouseListener(
                new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                // With a null parent, the save chooser is not attached to mainDialog. Cancelling
                // leaves the field text as it was.
                int returnVal = fc.showSaveDialog(null);
                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    // This local shadows the static field file, which this handler leaves
                    // unchanged. Only the text field receives the chosen path.
                    File file = fc.getSelectedFile();
                    System.out.println(file.getName() + "file name" + file.getAbsolutePath());
                    Filenamejtf.setText(file.getAbsolutePath());
                }
            }
        });

        FilenamePanel.add(FilenameLabel);
        FilenamePanel.add(Filenamejtf);

        //buttons
        JPanel buttonPanel = new JPanel(new GridLayout(1, 2));
        buttonPanel.setBackground(greenColor);
        buttonPanel.setForeground(yellowColor);
        JLabel bogusButtonLabel = new JLabel("");
        bogusButtonLabel.setBackground(greenColor);
        bogusButtonLabel.setForeground(yellowColor);
        JLabel bogusButtonLabel2 = new JLabel("");
        bogusButtonLabel2.setBackground(greenColor);
        bogusButtonLabel2.setForeground(yellowColor);
        closeButton = new JButton("Close");
        closeButton.setToolTipText("Close");
        closeButton.setMnemonic('C');
        // Any key typed while Close has focus closes the dialog.
        closeButton.addKeyListener(
                new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                closeAll();
            }
        });
        closeButton.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                closeAll();
            }
        });
        submitButton = new JButton("Submit");
        submitButton.setToolTipText("Run report");
        submitButton.setMnemonic('S');
        // keyTyped fires for any typed key while Submit has focus, not only Enter or Space, so any
        // keystroke here runs the report.
        submitButton.addKeyListener(
                new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                Filename = Filenamejtf.getText().trim();
                int temp = checkIntegrity();
                if (temp == 1) {
                    mainDialog.setCursor(waitCur);
                    grabVars();
                    writeTextFile();
                    selectStudents ss = new selectStudents();
                    ss.start();
                } else {
                    mainDialog.setCursor(defCur);
                }
            }
        });
        // This duplicates the keyTyped handler above step for step. Any change to the submit
        // sequence must be made in both places.
        submitButton.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // Filename is refreshed from the trimmed field text before checkIntegrity,
                // grabVars and writeTextFile run.
                Filename = Filenamejtf.getText().trim();
                int temp = checkIntegrity();
                // Only a return of exactly 1 proceeds. Any other value restores the default cursor
                // and leaves the dialog open.
                if (temp == 1) {
                    // The wait cursor is not reset on this path. grabVars and writeTextFile run on
                    // the event thread before the selectStudents instance is started.
                    mainDialog.setCursor(waitCur);
                    grabVars();
                    writeTextFile();
                    selectStudents ss = new selectStudents();
                    ss.start();
                } else {
                    mainDialog.setCursor(defCur);
                }
            }
        });
        buttonPanel.add(closeButton);
        buttonPanel.add(submitButton);

        // The row count must match the number of panels added below, which is 14. GridLayout
        // derives columns as (components + rows - 1) / rows. A 15th panel would give (15 + 13) /
        // 14 = 2 columns and split the form.
        JPanel mainPanel = new JPanel(new GridLayout(14, 1));
        mainPanel.setBackground(greenColor);
        mainPanel.setForeground(yellowColor);
        mainPanel.add(yearPanel);
        mainPanel.add(districtPanel);
        mainPanel.add(schoolPanel);
        mainPanel.add(datePanel);
        mainPanel.add(activePanel);
        mainPanel.add(gradeSpanPanel);
        mainPanel.add(skipcodesPanel);
        mainPanel.add(ethnicPanel);
        mainPanel.add(gendersubPanel);
        mainPanel.add(jspedPanel);
        mainPanel.add(spedPanel);
        mainPanel.add(schHRPanel);
        mainPanel.add(FilenamePanel);
        mainPanel.add(buttonPanel);
        // The dialog is modal and owned by mainFrame, so the frame is blocked while it is open.
        mainDialog = new JDialog(mainFrame, true);
        mainDialog.setTitle("School Absence Transactions Grid   " + getVersion() + " atSchAbsGrid KLM/TS");

        // The dialog is 400 by 400 and sits flush with the right edge, with 60 pixels left below
        // it. On a 1920x1080 screen it lands at x = 1920 - 400 = 1520 and y = 1080 - 460 = 620.
        int width = 400;
        int height = 400;
        mainDialog.setSize(width, height);
        mainDialog.getContentPane().add(mainPanel);
// Place the dialog near the bottom-right corner of the screen.
        mainDialog.setLocation(
                (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - width,
                (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - (height + 60));
        // The dialog is modal, so show() blocks until it closes. The frame keeps the wait cursor
        // set above for that whole time and only returns to the default cursor afterwards.
        mainDialog.show();
        mainFrame.setCursor(defCur);

    }

    private static PAMSComboBox absenceA;

    private static PAMSComboBox absenceB;

    private static PAMSComboBox absenceC;

    private static PAMSComboBox absenceD;

    private static PAMSComboBox absenceE;

    private static Vector selectACodeVector;

    private static JDialog selectACodeDialog;

    private static JButton selectACodeButton;

    private static TreeMap selectACodeTree;

    private static String selectACodeString;

    private static int tempValA;

    private static int tempValB;

    private static int tempValC;

    private static int tempValD;

    private static int tempValE;

    private static String comboValue5;

    private static String comboValue4;

    private static String comboValue3;

    private static String comboValue2;

    private static String comboValue;

    private Vector getDistrictVector2() {
        Vector districtV = new Vector();
        // a fixed district is used unless it is unset or "900"
        if (schoolDistrictS != null && !schoolDistrictS.equals("") && !schoolDistrictS.equals("900")) {
            districtV.addElement( schoolDistrictS );
        } else {
            String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
            try {
                ResultSet rs = dlink.executeQuery(sql, false);
                // first() returns false on an empty result, which leaves the vector empty.
                // beforeFirst() then rewinds so the loop below also reads the first row. This
                // needs a scrollable result set.
                if (rs.first()) {
                    rs.beforeFirst();
                    while (rs.next()) {
                        // String.valueOf turns a SQL NULL into the text "null", which is filtered
                        // out on the next line.
                        String value = String.valueOf(rs.getString("spdistrict")).trim();
                        if (!value.equals("null"))
                            districtV.addElement( value );
                    }
                }
            } catch(SQLException sqle) {
                sqle.printStackTrace();
            }
        }
        return districtV;
    }

    private void getSchoolVector2() {
        // The list is cleared first so that calling this again, for example after another district
        // is chosen, does not stack entries on top of the old ones.
        schoolCombo.removeAllItems();
        GetCurrYear getMyYear = new GetCurrYear();
        String schoolNum = "";
        // a fixed school is used unless it is unset or "700"
        if (schoolNumberS != null && schoolNumberS != "" && !schoolNumberS.equals("700")) {
            String sql = "select distinct spschool,spname from sponsor where spschool ='";
            sql = sql + schoolNumberS + "' and spyear ='" + getMyYear.getDate().toString().trim();
            // Reads the current district selection, so districtCombo must already hold a selected
            // item when this runs.
            sql = sql + "' and spdistrict ='" + districtCombo.getSelectedItem().toString() + "'";
            sql = sql + " ORDER BY spschool ";
            try {
                ResultSet rs = dlink.executeQuery(sql, false);
                // Only the first matching row is used. The item text is "number name", the same
                // shape the other branch builds from spschool and spname.
                if (rs.first()) {
                    schoolNum = String.valueOf(rs.getString("spname")).trim();
                    schoolNum = schoolNumberS + " " + schoolNum;
                    schoolCombo.addItem( schoolNum );
                }
                rs.close();
            } catch(SQLException sqle) {
                System.out.println("error at init_school " + sqle);
            }
        } else {
            String sql = "SELECT DISTINCT spschool, spname FROM sponsor where spschool is not null and spyear ='"
                    + getMyYear.getDate().toString().trim() + "'"
                    + " and spdistrict ='" + districtCombo.getSelectedItem().toString() + "'"
                    + " ORDER BY spschool ";
            try {
                ResultSet results = dlink.executeQuery(sql, false);
                while (results.next()) {
                    schoolNum = String.valueOf(results.getString("spschool")).trim();
                    // Rows whose spschool is NULL become "null" through valueOf and are skipped. A
                    // NULL spname is not filtered and shows as "null" in the item.
                    if (!schoolNum.equals("null")) {
                        schoolNum = schoolNum + " " + String.valueOf(results.getString("spname"));
                        schoolCombo.addItem( schoolNum );
                    }
                }
                results.close();
            } catch(SQLException sqle) {
                System.err.println(sqle);
            }
        }
    }

    /**
     * The four handlers below make each pair exclusive only on selection. Checking one box clears
     * the other, but unchecking it changes nothing, so both boxes may end up unchecked. Clearing
     * the partner fires its handler with a deselect, which does nothing, so there is no loop.
     */
    void teacherHRCB_itemStateChanged(ItemEvent ie) {
        if ((ie.getSource() == teacherHRCB)&&(teacherHRCB.isSelected()))
            schoolCB.setSelected( false );
    }

    void schoolCB_itemStateChanged(ItemEvent ie) {
        if ((ie.getSource() == schoolCB)&&(schoolCB.isSelected()))
            teacherHRCB.setSelected( false );
    }

    void instancesCB_itemStateChanged(ItemEvent ie) {
        if ((ie.getSource() == instancesCB)&&(instancesCB.isSelected()))
            studentsCB.setSelected( false );
    }

    void studentsCB_itemStateChanged(ItemEvent ie) {
        if ((ie.getSource() == studentsCB )&& (studentsCB.isSelected()))
            instancesCB.setSelected( false );
    }

    /**
     * The three gender boxes behave like a radio group: selecting any one clears the other two.
     */
    void genderAllChkB_itemStateChanged(ItemEvent ie) {
        if ((ie.getSource() == genderAllChkB )&& (genderAllChkB.isSelected())) {
            genderMaleChkB.setSelected( false );
            genderFemaleChkB.setSelected( false );
            System.out.println("item state changed for ALL");
        }
    }

    void genderMaleChkB_itemStateChanged(ItemEvent ie) {
        if ((ie.getSource() == genderMaleChkB )&& (genderMaleChkB.isSelected())) {
            genderAllChkB.setSelected( false );
            genderFemaleChkB.setSelected( false );
            System.out.println("item state changed for MALE");
        }
    }

    void checkActiveChkB_itemStateChanged(ItemEvent ie) {
        if (( ie.getSource() == activeChkB )&& ( activeChkB.isSelected())) {

            System.out.println("item state changed for Active Check Box");
        }
    }

    void genderFemaleChkB_itemStateChanged(ItemEvent ie) {
        if ((ie.getSource() == genderFemaleChkB )&& (genderFemaleChkB.isSelected())) {
            genderAllChkB.setSelected( false );
            genderMaleChkB.setSelected( false );
            System.out.println("item state changed for FEMALE");
        }
    }

    void spedChkB_itemStateChanged(ItemEvent ie) {
        if ((ie.getSource() == spedChkB )&& (spedChkB.isSelected())) {
            nospedChkB.setSelected( false );
            bothspedChkB.setSelected( false );
        }
    }

    void bothspedChkB_itemStateChanged(ItemEvent ie) {
        if ((ie.getSource() == bothspedChkB )&& (bothspedChkB.isSelected())) {
            nospedChkB.setSelected( false );
            spedChkB.setSelected( false );
        }
    }

    void nospedChkB_itemStateChanged(ItemEvent ie) {
        if ((ie.getSource() == nospedChkB ) && (nospedChkB.isSelected())) {
            spedChkB.setSelected( false );
            bothspedChkB.setSelected( false );
        }
    }

    /**
     * With jspedChkB off, the sped and nosped boxes are disabled and "both" is forced on, so the
     * sped filter always has a value.
     */
    void jspedChkB_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == jspedChkB ) {
            if (jspedChkB.isSelected()) {
                spedChkB.setEnabled( true );
                nospedChkB.setEnabled( true );
            }
            if (jspedChkB.isSelected() == false) {
                spedChkB.setEnabled( false );
                nospedChkB.setEnabled( false );
                bothspedChkB.setSelected( true );
            }
        }
    }

    /**
     * getSelectACode opens a modal dialog, so this line blocks until the dialog closes, and the
     * text is cleared afterwards.
     */
    void skipcodesTF_FocusGained(FocusEvent fe) {
        if (fe.getSource() == skipcodesTF ) {
            getSelectACode();
            skipcodesTF.setText( "" );
        }
    }

    void skipcodesTF_mouseClicked(MouseEvent me) {
        if (me.getSource() == skipcodesTF ) {
            skipcodesTF.setText( "");
            getSelectACode();
        }
    }

    /**
     * Builds and shows the modal skip-code dialog with five combos drawn from the code list named
     * by the 'atcocd' row of DATATAB. All five selections are reset to index 0 on each call, so
     * earlier choices are not restored.
     */
    private void getSelectACode() {
        tempValA = 0;
        tempValB = 0;
        tempValC = 0;
        tempValD = 0;
        tempValE = 0;
        String selectACodeQuery = "SELECT manualcode from DATATAB where element = 'atcocd'";
        try {
            rs = dlink.executeQuery(selectACodeQuery, false);
            // With no result set, the dialog is never built and the method returns after the
            // message.
            if (rs == null) {
                JOptionPane.showMessageDialog(null,
                        "\"atcocd\" not found by Datatab!",
                        "Error",JOptionPane.ERROR_MESSAGE);
                return;
            }
            // Only the first row's manualcode is used. If the query fails or returns no row,
            // selectACodeString keeps whatever value it held from an earlier call.
            if (rs.next()) {
                rs.first();
                selectACodeString = rs.getString("manualcode");
                System.out.println( " selected Code from manual: " + selectACodeString);
                if (selectACodeString != null) {
                    selectACodeString = selectACodeString.trim();
                } else {
                    selectACodeString = null;
                }
            }
            rs.close();
        } catch(SQLException e1) {
            SQLException ex = e1;
            // Walks the chained SQLExceptions, printing each one and showing one message box per
            // link.
            while (ex != null) {
                String message3 = "SQL Exception: " +
                        ex.getMessage();
                ex = ex.getNextException ();
                System.out.println (message3);
                JOptionPane.showMessageDialog(null,
                        message3,
                        "Error",JOptionPane.ERROR_MESSAGE);
            }
        }
        selectACodeTree = new TreeMap();
        selectACodeVector = new Vector();
        selectACodeTree = master.getCodeReader().getCodes( selectACodeString);
        if ((selectACodeTree == null) || (selectACodeTree.isEmpty())) {
            selectACodeVector = null;
        }
        selectACodeVector = MiscFunctions.codeReaderParser( selectACodeTree );
        if ( selectACodeVector.size() > 0 ){
            String tempCode = "";
            for (int v = 0; v < selectACodeVector.size(); v++) {
                tempCode = selectACodeVector.elementAt(v).toString();
                if(tempCode == null)
                    tempCode = "";
                tempCode = tempCode.trim();
                if (tempCode.equals("") ){
                    selectACodeVector.removeElementAt(v);
                }
            }
        }
        // Index 0 is the "no selection" entry, so the reset indexes above always point at it. Its
        // first two characters give the code "00".
        selectACodeVector.insertElementAt("00 No Selection", 0);
        System.out.println( "SelectAcode Vector is " + selectACodeVector);
        absenceA = new PAMSComboBox( selectACodeVector );
        absenceA.setSelectedIndex( tempValA );
        absenceA.setBackground( greenColor );
        absenceA.setForeground( yellowColor );
        absenceA.setToolTipText( "Select Absence Codes To Be Skipped For Report" );
        absenceA.setFont( new Font("Sans-Serif", Font.BOLD, 10  ) );
        absenceA.addItemListener( new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                absenceA_itemStateChanged( ie );
            }
        });
        absenceB = new PAMSComboBox( selectACodeVector );
        absenceB.setSelectedIndex( tempValB );
        absenceB.setBackground( greenColor );
        absenceB.setForeground( yellowColor );
        absenceB.setFont( new Font("Sans-Serif", Font.BOLD, 10  ) );
        absenceB.setToolTipText( "Select Absence Codes To Be Skipped For Report" );
        absenceB.addItemListener( new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                absenceB_itemStateChanged( ie );
            }
        });
        absenceC = new PAMSComboBox( selectACodeVector );
        absenceC.setSelectedIndex( tempValC );
        absenceC.setBackground( greenColor );
        absenceC.setForeground( yellowColor );
        absenceC.setFont( new Font("Sans-Serif", Font.BOLD, 10  ) );
        absenceC.setToolTipText( "Select Absence Codes To Be Skipped For Report" );
        absenceC.addItemListener( new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                absenceC_itemStateChanged( ie );
            }
        });
        absenceD = new PAMSComboBox( selectACodeVector );
        absenceD.setSelectedIndex( tempValD );
        absenceD.setBackground( greenColor );
        absenceD.setForeground( yellowColor );
        absenceD.setFont( new Font("Sans-Serif", Font.BOLD, 10  ) );
        absenceD.setToolTipText( "Select Absence Codes To Be Skipped For Report" );
        absenceD.addItemListener( new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                absenceD_itemStateChanged( ie );
            }
        });
        absenceE = new PAMSComboBox( selectACodeVector );
        absenceE.setSelectedIndex( tempValE );
        absenceE.setBackground( greenColor );
        absenceE.setForeground( yellowColor );
        absenceE.setFont( new Font("Sans-Serif", Font.BOLD, 10  ) );
        absenceE.setToolTipText( "Select Absence Codes To Be Skipped For Report" );
        absenceE.addItemListener( new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                absenceE_itemStateChanged( ie );
            }
        });
        selectACodeButton = new JButton("OK");
        selectACodeButton.setMnemonic('K');
        selectACodeButton.addKeyListener( new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                selectACodeButton_keyTyped( ke );
            }
        });
        selectACodeButton.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                selectACodeButton_actionPerformed( ae );
            }
        });
        // Six rows: the five absence combos, then the OK button.
        JPanel selectACodePanel = new JPanel( new GridLayout( 6, 1) );
        selectACodePanel.setBorder( new LineBorder( greenColor ) );
        selectACodePanel.setBackground( greenColor );
        selectACodePanel.add( absenceA );
        selectACodePanel.add( absenceB );
        selectACodePanel.add( absenceC );
        selectACodePanel.add( absenceD );
        selectACodePanel.add( absenceE );
        selectACodePanel.add( selectACodeButton );
        selectACodeDialog = new JDialog( mainFrame, true );
        selectACodeDialog.addWindowListener( new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                selectACodeDialog_windowClosing( we );
            }
        });
        selectACodeDialog.setTitle( "Absence Codes" );
        selectACodeDialog.setSize( 310, 200 );
        selectACodeDialog.getContentPane().add( selectACodePanel );
        selectACodeDialog.setLocationRelativeTo(selectACodeDialog);
        // The dialog is modal, so execution stops here until it is disposed. The cursor is
        // restored only after the dialog closes.
        selectACodeDialog.show();
        mainFrame.setCursor( defCur );
    }

    /**
     * The five handlers below store the first two characters of the chosen item as the code, e.g.
     * "00 No Selection" gives "00". They also store the item's index. Every item must be at least
     * two characters long after trimming, or substring throws. An ItemEvent fires on both deselect
     * and select, and each time the handler reads the current selection, so the final stored
     * values match what is shown.
     */
    void absenceA_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceA) {
            System.out.println("inside selecta code absence A ");
            comboValue = "";
            comboValue = absenceA.getSelectedItem().toString().trim().substring(0,2);
            tempValA = absenceA.getSelectedIndex();
            if (comboValue.trim().equals(null)) {
                comboValue = "";
                tempValA = 0;
            }
        }
    }

    void absenceB_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceB) {
            System.out.println("inside selecta code absence B ");
            comboValue2 = "";
            comboValue2 = absenceB.getSelectedItem().toString().trim().substring(0,2);
            tempValB = absenceB.getSelectedIndex();
            if (comboValue2.trim().equals(null)) {
                comboValue2 = "";
                tempValB = 0;
            }
        }
    }

    void absenceC_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceC) {
            System.out.println("inside selecta code absence C ");
            comboValue3 = "";
            comboValue3 = absenceC.getSelectedItem().toString().trim().substring(0,2);
            tempValC = absenceC.getSelectedIndex();
            if (comboValue3.trim().equals(null)) {
                comboValue3 = "";
                tempValC = 0;
            }
        }
    }

    void absenceD_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceD) {
            System.out.println("inside selecta code absence D ");
            comboValue4 = "";
            comboValue4 = absenceD.getSelectedItem().toString().trim().substring(0,2);
            tempValD = absenceD.getSelectedIndex();
            if (comboValue4.trim().equals(null)) {
                comboValue4 = "";
                tempValD = 0;
            }
        }
    }

    void absenceE_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceE) {
            System.out.println("inside selecta code absence E ");
            comboValue5 = "";
            comboValue5 = absenceE.getSelectedItem().toString().trim().substring(0,2);
            tempValE = absenceE.getSelectedIndex();
            if (comboValue5.trim().equals(null)) {
                comboValue5 = "";
                tempValE = 0;
            }
        }
    }

    /**
     * Focus is moved to the ethnic combo rather than left to return to skipcodesTF, whose focus
     * handler opens this dialog.
     */
    void selectACodeDialog_windowClosing(WindowEvent we) {
        if (selectACodeDialog != null) {
            System.out.println("inside selecta code window closing");
            selectACodeDialog.dispose();
            ethnicCombo.requestFocus();
        }
    }

    private static String hiddenComboValue5;

    private static String hiddenComboValue4;

    private static String hiddenComboValue3;

    private static String hiddenComboValue2;

    private static String hiddenComboValue;

    /**
     * Starts as "", while the per-box strings stay null until this handler first runs.
     */
    private static String hiddenComboTotalValue = "";

    /**
     * Validates the selected absence codes and stores them as the skip codes.
     *
     * @param ae the action event
     */
    void selectACodeButton_actionPerformed(ActionEvent ae) {
        // Compares references, so only events from selectACodeButton are handled and any other
        // source is ignored. All five combos must have a selected item, because
        // getSelectedItem().toString() is called on each one without a null test.
        if (ae.getSource() == selectACodeButton) {
            System.out.println("inside selecta code button action performed ");

            //idea here is to allow users to create their maximum of 5 codes

            //check next combo. if selection made then force the filling of
            //each previous box
            if ((absenceA.getSelectedItem().toString().trim().substring(0, 2) != null) && 
                    !((absenceA.getSelectedItem().toString().trim().substring(0,
                            2).equals("00") |
                        absenceA.getSelectedItem().toString().trim()
                                .substring(0, 2).equals("")))) {
                // The trimmed item text is read by position. Characters 0 and 1 are the code kept
                // in the hidden values, and character 3 is the single character shown in the
                // skip-codes field. The text must trim to at least four characters, or substring
                // throws StringIndexOutOfBoundsException.
                comboValue = absenceA.getSelectedItem().toString().trim()
                                     .substring(3, 4);
                hiddenComboValue = absenceA.getSelectedItem().toString().trim()
                                           .substring(0, 2);
            } else {
                // A prefix of "00" or blank counts as no selection. The box then gives empty
                // strings, which the duplicate checks skip and the joins below turn into extra
                // spaces.
                comboValue = "";
                hiddenComboValue = "";
            }

            // From box B on, a selection is accepted only when every earlier box holds a real
            // code. Box A has no such check. As a result, codes must fill the boxes from A onward
            // with no gaps.
            if ((absenceB.getSelectedItem().toString().trim().substring(0, 2) != null) && 
                    !((absenceB.getSelectedItem().toString().trim().substring(0,
                            2).equals("00") |
                        absenceB.getSelectedItem().toString().trim()
                                .substring(0, 2).equals("")))) {
                // check previous code box
                if (absenceA.getSelectedItem().toString().trim().substring(0, 2)
                                .equals("00") ||
                        absenceA.getSelectedItem().toString().trim()
                                    .substring(0, 2) == null ||
                        absenceA.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("")) {
                    String message1 = "Please make sure the previous boxes have a selection.";
                    JOptionPane.showMessageDialog(null, message1, "Error",
                        JOptionPane.ERROR_MESSAGE);

                    // Returning here leaves the dialog open so the user can correct the boxes.
                    // Values already stored for earlier boxes in this call stay in the static
                    // fields.
                    return;
                } else {
                    //  previous box has value

                    comboValue2 = absenceB.getSelectedItem().toString().trim()
                                          .substring(3, 4);
                    hiddenComboValue2 = absenceB.getSelectedItem().toString()
                                                .trim().substring(0, 2);
                }
            } else {
                //  second combo box not selected
                comboValue2 = "";
                hiddenComboValue2 = "";
            }

            //      check next combo. if selection made then force the filling of
            //      each previous box
            if ((absenceC.getSelectedItem().toString().trim().substring(0, 2) != null) && 
                    !(absenceC.getSelectedItem().toString().trim().substring(0,
                         2).equals("00")) &&
                    !absenceC.getSelectedItem().toString().trim().substring(0, 2)
                                 .equals("")) {
                // check previous code box
                if (absenceA.getSelectedItem().toString().trim().substring(0, 2)
                                .equals("00") ||
                        absenceA.getSelectedItem().toString().trim()
                                    .substring(0, 2) == null ||
                        absenceA.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("") ||
                        absenceB.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("00") ||
                        absenceB.getSelectedItem().toString().trim()
                                    .substring(0, 2) == null ||
                        absenceB.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("")) {
                    String message1 = "Please make sure the previous boxes have a selection.";
                    JOptionPane.showMessageDialog(null, message1, "Error",
                        JOptionPane.ERROR_MESSAGE);

                    // Same rule as box B, now covering both A and B.
                    return;
                } else {
                    //  previous box has value

                    comboValue3 = absenceC.getSelectedItem().toString().trim()
                                          .substring(3, 4);
                    hiddenComboValue3 = absenceC.getSelectedItem().toString()
                                                .trim().substring(0, 2);
                }
            } else {
                //  third combo box not selected
                comboValue3 = "";
                hiddenComboValue3 = "";
            }

            //  check next combo. if selection made then force the filling of
            //  each previous box
            if ((absenceD.getSelectedItem().toString().trim().substring(0, 2) != null) && 
                    !(absenceD.getSelectedItem().toString().trim().substring(0,
                         2).equals("00")) &&
                    !(absenceD.getSelectedItem().toString().trim().substring(0,
                         2).equals(""))) {
                // check previous code box
                if (absenceA.getSelectedItem().toString().trim().substring(0, 2)
                                .equals("00") ||
                        absenceA.getSelectedItem().toString().trim()
                                    .substring(0, 2) == null |
                        absenceA.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("") |
                        absenceB.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("00") ||
                        absenceB.getSelectedItem().toString().trim()
                                    .substring(0, 2) == null ||
                        absenceB.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("") |
                        absenceC.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("00") ||
                        absenceC.getSelectedItem().toString().trim()
                                    .substring(0, 2) == null ||
                        absenceC.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("")) {
                    String message1 = "Please make sure the previous boxes have a selection.";
                    JOptionPane.showMessageDialog(null, message1, "Error",
                        JOptionPane.ERROR_MESSAGE);

                    // Same rule, covering A through C.
                    return;
                } else {
                    //  previous box has value

                    comboValue4 = absenceD.getSelectedItem().toString().trim()
                                          .substring(3, 4);
                    hiddenComboValue4 = absenceD.getSelectedItem().toString()
                                                .trim().substring(0, 2);
                }
            } else {
                //  fourth combo box not selected
                comboValue4 = "";
                hiddenComboValue4 = "";
            }

            //  check next combo. if selection made then force the filling of
            //  each previous box
            if ((absenceE.getSelectedItem().toString().trim().substring(0, 2) != null) && 
                    !(absenceE.getSelectedItem().toString().trim().substring(0,
                         2).equals("00")) &&
                    !(absenceE.getSelectedItem().toString().trim().substring(0,
                         2).equals(""))) {
                // check previous code box
                if (absenceA.getSelectedItem().toString().trim().substring(0, 2)
                                .equals("00") ||
                        absenceA.getSelectedItem().toString().trim()
                                    .substring(0, 2) == null ||
                        absenceA.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("") |
                        absenceB.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("00") ||
                        absenceB.getSelectedItem().toString().trim()
                                    .substring(0, 2) == null ||
                        absenceB.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("") |
                        absenceC.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("00") ||
                        absenceC.getSelectedItem().toString().trim()
                                    .substring(0, 2) == null ||
                        absenceC.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("") |
                        absenceD.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("00") ||
                        absenceD.getSelectedItem().toString().trim()
                                    .substring(0, 2) == null ||
                        absenceD.getSelectedItem().toString().trim()
                                    .substring(0, 2).equals("")) {
                    String message1 = "Please make sure the previous boxes have a selection.";
                    JOptionPane.showMessageDialog(null, message1, "Error",
                        JOptionPane.ERROR_MESSAGE);

                    // Same rule, covering A through D.
                    return;
                } else {
                    //  previous box has value

                    comboValue5 = absenceE.getSelectedItem().toString().trim()
                                          .substring(3, 4);
                    hiddenComboValue5 = absenceE.getSelectedItem().toString()
                                                .trim().substring(0, 2);
                }
            } else {
                //  fifth combo box not selected
                comboValue5 = "";
                hiddenComboValue5 = "";
            }

            //check duplicates
            if (!(hiddenComboValue5.trim().equals("") |
                    hiddenComboValue5.trim().equals(null) |
                    hiddenComboValue5.trim().equals("00")) &&
                    (hiddenComboValue5.trim().equals(hiddenComboValue4.trim()) |
                        hiddenComboValue5.trim().equals(hiddenComboValue3.trim()) |
                        hiddenComboValue5.trim().equals(hiddenComboValue2.trim()) |
                        hiddenComboValue5.trim().equals(hiddenComboValue.trim()))) {
                // Codes are compared by their two-character prefix, not by the shown character.
                // Two items that share the shown character but have different codes therefore
                // pass. Blank or "00" values are left out, so several empty boxes do not count as
                // duplicates.
                String message1 = "Duplicate code selected!";
                JOptionPane.showMessageDialog(null, message1, "Error",
                    JOptionPane.ERROR_MESSAGE);

                return;
            }

            // All five hidden values are assigned by this point, because every path above either
            // sets them or returns. The trim() calls here therefore never run on null.
            if (!(hiddenComboValue4.trim().equals("") |
                    hiddenComboValue4.trim().equals(null) |
                    hiddenComboValue4.trim().equals("00")) &&
                    (hiddenComboValue4.trim().equals(hiddenComboValue5.trim()) |
                        hiddenComboValue4.trim().equals(hiddenComboValue3.trim()) |
                        hiddenComboValue4.trim().equals(hiddenComboValue2.trim()) |
                        hiddenComboValue4.trim().equals(hiddenComboValue.trim()))) {
                String message1 = "Duplicate code selected!";
                JOptionPane.showMessageDialog(null, message1, "Error",
                    JOptionPane.ERROR_MESSAGE);

                return;
            }

            if (!(hiddenComboValue3.trim().equals("") |
                    hiddenComboValue3.trim().equals(null) |
                    hiddenComboValue3.trim().equals("00")) &&
                    (hiddenComboValue3.trim().equals(hiddenComboValue5.trim()) |
                        hiddenComboValue3.trim().equals(hiddenComboValue4.trim()) |
                        hiddenComboValue3.trim().equals(hiddenComboValue2.trim()) |
                        hiddenComboValue3.trim().equals(hiddenComboValue.trim()))) {
                String message1 = "Duplicate code selected!";
                JOptionPane.showMessageDialog(null, message1, "Error",
                    JOptionPane.ERROR_MESSAGE);

                return;
            }

            if (!(hiddenComboValue2.trim().equals("") |
                    hiddenComboValue2.trim().equals(null) |
                    hiddenComboValue2.trim().equals("00")) &&
                    (hiddenComboValue2.trim().equals(hiddenComboValue5.trim()) |
                        hiddenComboValue2.trim().equals(hiddenComboValue4.trim()) |
                        hiddenComboValue2.trim().equals(hiddenComboValue3.trim()) |
                        hiddenComboValue2.trim().equals(hiddenComboValue.trim()))) {
                String message1 = "Duplicate code selected!";
                JOptionPane.showMessageDialog(null, message1, "Error",
                    JOptionPane.ERROR_MESSAGE);

                return;
            }

            if (!(hiddenComboValue.trim().equals("") |
                    hiddenComboValue.trim().equals(null) |
                    hiddenComboValue.trim().equals("00")) &&
                    (hiddenComboValue.trim().equals(hiddenComboValue5.trim()) |
                        hiddenComboValue.trim().equals(hiddenComboValue4.trim()) |
                        hiddenComboValue.trim().equals(hiddenComboValue3.trim()) |
                        hiddenComboValue.trim().equals(hiddenComboValue2.trim()))) {
                String message1 = "Duplicate code selected!";
                JOptionPane.showMessageDialog(null, message1, "Error",
                    JOptionPane.ERROR_MESSAGE);

                return;
            }

            //all checks ok
            hiddenComboTotalValue = "";
            // Empty slots are still joined with single spaces, so the length of the result is
            // fixed by the slot count. With only the first two boxes set, the result is the two
            // codes followed by three spaces.
            hiddenComboTotalValue = hiddenComboValue.trim() + " " +
                hiddenComboValue2.trim() + " " + hiddenComboValue3.trim() + " " +
                hiddenComboValue4.trim() + " " + hiddenComboValue5.trim();
            comboTotalValue = "";
            // Same five-slot layout, built from the shown characters. This string, not the code
            // string, is what the user sees and what is saved.
            comboTotalValue = comboValue.trim() + " " +
                comboValue2.trim() + " " + comboValue3.trim() + " " +
                comboValue4.trim() + " " + comboValue5.trim();
            skipcodesTF.setText(comboTotalValue);
            // Saved before determinecombototal runs, so the stored text is the plain, untrimmed
            // joined display string.
            setFileText("atSchAbsGridSkipCodes", comboTotalValue);

            System.out.println("hiddenCombototalvalue " + hiddenComboTotalValue);
            System.out.println("Combototalvalue " + comboTotalValue);

            // comboTotalValue must be built before this call because it is passed in. The result
            // replaces the joined code string, so everything below uses determinecombototal's
            // output rather than the plain join.
            hiddenComboTotalValue = determinecombototal(comboTotalValue,
                    hiddenComboTotalValue);

            System.out.println("hiddenCombototalvalue after adding all P's and N's " +
                hiddenComboTotalValue);

            // The ignore codes come from the adjusted code string, which is why this step must
            // follow determinecombototal.
            staticCodeVector = determineIgnoreCodes(hiddenComboTotalValue);
            System.out.println(
                "Static Code vector  after removing2" + staticCodeVector);
            System.out.println("Tool tip vector after removing2 " +
                tooltipCodesVector);
            // Reached only when every order and duplicate check has passed. Each error path
            // returns earlier and leaves the dialog showing.
            selectACodeDialog.dispose();
        }
    }

    private static String skipCode;

    private static String skipCodeSelect;

    /**
     * Overwrites txt/<FileName>.txt relative to the working directory. An IOException is shown in
     * a dialog and not rethrown, so callers continue as if the write succeeded.
     */
    private void setFileText(String FileName, String input)
        {
                try
                {
                    PrintWriter printwrite = new PrintWriter(new FileWriter("txt/"+FileName+".txt"));
                    printwrite.print(input);
                    printwrite.close();
                }
                catch(IOException ioe)
                {
                    JOptionPane.showMessageDialog(null, "IO Exception: " + ioe, "Error", JOptionPane.ERROR_MESSAGE);
                }
        }

    void selectACodeButton_keyTyped(KeyEvent ke)
        {
            // Only key events from the code selection button are handled.
            if (ke.getSource() == selectACodeButton)
            {
                System.out.println("inside selecta code keytyped ");
                // A code of "00" is treated the same as no selection.
                if (absenceA.getSelectedItem().toString().trim().substring(0, 2) != null && !(absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("")))
                {
                    // Each item must be at least four characters after trimming, or substring
                    // throws. Positions 0-1 hold the two-character code and position 3 holds a
                    // single-character value. For example, "05 P" gives hiddenComboValue "05" and
                    // comboValue "P".
                    comboValue = absenceA.getSelectedItem().toString().trim().substring(3, 4);
                    hiddenComboValue = absenceA.getSelectedItem().toString().trim().substring(0, 2);
                }
                else
                {
                    comboValue = "";
                    hiddenComboValue = "";
                }
                if (absenceB.getSelectedItem().toString().trim().substring(0, 2) != null && !(absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("")))
                {
                    // Boxes must be filled in order. A code in a later box is rejected unless
                    // every earlier box has one. The method then returns without writing the file
                    // or closing the dialog.
                    if (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0, 2) == null | absenceA.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                    {
                        String message = "Please make sure the previous boxes have a selection.";
                        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    comboValue2 = absenceB.getSelectedItem().toString().trim().substring(3, 4);
                    hiddenComboValue2 = absenceB.getSelectedItem().toString().trim().substring(0, 2);
                }
                else
                {
                    comboValue2 = "";
                    hiddenComboValue2 = "";
                }
                if (absenceC.getSelectedItem().toString().trim().substring(0, 2) != null && !absenceC.getSelectedItem().toString().trim().substring(0, 2).equals("00") && !absenceC.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                {
                    if (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0, 2) == null | absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("") | absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0, 2) == null | absenceB.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                    {
                        String message = "Please make sure the previous boxes have a selection.";
                        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    comboValue3 = absenceC.getSelectedItem().toString().trim().substring(3, 4);
                    hiddenComboValue3 = absenceC.getSelectedItem().toString().trim().substring(0, 2);
                }
                else
                {
                    comboValue3 = "";
                    hiddenComboValue3 = "";
                }
                if (absenceD.getSelectedItem().toString().trim().substring(0, 2) != null && !absenceD.getSelectedItem().toString().trim().substring(0, 2).equals("00") && !absenceD.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                {
                    if (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0, 2) == null | absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("") | absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0, 2) == null | absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("") | absenceC.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceC.getSelectedItem().toString().trim().substring(0, 2) == null | absenceC.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                    {
                        String message = "Please make sure the previous boxes have a selection.";
                        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    comboValue4 = absenceD.getSelectedItem().toString().trim().substring(3, 4);
                    hiddenComboValue4 = absenceD.getSelectedItem().toString().trim().substring(0, 2);
                }
                else
                {
                    comboValue4 = "";
                    hiddenComboValue4 = "";
                }
                if (absenceE.getSelectedItem().toString().trim().substring(0, 2) != null && !absenceE.getSelectedItem().toString().trim().substring(0, 2).equals("00") && !absenceE.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                {
                    if (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0, 2) == null | absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("") | absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0, 2) == null | absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("") | absenceC.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceC.getSelectedItem().toString().trim().substring(0, 2) == null | absenceC.getSelectedItem().toString().trim().substring(0, 2).equals("") | absenceD.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceD.getSelectedItem().toString().trim().substring(0, 2) == null | absenceD.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                    {
                        String message = "Please make sure the previous boxes have a selection.";
                        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    comboValue5 = absenceE.getSelectedItem().toString().trim().substring(3, 4);
                    hiddenComboValue5 = absenceE.getSelectedItem().toString().trim().substring(0, 2);
                }
                else
                {
                    comboValue5 = "";
                    hiddenComboValue5 = "";
                }
                // Duplicate check across all five boxes. Blank and "00" slots are skipped, so
                // several empty boxes never count as duplicates.
                if (!hiddenComboValue5.trim().equals("") && !hiddenComboValue5.trim().equals(null) && !hiddenComboValue5.trim().equals("00"))
                {
                    if (hiddenComboValue5.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue.trim()))
                    {
                        String message = "Duplicate code selected!";
                        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
                if (!hiddenComboValue4.trim().equals("") && !hiddenComboValue4.trim().equals(null) && !hiddenComboValue4.trim().equals("00"))
                {
                    if (hiddenComboValue4.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue.trim()))
                    {
                        String message = "Duplicate code selected!";
                        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
                if (!hiddenComboValue3.trim().equals("") && !hiddenComboValue3.trim().equals(null) && !hiddenComboValue3.trim().equals("00"))
                {
                    if (hiddenComboValue3.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue.trim()))
                    {
                        String message = "Duplicate code selected!";
                        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
                if (!hiddenComboValue2.trim().equals("") && !hiddenComboValue2.trim().equals(null) && !hiddenComboValue2.trim().equals("00"))
                {
                    if (hiddenComboValue2.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue.trim()))
                    {
                        String message = "Duplicate code selected!";
                        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
                if (!hiddenComboValue.trim().equals("") && !hiddenComboValue.trim().equals(null) && !hiddenComboValue.trim().equals("00"))
                {
                    if (hiddenComboValue.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue.trim().equals(hiddenComboValue2.trim()))
                    {
                        String message = "Duplicate code selected!";
                        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
                hiddenComboTotalValue = "";

                // Always five slots joined by single spaces, so blank boxes leave runs of spaces.
                // For example, "05 P" and "12 X" with three empty boxes give "05 12   " and "P X
                // ". StringTokenizer later skips the empty slots.
                hiddenComboTotalValue = hiddenComboValue.trim() + " " + hiddenComboValue2.trim() + " " + hiddenComboValue3.trim() + " " + hiddenComboValue4.trim() + " " + hiddenComboValue5.trim();
                comboTotalValue = "";
                comboTotalValue = comboValue.trim() + " " + comboValue2.trim() + " " + comboValue3.trim() + " " + comboValue4.trim() + " " + comboValue5.trim();

                // Show the selected codes in the skip code field and
                // save them to a text file.
                skipcodesTF.setText(comboTotalValue);
                //Write to atSchAbsGridSkipCodes file.
                setFileText("atSchAbsGridSkipCodes", comboTotalValue);
                System.out.println("hiddenCombototalvalue " + hiddenComboTotalValue);
                System.out.println("Combototalvalue " + comboTotalValue);
                // Adds the codes implied by any P or N value to the two-character codes. For
                // example, "05 12   " with a P becomes "05 12   03 04 11 ".
                hiddenComboTotalValue = atSchAbsGrid.determinecombototal(comboTotalValue, hiddenComboTotalValue);
                System.out.println("hiddenCombototalvalue after adding all P's and N's " + hiddenComboTotalValue);
                staticCodeVector = atSchAbsGrid.determineIgnoreCodes(hiddenComboTotalValue);
                System.out.println("Static Code vector  after removing2"+staticCodeVector);
                System.out.println("Tool tip vector after removing2 "+tooltipCodesVector);
                // Close the code selection dialog.
                selectACodeDialog.dispose();
            }
        }

    /**
     * Builds tooltipCodesVector from the "stuabsensecodes" codes. Blank and null entries are
     * dropped, and the list is then padded with a placeholder label up to 28 entries.
     */
    public static void fillToolTipsVector()
        {
            TreeMap codeTree = new TreeMap();

            Vector codeVector = new Vector();

            // The returned map may be null or empty. Both cases are tested before parsing.
            codeTree = master.getCodeReader().getCodes("stuabsensecodes");

            if (codeTree==null || codeTree.isEmpty())
            {
                codeVector.addElement("");
            }
            codeVector = MiscFunctions.codeReaderParser(codeTree);

            if (codeVector.size()>0)
            {
                String tempCode = "";
                for (int v=0; v<codeVector.size(); v++)
                {
                    tempCode = codeVector.elementAt(v).toString();
                    if (tempCode==null)
                    {
                        tempCode = "";
                    }
                    else
                    {
                        tempCode = tempCode.trim();
                    }
                    if (tempCode.equals(""))
                    {
                        // Stepping v back after a removal makes the element that shifted into this
                        // slot get checked too.
                        codeVector.removeElementAt(v);
                        v--;
                    }
                }
            }
            tooltipCodesVector = new Vector();

            tooltipCodesVector = codeVector;
            // Pad to 28 entries so the list lines up index for index with the 28 codes built in
            // determineIgnoreCodes. A list longer than 28 is left as is.
            if (tooltipCodesVector.size()!=28)
            {
                for (int i = tooltipCodesVector.size(); i < 28; i++)
                {
                    tooltipCodesVector.addElement("No Code For This Column");
                }
            }
    }

    /**
     * Returns hiddenComboTotal with extra codes appended for each P or N token in comboTotal. Each
     * P adds "03 04 11 " and each N adds "06 07 10 16 17 ". Repeated letters append the codes
     * again, which is harmless because a code already removed is simply not found. A blank
     * comboTotal returns hiddenComboTotal unchanged.
     */
    public static String determinecombototal(String comboTotal, String hiddenComboTotal) // We need combo total because we are trying to find out what codes were used
    { //AND hidden combo total because we are trying to add what value each P&N code represents
        Vector ignoreVec = new Vector(1, 1);
        String tem = "";
        String HidComboTot = hiddenComboTotal;
        if (!comboTotal.trim().equals(""))
        {
            StringTokenizer st = new StringTokenizer(comboTotal, " ");
            // The do-while is safe here because a non-blank string holds at least one token.
            do
            {
                tem = "";


                tem = st.nextToken().trim();
                if (tem.equals("P"))
                {
                    System.out.println("There is a code P in combo total");
                    HidComboTot = HidComboTot + "03 04 11 "; //P may stand for any of 03, 04, 11, so ignore them all
                }
                else if (tem.equals("N"))
                {
                    System.out.println("There is a code N in combo total");
                    HidComboTot = HidComboTot + "06 07 10 16 17 ";
                }
            }
            while (st.hasMoreTokens());
        }
        return HidComboTot;
    }

    /**
     * Returns the codes "01" to "27" plus "OTH", minus every code named in comboTotal.
     * tooltipCodesVector loses the same indices so labels stay paired with codes. A blank
     * comboTotal returns all 28 codes.
     */
    public static Vector determineIgnoreCodes(String comboTotal)
    {

        Vector ignoreVec = new Vector(1, 1);


        // The code list is rebuilt on every call, so earlier removals never carry over. The size
        // check below is therefore always true.
        staticCodeVector = new Vector();
        if (staticCodeVector.size()==0)
        {
            staticCodeVector.addElement("01");
            staticCodeVector.addElement("02");
            staticCodeVector.addElement("03");
            staticCodeVector.addElement("04");
            staticCodeVector.addElement("05");
            staticCodeVector.addElement("06");
            staticCodeVector.addElement("07");
            staticCodeVector.addElement("08");
            staticCodeVector.addElement("09");
            staticCodeVector.addElement("10");
            staticCodeVector.addElement("11");
            staticCodeVector.addElement("12");
            staticCodeVector.addElement("13");
            staticCodeVector.addElement("14");
            staticCodeVector.addElement("15");
            staticCodeVector.addElement("16");
            staticCodeVector.addElement("17");
            staticCodeVector.addElement("18");
            staticCodeVector.addElement("19");
            staticCodeVector.addElement("20");
            staticCodeVector.addElement("21");
            staticCodeVector.addElement("22");
            staticCodeVector.addElement("23");
            staticCodeVector.addElement("24");
            staticCodeVector.addElement("25");
            staticCodeVector.addElement("26");
            staticCodeVector.addElement("27");
            staticCodeVector.addElement("OTH");
        }

        // The tooltips are refilled at the same point so both lists start aligned before any
        // removal.
        fillToolTipsVector();
        // count starts at 27, so the loop only compares indices 0 to 26. The last entry, "OTH", is
        // never matched and always stays in the returned list.
        int count = staticCodeVector.size()-1;
        int c = 0;
        if (!comboTotal.trim().equals(""))
        {
            StringTokenizer st = new StringTokenizer(comboTotal, " ");

            do
            {
                skipCode = "";
                skipCodeSelect = "";
                skipCode = st.nextToken().trim();

                skipCodeSelect = skipCode.trim();

                System.out.println("skipcode " + skipCodeSelect);
                System.out.println("staticcodevector size " + staticCodeVector.size());
                System.out.println("staticcodevector " + staticCodeVector);
                System.out.println("tooltipCodesVector size " + tooltipCodesVector.size());
                System.out.println("tooltipCodesVector " + tooltipCodesVector);
                for (c=0; c<count; c++)
                {
                    if (staticCodeVector.elementAt(c).toString().trim().equals(skipCodeSelect))
                    {
                        System.out.println("There is match found in static code vector at "+c);
                        // Removing at the same index from both vectors keeps each tooltip paired
                        // with its code. This needs tooltipCodesVector to hold at least as many
                        // entries as staticCodeVector, which the padding to 28 provides.
                        staticCodeVector.removeElementAt(c);
                        tooltipCodesVector.removeElementAt(c);
                        System.out.println("staticcodevector after removing " + staticCodeVector);
                        System.out.println("tooltipCodesVector after removing " + tooltipCodesVector);
                        // The next element has shifted into slot c, so step back to test it, and
                        // shrink the bound to match the shorter vector.
                        c--;
                        count--;
                    }
                }
                // ignoreVec collects every token read, matched or not, but is only printed.
                ignoreVec.addElement(skipCodeSelect);
            }
            while (st.hasMoreTokens())
            ;
        }

        System.out.println("IgnoreVec is " + ignoreVec);
        return staticCodeVector;
    }

    /**
     * Returns 1 when all five fields are non-empty, otherwise 0. Only the first empty field, in
     * the order checked, is reported. Only emptiness is tested, so text of spaces or non-numbers
     * passes.
     */
    private int checkIntegrity()
        { int tempInt = 1;
            if (yearjtf.getText().toString().equals("")) {
                String message = "Please enter a number for the year field.";
                JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
                // Resets the frame cursor to default before returning the failure.
                mainFrame.setCursor(defCur);
                tempInt= 0;
        } else if (dateFromjtf.getText().toString().equals("")) {
                String message = "Please enter a date in the beginning date field.";
                JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
                mainFrame.setCursor(defCur);
                tempInt= 0;
        }  else if (dateTojtf.getText().toString().equals("")) {
                String message = "Please enter a date in the end date field.";
                JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
                mainFrame.setCursor(defCur);
                tempInt= 0;
        }  else if (gradeFromjtf.getText().toString().equals("")) {
                String message = "Please enter a grade in the beginning grade field.";
                JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
                mainFrame.setCursor(defCur);
                tempInt= 0;
        }  else if (gradeTojtf.getText().toString().equals("")) {
                String message = "Please enter a grade in the end grade field.";
                JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
                mainFrame.setCursor(defCur);
                tempInt= 0;
        }

    return tempInt;
    }

    private static Vector vec;

    /**
     * The fonts are instance fields, so the inner classes that use them need an enclosing
     * atSchAbsGrid instance.
     */
    private Font Font8 = new java.awt.Font("courier",Font.PLAIN, 8);

    private Font Font8a = new java.awt.Font("courier",Font.BOLD, 8);

    /**
     * Printing happens entirely inside the constructor, so creating the object sends the job at
     * once. No print dialog is shown, so the job goes to the default printer. A printing failure
     * is only written to the error stream, and the caller is not told.
     */
    class PrintSheets  {
        public PrintSheets(
                Vector vec, int pageNo)
        {

            PrinterJob printJob = PrinterJob.getPrinterJob();
            PageFormat pgFormat = printJob.defaultPage();
            // Landscape orientation is what makes getImageableWidth() the long edge. Every y
            // coordinate in Document depends on that.
            pgFormat.setOrientation(pgFormat.LANDSCAPE);                        
            Paper paper = pgFormat.getPaper();

            double DEFAULT_MARGIN = 21.599999999999998;  

            // Use the whole sheet as the imageable area.
            paper.setImageableArea(
                    0.0f,
                    0.0f,
                    paper.getWidth(),
                    paper.getHeight());

            // Set page format's paper to our modified Paper object.
            pgFormat.setPaper(paper);

            // Create a Book object in which we will place pages that
            // we will print.
            Book book = new Book();

            // Add page(s) to book.
            int location = 0;
            // The book holds exactly one page. Document returns NO_SUCH_PAGE for any index above
            // 0.
            book.append(
                    new Document(vec, pageNo),
                    pgFormat);

            // Complete print job preparation: Associate book with
            // print job.
            printJob.setPageable(book);

            // Print the job, handling any exceptions.
            try                                            
            {            
                // print() blocks until the job has been handed to the printing system.
                printJob.print();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

        }

    }

    /**
     * Renders a single page. pg is only the number printed in the header, while the page argument
     * of print() is the printing system's own index, which must be 0 for output to appear.
     */
    private class Document implements Printable{

        Vector printVec = new Vector();
        int pg = 0;
        Document(Vector vec, int pageNo){
            printVec = vec;
            pg = pageNo;
        }

        public int print(
                Graphics g,
                PageFormat pageFormat,
                int page)
        {  

            int lineNo = 9;
            int pix = 3;
            // Only one page to print.  Return NO_SUCH_PAGE for all others.
            if (page > 0) {

                return NO_SUCH_PAGE;

            }

            // Cast graphics context to Graphics2D.
            Graphics2D g2d = (Graphics2D) g;
            // Set drawing color to black
            g2d.setPaint(Color.black);
            int whereAt = 0;
            // Set font/size
            g2d.setFont(Font8a);
            // Font metrics used to center the titles.
            FontMetrics fontMetrics = g2d.getFontMetrics();
            
            int counter = 0;
            // This replaces the static school name for good, so later reports also show this text
            // until the name is set again.
            if(staticSchoolName==null)
                staticSchoolName = "NO SCHOOL NAME IN SPONSOR FILE";
            // The title is centred on the full sheet width, not inside a margin. Both halving
            // steps round down, so the centre can shift by up to a point.
            double titleSchoolName = 
                    pageFormat.getImageableWidth() / 2 -
                    fontMetrics.stringWidth(staticSchoolName.toUpperCase()) / 2;
            String title = "";
            // teacherHRCB is static and is read on every print call. It must be set before
            // printing, or this throws NullPointerException. Its state chooses both the title and
            // the column header.
            if(teacherHRCB.isSelected()){
                title = "HOMEROOM TEACHER ABSENCES BY CODE";
            }else{
                title = "SCHOOL ABSENCES BY CODE";
            }
            double titleTitle =
                    pageFormat.getImageableWidth() / 2 -
                    fontMetrics.stringWidth(title) / 2;                                

            /*---------------------------------------------
             * The Header
             *---------------------------------------------*/

            g2d.setFont(Font8);
            // The y coordinate is measured from the sheet's long edge: because the imageable area
            // is the whole landscape sheet, getImageableWidth() is the full page width. On a
            // 792-point-wide sheet this baseline lands at y = 792 - 750 = 42, and the later header
            // lines fall at 52, 57, 67 and 74.
            g2d.drawString("  " + staticRunDate + " - " + staticRunTime,10,(int)pageFormat.getImageableWidth()-750);

            g2d.setFont(Font8a); 
            // The name is upper-cased here and in the width calculation above, so the centring
            // matches the drawn text.
            g2d.drawString(staticSchoolName.toUpperCase(), (int)titleSchoolName, (int)pageFormat.getImageableWidth()-750);

            g2d.setFont(Font8);  
            // The page number is placed at a fixed x of 727, near the right edge of the landscape
            // sheet.
            g2d.drawString("Page: " + pg,727,(int)pageFormat.getImageableWidth()-750);
            g2d.drawString("  DIST/SCHOOL/YEAR: " + 
                    userDistrict + "/" + userSchool + "/" + userYear,10,
                    (int)pageFormat.getImageableWidth()-740);                
            g2d.setFont(Font8a); 
            g2d.drawString(title, (int)titleTitle, (int)pageFormat.getImageableWidth()-740);
            g2d.setFont(Font8);  
            g2d.drawString("FROM " + userStartDate + " TO " + userEndDate,630,
                    (int)pageFormat.getImageableWidth()-740);
            String headerLine = 
                    "________________________________________________________________________________________________________________________________________________________________________";
            g2d.drawString(headerLine,5,(int)pageFormat.getImageableWidth()-735);   

            // The code list is static and is filled only while empty, so it is built once and then
            // reused by every later page and instance. Codes placed in it earlier by other code
            // are kept and printed instead of these.
            if(staticCodeVector.size()<1){               
                staticCodeVector.addElement("01");
                staticCodeVector.addElement("02");
                staticCodeVector.addElement("03");
                staticCodeVector.addElement("04");
                staticCodeVector.addElement("05");
                staticCodeVector.addElement("06");
                staticCodeVector.addElement("07");
                staticCodeVector.addElement("08");
                staticCodeVector.addElement("09");
                staticCodeVector.addElement("10");
                staticCodeVector.addElement("11");
                staticCodeVector.addElement("12");
                staticCodeVector.addElement("13");
                staticCodeVector.addElement("14");
                staticCodeVector.addElement("15");
                staticCodeVector.addElement("16");
                staticCodeVector.addElement("17");
                staticCodeVector.addElement("18");
                staticCodeVector.addElement("19");
                staticCodeVector.addElement("20");
                staticCodeVector.addElement("21");
                staticCodeVector.addElement("22");
                staticCodeVector.addElement("23");
                staticCodeVector.addElement("24");
                staticCodeVector.addElement("25");
                staticCodeVector.addElement("26");
                staticCodeVector.addElement("27");
                staticCodeVector.addElement("OTH");                
            }

            String columnHeader = "";

            if(teacherHRCB.isSelected()){
                columnHeader = "    TEACHER     SCH   TOT";
            }else{
                columnHeader = "     SCHOOL      NO   TOT";
            }

            for(int i=0;i<staticCodeVector.size();i++){
                String testString = staticCodeVector.elementAt(i).toString();
                // An empty code is printed as the heading "00".
                if(testString.equals(""))
                    testString = "00";
                columnHeader = columnHeader + am.trimStringToFiveForNumbers(testString);
            }
            g2d.setFont(Font8a);  
            // The column header is drawn bold between the two underscore rules, at y = width -
            // 725.
            g2d.drawString(columnHeader,10,(int)pageFormat.getImageableWidth()-725);
            g2d.setFont(Font8);  
            g2d.drawString(headerLine,5,(int)pageFormat.getImageableWidth()-718);   
           

            // One line is drawn per element of printVec, in vector order.
            for(int j=0;j<printVec.size();j++){                 

                Vector zeeVec = new Vector();
                // Each row vector must hold at least 30 non-null elements: index 0 is the school
                // or teacher, 1 the number, 2 the total, and 3 to 29 the code counts. A shorter
                // row throws ArrayIndexOutOfBoundsException, and a null element throws
                // NullPointerException.
                zeeVec = (Vector)printVec.elementAt(j);

                String schOrTeach = am.trimStringToFifteen(zeeVec.elementAt(0).toString());              
                double printschOrTeach = fontMetrics.stringWidth(schOrTeach);

                String no = am.trimStringToFiveForNumbers(zeeVec.elementAt(1).toString());
                double printno = fontMetrics.stringWidth(no);

                String c = am.trimStringToFiveForNumbers(zeeVec.elementAt(2).toString());
                double printc = fontMetrics.stringWidth(c);

                String c1 = am.trimStringToFiveForNumbers(zeeVec.elementAt(3).toString());
                double printc1 = fontMetrics.stringWidth(c1);

                String c2 = am.trimStringToFiveForNumbers(zeeVec.elementAt(4).toString());
                double printc2 = fontMetrics.stringWidth(c2);

                String c3 = am.trimStringToFiveForNumbers(zeeVec.elementAt(5).toString());
                double printc3 = fontMetrics.stringWidth(c3);

                String c4 = am.trimStringToFiveForNumbers(zeeVec.elementAt(6).toString());
                double printc4 = fontMetrics.stringWidth(c4);

                String c5 = am.trimStringToFiveForNumbers(zeeVec.elementAt(7).toString());
                double printc5 = fontMetrics.stringWidth(c5);

                String c6 = am.trimStringToFiveForNumbers(zeeVec.elementAt(8).toString());
                double printc6 = fontMetrics.stringWidth(c6);

                String c7 = am.trimStringToFiveForNumbers(zeeVec.elementAt(9).toString());
                double printc7 = fontMetrics.stringWidth(c7);

                String c8 = am.trimStringToFiveForNumbers(zeeVec.elementAt(10).toString());
                double printc8 = fontMetrics.stringWidth(c8);

                String c9 = am.trimStringToFiveForNumbers(zeeVec.elementAt(11).toString());
                double printc9 = fontMetrics.stringWidth(c9);

                String c10 = am.trimStringToFiveForNumbers(zeeVec.elementAt(12).toString());
                double printc10 = fontMetrics.stringWidth(c10);

                String c11 = am.trimStringToFiveForNumbers(zeeVec.elementAt(13).toString());
                double printc11 = fontMetrics.stringWidth(c11);

                String c12 = am.trimStringToFiveForNumbers(zeeVec.elementAt(14).toString());
                double printc12 = fontMetrics.stringWidth(c12);

                String c13 = am.trimStringToFiveForNumbers(zeeVec.elementAt(15).toString());
                double printc13 = fontMetrics.stringWidth(c13);

                String c14 = am.trimStringToFiveForNumbers(zeeVec.elementAt(16).toString());
                double printc14 = fontMetrics.stringWidth(c14);

                String c15 = am.trimStringToFiveForNumbers(zeeVec.elementAt(17).toString());
                double printc15 = fontMetrics.stringWidth(c15);

                String c16 = am.trimStringToFiveForNumbers(zeeVec.elementAt(18).toString());
                double printc16 = fontMetrics.stringWidth(c16);

                String c17 = am.trimStringToFiveForNumbers(zeeVec.elementAt(19).toString());
                double printc17 = fontMetrics.stringWidth(c17);

                String c18 = am.trimStringToFiveForNumbers(zeeVec.elementAt(20).toString());
                double printc18 = fontMetrics.stringWidth(c18);

                String c19 = am.trimStringToFiveForNumbers(zeeVec.elementAt(21).toString());
                double printc19 = fontMetrics.stringWidth(c19);

                String c20 = am.trimStringToFiveForNumbers(zeeVec.elementAt(22).toString());
                double printc20 = fontMetrics.stringWidth(c20);

                String c21 = am.trimStringToFiveForNumbers(zeeVec.elementAt(23).toString());
                double printc21 = fontMetrics.stringWidth(c21);

                String c22 = am.trimStringToFiveForNumbers(zeeVec.elementAt(24).toString());
                double printc22 = fontMetrics.stringWidth(c22);

                String c23 = am.trimStringToFiveForNumbers(zeeVec.elementAt(25).toString());
                double printc23 = fontMetrics.stringWidth(c23);

                String c24 = am.trimStringToFiveForNumbers(zeeVec.elementAt(26).toString());
                double printc24 = fontMetrics.stringWidth(c24);

                String c25 = am.trimStringToFiveForNumbers(zeeVec.elementAt(27).toString());
                double printc25 = fontMetrics.stringWidth(c25);

                String c26 = am.trimStringToFiveForNumbers(zeeVec.elementAt(28).toString());
                double printc26 = fontMetrics.stringWidth(c26);

                String c27 = am.trimStringToFiveForNumbers(zeeVec.elementAt(29).toString());
                double printc27 = fontMetrics.stringWidth(c27);
                

                /********* One row per school or teacher ***************************/               

                g2d.drawString(schOrTeach, 12, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(no, 82, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c, 111, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                // The x positions step about 24 points, which is five courier characters at 8 pt
                // (5 × 4.8). The fixed-width columns therefore line up only while the font stays
                // monospaced.
                g2d.drawString(c1, 135, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c2, 159, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c3, 183, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c4, 207, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c5, 231, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c6, 255, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c7, 278, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c8, 303, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c9, 327, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c10, 351, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c11, 375, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c12, 399, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c13, 423, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c14, 447, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c15, 472, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c16, 495, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c17, 519, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c18, 543, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c19, 567, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c20, 591, (int)pageFormat.getImageableWidth()-(700-j*10+5));     
                g2d.drawString(c21, 615, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c22, 638, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c23, 663, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c24, 687, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c25, 711, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c26, 735, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c27, 750, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                

            } 




            // Tell printing system that page existed.
            return PAGE_EXISTS;
        }

    }

    /**
     * Same page setup and printing steps as PrintSheets, but the single page appended to the book
     * is a Document2.
     */
    class PrintSheets2  {
        public PrintSheets2(
                Vector vec, int pageNo)
        {

            PrinterJob printJob = PrinterJob.getPrinterJob();
            PageFormat pgFormat = printJob.defaultPage();
            pgFormat.setOrientation(pgFormat.LANDSCAPE);                        
            Paper paper = pgFormat.getPaper();

            double DEFAULT_MARGIN = 21.599999999999998;  

            // Use the whole sheet as the imageable area.
            paper.setImageableArea(
                    0.0f,
                    0.0f,
                    paper.getWidth(),
                    paper.getHeight());

            // Set page format's paper to our modified Paper object.
            pgFormat.setPaper(paper);

            // Create a Book object in which we will place pages that
            // we will print.
            Book book = new Book();

            // Add page(s) to book.
            int location = 0;
            book.append(
                    new Document2(vec, pageNo),
                    pgFormat);

            // Complete print job preparation: Associate book with
            // print job.
            printJob.setPageable(book);

            // Print the job, handling any exceptions.
            try                                            
            {            
                printJob.print();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

        }

    }

	private static Vector staticDistrictVector;

	private static Vector staticSchoolVector;

	private static Vector workingVector;

	private static String staticPrintCodeDescription;

	public Color lightGreenColor = new Color(204, 255, 204);

	private String name;

private class Document2 implements Printable {
	Vector printVec = new Vector();
	int pg = 0;
	Document2(Vector vec, int pageNo)
	{
		printVec = vec;
		pg = pageNo;
	}
	public int print(Graphics g, PageFormat pageFormat, int page)
    {
		int lineNo = 9;
		int pix = 3;
        // Only page 0 is drawn; each instance renders a single sheet, and pg is only the number
        // printed on it.
        if (page > 0)
            return Printable.NO_SUCH_PAGE;
        Graphics2D g2d = (Graphics2D)g;
        g2d.setPaint(Color.black);
        int whereAt = 0;
		g2d.setFont(Font8);
		FontMetrics fontMetrics = g2d.getFontMetrics();
		int counter = 0;
		// Replacing null here changes the shared static field, so later pages and other printables
		// also print the placeholder.
		if(staticSchoolName == null)
			staticSchoolName = "NO SCHOOL NAME IN SPONSOR FILE";
		// Centers the text: half the imageable width minus half the string width. With a width of
		// 612 and a 200-point string, x is 306 - 100 = 206.
		double titleSchoolName = pageFormat.getImageableWidth()/2 - (fontMetrics.stringWidth(staticSchoolName.toUpperCase())/2);
		String title = "STUDENT ABSENCES FOR CODE: " + staticPrintCode + " " + staticPrintCodeDescription;
		double titleTitle = pageFormat.getImageableWidth()/2 - (fontMetrics.stringWidth(title)/2);

		// Header baselines step down by 10 points, from -750 to -740, then the rule at -735,
		// column titles at -725 and the first row at -715, all offset from the imageable width.
		g2d.drawString(staticRunDate + " - " + staticRunTime, 45, (int)pageFormat.getImageableWidth() - 750);
		g2d.drawString(staticSchoolName.toUpperCase(), (int)titleSchoolName, (int)pageFormat.getImageableWidth() - 750);
		g2d.drawString("Page: " + pg, 727, (int)pageFormat.getImageableWidth() - 750);
		g2d.drawString("DIST/SCHOOL/YEAR: " + userDistrict + "/" + userSchool + "/" + userYear, 45, (int)pageFormat.getImageableWidth() - 740);
		g2d.drawString(title, (int)titleTitle, (int)pageFormat.getImageableWidth() - 740);
		g2d.drawString("FROM " + userStartDate + " TO " + userEndDate, 630, (int)pageFormat.getImageableWidth() - 740);
		String headerLine = "___________________________________________________________________________________________________________________________________________________________";
		g2d.drawString(headerLine, 45, (int)pageFormat.getImageableWidth() - 735);
		String columnHeader = "            NAME            SID   GR  HOMEROOM   SCH     DATE    COCD         CO REASON         CICD        CI REASON          DRCD        DR REASON";
		g2d.drawString(columnHeader, 50, (int)pageFormat.getImageableWidth() - 725);

		for(int j=0; j < printVec.size(); j++)
		{
			Vector zeeVec = new Vector();
			zeeVec = (Vector) printVec.elementAt(j);
			// Each row vector needs at least 12 elements. Values are cut to fixed widths so that
			// in the monospaced courier font they stay inside their columns.
			String name = am.trimStringToTwentyFive(zeeVec.elementAt(0).toString());
			String sid = am.trimStringToTen(zeeVec.elementAt(1).toString());
			String gr = am.trimStringToTwo(zeeVec.elementAt(2).toString());
			String hr = am.trimStringToTen(zeeVec.elementAt(3).toString());
			String sch = am.trimStringToFiveForNumbers(zeeVec.elementAt(4).toString());
			String date = am.trimStringToTen(zeeVec.elementAt(5).toString());
			String cocd = am.trimStringToFourForNumbers(zeeVec.elementAt(6).toString());
			String coreason = am.trimStringToTwentyFive(zeeVec.elementAt(7).toString());
			String cicd = am.trimStringToFourForNumbers(zeeVec.elementAt(8).toString());
			String cireason = am.trimStringToTwentyFive(zeeVec.elementAt(9).toString());
			String drcd = am.trimStringToFourForNumbers(zeeVec.elementAt(10).toString());
			String drreason = am.trimStringToTwenty(zeeVec.elementAt(11).toString());
			// Rows share the x positions of the column header. Each row sits 10 points below the
			// previous one, since y is width - 715 + 10*j: row 3 is 30 points below row 0.
			g2d.drawString(name, 45, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
			g2d.drawString(sid, 175, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
			g2d.drawString(gr, 213, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
			g2d.drawString(hr, 230, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
			g2d.drawString(sch, 276, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
			g2d.drawString(date, 307, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
			g2d.drawString(cocd, 360, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
			g2d.drawString(coreason, 388, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
			g2d.drawString(cicd, 510, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
			g2d.drawString(cireason, 535, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
			g2d.drawString(drcd, 658, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
			g2d.drawString(drreason, 682, (int)pageFormat.getImageableWidth() - (715 - (j * 10)));
		}//end for iterate vectorRows

		return Printable.PAGE_EXISTS;
   }//end print document2
}//end document2

private class Document3 implements Printable {
	Vector printVec = new Vector();
	int pg = 0;
	Document3(Vector vec, int pageNo)
	{
		printVec = vec;
		pg = pageNo;
	}
	public int print(Graphics g, PageFormat pageFormat, int page)
    {
		int lineNo = 9;
		int pix = 3;
        if (page > 0)
            return Printable.NO_SUCH_PAGE;       
        Graphics2D g2d = (Graphics2D)g;
        g2d.setPaint(Color.black);
        int whereAt = 0;
		g2d.setFont(Font8);                                                            
		FontMetrics fontMetrics = g2d.getFontMetrics();	                                 
		int counter = 0;
		if(staticSchoolName == null)
			staticSchoolName = "NO SCHOOL NAME IN SPONSOR FILE";
		double titleSchoolName = pageFormat.getImageableWidth()/2 - (fontMetrics.stringWidth(staticSchoolName.toUpperCase())/2); 
		String title = "LEGEND FOR ABSENCE CODES: ";
		double titleTitle = pageFormat.getImageableWidth()/2 - (fontMetrics.stringWidth(title)/2); 
		
		String datetime = staticRunDate + " - " + staticRunTime;
		double dateX = pageFormat.getImageableWidth()/2 - (fontMetrics.stringWidth(datetime)/2); 
		
		g2d.drawString(datetime, 500,40);
		g2d.setFont(Font8a);
		g2d.drawString(staticSchoolName.toUpperCase(), (int)titleSchoolName,40);
		g2d.setFont(Font8);
		g2d.drawString("DIST/SCHOOL/YEAR: " + userDistrict + "/" + userSchool + "/" + userYear, 25,40);
		g2d.setFont(Font8a);
		g2d.drawString(title,50,70);
		g2d.setFont(Font8);
		String headerLine = "___________________________________________________________________________________________________________________________________________________________";
		g2d.drawString(headerLine, 5,50);
		g2d.setFont(Font8a);
		String columnHeader = " CODE       REASON           ";
		g2d.drawString(columnHeader,49,85);
		String abscode = "";
		g2d.setFont(Font8);
		
		// Each element must be a String. All lines go on this one page, 10 points apart starting
		// at y=100.
		for(int j=0; j < printVec.size(); j++)
		{			
			abscode = (String) printVec.elementAt(j);
			g2d.drawString(abscode, 50,100 + (j * 10));
		}//end for iterate vectorRows
		
		return Printable.PAGE_EXISTS;
   }//end print document3
}//end document3

//custom cell renderer that shades every other row light green
public class CustomCellRenderer2 extends DefaultTableCellRenderer
{     
  public Component getTableCellRendererComponent(JTable table,Object value, boolean isSelected, boolean hasFocus,int row,int column) 
  {
    JLabel lab=new JLabel();
    lab.setOpaque(true);
    lab=(JLabel)super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
    if(row%2 == 0) 
		lab.setBackground(lightGreenColor);
    else 
		lab.setBackground(Color.white);          
	// A non-String cell value makes this cast throw ClassCastException.
	lab.setText((String)value);
	lab.setFont(new Font("Sans-Serif",Font.PLAIN,12));
    return lab; 
  }
}

//custom cell renderer that shades every other row light green and shows the absence code reason as tooltip
public class CustomCellRenderer extends DefaultTableCellRenderer
{     
  public Component getTableCellRendererComponent(JTable table,Object value, boolean isSelected, boolean hasFocus,int row,int column) 
  {
    JLabel lab=new JLabel();
    lab.setOpaque(true);
    lab=(JLabel)super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
    // Both branches set the background because the same renderer component is returned for every
    // cell. A color left from one row would otherwise carry over to the next.
    if(row%2 == 0) 
		lab.setBackground(lightGreenColor);
    else 
		lab.setBackground(Color.white);     
	lab.setText((String)value);
	lab.setFont(new Font("Sans-Serif",Font.PLAIN,12));
	String toolTipText = "";
  	if(column > 2 && column != 29)  //columns after the first three hold absence codes
	{
		// The tooltip for column c is entry c-3, so the vector needs at least c-2 entries or
		// elementAt throws. Column 29 never gets a tooltip.
		if(tooltipCodesVector !=null && tooltipCodesVector.size() > 0 && tooltipCodesVector.elementAt(column - 3) != null)
			toolTipText = tooltipCodesVector.elementAt(column - 3).toString();
		// Only the first comma-separated token is shown. An empty or comma-only entry gives an
		// empty tooltip.
		StringTokenizer stok = new StringTokenizer(toolTipText,",");
		if(stok.hasMoreTokens() == false)
			toolTipText = "";
		else if(stok.hasMoreTokens())
		{
			toolTipText = "";
			toolTipText = stok.nextToken().trim();
		}
		lab.setToolTipText(toolTipText);
	}
	lab.setText((String)value);
	lab.setFont(new Font("Sans-Serif",Font.PLAIN,11));
    return lab; 
  }
}//end reset color of absences

/**
* Table model over a vector of row vectors; every cell is an editable String.
*/
class reportsTableModel extends  AbstractTableModel { 
  int rowCount, colCount;
  Vector dataEntries;
  Vector columnTitles;
  Object data;
  
  /**
   * The row vector is stored by reference, so setValueAt edits the caller's data. The row and
   * column counts are fixed here and do not follow later changes to the vectors.
   */
  public reportsTableModel (Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1) {
	    dataEntries = rowData1;
        columnTitles = colHeaders1;
        colCount = numTableCols1;
        rowCount = numRows1;
  }//end constructor
  
  public String getColumnName(int column) {
        return columnTitles.elementAt(column).toString();
  }//end getColumnName
    
  public int getColumnCount(){
        return colCount;
  }

  public void setValueAt(Object value, int row, int col) {
	  Vector arow = (Vector)dataEntries.elementAt(row);
	  arow.setElementAt(value, col);
	  fireTableCellUpdated(row, col);
  }

  public int getRowCount(){
        return rowCount;
  }

  /**
   * Each row vector must hold at least colCount elements.
   */
  public Object getValueAt(int row, int col)  {
        return ((Vector)dataEntries.elementAt(row)).elementAt(col);
  }

  public Class getColumnClass(int col)  {
        return String.class;
  }//end getColumnClass


  public boolean isCellEditable(int row, int col) {
        return true;      
  }     
}//end reports table model

private Vector getDistrictVector()
{//will get the districts for the current school year only
	
	String year = "";
	// Parses the first two characters of am.getDate() as a number and throws NumberFormatException
	// if they are not digits. Values of 8 and above select getCurrentYear, lower ones
	// getPreviousYear.
	if(Integer.parseInt(am.getDate().substring(0,2)) >= 8)
		year = am.getCurrentYear(am.getDate());
	else if(Integer.parseInt(am.getDate().substring(0,2)) < 8)
		year = am.getPreviousYear(am.getDate());
	SchoolInfo si = new SchoolInfo(year);
	workingVector = new Vector();
	workingVector = si.getVectorOfSchoolAndDistrictNumbers();
	staticDistrictVector = new Vector();
	if(workingVector != null)
	{
		// "000" always comes first, ahead of any district or placeholder.
		staticDistrictVector.add("000");
		if(workingVector.size() > 0)
		{
			for(int i=0; i < workingVector.size(); i++)
			{
				Vector tempVec = new Vector();
				tempVec = (Vector) workingVector.elementAt(i);
				String tempDis = tempVec.elementAt(2).toString();
				if(tempDis != null && tempDis.equals("") == false)
				{
					staticDistrictVector.add(tempDis);
				}
				else
					staticDistrictVector.add("CHECK SPONSOR FILE");
			}//end iterate district
		}
		else
			staticDistrictVector.add("CHECK SPONSOR FILE");
	}
	else
		staticDistrictVector.add("CHECK SPONSOR FILE");

	// Deletes from index size-2 down to 1, so only the leading "000" and the last entry survive.
	// With five entries, indices 3, 2 and 1 go, leaving [0] and [4]. With two entries, q starts at
	// 0 and nothing is removed.
	if(staticDistrictVector.size() > 0)
		for(int q = staticDistrictVector.size() - 2; q > 0; q--)
			staticDistrictVector.removeElementAt(q);
	
	return staticDistrictVector;
}//end getDistrictVector

private Vector getSchoolVector()
{	
	String year = "";
	
	if(Integer.parseInt(am.getDate().substring(0,2)) >= 8)
		year = am.getCurrentYear(am.getDate());
	else if(Integer.parseInt(am.getDate().substring(0,2)) < 8)
		year = am.getPreviousYear(am.getDate());
	SchoolInfo si = new SchoolInfo(year);
	workingVector = new Vector();
	workingVector = si.getVectorOfSchoolAndDistrictNumbers();
	System.out.println(workingVector);
	staticSchoolVector = new Vector();
	if(workingVector != null)
	{
		
		staticSchoolVector.add("000");
		if(workingVector.size() > 0)
		{
			for(int i=0; i < workingVector.size(); i++)
			{
				Vector tempVec = new Vector();
				tempVec = (Vector) workingVector.elementAt(i);
				// Entries read "number name" from elements 1 and 0. A blank number yields the
				// placeholder instead of a school.
				String tempDis = tempVec.elementAt(1).toString();
				String tempName = tempVec.elementAt(0).toString();
				if(tempDis != null && tempDis.equals("") == false)
				{
					staticSchoolVector.addElement(tempDis + " " + tempName);
				}
				else
					staticSchoolVector.add("CHECK SPONSOR FILE");
			}//end iterate District
		}
		else
			staticSchoolVector.add("CHECK SPONSOR FILE");
	}
	else
		staticSchoolVector.add("CHECK SPONSOR FILE");
	
	return staticSchoolVector;
}//end getSchoolVector

private Vector getEthnicVector()
{
	Vector tempVec = new Vector();
	// The leading number of each entry is its code; "-1" comes first as the choice for all.
	tempVec.add("-1 All");
	tempVec.add("0 White");
	tempVec.add("1 Black");
	tempVec.add("2 Hispanic");
	tempVec.add("3 Asian or Pacific Islander");
	tempVec.add("4 Native American/Alaskan Native");
	
	return tempVec;
}//end getEthnicVector

	private static String staticPrinceName;

	private static JList codesList;

	private static Vector userCodeVector;

	private static JButton jlistButtonCancel;

	private static JButton jlistButtonOkay;

	private void getCodesVector()
	{
		// Disposes any earlier list dialog so repeated calls never leave more than one open.
		if (codesListDialog != null)
		{ codesListDialog.dispose();}
		TreeMap codeTree = new TreeMap();
		Vector codeVector = new Vector();

		codeTree = master.getCodeReader().getCodes("stuabsensecodes");

		if (codeTree == null | codeTree.isEmpty())
		{ codeVector.addElement(""); }

		codeVector = MiscFunctions.codeReaderParser(codeTree);

		if( codeVector.size()>0)
	    {
	      String tempCode ="";

	      // Entries that are null or blank after trimming are dropped. The vector shrinks in
	      // place, so later entries shift down one slot.
	      for( int v=0;v<codeVector.size();v++)
	      {
	        tempCode = codeVector.elementAt(v).toString();
	        if( tempCode == null )
	          tempCode = "";
	        else
	          tempCode = tempCode.trim();

	         if( tempCode.equals(""))
	         {
	           codeVector.removeElementAt(v);
	           // re-check the element that moved into this slot
	           v--;
	         }

	      }
	    }


		codesList = new JList(codeVector);
		codesList.getSelectionModel();
		codesList.addListSelectionListener(
			new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent e)
				{
					Vector theVector = new Vector();
					// The selection is rebuilt on every event, even the adjusting ones that return
					// early.
					userCodeVector = new Vector();

					if (e.getValueIsAdjusting())
					{return;}

			      	if ((e.getSource() == codesList) &&
					!codesList.getValueIsAdjusting() &&
					!codesList.isSelectionEmpty())
			         {
			            int[] index = codesList.getSelectedIndices();
		
						for (int i = 0; i < index.length; i++)
						{
			               String s = (String) codesList.getModel().
							    getElementAt(index[i]);

							theVector.addElement(s);
						}
			
						for (int j = 0; j < theVector.size(); j++)
						{
							String st = theVector.elementAt(j).toString();
							// Only the first whitespace-separated token of each selected entry is
							// kept, so "AB  some text" gives "AB".
							StringTokenizer stok = new StringTokenizer(st);

							if (!stok.hasMoreTokens())
							{
								userCodeVector = null;
							}
							else if (stok.hasMoreTokens())
							{
								userCodeVector.addElement(stok.nextToken().trim());
							}
						}
						System.out.println("userCodeVector is " + userCodeVector);
			         }
					 
	
					 tooltipCodesVector =  new Vector();
					 // The tooltip list is the same object as theVector. The new Vector above is
					 // discarded.
					 tooltipCodesVector =  theVector;
					 
					 // The list is padded with placeholders up to 28 entries. With 28 or more
					 // selections it is left as is.
					 if (tooltipCodesVector.size() != 28)
					 {
					 	//add "No Code For This Column" to vector for the
					 	//missing codes
					 	for (int i = tooltipCodesVector.size(); i < 28; i++)
					 	{
					 		tooltipCodesVector.addElement("No Code For This Column");
						}
					 }
				}
			}
		);
		JPanel jlistButtonPanel = new JPanel(new GridLayout(1, 2));
		jlistButtonPanel.setBackground(greenColor);
		jlistButtonPanel.setForeground(yellowColor);
		jlistButtonOkay = new JButton("OK");
		jlistButtonOkay.setToolTipText("OK");
		jlistButtonOkay.setMnemonic('O');
		// OK commits on a typed key as well as on a click, with the same effect.
		jlistButtonOkay.addKeyListener(new KeyAdapter()
			{
				public void keyTyped(KeyEvent ke)
				{
					staticCodeVector = new Vector();
					// This shares the listener's vector rather than copying it. That is stable
					// because the listener assigns a new vector on each change instead of altering
					// the old one.
					staticCodeVector = userCodeVector;
					 System.out.println("staticCodeVector is "+ staticCodeVector);
					codesListDialog.dispose();
				}
	       });
		jlistButtonOkay.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					staticCodeVector = new Vector();
					staticCodeVector = userCodeVector;
					 System.out.println("staticCodeVector is "+ staticCodeVector);

					codesListDialog.dispose();
				}
	       });
		jlistButtonCancel = new JButton("CANCEL");
		jlistButtonCancel.setToolTipText("CANCEL");
		jlistButtonCancel.setMnemonic('C');
		jlistButtonCancel.addKeyListener(new KeyAdapter()
			{
				public void keyTyped(KeyEvent ke)
				{
					// Cancel leaves staticCodeVector as it was, so the previous selection
					// survives.
					codesListDialog.dispose();
				}
	       });
		jlistButtonCancel.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					codesListDialog.dispose();
				}
	       });
		jlistButtonPanel.add(jlistButtonCancel);
		jlistButtonPanel.add(jlistButtonOkay);

		codesListDialog = new JDialog();
		codesListDialog.setModal(true);
		codesListDialog.setTitle("Select Codes");
		codesListDialog.setSize(240, 300);

		codesList.setBackground(greenColor);
		codesList.setForeground(yellowColor);

		codesListDialog.getContentPane().add(new JScrollPane(codesList),
			BorderLayout.CENTER);
		codesListDialog.getContentPane().add(jlistButtonPanel,
			BorderLayout.SOUTH);
		codesListDialog.setLocationRelativeTo(mainDialog);
		// The dialog is modal, so this call blocks until the dialog is disposed.
		codesListDialog.show();
		codesListDialog.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent we)
				{
					codesListDialog.dispose();
				}
	       });

		return;
	}

    private void showDate( JTextField datetxt)
	{
		String curDateStr = datetxt.getText();

		if( curDateStr.length() == 6)
		{
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,6);

			curDateStr = month + "/"+ day +"/"+ year;
		}

		// An eight-digit value becomes ten characters. It then also matches the next check, which
		// rewrites it to the same text.
		else if( curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
		{
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,8);

			curDateStr = month + "/"+ day +"/"+ year;
		}

		// Characters 2 and 5 are taken as separators and replaced by "/", whatever they were.
		// MM-dd-yyyy therefore becomes MM/dd/yyyy.
		if( curDateStr.length() == 10)
		{
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(3,5);
			String year = curDateStr.substring(6);

			curDateStr = month + "/"+ day +"/"+ year;
		}

		if ( curDateStr != null )
			curDateStr = curDateStr.trim();

		SimpleDateFormat myFormat = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat impFormat = new SimpleDateFormat("yyyy-MM-dd");
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;

		if ( newDateStr == null)
			newDateStr = "";

		FormatDate fd = new FormatDate(newDateStr);

		String formDateStr = fd.returnFormattedDate;

		String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);

		datetxt.setText(finDateStr);
		return;
	}

	private void getOtherInfoForSchool(String school, String year, String district)
	{
		SchoolInfo si = new SchoolInfo(year,district,school);
		// The principal and school names are kept in static fields, so every instance sees the
		// last school looked up.
		staticPrinceName = si.getPrincipalName();
	    staticSchoolName = si.getSchoolName();
        System.out.println(staticPrinceName);
		return;
	}

    public void studentTable_mousePressed(MouseEvent me, JTable table)
	{
		// Only single clicks open the popup. Every path restores the default cursor before
		// returning.
		if(me.getClickCount()==1)
		{
			table.setCursor(waitCur);
			int myCol = table.getSelectedColumn();
			int myRow = table.getSelectedRow();

			// Blank or "0" cells are ignored. Rows whose column 1 is blank or "0" are also skipped
			// below.
			if ( !(table.getValueAt(myRow,myCol).toString().equals("") |
				table.getValueAt(myRow, myCol).toString().equals("0")))
			{
				String test = table.getValueAt(myRow, 1).toString();

				if ( test.equals("") | test.equals("0"))
				{
					table.setCursor(defCur);
					return;
				}

				Vector b = new Vector(1,1);
				PAMSComboBox PCB = new PAMSComboBox(b);
				// Columns 0, 1, 2 and 4 of the clicked row are passed along with the user's year
				// and district.
				new AtPopupGrayBox(PCB,table.getValueAt(myRow,0).toString(),
						table.getValueAt(myRow,1).toString(),
						table.getValueAt(myRow,2).toString(),userYear,true,master,
						userDistrict,table.getValueAt(myRow,4).toString(),
						null);
			}
		}

		table.setCursor(defCur);
		return;
	}

  /** Hold the student lists behind each row of the main table, one array per code column */
  private static Vector[] staticStudentVector;

  /**
   * staticStudentVector2 through staticStudentVector27 serve grid columns 4 through 29, one Vector
   * per table row.
   */
  private static Vector[] staticStudentVector2;

  private static Vector[] staticStudentVector3;

  private static Vector[] staticStudentVector4;

  private static Vector[] staticStudentVector5;

  private static Vector[] staticStudentVector6;

  private static Vector[] staticStudentVector7;

  private static Vector[] staticStudentVector8;

  private static Vector[] staticStudentVector9;

  private static Vector[] staticStudentVector10;

  private static Vector[] staticStudentVector11;

  private static Vector[] staticStudentVector12;

  private static Vector[] staticStudentVector13;

  private static Vector[] staticStudentVector14;

  private static Vector[] staticStudentVector15;

  private static Vector[] staticStudentVector16;

  private static Vector[] staticStudentVector17;

  private static Vector[] staticStudentVector18;

  private static Vector[] staticStudentVector19;

  private static Vector[] staticStudentVector20;

  private static Vector[] staticStudentVector21;

  private static Vector[] staticStudentVector22;

  private static Vector[] staticStudentVector23;

  private static Vector[] staticStudentVector24;

  private static Vector[] staticStudentVector25;

  private static Vector[] staticStudentVector26;

  private static Vector[] staticStudentVector27;

  /**
   * The Total list serves column 2 and the Other list serves column 30. Every column branch also
   * checks the Total list for the clicked row before building a table.
   */
  private static Vector[] staticStudentVectorTotal;

  private static Vector[] staticStudentVectorOther;

  /**
   * Handles a press on the main grid: opens a dialog listing the students behind the clicked cell.
   */
  public void mainTable_mousePressed(MouseEvent me, JTable table) {

    // Any open dialog is closed on every press, including the second press of a double click.
    // Because nothing further runs for that press, a double click leaves no dialog open.
    if (studentDialog != null) {
      studentDialog.dispose();
    }
    // Only a single press opens a dialog. Higher click counts stop after closing the old one.
    if (me.getClickCount() == 1) {
      table.setCursor(waitCur);
      int myCol = table.getSelectedColumn();
      int myRow = table.getSelectedRow();

      // Both sides of the non-short-circuit | are evaluated. An empty or "0" cell has no students
      // behind it, so the cursor is restored before returning. getValueAt also requires a selected
      // cell, since -1 is not a valid index.
      if ( (table.getValueAt(myRow, myCol).toString()).equals("") |
          (table.getValueAt(myRow, myCol).toString()).equals("0")) {
        table.setCursor(defCur);
        return;
      }

      String descriptionForTitle="";

      // Code columns start at 3, so myCol - 3 indexes both tooltipCodesVector and
      // staticCodeVector. For example, column 3 reads index 0 and column 28 reads index 25. For
      // columns 0, 1 and 29, staticPrintCode keeps its previous value and the title stays "".
      if (myCol > 2 && myCol != 29) {
        // The size check only rules out an empty vector. When non-empty, it must still hold at
        // least myCol - 2 entries, or elementAt throws ArrayIndexOutOfBoundsException.
        if (tooltipCodesVector != null && tooltipCodesVector.size() > 0 &&
            tooltipCodesVector.elementAt(myCol - 3) != null) {
          descriptionForTitle = tooltipCodesVector.elementAt(myCol - 3).toString();
        }
        // Only the text before the first comma is used as the title, trimmed. For example,
        // "Excused, medical" gives "Excused". A description that is empty or only commas yields no
        // token and leaves the title "".
        StringTokenizer stok = new StringTokenizer(descriptionForTitle,",");

        if(!stok.hasMoreTokens()){
          descriptionForTitle = "";
        } else if(stok.hasMoreTokens()){
          descriptionForTitle="";
          descriptionForTitle = stok.nextToken().trim();
        }

        // staticCodeVector must hold an entry for every code column up to the one clicked, in the
        // same order as the grid columns.
        staticPrintCode = staticCodeVector.elementAt(myCol-3).toString();
      } else if (myCol == 2) {
        // Column 2 is the row total and prints under the fixed code "Total".
        staticPrintCode = "Total";
      }

      // Column 1 works as a row-level gate. If it is empty or "0", no dialog opens even when the
      // clicked cell holds a count.
      String test = table.getValueAt(myRow,1).toString();

      // The cursor is reset on this early return because line 622 is not reached.
      if(test.equals("") | test.equals("0")) {
        table.setCursor(defCur);
        return;
      }

      // Each column branch below has the same shape. A blank JTable is created first and replaced
      // only when the row has students. With an empty list the blank table keeps the wait cursor,
      // gets the listener, and no dialog opens.
      if(myCol == 2) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        // The student arrays are indexed by table row. Each must hold a Vector for every row of
        // the grid, or this dereference throws NullPointerException.
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVectorTotal[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          // This fresh JDialog is replaced on the next line by the dialog that makeStudentDisplay
          // returns.
          studentDialog = new JDialog();
          // Column 2 uses the fixed title "Total", because descriptionForTitle is only built for
          // code columns.
          studentDialog = makeStudentDisplay(studentTable, "Total");
          staticPrintCodeDescription="Total";
        }
        // The listener reads the static studentTable when a press arrives, not the table it was
        // added to, so a press is always handed the table most recently built here.
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      // From here the mapping is as follows. Column 3 reads staticStudentVector, and column n from
      // 4 to 29 reads staticStudentVector(n - 2). For example, column 10 reads
      // staticStudentVector8.
      if(myCol == 3) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });

      }
      if(myCol == 4) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector2[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 5) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector3[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 6) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector4[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 7) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector5[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 8) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector6[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 9) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector7[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 10) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector8[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 11) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector9[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 12) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector10[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 13) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector11[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 14) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector12[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 15) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector13[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 16) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector14[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 17) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector15[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
      }
      if(myCol == 18) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector16[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 19) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector17[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 20) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector18[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 21) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector19[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 22) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector20[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 23) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector21[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 24) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector22[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 25) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector23[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 26) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector24[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 27) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector25[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 28) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector26[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 29) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector27[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      // Column 30 reads the catch-all list. Its title comes from tooltipCodesVector index 27.
      if(myCol == 30) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVectorOther[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }

      // Every path that does not return early ends here, so the wait cursor set at line 65 is
      // cleared once the dialog is built.
      table.setCursor(defCur);
      // This stores the title shown for the clicked column alongside staticPrintCode. For column 2
      // it is "", because the title is only computed for code columns.
      staticPrintCodeDescription = descriptionForTitle;
    }
  }

	private static Vector schoolSearchVector;

	isSped myJsped;

	private Connection myConn;

	private Statement arstmt;

	private void fillHomeroomVector() {
		String stuQue = "";

		try {

			// quotes in the user values are doubled so they stay inside the SQL literals
			if (hasKP & (userSchool.equals("700"))) {
				System.out.println("has kp and 700");
				// School "700" queries the whole district without a school filter. Both "700"
				// branches build the same query whatever hasKP is.
				stuQue = "SELECT DISTINCT sthomeroom, stschool FROM stu0001 WHERE stu0001.styear = '"+ userYear.replace("'", "''")+"' "
						+ "AND stu0001.stdistrict = '"+ userDistrict.trim().replace("'", "''")+"' ORDER BY sthomeroom";
			}else
				if (!(hasKP) & (userSchool.equals("700"))) {
					System.out.println("has kp and 700");
					stuQue = "SELECT DISTINCT sthomeroom, stschool FROM stu0001 WHERE stu0001.styear = '"+ userYear.replace("'", "''")+"' "
							+ "AND stu0001.stdistrict = '"+ userDistrict.trim().replace("'", "''")+"' ORDER BY sthomeroom";
				}else {

					stuQue = "SELECT DISTINCT sthomeroom, stschool FROM stu0001 WHERE stu0001.styear = '"+ userYear.replace("'", "''")+"' "
							+ "AND stschool = '"+ userSchool.trim().replace("'", "''")+"' AND stu0001.stdistrict = '"+ userDistrict.trim().replace("'", "''")+"' ORDER BY sthomeroom";
				}
			 
		rs = dlink.executeQuery(stuQue,false);

		// check to see if recordset is null
		if ( rs == null )
		{
			JOptionPane.showMessageDialog(null,"Cannot access the resource table!");
		}
		else if ( !rs.first() ){
			JOptionPane.showMessageDialog(null,"Could not find homeroom teachers!");
		}else {
			rs.first();
			do 
			{
				String hrName = "";
				if ( rs.getString("sthomeroom") != null &&
						! rs.getString("sthomeroom").equals("") ){
					hrName = rs.getString("sthomeroom").trim();
				}else
					hrName = "";

				String hrSchool = "";
				if ( rs.getString("stschool") != null && ! rs.getString("stschool").equals("") ){
					hrSchool = rs.getString("stschool").trim();
				}else
					hrSchool = "";

				// Each row has 31 elements: homeroom name, school number, then 29 empty slots. The
				// school rows built in grabVars have the same shape, so change all three builders
				// together.
				Vector tempVec = new Vector();
				tempVec.add(hrName);
				tempVec.add(hrSchool);
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");

				// schoolSearchVector must be non-null. grabVars creates it before calling this
				// method.
				schoolSearchVector.addElement(tempVec);

			} while ( rs.next() );  // end do loop

		}  // end else
		// close 
		if ( rs != null ) {
			rs.close();
		}

		//catch any SQLExceptions
		}
		catch(SQLException e)
		{
			// Logs every exception in the chain, then returns without showing a message to the
			// user.
			SQLException ex = e;
			while (ex != null){
				String message3 = "SQL Exception: " + ex.getMessage ();
				ex = ex.getNextException ();
				System.out.println(message3);
			}
		}  // end catch
	}

	/**
	 * Copies the dialog inputs into the static fields. Each failed check resets the cursor and
	 * returns early, so fields set before the failure keep their new values and the rest keep
	 * their values from the last run.
	 */
	private void grabVars() {

		// The school and district combos are read unless hasKP is set and the school is already
		// something other than "700". The & does not short-circuit, so userSchool must be non-null
		// even when hasKP is false.
		if (  !((hasKP) & !(userSchool.trim().equals("700"))) ){

		userSchool = schoolCombo.getSelectedItem().toString().trim();

		// The school number is the first whitespace token of the combo text, for example "005
		// North" gives "005".
		StringTokenizer st = new StringTokenizer ( userSchool );
		if ( !st.hasMoreTokens() )
		{
			JOptionPane.showMessageDialog(mainDialog, "Please check the sponsor file!"); 
			mainDialog.setCursor(defCur);
			return;
		} else if ( st.hasMoreTokens() ){
			userSchool = st.nextToken().trim();
		}

		userDistrict = districtCombo.getSelectedItem().toString().trim();

		// School "000" is rejected before any other input is read.
		if (userSchool.equals("000") ) {
			JOptionPane.showMessageDialog(mainDialog, "School \"000\" not found!"+
			"Report will contain previous run results.");
			mainDialog.setCursor(defCur);
			return;
		}

		} //End if
		
		userYear = (yearjtf.getText()).trim();

		userStartDate = (dateFromjtf.getText()).trim();
		userEndDate = (dateTojtf.getText()).trim();

		userGradeStart=(gradeFromjtf.getText()).trim();
		userGradeEnd=(gradeTojtf.getText()).trim();

		userEthnic=ethnicCombo.getSelectedItem().toString().trim(); 
		System.out.println("userEthnic is " + userEthnic);

		if( !(genderAllChkB.isSelected()) && !(genderMaleChkB.isSelected()) && !(genderFemaleChkB.isSelected())  )
		{
			JOptionPane.showMessageDialog(mainDialog,"If you dont choose any gender the report will contain the previous run results!");
			mainDialog.setCursor(defCur);
			return;
		}
		// If both are checked, male wins over female. "B" covers "All" alone.
		if ( genderMaleChkB.isSelected() ) {
			userGender="M";
		} else if( genderFemaleChkB.isSelected() ) {
			userGender="F";
		} else { userGender="B"; }

		if( jspedChkB.isSelected() ) {
			userJSped="Y";
		} else { userJSped="N"; }

		if( !(spedChkB.isSelected()) && !(nospedChkB.isSelected()) && !(bothspedChkB.isSelected())  ) {
			JOptionPane.showMessageDialog(mainDialog,"If you dont choose any sped information the report will contain the previous run results!");
			mainDialog.setCursor(defCur);
			return;
		}

		// Precedence is sped, then non-sped, then both.
		if( spedChkB.isSelected() ) {
			userSped="S";
		} else if ( nospedChkB.isSelected() ) {
			userSped="N";
		} else { userSped="B"; }

		if ( !(schoolCB.isSelected()) && !(teacherHRCB.isSelected()) ){
			JOptionPane.showMessageDialog(mainDialog,"Please select either \"By School\" or \"By Homeroom Teacher!\"");
			mainDialog.setCursor(defCur);
			return;
		}

		// The school rows below read workingVector and staticSchoolName. This method assigns
		// neither of them.
		getOtherInfoForSchool(userSchool, userYear, userDistrict);

		// A new list is made on every run. When both "By School" and "By Homeroom Teacher" are
		// checked, school rows are added first and homeroom rows are appended after them in the
		// same list.
		schoolSearchVector = new Vector();
		if ( schoolCB.isSelected() ) {
			// For "700", one row is made per workingVector entry, taking its element 0 as the name
			// and element 1 as the number. A null workingVector gives no school rows.
			if ( userSchool.equals("700") ){
				if ( workingVector != null ) {
					for (int i = 0; i < workingVector.size(); i++){
						Vector tempVec = new Vector();
						tempVec = (Vector) workingVector.elementAt(i);
						String schoolName = (tempVec.elementAt(0)).toString();
						String schoolNo = (tempVec.elementAt(1)).toString();
						Vector anotherVec = new Vector();
						anotherVec.add(schoolName);
						anotherVec.add(schoolNo);
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						schoolSearchVector.add(anotherVec);
					}
				}
			} else {
				Vector anotherVec = new Vector();
				anotherVec.add(staticSchoolName);
				anotherVec.add(userSchool);
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				schoolSearchVector.add(anotherVec);
			}
		}  // end if schoolCB is selected

		  if ( teacherHRCB.isSelected() ) {
				fillHomeroomVector();
		  } //End if 

		// The default code list is 01 through 27 plus OTH, which makes 28 codes. A shorter list is
		// padded with "" up to 28, for example 25 codes get 3 blanks. A longer list is left as it
		// is.
		if (staticCodeVector != null)
		{
			if (staticCodeVector.size() == 0)
			{

				staticCodeVector.addElement("01");
				staticCodeVector.addElement("02");
				staticCodeVector.addElement("03");
				staticCodeVector.addElement("04");
				staticCodeVector.addElement("05");
				staticCodeVector.addElement("06");
				staticCodeVector.addElement("07");
				staticCodeVector.addElement("08");
				staticCodeVector.addElement("09");
				staticCodeVector.addElement("10");
				staticCodeVector.addElement("11");
				staticCodeVector.addElement("12");
				staticCodeVector.addElement("13");
				staticCodeVector.addElement("14");
				staticCodeVector.addElement("15");
				staticCodeVector.addElement("16");
				staticCodeVector.addElement("17");
				staticCodeVector.addElement("18");
				staticCodeVector.addElement("19");
				staticCodeVector.addElement("20");
				staticCodeVector.addElement("21");
				staticCodeVector.addElement("22");
				staticCodeVector.addElement("23");
				staticCodeVector.addElement("24");
				staticCodeVector.addElement("25");
				staticCodeVector.addElement("26");
				staticCodeVector.addElement("27");
				staticCodeVector.addElement("OTH");
			}  // end if staticCodeVector.size() == 0

			if ( (staticCodeVector.size() != 28) && (staticCodeVector.size() < 28) ) {

				int dif = 28 - staticCodeVector.size();
				for (int i = 0; i < dif; i++){
					staticCodeVector.add("");
				}
			}
		}  else {
			staticCodeVector = new Vector();
			staticCodeVector.addElement("01");
			staticCodeVector.addElement("02");
			staticCodeVector.addElement("03");
			staticCodeVector.addElement("04");
			staticCodeVector.addElement("05");
			staticCodeVector.addElement("06");
			staticCodeVector.addElement("07");
			staticCodeVector.addElement("08");
			staticCodeVector.addElement("09");
			staticCodeVector.addElement("10");
			staticCodeVector.addElement("11");
			staticCodeVector.addElement("12");
			staticCodeVector.addElement("13");
			staticCodeVector.addElement("14");
			staticCodeVector.addElement("15");
			staticCodeVector.addElement("16");
			staticCodeVector.addElement("17");
			staticCodeVector.addElement("18");
			staticCodeVector.addElement("19");
			staticCodeVector.addElement("20");
			staticCodeVector.addElement("21");
			staticCodeVector.addElement("22");
			staticCodeVector.addElement("23");
			staticCodeVector.addElement("24");
			staticCodeVector.addElement("25");
			staticCodeVector.addElement("26");
			staticCodeVector.addElement("27");
			staticCodeVector.addElement("OTH");
		}  // end if vector == null else

		// tooltipCodesVector must already be non-null here. It is padded to 28 in the same way as
		// the code list.
		if ( (tooltipCodesVector.size() != 28) && (tooltipCodesVector.size() < 28) ) {

			int dif = 28 - tooltipCodesVector.size();
			for (int i = 0; i < dif; i++){
				tooltipCodesVector.add("");
			}
		}
	} // End grabVars

	/**
	 * The connection is chosen by userYear, and the dates come from the text fields, so grabVars
	 * must run first.
	 */
	public void getJspedConnection() {
		try {
		// Set up the database connection
		miscCoConnection myCoConnection = new miscCoConnection( userYear );
		myConn = myCoConnection.getConnection();
		arstmt = myConn.createStatement();

		// convert a string to a date
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
		Date spedEndDate = null;
		Date spedStartDate = null;
		// Both dates use the MM/dd/yyyy format. If either one fails to parse, isSped is built from
		// today's date alone instead of the range.
		try {
			spedEndDate = formatter.parse(userEndDate);
			spedStartDate = formatter.parse(userStartDate);
			myJsped = new isSped(spedStartDate, spedEndDate, myConn);
		}
		catch ( Exception exception ) {
			spedEndDate = new Date();
			myJsped = new isSped(spedEndDate, myConn);
			exception.printStackTrace();
		}
		}
		catch ( SQLException sqle) {
			System.out.println("SQL error in getting connection to JSPED database");
		}
	}

    /**
     * Per-instance counters. currentTotalCounter rises with every slot counter, and also on index
     * 27 matches, which have no slot counter of their own.
     */
    private int currentTotalCounter=0;

    private int currentCounter=0;

    private int currentCounter2=0;

    private int currentCounter3=0;

    private int currentCounter4=0;

    private int currentCounter5=0;

    private int currentCounter6=0;

    private int currentCounter7=0;

    private int currentCounter8=0;

    private int currentCounter9=0;

    private int currentCounter10=0;

    private int currentCounter11=0;

    private int currentCounter12=0;

    private int currentCounter13=0;

    private int currentCounter14=0;

    private int currentCounter15=0;

    private int currentCounter16=0;

    private int currentCounter17=0;

    private int currentCounter18=0;

    private int currentCounter19=0;

    private int currentCounter20=0;

    private int currentCounter21=0;

    private int currentCounter22=0;

    private int currentCounter23=0;

    private int currentCounter24=0;

    private int currentCounter25=0;

    private int currentCounter26=0;

    private int currentCounter27=0;

    private int currentCounterOTH=0;

    /**
     * Record fields read by countstudents but not set in it, so they must be filled before it is
     * called. atdrexcd must be non-null, and atcicd must be too whenever atdrexcd is empty.
     */
    private String stschool;

    private String grade;

    private String stuSID;

    private String atcireason;

    private String atcoreason;

    private String atdrexreason;

    private String atdrexcuse;

    private String atdrexcd;

    private String atcie;

    private String atcicd;

    private String atcoe;

    private String atcocd;

    private String atrecdate;

    private String homeroom;

    /**
     * Counts this instance's record into the shared tables at slot w. The code used is atdrexcd if
     * it is non-empty, else atcicd if that is non-empty, else atcocd. That one code is looked up
     * in staticCodeVector. Failures are printed, never thrown.
     */
    public void countstudents(int w, int howMany) {

        // One try covers every branch, so any exception ends this record after whatever counters
        // and vectors it has already changed; nothing is rolled back or rethrown.
        try {

            // Stays false unless a row has been stored; the block after the three scans reads it
            // to decide whether to count the record as unmatched.
            boolean used=false;

            //array vector should always equal size 28
            if (staticCodeVector.size()!=28) {
                // The message goes to standard output only and the caller gets no signal. The
                // record is not counted at all, not even as unmatched.
                System.out.println("code vector does not equal 28!");
                return;
            }           
            
            //give priority to atdrexcd
            //if atdrexcd is empty, then check atcicd, or if that is empty, check atcocd
            if (!atdrexcd.equals("")) {
    
                // The test above calls equals on atdrexcd, so it must not be null; a null throws
                // into the catch before anything is counted. A non-empty atdrexcd decides alone.
                // If it is absent from staticCodeVector, the record goes to the unmatched count
                // below and atcicd and atcocd are not tried.
                for (int x=0;x<staticCodeVector.size();x++) {
    
                    // Entries are compared through toString(), so they need not be Strings, but a
                    // null entry throws NullPointerException into the catch.
                    String currentCode = staticCodeVector.elementAt(x).toString();
                                
                    // String.equals is exact and case-sensitive: "a" does not match "A", and a
                    // trailing space makes two codes differ.
                    if (currentCode.equals(this.atdrexcd)) {
    
                        // Index 0 feeds the set without a suffix: currentCounter, tCounter and
                        // staticStudentVector. Each later index x up to 26 feeds the set suffixed
                        // x+1. For example, index 4 feeds currentCounter5, tCounter5 and
                        // staticStudentVector5.
                        if (x==0) {
                            
                                // The counters rise before the checkbox is read, so the counts do
                                // not depend on instancesCB. If instancesCB is null, its
                                // NullPointerException comes after these increments and is
                                // swallowed by the catch.
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter++;
                                tCounter++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    // Every row has 12 columns in this order: name, stuSID, grade,
                                    // homeroom, stschool, atrecdate, atcocd with atcoe,
                                    // atcoreason, atcicd with atcie, atcireason, atdrexcd with
                                    // atdrexcuse, atdrexreason. Each block in this method builds
                                    // the same layout, so a column change has to be made in all of
                                    // them.
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);    
                                    // Each code is joined to its partner field with one space. For
                                    // example, atcocd "A" with atcoe "B" gives "A B", two empty
                                    // strings give " ", and a null field is written as "null" by
                                    // string concatenation.
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);                        
                                    
                                    // The same tempVec object goes into the per-code vector and
                                    // into staticStudentVectorTotal at slot w, so a later change
                                    // to the row through either vector shows in the other. w must
                                    // be a valid index of both arrays and both slots must already
                                    // hold a Vector. Otherwise the exception lands in the catch
                                    // after the counters above have already been raised.
                                    staticStudentVector[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);
                                    
                                    used=true;
                                    
                                    // The break sits inside the checkbox branch. With instancesCB
                                    // selected, the scan stops at the first index whose code
                                    // matches, so a duplicate code further on in staticCodeVector
                                    // is never reached.
                                    break;
                                    
                                }
                            
                        }
                        
                        if (x==1) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter2++;
                                tCounter2++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason);
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                       
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason); 

                                    staticStudentVector2[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                           
                        }
                        
                        if (x==2) {
                                currentTotalCounter++;    
                                tTotalCounter++;
                                currentCounter3++;  
                                tCounter3++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);   
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                      
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);  

                                    staticStudentVector3[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }                         
                            
                        }
                        
                        if (x==3) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter4++;
                                tCounter4++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      
                                    
                                    staticStudentVector4[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                            
                        }
                        
                        if (x==4) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter5++; 
                                tCounter5++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);   

                                    staticStudentVector5[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                } 
                            
                        }
                                                
                        if (x==5) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter6++;
                                tCounter6++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector6[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==6) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter7++;
                                tCounter7++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector7[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==7) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter8++;
                                tCounter8++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate); 
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                            
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector8[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==8) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter9++;
                                tCounter9++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);  
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector9[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }  
                            
                        }
                                                
                        if (x==9) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter10++;
                                tCounter10++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                      
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector10[w].add(tempVec);                                    
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==10) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter11++;
                                tCounter11++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector11[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==11) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter12++;
                                tCounter12++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                      
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector12[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==12) {
                                currentTotalCounter++;   
                                tTotalCounter++;
                                currentCounter13++;
                                tCounter13++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                              
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector13[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==13) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter14++;
                                tCounter14++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector14[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==14) {
                                currentTotalCounter++;             
                                tTotalCounter++;
                                currentCounter15++;
                                tCounter15++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason); 

                                    staticStudentVector15[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==15) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter16++;
                                tCounter16++;
                                
                                if (instancesCB.isSelected()) {
                                                                        
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason);   
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector16[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                            
                        }
                                                
                        if (x==16) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter17++;
                                tCounter17++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);    
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);  

                                    staticStudentVector17[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                            
                        }
                                                
                        if (x==17) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter18++;
                                tCounter18++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                           
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector18[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==18) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter19++;
                                tCounter19++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector19[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==19) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter20++;
                                tCounter20++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);    
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector20[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }   
                            
                        }
                                                
                        if (x==20) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter21++;
                                tCounter21++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector21[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }  
                            
                        }
                                                
                        if (x==21) {
                                currentTotalCounter++;                 
                                tTotalCounter++;
                                currentCounter22++;
                                tCounter22++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                       
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector22[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                } 
                            
                        }
                                                
                        if (x==22) {
                                currentTotalCounter++;            
                                tTotalCounter++;
                                currentCounter23++;
                                tCounter23++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector23[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==23) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter24++;
                                tCounter24++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    int currentTotalCounter=0;
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason);   
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector24[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                                        
                        if (x==24) {
                                currentTotalCounter++;        
                                tTotalCounter++;
                                currentCounter25++;
                                tCounter25++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);   
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector25[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==25) {
                                currentTotalCounter++;            
                                tTotalCounter++;
                                currentCounter26++;
                                tCounter26++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                           
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector26[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }  
                            
                        }
                                                
                        if (x==26) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter27++;
                                tCounter27++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector27[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                        
                        // Given the size guard, this is index 27, the last entry of
                        // staticCodeVector. A match here raises only currentTotalCounter and
                        // tTotalCounter. It raises neither currentCounterOTH nor tCounterOTH, yet
                        // its row still goes to staticStudentVectorOther.
                        if (x==staticCodeVector.size()-1) {                
                                currentTotalCounter++;  
                                tTotalCounter++;
                                                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVectorOther[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }                           
                            
                        }                                
                    }
                }
            } else if (atdrexcd.equals("") && !atcicd.equals("")) {
                // Reached only when atdrexcd is empty and atcicd is non-empty; a null atcicd
                // throws in the test above and is caught with nothing counted. The scan and the
                // index-to-slot mapping are the same as for atdrexcd; only the compared code
                // differs.
                for (int x=0;x<staticCodeVector.size();x++) {
                    
                    String currentCode = staticCodeVector.elementAt(x).toString();
                                
                    if (currentCode.equals(this.atcicd)) {
    
                        if (x==0) {
                            
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter++;
                                tCounter++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);    
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);                        
                                    
                                    staticStudentVector[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                            
                            
                        }
                        
                        if (x==1) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter2++;
                                tCounter2++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason);
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                       
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason); 

                                    staticStudentVector2[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                           
                        }
                        
                        if (x==2) {
                                currentTotalCounter++;    
                                tTotalCounter++;
                                currentCounter3++;  
                                tCounter3++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);   
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                      
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);  

                                    staticStudentVector3[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }                         
                            
                        }
                        
                        if (x==3) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter4++;
                                tCounter4++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      
                                    
                                    staticStudentVector4[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                            
                        }
                        
                        if (x==4) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter5++; 
                                tCounter5++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);   

                                    staticStudentVector5[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                } 
                            
                        }
                                                
                        if (x==5) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter6++;
                                tCounter6++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector6[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==6) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter7++;
                                tCounter7++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector7[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==7) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter8++;
                                tCounter8++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate); 
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                            
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector8[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==8) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter9++;
                                tCounter9++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);  
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector9[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }  
                            
                        }
                                                
                        if (x==9) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter10++;
                                tCounter10++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                      
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector10[w].add(tempVec);                                    
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==10) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter11++;
                                tCounter11++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector11[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==11) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter12++;
                                tCounter12++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                      
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector12[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==12) {
                                currentTotalCounter++;   
                                tTotalCounter++;
                                currentCounter13++;
                                tCounter13++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                              
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector13[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==13) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter14++;
                                tCounter14++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector14[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==14) {
                                currentTotalCounter++;             
                                tTotalCounter++;
                                currentCounter15++;
                                tCounter15++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason); 

                                    staticStudentVector15[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==15) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter16++;
                                tCounter16++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector16[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                            
                        }
                                                
                        if (x==16) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter17++;
                                tCounter17++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);    
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason);
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);  

                                    staticStudentVector17[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                            
                        }
                                                
                        if (x==17) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter18++;
                                tCounter18++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                           
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector18[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==18) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter19++;
                                tCounter19++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector19[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==19) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter20++;
                                tCounter20++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);    
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector20[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }   
                            
                        }
                                                
                        if (x==20) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter21++;
                                tCounter21++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector21[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }  
                            
                        }
                                                
                        if (x==21) {
                                currentTotalCounter++;                 
                                tTotalCounter++;
                                currentCounter22++;
                                tCounter22++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                       
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector22[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                } 
                            
                        }
                                                
                        if (x==22) {
                                currentTotalCounter++;            
                                tTotalCounter++;
                                currentCounter23++;
                                tCounter23++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector23[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==23) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter24++;
                                tCounter24++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);   
                                    tempVec.add(this.atcoreason);
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector24[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                                        
                        if (x==24) {
                                currentTotalCounter++;        
                                tTotalCounter++;
                                currentCounter25++;
                                tCounter25++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);   
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector25[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==25) {
                                currentTotalCounter++;            
                                tTotalCounter++;
                                currentCounter26++;
                                tCounter26++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                           
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector26[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }  
                            
                        }
                                                
                        if (x==26) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter27++;
                                tCounter27++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector27[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                        
                        if (x==staticCodeVector.size()-1) {                
                                currentTotalCounter++;  
                                tTotalCounter++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVectorOther[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }  
                            
                        } 
                    }
                }               
            } else {
                
                // Reached when both atdrexcd and atcicd are empty. atcocd is the last choice and
                // may itself be empty or null.
                for (int x=0;x<staticCodeVector.size();x++) {
                    
                    String currentCode = staticCodeVector.elementAt(x).toString();
                                
                    // The call is made on currentCode, so a null atcocd matches nothing here and
                    // the record falls through to the unmatched count below. An empty atcocd
                    // matches only an empty entry of staticCodeVector.
                    if (currentCode.equals(this.atcocd)) {
    
                        if (x==0) {
                            
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter++;
                                tCounter++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);    
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);                        
                                    
                                    staticStudentVector[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                            
                            
                        }
                        
                        if (x==1) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter2++;
                                tCounter2++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason);
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                       
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason); 

                                    staticStudentVector2[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                           
                        }
                        
                        if (x==2) {
                                currentTotalCounter++;    
                                tTotalCounter++;
                                currentCounter3++;  
                                tCounter3++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);   
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                      
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);  

                                    staticStudentVector3[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }                         
                            
                        }
                        
                        if (x==3) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter4++;
                                tCounter4++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      
                                    
                                    staticStudentVector4[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                            
                        }
                        
                        if (x==4) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter5++; 
                                tCounter5++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);   

                                    staticStudentVector5[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                } 
                            
                        }
                                                
                        if (x==5) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter6++;
                                tCounter6++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector6[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==6) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter7++;
                                tCounter7++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector7[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==7) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter8++;
                                tCounter8++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate); 
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                            
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector8[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==8) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter9++;
                                tCounter9++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);  
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector9[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }  
                            
                        }
                                                
                        if (x==9) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter10++;
                                tCounter10++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                      
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector10[w].add(tempVec);                                    
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==10) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter11++;
                                tCounter11++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector11[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==11) {
                                currentTotalCounter++; 
                                tTotalCounter++;
                                currentCounter12++;
                                tCounter12++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                      
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector12[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==12) {
                                currentTotalCounter++;   
                                tTotalCounter++;
                                currentCounter13++;
                                tCounter13++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                              
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector13[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==13) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter14++;
                                tCounter14++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector14[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==14) {
                                currentTotalCounter++;             
                                tTotalCounter++;
                                currentCounter15++;
                                tCounter15++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason); 

                                    staticStudentVector15[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==15) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter16++;
                                tCounter16++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector16[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                            
                        }
                                                
                        if (x==16) {
                                currentTotalCounter++;  
                                tTotalCounter++;
                                currentCounter17++;
                                tCounter17++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);    
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason);
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);  

                                    staticStudentVector17[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }
                            
                        }
                                                
                        if (x==17) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter18++;
                                tCounter18++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                           
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector18[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==18) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter19++;
                                tCounter19++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector19[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==19) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter20++;
                                tCounter20++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);    
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector20[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }   
                            
                        }
                                                
                        if (x==20) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter21++;
                                tCounter21++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector21[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }  
                            
                        }
                                                
                        if (x==21) {
                                currentTotalCounter++;                 
                                tTotalCounter++;
                                currentCounter22++;
                                tCounter22++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                       
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector22[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                } 
                            
                        }
                                                
                        if (x==22) {
                                currentTotalCounter++;            
                                tTotalCounter++;
                                currentCounter23++;
                                tCounter23++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector23[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==23) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter24++;
                                tCounter24++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);   
                                    tempVec.add(this.atcoreason);
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector24[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                                        
                        if (x==24) {
                                currentTotalCounter++;        
                                tTotalCounter++;
                                currentCounter25++;
                                tCounter25++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);      
                                    tempVec.add(this.atcocd + " " + this.atcoe);   
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                        
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);     

                                    staticStudentVector25[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                                                
                        if (x==25) {
                                currentTotalCounter++;            
                                tTotalCounter++;
                                currentCounter26++;
                                tCounter26++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);     
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                           
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector26[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }  
                            
                        }
                                                
                        if (x==26) {
                                currentTotalCounter++;
                                tTotalCounter++;
                                currentCounter27++;
                                tCounter27++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                          
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVector27[w].add(tempVec);
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }    
                            
                        }
                        
                        if (x==staticCodeVector.size()-1) {                
                                currentTotalCounter++;  
                                tTotalCounter++;
                                
                                if (instancesCB.isSelected()) {
                                    
                                    Vector tempVec = new Vector();

                                    tempVec.add(this.name);
                                    tempVec.add(this.stuSID);         
                                    tempVec.add(this.grade);
                                    tempVec.add(this.homeroom);                                    
                                    int currentTotalCounter=0;
                                    tempVec.add(this.stschool);
                                    tempVec.add(this.atrecdate);       
                                    tempVec.add(this.atcocd + " " + this.atcoe);  
                                    tempVec.add(this.atcoreason); 
                                    tempVec.add(this.atcicd + " " + this.atcie);
                                    tempVec.add(this.atcireason);                                         
                                    tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                                    tempVec.add(this.atdrexreason);      

                                    staticStudentVectorOther[w].add(tempVec);                                
                                    staticStudentVectorTotal[w].add(tempVec);

                                    used=true;
                                    
                                    break;
                                    
                                }  
                            
                        } 
                    }
                }
                
            }

            // Records whose chosen code is in no entry of staticCodeVector end up here, a null
            // atcocd among them. This is the only place where currentCounterOTH and tCounterOTH
            // rise.
            if (!used) {
                        currentTotalCounter++;
                        tTotalCounter++;
                        currentCounterOTH++;
                        tCounterOTH++;
                        
                        // The unmatched row uses the same 12-column layout as matched rows, so
                        // staticStudentVectorTotal can be read row by row without telling the two
                        // kinds apart.
                        if (instancesCB.isSelected()) {

                            Vector tempVec = new Vector();

                            tempVec.add(this.name);
                            tempVec.add(this.stuSID);         
                            tempVec.add(this.grade);
                            tempVec.add(this.homeroom);                                    
                            tempVec.add(this.stschool);
                            tempVec.add(this.atrecdate);     
                            tempVec.add(this.atcocd + " " + this.atcoe);  
                            tempVec.add(this.atcoreason); 
                            tempVec.add(this.atcicd + " " + this.atcie);
                            tempVec.add(this.atcireason);                                            
                            tempVec.add(this.atdrexcd + " " + this.atdrexcuse);                                
                            tempVec.add(this.atdrexreason);      

                            // Unmatched rows share staticStudentVectorOther with rows matched at
                            // index 27, so that vector alone does not tell the two apart; only
                            // currentCounterOTH counts the unmatched ones.
                            staticStudentVectorOther[w].add(tempVec);                                            
                            staticStudentVectorTotal[w].add(tempVec);

                            used=true;
                        }  
            }

        } catch (Exception ex) {
            
            if (ex!=null) {
                
                // getMessage can return null, which prints as "Exception: null"; the exception is
                // not passed on.
                String message3 = "Exception: "+ex.getMessage();  
                System.out.println(message3);

            }
            
        } 
    }

    private static Vector staticActiveVector;

    private static Vector codeVec;

    private static Vector codeVec2;

    private static Vector codeVec3;

    private static Vector codeVec4;

    private static Vector codeVec5;

    private static Vector codeVec6;

    private static Vector codeVec7;

    private static Vector codeVec8;

    private static Vector codeVec9;

    private static Vector codeVec10;

    private static Vector codeVec11;

    private static Vector codeVec12;

    private static Vector codeVec13;

    private static Vector codeVec14;

    private static Vector codeVec15;

    private static Vector codeVec16;

    private static Vector codeVec17;

    private static Vector codeVec18;

    private static Vector codeVec19;

    private static Vector codeVec20;

    private static Vector codeVec21;

    private static Vector codeVec22;

    private static Vector codeVec23;

    private static Vector codeVec24;

    private static Vector codeVec25;

    private static Vector codeVec26;

    private static Vector codeVec27;

    private static Vector codeVecTotal;

    private static ProgressMonitor pm;

    /**
     * spedB is static, so it is shared by all instances and overwritten for each student.
     */
    private static boolean spedB;

    //Special Ed
    private int countnonspeds = 0;

    /**
     * countnonspeds counts the students left out under "S", and countspeds the ones left out under
     * "N".
     */
    private int countspeds = 0;

    private int howMany = 0;

    private String lname;

    private String fname;

    private String midname;

    // Background worker: runs the attendance query for each school or teacher row,
    // counts the students by special-ed status, stores the totals in the row
    // vectors and then builds and shows the grid.
    class selectStudents
            extends Thread
    {
        /**
         * Runs the per-row queries one after another on this thread and shows the grid at the end.
         * The counters, the per-student fields and most other state live on the enclosing object
         * or in static fields. Only one run may therefore be active at a time.
         */
        public void run()
        {
            // Only "S" and "N" open the special-ed connection, and only those two branches below
            // call myJsped. Any other value counts every student without it. userSped must not be
            // null, since equals is called on it.
            if (userSped.equals("S") || userSped.equals("N"))
                getJspedConnection();

            String selectAddOn = "";
            staticActiveVector = new Vector();
            Vector vec = new Vector(1, 1);

            if (staticCodeVector != null) //checking if a code vector is not null
            {
                System.out.println("static code Vector does not equal null " + staticCodeVector);
                if (staticCodeVector.size() == 0)
                {
                    selectAddOn = " ";
                }
                else if (staticCodeVector.size() > 1)
                {
                    for (int i = 0; i < staticCodeVector.size(); i++)
                    {
                        if (i == staticCodeVector.size() - 1) //last
                        {
                            selectAddOn += "atcocd = '" + quoteLiteral(staticCodeVector.elementAt(i).toString()) + "' OR atcicd = '" + quoteLiteral(staticCodeVector.elementAt(i).toString()) + "') AND ";
                        }
                        else if (i == 0) //first
                        {
                            selectAddOn += "(atcocd = '" + quoteLiteral(staticCodeVector.elementAt(i).toString()) + "' OR atcicd = '" + quoteLiteral(staticCodeVector.elementAt(i).toString()) + "' OR ";
                        }
                        else //middle
                        {
                            selectAddOn += "atcocd = '" + quoteLiteral(staticCodeVector.elementAt(i).toString()) + "' OR atcicd = '" + quoteLiteral(staticCodeVector.elementAt(i).toString()) + "' OR ";
                        }
                    }
                }
                else
                {
                    for (int i = 0; i < staticCodeVector.size(); i++)
                    {
                        selectAddOn += "(atcocd = '" + quoteLiteral(staticCodeVector.elementAt(i).toString()) + "' OR atcicd = '" + quoteLiteral(staticCodeVector.elementAt(i).toString()) + "') AND ";
                    }
                }
            }
            // The code vectors are replaced with empty ones on every run, so nothing from an
            // earlier run is kept.
            codeVec = new Vector();
            codeVec2 = new Vector();
            codeVec3 = new Vector();
            codeVec4 = new Vector();
            codeVec5 = new Vector();
            codeVec6 = new Vector();
            codeVec7 = new Vector();
            codeVec8 = new Vector();
            codeVec9 = new Vector();
            codeVec10 = new Vector();
            codeVec11 = new Vector();
            codeVec12 = new Vector();
            codeVec13 = new Vector();
            codeVec14 = new Vector();
            codeVec15 = new Vector();
            codeVec16 = new Vector();
            codeVec17 = new Vector();
            codeVec18 = new Vector();
            codeVec19 = new Vector();
            codeVec20 = new Vector();
            codeVec21 = new Vector();
            codeVec21 = new Vector();
            codeVec22 = new Vector();
            codeVec23 = new Vector();
            codeVec24 = new Vector();
            codeVec25 = new Vector();
            codeVec26 = new Vector();
            codeVec27 = new Vector();
            codeVecTotal = new Vector();

            String reportQuery = "";

            // Each array has one slot per row of schoolSearchVector, and slot w belongs to row w.
            // The arrays are reallocated on every run, so the lists from an earlier run are
            // dropped. schoolSearchVector must not be null here.
            staticStudentVector = new Vector[schoolSearchVector.size()]; //this is a static vector of vectors
            staticStudentVector2 = new Vector[schoolSearchVector.size()];
            staticStudentVector3 = new Vector[schoolSearchVector.size()];
            staticStudentVector4 = new Vector[schoolSearchVector.size()];
            staticStudentVector5 = new Vector[schoolSearchVector.size()];
            staticStudentVector6 = new Vector[schoolSearchVector.size()];
            staticStudentVector7 = new Vector[schoolSearchVector.size()];
            staticStudentVector8 = new Vector[schoolSearchVector.size()];
            staticStudentVector9 = new Vector[schoolSearchVector.size()];
            staticStudentVector10 = new Vector[schoolSearchVector.size()];
            staticStudentVector11 = new Vector[schoolSearchVector.size()];
            staticStudentVector12 = new Vector[schoolSearchVector.size()];
            staticStudentVector13 = new Vector[schoolSearchVector.size()];
            staticStudentVector14 = new Vector[schoolSearchVector.size()];
            staticStudentVector15 = new Vector[schoolSearchVector.size()];
            staticStudentVector16 = new Vector[schoolSearchVector.size()];
            staticStudentVector17 = new Vector[schoolSearchVector.size()];
            staticStudentVector18 = new Vector[schoolSearchVector.size()];
            staticStudentVector19 = new Vector[schoolSearchVector.size()];
            staticStudentVector20 = new Vector[schoolSearchVector.size()];
            staticStudentVector21 = new Vector[schoolSearchVector.size()];
            staticStudentVector22 = new Vector[schoolSearchVector.size()];
            staticStudentVector23 = new Vector[schoolSearchVector.size()];
            staticStudentVector24 = new Vector[schoolSearchVector.size()];
            staticStudentVector25 = new Vector[schoolSearchVector.size()];
            staticStudentVector26 = new Vector[schoolSearchVector.size()];
            staticStudentVector27 = new Vector[schoolSearchVector.size()];
            staticStudentVectorTotal = new Vector[schoolSearchVector.size()];
            staticStudentVectorOther = new Vector[schoolSearchVector.size()];
            //loops through for school and instance totals
            for (int w = 0; w < schoolSearchVector.size(); w++)
            {
                // The counters are instance fields shared by every row, so they are cleared at the
                // start of each row. Without this, one row's totals would carry into the next
                // row's cells at indexes 2 to 30.
                currentTotalCounter = 0;
                currentCounter = 0;
                currentCounter2 = 0;
                currentCounter3 = 0;
                currentCounter4 = 0;
                currentCounter5 = 0;
                currentCounter6 = 0;
                currentCounter7 = 0;
                currentCounter8 = 0;
                currentCounter9 = 0;
                currentCounter10 = 0;
                currentCounter11 = 0;
                currentCounter12 = 0;
                currentCounter13 = 0;
                currentCounter14 = 0;
                currentCounter15 = 0;
                currentCounter16 = 0;
                currentCounter17 = 0;
                currentCounter18 = 0;
                currentCounter19 = 0;
                currentCounter20 = 0;
                currentCounter21 = 0;
                currentCounter22 = 0;
                currentCounter23 = 0;
                currentCounter24 = 0;
                currentCounter25 = 0;
                currentCounter26 = 0;
                currentCounter27 = 0;
                currentCounterOTH = 0;
                // The per-row vectors are created before the school 700 check, so skipped rows
                // hold empty vectors rather than null.
                staticStudentVector[w] = new Vector();
                staticStudentVector2[w] = new Vector();
                staticStudentVector3[w] = new Vector();
                staticStudentVector4[w] = new Vector();
                staticStudentVector5[w] = new Vector();
                staticStudentVector6[w] = new Vector();
                staticStudentVector7[w] = new Vector();
                staticStudentVector8[w] = new Vector();
                staticStudentVector9[w] = new Vector();
                staticStudentVector10[w] = new Vector();
                staticStudentVector11[w] = new Vector();
                staticStudentVector12[w] = new Vector();
                staticStudentVector13[w] = new Vector();
                staticStudentVector14[w] = new Vector();
                staticStudentVector15[w] = new Vector();
                staticStudentVector16[w] = new Vector();
                staticStudentVector17[w] = new Vector();
                staticStudentVector18[w] = new Vector();
                staticStudentVector19[w] = new Vector();
                staticStudentVector20[w] = new Vector();
                staticStudentVector21[w] = new Vector();
                staticStudentVector22[w] = new Vector();
                staticStudentVector23[w] = new Vector();
                staticStudentVector24[w] = new Vector();
                staticStudentVector25[w] = new Vector();
                staticStudentVector26[w] = new Vector();
                staticStudentVector27[w] = new Vector();
                staticStudentVectorTotal[w] = new Vector();
                staticStudentVectorOther[w] = new Vector();
                Vector schoolVec = (Vector)schoolSearchVector.elementAt(w);
                // first element: the homeroom (teacher) or school of the row, second: the school code
                String teachOrSchool = schoolVec.elementAt(0).toString();
                String theSchool = schoolVec.elementAt(1).toString();

                // A row for school 700 runs no query and keeps whatever totals its row vector
                // already holds. Its per-row student vectors above are still created, but stay
                // empty.
                if (!(theSchool.equals("700"))) //school 700 is skipped
                {
                    // With the school box checked, each row covers a whole school; otherwise the
                    // query is also limited to the row's homeroom. Within each case the instances
                    // and students boxes build the same SQL text, so a change to one of the four
                    // blocks has to be made in all of them.
                    if (schoolCB.isSelected())
                    {
                        if (instancesCB.isSelected())
                        {
                            //doing main Query
                            reportQuery = "SELECT DISTINCT attendance.recnum, attendance.atrecdate, attendance.atschool, ";
                            // DISTINCT runs over a column list that includes attendance.recnum, so
                            // each attendance record comes back once for each distinct student row
                            // it joins to.
                            reportQuery = reportQuery +
                                          "attendance.atcohr, attendance.atcomin, attendance.atdrexcd, ";
                            reportQuery = reportQuery +
                                          "attendance.atdrexcuse, attendance.atdrexreason, attendance.atdrposted, ";
                            reportQuery = reportQuery +
                                          "attendance.atcocd, attendance.atcoe, attendance.atcoreason, ";
                            reportQuery = reportQuery +
                                          "attendance.atcihr, attendance.atcimin, attendance.atcicd, attendance.atcie, ";
                            reportQuery = reportQuery +
                                          "attendance.atcireason, stu0001.stldate, stu0001.sthomeroom, ";
                            reportQuery = reportQuery +
                                          "stu0001.stgrade, stu0001.stsidno, stu0001.stmidname, stu0001.stfname, stu0001.stlname, stu0001.stschool ";
                            reportQuery +=
                                    "FROM attendance, stu0001 ";
                            reportQuery += "WHERE ";
                            reportQuery = reportQuery + "stu0001.stdistrict = '" + quoteLiteral(userDistrict.trim()) + "' AND ";
                            reportQuery = reportQuery + "stu0001.stschool = '" + quoteLiteral(theSchool.trim()) + "' AND ";
                            reportQuery = reportQuery + "stu0001.styear = '" + quoteLiteral(userYear.trim()) + "' AND ";
                            // Student and attendance rows are joined on student id, district and
                            // school. The district, school and year filters apply to the student
                            // table only.
                            reportQuery += "stu0001.stsidno = attendance.atsidno AND ";
                            reportQuery += "stu0001.stdistrict = attendance.atdistrict AND ";
                            reportQuery += "stu0001.stschool = attendance.atschool AND ";
                            // The grade column is converted with the two-digit format '99' and
                            // compared against the start and end grades, with both bounds
                            // inclusive. The bounds go in as quoted text, escaped like the other
                            // values.
                            reportQuery +=
                                    " (to_number(stu0001.stgrade,'99') >='" +
                                    quoteLiteral(userGradeStart) + "' AND " +
                                    "to_number(stu0001.stgrade,'99') <= '" +
                                    quoteLiteral(userGradeEnd) + "') AND ";

                            // Only "M" or "F" adds a gender filter; any other value, an empty one
                            // included, keeps every gender. userGender must not be null.
                            if (userGender.equals("M"))
                                reportQuery += " stu0001.stgender = 'M' AND ";
                            else if (userGender.equals("F"))
                                reportQuery += " stu0001.stgender = 'F' AND ";

                            // The ethnic filter applies only when userEthnic equals one of these
                            // five labels exactly, case and spacing included. Any other text keeps
                            // every group, and the stored code is the label's leading digit.
                            if (userEthnic.equals("0 White"))
                                reportQuery += " stu0001.stethnic = '0' AND ";
                            else if (userEthnic.equals("1 Black"))
                                reportQuery += " stu0001.stethnic = '1' AND  ";
                            else if (userEthnic.equals("2 Hispanic"))
                                reportQuery += " stu0001.stethnic = '2' AND ";
                            else if (userEthnic.equals("3 Asian or Pacific Islander"))
                                reportQuery += " stu0001.stethnic = '3' AND ";
                            else if (userEthnic.equals("4 Native American/Alaskan Native"))
                                reportQuery += " stu0001.stethnic = '4' AND ";

                            // With the active box checked, a student is kept only if the enter
                            // date is on or before the end date or empty, and the leave date is
                            // after the end date or empty. A student whose leave date equals the
                            // end date is left out.
                            if (activeChkB.isSelected())
                            {
                                reportQuery +=
                                        "(stu0001.stedate <= '" + quoteLiteral(userEndDate) +
                                        "' OR stu0001.stedate is null) AND ";
                                reportQuery +=
                                        "(stu0001.stldate > '" + quoteLiteral(userEndDate) +
                                        "' OR stu0001.stldate is null) AND ";
                            }

                            // Both ends of the date range are inclusive.
                            reportQuery +=
                                    " attendance.atrecdate <= '" + quoteLiteral(userEndDate) +
                                    "' AND attendance.atrecdate >= '" +
                                    quoteLiteral(userStartDate) + "' ";
                            // Rows come back grouped by grade, then sorted by last, first and
                            // middle name.
                            reportQuery +=
                                    "ORDER BY stu0001.stgrade, stu0001.stlname, stu0001.stfname, stu0001.stmidname";
                        }
                        else if (studentsCB.isSelected())
                        {
                            //doing main Query
                            reportQuery = "SELECT DISTINCT attendance.recnum, attendance.atrecdate, attendance.atschool, ";
                            reportQuery = reportQuery +
                                          "attendance.atcohr, attendance.atcomin, attendance.atdrexcd, ";
                            reportQuery = reportQuery +
                                          "attendance.atdrexcuse, attendance.atdrexreason, attendance.atdrposted, ";
                            reportQuery = reportQuery +
                                          "attendance.atcocd, attendance.atcoe, attendance.atcoreason, ";
                            reportQuery = reportQuery +
                                          "attendance.atcihr, attendance.atcimin, attendance.atcicd, attendance.atcie, ";
                            reportQuery = reportQuery +
                                          "attendance.atcireason, stu0001.stldate, stu0001.sthomeroom, ";
                            reportQuery = reportQuery +
                                          "stu0001.stgrade, stu0001.stsidno, stu0001.stmidname, stu0001.stfname, stu0001.stlname, stu0001.stschool ";
                            reportQuery +=
                                    "FROM attendance, stu0001 ";
                            reportQuery += "WHERE ";
                            reportQuery = reportQuery + "stu0001.stdistrict = '" + quoteLiteral(userDistrict.trim()) + "' AND ";
                            reportQuery = reportQuery + "stu0001.stschool = '" + quoteLiteral(theSchool.trim()) + "' AND ";
                            reportQuery = reportQuery + "stu0001.styear = '" + quoteLiteral(userYear.trim()) + "' AND ";
                            reportQuery += "stu0001.stsidno = attendance.atsidno AND ";
                            reportQuery += "stu0001.stdistrict = attendance.atdistrict AND ";
                            reportQuery += "stu0001.stschool = attendance.atschool AND ";
                            reportQuery +=
                                    " (to_number(stu0001.stgrade,'99') >='" +
                                    quoteLiteral(userGradeStart) + "' AND " +
                                    "to_number(stu0001.stgrade,'99') <= '" +
                                    quoteLiteral(userGradeEnd) + "') AND ";

                            if (userGender.equals("M"))
                                reportQuery += " stu0001.stgender = 'M' AND ";
                            else if (userGender.equals("F"))
                                reportQuery += " stu0001.stgender = 'F' AND ";

                            if (userEthnic.equals("0 White"))
                                reportQuery += " stu0001.stethnic = '0' AND ";
                            else if (userEthnic.equals("1 Black"))
                                reportQuery += " stu0001.stethnic = '1' AND  ";
                            else if (userEthnic.equals("2 Hispanic"))
                                reportQuery += " stu0001.stethnic = '2' AND ";
                            else if (userEthnic.equals("3 Asian or Pacific Islander"))
                                reportQuery += " stu0001.stethnic = '3' AND ";
                            else if (userEthnic.equals("4 Native American/Alaskan Native"))
                                reportQuery += " stu0001.stethnic = '4' AND ";

                            if (activeChkB.isSelected())
                            {
                                reportQuery +=
                                        "(stu0001.stedate <= '" + quoteLiteral(userEndDate) +
                                        "' OR stu0001.stedate is null) AND ";
                                reportQuery +=
                                        "(stu0001.stldate > '" + quoteLiteral(userEndDate) +
                                        "' OR stu0001.stldate is null) AND ";
                            }

                            reportQuery +=
                                    " attendance.atrecdate <= '" + quoteLiteral(userEndDate) +
                                    "' AND attendance.atrecdate >= '" +
                                    quoteLiteral(userStartDate) + "' ";
                            reportQuery +=
                                    "ORDER BY stu0001.stgrade, stu0001.stlname, stu0001.stfname, stu0001.stmidname";
                        }
                    }
                    else
                    {
                        if (instancesCB.isSelected())
                        {
                            //doing main Query, limited to the row's homeroom
                            reportQuery = "SELECT DISTINCT attendance.recnum, attendance.atrecdate, attendance.atschool, ";
                            reportQuery = reportQuery +
                                          "attendance.atcohr, attendance.atcomin, attendance.atdrexcd, ";
                            reportQuery = reportQuery +
                                          "attendance.atdrexcuse, attendance.atdrexreason, attendance.atdrposted, ";
                            reportQuery = reportQuery +
                                          "attendance.atcocd, attendance.atcoe, attendance.atcoreason, ";
                            reportQuery = reportQuery +
                                          "attendance.atcihr, attendance.atcimin, attendance.atcicd, attendance.atcie, ";
                            reportQuery = reportQuery +
                                          "attendance.atcireason, stu0001.stldate, stu0001.sthomeroom, ";
                            reportQuery = reportQuery +
                                          "stu0001.stgrade, stu0001.stsidno, stu0001.stmidname, stu0001.stfname, stu0001.stlname, stu0001.stschool ";
                            reportQuery +=
                                    "FROM attendance, stu0001 ";
                            reportQuery += "WHERE ";
                            reportQuery = reportQuery + "stu0001.stdistrict = '" + quoteLiteral(userDistrict.trim()) + "' AND ";
                            reportQuery = reportQuery + "stu0001.stschool = '" + quoteLiteral(theSchool.trim()) + "' AND ";
                            reportQuery = reportQuery + "stu0001.styear = '" + quoteLiteral(userYear.trim()) + "' AND ";
                            // teachOrSchool goes in untrimmed, unlike the district, school and
                            // year values. Any padding it carries in the row vector therefore has
                            // to match the stored homeroom.
                            reportQuery = reportQuery + "stu0001.sthomeroom = '" + quoteLiteral(teachOrSchool) + "' AND ";
                            reportQuery += "stu0001.stsidno = attendance.atsidno AND ";
                            reportQuery += "stu0001.stdistrict = attendance.atdistrict AND ";
                            reportQuery += "stu0001.stschool = attendance.atschool AND ";
                            reportQuery +=
                                    " (to_number(stu0001.stgrade,'99') >='" +
                                    quoteLiteral(userGradeStart) + "' AND " +
                                    "to_number(stu0001.stgrade,'99') <= '" +
                                    quoteLiteral(userGradeEnd) + "') AND ";

                            if (userGender.equals("M"))
                                reportQuery += " stu0001.stgender = 'M' AND ";
                            else if (userGender.equals("F"))
                                reportQuery += " stu0001.stgender = 'F' AND ";

                            if (userEthnic.equals("0 White"))
                                reportQuery += " stu0001.stethnic = '0' AND ";
                            else if (userEthnic.equals("1 Black"))
                                reportQuery += " stu0001.stethnic = '1' AND  ";
                            else if (userEthnic.equals("2 Hispanic"))
                                reportQuery += " stu0001.stethnic = '2' AND ";
                            else if (userEthnic.equals("3 Asian or Pacific Islander"))
                                reportQuery += " stu0001.stethnic = '3' AND ";
                            else if (userEthnic.equals("4 Native American/Alaskan Native"))
                                reportQuery += " stu0001.stethnic = '4' AND ";

                            if (activeChkB.isSelected())
                            {
                                reportQuery +=
                                        "(stu0001.stedate <= '" + quoteLiteral(userEndDate) +
                                        "' OR stu0001.stedate is null) AND ";
                                reportQuery +=
                                        "(stu0001.stldate > '" + quoteLiteral(userEndDate) +
                                        "' OR stu0001.stldate is null) AND ";
                            }

                            reportQuery +=
                                    " attendance.atrecdate <= '" + quoteLiteral(userEndDate) +
                                    "' AND attendance.atrecdate >= '" +
                                    quoteLiteral(userStartDate) + "' ";
                            reportQuery +=
                                    "ORDER BY stu0001.stgrade, stu0001.stlname, stu0001.stfname, stu0001.stmidname";
                        }
                        else if (studentsCB.isSelected())
                        {
                            //doing main Query, limited to the row's homeroom
                            reportQuery = "SELECT DISTINCT attendance.recnum, attendance.atrecdate, attendance.atschool, ";
                            reportQuery = reportQuery +
                                          "attendance.atcohr, attendance.atcomin, attendance.atdrexcd, ";
                            reportQuery = reportQuery +
                                          "attendance.atdrexcuse, attendance.atdrexreason, attendance.atdrposted, ";
                            reportQuery = reportQuery +
                                          "attendance.atcocd, attendance.atcoe, attendance.atcoreason, ";
                            reportQuery = reportQuery +
                                          "attendance.atcihr, attendance.atcimin, attendance.atcicd, attendance.atcie, ";
                            reportQuery = reportQuery +
                                          "attendance.atcireason, stu0001.stldate, stu0001.sthomeroom, ";
                            reportQuery = reportQuery +
                                          "stu0001.stgrade, stu0001.stsidno, stu0001.stmidname, stu0001.stfname, stu0001.stlname, stu0001.stschool ";
                            reportQuery +=
                                    "FROM attendance, stu0001 ";
                            reportQuery += "WHERE ";
                            reportQuery = reportQuery + "stu0001.stdistrict = '" + quoteLiteral(userDistrict.trim()) + "' AND ";
                            reportQuery = reportQuery + "stu0001.stschool = '" + quoteLiteral(theSchool.trim()) + "' AND ";
                            reportQuery = reportQuery + "stu0001.styear = '" + quoteLiteral(userYear.trim()) + "' AND ";
                            reportQuery = reportQuery + "stu0001.sthomeroom = '" + quoteLiteral(teachOrSchool) + "' AND ";
                            reportQuery += "stu0001.stsidno = attendance.atsidno AND ";
                            reportQuery += "stu0001.stdistrict = attendance.atdistrict AND ";
                            reportQuery += "stu0001.stschool = attendance.atschool AND ";
                            reportQuery +=
                                    " (to_number(stu0001.stgrade,'99') >='" +
                                    quoteLiteral(userGradeStart) + "' AND " +
                                    "to_number(stu0001.stgrade,'99') <= '" +
                                    quoteLiteral(userGradeEnd) + "') AND ";

                            if (userGender.equals("M"))
                                reportQuery += " stu0001.stgender = 'M' AND ";
                            else if (userGender.equals("F"))
                                reportQuery += " stu0001.stgender = 'F' AND ";

                            if (userEthnic.equals("0 White"))
                                reportQuery += " stu0001.stethnic = '0' AND ";
                            else if (userEthnic.equals("1 Black"))
                                reportQuery += " stu0001.stethnic = '1' AND  ";
                            else if (userEthnic.equals("2 Hispanic"))
                                reportQuery += " stu0001.stethnic = '2' AND ";
                            else if (userEthnic.equals("3 Asian or Pacific Islander"))
                                reportQuery += " stu0001.stethnic = '3' AND ";
                            else if (userEthnic.equals("4 Native American/Alaskan Native"))
                                reportQuery += " stu0001.stethnic = '4' AND ";

                            if (activeChkB.isSelected())
                            {
                                reportQuery +=
                                        "(stu0001.stedate <= '" + quoteLiteral(userEndDate) +
                                        "' OR stu0001.stedate is null) AND ";
                                reportQuery +=
                                        "(stu0001.stldate > '" + quoteLiteral(userEndDate) +
                                        "' OR stu0001.stldate is null) AND ";
                            }

                            reportQuery +=
                                    " attendance.atrecdate <= '" + quoteLiteral(userEndDate) +
                                    "' AND attendance.atrecdate >= '" +
                                    quoteLiteral(userStartDate) + "' ";
                            reportQuery +=
                                    "ORDER BY stu0001.stgrade, stu0001.stlname, stu0001.stfname, stu0001.stmidname";
                        }
                    }
                    System.out.println(reportQuery);

                    try
                    {
                        rs = dlink.executeQuery(reportQuery, false);
                        // A null result, an empty result and a caught SQLException all fall
                        // through to the block that writes the totals. A row with no data
                        // therefore still gets its counters written as zeros.
                        if (rs == null)
                        {
                            // if the above statement failed because the table is not opened or does not exist
                            // output the following line(s):
                            System.out.println("Could not access the table, \"stu0001!\"");
                            vec = null;
                        }
                        else if (rs.first() == false) // if the result set returned from the execution of the query is empty
                        {
                            // output the following line:
                            System.out.println("There are no students for the date span entered.");

                            vec = null;
                        }
                        else if (rs.first() == true)
                        {
                            // Moving to the last row and reading its number gives the row count,
                            // which is used as the progress maximum. rs.last, rs.first and
                            // rs.getRow need a scrollable result set; on a forward-only one they
                            // throw SQLException, which the catch below only prints.
                            rs.last();
                            howMany = rs.getRow();

                            // A new monitor is opened for every school or teacher row. Its range
                            // runs from 0 to the row count, and rs.getRow is 1-based, so the last
                            // row reaches the maximum.
                            pm = new ProgressMonitor(mainDialog,
                                                     "Processing", "0% complete", 0, howMany);

                            rs.first();
                            do
                            {
                                // Cancelling ends the whole run here, so no further rows are
                                // counted and no grid is shown.
                                if (pm.isCanceled() == true)
                                    return;

                                pm.setProgress(rs.getRow());
                                // Example: on row 25 of 200 the percent is 12.5, and the note
                                // shows 12 because the cast drops the fraction. The last row gives
                                // 100.
                                double percent = 100.0 * rs.getRow() / howMany;
                                pm.setNote("process is " + (int)percent +
                                           "% complete");

                                Vector gridVec = new Vector(1, 1);
                                atrecdate = rs.getString("atrecdate");
                                // Every text column is turned from null into "" and otherwise
                                // trimmed, so the concatenations and comparisons that follow never
                                // see null.
                                if (atrecdate == null)
                                    atrecdate = "";
                                else
                                    atrecdate = atrecdate.trim();

                                atcocd = rs.getString("atcocd"); // for the 'Continous Out' Code
                                if (atcocd == null)
                                    atcocd = "";
                                else
                                    atcocd = atcocd.trim();

                                atcoe = rs.getString("atcoe"); //for the 'Continous Out' Exception
                                if (atcoe == null)
                                    atcoe = "";
                                else
                                    atcoe = atcoe.trim();

                                atcicd = rs.getString("atcicd"); // for the 'Continous in' Code
                                if (atcicd == null)
                                    atcicd = "";
                                else
                                    atcicd = atcicd.trim();

                                atcie = rs.getString("atcie"); //for the 'Continous in' Exception
                                if (atcie == null)
                                    atcie = "";
                                else
                                    atcie = atcie.trim();

                                atdrexcd = rs.getString("atdrexcd");
                                if (atdrexcd == null)
                                    atdrexcd = "";
                                else
                                    atdrexcd = atdrexcd.trim();

                                atdrexcuse = rs.getString("atdrexcuse");
                                if (atdrexcuse == null)
                                    atdrexcuse = "";
                                else
                                    atdrexcuse = atdrexcuse.trim();

                                atdrexreason = rs.getString("atdrexreason");
                                if (atdrexreason == null)
                                    atdrexreason = "";
                                else
                                    atdrexreason = atdrexreason.trim();

                                atcoreason = rs.getString("atcoreason"); //For the Continous Out Reason
                                if (atcoreason == null)
                                    atcoreason = "";
                                else
                                    atcoreason = atcoreason.trim();

                                atcireason = rs.getString("atcireason"); //For the Continous In Reason
                                if (atcireason == null)
                                    atcireason = "";
                                else
                                    atcireason = atcireason.trim();

                                stuSID = rs.getString("stsidno");
                                if (stuSID == null)
                                    stuSID = "";
                                else
                                    stuSID = stuSID.trim();

                                fname = rs.getString("stfname");
                                if (fname == null)
                                    fname = "";
                                else
                                    fname = fname.trim();

                                midname = rs.getString("stmidname");
                                if (midname == null)
                                    midname = "";
                                else
                                    midname = midname.trim();

                                lname = rs.getString("stlname");
                                if (lname == null)
                                    lname = "";
                                else
                                    lname = lname.trim();

                                // Example: last "X", first "Y" and middle "" give "X, Y " with a
                                // trailing space, because the middle name is joined without a
                                // check.
                                name = lname + ", " + fname + " " + midname;

                                homeroom = rs.getString("sthomeroom");
                                if (homeroom == null)
                                    homeroom = "";
                                else
                                    homeroom = homeroom.trim();

                                grade = rs.getString("stgrade");
                                if (grade == null)
                                    grade = "";
                                else
                                    grade = grade.trim();

                                stschool = rs.getString("stschool");
                                if (stschool == null)
                                    stschool = "";
                                else
                                    stschool = stschool.trim();

                                //Special Ed
                                if (userSped.equals("S"))
                                {
                                    System.out.println("spedB value " + spedB);
                                    // A student counts as special ed here only when isSpedStudent
                                    // is true and isGiftedTalented is false. Under "S" only those
                                    // students go to countstudents; everyone else is only tallied
                                    // in countnonspeds.
                                    if (myJsped.isSpedStudent(rs.getString(
                                            "stsidno")) && !myJsped.isGiftedTalented(rs.getString("stsidno")))
                                        spedB = true;
                                    else
                                        spedB = false;

                                    System.out.println("New spedB value " + spedB);
                                    if (spedB == true)
                                    {
                                        System.out.println(
                                                " There are Special Ed students for school " +
                                                userSchool + " " + teachOrSchool);
                                        countstudents(w, howMany);
                                    }
                                    else if (spedB == false)
                                        countnonspeds = countnonspeds + 1;
                                }
                                else if (userSped.equals("N"))
                                {
                                    // Under "N" the rule is reversed. Students that are not
                                    // special ed, gifted and talented ones included, go to
                                    // countstudents, and special ed students are only tallied in
                                    // countspeds.
                                    if (myJsped.isSpedStudent(rs.getString(
                                            "stsidno")) && !myJsped.isGiftedTalented(rs.getString("stsidno")))
                                        spedB = true;
                                    else
                                        spedB = false;

                                    if (spedB == false)
                                    {
                                        System.out.println(
                                                " There are Non Special Ed students for school " +
                                                userSchool + " " + teachOrSchool);
                                        countstudents(w, howMany);
                                    }
                                    else if (spedB == true)
                                        countspeds = countspeds + 1;
                                }
                                else
                                {
                                    System.out.println(
                                            " All students for school " +
                                            userSchool + " " + teachOrSchool);
                                    countstudents(w, howMany);
                                }

                            }
                            while (rs.next()); // move to the next record in the result set
                        }

                        //Print message if there are no specialEd students found...
                        System.out.println("countnonspeds" + countnonspeds);
                        System.out.println("countspeds" + countspeds);
                        System.out.println("howMany" + howMany);
                        if (schoolCB.isSelected())
                        {
                            if (userSped == "S" &&
                                (countnonspeds == howMany ||
                                 countnonspeds > 0))
                            {
                                if (countnonspeds == howMany)
                                {
                                    System.out.println(
                                            "There are no Special Ed students for school " +
                                            userSchool + " " + teachOrSchool);
                                    JOptionPane.showMessageDialog(mainDialog,
                                            "There are no Special Ed students for school " +
                                            userSchool + " " + teachOrSchool + "\n" + "Please click OK Button to continue....");
                                    mainDialog.setCursor(defCur);
                                }
                                else if (countnonspeds != howMany)
                                {
                                    System.out.println(
                                            " There are only few Special Ed students for school " +
                                            userSchool + " " + teachOrSchool);
                                    JOptionPane.showMessageDialog(mainDialog,
                                            "There are only few Special Ed students for school " +
                                            userSchool + " " + teachOrSchool + "\n" + "Please click OK Button to continue....");
                                    mainDialog.setCursor(defCur);
                                }
                            }
                            if (userSped == "N" &&
                                (countspeds == howMany || countspeds > 0))
                            {
                                if (countspeds == howMany)
                                {
                                    System.out.println(
                                            " There are no Non Special Ed students for school " +
                                            userSchool + " " + teachOrSchool);
                                    JOptionPane.showMessageDialog(mainDialog,
                                            "There are no Non Special Ed students for school " +
                                            userSchool + " " + teachOrSchool + "\n" + "Please click OK Button to continue....");
                                    mainDialog.setCursor(defCur);
                                }
                                else if (countspeds != howMany)
                                {
                                    System.out.println(
                                            " There are few Non Special Ed students for school " +
                                            userSchool + " " + teachOrSchool);
                                    JOptionPane.showMessageDialog(mainDialog,
                                            "There are few Non Special Ed students for school " +
                                            userSchool + " " + teachOrSchool + "\n" + "Please click OK Button to continue....");
                                    mainDialog.setCursor(defCur);
                                }
                            }
                        }
                        else
                        {
                            if (userSped == "S" &&
                                (countnonspeds == howMany ||
                                 countnonspeds > 0))
                            {
                                if (countnonspeds == howMany)
                                {
                                    System.out.println(
                                            "There are no Special Ed students for school " +
                                            userSchool + " " + teachOrSchool);
                                    JOptionPane.showMessageDialog(mainDialog,
                                            "There are no Special Ed students for teacher " +
                                            userSchool + " " + teachOrSchool + "\n" + "Please click OK Button to continue....");
                                    mainDialog.setCursor(defCur);
                                }
                            }

                            if (userSped == "N" &&
                                (countspeds == howMany || countspeds > 0))
                            {
                                if (countspeds == howMany)
                                {
                                    System.out.println(
                                            " There are no Non Special Ed students for school " +
                                            userSchool + " " + teachOrSchool);
                                    JOptionPane.showMessageDialog(mainDialog,
                                            "There are no Non Special Ed students for teacher " +
                                            userSchool + " " + teachOrSchool + "\n" + "Please click OK Button to continue....");
                                    mainDialog.setCursor(defCur);
                                }
                            }
                        }
                    }
                    catch (SQLException ex)
                    {
                        ex.printStackTrace();
                    }

                    //replaces the totals in the row vector of the school search vector
                    Vector wVec = (Vector)schoolSearchVector.elementAt(w);
                    // Each remove-then-insert pair at one index replaces a single cell. The
                    // vector's size and every other index stay the same, so the pairs can run in
                    // any order. The row vector needs at least 31 elements (indexes 0 to 30), or
                    // removeElementAt throws ArrayIndexOutOfBoundsException. Index 2 gets the row
                    // total, indexes 3 to 29 get counters 1 to 27, and index 30 gets the other
                    // counter.
                    wVec.removeElementAt(2);
                    wVec.insertElementAt(String.valueOf(currentTotalCounter), 2);

                    wVec.removeElementAt(3); //removing the old entry from the vector
                    wVec.insertElementAt(String.valueOf(currentCounter), 3); //inserting the total in its place
                    wVec.removeElementAt(4);
                    wVec.insertElementAt(String.valueOf(currentCounter2), 4);

                    wVec.removeElementAt(5);
                    wVec.insertElementAt(String.valueOf(currentCounter3), 5);

                    wVec.removeElementAt(6);
                    wVec.insertElementAt(String.valueOf(currentCounter4), 6);

                    wVec.removeElementAt(7);
                    wVec.insertElementAt(String.valueOf(currentCounter5), 7);

                    wVec.removeElementAt(8);
                    wVec.insertElementAt(String.valueOf(currentCounter6), 8);

                    wVec.removeElementAt(9);
                    wVec.insertElementAt(String.valueOf(currentCounter7), 9);

                    wVec.removeElementAt(10);
                    wVec.insertElementAt(String.valueOf(currentCounter8), 10);

                    wVec.removeElementAt(11);
                    wVec.insertElementAt(String.valueOf(currentCounter9), 11);

                    wVec.removeElementAt(12);
                    wVec.insertElementAt(String.valueOf(currentCounter10), 12);

                    wVec.removeElementAt(13);
                    wVec.insertElementAt(String.valueOf(currentCounter11), 13);

                    wVec.removeElementAt(14);
                    wVec.insertElementAt(String.valueOf(currentCounter12), 14);

                    wVec.removeElementAt(15);
                    wVec.insertElementAt(String.valueOf(currentCounter13), 15);

                    wVec.removeElementAt(16);
                    wVec.insertElementAt(String.valueOf(currentCounter14), 16);

                    wVec.removeElementAt(17);
                    wVec.insertElementAt(String.valueOf(currentCounter15), 17);

                    wVec.removeElementAt(18);
                    wVec.insertElementAt(String.valueOf(currentCounter16), 18);

                    wVec.removeElementAt(19);
                    wVec.insertElementAt(String.valueOf(currentCounter17), 19);

                    wVec.removeElementAt(20);
                    wVec.insertElementAt(String.valueOf(currentCounter18), 20);

                    wVec.removeElementAt(21);
                    wVec.insertElementAt(String.valueOf(currentCounter19), 21);

                    wVec.removeElementAt(22);
                    wVec.insertElementAt(String.valueOf(currentCounter20), 22);

                    wVec.removeElementAt(23);
                    wVec.insertElementAt(String.valueOf(currentCounter21), 23);

                    wVec.removeElementAt(24);
                    wVec.insertElementAt(String.valueOf(currentCounter22), 24);

                    wVec.removeElementAt(25);
                    wVec.insertElementAt(String.valueOf(currentCounter23), 25);

                    wVec.removeElementAt(26);
                    wVec.insertElementAt(String.valueOf(currentCounter24), 26);

                    wVec.removeElementAt(27);
                    wVec.insertElementAt(String.valueOf(currentCounter25), 27);

                    wVec.removeElementAt(28);
                    wVec.insertElementAt(String.valueOf(currentCounter26), 28);

                    wVec.removeElementAt(29);
                    wVec.insertElementAt(String.valueOf(currentCounter27), 29);

                    wVec.removeElementAt(30);
                    wVec.insertElementAt(String.valueOf(currentCounterOTH), 30);
                }
            }
            //after the stuff is put in to the vector
            mainVec = new Vector();
            mainTable = new JTable();
            mainTable.setCursor(waitCur);
            //passes the school search vector & sets up the grid
            if (schoolSearchVector != null)
            {
                System.out.println("schoolSearchVector is not null");
                if (schoolSearchVector.size() > 0)
                {
                    System.out.println(
                            "Printing school search vector before creating comma delimited file");
                    System.out.println(schoolSearchVector);
                    mainTable = makeTable(schoolSearchVector, "main");
                    // A blank Filename means no file is written; only a non-empty name makes
                    // atcreateSchAbsGridFile run with the finished table. Filename must not be
                    // null here.
                    if (!(Filename.trim().equals("")))
                    {
                        atcreateSchAbsGridFile schAbsGridFileObj = new atcreateSchAbsGridFile(
                                mainTable, Filename);
                    }

                }
                else
                {
                    System.out.println(
                            "schoolSearchVector size is not greater than 0");
                    System.out.println(
                            "Comma delimited file is not created for school absences grid.");
                    // With no rows, the grid is built from the empty mainVec in "pre" mode and the
                    // user is told that no active students were found.
                    mainTable = makeTable(mainVec, "pre");
                    JOptionPane.showMessageDialog(mainFrame,
                                                  "No active students found!");
                }
            }
            else
            {
                System.out.println(
                        "Comma delimited file is not created for school absences grid.");
                mainTable = makeTable(mainVec, "pre");
                JOptionPane.showMessageDialog(mainFrame,
                                              "No active students found!");
            }

            if (mainTable != null)
            {
                // The listener is attached to the table that is actually shown, which is the one
                // returned by makeTable.
                mainTable.addMouseListener(new MouseAdapter()
                {
                    public void mousePressed(MouseEvent me)
                    {
                        mainTable_mousePressed(me, mainTable);
                    }
                });
            }

            // mainFrame must already exist here, since dispose is called on it before makeDisplay
            // supplies the frame that is shown.
            mainFrame.dispose();

            mainFrame = new JFrame("School Absences Grid   " + getVersion() +
                                   " atSchAbsGrid ABC/DE");
            mainFrame = makeDisplay(mainTable, "main");
            mainTable.setCursor(defCur);

            // Each resource is closed in its own try, so a failure closing one does not stop the
            // others. rs holds only the result set of the last row that ran a query.
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (Exception rsEx)
                {
                    System.out.print(
                            "Closing rs exception: " + rsEx);
                }
            }

            if (arstmt != null)
            {
                try
                {
                    arstmt.close();
                }
                catch (Exception stmtEx)
                {
                    System.out.print(
                            "Closing Jsped stmt exception: " + stmtEx);
                }
            }

            if (myConn != null)
            {
                try
                {
                    myConn.close();
                }
                catch (Exception conEx)
                {
                    System.out.print(
                            "Closing JSped Connection exception: " + conEx);
                }
            }
        }

        // doubles single quotes so the value stays inside its SQL string literal
        private String quoteLiteral(String value)
        {
            // Example: it's becomes it''s, which the database reads back as a single quote inside
            // the literal. A null value comes back as null, and string concatenation then writes
            // the word null into the SQL.
            return value == null ? null : value.replace("'", "''");
        }
    }

    /**
     * Returns a fixed literal. Only classes in this package can call it.
     */
    String getVersion() {
        String version = "v 08.08.11";
        return version;
    }

    /**
     * Static, so a change made through one instance is seen by all others. Permit, by contrast, is
     * per instance.
     */
    private static String Excuse = "S";

    private static PAMSComboBox codesCombo;

    private static Vector districtVector;

    private static Vector schoolVector;

    private static Vector workingVec;

    private static int whatsLeft;

    private static int placeCounter;

    private static int howManyTimes;

    /**
     * "courier" is passed as a family name. If no font of that family is installed, AWT
     * substitutes its default font, so printed and displayed widths can vary between machines.
     */
    private Font Font18 = new Font("courier", Font.BOLD, 18);

    private Font Font14 = new Font("courier", Font.BOLD, 14);

    private Font Font10 = new Font("courier", Font.BOLD, 10);

    private Font Font7 = new Font("courier", Font.BOLD, 7);

    private Font Font6 = new Font("courier", Font.BOLD, 6);

    private static int staticIndex;

    private static String staticName;

    // Variable used to store the students SID
    private static String staticSID;

    private static String staticGrade;

    private static String staticHR;

    private static AtPopupGrayBox ap2;

    private static JButton codesButton;

    private static JLabel codesLabel2;

    private static Vector staticskipCodeVector = new Vector();

    private static Object[] userCodeObject;

    private static Vector codeVecOther;

    private static String skipCode2;

    private static String skipCodeSelect2;

    private static String skipCode3;

    private static String skipCodeSelect3;

    private static String skipCode4;

    private static String skipCodeSelect4;

    private static String skipCode5;

    private static String skipCodeSelect5;

    private static ProgressMonitor pm2;
}
