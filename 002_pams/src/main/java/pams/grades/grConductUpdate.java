/*
 * Shows a full-screen roster of one course section beside a district list of conduct codes, and
 * writes a chosen code into each student's marked comment slot. The constructor reads the permit,
 * looks up the site name and asks the core utilities to check the grades and transcpt comment
 * columns. jbInit then builds the panels, the code table (createSkipTable), the buttons and the
 * roster (createEditableTable). Clicking a roster cell right of column 2 marks it with "x";
 * choosing a row in the code table replaces each student's first "x" with that code and sends one
 * batch string to ConductUpdate.doUpdate. The listeners share the myTable and codeTable fields and
 * read them when an event fires, so they act on the tables most recently built.
 */
package pams.grades;

import PamsCoreLib.grades.ConductUpdate;
import PamsCoreLib.misc.miscJPAMSUtils;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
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
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.ui.UIButton;

/**
 * Registers itself as a TableModelListener on both tables' models and as a MouseListener on every
 * button; those callbacks are empty, so the real behaviour lives in the anonymous listeners built
 * in createSkipTable, createEditableTable and setButtons.
 */
public class grConductUpdate extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener {
	/**
	 * Appended to the window title by both setTitle calls through getVersion.
	 */
	private static final String VERSION = "10.20.11JM";
	JPanel contentPane;

	Master master;
	Frame thisFrame;
	Container thisPane;

	/**
	 * Code number from column 0 of the code-table row picked last; the batch records and the
	 * replaced roster cells both use it.
	 */
	String SkipCodeNo;

	private manualReader manualLoader = new manualReader();
	int screenHeight;
	int screenWidth;
	String schoolNumberS = "";
	String schoolDistrictS = "";
	String schoolName = "";
	String Permit = "";
	stButton helpB;
	stButton setupB;
	stButton quitB;
	stButton termsB;
	stButton printB;
	stButton masterB;

	Vector code = new Vector(1, 1);

	JComboBox year;//date MM
	//Color names for use in different areas
	Color greenColor = new Color(204,255,204);
	/**
	 * Light background for the name banner, the button bar, the conduct list text and the roster's
	 * markable columns 3 to 14; GREEN is the background of most panels.
	 */
	Color YELLOW = new Color(250, 251, 206);
	Color GREEN = new Color(102,153,153);
	Color pinkColor = new Color(254,82,212);
	Color blueColor = new Color(204,255,255);
	Color white = new Color(255, 255, 255);
	Color black = new Color(0, 0, 0);
	Color brightGreen = new Color(0, 204, 51);
	//Cursor
	private Cursor dCURSOR = new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR);
	private Cursor wCURSOR = new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR);   
	/**
	 * One text area serves the conduct list dialog: getIntro fills it, the dialog displays it and
	 * its PRINT button reads its text.
	 */
	private JTextArea cndctTxtArea = new JTextArea();
	private BevelBorder bevLowBord = new BevelBorder(BevelBorder.LOWERED);
	private EmptyBorder emptyBord = new EmptyBorder(25,25,25,25);
	/**
	 * A single dialog reused by every call to getCndctListDialg, which replaces its content pane
	 * each time.
	 */
	private JDialog cndctListDialg = new JDialog();

	JTextField dateToC;
	JLabel nameL;
	JPanel myProgNamePanel = new JPanel();
	JPanel myTablePanel = new JPanel();
	JPanel myPanel = new JPanel();
	JPanel myButtonPanel = new JPanel();
	JPanel codePanel = new JPanel();
	JScrollPane myTblScroll = new JScrollPane();
	JScrollPane codeScroll = new JScrollPane();
	JTable myTable = new JTable();
	JTable codeTable = new JTable();

	String dateFromS;
	String dateToS;
	String schoolYear;
	String tmpSect;
	/**
	 * Taken from the first, second and third characters of the MP argument; rt and rp go to both
	 * getStudents and doUpdate, gp only to getStudents.
	 */
	String rt,rp,gp;
	String COURSE = "";

	private boolean DEBUG = false;
	/**
	 * Both flags start true and are cleared for any permit other than RW; when cleared, neither
	 * table gets its selection listeners, so clicks no longer mark cells or send updates, although
	 * both tables still load.
	 */
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;
	/**
	 * Passed through to getStudents together with the other roster filters.
	 */
	private boolean showDrops = false;

	/**
	 * Reassigned by createSkipTable and then by createEditableTable, so after start-up it refers
	 * to the roster's sorter; each table keeps its own sorter as its model.
	 */
	TableSorter tableSorter;
	TableModel model;

	Vector districtVectorV;
	Vector siteVectorV;

	grSpecialTableModel myTblModel;

	String dateTO;
	String dateFROM;
	String dateOut;

	JLabel processLabel;
	JProgressBar pbar = new JProgressBar();

	JDialog processDialog;
	JDialog setupDial;
	JDialog setupDial2;
	JPanel processPanel;
	JPanel processPanel2;

	showDialog myDialog;
	JDialog setupDial1 = new JDialog();

	private DataLink dLink;
	/**
	 * Shared by getSite and getStus; getSite closes and nulls both in its finally block, while
	 * getStus leaves its statement and result set open for the caller.
	 */
	private PreparedStatement pstmt = null;
	private ResultSet rs = null;
	/**
	 * Instance used to load the roster, its headers and tooltips, and to save codes; the code list
	 * itself comes from the static getComments.
	 */
	private ConductUpdate conductUpdate = new ConductUpdate();
		
	/**
	 * Stores the school context, then either stops early for permit NA or builds the screen; an
	 * exception from the column checks or from jbInit is printed and the rest of the set-up is
	 * skipped.
	 */
	public grConductUpdate(Master m, String permit, String district, String school, String schoolYear, String tmpSect, boolean showDrops, String MP, String course) {  
		this.master=m;
		// DataLink must exist before getSite, which prepares its query through it.
		dLink = new DataLink(master);
		thisFrame=this;
		thisPane=this.getContentPane();
		Permit=permit;           
		schoolNumberS= school;
		schoolDistrictS= district;
		this.schoolYear=schoolYear;
		// schoolYear is assigned just above because getSite binds it as the third query parameter,
		// so that assignment has to come before this call.
		schoolName = getSite();	           
		this.schoolYear=schoolYear;
		this.tmpSect = tmpSect;
		this.showDrops = showDrops;        
		COURSE = course;
		// MP must hold at least three characters, since charAt(0) to charAt(2) run before any
		// check; a shorter value throws StringIndexOutOfBoundsException out of the constructor.
		// For MP "ABC", rt is "A", rp "B" and gp "C".
		rt = MP.charAt(0)+"";
		rp = MP.charAt(1)+"";
		gp = MP.charAt(2)+"";

		// Permit NA shows only a warning dialog and returns before any query or layout, so this
		// frame is never sized or shown.
		if (Permit.equals("NA")){
			JDialog messWindow = new JDialog();
			Container tempCon = messWindow.getContentPane();
			tempCon.setLayout(new GridLayout(1,1));
			tempCon.setBackground(GREEN);
			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
			tempCon.add(WarningMessage);
			
			messWindow.addWindowListener(new GrConductUpdateMessWindowListener(this));
	       
			messWindow.setBounds(150, 250, 500, 50);
			messWindow.setVisible(true);
			return;
		}

		if (!Permit.equals("RW")){//if permit is not good
			ALLOW_ROW_SELECTION = false;//don't allow row selection
			ALLOW_COLUMN_SELECTION = false;//don't allow column selection
		}

		try {
			// Each call passes a column name, its table and the type char(4) to the core helper:
			// grcomm6 to grcomm12 against grades and trcomm6 to trcomm12 against transcpt. jbInit
			// sits in the same try, so an exception from any check skips building the screen.
			miscJPAMSUtils mju = new miscJPAMSUtils(Master.getConnection());
			mju.checkElement("grcomm6","grades","char(4)");
			mju.checkElement("grcomm7","grades","char(4)");
			mju.checkElement("grcomm8","grades","char(4)");
			mju.checkElement("grcomm9","grades","char(4)");
			mju.checkElement("grcomm10","grades","char(4)");
			mju.checkElement("grcomm11","grades","char(4)");
			mju.checkElement("grcomm12","grades","char(4)");
			mju.checkElement("trcomm6","transcpt","char(4)");
			mju.checkElement("trcomm7","transcpt","char(4)");
			mju.checkElement("trcomm8","transcpt","char(4)");
			mju.checkElement("trcomm9","transcpt","char(4)");
			mju.checkElement("trcomm10","transcpt","char(4)");
			mju.checkElement("trcomm11","transcpt","char(4)");
			mju.checkElement("trcomm12","transcpt","char(4)");
			jbInit();//start program
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getVersion(){
		return VERSION;
	}

	private void jbInit() throws Exception {
		// Height is trimmed by one twenty-fifth, so a 1080-pixel screen gives 1080 - 43 = 1037;
		// both tables later size their viewports at screenHeight - 175 from this value.
		screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		screenHeight = screenHeight - (screenHeight/25);
		setSize(screenWidth,screenHeight);
		this.getContentPane().setBackground(GREEN);//color

		// myPanel keeps the JPanel default FlowLayout, so the BorderLayout constraints below are
		// ignored and the roster panel and code panel sit side by side in the order added.
		myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		myPanel.setBackground(GREEN);//color
		myPanel.add(myTablePanel,BorderLayout.WEST);
		myPanel.add(codePanel,BorderLayout.EAST);
		this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
		this.getContentPane().add(myPanel,BorderLayout.CENTER);
		this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

		// The code table is built before the roster; its listeners read the myTable field only
		// when an event fires, so they use the roster that createEditableTable installs later.
		createSkipTable();//create the side table
		setButtons();//create all the button
		myTablePanel.setBackground(GREEN);//set panel color 
		nameL = new JLabel("Update Conduct Codes For "+COURSE.trim()+" ["+tmpSect+"]",SwingConstants.LEADING);
		nameL.setForeground(Color.red);
		myProgNamePanel.add(nameL);//add in search criteria
		myProgNamePanel.setBackground(YELLOW);//set post color

		myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

		String dateOut = getLDate();
		String currentName = "TESTING";
		// This title is replaced by createEditableTable once the roster loads.
		setTitle("Update Conduct Codes                          Site: "+currentName+"                                  Date: "+dateOut+"               grConductUpdate"+getVersion());

		// An empty table is placed first so the frame has content when shown; createEditableTable
		// removes this scroll pane and adds a new one.
		myTablePanel.add(myTblScroll,null);//add student program table

		myTablePanel.setBackground(GREEN);//scroll pane color
		myTblScroll.getViewport().add(myTable,null);//add table to get scroll
		// The frame becomes visible before the roster query runs; the student list appears when
		// createEditableTable revalidates the panel.
		this.setVisible(true);//show the screen

		createEditableTable();//create the editable program table
		// The FAQ dialog opens each time the screen starts, after the roster is loaded.
		instruction();
		// Closing by the window button disposes the frame, as the Quit button does.
		addWindowListener(new WindowAdapter() {//'X' exits
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
	}

	/////// ACTION LISTENER =======================================================================
	public void getCndctListDialg() {
			// Each call builds a fresh scroll pane and button bar around the shared cndctTxtArea,
			// installs them as the content pane of the one reused cndctListDialg, and reloads the
			// text through getIntro.
			JScrollPane scrollPane = new JScrollPane(cndctTxtArea);
			cndctTxtArea.setBackground(YELLOW);
			cndctTxtArea.setFont(new Font("Courier New",Font.BOLD,14));
			cndctTxtArea.setWrapStyleWord(false);
			cndctTxtArea.setEditable(false);
			JPanel centerPane = new JPanel(new BorderLayout());
			centerPane.setBackground(GREEN);
			centerPane.setBorder(new CompoundBorder(emptyBord,bevLowBord));
			centerPane.add("Center", scrollPane);
			JPanel buttonPane = new JPanel(new FlowLayout());
			UIButton printButt = new UIButton("PRINT");
			UIButton closeButt = new UIButton("CLOSE");
			printButt.setMnemonic('p');
			closeButt.setMnemonic('c');
			buttonPane.setBackground(YELLOW);
			buttonPane.setBorder(bevLowBord);
			buttonPane.add(printButt);
			buttonPane.add(closeButt);
			// PRINT hands the dialog's current text to grPrintMstrCndctLst, with the wait cursor
			// on this frame while that constructor runs.
			printButt.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent actevt) {
					setCursor(wCURSOR);
					grPrintMstrCndctLst prnt;
					prnt = new grPrintMstrCndctLst(cndctTxtArea.getText()); 
					setCursor(dCURSOR);
				}
			});
			closeButt.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent actevt) {
					// Disposing releases the dialog's resources; the next List click shows the
					// same dialog again with a new content pane.
					cndctListDialg.dispose();
				}
			});
			JPanel mainPane = new JPanel(new BorderLayout());
			mainPane.setBackground(GREEN);
			mainPane.add("Center", centerPane);
			mainPane.add("South", buttonPane);
			Dimension frameSize = getSize();
			Point loc = getLocation();
			cndctListDialg.setTitle("Master Conduct/Comment List");
			cndctListDialg.setContentPane(mainPane);
			cndctListDialg.setSize(325,450);
			Dimension cndctDialgSize = cndctListDialg.getSize();
			getIntro("grade_comments2");
			// Centres the 325 x 450 dialog over this frame: a 1920 x 1037 frame at (0, 0) places
			// it at ((1920 - 325) / 2, (1037 - 450) / 2) = (797, 293).
			cndctListDialg.setLocation(((frameSize.width - cndctDialgSize.width) / 2) + loc.x, ((frameSize.height - cndctDialgSize.height) / 2) + loc.y);
			cndctListDialg.setVisible(true);
}

	/**
	 * Joins every element the manual reader returns for the given key, one per line, and replaces
	 * the text area's contents; an empty vector leaves the area blank. The caret returns to 0 so
	 * the scroll pane opens at the top.
	 */
	public void getIntro(String code) {
		StringBuffer info = new StringBuffer("");
		manualReader mReader = new manualReader();
		Vector vec = mReader.getVector(code,1);
		for (Enumeration enumE = vec.elements(); enumE.hasMoreElements();) {
			info.append(enumE.nextElement().toString()+"\n");
		}
		cndctTxtArea.setText(info.toString());
		cndctTxtArea.setCaretPosition(0);
	}

	void createSkipTable() {
		try{//if function works continue
			try{
				// Removing the previous scroll pane lets this method rebuild the code list; a
				// failure here is only printed and the rebuild continues.
				codePanel.remove(codeScroll);
			}catch(Exception scroll){System.out.println("Code error: "+scroll);}
			// The codes come from the static ConductUpdate.getComments for the district; the
			// PamsData supplies rows and header, and the permit is passed to the model with them.
			PamsData pd = ConductUpdate.getComments(schoolDistrictS);
			grSpecialTableModel2 codeModel = new grSpecialTableModel2(pd.get_ROWS(), pd.get_HEADER(), Permit);

			tableSorter = new TableSorter(codeModel);
			codeTable = new JTable(tableSorter);
			codeTable.getTableHeader().setReorderingAllowed(false);
			codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(codeTable);

			codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);//turns off column resize
			codeScroll = new JScrollPane(codeTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// The code list is 210 pixels wide and screenHeight - 175 tall, which is 862 pixels in
			// the 1037 example.
			codeTable.setPreferredScrollableViewportSize(new Dimension(210, screenHeight-175));
			// setColumnSizes2 handles exactly two columns, code and comment, matching this model.
			setColumnSizes2();
			codeTable.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);

			if (ALLOW_ROW_SELECTION) { // true by default
				model = codeTable.getModel();

				// The model listener and the selection listeners are attached only when selection
				// is allowed.
				model.addTableModelListener(this);
				ListSelectionModel rowSM = codeTable.getSelectionModel();
				rowSM.addListSelectionListener(
					new ListSelectionListener() {
						public void valueChanged(ListSelectionEvent e) {
							ListSelectionModel lsm = (ListSelectionModel) e.getSource();
							// Unlike the roster listeners, this one does not skip adjusting
							// events, so each non-empty selection event may apply the chosen code.
							if (!lsm.isSelectionEmpty()) {
								int minIndex = lsm.getMinSelectionIndex();
								int arow = codeTable.getSelectedRow();
								if (arow>=0){
									SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
									String SkipCodeDesc = codeTable.getValueAt(arow, 1).toString();
									StringBuffer qBuffer = new StringBuffer();
									String sidno,columnSelected;
									//apply the chosen code to the first marked comment cell of each student
									for(int i=0;i<myTable.getRowCount();i++){
										// Column 0 of the roster is taken as the student id.
										// Header reordering is off, so these fixed positions
										// always match the columns' original order.
										sidno = myTable.getValueAt(i,0).toString();

										// For each student only the first cell from column 3 to 14
										// holding "x" gets the code; later "x" cells in the same
										// row stay marked. The slot number is the column index
										// minus 2, so a mark in column 5 with code 07, description
										// Talks and student 12345 appends "3,07,12345,Talks;" and
										// writes 07 into that cell. Every cell must be non-null,
										// since toString is called on it.
										if((myTable.getValueAt(i,3).toString()).equals("x")){columnSelected="1";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,3);}

										else if((myTable.getValueAt(i,4).toString()).equals("x")){columnSelected="2";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,4);}

										else if((myTable.getValueAt(i,5).toString()).equals("x")){columnSelected="3";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,5);}

										else if((myTable.getValueAt(i,6).toString()).equals("x")){columnSelected="4";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,6);}

										else if((myTable.getValueAt(i,7).toString()).equals("x")){columnSelected="5";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,7);}

										else if((myTable.getValueAt(i,8).toString()).equals("x")){columnSelected="6";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,8);}

										else if((myTable.getValueAt(i,9).toString()).equals("x")){columnSelected="7";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,9);}

										else if((myTable.getValueAt(i,10).toString()).equals("x")){columnSelected="8";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,10);}

										else if((myTable.getValueAt(i,11).toString()).equals("x")){columnSelected="9";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,11);}

										else if((myTable.getValueAt(i,12).toString()).equals("x")){columnSelected="10";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,12);}

										else if((myTable.getValueAt(i,13).toString()).equals("x")){columnSelected="11";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,13);}

										else if((myTable.getValueAt(i,14).toString()).equals("x")){columnSelected="12";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,14);}
									}
									// Only a non-empty batch reaches the database, so a choice
									// made with no "x" anywhere changes nothing. The call carries
									// the district, school, site name, year, rt, rp and course
									// once, followed by all student records in one string.
									if(qBuffer.length()>0){
										conductUpdate.doUpdate(Master.getConnection(),schoolDistrictS,schoolNumberS,schoolName,schoolYear,rt,rp,COURSE,qBuffer.toString());
									}
								}
							}
						}
					}
				);
			}
			if (ALLOW_COLUMN_SELECTION) { // true by default
			  if (ALLOW_ROW_SELECTION) {
			  }
			  ListSelectionModel colSM = codeTable.getColumnModel().getSelectionModel();
			  // The same pass runs when the code table's column selection changes, so moving to
			  // the other column of a row also applies that row's code. A click that changes row
			  // and column at once fires both listeners; a student with one "x" is finished by
			  // whichever runs first, while a row with two or more marks can have a second one
			  // filled by the other pass.
			  colSM.addListSelectionListener(
					new ListSelectionListener() {
						public void valueChanged(ListSelectionEvent e) {
							ListSelectionModel lsm = (ListSelectionModel) e.getSource();
							if (!lsm.isSelectionEmpty()) {
								int minIndex = lsm.getMinSelectionIndex();
								int arow = codeTable.getSelectedRow();
								if (arow>=0){
									SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
									String SkipCodeDesc = codeTable.getValueAt(arow, 1).toString();

									StringBuffer qBuffer = new StringBuffer();
									String sidno,columnSelected;

									// Same slot numbering as the row listener: slot = column index
									// minus 2, for columns 3 to 14.
									for(int i=0;i<myTable.getRowCount();i++){

										sidno = myTable.getValueAt(i,0).toString();

										if((myTable.getValueAt(i,3).toString()).equals("x")){columnSelected="1";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,3);}

										else if((myTable.getValueAt(i,4).toString()).equals("x")){columnSelected="2";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,4);}

										else if((myTable.getValueAt(i,5).toString()).equals("x")){columnSelected="3";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,5);}

										else if((myTable.getValueAt(i,6).toString()).equals("x")){columnSelected="4";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,6);}

										else if((myTable.getValueAt(i,7).toString()).equals("x")){columnSelected="5";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,7);}

										else if((myTable.getValueAt(i,8).toString()).equals("x")){columnSelected="6";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,8);}

										else if((myTable.getValueAt(i,9).toString()).equals("x")){columnSelected="7";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,9);}

										else if((myTable.getValueAt(i,10).toString()).equals("x")){columnSelected="8";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,10);}

										else if((myTable.getValueAt(i,11).toString()).equals("x")){columnSelected="9";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,11);}

										else if((myTable.getValueAt(i,12).toString()).equals("x")){columnSelected="10";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,12);}

										else if((myTable.getValueAt(i,13).toString()).equals("x")){columnSelected="11";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,13);}

										else if((myTable.getValueAt(i,14).toString()).equals("x")){columnSelected="12";
										qBuffer.append(columnSelected+","+SkipCodeNo+","+sidno+","+SkipCodeDesc+";");
										myTable.setValueAt(SkipCodeNo,i,14);}

									}
									if(qBuffer.length()>0){
										conductUpdate.doUpdate(Master.getConnection(),schoolDistrictS,schoolNumberS,schoolName,schoolYear,rt,rp,COURSE,qBuffer.toString());
									}

								}
							}
						}
					}
					);
			}
			// Adding the new scroll pane and repainting shows the rebuilt code list; an exception
			// above is printed and skips this step.
			codePanel.add(codeScroll,null);//add in created table
			codePanel.setBackground(GREEN);//use specific color scheme
			codePanel.repaint();
		}
		catch (Exception e){
			System.out.println("Table Error: " + e);
		}
	}

//fill specific table
	void createEditableTable() {
		// The student query runs outside the try, so its exceptions reach jbInit and the
		// constructor's catch, which skips the FAQ dialog and the close handler.
		Vector tablesInfoV = conductUpdate.getStudents(Master.getConnection(),schoolDistrictS,schoolNumberS,schoolYear,tmpSect,gp,rt,rp,showDrops);
		try{
			try{
				// The old scroll pane is removed and a new model, sorter and table are built, so
				// each call replaces myTable; the code-table listeners pick up the new one at
				// their next event.
				myTablePanel.remove(myTblScroll);//refresh table
			}catch(Exception scrollRmEx){}
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();

			// Header and tooltips both come from conductUpdate, and setColumnSizes indexes the
			// tooltips in step with its 15-entry arrays.
			myTblModel = new grSpecialTableModel(tablesInfoV, conductUpdate.getHeaderVector(), Permit);//fill table
			tableSorter = new TableSorter(myTblModel);//add in ability to sort 
			myTable = new JTable(tableSorter);//create table
			// Reordering stays off because the listeners address roster columns by fixed index.
			myTable.getTableHeader().setReorderingAllowed(false);//keep columns in fixed order
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);//allow only certain selections
			tableSorter.addMouseListenerToHeaderInTable(myTable);//allow sort by header clicking
			TableColumnModel colModel = myTable.getColumnModel();//get table Model
			ListSelectionModel rowSM = myTable.getSelectionModel();//get list of certain selections
			setColumnSizes(0);//color current table
			setTitle("Update Conduct Codes                    Site: " + schoolName + "     grConductUpdate:"+getVersion());//set in header title of screen

			JLabel nameL = new JLabel("Update Conduct Codes For "+COURSE.trim()+" ["+tmpSect+"]",SwingConstants.LEADING);
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);//turns off column resize
			nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();//refresh current program label
			myProgNamePanel.add(nameL);
			myTblScroll = new JScrollPane(myTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// Width is screenWidth - 310 capped at 730: 1920 gives 730 and 1024 gives 714, leaving
			// room for the 210-pixel code list beside it.
			int rosterWidth = (screenWidth-310 < 730) ? screenWidth-310 : 730;
			myTable.setPreferredScrollableViewportSize(new Dimension(rosterWidth, (screenHeight - 175)));

			// This later call sets the mode in effect, replacing the single-interval mode set
			// above.
			myTable.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);//only allow single cell selection
			if (ALLOW_ROW_SELECTION) { // true by default
				//Ask to be notified of selection changes.
				model = myTable.getModel();

				model.addTableModelListener(this);
				rowSM.addListSelectionListener(
						new ListSelectionListener() {
							public void valueChanged(ListSelectionEvent e) {
								// Adjusting events are skipped so a drag marks a cell once, when
								// the selection settles.
								if (e.getValueIsAdjusting()) {return;}
								ListSelectionModel lsm = (ListSelectionModel) e.getSource();
								if (!lsm.isSelectionEmpty()) {
									int minIndex = lsm.getMinSelectionIndex();

									int colu = myTable.getSelectedColumn();
									int row = myTable.getSelectedRow();
									// Columns 0 to 2 are never marked; any other selected cell
									// gets "x" through the table. Marking alone does not save
									// anything: a code is written only when a row in the code
									// table is chosen afterwards.
									if (colu>2){
										myTable.setValueAt("x",row,colu);
									}
								}
							}
						}
						);
			}//if
			if (ALLOW_COLUMN_SELECTION) { // true by default
			  if (ALLOW_ROW_SELECTION) {
			  }
			  ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
			  colSM.addListSelectionListener(
					new ListSelectionListener() {
						public void valueChanged(ListSelectionEvent e) {
							// Same marking rule for moves within one row, which change only the
							// column selection.
							if (e.getValueIsAdjusting()) {return;}
							ListSelectionModel lsm = (ListSelectionModel) e.getSource();
							if (!lsm.isSelectionEmpty()) {
								int minIndex = lsm.getMinSelectionIndex();

								int colu = myTable.getSelectedColumn();
								int row = myTable.getSelectedRow();
								if (colu>2){
									myTable.setValueAt("x",row,colu);
								}
							}
						}
					}
					);
			}//if
			if (DEBUG) {
				myTable.addMouseListener(
						new MouseAdapter() {
							public void mouseClicked(MouseEvent e) {
			
							}
						}
						);
			}
			myTablePanel.add(myTblScroll);//add scroll bar to screen
			myTablePanel.revalidate();
			myTablePanel.repaint();
		}
		catch (Exception allEx){//if error occurs
			System.out.println("in 'createScreensTable354', exception allEx is: "+allEx);
		}
	}//createEditableTable

//set how the new filled table should look
	public void setColumnSizes(int i) {
		try {
			TableColumn column = null;//var to hold each column
			// numCols comes from the model while the arrays below hold 15 entries, so a roster
			// with more columns throws ArrayIndexOutOfBoundsException, which is caught and printed
			// with the remaining columns left unstyled; the tooltip array must also cover every
			// column.
			int numCols = myTable.getModel().getColumnCount();//get total number of columns
			myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);//set to specific size unless otherwise changed
			for (int ii = 0; ii < numCols; ii++){//for all columns do...
				column = myTable.getColumnModel().getColumn(ii);//get column
				if (column == null){//if current column doesn't exist
					return;//leave processing
				}
				//PUT COLUMN SPECIFIC FORMATING INFO HERE
				DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[numCols];//create cell rend to hold color info
				// Columns 0 and 1 are blue, column 2 green and the markable columns 3 to 14
				// yellow.
				Color[] color = {blueColor,blueColor,greenColor,YELLOW,YELLOW,YELLOW,YELLOW,YELLOW,YELLOW,
					YELLOW,YELLOW,YELLOW,YELLOW,YELLOW,YELLOW};
			   
				for (int x=0; x<numCols; x++){//for each column
					render[x] = new DefaultTableCellRenderer();//create the table renderer for that column
					render[x].setBackground(color[x]);//set color of that column
					render[x].setToolTipText(conductUpdate.getHeaderTooltips()[x]);//set tooltips
				}
				//column by column widths
				int[] minArray = {10,20,20,20,20,20,20,20,20,20,20,20,20,20,20};
				int[] maxArray = {200,220,40,40,40,40,40,40,40,40,40,40,40,40,40};
				int[] preArray = {60,160,30,40,40,40,40,40,40,40,40,40,40,40,40};

				// Min and max are set before the preferred width because TableColumn clamps a
				// preferred width into those bounds; column 1 ends at 160 within 20 to 220.
				for (int j=0; j<numCols; j++){//for each column
					column = myTable.getColumnModel().getColumn(j);//get the column based on the columns formated
					column.setCellRenderer(render[j]);//set current column with proper format
					column.setMinWidth(minArray[j]);//set to the smallest it can be width wise
					column.setMaxWidth(maxArray[j]);//set to the largest it can be width wise
					column.setPreferredWidth(preArray[j]);//set the ideal width
					column.setWidth(preArray[j]);//set the width
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
		}
	}     

//FAQ instructions dialog
	void instruction() throws IOException  {
		try{
			// A new non-modal dialog owned by this frame is built on each call, so the roster
			// stays usable while it is open and repeated FAQ clicks open further copies.
			setupDial2 = new JDialog(this,"FAQ Box",false);//set dialog title
			setupDial2.setBackground(GREEN);
			Container tempCon = setupDial2.getContentPane();
			tempCon.setBackground(GREEN);
			setupDial2.setBackground(GREEN);

			JPanel panel9 = new JPanel();
			panel9.setBackground(GREEN);
			//provide rules for skip code section

			panel9.setLayout(new GridLayout(13,1));//set form of the rules

			JLabel rules = new JLabel("THIS PROGRAM SAVES TO THE STUDENT GRADE RECORD ");
			JLabel rules1 = new JLabel("AS SOON AS THE SELECTION IS PLACED IN THE CELL ");
			JLabel rules2 = new JLabel(" ");
			JLabel rules3 = new JLabel("YOU CAN PERFORM A MASS LOAD BY SELECTING THE ");
			JLabel rules4 = new JLabel("APPROPRIATE STUDENTS' CELL THEN SELECT THE ");
			JLabel rules5 = new JLabel("CONDUCT CODE ASSOCIATED WITH IT.");
			JLabel rules6 = new JLabel(" ");
			JLabel rules7 = new JLabel("THE PROGRAM WILL DISPLAY ALL CODES PREVIOUSLY ");
			JLabel rules8 = new JLabel("INSERTED INTO THE STUDENT GRADE RECORD. ");
			JLabel rules9 = new JLabel(" ");
			JLabel rulesa = new JLabel("TO DELETE A CODE SELECT THE APPROPRIATE CONDUCT ");
			JLabel rulesb = new JLabel("CODE AND THEN CLICK THE BLANK LINE AT THE TOP ");
			JLabel rulesc = new JLabel("OF THE CONDUCT CODE LIST. ");
			rules.setForeground(YELLOW);//color
			rules1.setForeground(YELLOW);//color
			rules2.setForeground(YELLOW);//color
			rules3.setForeground(YELLOW);//color
			rules4.setForeground(YELLOW);//color
			rules5.setForeground(YELLOW);//color
			rules6.setForeground(YELLOW);//color
			rules7.setForeground(YELLOW);//color
			rules8.setForeground(YELLOW);//color
			rules9.setForeground(YELLOW);//color
			rulesa.setForeground(YELLOW);//color
			rulesb.setForeground(YELLOW);//color
			rulesc.setForeground(YELLOW);//color

			panel9.add(rules);//display rules
			panel9.add(rules1);//display rules
			panel9.add(rules2);//display rules
			panel9.add(rules3);//display rules
			panel9.add(rules4);//display rules
			panel9.add(rules5);//display rules
			panel9.add(rules6);//display rules
			panel9.add(rules7);//display rules
			panel9.add(rules8);//display rules
			panel9.add(rules9);//display rules
			panel9.add(rulesa);//display rules
			panel9.add(rulesb);//display rules
			panel9.add(rulesc);//display rules
			tempCon.add(panel9,BorderLayout.CENTER);//place rules within window

			tempCon.setBackground(GREEN);
			setupDial2.setBounds(50,150, 350,350);//setup size
			setupDial2.setVisible(true);//show program dialog window
		}
		catch (Exception setupEx){//if errors occurs
			System.out.println("in 'CodeDialog', exception setupEx is:  "+setupEx );
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(getContentPane(),"Unable to show the instructions screen. \n 23Error: "+setupEx,true);
		}//catch (exception error)
	}
	private String getSite(){
		// Falls back to the school number when no sponsor row matches or the query fails; a
		// matching row with a null name gives an empty string.
		String siteName = schoolNumberS;
		try {
			pstmt = dLink.prepareStatement("Select spname from sponsor where spdistrict = ? and spschool = ? and spyear = ?",false);
			pstmt.setString(1,schoolDistrictS);
			pstmt.setString(2,schoolNumberS);
			pstmt.setString(3,schoolYear);
			rs = pstmt.executeQuery();
			if (rs.first()){
				siteName = rs.getString("spname")!=null ? rs.getString("spname").trim() : "";
			}
		}catch (Exception io) {
			System.out.println("Error at : "+ io);		
		} finally {
			// Both shared fields are closed and set to null so neither holds a closed object
			// afterwards.
			if (rs != null) { try { rs.close(); rs = null; } catch (Exception ignore) { } }
			if (pstmt != null) { try { pstmt.close(); pstmt = null; } catch (Exception ignore) { } }
		}
		return(siteName);
	}

	public void District() {//get list of districts
		String queryS = "select distinct spdistrict from sponsor";
		// getStus returns null on failure or when there is no row, and createDistrictList turns
		// that into an empty vector.
		ResultSet tmpRS = getStus(queryS);//run the select query
		districtVectorV = createDistrictList(tmpRS);//create the districts
	}
	public void Site() {//get list of schools
		String queryS = "select distinct spschool from sponsor";
		ResultSet tmpRS = getStus(queryS);//run the school query
		siteVectorV = createSiteList(tmpRS);//fill the schools
	}

//create list of district numbers, accepts any length
	Vector createDistrictList(ResultSet stusRS) {
		// Each district becomes its own one-element row vector, trimmed and with null read as "",
		// so the result has the row-of-columns shape a table model takes.
		Vector returnV = new Vector(1, 1);//return array
		try {
			if (stusRS == null){return returnV;}
			try {
				// This first call only tests whether the cursor can move, returning the empty
				// vector on failure; the second first() repositions and tells whether any row
				// exists.
				stusRS.first();
			} catch (Exception convertFirstEx) {
				System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			if (stusRS.first()) {
				do {
					Vector colsV = new Vector(1, 1);
					String dist = stusRS.getString("spdistrict");
					if (dist == null) {
						dist = "";
					}
					dist = dist.trim();
					colsV = new Vector(1, 1);
					colsV.addElement(dist);
					returnV.addElement(colsV);
				} while (stusRS.next());
			} 
			return returnV;
		} catch (Exception convertRSEx) {
			System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
			// On a later failure the rows read so far are returned after the error dialog.
			myDialog = new showDialog(getContentPane(), "Unable to convert districts numbers. 4Error: " + convertRSEx, true);
			return returnV;
		}//catch (exception error)	
	}

	public void setColumnSizes2() {
		try {
			TableColumn column = null;//one col to edit
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			// Only two columns are supported: the renderer and width arrays hold two entries, so a
			// model with more columns throws and the exception is only printed.
			int numCols = codeTable.getModel().getColumnCount();//get TableModel based on TableModelHeader
			codeTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);//set's to default for width and height
			for (int ii = 0; ii < numCols; ii++) {
				column = codeTable.getColumnModel().getColumn(ii);//gets one specific column
				if (column == null) {
					return;
				}
				DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[2];//get rend for one column
				Color[] color = {greenColor,greenColor};
				String[] toolTip = {"Conduct Code","Comment"};

				for (int x=0; x<numCols; x++) {
					render[x] = new DefaultTableCellRenderer();//for each column get renderer
					render[x].setBackground(color[x]);//set colors for column
					render[x].setFont(new Font("Courier", Font.BOLD, 12));//set font for the columns
					render[x].setToolTipText(toolTip[x]);//add tool tips
				}

				int[] minArray = { 20,160 };
				int[] maxArray = { 60,260 };
				// Column 1 asks for 150 but its minimum is 160, so TableColumn clamps it to 160;
				// column 0 gets 50 within 20 to 60.
				int[] preArray = { 50,150 };
				for (int j=0; j<numCols; j++) {//for each column of data
					column = codeTable.getColumnModel().getColumn(j);//for each column
					column.setCellRenderer(render[j]);//get renderer and change it to current settings
					column.setMinWidth(minArray[j]);//set rendered min width
					column.setMaxWidth(maxArray[j]);//set rendered max width
					column.setPreferredWidth(preArray[j]);//set rendered ideal width
					column.setWidth(preArray[j]);//set width
				}
			}
		} catch (Exception e) {
			System.out.println("in setColumnSizes for skipcode, Exception e is: " + e);
		}
	}

	Vector createSiteList(ResultSet stusRS) {
		// Same conversion as createDistrictList, reading spschool instead of spdistrict.
		Vector returnV = new Vector(1, 1);//return array
		try {
			if (stusRS == null){return returnV;}
			try {
				stusRS.first();//point to first
			} catch (Exception convertFirstEx) {//if failed
				System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			if (stusRS.first()) {//if success
				do {
					Vector colsV = new Vector(1, 1);//create vector to hold vector
					String site = stusRS.getString("spschool");//get school
					if (site == null) {
						site = "";
					}
					site = site.trim();
					
					colsV = new Vector(1, 1);
					colsV.addElement(site);//add school to vector
					returnV.addElement(colsV);//add vector to vector
				} while (stusRS.next());//to end of list
			}
			return returnV;
		} catch (Exception convertRSEx) {
			System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(getContentPane(),"Unable to convert school numbers. 6Error: "+convertRSEx,true);
			return returnV;
		}//catch (exception error)
	}

      
	public void setButtons() {
		//create on the fly
		printB = new stButton("Print");//to print current table
		setupB = new stButton("FAQ");//to display directions for manipulation of table
		quitB = new stButton("Quit");//to call exit
		helpB = new stButton("Help");//to run application help manual 
		termsB = new stButton("Terms");///to run terms contract
		masterB = new stButton("List");
      
		// Buttons appear in add order List, Print, FAQ, Quit, Help, Terms; each also registers
		// this frame's empty mouse handlers.
		myButtonPanel.add(masterB);
		myButtonPanel.add(printB);//print button
		myButtonPanel.add(setupB);//FAQs code button
		myButtonPanel.add(quitB);//quit button
		myButtonPanel.add(helpB);//application help button
		myButtonPanel.add(termsB);//terms button

		masterB.addMouseListener(this);//masterB button set mouselistener
		masterB.addActionListener(new ActionListener(){//when buttonis pressed
			public void actionPerformed(ActionEvent e) {
				try {
					// Exceptions while opening the list are discarded without a message.
					getCndctListDialg();
				}catch(Exception eio) {
				}
			}//actionPerformed
		});

		printB.addMouseListener(this);//printB button set mouselistener
		printB.addActionListener(new ActionListener(){//when buttonis pressed
			public void actionPerformed(ActionEvent e) {
				try {
					// Reads the myTable field at click time, so the printout follows the current
					// roster; failures are discarded silently.
					new miscPrintJasperReport(myTable, 2," Conduct Code List For ", COURSE.trim()+"["+tmpSect+"]", schoolName," "," "," "," "," "," "," ");
				}catch(Exception eio){}
			}//actionPerformed
		});

		setupB.addMouseListener(this);//setupB button set mouselistener
		setupB.addActionListener(new ActionListener(){//when buttonis pressed
			public void actionPerformed(ActionEvent e){
				try{
					instruction();
				}catch (Exception ioe) {
					System.out.println("CreateBlankTable Error: "+ioe);
				}
			}//actionPerformed
		});

		quitB.addMouseListener(this);//quitB button set mouselistener
		quitB.addActionListener(new ActionListener(){//when buttonis pressed
			public void actionPerformed(ActionEvent e) {
				// Disposing the frame also disposes the windows it owns, such as the FAQ dialog.
				thisFrame.setVisible(false);//hide screen
				thisFrame.dispose();//remove any type of holding information once this program closes
			}//actionPerformed
		});

		helpB.addMouseListener(this);//helpB button set mouselistener
		helpB.addActionListener(new ActionListener(){//when buttonis pressed
			public void actionPerformed(ActionEvent e) {
				try{
					setCursor(new Cursor(Cursor.WAIT_CURSOR));//display hourglass on screen
					new ApplicationHelpScreen("helpConductUpdate");//dispaly help file
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));//change screen to regular look
				}catch(Exception helpEx){
					myDialog = new showDialog(thisPane,"Unable to access the Help Manual.\n 24Error: "+helpEx,true);
					System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
					System.out.println("Unable to show the help program");
				}
			}//actionPerformed
		});

		termsB.addMouseListener(this);//termsB button set mouselistener
		termsB.addActionListener(new ActionListener(){//when buttonis pressed
			public void actionPerformed(ActionEvent e) {
				try{
					setCursor(new Cursor(Cursor.WAIT_CURSOR));//display hourglass
					new miscDoTerms();//show terms contract
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));//change to regular screen
				}catch(Exception termsEx){
					myDialog = new showDialog(thisPane,"Unable to load term contract. \n 25Error: "+termsEx,true);
					System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
				}
			}//actionPerformed
		});
		myButtonPanel.setBackground(YELLOW);//set color
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));//set border color
	}//setButtons

	public void showDate(JTextField datetxt,int ss){//main it to use it in other programs
		String curDateStr = datetxt.getText();
		// Six-digit MMDDYY input becomes YY-MM-DD and eight-character MMDDYYYY input without
		// slashes becomes YYYY-MM-DD before parsing; the length is tested before the trim below,
		// so padded input skips this rewrite.
		if(curDateStr.length()==6){
			String month = curDateStr.substring(0,2);
			String day   = curDateStr.substring(2,4);
			String year  = curDateStr.substring(4,6);
			curDateStr = year+"-"+month+"-"+day;
		}//if
		else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0){
			String month = curDateStr.substring(0,2);
			String day   = curDateStr.substring(2,4);
			String year  = curDateStr.substring(4,8);
			curDateStr = year+"-"+month+"-"+day;
		}//if
		if (curDateStr!=null){curDateStr = curDateStr.trim();}
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if (newDateStr==null){newDateStr="";}
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		String finDateStr = MiscFunctions.makeDate(formDateStr,"-",11,8,9);

		// The helper's result must contain three slash-separated parts; they are rejoined with
		// dashes in the same order, and fewer parts throw NoSuchElementException.
		StringTokenizer datefix = new StringTokenizer(finDateStr,"/");
		String year = datefix.nextToken();
		String month = datefix.nextToken();
		String dates = year+"-"+month+"-"+datefix.nextToken();
		finDateStr = dates;

		boolean dateCheck = false;
		if (dateCheck){
			int setMonth = Integer.parseInt(finDateStr.substring(0,2));
			int setDay = Integer.parseInt(finDateStr.substring(3,5));
			int setYear = Integer.parseInt(finDateStr.substring(6,10));
			GregorianCalendar today = new GregorianCalendar(setYear, setMonth, setDay);
			int getDay = today.get(Calendar.DAY_OF_WEEK);
			datetxt.setText(finDateStr);
		}//if
		else{datetxt.setText(finDateStr);}
		// ss 1 stores the result in dateTO and 2 in dateFROM; any other value only updates the
		// text field.
		if (ss ==1){
			dateTO = finDateStr;
		}
		else if(ss==2){
			dateFROM = finDateStr;
		}
	}//showDate

	/**
	 * Formats the current date with the pattern yyyy-MM-dd for the initial title.
	 */
	private String getLDate(){
	   String dateformat;//hold current date
	   String repdate;//report date
	   String currdate;//current date
	   SimpleDateFormat dateform = new SimpleDateFormat();//number
	   repdate=null;
	   dateformat="yyyy-MM-dd";
	   currdate=null;
	   GregorianCalendar realDate = new GregorianCalendar();
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		return(currdate);
	}

// 	Run a query, return the ResultSet
	ResultSet getStus(String query){
		// Returns the result set already on its first row, or null when preparing or executing
		// fails or when there is no row; the statement goes into the shared pstmt field and is not
		// closed here.
		ResultSet myRS = null;
		try{ //if function works
			try {
				pstmt = dLink.prepareStatement(query,false);
				myRS = pstmt.executeQuery();
			}catch(Exception rsEx){//if error occurs
				System.out.println("Error 9: in 'getStusRS', rsEx is: "+rsEx );
				System.out.println("queryS is: "+query);
				return null;
			}
			
			try {//if program finds entry in database
				if (myRS.first()) {
					return(myRS);
				}//if
			} catch (Exception processRSEx) {
				System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);
				String msg = "ERROR - No records were found for:\n\n";
				myDialog = new showDialog(setupDial.getContentPane(), msg, true);
				return null;
			}
		} catch(Exception RSEx){ //if function fails
			System.out.println("in 'getStus', exception RSEx is:  "+RSEx );
			myDialog = new showDialog(setupDial.getContentPane(),"Unable to complete query. \n 27Error: "+RSEx,true);
			return(myRS);
		}//catch
		String msg = "No records were found for:\n\n";
		return null;
	}//getStus

	public void columnSelectionChanged(ListSelectionEvent e) {}

	public void columnMoved(TableColumnModelEvent e) {}

	public void columnRemoved(TableColumnModelEvent e) {}

	/**
	* Does nothing but is required by TableColumnModelListener.
	*/
	public void columnMarginChanged(ChangeEvent e) {}

	/**
	* Does nothing but is required by TableColumnModelListener.
	*/
	public void columnAdded(TableColumnModelEvent e) {}

	/**
	 * Registered on both tables' models in createSkipTable and createEditableTable; the events it
	 * receives are ignored.
	 */
	public void tableChanged(TableModelEvent e){
	}//tableChanged

//MISC TABLE FEATURES -------------------------------------------------------
	public void mouseClicked(MouseEvent me) {
	}
	/**
	 * The six buttons send their mouse events to these empty handlers; their clicks are handled by
	 * the action listeners set in setButtons.
	 */
	public void mouseReleased(MouseEvent me) {
	}
	public void mousePressed(MouseEvent me){  
	}
	public void mouseExited(MouseEvent me){} 
	public void mouseEntered(MouseEvent me){}    

}// main class grConductUpdate
