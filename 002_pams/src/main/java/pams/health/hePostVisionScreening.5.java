package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscTableHide;
import pams.ui.UIButton;

public class hePostVisionScreening extends JFrame{
	private String VERSION;
	private String SOURCE;
	
	private Color panelbg;

	private Color white;
	private Color lgtyellow;
	private Color aqua;
	private Color peach;
	private Color lgtgreen;
	private Color[] COLORS;

	private miscTableHide thisModel;

	private boolean[] columnsVisible;
	//hide columns from view
	//if one, that column is visible
	private String TITLE;
	private JScrollPane tableScroll;
	private int CURRENTROW; 
	private int CURRENTCOLUMN; 
	private int[] nSortType; 
	
	private Vector HEADERVECTOR;
	private Vector WIDTHS;
	private Vector TIPS;
	private Vector vColor;
	private Object[][] oData;
	private Vector vecData;
	private JTable masterTable;
	private TableSorter listSorter;

	private Toolkit tk;
	private UIButton 
				printButton, setupButton,
				quitButton, postButton, helpButton, termsButton,
				defaultButton,deleteButton;
	private UIButton selectB; //selectButton

	private manualReader mr;
	private boolean ToolTest; //test for default tool

	/**
	 * Builds the bottom row of buttons; each routes both clicks and typed keys to its own handler,
	 * and they are added left to right in the order shown.
	 */
	private JPanel buildButtonBar(){
		System.out.println (SOURCE+".buildButtonBar");
		
		selectB = new UIButton("Select All"); 
		selectB.setToolTipText("Selects/Unselects all rows");
		selectB.setBackground(panelbg);
		selectB.addActionListener(new ActionListener(){
				public void actionPerformed (ActionEvent ae){
					selectB_actionPerformed(ae);
				}
			});

		printButton = new UIButton("Print"); 
		printButton.setToolTipText("Print above table");
		printButton.setMnemonic('P');
		printButton.setBackground(panelbg);
		printButton.addActionListener(new ActionListener(){
				public void actionPerformed (ActionEvent ae){
					printButton_actionPerformed(ae);
				}
			});
		printButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
				printButton_keyTyped(ke);
			}
		});

		setupButton = new UIButton("Setup");
		setupButton.setToolTipText("Click for setup box");
		setupButton.setMnemonic('S');
		setupButton.setBackground(panelbg);
		setupButton.addActionListener(new ActionListener(){
				public void actionPerformed (ActionEvent ae){
					setupButton_actionPerformed(ae);
				}
			});
		setupButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
				setupButton_keyTyped(ke);
			}
		});

		defaultButton = new UIButton("Defaults");
		defaultButton.setToolTipText("Click for defaults setup");
		defaultButton.setMnemonic('D');
		defaultButton.setBackground(panelbg);
		defaultButton.addActionListener(new ActionListener(){
				public void actionPerformed (ActionEvent ae){
					defaultButton_actionPerformed(ae);
				}
			});
		defaultButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
				defaultButton_keyTyped(ke);
			}
		});

		postButton = new UIButton("Post");
		postButton.setToolTipText("Click to post results.");
		postButton.setMnemonic('O');
		postButton.setBackground(panelbg);
		postButton.addActionListener(new ActionListener(){
				public void actionPerformed (ActionEvent ae){
					postButton_actionPerformed(ae);
				}
			});
		postButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
				postButton_keyTyped(ke);
			}
		});
		
		quitButton = new UIButton("Quit"); 
		quitButton.setToolTipText("Click to quit this program");
		quitButton.setMnemonic('Q');
		quitButton.setBackground(panelbg);
		quitButton.addActionListener(new ActionListener(){
				public void actionPerformed (ActionEvent ae){
					quitButton_actionPerformed(ae);
				}
			});
		quitButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
				quitButton_keyTyped(ke);
			}
		});

		helpButton = new UIButton("Help"); 
		helpButton.setToolTipText("Click for help");
		helpButton.setMnemonic('H');
		helpButton.setBackground(panelbg);
		helpButton.addActionListener(new ActionListener(){
				public void actionPerformed (ActionEvent ae){
					helpButton_actionPerformed(ae);
				}
			});
		helpButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
				helpButton_keyTyped(ke);
			}
		});

		termsButton = new UIButton("Terms");
		termsButton.setToolTipText("Click for the Terms");
		termsButton.setMnemonic('T');
		termsButton.setBackground(panelbg);
		termsButton.addActionListener(new ActionListener(){
				public void actionPerformed (ActionEvent ae){
					termsButton_actionPerformed(ae);
				}
			});
		termsButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
				termsButton_keyTyped(ke);
			}
		});

		deleteButton = new UIButton("Delete"); 
		deleteButton.setToolTipText("Click to delete above records.");
		// The Delete mnemonic is L and Post's is O because D and P are already taken by Defaults
		// and Print.
		deleteButton.setMnemonic('L');
		deleteButton.setBackground(panelbg);
		deleteButton.addActionListener(new ActionListener(){
				public void actionPerformed (ActionEvent ae){
					deleteButton_actionPerformed(ae);
				}
			});
		deleteButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
				deleteButton_keyTyped(ke);
			}
		});
		//add buttons to bottom 
		JPanel buttonPanel = new JPanel(new FlowLayout());
		buttonPanel.setBackground(panelbg);
		buttonPanel.add(selectB);
		buttonPanel.add(printButton);
		buttonPanel.add(setupButton);
		buttonPanel.add(defaultButton);
		buttonPanel.add(deleteButton);
		buttonPanel.add(postButton);
		buttonPanel.add(quitButton);
		buttonPanel.add(helpButton);
		buttonPanel.add(termsButton);

		return buttonPanel;
	}
	
	/**
	 * Rebuilds the whole window: column setup, table, listeners and buttons; dummy fills the table
	 * with ten blank rows.
	 */
	private void buildThis(boolean dummy){
		System.out.println (SOURCE+".buildThis");

		// The frame is emptied and disposed before rebuilding, so a repeat call does not stack a
		// second table and button bar on the old ones; dispose keeps the frame object usable for
		// the setVisible call at the end.
		if (this != null){
			getContentPane().removeAll();
			System.out.println ("DISPOSING OF THIS");
			dispose();
		}

		Vector vSortType = new Vector(1,1);
		// HEADERVECTOR, WIDTHS and TIPS are cleared here but vColor is not, so on a repeat call
		// vColor keeps its old entries ahead of the new ones and COLORS is read from the stale
		// front of the list.
		HEADERVECTOR.clear();
		WIDTHS.clear();
		TIPS.clear();
		int i;

		// establish headers
		HEADERVECTOR.addElement("Select");//0
		WIDTHS.addElement("40");
		TIPS.addElement("Select for a referral");
		vColor.addElement(aqua);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("R");//1
		WIDTHS.addElement("20");
		TIPS.addElement("Existing Record");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("NAME");//2
		WIDTHS.addElement("158");
		TIPS.addElement("Student Name");
		vColor.addElement(lgtyellow);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("GR");//3
		WIDTHS.addElement("20");
		TIPS.addElement("Student Grade");
		vColor.addElement(lgtyellow);
		vSortType.addElement("1");

		HEADERVECTOR.addElement("TEACHER");//4
		WIDTHS.addElement("96");
		TIPS.addElement("Class/Teacher");
		vColor.addElement(lgtyellow);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("-");//5
		WIDTHS.addElement("20");
		TIPS.addElement("");
		vColor.addElement(aqua);
		vSortType.addElement("0");

		///VISION
		HEADERVECTOR.addElement("VRF");//6
		WIDTHS.addElement("30");
		TIPS.addElement("Referred for Vision");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("SC V");//7
		WIDTHS.addElement("100");
		TIPS.addElement("Suspected Condition Vision");
		vColor.addElement(peach);
		vSortType.addElement("0");
	
		HEADERVECTOR.addElement("AC-R");//8
		WIDTHS.addElement("70");
		TIPS.addElement("Visual Acuity Right");
		vColor.addElement(peach);
		vSortType.addElement("0");
	
		HEADERVECTOR.addElement("AC-L");//9
		WIDTHS.addElement("70");
		TIPS.addElement("Visual Acuity Left");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("MF");//10
		WIDTHS.addElement("70");
		TIPS.addElement("Muscle Fusion Pass/Fail");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("MB");//11
		WIDTHS.addElement("70");
		TIPS.addElement("Muscle Balance");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("CV");//12
		WIDTHS.addElement("70");
		TIPS.addElement("Color Vision Pass");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("N-R");//13
		WIDTHS.addElement("70");
		TIPS.addElement("Near Vision Right");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("N-L");//14
		WIDTHS.addElement("70");
		TIPS.addElement("Near Vision Left");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("PN");//15
		WIDTHS.addElement("20");
		TIPS.addElement("Has a prescription for glasses");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("GL");//16
		WIDTHS.addElement("20");
		TIPS.addElement("Wore Glasses at Screening");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("TOOL");//17
		WIDTHS.addElement("96");
		TIPS.addElement("Screening Tool Used");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("PL");//18
		WIDTHS.addElement("55");
		TIPS.addElement("Plus Lens");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("V Post Date");//19
		WIDTHS.addElement("70");
		TIPS.addElement("Vision Post Date");
		vColor.addElement(peach);
		vSortType.addElement("0");

		///HEARING
		HEADERVECTOR.addElement("HRF");//20
		WIDTHS.addElement("30");
		TIPS.addElement("Referred for Hearing");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("SC H");//21
		WIDTHS.addElement("100");
		TIPS.addElement("Suspected Condition Hearing");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");
	
		HEADERVECTOR.addElement("HR 0.5");//22
		WIDTHS.addElement("70");
		TIPS.addElement("Hearing - Right 0.5khz");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");
	
		HEADERVECTOR.addElement("HL 0.5");//23
		WIDTHS.addElement("70");
		TIPS.addElement("Hearing - Left 0.5khz");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HR 1");//24
		WIDTHS.addElement("70");
		TIPS.addElement("Hearing - Right 1khz");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HL 1");//25
		WIDTHS.addElement("70");
		TIPS.addElement("Hearing - Left 1khz");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HR 2");//26
		WIDTHS.addElement("70");
		TIPS.addElement("Hearing - Right 2khz");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HL 2");//27
		WIDTHS.addElement("70");
		TIPS.addElement("Hearing - Left 2khz");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HR 4");//28
		WIDTHS.addElement("70");
		TIPS.addElement("Hearing - Right 4khz");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HL 4");//29
		WIDTHS.addElement("70");
		TIPS.addElement("Hearing - Left 4khz");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("H Post Date");//30
		WIDTHS.addElement("70");
		TIPS.addElement("Hearing Post Date");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("NAME.");//31
		WIDTHS.addElement("158");
		TIPS.addElement("Student Name");
		vColor.addElement(lgtyellow);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("V CMTS");//32
		WIDTHS.addElement("164");
		TIPS.addElement("Vision Screening Comments");
		vColor.addElement(peach);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("H CMTS");//33
		WIDTHS.addElement("164");
		TIPS.addElement("Hearing Screening Comments");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("NURSE");//34
		WIDTHS.addElement("102");
		TIPS.addElement("Nurse Name");
		vColor.addElement(lgtyellow);
		vSortType.addElement("0");

		// Width 0 hides the columns from 35 to 45 while their data stays in the model, where later
		// lookups can read it by index.
		HEADERVECTOR.addElement("HIDDEN SSN");//35
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(white);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HIDDEN MEDICAID NUMBER");//36
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(white);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HIDDEN SID NO ");//37
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(white);
		vSortType.addElement("1");

		HEADERVECTOR.addElement("HIDDEN VISION RECNUM");//38
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(white);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HIDDEN HEARING RECNUM");//39
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(white);
		vSortType.addElement("1");

		HEADERVECTOR.addElement("HIDDEN phone");//40
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(white);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HIDDEN DOB");//41
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(white);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HIDDEN ADDY");//42
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(white);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HIDDEN CITY");//43
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(white);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HIDDEN STATE");//44
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(white);
		vSortType.addElement("0");

		HEADERVECTOR.addElement("HIDDEN zip");//45
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(white);
		vSortType.addElement("0");

		// columnsVisible is only sized here; every entry starts false.
		columnsVisible = new boolean[HEADERVECTOR.size()];
		COLORS = new Color[HEADERVECTOR.size()];
		for (i=0;i<HEADERVECTOR.size();i++){
			COLORS[i]=(Color)vColor.elementAt(i);
		}

		// SORTING********************************
		nSortType = new int [HEADERVECTOR.size()];
		for (i=0;i<HEADERVECTOR.size(); i++){
			nSortType[i] = Integer.parseInt(((String)vSortType.elementAt(i)));
		}

		// With dummy set, ten rows of empty strings fill the table; with it unset, vecData must
		// already hold rows as wide as HEADERVECTOR.
		if (dummy){
			// oData is sized here but the table model is built from vecData.
			oData = new Object[10][HEADERVECTOR.size()];// dummy the table
			vecData = new Vector();  
			for (i=0; i<10; i++) {
				Vector tempVec = new Vector();  
				for(int j=0; j<HEADERVECTOR.size(); j++) {
					if (j == 0){
						tempVec.add(0,"");
					}
					else{
						tempVec.add(j,"");
					}
				}
				vecData.add(tempVec);   
			}
		}

		// create a close operation for this window
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				closeAll();
			}
		});

		setTitle(TITLE+" "+VERSION);
		JPanel thePanel = new JPanel(new BorderLayout());
		thePanel.setBackground(panelbg);

		// Sizing to the full screen; the 40 pixels taken off the frame height keep its bottom edge
		// clear of the lower screen edge.
		int ScreenHeight = (int)tk.getScreenSize().getHeight();
		int ScreenWidth = (int)tk.getScreenSize().getWidth();

		thePanel.setSize(ScreenWidth, ScreenHeight);
		setSize(ScreenWidth, ScreenHeight-40);
		//create the model for this table
		thisModel = new miscTableHide(vecData, HEADERVECTOR);// for hiding certain columns on command
		listSorter = new TableSorter(thisModel);
		masterTable = new JTable(listSorter);//table created with sort model
		listSorter.addMouseListenerToHeaderInTable(masterTable);//this handles the listener for the table sorting model
		// With single selection the minimum selected index is the one selected row or column.
		masterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);//SINGLE_SELECTION
		masterTable.setRowSelectionAllowed(true);
		// WATCHES WHICH ROW IS SELECTED(CURRENT ROW) FOR LATER REFERENCE
		ListSelectionModel rowSM = masterTable.getSelectionModel();
		rowSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				//Ignore extra messages.
				if (e.getValueIsAdjusting()) 
					return;
				ListSelectionModel lsm = (ListSelectionModel)e.getSource();
				// An empty selection leaves CURRENTROW at its last value rather than resetting it.
				if (!lsm.isSelectionEmpty()) {
					// CURRENTROW is a view index; after sorting it does not equal the index into
					// vecData.
					CURRENTROW = lsm.getMinSelectionIndex();//update current row
				}
			}
		});

		// WATCHES WHICH COLUMN IS SELECTED (CURRENT COLUMN) FOR LATER REFERENCE
		ListSelectionModel colSM = masterTable.getColumnModel().getSelectionModel();
		colSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
			//Ignore extra messages.
			if (e.getValueIsAdjusting()) 
				return;
			ListSelectionModel lsm = (ListSelectionModel)e.getSource();
			if (!lsm.isSelectionEmpty()) {
				// CURRENTCOLUMN is a view column index, which changes if columns are moved.
				CURRENTCOLUMN = lsm.getMinSelectionIndex();//update current col
				}
			}
		});

		// Widths and colors must be set before auto resize is turned off, so the set widths are
		// kept and the zero width columns stay hidden.
		setColumns(masterTable,HEADERVECTOR,TIPS,WIDTHS,COLORS);
		masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// The rows start sorted on column 1 (R); setSortColNum keeps the sorter's own record of
		// that column in step.
		listSorter.sortByColumn(1);
		listSorter.setSortColNum(1);
		masterTable.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent me){
				masterTable_mousePressed(me);
			}
		});
		tableScroll = new JScrollPane(masterTable);//use scroll table
		thePanel.add(tableScroll,BorderLayout.CENTER);
		
		getContentPane().add(thePanel,BorderLayout.CENTER);
		// The button bar is rebuilt on every call, so its buttons and listeners are new after each
		// rebuild.
		JPanel aPanel = buildButtonBar();
		getContentPane().add(aPanel,BorderLayout.SOUTH);

		thePanel.repaint();
		this.repaint();
		setVisible(true);
		//check tool availability 

		if (ToolTest){
			// Only row 0 of the TOOL column (17) is checked, in view order after sorting, so an
			// empty table throws here before the check runs.
			String testTool = masterTable.getValueAt(0,17).toString().trim();
			System.out.println (" testing the tool: "+testTool);
			Vector toolV = mr.getVector("vision_screen_tools");
			boolean ValidTool = false;
			for (i=0;i<toolV.size();i++){
				// Each tool entry is matched from its fourth character on; entries of three
				// characters or fewer give an empty value and are skipped, so they never validate
				// a tool.
				String temp = makeString(toolV.elementAt(i).toString());
				String val = "";
				if (temp.length()>3){
					val = makeString(temp.substring(3));
				}
				if (!val.equals("")){
					System.out.println (" test: "+val);
					// Matching is exact and case sensitive against the trimmed cell text; a cell
					// that holds only spaces can never match.
					if (val.equals(testTool)){
						ValidTool = true;
					}
				}
			}
			// The warning is shown after setVisible, so it appears over the finished window; with
			// no matching entry, including an empty tool list, it always shows.
			if (!ValidTool){
				String msg ="The default Vision Test Tool is invalid.\nPlease set the default tool.";
				JOptionPane.showMessageDialog(null,msg,"Warning: Invalid Tool",JOptionPane.WARNING_MESSAGE);
			}
		}
	}
}
