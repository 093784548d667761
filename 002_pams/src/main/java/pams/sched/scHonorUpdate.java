/*
 * Shows course records from the courses table for a chosen district, school range and grade range,
 * and writes honor codes into their cocomm column when the user marks rows with an "x" and then
 * clicks a code in the side list. The constructor settles permission, district, school and login
 * details. jbInit builds a split pane with the course table on the left and the code table on the
 * right, then instruction opens the FAQ box and the modal setup dialog, whose Ok button runs
 * codeList, which feeds specialList and then createEditableTable. A click in the code table
 * updates each marked row in the database one statement at a time and saves the prior codes in
 * undoV, which the Undo button writes back. Both table handlers find columns through
 * getHonorColNumByHeadName, so the header order in myTblHeadersV and the shared fields scFROM,
 * scTO, gradeFROM and gradeTO tie the steps together.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.sched.scCourseUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.InetAddress;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * class to update honor codes into the course master file.
 *
 */
public class scHonorUpdate extends JFrame implements TableColumnModelListener,
                                                     TableModelListener,
                                                     MouseListener {

    /**
     * District choices; setup replaces this instance with one built from getDists, and its
     * selection feeds Site, getSite and, on Ok, schoolDistrictS.
     */
    PAMSComboBox distCombo = new PAMSComboBox();
    /**
     * School-from list; setup and refreshschcombos fill it with school numbers from siteVectorV
     * after stripping their brackets.
     */
    JComboBox scFromC = new JComboBox();
    /**
     * School-to list; besides the school numbers it can hold "999", which setup adds and
     * preselects in some cases.
     */
    JComboBox scToC = new JComboBox();
    /**
     * Every course and sponsor statement in this class goes through this link; if its construction
     * fails it stays null, and the later calls throw into their local catch blocks.
     */
    DataLink dl = null; // will point to the DataLink object

    miscJPAMSUtils mutil = null; // use this for tons of misc utilities

    
    /**
     * Built in the constructor, where addNewElements is called once before jbInit runs.
     */
    scCourseUtility cutil;
    /**
     * "x" marks that setup has not been accepted yet; the Ok handler skips change detection while
     * it holds that value, so the first accepted setup never sets schchangedBool or gdchangedBool.
     */
    String lastschfromS = "x";
    String lastschtoS = "";
    String lastgdfromS = "";
    String lastgdtoS = "";
    
    /**
     * Snapshot of district and school taken after the permission check and trimming; origdistS
     * decides whether distCombo is locked, and origschS is the fallback selection in
     * refreshschcombos.
     */
    String origdistS = "";
    String origschS = "";
    
    /**
     * Recorded in cochangewho and cochangeip by both the update statement and the undo statement.
     */
    String lognameS = "";
    String logipS = "";
    /**
     * Snapshots of the rows changed by the last code click, one Vector per row with its values at
     * their model column positions; the Undo button replays them.
     */
    Vector undoV;
    boolean debugBool = false;
    
    /**
     * Set by the Ok handler when the school or grade range differs from the last accepted one;
     * Undo reads them to explain why there is nothing to restore, and clears them.
     */
    boolean schchangedBool = false;
    boolean gdchangedBool = false;
    
    JPanel contentPane;
	Master master;
	JFrame thisFrame;
	 Container thisPane;
	/**
	 * Column headers of the course table; their order sets the column order in specialList and
	 * must match the per-column arrays in setColumnSizes.
	 */
	Vector myTblHeadersV = new Vector(1,1);
	private manualReader manualLoader = new manualReader();
    int screenHeight; //screen Height variable
	int screenWidth; //screen Width variable
	String schoolNumberS = "";
    String schoolDistrictS = "";
	String Permit = "";
	String codeName;
    miscButton helpB;
    miscButton setupB;
    miscButton quitB;
    miscButton termsB;
    miscButton selallB;
    miscButton unselallB;
    miscButton undoB;
    /**
     * Rows of the honor code table, each a one-element Vector holding one code string.
     */
    Vector code = new Vector(1,1);
	Color greenColor = new Color (204,255,204);
	Color yellowColor = new Color(250,251,206);
	Color panelbg = new Color(102,153,153);
	Color pinkColor = new Color (254,82,212);
	Color blueColor = new Color (204,255,255);
	Color white = new Color (255,255,255);
	Color black = new Color (0,0,0);
	Color brightGreen = new Color(0,204,51);
	String gradeTO;
	String gradeFROM;
	JTextField dateToC;
	JSplitPane splitPane = new JSplitPane();
	JPanel myProgNamePanel = new JPanel();
	JPanel myTablePanel = new JPanel(new GridLayout(1,1));
	JPanel myPanel = new JPanel(new GridLayout(1,1));
	JPanel myButtonPanel = new JPanel();
	JPanel codePanel = new JPanel(new GridLayout(1,1));
	JPanel codePanel2 = new JPanel(new GridLayout(1,1));

	JScrollPane myTblScroll = new JScrollPane();
	JScrollPane codeScroll = new JScrollPane();
	/**
	 * Replaced by createEditableTable on every rebuild, so listeners attached to an earlier
	 * instance go away with it.
	 */
	JTable myTable = new JTable();
	JTable codeTable = new JTable();
	String dateFromS;
	String dateToS ;
	private boolean DEBUG = true;
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;
	/**
	 * Shared by both tables: createSkipTable and createEditableTable each overwrite it, so it
	 * refers to whichever table was built last.
	 */
	TableSorter tableSorter;
	TableModel model;
	JTextField one1;
	JTextField two;
	JTextField three;
	JTextField four;
	JTextField five;
	Vector siteVectorV;
	stSpecialTableModel myTblModel;
	// Variables for Setup
	String scFROM = "";
	/**
	 * scTO and scFROM hold the school range; the item listeners, the Ok handler and codeList pad
	 * non-empty values to three digits.
	 */
	String scTO = "";
	String dateTO;
	String dateFROM;
	String dateOut;
	JLabel processLabel;
	/**
	 * Replaced by showProcessingMsg each time a progress dialog opens.
	 */
	JProgressBar pbar = new JProgressBar();
	JDialog processDialog;
	JDialog setupDial;
	JDialog setupDial2;
	JPanel processPanel;
	JPanel processPanel2;
	showDialog myDialog;
	 JDialog setupDial1 = new JDialog();
	/**
	 * True only when the master's pk flag is "Y"; it then limits which schools appear in the
	 * combos and can lock the district choice.
	 */
	private boolean hasKP = false;
	//Construct the frame
	public scHonorUpdate(Master m) {
	  	// Kept for the inner listener classes, which use thisPane as the parent of showDialog
	  	// messages and thisFrame to close the window.
	  	thisFrame = this;
	  	thisPane = this.getContentPane();
	  	master = m;
        // Defaults from the master; the permission branch below may replace both.
        schoolDistrictS = master.getDistrict();
        schoolNumberS = master.getSchool();
	  	
	  	try{
    		// A failure here is only printed, and dl then stays null.
    		dl = new DataLink(master);
    	}catch(Exception setdl){setdl.printStackTrace();}
    	
    	try{
    		mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
    	}catch(Exception setmu){setmu.printStackTrace();}
        
        // With pk set to "Y", secadd supplies the permission type, school, district and login for
        // this screen.
        if(m.pk.equalsIgnoreCase("Y")){
			hasKP = true;
			secadd thisAdd = new secadd(m,"SCHEDULE","Update Honor Courses");
			Permit	= thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
			lognameS = thisAdd.login;
			
			// Any permission other than "RW" ends construction once the denial window is shown.
			if(!(Permit.equals("RW"))){
				   JDialog messWindow = new JDialog();
				   Container tempCon = messWindow.getContentPane();
				   tempCon.setLayout(new GridLayout(1,1));
				   tempCon.setBackground(panelbg);
				   PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
				   tempCon.add(WarningMessage);
				   messWindow.addWindowListener(new ScHonorUpdateMessWindowListener(this));
				   // Returning here skips jbInit, so only the message window appears; closing it
				   // runs ScHonorUpdateMessWindowListener.
				   messWindow.setBounds(150,250,500,50); messWindow.setVisible(true); return;
			}
		}else{
			// Without the pk flag the user gets full access.
			Permit = "RW";
		}
        
        // Null values become empty strings so the equals checks below and in setup cannot throw.
        if(schoolDistrictS == null){ schoolDistrictS = "";}
        schoolDistrictS = schoolDistrictS.trim();
        
        if(schoolNumberS == null){ schoolNumberS = "";}
        schoolNumberS = schoolNumberS.trim();
		
        // Taken after trimming, so later comparisons such as origdistS against "900" see the same
        // form as the combo values.
        origdistS = schoolDistrictS;
        origschS = schoolNumberS;
        
		if(lognameS == null){ lognameS = "";}
		lognameS = lognameS.trim();
		// A blank login is replaced by a fixed label chosen by whether the school is "700", so
		// cochangewho is never written empty.
		if(lognameS.equals("")){
			if(schoolNumberS.equals("700")){
				lognameS = "CENTRAL OFFICE";
			}else{
				lognameS = "LOCAL SCHOOL LOGIN";
			}	
		}
	  	try{
	  		// InetAddress.toString gives the host name and address joined by a slash; a lookup
	  		// failure leaves logipS empty.
	  		logipS=InetAddress.getLocalHost().toString();
	  	}catch(Exception getlocip){getlocip.printStackTrace();}
	  	if(logipS == null){ logipS = "";}
	  	logipS = logipS.trim();
	  	
        cutil = new scCourseUtility();
        try{
        	cutil.addNewElements(false, new PCLDataLink(master.getConnection()), master.getConnection());
        }catch(Exception altercourses){altercourses.printStackTrace();}

        try {
            // jbInit builds the window and ends by opening the modal setup dialog, so the
            // constructor does not return until setup is closed.
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
	}

	//Component initialization
	private void jbInit() throws Exception  {
		// The frame is sized to the whole screen, and the split divider below is placed 150 pixels
		// right of center using the same width.
		screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		setSize(screenWidth,screenHeight);

		this.getContentPane().setBackground(panelbg);
		myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		myPanel.setBackground(panelbg);
		
		// Course table on the left, honor code list on the right; the one-touch buttons let either
		// side collapse.
		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,myTablePanel,codePanel);
		splitPane.setDividerLocation(screenWidth/2+150);
		splitPane.setOneTouchExpandable(true);
		myPanel.add(splitPane);
		
		this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
		this.getContentPane().add(myPanel, BorderLayout.CENTER);
		this.getContentPane().add(myButtonPanel,BorderLayout.SOUTH);
		// These nine names are matched by exact text in getHonorColNumByHeadName and specialList,
		// so renaming one here means renaming it there too.
		myTblHeadersV.addElement("GD");
		myTblHeadersV.addElement("COURSE");
		myTblHeadersV.addElement("CRED");
		myTblHeadersV.addElement("ST CD");
		myTblHeadersV.addElement("STATE");
		myTblHeadersV.addElement("GROUP");
		myTblHeadersV.addElement("HONORS");
		myTblHeadersV.addElement("SCH");
		myTblHeadersV.addElement("DST");
        
		Vector codes;
		code = new Vector(1,1);
		// Each code from the "honors" list is wrapped in its own one-element row for the code
		// table.
		codes = manualLoader.getVector("honors");
		for(int i =0; i<codes.size(); i++){
			Vector holding = new Vector(1,1);
			holding.add(codes.elementAt(i).toString());
			code.add(holding);
		}
		// Type 1 makes clicks in this table apply codes to the marked courses.
		createSkipTable(code,1,codePanel);
		setButtons();
		myTablePanel.setBackground(panelbg);
		
		JLabel nameL = new JLabel("Update New Special Codes",SwingConstants.LEADING);
		nameL.setForeground(Color.red);
		myProgNamePanel.add(nameL);
		myProgNamePanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(0));
		// The title carries today's date from getLDate and the fixed text from getVersion;
		// createEditableTable later replaces it with one that names the site.
		String dateOut = getLDate();
		setTitle("Update New Special Codes      Date: " +dateOut+"  scHonorUpdate  "+getVersion());
		myTablePanel.add(myTblScroll,null);
		myTablePanel.setBackground(panelbg);
		myTblScroll.getViewport().add(myTable,null);
		// The frame is shown before the blank table is built and before instruction opens its
		// dialogs over it.
		setVisible(true);
		// A single empty row fills the course table until setup is accepted.
		createBlankTable(0);
		// instruction opens the FAQ box and then the modal setup dialog, which blocks here until
		// Ok or Cancel.
		instruction();
		// Closing the window releases the fields through closeall before disposing.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				closeall();
				try{dispose();}catch(Exception dispo){}
			}
		});
	}

    
  //*******************************
 	// createSkipTable 
 	//*******************************
 	void createSkipTable(Vector tablesInfoV, int type, JPanel panelP) {

     // Builds the one-column code table from tablesInfoV and places it in panelP; type decides
     // whether clicks apply codes, and only type 1 does.
     try{
       //remove scroll pane
         try{
             // Removing the old scroll pane first keeps a rebuild from stacking tables in the
             // panel.
             panelP.remove(codeScroll);
         }
         catch (Exception scroll) {System.out.println("Code error: " + scroll);}

         //Create column headers vector
         Vector codesHeadersV = new Vector(1,1);
         String[] headers = {"Honor Codes"};
         for(int i = 0; i < headers.length; i++)
             codesHeadersV.addElement(headers[i]);

         stSpecialTableModel codeModel = new stSpecialTableModel(tablesInfoV, codesHeadersV);

         // Overwrites the shared tableSorter field.
         tableSorter = new TableSorter(codeModel);
         
         codeTable = new JTable(tableSorter);
         codeTable.getTableHeader().setReorderingAllowed(true);

         // Only one code can be chosen at a time.
         codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

         tableSorter.addMouseListenerToHeaderInTable(codeTable);

         codeTable.getColumnModel();
         codeTable.getSelectionModel();

         codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

         codeScroll = new JScrollPane(codeTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

         setColumnSizes2();

         codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION );

         codeTable.addMouseListener(new MouseAdapter() {
	             public void mousePressed(MouseEvent e) {
	            	 try{
		                 //apply the clicked honor code to every course row marked with an 'x'
		                 codeTable.getSelectedColumn();
		                 // A press outside any row gives -1, and nothing happens.
		                 int arow = codeTable.getSelectedRow();
		                 // type is captured from the enclosing call, so tables built with type 2,
		                 // as in skipCodes, ignore clicks here.
		                 if((arow > -1) && (type == 1)){
	                      	String SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
		                     if(SkipCodeNo == null){ SkipCodeNo= "";}
		                     SkipCodeNo = SkipCodeNo.trim();
		                     // A blank code means clearing codes, which must be confirmed; any
		                     // answer but Yes (0) returns before anything changes.
		                     if(SkipCodeNo.equals("")){
		                    	 int contI = JOptionPane.showConfirmDialog(scHonorUpdate.this,"WARNING:  You selected to CLEAR the honor code values\nfrom all selected course records.  Are you sure you\nwant to continue?","CLEAR CODES VERIFICATION",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null);
		                         if(contI != 0){
		                        	 return;
		                         }		
		                     }
		                     // A code row such as "Hxyz" is cut to "H" before use; a one-character
		                     // row is used as it is.
		                     if(SkipCodeNo.length() > 1){
		                         //only the first character is the code
		                         SkipCodeNo = SkipCodeNo.substring(0,1);
		                     }
	                    	 // The progress dialog runs one step per course row.
	                    	 showProcessingMsg();
	                    	 processDialog.setTitle("Updating Honor Codes");
				             int ttlrowsI = myTable.getRowCount();
	                    	 pbar.setMaximum(ttlrowsI);
	
		                     // Indexes come from the model's header names; a missing header gives
		                     // -1, which makes the first cell read throw into the outer catch.
		                     int gdcolI = getHonorColNumByHeadName("GD");	
		                     int coursecolI = getHonorColNumByHeadName("COURSE");	
		                     int credcolI = getHonorColNumByHeadName("CRED");	
		                     int stcdcolI = getHonorColNumByHeadName("ST CD");	
		                     int statecolI = getHonorColNumByHeadName("STATE");	
		                     int groupcolI = getHonorColNumByHeadName("GROUP");	
		                     int honorscolI = getHonorColNumByHeadName("HONORS");	
		                     int schcolI = getHonorColNumByHeadName("SCH");	
		                     int distcolI = getHonorColNumByHeadName("DST");	
		                     // Starting a new list here drops whatever the previous click saved,
		                     // so Undo only covers the latest click.
		                     undoV = new Vector(1,1);
		                     
		                     boolean selectedBool = false;
		                     boolean updatedBool = false;
		                     
		             		// myTable has no sorter of its own and its model is the TableSorter
		             		// wrapper, so row i here is the row shown in position i.
		             		for(int i = 0; i < myTable.getRowCount() ;i++){
		            			processLabel.setText("Processing row "+(i+1)+" of "+ttlrowsI);
		            			processPanel2.repaint();
		            			pbar.setValue(i+1);
		            			// The loop runs on the event thread, so the panel is painted
		            			// directly to show progress before the loop ends.
		            			processPanel.paint(processPanel.getGraphics());
		            			pbar.setStringPainted(true);
		            			String hold = "";
		                         String value = "";
		                            String crsnameS = "";
		                            String schnumS = "";
		                            String crsgdS = "";
		                            String crscredS = "";
		                            String crsstcdS = "";
		                            String crstateS = "";
		                            String crsgroupS = "";
		                            String distnumS = "";
		                         // The HONORS cell holds the stored codes plus an "x" when the row
		                         // is marked.
		                         hold = myTable.getModel().getValueAt(i,honorscolI).toString();
		                         if(hold == null){ hold = "";}
		                         hold = hold.trim();
		                         
		                         // Rows without an "x" are skipped entirely; they neither touch
		                         // the database nor enter undoV.
		                         if(hold.indexOf("x",0) >= 0){
		                             selectedBool = true;

		                             // A cell holding only "x" with a blank code has nothing to
		                             // clear, so the mark is removed without a database write.
		                             if((hold.equals("x"))&&(SkipCodeNo.equals(""))){
		                                 //just need to clear the 'x' out
		                                 myTable.getModel().setValueAt("",i,honorscolI);

		                             }else{
		                                 //if there is an 'x' in the cell, then clear it off and take appropriate action

		                                 //first check to see if the code is already in the cell
		                                 //if yes, then leave it.  otherwise, add it
		                                 boolean existsBool = false;
		                                 // Example: cell "Hx" with code "H" gives existsBool true;
		                                 // cell "Ax" with code "H" gives false.
		                                 if((!SkipCodeNo.equals(""))&&(hold.indexOf(SkipCodeNo) > -1)){
		                                     existsBool = true;
		                                 }
		                                 
		                                 //now remove all x
		                                 do{
		                                 	// Each pass removes one "x"; when it sits at index 0
		                                 	// the else branch drops the first character. Example:
		                                 	// "xAx" becomes "Ax" and then "A".
		                                 	int xlocI = hold.indexOf("x",0);
		                                 	if(xlocI > 0){
		                                 		hold = hold.substring(0, xlocI)+hold.substring(xlocI+1,hold.length());
		                                 	}else{
		                                 		hold = hold.substring(1,hold.length());
		                                 	}
		                                 }while(hold.indexOf("x",0) > -1);
		                                            
		                                 // The code is already present, so the cell only loses its
		                                 // mark and no statement runs.
		                                 if(existsBool){
		                                 	//just need to clear the 'x' out same as the other branch
	                                 		myTable.getModel().setValueAt(hold,i,honorscolI);
		                                 }else{
		                                    	//if there is a code, add it
		                                    	if(!SkipCodeNo.equals("")){
		                                    		// Example: hold "A" with code "H" gives "AH"; with a
		                                    		// blank code the new value is empty, clearing every
		                                    		// code for that row.
		                                    		value = hold + SkipCodeNo;
		                                    	}else{
		                                    		value = "";
		                                    	}
		                                     if(value == null){ value = "";}
		                                     value = value.trim();
		                                     
		                                     crsnameS = myTable.getModel().getValueAt(i,coursecolI).toString();
		                                     if(crsnameS == null){ crsnameS = "";}
		                                     crsnameS = crsnameS.trim();
		                                     
		                                     schnumS = myTable.getModel().getValueAt(i,schcolI).toString();
		                                     if(schnumS == null){ schnumS = "";}
		                                     schnumS = schnumS.trim();
		                                     
		                                     distnumS = myTable.getModel().getValueAt(i,distcolI).toString();
		                                     if(distnumS == null){ distnumS = "";}
		                                     distnumS = distnumS.trim();
		                                     
		                                     crsgdS = myTable.getModel().getValueAt(i,gdcolI).toString();
		                                     if(crsgdS == null){ crsgdS = "";}
		                                     crsgdS = crsgdS.trim();
		                                     
		                                     crscredS = myTable.getModel().getValueAt(i,credcolI).toString();
		                                     if(crscredS == null){ crscredS = "";}
		                                     crscredS = crscredS.trim();
		                                     
		                                     crsstcdS = myTable.getModel().getValueAt(i,stcdcolI).toString();
		                                     if(crsstcdS == null){ crsstcdS = "";}
		                                     crsstcdS = crsstcdS.trim();
		                                     
		                                     crstateS = myTable.getModel().getValueAt(i,statecolI).toString();
		                                     if(crstateS == null){ crstateS = "";}
		                                     crstateS = crstateS.trim();
		                                     
		                                     crsgroupS = myTable.getModel().getValueAt(i,groupcolI).toString();
		                                     if(crsgroupS == null){ crsgroupS = "";}
		                                     crsgroupS = crsgroupS.trim();
		                                     
		                                     // Matches the lone all-empty row left by
		                                     // createBlankTable, which has no course behind it, so
		                                     // that row is only unmarked.
		                                     if( (hold.equals("")) && 
		                                    	 (crsnameS.equals("")) && 
		                                    	 (schnumS.equals("")) &&
		                                    	 (crsgdS.equals("")) &&
		                                    	 (crscredS.equals("")) &&
		                                    	 (crsstcdS.equals("")) &&
		                                    	 (crstateS.equals("")) &&
		                                    	 (crsgroupS.equals("")) 
		                                 		&& (myTable.getModel().getRowCount() == 1) ){
		                                    	 
	                                    		 myTable.getModel().setValueAt("",i,honorscolI);
		                                     }else{
				                                     //first add it to the undo list
				                                     Vector colsV = new Vector(1,1);
				                                     // The snapshot is sized to the model's column count
				                                     // so each value sits at its column index, the layout
				                                     // the Undo handler reads back.
				                                     colsV.setSize(myTable.getModel().getColumnCount());
				                                     try{
				                                    	 colsV.setElementAt(crsgdS,gdcolI);
				                                    	 colsV.setElementAt(crsnameS,coursecolI);
				                                    	 colsV.setElementAt(crscredS,credcolI);
				                                    	 colsV.setElementAt(crsstcdS,stcdcolI);
				                                    	 colsV.setElementAt(crstateS,statecolI);
				                                    	 colsV.setElementAt(crsgroupS,groupcolI);
				                                    	 // hold is the cell after its marks were removed,
				                                    	 // that is the codes before this update, which is
				                                    	 // what Undo restores.
				                                    	 colsV.setElementAt(hold,honorscolI);
				                                    	 colsV.setElementAt(schnumS,schcolI);
				                                    	 colsV.setElementAt(distnumS,distcolI);
				                                    	 // The snapshot is added before the statement runs,
				                                    	 // so a row whose update fails is also in undoV.
				                                    	 undoV.addElement(colsV);
				                                     }catch(Exception upundocolsvectorerr){
				                                    	 System.out.println("in codeTable action, exception 'upundocolsvectorerr' is:  "+upundocolsvectorerr.toString());
				                                    	 upundocolsvectorerr.printStackTrace();
				                                     }
				                                     colsV = null;
				                                     
				                                     // The new value goes through trimData with 12 before
				                                     // it is bound.
				                                     value = mutil.trimData(value,12);
				                                     
				                                     // Rows are matched on school, local course name and
				                                     // grade, plus the district clause added next; all of
				                                     // these come from the table cells, trimmed.
				                                     String query = "Update courses set cocomm=?, cochangedate=current_date, cochangewho=?, cochangeip=?, cochangeprog='scHonorUpdate' where coschool=? and cocorlocal=? and cogdfrom=? ";
				                                     // An empty district in the row is matched as null or
				                                     // empty in the database, and then the statement has
				                                     // only six parameters.
				                                     if(!distnumS.equals("")){
				                            			query += "and codistrict=? ";
				                                     }else{
				                            			query += "and (codistrict is null or codistrict='') ";
				                                     }
				                                     PreparedStatement upPS = null;
				                                     try{
				                                    	 upPS = dl.prepareStatement(query, false);
				                                    	 upPS.setString(1,value);
				                                    	 upPS.setString(2,lognameS);
				                                    	 upPS.setString(3,logipS);
				                                    	 upPS.setString(4,schnumS);
				                                    	 upPS.setString(5,crsnameS);
				                                    	 upPS.setString(6,crsgdS);
				                                    	 // The seventh parameter is bound only when the
				                                    	 // district clause has a placeholder.
				                                    	 if(!distnumS.equals("")){
				                                    		 upPS.setString(7,distnumS);
				                                    	 }
				                                    	 if(debugBool){System.out.println("QUERY to update:  "+ upPS.toString());}
				                                    	 upPS.executeUpdate();
				                                     	 // Set only after a statement succeeds; it decides
				                                     	 // whether "No records were updated" is shown.
				                                     	 updatedBool = true;
				                                    	 // Once the database accepts the value, the cell
				                                    	 // shows it without the mark.
				                                    	 myTable.getModel().setValueAt(value,i,honorscolI);
				                                     }catch(Exception updatehonorerr){
				                                    	 System.out.println("in codeTable mouse pressed action, exception 'updatehonorerr' is:  "+updatehonorerr.toString());
				                                    	 myDialog = new showDialog(thisPane,"Problem found during the honor code update process.\n\nAborting the update.\n\nERROR:\n\n"+updatehonorerr.toString(),true);
				                                    	 // The loop stops at the first failure; rows updated
				                                    	 // before it stay updated and remain in undoV.
				                                    	 break;
				                                     }
		                                     }
		                                 }
		                             }
		                         }
		             		}
    	 					// The progress dialog closes even when the loop stopped early.
    	 					processDialog.dispose();
     	                	myTable.repaint();
     	                	myTable.revalidate();
		             		// No marked rows gives one message; marked rows with no successful
		             		// update, as when every code was already present, give the other.
		             		if(!selectedBool){
		                    	 myDialog = new showDialog(thisPane,"No records were selected.",true);	
		             		}else if(!updatedBool){
		                    	 myDialog = new showDialog(thisPane,"No records were updated.",true);	
		             		}
		                     return;
	
		                 }
		                 
	            	 }catch(Exception codetblselerr){
	            		 System.out.println("in codeTable mousePressed action, exception 'codetblselerr' is:  "+codetblselerr.toString());
                    	 myDialog = new showDialog(thisPane,"Problem updating the honor code.\n\nERROR:\n\n"+codetblselerr.toString(),true);	
	            	 }
	             }
	         });
         
             // The new scroll pane joins the panel only now, after the old one was removed above.
             panelP.add(codeScroll,null);
             
             panelP.setBackground(panelbg);
             panelP.repaint();
             
         }
         catch (Exception e) {System.out.println("VendorTable Error" + e);}
         
     }
     
     //*******************************
     // createBlankTable
     //*******************************
	void createBlankTable(int i) {
	     // Only i equal to 0 builds anything: one row with an empty string per header, passed to
	     // createEditableTable; any other i leaves the table as it is.
	     try{
	     	Vector colsV = new Vector(1,1);
	     	Vector blankTableV = new Vector(1,1);
	         colsV = new Vector(1,1);
	         if(i == 0){
	         	for(int y = 0; y < myTblHeadersV.size(); y++)
	                 colsV.addElement("");
	         }
	         blankTableV.addElement(colsV);
	         if(i == 0){
	         	createEditableTable(blankTableV);
	         }
	     }catch (Exception clearScnEx){ System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  "+ clearScnEx);}
	 }


     
   //*******************************
	 // createEditableTable
	 //*******************************
	 void createEditableTable(Vector tablesInfoV) {
	   // Rebuilds the course table from tablesInfoV, whose rows must list values in myTblHeadersV
	   // order, and swaps the new scroll pane into myTablePanel.
	   try {
	     try{
	         // On the first call the panel has no scroll pane yet, and the removal error is
	         // ignored.
	         myTablePanel.remove(myTblScroll);
	     }   //The panel doesn't have a scroll pane yet.
	     catch (Exception scrollRmEx) { }
	     myTable.removeAll();
	     myTablePanel.revalidate();
	     myTablePanel.repaint();
	     // A new model, sorter and JTable are made on each call, so marks and selections from the
	     // previous table do not carry over.
	     myTblModel = new stSpecialTableModel(tablesInfoV, myTblHeadersV);
	  
	     tableSorter = new TableSorter(myTblModel);
	     myTable = new JTable(tableSorter);
         try{
        	 // The adapter is attached to the new table; a failure shows a message, but the table
        	 // is still built.
        	 new ExcelAdapter(myTable);
         }catch(Exception setexceladapter){
        	 System.out.println("exception setexceladapter is:  "+setexceladapter);
        	 myDialog = new showDialog(thisPane,"Unable to attach the Excel Adapter to the table.\n\nERROR:\n\n"+setexceladapter.toString(),true);
         }
	     // Header reordering is off for this table, unlike the code table.
	     myTable.getTableHeader().setReorderingAllowed(false);
	     tableSorter.addMouseListenerToHeaderInTable(myTable);
	     myTable.getColumnModel();
	     myTable.getSelectionModel();
	     setColumnSizes(0);
	     // getSite gives a sponsor name for a single school, the school number when no name is
	     // found, or "700" for a range.
	     String currentName = getSite();
		 if(currentName == null){ currentName = "";}
		 currentName = currentName.trim();
		 
		 setTitle("Update Honor Codes      Site: "+currentName+"    Date: "+getLDate()+"  scHonorUpdate  "+getVersion());
		 JLabel nameL = new JLabel("Update Honor Codes",SwingConstants.LEADING);
	     myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	     nameL.setForeground(Color.red);
	     myProgNamePanel.removeAll();
	     
	     myProgNamePanel.add(nameL);
	     myTblScroll = new JScrollPane(myTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
	      int ttlwidthI = 0;
	      try{
	    	 
		    for (int ncI=0; ncI < myTable.getModel().getColumnCount(); ncI++) {
		    	  int wI = myTable.getColumnModel().getColumn(ncI).getWidth();
		    	  ttlwidthI += wI;
		    }
	      }catch(Exception setseltablsize){
	    	  System.out.println("exception setseltablsize is:  "+setseltablsize.toString());
	      }
	      
   		  //clicking a row toggles its 'x' selection marker in the HONORS column
   		  myTable.addMouseListener(new MouseAdapter() {
			     // Pressing any cell toggles the mark in that row's HONORS cell; nothing is
			     // written to the database here.
			     public void mousePressed(MouseEvent e) {
			    	 try{
				    	 int colu = myTable.getSelectedColumn();
			             // A press that selects no column is ignored.
			             if(colu < 0){
			                 return;
			             }
			    	     int row = myTable.getSelectedRow();
			             // The view row is used directly on getModel, which is the sorter the view
			             // draws from.
			             String hold = myTable.getModel().getValueAt(row,getHonorColNumByHeadName("HONORS")).toString();
			             if(hold == null){ hold = "";}
			             hold = hold.trim();
			             // Unmarked rows get an "x" appended, so "AH" becomes "AHx".
			             if(hold.indexOf("x",0) < 0 ){
			                 hold += "x";
			                 myTable.getModel().setValueAt(hold,row, getHonorColNumByHeadName("HONORS"));
			             }else{
			            	 //now remove all x
			                 do{
			                 	// Marked rows lose every "x", so "AHx" returns to "AH".
			                 	int xlocI = hold.indexOf("x",0);
			                 	if(xlocI > 0){
			                 		hold = hold.substring(0, xlocI)+hold.substring(xlocI+1,hold.length());
			                 	}else{
			                 		hold = hold.substring(1,hold.length());
			                 	}
			                 }while(hold.indexOf("x",0) > -1);
	                 	    if(hold == null){ hold = "";}
	                 	    hold = hold.trim();
			                 myTable.getModel().setValueAt(hold,row, getHonorColNumByHeadName("HONORS"));
			             }
		                 myTable.repaint();
		                 myTable.revalidate();
			    	 }catch(Exception mytableactionerr){
			    		 System.out.println("myTable was clicked, exception 'mytableactionerr' is:  "+mytableactionerr.toString());
			    		 mytableactionerr.printStackTrace();
			    	 }
			     }
			 });
				
	     // The new scroll pane is added, then revalidate and repaint make it show at once.
	     myTablePanel.add(myTblScroll);
	     myTablePanel.revalidate();
	     myTablePanel.repaint();
	   }
	   catch (Exception allEx) { System.out.println("in 'createScreensTable354', exception allEx is: "+allEx);}
	 }
	 
   // **************************************
  	// setColumnSizes for MyTable
  	// **************************************
	    public void setColumnSizes(int i) {
	    	// Gives each course column a renderer with its own color and tooltip, plus minimum,
	    	// maximum and preferred widths.
	    	try{
	       TableColumn column = null;
	       Component comp = null;
	       int headerWidth = 0;
	       int cellWidth = 0;
	       // numCols must not exceed the nine entries in each array below; a larger count throws,
	       // and the exception is caught and printed.
	       int numCols = myTable.getModel().getColumnCount();
	       myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
	       for(int ii = 0; ii < numCols; ii++){
	    	   column = myTable.getColumnModel().getColumn(ii);
	    	   if(column != null){
	    		   DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[numCols];
	    		   // The arrays are indexed by model column in myTblHeadersV order: green for GD
	    		   // and COURSE, blue for HONORS and yellow for the rest.
	    		   Color[] color = {greenColor,greenColor,yellowColor,yellowColor,yellowColor,yellowColor,blueColor,yellowColor,yellowColor};
	    		   String[] toolTip = {"Grade From = cogdfrom","Course Name = cocorlocal","Course Credit = cocredit","Course State Code = cocorcode","Course State Name = cocorstate","Course Group Code = cogroup","Course Honor Codes = cocomm","Course School Number = coschool","Course District Number = codistrict"};
	    		   for(int x = 0; x < numCols; x++){
	    			   render[x] = new DefaultTableCellRenderer();
	    			   render[x].setBackground(color[x]);
	    			   render[x].setToolTipText(toolTip[x]);
	    		   }
	    		   //grade from  = 30
	    		   //course name = 160
	    		   //course credit = 50
	    		   //course st cd = 60
	    		   //course state = 60
	    		   //course group = 50
	    		   //course comm = 80
	    		   //course school = 30
	    		   //course district = 30
	    		   int[] minArray = {10,20,20,20,20,20,20,20,20};
	    		   int[] maxArray = {200,220,220,220,220,220,220,220,220};
	    		   int[] preArray = {30,160,50,60,60,50,80,30,30};
	    		   // Width example: column 1 (COURSE) may shrink to 20, may grow to 220 and starts
	    		   // at 160.
	    		   for(int  j = 0; j < numCols; j++){
	    			   column = myTable.getColumnModel().getColumn(j);
	    			   column.setCellRenderer(render[j]);
	    			   column.setMinWidth(minArray[j]);
	    			   column.setMaxWidth(maxArray[j]);
	    			   column.setPreferredWidth(preArray[j]);
	    			   column.setWidth(preArray[j]);
	    		   }
	    	   }
	       }
	    	}catch (Exception e) { System.out.println("in setColumnSizes for myTable, Exception e is: "+e);}
		}
	 
	 /**
	  * Shows the non-modal FAQ box with the usage rules at 50,50, then calls setup, so the rules
	  * stay readable beside the setup dialog.
	  */
	 void instruction() throws IOException {
	     try{
	         setupDial2 = new JDialog(this, "FAQ Box", false);
	         setupDial2.setBackground(panelbg);
	         Container tempCon = setupDial2.getContentPane();
	         tempCon.setBackground(panelbg);
	         setupDial2.setBackground(panelbg);
	         JPanel panel9 = new JPanel();
	         panel9.setBackground(panelbg);
	         panel9.setLayout(new GridLayout(24,1));
	         JLabel rules = new JLabel("THIS PROGRAM SAVES TO THE COURSE FILE ");
	         JLabel rules1 = new JLabel("AS SOON AS THE SELECTION IS PLACE IN THE CELL ");
	         JLabel rules2 = new JLabel(" ");
	         JLabel rules3 = new JLabel("YOU CAN PERFORM A MASS LOAD BY SELECTING THE ");
	         JLabel rules4 = new JLabel("APPROPRIATE COURSES' CELL THEN SELECT THE HONOR ");
	         JLabel rules5 = new JLabel("CODE ASSOCIATED WITH IT.");
	         JLabel rules6 = new JLabel(" ");
	         JLabel rules7 = new JLabel("THE PROGRAM WILL DISPLAY ALL CODES PREVIOUSLY ");
	         JLabel rules8 = new JLabel("INSERTED INTO THE COURSE RECORD. ");
	         JLabel rules9 = new JLabel(" ");
	         JLabel rulesa = new JLabel("TO DELETE A CODE SELECT THE APPROPRIATE COURSE ");
	         JLabel rulesb = new JLabel("CODE AND THEN CLICK THE BLANK LINE AT THE TOP ");
	         JLabel rulesc = new JLabel("OF THE HONOR CODE LIST. ");
	         JLabel rulesd = new JLabel("");
	         JLabel rulesa1 = new JLabel("YOU CAN UNDO A LAST UPDATE BY CLICKING THE");
	         JLabel rulesa2 = new JLabel("BUTTON LABELED `UNDO` TO RESTORE THE CODES.");
	         JLabel rulesa3 = new JLabel("");
	         JLabel rulesa4 = new JLabel("THE UNDO PROCESS MUST BE EXECUTED PRIOR TO");
	         JLabel rulesa5 = new JLabel("PERFORMING ANOTHER UPDATE, QUITING THE");
	         JLabel rulesa6 = new JLabel("PROGRAM, OR CHANGING THE SETUP OPTIONS.");
	         JLabel rulesa7 = new JLabel("");
	         JLabel rulesa8 = new JLabel("YOU CAN TOGGLE A ROW'S SELECTION BY CLICKING");
	         JLabel rulesa9 = new JLabel("ON IT.");
	         JLabel rulesa10 = new JLabel("");
	         
	          
	          rules.setForeground(yellowColor);
	         rules1.setForeground(yellowColor);
	         rules2.setForeground(yellowColor);
	         rules3.setForeground(yellowColor);
	         rules4.setForeground(yellowColor);
	         rules5.setForeground(yellowColor);
	         rules6.setForeground(yellowColor);
	         rules7.setForeground(yellowColor);
	         rules8.setForeground(yellowColor);
	         rules9.setForeground(yellowColor);
	         rulesa.setForeground(yellowColor);
	         rulesb.setForeground(yellowColor);
	         rulesc.setForeground(yellowColor);
	         rulesd.setForeground(yellowColor);
	         rulesa1.setForeground(yellowColor);
	         rulesa2.setForeground(yellowColor);
	         rulesa3.setForeground(yellowColor);
	         rulesa4.setForeground(yellowColor);
	         rulesa5.setForeground(yellowColor);
	         rulesa6.setForeground(yellowColor);
	         rulesa7.setForeground(yellowColor);
	         rulesa8.setForeground(yellowColor);
	         rulesa9.setForeground(yellowColor);
	         rulesa10.setForeground(yellowColor);
	         
	       
			 panel9.add(rules);
	         panel9.add(rules1);
	         panel9.add(rules2);
	         panel9.add(rules3);
	         panel9.add(rules4);
	         panel9.add(rules5);
	         panel9.add(rules6);
	         panel9.add(rules7);
	         panel9.add(rules8);
	         panel9.add(rules9);
	         panel9.add(rulesa);
	         panel9.add(rulesb);
	         panel9.add(rulesc);
	         panel9.add(rulesd);
	         panel9.add(rulesa1);
	         panel9.add(rulesa2);
	         panel9.add(rulesa3);
	         panel9.add(rulesa4);
	         panel9.add(rulesa5);
	         panel9.add(rulesa6);
	         panel9.add(rulesa7);
	         panel9.add(rulesa8);
	         panel9.add(rulesa9);
	         panel9.add(rulesa10);
	  
	         tempCon.add(panel9,BorderLayout.CENTER);
	       	tempCon.setBackground(panelbg);
	       	setupDial2.setBounds(50,50,350,480);
	         setupDial2.setVisible(true);
	         // At start-up setup is reached only through here; the Setup button calls it directly,
	         // without the FAQ box.
	         setup();
	     }catch (Exception setupEx) { System.out.println("in 'SpecialCodeDialog', exception setupEx is:  "+setupEx); System.out.println("Unable to show the setup dialog screen"); myDialog = new showDialog(getContentPane(),"Unable to show the instructions screen. \n 23Error: "+ setupEx,true);}
	 }
	 
	
	 
	 //*******************************
	 // setup
	 //*******************************
	 void setup() throws IOException {
	     try{
	         // The dialog is modal, so setVisible at the end blocks the caller until Ok or Cancel
	         // disposes it.
	         setupDial = new JDialog(this, "Setup Box", true);
	         setupDial.setBackground(panelbg);
	         new JLabel("          ");
	         Container tempCon = setupDial.getContentPane();
	         tempCon.setBackground(panelbg);
	         tempCon.setLayout(new GridLayout(4,1));
	         setupDial.setBackground(panelbg);
	         
	         
	         getLDate();
			
			 JPanel panel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
	            panel2.setBackground(panelbg);
			 JPanel panel3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
	            panel3.setBackground(panelbg);
			 JPanel panel4 = new JPanel(new FlowLayout(FlowLayout.LEFT));
	            panel4.setBackground(panelbg);
	            
	            //*** district selection
	            distCombo = new PAMSComboBox(getDists());
	            // Districts come from getDists; the current district is preselected when it is in
	            // the list.
	            distCombo.setToolTipText("Enter the district number to use - can be changed ONLY if you are school 700");
	            distCombo.setPreferredSize(new Dimension(100,22));
	            distCombo.setToolTipText("select district number");
	            try{
	                distCombo.setSelectedItem(schoolDistrictS);
	            }catch(Exception sdist){sdist.printStackTrace();}
	            // With hasKP set and an original district other than "900", the district cannot be
	            // changed.
	            if(hasKP){
	            	if(!origdistS.equals("900")){
		            	//user has KP permission and is NOT in district 900, so disable
						//ability to get multiple districts.
		                try{
		                    distCombo.setEnabled(false);
		                }catch(Exception ssch){ssch.printStackTrace();}
	            	}
	            }
	            // Changing the district reloads the school lists for it.
	            distCombo.addActionListener(new ActionListener() {
	                public void actionPerformed(ActionEvent e) {
	                    try{
	                        refreshschcombos();
	                    }catch(Exception reselcombos){reselcombos.printStackTrace();}
	                }
	            });
	            
			 // Site fills siteVectorV for the district selected above; it must run before the
			 // loops that read siteVectorV.
			 Site();
			 scFromC = new JComboBox();
			 scFromC.setBackground(yellowColor);
			 scToC = new JComboBox();
			 scToC.setBackground(yellowColor);
			 
		        // For school "700" the from-list starts with a blank entry.
		        if(schoolNumberS.equals("700")){
		        	scFromC.addItem(" ");
		        }
		        
			 for(int j =0; j<siteVectorV.size();j++){
				 String p = siteVectorV.elementAt(j).toString();
				 
			 	//check if we have the brackets [] if so then strip them off for the list
			 	StringTokenizer bracketTok = new StringTokenizer(p,"[");
			 	// Each entry is a one-element Vector whose text looks like "[005]"; splitting on
			 	// "[" gives one token "005]", and splitting that on "]" gives "005".
			 	int len = bracketTok.countTokens();
			 	if (len == 1){
			 		p = bracketTok.nextToken();
			 		StringTokenizer bracketEndTok = new StringTokenizer(p,"]");
			 		if (len == 1){
			 			p = bracketEndTok.nextToken();
			 		}
			 			
			 	}
				 // With hasKP set, only school "700" sees every school; any other school sees only
				 // its own number.
				 if(hasKP){			
					 	if((schoolNumberS.equals("700")) || (p.equals(schoolNumberS))){
							scToC.addItem(p);
							scFromC.addItem(p);							
					 	}
				 }else{
					 	scToC.addItem(p);
						scFromC.addItem(p);
				 }
			 }
			 // "999" is added to the to-list and preselected for school "700" under hasKP and for
			 // every user without it.
			 if(hasKP){
				 if(schoolNumberS.equals("700")){
						scToC.addItem("999");
						scToC.setSelectedItem("999");
				 }
			 }else{
				 	scToC.addItem("999");
					scToC.setSelectedItem("999");
			 }
			 				
			 // Fires for both selection and deselection and records whichever item the event
			 // names; the Ok handler reads the combo again anyway.
			 scFromC.addItemListener(new ItemListener() {
				 	public void itemStateChanged(ItemEvent e){
					  scFROM = e.getItem().toString();
			            if(scFROM == null){ scFROM = "";}
			            scFROM = scFROM.trim();
			            
			         //fix the number length up to 3 digits
  		    			if(!scFROM.equals("")){
  		    				// Example: "5" becomes "005" and "42" becomes "042"; values of three
  		    				// or more characters are left alone.
  		    				if(scFROM.length() < 3){
  		    					do{
  		    						scFROM = "0"+scFROM;
  		    					}while(scFROM.length() < 3);
  		    				}
  		    			}
			            
				 	}
			 });
			 	
			 scToC.addItemListener(new ItemListener() {
				 	public void itemStateChanged(ItemEvent e){
					  scTO = e.getItem().toString();
			            if(scTO == null){ scTO = "";}
			            scTO = scTO.trim();
			            
				         //fix the number length up to 3 digits
		    			if(!scTO.equals("")){
		    				if(scTO.length() < 3){
		    					do{
		    						scTO = "0"+scTO;
		    					}while(scTO.length() < 3);
		    				}
		    			}
			            
				 	}
			 });
	         
	         JLabel distL = new JLabel("     DISTRICT:     ");
		        distL.setForeground(yellowColor);
		        
		        JLabel school = new JLabel("     SCHOOL FROM:     ");
		        school.setForeground(yellowColor);
		        panel3.add(distL);
		        panel3.add(distCombo);

	         panel4.add(school);
	         panel4.add(scFromC);
	         
	         JLabel to2 = new JLabel("     TO:     ");
		        to2.setForeground(yellowColor);
	
	         panel4.add(to2);
	         panel4.add(scToC);
	         panel4.add(new JLabel("        "));
	         JLabel grad = new JLabel("INCLUDE GRADES:      ");
	         grad.setForeground(yellowColor);
	         panel2.add(grad);
	         // Grade choices are a blank, "-1", then "00" to "12"; the defaults below are "-1"
	         // through "12".
	         String[]trans = {"","-1","00","01","02","03","04","05","06","07","08","09","10","11","12"};
	
	          JComboBox gradeFrom = new JComboBox();
			 gradeFrom.setBackground(yellowColor);
	         for(int s = 0; s < trans.length; s++){
	             gradeFrom.addItem(trans[s]);
	         }
	         
	         gradeFrom.setSelectedItem("-1");
	         JComboBox gradeTo = new JComboBox();
	         for(int s = 0; s < trans.length; s++){
	          gradeTo.addItem(trans[s]);
	         }
	         gradeTo.setSelectedItem("12");
			 gradeTo.setBackground(yellowColor);
	         panel2.add(gradeFrom);
	         
		        JLabel to7 = new JLabel("   THRU:   ");
		        to7.setForeground(yellowColor);
		        panel2.add(to7);
	         panel2.add(gradeTo);
	         panel2.add(new Label(""));
	         JPanel southPanel = new JPanel();
	         southPanel.setBackground(panelbg);
	         miscButton okay = new miscButton("Ok");
	         miscButton cancel = new miscButton("Cancel");
	         
	         
		        // Ok reads every choice, pads the school numbers, records whether the ranges
		        // changed, loads the courses and closes both dialogs.
		        okay.addActionListener(new ActionListener() {
		            public void actionPerformed(ActionEvent e) {
		                try{
		                    // A failure here is printed, and schoolDistrictS keeps its previous
		                    // value.
		                    schoolDistrictS = distCombo.getSelectedItem().toString();
		                }catch(Exception gdist){gdist.printStackTrace();}
		                if(schoolDistrictS == null){ schoolDistrictS = "";}
		                schoolDistrictS = schoolDistrictS.trim();

		            	gradeTO = gradeTo.getSelectedItem().toString();
		            	gradeFROM = gradeFrom.getSelectedItem().toString();
		            	scTO = scToC.getSelectedItem().toString();
		            	scFROM = scFromC.getSelectedItem().toString();
		                
	                    if(scFROM == null){ scFROM = "";}
	                    scFROM = scFROM.trim();
	                    
	                    if(!scFROM.equals("")){
	                        if(scFROM.length() < 3){
	                            do{
	                                scFROM = "0"+scFROM;
	                            }while(scFROM.length() < 3);
	                        }
	                    }
	                    
	                    if(scTO == null){ scTO = "";}
	                    scTO = scTO.trim();
	                    
	                    if(!scTO.equals("")){
	                        if(scTO.length() < 3){
	                            do{
	                                scTO = "0"+scTO;
	                            }while(scTO.length() < 3);
	                        }
	                    }
	                    
	                    // The flags are cleared first so they describe only this Ok press against
	                    // the previous one.
	                    schchangedBool = false;
		                gdchangedBool = false;
		                // Example: last from "005" and new from "010" sets schchangedBool and
		                // empties undoV, since the saved snapshots no longer belong to the rows
		                // being loaded.
		                if(!lastschfromS.equals("x")){
			                if((!lastschfromS.equals(scFROM))||(!lastschtoS.equals(scTO))){
			                	schchangedBool = true;
			                    undoV = new Vector(1,1);
			                }
			                if((!lastgdfromS.equals(gradeFROM))||(!lastgdtoS.equals(gradeTO))){
			                	gdchangedBool = true;
			                    undoV = new Vector(1,1);
			                }
		                }
		                // The current choices become the baseline for the next Ok.
		                lastschfromS = scFROM;
		                lastschtoS = scTO;
		                lastgdfromS = gradeFROM;
		                lastgdtoS = gradeTO;
		                
		            	// codeList rebuilds the course table; the FAQ box closes together with the
		            	// setup dialog.
		            	codeList();
		            	setupDial2.dispose();
		            	setupDial.dispose();
		            }
		         });
	        
	        // Cancel closes both dialogs without touching the ranges or the table.
	        cancel.addActionListener(new ActionListener() {
		            public void actionPerformed(ActionEvent e) {
		            	setupDial2.dispose();
		            	setupDial.dispose();
		            }
	         });
			 southPanel.add(okay);
			 southPanel.add(cancel);
	         tempCon.add(panel3);
	         tempCon.add(panel4);
	         tempCon.add(panel2);
			 tempCon.add(southPanel);
	        tempCon.setBackground(panelbg);
	        
			 setupDial.setBounds(420,150,320,150);
			
	         // Blocks until Ok or Cancel disposes the dialog.
	         setupDial.setVisible(true);
	     }catch (Exception setupEx) { System.out.println("in 'SpecialCodeDialog', exception setupEx is:  "+setupEx); System.out.println("Unable to show the setup dialog screen"); myDialog = new showDialog(getContentPane(),"Unable to show the specialcode screen. \n 23Error: "+ setupEx,true);}
	             
	 }		           
	 
	 /**
	  * Names the site for the title: when scFROM equals scTO, the sponsor name for that school;
	  * otherwise "700".
	  */
	 public String getSite(){
			String siteName;
			ResultSet tmpRS = null;
			if(scFROM.equals(scTO)){
		        String tdistS = "";
		        try{
		            tdistS = distCombo.getSelectedItem().toString();
		        }catch(Exception gdist){}
		        if(tdistS == null){ tdistS = "";}
		        tdistS = tdistS.trim();

				// Looks up the sponsor name for the one school, adding the district condition only
				// when a district is selected.
				String query = "Select spname from sponsor where spschool = ? ";
		        if(!tdistS.equals("")){
		        	query += " and spdistrict=? ";
		        }
			    try{
					PreparedStatement sitePS = dl.prepareStatement(query,false);
					sitePS.setString(1,scFROM);
					if(!tdistS.equals("")){
						sitePS.setString(2,tdistS);
					}
					tmpRS = sitePS.executeQuery();
			    }catch (Exception io) {System.out.println(query); System.out.println("Error at : " + io);}
				try{
					// A failed query leaves tmpRS null, so first throws and the catch falls back
					// to the school number; an empty result falls back the same way.
					if(tmpRS.first()){
						siteName = tmpRS.getString("spname");
						siteName.trim();
					}else{
						siteName = scFROM;
					}
				}catch(Exception ei){
					System.out.println("site name");
					siteName = scFROM;
				}
			}else{
				// A range of schools is titled "700" without any query.
				siteName = "700";
			}
			return siteName;
	 }
  	
	 
	  //*******************************
	  // Site
	  //*******************************
	public void Site() {
	 	//make the sql query and create the vector for selection
		
        String distS = "";
        // Fills siteVectorV with the distinct school numbers of the selected district, or of all
        // districts when none is selected.
        try{
            distS = distCombo.getSelectedItem().toString();
        }catch(Exception gdist){}
        if(distS == null){ distS = "";}
        distS = distS.trim();

	 	String queryS = "select distinct spschool from sponsor ";
        if(!distS.equals("")){
        	// The district is embedded in the text with single quotes doubled, since this query is
        	// not prepared.
        	queryS += "where spdistrict='"+distS.replace("'","''")+"' ";
        }
        queryS += "order by spschool";
     	
		// getStus returns null for no rows or an error, and createSiteList turns null into an
		// empty list.
		ResultSet tmpRS = getStus(queryS);
		siteVectorV = createSiteList(tmpRS);
	 }
	  	
	 //*******************************
	 //createDistrictList
	 //*******************************
	 Vector createDistrictList(ResultSet stusRS) {
	   // Turns each spdistrict value into a trimmed one-element row; a null or unreadable result
	   // gives an empty Vector.
	   Vector returnV = new Vector(1,1);
	   try{
		  if(stusRS == null) {
		  	 return returnV;
		  }
		  try{
		  	stusRS.first();
		  }
		  catch (Exception convertFirstEx) {
	        System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  "+convertFirstEx);
	        return returnV;
		  }
		  if(stusRS.first()) {
			 do {
			   Vector colsV = new Vector(1,1);
			   String dist = stusRS.getString("spdistrict");
		           if(dist == null){ dist = "";}
		           dist = dist.trim();
			   colsV = new Vector(1,1);
			   colsV.addElement(dist);
			   returnV.addElement(colsV);
			 } while(stusRS.next());
           }
           return returnV;
	    } catch (Exception convertRSEx) {
	       System.out.println("Error 87: in 'createList', exception convertRSEx is:  "+convertRSEx);
	       myDialog = new showDialog(getContentPane(),"Unable to convert districts numbers. 4Error: "+ convertRSEx,true);		
	       return returnV;
	     }
	 }
     
    //**************************************
    // setColumnSizes for CodeTable
    //**************************************
    public void setColumnSizes2() {
        // Gives the single code column a green renderer with a tooltip and widths from 20 to 260,
        // starting at 200; a null column ends the method early.
        try{
        
        TableColumn column = null;
        Component comp = null;
        int headerWidth = 0;
        int cellWidth = 0;

        int numCols = codeTable.getModel().getColumnCount();
        codeTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
        
        for(int ii = 0; ii <  numCols; ii++){
    	    column = codeTable.getColumnModel().getColumn(ii);
    	    if(column == null){
    	    	return;
    	    }
    		DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[2];
    		Color[] color = {greenColor};
    		String[] toolTip = {"Honor Code"};
    		for(int x = 0; x < 1; x++){
    			render[x] = new DefaultTableCellRenderer();
    			render[x].setBackground(color[x]);
    			render[x].setToolTipText(toolTip[x]);
    		}
    		int[] minArray = {20};
    		int[] maxArray = {260};
    		int[] preArray = {200};
    		 for(int  j = 0; j < 1; j++){
    			 column = codeTable.getColumnModel().getColumn(j);
    			 column.setCellRenderer(render[j]);
    			 column.setMinWidth(minArray[j]);
    			 column.setMaxWidth(maxArray[j]);
    			 column.setPreferredWidth(preArray[j]);
    			 column.setWidth(preArray[j]);
    		}
        }
        
            }catch (Exception e) { System.out.println("in setColumnSizes2 for skipcode, Exception e is: "+e);}
    }
	     
	 /**
	  * Converts the school numbers in the result into trimmed one-element rows; a null result, or
	  * one whose cursor cannot move to the first row, gives an empty Vector.
	  */
	 Vector createSiteList(ResultSet stusRS) {
		   Vector returnV = new Vector(1,1);
		   try{
		   if(stusRS == null) {
		       return returnV;
		   }
		   try{
		       // This first call only tests that the cursor can move back to the start; a failure
		       // returns the empty list.
		       stusRS.first();
		   }
		   catch (Exception convertFirstEx) {
		        System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  "+convertFirstEx);
		        return returnV;
		   }
		   if(stusRS.first()) {
		      do {
		        Vector colsV = new Vector(1,1);
		        String site = stusRS.getString("spschool");
		                if(site == null){ site = "";}
		                site = site.trim();
		        colsV = new Vector(1,1);
		        // The one-element Vector is why setup and refreshschcombos strip brackets from
		        // each entry's text.
		        colsV.addElement(site);
		        returnV.addElement(colsV);
		      } while(stusRS.next());
		           }
		           return returnV;
		     } catch (Exception convertRSEx) {
		        System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  "+convertRSEx);
		        myDialog = new showDialog(getContentPane(),"Unable to convert school numbers. 6Error: "+ convertRSEx,true);
		        return returnV;
		    }
		}
	 
	 
		  //*******************************
		 // setButtons
		 //*******************************
		 public void setButtons(){
	      // Creates the seven buttons, adds them to the bottom panel in display order and wires
	      // each action.
	      setupB = new miscButton("Setup","Change setup options");
	      quitB = new miscButton("Quit","Quit this program");
	      helpB = new miscButton("Help","Get help for this program");
	      termsB = new miscButton("Terms","Display terms of use");
	      selallB = new miscButton("Sel All","Select all courses");
	      unselallB = new miscButton("Un Sel All","De-select all courses");
	      undoB = new miscButton("Undo","Undo last update");
	      
	      
	         myButtonPanel.add(setupB);
	        myButtonPanel.add(selallB);
	        myButtonPanel.add(unselallB);
	        myButtonPanel.add(undoB);
	         myButtonPanel.add(quitB);
	         myButtonPanel.add(helpB);
	          myButtonPanel.add(termsB);
	          // Undo writes the snapshot values in undoV back to the database, then reloads the
	          // table; undoV is emptied afterwards whatever happens.
	          undoB.addActionListener(new ActionListener() {
	        	  public void actionPerformed(ActionEvent ae) {
	                  try{
	                      if(undoV == null){
	                          undoV = new Vector(1,1);
	                      }
	                      
	                      // With nothing saved, the message explains why: a changed school or
	                      // grade range, or no codes changed yet; the flags are cleared once
	                      // reported.
	                      if(undoV.size() < 1){
	                          String msgS = "";
	                          //if ranges changed there are no possible changes to undo
	                          if(schchangedBool){
	                          	schchangedBool = false;
	                              msgS += "School number range has changed.";
	                          }
	                          if(gdchangedBool){
	                          	gdchangedBool = false;
	                              if(!msgS.equals("")){
	                                  msgS += "\n\n";
	                              }
	                              msgS += "Grade range has changed.";
	                          }
	                          if(msgS.equals("")){
	                              msgS += "No honor codes were changed to perform this function.";
	                          }else{
	                              msgS += "\n\nThe honor codes can NOT be changed back\ntheir previous values.";
	                          }

	                          myDialog = new showDialog(thisPane,msgS,true);	
	                          return;
	                      }
	                      
		             	 // 0 is OK; any other answer, including closing the box, cancels.
		             	 int n = JOptionPane.showConfirmDialog(scHonorUpdate.this,"Are you sure you wish to undo your last\nhonor codes update ?","UNDO LAST HONOR CODES UPDATE",JOptionPane.OK_CANCEL_OPTION);
		             	 if(n != 0){
		             		 return;
		             	 }
	                     // These are the same lookups as in the update path, so snapshot positions
	                     // and column indexes agree.
	                     int gdcolI = getHonorColNumByHeadName("GD");	
	                     int coursecolI = getHonorColNumByHeadName("COURSE");	
	                     int credcolI = getHonorColNumByHeadName("CRED");	
	                     int stcdcolI = getHonorColNumByHeadName("ST CD");	
	                     int statecolI = getHonorColNumByHeadName("STATE");	
	                     int groupcolI = getHonorColNumByHeadName("GROUP");	
	                     int honorscolI = getHonorColNumByHeadName("HONORS");	
	                     int schcolI = getHonorColNumByHeadName("SCH");	
	                     int distcolI = getHonorColNumByHeadName("DST");	
	                     
	                     boolean changedBool = false;
	                     int changedI = 0;
	             		 showProcessingMsg();
	            		 processDialog.setTitle("Changing Honor Codes To Previous Value");
	            		 // Progress is shown as text only, naming each course as it is restored.
	            		 pbar.setVisible(false);
	            		 processLabel.setHorizontalTextPosition(SwingConstants.LEFT);
	            		 processLabel.setHorizontalAlignment(SwingConstants.LEFT);
	                     for(int uI = 0; uI < undoV.size(); uI++){
	                         Vector valsV = new Vector(1,1);
	                         valsV = (Vector)undoV.elementAt(uI);
	                         
	                         String undogdS = valsV.elementAt(gdcolI).toString();
	                         if(undogdS == null){ undogdS = "";}
	                         undogdS = undogdS.trim();
	                         
	                         String undocourseS = valsV.elementAt(coursecolI).toString();
	                         if(undocourseS == null){ undocourseS = "";}
	                         undocourseS = undocourseS.trim();
	                         
	                         String undocredS = valsV.elementAt(credcolI).toString();
	                         if(undocredS == null){ undocredS = "";}
	                         undocredS = undocredS.trim();
	                         
	                         String undostcdS = valsV.elementAt(stcdcolI).toString();
	                         if(undostcdS == null){ undostcdS = "";}
	                         undostcdS = undostcdS.trim();
	                         
	                         String undostateS = valsV.elementAt(statecolI).toString();
	                         if(undostateS == null){ undostateS = "";}
	                         undostateS = undostateS.trim();
	                         
	                         String undogroupS = valsV.elementAt(groupcolI).toString();
	                         if(undogroupS == null){ undogroupS = "";}
	                         undogroupS = undogroupS.trim();
	                         
	                         String undohonorS = valsV.elementAt(honorscolI).toString();
	                         if(undohonorS == null){ undohonorS = "";}
	                         undohonorS = undohonorS.trim();
	                         
	                         String undoschS = valsV.elementAt(schcolI).toString();
	                         if(undoschS == null){ undoschS = "";}
	                         undoschS = undoschS.trim();
	                         
	                         String undodistS = valsV.elementAt(distcolI).toString();
	                         if(undodistS == null){ undodistS = "";}
	                         undodistS = undodistS.trim();
	                         
	                         processLabel.setText("     Changing "+undocourseS+ " ("+undogdS+")");
		                	 processPanel.paint(processPanel.getGraphics());
		                     // The saved value goes through trimData with 12, as in the update
		                     // path.
		                     undohonorS = mutil.trimData(undohonorS,12);
		                     
		                     // Same statement shape as the update, so rows are matched on the
		                     // school, course name, grade and district that the snapshot holds.
		                     String query = "Update courses set cocomm=?, cochangedate=current_date, cochangewho=?, cochangeip=?, cochangeprog='scHonorUpdate' where coschool=? and cocorlocal=? and cogdfrom=? ";
		                     if(!undodistS.equals("")){
		            			query += "and codistrict=? ";
		                     }else{
		            			query += "and (codistrict is null or codistrict='') ";
		                     }
		                     PreparedStatement upPS = null;
		                     try{
		                    	 upPS = dl.prepareStatement(query, false);
		                    	 upPS.setString(1,undohonorS);
		                    	 upPS.setString(2,lognameS);
		                    	 upPS.setString(3,logipS);
		                    	 upPS.setString(4,undoschS);
		                    	 upPS.setString(5,undocourseS);
		                    	 upPS.setString(6,undogdS);
		                    	 if(!undodistS.equals("")){
		                    		 upPS.setString(7,undodistS);
		                    	 }
		                    	 if(debugBool){System.out.println("Query to UNDO:  "+ upPS.toString());}
		                    	 upPS.executeUpdate();
	                        	 changedBool = true;
	                        	 changedI++;
		                     }catch(Exception updohonorerr){
		                    	 upPS = null;
		                    	 System.out.println("in undo button action, exception 'updohonorerr' is:  "+updohonorerr.toString());
		                    	 myDialog = new showDialog(thisPane,"Problem found during the honor code UNDO update process.\n\nAborting the UNDO update.\n\nERROR:\n\n"+updohonorerr.toString(),true);
		                    	 // The first failure stops the loop; rows restored before it stay
		                    	 // restored.
		                    	 break;
		                     }
	                         
	                         }
		            		 try{
		            			 processDialog.dispose();
		            		 }catch(Exception removeprocdia){}
	                         // Only when at least one row was restored is the table reloaded from
	                         // the database and the count reported.
	                         if(changedBool){
	    	                    	codeList();
	     	                    	JOptionPane.showMessageDialog(scHonorUpdate.this,"UNDO process completed.\n\n"+changedI+" course records were changed back to\ntheir previous honor code value(s).","UNDO COMPLETE",JOptionPane.INFORMATION_MESSAGE,null);
	                         }
	                  }catch(Exception undoerr){
	                       System.out.println("exception undoerr is:  "+undoerr.toString());
	                       myDialog = new showDialog(thisPane,"Problem selecting all courses.\n\nERROR:\n\n"+undoerr.toString(),true);	
	                  }
	                  // Emptied after every attempt, so the same snapshot cannot be replayed
	                  // twice.
	                  undoV = new Vector(1,1);
	            }
	         });
	         
	          // Marks every row that has no "x" yet; rows already marked keep their single mark.
	          selallB.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent ae) {
		                  try{
		                      if(myTable.getModel().getRowCount() > 0){
		                          int honrcolI = getHonorColNumByHeadName("HONORS");    
		                          for(int mrowI = 0; mrowI < myTable.getModel().getRowCount(); mrowI++){
		                              String currvS = myTable.getModel().getValueAt(mrowI,honrcolI).toString();
		                              if(currvS == null){ currvS = "";}
		                              currvS = currvS.trim();
		                              if(currvS.indexOf("x",0) < 0){
		                                  currvS += "x";
		                                 myTable.getModel().setValueAt(currvS,mrowI,getHonorColNumByHeadName("HONORS"));
		                              }
		                          }
		                          myTable.repaint();
		                          myTable.revalidate();
		                      }
		                  }catch(Exception selallerr){
		                      System.out.println("exception selallerr is:  "+selallerr);
	                          myDialog = new showDialog(thisPane,"Problem selecting all courses.\n\nERROR:\n\n"+selallerr.toString(),true);	
		                  }
	           }
	        });
	          
	          // Removes every "x" from each marked row, leaving the stored codes as they were.
	          unselallB.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent ae) {
	                  try{
	                      if(myTable.getModel().getRowCount() > 0){
	                          int honrcolI = getHonorColNumByHeadName("HONORS");
	                          for(int mrowI = 0; mrowI < myTable.getModel().getRowCount(); mrowI++){
	                              String currvS = myTable.getModel().getValueAt(mrowI,honrcolI).toString();
	                              if(currvS == null){ currvS = "";}
	                              currvS = currvS.trim();
	                              if(currvS.indexOf("x",0) > -1){
	                            	  //now remove all x
	                                  do{
	                                  	int xlocI = currvS.indexOf("x",0);
	                                  	if(xlocI > 0){
	                                  		currvS = currvS.substring(0, xlocI)+currvS.substring(xlocI+1,currvS.length());
	                                  	}else{
	                                  		currvS = currvS.substring(1,currvS.length());
	                                  	}
	                                  }while(currvS.indexOf("x",0) > -1);

	                                  myTable.getModel().setValueAt(currvS,mrowI,getHonorColNumByHeadName("HONORS"));

	                              }
	                          }
	                          myTable.repaint();
	                          myTable.revalidate();
	                      }
	               }catch(Exception unselallerr){
	                      System.out.println("exception unselallerr is:  "+unselallerr);
	                      new showDialog(thisFrame.getContentPane(),"Problem de-selecting all courses.\n\nERROR:\n\n"+unselallerr.toString(),true);	
	               }
	           }
	          });
	         
			  // Setup first clears the course table to one blank row, so cancelling setup leaves
			  // that blank table.
			  setupB.addActionListener(new ActionListener() {
			  	public void actionPerformed(ActionEvent e){
			  		createBlankTable(0);
			  		try{ 
			  		     setup();
			  		}catch(Exception ioe){
						System.out.println("CreateBlankTable Error: " + ioe);
					}
			  	}
			  });
			  
	      // closeall runs before the frame is hidden and disposed.
	      quitB.addActionListener(new ActionListener() {
	              public void actionPerformed(ActionEvent e) {
	            	  closeall();
	            	  try{
							thisFrame.setVisible(false);
							thisFrame.dispose();
						}catch(Exception closepr){}
	              }
	      }); 
	      
			  helpB.addActionListener(new ActionListener() {
	                 public void actionPerformed(ActionEvent e) {
	                     try{
	  	    	  		// The wait cursor covers the time the help screen takes to build.
	  	    	  		setCursor(new Cursor(Cursor.WAIT_CURSOR));
	  	    	  		new ApplicationHelpScreen("helpscHonorUpdate");
	  	    	  		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	                     }catch (Exception helpEx) {
	                         myDialog = new showDialog(thisPane,"Unable to access the Help Manual.\n 24Error: "+helpEx,true);
	                         System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  "+ helpEx);
	                         System.out.println("Unable to show the help program");
	                     }
	                 }
			  });
			  termsB.addActionListener(new ActionListener() {
	                public void actionPerformed(ActionEvent e) {
	                    try{
	  	    	  		setCursor(new Cursor(Cursor.WAIT_CURSOR));
	                        new miscDoTerms();
	  	    	  		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	                    }catch (Exception termsEx) {
	                        myDialog = new showDialog(thisPane,"Unable to load term contract. \n 25Error: "+ termsEx,true);
	                        System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "+ termsEx);
	                        System.out.println("Unable to run program 'miscDoTerms'");
	                    }
	                }
	         });
	        myButtonPanel.setBackground(yellowColor);
	        myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		    myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
		}

		  //*******************************
		 // codeList
		 //*******************************
		 void codeList() {
		     // Defaults used when a range value cannot be parsed: schools 0 to 999 and grades -1
		     // to 999.
		     int schfI = 0;
		     int schtI = 999;
		     int gdfI = -1;
		     int gdtI = 999;
		     try{
		    	 schfI = Functions.atoi(scFROM);
		     }catch(Exception convschfrng){}
		     try{
		    	 schtI = Functions.atoi(scTO);
		     }catch(Exception convschtrng){}
		     try{
		    	 gdfI = Functions.atoi(gradeFROM);
		     }catch(Exception convgdhfrng){}
		     try{
		    	 gdtI = Functions.atoi(gradeTO);
		     }catch(Exception convgdtrng){}
		     
	        // A reversed range is swapped, so "020" to "003" becomes "003" to "020".
	        if(schfI > schtI){
	            int tfI = schfI;
	            schfI = schtI;
	            schtI = tfI;
	        }
	        // The range is rebuilt from the parsed numbers and padded to three digits, so 5 gives
	        // "005"; the padded strings are bound as text in the query.
	        scFROM = "";
	        scTO = "";
	        scFROM += schfI;
	        scTO += schtI;
	    			if(!scFROM.equals("")){
	    				if(scFROM.length() < 3){
	    					do{
	    						scFROM = "0"+scFROM;
	    					}while(scFROM.length() < 3);
	    				}
	    			}
	    			if(!scTO.equals("")){
	    				if(scTO.length() < 3){
	    					do{
	    						scTO = "0"+scTO;
	    					}while(scTO.length() < 3);
	    				}
	    			}

	        // Grades are swapped the same way but not padded, since they are bound as integers.
	        if(gdfI > gdtI){
	            int tfI = gdfI;
	            gdfI = gdtI;
	            gdtI = tfI;
	        }

	        gradeFROM = "";
	        gradeTO = "";
	        gradeFROM += gdfI;
	        gradeTO += gdtI;
			 
		     String query = "";
		     // Rows with no district match any district; other rows must equal the district chosen
		     // in setup.
		     query = "Select cogdfrom, cocorstate, cocredit, coyear, cocorlocal, cocomm, cogroup, cocorcode, coschool, codistrict from courses where  (codistrict is null or codistrict='' or codistrict=?) ";
		     query += "and (coschool >= ? and coschool <= ?) ";	
		     query += "and (cogdfrom >= ? and cogdfrom <= ? ) ";	
		     query += "order by cocorlocal, cogdfrom, coschool";
		     ResultSet tmpRS = null;
		     PreparedStatement tmpPS = null;
		     try {
		    	 tmpPS = dl.prepareStatement(query, false);
		    	 // School limits are bound as padded text and grade limits as integers.
		    	 tmpPS.setString(1,schoolDistrictS);
		    	 tmpPS.setString(2,scFROM);
		    	 tmpPS.setString(3,scTO);
		    	 tmpPS.setInt(4,gdfI);
		    	 tmpPS.setInt(5,gdtI);
			     if(debugBool){System.out.println("QUERY to fetch course master records is:  "+ tmpPS.toString());}
		    	 tmpRS = tmpPS.executeQuery();
		     }catch(Exception readcrsfile){
		    	System.out.println("in method codeList(), exception 'readcrsfile' is:  "+readcrsfile.toString());
		    	readcrsfile.printStackTrace();
		    	myDialog = new showDialog(thisPane,"Problem reading in the course master records.\n\nERROR:\n\n"+readcrsfile.toString(),true);
		     }
			 
		    try{
		    	// An empty result only triggers a message here; specialList then returns an empty
		    	// list, and the blank table is built.
		    	if((tmpRS == null)||(!tmpRS.first())){
		    		myDialog = new showDialog(thisPane,"No course master records were found matching your\nsetup criteria",true);
		    	}
		    }catch(Exception testforcrsrecs){
			    	System.out.println("exception testforcrsrecs is:  "+testforcrsrecs.toString());
			    	testforcrsrecs.printStackTrace();
			    	myDialog = new showDialog(thisPane,"Problem testing for existing course master records.\n\nERROR:\n\n"+testforcrsrecs.toString(),true);
		    }
			// specialList returns an empty Vector at worst, so list is not null here.
			Vector list = specialList(tmpRS);
		    tmpRS = null;
			if(list != null && list.size() >= 1){
			   createEditableTable(list);
	 	     }
		     else{ createBlankTable(0);}
	     }
		// Runs through the results of the db query and puts the course records
		 // into a vector and return that vector
		 //*******************************
		 // specialList
		 //*******************************
		 Vector specialList(ResultSet crsRS) {
			// Converts the course rows into table rows ordered like myTblHeadersV and shows a
			// progress dialog while it runs; a null or empty result gives an empty Vector.
			Vector returnV = new Vector(1,1);
		 	try{
				if(crsRS == null || !crsRS.first()){
					return returnV;
				}
			    String grade = "";
			    String state = "";
			    String credit = "";
	            String local = "";
	            String comm = "";
	            String group = "";
	            String stcd = "";
	            String sch = "";
	            String distS = "";
	    		showProcessingMsg();
	    		processDialog.setTitle("Building The Selection List");
			    // The row count comes from moving to the last row, so the result set must allow
			    // scrolling; the cursor then goes back to the first row.
			    crsRS.last();
			    int rows = crsRS.getRow();
			    pbar.setMaximum(rows);
			    int procCounter = 1;
			    crsRS.first();
	            do {
	            	processLabel.setText(" Processing record "+procCounter+" of "+rows);
	            	processPanel2.repaint();
	            	pbar.setValue(procCounter);
	            	processPanel.paint(processPanel.getGraphics());
	            	pbar.setStringPainted(true);
	            	procCounter++;
	               Vector colsV = new Vector(1,1);
	               
				         // Each column value is trimmed, with nulls turned into empty strings, so
				         // the table holds no nulls.
				         grade = crsRS.getString("cogdfrom");
	               if(grade == null || grade == ""){grade = "";}
	               grade = grade.trim();
				         state = crsRS.getString("cocorstate");
	               if(state == null || state == ""){state = ""; }
	               state = state.trim();
				         credit = crsRS.getString("cocredit");
	               if(credit == null || credit == ""){credit = ""; }
	               credit = credit.trim();
					     local = crsRS.getString("cocorlocal");
	               if(local == null || local == ""){local = ""; }
	               local = local.trim();
					     comm = crsRS.getString("cocomm");
	               if(comm == null || comm == ""){comm = ""; }
	                  comm = comm.trim();
					     group = crsRS.getString("cogroup");
	               if(group== null || group == ""){ group = "";}
	               group = group.trim();
					     stcd = crsRS.getString("cocorcode");
	               if(stcd== null){ stcd = "";}
	               stcd = stcd.trim();
					     sch = crsRS.getString("coschool");
	               if(sch== null){ sch = "";}
	               sch = sch.trim();
					     distS = crsRS.getString("codistrict");
	               if(distS== null){ distS = "";}
	               distS = distS.trim();

	
	                // Values are placed by header name, so reordering myTblHeadersV reorders the
	                // table columns without changing this loop.
	                for(int cI = 0;cI < myTblHeadersV.size();cI++){
                        String headS = myTblHeadersV.elementAt(cI).toString();
                        if(headS == null){ headS = "";}
                        headS = headS.trim();
                        if(headS.equals("GD")){
                            colsV.addElement(grade);
                        }else if(headS.equals("COURSE")){
                            colsV.addElement(local);
                        }else if(headS.equals("CRED")){
                            colsV.addElement(credit);
                        }else if(headS.equals("ST CD")){
                            colsV.addElement(stcd);
                        }else if(headS.equals("STATE")){
                            colsV.addElement(state);
                        }else if(headS.equals("GROUP")){
                            colsV.addElement(group);
                        }else if(headS.equals("HONORS")){
                            colsV.addElement(comm);
                        }else if(headS.equals("SCH")){
                            colsV.addElement(sch);
                        }else if(headS.equals("DST")){
                            colsV.addElement(distS);
                        }
                    }
                        returnV.addElement(colsV);
	            	} while(crsRS.next());
                    // Reached only when every row converts; an exception skips it and returns the
                    // rows built so far.
                    processDialog.dispose();
	        }catch (Exception convertRSEx) {
			     System.out.println("Error 39: in 'specialList', exception convertRSEx is:  "+convertRSEx);
			     myDialog = new showDialog(getContentPane(),"Unable to convert list information. 3Error: "+ convertRSEx,true);
			}			 
          return returnV;
		}
	        
	        

		  /**
		   * Normalizes the date typed in datetxt, writes the result back to the field and stores
		   * it in dateTO when ss is 1 or in dateFROM when ss is 2.
		   */
		  public void showDate(JTextField datetxt,int ss){
			 
			 String curDateStr = datetxt.getText();
			 // Six characters are taken as month, day and two-digit year, so "070411" becomes
			 // "11-07-04".
			 if(curDateStr.length() == 6) {
				    String month = curDateStr.substring(0,2);
				    String day = curDateStr.substring(2,4);
				    String year = curDateStr.substring(4,6);
				    curDateStr = year+"-"+month+"-"+day;
				}
			 else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
				    // Eight characters without a slash carry a four-digit year, so "07042011"
				    // becomes "2011-07-04".
				    String month = curDateStr.substring(0,2);
				    String day = curDateStr.substring(2,4);
				    String year = curDateStr.substring(4,8);
				    curDateStr = year+"-"+month+"-"+day;
				}
			 
			 if(curDateStr != null)
					curDateStr = curDateStr.trim();
			     	GetADate newDate = new GetADate(curDateStr);
			        String newDateStr = newDate.UsersInputDate;
			        if(newDateStr == null){
			           newDateStr = "";
			        }
			    	FormatDate fd = new FormatDate(newDateStr);
			        String formDateStr = fd.returnFormattedDate;
			        String finDateStr = MiscFunctions.makeDate(formDateStr,"-",11, 8, 9);
			        // The formatted date must split into at least three slash-separated parts, or
			        // nextToken throws, which this method does not catch; the parts are rejoined
			        // with "-".
			        StringTokenizer datefix = new StringTokenizer(finDateStr,"/");
			        String year = datefix.nextToken();
			       	String month = datefix.nextToken();
			       	String dates = year+"-"+month;
			       	dates+= "-"+datefix.nextToken();
			       	finDateStr = dates;
			       	boolean dateCheck = false;

			    	if(dateCheck == true){
			            int setMonth = Integer.parseInt(finDateStr.substring(0,2));
			            int setDay = Integer.parseInt(finDateStr.substring(3,5));
			            int setYear = Integer.parseInt(finDateStr.substring(6,10));
			            Calendar today =  new GregorianCalendar(setYear,setMonth,setDay);
			            today.get(Calendar.DAY_OF_WEEK);
			            datetxt.setText(finDateStr);
			    	}else{
			    		datetxt.setText(finDateStr);
			    	}
			    	if(ss == 1){
					
						dateTO = finDateStr;
					}
					else if(ss == 2){
						dateFROM = finDateStr;
					}  
		    }
	     
		 
	 	/**
	 	 * Builds a new non-modal progress dialog on each call and replaces processDialog,
	 	 * processPanel, processPanel2, processLabel and pbar, so callers must call it before
	 	 * touching those fields.
	 	 */
	 	private void showProcessingMsg(){
			 	processDialog = new JDialog(this,"Records",false);
			    
			 	Container tempCon = processDialog.getContentPane();
			 	tempCon.setLayout(new BorderLayout());
		      //Set JFrame to a reasonable size
		        processDialog.setSize(300,100);
		     Dimension frmSize = this.getSize();
		     processDialog.setLocation((frmSize.width-300)/2,(frmSize.height-100)/2);
		     JPanel mainPanel = new JPanel(new BorderLayout());
		     tempCon.add(mainPanel, BorderLayout.CENTER);
		     processPanel = new JPanel(new GridLayout(2,1));
		     processPanel2 = new JPanel(new GridLayout(1,4));
		     pbar = new JProgressBar();
		     pbar.setMinimum(0);
		     pbar.setMaximum(500);
		        processLabel= new JLabel();
		        processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		        processLabel.setHorizontalAlignment(SwingConstants.CENTER);
		        processPanel2.add(processLabel);
		        processPanel.add(processPanel2);
		        processPanel.add(pbar);
		        mainPanel.add(processPanel,BorderLayout.CENTER);
	            
		     //Prohibit resizing
		     processDialog.setResizable(false);

	        processDialog.setBounds(200,300,400,100);
		     
		     
		       //Provide default close operation
		        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	         //Show dialog whose size was set above 
		        processDialog.setVisible(true);
		        // Just above, the frame's own close operation is set to do nothing, so from the
		        // first progress dialog on, the frame closes through the windowClosing listener
		        // added in jbInit.
		        processDialog.setVisible(true);
	    	}
	 	
		 /**
		  * Today's date as yyyy-MM-dd, used in the window titles.
		  */
		 private String getLDate(){
		    String repdate = null;
		    SimpleDateFormat dateform = new SimpleDateFormat();
		    String dateformat = "yyyy-MM-dd";
		    String currdate = null;
		    GregorianCalendar realDate = new GregorianCalendar();
		    dateform.applyPattern(dateformat);
		    currdate = dateform.format(realDate.getTime());
		    return currdate;
		}
		 
		 /**
		  * Fixed text appended to the window titles.
		  */
		 private String getVersion(){
			 return "v07.29.11.1 XYZ";
		 }
			  
		 /**
		  * Runs the query text through dl and returns the result only when it has a first row; no
		  * rows, or an error running it, gives null.
		  */
		 ResultSet getStus(String query){
		 		ResultSet myRS = null;
		 		try{
					String newQuery = query;
					try {
						myRS = dl.executeQuery(newQuery,false);
	                    if(debugBool){System.out.println("queryS is: "+newQuery);}
					}catch(Exception rsEx){
				    	System.out.println("Error 9: in 'getStusRS', rsEx is: "+rsEx);
				    	System.out.println("queryS is: "+newQuery);
				    	return null;
				  	}
					try{
						if( myRS.first()) {
				    		return myRS;
						}
					}
			 		catch (Exception processRSEx) {
			 			System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "+processRSEx);
			 			String msg = "ERROR - No records were found for:\n\n";
					    // These messages use setupDial as their parent, so setup must already have
					    // created that dialog, as it has when Site is called from setup.
					    myDialog = new showDialog(setupDial.getContentPane(),msg,true);
			            return null;
			        }
				}
				 catch (Exception RSEx) {
					System.out.println("in 'getStus', exception RSEx is:  "+RSEx);
					myDialog = new showDialog(setupDial.getContentPane(),"Unable to complete query. \n 27Error: "+ RSEx,true);
					return myRS;
				}
				String msg = "No records were found for:\n\n";
				return null;
		 }

			 
			 //*******************************
			 //Box Methods
			 //*******************************
			 private JComboBox ComboLoader(String code){
			 	// Loads the combo for code, then makes the blank item the first and selected one
			 	// whether or not the loaded list had it.
			 	JComboBox tempBox = new JComboBox();
				manualReader boxLoader = new manualReader();
			 	tempBox = boxLoader.getBox(code);
			 	tempBox.removeItem("");
			     tempBox.insertItemAt("",0);
			     tempBox.setSelectedItem("");
			 	return tempBox;
			 }

			 
			  //*******************************
			  // TableColumnModelListener Methods
			  //*******************************
			  public void columnSelectionChanged(ListSelectionEvent e) {}
			  /**
			   * These listener methods satisfy the interfaces the class implements and do nothing.
			   */
			  public void columnMoved(TableColumnModelEvent e){}
			  public void columnRemoved(TableColumnModelEvent e){}
			  public void columnMarginChanged(ChangeEvent e){}
			  public void columnAdded(TableColumnModelEvent e){}
			
			  //*******************************
			  // TableModelEvent Methods
			  //*******************************
			   public void tableChanged(TableModelEvent e) {}
			
			
			  //*******************************
			  // MouseListener Methods
			  //*******************************
			 
			  public void mouseClicked(MouseEvent me) {
			
			  }
			  public void mouseReleased(MouseEvent me) {
			
			  }
			  public void mousePressed(MouseEvent me) {
				
			  }
			  public void mouseExited(MouseEvent me) {
			
			  }
			  public void mouseEntered(MouseEvent me) {
			
			  }
			  
			  
				//*******************************
				   // skipCodes
				   //*******************************
					
				   void skipCodes(Vector code) throws IOException{
				       // Shows a modal dialog holding a code table built with type 2, whose clicks
				       // do not apply codes.
				       try{
				           setupDial1 = new JDialog(this, "Special Codes", true);
				           setupDial1.setBackground(panelbg);
				           new JLabel("          ");
				           Container tempCon = setupDial1.getContentPane();
				           tempCon.setBackground(panelbg);
				           tempCon.setLayout(new BorderLayout());
				           setupDial1.setBackground(panelbg);
				           System.out.println("code:"+code);
				           createSkipTable(code,2,codePanel2);
				           
				           new JPanel();
				           tempCon.add(codePanel2,BorderLayout.CENTER); 
				           JLabel blankLabel2 =  new JLabel("     ");
				           blankLabel2.setBackground(panelbg);			           			           
				           tempCon.setBackground(panelbg);
				           setupDial1.setBounds(200,100,220,470);
				           setupDial1.setVisible(true);	           
				        }catch (Exception setupEx) { 
				        	System.out.println("in 'SpecialCode', exception setupEx is:  "+setupEx); 
				        	System.out.println("Unable to show the skip code dialog screen"); 
				        	myDialog = new showDialog(getContentPane(),"Unable to show the special code screen. \n 23Error: "+ setupEx,true);
				        }
				  }

				  /**
     * retrieves the column number of the specified column header name.
     * @param headerS the name of the column header to match.
     * @return -1 if the column can not be found, else the column number.
     */
    int getHonorColNumByHeadName(String headerS){
        // Searches the model's column names, so the view's column order does not matter; a blank
        // name, an empty model or any error also gives -1, which callers pass straight to
        // getValueAt.
        try{
            if(headerS == null){ headerS = "";}
            headerS = headerS.trim();
            if(!headerS.equals("")){
                try{
                    if(myTable.getModel().getColumnCount() > 0){
                        String nextHeaderS = "";
                        for(int nextCol = 0; nextCol < myTable.getModel().getColumnCount(); nextCol++){	
                            nextHeaderS = myTable.getModel().getColumnName(nextCol);
                            if(nextHeaderS == null){ nextHeaderS = "";}
                            nextHeaderS = nextHeaderS.trim();
                            if(nextHeaderS.equals(headerS)){
                                return nextCol;
                            }
                        }
                        System.out.println("No matching column was found in method 'getHonorColNumByHeadName' of 'scHonorUpdate', returning -1:");
                        return -1;
                    }else{
                        return -1;
                    }
                }catch(Exception ee1){
                    System.out.println("Unable to process the HeaderTable in method 'getHonorColNumByHeadName' of 'scHonorUpdate', returning -1:\n exception is:\n\n"+ee1.toString());
                    return -1;
                }
            }else{
                return -1;
            }
        }catch(Exception ee){
            System.out.println("Unable to get the column number in method 'getHonorColNumByHeadName' of 'scHonorUpdate', returning -1:\n\nexception is:\n\n"+ee.toString());
            return -1;
        }
    }


  /**
   * Drops the references held by the frame before it is disposed; after it, handlers that read
   * these fields would throw, so it must be the last step of closing.
   */
  void closeall(){
	  try{
		  
		// Each reference is set to null one by one, and the boolean fields are reset to their
		// starting values.
		dl = null; 
		mutil = null; 
		cutil = null; 
		lastschfromS = null; 
		lastschtoS = null; 
		lastgdfromS = null; 
		lastgdtoS = null;  
		undoV = null; 
		debugBool = false; 
		schchangedBool = false; 
		gdchangedBool = false; 
		contentPane = null; 
		master = null; 
		thisPane = null; 
		myTblHeadersV = null; 
		manualLoader = null; 
		schoolNumberS = null; 
	    schoolDistrictS = null; 
		Permit = null; 
		codeName = null; 
	    helpB = null; 
	    setupB = null; 
	    quitB = null; 
	    termsB = null; 
	    selallB = null; 
	    unselallB = null; 
	    undoB = null;
		code = null; 
		greenColor = null; 
		yellowColor = null; 
		panelbg = null; 
		pinkColor = null; 
		blueColor = null; 
		white = null; 
		black = null; 
		brightGreen = null; 
		gradeTO = null; 
		gradeFROM = null; 
		dateToC = null; 
		splitPane = null; 
		myProgNamePanel = null; 
		myTablePanel = null; 
		myPanel = null; 
		myButtonPanel = null; 
		codePanel = null; 
		codePanel2 = null; 
		myTblScroll = null; 
		codeScroll = null; 
		myTable = null; 
		codeTable = null; 
		dateFromS = null; 
		dateToS = null; 
		DEBUG = true; 
		ALLOW_COLUMN_SELECTION = true; 
		ALLOW_ROW_SELECTION = true; 
		tableSorter = null; 
		model = null; 
		one1 = null; 
		two = null; 
		three = null; 
		four = null; 
		five = null; 
		siteVectorV = null; 
		myTblModel = null; 
		 scFROM = null; 
		scTO = null; 
		dateTO = null; 
		dateFROM = null; 
		dateOut = null; 
		processLabel = null; 
		pbar = null; 
		processDialog = null; 
		setupDial = null; 
		setupDial2 = null; 
		processPanel = null; 
		processPanel2 = null; 
		myDialog = null; 
		setupDial1 = null; 
		hasKP = false; 
		  
	  }catch(Exception closeall){
		  closeall.printStackTrace();
	  }
  }
  
  /**
   * Reloads the school combos after the district changes, then tries to reselect the current
   * range.
   */
  void refreshschcombos(){
      try{
          Site();
          try{
              scToC.removeAllItems();
          }catch(Exception rold){rold.printStackTrace();}
          try{
              scFromC.removeAllItems();
          }catch(Exception rold){rold.printStackTrace();}                        
          for(int j =0; j<siteVectorV.size();j++){
              String p = siteVectorV.elementAt(j).toString();
             	StringTokenizer bracketTok = new StringTokenizer(p,"[");
            	int len = bracketTok.countTokens();
             	if (len == 1){
             		p = bracketTok.nextToken();
            		StringTokenizer bracketEndTok = new StringTokenizer(p,"]");
            		if (len == 1){
             			p = bracketEndTok.nextToken();
             		}
            			
            	}
              if(hasKP){			
                  if((schoolNumberS.equals("700")) || (p.equals(schoolNumberS))){
                    scToC.addItem(p);
                    scFromC.addItem(p);							
                  }
              }else{
            	  scToC.addItem(p);
                  scFromC.addItem(p);
              }
          }
          
          // A blank scFROM falls back to the user's original school, and scTO below does the same.
          try{
              if(!scFROM.equals("")){
                  scFromC.setSelectedItem(scFROM);
              }else{
                 scFromC.setSelectedItem(origschS);
              }
          }catch(Exception seldefnew){System.out.println("1 - in method 'refreshschcombos, exception seldefnew is:  "+seldefnew.toString());}
          
          try{
              if(!scTO.equals("")){
                  scToC.setSelectedItem(scTO);
              }else{
                  scToC.setSelectedItem(origschS);
              }
          }catch(Exception seldefnew){System.out.println("2 - in method 'refreshschcombos, exception seldefnew is:  "+seldefnew.toString());}
          
          scFromC.repaint();
          scToC.repaint();
      }catch(Exception refreschbox){
          System.out.println("in method 'refreshschcombos', exception refreschbox is:  "+refreschbox.toString());
          System.out.println("was trying to fresh the school box since the user");
          System.out.println("changed the year or district");
      }
  }
  
  /**
   * Reads the distinct districts from sponsor in sorted order; any failure shows a message and
   * returns what was read so far.
   */
  Vector getDists(){
      Vector distV = new Vector(1,1);
      try{
          String queryS = "select distinct spdistrict from sponsor order by spdistrict";
          ResultSet resSysfileRS = null;
          PreparedStatement dPS = null;
          try {
              dPS = dl.prepareStatement(queryS,false);
              resSysfileRS = dPS.executeQuery();
          } catch(Exception rsEx) {
              myDialog = new showDialog(thisPane,"Unable to get districts from file sysfile.\nProblem with the query.\nContact your system administrator !!!");
              System.out.println("rsEx is: "+rsEx+ " - in 'getDists'");
              System.out.println("queryS is: "+queryS);
              return distV;
          }
          
          try{
              if((resSysfileRS != null) && (resSysfileRS.first())){
                  do {
                      String mDistS = resSysfileRS.getString("spdistrict");
                      if(mDistS == null){ mDistS = "";}
                      mDistS = mDistS.trim();
                      // Blank districts are left out of the list.
                      if(!mDistS.equals("")){
                          distV.addElement(mDistS);
                      }
                  } while (resSysfileRS.next());
              }
          }catch (Exception processRSEx) {
              myDialog = new showDialog(thisPane,"Unable to get districts for selection.\nContact your system administrator !!!");
              System.out.println("processRSEx is: "+processRSEx+ " - in 'getDists'");
          }
      } catch(Exception e) {
          myDialog = new showDialog(thisPane,"Unable to get district numbers.\nContact your system administrator !!!");
          System.out.println("Exception e is: "+e+ " in - getDists");
      }
      return distV;
  }
  
}
