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
}
