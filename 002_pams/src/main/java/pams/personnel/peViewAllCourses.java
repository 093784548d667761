/*
 * Shows every course record in the pecourse table whose ref matches the education record passed
 * in, as an editable table in a non-modal dialog, and saves changes straight back through the
 * caller's Statement. makeTable loads the rows below one blank row 0 that is used for entering a
 * new course. A click in the first column "D" deletes that row's record, and a click in the last
 * column "S" saves it: row 0 goes to insertCourse and any other row to updateCourse. Lookup
 * columns show full combo box items but store only the code, which getCode takes back out. After
 * an insert or delete, refresh rebuilds the whole table from the database.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.misc.manualReader;

public class peViewAllCourses extends JDialog
{	private int screenHeight, screenWidth;
	private manualReader boxLoader = new manualReader ();
	private Vector v = new Vector (1, 1);

	private Color SectionC = new Color (133, 177, 152),
		RecordC = new Color (221, 160, 173), 
		DataC = new Color (232, 240, 235),
		DataFieldC = new Color (255, 255, 240), 
		LabelC = new Color (208, 225, 215),
		FuncC = new Color (153, 145, 135), 
		GoldC = new Color (250, 251, 206), 
		WhiteC = Color.white,
		myGreen = new Color (204, 255, 204),
		greenColor = new Color (102, 153, 153);
	
	/**
	 * eduRec is the ref key that limits the query, is written into new rows and scopes the rid
	 * renumbering on delete.
	 */
	private String eduRec = "", courseRec = "";
	private Frame owner;
	private Statement stmt;
	private Container cont;
	private JTable myTable;
	JScrollPane sp;
	/**
	 * Each combo box serves two purposes: makeTable uses it to turn a stored code into the item
	 * shown in the cell, and it is also the cell editor for its column.
	 */
	private SteppedComboBox CourseSessionC, CourseCodeC, CourseCreditC, CourseMediumC;
	JTextField unEditT, dateT;
	
	public peViewAllCourses (Frame owner, String eduRec, Statement stmt)
	{	super ();
	
		this.eduRec = eduRec;
		this.stmt = stmt;
		this.owner = owner;
		
		Vector v = new Vector (1, 1);
		manualReader boxLoader = new manualReader ();

		v = boxLoader.getVector ("per_sessionType");
		CourseSessionC = new SteppedComboBox (v);
		CourseSessionC.setPopupWidth (300);
		
		v = boxLoader.getVector ("per_courseCodeSys");
		CourseCodeC = new SteppedComboBox (v);
		CourseCodeC.setPopupWidth (screenWidth/2);
		
		v = boxLoader.getVector ("per_creditType");
		CourseCreditC = new SteppedComboBox (v);
		CourseCreditC.setPopupWidth (300);

		v = boxLoader.getVector ("per_medium");
		CourseMediumC = new SteppedComboBox (v);
		CourseMediumC.setPopupWidth (300);
		
		// Read-only editor for the eduRec and courseRec columns, so the keys used to locate a
		// record can't be typed over in the table.
		unEditT = new JTextField ("");
		unEditT.setEditable (false);
		
		// Shared editor for the three date columns; clicking it opens a ShowDate picker bound to
		// this field.
		dateT = new JTextField ("");
		dateT.addMouseListener (new MouseAdapter ()
		{	public void mouseClicked (MouseEvent me)
			{	new ShowDate (dateT);
			}
		});
		
		Toolkit TK = Toolkit.getDefaultToolkit ();
		Dimension screenSize = TK.getScreenSize ();
		screenHeight = (int) screenSize.getHeight ();
		screenWidth = (int) screenSize.getWidth ();
		
		// The dialog is 50 pixels narrower than the screen and half its height, so a 1280x1024
		// screen gives 1230x512.
		setSize (screenWidth-50, screenHeight/2); 
		setLocation (20, 100);
		setModal (false);
		setTitle ("Courses Info:     " + getVersion ());
		
		// makeTable creates myTable, so it has to run before the scroll pane is built around it.
		makeTable ();
		sp = new JScrollPane (myTable);
		
		cont = getContentPane ();
		cont.setLayout (new BorderLayout ());
		cont.add (sp, BorderLayout.CENTER);
	
		setVisible (true);
	}
	
	public String getVersion ()
	{	return "v. 09.15.2005  2:56 P.M.  RS  peViewAllCourses.java";
	}

// doubles single quotes so a value can be placed inside a quoted SQL literal
	private String sqlText (String value)
	{	if (value == null)
		{	return value;
		}
		
		// A value such as O'Brien becomes O''Brien, so it stays one literal inside the quotes;
		// null is returned unchanged.
		return value.replace ("'", "''");
	}

	/**
	 * Builds a new JTable from the header list and query rows, with a renderer, tooltip, width and
	 * editor set per column, plus the click handler that sends clicks to delete, insert or update.
	 */
	private void makeTable ()
	{	// 'D', 'S' to work as the first and last column
		// There are 18 columns; the handlers below read eduRec and courseRec by their fixed
		// indices 15 and 16, so reordering the headers breaks delete and update.
		String[] headerS = {"D", "Session Type", "Instruction Medium", "Beginning Date", "Ending Date", "Course Title", "Course Description"
			, "Course Code", "Course Code System", "Credit Type", "Credit", "Grade", "Course Hours"
			, "ReqSig", "ReqDate", "eduRec", "courseRec", "S"};
		
		Vector headerV = new Vector (1, 1), dataV = new Vector (1, 1), rowV = new Vector (1, 1);
		int col = headerS.length, j = 0;
		
		for (j=0; j<col; j++)
		{	headerV.addElement (headerS [j]);
			
			// One empty string per column gives row 0 a blank cell everywhere, ready for a new
			// record.
			rowV.addElement ("");
		}

// leave blank first line to handle inserting record
		dataV.addElement (rowV);
		
		// Rows are sorted by rid, the per-ref sequence number that insertCourse extends and
		// deleteCourse closes up.
		String SQL = "select * from pecourse where ref = '" + sqlText (eduRec) + "' order by rid";
		ResultSet rs = null;
		
		try
		{	rs = stmt.executeQuery (SQL);
			// beforeFirst, like rs.first later, needs a scrollable result set under JDBC, so the
			// Statement passed in must have been created scrollable.
			rs.beforeFirst ();
		
			while (rs.next ())
			{	rowV = new Vector (1, 1);
				
				rowV.addElement ("");
				// The stored code is swapped for its full combo item for display; getCode reverses
				// this on save by keeping the text before the first space.
				rowV.addElement (pePersonnelFunctions.getCodeItemFromJComboBox (pePersonnelFunctions.getValue (rs, "sessiontype"), CourseSessionC));
				rowV.addElement (pePersonnelFunctions.getCodeItemFromJComboBox (pePersonnelFunctions.getValue (rs, "medium"), CourseMediumC));
				rowV.addElement (pePersonnelFunctions.getValue (rs, "begindate"));
				rowV.addElement (pePersonnelFunctions.getValue (rs, "enddate"));
				rowV.addElement (pePersonnelFunctions.getValue (rs, "title"));
				rowV.addElement (pePersonnelFunctions.getValue (rs, "description"));
			
				rowV.addElement (pePersonnelFunctions.getValue (rs, "code"));
				rowV.addElement (pePersonnelFunctions.getCodeItemFromJComboBox (pePersonnelFunctions.getValue (rs, "codesystem"), CourseCodeC));
				rowV.addElement (pePersonnelFunctions.getCodeItemFromJComboBox (pePersonnelFunctions.getValue (rs, "credittype"), CourseCreditC));
				rowV.addElement (pePersonnelFunctions.getValue (rs, "credit"));
				rowV.addElement (pePersonnelFunctions.getValue (rs, "grade"));
				rowV.addElement (pePersonnelFunctions.getValue (rs, "hour"));
				
				rowV.addElement (pePersonnelFunctions.getValue (rs, "requestsig"));
				rowV.addElement (pePersonnelFunctions.getValue (rs, "requestdate"));
				// ref and recnum go into columns 15 and 16, which later identify the record to
				// update or delete.
				rowV.addElement (pePersonnelFunctions.getValue (rs, "ref"));
				rowV.addElement (pePersonnelFunctions.getValue (rs, "recnum"));
				
				rowV.addElement ("");
		
				dataV.addElement (rowV);
			}
			
			// The Vector constructor gives a default model in which every cell is editable,
			// including row 0.
			myTable = new JTable (dataV, headerV);
	
			myTable.setAutoResizeMode (JTable.AUTO_RESIZE_OFF);

// render and width
			DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[col];
			TableColumn tbc = new TableColumn ();
			int[] widthS = {30, 80, 80, 80, 80, 100, 100, 60, 60, 60, 50, 50, 50, 80, 80, 30, 30, 30};
			String[] TipS = {"Delete", "Session Type", "Instruction Medium", "Beginning Date", "Ending Date", "Course Title", "Course Description"
				, "Course Code", "Course Code System", "Credit Type", "Credit", "Grade", "Course Hours"
				, "Requester Signature", "Request Date", "eduRec", "courseRec", "Save"};
			
			for (j=0; j<col; j++)
			{	tbc = myTable.getColumnModel ().getColumn (j);
			
				render[j] = new DefaultTableCellRenderer ();
				
				// Column 0 is red for delete and the last column green for save; the others cycle
				// by j%3, so j=3 is gold, j=4 light green and j=5 white.
				if (j == 0)
					render[j].setBackground (Color.red);				
				else 
					if (j == col-1)
					{	render[j].setBackground (Color.green);
					}
					else if (j%3 == 0)
					{	render[j].setBackground (GoldC);
					}
					else if (j%3 == 1)
					{	render[j].setBackground (myGreen);
					}
					else
					{	render[j].setBackground (WhiteC);
					}
			
				render[j].setToolTipText (TipS [j]);
				
// lookup comboboxes
				if (headerS [j].equals ("Session Type"))
				{	tbc.setCellEditor (new DefaultCellEditor(CourseSessionC));
				}

				if (headerS [j].equals ("Instruction Medium"))
				{	tbc.setCellEditor (new DefaultCellEditor(CourseMediumC));
				}
				
				if (headerS [j].equals ("Course Code System"))
				{	tbc.setCellEditor (new DefaultCellEditor(CourseCodeC));
				}

				if (headerS [j].equals ("Credit Type"))
				{	tbc.setCellEditor (new DefaultCellEditor(CourseCreditC));
				}
				
				if (headerS [j].equals ("eduRec") || headerS [j].equals ("courseRec"))
				{	tbc.setCellEditor (new DefaultCellEditor (unEditT));
				}
				
				if (headerS [j].equals ("Beginning Date") || headerS [j].equals ("Ending Date") || headerS [j].equals ("ReqDate"))
				{	tbc.setCellEditor (new DefaultCellEditor (dateT));
				}

				tbc.setCellRenderer (render[j]);
				
				tbc.setPreferredWidth (widthS [j]);
			}		

			myTable.addMouseListener (new MouseAdapter ()
			{	public void mouseClicked (MouseEvent me)
				{	int row = myTable.getSelectedRow ();
					int col = myTable.getSelectedColumn ();
					
					// The keys come from the clicked row's fixed columns 15 and 16; row 0 holds
					// empty strings there.
					String myEduRec = myTable.getValueAt (row, 15).toString ().trim ();
					String myCourseRec = myTable.getValueAt (row, 16).toString ().trim ();
					
					// Row 0 has no recnum in the database, so deleting it is refused with a
					// message.
					if (col == 0)
					{	if (row == 0)
						{	JOptionPane.showMessageDialog (owner, "Record is not in database", "Error", JOptionPane.ERROR_MESSAGE);
						
							return;
						}
						
						deleteCourse (myEduRec, myCourseRec);
					}
					else if (myTable.getColumnName (col).toString ().trim ().equals ("S"))
					{	if (row == 0) // new record
						{	insertCourse (row);						
						}
						else
						{	updateCourse (myEduRec, myCourseRec, row);
						}
					}
				}
			});
		}
		catch (Exception ex)
		{	ex.printStackTrace ();
			JOptionPane.showMessageDialog (this, "Error in peViewAllCourses: " + ex.getMessage (), "Exception", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Reads table columns 1 to 14 into ValS in the same order as fieldS, stops with a message if
	 * the title, requester signature or request date is empty, then writes one UPDATE keyed on the
	 * row's recnum. The table is not refreshed afterwards.
	 */
	private void updateCourse (String myEduRec, String myCourseRec, int row)
	{	String[] fieldS = {"sessiontype", "medium", "begindate", "enddate", "title", "description", "code"
			, "codesystem", "credittype", "credit", "grade", "hour", "requestsig", "requestdate"};
		int col = fieldS.length, i = 0;
		String[] ValS = new String [col];
		
		// Lookup cells hold "code description", so only the code is stored.
		ValS[0] = getCode (myTable.getValueAt (row, 1).toString ().trim ());
		ValS[1] = getCode (myTable.getValueAt (row, 2).toString ().trim ());
		ValS[2] = myTable.getValueAt (row, 3).toString ().trim ();
		ValS[3] = myTable.getValueAt (row, 4).toString ().trim ();
		ValS[4] = myTable.getValueAt (row, 5).toString ().trim ();
		if (ValS[4].equals (""))
		{	JOptionPane.showMessageDialog (this, "Course Title is required", "Error", JOptionPane.ERROR_MESSAGE);
		
			return;
		}
		ValS[5] = myTable.getValueAt (row, 6).toString ().trim ();
		ValS[6] = myTable.getValueAt (row, 7).toString ().trim ();
		
		ValS[7] = getCode (myTable.getValueAt (row, 8).toString ().trim ());
		ValS[8] = getCode (myTable.getValueAt (row, 9).toString ().trim ());
		ValS[9] = myTable.getValueAt (row, 10).toString ().trim ();
		ValS[10] = myTable.getValueAt (row, 11).toString ().trim ();
		ValS[11] = myTable.getValueAt (row, 12).toString ().trim ();
		ValS[12] = myTable.getValueAt (row, 13).toString ().trim ();
		if (ValS[12].equals (""))
		{	JOptionPane.showMessageDialog (this, "Requester signature can not be empty", "Error", JOptionPane.ERROR_MESSAGE);
		
			return;
		}
		ValS[13] = myTable.getValueAt (row, 14).toString ().trim ();
		if (ValS[13].equals (""))
		{	JOptionPane.showMessageDialog (this, "Request Date can not be empty", "Error", JOptionPane.ERROR_MESSAGE);
		
			return;
		}
		
		try
		{	String SQL = "update pecourse set ";
			
			for (i=0; i<col; i++)
			{	SQL += fieldS [i] + " = ";
			
				// An empty date becomes SQL null rather than an empty string, and an empty hour
				// becomes '0'; any other empty field is stored as ''.
				if (fieldS [i].equals ("begindate") || fieldS [i].equals ("enddate") || fieldS [i].equals ("requestdate") )
				{	if (ValS [i].equals (""))
					{	SQL += "null";
					}
					else
					{	SQL += "'" + sqlText (ValS [i]) + "'";
					}
				}
				else if (fieldS [i].equals ("hour"))
				{	if (ValS [i].equals (""))
					{	SQL += "'0'";
					}
					else
					{	SQL += "'" + sqlText (ValS [i]) + "'";
					}
				}
				else
				{	SQL += "'" + sqlText (ValS [i]) + "'";
				}
			
				// After the last field the WHERE clause is appended instead of a comma, so the
				// statement changes only the row with column 16's recnum.
				if (i != col-1)
				{	SQL += ", ";
				}
				else
				{	SQL += " where recnum = '" + sqlText (myTable.getValueAt (row, 16).toString ().trim ()) + "'";
				}					
			}

			System.out.println ("update SQL: " + SQL);

			stmt.execute (SQL);
			
			JOptionPane.showMessageDialog (this, "Course record has been successfully updated", "SAVE"
								, JOptionPane.INFORMATION_MESSAGE);
		}
		catch (Exception ex)
		{	ex.printStackTrace ();
			JOptionPane.showMessageDialog (this, "Exception: " + ex.getMessage (), "Exception",  
							JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Works like updateCourse, but ValS is shifted up by one because ref comes first, so table
	 * column i fills ValS[i] for columns 1 to 14, and rid, computed from the database, comes last.
	 */
	private void insertCourse (int row)
	{	String[] fieldS = {"ref", "sessiontype", "medium", "begindate", "enddate", "title", "description", "code"
			, "codesystem", "credittype", "credit", "grade", "hour", "requestsig", "requestdate", "rid"};
		int col = fieldS.length, rid = 0, i = 0;
		String[] ValS = new String [col];
	
		// ref is taken from the dialog's eduRec rather than from a cell, since row 0's eduRec cell
		// is blank.
		ValS[0] = eduRec;
		ValS[1] = getCode (myTable.getValueAt (row, 1).toString ().trim ());
		ValS[2] = getCode (myTable.getValueAt (row, 2).toString ().trim ());
		ValS[3] = myTable.getValueAt (row, 3).toString ().trim ();
		ValS[4] = myTable.getValueAt (row, 4).toString ().trim ();
		ValS[5] = myTable.getValueAt (row, 5).toString ().trim ();
		if (ValS[5].equals (""))
		{	JOptionPane.showMessageDialog (this, "Course Title is required", "Error", JOptionPane.ERROR_MESSAGE);
		
			return;
		}
		ValS[6] = myTable.getValueAt (row, 6).toString ().trim ();
		ValS[7] = myTable.getValueAt (row, 7).toString ().trim ();
			
		ValS[8] = getCode (myTable.getValueAt (row, 8).toString ().trim ());
		ValS[9] = getCode (myTable.getValueAt (row, 9).toString ().trim ());
		ValS[10] = myTable.getValueAt (row, 10).toString ().trim ();
		ValS[11] = myTable.getValueAt (row, 11).toString ().trim ();
		ValS[12] = myTable.getValueAt (row, 12).toString ().trim ();
		ValS[13] = myTable.getValueAt (row, 13).toString ().trim ();
		if (ValS[13].equals (""))
		{	JOptionPane.showMessageDialog (this, "Requester signature can not be empty", "Error", JOptionPane.ERROR_MESSAGE);
		
			return;
		}
		ValS[14] = myTable.getValueAt (row, 14).toString ().trim ();
		if (ValS[14].equals (""))
		{	JOptionPane.showMessageDialog (this, "Request Date can not be empty", "Error", JOptionPane.ERROR_MESSAGE);
		
			return;
		}

// get max rid for eduRec exists
		String SQL = "select max(rid) from pecourse where ref = '" + sqlText (eduRec) + "'";
		ResultSet rs = null;
		
		try
		{	rs = stmt.executeQuery (SQL);
			
			if (rs.first ())
			{	rid = rs.getInt (1);
				
				rid++;
				
				ValS[15] = rid + "";
			}
			else
			{	JOptionPane.showMessageDialog (this, "Error in get max rid of course table", "Error"
								, JOptionPane.ERROR_MESSAGE);
			
				return;
			}

			SQL = "insert into pecourse (";
			
			for (i=0; i<col; i++)
			{	SQL += fieldS [i];
			
				if (i != col-1)
				{	SQL += ", ";
				}
				else
				{	SQL += ") values (";
				}
			}
			
			for (i=0; i<col; i++)
			{	if (fieldS [i].equals ("begindate") || fieldS [i].equals ("enddate") || fieldS [i].equals ("requestdate") )
				{	if (ValS [i].equals (""))
					{	SQL += "null";
					}
					else
					{	SQL += "'" + sqlText (ValS [i]) + "'";
					}
				}
				else if (fieldS [i].equals ("credit") || fieldS [i].equals ("hour") || fieldS [i].equals ("grade") )
				{	if (ValS [i].equals (""))
					{	SQL += "'0'";
					}
					else
					{	SQL += "'" + sqlText (ValS [i]) + "'";
					}
				}				
				else
				{	SQL += "'" + sqlText (ValS [i]) + "'";
				}
			
				if (i != col-1)
				{	SQL += ", ";
				}
				else
				{	SQL += ")";
				}					
			}

			System.out.println ("insert SQL: " + SQL);

			stmt.execute (SQL);
			
			JOptionPane.showMessageDialog (this, "New course record has been successfully saved", "SAVE"
								, JOptionPane.INFORMATION_MESSAGE);
			
			// Rebuilding shows the new record with its recnum and resets row 0 to blank for the
			// next entry.
			refresh ();
		}
		catch (Exception ex)
		{	ex.printStackTrace ();
			JOptionPane.showMessageDialog (this, "Exception: " + ex.getMessage (), "Exception",  
							JOptionPane.ERROR_MESSAGE);
		}
	}
		
	/**
	 * Drops the old scroll pane, re-queries through makeTable and adds a new scroll pane; the
	 * final validate makes the container lay out the replaced child.
	 */
	private void refresh ()
	{	sp.remove (myTable);
		
		cont.remove (sp);
		
		makeTable ();
		
		sp = new JScrollPane (myTable);
		
		myTable.repaint ();
		myTable.revalidate ();
		
		sp.repaint ();
		sp.revalidate ();
		
		cont.add (sp, BorderLayout.CENTER);
		
		cont.repaint ();
		repaint ();
		validate ();
	}
	
	/**
	 * Returns the text before the first space: "02 Evening" gives "02", text with no space comes
	 * back whole after trimming, and an empty cell gives "".
	 */
	private String getCode (String entireItem)
	{	String code = entireItem.trim ();
	
		int index = code.indexOf (" ");
		
		if (index < 0)
		{	return code;
		}
		
		code = code.substring (0, index);
		
		return code;
	}

	/**
	 * Deletes one course after confirmation, then lowers every higher rid under the same ref by
	 * one so the sequence stays gapless; deleting rid 2 from 1 to 4 turns 3 and 4 into 2 and 3.
	 */
	private void deleteCourse (String myEduRec, String myCourseRec)
	{	int response = JOptionPane.showConfirmDialog (owner, "Are you sure to delete this course record?", "Delete"
			, JOptionPane.YES_NO_CANCEL_OPTION);
			
		// Only Yes continues; No, Cancel or closing the dialog leaves the record unchanged.
		if (response != JOptionPane.YES_OPTION)
		{	return;
		}
			
		// The rid has to be read before the delete, because the row, and its rid, no longer exist
		// afterwards.
		String SQL = "select rid from pecourse where recnum = '" + sqlText (myCourseRec) + "'";
		ResultSet rs = null;
	
		try
		{	rs = stmt.executeQuery (SQL);
			
			if (!rs.first ())
			{	System.out.println ("In deleteCourse: This should not happen!");
			
				return;
			}
			
			String myRid = pePersonnelFunctions.getValue (rs, "rid");
			
			SQL = "delete from pecourse where recnum = '" + sqlText (myCourseRec) + "'";
			
			stmt.execute (SQL);
			
			// The deleted row is already gone, so rid >= its old value matches only the rows that
			// followed it.
			SQL = "update pecourse set rid = rid-1 where rid >= '" + sqlText (myRid) + "'";
			SQL += " and ref = '" + sqlText (myEduRec) + "'";
			
			stmt.execute (SQL);
				
			JOptionPane.showMessageDialog (this, "Record has successfully deleted", "Delete"
								, JOptionPane.INFORMATION_MESSAGE);
			
			refresh ();
		}
		catch (Exception ex)
		{	ex.printStackTrace ();
		
			JOptionPane.showMessageDialog (owner, "Exception: " + ex.getMessage (), "Exception", 
							JOptionPane.ERROR_MESSAGE);
		}
	}
}
