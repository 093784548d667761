/*
 * Presents a full-screen Swing frame with a student table on the left and a counselor name list on
 * the right, and writes counselor names into student rows of table stu0001 through dlink. The
 * constructor checks access, then jbInit lays out the frame and opens an instruction dialog and a
 * modal setup dialog whose controls report to separate listener classes holding this frame. The
 * fields schoolYear, DistFROM, scFROM, scTO, gradeFROM, gradeTO and the gender flags hold the
 * setup choices, and both codeList and selectCounselor filter by them. codeList fills both tables.
 * Clicking a student's counselor cell marks it "x", and clicking a counselor name then runs
 * selectCounselor, which saves that name for every marked row right away. origCounHM keeps each
 * student's saved counselor so that removing a mark can restore it.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.getCurrYear;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.GetYears;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.personnel.pePersonnelFunctions;
import pams.ui.UIButton;

// Assigns counselors to the students of the selected schools.
public class stCounselorLoader extends JFrame implements TableColumnModelListener, 
TableModelListener, MouseListener {
	
	/**
	 * Maps a trimmed student id to the counselor value last read from the database or last saved
	 * by selectCounselor. specialList rebuilds it for each listing. The student selection listener
	 * reads it to restore a cell when its "x" mark is removed.
	 */
	HashMap   origCounHM = new HashMap();
	
	DataLink                    dl=null;
	JSplitPane                  splitPane;
	/**
	 * Model behind the current counselor list; createSkipTable replaces it on every rebuild.
	 * tableChanged compares the event source with this field to recognise edits to the counselor
	 * list.
	 */
	stSpecialTableModel2         codeModel;
	JPanel                      contentPane;
	Master                      master;
	Frame                       thisFrame;
	Container                   thisPane;
	/**
	 * Setup dialog combo boxes. setup() creates new ones each time it runs, so any reference to an
	 * older combo points to a dialog that is no longer shown.
	 */
	JComboBox  year, distFromC, scFromC, scToC;
	
	/**
	 * Fixed palette used by panels, dialogs and cell renderers. panelbg is the background of the
	 * frame, the setup dialog and the instruction dialog.
	 */
	Color                       greenColor = new Color(204, 255, 204);
	Color                       yellowColor = new Color(250, 251, 206);
	Color                       panelbg= new Color(102, 153, 153);
	Color                       pink= new Color(254, 82, 212);
	Color                       red;
	Color                       blueColor = new Color(204, 255, 255);
	Color                       white = new Color(255, 255, 255);
	Color                       black = new Color(0, 0, 0);
	Color                       brightGreen = new Color(0, 204, 51);
	JTextField                  dateToC;
	
	JPanel                      myProgNamePanel = new JPanel();
	JPanel                      myTablePanel= new JPanel(new GridLayout(1,1));
	JPanel                      myButtonPanel = new JPanel();
	JPanel                      codePanel= new JPanel(new GridLayout(1,1));
	JPanel                      codePanel2= new JPanel();
	JScrollPane                 myTblScroll = new JScrollPane();
	JScrollPane                 codeScroll = new JScrollPane();
	JTable                      myTable = new JTable();
	JTable                      codeTable = new JTable();
	JLabel                      processLabel;
	JProgressBar                pbar= new JProgressBar();
	/**
	 * processDialog is the progress window from showProcessingMsg. setupDial is the modal setup
	 * dialog, and getStus and getStus2 also use it as the parent of their error dialogs.
	 * setupDial2 holds the instructions. PopupDial is the reminder for adding a name, and each new
	 * click on the counselor list closes it.
	 */
	JDialog                     processDialog, setupDial,setupDial2, PopupDial, setupDial1 = new JDialog();
	JPanel                      processPanel, processPanel2;
	
	/**
	 * schoolYear and the other selection fields below hold the current setup choices. Every query
	 * built in getSite, District, Site, codeList and selectCounselor reads them at the moment it
	 * runs.
	 */
	String                      dateFromS, dateToS, schoolYear, origYearS="";
	/**
	 * SkipCodeNo is the counselor name that selectCounselor writes. It comes from the selected
	 * counselor row, or is set to an empty string by the Set Blank button.
	 */
	String gradeTO, gradeFROM, SkipCodeNo; 
	String                      schoolNumberS="", schoolDistrictS="";
	/**
	 * Permit is the access type returned by secadd, or "RW" when no security check applies. The
	 * value "NA" stops the constructor before the frame is built.
	 */
	String                      Permit="", codeName, test="", test2="";
	String                      scFROM="",  scTO="";
	String                      DistFROM="", dateTO, dateFROM, dateOut, setup="";
	int                         screenHeight, screenWidth, count=0;
	/**
	 * maleFlag and femaleFlag narrow the student query to one gender. setup() resets both to
	 * false, and codeList gives maleFlag priority if both are set.
	 */
	boolean                     localflag=false,  centralflag=false, maleFlag=false, femaleFlag=false;
	private boolean DEBUG = true;
	private boolean ALLOW_COLUMN_SELECTION =true;
	private boolean ALLOW_ROW_SELECTION = true;
	private boolean hasKP=false;
	private manualReader manualLoader = new manualReader();
	
	
	/**
	 * A single field shared by both tables. It holds whichever sorter createSkipTable or
	 * createEditableTable built most recently.
	 */
	TableSorter                 tableSorter;
	TableModel                  model;
	stSpecialTableModel  myTblModel;
	UIButton                     helpB, setupB, quitB, termsB, printB, selectallB;
	showDialog                   myDialog;
	/**
	 * myTblHeadersV holds the four student column titles, which also fix the column count of the
	 * student model. code holds twenty one-cell blank rows, so the counselor pane has rows before
	 * any setup has run.
	 */
	Vector                       myTblHeadersV= new Vector(1,1), code= new Vector(1,1), districtVectorV, siteVectorV;
	GetYears gy = new GetYears();
	
	/**
	 * Every query and update in this class goes through this link, which is built from the Master
	 * connection in the constructor.
	 */
	private  DataLink dlink = null;
	
	
	
	/**
	 * Stores the master, opens the data link and decides the access level before building
	 * anything. The early return for a denied user means jbInit never runs, so the frame is never
	 * laid out or shown.
	 */
	public stCounselorLoader(Master m) {
		thisFrame=this;
		thisPane = this.getContentPane();
		this.master=m;
		dlink = new DataLink(master); 
		
		// A "Y" in master.pk triggers the secadd lookup. That lookup supplies the permission and
		// the user's own school and district, and scFROM starts out as that school.
		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP=true;
			secadd thisAdd = new secadd(m,"Stu Master", "Counselor Loader Testing");
			Permit=thisAdd.passType;
			schoolNumberS=thisAdd.schoolNumberS;
			schoolDistrictS=thisAdd.schoolDistrictS;
			
			scFROM=schoolNumberS;
			// If the Permit is NA, access will not be permitted. 
			if(Permit.equals("NA")) {
				// The denial message is a separate undecorated-size window at fixed coordinates.
				// Its listener receives this frame so that closing the message can act on it.
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new StCounselorLoaderMessWindowListener(this));
				messWindow.setBounds(150,250,500,50);
				messWindow.setVisible(true);
				return;
			}
		}
		else{
			// Without the pk check, the user gets full read-write access.
			Permit="RW";
		}
		// Gets the current year.
		 
		getCurrYear gy = new getCurrYear(master.getConnection());
	    // The current year from getCurrYear is stored trimmed, and a null result becomes an empty
	    // string so later string calls cannot fail on it.
	    origYearS = gy.getDate();
	    gy = null;
	    
	    if(origYearS == null)
	    {
	    	origYearS = "";
	    }
	    
	    origYearS = origYearS.trim();
		// A failure while building the layout is only printed, so the frame can be left partly
		// built.
		try {jbInit();}
		catch(Exception e) {e.printStackTrace();}
	}

	/**
	 * Sizes the frame to the whole screen, builds the name, table and button panels inside a split
	 * pane, and then shows the frame. Only after that does it open the instructions and the setup
	 * dialog. The frame must be visible first because setup() opens a modal dialog owned by it and
	 * blocks until that dialog closes.
	 */
	private void jbInit() throws Exception {
		
		screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		setSize(screenWidth, screenHeight);
		getContentPane().setBackground(panelbg);
		//	creates the column header names for the Student Table Master Table
		String[] headers = {"Sidno","Student Name","Gd","Counselor"};
		for (int i = 0; i < headers.length;i++) {
			myTblHeadersV.addElement(headers[i]);
			}
		// Each placeholder row is a one-element Vector, the row shape stSpecialTableModel2 is
		// given everywhere in this class.
		for(int i=0;i <20;i++){
			Vector holding = new Vector(1,1);
			holding.add("");
			code.add(holding);
		
			}
		createSkipTable(code,1,codePanel);
		//creates the Button Panel.
		setButtons();	
		myTablePanel.setBackground(panelbg);
		
		//creates the Program Name Panel.
		JLabel nameL = new JLabel("Load Counselors Testing", SwingConstants.LEADING);
		myProgNamePanel.add(nameL);
		myProgNamePanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
		
		// The first title is built before any district is chosen. getSite therefore usually finds
		// no sponsor row and shows scFROM, the user's school or an empty string.
		String dateOut = getLDate();
		String currentName = getSite();
		setTitle("Load Counselors Testing"+ "                          Site: "+
				currentName + "              Date: "+ dateOut + 
				"        stCounselorLoader"+ "         Version:"+ getVersion());
		
		myTablePanel.add(myTblScroll);
		myTablePanel.setBackground(panelbg);
		myTblScroll.getViewport().add(myTable,null);
      	splitPane= new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,myTablePanel, codePanel);
      	
      	// Determines the Default position of the Split
      	int divlocI=500;
      	if (screenWidth > 800) divlocI = screenWidth - 250;
      	splitPane.setDividerLocation(divlocI);
      	splitPane.setOneTouchExpandable(true);

		getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
		getContentPane().add(splitPane, BorderLayout.CENTER); 
		getContentPane().add(myButtonPanel,BorderLayout.SOUTH);
		
        // These calls must stay in this order. createBlankTable replaces the placeholder student
        // table, instruction() opens a non-modal dialog, and setup() then blocks in its modal
        // dialog.
        this.setVisible(true);
        createBlankTable(0);
        instruction();
        setup();
        // Closing the window only disposes this frame. The frame's default close operation is
        // changed later by showProcessingMsg, but this listener still runs on every close request.
        this.addWindowListener(new WindowAdapter() {
        	public void windowClosing(WindowEvent e) {
        		thisFrame.dispose();
           }
        });
 
    }
	
	
	/**
	 * Rebuilds the counselor list from tablesInfoV, a Vector of one-element row Vectors, and swaps
	 * the new scroll pane into panelP. Row 0 is expected to be the blank row. The mouse handler
	 * here and tableChanged both treat row 0 as the place for clearing or typing a name, and a
	 * click on any other row as choosing that name.
	 */
	void createSkipTable(Vector tablesInfoV, int type, JPanel panelP) {
		try {
			// The previous scroll pane is removed first, so repeated rebuilds do not stack tables
			// in the panel.
			try{  panelP.remove(codeScroll);} catch(Exception scroll){System.out.println("Code error: "+scroll);}
			Vector itemsHeadersV = new Vector(1,1);
			String[] headers = {"Counselor Names"};
			for(int i =0;i < headers.length;i++) {
				itemsHeadersV.addElement(headers[i]);
			}
			codeModel = new stSpecialTableModel2(tablesInfoV, itemsHeadersV);
        	tableSorter = new TableSorter(codeModel);
        	// A new JTable is created on every call, so the listeners registered below belong only
        	// to the new table and do not pile up across rebuilds.
        	codeTable = new JTable(tableSorter);
        	codeTable.getTableHeader().setReorderingAllowed(true);
        	codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        	tableSorter.addMouseListenerToHeaderInTable(codeTable);
        	TableColumnModel colmodel = codeTable.getColumnModel();
        	ListSelectionModel selectionModel = codeTable.getSelectionModel();
        	codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        	
        	codeScroll = new JScrollPane(codeTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        	setColumnSizes2();
        	int mode = ListSelectionModel.SINGLE_SELECTION;
        	codeTable.setSelectionMode(mode);
        	
        	// Registering this frame here lets tableChanged catch a name typed into row 0 of the
        	// new list.
        	codeTable.getModel().addTableModelListener(this);
       		codeTable.addMouseListener(this);
        	codeTable.addMouseListener(new MouseAdapter() {
        	 	 // Each press first closes any open reminder. A press on row 0 opens a small Set
        	 	 // Blank / Add New chooser. A press on a later row goes straight to
        	 	 // selectCounselor(true), which saves that row's name for every marked student.
        	 	 public void mousePressed(MouseEvent me) {
        	   		try {// This will close an existing Dialog Screen.
        	   			try { if (PopupDial != null) { PopupDial.setVisible(false); PopupDial.dispose();}}
        	           		catch(Exception closeoldp) { closeoldp.printStackTrace();}
        	   		// Row 0 is the blank row at the top of the counselor list.
        	   		if (codeTable.getSelectedRow() == 0 )
        	   			{
        	   				final JDialog blankD = new JDialog();
        		    		Container container = blankD.getContentPane();
        		    		blankD.setLayout(new BorderLayout());
        		    		blankD.setBackground(yellowColor);
        		    		
        		    		JPanel  buttonPanel= new JPanel(new FlowLayout(FlowLayout.CENTER));
        		    		buttonPanel.setBackground(yellowColor);		 
        		    		final UIButton blankB = new UIButton("Set Blank");	    		
        		    		final UIButton addB = new UIButton("Add New");	    		
        		    		buttonPanel.add(blankB);
        		    		buttonPanel.add(addB);
        		    		container.add(buttonPanel, BorderLayout.SOUTH);	            	   
        		    		blankD.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        		    		blankD.setBounds(245, 250, 350,55);
        		    		blankD.setVisible(true);
        		    		blankD.toFront();
        		    		
        		    		// Add New closes the chooser, shows a non-modal reminder and opens
        		    		// cell (0,0) for editing. The name the user types there then reaches
        		    		// tableChanged, which adds it to the list in order.
        		    		addB.addActionListener(new java.awt.event.ActionListener() {
                    			public void actionPerformed(ActionEvent e) {
                    			
                    				System.out.println("You clicked addB");
                    				blankD.dispose();
                    				PopupDial = new JDialog(stCounselorLoader.this , "Reminder Box", false);
                   	      			PopupDial.setBackground(Color.red);
                   	      			Container tempCont = PopupDial.getContentPane();
                   	      		 	tempCont.setBackground(Color.red);
                   	      		 	PopupDial.setBackground(Color.red);
                   	      			JPanel panel55 = new JPanel();
                   	      			panel55.setBackground(Color.red);
                   	      			panel55.setLayout(new GridLayout(9,1));
                   	      			JLabel rulehead1 = new JLabel(" STEPS  FOR  ASSIGNING  A  NEW  COUNSELOR  NAME ");
                   	      			JLabel rulehead2 = new JLabel(" NOT  INCLUDED  IN  THE   LIST: ");
                   	      			JLabel rule = new JLabel(" STEP 1: TYPE  IN  THE  NEW  COUNSELOR  NAME  IN  THE ");
                   	      			JLabel rule0 = new JLabel("                 FIRST  ROW  OF  COUNSELOR  TABLE  LIST. ");
                   	      			JLabel rule1 = new JLabel(" STEP 2: HIT  ENTER.  FIND THE TEACHER IN THE LIST.  ");
                   	      			JLabel rule2 = new JLabel(" STEP 3: CLICK  ON  THE  STUDENT  COUNSELOR  COLUMN  ");
                   	      			JLabel rule3 = new JLabel("                 WHERE  YOU  WANT  TO  ADD  THE  NEW  NAME.  ");
                   	      			JLabel rule4 = new JLabel(" STEP 4: NOW  CLICK  ON  THE  NEW  NAME  YOU  JUST  ");
                   	      			JLabel rule5 = new JLabel("                 ENTERED IN THE COUNSELOR TABLE.");
                   	      			
                   	      			rulehead1.setForeground(Color.orange);
                   	      			rulehead2.setForeground(Color.orange);
                   	      			rule.setForeground(blueColor);
                   	      			rule0.setForeground(blueColor);
                   	      			rule1.setForeground(blueColor);
                   	      			rule2.setForeground(blueColor);
                   	      			rule3.setForeground(blueColor);
                   	      			rule4.setForeground(blueColor);
                   	      			rule5.setForeground(blueColor);
                   	      			
                   	          		panel55.add(rulehead1);
                   	          		panel55.add(rulehead2);
                   	      			panel55.add(rule);
                   	      			panel55.add(rule0);
                   	      			panel55.add(rule1);
                   	      			panel55.add(rule2);
                   	      			panel55.add(rule3);
                   	      			panel55.add(rule4);
                   	      			panel55.add(rule5);
                   	      		
                   	      			tempCont.add(panel55, BorderLayout.CENTER);
                   	      			tempCont.setBackground(Color.red);
                   	      			PopupDial.setBounds(75,80,350,350);
                   	      			PopupDial.setVisible(true);
                   	      			PopupDial.toFront();
                   	      			codeTable.requestFocus();
                   	      			// Editing starts on the blank top row because tableChanged
                   	      			// only reacts to changes while row 0 is selected.
                   	      			codeTable.editCellAt(0, 0);
                    			}
                    		});
        		    		
        		    		// Set Blank empties SkipCodeNo and passes false so selectCounselor
        		    		// keeps that empty value instead of reading the selected row. Every
        		    		// marked student's counselor is then saved as empty.
        		    		blankB.addActionListener(new java.awt.event.ActionListener() {
                    			public void actionPerformed(ActionEvent e) {
                    				blankD.dispose();
        			    			SkipCodeNo = "";
        			    			selectCounselor(false);  			    		
                    			}
                    		});
        		    		
        	   			}//(codeTable.getSelectedRow() == 0 )
        	   			else if (codeTable.getSelectedRow() > 0)
        	   			{
        	   				selectCounselor(true);
        	   				
        	   			}
        	   		}catch (Exception setupEx) {
            			System.out.println("in 'PopupDialog', exception setupEx is:  "+ setupEx);
            			System.out.println("Unable to show the Popup dialog screen");
        	   		}
        	   	}//mousePressed    
        	    }// MouseAdapter
        	   );// addMouseListener
		// The panel is revalidated after the swap so the new scroll pane is laid out and painted.
		panelP.add(codeScroll,null);
      	panelP.setBackground(panelbg);
      
      	panelP.repaint();
      	panelP.revalidate();
			
		} catch(Exception e) {
			System.out.println("SkipTable Error"+ e.toString());
		}
		
	}
	/**
	 * Only i == 0 builds anything. It shows a student table of two rows with four empty cells
	 * each, one cell per header, and is used to clear the listing before setup runs. For any other
	 * value the rows stay empty and no table is built.
	 */
	void createBlankTable(int i) {
		try {
			Vector colsV = new Vector(1,1);
			Vector cols2V = new Vector(1,1);
			Vector tableV = new Vector(1,1);
			if (i==0) {
				for(int y=0;y < myTblHeadersV.size(); y++) { 
					colsV.addElement("");
					cols2V.addElement("");
				}
			}
			tableV.addElement(colsV);
			tableV.addElement(cols2V);
			if (i==0) createEditableTable(tableV);
		}
		catch (Exception clearScnEx) {
			System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  "+ clearScnEx);
		}
	}

	
	/**
	 * Replaces the student table with a new model over tablesInfoV. Each row is a Vector of id,
	 * name, grade and counselor, matching myTblHeadersV. It also retitles the frame and attaches
	 * the listener that toggles the "x" mark in column 3.
	 */
	void createEditableTable(Vector tablesInfoV) {
		try {	
			// The old scroll pane is removed before the new table is built, so a failed rebuild
			// leaves an empty panel rather than two tables.
			try{  myTablePanel.remove(myTblScroll);} catch(Exception scrollRmEx){}
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();
			myTblModel = new stSpecialTableModel(tablesInfoV, myTblHeadersV);
        	tableSorter = new TableSorter(myTblModel);
        	myTable = new JTable(tableSorter);
         	myTable.getTableHeader().setReorderingAllowed(false);
        	myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        	tableSorter.addMouseListenerToHeaderInTable(myTable);
        	TableColumnModel colmodel = myTable.getColumnModel();
        	ListSelectionModel selectionModel = myTable.getSelectionModel();
        	
        	// This must run after myTable is replaced, because setColumnSizes reads the column
        	// model of the current myTable.
        	setColumnSizes(0);

        	
        	
        	// The title is rebuilt from the current selection fields each time, so after setup it
        	// shows the chosen site's sponsor name.
        	String currentName = getSite();
        	System.out.println("current site name"+currentName);
        	setTitle("Update New Counselor Names"+ "      Site: "+ 
        			currentName+ "           Date: "+ getLDate() + 
        			"        stCounselorLoader"+ "      Version:"+ getVersion());
        	
        		
        	
        	// creates the name of the Program and Schools Name
        	JLabel nameL = new JLabel("Update New Counselor Names",SwingConstants.LEADING);
        	myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);
			myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        	int mode = ListSelectionModel.SINGLE_SELECTION;
        	myTable.setSelectionMode(mode);
        	
        	if (ALLOW_ROW_SELECTION) { // true by default
        		model = myTable.getModel();
        		model.addTableModelListener(this);
            	ListSelectionModel rowSM = myTable.getSelectionModel();
            	// Selecting a cell in column 3 toggles the mark. Any value other than "x" becomes
            	// "x". An "x" turns back into the value stored in origCounHM for that id, or into
            	// an empty string when the id is not in the map. For example, a cell holding
            	// "SMITH J." becomes "x" on one click and goes back to "SMITH J." on the next.
            	rowSM.addListSelectionListener(new ListSelectionListener() {
            		public void valueChanged(ListSelectionEvent e) {
            			//Ignore extra messages.
            			if (e.getValueIsAdjusting()) return;
            			ListSelectionModel lsm = (ListSelectionModel)e.getSource();
            			if (lsm.isSelectionEmpty()) 
            				System.out.println("No rows are selected.");
            			else {
            				int selectedRow = lsm.getMinSelectionIndex();
            				int colu= myTable.getSelectedColumn();
            				int row = myTable.getSelectedRow();
            				// Only column 3, the counselor column, toggles. Selecting the id, name
            				// or grade cells changes nothing.
            				if(colu == 3)
            				{	
            					String curvalS = myTable.getModel().getValueAt(row,3).toString();
            					if(curvalS == null)
            					{
            						curvalS = "";
            					}
            					curvalS = curvalS.trim();
            					String tsidnoS = myTable.getModel().getValueAt(row,0).toString();
            					if(tsidnoS == null)
            					{
            						tsidnoS = "";
            					}
            					tsidnoS = tsidnoS.trim();
            					
            					// The new value is written back through the table's model, which
            					// fires a model event that reaches tableChanged. tableChanged
            					// ignores it because the source is not the counselor model.
            					if(curvalS.equals("x"))
            					{
            						if(origCounHM != null && origCounHM.containsKey(tsidnoS))
            						{
            							String origvalS = origCounHM.get(tsidnoS).toString();
            							if(origvalS == null)
            							{
            								origvalS = "";
            							}
            							origvalS = origvalS.trim();
            							myTable.getModel().setValueAt(origvalS, row, 3);
            						}
            						else
            						{
            							myTable.getModel().setValueAt("", row, 3);
            						}
            					}
            					else
            					{
            						myTable.getModel().setValueAt("x", row, 3);
            					}
        					}
            			}
            		}
            	});
        	}
            myTablePanel.add(myTblScroll);
            myTablePanel.revalidate();
            myTablePanel.repaint();  
		} catch(Exception allEx) {
			System.out.println("in 'createEditableTable354', exception allEx is: "+ allEx);
		}
	}
	/**
	 * Gives each of the four student columns its own colour renderer, tooltip and width limits,
	 * taken by position from the arrays below. For example, column 1 (Student Name) gets a blue
	 * background, a 20 px minimum, a 220 px maximum and a 200 px preferred width. The arrays
	 * assume exactly four columns, and any exception is only printed.
	 */
	public void setColumnSizes(int i) {
	    try {
	      TableColumn column = null;
	      Component comp = null;
	      int headerWidth = 0;
	      int cellWidth = 0;
	      int numCols = myTable.getModel().getColumnCount();
	      
	      // The columns are first fitted to the table's width, then the loop sets fixed widths
	      // that replace the fitted ones.
	      myTable.sizeColumnsToFit(0);
	      // Loop through all columns.
	      for (int ii = 0; ii < numCols; ii++) {
	        column = myTable.getColumnModel().getColumn(ii);
	        // A missing column ends the method and leaves the columns with whatever settings they
	        // already had.
	        if (column == null) return; // To prevent null pointer errors.

	        // Set the renderers and column widths.
	        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[4];
	      	Color[] color = { 
	      			blueColor, blueColor, 
	      			greenColor, yellowColor
	      	};
	      	String[] toolTip = {
	      			"Student ID Number ","Student Name", 
	      			"Grade", "Counselor"
	      			};
	        for (int x = 0; x < 4; x++){ 
	        	render[x] = new DefaultTableCellRenderer();
	        	render[x].setBackground(color[x]);
	        	render[x].setToolTipText(toolTip[x]);
	        }
	        int[] minArray = {
	        		10, 20, 20, 20};
	        int[] maxArray = {
	        		200, 220, 50, 600};
	        int[]preArray = { 
	        		70, 200, 30, 200};
	        for(int j=0;j<4;j++){
	        	column = myTable.getColumnModel().getColumn(j);
	        	column.setCellRenderer(render[j]);
	        	column.setMinWidth(minArray[j]); 
	        	column.setMaxWidth(maxArray[j]); 
	        	column.setPreferredWidth(preArray[j]); 
	        	column.setWidth(preArray[j]); 
	        }	        
	      }

	    } catch (Exception e) {
	      System.out.println("in setColumnSizes for myTable, Exception e is: "+ e);
	    }
	  }
	
	/**
	 * Opens a non-modal dialog with thirteen lines of instructions in a 13-row grid. Because it is
	 * non-modal, jbInit can continue straight into the modal setup dialog while the instructions
	 * stay on screen.
	 */
	void instruction() throws IOException{
		try{
			setupDial2 = new JDialog(this, "Instructions Box", false);
			setupDial2.setBackground(panelbg);
			Container tempCon = setupDial2.getContentPane();
			tempCon.setBackground(panelbg);
			setupDial2.setBackground(panelbg);
			JPanel panel9= new JPanel();
			panel9.setBackground(panelbg);
			panel9.setLayout(new GridLayout(13,1));
			JLabel rules = new JLabel("THIS PROGRAM SAVES TO THE STUDENT RECORD ");
			JLabel rules1 = new JLabel("AS SOON AS THE SELECTION IS PLACE IN THE CELL ");
			JLabel rules2 = new JLabel(" ");
			JLabel rules3 = new JLabel("YOU CAN ASSIGN A COUNSELOR TO THE BY CLICKING ON");
			JLabel rules4 = new JLabel("APPROPRIATE STUDENT CELL THEN SELECT THE  ");
			JLabel rules5 = new JLabel(" COUNSELOR NAME ASSOCIATED WITH IT.");
			JLabel rules6 = new JLabel(" ");
			JLabel rules7 = new JLabel("THE PROGRAM WILL DISPLAY ALL COUNSELORS  ");
			JLabel rules8 = new JLabel("PREVIOUSLY INSERTED INTO THE STUDENT RECORD.");
			JLabel rules9 = new JLabel(" ");
			JLabel rulesa = new JLabel("TO DELETE A COUNSELOR SELECT THE APPROPRIATE  ");
			JLabel rulesb = new JLabel("STUDENT NUMBER AND THEN CLICK THE BLANK LINE  ");
			JLabel rulesc = new JLabel("AT THE TOP OF THE COUNSELOR LIST. ");
			
		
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
			
			tempCon.add(panel9, BorderLayout.CENTER);
			tempCon.setBackground(panelbg);
			setupDial2.setBounds(50, 180, 350, 360);
			setupDial2.setVisible(true);
		}catch (Exception setupEx) {
			System.out.println("in 'ClubCodeDialog', exception setupEx is:  "+ setupEx);
			System.out.println("Unable to show the setup dialog screen");
			// If the dialog cannot be built, the error is printed and also shown to the user
			// through showDialog.
			myDialog = new showDialog(getContentPane(), "Unable to show the instructions screen. \n 23Error: "+ setupEx,true);
		}	
	}
	
	
	/**
	 * Builds and shows the modal setup dialog. The dialog offers the year, the district, a school
	 * range, a grade range, a gender choice, and Ok and Cancel buttons. The district and school
	 * lists are reloaded first for the current schoolYear. setVisible(true) at the end blocks
	 * until a listener closes the dialog.
	 */
	void setup() throws IOException {
		try {
			maleFlag=false; femaleFlag=false;
			setupDial = new JDialog(this, "Setup Box", true);
			setupDial.setBackground(panelbg);
			JLabel setup = new JLabel("          ");
			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new GridLayout(8,1));
			setupDial.setBackground(panelbg);
			 // These two calls must run before loadDistrict and loadSchool below, because they
			 // fill districtVectorV and siteVectorV, which the combo boxes are built from.
			 District();
			 Site();
			String dateOut = getLDate();
			System.out.println("districtvectorv"+ districtVectorV);
			
			JPanel panel1= new JPanel();
			panel1.setBackground(panelbg);
				
			JPanel panel2= new JPanel();
			panel2.setBackground(panelbg);
			
			JPanel panel3= new JPanel();
			panel3.setBackground(panelbg);
			
			JPanel panel4= new JPanel();
			panel4.setBackground(panelbg);
			
			JPanel panel5= new JPanel();
			panel5.setBackground(panelbg);
	
			JPanel panel88= new JPanel();
			panel88.setBackground(panelbg);
		
			JPanel panel89= new JPanel();
			panel89.setBackground(panelbg);			
	
				
			year = new JComboBox();
			distFromC = new JComboBox();
			scFromC = new JComboBox();
			scToC = new JComboBox();
			
			
			
	        //get the available years in the DB 
	        try{
	        
	            // first() confirms the year list has rows, and beforeFirst() then rewinds so that
	            // the while(next()) loop also adds the first year.
	            PamsData pd = SetupValue.getYears(new PCLDataLink(master.getConnection()));
	            if (pd.first()) {
	                pd.beforeFirst();
	                while (pd.next()) {
	                    year.addItem(pd.getString(0));
	                }
	            }
	        }catch(Exception e){
	            e.printStackTrace();
	        }
	        
	        // The listener is attached before the current year is selected. JComboBox fires an
	        // action event from setSelectedItem, so this initial selection also reaches the year
	        // listener.
	        year.addActionListener(new StCounselorLoaderYearListener(this));
	        // Select the current year.
	        year.setSelectedItem(master.getSA().getCurrentYear());
	        
	        JLabel yeare = new JLabel("SCHOOL YEAR:     ");
			yeare.setForeground(yellowColor);
			panel88.add(yeare);
			panel88.add(year);
			panel88.add(new Label("                                       "));
            
            
            // Both school combos get the same list, so the range can run from any loaded school to
            // any other.
            loadDistrict(distFromC);
            loadSchool(scFromC);
            loadSchool(scToC);
            
            // Item listeners are added only after the combos are filled. Adding the first item to
            // an empty combo selects it and would otherwise fire these listeners during loading.
            scFromC.addItemListener(new StCounselorLoaderScFromItemListener(this));
            
            scToC.addItemListener(new StCounselorLoaderScToItemListener(this));
            
            distFromC.addItemListener(new StCounselorLoaderDistFromItemListener(this));
            
			JLabel dis = new JLabel("DISTRICT FROM:         ");
			dis.setForeground(yellowColor);
			panel3.add(dis); 		
			panel3.add(distFromC);
	        
	        JLabel school = new JLabel("SCHOOL FROM:         ");
			school.setForeground(yellowColor);
			panel4.add(school); 		
			panel4.add(scFromC);
			
			JLabel to2 = new JLabel("     TO:     ");
			to2.setForeground(yellowColor);
			panel4.add(to2); 		
			panel4.add(scToC);
			panel4.add(new JLabel("        "));
			
			
			JLabel grad = new JLabel("INCLUDE GRADES:    ");
			grad.setForeground(yellowColor);
			panel2.add(grad);
			
			
			JLabel show3 = new JLabel("SHOW :           ");
			show3.setForeground(yellowColor);
			
			
			final JRadioButton all = new JRadioButton("  ALL  ", true);
			all.setBackground(panelbg);
			final JRadioButton male = new JRadioButton("  MALE  ");
			male.setBackground(panelbg);
			final JRadioButton female = new JRadioButton("  FEMALE  ");
			female.setBackground(panelbg);
			
			
			ButtonGroup group2 = new ButtonGroup();
			
			group2.add(all);
			group2.add(male);
			group2.add(female);
			
			female.addActionListener(new StCounselorLoaderFemaleListener(this));
			
			male.addActionListener(new StCounselorLoaderMaleListener(this));
			
			all.addActionListener(new StCounselorLoaderAllListener(this));
			
			panel5.add(show3);
			panel5.add(all);
			panel5.add(male);
			panel5.add(female);
			
			  // The grade codes run from "-1" and "00" through "12", with a leading empty choice.
			  // The defaults of "-1" through "12" cover every listed grade. codeList gives "-1" as
			  // the lower bound its own query form.
			  final String trans[] = {
				        "",
				     	"-1",
				     	"00",
					    "01", 
					    "02",
					    "03",
					    "04",
					    "05",
					    "06",
					    "07",
			            "08",
			            "09",
			            "10",
			            "11",
			            "12"
					   
				    };
			
			final JComboBox gradeFrom = new JComboBox();
			 for (int s =0; s < trans.length; s++) {
				 gradeFrom.addItem(trans[s]);
				 }
			 gradeFrom.setSelectedItem("-1");
			final JComboBox gradeTo = new JComboBox();
			 for (int s =0; s < trans.length; s++) {
				 gradeTo.addItem(trans[s]);
				 }
			 gradeTo.setSelectedItem("12");
			
			panel2.add(gradeFrom);
			JLabel to7 = new JLabel("   THRU:   ");
			to7.setForeground(yellowColor);
			panel2.add(to7);
			panel2.add(gradeTo);
			panel2.add(new Label("    "));
			
			
			JPanel southPanel = new JPanel();
    		southPanel.setBackground(panelbg);
			final UIButton okay = new UIButton("Ok");
			final UIButton cancel = new UIButton("Cancel");
			okay.setBackground(panelbg);
			cancel.setBackground(panelbg);
	    		
    		// The grade combos are local to this method, so the Ok listener receives them directly
    		// to read the chosen range.
    		okay.addActionListener(new StCounselorLoaderOkayListener(this, gradeTo, gradeFrom));
    		
    		cancel.addActionListener(new StCounselorLoaderCancelListener(this));
    		
    		
    		southPanel.add(okay);
    		southPanel.add(cancel);
    		
			tempCon.add(panel88);
			tempCon.add(panel3);
			tempCon.add(panel4);
			tempCon.add(panel2);
			tempCon.add(panel5);
			tempCon.add(panel89);
			tempCon.add(southPanel);
			tempCon.setBackground(panelbg);
			// Because the dialog is modal, this call does not return until the dialog is hidden or
			// disposed.
			setupDial.setBounds(440, 200, 340, 320);
			setupDial.setVisible(true);
		}catch (Exception setupEx) {
			System.out.println("in 'CounselorDialog', exception setupEx is:  "+ setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(getContentPane(), "Unable to show the counselor screen. \n 23Error: "+ setupEx,true);
		}	
}
// Gets the site name of the selected district and school.
	public String getSite(){
		String siteName ;
		ResultSet tmpRS = null;
		String query ="Select distinct spname from sponsor where spdistrict = '"+ sqlText(DistFROM) +"' "+ 
		"and spschool = '"+ sqlText(scFROM) +"' and spyear = '"+ sqlText(schoolYear) +"'";
		try {
			tmpRS = dlink.executeQuery(query, false);
			
		}
		catch (Exception io) {
			io.printStackTrace();
			System.out.println(query);
			System.out.println("Error at : "+ io);
			}
		
		try {
			if (tmpRS.first()) {
				siteName = tmpRS.getString("spname");
				siteName = siteName.trim();
			}
			else {
				siteName = scFROM;
			}
		}
		catch (Exception ei) {
			System.out.println("site name");
			siteName = scFROM;
			
		}
		return siteName;

	}
		
	// Loads the districts of the selected year.
	public void District () {
		
		String queryS = "select distinct spdistrict from sponsor "+ 
		"where spyear = '"+ schoolYear +"'";

		if (!master.getSA().getDistrict().equals("900")) {
			queryS += " and spdistrict='"+ master.getSA().getDistrict() +"'";
		}
		ResultSet tmpRS = getStus(queryS);
		districtVectorV = createDistrictList(tmpRS);
	}
	
	/**
	 * Lists distinct sponsor schools for schoolYear. When the master's district is not "900" the
	 * list is limited to that district, and further to the master's school unless that school is
	 * "700".
	 */
	public void Site() {
		
		String queryS = "select distinct spschool from sponsor "+ 
		"where spyear = '"+ schoolYear +"'";
		if (!master.getSA().getDistrict().equals("900")) {
			queryS += " and spdistrict='"+ master.getSA().getDistrict() +"'";
			if (!master.getSA().getSchool().equals("700")) {	
				queryS += " and spschool='"+ master.getSA().getSchool() +"'";
			}
		}
	
		ResultSet tmpRS = getStus(queryS);
		siteVectorV = createSiteList(tmpRS);
	}
	
	/**
	 * Works like Site(), except that the dist argument applies only when the master's district is
	 * "900". Otherwise the master's own district replaces it.
	 */
	public void Site(String dist) {
		
		
		String queryS = "select distinct spschool from sponsor "+ 
		"where spyear = '"+ schoolYear +"'";
		if (!master.getSA().getDistrict().equals("900")) {
			queryS += " and spdistrict='"+ master.getSA().getDistrict() +"'";
			if (!master.getSA().getSchool().equals("700")) {	
				queryS += " and spschool='"+ master.getSA().getSchool() +"'";
			}
		}
		else {
			queryS += " and spdistrict='"+ sqlText(dist) +"'";
			if (!master.getSA().getSchool().equals("700")) {	
				queryS += " and spschool='"+ master.getSA().getSchool() +"'";
			}
		}
	
		ResultSet tmpRS = getStus(queryS);
		siteVectorV = createSiteList(tmpRS);
	}
	
	/**
	 * Fills jc with the district values. Each entry of districtVectorV is a one-element Vector
	 * whose text has the form "[value]", and the tokenizers strip those brackets. For example,
	 * "[12]" gives the single token "12]" and then "12". An empty list sets the bound to -1, so
	 * the loop adds nothing.
	 */
	final void loadDistrict(JComboBox jc) {
		if (jc.getItemCount() > 0) {
			jc.removeAllItems();
		}
		int lenght;
		
		if(districtVectorV.size() == 1){
			lenght = 0;
		}
		else{
			lenght = districtVectorV.size()-1;
		}
			
		for(int i = 0; i <= lenght; i++) {
			String d = districtVectorV.elementAt(i).toString();
	        StringTokenizer str = new StringTokenizer(d, "[");
	        int len = str.countTokens();
	        
	        if (len == 1 || len == 2) {
	        	d = str.nextToken();
	            StringTokenizer str2 = new StringTokenizer(d, "]");
	            if (len == 1) {
	              d = str2.nextToken();
	            }
	      	}
			jc.addItem(d);
		}
	}
	
	/**
	 * Fills jc from siteVectorV with the same bracket stripping as loadDistrict. The brackets are
	 * removed only when splitting on "[" gives exactly one token. Otherwise the bracketed text is
	 * added as it stands.
	 */
	final void loadSchool(JComboBox jc) {
		if (jc.getItemCount() > 0) {
			jc.removeAllItems();
		}

		
		for (int j=0; j < siteVectorV.size(); j++) {
			String p = siteVectorV.elementAt(j).toString();
			StringTokenizer str3 = new StringTokenizer(p, "[");
			int len = str3.countTokens();
			
			if (len == 1) {
					p = str3.nextToken();
					StringTokenizer str4 = new StringTokenizer(p, "]");
					
					if (len == 1) {
						p = str4.nextToken();
					}
				}
			jc.addItem(p);
		}
	}
	
	/**
	 * Walks the result set from its first row and wraps each trimmed district, with null treated
	 * as an empty string, in a one-element Vector. A null result set, or one that cannot move to
	 * its first row, gives an empty list.
	 */
	Vector createDistrictList(ResultSet stusRS) {
		Vector returnV = new Vector(1,1);
		try {
			if (stusRS==null) return returnV;
			
			try  {stusRS.first();} 
			catch(Exception convertFirstEx) {
				System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  "+ convertFirstEx);
				return returnV;
			}
			if (stusRS.first()) {
				
				do {
					Vector colsV = new Vector(1,1);
					
					String dist= stusRS.getString("spdistrict"); 
					if(dist == null) dist = "";
					dist = dist.trim();
												
					colsV = new Vector(1,1);
					colsV.addElement(dist);	
					returnV.addElement(colsV);
				} while (stusRS.next()) ;
			}
		}
		catch (Exception convertRSEx) {
			System.out.println("Error 87: in 'createList', exception convertRSEx is:  "+ convertRSEx);
			myDialog = new showDialog(getContentPane(), "Unable to convert districts numbers. 4Error: "+ convertRSEx,true);
		}
		return returnV;
	}
	// Sets the column sizes of the counselor table.
	public void setColumnSizes2() {
	    try {
	      TableColumn column = null;
	      Component comp = null;
	      int headerWidth = 0;
	      int cellWidth = 0;
	      int numCols = codeTable.getModel().getColumnCount();
	      
	      codeTable.sizeColumnsToFit(0);
	      // Loop through all columns.
	      for (int ii = 0; ii < numCols; ii++) {
	        column = codeTable.getColumnModel().getColumn(ii);
	        if (column == null) return; // To prevent null pointer errors.

	        // Set the renderers and column widths.
	        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[2];
	      	Color[] color = { 
	      			greenColor
	      	};
	      	String[] toolTip = {
	      			"Counselor Names"
	      			};
	        for (int x = 0; x < 1; x++){ 
	        	render[x] = new DefaultTableCellRenderer();
	        	render[x].setBackground(color[x]);
	        	render[x].setToolTipText(toolTip[x]);
	        }
	        int[] minArray = {
	        		20};
	        int[] maxArray = {
	        		600};
	        int[]preArray = { 
	        		200};
	        for(int j=0;j<1;j++){
	        	column = codeTable.getColumnModel().getColumn(j);
	        	column.setCellRenderer(render[j]);
	        	column.setMinWidth(minArray[j]); 
	        	column.setMaxWidth(maxArray[j]); 
	        	column.setPreferredWidth(preArray[j]); 
	        	column.setWidth(preArray[j]); 
	        }	        
	      }

	    } catch (Exception e) {
	      System.out.println("in setColumnSizes2 for skipcode, Exception e is: "+ e);
	    }
	  }
	
	/**
	 * Builds the school list in the same way createDistrictList builds the district list, one
	 * trimmed spschool value per one-element Vector. A null or unreadable result set gives an
	 * empty list.
	 */
	Vector createSiteList(ResultSet stusRS) {
		Vector returnV = new Vector(1,1);
		try {
			if (stusRS==null) return returnV;
			
			try  {stusRS.first();} 
			catch(Exception convertFirstEx) {
				System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  "+ convertFirstEx);
				return returnV;
			}
			if (stusRS.first()) {
				
				do {
					Vector colsV = new Vector(1,1);
					
					String site= stusRS.getString("spschool"); 
					if(site == null) site = "";
					site = site.trim();
										
					colsV = new Vector(1,1);
					colsV.addElement(site);	
					returnV.addElement(colsV);
				} while (stusRS.next()) ;
			}
		}
		catch (Exception convertRSEx) {
			System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  "+ convertRSEx);
			myDialog = new showDialog(getContentPane(),"Unable to convert school numbers. 6Error: "+ convertRSEx,true);
		}
		return returnV;
	}
	
	/**
	 * Creates the six bottom buttons and their actions. Print, Setup, Quit, Help, Terms and Select
	 * All each act on the current tables or open another screen, and errors from help or terms are
	 * shown in a dialog.
	 */
	public void setButtons(){  
		 printB = new UIButton("Print", "Print table");
		 setupB = new UIButton("Setup", "Change setup options");
		 quitB = new UIButton("Quit","Quit this program");
		 helpB = new UIButton("Help","Get help for this program");
		 termsB = new UIButton("Terms", "Display terms of use");
		 selectallB = new UIButton("SelectAll", "Select all the rows");
		 
		 printB.setBackground(myButtonPanel.getBackground());
		 setupB.setBackground(myButtonPanel.getBackground());
		 quitB.setBackground(myButtonPanel.getBackground());
		 helpB.setBackground(myButtonPanel.getBackground());
		 termsB.setBackground(myButtonPanel.getBackground());
		 selectallB.setBackground(myButtonPanel.getBackground());
		 
		 myButtonPanel.add(printB);
		 myButtonPanel.add(setupB);
		 myButtonPanel.add(quitB);
		 myButtonPanel.add(helpB);
		 myButtonPanel.add(termsB);
		 myButtonPanel.add(selectallB);
		 printB.addMouseListener(this);
		 // Prints the current student table with its headers, the site name and the setup string.
		 // Any failure is silently ignored.
		 printB.addActionListener(new ActionListener() {
	         public void actionPerformed(ActionEvent e) {
	        	 try {
	        		new stPrintCounselor(myTable, myTblHeadersV,
	        				getSite(), "Student Counselor Assignments",
	        				"stCounselorLoader/stPrintCounselor", setup);
	        	 }	
	        	 catch(Exception eio) {}
	         }
		 		
		 });
	   	 	setupB.addMouseListener(this);
	   	 	// Clears the student table to the blank layout and reopens the setup dialog. The
	   	 	// counselor list is left as it was until the next listing replaces it.
	   	 	setupB.addActionListener(new ActionListener() {
	   	 		public void actionPerformed(ActionEvent e) {
	   	 			createBlankTable(0);
	   	 			try{
	   	 			setup();
	   	 			}catch(Exception ioe) {System.out.println("CreateBlankTable Error: "+ ioe);}
	   	 		}
	   	 	});
	   	 	quitB.addMouseListener(this);
	   	 	quitB.addActionListener(new ActionListener() {
	   	 		public void actionPerformed(ActionEvent e) {
	   	 			thisFrame.setVisible(false);
	   	 			thisFrame.dispose();
	   	 		}
	   	 	});
	   	 	helpB.addMouseListener(this);
	   	 	helpB.addActionListener(new ActionListener() {
	   		   public void actionPerformed(ActionEvent e) {
	   			  try {
	   				 setCursor(new Cursor(Cursor.WAIT_CURSOR));
	   				 ApplicationHelpScreen help = new ApplicationHelpScreen("stCounselorLoader"); 
	   				 setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	   			  }
	   			  catch(Exception helpEx) {
	   				  myDialog = new showDialog(thisPane, "Unable to access the Help Manual.\n 24Error: "+helpEx, true);
	   				  System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  "+ helpEx);
	   				  System.out.println("Unable to show the help program");
	   			  }
	   		   }
	   	});	
	   	 	termsB.addMouseListener(this);
	   	 	termsB.addActionListener(new ActionListener() {
	   		   public void actionPerformed(ActionEvent e) {
	   			  try {
	   				setCursor(new Cursor(Cursor.WAIT_CURSOR));
	   				new miscDoTerms();
	   				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	   			  }
	   			  catch(Exception termsEx) {
	   				 myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25Error: "+termsEx, true);
	   				 System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "+ termsEx);
	   				 System.out.println("Unable to run program 'miscDoTerms'");
	   			  }
	   		   }
	   	});	
	   	 	
	   	selectallB.addMouseListener(this);
	   	// Marks every student row with "x" in the model. Nothing is saved until a counselor name
	   	// is clicked, and rows with an empty id are skipped at that point.
	   	selectallB.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		for( int i = 0;i<myTable.getRowCount(); i++){
	        	 		myTable.getModel().setValueAt("x", i, 3);
	        			
				}
	  	        
	  		}
        });
	   	 	

				  
	   	 	myButtonPanel.setBackground(yellowColor);
	   	 	myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	   	 	// The panel's preferred height is fixed at 50 px, and its width follows the screen.
	   	 	myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
	}
	/**
	 * Builds the student query and the counselor query from the setup fields, then fills the
	 * student table first and the counselor list second. Each fill goes through its own list
	 * builder, which opens and closes a progress dialog. The centflag argument is overwritten with
	 * true before the counselor query runs.
	 */
	void codeList( boolean centflag) {
        String query = "";
        String query2="";
        boolean cenflag=centflag;
               
		 
		 query = "Select  stsidno, stlname, stfname, stmidname ";
		 query += ", stgrade,stcounselor";

		 // The students are limited to the year, the district and an inclusive string range of
		 // schools, and only to rows where stlcode or stldate is null.
		 query += " from stu0001 where styear = '";
	          query += sqlText(schoolYear) + "' and stdistrict = '" +
		 			sqlText(DistFROM) +"' and (stschool >= '" +
		 			sqlText(scFROM) + "' and stschool <='"+ sqlText(scTO) +"')";
			 query += " and (stlcode is null or stldate is null) and";
			 
	 		// When the range starts at "-1", the grade filter becomes stgrade = '-1' or between
	 		// '00' and the upper grade. AND binds tighter than OR, so "-1" through "05" selects
	 		// '-1' plus '00' to '05'. Any other start uses a plain string range. Both branches
	 		// open a parenthesis that the order-by line closes.
	 		if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
			 	query += " ((stgrade = '"+ sqlText(gradeFROM)+ "' or stgrade >='00' and stgrade <='"+ sqlText(gradeTO) +"')";
		 	}
		 	else {
		 		query += " (stgrade >='" + sqlText(gradeFROM) +
						"' and stgrade <= '" + sqlText(gradeTO) + "' ";
		 	}

		 	// At most one gender filter is added, and it sits inside the open grade group, so it
		 	// applies to every grade selected.
		 	if(maleFlag)
				query += " and stgender = 'M'";
		 	else if(femaleFlag)
				query += " and stgender = 'F'";
			 // This closing parenthesis ends the group opened by the grade clause. The order by
			 // last, first and middle name sets the order of the listing.
			 query += ") order by  stlname, stfname, stmidname, stgrade, stsidno";
		 cenflag=true;
		 
		 // Counselor candidates are personnel with no leave date and a null or blank leave reason.
		 // They must also have a pesitpos row for the formatted school year with a site in the
		 // range made from the district and school codes joined together, and an obj of 111, 112
		 // or 113. For example, district "01" and schools "100" to "200" give sites "01100" to
		 // "01200".
		 query2 = "select pelastname,pefirstname,pemiddlename from personalinfo where ";
		 query2 = query2 +"pedistrict >='"+ sqlText(DistFROM) +"'";
		 query2 =query2 +" and peleavedate is null and (peleavereason is null or btrim(peleavereason)";
		 query2 =query2 +" ='') and recnum in (select ref from pesitpos where schoolyr ='";
		 query2 =query2 + sqlText(pePersonnelFunctions.formatYear(schoolYear));
		 query2 =query2 + "' and site >='"+ sqlText(DistFROM)+ sqlText(scFROM) +"' and site <='"+ sqlText(DistFROM)+ sqlText(scTO) +"' and (obj";
		 query2 =query2 + " ='111' or obj ='112' or obj ='113')) order by pelastname,pefirstname,pemiddlename";
	           
	      	// The student table is filled before the counselor list. specialList also resets
	      	// origCounHM, which the counselor clicks that follow depend on.
	      	ResultSet tmpRS = getStus(query);
	      	
	      	Vector list = specialList(tmpRS);
	      	createEditableTable(list);
	      	
	      	 ResultSet tempcounselor = getStus2(query2, cenflag);
	      	 Vector counselorlist = specialList2(tempcounselor);
	      	 createSkipTable(counselorlist,1,codePanel);
	 }
	
	/**
	 * Converts the student rows into table rows of id, "LAST FIRST M.", grade and saved counselor.
	 * It also records each id's saved counselor in a fresh origCounHM. The row count comes from
	 * last() and getRow(), so the result set must be scrollable. A progress dialog counts the rows
	 * and is disposed after the last one.
	 */
	Vector specialList(ResultSet stusRS) { 
		Vector returnV = new Vector(1,1);
		origCounHM = new HashMap();
		try {
			if (stusRS==null) return returnV;
			
			try  {stusRS.first();} 
			catch(Exception convertFirstEx) {
				System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  "+ convertFirstEx);
				return returnV;
			}
			if (stusRS.first()) {
				
				String last1 , first1 ;
				String num = "";
				String sidno ,grade,mid;
				showProcessingMsg();
				stusRS.last();
				int rows = stusRS.getRow();
				pbar.setMaximum(rows);
				int procCounter = 1;
				stusRS.first();
				do  {
					processLabel.setText(" Processing record "+procCounter+" of "+rows);
					processPanel2.repaint();
					pbar.setValue(procCounter);
					// Painting the panel directly makes the bar update while the loop still holds
					// the event thread.
					processPanel.paint( processPanel.getGraphics());
					pbar.setStringPainted( true);
					procCounter++;								
					
					
					Vector colsV = new Vector(1,1);
					
					last1= stusRS.getString("stlname"); 
					if(last1== null || last1=="") last1 = "";
					last1 = last1.trim();
						
					first1= stusRS.getString("stfname"); 
					if(first1== null || first1=="") first1 = "";
					first1 = first1.trim();
					
					mid= stusRS.getString("stmidname"); 
					if(mid== null || mid=="") mid = "";
					mid = mid.trim();
					// A middle name longer than one character is cut to its initial followed by a
					// dot, so "Anne" becomes "A.". A single letter stays as it is.
					if (mid.length()>1) mid = mid.substring(0,1)+".";
					
					sidno= stusRS.getString("stsidno"); 
					if(sidno== null || sidno=="") sidno = "";
					sidno = sidno.trim();
					
					grade= stusRS.getString("stgrade"); 
					if(grade== null || grade=="") grade = "";
					grade = grade.trim();
					
					num= stusRS.getString("stcounselor"); 
					if(num==null || num=="") num = "";
					num = num.trim();
					
					
					colsV = new Vector(1,1);
					colsV.addElement(sidno);
					colsV.addElement(last1+" "+first1 +" "+mid);
					colsV.addElement(grade);
					colsV.addElement(num);
					returnV.addElement(colsV);
					
					// If an id appears twice, the later row's counselor replaces the earlier one
					// in the map.
					origCounHM.put(sidno, num);
					
				} while (stusRS.next()) ;
				processDialog.dispose();
			}
		}
		catch (Exception convertRSEx) {
			System.out.println("Error 39: in 'specialList', exception convertRSEx is:  "+ convertRSEx);
			myDialog = new showDialog(getContentPane(), "Unable to convert list information. 3Error: "+convertRSEx, true);
		}
		
		if(returnV == null)
		{
			returnV = new Vector(1,1);
		}
		
		// An empty listing also leaves origCounHM empty, so no stale ids survive from an earlier
		// listing.
		if(returnV.size() < 1)
		{
			origCounHM = new HashMap();
		}
		
		return returnV;
	}
	
	/**
	 * Converts the personnel rows into one-cell rows of "LAST FIRST M." and puts a blank row
	 * first. That blank row becomes row 0, which the mouse handler and tableChanged treat as the
	 * slot for clearing or adding a name. A null or empty result returns an empty list with no
	 * blank row.
	 */
	Vector specialList2(ResultSet stusRS) {
		Vector returnV = new Vector(1,1);
		try {
			if (stusRS==null) return returnV;
			
			try  {stusRS.first();} 
			catch(Exception convertFirstEx) {
				System.out.println("Error 38: in 'specialList2', exception convertFirstEx is:  "+ convertFirstEx);
				return returnV;
			}
			if (stusRS.first()) {
								
				String last1 , first1 ;
				String mid;
				Vector colsV= new Vector(1,1);
				
				// The blank row is added before the progress dialog opens, so it is present even
				// if the loop fails partway through.
				colsV.addElement("");
				returnV.addElement(colsV);
				showProcessingMsg();
				stusRS.last();
				int rows = stusRS.getRow();
				pbar.setMaximum(rows);
				int procCounter = 1;
				stusRS.first();
				do {
					
					processLabel.setText("Processing counselor record "+procCounter+" of "+rows);
					processPanel2.repaint();
					pbar.setValue(procCounter);
					processPanel.paint( processPanel.getGraphics());
					pbar.setStringPainted( true);
					procCounter++;
					colsV = new Vector(1,1);
					
					last1= stusRS.getString("pelastname"); 
					if(last1== null || last1=="") last1 = "";
					last1 = last1.trim();
						
					first1= stusRS.getString("pefirstname"); 
					if(first1== null || first1=="") first1 = "";
					first1 = first1.trim();
					
					mid= stusRS.getString("pemiddlename"); 
					if(mid== null || mid=="") mid = "";
					mid = mid.trim();
					if (mid.length()>1) mid = mid.substring(0,1)+".";
					
					
					colsV = new Vector(1,1);
					colsV.addElement(last1+" "+first1 +" "+mid);
					returnV.addElement(colsV);
					
				} while (stusRS.next()) ;
				processDialog.dispose();
				return returnV;
			}
		}
		catch (Exception convertRSEx) {
			System.out.println("Error 39: in 'specialList2', exception convertRSEx is:  "+ convertRSEx);
			myDialog = new showDialog(getContentPane(),"Unable to convert list information. 3Error: "+convertRSEx, true);
		}
		return returnV;
	}
	
	
	 /**
	  * Builds a new non-modal progress dialog on every call and replaces the shared pbar,
	  * processLabel and panel fields that the list builders update. It also sets this frame's
	  * default close operation to DO_NOTHING_ON_CLOSE, and the window listener from jbInit still
	  * disposes the frame when it is closed.
	  */
	 private void showProcessingMsg() {
      	 	processDialog = new JDialog(this,"Records", false);
      	 	Container tempCon = processDialog.getContentPane();
      	 	tempCon.setLayout( new BorderLayout());
      	 	processDialog.setSize( 300, 100);
      	 	Dimension frmSize = this.getSize();
      	 	// setBounds below replaces both this size and this centred location with a fixed 400
      	 	// by 100 window.
      	 	processDialog.setLocation((frmSize.width - 300) / 2,
                 (frmSize.height - 100) / 2);
      	    JPanel mainPanel = new JPanel( new BorderLayout());
      	 	tempCon.add( mainPanel, BorderLayout.CENTER);
      	 	processPanel = new JPanel( new GridLayout( 2,1));
      	 	processPanel2 = new JPanel( new GridLayout( 1,4));
      	 	pbar = new JProgressBar();
      	 	pbar.setMinimum(0);
      	 	pbar.setMaximum(500);
      	 	processLabel = new JLabel();
      	 	processLabel.setHorizontalTextPosition(JLabel.CENTER);
      	 	processLabel.setHorizontalAlignment(JLabel.CENTER);
      	 	processPanel2.add(processLabel);
      	 	processPanel.add( processPanel2);
      	 	processPanel.add(pbar);
      	 	mainPanel.add( processPanel, BorderLayout.CENTER);
   		  	processDialog.setResizable(false);
          	processDialog.setBounds(200, 300, 400, 100);
   		  	setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      	 	processDialog.setVisible(true);
    }
	/**
	 * Returns the current local date as a four-digit year, a two-digit month and a two-digit day,
	 * separated by hyphens, for the window titles.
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
	
	private String getVersion(){
		return " 08.01.11 ABC ";
	}
	
	// Doubles single quotes so a value can be placed inside a quoted SQL literal.
	private static String sqlText(String value) {
		// A null value stays null, which string concatenation turns into the text null. For
		// example, O'Neil becomes O''Neil.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Runs a query through dlink and returns the result set already on its first row when it has
	 * rows. It returns null when the query throws or finds nothing, so callers treat null as an
	 * empty result. If first() itself throws, a no-records dialog opens over setupDial.
	 */
	ResultSet getStus(String query){
		ResultSet myRS = null;
		try {
			String newQuery = query;
			try {
				myRS = dlink.executeQuery(newQuery,false);
				
			}
			catch(Exception rsEx) {
				System.out.println("Error 9: in 'getStusRS', rsEx is: "+ rsEx);
				System.out.println("queryS in getStus2 is: "+ newQuery);
				return null;
			}
			try  {
				if (myRS.first()) {
					return myRS;
				}
			} 
			catch(Exception processRSEx) {
				System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "+ processRSEx);
				String msg = "ERROR - No records were found for:\n\n";
				myDialog = new showDialog(setupDial.getContentPane(), msg, true);
				return null;
			}
		}
		catch (Exception RSEx) {
			System.out.println("in 'getStus', exception RSEx is:  "+ RSEx);
			myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: "+ RSEx, true);
			return myRS;
		}
		String msg = "No records were found for:\n\n";
		return null;
	}
	/**
	 * Runs the counselor query and returns the result set on its first row when it has rows. When
	 * the query fails or finds nothing it returns null, so specialList2 produces an empty
	 * counselor list. Both branches print a console note when no rows come back.
	 */
	ResultSet getStus2(String query2, boolean centflag){
		ResultSet myRS = null;
		String newQuery = query2;
		boolean flag = centflag;
		if(flag){
			try {
				myRS = dlink.executeQuery(newQuery,false);
				if(!myRS.first()) System.out.println("No records found in empsub table");
			}
			catch(Exception e) {
				e.printStackTrace();
				System.out.println("Error 9: in 'getStusRS2', e is: "+ e);
				System.out.println("QUERY in getStus2 IS: "+ newQuery);
				return null;
			}
		}
	
		else{
			try {
				myRS = dlink.executeQuery(newQuery,false);
				if(!myRS.first()) System.out.println("No records found in empsub table");
			}
			catch(Exception e) {
				e.printStackTrace();
				System.out.println("Error 9: in 'getStusRS2', e is: "+ e);
				System.out.println("QUERY in getStus2 IS: "+ newQuery);
				return null;
			}
			
		}
		
		try  {
			if (myRS.first()) {
				return myRS;
			}
		} 
		
		catch(Exception processRSEx) {
			System.out.println(" Error 17: in 'getStus2', exception processRSEx is:  "+ processRSEx);
			String msg = "ERROR - No records were found for:\n\n";
			myDialog = new showDialog(setupDial.getContentPane(), msg, true);
			return null;
		}
		
		
		
		String msg = "No records were found for:\n\n";
		return null;
	}

	//This class action methods
	public void columnAdded(TableColumnModelEvent e) {}
	/**
	 * These column events get empty bodies. Only tableChanged below does any work for this frame.
	 */
	public void columnRemoved(TableColumnModelEvent e) {}
	public void columnMoved(TableColumnModelEvent e) {}
	public void columnMarginChanged(ChangeEvent e) {}
	public void columnSelectionChanged(ListSelectionEvent e) {}
	/**
	 * Reacts only to a change in the counselor model while row 0 is selected, that is, a name
	 * typed into the blank top row. The name is upper-cased and cut to 25 characters. If it
	 * matches an existing row, a message is shown and nothing else happens. Otherwise the list is
	 * rebuilt with the name in order, and the reminder popup is closed.
	 */
	public void tableChanged(TableModelEvent e) {
		try {
			Object o = e.getSource();
			if(o == codeModel && codeTable.getSelectedRow()==0){
				String counselorS= codeTable.getModel().getValueAt(0, 0).toString();
				if (counselorS == null) {
					counselorS = "";
				}
				counselorS = counselorS.trim();
				if(!counselorS.equals("")){
					counselorS = counselorS.toUpperCase();
					try{
						if (!counselorS.equals("")) { 
							// The 25-character cap matches the one selectCounselor applies before
							// saving, so the name shown and the name saved agree.
							if (counselorS.length() > 25)
								counselorS = counselorS.substring(0, 25);
						}
					}catch (Exception trimname) {
					}
					try{
						       	// Only rows from 1 onward are compared, so the blank row 0 never
						       	// counts as a duplicate, and the comparison is exact after
						       	// trimming.
						       	for(int rI=1;rI<codeTable.getRowCount();rI++){
				    			   String tcounselorS= codeTable.getModel().getValueAt(rI, 0).toString();
				    			   if (tcounselorS == null) tcounselorS = "";
				    			   tcounselorS = tcounselorS.trim();
				    			   if(tcounselorS.equals(counselorS)){
				    				   showDialog mymsgDialog = new showDialog(getContentPane(), "This employee is already in the list.\nPlease select the existing name from\nthis list.", true);
							           	   return;
				    			   }
						       	}
					}
					catch(Exception testexisting){testexisting.printStackTrace(); }
						       		Vector newV = new Vector(1,1);
						           	boolean insertedBool = false;
						           	try{
						       		// Copies rows 1 onward and places the new name before the
						       		// first existing name that compares greater. For a list of
						       		// ADAMS and JONES, a typed "brown" becomes BROWN and lands
						       		// between them. The blank row is added back at index 0
						       		// afterwards, and a name greater than all others is appended
						       		// at the end.
						       		for(int rI=0;rI<codeTable.getRowCount();rI++){
						       			if (rI>0) {
						       				String tcounselorS = codeTable.getModel().getValueAt(rI,0).toString();
						       				if (tcounselorS==null) tcounselorS = "";
						       				tcounselorS = tcounselorS.trim();
						       				if (!insertedBool && tcounselorS.compareTo(counselorS)>0) {
						       					Vector tmpV = new Vector(1,1);
						       					tmpV.addElement(counselorS);
						       					newV.addElement(tmpV);
						       					tmpV = new Vector(1,1);
						       					tmpV.addElement(tcounselorS);
						       					newV.addElement(tmpV);
						       					tmpV = null;
						       					insertedBool = true;
						       				}
						       				else {
						       					Vector tmpV = new Vector(1,1);
						       					tmpV.addElement(tcounselorS);
						       					newV.addElement(tmpV);
						       					tmpV = null;
						       				}
						       			}
						       		}
						       	}catch(Exception testexisting){testexisting.printStackTrace(); }
						       		if (newV == null) {
						       			newV = new Vector(1,1);
						       		}
						       		Vector tmpV = new Vector(1,1);
						       		tmpV.addElement("");
						       		newV.insertElementAt(tmpV,0);
						       		if (!insertedBool) {
						       			tmpV = new Vector(1,1);
						       			tmpV.addElement(counselorS);
						       			newV.addElement(tmpV);
						       		}
						       		tmpV = null;
						       		// Rebuilding gives the new list a fresh blank row 0, so
						       		// another name can be typed straight away.
						       		createSkipTable(newV,1,codePanel);
				
				}
				try{ if (PopupDial != null) { PopupDial.setVisible(false); PopupDial.dispose();}}
				catch(Exception closeoldp) { closeoldp.printStackTrace();}
			
					 
			}
		}catch(Exception tablechangeerr){ tablechangeerr.printStackTrace();}
	}
	public void mouseClicked(MouseEvent me) {}
	public void mouseReleased(MouseEvent me) {}
	/**
	 * Shares the counselor-list press with the anonymous handler in createSkipTable, which does
	 * the real work. This one only prints a console note for rows other than 0.
	 */
	public void mousePressed(MouseEvent e) {
		Object o = e.getSource();
		if (o == codeTable) {
			int row = codeTable.getSelectedRow();
			if (row != 0) {
				System.out.println("Not where you wanted");
			}
		}
		
	}
	public void mouseExited(MouseEvent me) {}
	public void mouseEntered(MouseEvent me) {}
	/**
	 * Saves one counselor value to every student row marked "x". When the argument is true the
	 * value is the name in the selected counselor row. When it is false the value is the current
	 * SkipCodeNo, which Set Blank empties. For example, with rows A:"x", B:"SMITH", C:"x" and
	 * counselor "JONES T.", A and C are saved as "JONES T." and B is left unchanged.
	 */
	public void selectCounselor(boolean useBlank) {
    	
    	int arow = codeTable.getSelectedRow();
		if(useBlank){		
			SkipCodeNo= codeTable.getModel().getValueAt(arow, 0).toString();
		}
		if (SkipCodeNo== null) {
			SkipCodeNo = "";
		}
		SkipCodeNo = SkipCodeNo.trim();
		
		
		try{
			// The value is trimmed and cut to 25 characters, the same limit tableChanged applies
			// to names typed into the list.
			if (!SkipCodeNo.equals("")) { 
				if (SkipCodeNo.length() > 25)
					SkipCodeNo = SkipCodeNo.substring(0, 25);
			}
		}catch (Exception trimname) {
		}
	
		// A wait message stays up for the whole loop and is closed after it, even when updates
		// fail.
		DisplayMessage dm = new DisplayMessage("Updating the students, please wait...");
		boolean updateFailed = false;
    	for(int i =0; i < myTable.getRowCount();i++){
    		String sidno= myTable.getModel().getValueAt(i, 0).toString();
    		String query = "";
    		if (sidno == null) {
    			sidno = "";
    		}
    		sidno = sidno.trim();
    		// Rows with an empty id, such as the blank placeholder rows, are skipped.
    		if(!sidno.equals(""))
    		{
	    		String counsS= myTable.getModel().getValueAt(i, 3).toString();
	    		if (counsS == null) {
	    			counsS = "";
	    		}
	    		counsS = counsS.trim();
	    		// Rows marked with "x" get the selected counselor.
	    		if(counsS.equals("x")){
		    				// Quotes are doubled in the same way sqlText does. The update is
		    				// limited to the same year, district and school range used for the
		    				// listing, so it touches only students within that listing.
		    				query = "Update stu0001 set stcounselor = '"+SkipCodeNo.replace("'", "''")+"' ";
						    query += "  where stsidno = '" + sqlText(sidno) +
						    
						    "' and styear ='";
						    query += sqlText(schoolYear) + "' and stdistrict = '" +
						 			sqlText(DistFROM) +"' and (stschool >= '" +
						 			sqlText(scFROM) + "' and stschool <='"+ sqlText(scTO) +"')";
		
						    myTable.requestFocus();
						    try{
						    	dlink.executeUpdate(query,false);
						    	// The map and the cell change only after a successful update. A
						    	// failed row keeps its "x" and sets updateFailed, which triggers
						    	// one summary dialog after the loop.
						    	origCounHM.put(sidno, SkipCodeNo);
						    	myTable.getModel().setValueAt(SkipCodeNo, i, 3);
						    }catch(Exception updbase){updbase.printStackTrace(); updateFailed = true;}
	    		// The counselor selection is cleared after each marked row, so the next press on
	    		// the same name counts as a new selection.
	    		codeTable.clearSelection();
	    	}
		}//if sidno
    	}//for
    	
		try{ dm.setVisible(false); dm.dispose();} catch(Exception closedm){}
		if (updateFailed) {
			myDialog = new showDialog(getContentPane(), "Unable to save the counselor for one or more students.", true);
		}
	
    }

	
}
