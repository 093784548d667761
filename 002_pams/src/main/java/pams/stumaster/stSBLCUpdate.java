/*
 * A full-screen window that lists the students of one school year, district, school range and
 * grade range next to a one-column list of codes, and writes a picked code into the stfcode column
 * of stu0001 for every student row marked with "x". The constructor checks access, and jbInit
 * builds the two tables, the buttons and the FAQ box, which opens the modal setup dialog whose
 * combo boxes and listener classes receive this frame. codeList reads the filter fields
 * schoolYear, DistFROM, scFROM, scTO, gradeFROM and gradeTO, queries stu0001 through getStus, and
 * turns the rows into a new student table through specialList and createEditableTable. Clicking a
 * cell in the student table's SBLC column marks that row. Selecting a code then sends one UPDATE
 * per marked row, filtered by the same year, district and school fields, and shows the code in
 * that cell.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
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
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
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
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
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
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * A JFrame for updating the SBLC codes of students.
 *
 */
public class stSBLCUpdate extends JFrame  implements TableColumnModelListener, TableModelListener, MouseListener {
	
	/**
	 * Handed to the student sorter's header mouse listener; when it becomes selected, its change
	 * listener sets tableSorter.editing to true, while any press on the student header sets
	 * editing back to false.
	 */
	JCheckBox checkStuTblChangeToCBox = new JCheckBox();
	//content pane
	JPanel contentPane;
	
	//main class
	Master master;
	
	//database-related variables
	DataLink dlink = null;
	
	//other variables
	Frame thisFrame;
	Container thisPane;
	/**
	 * Four headers filled once in jbInit and shared by every student table model; createBlankTable
	 * also uses its size as the number of blank cells per row.
	 */
	Vector myTblHeadersV = new Vector(1,1);
	/**
	 * Code picked in the code table, cut to its first character when it is 4 or more characters
	 * long, then written as stfcode for each marked student.
	 */
	String SkipCodeNo;
	
	/**
	 * Source of the "fail_code" entries that fill the code table in jbInit.
	 */
	private manualReader manualLoader = new manualReader(); 
	
	/**
	 * Set in jbInit and used for the frame size, both tables' viewport heights (screenHeight -
	 * 200) and the code column widths.
	 */
	int screenHeight;
	int screenWidth;
	/**
	 * Filled from the secadd lookup only when the master's pk flag is "Y"; otherwise these stay
	 * empty.
	 */
	String schoolNumberS = "";
	String schoolDistrictS = "";
	/**
	 * "NA" stops the constructor before anything is built, and "RW" lets writeDenied pass; any
	 * other value shows the window but blocks every code write. Set to "RW" when no lookup runs.
	 */
	String Permit = "";
	
	String codeName;
	
	//JButtons
	UIButton helpB, setupB, quitB, termsB, printB;
	
	Vector code = new Vector(1,1);
	//JComboBoxes
	JComboBox year, distFromC, scFromC, scToC;
	
	//colors
	Color greenColor = new Color(204, 255,204);
	Color yellowColor = new Color(250, 251, 206);
	/**
	 * Teal background used by the frame, its panels, the FAQ box, the setup dialog and the denial
	 * message.
	 */
	Color panelbg = new Color(102, 153, 153);
	Color pinkColor = new Color(254, 82, 212);
	Color blueColor = new Color(204, 255, 255);
	Color white = new Color(255, 255, 255);
	Color black = new Color(0, 0, 0);
	Color brightGreen = new Color(0, 204, 51);
	
	//grade range
	String gradeTO;
	/**
	 * Read by codeList and the print header. codeList calls gradeFROM.equals, so both must hold
	 * values before codeList runs.
	 */
	String gradeFROM;
	JTextField dateToC;
	//panels
	JPanel myProgNamePanel = new JPanel(), myTablePanel = new JPanel(new GridLayout(1,1)),
			myPanel = new JPanel(new GridLayout(1,2)), myButtonPanel = new JPanel(),
			codePanel = new JPanel(new GridLayout(1,1));
	/**
	 * Both scroll panes are replaced whenever their table is rebuilt; the old pane is removed from
	 * its panel first, so each panel holds one table.
	 */
	JScrollPane myTblScroll = new JScrollPane(), codeScroll = new JScrollPane();
	
	//table info
	JTable myTable = new JTable(), codeTable = new JTable();
	
	//other variables
	String dateFromS;
	String dateToS;
	/**
	 * Year used by the site, district and student queries and by every code UPDATE.
	 */
	String schoolYear;

	//turn debug mode on or off
	private boolean DEBUG = true;
	/**
	 * Both flags are true, so each table gets both a row-selection listener and a column-selection
	 * listener.
	 */
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;

	/**
	 * Shared by both tables: createSkipTable stores the code sorter here, then each
	 * createEditableTable call replaces it with the student sorter. The checkbox and header
	 * listeners read this field when they fire, so they act on whichever sorter was stored last.
	 */
	TableSorter tableSorter;
	/**
	 * Model of the table built last; this frame is added as its TableModelListener.
	 */
	TableModel model;
	/**
	 * Each element is a one-element Vector holding one trimmed value, filled by District or Site
	 * and unwrapped again by loadDistrict and loadSchool.
	 */
	Vector districtVectorV; 
	Vector siteVectorV;
	/**
	 * Model behind the current student table, rebuilt on every createEditableTable call.
	 */
	stSpecialTableModel myTblModel;
	
	/**
	 * School range bounds. In SQL they are compared as strings, so, for example, "10" sorts before
	 * "9".
	 */
	String scFROM = "";
	String scTO = "";
	String DistFROM = "";
	/**
	 * Set only by showDate: ss 1 stores into dateTO and ss 2 into dateFROM.
	 */
	String dateTO, dateFROM;
	String dateOut;
	//for the processing dialog
	JLabel processLabel;
	/**
	 * Replaced by showProcessingMsg each time a list is loaded; specialList sets its maximum to
	 * the row count.
	 */
	JProgressBar pbar = new JProgressBar();
	/**
	 * setupDial also serves as the parent of getStus's error dialogs, so it must exist before any
	 * query there fails.
	 */
	JDialog processDialog, setupDial,  setupDial2;
	JPanel processPanel, processPanel2;
	
	showDialog myDialog;
	JDialog setupDial1 = new JDialog();
	/**
	 * Set to true only when the permission lookup runs.
	 */
	private boolean hasKP = false;

	/** True, after telling the user and clearing the code picked, when the user may not write codes. */
	private boolean writeDenied() {
		// Case-sensitive, so only the exact value "RW" allows writing. Clearing the code selection
		// makes the code table's listeners fire again, and they find the selection empty.
		if(Permit.equals("RW"))
			return false;
		JOptionPane.showMessageDialog(thisFrame, "Permission Denied. Please See Administrator.", "PERMISSION CHECK", JOptionPane.ERROR_MESSAGE);
		codeTable.clearSelection();
		return true;
	}
	
	//Constructor
	public stSBLCUpdate(Master m) {
		// Kept for the anonymous listeners, which use it as a dialog parent and to close the
		// window.
		thisFrame = this;
		thisPane = this.getContentPane();
		//creates an instance of my main class
		master = m;
		//creates an instance of my database
		dlink = new DataLink(master);
		// Only a pk flag of "Y" runs the secadd permission lookup; any other value gives full
		// write access.
		if(m.pk.equalsIgnoreCase("Y")){
		hasKP = true;
		secadd thisAdd = new secadd(m, "Stu Master", "Update SBLC Code List");
		Permit = thisAdd.passType;
		schoolNumberS = thisAdd.schoolNumberS;
		schoolDistrictS = thisAdd.schoolDistrictS;
		if(Permit.equals("NA")){
			// Closing this message disposes the whole frame, because inside the adapter dispose()
			// resolves to the enclosing stSBLCUpdate, not to messWindow.
			JDialog messWindow = new JDialog();
			Container tempCon = messWindow.getContentPane();
			tempCon.setLayout(new GridLayout(1,1));
			tempCon.setBackground(panelbg);
			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. " +
					"If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
			tempCon.add(WarningMessage);
			messWindow.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent we) {
					dispose();
				}
			});
			messWindow.setBounds(150, 250, 500, 50);
			messWindow.setVisible(true);
			// Returning here skips jbInit, so the frame gets no content and is never shown.
			return;
		}
		}else{
			Permit = "RW";
		}
		
		// A failure in jbInit is only printed, which can leave the window partly built.
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}

	}   

	//Component initialization
	private void jbInit() throws Exception{
		screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		screenWidth  = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		// The frame is sized to the full screen; the table viewports below are sized from the same
		// height.
		setSize(screenWidth, screenHeight);
		getContentPane().setBackground(panelbg);
		myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		myPanel.setBackground(panelbg);
		// The two-column grid puts the student table on the left and the code table on the right.
		myPanel.add(myTablePanel);
		myPanel.add(codePanel);
		getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
		getContentPane().add(myPanel, BorderLayout.CENTER);
		getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

		//fill in column headers for table
		String[] headers={"Sidno", "Student Name", "GD", "SBLC"};
		for (int i = 0; i < headers.length; i++)
			myTblHeadersV.addElement(headers[i]);
		// This local list hides the code field. Each fail_code entry is wrapped in a one-element
		// Vector so that it becomes one row of the one-column code table.
		Vector code = new Vector(1,1);
		Vector codes = manualLoader.getVector("fail_code");
			for (int i = 0; i < codes.size(); i++){
				Vector holding = new Vector(1,1);
				holding.add(codes.elementAt(i).toString());
				code.add(holding);
		}

		createSkipTable(code);
		//create buttons and attach listeners
		setButtons();

		//set misc stuff and show this window
		myTablePanel.setBackground(panelbg);

		JLabel nameL = new JLabel("Update SBLC Codes" , JLabel.LEADING);
		nameL.setForeground(java.awt.Color.red);
		myProgNamePanel.add(nameL);
		myProgNamePanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
		String dateOut = getLDate();
		// The title shows this fixed site text until createEditableTable rebuilds the title from
		// getSite.
		String currentName = "TESTING";
		setTitle("Update SBLC Codes                          Site: " + currentName + "                           Date: "
				+ dateOut + "              stSBLCUpdate  " + getVersion());

		myTablePanel.add(myTblScroll, null);
		myTablePanel.setBackground(panelbg);
		myTblScroll.getViewport().add(myTable, null);
		// The frame is shown before instruction(), because instruction opens the modal setup
		// dialog and jbInit stays blocked there until that dialog closes; the close listener below
		// is attached only after that.
		setVisible(true);
		// Shows two blank rows until a real student list replaces them.
		createBlankTable(0);
		instruction();
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
	}//end of jbInt

	//create table of specialcode
	void createSkipTable(Vector tablesInfoV) {
		try {
			try {
				// On the first call codeScroll is the initial pane, which was never added, and
				// removing a component that is not a child leaves the panel unchanged.
				codePanel.remove(codeScroll);
			} catch(Exception scroll) {
				System.out.println("Code error: " + scroll);
			}
			Vector codesHeadersV = new Vector(1,1);
			String[] headers = {"SBLC Codes"};
			for (int i = 0; i < headers.length; i++)
				codesHeadersV.addElement(headers[i]);
			stSpecialTableModel2 codeModel = new stSpecialTableModel2(tablesInfoV, codesHeadersV);

			//set up dynamic sorter for table
			tableSorter = new TableSorter(codeModel);
			codeTable = new JTable(tableSorter);	
			codeTable.getTableHeader().setReorderingAllowed(true);
			codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			//gets column headers set up so clicking on them sorts 
			//the table in ascending or decending order

			tableSorter.addMouseListenerToHeaderInTable(codeTable);
			codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			codeScroll = new JScrollPane(codeTable,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// The viewport is narrower (300) than the preferred column width set by
			// setColumnSizes2, and auto-resize is off, so the horizontal scroll bar shows.
			codeTable.setPreferredScrollableViewportSize(new Dimension(300, screenHeight-200));
			setColumnSizes2();
			//Allow only one row selection at a time.
			codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			if (ALLOW_ROW_SELECTION) {
				model = codeTable.getModel();

				model.addTableModelListener(this);
				ListSelectionModel rowSM =
					codeTable.getSelectionModel();
				// Unlike the student table's listeners, this one has no getValueIsAdjusting check,
				// so every selection event on a code row runs the write loop.
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						ListSelectionModel lsm = (ListSelectionModel)e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No row selected");
						} else {
							int selectedRow = lsm.getMinSelectionIndex();
							int acolu = codeTable.getSelectedColumn();
							int arow = codeTable.getSelectedRow();

							// Writes happen only when column 0 is selected and a row is selected;
							// an empty selection, or one with row -1, just returns.
							if(acolu ==0 && arow >= 0){ 
								if(writeDenied())
									return;
								SkipCodeNo = codeTable.getModel().getValueAt(arow, 0).toString();
								// Example: an entry of length 4 or more, such as "Bxyz", is
								// written as "B"; entries of 1 to 3 characters are written whole,
								// and the blank row writes an empty code, which clears the
								// student's code.
								if (SkipCodeNo.length() >=4){
									SkipCodeNo = SkipCodeNo.substring(0, 1);
								}
								// Only rows whose SBLC cell holds "x" build a query; for the other
								// rows query stays empty and nothing is sent. Each UPDATE also
								// matches the year, district and school range, so it touches only
								// stu0001 rows inside the current selection.
								for(int i = 0; i < myTable.getRowCount(); i++){
									String sidno = myTable.getModel().getValueAt(i, 0).toString();
									String query ="";
									if(myTable.getModel().getValueAt(i, 3).toString().equals("x")){

										query = "Update stu0001 set stfcode = '" + sqlText(SkipCodeNo) + "' ";
										query += " where stsidno = '" + sqlText(sidno) + "' and styear ='";
										query += sqlText(schoolYear) + "' and stdistrict = '" + sqlText(DistFROM) + "' and (stschool >= '" + sqlText(scFROM) + "' and stschool <='" + sqlText(scTO) + "')";
										// Replacing the "x" with the code unmarks the row, so the
										// next code picked leaves it alone.
										myTable.getModel().setValueAt(SkipCodeNo, i, 3);
									}
									if(!query.equals("")){
										// A failed update is printed and the loop goes on with the
										// next row. After each successful one the code selection
										// is cleared, which fires these listeners again with an
										// empty selection.
										try{ 	dlink.executeUpdate(query, false);
										System.out.println(query);
										codeTable.clearSelection();} 
										catch(Exception rsEx) {System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx); 
										System.out.println("queryS is: " + query);}
									}
								}

								// The student table is redrawn so that the new codes show in their
								// cells.
								myTable.repaint();
								myTable.revalidate();
							}
						}
					}

				}) ;


			}

			if (ALLOW_COLUMN_SELECTION) { //true
				if (ALLOW_ROW_SELECTION) {

				}
				ListSelectionModel colSM =
					codeTable.getColumnModel().getSelectionModel();
				// Same write path as the row listener, reached when only the column selection
				// changes. When one click fires both listeners, the second finds either a cleared
				// selection or no "x" left to write.
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						ListSelectionModel lsm = (ListSelectionModel)e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No row selected");
						} else {
							int selectedRow = lsm.getMinSelectionIndex();
							int acolu = codeTable.getSelectedColumn();
							int arow = codeTable.getSelectedRow();
							if(acolu ==0 && arow >= 0){ 
								if(writeDenied())
									return;
								SkipCodeNo = codeTable.getModel().getValueAt(arow, 0).toString();
								if (SkipCodeNo.length() >=4){
									SkipCodeNo = SkipCodeNo.substring(0, 1);
								}
								for(int i = 0; i < myTable.getRowCount(); i++){
									String sidno      = myTable.getModel().getValueAt(i, 0).toString();
									String query = "";
									if(myTable.getModel().getValueAt(i, 3).toString().equals("x")){

										query = "Update stu0001 set stfcode = '" + sqlText(SkipCodeNo) + "' ";
										query += " where stsidno = '" + sqlText(sidno) + "' and styear ='";
										query += sqlText(schoolYear) + "' and stdistrict = '" + sqlText(DistFROM) + "' and (stschool >= '" + sqlText(scFROM) + "' and stschool <='" + sqlText(scTO) + "')";
										myTable.getModel().setValueAt(SkipCodeNo, i, 3);
									}
									if(!query.equals("")){
										try{ 	dlink.executeUpdate(query, false);
										System.out.println(query);
										codeTable.clearSelection();} 
										catch(Exception rsEx) {System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx); 
										System.out.println("queryS is: " + query);}
									}
								}

								myTable.repaint();
								myTable.revalidate();
							}
						}
					}
				});
			}
			// The new scroll pane is added only after both listeners are attached, so the table is
			// complete when it appears.
			codePanel.add(codeScroll, null);
			codePanel.setBackground(panelbg);

			codePanel.repaint();
		}
		catch(Exception e) {
			System.out.println("VendorTable Error" + e);
		}
	}

	//creates a blank table at program start up
	void createBlankTable(int i) {
		try {
			Vector colsV = new Vector(1,1);
			Vector cols2V = new Vector(1,1);	
			Vector blankTableV = new Vector(1,1);
			colsV = new Vector(1,1);
			// With i equal to 0, two rows are built, each holding one empty cell per header; any
			// other i builds nothing and leaves the current table alone.
			if(i==0){
				for (int y = 0; y < myTblHeadersV.size(); y++) {
					colsV.addElement("");
					cols2V.addElement("");	        		
				}}
			blankTableV.addElement(colsV);

			blankTableV.addElement(cols2V);

			if(i==0) createEditableTable(blankTableV);	
		}//end of try
		catch (Exception clearScnEx) {
			System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
		}
	}//end of createBlankTable

	//creates editable table, myTblScroll on the screen
	void createEditableTable(Vector tablesInfoV) {
		try {
			try {
				// The old scroll pane is dropped first so that the panel's 1x1 grid holds only the
				// new table.
				myTablePanel.remove(myTblScroll);
			} catch(Exception scrollRmEx) {  }
			myTable.removeAll(); 
			myTablePanel.revalidate();
			myTablePanel.repaint();
			myTblModel = new stSpecialTableModel(tablesInfoV, myTblHeadersV);
			// From here on, the field and the checkbox and header listeners refer to the student
			// sorter.
			tableSorter = new TableSorter(myTblModel);
			myTable = new JTable(tableSorter);

			// Every rebuild adds one more change listener to the same checkbox. All of them read
			// the tableSorter field, so they all act on the latest sorter.
			checkStuTblChangeToCBox.addChangeListener(new ChangeListener(){
				public void stateChanged(javax.swing.event.ChangeEvent e){
					if(checkStuTblChangeToCBox.isSelected()){
						tableSorter.editing = true;
					}
				}
			}
			);
			tableSorter.addMouseListenerToHeaderInTable(myTable, checkStuTblChangeToCBox);
			JTableHeader aHeader = myTable.getTableHeader();
			aHeader.setReorderingAllowed(false);
			// Any press on the student header turns sorter editing off before the sorter's own
			// header listener handles the click.
			aHeader.addMouseListener(new MouseAdapter(){
				public void mousePressed(MouseEvent me){
					tableSorter.editing = false;
				}
			});

			myTable.getTableHeader().setReorderingAllowed(false);
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			setColumnSizes(0);

			// The title is rebuilt from getSite, which looks up the sponsor name for the current
			// district, first school and year, or falls back to scFROM.
			String currentName = getSite();
			setTitle("Update SBLC Codes                    Site: " + currentName + "                 Date: "
					+ getLDate() + "                    stSBLCUpdate  " + getVersion());
			JLabel nameL = new JLabel("Update SBLC Codes" , JLabel.LEADING);
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			nameL.setForeground(java.awt.Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);

			myTblScroll = new JScrollPane(myTable,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// The student viewport is 540 wide, which fits the four preferred column widths from
			// setColumnSizes (70+200+30+50 = 350).
			myTable.setPreferredScrollableViewportSize(new Dimension(540, screenHeight-200));
			//Allow only one row selection at a time.
			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			if (ALLOW_ROW_SELECTION) {
				model = myTable.getModel();

				model.addTableModelListener(this);
				ListSelectionModel rowSM =
					myTable.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						//Ignore extra messages.

						if (e.getValueIsAdjusting()) return;
						ListSelectionModel lsm = (ListSelectionModel)e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No rows are selected.");
						} else {
							int selectedRow = lsm.getMinSelectionIndex();
							int colu = myTable.getSelectedColumn();
							int row = myTable.getSelectedRow();
							// With four columns, colu > 2 means only the SBLC column (index 3).
							// The cell gets "x", which marks that row for the next code picked.
							// Marks stay in the model, so clicking the SBLC cells of rows 2, 5 and
							// 9 in turn marks all three.
							if(colu > 2){ 
								myTable.getModel().setValueAt("x", row, colu);

								myTable.repaint();
								myTable.revalidate();
							}
						}
					}
				});
			}

			if (ALLOW_COLUMN_SELECTION) {
				if (ALLOW_ROW_SELECTION) {
				}
				ListSelectionModel colSM =
					myTable.getColumnModel().getSelectionModel();
				// Covers a click that changes only the selected column, for example moving from
				// the name cell to the SBLC cell of the same row, which the row listener does not
				// report.
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {

						if (e.getValueIsAdjusting()) return;
						ListSelectionModel lsm = (ListSelectionModel)e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No columns are selected.");
						} else {
							int selectedRow = lsm.getMinSelectionIndex();
							int colu = myTable.getSelectedColumn();
							int row = myTable.getSelectedRow();
							if(colu > 2){ 
								myTable.getModel().setValueAt("x", row, colu);

								myTable.repaint();
								myTable.revalidate();
							}

						}
					}
				});
			}

			myTablePanel.add(myTblScroll);
			myTablePanel.revalidate();
			myTablePanel.repaint();
		}//end of try
		catch(Exception allEx) {
			System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
		}
	}//end of createEditableTable


	public void setColumnSizes(int i) {
		try {
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = myTable.getModel().getColumnCount();
			// sizeColumnsToFit(0) is run before the fixed widths are set below.
			myTable.sizeColumnsToFit(0); 

			// Each pass of this outer loop sets columns 0 to 3 again. With fewer than four
			// columns, getColumn throws and the catch below only prints.
			for (int ii = 0; ii < numCols; ii++) {
				column = myTable.getColumnModel().getColumn(ii);
				if(column == null) return;
				DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[4];
				Color[] color = {blueColor, blueColor, yellowColor, greenColor};
				String[] toolTip = {"Student ID Number ", "Student Name", "Grade", "SBLC"};

				for(int x = 0; x < 4; x++){
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				}
				// Per column (ID, name, grade, code): for example, the name column may range from
				// 20 to 220 pixels and starts at 200.
				int[] minArray = {10, 20, 20, 20};
				int[] maxArray = {200, 220, 30, 80};
				int[] preArray = {70, 200, 30, 50};

				for(int j = 0; j < 4; j++){
					column =
						myTable.getColumnModel().getColumn(j);

					column.setCellRenderer(render[j]);
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					column.setWidth(preArray[j]);

				}
			}//for (int ii = 0;
		}
		catch (Exception e) {
			System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
		}
	}

	//------create instruction dialog box--------
	void instruction() throws IOException {
		try {
			//creates the FAQ screen
			setupDial2 = new JDialog(this, "FAQ Box", false);
			setupDial2.setBackground(panelbg);
			Container tempCon = setupDial2.getContentPane();
			tempCon.setBackground(panelbg);
			setupDial2.setBackground(panelbg);
			JPanel panel9 = new JPanel();
			panel9.setBackground(panelbg);
			// 13 rows, one for each label below, including the blank spacer labels.
			panel9.setLayout(new java.awt.GridLayout(13, 1));

				JLabel rules = new JLabel("THIS PROGRAM SAVES TO THE STUDENT RECORD ");
				JLabel rules1 = new JLabel("AS SOON AS THE SELECTION IS PLACE IN THE CELL ");
				JLabel rules2 = new JLabel(" ");
				JLabel rules3 = new JLabel("YOU CAN PERFORM A MASS LOAD BY SELECTING THE ");
				JLabel rules4 = new JLabel("APPROPRIATE STUDENTS' CELL THEN SELECT THE SBLC ");
				JLabel rules5 = new JLabel("CODE ASSOCIATED WITH IT.");
				JLabel rules6  = new JLabel(" ");
				JLabel rules7  = new JLabel("THE PROGRAM WILL DISPLAY ALL CODES PREVIOUSLY ");
				JLabel rules8  = new JLabel("INSERTED INTO THE STUDENT RECORD. ");
				JLabel rules9  = new JLabel(" ");
				JLabel rulesa  = new JLabel("TO DELETE A CODE SELECT THE APPROPRIATE STUDENT ");
				JLabel rulesb  = new JLabel("CODE AND THEN CLICK THE BLANK LINE AT THE TOP ");
				JLabel rulesc  = new JLabel("OF THE SBLC CODE LIST. ");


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

			tempCon.add(panel9,BorderLayout.CENTER);
			tempCon.setBackground(panelbg);
			setupDial2.setBounds(50,150,350,350);
			setupDial2.setVisible(true);
			// Chaining setup here makes the setup dialog open right after the FAQ box at start-up.
			setup();
		} catch(Exception setupEx) {
			System.out.println("in 'SBLCDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(this.getContentPane(), "Unable to show the instructions screen. \n 23Error: " + setupEx, true);
		}
	}//end of instruction


	//------create set up dialog box--------
	void setup() throws IOException {
		try {
			//creates the setup screen
			setupDial = new JDialog(this, "Setup Box", true);
			setupDial.setBackground(panelbg);
			JLabel districtL = new JLabel("          ");
			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new java.awt.GridLayout(5,1));
			setupDial.setBackground(panelbg);

			// District and Site fill districtVectorV and siteVectorV from the schoolYear held at
			// this moment; the combo boxes below are loaded from those lists.
			District();

			Site();
			getLDate();

			JPanel	panel1 = new JPanel();
			panel1.setBackground(panelbg);
			JPanel panel2 = new JPanel();
			panel2.setBackground(panelbg);
			JPanel panel3 = new JPanel();
			panel3.setBackground(panelbg);
			JPanel panel4 = new JPanel();
			panel4.setBackground(panelbg);
			JPanel panel9 = new JPanel();
			panel9.setBackground(panelbg);
			JPanel panel88 = new JPanel();
			panel88.setBackground(panelbg);
			JPanel panel89 = new JPanel();
			panel89.setBackground(panelbg);
			year = new JComboBox();

			distFromC = new JComboBox();
			scFromC = new JComboBox();
			scToC = new JComboBox();
			
			try {
				// first() only tests that at least one year exists. beforeFirst then rewinds, so
				// that the while loop also reads the first row.
				PamsData pd = SetupValue.getYears(new PCLDataLink(Master.getConnection()));
				if(pd.first()) {
					pd.beforeFirst();
					while(pd.next()) {
							year.addItem(pd.getString(0));
					}
				}
			} catch(Exception e) {
				e.printStackTrace();
			}

			// The listener is attached before setSelectedItem, so choosing the current year
			// already reaches it.
			year.addActionListener(new StSBLCUpdateYearListener(this));
				year.setSelectedItem(master.getSA().getCurrentYear());
				JLabel yeare = new JLabel("SCHOOL YEAR:     ");
				yeare.setForeground(yellowColor);
				panel88.add(yeare);
				panel88.add(year);
				panel88.add(new java.awt.Label("                                       "));



				// The district action listener is attached before loadDistrict, so the first item,
				// which the loading selects, also fires it.
				distFromC.addActionListener(new StSBLCUpdateDistFromListener(this));

				loadDistrict(distFromC);
				// Both school combo boxes get the same site list, so from and to offer the same
				// choices.
				loadSchool(scFromC);
				loadSchool(scToC);

				// The school item listeners are added only after both boxes are filled, so loading
				// them fires none of these listeners.
				scFromC.addItemListener(new StSBLCUpdateScFromItemListener(this));
				
				scToC.addItemListener(new StSBLCUpdateScToItemListener(this));
				
				distFromC.addItemListener(new StSBLCUpdateDistFromItemListener(this));

				JLabel dis = new JLabel("DISTRICT:         ");
				dis.setForeground(yellowColor);
				panel3.add(dis);
				panel3.add(distFromC);

				JLabel school = new JLabel("SCHOOL FROM:           ");
				school.setForeground(yellowColor);
				panel4.add(school);
				panel4.add(scFromC);
				JLabel to2 = new JLabel("     TO:     ");
				to2.setForeground(yellowColor);
				panel4.add(to2);
				panel4.add(scToC);
				panel4.add(new JLabel("        "));

				//***********************GRADE RANGE INFO**********************
				JLabel grad = new JLabel("INCLUDE GRADES:     ");
				grad.setForeground(yellowColor);
				panel2.add(grad);

				// The grade choices run from "-1" to "12". The defaults -1 thru 12 cover every
				// listed grade except the blank.
				String[] trans = {"","-1", "00","01","02","03","04","05","06","07","08","09","10","11","12"};

				JComboBox gradeFrom = new JComboBox();
				for (int s = 0; s < trans.length; s++) {
					gradeFrom.addItem(trans[s]);
				}
				gradeFrom.setSelectedItem("-1");
				JComboBox gradeTo = new JComboBox();
				for (int s = 0; s < trans.length; s++) {
					gradeTo.addItem(trans[s]);
				}
				gradeTo.setSelectedItem("12");

				panel2.add(gradeFrom);
				JLabel to7 = new JLabel("   THRU:   ");
				to7.setForeground(yellowColor);
				panel2.add(to7);
				panel2.add(gradeTo);
				panel2.add(new java.awt.Label("    "));

				JPanel southPanel = new JPanel();
				southPanel.setBackground(panelbg);
				UIButton okay = new UIButton("Ok");
				UIButton cancel = new UIButton("Cancel");
				okay.setBackground(panelbg);
				cancel.setBackground(panelbg);


				// The grade combo boxes are locals here, so they are handed to the OK listener
				// directly.
				okay.addActionListener(new StSBLCUpdateOkayListener(this, gradeTo, gradeFrom));


				cancel.addActionListener(new StSBLCUpdateCancelListener(this));
						
				southPanel.add(okay);
				southPanel.add(cancel);

				tempCon.add(panel88);
				tempCon.add(panel3);
				tempCon.add(panel4);
				tempCon.add(panel2);

				tempCon.add(southPanel);
				tempCon.setBackground(panelbg);
				setupDial.setBounds(420,150,350,280);
				setupDial.setVisible(true);

			 } catch(Exception setupEx) {
				System.out.println("in 'SpecialCodeDialog', exception setupEx is:  " + setupEx);
				System.out.println("Unable to show the setup dialog screen");
				setupEx.printStackTrace();
				myDialog = new showDialog(this.getContentPane(), "Unable to show the specialcode screen. \n 23Error: " + setupEx, true);
			}	
		}//end of setup


		
		//getter
		public String getSite() { 
			ResultSet tmpRS = null;
			// Looks up the sponsor name for the current district, the first school of the range
			// and the year.
			String query = "Select distinct spname from sponsor where spdistrict = '" + sqlText(DistFROM) + "' and spschool = '" + sqlText(scFROM) +
			"' and spyear = '" + sqlText(schoolYear) + "'";
			
			try{
				// If the query fails, tmpRS stays null; the first() call below then throws, and
				// the catch falls back to scFROM.
				tmpRS = dlink.executeQuery(query, false);
			}catch (Exception io){
				io.printStackTrace();
				System.out.println(query);
				System.out.println("Error at : " + io);
			}
			
			String siteName;
			try{
				// The first row's trimmed spname is used; with no rows the site shown is the
				// school number scFROM.
				if(tmpRS.first()) {
					siteName = tmpRS.getString("spname");
					siteName = siteName.trim();
				}else{

					siteName =  scFROM;
				}
			} catch(Exception ei) {
				System.out.println("site name");
				siteName =  scFROM;
			}
			return siteName;
		}

		public void District() {
			// One row per district in sponsor for the year. Unless the user's district is "900",
			// the list holds only that district.
			String queryS = "select distinct spdistrict from sponsor where spyear = '"+ sqlText(schoolYear) + "'";
			
			if(!master.getSA().getDistrict().equals("900")){
				queryS += " and spdistrict='" + sqlText(master.getSA().getDistrict()) + "'";
			}
			
			// getStus returns null for an empty or failed query, and createDistrictList then
			// returns an empty Vector.
			ResultSet tmpRS = getStus(queryS);
			districtVectorV = createDistrictList(tmpRS);

		}

		public void Site() {
			String queryS = "select distinct spschool from sponsor where spyear = '"+ sqlText(schoolYear) + "'";
			
			// Unless the district is "900", schools are limited to that district, and further to
			// the user's school unless it is "700".
			if(!master.getSA().getDistrict().equals("900")){
				queryS += " and spdistrict='" + sqlText(master.getSA().getDistrict()) + "'";
				
				if(!master.getSA().getSchool().equals("700")){
					queryS += " and spschool='" + sqlText(master.getSA().getSchool()) + "'";
				}
			}
			ResultSet tmpRS = getStus(queryS);
			siteVectorV = createSiteList(tmpRS);
		}
		
		public void Site(String dist) {
			String queryS = "select distinct spschool from sponsor where spyear = '"+ sqlText(schoolYear) + "'";
			
			// Same filters as Site(). When the user's district is "900", the dist passed in limits
			// the schools instead.
			if(!master.getSA().getDistrict().equals("900")){
				queryS += " and spdistrict='" + sqlText(master.getSA().getDistrict()) + "'";
				
				if(!master.getSA().getSchool().equals("700")){
					queryS += " and spschool='" + sqlText(master.getSA().getSchool()) + "'";
				}
			} else {
				queryS += " and spdistrict='" + sqlText(dist) + "'";

				if(!master.getSA().getSchool().equals("700")){
					queryS += " and spschool='" + sqlText(master.getSA().getSchool()) + "'";
				}
			}
			ResultSet tmpRS = getStus(queryS);
			siteVectorV = createSiteList(tmpRS);
		}
		//loads the district combo box
		final void loadDistrict(JComboBox jc) {
			//empty current choices - EC

			if (jc.getItemCount() > 0)
				jc.removeAllItems();
			int lenght;
			// Both branches give size-1: a size of 1 gives 0 and a size of 3 gives 2, so every
			// element is loaded. An empty list gives -1, and no items are added.
			if(districtVectorV.size() == 1){
				lenght = 0;
			} else{
				lenght = districtVectorV.size() -1;
			}
			for (int i = 0; i <= lenght; i++) {
				
				// Each element prints as "[value]". Splitting on "[" leaves one token, "value]",
				// and splitting that on "]" leaves "value". With two "[" tokens only the first
				// piece is kept. An empty value "[]" leaves no token after "]", so nextToken
				// throws, and setup's catch reports it.
				String d = districtVectorV.elementAt(i).toString();

				//eliminate stuff like "[2][3]" so only number remains
				StringTokenizer openBracketTokens =
					new StringTokenizer(d, "[");
				int len = openBracketTokens.countTokens();
				if(len == 1 || len==2){


				d = openBracketTokens.nextToken();
				StringTokenizer closeBracketTokens =
					new StringTokenizer(d, "]");
				if(len==1){
					d = closeBracketTokens.nextToken();
				}//end of if(len==1)
				}
				jc.addItem(d);

			}//end of for() loop
		}//end of loadDistrict()



		//loads the site combo box
		final void loadSchool(JComboBox jc) {

			if (jc.getItemCount() > 0)
				jc.removeAllItems();

			for (int j = 0; j < siteVectorV.size(); j++) {

				String p = siteVectorV.elementAt(j).toString();

				//eliminate stuff like "[2][3]" so only number remains
				StringTokenizer openBracketTokens =
					new StringTokenizer(p, "[");
				// Same unwrapping as loadDistrict, but only a single "[" token is stripped; any
				// other string is added unchanged.
				int len = openBracketTokens.countTokens();
				if(len==1){
				p = openBracketTokens.nextToken();
				StringTokenizer closeBracketTokens =
					new StringTokenizer(p, "]");

				if(len==1){

					p = closeBracketTokens.nextToken();
				}
				}
				jc.addItem(p);
			}

		}

		Vector createDistrictList(ResultSet stusRS) {
			Vector returnV = new Vector(1,1);
			try {
				// A null set, from a query with no rows or a failed query, gives an empty list. A
				// failing cursor move is reported by print and also returns an empty list.
				if (stusRS == null) return returnV;
				try {
					stusRS.first();
				} catch(Exception convertFirstEx) {
					System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
					return returnV;
				}
				// A do-while reads the first row before calling next(), so a one-row result still
				// gives one entry.
				if(stusRS.first()) {
					do {
						///getting data out of stusRS
						Vector colsV = new Vector(1,1);
						String dist = stusRS.getString("spdistrict");
						if(dist == null) dist = "";
						dist = dist.trim();

				

						//put the data in the vector in correct order
						colsV = new Vector(1,1);
						colsV.addElement(dist);

						
						returnV.addElement(colsV);

					} while (stusRS.next());
					return returnV;
				}
			} catch(Exception convertRSEx) {
		        System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
		        myDialog = new showDialog(this.getContentPane(), "Unable to convert districts numbers. 4Error: " + convertRSEx, true);
		        return returnV;
		}
			return returnV;
		}

		public void setColumnSizes2() {
			try {
				TableColumn column = null;
				Component comp = null;
				int headerWidth = 0;
				int cellWidth = 0;
				int numCols = codeTable.getModel().getColumnCount();
				codeTable.sizeColumnsToFit(0); 

				for (int ii = 0; ii < numCols; ii++) {
					column = codeTable.getColumnModel().getColumn(ii);
					// Only column 0 exists in the code table, so the inner loop sets that single
					// column.
					if(column == null) continue;

					DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[2];
					Color[] color = {greenColor};
					String[] toolTip = {"SBLC Code"};

					for(int x = 0; x < 1; x++){
						render[x] = new DefaultTableCellRenderer();
						render[x].setBackground(color[x]);
						render[x].setToolTipText(toolTip[x]);
					}
					int[] minArray = {5};
					int[] maxArray = {screenWidth};
					// The preferred width is half the screen minus 10, for example 1920 / 2 - 10 =
					// 950. The maximum is the full screen width.
					int	preArray =  screenWidth/2 - 10;

					for(int j = 0; j < 1; j++){
					column =
							codeTable.getColumnModel().getColumn(j);

					column.setCellRenderer(render[j]);
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray);
					column.setWidth(preArray);

					}
				}
			}
			catch (Exception e) {
				System.out.println("in setColumnSizes for skipcode, Exception e is: " + e);
			}
		}




		Vector createSiteList(ResultSet stusRS) {
			Vector returnV = new Vector(1,1);
			try {
				// Same null, cursor and do-while handling as createDistrictList, reading spschool.
				if (stusRS == null) return returnV;
				try {
					stusRS.first();
				} catch(Exception convertFirstEx) {
					System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
					return returnV;
				}
				if(stusRS.first()) {
					do {
						///getting data out of stusRS
						Vector colsV = new Vector(1,1);
						String site = stusRS.getString("spschool");
						if(site == null) site = "";
						site = site.trim();

				

						//put the data in the vector in correct order
						colsV = new Vector(1,1);
						colsV.addElement(site);

						
						returnV.addElement(colsV);

					} while (stusRS.next());
					return returnV;
				}
			} catch(Exception convertRSEx) {
		        System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
		        myDialog = new showDialog(this.getContentPane(), "Unable to convert school numbers. 6Error: " + convertRSEx, true);
		        return returnV;
		}
			return returnV;
		}
		
		
		//***********************METHODS TO CREATE STANDARDS BUTTONS**********************

		//creates standard PAMS buttons
		public void setButtons() {
			printB = new UIButton("Print", "Print table");
			setupB = new UIButton("Setup", "Change setup options");
			quitB = new UIButton("Quit", "Quit this program");
			helpB = new UIButton("Help", "Get help for this program");
			termsB = new UIButton("Terms", "Display terms of use");

			printB.setBackground(myButtonPanel.getBackground());
			setupB.setBackground(myButtonPanel.getBackground());
			quitB.setBackground(myButtonPanel.getBackground());
			helpB.setBackground(myButtonPanel.getBackground());
			termsB.setBackground(myButtonPanel.getBackground());

			myButtonPanel.add(printB);
			myButtonPanel.add(setupB);
			myButtonPanel.add(quitB);
			myButtonPanel.add(helpB);
			myButtonPanel.add(termsB);

		// The frame's own mouse handlers are empty, so only the action listeners do any work.
		printB.addMouseListener(this);
		printB.addActionListener(new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				// With no selected rows, the selected-row count is also 0, so the filling loop
				// runs zero times; the whole myTable is passed to the report.
				int[] rowPrint = myTable.getSelectedRows();
				boolean row = true;
				int lastCount = myTable.getSelectedRowCount();
				if(rowPrint.length == 0){
					for(int i = 0; i < lastCount; i++){
						rowPrint[i] = i;
					}
					row = false;
				}
			      String title = "UPDATE SBLC CODES";
			      String schoolName = scFROM + " to " + scTO;
			      // The header shows the district and the school range, for example "Dist: D
			      // School: A to B", with the year and the grade range beside it.
			      String left1 =  "Dist: " + DistFROM + "  School: " + schoolName;
			      String left2 = "Year: " + schoolYear;
			      String left3 = "";
			      String right1 = "Grade Range: " + gradeFROM + " To " +  gradeTO;
			      String right2 = "";
			      String right3 = "";
			      String program = "stSBLCUpdate " + getVersion();
			      new miscPrintJasperReport(myTable, 2, title, "", left1, left2, right1,
			            program, right2,
			            "", "", "", 7, 7);
				
			}});

		
	setupB.addMouseListener(this);
	setupB.addActionListener(new ActionListener() {
		public void actionPerformed( ActionEvent e ) {
		// The student list is cleared to blank rows before the modal setup reopens, so no old
		// marks stay on screen.
		createBlankTable(0);
		try{
			setup();
		}catch(Exception ioe){
			System.out.println("CreateBlankTable Error: " + ioe);
		}
		}
	});

quitB.addMouseListener(this);
	quitB.addActionListener(new ActionListener() {
		public void actionPerformed( ActionEvent e ) {
			// Hides and releases the frame. Any FAQ or setup dialog owned by it is disposed with
			// it.
			thisFrame.setVisible(false);
			thisFrame.dispose();
		}
	});

helpB.addMouseListener(this);
	helpB.addActionListener(new ActionListener() {
		public void actionPerformed( ActionEvent e ) {
			try {
				// The wait cursor covers only building the help screen. On an exception the cursor
				// is not reset, and the error dialog is shown instead.
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				//call the help class
				new ApplicationHelpScreen("stSpicalCodeList");
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			} catch(Exception helpEx) {
				myDialog = new showDialog(thisPane, "Unable to access the Help Manual.\n 24Error: "
						+ helpEx, true);
				System.out.println
				("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
				System.out.println("Unable to show the help program");
			}

		}});
termsB.addMouseListener(this);
	termsB.addActionListener(new ActionListener() {
		public void actionPerformed( ActionEvent e ) {
			try {
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				// Same cursor handling as help, for the terms screen.
				new miscDoTerms();
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			} catch(Exception termsEx) {
				myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25Error: "
						+ termsEx, true);
				System.out.println
				("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
				System.out.println("Unable to run program 'miscDoTerms'");
			}
		}});

	myButtonPanel.setBackground(yellowColor);
	myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));

	//End of button methods
}

	void codeList(){

		// Selects current students of the year, district and school range. distinct removes
		// duplicate rows when a student appears more than once with identical values.
		String query = "Select  distinct stsidno, stlname, stfname, stmidname, stfcode "; 
		query += ", stgrade from stu0001 where styear ='";
		query += sqlText(schoolYear) + "' and stdistrict = '" + sqlText(DistFROM) + "' and (stschool >= '" + sqlText(scFROM) + "' and stschool <='" + sqlText(scTO) + "')";
		query += " and (stldate is null) and";
		// A from-grade of "-1" is matched exactly and combined with "00" up to the to-grade: for
		// "-1" thru "05" this gives stgrade = '-1' or '00'..'05'. Any other pair is a plain string
		// range, for example "03" thru "08".
		if(gradeFROM.equals("-1") && !gradeTO.equals("-1")){
			query += " (stgrade = '" + sqlText(gradeFROM) + "' or stgrade >='00' and stgrade <='" + sqlText(gradeTO) + "')";

		}else{
			query += " stgrade >='" + sqlText(gradeFROM) + "' and stgrade <= '" + sqlText(gradeTO) + "' ";

		}
		String date = getLDate();
		// Today's date keeps only students whose enter date is on or before today and whose leave
		// date is after today or empty.
		query += " and ((stldate >'" + sqlText(date) + "' or stldate is null) and (stedate <= '" + sqlText(date) + "' or stedate is null))";
		// Students are sorted by name, so rows with the same name stay together in grade and ID
		// order.
		query += " order by  stlname, stfname, stmidname, stgrade, stsidno";

		//gets all the code record information 
		ResultSet tmpRS = getStus(query);
		//creates a vector that associate the information into the columns for each 
		//record.  
		Vector list = specialList(tmpRS);
		//creates a table that utilizes the information pass in the vector.
		createEditableTable(list);
	
	}

	/**
	 * Returns one four-cell row (ID, name, grade, code) per student, in the result set's order,
	 * and an empty Vector when there is nothing to read.
	 */
	Vector specialList(ResultSet stusRS) {
		Vector returnV = new Vector(1,1);
		try {
			if (stusRS == null) return returnV;
			try {
				stusRS.first();
			} catch(Exception convertFirstEx) {
				System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			// The progress dialog appears only when rows exist. last() and getRow() give the
			// count, so 250 rows set the bar's maximum to 250 and the first label reads
			// "Processing record 1 of 250".
			if(stusRS.first()) {
				showProcessingMsg();
				stusRS.last();
				int rows = stusRS.getRow();
				pbar.setMaximum(rows);
				int procCounter = 1;
				stusRS.first();
				do {
					processLabel.setText(" Processing record " + procCounter + " of " + rows);
					processPanel2.repaint();       		
					pbar.setValue(procCounter);
					// Painting the panel directly draws the bar during the loop instead of after
					// it ends.
					processPanel.paint(processPanel.getGraphics());
					pbar.setStringPainted(true);
					procCounter++;
					///getting data out of stusRS
					Vector colsV = new Vector(1,1);
					String last1 = stusRS.getString("stlname");
					// A null column becomes "", so trim and the name join below never see null.
					if(last1 == null || last1 == "") last1 = "";
					last1 = last1.trim();

					String first1 = stusRS.getString("stfname");
					if(first1 == null || first1 == "") first1 = "";
					first1 = first1.trim();
					
					String mid = stusRS.getString("stmidname");
					if(mid == null || mid == "") mid = "";
					mid = mid.trim();
					// A middle name longer than one letter becomes its initial with a period
					// ("Marie" gives "M."); a single letter stays as it is, without a period.
					if(mid.length() > 1){
						mid = mid.substring(0,1)+".";
					}
					String sidno = stusRS.getString("stsidno");
					if(sidno == null || sidno == "") sidno = "";
					sidno = sidno.trim();
					
					String grade = stusRS.getString("stgrade");
					if(grade == null || grade == "") grade = "";
					grade = grade.trim();

					String fcode = stusRS.getString("stfcode");
					if(fcode == null || fcode == "") fcode = "";
					fcode = fcode.trim();


					//put the data in the vector in correct order
					
					colsV = new Vector(1,1);
					colsV.addElement(sidno);
					// The name cell reads "Last First M." and is sorted only through the query's
					// order by.
					colsV.addElement(last1 + " " + first1 + " " + mid);
					colsV.addElement(grade);
					colsV.addElement(fcode);

					
					returnV.addElement(colsV);

				} while (stusRS.next());
				// Reached only after the last row; an exception jumps to the catch below with the
				// progress dialog still open.
				processDialog.dispose();
				return returnV;
			}
		} catch(Exception convertRSEx) {
	        System.out.println("Error 39: in 'sblcList', exception convertRSEx is:  " + convertRSEx);
	        myDialog = new showDialog(this.getContentPane(), "Unable to convert list information. 3Error: " + convertRSEx, true);
	        return returnV;
		}
		return returnV;
	}








	//showDate
	public void showDate(JTextField datetxt, int ss) {
		String curDateStr = datetxt.getText();
		//reorder six-digit input dates
		if(curDateStr.length() == 6){
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 6);
			curDateStr = year + "-" + month + "-" + day;
		}
		
		//reorder eight-digit input dates
		else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 8);
			curDateStr = year + "-" + month + "-" + day;
		}

		if (curDateStr != null)
			curDateStr = curDateStr.trim();
		//convert date to yyyy-MM-dd
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if(newDateStr == null) newDateStr = "";
		//add any necessary zeros if necessary
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;

		String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);

		//change to DB2 (SQL) valid format
		StringTokenizer datefix = new StringTokenizer(finDateStr,"/");
		String year = datefix.nextToken();
		String month = datefix.nextToken();
		String dates = year + "-" + month +"-"+ datefix.nextToken();
		finDateStr = dates;

		boolean dateCheck = false;
		if(dateCheck){

			int setMonth = Integer.parseInt(finDateStr.substring(0,2));
			int setDay = Integer.parseInt(finDateStr.substring(3,5));
			int setYear = Integer.parseInt(finDateStr.substring(6,10));
			//check whether the date is a valid date
			Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
			today.get(Calendar.DAY_OF_WEEK);
			datetxt.setText(finDateStr);
		} else {
			datetxt.setText(finDateStr);
		}

		// ss chooses the field to store into: 1 for dateTO, 2 for dateFROM, and any other value
		// only updates the text field.
		if(ss == 1) dateTO = finDateStr;
		else if(ss == 2) dateFROM = finDateStr;
	} //end of showDate

	private void showProcessingMsg(){
		processDialog = new JDialog(this, "Records", false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300,100);
		Dimension frmSize = this.getSize();
		// setBounds below replaces this centred position and the 300x100 size with 400x100 at
		// (200, 300).
		processDialog.setLocation(((frmSize.width-300)/2) , ((frmSize.height-100)/2));
		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel, BorderLayout.CENTER);

		processPanel   = new JPanel(new GridLayout(2, 1));
		processPanel2   = new JPanel(new GridLayout(1, 4));
		pbar = new JProgressBar();
		pbar.setMinimum(0);
		pbar.setMaximum(500);
		processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		processLabel.setHorizontalAlignment(SwingConstants.CENTER);
		processPanel2.add(processLabel);
		processPanel.add(processPanel2);
		processPanel.add(pbar);
		mainPanel.add(processPanel, BorderLayout.CENTER);
		processDialog.setResizable(false);
		processDialog.setBounds(200, 300, 400, 100);
		// The frame stops closing itself from here on; the window close is then handled only by
		// the adapter added in jbInit, which disposes the frame.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		processDialog.setVisible(true);

	}
	
	private String getLDate() {
		/*newDate form: yyyy-MM-dd */
		String repdate = null;
		java.text.SimpleDateFormat dateform= new java.text.SimpleDateFormat();
		String dateformat = "yyyy-MM-dd";
		String currdate   = null;

		java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();
		//create date string in yyyy-MM-dd format
		dateform.applyPattern(dateformat); //set format
		// Today's date in the default time zone, as yyyy-MM-dd, which is the form compared against
		// stldate and stedate in codeList.
		currdate = dateform.format(realDate.getTime()); //get the date

		return currdate;
	}








	private String getVersion(){
		// Fixed text shown in the window titles and in the program line of the printout.
		String ver = "v07.25.2014 BES";

		return ver;
	}

	//doubles single quotes so a value stays inside its SQL string literal
	private static String sqlText(String value) {
		// Example: a'b becomes a''b. A null value stays null, and concatenation then writes the
		// text null into the query.
		return value == null ? null : value.replace("'", "''");
	}

	//------this method queries the database and returns a result set--------
	ResultSet getStus(String query) {

      ResultSet myRS = null;
      try {

          String newQuery = query;

          //gets the result set to follow the query sent
          try {
              // Returns a result only when it has at least one row, and then it is already on the
              // first row. A failed query, a failing first() or an empty result gives null.
              myRS = dlink.executeQuery(newQuery, false);
              System.out.println("queryS is: " +  newQuery);
          } catch(Exception rsEx) {
              System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
              System.out.println("queryS is: " +  newQuery);
              return null;
          }

          //make sure there are some records in this rs
          try {
              if(myRS.first()) return myRS;
          } catch(Exception processRSEx) {
              System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);

              String msg = "ERROR - No records were found for:\n\n" ;

              // Error dialogs use setupDial as their parent, so a failure here before setup has
              // run throws again inside this catch.
              myDialog = new showDialog(setupDial.getContentPane(), msg, true);
              return null;
          }
      } catch(Exception RSEx) {
          System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
          myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true);
          return myRS;
      }

      String msg = "No records were found for:\n\n" ;

      return null;
  }


	/**
	 * Returns the box for the given code with exactly one blank entry at index 0, selected. For
	 * example, ["A", "", "B"] becomes ["", "A", "B"].
	 */
	private JComboBox ComboLoader(String code){
		JComboBox tempBox = new JComboBox();
		manualReader boxLoader = new manualReader();
		tempBox = boxLoader.getBox(code);

		//create a blank space as the first entry in the box
		tempBox.removeItem("");
		tempBox.insertItemAt("", 0);
		tempBox.setSelectedItem("");



		return tempBox;
	}

	//unused methods from listeners
	public void columnSelectionChanged(ListSelectionEvent e) { }

	public void columnMoved(TableColumnModelEvent e) { }

	public void columnRemoved(TableColumnModelEvent e) { }

	public void columnMarginChanged(ChangeEvent e) { }

	public void columnAdded(TableColumnModelEvent e) { }

	/**
	 * This frame is added as a model listener to both tables, so every cell change, including the
	 * "x" marks and the written codes, arrives here and is ignored.
	 */
	public void tableChanged(TableModelEvent e) { 
	}

	/**
	 * The buttons register this frame as their mouse listener; all five handlers do nothing.
	 */
	public void mouseReleased(MouseEvent me) {  }
	public void mouseClicked (MouseEvent me) {  }
	public void mousePressed (MouseEvent me) {  }
	public void mouseEntered (MouseEvent me) {  }
	public void mouseExited  (MouseEvent me) {  }

}
