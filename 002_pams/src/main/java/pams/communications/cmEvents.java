/*
 * Lets a user send an event message to a chosen group of students, using either a stored message
 * or a newly written one. The constructor checks permission and opens data and preference access,
 * then jbInit builds the frame and calls instruction, which opens a help box and the modal
 * criteria dialog from EventsAnnouncement. That dialog's OK saves the criteria as preferences and
 * opens createMessage for a stored message or newMessage for "NEW". Send then either queries every
 * matching student through announcement, or messages only the students picked in StudentSelection.
 * Along the way the methods share the range fields DistFROM, DistTO, scFROM and scTO, the gender
 * flags, the student vectors SelectStuV and stuSelectV, and the cached code stores.
 */
package pams.communications;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscManualTrans;
import PamsCoreLib.misc.miscPreferences;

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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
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
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscJTextFieldLimit;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Implements table, mouse and key listener interfaces for itself; only keyPressed and keyReleased
 * do work, the other listener methods have empty bodies, and the frame is registered as key
 * listener on the main table and the new-message code field.
 */
public class cmEvents extends JFrame  implements TableColumnModelListener, TableModelListener, 
											 MouseListener, KeyListener {

//----------------------------------------------------------------------//

//----------------------------------------------------------------------//

	//*************************
	//* Program Registry Data *
	//*************************
	private final String PROGRAM = "Event Annoucements";
	private final String VERSION = "07.16.14.1 JM";
	private final String CATEGORY = "Telephony";
	private final String SOURCE = "cmEvents";
  
	/**
	 * Membership lookups for the special-code, sport and club filters, built by startCodeStore;
	 * each stays null until its filter is first used and is reused on later runs while the codes
	 * stay the same.
	 */
	private isInCodeStore inSpec = null, inSport = null, inClub = null;
	/**
	 * The formatted code list each store was last built with; startCodeStore compares the
	 * requested codes against these to decide whether to rebuild.
	 */
	private String specCodesS = "", sportCodesS = "", clubCodesS = "";
  /**
   * Flags fed back into startCodeStore and set to true once a store of that kind has been built.
   */
  private boolean specreadB=false, sportreadB=false, clubreadB=false;
  
  //***********************
  //* Component Variables *
  //***********************
  JPanel contentPane;
	/**
	 * Supplies the connection, the default district and school, and through getSA the district and
	 * school that message lookups filter on.
	 */
	Master master;
	JFrame thisFrame;
  Container thisPane;
  /**
   * Headers of the main result table; jbInit fills them with five names, and every row passed to
   * createEditableTable must follow the same five-column order.
   */
  Vector myTblHeadersV = new Vector(1,1);
  /**
   * appVector holds the rows of the message picker built by Mess; the other three hold the
   * contents of the teacher and bus combos.
   */
  Vector appVector, teachVector, morningVector, eveningVector;
	private manualReader manualLoader = new manualReader();
	
  //*************************
  //* Component Definitions *
  //*************************
  int screenHeight;
  int screenWidth;
  String schoolNumberS = "";
  String schoolDistrictS = "";
  String Permit = "";
  /**
   * messageTitle is the description of the message last read by getMessage2, or "" when no row
   * matched.
   */
  String codeName, messageTitle;
  UIButton helpB;
  UIButton printB;
  UIButton setupB;
  UIButton quitB;
	UIButton termsB;
	JTextField code;
	PAMSComboBox yearCB = new PAMSComboBox();
  /**
   * Upper ends of the school and district ranges; they are written by the combo listeners, by
   * saved preferences and by the OK and student-selection handlers, and read when the student
   * query is built.
   */
  String scTO = "";
	String DistTO = "";
	Color greenColor = new Color(204,255,204);
  Color yellowColor = new Color(250,251,206);
  Color panelbg = new Color(102,153,153);
  Color pinkColor = new Color(254,82,212);
  Color blueColor = new Color(204,255,255);
  Color white = new Color(255,255,255);
  Color black = new Color(0,0,0);    
	Color brightGreen = new Color(0,204,51);
	String gradeTO, gradeFROM;
	
	JPanel myProgNamePanel = new JPanel ();
	JPanel myTablePanel = new JPanel ();
	JPanel myTransPanel = new JPanel ();
	JPanel myButtonPanel = new JPanel ();
	JPanel codePanel = new JPanel ();
	
	JScrollPane myTblScroll = new JScrollPane ();
	JScrollPane codeScroll = new JScrollPane ();
	JScrollPane ttypeScroll = new JScrollPane ();  
	
	JTable myTable = new JTable ();
	JTable codeTable = new JTable ();
	JTable ttypeTable = new JTable ();
	
	// ----------------> Program Variables.
	String schoolYear = "";
	/**
	 * Text of the message loaded by getMessage2 and placed in the editor of createMessage or
	 * newMessage.
	 */
	String messageT;
	
	/**
	 * Column and row of the last selected main-table cell, recorded by the row selection listener
	 * in createEditableTable.
	 */
	int pColu = 0;
	int pRow = 0;
	
	private boolean DEBUG = true; //CHANGE IN PRODUCTION
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;
	
	TableSorter tableSorter;
	TableModel model;
	
	/**
	 * -1 means no cell; the row selection listener resets both to -1 when the stored cell is
	 * selected again.
	 */
	int pastRow=-1;
	int pastColu=-1;
	/**
	 * Set by the INCLUDE radio buttons; all start false, and the query builders add a gender
	 * clause only for maleFlag, or else for femaleFlag, so ALL and the initial state both match
	 * every gender.
	 */
	boolean allFlag,maleFlag,femaleFlag;	
	/**
	 * districtVectorV and siteVectorV are filled by District and Site before the range combos are
	 * created in EventsAnnouncement.
	 */
	Vector districtVectorV, siteVectorV, myDetHeadersV;
  cmannounceTableModel myTblModel;
	/**
	 * School range start; it defaults to "700", is overwritten with the user's school for a keyed
	 * login, and is read by getSite for the window title.
	 */
	String scFROM="700";String DistFROM="";
	
	JLabel processLabel;
	/**
	 * Replaced with a new bar by every showProcessingMsg call, so progress updates always go to
	 * the bar of the latest processing dialog.
	 */
	JProgressBar pbar = new JProgressBar();
	/**
	 * processDialog is the progress window; setupDial is the criteria dialog, whose pane getStus
	 * uses to show errors; setupDial2 is the help box created by instruction.
	 */
	JDialog processDialog,setupDial,setupDial2;
  JPanel processPanel,processPanel2;
	JList discL;
  showDialog myDialog;
	JComboBox enthn, club, sport, sped, distFromC, distToC, scFromC, scToC, 
						gradeFrom, gradeTo;
	JTextField application;
	JComboBox mornbus, evenbus, teach, arena;
	JTextField codeField;
	JDialog setupDial1 = new JDialog ();
	/**
	 * True when the master reports a keyed login; together with a school other than "700" it
	 * narrows the FROM range combos to the user's own district and school.
	 */
	private boolean hasKP = false;
	/**
	 * Every database read and the message insert go through this link; it must exist before jbInit
	 * runs.
	 */
	private DataLink dlink = null;
	miscPreferences Preference;
	/**
	 * Stays "NOLOGIN" unless secadd supplies a login, and is part of the preference key.
	 */
	String Login = "NOLOGIN";
	JDialog message, selection;
	/**
	 * name is the message name chosen in MessageName (arena plus code, or "NEW"); messageSchool is
	 * the school column of that chosen row.
	 */
	String name = "";
	String messageSchool = "";
	/**
	 * stuSelectV holds the full picker rows from GetStuQuery: check flag, sidno, last name, first
	 * and middle name, grade, gender, district, school.
	 */
	Vector stuSelectV = new Vector();
	/**
	 * SelectStuV holds one five-item row (sidno, last, first, grade, gender) per student checked
	 * in StudentSelection; an empty vector tells the Send buttons to message every student that
	 * matches the criteria.
	 */
	Vector SelectStuV = new Vector();
	/**
	 * Student picker table shown by StudentSelection, kept as a field so its button listeners can
	 * read and set its check column.
	 */
	JTable magS;

//	constructors
//-------------//

	public cmEvents(Master m) {
	
	//  frame constructor
    // keep track of the new working frame
    thisFrame = this;
    // The frame keeps references to itself and its content pane so that anonymous listeners and
    // error dialogs can reach them.
    thisPane = thisFrame.getContentPane();
    this.master = m;
		
		// With a keyed login, secadd supplies the permission, school, district and login, and the
		// school also becomes the start of the school range.
		if (m.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
	    secadd thisAdd = new secadd(m, CATEGORY, PROGRAM);
	    Permit = thisAdd.passType;
	    String thatID = thisAdd.useType;
	    schoolNumberS = thisAdd.schoolNumberS;
			scFROM = schoolNumberS;
	    schoolDistrictS = thisAdd.schoolDistrictS;
			Login = thisAdd.login;
			
			// Any permission other than "RW" shows only a denial window and returns before the
			// data link, the preferences and jbInit are set up, so the frame is never built.
			if (!Permit.equals("RW"))
			{
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new CmEventsMessWindowListener(this));
				messWindow.setBounds(150,250,500,50);
				messWindow.setVisible(true);
				return;
			}
		}
		else
		{
			// Without a keyed login the user gets full permission and the master's district and
			// school; a failing getter is printed and leaves that field at "".
			Permit = "RW";
			try {schoolDistrictS = master.getDistrict();}catch (Exception getdefdist){getdefdist.printStackTrace();}
			try {schoolNumberS = master.getSchool();}catch (Exception getdefsch){getdefsch.printStackTrace();}
		}
	   
	   // The data link and preferences are created before jbInit because jbInit goes on to open
	   // the criteria dialog, which runs queries and reads saved preferences; checkTable is called
	   // before any preference is read.
	   dlink = new DataLink(m);
	   Preference = new miscPreferences(schoolDistrictS,schoolNumberS,Login,"cmEvents",Master.getConnection());
	   Preference.checkTable();
	
    // Exceptions from building the screen are only printed, so the frame can be left partly built.
    try{
      jbInit();
    } catch(Exception ex){ex.printStackTrace();}

	}
	
  //----------------------------------------------------------------------//
  private void jbInit() throws Exception
  {
		// The working vectors are recreated here, so a second jbInit call starts from empty
		// teacher, bus and message lists.
		myTblHeadersV = new Vector(1,1);
		appVector=new Vector();
		teachVector=new Vector();
		morningVector=new Vector();
		eveningVector=new Vector();
    //	screen variables declarations
    screenHeight = (int)Toolkit.getDefaultToolkit ().getScreenSize ().getHeight();
    screenWidth = (int)Toolkit.getDefaultToolkit ().getScreenSize ().getWidth();
		setSize(screenWidth,screenHeight);
    getContentPane().setBackground(panelbg); 
    getContentPane().add (myProgNamePanel, BorderLayout.NORTH);
		getContentPane().add (myTablePanel, BorderLayout.CENTER);
		getContentPane().add (myButtonPanel, BorderLayout.SOUTH);
		
		// These five headers match the five-item rows produced by annoucementList and by the
		// student picker's OK button.
		String headers[] = {"Sidno", "Last Name", "First Name", "Grade", "Gender"};
		for (int i=0; i<headers.length; i++) myTblHeadersV.addElement(headers[i]);//adds headers
		
		setButtons();   
	
		myTablePanel.setBackground(panelbg); 
		myTablePanel.setBorder (new BevelBorder(BevelBorder.LOWERED));

    JLabel nameL = new JLabel ("Student Event Annoucements Center", JLabel.LEADING);
    nameL.setForeground (Color.red); 
    myProgNamePanel.add(nameL);  
    myProgNamePanel.setBackground (yellowColor);
    myButtonPanel.setBorder (new BevelBorder(BevelBorder.RAISED));
		
		// getSite reads scFROM, so the title shows the user's school for a keyed login and the
		// "700" default otherwise; getLDate gives the date as MM/dd/yyyy.
		String dateOut = getLDate();
		String currentName = getSite();
		dateOut = getLDate();
		setTitle("Student Event Annoucements Center        Site: " + currentName.trim() + "     Date: "
      + dateOut +"     Version:" + version()+"  "+SOURCE);

		myTablePanel.add (myTblScroll, null);
		myTablePanel.setBackground(panelbg);
		myTblScroll.getViewport().add(myTable, null);

    // The frame is shown before the blank table and instruction; instruction opens the modal
    // criteria dialog, so the constructor does not return until that dialog is closed.
    setVisible(true);
		
		createBlankTable(0);
		instruction ();
		
    // Closing the window disposes the frame; this listener still works after showProcessingMsg
    // sets the frame's default close operation to do nothing.
    addWindowListener (new WindowAdapter()
		{
			public void windowClosing (WindowEvent e) 
			{
				dispose();     
			}
		});
  }  // ------------> end init().	
  
	/**
	 * Fills the main table with two rows of empty strings, one cell per header, when i is 0; any
	 * other value builds nothing and leaves the current table unchanged.
	 */
	void createBlankTable(int i) {

    try {
			Vector colsV = new Vector(1,1);
			Vector cols2V = new Vector(1,1);
			
			//    Build the table row by row.
			Vector blankTableV = new Vector(1,1);
			
			//  Prepare the blank rows.
			 colsV = new Vector(1,1);
			 if(i==0){
	     for (int y=0; y<myTblHeadersV.size(); y++) {
				 colsV.addElement("");
				 cols2V.addElement("");
	     }
			 }
			 // For i other than 0 the two rows stay empty vectors, but they are never shown
			 // because createEditableTable is called only for 0.
			 blankTableV.addElement(colsV);
			 blankTableV.addElement(cols2V);
			 Object attd [] = {"0"};
			
			// Create a blank table.  
			if (i==0) createEditableTable(blankTableV);

    } catch (Exception clearScnEx) {
			System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  "+clearScnEx);
    }
  }  // ------------> end method createBlankTable().
	
	/**
	 * Shows a modal editor with a stored message. codes is arena plus code, so "EV042" is split
	 * into arena "EV" and code "042" when messages are sent. IOException is declared, but all
	 * exceptions inside are caught and printed.
	 */
	void createMessage(String codes, String year, String gradeF, String gradeT, String ent, String spor
							,String club, String sped, String morn, String even, String teacherS) throws IOException {
	try{

			setupDial1 = new JDialog(this, "Message", true);
			setupDial1.setBackground(panelbg);
			JLabel labelIns = new JLabel("          ");
			Container tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);       //This sets the pane to one color.
			tempCon.setLayout(new BorderLayout());
			setupDial1.setBackground(panelbg);
		
		// getMessage2 also sets messageTitle; the editor first gets the title and then, at the
		// later setText, the message body, which is what the user edits.
		messageT = getMessage2(codes);
			PAMSLabel messageCode = new PAMSLabel("Message Description:");         			
			JTextArea mess = new JTextArea("",10,300);
			mess.setText(messageTitle);
		
			JPanel details = new JPanel (new BorderLayout());
			details.setBackground(panelbg);
			JLabel name2 = new JLabel("  You may edit the following message to be sent to the parent/guardian:   ");

      name2.setForeground(yellowColor);			
			
			JScrollPane myMessScroll = new JScrollPane(mess, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			mess.setPreferredSize(new Dimension(450, 300));
			mess.setWrapStyleWord(true);
			mess.setLineWrap(true);

			// Typed single and double quotes are consumed with a warning, so the keyboard cannot
			// enter either quote character into the message.
			mess.addKeyListener(new KeyListener() {
				public void keyTyped (KeyEvent e){
		  		//reject the apostrophe key: it is not inserted and the text stays as it is
		  		if(e.getKeyChar() == '\'' || e.getKeyChar() == '"'){
						e.consume();
						JOptionPane.showMessageDialog(cmEvents.this,"Please use the apostrophe button located next to the number 1 key","Alter",JOptionPane.WARNING_MESSAGE);
		  		}
				}
				public void keyPressed (KeyEvent e){
				}

				public void keyReleased (KeyEvent e){
				}
	 		});
			
			mess.setText(messageT);
			details.add(myMessScroll, BorderLayout.CENTER);
			details.add(name2, BorderLayout.NORTH);
		
			UIButton okay = new UIButton("Send Message");

			// Send closes the editor and uses the edited text; the year and criteria captured from
			// EventsAnnouncement's OK are reused here, not read again from the combos.
			okay.addActionListener(new ActionListener()
      {
		    public void actionPerformed(ActionEvent me)
		    {
					cmSchoolMessenger csm = new cmSchoolMessenger();
					String messageT= mess.getText();
					setupDial1.dispose();		
					// With no students picked, announcement queries every student matching the
					// criteria and messages each of them.
					if (SelectStuV.isEmpty())
					{
						System.out.println(" The vector is supposed to be empty // old message");
						System.out.println(SelectStuV);
						announcement(messageT,year,gradeF,gradeT,ent,spor,club,sped,morn,even,codes,teacherS);
					}
					else {
						// With picked students, each is messaged separately, using the district
						// and school stored for it in stuSelectV.
						if (SelectStuV.size() >= 1)
						{
							System.out.println(" the vector is not empty // old message");
							System.out.println(SelectStuV);
							// The name is split the same way annoucementList splits it, for
							// example "EV042" into "EV" and "042"; a name shorter than two
							// characters throws, and the outer handler does not catch exceptions
							// raised inside this listener.
							String area = codes.substring(0,2);
							String coe = codes.substring(2);
							for(int i=0; i<SelectStuV.size(); i++)
							{
								Vector temp = (Vector)SelectStuV.get(i);
								String sidno = temp.elementAt(0).toString().trim();
								boolean found = false;
								int x=0;
								// Linear search from the first row of stuSelectV for the row whose
								// sidno (index 1) equals the picked sidno; every picked row comes
								// from that same table, so a match is expected, and the first
								// match wins.
								do
								{
									temp = (Vector)stuSelectV.get(x);			
									String tSid = temp.get(1).toString().trim();
									if (tSid.equals(sidno))
										found = true;
									x=x+1;								
								}while(found == false);
								// In stuSelectV rows, index 6 is the district and index 7 the
								// school, as built by GetStuList.
								String district = temp.elementAt(6).toString().trim();
								String school = temp.elementAt(7).toString().trim();
								System.out.println("sid: " + sidno + "   district: " + district + "   school: " + school);
								csm.setMessage(district, school, year, sidno, area, coe, messageT);								
							}
							// The picked students then replace the main table; their five-item
							// rows match the main headers.
							createEditableTable(SelectStuV);	
						}
					}
				}
			});

		
			// Cancel only closes the editor; nothing is sent and SelectStuV keeps its contents.
			UIButton cancel = new UIButton("Cancel", "",greenColor, pinkColor);

			cancel.addActionListener(new ActionListener()
		  {
  			public void actionPerformed(ActionEvent me)
  			{
  	    	setupDial1.dispose();
  			}
			});
			
			//creating the south layout

			JPanel southPanel = new JPanel();
			southPanel.setBackground(panelbg);
			okay.setBackground(southPanel.getBackground());
			cancel.setBackground(southPanel.getBackground());     
			southPanel.add(okay);
			southPanel.add(cancel);

			tempCon.add(details, BorderLayout.CENTER);
			tempCon.add(southPanel, BorderLayout.SOUTH);

			JLabel blankLabel = new JLabel("     ");
			blankLabel.setBackground(panelbg);

			tempCon.setBackground(panelbg);

			setupDial1.setBounds(200, 190, 530, 330);
			// Because the dialog is modal, this call blocks until Send or Cancel closes it.
			setupDial1.setVisible(true);

		}
		catch(Exception setupEx)
		{
			System.out.println("in 'VendorDialog', exception setupEx is:  "+setupEx);
			System.out.println("Unable to show the setup dialog screen");
			setupEx.printStackTrace();
		}
	}  // ------------> end method createMessage().
	
	/**
	 * Rebuilds the main table from tablesInfoV: it removes the old scroll pane, wraps a new
	 * cmannounceTableModel in a TableSorter, creates a new JTable, sets sizes, title and
	 * listeners, and adds a new scroll pane. The listeners are attached to the new table each
	 * time, so ones left on the previous table go away with it.
	 */
	void createEditableTable(Vector tablesInfoV) {
		
		try {
			try {
				// A failed removal is ignored; on the first call the scroll pane added in jbInit
				// is the one removed.
				myTablePanel.remove(myTblScroll); 
			}catch(Exception scrollRmEx){}; // Remove the old scroll panel from the myTablePanel.
			
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();

			// The model gets the rows and the shared header vector; TableSorter sits between the
			// model and the JTable and adds header-click sorting.
			myTblModel = new cmannounceTableModel(tablesInfoV, myTblHeadersV); 
			tableSorter = new TableSorter(myTblModel);   
			myTable = new JTable(tableSorter);
      myTable.getTableHeader().setReorderingAllowed(true);
			// This interval mode is replaced a few lines below by SINGLE_SELECTION, which is the
			// mode that takes effect.
			myTable.getSelectionModel ().setSelectionMode (ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      tableSorter.addMouseListenerToHeaderInTable(myTable);

			myTable.getColumnModel();
			myTable.getSelectionModel();

			// setColumnSizes reads myTable's column model, so it must run after myTable is
			// replaced.
			setColumnSizes(0);
			
			String currentName = getSite();
			JLabel nameL = new JLabel ("Student Event Annoucements Center", JLabel.LEADING);
			String dateOut = getLDate();
			// The title is recomputed on each rebuild, so it follows the current value of scFROM.
			setTitle("Student Event Annoucements Center         Site: " + currentName +
							"             Date: "+ dateOut +"           Version:" + version()+"   KLS "+SOURCE);									
			myTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF);
			nameL.setForeground(Color.red); 
			// Keys typed into the table go to this frame's keyPressed and keyReleased, which turn
			// Enter into Tab and filter quotes and digits.
			myTable.addKeyListener( this );
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);  

      // Put the table in a scroll pane.
      myTblScroll = new JScrollPane( myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

      // Set the visible size of the table.
      myTable.setPreferredScrollableViewportSize(new Dimension(450, 450));

      //------------------------------------------------------------------------------//   Selection Model Listener

      // Only 1 row or 1 column can be selected.
      myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

      // The model listener is this frame's tableChanged, which does nothing; the selection
      // listener only records the clicked cell in pColu and pRow.
      if (ALLOW_ROW_SELECTION) { // true by default
				model = myTable.getModel();
				
				model.addTableModelListener(this);
				
				ListSelectionModel rowSM = myTable.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting()) return;
						ListSelectionModel lsm = (ListSelectionModel)e.getSource();
						// When the selection becomes empty, the last recorded cell is kept
						// unchanged.
						if (lsm.isSelectionEmpty()) {
							 int colu = pColu;
							 int row = pRow;
							 pColu = colu;
							 pRow = row;
							 return;
						} else {
							
							// The selected column comes from the table, not from the row selection
							// model, so a click gives the cell actually clicked.
							int colu= 0;
							colu = lsm.getMinSelectionIndex();
							colu = myTable.getSelectedColumn(); // This gets you the last actual column you clicked on.
							int row = myTable.getSelectedRow(); // This gets you the last actual row you clicked on.
							pColu = colu;
							pRow = row;
							// Selecting the cell held in pastRow and pastColu clears both back to
							// -1.
							if (row == pastRow && colu == pastColu){
								pastRow = -1;
								pastColu = -1;
							}
						}
					}
				});
      }

      // Set the selection mode
      if (ALLOW_COLUMN_SELECTION) { // true by default
				if (ALLOW_ROW_SELECTION) { // true by default
				}
				// The column selection listener ignores adjusting events and returns in every
				// case, without changing any field.
				ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting()) {
							return;
						}
						ListSelectionModel lsm = (ListSelectionModel)e.getSource();
						if (lsm.isSelectionEmpty()) {
							 
								int colu = pColu;
								int pRow = cmEvents.this.pRow;
								return;
						}
					}
				});

			}

      if (DEBUG) {
				myTable.addMouseListener(new MouseAdapter(){
					public void mouseClicked (MouseEvent e) {
				
					}
				});
      }

  		// The new scroll pane is added and the panel revalidated and repainted, so the new table
  		// replaces the old one on screen.
  		myTablePanel.add (myTblScroll);     //Add the scroll pane to this panel.
  		myTablePanel.revalidate();
  		myTablePanel.repaint();

		} catch(Exception allEx) {
			// Any failure is printed; the table panel can then be left without a scroll pane.
			System.out.println("in 'createScreensTable354', exception allEx is: "+allEx);
		}
  }  // ------------> end method createEditableTable().

  /**
   * Sets background color, tooltip and widths for the first five columns of myTable; i is not
   * read. Only the first five entries of the seven-slot color and tooltip arrays are used, because
   * the loops stop at 5.
   */
  public void setColumnSizes (int i){
		
		try {
			//This method is used to set column sizes, different columns of data
			//need different column sizes, also useful graphically

			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			// The inner loops do not depend on ii, so every pass of the outer loop applies the
			// same settings again; with five columns they are applied five times.
			int numCols = myTable.getModel().getColumnCount();

			// Columns are first fitted to the viewport, and the widths set below then override
			// that result.
			myTable.sizeColumnsToFit(0);

			for (int ii = 0; ii < numCols; ii++) {

				column = myTable.getColumnModel().getColumn(ii);
				if (column == null){
					return;
				}

				DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[7];
				Color[] color = {yellowColor, blueColor, blueColor, greenColor, greenColor, yellowColor, yellowColor};
				String[] toolTip = {"Student Id Number", "Student Last Name", "Student First Name", "Student Home Phone", "Student Alternative Phone", "Grade", "Gender"};
				
				
			
				// Each column gets its own renderer, so setting one renderer's color does not
				// change the others.
				for (int x=0; x < 5; x++)
				{
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);       
					render[x].setToolTipText(toolTip[x]);
				}
			
				// Per column, by index: minimum, maximum and preferred width. For example, column
				// 0 (Sidno) may shrink to 10 and grow to 100 and starts at 80; column 3 (Grade)
				// starts at 40.
				int[] minArray = {10,10,20,25,20}; int[] maxArray = {100,200,200,200, 200}; int[] preArray = {80,120,160,40,50};
			
				for (int j = 0; j < 5; j++)
				{
					// A table with fewer than five columns makes getColumn throw; the exception is
					// caught below, printed, and the remaining columns keep their default sizes.
					column = myTable.getColumnModel().getColumn(j);  
					column.setCellRenderer(render[j]);
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					column.setWidth(preArray[j]);
				}
			
			}
			
			return;
		}
		catch(Exception e) {
			System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
			return;
		}
	}
	
	/**
	 * Builds and shows the modal criteria dialog: year, district and school ranges, message name,
	 * gender, grades, ethnic, club, sport, special code, teacher, buses and picked students. Saved
	 * preferences preselect the ranges, year and grades. OK stores the new values and opens the
	 * message editor.
	 */
	void EventsAnnouncement() throws IOException {
 	try{
		
		// Clearing the picked students means a new criteria dialog starts from "message everyone
		// who matches" unless StudentSelection is used again.
		SelectStuV = new Vector();
		setupDial = new JDialog(this, "Student Event Announcement", true);
		setupDial.setBackground(panelbg);
		JLabel labelIns = new JLabel("          ");
		Container tempCon = setupDial.getContentPane();
		tempCon.setBackground(panelbg);       //This sets the pane to one color.
		// Sixteen grid rows, one for each panel added at the end of this method.
		tempCon.setLayout(new GridLayout(16, 1));
		setupDial.setBackground(panelbg);

		// setupDial already exists here, which getStus needs when a query fails; District and Site
		// fill the vectors used by the range combos below.
		District();
		Site();
		String todaysDate = getLDate();
		
		JPanel panel = new JPanel();    // report heading
		panel.setBackground(panelbg);
		panel.setForeground(yellowColor);
		JPanel panel2 = new JPanel();   // sex
		panel2.setBackground(panelbg);
		JPanel panel3 = new JPanel();   // grade
		panel3.setBackground(panelbg);
		JPanel panel4 = new JPanel();   // club
		panel4.setBackground(panelbg);
		JPanel panel8 = new JPanel();   // list order note
		panel8.setBackground(panelbg);
		JPanel panel44 = new JPanel();    // sports 
		panel44.setBackground(panelbg);
		JPanel panel45 = new JPanel();    // special code
		panel45.setBackground(panelbg);
		JPanel panel43 = new JPanel();    // school
		panel43.setBackground(panelbg);
		JPanel panel33 = new JPanel();// school district
		panel33.setBackground(panelbg);
		JPanel panel55 = new JPanel();    // ethnic
		panel55.setBackground(panelbg);
		JPanel panel88 = new JPanel();    // school year
		panel88.setBackground(panelbg);
		JPanel panel66 = new JPanel();    // bus
		panel66.setBackground(panelbg);
		JPanel panelSt = new JPanel();   // Student select
		panelSt.setBackground(panelbg);
		JPanel panelarea = new JPanel();
		panelarea.setBackground(panelbg);

		JLabel label1 = new JLabel("THIS REPORT LIST STUDENTS ACCORDING TO THE SELECTION CRITERIA.");
		label1.setForeground(yellowColor);
		panel.add(label1);
		JLabel alpha = new JLabel("THE LIST IS APLHABETIC BY STUDENT.");
		alpha.setForeground(yellowColor);
		panel8.add(alpha);

		// getYears also sets schoolYear, which Teach and Bus read further down.
		yearCB = getYears();
		yearCB.setBackground(yellowColor);
		yearCB.setEditable(true);
		yearCB.setLightWeightPopupEnabled(false);
		yearCB.setPreferredSize(new Dimension(55, 20));
		JLabel yeare = new JLabel("SCHOOL YEAR:     ");
		yeare.setForeground(yellowColor);
		panel88.setLayout(new FlowLayout(FlowLayout.LEFT));
		yeare.setPreferredSize(new Dimension(120, 15));
		
		panel88.add(yeare);
		panel88.add(yearCB);

		panel88.add(new Label("               "));

		// Both combos of a range are built from the same vector, so FROM and TO offer the same
		// districts or schools.
		distFromC = new JComboBox(districtVectorV);
		distFromC.setBackground(yellowColor);
		distToC = new JComboBox(districtVectorV);
		distToC.setBackground(yellowColor);
		scFromC = new JComboBox(siteVectorV);
		scFromC.setBackground(yellowColor);
		scToC = new JComboBox(siteVectorV);
		scToC.setBackground(yellowColor);
		// 
		scFromC.addItemListener(new ItemListener() 
		{ public void itemStateChanged(ItemEvent e) {        

				// Each selection change copies the new item into the range field; OK and
				// StudentSelection read the combos again anyway, so these fields only matter
				// before either of them runs.
				scFROM=e.getItem().toString();			
			}
			});
		scToC.addItemListener(new ItemListener() 
		{ public void itemStateChanged(ItemEvent e) {     

			
				scTO=e.getItem().toString();			
			}
			});
		distFromC.addItemListener(new ItemListener() 
		{ public void itemStateChanged(ItemEvent e) {     

				DistFROM=e.getItem().toString();			
			}
			});
		distToC.addItemListener(new ItemListener() 
		{ public void itemStateChanged(ItemEvent e) {     

				DistTO=e.getItem().toString();
			}
			});    
				
		JLabel dis = new JLabel("DISTRICT FROM:  ");
		dis.setForeground(yellowColor);
		panel33.setLayout(new FlowLayout(FlowLayout.LEFT));
		dis.setPreferredSize(new Dimension(120, 15));
		distFromC.setBounds(150,10, 150, 15);
		panel33.add(dis);     			 			
		panel33.add(distFromC);
		
		JLabel to = new JLabel("     TO:     ");
		to.setForeground(yellowColor);
		to.setPreferredSize(new Dimension(70, 15));
		distToC.setBounds(150,10, 150, 15);
		panel33.add(to);
		panel33.add(distToC);
		panel33.add(new JLabel("                                         "));

			
		JLabel school = new JLabel("SCHOOL FROM:        ");
		school.setForeground(yellowColor);
		panel43.setLayout(new FlowLayout(FlowLayout.LEFT));
		school.setPreferredSize(new Dimension(120, 15));
		scFromC.setBounds(150,10, 150, 15);
		panel43.add(school);
		panel43.add(scFromC);
		
		JLabel to2 = new JLabel("     TO:     ");
		to2.setForeground(yellowColor);
		to2.setPreferredSize(new Dimension(70, 15));
		scToC.setBounds(150,10, 150, 15);
		panel43.add(to2);
		panel43.add(scToC);
			
		// Fills appVector with the stored EV-arena messages that the picker shows when the message
		// name field is clicked; the argument is not read.
		Mess(2);
		PAMSLabel messageCode = new PAMSLabel("MESSAGE NAME:      ");         			
		messageCode.setForeground(yellowColor);
		application = new JTextField();
		application.setPreferredSize(new Dimension(200, 20));
		application.setEditable(false);
		application.setBackground(yellowColor);
		// The field is read-only, so a message name can only come from the modal picker; after it
		// closes the field shows name, which is "" when OK was pressed with nothing checked and
		// unchanged after Cancel.
		application.addMouseListener( new MouseAdapter() 
		{ public void mouseClicked(MouseEvent evt) 
		{     
				MessageName();
				application.setText(name);
			}
  		});  
			
		JPanel applPanel = new JPanel();
		applPanel.setBackground(panelbg);
		applPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		messageCode.setPreferredSize(new Dimension(120, 15));
		applPanel.add(messageCode);
		applPanel.add(application); 

		try{
			// The teacher list is loaded only when it has fewer than two entries, and loaded once
			// more if checking it throws.
			if(teachVector.size()<2)Teach();
		}catch(Exception non){System.out.println("teacher list not created \n "+non);non.printStackTrace();Teach();}
		PAMSLabel teacher = new PAMSLabel("BY TEACHER:              ");         			
		teacher.setForeground(yellowColor);
		// A blank entry is put first so that the default choice means "no teacher filter"; it
		// becomes "" after the trim in GetStuQuery and announcement.
		teachVector.add(0,"          ");
		teach = new JComboBox(teachVector);
		teach.setBackground(yellowColor);
		JPanel teachPanel = new JPanel();
		teachPanel.setBackground(panelbg);
		teachPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		teacher.setPreferredSize(new Dimension(120, 15));
		teachPanel.add(teacher);
		teach.setBounds(150,10, 150, 15);
		teachPanel.add(teach);
		teachPanel.add(new JLabel("                   "));
			
		JLabel include = new JLabel("INCLUDE       ");
		include.setForeground(yellowColor);
		panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
		include.setPreferredSize(new Dimension(120, 15));
		panel2.add(include);
		JRadioButton all = new JRadioButton("ALL" ,true);
		JRadioButton male = new JRadioButton("MALES");
		JRadioButton female = new JRadioButton("FEMALES");
		all.setBackground(panelbg);
		male.setBackground(panelbg);
		female.setBackground(panelbg);
		
		// The three buttons set the three flags as a group, so at most one flag is true after any
		// click.
		all.addActionListener(
			new ActionListener()
				{
        public void actionPerformed(ActionEvent e)
					{
					allFlag = true; maleFlag = false; femaleFlag = false;
					}
				});
		male.addActionListener(
			new ActionListener(){
        public void actionPerformed(ActionEvent e)
					{
					maleFlag = true; femaleFlag = false; allFlag = false;
					}
				});
		female.addActionListener(
			new ActionListener(){
        public void actionPerformed(ActionEvent e)
					{
					femaleFlag = true; allFlag = false; maleFlag = false;
					}
				});
		ButtonGroup group1 = new ButtonGroup();
		group1.add(all);group1.add(male);group1.add(female);
		all.setPreferredSize(new Dimension(100, 15));male.setPreferredSize(new Dimension(100, 15));
		female.setPreferredSize(new Dimension(100, 15));
		panel2.add(all);panel2.add(male);panel2.add(female);
			
			
			JLabel grad = new JLabel("INCLUDE GRADES:   ");
			grad.setForeground(yellowColor);
			panel3.setLayout(new FlowLayout(FlowLayout.LEFT));
			grad.setPreferredSize(new Dimension(120, 15));
			panel3.add(grad);
			
			// Grade choices in text form; the query builders compare them as strings, and "-1"
			// gets its own case there.
			String[] trans = {"","-1","00", "01","02","03","04","05","06","07","08","09","10","11","12"}; 
      gradeFrom = new JComboBox(trans);
			gradeFrom.setBackground(yellowColor);
			// Defaults are -1 through 12, replaced below by saved preferences when present.
			gradeFrom.setSelectedItem("-1");
			gradeTo = new JComboBox(trans);
			gradeTo.setSelectedItem("12");
			gradeTo.setBackground(yellowColor);
			
			gradeFrom.setBounds(150,10, 150, 15);
			panel3.add(gradeFrom);
			JLabel to7 = new JLabel("      THRU:     ");
			to7.setForeground(yellowColor);
			to7.setPreferredSize(new Dimension(70, 15));
			panel3.add(to7);
			gradeTo.setBounds(150,10, 150, 15);
			panel3.add(gradeTo);
			panel3.add(new Label("        "));
			
				
			JLabel enthnic = new JLabel("BY ETHNIC :      ");
			enthnic.setForeground(yellowColor);
			enthn = new JComboBox();
			enthn.setBackground(yellowColor);
			panel55.setLayout(new FlowLayout(FlowLayout.LEFT));
			enthnic.setPreferredSize(new Dimension(120, 15));
			// ComboLoaderC fills the combo from the vector as given, with no blank inserted,
			// unlike ComboLoader.
			enthn = ComboLoaderC("ethnic");
			panel55.add(enthnic);
			panel55.add(enthn);
			panel55.add(new Label(""));

			JLabel keyword = new JLabel("BY CLUB :      ");
			keyword.setForeground(yellowColor);
			panel4.setLayout(new FlowLayout(FlowLayout.LEFT));
			keyword.setPreferredSize(new Dimension(120, 15));
			panel4.add(keyword);
			club = new JComboBox();
			club.setBackground(yellowColor);
			club = ComboLoaderC("clubs");
			club.setBounds(150,10, 150, 15);
			panel4.add(club);
			panel4.add(new Label("    "));

			JLabel keyword2 = new JLabel("BY SPORTS :           ");
			keyword2.setForeground(yellowColor);
			panel44.setLayout(new FlowLayout(FlowLayout.LEFT));
			keyword2.setPreferredSize(new Dimension(120, 15));
			panel44.add(keyword2);
			sport = new JComboBox();
			sport.setBackground(yellowColor);
			sport.setBounds(150,10, 150, 15);
			sport = ComboLoaderC("sports");
			panel44.add(sport);
			

			JLabel keyword3 = new JLabel("BY SPECIAL CODE:");
			keyword3.setForeground(yellowColor);
			panel45.setLayout(new FlowLayout(FlowLayout.LEFT));
			keyword3.setPreferredSize(new Dimension(120, 15));
			panel45.add(keyword3);
			sped = new JComboBox();
			sped.setBackground(yellowColor);
			sped = ComboLoaderC("sped1");
			sped.setBounds(150,10, 100, 15);
			panel45.add(sped);

			// restrict a site user to its own district and school
			
			if((hasKP)&&(!schoolNumberS.equals("700")))
			{
				// A keyed user whose school is not "700" gets FROM combos holding only their own
				// district and school; the TO combos keep the full lists.
				distFromC.setModel(new DefaultComboBoxModel());scFromC.setModel(new DefaultComboBoxModel());
				distFromC.addItem(schoolDistrictS);distFromC.setSelectedItem(schoolDistrictS);
				scFromC.addItem(schoolNumberS);scFromC.setSelectedItem(schoolNumberS);
				
			}
			// Loads the bus vectors for schoolYear, which getYears has already set.
			Bus();
			
			mornbus = new JComboBox(morningVector);
			mornbus.setBackground(yellowColor);
			evenbus = new JComboBox(eveningVector);
			evenbus.setBackground(yellowColor);
			JLabel bus = new JLabel("BY BUS NUMBER  MORNING: ");
			bus.setForeground(yellowColor);
			panel66.setLayout(new FlowLayout(FlowLayout.LEFT));
			bus.setPreferredSize(new Dimension(160, 15));
			panel66.add(bus);     			 			
			panel66.add(mornbus);
			JLabel bus2 = new JLabel("    EVENING:    ");
			bus2.setForeground(yellowColor);
			bus2.setPreferredSize(new Dimension(100, 15));
			panel66.add(bus2);
			panel66.add(evenbus);

			JLabel stuSel = new JLabel("By Student:             ");         			
			stuSel.setForeground(yellowColor);
			panelSt.setLayout(new FlowLayout(FlowLayout.LEFT));
			panelSt.add(stuSel);
			UIButton StuSel = new UIButton("Select Students");
			StuSel.setBackground(panelbg);
			// The student picker reads the current state of this dialog's combos, so criteria
			// should be chosen before it is opened.
			StuSel.addMouseListener(new MouseAdapter() 
			{ public void mouseClicked(MouseEvent evt) 
			{
					//   call the student dialog
					StudentSelection();		
				}
			});
			panelSt.add(StuSel);
		
		JPanel southPanel = new JPanel();
		southPanel.setBackground(yellowColor);
		
		// Defaults used when no saved preference exists for the year or the grades.
		String year="0809";
		String gra = "-1";
		String gra2 = "12";
		
		try
		{
			// Saved preferences come back as key and value rows; known keys replace the defaults,
			// unknown keys are ignored, and a null becomes "".
			ResultSet rs = Preference.getAllPreference("cmEvents");
			while(rs.next())
			{
				String keyCode = rs.getString(1)!=null?rs.getString(1).trim():"";
				String keyValue = rs.getString(2)!=null?rs.getString(2).trim():"";
				if(keyCode.equals("DistTO")){DistTO = keyValue;}		
				else if(keyCode.equals("DistFROM")){DistFROM = keyValue;}			
				else if(keyCode.equals("scTO")){scTO = keyValue;}			
				else if(keyCode.equals("scFROM")){scFROM = keyValue;}			
				else if(keyCode.equals("year")){year = keyValue;}			
				else if(keyCode.equals("gra")){gra = keyValue;}			
				else if(keyCode.equals("gra2")){gra2 = keyValue;}			
			}
		}catch(SQLException sqle){sqle.printStackTrace();
		}catch(Exception ie){System.out.println("preferences not found");ie.printStackTrace();}
		
		// A saved value that is not in a non-editable combo's list leaves that combo's selection
		// as it was; the year combo is editable and takes any value.
		distToC.setSelectedItem(DistTO);
		distFromC.setSelectedItem(DistFROM);
		scToC.setSelectedItem(scTO);
		scFromC.setSelectedItem(scFROM);
		yearCB.setSelectedItem(year);
		gradeFrom.setSelectedItem(gra);	
		gradeTo.setSelectedItem(gra2);
		
		UIButton okay = new UIButton("Ok");
		UIButton cancel = new UIButton("Cancel");
		okay.setBackground(southPanel.getBackground());
		cancel.setBackground(southPanel.getBackground());
		// OK reads every criterion, saves the ranges, year and grades as preferences, closes the
		// help box and this dialog, and then opens the editor for the chosen message.
		okay.addActionListener(new ActionListener()
		{
        	public void actionPerformed(ActionEvent e)
        	{
				DistFROM = (String)distFromC.getSelectedItem();
				DistTO = (String)distToC.getSelectedItem();
				scTO = (String)scToC.getSelectedItem();
				scFROM = (String)scFromC.getSelectedItem();
				String gradeF = gradeFrom.getSelectedItem().toString().trim();
				String gradeT = gradeTo.getSelectedItem().toString().trim();
				String ent = enthn.getSelectedItem().toString().trim();
				String spor = sport.getSelectedItem().toString().trim();
				String club1 = club.getSelectedItem().toString().trim();
				String spedd = sped.getSelectedItem().toString().trim();
				String yearo = yearCB.getSelectedItem().toString().trim();
				String mornbus1 = (String)mornbus.getSelectedItem();
				String evenbus1 = (String)evenbus.getSelectedItem();
				String messageName = application.getText().trim();
				// Doubling single quotes keeps a teacher name inside its SQL literal; "A'B"
				// becomes "A''B".
				String teacherS = ((String)teach.getSelectedItem()).replace("'", "''");

				try
				{
					// A failed preference write is printed and does not stop the message from
					// opening.
					Preference.setPreference("DistTO",DistTO);					
					Preference.setPreference("DistFROM",DistFROM);					
					Preference.setPreference("scTO",scTO);					
					Preference.setPreference("scFROM",scFROM);					
					Preference.setPreference("year",yearCB.getSelectedItem().toString().trim());					
					Preference.setPreference("gra",gradeFrom.getSelectedItem().toString().trim());					
					Preference.setPreference("gra2",gradeTo.getSelectedItem().toString().trim());					
				}catch(Exception ie){
					System.out.println("preferences not set properly");ie.printStackTrace();
				}	
                // Closes the non-modal help box opened by instruction along with the criteria
                // dialog.
                setupDial2.dispose();
				setupDial.dispose();		
				try{
					// The picker's "NEW" row opens the editor for a new message; any other name,
					// including "", opens the stored-message editor.
					if (messageName.equals("NEW"))
						newMessage(messageName,yearo,gradeF,gradeT,ent,spor,club1,spedd,mornbus1,evenbus1,teacherS);
					else
						createMessage(messageName,yearo,gradeF,gradeT,ent,spor,club1,spedd,mornbus1,evenbus1,teacherS);				
				}catch(Exception io){System.out.println("Can not open createMessage");}
        	}
		});
		cancel.addActionListener(new ActionListener()
		{
        	public void actionPerformed(ActionEvent e)
        	{
				setupDial.dispose();
			}
		});

		southPanel.add(okay);
		southPanel.add(cancel);
		
		tempCon.add(panel);
		tempCon.add(panel8);
		tempCon.add(panel88);
		tempCon.add(panel33);
		tempCon.add(panel43);
		tempCon.add(applPanel);
		tempCon.add(panel2);
		tempCon.add(panel3);
		tempCon.add(panel55);     			 			
		tempCon.add(panel4);
		tempCon.add(panel44);     			 			
		tempCon.add(panel45);
		tempCon.add(teachPanel);
		tempCon.add(panel66);
		tempCon.add(panelSt);
		tempCon.add(southPanel);
		tempCon.setBackground(panelbg);
		setupDial.setBounds(300, 80, 530, 500);
		setupDial.setVisible(true);
		}
		catch(Exception setupEx)
		{
			setupEx.printStackTrace();
			System.out.println("in 'announcementDialog', exception setupEx is:  "+setupEx);
			System.out.println("Unable to show the setup dialog screen");
			// A failure while building the dialog is reported to the user in a dialog as well as
			// printed.
			myDialog = new showDialog(getContentPane(), "Unable to show the announcement screen. \n 23Error: "+setupEx, true);
		}
	} // ------------> end method EventsAnnouncement().
	
	/**
	 * Shows a modal editor for a new message with a description, an arena, a three-character code
	 * and the text. Send checks the code, inserts the message unless that key already exists, and
	 * then sends it the same way createMessage does. IOException is declared, but exceptions
	 * inside are caught and printed.
	 */
	public void newMessage(String codes, String year, String gradeF, String gradeT, String ent, String spor, 
         String club, String sped, String morn, String even, String teacherS) throws IOException
    {
    	try{
    		setupDial1 = new JDialog(this, "New Message", true);
    		setupDial1.setBackground(panelbg);
    		JLabel labelIns = new JLabel("          ");
    		Container tempCon = setupDial1.getContentPane();
    		tempCon.setBackground(panelbg);       //This sets the pane to one color.
    		tempCon.setLayout(new BorderLayout());
    		setupDial1.setBackground(panelbg);

			// Here codes is "NEW", so getMessage2 looks up arena "NE" and code "W"; whatever it
			// finds, or " " when nothing matches, becomes the starting text.
			messageT = getMessage2(codes);
	   		PAMSLabel messageCode = new PAMSLabel("MESSAGE DESCRIPTION:");
	    	messageCode.setForeground(yellowColor);
	     	JTextField desc = new JTextField(15);
	    	// Both text fields get documents from miscJTextFieldLimit, with 25 for the description
	    	// and 3 for the code.
	    	desc.setDocument(new miscJTextFieldLimit(25));
    		JTextArea mess = new JTextArea("",10,300);
    		mess.setText(messageTitle);
   			arena = new JComboBox();
			arena.setBackground(yellowColor);
			// ComboLoader puts a single blank item first and selects it.
			arena = ComboLoader("arena_codes");
			PAMSLabel area = new PAMSLabel("ARENA: ", "", false, false, yellowColor, panelbg);
			PAMSLabel codeL = new PAMSLabel("CODE: ", "", false, false, yellowColor, panelbg);

			code = new JTextField();
			code.setColumns(3);
			code.setBackground(yellowColor);
			code.addKeyListener(this);
			// The code field also goes through this frame's key handlers, which turn Enter into
			// Tab and warn on the quote key.
			code.setDocument(new miscJTextFieldLimit(3));
		
      	JPanel intro = new JPanel();
      	intro.setBackground(panelbg);
      	JPanel intro2 = new JPanel();
      	intro2.setBackground(panelbg);
      	JPanel intro3 = new JPanel(new GridLayout(2,1));
      	intro3.setBackground(panelbg);
      	intro.add(messageCode);
      	intro.add(desc);
      	intro2.add(area);
			intro2.add(arena);
			intro2.add(codeL);	
			intro2.add(code);
			intro3.add(intro);
			intro3.add(intro2);
   		    JPanel details = new JPanel (new BorderLayout());
		    details.setBackground(panelbg);
			JLabel name2 = new JLabel("  Type new message below:   ");
			name2.setForeground(yellowColor);

    		JScrollPane myMessScroll = new JScrollPane(mess, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    		mess.setPreferredSize(new Dimension(450, 300));
			mess.setWrapStyleWord(true);
    		mess.setLineWrap(true);

    		mess.addKeyListener(new KeyListener() {
				public void keyTyped (KeyEvent e){
		  		//reject the apostrophe key: it is not inserted and the text stays as it is
		  		if(e.getKeyChar() == '\'' || e.getKeyChar() == '"'){
						e.consume();
						JOptionPane.showMessageDialog(cmEvents.this,"Please use the apostrophe button located next to the number 1 key","Alter",JOptionPane.WARNING_MESSAGE);
		  		}
				}
				public void keyPressed (KeyEvent e){
				}

				public void keyReleased (KeyEvent e){
				}
	 		});

				// The editor first gets messageTitle and then the message text, so the user starts
				// from the text of any match.
				mess.setText(messageT);
    		details.add(myMessScroll, BorderLayout.CENTER);
    		details.add(name2, BorderLayout.NORTH);

				UIButton okay = new UIButton("Send Message");

				okay.addActionListener(new ActionListener()
      {
		    public void actionPerformed(ActionEvent me)
		    {
					cmSchoolMessenger csm = new cmSchoolMessenger();
					String messageT= mess.getText();
					String descS = desc.getText();
					// The arena is the first two characters of the chosen item, trimmed.
					String arenaS = arena.getSelectedItem().toString();
					arenaS = arenaS.substring(0,2).trim();
					String codeT = code.getText();
					// The code must be exactly three characters after trimming, must parse as an
					// integer, and must not be 911. "42" fails the length check, "4x2" fails
					// parsing, and "042" passes as 42.
					if (codeT.trim().length() != 3)
					{
						JOptionPane.showMessageDialog(cmEvents.this, "Code must be 3 numberic digits and not \"911\"", "Error", JOptionPane.INFORMATION_MESSAGE);
						return;
					}
					try {
						int i = Integer.parseInt(codeT);								
						if (i == 911)
						{
							JOptionPane.showMessageDialog(cmEvents.this, "Code must be 3 numberic digits and not \"911\"", "Error", JOptionPane.INFORMATION_MESSAGE);
							return;								
						}
					}catch (Exception e)
					{
						JOptionPane.showMessageDialog(cmEvents.this, "Code must be 3 numberic digits and not \"911\"", "Error", JOptionPane.INFORMATION_MESSAGE);
						return;
					}
					// a message for a range of schools is kept, and looked for, under a blank
					// district and school
					String keyDistS = scFROM.equals(scTO) ? DistFROM : "";
					String keySchS = scFROM.equals(scTO) ? scFROM : "";
					// The key's district and school are blank for a range of schools: scFROM "101"
					// and scTO "101" give DistFROM and "101", while "101" to "205" gives "" and
					// "". checkExist then tests that exact key.
					boolean newFlag = checkExist(keyDistS,keySchS,arenaS,codeT);
					if(!newFlag)
					{					
						// The description and message text have their single quotes doubled so
						// they stay inside the SQL literals; the code, arena and key values come
						// from checked fields and combos.
						String query = "Insert into coremessage (cmdistrict, cmschool, cmarena, cmcode, ";
						query = query + " cmdescription, cmmessage) values ('" + keyDistS + "' , '" + 
									keySchS + "', '" + arenaS;
						// double single quotes so the typed text stays inside the SQL literals
						query = query + "', '" + codeT + "', '" + descS.replace("'", "''") + "', '" + messageT.replace("'", "''") + "')";
						System.out.println(query);
						try {
							// The editor is closed only after the insert succeeds; if it fails, an
							// error is shown and the editor stays open so the user can try again.
							dlink.executeUpdate(query, false);
							setupDial1.dispose();	
							JOptionPane.showMessageDialog(cmEvents.this, "New message " + arenaS + " " + codeT, "Saved", JOptionPane.INFORMATION_MESSAGE);
							if (SelectStuV.isEmpty())
							{
								System.out.println(" The vector is supposed to be empty // new message");
								System.out.println(SelectStuV);
								// Arena and code are joined so that annoucementList can split them
								// again; "EV" plus "042" gives "EV042".
								announcement(messageT,year,gradeF,gradeT,ent,spor,club,sped,morn,even,arenaS+codeT,teacherS);
							}
							else {
								if (SelectStuV.size() >= 1)
								{
									System.out.println(" the vector is not empty // new message");
									System.out.println(SelectStuV);
									String area = arenaS;
									String coe = codeT;
									// Same per-student send as in createMessage: each picked sidno
									// is looked up in stuSelectV to find its district and school.
									for(int i=0; i<SelectStuV.size(); i++)
									{
										Vector temp = (Vector)SelectStuV.get(i);
										String sidno = temp.elementAt(0).toString().trim();
										boolean found = false;
										int x=0;
										do
										{
											temp = (Vector)stuSelectV.get(x);			
											String tSid = temp.get(1).toString().trim();
											if (tSid.equals(sidno))
												found = true;
											x=x+1;								
										}while(found == false);
										String district = temp.elementAt(6).toString().trim();
										String school = temp.elementAt(7).toString().trim();
										System.out.println("sid: " + sidno + "   district: " + district + "   school: " + school);
										csm.setMessage(district, school, year, sidno, area, coe, messageT);								
									}
									createEditableTable(SelectStuV);	
								}
							}
						} catch (Exception rsEX) {
							System.out.println("during insert error : "+rsEX);
							System.out.println("in query : " + query);
							JOptionPane.showMessageDialog(cmEvents.this, "New message was not saved. \n Error: " + rsEX, "Error", JOptionPane.INFORMATION_MESSAGE);		
							rsEX.printStackTrace();
						}
					}
					else
					{
						JOptionPane.showMessageDialog(cmEvents.this, "The code number " + codeT + " already exist for " + arenaS + " area ", "Error", JOptionPane.INFORMATION_MESSAGE);
					}				 
				}
  			});


    		UIButton cancel = new UIButton("Cancel", "",greenColor, pinkColor);


   			cancel.addActionListener(new ActionListener()
      		{
         	public void actionPerformed(ActionEvent me)
          	{
    	    		setupDial1.dispose();
          	}
			});

			//creating the south layout

  			JPanel southPanel = new JPanel();
		    southPanel.setBackground(panelbg);
  			okay.setBackground(southPanel.getBackground());
    		cancel.setBackground(southPanel.getBackground());
	 	    southPanel.add(okay);
	    	southPanel.add(cancel);
    	tempCon.add(intro3, BorderLayout.NORTH);
    	tempCon.add(details, BorderLayout.CENTER);
    	tempCon.add(southPanel, BorderLayout.SOUTH);

			    JLabel blankLabel = new JLabel("     ");
    		blankLabel.setBackground(panelbg);

   			tempCon.setBackground(panelbg);

    		setupDial1.setBounds(200, 190, 530, 500);
    		setupDial1.setVisible(true);
    	}
    	catch(Exception setupEx)
    	{
    		System.out.println("in 'VendorDialog', exception setupEx is:  "+setupEx);
    		System.out.println("Unable to show the setup dialog screen");
    	}
	}  // ------------> end method newMessage().
	
	/**
	 * Shows a modal table of appVector (a check column, district, school, arena plus code,
	 * description) and sets name and messageSchool from the checked row when OK is pressed.
	 */
	private void MessageName()
	{
	  System.out.println(" This is the Message Dialog.");
	  try
	  {
		message=new JDialog(this,"Message Selection Dialog",true);
		message.setBackground(panelbg);
		Container tempCon = message.getContentPane();
		tempCon.setLayout(new BorderLayout());
		tempCon.setBackground(panelbg);

		JPanel top =new JPanel();
		top.setLayout(new FlowLayout());
		top.setBackground(panelbg);
		JPanel bottom1 =new JPanel();
		bottom1.setLayout(new FlowLayout());
		bottom1.setBackground(panelbg);
		JPanel bottom2 =new JPanel();
		bottom2.setLayout(new FlowLayout());
		bottom2.setBackground(panelbg);
		JPanel back =new JPanel();
		back.setLayout(new GridLayout(2, 1));
		back.setBackground(panelbg);
		JPanel center =new JPanel();
		center.setBackground(panelbg);

		Vector head = new Vector();
		head.add("Select");
		head.add("District");
		head.add("School");
		head.add("Name");
		head.add("Message");
		Vector tem = new Vector();
		System.out.println(appVector);
		// miscTableHide is given appVector directly, so check marks set in this table are written
		// into appVector's rows.
		miscTableHide myTableModel = new miscTableHide(appVector, head);
		TableSorter sorter = new TableSorter(myTableModel);
		final JTable mag = new JTable(sorter);
		mag.setAutoResizeMode( JTable.AUTO_RESIZE_OFF);

		JScrollPane scroll = new JScrollPane(mag, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scroll.setVisible(true);
	   
		// Every click clears all check marks and then checks the selected row, so at most one
		// message is checked at a time.
		mag.addMouseListener( new MouseAdapter() 
		{ public void mouseClicked(MouseEvent evt) 
		{     
			// only one message may be checked at a time
			int x = 0;
			int y = mag.getSelectedRow();
			for(int i=0; i<mag.getRowCount(); i++)
				mag.setValueAt(new Boolean(false), i, x);
			mag.setValueAt(new Boolean(true), y, x);		   		
		}  
		});

		UIButton okMbut = new UIButton("OK");
		UIButton canMbut = new UIButton("Cancel");
		okMbut.setColor(panelbg);
		okMbut.setBackground(panelbg);
	
		canMbut.setColor(panelbg);
		canMbut.setBackground(panelbg);

		// OK scans for a checked row and copies its arena plus code (column 3) into name and its
		// school (column 2) into messageSchool.
		okMbut.addActionListener(new ActionListener()
		{
				public void actionPerformed(ActionEvent e)
				{                        
				//this is the okay button                 
					int x = 3;   int y = 0;
					// name is cleared first, so OK with nothing checked leaves it "".
					name = "";					
					String temp = "";
					for(int i=0; i<mag.getRowCount(); i++)
					{
						temp = mag.getValueAt(i, 0).toString().trim();
						if (temp.equals("true"))
						{
							name = mag.getValueAt(i, x).toString().trim();       
							messageSchool = mag.getValueAt(i, 2).toString().trim();     
							System.out.println(" This is the selected report at row: " + i);
							System.out.println(name);
						}
					}
					message.dispose();      					
				}
			}); 


		canMbut.addActionListener(new ActionListener()
		{
				public void actionPerformed(ActionEvent e)
				{                        
					message.dispose();                          
				}
			});


		JLabel tha = new JLabel("Please select the desired message.");
		top.add(tha);

		tempCon.add(top, BorderLayout.NORTH);
		tempCon.add(scroll, BorderLayout.CENTER);
		back.add(bottom1);
		back.add(bottom2);
		bottom2.add(okMbut);
		bottom2.add(canMbut);

		tempCon.add(back, BorderLayout.SOUTH);
		message.setBounds(600, 80, 400, 400);
		message.setVisible(true);
		tempCon.setVisible(true);
		}
		catch(Exception e)
		{
		  System.out.println("Problem in the Message Selection Dialog");
		  e.printStackTrace();
		}  
	}
	/**
	 * Reads the current criteria from the criteria dialog's combos, runs GetStuQuery, and shows
	 * the matching students with check boxes; OK stores the checked students in SelectStuV. It
	 * needs the combos built by EventsAnnouncement.
	 */
	private void StudentSelection()
	{
	  System.out.println(" This is the Student Dialog.");
	  try
	  {
		// SelectStuV is reset when the picker opens, so Cancel leaves it empty and Send then
		// messages every student that matches.
		SelectStuV = new Vector();
		selection=new JDialog(this,"Student Selection Dialog",true);
		selection.setBackground(panelbg);
		Container tempCon = selection.getContentPane();
		tempCon.setLayout(new BorderLayout());
		tempCon.setBackground(panelbg);

		JPanel top =new JPanel();
		top.setLayout(new FlowLayout());
		top.setBackground(panelbg);
		JPanel bottom1 =new JPanel();
		bottom1.setLayout(new FlowLayout());
		bottom1.setBackground(panelbg);
		JPanel bottom2 =new JPanel();
		bottom2.setLayout(new FlowLayout());
		bottom2.setBackground(panelbg);
		JPanel back =new JPanel();
		back.setLayout(new GridLayout(2, 1));
		back.setBackground(panelbg);
		JPanel center =new JPanel();
		center.setBackground(panelbg);

		// The range fields are updated here because GetStuQuery builds its query from them, not
		// from the combos.
		DistFROM = (String)distFromC.getSelectedItem();
		DistTO = (String)distToC.getSelectedItem();
		scTO = (String)scToC.getSelectedItem();
		scFROM = (String)scFromC.getSelectedItem();
		String gradeF = gradeFrom.getSelectedItem().toString().trim();
		String gradeT = gradeTo.getSelectedItem().toString().trim();
		String ent = enthn.getSelectedItem().toString().trim();
		String spor = sport.getSelectedItem().toString().trim();
		String club1 = club.getSelectedItem().toString().trim();
		String spedd = sped.getSelectedItem().toString().trim();
		String yearo = yearCB.getSelectedItem().toString().trim();
		String mornbus1 = (String)mornbus.getSelectedItem();
		String evenbus1 = (String)evenbus.getSelectedItem();
		String messageName = application.getText().trim();
		String teacherS = ((String)teach.getSelectedItem()).replace("'", "''");
		
		Vector head = new Vector();
		head.add("Selection");
		head.add("Sidno");
		head.add("Last Name");
		head.add("First Name");
		head.add("Grade");
		head.add("Gender");
		head.add("District");
		head.add("School");
		stuSelectV=new Vector();
		// Each row holds the check flag, sidno, last name, first and middle name, grade, gender,
		// district and school; the Send handlers search these rows by sidno.
		stuSelectV = GetStuQuery(messageName,yearo,gradeF,gradeT,ent,spor,club1,spedd,mornbus1,evenbus1,teacherS);
		miscTableHide myTableModel = new miscTableHide(stuSelectV, head);
		TableSorter sorter = new TableSorter(myTableModel);
		magS = new JTable(sorter);
		magS.setAutoResizeMode( JTable.AUTO_RESIZE_OFF);

		JScrollPane scroll = new JScrollPane(magS, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scroll.setVisible(true);
	   
		magS.addMouseListener( new MouseAdapter() 
		{ public void mouseClicked(MouseEvent evt) 
		{     
			// toggle the check of the clicked row
			int x = 0;
			String temp;
			int y = magS.getSelectedRow();
			// Clicking a row switches its check mark between true and false.
			temp = magS.getValueAt(y, 0).toString().trim();
			if (temp.equals("true"))
				magS.setValueAt(new Boolean(false), y, x);		   		
			else
				magS.setValueAt(new Boolean(true), y, x);		   		
		}  
		});

		UIButton okSbut = new UIButton("OK");
		UIButton canSbut = new UIButton("Cancel");
		okSbut.setColor(panelbg);
		okSbut.setBackground(panelbg);
	
		canSbut.setColor(panelbg);
		canSbut.setBackground(panelbg);

		okSbut.addActionListener(new ActionListener()
		{
				public void actionPerformed(ActionEvent e)
				{                        
				//this is the okay button                 
					for(int i=0; i<magS.getRowCount(); i++)
					{
						// Values are read through the sorted view, so each row is copied with its
						// own cells whatever the sort order.
						if (magS.getValueAt(i,0).toString().trim().equals("true"))						
						{
							Vector row = new Vector();
							String sidno=magS.getValueAt(i,1).toString().trim(); 										
							String last=magS.getValueAt(i,2).toString().trim();							
							String first=magS.getValueAt(i,3).toString().trim();							
							String grade=magS.getValueAt(i,4).toString().trim();							
							String gender=magS.getValueAt(i,5).toString().trim();							
							row.add(sidno);
							row.add(last);
							row.add(first);
							row.add(grade);
							row.add(gender);
							SelectStuV.add(row);
						}								
											 
					}
					System.out.println("* the selected students *");
					System.out.println(SelectStuV);
					selection.dispose();
				}
			}); 


		canSbut.addActionListener(new ActionListener()
		{
				public void actionPerformed(ActionEvent e)
				{                        
					// this is the cancel button
					selection.dispose();                          

				}
			});

		UIButton selectAll = new UIButton("Select All");
		UIButton selectNone = new UIButton("Select None");
		UIButton selectInvers = new UIButton("Select Inverse");
		selectAll.setBackground(panelbg);
		selectNone.setBackground(panelbg);
		selectInvers.setBackground(panelbg);
		selectAll.setColor(panelbg);
		selectNone.setColor(panelbg);
		selectInvers.setColor(panelbg);
		// The three bulk buttons set, clear or flip every check mark in the picker.
		selectAll.addActionListener(new ActionListener()
		{
				public void actionPerformed(ActionEvent e)
				{                        
					for(int i=0; i<magS.getRowCount(); i++)
					{
						magS.setValueAt(new Boolean(true), i, 0);
					}
				}
			}); 
		
		selectNone.addActionListener(new ActionListener()
		{
				public void actionPerformed(ActionEvent e)
				{                        
					for(int i=0; i<magS.getRowCount(); i++)
					{
						magS.setValueAt(new Boolean(false), i, 0);
					}
				}
			}); 
		
		selectInvers.addActionListener(new ActionListener()
		{
				public void actionPerformed(ActionEvent e)
				{                        
					for(int i=0; i<magS.getRowCount(); i++)
					{
						// The flip reads each mark as text, so only cells holding true or false
						// are changed.
						if (magS.getValueAt(i,0).toString().trim().equals("true"))
							magS.setValueAt(new Boolean(false), i, 0);
						else
							if (magS.getValueAt(i,0).toString().trim().equals("false"))
								magS.setValueAt(new Boolean(true), i, 0);
					}
				}
			}); 
		JLabel tha = new JLabel("Please select the desired students.");
		top.add(tha);

		tempCon.add(top, BorderLayout.NORTH);
		tempCon.add(scroll, BorderLayout.CENTER);
		back.add(bottom1);
		bottom1.add(selectAll);
		bottom1.add(selectInvers);
		bottom1.add(selectNone);
		
		back.add(bottom2);
		bottom2.add(okSbut);
		bottom2.add(canSbut);

		tempCon.add(back, BorderLayout.SOUTH);
		selection.setBounds(600, 80, 400, 400);
		selection.setVisible(true);
		tempCon.setVisible(true);
		}
		catch(Exception e)
		{
		  System.out.println("Problem in the Student Selection Dialog");
		  e.printStackTrace();
		}  
	}
	
	/**
	 * Builds the student query from the criteria and the range fields and converts the result with
	 * GetStuList; unlike announcement it sends nothing. messageT is accepted but not used in the
	 * query.
	 */
	public Vector GetStuQuery(String messageT, String year, String gradeF, String gradeT, String ent, String spor
	            ,String club, String sped, String morn, String even, String teacherS)
	{
		String jpamsCode = "";
		String stateCode = "";
		// Collects the entry codes that map to "NR" into a quoted list. Codes A and B give
		// "'A','B','", and cutting the last two characters leaves "'A','B'".
		miscManualTrans mt = new miscManualTrans("entry_codes");
		Iterator it =  mt.hmLeft.keySet().iterator();
		String ecodeS = "\'";
		
		while(it.hasNext())
		{
			jpamsCode=it.next().toString();
			stateCode = mt.hmLeft.get(jpamsCode).toString();
			System.out.println("codes: |" + jpamsCode + "|" + stateCode + "|");
			if (stateCode.equals("NR"))
				ecodeS = ecodeS + jpamsCode + "','";
		}
		try {
			// With no NR codes the list is just "'", the cut throws and is caught, and the list
			// stays one character long, so the length check below leaves the exclusion clause out.
			ecodeS = ecodeS.substring(0,ecodeS.length() - 2);
		} catch (Exception e) 
		{
			System.out.println("Failure in ecode substring: " + e.toString());
			e.printStackTrace();
		}
		
		// showProcessingMsg creates the label, panels and bar used next, so it must run before
		// them.
		showProcessingMsg();
		processLabel.setText(" Collecting Student Names");
		processPanel2.repaint();
		teacherS = teacherS.trim();
		// A teacher filter adds the schedprd table to the query; the join conditions are added
		// further down.
		String query = "Select distinct stlname, stfname, stsidno, stschool, stmidname, stgrade, ";
		if (teacherS.equals(""))
		{
			query = query + " stdistrict, styear, stgender  from stu0001 where stdistrict>='";
		}
		else
		{					
			query = query + " stdistrict, styear, stgender from stu0001, schedprd where stdistrict >='";
		}
		// District and school ranges are compared as text, so the bounds must be in the same
		// fixed-width format as the stored values.
		query = query + DistFROM + "' and stdistrict<= '" + DistTO + "' and " + (ecodeS.length() > 1 ? "(stecode not in (" + ecodeS +
						") or stecode is null) and " : "") + "stschool >='";
		// double single quotes so the typed year stays inside the SQL literal
		query = query + scFROM + "' and stschool <= '" + scTO + "' and styear = '" + year.replace("'", "''") + "' ";
		// A range from -1 matches grade "-1" or "00" up to the upper grade; with upper "05" this
		// adds "(stgrade = '-1' or stgrade >='00' and stgrade <='05')". SQL's AND binds tighter
		// than OR, and the outer parentheses keep the pair together.
		if (gradeF.equals("-1") && !gradeT.equals("-1"))
		{
			query = query + " and (stgrade = '" + gradeF + "' or stgrade >='00' and stgrade <='" + gradeT + "')";
		}
		else			
		{
			query = query + " and stgrade >='" + gradeF + "' and stgrade <= '" + gradeT + "' ";
		}
		// Only the first character of the ethnic choice is compared, so the combo items must start
		// with the stored code.
		if (!ent.equals(""))
		{
			ent = ent.trim();
			ent = ent.substring(0,1);
			query = query + " and stethnic ='" + ent + "'";
		}
		if (!morn.equals(""))
		{
			morn.trim();
			query = query + " and stmorningbus ='" + morn + "'";
		}
		if (!even.equals(""))
		{
			even.trim();
			query = query + " and steveningbus ='" + even + "'";
		}
		
		// Males take precedence over females; with neither flag set no gender clause is added.
		if (maleFlag)
		{
			query = query + " and stgender = 'M'";
		}
		else
		{	
        	if (femaleFlag)
			{
				query = query + " and stgender = 'F'";
			}
		}
		// For a teacher, the schedule row must match the student's year, district, school and
		// sidno, must have no drop date, and must name that teacher.
		if (!teacherS.equals(""))
		{			
			query = query + " and scyear = styear and scdistrict = stdistrict and scschool = stschool and stsidno = scsidno";
			query = query + " and scdropdate is null and sctea = '" + teacherS + "'";
		}
		// skip students who have already left
		String today = getTodayDate();
		// getTodayDate gives yyyy-MM-dd, which sorts in date order as text, so a leave date after
		// today still counts as enrolled.
		query = query + " and (stldate is null or stldate > '" + today + "')";
		
		processPanel2.repaint();
		pbar.setValue(2);
		// The panel is painted directly because this code runs inside an event handler, where a
		// queued repaint would not show until the handler returns.
		processPanel.paint(processPanel.getGraphics());
		pbar.setStringPainted(true);

		// getStus returns null when the query fails or finds no rows, and GetStuList then returns
		// an empty vector.
		ResultSet tmpRS = getStus(query);
		processDialog.dispose();
		
		Vector annoucementV = GetStuList(tmpRS,sped, club, spor);
		return annoucementV;
	}
	
	/**
	 * Turns the student result set into picker rows. Students outside the chosen special-code,
	 * club or sport groups are dropped using the code stores. A null, empty or failing result set
	 * gives an empty vector.
	 */
	Vector GetStuList(ResultSet stusRS, String sped, String club, String sport)  {
 		
		Vector returnV = new Vector(1,1);

  		try{
    			if (stusRS == null)
      		   	return returnV;
  	        	try{
      				// A result set that cannot move back to its first row is treated as empty.
      				stusRS.first();
  	        	}
  	        	catch (Exception convertFirstEx)    {
 					 System.out.println("Error 38: in 'attendList', exception convertFirstEx is:  "+convertFirstEx);
				     return returnV;
    	        }
    			if (stusRS.first())  {
					// A second processing window is opened for the conversion; moving to the last
					// row gives the row count used as the bar's maximum.
					showProcessingMsg();
					stusRS.last();
                    int rows = stusRS.getRow();
                    pbar.setMaximum(rows);
                    int procCounter = 1;

					stusRS.first();
					try 
					{

						if (sped == null) sped = "";sped = sped.trim();
						if (!sped.equals(""))
						{
							// The special code is the first space-separated word of the combo
							// item.
							StringTokenizer str = new StringTokenizer(sped," ");
							sped = str.nextToken();
							sped = sped.trim();
							str = null;						
							specreadB = startCodeStore("spec",sped,specreadB);
						}
					} catch(Exception e) 
					{
							e.printStackTrace();
					}

					try 
					{
						if (club == null) club = "";club = club.trim();
						if (!club.equals("") )
						{
							// Club and sport codes are the first four characters of the item; a
							// shorter item makes substring throw, the exception is printed, and no
							// store is started for that filter on this run.
							club=club.substring(0,4);
							club = club.trim();
							clubreadB = startCodeStore("club",club,clubreadB);
						}
					} catch(Exception e) 
					{
							e.printStackTrace();
					}
					try {
						if (sport == null) sport = "";sport = sport.trim();
						if (!sport.equals("") )
						{
							sport=sport.substring(0,4);
							sport = sport.trim();
							sportreadB = startCodeStore("sport",sport,sportreadB);
						}
					} catch(Exception e) 
					{
							e.printStackTrace();
					}
  		  			do  {
					  	// Progress shows the current record against the total, for example
					  	// "Processing record 3 of 40".
					  	processLabel.setText(" Processing record " + procCounter + " of " + rows);
				      	processPanel2.repaint();
                        pbar.setValue(procCounter);
                        processPanel.paint(processPanel.getGraphics());
                        pbar.setStringPainted(true);
                        procCounter++;
                        
						Vector colsV = new Vector(1,1);
						String last1 = stusRS.getString("stlname");
						if ( last1 == null || last1 == "" ) last1 = "";
						last1 = last1.trim();

						String first1 = stusRS.getString("stfname");
						if ( first1 ==  null || first1 == "") first1 = "";
						first1 = first1.trim();

						String mid = stusRS.getString("stmidname");
						if (mid == null || mid == "") mid = "";
						mid = mid.trim();
						
						String grade = stusRS.getString("stgrade");
						if (grade == null || grade == "") grade = "";
						grade = grade.trim();
						String gender = stusRS.getString("stgender");
						if (gender == null || gender == "") gender = "";
						gender = gender.trim();
      					String sidno = stusRS.getString("stsidno");
						if (sidno == null || sidno == "") sidno = "";
						sidno = sidno.trim();
						String year = stusRS.getString("styear");
						if (year == null || year == "") year = "";
						year = year.trim();
						String school = stusRS.getString("stschool");
						if (school == null || school == "") school = "";
						school = school.trim();
						String district = stusRS.getString("stdistrict");
						if (district == null || district == "") district = "";
						district = district.trim();
						try 
						{
							// continue jumps to the loop condition, so a student is skipped when a
							// special code is chosen, its store exists, and the sidno is not in
							// it; with no store, this filter passes every student.
							if (!sped.equals("") && inSpec != null && !inSpec.isInCodeStore(sidno)) continue;
						} catch(Exception e) 
						{
							e.printStackTrace();
						}

						try 
						{
							if (!club.equals("") && inClub != null&& !inClub.isInCodeStore(sidno)) continue;
						} catch(Exception e) 
						{
							e.printStackTrace();
						}
						try {
							if (!sport.equals("") && inSport != null && !inSport.isInCodeStore(sidno)) continue;
						} catch(Exception e) 
						{
							e.printStackTrace();
						}
						

						// The first cell is an unchecked Boolean, which the picker shows as an
						// empty check box.
						colsV= new Vector(1,1);
						colsV.add(new Boolean(false));
						colsV.addElement(sidno);
						colsV.addElement(last1);
						colsV.addElement(first1 + " " + mid);
						colsV.addElement(grade);
						colsV.addElement(gender);
						colsV.addElement(district);
						colsV.addElement(school);

    		    		returnV.addElement(colsV);
					} while(stusRS.next());
					// Closes the conversion window; the earlier one was already closed by the
					// caller.
					processDialog.dispose();

					return returnV;
    			}
    			else return returnV;
 		}   
 		catch(Exception convertRSEx)    {
    			System.out.println("Error 39: in 'attendList', exception convertRSEx is:  "+convertRSEx);
    			myDialog = new showDialog(getContentPane(), "Unable to convert funds information. 3Error: "+convertRSEx, true);
    			return returnV;
  		}
	}
	
/**
 * Returns the sponsor name for scFROM, falling back to scFROM itself when the query fails, no row
 * matches, or the name is empty.
 */
public String getSite(){

    ResultSet tmpRS = null;
		String siteName;
    String query = "Select spname from sponsor where spschool = '"+scFROM+"'";
		

    //Execute the query
    try {
      tmpRS = dlink.executeQuery(query,false);
		} catch(Exception io) {
			System.out.println(query); 
			System.out.println("Error at : "+io);
		}
		try {
    	if(tmpRS.first()){
    		siteName = tmpRS.getString("spname");
				siteName.trim();
    	}else  siteName = scFROM;
		}catch(Exception ei) { 
			System.out.println("site name");
    	siteName = scFROM;
    }
		if(siteName.equals("")) siteName = scFROM;
	 	return siteName;
}

public boolean checkExist(String dist,String sch,String area,String code){

    ResultSet tmpRS = null;
		boolean flag=false;
    // Blank district and school values are compared as '' here, which matches how newMessage
    // stores messages for a range of schools.
    String query = "Select cmarena, cmcode from coremessage where cmschool = '"+sch+"'";
		query=query+ " and cmdistrict = '"+dist+"' and cmarena = '"+area+"' and cmcode = '"+code+"'";

    //Execute the query
    try {
      tmpRS = dlink.executeQuery(query,false);
		} catch(Exception io) {
			System.out.println(query); 
			System.out.println("Error at : "+io);
		}
		try {
    	// True only when a row with that district, school, arena and code exists; a failed query
    	// or no row gives false.
    	if(tmpRS.first()){
    		flag=true;
    	}else  flag = false;
		}catch(Exception ei) { 
    	flag = false;
    }
		
	 	return flag;
}

/**
 * Loads every distinct non-null sponsor district into districtVectorV for the district range
 * combos.
 */
public void District() 
{

	String queryS = "select distinct spdistrict from sponsor where spdistrict is not null";
  ResultSet tmpRS = getStus(queryS);
  districtVectorV = createDistrictList(tmpRS);
}

/**
 * Loads every distinct non-null sponsor school into siteVectorV, subject to the single-site rule
 * in createSiteList.
 */
public void Site() 
{

	String queryS = "select distinct spschool from sponsor where spschool is not null";
  ResultSet tmpRS = getStus(queryS);
  siteVectorV = createSiteList(tmpRS);
}

 /**
  * Returns one trimmed entry per row, with null becoming ""; a null or unreadable result set gives
  * an empty list.
  */
 Vector createDistrictList(ResultSet stusRS) {

   // Build the list of district numbers.
   
   Vector returnV = new Vector(1,1);
   
   try {                   

      if (stusRS == null) return returnV;       
      try {
        stusRS.first();
      } catch (Exception convertFirstEx) {
        System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  "+convertFirstEx);
        return returnV;
      }
      
      if (stusRS.first()) {

        do {
          String dist = stusRS.getString("spdistrict");
          if (dist == null) dist = "";
          dist = dist.trim();

          returnV.addElement(dist);            
        } while(stusRS.next());

      } else return returnV;   
    
    } catch (Exception convertRSEx) {
      System.out.println("Error 87: in 'createList', exception convertRSEx is:  "+convertRSEx);
      myDialog = new showDialog(getContentPane(), "Unable to convert districts numbers. 4Error: "+convertRSEx, true);
    return returnV;}
    
    return returnV;

  }    

 Vector createSiteList(ResultSet stusRS) {

   // Build the list of school numbers; a single-site user only sees its own school.
   
   Vector returnV = new Vector(1,1);
   // A user with a school other than "700" or "" gets only their own school, and the result set is
   // not read.
   if (!schoolNumberS.equals("700") && !schoolNumberS.equals("")) {
     returnV.add(schoolNumberS);
     return returnV;
   }
   
   try {                   

      if (stusRS == null) return returnV;       
      try {
        stusRS.first();
      } catch (Exception convertFirstEx) {
        System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  "+convertFirstEx);
        return returnV;
      }
      
      if (stusRS.first()) {

        do {
          String site = stusRS.getString("spschool");
          if (site == null) site = "";
          site = site.trim();

          returnV.addElement(site);            
        } while(stusRS.next());

      } else return returnV;   
    
    } catch (Exception convertRSEx) {
      System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  "+convertRSEx);
      convertRSEx.printStackTrace();
      myDialog = new showDialog(getContentPane(), "Unable to convert school numbers. 6Error: "+convertRSEx, true);
    return returnV;}
    
    return returnV;

  }    

/**
 * Rewrites a date typed into datetxt. Six digits in MMDDYY form and eight digits with no slash in
 * MMDDYYYY form are first rearranged to year/month/day; the text then goes through GetADate,
 * FormatDate and MiscFunctions.makeDate, and is written back as month/day/year.
 */
public void showDate(JTextField datetxt, int ss){
		String curDateStr = datetxt.getText();

		if (curDateStr.length() == 6) {

			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,6);

			curDateStr = year+"/"+month+"/"+day;

		}

		else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {

			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,8);

			curDateStr = year+"/"+month+"/"+day;

		}

		if ( curDateStr != null ) curDateStr = curDateStr.trim();
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if ( newDateStr == null ) newDateStr = "";

		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;

		// The makeDate result is split on "/" as year, month and day and reordered to
		// month/day/year; fewer than three parts make nextToken throw.
		String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
		StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
		String year = datefix.nextToken();
		String month = datefix.nextToken();
		String dates = (month+"/"+datefix.nextToken()+"/"+year);
		finDateStr = dates;

		boolean dateCheck = false;

		if (dateCheck)
		{
			int setMonth =  Integer.parseInt(finDateStr.substring(0,2));
			int setDay =  Integer.parseInt(finDateStr.substring(3,5));
			int setYear =  Integer.parseInt(finDateStr.substring(6,10));

			GregorianCalendar today = new GregorianCalendar(setYear, setMonth, setDay) ;
            today.get(Calendar.DAY_OF_WEEK);
			datetxt.setText(finDateStr);

		}else{
		datetxt.setText(finDateStr);
		}
}

/**
 * Creates the Setup, Quit, Help and Terms buttons; the frame is added as mouse listener on each,
 * but its mouse methods are empty.
 */
public void setButtons()
	{
  
    setupB = new UIButton ("            Setup            ","Change setup options");
    quitB = new UIButton ("            Quit            ","Quit this program");
    helpB = new UIButton ("            Help            ","Get help for this program");
    termsB = new UIButton ("            Terms            ","Display terms of use");

    setupB.setBackground(myButtonPanel.getBackground());
    quitB.setBackground(myButtonPanel.getBackground());
    helpB.setBackground(myButtonPanel.getBackground());
    termsB.setBackground(myButtonPanel.getBackground());

    myButtonPanel.add(setupB);     
    myButtonPanel.add(quitB);
   	myButtonPanel.add(helpB);     
   	myButtonPanel.add(termsB);

		setupB.addMouseListener( this );

    setupB.addActionListener( new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
		      // Setup clears the table, closes the help box, and opens the criteria dialog again;
		      // setupDial2 already exists because instruction created it during jbInit.
		      createBlankTable(0);
					try
					{
						setupDial2.dispose();
					}catch(Exception io){}
		
					try
				 	{ 
						setupDial2.dispose();
		      	EventsAnnouncement();
					}
	      	catch(Exception ioe)
				{
					System.out.println("CreateBlankTable Error: " + ioe);
					ioe.printStackTrace();
				}
      } 
      });
		
		quitB.addMouseListener( this );
    // Quit hides and disposes this frame only.
    quitB.addActionListener( new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {          
    		thisFrame.setVisible(false);
    		thisFrame.dispose();  		
      }
    });

		helpB.addMouseListener( this );
    // The wait cursor covers only the construction of the help screen.
    helpB.addActionListener( new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try
        {
        	setCursor(new Cursor(Cursor.WAIT_CURSOR));
        	ApplicationHelpScreen help = new ApplicationHelpScreen("helpstGraduate");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      	}
      	catch(Exception helpEx)
      	{
        	myDialog = new showDialog(thisPane, "Unable to access the Help Manual.\n 24Error: "+helpEx, true);
        	System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
        	System.out.println("Unable to show the help program");
     	  }
      }
    });

		termsB.addMouseListener( this );
    termsB.addActionListener( new ActionListener(){
      public void actionPerformed(ActionEvent e){
        try{
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
					miscDoTerms terms = new miscDoTerms();
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}catch(Exception termsEx){
					myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25Error: "+termsEx, true);
					System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
				}
			}
		});

    myButtonPanel.setBackground(yellowColor);
    myButtonPanel.setBorder (new BevelBorder(BevelBorder.LOWERED));
    // The bar's width uses screenWidth, which jbInit sets before calling this method.
    myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
  }
	/**
	 * Builds the same student query as GetStuQuery, then hands the result to annoucementList,
	 * which sends the message to every kept student, and shows those students in the main table.
	 * codes is arena plus code, for example "EV042".
	 */
	void announcement(String messageT, String year, String gradeF, String gradeT, String ent, String spor
							,String club, String sped, String morn, String even, String codes, String teacherS) {
    
		String jpamsCode = "";
		String stateCode = "";
		miscManualTrans mt = new miscManualTrans("entry_codes");
		Iterator it =  mt.hmLeft.keySet().iterator();
		String ecodeS = "\'";
		
		while(it.hasNext())
		{
			jpamsCode=it.next().toString();
			stateCode = mt.hmLeft.get(jpamsCode).toString();
			System.out.println("codes: |" + jpamsCode + "|" + stateCode + "|");
			if (stateCode.equals("NR"))
				ecodeS = ecodeS + jpamsCode + "','";
		}
		// With no NR entry codes the list stays "'" and the exclusion clause is left out, as in
		// GetStuQuery.
		try {
			ecodeS = ecodeS.substring(0,ecodeS.length() - 2);
		} catch (Exception e) 
		{
			System.out.println("Failure in ecode substring: " + e.toString());
			e.printStackTrace();
		}
		
		showProcessingMsg();
		processLabel.setText(" Collecting Student Names");
		processPanel2.repaint();
		teacherS = teacherS.trim();
		String query = "Select distinct stlname, stfname, stsidno, stschool, stmidname, stgrade, ";
		if (teacherS.equals(""))
		{
			query = query + " stdistrict, styear, stgender  from stu0001 where stdistrict>='";
		}
		else
		{					
			query = query + " stdistrict, styear, stgender from stu0001, schedprd where stdistrict >='";
		}
		// The entry-code clause sits after the school range here instead of before it; all parts
		// are joined by AND, so the set of students is the same.
		query = query + DistFROM + "' and stdistrict<= '" + DistTO + "' and stschool >='";
		// double single quotes so the typed year stays inside the SQL literal
		query = query + scFROM + "' and stschool <= '" + scTO + "' and " + (ecodeS.length() > 1 ? "(stecode not in (" + ecodeS +
						") or stecode is null) and " : "") + "styear = '" + year.replace("'", "''") + "' ";
		// A range from -1 gives "-1" plus "00" up to the upper grade, as in GetStuQuery.
		if (gradeF.equals("-1") && !gradeT.equals("-1"))
		{
			query = query + " and (stgrade = '" + gradeF + "' or stgrade >='00' and stgrade <='" + gradeT + "')";
		}
		else			
		{
			query = query + " and stgrade >='" + gradeF + "' and stgrade <= '" + gradeT + "' ";
		}
		if (!ent.equals(""))
		{
			ent = ent.trim();
			ent = ent.substring(0,1);
			query = query + " and stethnic ='" + ent + "'";
		}
		if (!morn.equals(""))
		{
			morn.trim();
			query = query + " and stmorningbus ='" + morn + "'";
		}
		if (!even.equals(""))
		{
			even.trim();
			query = query + " and steveningbus ='" + even + "'";
		}
		
		if (maleFlag)
		{
			query = query + " and stgender = 'M'";
		}
		else
		{	
        	if (femaleFlag)
			{
				query = query + " and stgender = 'F'";
			}
		}
		if (!teacherS.equals(""))
		{			
			query = query + " and scyear = styear and scdistrict = stdistrict and scschool = stschool and stsidno = scsidno";
			query = query + " and scdropdate is null and sctea = '" + teacherS + "'";
		}
		// skip students who have already left
		String today = getTodayDate();
		query = query + " and (stldate is null or stldate > '" + today + "')";
		
		processPanel2.repaint();
		pbar.setValue(2);
		processPanel.paint(processPanel.getGraphics());
		pbar.setStringPainted(true);

		// A null result set from getStus leads to an empty table and no messages.
		ResultSet tmpRS = getStus(query);
		processDialog.dispose();
		
		// The message goes to each student inside annoucementList before the rows are shown.
		Vector annoucementV = annoucementList(tmpRS, codes, messageT,sped,club,spor);
		createEditableTable(annoucementV);
			
	}  // ------------> end method announcement().

	/**
	 * Same row conversion and code-store filtering as GetStuList, but every kept student is sent
	 * the message through one cmSchoolMessenger, and the rows returned have five items matching
	 * the main table's headers.
	 */
	Vector annoucementList(ResultSet stusRS, String codes, String messageT, String sped, String club, String sport)  {
 		
		Vector returnV = new Vector(1,1);

  		try{
    			if (stusRS == null)
      		   	return returnV;
  	        	try{
      				stusRS.first();
  	        	}
  	        	catch (Exception convertFirstEx)    {
 					 System.out.println("Error 38: in 'attendList', exception convertFirstEx is:  "+convertFirstEx);
				     return returnV;
    	        }
    			if (stusRS.first())  {
					showProcessingMsg();
					stusRS.last();
                    int rows = stusRS.getRow();
                    pbar.setMaximum(rows);
                    int procCounter = 1;

					stusRS.first();
					cmSchoolMessenger csm = new cmSchoolMessenger();
					try 
					{

						if (sped == null) sped = "";sped = sped.trim();
						if (!sped.equals(""))
						{
							StringTokenizer str = new StringTokenizer(sped," ");
							sped = str.nextToken();
							sped = sped.trim();
							str = null;						
							specreadB = startCodeStore("spec",sped,specreadB);
						}
					} catch(Exception e) 
					{
							e.printStackTrace();
					}

					try 
					{
						if (club == null) club = "";club = club.trim();
						if (!club.equals("") )
						{
							club=club.substring(0,4);
							club = club.trim();
							clubreadB = startCodeStore("club",club,clubreadB);
						}
					} catch(Exception e) 
					{
							e.printStackTrace();
					}
					try {
						if (sport == null) sport = "";sport = sport.trim();
						if (!sport.equals("") )
						{
							sport=sport.substring(0,4);
							sport = sport.trim();
							sportreadB = startCodeStore("sport",sport,sportreadB);
						}
					} catch(Exception e) 
					{
							e.printStackTrace();
					}
  		  			do  {
					  	processLabel.setText(" Processing record " + procCounter + " of " + rows);
				      	processPanel2.repaint();
                        pbar.setValue(procCounter);
                        processPanel.paint(processPanel.getGraphics());
                        pbar.setStringPainted(true);
                        procCounter++;
                        
						Vector colsV = new Vector(1,1);
						String last1 = stusRS.getString("stlname");
						if ( last1 == null || last1 == "" ) last1 = "";
						last1 = last1.trim();

						String first1 = stusRS.getString("stfname");
						if ( first1 ==  null || first1 == "") first1 = "";
						first1 = first1.trim();

						String mid = stusRS.getString("stmidname");
						if (mid == null || mid == "") mid = "";
						mid = mid.trim();
						
						String grade = stusRS.getString("stgrade");
						if (grade == null || grade == "") grade = "";
						grade = grade.trim();
						String gender = stusRS.getString("stgender");
						if (gender == null || gender == "") gender = "";
						gender = gender.trim();
      					String sidno = stusRS.getString("stsidno");
						if (sidno == null || sidno == "") sidno = "";
						sidno = sidno.trim();
						String year = stusRS.getString("styear");
						if (year == null || year == "") year = "";
						year = year.trim();
						String school = stusRS.getString("stschool");
						if (school == null || school == "") school = "";
						school = school.trim();
						String district = stusRS.getString("stdistrict");
						if (district == null || district == "") district = "";
						district = district.trim();
						try 
						{
							if (!sped.equals("") && inSpec != null && !inSpec.isInCodeStore(sidno)) continue;
						} catch(Exception e) 
						{
							e.printStackTrace();
						}

						try 
						{
							if (!club.equals("") && inClub != null&& !inClub.isInCodeStore(sidno)) continue;
						} catch(Exception e) 
						{
							e.printStackTrace();
						}
						try {
							if (!sport.equals("") && inSport != null && !inSport.isInCodeStore(sidno)) continue;
						} catch(Exception e) 
						{
							e.printStackTrace();
						}
						
						// codes "EV042" gives area "EV" and code "042"; a code shorter than two
						// characters throws, and the outer handler shows an error and returns the
						// rows collected so far.
						String area = codes.substring(0,2);
						String coe = codes.substring(2);
						// The send happens before the row is added, so the table lists only
						// students whose setMessage call returned.
						csm.setMessage(district, school, year, sidno, area, coe, messageT);
					
						colsV= new Vector(1,1);
						colsV.addElement(sidno);
						colsV.addElement(last1);
						colsV.addElement(first1 + " " + mid);
						colsV.addElement(grade);
						colsV.addElement(gender);

    		    		returnV.addElement(colsV);
					} while(stusRS.next());
					processDialog.dispose();

					return returnV;
    			}
    			else return returnV;
 		}   
 		catch(Exception convertRSEx)    {
    			// On any failure the rows built so far are returned and shown.
    			System.out.println("Error 39: in 'attendList', exception convertRSEx is:  "+convertRSEx);
    			myDialog = new showDialog(getContentPane(), "Unable to convert funds information. 3Error: "+convertRSEx, true);
    			return returnV;
  		}
	}
	/**
	 * Builds the message picker rows: a fixed "NEW" row first, then one row per stored message
	 * with an unchecked box, district, school, arena plus code, and description.
	 */
	Vector createApplicationList(ResultSet stusRS) {

   // Build the message list, starting with the "NEW" entry.
   	Vector returnV = new Vector(1,1);
	// The NEW row's name is "NEW", which EventsAnnouncement's OK recognizes to open the
	// new-message editor.
	Vector nat = new Vector();
	nat.add(new Boolean(false));
	nat.add("  ");
	nat.add("  ");
	nat.add("NEW");
	nat.add("Make a new message.");
   	returnV.add(nat);

  try{
    if (stusRS != null){
      try{
          stusRS.first();
      } catch (Exception convertFirstEx){
        	System.out.println("Error 38: in 'createMessageList', exception convertFirstEx is:  "+convertFirstEx);
        	return returnV; 
      		}
      if (stusRS.first()){
       // k holds the previous row's arena plus code, so a code is skipped only when it repeats the
       // row just before it; with the query's district-then-school ordering, the first row seen
       // for a code wins among adjacent repeats.
       String k = "0";
        do {
					
					Vector colsV = new Vector(1,1);
					String site = stusRS.getString("cmarena");
					if (site == null)  site = "";
					site = site.trim();
		
					String school = stusRS.getString("cmschool");
					if (school == null ) school =  "";
					school = school.trim();
		
					String district = stusRS.getString("cmdistrict");
					if (district == null ) district =  "";
					district = district.trim();

					String site2 = stusRS.getString("cmcode");
					if (site2 == null)  site2 = "";
					site2 = site2.trim();

					String desc = stusRS.getString("cmdescription");
					if (desc == null ) desc =  "";
					desc = desc.trim();
					
					// skip a code already listed by the previous row
					if (!((site+site2).equals(k)))
					{
        				// The first cell is an unchecked Boolean for the picker's check column.
        				colsV.add(new Boolean(false));
						colsV.add(district);
						colsV.add(school);
						colsV.add(site+site2);
						colsV.add(desc);
        				returnV.add(colsV);
        			}
					k = site+site2;
      			} while(stusRS.next());
    		}else return returnV;
    }
			System.out.println(returnV);
		}
		catch (Exception convertRSEx){
       		System.out.println("Error 65: in 'createMessage2List', exception convertRSEx is:  "+convertRSEx);
       		convertRSEx.printStackTrace();
	   		myDialog = new showDialog(getContentPane(), "No students found. \n Error :" +convertRSEx, true);
			
  		}
  		return returnV;
	}
	/**
	 * Returns one trimmed teacher name per row, with null becoming ""; the blank "no teacher"
	 * entry is added later by EventsAnnouncement.
	 */
	Vector createTeacherList(ResultSet stusRS) {

	   // Build the list of teachers.
	   	Vector returnV = new Vector(1,1);


	  try{
	    if (stusRS == null){
	      	return returnV;
	    }
	    try{
	      stusRS.first();
	      } catch (Exception convertFirstEx){
	        	System.out.println("Error 38: in 'createTeacherList', exception convertFirstEx is:  "+convertFirstEx);
	        	return returnV;
	      }

	    if (stusRS.first()){

	      	do {

	          	String teacher = stusRS.getString("reteacher");
				if (teacher == null)  teacher = "";
				teacher = teacher.trim();
				returnV.addElement(teacher);            
	      	} while(stusRS.next());
	      }
	    else return returnV;
		}
		catch (Exception convertRSEx){
       		System.out.println("Error 65: in 'createMessage2List', exception convertRSEx is:  "+convertRSEx);
	   		myDialog = new showDialog(getContentPane(), "No students found. \n Error :" +convertRSEx, true);	
			}
	  return returnV;
	}
	
	Vector createBusList(ResultSet stusRS, boolean morning) 
	{
	
	   // Build the list of morning or evening bus numbers.
		String BUS_FIELD = morning ? "stmorningbus" : "steveningbus";		
	   	Vector returnV = new Vector(1,1);
		// A blank first entry means no bus filter, since the query builders skip "" buses.
		returnV.add("");

	  try{
	    if (stusRS == null){
	      	return returnV;
	    }
	    try{
	      stusRS.first();
	      } catch (Exception convertFirstEx){
	        	System.out.println("Error 38: in 'createBusList', exception convertFirstEx is:  "+convertFirstEx);
	        	return returnV;
	      }

	    if (stusRS.first()){

	      	do {

	          	String bus = stusRS.getString(BUS_FIELD);
				// Null and blank bus values are skipped; rows "12", null and " " give the list "",
				// "12".
				if (bus != null && bus.trim().length() >= 1)
				{
					bus = bus.trim();
					returnV.addElement(bus);            
				}
	      	} while(stusRS.next());
	      }
	    else return returnV;
		}
		catch (Exception convertRSEx){
       		System.out.println("Error 65: in 'createMessage2List', exception convertRSEx is:  "+convertRSEx);
	   		myDialog = new showDialog(getContentPane(), "No students found. \n Error :" +convertRSEx, true);	
			}
	  return returnV;
	}
	
	//look up a message by code, preferring the user's own district and school
	public String getMessage2(String codes) {
		
		// Looks up a message by codes, with the arena in the first two characters and the code in
		// the rest, using the district and school from master's SA rather than the dialog ranges.
		// Returns the message text, " " when no row matches, and "" when reading fails;
		// messageTitle is set on the way.
		String district = master.getSA().getDistrict();
		String school = master.getSA().getSchool();
		System.out.println("School and district = " + district + school);
    	ResultSet tmpRS = null;
    	String message = "";
		try {
			String area = codes.substring(0,2);
			String num = codes.substring(2);
			String query = "Select cmmessage, cmdescription from coremessage where ";
			// District "900" drops the district condition, so messages for every district qualify.
			if (!district.equals("900"))
			{
				query = query + "(cmdistrict = '" + district + "' or cmdistrict is null or cmdistrict = '') and ";
			}
			// A school condition is added only when the district is not "900" and the school is
			// not "700"; blank or null values always qualify, so shared messages are found too.
			if (!district.trim().equals("900") && !school.trim().equals("700"))
			{
				// This piece ends in "and" with no space, and the next piece starts with one, so
				// the joined SQL is still valid.
				query = query + "(cmschool = '"+school+"' or cmschool is  null or cmschool = '') and";				
			}
			// Sorting district and school descending puts a row with a specific district or school
			// before one with '' for the same code, so the most specific message is read first.
			query = query + " cmarena = '"+area+"' and cmcode = '"+num+"' order by";
			query = query + " cmdistrict DESC, cmschool DESC";
    		//Execute the query
    		try {
      			tmpRS = dlink.executeQuery(query,false);
				System.out.println(query);
    		} catch(Exception io) 
			{
				System.out.println(query); 
				System.out.println("Error at : "+io);
			}
    		try {
				// Only the first row is used.
				if(tmpRS.first())
				{
					message = tmpRS.getString("cmmessage");	
					message=message.trim();
					messageTitle = tmpRS.getString("cmdescription");
					messageTitle=messageTitle.trim();
				}
				else
				{
					message = " ";
					messageTitle = "";
				}
    		} catch(Exception ei)
			{
				System.out.println("message not found");	
				message = "";
			}
			
		} catch (Exception e) {e.printStackTrace();}

		return message;
	}
	/**
	 * Shows a non-modal help box and then opens the modal criteria dialog; because the box is
	 * non-modal, it stays on screen while the criteria dialog is in use, until OK closes it.
	 */
	void instruction() throws IOException {
 	try{

		setupDial2 = new JDialog(this, "FAQ Box", false);
		setupDial2.setBackground(java.awt.Color.red);
		Container tempCon = setupDial2.getContentPane();
		tempCon.setBackground(java.awt.Color.red);       //This sets the pane to one color.
		setupDial2.setBackground(panelbg);
		
		JPanel panel9 = new JPanel();    
		panel9.setBackground(java.awt.Color.red);
		panel9.setLayout(new GridLayout(13, 1));
		
		//add the labels
		JLabel rules = new JLabel(" THIS PROGRAM ALLOWS YOU TO CREATE ");
		JLabel rules1 = new JLabel(" EVENT  ANNOUCEMENTS FOR PARTICULAR  ");
		JLabel rules3 = new JLabel(" GROUPS OF STUDENTS.   ");
		JLabel rules4 = new JLabel(" YOU MAY SELECT STUDENTS BY GRADE LEVEL,");
		JLabel rules5 = new JLabel(" ORGANIZATION, SPECIAL CODES, SPORTS ");
		JLabel rules6 = new JLabel(" OR/AND BY TEACHER. ");
		JLabel rules7 = new JLabel(" YOU CAN CHOOSE A STORED MESSAGE OR   ");
		JLabel rules8 = new JLabel(" SELECT NEW AND CREATE A NEW MESSAGE.");
		JLabel rules9 = new JLabel(" IN EITHER CASE THE MESSAGE WILL APPEAR ");
		JLabel rules10 = new JLabel(" SO THAT YOU MAY EDIT FOR ANY REASON.");
		JLabel rules11 = new JLabel(" NEW MESSAGES WILL BE SAVED TO THE CORE");
		JLabel rules12 = new JLabel(" MESSAGE CENTER TO BE USED AGAIN.");
		
		//set the colors
		rules.setForeground(yellowColor);
		rules1.setForeground(yellowColor);
		rules3.setForeground(yellowColor);
		rules4.setForeground(yellowColor);
		rules5.setForeground(yellowColor);
		rules6.setForeground(yellowColor);
		rules7.setForeground(yellowColor);
		rules8.setForeground(yellowColor);
		rules9.setForeground(yellowColor);
		rules10.setForeground(yellowColor);
		rules11.setForeground(yellowColor);
		rules12.setForeground(yellowColor);
		
		//add the labels to the panel
		panel9.add(rules); 
		panel9.add(rules1);
		panel9.add(rules3); 
		panel9.add(rules4);
		panel9.add(rules5); 
		panel9.add(rules6); 
		panel9.add(rules7); 
		panel9.add(rules8);
		panel9.add(rules9); 
		panel9.add(rules10);
		panel9.add(rules11);
		panel9.add(rules12); 
		
		tempCon.add(panel9, BorderLayout.CENTER);
		tempCon.setBackground(java.awt.Color.red);
		setupDial2.setBounds(10, 150, 280, 320);
		setupDial2.setVisible(true);
		
		// The criteria dialog is opened from here, so jbInit reaches it through instruction.
		EventsAnnouncement();
		
	}catch(Exception setupEx){										  
		System.out.println("in 'instructionDialog', exception setupEx is:  "+setupEx);
		System.out.println("Unable to show the setup dialog screen");
		myDialog = new showDialog(getContentPane(), "Unable to show the instructions screen. \n 23Error: "+setupEx, true);
		}
	} // ------------> end method instruction().
	
	/**
	 * Loads the stored EV-arena messages visible to the SA district and school, using the same
	 * district and school rules as getMessage2, into appVector; if the query fails the list holds
	 * only the NEW row.
	 */
	public void Mess(int type) {
		String district = master.getSA().getDistrict();
		String school = master.getSA().getSchool();
		String query = "Select distinct cmarena, cmcode, cmschool, cmdistrict, cmdescription  from coremessage where ";
		if (!district.equals("900"))
		{
			query = query + "(cmdistrict = '" + district + "' or cmdistrict is null or cmdistrict = '') and ";
		}
		if (!district.trim().equals("900") && !school.trim().equals("700"))
		{
			query = query + "(cmschool = '"+school+"' or cmschool is  null or cmschool = '') and";				
		}
		query = query + " cmarena = 'EV' order by";
		query = query + " cmdistrict DESC, cmschool DESC";
    ResultSet tmpRS = null;
	try 
	{
    	tmpRS = dlink.executeQuery(query,false);
   	}
   	catch (SQLException e) 
   	{
		System.out.println("Message query is: " +e );
		e.printStackTrace();
    }  
    // createApplicationList removes a code only when it repeats the row before it, which the
    // district and school ordering makes depend on that order.
    appVector = createApplicationList(tmpRS);  
  }
  
  /**
   * Fills the morning and evening bus lists with the distinct values for schoolYear, limited to
   * the user's district and school unless either is "" or "700".
   */
  public void Bus() {
		String queryS = "select distinct stmorningbus FROM stu0001 ";
		queryS = queryS + " where styear = '"+schoolYear+"' ";
    	if(!schoolDistrictS.equals("") && !schoolDistrictS.equals("700") ) queryS = queryS + " and stdistrict = '"+schoolDistrictS+"'";
    	if(!schoolNumberS.equals("") && !schoolNumberS.equals("700") ) queryS = queryS + " and stschool = '"+schoolNumberS+"'";
    	ResultSet tmpRS = getStus(queryS);
    	morningVector = createBusList(tmpRS,true);
		queryS = "select distinct steveningbus FROM stu0001 ";
		queryS = queryS + " where styear = '"+schoolYear+"' ";
    	if(!schoolDistrictS.equals("") && !schoolDistrictS.equals("700") ) queryS = queryS + " and stdistrict = '"+schoolDistrictS+"'";
    	if(!schoolNumberS.equals("") && !schoolNumberS.equals("700") ) queryS = queryS + " and stschool = '"+schoolNumberS+"'";
    	tmpRS = getStus(queryS);
    	eveningVector = createBusList(tmpRS,false);
  }
  /**
   * Fills teachVector with the distinct teachers for schoolYear, limited the same way as Bus.
   */
  public void Teach() 
  {

		String queryS = "select distinct reteacher FROM resource ";
		queryS = queryS + " where reyear = '"+schoolYear+"' ";
   	if(!schoolDistrictS.equals("") && !schoolDistrictS.equals("700") ) queryS = queryS + " and redistrict = '"+schoolDistrictS+"'";
   	if(!schoolNumberS.equals("") && !schoolNumberS.equals("700") ) queryS = queryS + " and reschool = '"+schoolNumberS+"'";
    ResultSet tmpRS = getStus(queryS);
    teachVector = createTeacherList(tmpRS);

  }
  
  public void keyPressed( KeyEvent e )
  {
    //Turn enter into tab.
    if ( e.getKeyCode() == KeyEvent.VK_ENTER  ) e.setKeyCode(KeyEvent.VK_TAB);
	else if(e.getKeyCode() == KeyEvent.VK_QUOTE)
	{
		// The quote key is warned about, consumed, and its code changed to backspace.
		JOptionPane.showMessageDialog(this,"Please use the apostrophe button located next to the number 1 key","Alter",JOptionPane.WARNING_MESSAGE);		
		e.consume ();
		e.setKeyCode(KeyEvent.VK_BACK_SPACE);
	}
		
	// only digits and backspace are allowed in the code column
	if (myTable.getEditingColumn() == 4
		&& (e.getKeyCode() < KeyEvent.VK_0 || e.getKeyCode() > KeyEvent.VK_NUMPAD9 || e.getKeyCode() > KeyEvent.VK_9 && e.getKeyCode() < KeyEvent.VK_NUMPAD0)
		&& e.getKeyCode() != KeyEvent.VK_BACK_SPACE)
	{
        	// In column index 4 of the main table, only digit keys and backspace are allowed:
        	// codes VK_0 to VK_9 and VK_NUMPAD0 to VK_NUMPAD9 pass, so a letter key such as A,
        	// whose code lies between VK_9 and VK_NUMPAD0, is rejected.
        	JOptionPane.showMessageDialog(this,"The code must be a number","Alter",JOptionPane.WARNING_MESSAGE);
	    	e.consume (); 
        	e.setKeyCode(KeyEvent.VK_BACK_SPACE);
    }
	
  }
  
  /**
   * Typed-key events only read the key code and change nothing.
   */
  public void keyTyped( KeyEvent e ){e.getKeyCode();}
  
  /**
   * Repeats the Enter, quote and digit handling of keyPressed for the key release.
   */
  public void keyReleased( KeyEvent e )
  {
	e.getKeyCode();
    //Turn enter into tab.
    if ( e.getKeyCode() == KeyEvent.VK_ENTER  ) e.setKeyCode(KeyEvent.VK_TAB);
	else if(e.getKeyCode() == KeyEvent.VK_QUOTE)
	{
		JOptionPane.showMessageDialog(this,"Please use the apostrophe button located next to the number 1 key","Alter",JOptionPane.WARNING_MESSAGE);		
		e.consume ();
		e.setKeyCode(KeyEvent.VK_BACK_SPACE);
	}

	// only digits and backspace are allowed in the code column
	if (myTable.getEditingColumn() == 4
		&& (e.getKeyCode() < KeyEvent.VK_0 || e.getKeyCode() > KeyEvent.VK_NUMPAD9 || e.getKeyCode() > KeyEvent.VK_9 && e.getKeyCode() < KeyEvent.VK_NUMPAD0)
		&& e.getKeyCode() != KeyEvent.VK_BACK_SPACE)
	{
        	JOptionPane.showMessageDialog(this,"The code must be a number","Alter",JOptionPane.WARNING_MESSAGE);
	    	e.consume (); 
        	e.setKeyCode(KeyEvent.VK_BACK_SPACE);
    }
	
  }
  
  /**
   * Creates a new progress window each time and replaces processDialog, the panels, the label and
   * the bar, so callers must update these fields only after calling it. The bar's maximum starts
   * at 500 until a caller sets the row count.
   */
  private void showProcessingMsg(){

    processDialog = new JDialog(this, "Records", false);
    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    processDialog.setSize(300,100);
    Dimension frmSize = this.getSize();
    processDialog.setLocation((frmSize.width-300)/2,(frmSize.height-100)/2);

    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add(mainPanel,BorderLayout.CENTER);
    processPanel = new JPanel(new GridLayout(2,1));
    processPanel2 = new JPanel(new GridLayout(1,4));

    pbar = new JProgressBar();
    pbar.setMinimum(0);
    pbar.setMaximum(500);
    processLabel = new JLabel();
    processLabel.setHorizontalTextPosition(JLabel.CENTER);
    processLabel.setHorizontalAlignment(JLabel.CENTER);

    processPanel2.add(processLabel);
    processPanel.add(processPanel2);
    processPanel.add(pbar);
    mainPanel.add(processPanel,BorderLayout.CENTER);

    this.processDialog.setResizable(false);
    // These bounds replace the size and centered location set above.
    this.processDialog.setBounds(200,300,400,100);
    // This applies to the frame, not the dialog; the window listener added in jbInit still
    // disposes the frame when it is closed.
    this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    this.processDialog.setVisible(true);
  }
  
   @Override
	public void mouseReleased( MouseEvent me ){}
    
  @Override
    public void mousePressed( MouseEvent me ){}
  
  @Override
	  public void mouseExited( MouseEvent me ) {}
  
  @Override
  public void mouseClicked( MouseEvent me ){}
  @Override
		public void mouseEntered( MouseEvent me )
		{

		}
  
 	/**
 	 * Today's date as MM/dd/yyyy, used in window titles.
 	 */
 	private String getLDate ()
	{
		String repdate = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();

		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		return currdate;
	}
	
  /**
   * Today's date as yyyy-MM-dd, which sorts in date order as text and is compared with stldate in
   * the student queries.
   */
  private String getTodayDate(){

  	String repdate = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "yyyy-MM-dd";
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();

    dateform.applyPattern(dateformat);
  	currdate = dateform.format(realDate.getTime());
    return currdate;
  }

  @Override
  public void columnAdded(TableColumnModelEvent e) {}

  @Override
  public void columnRemoved(TableColumnModelEvent e) {}

  @Override
  public void columnMoved(TableColumnModelEvent e) {}

  @Override
  public void columnMarginChanged(ChangeEvent e) {}

  @Override
  public void columnSelectionChanged(ListSelectionEvent e) {}

  /**
   * Table model changes need no reaction; this method is registered on each new model by
   * createEditableTable.
   */
  @Override
  public void tableChanged(TableModelEvent e) {}
 
	private String version(){
		return VERSION;
	}

  /**
   * Loads a combo from manualReader and makes a single blank the first and selected item: an
   * existing blank is removed before one is put at index 0.
   */
  private JComboBox ComboLoader (String code) {

    JComboBox tempBox = new JComboBox ();
    manualReader boxLoader= new manualReader();
    
    //  Load the combo box with correct data.
    tempBox = boxLoader.getBox(code);
    
    //  Insert a null line at the top 
    tempBox.removeItem("");
    tempBox.insertItemAt ("", 0);
    tempBox.setSelectedItem("");
    return tempBox;
    
  }  // ------------> end method ComboLoader().

  /**
   * Builds a combo from manualReader's vector for code, as given, without adding a blank.
   */
  private JComboBox ComboLoaderC (String code) {
   
    manualReader boxLoader= new manualReader();
    
    Vector tem= boxLoader.getVector(code);
    return new JComboBox(tem);
  }  // ------------> end method ComboLoaderC().

  /**
   * Builds the school year combo. Starting 12 years before the current year, it makes 15 labels of
   * two-digit year plus next year, then keeps all but the first in reverse order. With a current
   * year starting "15", the labels run 0304 to 1718, and the combo lists 1718 down to 0405.
   */
  private PAMSComboBox getYears()
  {
    PAMSComboBox tempBox = new PAMSComboBox ();
   
    GetCurrYear getCurrYear = new GetCurrYear();
    schoolYear = getCurrYear.getDate();
    int lastyr = Integer.parseInt(schoolYear.substring(0,2));  // current year.
        
    // Adding 100 before subtracting 12 keeps the start positive; a year starting "05" starts at
    // 93, giving 9394, then 9900, then 0001 after the wrap below.
    if (lastyr < 12 ) lastyr = lastyr + 100;
    lastyr = lastyr - 12;
        
    for (int a=0 ; a < 15; a++) {

      if (lastyr >= 100) lastyr = lastyr - 100;

      String stuyear = Integer.toString(lastyr);

      // Add leading zeroes.
      int yearLen = stuyear.length();
      for (int b=yearLen; b < 2; b++) {
        stuyear = "0" + stuyear;
      }

      int nextyr = lastyr + 1;
      if (nextyr >= 100) nextyr = nextyr - 100;
      String stunyear = Integer.toString(nextyr);

      yearLen = stunyear.length();
      for (int b=yearLen; b < 2; b++) {
        stunyear = "0" + stunyear;
      }

      stuyear = stuyear + stunyear;
      tempBox.addItem(stuyear);
    
      lastyr++;
    } 
	
	// copy the years in reverse order, leaving out the first one
	PAMSComboBox tempBox2 = new PAMSComboBox();
	int num = tempBox.getItemCount();
	num--;
	
	// Index 0 is left out, so the combo holds 14 years, newest first.
	for (int a=num; a>0; a--) {
      tempBox.setSelectedIndex(a);
      tempBox2.addItem(tempBox.getSelectedItem());
	}
	
	// The current school year is selected.
	tempBox2.setSelectedItem(schoolYear);
    return tempBox2;
  }  // ------------> end method getYears().
  
  	/**
  	 * Runs query through dlink and returns the result set moved to its first row, or null when the
  	 * query throws or returns no rows; errors while reading the first row are reported in a dialog
  	 * over setupDial, which must already exist.
  	 */
  	ResultSet getStus(String query){                              

  		ResultSet myRS = null;
  		try{
    		String newQuery = query;
    		try{
      			myRS = dlink.executeQuery(newQuery,false);
      			System.out.println("queryS is: "+newQuery);
    			} 
    		catch (Exception rsEx) {
      			System.out.println("Error 9: in 'getStusRS', rsEx is: "+rsEx);
      			System.out.println("queryS is: "+newQuery);
      			return null;
    		}

    		try{
      			// When first() returns false, control falls through to the final return of null.
      			if (myRS.first())   return myRS;
    		}	  
    		catch (Exception processRSEx) {
				System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "+processRSEx); 
				String msg = "ERROR - No records were found for:\n\n";
				myDialog = new showDialog(setupDial.getContentPane(), msg, true);
				return null;
			}
  		} 
   		catch(Exception RSEx) 
		{
			System.out.println("in 'getStus', exception RSEx is:  "+RSEx); 
    		myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: "+RSEx, true);
    		return myRS;
  		}
  		String msg = "No records were found for:\n\n";
  		return null;
	}  // ------------> end method getStus().
  
  /**
   * Builds or reuses the code store for one filter kind ("spec", "sport" or "club", stored as
   * "SPEC", "SPORTS" or "CLUBS") and returns whether a store has been started. Nothing is built
   * for an empty code string.
   */
  private boolean startCodeStore(String cstypeS, String codesS, boolean servAttemptB){

    boolean serviceStartedBool = servAttemptB;
    try{ 
      if (!codesS.equals("")){   
        
        // Codes without a quote are passed through StringUtil.formatCSV; codes that already
        // contain one are used as given.
        if (!codesS.contains("'")) codesS = StringUtil.formatCSV(codesS);
        
  			isInCodeStore inCStore= null;
				String csTypeS = null;
        if (cstypeS.equals("spec")){
          inCStore = inSpec;
          csTypeS = "SPEC";
        }
        else if (cstypeS.equals("sport")){
          inCStore = inSport;
          csTypeS = "SPORTS";
        }
        else if (cstypeS.equals("club")){
          inCStore = inClub;
          csTypeS = "CLUBS";
        }

        // The last codes for this kind are stored in formatted form, so the comparison below uses
        // the same format on both sides.
        String lastCodesS = cstypeS.equals("spec") ? specCodesS : cstypeS.equals("sport") ? sportCodesS : clubCodesS;
        // A store is built when none exists and none was attempted, or when the codes differ from
        // last time. A first club request for "ABCD" builds one, the same request again reuses it,
        // and "EFGH" rebuilds it.
        if ((inCStore == null && !serviceStartedBool) || !codesS.equals(lastCodesS)){
					// The store uses dlink's connection, or the master's CO connection when dlink
					// has none.
					if (dlink.getCon()!= null){
						inCStore = new isInCodeStore(null, dlink.getCon(), schoolDistrictS, csTypeS, codesS);
					} else {
						inCStore = new isInCodeStore(null, Master.getCOConnection(), schoolDistrictS, csTypeS, codesS);
					}
          
					if (cstypeS.equals("spec")){
            inSpec = inCStore;   
          }
          else if (cstypeS.equals("sport")){
            inSport = inCStore;    
          }
          else if (cstypeS.equals("club")){
            inClub = inCStore;   
          } 

          // The flag and the remembered codes are updated only after a store is built, so a
          // failure leaves the previous store and codes in place.
          serviceStartedBool = true;
          if (cstypeS.equals("spec")) specCodesS = codesS; else if (cstypeS.equals("sport")) sportCodesS = codesS; else if (cstypeS.equals("club")) clubCodesS = codesS;
          
        }
      }
     
    } catch ( Exception e ){
      e.printStackTrace();
    }
    // Exceptions are printed and the flag returned unchanged, so callers keep filtering with
    // whatever store already exists.
    return serviceStartedBool;
  }
}
