package pams.communications;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.TableSorter;
import pams.misc.showDialog;

//######################################################################
//*************** cmannounce CLASS *************************************
//######################################################################

public class cmannounce extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener
{

	//*********************** WIDGETS **********************************
	Vector myTblHeadersV, myTblHeaders2V;

	JMenu phoneMenu;
	Choice year;
	Color greenColor, yellowColor, panelbg, pinkColor;
	String SkipCodeNo;

	private boolean dateCheck;

	JPanel myProgNamePanel;
	JPanel myTablePanel,codePanel;
	JScrollPane myTblScroll, codeScroll;

	JTable myTable, codeTable;

	private boolean DEBUG;
	private boolean ALLOW_COLUMN_SELECTION;
	private boolean ALLOW_ROW_SELECTION;

	TableSorter tableSorter;
	TableModel model;

	cmannounceTableModel 		myTblModel;

	String dateTO, dateFROM;

	showDialog myDialog;
	PAMSButton setupB;
	PAMSButton quitB, helpB, termsB, printB, purgeB;

	JDialog setupDial1;

	boolean eventFlag;

	//############################################################
	//************        MENUS         **********************
	//############################################################

	public void MenuBarD() {
		// The array holds phoneMenu's current value, not the field itself. Assigning menu[i] below
		// fills only the array, so phoneMenu stays as it was and the menu bar uses the new JMenu.
		JMenu[] menu = {phoneMenu};
		String[] menuName = {"Phone System"};
		String[] toolTip = {"Phone System Menu"};

		// create a menu bar
		JMenuBar menuBar = new JMenuBar();
		menuBar.setBackground(panelbg);

		for (int i=0; i<menu.length; i++) {
			menu[i] = new JMenu(menuName[i]);
			menu[i].setBackground(panelbg);
			menu[i].setForeground(yellowColor);
			menu[i].setToolTipText(toolTip[i]);
			menu[i].addMouseListener(this);
			menuBar.add(menu[i]);
		}

		// add menu items to the menu
		String[][] menuItems = {
			{
				"Events Annoucements",
				"Daily Absentees & Skips",
				"Daily Discipline Calls",
				"Send Messages to Phone Center"
				}
		};

		// for each menu
		for (int i=0; i<menuItems.length; i++) {
			// add each menu item
			for (int j=0; j<menuItems[i].length; j++) {
				JMenuItem menuItemNames = new JMenuItem(menuItems[i][j]);
				// Each item gets its own MenuItemHandler instance. The items share one menu,
				// indexed by i, so menuItems must not have more rows than menu has entries.
				menuItemNames.addActionListener(new MenuItemHandler());
				menu[i].add(menuItemNames);
			}
		}

		// add menu bar to frame layout
		setJMenuBar(menuBar);
	}

	public void mouseClicked(MouseEvent me) {

	}
	public void mouseReleased(MouseEvent me) {

	}
	public void mousePressed(MouseEvent me) {

	}

	public void mouseExited(MouseEvent me) {
		Object obj = me.getSource();
		// This compares against the phoneMenu field, and MenuBarD never assigns that field. So
		// this branch only matches if phoneMenu is set elsewhere to the same JMenu that was added
		// to the bar.
		if(obj == phoneMenu) {
			phoneMenu.setBackground(panelbg);
		}
		else if(obj == helpB) {
			helpB.setBackground(greenColor);
		}
		else if(obj == printB) {
			printB.setBackground(greenColor);
		}
		else if(obj == setupB) {
			setupB.setBackground(greenColor);
		}
		else if(obj == quitB) {
			quitB.setBackground(greenColor);
		}
		else if(obj == termsB) {
			termsB.setBackground(greenColor);
		}
		else if(obj == purgeB) {
			purgeB.setBackground(greenColor);
		}
	}

	public void mouseEntered(MouseEvent me) {
		Object obj = me.getSource();
		// This branch is the same as in mouseExited. It relies on phoneMenu being the JMenu built
		// in MenuBarD, and MenuBarD does not assign it.
		if(obj == phoneMenu) {
			phoneMenu.setBackground(pinkColor);
		}
		else if(obj == helpB) {
			helpB.setBackground(pinkColor);
		}
		else if(obj == printB) {
			printB.setBackground(pinkColor);
		}
		else if(obj == setupB) {
			setupB.setBackground(pinkColor);
		}
		else if(obj == quitB) {
			quitB.setBackground(pinkColor);
		}
		else if(obj == termsB) {
			termsB.setBackground(pinkColor);
		}
		else if(obj == purgeB) {
			purgeB.setBackground(pinkColor);
		}
	}

	//######################################################################
	//************************************************************************
	//************************************************************************
	//################ SHOW A DATE (Yyyy-MM-dd) IN THE JTEXTFIELD *********
	//######################################################################
	//######################################################################

	public void showDate(JTextField datetxt, int ss) {
		String curDateStr = datetxt.getText();

		// A six-character entry is read as MMDDYY and reordered to YY-MM-DD. For example, "031524"
		// becomes "24-03-15" before it is parsed.
		if(curDateStr.length() == 6) {
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,6);
			curDateStr = year + "-" + month + "-" + day;
		}

		// An eight-character entry is read as MMDDYYYY. For example, "03152024" becomes
		// "2024-03-15". The six-character branch above produces eight characters ("YY-MM-DD"), so
		// that output also lands here and is split again by position.
		if(curDateStr.length() == 8) {
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,8);
			curDateStr = year + "-" + month + "-" + day;
		}

		// getText is called before this test, so a null curDateStr would already have thrown
		// above. Trimming happens after the length checks, so surrounding spaces change which
		// branch is taken.
		if(curDateStr != null) {
			curDateStr = curDateStr.trim();
		}

		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if(newDateStr == null) {
			newDateStr = "";
		}

		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;

		// The tokenizer below needs at least three "/"-separated parts in this result. With fewer,
		// nextToken throws NoSuchElementException, which this method does not catch.
		String finDateStr = MiscFunctions.makeDate(formDateStr,"-",11,8,9);

		StringTokenizer datefix = new StringTokenizer(finDateStr,"/");
		String year = datefix.nextToken();
		String month = datefix.nextToken();
		String day = datefix.nextToken();
		String dates = year+"-"+month+"-"+day;
		finDateStr = dates;

		// dateCheck is set false just before it is tested, so only the else branch runs.
		dateCheck = false;

		if(dateCheck) {
			int setMonth = Integer.parseInt(finDateStr.substring(0,2));
			int setDay = Integer.parseInt(finDateStr.substring(3,5));
			int setYear = Integer.parseInt(finDateStr.substring(6,10));

			// NOW CHECK FOR VALID DATE
			Calendar today = new GregorianCalendar(setYear,setMonth,setDay);
			today.get(Calendar.DAY_OF_WEEK);
			datetxt.setText(finDateStr);
		}
		else {
			datetxt.setText(finDateStr);
		}

		// ss selects the field that receives the formatted date: 1 sets dateTO and 2 sets
		// dateFROM. Any other value only updates the text field.
		if(ss == 1) {
			dateTO = finDateStr;
		}
		else if(ss == 2) {
			dateFROM = finDateStr;
		}

	}

	//######################################################################
	//************************************************************************
	//************************************************************************
	//################ CLEAR TABLE *********************************************
	//######################################################################
	//######################################################################

	void createBlankTable(int i) {
		// When i is nonzero, both rows are empty Vectors and no table is built. Only i == 0
		// rebuilds myTable.
		try {
			Vector colsV, cols2V, blankTableV;
			colsV = new Vector(1,1);
			cols2V = new Vector(1,1);
			blankTableV = new Vector(1,1);
			colsV = new Vector(1,1);

			// Each blank row gets one empty cell per header, so the model's column count matches
			// myTblHeadersV. A null myTblHeadersV is caught by the handler below and only logged.
			if(i == 0) {
				for(int y=0; y<myTblHeadersV.size(); y++) {
					colsV.addElement("");
					cols2V.addElement("");
				}
			}

			// The table starts with two blank rows.
			blankTableV.addElement(colsV);
			blankTableV.addElement(cols2V);

			if(i == 0) {
				createEditableTable(blankTableV);
			}
		}//try
		catch (Exception clearScnEx) {
			System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
		} //catch
	}

	//*********************************************************
	//*********** skipcodes                                 ***************
	//*********************************************************

	void skipCodes(Vector code) throws IOException{

		try {
			// The dialog is modal, so show() below blocks until a skip code is picked or the
			// window is closed. After that, SkipCodeNo holds the choice, or its previous value if
			// nothing was picked.
			setupDial1 = new JDialog(this,"Skip Codes", true);
			setupDial1.setBackground(panelbg);
			JLabel blankLabel;

			JLabel blankLabel1 = new JLabel("          ");

			Container tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			setupDial1.setBackground(panelbg);

			// createSkipTable must run before codePanel is placed in the dialog, because it
			// rebuilds codeScroll inside codePanel. If codePanel is null, the add below throws and
			// the error dialog is shown instead.
			createSkipTable(code);
			JPanel p = new JPanel();
			tempCon.add(codePanel,"Center");

			blankLabel = new JLabel("     ");
			blankLabel.setBackground(panelbg);

			tempCon.setBackground(panelbg);

			setupDial1.setBounds(200,190,220,300);
			setupDial1.show();

		}
		catch(Exception setupEx) {
			System.out.println("in 'SkipCode', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the skip code dialog screen");
			myDialog = new showDialog(getContentPane(),"Unable to show the skip code screen. \n 23Error: "+setupEx, true);
		}

	}

	//######################################################################
	//************************************************************************
	//************************************************************************
	//################ CREATE _SKIPCODE TABLE *********************************************
	//######################################################################
	//######################################################################

	void createSkipTable(Vector tablesInfoV) {

		try

		{

			// On the first call codeScroll is not yet attached. A failure here is logged and the
			// rebuild continues.
			try {
				codePanel.remove(codeScroll);
			}
			catch (Exception scroll) {
				System.out.println("Code error: " + scroll);
			}

			Vector codesHeadersV = new Vector(1,1);

			String[] headers = {"Skip Codes"};

			for (int i=0; i<headers.length; i++)
				codesHeadersV.addElement(headers[i]);

			cmannounceTableModel codeModel = new cmannounceTableModel(tablesInfoV,codesHeadersV);

			// This replaces the shared tableSorter field, so later uses of tableSorter refer to
			// the skip-code table until another table is built.
			tableSorter = new TableSorter(codeModel);

			codeTable = new JTable(tableSorter);

			codeTable.getTableHeader().setReorderingAllowed(true);
			codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(codeTable);

			TableColumnModel codeColModel = codeTable.getColumnModel();
			ListSelectionModel codeListModel = codeTable.getSelectionModel();
			codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			// create a scrollpane for the table
			codeScroll = new JScrollPane(codeTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// The 195x230 viewport fits inside the 220x300 dialog set in skipCodes.
			codeTable.setPreferredScrollableViewportSize(new Dimension(195, 230));
			setColumnSizes2();
			codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			// Listen for when the selection changes.
			if (ALLOW_ROW_SELECTION) {
				model = codeTable.getModel();
				model.addTableModelListener(this);
				ListSelectionModel rowSM = codeTable.getSelectionModel();
				// This listener is registered only when ALLOW_ROW_SELECTION is set. Otherwise a
				// click never sets SkipCodeNo or closes the dialog.
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
					ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					if (lsm.isSelectionEmpty()) {
						System.out.println("No row selected");
					} else {
						int minIndex = lsm.getMinSelectionIndex();
						int acolu= codeTable.getSelectedColumn();
						int arow = codeTable.getSelectedRow();

						// a click in the code column picks that skip code and closes the dialog
						if(acolu == 0 && arow >= 0){
							// The skip code is the first two characters of the cell, trimmed. A
							// cell shorter than two characters makes substring throw inside the
							// listener, and the dialog stays open.
							SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
							SkipCodeNo = SkipCodeNo.substring(0,2).trim();
							setupDial1.dispose();
							setupDial1.dispose();
		            		}
					}
					}
					});
				}

	            	if (ALLOW_COLUMN_SELECTION) {
				if (ALLOW_ROW_SELECTION) {
				}
				ListSelectionModel colSM =
				codeTable.getColumnModel().getSelectionModel();
				// The column listener repeats the row listener. When both are enabled, either one
				// may close the dialog first. Both use the same substring(0,2) rule.
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
					ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					if (lsm.isSelectionEmpty()) {
						System.out.println("No row selected");
					} else {
						int minIndex = lsm.getMinSelectionIndex();
						int acolu= codeTable.getSelectedColumn();
						int arow = codeTable.getSelectedRow();

						if(acolu == 0 && arow >= 0){
							SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
							SkipCodeNo = SkipCodeNo.substring(0,2).trim();
							setupDial1.dispose();
							setupDial1.dispose();
		            		}
					}
					}
					});
				}

			// add the scrollpane to the panel
			codePanel.add(codeScroll, null);

			codePanel.setBackground(panelbg);
			codePanel.repaint();

		}
		catch(Exception e){
			System.out.println("VendorTable Error" + e);
		}

	}

	//######################################################################
	//************************************************************************
	//************************************************************************
	//################ CREATE EDITABLE TABLE *********************************************
	//######################################################################
	//######################################################################

	void createEditableTable(Vector tablesInfoV) {

		try

		{

			// The first call has no scroll pane to remove, so this exception is ignored on
			// purpose.
			try {
				myTablePanel.remove(myTblScroll);
			}
			catch(Exception scrollRmEx) { }

			// myTable must already be non-null here. If it is null, the outer catch logs the error
			// and the table is never built.
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();

			// Cell data is paired with myTblHeadersV. Each row should have one cell per header.
			myTblModel = new cmannounceTableModel(tablesInfoV, myTblHeadersV);

			tableSorter = new TableSorter(myTblModel);

			// A new JTable replaces myTable on every rebuild. Any listeners on the old table stay
			// with that discarded object.
			myTable = new JTable(tableSorter);

			myTable.getTableHeader().setReorderingAllowed(true);
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(myTable);

			TableColumnModel myTblColModel = myTable.getColumnModel();

			ListSelectionModel listModel = myTable.getSelectionModel();

			// Column sizes are applied before the title and panel are updated. The sizing must
			// work on the new myTable's column model.
			setColumnSizes(0);

			String currentName = getSite();

			JLabel nameL;

			// eventFlag chooses between the event-announcement title and the attendance title. The
			// table contents and headers are the same in both cases.
			if(eventFlag) {
				setTitle("Event Annoucement Master                         Site: " + currentName + "                        Date: " +getLDate()+
					"                               Version:" +version());
				nameL = new JLabel("Event Annoucement Master List",SwingConstants.LEADING);
			}
			else {
				setTitle("Attendance Master                         Site: " + currentName + "                        Date: " +getLDate()+
					"                               Version:" +version());
				nameL = new JLabel("Attendance Master List",SwingConstants.LEADING);
			}


			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);



			nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);

			// create a scrollpane for the table
			myTblScroll = new JScrollPane(myTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			myTable.setPreferredScrollableViewportSize(new Dimension(580, 400));

			// This overrides the SINGLE_INTERVAL_SELECTION set earlier, so only one row can be
			// selected at a time.
			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			// Listen for when the selection changes.
			if (ALLOW_ROW_SELECTION) {
				model = myTable.getModel();
				// The frame listens to the sorter model, not to myTblModel.
				model.addTableModelListener(this);
				ListSelectionModel rowSM = myTable.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
					//Ignore extra messages.
					if (e.getValueIsAdjusting()) return;

					ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					if (lsm.isSelectionEmpty()) {
						System.out.println("No rows are selected.");
					} else {
						int selectedRow = lsm.getMinSelectionIndex();
						int acolu= myTable.getSelectedColumn();
						int arow = myTable.getSelectedRow();
					}
				}//listener
			});
			}// selection listener


			if (ALLOW_COLUMN_SELECTION) {
				if (ALLOW_ROW_SELECTION) {
				}
				ListSelectionModel colSM =
				myTable.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
					//Ignore extra messages.
					if (e.getValueIsAdjusting()) return;

					ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					if (lsm.isSelectionEmpty()) {
						System.out.println("No columns are selected.");
					} else {
						int selectedCol = lsm.getMinSelectionIndex();
						int acolu= myTable.getSelectedColumn();
						int arow = myTable.getSelectedRow();
					}
				}//listener
			});
			}// selection listener

			if (DEBUG) {
			myTable.addMouseListener(new MouseAdapter() {
			   public void mouseClicked(MouseEvent e){
			   }
			});
			}

			// add the scrollpane to the table panel
			myTablePanel.add(myTblScroll);

			myTablePanel.revalidate();
			myTablePanel.repaint();


		}//try
		catch(Exception allEx) {
			System.out.println("in 'createScreensTable354', exception allEx is: " +allEx);
		}
	}

	//######################################################################
	//************************************************************************
	//************************************************************************
	//################ CREATE DISCIPLINE TABLE *********************************************
	//######################################################################
	//######################################################################

	void createDisciplineTable(Vector tablesInfoV, int type) {

		try

		{

			try {
				myTablePanel.remove(myTblScroll);
			}
			catch(Exception scrollRmEx) { }

			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();


			// Discipline and phone tables use the second header set, myTblHeaders2V, and
			// setColumnSizes3. They do not use the attendance layout.
			myTblModel = new cmannounceTableModel(tablesInfoV, myTblHeaders2V);


			tableSorter = new TableSorter(myTblModel);

			myTable = new JTable(tableSorter);

			myTable.getTableHeader().setReorderingAllowed(true);
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(myTable);

			TableColumnModel myTblColModel = myTable.getColumnModel();

			ListSelectionModel listModel = myTable.getSelectionModel();

			setColumnSizes3(0);

			String currentName = getSite();

			JLabel nameL;

			// type 1 gives the discipline title. Any other value gives the general phone-system
			// title.
			if(type == 1) {
				setTitle("Discipline Phone System                         Site: " + currentName + "                        Date: " +getLDate()+
					"                               Version:" +version());
				nameL = new JLabel("Discipline Phone System List",SwingConstants.LEADING);
			}
			else {
				setTitle("Phone System                         Site: " + currentName + "                        Date: " +getLDate()+
					"                               Version:" +version());
				nameL = new JLabel("Phone System List",SwingConstants.LEADING);

			}


			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);



			nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);

			// create a scrollpane for the table
			myTblScroll = new JScrollPane(myTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// This viewport is 620 wide, compared with 580 for the editable table, to fit the
			// second header set.
			myTable.setPreferredScrollableViewportSize(new Dimension(620, 400));

			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			// Listen for when the selection changes.
			if (ALLOW_ROW_SELECTION) {
				model = myTable.getModel();
				model.addTableModelListener(this);
				ListSelectionModel rowSM = myTable.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
					//Ignore extra messages.
					if (e.getValueIsAdjusting()) return;

					ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					if (lsm.isSelectionEmpty()) {
						System.out.println("No rows are selected.");
					} else {
						int selectedRow = lsm.getMinSelectionIndex();
						int acolu= myTable.getSelectedColumn();
						int arow = myTable.getSelectedRow();
					}
				}//listener
			});
			}// selection listener


			if (ALLOW_COLUMN_SELECTION) {
				if (ALLOW_ROW_SELECTION) {
				}
				ListSelectionModel colSM =
				myTable.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
					//Ignore extra messages.
					if (e.getValueIsAdjusting()) return;

					ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					if (lsm.isSelectionEmpty()) {
						System.out.println("No columns are selected.");
					} else {
						int selectedCol = lsm.getMinSelectionIndex();
						int acolu= myTable.getSelectedColumn();
						int arow = myTable.getSelectedRow();
					}
				}//listener
			});
			}// selection listener

			if (DEBUG) {
			myTable.addMouseListener(new MouseAdapter() {
			   public void mouseClicked(MouseEvent e){
			   }
			});
			}

			// add the scrollpane to the table panel
			myTablePanel.add(myTblScroll);

			myTablePanel.revalidate();
			myTablePanel.repaint();


		}//try
		catch(Exception allEx) {
			System.out.println("in 'createScreensTable354', exception allEx is: " +allEx);
		}
	}


}//END MAIN CLASS
