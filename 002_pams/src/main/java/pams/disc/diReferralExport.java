/*
 * Lets a user pick filters for student discipline referrals, runs one joined query over the
 * student and discipline tables, shows the matching referrals in a sortable 72-column table, and
 * writes that table to a text file with each value in single quotes and values separated by
 * commas. The constructor checks access, prepares the preference store and calls jbInit, which
 * builds the frame and dialogs, fills the setup combos and restores saved selections. Pressing OK
 * copies the setup controls into fields, saves them, and calls create_studentVector, which fills
 * completeTableV and rebuilds jTable1 through create_blank_table. Create Export File then reads
 * rows from jTable1 as they are displayed, so the export matches the last query and the current
 * sort.
 */
package pams.disc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.sped.seRedExport;

/**
 * Main window of the export. Its String fields hold the setup values captured by
 * cmdOK_actionPerformed, and create_studentVector reads them, so a query can only run after OK has
 * filled them.
 */
public class diReferralExport  extends JFrame{

    /**
     * Created in the constructor from Master's connection. Every query in this class goes through
     * it: years, districts, schools and the referral rows.
     */
    private PCLDataLink dlink = null;
    /**
     * Stays "NOLOGIN" unless the security check supplies a usable login. It is also the user key
     * passed to miscPreferences.
     */
    private String username = "NOLOGIN";
    private miscPreferences mp = null;
    private Master master;
    private boolean hasKP;
    /**
     * "NA" stops construction before the frame is built. The path without security sets it to
     * "RW".
     */
    private String Permit;

	/**
	 * These are set only on the security path. Otherwise they stay null when passed to
	 * miscPreferences.
	 */
	private String schoolNumberS;
	private String schoolDistrictS;
    private GregorianCalendar dateToday;
    private String time,dateYear,dateMonth,dateDay,dateCur;

    /**
     * A non-modal dialog owned by the frame, so the table stays usable while it is open. OK and
     * Cancel hide it rather than dispose it, so the Setup button can show it again.
     */
    private JDialog setupBox = new JDialog(this, "Discipline Export Setup", false);
    private JPanel buttonSetup;
    private JComboBox jComboYear,jComboSchoolFrom,jComboSchoolTo;
	private JComboBox jComboGradeFrom,jComboGradeTo;
	private JComboBox jComboGender,jComboEthnic;
	private JTextField txtAsOfDate,txtDateFrom,txtDateTo;
    private GridLayout gridLayout1 = new GridLayout();
    private JButton cmdOk;
    private JButton cmdCancel;

    private JPanel mainPanel,mainSouth;
    private FlowLayout flowLayout1 = new FlowLayout();
    private JButton cmdSetup;
    private JButton cmdExport;
    private JButton cmdHelp;
    private JButton cmdTerms;
    private JButton cmdQuit;

    /**
     * headers holds the 72 column names. completeTableV holds one Vector per table row and is the
     * model data. blankValues is the 72-cell placeholder row used when there are no results.
     */
    private Vector headers,blankValues,completeTableV;
    private JTable jTable1;
    private JScrollPane jScrollPane1;

    private GetCurrYear getMyYear;
    /**
     * Filled by cmdOK_actionPerformed, and by load_setup_file for the school, grade and gender
     * values. They are read when the SQL is built.
     */
    private String Year,SchoolFrom,SchoolTo,GradeFrom,GradeTo;
    private String Gender,Ethnic,AsOfDate;
    private JComboBox jComboDistrict;
    private String District;
	/**
	 * The four-digit year produced by format_year from the selected year. It supplies the default
	 * referral date bounds.
	 */
	private String FormatYear;
	private Vector rowV;
	/**
	 * exportBuffer is replaced for each output line in write_to_export_file.
	 */
	private StringBuffer exportBuffer,captureFile;
	private Thread sidThread = null;
	private String DateFrom,DateTo;
    private Color green = new Color(102,153,153);
    private Color yellow = new Color(250, 251, 206);

    private JDialog progressBox = new JDialog(this, "Processing Students",false);
    private JLabel progresslbl = new JLabel();
    private BorderLayout borderLayout4 = new BorderLayout();
    private JProgressBar jProgressBar1 = new JProgressBar();

    /**
     * Shown together with the setup dialog when the window opens. OK, Cancel and Quit dispose it.
     */
    private JDialog helpBox = new JDialog(this, "Referral Export Help",false);
    private JPanel helpPane;

    /**
     * Sets no connection, preferences or components, and never calls jbInit, so nothing is shown.
     */
    public diReferralExport() {
    }

    public diReferralExport(Master pamsMaster) {
        this.master = pamsMaster;
        dlink = new PCLDataLink(Master.getConnection());
        
        // On the security path, secadd supplies the access level and the school and district scope
        // for this screen.
        if ( this.master.pk.equalsIgnoreCase("Y") ) {
	        this.hasKP = true;
			secadd thisAdd = new secadd(pamsMaster, "Discipline", "Referral Export to File");
			this.Permit = thisAdd.passType;
			this.schoolNumberS = thisAdd.schoolNumberS;
	        this.schoolDistrictS = thisAdd.schoolDistrictS;
	        // The login is accepted only when it is non-null, is not the text "null" and is not
	        // blank.
	        if(thisAdd.login != null && !thisAdd.login.equals("null") && !thisAdd.login.trim().equals("")) {
	            this.username = thisAdd.login;
	        }
	        // With "NA" the constructor returns before jbInit, so the frame is never built. Only
	        // the denial window appears, and closing it is handled by DiReferralExportMessWindowListener.
	        if (this.Permit.equals("NA")) {
	      	  final JDialog messWindow = new JDialog();
	          Container tempCon = messWindow.getContentPane();
	          tempCon.setLayout(new GridLayout(1,1));
	          PAMSLabel WarningMessage = new PAMSLabel( "Permission Denied.", "", true, false );
	          tempCon.add(WarningMessage);
	      	  messWindow.addWindowListener(new DiReferralExportMessWindowListener(this));
	      	  messWindow.setBounds(150,250,500,50);
	        	  messWindow.show();
	        	  return;
	          }
	        } else {
	        	// Without security the user gets full "RW" access, and the school and district
	        	// fields stay null.
	        	this.Permit = "RW";
	        }

        try {
	        // mp has to exist before jbInit, because jbInit ends by calling load_setup_file, which
	        // reads from mp.
	        mp = new miscPreferences(this.schoolDistrictS, this.schoolNumberS, this.username,  Master.getConnection());
            jbInit();
            // Both dialogs open right after the frame, so the user starts at the filters with help
            // beside them.
            this.helpBox.setVisible(true);
        	this.setupBox.setVisible(true);
        } catch(Exception e) {
            // A failure while building is only printed, so the frame can be left partly built.
            e.printStackTrace();
        }
    }

	/**
	 * Uses the no-argument constructor, which builds no window.
	 */
	public static void main(String[] args) {
        diReferralExport diReferralExport1 = new diReferralExport();
    }

    //Component initialization
    private void jbInit() throws Exception  {

        dateToday = new GregorianCalendar();
        time = String.valueOf(dateToday.get(Calendar.HOUR));
        time = time + ":" + String.valueOf(dateToday.get(Calendar.MINUTE));
        time = time + ":" + String.valueOf(dateToday.get(Calendar.SECOND));
	    dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
		// Calendar.MONTH counts from zero, so 1 is added, and one-digit values are zero-padded.
		// For example, MONTH 2 becomes "3" and then "03", and day 9 becomes "09", giving a
		// year-month-day string for dateCur.
		dateMonth = String.valueOf(dateToday.get(Calendar.MONTH)+1);
		if (dateMonth.length() < 2)  {
			dateMonth = "0" + dateMonth;
		}
		dateDay = String.valueOf(dateToday.get(Calendar.DATE));
		if (dateDay.length() < 2) {
			dateDay = "0" + dateDay;
		}
		// dateCur appears in the title and is the default As Of Date.
		dateCur = dateYear + "-" + dateMonth + "-" + dateDay;
        this.setTitle("Export Discipline Referral Comma Delimited    " + dateCur + "          Version:  " + this.get_version());
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The frame fills the screen width and the screen height less 35 pixels.
        this.setSize(screenSize.width, (screenSize.height-35));
        this.getContentPane().setBackground(new Color(102,153,153));

/*
        *****************************Main Screen Stuff*****************************
        */
        mainPanel = new JPanel();
        mainPanel.setBackground(green);
        jScrollPane1 = new JScrollPane();
        mainPanel.add(jScrollPane1,BorderLayout.WEST);

        mainSouth = new JPanel();
        mainSouth.setBackground(yellow);
        mainSouth.setLayout(flowLayout1);

	    //*****************************************SETUP JBUTTON******************************************
        cmdSetup = new JButton("Setup");
        // Setup only makes the existing dialog visible again. The values in it remain as they were
        // last left.
        cmdSetup.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
                cmdSetup_actionPerformed(e);
          }
        });

       cmdExport = new JButton("Create Export File");
       cmdExport.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
                cmdExport_actionPerformed(e);
         }
       });
       cmdHelp = new JButton("Help");
       cmdHelp.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
                cmdHelp_actionPerformed(e);
          }
       });

       cmdTerms = new JButton("Terms");
       cmdTerms.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(ActionEvent e) {
              try {
                  // The wait cursor is shown while miscDoTerms is built. It is reset on success
                  // and on any exception.
                  setCursor(new Cursor(Cursor.WAIT_CURSOR));
                  miscDoTerms msdo = new miscDoTerms();
                  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
              }
              catch (Exception termsEx) {
               	System.out.println("Error 7: in 'cmdTerms_actionPerformed', Exception termsEx is:  " + termsEx);
               	System.out.println("Unable to run program 'miscDoTerms'");
                  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
              }
          }
   		});

      cmdQuit = new JButton("Quit");
      cmdQuit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
               cmdQuit_actionPerformed(e);
         }
      });

      mainSouth.add(cmdSetup);
      mainSouth.add(cmdExport);
      mainSouth.add(cmdHelp);
      mainSouth.add(cmdTerms);
      mainSouth.add(cmdQuit);

      this.getContentPane().add(mainPanel,BorderLayout.WEST);
	  this.getContentPane().add(mainSouth,BorderLayout.SOUTH);

  //***********************************Setup Screen Stuff********************************

      setupBox.setSize(new Dimension(350,230));
      // Puts the 350x230 dialog against the right edge of the screen and 305 pixels above the
      // bottom.
      setupBox.setLocation((screenSize.width-350),(screenSize.height-305));
      setupBox.setBackground(green);

      JLabel lblYear = new JLabel("Year");
      JLabel lblDistrict = new JLabel("          District");
  	  JLabel lblSchool = new JLabel("School");
  	  JLabel lblSchTo = new JLabel("          To");
  	  JLabel lblGrade = new JLabel("Grade");
  	  JLabel lblGrTo = new JLabel("          To");
  	  JLabel lblGender = new JLabel("Gender");
  	  JLabel lblEthnic = new JLabel("Ethnic");
  	  JLabel lblAsOfDate = new JLabel("As Of Date");
  	  JLabel lblDateFrom = new JLabel("Ref Dt From");
  	  JLabel lblDateTo = new JLabel("Ref Dt To");

  	  jComboYear = new JComboBox();
  	  jComboDistrict = new JComboBox();
  	  jComboSchoolFrom = new JComboBox();
  	  jComboSchoolTo = new JComboBox();
  	  jComboGradeFrom = new JComboBox();
  	  jComboGradeTo = new JComboBox();
  	  jComboGender = new JComboBox();
  	  jComboEthnic = new JComboBox();
  	  txtAsOfDate = new JTextField();
  	  // As Of Date starts as today. load_setup_file later overwrites all three date fields with
  	  // stored preferences.
  	  txtAsOfDate.setText(dateCur);
  	  // Pressing in any of the three date fields runs showDate on that field, which rewrites its
  	  // text in place.
  	  txtAsOfDate.addMouseListener(new java.awt.event.MouseAdapter()	{
  				public void mousePressed(MouseEvent e) {showDate(txtAsOfDate);} });
  	  txtDateFrom = new JTextField();
  	  txtDateFrom.setText("2004-08-01");
	  txtDateFrom.addMouseListener(new java.awt.event.MouseAdapter()	{
				public void mousePressed(MouseEvent e) {showDate(txtDateFrom);} });
  	  txtDateTo = new JTextField();
  	  txtDateTo.setText("2005-06-15");
  	  txtDateTo.addMouseListener(new java.awt.event.MouseAdapter()	{
  				public void mousePressed(MouseEvent e) {showDate(txtDateTo);} });


//*******************************OKButton, CancelButton***************************************
      buttonSetup = new JPanel();
      buttonSetup.setBackground(green);
      // One row with two columns keeps OK and Cancel side by side at equal width.
      gridLayout1.setRows(1);
      gridLayout1.setColumns(2);
      buttonSetup.setLayout(gridLayout1);

      cmdOk = new JButton("OK");
      cmdOk.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
               cmdOK_actionPerformed(e);
         }
      });

      cmdCancel = new JButton("Cancel");
      cmdCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
               cmdCancel_actionPerformed(e);
         }
      });

      buttonSetup.add(cmdOk);
      buttonSetup.add(cmdCancel);

	  // A 4-by-8 grid. Each Rectangle gives column, row, width and height. Gender and Ethnic span
	  // three columns, and the button row spans all four.
	  setupBox.getContentPane().setLayout(new GraphPaperLayout(new Dimension(4, 8)));
	  setupBox.getContentPane().add(lblYear, new Rectangle(0, 0, 1, 1));
	  setupBox.getContentPane().add(jComboYear,new Rectangle(1, 0, 1, 1));
	  setupBox.getContentPane().add(lblDistrict, new Rectangle(2, 0, 1, 1));
	  setupBox.getContentPane().add(jComboDistrict,new Rectangle(3, 0, 1, 1));
	  setupBox.getContentPane().add(lblSchool, new Rectangle(0, 1, 1, 1));
  	  setupBox.getContentPane().add(jComboSchoolFrom,new Rectangle(1, 1, 1,1));
  	  setupBox.getContentPane().add(lblSchTo, new Rectangle(2, 1, 1, 1));
  	  setupBox.getContentPane().add(jComboSchoolTo,new Rectangle(3, 1, 1,1));
  	  setupBox.getContentPane().add(lblGrade,  new Rectangle(0, 2, 1, 1));
  	  setupBox.getContentPane().add(jComboGradeFrom,new Rectangle(1, 2, 1,1));
  	  setupBox.getContentPane().add(lblGrTo,new Rectangle(2, 2, 1, 1));
  	  setupBox.getContentPane().add(jComboGradeTo,new Rectangle(3, 2, 1,1));
  	  setupBox.getContentPane().add(lblGender,  new Rectangle(0, 3, 1, 1));
  	  setupBox.getContentPane().add(jComboGender, new Rectangle(1, 3, 3, 1));
  	  setupBox.getContentPane().add(lblEthnic, new Rectangle(0, 4, 1, 1));
  	  setupBox.getContentPane().add(jComboEthnic,new Rectangle(1, 4, 3, 1));
  	  setupBox.getContentPane().add(lblAsOfDate, new Rectangle(0, 5, 1, 1));
  	  setupBox.getContentPane().add(txtAsOfDate, new Rectangle(1, 5, 2, 1));
  	  setupBox.getContentPane().add(lblDateFrom, new Rectangle(0, 6, 1, 1));
  	  setupBox.getContentPane().add(txtDateFrom, new Rectangle(1, 6, 1, 1));
  	  setupBox.getContentPane().add(lblDateTo, new Rectangle(2, 6, 1, 1));
  	  setupBox.getContentPane().add(txtDateTo, new Rectangle(3, 6, 1, 1));
  	  setupBox.getContentPane().add(buttonSetup, new Rectangle(0, 7, 4, 1));

//********************progressBox*************************/
  	progressBox.getContentPane().setBackground(new Color(102,153,153));
    progressBox.getContentPane().setLayout(borderLayout4);
    progressBox.setSize(300, 75) ;
    // Centres the 300x75 box by subtracting about half its width and height from the screen
    // centre.
    progressBox.setLocation(((screenSize.width)/2)-150, ((screenSize.height)/2)-35);
    progresslbl.setHorizontalAlignment(SwingConstants.CENTER);
    progresslbl.setHorizontalTextPosition(SwingConstants.LEADING);
    progresslbl.setText("Processing...");
    progressBox.getContentPane().add(progresslbl, BorderLayout.CENTER);
    progressBox.getContentPane().add(jProgressBar1,  BorderLayout.SOUTH);

//******************************helpBox********************************/
       helpBox.getContentPane().setBackground(PamsColors.red);
       helpBox.setSize(new Dimension(350,310));
       // Places the help dialog to the left of the setup dialog, so the two do not overlap when
       // both open at start.
       helpBox.setLocation((screenSize.width-780),(screenSize.height-410));
       helpPane = new JPanel();
       helpPane.setBackground(PamsColors.red);

       JLabel lblHelp = new JLabel();
       lblHelp.setText("<HTML><EM><B><FONT SIZE = '+1'>Export Discipline Referral Comma-Quote Delimited</FONT></EM></B><P>" +
	                       "*-This program creates a comma quote delimited text file containing discipline records for a user selected" +
	                       " range of students.<P>*-Setup Instructions:  Choose appropriate selections from the setup screen and press OK." +
	                       "  The selected list of students with discipline information will appear in table form on the main screen.<P>" +
	                       "*-To build the export file, press the Create Export File button at the bottom of the screen.  This will display a " +
	                       "save window which will prompt the user to choose a file location and file name on their local computer.</HTML>");

       helpBox.getContentPane().add(lblHelp, BorderLayout.NORTH);


    	  // The combos are filled before load_setup_file runs, because setSelectedItem can only
    	  // select values already in the list. The year combo is filled before the current year
    	  // from GetCurrYear is selected.
    	  initialize_jComboYear();
    	  getMyYear = new GetCurrYear();
    	  jComboYear.setSelectedItem(getMyYear.getDate().toString());
	    initialize_jComboDistrict();
	    initialize_jComboSchool();
	    initialize_GradeCombos();
	    initialize_genderCombo();
	    initialize_ethnicCombo();
	    // An empty completeTableV makes create_blank_table show one blank row until the first
	    // query.
	    completeTableV = new Vector();
   	  create_blank_table();

        load_setup_file();

        // The frame is shown last, after stored preferences are already in the controls.
        this.setVisible(true);

   }

   	/**
   	 * Returns the fixed label that jbInit appends to the window title.
   	 */
   	public String get_version()  {
   		String version;
   		version = "diReferralExport v.03.18.09 KPS";
   		return version;
   		}

    /**
     * Builds a new JTable over completeTableV on every call: at start-up, and after each query in
     * create_studentVector. Header names, tooltips, renderers and widths are all laid out for
     * exactly 72 columns, and rows must have that many cells.
     */
    void create_blank_table(){

        headers = new Vector();
        headers.addElement("School");headers.addElement("Student Name");headers.addElement("Sidno");
        headers.addElement("Grd");headers.addElement("Ref Date");headers.addElement("Ref Time");
        headers.addElement("Location");headers.addElement("Inc Cd1");headers.addElement("Inc Des1");
        headers.addElement("Inc Cd2");headers.addElement("Inc Des2");headers.addElement("Inc Cd3");
        headers.addElement("Inc Des3");headers.addElement("Inc Cd4");headers.addElement("Inc Des4");
        headers.addElement("Bus Ref");headers.addElement("Staff ID");headers.addElement("Tea Act Cd1");
        headers.addElement("Tea Act Des1");headers.addElement("Tea Act Cd2");headers.addElement("Tea Act Des2");
        headers.addElement("Tea Act Cd3");headers.addElement("Tea Act Des3");headers.addElement("Tea Act Cd4");
        headers.addElement("Tea Act Des4");headers.addElement("Act Tkn Cd1");headers.addElement("Act Tkn Des1");
        headers.addElement("Act Tkn Dt1");headers.addElement("Act Tkn Cd2");headers.addElement("Act Tkn Des2");
        headers.addElement("Act Tkn Dt2");headers.addElement("Act Tkn Cd3");headers.addElement("Act Tkn Des3");
        headers.addElement("Act Tkn Dt3");headers.addElement("Act Tkn Cd4");headers.addElement("Act Tkn Des4");
        headers.addElement("Act Tkn Dt4");headers.addElement("On Date");headers.addElement("Conference");
        headers.addElement("Confer Date");headers.addElement("Confer Time");headers.addElement("Num Days Sus");
        headers.addElement("InSch Sus Dt Frm");headers.addElement("InSch Sus Dt To");headers.addElement("OtSch Sus Dt Frm");
        headers.addElement("OtSch Sus Dt To");headers.addElement("Not Expelled");headers.addElement("Transfer Exp");
        headers.addElement("Perm Expulsion");headers.addElement("Exp Str Dt");headers.addElement("Exp End Dt");
        headers.addElement("Bus Str");headers.addElement("Bus End");headers.addElement("Det Mon Str");
        headers.addElement("Det Mon End");headers.addElement("Det Tue Str");headers.addElement("Det Tue End");
        headers.addElement("Det Wed Str");headers.addElement("Det Wed End");headers.addElement("Det Thu Str");
        headers.addElement("Det Thu End");headers.addElement("Det Fri Str");headers.addElement("Det Fri End");
        headers.addElement("Det Sat Str");headers.addElement("Det Sat End");headers.addElement("Det Otr Str");
        headers.addElement("Det Otr End");headers.addElement("Det Day Of Wk");headers.addElement("Det Str Date");
        headers.addElement("Det End Date");headers.addElement("Det Room");headers.addElement("Det Room2");


        // One empty string per column, so the placeholder row has the same width as real rows.
        blankValues = new Vector();
        for (int i = 0; i < 72; i++)	{
    	    try   {
    				blankValues.addElement("");
    			}
    	    catch (Exception io) {
    			System.out.println("blankValues " +io);
    			System.err.println(io);
    		}
    	}
    	// The placeholder is added only when there are no rows. An empty result therefore shows
    	// one blank row, and exporting then writes one line of 72 quoted empty values.
    	if (completeTableV.isEmpty())  {
    			completeTableV.addElement(blankValues);
    	}
		// TableSorter wraps the model and listens on the header, so clicking a column header sorts
		// the displayed rows.
		TableSorter sorter = new TableSorter(new DefaultTableModel(completeTableV, headers));
        jTable1 = new JTable(sorter);
        sorter.addMouseListenerToHeaderInTable(jTable1);
        // With auto-resize off, the 72 columns keep their own widths and the scroll pane scrolls
        // sideways instead of squeezing them.
        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        jTable1.setPreferredScrollableViewportSize(new Dimension(760, 450));
        jScrollPane1.getViewport().setBackground(new Color(102,153,153));
        // Adding the new table to the viewport replaces the table that the previous call
        // displayed.
        jScrollPane1.getViewport().add(jTable1, BorderLayout.CENTER);

        Color tableColor1 = new Color(204,255,255);
        Color tableColor2 = new Color(250, 251, 206);
        Color tableColor3 = new Color(255, 255, 255);
        TableColumn column = null;
        // Each column gets its own renderer so it can carry its own tooltip. toolTip is read by
        // column index and follows the header order.
        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[72];
        String[] toolTip = {"School Number", "Student Name","Student Sidno", "Student Grade",
                "Referral Date","Referral Time","Referral Location", "Incident Code1",
                "Incident Description1","Incident Code2", "Incident Description2","Incident Code3",
                "Incident Description3","Incident Code4", "Incident Description4","Bus Referral Y/N",
                "Staff ID", "Teacher Action Code1","Teacher Action Description1", "Teacher Action Code2",
                "Teacher Action Description2", "Teacher Action Code3", "Teacher Action Description3",
                "Teacher Action Code4","Teacher Action Description4","Admin Action Tkn Code1",
                "Admin Action Tkn Des1","Admin Action Tkn Date1", "Admin Action Tkn Code2",
                "Admin Action Tkn Desc2", "Admin Action Tkn Date2", "Admin Action Tkn Code3",
                "Admin Action Tkn Desc3", "Admin Action Tkn Date3" ,"Admin Action Tkn Code4",
                "Admin Action Tkn Desc4", "Admin Action Tkn Date4","On Date","Conference",
                "Conference Date", "Conference Time", "Number of Days Suspended",
                "In School Suspension Date From", "In School Suspension Date To",
                "Out School Suspension Date From", "Out School Suspension Date To",
                "Not Expelled from School", "Expulsion resulting in transfer to another school",
                "Permanently Expelled", "Expulsion Begin Date", "Expulsion End Date",
                "Bus Start Date", "Bus End Date","Detention Monday Start",
                "Detention Monday End", "Detention Tuesday Start","Detention Tuesday End",
                "Detention Wednesday Start", "Detention Wednesday End","Detention Thursday Start",
                "Detention Thursday End", "Detention Friday Start","Detention Friday End",
                "Detention Saturday Start","Detention Saturday End", "Detention Other Start",
                "Detention Other End", "Detention Day of Week", "Detention Start Date",
                "Detention End Date","Detention Room", "Detention Room2"};

      for (int y = 0; y < 72; y++) {
   		column = jTable1.getColumnModel().getColumn(y);
   		render[y] = new DefaultTableCellRenderer();
   		render[y].setToolTipText(toolTip[y]);
   		column.setCellRenderer(render[y]);
	  }
        // Minimum widths: column 0 gets 40, column 1 (name) 160, column 2 gets 60, column 3 gets
        // 30, column 4 gets 80, column 5 gets 60, and columns 6 to 71 all get 70.
        for ( int i = 0; i < 72;i++ ) {
            column = jTable1.getColumnModel().getColumn(i);
       		if (i==0)	{
       			column.setMinWidth(40);
       		}
            if (i==1)	{
       			column.setMinWidth(160);
       		}
            if (i==2)	{
       			column.setMinWidth(60);
       		}
            if (i==3)	{
       			column.setMinWidth(30);
       		}
            if (i==4)	{
       			column.setMinWidth(80);
       		}
            if (i==5)	{
       			column.setMinWidth(60);
       		}
            if (i==6)	{
       			column.setMinWidth(70);
       		}
            if (i==7)	{
       			column.setMinWidth(70);
       		}
            if (i==8)	{
       			column.setMinWidth(70);
       		}
            if (i==9)	{
       			column.setMinWidth(70);
       		}
            if (i==10)	{
       			column.setMinWidth(70);
       		}
            if (i==11)	{
       			column.setMinWidth(70);
       		}
            if (i==12)	{
       			column.setMinWidth(70);
       		}
            if (i==13)	{
       			column.setMinWidth(70);
       		}
            if (i==14)	{
       			column.setMinWidth(70);
       		}
            if (i==15)	{
       			column.setMinWidth(70);
       		}
            if (i==16)	{
       			column.setMinWidth(70);
       		}
            if (i==17)	{
       			column.setMinWidth(70);
       		}
            if (i==18)	{
       			column.setMinWidth(70);
       		}
            if (i==19)	{
       			column.setMinWidth(70);
       		}
            if (i==20)	{
       			column.setMinWidth(70);
       		}
            if (i==21)	{
       			column.setMinWidth(70);
       		}
            if (i==22)	{
       			column.setMinWidth(70);
       		}
            if (i==23)	{
       			column.setMinWidth(70);
       		}
            if (i==24)	{
       			column.setMinWidth(70);
       		}
            if (i==25)	{
       			column.setMinWidth(70);
       		}
            if (i==26)	{
       			column.setMinWidth(70);
       		}
            if (i==27)	{
       			column.setMinWidth(70);
       		}
            if (i==28)	{
       			column.setMinWidth(70);
       		}
            if (i==29)	{
       			column.setMinWidth(70);
       		}
            if (i==30)	{
       			column.setMinWidth(70);
       		}
            if (i==31)	{
       			column.setMinWidth(70);
       		}
            if (i==32)	{
       			column.setMinWidth(70);
       		}
            if (i==33)	{
       			column.setMinWidth(70);
       		}
            if (i==34)	{
       			column.setMinWidth(70);
       		}
            if (i==35)	{
       			column.setMinWidth(70);
       		}
            if (i==36)	{
       			column.setMinWidth(70);
       		}
            if (i==37)	{
       			column.setMinWidth(70);
       		}
            if (i==38)	{
       			column.setMinWidth(70);
       		}
            if (i==39)	{
       			column.setMinWidth(70);
       		}
            if (i==40)	{
       			column.setMinWidth(70);
       		}
            if (i==41)	{
       			column.setMinWidth(70);
       		}
            if (i==42)	{
       			column.setMinWidth(70);
       		}
            if (i==43)	{
       			column.setMinWidth(70);
       		}
            if (i==44)	{
       			column.setMinWidth(70);
       		}
            if (i==45)	{
       			column.setMinWidth(70);
       		}
            if (i==46)	{
       			column.setMinWidth(70);
       		}
            if (i==47)	{
       			column.setMinWidth(70);
       		}
            if (i==48)	{
       			column.setMinWidth(70);
       		}
            if (i==49)	{
       			column.setMinWidth(70);
       		}
            if (i==50)	{
       			column.setMinWidth(70);
       		}
            if (i==51)	{
       			column.setMinWidth(70);
       		}
            if (i==52)	{
       			column.setMinWidth(70);
       		}
            if (i==53)	{
       			column.setMinWidth(70);
       		}
            if (i==54)	{
       			column.setMinWidth(70);
       		}
            if (i==55)	{
       			column.setMinWidth(70);
       		}
            if (i==56)	{
       			column.setMinWidth(70);
       		}
            if (i==57)	{
       			column.setMinWidth(70);
       		}
            if (i==58)	{
       			column.setMinWidth(70);
       		}
            if (i==59)	{
       			column.setMinWidth(70);
       		}
            if (i==60)	{
       			column.setMinWidth(70);
       		}
            if (i==61)	{
       			column.setMinWidth(70);
       		}
            if (i==62)	{
       			column.setMinWidth(70);
       		}
            if (i==63)	{
       			column.setMinWidth(70);
       		}
            if (i==64)	{
       			column.setMinWidth(70);
       		}
            if (i==65)	{
       			column.setMinWidth(70);
       		}
            if (i==66)	{
       			column.setMinWidth(70);
       		}
            if (i==67)	{
       			column.setMinWidth(70);
       		}
            if (i==68)	{
       			column.setMinWidth(70);
       		}
            if (i==69)	{
       			column.setMinWidth(70);
       		}
            if (i==70)	{
       			column.setMinWidth(70);
       		}
      	  if (i==71)	{
       			column.setMinWidth(70);
       		}
        }
       	// Cell selection is on, so a click selects single cells within one contiguous range of
       	// rows.
       	jTable1.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		jTable1.setCellSelectionEnabled(true);
    	jTable1.addMouseListener(new MouseAdapter () {
    	public void  mouseClicked(MouseEvent e) {
        int r = jTable1.getSelectedRow();
        int c = jTable1.getSelectedColumn();
    }});
	}

    /**
     * Cancel disposes the help box but only hides the setup dialog, so Setup can show it again.
     * Table and fields are left unchanged.
     */
    public void cmdCancel_actionPerformed(ActionEvent e) {
        helpBox.dispose();
        setupBox.hide();
    }

    /**
     * Quit closes both dialogs before disposing the frame.
     */
    public void cmdQuit_actionPerformed(ActionEvent e) {
        helpBox.dispose();
        setupBox.dispose();
        dispose();
    }

    public void cmdSetup_actionPerformed(ActionEvent e) {
        this.setupBox.setVisible(true);
    }

    /**
     * Copies every setup control into the fields the query reads. Each combo must have a
     * selection, because a null selected item would fail at toString.
     */
    public void cmdOK_actionPerformed(ActionEvent e) {

	    Year = jComboYear.getSelectedItem().toString().trim();

        // Uses the raw selected text, not the trimmed Year. format_year reads its third and fourth
        // characters.
        FormatYear = format_year(jComboYear.getSelectedItem().toString());

        District = jComboDistrict.getSelectedItem().toString().trim();

        SchoolFrom = jComboSchoolFrom.getSelectedItem().toString().trim();

        SchoolTo = jComboSchoolTo.getSelectedItem().toString().trim();

	    GradeFrom = jComboGradeFrom.getSelectedItem().toString();

	    GradeTo = jComboGradeTo.getSelectedItem().toString();

	    Gender = jComboGender.getSelectedItem().toString();

	    // Only the first character is kept. "ALL" becomes "A", which create_studentVector treats
	    // as no ethnic filter.
	    Ethnic = jComboEthnic.getSelectedItem().toString().substring(0,1);

	    AsOfDate = txtAsOfDate.getText();

	    DateFrom = txtDateFrom.getText();

	    DateTo = txtDateTo.getText();

	    // Preferences are saved before the query, so the choices persist even if the query fails.
	    save_setup();

        helpBox.dispose();
        setupBox.hide()	;

        // This runs on the event thread from the OK button, so the window does not respond until
        // the query and table rebuild finish.
        create_studentVector();

    } //end cmdOK_actionPerformed

    /**
     * Returns its argument unchanged. Every exported cell passes through it.
     */
    public String check_format(String value) {

       return value;
    }

    /**
     * Builds one SQL query from the setup fields, turns each result row into a 72-cell Vector in
     * header order, collects the rows in a fresh completeTableV, and then rebuilds the table. It
     * depends on cmdOK_actionPerformed having set every field, including FormatYear.
     */
    public void create_studentVector() {

	    completeTableV = new Vector();
		boolean allSchools = false;
		// A value of "700" at either end of the school range drops the school filter completely.
		if (SchoolFrom.equals("700") | SchoolTo.equals("700")) {
		   allSchools = true;
		  }

		// The year before FormatYear, used for the default start date. For example, "2007" gives
		// 2006.
		int preYear = Integer.parseInt(FormatYear) - 1;

		String endDate = DateTo;
		// A blank or "null" To date falls back to FormatYear followed by the fixed month-day
		// suffix in the code. The From date below does the same with preYear.
		if (endDate.equals("null") || endDate.equals("")) {
			endDate = FormatYear + "-06-15";
		   }

		String startDate = DateFrom;
		if (startDate.equals("null") || startDate.equals("")) {
			startDate = String.valueOf(preYear) + "-08-01";
    	   }

	    // Selects the student name, ID, grade and school, plus every referral column shown in the
	    // table.
	    String sql = "select stlname, stfname, stmidname, stsidno, stgrade, stschool,";
		sql = sql + " dirdate, dirtime, dilocate, diicode1, diicdesc1, diicode2, diicdesc2,";
		sql = sql + " diicode3, diicdesc3, diicode4, diicdesc4, dibus, direpbyfname, direpbylname,";
		sql = sql + " ditacode1, ditadesc1, ditacode2, ditadesc2, ditacode3, ditadesc3, ditacode4,";
		sql = sql + " ditadesc4, diadact1, diaddesc1, diact1date, diadact2, diaddesc2, diact2date,";
	 	sql = sql + " diadact3, diaddesc3, diact3date, diadact4, diaddesc4, diact4date, diondate,";
	 	sql = sql + " dimonstart, dimonend, dituestart, ditueend, diwedstart, diwedend, dithustart,";
		sql = sql + " dithuend, difristart, difriend, disatstart, disatend, diotrstart, diotrend,";
		sql = sql + " didows, didetendfrom, didetendto, didetendroom, didetendroom2, diconfer, diconfdate,";
		sql = sql + " diconftime, didays, difromdate, ditodate, diofromdate, diotodate, diexpreturn,";
		sql = sql + " diexptransf, diexpsystem, diexphdate, diexprdate, dibusstart, dibusend";
		// Rows are joined on student ID and district and are limited to the chosen district.
		sql = sql + " from stu0001, discipline where stsidno = disidno and stdistrict ='"  + District + "' and stdistrict = didistrict";
		if (!allSchools) {
		  	// Schools are compared as numbers through to_number with a three-digit mask, so the
		  	// range works on numeric order.
		  	sql = sql + " and to_number(stschool,'000') >='"  + SchoolFrom + "' and to_number(stschool,'000') <='" + SchoolTo + "'";
         	}
		// Grades are also compared as numbers. The "-1" to "12" combo values are the bounds.
		sql = sql + " and styear ='"  + Year + "' and to_number(stgrade,'00') >='" + GradeFrom + "'";
		sql = sql + " and to_number(stgrade,'00') <='" + GradeTo + "'";
		// "BOTH MALES AND FEMALES" matches neither test and adds no gender condition.
		if (Gender.equals("MALES ONLY")) {
			sql = sql + " and stgender ='M'";
		    }
		if (Gender.equals("FEMALES ONLY")) {
			sql = sql + " and stgender ='F'";
		    }
		if (!Ethnic.equals("A")) {
			sql = sql + " and stethnic ='"  + Ethnic + "'";
	        }
		// typed dates are embedded as SQL literals, so single quotes are doubled
		sql = sql + " and (stldate is null or stldate >='"  + AsOfDate.replace("'", "''") + "')";
		sql = sql + " and (dirdate >='"  + startDate.replace("'", "''") + "' and dirdate <='" + endDate.replace("'", "''") + "')";

			try  {
			// rs.last and rs.beforeFirst need a scrollable ResultSet. With a forward-only one,
			// these calls throw SQLException before any row is read.
			ResultSet rs = dlink.executeQuery(sql,false);
			rs.last();
			int rows = rs.getRow();
			int i = 0;
			rs.beforeFirst();
			while (rs.next())  {
				// String.valueOf turns an SQL NULL into the text "null", which is replaced by a
				// single space. Every column below follows the same pattern, so no cell is ever
				// null or empty.
				String school = String.valueOf(rs.getString("stschool")).trim();
				if (school.equals("null")) {
					school = " ";
				}
				String stuLname = String.valueOf(rs.getString("stlname")).trim();
				if (stuLname.equals("null")) {
					stuLname = " ";
				}
				String stuMid = String.valueOf(rs.getString("stmidname")).trim();
				if (stuMid.equals("null"))  {
					stuMid = " ";
				}
				// A middle name gets a space on each side so it fits between first and last name.
				// For example, "Ann" + " B " + "Cole" gives "Ann B Cole". With no middle name, the
				// lone space gives "Ann Cole".
				if (!stuMid.equals(" "))  {
					stuMid = " " + stuMid + " ";
				}
				String stuFname = String.valueOf(rs.getString("stfname")).trim();
				if (stuFname.equals("null"))  {
					stuFname = " ";
				}
				String sidno = String.valueOf(rs.getString("stsidno")).trim();
				if (sidno.equals("null"))  {
					sidno = " ";
				}
				String grade = String.valueOf(rs.getString("stgrade")).trim();
				if (grade.equals("null"))  {
					grade = " ";
				}
				String refDate = String.valueOf(rs.getString("dirdate")).trim();
				if (refDate.equals("null"))  {
					refDate = " ";
				}
				String refTime = String.valueOf(rs.getString("dirtime")).trim();
				if (refTime.equals("null"))  {
					refTime = " ";
				}
				String refLocate = String.valueOf(rs.getString("dilocate")).trim();
				if (refLocate.equals("null"))  {
					refLocate = " ";
				}
				String inCode1 = String.valueOf(rs.getString("diicode1")).trim();
				if (inCode1.equals("null"))  {
					inCode1 = " ";
				}
				String inDes1 = String.valueOf(rs.getString("diicdesc1")).trim();
				if (inDes1.equals("null"))  {
					inDes1 = " ";
				}
				String inCode2 = String.valueOf(rs.getString("diicode2")).trim();
				if (inCode2.equals("null"))  {
					inCode2 = " ";
				}
				String inDes2 = String.valueOf(rs.getString("diicdesc2")).trim();
				if (inDes2.equals("null"))  {
					inDes2 = " ";
				}
				String inCode3 = String.valueOf(rs.getString("diicode3")).trim();
				if (inCode3.equals("null"))  {
					inCode3 = " ";
				}
				String inDes3 = String.valueOf(rs.getString("diicdesc3")).trim();
				if (inDes3.equals("null"))  {
					inDes3 = " ";
				}
				String inCode4 = String.valueOf(rs.getString("diicode4")).trim();
				if (inCode4.equals("null"))  {
					inCode4 = " ";
				}
				String inDes4 = String.valueOf(rs.getString("diicdesc4")).trim();
				if (inDes4.equals("null"))  {
					inDes4 = " ";
				}
				String busRef = String.valueOf(rs.getString("dibus")).trim();
				if (busRef.equals("null"))  {
					busRef = " ";
				}
				String staffLname = String.valueOf(rs.getString("direpbylname")).trim();
				if (staffLname.equals("null"))  {
					staffLname = " ";
				}
				String staffFname = String.valueOf(rs.getString("direpbyfname")).trim();
				if (staffFname.equals("null"))  {
					staffFname = " ";
				}
				// A present first name gets a trailing space before the last name is appended. If
				// the first name is missing, the cell starts with the single space, as in " Cole".
				if (!staffFname.equals(" "))  {
					staffFname = staffFname + " ";
				}
				String taCode1 = String.valueOf(rs.getString("ditacode1")).trim();
				if (taCode1.equals("null"))  {
					taCode1 = " ";
				}
				String taDes1 = String.valueOf(rs.getString("ditadesc1")).trim();
				if (taDes1.equals("null"))  {
					taDes1 = " ";
				}
				String taCode2 = String.valueOf(rs.getString("ditacode2")).trim();
				if (taCode2.equals("null"))  {
					taCode2 = " ";
				}
				String taDes2 = String.valueOf(rs.getString("ditadesc2")).trim();
				if (taDes2.equals("null"))  {
					taDes2 = " ";
				}
				String taCode3 = String.valueOf(rs.getString("ditacode3")).trim();
				if (taCode3.equals("null"))  {
					taCode3 = " ";
				}
				String taDes3 = String.valueOf(rs.getString("ditadesc3")).trim();
				if (taDes3.equals("null"))  {
					taDes3 = " ";
				}
				String taCode4 = String.valueOf(rs.getString("ditacode4")).trim();
				if (taCode4.equals("null"))  {
					taCode4 = " ";
				}
				String taDes4 = String.valueOf(rs.getString("ditadesc4")).trim();
				if (taDes4.equals("null"))  {
					taDes4 = " ";
				}
				String acCode1 = String.valueOf(rs.getString("diadact1")).trim();
				if (acCode1.equals("null"))  {
					acCode1 = " ";
				}
				String acDes1 = String.valueOf(rs.getString("diaddesc1")).trim();
				if (acDes1.equals("null"))  {
					acDes1 = " ";
				}
				String acDate1 = String.valueOf(rs.getString("diact1date")).trim();
				if (acDate1.equals("null"))  {
					acDate1 = " ";
				}
				String acCode2 = String.valueOf(rs.getString("diadact2")).trim();
				if (acCode2.equals("null"))  {
					acCode2 = " ";
				}
				String acDes2 = String.valueOf(rs.getString("diaddesc2")).trim();
				if (acDes2.equals("null"))  {
					acDes2 = " ";
				}
				String acDate2 = String.valueOf(rs.getString("diact2date")).trim();
				if (acDate2.equals("null"))  {
					acDate2 = " ";
				}
				String acCode3 = String.valueOf(rs.getString("diadact3")).trim();
				if (acCode3.equals("null"))  {
					acCode3 = " ";
				}
				String acDes3 = String.valueOf(rs.getString("diaddesc3")).trim();
				if (acDes3.equals("null"))  {
					acDes3 = " ";
				}
				String acDate3 = String.valueOf(rs.getString("diact3date")).trim();
				if (acDate3.equals("null"))  {
					acDate3 = " ";
				}
				String acCode4 = String.valueOf(rs.getString("diadact4")).trim();
				if (acCode4.equals("null"))  {
					acCode4 = " ";
				}
				String acDes4 = String.valueOf(rs.getString("diaddesc4")).trim();
				if (acDes4.equals("null"))  {
					acDes4 = " ";
				}
				String acDate4 = String.valueOf(rs.getString("diact4date")).trim();
				if (acDate4.equals("null"))  {
					acDate4 = " ";
				}
				String onDate = String.valueOf(rs.getString("diondate")).trim();
				if (onDate.equals("null"))  {
					onDate = " ";
				}
				String mStart = String.valueOf(rs.getString("dimonstart")).trim();
				if (mStart.equals("null"))  {
					mStart = " ";
				}
				String mEnd = String.valueOf(rs.getString("dimonend")).trim();
				if (mEnd.equals("null"))  {
					mEnd = " ";
				}
				String tuStart = String.valueOf(rs.getString("dituestart")).trim();
				if (tuStart.equals("null"))  {
					tuStart = " ";
				}
				String tuEnd = String.valueOf(rs.getString("ditueend")).trim();
				if (tuEnd.equals("null"))  {
					tuEnd = " ";
				}
				String weStart = String.valueOf(rs.getString("diwedstart")).trim();
				if (weStart.equals("null"))  {
					weStart = " ";
				}
				String weEnd = String.valueOf(rs.getString("diwedend")).trim();
				if (weEnd.equals("null"))  {
					weEnd = " ";
				}
				String thStart = String.valueOf(rs.getString("dithustart")).trim();
				if (thStart.equals("null"))  {
					thStart = " ";
				}
				String thEnd = String.valueOf(rs.getString("dithuend")).trim();
				if (thEnd.equals("null"))  {
					thEnd = " ";
				}
				String frStart = String.valueOf(rs.getString("difristart")).trim();
				if (frStart.equals("null"))  {
					frStart = " ";
				}
				String frEnd = String.valueOf(rs.getString("difriend")).trim();
				if (frEnd.equals("null"))  {
					frEnd = " ";
				}
				String saStart = String.valueOf(rs.getString("disatstart")).trim();
				if (saStart.equals("null"))  {
					saStart = " ";
				}
				String saEnd = String.valueOf(rs.getString("disatend")).trim();
				if (saEnd.equals("null"))  {
					saEnd = " ";
				}
				String otStart = String.valueOf(rs.getString("diotrstart")).trim();
				if (otStart.equals("null"))  {
					otStart = " ";
				}
				String otEnd = String.valueOf(rs.getString("diotrend")).trim();
				if (otEnd.equals("null"))  {
					otEnd = " ";
				}
				String dow = String.valueOf(rs.getString("didows")).trim();
				if (dow.equals("null")) {
				    dow = " ";
			    	}
				String deStartDate = String.valueOf(rs.getString("didetendfrom")).trim();
				if (deStartDate.equals("null"))  {
					deStartDate = " ";
				}
				String deEndDate = String.valueOf(rs.getString("didetendto")).trim();
				if (deEndDate.equals("null"))  {
					deEndDate = " ";
				}
				String room = String.valueOf(rs.getString("didetendroom")).trim();
				if (room.equals("null"))  {
					room = " ";
				}
				String room2 = String.valueOf(rs.getString("didetendroom2")).trim();
				if (room2.equals("null"))  {
					room2 = " ";
				}
				String confer = String.valueOf(rs.getString("diconfer")).trim();
				if (confer.equals("null"))  {
					confer = " ";
				}
				String conferDate = String.valueOf(rs.getString("diconfdate")).trim();
				if (conferDate.equals("null"))  {
					conferDate = " ";
				}
				String conferTime = String.valueOf(rs.getString("diconftime")).trim();
				if (conferTime.equals("null"))  {
					conferTime = " ";
				}
				String daysSus = String.valueOf(rs.getString("didays")).trim();
				if (daysSus.equals("null"))  {
					daysSus = " ";
				}
				String inSchDtFm = String.valueOf(rs.getString("difromdate")).trim();
				if (inSchDtFm.equals("null"))  {
					inSchDtFm = " ";
				}
				String inSchDtTo = String.valueOf(rs.getString("ditodate")).trim();
				if (inSchDtTo.equals("null"))  {
					inSchDtTo = " ";
				}
				String otSchDtFm = String.valueOf(rs.getString("diofromdate")).trim();
				if (otSchDtFm.equals("null"))  {
					otSchDtFm = " ";
				}
				String otSchDtTo = String.valueOf(rs.getString("diotodate")).trim();
				if (otSchDtTo.equals("null"))  {
					otSchDtTo = " ";
				}
				String noEx = String.valueOf(rs.getString("diexpreturn")).trim();
				if (noEx.equals("null"))  {
					noEx = " ";
				}
				String trEx = String.valueOf(rs.getString("diexptransf")).trim();
				if (trEx.equals("null"))  {
					trEx = " ";
				}
				String peEx = String.valueOf(rs.getString("diexpsystem")).trim();
				if (peEx.equals("null"))  {
					peEx = " ";
				}
				String exStrDate = String.valueOf(rs.getString("diexphdate")).trim();
				if (exStrDate.equals("null"))  {
					exStrDate = " ";
				}
				String exEndDate = String.valueOf(rs.getString("diexprdate")).trim();
				if (exEndDate.equals("null"))  {
					exEndDate = " ";
				}
				String busStr = String.valueOf(rs.getString("dibusstart")).trim();
				if (busStr.equals("null"))  {
					busStr = " ";
				}
				String busEnd = String.valueOf(rs.getString("dibusend")).trim();
				if (busEnd.equals("null"))  {
					busEnd = " ";
				}
				i++;
				if ((acCode1.equals("9") || acCode2.equals("9") || acCode3.equals("9") || acCode4.equals("9")) &&
					!(otSchDtFm.equals(" ") && otSchDtFm.equals(" "))) {
					continue;
					}
				if ((acCode1.equals("10") || acCode2.equals("10") || acCode3.equals("10") || acCode4.equals("10")) &&
					!(inSchDtFm.equals(" ") && inSchDtFm.equals(" "))) {
					continue;
					}
				if ((acCode1.equals("11") || acCode2.equals("11") || acCode3.equals("11") || acCode4.equals("11")) &&
					!(inSchDtFm.equals(" ") && inSchDtFm.equals(" "))) {
					continue;
					}
				if ((acCode1.equals("14") || acCode2.equals("14") || acCode3.equals("14") || acCode4.equals("14")) &&
					!(inSchDtFm.equals(" ") && inSchDtFm.equals(" "))) {
					continue;
				}

	            // The cell order must match headers exactly: 72 elements, with incident, teacher
	            // and admin action groups, then conference, suspension, expulsion, bus and
	            // detention columns.
	            rowV = new Vector();
			    rowV.addElement(school);
		        rowV.addElement(stuFname + stuMid + stuLname);
		        rowV.addElement(sidno);
			    rowV.addElement(grade);
			    rowV.addElement(refDate);
			    rowV.addElement(refTime);
			    rowV.addElement(refLocate);
	            rowV.addElement(inCode1);
	            rowV.addElement(inDes1);
	            rowV.addElement(inCode2);
	            rowV.addElement(inDes2);
	            rowV.addElement(inCode3);
	            rowV.addElement(inDes3);
	            rowV.addElement(inCode4);
	            rowV.addElement(inDes4);
        		rowV.addElement(busRef);
        		rowV.addElement(staffFname + staffLname);
			    rowV.addElement(taCode1);
			    rowV.addElement(taDes1);
			    rowV.addElement(taCode2);
			    rowV.addElement(taDes2);
			    rowV.addElement(taCode3);
			    rowV.addElement(taDes3);
			    rowV.addElement(taCode4);
			    rowV.addElement(taDes4);
	            rowV.addElement(acCode1);
			    rowV.addElement(acDes1);
			    rowV.addElement(acDate1);
			    rowV.addElement(acCode2);
			    rowV.addElement(acDes2);
			    rowV.addElement(acDate2);
			    rowV.addElement(acCode3);
			    rowV.addElement(acDes3);
			    rowV.addElement(acDate3);
			    rowV.addElement(acCode4);
			    rowV.addElement(acDes4);
			    rowV.addElement(acDate4);
			    rowV.addElement(onDate);
	            rowV.addElement(confer);
			    rowV.addElement(conferDate);
			    rowV.addElement(conferTime);
			    rowV.addElement(daysSus);
			    rowV.addElement(inSchDtFm);
		     	rowV.addElement(inSchDtTo);
			    rowV.addElement(otSchDtFm);
			    rowV.addElement(otSchDtTo);
			    rowV.addElement(noEx);
				rowV.addElement(trEx);
				rowV.addElement(peEx);
			    rowV.addElement(exStrDate);
			    rowV.addElement(exEndDate);
			    rowV.addElement(busStr);
			    rowV.addElement(busEnd);
			    rowV.addElement(mStart);
			    rowV.addElement(mEnd);
			    rowV.addElement(tuStart);
			    rowV.addElement(tuEnd);
			    rowV.addElement(weStart);
			    rowV.addElement(weEnd);
			    rowV.addElement(thStart);
			    rowV.addElement(thEnd);
			    rowV.addElement(frStart);
			    rowV.addElement(frEnd);
			    rowV.addElement(saStart);
			    rowV.addElement(saEnd);
			    rowV.addElement(otStart);
			    rowV.addElement(otEnd);
			    rowV.addElement(dow);
			    rowV.addElement(deStartDate);
			    rowV.addElement(deEndDate);
			    rowV.addElement(room);
			    rowV.addElement(room2);

			    completeTableV.addElement(rowV);

			    }

			  } catch(SQLException sqle) {
			    // On an SQL error, the rows gathered so far stay in completeTableV and the table
			    // is still rebuilt below.
			    System.out.println("Error at createStudntVector " + sqle);
			 }
				// Rebuilds jTable1 from the new completeTableV. If no rows matched, the blank
				// placeholder row is shown.
				create_blank_table();

				}


	        /**
	         * seRedExport is built with this frame. A file is chosen and written only when its
	         * proceedB is true and the save dialog is approved with a file.
	         */
	        public void cmdExport_actionPerformed(ActionEvent e) {

		    seRedExport redBox = new seRedExport(this);
		    if ( redBox.proceedB )  {
		        String destinationFile = "";
		        JFileChooser choosedest = new JFileChooser();
		        int option = choosedest.showSaveDialog(this);
		        if (option == JFileChooser.APPROVE_OPTION) {
		            if (choosedest.getSelectedFile() != null) {
		                destinationFile = choosedest.getSelectedFile().getPath();
		            } else {
		                // When the chooser is cancelled or returns no file, the path is set to
		                // "nothing" and no export file is written.
		                destinationFile = "nothing";
		                }
		            } else {
		            destinationFile = "nothing";
		        }
		     // The text "nothing" marks the cancelled case, so no file is written.
		     if (!destinationFile.equals("nothing"))
		         write_to_export_file(destinationFile);
		     }

		 }

	    /**
	     * Writes one line per table row. Each cell is taken as displayed (after sorting), passed
	     * through check_format, and wrapped in single quotes. Errors are shown in a dialog and
	     * stop before the success message.
	     */
	    public void write_to_export_file(String destination) {
	        FileWriter writer = null;
	        int r;
	        int c;
	        String formattedValue = "";
	        try {
	                // FileWriter creates the file or truncates an existing one, so a re-export
	                // replaces its earlier contents.
	                writer = new FileWriter(destination);
	                File defaultOutPut = new File(destination);
	                defaultOutPut.createNewFile();
	                PrintWriter pw = new PrintWriter(writer);
	                // Row and column counts come from the view, so the file follows the current
	                // sort order and column order.
	                int rowCount = jTable1.getRowCount();
	                int columnCount = jTable1.getColumnCount();
	                for ( r = 0; r < rowCount; r++)  {
	                	exportBuffer = new StringBuffer("");
	                	// Every cell except the last is followed by a comma, so there is no
	                	// trailing comma. A row A, B, C is written as 'A','B','C'.
	                	for (c=0; c< (columnCount-1); c++) {
	                		formattedValue = check_format(jTable1.getValueAt(r,c).toString());
	                        exportBuffer.append("'" + formattedValue + "'" + ",");
	                }
	                formattedValue= check_format(jTable1.getValueAt(r,(columnCount-1)).toString());
	                exportBuffer.append("'" + formattedValue + "'");
	                pw.println(exportBuffer);

				}
				// Closing the PrintWriter flushes and closes the underlying FileWriter.
				pw.close();
		} catch(java.io.IOException ex){
			System.err.println(ex);
			JOptionPane.showMessageDialog(this, "Unable to create the file: " + ex, "Discipline Referral Export", JOptionPane.ERROR_MESSAGE);
			return;
		}
		JOptionPane.showMessageDialog(this, "File Creation Complete", "Discipline Referral Export", JOptionPane.INFORMATION_MESSAGE);
	}

	 	public void cmdHelp_actionPerformed(ActionEvent e) {
	    	// Opens the shared help screen under the key for this export. It is separate from the
	    	// HTML help dialog.
	    	ApplicationHelpScreen helpBox = new ApplicationHelpScreen("helpdiReferralExport");
	 	}

	 	/**
	 	 * Stores the school, grade, gender, ethnic and date choices under this screen's name in
	 	 * miscPreferences. Year and district are not stored.
	 	 */
	 	public void save_setup() {
		  try {
	        	    	mp.setPreference("diReferralExport", "schFROM", SchoolFrom);
	            	    mp.setPreference("diReferralExport", "schTO", SchoolTo);
	            	    mp.setPreference("diReferralExport", "gradeFROM", GradeFrom);
	            	    mp.setPreference("diReferralExport", "gradeTO", GradeTo);
	            	    mp.setPreference("diReferralExport", "gender", Gender);
	            	    // The full combo text is stored, not the one-letter Ethnic code, so
	            	    // load_setup_file can select the same item again.
	            	    mp.setPreference("diReferralExport", "ethnic", jComboEthnic.getSelectedItem().toString());
	            	    mp.setPreference("diReferralExport", "asOfDate", AsOfDate);
	            	    mp.setPreference("diReferralExport", "dateFROM", DateFrom);
	            	    mp.setPreference("diReferralExport", "dateTO", DateTo);
	        	    } catch(Exception e) {
	            	    System.err.println(e);
	            	    e.printStackTrace();
	        }
	   }

		/**
		 * Restores the saved choices into both the fields and the controls. It must run after the
		 * combos are filled. Any exception is printed, and the remaining values are then skipped.
		 */
		public void load_setup_file() {
	      try {
	            	    SchoolFrom = mp.getPreference("diReferralExport","schFROM");
	            	    // For a non-editable JComboBox, a value that is not in the list leaves the
	            	    // current selection unchanged.
	            	    jComboSchoolFrom.setSelectedItem(SchoolFrom);
	            	    SchoolTo = mp.getPreference("diReferralExport","schTO");
	            	    jComboSchoolTo.setSelectedItem(SchoolTo);
	            	    GradeFrom= mp.getPreference("diReferralExport","gradeFROM");
	            	    jComboGradeFrom.setSelectedItem(GradeFrom);
	            	    GradeTo= mp.getPreference("diReferralExport","gradeTO");
	            	    jComboGradeTo.setSelectedItem(GradeTo);
	            	    Gender= mp.getPreference("diReferralExport","gender");
	            	    jComboGender.setSelectedItem(Gender);
	            	    String ethnic = mp.getPreference("diReferralExport","ethnic");
	            	    jComboEthnic.setSelectedItem(ethnic);
	            	    AsOfDate = mp.getPreference("diReferralExport","asOfDate");
	            	    txtAsOfDate.setText(AsOfDate);
	            	    DateFrom = mp.getPreference("diReferralExport","dateFROM");
	            	    txtDateFrom.setText(DateFrom);
	            	    DateTo = mp.getPreference("diReferralExport","dateTO");
	            	    txtDateTo.setText(DateTo);

	        	    } catch(Exception e) {
	            	    System.err.println(e);
	            	    e.printStackTrace();
	        	}

			}

    /**
     * Builds a four-digit year from the third and fourth characters of the selected year text. If
     * they are not numeric, d_year stays 0 and the result is "2000".
     */
    public String format_year(String year)	{
    	int d_year = 0;
    	String value = "";
    	try{
			d_year = Integer.parseInt(year.substring(2,4));
			}
			catch (NumberFormatException nfe) {
				System.out.println("no value for year2 " + nfe);
			}
			// Two-digit values below 50 map to the 2000s and the rest to the 1900s. For example, 7
			// gives "2007", 23 gives "2023" and 65 gives "1965". The single-digit branch adds the
			// missing zero.
			if (d_year < 50) {
				if (d_year < 10)	{
					value = "200" + d_year;
					}
				else {
					value = "20" + d_year;
					}

			}
			else {
				value = "19" + d_year;
			}
		return value;
		}

    /**
     * Fills the year combo with the distinct sponsor years, newest first.
     */
    public void initialize_jComboYear() {
        String year = "";
        // The sort key is the leading number of spyear, less 100 when it is above 50. A prefix of
        // 99 sorts as -1 and a prefix of 05 as 5, so the later years come first in descending
        // order.
        String sql = "select distinct case when to_number(substr(btrim(spyear),1,3),'99') >50";
        sql = sql + " then to_number(substr(btrim(spyear),1,3),'99')-100 else to_number";
        sql = sql + "(substr(btrim(spyear),1,3),'99') end as value, spyear from sponsor";
        sql = sql + " order by value desc";
        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            while (rs.next())  {
                year = String.valueOf(rs.getString("spyear")).trim();
			         if (!year.equals("null"))  {
					         jComboYear.addItem(year);
                   }
            }
            rs.close();
        } catch(SQLException sqle) {
        System.out.println("initialize_jComboYear " + sqle);
        }
	}

	 /**
	  * Fills both school combos from the same list, so From and To offer identical choices.
	  */
	 public void initialize_jComboSchool()  {
        JComboBox fakeBox = new JComboBox();
        PamsData pd = new PamsData();
  			pd = SetupValue.getSchools(dlink,  this.master.getSA(),
                                   this.master.getSA().getCurrentYear(),
                                   this.master.getSA().getDistrict());
 		try {
  			// first() checks that there is at least one row, and beforeFirst rewinds so the loop
  			// also reads that first row.
  			if ( pd.first() )  {
  				pd.beforeFirst();
  				while (pd.next()) {
  				    jComboSchoolFrom.addItem( pd.getString("schools") );
  				    jComboSchoolTo.addItem( pd.getString("schools") );
  				    	}
  				}
		} catch(Exception e) {
	    	System.out.println("error getting districts: " + e.toString());
	    	e.printStackTrace();
	    	}
    }

	  /**
	   * Both grade combos list "-1" and then "00" to "12". From keeps its first item, "-1",
	   * selected, and To is set to "12", so the default covers every grade.
	   */
	  public void initialize_GradeCombos() {
	  jComboGradeFrom.addItem("-1");
      jComboGradeFrom.addItem("00");
      jComboGradeFrom.addItem("01");
      jComboGradeFrom.addItem("02");
      jComboGradeFrom.addItem("03");
      jComboGradeFrom.addItem("04");
      jComboGradeFrom.addItem("05");
      jComboGradeFrom.addItem("06");
      jComboGradeFrom.addItem("07");
      jComboGradeFrom.addItem("08");
      jComboGradeFrom.addItem("09");
      jComboGradeFrom.addItem("10");
      jComboGradeFrom.addItem("11");
      jComboGradeFrom.addItem("12");
      jComboGradeTo.addItem("-1");
      jComboGradeTo.addItem("00");
      jComboGradeTo.addItem("01");
      jComboGradeTo.addItem("02");
      jComboGradeTo.addItem("03");
      jComboGradeTo.addItem("04");
      jComboGradeTo.addItem("05");
      jComboGradeTo.addItem("06");
      jComboGradeTo.addItem("07");
      jComboGradeTo.addItem("08");
      jComboGradeTo.addItem("09");
      jComboGradeTo.addItem("10");
      jComboGradeTo.addItem("11");
      jComboGradeTo.addItem("12");
      jComboGradeTo.setSelectedItem("12");
     }

    public void initialize_genderCombo() {
        String male = "MALES ONLY";
        String female = "FEMALES ONLY";
        String both  = "BOTH MALES AND FEMALES";
        // "BOTH MALES AND FEMALES" is added first, so it is the default selection.
        jComboGender.addItem(both);
        jComboGender.addItem(male);
        jComboGender.addItem(female);
   		}

    /**
     * "ALL" is added first as the default. The loop starts at index 1, so element 0 of the loaded
     * vector is not shown. Null elements become the text "null" and are skipped.
     */
    public void initialize_ethnicCombo() {
        String ethnic = "ALL";
        jComboEthnic.addItem(ethnic);
        manualReader boxLoader = new manualReader();
        Vector ethnicV = boxLoader.getVector("ethnic");
        for (int i=1; i < ethnicV.size(); i++)  {
        ethnic = (String.valueOf(ethnicV.elementAt(i)));
        if (!ethnic.equals("null"))  {
				jComboEthnic.addItem(ethnic);
     			}
        }
     }

/**
 * Districts are added in the order returned, and the first one becomes the default selection.
 */
public void initialize_jComboDistrict() {
        PamsData pd = new PamsData();
  			pd = SetupValue.getDistricts( dlink, this.master.getSA() );
 		try {
  			if ( pd.first() ) {
          	pd.beforeFirst();
          	while (pd.next()) {
  			        jComboDistrict.addItem( pd.getString("district") );
          	}
  			}
  		} catch(Exception e) {
	  		System.out.println("error getting districts: " + e.toString());
	  		e.printStackTrace();
  		}

     }
	/**
	 * Rewrites a date field in place. Six- or eight-digit compact input is first rearranged with
	 * its last part first, then passed through GetADate, FormatDate and makeDate, and the
	 * slash-separated result is rejoined with dashes.
	 */
	public void showDate(JTextField datetxt)   {

		Calendar today;
		int setMonth, setDay, setYear, setDayOfWeek;
		String dates,month,year,day;

		boolean dateCheck = false;
		String curDateStr = datetxt.getText();
		// A six-character value is read as month, day and year pairs. For example, "123456"
		// becomes "56-12-34".
		if (curDateStr.length() == 6) {
			month = curDateStr.substring(0,2);
			day = curDateStr.substring(2,4);
			year = curDateStr.substring(4,6);
			curDateStr = year+"-"+month+"-"+day;
		}
		else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
			month = curDateStr.substring(0,2);
			day = curDateStr.substring(2,4);
			year = curDateStr.substring(4,8);
			curDateStr = year+"-"+month+"-"+day;
		}
		if (curDateStr != null) {
			curDateStr = curDateStr.trim();
		    }
		GetADate newDate = new GetADate(curDateStr);

		String newDateStr = newDate.UsersInputDate;
		// A null result from GetADate becomes an empty string before formatting.
		if (newDateStr == null)
			newDateStr = "";
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;

		String finDateStr = MiscFunctions.makeDate(formDateStr,"-",11,8,9);

		// The makeDate result must hold three slash-separated parts. With fewer, nextToken throws
		// NoSuchElementException and the field is not updated.
		StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
		year  = datefix.nextToken();
		month = datefix.nextToken();
		day   = datefix.nextToken();

	    // The three parts are rejoined in the same order with dashes, and that text is written
	    // back to the field.
	    dates = year+"-"+month+"-"+day;
	    finDateStr = dates;
	    dateCheck = false;

		if (dateCheck) {
			setMonth = Integer.parseInt(finDateStr.substring(0,2));
			setDay = Integer.parseInt(finDateStr.substring(3,5));
			setYear = Integer.parseInt(finDateStr.substring(6,10));
			today = new GregorianCalendar(setYear, setMonth, setDay);
			setDayOfWeek = today.get(Calendar.DAY_OF_WEEK) - 1;
			datetxt.setText(finDateStr);
		} else {  // date check bypassed
			datetxt.setText(finDateStr);
		}
	}

} //end class
