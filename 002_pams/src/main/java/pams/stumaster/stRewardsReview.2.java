package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.ComboMenuBar;
import pams.misc.DisplayMessage;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;

/**
 * Screen for reviewing student rewards: a student table with buttons for
 * printing, selecting, setup, help, terms and quitting.
 */
public class stRewardsReview extends JFrame {

   /*    vector of attendance codes to use in skipping student records.    */
   Vector useAtndSkipCodesV = new Vector(1,1);

   /**
    * The tooltip manager is shared by the whole application, so the delays set in createscreen
    * apply to every tooltip, not only those on this screen.
    */
   ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
   ComboMenuBar hideB = null;
   JPanel mainbuttonPanel = null;

   String schoolNumberS = "";
   String schoolNameS = "";
   String uYearS = "";
   String uDistrictS = "";
   String uSchoolNumberS = "";
   /**
    * The default grade range of -1 to 99 is printed as-is in the report header as "Grades: -1 To
    * 99".
    */
   String uGradeS = "-1";
   String uToGradeS = "99";
   /**
    * The print footer shows "GRADES ABOVE" whenever aboveGdS is non-empty. Only then is belowGdS
    * ("D" by default) considered, and "DISPLAY LOW" is printed only when both are empty.
    */
   String belowGdS = "D";
   String aboveGdS = "";
   /**
    * This string is printed inside the footer's "SKIP:  ( )" text.
    */
   String skipCodesInListS = "";

   Vector mystustableheadersV = null;

   JPanel stuTablePanel = new JPanel();
   JScrollPane stuTableSP = new JScrollPane();
   JTable stusTbl = new JTable();
   /**
    * Holds one flag per entry in mystustableheadersV and is sized in createscreen once the headers
    * are built.
    */
   boolean columnsVisible[];

   JLabel topinfo1L = new JLabel(toplabelS);
   JLabel topinfo2L = new JLabel("");
   JLabel topinfo3L = new JLabel("");
   JLabel stucntL = new JLabel();

   JCheckBox activeCB = new JCheckBox("Active Only", true);

   /**
    * Each record type has three radio buttons: the "no..." button (selected at start), the plain
    * button and the "noproc..." button. The footer prints NO, YES and NS for them respectively.
    */
   JRadioButton nolateToSchoolRB = new JRadioButton("Late To School Records", true);
   JRadioButton notardiesRB = new JRadioButton("Tardy  Records", true);
   JRadioButton nootherAbsRB = new JRadioButton("'Other' Absences", true);
   JRadioButton nominorRefRB = new JRadioButton("Minor Referrals", true);
   JRadioButton nomajorRefRB = new JRadioButton("Major Referrals", true);
   JRadioButton noossRB = new JRadioButton("OSS", true);
   JRadioButton noissRB = new JRadioButton("ISS", true);

   JRadioButton lateToSchoolRB = new JRadioButton("Late To School Records", false);
   JRadioButton tardiesRB = new JRadioButton("Tardy Records", false);
   JRadioButton otherAbsRB = new JRadioButton("'Other' Absences", false);
   JRadioButton minorRefRB = new JRadioButton("Minor Referrals", false);
   JRadioButton majorRefRB = new JRadioButton("Major Referrals", false);
   JRadioButton ossRB = new JRadioButton("OSS", false);
   JRadioButton issRB = new JRadioButton("ISS", false);

   JRadioButton noproclateToSchoolRB = new JRadioButton("Late To School Records", false);
   JRadioButton noproctardiesRB = new JRadioButton("Tardy Records", false);
   JRadioButton noprocotherAbsRB = new JRadioButton("'Other' Absences", false);
   JRadioButton noprocminorRefRB = new JRadioButton("Minor Referrals", false);
   JRadioButton noprocmajorRefRB = new JRadioButton("Major Referrals", false);
   JRadioButton noprocossRB = new JRadioButton("OSS", false);
   JRadioButton noprocissRB = new JRadioButton("ISS", false);

   JRadioButton ordByHroomRB = new JRadioButton("Homeroom", false);
   JRadioButton ordByAdvisorRB = new JRadioButton("Advisor", false);
   JRadioButton ordByStudentRB = new JRadioButton("Student", true);
   JRadioButton ordByStuGDRB = new JRadioButton("Stu GD", false);

   /**
    * The groups are filled at the end of createscreen. Until then the buttons in each row are not
    * mutually exclusive.
    */
   ButtonGroup orderBG = new ButtonGroup();

   ButtonGroup lateBG = new ButtonGroup();
   ButtonGroup tardyBG = new ButtonGroup();
   ButtonGroup ortherAbsBG = new ButtonGroup();
   ButtonGroup minorrefBG = new ButtonGroup();
   ButtonGroup majorrefBG = new ButtonGroup();
   ButtonGroup ossBG = new ButtonGroup();
   ButtonGroup issBG = new ButtonGroup();

   JTextField asofsetupT = new JTextField();
   JTextField startDateT = new JTextField("");
   JTextField endDateT = new JTextField("");

   Color panelbg = new Color(102,153,153);
   Color yellowColor = new Color(250,251,206);
   Color greenColor = new Color(204,255,204);
   Color buttonBackColor = panelbg;

   int screenWidth = 0;
   int screenHeight = 0;

   JFrame thisFrame = null;
   Container thisPane = null;

  void createscreen() {

     try {

        // The vector is rebuilt on every createscreen call, so it always starts with exactly these
        // three codes.
        useAtndSkipCodesV = new Vector(1,1);
        useAtndSkipCodesV.addElement("D");
        useAtndSkipCodesV.addElement("P");
        useAtndSkipCodesV.addElement("N");

        // Times are in milliseconds. A tooltip appears after 2 s, stays for 15 s, and takes 3 s to
        // reappear after moving off.
        toolTipManager.setInitialDelay(2000);
        toolTipManager.setDismissDelay(15000);
        toolTipManager.setReshowDelay(3000);

        // The print code reads the selection flag from column 0, so "SEL" must stay the first
        // header. Columns titled "SEL" or "." are left out of the printed report.
        mystustableheadersV = new Vector();
        mystustableheadersV.addElement("SEL");
        mystustableheadersV.addElement("STU NAME");
        mystustableheadersV.addElement("ID");
        mystustableheadersV.addElement("GD");
        mystustableheadersV.addElement(".");
        mystustableheadersV.addElement("MINOR REF");
        mystustableheadersV.addElement("MAJOR REF");
        mystustableheadersV.addElement("OSS");
        mystustableheadersV.addElement("ISS");
        mystustableheadersV.addElement("LATE TO SCH");
        mystustableheadersV.addElement("TARDIES");
        mystustableheadersV.addElement("OTH ABS");
        mystustableheadersV.addElement("GD BELOW");


        // set the visible flag for each column from its header title
        columnsVisible = new boolean[mystustableheadersV.size()];
        for (int tI = 0; tI < columnsVisible.length; tI++) {
           String hS = mystustableheadersV.elementAt(tI).toString();
           if (hS == null) hS = "";
           hS = hS.trim();
           if (hS.equals("") && hS.equals(".")) {
              columnsVisible[tI] = false;
           }
           else {
              columnsVisible[tI] = true;
           }
        }


        // buttons on the main screen
        miscButton printB = new miscButton("PRINT","Print the student table");
        miscButton selallB = new miscButton("SEL ALL","Click to select all students to print");
        miscButton unselallB = new miscButton("UNSEL","Click to de-select all students");
        miscButton setupB = new miscButton("SETUP","Change your setup options");
        miscButton helpB = new miscButton("HELP","Get help for this program");
        miscButton termsB = new miscButton("TERMS","Show the terms of use screen");
        miscButton quitB = new miscButton("QUIT","Quit this program");


        resethidefunctions();


        JPanel mainPanel = new JPanel();
        JPanel topPanel = new JPanel();
        JPanel botPanel = new JPanel();
        // There is one row of eight cells: seven buttons plus hideB, which is added last.
        mainbuttonPanel = new JPanel(new GridLayout(1,8));

         mainPanel.setLayout(new BorderLayout());

         //topPanel
         JPanel mainsetupPanel = new JPanel(new GridLayout(3,1));
         mainsetupPanel.setBackground(panelbg);
            topPanel.add(mainsetupPanel, null);
            topinfo1L.setForeground(Color.black);
            topinfo2L.setForeground(Color.black);
            topinfo3L.setForeground(Color.black);
            JPanel stucntP = new JPanel();
            stucntP.setBackground(panelbg);
            stucntP.add(stucntL);
            JPanel info1P = new JPanel();
            info1P.setBackground(panelbg);
            info1P.add(topinfo1L);
            JPanel topinfo1P = new JPanel();
            topinfo1P.setBackground(panelbg);
            topinfo1P.add(stucntP);
            topinfo1P.add(info1P);
            mainsetupPanel.add(topinfo1P);
            mainsetupPanel.add(topinfo2L);
            mainsetupPanel.add(topinfo3L);

         //mainbuttonPanel
            mainbuttonPanel.add(printB, null);
            mainbuttonPanel.add(selallB, null);
            mainbuttonPanel.add(unselallB, null);
            mainbuttonPanel.add(setupB, null);
            mainbuttonPanel.add(helpB, null);
            mainbuttonPanel.add(termsB, null);
            mainbuttonPanel.add(quitB, null);
            // hideB starts as null and is added here after resethidefunctions has run.
            mainbuttonPanel.add(hideB, null);
            mainbuttonPanel.setBackground(buttonBackColor);
         botPanel.add(mainbuttonPanel, null);

         //mainPanel
         mainPanel.add(topPanel, BorderLayout.NORTH);
         mainPanel.add(stuTablePanel, BorderLayout.CENTER);
         mainPanel.add(botPanel, BorderLayout.SOUTH);
         mainPanel.setBackground(panelbg);
         topPanel.setBackground(panelbg);
         stuTablePanel.setBackground(greenColor);
         botPanel.setBackground(yellowColor);
         topPanel.setBorder(new BevelBorder(1));
         stuTablePanel.setBorder(new BevelBorder(1));
         botPanel.setBorder(new BevelBorder(1));


        getContentPane().add(mainPanel);
        getContentPane().setBackground(panelbg);


         screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
         screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

         // The frame is 30 pixels shorter than the screen; for example, a 1920x1080 screen gives a
         // 1920x1050 frame.
         setSize(screenWidth,screenHeight-30);
         // The frame is shown before the table and the title are set, so these are filled in on a
         // visible window.
         setVisible(true);


        stuTablePanel.add(stuTableSP, null);
           stuTableSP.getViewport().add(stusTbl, null);
           createblankstutable(thisPane);

       setTitle("STUDENT REWARDS REVIEW  Site:  " + schoolNumberS + " " +
                schoolNameS + "  stRewardsReview.java   " + getVersion());


          // print button
          printB.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent e) {

                try {


                   // Holds the indices of selected rows as strings. It is used only to check for
                   // an empty selection and to count the printed students.
                   Vector rowstoPrintV = new Vector(1,1);
                   String mselS = "";
                   int selcolI = -1;

                   // With no rows or no selections, the empty-selection dialog below stops the
                   // print.
                   if (stusTbl != null && stusTbl.getModel().getRowCount() > 0) {

                      selcolI = getColNumByHeadName("SEL");
                      for (int mrowI = 0; mrowI < stusTbl.getModel().getRowCount(); mrowI++) {
                         mselS = stusTbl.getModel().getValueAt(mrowI,selcolI).toString();
                         if (mselS == null) mselS = "";
                         mselS = mselS.trim();
                         // The SEL cell holds a Boolean, so a checked row reads "true" as text.
                         if (mselS.equals("true")) {
                            rowstoPrintV.addElement(String.valueOf(mrowI).toString());
                         }
                      }
                   }

                   if (rowstoPrintV == null || rowstoPrintV.size() < 1) {
                      new showDialog(thisPane,"No students were selected to print.", true);
                      return;
                   }

                   DisplayMessage dm = new DisplayMessage("Preparing the document for printing, please wait...");

                   try {

                      String headerS = "STUDENT REWARDS REVIEW";
                      // The school name is trimmed and cut to 30 characters before printing. This
                      // changes the field itself, not only a copy.
                      if (schoolNameS == null) schoolNameS = "";
                      schoolNameS = schoolNameS.trim();
                      if (schoolNameS.length() > 30) {
                         try { schoolNameS = schoolNameS.substring(0,30); } catch (Exception trunname) {}
                      }
                      String programS = "stRewardsReview";

                      // Only the part before the first space is kept, and a non-empty number
                      // shorter than 3 characters is left-padded with zeros. For example, "7
                      // North" becomes "007" and "12" becomes "012", while an empty value stays
                      // empty.
                      String prtschS = uSchoolNumberS;
                      if (prtschS == null) prtschS = "";
                      prtschS = prtschS.trim();
                      int spclocI = -1;
                      spclocI = prtschS.indexOf(" ", 0);
                      if (spclocI > -1) prtschS = prtschS.substring(0,spclocI);
                      if (!prtschS.equals("") && prtschS.length() < 3) {
                         do {
                            prtschS = "0" + prtschS;
                         } while (prtschS.length() < 3);
                      }

                      String tsdateS = startDateT.getText();
                      String tedateS = endDateT.getText();
                      if (tsdateS == null) tsdateS = "";
                      tsdateS = tsdateS.trim();
                      if (tedateS == null) tedateS = "";
                      tedateS = tedateS.trim();

                      // The dates come straight from the text fields, so an empty field prints as
                      // blank, as in "DATES  TO ".
                      String subheaderS = "DATES " + tsdateS + " TO " + tedateS;

                      // "Name" covers the Student option, which is the default order.
                      String tempvalS = "Name";
                      if (ordByHroomRB.isSelected()) {
                        tempvalS = "Homeroom";
                      }
                      else if (ordByAdvisorRB.isSelected()) {
                        tempvalS = "Advisor";
                      }
                      else if (ordByStuGDRB.isSelected()) {
                        tempvalS = "Grade Level";
                      }
                      String left1S = "Yr: " + uYearS + "  Dst: " + uDistrictS +
                                      "  Sch: " + prtschS + " " + schoolNameS;
                      String left2S = "As Of: ";
                      String left3S = "Grades: " + uGradeS + " To " + uToGradeS;
                      String right1S = "Default Order: " + tempvalS;
                      String right2S = "Stus Displayed:  " + stusTbl.getModel().getRowCount();
                      String right3S = "Stus Printed:    " + rowstoPrintV.size();
                      // The as-of date is printed only when "Active Only" is checked; otherwise
                      // the line reads "As Of: N/A".
                      if (activeCB.isSelected()) {
                          String asofdateS = asofsetupT.getText();
                          if (asofdateS == null) asofdateS = "";
                          asofdateS = asofdateS.trim();
                          left2S += asofdateS;
                      }
                      else {
                          left2S += "N/A";
                      }

                      // Example footer: "SKIP:  (D,P)    GRADES BELOW:  D    Late: NS    Tardy:
                      // YES ..." Each category's value reflects which of its three radio buttons
                      // is selected.
                      String skcdS = "SKIP:  (" + skipCodesInListS + ")" + "    ";
                      String isselS = " YES";
                      String noselS = " NO";
                      String noprocS = "NS";

                      String footerS = skcdS;

                      if (!aboveGdS.equals("")) {
                         footerS += "GRADES ABOVE:  " + aboveGdS;
                      }
                      else if (!belowGdS.equals("")) {
                         footerS += "GRADES BELOW:  " + belowGdS;
                      }
                      else {
                         footerS += "GRADE:  DISPLAY LOW";
                      }
                      footerS += "    Late: ";
                      // The noproc button is tested first. Since the three buttons share a
                      // ButtonGroup, only one of the three branches can match.
                      if (noproclateToSchoolRB.isSelected()) {
                         footerS += noprocS;
                      }
                      else if (lateToSchoolRB.isSelected()) {
                         footerS += isselS;
                      }
                      else {
                         footerS += noselS;
                      }
                      footerS += "    Tardy: ";
                      if (noproctardiesRB.isSelected()) {
                         footerS += noprocS;
                      }
                      else if (tardiesRB.isSelected()) {
                         footerS += isselS;
                      }
                      else {
                         footerS += noselS;
                      }
                      footerS += "    Oth Abs: ";
                      if (noprocotherAbsRB.isSelected()) {
                         footerS += noprocS;
                      }
                      else if (otherAbsRB.isSelected()) {
                         footerS += isselS;
                      }
                      else {
                         footerS += noselS;
                      }
                      footerS += "    Minor Ref: ";
                      if (noprocminorRefRB.isSelected()) {
                         footerS += noprocS;
                      }
                      else if (minorRefRB.isSelected()) {
                         footerS += isselS;
                      }
                      else {
                         footerS += noselS;
                      }
                      footerS += "    Major Ref: ";
                      if (noprocmajorRefRB.isSelected()) {
                         footerS += noprocS;
                      }
                      else if (majorRefRB.isSelected()) {
                         footerS += isselS;
                      }
                      else {
                         footerS += noselS;
                      }
                      footerS += "    OSS: ";
                      if (noprocossRB.isSelected()) {
                         footerS += noprocS;
                      }
                      else if (ossRB.isSelected()) {
                         footerS += isselS;
                      }
                      else {
                         footerS += noselS;
                      }
                      footerS += "    ISS: ";
                      if (noprocissRB.isSelected()) {
                         footerS += noprocS;
                      }
                      else if (issRB.isSelected()) {
                         footerS += isselS;
                      }
                      else {
                         footerS += noselS;
                      }

                      try {

                         // make the SEL column small
                         for (int tndxI = 0; tndxI < stusTbl.getModel().getColumnCount(); tndxI++) {
                            String cnameS = stusTbl.getColumnModel().getColumn(tndxI).getHeaderValue().toString();
                            if (cnameS == null) cnameS = ".";
                            cnameS = cnameS.trim();
                            if (cnameS.equals("SEL")) {
                               TableColumn column = stusTbl.getColumnModel().getColumn(tndxI);
                               column.setWidth(35);
                               break;
                            }
                         }
                      }
                      catch (Exception remoselcol) {
                         System.out.println("in method 'printabslist' of stRewardsReview.java, exception 'remoselcol' is:  "+
                                             remoselcol.toString());
                      }

                    try{
                        Vector temp = new Vector();
                        String that = "";
                        for (int i = 0; i < stusTbl.getModel().getRowCount(); i++) {
                            that = stusTbl.getValueAt(i, 0).toString().trim();
                            if(that.equals("true")) {
                                Vector row = new Vector();
                                for(int tndxI = 0; tndxI < stusTbl.getModel().getColumnCount(); tndxI++) {
                                   String ten = stusTbl.getValueAt(i, tndxI).toString().trim();
                                   row.add(ten);
                                }
                                temp.add(row);
                            }
                            that = "false";
                        }
                        // The printed headers skip "SEL" and "." in the same way the row data
                        // below skips them, so the headers and cells stay aligned.
                        Vector jasperHeaders = new Vector();
                        for(int ji = 0; ji < stusTbl.getColumnCount(); ji++) {
                            if(!stusTbl.getColumnName(ji).equals(".") &&
                               !stusTbl.getColumnName(ji).equals("SEL")) {
                                jasperHeaders.addElement(stusTbl.getColumnName(ji));
                            }
                        }
                        System.out.println("jasperHeaders: " + jasperHeaders);
                        Vector jasperData = new Vector();
                        for(int ji = 0; ji < stusTbl.getRowCount(); ji++) {
                            // Only rows whose first column reads "true" are printed, which matches
                            // the SEL check used to count rowstoPrintV.
                            if(stusTbl.getValueAt(ji, 0).toString().equals("true")) {
                                Vector rowV = new Vector();
                                for (int ki = 0; ki < stusTbl.getColumnCount(); ki++) {
                                    if (stusTbl.getColumnName(ki).equals("SEL") || stusTbl.getColumnName(ki).equals(".")) { continue; }
                                    rowV.addElement(stusTbl.getValueAt(ji , ki).toString());
                                }
                                jasperData.addElement(rowV);
                            }
                        }
                        // A separate table holds only the printed columns and rows, so the screen
                        // table is not altered by the report.
                        JTable jasperTable = new JTable(jasperData, jasperHeaders);
                        TableColumn jasperColumn = null;
                        int vColIndex = 0;
                        // After SEL and "." are removed, the first printed column is the student
                        // name. It gets at least 200 pixels of width.
                        jasperColumn = jasperTable.getColumnModel().getColumn(vColIndex);
                        jasperColumn.setMinWidth(200);
                        // The arguments are the table, header, subheader, three left lines, two
                        // empty slots, three right lines and two values of 7, in the order this
                        // report class expects.
                        new miscPrintJasperReport(jasperTable,
                                                  1,
                                                  headerS,
                                                  subheaderS,
                                                  left1S,
                                                  left2S,
                                                  left3S,
                                                  "",
                                                  "",
                                                  right1S,
                                                  right2S,
                                                  right3S,
                                                  7,
                                                  7);
                      }//end of try
                      catch (Exception prtmainrpterr) {
                         // The wait message is hidden and cleared here so that it does not stay up
                         // behind the error dialog. The later closing step swallows any error
                         // caused by the null.
                         try {
                           dm.setVisible(false);
                           dm = null;
                         } catch (Exception closedm) {}
                         System.out.println("in method 'printTestingList()', exception prtmainrpterr is:  "+prtmainrpterr.toString());
                         prtmainrpterr.printStackTrace();
                         new showDialog(thisPane,
                                        "Problem with the printer driver in JPAMS.\n\n" +
                                        "ERROR:\n\n" +
                                        prtmainrpterr.toString(), true);
                      }
                      // This restores the screen table's column sizes and tips after the SEL
                      // column was narrowed for printing. It runs whether or not the report
                      // succeeded.
                      setstutblColumnSizesAndTipsAndTips(stusTbl);
                   }
                   catch (Exception printactionerr) {
                      try {
                        dm.setVisible(false);
                        dm = null;
                      } catch (Exception closedm) {}
                      System.out.println("in method 'printTestingList()', exception printactionerr is:  "+printactionerr.toString());
                      printactionerr.printStackTrace();
                      new showDialog(thisPane,
                                     "Problem printing the results.\n\n" +
                                     "ERROR:\n\n" +
                                     printactionerr.toString(), true);
                   }

                   // This is the normal close of the wait message. If a catch block already nulled
                   // dm, the call fails and the error is ignored.
                   try {
                     dm.setVisible(false);
                     dm = null;
                   } catch (Exception closedm) {}

                } catch (Exception mainscrnprtactionerr) {
                   System.out.println("in print button action, exception 'mainscrnprtactionerr' is:  "+mainscrnprtactionerr.toString());
                   mainscrnprtactionerr.printStackTrace();
                   new showDialog(thisPane,
                                  "Problem found while attempting to print.\n\n" +
                                  "ERROR:\n\n" +
                                  mainscrnprtactionerr.toString(), true);
                }

             }
          });



          // select all button
          selallB.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent ae) {
                try {
                   int selcolI = -1;
                   // With an empty table nothing happens and no message is shown.
                   if (stusTbl.getModel().getRowCount() > 0) {
                      selcolI = getColNumByHeadName("SEL");
                      // A result of -1 means no column is titled "SEL". The user is then asked to
                      // show it instead of a failed write.
                      if (selcolI > -1) {
                         for (int mrowI = 0; mrowI < stusTbl.getModel().getRowCount(); mrowI++) {
                            // The value is written through the model as a Boolean, matching the
                            // "true" text the print check looks for.
                            stusTbl.getModel().setValueAt(new Boolean(true), mrowI, selcolI);
                         }
                         stusTbl.repaint();
                         stusTbl.revalidate();
                      }
                      else {
                         new showDialog(thisPane,"Please unhide the 'SEL' column to perform this function", true);
                      }
                   }

                }
                catch (Exception selallerr) {
                   System.out.println("exception selallerr is:  "+selallerr);
                   new showDialog(thisPane,
                                  "Problem selecting all teachers.\n\nERROR:\n\n" +
                                  selallerr.toString()
                                  , true);
                }
             }
          });


          // unselect all button
          unselallB.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent ae) {
                try {
                   int selcolI = -1;
                   if (stusTbl.getModel().getRowCount() > 0) {
                      selcolI = getColNumByHeadName("SEL");
                      if (selcolI > -1) {
                         for (int mrowI = 0; mrowI < stusTbl.getModel().getRowCount(); mrowI++) {
                            // This is the same as select-all, but it stores false in every row.
                            stusTbl.getModel().setValueAt(new Boolean(false), mrowI, selcolI);
                         }
                         stusTbl.repaint();
                         stusTbl.revalidate();
                      }
                      else {
                         new showDialog(thisPane,"Please unhide the 'SEL' column to perform this function", true);
                      }
                   }

                }
                catch (Exception unselallerr) {
                   System.out.println("exception unselallerr is:  "+unselallerr);
                   new showDialog(thisPane,
                                  "Problem unselecting all teachers.\n\nERROR:\n\n" +
                                  unselallerr.toString()
                                  , true);
                }
             }
          });


          //setup
          setupB.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent e) {
                // The setup screen is opened directly, without the error handling used by the
                // other buttons.
                getSetup();
             }
          });



          // help
          helpB.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent e) {
                try {
                   setCursor(new Cursor(Cursor.WAIT_CURSOR));
                   // The help key string names the help page for this screen.
                   new ApplicationHelpScreen("helpstRewardsReview");
                   setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
                catch (Exception helpEx) {
                   System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx.toString());
                   System.out.println("Unable to show the help program");
                   new showDialog(thisPane,
                                  "Unable to process the help system",true);
                }
             }
          });


          //terms
          termsB.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent e) {
                try {
                   setCursor(new Cursor(Cursor.WAIT_CURSOR));
                   new miscDoTerms();
                   setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
                catch (Exception termsEx) {
                   new showDialog(thisPane,
                                  "Unable to process the terms",true);
                   System.out.println("in 'termsB_actionPerformed', exception termsEx is:  " + termsEx.toString());
                   System.out.println("Unable to run program 'miscDoTerms'");
                }
             }
          });


          // quit
          quitB.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent e) {
                // closeall runs before the frame is hidden and disposed. thisFrame is then set to
                // null, so it must not be used after quitting.
                closeall();
                thisFrame.setVisible(false);
                thisFrame.dispose();
                thisFrame = null;
             }
          });


        thisFrame.repaint();

       // The order buttons form one group, so exactly one sort order is selected; Student is
       // selected at start.
       orderBG.add(ordByHroomRB);
       orderBG.add(ordByAdvisorRB);
       orderBG.add(ordByStudentRB);
       orderBG.add(ordByStuGDRB);

       // Each record type's three buttons are grouped so that selecting one clears the other two.
       lateBG.add(nolateToSchoolRB);
       lateBG.add(lateToSchoolRB);
       lateBG.add(noproclateToSchoolRB);

       tardyBG.add(notardiesRB);
       tardyBG.add(tardiesRB);
       tardyBG.add(noproctardiesRB);

       ortherAbsBG.add(nootherAbsRB);
       ortherAbsBG.add(otherAbsRB);
       ortherAbsBG.add(noprocotherAbsRB);

       minorrefBG.add(nominorRefRB);
       minorrefBG.add(minorRefRB);
       minorrefBG.add(noprocminorRefRB);

       majorrefBG.add(nomajorRefRB);
       majorrefBG.add(majorRefRB);
       majorrefBG.add(noprocmajorRefRB);

       ossBG.add(noossRB);
       ossBG.add(ossRB);
       ossBG.add(noprocossRB);

       issBG.add(noissRB);
       issBG.add(issRB);
       issBG.add(noprocissRB);

     }
     catch (Exception createmainscr) {
        System.out.println("in method 'createscreen()' of 'stRewardsReview', exception createmainscr is:  "+createmainscr.toString());
        new showDialog(thisPane,
                       "Problem found while building the main screen.\n\nERROR:\n\n" +
                       createmainscr.toString()
                       , true);
     }
  }


}
