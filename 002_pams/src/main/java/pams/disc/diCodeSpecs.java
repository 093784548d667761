/*
 * Builds and shows a discipline-referral listing for one school, district and year. showStates
 * assembles a SELECT joining discipline to stu0001 where up to four code columns equal a search
 * code, then walks CentralQuery through getValue and turns each distinct student/referral pair
 * into a 13-cell row. showDialog puts those rows in a non-modal dialog whose JTable, built by
 * SetTable over defTableModel wrapped in a TableSorter, opens a discPopUp on a single click and
 * feeds printTable. SetTable and setColumns must run before printTable, because they create
 * stateTable, headers and the per-column print widths. Other helpers load a fixed-width
 * course-state text file into coursestate, count days between two dates, and run statements
 * through DataLink while logging any failure.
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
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
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetInstructionalDay;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.PrintPrep2;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.scKeyboard;

/**
 * The constructor never makes the frame visible; it serves as the owner of the result dialog and
 * is disposed with that dialog when CANCEL/CLOSE is pressed.
 */
public class diCodeSpecs extends JFrame {
// Data Link
private DataLink dlink = null;
//TIMER
private Timer timer = null;
private int ONE_SECOND = 700;
/**
 * Coordinates that TimerListener passes to showWindow(int,int) on every tick.
 */
private int UnivX = 0;
private int UnivY = 0;
/**
 * Undecorated window built by showWindow() that holds thisValue and displays the text of one table
 * cell.
 */
private Window awin = null;

// queries
private ResultSet CentralQuery = null;
/**
 * Filled by Query2 and kept apart from CentralQuery, so a second query does not replace the result
 * set that getValue reads.
 */
private ResultSet StudentQuery = null;
private Statement stmt = null;

private Master master = null;

private String univLast = "";
private String univFirst = "";
private String univMiddle = "";
private String myYearS = "";
private GetInstructionalDay getInst1 = new GetInstructionalDay();

private JDialog selectDialog = null;

/**
 * Column titles parsed by createTableHeaders; their count fixes the number of model columns and
 * the number of header cells printTable writes.
 */
private Vector headers = null;
private defTableModel model = null;
private TableSorter sorter = null;
private JTable stateTable = null;

private JScrollPane TableScroll = null;

private JCheckBox changeBox = null;

private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

private Color lightBlueColor = new Color (204,255,255);
public Color panelbg = new Color(102,153,153);
private Color yellowColor = new Color(250,251,206);
private Color lightGreenColor = new Color(204,255,204);


/**
 * Model row and column of the last cell shown by showWindow, used to detect that the pointer is
 * still over the same cell.
 */
private int lastRow = -1;
private int lastCol = -1;
private String lastTitle = "";
private boolean OrderBy = false;
/**
 * The first out-of-table call only clears this flag; later out-of-table calls hide the value
 * window.
 */
private boolean doShow = true;
public String CourseValue = "";
public String CodeValue = "";
public String StateCourseValue = "";

private PAMSLabel thisValue = new PAMSLabel ("", 14,"", false, false,Color.red, Color.blue);
/**
 * Offsets subtracted from the incoming coordinates before the cell lookup in showWindow; both
 * start at 0.
 */
private int mouseVert = 0;
private int mouseHorz = 0;
/**
 * Counts consecutive showWindow calls on the same cell; at 5 the window is hidden and the count
 * restarts.
 */
private int repeatShow = 0;
/**
 * Print widths in characters, stored as strings, one per column in column-index order; setColumns
 * fills it and printTable parses it.
 */
private Vector widths = new Vector(1,1);
/**
 * recnum of every referral row kept by showStates, in query order, which can differ from the
 * table's sorted order.
 */
private Vector records = new Vector(1,1);
/**
 * Each element is a two-item Vector of a student id and a day total, as strings.
 */
private Vector susCountVector = new Vector(1,1);
private int CodeCount = 0;
private int ShowCount = 0;
private String UniversalYear = "";
private String DateRange = "";

	/**
	 * All the work happens here. It stores the date range, code count and year, opens the
	 * DataLink, then runs showStates, which opens the dialog only when the query returns at least
	 * one referral; otherwise nothing appears.
	 */
	public diCodeSpecs(Master m, String schoolNumberS, String districtNumberS, String year, String pamiTitle, String headers, String searchCode, String code1, String code2, String code3, String code4, int count, int showing, String restrict, String range ) {
		super();
		DateRange = range;
		this.master = m;
		CodeCount = count;
		ShowCount = showing;
		UniversalYear = year;
		dlink = new DataLink (master);
		
		showStates (schoolNumberS, districtNumberS, pamiTitle, headers, searchCode, code1, code2, code3, code4, restrict);

	}

	private void showStates(String schoolNumberS, String districtNumberS, String pamiTitle, String headers, String searchCode, String code1, String code2, String code3, String code4, String restrict) {
		System.out.println (restrict);
		// Selects every referral for the school and district joined to its student row for
		// UniversalYear, keeping only students with a null stlcode and stold other than 'Y'. code1
		// to code4 are inserted as column names, so each must name a real column of the joined
		// tables.
		String SelectS = "SELECT stu0001.recnum, direfno, " + code1 +", "+ code2 +", "+ code3 +", "+ code4 +", " + "" +
		"difromdate, ditodate, diofromdate, diotodate, didays, " + " diissoss, disisaction, diexpel, stlname, stfname, stmidname, stsidno, stgrade "  +
		" FROM discipline, stu0001 " +
		" WHERE disidno = stsidno and dischool = '" +
		schoolNumberS + "' and  didistrict = '" + districtNumberS + "' AND stu0001.styear = '" + UniversalYear + "' AND stu0001.stlcode is null AND stu0001.stold <> 'Y' ";

		// Opens a bracketed OR group, and each later piece closes the previous quote before adding
		// one more column test. With CodeCount 2 and search code X, the text becomes (c1 = 'X' OR
		// c2 = 'X') followed by restrict. restrict is appended as given, so it must be empty or
		// begin with its own AND.
		SelectS += " and ("+code1+" = '"+searchCode;
		if(CodeCount > 1) {
			SelectS += "' OR "+code2+" = '"+searchCode;}
			if(CodeCount > 2) {
			SelectS += "' OR "+code3+" = '"+searchCode;}
			if(CodeCount > 3) {
			SelectS += "' OR "+code4+" = '"+searchCode;}
		SelectS += "') "+restrict+" ORDER BY stlname, stfname, stsidno";

		// On an SQL error, Query only logs and leaves CentralQuery as it was. If it is still null,
		// the first() call and the loop below throw NullPointerExceptions, which are swallowed,
		// and no rows are built.
		Query (SelectS);
		System.out.println (SelectS);
		try {
			// Positions the cursor on the first row so that the do-while reads it before calling
			// next(). On an empty result, getValue returns "" for both keys, which equals the
			// initial last values, so no row is added.
			try {CentralQuery.first();}
			catch (SQLException sqle){}
		} catch (NullPointerException npe){}

		Vector tableV = new Vector(1,1);
		Vector rowV = new Vector (1,1);
		// Both are reset here, so each showStates call starts its records and counts fresh.
		susCountVector = new Vector(1,1);
		records = new Vector (1,1);

		int stuCount = 0;
		String sidno = "";
		String lastsidno = "";
		String refno = "";
		String lastrefno = "";
		String dayCount = "";
		String sisact = "";
		String outin = "";
		String expel = "";

		try {
			int daycount = 0;
			do {
				sidno = getValue ("stsidno");
				refno = getValue ("direfno");

				// Rows come ordered by last name, first name and student id. A row is kept only
				// when the student id or referral number differs from the previous row, so
				// repeated join rows for the same referral collapse into one table row.
				if(!sidno.equals(lastsidno) || !refno.equals(lastrefno)) {
					if(!sidno.equals(lastsidno)) {
						// Counts changes of student id. The count is correct only because the
						// ORDER BY puts all of one student's rows next to each other.
						stuCount++;
					}
					lastsidno = sidno;
					lastrefno = refno;
					records.addElement(getValue("recnum"));
					dayCount = getValue("didays");
					sisact = getValue("disisaction");
					outin = getValue("diissoss");
					expel = getValue("diexpel");

					if(sidno.equals(lastsidno)) {
						try {
							// An empty or non-numeric didays raises NumberFormatException, which
							// is ignored and leaves daycount unchanged.
							daycount = Integer.parseInt(dayCount) + daycount;
						}
						catch(NumberFormatException nfe) {}
					}
					else {
						Vector tempV = new Vector (1,1);
						tempV.addElement(lastsidno);
						tempV.addElement (new Integer(daycount).toString());
						susCountVector.addElement(tempV);
						daycount = 1;
					}
					// Cell order is name ("last, first middle"), student id, grade, referral
					// number, the four code values, two dates, the I/O flag, the action code and
					// the expulsion flag. These 13 cells match setColumns cases 0 to 12.
					rowV.addElement(getValue("stlname")+", "+getValue("stfname")+" "+getValue("stmidname"));
					rowV.addElement(getValue("stsidno"));
					rowV.addElement(getValue("stgrade"));

					rowV.addElement(getValue("direfno"));
					rowV.addElement(getValue(code1));
					rowV.addElement(getValue(code2));
					rowV.addElement(getValue(code3));
					rowV.addElement(getValue(code4));
					// In-school suspensions use the from/to dates, out-of-school ones the o-dates
					if((outin.equals("I"))||(sisact.equals("2"))||(sisact.equals("3"))) {
						rowV.addElement(getValue("difromdate"));
						rowV.addElement(getValue("ditodate"));}
					else if((outin.equals("O"))||(sisact.equals("4"))||(sisact.equals("5"))) {
						rowV.addElement(getValue("diofromdate"));
						rowV.addElement(getValue("diotodate"));}
					else {
						// When neither suspension test matches, both date cells are blank, so
						// every row still has 13 cells.
						rowV.addElement("");
						rowV.addElement("");
					}
					rowV.addElement(outin);
					rowV.addElement(sisact);
					rowV.addElement(expel);
					tableV.addElement(rowV);
					// A fresh Vector is needed because tableV keeps a reference to the one just
					// added.
					rowV = new Vector (1,1);
				}
			} while (CentralQuery.next());
		} catch (NullPointerException npe){}
		catch (SQLException sqle){}

		if (tableV.size() > 0) {
			// The title reports distinct students and kept referrals. For example, 3 students with
			// 5 referrals gives "... Total Students: 3 Refs:5" followed by the version tag.
			showDialog (pamiTitle+"   Total Students: "+stuCount+" Refs:" + tableV.size() + "     " + getVersion(), headers, tableV);
		} //end if
	}


	/**
	 * Returns a single space for "n" or "N" and returns any other value unchanged. A null Field
	 * throws NullPointerException.
	 */
	private String getFormatBool(String Field) {
	  	if (Field.equalsIgnoreCase("n")){
	    	return " ";
	  	}
	  	else{
	  	return Field;}
	 } //end


	/**
	 * Returns a single space only for the exact text "0"; values such as "00" pass through
	 * unchanged.
	 */
	private String getFormatInt(String Field) {
	  	if (Field.equals("0")){
	    	return " ";
	  	}
	  	else{
	  		return Field;}
	 }//end

	/**
	 * Any earlier dialog is disposed first, so only one result dialog exists per frame. The new
	 * dialog is non-modal and owned by this frame.
	 */
	private void showDialog(String thisTitle, String headers, Vector thisLists) {
		if(selectDialog != null) {selectDialog.dispose();}
		lastTitle = thisTitle;
		selectDialog = new JDialog(this, false);
		selectDialog.setTitle(thisTitle);
		Container tempCon = selectDialog.getContentPane();
		tempCon.setBackground(panelbg);
		tempCon.setLayout (new BorderLayout());
		JPanel northPanel = new JPanel (new FlowLayout(FlowLayout.LEFT));
		JPanel centerPanel = new JPanel (new GridLayout(1,1));
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		centerPanel.setBackground (panelbg);
		southPanel.setBackground (panelbg);
		northPanel.setBackground (panelbg);
		// The foreground matches the background, so these labels act as invisible spacers between
		// the buttons.
		JLabel blankLabel = new JLabel("                            ");
		blankLabel.setBackground(panelbg);
		blankLabel.setForeground(panelbg);
		JLabel blankLabel2 = new JLabel("       ");
		blankLabel2.setBackground(panelbg);
		blankLabel2.setForeground(panelbg);
		PAMSButton printB = new PAMSButton ("PRINT DISC.CODE REPORT", "Returns Course");
		PAMSButton cancelB = new PAMSButton ("     CANCEL/CLOSE     ", "Close Utility Dialog");
		southPanel.add(printB);
		southPanel.add (blankLabel);
		southPanel.add (cancelB);
		tempCon.add(southPanel, BorderLayout.SOUTH);
		tempCon.add(northPanel, BorderLayout.NORTH);

		printB.addActionListener(new ActionListener() {
			public void actionPerformed (ActionEvent ae) {
				printTable();

			}
		});
		cancelB.addActionListener(new ActionListener() {
			public void actionPerformed (ActionEvent ae) {
				// Closing disposes both the dialog and its owning frame, which ends this report.
				selectDialog.dispose();
				dispose();
			}
		});
		// SetTable creates TableScroll, which the next line adds, so this order is required.
		// northPanel is passed on to the scKeyboard control.
		SetTable(thisLists, northPanel, headers);
		centerPanel.add(TableScroll);
		tempCon.add(centerPanel, BorderLayout.CENTER);
		selectDialog.setBounds(5, 100, 790, 390);
		selectDialog.show();

	}

	/**
	 * Produces a plain-text report. Each cell is padded or cut to the character width that
	 * setColumns recorded for its column, and every cell is followed by "|".
	 */
	private void printTable() {
		String Header = "";
		String Message = "";
		String temp = "";

		int max = stateTable.getColumnCount();
		int widthSize = widths.size();
		int width[] = new int [widthSize];
		for (int a = 0; a< widthSize; a++) {
			try {
				// An entry that cannot be parsed leaves its width at 0, and CutLineR then prints
				// that column as an empty string.
				width[a]= Integer.parseInt((widths.elementAt(a)).toString());
			} catch (NumberFormatException nfe) {}
		}

		// The title is padded or cut to 50 characters, then followed by the date and a 12-hour
		// time without an AM/PM marker.
		Header = CutLineR("   DISCIPLINE MASTER SPECIFIC REPORT",50)+getLDate()+" "+(getLTime()+"\n");
		for (int b = 0; b <max; b++) {

			// Indexes width by column, so widths needs at least as many entries as the table has
			// columns; setColumns adds one entry per column.
			Header = Header + CutLineR((headers.elementAt(b)).toString(),width[b])+"|";
		}
		Header = Header+"\n";


		int maxRow = stateTable.getRowCount();
		int last = maxRow;
		int rowcount = 0;
		// Pages hold at most 45 rows. With 100 rows, the loop produces three print jobs of 45, 45
		// and 10 rows, and each repeats the header.
		if(maxRow > 45) {
			last = 45;
		}
		// Print in pages of at most 45 rows
		do {
			for(int j = 0; j < last; j++) {
				if (rowcount == maxRow) {break;}
				rowcount++;
				for(int k = 0; k < max; k++) {
					temp = "";
					// Reads by view row index, so the printout follows the table's current sort
					// order. Null cells print as empty.
					try {try { temp = stateTable.getValueAt(rowcount - 1,k).toString().trim();} catch(NullPointerException npe){}} catch (ArrayIndexOutOfBoundsException aioobe){}
					Message = Message + CutLineR(temp, width[k])+"|";
				}
				Message = Message + "\n";
			}
			try {
				String layout = "l";
				// Each page's text, with the header in front, is handed to PrintPrep2 along with
				// the header itself. After the call returns, Message is cleared so the next page
				// holds only its own rows. Exceptions are written to the console only.
				PrintPrep2 printPreps = new PrintPrep2 (Header+Message,54,Header, layout, 10,  false);
				Message = "";
				printPreps.dispose();
				printPreps = null;
			} catch(Exception se) {
				String message3 = "An Error Occurred While Trying to Print: " + se.getMessage();
				System.out.println(message3);
			}
		} while (rowcount < maxRow);
	}

	/**
	 * Formats the current time as " hh:mm " in 12-hour form, so 14:05 becomes " 02:05 ".
	 */
	private String getLTime(){
		String reptime = null;
		SimpleDateFormat TIMEform = new SimpleDateFormat();
		String TIMEformat = " hh:mm ";
		String currtime = null;
		GregorianCalendar realDate = new GregorianCalendar();
		TIMEform.applyPattern(TIMEformat);
		currtime = TIMEform.format(realDate.getTime());
		realDate = null;
		TIMEform = null;
		return (currtime); 
	}

	/**
	 * Same as getLTime but includes seconds.
	 */
	private String getFTime(){
		String reptime = null;
		SimpleDateFormat TIMEform = new SimpleDateFormat();
		String TIMEformat = " hh:mm:ss ";
		String currtime = null;
		GregorianCalendar realDate = new GregorianCalendar();
		TIMEform.applyPattern(TIMEformat);
		currtime = TIMEform.format(realDate.getTime());
		realDate = null;
		TIMEform = null;
		return (currtime); 
	}

	/**
	 * Current date as MM/dd/yyyy, used in the report heading.
	 */
	private String getLDate(){
	String repdate = null;
	SimpleDateFormat DATEform = new SimpleDateFormat();
	String DATEformat = "MM/dd/yyyy";
	String currdate = null;
	GregorianCalendar realDate = new GregorianCalendar();
	DATEform.applyPattern(DATEformat);
	currdate = DATEform.format(realDate.getTime());
	realDate = null;
	DATEform = null;
	return (currdate);
}

	/**
	 * Trims the value, pads it on the right with spaces, then cuts it to width. (" ab ", 4) gives
	 * "ab  ", ("abcdef", 4) gives "abcd", and null gives "".
	 */
	private String CutLineR(String Field, int width) {
		String value=Field;
		try {
			value = value.trim();
			int i = 0;
			while(value.length() < width){
				value = value+" ";
				i++;
			}
			if (value.length() > width){
				value = value.substring(0,width);
			}
		} catch (NullPointerException npe) {
			value = "";
		}
	return value;
	}

	void SetTable(Vector listVector, JPanel northPanel, String heads) {

	int TableWidth = 0;
	int TableStartLeft = 10;
	int TableStartTop = 10;
	TableWidth = 600;
	int TableHeight = 300;

	try {
		// Headers are parsed only while TableScroll is still null; later calls reuse the existing
		// header list.
		if (TableScroll == null){
			createTableHeaders (heads);
		}
		// The array is sized by header count rather than by row length, so the headers string
		// decides how many columns the model exposes. showStates supplies 13 cells per row.
		Object [][]obj = objArray.fixVector(listVector,listVector.size(), headers.size());
		model = new defTableModel (obj, headers);

	    // Wrap the model in a sorter
		sorter = new TableSorter (model);

		// The JTable views the sorter rather than the model, so row indexes taken from the table
		// are view indexes in sorted order.
		stateTable = new JTable (sorter);
        sorter.addMouseListenerToHeaderInTable(stateTable);

        stateTable.setSelectionBackground(lightBlueColor);
        stateTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		TableScroll = new JScrollPane(stateTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		TableScroll.setBounds (TableStartLeft,TableStartTop,TableWidth,TableHeight);
		stateTable.setPreferredScrollableViewportSize(new Dimension(TableWidth,TableHeight));
		// Auto-resize is off so the pixel widths set in setColumns are kept, and the always-on
		// horizontal scrollbar reaches any columns that do not fit.
		stateTable.setAutoResizeMode(stateTable.AUTO_RESIZE_OFF);
		stateTable.setFont (new Font ("Times", Font.PLAIN,10));

		stateTable.getTableHeader().addMouseListener(new MouseAdapter () {
	        public void mousePressed (MouseEvent me) {
			// Double-clicking a header scrolls back to the first row.
			if(me.getClickCount()>1) {
		    	        scrollRowToTop (stateTable, 0);
			}
	    	}
		});

		stateTable.addMouseListener(new MouseAdapter () {

	    	public void mouseReleased(MouseEvent me) {
			// open the discipline pop-up for the selected student
			if(me.getClickCount()<2) {
				// Every release with a click count below 2 opens a discPopUp. Name, id and grade
				// come from view columns 0 to 2 of the selected row.
				int row = stateTable.getSelectedRow();
				int record = 0;

		    		String name = stateTable.getValueAt(row, 0).toString().trim();
		    		String sidno = stateTable.getValueAt(row, 1).toString().trim();
		    		String grade = stateTable.getValueAt(row, 2).toString().trim();

		    		try {
				new discPopUp(DateRange, name, sidno, UniversalYear, grade, master);
		    		} catch(NumberFormatException nfe) {System.out.println("Number Format");}

			}
	    	}//end of mouseReleased
		});

		} catch (ArrayIndexOutOfBoundsException aioobe) {}

		// Set Columns Custom Widths
		setColumns (stateTable);
		// The initial view is sorted on column 1, the student id, and then scrolled to the first
		// row.
		sorter.sortByColumn(1);
		scrollRowToTop (stateTable, 0);
		new scKeyboard (northPanel, stateTable, sorter);

	}
	private void showWindow() {
		// Creates a window owned by this frame that holds thisValue. Showing it and then hiding it
		// leaves it built but invisible until showWindow(x, y) positions it.
		awin = new Window(this);
		awin.setBackground (yellowColor);
		awin.add (thisValue);
		awin.show();
		awin.setVisible (false);
		}

	private void showWindow(int x, int y) {
		x = x - 5 - mouseHorz;
		y = y - mouseVert;

		// Writes A Value From Table If Coordinates X & Y Are Indeed Inside Table
		TableColumnModel columnModel = stateTable.getColumnModel();
		int viewColumn = columnModel.getColumnIndexAtX(x);
		int selectedColumn = stateTable.convertColumnIndexToModel(viewColumn);

		// Row height is fixed at 17 in setColumns, so dividing the vertical offset by 17 gives the
		// row; y = 40 maps to row 2.
		int selectedRow = (y)/17;

		// While the pointer stays on the same cell, five further calls pass before the window is
		// hidden; the counter then starts again.
		if (selectedRow == lastRow && selectedColumn == lastCol) {
			System.out.println ("repeated spot"+selectedRow+" "+ selectedColumn);
			if (repeatShow == 5) {
				awin.setVisible(false);
				repeatShow = 0;
			}
			else {
				repeatShow++;
			}
			return;
		} //>>end if repeat
		else {
			repeatShow = 0;}
		int maxRow = stateTable.getRowCount();
		int maxCol = stateTable.getColumnCount();

		// Both bounds tests use <=, so the row and column counts themselves pass this test.
		if ((selectedColumn >= 0) && (selectedRow >=0) && (selectedRow <= maxRow) && (selectedColumn <= maxCol)) {
		// Sets Positions
			lastCol = selectedColumn;
			lastRow = selectedRow;

		// Grabs Table Value
		    	String value = stateTable.getValueAt(selectedRow, selectedColumn).toString().trim();

		    	thisValue.setText(value);

		// Sets Window Coordinates
		    	if (value.length()<1) {
				awin.setVisible(false);
				return;
		    	}
			// Roughly 11 pixels per character plus 10. "Smith" gives a 65-pixel-wide window at a
			// fixed screen position of (10, 450).
			int width = (value.length()*11)+10;
		    	awin.setBounds(10,450,width,30);
			awin.setVisible (true);
		}// end main if
		else {
			System.out.println("Out of Table: "+selectedRow+" "+selectedColumn);
			if (!doShow) {
				awin.setVisible(false);
			}
			else {
				doShow = false;
			}
		}
	} // end showWindow

	/**
	 * Sets row height 17 and row-only selection. For each column by index, it sets a pixel width,
	 * a read-only editor, and a renderer with tooltip and background colour, and it appends that
	 * column's print width to widths. Each assignToolTip call runs one datatab query, so building
	 * the columns issues several queries.
	 */
	public void setColumns (JTable tempTable) {
		TableColumn column = null;
		tempTable.setRowHeight			(17);
		JTextField UneditableTextField = new JTextField();
		UneditableTextField.setEditable 	(false);
		tempTable.setCellSelectionEnabled 	(false);
		tempTable.setRowSelectionAllowed(true);

		int lastSize = tempTable.getColumnCount();
		int thin = 30;
		int small = 43;
		int normal = 60;
		int wide = 65;
		int extrawide = 120;
		widths = new Vector (1,1);
		for (int i = 0; i < lastSize; i++) {
			column = tempTable.getColumnModel().getColumn(i);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			switch (i) {
				// Name column: 185 pixels on screen and 25 characters in print.
				case 0: column.setPreferredWidth(extrawide+wide);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText	("Student Full Name::stlname, stfname stmidname");
					renderer.setBackground (yellowColor);
					widths.addElement("25");
					column.setCellRenderer(renderer);
				break;
				case 1: column.setPreferredWidth(small+thin);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText	("SIDNO"+(assignToolTip("stsidno")));
					renderer.setBackground (yellowColor);
					widths.addElement("9");
					column.setCellRenderer(renderer);
				break;
				case 2: column.setPreferredWidth(small);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText	("GRADE"+(assignToolTip("stgrade")));
					renderer.setBackground (yellowColor);
					widths.addElement("3");
					column.setCellRenderer(renderer);
				break;
				case 3: column.setPreferredWidth(thin);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText	("Referral Number"+(assignToolTip("direfno")));
					renderer.setBackground (lightGreenColor);
					widths.addElement("5");
					column.setCellRenderer(renderer);
				break;
				// The four code columns share one setting: 30 pixels and 3 print characters.
				case 4:
				case 5:
				case 6:
				case 7: column.setPreferredWidth(thin);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText	("CURRENT CODE");
					renderer.setBackground (lightBlueColor);
					widths.addElement("3");
					column.setCellRenderer(renderer);
				break;
				//From Date
				case 8: column.setPreferredWidth(extrawide);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText	("FROM DATE::" +(assignToolTip("difromdate"))+"::"+ (assignToolTip("diofromdate")));
					renderer.setBackground (lightGreenColor);
					widths.addElement("10");
					column.setCellRenderer(renderer);
				break;
				//To Date
				case 9: column.setPreferredWidth(extrawide);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText	("TO DATE::" +(assignToolTip("ditodate"))+"::"+ (assignToolTip("diotodate")));
					renderer.setBackground (lightGreenColor);
					widths.addElement("10");
					column.setCellRenderer(renderer);
				break;
				case 10: column.setPreferredWidth(small);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText	("In School(I)/Out of School(O) Suspensions Flag");
					renderer.setBackground (lightBlueColor);
					widths.addElement("2");
					column.setCellRenderer(renderer);
				break;
				case 11: column.setPreferredWidth(thin);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText	("SIS ACTION CODE"+(assignToolTip("disisaction")));
					renderer.setBackground (lightBlueColor);
					widths.addElement("3");
					column.setCellRenderer(renderer);
				break;
				case 12: column.setPreferredWidth(thin);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					renderer.setToolTipText	("Expulsion Flag (E/Y Expelled)");
					renderer.setBackground (lightBlueColor);
					widths.addElement("2");
					column.setCellRenderer(renderer);
				break;

				// Columns beyond index 12 get a thin width and a 2-character print width, so
				// widths still holds one entry per column.
				default: column.setPreferredWidth(thin);
					column.setCellEditor(new DefaultCellEditor(UneditableTextField));
					widths.addElement("2");
					renderer.setToolTipText	("UNDECIDED");
					renderer.setBackground (lightGreenColor);
					column.setCellRenderer(renderer);
				break;
				}//end switch
		} //end for
	}

	public void loadCourseStateTable() {
		
		// Clear Old State Table - read in new state table
			
		String DeleteS = "DELETE FROM coursestate";
		
		// Relative path, resolved against the program's working directory.
		String FileName = "txt//CourseState.txt";
		String text = "";
		
		try {
			FileReader inFile = new FileReader(new File(FileName));
			LineNumberReader inStream = new LineNumberReader(inFile);
			// The table is cleared only after the file has been opened, so a missing file leaves
			// the existing coursestate rows in place.
			Execute (DeleteS);
			do {
				try {
				text = (inStream.readLine()).trim();}
				catch (NumberFormatException nfe){}
				// The first character of each line is dropped before parsing. Reading stops at the
				// first line that is one character or shorter after trimming. At end of file,
				// readLine returns null, and the resulting NullPointerException ends the method
				// through the silent Exception catch.
				if (text.length() >1) {
					InsertCourseState (text.substring(1, text.length()));
				}
			} while (text.length() > 1);
			inStream.close();
			inFile.close();
			
		} catch (IOException ioe) {
			JOptionPane.showMessageDialog(this, "Unable to read " + FileName + ": " + ioe.getMessage(), "Course State", JOptionPane.ERROR_MESSAGE);
		} catch (Exception ioe) {
		 }
	 }
		
		
		
		
	private void InsertCourseState(String temp) {
			System.out.println ("Entered InsertCourseState: "+temp);
						
			String InsertS = "";
			try {
			try {
			try {
	  // The fixed positions in the line are cofile 0-8, coyear 8-12, cocode 12-18 and coacadarea
	  // 18-19. The rest of the line is trimmed into temp2, where the two course names and
	  // comaxload follow.
	  InsertS = 	"INSERT INTO coursestate ("+
				"cofile, coyear, cocode, coacadarea,  cocorstate, cocorlocal, comaxload, coteacert, codblcert, "+
				"cocat, covoed, cocoop,  coinstminpk3, coinstmin46, coinstmin78, coexc68, cociparea,cochar0,cochar1) "+
				"VALUES('"+temp.substring(0,8)+"', '"+ temp.substring(8,12)+"', '"+ 
				temp.substring(12, 18)+"', '"+ temp.substring(18,19)+"', '";
				String temp2 = temp.substring(19, temp.length()).trim();
				String statecourse = temp2.substring(0,60).trim();
  // Only the two names and the final field pass through sqlText; the other slices are inserted
  // exactly as cut.
  InsertS += sqlText(statecourse)+"', '";
				statecourse = temp2.substring(60,80).trim();
			   	InsertS+=sqlText(statecourse)+"', '";
		      		InsertS += temp2.substring(80,83)+"', '";
			temp2 = temp2.substring(83, temp2.length());
			
				String area = "";
			String certmatch = "";
			char chars = ' ';
	  		char lastchars = ' '; int stop = 0;
		 // Scans the first 80 characters of temp2 in 4-character groups, each made of a
		 // 3-character area and a 1-character cert. A character that is neither a digit nor a
		 // space ends the scan. For "12345678" followed by spaces, the result is area "123 567"
		 // and cert "4   8" once both are trimmed.
		 for (int i =0; i<80; i++) {
				chars = temp2.charAt(i);
				if(!Character.isDigit(chars) && (chars!=' ')) {
					stop = 80;
					i=80;	}
				
				else if ((i>stop)|| Character.isDigit(chars)) {
					
				//SET AREA VALUE
				area+=(temp2.substring(i, (i+3))+" ");
				
				//SET CERT VALUE
				certmatch+=("  "+(temp2.substring((i+3), (i+4)))+" ");
				
				//Increment the counter
				i = (i+3); 
				}
				
				lastchars = chars;
				}//end for
				// The fixed fields always start at offset 80, wherever the scan stopped.
				stop = 80;

				//SET CURRENT TEST VALUES 
				InsertS+= (area.trim()+"', '"+certmatch.trim()); 
				// Slices 80-84, 84-85, 85-86, 86-89, 89-92, 92-95 and 95-96 fill cocat through
				// coexc68 in order. The remainder becomes cociparea, and cochar0 and cochar1
				// receive 'dcodespecs' and current_date.
				InsertS+= ("', '"+temp2.substring(stop, (stop+4))+"', '"+temp2.substring((stop+4), stop+5)+"', "+
						   "'"+temp2.substring((stop+5), stop+6)+"', '"+temp2.substring((stop+6), stop+9)+"', '"+
						   temp2.substring((stop+9), stop+12)+"', '"+ temp2.substring((stop+12),stop+15)+"', '"+
						   temp2.substring(stop+15, stop+16)); 
				
				InsertS+= ("', '"+sqlText(temp2.substring(stop+16, (temp2.length())).trim())+"','dcodespecs',current_date)");

				System.out.println ("FINISH: "+InsertS);
				Execute (InsertS);
			}
			catch(ArrayIndexOutOfBoundsException aioobe) {
				// A line too short for any slice raises an index exception. That exception is
				// logged with the partial statement, and the line is skipped without an insert.
				System.out.println ("Array Error:: "+InsertS);}}
			catch(StringIndexOutOfBoundsException aioobe) {
			System.out.println ("String Error:: "+InsertS);}}
			catch (NullPointerException npe) {
			System.out.println ("Null Error:: "+InsertS);}
 }//end set

	/**
	 * Doubles single quotes so the text fits inside a quoted SQL literal; O'Neil becomes O''Neil.
	 * A null value throws NullPointerException.
	 */
	private String sqlText(String value) {
		return value.replace("'", "''");
	}

	/**
	 * Builds "desc1 desc2 - element" from the first matching datatab row, trimming each part and
	 * skipping null parts. For example, desc1 "Grade", a null desc2 and element "stgrade" give
	 * "Grade - stgrade". When there is no row, getRow() is 0 and an empty string is returned.
	 */
	public String assignToolTip(String dtVarName ) {
		String tt = "";
		String dtQuery = null;
		dtQuery = "select element,desc1,desc2 from datatab where element = '" + dtVarName + "' limit 1";
		try {
			ResultSet dtrs = dlink.executeQuery(dtQuery, false);
			dtrs.first();
			int rows = dtrs.getRow();
			if (rows == 0 ) {
				return (tt);
			}
			if(dtrs.getString("desc1") != null) {
				tt = ((dtrs.getString("desc1")).trim());
			}
			if(dtrs.getString("desc2") != null) {
				tt = tt + " "+((dtrs.getString("desc2")).trim());
			}
			if(dtrs.getString("element") != null) {
				tt = tt + " - "+((dtrs.getString("element")).trim());
			}
			dtrs = null;
		} catch (SQLException e) {
			// An SQL error shows a message box and returns whatever text had been built.
			// setColumns appends that text directly after its own label, with no separator.
			String message = "SQL Error: " +e;
			JOptionPane.showMessageDialog(null,message, "Error",
			    JOptionPane.ERROR_MESSAGE);
		}
	return tt;
	}

	private void undoDup () {
		int max = stateTable.getRowCount();
		String recnum = "";
		// Issues one schedprd DELETE for each table row, using the text in column 0 as recnum,
		// then shows a single completion message.
		for (int j = 0; j < max; j++) {
			recnum = stateTable.getValueAt(j, 0).toString().trim();
			String delete = "DELETE FROM schedprd WHERE recnum = '" + recnum+"'";
			Execute (delete);
			System.out.println(delete);
		}
		JOptionPane.showMessageDialog(this,"All of the above duplicate records have been removed.","Duplicate Schedule Checker", JOptionPane.INFORMATION_MESSAGE);
	}

	void Update (String UpdateS) {
		try {
			dlink.executeUpdate(UpdateS, false);
		}
		catch(SQLException sqle)
	    	{
			// Logs every chained exception and returns normally, so callers cannot tell that the
			// update failed.
			SQLException ex = sqle;
			while(ex != null)
			{
				String message3 = "SQL Exception: (Update 4527) "+ ex.getMessage();
				ex = ex.getNextException();
				System.out.println (message3);
			}
	    	}
	}

	//GET VALUES
	private String getValue (String Field) {
		String temp="";
		// Returns the trimmed column value, or "" when the column is null, when CentralQuery is
		// null, or when the read raises SQLException, for example when no cursor row is current.
		try {try {temp = (CentralQuery.getString(Field)).trim();}
			catch (NullPointerException npe) {} //no report
		} catch (SQLException sqle) {}
		return temp;
	}

	private void Execute (String Exe) {
	try {
	    	// Failures are logged with all chained messages and otherwise ignored, like Update.
	    	dlink.execute(Exe, false);
	} catch (SQLException e) {
	    		SQLException ex = e;
	    		while(ex != null) {
				String message3 = "SQL Exception: " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
	    		}
	}
	}//end

	private String CountDays(JTextField startField, JTextField endField) {
		SysFile sysData = new SysFile(master);

		String curDateStr = (startField.getText()).trim();
		int setMonth = 0;
		int setDay = 0;
		int setYear = 0;
		// Start text shorter than 8 characters returns "00". Otherwise the year, month and day are
		// read from positions 0-4, 5-7 and 8-10.
		if(curDateStr.length() > 7) {
			setYear = Integer.parseInt(curDateStr.substring(0,4));
			int nextyear = Integer.parseInt(curDateStr.substring(2,4));
			setMonth = Integer.parseInt(curDateStr.substring(5,7));
			setDay = Integer.parseInt(curDateStr.substring(8,10));
			String year = curDateStr.substring(8,10);
			if (nextyear < 9) {
				year = (year+"0")+ new Integer(nextyear+1).toString();
			}
			else {
				year = year + new Integer(nextyear+1).toString();
			}
			if(year.length() < 1) {
				year = sysData.getSchoolYear();
			}
			int Last = GetLastDayOfMonth(setMonth, setYear);
			Date startDate = new Date(curDateStr);
			String endDateStr = endField.getText().trim();
			Date endDate = new Date(endDateStr);
			int dayCount = 0;
			String schoolDistrictS = "";
			String schoolNumberS = "";
			try {
				schoolNumberS = sysData.getSchoolNumber();
				schoolDistrictS = sysData.getDistrictNumber();
			} catch (NullPointerException npe) {}
			// Moves forward one day per pass and adds one each time. It takes one back whenever
			// getInst1.checkDay returns non-zero, so the result counts only the days that checkDay
			// returns 0 for.
			while (startDate.before(endDate)) {
				// Non-instructional days are not counted
				if (getInst1.checkDay(startDate, schoolNumberS.trim(), schoolDistrictS.trim(), year) != 0) {
					dayCount--;
				}
				if(startDate.before(endDate)) {
					setDay++;
					if(setDay == Last) {
						setDay = 1;
						setMonth++;
						Last = GetLastDayOfMonth(setMonth, setYear);
					}
					// When the month passes 12, the month returns to 1, the year moves on, and the
					// month length is looked up again.
					if(setMonth == 13) {
						setMonth = 1;
						setYear++;
						Last = GetLastDayOfMonth(setMonth, setYear);
						year = new Integer(setYear).toString();
					}
					String dater = setMonth+"/"+setDay+"/"+setYear;
					startDate = new Date(dater);
					dayCount++;
				}
			}
			return new Integer(dayCount).toString();
		}
	return "00";
	}

	/**
	 * This method returns the last Day of a Month for the given Parameters:
	 *    myMonth: integer - value from 1 to 12
	 *    myYear : integer - value that represents a four digit year
	 */
	public int GetLastDayOfMonth(int myMonth, int myYear2001) {
		int myYear = myYear2001;
		// A month outside 1-12 skips every case and keeps 28, or 29 in a year divisible by 4.
		int returnlastDay = 28;

		switch (myMonth) {
			case 1: returnlastDay = 31; break;
			case 2: returnlastDay = 28; break;
			case 3: returnlastDay = 31; break;
			case 4: returnlastDay = 30; break;
			case 5: returnlastDay = 31; break;
			case 6: returnlastDay = 30; break;
			case 7: returnlastDay = 31; break;
			case 8: returnlastDay = 31; break;
			case 9: returnlastDay = 30; break;
			case 10: returnlastDay = 31; break;
			case 11: returnlastDay = 30; break;
			case 12: returnlastDay = 31; break;
		}

		// every year divisible by 4 is taken as a leap year
		if(myYear % 4 == 0) {
			if(myMonth == 2) { returnlastDay = 29;
			}
		}
		return returnlastDay;
	}

	void Query (String Query) {
	try {
            // The result replaces CentralQuery, which getValue and showStates read. On failure the
            // old result set stays in place and only the console shows the error.
            CentralQuery = dlink.executeQuery(Query, true);
	} catch (SQLException e) {
		    		SQLException ex = e;
		    		while(ex != null) {
			    		String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
			    		ex = ex.getNextException();
					System.out.println(message3);
		    		}
	}
	}

	void Query2 (String Query) {
	try {
			// Same as Query but stores the result in StudentQuery, leaving CentralQuery untouched.
			StudentQuery = dlink.executeQuery(Query, true);

	} catch (SQLException e) {
	    		SQLException ex = e;
	    		while(ex != null)
	    		{
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
	    		}
	}
	}

    public void createTableHeaders(String HeadersArrayS) {
		headers = new Vector (1,1);
		// StringTokenizer skips empty tokens, so "Name,,SID" yields two headers, and " Name , SID"
		// yields "Name" and "SID" after trimming.
		StringTokenizer str = new StringTokenizer(HeadersArrayS, ",");
		int len = str.countTokens();
		for (int ii = 0 ; ii < len; ii++) {
			String s = str.nextToken();
			if (MiscFunctions.isEmptyOrNull(s)) {
				s = "";
			} else {
				s = s.trim();
			} //end else
			headers.addElement(s);
		}
    	}



	/**
	 * Read-only model over a fixed 2D array. The column count comes from the header list, not from
	 * the array width.
	 */
	class defTableModel extends AbstractTableModel {
    		public defTableModel(Object[][] obj, Vector head) {
    			super();
			data = obj;
    			headers = head;
    		} //end constructor

    		public int getRowCount() {
			int rowlength = 0;
			try {
    				rowlength = data.length;
			} catch (NullPointerException npe) { System.out.println("Ran into a null pointer exception in getRowCount()"); }
			return rowlength;
    		} //end method getRowCount()

    		public int getColumnCount() {
			// Uses the model's own header list, which is the Vector passed to the constructor, not
			// the outer class field.
			return headers.size();

    		} //end method getColumnCount()

		public Object getValueAt(int row, int col) {
			return data[row][col];

		} //end method getValueAt()

    		public String getColumnName(int col) {

			String s = (String ) headers.get(col);
	    		if (MiscFunctions.isEmptyOrNull(s)) {
				s="";
			} //end if
			return s;
    		} //end method getColumnName

		public Class getColumnClass(int c) {
			// Takes the class of row 0's cell, so it needs at least one row and a non-null cell
			// there. showStates opens the dialog only for a non-empty result.
			return getValueAt(0, c).getClass();
		} //end method getColumnClass()

    		public boolean isCellEditable(int row, int col) {
			// No cell is ever editable through the table, so setValueAt changes data only when
			// called from code.
			return false;

    		} //end method isCellEditable()

		public void setValueAt(Object value, int row, int col) {
			// Note that the data/cell address is constant,
			// no matter where the cell appears onscreen.
			data[row][col] = value;
			fireTableCellUpdated(row, col);
			
		} //end method setValueAt()
		private Object[][] data = null;
		private Vector headers = null;

	} //end class defTableModel

	private void scrollRowToTop(JTable finalAtTable, int row) {
        // Scrolls first to 17 rows below the target, or to the last row when fewer remain, and
        // then to the target itself. Because scrollRectToVisible moves only as far as needed,
        // approaching from below leaves the target at the top of the viewport.
        int r = row;
        int maxRow = finalAtTable.getRowCount();
        if(row+17 > maxRow) {
            r = maxRow-1;
        } //end if
        else {
            r = row+17;
        } //end else
        try {
            makeRowVisible(finalAtTable, r);
        }
        catch(Exception exc) { System.out.println("Scroll Row To Top: make row visible 1"); } //end try/catch

        try {
            makeRowVisible(finalAtTable, row);
        } //end try
        catch(Exception exc) { System.out.println("Scroll Row To Top: make row visible 2"); } //end try/catch
  } //end scroll row to top

  /** Scroll the JTable so that the row at "row" is visible
    * @param table, which is a JTable.
    * @param row, which is an int value.
    */
  private void makeRowVisible(JTable table, int row) {
        // Uses the column the sorter reports as sorted, so horizontal scrolling lands on that
        // column while the row is brought into view.
        int elementSort = sorter.getSortColNum();
        Rectangle cellRect = table.getCellRect(row, elementSort, true);

        if(cellRect != null) {
            table.scrollRectToVisible(cellRect);
        } //end if
    }

    class TimerListener implements ActionListener {
	 	public void actionPerformed(ActionEvent evt) {
			// Each tick re-evaluates the cell under (UnivX, UnivY); it needs awin and stateTable
			// to exist already.
			showWindow (UnivX, UnivY);
	  	}
	} // end class TimerListener






	public String getVersion () {
	// Fixed tag appended to the dialog title.
	return "08.26.14.1 KPS"; }

	public void disposeDialogs(){
		// Each step is guarded separately, so a missing dialog does not stop the frame from being
		// disposed. If awin is null, its NullPointerException also skips timer.stop().
		try {
			awin.dispose();
			try {
				timer.stop();
			}
			catch (Exception exc) {}
		}
		catch (NullPointerException npe) {}
		try { selectDialog.dispose(); } catch (NullPointerException npe) {};
		try { dispose (); } catch (NullPointerException npe) {};
	}

}
