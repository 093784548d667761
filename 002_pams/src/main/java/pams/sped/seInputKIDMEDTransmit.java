/*
 * Builds an X12 837 claim file for one billing group of Medicaid records from a modal Swing
 * dialog, and marks the records it writes as sent. The constructor first checks permissions. The
 * screen is then filled from the sponsor and medicaid tables, and the last choices are restored
 * from a text file. NEW TRANSMIT or RE-TRANSMIT copies the combo choices into YEAR, DISTRICT,
 * SCHOOLNUM and BILLNO, saves them, validates the medicaiddefaults row, asks for an output file
 * and calls writeKIDMEDFile, which calls writeStuRecord once per student. Those two share the
 * countSegments total and the errorNoService flag, and every step appends problems to errorCheck,
 * which the Errors tab shows.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

import pams.Master;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.personnel.pePersonnelFunctions;

/**
 * One instance holds one transmit session: the selection fields, the two database handles, the
 * running segment count and the error text all live on the instance, so the dialog is not meant to
 * be reused after CLOSE.
 */
public class seInputKIDMEDTransmit extends JDialog implements ActionListener {
	/**
	 * Opened lazily by getConnection on first use and shared by every medicaid query and update;
	 * the sponsor queries go through stmt instead, which comes from the PAMSFrame connection.
	 */
	private Connection mycoconn = null;
     public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
     /**
      * Used in the duplicate-transmit check to format today's date and parse it back, which drops
      * the time of day.
      */
     public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
     public Color MEDGREEN = new Color(208,225,215);
     private Color PINK = new Color(221,160,173);
     private Color GREEN = new Color(133,177,152);
     public Color BEIGE = new Color(255,255,240);
	public Color lightC = new Color(232,240,235);
     private Color NOTSURE = new Color(133,177,152); 
     
     private Font FONT12 = new Font("Courier New",Font.BOLD,12);
	private Font FONT14 = new Font("Courier New",Font.BOLD,14);
	
	private BevelBorder RAISEDBORDER = new BevelBorder(BevelBorder.RAISED);
	private BevelBorder LOWEREDBORDER = new BevelBorder(BevelBorder.LOWERED);
	private EtchedBorder ETCHEDBORDER = new EtchedBorder(2);
	private EmptyBorder EMPTYBORDER = new EmptyBorder(25,25,25,25);
     
     /**
      * Set only when master.pk is "Y"; getDistricts then offers just the user's own DISTRICT
      * instead of every district in sponsor.
      */
     private boolean hasKP = false;
     private secadd thisAdd = null;
     protected String DISTRICT = "";
     protected String SCHOOLNUM = "";
     protected String SCHOOLNAME = "";
     protected String YEAR = "";
     /**
      * Must be "RW" for the constructor to build the screen; checkSecurity fills it either from
      * secadd or with "RW" directly.
      */
     protected String Permit = "";
     private String npiNo = "";
     
     /**
      * Set by getFromSetup; it picks which medicaid rows are written, becomes the GS and GE group
      * control number, and is zero-padded into the interchange control number.
      */
     private String BILLNO = "";
     public boolean CONTINUEB;
     
     private Statement stmt;
     private PAMSComboBox schoolCmbo = null;
     private PAMSComboBox districtCmbo = null;
     private PAMSComboBox yearCmbo = null; 
     private PAMSComboBox billCmbo = null; 
     
     private Master m;
     private PAMSLabel processLabel;
     private JProgressBar pbar;
     private PAMSLabel doneLabel = new PAMSLabel("");
 
     private JTabbedPane jtp = new JTabbedPane();
     private JTextArea fileText = new JTextArea();
     private JTextArea errorText = new JTextArea();
     
     /**
      * Appended to for the whole life of the dialog and never reset, so a second transmit in the
      * same session shows the earlier messages again under the header text.
      */
     private StringBuffer errorCheck = new StringBuffer(
     	"Listed Below are errors found in the creation of this file.\n"+
          	"Please correct these errors and select RETRANSMIT before \n" +
          	"submitting medicaid file.\n \n \n"
     );
     
     
     private stButton newTButton = new stButton("NEW TRANSMIT","Press NEW TRANSMIT to start building Transmit File");
     private stButton reTButton = new stButton("RE-TRANSMIT","Press RE-TRANSMIT to recreate the previous transmit files with any new changes");
     private stButton closeButton = new stButton("CLOSE","Press CLOSE to exit transmission setup dialog");
     private stButton printButton = new stButton("PRINT","Press PRINT to print the transmission FILE or ERRORS");

     /**
      * Running count of segments from ST through SE. writeKIDMEDFile resets it for each file, and
      * writeStuRecord adds to it for each student, so the SE total depends on both methods
      * counting every segment they append.
      */
     private int countSegments = 0;
     /**
      * Thirty slots, matching the fixed loop bound in illegalCharCheck; the index of each
      * character matters because that method treats slot 28 differently from the rest.
      */
     private char[] badCharacter = new char[30];
     /**
      * Set by writeStuRecord when a student has no service rows; writeKIDMEDFile reads it to skip
      * that student and then clears it before the next one.
      */
     private boolean errorNoService = false;
     /**
      * Chooses the provider id column (mdkidmedid when true, mdprovidnum when false) in both
      * checkDefaults and writeKIDMEDFile, and the wording of the matching error.
      */
     private boolean useKidmed = false;

     /**
      * Opens modal over the given dialog. Because setScreenDisplay ends with setVisible(true) on
      * this modal dialog, the constructor does not return until the dialog is hidden or disposed.
      * Any exception during setup is only printed.
      */
     public seInputKIDMEDTransmit(JDialog select,String title,Master master,boolean kidmed){
          super(select,title,true);
          try{
       		m = master;
       		useKidmed = kidmed;
       		//Set up illegal characters
       		badCharacter[0] = '!';
       		badCharacter[1] = '@';
       		badCharacter[2] = '#';
       		badCharacter[3] = '$';
       		badCharacter[4] = '%';
       		badCharacter[5] = '^';
       		badCharacter[6] = '&';
       		badCharacter[7] = '*';
       		badCharacter[8] = '(';
       		badCharacter[9] = ')';
       		badCharacter[10] = '_';
       		badCharacter[11] = '+';
       		badCharacter[12] = '=';
       		badCharacter[13] = '\\';
       		badCharacter[14] = '/';
       		badCharacter[15] = '`';
       		badCharacter[16] = ',';
       		badCharacter[17] = '{';
       		badCharacter[18] = '}';
       		badCharacter[19] = '[';
       		badCharacter[20] = ']';
       		badCharacter[21] = ';';
      		badCharacter[22] = '?';
       		badCharacter[23] = ':';
       		badCharacter[24] = '~';
       		badCharacter[25] = '|';
       		badCharacter[26] = '<';
      		badCharacter[27] = '>';
       		badCharacter[28] = '.';
       		badCharacter[29] = '-';
       		
            	// Must run before the screen is built, because it sets SCHOOLNUM, DISTRICT,
            	// SCHOOLNAME and YEAR, which getSchools, getDistricts and getYears read.
            	checkSecurity(m);  
            	// A user without read-write permission gets no statement and no screen; the dialog
            	// is never made visible.
            	if(!Permit.equals("RW")) return;
           		getStatement();
           		setScreenDisplay();
          }catch(Exception ex){ex.printStackTrace();}
     }



 //**********************************************************************************  
    private void checkSecurity(Master master){
           getSchool gs = new getSchool();
           if(master.pk.equalsIgnoreCase("Y")){
               hasKP = true;
               thisAdd = new secadd(master,"Medicaid","Medicaid Input Billing");
               Permit = thisAdd.passType;
               SCHOOLNUM = thisAdd.schoolNumberS;
               DISTRICT = thisAdd.schoolDistrictS;
               SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);    
              
               if(!Permit.equals("RW")){
                    JDialog messWindow = new JDialog();
                    messWindow.setTitle("PERMISSIONS BLOCK");
                    messWindow.setBounds(150,250,500,50);
                    // WindowAdapter has no dispose method, so this call goes to the enclosing
                    // transmit dialog: closing the message window disposes this dialog, not the
                    // message window.
                    messWindow.addWindowListener(new WindowAdapter(){
                         public void windowClosing(WindowEvent we){
                              dispose();
                         }
                    });
                    PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please see your Administrator if you feel this is incorrect.");
                    WarningMessage.setForeground(PINK);
                    Container tempCon = messWindow.getContentPane();
                    tempCon.setLayout(new GridLayout(1,1));
                    tempCon.setBackground(NOTSURE);
                    tempCon.add(WarningMessage);
                    messWindow.show();
                    // Returning here also skips the YEAR lookup at the end, so YEAR stays empty
                    // for a denied user.
                    return;
               }
          }else{
     	     Permit = "RW";
          	SCHOOLNUM = gs.getSchoolNum();
          	DISTRICT = gs.getDistNum();
        		SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
          } 
          // YEAR is read as a four-character string: getYears parses its first two characters and
          // writeKIDMEDFile takes its fourth. For example, "2425" gives 24 and "5".
          YEAR = gs.getCurrYear();
     }

 //**********************************************************************************     
     public void getStatement(){
          try{
        	stmt = PAMSFrame.getConnection().createStatement();  
	  }catch(SQLException e){
             			showErrorDlg("Error Creating Statement!\n" + e);	
     		}
     }   
     
 //**********************************************************************************  
     public void setScreenDisplay(){
     		System.out.println("do i get to setScreenDisplay?");
     		Toolkit tk = Toolkit.getDefaultToolkit();
          	Dimension screen = tk.getScreenSize();
          	setSize(500,450);
          	// Centres the 500 by 450 dialog; for example, a 1920 by 1080 screen gives a location
          	// of 710, 315.
          	setLocation((screen.width - getWidth()) / 2,(screen.height - getHeight()) / 2);
            	newTButton.setPreferredSize(new Dimension(110,25));
            	reTButton.setPreferredSize(new Dimension(110,25));
            	printButton.setPreferredSize(new Dimension(110,25));
            	closeButton.setPreferredSize(new Dimension(110,25));
            	
		JPanel buttonPanel = new JPanel(new FlowLayout());
            	buttonPanel.setBackground(PINK);    
          	buttonPanel.setBorder(RAISEDBORDER);
          	buttonPanel.add(newTButton);
          	buttonPanel.add(reTButton);
          	buttonPanel.add(printButton);
          	buttonPanel.add(closeButton);
          	
     
        	JPanel TransmitPanel = new JPanel();
         	getContentPane().add(jtp,BorderLayout.CENTER);
         	getContentPane().add(buttonPanel,BorderLayout.SOUTH);
         	jtp.setBackground(Color.white);
          
          JLabel title1Label  = new JLabel("Transmit File Setup");
          title1Label.setHorizontalAlignment(SwingConstants.CENTER);
	  title1Label.setBackground(GREEN);
	  title1Label.setFont(new Font("Arial",Font.BOLD,16));
	  title1Label.setForeground(BEIGE);
	  title1Label.setBorder(new LineBorder(Color.black));
         
        //*********************************************************************************************************
          JPanel SPanel1L = new JPanel();
          JLabel s1Label = new JLabel("Year: ");
          s1Label.setHorizontalAlignment(SwingConstants.RIGHT);
          s1Label.setForeground(Color.black);
          s1Label.setToolTipText("Year");
          SPanel1L.setBorder(new LineBorder(Color.black));
          SPanel1L.setBackground(MEDGREEN);
          SPanel1L.setLayout(new BorderLayout());
          SPanel1L.add(s1Label,BorderLayout.CENTER);
           
          // getYears and getSchools both depend on YEAR, which checkSecurity has already set.
          yearCmbo = getYears();
          yearCmbo.setPreferredSize(new Dimension(200,20));
          yearCmbo.setToolTipText("This Year ONLY");
              
          JPanel SPanel1R = new JPanel();
          SPanel1R.setBorder(new LineBorder(Color.black));
          SPanel1R.setBackground(lightC);
          SPanel1R.setLayout(new FlowLayout(FlowLayout.LEFT));
          SPanel1R.add(yearCmbo);
	//******************************************************************************************************
          JPanel SPanel2L = new JPanel();
          JLabel s2Label = new JLabel("School: ");
          s2Label.setHorizontalAlignment(SwingConstants.RIGHT);
          s2Label.setForeground(Color.black);
          s2Label.setToolTipText("School");
          SPanel2L.setBorder(new LineBorder(Color.black));
          SPanel2L.setBackground(MEDGREEN);
          SPanel2L.setLayout(new BorderLayout());
          SPanel2L.add(s2Label,BorderLayout.CENTER);
           
          schoolCmbo = getSchools();
          schoolCmbo.setPreferredSize(new Dimension(200,20));
          schoolCmbo.setToolTipText("This School ONLY");
              
          JPanel SPanel2R = new JPanel();
          SPanel2R.setBorder(new LineBorder(Color.black));
          SPanel2R.setBackground(lightC);
          SPanel2R.setLayout(new FlowLayout(FlowLayout.LEFT));
          SPanel2R.add(schoolCmbo);
          
          
          //******************************************************************************************************
          JPanel SPanel3L = new JPanel();
          JLabel s3Label = new JLabel("District: ");
          s3Label.setHorizontalAlignment(SwingConstants.RIGHT);
          s3Label.setForeground(Color.black);
          s3Label.setToolTipText("District");
          SPanel3L.setBorder(new LineBorder(Color.black));
          SPanel3L.setBackground(MEDGREEN);
          SPanel3L.setLayout(new BorderLayout());
          SPanel3L.add(s3Label,BorderLayout.CENTER);
          
          districtCmbo = getDistricts();
          districtCmbo.setPreferredSize(new Dimension(200,20));
          districtCmbo.setToolTipText("This District ONLY");
              
          JPanel SPanel3R = new JPanel();
          SPanel3R.setBorder(new LineBorder(Color.black));
          SPanel3R.setBackground(lightC);
          SPanel3R.setLayout(new FlowLayout(FlowLayout.LEFT));
          SPanel3R.add(districtCmbo);
          
          //******************************************************************************************************
          JPanel SPanel4L = new JPanel();
          JLabel s4Label = new JLabel("Billing Group: ");
          s4Label.setHorizontalAlignment(SwingConstants.RIGHT);
          s4Label.setForeground(Color.black);
          s4Label.setToolTipText("Billing Group");
          SPanel4L.setBorder(new LineBorder(Color.black));
          SPanel4L.setBackground(MEDGREEN);
          SPanel4L.setLayout(new BorderLayout());
          SPanel4L.add(s4Label,BorderLayout.CENTER);
          
          billCmbo = getBillingGroup();
          billCmbo.setPreferredSize(new Dimension(200,20));
          billCmbo.setToolTipText("This Billing Group ONLY");
              
          JPanel SPanel4R = new JPanel();
          SPanel4R.setBorder(new LineBorder(Color.black));
          SPanel4R.setBackground(lightC);
          SPanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
          SPanel4R.add(billCmbo);
          
          //******************************************************************************************************
          JPanel SPanel5L = new JPanel();
          JLabel s5Label = new JLabel("Date of Last Transmit File: ");
          s5Label.setHorizontalAlignment(SwingConstants.RIGHT);
          s5Label.setForeground(Color.black);
          s5Label.setToolTipText("Date of Last Transmit File");
          SPanel5L.setBorder(new LineBorder(Color.black));
          SPanel5L.setBackground(MEDGREEN);
          SPanel5L.setLayout(new BorderLayout());
          SPanel5L.add(s5Label,BorderLayout.CENTER);
          
          JPanel SPanel5R = new JPanel();
          // Shows the latest mctransmitdate across the whole medicaid table, not just the selected
          // billing group.
          String lastDate = getLastTransmission();
          JLabel lastFileLbl = new JLabel(lastDate);
          lastFileLbl.setForeground(Color.black);
          SPanel5R.setBorder(new LineBorder(Color.black));
          SPanel5R.setBackground(lightC);
          SPanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
          SPanel5R.add(lastFileLbl);
          //***************************************************************************************************
          processLabel = new PAMSLabel(" Processing record 0 of 0 records.");
  	  pbar = new JProgressBar();
  	  pbar.setMinimum(0);
 	  // A starting maximum only; writeKIDMEDFile sets the maximum to the number of medicaid rows
 	  // it is about to process.
 	  pbar.setMaximum(500);
          
               JPanel centerPanel = new JPanel(new FlowLayout());	
          	centerPanel.setOpaque(false);
          	// The six-column grid gives each label two columns and its value four, one pair per
          	// row; row 6 is left empty, and rows 7 to 9 hold the progress text, the bar and the
          	// result message.
          	centerPanel.setLayout(new GraphPaperLayout(new Dimension(6,10)));
          	centerPanel.add(title1Label,new Rectangle(0,0,6,1));
          	centerPanel.add(SPanel1L,new Rectangle(0,1,2,1));
          	centerPanel.add(SPanel1R,new Rectangle(2,1,4,1));
          	centerPanel.add(SPanel2L,new Rectangle(0,2,2,1));
          	centerPanel.add(SPanel2R,new Rectangle(2,2,4,1));
          	centerPanel.add(SPanel3L,new Rectangle(0,3,2,1));
          	centerPanel.add(SPanel3R,new Rectangle(2,3,4,1));
          	centerPanel.add(SPanel4L,new Rectangle(0,4,2,1));
          	centerPanel.add(SPanel4R,new Rectangle(2,4,4,1));
          	centerPanel.add(SPanel5L,new Rectangle(0,5,2,1));
          	centerPanel.add(SPanel5R,new Rectangle(2,5,4,1));
          	centerPanel.add(processLabel,new Rectangle(0,7,6,1));
          	centerPanel.add(pbar,new Rectangle(0,8,6,1));
          	centerPanel.add(doneLabel,new Rectangle(0,9,6,1));
      		
          TransmitPanel.setLayout(new BorderLayout());
         	TransmitPanel.setBackground(GREEN);
         	TransmitPanel.add(centerPanel,BorderLayout.CENTER);
         
         	jtp.add("Transmit",TransmitPanel);
          jtp.setSelectedComponent(TransmitPanel);
          
          
          // Restores the last saved year, district, school and billing group over the defaults the
          // combos were built with.
          loadSetup();
          
          
          //************************************************************************************************************
          JPanel FilePanel = new JPanel();
          FilePanel.setLayout(new BorderLayout());
         	FilePanel.setBackground(GREEN);
         	fileText.setEditable(false);
          	JScrollPane fileScroll = new JScrollPane(fileText,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
               		ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
          
          	JPanel FrightPanel = new JPanel();
          	FrightPanel.setBackground(GREEN);
          	JPanel FleftPanel = new JPanel();
          	FleftPanel.setBackground(GREEN);
          	JPanel FnorthPanel = new JPanel();
          	FnorthPanel.setBackground(GREEN);
          	JPanel FsouthPanel = new JPanel();
          	FsouthPanel.setBackground(GREEN);
          
         
          	FilePanel.add(FnorthPanel,BorderLayout.NORTH);
          	FilePanel.add(FrightPanel,BorderLayout.EAST);
          	FilePanel.add(FleftPanel,BorderLayout.WEST);
          	FilePanel.add(FsouthPanel,BorderLayout.SOUTH);
          	FilePanel.add(fileScroll,BorderLayout.CENTER);
          
          	// The tab order fixes the indexes the PRINT handler checks: 0 is Transmit, 1 is File,
          	// 2 is Errors.
          	jtp.add("File",FilePanel);
		//************************************************************************************************************
          
          JPanel ErrorPanel = new JPanel();
          ErrorPanel.setLayout(new BorderLayout());
         	ErrorPanel.setBackground(GREEN);
         	errorText.setEditable(false);
            	errorText.setBackground(MEDGREEN);
          	JScrollPane errorScroll = new JScrollPane(errorText,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
               		ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
          
          	JPanel ErightPanel = new JPanel();
          	ErightPanel.setBackground(GREEN);
          	JPanel EleftPanel = new JPanel();
          	EleftPanel.setBackground(GREEN);
          	JPanel EnorthPanel = new JPanel();
          	EnorthPanel.setBackground(GREEN);
          	JPanel EsouthPanel = new JPanel();
          	EsouthPanel.setBackground(GREEN);
          
         
          	ErrorPanel.add(EnorthPanel,BorderLayout.NORTH);
          	ErrorPanel.add(ErightPanel,BorderLayout.EAST);
          	ErrorPanel.add(EleftPanel,BorderLayout.WEST);
          	ErrorPanel.add(EsouthPanel,BorderLayout.SOUTH);
          	ErrorPanel.add(errorScroll,BorderLayout.CENTER);
          
          	jtp.add("Errors",ErrorPanel);
		//************************************************************************************************************
        		
          newTButton.addActionListener(this);
          printButton.addActionListener(this);
          reTButton.addActionListener(this);
          closeButton.addActionListener(this);
          setVisible(true);
     }
 //**********************************************************************************   

	private PAMSComboBox getDistricts() {
          Vector districtVector = new Vector(1, 1);
          String selectDistricts = "SELECT DISTINCT spdistrict FROM sponsor order by spdistrict";
          try{ 	ResultSet districtsRS = stmt.executeQuery(selectDistricts); 
       	  	districtsRS.first();
                    String dist = "";		
          	  if(!hasKP){
          		do{ 
          	 		boolean skip = false;
          	 		try{ dist = districtsRS.getString("spdistrict").trim();
          	 		}catch(NullPointerException e){
          	 			skip = true;
          	 		}
          	 		if(!skip) districtVector.addElement(dist);
        	 	}while(districtsRS.next());
        	   }else{
                    districtVector.addElement(DISTRICT);
                    
                  }
        	 districtsRS.close();
          }catch(SQLException sqle){ System.out.println("SQLException: " + sqle.getMessage()); }
          return new PAMSComboBox(districtVector);
     }
//**********************************************************************************	
        private PAMSComboBox getSchools(){
        	PAMSComboBox tempBox = new PAMSComboBox();
           	String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor WHERE spschool IS NOT NULL "
           		+ "AND spyear = '" + YEAR + "' " + "ORDER BY spschool";
          	try{ 	ResultSet schoolsRS = stmt.executeQuery(selectSchools);
       			boolean hasSchools = schoolsRS.first();
       		
          	  if(SCHOOLNUM.equals("700") && hasSchools){
          		do {
          			String schoolNum =  (schoolsRS.getString("spschool") != null) ?
          				schoolsRS.getString("spschool").trim() : "";
          			String schoolName =  (schoolsRS.getString("spname") != null) ?
          				schoolsRS.getString("spname").trim() : "";
          			tempBox.addItem(schoolNum + " " + schoolName);
          	  	}while(schoolsRS.next());
          	  }else{
          		tempBox.addItem(SCHOOLNUM + " " + SCHOOLNAME);
          	  }
                   }catch(SQLException sqle){ System.out.println("SQLException: " + sqle);}
                   return tempBox;	
         }
         
  //**********************************************************************************
        	
	private void getConnection(){
		// Connects with the database for pePersonnelFunctions' current year, not the YEAR chosen
		// in the dialog; every mycoconn user goes through here when mycoconn is null.
		mycoconn = pePersonnelFunctions.createCOConnection(pePersonnelFunctions.getCurrentYear());
	}   

  //**********************************************************************************
         private PAMSComboBox getYears(){
		PAMSComboBox tempBox = new PAMSComboBox();
		
		// Worked example: YEAR "2425" gives 24; 24 is not below 12, so this becomes 12 and the
		// loop builds "1213" up to "2627". YEAR "0506" gives 5, then 105 minus 12 is 93, so the
		// codes run "9394", "9495", "9900", "0001" and on.
		int lastyr = Integer.parseInt(YEAR.substring(0,2));
       	if(lastyr < 12) lastyr += 100;
       	lastyr -= 12;
	       for(int a = 0;a < 15;a++){
	       	// Wraps at the century, so 100 becomes 0 and is written "00" after zero-padding.
	       	if(lastyr >= 100) lastyr -= 100;
			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();
			for(int b = yearLen;b < 2;b++)
		      		stuyear = "0" + stuyear;
			int nextyr = lastyr + 1;
			// The second half wraps on its own, so 99 pairs with "00" to give "9900".
			if(nextyr >= 100) nextyr -= 100;
			String stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();
			for(int b = yearLen;b < 2;b++)
		      		stunyear = "0" + stunyear;
			stuyear = stuyear + stunyear;
			tempBox.addItem(stuyear);
			lastyr++;
		}

		// The reverse copy stops at index 1, so the oldest code (index 0, "1213" in the example)
		// is left out.
		PAMSComboBox tempBox2 = new PAMSComboBox();
       	int num = tempBox.getItemCount();
       	num--;
       	for(int a = num;a > 0;a--){
	       		tempBox.setSelectedIndex(a);
	       		tempBox2.addItem(tempBox.getSelectedItem());
       	}
       
       	// Selects YEAR when it is in the list; loadSetup may change this afterwards.
       	tempBox2.setSelectedItem(YEAR);
		tempBox2.setEditable(true);
		return tempBox2;
	}
	
//**********************************************************************************
	private PAMSComboBox getBillingGroup(){
        	PAMSComboBox tempBox = new PAMSComboBox();
           	String selectBill = "SELECT DISTINCT mcbillno FROM medicaid ";
           	if(mycoconn == null){getConnection();}
           	try{ 	ResultSet billRS = mycoconn.createStatement().executeQuery(selectBill);
       			billRS.first();
       		
          		do {
          			String billNo =  makeString(billRS.getString("mcbillno"));
          			tempBox.addItem(billNo);
          	  	}while(billRS.next());
                   }catch(SQLException sqle){ System.out.println("SQLException: " + sqle);}
                   return tempBox;	
   	}
  
//**********************************************************************************

	private String getLastTransmission(){
		String lastDate = "";
  		String select = "SELECT max(mctransmitdate) FROM medicaid";  
          	try{
          		if(mycoconn == null){getConnection();}
  			ResultSet dateRS = mycoconn.createStatement().executeQuery(select);
  			if(dateRS.first()) lastDate = dateRS.getString(1);
		   }catch(SQLException sqle){ System.out.println("SQL Exception get last transmit date: " + sqle);}
  		System.out.println("last transmission = " + lastDate);
  		return lastDate;
  	} 
//**********************************************************************************
     public void saveSetup(){
          FileWriter fw = null;
    	  BufferedWriter bw = null;
    	  String textFile = "txt/seInputMedicaidTransmit.txt";
    	  try{
             	fw = new FileWriter(textFile);
             	bw = new BufferedWriter(fw);
            	       	
   			bw.write(YEAR); bw.newLine();
   			bw.write(DISTRICT); bw.newLine();
   			bw.write(SCHOOLNUM + " " + SCHOOLNAME); bw.newLine();
   			bw.write(BILLNO); bw.newLine();
   			bw.flush();
   		}catch(IOException ioe){ 
   			System.out.println("IOException: " + ioe);
   			showWarningDlg("Unable to create file, IOException");
   		}finally{
   			try{
   				if(fw != null) fw.close();
   				fw = null;
   				if(bw != null) bw.close();
   				bw = null;
   				textFile = null;
   			}catch(IOException ioe){ System.out.println("IOException: " + ioe); }
   		}
   	}	
   	
   	
//**********************************************************************************
     public void loadSetup(){
         FileReader fr = null;
    	  BufferedReader br = null;
    	  String textFile = "txt/seInputMedicaidTransmit.txt";
   		try{
             	fr = new FileReader(textFile);
             	br = new BufferedReader(fr);
        	   }catch(FileNotFoundException fnfe){
	   		System.out.println("FileNotFoundException: " + fnfe);
   		      return;
   		}   
         	try{
   			String line = "";
   			line = ((line != null) ? (br.readLine().trim()) : "");
   			// Line order is fixed by saveSetup: year, district, school, billing group.
   			yearCmbo.setSelectedItem(line);
   			line = ((line != null) ? (br.readLine().trim()) : "");
   			districtCmbo.setSelectedItem(line);
   			line = ((line != null) ? (br.readLine().trim()) : "");
   			schoolCmbo.setSelectedItem(line);
   			line = ((line != null) ? (br.readLine().trim()) : "");
   			billCmbo.setSelectedItem(line);
   	   	}catch(IOException ioe){ 
   	   		System.out.println("IOException: " + ioe);
   	   	}finally{
   			try{
   				if(fr != null) fr.close();
   				fr = null;
   				if(br != null) br.close();
   				br = null;
   				textFile = null;
   			}catch(IOException ioe){ System.out.println("IOException: " + ioe); }
   		}
   	}	   

 	
//**********************************************************************************

   	public void actionPerformed(ActionEvent e){
     		Object obj  = e.getSource();
          if (obj.equals(newTButton)){
               System.out.println("ok action performed New Button Hit");
               // Reading the combos first means the saved setup file and every later query use the
               // current on-screen choices.
               getFromSetup();
               saveSetup();
              	boolean check = false;
             	//medicaid default information check before transmission (all default information is required)
              	check = checkDefaults(); 
          	System.out.println("Checked defaults and check = " + check);
          	
         	if(!check){
         		try{
         			// Finds the latest transmit date already recorded for the chosen billing
         			// group; the aggregate gives a single row, so last() lands on it.
         			String billQuery = "SELECT max(mctransmitdate) from medicaid " +
         					"WHERE mcbillno = '" + BILLNO + "'";
  				if(mycoconn == null){getConnection();}
  				ResultSet groupRs = mycoconn.createStatement().executeQuery(billQuery);
  				groupRs.last();
  				Date lastTransmitD= groupRs.getDate(1);
  				groupRs.close();
  				System.out.println("Last Transmit = " + lastTransmitD);
  				Date dayD = new Date();
  				// Formatting and parsing with pgf cuts today down to midnight. Any earlier
  				// transmit dated today or later is not before that midnight, so it triggers the
  				// warning.
  				String strndateS = pgf.format(dayD);
  				Date mydateD = pgf.parse(strndateS);
  				System.out.println("Today = " + mydateD);
  				if((lastTransmitD != null) && (!lastTransmitD.before(mydateD))){
  					String lastDate = getLastTransmission();
  					String confirm = "Warning: A transmit file was created already on " + lastDate + ". " +
	          				"\nAre you sure you wish to create another NEW TRANSMIT?";
	          			int choice = -1;
 	         			choice = JOptionPane.showConfirmDialog(null,confirm, "WARNING", JOptionPane.YES_NO_OPTION);
        		 		System.out.println("choice = " + choice);
   	      			// 0 is JOptionPane.YES_OPTION; NO or closing the box abandons the new
   	      			// transmit.
   	      			if(choice == 0){}else{return;}
  				}
  			}catch (Exception ex){
 				String message = "Transmit file creation time check: " + ex.getMessage();
  		   		System.out.println(message);
        		ex.printStackTrace();
      	   		showErrorDlg(message);
       		}
         		// fileChooser returns null only when the save dialog is not approved, which
         		// cancels without touching the database.
         		String fileS = fileChooser();
         		if(fileS == null) return;
   	      	File xmitfile = new File(fileS);
         		// The handler runs on the Swing event thread, so painting now keeps the dialog
         		// drawn before the long write starts.
         		paint(getGraphics());
   			if(xmitfile == null){ xmitfile = new File("medDat.txt");}
   			// Applies to every billing group: rows already flagged sent with a nonzero transaction
   			// code get code '0' and an empty sent flag. The empty flag is not 'Y', so
   			// writeKIDMEDFile's selection picks those rows up again.
   			String updateTrans = "UPDATE medicaid set mctransactcode = '0', mcsent = '' " +
   					"WHERE mctransactcode != '0' and mcsent = 'Y'";
   			Update(updateTrans);
   			// The same reset for service rows, using the service-table columns.
   			updateTrans = "UPDATE medicaidservice set mcservtransactcode = '0', mcservsent = '' " +
					"WHERE mcservtransactcode != '0' and mcservsent = 'Y'";
			Update(updateTrans);
			// Update failures are only printed, so the file is written even if the reset did not
			// run.
			writeKIDMEDFile(xmitfile);
			try{
         			// The number shown is the largest mcbillno in the table plus one; for example,
         			// a maximum of 41 shows 42. It is only displayed, not stored.
         			String billQuery = "SELECT max(mcbillno) from medicaid";
  				if(mycoconn == null){getConnection();}
  				ResultSet groupRs = mycoconn.createStatement().executeQuery(billQuery);
  				groupRs.last();
  				int maxBill = groupRs.getInt(1);
  				groupRs.close();
  				maxBill++;
  				System.out.println("New billing group number = " + maxBill);
  				doneLabel.setText(" Transmit File Finished Creating! New Billing Group Number = " + maxBill);
  				doneLabel.setForeground(Color.blue);
  				doneLabel.setVisible(true);
  				doneLabel.repaint();
  			}catch (Exception ex){
 				String message = ex.getMessage();
  		   	System.out.println(message);
        			ex.printStackTrace();
      	   	showErrorDlg(message);
       		}    
		}
          	
             
          }else if(obj.equals(reTButton)){
               // Unlike NEW TRANSMIT, this path has no same-day warning, no reset of sent flags
               // and no new billing number message; it rewrites the file for the current
               // selection.
               System.out.println("reT action performed");
               getFromSetup();
               saveSetup();
               if(!checkDefaults()){
     	     	String fileS = fileChooser();
     	     	if(fileS == null) return;
   	      	File xmitfile = new File(fileS);
         	  	paint(getGraphics());
   	   		if(xmitfile == null){ xmitfile = new File("medDat.txt");}
   			writeKIDMEDFile(xmitfile);
   			doneLabel.setText(" Transmit File Finished Creating!");
   			doneLabel.setForeground(Color.blue);
   			doneLabel.setVisible(true);
   			doneLabel.repaint();
   		}
  	   		
          	
          }else if(obj.equals(printButton)){
          	System.out.println("print action performed");
          	String mess = "";
          	// Only the File and Errors tabs print; pressing PRINT while the Transmit tab is
          	// selected does nothing.
          	int tabCount = jtp.getSelectedIndex();
          	if(tabCount == 2){
          		mess = "\n" + errorText.getText().toString();
          		new sePrintTextArea(errorText,"ERROR LIST");
          	}
          	if(tabCount == 1){
          		mess = "\n" + fileText.getText().toString();
          		new sePrintTextArea(fileText,"TRANSMIT FILE");
          	}
          	
          	
          	
          } else{
            	System.out.println("close action performed");
               // Clearing the fields and disposing ends the modal loop, which lets the constructor
               // return to its caller.
               YEAR = "";
               SCHOOLNUM = "";
               SCHOOLNAME = "";
               DISTRICT = "";
               BILLNO = "";
               CONTINUEB = false;
               setModal(false);
               dispose();
		}
   	}
 
   	/**
   	 * Copies the combo choices into the fields every later query uses. For example, school item
   	 * "012 Name" gives SCHOOLNUM "012" and SCHOOLNAME "Name". The split assumes a three-character
   	 * number followed by one space, as getSchools builds it.
   	 */
   	public void getFromSetup(){
	   	YEAR = yearCmbo.getSelectedItem().toString().trim();
       	SCHOOLNUM = schoolCmbo.getSelectedItem().toString().substring(0,3).trim();
       	SCHOOLNAME = schoolCmbo.getSelectedItem().toString().substring(4).trim();
       	DISTRICT = districtCmbo.getSelectedItem().toString().trim();
       	BILLNO = billCmbo.getSelectedItem().toString().trim();
       	CONTINUEB = true;
       
       	System.out.println(YEAR + ", " + SCHOOLNUM + ", " +  SCHOOLNAME + ", " + DISTRICT + ", " + BILLNO + ", " + CONTINUEB);
   }
   
  
     /**
      * Returns true when required defaults are missing or the query fails, and false when all are
      * present. Table columns 2 to 18 are read by position into indexes 0 to 16, so the column
      * order of medicaiddefaults matters. Index 17 holds the KIDMED or provider id and index 18
      * the employee id. Indexes 6 to 9 and 13 are read but never required.
      */
     private boolean checkDefaults(){	
     try{
      String defQuery = "SELECT * from medicaiddefaults limit 1";
  	if(mycoconn == null){getConnection();}
  	ResultSet defRs = mycoconn.createStatement().executeQuery(defQuery);defRs.first();
  	String[] defaultS = new String[19];
        	// Every slot starts as "", so when the table has no row, indexes 0 to 16 count as
        	// empty and each shows up as missing.
        	for(int i = 0;i < 19;i++){
   		defaultS[i] = "";
   		}
  	if(defRs.first()){	
  		// default columns start at the second column of the table
  		for(int i = 0;i < 17;i++){
  			int place = i + 2;
  			defaultS[i] = makeString(defRs.getString(place));
  		}
  	}
  	if(useKidmed) defaultS[17] = makeString(defRs.getString("mdkidmedid"));
  	else defaultS[17] = makeString(defRs.getString("mdprovidnum"));
  	defaultS[18] = makeString(defRs.getString("mdempid"));
  	defRs.close();
  	String msg = "";
  	
  	if(defaultS[0].equals("")){msg += "Empty Required Field on Default Submitter Organization Name!\n";}
  	if(defaultS[1].equals("")){msg += "Empty Required Field on Default Submitter ID Number!\n";}
  	if(defaultS[2].equals("")){msg += "Empty Required Field on Default Submitter Contact Name!\n";}
  	// The three telephone parts, indexes 3 to 5, share one message: any one of them empty reports
  	// the whole number as missing.
  	if((defaultS[3].equals("")) || (defaultS[4].equals("")) || (defaultS[5].equals(""))){msg += 
  		"Empty Required Field on Default Submitter Contact Telephone Number!\n";}
  	if(defaultS[10].equals("")){msg += "Empty Required Field on Default Receiver Name!\n";}
  	if(defaultS[11].equals("")){msg += "Empty Required Field on Default Receiver Code!\n";}
  	if(defaultS[12].equals("")){msg += "Empty Required Field on Default Billing Provider Address Line 1!\n";}
  	if(defaultS[14].equals("")){msg += "Empty Required Field on Default Billing Provider City!\n";}
  	if(defaultS[15].equals("")){msg += "Empty Required Field on Default Billing Provider State!\n";}
  	if(defaultS[16].equals("")){msg += "Empty Required Field on Default Billing Provider Zip Code!\n";}
  	if(defaultS[17].equals("")){
  		if(useKidmed) msg += "Empty Required Field on Default KIDMED Number!\n";
  		else msg += "Empty Required Field on Default Provider ID Number!\n";
  	}
  	if(defaultS[18].equals("")){msg += "Empty Required Field on Default Employee ID Number!\n";}
  	// The messages go to the Errors tab even when there are none, in which case only the
  	// accumulated text is shown again.
  	errorCheck.append(msg);
  	errorText.setText(errorCheck.toString());
  	makeString(msg);
  	if(!msg.equals("")){
  		msg = 
  			"Warning! Errors exist in the Default Settings on this transmit file.\n" + msg +
  			"Please quit the transmission process and correct these errors.";
  		showWarningDlg(msg);
  		// true means stop: both button handlers skip the file chooser and the write when they get
  		// it.
  		return true;
  	}
  	System.out.println(msg);
  	return false;
      }catch(SQLException sqle){
           System.out.println("SQL Exception in Check Defaults: " + sqle);
           return true;
      }
     }
     /**
      * Same trimming as the one-argument makeString, but an empty result is also logged. For
      * example, an empty birthdate for "Doe Jane" adds "Empty value for birthdate field for Doe
      * Jane." to errorCheck. The value itself is still returned and written, so the file is
      * produced anyway.
      */
     private String makeString(String temp, String field, String sidno){
     	if(temp == null) temp = "";
     	else  temp = temp.trim();
     	if(temp.equals("")){
     		errorCheck.append("Empty value for " + field + " field for " + sidno + ".\n");
     		
     	}
     	return temp;
     }
     //--------------------------------------------------------------------------------
     private String illegalCharCheck(String temp){
     	String newST = "";
     	int charIndex = 0;
     	for(int i = 0;i < 30;i++){
  		charIndex = temp.indexOf(badCharacter[i]);
  		// Each pass changes one occurrence, so the search repeats until none of that character is
  		// left; a space or a deletion can never match the same character again, so the loop ends.
  		while(charIndex >= 0){
  			if(i == 28){  // this is the character for period - remove it.
  				newST = temp.substring(0,charIndex) + temp.substring(charIndex+1);
  				temp = newST;
  			}else{
  				newST = temp.substring(0,charIndex) + " " + temp.substring(charIndex+1);
  				temp = newST;
  			}
  			charIndex = temp.indexOf(badCharacter[i]);
  		}
     	}
     	return makeString(temp);
     }
     
     //--------------------------------------------------------------------------------
     private String sqlText(String s){
     	return s.replaceAll("'", "''");
     }
     //--------------------------------------------------------------------------------
     private String makeString(String temp){
     	if(temp == null) temp = "";
     	else  temp = temp.trim();
     	return temp;
     }
     //--------------------------------------------------------------------------------
     private String padString(String aString, int pad){
     	if(aString.length() < pad){
     		while(aString.length() < pad){
     			aString = "0" + aString;
     		}
     	}else{
     		aString = aString.substring(0,pad);
     	}
     	return aString;
     }
   	//-------------------------------------------------------------------------------
   	
   	private void writeKIDMEDFile(File outFile){
      try{
      		FileOutputStream fos = new FileOutputStream(outFile);
      		PrintStream ps = new PrintStream(fos);
      		StringBuffer fileB = new StringBuffer();
      		Date todayD = new Date();
      		SimpleDateFormat YYYYDate = new SimpleDateFormat("yyyyMMdd");
      		SimpleDateFormat YYDate = new SimpleDateFormat("yyMMdd");
      		SimpleDateFormat HHTime = new SimpleDateFormat("HHmm");
      		// Today's date is needed in two forms (yyMMdd for ISA, yyyyMMdd for GS and BHT) plus
      		// the HHmm time, all taken from one Date so they agree.
      		String fourYearDate = YYYYDate.format(todayD);
      		String twoYearDate = YYDate.format(todayD);
      		String time = HHTime.format(todayD);  		
      		String defQuery = "SELECT * from medicaiddefaults";
  		if(mycoconn == null){getConnection();}
  		// Reads the first defaults row; checkDefaults has already confirmed that the required
  		// columns are present there.
  		ResultSet defRs = mycoconn.createStatement().executeQuery(defQuery);defRs.first();
  		
  		// Only names, addresses and the employee id are cleaned of punctuation; ids, phone parts
  		// and the receiver fields are only trimmed.
  		String subOrgName = illegalCharCheck(makeString(defRs.getString("mdsuborgname")));
  		String subId = makeString(defRs.getString("mdsubidnum"));
  		String provId = makeString("");
		if(useKidmed){
			provId = makeString(defRs.getString("mdkidmedid"));  
		}else{
			provId = makeString(defRs.getString("mdprovidnum"));
		}
		String subConName = makeString(defRs.getString("mdsubconname"));
		String subConPhone1 = makeString(defRs.getString("mdsubcontelarea"));
		String subConPhone2 = makeString(defRs.getString("mdsubcontelprefix"));
		String subConPhone3 = makeString(defRs.getString("mdsubcontelephone"));
		String subConEmail = makeString(defRs.getString("mdsubconemail"));
		String subConFax1 = makeString(defRs.getString("mdsubconfaxarea"));
		String subConFax2 = makeString(defRs.getString("mdsubconfaxprefix"));
		String subConFax3 = makeString(defRs.getString("mdsubconfaxphone"));
		String recOrgName = makeString(defRs.getString("mdsubrecorgname"));
		String recCode = makeString(defRs.getString("mdsubreccode"));
		String provAdd1 = illegalCharCheck(makeString(defRs.getString("mdprovbilladd1")));
		String provAdd2 = illegalCharCheck(makeString(defRs.getString("mdprovbilladd2")));
		String provCity = illegalCharCheck(makeString(defRs.getString("mdprovbillcity")));
		String provState = illegalCharCheck(makeString(defRs.getString("mdprovbillstate")));
		String provZip = illegalCharCheck(makeString(defRs.getString("mdprovbillzip")));
		String empId = illegalCharCheck(makeString(defRs.getString("mdempid")));
						
		Date today = new Date();
		// The interchange control number is the fourth character of YEAR, then DISTRICT, then
		// BILLNO padded to five. For example, YEAR "2425", district "12" and bill "42" give
		// "51200042".
		String y = YEAR.substring(3,4);
		String bill = padString(BILLNO,5);
		String controlNum = y + DISTRICT + bill;
		
		// The eight trailing spaces are added only for the ISA sender field; GS uses subId
		// unpadded.
		String SUBID = subId + "        ";
		// Built once and appended to every student's record by writeStuRecord, which counts its
		// three segments (NM1, N3, N4) itself.
		StringBuffer payerInfoB = new StringBuffer();
		payerInfoB.append("NM1*PR*2*" + subOrgName + "*****PI*" + empId + "~");
		payerInfoB.append("N3*" + provAdd1);
		if(!provAdd2.equals("")) payerInfoB.append("*" + provAdd2);
		payerInfoB.append("~");
		payerInfoB.append("N4*" + provCity + "*" + provState + "*" + provZip + "~");
		
		//ISA Section
      		fileB.append("ISA*00*          *00*          *ZZ*" + SUBID + "*");
      		fileB.append("ZZ*" + recCode + "*" + twoYearDate + "*" + time +"*U*00401*" + controlNum + "*1*P*:~");
      		
      		//GS Section
      		fileB.append("GS*HC*" + subId + "*" + recCode + "*" + fourYearDate + "*" + time);
      		// BILLNO doubles as the group control number here and must match the GE trailer, which
      		// also writes BILLNO.
      		fileB.append("*" + BILLNO + "*X*004010X098A1~");
      		
      		//ST Section
      		fileB.append("ST*837*" + controlNum + "~");
      		
      		// BHT Section
      		fileB.append("BHT*0019*00*" + controlNum + "*" + fourYearDate + "*" + time + "*CH~");
      		
      		// REF Section
      		fileB.append("REF*87*004010X098A1~");
      		
      		//NM1*41 Section
      		fileB.append("NM1*41*2*" + subOrgName + "*****46*" + subId + "~");
      		fileB.append("PER*IC*" + subConName + "*TE*" + subConPhone1 + subConPhone2 + subConPhone3);
      		if(!subConEmail.equals("")) fileB.append("*EM*" + subConEmail);
        		if(!subConFax1.equals("")) fileB.append("*FX*" + subConFax1 + subConFax2 + subConFax3);
        		fileB.append("~");
        		
        		//NM1*40 Section
        		fileB.append("NM1*40*2*" + recOrgName + "*****46*" + recCode +"~");
        		
        		//HL*20 Section
        		countSegments = 6;
        		fileB.append("HL*1**20*1~");
     		
        		//NM1*85 Section			
        		fileB.append("NM1*85*2*" +  subOrgName + "*****XX*" + npiNo + "~");
        		fileB.append("N3*" +  provAdd1);
        		if(!provAdd2.equals("")) fileB.append("*" +  provAdd2);
        		fileB.append("~");
        		fileB.append("N4*" +  provCity + "*" + provState + "*"+ provZip + "~"); 
        		fileB.append("REF*1D*" +  provId + "~");
        		fileB.append("REF*EI*" +  empId + "~");
        		// Adds HL*1, NM1*85, N3, N4, REF*1D and REF*EI, so the count is 12 here; REF*G5
        		// below makes it 13.
        		countSegments += 6;
        		
        		// The same site code is written for every file.
        		String threeDigitSiteCode = "001";
        		fileB.append("REF*G5*" + threeDigitSiteCode + "~");
        		countSegments++;
        		
        	// Takes rows in the chosen billing group that are either not marked sent or carry a
        	// nonzero transaction code; rows sent with code '0' are left out.
        	String medQuery = "SELECT recnum, mcpatlname, mcpatfname from medicaid where mcbillno = '" + 
        		BILLNO + "' " +
        		"AND (mctransactcode != '0' OR mcsent is null or mcsent != 'Y')";	
        
        	if(mycoconn == null){getConnection();}
  		ResultSet medRs = mycoconn.createStatement().executeQuery(medQuery);
  		// Moving to the last row gives the row count for the progress bar and label; beforeFirst
  		// rewinds so next() starts at the first row.
  		medRs.last();
  		int rows = medRs.getRow();
  		pbar.setMaximum(rows);
  		int count = 0;
  		int HLcount = 1;
  		medRs.beforeFirst();
  		while(medRs.next()){
  			count++;
  			processLabel.setText(" Processing record " + count + " of " + rows + " records.");
  			processLabel.setVisible(true);
  			processLabel.repaint();
  			pbar.setValue(count);
  			pbar.setStringPainted(true);
  			// The loop runs on the event thread, so painting directly is what lets the progress
  			// text and bar change during the run.
  			paint(getGraphics());
  		
  			int recS = medRs.getInt("recnum");
  			// Saved so the count can be put back if writeStuRecord finds no services for this
  			// student.
  			int segmentsBefore = countSegments;
  			// Besides returning the student's segments, this call adds to countSegments, may set
  			// errorNoService, and marks the student's service rows sent.
  			String studentRec = writeStuRecord(recS,payerInfoB.toString());
  			if(!errorNoService){
  			  //Write Student HL Record
  				HLcount++;
  				// HL numbering starts at 1 for the billing provider, and each student is a child
  				// of it. For example, the third student written gets HL*4*1*22*0.
  				fileB.append("HL*" + HLcount + "*1*22*0~");
  			  //Write SBR Record
  				fileB.append("SBR*P*18*******MC~");  	
  				// Counts the HL and SBR segments just appended; the student's own segments were
  				// already counted inside writeStuRecord.
  				countSegments += 2;
  			  fileB.append(studentRec);
  			  //update medicaid tables sent information
  			  String updateS = "UPDATE medicaid set mcsent = 'Y', mcsuborgname = '" + sqlText(subOrgName) + "', " +
  			  	"mcsubidnum = '" + sqlText(subId) + "', mcsubconname = '" + sqlText(subConName) + "', " +
  			  	"mcsubcontelarea = '" + sqlText(subConPhone1) + "', mcsubcontelprefix = '" + sqlText(subConPhone2) + "', " +
  			  	"mcsubcontelephone = '" + sqlText(subConPhone3) + "', mcsubconemail = '" + sqlText(subConEmail) + "', " + 
  			  	"mcsubconfaxarea = '" + sqlText(subConFax1) + "', mcsubconfaxprefix = '" + sqlText(subConFax2) + "', " +
  			  	"mcsubconfaxphone = '" + sqlText(subConFax3) + "', mcrecorgname = '" + sqlText(recOrgName) + "', " +
  			  	"mcreccode = '" + sqlText(recCode) + "', mcprovbilladd1 = '" + sqlText(provAdd1) + "', " +
  			  	"mcprovbilladd2 = '" + sqlText(provAdd2) + "', mcprovbillcity = '" + sqlText(provCity) + "', " +
  			  	"mcprovbillstate = '" + sqlText(provState) + "', mcprovbillzip ='" + sqlText(provZip) + "', " +
  			  	"mcprovidnum = '" + sqlText(provId) + "', mcempid = '" + sqlText(empId) + "', " +
  			  	"mctransmitdate  = '" + today + "' WHERE recnum = '" + recS + "'";  	
   				// Marks the row sent and copies the defaults used into it. Every value goes
   				// through sqlText, and the transmit date is stored as the text of today's
   				// Date.toString. Update failures are only printed, so the file can include rows
   				// the table does not mark.
   				Update(updateS);	  	
  		  	}else{
  		  		// The student's text is discarded, so the segment count must drop back too, or SE
  		  		// would count segments that were never written.
  		  		countSegments = segmentsBefore;
  		  		String lname = makeString(medRs.getString("mcpatlname"));
  		  		String fname = makeString(medRs.getString("mcpatfname"));
  		  		errorCheck.append(fname + " " + lname + " has no medicaid services and will not be transmitted.\n");
  		  	 }  	
  		  	// writeStuRecord only ever sets the flag, so it has to be cleared here before the next
  		  	// student.
  		  	errorNoService = false;  
  		}
  		medRs.close();
      		//SE Section
      		countSegments++;
      		fileB.append("SE*" + countSegments +"*" + controlNum + "~");
      		
      		//GE Section
      		fileB.append("GE*1*" + BILLNO + "~");
      		
      		//IEA Section	
      		fileB.append("IEA*1*" + controlNum + "~");
      		
  		// The file gets the segments with no line breaks, in the platform's default encoding; the
  		// write happens before the on-screen copy is built.
  		ps.print(fileB.toString());
      		ps.flush();
      		ps.close();
  		StringBuffer printFileB = new StringBuffer("");
  		// Only the on-screen copy is split at '~', giving one segment per line and dropping the
  		// terminators.
  		StringTokenizer endLine = new StringTokenizer(fileB.toString(),"~");
  		int eTokens = endLine.countTokens();
  		String lineS = "";
  
  		for(int u = 0;u < eTokens;u++){
 			lineS = endLine.nextToken();
  			printFileB.append(lineS + "\n");
  		}
  		fileText.setText(printFileB.toString());
  		errorText.setText(errorCheck.toString());
           
            }catch(Exception e){
               String message = e.getMessage();
               System.out.println(message);
               e.printStackTrace();
               showErrorDlg(message);
           }
     }
     
//////////////////////////////////////////////////////////////////////////////////////
   
   
  	private void Update(String UpdateS){
  		try{
  			if(mycoconn == null){getConnection();}
			mycoconn.createStatement().executeUpdate(UpdateS);
  			System.out.println("Just updated: " + UpdateS);
    	}catch(SQLException e){
			SQLException ex = e;
  			// A driver can chain several SQLExceptions, so each linked one is printed in turn.
  			while(ex != null){
  				String message3 = "SQL Exception: Update " + ex.getMessage();
  				ex = ex.getNextException();
  				System.out.println(message3);
  			}		
  			return;
      		}catch(Exception e){
  			String message = "Exception: Update " + e.getMessage();
          	System.out.println(message);
        	}
  	}
         
	
	
	
	/**
	 * Returns one student's segments: NM1*IL with address, demographics and SSN, the shared payer
	 * block and the guardian, then one CLM block per claim id with its service lines. It adds
	 * every segment it writes to countSegments, marks each service row sent, logs empty required
	 * fields, and sets errorNoService when the student has no service rows.
	 */
	private String writeStuRecord(int medRecord, String payerInfo){
		StringBuffer resultB = new StringBuffer();
		String result = "";
		try{
			String query = "SELECT * from medicaid where recnum = " + medRecord;
			if(mycoconn == null){getConnection();}
  			ResultSet writeRs = mycoconn.createStatement().executeQuery(query);
  			writeRs.first();
  			String sidnoS = makeString(writeRs.getString("mcsidno"));
  			String billnoS = makeString(writeRs.getString("mcbillno"));	
  			String patlnameS = illegalCharCheck(makeString(writeRs.getString("mcpatlname")));
  			String patfnameS = illegalCharCheck(makeString(writeRs.getString("mcpatfname")));
  			String patmidnameS = illegalCharCheck(makeString(writeRs.getString("mcpatmidname")));
  			String patsuffixS = illegalCharCheck(makeString(writeRs.getString("mcpatsuffix")));
  			// Required fields use the three-argument makeString, so an empty value is named in the
  			// Errors tab together with the patient's name; the value is written either way.
  			String medicaidnumS = makeString(writeRs.getString("mcpatmedicaidnum"),
  				"medicaid number",patlnameS + ", " + patfnameS);
  			String patadd1S = illegalCharCheck(makeString(writeRs.getString("mcpatadd1")));
  			String patadd2S = illegalCharCheck(makeString(writeRs.getString("mcpatadd2")));
  			String patcityS = illegalCharCheck(makeString(writeRs.getString("mcpatcity")));
  			String patstateS = illegalCharCheck(makeString(writeRs.getString("mcpatstate")));
  			String patzipS = illegalCharCheck(makeString(writeRs.getString("mcpatzip")));
  			String patbirthdateS = makeString(writeRs.getString("mcpatbirthdate"),
  				"birthdate",patlnameS + " " + patfnameS);
  			System.out.println("ADDRESS: " + patadd1S);
  			// The stored birthdate text is read as yyyy-MM-dd and repacked, so "2010-03-15"
  			// becomes "20100315"; an empty birthdate is written empty.
  			if(!patbirthdateS.equals("")){
  				String yr = patbirthdateS.substring(0,4);
  				String mo = patbirthdateS.substring(5,7);
  				String day = patbirthdateS.substring(8,10);
  				patbirthdateS = yr + mo + day;
  			}
  			String genderS = makeString(writeRs.getString("mcpatgender"),
  				"gender",patlnameS + ", " + patfnameS);
  			String patssnS = makeString(writeRs.getString("mcpatssn"),
  				"social security number",patlnameS + ", " + patfnameS);
  			String transactcodeS = makeString(writeRs.getString("mctransactcode"));			
  			
  			//guardian info for Kidmed
 			String guardLName = makeString(writeRs.getString("mcpatguardlname"));
 			String guardFName = makeString(writeRs.getString("mcpatguardfname"));
 			String guardMidName = makeString(writeRs.getString("mcpatguardmidname"));
 			
 			//write to transmit file
  			resultB.append("NM1*IL*1*" + patlnameS + "*" + patfnameS + "*");
  			resultB.append(patmidnameS + "**" + patsuffixS + "*MI*");
  			resultB.append(medicaidnumS + "~");
  			resultB.append("N3*" + patadd1S);
			if(!patadd2S.equals("")) resultB.append("*" + patadd2S);
			resultB.append("~");
  			resultB.append("N4*" + patcityS + "*" + patstateS + "*" + patzipS + "~");
  			resultB.append("DMG*D8*" + patbirthdateS + "*" + genderS + "~");
  			resultB.append("REF*SY*" + patssnS + "~");
  			// Counts NM1*IL, N3, N4, DMG and REF*SY.
  			countSegments += 5;
  			resultB.append(payerInfo);
  			countSegments += 3;
  			// The guardian segment is always written and counted, even when all three guardian
  			// names are empty.
  			resultB.append("NM1*QD*1*" + guardLName + "*" + guardFName + "*" + guardMidName + "~");
  			countSegments++;
  			
  			//Section du Service Information
  			int serviceCounter = 0;
  			String nextClaimidS = "";
  			// Rows are matched by student id and billing number and ordered by claim id, so all
  			// lines of one claim arrive together, which the claim grouping below needs.
  			String servQuery = "SELECT * from medicaidservice where mcservsidno = '" + 
  				sidnoS + "' AND " + "mcservbillno = '" + billnoS + "' " +
  				"order by mcclaimsubid";
  				
  			if(mycoconn == null){getConnection();}
  			ResultSet servRs = mycoconn.createStatement().executeQuery(servQuery);
  			// Starting from a value that should not match a real claim id means the first service
  			// row always opens a claim.
  			nextClaimidS = "PRINT CLAIM";
  			servRs.beforeFirst(); 
  			while(servRs.next()){
  				String recS = makeString(servRs.getString("recnum"));
  				Date today = new Date();
  				// Each service row is marked sent as soon as it is read, before its fields are
  				// checked or written.
  				String updateS = "UPDATE medicaidservice set mcservsent = 'Y', mcservtransmitdate  = '" + today +
  					"' WHERE recnum = '" + recS + "'";
  				Update(updateS);
  				
  				serviceCounter++;
				String claimidS = makeString(servRs.getString("mcclaimsubid"),
  					"claim id number",patlnameS + ", " + patfnameS);
				String chargesS = makeString(servRs.getString("mcclaimtotalcharges"),
  					"total claim charges",patlnameS + ", " + patfnameS);
  				int chLen = chargesS.length();
  				if(chLen > 2){
  					String temp = chargesS.substring(chLen-2,chLen);
  					// The first character is always dropped when the charge is longer than two
  					// characters, and a trailing "00" is cut along with the character before it.
  					// For example, "$12.00" becomes "$12" and then "12", while "$12.50" becomes
  					// "12.50".
  					if(temp.equals("00")) chargesS = chargesS.substring(0,chLen-3);  					
  					chargesS = chargesS.substring(1);
  				}
					
				String facilityS = makeString(servRs.getString("mcclaimfacility"),
  					"facility",patlnameS + ", " + patfnameS);
  				String provSignS = makeString(servRs.getString("mcclaimprovsign"),
  					"provider signature",patlnameS + ", " + patfnameS);
  				String benefitsS = makeString(servRs.getString("mcclaimbenefits"),
  					"benefits assigned",patlnameS + ", " + patfnameS);
  				String releaseS = makeString(servRs.getString("mcclaimrelease"),
  					"release information",patlnameS + ", " + patfnameS);
  				String programS = makeString(servRs.getString("mcclaimprogram"),
  					"special program code",patlnameS + ", " + patfnameS);
  				String delayS = makeString(servRs.getString("mcclaimdelay"));
  				String priorAuthorS = makeString(servRs.getString("mcclaimpriorauthor"));
  				String initialS = makeString(servRs.getString("mcclaiminitialdate"),
  					"initial claim date",patlnameS + ", " + patfnameS);
  				if(!initialS.equals("")){  					
  					String yr = initialS.substring(0,4);
  					String mo = initialS.substring(5,7);
  					String day = initialS.substring(8,10);
  					initialS = yr + mo + day;
  				}
  				String srvDateS = makeString(servRs.getString("mcservdate"));
  				if(!srvDateS.equals("")){  					
  					String yr = srvDateS.substring(0,4);
  					String mo = srvDateS.substring(5,7);
  					String day = srvDateS.substring(8,10);
  					srvDateS = yr + mo + day;
  				}
  				String prodQualS = makeString(servRs.getString("mcservprodqual"));
  				String prodIDS = makeString(servRs.getString("mcservprodid"));
  				String amountS = makeString(servRs.getString("mcservamount"),
  					"service amount",patlnameS + ", " + patfnameS);
  				int amLen = amountS.length();
  				if(amLen > 2){
  					String temp = amountS.substring(amLen-2,amLen);
  					// Same trimming as the charges: "$40.00" becomes "40" and "$7.25" becomes
  					// "7.25".
  					if(temp.equals("00")) amountS = amountS.substring(0,amLen-3);  					
  					amountS = amountS.substring(1);
  				}					
  				String unitS = makeString(servRs.getString("mcservunit"),
  					"service units",patlnameS + ", " + patfnameS);
  				String quantityS = makeString(servRs.getString("mcservquantity"),
  					"service quantity",patlnameS + ", " + patfnameS);
  				String epsdtS = makeString(servRs.getString("mcservepsdt"));
  				String familyS = makeString(servRs.getString("mcservfamily"));
  				String[] provS = new String[6];
  				provS[0] = makeString(servRs.getString("mcprovrefidcode")); 
  				provS[1] = illegalCharCheck(makeString(servRs.getString("mcprovlname")));
  				provS[2] = illegalCharCheck(makeString(servRs.getString("mcprovfname")));
  				provS[3] = illegalCharCheck(makeString(servRs.getString("mcprovmidname")));
  				provS[4] = illegalCharCheck(makeString(servRs.getString("mcprovsuffix")));
  				provS[5] = makeString(servRs.getString("mcprovssn"));
				
				 // A row whose claim id differs from the previous row starts a new CLM block; rows
				 // with the same id only add service lines to the current claim.
				 if(!claimidS.equals(nextClaimidS)){
  					// Reset to 1 so the LX line numbers restart for each claim; the increment
  					// above then continues from here for that claim's later rows.
  					serviceCounter = 1;
  					resultB.append("CLM*" + claimidS + "*" + chargesS + "***" + facilityS + "::" + transactcodeS);
  					
  					// The asterisks place the program and delay codes in later CLM elements. For
  					// example, program "03" and delay "1" append "**03********1"; a delay with no
  					// program gets ten asterisks instead of eight.
  					if(!programS.equals("")) programS = "**" + programS;
  					if(!delayS.equals("") && (programS.equals(""))) delayS = "**********" + delayS;
  					else if(!delayS.equals("")) delayS = "********"+delayS;
  					String provAcceptS = makeString(servRs.getString("mcclaimprovaccept"),
  					"Provider Accept Assignment Code ",patlnameS + ", " + patfnameS);
  					String patientSignS = makeString(servRs.getString("mcclaimpatientsign"),
  					"Patient Signature Source Code ",patlnameS + ", " + patfnameS);
  					resultB.append("*" + provSignS + "*" + provAcceptS + "*" + benefitsS + "*");
  					resultB.append(releaseS + "*" + patientSignS + programS + delayS + "~");
  					
  					// DTP*431 is written and counted only when the initial claim date is present.
  					if(!initialS.equals("")){
  						resultB.append("DTP*431*D8*" + initialS + "~");
  				  		countSegments++; 
  					}
  					String primaryDiagnosisS = makeString(servRs.getString("mcclaimhealthcarecode"),
  					"Diagnosis Code 1 ",patlnameS + ", " + patfnameS);
  					String diagnosis2S = makeString(servRs.getString("mcclaimhealthcarecode2"));
  					String diagnosis3S = makeString(servRs.getString("mcclaimhealthcarecode3"));
  					String diagnosis4S = makeString(servRs.getString("mcclaimhealthcarecode4"));
  					
  					String epsdtGivenS = makeString(servRs.getString("mcclaimepsdt"),
  					"Was an EPSDT referral given to the patient? ",patlnameS + ", " + patfnameS) ;
  					String epsdtGivenCondS = makeString(servRs.getString("mcclaimcond"),
  					"EPSDT Condition ",patlnameS + ", " + patfnameS);

  					// A fixed REF*D9 value is written on every claim.
  					resultB.append("REF*D9*17312345600006351~");
  					resultB.append("CRC*ZZ*" + epsdtGivenS + "*" + epsdtGivenCondS + "~");
  					resultB.append("HI*BK:" + primaryDiagnosisS);
  					if(!diagnosis2S.equals("")) resultB.append("*BF:" + diagnosis2S);
  					if(!diagnosis3S.equals("")) resultB.append("*BF:" + diagnosis3S);
						if(!diagnosis4S.equals("")) resultB.append("*BF:" + diagnosis4S);
						resultB.append("~");
					// Counts CLM, REF*D9, CRC and HI; the optional DTP*431 was counted separately.
					countSegments += 4;
					resultB.append("NM1*82*1*");
  					// Builds the rendering provider name from provS[1] to provS[4], with an extra
  					// empty element before the suffix. For example, "L", "F", "M", "S" give
  					// NM1*82*1*L*F*M**S*34* followed by the provider SSN.
  					for(int j = 1; j < 5; j++){
  						if(j == 4) resultB.append("*" + provS[j] + "*");
  						else resultB.append(provS[j] + "*");
			  		}
					resultB.append("34*" + provS[5] + "~");
			  		resultB.append("PRV*PE*ZZ*" + provS[0] + "~");
					countSegments += 2;
  				}
  				// Remembered so the next row can tell whether it belongs to the same claim.
  				nextClaimidS = claimidS;
  				
  				//Section du Work Information
  				String diagnosisRefS = makeString(servRs.getString("mcservdiagnosisref"),
  					"Diagnosis Code Pointer",patlnameS + ", " + patfnameS);
  				String diagnosisRef2S = makeString(servRs.getString("mcservdiagnosisref2"));
 				String diagnosisRef3S = makeString(servRs.getString("mcservdiagnosisref3"));
  				String diagnosisRef4S = makeString(servRs.getString("mcservdiagnosisref4"));
 					
  				resultB.append("LX*" + serviceCounter + "~");
  				resultB.append("SV1*" + prodQualS + ":" + prodIDS + "*" + amountS + "*");
  				resultB.append(unitS + "*" + quantityS + "***" + diagnosisRefS);
  				if(!diagnosisRef2S.equals("")){resultB.append(":" + diagnosisRef2S);}
  				if(!diagnosisRef3S.equals("")){resultB.append(":" + diagnosisRef3S);}
  				if(!diagnosisRef4S.equals("")){resultB.append(":" + diagnosisRef4S);}
			  		// The EPSDT code goes four elements past the diagnosis pointers. The family
			  		// code follows it in the next element, or sits five elements past the pointers
			  		// when there is no EPSDT code.
			  		if(!epsdtS.equals("")){
  					resultB.append("****" + epsdtS);
	  			}
  				if(!familyS.equals("") && (!epsdtS.equals(""))){
  					resultB.append("*" + familyS);
  				}else if(!familyS.equals("") && (epsdtS.equals(""))){
  					resultB.append("*****" + familyS);
  				}
  				resultB.append("~");
  				
  			  	resultB.append("DTP*472*D8*" + srvDateS + "~");
  			  	if(!priorAuthorS.equals("")){
  			  		resultB.append("REF*G1*" + priorAuthorS + "~");
  			  		countSegments++;
  			  	}
  			  	// Counts LX, SV1 and DTP*472 for each service row; the optional REF*G1 was counted
  			  	// above.
  			  	countSegments += 3;
  			}//end of while for services
  			// Only a student with no service rows at all sets the flag; once any row is read,
  			// serviceCounter is at least 1.
  			if(serviceCounter == 0){
  				errorNoService = true;
  			}
      	}catch(Exception e){
         	String message = e.getMessage();
          	System.out.println(message);
           	e.printStackTrace();
          	showErrorDlg(message);
       	}   	
       	result = resultB.toString();	
		return result;	
	}		
	
	
	/**
	 * Returns null when the save dialog is cancelled. A selected file with a blank name falls back
	 * to medDat.txt in the working directory; otherwise the selected file's full path is returned.
	 */
	private String fileChooser(){		
   		String fname = "";
   		int choice = -1;
   		File xmitfile = new File("medDat.txt");
   		JFileChooser fc = new JFileChooser();
   		int savechoice = fc.showSaveDialog(this);
   		if(savechoice != JFileChooser.APPROVE_OPTION) return null;
   		fname = fc.getSelectedFile().getName();	
   		if(fname != null){
   			fname = fname.trim();
   			if(fname.length() > 0){	
   				xmitfile = fc.getSelectedFile();				
   			}
   		}
   		return xmitfile.toString();
   	}           

//**********************************************************************************
//**********************************************************************************
 public void showErrorDlg(String msg){
	     // A null parent means the message box is not tied to this dialog's window.
	     JOptionPane.showMessageDialog(null,msg,"Error",JOptionPane.ERROR_MESSAGE);
	     return;
	}
	
//**********************************************************************************
 public void showWarningDlg(String msg){
	     JOptionPane.showMessageDialog(null,msg,"Warning",JOptionPane.WARNING_MESSAGE);
	     return;
}

}/////////////////////////////////////////////////////////////////////////////////////////
