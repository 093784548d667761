/*
 * Lists suspension-type discipline records for a district, or for one school, in a sortable table
 * with print and close buttons, after checking the user's access. The constructor loads security
 * values, runs one joined query into CentralQuery, turns each row into a table row and opens
 * selectDialog around stateTable, which a TableSorter wraps. Later work reads that shared state:
 * getValue reads the current CentralQuery row, and printing, scrolling and the hover annotation
 * read stateTable, sorter and the scroll offsets. Other helpers load a fixed-width course file
 * into the coursestate table, count instructional days between two dates, and build column tool
 * tips from datatab.
 */
package pams.disc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileReader;
import java.io.LineNumberReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetInstructionalDay;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.miscTableHide;
import pams.misc.scKeyboard;
import pams.sped.sePrintSPED;
import javax.swing.ListSelectionModel;

/**
 * The frame owns selectDialog and the hover window awin, and the close paths dispose this frame
 * together with them.
 */
public class diSuspendCount extends JFrame
{
	//Query Information.
	static String sVersion = "07.1026.1445 CDE";
	/**
	 * Every statement helper here (Execute, Update, Query, Query2, assignToolTip) goes through
	 * this link.
	 */
	private DataLink dlink = null;
    private Timer timer = null;
    private Window awin = null;	
    /**
     * Holds the rows of the main report query; getValue always reads whichever row this result set
     * is positioned on.
     */
    private ResultSet CentralQuery = null;
    /**
     * Filled only by Query2.
     */
    private ResultSet StudentQuery = null;
    private Master master = null;
    /**
     * Gives CountDays its per-day check, where a nonzero result keeps a day out of the count.
     */
    private GetInstructionalDay getInst1 = new GetInstructionalDay();

    //Window Variables.
	private JDialog selectDialog = null;
	/**
	 * Column names from createTableHeaders; they are built only while TableScroll is still null,
	 * so later tables reuse them.
	 */
	private Vector headers = null;
	private miscTableHide model = null;
	private TableSorter sorter = null;						
	/**
	 * Shows the sorter rather than the model, so every row index read from it is a view index in
	 * the current sort order.
	 */
	private JTable stateTable = null;
	private JScrollPane TableScroll = null;
	/**
	 * Set to selected when a row is clicked just before the dialog and the frame close, so it
	 * marks that a row was picked.
	 */
	private JCheckBox changeBox = new JCheckBox();

	//Color Definitions
    private Color lightBlueColor = diColor.cLightBlue;
    private Color panelbg = diColor.cPanelTeal;
    private Color yellowColor = diColor.cLightYellow;
    private Color lightGreenColor = diColor.cLightGreen;
    
    //Used for the mouse-over Annotation.
  	private PAMSLabel thisValue = new PAMSLabel("", 14, "", false, false, 
  			                                    diColor.cMedRed, diColor.cMedBlue);

	//Class Files.
	static discUtil du;
	/**
	 * Rebuilt on each showStates run; each element is a two-entry Vector of a student id and a day
	 * total, both strings.
	 */
	private Vector susCountVector = new Vector(1, 1);

	//Hold the Table's Scroll Vertical Position.
	private int mouseVert = 0;
	private int mouseHorz = 0;
	/**
	 * Counts repeat hover calls on the same cell, so the annotation hides after a run of them.
	 */
	private int repeatShow = 0;
	/**
	 * -1 means no cell has been hovered yet, so the first hover never counts as a repeat.
	 */
	private int lastRow = -1;
	private int lastCol = -1;
	/**
	 * Last mouse position over the table, updated on every mouse move.
	 */
	private int UnivX = 0;
	private int UnivY = 0;

	//Permission Variables.
	private String[] sSecurity;
	/**
	 * Trimmed text of columns 3, 1 and 4 of the clicked row, filled by the table's mouse listener.
	 */
	public String CourseValue = "";
	public String CodeValue = "";
	public String StateCourseValue = "";
	public String schoolNumberS;
	public String schoolDistrictS;
	public String Permit = "";
	public String sProfile = "";
	public String lastTitle = "";
	private boolean hasKP = false;
	private boolean OrderBy = false;
	/**
	 * Lets the first hover outside the table leave the annotation showing; later ones hide it.
	 */
	private boolean doShow = true;

	/**
	 * Security must be loaded before the permission test, because the district and school filters
	 * in showStates come from the same array.
	 */
	public diSuspendCount(Master m)
	{
		master = m;
		dlink = new DataLink(master);
		new discUtil(master);

		// The security array gives permission at index 0, profile at 1, district at 2 and school
		// at 3.
		hasKP = du.hasSecurity();
		sSecurity = du.loadSecurity("Discipline", "diSuspendCount");
		Permit = sSecurity[0];
		schoolNumberS = sSecurity[3];
		schoolDistrictS = sSecurity[2];
		sProfile = sSecurity[1];

		// Only the exact value "NA" blocks the report; any other permission string opens it.
		if(Permit.equals("NA"))
		{
			JDialog messWindow = new JDialog();
			Container tempCon = messWindow.getContentPane();
			tempCon.setLayout(new FlowLayout(FlowLayout.CENTER));
			tempCon.setBackground(diColor.cPanelRed);

			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This "
					                          + "Is Incorrect, Please Contact Administrator.", 
					                            "Security Warning", true, false);

			tempCon.add(WarningMessage);

			// WindowAdapter has no dispose method, so this call disposes the enclosing
			// diSuspendCount frame when the warning is closed.
			messWindow.addWindowListener(new WindowAdapter()
											{ public void windowClosing(WindowEvent we)
											{ dispose(); }});

			messWindow.setBounds(150, 250, 500, 50);
			messWindow.show();
		}
		else
		{
			dlink = new DataLink(master);
	    	// The report is built and shown first, and the hidden hover window is made after it.
	    	showStates();
	    	showWindow();
		} //Else right permissions.
	}//constructor

	public void disposeDialogs()
	{
		// The timer is stopped only when awin exists, because an exception from awin skips the
		// inner try.
		try { awin.dispose();
			  try{timer.stop();} catch(Exception exc) {}
		} catch(NullPointerException npe) {}

		// Each disposal has its own try, so a dialog that was never made does not stop the later
		// ones.
		try { selectDialog.dispose(); } 
		catch(NullPointerException npe){}

		try { dispose(); } catch(NullPointerException npe) {}
	}

	private void showStates()
	{
		// Selects each referral with either suspension flag set and either start date present, for
		// students whose stlcode is null or empty, in the user's district.
		String SelectS = "SELECT DISTINCT direfno,difromdate,ditodate,diofromdate," + 
						 "diotodate,didays,diissoss,disisaction,diexpel," + 
						 "stlname,stfname,stmidname,stsidno ";

		SelectS = SelectS + "FROM discipline,stu0001 ";
		SelectS = SelectS + "WHERE disidno = stsidno ";
		SelectS = SelectS + "AND (diissoss IS NOT NULL OR disisaction IS NOT NULL) ";
		SelectS = SelectS + "AND (difromdate IS NOT NULL OR diofromdate IS NOT NULL) ";
		SelectS = SelectS + "AND (stlcode IS NULL OR stlcode = '') and didistrict = '" + schoolDistrictS + "' ";
		//If the school is established != 700, enable school report filter
		//700 allow districtwide discipline records
		try{if(!schoolNumberS.equals("700"))
				SelectS = SelectS + " and dischool = '" + schoolNumberS + "' ";
		}catch(Exception ion){System.out.println("school is null");}

		// Sorting by student keeps all of a student's referrals next to each other, which the
		// running day total below depends on.
		SelectS = SelectS + "ORDER BY stlname, stfname, stsidno";	
		System.out.println("QUERY: " + SelectS);
		CentralQuery = du.doQuery(SelectS);

		boolean hasRows = false;
		// first() both tests for rows and positions the cursor; a SQL error or a null result set
		// leaves hasRows false, so no table is built.
		try{ try{ hasRows = CentralQuery.first(); }
			  catch(SQLException sqle) {du.printException("diSuspendCount.showStates", "SQLException", sqle); }
		} catch(NullPointerException npe) 
			  { du.printException("diSuspendCount.showStates", "NullPointerException", npe);
			    System.out.println("***EMPTY RESULT SET***"); }

		Vector tableV = new Vector(1, 1);
		Vector rowV = new Vector(1, 1);
		susCountVector = new Vector(1, 1);
		String sidno = "";
		String lastsidno = "";
		String dayCount = "";
		String sisact = "";
		String outin = "";
		String expel = "";

		try
		{
			int daycount = 0;
			// do-while because first() already points at row one; next() returning false ends the
			// loop.
			if(hasRows) do
			{
				sidno = getValue("stsidno");
				dayCount = getValue("didays");
				sisact = getValue("disisaction");
				outin = getValue("diissoss");
				expel = getValue("diexpel");

				// A row with the same id as lastsidno adds its didays to daycount, and a
				// non-numeric didays adds nothing. Otherwise the pair lastsidno/daycount is stored
				// in susCountVector and the count restarts at 1.
				if(sidno.equals(lastsidno))
				{
					try{ daycount = Integer.parseInt(dayCount) + daycount; }
					catch(NumberFormatException nfe) {}
				}
				else
				{
					Vector tempV = new Vector(1, 1);
					tempV.addElement(lastsidno);
					tempV.addElement(new Integer(daycount).toString());
					susCountVector.addElement(tempV);
					daycount = 1;
				}//If !lastSidno.

				// Nine values per row, in the same order as the heads string and the column cases
				// in setColumns: name, id, referral, days, from, to, flag, action, expel.
				rowV.addElement(getValue("stlname") + ", " + getValue("stfname") + " " + getValue("stmidname"));
				rowV.addElement(getValue("stsidno"));
				rowV.addElement(getValue("direfno"));
				rowV.addElement(getValue("didays"));

				// Picks which date pair to show. Flag "I" or action "2"/"3" gives
				// difromdate/ditodate, and flag "O" or action "4"/"5" gives diofromdate/diotodate.
				// For example, flag "" with action "4" shows the out dates, and flag "I" with
				// action "4" takes the first branch.
				if(outin.equals("I") || sisact.equals("2") || sisact.equals("3"))
				{
					rowV.addElement(getValue("difromdate"));
					rowV.addElement(getValue("ditodate"));
				}
				else if(outin.equals("O") || sisact.equals("4") || sisact.equals("5"))
				{
					rowV.addElement(getValue("diofromdate"));
					rowV.addElement(getValue("diotodate"));
				}
				else
				{
					rowV.addElement("");
					rowV.addElement("");
				}

				rowV.addElement(outin);
				rowV.addElement(sisact);
				rowV.addElement(getValue("diexpel"));

				tableV.addElement(rowV);
				// tableV keeps a reference to each row, so a fresh Vector is needed before the
				// next record.
				rowV = new Vector(1, 1);
			}while(CentralQuery.next());
		}catch(NullPointerException npe) {}
		catch(SQLException sqle) {}

		String heads = "STUDENT NAME, SIDNO, REF#, ";
		String tableTitle = "";
		// With no rows no dialog is made, so selectDialog, stateTable and sorter stay unset. With
		// 12 rows the title reads "Total Suspensions: 12" followed by the version string.
		if(tableV.size() > 0)
		{
		   heads = heads + "Days, From Date, To Date, IOFLAG, SIS, EXPEL";
		   tableTitle = "DISCIPLINE SUSPENSION COUNTS::" + 
			            "      Total Suspensions: " + tableV.size() + 
			            "      " + Version();

		   showDialog(tableTitle, heads, tableV);
		}
	}

	private String getFormatBool(String Field)
	{
	   // Matches "n" or "N" and turns it into one space; any other value comes back unchanged.
	   if(Field.equalsIgnoreCase("n")) return " ";
	   else return Field;
	}

	private String getFormatInt(String Field)
	{
	   // Only the exact string "0" becomes a blank; "00" is returned as is.
	   if(Field.equals("0")) return " ";
	   else return Field;
	}

	private void showDialog(String thisTitle, String heads, Vector thisLists)
	{
		if(selectDialog != null)
		{
		    selectDialog.dispose();
		}

		lastTitle = thisTitle;
		// Non-modal with this frame as owner, so the frame's window stays usable while the report
		// is open.
		selectDialog = new JDialog(this, false);
		selectDialog.setTitle(thisTitle);
		Container tempCon = selectDialog.getContentPane();
		tempCon.setBackground(panelbg);
		tempCon.setLayout(new BorderLayout());

		JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel centerPanel = new JPanel(new GridLayout(1, 1));
	    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	    centerPanel.setBackground(panelbg);
		southPanel.setBackground(panelbg);
		northPanel.setBackground(panelbg);

		JLabel blankLabel = new JLabel("                            ");
		blankLabel.setBackground(panelbg);
		blankLabel.setForeground(panelbg);

		JLabel blankLabel2 = new JLabel("       ");
		blankLabel2.setBackground(panelbg);
		blankLabel2.setForeground(panelbg);

		PAMSButton printB = new PAMSButton("PRINT SUSPENSION REPORT", "Returns Course");
		PAMSButton updateB = new PAMSButton("   UPDATE DISCIPLINE   ", "Here You May Update (To Dates To Reflect Final Counts)");
		PAMSButton cancelB = new PAMSButton("     CANCEL/CLOSE      ", "Close Utility Dialog");

		southPanel.add(printB);
		southPanel.add(blankLabel);
		southPanel.add(updateB);
		southPanel.add(blankLabel2);
		southPanel.add(cancelB);
		tempCon.add(southPanel, "South");
		tempCon.add(northPanel, "North");

		updateB.addActionListener(new ActionListener()
									{ public void actionPerformed(ActionEvent ae)
			                        	{  }});


		printB.addActionListener(new ActionListener()
									{ public void actionPerformed(ActionEvent ae)
			                        	{  printTable();  }});

		// Closes the report and this frame together.
		cancelB.addActionListener(new ActionListener()
									{ public void actionPerformed(ActionEvent ae)
			                        	{ selectDialog.dispose(); dispose(); }});

		// SetTable creates TableScroll, so it has to run before the scroll pane is added to the
		// center panel.
		SetTable(thisLists, northPanel, heads);
		centerPanel.add(TableScroll);
		tempCon.add(centerPanel, "Center");

		selectDialog.setBounds(5, 100, 790, 390);
		selectDialog.show();

	}//End showDialog.

	private void printTable()
	{
		// Single selection mode means this array holds at most one view row index, and it is empty
		// when nothing is selected.
		int[] rowPrint = stateTable.getSelectedRows();

		new sePrintSPED(stateTable, rowPrint, false, "Suspension List", 
				        "Discipline Suspension Counts", "", "", "diSuspendCount", "");
	}

	/**
	 * Trims the text, pads it with spaces and cuts it to exactly width characters. "abc" with
	 * width 5 gives "abc  ", "abcdef" with width 4 gives "abcd", and null gives "".
	 */
	private String CutLineR(String Field, int width)
    {
   	     String value = Field;

   	     try
   	     {
		 	 value = value.trim();
		  	 int length = Field.length();
		  	 int width2 = width - length;

		  	 for(int i = 0; i < width2; i++)
		  	 {
		  		 value = value + " ";
		  	 }//End For.
		  	 value = value.substring(0, width);
   	     }
   	     catch(NullPointerException npe) { value = ""; }

   	     return value;
    }//CutLineR.

	private void SetTable(Vector listVector, JPanel northPanel, String heads)
	{
		int TableStartLeft = 10;
		int TableStartTop = 10;
		int TableWidth = 600;
		int TableHeight = 300;

		try
		{
	        if(TableScroll == null)
		    {
		        createTableHeaders(heads);
		    }//if

		    // The model holds the rows, the sorter reorders them, and the JTable shows the sorter,
		    // so clicking a header re-sorts through the listener added next.
		    model = new miscTableHide(listVector, headers);
			sorter = new TableSorter(model);
			stateTable = new JTable(sorter);
			sorter.addMouseListenerToHeaderInTable(stateTable);

		    stateTable.setSelectionBackground(lightBlueColor);
		    stateTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		    TableScroll = new JScrollPane(stateTable, 
		    		                      JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, 
		    		                      JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		    TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
		    stateTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
		    // Auto resize is off, so the widths set in setColumns fix the table width and the
		    // always-shown horizontal bar scrolls past 600 pixels.
		    stateTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			stateTable.setFont(new Font("Times", Font.PLAIN, 10));

			stateTable.getTableHeader().addMouseListener(new MouseAdapter()
		         										 { public void mousePressed(MouseEvent me)
		                 								   	   { if(me.getClickCount() > 1)
			                 			                       { scrollRowToTop(stateTable, 0); }
		                 								   }});

	        stateTable.addMouseMotionListener(new MouseMotionAdapter()
											  { public void mouseMoved(MouseEvent me)
												{ UnivX = me.getX();
												  UnivY = me.getY();
												}});

			stateTable.addMouseListener(new MouseAdapter()
						                  { public void mouseReleased(MouseEvent me)
										   	  { if(me.getClickCount() < 2)
										   	    { int mark = stateTable.getSelectedRow();

										   	      if(OrderBy)
										   	      {
										   	    	  try { CourseValue = stateTable.getValueAt(mark, 3).toString().trim(); }
										   	          catch(NullPointerException npe) { CourseValue = ""; }
										   	          try { CodeValue = stateTable.getValueAt(mark, 1).toString().trim(); }
										   	          catch(NullPointerException npe) { CodeValue = ""; }
										   	      }
										   	      else
										   	      {
										   	    	  try { CourseValue = stateTable.getValueAt(mark, 3).toString().trim(); }
										   	          catch(NullPointerException npe) { CourseValue = ""; }
										   	          try { CodeValue = stateTable.getValueAt(mark, 1).toString().trim(); }
										   	          catch(NullPointerException npe) { CodeValue = ""; }
										   	      }//End Else.

							                      try { StateCourseValue = stateTable.getValueAt(mark, 4).toString().trim(); } 
							                      catch(NullPointerException npe) { StateCourseValue = ""; }

							                      changeBox.setSelected(true);

										   	      selectDialog.dispose();
							                      dispose();
							                  	}}});

			TableScroll.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener()
									     	          { public void adjustmentValueChanged(AdjustmentEvent e)
									     	        	  { mouseVert = e.getValue(); }});

			TableScroll.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener()
															{ public void adjustmentValueChanged(AdjustmentEvent e)
															    { mouseHorz = e.getValue(); }});

		}//End Of Try.
		catch(ArrayIndexOutOfBoundsException aioobe) { aioobe.printStackTrace(); }

		// Column setup, the initial sort on column 1 (the student id) and the scroll to the top
		// all need the finished table, so they run after it is built.
		setColumns(stateTable);
		sorter.sortByColumn(1);
		scrollRowToTop(stateTable, 0);
		// Attaches keyboard handling for the table and sorter to the north panel.
		new scKeyboard(northPanel, stateTable, sorter);

	}//end of SetTable.

    private void showWindow()
    {
    	// A borderless window owned by this frame holds the annotation label. show() then
    	// setVisible(false) leaves it created but hidden, so later hovers only change its bounds
    	// and visibility.
    	awin = new Window(this);
    	awin.setBackground(yellowColor);
    	awin.add(thisValue);
    	awin.show();
    	awin.setVisible(false);
    }

	private void showWindow(int x, int y)
	{
		// Turns a mouse position into a cell. The scroll offsets and 5 pixels are removed, and the
		// row is y divided by the 17-pixel row height from setColumns, so y = 60 with no scroll
		// gives row 3.
		x = x - 5 - mouseHorz;
		y = y - mouseVert;

		TableColumnModel columnModel = stateTable.getColumnModel();
		int viewColumn = columnModel.getColumnIndexAtX(x);
		int selectedColumn = stateTable.convertColumnIndexToModel(viewColumn);
		int selectedRow = y / 17;

		// Repeat calls on the same cell increase repeatShow. The call that finds it already at 5
		// hides the window and resets it, so the sixth repeat in a row hides the annotation.
		if(selectedRow == lastRow && selectedColumn == lastCol)
		{
		    System.out.println("repeated spot" + selectedRow + " " + selectedColumn);
		    if(repeatShow == 5 )
		    {
		        awin.setVisible(false);
		        repeatShow = 0;
		    }
			else
			{
				repeatShow += 1;
			}

			return;
		}

		repeatShow = 0;
		String value = "";
		int maxRow = stateTable.getRowCount();
		int maxCol = stateTable.getColumnCount();

		if(selectedColumn >= 0 && selectedRow >= 0 && selectedRow <= maxRow && selectedColumn <= maxCol)
		{
	        	lastCol = selectedColumn;
	        	lastRow = selectedRow;

	        	// Reads the view cell, so the text matches what the sorted table shows.
	        	value = stateTable.getValueAt(selectedRow, selectedColumn).toString().trim();
				thisValue.setText(value);

				if(value.length() < 1)
				{
				   awin.setVisible(false); return;
				}

				// About 11 pixels per character plus 10, so "SMITH" gives a 65-pixel window,
				// always placed at x 10, y 450 rather than at the mouse.
				int width = (value.length() * 11) + 10;
				awin.setBounds(10, 450, width, 30);

				awin.setVisible(true);
		}
		else
		{
		   	System.out.println("Out of Table: " + selectedRow + " " + selectedColumn);

		   	if(!doShow) awin.setVisible(false);
		   	else doShow = false;
		}
	}

	private void setColumns(JTable tempTable)
	{
	   TableColumn column = null;
	   // 17 pixels per row, the divisor that showWindow(int, int) and scrollRowToTop assume.
	   tempTable.setRowHeight(17);
	   // One non-editable text field backs every column's editor, so no cell can be edited.
	   JTextField UneditableTextField = new JTextField();
	   UneditableTextField.setEditable(false);
	   tempTable.setCellSelectionEnabled(false);
	   tempTable.setRowSelectionAllowed(true);

	   int lastSize = tempTable.getColumnCount();
	   int thin = 35;
	   int small = 43;
	   int normal = 60;
	   int wide = 65;
	   int extrawide = 120;

	   for (int i = 0; i < lastSize; i++)
	   {
		  column = tempTable.getColumnModel().getColumn(i);
          // A new renderer per column keeps one column's background and tool tip from carrying
          // into the others.
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		  switch (i)
		  {
		  	   // 120 + 95 gives 215 pixels for the name column, the widest.
		  	   case 0: column.setPreferredWidth(extrawide + 95);
		  	   		   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		  	   		   renderer.setToolTipText("Student Full Name::stlname, stfname stmidname");
		  	   		   renderer.setBackground(lightBlueColor);
		  	   		   column.setCellRenderer(renderer); break;

		  	   case 1: column.setPreferredWidth(normal);
			  	   	   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			  	   	   // Each assignToolTip call runs its own datatab query, so setting up the
			  	   	   // columns costs eight queries.
			  	   	   renderer.setToolTipText("SIDNO" + assignToolTip("stsidno"));
			  	   	   renderer.setBackground(yellowColor);
			  	   	   renderer.setHorizontalAlignment(SwingConstants.CENTER);
		  	   		   column.setCellRenderer(renderer); break;

		  	   case 2: column.setPreferredWidth(thin);
		  	   		   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		  	   		   renderer.setToolTipText("Referral Number" + assignToolTip("direfno"));
		  	   		   renderer.setBackground(lightGreenColor);
		  	   		   renderer.setHorizontalAlignment(SwingConstants.CENTER);
		  	   		   column.setCellRenderer(renderer); break;

		  	   case 3: column.setPreferredWidth(normal);
		  	   		   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		  	   		   renderer.setToolTipText("DAY COUNT::" + assignToolTip("didays"));
		  	   		   renderer.setBackground(lightBlueColor);
		  	   		   renderer.setHorizontalAlignment(SwingConstants.CENTER);
		  	   		   column.setCellRenderer(renderer); break;

		  	   case 4: column.setPreferredWidth(wide + thin);
			  	   	   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			  	   	   renderer.setToolTipText("FROM DATE::" + assignToolTip("difromdate") + "::" + assignToolTip("diofromdate"));
			  	   	   renderer.setBackground(lightBlueColor);
			  	   	   renderer.setHorizontalAlignment(SwingConstants.CENTER);
			  	   	   column.setCellRenderer(renderer); break;

		  	   case 5: column.setPreferredWidth(wide + thin);
			  	   	   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			  	   	   renderer.setToolTipText("TO DATE::" + assignToolTip("ditodate") + "::" + assignToolTip("diotodate"));
			  	   	   renderer.setBackground(lightGreenColor);
			  	   	   renderer.setHorizontalAlignment(SwingConstants.CENTER);
			  	   	   column.setCellRenderer(renderer); break;

		  	   case 6: column.setPreferredWidth(small + thin);
			  	   	   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			  	   	   renderer.setToolTipText("In School(I)/Out of School(O) Suspensions Flag");
			  	   	   renderer.setBackground(lightBlueColor);
		  	   		   column.setCellRenderer(renderer); break;

		  	   case 7: column.setPreferredWidth(thin + thin);
			  	   	   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			  	   	   renderer.setToolTipText("SIS ACTION CODE" + assignToolTip("disisaction"));
			  	   	   renderer.setBackground(lightBlueColor);
			  	   	   renderer.setHorizontalAlignment(SwingConstants.CENTER);
		  	   		   column.setCellRenderer(renderer); break;

		  	   case 8: column.setPreferredWidth(thin);
			  	   	   column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			  	   	   renderer.setToolTipText("Expulsion Flag (E/Y Expelled)");
			  	   	   renderer.setBackground(lightBlueColor);
			  	   	   column.setCellRenderer(renderer); break;

		  	   // Columns past the nine report columns get a thin width and a placeholder tip.
		  	   default: column.setPreferredWidth(thin);
				   	    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
				   	    renderer.setToolTipText("UNDECIDED");
				   	    renderer.setBackground(lightGreenColor);
		  	   	   	    column.setCellRenderer(renderer); break;
		  }//End Switch.
	  }//For.
    }

	public void loadCourseStateTable()
	{
		// Empties coursestate before the file is read, so a missing or unreadable file leaves the
		// table empty, since the outer catch takes every exception silently.
		String DeleteS = "DELETE FROM coursestate";
		Execute(DeleteS);

		// The path is relative to the working directory of the running program.
		String FileName = "txt//CourseState.txt";
		String text = "";

		try
		{
			FileReader inFile = new FileReader(new File(FileName));
			LineNumberReader inStream = new LineNumberReader(inFile);

			//Reads lines until one is too short to hold a record.
			do
			{
				// At end of file readLine returns null and trim throws, which the outer catch
				// takes, ending the load.
				try { text = inStream.readLine().trim(); }
				catch(NumberFormatException nfe) {}

				// The first character of each trimmed line is dropped before the fixed-width
				// parse.
				if(text.length() > 1) InsertCourseState(text.substring(1, text.length()));
			}while(text.length() > 1);

			inStream.close();
			inFile.close();
		}
		catch(Exception ioe) {}
	}//End loadCourseStateTable.

	/**
	 * Cuts one fixed-width record into the coursestate columns. Offsets 0-8, 8-12, 12-18 and 18-19
	 * give file, year, code and area. The rest, once trimmed, gives a 60-character state course
	 * name, a 20-character local name and a 3-character max load.
	 */
	private void InsertCourseState(String temp)
	{
		System.out.println("Entered InsertCourseState: " + temp);
		String InsertS = "";

		try
		{
			InsertS = "INSERT INTO coursestate (cofile, coyear, cocode, coacadarea,  cocorstate, cocorlocal, comaxload, coteacert, codblcert, cocat, covoed, cocoop,  coinstminpk3, coinstmin46, coinstmin78, coexc68, cociparea,cochar0,cochar1) VALUES('"
					+ sqlText(temp.substring(0, 8)) + "', '" + sqlText(temp.substring(8, 12)) + "', '" + sqlText(temp.substring(12, 18))
					+ "', '" + sqlText(temp.substring(18, 19)) + "', '";

			String temp2 = temp.substring(19, temp.length()).trim();
			String statecourse = temp2.substring(0, 60).trim();
			InsertS = InsertS + sqlText(statecourse) + "', '";
			statecourse = temp2.substring(60, 80).trim();
			InsertS = InsertS + sqlText(statecourse) + "', '";
			InsertS = InsertS + sqlText(temp2.substring(80, 83)) + "', '";
			// From here on temp2 starts at the certification block, so the offsets below count
			// from its start.
			temp2 = temp2.substring(83, temp2.length());

			String area = "";
			String certmatch = "";
			char chars = ' ';
			char lastchars = ' ';
			int stop = 0;

			//Certification areas come in groups of three digits plus a match flag.
			for(int i = 0; i < 80; i++)
			{
				chars = temp2.charAt(i);

				// A character that is neither a digit nor a space ends the scan early.
				if(!Character.isDigit(chars) && chars != ' ')
				{
					stop = 80;
					i = 80;
				}
				else if(i > stop || Character.isDigit(chars))
				{
					area = area + temp2.substring(i, i + 3) + " ";
					certmatch = certmatch + "  " + temp2.substring(i + 3, i + 4) + " ";
					i += 3;
				}

				lastchars = chars;
			}//For.

			// The remaining fields always start at offset 80, wherever the scan stopped.
			stop = 80;
			InsertS = InsertS + sqlText(area.trim()) + "', '" + sqlText(certmatch.trim());
			// Offsets 80-84, 84-85, 85-86, 86-89, 89-92, 92-95 and 95-96 fill cocat through
			// coexc68, and everything after 96 goes to cociparea.
			InsertS = InsertS + "', '" + sqlText(temp2.substring(stop, stop + 4)) + "', '"
					+ sqlText(temp2.substring(stop + 4, stop + 5)) + "', '" + sqlText(temp2.substring(stop + 5, stop + 6))
					+ "', '" + sqlText(temp2.substring(stop + 6, stop + 9)) + "', '"
					+ sqlText(temp2.substring(stop + 9, stop + 12)) + "', '" + sqlText(temp2.substring(stop + 12, stop + 15))
					+ "', '" + sqlText(temp2.substring(stop + 15, stop + 16));
			InsertS = InsertS + "', '" + sqlText(temp2.substring(stop + 16, temp2.length()).trim()) + "'"
					+ ",'dsuspCount',current_date)";

			System.out.println("FINISH: " + InsertS);
			Execute(InsertS);
		}
		catch(ArrayIndexOutOfBoundsException aioobe) { System.out.println("Array Error:: " + InsertS); }
		catch(StringIndexOutOfBoundsException aioobe) { System.out.println("String Error:: " + InsertS); }
		catch(NullPointerException npe) { System.out.println("Null Error:: " + InsertS); }
	}//End InsertCourseState.

	//Doubles single quotes so the value stays inside its SQL string literal.
	private String sqlText(String value)
	{
		// Every value placed in the insert text goes through here; a null value would throw.
		return value.replace("'", "''");
	}

	/**
	 * Builds "desc1 desc2 - element" from the first datatab row for the name given. For example,
	 * desc1 "Student", desc2 "ID" and element "stsidno" give "Student ID - stsidno".
	 */
	public String assignToolTip(String dtVarName)
	{
		String tt = "";
		String dtQuery = null;

		dtQuery = "select element,desc1,desc2 from datatab where element = '" + dtVarName + "' limit 1";

		try
		{
			ResultSet dtrs = dlink.executeQuery(dtQuery, false);
			dtrs.first();
		    // getRow is 0 when first() found no row, and then the empty string is returned.
		    int rows = dtrs.getRow();
			if(rows == 0) return tt;

			if(dtrs.getString("desc1") != null) tt = dtrs.getString("desc1").trim();
			if(dtrs.getString("desc2") != null) tt = tt + " " + dtrs.getString("desc2").trim();
			if(dtrs.getString("element") != null) tt = tt + " - " + dtrs.getString("element").trim();
		}
		catch(SQLException e)
		{
			// A SQL error shows a message box and returns whatever text was built so far.
			String message = "SQL Error: " + e;
			JOptionPane.showMessageDialog(null, message,
	                            "Error",
	                            JOptionPane.ERROR_MESSAGE);
		}//End of the catch.

        return tt;
	}//End of assignToolTip.

	private void undoDup()
	{
		int max = stateTable.getRowCount();
		String recnum = "";

		// Sends one DELETE per table row, keyed on the trimmed text of that row's first view
		// column, then shows one confirmation.
		for(int j = 0; j < max; j++)
		{
			recnum = stateTable.getValueAt(j, 0).toString().trim();
			String delete = "DELETE FROM schedprd WHERE recnum = '" + recnum + "'";
			Execute(delete);
			System.out.println(delete);
		}

		JOptionPane.showMessageDialog(this, "All of the above duplicate records have been removed.", 
                                      "Duplicate Schedule Checker", JOptionPane.INFORMATION_MESSAGE);
	}

	private void Update(String UpdateS)
    {
   	 try{ dlink.executeUpdate(UpdateS, false); }  //End Try.
   	     catch(SQLException e)
   	     {
   	    	SQLException ex = e;

   	    	// Walks the chained SQLExceptions so every linked message is printed; the failure
   	    	// never reaches the caller.
   	    	while (ex != null)
   	    	{
   	    		String message3 = "SQL Exception: (Update 4527) " + ex.getMessage ();
   	    		ex = ex.getNextException ();
   	    		System.out.println(message3);
   	    	}//While.
   	     }//End Catch.
    }//fnUpdate.

   	private String getValue(String Field)
    {
         String temp = "";

          // A null column value makes trim throw, so null, a missing column and a closed result
          // set all give "".
          try{ temp = CentralQuery.getString(Field).trim(); }
          catch(NullPointerException npe) {}
          catch(SQLException sqle) {}

          return temp;
    }//getValue.

   	private void Execute(String Exe)
    {
   		try{dlink.execute(Exe, false); }
   	    catch(SQLException e)
   	    {
   	    	SQLException ex = e;

   	    	while (ex != null)
   	    	{
   	    		String message3 = "SQL Exception: " + ex.getMessage ();
   	    		ex = ex.getNextException ();
   	    		System.out.println(message3);
   	    	}//While.
   	    }//End Catch.
    }//Execute.

   	/**
   	 * Counts, as a string, the days from the start field up to but not including the end date for
   	 * which checkDay returns 0. It returns "00" when the start text has 7 characters or fewer.
   	 */
   	private String CountDays(JTextField startField, JTextField endField)
   	{
   		SysFile sysData = new SysFile(master);

	    String curDateStr = startField.getText().trim();
	    int nextyear = 0;
	    int setMonth = 0;
	    int setDay = 0;
	    int setYear = 0;
	    int Last = 0;
	    String year = "";

	    if(curDateStr.length() > 7)
	    {
		   // Expects a year at 0-4, a month at 5-7 and a day at 8-10, as in a yyyy-mm-dd layout.
		   setYear = Integer.parseInt(curDateStr.substring(0, 4));
		   nextyear = Integer.parseInt(curDateStr.substring(2, 4));
		   setMonth = Integer.parseInt(curDateStr.substring(5, 7));
	       setDay = Integer.parseInt(curDateStr.substring(8, 10));
	       year = curDateStr.substring(8, 10);

	       if(nextyear < 9)
	       {
	    	   year = year + "0" + new Integer(nextyear + 1).toString();
	       }
	       else year = year + new Integer(nextyear + 1).toString();

	       if(year.length() < 1) year = sysData.getSchoolYear();

	       Last = GetLastDayOfMonth(setMonth, setYear);
	       Date startDate = new Date(curDateStr); //start date
	       String endDateStr = endField.getText().trim();
	       Date endDate = new Date(endDateStr); //end date
	       int dayCount = 0;
	       String schoolDistrictS = "";
	       String schoolNumberS = "";

	       try
	       {
	    	   // These locals hide the fields of the same names; they come from SysFile and fall
	    	   // back to empty strings.
	    	   schoolNumberS = sysData.getSchoolNumber();
	    	   schoolDistrictS = sysData.getDistrictNumber();
	       }
	       catch(NullPointerException npe) {}

		      // Each pass subtracts one for a non-instructional day and adds one when stepping
		      // forward. For example, Monday to Thursday with Tuesday off gives Monday +1, Tuesday
		      // 0 and Wednesday +1, so "2".
		      while (startDate.before(endDate)) //loop each month/day until the end
		      {
			  	 if(getInst1.checkDay(startDate, schoolNumberS.trim(), schoolDistrictS.trim(), year) != 0)
			  	 {
			  		 dayCount = dayCount - 1;
			  	 }//If Holiday.

				 if(startDate.before(endDate))
				 {
			        setDay += 1;

				    if(setDay == Last)
				    { setDay = 1;
				      setMonth += 1;
				      Last = GetLastDayOfMonth (setMonth, setYear);
				    }

				    // Month 13 wraps to January of the next year and refreshes the month length.
				    if (setMonth == 13)
				    {
				        setMonth = 1;
				        setYear += 1;
				        Last = GetLastDayOfMonth(setMonth, setYear);
				        year = new Integer(setYear).toString();
				    }
				    // The next date is rebuilt as m/d/yyyy text and parsed again with the
				    // Date(String) constructor.
				    String dater = setMonth + "/" + setDay + "/" + setYear; //Make Date
				    startDate = new Date(dater); //Make Date
				    dayCount += 1;
				 }
		      }//While date<endDate.

		      return new Integer(dayCount).toString();
	    }//If date entered.

	    return "00";
   	}//End Of CountDays.

   	public int GetLastDayOfMonth (int myMonth, int myYear2001)
   	{
   	    int myYear = myYear2001;
   	    int returnlastDay = 28;

   	    // 01 to 07 are octal literals equal to 1 to 7. A month outside 1-12 keeps the default of
   	    // 28.
   	    switch (myMonth)
   	    {
   	    	case 01 : returnlastDay = 31; break;
   	       	case 02 : returnlastDay = 28; break;
   	       	case 03 : returnlastDay = 31; break;
   	       	case 04 : returnlastDay = 30; break;
   	       	case 05 : returnlastDay = 31; break;
   	       	case 06 : returnlastDay = 30; break;
   	       	case 07 : returnlastDay = 31; break;
   	       	case 8 : returnlastDay = 31; break;
   	       	case 9 : returnlastDay = 30; break;
   	       	case 10 : returnlastDay = 31; break;
   	       	case 11 : returnlastDay = 30; break;
   	       	case 12 : returnlastDay = 31; break;
   	    }//ENDSWITCH.

   	    // Only divisibility by four is tested, so (2, 2024) gives 29 and (2, 2023) gives 28.
   	    if( (myYear % 4 == 0) && (myMonth == 2 ) )
   	    {
   	    	returnlastDay = 29;
   	    } //endif

   	    return returnlastDay;
   	}//End Get Last Day.

	private void Query(String Query)
    {
         try
	     {
	    	 // On failure CentralQuery keeps its earlier result set and the messages are only
	    	 // printed.
	    	 CentralQuery = dlink.executeQuery(Query, false);
	     }//End Try.
	     catch(SQLException e)
	     {
	    	 SQLException ex = e;

	    	 while (ex != null)
	    	 {
	    		 String message3 = "SQL Exception : " + ex.getMessage ();
	    		 ex = ex.getNextException ();
	    		 System.out.println(message3);
	    	 }//While.
	     }//End Catch.

    }//Query.

	void Query2(String Query)
    {
         try
	     {
	    	 // Same pattern as Query, but the result goes to StudentQuery.
	    	 StudentQuery = dlink.executeQuery(Query, false);
	     }//End Try.
	     catch(SQLException e)
	     {
	    	 SQLException ex = e;

	    	 while (ex != null)
	    	 {
	    		 String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage ();
	    		 ex = ex.getNextException ();
	    		 System.out.println(message3);
	    	 }//While.
	     }//End Catch.

    }//Query2.

   //createTableHeaders::Method.
   //Used To Create The Table Headings For This Query.
   public void createTableHeaders(String HeadersArrayS)
   {
 	  headers = new Vector(1, 1);

 	  // Splits on commas and trims each name, so "STUDENT NAME, SIDNO" gives two headers and a
 	  // blank entry becomes "".
 	  StringTokenizer str = new StringTokenizer(HeadersArrayS, ",");
 	  int len = str.countTokens();
 	  for(int ii = 0; ii < len; ++ii)
 	  {
 		 String s = str.nextToken();

 		 if(MiscFunctions.isEmptyOrNull(s)) s = "";
 		 else s = s.trim();

 		 headers.addElement(s);
 	  }//For.
   }//End createTableHeader.

   private void scrollRowToTop(JTable finalAtTable, int row)
    {
   		// Scrolls to 17 rows past the target, or to the last row if the table is shorter, and then
   		// back to the target. Coming back up puts the target row at the top of the roughly 17-row,
   		// 300-pixel view.
   		int r = row;
    	int maxRow = finalAtTable.getRowCount();

 	 	// With 40 rows and row 0 this scrolls to 17 and then 0; with 10 rows it scrolls to 9 and
 	 	// then 0. An empty table gives -1, and the catches below absorb any failure.
 	 	if(row + 17 > maxRow)
 	 	{
 	 		r = maxRow - 1;
 	 	}
 	 	else
 	 	{
 	 		r = row + 17;
 	 	}//End Else.

      try { makeRowVisible(finalAtTable, r); } catch(Exception exc) {System.out.println("Scroll Row To Top: make row visible 1");}
      try { makeRowVisible(finalAtTable, row); } catch(Exception exc) {System.out.println("Scroll Row To Top: make row visible 2");}
    }//ScrollRowToTop.

   private void makeRowVisible(JTable table, int row)
   {
	  // Uses the column index from sorter.getSortColNum(), so horizontal scrolling also brings
	  // that column into view.
	  int elementSort = sorter.getSortColNum();
      Rectangle cellRect = table.getCellRect(row, elementSort, true);
      if(cellRect != null) table.scrollRectToVisible(cellRect); 	      
   }//makeRowVisible.

   /**
    * Returns the version string that showStates appends to the dialog title.
    */
   public String Version()
   { return sVersion; }

}//End Class.
