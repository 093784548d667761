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
import pams.sped.seRowHeader;
import pams.sped.uJackSlider;
import pams.ui.UIButton;

import resource.ResourceManager;
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.HashMap;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSFrame;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.sped.seRedExport;
import pams.stumaster.stPrintMLabels;
import pams.ui.UIJasperViewer;
import javax.swing.JOptionPane;
import pams.misc.SwingWorker;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.text.NumberFormat;
import java.util.Date;
import java.text.SimpleDateFormat;
import pams.misc.manualReader;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import javax.swing.AbstractListModel;
import javax.swing.DefaultCellEditor;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.ListModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.CategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import pams.misc.ComboMenuBar;
import pams.misc.ExcelAdapter;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.Translate;
import pams.misc.miscTable;
import pams.misc.miscTableHide;
import pams.misc.FormatDate;
import pams.misc.GetADate;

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
        addWindowListener(new HeReportsWindowListener(this));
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

                // Closing this dialog is handled by HeReportsMessWindowListener, which is given both this
                // frame and the dialog.
                messWindow.addWindowListener(new HeReportsMessWindowListener(this, messWindow));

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





	private void setScreenDisplay() {
		
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension screen = tk.getScreenSize();

		// The window fills the screen width and leaves 30 pixels of height. For example, on a
		// 1920x1080 screen it is 1920x1050, placed at (0, 15).
		setSize(screen.width, screen.height - 30);
		setLocation(((screen.width - getWidth()) / 2),
				((screen.height - getHeight()) / 2));

		// The trailing spaces pad the title before the version and program name are appended.
		String title = "Health Reports                                            ";
		String program = 	"heReports";	
 
		setTitle(title + " " + _VERSION + " " + program);

		// header panel --------------------------------------------------------------------------- 
		
		JPanel headerPanel = new JPanel(new BorderLayout());
		headerPanel.setBackground(lgtyellow);

		jlblHeader.setForeground(Color.red);
		jlblHeader.setFont(new Font("Arial", Font.BOLD, 18));
		jlblHeader.setHorizontalAlignment(SwingConstants.CENTER);
		headerPanel.add(jlblHeader, BorderLayout.CENTER);
		headerPanel.setPreferredSize(new Dimension(screen.width, 35));
		headerPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

		// master panel ------------------------------------------------------------------------- 
		
		JPanel tablePanel = new JPanel(new BorderLayout());
		tablePanel.setBackground(green);

		// table center panel -------------------------------------------------------------------------------------- 
		
		tableCenterPanel = new JPanel(new GridLayout(1, 1));
		tableCenterPanel.setBackground(green);
		
		JPanel tableNorthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel tableNorthMainPanel = new JPanel(new GridLayout(2, 1));
		tableNorthMainPanel.setBackground(green);
		tableNorthPanel.setBackground(green);
		
		tableNorthMainPanel.add(headerPanel);
		tableNorthMainPanel.add(tableNorthPanel);
		jlblNumRecs.setBackground(green);
		jlblNumRecs.setForeground(Color.blue);
		tableNorthPanel.add(jlblNumRecs);

		JPanel tableEastPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		tableEastPanel.setBackground(green);
		
		JPanel tableWestPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		tableWestPanel.setBackground(green);
		
		JPanel tableSouthPanel = new JPanel(new BorderLayout());
		tableSouthPanel.setBackground(lgtyellow);
		tableSouthPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
		
		JPanel tableSouthPanelGreen = new JPanel(new FlowLayout(FlowLayout.LEFT));
		tableSouthPanelGreen.setBackground(green);
		
		JPanel tableSouthMainPanel = new JPanel(new GridLayout(2, 1));
		
		// left panel --------------------------------------------------------------------------------------------- 

		JPanel leftPanel = new JPanel(new BorderLayout()); 
		leftPanel.setBackground(lgtgreen);

		// -----------------------ListBox-----------------------------------------------------
		
		JLabel jlblList = new JLabel("List:");
		jlblList.setForeground(Color.black);
		jlblList.setPreferredSize(new Dimension(20, 17));
		jlblList.setMaximumSize(new Dimension(20, 17));
		
		Vector ReportV = new Vector();
		ReportV.addElement("Student");
		ReportV.addElement("Vision");
		ReportV.addElement("Hearing");
		ReportV.addElement("Scoliosis");
		ReportV.addElement("Medication");
		ReportV.addElement("IHP Due");
		ReportV.addElement("Immunization");
		ReportV.addElement("Height / Weight");
		ReportV.addElement("Asthma");
		ReportV.addElement("Allergies");
		ReportV.addElement("Diet");
		ReportV.addElement("Delinquent (Immunizations)");
		ReportV.addElement("Condition");
		ReportV.addElement("Year End Summary");
		ReportV.addElement("Graphs");
		
		ListBox = new JComboBox(ReportV);
		ListBox.setMaximumSize(new Dimension(20, 17));
		
		// ----------------------------instructions ----------------------------------------------------------
		
		JScrollPane instructionsScroll = new JScrollPane(jepInstructions, 
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, 
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		instructionsScroll.setBackground(Color.white);
		JPanel optionPanel = new JPanel(new GridLayout(1, 1, 5, 5));
		optionPanel.setBackground(lgtgreen);
		
		optionPanel.add(instructionsScroll);
		optionPanel.setPreferredSize(new Dimension(screen.width / 4, screen.height / 6));
		
		// Add spacing below instruction panel ---------------
		JPanel optionEmpty = new JPanel(new GridLayout(1, 1, 5, 5));
		optionEmpty.setBackground(lgtgreen);
		optionEmpty.setPreferredSize(new Dimension(screen.width / 4, 30));
		
		JLabel blank = new JLabel("   ");
		optionEmpty.add(okButton);
		
		optionPanel.setBorder(new TitledBorder(
				BorderFactory.createEtchedBorder(Color.white, Color.black),
				"Report Description/Instructions", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), Color.black));
		
			jepInstructions.setText("");
			jepInstructions.setEditable(false);
			jepInstructions.setContentType("text/html");
			
		// --------------------------------setupPanel--------------------------------------
		
		setupPanel = new JPanel(new GraphPaperLayout(new Dimension(21, 20)));
		setupPanel.setBackground(lgtgreen);
		setupPanel.setPreferredSize(new Dimension(screen.width / 4, (screen.height/3+40)));
		
		setupPanel.setBorder(new TitledBorder(
				BorderFactory.createEtchedBorder(Color.white, Color.black),
				"Report Setup Options", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, 
				new Font("Dialog", Font.BOLD, 12), Color.black));
		
		JScrollPane setupScroll = new JScrollPane(setupPanel,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, 
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

			JLabel jlblDistrict = new JLabel("District:");
			jlblDistrict.setForeground(Color.black);
			jlblDistrict.setPreferredSize(new Dimension(20, 17));
			jlblDistrict.setMaximumSize(new Dimension(20, 17));
			
			jcmbxDistrict = getDistricts();
			jcmbxDistrict.setMaximumSize(new Dimension(20, 17));

			JLabel jlblYear = new JLabel("Year:");
			jlblYear.setForeground(Color.black);
			jlblYear.setPreferredSize(new Dimension(20, 17));
			jlblYear.setMaximumSize(new Dimension(20, 17));
			
			jcmbxYear = getYears();
			jcmbxYear.setMaximumSize(new Dimension(20, 17));
			jcmbxYear.setSelectedItem(YEAR);
			// Changing the year rebuilds the school list for the currently selected district, the
			// same as changing the district does.
			jcmbxYear.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					jcmbxSchool.removeAllItems();
					getSchools(jcmbxDistrict.getSelectedItem().toString().trim());
				}
			});

			JLabel jlblRace = new JLabel("Race:");
			jlblRace.setForeground(Color.black);
			jlblRace.setPreferredSize(new Dimension(20, 12));
			jlblRace.setMaximumSize(new Dimension(20, 12));

			jcmbxRace = getRace();
			jcmbxRace.setMaximumSize(new Dimension(20, 12));
			
			JLabel jlblSex = new JLabel("Gender:");
			jlblSex.setForeground(Color.black);
			jlblSex.setPreferredSize(new Dimension(20, 17));
			jlblSex.setMaximumSize(new Dimension(20, 17));

			jcmbxSex = getSex();
			jcmbxSex.setMaximumSize(new Dimension(20, 17));

			JLabel jlblSchool = new JLabel("School:");
			jlblSchool.setForeground(Color.black);
			jlblSchool.setPreferredSize(new Dimension(20, 17));
			jlblSchool.setMaximumSize(new Dimension(20, 17));

			jcmbxSchool = new JComboBox();
			// jcmbxSchool must exist before getSchools fills it, and the district combo must
			// already have a selected item, or toString fails.
			getSchools(jcmbxDistrict.getSelectedItem().toString().trim());
			jcmbxSchool.setMaximumSize(new Dimension(20, 17));
			jcmbxDistrict.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					jcmbxSchool.removeAllItems();
					getSchools(jcmbxDistrict.getSelectedItem().toString().trim());
				}
			});
			
			JLabel jlblGradeF = new JLabel("Grade From:");
			jlblGradeF.setForeground(Color.black);
			jlblGradeF.setPreferredSize(new Dimension(20, 17));
			jlblGradeF.setMaximumSize(new Dimension(20, 17));

			jcmbxGradeF = getGrades();
			jcmbxGradeF.setMaximumSize(new Dimension(20, 17));

			JLabel jlblGradeT = new JLabel("Grade To:");
			jlblGradeT.setForeground(Color.black);
			jlblGradeT.setPreferredSize(new Dimension(20, 17));
			jlblGradeT.setMaximumSize(new Dimension(20, 17));
			
			jcmbxGradeT = getGrades();
			jcmbxGradeT.setMaximumSize(new Dimension(20, 17));
			
		// -------ROW JTEXTFIELD DATE
			
			jlblDateF = new JLabel("Date From:");
			jlblDateF.setForeground(Color.black);
			jlblDateF.setPreferredSize(new Dimension(20, 17));
			jlblDateF.setMaximumSize(new Dimension(20, 17));
			
			// Both date fields start at today. A double click (click count above 1) resets the
			// field to the current system date.
			jtxtfldDateF.setText(getToday());
			jtxtfldDateF.setMaximumSize(new Dimension(20, 17));
			jtxtfldDateF.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					if (me.getClickCount() > 1) {
						jtxtfldDateF.setText(showDate(currentSystemDate()));
					}
				}
			});
			
			jlblDateT = new JLabel("Date To:");
			jlblDateT.setForeground(Color.black);
			jlblDateT.setPreferredSize(new Dimension(20, 17));

			jtxtfldDateT.setText(getToday());
			jtxtfldDateT.setMaximumSize(new Dimension(20, 17));
			jtxtfldDateT.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					if (me.getClickCount() > 1) {
						jtxtfldDateT.setText(showDate(currentSystemDate()));
					}
				}
			});
			
		// -------ROW BIRTHDAY

			jlblBirthday = new JLabel("Birthday:");
			jlblBirthday.setForeground(Color.black);
			jlblBirthday.setPreferredSize(new Dimension(20, 17));
			
			jcmbxBirthday = getBirthday();
			jcmbxBirthday.setMaximumSize(new Dimension(20, 17));
			
			jcbMedicaid.setText("Show Only Medicaid");
			jcbMedicaid.setBackground(lgtgreen);
			jcbMedicaid.setForeground(Color.black);		
			jcbMedicaid.setMaximumSize(new Dimension(20, 17));
			
			jlblCondition = new JLabel("Medical:");
			jlblCondition.setForeground(Color.black);
			jlblCondition.setPreferredSize(new Dimension(20, 17));
			
			jcmbxCondition = getConditions();
			jcmbxCondition.setMaximumSize(new Dimension(20, 17));
			
			jlblImmunization = new JLabel("Vaccine:");
			jlblImmunization.setForeground(Color.black);
			jlblImmunization.setPreferredSize(new Dimension(20, 17));
			
			jcmbxImmunization= getImmunization();
			jcmbxImmunization.setMaximumSize(new Dimension(20, 17));
			
			jlblDelinquent = new JLabel("Vaccine:");
			jlblDelinquent.setForeground(Color.black);
			jlblDelinquent.setPreferredSize(new Dimension(20, 17));
			
			jcmbxDelinquent = getDelinquent();
			jcmbxDelinquent.setMaximumSize(new Dimension(20, 17));
			
			jlblGraphs = new JLabel("Graph: ");
			jlblGraphs.setForeground(Color.black);
			jlblGraphs.setPreferredSize(new Dimension(20, 17));
			
			jcmbxGraphs = getGraphs();
			jcmbxGraphs.setMaximumSize(new Dimension(20, 17));

			// The ButtonGroup makes the three check boxes exclusive. "Both" is selected by
			// default, so the group always starts with a choice. The same pattern follows for RF,
			// KM and CMP.
			ButtonGroup exemptBg = new ButtonGroup();
			jckbxExempt.setText("EX");
			jckbxExempt.setBackground(lgtgreen);
			jckbxExempt.setForeground(Color.black);		
			exemptBg.add(jckbxExempt);
		
			jckbxNonExempt.setText("Non-EX");
			jckbxNonExempt.setBackground(lgtgreen);
			jckbxNonExempt.setForeground(Color.black);		
			exemptBg.add(jckbxNonExempt);
			
			jckbxBothExempt.setText("Both");
			jckbxBothExempt.setBackground(lgtgreen);
			jckbxBothExempt.setForeground(Color.black);		
			exemptBg.add(jckbxBothExempt);
			jckbxBothExempt.setSelected(true);
			
			ButtonGroup refBg = new ButtonGroup();
			jckbxRef.setText("RF");
			jckbxRef.setToolTipText("Refferred to Physician");
			jckbxRef.setBackground(lgtgreen);
			jckbxRef.setForeground(Color.black);		
			refBg.add(jckbxRef);
		
			jckbxNonRef.setText("Not RF");
			jckbxNonRef.setBackground(lgtgreen);
			jckbxNonRef.setForeground(Color.black);		
			refBg.add(jckbxNonRef);
			
			jckbxBothRef.setText("Both");
			jckbxBothRef.setBackground(lgtgreen);
			jckbxBothRef.setForeground(Color.black);		
			refBg.add(jckbxBothRef);
			jckbxBothRef.setSelected(true);
			
			ButtonGroup kmBg = new ButtonGroup();
			jckbxKm.setText("KM");
			jckbxKm.setToolTipText("KidMed");
			jckbxKm.setBackground(lgtgreen);
			jckbxKm.setForeground(Color.black);		
			kmBg.add(jckbxKm);
		
			jckbxNonKm.setText("Not KM");
			jckbxNonKm.setToolTipText("Not KidMed");
			jckbxNonKm.setBackground(lgtgreen);
			jckbxNonKm.setForeground(Color.black);		
			kmBg.add(jckbxNonKm);
			
			jckbxBothKm.setText("Both");
			jckbxBothKm.setBackground(lgtgreen);
			jckbxBothKm.setForeground(Color.black);		
			kmBg.add(jckbxBothKm);
			jckbxBothKm.setSelected(true);
			
			ButtonGroup completeBg = new ButtonGroup();
			jckbxComplete.setText("CMP");
			jckbxComplete.setToolTipText("Complete");
			jckbxComplete.setBackground(lgtgreen);
			jckbxComplete.setForeground(Color.black);		
			completeBg.add(jckbxComplete);
			
			jckbxNonComplete.setText("In-CMP");
			jckbxNonComplete.setToolTipText("In-Complete");
			jckbxNonComplete.setBackground(lgtgreen);
			jckbxNonComplete.setForeground(Color.black);		
			completeBg.add(jckbxNonComplete);
			
			jckbxBothComplete.setText("Both");
			jckbxBothComplete.setBackground(lgtgreen);
			jckbxBothComplete.setForeground(Color.black);		
			completeBg.add(jckbxBothComplete);
			jckbxBothComplete.setSelected(true);
			
			bmiLabel = new JLabel("BMI");
			bmiLabel.setBackground(lgtgreen);
			bmiLabel.setForeground(Color.black);
			
			bmiField = new JTextField();
			bmiField.setHorizontalAlignment(JTextField.RIGHT);
			// The field text and BMI both start at "0", so they agree before the user edits the
			// field.
			bmiField.setText("0");
			BMI = "0";
			
			ButtonGroup weight = new ButtonGroup();
			// ">=" is the default comparison, and the group keeps exactly one of the two selected.
			jrdbtnGreater.setText(">=");
			jrdbtnGreater.setSelected(true);
			jrdbtnGreater.setBackground(lgtgreen);
			jrdbtnGreater.setForeground(Color.black);
			weight.add(jrdbtnGreater);
		
			jrdbtnLess.setText("<=");
			jrdbtnLess.setBackground(lgtgreen);
			jrdbtnLess.setForeground(Color.black);
			weight.add(jrdbtnLess);
			
			showVisionFailures.setText("Show Failures Only");
			showVisionFailures.setBackground(lgtgreen);
			showVisionFailures.setForeground(Color.black);
		
			showHearingFailures.setText("Show Failures Only");
			showHearingFailures.setBackground(lgtgreen);
			showHearingFailures.setForeground(Color.black);
			
			showScoliosisFailures.setText("Show Failures Only");
			showScoliosisFailures.setBackground(lgtgreen);
			showScoliosisFailures.setForeground(Color.black);
			
			showVisionNT.setText("Show Not Tested Only");
			showVisionNT.setBackground(lgtgreen);
			showVisionNT.setForeground(Color.black);
			
			showHearingNT.setText("Show Not Tested Only");
			showHearingNT.setBackground(lgtgreen);
			showHearingNT.setForeground(Color.black);
		
			showScoliosisNT.setText("Show Not Tested Only");
			showScoliosisNT.setBackground(lgtgreen);
			showScoliosisNT.setForeground(Color.black);
		
		// "failures only" and "not tested only" exclude each other
		showVisionFailures.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (showVisionFailures.isSelected()) {
					showVisionNT.setSelected(false);
				}		
			}
		});
		
		showVisionNT.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (showVisionNT.isSelected()) {
					showVisionFailures.setSelected(false);
				}		
			}
		});
		
		showHearingFailures.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (showHearingFailures.isSelected()) {
					showHearingNT.setSelected(false);
				}
			}
		});
		
		showHearingNT.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (showHearingNT.isSelected()) {
					showHearingFailures.setSelected(false);
				}
			}
		});
		
		showScoliosisFailures.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (showScoliosisFailures.isSelected()) {
					showScoliosisNT.setSelected(false);
				}
			}
		});
		
		showScoliosisNT.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (showScoliosisNT.isSelected()) {
					showScoliosisFailures.setSelected(false);
				}
			}
		});
		
		// include inactive students:
		
			includeInactiveCB.setText("Include Inactive");
			includeInactiveCB.setBackground(lgtgreen);
			includeInactiveCB.setForeground(Color.black);
				
		// add fields to the panel ------------------------------------------------------------------------------
		
		setupPanel.add(jlblList, new Rectangle(0, 0, 6, 1));
			setupPanel.add(ListBox, new Rectangle(6, 0, 14, 1));

		setupPanel.add(jlblYear, new Rectangle(0, 1, 6, 1));
			setupPanel.add(jcmbxYear, new Rectangle(6, 1, 14, 1));
			
		setupPanel.add(jlblDistrict, new Rectangle(0, 2, 6, 1));
			setupPanel.add(jcmbxDistrict, new Rectangle(6, 2, 14, 1));

		setupPanel.add(jlblSchool, new Rectangle(0, 3, 6, 1));
			setupPanel.add(jcmbxSchool, new Rectangle(6, 3, 14, 1));

		setupPanel.add(jlblRace, new Rectangle(0, 4, 6, 1));
			setupPanel.add(jcmbxRace, new Rectangle(6, 4, 14, 1));

		setupPanel.add(jlblSex, new Rectangle(0, 5, 6, 1));
			setupPanel.add(jcmbxSex, new Rectangle(6, 5, 14, 1));

		setupPanel.add(jlblGradeF, new Rectangle(0, 6, 6, 1));
			setupPanel.add(jcmbxGradeF, new Rectangle(6, 6, 14, 1));

		setupPanel.add(jlblGradeT, new Rectangle(0, 7, 6, 1));
			setupPanel.add(jcmbxGradeT, new Rectangle(6, 7, 14, 1));
			
			// loadSetup runs after every setup control is built and placed, so the saved values
			// have controls to go into.
			loadSetup();
			
		// build main panel  -----------------------------------------------------------------------------
		
		JPanel reportmainPanel = new JPanel(new BorderLayout());
		reportmainPanel.setBackground(lgtgreen);
		reportmainPanel.add(setupScroll, BorderLayout.NORTH);
		reportmainPanel.setPreferredSize(new Dimension(screen.width / 4, (5 * screen.height / 6) - 30));
		
		// add panels to folder ------------------------------------------------------------------------
		
		leftPanel.add(optionPanel, BorderLayout.NORTH);
		// A Swing component has only one parent. Adding setupPanel here takes it out of
		// setupScroll, so it is shown without that scroll pane.
		leftPanel.add(setupPanel, BorderLayout.CENTER);	
		leftPanel.add(optionEmpty, BorderLayout.SOUTH);
			
		reportNameS = "Report Name";
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				
				    System.out.println(" start / stop button has been pressed");
				
					// Start and stop share this button. While reportStartedB is true, a press only
					// clears proceedB. This handler does nothing else to end a run that is already
					// going.
					String select = makeString(ListBox.getSelectedItem().toString());
					
					// Reset on every press so that only a Graphs run sends the print button to the
					// chart. Every other report prints the table.
					printGraphsB = false;
					
					if (reportStartedB == true) {
						proceedB = false;
					} else {
						
						proceedB = true;
						// delete existing table -------------------------------
						int components = tableCenterPanel.getComponentCount();
						if (components > 0) {
							tableCenterPanel.remove(0);
							tableCenterPanel.repaint();
						}
						// The fields (GRADEF, RACE, CONDITION and the rest) are read from the
						// controls first and then saved. Swapping these two calls would save the
						// previous settings instead of the ones this run uses.
						getFromSetup();
						saveSetup();
						
						// Dispatch depends on the exact entry text in ReportV. "Height / Weight",
						// "IHP Due", "Year End Summary" and "Delinquent (Immunizations)" are
						// matched with contains. The others must match exactly, so renaming a list
						// entry needs a matching change here.
						if (select.equals("Allergies")) {
							subTitleS = "";
							AllergiesReport();
						} else if (select.equals("Asthma")) {
							subTitleS = "";
							AsthmaReport();
						} else if (select.equals("Diet")) {
							subTitleS = "";
							DietReport();
						} else
						if (select.equals("Hearing")) {
							subTitleS = "";
							HearingReport();
						} else if (select.contains("Height")) {
							subTitleS = "";
							HeightWeightReport();
						} else if (select.contains("IHP")) {
							subTitleS = "";
							IHPReport();
						} else if (select.equals("Immunization")) {
							subTitleS = "";
							ImmunizationReport();
						} else if (select.equals("Medication")) {
							subTitleS = "";
							MedicationReport();
						} else if (select.equals("Scoliosis")) {
							subTitleS = "";
							ScoliosisReport();
						} else if (select.equals("Student")) {
							subTitleS = "";
							StudentListReport();
						} else if (select.equals("Vision")) {
							subTitleS = "";
							VisionReport();
						} else if (select.contains("Year")) {
							subTitleS = "";
							testProcedure20();
						} else if (select.contains("Delinquent")) {
							subTitleS = "";
							// DELINQUENT is taken from the combo only when delinquentB is set.
							// Otherwise the value already in the field is passed unchanged.
							if (delinquentB) {
								DELINQUENT = jcmbxDelinquent.getSelectedItem().toString().trim();
							}
							if (DEBUG) System.out.println(prog + "703" +DELINQUENT);
							DelinquentAllReport(DELINQUENT);
						} else if (select.equals("Graphs")) {
							subTitleS = "";
							// GRAPHS is refreshed from the combo only when graphsB is set.
							if (graphsB) {
								GRAPHS = jcmbxGraphs.getSelectedItem().toString().trim();
							}
							// This tells the print button to print chartP rather than masterTable.
							printGraphsB = true;
							testGraphs();
						} else if (select.equals("Condition")) {
							
							// CONDITION must be non-null here. "ALL" leaves the subtitle empty,
							// and any other value becomes the subtitle.
							if (CONDITION.equals("ALL")) {
								subTitleS = "";
							} else {
								subTitleS = CONDITION;
							}
							
							MedicalConditionReport();
						}
						
					}
				}
		});
	 
		
		// button panel --------------------------------------------------------------------------------
		
		int width2 = 0;
		if (screen.width / 4 < 250) {
			width2 = 250;
		} else {
			width2 = screen.width / 4;
		}
		
		leftPanel.setPreferredSize(new Dimension(screen.width / 4, screen.height));
		leftPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

		buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		buttonPanel.setBackground(lgtyellow);

		// ... for the gauge bar:
		JPanel barPanel = new JPanel(new BorderLayout());
		barPanel.setBackground(lgtyellow);

		JPanel barEastPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		barEastPanel.setBackground(lgtyellow);
		barEastPanel.setPreferredSize(new Dimension(4, 1));

		JPanel barWestPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		barWestPanel.setBackground(lgtyellow);
		barWestPanel.setPreferredSize(new Dimension(4, 1));

		JPanel barNorthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		barNorthPanel.setBackground(lgtyellow);
		barNorthPanel.setPreferredSize(new Dimension(1, 4));

		JPanel barSouthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		barSouthPanel.setBackground(lgtyellow);
		barSouthPanel.setPreferredSize(new Dimension(1, 4));

		JPanel barCenterPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		barCenterPanel.setBackground(lgtyellow);
		barCenterPanel.setPreferredSize(new Dimension(110, 27));

		// The gauge runs from 0 to 100.
		jackBar = new uJackSlider(3);
		jackBar.setMinimum(0);
		jackBar.setMaximum(100);
		jackBar.setPreferredSize(new Dimension(110, 27));

		barCenterPanel.add(jackBar);
		barPanel.add(barCenterPanel, BorderLayout.CENTER);
		barPanel.add(barNorthPanel, BorderLayout.NORTH);
		barPanel.add(barSouthPanel, BorderLayout.SOUTH);
		barPanel.add(barEastPanel, BorderLayout.EAST);
		barPanel.add(barWestPanel, BorderLayout.WEST);

		// The right side gets three quarters of the screen, split 5/6 for buttons and 1/6 for the
		// gauge. For example, at width 1280: width = 960, buttons 800, bar 160.
		int width = screen.width - screen.width / 4;

		buttonPanel.setPreferredSize(new Dimension((width * 5) / 6, 30));
		barPanel.setPreferredSize(new Dimension(width / 6, 25));
		tableSouthPanel.setPreferredSize(new Dimension((3 * screen.width) / 4, 35));

		printTableButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// printGraphsB is set only by a Graphs run, so a chart is printed only while one
				// is showing.
				if (printGraphsB) {
					chartP.createChartPrintJob();
				} else {
					
					int row[] = masterTable.getSelectedRows();
					boolean rowB = true;
					int lastCount = masterTable.getSelectedRowCount();
					if (row.length == 0) {
						for (int i = 0; i < lastCount; i++) {
							row[i] = i;
						}
						rowB = false;
					}
					
					// The titles are built from the field values at the moment of printing. These
					// are the values getFromSetup read on the last start.
					titleLeftUpperS = "School: " + SCHOOLNUM + " " + SCHOOLNAME
							+ " District: " + DISTRICT;
					titleLeftLowerS = "Year:" + YEAR + " Grade:" + GRADEF + " - " + GRADET + " Race: " + RACE
							+ " Sex: " + SEX;
					
					String titleS = jlblHeader.getText().toString().toUpperCase();
					
					String title = "HEALTH " + titleS;
					
					String subheader = "";
					String topleft1 = "Sch: " + SCHOOLNUM + " " + SCHOOLNAME;
					String topleft2 = "Dist: " + DISTRICT + " Race: " + RACE + " Sex: " + SEX;
					String topleft3 = "Year: " + YEAR + " Grade: " + GRADEF + " - " + GRADET;
					String topright2 = "";
					String topright3 = prog + " " + _VERSION;
					String bottomleft1 = "";
					String bottomleft2 = "HEALTH " + titleS;
					String bottomright1 = "";

					if (DEBUG) System.out.println(prog + " title - "+title);
					if (DEBUG) System.out.println(prog + " subheader - "+subheader);
					if (DEBUG) System.out.println(prog + " topleft1 - "+topleft1);
					if (DEBUG) System.out.println(prog + " topleft2 - "+topleft2);
					if (DEBUG) System.out.println(prog + " topleft3 - "+topleft3);
					if (DEBUG) System.out.println(prog + " topright2 - "+topright2);
					if (DEBUG) System.out.println(prog + " topright3 - "+topright3);
					if (DEBUG) System.out.println(prog + " bottomleft1 - "+bottomleft1);
					if (DEBUG) System.out.println(prog + " bottomleft2 - "+bottomleft2);
					if (DEBUG) System.out.println(prog + " bottomright1 - "+bottomright1);

					
					// The report is produced by constructing the object, so the reference itself
					// is not used.
					@SuppressWarnings("unused")
					miscPrintJasperReport printTable = new miscPrintJasperReport(masterTable,
					1, title, subheader, topleft1, topleft2,
					 topleft3, topright2, topright3, bottomleft1, 
					 bottomleft2, bottomright1, 7, 7);
				}
					
			}
		});
		printLabelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
	
					int row[] = masterTable.getSelectedRows();
					boolean rowB = true;
					int lastCount = masterTable.getSelectedRowCount();
					if (row.length == 0) {
						for (int i = 0; i < lastCount; i++) {
							row[i] = i;
						}
						rowB = false;
					}
					
					PreparedStatement addPS = null;
					String addQuery = "";
					ResultSet addRs = null;
					
					try {
						
						String nameS = "";
						String sidnoS = "";
						String address1S = "";
						String address2S = "";
						String cityS = "";
						String stateS = "";
						String zipS = "";
						
						int colCount = masterTable.getColumnCount();
						int namePos = 0;
						int sidnoPos = 0;
					    String colName = "";
				        // Columns are found by header text. If "STUDENT NAME" or "SIDNO" is
				        // absent, the position stays 0 and the first column is read instead.
				        for(int c=0; c<colCount; c++) {
				            colName = masterTable.getColumnName(c);
				            if (colName.equals("STUDENT NAME")) {
				            	namePos = c;
				            }
				            if (colName.equals("SIDNO")) {
				            	sidnoPos = c;
				            }
				         } 
						
						// A new DataLink is created on each press.
						dLink = new DataLink(master);
						Vector addressV = new Vector(1, 1);
					
						int rowCount = 0;
						if (rowB) {
							rowCount = row.length;
						} else {
							rowCount = masterTable.getRowCount();
						}
						for (int z = 0; z < rowCount; z++) {
							if (rowB) {
								nameS = masterTable.getValueAt(row[z],namePos).toString();
								sidnoS = masterTable.getValueAt(row[z],sidnoPos).toString();
							} else {
								nameS = masterTable.getValueAt(z,namePos).toString();
								sidnoS = masterTable.getValueAt(z,sidnoPos).toString();
							}
						
								// Rows come back ordered by stldate, so last() picks the row with
								// the greatest stldate for that student, year and district. last()
								// needs a result set that can scroll.
								addQuery = "SELECT staddress1, staddress2, stcity, ststate, stzip, stldate FROM stu0001 "
									+ "WHERE stsidno = ? and styear = ?  "
									+ "and stdistrict = ? "
									+ "ORDER BY stldate";
								
								addPS = dLink.prepareStatement(addQuery, true);
								addPS.setString(1, sidnoS);
								addPS.setString(2, YEAR);
								addPS.setString(3, DISTRICT);
								addRs = addPS.executeQuery();
								
								// A student with no row for this year and district gets no label,
								// so the label count can be smaller than the row count.
								if(addRs.last()) {
									address1S = makeString(addRs.getString("staddress1"));
									address2S = makeString(addRs.getString("staddress2"));
									cityS = makeString(addRs.getString("stcity"));
									stateS = makeString(addRs.getString("ststate"));
									zipS = makeString(addRs.getString("stzip"));
				
									Vector rowV = new Vector(1, 1);
									rowV.addElement(nameS);
									rowV.addElement(address1S);
									rowV.addElement(address2S);
									rowV.addElement(cityS);
									rowV.addElement(stateS);
									rowV.addElement(zipS);
									addressV.add(rowV);
								}
						}
						@SuppressWarnings("unused")
						stPrintMLabels printLabels = new stPrintMLabels(addressV, 1);
					} catch (Exception pe) {
						System.out.println(prog + "Error Printing Labels: " + pe.getMessage());
					}
				}
			});
		
		printYESButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
					
				dLink = new DataLink(master);
				Vector selectedRows = new Vector();
				
				// rows whose first column is checked
				for (int i = 0; i < masterTable.getRowCount(); i++) {
					if (masterTable.getValueAt(i, 0).toString().equals("true")) {
						selectedRows.addElement(String.valueOf(i));
					}
				}
				
				int row[] = new int[selectedRows.size()];
				for (int i = 0; i < selectedRows.size(); i++) {
					row[i] = Integer.parseInt(selectedRows.elementAt(i).toString());
				}
				
					boolean rowB = true;
					int lastCount = masterTable.getSelectedRowCount();
					if (DEBUG) System.out.println(prog+" lastCount - "+lastCount);
					if (row.length == 0) {
						for (int i = 0; i < lastCount; i++) {
							row[i] = i;
							if (DEBUG) System.out.println(prog+" rowPrint - "+row + " i "+ i);
						}
						rowB = false;
					}
				
					JasperPrint print;
					String stnameyes = "";
					String styearyes = "";
					String stsidnoyes = "";
					String stgradeyes = "";
					String stschoolyes = "";
					String sthomeroomyes = "";
					
					int colCount = masterTable.getColumnCount();
					int namePos = 0;
					int sidnoPos = 0;
				    String colName = "";
			        for(int c=0; c<colCount; c++) {
			            colName = masterTable.getColumnName(c);
			            if (colName.equals("STUDENT NAME")) {
			            	namePos = c;
			            }
			            // This handler looks for a column named "SID", while the label handler
			            // looks for "SIDNO". If the name is not found, column 0 is used.
			            if (colName.equals("SID")) {
			            	sidnoPos = c;
			            }
			        } 
					
					Vector styesV = new Vector(1, 1);
					Vector headerV = new Vector(1, 1);
					headerV.add("stsidno");
					headerV.add("sthomeroom");
					headerV.add("stgrade");
					headerV.add("stschool");
					headerV.add("styear");
					headerV.add("stuName");

					int rowCount = 0;
					if (rowB) {
						rowCount = row.length;
					} else {
						rowCount = masterTable.getRowCount();
					}
					for (int z = 0; z < rowCount; z++) {
						if (rowB) {
							stnameyes = masterTable.getValueAt(row[z],namePos).toString();
							stsidnoyes = masterTable.getValueAt(row[z],sidnoPos).toString();
						} else {
							stnameyes = masterTable.getValueAt(z,namePos).toString();
							stsidnoyes = masterTable.getValueAt(z,sidnoPos).toString();
						}
						
						String addquery = "";
						ResultSet addRs = null;
							addquery = "SELECT stsidno, sthomeroom, stgrade, stschool, styear, stlname, stfname FROM stu0001 WHERE stsidno = ? "
										+ "and styear = ? "
										+ "and stdistrict = ?"
										+ " ORDER BY stsidno";
							if (DEBUG)	System.out.println(prog+"QUERY: " +addquery);
							JTable mth = null; 
							try {
								PreparedStatement addPS = dLink.prepareStatement(addquery, true);
								addPS.setString(1, stsidnoyes);
								addPS.setString(2, YEAR);
								addPS.setString(3, DISTRICT);
								addRs = addPS.executeQuery();
								// Inside the loop, last() jumps straight to the final row, so the
								// body runs once and adds only the last row for each student. Rows
								// are ordered by stsidno.
								if(addRs.first()) {
									addRs.last();
									addRs.getRow();
									addRs.beforeFirst();
								
										while (addRs.next()) {
											if (addRs.last()) {	
											stsidnoyes = makeString(addRs.getString("stsidno"));
											sthomeroomyes = makeString(addRs.getString("sthomeroom"));
											stgradeyes = makeString(addRs.getString("stgrade"));
											stschoolyes = makeString(addRs.getString("stschool"));
											styearyes = makeString(addRs.getString("styear"));
											stnameyes = makeString(addRs.getString("stlname")).trim() + "," +makeString(addRs.getString("stfname")).trim();
											Vector rowVstu = new Vector(1, 1);
											rowVstu.add(stsidnoyes);
											rowVstu.add(sthomeroomyes);
											rowVstu.add(stgradeyes);
											rowVstu.add(stschoolyes);
											rowVstu.add(styearyes);
											rowVstu.add(stnameyes);						
											// A clone is stored because rowVstu is cleared right
											// after. Without the clone the stored row would be
											// empty.
											styesV.addElement(rowVstu.clone());
											rowVstu.clear();
											}
										}
									} 
							} catch(SQLException D) {
								D.printStackTrace();
							}
							
						}

					// The scalar parameters hold whatever the last processed student left in these
					// variables. The per-student rows travel in TBLYES.
					HashMap hm = new HashMap();
					JTable mth = new JTable(styesV, headerV);
					
					if (DEBUG)	System.out.println(prog+"----------------------------------------------------");
					if (DEBUG)	System.out.println(prog+" styesV: "+styesV.size()+ "  headerV: "+headerV.size());
					for(int i=0;i<mth.getRowCount();i++){
						// Six columns, matching the six entries in headerV.
						for(int j=0;j<6;j++){
							if (DEBUG)	System.out.println(prog+"1090"+mth.getValueAt(i, j));	
						}	
					}
					for(int i=0;i<headerV.size();i++){
						if (DEBUG)	System.out.println(prog+"//"+headerV.elementAt(i));	
					}
					if (DEBUG)	System.out.println(prog+"");
					JRTableModelDataSource jrtmdsFred = new JRTableModelDataSource(mth.getModel());
					
					if (DEBUG)	System.out.println(prog+" "+mth.getValueAt(0, 0));
					if (DEBUG)	System.out.println(prog+"----------------------------------------------------");
	
					// The subreport path and the .jasper file are relative, so they resolve
					// against the working directory.
					hm.put("SUBREPORT_DIR", "commtxt/");
					hm.put("TBLYES", jrtmdsFred);
					hm.put("SIDNO",stsidnoyes);
					hm.put("HOMEROOM",sthomeroomyes);
					hm.put("GRADE",stgradeyes);
					hm.put("SCHOOL",stschoolyes);
					hm.put("YEAR",styearyes);
					hm.put("FULLNAME",stnameyes);
					Connection con = PAMSFrame.getConnection();
					hm.put("REPORT_CON", con);
					if (DEBUG)	System.out.println(prog+"<HM>" + "sidno='" +stsidnoyes +"' " + "fullname='" +stnameyes +"'");
					try {
						if (DEBUG)	System.out.println(prog+"1113");
						// The same data source is passed both as the TBLYES parameter and as the
						// main data source.
						print = JasperFillManager.fillReport("commtxt/heYESReport.jasper", hm, jrtmdsFred);
						UIJasperViewer.viewReport(print, false);
					} catch(JRException ex) {
						ex.printStackTrace();
					}
				}
			});
		
		SelectButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				Selection();
			}
		});
		SelectButton.setBackground(lgtyellow);
		SelectButton.setSize(new Dimension(340, 25));
		
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {

				// rs is cleared before the frame is disposed.
				rs = null;
				dispose();
			}
		});
		
		exportButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// Export runs only when the dialog returns with proceedB set.
				seRedExport redBox = new seRedExport(selectFrame);
				if (redBox.proceedB) {
					spedMisc.createExportFile(masterTable, selectFrame, parent);
				}
			}
		});
		
		helpButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// A wait cursor is shown while the help screen is built, then the default cursor
				// is restored.
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				@SuppressWarnings("unused")
				ApplicationHelpScreen helpScreen = new ApplicationHelpScreen("helpHealth");
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		});

		termsButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					@SuppressWarnings("unused")
					miscDoTerms terms = new miscDoTerms();
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				} catch (Exception termsEx) {
					System.out.println(prog + "in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
					System.out.println(prog + "Unable to run program 'miscDoTerms'");
				}
			}
		});
		
		hideP.setBackground(lgtyellow);
		
		printTableButton.setPreferredSize(new Dimension(70, 25));
		exportButton.setPreferredSize(new Dimension(70, 25));
		printLabelButton.setPreferredSize(new Dimension(70, 25));		
		closeButton.setPreferredSize(new Dimension(70, 25));
		helpButton.setPreferredSize(new Dimension(70, 25));
		termsButton.setPreferredSize(new Dimension(70, 25));
		buttonPanel.add(printTableButton);
		buttonPanel.add(printLabelButton);
		buttonPanel.add(helpButton);
		buttonPanel.add(termsButton);
		buttonPanel.add(closeButton);
		buttonPanel.add(hideP);
		tableSouthPanel.add(buttonPanel, BorderLayout.CENTER);
		tableSouthPanel.add(barPanel, BorderLayout.EAST);

		tableSouthMainPanel.add(tableSouthPanelGreen);
		tableSouthMainPanel.add(tableSouthPanel);
		
		tablePanel.add(tableNorthMainPanel, BorderLayout.NORTH);
		tablePanel.add(tableEastPanel, BorderLayout.EAST);
		tablePanel.add(tableWestPanel, BorderLayout.WEST);
		tablePanel.add(tableCenterPanel, BorderLayout.CENTER);
		tablePanel.add(tableSouthMainPanel, BorderLayout.SOUTH);
		
		getContentPane().add(tablePanel, BorderLayout.CENTER);
		getContentPane().add(leftPanel, BorderLayout.WEST);
		
		// The listener is attached before the selection below, so selecting index 0 reaches
		// MyChangeHandler and prepares the panel for the first entry.
		ListBox.addActionListener (new ActionListener () {
            public void actionPerformed(ActionEvent ae) {
            	MyChangeHandler(ae);
            }
        });
		
		ListBox.setSelectedIndex(0);
		
		// The frame is shown only after every panel and listener is in place.
		setVisible(true);
	}

	public void getFromSetup(){
		YEAR = jcmbxYear.getSelectedItem().toString().trim();
        // The school entry is read as a fixed layout: the first three characters are the number, a
        // separator at index 3, and the name from index 4 on; saveSetup writes "num name" back in
        // that shape. A label shorter than four characters throws.
        SCHOOLNUM = jcmbxSchool.getSelectedItem().toString().substring(0,3).trim();
        SCHOOLNAME = jcmbxSchool.getSelectedItem().toString().substring(4).trim();
        DISTRICT = jcmbxDistrict.getSelectedItem().toString().trim();
        GRADEF = jcmbxGradeF.getSelectedItem().toString().trim();
        GRADET = jcmbxGradeT.getSelectedItem().toString().trim();
        RACE = jcmbxRace.getSelectedItem().toString().trim();
        SEX = jcmbxSex.getSelectedItem().toString().trim();
        DATEF=jtxtfldDateF.getText().trim();
		DATET=jtxtfldDateT.getText().trim();
        if (this.inactiveB){
		}

        // Only the sections whose flag is set are refreshed; fields of disabled sections keep
        // whatever they held before.
        if (this.bmiB)	{
			
			BMI = bmiField.getText().toString();
			lessOrGreater = "";
			if(jrdbtnGreater.isSelected())
				lessOrGreater = ">=";
			else
				lessOrGreater = "<=";
		
        }
        if (this.vaccineB){
			VACCINE = jcmbxImmunization.getSelectedItem().toString().trim();
			// "B" is kept when neither box is ticked; if both are ticked, the first box wins and
			// "Y" is stored.
			String temp = "B";
			if (jckbxExempt.isSelected()) temp = "Y";
			else if (jckbxNonExempt.isSelected()) temp = "N";
			EXEMPT = temp;
			
			temp = "B";
			if (jckbxComplete.isSelected()) temp = "Y";
			else if (jckbxNonComplete.isSelected()) temp = "N";
			COMPLETE = temp;
		}
		if (this.birthdayB){
			BIRTHDAY = jcmbxBirthday.getSelectedItem().toString().trim();
			if(jcbMedicaid.isSelected())
				SHOWMEDICAID=true;
			else
				SHOWMEDICAID=false;
				
		}
		if (this.conditionB){
			GLOBALCONDITION = "";
			CONDITION = jcmbxCondition.getSelectedItem().toString().trim();
		}
        if (this.delinquentB){
			DELINQUENT = jcmbxDelinquent.getSelectedItem().toString().trim();
		}

        if (this.graphsB){
			GRAPHS = jcmbxGraphs.getSelectedItem().toString().trim();
		}
		if (this.screenB){
			String temp = "B";
			if (jckbxRef.isSelected()) temp = "Y";
			else if (jckbxNonRef.isSelected()) temp = "N";
			REFER = temp;
		}
		if (this.medicaidB){
			String temp = "B";
			if (jckbxKm.isSelected()) temp = "Y";
			else if (jckbxNonKm.isSelected()) temp = "N";
			MEDICAID = temp;
		}
	}

	public void loadSetup() {

		if (DEBUG) System.out.println(prog+"in loadSetup");
		try {
			String line ="";

			Master master = this.master;
			getCurrYear GY = new getCurrYear(Master.getConnection());
			YEAR = GY.getDate();
			// line starts as an empty string, so the first test always picks the stored preference
			// and the current year from getCurrYear is never the fallback. A preference that comes
			// back null makes the trim throw, which lands in the catch and skips the later
			// selections.
			line = line!= null? Preference.getPreference("Year"): YEAR;
			jcmbxYear.setSelectedItem(line.trim());
			// Each step tests the previous value of line, so a null year stops the chain before
			// district and school are set.
			line = line!= null? Preference.getPreference("District"):"";
			jcmbxDistrict.setSelectedItem(line.trim());
			line= line!= null? Preference.getPreference("School"):"";
			jcmbxSchool.setSelectedItem(line.trim());
		} catch (Exception ioe) {
			System.out.println(prog+" Problem reading preferences.");
			ioe.printStackTrace();
		}
		// Grade range defaults to -1 through 12 and is set outside the try, so it applies even
		// when reading preferences fails.
		jcmbxGradeF.setSelectedItem("-1");
		jcmbxGradeT.setSelectedItem("12");

	} // end loadSetup()

	public void saveSetup() {
		if (DEBUG) System.out.println(prog+"saveSetup() -- heConsultReports");
		try {
			// Writes what getFromSetup last captured, so it must run after that call or stale or
			// null values are saved.
			Preference.setPreference("Year",YEAR);
			Preference.setPreference("District",DISTRICT);
			Preference.setPreference("School",SCHOOLNUM+" "+SCHOOLNAME);

		} catch (Exception ioe) {
			System.out.println(prog+"Problem saving the preferences.");
			ioe.printStackTrace();
		}
	} // end saveSetup()

	/**
	 * Handles a change of report selection. It first removes every option group added by the
	 * previous selection and clears its flag, then adds the group for the new report. Without the
	 * removal step, widgets from earlier reports would stay on the panel next to the new ones.
	 */
	private void MyChangeHandler(ActionEvent ae)
	{
		//----------------------------------------------- Clean up old stuff
		if(buttonPanel.getComponentCount()==8){
			buttonPanel.remove(printYESButton);
			buttonPanel.remove(SelectButton);
			// allNone is set whenever the Year End buttons are removed.
			allNone = true;
			buttonPanel.repaint();
			buttonPanel.revalidate();
		}
		// The date labels and fields are shared by several groups, so more than one block below
		// may remove them. Container.remove does nothing for a component that is not a child, so
		// removing one twice is harmless.
		if (bmiB){
			setupPanel.remove(bmiLabel);
			setupPanel.remove(bmiField);
			setupPanel.remove(jrdbtnGreater);
			setupPanel.remove(jrdbtnLess);
			setupPanel.remove(jlblDateF);
			setupPanel.remove(jtxtfldDateF);
			setupPanel.remove(jlblDateT);
			setupPanel.remove(jtxtfldDateT);
			// Each group calls repaint and revalidate after its removals so the panel lays out
			// again without the removed widgets.
			setupPanel.repaint();
			setupPanel.revalidate();
			bmiB=false;
		}
		if (yesB){
			setupPanel.remove(includeInactiveCB);
			setupPanel.repaint();
			setupPanel.revalidate();
			yesB=false;
		}
		if (vaccineB){
			setupPanel.remove(jcmbxImmunization);
			setupPanel.remove(jlblImmunization);
			setupPanel.remove(jckbxExempt);
			setupPanel.remove(jckbxNonExempt);
			setupPanel.remove(jckbxBothExempt);
			setupPanel.remove(jckbxComplete);
			setupPanel.remove(jckbxNonComplete);
			setupPanel.remove(jckbxBothComplete);
			setupPanel.remove(jlblDateT);
			setupPanel.remove(jtxtfldDateT);
			setupPanel.remove(jlblDateF);
			setupPanel.remove(jtxtfldDateF);
			setupPanel.repaint();
			setupPanel.revalidate();
			vaccineB=false;
		}
		if (delinquentB){
			setupPanel.remove(jcmbxDelinquent);
			setupPanel.remove(jlblDelinquent);
			setupPanel.remove(jlblDateF);
			setupPanel.remove(jtxtfldDateF);
			setupPanel.remove(jlblDateT);
			setupPanel.remove(jtxtfldDateT);
			setupPanel.repaint();
			setupPanel.revalidate();
			delinquentB=false;
		}	
		if (graphsB){
			setupPanel.remove(jcmbxGraphs);
			setupPanel.remove(jlblGraphs);
			setupPanel.repaint();
			setupPanel.revalidate();
			graphsB=false;
		}
		if (birthdayB){
			setupPanel.remove(jcmbxBirthday);
			setupPanel.remove(jlblBirthday);
			setupPanel.remove(jcbMedicaid);
			setupPanel.repaint();
			setupPanel.revalidate();
			// SHOWMEDICAID is cleared together with the Student group, since jcbMedicaid is
			// removed with it.
			birthdayB=false;SHOWMEDICAID=false;
		}
		if (conditionB){
			setupPanel.remove(jcmbxCondition);
			setupPanel.remove(jlblCondition);
			setupPanel.repaint();
			setupPanel.revalidate();
			conditionB=false;
		}
		// screenB and medicaidB are cleared by separate blocks, although the screening reports
		// always set both. Together these two blocks remove the Ref row, the Km row and the date
		// fields.
		if (screenB){
			setupPanel.remove(jckbxRef);
			setupPanel.remove(jckbxNonRef);
			setupPanel.remove(jckbxBothRef);
			setupPanel.remove(jlblDateT);
			setupPanel.remove(jtxtfldDateT);
			setupPanel.remove(jlblDateF);
			setupPanel.remove(jtxtfldDateF);
			setupPanel.repaint();
			setupPanel.revalidate();
			screenB=false;
		}
		if (medicaidB){
			setupPanel.remove(jckbxKm);
			setupPanel.remove(jckbxNonKm);
			setupPanel.remove(jckbxBothKm);
			setupPanel.remove(jlblDateT);
			setupPanel.remove(jtxtfldDateT);
			setupPanel.remove(jlblDateF);
			setupPanel.remove(jtxtfldDateF);
			setupPanel.repaint();
			setupPanel.revalidate();
			medicaidB=false;
		}
		// The vision, scoliosis and hearing flags cover only each report's own failure and
		// not-tested checkboxes. The shared rows are handled by the screenB and medicaidB blocks
		// above.
		if (vision){
			setupPanel.remove(showVisionFailures);
			setupPanel.remove(showVisionNT);
			setupPanel.repaint();
			setupPanel.revalidate();
			vision=false;
		}
		if (scoliosis){
			setupPanel.remove(showScoliosisFailures);
			setupPanel.remove(showScoliosisNT);
			setupPanel.repaint();
			setupPanel.revalidate();
			scoliosis=false;
		}
		if (hearing){
			setupPanel.remove(showHearingFailures);
			setupPanel.remove(showHearingNT);
			setupPanel.repaint();
			setupPanel.revalidate();
			hearing=false;
		}
		// Report stays empty when the event does not come from ListBox. No branch below matches an
		// empty string, so in that case the handler only removes the old widgets.
		String Report = "";
		if (ae.getSource() == ListBox){
			// This call needs a selected item: getSelectedItem() is dereferenced directly. The
			// text is passed through makeString before it is compared against the report names.
			Report = makeString(ListBox.getSelectedItem().toString());
		}
		// Most reports are matched by exact text. Delinquent, Height, IHP and Year are matched
		// with contains, so their list entries may carry extra words. Because the branches are
		// tested in order, the first match wins. Any new entry whose text contains one of these
		// substrings would be routed to that earlier branch.
		if (Report.equals("Allergies")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>ALLERGIES LIST: " +
				" </b>This report provides a list of students in the health table with Allergies. " +
				"It contains the following information: Student Name, Student ID Number, School, Grade, Insects, Drugs, Foods, Plants, " +
				"Animals, and a Description.</font> ";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Allergies List: </em></b><P>This report provides a list of students in the health table with Allergies. <LI TYPE=disc>" +
			"It contains the following information: Student Name, Student ID Number, <BR>School, Grade, Insects, Drugs, Foods, Plants, Animals, and a Description. </P></html>");
			// Moves the caret back to the start so the help pane shows the top of the new text
			// rather than keeping the previous scroll position.
			jepInstructions.setCaretPosition(0);
		}
		else if (Report.equals("Asthma")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>ASTHMA LIST: " +
				" </b>This report provides a list of students in the health table with Asthma. " +
				"It contains the following information: Student Name, Student ID Number, School, Grade, Asthma Type (Mild, Moderate, Severe), " +
				"whether Asthma Medication is Taken, and the Asthma Medication.</font> ";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Asthma List: </em></b><P>This report provides a list of students in the health table with Asthma. <LI TYPE=disc>" +
			"It contains the following information: Student Name, Student ID Number, <BR>School, Grade, Asthma Type (Mild, Moderate, Severe), whether Asthma <BR>Medication is Taken, and the Asthma Medication. </P></html>");
			jepInstructions.setCaretPosition(0);
		}
		else if (Report.equals("Diet")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>DIET LIST: " +
				" </b>This report provides a list of students in the health table with Special Dietary Needs. " +
				"It contains the following information: Student Name, Student ID Number, School, Grade, Blended, Soft, Low Salt, Low Fat, " +
				"Liquid, Supplement, and a Description. </font>";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Diet List: </em></b><P>This report provides a list of students in the health table with Special Dietary Needs. <LI TYPE=disc>" +
			"It contains the following information: Student Name, Student ID Number, <BR>School, Grade, Blended, Soft, Low Salt, Low Fat, Liquid, Supplement, <BR>and a Description. </P></html>");
			jepInstructions.setCaretPosition(0);
		}
		else if (Report.contains("Delinquent")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>DELINQUENT LIST: " +
				" </b>This report provides a list of delinquent students for vaccinations in the health " +
				"system based on the due date entered" +
				"field in the immunization record. It contains the following information: Student Name, Student ID Number, School, Grade, Birthdate, " +
				"Immunization Dates, and Homeroom Teacher.  Selecting \"None On File\" will ignore the date fields.</font> ";
			jepInstructions.setText(helpInstructions);
			// The tooltip holds a shorter HTML version of the same help text, with BR tags to keep
			// each line short.
			jepInstructions.setToolTipText("<html><em><b>Delinquent List: </em></b><P>This report provides a list of delinquent students for vaccinations in the health system." +
			"<LI TYPE=disc>It contains the following information: Student Name, Student ID Number, <BR>School, Grade, Birthdate, Immunization Dates, and Homeroom Teacher."+
			"  Selecting \"None On File\" will ignore the date fields.</P></html>");
			
			//Add the setup panel options
			setupPanel.add(jlblDelinquent,  new Rectangle(0, 8, 6, 1));
			setupPanel.add(jcmbxDelinquent,  new Rectangle(6, 8, 14, 1));
			// The date fields come one row below the Delinquent combo, on rows 9 and 10. The help
			// text says the None On File choice ignores them.
			setupPanel.add(jlblDateF,  new Rectangle(0, 9, 6, 1));
			setupPanel.add(jtxtfldDateF,  new Rectangle(6,9, 6, 1));
			setupPanel.add(jlblDateT,  new Rectangle(0, 10, 6, 1));
			setupPanel.add(jtxtfldDateT,  new Rectangle(6,10, 6, 1));
			setupPanel.repaint();
			setupPanel.revalidate();
			// Setting this flag lets the next change remove this group.
			delinquentB=true;
			jepInstructions.setCaretPosition(0);
		}
		else if (Report.equals("Graphs")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>GRAPHS: " +
				" </b>This option provides a graph students in the health system. It contains the following information: Height, and Weight.</font> ";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Graphs: </em></b><P>This option provides a graph students in the health system. <LI TYPE=disc>" +
			"It contains the following information: Height, and Weight. </P></html>");
			
			//Add the setup panel options
			setupPanel.add(jlblGraphs,  new Rectangle(0, 8, 6, 1));
			// The combo starts at x = 6, after the 6-wide label, and is 14 wide, so it ends at x =
			// 20. The other full rows use the same width.
			setupPanel.add(jcmbxGraphs,  new Rectangle(6, 8, 14, 1));
			setupPanel.repaint();
			setupPanel.revalidate();
			graphsB=true;
			jepInstructions.setCaretPosition(0);
		}
		else if (Report.equals("Hearing")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>HEARING LIST: " +
				" </b>This report provides a list of students in the hearing table. " +
				"It contains the following information: Student Name, Student ID Number, School, Grade, Hearing Screening Date, Right, Left, RF, KM, " +
				"2 Follow up Dates, and a Comments section. </font>";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Hearing List: </em></b><P>This report provides a list of students in the hearing table. <LI TYPE=disc>" +
			"It contains the following information: Student Name, Student ID Number, <BR>School, Grade, Hearing Screening Date, Right, Left, RF, KM, <BR>" +
			"2 Follow up Dates, and a Comments section. </P></html>");
			// In this branch the caret is reset before the options are added, which is the
			// opposite order from most other branches. The help pane is not affected by the
			// setupPanel changes, so the order does not matter.
			jepInstructions.setCaretPosition(0);
			
			//Add the setup panel options
			setupPanel.add(jckbxRef,  new Rectangle(0, 8, 6, 1));
			setupPanel.add(jckbxNonRef,  new Rectangle(6, 8, 8, 1));
			setupPanel.add(jckbxBothRef,  new Rectangle(14, 8, 6, 1));
			setupPanel.add(jckbxKm,  new Rectangle(0, 9, 6, 1));
			setupPanel.add(jckbxNonKm,  new Rectangle(6, 9, 8, 1));
			setupPanel.add(jckbxBothKm,  new Rectangle(14,9, 6, 1));
			// In the screening layout the date fields sit on rows 10 and 11, below the Ref and Km
			// rows.
			setupPanel.add(jlblDateF,  new Rectangle(0, 10, 6, 1));
			setupPanel.add(jtxtfldDateF,  new Rectangle(6, 10, 6, 1));
			setupPanel.add(jlblDateT,  new Rectangle(0, 11, 6, 1));
			setupPanel.add(jtxtfldDateT,  new Rectangle(6,11, 6, 1));
			// The Hearing failure and not-tested boxes take rows 12 and 13 at width 10. Scoliosis
			// uses width 12 for the same rows.
			setupPanel.add(showHearingFailures,  new Rectangle(0, 12, 10, 1));
			setupPanel.add(showHearingNT,  new Rectangle(0, 13, 10, 1));
			setupPanel.repaint();
			setupPanel.revalidate();
			// Hearing sets screenB, medicaidB and hearing. All three are needed so that the next
			// change removes the Ref row, the Km row, the dates and the Hearing boxes.
			screenB=true;
			medicaidB = true;
			hearing=true;
		}
		else if (Report.contains("Height")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>HEIGHT/WEIGHT LIST: " +
				" </b>This report provides a list of students in the weight table. " +
				"It contains the following information: Student Name, Student ID Number, School, Grade, Height/Weight Screening Date, Age, Height, " +
				"Weight, BMI, Percentile, and a Comments section.</font> ";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Height / Weight List: </em></b><P>This report provides a list of students in the weight table. <LI TYPE=disc>" +
			"It contains the following information: Student Name, Student ID Number, <BR>School, Grade, Height/Weight Screening Date, Age, Height, <BR>" +
			"Weight, BMI, Percentile, and a Comments section. </P></html>");
			
			//Add the setup panel options
			setupPanel.add(jlblDateF,  new Rectangle(0, 8, 6, 1));
			setupPanel.add(jtxtfldDateF,  new Rectangle(6, 8, 6, 1));
			setupPanel.add(jlblDateT,  new Rectangle(0, 9, 6, 1));
			setupPanel.add(jtxtfldDateT,  new Rectangle(6,9, 6, 1));
			// The BMI row places the label at x = 0, greater-than at x = 6, less-than at x = 10
			// and the value field at x = 14, each 3 wide after the label.
			setupPanel.add(bmiLabel,  new Rectangle(0, 10, 6, 1));
			setupPanel.add(jrdbtnGreater,  new Rectangle(6, 10, 3, 1));
			setupPanel.add(jrdbtnLess,  new Rectangle(10, 10, 3, 1));
			setupPanel.add(bmiField,  new Rectangle(14, 10, 3, 1));
			setupPanel.repaint();
			setupPanel.revalidate();
			// bmiB covers the date fields as well as the BMI widgets, because all of them are
			// removed together in the cleanup step.
			bmiB=true;
			jepInstructions.setCaretPosition(0);
		}
		else if (Report.contains("IHP")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>IHP DUE LIST: " +
				" </b>This report provides a list of students with at least one IHP. " +
				"The order is student last name and plan end date.<br />There is a row counter on the left and a student count on the right.  " +
				".<br />Clicking on a heading sorts by that heading, so clicking on enddate gives a list of expiring plans. </font>";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>IHP List: </em></b><P>This report provides a list of students in the health table. <LI TYPE=disc>" +
			            "It contains the following information: Student Name, <BR>School, Race, Sex, Grade, Date of Birth, Physician, <BR>" +
			            "IHP Date, and Medical Card. </P></html>");
			jepInstructions.setCaretPosition(0);
		}
		else if (Report.equals("Immunization")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>IMMUNIZATION LIST: " +
				" </b>This report provides a list of students in the immunizations table. " +
				"It contains the following information: Student Name, Student ID Number, School, Grade, Vaccine Type, Exemption Status, 6 Date Fields, " +
				"Due Date, whether the immunization is Complete, and a Comments section.</font> ";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Immunization List: </em></b><P>This report provides a list of students in the immunizations table. <LI TYPE=disc>" +
			"It contains the following information: Student Name, Student ID Number, <BR>School, Grade, Vaccine Type, Exemption Status, 6 Date Fields, Due Date, <BR>" +
			"whether the immunization is Complete, and a Comments section. </P></html>");
			
			//Add the setup panel options
			setupPanel.add(jlblImmunization,  new Rectangle(0, 8, 6, 1));
			setupPanel.add(jcmbxImmunization,  new Rectangle(6, 8, 14, 1));
			setupPanel.add(jckbxExempt,  new Rectangle(0, 9, 6, 1));
			setupPanel.add(jckbxNonExempt,  new Rectangle(6, 9, 8, 1));
			setupPanel.add(jckbxBothExempt,  new Rectangle(14, 9, 6, 1));
			setupPanel.add(jckbxComplete,  new Rectangle(0, 10, 6, 1));
			setupPanel.add(jckbxNonComplete,  new Rectangle(6, 10, 8, 1));
			setupPanel.add(jckbxBothComplete,  new Rectangle(14, 10, 6, 1));
			setupPanel.add(jlblDateF,  new Rectangle(0, 11, 6, 1));
			setupPanel.add(jtxtfldDateF,  new Rectangle(6,11, 6, 1));
			setupPanel.add(jlblDateT,  new Rectangle(0, 12, 6, 1));
			setupPanel.add(jtxtfldDateT,  new Rectangle(6,12, 6, 1));
			setupPanel.repaint();
			setupPanel.revalidate();
			// The vaccineB cleanup removes both tri-state rows and the date fields added here.
			vaccineB=true;
			jepInstructions.setCaretPosition(0);
		}
		else if (Report.equals("Medication")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>MEDICATION LIST: " +
				" </b>This report provides a list of students in the medication table that are currently taking medication. " +
				"It contains the following information: Student Name, Student ID Number, Medication/Needs, Doctor, Amount, " +
				"Date of Prescription, Start Date, End Date, Days of Week that the medication is taken, Number of Times per Day the " +
				"medication is taken, Time 1, Name of person Dispensing medicine at time1, Time 2, Name of person Dispensing medicine at " +
				"time 2, Time 3, Name of person Dispensing medicine at time 3, and a Comments section.</font> ";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Medication List: </em></b><P>This report provides a list of students in the medication table. <BR>that are currently taking medication. <LI TYPE=disc>" +
			"It contains the following information: Student Name, Student ID Number, <BR>Medication/Needs, Doctor, Amount, Date of Prescription, Start Date, <BR>End Date, Days of Week that the medication is taken, " +
			"<BR>Number of Times per Day the medication is taken, <BR>Time 1, Name of person Dispensing medicine at time1, <BR>Time 2, Name of person Dispensing medicine at time 2, <BR>Time 3, Name of person " +
			"Dispensing medicine at time 3, <BR>and a Comments section. </P></html>");
			jepInstructions.setCaretPosition(0);
		}
		else if (Report.equals("Scoliosis")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>SCOLIOSIS LIST: " +
				" </b>This report provides a list of students in the scoliosis table. " +
				"It contains the following information: Student Name, Student ID Number, School, Grade, Scoliosis Screening Date, Pass/Fail, RF, KM, " +
				"Follow up Date, and a Comments section.</font> ";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Scoliosis List: </em></b><P>This report provides a list of students in the scoliosis table. <LI TYPE=disc>" +
			"It contains the following information: Student Name, Student ID Number, <BR>School, Grade, Scoliosis Screening Date, Pass/Fail, RF, KM, <BR>" +
			"Follow up Date, and a Comments section. </P></html>");
			jepInstructions.setCaretPosition(0);
			
			//Add the setup panel options
			setupPanel.add(jckbxRef,  new Rectangle(0, 8, 6, 1));
			setupPanel.add(jckbxNonRef,  new Rectangle(6, 8, 8, 1));
			setupPanel.add(jckbxBothRef,  new Rectangle(14, 8, 6, 1));
			setupPanel.add(jckbxKm,  new Rectangle(0, 9, 6, 1));
			setupPanel.add(jckbxNonKm,  new Rectangle(6, 9, 8, 1));
			setupPanel.add(jckbxBothKm,  new Rectangle(14,9, 6, 1));
			setupPanel.add(jlblDateF,  new Rectangle(0, 10, 6, 1));
			setupPanel.add(jtxtfldDateF,  new Rectangle(6, 10, 6, 1));
			setupPanel.add(jlblDateT,  new Rectangle(0, 11, 6, 1));
			setupPanel.add(jtxtfldDateT,  new Rectangle(6,11, 6, 1));
			setupPanel.add(showScoliosisFailures,  new Rectangle(0, 12, 12, 1));
			setupPanel.add(showScoliosisNT,  new Rectangle(0, 13, 12, 1));
			setupPanel.repaint();
			setupPanel.revalidate();
			// Scoliosis uses the same flag trio as Hearing and Vision, with scoliosis selecting
			// its own pair of checkboxes.
			screenB=true;
			medicaidB = true;
			scoliosis = true;
		}
		else if (Report.equals("Student")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>STUDENT LIST: " +
				" </b>This report provides a list of students in the health table. " +
				"It contains the following information: Student Name, Medicaid Eligibility, School, Race, Sex, Grade, Social Security Number, " +
				"Student ID Number, Date of Birth, Guardian Name, Address, and Phone.</font> ";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Student List: </em></b><P>This report provides a list of students in the health table. <LI TYPE=disc>" +
			"It contains the following information: Student Name, <BR>Medicaid Eligibility, School, Race, Sex, Grade, Social Security Number, <BR>" +
			"Student ID Number, Date of Birth, Guardian Name, <BR>Address, and Phone. </P></html>");
			
			//Add the setup panel options
			setupPanel.add(jlblBirthday,  new Rectangle(0, 8, 6, 1));
			setupPanel.add(jcmbxBirthday,  new Rectangle(6, 8, 14, 1));
			// jcbMedicaid spans 16 units on row 9, directly under the birthday combo.
			setupPanel.add(jcbMedicaid,  new Rectangle(0, 9, 16, 1));
			setupPanel.repaint();
			setupPanel.revalidate();
			// The birthdayB cleanup also clears SHOWMEDICAID.
			birthdayB=true;
			jepInstructions.setCaretPosition(0);
		}
		else if (Report.equals("Condition")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>MEDICAL CONDITION LIST: " +
				" </b>This report provides a list of students in the health table with specific medical conditions.  The report " +
				"contains the following information: Student Name, School, Race, Sex, Grade, Social Security Number, " +
			"Student ID Number, Date of Birth, Guardian Name, Address, and Phone.</font> ";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Medical Condition List: </em></b><P>This report provides a list of students in the health table " +
			"<BR>with specific medical conditions.  <LI TYPE=disc>" +
			"It contains the following information: Student Name, <BR>School, Race, Sex, Grade, Social Security Number, <BR>" +
			"Student ID Number, Date of Birth, Guardian Name, <BR>Address, and Phone. </P></html>");
			
			//Add the setup panel options
			setupPanel.add(jlblCondition,  new Rectangle(0, 8, 6, 1));
			setupPanel.add(jcmbxCondition,  new Rectangle(6, 8, 14, 1));
			setupPanel.repaint();
			setupPanel.revalidate();
			conditionB=true;
			jepInstructions.setCaretPosition(0);
		}
		else if (Report.contains("Year")){
			String helpInstructions; 
			helpInstructions = "<font face = arial size= 3 color = 000000><b>YEAR END SUMMARY:</b> This report provides a year end summary for a list of students." +
				" It contains the following information: Student Name, Student ID Number, School, " +
				"All Immunization Records and all Screening Results.<br><br><b>Instructions:  </b><ul>" +
				"<li>On the left hand side of screen, fill out setup information to run the report.  " +
				"This includes district, school, year, race, gender and grade to and grade from.  " +
				"You can select the include inactive checkbox to include students that have left.<li>" +
			"You may select each child that you want a report for by selecting the checkbox on the same line as the student. " +
			"To select all students, select the checkbox on the first line. <li>Click the PR YES button to start printing the individual YES Reports<li>To print the report that is shown on the screen, click the PR button.</ul></font>";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>YES Report:</em></b><P> This report provides a year end summary for a list of students.<LI TYPE=disc>" +
			"It contains the following information: Student Name, Student<br> ID Number, School, All Immunization Records and all Screening Results. </P></html>");
			jepInstructions.setCaretPosition(0);
			// includeInactiveCB is 14 wide on row 8, and it is the only option shown for this
			// report.
			setupPanel.add(includeInactiveCB,  new Rectangle(0, 8, 14, 1));
			
			setupPanel.repaint();
			setupPanel.revalidate();
			// yesB lets the next change remove includeInactiveCB. The Year End buttons on
			// buttonPanel are removed separately, by the 8-component check at the top of this
			// method.
			yesB=true;
		}
		else if (Report.equals("Vision")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>VISION LIST:" +
				" </b>This report provides a list of students in the vision table. " +
				"It contains the following information: Student Name, Student ID Number, School, Grade, Vision Screening Date, Glasses, Right, " +
				"Student ID Number, Date of Birth, Guardian Name, Left, PL, MB, CV, RF, KM, PI, 2 Follow up Dates, and a Comments section. </font>";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Vision List: </em></b><P>This report provides a list of students in the scoliosis table. <LI TYPE=disc>" +
			"It contains the following information: Student Name, Student ID Number, <BR>School, Grade, Vision Screening Date, Glasses, Right, Left, PL, MB, CV, <BR>" +
			"RF, KM, PI, 2 Follow up Dates, and a Comments section. </P></html>");
			jepInstructions.setCaretPosition(0);
			
			//Add the setup panel options
			setupPanel.add(jckbxRef,  new Rectangle(0, 8, 6, 1));
			setupPanel.add(jckbxNonRef,  new Rectangle(6, 8, 8, 1));
			setupPanel.add(jckbxBothRef,  new Rectangle(14, 8, 6, 1));
			setupPanel.add(jckbxKm,  new Rectangle(0, 9, 6, 1));
			setupPanel.add(jckbxNonKm,  new Rectangle(6, 9, 8, 1));
			setupPanel.add(jckbxBothKm,  new Rectangle(14,9, 6, 1));
			setupPanel.add(jlblDateF,  new Rectangle(0, 10, 6, 1));
			setupPanel.add(jtxtfldDateF,  new Rectangle(6, 10, 6, 1));
			setupPanel.add(jlblDateT,  new Rectangle(0, 11, 6, 1));
			setupPanel.add(jtxtfldDateT,  new Rectangle(6,11, 6, 1));
			setupPanel.add(showVisionFailures,  new Rectangle(0, 12, 10, 1));
			setupPanel.add(showVisionNT,  new Rectangle(0, 13, 10, 1));
			setupPanel.repaint();
			setupPanel.revalidate();
			// Vision sets the same screenB and medicaidB pair as the other screening reports, plus
			// vision for its own checkboxes.
			screenB=true;
			medicaidB = true;
			vision = true;
		}
	}

    private int[] getSelectedCheckBoxes() {
        int[] returnArray = new int[0]; //return  rows # selected
        Vector intVector = new Vector();

        try {
            //could be checked or not
            if (masterTable != null) {
                if (masterTable.getRowCount() > 0) {
                    String test = "";
                    for (int i = 0; i < masterTable.getRowCount(); i++) {
                        test = masterTable.getValueAt(i, 0).toString();
                        if (test.equals("true")) {
                            intVector.addElement(String.valueOf(i));
                        }
                    }
                }
                returnArray = new int[intVector.size()];
                for (int j = 0; j < intVector.size(); j++) {
                    returnArray[j] = Integer.parseInt(intVector.elementAt(j).toString());
                }
            }
        } catch (Exception e) {
            System.out.println(prog + "In heReports, getSelectedCheckBoxes and:" + e);
        }

        return returnArray;

    }//End method-------------------------------------------------------------------

private void startTimer() {
    timer = new Timer(1000, new ActionListener() {

      public void actionPerformed(ActionEvent evt) {

        if (!proceedB) {
          timer.stop();
        }
      }
    });
    timer.start();
  }

  public void programStoppedMsg(JFrame parentF) {
    JOptionPane.showMessageDialog(parentF,
        "Program Stopped!",
        "WARNING", JOptionPane.WARNING_MESSAGE);
  }

  public void programStoppedMsg(JDialog parentD) {
    JOptionPane.showMessageDialog(parentD,
        "Program Stopped!",
        "WARNING", JOptionPane.WARNING_MESSAGE);
  }

private void startProcess(int table) {

    try {
      if (rs != null && rs.next()) {
        rs.last();
        rowCount = rs.getRow();
        jackBar.setMaximum(rowCount);
        rs.first();
        if(DEBUG) System.out.println(prog + "rowCount = " + rowCount);
        startTimer();
        String determineTable = "";
        startSwingWorker(table, determineTable);
      } else {
        jlblNumRecs.setText(" 0 Records Found");
      }
    } catch (Exception e) {
        System.out.println(prog + "Exception in startProcess().");
    }
  }

  private void startProcess(int table, String whichImmunization) {

    try {

      if (rs != null && rs.next()) {
          if (!whichImmunization.equals("None on file")) {
       rs.last();
        rowCount = rs.getRow();
        jackBar.setMaximum(rowCount);
        rs.first();
        if(DEBUG) System.out.println(prog + "In startProcess and rowCount = " + rowCount);
        startTimer();
        System.out.println("In startProcess and table = " + table + " and whichImm = "+ whichImmunization);
          startSwingWorker(table, whichImmunization);
          } else {
              tableNoneOnFile();
          }
      } else {
        jlblNumRecs.setText(" 0 Records Found");
      }
    } catch (Exception e) {
        System.out.println(prog + "Exception in startProcess(). " + e);
    }
  }

private void startSwingWorker(final int table, String reportName) {

    try {
        final SwingWorker worker = new SwingWorker() {

            public Object construct() {
           printYESButton.setVisible(false);
           SelectButton.setVisible(false);
           reportStartedB = true;
              switch (table) {
                    case 1: //student list
                        if(DEBUG) System.out.println(prog + "Student List");
                        tableStudent();
                        break;
                    case 2: //immunization list
                        if(DEBUG) System.out.println(prog + "Immunization List");
                        tableImmunization();
                        break;
                    case 3: // hearing list
                        if(DEBUG) System.out.println(prog + "Hearing List");
                        tableHearing();
                        break;
                    case 4: //vision list
                        if(DEBUG) System.out.println(prog + "heReport/startSwingWork/01 Vision List");
                        tableVision();
                        break;
                    case 5: //allergies
                        if(DEBUG) System.out.println(prog + "Allergies List");
                        tableAllergies();
                        break;
                    case 6: //asthma
                        if(DEBUG) System.out.println(prog + "Asthma List");
                        tableAsthma();
                        break;
                    case 7: //diet
                        if(DEBUG) System.out.println(prog + "Diet List");
                        tableDiet();
                        break;
                    case 8: //ihp/healthcare plan
                        if(DEBUG) System.out.println(prog + "IHP List");
                        tableIHP();
                        break;
                    case 9: //medications
                        if(DEBUG) System.out.println(prog + "Medication List");
                        tableMedication();
                        break;
                    case 10: //scoliosis
                        if(DEBUG) System.out.println(prog + "Scoliosis List");
                        tableScoliosis();
                        break;
                    case 11: //height-weight
                        if(DEBUG) System.out.println(prog + "Height / Weight List");
                        tableWeight();
                        break;
                    case 16: //immunizations/delinquent
                        if(DEBUG) System.out.println(prog + "Delinquent Imm list");
                        tableDelinquent4();
                        break;
                     case 19: //graphs
                        if(DEBUG) System.out.println(prog + "graphs");
                        tableGraphs();
                        break;
                       case 20: //StudentCondition
                        if(DEBUG) System.out.println(prog + "Medical Condition");
                        tableStudentCondition();
                        break;
                       case 21: //Year End Summary
                        if(DEBUG) System.out.println(prog + "Year End Summary");
                       printYESButton.setVisible(true);
                    SelectButton.setVisible(true);
                        tableYES();
                        break;
                    default:  //no report selected
                        if(DEBUG) System.out.println(prog + "no report selected");
                        break;
                }//end switch
                return "";
            }//end construct()

            public void finished() {
                if(DEBUG) System.out.println(prog + "DONE");
                timer.stop();
                if (!proceedB) {
                    programStoppedMsg(heReports.this);
                    reportStartedB = false;
                } else {
                    if (table == 19) {//graphs have special graph builder
                        buildGraph(19);
                    } else {
                        buildTable(table);
                    }
                    setupPanel.repaint();
                    setupPanel.revalidate();
                    tableCenterPanel.revalidate();
                    tableCenterPanel.repaint();
                }
            }
        };
        worker.start();
    } catch (Exception e) {
        System.out.println(prog + "Exception in startSwingWorker().");
    }
  }//end startSwingWorker()

    private void StudentListReport() {

        try {
            String setupDistrict = DISTRICT;
            String setupSchoolNum = SCHOOLNUM;
            String setupSchoolName = SCHOOLNAME;
            String setupGradeF = GRADEF;
            String setupGradeT = GRADET;
            String setupYear = YEAR;
            String setupRace = RACE;
            String setupSex = SEX;

            String schoolS = "";
            String grquery = "";
            String schoolQuery = "";
            String districtQuery = " stdistrict = '" + setupDistrict + "' ";
            String birthquery = "";

            if (!setupSchoolNum.equals("700")) {
                schoolS = setupSchoolNum;
                schoolQuery = " and stschool = '" + schoolS +
                        "' ";
            }

            if (setupGradeF.equals("-1")) {
                if (setupGradeT.equals("-1")) {
                    grquery = " and to_number(stgrade, '00') = '-1' ";
                } else {
                    grquery = " and ((to_number(stgrade, '00') = '-1') OR (to_number(stgrade, '00') >= '0' and to_number(stgrade, '00') <= '" + setupGradeT + "')) ";
                }
            } else {
                grquery = " and (to_number(stgrade, '00') >= '" + setupGradeF + "' and to_number(stgrade, '00') <= '" + setupGradeT + "') ";
            }


            //get the race number
            String raceQuery = "";
            if (setupRace.equals("ALL")) {
                raceQuery = "";
            } else {
                String raceNum = setupRace.substring(0, 1);
                raceQuery = " and (stethnic = '" + raceNum + "') ";
            }
             //get the sex letter
            String sexQuery = "";
            if (setupSex.equals("BOTH")) {
                sexQuery = "";
            } else {
                String sexLetter = setupSex.substring(0, 1);
                sexQuery = " and (stgender = '" + sexLetter + "') ";
            }

          if (BIRTHDAY.equals("ALL")) {
                BIRTHDAY = "";
            }
            if (BIRTHDAY.equals("JANUARY")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '01%') ";
            } else if (BIRTHDAY.equals("FEBRUARY")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '02%') ";
            } else if (BIRTHDAY.equals("MARCH")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '03%') ";
            }  else if (BIRTHDAY.equals("APRIL")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '04%') ";
            }  else if (BIRTHDAY.equals("MAY")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '05%') ";
            }  else if (BIRTHDAY.equals("JUNE")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '06%') ";
            }  else if (BIRTHDAY.equals("JULY")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '07%') ";
            } else if (BIRTHDAY.equals("AUGUST")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '08%') ";
            }  else if (BIRTHDAY.equals("SEPTEMBER")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '09%') ";
            }  else if (BIRTHDAY.equals("OCTOBER")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '10%') ";
            }  else if (BIRTHDAY.equals("NOVEMBER")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '11%') ";
            }  else if (BIRTHDAY.equals("DECEMBER")) {
                birthquery = " and (to_char(stbirthdate, 'MMDDYYYY') like '12%') ";
            }

            String stquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, stgfname, stglname, stgmidname, stgsuffix, stschool, stgrade, stethnic, stgender, stsidno, staddress1911, staddress2911, sthomeroom, stcity911, ststate911, stzip911, stzip4911, sthphone, sthphone1 FROM stu0001 where " + districtQuery +
                    schoolQuery + grquery + raceQuery + sexQuery + birthquery + "and styear = '" + setupYear + "' and stold != 'Y' and stldate is null " + "ORDER BY stlname, stfname, stmidname, stsuffix";

            if (DEBUG) {
                System.out.println(prog + "setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);
            }
            //connecting to database using the Master class

            dLink = new DataLink( master);
            try {
                if (DEBUG) {
                    System.out.println(prog + stquery);
                }
                rs = null;
                rs = dLink.executeQuery(stquery, true);

                spedMisc = new seMisc(setupDistrict, setupYear);

                startProcess(1);

                tableCenterPanel.revalidate();
                tableCenterPanel.repaint();

            } catch (Exception ex) {
                System.out.println(prog + "resultset not created -" + ex);
                ex.printStackTrace();
                jlblNumRecs.setText(" 0 Records Found");
            }

        } catch (Exception e) {
            String message = "Exception in testProcedure: "	+ e.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error",
					JOptionPane.ERROR_MESSAGE);
        }

    }

    private void testProcedure20() {
        try{
        String setupDistrict = DISTRICT;
        String setupSchoolNum = SCHOOLNUM;
        String setupSchoolName = SCHOOLNAME;
         String setupGradeF = GRADEF;
        String setupGradeT = GRADET;
        String setupYear = YEAR;
        String setupRace = RACE;
        String setupSex = SEX;
        inactiveB = includeInactiveCB.isSelected();

        if(DEBUG) System.out.println(prog + "in testProc20 and inactiveB = " + inactiveB);


         String schoolS = "";
            String grquery = "";
            String schoolQuery = "";
            String districtQuery = " and stdistrict = '" + setupDistrict + "' and hedistrict = stdistrict ";
            String conQuery = "";
            String inactiveQuery = "";

            if (!setupSchoolNum.equals("700")) {
                schoolS = setupSchoolNum;
                schoolQuery = " and stschool = '" + schoolS +
                        "' ";
            }

        if (setupGradeF.equals("-1")) {
                if (setupGradeT.equals("-1")) {
                    grquery = " and to_number(stgrade, '00') = '-1' ";
                } else {
                    grquery = " and ((to_number(stgrade, '00') = '-1') OR (to_number(stgrade, '00') >= '0' and to_number(stgrade, '00') <= '" + setupGradeT + "')) ";
                }
            } else {
                grquery = " and (to_number(stgrade, '00') >= '" + setupGradeF + "' and to_number(stgrade, '00') <= '" + setupGradeT + "') ";
            }

             //get the race number
            String raceQuery = "";
            if (setupRace.equals("ALL")) {
                raceQuery = "";
            } else {
                String raceNum = setupRace.substring(0, 1);
                raceQuery = " and (stethnic = '" + raceNum + "') ";
            }
             //get the sex letter
            String sexQuery = "";
            if (setupSex.equals("BOTH")) {
                sexQuery = "";
            } else {
                String sexLetter = setupSex.substring(0, 1);
                sexQuery = " and (stgender = '" + sexLetter + "') ";
            }

            if (inactiveB) {
                inactiveQuery = "";
            } else {
                inactiveQuery = " and stold != 'Y' and stldate is null ";
            }
            String stquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, stgfname, stglname, stgmidname, stgsuffix, stschool, stgrade, stedate, stldate, stethnic, stgender, stsidno, staddress1911, staddress2911," +
                    " sthomeroom, stcity911, ststate911, stzip911, stzip4911, sthphone, sthphone1 FROM stu0001, health where stsidno = hesidno " + schoolQuery + grquery + raceQuery + sexQuery + inactiveQuery + " and styear = '" + setupYear + "' " +  districtQuery +"ORDER BY stlname, stfname, stmidname, stsuffix";

            if (DEBUG){
                System.out.println(prog + "setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);
            }
            //connecting to database using the Master class
            try {
                System.out.println(prog + stquery);
                dLink = new DataLink( master);
                rs = null;
                rs = dLink.executeQuery(stquery, true);

                spedMisc = new seMisc(setupDistrict, setupYear);
              startProcess(21);
              tableCenterPanel.revalidate();
              tableCenterPanel.repaint();

            } catch (Exception ex) {
                System.out.println(prog + "resultset not created -" + ex);
                ex.printStackTrace();
                jlblNumRecs.setText(" 0 Records Found");
            }
        }
         catch (Exception e) {
            System.out.println(prog + "In testProcedure20 and exception = " + e);
        }
    }

private void MedicalConditionReport() {
		try {
			String setupDistrict = DISTRICT;
			String setupSchoolNum = SCHOOLNUM;
			String setupSchoolName = SCHOOLNAME;
			String setupGradeF = GRADEF;
			String setupGradeT = GRADET;
			String setupYear = YEAR;
			String setupRace = RACE;
			String setupSex = SEX;

		String schoolS = "";
		String grquery = "";
		String schoolQuery = "";

		String districtQuery = " stdistrict = '" + setupDistrict + "' and hedistrict = stdistrict ";
		String conQuery = "";

		if (!setupSchoolNum.equals("700")){
			schoolS = setupSchoolNum;
			schoolQuery = " and stschool = '" + schoolS + "' ";
		}

		if (setupGradeF.equals("-1")) {
			if (setupGradeT.equals("-1")) {
				grquery = " and to_number(stgrade, '00') = '-1' ";
			} else {
				grquery = " and ((to_number(stgrade, '00') = '-1') OR (to_number(stgrade, '00') >= '0' and to_number(stgrade, '00') <= '" + setupGradeT + "')) ";
			}
		} else {
			grquery = " and (to_number(stgrade, '00') >= '" + setupGradeF + "' and to_number(stgrade, '00') <= '" + setupGradeT + "') ";
		}

		String raceQuery="";
		if (setupRace.equals("ALL")) {
			raceQuery="";
		} else {
			String raceNum = setupRace.substring(0,1);
			raceQuery=" and (stethnic = '"+raceNum+"') ";
		}

		String sexQuery="";
		if (setupSex.equals("BOTH")) {
			sexQuery="";
		} else {
			String sexLetter=setupSex.substring(0,1);
			sexQuery=" and (stgender = '"+sexLetter+"') ";
		}

		if (CONDITION.equals("ASTHMA")){
			GLOBALCONDITION = "ASTHMA";
			conQuery = " and heasthma = 'Y' ";
		} else if (CONDITION.equals("BONE DISEASE")){
			GLOBALCONDITION = "BONE DISEASE";
			conQuery = " and hebonedisease = 'Y' ";
		} else if (CONDITION.equals("BREATHING PROBLEMS")){
			GLOBALCONDITION = "BREATHING PROBLEMS";
			conQuery = " and hebreathprob = 'Y' ";
		} else if (CONDITION.equals("CLUMSINESS")){
			GLOBALCONDITION = "CLUMSINESS";
			conQuery = " and heclumsiness = 'Y' ";
		} else if (CONDITION.equals("COLOR BLINDNESS")){
			GLOBALCONDITION = "COLOR BLINDNESS";
			conQuery = " and hecolorblind = 'Y' ";
		} else if (CONDITION.equals("CONVULSIONS")){
			GLOBALCONDITION = "CONVULSIONS";
			conQuery = " and heconvulsions = 'Y' ";
		} else if (CONDITION.equals("DENTAL PROBLEMS")){
			GLOBALCONDITION = "DENTAL PROBLEMS";
			conQuery = " and hedentalprob = 'Y' ";
		} else if (CONDITION.equals("DIABETES")){
			GLOBALCONDITION = "DIABETES";
			conQuery = " and hediabetes = 'Y' ";
		} else if (CONDITION.equals("ECZEMA")){
			GLOBALCONDITION = "ECZEMA";
			conQuery = " and heeczema = 'Y' ";
		} else if (CONDITION.equals("FAINTING")){
			GLOBALCONDITION = "FAINTNG";
			conQuery = " and hefainting = 'Y' ";
		} else if (CONDITION.equals("FREQ COLDS")){
			GLOBALCONDITION = "FREQ COLDS";
			conQuery = " and hefreqcolds = 'Y' ";
		} else if (CONDITION.equals("FREQ EARACHES")){
			GLOBALCONDITION = "FREQ EARACHES";
			conQuery = " and hefreqear = 'Y' ";
		} else if (CONDITION.equals("FREQ HEADACHES")){
			GLOBALCONDITION = "FREQ HEADACHES";
			conQuery = " and hefreqhead = 'Y' ";
		} else if (CONDITION.equals("FREQ NOSE BLEEDS")){
			GLOBALCONDITION = "FREQ NOSE BLEEDS";
			conQuery = " and hefreqnose = 'Y' ";
		} else if (CONDITION.equals("FREQ SORE THROAT")){
			GLOBALCONDITION = "FREQ SORE THROAT";
			conQuery = " and hefreqthroat = 'Y' ";
		} else if (CONDITION.equals("FREQ URINATION")){
			GLOBALCONDITION = "FREQ URINATION";
			conQuery = " and hefrequrination = 'Y' ";
		} else if (CONDITION.equals("ADD/ADHD")){
			GLOBALCONDITION = "ADD/ADHD";
			conQuery = " and headdadhd = 'Y' ";
		} else if (CONDITION.equals("HAY FEVER")){
			GLOBALCONDITION = "HAY FEVER";
			conQuery = " and hehayfever = 'Y' ";
		} else if (CONDITION.equals("HEARING PROBLEMS")){
			GLOBALCONDITION = "HEARING PROBLEMS";
			conQuery = " and hehearingproblems = 'Y' ";
		} else if (CONDITION.equals("HEART DISEASE")){
			GLOBALCONDITION = "HEART DISEASE";
			conQuery = " and heheartdisease = 'Y' ";
		} else if (CONDITION.equals("HEMOPHILIA")){
			GLOBALCONDITION = "HEMOPHILIA";
			conQuery = " and hehemophilia = 'Y' ";
		} else if (CONDITION.equals("MOUTH BREATHER")){
			GLOBALCONDITION = "MOUTH BREATHER";
			conQuery = " and hemouthbreather = 'Y' ";
		} else if (CONDITION.equals("PNEUMONIA")){
			GLOBALCONDITION = "PNEUMONIA";
			conQuery = " and hepneumonia = 'Y' ";
		} else if (CONDITION.equals("POOR APPETITE")){
			GLOBALCONDITION = "POOR APPETITE";
			conQuery = " and hepoorappetite = 'Y' ";
		} else if (CONDITION.equals("TUBERCULOSIS")){
			GLOBALCONDITION = "TUBERCULOSIS";
			conQuery = " and hetuberculosis = 'Y' ";
		} else if (CONDITION.equals("PREGNANT")){
			GLOBALCONDITION = "PREGNANT";
			conQuery = " and hepregnant = 'Y' ";
		} else if (CONDITION.equals("RHEUMATIC FEVER")){
			GLOBALCONDITION = "RHEUMATIC FEVER";
			conQuery = " and herheumaticfever = 'Y' ";
		} else if (CONDITION.equals("SEIZURES")){
			GLOBALCONDITION = "SEIZURES";
			conQuery = " and heseizures = 'Y' ";
		} else if (CONDITION.equals("SKIN PROBLEMS")){
			GLOBALCONDITION = "SKIN PROBLEMS";
			conQuery = " and heskinproblems = 'Y' ";
		} else if (CONDITION.equals("TIRES EASILY")){
			GLOBALCONDITION = "TIRES EASILY";
			conQuery = " and hetireseasily = 'Y' ";
		} else if (CONDITION.equals("TONSILLITIS")){
			GLOBALCONDITION = "TONSILITIS";
			conQuery = " and hetonsillitis = 'Y' ";
		} else if (CONDITION.equals("TUBES IN EARS")){
			GLOBALCONDITION = "TUBES IN EARS";
			conQuery = " and hetubesinears = 'Y' ";
		} else if (CONDITION.equals("VISION PROBLEMS")){
			GLOBALCONDITION = "VISION PROBLEMS";
			conQuery = " and hevisionproblems = 'Y' ";
		} else if (CONDITION.equals("COCHLEAR IMPLANT")){
			GLOBALCONDITION = "COCHLEAR IMPLANT";
			conQuery = " and hecochlear = 'Y' ";
		} else if (CONDITION.equals("PROSTHETIC EYE")){
			GLOBALCONDITION = "PROSTHETIC EYE";
			conQuery = " and heprostheticeye = 'Y' ";
		} else if (CONDITION.equals("SHUNT")){
			GLOBALCONDITION = "SHUNT";
			conQuery = " and heshunt = 'Y' ";
		} else if (CONDITION.equals("USHER'S")){
			GLOBALCONDITION = "USHER'S";
			conQuery = " and heushers = 'Y' ";
		} else if (CONDITION.equals("FEEDING TUBE")){
			GLOBALCONDITION = "FEEDING TUBE";
			conQuery = " and hefeedingtube = 'Y' ";
		} else if (CONDITION.equals("TRACHEOSTOMY")){
			GLOBALCONDITION = "TRACHEOSTOMY";
			conQuery = " and hetracheostomy = 'Y' ";
		} else if (CONDITION.equals("CHICKEN POX")){
			GLOBALCONDITION = "CHICKEN POX";
			conQuery = " and hechickenpox = 'Y' ";
		} else if (CONDITION.equals("MENINGITIS")){
			GLOBALCONDITION = "MENINGITIS";
			conQuery = " and hemeningitis = 'Y' ";
		} else if (CONDITION.equals("CMV")){
			GLOBALCONDITION = "CMV";
			conQuery = " and hecmv = 'Y' ";
		} else if (CONDITION.equals("OTHER")){
			GLOBALCONDITION = "OTHER";
			conQuery = " and heother = 'Y' ";
		}

		//SELECT STATEMENT
		String stquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, stgfname, stglname, stgmidname, stgsuffix, stschool, stgrade, stethnic, stgender, stsidno, staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, sthphone, sthphone1, sthomeroom, heotherproblems  "
				+ "FROM stu0001, health where stsidno = hesidno and "
				+ districtQuery + schoolQuery + grquery + raceQuery + sexQuery + conQuery + " and styear = '" + setupYear + "' and stold != 'Y' and stldate is null "
				+ "ORDER BY stlname, stfname, stmidname, stsuffix";
		System.out.println(stquery);

        if (DEBUG) System.out.println(prog+"setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);
        dLink = new DataLink(master);
        try {
			if (DEBUG) System.out.println(prog + stquery);
			rs = null;
			rs = dLink.executeQuery(stquery,true);
            spedMisc = new seMisc(setupDistrict, setupYear);
            startProcess(20);
            tableCenterPanel.revalidate();
            tableCenterPanel.repaint();

		} catch (Exception ex){
			System.out.println(prog + "resultset not created -" + ex);
			ex.printStackTrace();
			jlblNumRecs.setText(" 0 Records Found");
		}
		} catch (Exception e) {
            String message = "Exception Student Report: " + e.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error",
                    JOptionPane.ERROR_MESSAGE);
        }
	} //End of MedicalConditionReport

private void testGraphs(){
	try {

		String setupDistrict = DISTRICT;
		String setupSchoolNum = SCHOOLNUM;
		String setupSchoolName = SCHOOLNAME;
		String setupGradeF = GRADEF;
		String setupGradeT = GRADET;
		String setupYear = YEAR;
		String setupRace = RACE;
		String setupSex = SEX;

		String schoolS = "";
		String grquery = "";
		String schoolQuery = "";
		String districtQuery = " and stdistrict = '" + setupDistrict + "' and hedistrict = stdistrict and wedistrict = stdistrict ";
		String birthquery = "";

		if (!setupSchoolNum.equals("700")){
			schoolS = setupSchoolNum;
			schoolQuery = " and stschool = '" + schoolS + "' ";
		}

		if (setupGradeF.equals("-1")) {
			if (setupGradeT.equals("-1")) {
				grquery = " and stgrade = '-1' ";
			} else {
				grquery = " and ((stgrade = '-1') OR (stgrade >= '0' and stgrade <= '" + setupGradeT + "')) ";
			}
		} else {
			grquery = " and (stgrade >= '" + setupGradeF + "' and stgrade <= '" + setupGradeT + "') ";
		}

		String raceQuery="";
		if (setupRace.equals("ALL")) {
			raceQuery="";
		} else {
			String raceNum = setupRace.substring(0,1);
			raceQuery=" and (stethnic = '"+raceNum+"') ";
		}

		String sexQuery="";
		if (setupSex.equals("BOTH")) {
			sexQuery="";
		} else {
			String sexLetter=setupSex.substring(0,1);
			sexQuery=" and (stgender = '"+sexLetter+"') ";
		}

		String fieldName = "weheight";

		if (GRAPHS.equals("Height")){
			fieldName = "weheight";
		} else if (GRAPHS.equals("Weight")){
			fieldName = "weweight";
		} else if (GRAPHS.equals("Height and Weight")){
			fieldName = "weheight, weweight";
		}

	 	//SELECT STATEMENT
	 	String stquery = "SELECT count(*), " + fieldName + " FROM "
	 				+ "weight, health, stu0001 "
	 				+ "WHERE hesidno = wesidno and hesidno = stsidno"
	 				+ grquery + districtQuery + schoolQuery
	 				+ raceQuery + sexQuery + "and styear = '" + setupYear
	 				+ "' and stold != 'Y' and stldate is null "
	 				+ "GROUP BY " + fieldName + " ORDER BY " + fieldName;

		if (DEBUG) System.out.println(prog+"setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);
        dLink = new DataLink(master);
		try {
		if (DEBUG) System.out.println(prog + stquery);
		rs = null;
		rs = dLink.executeQuery(stquery,true);
        spedMisc = new seMisc(setupDistrict, setupYear);
        startProcess(19);
        tableCenterPanel.revalidate();
        tableCenterPanel.repaint();

		} catch (Exception ex){
			System.out.println(prog + "resultset not created -" + ex);
			ex.printStackTrace();
			jlblNumRecs.setText(" 0 Records Found");

		}
	} catch (Exception e) {
        String message = "Exception in Graph Report: " + e.getMessage();
        JOptionPane.showMessageDialog(null, message, "Error",
                JOptionPane.ERROR_MESSAGE);
		}
	} //End of testGraphs method

private void ImmunizationReport() {
		if (DEBUG) System.out.println(prog+"In testProcedure2");
		try {
			String setupDistrict = DISTRICT;
			String setupSchoolNum = SCHOOLNUM;
			String setupSchoolName = SCHOOLNAME;
			String setupGradeF = GRADEF;
			String setupGradeT = GRADET;
			String setupYear = YEAR;
			String setupRace = RACE;
			String setupSex = SEX;

		String schoolS = "";
		String grquery = "";
		String schoolQuery = "";
		String districtQuery = " and hedistrict = '" + setupDistrict + "' and stdistrict = hedistrict and imdistrict = hedistrict";
		String vacquery = "";
		String exemptquery = "";
		String compquery = "";

		if (!setupSchoolNum.equals("700")){
			schoolS = setupSchoolNum;
			schoolQuery = " and stschool = '" + schoolS + "' ";
		}

		grquery = " and (to_number(stgrade, '00')  >= '" + setupGradeF + "' and to_number(stgrade, '00')  <= '" + setupGradeT + "') ";

		if (VACCINE.equals("ALL")){
			VACCINE = "";
		}

		if (!VACCINE.equals("")){
			vacquery = " and imvaccinetype = '" + VACCINE + "' ";
		}

		if (EXEMPT.equals("B")){
			EXEMPT = "";
		} else if (EXEMPT.equals("Y")) {
			exemptquery = " and imexempt = '" + EXEMPT + "' ";
		} else {
			exemptquery = " and imexempt = 'N' ";
		}

		String datefstmnt = "";
		String datetstmnt = "";
		if (COMPLETE.equals("B")){
			COMPLETE = "";
		} else if (COMPLETE.equals("Y")){
			compquery = " and imcomplete = '" + COMPLETE + "' " ;
		} else {
			compquery = " and (imcomplete = 'N' or imdatedue is not null) ";
		}

		String raceQuery="";
		if (setupRace.equals("ALL")) {
			raceQuery="";
		} else {
			String raceNum = setupRace.substring(0,1);
			raceQuery=" and (stethnic = '"+raceNum+"') ";
		}

		String sexQuery="";
		if (setupSex.equals("BOTH")) {
			sexQuery="";
		} else {
			String sexLetter=setupSex.substring(0,1);
			sexQuery=" and (stgender = '"+sexLetter+"') ";
		}
		//SELECT statement
		String stquery = "SELECT hemidname, helname, hesuffix, hefname, hesidno, stschool, imvaccinetype, imexempt, imdate1, imdate2, imdate3,imdate4,imdate5,imdate6,imdatedue,imcomplete, imcomments, stbirthdate, stgrade, sthomeroom " +
				"FROM immunizations, health, stu0001 " +
				"WHERE hesidno = imsidno and hesidno = stsidno" +
				districtQuery + schoolQuery + grquery + vacquery +
				raceQuery + sexQuery + exemptquery + compquery + datefstmnt + datetstmnt +
				"and styear = '" + setupYear + "' and stold != 'Y' and stldate is null " +
				"ORDER BY imcomplete, imdatedue";
		dLink = new DataLink(master);
		System.out.println(stquery);
		try {
			if (DEBUG) System.out.println(prog + stquery);
			rs = null;
			rs = dLink.executeQuery(stquery,true);
            spedMisc = new seMisc(setupDistrict, setupYear);
            startProcess(2);
            tableCenterPanel.revalidate();
            tableCenterPanel.repaint();
		} catch (Exception ex){
			System.out.println(prog + "resultset not created EXCEPTION: " + ex);
			ex.printStackTrace();
			jlblNumRecs.setText(" 0 Records Found");
		}
		} catch (Exception e) {
            String message = "Exception Immunization Report: " + e.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error",
                    JOptionPane.ERROR_MESSAGE);
        }
	} //End of Immunization Report method

// generate a report based on variables the user sets up ------------
 private void HearingReport() {
   try {
      String setupDistrict =  DISTRICT;
      String setupSchoolNum =  SCHOOLNUM;
      String setupSchoolName =  SCHOOLNAME;
      String setupGradeF =  GRADEF ;
      String setupGradeT =  GRADET ;
      String setupYear = YEAR;
      String setupRace =  RACE ;
      String setupSex =  SEX ;
      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " and hedistrict = '" + sqlText(setupDistrict)+"' and stdistrict = hedistrict and hrdistrict = hedistrict";
      String refquery = "";
      String medquery = "";

     // School number 700 means every school in the district, so no stschool filter is added. Any
     // other value limits the report to that one school.
     if ( (!setupSchoolNum.equals("700")) ) {
        schoolS = setupSchoolNum;
        schoolQuery =  " and stschool = '" + sqlText(schoolS) + "' ";
     }
     // create clause to retrieve correct grade level students
      grquery = " and (to_number(stgrade, '00')  >= '" + sqlText(setupGradeF) + "' and to_number(stgrade, '00')  <= '" + sqlText(setupGradeT) + "') ";

     String raceQuery ="";
     if (setupRace.equals("ALL") ) {
        raceQuery = "";
     } else {
         // Only the first character of the race choice is compared with stethnic. The choice must
         // therefore begin with its code, and it must not be empty, or substring throws and the
         // outer catch shows an error dialog.
         String raceNum = setupRace.substring(0,1);
         raceQuery = " and (stethnic = '" + raceNum + "') ";
     }
     // set the sex portion of the query
     String sexQuery ="";
     if (setupSex.equals("BOTH") ) {
        sexQuery = "";
     } else {
        // Only the first letter of the sex choice goes into the stgender filter. Any value other
        // than BOTH must be non-empty.
        String sexLetter = setupSex.substring(0,1);
        sexQuery = " and (stgender = '" + sexLetter + "') ";
     }
     // set the referral and medicaid fields
     if (REFER.equals("B")) {
       REFER = "";
     } else {
       if (REFER.equals("Y")) {
         refquery = " and hrimpedrf = '" + REFER + "' ";
       } else {
         // Every value other than B or Y, including the empty string left by an earlier B, filters
         // on referral N.
         refquery = " and hrimpedrf = 'N' ";
       }
     }
     // MEDICAID works the same way as REFER. B drops the filter and clears the field, Y keeps only
     // Y, and anything else keeps only N.
     if (MEDICAID.equals("B")) {
       MEDICAID = "";
     } else {
       if (MEDICAID.equals("Y")) {
         medquery = " and hrimpedkm = '" + MEDICAID + "' ";
       } else {
         medquery = " and hrimpedkm = 'N' ";
       }
     }
     // set the date range clauses
     String datefstmnt = "";
     String datetstmnt = "";
     // look at datefrom first
     if (!DATEF.equals("") ) {
           datefstmnt =  " and hrscreendate >= '" + sqlText(DATEF) + "'";
     }
     // now look at dateto
     if (!DATET.equals("") ) {
           datetstmnt =  " and hrscreendate <= '" + sqlText(DATET) + "'";
     }
        String failures  = "";
        if (showHearingFailures.isSelected()) {
            // A hearing failure is any per-frequency or per-ear result, in either ear, that starts
            // with F or A.
            failures = " and (hrr1 like 'F%' or hrr1 like 'A%' or hrr2 like 'F%' or hrr2 like 'A%' " +
                    "or hrr4 like 'F%' or hrr4 like 'A%' or hrr500 like 'F%' or hrr500 like 'A%' or hrl1 like 'F%' " +
                    "or hrl1 like 'A%' or hrl2 like 'F%' or hrl2 like 'A%' " +
                    "or hrl4 like 'F%' or hrl4 like 'A%' or hrl500 like 'F%' or hrl500 like 'A%' or " +
                    "hrright like 'F%' or hrleft like 'F%' or hrimpedr like 'F%' " +
                    "or hrimpedl like 'F%' or hrright like 'A%' or hrleft like 'A%' or hrimpedr like 'A%' " +
                    "or hrimpedl like 'A%') ";
        }
        String showNT = "";
        if (showHearingNT.isSelected()) {
            // Not-tested means every frequency result in both ears is exactly N. A single tested
            // frequency drops the student from the list.
            showNT = " and hrr1 = 'N' and hrr2 = 'N' and hrr4 = 'N' " +
                     "and hrr500 = 'N' and hrl1 = 'N' and hrl2 = 'N' and hrl4 = 'N' and hrl500 = 'N' ";
        }

      // Each filter fragment begins with a space and " and ", so the fragments can be joined in
      // any order. The styear literal is the exception, since its "and" has no leading space. It
      // relies on the fragment before it ending in a space or a quote, which leaves "...'and
      // styear" that the database still reads as separate tokens.
      String stquery = "SELECT hemidname,helname,hesuffix,hefname,hesidno, stschool,hrgrade," +
                       "hrscreendate,hrright,hrleft,hrimpedr, hrimpedl," +
                       "hrimpedrf,hrimpedkm,hrfollowdate1," +
                       "hrfollowdate2, hrr1, hrr2, hrr4, hrr500, hrl1, hrl2, hrl4, hrl500, hrnurse, sthomeroom, hrcomments " +
                       "FROM hearing, health, stu0001 WHERE hesidno = hrsidno and stsidno = hesidno" +
                       grquery+ medquery + districtQuery + schoolQuery + raceQuery + sexQuery +
                       refquery + datefstmnt + datetstmnt + failures + showNT + "and styear = '" + sqlText(setupYear) +
                       "' and stold != 'Y' and stldate is null " + "ORDER BY helname, hefname";

       System.out.println("In testProc3 and " + stquery);
       dLink = new DataLink (master);
       try {
         rs = null;
         // rs is cleared first, so a failed query does not leave the previous report's rows in
         // place. startProcess reads the shared rs and spedMisc fields, which is why both must be
         // set before it runs.
         rs = dLink.executeQuery(stquery, true);
         spedMisc = new seMisc(setupDistrict,setupYear);
         // The argument picks the report layout: 3 hearing, 4 vision, 5 allergies, 6 asthma, 7
         // diet.
         startProcess(3);
         tableCenterPanel.revalidate();
         tableCenterPanel.repaint();
       } catch(Exception ex) {
           System.out.println(prog + "resultset not created");
          ex.printStackTrace();
          jlblNumRecs.setText(" 0 Records Found");
       }
    } catch (Exception e) {
         String message = "Exception Hearing Report: " + e.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
  }

// generate a report based on variables the user sets up ------------
 private void VisionReport() {
   try {
      String setupDistrict =  DISTRICT;
      String setupSchoolNum =  SCHOOLNUM;
      String setupSchoolName =  SCHOOLNAME;
      String setupGradeF =  GRADEF ;
      String setupGradeT =  GRADET ;
      String setupYear = YEAR;
      String setupRace =  RACE ;
      String setupSex =  SEX ;
      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " and hedistrict = '" + sqlText(setupDistrict)+"' and stdistrict = hedistrict and vidistrict = hedistrict";
      String refquery = "";
      String medquery = "";
      if ( (!setupSchoolNum.equals("700")) ) {
        schoolS = setupSchoolNum;
        schoolQuery =  " and stschool = '" + sqlText(schoolS) + "' ";
      }
     // create clause to retrieve correct grade level students
       if (setupGradeF.equals("-1")) {
       if (setupGradeT.equals("-1")) {
          // A from-grade of -1 is handled apart from the numeric range. When both ends are -1,
          // only grade -1 students are selected.
          grquery = " and to_number(stgrade, '00')  = '-1' ";
       } else {
          // When only the from-grade is -1, the clause takes grade -1 plus the range 0 through the
          // to-grade, e.g. from -1 to 3 gives grades -1, 0, 1, 2 and 3. Grade -1 is joined by OR
          // so that it is not cut off by the lower bound of 0.
          grquery = " and ((to_number(stgrade, '00')  = '-1') OR (to_number(stgrade, '00')  >= '0' and to_number(stgrade, '00')  <= '" + sqlText(setupGradeT) + "')) ";
    }
   } else {
      grquery = " and (to_number(stgrade, '00')  >= '" + sqlText(setupGradeF) + "' and to_number(stgrade, '00')  <= '" + sqlText(setupGradeT) + "') ";
   }
     String raceQuery ="";
     if (setupRace.equals("ALL") ) {
        raceQuery = "";
     } else {
         String raceNum = setupRace.substring(0,1);
         raceQuery = " and (stethnic = '" + raceNum + "') ";
     }
     // set the sex portion of the query
     String sexQuery ="";
     if (setupSex.equals("BOTH") ) {
        sexQuery = "";
     } else {
        String sexLetter = setupSex.substring(0,1);
        sexQuery = " and (stgender = '" + sexLetter + "') ";
     }
     // set the referral and medicaid fields
     if (REFER.equals("B")) {
       REFER = "";
     } else {
       if (REFER.equals("Y")) {
         refquery = " and virf = '" + REFER + "' ";
       } else {
         refquery = " and virf = 'N' ";
       }
     }
     if (MEDICAID.equals("B")) {
       MEDICAID = "";
     } else {
       if (MEDICAID.equals("Y")) {
         medquery = " and vikm = '" + MEDICAID + "' ";
       } else {
         medquery = " and vikm = 'N' ";
       }
     }

     // set the date range clauses
     String datefstmnt = "";
     String datetstmnt = "";
     // look at datefrom first
     if (!DATEF.equals("") ) {
           datefstmnt =  " and viscreendate >= '" + sqlText(DATEF) + "'";
     }
     // now look at dateto
     if (!DATET.equals("") ) {
           datetstmnt =  " and viscreendate <= '" + sqlText(DATET) + "'";
     }
     String failures  = "";
     if (showVisionFailures.isSelected()) {
       // A vision failure is a muscle-balance code of 2, 3, 4 or A, or an F or A on any of the
       // other vision tests. Acuity and near results match on a leading F but need an exact A.
       failures = " and (vimb = '2' or vimb = '3' or vimb = '4' or vimb = 'A' or "
               + " vicv = 'F' or vicv = 'A' or vimf = 'F' or vimf = 'A' "
               + " or viacr like 'F%' or viacr = 'A' or viacl like 'F%' or viacl = 'A' "
               + "or vinearleft like 'F%' or vinearleft = 'A' "
               + "or vinearright like 'F%' or vinearright = 'A' or vipl = 'F' or vipl = 'A') ";
     }
     String showNT = "";
     if (showVisionNT.isSelected()) {
         // Near-vision results may also be null, since not every student is screened for near
         // vision. All other vision tests must begin with N.
         showNT = " and vimb like 'N%' and vicv like 'N%' and vimf like 'N%' "
                + "and viacr like 'N%' and viacl like 'N%' and vipl like 'N%' "
                + "and (vinearright like 'N%' or vinearright is null) and (vinearleft like 'N%' or vinearleft is null) ";
     }
      String stquery = "SELECT hemidname,helname,hesuffix,hefname,stschool,hesidno,vigrade," +
                        "viscreendate,viglasses,viboth," +
                        "viright,vileft,vipl,vimb,vicv,virf," +
                        "vikm,vipi,vinearright, " +
                        "vinearleft, viacl, viacr, vimf, viprescrip, vinurse, " +
                        "viscntool, vifollowdate1,vifollowdate2,vicomments, sthomeroom " +
                        "FROM vision, health, stu0001 " +
                        "WHERE hesidno = visidno and stsidno = hesidno" +
                        medquery + grquery + districtQuery + schoolQuery + raceQuery + sexQuery +
                        refquery + datefstmnt + datetstmnt + failures + showNT + "and styear = '" + sqlText(setupYear) +
                        "' and stold != 'Y' and stldate is null " + "ORDER BY helname, hefname";
      System.out.println(stquery);
      if(DEBUG) System.out.println(prog + "2717  setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);
      dLink = new DataLink (master);
      try {
         if(DEBUG) System.out.println(prog + "2723"+ stquery);
         rs = null;
         rs = dLink.executeQuery(stquery, true);
         spedMisc = new seMisc(setupDistrict,setupYear);
         startProcess(4);
         tableCenterPanel.revalidate();
         tableCenterPanel.repaint();
      } catch(Exception ex) {
         if(DEBUG) System.out.println(prog + "resultset not created");
          ex.printStackTrace();
          jlblNumRecs.setText(" 0 Records Found");
       }
    } catch (Exception e) {
         String message = "Exception Vision Report: " + e.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
  }

 private void AllergiesReport() {
   try {
      String setupDistrict =  DISTRICT;
      String setupSchoolNum =  SCHOOLNUM;
      String setupSchoolName =  SCHOOLNAME;
      String setupGradeF =  GRADEF ;
      String setupGradeT =  GRADET ;
      String setupYear = YEAR;
      String setupRace =  RACE ;
      String setupSex =  SEX ;
      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      // The allergy, asthma and diet reports join only student and health records. The district
      // filter is therefore anchored on stdistrict, with no screening-table district to match.
      String districtQuery = " and stdistrict = '" + sqlText(setupDistrict) + "' and hedistrict = stdistrict";
      if ( (!setupSchoolNum.equals("700")) ) {
        schoolS = setupSchoolNum;
        schoolQuery =  " and stschool = '" + sqlText(schoolS) + "' ";
      }
     // create clause to retrieve correct grade level students
       if (setupGradeF.equals("-1")) {
       if (setupGradeT.equals("-1")) {
          grquery = " and to_number(stgrade, '00')  = '-1' ";
       } else {
          grquery = " and ((to_number(stgrade, '00')  = '-1') OR (to_number(stgrade, '00')  >= '0' and to_number(stgrade, '00')  <= '" + sqlText(setupGradeT) + "')) ";
    }
   } else {
      grquery = " and (to_number(stgrade, '00')  >= '" + sqlText(setupGradeF) + "' and to_number(stgrade, '00')  <= '" + sqlText(setupGradeT) + "') ";
   }
     String raceQuery ="";
     if (setupRace.equals("ALL") ) {
        raceQuery = "";
     } else {
         String raceNum = setupRace.substring(0,1);
         raceQuery = " and (stethnic = '" + raceNum + "') ";
     }
     // set the sex portion of the query
     String sexQuery ="";
     if (setupSex.equals("BOTH") ) {
        sexQuery = "";
     } else {
        String sexLetter = setupSex.substring(0,1);
        sexQuery = " and (stgender = '" + sexLetter + "') ";
     }
    String stquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, stschool, stgrade, stethnic, stgender, stsidno, " +
                     "heallergiesinsect, heallergiesfoods, heallergiesdrugs, heallergiesanimals, heallergiesplants, " +
                     "hemedicationallergicy, hemedicationallergic, heallergiesdescription, heallergiesother, heallergiesotherdesc " +
                     "FROM stu0001, health where hesidno = stsidno " + districtQuery + schoolQuery + grquery +
                     raceQuery + sexQuery + "and (heallergiesinsect = 'Y' or " +
                     "heallergiesfoods = 'Y' or " +
                     "heallergiesdrugs = 'Y' or " +
                     "heallergiesanimals = 'Y' or " +
                     "heallergiesplants = 'Y' or " +
                     "heallergiesother = 'Y' or " +
                     "heallergiesotherdesc != '' or heallergiesotherdesc is not null or " +
                     "heallergiesdescription != '' or heallergiesdescription is not null or " +
                     "hemedicationallergicy = 'Y' or " +
                     "hemedicationallergic != '' or hemedicationallergic is not null) " +
                     "and styear = '" + sqlText(setupYear) + "' and stold != 'Y' and stldate is null " +
                     "ORDER BY stlname, stfname, stmidname, stsuffix";

      if(DEBUG) System.out.println(prog + "setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);
      dLink = new DataLink (master);
      try {
         if(DEBUG) System.out.println(prog + "2812" + stquery);
         rs = null;
         rs = dLink.executeQuery(stquery, true);
         spedMisc = new seMisc(setupDistrict,setupYear);
         startProcess(5);
         tableCenterPanel.revalidate();
         tableCenterPanel.repaint();
      } catch(Exception ex) {
          System.out.println(prog + "resultset not created");
          ex.printStackTrace();
          jlblNumRecs.setText(" 0 Records Found");
       }
    } catch (Exception e) {
         String message = "Exception Allergies Report: " + e.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
  }

 private void AsthmaReport() {
   try {
      String setupDistrict =  DISTRICT;
      String setupSchoolNum =  SCHOOLNUM;
      String setupSchoolName =  SCHOOLNAME;
      String setupGradeF =  GRADEF ;
      String setupGradeT =  GRADET ;
      String setupYear = YEAR;
      String setupRace =  RACE ;
      String setupSex =  SEX ;
      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " and stdistrict = '" + sqlText(setupDistrict) + "' and hedistrict = stdistrict";
      if ( (!setupSchoolNum.equals("700")) ) {
        schoolS = setupSchoolNum;
        schoolQuery =  " and stschool = '" + sqlText(schoolS) + "' ";
      }
     // create clause to retrieve correct grade level students
       if (setupGradeF.equals("-1")) {
       if (setupGradeT.equals("-1")) {
          grquery = " and to_number(stgrade, '00')  = '-1' ";
       } else {
          grquery = " and ((to_number(stgrade, '00')  = '-1') OR (to_number(stgrade, '00')  >= '0' and to_number(stgrade, '00')  <= '" + sqlText(setupGradeT) + "')) ";
    }
   } else {
      grquery = " and (to_number(stgrade, '00')  >= '" + sqlText(setupGradeF) + "' and to_number(stgrade, '00')  <= '" + sqlText(setupGradeT) + "') ";
   }
     String raceQuery ="";
     if (setupRace.equals("ALL") ) {
        raceQuery = "";
     } else {
         String raceNum = setupRace.substring(0,1);
         raceQuery = " and (stethnic = '" + raceNum + "') ";
     }
     // set the sex portion of the query
     String sexQuery ="";
     if (setupSex.equals("BOTH") ) {
        sexQuery = "";
     } else {
        String sexLetter = setupSex.substring(0,1);
        sexQuery = " and (stgender = '" + sexLetter + "') ";
     }
    String stquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, stschool, stgrade, stethnic, stgender, stsidno, " +
                     "heasthma, heasthmamild, heasthmamoderate, heasthmasevere, heasthmamedicationy, heasthmamedication " +
                     "FROM stu0001, health where hesidno = stsidno " + districtQuery + schoolQuery + grquery +
                     raceQuery + sexQuery + "and (heasthma != '' or heasthma is not null or " +
                     "heasthmamild != '' or heasthmamild is not null or " +
                     "heasthmamoderate != '' or heasthmamoderate is not null or " +
                     "heasthmasevere != '' or heasthmasevere is not null or " +
                     "heasthmamedicationy != '' or heasthmamedicationy is not null or " +
                     "heasthmamedication != '' or heasthmamedication is not null) " +
                     "and styear = '" + sqlText(setupYear) + "' and stold != 'Y' and stldate is null " +
                     "ORDER BY stlname, stfname, stmidname, stsuffix";
      if(DEBUG) System.out.println(prog + "setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);
      dLink = new DataLink (master);
      try {
         if(DEBUG) System.out.println(prog + "2897" + stquery);
         rs = null;
         rs = dLink.executeQuery(stquery, true);
         spedMisc = new seMisc(setupDistrict,setupYear);
         startProcess(6);
         tableCenterPanel.revalidate();
         tableCenterPanel.repaint();
      } catch(Exception ex) {
          System.out.println(prog + "resultset not created");
          ex.printStackTrace();
          jlblNumRecs.setText(" 0 Records Found");
       }
    } catch (Exception e) {
         String message = "Exception Asthma Report: " + e.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
  }

 private void DietReport() {
   try {
      String setupDistrict =  DISTRICT;
      String setupSchoolNum =  SCHOOLNUM;
      String setupSchoolName =  SCHOOLNAME;
      String setupGradeF =  GRADEF ;
      String setupGradeT =  GRADET ;
      String setupYear = YEAR;
      String setupRace =  RACE ;
      String setupSex =  SEX ;
      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " and stdistrict = '" + sqlText(setupDistrict) + "' and hedistrict = stdistrict";
      if ( (!setupSchoolNum.equals("700")) ) {
        schoolS = setupSchoolNum;
        schoolQuery =  " and stschool = '" + sqlText(schoolS) + "' ";
      }
     // create clause to retrieve correct grade level students
       if (setupGradeF.equals("-1")) {
       if (setupGradeT.equals("-1")) {
          grquery = " and to_number(stgrade, '00')  = '-1' ";
       } else {
          grquery = " and ((to_number(stgrade, '00')  = '-1') OR (to_number(stgrade, '00')  >= '0' and to_number(stgrade, '00')  <= '" + sqlText(setupGradeT) + "')) ";
    }
   } else {
      grquery = " and (to_number(stgrade, '00')  >= '" + sqlText(setupGradeF) + "' and to_number(stgrade, '00')  <= '" + sqlText(setupGradeT) + "') ";
   }
     String raceQuery ="";
     if (setupRace.equals("ALL") ) {
        raceQuery = "";
     } else {
         String raceNum = setupRace.substring(0,1);
         raceQuery = " and (stethnic = '" + raceNum + "') ";
     }
     // set the sex portion of the query
     String sexQuery ="";
     if (setupSex.equals("BOTH") ) {
        sexQuery = "";
     } else {
        String sexLetter = setupSex.substring(0,1);
        sexQuery = " and (stgender = '" + sexLetter + "') ";
     }
    String stquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, " +
                     "stschool, stgrade, stethnic, stgender, stsidno, " +
                     "hedietblended, hedietlowsalt, hedietlowfat, hedietsupplement, " +
                     "hedietliquid, hedietsoft, hedietdescription, heallergiesdescription " +
                     "FROM stu0001, health where hesidno = stsidno " + districtQuery + schoolQuery + grquery +
                     raceQuery + sexQuery + "and (hedietblended != '' or hedietblended is not null or " +
                     "hedietsoft != '' or hedietsoft is not null or " +
                     "hedietlowsalt != '' or hedietlowsalt is not null or " +
                     "hedietlowfat != '' or hedietlowfat is not null or " +
                     "hedietsupplement != '' or hedietsupplement is not null or " +
                     "hedietliquid != '' or hedietliquid is not null or " +
                     "hedietdescription != '' or hedietdescription is not null) " +
                     "and styear = '" + sqlText(setupYear) + "' and stold != 'Y' and stldate is null " +
                     "ORDER BY stlname, stfname, stmidname, stsuffix";
      if(DEBUG) System.out.println(prog + "setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);
      dLink = new DataLink (master);
      try {
        System.out.println(stquery);
         rs = null;
         rs = dLink.executeQuery(stquery, true);
         spedMisc = new seMisc(setupDistrict,setupYear);
         startProcess(7);
         tableCenterPanel.revalidate();
         tableCenterPanel.repaint();
      } catch(Exception ex) {
          System.out.println("resultset not created");
          ex.printStackTrace();
          jlblNumRecs.setText(" 0 Records Found");
       }
    } catch (Exception e) {
         String message = "Exception Diet Report: " + e.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
  }

 // quote a value for use inside a SQL string literal
 private static String sqlText(String value) {
   // Doubling each single quote keeps the value inside its SQL string literal, e.g. O'Neil becomes
   // O''Neil. A null input returns null, and concatenating that into a query yields the literal
   // text null.
   return value == null ? null : value.replace("'", "''");
 }

  private void IHPReport() {
    try {

      String setupDistrict = DISTRICT;
      String setupSchoolNum = SCHOOLNUM;
      String setupSchoolName = SCHOOLNAME;
      String setupGradeF = GRADEF;
      String setupGradeT = GRADET;
      String setupYear = YEAR;
      String setupRace = RACE;
      String setupSex = SEX;

      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " stdistrict = '" + setupDistrict + "' and hedistrict = stdistrict";

      if (!setupSchoolNum.equals("700")) {
        schoolS = setupSchoolNum;
        schoolQuery = " and stschool = '" + schoolS + "' ";
      }

      if (setupGradeF.equals("-1")) {
        if (setupGradeT.equals("-1")) {
          grquery = " and to_number(stgrade, '00')  = '-1' ";
        } else {
          grquery = " and ((to_number(stgrade, '00')  = '-1') OR (to_number(stgrade, '00')  >= '0' and to_number(stgrade, '00')  <= '" + setupGradeT + "')) ";
        }
      } else {
        grquery = " and (to_number(stgrade, '00')  >= '" + setupGradeF + "' and to_number(stgrade, '00')  <= '" + setupGradeT + "') ";
      }

      String raceQuery = "";

      if (setupRace.equals("ALL")) {
        raceQuery = "";
      } else {
        String raceNum = setupRace.substring(0, 1);
        raceQuery = " and (stethnic = '" + raceNum + "') ";
      }

      String sexQuery = "";

      if (setupSex.equals("BOTH")) {
        sexQuery = "";
      } else {
        String sexLetter = setupSex.substring(0, 1);
        sexQuery = " and (stgender = '" + sexLetter + "') ";
      }

      String  selectFields = "SELECT distinct stfname, stlname, stmidname, stsuffix, hebsetsedate, stschool, stethnic, stgender, "
          + "stgrade, stbirthdate, hesidno, hephysician, hephysicianphone, "
          + "hemedicalcard, hpyear, hpenddate, hpplantype as plantype "
          + "FROM health "
          + "JOIN stu0001 ON stsidno = hesidno "
          + "JOIN healthPlan ON hesidno = hpsidno ";

      String  whereClause = " WHERE " + districtQuery + schoolQuery + grquery + raceQuery + sexQuery + "and styear = '" + setupYear + "' and stold != 'Y' ";

      String  stquery = selectFields + whereClause + "ORDER BY stlname, stfname, stmidname, stsuffix, hpenddate, plantype";


      if (DEBUG) {
        System.out.println(prog + "setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);
      }

      dLink = new DataLink(master);

      try {
        System.out.println(stquery);

        rs = null;

        rs = dLink.executeQuery(stquery, true);

        spedMisc = new seMisc(setupDistrict, setupYear);

        startProcess(8);

        tableCenterPanel.revalidate();
        tableCenterPanel.repaint();
      } catch (Exception ex) {
        System.out.println("resultset not created");
        ex.printStackTrace();
        jlblNumRecs.setText(" 0 Records Found");
      }
    } catch (Exception e) {
      String message = "Exception IHP Report: " + e.getMessage();

      JOptionPane.showMessageDialog(null,
                                    message,
                                    "Error",
                                    JOptionPane.ERROR_MESSAGE);
    }
  }

  private void MedicationReport() {
    try {

      String setupDistrict = DISTRICT;
      String setupSchoolNum = SCHOOLNUM;
      String setupSchoolName = SCHOOLNAME;
      String setupGradeF = GRADEF;
      String setupGradeT = GRADET;
      String setupYear = YEAR;
      String setupRace = RACE;
      String setupSex = SEX;
      GregorianCalendar dateToday = new GregorianCalendar();
      String dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
      String dateMonth = String.valueOf(dateToday.get(Calendar.MONTH) + 1);

      if (dateMonth.length() < 2) {
        dateMonth = "0" + dateMonth;
      }
      String dateDay = String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
      if (dateDay.length() < 2) {
        dateDay = "0" + dateDay;
      }
      String currentDate = dateMonth + "/" + dateDay + "/" + dateYear;
      String firstYr = YEAR.substring(0, 2);
      String secondYr = YEAR.substring(2);
      int r = currentDate.lastIndexOf("/");
      String start = currentDate.substring(r + 1, r + 3);

      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " and hedistrict = '" + setupDistrict + "'  and stdistrict = hedistrict and prdistrict = hedistrict ";

      if (!setupSchoolNum.equals("700")) {
        schoolS = setupSchoolNum;
        schoolQuery = " and stschool = '" + schoolS + "' ";
      }

      if (setupGradeF.equals("-1")) {
        if (setupGradeT.equals("-1")) {
          grquery = " and to_number(stgrade, '00')  = '-1' ";
        } else {
          grquery = " and ((to_number(stgrade, '00')  = '-1') OR (to_number(stgrade, '00')  >= '0' and to_number(stgrade, '00')  <= '" + setupGradeT + "')) ";
        }
      } else {
        grquery = " and (to_number(stgrade, '00')  >= '" + setupGradeF + "' and to_number(stgrade, '00')  <= '" + setupGradeT + "') ";
      }

      String raceQuery = "";

      if (setupRace.equals("ALL")) {
        raceQuery = "";
      } else {
        String raceNum = setupRace.substring(0, 1);
        raceQuery = " and (stethnic = '" + raceNum + "') ";
      }

      String sexQuery = "";

      if (setupSex.equals("BOTH")) {
        sexQuery = "";
      } else {
        String sexLetter = setupSex.substring(0, 1);
        sexQuery = " and (stgender = '" + sexLetter + "') ";
      }

      String dateFix = "AND (prbegindate >= '07-01-" + start + firstYr + "' " +
          "AND prbegindate <= '06-30-" + start + secondYr + "')";
      String stquery =
          "SELECT " +
          "hemidname,helname,hesuffix,hefname,hesidno," +
          "prprescriptionid, " +
          "prname,prdrfname, prdrlname," +
          "prqtyreceived,prreceiveddate,prdateprescribed,prstatus, " +
          "prexpirationdate,prdosage,prdrugtype,prdesiredeffect, " +
          "pradverseeffect, prspecialinstructions " +
          "FROM prescription, health, stu0001 " +
          "WHERE hesidno = prsidno and stsidno = hesidno " +
          grquery + districtQuery + schoolQuery + raceQuery + sexQuery +
          "and styear = '" + setupYear + "' and stold != 'Y' and stldate is null " +
          dateFix +
          " ORDER BY helname, hefname, prname, prstatus, prreceiveddate";

      if (DEBUG) {
        System.out.println(prog + "setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);
      }

      dLink = new DataLink(master);

      try {
        System.out.println(stquery);

        rs = null;

        rs = dLink.executeQuery(stquery, true);

        spedMisc = new seMisc(setupDistrict, setupYear);

        startProcess(9);

        tableCenterPanel.revalidate();
        tableCenterPanel.repaint();
      } catch (Exception ex) {
        System.out.println("resultset not created");
        ex.printStackTrace();
        jlblNumRecs.setText(" 0 Records Found");
      }
    } catch (Exception e) {
      String message = "Exception Medication Report: " + e.getMessage();

      JOptionPane.showMessageDialog(null,
                                    message,
                                    "Error",
                                    JOptionPane.ERROR_MESSAGE);
    }
  }

  private void ScoliosisReport() {
    try {

      String setupDistrict = DISTRICT;

      String setupSchoolNum = SCHOOLNUM;

      String setupSchoolName = SCHOOLNAME;

      String setupGradeF = GRADEF;

      String setupGradeT = GRADET;

      String setupYear = YEAR;

      String setupRace = RACE;

      String setupSex = SEX;

      String schoolS = "";

      String grquery = "";

      String schoolQuery = "";

      String refquery = "";

      String medquery = "";

      if (!setupSchoolNum.equals("700")) {
        schoolS = setupSchoolNum;
        schoolQuery = " and stschool = '" + schoolS + "' ";
      }

      String districtQuery = " and hedistrict = '" + setupDistrict + "' and " +
          "stdistrict = hedistrict and sldistrict = hedistrict ";

      if (setupGradeF.equals("-1")) {
        if (setupGradeT.equals("-1")) {
          grquery = " and to_number(stgrade, '00')  = '-1' ";
        } else {
          grquery = " and ((to_number(stgrade, '00')  = '-1') OR (to_number(stgrade, '00')  >= '0' and to_number(stgrade, '00')  <= '" + setupGradeT + "')) ";
        }
      } else {
        grquery = " and (to_number(stgrade, '00')  >= '" + setupGradeF + "' and to_number(stgrade, '00')  <= '" + setupGradeT + "') ";
      }

      String raceQuery = "";

      if (setupRace.equals("ALL")) {
        raceQuery = "";
      } else {
        String raceNum = setupRace.substring(0, 1);
        raceQuery = " and (stethnic = '" + raceNum + "') ";
      }

      String sexQuery = "";

      if (setupSex.equals("BOTH")) {
        sexQuery = "";
      } else {
        String sexLetter = setupSex.substring(0, 1);
        sexQuery = " and (stgender = '" + sexLetter + "') ";
      }

      if (REFER.equals("B")) {
        REFER = "";
      } else if (REFER.equals("Y")) {
        refquery = " and slrf = '" + REFER + "' ";
      } else {
        refquery = " and slrf = 'N' ";
      } //end else if : REFER string setter

      if (MEDICAID.equals("B")) {
        MEDICAID = "";
      } else if (MEDICAID.equals("Y")) {
        medquery = " and slkm = '" + MEDICAID + "' ";
      } else {
        medquery = " and slkm = 'N' ";
      } //end if/else if : MEDICAID String setter

      String datefstmnt = "";
      String datetstmnt = "";
      if (!DATEF.equals("")) {
        datefstmnt = " and slscreendate >= '" + DATEF + "'";
      }
      if (!DATET.equals("")) {
        datetstmnt = " and slscreendate <= '" + DATET + "'";
      }
      String failures = "";
      if (showScoliosisFailures.isSelected()) {
        failures = " and (slpass = 'N' or slpass = 'F' or slpass = 'A' " + "or slpass = 'No')";
      }
      String showNT = "";
      if (showScoliosisNT.isSelected()) {
        showNT = " and slpass = '*'";
      }

      String  stquery =

          "SELECT hemidname,helname,hesuffix,hefname,hesidno, stschool,slgrade,slscreendate,slpass,slrf,slkm, slfollowdate,slcomments" +
          " FROM scoliosis, health, stu0001 WHERE hesidno = slsidno and stsidno = hesidno " + grquery + raceQuery + sexQuery +

          refquery + medquery + districtQuery + schoolQuery +

          "and styear = '" + setupYear + "'" + datefstmnt + datetstmnt +
          failures + showNT + " and stold != 'Y' and stldate is null " +
          "ORDER BY helname, hefname";

      if (DEBUG) {
        System.out.println(prog + "setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);
      }

      dLink = new DataLink(master);

      try {
        System.out.println(stquery);

        rs = null;

        rs = dLink.executeQuery(stquery, true);

        spedMisc = new seMisc(setupDistrict, setupYear);

        startProcess(10);

        tableCenterPanel.revalidate();
        tableCenterPanel.repaint();
      } catch (Exception ex) {
        System.out.println("resultset not created");
        ex.printStackTrace();
        jlblNumRecs.setText(" 0 Records Found");
      }
    } catch (Exception e) {
      String message = "Exception Scoliosis Report: " + e.getMessage();

      JOptionPane.showMessageDialog(null,
                                    message,
                                    "Error",
                                    JOptionPane.ERROR_MESSAGE);
    }
  }

  private void HeightWeightReport() {

    try {

      String setupDistrict = DISTRICT;

      String setupSchoolNum = SCHOOLNUM;

      String setupSchoolName = SCHOOLNAME;

      String setupGradeF = GRADEF;

      String setupGradeT = GRADET;

      String setupYear = YEAR;

      String setupRace = RACE;

      String setupSex = SEX;

      String bmi = BMI;

      int bmiI = 0;

      String schoolS = "";

      String grquery = "";

      String schoolQuery = "";

      if (!setupSchoolNum.equals("700")) {
        schoolS = setupSchoolNum;
        schoolQuery = " and stschool = '" + schoolS + "' ";
      }

      String districtQuery = " and stdistrict = '" + setupDistrict + "' " +
          "and hedistrict = stdistrict and wedistrict = stdistrict ";

      if (setupGradeF.equals("-1")) {
        if (setupGradeT.equals("-1")) {
          grquery = " and to_number(stgrade, '00') = '-1' ";
        } else {
          grquery = " and ((to_number(stgrade, '00') = '-1') OR " +
              "(to_number(stgrade, '00') >= '0' and to_number(stgrade, '00') " +
              "<= '" + setupGradeT + "')) ";
        }
      } else {
        grquery = " and (to_number(stgrade, '00') >= '" + setupGradeF + "' " +
            "and to_number(stgrade, '00') <= '" + setupGradeT + "') ";
      }

      String raceQuery = "";

      if (setupRace.equals("ALL")) {
        raceQuery = "";
      } else {
        String raceNum = setupRace.substring(0, 1);
        raceQuery = " and (stethnic = '" + raceNum + "') ";
      }

      String sexQuery = "";

      if (setupSex.equals("BOTH")) {
        sexQuery = "";
      }

      else {
        String sexLetter = setupSex.substring(0, 1);
        sexQuery = " and (stgender = '" + sexLetter + "') ";
      }

      String datefstmnt = "";

      String datetstmnt = "";

      if (!DATEF.equals("")) {

        datefstmnt = " and wescreendate >= '" + DATEF + "'";
      }

      if (!DATET.equals("")) {
        datetstmnt = " and wescreendate <= '" + DATET + "'";
      }

      String  stquery =
          "SELECT hemidname,helname,hesuffix,hefname,hesidno,hedistrict,stdistrict, " +
          "stschool,stethnic, stgender, wegrade,wescreendate,weage,weheight," +
          "weweight,wepercentile,wecomments, webmi FROM weight, health, stu0001 WHERE hesidno = wesidno and hesidno = stsidno" +
          grquery + datefstmnt + datetstmnt + districtQuery + schoolQuery + raceQuery + sexQuery + "and (to_number(webmi, '00') " +
          lessOrGreater + " " + BMI + " OR webmi is null) " +
          "and styear = '" + setupYear + "' and stold != 'Y' and stldate is null " +
          "ORDER BY helname, hefname";

      dLink = new DataLink(master);

      try {

        System.out.println(stquery);

        rs = null;

        rs = dLink.executeQuery(stquery, true);

        spedMisc = new seMisc(setupDistrict, setupYear);

        startProcess(11);

        tableCenterPanel.revalidate();
        tableCenterPanel.repaint();
      } catch (Exception ex) {

        System.out.println("resultset not created");

        ex.printStackTrace();

        jlblNumRecs.setText(" 0 Records Found");
      }

    } catch (Exception e) {

      String message = "Exception Height / Weight Report: " + e.getMessage();

      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
  }

  private void DelinquentAllReport(String immunization) {

    try {
      String setupDistrict = DISTRICT;
      String setupSchoolNum = SCHOOLNUM;
      String setupSchoolName = SCHOOLNAME;
      String setupGradeF = GRADEF;
      String setupGradeT = GRADET;
      String setupYear = YEAR;
      String setupRace = RACE;
      String setupSex = SEX;

      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " and stdistrict = '" + setupDistrict + "' ";
      String vacquery = "";
      String exemptquery = "";
      String compquery = "";

      String datefstmnt = "";
      String datetstmnt = "";
      if (!DATEF.equals("")) {
        datefstmnt = " and imdatedue >= '" + DATEF + "'";
      }
      if (!DATET.equals("")) {
        datetstmnt = " and imdatedue <= '" + DATET + "'";
      }

      if (!setupSchoolNum.equals("700")) {
        schoolS = setupSchoolNum;
        schoolQuery = " and stschool = '" + schoolS + "' ";
      } //end if school query setter
      if (setupGradeF.equals("-1")) {
        if (setupGradeT.equals("-1")) {
          grquery = " and to_number(stgrade, '00')  = '-1' ";
        } else {
          grquery = " and ((to_number(stgrade, '00')  = '-1') OR (to_number(stgrade, '00')  >= '0' and to_number(stgrade, '00')  <= '" + setupGradeT + "')) ";
        }
      } else {
        grquery = " and (to_number(stgrade, '00')  >= '" + setupGradeF + "' and to_number(stgrade, '00')  <= '" + setupGradeT + "') ";
      }
      String raceQuery = "";
      if (setupRace.equals("ALL")) {
        raceQuery = "";
      } else {
        String raceNum = setupRace.substring(0, 1);
        raceQuery = " and (stethnic = '" + raceNum + "') ";
      }
      String sexQuery = "";
      if (setupSex.equals("BOTH")) {
        sexQuery = "";
      } else {
        String sexLetter = setupSex.substring(0, 1);
        sexQuery = " and (stgender = '" + sexLetter + "') ";
      }

      String stquery = "";
      if (immunization.equals("All")) {
        stquery = "select stlname,stfname,stmidname,stsuffix,stsidno, " +
            "stschool, stgrade, stbirthdate, sthomeroom, imvaccinetype, " +
            "imdate1, imdate2, imdate3, imdate4, imdate5, imdate6, imdatedue " +
            "from stu0001, immunizations where imsidno = stsidno and styear = '" + setupYear +
            "' and stldate is null " + districtQuery + " and imdistrict = stdistrict " +
            schoolQuery + datefstmnt + datetstmnt + grquery + raceQuery + sexQuery + " and imdatedue is not null " +
            "order by stlname, stfname";
      } else if (immunization.equals("None on file")) {
        System.out.println("In testProcdureAll and NONE ON FILE");
        stquery = "select stlname,stfname,stmidname,stsuffix,stsidno, " +
            "stschool, stgrade, stbirthdate, sthomeroom from stu0001 where styear = '" +
            setupYear + "' and stldate is null " +
            districtQuery + schoolQuery + grquery + raceQuery + sexQuery + "order by stlname, stfname";
      } else {
        stquery = "select stlname,stfname,stmidname,stsuffix,stsidno, " +
            "stschool, stgrade, stbirthdate, sthomeroom, imvaccinetype, " +
            "imdate1, imdate2, imdate3, imdate4, imdate5, imdate6, imdatedue from stu0001, immunizations where " +
            " imsidno = stsidno and styear = '" + setupYear + "' and stldate is null " +
            districtQuery + " and imdistrict = stdistrict " +
            schoolQuery + grquery + datefstmnt + datetstmnt + raceQuery + sexQuery + " and imvaccinetype = '" + immunization + "' and imdatedue is not null " +
            "order by stlname, stfname";
      } //end if/else string query setter

      dLink = new DataLink(master);

      try {

        System.out.println(stquery);

        rs = null;

        rs = dLink.executeQuery(stquery, true);

        spedMisc = new seMisc(setupDistrict, setupYear);

        startProcess(16, immunization);

        tableCenterPanel.revalidate();
        tableCenterPanel.repaint();
      } catch (Exception ex) {

        System.out.println("resultset not created " + ex);

        ex.printStackTrace();

        jlblNumRecs.setText(" 0 Records Found");
      }
    } catch (Exception e) {

      String message =
          "testProcedureAll() - Exception Delinquent Report: " +
          e.getMessage();

      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
  }

  private void tableMedication()
  {
    String measured = "";
    String str = "";
    int counter = 0;
    
    String stHeaders = "STUDENT NAME, SIDNO, MEDICATION, DOCTOR, AMT RCVD, CURRENT, PRESCRIBED, END DATE, DISPENSE QTY, STATUS, COMMENTS, TOTAL";
    String stTooltip = "STUDENT NAME, SIDNO, MEDICATION/NEEDS, DOCTOR, AMOUNT RECEIVED, AMOUNT ON HAND, DATE PRESCRIBED, END DATE, DISPENSE QUANTITY, STATUS, COMMENTS, TOTAL";
    headerV = new Vector(1,1);
    headerV = createTableHeaders(stHeaders,headerV);
    tipsV = new Vector(1,1);
    tipsV = createTableHeaders(stTooltip,tipsV);
    widths =    new int[]{150,70,140,120,60,60,90,90,115,60,600,45};
    colors =    new Color[]{lgtgreen,lgtgreen,lgtyellow,lgtyellow,white,white,lgtyellow,lgtyellow,white,lgtgreen,white,lgtyellow};
    dataV = new Vector(1,1);
    
    try
    {
      String nameS = "";
      String sidnoS = "";
      String medS = "";
      String doctorS = "";
      String rcvdamtS = "";
      String curramtS = "";
      String presS = "";
      String endS = "";
      String disS = "";
      String statusS = "";
      String commentsS = "";
      String totalS = "";

      String temp = "";
      
      jlblNumRecs.setText("");
      
      int processingI = 0;
      do
      {
        processingI++;
        if(processingI%10 ==0 || processingI == rowCount)
          { jackBar.setValue(processingI);jackBar.setStringPainted(true); }
        if(!proceedB)
          break;
        
        counter++;
        totalS = "" + counter;
        
        nameS = MiscFunctions.getFormattedName(rs.getString("hemidname"), rs.getString("helname"), rs.getString("hesuffix"), rs.getString("hefname"));
        sidnoS = rs.getString("hesidno");        
        if (sidnoS == null) { sidnoS = ""; } else { sidnoS = sidnoS.trim(); }
        medS = rs.getString("prname");        
        if (medS == null) { medS = ""; } else { medS = medS.trim(); }
        String drfname = rs.getString("prdrfname");
        String drlname = rs.getString("prdrlname");        
        if (drfname == null) { drfname = ""; } else { drfname = drfname.trim(); }
        if (drlname == null) { drlname = ""; } else { drlname = drlname.trim(); }        
        doctorS = drfname + " " + drlname;
        rcvdamtS = rs.getString("prqtyreceived");        
        if (rcvdamtS == null) { rcvdamtS = ""; } else { rcvdamtS = rcvdamtS.trim(); }        
        curramtS = getQtyRemaining(rs.getString("prprescriptionid"), sidnoS);
        presS = rs.getString("prdateprescribed");        
        if (presS == null) { presS = ""; } else { presS = presS.trim(); }        
        endS = rs.getString("prexpirationdate");        
        if (endS == null) { endS = ""; } else { endS = endS.trim(); }        
        disS = rs.getString("prdosage");
        if (disS == null) { disS = ""; } else { disS = disS.trim(); }        
        String unit = rs.getString("prdrugtype");
        if (unit == null) { unit = ""; } else { unit = unit.trim(); }
        
        disS = disS + " " + unit;
        
        statusS = rs.getString("prstatus");        
        if (statusS == null) { statusS = ""; } else { statusS = statusS.trim(); }        
        commentsS = rs.getString("prspecialinstructions");        
        if (commentsS == null) { commentsS = ""; } else { commentsS = commentsS.trim(); }
        
        String desiredS = rs.getString("prdesiredeffect");        
        if (desiredS == null){desiredS = ""; }else{desiredS = desiredS.trim(); }      
        
        String adverseS = rs.getString("pradverseeffect");        
        if (adverseS == null){adverseS = ""; } else { adverseS = adverseS.trim(); }
        
        commentsS = commentsS + "     " + desiredS + "      " + adverseS;	
        
        Vector rowV = new Vector(1,1);
        rowV.addElement(nameS);
        rowV.addElement(sidnoS);
        rowV.addElement(medS);
        rowV.addElement(doctorS);
        rowV.addElement(rcvdamtS);
        rowV.addElement(curramtS);
        
        rowV.addElement(presS);
        rowV.addElement(endS);  
        rowV.addElement(disS);
        rowV.addElement(statusS);
        rowV.addElement(commentsS);
        rowV.addElement(totalS);
        
        dataV.addElement(rowV);
      }
      while(rs.next());
      
      rs.close();
      
      if(rowCount > 0)
        jlblNumRecs.setText(" " + totalS + " Records Found");
      else    
        jlblNumRecs.setText(" 0 Records Found");
      
    }
    catch(SQLException se){
      String message = "SQL Exception Medication Report: " + se.getMessage();
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
    }
  }

  public String getQtyRemaining(String prescriptionID) {
  	double startqty = 0;
  	double usedqty = 0;
    String setupDistrict = DISTRICT;
    String districtQuery = " and hedistrict = '" + setupDistrict + "'";
    String sql = " SELECT prqtyreceived " +
            		 " FROM prescription " +
            		 " WHERE prprescriptionid = '" + escapeQuotes(prescriptionID) + "'" +
                 " and prdistrict = '" + setupDistrict + "'";
       
    System.out.println(sql);
    try{ 
      dLink = new DataLink(master);
      ResultSet rs = dLink.executeQuery(sql,true);
      rs.beforeFirst();
      
      while(rs.next()){
        startqty = Double.parseDouble(rs.getString("prqtyreceived").trim());
      }//while...
    }//try...
    catch(SQLException sqle) {
      if(DEBUG){ System.out.println(prog+"error at getQtyRemaining("+prescriptionID+") "+sqle.toString()); }
    }
    
  	
  	sql = " SELECT sum(pldosage) " +
            " FROM prescriptionlog " +
            " WHERE plprescriptionid = '" + escapeQuotes(prescriptionID) + "'" +
            " and pldistrict = '" + setupDistrict + "'";
            
    if(DEBUG)
      System.out.println(prog+"  "+sql);
    try{ 
      dLink = new DataLink(master);
      ResultSet rs = dLink.executeQuery(sql,true);
      rs.beforeFirst();
      
      while(rs.next()){
      	usedqty = Double.parseDouble(rs.getString("pldosage").trim());
      }//while...
    }//try...
    catch(SQLException sqle){
      if(DEBUG){ System.out.println(prog+"error at getQtyRemaining("+prescriptionID+") "+sqle.toString()); }
    }
  	
  	return String.valueOf(startqty - usedqty);
  	
  }//getQtyRemaining

  public String getQtyRemaining(String prescriptionID, String Sidno) {
    boolean debug = false;
    double startqty = 0;
    double usedqty = 0;
    String setupDistrict = DISTRICT;
    // limit to the school year, July 1 to June 30
    GregorianCalendar dateToday = new GregorianCalendar();
    String dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
    String dateMonth = String.valueOf(dateToday.get(Calendar.MONTH)+1);// base 0
    if(dateMonth.length()<2)
      dateMonth = "0"+dateMonth;
    String dateDay = String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
    if(dateDay.length()<2)
      dateDay = "0"+dateDay;
    String currentDate = dateMonth + "/" + dateDay + "/" + dateYear;
    String firstYr = YEAR.substring(0,2);
    String secondYr = YEAR.substring(2);
    int r = currentDate.lastIndexOf("/");
    String start = currentDate.substring(r+1, r+3);
    String sql = " SELECT prqtyreceived " +
                " FROM prescription " +
                " WHERE prprescriptionid = '" + escapeQuotes(prescriptionID) + "'" +
                " AND prsidno = '" + escapeQuotes(Sidno) + "'" +
                " AND (prbegindate"+" >= '07-01-"+start+firstYr+"'"+
                       " AND prbegindate"+ " <= '06-30-"+start+secondYr+"')" +
                " and prdistrict = '" + setupDistrict + "'";
                
    if(debug)
      System.out.println(sql);
    try{
            
      if(dLink==null)
          dLink = new DataLink(master);
      ResultSet rs = dLink.executeQuery(sql,true);
      rs.beforeFirst();
      
      while(rs.next()){
        startqty = Double.parseDouble(rs.getString("prqtyreceived").trim());
      }//while...
    }//try...
    catch(SQLException sqle){
      System.out.println("error at getQtyRemaining(" + prescriptionID + ") " + sqle.toString());
    }
    
    sql = " SELECT sum(pldosage) as pldosage " +
          " FROM prescriptionlog " +
          " WHERE plprescriptionid = '" + escapeQuotes(prescriptionID) + "'" +
          " AND plsidno = '" + escapeQuotes(Sidno) + "'" +
          " AND (pladministered"+" >= '07-01-"+start+firstYr+"'"+
                " AND pladministered"+ " <= '06-30-"+start+secondYr+"')" +
          " and pldistrict = '" + setupDistrict + "'";
    
    if(debug)
      System.out.println(sql);
    try{
      
      if(dLink==null)
          dLink = new DataLink(master);
      ResultSet rs = dLink.executeQuery(sql,true);
      rs.beforeFirst();
      
      while(rs.next()){
        String line = rs.getString("pldosage");
        if(line == null || line.equals(""))
          line = "0";
        usedqty = Double.parseDouble(line);
      }//while...
      if(usedqty < 1){
         sql = " SELECT sum(pldosage) as pldosage " +
          " FROM prescriptionlog " +
          " WHERE plprescriptionid = '" + escapeQuotes(prescriptionID) + "'" +
          " AND plsidno = '" + escapeQuotes(Sidno) + "'" +
          " AND (pladministered"+" >= '07-01-"+start+firstYr+"'"+
                " AND pladministered"+ " <= '06-30-"+start+secondYr+"')" +
          " and pldistrict = '" + setupDistrict + "'";
    
    
          if(debug)
            System.out.println(sql);
        ResultSet rs2 = dLink.executeQuery(sql,true);
        rs2.beforeFirst();
      
        while(rs2.next()){
            String line = rs2.getString("pldosage");
            if(line == null || line.equals(""))
            line = "0";
            usedqty = Double.parseDouble(line);
        }//while...
      }
      
    }//try...
    catch(SQLException sqle) {
      System.out.println("error at getQtyRemaining(" + prescriptionID + ") " + sqle.toString());
    }
    return String.valueOf(startqty - usedqty);
  }//getQtyRemaining

  private static String escapeQuotes(String value)
  {
    return value == null ? null : value.replace("'", "''");
  }

  private void tableScoliosis()
  {
    String measured = "";
    String str = "";
    int counter = 0;    
    
    String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GRADE, SDATE, PASS, RF, KM, FOLLOW UP DATE1, COMMENTS, TOTAL";
    String stTooltip = "STUDENT NAME, STUDENT ID NUMBER, SCHOOL, GRADE, SCOLIOSIS SCREENING DATE, PASS, RF, KM, FOLLOW UP DATE1, COMMENTS, TOTAL";
    headerV = new Vector(1,1);
    headerV = createTableHeaders(stHeaders,headerV);
    tipsV = new Vector(1,1);
    tipsV = createTableHeaders(stTooltip,tipsV);
    widths =    new int[]{150,70,50,40,90,50,30,30,110,280,35};
    colors =    new Color[]{lgtyellow,lgtyellow,white,white,lgtgreen,aqua,lgtyellow,white,lgtgreen,lgtyellow,white};
    dataV = new Vector(1,1);
    
    try
    {
      String nameS = "";
      String sidnoS = "";
      String schoolS = "";
      String gradeS = "";
      String date1S = "";
      String passS = "";
      String rfS = "";
      String kmS = "";
      String fdate1S = "";
      String commentsS = "";
      String totalS = "0";

      String temp = "";
      
      jlblNumRecs.setText("");
      
      int processingI = 0;
      do
      {
        processingI++;
        if(processingI%10 ==0 || processingI == rowCount)
          { jackBar.setValue(processingI);jackBar.setStringPainted(true); }
        if(!proceedB)
          break;
        
        counter++;
        totalS = "" + counter;
      
        nameS = MiscFunctions.getFormattedName(rs.getString("hemidname"), makeString(rs.getString("helname")) + ",", rs.getString("hesuffix"), rs.getString("hefname"));
        sidnoS = makeString(rs.getString("hesidno"));
        schoolS = makeString(rs.getString("stschool"));
        schoolS = makeString(spedMisc.schoolInits(schoolS));
        gradeS = makeString(rs.getString("slgrade"));
        date1S = makeString(rs.getString("slscreendate"));
        passS = makeString(rs.getString("slpass"));
        System.out.println("pass before = " + passS);
        if(passS.equals("P"))
          passS = "Pass";
        else if(passS.equals("F"))
          passS = "Fail";
        else if(passS.equals("*"))
          passS = "Not Tested";
        else if(passS.equals("N"))
          passS = "Fail";
        else if(passS.equals("Y"))
          passS = "Pass";
        
        System.out.println("pass afer = " + passS);

        rfS = makeString(rs.getString("slrf"));
        if(rfS.equals("Y"))
          rfS = "Yes";
        else if(rfS.equals("N"))
          rfS = "No";
        else
          rfS = "";
        
        kmS = makeString(rs.getString("slkm"));
        fdate1S = makeString(rs.getString("slfollowdate"));
        commentsS = makeString(rs.getString("slcomments"));
        
        Vector rowV = new Vector(1,1);
        rowV.addElement(nameS);
        rowV.addElement(sidnoS);
        rowV.addElement(schoolS);
        rowV.addElement(gradeS);
        rowV.addElement(date1S);
        rowV.addElement(passS);
        rowV.addElement(rfS);
        rowV.addElement(kmS);
        rowV.addElement(fdate1S);
        rowV.addElement(commentsS);
        rowV.addElement(totalS);
        
        dataV.addElement(rowV);
      }
      while(rs.next());
      
      rs.close();
      
      if(rowCount > 0)
        jlblNumRecs.setText(" " + totalS + " Records Found");
      else    
        jlblNumRecs.setText(" 0 Records Found");
      
    }
    catch(SQLException se){
      String message = "SQL Exception Scoliosis Report: " + se.getMessage();
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
    }
  }

  private void tableWeight()
  {
    String measured = "";
    String str = "";
    int counter = 0;
    
    String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GR, R, S, HWDATE, AGE, HEIGHT, WEIGHT, BMI, PERCENTILE, COMMENTS, TOTAL";
    String stTooltip = "STUDENT NAME, STUDENT ID NUMBER, SCHOOL, GRADE, RACE, GENDER, HEIGHT/WEIGHT SCREENING DATE, AGE, HEIGHT, WEIGHT, BODY MASS INDEX, PERCENTILE, COMMENTS, TOTAL";
    headerV = new Vector(1,1);
    headerV = createTableHeaders(stHeaders,headerV);
    tipsV = new Vector(1,1);
    tipsV = createTableHeaders(stTooltip,tipsV);
    widths =    new int[]{150,70,50,25,15,15,90,40,40,40,45,50,280,35};
    colors =    new Color[]{lgtyellow,lgtyellow,white,white,white,white,lgtgreen,lgtyellow,aqua,aqua,white,white,lgtgreen,white};
    dataV = new Vector(1,1);
    
    try
    {
      String nameS = "";
      String sidnoS = "";
      String schoolS = "";
      String gradeS = "";
      String date1S = "";
      String race = "";
      String gender = "";
      String ageS = "";
      String heightS = "";
      String weightS = "";
      String bmiS = "";
      String percentS = "";
      String commentsS = "";
      String totalS = "0";
      
      String temp = "";
      
      int processingI = 0;
      do
      {
        processingI++;
        if(processingI%10 ==0 || processingI == rowCount)
          { jackBar.setValue(processingI);jackBar.setStringPainted(true); }
        if(!proceedB)
          break;
        
        counter++;
        totalS = "" + counter;

        nameS = MiscFunctions.getFormattedName(rs.getString("hemidname"), makeString(rs.getString("helname")) + ",", rs.getString("hesuffix"), rs.getString("hefname"));
        sidnoS = makeString(rs.getString("hesidno"));
        race = makeString(rs.getString("stethnic"));
        gender = makeString(rs.getString("stgender"));
        schoolS = makeString(rs.getString("stschool"));
        schoolS = makeString(spedMisc.schoolInits(schoolS));
        gradeS = makeString(rs.getString("wegrade"));       
        date1S = makeString(rs.getString("wescreendate"));
        ageS = makeString(rs.getString("weage"));
        heightS = makeString(rs.getString("weheight"));
        weightS = makeString(rs.getString("weweight"));
        bmiS = makeString(rs.getString("webmi"));
        percentS = makeString(rs.getString("wepercentile"));
        commentsS = makeString(rs.getString("wecomments"));
        
        // compute BMI from height (in) and weight (lb) when it is missing
        if((bmiS.equals("")||bmiS.equals("0"))&&(!heightS.equals("")&&!weightS.equals(""))){
            double heightI = Double.parseDouble(heightS);
            double weightI = Double.parseDouble(weightS);
            double bmiI = (weightI/heightI)/heightI*703;
            bmiS = String.valueOf(bmiI);
        }//if...
        
        Vector rowV = new Vector(1,1);
        rowV.addElement(nameS);
        rowV.addElement(sidnoS);
        rowV.addElement(schoolS);
        rowV.addElement(gradeS);
        rowV.addElement(race);
        rowV.addElement(gender);
        rowV.addElement(date1S);
        rowV.addElement(ageS);
        rowV.addElement(heightS);
        rowV.addElement(weightS);
        rowV.addElement(bmiS);
        rowV.addElement(percentS);
        rowV.addElement(commentsS);
        rowV.addElement(totalS);        
        dataV.addElement(rowV);
      }
      while(rs.next());
      
      rs.close();
      
      if(rowCount > 0)
        jlblNumRecs.setText(" " + totalS + " Records Found");
      else    
        jlblNumRecs.setText(" 0 Records Found");
    }
    catch(SQLException se){
      String message = "SQL Exception Weight Report: " + se.getMessage();
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
    }
  }

  private void tableGraphs()
  {
    
    try
    {
      String nameS = "";
      String valueS = "";

      Color c1 = new Color(153,255,255);
      Color c2 = new Color(255,153,255);
      Color c3 = new Color(255,255,153);
      Color c4 = new Color(153,102,204);
      Color c5 = new Color(102,255,102);
      Color c6 = new Color(255,204,102);
      Color c7 = new Color(204,204,255);
      Color c8 = new Color(255,102,153);
      
      Color[] color = {c1,c2,c3,c4,c5,c6,c7,c8};

      String value2S = "";
      
      int processingI = 0;
      int colorPos = 0;
      
      itemsV = new Vector(1,1);
      maxValue = 0;
      int valueI = 0;
      
      elementsV = new Vector(1,1);
      codesV = new Vector(1,1);
      
      do
      {
        processingI++;
        if(processingI%10 ==0 || processingI == rowCount)
          { jackBar.setValue(processingI);jackBar.setStringPainted(true); }
        if(!proceedB)
          break;
        
        nameS = makeString(rs.getString(2));
        valueS = makeString(rs.getString(1));
        valueI = rs.getInt(1);
        if(valueI>maxValue)
          maxValue = valueI;
        
        Vector rowV = new Vector(1,1);
        rowV.addElement(nameS);
        if(GRAPHS.equals("Height and Weight")) {
           value2S = makeString(rs.getString(3));
           rowV.addElement(value2S);
        }

        rowV.addElement(valueS);
        rowV.addElement(color[colorPos]);
        
        itemsV.addElement(rowV);
        
        colorPos++;
        if(colorPos == 8)
          colorPos = 0;
         
        elementsV.addElement(nameS + " " + value2S);
        codesV.addElement(valueS);        
        
        
      }
      while(rs.next());
      
      rs.close();
      
      jlblNumRecs.setText("");
    }
    catch(SQLException se){
      String message = "SQL Exception Height Graph: " + se.getMessage();
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
    }
  }

  private void tableStudent(){

	String measured = "";
	String str = "";
	int counter = 0;

	headerV = new Vector(1,1);
	tipsV = new Vector(1,1);

	String stHeaders = "STUDENT NAME, HOMEROOM, SCHOOL, -, R, S, GR, SSN, SIDNO, DOB, GUARDIAN, ADDRESS, CITY/STATE, PHONE, TOTAL";
	String stTooltip = "STUDENT NAME, HOMEROOM, SCHOOL, -, RACE, SEX, GRADE, SSN, SIDNO, DOB, GUARDIAN, ADDRESS, CITY/STATE, PHONE, TOTAL";

	headerV = createTableHeaders(stHeaders,headerV);
	tipsV = createTableHeaders(stTooltip,tipsV);

	// The widths and colors arrays must each keep one entry per header column, 15 here. Adding a
	// column means changing the headers, tooltips, widths, colors and row elements together.
	widths = new int[]{182,91,50,15,15,15,20,90,70,90,126,105,119,90,35};
	colors = new Color[]{lgtyellow,	white,	white,	lgtyellow,	lgtyellow,	lgtyellow,	lgtyellow,	white,	lgtyellow,	white,	aqua,	aqua,	aqua,	aqua,	white};

	try{
		String nameS = "", schoolS = "", raceS = "", sexS = "", gradeS = "", dobS = "";
		String sidnoS = "", ssnS = "", gnameS = "", address1S = "", address2S = "", addressS = "";
		String cityS = "", phoneS = "";
		String totalS = "0";
		String homeroomS = "";
		String km = "";

		//some variables used for reading in and translating
		String raceVal;

		jlblNumRecs.setText("");
		dataV = new Vector(1,1);

	//loop through results
    int processingI = 0;
    // The do-while reads the current row before calling next(), so the cursor has to be positioned
    // on the first row before this method runs.
    do {
			processingI++;
			// The bar is refreshed every tenth row and on the last row, so it ends at rowCount
			// whether or not rowCount is a multiple of ten.
			if (processingI % 10 == 0 || processingI == rowCount)
			{
				jackBar.setValue(processingI);jackBar.setStringPainted(true);
			}
			// proceedB is checked after the bar update, so a cancel stops before the current row
			// is added, and the rows built so far stay in dataV.
			if(proceedB == false){break;}

			// The last name gets a trailing comma here so the formatted name reads "Last, ...".
			// The guardian name below gets no comma and no null-to-empty conversion.
			nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"),			//no parm needed if only 1 cat
				makeString(rs.getString("stlname"))+",",			//1st cat = last name, used as single param if sole cat
				rs.getString("stsuffix"),			//no parm needed if only 1 cat
			//comma always follows 1st cat
				rs.getString("stfname"));			//no parm needed if only 1 cat

			homeroomS = makeString(rs.getString("sthomeroom"));
			gnameS = MiscFunctions.getFormattedName(rs.getString("stgmidname"),	//no parm needed if only 1 cat
				rs.getString("stglname"),			//1st cat = last name
			//comma always follows 1st cat
				rs.getString("stgsuffix"),			//no parm needed if only 1 cat
				rs.getString("stgfname"));			//no parm needed if only 1 cat

			schoolS = makeString(rs.getString("stschool"));
			schoolS = makeString(spedMisc.schoolInits(schoolS));

			raceVal = "";
			raceS = makeString(rs.getString("stethnic"));		//race
			if(!raceS.equals(""))
			{
				// raceVal is computed but the row stores the raw code raceS.
				raceVal = transValue(race, raceS);	//get the race from the value passed in
			}

			sexS = makeString(rs.getString("stgender"));

			gradeS = makeString(rs.getString("stgrade"));
			dobS 	= makeString(rs.getString("stbirthdate"));

			sidnoS = makeString(rs.getString("stsidno"));
			ssnS 	= makeString(rs.getString("stssn"));
			ssnS = spedMisc.ssnFormat(ssnS);

			address1S = makeString(rs.getString("staddress1911"));
			address2S = makeString(rs.getString("staddress2911"));
			addressS = address1S + " " + address2S;

			//put all the city, state and zip together for formatting
			cityS = spedMisc.formatCityStateZip(rs.getString("stcity911"),
												rs.getString("ststate911"),
												rs.getString("stzip911"),
												rs.getString("stzip4911"));

			phoneS = MiscFunctions.getFormattedPhoneNumber(rs.getString("sthphone"),rs.getString("sthphone1"));//no parm needed if no fax

			String test = "";

			System.out.println("USE DHH FILE = " + USEDHHFILE);
			// Both lookups take the same file name from readDHHFileName. USEDHHFILE only picks
			// which reader parses it.
			if (USEDHHFILE) test = readDHHFile(makeString(rs.getString("stssn")),readDHHFileName());
			else			test = readUnisysFile(makeString(rs.getString("stssn")),readDHHFileName());
			System.out.println(test);

			km = "";
			// A non-empty lookup result marks the row with "*" in the "-" column. An empty result
			// leaves the column blank.
			if (test.equals("")) km = "";
			else km = "*";

			System.out.println("km = " + km);

			System.out.println("SHOW MEDICAID = " + SHOWMEDICAID);
			// With SHOWMEDICAID set, only marked students are counted and listed, so TOTAL numbers
			// listed rows, not rows read. Otherwise every row is listed.
			if (SHOWMEDICAID)
			{
				// only students found in the lookup file are listed
				if (km.equals("*"))
				{
 		    		// counter advances only for rows actually added, so the last row's TOTAL
 		    		// equals the record count shown below.
 		    		counter++;
 		    		totalS = "" + counter;

     			// Element order must match the headers, widths and colors arrays above: 15
     			// entries, with km in the "-" slot.
     			Vector rowV = new Vector(1,1);
    			rowV.addElement(nameS);
    			rowV.addElement(homeroomS);
    			rowV.addElement(schoolS);
    			rowV.addElement(km);
				rowV.addElement(raceS);
    			rowV.addElement(sexS);
    			rowV.addElement(gradeS);
    			rowV.addElement(ssnS);
    			rowV.addElement(sidnoS);
    			rowV.addElement(dobS);
    			rowV.addElement(gnameS);
    			rowV.addElement(addressS);
    			rowV.addElement(cityS);
    			rowV.addElement(phoneS);
    			rowV.addElement(totalS);
    			dataV.addElement(rowV);

				}
			}
			else
			{
 		    	counter++;
  		    	totalS = "" + counter;

 		    	Vector rowV = new Vector(1,1);
    			rowV.addElement(nameS);
    			rowV.addElement(homeroomS);
    			rowV.addElement(schoolS);
    			rowV.addElement(km);
				rowV.addElement(raceS);
    			rowV.addElement(sexS);
    			rowV.addElement(gradeS);
    			rowV.addElement(ssnS);
    			rowV.addElement(sidnoS);
    			rowV.addElement(dobS);
    			rowV.addElement(gnameS);
    			rowV.addElement(addressS);
    			rowV.addElement(cityS);
    			rowV.addElement(phoneS);
    			rowV.addElement(totalS);
    			dataV.addElement(rowV);
			}
    	}while(rs.next()); //while there are rows in the table

    	rs.close();
 		// If the loop was cancelled, this still reports only the rows built so far. When rowCount
 		// is 0 the text is forced to 0 even though the loop body ran once.
 		if(rowCount > 0){jlblNumRecs.setText (" " + totalS + " Records Found");}
    	else{jlblNumRecs.setText (" 0 Records Found");}

	}catch(SQLException se){
    	String message = "SQL Exception Student Report: " + se.getMessage(); //error message on a pop-up window
		JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
  }

  private void tableStudentCondition(){

	String measured = "";
	String str = "";
	int counter = 0;

	headerV = new Vector(1,1);
	tipsV = new Vector(1,1);

	String stHeaders = "STUDENT NAME, HOMEROOM, CONDITION, SCHOOL, -, R, S, GR, SSN, SIDNO, DOB, GUARDIAN, ADDRESS, CITY/STATE, PHONE, TOTAL";
	String stTooltip = "STUDENT NAME, HOMEROOM, MEDICAL CONDITION, SCHOOL, -, RACE, SEX, GRADE, SSN, SIDNO, DOB, GUARDIAN, ADDRESS, CITY/STATE, PHONE, TOTAL";

	headerV = createTableHeaders(stHeaders,headerV);
	tipsV = createTableHeaders(stTooltip,tipsV);

	// 16 entries, matching the extra CONDITION column inserted third.
	widths = new int[]{182,91,91,56,14,14,14,21,77,56,70,126,105,119,91,35};
	colors = new Color[]{lgtyellow,	white,	white,	white,	lgtyellow,	lgtyellow,	lgtyellow,	lgtyellow,	white,	lgtyellow,	white,	aqua,	aqua,	aqua,	aqua,	white};

	try{
		String nameS = "", schoolS = "", raceS = "", sexS = "", gradeS = "", dobS = "";
		String sidnoS = "", ssnS = "", gnameS = "", address1S = "", address2S = "", addressS = "";
		String cityS = "", phoneS = "";
		String totalS = "0";
		String homeroomS = "";
		String km = "";

		//some variables used for reading in and translating
		String raceVal;

		dataV = new Vector(1,1);

	//loop through results
    int processingI = 0;
    do {
			processingI++;
			if (processingI % 10 == 0 || processingI == rowCount)
			{
				jackBar.setValue(processingI);jackBar.setStringPainted(true);
			}
			if(proceedB == false){break;}

 		    // Here every row is counted and listed, so TOTAL matches the rows read until a cancel.
 		    counter++;
   		    totalS = "" + counter;

			nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"),			//no parm needed if only 1 cat
				makeString(rs.getString("stlname"))+",",			//1st cat = last name, used as single param if sole cat
				rs.getString("stsuffix"),			//no parm needed if only 1 cat
			//comma always follows 1st cat
				rs.getString("stfname"));			//no parm needed if only 1 cat

			homeroomS = makeString(rs.getString("sthomeroom"));
			if (DEBUG) System.out.println(prog + "GLOBAL CONDITION = " + GLOBALCONDITION);

			gnameS = MiscFunctions.getFormattedName(rs.getString("stgmidname"),	//no parm needed if only 1 cat
				rs.getString("stglname"),			//1st cat = last name
			//comma always follows 1st cat
				rs.getString("stgsuffix"),			//no parm needed if only 1 cat
				rs.getString("stgfname"));			//no parm needed if only 1 cat

			schoolS = makeString(rs.getString("stschool"));
			schoolS = makeString(spedMisc.schoolInits(schoolS));

			raceVal = "";
			raceS = makeString(rs.getString("stethnic"));		//race
			if(!raceS.equals("")) raceVal = transValue(race, raceS);

			sexS = makeString(rs.getString("stgender"));

			gradeS = makeString(rs.getString("stgrade"));
			dobS 	= makeString(rs.getString("stbirthdate"));

			sidnoS = makeString(rs.getString("stsidno"));
			ssnS 	= makeString(rs.getString("stssn"));
			ssnS = spedMisc.ssnFormat(ssnS);

			address1S = makeString(rs.getString("staddress1911"));
			address2S = makeString(rs.getString("staddress2911"));
			addressS = address1S + " " + address2S;

			//put all the city, state and zip together for formatting
			cityS = spedMisc.formatCityStateZip(rs.getString("stcity911"),
												rs.getString("ststate911"),
												rs.getString("stzip911"),
												rs.getString("stzip4911"));

			phoneS = MiscFunctions.getFormattedPhoneNumber(rs.getString("sthphone"),rs.getString("sthphone1"));//no parm needed if no fax

			// This report always uses the DHH reader, regardless of USEDHHFILE.
			String test = readDHHFile(makeString(rs.getString("stssn")),readDHHFileName());
			if (test.equals("")) km = "";
			else km = "*";

 		    Vector rowV = new Vector(1,1);
    		rowV.addElement(nameS);
    		rowV.addElement(homeroomS);
    		// The same GLOBALCONDITION value fills this column on every row. It is not read from
    		// the result set.
    		rowV.addElement(GLOBALCONDITION);
    		rowV.addElement(schoolS);
    		rowV.addElement(km);
			rowV.addElement(raceS);
    		rowV.addElement(sexS);
    		rowV.addElement(gradeS);
    		rowV.addElement(ssnS);
    		rowV.addElement(sidnoS);
    		rowV.addElement(dobS);
    		rowV.addElement(gnameS);
    		rowV.addElement(addressS);
    		rowV.addElement(cityS);
    		rowV.addElement(phoneS);
    		rowV.addElement(totalS);
    		dataV.addElement(rowV);

    	}while(rs.next()); //while there are rows in the table

    	rs.close();
 		if(rowCount > 0){jlblNumRecs.setText (" " + totalS + " Records Found");}
    	else{jlblNumRecs.setText (" 0 Records Found");}

	}catch(SQLException se){
    	String message = "SQL Exception Student Report: " + se.getMessage(); //error message on a pop-up window
		JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Expects a leading "yyyy-mm-dd"-style string, 10 or more characters with separators at index 4
   * and 7, and returns "mm/dd/yyyy". For example, "2004-09-15" gives "09/15/2004". Null or shorter
   * input gives "", and any text after index 10 is dropped.
   */
  private String fixDate(String date){

	if (date == null) return "";
	if (date.length() < 10) return "";

	String year = date.substring(0,4);
	String mon = date.substring(5,7);
	String day = date.substring(8,10);
	date = mon + "/" + day + "/" + year;
	return date;
  }

  private void tableImmunization(){

	if (DEBUG) System.out.println(prog + "heReports/tableImmunixation/00 ");

	String measured = "";
	String str = "";
	int counter = 0;

	String stHeaders = "STUDENT NAME, SIDNO, DOB, SCHOOL, GR, HOMEROOM, VACCINE, EX, DATE1, DATE2, DATE3, DATE4, DATE5, DATE6, DUE DATE, C, COMMENTS, TOTAL";
	String stTooltip = "STUDENT NAME, SIDNO, DATE OF BIRTH, SCHOOL, GRADE, HOMEROOM TEACHER, VACCINE TYPE, EXEMPT, DATE1, DATE2, DATE3, DATE4, DATE5, DATE6, DUE DATE, COMPLETE, COMMENTS, TOTAL";

	headerV = new Vector(1,1);
	headerV = createTableHeaders(stHeaders,headerV);

	tipsV = new Vector(1,1);
	tipsV = createTableHeaders(stTooltip,tipsV);
	// 18 widths and colors, one for each immunization header column.
	widths = new int[]{150,60,75,50,30,80,60,25,75,75,75,75,75,75,75,15,140,35};
	colors = new Color[]{lgtyellow,	white,	white,	white,	white,	white,	lgtgreen,	white,	aqua,	aqua,	aqua,	aqua,	aqua,	aqua,	lgtgreen,	lgtgreen,	lgtyellow,	white};

	dataV = new Vector(1,1);

	try{
		String nameS = "", sidnoS = "", dob = "", schoolS = "", gradeS = "", homeroomS = "", vaccineS = "", exemptS = "", date1S = "", date2S = "", date3S = "", date4S = "";
		String date5S = "", date6S = "", duedateS = "", completeS = "", commentsS = "";
		String totalS = "0";

		String temp = "";

		jlblNumRecs.setText("");

	//loop through results
    int processingI = 0;
    do {
			processingI++;
			if (processingI % 10 == 0 || processingI == rowCount)
			{
				jackBar.setValue(processingI);jackBar.setStringPainted(true);
			}
			if(proceedB == false){break;}

 		    counter++;
			totalS = "" + counter;

			// Name parts come from the he* columns, while school, grade and birthdate come from
			// st* columns, so the query must return both.
			nameS = MiscFunctions.getFormattedName(rs.getString("hemidname"), //no parm needed if only 1 cat
				makeString( rs.getString("helname") ) + ",",	//1st cat = last name, used as single param if sole cat
				rs.getString("hesuffix"),			//no parm needed if only 1 cat
				//comma always follows 1st cat
				rs.getString("hefname"));			//no parm needed if only 1 cat

			schoolS = makeString(rs.getString("stschool"));
			schoolS = makeString(spedMisc.schoolInits(schoolS));

			sidnoS = makeString(rs.getString("hesidno"));

			dob = makeString(rs.getString("stbirthdate"));
			dob = fixDate(dob);

			gradeS = makeString(rs.getString("stgrade"));
			homeroomS = makeString(rs.getString("sthomeroom"));
			vaccineS = makeString(rs.getString("imvaccinetype"));
			exemptS = makeString(rs.getString("imexempt"));
			date1S = makeString(rs.getString("imdate1"));
			date1S = fixDate(date1S);
			date2S = makeString(rs.getString("imdate2"));
			date2S = fixDate(date2S);
			date3S = makeString(rs.getString("imdate3"));
			date3S = fixDate(date3S);
			date4S = makeString(rs.getString("imdate4"));
			date4S = fixDate(date4S);
			date5S = makeString(rs.getString("imdate5"));
			date5S = fixDate(date5S);
			date6S = makeString(rs.getString("imdate6"));
			date6S = fixDate(date6S);
			duedateS = makeString(rs.getString("imdatedue"));
			duedateS = fixDate(duedateS);
			completeS = makeString(rs.getString("imcomplete"));
			commentsS = makeString(rs.getString("imcomments"));

 		    Vector rowV = new Vector(1,1);
			rowV.addElement(nameS);
			rowV.addElement(sidnoS);
			rowV.addElement(dob);
			rowV.addElement(schoolS);
			rowV.addElement(gradeS);
			rowV.addElement(homeroomS);
			rowV.addElement(vaccineS);
			rowV.addElement(exemptS);
			rowV.addElement(date1S);
			rowV.addElement(date2S);
			rowV.addElement(date3S);
			rowV.addElement(date4S);
			rowV.addElement(date5S);
			rowV.addElement(date6S);
			rowV.addElement(duedateS);
			rowV.addElement(completeS);
			rowV.addElement(commentsS);
			rowV.addElement(totalS);

			dataV.addElement(rowV);

    	}while(rs.next()); //while there are rows in the table

		rs.close();
		if(rowCount > 0){jlblNumRecs.setText (" " + totalS + " Records Found");}
    	else{jlblNumRecs.setText (" 0 Records Found");}

	}catch(SQLException se){
    	String message = "SQL Exception Immunization Report: " + se.getMessage(); //error message on a pop-up window
    	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
  }

  private void tableDelinquent(){

	if (DEBUG) System.out.println(prog + "heReports/tableDelingquent/00 ");

	String measured = "";
	String str = "";
	int counter = 0;

	String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM, DATE1, DATE2, TOTAL";
	String stTooltip = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM, DATE1, DATE2, TOTAL";

	headerV = new Vector(1,1);
	headerV = createTableHeaders(stHeaders,headerV);

	tipsV = new Vector(1,1);
	tipsV = createTableHeaders(stTooltip,tipsV);
	// 9 columns, matching the headers.
	widths = new int[]{210,56,56,56,70,140,70,70,35};
	colors = new Color[]{lgtyellow,	white,	white,	lgtgreen,	white,	aqua,	lgtyellow,	lgtyellow,	white};

	dataV = new Vector(1,1);

	try{
		String nameS = "", sidnoS = "", schoolS = "", gradeS = "", teacherS = "", bdateS = "";
		String totalS = "0", date1S = "", date2S = "", temp = "";

		jlblNumRecs.setText("");

	//loop through results
    int processingI = 0;
    do {
			processingI++;
			if (processingI % 10 == 0 || processingI == rowCount)
			{
				jackBar.setValue(processingI);jackBar.setStringPainted(true);
			}
			if(proceedB == false){break;}

			nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"), //no parm needed if only 1 cat
				makeString( rs.getString("stlname") ) + ",",	//1st cat = last name, used as single param if sole cat
				rs.getString("stsuffix"),			//no parm needed if only 1 cat
				//comma always follows 1st cat
				rs.getString("stfname"));			//no parm needed if only 1 cat

			schoolS = makeString(rs.getString("stschool"));
			schoolS = makeString(spedMisc.schoolInits(schoolS));
			sidnoS = makeString(rs.getString("stsidno"));
			gradeS = makeString(rs.getString("stgrade"));
			teacherS = makeString(rs.getString("sthomeroom"));
			bdateS = makeString(rs.getString("stbirthdate"));
			// Columns 10 and 11 are read by position, so the select list order decides which two
			// dates end up here.
			date1S = makeString(rs.getString(10));
			date2S = makeString(rs.getString(11));

			// list students past their fourth birthday that are missing either date
			Date bdateD = rs.getDate("stbirthdate");
			int mm = bdateD.getMonth();
			int dd = bdateD.getDate();
			// getYear counts from 1900, and setYear takes the same base, so adding 4 keeps the
			// base consistent. A student born in 2015 gives getYear 115 and year4Bdate 119, which
			// is 2019.
			int yyyy = bdateD.getYear();
			// The copy starts from the current time of day and takes birth month, year and day.
			// Setting the day last lets a Feb 29 birthday roll over to Mar 1 in a non-leap fourth
			// year rather than being clamped.
			Date year4Bdate = new Date();
			year4Bdate.setMonth(mm);
			year4Bdate.setYear(yyyy+4);
			year4Bdate.setDate(dd);

			Date todayD = new Date();

			// A row is listed only when at least one of the two dates is blank and today is past
			// the fourth birthday. Younger students are skipped even with both dates missing.
			if (
				(date1S.equals("") || date2S.equals(""))
				&&
				todayD.after(year4Bdate)
			)
			{
 		    	counter++;
				totalS = "" + counter;


 		    	Vector rowV = new Vector(1,1);
				rowV.addElement(nameS);
				rowV.addElement(sidnoS);
				rowV.addElement(schoolS);
				rowV.addElement(gradeS);
				rowV.addElement(bdateS);
				rowV.addElement(teacherS);
				rowV.addElement(date1S);
				rowV.addElement(date2S);
				rowV.addElement(totalS);
				dataV.addElement(rowV);
			}

    	}while(rs.next()); //while there are rows in the table

		rs.close();
		if(rowCount > 0){jlblNumRecs.setText (" " + totalS + " Records Found");}
    	else{jlblNumRecs.setText (" 0 Records Found");}

	}catch(SQLException se){
    	String message = "SQL Exception Immunization Report: " + se.getMessage(); //error message on a pop-up window
    	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Returns the current local date as "mm/dd/yyyy" with the month and day zero-padded. For
   * example, 5 March gives "03/05/" followed by the year.
   */
  private String getToday(){
    String returnDay = "";
    NumberFormat n = NumberFormat.getInstance( );
    Calendar today1 = Calendar.getInstance(); //today;
    // Calendar.MONTH is zero-based, hence the +1.
    int Month = today1.get (Calendar.MONTH)+1;
    int Day = today1.get (Calendar.DAY_OF_MONTH);
    int Year = today1.get (Calendar.YEAR);
    String stringMonth = String.valueOf(Month);
    if(Month<10){
      stringMonth="0"+String.valueOf(Month);
    }
    String stringDay = String.valueOf(Day);
    if(Day<10){
      stringDay="0"+String.valueOf(Day);
    }
    returnDay = stringMonth + "/" + stringDay + "/" + Year;
    return returnDay;
  }// end getToday

   /**
    * Builds the rows for a three-date report. The cursor rs must already sit on its first row,
    * because the do-while reads a row before it calls next(). rowCount is the total row count,
    * used only for progress and the label.
    */
   private void tableDelinquent3(int yearsDue) {
      String measured = "";
      String str = "";
      int counter = 0;
      String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM, DATE1, DATE2, DATE3, TOTAL";
      String stTooltip = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM, DATE1, DATE2, DATE3, TOTAL";
      headerV = new Vector(1, 1);
      headerV = createTableHeaders(stHeaders, headerV);
      tipsV = new Vector(1, 1);
      tipsV = createTableHeaders(stTooltip, tipsV);
      // widths and colors each hold one entry per header in stHeaders (10 here), in the same
      // order. Keep all three in step when adding or removing a column.
      widths = new int[]{210, 56, 56, 56, 70, 140, 70, 70, 70, 35};
      colors = new Color[]{lgtyellow, white, white, lgtgreen, white, aqua, lgtyellow, lgtyellow, lgtyellow, white};
      dataV = new Vector(1, 1);
      String nameS, sidnoS, schoolS, gradeS, teacherS, bdateS, totalS, date1S, date2S, date3S;
      nameS = "";
      sidnoS = "";
      schoolS = "";
      gradeS = "";
      teacherS = "";
      bdateS = "";
      totalS = "0";
      date1S = "";
      date2S = "";
      date3S = "";
      String temp = "";
      try {
         jlblNumRecs.setText("");
         int processingI = 0;
         do {
            processingI++;
            // Moves the progress bar every tenth row and on the last row, which keeps UI updates
            // cheap on large result sets.
            if (processingI % 10 == 0 || processingI == rowCount) {
               jackBar.setValue(processingI);
               jackBar.setStringPainted(true);
            }
            // proceedB is checked once per row, so clearing it stops the scan after the current
            // row. Rows already added are kept and are still counted in the label.
            if (!proceedB) {
               break;
            }
            nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"),
                    makeString(rs.getString("stlname")) + ",", rs.getString("stsuffix"), rs.getString("stfname"));

            schoolS = makeString(rs.getString("stschool"));
            schoolS = makeString(spedMisc.schoolInits(schoolS));
            sidnoS = makeString(rs.getString("stsidno"));
            gradeS = makeString(rs.getString("stgrade"));
            teacherS = makeString(rs.getString("sthomeroom"));
            bdateS = makeString(rs.getString("stbirthdate"));
            // The three dates are read by column position (10 to 12), not by name, so they depend
            // on the select list's column order.
            date1S = makeString(rs.getString(10));
            date2S = makeString(rs.getString(11));
            date3S = makeString(rs.getString(12));

            // A null birthdate would throw here, because the date is used without a check.
            java.util.Date bdateD = rs.getDate("stbirthdate");
            int mm = bdateD.getMonth();
            int dd = bdateD.getDate();
            int yyyy = bdateD.getYear();

            // The due date starts as the current moment, and the birth month, year and day are
            // then copied onto it, so it keeps today's time of day. getYear counts from 1900. For
            // example, with a birthdate of 2015-03-10 and yearsDue 4, the result is 2019-03-10.
            java.util.Date year4Bdate = new java.util.Date();
            year4Bdate.setMonth(mm);
            year4Bdate.setYear(yyyy + yearsDue);
            year4Bdate.setDate(dd);

            java.util.Date todayD = new java.util.Date();

            //add record if a date is missing and the child is past the due age
            if (date1S.equals("") || date2S.equals("") || date3S.equals("")) {
               // A student is listed only when a dose date is blank and today is strictly later
               // than the due date. On the due date itself, the student is not listed yet.
               if (todayD.after(year4Bdate)) {
                  counter++;
                  // totalS carries the running count. Each row's TOTAL cell is its position in the
                  // list, and the last value becomes the record count shown in the label.
                  totalS = "" + counter;

                  //put default vals in row
                  Vector rowV = new Vector(1, 1);
                  rowV.addElement(nameS);
                  rowV.addElement(sidnoS);
                  rowV.addElement(schoolS);
                  rowV.addElement(gradeS);
                  rowV.addElement(bdateS);
                  rowV.addElement(teacherS);
                  rowV.addElement(date1S);
                  rowV.addElement(date2S);
                  rowV.addElement(date3S);
                  rowV.addElement(totalS);
                  dataV.addElement(rowV);
               }
            }
         } while (rs.next());

         // The result set is closed here, so the report cannot be built again from this rs without
         // a new query.
         rs.close();
         // rowCount counts the rows scanned, not the rows listed. When it is positive, the label
         // shows totalS, the number of listed students, which stays "0" if none matched.
         if(rowCount > 0) {
            jlblNumRecs.setText(" " + totalS + " Records Found");
         } else {
            jlblNumRecs.setText(" 0 Records Found");
         }
      } catch(SQLException se) {
         String message = "SQL Exception Immunization Report: " + se.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
   }

   /**
    * Lists students with no immunization record in this district. It first copies every student
    * row, then runs one lookup per student and keeps only those the lookup does not find. Unlike
    * the other builders, this one builds the table itself at the end.
    */
   private void tableNoneOnFile() {

      System.out.println("In tableNoneonFile");
      String setupDistrict = DISTRICT;
      String measured = "";
      String str = "";
      int counter = 0;
      String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM, TOTAL";
      String stTooltip = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM, TOTAL";
      headerV = new Vector(1, 1);
      headerV = createTableHeaders(stHeaders, headerV);
      tipsV = new Vector(1, 1);
      tipsV = createTableHeaders(stTooltip, tipsV);
      widths = new int[]{210, 70, 50, 50, 90, 140, 35};
      colors = new Color[]{lgtyellow, white, white, lgtgreen, white, aqua, white};
      dataV = new Vector(1, 1);
      String nameS, sidnoS, schoolS, gradeS, teacherS, bdateS;
      nameS = "";
      sidnoS = "";
      schoolS = "";
      gradeS = "";
      teacherS = "";
      bdateS = "";

      try {
         jlblNumRecs.setText("");
         int processingI = 0;
         // first() rewinds the cursor and returns false on an empty result, so no rows are read.
         // That requires a scrollable result set.
         if (rs.first()) {
            do {
               nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"),
                       makeString(rs.getString("stlname")) + ",", rs.getString("stsuffix"), rs.getString("stfname"));
               schoolS = makeString(rs.getString("stschool"));
               schoolS = makeString(spedMisc.schoolInits(schoolS));
               sidnoS = makeString(rs.getString("stsidno"));
               gradeS = makeString(rs.getString("stgrade"));
               teacherS = makeString(rs.getString("sthomeroom"));
               bdateS = makeString(rs.getString("stbirthdate"));

               Vector rowV = new Vector(1, 1);
               rowV.addElement(nameS);
               rowV.addElement(sidnoS);
               rowV.addElement(schoolS);
               rowV.addElement(gradeS);
               rowV.addElement(bdateS);
               rowV.addElement(teacherS);
               dataV.addElement(rowV);
            } while (rs.next());
         }
         counter = 0;
         Vector kidsWithNone = new Vector();

         //keep only students with no immunization record on file
         dLink = new DataLink(master);
         for (int i = 0; i < dataV.size(); i++) {
            Vector insideVec = new Vector();
            insideVec = (Vector) dataV.elementAt(i);
            // The student id and district are embedded as quoted literals. Backslashes are doubled
            // first, then single quotes are doubled, so an id like O'Neil stays inside the string.
            // "limit 1" is used because only the existence of a record matters.
            String immSelect = "SELECT recnum from immunizations where imsidno = '"
                    + makeString(insideVec.elementAt(1).toString()).replace("\\", "\\\\").replace("'", "''")
                    + "' and imdistrict = '" + String.valueOf(setupDistrict).replace("\\", "\\\\").replace("'", "''")
                    + "' limit 1";
            System.out.println(immSelect);
            ResultSet immRS = dLink.executeQuery(immSelect, true);
            // Any row found means the student has a record on file, so the student is dropped.
            if (immRS.first()) {
               //found the student, don't put into the list
               System.out.println("FOUND IMM SO NOT PUTTING IN LIST");
               immRS.close();
            } else {
               counter++;
               // Progress here advances only for students without a record. Because of that, the
               // bar can finish below dataV.size() when some students are found.
               processingI++;
               if (processingI % 10 == 0 || processingI == dataV.size()) {
                  jackBar.setValue(processingI);
                  jackBar.setStringPainted(true);
               }
               // When proceedB is false, the loop stops at the first student without a record, and
               // only the students gathered so far are shown.
               if (proceedB) {
                  Vector newVec = new Vector();
                  newVec.addElement(insideVec.elementAt(0).toString());
                  newVec.addElement(insideVec.elementAt(1).toString());
                  newVec.addElement(insideVec.elementAt(2).toString());
                  newVec.addElement(insideVec.elementAt(3).toString());
                  newVec.addElement(insideVec.elementAt(4).toString());
                  newVec.addElement(insideVec.elementAt(5).toString());
                  // The last column is the running count among kept students, so it is numbered 1,
                  // 2, 3 and so on in list order.
                  newVec.addElement(String.valueOf(counter));
                  kidsWithNone.addElement(newVec);
                  immRS.close();
               } else {
                  break;
               }
            }

         }

         dataV.clear();
         // dataV is replaced by the filtered list, so later table building sees only the students
         // without records.
         dataV = kidsWithNone;
         rs.close();
         if(counter > 0) {
            jlblNumRecs.setText(" " + counter + " Records Found");
         } else {
            jlblNumRecs.setText(" 0 Records Found");
         }

      } catch(SQLException se) {
         String message = "Table DelinquentNoneOnFile - SQL Exception Immunization Report: " + se.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
     // This builder calls buildTable itself, with 22 as its argument, even after an SQL error, in
     // which case dataV may be partial.
     buildTable(22);
   }

   /**
    * Builds a report with one row per vaccine record. Dates pass through fixDate for display. A
    * row is listed when any of the first four dose dates is blank and the student is at least four
    * years old. Dose dates five and six are shown but not tested.
    */
   private void tableDelinquent4() {
      String measured = "";
      String str = "";
      int counter = 0;
      String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM,  VAC, DUE, DATE1, DATE2, DATE3, DATE4, DATE5, DATE6, TOTAL";
      // The tooltips spell out the short VAC and DUE headers. Each list must keep the same count
      // as widths and colors (15).
      String stTooltip = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM, VACCINE, DATE VACCINE IS DUE, DATE1, DATE2, DATE3, DATE4, DATE5, DATE6,  TOTAL";
      headerV = new Vector(1, 1);
      headerV = createTableHeaders(stHeaders, headerV);
      tipsV = new Vector(1, 1);
      tipsV = createTableHeaders(stTooltip, tipsV);
      widths = new int[]{210, 70, 50, 50, 90, 100, 50, 90, 90, 90, 90, 90, 90, 90, 35};
      colors = new Color[]{lgtyellow, white, white, lgtgreen, white, aqua, lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtyellow, white};
      dataV = new Vector(1, 1);
      String nameS, sidnoS, schoolS, gradeS, teacherS, bdateS, totalS, vaccine, date1S, date2S, date3S, date4S, date5S, date6S, dueDate;
      nameS = "";
      sidnoS = "";
      schoolS = "";
      gradeS = "";
      teacherS = "";
      bdateS = "";
      totalS = "0";
      vaccine = "";
      date1S = "";
      date2S = "";
      date3S = "";
      date4S = "";
      date5S = "";
      date6S = "";
      dueDate = "";
      String temp = "";
      try {
         jlblNumRecs.setText("");
         int processingI = 0;
         do {
            processingI++;
            if (processingI % 10 == 0 || processingI == rowCount) {
               jackBar.setValue(processingI);
               jackBar.setStringPainted(true);
            }
            if (!proceedB) {
               break;
            }
            nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"),
                    makeString(rs.getString("stlname")) + ",", rs.getString("stsuffix"), rs.getString("stfname"));
            schoolS = makeString(rs.getString("stschool"));
            schoolS = makeString(spedMisc.schoolInits(schoolS));
            sidnoS = makeString(rs.getString("stsidno"));
            gradeS = makeString(rs.getString("stgrade"));
            teacherS = makeString(rs.getString("sthomeroom"));
            // The displayed birthdate is reformatted by fixDate, while the comparison below uses
            // the SQL date from the same column.
            bdateS = fixDate(makeString(rs.getString("stbirthdate")));
            vaccine = makeString(rs.getString("imvaccinetype"));
            date1S = fixDate(makeString(rs.getString("imdate1")));
            date2S = fixDate(makeString(rs.getString("imdate2")));
            date3S = fixDate(makeString(rs.getString("imdate3")));
            date4S = fixDate(makeString(rs.getString("imdate4")));
            date5S = fixDate(makeString(rs.getString("imdate5")));
            date6S = fixDate(makeString(rs.getString("imdate6")));

            dueDate = fixDate(makeString(rs.getString("imdatedue")));

            java.util.Date bdateD = rs.getDate("stbirthdate");
            int mm = bdateD.getMonth();
            int dd = bdateD.getDate();
            int yyyy = bdateD.getYear();

            java.util.Date year4Bdate = new java.util.Date();
            year4Bdate.setMonth(mm);
            // The due age is fixed at four years past the birthdate.
            year4Bdate.setYear(yyyy + 4);
            year4Bdate.setDate(dd);

            java.util.Date todayD = new java.util.Date();
            //one of the first four dates is missing
            if (date1S.equals("") || date2S.equals("") || date3S.equals("") || date4S.equals("")) {
               //and the child is past the due age
               if (todayD.after(year4Bdate)) {
                  counter++;
                  totalS = "" + counter;

                  //put default vals in row
                  Vector rowV = new Vector(1, 1);
                  rowV.addElement(nameS);
                  rowV.addElement(sidnoS);
                  rowV.addElement(schoolS);
                  rowV.addElement(gradeS);
                  rowV.addElement(bdateS);
                  rowV.addElement(teacherS);
                  rowV.addElement(vaccine);
                  rowV.addElement(dueDate);
                  rowV.addElement(date1S);
                  rowV.addElement(date2S);
                  rowV.addElement(date3S);
                  rowV.addElement(date4S);
                  rowV.addElement(date5S);
                  rowV.addElement(date6S);
                  rowV.addElement(totalS);
                  dataV.addElement(rowV);
               }
            }
         } while (rs.next());

         rs.close();
         if(rowCount > 0) {
            jlblNumRecs.setText(" " + totalS + " Records Found");
         } else {
            jlblNumRecs.setText(" 0 Records Found");
         }
      } catch(SQLException se) {
         String message = "Table Delinquent4() - SQL Exception Immunization Report: " + se.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
   }

   /**
    * Builds the six-date report. The dates are read by position, from column 10 to column 15, so
    * the select list must put them there.
    */
   private void tableDelinquent5() {
      String measured = "";
      String str = "";
      int counter = 0;
      String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM, DATE1, DATE2, DATE3, DATE4, DATE5, DATE6, TOTAL";
      String stTooltip = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM, DATE1, DATE2, DATE3, DATE4, DATE5, DATE6, TOTAL";
      headerV = new Vector(1, 1);
      headerV = createTableHeaders(stHeaders, headerV);
      tipsV = new Vector(1, 1);
      tipsV = createTableHeaders(stTooltip, tipsV);
      widths = new int[]{210, 56, 56, 56, 70, 140, 70, 70, 70, 70, 70, 70, 35};
      colors = new Color[]{lgtyellow, white, white, lgtgreen, white, aqua, lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtyellow, white};
      dataV = new Vector(1, 1);
      String nameS, sidnoS, schoolS, gradeS, teacherS, bdateS, totalS, date1S, date2S, date3S, date4S, date5S, date6S;
      nameS = "";
      sidnoS = "";
      schoolS = "";
      gradeS = "";
      teacherS = "";
      bdateS = "";
      totalS = "0";
      date1S = "";
      date2S = "";
      date3S = "";
      date4S = "";
      date5S = "";
      date6S = "";
      String temp = "";
      try {
         jlblNumRecs.setText("");
         int processingI = 0;
         do {
            processingI++;
            if (processingI % 10 == 0 || processingI == rowCount) {
               jackBar.setValue(processingI);
               jackBar.setStringPainted(true);
            }
            if (!proceedB) {
               break;
            }
            nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"),
                    makeString(rs.getString("stlname")) + ",", rs.getString("stsuffix"), rs.getString("stfname"));
            schoolS = makeString(rs.getString("stschool"));
            schoolS = makeString(spedMisc.schoolInits(schoolS));
            sidnoS = makeString(rs.getString("stsidno"));
            gradeS = makeString(rs.getString("stgrade"));
            teacherS = makeString(rs.getString("sthomeroom"));
            bdateS = makeString(rs.getString("stbirthdate"));

            date1S = makeString(rs.getString(10));
            date2S = makeString(rs.getString(11));
            date3S = makeString(rs.getString(12));
            date4S = makeString(rs.getString(13));
            date5S = makeString(rs.getString(14));
            date6S = makeString(rs.getString(15));
            // The date for the age test is read from column 14, the same position as date5S. When
            // that value is null, the due date stays at the current moment, so today is not after
            // it and the row is skipped.
            java.util.Date bdateD = rs.getDate(14);

            java.util.Date year4Bdate = new java.util.Date();
            java.util.Date todayD = new java.util.Date();
            if (bdateD != null) {
               int mm = bdateD.getMonth();
               int dd = bdateD.getDate();
               int yyyy = bdateD.getYear();

               year4Bdate.setMonth(mm);
               // Ten years are added to that date to form the threshold.
               year4Bdate.setYear(yyyy + 10);
               year4Bdate.setDate(dd);
            }

            // A row qualifies when date5S is filled in or date6S is blank, and only after the
            // threshold above has passed.
            if (!date5S.equals("") || date6S.equals("")) {
               if (todayD.after(year4Bdate)) {
                  counter++;
                  totalS = "" + counter;

                  //put default vals in row
                  Vector rowV = new Vector(1, 1);
                  rowV.addElement(nameS);
                  rowV.addElement(sidnoS);
                  rowV.addElement(schoolS);
                  rowV.addElement(gradeS);
                  rowV.addElement(bdateS);
                  rowV.addElement(teacherS);
                  //add all dates here
                  rowV.addElement(date1S);
                  rowV.addElement(date2S);
                  rowV.addElement(date3S);
                  rowV.addElement(date4S);
                  rowV.addElement(date5S);
                  rowV.addElement(date6S);
                  rowV.addElement(totalS);

                  dataV.addElement(rowV);
               }
            }
         } while (rs.next());

         rs.close();
         if(rowCount > 0) {
            jlblNumRecs.setText(" " + totalS + " Records Found");
         } else {
            jlblNumRecs.setText(" 0 Records Found");
         }
      } catch(SQLException se) {
         String message = "SQL Exception Immunization Report: " + se.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
   }

   /**
    * Builds the single-date report. Column 10 holds the one dose date. A student is listed when
    * that date is blank and the fourth birthday has passed.
    */
   private void tableDelinquent2() {
      String measured = "";
      String str = "";
      int counter = 0;
      String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM, DATE1, TOTAL";
      String stTooltip = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM, DATE1, TOTAL";
      headerV = new Vector(1, 1);
      headerV = createTableHeaders(stHeaders, headerV);
      tipsV = new Vector(1, 1);
      tipsV = createTableHeaders(stTooltip, tipsV);
      widths = new int[]{210, 56, 56, 56, 70, 140, 70, 35};
      colors = new Color[]{lgtyellow, white, white, lgtgreen, white, aqua, lgtyellow, white};
      dataV = new Vector(1, 1);
      String nameS, sidnoS, schoolS, gradeS, teacherS, bdateS, totalS, date1S;
      nameS = "";
      sidnoS = "";
      schoolS = "";
      gradeS = "";
      teacherS = "";
      bdateS = "";
      totalS = "0";
      date1S = "";
      String temp = "";
      try {
         jlblNumRecs.setText("");
         int processingI = 0;
         do {
            processingI++;
            if (processingI % 10 == 0 || processingI == rowCount) {
               jackBar.setValue(processingI);
               jackBar.setStringPainted(true);
            }
            if (!proceedB) {
               break;
            }
            nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"),
                    makeString(rs.getString("stlname")) + ",", rs.getString("stsuffix"), rs.getString("stfname"));
            schoolS = makeString(rs.getString("stschool"));
            schoolS = makeString(spedMisc.schoolInits(schoolS));
            sidnoS = makeString(rs.getString("stsidno"));
            gradeS = makeString(rs.getString("stgrade"));
            teacherS = makeString(rs.getString("sthomeroom"));
            bdateS = makeString(rs.getString("stbirthdate"));

            // The date is read by position, so column 10 of the query must be the dose date.
            date1S = makeString(rs.getString(10));

            java.util.Date bdateD = rs.getDate("stbirthdate");
            int mm = bdateD.getMonth();
            int dd = bdateD.getDate();
            int yyyy = bdateD.getYear();

            java.util.Date year4Bdate = new java.util.Date();
            year4Bdate.setMonth(mm);
            year4Bdate.setYear(yyyy + 4);
            year4Bdate.setDate(dd);

            java.util.Date todayD = new java.util.Date();

            //add record if the date is missing and the child is past the due age
            if (date1S.equals("")) {
               if (todayD.after(year4Bdate)) {
                  counter++;
                  totalS = "" + counter;

                  //put default vals in row
                  Vector rowV = new Vector(1, 1);
                  rowV.addElement(nameS);
                  rowV.addElement(sidnoS);
                  rowV.addElement(schoolS);
                  rowV.addElement(gradeS);
                  rowV.addElement(bdateS);
                  rowV.addElement(teacherS);
                  rowV.addElement(date1S);
                  rowV.addElement(totalS);
                  dataV.addElement(rowV);
               }
            }
         } while (rs.next());

         // As in the other builders, the label reports matches only when rows were scanned. The
         // table itself is built by the caller.
         rs.close();
         if(rowCount > 0) {
            jlblNumRecs.setText(" " + totalS + " Records Found");
         } else {
            jlblNumRecs.setText(" 0 Records Found");
         }
      } catch(SQLException se) {
         String message = "SQL Exception Immunization Report: " + se.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
   }

//  </editor-fold>

  private String translateHearing(String sField) {
    String sReturn = "Not Tested";
    if (du.isStringEq("P",sField,true)) {
      sReturn = "Pass";
    } else if (du.isStringEq("F",sField,true)) {
      sReturn = "Fail";
    } else if (du.isStringEq("F25",sField,true)) {
      sReturn = "Fail - 25db";
    } else if (du.isStringEq("F30",sField,true)) {
      sReturn = "Fail - 30db";
    } else if (du.isStringEq("F35",sField,true)) {
      sReturn = "Fail - 35db";
    } else if (du.isStringEq("F40",sField,true)) {
      sReturn = "Fail - 40db";
    } else if (du.isStringEq("F45",sField,true)) {
      sReturn = "Fail - 45db";
    } else if (du.isStringEq("F50",sField,true)) {
      sReturn = "Fail - 50db";
    } else if (du.isStringEq("F55",sField,true)) {
      sReturn = "Fail - 55db";
    } else if (du.isStringEq("F60",sField,true)) {
      sReturn = "Fail - 60db";
    } else if (du.isStringEq("F65",sField,true)) {
      sReturn = "Fail - 65db";
    } else if (du.isStringEq("F70",sField,true)) {
      sReturn = "Fail - 70db";
    } else if (du.isStringEq("F75",sField,true)) {
      sReturn = "Fail - 75db";
    } else if (du.isStringEq("F80",sField,true)) {
      sReturn = "Fail - 80db";
    } else if (du.isStringEq("N",sField,true)) {
      sReturn = "Not Tested";
    }
    return sReturn;
  }

  private void tableHearing() {
    if(DEBUG)
      System.out.println(prog + "/00");
    String measured = "";
    String str = "";
    int counter = 0;
    // The 25 headers, the 25 tooltips, the widths and colors arrays, and the 25 elements added per
    // row are matched by position. A column change must be made in all five places, in the same
    // order.
    String stHeaders = "NAME, HOMEROOM, SID, SCHOOL, GR, DATE, -, HR-0.5, HR-1, HR-2, HR-4"
        + ", HL-0.5, HL-1, HL-2, HL-4, RIGHT, LEFT, R IM, L IM, COMMENTS, NURSE, RF, FOLLOW UP, FOLLOW UP 2, TOT";
    String stTooltip = "STUDENT NAME, STUDENT'S HOMEROOM TEACHER, STUDENT'S ID, SCHOOL, GRADE, SCREENING DATE, -"
        + ", RIGHT 0.5 Khz, RIGHT 1 Khz, RIGHT 2 Khz, RIGHT 4 Khz, LEFT 0.5 Khz, LEFT 1 Khz, LEFT 2 Khz, LEFT 4 Khz, RIGHT, LEFT, "
        + "RIGHT IMPEDENCE, LEFT IMPEDENCE, COMMENTS, NURSE, REFERRED, FOLLOW UP DATE 1, FOLLOW UP DATE 2, TOTAL RECORDS";
    headerV = new Vector(1,1);
    headerV = createTableHeaders(stHeaders, headerV);      // Create column header
    tipsV = new Vector(1,1);    // Create tool-tips
    tipsV = createTableHeaders(stTooltip, tipsV);
    int w = this.getWidth();
    // Width unit per character. A window wider than 800 scales it by 1.30 and truncates, so 7
    // becomes 9 and the name column goes from 140 to 180 pixels.
    int m = 7;
    if(w > 800)
      m = (int)(m * 1.30);
    widths = new int[] { 20*m, 11*m, 6*m, 6*m, 2*m, 7*m, 3*m, 6*m, 6*m, 6*m, 6*m, 6*m, 6*m, 6*m, 6*m, 6*m, 6*m, 6*m, 6*m
        , 20 * m, 11 * m, 4*m, 10*m, 10*m, 5*m };
    colors = new Color[] {white, white, white, white, white, white, white, lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtyellow
         , lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen
         , lgtyellow, lgtyellow, white};

    SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
    dataV = new Vector(1, 1);
    try {
      // Name
      String nameS = "";
      String sidnoS = "";
      String schoolS = "";
      String gradeS = "";
      String dateS = "";
      String fup = "";
      String fup2 = "";
      String comments = "";
      String referred = "";
      String medicaid = "";
      String hr1 = "";
      String hr2 = "";
      String hr4 = "";
      String hr500 = "";
      String hl1 = "";
      String hl2 = "";
      String hl4 = "";
      String hl500 = "";
      String hrright = "";
      String hrleft = "";
      String nurse = "";
      String hrrightimped = "";
      String hrleftimped = "";
      String homeroom = "";
      jlblNumRecs.setText("");
      String totalS = "0";
      String temp = "";
      int processingI = 0;
      // Row loop. rs must already sit on its first row, because a row is read before rs.next() is
      // called; the caller positions the cursor and sets rowCount.
      do {
        processingI++;
        // The progress bar updates every 10th row and on the last one. With rowCount 25 it updates
        // at 10, 20 and 25.
        if((processingI % 10 == 0) || (processingI == rowCount)) {
          jackBar.setValue(processingI);
          jackBar.setStringPainted(true);
        }
        // Checked before the row is read, so clearing proceedB stops at a row boundary. dataV
        // keeps the rows built so far, and rs is still closed below.
        if(!proceedB)
          break;
        counter = counter + 1;
        // Running ordinal of this row. After the loop it holds the number of rows added, which the
        // record label shows.
        totalS = "" + counter;
        // The last name gets a trailing comma before formatting, so the name shows last name
        // first.
        nameS = MiscFunctions.getFormattedName(rs.getString("hemidname"),makeString(rs.getString("helname")) + ","
                   ,rs.getString("hesuffix"),rs.getString("hefname"));
        schoolS = makeString(rs.getString("stschool"));
        schoolS = makeString(spedMisc.schoolInits(schoolS));
        sidnoS = makeString(rs.getString("hesidno"));
        gradeS = makeString(rs.getString("hrgrade"));
        gradeS = makeString(rs.getString("hrgrade"));
        homeroom = makeString(rs.getString("sthomeroom"));
        // A null screening date becomes an empty cell rather than an error.
        Date tempDate = rs.getDate("hrscreendate");
        if(tempDate != null)
          dateS = displayf.format(tempDate);
        else
          dateS = "";
        dateS = makeString(dateS);
        medicaid = makeString(rs.getString("hrimpedkm"));
        temp = makeString(rs.getString("hrr1"));
        hr1 = translateHearing(temp);
        temp = makeString(rs.getString("hrr2"));
        hr2 = translateHearing(temp);
        temp = makeString(rs.getString("hrr4"));
        hr4 = translateHearing(temp);
        temp = makeString(rs.getString("hrr500"));
        hr500 = translateHearing(temp);
        temp = makeString(rs.getString("hrl1"));
        hl1 = translateHearing(temp);
        temp = makeString(rs.getString("hrl2"));
        hl2 = translateHearing(temp);
        temp = makeString(rs.getString("hrl4"));
        hl4 = translateHearing(temp);
        temp = makeString(rs.getString("hrl500"));
        hl500 = translateHearing(temp);
        // Whole-ear results accept both the short codes (P/F/N) and the words "passed"/"failed".
        // Every other value, including empty, shows as "Not Tested". The same rule applies to the
        // left ear and both impedance fields below.
        hrright = makeString(rs.getString("hrright"));
        if(hrright.equalsIgnoreCase("P"))
          hrright = "Pass";
        else if(hrright.equalsIgnoreCase("F"))
          hrright = "Fail";
        else if(hrright.equalsIgnoreCase("passed"))
          hrright = "Pass";
        else if(hrright.equalsIgnoreCase("failed"))
          hrright = "Fail";
        else if(hrright.equalsIgnoreCase("N"))
          hrright = "Not Tested";
        else if(hrright.equalsIgnoreCase(""))
          hrright = "Not Tested";
        else
          hrright = "Not Tested";
        hrleft = makeString(rs.getString("hrleft"));
        if(hrleft.equalsIgnoreCase("P"))
          hrleft = "Pass";
        else if(hrleft.equalsIgnoreCase("F"))
          hrleft = "Fail";
        else if(hrleft.equalsIgnoreCase("passed"))
          hrleft = "Pass";
        else if(hrleft.equalsIgnoreCase("failed"))
          hrleft = "Fail";
        else if(hrleft.equalsIgnoreCase("N"))
          hrleft = "Not Tested";
        else if(hrleft.equalsIgnoreCase(""))
          hrleft = "Not Tested";
        else
          hrleft = "Not Tested";
        hrrightimped = makeString(rs.getString("hrimpedr"));
        if(hrrightimped.equalsIgnoreCase("P"))
          hrrightimped = "Pass";
        else if(hrrightimped.equalsIgnoreCase("F"))
          hrrightimped = "Fail";
        else if(hrrightimped.equalsIgnoreCase("passed"))
          hrrightimped = "Pass";
        else if(hrrightimped.equalsIgnoreCase("failed"))
          hrrightimped = "Fail";
        else if(hrrightimped.equalsIgnoreCase("N"))
          hrrightimped = "Not Tested";
        else if(hrrightimped.equalsIgnoreCase(""))
          hrrightimped = "Not Tested";
        else
          hrrightimped = "Not Tested";
        hrleftimped = makeString(rs.getString("hrimpedl"));
        if(hrleftimped.equalsIgnoreCase("P"))
          hrleftimped = "Pass";
        else if(hrleftimped.equalsIgnoreCase("F"))
          hrleftimped = "Fail";
        else if(hrleftimped.equalsIgnoreCase("passed"))
          hrleftimped = "Pass";
        else if(hrleftimped.equalsIgnoreCase("failed"))
          hrleftimped = "Fail";
        else if(hrleftimped.equalsIgnoreCase("N"))
          hrleftimped = "Not Tested";
        else if(hrleftimped.equalsIgnoreCase(""))
          hrleftimped = "Not Tested";
        else
          hrleftimped = "Not Tested";
        // Only Y, in any case, shows as "Yes". Everything else, including empty, shows as "No".
        referred = makeString(rs.getString("hrimpedrf"));
        if(referred.equalsIgnoreCase("Y"))
          referred = "Yes";
        else if(referred.equalsIgnoreCase("N"))
          referred = "No";
        else if(referred.equalsIgnoreCase(""))
          referred = "No";
        else
          referred = "No";
        // The flag column shows "*" only when the stored value is "*". Every other value leaves
        // the cell blank.
        medicaid = makeString(rs.getString("hrimpedkm"));
        if(du.isStringEq(medicaid,"*",true))
          medicaid = "*";
        else if(du.isStringEq(medicaid,"",true))
          medicaid = "";
        else if(du.isStringEq(medicaid,"N",true))
          medicaid = "";
        else
          medicaid = "";
        comments = makeString(rs.getString("hrcomments"));
        nurse = makeString(rs.getString("hrnurse"));
        // Follow-up dates, like the screening date, become empty text when null.
        tempDate = rs.getDate("hrfollowdate1");
        if(tempDate != null)
          fup = displayf.format(tempDate);
        else
          fup = "";
        fup = makeString(fup);
        tempDate = rs.getDate("hrfollowdate2");
        if(tempDate != null)
          fup2 = displayf.format(tempDate);
        else
          fup2 = "";
        fup2 = makeString(fup2);
        Vector rowV = new Vector(1, 1);
        rowV.addElement(nameS);
        rowV.addElement(homeroom);
        rowV.addElement(sidnoS);
        rowV.addElement(schoolS);
        rowV.addElement(gradeS);
        rowV.addElement(dateS);
        // The flag goes in the untitled "-" column, which sits between DATE and the right-ear
        // frequencies.
        rowV.addElement(medicaid);
        rowV.addElement(hr500);
        rowV.addElement(hr1);
        rowV.addElement(hr2);
        rowV.addElement(hr4);
        rowV.addElement(hl500);
        rowV.addElement(hl1);
        rowV.addElement(hl2);
        rowV.addElement(hl4);
        rowV.addElement(hrright);
        rowV.addElement(hrleft);
        rowV.addElement(hrrightimped);
        rowV.addElement(hrleftimped);
        rowV.addElement(comments);
        rowV.addElement(nurse);
        rowV.addElement(referred);
        rowV.addElement(fup);
        rowV.addElement(fup2);
        rowV.addElement(totalS);
        dataV.addElement(rowV);
      } while (rs.next());
      rs.close();
      // A report whose loop ended early still reports the count actually added, not rowCount.
      if(rowCount > 0)
        jlblNumRecs.setText(" " + totalS + " Records Found");
      else
        jlblNumRecs.setText(" 0 Records Found");
    } catch (SQLException se) {
      String message = "SQL Exception Hearing Report: " + se.getMessage();
      JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Student list report with a checkbox first column. It uses fixed pixel widths, so this layout
   * does not scale with window width.
   */
  private void tableYES() {
    if (DEBUG)
      System.out.println(prog + " /tableYES/00");
    String measured = "";
    String str = "";
    int counter = 0;
    String stHeaders = "PR, STUDENT NAME, GR, R, S, DOB, HR,  SID, SCHOOL, ENTER DATE, LEAVE DATE, TOTAL";
    String stTooltip =
        "PR, STUDENT NAME, GRADE, RACE, GENDER, DATE OF BIRTH, HOMEROOM,  STUDENT IDENTIFICATION NUMBER, SCHOOL, ENTER DATE, LEAVE DATE, TOTAL";
    headerV = new Vector(1, 1);
    headerV = createTableHeaders(stHeaders, headerV);      // Create column header
    tipsV = new Vector(1, 1); // Create tool-tips
    tipsV = createTableHeaders(stTooltip, tipsV);
    // There are 12 widths and 12 colors, matching the 12 headers and the 12 elements per row. Only
    // the name column is highlighted.
    widths = new int[] {35, 210, 20, 15, 15, 90, 150, 70, 50, 90, 90, 56};
    colors = new Color[] {white, lgtyellow, white, white, white, white, white, white, white, white, white, white};
    dataV = new Vector(1, 1);
    try {
      String nameS = "";
      String gradeS = "";
      String raceS = "";
      String sexS = "";
      String dobS = "";
      String sidnoS = "";
      String schoolS = "";
      String enterDateS = "";
      String leaveDateS = "";
      String totalS = "0";
      String homeroomS = "";
      dataV = new Vector(1, 1);
      int processingI = 0;
      do {
        processingI++;
        // Same progress throttling as the hearing report: every 10th row and the last.
        if((processingI % 10 == 0) || (processingI == rowCount)) {
          jackBar.setValue(processingI);
          jackBar.setStringPainted(true);
        }
        if(!proceedB)
          break;
        counter = counter + 1;
        totalS = "" + counter;
        nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"),makeString(rs.getString("stlname")) + ","
                   ,rs.getString("stsuffix"),rs.getString("stfname"));
        homeroomS = makeString(rs.getString("sthomeroom"));
        schoolS = makeString(rs.getString("stschool"));
        schoolS = makeString(spedMisc.schoolInits(schoolS));
        String raceVal = "";
        raceS = makeString(rs.getString("stethnic"));
        // The race code is only looked up when the stored code is non-empty.
        if(!raceS.equals(""))
          raceVal = transValue(race, raceS);
        sexS = makeString(rs.getString("stgender"));
        gradeS = makeString(rs.getString("stgrade"));
        dobS = makeString(rs.getString("stbirthdate"));
        sidnoS = makeString(rs.getString("stsidno"));
        enterDateS = makeString(rs.getString("stedate"));
        leaveDateS = makeString(rs.getString("stldate"));
        Vector rowV = new Vector(1, 1);
        // Boolean false in column 0 makes the PR column an unticked checkbox for each row.
        rowV.addElement(new Boolean(false));
        rowV.addElement(nameS);
        rowV.addElement(gradeS);
        rowV.addElement(raceS);
        rowV.addElement(sexS);
        rowV.addElement(dobS);
        rowV.addElement(homeroomS);
        rowV.addElement(sidnoS);
        rowV.addElement(schoolS);
        rowV.addElement(enterDateS);
        rowV.addElement(leaveDateS);
        rowV.addElement(totalS);
        dataV.addElement(rowV);
      } while (rs.next());
      rs.close();
      // The count label reflects the rows added, even when the loop stopped early.
      if(rowCount > 0)
        jlblNumRecs.setText(" " + totalS + " Records Found");
      else
        jlblNumRecs.setText(" 0 Records Found");
    } catch (SQLException se) {
      String message = "SQL Exception in YES Report: " + se.getMessage();
      JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
    }
  }

// Add a checkbox into the first position of a Vector.
  Vector addACheckBox(Vector vecToAddTo, int noOfCols) {
    try {
      Vector tempVec = new Vector();
      for (int i = 0; i < noOfCols-1; i++) {
        if(i == 0)
          tempVec.addElement( new Boolean( false ) );
        else
          tempVec.addElement("");
      }
      vecToAddTo.add( 0, tempVec );
      return vecToAddTo;
    }
    catch (Exception e) {
      if(DEBUG)
        System.out.println(prog + " in addACheckBox EXCEPTION: "+e);
      return vecToAddTo;
    }
  }

  /**
   * Builds the vision report table from rs: headers, tooltips, column widths and colors, then one
   * 26-cell row per result row in dataV, and finally closes rs and sets the record-count label.
   */
  private void tableVision()
  {
   if (DEBUG) System.out.println(prog+"/tableVision/00");
    String nameS = "";
    String homeroom = "";
    String sidnoS = "";
    String schoolS = "";
    String grade = "";
    String date = "";
    String medicaid = "";
    String acr = "";
    String acl = "";
    String nearRight = "";
    String nearLeft = "";
    String mf = "";
    String mb = "";
    String cv = "";
    String pn = "";
    String gl = "";
    String tool = "";
    String pl = "";
    String right = "";
    String left = "";
    String comments = "";
    String nurse = "";
    String referred = "";
    String followup = "";
    String followup2 = "";
    // The 26 headers, the 26 tooltips, the widths, the colors and the cells added to rowV must
    // stay in the same order and count; changing one list means changing all of them.
    String stHeaders =
      " NAME, HOMEROOM, SID, SCHOOL, GR, DATE, -, NEAR R, NEAR L, AC-R, AC-L, MF, MB, CV, PN, GL, TOOL, PL, R, L,  COMMENTS, NURSE, RF, FOLLOW UP, FOLLOW UP 2, TOT";
    String stTooltip =
    "STUDENT'S NAME, STUDENT'S HOMEROOM TEACHER, STUDENT ID, SCHOOL, GRADE, DATE, -, NEAR RIGHT, NEAR LEFT, AC-R, AC-L, MUSCLE FUSION, MUSCLE BALANCE, COLOR VISION, PRESCRIPTION, GLASSES WORN, SCREENING TOOL USED, PLUS LENS, RIGHT, LEFT, VISION COMMENTS, NURSE, REFERRED, FOLLOW UP DATE, SECOND FOLLOW UP DATE, TOTAL RECORDS";
    String save = "";
    String recnum = "";
    String temp = "";
    String totalS = "0";
    java.text.SimpleDateFormat displayf =
      new java.text.SimpleDateFormat ("MM/dd/yyyy");
    headerV = new java.util.Vector (1, 1);
    headerV = createTableHeaders (stHeaders, headerV);
    tipsV = new java.util.Vector (1, 1);
    tipsV = createTableHeaders (stTooltip, tipsV);
    int w = this.getWidth();
    // Column widths scale with the frame width; e.g. the name column is 20 * 7 = 140 wide, or 20 *
    // 9 = 180 when the frame is wider than 800.
    int m=7;
    if (w > 800)
      m=9;
    widths = new int[]
           {20 * m, 11 * m, 6 * m, 6 * m, 2 * m, 7 * m, 3 * m, 7 * m,
                 7 * m, 6 * m, 6 * m, 6 * m, 6 * m, 6 * m, 6 * m, 6 * m,
                 15 * m, 6 * m, 6 * m, 6 * m, 20 * m, 11 * m, 4 * m,
                 10 * m, 10 * m, 5 * m};
    colors = new Color[]
           {white, white, white, white, white, lgtyellow, lgtyellow,
                 lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtyellow,
                 lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtyellow,
                 lgtyellow, lgtyellow, lgtyellow, lgtgreen, lgtgreen,
                 lgtgreen, lgtgreen, lgtyellow, lgtyellow};

    dataV = new java.util.Vector (1, 1);
    int counter = 0;
    int processingI = 0;
    try
    {
      // The loop reads the current row before advancing, so rs must already be positioned on the
      // first row when this is called; rs.next() runs only at the bottom, after the row is added.
      while (true)
      {
        nameS = "";
        homeroom = "";
        sidnoS = "";
        schoolS = "";
        grade = "";
        date = "";
        medicaid = "";
        acr = "";
        acl = "";
        nearRight = "";
        nearLeft = "";
        mf = "";
        mb = "";
        cv = "";
        pn = "";
        gl = "";
        tool = "";
        pl = "";
        right = "";
        left = "";
        comments = "";
        nurse = "";
        referred = "";
        followup = "";
        followup2 = "";
        save = "";
        recnum = "";
        temp = "";
        // processingI counts rows attempted, including the one cut short by proceedB; the bar is
        // updated every 10th row and on the last row, e.g. with rowCount 23 it moves at 10, 20 and
        // 23.
        ++processingI;
        if ((processingI % 10) == 0 || processingI == rowCount)
        {
          jackBar.setValue (processingI);
          jackBar.setStringPainted (true);
        }
        // Clearing proceedB stops the loop before the current row is added, so the rows read so
        // far are still shown and counted.
        if ( !proceedB)
          break;
        ++counter;
        // totalS holds the running count and is stored as the last cell of each row, so the final
        // row carries the total; it is also used for the record-count label.
        totalS = "" + counter;

        // The comma is appended to the last name before it is passed to the formatter.
        nameS = MiscFunctions.getFormattedName(
            rs.getString("hemidname"), makeString(rs.getString("helname"))+",",
            rs.getString("hesuffix"), rs.getString("hefname"));
        homeroom = rs.getString("sthomeroom");
        homeroom = makeString (homeroom);

        schoolS = rs.getString("stschool");
        schoolS = makeString (schoolS);
        // schoolS is passed through makeString again because schoolInits may return a value other
        // than a plain string.
        schoolS = makeString (spedMisc.schoolInits(schoolS));

        sidnoS = rs.getString("hesidno");
        sidnoS = makeString (sidnoS);

        grade = rs.getString("vigrade");
        grade = makeString (grade);
        java.util.Date tempDate = rs.getDate("viscreendate");
        if (tempDate != null)
        {
          date = displayf.format (tempDate);
        }
        else
          date = "";
        date = makeString (date);

        medicaid = rs.getString("vikm");
        medicaid = makeString (medicaid);

        acr = rs.getString("viacr");
        acr = makeString (acr);
        // Codes are compared with the third argument true; any code not listed here is shown as it
        // stands.
        if (du.isStringEq ("P", acr, true))
          acr = "Pass";
        else if (du.isStringEq ("F", acr, true))
          acr = "Fail";
        else if (du.isStringEq ("A", acr, true))
          acr = "Attempted";
        else if (du.isStringEq ("F0025", acr, true))
          acr = "Fail - 25";
        else if (du.isStringEq ("F0030", acr, true))
          acr = "Fail - 30";
        else if (du.isStringEq ("F0040", acr, true))
          acr = "Fail - 40";
        else if (du.isStringEq ("F0050", acr, true))
          acr = "Fail - 50";
        else if (du.isStringEq ("F0060", acr, true))
          acr = "Fail - 60";
        else if (du.isStringEq ("F0070", acr, true))
          acr = "Fail - 70";
        else if (du.isStringEq ("F0080", acr, true))
          acr = "Fail - 80";
        else if (du.isStringEq ("F0100", acr, true))
          acr = "Fail - 100";
        else if (du.isStringEq ("F2200", acr, true))
          acr = "Fail - 200";
        else if (du.isStringEq ("P2020", acr, true))
          acr = "Pass - 20";
        else if (du.isStringEq ("P2025", acr, true))
          acr = "Pass - 25";
        else if (du.isStringEq ("P2030", acr, true))
          acr = "Pass - 30";
        else if (du.isStringEq ("N", acr, true))
          acr = "Not Tested";

        acl = rs.getString("viacl");
        acl = makeString (acl);
        if (du.isStringEq ("P", acl, true))
          acl = "Pass";
        else if (du.isStringEq ("F", acl, true))
          acl = "Fail";
        else if (du.isStringEq ("A", acl, true))
          acl = "Attempted";
        else if (du.isStringEq ("F0025", acl, true))
          acl = "Fail - 25";
        else if (du.isStringEq ("F0030", acl, true))
          acl = "Fail - 30";
        else if (du.isStringEq ("F0040", acl, true))
          acl = "Fail - 40";
        else if (du.isStringEq ("F0050", acl, true))
          acl = "Fail - 50";
        else if (du.isStringEq ("F0060", acl, true))
          acl = "Fail - 60";
        else if (du.isStringEq ("F0070", acl, true))
          acl = "Fail - 70";
        else if (du.isStringEq ("F0080", acl, true))
          acl = "Fail - 80";
        else if (du.isStringEq ("F0100", acl, true))
          acl = "Fail - 100";
        else if (du.isStringEq ("F2200", acl, true))
          acl = "Fail - 200";
        else if (du.isStringEq ("P2020", acl, true))
          acl = "Pass - 20";
        else if (du.isStringEq ("P2025", acl, true))
          acl = "Pass - 25";
        else if (du.isStringEq ("P2030", acl, true))
          acl = "Pass - 30";
        else if (du.isStringEq ("N", acl, true))
          acl = "Not Tested";
        nearRight = rs.getString("vinearright");
        nearRight = makeString (nearRight);
        // Unlike acr and acl, the near-vision columns also show a blank code as "Not Tested".
        if (du.isStringEq ("P", nearRight, true))
          nearRight = "Pass";
        else if (du.isStringEq ("F", nearRight, true))
          nearRight = "Fail";
        else if (du.isStringEq ("A", nearRight, true))
          nearRight = "Attempted";
        else if (du.isStringEq ("F0025", nearRight, true))
          nearRight = "Fail - 25";
        else if (du.isStringEq ("F0030", nearRight, true))
          nearRight = "Fail - 30";
        else if (du.isStringEq ("F0040", nearRight, true))
          nearRight = "Fail - 40";
        else if (du.isStringEq ("F0050", nearRight, true))
          nearRight = "Fail - 50";
        else if (du.isStringEq ("F0060", nearRight, true))
          nearRight = "Fail - 60";
        else if (du.isStringEq ("F0070", nearRight, true))
          nearRight = "Fail - 70";
        else if (du.isStringEq ("F0080", nearRight, true))
          nearRight = "Fail - 80";
        else if (du.isStringEq ("F0100", nearRight, true))
          nearRight = "Fail - 100";
        else if (du.isStringEq ("F2200", nearRight, true))
          nearRight = "Fail - 200";
        else if (du.isStringEq ("P2020", nearRight, true))
          nearRight = "Pass - 20";
        else if (du.isStringEq ("P2025", nearRight, true))
          nearRight = "Pass - 25";
        else if (du.isStringEq ("P2030", nearRight, true))
          nearRight = "Pass - 30";
        else if (du.isStringEq ("N", nearRight, true))
          nearRight = "Not Tested";
        else if (du.isStringEq ("", nearRight, true))
          nearRight = "Not Tested";

        nearLeft = rs.getString("vinearleft");
        nearLeft = makeString (nearLeft);
        if (du.isStringEq ("P", nearLeft, true))
          nearLeft = "Pass";
        else if (du.isStringEq ("F", nearLeft, true))
          nearLeft = "Fail";
        else if (du.isStringEq ("A", nearLeft, true))
          nearLeft = "Attempted";
        else if (du.isStringEq ("F0025", nearLeft, true))
          nearLeft = "Fail - 25";
        else if (du.isStringEq ("F0030", nearLeft, true))
          nearLeft = "Fail - 30";
        else if (du.isStringEq ("F0040", nearLeft, true))
          nearLeft = "Fail - 40";
        else if (du.isStringEq ("F0050", nearLeft, true))
          nearLeft = "Fail - 50";
        else if (du.isStringEq ("F0060", nearLeft, true))
          nearLeft = "Fail - 60";
        else if (du.isStringEq ("F0070", nearLeft, true))
          nearLeft = "Fail - 70";
        else if (du.isStringEq ("F0080", nearLeft, true))
          nearLeft = "Fail - 80";
        else if (du.isStringEq ("F0100", nearLeft, true))
          nearLeft = "Fail - 100";
        else if (du.isStringEq ("F2200", nearLeft, true))
          nearLeft = "Fail - 200";
        else if (du.isStringEq ("P2020", nearLeft, true))
          nearLeft = "Pass - 20";
        else if (du.isStringEq ("P2025", nearLeft, true))
          nearLeft = "Pass - 25";
        else if (du.isStringEq ("P2030", nearLeft, true))
          nearLeft = "Pass - 30";
        else if (du.isStringEq ("N", nearLeft, true))
          nearLeft = "Not Tested";
        else if (du.isStringEq ("", nearLeft, true))
          nearLeft = "Not Tested";
        mf = rs.getString("vimf");
        mf = makeString (mf);
        if (du.isStringEq ("P", mf, true))
          mf = "Pass";
        else if (du.isStringEq ("F", mf, true))
          mf = "Fail";
        else if (du.isStringEq ("N", mf, true))
          mf = "Not Tested";

        mb = rs.getString("vimb");
        mb = makeString (mb);

        // Muscle balance uses numeric codes, unlike the P/F/N letter codes of the other tests.
        if (du.isStringEq ("N", mb, true))
          mb = "Not Tested";
        else if (du.isStringEq ("1", mb, true))
          mb = "Pass";
        else if (du.isStringEq ("2", mb, true))
          mb = "Fail";
        else if (du.isStringEq ("3", mb, true))
          mb = "Near Pass / Far Fail";
        else if (du.isStringEq ("4", mb, true))
          mb = "Far Pass / Near Fail";

        cv = rs.getString("vicv");
        cv = makeString (cv);
        if (du.isStringEq ("P", cv, true))
          cv = "Pass";
        else if (du.isStringEq ("F", cv, true))
          cv = "Fail";
        else if (du.isStringEq ("N", cv, true))
          cv = "Not Tested";

        pn = rs.getString("viprescrip");
        pn = makeString (pn);
        // In this column and the glasses column, "*" marks an untested value instead of "N",
        // because "N" means "No" here.
        if (du.isStringEq ("Y", pn, true))
          pn = "Yes";
        else if (du.isStringEq ("N", pn, true))
          pn = "No";
        else if (du.isStringEq ("*", pn, true))
          pn = "Not Tested";

        gl = rs.getString("viglasses");
        gl = makeString (gl);
        if (du.isStringEq ("Y", gl, true))
          gl = "Yes";
        else if (du.isStringEq ("N", gl, true))
          gl = "No";
        else if (du.isStringEq ("*", gl, true))
          gl = "Not Tested";

        pl = rs.getString("vipl");
        pl = makeString (pl);
        if (du.isStringEq ("P", pl, true))
          pl = "Pass";
        else if (du.isStringEq ("F", pl, true))
          pl = "Fail";
        else if (du.isStringEq ("N", pl, true))
          pl = "Not Tested";

        right = rs.getString("viright");
        right = makeString (right);
        left = rs.getString("vileft");
        left = makeString (left);

        tool = rs.getString("viscntool");
        tool = makeString (tool);

        // Replace the screening tool code with its description from the tools list
        manualReader mr = new manualReader();
        java.util.Vector vTemp = mr.getVector ("vision_screen_tools");
        for (int j = 0; j < vTemp.size(); ++j)
        {
          // Blank entries are skipped; every other entry is split at fixed positions: characters
          // 0-1 are the code and the text from index 3 is the description. An entry shorter than 3
          // characters would throw StringIndexOutOfBoundsException.
          if(du.isBlank(du.noNull((String) vTemp.elementAt (j))))
          {
            continue;
          }
          String sTemp = du.noNull((String) vTemp.elementAt(j)).substring(0,2);
          if (du.isStringEq (sTemp, tool, true))
          {
            tool = vTemp.elementAt(j).toString().substring(3);
            break;
          }
          else if ((du.isStringEq (" T", tool, true)))
          {
            tool = "NOT TESTED";
            break;
          }
        }
        // referred is not passed through makeString; any value other than Y or N, including null,
        // is shown blank.
        referred = rs.getString("virf");
        if (du.isStringEq ("Y", referred, true))
          referred = "Yes";
        else if (du.isStringEq ("N", referred, true))
          referred = "No";
        else
          referred = "";
        tempDate = rs.getDate ("vifollowdate1");
        if (tempDate != null)
        {
          followup = displayf.format (tempDate);
        }
        else
          followup = "";
        followup = makeString (followup);
        tempDate = rs.getDate ("vifollowdate2");
        if (tempDate != null)
        {
          followup2 = displayf.format (tempDate);
        }
        else
          followup2 = "";
        followup2 = makeString (followup2);
        comments = rs.getString ("vicomments");
        comments = makeString (comments);

        nurse = rs.getString ("vinurse");
        nurse = makeString (nurse);

        java.util.Vector rowV = new java.util.Vector (1, 1);
        rowV.addElement (nameS);
        rowV.addElement (homeroom);
        rowV.addElement (sidnoS);
        rowV.addElement (schoolS);
        rowV.addElement (grade);
        rowV.addElement (date);
        rowV.addElement (medicaid);
        rowV.addElement (nearRight);
        rowV.addElement (nearLeft);
        rowV.addElement (acr);
        rowV.addElement (acl);
        rowV.addElement (mf);
        rowV.addElement (mb);
        rowV.addElement (cv);
        rowV.addElement (pn);
        rowV.addElement (gl);
        rowV.addElement (tool);
        rowV.addElement (pl);
        rowV.addElement (right);
        rowV.addElement (left);
        rowV.addElement (comments);
        rowV.addElement (nurse);
        rowV.addElement (referred);
        rowV.addElement (followup);
        rowV.addElement (followup2);
        rowV.addElement (totalS);

        dataV.addElement (rowV);

        // The loop ends when there are no more rows.
        if ( !rs.next())
          break;
      }
      rs.close();
      // Only rowCount is checked here, not the loop count, so if rowCount is 0 the label reads 0
      // even though one row may have been read.
      if (rowCount > 0)
        jlblNumRecs.setText (" " + totalS +" Records Found");
      else
        jlblNumRecs.setText (" 0 Records Found");

    }
    catch (java.sql.SQLException se)
    {
      String message = "" + "SQL Exception Vision Report: "+se.getMessage();
      javax.swing.JOptionPane.showMessageDialog (null, message, "Error",
        javax.swing.JOptionPane.ERROR_MESSAGE);
    }
  }

    /**
     * Builds the allergy table from rs, keeping only students with at least one allergy type
     * flagged "Y". The header, tooltip, width and color lists each have 14 entries, in the same
     * order that rowV is filled. Any change to one list must be made to all of them.
     */
    private void tableAllergies() {
        String measured = "";
        String str = "";
        int counter = 0;
        String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GR, -, R, S, DOB, SSN, ALLERGIES, ALL DESCR, ALL TO MED, MEDCATION, TOTAL";
        String stTooltip = "STUDENT NAME, STUDENT ID NUMBER, SCHOOL, GRADE, -, RACE, SEX, BIRTHDATE, SOCIAL SECURITY NUMBER, TYPE OF ALLERGY, ALLERGIES DESCRIPTION, ALLERGIC TO MEDICATION?, MEDICATION, TOTAL";
        headerV = new Vector(1, 1);
        headerV = createTableHeaders(stHeaders, headerV);
        tipsV = new Vector(1, 1);
        tipsV = createTableHeaders(stTooltip, tipsV);
        widths = new int[]{150, 60, 50, 30, 15, 15, 15, 90, 90, 90, 217, 77, 182, 35};
        colors = new Color[]{lgtyellow, lgtyellow, white, white, white, lgtgreen, lgtgreen, lgtyellow, lgtyellow, aqua, aqua, lgtgreen, lgtgreen, white};
        dataV = new Vector(1, 1);
        try {
            jlblNumRecs.setText("");
            int processingI = 0;
            String totalS = "0";
            // The row is read before rs.next() is called, so the cursor must already be on a row
            // when this method is entered. Each method closes rs when it is done, so it can be
            // used for only one report.
            do {
                String nameS, sidnoS, schoolS, gradeS, km, raceS, ssnS, sexS, dobS;
                String plantsS, animalsS, insectsS, drugsS, foodsS, otherS;
                String OtherDescriptionS, descriptionS, medS, medicationS;
                nameS = sidnoS = schoolS = gradeS = km = raceS = ssnS = sexS = dobS = "";
                plantsS = animalsS = insectsS = drugsS = foodsS = otherS = "";
                OtherDescriptionS = descriptionS = medS = medicationS = "";
                processingI++;
                // The bar is repainted every 10 rows and on the last row. This keeps UI updates
                // sparse but still shows 100% at the end.
                if (processingI % 10 == 0 || processingI == rowCount) {
                    jackBar.setValue(processingI);
                    jackBar.setStringPainted(true);
                }
                // When proceedB is false, the loop stops early. rs is still closed, and the label
                // shows the count of the rows kept so far.
                if (proceedB == false) break;
                String allergyS = "";
                nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"), makeString(rs.getString("stlname")) + ",", rs.getString("stsuffix"), rs.getString("stfname"));
                sidnoS = makeString(rs.getString("stsidno"));
                schoolS = makeString(rs.getString("stschool"));
                schoolS = makeString(spedMisc.schoolInits(schoolS));
                raceS = makeString(rs.getString("stethnic"));
                String raceVal = "";
                if (raceS.equals("") == false)
                    raceVal = transValue(race, raceS);
                sexS = makeString(rs.getString("stgender"));
                gradeS = makeString(rs.getString("stgrade"));
                dobS = makeString(rs.getString("stbirthdate"));
                ssnS = makeString(rs.getString("stssn"));
                ssnS = spedMisc.ssnFormat(ssnS);
                // Uses the raw stssn value, not the formatted ssnS. A non-empty result from
                // readDHHFile marks the "-" column with "*".
                String test = readDHHFile(makeString(rs.getString("stssn")), readDHHFileName());
                if (test.equals("") == false)
                    km = "*";
                else
                    km = "";
                insectsS = makeString(rs.getString("heallergiesinsect"));
                if (insectsS.equals("Y"))
                    allergyS = allergyS + "INSECTS  ";
                drugsS = makeString(rs.getString("heallergiesdrugs"));
                if (drugsS.equals("Y"))
                    allergyS = allergyS + "DRUGS  ";
                foodsS = makeString(rs.getString("heallergiesfoods"));
                if (foodsS.equals("Y"))
                    allergyS = allergyS + "FOOD  ";
                plantsS = makeString(rs.getString("heallergiesplants"));
                if (plantsS.equals("Y"))
                    allergyS = allergyS + "PLANTS  ";
                animalsS = makeString(rs.getString("heallergiesanimals"));
                if (animalsS.equals("Y"))
                    allergyS = allergyS + "ANIMALS  ";
                otherS = makeString(rs.getString("heallergiesother"));
                if (otherS.equals("Y"))
                    allergyS = allergyS + "OTHER  ";
                descriptionS = makeString(rs.getString("heallergiesdescription"));
                OtherDescriptionS = makeString(rs.getString("heallergiesotherdesc"));
                // When only the other description is present, it is used on its own. When both are
                // present, they are joined as "desc : other". When only the main description is
                // present, it is kept unchanged.
                if (descriptionS.equals("") && OtherDescriptionS.equals("") == false)
                    descriptionS = OtherDescriptionS;
                else if (descriptionS.equals("") == false && OtherDescriptionS.equals("") == false)
                    descriptionS = descriptionS + " : " + OtherDescriptionS;
                medS = makeString(rs.getString("hemedicationallergicy"));
                medicationS = makeString(rs.getString("hemedicationallergic"));
                allergyS = makeString(allergyS);
                if (allergyS.equals("") == false) {
                    counter++;
                    // The TOTAL column holds the running number of rows kept, so the last row's
                    // value equals the total count.
                    totalS = counter + "";
                    Vector rowV = new Vector(1, 1);
                    rowV.addElement(nameS);
                    rowV.addElement(sidnoS);
                    rowV.addElement(schoolS);
                    rowV.addElement(gradeS);
                    rowV.addElement(km);
                    rowV.addElement(raceS);
                    rowV.addElement(sexS);
                    rowV.addElement(dobS);
                    rowV.addElement(ssnS);
                    rowV.addElement(allergyS);
                    rowV.addElement(descriptionS);
                    rowV.addElement(medS);
                    rowV.addElement(medicationS);
                    rowV.addElement(totalS);
                    dataV.addElement(rowV);
                }
            } while (rs.next());
            rs.close();
            if (rowCount > 0)
                jlblNumRecs.setText(" " + totalS + " Records Found");
            else
                jlblNumRecs.setText(" 0 Records Found");
        } catch (SQLException se) {
            String message = "SQL Exception Allergies Report: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Builds the asthma table, with 13 columns kept in step across the headers, tooltips, widths,
     * colors and rowV.
     */
    private void tableAsthma() {
        String measured = "";
        String str = "";
        int counter = 0;
        String nameS, sidnoS, schoolS, gradeS, km, raceS, ssnS, sexS, dobS;
        String asthmaS, medS, medicationS;
        String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GR, -, R, S, DOB, SSN, ASTHMA, NEEDS MED, MEDICATION, TOTAL";
        String stTooltip = "STUDENT NAME, STUDENT ID NUMBER, SCHOOL, GRADE, -, RACE, SEX, BIRTHDATE, SOCIAL SECURITY NUMBER, TYPE OF ASTHMA, NEEDS TO TAKE MEDICATION FOR ASTHMA, MEDICATION, TOTAL";
        headerV = new Vector(1, 1);
        headerV = createTableHeaders(stHeaders, headerV);
        tipsV = new Vector(1, 1);
        tipsV = createTableHeaders(stTooltip, tipsV);
        widths = new int[]{150, 70, 50, 30, 15, 15, 15, 90, 90, 70, 70, 220, 35};
        colors = new Color[]{lgtyellow, lgtyellow, white, white, white, lgtgreen, lgtgreen, lgtyellow, lgtyellow, aqua, white, aqua, white};
        dataV = new Vector(1, 1);
        try {
            nameS = sidnoS = schoolS = gradeS = raceS = ssnS = km = sexS = dobS = medS = medicationS = "";
            String mildS = "", moderateS = "", severeS = "";
            String totalS = "0";
            jlblNumRecs.setText("");
            int processingI = 0;
            do {
                processingI++;
                if (processingI % 10 == 0 || processingI == rowCount) {
                    jackBar.setValue(processingI);
                    jackBar.setStringPainted(true);
                }
                if (proceedB == false) break;
                asthmaS = "";
                nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"), makeString(rs.getString("stlname")) + ",", rs.getString("stsuffix"), rs.getString("stfname"));
                sidnoS = makeString(rs.getString("stsidno"));
                schoolS = makeString(rs.getString("stschool"));
                schoolS = makeString(spedMisc.schoolInits(schoolS));
                raceS = makeString(rs.getString("stethnic"));
                String raceVal = "";
                if (raceS.equals("") == false)
                    raceVal = transValue(race, raceS);
                sexS = makeString(rs.getString("stgender"));
                gradeS = makeString(rs.getString("stgrade"));
                dobS = makeString(rs.getString("stbirthdate"));
                ssnS = makeString(rs.getString("stssn"));
                ssnS = spedMisc.ssnFormat(ssnS);
                String test = readDHHFile(makeString(rs.getString("stssn")), readDHHFileName());
                if (test.equals("") == false)
                    km = "*";
                else
                    km = "";
                // These checks run in order, and each match replaces the last. When several levels
                // are flagged "Y", the most severe one is shown: SEVERE over MODERATE over MILD.
                // The comparison ignores case.
                if (StringUtil.scrub(rs.getString("heasthmamild")).equalsIgnoreCase("Y"))
                    asthmaS = "MILD ";
                if (StringUtil.scrub(rs.getString("heasthmamoderate")).equalsIgnoreCase("Y"))
                    asthmaS = "MODERATE ";
                if (StringUtil.scrub(rs.getString("heasthmasevere")).equalsIgnoreCase("Y"))
                    asthmaS = "SEVERE ";
                medS = makeString(rs.getString("heasthmamedicationy"));
                medicationS = makeString(rs.getString("heasthmamedication"));
                asthmaS = makeString(asthmaS);
                // A student appears only if some severity level was flagged.
                if (asthmaS.trim().equals("") == false) {
                    counter++;
                    totalS = counter + "";
                    Vector rowV = new Vector(1, 1);
                    rowV.addElement(nameS);
                    rowV.addElement(sidnoS);
                    rowV.addElement(schoolS);
                    rowV.addElement(gradeS);
                    rowV.addElement(km);
                    rowV.addElement(raceS);
                    rowV.addElement(sexS);
                    rowV.addElement(dobS);
                    rowV.addElement(ssnS);
                    rowV.addElement(asthmaS);
                    rowV.addElement(medS);
                    rowV.addElement(medicationS);
                    rowV.addElement(totalS);
                    dataV.addElement(rowV);
                }
            } while (rs.next());
            rs.close();
            if (rowCount > 0)
                jlblNumRecs.setText(" " + totalS + " Records Found");
            else
                jlblNumRecs.setText(" 0 Records Found");
        } catch (SQLException se) {
            String message = "SQL Exception Asthma Report: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Builds the diet table with 17 columns. The headers read BL, SF, LS, LF, which matches the
     * order rowV is filled: blended, soft, low salt, low fat. The diet values are shown as stored,
     * not as Y/N checks.
     */
    private void tableDiet() {
        String measured = "";
        String str = "";
        int counter = 0;
        String nameS, sidnoS, schoolS, gradeS, raceS, ssnS, sexS, dobS;
        String blendS, lowFatS, lowSaltS, supplementS, liquidS, descriptionS, softS, km;
        String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GR,  -, R, S, DOB, SSN, BL, SF, LS, LF, SP, LQ, DIET DESCR, TOTAL";
        String stTooltip = "STUDENT NAME, STUDENT ID NUMBER, SCHOOL, GRADE, -, RACE, SEX, BIRTHDATE, SOCIAL SECURITY NUMBER, BLENDED, SOFT, LOW SALT, LOW FAT, SUPPLEMENT, LIQUID, DIET DESCRIPTION, TOTAL";
        headerV = new Vector(1, 1);
        headerV = createTableHeaders(stHeaders, headerV);
        tipsV = new Vector(1, 1);
        tipsV = createTableHeaders(stTooltip, tipsV);
        widths = new int[]{150, 70, 50, 30, 15, 15, 15, 90, 90, 30, 30, 30, 30, 30, 30, 200, 35};
        colors = new Color[]{lgtyellow, lgtyellow, white, white, white, lgtgreen, lgtgreen, lgtyellow, lgtyellow, aqua, white, aqua, white, aqua, white, lgtgreen, white};
        dataV = new Vector(1, 1);
        try {
            nameS = sidnoS = schoolS = gradeS = raceS = ssnS = sexS = dobS = blendS = lowSaltS = lowFatS = supplementS = liquidS = softS = descriptionS = "";
            String totalS = "0";
            km = "";
            jlblNumRecs.setText("");
            int processingI = 0;
            do {
                processingI++;
                if (processingI % 10 == 0 || processingI == rowCount) {
                    jackBar.setValue(processingI);
                    jackBar.setStringPainted(true);
                }
                if (proceedB == false) break;
                String allergyS = "";
                nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"), makeString(rs.getString("stlname")) + ",", rs.getString("stsuffix"), rs.getString("stfname"));
                sidnoS = makeString(rs.getString("stsidno"));
                schoolS = makeString(rs.getString("stschool"));
                schoolS = makeString(spedMisc.schoolInits(schoolS));
                raceS = makeString(rs.getString("stethnic"));
                String raceVal = "";
                if (raceS.equals("") == false)
                    raceVal = transValue(race, raceS);
                sexS = makeString(rs.getString("stgender"));
                gradeS = makeString(rs.getString("stgrade"));
                dobS = makeString(rs.getString("stbirthdate"));
                ssnS = makeString(rs.getString("stssn"));
                ssnS = spedMisc.ssnFormat(ssnS);
                String test = readDHHFile(makeString(rs.getString("stssn")), readDHHFileName());
                if (test.equals("") == false)
                    km = "*";
                else
                    km = "";
                blendS = makeString(rs.getString("hedietblended"));
                softS = makeString(rs.getString("hedietsoft"));
                liquidS = makeString(rs.getString("hedietliquid"));
                lowFatS = makeString(rs.getString("hedietlowfat"));
                lowSaltS = makeString(rs.getString("hedietlowsalt"));
                supplementS = makeString(rs.getString("hedietsupplement"));
                descriptionS = makeString(rs.getString("hedietdescription"));
                // A row is kept if any diet field or the description is non-empty, whatever its
                // value.
                if (blendS.equals("") == false || softS.equals("") == false || liquidS.equals("") == false || lowFatS.equals("") == false || lowSaltS.equals("") == false || supplementS.equals("") == false || descriptionS.equals("") == false) {
                    counter++;
                    totalS = counter + "";
                    Vector rowV = new Vector(1, 1);
                    rowV.addElement(nameS);
                    rowV.addElement(sidnoS);
                    rowV.addElement(schoolS);
                    rowV.addElement(gradeS);
                    rowV.addElement(km);
                    rowV.addElement(raceS);
                    rowV.addElement(sexS);
                    rowV.addElement(dobS);
                    rowV.addElement(ssnS);
                    rowV.addElement(blendS);
                    rowV.addElement(softS);
                    rowV.addElement(lowSaltS);
                    rowV.addElement(lowFatS);
                    rowV.addElement(supplementS);
                    rowV.addElement(liquidS);
                    rowV.addElement(descriptionS);
                    rowV.addElement(totalS);
                    dataV.addElement(rowV);
                }
            } while (rs.next());
            rs.close();
            if (rowCount > 0)
                jlblNumRecs.setText(" " + totalS + " Records Found");
            else
                jlblNumRecs.setText(" 0 Records Found");
        } catch (SQLException se) {
            String message = "SQL Exception Diet Report: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Builds the IHP table with 14 columns. Unlike the other reports, every row is kept, so one
     * student can appear on several rows. COUNT numbers distinct students rather than rows.
     */
    private void tableIHP() {
        String measured = "";
        String str = "";
        int counter;
        String nameS, sidnoS, schoolS, gradeS, raceS, sexS, dobS;
        String bseS, physicianS, phoneS, ihpS, medicalCardS, planTypeS, planEndS, previousSidNo;
        String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, R, S, GR, DOB, BSE/TSE, PHYSICIAN, PHYS NUMBER, MEDICAL CARD, PLANTYPE, ENDDATE, COUNT";
        String stTooltip = "STUDENT NAME, SIDNO, SCHOOL, RACE, SEX, GRADE, DOB, BSE/TSE, PHYSICIAN, PHYSICIAN PHONE NUMBER, MEDICAL CARD, PLANTYPE, ENDDATE, NUMBER OF UNIQUE STUDENTS";
        headerV = new Vector(1, 1);
        headerV = createTableHeaders(stHeaders, headerV);
        tipsV = new Vector(1, 1);
        tipsV = createTableHeaders(stTooltip, tipsV);
        widths = new int[]{150, 70, 50, 15, 15, 30, 90, 150, 90, 90, 90, 90, 90, 55};
        colors = new Color[]{lgtyellow, white, white, aqua, aqua, aqua, lgtyellow, aqua, lgtgreen, lgtgreen, aqua, lgtyellow, lgtyellow, white};
        dataV = new Vector(1, 1);
        try {
            nameS = sidnoS = schoolS = raceS = "";
            sexS = gradeS = dobS = bseS = physicianS = phoneS = ihpS = medicalCardS = planTypeS = planEndS = "";
            String totalS = "";
            previousSidNo = "";
            jlblNumRecs.setText("");
            // Offset so that cutting the leading characters leaves a zero-padded count
            counter = 1000000;
            int processingI = 0;
            do {
                processingI++;
                if (processingI % 10 == 0 || processingI == rowCount) {
                    jackBar.setValue(processingI);
                    jackBar.setStringPainted(true);
                }
                if (proceedB == false) break;
                nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"), makeString(rs.getString("stlname")) + ",", rs.getString("stsuffix"), rs.getString("stfname"));
                sidnoS = makeString(rs.getString("hesidno"));   // SID NO

                // count each student once
                if (previousSidNo.equals(sidnoS) == false) {
                    counter++;
                    // Every row carries the running student count at that point. For a student's
                    // second and later rows, totalS keeps the value set on that student's first
                    // row.
                    totalS = " " + counter;
                    totalS = totalS.substring(2);
                    previousSidNo = sidnoS;
                }
                schoolS = makeString(rs.getString("stschool"));
                schoolS = makeString(spedMisc.schoolInits(schoolS));
                // This value is not passed through makeString like the other fields. A null value
                // is handled by the check below.
                raceS = rs.getString("stethnic");
                String raceVal = "";
                if (raceS != null && raceS.equals("") == false)
                    raceVal = transValue(race, raceS);
                sexS = makeString(rs.getString("stgender"));
                gradeS = makeString(rs.getString("stgrade"));
                dobS = makeString(rs.getString("stbirthdate"));
                bseS = makeString(rs.getString("hebsetsedate"));
                physicianS = makeString(rs.getString("hephysician"));
                phoneS = makeString(rs.getString("hephysicianphone"));
                medicalCardS = makeString(rs.getString("hemedicalcard"));
                planTypeS = makeString(rs.getString("plantype"));
                planEndS = makeString(rs.getString("hpenddate"));
                Vector rowV = new Vector(1, 1);
                rowV.addElement(nameS);
                rowV.addElement(sidnoS);
                rowV.addElement(schoolS);
                rowV.addElement(raceS);
                rowV.addElement(sexS);
                rowV.addElement(gradeS);
                rowV.addElement(dobS);
                rowV.addElement(bseS);
                rowV.addElement(physicianS);
                rowV.addElement(phoneS);
                rowV.addElement(medicalCardS);
                rowV.addElement(planTypeS);
                rowV.addElement(planEndS);
                rowV.addElement(totalS);
                dataV.addElement(rowV);
            } while (rs.next());
            rs.close();
            if (rowCount > 0)
                jlblNumRecs.setText(" " + totalS + " Students Found");
            else
                jlblNumRecs.setText(" 0 Records Found");
        } catch (SQLException se) {
            String message = "SQL Exception IHP Report: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message,
                    "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

//basic table routine
private void buildTable(int tableNum) {

	reportNameS = "";

	switch(tableNum) {

	case 1:
		reportNameS = "Student List";
		break;
	case 2:
		reportNameS = "Immunization List";
		break;
	case 3:
		reportNameS = "Hearing List";
		break;
	case 4:
		reportNameS = "Vision List";
		break;
	case 5:
		reportNameS = "Allergies List";
		break;
	case 6:
		reportNameS = "Asthma List";
		break;
	case 7:
		reportNameS = "Diet List";
		break;
	// shows the IHP version number
	case 8:
		// The title carries the IHP version held in _VERSION.
		reportNameS = "IHP List - v" + this._VERSION;
		break;
	case 9:
		reportNameS = "Medication List";
		break;
	case 10:
		reportNameS = "Scoliosis List";
		break;
	case 11:
		reportNameS = "Height / Weight List";
		break;
	case 12:
		reportNameS = "Delinquent MMR List";
		break;
	case 13:
		reportNameS = "Delinquent HIB List";
		break;
	case 14:
		reportNameS = "Delinquent HBV List";
		break;
	case 15:
		reportNameS = "Delinquent POLIO List";
		break;
	case 16:
		reportNameS = "Delinquent DTP List";
		break;	
	case 17:
		reportNameS = "Delinquent Td List";
		break;
	case 18:
		reportNameS = "Delinquent VAR List";
		break;
	case 20: 
		reportNameS = GLOBALCONDITION  + " List";
		break;
	case 21:
		reportNameS = "Year End Summary";
		break;
	case 22: 
		reportNameS = "No Immunizations on File";
		break;
	// Unknown numbers, including 19 (the graph number), leave the title empty but the table is
	// still built.
	default:
		System.out.println(prog + " no report selected");
		break;
	}

	//this vector will hold row #'s
	int rowTotal = dataV.size();
	Vector rowHeadV = new Vector(1,1);
	String head = "";

	for(int k = 0; k < rowTotal; k++) {
		int rowNumber = k + 1;
		head = "" + rowNumber;
		rowHeadV.addElement(head);
	}

	final Vector rowFinalV = rowHeadV;

	//add row header
	ListModel lm = new AbstractListModel() {

		// The row header shows 1 to rowTotal; with 3 data rows it lists "1", "2", "3". It is fixed
		// at build time and does not follow later sorting.
		public int getSize() { return rowTotal;}
		public Object getElementAt(int index) {return rowFinalV.get(index);}
	};

		//make new table
		miscTable table = new miscTable();

		//make heading
		jlblHeader.setText(reportNameS);


		JScrollPane tScroll = null;

		//build the 2D array of objects from the data vector
		Object obj[][] = VOV2MDObjectArray.fixVector(dataV, rowTotal, headerV.size());

		//build a table model
		miscTableHide model1 = new miscTableHide(obj, headerV);

		TableSorter sorter1 = new TableSorter(model1);

		//read the table model into the JTable
		if(tableNum == 21) {
		// Only the Year End Summary lets the first column be edited; it holds the per-row
		// selection checkboxes.
		this.masterTable = new JTable(sorter1) 
		{
			@Override
			public boolean isCellEditable(int row, int col)
			{
				if(col < 1) return true;
				else return false;
			}	
		};
		} else {
			this.masterTable = new JTable(sorter1);
		}

		tableASelCBox.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e){

				if(tableASelCBox.isSelected()) {
					sorter1.editing = true;
				}
			}
		});

		sorter1.addMouseListenerToHeaderInTable(masterTable, tableASelCBox);

		// Excel functionality.
		new ExcelAdapter(masterTable);

		sorter1.addMouseListenerToHeaderInTable( masterTable ); 

		JTableHeader aHeader = this.masterTable.getTableHeader();

		aHeader.setReorderingAllowed(false);

		aHeader.addMouseListener(new MouseAdapter() {

			public void mousePressed(MouseEvent me){

				// Runs on every header press, so clicking a header to sort always leaves editing
				// mode first.
				sorter1.editing = false;
			}

		});

		tScroll = new JScrollPane(this.masterTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS); 

		masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF); 

		//set column widths, etc for table
		if(tableNum == 21) {
		setColumns(this.masterTable, tipsV, widths, colors);
		} else {
		table.setColumns(this.masterTable, tipsV, widths, colors);
		}

		if(tableNum == 21) {
		//add the listener
		this.masterTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me){
				masterTable_mousePressed(me);
			}
		});
		}

		JList rowHeader = new JList(lm);

		rowHeader.setFixedCellWidth(50);

		rowHeader.setFixedCellHeight(masterTable.getRowHeight());

		rowHeader.setCellRenderer(new seRowHeader(masterTable));

		tScroll.setRowHeaderView(rowHeader);

		rowHeader.setBackground(new Color(204,204,204));

		//READY TO ADD
		if(DEBUG) System.out.println(prog + "/buildTable/02  buildTable()");
		tableCenterPanel.add(tScroll);

		// One visibility flag per header; createCheckboxMenuItem sets each to true as its menu
		// item is made.
		this.columnsVisible = new boolean[headerV.size()];

		// Old hide menus are removed so a rebuilt report shows only its own column menu.
		if(hideP.getComponentCount() >= 1) {
			hideP.removeAll();
		}

		JMenu columnsMenu = createMenus(masterTable, model1, table, headerV,
				tipsV, widths, colors);

		ComboMenuBar hideB = new ComboMenuBar(columnsMenu, new Color(139,229,184));
		hideB.setBorder( new BevelBorder(BevelBorder.RAISED));
		hideP.add( hideB );

		// Cleared once the table is in place; buildGraph does the same after adding its chart.
		reportStartedB = false;

		// The print and select buttons are added only for the Year End Summary, the one report
		// with a selection column.
		if(tableNum == 21) {
			buttonPanel.add(printYESButton);
			buttonPanel.add(SelectButton);
			buttonPanel.repaint();
			buttonPanel.revalidate();
		}

}

void masterTable_mousePressed(MouseEvent me) {
	if(masterTable != null) {
		int col = masterTable.getSelectedColumn();
		int row = masterTable.getSelectedRow();
		if(col == 0) {
		int MRow = masterTable.getSelectedRow();
		String columnName = masterTable.getColumnName(col);
		String cha = "";
		boolean test = true;

		try {
			cha = (masterTable.getValueAt(MRow,0)).toString().trim();

			// Toggles by comparing the cell's text, so any value other than "true" (case ignored)
			// becomes true on the next press.
			if(cha.equalsIgnoreCase("true")) {
				
			masterTable.setValueAt(new Boolean(false),MRow,0);

			} else {
			masterTable.setValueAt(new Boolean(true),MRow,0);
			}
		}
		catch(Exception A) {
		A.printStackTrace();
		}
		// The clicked row is reselected after the value change so it stays highlighted.
		masterTable.setRowSelectionInterval(MRow,MRow);
		}
	}
}

private void Selection() {
	System.out.println("Selection is pressed.");
	try {
		// allNone true means the next press selects every row; the button text is set to the
		// action the following press will do.
		if(allNone) {
			SelectButton.setText(" UNSELECT ALL ");
			for(int i = 0; i < masterTable.getRowCount(); i++) {
				try {
						// Writes go to the model directly, so row i is a model row, not the row as
						// currently sorted on screen.
						masterTable.getModel().setValueAt(new Boolean(true),i,0);
				} catch (Exception A) {
				   A.printStackTrace();
				 }
			}
			allNone = false;
		} else {
			SelectButton.setText("   SELECT ALL   ");
			for(int i = 0; i < masterTable.getRowCount(); i++) {
				try {
						 masterTable.getModel().setValueAt(new Boolean(false),i,0);
				} catch (Exception A) {
				   A.printStackTrace();
				 }
			}
			allNone = true;
		}
		//Refreshes the table and the button panel
	   masterTable.revalidate();
	   buttonPanel.revalidate();
	   masterTable.repaint();
	   buttonPanel.repaint();
	} catch(Exception A) {
	   A.printStackTrace();
	}
}

private void checkBoxSelectAll(Vector tableData, boolean trueORfalse){

	if(DEBUG) System.out.println(prog + " checkBoxSelectAll");

	try{

		for(int i = 0; i < tableData.size(); i++){
			Vector tempVec = new Vector();
			tempVec = (Vector)tableData.elementAt(i);
			for(int j = 0; j < tempVec.size(); j++) {
				// Only element 0 of each row vector is written, which is the checkbox column.
				tempVec.setElementAt( new Boolean(trueORfalse) , 0 );
			}
		}

	}
	catch (Exception e){

		if(DEBUG) System.out.println(prog + "/ checkBoxSelectAll, EXCEPTION: " + e);
	}

	// dataV then refers to the vector passed in rather than a copy.
	dataV = new Vector();
	dataV = tableData;

	masterTable.repaint();

}

private JMenu createMenus(JTable myTable, miscTableHide model1, miscTable table, Vector headerV, Vector tipsV,
		int[] widths,Color[] colors) {

	// The first entry is a label, not a checkbox; the checkbox listener depends on that offset of
	// one.
	JMenu columnsMenu = new JMenu("     Hide  ");
	columnsMenu.add("     Hide  ");

	int place = headerV.size();
	for (int c = 0; c < place; c++) {
		columnsMenu.add(createCheckboxMenuItem((headerV.get(c)).toString(), c, myTable,
				columnsMenu, model1, table, headerV, tipsV, widths,colors));
	}

	return columnsMenu;
}

//takes the widths[] array and gives back the appropriate responses for the JTable columns
//sets other paramaters as well
public void setColumns(JTable tempTable, Vector tipsV,int[] widths2,Color[] colors) {

	try {
	TableColumn column = null;
	DefaultTableCellRenderer renderer;
	tempTable.setRowHeight(17);

	JTextField UneditableTextField = new JTextField();
	UneditableTextField.setEditable(false);

	tempTable.setCellSelectionEnabled(false);
	tempTable.setRowSelectionAllowed(true);

	int lastSize = tempTable.getColumnCount();
	int thin = 30;
	int small = 43;
	int normal = 60;
	int	wide = 65;
	int extrawide = 120;
	Vector widths = new Vector(1,1);
	for(int i = 0; i < lastSize; i++) {

		// Column 0 keeps its default editor and renderer so the checkbox column of report 21 stays
		// editable.
		if(i == 0) {
			//This is for the checkbox column, leave empty

		} else {
			try {

				column = tempTable.getColumnModel().getColumn(i);
				 renderer = new DefaultTableCellRenderer();

				// Arrays or vectors shorter than the column count are allowed; a missing width,
				// tip or colour just leaves that setting at its default.
				try {
					Integer myI = new Integer(widths2[i]);
					widths.addElement(myI);
				} catch(ArrayIndexOutOfBoundsException aioobe) {}

				try{
					column.setPreferredWidth(widths2[i]);
				} catch(ArrayIndexOutOfBoundsException aioobe) {}

				// Every column except the first gets an editor built on a read-only text field, so
				// only column 0 accepts edits.
				column.setCellEditor(new DefaultCellEditor(UneditableTextField));

				try{
					renderer.setToolTipText(tipsV.elementAt(i).toString().trim());
				} catch(ArrayIndexOutOfBoundsException aioobe) {}

				try{
					renderer.setBackground(colors[i]);
				} catch(ArrayIndexOutOfBoundsException aioobe) {}

				column.setCellRenderer(renderer);

			} catch(ArrayIndexOutOfBoundsException aioobe) {
			}
		}
	}

	} catch (NullPointerException npe) {
	}

}

private JCheckBox createCheckboxMenuItem(String name, int col,
		final JTable myTable, final JMenu columnsMenu,
		final miscTableHide model1, final miscTable table,
		final Vector headerV, final Vector tipsV, final int[] widths,
		final Color[] colors) {
	JCheckBox checkboxMenuItem = new JCheckBox(name);
	checkboxMenuItem.setSelected(true);
	columnsVisible[col] = true;

	checkboxMenuItem.addActionListener(new ActionListener() {

		public void actionPerformed(ActionEvent e) {
			try {
				String event = e.getActionCommand();

				if (DEBUG)
					System.out.println(prog + "Hide/Unhide " + event
							+ " column.");

				int num = headerV.size();
				for (int c = 0; c < num; c++) {
					String colName = (headerV.get(c)).toString();
					// Matches on the column's header text, so if two headers share a name only the
					// first column is ever toggled.
					if (event.equals(colName)) {
						// Index c + 1 because the first menu entry is the plain "Hide" label added
						// in createMenus, so the checkbox for column c sits one place later.
						JCheckBox check = (JCheckBox) columnsMenu
								.getMenuComponent(c + 1);

						columnsVisible[c] = check.isSelected();
						// The model is told the new visibility before the structure-changed event,
						// so the rebuilt columns read the updated flags.
						model1.updateColumnsVisible(columnsVisible);

						((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();

						// Column widths, tips and colours are applied again because a structure
						// change recreates the table's columns.
						table.setColumns(myTable, tipsV, widths,colors,columnsVisible);
						break;
					}
				}

			} catch (Exception eio) {
				System.out
						.println(prog + "hide/unhide: " + eio.getMessage());
				eio.printStackTrace();
			}
		}
	});

	return checkboxMenuItem;
}

//given an item list, creates a graph
private void buildGraph(int graphNum) {

	String reportNameS = new String("");

	switch(graphNum) {

	case 19:
		reportNameS = GRAPHS  + " Graph";
		break;

	default:
		if(DEBUG) System.out.println(prog + " no report selected");
		break;
	}

	jlblHeader.setText(reportNameS);
	if(DEBUG) System.out.println(prog + "buildGraph()");

	// Create a 3D bar chart
	DefaultCategoryDataset dataset = new DefaultCategoryDataset();

	int i = 0;
	// Height and Weight rows carry two name fields and the count in the third field; all other
	// graph rows carry a name and the count in the second field.
	if(GRAPHS.equals("Height and Weight")) {

		for(i = 0; i < itemsV.size(); i++) {
			Vector tempV = (Vector)itemsV.get(i);
			String nameS = tempV.get(0).toString() + " " + tempV.get(1).toString();
			String num = makeString(tempV.get(2).toString());
			// An empty count is charted as 0; any other non-numeric text makes parseInt throw.
			if(num.equals("")) {
				num = "0";
			}
			// Each row becomes its own series in the single category GRAPHS, so every bar gets its
			// own colour and legend entry.
			int valueI = Integer.parseInt(num);
			dataset.addValue(valueI,nameS,GRAPHS);
		}

	} else {
	for(i = 0; i < itemsV.size(); i++) {
		Vector tempV = (Vector)itemsV.get(i);
		String nameS = tempV.get(0).toString();
		String num = makeString(tempV.get(1).toString());
		if(num.equals("")) {
			num = "0";
		}
		int valueI = Integer.parseInt(num);
		dataset.addValue(valueI,nameS,GRAPHS);
	}
	}


	JFreeChart chart = ChartFactory.createBarChart3D(GRAPHS + " Graph",GRAPHS + " of Students","Number of Students",dataset,PlotOrientation.VERTICAL,true,true,false);
	final CategoryPlot plot = chart.getCategoryPlot();

	final CategoryItemRenderer renderer = plot.getRenderer();
	// Labels each bar with its value, "{2}", formatted with no decimals, for example 12.
	CategoryItemLabelGenerator generator =
	new StandardCategoryItemLabelGenerator(
	"{2}", new DecimalFormat("0"));
	renderer.setItemLabelGenerator(generator);
	renderer.setItemLabelsVisible(true);

	chartP = new ChartPanel(chart);

	tableCenterPanel.add(chartP);

	reportStartedB = false;
}

//creates the data link and the statement used for queries
public void getStatement() {

	try {
		// Other queries, such as getDistricts, use the statement made here, so this must run
		// before them.
		dLink = new DataLink(master);
		stmt = dLink.createStatement();
	}
	catch (SQLException e) {
		if(DEBUG) System.out.println(prog + "Error Creating Statement!\n" + e);
	}
}

//adds all the schools in the chosen district to the school list
private void getSchools(String district) {

	// The year combo must be populated first; its selected item picks the year the schools are
	// looked up for.
	String year = StringUtil.scrub(jcmbxYear.getSelectedItem().toString());
	PamsData pd = SetupValue.getSchools(dlink2,master.getSA(),year,district);
	Vector data = pd.get_ROWS();
	Vector t2;
	String scht;
	int i;
	t2 = new Vector();
	for(i=0;i<data.size();i++){
		t2 = (Vector)data.elementAt(i);
		// Each entry is the first two columns joined by a space.
		scht = StringUtil.scrub(t2.elementAt(0).toString()) + " " + StringUtil.scrub(t2.elementAt(1).toString());
		// Items are added to what the combo already holds, so calling this again without clearing
		// it repeats schools.
		jcmbxSchool.addItem(scht); 
	}

}

        // Reads the DHH filename from the first line of commtxt/dhhFile.txt.
        public String readDHHFileName() {
            
            String returnString = "";
  
            try {
                File inputFile = new File("commtxt/dhhFile.txt");
            } catch (Exception e) {
                System.out.println("no file present");
                returnString = "";
                return returnString;
            }
            try {
                
                // Only the first line matters; its first comma-separated token, trimmed, is the
                // file name. For "dhh.txt,extra" this gives "dhh.txt".
                BufferedReader br = new BufferedReader(new FileReader("commtxt/dhhFile.txt"));
                
                StringTokenizer st;
                
                // Read in the first line of the file.
                String line = br.readLine();
                
                // Tokens are separated by commas.
                st = new StringTokenizer(line,",");

                if (!st.hasMoreTokens()) {
                    returnString = "";
                }
                else {
                    if (st.hasMoreTokens()) {
                        returnString = st.nextToken().trim();
                    }
                }

           
            br.close();
            return returnString;
            }
            catch (Exception fileEx) {
                return returnString;
            }
        }

	// Returns the number from the DHH file line whose SSN matches the given one.
	public String readDHHFile(String ssnToMatch, String dhhFile) {

            String returnString = "";
  
            if (!dhhFile.equals("")) {
                try {
                    File inputFile = new File(dhhFile);
                } catch (Exception e) {
                    System.out.println("NO DHH FILE PRESENT");
                    return returnString;
                }
                try {
                    
                    BufferedReader br = new BufferedReader(new FileReader(dhhFile));

                    boolean eof = false;
                    Vector approvedSSNs = new Vector(1,1);
                    String approvedSSN = "";

                    String line = "";
                    String mNum = "";
                    String temp1 = "";
                    String temp2 = "";
                    String temp3 = "";
                    String temp4 = "";
                    String temp5 = "";
                    int count = 0;

                    while (eof == false) {

                        line = br.readLine();

                        if ( line == null ) {
                            eof = true;
                            returnString = "";
                        }
                        else {

                            // Fields are separated by "|".
                            StringTokenizer strT = new StringTokenizer(line, "|");

                            temp1 = strT.nextToken();
                            mNum = strT.nextToken();
                            temp2 = strT.nextToken();
                            temp3 = strT.nextToken();
                            temp4 = strT.nextToken();
                            temp5 = strT.nextToken();
                            approvedSSN = strT.nextToken();
                            
                            // The first matching line wins; later lines are not read.
                            if (approvedSSN.equals(ssnToMatch)) {
                                returnString = mNum;
                                break;
                            }
                        }
                        count++;
                    }

                    br.close();
                    return returnString;
                }
                catch (Exception fileEx) {
                    return returnString;
                }
            }
            else {
                returnString = "";
                return returnString;
            }
	}

        // Populate Year List.
	private JComboBox getYears() {
		PamsData pd = SetupValue.getYears(dlink2);
		PAMSComboBox tempBox2 = new PAMSComboBox();
		Vector yearV = new Vector();
		Vector t, temp;
		temp = pd.get_ROWS();
		int i;
		String yr;
		for(i=0;i<temp.size();i++){
			t = (Vector)temp.elementAt(i);
			yr = StringUtil.scrub(t.elementAt(0).toString());
			yearV.addElement(yr);
		}
		tempBox2 = new PAMSComboBox(yearV);
		// Selects the current YEAR; the box is editable so a year not in the list can be typed in.
		tempBox2.setSelectedItem(YEAR);
		tempBox2.setEditable(true);
		return tempBox2;
	}

        // Populate Grade List.
	private JComboBox getGrades() {

		Vector gradeVector = new Vector(14,1);
		String grade = "";

		try{
			// "-1" comes first, then "00" to "12", giving the 14 entries the vector is sized for.
			gradeVector.addElement("-1");

			//builds the grade numbers 00 to 09 with a preceding 0
			int i = 0;
			for (i=0;i<10;i++) {
				grade = "0" + i;
				gradeVector.addElement(grade);
			}

			//10, 11 and 12
			gradeVector.addElement("10");
			gradeVector.addElement("11");
			gradeVector.addElement("12");

		} catch (NullPointerException e) {
		}

		JComboBox gradeComboBox = new JComboBox(gradeVector);

		return gradeComboBox;
	}

        // Populate Race List.
	private PAMSComboBox getRace() {

		Vector raceVector = new Vector(1,1);

		try{

		raceVector.addElement("ALL");

		String filename = "Manual.txt";
		Translate transLoad = new Translate(filename);
		// Each ethnic entry is shown as its two parts joined by a space, after the leading "ALL".
		String [][] ethnicCode = new String [transLoad.getTableSize("ethnic")][2];
		ethnicCode  = transLoad.getArray("ethnic");
		String code = "";
		int k=0;
		for (k=0, code=""; k < ethnicCode.length; k++) {
			code = ethnicCode[k][0] + " " + ethnicCode[k][1];
			raceVector.addElement(code);
		}
		} catch (NullPointerException e) {
		}
		PAMSComboBox raceComboBox = new PAMSComboBox(raceVector);

		return raceComboBox;
	}

        // Populate Sex List.
	private PAMSComboBox getSex() {

		Vector sexVector = new Vector(1,1);

		try{
		sexVector.addElement("BOTH");
		sexVector.addElement("Male");
		sexVector.addElement("Female");

		} catch (NullPointerException e) {
		}

		PAMSComboBox sexComboBox = new PAMSComboBox(sexVector);

		return sexComboBox;
	}

        // Populate District List.
	private JComboBox getDistricts() {

                // Create a new vector.
		Vector districtVector = new Vector(1,1);

		String selectDistricts = "SELECT DISTINCT spdistrict FROM sponsor order by spdistrict";

		try{
			ResultSet districtsRS = stmt.executeQuery(selectDistricts);

			String dist = "";
			// Reads the first row before calling next, so an empty result throws on getString; it
			// is caught and the list stays empty.
			districtsRS.first();
			do
			{
				dist = ((districtsRS.getString("spdistrict")).trim());
				districtVector.addElement(dist);

			} while(districtsRS.next());

			districtsRS.close();
		} catch (SQLException sqle) {
			System.out.println(prog + "SQLException: " + sqle.getMessage());
		}

		JComboBox districtComboBox = new JComboBox(districtVector);

		return districtComboBox;
	}

	// Returns the first line of the given file.
	private String readTextFile(String fullPathFilename) throws IOException {

		BufferedReader reader = new BufferedReader(new FileReader (fullPathFilename));
		String returnString = "";

		// Returns null, not an empty string, when the file has no lines.
		returnString = reader.readLine();

		reader.close ();

		return returnString;

	}

    /**
     * Returns the member number paired with ssnToMatch in the given file, or "" when the file name
     * is empty, the file cannot be read, or no REF*SY segment matches. Never returns null.
     */
    public String readUnisysFile(String ssnToMatch,String unisysFile)
    {
      String returnString = "";

      int notEligibleCount = 0;

      if (!unisysFile.equals(""))
      {
            String test = "";
            String test2 = "";
            String fileName = "";
          try
          {
            fileName = unisysFile;
            File f = new File(unisysFile);
          }
          catch(Exception e)
          {
            System.out.println("heReports - NO UNISYS FILE PRESENT");
            return returnString;
          }


            StringTokenizer strT;
            StringTokenizer st;
            Vector v = new Vector(1,1);
            String approvedSSN = "";
            String mNum = "";
            String line = "";
            try
            {
              line = readTextFile(fileName);
            }
            catch(Exception fe)
            {
              System.out.println("In readUnisysFile and "+fe);
            }

            // If reading the file threw, line keeps its initial "" and the loop simply finds no
            // tokens, so the result is "".
            if (line != null)
            {
                // The file is split into segments on "~"; each segment is examined once, in file
                // order.
                strT = new StringTokenizer(line,"~");

                // mNum carries over between segments, so a REF*SY segment is paired with the most
                // recent NM1*IL*1* segment before it. Reordering segments in the file changes
                // which number is returned.
                while(strT.hasMoreTokens())
                {
                  test = strT.nextToken();
                  // A bare "NM1*IL*1" segment with no further fields only counts toward
                  // notEligibleCount and leaves mNum unchanged.
                  if (test.equals("NM1*IL*1"))
                  {
                    notEligibleCount++;
                  }
                  else if (test.startsWith("NM1*IL*1*"))
                  {
                    st = new StringTokenizer(test,"*");
                    while(st.hasMoreTokens())
                    {
                    test2 = st.nextToken();
                    // The field after the first field starting with "MI" becomes mNum; a later
                    // "MI" field in the same segment overwrites it. If "MI" is the last field,
                    // mNum keeps its earlier value.
                    if (test2.startsWith("MI"))
                    {
                      if (st.hasMoreTokens())
                      mNum=st.nextToken();
                    }
                  }
	  		    }

          		// This check is not an else branch, but a segment starting with "NM1*IL*1" cannot
          		// also start with "REF*SY", so each segment takes at most one path.
          		if (test.startsWith("REF*SY"))
	  	        {
                // The first two fields are skipped and the third is compared, e.g.
                // "REF*SY*123456789" compares "123456789" with ssnToMatch.
                st = new StringTokenizer(test,"*");
               	if (st.hasMoreTokens())
                st.nextToken();
          		if (st.hasMoreTokens())
         		st.nextToken();
                if ( st.hasMoreTokens() )
                {
                  approvedSSN = st.nextToken();
                  if(!approvedSSN.equals(""))
                  {
                    if (approvedSSN.equals(ssnToMatch))
                    {
                      returnString=mNum;
                      // Only the first match counts; the break leaves the segment loop, so later
                      // segments with the same SSN are never read.
                      break;
               		}
                  } //if(!approvedSSN.equals("")
		        }
         	    } //if (test.startsWith("REF*SY")

              } // while(strT.hasMoreTokens())
              }
            else
            {
              returnString="";
            }
          } //if (!unisysFile.equals(""))
          else
          {
            returnString="";
          }
            // This prints on every call, including when the file name is empty and the count is 0.
            System.out.println("not eligible count = "+notEligibleCount);
	    return returnString;
    }

    /**
     * Builds a combo box of the distinct vaccine types on file, headed by "ALL"
     *------------------------------------------------------
     */
    private JComboBox getImmunization()
    {
      Vector districtVector = new Vector(1,1);
      String selectDistricts = "SELECT DISTINCT imvaccinetype FROM immunizations order by imvaccinetype";
      JComboBox districtsBox;
      if (DEBUG) {
        System.out.println(prog + "/getImmunization/01/Immunization");
      }

      try
      {
        // "ALL" is added before the query so it stays the first entry even when the query fails.
        districtVector.addElement("ALL");
        ResultSet districtsRS = stmt.executeQuery(selectDistricts);
        // first() needs a scrollable result set; if the query returns no rows, getString throws,
        // the exception is only printed, and the box still holds "ALL".
        districtsRS.first();

        String dist = "";
        do
        {
          dist = makeString(districtsRS.getString("imvaccinetype"));
          districtVector.addElement(dist);
        }while(districtsRS.next());
        districtsRS.close();
      }
      catch(SQLException sqle)
      {
        System.out.println(prog + "SQLException: " + sqle.getMessage());
      }
      catch (Exception ex)
      {
        System.out.println(prog + "Exception: " + ex.getMessage());
      }

      districtsBox = new JComboBox(districtVector);
      return districtsBox;
    }

    /**
     * Builds a combo box of the fixed list of health conditions
     *------------------------------------------------------
     */
    private JComboBox getConditions()
    {
      Vector conditonVector = new Vector(1,1);
      JComboBox cons;

      try
      {

        conditonVector.addElement("ADD/ADHD");
        conditonVector.addElement("ASTHMA");
        conditonVector.addElement("BONE DISEASE");
        conditonVector.addElement("BREATHING PROBLEMS");
        conditonVector.addElement("CHICKEN POX");
        conditonVector.addElement("CLUMSINESS");
        conditonVector.addElement("CMV");
        conditonVector.addElement("COCHLEAR IMPLANT");
        conditonVector.addElement("COLOR BLINDNESS");
        conditonVector.addElement("CONVULSIONS");
        conditonVector.addElement("DENTAL PROBLEMS");
        conditonVector.addElement("DIABETES");
        conditonVector.addElement("ECZEMA");
        conditonVector.addElement("FAINTING");
        conditonVector.addElement("FEEDING TUBE");
        conditonVector.addElement("FREQ COLDS");
        conditonVector.addElement("FREQ HEADACHES");
        conditonVector.addElement("FREQ NOSE BLEEDS");
        conditonVector.addElement("FREQ SORE THROAT");
        conditonVector.addElement("FREQ URINATION");
        conditonVector.addElement("HAY FEVER");
        conditonVector.addElement("HEARING PROBLEMS");
        conditonVector.addElement("HEART DISEASE");
        conditonVector.addElement("HEMOPHILIA");
        conditonVector.addElement("MENINGITIS");
        conditonVector.addElement("MOUTH BREATHER");
        conditonVector.addElement("PNEUMONIA");
        conditonVector.addElement("POOR APPETITE");
        conditonVector.addElement("PREGNANT");
        conditonVector.addElement("PROSTHETIC EYE");
        conditonVector.addElement("RHEUMATIC FEVER");
        conditonVector.addElement("SEIZURES");
        conditonVector.addElement("SHUNT");
        conditonVector.addElement("SKIN PROBLEMS");
        conditonVector.addElement("TIRES EASILY");
        conditonVector.addElement("TONSILLITIS");
        conditonVector.addElement("TRACHEOSTOMY");
        conditonVector.addElement("TUBERCULOSIS");
        conditonVector.addElement("TUBES IN EARS");
        conditonVector.addElement("USHER'S");
        conditonVector.addElement("VISION PROBLEMS");
        // "OTHER" is kept last, after the alphabetical list.
        conditonVector.addElement("OTHER");
      }
      catch(NullPointerException e)
      {
      }

      cons = new PAMSComboBox(conditonVector);
      return cons;
    }

    /**
     * Builds a combo box of the vaccines from the manual, with "All" and
     * "None on file" inserted after the first entry
     *------------------------------------------------------
     */
    private JComboBox getDelinquent()
    {
      Vector districtVector = new Vector(1,1);

      manualReader boxLoader = new manualReader();

      // The manual list must hold at least two entries' worth of position: inserting at index 1
      // and 2 throws if the vector is empty, and with one entry "All" and "None on file" end up
      // after it.
      districtVector = boxLoader.getVector("health_vaccines");
      // Inserting "All" at 1 and then "None on file" at 2 keeps the manual's first entry first,
      // e.g. [X, Y] becomes [X, All, None on file, Y].
      districtVector.add(1,"All");
      districtVector.add(2,"None on file");

      JComboBox districtsBox = new JComboBox(districtVector);
      return districtsBox;
    }

    /**
     * Builds a combo box of the available graph types
     *------------------------------------------------------
     */
    private JComboBox getGraphs()
    {
      Vector districtVector = new Vector(1,1);

      String dist = "Height";
      districtVector.addElement(dist);
      dist = "Weight";
      districtVector.addElement(dist);
      dist = "Height and Weight";
      districtVector.addElement(dist);
      JComboBox districtsBox = new JComboBox(districtVector);
      return districtsBox;
    }

    /**
     * Builds a combo box of the months, headed by "ALL"
     *------------------------------------------------------
     */
    private JComboBox getBirthday()
    {
      Vector monthVector = new Vector(1,1);

      // "ALL" is index 0, so the index of each month equals its calendar month number (JANUARY is
      // 1).
      String month = "ALL"; monthVector.addElement(month);
      month = "JANUARY"; monthVector.addElement(month);
      month = "FEBRUARY"; monthVector.addElement(month);
      month = "MARCH"; monthVector.addElement(month);
      month = "APRIL"; monthVector.addElement(month);
      month = "MAY"; monthVector.addElement(month);
      month = "JUNE"; monthVector.addElement(month);
      month = "JULY"; monthVector.addElement(month);
      month = "AUGUST"; monthVector.addElement(month);
      month = "SEPTEMBER"; monthVector.addElement(month);
      month = "OCTOBER"; monthVector.addElement(month);
      month = "NOVEMBER"; monthVector.addElement(month);
      month = "DECEMBER"; monthVector.addElement(month);

      JComboBox districtsBox = new JComboBox(monthVector);
      return districtsBox;
    }

    /**
     * Accomodates desired look and feel of buttons options
     *------------------------------------------------------
     */
    private void initButtons()
    {
      // Adding every button to one ButtonGroup makes the report choices mutually exclusive; a
      // button left out could be selected alongside another.
      ButtonGroup bg = new ButtonGroup();

      jrdbtnStudentList.setText("Student List");
      jrdbtnStudentList.setBackground(lgtgreen);
      jrdbtnStudentList.setForeground(Color.black);
      bg.add(jrdbtnStudentList);

      jrdbtnVisionList.setText("Vision List");
      jrdbtnVisionList.setBackground(lgtgreen);
      jrdbtnVisionList.setForeground(Color.black);
      bg.add(jrdbtnVisionList);

      jrdbtnHearingList.setText("Hearing List");
      jrdbtnHearingList.setBackground(lgtgreen);
      jrdbtnHearingList.setForeground(Color.black);
      bg.add(jrdbtnHearingList);

      jrdbtnScoliosisList.setText("Scoliosis List");
      jrdbtnScoliosisList.setBackground(lgtgreen);
      jrdbtnScoliosisList.setForeground(Color.black);
      bg.add(jrdbtnScoliosisList);

      jrdbtnMedicationList.setText("Medication List");
      jrdbtnMedicationList.setBackground(lgtgreen);
      jrdbtnMedicationList.setForeground(Color.black);
      bg.add(jrdbtnMedicationList);

      jrdbtnIhpList.setText("IHP Due List");
      jrdbtnIhpList.setBackground(lgtgreen);
      jrdbtnIhpList.setForeground(Color.black);
      bg.add(jrdbtnIhpList);

      jrdbtnImmunizationList.setText("Immunization List");
      jrdbtnImmunizationList.setBackground(lgtgreen);
      jrdbtnImmunizationList.setForeground(Color.black);
      bg.add(jrdbtnImmunizationList);

      jrdbtnHtWtList.setText("Height / Weight List");
      jrdbtnHtWtList.setBackground(lgtgreen);
      jrdbtnHtWtList.setForeground(Color.black);
      bg.add(jrdbtnHtWtList);

      jrdbtnAsthmaList.setText("Asthma List");
      jrdbtnAsthmaList.setBackground(lgtgreen);
      jrdbtnAsthmaList.setForeground(Color.black);
      bg.add(jrdbtnAsthmaList);

      jrdbtnAllergiesList.setText("Allergies List");
      jrdbtnAllergiesList.setBackground(lgtgreen);
      jrdbtnAllergiesList.setForeground(Color.black);
      bg.add(jrdbtnAllergiesList);

      jrdbtnDietList.setText("Diet List");
      jrdbtnDietList.setBackground(lgtgreen);
      jrdbtnDietList.setForeground(Color.black);
      bg.add(jrdbtnDietList);

      jrdbtnDelinquentList.setText("Delinquent List (Immunizations)");
      jrdbtnDelinquentList.setBackground(lgtgreen);
      jrdbtnDelinquentList.setForeground(Color.black);
      bg.add(jrdbtnDelinquentList);

      jrdbtnConditionsList.setText("Condition List");
      jrdbtnConditionsList.setBackground(lgtgreen);
      jrdbtnConditionsList.setForeground(Color.black);
      bg.add(jrdbtnConditionsList);

      jrdbtnYES.setText("Year End Summary");
      jrdbtnYES.setBackground(lgtgreen);
      jrdbtnYES.setForeground(Color.black);
      bg.add(jrdbtnYES);

      jrdbtnGraphs.setText("Graphs");
      jrdbtnGraphs.setBackground(lgtgreen);
      jrdbtnGraphs.setForeground(Color.black);
      bg.add(jrdbtnGraphs);

    }

    /**
     * Normalises a user-entered date through GetADate and FormatDate and then reshapes it with
     * makeDate. A failure in either step shows an error dialog and continues with "", so the
     * result may be empty rather than an exception.
     */
    public String showDate(String dateString){
      String newDateStr = "";
      String curDateStr = dateString;
      if(curDateStr != null) curDateStr = curDateStr.trim();
      try {
        GetADate newDate = new GetADate(curDateStr);
        newDateStr = newDate.UsersInputDate;
      } catch (Exception e){
        String message = "Could not find class GetADate";
        JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
      }
      // FormatDate is never handed null; a missing date from GetADate becomes "".
      if(newDateStr == null) newDateStr = "";

      String formDateStr = "";

      try {
        FormatDate fd = new FormatDate(newDateStr);
        formDateStr = fd.returnFormattedDate;
      } catch (Exception e){
        String message = "Could not find class FormatDate";
        JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
      }
      String finDateStr = (pams.misc.MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9));

      return finDateStr;
    }

  /**
   * Returns a string containing the current date
   *-----------------------------------------------------
   */
  private String currentSystemDate()
  {
    String repdate = null;
    String reptime = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String timeformat = " hh:mm:ss ";
    String currtime = null;
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();

    // The reported time is three seconds ahead of the clock; across midnight this moves the
    // returned date to the next day.
    realDate.add(Calendar.SECOND,3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());

    // The time string is formatted but not returned; only the MM/dd/yyyy date is.
    timeform.applyPattern(timeformat);
    currtime = timeform.format(realDate.getTime());

    repdate=currdate;
    return repdate;
  }// currentSystemDate()

    /**
     * Grab the default calendar start date for the selected year
     *------------------------------------------------------
     */
    private String getDateF()
    {
      String datefS = null;
      try{
        // Only the calendar row whose description contains DEFAULT and whose type is '10' for the
        // selected year is used; with several such rows, the first returned is taken.
        String startstmt = "SELECT clstart FROM calendar WHERE cldescr like '%DEFAULT%' and clyear='"
                                        + jcmbxYear.getSelectedItem()  + "' and cltype='10'";

        // With no matching row the exception is printed and null is returned, not "". Callers must
        // check for both.
        ResultSet datefRS = stmt.executeQuery(startstmt);
         // The query is printed on every call.
         System.out.println(startstmt);

         datefRS.first();

         datefS = (datefRS.getString("clstart")!=null) ? datefRS.getString("clstart").trim():"";

      }// end try
      catch(Exception e){
        e.printStackTrace();
      }

      return datefS;
    }//END- getDateF()

    /**
     * Grab the default calendar end date for the selected year
     *------------------------------------------------------
     */
    private String getDateT()
    {
      String datetS = null;
      try{
        // Same row selection as getDateF, reading the end date instead; it returns null when no
        // row matches.
        String startstmt = "SELECT clend FROM calendar WHERE cldescr like '%DEFAULT%' and clyear='"
                                      + jcmbxYear.getSelectedItem()  + "' and cltype='10'";

        ResultSet datetRS = stmt.executeQuery(startstmt);

         datetRS.first();

         datetS = (datetRS.getString("clend")!=null) ? datetRS.getString("clend").trim():"";

      }catch(Exception e){
        e.printStackTrace();
      }

      return datetS;
    }//END- getDateT()

    /**
     * Returns the second column of the first row whose first column equals value, or "" if none
     * matches. A null value never matches; a row with a null first column throws.
     */
    private String transValue(String arrayName[][], String value)
    {

      int len = arrayName.length;
      for(int i=0; i < len; i++)
      {
        if (arrayName[i][0].equals(value))
        return arrayName[i][1];
      }
      return "";
    }

private void translateCodes()
  {
    String masterfile = "Manual.txt";
    String stateMan = "Manual.txt";
    Translate transLoad = new Translate(masterfile, stateMan);
    // get the race code table
    race = new String[transLoad.getTableSize("TransRace")][2];
    race = transLoad.getArray("TransRace");
  }// End translateCodes()

    /**
     * Turns null into "" and trims everything else, so callers never see null or surrounding
     * blanks.
     */
    private String makeString(String temp){
      if(temp == null) temp = "";
      else temp = temp.trim();
      return temp;
    }

//--- End makeString()
}//main class
