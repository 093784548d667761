/*
 * Merges a fixed-width lunch-code file into the student master table stu0001 and shows the result
 * in a sortable table. The constructor opens a modal CustomDialog that gathers year, district,
 * school and file name into this frame's public fields and saves them as preferences. Its Ok
 * button starts a SwingWorker that calls blankEntries, updateTable, getLeaveDates, importData and
 * updateLunchCodes in that order, because each later step reads the hashtables and vectors the
 * earlier ones fill. A modal ProgressIndicator polls the shared messages vector, studentsCompleted
 * and isDone once a second, and rejected lines end up in log.err and an ErrorDialog. School "700"
 * switches every query from one school to the whole district.
 */
package pams.sis;

import PamsCoreLib.misc.miscPreferences;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.SwingWorker;
import pams.misc.TableSorter;
import pams.misc.miscPrintFromTable;
import pams.misc.secadd;

/**
 * The frame is both the window that shows the student table and the shared state that every inner
 * dialog and Student reads and writes through its fields; its own MouseListener methods are empty.
 */
public class siBonAppetitX extends JFrame implements MouseListener
{
	private Master m = null;
		/**
		 * Per-user preference store keyed by district, school and login; CustomDialog reads and
		 * writes Year, District, School and File through it.
		 */
		miscPreferences Preference;
	DataLink dlink = null;
	private boolean debug = false;
	private siSQLdebug sqlConnection = null;
	/**
	 * Student ID (stssn) to recnum string for every student without a leave date, rebuilt by
	 * updateTable; importData accepts only IDs found here and updateLunchCodes uses the recnum as
	 * the update key.
	 */
	private Hashtable validStudentHTB;
	private String VERSION = "ver10.17.03dwr";
	/**
	 * Student IDs already accepted from the lunch file in this run, mapped to last name; a second
	 * line with the same ID is rejected as a duplicate. Reset by updateTable.
	 */
	private Hashtable studentsHTB;
	private Hashtable leaveDatesHTB;
	public String filename = ""; 
	public String year = "";
	public String district = "";
	public String school = "";
	public Vector students = null;
	public Vector invalidStudents = null;
	/**
	 * Index of the next student updateLunchCodes will process; getPercentageDone divides it by
	 * students.size().
	 */
	private int studentsCompleted = 0;
	private DialogTable table = null;
	private PreparedStatement blankStatement = null;
	/**
	 * Shared update of one row's stlunch by recnum; Student.updateLunchCode binds and runs it, and
	 * updateLunchCodes borrows its connection to wrap all those updates in one transaction.
	 */
	public PreparedStatement individualBlank = null;
	/**
	 * True when the school is "700"; every query then drops the school filter and ErrorDialog adds
	 * a school column.
	 */
	public boolean isAll = false;
	public GeneralTableModel gtm = null;
	public boolean newMessage = false;
	/**
	 * Progress lines appended by each step in order; ProgressIndicator shows only the entries it
	 * has not shown yet, and getPercentageDone uses the count of entries to tell when importing
	 * has begun.
	 */
	public Vector messages;
	public Vector leaveDates;
	/**
	 * Set by the worker when it finishes or stops early on an unreadable file; ProgressIndicator
	 * hides itself when it sees true.
	 */
	public boolean isDone = false;
	/**
	 * Count of accepted students whose lunch code mapped to blank, so no row update was run for
	 * them.
	 */
	public int noFreeLunch = 0;
	public ErrorDialog err = null;
	public String version = "";

	/**
	 * Builds a placeholder table, then opens CustomDialog; because that dialog is modal, the
	 * constructor blocks there until Ok or Cancel hides it, and the window listener is only added
	 * after that.
	 */
	public siBonAppetitX(Master master)
	{
		m = master;
		// DataLink prepares every statement in this class, so all of them share its connection
		// handling.
		dlink = new DataLink(m);
		ResultSet s = null;
		Vector v = null;
		leaveDates = new Vector(0,1);
		messages = new Vector(0,1);
		filename = "";
		year = "";
		district = "";
		school = "";
		String[] columns = {" "," "," "};
		secadd thisAdd = new secadd(m, "SIS", "Bon-Appetit X");
		String login = thisAdd.login;
		String district = thisAdd.schoolDistrictS;
		String school = thisAdd.schoolNumberS;
		// The district, school and login here come from secadd, not from the frame fields, which
		// are still empty at this point.
		Preference = new miscPreferences(district, school, login, "siBonAppetitX", Master.getConnection());
		Preference.checkTable();

        sqlConnection = new siSQLdebug(false, PAMSFrame.getConnection()); 

		try{
		    	// Prepared once and reused for every student; if it fails, individualBlank stays
		    	// null and later lunch-code updates cannot run.
		    	individualBlank = dlink.prepareStatement("update stu0001 set stlunch = ? where recnum = ? ", false);
			}catch(SQLException sqe){
				System.out.println("Prepared statement update stu0001 set stlunch...failed" + sqe);
			}				

		// 50 rows by 3 blank columns; GeneralTableModel treats the first row as headings, so 49
		// empty rows show until updateTable replaces the model.
		gtm = new GeneralTableModel(columns,50,3);
		TableSorter sorter = new TableSorter(gtm);
		table = new DialogTable(sorter);
		sorter.addMouseListenerToHeaderInTable(table);

		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		this.setSize(750, 525);
		// Centres the 750 by 525 window: on a 1920 by 1080 screen the corner lands at 585, 275.
		this.setLocation((d.width/2)-375, (d.height/2)-265);
		table.setPreferredScrollableViewportSize(new Dimension(700,500));
		table.addMouseListener(this);
		this.addMouseListener(this);
		
		// A single right click anywhere brings the error dialog back up
		Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {
			public void eventDispatched(java.awt.AWTEvent e) {
				if (e.getID() == MouseEvent.MOUSE_CLICKED) {
					MouseEvent me = (MouseEvent) e;
					if (me.getClickCount() == 1) {
						if (SwingUtilities.isRightMouseButton(me) && err != null)
						{
							err.setVisible(true);
							if (debug) {
								System.out.println("foo");
							}
						}
					}
				}
			}
		}, AWTEvent.MOUSE_EVENT_MASK);

		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.addMouseListener(this);
		getContentPane().add(scrollPane, BorderLayout.CENTER);

		this.setTitle("Bon Appetit X Merge Lunch Codes Program" + getVersion());

		this.setVisible(true);
		
		this.pack();

		//to automatically open up the table that we want to import data into, we need to go through the custom dialog
		//when button okButton is clicked, CustomDialog will then take us to the table
		CustomDialog cust = new CustomDialog(this, Preference);

		this.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				setVisible(false);
				dispose();
			}
		});
		
	}
	
	/**
	 * Left-pads the version text with spaces to 75 characters so it shows far to the right of the
	 * title; a text already 75 or longer is returned as is.
	 */
	private String getVersion()
	{
		String title = VERSION;
		while (title.length() < 75)
		{
			title = " " + title;
		}
		return title;
	}
	
    /**
     * Loads students of the chosen year and district (and school unless isAll) whose leave date is
     * set, adding each as a Student to leaveDates and to leaveDatesHTB keyed by student ID.
     */
    public void getLeaveDates()
    {
		Connection c = null;
        Vector tmp = null;
		String query = "";		
        // The two queries differ only in the school filter, so the bind positions differ: year is
        // parameter 2 for the whole district and parameter 3 for one school.
        if(isAll)
        {
            query = "select distinct substr(btrim(stschool),1,3) as stschool, case when stfname is null then ' ' else btrim(stfname) end as stfname," +
				" case when stmidname is null then ' ' else btrim(stmidname) end as stmidname," +
				" case when stlname is null then ' ' else btrim(stlname) end as stlname," +
				" stssn, stlunch, recnum " +
				"from stu0001 where stdistrict like ? and styear = ? and stldate is not null;";
        }
        else
        {
            query = "select distinct substr(btrim(stschool),1,3) as stschool," +
					" case when stfname is null then ' ' else btrim(stfname) end as stfname," +
					" case when stmidname is null then ' ' else btrim(stmidname) end as stmidname," +
					" case when stlname is null then ' ' else btrim(stlname) end as stlname," +
					" stssn, stlunch, recnum " +
					"from stu0001 where stdistrict like ? and stschool like ? " +
					"and styear = ? and stldate is not null;";
        }
		
        try{
            PreparedStatement leaveStatement = dlink.prepareStatement(query,false);
            // District and school are matched as prefixes: district "12" matches "12", "123" and
            // so on.
            leaveStatement.setString(1, district + "%");
            if(isAll)
            {
                leaveStatement.setString(2, year);
            }
            else
            {
                leaveStatement.setString(2, school + "%");
                leaveStatement.setString(3, year);
            }
            ResultSet rs = leaveStatement.executeQuery();
            if (debug){System.out.println("secondary query = " + query);}
        
            tmp = siSQLdebug.grabData(rs);        
            leaveDatesHTB = new Hashtable(tmp.size(),.75f);
            // row 0 holds the column names
            for(int i=1; i<tmp.size(); i++)
            {
                
                Vector tmpV = (Vector)tmp.get(i);
                // The Vector constructor reads names and IDs by position, with different positions
                // for the isAll and single-school cases.
                Student tmp1 = new Student(tmpV,school,isAll, this);
                leaveDates.add(tmp1);
                leaveDatesHTB.put(tmp1.studentID,tmp1.lastName);
            }
            if (debug) {System.out.println("Added " + leaveDates.size() + " students with non-null leave dates.");}
            rs.close();
        } catch ( SQLException sqe) 
        {
            System.out.println("individual blank failed");
            sqe.printStackTrace();
        }
    } 	


    public void setErrorDialog(ErrorDialog e)
    {
        err = e;
    }
	
	public void mousePressed(MouseEvent e){}
	public void mouseReleased(MouseEvent e){}
	public void mouseEntered(MouseEvent e){}
	public void mouseExited(MouseEvent e){}
	public void mouseClicked(MouseEvent e){}
	
	/**
	 * Returns 0 until at least three progress messages exist, then the share of students
	 * processed: 40 of 160 gives 25.0, returned as 25. The float cast keeps the division from
	 * truncating to 0.
	 */
	public int getPercentageDone()
	{
		if (messages.size() < 3)
		{
			return 0;
		}
		float foo = (float) studentsCompleted;
		float tmp = (foo/students.size());
		tmp *= 100;
		return (int) tmp;
	}
	
	/**
	 * Reads the lunch file line by line and sorts each non-blank line into students (to be
	 * updated) or invalidStudents (rejected with a reason); inactive lines, with a delete flag or
	 * prior-year code, are counted in tot but kept in neither list. Needs updateTable first,
	 * because validStudentHTB and studentsHTB must exist.
	 */
	public void importData()
	{
		messages.add("Importing Data from " + filename);
		students = new Vector(0,1);
		invalidStudents = new Vector(0,1);
		String tmp = "";
		boolean isFirst = true;
		int i = 0;
		int k = 0;
		int j = 0;
		int tot = 0;
		int n = 0;
		try
		{
			FileReader fr = new FileReader(filename);
			BufferedReader br = new BufferedReader(fr);
			String s = "";
			try
			{
				while((s = br.readLine()) != null)
				{
					if(!s.trim().equals(""))
					{
					if (debug)
					{
						System.out.println("tmp:" + s);
					}
					tot++;
					Student foo = new Student(s, this);
					// A line is accepted only if it is active, its ID belongs to a student without
					// a leave date in the chosen year, district and school, and no earlier line
					// had the same ID; the first of several lines with one ID wins.
					if (foo.isActiveAndCurrent && validStudentHTB.containsKey(foo.studentID) && !studentsHTB.containsKey(foo.studentID))
					{
						students.add(foo);
						studentsHTB.put(foo.studentID,foo.lastName);
						i++;
					}
					else if (foo.isActiveAndCurrent)
					{
						// A repeated ID is rejected; the message depends on whether the last name
						// matches the accepted line: same name reads as a repeated record,
						// different name as a shared ID.
						if (studentsHTB.containsKey(foo.studentID))
						{
							invalidStudents.add(foo);
							// locate the earlier record with the same student ID
							int index = 0;
							// Linear search; students holds only accepted lines, and the duplicate
							// check above guarantees one of them has this ID.
							for (int d = 0; d < students.size(); d++)
							{
								if (((Student)students.get(d)).studentID.equals(foo.studentID))
								{
									index = d;
									break;
								}
							}
							Student tmp1 = (Student)students.get(index);
							if (debug)System.out.println("Dup!" + foo + " vs " + tmp1);
							if(tmp1.lastName.trim().equalsIgnoreCase(foo.lastName.trim()))
							{
								foo.error = foo.error + "Duplicate Record!";
							}
							else
							{
								foo.error = foo.error + "Duplicate SSN found!";
							}
						}					
						else if (!foo.error.equals(""))
						{
							foo.error = foo.error + ", No match in Student Master";
						}
						else
						{
							foo.error = "No match in Student Master";
							invalidStudents.add(foo);
						}
					}
				}
				}
			} catch (IOException io)
			{
				System.out.println("Lunch code file not read.\n" + io);
			}
		} catch (FileNotFoundException fnfe)
		{
			System.out.println("Lunch code file not found.\n" + fnfe);
		}
		try{
			// Overwrites log.err in the working directory with a heading and one numbered line per
			// rejected student, such as "1. 012 07 ANN B SMITH 123456789 LU1 No match in Student
			// Master".
			PrintWriter pr = new PrintWriter(new FileWriter("log.err"));
			pr.println("School | Grade |First Name | Middle Name | Last Name | Student ID | Lunch Code | Error");
			for(int q = 0; q < invalidStudents.size(); q++)
			{
				Student bar = (Student)invalidStudents.get(q);
				pr.println((q+1) + ". " + bar.school + " " + bar.grade + " " + bar.firstName + " " + bar.middleName + " " + bar.lastName + " " + bar.studentID + " " + bar.lunchCode + " " + bar.error);
				pr.flush();
			}
		}catch(Exception e){System.out.println("Error in PrintWriter" + e);}
		messages.add("Total active students read : " + students.size());
		messages.add("Active students not updated : " + invalidStudents.size());
		if(debug) 
		{
			System.out.println("Total students in file : " + tot);
			System.out.println("Total valid, active students : " + students.size());
			System.out.println("Total students who were rejected : " + invalidStudents.size());
		}
	}
	
	public void setYear(String y)
	{
		if(debug){System.out.println("updated year to " + y);}
		year = y;
	}
	
	public void setDistrict(String d)
	{
		if(debug){System.out.println("updated district to " + d);}
		district = d;
	}
	
	/**
	 * Called on every keystroke in the school field as well as from preferences, so isAll follows
	 * the text exactly: only the text "700" selects the whole district.
	 */
	public void setSchool(String s)
	{
		if(debug){System.out.println("updated school to " + s);}
		isAll = false;
		if (s.equals("700"))
		{
			isAll = true;
		}
		if (debug){System.out.println("isAll = " + isAll);}
		school = s;
	}
	
	public void setFilename(String f)
	{
		if(debug){System.out.println("updated filename to " + f);}
		filename = f;
	}
	
	/**
	 * Valid means the student ID was returned by updateTable's query, so the student has no leave
	 * date in the chosen year.
	 */
	public boolean isValidStudent(Student s)
	{
		return (validStudentHTB.containsKey(s.studentID));
	}
	
	/**
	 * Sets stlunch to three spaces for every row of the chosen year and district (and school
	 * unless isAll), before any new codes are written, so a student missing from the file ends
	 * with a blank code. The update count is only printed in debug mode.
	 */
	public void blankEntries()
	{
		int i = 0;
		messages.add("Removing lunch codes from Student Master...");
        PreparedStatement blankStatement = null;
		try
		{			
			if(!isAll)
			{
				blankStatement = dlink.prepareStatement("UPDATE STU0001 SET STLUNCH = '   ' WHERE STDISTRICT like ? "+ "AND STSCHOOL like ? AND STYEAR = ?", false);
				blankStatement.setString(1, district + "%");
				blankStatement.setString(2, school + "%");
				blankStatement.setString(3, year);
			}
			else
			{
				blankStatement = dlink.prepareStatement("UPDATE STU0001 SET STLUNCH = '   ' WHERE STDISTRICT like ? "+ "AND STYEAR = ?", false);
				blankStatement.setString(1, district + "%");
				blankStatement.setString(2, year);
			}
			if(debug){System.out.println("Foo!, blankStatement = " + blankStatement);}
		 	i = blankStatement.executeUpdate();
			if(debug){System.out.println("Executing update...updated " + i + " rows.");}
		} catch(SQLException sql){System.out.println(sql);}
	}

	/**
	 * Writes each accepted student's mapped code to stu0001 by recnum and mirrors it into the
	 * table model; studentsCompleted advances per student for the progress bar.
	 */
	public void updateLunchCodes()
	{
		messages.add("Updating lunch Codes!");
		// Lunch code column: 5, because both queries return the school column first.
		int column = 5;
		// Maps each student ID in the table's SSN column to its row; the first row with an ID wins.
		Hashtable rowHTB = new Hashtable(gtm.info.size(),.75f);
		// Row 0 of gtm.info holds the headings, so info row r is table row r-1; setLunchCode adds
		// the 1 back.
		for(int r = 1; r < gtm.info.size(); r++)
		{
			// Position 4 is stssn, the same value importData stores as the student ID.
			Object id = ((Vector)gtm.info.get(r)).get(4);
			if(!rowHTB.containsKey(id))
			{
				rowHTB.put(id,Integer.valueOf(r-1));
			}
		}
		
		Connection c = null;
		try
		{
			c = individualBlank.getConnection();
			// Turning autocommit off makes every per-student update part of one transaction,
			// committed after the loop.
			c.setAutoCommit(false);
		}catch(SQLException sqe)
		{
			sqe.printStackTrace();
		}	
		studentsCompleted = 0;
		while(studentsCompleted < students.size())
		{
			//generate our student object
			Student s = (Student)students.get(studentsCompleted);
			if(debug){System.out.println("s.student(ID):" + (String)validStudentHTB.get(s.studentID));}
			// validStudentHTB holds recnum as text, so it is parsed back to an int for the update;
			// importData only accepted IDs present in that table, so the lookup finds a value.
			boolean tmp = s.updateLunchCode(Integer.parseInt((String)validStudentHTB.get(s.studentID)));
			if(!tmp && debug)
			{
				System.out.println("Um..no record match.");
			}
			// The row index is looked up by student ID; a student with no row is not shown.
			Integer row = (Integer)rowHTB.get(s.studentID);
			if(row != null)
			{
				gtm.setLunchCode(row.intValue(),column,s.lunchCode);
			}
			studentsCompleted++;
		}
		try{
			// Commits all lunch-code updates at once and restores autocommit for later statements
			// on the same connection.
			c.commit();
			c.setAutoCommit(true);
		} catch (SQLException sqe){sqe.printStackTrace();}
		if (debug)
		{
			System.out.println("Total size of active students : " + students.size());
			System.out.println("Total of those who have been denied free lunch: " + noFreeLunch);
			System.out.println("Total free lunch recipients : " + (students.size() - noFreeLunch));
		}
	}


	/**
	 * Reloads students without a leave date for the chosen year and district (and school unless
	 * isAll), replaces the window's table with them and rebuilds validStudentHTB while emptying
	 * studentsHTB; it must run before importData and updateLunchCodes, which both depend on these
	 * maps.
	 */
	public void updateTable()
	{
		ResultSet s = null;
		String[] columnHeadings = {"School","First Name","Middle Name","Last Name","Student ID Number","Lunch Code"};
		Vector v = null;
		messages.add("Displaying table...");
		String query = "";
        if(isAll)
        {
	        query = "select distinct substr(btrim(stschool),1,3) as stschool, " +
		        "case when stfname is null then ' ' else btrim(stfname) end as stfname, " +
		        "case when stmidname is null then ' ' else btrim(stmidname) end as stmidname, " +
		        "case when stlname is null then ' ' else btrim(stlname) end as stlname, " +
		        "stssn, stlunch, recnum " +
		        "from stu0001 where stdistrict like ? " +
				"and styear = ? and stldate is null";
        }
        else
        {
	        query = "select distinct substr(btrim(stschool),1,3) as stschool, " +
	            "case when stfname is null then ' ' else btrim(stfname) end as stfname, " +
	            "case when stmidname is null then ' ' else btrim(stmidname) end as stmidname, " +
	            "case when stlname is null then ' ' else btrim(stlname) end as stlname, " +
	            "stssn, " +
	            "stlunch, recnum " +
	            "from stu0001 where stdistrict like ? " +
	            "and stschool like ? " +
	            "and styear = ? " +
			    "and stldate is null";
		}

		try
		{
			PreparedStatement tableStatement = dlink.prepareStatement(query, false);
			tableStatement.setString(1, district + "%");
			if(isAll)
			{
				tableStatement.setString(2, year);
			}
			else
			{
				tableStatement.setString(2, school + "%");
				tableStatement.setString(3, year);
			}
			s = tableStatement.executeQuery();
			v = siSQLdebug.grabData(s);
			// Both maps are recreated here, so a second run starts with no accepted IDs from the
			// first.
			validStudentHTB = new Hashtable(v.size(),.75f);
			studentsHTB = new Hashtable(v.size(),.75f);
			getContentPane().removeAll();
			// GeneralTableModel takes headings from row 0 of the result; the readable
			// columnHeadings replace them only when their count equals the result's column count.
			gtm = new GeneralTableModel(v,columnHeadings);
			TableSorter sorter = new TableSorter(gtm);
			table = new DialogTable(sorter);
			sorter.addMouseListenerToHeaderInTable(table);
			
			Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
			d.setSize(d.width - 50, d.height - 50);
			JScrollPane scrollPane = new JScrollPane(table);
			getContentPane().add(scrollPane, BorderLayout.CENTER);
			show();
			s.close();
		}catch(SQLException sqe){System.out.println(sqe);}
		for(int i = 1; i < v.size(); i++)
		{	
			Vector foo = (Vector)v.get(i);	
			if(debug){System.out.println(foo.get(4) + ":stuff" + foo.get(6));};
			// Position 4 is stssn and position 6 is recnum, in the column order both queries
			// select.
			validStudentHTB.put(foo.get(4),foo.get(6).toString());	//Student studentID and recnum into hashtable 
		}
	}	
	
	public String getFilename()
	{
		return filename;
	}
	

    /**
     * Non-modal list of rejected lunch-file lines with their reasons; it registers itself with the
     * frame so a right click anywhere can show it again, and it can print the list on a background
     * thread.
     */
    class ErrorDialog extends JDialog implements ActionListener
    {
        private JButton okButton = null;
        private JButton printButton = null;
        private JTable rejectedTable = null;
        private Vector rejectedStudents = null;
        private siBonAppetitX parent = null;
        private JScrollPane scrollPane = null;

		private Thread print_thread = null;		

        ErrorDialog(siBonAppetitX p, String title)
        {
            super(p,false);
            parent = p;
            p.setErrorDialog(this);
            this.setTitle(title);
            okButton = new JButton("Ok");
            printButton = new JButton("Print");
            rejectedStudents = new Vector(0,1);
			Vector f = new Vector();
			// Headings and row layout must agree: the school column is present in both only when
			// isAll is set.
			if (parent.isAll)
			{
				f = new Vector(new ArrayList(Arrays.asList(new String[]{"School", "First Name", "Middle", "Last Name", "Student ID", "Lunch Code", "Error Message"})));
			}
			else
			{
				f = new Vector(new ArrayList(Arrays.asList(new String[]{"First Name", "Middle", "Last Name", "Student ID", "Lunch Code", "Error Message"})));
			}
			
			for(int i = 0; i < parent.invalidStudents.size(); i++)
			{
				Vector tmp = new Vector(0,1);
                Student s = (Student)parent.invalidStudents.get(i);

                if(parent.isAll)
				{
					tmp.add(s.school);				
				}
				
				tmp.add(s.firstName);				
				tmp.add(s.middleName);				
				tmp.add(s.lastName);				
				tmp.add(s.studentID);				
				tmp.add(s.lunchCode);				
				tmp.add(s.error);				
				
				rejectedStudents.add(tmp);
			}
			okButton.addActionListener(this);
			printButton.addActionListener(this);
			JPanel buttonPanel = new JPanel();
			buttonPanel.add(okButton);
			buttonPanel.add(printButton);
			dtm = new DefaultTableModel(rejectedStudents, f);
        	sorter = new TableSorter(dtm);
            rejectedTable = new JTable(sorter);
        	sorter.addMouseListenerToHeaderInTable(rejectedTable);
            scrollPane = new JScrollPane(rejectedTable);
            this.getContentPane().add(scrollPane, BorderLayout.CENTER);
            this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
            this.pack();
            this.setLocationRelativeTo(parent);
            this.setVisible(true);
        }
		
		public void actionPerformed(ActionEvent e)
        {
            if(e.getActionCommand().equals("Ok"))
            {
                this.setVisible(false);
                this.dispose();
            } 
			else if(e.getActionCommand().equals("Print") && (print_thread == null || !print_thread.isAlive()))
			{
                SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
                // year, district and school here are the outer frame's fields, the same values the
                // merge ran with.
                print_thread = new Thread(new miscPrintFromTable(
											dtm, 
											displayf.format(new Date()), 
											year,
											"District: " + district,
											"Lunch File Students without Student Master Matches.",
											"School(s): " + school,
											dtm.getRowCount() + " records",
                                            sorter.getSortColNum(), 
											"PORTRAIT"));
                print_thread.start();
            }
        }



		private DefaultTableModel dtm = null;
		private TableSorter sorter = null;

        /**
         * Pads the text on the right with spaces up to length; text already that long or longer is
         * returned unchanged.
         */
        private String fixStringLength(String original, int length)
        {
            for(int i=original.length(); i<length; i++)
			{
                original += " ";					
			}			

            return original;
        }
    }
	
    /**
     * Modal input dialog for year, district, school and file. Every edit is copied straight into
     * the frame's fields, and Ok runs the whole merge on a SwingWorker while a ProgressIndicator
     * blocks the dialog's event handler.
     */
    class CustomDialog extends JDialog implements DocumentListener, ActionListener
    {
        private final JLabel yearLabel = new JLabel("Year to Search : ");
        private final JLabel districtLabel = new JLabel("District : ");
        private final JLabel schoolLabel = new JLabel("School : ");
        private final JLabel fileLabel = new JLabel("Filename :");		
        private final JButton okButton = new JButton("Ok");
        private final JButton cancelButton = new JButton("Cancel");
        private final JButton browseButton = new JButton("Browse");
        private JTextField yearField;
        private JTextField districtField;
        private JTextField schoolField;
        private JTextField fileField;
		/**
		 * Set by killThread when the progress dialog is closed; the worker checks it between steps
		 * and stops at the next check.
		 */
		private boolean die = false;
        private siBonAppetitX parent;
		miscPreferences Preference; //Used so that we can know what the logged in user last used


        CustomDialog(siBonAppetitX p, miscPreferences Pref)
        {	
            super(p,true);
            parent = p;
            this.setTitle("Please Enter Bon Appetit Data");
			Preference = Pref;
            yearField = new JTextField(5);
            districtField = new JTextField(5);
            schoolField = new JTextField(5);
            fileField = new JTextField(20);
            yearField.setBackground(new Color(250,251,206));
            districtField.setBackground(new Color(250,251,206));
            schoolField.setBackground(new Color(250,251,206));
            fileField.setBackground(new Color(250,251,206));
            // Preferences are loaded before the document listeners are attached, so readValues
            // pushes them into the frame itself instead of relying on the listeners.
            readValues();
            yearField.getDocument().addDocumentListener(this);
            districtField.getDocument().addDocumentListener(this);
            schoolField.getDocument().addDocumentListener(this);
			fileField.getDocument().addDocumentListener(this);
            yearField.getDocument().putProperty("name","year");
            districtField.getDocument().putProperty("name","district");
            schoolField.getDocument().putProperty("name","school");
            fileField.getDocument().putProperty("name","file");
            okButton.addActionListener(this);
            cancelButton.addActionListener(this);
            browseButton.addActionListener(this);
            this.getContentPane().add(setupDialog());
			this.addWindowListener(new WindowAdapter(){public void windowClosing(WindowEvent we){suicide();}});
			Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		this.setSize(425, 170);
			this.setLocation((d.width/2)-215, (d.height/2)-85);
			this.setBackground(new Color(139,229,184));
            this.setVisible(true);
        }


		void killThread()
		{
			die = true;
		}

		/**
		 * Hides and disposes both this dialog and the frame; used for Cancel and for closing the
		 * dialog window.
		 */
		void suicide()
		{
			setVisible(false);
			parent.setVisible(false);
			dispose();
			parent.dispose();		
		}

		/**
		 * Saves the frame's current year, district, school and file as preferences so readValues
		 * can offer them next time; errors are printed and otherwise ignored.
		 */
		void saveValues()
		{
			
        	try
        	{
				System.out.println("File exists!");
            	System.out.println("Writing " + parent.school + " " + parent.year + " " + parent.district +" " + parent.filename);
            	Preference.setPreference("Year",parent.year);	// this section stores the current values
            	Preference.setPreference("District",parent.district);	// for retrieval next time the program runs
            	Preference.setPreference("School",parent.school);// see above
            	Preference.setPreference("File",parent.filename);
        	} catch (Exception e)
        	{
            	System.out.println("Problem saving the preferences. \n" + e);
        	}
		}
		
        /**
         * Any failure, such as a missing preference, is printed, and the values not yet read stay
         * empty; those empty strings are still pushed to the frame and fields.
         */
        void readValues()
        {
            String school = "";
            String year = "";
            String district = "";
            String filename = "";
            try
            {
                school = Preference.getPreference("School").trim();	// this section retrieves values stored the last time
                year = Preference.getPreference("Year").trim();			// the program ran, automatically putting the values in the TextField
                district = Preference.getPreference("District").trim();// below.
                filename = Preference.getPreference("File").trim();
            } catch (Exception e)
            {
                System.out.println("Problem reading preferences. They may need to be set. \n" + e);
            }
            parent.setSchool(school);
            parent.setYear(year);
            parent.setDistrict(district);
            parent.setFilename(filename);
            schoolField.setText(school);
            yearField.setText(year);
            districtField.setText(district);
            fileField.setText(filename);
        }


        public void actionPerformed(ActionEvent e)
        {
			if(e.getActionCommand().equals("Ok"))
			{
				try{
					 // Each step runs only if die is still false; every else branch below shows a
					 // message and returns when die was set before that step.
					 SwingWorker p = new SwingWorker(){
					 	public Object construct()
						{	
							if (debug) {System.out.println("Entered thread!");}
							if (!die)
							{
							// A file that cannot be read stops the run before any lunch code in
							// the table is blanked.
							if(!new File(parent.filename).canRead())
							{
								parent.isDone = true;
								JOptionPane.showMessageDialog(null, "Lunch code file not read.\n" + parent.filename, "Failed to import data!", JOptionPane.ERROR_MESSAGE);
								return null;
							}
							parent.blankEntries();
                            if (debug){System.out.println("Finished removing Lunch Codes.");}
							if (!die)
							{
							parent.updateTable();
							if (!die)
							{
                                parent.getLeaveDates();
							if (debug){System.out.println("finished updating table!");}
							if (!die)
							{
							parent.importData();
							if (debug){System.out.println("finished importing!");}
							if (!die)
							{
							
							parent.updateLunchCodes();
							if (debug){System.out.println("Finished updating lunch codes!");}
							int j = 0; //paying student count
							int quux = 0; // Reduced student count
							int k = 0; //free lunch student count
                            // Counts accepted students by mapped code: LU1 free, LU2 reduced,
                            // anything else (the blank code) paying.
                            for (int i = 0; i < parent.students.size() && !die; i++) {
                                Student tmp = (Student) parent.students.get(i);
                                if (tmp.lunchCode.equals("LU1")) {
                                    k++;
                                } else if (tmp.lunchCode.equals("LU2")) {
                                    quux++;
                                } else {
                                    j++;
                                }
                            }
							if (debug){System.out.println("After LU1/LU2 for loop. LU1=" + k +
								", LU2=" + quux + ", Other=" + j);}
							if (debug){System.out.println("Total with codes = " + parent.gtm.info.size());}
							parent.getContentPane().removeAll();
							// Rebuilds the model from the updated info vector so the new table
							// shows the lunch codes written by updateLunchCodes.
							parent.gtm = new GeneralTableModel(parent.gtm.info,parent.gtm.columnNames);
							TableSorter sorter = new TableSorter(parent.gtm);
							DialogTable table = new DialogTable(sorter);
							sorter.addMouseListenerToHeaderInTable(table);
							Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
							d.setSize(d.width - 20, d.height - 20);
							table.setPreferredScrollableViewportSize(d);
							JScrollPane scrollPane = new JScrollPane(table);
							parent.getContentPane().add(scrollPane, BorderLayout.CENTER);
							parent.show();
							// Lets the progress timer see the end of the run and close the
							// progress dialog.
							parent.isDone = true;
							if (debug){System.out.println("finished importing students, " + j + " paid, " + k +
								" free, and " + quux + " reduced. ");}
							// Rejected count is the size of invalidStudents; the ErrorDialog opens
							// only when it is above zero.
							int a = parent.invalidStudents.size();
							if (a < 0){a = 0;}
								String msg = "Bon Appetit Totals:"+"\n\n"+"Free Lunch (LU1)......:"+""+k+""+"\n"+"Reduced Lunch (LU2)...:"+""+quux+""+"\n"+"Total.................:"+""+(k+quux)+""+"\n"+"Unable to Process.....:"+""+a+""+"\n"+"\n"+"Paying Students.......:"+""+j;
							JOptionPane.showMessageDialog(null,msg,"Bon Appetit Merge Results",JOptionPane.INFORMATION_MESSAGE);
							if(a > 0)
							 {
								 ErrorDialog er = new ErrorDialog(parent,"  Unable to process these " + a + " students.");
							 }
							return null;
							}
							else
							{
								JOptionPane.showMessageDialog(null,"UPDATE LUNCH CODES ERROR","Failed to update lunch codes!",JOptionPane.ERROR_MESSAGE);
							   return null;//Need it to break out of construct   
							}
							
							}
							else
							{
								JOptionPane.showMessageDialog(null,"IMPORT DATA ERROR","Failed to import data!",JOptionPane.ERROR_MESSAGE);
								return null;
							}
							}
							else
							{
				 			JOptionPane.showMessageDialog(null,"GET LEAVE DATES ERROR","Failed to get leave dates!",JOptionPane.ERROR_MESSAGE);
							return null;
							}
                            }
							else
							{
							JOptionPane.showMessageDialog(null,"UPDATE TABLE ERROR","Failed to update table!",JOptionPane.ERROR_MESSAGE);
							return null;
							}
							}
							else
							{
							JOptionPane.showMessageDialog(null,"BLANK ENTRIES ERROR","Failed to blank Lunch Codes!",JOptionPane.ERROR_MESSAGE);
							   return null;//Need it to break out of construct   
							}
							
						}
					 };
					 // The worker is started before saveValues and the progress dialog;
					 // ProgressIndicator is modal, so this handler stays inside its constructor
					 // until it is hidden.
					 p.start();
					 saveValues();//Saves data for possible future use
					 setVisible(false);//Sets invisible while it is running for process
					 ProgressIndicator pi = new ProgressIndicator(parent, p, this);
				}
				catch (Exception ex) {System.out.println(ex);}
				
			}
			else if (e.getActionCommand().equals("Cancel"))
			{
				suicide();
			}
			else if (e.getActionCommand().equals("Browse"))
			{
				JFileChooser jfc = new JFileChooser(parent.getFilename()) ;
				int ret = jfc.showOpenDialog(this);
				if(ret == JFileChooser.APPROVE_OPTION)
				{
					File tmp = jfc.getSelectedFile();
					parent.setFilename(tmp.getAbsolutePath());
					this.fileField.setText(tmp.getAbsolutePath());
					// There is no filename field in this dialog, so this assigns the frame's
					// filename, the same value setFilename just set.
					filename = tmp.getAbsolutePath();
				}
			}			
        }
        
        /**
         * Copies the whole field text to the frame field named by the document's "name" property,
         * so the frame always holds what is typed.
         */
        public void insertUpdate(DocumentEvent e)
        {
            try
            {
                String text = e.getDocument().getText(0,e.getDocument().getLength());
                String name = (String)e.getDocument().getProperty("name");
                if(debug){System.out.println(name);}
                if(name.equals("year"))
				{
					parent.setYear(text);
				}
                else if(name.equals("district"))
				{
					parent.setDistrict(text);
				}
                else if(name.equals("school"))
				{
					parent.setSchool(text);
				}
				else if(name.equals("file"))
				{
					parent.setFilename(text);
				}
            }
            catch(Exception ex){System.out.println(ex);}
        }
        
        /**
         * Deletions are handled exactly like insertions: the full remaining text replaces the
         * frame field.
         */
        public void removeUpdate(DocumentEvent e)
        {
            try
            {
                String text = e.getDocument().getText(0,e.getDocument().getLength());
                String name = (String)e.getDocument().getProperty("name");
                if(debug){System.out.println(name);}
                if(name.equals("year"))
				{
					parent.setYear(text);
				}
                else if(name.equals("district"))
				{
					parent.setDistrict(text);
				}
                else if(name.equals("school"))
				{
					parent.setSchool(text);
				}
				else if(name.equals("file"))
				{
					parent.setFilename(text);
				}
			}
			catch(Exception ex){System.out.println(ex);}
        }

		/**
		 * Plain text fields do not fire attribute changes, so nothing is needed here.
		 */
		public void changedUpdate(DocumentEvent e)
        {
        }


        JPanel setupDialog()
        {
            JPanel yearPanel = new JPanel();
            yearPanel.add(yearLabel);
            yearPanel.add(yearField);
            JPanel districtSchoolPanel = new JPanel();
            districtSchoolPanel.add(districtLabel);
            districtSchoolPanel.add(districtField);
            districtSchoolPanel.add(schoolLabel);
            districtSchoolPanel.add(schoolField);     
			JPanel filePanel = new JPanel();
			filePanel.add(fileLabel);
			filePanel.add(fileField);
			filePanel.add(browseButton);
            JPanel ret = new JPanel();
            yearPanel.setBackground(new Color(139,229,184));
            districtSchoolPanel.setBackground(new Color(139,229,184));
			filePanel.setBackground(new Color(139,229,184));
            ret.add(yearPanel);
            ret.add(districtSchoolPanel);
			ret.add(filePanel);
            ret.add(okButton);
            ret.add(cancelButton);
            ret.setBackground(new Color(139,229,184));
            return ret;
        }
    }

	class DialogTable extends JTable
	{
		String filename = null;
		
		DialogTable(TableSorter j)		
		{
			super(j);
			this.setVisible(true);
		}
	}

	/**
	 * Table model over a vector of row vectors whose element 0 holds the column headings; table
	 * row r is info element r+1 throughout.
	 */
	class GeneralTableModel extends AbstractTableModel
    {
        public String[] columnNames;
        public Vector info;
        private int numRows;
        private int numColumns;

		/**
		 * Fills rowno rows of columnno empty strings; the first of them is treated as the heading
		 * row, so rowno-1 rows show.
		 */
		GeneralTableModel(String[] columns, int rowno, int columnno)
		{
			info = new Vector(0,1);
			numRows = rowno;
			numColumns = columnno;
			columnNames = columns;		
			String blank = "";
			
			for(int i = 0; i < rowno; i++)
			{
				Vector t = new Vector(0,1);
				for(int j = 0; j < columnno; j++)
				{
					t.add(blank);
				}
				info.add(t);
			}			
			
		}
		
		GeneralTableModel(Vector v)
		{
			setData(v);
		}
		
		GeneralTableModel(Vector v, String[] columns)
		{
			setData(v);
			if(numColumns == columns.length)
			{
				columnNames = columns;
			}	
		}
		
		/**
		 * Replaces one cell in table row row (info element row+1) with code; it does not fire a
		 * change event, so the table shows the new value only after a repaint or a new model.
		 */
		public void setLunchCode(int row, int column, String code)
		{
			Vector v = (Vector)info.get(row+1);
			info.removeElementAt(row+1);
			v.removeElementAt(column);
			v.insertElementAt(code,column);
			info.insertElementAt(v,row+1);
		}
		
		/**
		 * Takes the vector as is, with row 0 as headings; an empty vector fails at v.get(0).
		 */
		public void setData(Vector v)
		{
			info = v;
			numRows = info.size()-1;
			Vector tmp = (Vector)v.get(0);	
			numColumns = tmp.size();
			columnNames = new String[tmp.size()];
			for(int i = 0; i < tmp.size(); i++)
			{
				columnNames[i] = (String)tmp.get(i);
			}
		}	
	
        public int getColumnCount()
        {
            return columnNames.length;
        }
        
        public int getRowCount()
        {
            return info.size()-1;
        }
        
        public String getColumnName(int col)
        {
            return columnNames[col];
        }
        
        public Object getValueAt(int row, int col)
        {
            Vector tmp = (Vector)info.get(row+1);
            return tmp.get(col);
        }
        
        /**
         * Row -1 maps to info element 0, the heading row, so each column's class is the class of
         * its heading object.
         */
        public Class getColumnClass(int c)
        {
            return getValueAt(-1, c).getClass();
        }
	}

	/**
	 * One pupil, built either from a fixed-width line of the lunch file or from a stu0001 result
	 * row; only the file form carries a lunch code, delete flag and prior-year code.
	 */
	private class Student implements Comparable
	{
		String firstName;
		String middleName;
		String lastName;
		String studentID;
		String lunchCode;
		String school;
		String deleteFlag;
		String priorYearCode;
		String grade;
		String recnum;
		boolean isActiveAndCurrent;
		String error = "";
		siBonAppetitX parent;
	
		Student(String tmp, siBonAppetitX s)
		{			
			if (debug) {System.out.println("in class student, tmp: " + tmp);}
			parent = s;
			// A line shorter than 128 characters is padded with spaces.
			while (tmp.length() < 128)
			{
				tmp += " ";
			}
			// School is the first 4 columns left-padded with zeros to 3 digits: "12" becomes
			// "000012" and then "012".
			school = ("0000" + tmp.substring(0,4).trim());
			school = school.substring(school.length()-3,school.length());
			// Grade, columns 4 and 5, is padded the same way to 2 digits: "7" becomes "07".
			grade = ("00" + tmp.substring(4,6).trim());
			grade = grade.substring(grade.length()-2,grade.length());			
			// Apostrophes in names become backquotes.
			lastName = (tmp.substring(20,34).trim()).replace('\'','`');
			firstName = (tmp.substring(34,45).trim()).replace('\'','`');
			middleName = (tmp.substring(45,52).trim()).replace('\'','`');
			// The lunch code is the single character at column 52, the prior-year code at 86, the
			// delete flag at 102 and the student ID at columns 116-128. A short line reads as
			// blanks in the padded columns.
			lunchCode = tmp.substring(52,53);
			priorYearCode = tmp.substring(86,87).trim();
			deleteFlag = tmp.substring(102,103).trim();
			studentID = tmp.substring(116,128).trim();
			// A line counts as active only when both the delete flag and the prior-year code
			// columns are blank.
			isActiveAndCurrent = deleteFlag.equals("") && priorYearCode.equals("");
			String lcode = "  ";

			// map the file's lunch codes to Bon Appetit codes
			if (lunchCode.equals("1") || lunchCode.equals("2"))
			{lunchCode = "LU1";lcode = "LU1";}
			else if (lunchCode.equals("3") || lunchCode.equals("5"))
			{lunchCode = "LU2";lcode = "LU2";}

			// Any code other than 1, 2, 3 or 5, including a blank, leaves three spaces, the same
			// value blankEntries writes.
			if (!(lunchCode.equals("LU1") || lunchCode.equals("LU2")))
			{
				lunchCode = "   ";
			}
			if (debug){System.out.println("In Student by String: " +
				"school:" + school + ":grade:" + grade + ":lastName:" + lastName +
				":firstName:" + firstName + ":middleName:" + middleName + ":lunchCode:" +
				lunchCode + ":priorYearCode:" + priorYearCode + ":deleteFlag:" +
				deleteFlag + ":studentID:" + studentID + ":isActiveAndCurrent:" +
				isActiveAndCurrent);}
		}   

		/**
		 * Reads a query row by position, with the name and ID positions depending on isAll; lunch
		 * code and flags stay empty and the student always counts as active.
		 */
		public Student(Vector v, String schl, boolean isAll, siBonAppetitX s)
		{
			parent = s;	
			if(isAll)
			{
				school = (String)v.get(0);
                if (school == null){school = "";}else {school = school.trim();};
				studentID = (String)v.get(4);
                if (studentID == null){studentID = "";}else{studentID = studentID.trim();};				
				firstName = (String)v.get(1);
				middleName = (String)v.get(2);
				lastName = (String)v.get(3);
				lunchCode = "";
				deleteFlag = "";
				priorYearCode = "";
				grade = "";
			}
			else
			{
				school = schl.trim();
				studentID = (String)v.get(3);
                if (studentID == null){studentID = "";}else{studentID = studentID.trim();};				
				firstName = (String)v.get(0);
				middleName = (String)v.get(1);
				lastName = (String)v.get(2);
				lunchCode = "";
				deleteFlag = "";
				priorYearCode = "";
				grade = "";
			}
			isActiveAndCurrent = true;
			if (debug){System.out.println("In Student by Vector: " +
				"school:" + school + ":grade:" + grade + ":lastName:" + lastName +
				":firstName:" + firstName + ":middleName:" + middleName + ":lunchCode:" +
				lunchCode + ":priorYearCode:" + priorYearCode + ":deleteFlag:" +
				deleteFlag + ":studentID:" + studentID + ":isActiveAndCurrent:" +
				isActiveAndCurrent);}
		}   


		public int compareTo(Object o)
		{
			Student stu = (Student) o;
			if (debug){System.out.println("this.studentID:" + this.studentID + ", stu.studentID:" + stu.studentID);}
			// Orders students by trimmed student ID as text, so "9" sorts after "10".
			return this.studentID.trim().compareTo(stu.studentID.trim());		
		}
	
		public String toString()
		{
			return school + "|" + firstName + "|" + middleName + "|" + lastName 
				+ "|" + lunchCode + "|" + studentID + "|" + deleteFlag + "|" 
				+ priorYearCode + "|" + isActiveAndCurrent;
		}

		/**
		 * Writes this student's code to stu0001 at the given recnum and returns true if a row
		 * changed. A blank code for a valid student only increments noFreeLunch and returns false,
		 * leaving the blank from blankEntries in place. SQL errors are printed and also give
		 * false.
		 */
		public boolean updateLunchCode(int recnum)
		{
			int r = 0;
			if (lunchCode.equals("   ") && parent.isValidStudent(this))
			{
				parent.noFreeLunch++;
				if(debug){System.out.println("lunchCode equals blank");}
			}
			else
			{
				try
				{
					parent.individualBlank.setString(1,lunchCode);
					parent.individualBlank.setInt(2,recnum);
					r = parent.individualBlank.executeUpdate();
				} catch(SQLException sql){System.out.println(sql);}
			}
			return (r > 0);
		}
		
	}
	
	/**
	 * Modal progress window fed by a one-second timer that reads the frame's shared state; closing
	 * it stops the worker at its next die check and hides the frame.
	 */
	private class ProgressIndicator extends JDialog
	{
		private JProgressBar progressBar;
		private Timer timer;
		private JTextArea taskOutput;
		siBonAppetitX parent;
		SwingWorker s;
		CustomDialog cd;
		/**
		 * Number of messages already appended to taskOutput.
		 */
		int i;

		public ProgressIndicator(siBonAppetitX p, SwingWorker sw, CustomDialog c) 
		{
			// Modal, so the constructor's setVisible(true) blocks the caller until the timer hides
			// the dialog.
			super(p,true);
			s = sw;
			cd = c;
			parent = p;
			i = 0;
			setTitle("Please wait while processing lunch codes . . .");
			setSize(400, 200);		
			progressBar = new JProgressBar(0, 100);
			progressBar.setValue(0);
			progressBar.setStringPainted(true);			
			taskOutput = new JTextArea(5, 20);
			taskOutput.setBackground(new Color(250,251,206));	
			taskOutput.setMargin(new Insets(5,5,5,5));
			taskOutput.setEditable(false);
			
			JPanel panel = new JPanel();
			panel.add(progressBar);
			panel.setBackground(new Color(139,229,184));
			
			JPanel contentPane = new JPanel();
			contentPane.setLayout(new BorderLayout());
			contentPane.add(panel, BorderLayout.NORTH);
			contentPane.add(new JScrollPane(taskOutput), BorderLayout.CENTER);
			contentPane.setBackground(new Color(139,229,184));
			contentPane.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));

			setContentPane(contentPane);
			setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			// closing the dialog hides everything and tells the worker to stop
			addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					setVisible(false);
					parent.setVisible(false);
					cd.killThread();
					s = null;
				}
			});
			setCursor(new Cursor(Cursor.WAIT_CURSOR));

			timer = new Timer(1000, new ActionListener()
			{
				public void actionPerformed(ActionEvent evt)
				{
					// The timer fires on the event thread while the worker writes
					// studentsCompleted, messages and isDone from its own thread.
					progressBar.setValue(parent.getPercentageDone());
					setText();
					taskOutput.setCaretPosition(taskOutput.getDocument().getLength());
					//If the task is complete
					if (parent.isDone)
					{
						Toolkit.getDefaultToolkit().beep();
						timer.stop();
						progressBar.setValue(progressBar.getMinimum());
						Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
						setCursor(normalCursor);
						setVisible(false);
					}
				}
			});
			timer.start();
			Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
			 this.setLocation((d.width/2)-200, (d.height/2)-100);
			
			this.setVisible(true);
		}

		// appends the messages that have not been shown yet
		public void setText()
		{
			// Starts from the first message not yet shown and moves i to the end, so a message
			// added during the loop is shown on a later tick.
			int j;
			for(j = i; j < parent.messages.size(); j++)
			{
				String tmp = (String)parent.messages.get(j);
				taskOutput.append(tmp + "\n");
			}
			i = j;
		}
	}

}
