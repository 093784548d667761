/*
 * Runs a full-screen frame for assigning counselors to students. A setup dialog picks the school
 * year, district and school ranges, grade range, gender and the source of counselor names (central
 * or local). Then codeList loads the matching stu0001 students into the left table and the empsub
 * counselor names into the right table. Clicking a student's counselor cell marks it with "x".
 * Picking a name in the counselor table writes that name into every marked cell and runs one
 * stu0001 update per marked row. The year and range fields set by setup are shared state read by
 * the student and counselor queries and by every update, so setup must finish before any
 * assignment is meaningful.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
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
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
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
import javax.swing.JTable;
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
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscCoConnection;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Implements the column-model, table-model and mouse listener interfaces with empty bodies; all
 * working behavior is in anonymous listeners attached to each rebuilt table and to each button.
 */
public class firststCounselorLoader extends JFrame 
	implements TableColumnModelListener, TableModelListener, MouseListener { 
	//FIELDS  ------------------------------
	JPanel contentPane;
	/**
	 * Only its pk value is read here, in the constructor, to decide whether the secadd permission
	 * lookup runs.
	 */
	Master master;
	Frame thisFrame;
	Container thisPane;
	Vector myTblHeadersV = new Vector(1,1);
	/**
	 * Row index of the previously selected row in the student table. The counselor-cell listeners
	 * run their stu0001 update against this row, then move it to the row just clicked. It starts
	 * at 0.
	 */
	int alter = 0;
	/**
	 * Chosen in setup. When centralflag is true, getStus2 runs the counselor query on a
	 * miscCoConnection; otherwise it uses the PAMSFrame connection. Both start false, which
	 * behaves as the local source.
	 */
	boolean localflag = false;
	boolean centralflag = false;
	/**
	 * Gender filter used by codeList. maleFlag adds stgender = 'M' and femaleFlag adds stgender =
	 * 'F'; with both false, no gender condition is added. setup resets both to false because its
	 * ALL radio button starts selected.
	 */
	boolean maleFlag = false;
	boolean femaleFlag = false;
	/**
	 * Holds the value read from the selected counselor-table cell. In type 1 it is the full
	 * displayed name written into stcounselor; in type 2 it is cut to its first four characters.
	 */
	String SkipCodeNo;
	private manualReader manualLoader = new manualReader(); 
	int screenHeight, screenWidth;
	/**
	 * Filled from secadd when pk is "Y". For a school number other than "700" they pin the setup
	 * range choices, and schoolNumberS also seeds scFROM.
	 */
	String schoolNumberS = "";
	String schoolDistrictS = "";
	/**
	 * passType from secadd, or "RW" when the lookup is skipped. "NA" stops the constructor before
	 * the frame is laid out.
	 */
	String Permit = "";
	String codeName;
	PAMSButton  helpB, setupB, quitB, termsB, printB, selectallB; 
	/**
	 * Filled by jbInit with twenty one-cell rows holding "0" to "19", so the counselor table has
	 * content before any setup.
	 */
	Vector code = new Vector(1,1);
	/**
	 * Rebuilt on every setup call; the OK handler copies its selection into schoolYear.
	 */
	Choice year;
	Color greenColor = new Color(204,255,204);
	Color yellowColor = new Color(250,251,206);
	Color panelbg = new Color(102, 153, 153);
	Color pinkColor = new Color(254, 82, 212);
	Color blueColor = new Color(204,255,255);
	Color white = new Color(255, 255, 255);
	Color black = new Color(0, 0, 0);
	Color brightGreen = new Color(0, 204, 51);
	/**
	 * schoolYear binds the styear parameter of every student query and update and is passed to
	 * miscCoConnection for the central counselor source. gradeFROM and gradeTO are the grade
	 * strings picked in setup.
	 */
	String schoolYear, gradeTO, gradeFROM;
	JTextField dateToC;
	JPanel myProgNamePanel = new JPanel();
	JPanel myTablePanel = new JPanel();
	JPanel myPanel = new JPanel();
	JPanel myButtonPanel = new JPanel();
	JPanel codePanel = new JPanel();
	JPanel codePanel2 = new JPanel();
	JScrollPane myTblScroll = new JScrollPane();
	JScrollPane codeScroll = new JScrollPane();
	/**
	 * Both tables are replaced by new JTable instances in createEditableTable and createSkipTable.
	 * Any code reaching them must go through these fields after a rebuild rather than keep an
	 * older reference.
	 */
	JTable myTable = new JTable();
	JTable codeTable = new JTable();
	String dateFromS, dateToS;
	//these fields are used for multiple column selection
    private boolean DEBUG = true;
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;
    /**
     * Shared by both tables. Each create method overwrites it with a sorter over its own model, so
     * after codeList it refers to the counselor table's sorter.
     */
    TableSorter tableSorter;
    TableModel model;
	/**
	 * Lists of one-element Vectors holding district and school numbers from the sponsor table,
	 * rebuilt by District and Site at each setup.
	 */
	Vector districtVectorV;
    Vector siteVectorV;
    	
    stSpecialTableModel myTblModel;
    
    /**
     * Bound into every stu0001 query and update and into the empsub query. They are set by the
     * setup Choice listeners, set again by the OK handler, and restored from the saved settings
     * file. They start empty, except that scFROM takes the user's school when secadd runs.
     */
    String scFROM = "";
    String scTO = "";
    String DistTO = "";
    String DistFROM = "";
    /**
     * dateTO and dateFROM receive the reformatted text from showDate, chosen by its ss argument.
     */
    String dateTO, dateFROM, dateOut;
    JLabel processLabel;
	/**
	 * Replaced by showProcessingMsg each time it runs, so the maximum and value set in the list
	 * builders apply to the current progress dialog.
	 */
	JProgressBar pbar = new JProgressBar();
	JDialog processDialog;
    JDialog setupDial, setupDial2;
    JPanel processPanel, processPanel2;
	showDialog myDialog;
	/**
	 * Created empty here and disposed when a type 2 selection is made in the counselor table.
	 */
	JDialog setupDial1 = new JDialog();
	/**
	 * True when pk is "Y". Combined with a school number other than "700", it narrows the setup
	 * choices to the user's own district and school.
	 */
	private boolean hasKP = false;
    //CONSTRUCTOR ----------------
  public firststCounselorLoader(Master m) {
    // Kept in fields so anonymous listeners can reach the frame and its pane, where this would
    // mean the listener object.
    thisFrame = this;
    thisPane = this.getContentPane(); 
    master = m;
    // A pk of "Y" sends permission, school and district through a secadd built for this screen.
    // Any other value grants "RW" and leaves the ranges empty.
    if(m.pk.equalsIgnoreCase("Y")) {
    	hasKP = true;
    	secadd thisAdd = new secadd(m, "Stu Master", "Counselor Loader Testing");
    	Permit = thisAdd.passType;
    	schoolNumberS = thisAdd.schoolNumberS;
    	schoolDistrictS = thisAdd.schoolDistrictS;
    	scFROM = schoolNumberS;
    	// A passType of "NA" shows a small denial window and returns before jbInit, so no table,
    	// buttons or dialogs are built.
    	if(Permit.equals("NA")) {
    		JDialog messWindow = new JDialog();
    		Container tempCon = messWindow.getContentPane();
    		tempCon.setLayout(new GridLayout(1,1));
    		tempCon.setBackground(panelbg);
    		PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
    		tempCon.add(WarningMessage);
    		// Inside the adapter, dispose() resolves to the enclosing frame's method because
    		// WindowAdapter declares none. Closing the denial window therefore disposes this
    		// unbuilt frame, not only the message.
    		messWindow.addWindowListener(new WindowAdapter() {
    			public void windowClosing(WindowEvent we) {
    				dispose();
    			}
    		});
    		messWindow.setBounds(150,250,500,50);
    		messWindow.show();
    		return;
    	}
    } else {
    	Permit = "RW";
    }
    // Errors from jbInit are only printed, so the frame can remain partly built and visible.
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
  //METHODS -----------------------------------------------------
  private void jbInit() throws Exception {
	//gets screen dimensions
	screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
	screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
	this.setSize(screenWidth, screenHeight);  
    this.getContentPane().setBackground(panelbg);
    myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    myPanel.setBackground(panelbg);
    // JPanel uses FlowLayout by default, which ignores BorderLayout constraints. The student panel
    // and counselor panel are therefore placed left to right in the order they are added.
    myPanel.add(myTablePanel, BorderLayout.WEST);
    myPanel.add(codePanel, BorderLayout.EAST);
    //added all the panels to the screen
    getContentPane().add(myProgNamePanel, BorderLayout.NORTH); 
    getContentPane().add(myPanel, BorderLayout.CENTER);
    getContentPane().add(myButtonPanel, BorderLayout.SOUTH); 
    // Fixed column order: sidno at index 0, name at 1, grade at 2, counselor at 3. The selection
    // listeners, the select-all button and setColumnSizes all address cells by these indexes.
    String[] headers ={ "Sidno", "Student Name", "Gd", "Counselor"};
    for (int i = 0; i < headers.length; i++) {
		myTblHeadersV.addElement(headers[i]);
	}
	//code vector is set up to load a blank screen
	for (int i = 0; i < 20; i++) {
		Vector holding = new Vector(1,1);
		holding.add(String.valueOf(i));
		code.add(holding);
	}
    // Type 1 makes a selection in this table assign counselors to marked students. The placeholder
    // rows would be assigned the same way, but no student rows are marked yet.
    createSkipTable(code, 1, codePanel);//creates blank skipcode table
    setButtons();//creates the buttons
    myTablePanel.setBackground(panelbg);
    JLabel nameL = new JLabel("Load Counselors Testing", JLabel.LEADING);
    nameL.setForeground(Color.red);
	myProgNamePanel.add(nameL);
	myProgNamePanel.setBackground(yellowColor);
	myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
	// This local shadows the dateOut field, which stays null.
	String dateOut = getLDate();//gets todays date
	// At this point scTO is still empty. With secadd supplying school "123", scFROM is "123", so
	// the ranges differ and the title shows "700". Without secadd both are empty, and the sponsor
	// lookup runs for an empty school.
	String currentName = getSite();
	setTitle("Load Counselors Testing" +
		       "                          Site: " + currentName+ "                                  Date: " + dateOut+"                    Version:" +version()+"   AR");
	myTablePanel.add(myTblScroll,null);
	myTablePanel.setBackground(panelbg);
	myTblScroll.getViewport().add(myTable, null);
	// The frame is shown before instruction opens its dialogs, which are owned by this frame.
	this.setVisible(true);
	createBlankTable(0);//sets up blank table
	// instruction returns only after the modal setup dialog closes. The frame's closing listener
	// below is therefore attached after the first setup round.
	instruction();//shows instructions screen
	addWindowListener(
		      new WindowAdapter() {
		        public void windowClosing(WindowEvent e) {
    				dispose();
		        } //windowClosing
		      } // windowAdapter
		);  
	  } //jbinit
/**
 * Rebuilds the right-hand one-column table from tablesInfoV inside panelP. With type 1, selecting
 * a name writes it into every student row whose counselor cell holds "x" and updates stu0001 for
 * each such row. With type 2, it keeps the first four characters and closes setupDial1. Any
 * exception while building is printed and the panel keeps whatever was added before the failure.
 */
void createSkipTable(Vector tablesInfoV, int type, JPanel panelP){
	try {		
		try{
			// Container.remove has no effect when the component is not a child, so the first call
			// is harmless; later calls drop the previous scroll pane before a new one is added.
			panelP.remove(codeScroll);
		}catch(Exception scroll){System.out.println("Code error: " + scroll);}
	    Vector codesHeadersV = new Vector(1, 1);
	    String[] headers ={ "Counselor Names"};
	    for (int i = 0; i < headers.length; i++)
			codesHeadersV.addElement(headers[i]);
	    // The model is wrapped in a TableSorter whose header listener sorts the rows when the
	    // column header is clicked.
	    stSpecialTableModel2 codeModel = new stSpecialTableModel2(tablesInfoV, codesHeadersV);//creates skipcode table model
	    tableSorter = new TableSorter(codeModel);//sorts the table
		codeTable = new JTable(tableSorter);
		codeTable.getTableHeader().setReorderingAllowed(true);
		codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tableSorter.addMouseListenerToHeaderInTable(codeTable);
		codeTable.getColumnModel();
		// rowSM is the same selection model object that the later setSelectionMode call
		// configures, so the listener attached to it stays in effect.
		ListSelectionModel rowSM = codeTable.getSelectionModel();
		codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		codeScroll = new JScrollPane(codeTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		codeTable.setPreferredScrollableViewportSize(new Dimension(150, 400));
		setColumnSizes2();
		codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);//single selection
		//assigns the selected counselor to every student row marked with "x"
		if(ALLOW_ROW_SELECTION) { 			
			// The frame's tableChanged is registered on the sorter model but does nothing, so
			// edits are not echoed anywhere else.
			model = codeTable.getModel();
			model.addTableModelListener(this);			
			rowSM.addListSelectionListener(
				new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						ListSelectionModel lsm = (ListSelectionModel)e.getSource();
						if (lsm.isSelectionEmpty()) 
							System.out.println("No row selected");						
						else {
							int minIndex = lsm.getMinSelectionIndex();
	        				int acolu = codeTable.getSelectedColumn();
	        				int arow = codeTable.getSelectedRow();
	        				System.out.println(acolu+" column selected in counselor table in allow rowselection");
							System.out.println(+arow+" row selected in counselor table in allow rowselection");
							// Worked example: if student rows 0 and 2 hold "x" and the user picks
							// "Smith John A.", both cells are set to that name and two updates
							// run. Each update is keyed by that row's sidno, the school year and
							// the district and school ranges.
							if((acolu == 0)&&(arow>=0)&&(type == 1)){//select counselor
								SkipCodeNo = codeTable.getValueAt(arow, 0).toString();//code selected
								for(int i = 0; i <myTable.getRowCount(); i++){
									String sidno = myTable.getValueAt(i, 0).toString();
									String query = "";
									// Rows whose counselor cell is not "x" leave query empty and
									// are skipped, so each marked row gets exactly one statement
									// from this loop.
									if(myTable.getValueAt(i, 3).toString().equals("x")){
										query = "Update stu0001 set stcounselor = ? ";
										query += "  where stsidno = ? and styear = ?";
										query += " and (stdistrict >= ? and stdistrict <= ?";
										query += " ) and (stschool >= ? and stschool <= ?)";
									    // The table cell is changed before the update runs, so the
									    // screen shows the new name even when the database write
									    // then fails.
									    myTable.setValueAt(SkipCodeNo, i, 3);
									    System.out.println("First Update statement in CreateSkiptable executed");
										myTable.requestFocus();
									}
									if(!query.equals("")){//update database
								    	try{
									    	PreparedStatement stmt = PAMSFrame.getConnection().prepareStatement(query);
									    	stmt.setString(1, SkipCodeNo);
									    	stmt.setString(2, sidno);
									    	stmt.setString(3, schoolYear);
									    	stmt.setString(4, DistFROM);
									    	stmt.setString(5, DistTO);
									    	stmt.setString(6, scFROM);
									    	stmt.setString(7, scTO);
									    	stmt.executeUpdate();
									    	System.out.println("Query in createskiptable1 part ");
									    	System.out.println(query);
									    	// JTable.clearSelection clears both row and column
									    	// selection and fires this listener again with an
									    	// empty selection, which just prints "No row
									    	// selected". The same name can then be picked again
									    	// for the next batch.
									    	codeTable.clearSelection();
								    	} catch (Exception rsEx){System.out.println("Error 99: in createskiptable1 'getStusRS', rsEx is: " + rsEx);
								    		System.out.println("queryS in createskiptable1 is: " + query);}
									}
								}
							}else if((acolu == 0)&&(arow>=0)&&(type == 2)){//select skipcode
								// Type 2 needs a cell value at least four characters long;
								// String.substring throws for anything shorter.
								SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
								SkipCodeNo = SkipCodeNo.substring(0, 4);
		            			setupDial1.dispose();
		        				setupDial1.dispose();
							}
						}
					}//valueChange 
				} //ListSelectionListener()
			); //rowSM.addListSelectionListener
		}
		// Mirrors the row listener for clicks that change the column selection. Because
		// clearSelection clears rows and columns, the next click changes both selection models and
		// notifies both listeners. Each listener reads getSelectedRow afresh, so a listener that
		// runs after an assignment has cleared the selection sees -1 and skips.
		if(ALLOW_COLUMN_SELECTION) { 
			if (ALLOW_ROW_SELECTION) { // We allow both row and column selection.
			}
			final ListSelectionModel colSM = codeTable.getColumnModel().getSelectionModel();
			colSM.addListSelectionListener(				
				new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						ListSelectionModel lsm = (ListSelectionModel)e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No row selected");
						} 
						else {
							int minIndex = lsm.getMinSelectionIndex();
		        			int acolu = codeTable.getSelectedColumn();
		        			int arow = codeTable.getSelectedRow();
		        			System.out.println(acolu+" column selected in counselor table");
		        			System.out.println(arow+" row selected in counselor table");
		        			if((acolu == 0)&&(arow>=0)&&(type == 1)){	        				
		        				SkipCodeNo = codeTable.getValueAt(arow, 0).toString();//code selected 
		        				
								for(int i = 0; i <myTable.getRowCount(); i++){
									String sidno = myTable.getValueAt(i, 0).toString();
									String query = "";
									if(myTable.getValueAt(i, 3).toString().equals("x")){
										query = "Update stu0001 set stcounselor = ? ";
										query += "  where stsidno = ? and styear = ?";
										query += " and (stdistrict >= ? and stdistrict <= ?";
										query += " ) and (stschool >= ? and stschool <= ?)";
										myTable.setValueAt(SkipCodeNo, i, 3);
										System.out.println("Second Update statement in createskiptable excuted");
										myTable.requestFocus();
									}
									if(!query.equals("")){//update database
							    		try{
								    		PreparedStatement stmt = PAMSFrame.getConnection().prepareStatement(query);
								    		stmt.setString(1, SkipCodeNo);
								    		stmt.setString(2, sidno);
								    		stmt.setString(3, schoolYear);
								    		stmt.setString(4, DistFROM);
								    		stmt.setString(5, DistTO);
								    		stmt.setString(6, scFROM);
								    		stmt.setString(7, scTO);
								    		stmt.executeUpdate();
								    		System.out.println("Query in createskiptable2 part ");
								    		System.out.println(query);
							    			codeTable.clearSelection();
							    		} catch (Exception rsEx){System.out.println("Error 99: in createskiptable2'getStusRS', rsEx is: " + rsEx);
							    			System.out.println("queryS in createskiptable2 is: " + query);}
									}
								}    		
		        			}else if((acolu == 0)&&(arow>=0)&&(type == 2)){//select skipcode
		        				SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
								SkipCodeNo = SkipCodeNo.substring(0, 4);
		            			setupDial1.dispose();
		        				setupDial1.dispose();
		        			}
						}
					}//valueChange
				} ///ListSelectionListener			
			); //colSM.addListSelectionListener
		}
	    // The new scroll pane is added and the panel repainted; panelP is not revalidated here,
	    // and later layout passes pick up the change.
	    panelP.add(codeScroll, null);
		panelP.setBackground(panelbg);
		panelP.repaint();
    	}catch (Exception e) {System.out.println("VendorTable Error" + e);}
	}
/**
 * Builds two rows of empty strings, one per header, and shows them through createEditableTable.
 * Any i other than 0 builds two empty rows but shows nothing.
 */
void createBlankTable(int i){//used when no information is in table and you need a blank table to work with
    try {
	    Vector colsV = new Vector(1, 1);
	    Vector cols2V = new Vector(1, 1);
	    Vector blankTableV = new Vector(1, 1);	    	    
	    colsV = new Vector(1, 1);
	    if(i == 0){
			for (int y = 0; y < myTblHeadersV.size(); y++){
		    	colsV.addElement("");
		    	cols2V.addElement("");
			}	
		}
		blankTableV.addElement(colsV);
		blankTableV.addElement(cols2V);
		if(i == 0)
			createEditableTable(blankTableV);//creates the editable table
	    }catch (Exception clearScnEx) {System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);}
	} 
/**
 * Replaces the left-hand student table with a new sortable table over tablesInfoV and sets the
 * frame title and heading. It then attaches the listeners that mark counselor cells with "x" and
 * write the previous row's counselor back to stu0001. Exceptions anywhere in the rebuild are
 * printed, and the panel may be left without a table.
 */
void createEditableTable(Vector tablesInfoV) {//created the table that will allow counselor names to be entered manually
        try {
        	try{
				// The scroll pane is removed before a new one is created, so repeated setups never
				// stack two tables in the panel.
				myTablePanel.remove(myTblScroll);//removes the table
			}catch(Exception scrollRmEx){
		    	}
			myTable.removeAll();
			myTablePanel.revalidate();//revalidates the panel
	        myTablePanel.repaint();	        	        
            // stSpecialTableModel receives the row data and the shared header Vector, so the
            // column names always follow myTblHeadersV.
            myTblModel = new stSpecialTableModel(tablesInfoV, myTblHeadersV);//creates a model for table
	        tableSorter = new TableSorter(myTblModel);//sorts the table
            myTable = new JTable(tableSorter);
            myTable.getTableHeader().setReorderingAllowed(true);
            myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(myTable);
            myTable.getColumnModel();
            ListSelectionModel rowSM = myTable.getSelectionModel();
            // Column renderers and widths are applied to the new table before it goes into its
            // scroll pane.
            setColumnSizes(0);          
            String currentName = getSite();
            System.out.println("current site name"+ currentName );
			setTitle("Update New Counselor Names" +
		       "                 Site: " + currentName+ "                 Date: " + getLDate()+
		       "                               Version:" +version()+"  AR");
        	JLabel nameL = new JLabel("Update New Counselor Names", JLabel.LEADING);
		    myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		    nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);
            myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            myTable.setPreferredScrollableViewportSize(new Dimension(370, 400));
            // This replaces the single-interval mode set above with single selection, so only one
            // student row can be selected at a time.
            myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);//single cell
            //used for entering counselor number
            if(ALLOW_ROW_SELECTION) { 
      			model = myTable.getModel();
      			model.addTableModelListener(this);
      				rowSM.addListSelectionListener(
      					new ListSelectionListener() {
      						public void valueChanged(ListSelectionEvent e) {
      							// Events fired while the mouse is still dragging are ignored, so
      							// each click is handled once when the selection settles.
      							if (e.getValueIsAdjusting()) {      				    
      							return;
      							}
      							ListSelectionModel lsm = (ListSelectionModel)e.getSource();
      							if (lsm.isSelectionEmpty()) {
              						System.out.println("No rows are selected.");
      							} 
      							else {
		        				int minIndex = lsm.getMinSelectionIndex();
		        				int colu = myTable.getSelectedColumn();
		        				int row = myTable.getSelectedRow();	 
		        				// Only a selection in the counselor column writes. Worked example:
		        				// after a click on row 2, a click on row 5 column 3 puts "x" in
		        				// row 5. The update then reads row 2, the value in alter, and
		        				// writes row 2's counselor cell keyed by its sidno and grade when
		        				// that cell is not "x". Finally alter becomes 5.
		        				if(colu == 3){
			          				myTable.setValueAt("x", row, colu);
			          				String sidno = myTable.getValueAt(alter, 0).toString();
			          				String grade = myTable.getValueAt(alter, 2).toString();
			          				String num = myTable.getValueAt(alter, 3).toString();
			          				String up =	"Update stu0001 set";
			          				up += " stcounselor = ? ";
			          				up += "  where stsidno = ? and stgrade  = ? ";
			          				up += " and styear = ? and (stdistrict >= ?";
			          				up += " and stdistrict <= ? )";
			          				up += " and (stschool >= ? and stschool <= ?)";
			          				if(!num.equals("x")){//update database          							             								
							    		try{
								    		PreparedStatement stmt = PAMSFrame.getConnection().prepareStatement(up);
								    		stmt.setString(1, num);
								    		stmt.setString(2, sidno);
								    		stmt.setString(3, grade);
								    		stmt.setString(4, schoolYear);
								    		stmt.setString(5, DistFROM);
								    		stmt.setString(6, DistTO);
								    		stmt.setString(7, scFROM);
								    		stmt.setString(8, scTO);
								    		stmt.executeUpdate();
								    		System.out.println("query in createeditabletable1 part"+up);
							    		} catch (Exception rsEx){System.out.println("Error 99: in createEditabletable1'getStusRS', rsEx is: " + rsEx);
							    			System.out.println("queryS createEditabletable1 is: " + up);}
						    		}
		          				}	          				
		          				// alter moves to the selected row on every settled selection,
		          				// including clicks outside the counselor column.
		          				alter = row;		          					
      						}	
      						}
      			         }
      			);
      		}
      		// Runs the same marking and update when the column selection changes, for example when
      		// moving from the name column into the counselor column on the same row.
      		if(ALLOW_COLUMN_SELECTION) { 
      			if (ALLOW_ROW_SELECTION) {
      			}					
      			final ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
      				colSM.addListSelectionListener(		      			
      					new ListSelectionListener() {
      						public void valueChanged(ListSelectionEvent e) {
      							if (e.getValueIsAdjusting()) {      				    
      								return;
      							}
      							ListSelectionModel lsm = (ListSelectionModel)e.getSource();
      							if (lsm.isSelectionEmpty()) {
      								System.out.println("No columns are selected.");
      							} 
      							else {
		        				int minIndex = lsm.getMinSelectionIndex();		        				
		        				int colu = myTable.getSelectedColumn();
		        				int row = myTable.getSelectedRow();
		        				if(colu == 3){
			          				myTable.setValueAt("x", row, colu);
			          				String sidno = myTable.getValueAt(alter, 0).toString();
			          				String grade = myTable.getValueAt(alter, 2).toString();
			          				String num = myTable.getValueAt(alter, 3).toString();	
			          				// The update runs only when the stored cell is not "x".
			          				String up =	"Update stu0001 set ";
			          				up += " stcounselor = ? ";
			          				up += " where stsidno = ? and stgrade  = ? ";
			          				up += " and styear = ? and (stdistrict >= ?";
			          				up += " and stdistrict <= ? )";
			          				up += " and (stschool >= ? and stschool <= ?)";
			          				if(!num.equals("x")){//update database
							    		try{
								    		PreparedStatement stmt = PAMSFrame.getConnection().prepareStatement(up);
								    		stmt.setString(1, num);
								    		stmt.setString(2, sidno);
								    		stmt.setString(3, grade);
								    		stmt.setString(4, schoolYear);
								    		stmt.setString(5, DistFROM);
								    		stmt.setString(6, DistTO);
								    		stmt.setString(7, scFROM);
								    		stmt.setString(8, scTO);
								    		stmt.executeUpdate();
								    		System.out.println("query in createeditabletable3 part " + up); 
							    		} catch (Exception rsEx){System.out.println("Error 99: in createEditableTable3' getStusRS', rsEx is: " + rsEx);
							    			System.out.println("queryS in createeditabletable3 is: " + up);}
						    		}
		          				}	          				
		          				alter = row;
      						}	
      						}
      			         }
      			); //colSM.addListSelectionListener
      		}   		
      		// The attached mouse listener has an empty body, so clicks on the student table get no
      		// handling beyond selection.
      		if (DEBUG) {
      			myTable.addMouseListener(
      				new MouseAdapter() {
      					public void mouseClicked(MouseEvent e) {
      					}
      				}
      			); 
 		}  
		//table and model are created, now adding it to the screen    		
		myTablePanel.add(myTblScroll);
		myTablePanel.revalidate();
        myTablePanel.repaint();
    } catch (Exception allEx) {
    		System.out.println("in 'createScreensTable354', exception allEx is: " +allEx);
    }       
}
	
  /**
   * Applies a colored renderer, a tooltip and width limits to the four student columns. The outer
   * loop repeats the same four-column setup once per model column. If the model had fewer than
   * four columns, getColumn would throw and be caught after the earlier columns were set.
   */
  public void setColumnSizes(int i) {
        try {
        	TableColumn column = null;
        	Component comp = null;
        	int headerWidth = 0;
        	int cellWidth = 0;
        	int numCols = myTable.getModel().getColumnCount();
        	myTable.sizeColumnsToFit(0);   
        	for (int ii = 0; ii < numCols; ii++) {		    	                  
        		column = myTable.getColumnModel().getColumn(ii);
        		if(column == null)
        			return;
        		/* this section is used to color the background of each cell */
        		DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[4];
        		// Colors by column: light blue for sidno and name, green for grade, yellow for
        		// counselor.
        		Color[] color = {blueColor, blueColor, greenColor, yellowColor};
        		String[] toolTip = {"Student ID Number ", "Student Name", "Grade", "Counselor"};
        		for(int x = 0; x < 4; x++){
        			render[x] = new DefaultTableCellRenderer();
        			render[x].setBackground(color[x]);
        			render[x].setToolTipText(toolTip[x]);
        		}	
        		/* These arrays are used to size the individual cells*/
        		int[] minArray = {10, 20, 20, 20};
        		int[] maxArray = {200, 220, 50, 200}; 
        		int[] preArray = {70, 200, 30, 70};
        		for(int j = 0; j <4; j++){
        			column = myTable.getColumnModel().getColumn(j);
        			column.setCellRenderer(render[j]);
        			column.setMinWidth(minArray[j]);
        			column.setMaxWidth(maxArray[j]);
        			column.setPreferredWidth(preArray[j]);
        			// setWidth applies the preferred width at once rather than waiting for the
        			// next layout pass.
        			column.setWidth(preArray[j]);
        		}	
    		}	
        } catch (Exception e) {System.out.println("in setColumnSizes for myTable, Exception e is: " + e);}
	}//setColumnSizes
	/**
	 * Shows a non-modal dialog of usage notes beside the frame, then calls setup. Because setup's
	 * dialog is modal, this method does not return until the user presses OK or Cancel.
	 */
	void instruction() throws IOException { 
	//creates dialog that shows the instructions about how to use the system
	try {
		setupDial2 = new JDialog(this, "Instructions Box", false); 
		setupDial2.setBackground(panelbg);
		Container tempCon = setupDial2.getContentPane();
		tempCon.setBackground(panelbg);
		setupDial2.setBackground(panelbg);
		JPanel panel9 = new JPanel();
		panel9.setBackground(panelbg);
		// The grid has thirteen rows, one per label added below, so each line of text gets its own
		// row.
		panel9.setLayout(new GridLayout(13, 1));		
		JLabel rules =  new JLabel("THIS PROGRAM SAVES TO THE STUDENT RECORD ");		
		JLabel rules1 = new JLabel("AS SOON AS THE SELECTION IS PLACE IN THE CELL ");		
		JLabel rules2 = new JLabel(" ");		
		JLabel rules3 = new JLabel("YOU CAN ASSIGN A COUNSELOR TO THE BY CLICKING ON");		
		JLabel rules4 = new JLabel("APPROPRIATE STUDENT CELL THEN SELECT THE COUNSELOR ");		
		JLabel rules5 = new JLabel(" NAME ASSOCIATED WITH IT."); 		
		JLabel rules6 = new JLabel(" ");		
		JLabel rules7 = new JLabel("THE PROGRAM WILL DISPLAY ALL COUNSELORS PREVIOUSLY "); 
		JLabel rules8 = new JLabel("INSERTED INTO THE STUDENT RECORD. "); 
		JLabel rules9 = new JLabel(" ");	
		JLabel rulesa = new JLabel("TO DELETE A COUNSELOR SELECT THE APPROPRIATE STUDENT ");
		JLabel rulesb = new JLabel("NUMBER AND THEN CLICK THE BLANK LINE AT THE TOP ");		
		JLabel rulesc = new JLabel("OF THE COUNSELOR LIST. ");		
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
		setupDial2.setBounds(50,150,350,360);
		setupDial2.show();
		// setup is called after the instructions are visible, so both dialogs are on screen
		// together; OK and Cancel in setup also dispose this instructions dialog.
		setup();
    } catch (Exception setupEx) {//error handling
        System.out.println("in 'ClubCodeDialog', exception setupEx is:  "+ setupEx);
        System.out.println("Unable to show the setup dialog screen");
        // Any failure to build the instructions, including one thrown by setup, is reported in a
        // showDialog on the frame's pane.
        myDialog = new showDialog( getContentPane(), "Unable to show the instructions screen. \n 23Error: " + setupEx, true);
    }    
  }
  
	/**
	 * Builds and shows the modal setup dialog. It loads the district, school and school-year
	 * choices, narrows them for restricted users, and restores the previous choices from
	 * counselorCodeData.doc. On OK it stores the choices in the shared fields, saves them back to
	 * the file and runs codeList.
	 */
	void setup() throws IOException { 
	//displays results from users request
	try {
		// The gender flags are reset to match the ALL radio button, which is built already
		// selected.
		maleFlag = false;
		femaleFlag = false;
		// Modal, so show() at the end blocks until OK or Cancel disposes the dialog.
		setupDial = new JDialog(this, "Setup Box", true); 
		setupDial.setBackground(panelbg);
		JLabel nT = new JLabel("          ");
		Container tempCon = setupDial.getContentPane();
		tempCon.setBackground(panelbg);			
		tempCon.setLayout(new GridLayout(8,1));			
		setupDial.setBackground(panelbg);
		// District and Site rebuild the district and school lists from the sponsor table on each
		// setup. Their error dialogs use setupDial, which already exists at this point.
		District();
		Site();
		String temp = getLDate();
		System.out.println("districtvectorv"+districtVectorV);			
		JPanel panel1 = new JPanel();//date
		panel1.setBackground(panelbg);
		JPanel panel2 = new JPanel();//grade
		panel2.setBackground(panelbg);
		JPanel panel3 = new JPanel();//district
		panel3.setBackground(panelbg);
		JPanel panel4 = new JPanel();//school
		panel4.setBackground(panelbg);
		JPanel panel5 = new JPanel();//sex
		panel5.setBackground(panelbg);
		JPanel panel89 = new JPanel();//file
		JPanel panel88 = new JPanel();//school year
		panel88.setBackground(panelbg);
		panel89.setBackground(panelbg);
		year = new Choice();
		// Each school year is wrapped in a one-element Vector, so its toString is the value inside
		// square brackets. The loop below strips those brackets.
		Vector ye = manualLoader.getVector("schoolyear");//gets the years from the database
		Vector reasons = new Vector(1,1);
		for(int i = 0; i < ye.size(); i++){
			Vector holding = new Vector(1,1);
			holding.add(ye.elementAt(i).toString());
			reasons.add(holding);
		}
		// Worked example: a value "ab" becomes "[ab]"; splitting on "[" gives the single token
		// "ab]", and splitting that on "]" gives "ab". When "[" yields two tokens, only the first
		// is kept and no "]" is stripped.
		for (int i = 0; i <= reasons.size()-1; i++){	
			String d = reasons.elementAt(i).toString();
			StringTokenizer str = new StringTokenizer(d, "[");
			int len = str.countTokens();
			if(len==1|| len == 2){
				d = str.nextToken();
				StringTokenizer str2 = new StringTokenizer(d, "]");
				if(len == 1){
					d= str2.nextToken();
				}
			}
			year.add(d);
		}  
		// This preselection is replaced whenever the saved settings file supplies a year.
		year.select("0304");//is the initial school year selected
		year.setBackground(yellowColor);
		JLabel yeare = new JLabel("SCHOOL YEAR:     ");
		yeare.setForeground(yellowColor);
		panel88.add(yeare);
		panel88.add(year);
		Label nT2 = new Label ("                                       ");
		panel88.add(nT2);
		Choice distFromC = new Choice(); //district from screen
		distFromC.setBackground(yellowColor);
		Choice distToC = new Choice(); //district to screen
		distToC.setBackground(yellowColor);
		// The From lists start with a blank entry; the To lists do not.
		distFromC.add(" ");
		int lenght;
		// Worked example: with one district, lenght is 0 and the loop takes element 0. With four
		// districts, lenght is 3 and the loop takes elements 0 to 3. With none, lenght is -1 and
		// nothing is added.
		if (districtVectorV.size() == 1){
			lenght = 0;
		}else{
			lenght = districtVectorV.size()-1;
		}
		for (int i = 0; i <= lenght; i++) {
			String d = districtVectorV.elementAt(i).toString();
			StringTokenizer str = new StringTokenizer(d, "[");
			int len = str.countTokens();
			if(len==1|| len == 2){
				d = str.nextToken();
				StringTokenizer str2 = new StringTokenizer(d, "]");
				if(len == 1){
					d= str2.nextToken();
				}
			}
			distToC.add(d);
			distFromC.add(d);
		}
		// "999" is appended to the To list and selected, so the To range starts at that value
		// unless the saved file or the restriction below changes it.
		distToC.add("999");
		distToC.select("999");
		Choice scFromC = new Choice(); //site from with district from
		scFromC.setBackground(yellowColor);
		Choice scToC = new Choice();//site to with district to
		scToC.setBackground(yellowColor);
		scFromC.add(" ");
		// Site values use the same bracket stripping as the districts, but only the single-token
		// case is unwrapped.
		for(int j = 0; j < siteVectorV.size(); j++){
			String p = siteVectorV.elementAt(j).toString();
			StringTokenizer str3 = new StringTokenizer(p, "[");
			int len = str3.countTokens();
			if(len==1){					
				p = str3.nextToken();
				StringTokenizer str4 = new StringTokenizer(p, "]");
				if(len == 1){
					p= str4.nextToken();
				}
			}				
			scToC.add(p);
			scFromC.add(p);
		}
		scToC.add("999");
		scToC.select("999");
		// For these users all four lists are replaced by their own district and school, so the
		// From and To values of each range are equal.
		if(hasKP && (!schoolNumberS.equals("700"))){//limits the user to their own district and school
			distToC.removeAll();
			distFromC.removeAll();
			scToC.removeAll();
			scFromC.removeAll();
			distToC.add(schoolDistrictS);
			distToC.select(schoolDistrictS);
			distFromC.add(schoolDistrictS);
			distFromC.select(schoolDistrictS);
			scToC.add(schoolNumberS);
			scToC.select(schoolNumberS);
			scFromC.add(schoolNumberS);
			scFromC.select(schoolNumberS);
		}
	    // These listeners keep the range fields in step with each pick; the OK handler reads the
	    // lists again anyway.
	    scFromC.addItemListener(new ItemListener() {
		public void itemStateChanged(ItemEvent e) { 
			scFROM = e.getItem().toString();
		} //itemStateChanged
		}); 				
		scToC.addItemListener(new ItemListener() {
		public void itemStateChanged(ItemEvent e) { 
			scTO = e.getItem().toString();
		} //itemStateChanged
		});
		distFromC.addItemListener(new ItemListener() {
		public void itemStateChanged(ItemEvent e) { 
			DistFROM = e.getItem().toString();
		} //itemStateChanged
		});
		distToC.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) { 
				DistTO = e.getItem().toString();
			} //itemStateChanged
		});		
		JLabel dis = new JLabel("DISTRICT FROM:         "); //formats the screen
		dis.setForeground(yellowColor);
		panel3.add(dis);
		panel3.add(distFromC);
		JLabel to = new JLabel("     TO:     ");
		to.setForeground(yellowColor);
		panel3.add(to);
		panel3.add(distToC);
		panel3.add(new JLabel("      "));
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
		JRadioButton all = new JRadioButton("  ALL  ", true);//radio button set up
		all.setBackground(panelbg);
		JRadioButton male = new JRadioButton("  MALE  ");
		male.setBackground(panelbg);
		JRadioButton female = new JRadioButton("  FEMALE  ");
		female.setBackground(panelbg);
		ButtonGroup group2 = new ButtonGroup();//for radio buttons
		group2.add(all);//adding to group
		group2.add(male);//adding to group
		group2.add(female);//adding to group
		female.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			maleFlag = false;
			femaleFlag = true;
			}
		});
		male.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			maleFlag = true;
			femaleFlag = false;
			}
		});
		all.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			maleFlag = false;
			femaleFlag = false;
			}
		});
		panel5.add(show3);
		panel5.add(all);
		panel5.add(male);
		panel5.add(female);	
		// Grade choices run from "-1" through "12", with a blank first entry. The values are
		// two-character strings compared as text in SQL.
		String [] trans = {"", "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
		JComboBox gradeFrom = new JComboBox();
		gradeFrom.setBackground(yellowColor);
		for(int s = 0; s < trans.length ; s++){
			gradeFrom.addItem(trans[s]);
		}
		// The default grade range is "-1" through "12", which takes the special first branch of
		// the grade filter in codeList.
		gradeFrom.setSelectedItem("-1");
		JComboBox gradeTo = new JComboBox();
		for(int s = 0; s < trans.length ; s++){
			gradeTo.addItem(trans[s]);
		}
		gradeTo.setSelectedItem("12");
		gradeTo.setBackground(yellowColor);
		panel2.add(gradeFrom);
		JLabel to7 = new JLabel("   THRU:   ");
		to7.setForeground(yellowColor);
		panel2.add(to7);
		panel2.add(gradeTo);
		panel2.add(new Label("    "));
		JLabel show4 = new JLabel("FROM :           ");
		show4.setForeground(yellowColor);
		// Neither source button is selected when built; only a readable settings file selects one.
		JRadioButton central = new JRadioButton(" CENTRALOFFICE  ");
		central.setBackground(panelbg);
		JRadioButton local = new JRadioButton(" LOCAL  ");
		local.setBackground(panelbg);
		ButtonGroup group3 = new ButtonGroup();
		group3.add(central);
		group3.add(local);
		local.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			localflag = true;
			centralflag = false;
			}
		});
		central.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			localflag = false;
			centralflag = true;
			}
		});
		panel89.add(show4);
		panel89.add(central);
		panel89.add(local);		
		JPanel southPanel = new JPanel();
		southPanel.setBackground(panelbg);
		try{
			// Reads the settings in the order the OK handler writes them: district To, district
			// From, school To, school From, school year, then the central flag.
			DataInputStream in = new DataInputStream(new FileInputStream("counselorCodeData.doc"));
			DistTO = in.readLine();
			distToC.select(DistTO);
			DistFROM = in.readLine();
			distFromC.select(DistFROM);
			scTO = in.readLine();
			scToC.select(scTO);
			scFROM = in.readLine();
			scFromC.select(scFROM);
			year.select(in.readLine());			
			String test = in.readLine();
			// The flag is written as "T" or "F" followed by a space, so it is trimmed before the
			// comparison.
			if (test.trim().equals("T")) {
				central.setSelected(true);
				localflag = false;
				centralflag = true;
			} else {
				local.setSelected(true);
				localflag = true;
				centralflag = false;
			}
				in.close();
			}catch(Exception ie) {System.out.println("File did not convert date right");}			
			PAMSButton okay = new PAMSButton("Ok");
			PAMSButton cancel = new PAMSButton("Cancel");			
		// Copies the grade, year, district and school choices into the shared fields, saves them,
		// loads both tables, and closes both dialogs.
		okay.addActionListener(new ActionListener() { //ok selected
		public void actionPerformed(ActionEvent e) { 
			gradeTO = gradeTo.getSelectedItem().toString();
			gradeFROM = gradeFrom.getSelectedItem().toString();
			schoolYear = year.getSelectedItem().toString();
			DistFROM = distFromC.getSelectedItem();
			DistTO = distToC.getSelectedItem();
			scTO = scToC.getSelectedItem();
			scFROM = scFromC.getSelectedItem();
			try{
				// The write order must match the read order above, or the next setup restores
				// values into the wrong lists.
				DataOutputStream out = new DataOutputStream(new FileOutputStream("counselorCodeData.doc"));
				out.writeBytes(DistTO+"\n" + DistFROM + "\n");
				out.writeBytes(scTO+"\n" + scFROM + "\n" + schoolYear+"\n");
				if (centralflag){
					out.writeBytes("T"+" \n");
				}
				else{
					out.writeBytes("F"+" \n");
				}
					out.close();
				} catch(Exception ie) {System.out.println("special code file not created");}
				// codeList runs before the dialogs close, so the progress dialogs appear while the
				// setup dialog is still open.
				codeList(centralflag);
				setupDial2.dispose();
				setupDial.dispose();
			} 
		});			
		// Cancel only closes the dialogs; when reached through the Setup button, the student table
		// was already cleared to blanks.
		cancel.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) { 
			setupDial2.dispose();
		  	setupDial.dispose();			
			}
		}); 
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
		setupDial.setBounds(420,150,340,320);
		setupDial.show();		
    } catch (Exception setupEx) {//error handling
        System.out.println("in 'CounselorDialog', exception setupEx is:  "+ setupEx);
        System.out.println("Unable to show the setup dialog screen");
        myDialog = new showDialog( getContentPane(), "Unable to show the counselor screen. \n 23Error: " + setupEx, true);
    }    
  } //setup
  /**
   * Returns the sponsor name when exactly one school is chosen (scFROM equals scTO). If no sponsor
   * row exists or the lookup fails, it returns scFROM; for any range it returns "700".
   */
  public String getSite(){
		ResultSet tmpRS = null;
		String siteName;
		if(scFROM.equals(scTO)){
		 	String query = "Select spname from sponsor where spschool = ?";
			try{
		    PreparedStatement stmt = PAMSFrame.getConnection().prepareStatement(query);
		    stmt.setString(1, scFROM);
		    tmpRS = stmt.executeQuery();
			}catch(Exception io){
		     	System.out.println("query in getsite() "+ query);
		     	System.out.println("Error at : "+ io);}
			try{
			 	// If executeQuery failed, tmpRS is still null here; the resulting exception falls
			 	// to the catch, which uses scFROM.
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
		
		} else{
			siteName = "700";
		}
		return siteName;
	}
  	/**
  	 * Fills districtVectorV with the distinct spdistrict values; a failed or empty query yields an
  	 * empty list.
  	 */
  	public void District(){//get the district from the master list of sponsors
		ResultSet tmpRS = null; 
    	String queryS = "select distinct spdistrict from sponsor";
    	tmpRS = getStus(queryS);      	    
    	districtVectorV = createDistrictList(tmpRS);    	    
  	}
    /**
     * Fills siteVectorV with the distinct spschool values in the same way.
     */
    public void Site(){//gets the sites from the master list of sponsors
    	ResultSet tmpRS = null;
    	String queryS = "select distinct spschool from sponsor";
    	tmpRS = getStus(queryS);      	    
    	siteVectorV = createSiteList(tmpRS);    	    
  	}
    /**
     * Turns each row of stusRS into a one-element Vector holding the trimmed district, with null
     * read as "". A null or empty result returns an empty Vector; a conversion error shows a
     * dialog and returns the rows read so far.
     */
    Vector createDistrictList(ResultSet stusRS) {//creates a list container for districts 
        Vector returnV = new Vector(1,1);
    	try { 
	    	if (stusRS == null) {			    		
		    	return returnV; 
	      	}
	    	try { 
          		// first() is tried in its own block because JDBC throws on first() for a
          		// forward-only result set; such a set returns an empty list here.
          		stusRS.first(); 
			} catch(Exception convertFirstEx) {
	    		System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
	    	return returnV;
			} 
	    
		    if ( stusRS.first() ) { //if stusRS is not empty 
		        do { //running through stusRS               
		            //Declare and initialize empty Vector for column content of each row processed
		            Vector colsV = new Vector(1,1);
		            //get each column info and add it to the vector      	       
		            String dist = stusRS.getString("spdistrict");
		            if (dist == null) { dist = ""; }
		            dist = dist.trim();
		            //fill the colsV with the column values for this row
		            colsV = new Vector(1,1);
		            colsV.addElement(dist);
		            //fill returnV with the colsV (row of column values) for this record
		            returnV.addElement(colsV);
		        } while (stusRS.next()); //running through stusRS.     		        
		    } 
		    else {return returnV;}
	    } catch(Exception convertRSEx) {
	    	System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
	    	myDialog = new showDialog( getContentPane(), "Unable to convert districts numbers. 4Error: " + convertRSEx, true);
    	}
    	return returnV;
   }
   /**
    * Applies a green renderer, tooltip and width limits (min 20, max 260, preferred 150) to the
    * counselor table's only column. It repeats once per model column, as setColumnSizes does.
    */
   public void setColumnSizes2() {
        try{
        	TableColumn column = null;
        	Component comp = null;
        	int headerWidth = 0;
        	int cellWidth = 0;
        	int numCols = codeTable.getModel().getColumnCount();
        	codeTable.sizeColumnsToFit(0);   
        	for (int ii = 0; ii < numCols; ii++) {		    	                  
        		column = codeTable.getColumnModel().getColumn(ii); 
        		if(column == null)
        			return;
        		DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[2];
        		Color[] color = { greenColor};
        		String[] toolTip = {"Counselor Names"};
        		for(int x = 0; x < 1; x++){
        			render[x] = new DefaultTableCellRenderer();
        			render[x].setBackground(color[x]);
        			render[x].setToolTipText(toolTip[x]);
        		}	
        		int[] minArray = {20};
        		int[] maxArray = {260}; 
        		int[] preArray = {150};
        		for(int j = 0; j <1; j++){
        			column = codeTable.getColumnModel().getColumn(j);
        			column.setCellRenderer(render[j]);
        			column.setMinWidth(minArray[j]);
        			column.setMaxWidth(maxArray[j]);
        			column.setPreferredWidth(preArray[j]);
        			column.setWidth(preArray[j]);
        		}	
    		}	
        }   catch (Exception e) {System.out.println("in setColumnSizes2 for skipcode, Exception e is: " + e);}
}
    /**
     * Same conversion as createDistrictList, reading spschool into one-element Vectors.
     */
    Vector createSiteList(ResultSet stusRS) {
        Vector returnV = new Vector(1,1);
    	try { 
	    	if (stusRS == null) {			    		
				return returnV; 
	      	}
	    	try { 
          		stusRS.first(); 
			} catch(Exception convertFirstEx) {
	    		System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);	    	
	    		return returnV;
			} 
		    if ( stusRS.first() ) { //if stusRS is not empty 
		        do { //running through stusRS               
		            //Declare and initialize empty Vector for column content of each row processed
		            Vector colsV = new Vector(1,1);
		            //get each column info and add it to the vector      	       
		            String site = stusRS.getString("spschool");
		            if (site == null) { site = ""; }
		            site = site.trim();
		            //fill the colsV with the column values for this row
		            colsV = new Vector(1,1);
		            colsV.addElement(site);
		            //fill returnV with the colsV (row of column values) for this record
		            returnV.addElement(colsV);
		        } while (stusRS.next()); //running through stusRS.	        
		    } 
	    	else {return returnV;}
	    } catch(Exception convertRSEx) {
			System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog( getContentPane(), "Unable to convert school numbers. 6Error: " + convertRSEx, true);
		}
    	return returnV;
    }
    /**
     * Builds the six bottom buttons and their actions. Each button also registers the frame's
     * empty mouse handlers.
     */
    public void setButtons() {
    	//contains all the calls for buttons
        printB  = new PAMSButton("           Print             ", "Print table");
        setupB = new PAMSButton("            Setup            ", "Change setup options");
    	quitB = new PAMSButton("            Quit            ", "Quit this program");
		helpB = new PAMSButton("            Help            ", "Get help for this program");
		termsB = new PAMSButton("            Terms            ", "Display terms of use");
		selectallB = new PAMSButton("         SelectAll        ", "Select all the rows");
    	myButtonPanel.add(printB);
    	myButtonPanel.add(setupB);
    	myButtonPanel.add(quitB);
    	myButtonPanel.add(helpB);
    	myButtonPanel.add(termsB);
    	myButtonPanel.add(selectallB);
    	//put components in the panels
		printB.addMouseListener(this);
		printB.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {  
						try{
							// Prints the current student table with its headers, the site name
							// from getSite and a fixed heading; any exception is swallowed.
							stPrintLocker stLock = new stPrintLocker(myTable, myTblHeadersV,  getSite(), "Student Counselor Assignments");
						}catch(Exception eio){}	    	    			
					}
		    	}
   		);
   		setupB.addMouseListener(this);
   		setupB.addActionListener(new ActionListener() {
   			public void actionPerformed(ActionEvent e) {
   				// The student table is cleared to blanks before setup reopens, so a cancelled
   				// setup leaves an empty student list.
   				createBlankTable(0);
   				try{
   					setup();
   				}catch(Exception ioe){System.out.println("CreateBlankTable Error: " + ioe);}
   			}
   		});
   		quitB.addMouseListener(this);
   		quitB.addActionListener(new ActionListener() {
   			public void actionPerformed(ActionEvent e) {
   				// Quit hides and disposes only this frame.
   				thisFrame.setVisible(false);
   				thisFrame.dispose();
   			}
   		});
		helpB.addMouseListener(this);
		helpB.addActionListener(
	   			new ActionListener() {
		    		public void actionPerformed(ActionEvent e) {
		    	    	try { 
		    	    			// A wait cursor covers the time the help screen takes to build and
		    	    			// is reset to the default once it returns.
		    	    			thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));//changes cursor to see hourglass
			    	    		ApplicationHelpScreen stsplash = new ApplicationHelpScreen("stCounselorList");
			    	    		thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		    	    	} catch(Exception helpEx) {
		    	    		myDialog = new showDialog( thisPane, "Unable to access the Help Manual.\n 24Error: " + helpEx, true);
		    	    		System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
		    	    		System.out.println("Unable to show the help program");
		    	    	}
		    		} 
		    	}
	   	);
	    	    	termsB.addMouseListener(this);
	    	    	termsB.addActionListener(
	    	    			new ActionListener() {
		        		public void actionPerformed(ActionEvent e) {
		        	    	try { 
		        	    		thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		        	    		miscDoTerms stTermsScreen = new miscDoTerms();
		        	    		thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		        	    	} catch(Exception termsEx) {
		        	    		myDialog = new showDialog( thisPane, "Unable to load term contract. \n 25Error: " + termsEx, true);
		        	    		System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
		        	    		System.out.println("Unable to run program 'miscDoTerms'");
		        	    	}
		        		}
			       	}
	    	    	);
					selectallB.addMouseListener(this);
   					selectallB.addActionListener(new ActionListener() {
   						public void actionPerformed(ActionEvent e) {
   		      				// Marks every visible row's counselor cell with "x" without touching
   		      				// the database; the write happens when a name is then picked in the
   		      				// counselor table.
   		      				for(int i = 0; i<myTable.getRowCount(); i++)
   		      					myTable.setValueAt("x", i, 3);
   						}
   					});
   		myButtonPanel.setBackground(yellowColor);
    	myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    	// The button bar spans the screen width at a height of 50 pixels.
    	myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
	}
	/**
	 * Binds each element of params as a string to the placeholders in order, with index 1 taking
	 * element 0, and returns the executed query's result.
	 */
	private ResultSet runQuery(Connection con, String query, Vector params) throws Exception {
		PreparedStatement stmt = con.prepareStatement(query);
		for (int i = 0; i < params.size(); i++)
			stmt.setString(i + 1, (String) params.elementAt(i));
		return stmt.executeQuery();
	}
	/**
	 * Builds and runs the student query and the counselor query from the shared setup fields and
	 * rebuilds both tables. The student table is filled first, then the counselor list as a type 1
	 * table in codePanel.
	 */
	void codeList(boolean centflag){//will run the query to build the table
		boolean cenflag = centflag;
		String query = "Select  stsidno, stlname, stfname, stmidname ";
		query += ", stgrade,stcounselor";
		Vector params = new Vector(1,1);
		query += " from stu0001 where styear = ? and (stdistrict >= ?";
		query += " and stdistrict <= ?"; 
		query += " ) and (stschool >= ? and stschool <= ?)";
		params.addElement(schoolYear);
		params.addElement(DistFROM);
		params.addElement(DistTO);
		params.addElement(scFROM);
		params.addElement(scTO);
		// Only students with no stlcode or no stldate are listed.
		query += " and (stlcode is null or stldate is null) and"; 
		// Worked example: from "-1" through "10" gives stgrade = '-1' or stgrade from '00' to '10'
		// as text, because SQL AND binds tighter than OR. From "03" through "10" uses the plain
		// range. A gender condition is then ANDed inside the same outer parenthesis.
		if(gradeFROM.equals("-1")&& !gradeTO.equals("-1"))
			query +=" ((stgrade = ? or stgrade >='00' and stgrade <= ?)";
		else			
			query +=" (stgrade >= ? and stgrade <= ? " ; 
		if(maleFlag)
			query += " and stgender = 'M'";
		else if(femaleFlag)
			query += " and stgender = 'F'";  	    	
		// The closing parenthesis ends the grade and gender group; rows sort by last, first and
		// middle name, then grade and sidno.
		query += ") order by  stlname, stfname, stmidname, stgrade, stsidno";
		// Counselor query: empsub rows with no end date, within the school and district ranges and
		// with esempcode 'N' or 'T', sorted by code then name.
		String query2 = "Select distinct eslname, esfname, esmidname, esempcode  from empsub";
		query2 += " where esempenddate1 is null and esschool >= ?";
		query2 += " and esschool <= ? and esdistct >= ?";
		query2 += " and esdistct <= ? and (esempcode = 'N' or"; 
		query2 += " esempcode = 'T') order by esempcode, eslname, esfname, esmidname"; 
		
		// The grade values are appended after the five range values, matching the order of the
		// placeholders in the student query.
		params.addElement(gradeFROM);
		params.addElement(gradeTO);
		Vector params2 = new Vector(1,1);
		// params2 follows the empsub placeholder order: school From, school To, district From,
		// district To.
		params2.addElement(scFROM);
		params2.addElement(scTO);
		params2.addElement(DistFROM);
		params2.addElement(DistTO);
		ResultSet tmpRS = getStus(query, params);
		Vector list = specialList(tmpRS);
		createEditableTable(list);
		ResultSet tempcounselor = getStus2(query2, cenflag, params2);
		Vector counselorlist = specialList2(tempcounselor);
		createSkipTable(counselorlist,1, codePanel);
	}	
   	/**
   	 * Turns the student result into rows of sidno, display name, grade and counselor, with null
   	 * columns read as "" and values trimmed. A progress dialog tracks the rows. Null or empty
   	 * input returns an empty Vector; a conversion error shows a dialog and returns the rows built
   	 * so far.
   	 */
   	Vector specialList(ResultSet stusRS) {
	    //this method creates a vector for the main table from stusRS.
	    Vector returnV = new Vector(1,1);
	    try { 
	    	if (stusRS == null) {			    		
		    	return returnV; 
	      	}
	    	try { 
	    		stusRS.first(); 
	    	} catch(Exception convertFirstEx) {
	    		System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
	    	return returnV;
	    	} 
	    	if ( stusRS.first() ) { //if stusRS is not empty 
	    		showProcessingMsg();
		        // The row count comes from moving to the last row and reading its number; the
		        // cursor then returns to the first row for the loop.
		        stusRS.last();
		        int rows = stusRS.getRow();
		        pbar.setMaximum(rows);
		        int procCounter = 1;
		        stusRS.first();
		        do {
		        	processLabel.setText(" Processing record "+ procCounter +
		                   " of " + rows);
		        	System.out.println(" Processing record "+ procCounter +
		                    " of " + rows);
		        	processPanel2.repaint();
		        	pbar.setValue(procCounter);
		        	// The loop runs on the event thread, where queued repaints would wait until it
		        	// ends, so the panel is painted directly to show progress.
		        	processPanel.paint(processPanel.getGraphics());
		            pbar.setStringPainted(true);
		            procCounter++;  
	       		//running through stusRS               
	            //Declare and initialize empty Vector for column content of each row processed
	            Vector colsV = new Vector(1,1);
	            //get each column info and add it to the vector        
	            String last1 = stusRS.getString("stlname");
	            if (last1 == null || last1 == "") { last1 = "";  }	
	            last1 = last1.trim();
	            String first1 = stusRS.getString("stfname");
	            if (first1 == null || first1 == "") { first1 = "";  }	
	            first1 = first1.trim();
	            String mid = stusRS.getString("stmidname");
	            if (mid == null || mid == "") { mid = "";  }		
	            mid = mid.trim();
	            // Worked example: a middle name "Marie" becomes "M.", while a one-letter "M" stays
	            // "M" without a period.
	            if(mid.length()>1)
	            	mid = mid.substring(0, 1)+".";
	            String sidno = stusRS.getString("stsidno");
	            if (sidno == null || sidno == "") { sidno = "";  }	
	            sidno = sidno.trim();
	            String grade = stusRS.getString("stgrade");
	            if (grade == null || grade == "") { grade = "";  }	
	            grade = grade.trim();
	            String num = stusRS.getString("stcounselor");
	            if (num == null || num == "") { num = "";  }	
	            num = num.trim();            
	            //fill the colsV with the column values for this row
	            colsV = new Vector(1,1);
	            colsV.addElement(sidno);
	            // Display name format is "Last First M", for example "Smith John M.".
	            colsV.addElement(last1+" "+first1+ " "+mid);
	            colsV.addElement(grade);
	            colsV.addElement(num);
	            //fill returnV with the colsV (row of column values) for this record
	            returnV.addElement(colsV); 
		        } while (stusRS.next()); //running through stusRS.	
		        // The progress dialog is closed only after the whole result is read; an exception
		        // skips this call and leaves it open.
		        processDialog.dispose();
	        } else {return returnV;}
	    } catch(Exception convertRSEx) {
	    	System.out.println("Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
	    	myDialog = new showDialog( getContentPane(), "Unable to convert list information. 3Error: " + convertRSEx, true);
	    }
	    return returnV;
    }
   	/**
   	 * Builds the counselor list as one-element rows of "Last First M" names. A blank row goes
   	 * first, so picking it writes an empty counselor to the marked students, matching the delete
   	 * steps in the instructions.
   	 */
   	Vector specialList2(ResultSet stusRS) {
	    //this method creates a vector for the counselor table from stusRS.
	    Vector returnV = new Vector(1,1);
	    try { 
	    	if (stusRS == null) {			    		
		    	return returnV; 
	      	}
	    	try { 
	    		stusRS.first(); 
	    	} catch(Exception convertFirstEx) {
	    		System.out.println("Error 38: in 'specialList2', exception convertFirstEx is:  " + convertFirstEx);
	    		return returnV;
	    	} 
	    	// The blank first row is added only when at least one counselor was found; an empty
	    	// result yields an empty list.
	    	if ( stusRS.first() ) { //if stusRS is not empty 
	    		Vector colsV = new Vector(1,1);
	            colsV.addElement("");
	            //add blank line to first position
	            returnV.addElement(colsV); 
		        showProcessingMsg();
		        stusRS.last();
		        int rows = stusRS.getRow();
		        pbar.setMaximum(rows);
		        int procCounter = 1;
		        stusRS.first();
		        do {
		        	processLabel.setText( "Processing counselor record "+ procCounter +
		                   " of " + rows);
		        	System.out.println(" Processing counselor record "+ procCounter +
		                    " of " + rows);
		        	processPanel2.repaint();
		        	pbar.setValue(procCounter);
		        	processPanel.paint(processPanel.getGraphics());
		            pbar.setStringPainted(true);
		            procCounter++;
	       		//running through stusRS               
	            //Declare and initialize empty Vector for column content of each row processed
	            colsV = new Vector(1,1);
	            //get each column info and add it to the vector 
	            String last1 = stusRS.getString("eslname");
	            if (last1 == null || last1 == "") { last1 = "";  }	
	            last1 = last1.trim();
	            String first1 = stusRS.getString("esfname");
	            if (first1 == null || first1 == "") { first1 = "";  }	
	            first1 = first1.trim();
	            String mid = stusRS.getString("esmidname");
	            if (mid == null || mid == "") { mid = "";  }		
	            mid = mid.trim();
	            if(mid.length()>1)
	            	mid = mid.substring(0, 1)+".";	              
	            //fill the colsV with the column values for this row
	            colsV = new Vector(1,1);
	            colsV.addElement(last1+" "+first1+ " "+mid);
	            //fill returnV with the colsV (row of column values) for this record
	            returnV.addElement(colsV); 
		        } while (stusRS.next()); //running through stusRS.	
		        processDialog.dispose();
	        } else {return returnV;}
	    } catch(Exception convertRSEx) {
	    	System.out.println("Error 39: in 'specialList2', exception convertRSEx is:  " + convertRSEx);
	    	myDialog = new showDialog( getContentPane(), "Unable to convert list information. 3Error: " + convertRSEx, true);
	    }
	    return returnV;
    }   
	/**
	 * Reformats the text of datetxt and stores the result in the field for the given ss (1 sets
	 * dateTO, 2 sets dateFROM, any other value sets neither). Six or eight digits without slashes
	 * are first rearranged, e.g. "031504" becomes "04-03-15".
	 */
	public void showDate(JTextField datetxt, int ss){//SS = 1= to;SS= 2 = from
		String curDateStr = datetxt.getText();
		if(curDateStr.length()==6){
			String month   	= curDateStr.substring(0,2);
		    String day 		= curDateStr.substring(2,4);
		    String year   	= curDateStr.substring(4,6);
		    curDateStr = year+"-"+month+"-"+day;
		}
		else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0){
			String month   		= curDateStr.substring(0,2);
			String day 			= curDateStr.substring(2,4);
			String year   		= curDateStr.substring(4,8);
			curDateStr = year+"-"+month+"-"+day;
		}
		if(curDateStr != null)
			curDateStr = curDateStr.trim();
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if(newDateStr == null)
			newDateStr = "";
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
		// makeDate's result must split on "/" into at least three parts; fewer makes nextToken
		// throw, and that exception is not caught here.
		StringTokenizer datefix = new StringTokenizer(finDateStr,"/");
		String year = datefix.nextToken();
		String month = datefix.nextToken();
		String day = datefix.nextToken();
		String dates = year+"-"+month+"-"+day;
		finDateStr = dates;
		// With dateCheck false, the text field receives finDateStr through the else branch.
		boolean dateCheck = false;
		if(dateCheck){
			int setMonth = Integer.parseInt(finDateStr.substring(0,2));
		  	int setDay = Integer.parseInt(finDateStr.substring(3,5));
		  	int setYear = Integer.parseInt(finDateStr.substring(6,10));
		  	Calendar today =  new GregorianCalendar(setYear, setMonth, setDay);
		  	today.get(Calendar.DAY_OF_WEEK);
		    datetxt.setText(finDateStr);
		} else {
		    	datetxt.setText(finDateStr);
		}
		if(ss==1)
			dateTO = finDateStr;
		else if(ss==2)
			dateFROM = finDateStr;		
	}
	/**
	 * Builds a fresh non-modal "Records" dialog with a label above a new progress bar and shows
	 * it. pbar, processLabel and the two panels are replaced each call for the list builders to
	 * update.
	 */
	private void showProcessingMsg() {				
		processDialog = new JDialog(this, "Records", false);
		//sets up what the dialog will look like
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300,100);
		Dimension frmSize = this.getSize();
		// The centered location is replaced by the later setBounds call, which fixes the dialog at
		// 200, 300 with size 400 by 100.
		processDialog.setLocation((frmSize.width - 300) / 2, (frmSize.height - 100) / 2);
		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel, BorderLayout.CENTER);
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
	    mainPanel.add(processPanel, BorderLayout.CENTER);
	    processDialog.setResizable(false);
	    processDialog.setBounds(200, 300, 400, 100);
		// The frame's own close operation becomes do-nothing; the window listener added in jbInit
		// still disposes the frame on close.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	    processDialog.setVisible(true); //show progress bar
	    processDialog.show();
  	} //showProcessingMsg
    
 /**
  * Returns today's date as a four-digit year, two-digit month and two-digit day joined by hyphens,
  * used in both window titles.
  */
 private String getLDate() { 
      String repdate = null;
      java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
      String dateformat = "yyyy-MM-dd";
      String currdate = null;
      GregorianCalendar realDate = new GregorianCalendar(); 
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());   
      return(currdate);
    }      
    /**
     * Returns the fixed version text appended to both window titles.
     */
    private String version() {
	    	String ver = " 08.12.03";
	    	return(ver);
	   }  
	     //get students within scope of user query 
	    ResultSet getStus(String query) { 
	        // Runs the query with no bound parameters.
	        return getStus(query, new Vector(1,1));
	    }

	    /**
	     * Runs query with params on the PAMSFrame connection and returns the result positioned on
	     * its first row. It returns null when execution fails or there are no rows. Errors after
	     * execution are reported in dialogs parented on setupDial, so setup must have created it.
	     */
	    ResultSet getStus(String query, Vector params) { 
	        ResultSet myRS        = null;
	        try { 
	            String newQuery = query;              
	            try { 
	                myRS = runQuery(PAMSFrame.getConnection(), newQuery, params);  
	                System.out.println("queryS in getStus1 is: " + newQuery);
	            } catch (Exception rsEx) { 	            	
	            	System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);  
	            	System.out.println("queryS in getStus2 is: " + newQuery);
	                return null; 
	            }
	    		String msg ;
	            try {   
	                // first() doubles as the emptiness test; callers call first() again before
	                // reading, so the position set here does not matter to them.
	                if(myRS.first()) {   
	                    return myRS;   
	                }; 
	            } catch (Exception processRSEx) {   
	            	System.out.println (" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx); 
	                msg = "ERROR - No records were found for:\n\n";
	            	myDialog = new showDialog( setupDial.getContentPane(), msg , true);            	
	                return null; 
	            }
	        } catch(Exception RSEx) {
	       		System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
	       		myDialog = new showDialog( setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true);	        	
	            return myRS;
	        }
	        // An empty result falls through to null; callers treat null and empty the same.
	        String msg = "No records were found for:\n\n";         
            return null;
   } //getStus
    
	    ResultSet getStus2(String query2, boolean centflag) { 
	        // Runs query2 with no bound parameters against the source chosen by centflag.
	        return getStus2(query2, centflag, new Vector(1,1));
	    }

	    /**
	     * Like getStus, but centflag picks the connection: true opens a miscCoConnection for
	     * schoolYear, false uses the PAMSFrame connection. Execution errors print a stack trace
	     * and return null.
	     */
	    ResultSet getStus2(String query2, boolean centflag, Vector params) { 
	        ResultSet myRS = null;
	        String newQuery = query2 ;
	        Connection centralC = null;
	        boolean flag = centflag;
	        if(flag){
	            try { 
	                miscCoConnection miscCo = new miscCoConnection(schoolYear);
	                centralC = miscCo.getConnection();
	                myRS = runQuery(centralC, newQuery, params);  
	                 System.out.println("QUERY in getStus2 IS: " + newQuery);
	            } catch (Exception e) { e.printStackTrace();
	            	System.out.println("Error 9: in 'getStusRS2', e is: " + e);
	        	    System.out.println("QUERY in getStus2 IS: " + newQuery);
	                return null;
	            }
	       }else{
	            try { 
	                myRS = runQuery(PAMSFrame.getConnection(), newQuery, params);  
	               System.out.println("QUERY in getStus2 IS: " + newQuery);
	             } catch (Exception e) { 	
	            	 e.printStackTrace();
	            	System.out.println("Error 9: in 'getStusRS2', e is: " + e);
	        	    System.out.println("QUERY in getStus2 IS: " + newQuery);
	                return null;
	            }
	       }  
	           try {
	            if(myRS.first()) {   
	                return myRS; 
	            }; 
	        } catch (Exception processRSEx) {   
	        	System.out.println (" Error 17: in 'getStus2', exception processRSEx is:  " + processRSEx); 
	            String msg = "ERROR - No records were found for:\n\n";
	        	myDialog = new showDialog( setupDial.getContentPane(), msg , true);            	
	            return null; 
	        }
	        String msg = "No records were found for:\n\n";         
        return null;
	    } //getStus2
    
	    /**
	     * Loads a combo box for code through manualReader, then moves any empty item to the front
	     * and selects it, so the box starts blank.
	     */
	    private JComboBox ComboLoader(String code) {
			JComboBox tempBox = new JComboBox();
	    	manualReader boxLoader = new manualReader();
	    	tempBox = boxLoader.getBox(code);
	    	tempBox.removeItem("");
	    	tempBox.insertItemAt("", 0);
	    	tempBox.setSelectedItem("");
			return tempBox;
		}
	  /**
	   * Required by the implemented listener interfaces. The frame is registered as a table-model
	   * listener on both tables and as a mouse listener on every button, but these bodies do
	   * nothing.
	   */
	  public void columnSelectionChanged(ListSelectionEvent e) {}
	  public void columnMoved(TableColumnModelEvent e) {}
	  public void columnRemoved(TableColumnModelEvent e) {}
	  public void columnMarginChanged(ChangeEvent e) {}
	  public void columnAdded(TableColumnModelEvent e) {}
	  public void tableChanged(TableModelEvent e) { }
	  public void mouseClicked(MouseEvent me) {	    
    }
    public void mouseReleased(MouseEvent me) {}
    public void mousePressed(MouseEvent me) {}
    public void mouseExited(MouseEvent me) {} 
    public void mouseEntered(MouseEvent me) {}
}//class
