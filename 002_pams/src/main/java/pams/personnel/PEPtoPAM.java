/*
 * Imports a PEP transmission file into the personnel tables through a full-screen frame with usage
 * text and OK/Cancel buttons. OK first checks that Permit is "RW", then lets the user pick a file.
 * processPEPFile splits that file by the three-character record code at columns 23–26 into five
 * work files in the current directory. processPEPData then loads the staff work file into
 * personalinfo and pestaff, and the site/position work file into pesitpos, and rebuilds peemp for
 * the district. The work-file name fields, pepDataFailed, count and the progress bar are shared
 * between these methods, so processPEPFile must run before any of the load methods.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import pams.Master;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Frame whose constructor sets the access level before any UI is built; when access is denied, no
 * content is ever added and the frame is never shown.
 */
public class PEPtoPAM extends JFrame{

    Frame thisFrame;
    Master master;
    int screenHeight;
    int screenWidth;
    /**
     * Progress counter shown in Bar; setupInFile resets it to zero, then each finished stage
     * raises it by one, so it reads 1 after the split, 2 after staff and 3 after site positions.
     */
    int count = 0;
    showDialog myDialog;
    // add color
    Color Yc=  new Color(250,251,206);
    Color panelbg = new Color(102, 153, 153);
    Color pinkColor = new Color(254, 82, 212);
    Color Bc = new Color(204, 255, 255);
    Color Wc = new Color(255, 255, 255);
    Color black = new Color(0,0,0);
    Color brightGreen = new Color(0, 204, 51);
    private Color SectionC = new Color(133, 177, 152);              // old Sage
    private Color RecordC = new Color(221, 160, 173);               // old Rose
    private Color DataC = new Color(232, 240, 235);                 // old Celadon
    private Color DataFieldC = new Color(255, 255, 240);            // old Feild
    private Color LabelC = new Color(208, 225, 215);                // old Lavander
    private Color FuncC  = new Color(153, 145, 135); //old Gull Grey color
    private Color GoldC = new Color(250,251,206);         // old Gold
    private Color WhiteC = Color.white;
    private Color lightGreenColor = new Color(204, 255, 204);
    private Color greenColor = new Color(102, 153, 153);

    // add Dimension
    private Dimension size = new Dimension(155,21);
    // add element (panels, buttons, Labels, Box)
    private JDialog BarDialog;
    private JPanel MainPanel;
    private JPanel ButtonPanel;
    private JProgressBar Bar;
    private JScrollPane scroll;
    /**
     * Source of named string lists: getText reads the usage text from it and matchCode reads the
     * code tables from it.
     */
    private manualReader boxLoader = new manualReader();
    private MyButton OKB;
    private MyButton CancelB;
    private PAMSLabel BarLabel;

    // add data file
    private String InFile;
    /**
     * Work-file names assigned in processPEPFile and opened by processStaff, processSitPos and
     * processHeader; they stay null until processPEPFile has run.
     */
    private String OutFile_Header;
    private String OutFile_Staff;
    private String OutFile_SitPos;
    private String OutFile_Class;
    private String OutFile_NonAttnd;
    /**
     * Scratch list overwritten by every call to getText and matchCode; it carries no state from
     * one call to the next.
     */
    private Vector v = new Vector(1,1);

    private boolean hasKP = false;
    private String secSchoolS = "";
    private String secDistrictS = "";
    /**
     * Access level: "RW" lets setupInFile import, and "NA" stops the constructor early; when the
     * secadd check is skipped it is set to "RW".
     */
    private String Permit = "";
    /**
     * Set by processStaff or processSitPos when either one catches an error; reset at the start of
     * processPEPData and read by setupInFile to pick the final message.
     */
    private boolean pepDataFailed = false;

    //Constructor
    public PEPtoPAM(Master m){
    thisFrame = this;
    master = m;
    // Only when m.pk equals "Y", ignoring case, does the secadd lookup run; any other value skips
    // it and grants full access in the else branch.
    if (m.pk.equalsIgnoreCase("Y")){ // Do they have keypoint? if they dont then skip permission stuff
          hasKP = true;
          // secadd is given the "Staff" area and this action's name, and its passType, school and
          // district are copied into the fields.
          secadd  thisAdd = new secadd(m, "Staff", "Download PEP into HR");
          Permit = thisAdd.passType;
          secSchoolS = thisAdd.schoolNumberS;
          secDistrictS = thisAdd.schoolDistrictS;

          // With "NA" only a message dialog is shown; returning here skips jbInit, so this frame
          // is never sized, filled or made visible.
          if (Permit.equals("NA")){
              JDialog messWindow = new JDialog();
              messWindow.getContentPane().setLayout(new GridLayout(1,1));
              messWindow.getContentPane().setBackground(panelbg);
              messWindow.getContentPane().add(new PAMSLabel("Permission Denied. Please see your local Administrator if you feel this is incorrect!", "Permission Denied", true, false));
              messWindow.setBounds(150,250,500,50);
              messWindow.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent we) {
                    dispose();
                }
            });
               messWindow.show();
              return ;
          }
    }else{
       Permit = "RW"; // Implied
    }

     // Any UI set-up error is printed and swallowed, leaving the frame as far as it got built.
     try {
     jbInit();
     }
     catch(Exception e) {
     e.printStackTrace();
     }
    }

    private void jbInit() throws Exception {

     // The frame takes the full screen width and the screen height less 30 pixels; for example, a
     // 1920x1080 screen gives a 1920x1050 frame.
     screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
     screenWidth = (int)  Toolkit.getDefaultToolkit().getScreenSize().getWidth();
     setSize(screenWidth,screenHeight-30);

     getContentPane().setBackground(panelbg);
     getContentPane().setLayout(new BorderLayout(5,7));

     // The title shows today's date from getLDate and the fixed version string from getVersion.
     setTitle("Convert the PEP file downloaded from DOE to the Human Resource System -- Date: "+ getLDate() + " -- Version: "+getVersion());

     // Each panel is built before it is added, because MainPanel and ButtonPanel are null until
     // their set-up methods run.
     setupMainPage();
     getContentPane().add(MainPanel,BorderLayout.CENTER);
     setupButtonPanel();
     getContentPane().add(ButtonPanel,BorderLayout.SOUTH);

     setVisible(true);

     // Closing the window disposes the frame; nothing else is cleaned up.
     addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e){
          dispose();
        }
        });

    }

    //add MainPanel method
    private void setupMainPage(){
     // set up your text
    JTextArea usageT = new JTextArea(10,35);
    usageT.setText("Convert the PEP file downloaded from DOE to the Human Resource System \n...");
    usageT.setLineWrap(true);
    usageT.setWrapStyleWord(true);
    usageT.setEditable(false);
    usageT.setBackground(LabelC);
    usageT.setFont(new Font("Arial New", Font.BOLD, 12));
    // This text replaces the line set just above, so the contents of the PEPtoPAM_usage list are
    // what the user sees; the caret goes to 0 so the scroll pane opens at the top.
    usageT.setText(getText("PEPtoPAM_usage"));
    usageT.setCaretPosition(0);

    scroll = new JScrollPane(usageT);
    // Add the Panel
    MainPanel = new JPanel(new BorderLayout());
    // An 80-pixel empty margin outside a lowered bevel keeps the text area inset from every edge
    // of the frame.
    EmptyBorder empBorder= new EmptyBorder(80, 80, 80, 80);
    BevelBorder bevelBorder= new BevelBorder(BevelBorder.LOWERED);
    MainPanel.setBackground(SectionC);
    MainPanel.setBorder(new CompoundBorder(empBorder,bevelBorder));
    MainPanel.add("Center",scroll);

    }

    private void setupButtonPanel(){
     ButtonPanel = new JPanel();
     ButtonPanel.setBackground(GoldC);
     ButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

     //set up the OK Button
     OKB= new MyButton("OK");
     OKB.setToolTipText("Single left click to start processing");
     // The listener runs setupInFile on the event dispatch thread, so the whole import runs there
     // and the window does not respond until it ends.
     OKB.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent oe) {
       setupInFile();
       }
       });
     ButtonPanel.add(OKB);

     //set up the cancel button
     CancelB= new MyButton("Cancel");
     CancelB.setToolTipText("Single left click to exit program");
     // Cancel only disposes the frame; an import already running is not stopped, because it holds
     // the same thread.
     CancelB.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent ce) {
       dispose();
       }
       });
     ButtonPanel.add(CancelB);
    }

    private String getVersion(){
     return "07.30.11 3:03 P.M. MS/RS";
    }

    /**
     * Appends every element of the named list followed by a newline; a list of three entries gives
     * three newline-terminated lines, and an empty list gives "".
     */
    private String getText(String manualCode){
    StringBuffer info = new StringBuffer("");
    v = boxLoader.getVector(manualCode);
    Enumeration enumerator = v.elements();
    while(enumerator.hasMoreElements()){
       info.append(enumerator.nextElement().toString()+"\n");
    }
    return info.toString();
    }

    /**
     * Formats today's date as a four-digit year, two-digit month and two-digit day joined by
     * hyphens, using the default time zone.
     */
    private String getLDate(){
     SimpleDateFormat dateform = new SimpleDateFormat();
     String dateformat = "yyyy-MM-dd";
     GregorianCalendar realDate=new GregorianCalendar();
     dateform.applyPattern(dateformat);
     return dateform.format(realDate.getTime());
    }

    /** Sets up the input file for processing file downloaded the DOE
     *
     */
    public void setupInFile(){
        // Only read-write users may import, as the import writes the HR records.
        if (!Permit.equals("RW")){
            JOptionPane.showMessageDialog(this, "Permission Denied. Please see your local Administrator if you feel this is incorrect!", "Permission Denied", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        JFileChooser fc = new JFileChooser();
        fc.setCurrentDirectory(new File("defaultFile.exp"));
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.setDialogTitle("Locate the unzipped PEP transmission file that you wish to open." );
        FileReader fr;
        BufferedReader br;
        // job is the number of progress stages (split, staff load, site position load), so the bar
        // runs from 0 to 3.
        int job = 3;
        count = 0;
        // If the user cancels the chooser, the method ends without doing any work.
        if (fc.showOpenDialog(this)== JFileChooser.APPROVE_OPTION){
            // setup window for progress bar
           BarDialog = new JDialog(this,"Loading PEP Data",false);
           BarDialog.setResizable(false);
           BarDialog.setBounds(200,300,450,100);
           BarDialog.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
           BarDialog.getContentPane().setLayout(new GridLayout(2,1));
           BarDialog.getContentPane().setBackground(GoldC);
           BarLabel = new PAMSLabel();
           BarLabel.setHorizontalAlignment(SwingConstants.CENTER);
           BarLabel.setHorizontalTextPosition(SwingConstants.CENTER);
           BarLabel.setText("Processing PEP DATA...");
           BarDialog.getContentPane().add(BarLabel);

           Bar = new JProgressBar();
           Bar.setMinimum(0);
           Bar.setMaximum(job);
           Bar.setValue(count);
           Bar.setStringPainted(true);
           BarDialog.getContentPane().add(Bar);
           BarDialog.setVisible(true);
           BarDialog.toFront();

           try {
           // Get the name of the input file and open it for processing
              InFile = fc.getSelectedFile().getPath();
              System.out.println("InFile: " +InFile);
              fr = new FileReader(InFile);
              br = new BufferedReader(fr);
              // process the input file.
              if (processPEPFile(br)){
                 Bar.setValue(++count);
                 Bar.setStringPainted(true);
                 BarDialog.getContentPane().repaint();
                 // paint is called directly with the pane's Graphics so the bar is drawn at once;
                 // a repaint request alone would wait in the queue behind the import on the same
                 // thread.
                 BarDialog.getContentPane().paint(BarDialog.getContentPane().getGraphics());
                 processPEPData();
                 // The success message appears only if staff and site position processing both
                 // finished without error. Those methods report their own errors.
                 BarDialog.dispose();
                 if (!pepDataFailed)
                     JOptionPane.showMessageDialog(this, "The PEP data has been loaded successfully.", "Finished", JOptionPane.INFORMATION_MESSAGE);
                 else
                     JOptionPane.showMessageDialog(this, "The PEP data was not fully loaded.", "Error", JOptionPane.ERROR_MESSAGE);
              }else{
                  // Reached when a work file could not be created or reading failed; the database
                  // is not touched, because processPEPData never runs.
                  JOptionPane.showMessageDialog(this, "Failed to load PEP file.", "Error", JOptionPane.ERROR_MESSAGE);
              }
           } catch(IOException ex){
               // Only opening the chosen file throws IOException here; processPEPFile catches its
               // own errors and reports them as false.
               System.out.println("IOException occurred while setting up the input file, in setupInFile() in PEPtoPAM: " + ex);
           }
      }
    }

    /* Processes the staff (100) and site/position (200) records
     * of a PEP file
     */

    public void processPEPData(){
    // Find the staff and site/position records for each record in input file
      // Process Staff
      pepDataFailed = false;
      // Staff runs first because processSitPos matches only people already in personalinfo, and
      // people inserted here get peleave 'N', which makes them matchable there.
      processStaff();
      // Site positions are processed even when the staff stage failed; pepDataFailed records a
      // failure from either stage.
      Bar.setValue(++count);
      Bar.setStringPainted(true);
      BarDialog.getContentPane().repaint();
      BarDialog.getContentPane().paint(BarDialog.getContentPane().getGraphics());

      // process site position
      processSitPos();
      Bar.setValue(++count);
      Bar.setStringPainted(true);
      BarDialog.getContentPane().repaint();
      BarDialog.getContentPane().paint(BarDialog.getContentPane().getGraphics());
    }

    /**
     * Processes the file used for the site position record file, 200
     * It updates pesitpos, the master site positon record table and
     * the peemp table, used to link employees to sites and positons
     *
     * After the records are processed, all records for the district that
     * reside in the peemp table are removed and then added again from pesitpos.
     *
     */

    public void processSitPos(){
       // Column names in the same order as dataV. Index 0 is recnum, which is never written, so
       // every loop starts at 1 and dataV gets an empty placeholder at index 0.
       String [] fieldS = {"recnum", "ref", "schoolyr", "site", "begindate", "obj", "func", "enddate",
                           "annualminutes", "salary1", "fund1", "salarycode1", "salary2", "fund2", "salarycode2",
                           "salary3", "fund3", "salarycode3", "salary4", "fund4", "salarycode4", "salary5", "fund5",
                           "salarycode5", "siteflag"};
       // fieldLen is 25, so inserts bind 24 columns and updates bind 19 columns plus the key.
       int fieldLen = fieldS.length;
       int i = 0;
       Connection conn = null;
       Statement stmt = null;
       PreparedStatement ps = null;
       FileReader fr;
       BufferedReader br;
       String line = "";
       String SQL = "";
       String district = "";
       Vector dataV = new Vector(1,1);

       try{
       fr = new FileReader(OutFile_SitPos);
       br = new BufferedReader(fr);
       // district is read from columns 5–8 of the first line only and later limits the peemp
       // rebuild to that one district.
       line = br.readLine();

       conn = PAMSFrame.getConnection();
       stmt = conn.createStatement();
       district = line.substring(5, 8);

       while (line != null){
          // get the data from the file
              dataV.removeAllElements();
              // The person is looked up by the nine characters at columns 14–23 and the district
              // code at 5–8.
              SQL = "select recnum from personalinfo where pessn = ? and pedistrict = ? and peleave = 'N'";
              System.out.println("SQL: "+SQL);
              // find the reference number for the site position
              ps = conn.prepareStatement(SQL);
              ps.setString(1, line.substring(14, 23));
              ps.setString(2, line.substring(5, 8));
              ResultSet rs = ps.executeQuery();
              // Only people with peleave = 'N' are matched. A line whose person is missing or on
              // leave is skipped, and the rest of the file is still processed.
              if (rs.first()){
                 // begin collecting the data
                 dataV.add("");                                           // placeholder to make vector and array fields align with each other.
                 dataV.add(rs.getString("recnum"));                      // ref
                 // The fixed column offsets follow one another except columns 51–53, which are not
                 // read. A line shorter than 105 characters throws
                 // StringIndexOutOfBoundsException, which ends the loop and jumps to the catch.
                 dataV.add(line.substring(0, 4));                        // schoolyr
                 dataV.add(line.substring(8, 14));                       // site
                 dataV.add(line.substring(26, 36));                      // begin date
                 dataV.add(line.substring(36, 39));                      // obj
                 dataV.add(line.substring(39, 43));                      // func
                 dataV.add(line.substring(43, 51));                      // end date
                 dataV.add(line.substring(53, 59));                      // annual minutes
                 dataV.add(line.substring(59, 65));                      // salary1
                 dataV.add(line.substring(65, 67).trim());               // fund1
                 dataV.add(line.substring(67, 68).trim());               // salarycode1
                 dataV.add(line.substring(68, 74));                      // salary2
                 dataV.add(line.substring(74, 76).trim());               // fund2
                 dataV.add(line.substring(76, 77).trim());               // salarycode2
                 dataV.add(line.substring(77, 83));                      // salary3
                 dataV.add(line.substring(83, 85).trim());               // fund3
                 dataV.add(line.substring(85, 86).trim());               // salarycode3
                 dataV.add(line.substring(86, 92));                      // salary4
                 dataV.add(line.substring(92, 94).trim());               // fund4
                 dataV.add(line.substring(94, 95).trim());               // salarycode4
                 dataV.add(line.substring(95, 101));                     // salary5
                 dataV.add(line.substring(101, 103).trim());             // fund5
                 dataV.add(line.substring(103, 104).trim());             // salarycode5
                 dataV.add(line.substring(104, 105).trim());             // siteflag

                 // Determine if record is in pesitpos
                 SQL = "select recnum from pesitpos where schoolyr = ? and ";
                 SQL = SQL + " ref = ? and site = ? and obj = ? and ";
                 SQL = SQL +  " func = ?";
                 System.out.println("SQL Query: "+SQL);
                 // The key is schoolyr, ref, site, obj and func (dataV indexes 2, 1, 3, 5, 6); a
                 // matching row is updated, and otherwise a new one is inserted.
                 ps = conn.prepareStatement(SQL);
                 ps.setString(1, dataV.get(2).toString());
                 ps.setString(2, dataV.get(1).toString());
                 ps.setString(3, dataV.get(3).toString());
                 ps.setString(4, dataV.get(5).toString());
                 ps.setString(5, dataV.get(6).toString());
                 rs =  ps.executeQuery();
                 if (!rs.first()){
                    // add the record into the site position table
                   SQL = "insert into pesitpos (";
                   // Builds the column list from fieldS[1..24] and then 24 placeholders, giving
                   // "insert into pesitpos (ref, schoolyr, ..., siteflag) values (?, ?, ..., ?)".
                   for (i = 1; i < fieldLen; i++){
                       SQL = SQL + fieldS[i];
                       if (i != fieldLen -1)
                           SQL = SQL + ", ";
                       else
                           SQL = SQL + ") values (";
                   }
                   for (i = 1; i < fieldLen; i++){
                       SQL = SQL + "?";
                       if (i != fieldLen -1)
                           SQL = SQL + ", ";
                       else
                           SQL = SQL + ")";
                   }
                   System.out.println("sitepos SQL: " + SQL);
                   ps = conn.prepareStatement(SQL);
                   // Parameter i takes dataV[i], because both number from 1. Every value is
                   // trimmed here, including fields not trimmed when they were read.
                   for (i = 1; i < fieldLen; i++){
                       ps.setString(i, dataV.get(i).toString().trim());
                   }
                   ps.execute();
                 }else{
                    // The update leaves the five key columns unchanged and rewrites begindate plus
                    // fieldS[7..24], which is enddate through siteflag.
                    SQL = "update pesitpos set begindate = ?, ";
                    for (i = 7; i <  fieldLen; i++){
                        if (i != fieldLen -1)
                            SQL = SQL + fieldS[i] + " = ?, ";
                        else
                          SQL = SQL + fieldS[i] + " = ?";
                    }
                    SQL = SQL + " where recnum = ?";
                    System.out.println("sitepos SQL: " + SQL);
                    ps = conn.prepareStatement(SQL);
                    ps.setString(1, dataV.get(4).toString().trim());
                    // p runs from 2 to 19 for the 18 fields at indexes 7 to 24, so after the loop
                    // it is 20 and binds the recnum in the where clause.
                    int p = 2;
                    for (i = 7; i <  fieldLen; i++){
                        ps.setString(p++, dataV.get(i).toString().trim());
                    }
                    // rs is still the pesitpos result from the key query, positioned on its first
                    // row, so this is the matching site position's recnum.
                    ps.setString(p, rs.getString("recnum"));
                    ps.execute();
                 }
              }else{
                  System.out.println("An error occurred, no records where returned from SQL Query!");
              }
              line = br.readLine();
       }

       // delete all pep employees of this district from the peemp table
       SQL =  "delete from peemp using personalinfo where peemp.ref = personalinfo.recnum and personalinfo.pedistrict = ? ";
       ps = conn.prepareStatement(SQL);
       ps.setString(1, district);
       ps.execute();
       // copy the contracts to the peemp table
       SQL = "insert into peemp (inst, ref, startdate, enddate) ";
       // distinct collapses positions with the same ref, begin date and end date into one peemp
       // row; inst receives the district code.
       SQL = SQL + " select distinct personalinfo.pedistrict, ref, begindate, enddate from pesitpos, personalinfo where pesitpos.ref = personalinfo.recnum and personalinfo.pedistrict = ? ";
       ps = conn.prepareStatement(SQL);
       ps.setString(1, district);
       ps.execute();
       // Runs through the plain Statement with no where clause, so rid becomes '1' on every peemp
       // row.
       SQL = "update peemp set rid = '1'";
       stmt.execute(SQL);
       }catch(Exception ex){
           // Any exception stops the rest of the file and the peemp rebuild; statements already
           // executed are not undone in this method.
           pepDataFailed = true;
           JOptionPane.showMessageDialog(null, "An error occurred while processing contract records, in processSitPos() in PEPtoPAM: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
           System.out.println("Error occurred while executing sql query, in processSitPos() in PEPtoPAM, SQL query:" + SQL);
           ex.printStackTrace();
       }
    }

    /**
     * Loads each staff line into personalinfo and pestaff. The person is matched by ssn and
     * district and then inserted or updated. After that, the pestaff row for that person and
     * school year is inserted or updated.
     */
    public void processStaff(){
         String recnum = "";
         String schoolYr = "";
         String sponsor = "";
         String ssn = "";
         String last = "";
         String suffix = "";
         String first = "";
         String middle = "";
         String sex = "";
         String ethnic = "";
         String certType = "";
         String certNumber = "";
         String certSuffix = "";
         String certException = "";
         String eduLevel = "";
         String exp = "";
         String retire = "";
         String retiree = "";
         String sabbatical = "";
         String pip = "";
         String totalSalary = "";
         String SalaryReduct = "";
         String empType = "";
         String contractDay = "";
         String minute = "";
         FileReader fr;
         BufferedReader br;
         String line = "";
         String SQL = "";
         Connection conn = null;


         // Create Connection
         try{
         // On a connection failure this stage is marked failed and returns without a dialog;
         // processPEPData still calls processSitPos afterwards.
         conn = PAMSFrame.getConnection();
         }catch (Exception ex){
             pepDataFailed = true;
             System.out.println("An error occurred, could not create a conection, in processStaff() in PEPtoPAM: " + ex.getMessage());
             return;
         }
         // Process the Staff File
         try {
            fr = new FileReader(OutFile_Staff);
            br = new BufferedReader(fr);
            line  = br.readLine();
            while(line != null){
                // Collect the data from the line
                schoolYr = line.substring(0, 4).trim();
                sponsor = line.substring(5, 8).trim();
                ssn = line.substring(14, 23).trim();
                last = line.substring(26, 46).trim();
                // Single quotes in last, first and middle names are stored as backquotes.
                last = last.replace('\'','`');
                suffix = line.substring(46, 49).trim();
                first = line.substring(49, 64).trim();
                first = first.replace('\'', '`');
                middle = line.substring(64, 79).trim();
                middle = middle.replace('\'','`');
                sex = line.substring(79, 80).trim();
                // Single-letter and two-letter codes are translated through matchCode tables; an
                // empty or unmatched code is stored as "".
                sex = matchCode(sex, "per_gender");
                ethnic = line.substring(80, 81).trim();
                ethnic = matchCode(ethnic, "per_race");
                certType = line.substring(81, 85).trim();
                certNumber = line.substring(85, 91).trim();
                certSuffix = line.substring(91, 92).trim();
                certException = line.substring(92, 93).trim();
                certException = matchCode( certException, "teachingCertExcept");
                eduLevel = line.substring(93, 95).trim();
                eduLevel = matchCode(eduLevel, "per_highestedu");
                // exp is the only field stored without trimming, so it keeps both characters,
                // spaces included.
                exp = line.substring(95, 97);
                retire = line.substring(97, 99).trim();
                retire = matchCode(retire, "retirement");
                retiree = line.substring(99, 100).trim();
                retiree = matchCode(retiree, "retiree");
                sabbatical = line.substring(100, 101).trim();
                sabbatical = matchCode(sabbatical, "sabbatical");
                pip = line.substring(101, 107).trim();
                totalSalary = line.substring(107, 113).trim();
                SalaryReduct = line.substring(113, 115).trim();
                SalaryReduct = matchCode(SalaryReduct, "salaryReduct");
                empType = line.substring(115, 116).trim();
                empType = matchCode(empType, "empType");
                contractDay = line.substring(116,121).trim();
                minute = line.substring(121, 124).trim();
                // find this employee by ssn within the district
                SQL = "select recnum from personalinfo where pessn = ? and ";
                SQL = SQL + " pedistrict = ?";

                PreparedStatement ps = conn.prepareStatement(SQL);
                ps.setString(1, ssn);
                ps.setString(2, sponsor);
                ResultSet rs = ps.executeQuery();
                if (!rs.first()){
                     // Record is not in personalinfo table add it
                     SQL = "insert into personalinfo (pedistrict, pessn, pesid, pelastname, pegensuffix, ";
                     SQL = SQL + "pefirstname, pemiddlename, pesex, perace1, pecerttype, pecertno, pecertsuffix, pecertexcept, pehighestedu, peleave, peretire, peretiree)";
                     SQL = SQL + " values (?, ?, ?, ";
                     SQL = SQL + "?, ?, ?, ?, ?, ";
                     SQL = SQL + "?, ?, ?, ?, ?, ";
                     // New people always get peleave 'N'; the other sixteen values are bound below
                     // in column order.
                     SQL = SQL + "?, 'N', ?, ?) ";
                     System.out.println(SQL);
                     ps = conn.prepareStatement(SQL);
                     ps.setString(1, sponsor);
                     ps.setString(2, ssn);
                     // pesid comes from generateNextStaffID for this district, called with a new
                     // Statement from the same connection.
                     ps.setString(3, String.valueOf(pePersonnelFunctions.generateNextStaffID(conn.createStatement(), sponsor)));
                     ps.setString(4, last);
                     ps.setString(5, suffix);
                     ps.setString(6, first);
                     ps.setString(7, middle);
                     ps.setString(8, sex);
                     ps.setString(9, ethnic);
                     ps.setString(10, certType);
                     ps.setString(11, certNumber);
                     ps.setString(12, certSuffix);
                     ps.setString(13, certException);
                     ps.setString(14, eduLevel);
                     ps.setString(15, retire);
                     ps.setString(16, retiree);
                     ps.execute();
                     // Retrieve the recnum to insert into pestaff
                     SQL = "select recnum from personalinfo where pessn = ? and pedistrict = ?";
                     ps = conn.prepareStatement(SQL);
                     ps.setString(1, ssn);
                     ps.setString(2, sponsor);
                     rs = ps.executeQuery();
                     if (rs.first()){
                       recnum = rs.getString("recnum");
                       // add the staff record to pestaff
                       SQL = "insert into pestaff (personalrec, schoolyr, expyr, sabbatical, ";
                       SQL = SQL + "pip, totalsalary, salaryreductcode, emptype, contractday, minute) values (";
                       SQL = SQL + "?, ?, ?, ?, ";
                       SQL = SQL + "?, ?, ?, ?, ";
                       SQL = SQL + "?, ?)";
                       System.out.println("SQL : " + SQL);
                       ps = conn.prepareStatement(SQL);
                       ps.setString(1, recnum);
                       ps.setString(2, schoolYr);
                       ps.setString(3, exp);
                       ps.setString(4, sabbatical);
                       ps.setString(5, pip);
                       ps.setString(6, totalSalary);
                       ps.setString(7, SalaryReduct);
                       ps.setString(8, empType);
                       ps.setString(9, contractDay);
                       ps.setString(10, minute);
                       ps.execute();
                     }
                }else{
                    // Update records
                    recnum = rs.getString("recnum");
                    // An existing person gets every name, demographic, certificate and retirement
                    // field overwritten from the line; district, ssn, pesid and peleave are kept.
                    SQL = " update personalinfo set pelastname = ?,  ";
                    SQL = SQL + " pegensuffix = ?,  pefirstname = ?,  ";
                    SQL = SQL + " pemiddlename = ?,  pesex = ?,  ";
                    SQL = SQL + " perace1 = ?,  pecerttype = ?,  ";
                    SQL = SQL + " pecertno = ?, pecertsuffix = ?,  ";
                    SQL = SQL + " pecertexcept = ?, pehighestedu = ?, ";
                    SQL = SQL + " peretire = ?, peretiree = ? ";
                    SQL = SQL + " where recnum = ?";
                    System.out.println("SQL: "+ SQL);
                    ps = conn.prepareStatement(SQL);
                    ps.setString(1, last);
                    ps.setString(2, suffix);
                    ps.setString(3, first);
                    ps.setString(4, middle);
                    ps.setString(5, sex);
                    ps.setString(6, ethnic);
                    ps.setString(7, certType);
                    ps.setString(8, certNumber);
                    ps.setString(9, certSuffix);
                    ps.setString(10, certException);
                    ps.setString(11, eduLevel);
                    ps.setString(12, retire);
                    ps.setString(13, retiree);
                    ps.setString(14, recnum);
                    ps.execute();
                    // pestaff holds one row per person per school year, so a new year inserts a
                    // row and a repeated year updates it.
                    SQL = "select recnum from pestaff where personalrec = ? and schoolyr = ?";
                    ps = conn.prepareStatement(SQL);
                    ps.setString(1, recnum);
                    ps.setString(2, schoolYr);
                    rs = ps.executeQuery();
                    if (!rs.first()){
                        //insert
                        SQL = "insert into pestaff (personalrec, schoolyr, expyr, sabbatical, pip, totalsalary, ";
                        SQL = SQL + "salaryreductcode, emptype, contractday, minute) values (?, ?, ";
                        SQL = SQL + "?, ?, ?, ?, ?, ";
                        SQL = SQL + "?, ?, ?)";
                        System.out.println("SQL: " + SQL);
                        ps = conn.prepareStatement(SQL);
                        ps.setString(1, recnum);
                        ps.setString(2, schoolYr);
                        ps.setString(3, exp);
                        ps.setString(4, sabbatical);
                        ps.setString(5, pip);
                        ps.setString(6, totalSalary);
                        ps.setString(7, SalaryReduct);
                        ps.setString(8, empType);
                        ps.setString(9, contractDay);
                        ps.setString(10, minute);
                        ps.execute();

                    }else{
                        // update
                        recnum = rs.getString("recnum");
                        SQL = " update pestaff set expyr = ?, sabbatical = ?, ";
                        SQL = SQL + " pip = ?, totalsalary = ?, ";
                        SQL = SQL + " salaryreductcode = ?, emptype = ?, ";
                        SQL = SQL + " contractday = ?, minute = ? where recnum = ?";
                        System.out.println("SQL: "+ SQL);
                        ps = conn.prepareStatement(SQL);
                        ps.setString(1, exp);
                        ps.setString(2, sabbatical);
                        ps.setString(3, pip);
                        ps.setString(4, totalSalary);
                        ps.setString(5, SalaryReduct);
                        ps.setString(6, empType);
                        ps.setString(7, contractDay);
                        ps.setString(8, minute);
                        ps.setString(9, recnum);
                        ps.execute();
                    }
                }
                line  = br.readLine();
            }
         }catch(Exception ex){
             // An error stops processing at the failing line; people and staff rows written for
             // earlier lines remain.
             pepDataFailed = true;
             JOptionPane.showMessageDialog(this, "An error occurred while processing staff, in processStaff() in PEPtoPAM: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
             System.out.println("An error occurred while processing staff, in processStaff() in PEPtoPAM: " + ex.getMessage());
             ex.printStackTrace();
         }
    }

    /**
     * Reads only the first line of the header work file and inserts or updates the pepheader row
     * for that line's school year and sponsor.
     */
    public void processHeader(){
       FileReader fr;
       BufferedReader br;
       String line = "";
       String SQL = "";
       try{
       fr = new FileReader(OutFile_Header);
       br = new BufferedReader(fr);
       line = br.readLine();
       if (line != null){

           SQL = "select recnum from pepheader where schoolyr = ? and sponsor = ?";
           Connection conn = PAMSFrame.getConnection();
           PreparedStatement ps = conn.prepareStatement(SQL);
           // This record uses its own offsets: year at columns 6–10 and sponsor at 10–13, then
           // four one-character values at columns 28 to 31.
           ps.setString(1, line.substring(6, 10));
           ps.setString(2, line.substring(10, 13));
           ResultSet rs = ps.executeQuery();
           if (!rs.first()){
               SQL = "insert into pepheader (schoolyr, sponsor, salestax, admin, instruct, support) values (";
               SQL = SQL + "?, ?, ?, ?, ";
               SQL = SQL + "?, ?)";
               System.out.println("SQL : " + SQL);
               ps = conn.prepareStatement(SQL);
               ps.setString(1, line.substring(6, 10));
               ps.setString(2, line.substring(10, 13));
               ps.setString(3, line.substring(28, 29));
               ps.setString(4, line.substring(29, 30));
               ps.setString(5, line.substring(30, 31));
               ps.setString(6, line.substring(31, 32));
               ps.execute();
           }else{
               SQL = "update pepheader set salestax = ?, admin = ?, ";
               SQL = SQL + " instruct = ?, support = ? where recnum = ?";
               System.out.println("SQL: "+ SQL);
               ps = conn.prepareStatement(SQL);
               ps.setString(1, line.substring(28, 29));
               ps.setString(2, line.substring(29, 30));
               ps.setString(3, line.substring(30, 31));
               ps.setString(4, line.substring(31, 32));
               ps.setString(5, rs.getString("recnum"));
               ps.execute();
           }
           // Shown only when the file has a first line; an empty file returns with no message.
           JOptionPane.showMessageDialog(this, "Header record has been imported!", "Finished", JOptionPane.INFORMATION_MESSAGE);
       }
       }catch (Exception ex){
           // Errors are only printed along with the last SQL text; no dialog reports them.
           ex.printStackTrace();
           System.out.println("Error in processHeader: " + ex.getMessage());
           System.out.println("SQL: " + SQL);
       }
    }
    /** Processes the PEP file downloaded the DOE
     *
     * @param br  the BufferedReader
     * @return  true if no errors occurred
     *          false if an error occurred
     */

    public boolean processPEPFile(BufferedReader br){
       // Splits the input into five work files by record code and returns false if any file cannot
       // be created or reading fails.
       FileWriter Headerfw;
       FileWriter Stafffw;
       FileWriter SitPosfw;
       FileWriter Classfw;
       FileWriter NonAttndfw;
       BufferedWriter Headerbw;
       BufferedWriter Staffbw;
       BufferedWriter SitPosbw;
       BufferedWriter Classbw;
       BufferedWriter NonAttndbw;

       File outFile;
       // Relative names place the work files in the current working directory; each run empties
       // and rewrites them.
       OutFile_Header = "PEP001.txt";
       OutFile_Staff = "PEP100.txt";
       OutFile_SitPos = "PEP200.txt";
       OutFile_Class = "PEP210.txt";
       OutFile_NonAttnd = "PEP300.txt";

       //create the output files
        try{
          // Each FileWriter creates or empties its file, and the isFile checks then confirm each
          // path is a regular file before any writing starts.
          Headerfw = new FileWriter(OutFile_Header);
          Stafffw = new FileWriter(OutFile_Staff);
          SitPosfw = new FileWriter(OutFile_SitPos);
          Classfw = new FileWriter(OutFile_Class);
          NonAttndfw = new FileWriter(OutFile_NonAttnd);
          outFile = new File(OutFile_Header);
          outFile.createNewFile();
          if (!outFile.isFile()){
              System.out.println("Failed to create Header File!");
              return false;
          }
          outFile = new File(OutFile_Staff);
          outFile.createNewFile();
          if (!outFile.isFile()){
              System.out.println("Failed to create Staff File!");
              return false;
          }
          outFile = new File(OutFile_SitPos);
          outFile.createNewFile();
          if (!outFile.isFile()){
              System.out.println("Failed to create SitPos File!");
              return false;
          }
          outFile = new File(OutFile_Class);
          outFile.createNewFile();
          if (!outFile.isFile()){
              System.out.println("Failed to create Class File!");
              return false;
          }
          outFile = new File(OutFile_NonAttnd);
          outFile.createNewFile();
          if (!outFile.isFile()){
              System.out.println("Failed to create NonAttnd File!");
              return false;
          }
          Headerbw = new BufferedWriter(Headerfw);
          Staffbw = new BufferedWriter(Stafffw);
          SitPosbw = new BufferedWriter(SitPosfw);
          Classbw = new BufferedWriter(Classfw);
          NonAttndbw = new BufferedWriter(NonAttndfw);
      }catch(Exception ex){
          System.out.println("Error occurred while creating output files, in processPEPFile() in PEPtoPAM: " + ex);
          return false;
      }

      // process the file.
      try{
       String line = br.readLine();
       String recCode = "";
       System.out.println("Line: " + line);
       System.out.println("Length of line: " + line.length());
       while (  line != null){
         // The record code is the three characters at columns 23–26; for example, a line with
         // "100" there goes to the staff file. A line shorter than 26 characters throws, making
         // the method return false.
         recCode =  line.substring(23, 26);
         System.out.println("Record code: " + recCode);
         // Each line is copied unchanged with "\n" added; lines with any other code are only
         // logged and dropped.
         if (recCode.equals("001"))
          Headerbw.write(line + "\n");
         else if (recCode.equals("100"))
          Staffbw.write(line+ "\n");
         else if (recCode.equals("200"))
          SitPosbw.write( line+ "\n");
         else if (recCode.equals("210"))
           Classbw.write(line + "\n");
         else if (recCode.equals("300"))
           NonAttndbw.write(line + "\n");
         else
           System.out.println("Encountered an unrecognized record while proccessing PEP file, in processPEPFile in PEPtoPAM, : " + InFile);
         line = br.readLine();
       }
       // The writers are closed only on success, which flushes their buffered data before the load
       // methods read the files.
       br.close();
        Headerbw.close();
        Staffbw.close();
        SitPosbw.close();
        Classbw.close();
        NonAttndbw.close();
       return true;
      }catch(Exception ex){
          System.out.println("Error occurred while processing PEP File, in processPEPFile() in PEPtoPAM: "+ ex );
          ex.printStackTrace();
          // A false result stops setupInFile before any database work.
          return false;
      }
    }

    /**
     * Returns the first word of the first entry in the named list that starts with pepCode.
     * Matching is by prefix, so pepCode "X" against an entry "X1 text" returns "X1".
     */
    public String matchCode(String pepCode, String searchS){
        // An empty code returns "" without reading any list.
        if (pepCode.equals(""))
            return "";
        int index = 0;
        String myCode = "";
        Enumeration enumerator;
        try {
        v = boxLoader.getVector(searchS);
        // A list with zero or one entry always gives "", so at least two entries are needed for
        // any match.
        if (v.size() <= 1)
            return "";
        enumerator = v.elements();
        while(enumerator.hasMoreElements()){
           myCode = enumerator.nextElement().toString();
           if (myCode.startsWith(pepCode)){
              // An entry without a space gives "" even though its prefix matched, and the search
              // stops there instead of checking later entries.
              index = myCode.indexOf(" ");
              if (index < 0)
                  return "";
              myCode = myCode.substring(0, index);
              return myCode;
           }
        }
        }catch (Exception ex){
            // Errors are printed and the method falls through to return "".
            System.out.println("Error occurred while matching pep codes, pepCode '"+ pepCode + "' and searchS '"+searchS+"', in matchCode() in Personnel");
            ex.printStackTrace();
        }
        // If nothing matched, this returns "".
        return "";
    }



}
