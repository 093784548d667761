package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;
import org.jfree.chart.ChartPanel;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.VOV2MDObjectArray;
import pams.misc.getSchool;
import pams.misc.secadd;
import pams.sped.seMisc;
import pams.sped.uJackSlider;
import pams.ui.UIButton;

import resource.ResourceManager;

public class heReports extends JFrame
{
    private String _CLASS = "heReports";
    private String _VERSION = "8.07.2013";

private JLabel jlblHeader = new JLabel("Report Name");
    public Timer timer;
    public uJackSlider jackBar;
    public boolean proceedB = true;
    public boolean reportStartedB = false;
    private ResourceManager rm = new ResourceManager();
    private discUtil du;
    miscPreferences  Preference;
    private boolean hasKP = false;
    private secadd thisAdd = null;
    PCLDataLink dlink2 = null;
    protected String DISTRICT = "";
    protected String SCHOOLNUM = "";
    protected String SCHOOLNAME = "";
    protected String YEAR = "";
    protected String Permit = "";
    private boolean USEDHHFILE;
    private JFrame selectFrame;
    private String Login = "NOLOGIN";
    private String reportNameS = "";

    private Toolkit tk = Toolkit.getDefaultToolkit();
    private Color green = new Color(102,153,153);
    private Color white = new Color(255, 255, 255);
    private Color lgtyellow = new Color(250,251,206);
    private Color aqua = new Color(204,255,255);
    private Color lgtgreen = new Color(204,255,204);

    private JCheckBox jcbMedicaid = new JCheckBox();
    //Radio Buttons
    private  JRadioButton jrdbtnStudentList = new JRadioButton();
    private  JRadioButton jrdbtnVisionList = new JRadioButton();
    private  JRadioButton jrdbtnHearingList = new JRadioButton();
    private  JRadioButton jrdbtnScoliosisList = new JRadioButton();
    private  JRadioButton jrdbtnMedicationList = new JRadioButton();
    private  JRadioButton jrdbtnIhpList = new JRadioButton();
    private  JRadioButton jrdbtnImmunizationList = new JRadioButton();
    private  JRadioButton jrdbtnHtWtList = new JRadioButton();
    private  JRadioButton jrdbtnAsthmaList = new JRadioButton();
    private  JRadioButton jrdbtnAllergiesList = new JRadioButton();
    private  JRadioButton jrdbtnDietList = new JRadioButton();
    private  JRadioButton jrdbtnDelinquentList = new JRadioButton();
    private  JRadioButton jrdbtnConditionsList  = new JRadioButton();
    private  JRadioButton jrdbtnGraphs  = new JRadioButton();
    private  JRadioButton jrdbtnYES  = new JRadioButton();
    private JRadioButton jrdbtnLess = new JRadioButton();
    private JRadioButton jrdbtnGreater = new JRadioButton();

    //Buttons
    private  JEditorPane jepInstructions = new JEditorPane();
    private  UIButton okButton = new UIButton("  Start / Stop  ", "Press to start or stop processing a report");
    private  UIButton printTableButton = new UIButton("  Print  ",  "Press Print to print the report");
    private  UIButton printLabelButton = new UIButton("  Labels  ",  "Press Labels to print labels");
    private  UIButton closeButton = new UIButton("  Close  ", "Press Close to quit the program");
    private  UIButton helpButton = new UIButton("  Help  ", "Press Help to view the help manual");
    private UIButton termsButton = new UIButton("  Terms  ",  "Press Terms to the program terms and conditions");
    private UIButton printYESButton = new UIButton("PR YES", "Press to print a YES (Year End Summary)report for all students selected");
    private UIButton SelectButton = new UIButton("  Select All  ",  "Press to select/unselect all rows in the table");
    boolean allNone =  true;
    private UIButton exportButton = new UIButton("Export",  "Export and Save File in other format");
    private JPanel tableCenterPanel;
    private String lessOrGreater = ">="; 
     
    //variables
    private JPanel buttonPanel;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private Master master;
    private DataLink dLink = null;
    private seMisc spedMisc;
    private String[][] race;
    private int rowCount =0;
    private ResultSet rs;
    private Vector headerV;
    private Vector tipsV;
    private int widths[];
    private Color colors[];
    private Vector dataV;
    private Vector itemsV;
    private Vector elementsV;
    private Vector codesV;
    private int maxValue;
    private JTable masterTable;
    //*********************************************
    //***** Important Application Variables
    //*********************************************
    private JComboBox jcmbxDistrict = new JComboBox();
    private JComboBox jcmbxSchool = new JComboBox();
    private JComboBox jcmbxYear = new JComboBox();
    private JComboBox jcmbxGradeF = new JComboBox();
    private JComboBox jcmbxGradeT = new JComboBox();
    private JComboBox ListBox = new JComboBox();
    private JTextField jtxtfldDateF  = new JTextField();
    private JTextField jtxtfldDateT  = new JTextField();
    private JLabel jlblDateF = new JLabel();
    private JLabel jlblDateT = new JLabel();
    private JComboBox jcmbxRace = new JComboBox();
    private JComboBox jcmbxSex = new JComboBox();
    private JComboBox jcmbxBirthday = new JComboBox();
    private JComboBox jcmbxCondition = new JComboBox();
    private JComboBox jcmbxImmunization = new JComboBox();
    private JComboBox jcmbxDelinquent = new JComboBox();
    private JComboBox jcmbxGraphs = new JComboBox();
    //Check Box
    private JCheckBox jckbxExempt = new JCheckBox();
    private JCheckBox jckbxNonExempt = new JCheckBox();
    private JCheckBox jckbxBothExempt = new JCheckBox();
    private JCheckBox jckbxComplete = new JCheckBox();
    private JCheckBox jckbxNonComplete = new JCheckBox();
    private JCheckBox jckbxBothComplete = new JCheckBox();
    private JCheckBox jckbxRef = new JCheckBox();
    private JCheckBox jckbxNonRef = new JCheckBox();
    private JCheckBox jckbxBothRef = new JCheckBox();
    private JCheckBox jckbxKm = new JCheckBox();
    private JCheckBox jckbxNonKm = new JCheckBox();
    private JCheckBox jckbxBothKm = new JCheckBox();


    private JCheckBox includeInactiveCB = new JCheckBox();
    private JCheckBox showHearingFailures  = new JCheckBox();
    private JCheckBox showVisionFailures  = new JCheckBox();
    private JCheckBox showScoliosisFailures  = new JCheckBox();
    private JCheckBox showHearingNT  = new JCheckBox();
    private JCheckBox showVisionNT = new JCheckBox();
    private JCheckBox showScoliosisNT = new JCheckBox();
    

    private JLabel jlblImmunization;
    private JLabel jlblDelinquent;
    private JLabel jlblGraphs;
    private JLabel jlblBirthday;
    private JLabel jlblCondition;
    
    private JLabel bmiLabel;
    private JTextField bmiField;
    
    private  JPanel setupPanel;
    private  String GRADEF="";
    private  String GRADET ="";
    private  String DATEF="";
    private  String DATET ="";
    private  String RACE="";
    private String SEX="";
    private String BIRTHDAY="";
    private String CONDITION="";
    private String GLOBALCONDITION="";
    private String VACCINE="";
    private String DELINQUENT="";
    private String GRAPHS="";
    private String EXEMPT="";
    private String COMPLETE="";
    private String REFER="";
    private String MEDICAID="";
    private String BMI="";
    private  Statement stmt;
    private boolean inactiveB =false;
    private boolean bmiB =false;
    private boolean vaccineB =false;
    private boolean delinquentB =false;
    private boolean graphsB =false;
    private boolean birthdayB =false;
    private boolean SHOWMEDICAID =false;
    private boolean conditionB =false;
    private boolean screenB =false;
    private boolean medicaidB =false;
    private boolean yesB =false;
    private boolean vision=false;
    private boolean hearing=false;
    private boolean scoliosis=false;
    private JLabel jlblNumRecs = new JLabel ("");
    private boolean printGraphsB = false;
    private JPanel hideP = new JPanel();
    private boolean[] columnsVisible = null;
    private String subTitleS = "";
    private String titleLeftUpperS= "";
    private String titleLeftLowerS = "";
    private ChartPanel chartP = null;
    JCheckBox tableASelCBox = new JCheckBox();

        private boolean DEBUG = false;
        private String prog = "heReports / ";

        JFrame parent;

    /**
     * Builds the report window for the given Master. Security and school settings come first,
     * because the preferences, statement and screen setup below all depend on DISTRICT, SCHOOLNUM,
     * Login and YEAR.
     */
    public heReports(Master m)
    {
        System.out.println(_CLASS + " Version = " + _VERSION);
        addWindowListener(new HeReportsClosure(this));
    this.master = m;
        //**********************************************
        //Get relevant School Info
        //**********************************************
         thisAdd = new secadd(this.master, "Health", "Health Reports");
          dlink2 = new PCLDataLink(this.master.getConnection());
          // With pk set to "Y", school, district, login and permission come from the secadd
          // lookup. Otherwise the user gets "RW" and the school comes from getSchool.
          if(this.master.pk.equalsIgnoreCase("Y")){
            hasKP = true;
            Permit = thisAdd.passType;
            SCHOOLNUM = thisAdd.schoolNumberS;
            DISTRICT  = thisAdd.schoolDistrictS;
            Login = thisAdd.login;
             // Permission "NA" shows the denial dialog and returns at once. None of the later
             // setup runs, so the frame is left without its controls.
             if(Permit.equals("NA"))
            {
                JDialog messWindow = new JDialog();

                Container tempCon = messWindow.getContentPane();

                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(Color.lightGray);

                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect," +
                        " Please Contact Administrator.", "", true, false);

                tempCon.add(WarningMessage);

                // Closing this dialog is handled by HeReportsClosure2, which is given both this
                // frame and the dialog.
                messWindow.addWindowListener(new HeReportsClosure2(this, messWindow));

                messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();
                return;
            }

          }else{
               Permit = "RW";
               Login = thisAdd.login;
               //Set Up the Preferences
               getSchool gs = new getSchool();
               DISTRICT = gs.getDistNum();
               SCHOOLNUM = gs.getSchoolNum();
              // This YEAR is overwritten a few lines below by getCurrYear, so this value is never
              // used afterwards.
              YEAR = gs.getCurrYear();
          }
          Preference = new miscPreferences (DISTRICT,SCHOOLNUM, Login, "heReports", this.master.getConnection());
           //**********************************************
          //Get Current Year
          //**********************************************
       getCurrYear GY = new getCurrYear(this.master.getConnection());
       // This runs on both branches, so YEAR always comes from getCurrYear on the master
       // connection.
       YEAR = GY.getDate();
        // The order matters: the statement is set up before codes are translated and before the
        // buttons and screen are built.
        getStatement();
        translateCodes();
        initButtons();
        setScreenDisplay();
   
   
    // A SQL error from setEligibilityFile is only logged. The window still opens with whatever
    // USEDHHFILE value was set.
    try {
            setEligibilityFile();
        } catch (SQLException ex) {
            Logger.getLogger(heReports.class.getName()).log(Level.SEVERE, null, ex);
        }
    
    System.out.println(jcmbxYear.getSelectedItem()); 
    }//Close Constructor
    
    /**
     * Reads the "heHealthSetup" preferences and sets USEDHHFILE. The preferences are keyed by
     * DISTRICT, SCHOOLNUM and Login, so this must run after the constructor has filled those in.
     */
    private void setEligibilityFile() throws SQLException {
        System.out.println("login = " + Login);
        System.out.println("DISCTRICT " + DISTRICT);
        System.out.println("SCHOOLNUM = " +SCHOOLNUM);
        // This replaces the "heReports" preference object made in the constructor. Anything later
        // that reads Preference sees the "heHealthSetup" set, not the "heReports" one.
        Preference = new miscPreferences(DISTRICT, SCHOOLNUM, Login, "heHealthSetup", this.master.getConnection());
        
        String trueOrFalse = "";
        try{
            rs =  Preference.getAllPreference("heHealthSetup");
            // No saved preferences means the DHH file is used by default
            if(!rs.first()){
            // This value is not final when there are no rows. trueOrFalse stays empty, so the
            // check after the try sets USEDHHFILE back to false.
            USEDHHFILE = true;
            }else{
            // The first() call above moved the cursor onto the first row. Rewinding here stops the
            // loop from skipping that row.
            rs.beforeFirst();
            while (rs.next()){

                // Null columns become empty strings so the equals checks and the later
                // equalsIgnoreCase never see null.
                String keyCode = (rs.getString("woparameter")!= null) ? rs.getString("woparameter").trim(): "";
                String keyValue = (rs.getString("wovalue")!= null) ? rs.getString("wovalue").trim() : "";

                System.out.println("keycode =" + keyCode + " keyvalue = " + keyValue);

                // If several rows carry "useDHH", the last one read wins.
                if(keyCode.equals("useDHH")){
                   trueOrFalse = keyValue;
                }

              }
        }
        }catch(SQLException sqle){
        // A SQL error is only printed. Whatever trueOrFalse held at that point still decides
        // USEDHHFILE below.
        System.out.println("error!!!!" + sqle);
         }
        System.out.println("trueorfalse = " + trueOrFalse);
        // Only the text "true", in any case, turns the DHH file on. Empty, missing or any other
        // value turns it off.
        if(trueOrFalse.equalsIgnoreCase("true")){
            USEDHHFILE = true;
        }
        else{
            USEDHHFILE = false;
        }
        System.out.println("USEDHHFILE = " + USEDHHFILE);
    }//End setEligibilityFile
    
    
     /**
      * Repeats the security lookup from the constructor. On "NA" it only builds an empty dialog,
      * which is never shown, and it does not return early.
      */
     private void CheckSecurity(){
        if(this.master.pk.equalsIgnoreCase("Y")){
            hasKP = true;
            // A new secadd is made here, so a second lookup happens each time this is called.
            thisAdd = new secadd(this.master, "Health", "Health Reports");
            Permit = thisAdd.passType;
             SCHOOLNUM = thisAdd.schoolNumberS;
             DISTRICT  = thisAdd.schoolDistrictS;
             Login = thisAdd.login;
             if(Permit.equals("NA"))
             {
                 JDialog messWindow = new JDialog();

                 Container tempCon = messWindow.getContentPane();

                 tempCon.setLayout(new GridLayout(1,1));
                 tempCon.setBackground(Color.lightGray);  
             }   
          }else{
                Permit = "RW";

                //Set Up the Preferences
                getSchool gs = new getSchool();
                
                DISTRICT = gs.getDistNum();
                
                SCHOOLNUM = gs.getSchoolNum();
                
                // On this branch YEAR comes from getSchool, not getCurrYear, which is unlike the
                // constructor.
                YEAR = gs.getCurrYear();

               // Only the non-"Y" branch resets Preference. On the "Y" branch the existing
               // preference object is kept.
               Preference = new miscPreferences (DISTRICT,SCHOOLNUM, Login, "heReports", this.master.getConnection());
          }
    }

      /**
       * Drops the reference to the current result set and disposes the frame. The result set
       * itself is not closed here.
       */
      final void exitForm(WindowEvent evt){
          
          
          try{
              rs = null;


        }catch(Exception e){
            e.printStackTrace();
        }
              dispose();

    }





/**
 * Splits a comma-separated header string and appends each trimmed token to the given vector, which
 * is also returned. For example, " Name, Grade ,Sex" adds "Name", "Grade" and "Sex".
 */
public Vector createTableHeaders(String stHeaders, Vector headers){

       // StringTokenizer skips empty tokens, so "A,,B" yields only two headers. A null or empty
       // string adds nothing.
       StringTokenizer tokenizer = new StringTokenizer(stHeaders, ",");
      // The token count is taken once before the loop, so the loop runs exactly as many times as
      // there are tokens.
      int len = tokenizer.countTokens();
        String s = "";
        for(int i = 0; i < len; i++){
            s = tokenizer.nextToken();
            // Anything isEmptyOrNull accepts is stored as an empty string rather than trimmed.
            if(MiscFunctions.isEmptyOrNull(s)){
                s = "";
            }else{
                s = s.trim();
            }
              headers.addElement(s);
        }//end for loop
    return headers;
}





}//main class
