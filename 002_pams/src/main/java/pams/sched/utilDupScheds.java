/*
 * Finds schedprd rows that repeat the previous row's student ID, grading period and section for
 * the school year, district and school read from SysFile, shows those repeats in a sortable
 * dialog, and deletes them by recnum on request. Construction opens one shared Statement and calls
 * showDups, which runs Query into CentralQuery, scans it with getValue, and hands the collected
 * rows to showDialog. showDialog builds the table through SetTable, createTableHeaders,
 * defTableModel and setColumns, and its remove button calls undoDup, which reads each row's recnum
 * and runs Execute. Every query, update and delete goes through the single stmt field, so each new
 * execution closes the ResultSet an earlier one opened.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.GetInstructionalDay;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;

/**
 * Frame that owns the duplicates dialog; closing the dialog with its cancel button also disposes
 * this frame.
 */
public class utilDupScheds extends JFrame {
	
	public utilDupScheds(Master m) {
		System.out.println("Entered program");
		master = m;
		// stmt is an instance field that starts null, so each construction creates a fresh
		// Statement; on failure every chained SQLException message is printed and stmt stays null.
		if (stmt==null) {
			try {
				stmt = PAMSFrame.getConnection().createStatement();
			} catch (SQLException e) {
				SQLException ex = e;
				while(ex != null) {
					String message3 = "SQL Exception: " + ex.getMessage();
					ex = ex.getNextException();
					System.out.println(message3);
				}
			}
		}
		// The scan runs at once, so constructing the object is what brings up either a message box
		// or the duplicates dialog.
		showDups();
	}
	
	/*************************************************************************************************/
	/** Show Duplicated Schedprd Courses                                                             */
	/*************************************************************************************************/
	private void showDups() {
		SysFile sysData = new SysFile(master);
		
		String schoolYearS = sysData.getSchoolYear();
		String schoolDistrictS = sysData.getDistrictNumber();
		String schoolNumberS = sysData.getSchoolNumber();
		
		// The ORDER BY puts every copy of the same student, grading period and section next to
		// each other, which the single-pass comparison below depends on. The SysFile values are
		// spliced into the SQL text as quoted literals.
		String SelectS = "SELECT recnum, scsec, sccor, scgrdprd, scclsprd,  sclname, scfsname, scsidno " +
				"FROM schedprd  WHERE scyear = '" + schoolYearS + "' and scschool = '" + schoolNumberS 
				+ "' and scdistrict = '" + schoolDistrictS + "' ORDER BY scsidno, scgrdprd, scsec";
		
		Query(SelectS);
		System.out.println(SelectS);
		try {
			try {
				// Jumping to the last row and reading its number is how the row count is taken;
				// row 0 means no rows. first() then rewinds, because the do-while below reads the
				// current row before it calls next().
				CentralQuery.last();
				int row = CentralQuery.getRow();
				if (row<1) {
					JOptionPane.showMessageDialog(this, "Program found no dulicated scheduled courses.", "Undo Duplicate Schedules:: no schedules error", JOptionPane.INFORMATION_MESSAGE);
					return;
				} else {
					CentralQuery.first();
				}
			} catch (SQLException sqle) {}
		} catch (NullPointerException ne) {
			// Reached when Query failed and left CentralQuery null, so last() threw.
			JOptionPane.showMessageDialog(this, "Program found no records that require updating in the system.", "Updated Records            empty query 1", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		
		Vector tableV = new Vector(1, 1);
		Vector rowV = new Vector(1, 1);
		String sidno = "";
		String section = "";
		String gp = "";
		// The previous-row keys start empty, so the first row is listed only if its scsidno,
		// scgrdprd and scsec all read as empty.
		String lastsidno = "";
		String lastgp = "";
		String lastsection = "";
		
		//scsec, sccor, scgrdprd, scclsprd,  sclname, scfsname, scsidno
		try {
			do {
				sidno = getValue("scsidno");
				gp = getValue("scgrdprd");
				section = getValue("scsec");
				
				// rows are sorted, so a row matching the previous student, grading period and section is a duplicate
				if (sidno.equals(lastsidno) && gp.equals(lastgp) && section.equals(lastsection)) {
					// Only the second and later rows of a matching group are collected, so the
					// first one survives undoDup. Example: three rows with scsidno 1001, scgrdprd
					// 1, scsec A give two table rows. sccor is not part of the match. Element
					// order must follow the eight names in heads, since columns are mapped by
					// position.
					rowV.addElement(getValue("recnum"));
					rowV.addElement(getValue("scfsname"));		//first
					rowV.addElement(getValue("sclname"));		//last
					rowV.addElement(getValue("scsidno"));		//sid
					rowV.addElement(getValue("scgrdprd"));		//gp
					rowV.addElement(getValue("scclsprd"));		//cp
					rowV.addElement(getValue("sccor"));			//course
					rowV.addElement(getValue("scsec"));			//section
					tableV.addElement(rowV);
					rowV = new Vector(1, 1);
				}
				// The keys advance on every row, matched or not, so each row is compared only with
				// the one just before it.
				lastsidno = sidno;
				lastgp = gp;
				lastsection = section;
			} while (CentralQuery.next());
		} catch (SQLException sqle) {}
		// When nothing was collected, no dialog and no message appear.
		if (tableV.size()>0) {
			String heads = "RECORD, FIRST, LAST, SIDNO, GP, CP, COURSE, SECT";
			showDialog("ALL SCHEDPRD RECORDS", heads, tableV);
		}
	}
	
	private void showDialog(String thisTitle, String heads, Vector thisLists) {
		// Only one dialog exists at a time; an earlier one is closed before it is replaced.
		if (selectDialog!=null) selectDialog.dispose();
		lastTitle = thisTitle;
		// Non-modal and owned by this frame, so the constructor returns while the dialog stays
		// open.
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
		
		JLabel blankLabel = new JLabel("       ");
		blankLabel.setBackground(panelbg);
		blankLabel.setForeground(panelbg);
		PAMSLabel messageLabel = new PAMSLabel("This Program Shows Only Duplicate Courses", "Running this program with no duplicates will not show this window.", false, false);
				
		PAMSButton correctB = new PAMSButton("REMOVE ALL DUPLICATES", "Removes all the courses shown above from the schedprd table");
		PAMSButton cancelB = new PAMSButton("CANCEL/CLOSE", "Close Utility Dialog");
		
		southPanel.add(correctB);
		southPanel.add(blankLabel);
		southPanel.add(cancelB);
		northPanel.add(messageLabel);
		tempCon.add(southPanel, BorderLayout.SOUTH);
		tempCon.add(northPanel, BorderLayout.NORTH);
		
		//add action Listeners
		correctB.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						undoDup();
					}
				});
		cancelB.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						// Disposes both the dialog and this frame, ending the utility.
						selectDialog.dispose();
						dispose();
					}
				});
		
		// SetTable assigns a new TableScroll, so it has to run before the scroll pane is added to
		// centerPanel.
		SetTable(thisLists, heads);
		centerPanel.add(TableScroll);
		tempCon.add(centerPanel, BorderLayout.CENTER);
		selectDialog.setBounds(250, 150, 540, 370);
		selectDialog.show();
	}
	
	/*************************************************************************************************/
	/** Set Table Features                                                                            */
	/*************************************************************************************************/
	void SetTable(Vector listVector, String heads) {
		int TableStartLeft = 10;
		int TableStartTop = 10;
		int TableWidth = 600;
		int TableHeight = 300;
		try {
			// Headers are parsed only while TableScroll is still null, that is, on the first table
			// build; later calls reuse the first header list even if heads differs.
			if (TableScroll==null) createTableHeaders(heads);
			// fixVector is given the row count and header count, so for showDups the array is rows
			// by 8.
			Object[][] obj = objArray.fixVector(listVector, listVector.size(), headers.size());
			
			model = new defTableModel(obj, headers);
			// The JTable sees the model through the sorter, so view row order can differ from
			// model order; header clicks are handled by the sorter.
			sorter = new TableSorter(model);
			dupTable = new JTable(sorter);
			sorter.addMouseListenerToHeaderInTable(dupTable);
			dupTable.setSelectionBackground(lightBlueColor);
			dupTable.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
			TableScroll = new JScrollPane(dupTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
			TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
			dupTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
			dupTable.setAutoResizeMode(dupTable.AUTO_RESIZE_OFF);
			dupTable.setFont(new Font("Times", Font.PLAIN, 10));
			dupTable.getTableHeader().addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					// A double click on a header scrolls back to the first row.
					if (me.getClickCount()>1) scrollRowToTop(dupTable, 0);
				}
			});
		} catch (ArrayIndexOutOfBoundsException aioobe) {}
		setColumns(dupTable);
		scrollRowToTop(dupTable, 0);
	}	
	
	/**
	 * Sets a 17-pixel row height, whole-row selection, and a width, tooltip and background for
	 * each column by position; positions past 7 fall to the default case. Worked widths: column 3
	 * gets 60+30 = 90 pixels, column 7 gets 60+43 = 103.
	 */
	public void setColumns(JTable tempTable) {
		TableColumn column = null;
		tempTable.setRowHeight(17);
		JTextField UneditableTextField = new JTextField();
		UneditableTextField.setEditable(false);
		tempTable.setCellSelectionEnabled(false);
		tempTable.setRowSelectionAllowed(true);

		//column widths and qualities
		int lastSize = tempTable.getColumnCount();
		int thin = 30;
		int small = 43;
		int normal = 60;
		int wide = 65;
		int extrawide = 120;
		for (int i=0; i<lastSize; i++) {
			column = tempTable.getColumnModel().getColumn(i);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			switch(i) {
			case 0:
				column.setPreferredWidth(small);
				column.setCellEditor(new DefaultCellEditor(UneditableTextField));
				renderer.setToolTipText("RECORD");
				renderer.setBackground(yellowColor);
				column.setCellRenderer(renderer);
				break;
			case 1:
				column.setPreferredWidth(wide);
				column.setCellEditor(new DefaultCellEditor(UneditableTextField));
				renderer.setToolTipText("FIRST NAME");
				renderer.setBackground(lightBlueColor);
				column.setCellRenderer(renderer);
				break;
			case 2:
				column.setPreferredWidth(wide);
				column.setCellEditor(new DefaultCellEditor(UneditableTextField));
				renderer.setToolTipText("LAST NAME");
				renderer.setBackground(lightBlueColor);
				column.setCellRenderer(renderer);
				break;
			case 3:
				column.setPreferredWidth(normal+thin);
				column.setCellEditor(new DefaultCellEditor(UneditableTextField));
				renderer.setToolTipText("SIDNO");
				renderer.setBackground(lightBlueColor);
				column.setCellRenderer(renderer);
				break;
			case 4:
				column.setPreferredWidth(thin);
				column.setCellEditor(new DefaultCellEditor(UneditableTextField));
				renderer.setToolTipText("GP");
				renderer.setBackground(lightGreenColor);
				column.setCellRenderer(renderer);
				break;
			case 5:
				column.setPreferredWidth(thin);
				column.setCellEditor(new DefaultCellEditor(UneditableTextField));
				renderer.setToolTipText("CP");
				renderer.setBackground(lightGreenColor);
				column.setCellRenderer(renderer);
				break;
			case 6:
				column.setPreferredWidth(wide);
				column.setCellEditor(new DefaultCellEditor(UneditableTextField));
				renderer.setToolTipText("COURSE NAME");
				renderer.setBackground(lightGreenColor);
				column.setCellRenderer(renderer);
				break;
			case 7:
				column.setPreferredWidth(normal+small);
				column.setCellEditor(new DefaultCellEditor(UneditableTextField));
				renderer.setToolTipText("SECTION");
				renderer.setBackground(lightGreenColor);
				column.setCellRenderer(renderer);
				break;
			default: // everything else as small columns
				column.setPreferredWidth(small);
				column.setCellEditor(new DefaultCellEditor(UneditableTextField));
				renderer.setToolTipText("UNDECIDED");
				renderer.setBackground(lightGreenColor);
				column.setCellRenderer(renderer);
			}
		}

	}
	
	/*************************************************************************************************/
	/** Delete every duplicated record listed in the table                                           */
	/*************************************************************************************************/
	private void undoDup() {
		// Every table row is deleted, so any sort order the user chose does not matter.
		// convertColumnIndexToView(0) finds where model column 0 (RECORD) currently sits, because
		// JTable.getValueAt takes view indices and columns can be dragged.
		int max = dupTable.getRowCount();
		String recnum = "";
		for (int j=0; j<max; j++) {
			recnum = dupTable.getValueAt(j,dupTable.convertColumnIndexToView(0)).toString().trim();
			String delete = "DELETE FROM schedprd WHERE recnum = '" + recnum + "'";
			// Execute only prints failures, so one failed delete does not stop the rest and the
			// closing message still appears.
			Execute(delete);
			System.out.println(delete);
		}
		
		JOptionPane.showMessageDialog(this, "All of the above duplicate records have been removed.", "Duplicate Schedule Checker", JOptionPane.INFORMATION_MESSAGE);
	}
	
	/*************************************************************************************************/
	/** Method that runs an update statement                                                          */
	/*************************************************************************************************/
	void Update(String UpdateS) {
		// Runs on the shared stmt; each chained SQLException is printed and nothing is rethrown.
		try {
			stmt.executeUpdate(UpdateS);
		} catch(SQLException e) {
			SQLException ex = e;
			while(ex != null) {
				String message3 = "SQL Exception: (Update 4527) " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}
		}
	}
	
	/*************************************************************************************************/
	/** get value of given field in the current record of the CentralQuery resultset                 */
	/*************************************************************************************************/
	private String getValue(String Field) {
		// Returns the trimmed text of a column in CentralQuery's current row, or an empty string
		// when the value is SQL NULL (trim on null throws), when CentralQuery is null, or on an
		// SQLException, so callers cannot tell an empty field from a missing one.
		String temp = "";
		try {
			try {
				temp = CentralQuery.getString(Field).trim();
			} catch (NullPointerException npe) {
			}
		} catch (SQLException sqle) {
		}
		return temp;
	}
	
	/*************************************************************************************************/
	/** Method that executes a SQL statement                                                          */
	/*************************************************************************************************/
	private void Execute(String Exe) {
		try {
			// execute rather than executeUpdate lets any kind of statement run; its result is
			// ignored.
			stmt.execute(Exe);
		} catch(SQLException e) {
			SQLException ex = e;
			while(ex != null) {
				String message3 = "SQL Exception: " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}
		}
	}
	
	/*************************************************************************************************/
	/** Calculate Number of Days between Date1 and Date2                                            */
	/*************************************************************************************************/
	private String CountDays(JTextField startField, JTextField endField) {
		SysFile sysData = new SysFile(master);
		String curDateStr = startField.getText().trim();
		int setMonth = 0;
		int setDay = 0;
		int setYear = 0;
		
		// Only text longer than 7 characters is parsed, with the year at positions 0–3, month at
		// 5–6 and day at 8–9; nextyear is the two digits at 2–3. Shorter text returns "00".
		if (curDateStr.length()>7) { 	// if a full date is given
			
			setYear = Integer.parseInt(curDateStr.substring(0,4));
			int nextyear = Integer.parseInt(curDateStr.substring(2,4));
			setMonth = Integer.parseInt(curDateStr.substring(5,7));
			setDay = Integer.parseInt(curDateStr.substring(8,10));
			
			String year = curDateStr.substring(8,10);
			
			if (nextyear<9) { year = year + "0" + (new Integer(nextyear + 1).toString());
			}  else  {  year = year + (new Integer(nextyear + 1).toString());
			}
			
			if (year.length()<1) year = sysData.getSchoolYear();
			
			int Last = GetLastDayOfMonth(setMonth, setYear);
			// new Date(String) parses the field text with the deprecated Date.parse rules,
			// separately from the integer fields above.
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
			
			// Each pass tests startDate and then advances one day; a day where checkDay returns
			// non-zero is decremented and then incremented, so it nets zero. The result counts the
			// days from start up to end where checkDay returned 0: five passes with two non-zero
			// days return 3.
			while (startDate.before(endDate)) {
				if (getInst1.checkDay(startDate, schoolNumberS.trim(), schoolDistrictS.trim(), year)!=0) {
					dayCount--;
				}
				
				if (startDate.before(endDate)) {
					if (++setDay == Last) {
						setDay=1;
						setMonth++;
						Last = GetLastDayOfMonth(setMonth, setYear);
					}
					// Month 13 rolls over to January of the next year, and the year string becomes
					// the four-digit year for later checkDay calls.
					if (setMonth==13)  {
						setMonth=1;
						setYear++;
						Last = GetLastDayOfMonth(setMonth, setYear);
						year = new Integer(setYear).toString();
					}
					// The next day is rebuilt as month/day/year text and parsed into a new Date,
					// which the loop condition compares with endDate.
					String dater = setMonth+"/"+setDay+"/"+setYear;
					startDate = new Date(dater);
					dayCount++;
				}
			}
			return new Integer(dayCount).toString();
		}
		return "00";
	}
	
	/*************************************************************************************************/
	/** GetLastDayOfMonth Method                                                                    */
	/*************************************************************************************************/
	public int GetLastDayOfMonth(int myMonth, int myYear) {
		// Month numbers outside 1–12 keep the default of 28.
		int returnlastDay = 28;
		switch (myMonth) {
		case 1: returnlastDay = 31;
		break;
		case 2: returnlastDay = 28;
		break;
		case 3: returnlastDay = 31;
		break;
		case 4: returnlastDay = 30;
		break;
		case 5: returnlastDay = 31;
		break;
		case 6: returnlastDay = 30;
		break;
		case 7: returnlastDay = 31;
		break;
		case 8: returnlastDay = 31;
		break;
		case 9: returnlastDay = 30;
		break;
		case 10: returnlastDay = 31;
		break;
		case 11: returnlastDay = 30;
		break;
		case 12: returnlastDay = 31;
		break;
		}
		// The leap test checks only divisibility by 4, so February returns 29 for any such year.
		if (((myYear % 4) == 0) && (myMonth==2)) {
			returnlastDay = 29;
		}
		return returnlastDay;
	}
	
	/*************************************************************************************************/
	/** Method that creates DynaSet -- traversable query                                             */
	/*************************************************************************************************/
	void Query(String Query) {
		try {
			// On failure CentralQuery keeps its previous value, null on first use, which showDups
			// detects through the NullPointerException. Because stmt is shared, running a query
			// closes any ResultSet it produced earlier.
			CentralQuery = stmt.executeQuery(Query);
		} catch(SQLException e) {
			SQLException ex = e;
			while(ex != null) {
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}
		}
	}
	
	/*************************************************************************************************/
	/** Method that creates DynaSet -- traversable query                                             */
	/*************************************************************************************************/
	void Query2(String Query) {
		try {
			// Stores the result in StudentQuery, but since it runs on the same stmt it closes an
			// open CentralQuery.
			StudentQuery = stmt.executeQuery(Query);
		} catch(SQLException e) {
			SQLException ex = e;
			while(ex != null) {
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}
		}
	}
	
	/*************************************************************************************************/
	/** Method that builds the table header names from a comma-separated list                         */
	/*************************************************************************************************/
	public void createTableHeaders(String HeadersArrayS) {
		// Replaces headers each call. StringTokenizer skips empty tokens between commas, so "A,,B"
		// gives two headers; the heads string from showDups gives eight trimmed names.
		headers = new Vector(1, 1);
		StringTokenizer tokenizer = new StringTokenizer(HeadersArrayS, ",");
		int len = tokenizer.countTokens();
		for (int ii = 0; ii < len; ii++) {
			String s = tokenizer.nextToken();
			if (MiscFunctions.isEmptyOrNull(s)) {
				s = "";
			} else {
				s = s.trim();
			}
			headers.addElement(s);
		}
	}
	
	/**
	 * Read-only model over a fixed two-dimensional array, with column names taken from the headers
	 * vector; the row count is the array length, or 0 when the array is null.
	 */
	class defTableModel extends AbstractTableModel {
		public defTableModel(Object obj[][], Vector head) {
			data = obj;
			headers = head;
		}
		public int getRowCount() {
			int rowlength = 0;
			try {
				rowlength = data.length;
			} catch (java.lang.NullPointerException npe) {
				System.out.println("Ran into a null pointer exception in getRowCount()");
			}
			return rowlength;
		}
		public int getColumnCount() {
			return headers.size();
		}
		
		public Object getValueAt(int row, int col) {
			return data[row][col];
		}
		public String getColumnName(int col) {
			String s = (String) headers.get(col);
			if (MiscFunctions.isEmptyOrNull(s)) s = "";
			return s;
		}
		public Class getColumnClass(int c) {
			// The column class comes from row 0, so the array needs at least one row with non-null
			// values; showDups opens the dialog only when rows were collected, and getValue never
			// returns null.
			return getValueAt(0, c).getClass();
		}
		public boolean isCellEditable(int row, int col) {
			return false;
		}
		public void setValueAt(Object value, int row, int col) {
			// Writes the array and notifies listeners even though isCellEditable is false, so only
			// calls made in code change cells.
			data[row][col] = value;
			fireTableCellUpdated(row, col);
		}
		private Object[][] data=null;
		private Vector headers = null;
		
	}
	
	/**
	 * Scrolls first to a row 17 below the target, or the last row, then back to the target, so the
	 * target ends up at the top of the viewport instead of the bottom. Example: target 0 with 40
	 * rows scrolls to 17 then 0; with 10 rows, to 9 then 0.
	 */
	private void scrollRowToTop(JTable finalAtTable, int row) {
		int r = row;
		int maxRow = finalAtTable.getRowCount();
		if (row+17>maxRow) r = maxRow - 1;
		else r = row + 17;
		try {
			makeRowVisible(finalAtTable, r);
		} catch (Exception exc) {System.out.println("Scroll Row To Top: make row visible 1");}
		try {
			makeRowVisible(finalAtTable, row);
		} catch (Exception exc) {System.out.println("Scroll Row To Top: make row visible 2");}
	}
	
	private void makeRowVisible(JTable table, int row) {
		//get the column number that has been sorted
		int elementSort = sorter.getSortColNum();
		Rectangle cellRect = table.getCellRect(row, elementSort, true);
		if (cellRect != null) {
			table.scrollRectToVisible(cellRect);
		}
	}
	
	/** global variables */
	private ResultSet CentralQuery = null;
	private ResultSet StudentQuery = null;
	/**
	 * Single Statement shared by Query, Query2, Update and Execute; JDBC closes a Statement's open
	 * ResultSet when it executes again, so none of them may run while CentralQuery is still being
	 * read.
	 */
	private Statement stmt = null;
	private Master master = null;
	private String univLast = "";
	private String univFirst = "";
	private String univMiddle = "";
	private String myYearS = "";
	/**
	 * Supplies checkDay to CountDays.
	 */
	private GetInstructionalDay getInst1 = new GetInstructionalDay();
	
	/** dialog and table variables */
	private JDialog selectDialog = null;
	/**
	 * Filled once by createTableHeaders and read by SetTable for the array width and the model's
	 * column names.
	 */
	private Vector headers = null;
	private defTableModel model = null;
	private TableSorter sorter = null;
	private JTable dupTable = null;
	/**
	 * Stays null until the first SetTable, and that null test decides whether headers are parsed.
	 */
	private JScrollPane TableScroll = null;
	/**
	 * Converts the row Vector into the array that defTableModel holds.
	 */
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	
	/** colors */
	private Color lightBlueColor = new Color(204, 255, 255); 
	/**
	 * Background for the dialog's content pane, panels and the spacer label.
	 */
	public Color panelbg = new Color(102, 153, 153);		// panel background
	private Color yellowColor = new Color(250,251,206);
	private Color lightGreenColor = new Color(204,255,204);
	
	/** dialog selection */
	private String lastTitle = "";
	
}
