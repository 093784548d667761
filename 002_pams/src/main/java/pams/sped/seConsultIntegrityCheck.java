/*
 * Runs a consultation integrity check. A settings frame lets the user pick a district, a
 * screen-date range and one of two input file formats, then reads student SSN and Medicaid-number
 * pairs from the file named in commtxt/dhhFile.txt. Each pair with a 13-character Medicaid number
 * is matched to one student row, and that student's untransmitted consultations are fetched. A
 * consultation joins the report only when one of its columns holds the "*" missing-value marker.
 * Control flows from the Okay handlers through saveSetup, one of the two file readers,
 * getStudentInfo and getConsults, which hands a JTable to miscPrintJasperReport; settings persist
 * through miscPreferences.
 */
package pams.sped;

import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.getSchool;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.ui.UIButton;

/**
 * The frame both collects the settings and runs the check, and all work runs on the Swing event
 * thread from the Okay handlers. Fields carry state between steps: DISTRICT and the dates feed
 * every query, GLOBALVEC and HEADERVECTOR hold the report, and PFNAME, PLNAME and PSSN carry
 * results from getNurseName to getConsults.
 */
public class seConsultIntegrityCheck extends JFrame {
    /**
     * District code used to filter every query, where a blank adds no district filter. The
     * constructor sets it and blanks it when it is "900", then saveSetup replaces it with the
     * combo box choice.
     */
    private String DISTRICT;
    private String SCHOOL ;
    private Vector HEADERVECTOR; 
    private Vector DATAVECTOR;
    /**
     * Report rows built by getConsults: the flagged consultation rows followed by one TOTAL row.
     * It is rebuilt on each run.
     */
    private Vector GLOBALVEC;
    
    private JProgressBar jb = new JProgressBar();
    public String programName = "seConsultInegrityCheck";
    public String version = "11.23.11 QRS";
    /**
     * Screen-date bounds. loadSetup fills them from preferences before the text fields are created
     * from them, and saveSetup reads them back from those fields. A blank value leaves that side
     * of the range open.
     */
    public String DATEFROM ="";
    public String DATETO ="";
    public String SCHOOLNAME ="";
    public String SCHOOLNUM = "";
    /**
     * Details of the last person found by getNurseName. That method writes them and getConsults
     * reads them right after each call, so they act as its return value.
     */
    private String PLNAME = "";
    private String PFNAME = "";
    private String PMIDNAME = "";
    private String PSUFFIX = "";
    private String PSSN = "";
    /**
     * A ButtonGroup in getSetup makes these two buttons mutually exclusive. Through saveSetup, the
     * selected one sets useDHHFile and so decides which file reader runs.
     */
    public JRadioButton useDHHButton = new JRadioButton();
    public JRadioButton useUnisysButton = new JRadioButton();
    /**
     * Holds this screen's settings, keyed by district, school, login and the screen name.
     * saveSetup writes to it and loadSetup reads from it.
     */
    miscPreferences Preference;
    miscPreferences Defaults;
    private Color yellow = new Color(250,251,206);
    miscTableHide thisModel;
    public JDialog jd;
    public JPanel jp;
    private JTable jt;
    private DateFormat df;
    /**
     * True selects the pipe-delimited reader, false the "~"-segment reader. Only saveSetup assigns
     * it, from the radio buttons.
     */
    private boolean useDHHFile =true;
    private Color green = new Color(102,153,153);
    private UIButton close = new UIButton("Close");
    private UIButton okay = new UIButton("Okay");
    private JPanel mainPanel = new JPanel();
    private JPanel buttonPanel = new JPanel();
    private JLabel mainLabel = new JLabel();
    private JPanel jtfPanel = new JPanel();
    private JComboBox districtJCB = new JComboBox();
    private JTextField dateFromJTF = new JTextField();
    private JTextField dateToJTF = new JTextField();
    private String schoolNumberS ="";
    private String schoolDistrictS = "";
    /**
     * Access level from secadd. Anything other than "RW" stops the constructor before the frame is
     * built.
     */
    private String Permit = "";
    /**
     * True when master.pk is "Y". Access is then checked through secadd, and the district list
     * shows only this district.
     */
    private boolean hasKP = false;
    private Master m;
    /**
     * Shared database link. The constructor creates it, and the query methods recreate it if it is
     * null.
     */
    private DataLink dLink = null;
    
    /**
     * Picks the school and district from one of two sources, then opens the preference stores and
     * builds the screen. When master.pk is "Y", secadd supplies the access level and school. A
     * level other than "RW" shows a permission message window and returns, so no preferences are
     * opened and getSetup never runs. Otherwise full access is assumed and the school comes from
     * master.getSA().
     */
    public seConsultIntegrityCheck(Master master) {
        super();
        

        //Determine incoming - Via kioskPam or runPam
        m = master;
        dLink = new DataLink(m);
        getSchool gs = new getSchool();
        if (master.pk.equalsIgnoreCase("Y")) {
          hasKP = true;
         //SECURITY check
          secadd thisAdd = new secadd(m,"Medicaid","Consult Inegrity Check");
          Permit = thisAdd.passType;
          SCHOOLNUM = thisAdd.schoolNumberS;
          DISTRICT = thisAdd.schoolDistrictS;
          SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);

          if(!Permit.equals("RW")){
              JDialog messWindow = new JDialog();
              messWindow.setTitle("PERMISSIONS BLOCK");
              messWindow.setBounds(150,250,500,50);
              messWindow.addWindowListener(new SeConsultIntegrityCheckMessageWindowListener(this));
              PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please see your Administrator if you feel this is incorrect.");
              WarningMessage.setForeground(green);
              Container tempCon = messWindow.getContentPane();
              tempCon.setLayout(new GridLayout(1,1));
              tempCon.setBackground(yellow);
              tempCon.add(WarningMessage);
              messWindow.show();
              return;
            }
        }else{
            Permit = "RW";
            SCHOOLNUM = master.getSA().getSchool();
            DISTRICT = m.getSA().getDistrict();
            SCHOOLNAME = m.getSA().getSchoolName();
            

        }
        // Both paths create a second secadd to obtain the login that keys the preference stores.
        secadd thisAdd = new secadd(m,"Medicaid","Consult Integrity Check");
        
        String login = thisAdd.login;
        Preference = new miscPreferences(DISTRICT,SCHOOLNUM,login,"seConsultIntegrityCheck",Master.getConnection());
        // checkTable runs on each store before getSetup, whose loadSetup reads from Preference.
        Preference.checkTable();
        Defaults = new miscPreferences(DISTRICT,SCHOOLNUM,login,"seConsultIntegrityCheck",Master.getConnection());
        Defaults.checkTable();
        // District "900" becomes a blank, so later queries add no district filter. saveSetup can
        // set it again from the combo box.
        if(DISTRICT.equals("900")){
            DISTRICT = "";
        }
        getSetup();
    }
    
    /**
     * Builds the settings window. loadSetup must run first, because it fills DATEFROM, DATETO and
     * the radio selection that the fields and buttons below are built from. The window is a
     * four-row grid: prompt label, district combo, date range and file-type radios, with Close and
     * Okay below.
     */
    void getSetup() {
       loadSetup();
       mainPanel.setBackground(green);
       mainPanel.setForeground(yellow);
       mainLabel.setText("Press \"Okay\" to start the Consultation Integrity Check.\n");
       mainLabel.setBackground(green);
       mainLabel.setForeground(Color.black);

       mainPanel.setLayout(new GridLayout(4,1));
       mainPanel.add(mainLabel);

       JPanel DistrictPanel = new JPanel();
       DistrictPanel.setLayout(new GridLayout(1,1));
       DistrictPanel.setBackground(green);
       DistrictPanel.setForeground(Color.black);

       //get districts here
       JLabel DistLabel = new JLabel("DISTRICT: ");
       // Replaces the field's initial empty combo box, so saveSetup reads the selection from this
       // populated one.
       districtJCB = getDistricts();
       DistrictPanel.add(DistLabel);
       DistrictPanel.add(districtJCB);

       jtfPanel.setLayout(new GridLayout(1,1));
       jtfPanel.setBackground(green);
       jtfPanel.setForeground(Color.black);


       JLabel dateFromLabel = new JLabel(" FROM: ");
       dateFromLabel.setBackground(green);
       dateFromLabel.setForeground(Color.black);
       JLabel dateToLabel = new JLabel(" TO: ");
       dateToLabel.setBackground(green);
       dateToLabel.setForeground(Color.black);

       // A mouse press on a date field runs showDate, which overwrites the field's text with the
       // resulting date.
       dateFromJTF = new JTextField(DATEFROM);
       dateFromJTF.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent me) {
                showDate(dateFromJTF);
            }
       });
       dateToJTF = new JTextField(DATETO);
       dateToJTF.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent me) {
                showDate(dateToJTF);
            }
       });

       jtfPanel.add(dateFromLabel);
       jtfPanel.add(dateFromJTF);
       jtfPanel.add(dateToLabel);
       jtfPanel.add(dateToJTF);

       useUnisysButton.addMouseListener(new MouseAdapter() {
               @Override
               public void mousePressed(MouseEvent me) {
               }
      } ); 
      useDHHButton.addMouseListener(new MouseAdapter() {
               @Override
               public void mousePressed(MouseEvent me) {
               }
      } );


       JPanel jrbPanel = new JPanel(new GridLayout(1,1));
       jrbPanel.setLayout(new GridLayout(1,1));
       jrbPanel.setBackground(green);
       jrbPanel.setForeground(yellow);
       
       // Once loadSetup has selected one of the two buttons, the group keeps exactly one of them
       // selected.
       ButtonGroup bg2 = new ButtonGroup();
       bg2.add(useDHHButton);
       bg2.add(useUnisysButton);
       
       useUnisysButton.setText("Use Unisys File");
       useUnisysButton.setForeground(Color.black);
       useUnisysButton.setBackground(green);
       useDHHButton.setText("Use DHH File");
       useDHHButton.setBackground(green);
       useDHHButton.setForeground(Color.black);
       jrbPanel.add(useDHHButton);
       jrbPanel.add(useUnisysButton);

       mainPanel.add(DistrictPanel);
       mainPanel.add(jtfPanel);
       mainPanel.add(jrbPanel);

       buttonPanel.setLayout(new GridLayout(1,1));
       buttonPanel.setBackground(green);
       buttonPanel.setForeground(yellow);
       okay.setMnemonic('O');
       // saveSetup runs first because it sets useDHHFile and DISTRICT, which the reader and the
       // queries then use. Both readers take the file name from readDHHFileName and differ only in
       // parsing. The wait cursor returns to default only at the end of getConsults.
       okay.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                saveSetup();
                if(!useDHHFile){
                    readUnisysFile(readDHHFileName());
                }else{
                    readDHHForConsults(readDHHFileName());
                }
            }
       });

       // Any typed key other than space starts the same run as a click, so Enter or a letter
       // pressed on the focused button starts it too.
       okay.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent ke) {
                // Space is already handled by the button's own action.
                if(ke.getKeyChar() == ' '){
                    return;
                }
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                saveSetup();
                if(!useDHHFile){
                    readUnisysFile(readDHHFileName());
                }else{
                    readDHHForConsults(readDHHFileName());
                }
            }
       });
       close.setMnemonic('C');
       close.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                close();
            }
       });
       // Any key typed while Close has focus closes the window.
       close.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent ke) {
                close();
            }
       });
       buttonPanel.add(close);
       buttonPanel.add(okay);

      setTitle("Create Medicaid Report      "+version +" "+programName);

       // The window takes a third of the screen's width and a sixth of its height, and the
       // location reuses those values. For example, a 1920x1080 screen gives a 640x180 window
       // placed at (320, 180).
       int ScreenHeight = (int)(Toolkit.getDefaultToolkit().getScreenSize().getHeight()/6);
       int ScreenWidth = (int)(Toolkit.getDefaultToolkit().getScreenSize().getWidth()/3);

       setSize(ScreenWidth,ScreenHeight);
       getContentPane().add(mainPanel,"Center");
       getContentPane().add(buttonPanel,"South");
       getContentPane().setBackground(green);
       setLocation(ScreenWidth/2,ScreenHeight);
       setVisible(true);
       toFront();
   }
  /**
   * Without pk access, lists every distinct sponsor district, trimmed and sorted by the query.
   * With it, the only entry is the current DISTRICT, which may be blank after the "900" rule. An
   * empty result or an SQLException yields a combo box holding whatever was collected, possibly
   * nothing.
   */
  private JComboBox getDistricts(){
      
      Vector districtVector = new Vector(1,1);
      String selectDistricts = "SELECT DISTINCT spdistrict FROM sponsor order by spdistrict";
     try{
        if(!hasKP){
            ResultSet districtsRS = dLink.executeQuery(selectDistricts,false);

            // first() both tests for rows and moves to the first one, so the do-while reads each
            // row exactly once.
            if(districtsRS.first()){
                String dist ="";
                do{
                    dist = districtsRS.getString("spdistrict").trim();
                    districtVector.addElement(dist);
                }while(districtsRS.next());
            }
            districtsRS.close();
      }else{
          districtVector.addElement(DISTRICT);
      }
     }catch(SQLException sqle){
       System.out.println("SQLException: "+sqle.getMessage());
     }
       return new JComboBox(districtVector);
  }

  /**
   * Returns the input file path from the first line of commtxt/dhhFile.txt, resolved against the
   * working directory. Only the text before the first comma is kept, trimmed, so "data.txt ,
   * extra" gives "data.txt". The second block swallows every exception, so a missing, unreadable
   * or empty file, or a line with no tokens, gives "", and then both readers do nothing.
   */
  public String readDHHFileName() {
   String returnString = "";
   try {
        new File("commtxt/dhhFile.txt");
      } catch (Exception e) {
          System.out.println("no file present");
          returnString = "";
      return returnString;
      }
   try {
          BufferedReader br = new BufferedReader(new FileReader("commtxt/dhhFile.txt"));
          String line ="";
          line = br.readLine();
          StringTokenizer st = new StringTokenizer(line,",");
          if (!st.hasMoreTokens()) {
                    returnString = "";
          } else if (st.hasMoreTokens()) {
                    returnString = st.nextToken().trim();
                    System.out.println("In readDHHFile "+returnString);
          }
          br.close();
      } catch (Exception fileEx) {
      }
      return returnString;
   }
   /**
    * Collects [SSN, Medicaid number] pairs from a pipe-delimited file, one record per line, then
    * passes them to getStudentInfo. A blank file name or a missing file ends the method without
    * any query. StringTokenizer skips empty fields, so "a||b" counts as two fields and an empty
    * column shifts the positions of later ones.
    */
   private void readDHHForConsults(String fileName){
         BufferedReader br = null;
         Vector ssnVec = new Vector();

        if(!fileName.equals("")){
          try {
               br = new BufferedReader(new FileReader(fileName));
          } catch (FileNotFoundException fn) {
               System.out.println("In readDHHForConsults and "+fn);
               return;
          }

          boolean eof = false;
          String line = "";
          String approvedSSN = "";
          String mNum = "";


          int count = 0;
          while (!eof) {
              try {
               line = br.readLine();
               if (line == null) {
                    eof = true;
               } else {
                  // fields are pipe-delimited: the 2nd is the Medicaid number, the 7th the SSN
                  StringTokenizer strT = new StringTokenizer(line, "|");
                  // For example, "X|M1|a|b|c|d|S1|z" gives mNum "M1" and approvedSSN "S1", and
                  // fields past the seventh are ignored.
                  strT.nextToken();
                  mNum = strT.nextToken();
                  strT.nextToken();
                  strT.nextToken();
                  strT.nextToken();
                  strT.nextToken();
                  approvedSSN = strT.nextToken();
                  
                  Vector insideVec = new Vector();
                  insideVec.add(approvedSSN);
                  insideVec.add(mNum);
                  ssnVec.add(insideVec);
               }  
           } catch (Exception e) {
                      // A line with fewer than seven non-empty fields throws
                      // NoSuchElementException. That aborts the whole run with a warning, so none
                      // of the pairs already read are processed. Any other exception is printed
                      // and reading continues.
                      if ((e.toString()).startsWith("java.util.NoSuchElement")) {
                        showWarningDialog("Please select to use DHH file on Setup Box!");                                          
                        return;
                      } else {
                        System.out.println("In readDHHForConsults" + e);
                      }
           }
         } //end while
          
        }//end if
       // Nothing is queried when the file held no records.
       if(ssnVec.size() > 0){
        getStudentInfo(ssnVec); // NOW GET EACH STUDENT'S INFORMATION!
       }
    }// end method

   

   /**
    * Returns only the first line of the file, or null for an empty file. A missing file throws,
    * and the caller catches it.
    */
   private String readTextFile(String fullPathFilename) throws IOException {
        BufferedReader reader = new BufferedReader(new FileReader(fullPathFilename));
        String returnString = "";
        returnString = reader.readLine();
        reader.close();       
        return returnString;
    }
  /**
   * Reads a single-line file of "~"-separated segments with "*"-separated elements, collecting
   * [SSN, Medicaid number] pairs for getStudentInfo. Only the first line is read, so the whole
   * content must sit on it. mNum keeps the Medicaid number from the latest NM1 segment that has an
   * MI element and pairs it with each REF*SY segment that follows. An empty file name or an
   * unreadable file leaves no segments, so nothing is queried.
   */
  public void readUnisysFile(String unisysFile) {
     String line = "";
     Vector ssnVec = new Vector();
      if(!unisysFile.equals("")){
         try {
            new File(unisysFile);
         } catch (Exception e) {
            System.out.println("In readUnisysFile and NO UNISYS FILE PRESENT");
         }
  

     Vector vec = new Vector(1, 1);
     String approvedSSN = "";
     String mNum = "";

     try {
        line = readTextFile(unisysFile);
     } catch (Exception fe) {
         System.out.println("In readUnisysFile and "+fe);
     }
     if(line != null){
    // segments are separated by "~", elements by "*"
    StringTokenizer strT = new StringTokenizer(line,"~");
    while(strT.hasMoreTokens()){
        String test = strT.nextToken().toString();
        // A segment that starts with "NM1*IL*1*" carries the Medicaid number. The token after the
        // "MI" marker element is taken as the Medicaid number.
        if(!test.equals("NM1*IL*1")){
            if(test.startsWith("NM1*IL*1*")){
                StringTokenizer st = new StringTokenizer(test,"*");
            
                while(st.hasMoreTokens()){
                    String test2= st.nextToken().toString();
                    // For example, "NM1*IL*1*A*B*MI*M1" is scanned up to "MI" and gives "M1". If
                    // "MI" is the last element, mNum keeps its previous value.
                    if(test2.equals("MI")){
                        if(st.hasMoreTokens()){
                           mNum = st.nextToken().toString();
                        }
                    } 
               }
            }
        }

        // The third element is the SSN, so "REF*SY*S1" yields "S1". It is paired with the current
        // mNum, which is "" if no NM1 segment came before.
        if(test.startsWith("REF*SY")){
             Vector insideVec = new Vector();
             StringTokenizer st3 = new StringTokenizer(test,"*");


             if(st3.hasMoreTokens()){
                  st3.nextToken();
                  if(st3.hasMoreTokens()){
                     st3.nextToken();
                  }
                  if(st3.hasMoreTokens()){
                      approvedSSN = st3.nextToken().toString();
                      insideVec.add(approvedSSN);
                      insideVec.add(mNum);
                  }
             }
             ssnVec.add(insideVec);
       }
    }//end while
    }
 }//end if
 if(ssnVec.size() > 0 ){
    getStudentInfo(ssnVec); // NOW GET EACH STUDENT'S INFORMATION!


 }

  } // end method
  

  /**
   * Turns null or "" into the "*" missing-value marker and trims anything else. Whitespace-only
   * input trims to "" rather than becoming "*".
   */
  private String makeAstIfBlank(String temp, String what){
      String returnString = "";
      
      if(temp == null){
          returnString = "*";
      }else if(temp.equals("")){
          returnString = "*"; 
      }else{
          returnString = temp.trim();
      }

      return returnString;


  }

  /**
   * Null-safe trim: null becomes "" and anything else is trimmed. A "*" passes through unchanged,
   * so markers survive.
   */
  private String makeString(String temp){
      if(temp == null){
          temp = "";
      }else{
          temp = temp.trim();
      }
  return temp;



  }private String replaceIfValue(String st){
      String returnString= "";
      if(st.equals("")){
          st="*";
      }
      if(st==null){
          st="*";
      }
      if(!st.equals("*")){
          st="";
      }


      returnString = st;
      return returnString;

  }


  /**
   * Creates the shared DataLink only when none exists yet.
   */
  private void getConnection(){
    if(dLink == null){
        dLink = new DataLink(m);
    }
    
 }
  /**
   * For each [SSN, Medicaid number] pair, loads one student row and flattens it into a 22-element
   * vector that getConsults reads by index. The order is: 0 sid, 1-4 name parts, 5 school, 6
   * grade, 7 gender, 8 SSN, 9 Medicaid number, 10 birth date, 11-12 address lines, 13 city, 14
   * state, 15 zip, 16-18 phone parts and 19-21 responsible-party names. makeAstIfBlank turns blank
   * fields into "*". Any change to this order must be matched in getConsults.
   */
  private void getStudentInfo(Vector vect){
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      String distOpt = "";
      // A blank DISTRICT adds no stdistrict filter, so every district is searched.
      if(!DISTRICT.equals("")){
         distOpt = " and stdistrict = '"+DISTRICT+"' ";
      }
     jd = new JDialog();
     jp = new JPanel();
     jb = new JProgressBar();
     jp.add(jb);
     JLabel label = new JLabel();
     jd.getContentPane().add(label,"North");
     jd.getContentPane().add(jp,"Center");
     jd.setSize(200,100);
     jd.getContentPane().setVisible(true);
     Date todayD = new Date();
     SimpleDateFormat medicaidTimef = new SimpleDateFormat("HHmm");
     String timeS = medicaidTimef.format(todayD);
     System.out.println(" getStudentINfo Start at  = "+todayD+" at "+timeS);
     ArrayList al = new ArrayList();
     Vector studentVec = new Vector();
      for(int i=0 ; i< vect.size() ; i++){
          boolean go = true;
          Vector vec = new Vector();
          vec = (Vector)(vect.elementAt(i));
          String ssn = makeString(vec.elementAt(0).toString());
          // Only the first occurrence of each SSN is queried, and later duplicates get go = false.
          if(!al.isEmpty()){//if not empty
              if(al.contains(ssn)){//and it contains the ssn
                go = false;          
              }
          }
          
          al.add(ssn);
          String medNum = makeString(vec.elementAt(1).toString());
          String query = "";
          // Pairs whose trimmed Medicaid number is not exactly 13 characters are skipped without a
          // query.
          if(go && medNum.length()==13){
              if(DISTRICT.equals("396")){
                 // Sorting by stgrade descending with limit 1 picks the row whose stgrade sorts
                 // highest for that SSN.
                 query="SELECT * from stu0001 where stssn = '"+StringUtil.scrub(ssn)+"' "+distOpt+"order by stgrade desc limit 1";
              }else{
                query="SELECT * from stu0001 where stssn = '"+StringUtil.scrub(ssn)+"' "+distOpt+"order by stgrade desc limit 1";
              }
              
              if(dLink == null){
                 getConnection();
              }
              try{
              ResultSet rs = dLink.executeQuery(query,true); //TRUE for scrollable
              // first() returns false when no student matches, and that pair then adds nothing.
              if(rs.first()){
                   rs.last();
                   Vector theVec = new Vector();
                   theVec.add(makeAstIfBlank(rs.getString("stsidno"),"sid"));
                   theVec.add(makeAstIfBlank(rs.getString("stlname"),"lname"));
                   theVec.add(makeAstIfBlank(rs.getString("stfname"),"fname"));
                   theVec.add(makeAstIfBlank(rs.getString("stmidname"),"midname"));
                   theVec.add(makeAstIfBlank(rs.getString("stsuffix"),"suffix"));
                   theVec.add(makeAstIfBlank(rs.getString("stschool"),"school"));
                   theVec.add(makeAstIfBlank(rs.getString("stgrade"),"grade"));
                   theVec.add(makeAstIfBlank(rs.getString("stgender"),"GENDER"));
                   theVec.add(makeAstIfBlank(ssn,"ssn"));
                   theVec.add(makeAstIfBlank(medNum,"MEDNUM"));
                   theVec.add(makeAstIfBlank(rs.getString("stbirthdate"),"bd"));
                   theVec.add(makeAstIfBlank(rs.getString("staddress1"),"addy"));
                   theVec.add(makeAstIfBlank(rs.getString("staddress2"),"addy2"));
                   theVec.add(makeAstIfBlank(rs.getString("stcity"),"city"));
                   theVec.add(makeAstIfBlank(rs.getString("ststate"),"state"));
                   theVec.add(makeAstIfBlank(rs.getString("stzip"),"zip"));
                   String ac = makeAstIfBlank(rs.getString("sthphone"),"phone");
                   String phone = makeAstIfBlank(rs.getString("sthphone1"),"phone1");
                   String pre = "";
                   String phoneNumber="";
                   // sthphone1 is split only when it is exactly 7 characters long, so "5551234"
                   // gives "555" and "1234". Any other length, including the "*" given for a
                   // blank, leaves both parts "", which getConsults then shows as "*".
                   if(phone.length()==7){//have the phone number
                     pre = makeString(phone.substring(0,3));
                     phoneNumber = makeString(phone.substring(3));
                   }
                   theVec.add(ac);
                   theVec.add(pre);
                   theVec.add(phoneNumber);
                   //responsible party: guardian, else father, else mother
                   String respFName="";
                   String respMidName="";
                   String respLName="";
                   String guardianFName = makeString(rs.getString("stgfname"));
                   String fatherFName = makeString(rs.getString("stffname"));
                   String motherFName = makeString(rs.getString("stmfname"));
                   // The responsible party is the first of guardian, father and mother whose first
                   // name is non-blank, and its middle and last names come from that same person,
                   // with "*" for blanks. If all three first names are blank, all three entries
                   // stay "".
                   if(!guardianFName.equals("")){
                        respFName = makeAstIfBlank(rs.getString("stgfname"),"gfname");
                        respMidName = makeAstIfBlank(rs.getString("stgmidname"),"gmidname");
                        respLName = makeAstIfBlank(rs.getString("stglname"),"glname");
                   }else if (!fatherFName.equals("")){
                        respFName = makeAstIfBlank(rs.getString("stffname"),"ffname");
                        respMidName = makeAstIfBlank(rs.getString("stfmidname"),"fmidname");
                        respLName = makeAstIfBlank(rs.getString("stflname"),"flname");
                   }else if (!motherFName.equals("")){
                        respFName = makeAstIfBlank(rs.getString("stmfname"),"mfname");
                        respMidName = makeAstIfBlank(rs.getString("stmmidname"),"mmidname");
                        respLName = makeAstIfBlank(rs.getString("stmlname"),"mlname");
                   }
                   theVec.add(respFName);
                   theVec.add(respMidName);
                   theVec.add(respLName);

                   studentVec.add(theVec);                  
              }
             }catch(SQLException se){
                  System.out.println("In getStudentInfo and"+se);
              }
          }

           
      }//end for

      Date todayD2 = new Date();
     SimpleDateFormat medicaidTimef2 = new SimpleDateFormat("HHmm");
     String timeS2 = medicaidTimef2.format(todayD2);
     System.out.println(" getStudent Info END at  = "+todayD2+" at "+timeS2);
     
     System.out.println("studentVec size = " +studentVec.size());
     // getConsults runs only when at least one student matched, so otherwise no report opens.
     if(studentVec.size() > 0 ){
      getConsults(studentVec);
     }

  }

  /**
   * For each student vector, fetches that student's consultations with no transmit date and builds
   * one 18-column row per consultation, in HEADERVECTOR order. Columns that pass through
   * replaceIfValue show "*" when missing and a blank when present, while sid, name, date and
   * diagnosis code show their values. A row is kept in GLOBALVEC only if some column is exactly
   * "*". A TOTAL row follows, and the table goes to miscPrintJasperReport.
   */
  private void getConsults(Vector vec){
     Date todayD = new Date();
     System.out.println(" getConsults Start at  = "+todayD);
      String distOpt = "";
      
      if(!DISTRICT.equals("")){
         distOpt = " and codistrict = '"+DISTRICT+"' ";
      }
      // The screen's FROM/TO dates bound the consults by screen date.
      String dateOpt = "";
      String fromD = makeString(DATEFROM);
      String toD = makeString(DATETO);
      // Each filled bound appends one "?" placeholder. The binding below must follow the same
      // from-then-to order so the parameter indexes line up.
      if(!fromD.equals("")){
         dateOpt = dateOpt + " and coscreendate >= ? ";
      }
      if(!toD.equals("")){
         dateOpt = dateOpt + " and coscreendate <= ? ";
      }
      // Reset on every run, so a second Okay press reports only its own rows.
      GLOBALVEC = new Vector();
      if(vec.size()>0){
      for(int i=0;i<vec.size();i++){
              Vector insideVec = new Vector();
              insideVec = (Vector)(vec.elementAt(i));
              
              String sid = makeString(insideVec.elementAt(0).toString());

              String lName = makeString(insideVec.elementAt(1).toString());
              String fName = makeString(insideVec.elementAt(2).toString());
              String midName = makeString(insideVec.elementAt(3).toString());
              String suffix = makeString(insideVec.elementAt(4).toString());
              // From here through the phone, each column is "*" when blank and "" when present.
              String school = replaceIfValue(makeString(insideVec.elementAt(5).toString()));
              String grade = replaceIfValue(makeString(insideVec.elementAt(6).toString()));
              String gender = replaceIfValue(makeString(insideVec.elementAt(7).toString()));
              String ssn = replaceIfValue(makeString(insideVec.elementAt(8).toString()));
              String medNum = replaceIfValue(makeString(insideVec.elementAt(9).toString()));
              String bDay = replaceIfValue(makeString(insideVec.elementAt(10).toString()));
              String addy = replaceIfValue(makeString(insideVec.elementAt(11).toString()));
              String addy2 = replaceIfValue(makeString(insideVec.elementAt(12).toString()));
              String city = replaceIfValue(makeString(insideVec.elementAt(13).toString()));
              String state = replaceIfValue(makeString(insideVec.elementAt(14).toString()));
              String zip = replaceIfValue(makeString(insideVec.elementAt(15).toString()));
              String ac = replaceIfValue(makeString(insideVec.elementAt(16).toString()));
              String pre = replaceIfValue(makeString(insideVec.elementAt(17).toString()));
              String phone = replaceIfValue(makeString(insideVec.elementAt(18).toString()));
              String query = "";
              
              if(DISTRICT.equals("396")){
                    query="SELECT * from consultation where cosidno = '"+StringUtil.scrub(sid)+"' "
                           +distOpt+dateOpt+"and (codxcode is not null  or codxcode <> '') "
                           + "and (conurse is not null or conurse <> '') "
                           + "and cotransmitdate is null order by cosidno, coscreendate";
              }else{
                  query="SELECT * from consultation where cosidno = '"+StringUtil.scrub(sid)+"' "
                  +distOpt+dateOpt+"and (codxcode is not null  or codxcode <> '') "
                           + "and (conurse is not null or conurse <> '') "
                           + "and cotransmitdate is null order by cosidno, coscreendate";
              }
              if(dLink == null){
                 getConnection();
              }
              try{
                
                 PreparedStatement ps = dLink.prepareStatement(query,true);
                 // p tracks the next parameter index. With both dates, fromD is bound at 1 and toD
                 // at 2; with only DATETO, toD is bound at 1.
                 int p = 1;
                 if(!fromD.equals("")){
                    // The dates are bound as the exact text of the fields, so the comparison
                    // depends on the format left there by showDate or the user.
                    ps.setString(p++, fromD);
                 }
                 if(!toD.equals("")){
                    ps.setString(p++, toD);
                 }
                 ResultSet rs = ps.executeQuery();
                 // first() tests for any row, then beforeFirst rewinds so the while loop visits
                 // every row, including the first.
                 if(rs.first()){
                      rs.beforeFirst();
                      while(rs.next()){
                          Vector theVec = new Vector();

                          theVec.add(makeString(sid));
                          // The name column joins last and first names with a comma, so lName "A"
                          // and fName "B" give "A,B".
                          theVec.add(makeString(lName+","+fName));
                          theVec.add(makeString(school));
                          theVec.add(makeString(grade));
                          theVec.add(makeString(gender));
                          theVec.add(makeString(ssn));
                          theVec.add(makeString(medNum));
                          theVec.add(makeString(bDay));
                          theVec.add(makeString(addy));
                          theVec.add(makeString(city));
                          theVec.add(makeString(state));
                          theVec.add(makeString(zip));
                          // The phone column joins the three flags with dashes, so "--" means all
                          // three are present and "*-*-*" means all are missing.
                          theVec.add(makeString(ac+"-"+pre+"-"+phone));
                          // coscreendate is shown as MM/DD/YYYY, and a value shorter than 10
                          // characters becomes "".
                          theVec.add(fixDate(makeString(rs.getString("coscreendate"))));
                          String dxCode  = makeString(rs.getString("codxcode"));
                          theVec.add(dxCode);
                          theVec.add(replaceIfValue(makeAstIfBlank(rs.getString("coreason"),"coreason")));
                      //Get the information for the nurse
                          String testNurse = makeAstIfBlank(rs.getString("conurse"),"nurse");
                          getNurseName(testNurse);
                          PLNAME = replaceIfValue(PLNAME);
                          PFNAME = replaceIfValue(PFNAME);
                          theVec.add(makeAstIfBlank(PLNAME+""+PFNAME,"plname pfname"));
                          theVec.add(replaceIfValue(makeAstIfBlank(PSSN,"pssn")));
                          
                         //need to check if " * " is in the vec
                          for(int k =0;k<theVec.size();k++){
                               String test = theVec.elementAt(k).toString();
                               if(test.equals("*")){
                                  GLOBALVEC.add(theVec);
                                  break;
                               }
                          }
                       }// end while here
                      }
                 }catch(SQLException se){
                     System.out.println("In getConsults and"+se);
                 }
              }//end for here
              
      }    

      //Code to compute total numbers
      Date todayD2 = new Date();
      SimpleDateFormat medicaidTimef2 = new SimpleDateFormat("HHmm");
      String timeS2 = medicaidTimef2.format(todayD2);
      System.out.println(" getConsults END at  = "+todayD2+" at "+timeS2);
      // The TOTAL row has 18 entries like the data rows, with the kept count in the NAME column.
      // GLOBALVEC.size() is read before the TOTAL row itself is added.
      Vector addVec = new Vector();
      addVec.add("TOTAL");
      addVec.add(GLOBALVEC.size());
      addVec.add("");
      addVec.add("");
      addVec.add("");
      addVec.add("");
      addVec.add("");
      addVec.add("");
      addVec.add("");
      addVec.add("");
      addVec.add("");
      addVec.add("");
      addVec.add("");
      addVec.add("");
      addVec.add("");
      addVec.add("");
      addVec.add("");
      addVec.add("");
      GLOBALVEC.add(addVec);
      HEADERVECTOR = new Vector();
  
        HEADERVECTOR.add("SID");
        HEADERVECTOR.add("NAME");
        HEADERVECTOR.add("SCH");
        HEADERVECTOR.add("GR");
        HEADERVECTOR.add("GEN");
        HEADERVECTOR.add("SSN");
        HEADERVECTOR.add("MEDNO");
        HEADERVECTOR.add("BDAY");
        HEADERVECTOR.add("ADDR");
        HEADERVECTOR.add("CITY");
        HEADERVECTOR.add("STATE");
        HEADERVECTOR.add("ZIP");
        HEADERVECTOR.add("PH");
        HEADERVECTOR.add("DATE");
    
        HEADERVECTOR.add("DX CODE");
        HEADERVECTOR.add("REAS");
        HEADERVECTOR.add("NRS");
        HEADERVECTOR.add("SSN NRS");
         
        // The model is wrapped in TableSorter before the JTable is built, and the widths below
        // apply to the 18 columns in header order.
        miscTableHide tm = new miscTableHide(GLOBALVEC,HEADERVECTOR);
        TableSorter ts = new TableSorter(tm);
        JTable jt = new JTable(ts);
        jt.getColumnModel().getColumn(0).setWidth(50);
        jt.getColumnModel().getColumn(1).setWidth(80);
        jt.getColumnModel().getColumn(2).setWidth(20);
        jt.getColumnModel().getColumn(3).setWidth(30);
        jt.getColumnModel().getColumn(4).setWidth(30);
        jt.getColumnModel().getColumn(5).setWidth(30);
        jt.getColumnModel().getColumn(6).setWidth(30);
        jt.getColumnModel().getColumn(7).setWidth(30);
        jt.getColumnModel().getColumn(8).setWidth(30);
        jt.getColumnModel().getColumn(9).setWidth(30);
        jt.getColumnModel().getColumn(10).setWidth(30);
        jt.getColumnModel().getColumn(11).setWidth(30);
        jt.getColumnModel().getColumn(12).setWidth(30);
        jt.getColumnModel().getColumn(13).setWidth(50);
        jt.getColumnModel().getColumn(14).setWidth(35);
        jt.getColumnModel().getColumn(15).setWidth(20);
        jt.getColumnModel().getColumn(16).setWidth(20);
        jt.getColumnModel().getColumn(17).setWidth(20);
        
        // The report receives the table, a title, today's date from getToday and the raw DATEFROM
        // and DATETO text. The cursor reset runs after the report call.
        new miscPrintJasperReport(jt,1,"CONSULTATION INTEGRITY CHECK",getToday(),DATEFROM,"TO",DATETO,"","heConsultIntegrityCheck","", "","",10, 6,false,0);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        
  }
  
  /**
   * Reorders a value starting "YYYY-MM-DD" into "MM/DD/YYYY" by fixed positions and ignores
   * anything after the tenth character. Null or shorter input gives "".
   */
  private String fixDate(String date){
     if(date == null){
         return "";
     }
     if(date.length()<10){
         return "";
     }

     String year = date.substring(0, 4);
     String mon = date.substring(5, 7);
     String day = date.substring(8, 10);
     date = mon+"/"+day+"/"+year;
     return date;
  }
   /**
    * Returns the first howLong characters of a non-empty string and "" for an empty one. A
    * non-empty string shorter than howLong makes substring throw.
    */
   String trimThis(String theString,int howLong){
        String returnString = "";
        if(!theString.equals("")){
          returnString = theString.substring(0,howLong);
         }
     return returnString;
   }
   /**
    * Cuts the first 23 columns of each row vector to per-column maximum lengths and writes the
    * shortened values back into the same rows. The limit for column k is element k of the k-th
    * vector in howLongVec; for example, a limit of "5" cuts "ABCDEFG" to "ABCDE". The first blank
    * limit ends the whole method, leaving later columns and rows uncut. A null vec does nothing,
    * and empty cells are left as they are.
    */
   void trimVectorData(Vector vec,Vector howLongVec){
        String trimToString = "";


        if(vec==null){
          return;
        }

        for(int j =0; j < vec.size();j++){
           Vector tempVec = new Vector();
           tempVec = (Vector)(vec.elementAt(j));

           for(int k =0; k < 23; k++){
               String temp = tempVec.elementAt(k).toString();
               int trimTo = 0;
               
               Vector trimToVec2 = (Vector)howLongVec.elementAt(k);
               trimToString = trimToVec2.elementAt(k).toString();


              if(trimToString.equals("")){
                     return;                        
              }

              trimTo = Integer.parseInt(trimToString);
              
              if(!temp.equals("")){
                   if(k<23){
                        if(temp.length()>trimTo){
                           temp = temp.substring(0,trimTo);
                        }
                        tempVec.setElementAt(temp,k);
                   }else{
                       break;
                   }
               }
          }
           vec.setElementAt(tempVec,j);
        }


    }

       /**
        * Returns the trimmed func of the pesitpos row whose ref matches the record number, or ""
        * when no row matches or the query fails. getNurseName treats any non-empty result as a
        * nurse.
        */
       private String isANurse(String recordNumber){

    String returnString = "";

   try{
       if(dLink == null){
          dLink = new DataLink(m);
       }
       
      String secPI = "Select func from pesitpos where ref = '"+StringUtil.scrub(recordNumber)+"'";
      ResultSet secRS = dLink.executeQuery(secPI,true);

      if(secRS.first()){
          returnString = makeString(secRS.getString("func"));
      }else{
          returnString = "";
      }
     secRS.close();
    }catch(SQLException sqle){
     System.out.println("In isANurse and error: "+sqle);
     returnString = "";
    }

    return returnString;
    }

    /**
     * Looks up a person's details from the name stored on a consultation and puts them in the
     * P-prefixed fields. The name is either "Last, First" or a first initial followed by the last
     * name. The first personalinfo match, within DISTRICT when set, counts only if isANurse finds
     * a func for its recnum. Otherwise, or when no last name is found, all five fields are
     * cleared. name must be non-null.
     */
    private void getNurseName(String name){
    //find first and last name, then find recnum #
    String distOpt = "";
      if(!DISTRICT.equals("")){
         distOpt = " and pedistrict = '"+DISTRICT+"' ";
      }

    String firstName = "";
    String lastName = "";
    String recnum = "";
    boolean initial = false;

    //Parse nurse name
    if(!name.equals("")){
        // For example, "Last, First" gives last "Last" and first "First". Empty tokens are
        // skipped, so ", First" gives last "First" and first "".
        if(name.indexOf(",")!=-1){
            
             StringTokenizer st = new StringTokenizer(name,",");
            if (!st.hasMoreTokens()) {
                      lastName = "";
            } else if(st.hasMoreTokens()) {
                      lastName = st.nextToken().trim();
           }
           if (!st.hasMoreTokens()) {
                    firstName = "";
           } else if (st.hasMoreTokens()) {
                    firstName = st.nextToken().trim();
           }
        }else{
          // no comma: first character is the first initial, the rest the last name
          initial = true;
          firstName = name.substring(0,1);
          lastName = name.substring(1);
        }
    }else{
       firstName = "";
       lastName = "";
    }

    if(!lastName.equals("")){
        try{
            if(dLink == null){
              dLink = new DataLink(m);
            }
            
            String secPI = "Select pelastname, pefirstname, pessn, pegensuffix, pemiddlename,recnum from personalinfo ";
            if(initial){
                secPI = secPI + "where pelastname = '"+StringUtil.scrub(lastName)+"' and pefirstname "+
                 " LIKE '"+StringUtil.scrub(firstName)+"%'"+distOpt +" limit 1";
            }else{
                secPI = secPI + "where pelastname = '"+StringUtil.scrub(lastName)+"' and pefirstname = '"+StringUtil.scrub(firstName)+"'"+distOpt +" limit 1";
            }
            ResultSet secRS = dLink.executeQuery(secPI,true);
            // Because of limit 1, only the first matching person is checked, and if that one has
            // no func, other matches are not tried.
            if(secRS.first()){
                recnum = makeString(secRS.getString("recnum"));
                String fxnCode = isANurse(recnum);
                if(!fxnCode.equals("")){
                    PFNAME = makeString(secRS.getString("pefirstname"));
                    PLNAME = makeString(secRS.getString("pelastname"));
                    PMIDNAME = makeString(secRS.getString("pemiddlename"));
                    PSUFFIX = makeString(secRS.getString("pegensuffix"));
                    PSSN = makeString(secRS.getString("pessn"));
                }else{
                  PFNAME = "";
                  PLNAME = "";
                  PMIDNAME = "";
                  PSUFFIX = "";
                  PSSN = "";
                }
            }else{
                PFNAME = "";
                PLNAME = "";
                PMIDNAME = "";
                PSUFFIX = "";
                PSSN = "";
            }
            secRS.close();
        }catch(SQLException sqle){
          System.out.println("In getNurseName and error: "+sqle);
        }
    }else{
     PFNAME = "";
     PLNAME = "";
     PMIDNAME = "";
     PSUFFIX = "";
     PSSN = "";
    
    }

   }




  /**
   * Copies the combo, the date fields and the radio choice into DISTRICT, DATEFROM, DATETO and
   * useDHHFile, which the run that follows uses, and stores them as preferences. The dates are
   * stored as typed, and USEDHH as "true" or "false". A failure to store is printed, and the
   * fields keep their new values.
   */
  private void saveSetup() {
     DISTRICT = StringUtil.scrub((String)districtJCB.getSelectedItem());
     DATEFROM = dateFromJTF.getText().toString();
     DATETO = dateToJTF.getText().toString();

     if(useDHHButton.isSelected()){
         useDHHFile = true;
     }else{
         useDHHFile = false;
     }



    String tempSave = ""+useDHHFile;
      try {
          Preference.setPreference("DISTRICT", DISTRICT);
          Preference.setPreference("DATEFROM", DATEFROM);
          Preference.setPreference("DATETO", DATETO);
          Preference.setPreference("USEDHH",tempSave);


      } catch (Exception e) {
          System.out.println("In saveSetup and "+e);
      }
    }

    /**
     * Restores the saved dates and file choice. A blank or "true" USEDHH selects the
     * pipe-delimited option, and anything else selects the other one. The district is not restored
     * here, so the combo starts on its first entry.
     */
    private void loadSetup() {
      try {
         DATEFROM = Preference.getPreference("DATEFROM").trim();

         DATETO = Preference.getPreference("DATETO").trim();

         String dhh = Preference.getPreference("USEDHH").trim();
         System.out.println("IN LOAD SETUP AND dhh = "+dhh);
         if(dhh.equals("") || dhh.equals("true")){
            useDHHButton.setSelected(true);
            useUnisysButton.setSelected(false);
         }else{
            useDHHButton.setSelected(false);
            useUnisysButton.setSelected(true);
         }

      } catch (SQLException see) {
          System.out.println("In loadSetup and "+see);
      }

     
}// end loadSetup

    /**
     * Fills a date field in three steps: GetADate takes the current text and yields the user's
     * date, FormatDate reformats it, and MiscFunctions.makeDate builds the text written back to
     * the field. If either class fails, an error dialog appears and the chain continues with an
     * empty string.
     */
    public void showDate(JTextField datetxt)
    {

        String curDateStr = datetxt.getText();
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }

        //GetADate produces a date in format to pass to the next class for processing
        String newDateStr = "";
        try {
            GetADate newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;
        } catch (Exception e) {
            String message = "Could not find class GetADate";
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        if (newDateStr == null) {
            newDateStr = "";
        }

        //FormatDate formats input date into final form
        String formDateStr = "";
        try {
            FormatDate fd = new FormatDate(newDateStr);
            formDateStr = fd.returnFormattedDate;
        } catch (Exception e) {
            String message = "Could not find class FormatDate";
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }

        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr); //display the final date results

    }

    //-------------------------------------------------------------------
    //                      getDateF
    private String getDateF() {
        String datefS = "";
        try {
          if(dLink == null){
            dLink = new DataLink(m);
          }

            String startstmt = "SELECT clstart FROM calendar WHERE clyear='" + getCurrentYear() + "' and cltype='10'";
            ResultSet datefRS = dLink.executeQuery(startstmt,true);

            System.out.println(startstmt);
            if (datefRS.first()) {
                datefRS.first();
                datefS = datefRS.getString("clstart") != null ? makeUserDate(datefRS.getString("clstart").trim()) : "";
            }
            if (datefS.equals("")) {
                datefS = getToday();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datefS;
    }

    //-------------------------------------------------------------------
    //                      getCurrentYear
    private String getCurrentYear() {
        String curDate = getToday(); // get todays date
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(2);
        String yearVal = "";
        String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(3, 5))));


        // curDate is MM/DD/YYYY, so characters 0-1 are the month and substring(8) is the last two
        // digits of the year.
        if (Integer.parseInt(curDate.trim().substring(0, 2)) < 7) {
            yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) - 1));
        } else {
            yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) + 1));
        }


        // Year digits 99 plus one format as "100", and this wraps the result to "00".
        if (yearVal.trim().equals("100")) {
            yearVal = "00";
        }
        String curYear = "";


        if (Integer.parseInt(curDate.trim().substring(0, 2)) < 7) {
            curYear = yearVal + "" + curDate.trim().substring(8);
        } else {
            curYear = curDate.trim().substring(8) + "" + yearVal;
        }


        return curYear;
    }

    //-------------------------------------------------------------------
    //                      getDateT
    private String getDateT() {
        String datetS = "";

        if(dLink == null){
            dLink = new DataLink(PAMSFrame.getConnection());
        }
        try {
            
            String startstmt = "SELECT clend FROM calendar WHERE clyear='" + getCurrentYear() + "' and cltype='10'";
            ResultSet datetRS = dLink.executeQuery(startstmt,true);
            if (datetRS.first()) {
                datetRS.first();
                datetS = datetRS.getString("clend") != null ? makeUserDate(datetRS.getString("clend").trim()) : "";
            }
            if (datetS.equals("")) {
                datetS = getToday();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datetS;
    }

    //-------------------------------------------------------------------
    //                              getToday
    private String getToday() {
        String returnDay = "";
        NumberFormat nf = NumberFormat.getInstance();
        Calendar date = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the + 1.
        int Month = date.get(Calendar.MONTH) + 1;
        int Day = date.get(Calendar.DAY_OF_MONTH);
        int Year = date.get(Calendar.YEAR);
        String stringMonth = String.valueOf(Month);
        if (Month < 10) {
            stringMonth = "0" + String.valueOf(Month);
        }
        String stringDay = String.valueOf(Day);
        if (Day < 10) {
            stringDay = "0" + String.valueOf(Day);
        }
        return returnDay = stringMonth + "/" + stringDay + "/" + Year;
    }

    /**
     * Both dialogs have no parent window and an empty title.
     */
    public void showInfoDialog(String msg) {
        JOptionPane.showMessageDialog(null, msg, "", JOptionPane.INFORMATION_MESSAGE);
    }

    public void showWarningDialog(String msg) {
        JOptionPane.showMessageDialog(null, msg, "", JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Disposes the frame. Settings are saved only by Okay, not on close.
     */
    public void close() {
        this.dispose();
    }
    /**
     * Same conversion as fixDate: a "YYYY-MM-DD" prefix becomes "MM/DD/YYYY", and null or short
     * input gives "".
     */
    private String makeUserDate(String date) {
        if (date == null) {
            return "";
        }
        if (date.length() < 10) {
            return "";
        }
        String year = date.substring(0, 4);
        String mon = date.substring(5, 7);
        String day = date.substring(8, 10);
        date = mon + "/" + day + "/" + year;
        return date;
    }

     /**
      * Rebuilds the first ten characters as "YYYY-MM-DD" from fixed positions, so whatever sits at
      * positions 4 and 7 becomes "-". Null or shorter input gives "".
      */
     private String makeProgramDate(String date) {
        if (date == null) {
            return "";
        }
        if (date.length() < 10) {
            return "";
        }
        String year = date.substring(0, 4);
        String mon = date.substring(5, 7);
        String day = date.substring(8, 10);
        date = year + "-" + mon + "-" + day;
        return date;
    }
}//end of class
