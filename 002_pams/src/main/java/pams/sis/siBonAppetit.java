/*
 * Merges a fixed-width lunch code file into the stlunch field of stu0001 through a Swing front
 * end. The constructor opens a modal CustomDialog whose fields write year, district, school and
 * file name into this frame. Its Ok button starts a background job that calls blankEntries,
 * updateTable, getLeaveDates, importData and updateLunchCodes in that order, because each later
 * step reads the hashtables and vectors the earlier ones fill. While the job runs, a
 * ProgressIndicator polls the shared messages vector, studentsCompleted and isDone once a second.
 * Students come from a file record or a query row and compare by student ID, so one record can be
 * found in several vectors; rejected records go to log.err and to a printable ErrorDialog.
 */
package pams.sis;

import PamsCoreLib.misc.miscPreferences;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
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
import javax.swing.RepaintManager;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.AbstractTableModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.SwingWorker;
import pams.misc.TableSorter;
import pams.misc.secadd;

////////////////////////////////////////////////////////////////////////////////////
//
//                                          siBonAppetit.java:
//
// GUI Interface to facilitate the importing of data for the Merge of 
// Bon Apetit Lunch Codes with the SIS Package.
//
// This process works on stu0001 of the SIS database and primarily
// handles the updating of the stlunch field.  This field contains the values
// for free lunch (LU1) and reduced lunch (LU2) for each active student in the
// program.
//
// 1.  Removal of the lunch codes of all students of the chosen district,
//     school and year.
//
// 2.  Extraction of the student data of all students without a leave date.
//
// 3.  Generation of a validStudent hashtable based on the results of the student
//     data query.  This resulting validStudent Hashtable will contain
//     all valid students for any reference afterwards.  This Hashtable is hashed
//     with the key of Student IDs to the record number of each student.
//
// 4.  Accession of all students from a given import of the Bon Appetit data.
// 4a	Upon reading in this info, check to see if the student from
//	this import has no corresponding record in the validStudent Hashtable.
//	If this is the case, this record is rejected.
//	The error message will denote this problem.
//
// 4b	If the student's ID is duplicated in the input file from Bon Apetit,
//  	the latter student with this ID is rejected.
//
// 5.  Updating individual lunch codes for each student.
//
// 5.5 Displays table of students and lunch codes to the user.
//
// 6.  Students that have been rejected from the merge will be displayed with a comment 
//     indicating the reason for the rejection, along with relevant student information.
//     This list can also be printed out by choosing the print option on the bottom.
//
// Uses:  Maintenance of the PC Attendant Accounting System (SIS Package) 
//
////////////////////////////////////////////////////////////////////////////////////
public class siBonAppetit extends JFrame implements MouseListener
{
	/**
	 * Master handed in by the caller; the DataLink and the secadd lookup are both built from it.
	 */
	private Master m=null;
	/**
	 * When true, the methods print queries, counts and individual records to standard output.
	 */
	boolean debug = false;
	/**
	 * Built over PAMSFrame's connection; only grabData is used, and its result is treated as a
	 * vector whose element 0 is a header row, which is why the loops over it start at index 1.
	 */
	private siSQLdebug sqlConnection = null;
	/**
	 * Maps student ID to recnum for every student without a leave date in the chosen district,
	 * school and year. updateTable rebuilds it, and importData, isValidStudent and
	 * updateLunchCodes read it, so it is null until updateTable has run.
	 */
	private Hashtable validStudentHTB;
	/**
	 * Shown at the right end of the window title after getVersion pads it.
	 */
	private String VERSION = "ver11.11.02-XYZ";
	/**
	 * IDs of the records already accepted from the file in this run, mapped to last name.
	 * updateTable creates it empty, and importData checks it to reject a second record with the
	 * same ID.
	 */
	private Hashtable studentsHTB;
	/**
	 * Maps the ID of each student that has a leave date to last name; getLeaveDates fills it.
	 */
	private Hashtable leaveDatesHTB;


	/**
	 * Run parameters written by CustomDialog through the setters. District and school are used as
	 * LIKE prefixes, and year is matched exactly.
	 */
	public String filename = "";
	public String year = "";
	public String district = "";
	public String school = "";

	/**
	 * Records accepted from the file, in file order; updateLunchCodes walks them and
	 * getPercentageDone divides by their count.
	 */
	public Vector students = null;
	/**
	 * Active file records that were rejected, each with its reason in error; they feed log.err and
	 * ErrorDialog.
	 */
	public Vector invalidStudents = null;
	/**
	 * One Student per table row built in updateTable, in the same order as the model rows, so an
	 * index here is a row number in gtm.
	 */
	public Vector allStudents = null;

	/**
	 * Index of the next student updateLunchCodes will write. The progress timer reads it from
	 * another thread to compute the percentage.
	 */
	private int studentsCompleted = 0;
	private DialogTable table = null;
	private PreparedStatement blankStatement = null;
	public PreparedStatement individualBlank = null;
	/**
	 * True when the school is "700", meaning the whole district. It switches every query, the
	 * column layout and the LCode column index.
	 */
	public boolean isAll = false;
	/**
	 * Model behind the table currently shown; it is replaced in updateTable and again after the
	 * merge.
	 */
	public GeneralTableModel gtm = null;
	public boolean newMessage = false;
	/**
	 * Progress lines appended by each merge step. ProgressIndicator.setText copies the new ones
	 * into its text area.
	 */
	public Vector messages;
	public Vector leaveDates;
	/**
	 * Set when the background job ends; the progress timer closes its dialog once it sees this.
	 */
	public boolean isDone = false;
	/**
	 * Count of accepted students whose file record has no LU1 or LU2 code. It only grows and is
	 * not reset between runs.
	 */
	public int noFreeLunch = 0;
	public ErrorDialog err = null;
	public String version = "";
	DataLink dlink=null;

	miscPreferences Preference;


		////////////////////////////////////////////////////////////////////////////////
		//
		//                                       siBonAppetit():
		//
		// Constructor, first draws up the GUI components of the form.
		//
		////////////////////////////////////////////////////////////////////////////////
	public siBonAppetit(Master master)
	{
		// The DataLink created here prepares every statement in this class.
		m=master;
		dlink=new DataLink(m);
		ResultSet rs = null;
		Vector v = null;
		leaveDates = new Vector(0,1);
		messages = new Vector(0,1);
		filename = "";
		year = "";
		district = "";
		school = "";
		String[] columns = {" ", " ", " "};

		// The login, district and school from secadd key the stored preferences, so each user and
		// school keeps its own last-used form values.
		secadd thisAdd = new secadd(m,"SIS","Bon-Appetit PC");
		String login = thisAdd.login;
		String district2 = thisAdd.schoolDistrictS;
		String school2 = thisAdd.schoolNumberS;
		Preference = new miscPreferences(district2,school2,login,"siBonAppetit",Master.getConnection());
		Preference.checkTable();

		sqlConnection = new siSQLdebug(false,PAMSFrame.getConnection());	
		try
		{
			// Prepared once and reused by Student.updateLunchCode for every row. If preparing
			// fails, the field stays null and only a message is printed.
			individualBlank = dlink.prepareStatement("update stu0001 set stlunch = ? where recnum = ? ", false);
		}
		catch(SQLException sqe)
		{
			System.out.println("Prepared statement update stu0001 set stlunch...failed"+sqe);
		}


		// Blank placeholder grid so the frame has a table to show before any data is loaded;
		// updateTable replaces it.
		gtm = new GeneralTableModel(columns, 50, 3);  //columns, rows, columns
								
		TableSorter sorter = new TableSorter(gtm);
		table = new DialogTable(sorter);
		sorter.addMouseListenerToHeaderInTable(table);
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		setSize(750,525);
		// Centers a 750 by 525 window, e.g. on a 1920x1080 screen it lands at 585, 275.
		setLocation(d.width/2-375, d.height/2-265);
		table.setPreferredScrollableViewportSize(new Dimension(700,500));

		table.addMouseListener(this);
		this.addMouseListener(this);
		Toolkit.getDefaultToolkit().addAWTEventListener(new SiBonAppetitRightClickAWTEventListener(this), AWTEvent.MOUSE_EVENT_MASK);

		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.addMouseListener(this);
		getContentPane().add(scrollPane, BorderLayout.CENTER);

		setTitle("Bon Appetit PC Merge Lunch Codes Program"+getVersion());
		setVisible(true);
		// pack runs after setSize, so the final size comes from the 700 by 500 preferred viewport
		// and not from setSize.
		pack();

		// The dialog is modal, so the constructor waits here until it is hidden. The window
		// listener below is only added afterwards.
		new CustomDialog(this,Preference); //Calls the GUI on startup();


		addWindowListener(new SiBonAppetitWindowListener(this));
	}

	private String getVersion()
	{
		// Left-pads the version with spaces to 75 characters so it sits to the right in the title.
		// The 15-character VERSION gets 60 spaces; a longer string is returned unchanged.
		String title = VERSION;
		while(title.length()<75)title = " "+title;
		return title; 
	}

	public void getLeaveDates()
	{
		Connection c = null;
		Vector tmp = null;
		String query = "";
		// Same shape as updateTable's query but for rows with a leave date. In district-wide mode
		// the first three characters of the school are selected first, which shifts every later
		// column by one.
		if(isAll)
		{
			query = "select distinct substr(btrim(stschool),1,3) as stschool, ";
			query += "case when stfname is null then ' ' else btrim(stfname) end as stfname, ";
			query += "case when stmidname is null then ' ' else btrim(stmidname) end as stmidname, ";
			query += "case when stlname is null then ' ' else btrim(stlname) end as stlname, stssn, stlunch, recnum ";
			query += "from stu0001 where stdistrict like ? and styear = ? and stldate is not null;";
		}
		else
		{
			query = "select distinct case when stfname is null then ' ' else btrim(stfname) end as stfname, ";
			query += "case when stmidname is null then ' ' else btrim(stmidname) end as stmidname, ";
			query += "case when stlname is null then ' ' else btrim(stlname) end as stlname, stssn, stlunch, recnum ";
			query += "from stu0001 where stdistrict like ? and stschool like ?";
			query += " and styear = ? and stldate is not null;";
		}

		try
		{
			PreparedStatement leaveStatement = dlink.prepareStatement(query, false);
			int param = 1;
			// Parameters are bound in the order of the placeholders; the school one exists only in
			// the per-school query, so param counts 1 to 2 or 1 to 3.
			leaveStatement.setString(param++, district+"%");
			if(!isAll)leaveStatement.setString(param++, school+"%");
			leaveStatement.setString(param, year);
			ResultSet rs = leaveStatement.executeQuery();
			if(debug)System.out.println("secondary query = "+query);
			tmp = sqlConnection.grabData(rs);

			// Sized for the row count, header included; the load factor is 0.75.
			leaveDatesHTB = new Hashtable(tmp.size(), (float)0.75);
			
			// Starts at 1 to skip grabData's header row. The Student vector constructor turns a
			// null ID into "", so put never receives a null key.
			for(int i = 1; i < tmp.size(); i++)
			{
				Vector tmpV = (Vector)tmp.get(i);
				Student tmp1 = new Student(tmpV, school, isAll, this);
				leaveDates.add(tmp1);
				leaveDatesHTB.put(tmp1.studentID , tmp1.lastName);
			}
			if(debug)System.out.println("Added "+leaveDates.size()+" students with non-null leave dates.");
			rs.close();
		}
		catch(SQLException sqe)
		{
			System.out.println("individual blank failed");
			sqe.printStackTrace();
		}

	}
	
	public void setErrorDialog(ErrorDialog e){err = e;}
	
	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mouseClicked(MouseEvent e) {}
		////////////////////////////////////////////////////////////////////////////////
		//
		//                                      getPercentageDone():
		//
		// Returns the percentage of students whose lunch codes have been updated.
		//
		////////////////////////////////////////////////////////////////////////////////
	public int getPercentageDone()
	{
		// Fewer than three messages means the import has not begun and students may still be null.
		// The three are blankEntries', updateTable's and importData's first line.
		if(messages.size()<3)return 0;
		float foo = studentsCompleted;
		// Float division, e.g. 50 of 200 students gives 0.25 and returns 25. With no students the
		// division yields NaN, which the int cast turns into 0.
		float tmp = foo/students.size();
		tmp*=100;
		return (int)tmp;
	}
	

		////////////////////////////////////////////////////////////////////////////////
		//
		//                                  importData():
		//
		// Called to handle the importing of the data from the lunch code file
		// chosen in the CustomDialog box.
		//
		////////////////////////////////////////////////////////////////////////////////
	public void importData()
	{
		
		// Relies on updateTable having created validStudentHTB and studentsHTB; both students
		// vectors are reset for each import.
		messages.add("Importing Data from "+ filename);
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
			BufferedReader br = new BufferedReader(fr,256);
			// The lunch code file is read as fixed 256-character records with no line breaks. A
			// read shorter than 151 characters (the end of the student ID) is skipped.
			char[] array = new char[256]; //one record per 256 characters
			String s = "";
			try
			{
				while((n = br.read(array,0,256)) != -1)
				{
					if(n < 151)continue; //too short to hold the student ID field
					s = new String(array,0,n);
					
					if(debug)System.out.println("tmp:" + s);
					tot++;
					Student foo = new Student(s,this);
					// A record is accepted only if it is active, has a student without leave date
					// in validStudentHTB and its ID has not been accepted yet. The first record
					// for an ID wins.
					if(foo.isActiveAndCurrent && validStudentHTB.containsKey(foo.studentID) && !studentsHTB.containsKey(foo.studentID))
					{
						students.add(foo);  //foo is the student object
						studentsHTB.put(foo.studentID, foo.lastName);
						i++;
					}
					else if(foo.isActiveAndCurrent)
					{
						// A duplicate can only be an ID accepted earlier in this file. The reason
						// depends on whether the two last names match, ignoring case and outer
						// blanks.
						if(studentsHTB.containsKey(foo.studentID))
						{
							invalidStudents.add(foo);
							// indexOf uses Student.equals, which compares IDs, so this finds the
							// accepted record with the same ID.
							int index = students.indexOf(foo);
							Student tmp1 = (Student)students.get(index);
							if(debug)System.out.println("Dup!"+foo+" vs "+tmp1);
							if(tmp1.lastName.trim().equalsIgnoreCase(foo.lastName.trim()))
							{
								foo.error+="Duplicate Record!";
							}
							else
							{
								foo.error+="Duplicate SSN found!";
							}
						}
						else if(!foo.error.equals(""))
						{
							foo.error+=", No match in Student Master";
						}
						else
						{
							// Active but absent from validStudentHTB: the ID is not in the chosen
							// district, school and year, or that student has a leave date.
							foo.error = "No match in Student Master";
							invalidStudents.add(foo);
						}
					}
				}
			}
			catch(IOException io){System.out.println("Lunch code file not read.\n" + io);}
		}
		catch(FileNotFoundException fnfe){System.out.println("Lunch code file not found.\n" + fnfe);}

		///////////////////////////////////
		//
		// Output based on invalid results
		//
		///////////////////////////////////
			
		try
		{
			// Written to log.err in the working directory; FileWriter without append replaces the
			// previous run's file.
			PrintWriter pr = new PrintWriter(new FileWriter("log.err"));
			pr.println("School | Grade |First Name | Middle Name | Last Name | Student ID | " +
						"Lunch Code | Error");
		       for(int q = 0; q < invalidStudents.size(); q++)
		       {
		       		Student bar = (Student)invalidStudents.get(q);
					// Rows are numbered from 1 and fields are separated by single spaces, so the
					// columns line up with the header only loosely.
					pr.println((q+1)+". "+bar.school+" "+bar.grade+" "+bar.firstName+" "+bar.middleName+" "+bar.lastName+" "+bar.studentID+" "+
						bar.lunchCode+" "+bar.error);
					pr.flush();
		       }
			}
			catch (Exception e){System.out.println("Error in PrintWriter"+e);}

		// These two lines bring messages to five, after which getPercentageDone reports progress.
		messages.add("Total active students read : "+students.size());
		messages.add("Active students not updated : "+invalidStudents.size()); 
		if(debug)System.out.println("Total students in file : "+ tot);
		if(debug)System.out.println("Total valid, active students : "+i);
		if(debug)System.out.println("Total students who were rejected : "+invalidStudents.size());

	}

		////////////////////////////////////////////////////////////////////////////////
		//
		//                                   setYear(String y):
		//
		// Set the current year for the records in the query of the database.
		//
		////////////////////////////////////////////////////////////////////////////////
	public void setYear(String y)
	{
		if(debug)System.out.println("updated year to "+y);
		year = y;
	}


		////////////////////////////////////////////////////////////////////////////////
		//
		//                                   setDistrict(String d):
		//
		// Set the current district for the records in the query of the database.
		//
		////////////////////////////////////////////////////////////////////////////////

	public void setDistrict(String d)
	{
		if(debug)System.out.println("updated district to "+d);
		district = d;
	}


		////////////////////////////////////////////////////////////////////////////////
		//
		//                                   setSchool(String s):
		//
		// Set current search school for the records in the query of the database.
		// School "700" stands for all schools of the district.
		//
		////////////////////////////////////////////////////////////////////////////////
	public void setSchool(String s)
	{
		if(debug)System.out.println("updated school to "+s);
		// Reset on every call so that editing the field away from "700" leaves district-wide mode
		// again.
		isAll = false;		
		if(s.equals("700"))isAll = true;
		if(debug)System.out.println("isAll = "+isAll);

		school = s;
	}


		////////////////////////////////////////////////////////////////////////////////
		//
		//                                   setFilename(String f):
		//
		// Set the filename of the lunch code file.
		//
		////////////////////////////////////////////////////////////////////////////////
	public void setFilename(String f)
	{
		if(debug)System.out.println("updated filename to "+f);
		filename = f;
	}


		////////////////////////////////////////////////////////////////////////////////
		//
		//                             public boolean isValidStudent(Student s)
		//
		// Checks whether the student's ID is a key in the hashtable which contains
		// all valid students.
		//
		////////////////////////////////////////////////////////////////////////////////
	public boolean isValidStudent(Student s)
	{
		// Uses the table built by updateTable; calling it before then dereferences a null
		// hashtable.
		return validStudentHTB.containsKey(s.studentID);
	}

		////////////////////////////////////////////////////////////////////////////////
		//
		//                                 blankEntries():
		//
		// Removes the lunch codes from each student.
		//
		////////////////////////////////////////////////////////////////////////////////
	public void blankEntries()
	{
		int i = 0;
		messages.add("Removing lunch codes from Student Master...");
		PreparedStatement blankStatement = null;
		try
		{
			// Blanks every matching row, including students with a leave date, since no stldate
			// condition is applied. Students not matched later therefore keep three spaces.
			if(!isAll)
			{
				// Three spaces is the same blank code the file constructor of Student assigns to
				// records without LU1 or LU2.
				blankStatement = dlink.prepareStatement("UPDATE STU0001 "+
									"SET STLUNCH = '   ' "+
									"WHERE STDISTRICT like ? "+
									"AND STSCHOOL like ? AND STYEAR = ?", false);
				// Prefix match, e.g. district "01" becomes "01%" and matches any district starting
				// with 01.
				blankStatement.setString(1, district+"%");
				blankStatement.setString(2, school+"%");
				blankStatement.setString(3, year);
			}
			else //isAll
			{
				blankStatement = dlink.prepareStatement("UPDATE STU0001 "+
									"SET STLUNCH = '   ' "+
									"WHERE STDISTRICT like ? "+
									"AND STYEAR = ?", false);
				blankStatement.setString(1, district+"%");
				blankStatement.setString(2, year);
			}
			if(debug)System.out.println("Foo!, blankStatement = "+blankStatement);
			i = blankStatement.executeUpdate();
			if(debug)System.out.println("Executing update...updated "+i+" rows.");
		}
		catch(SQLException sql)
		{
			System.out.println(sql);
		}
	}

		////////////////////////////////////////////////////////////////////////////////
		//
		//                                   updateLunchCodes():
		//
		// Handles the process of updating the individual lunch codes for each student
		//
		////////////////////////////////////////////////////////////////////////////////
	public void updateLunchCodes()
	{
		messages.add("Updating lunch Codes!");
		// Index of the LCode column in the model: 4 is stlunch in the per-school result and 5 when
		// the school column leads.
		int column = 4;
		if(isAll)column++;
		Connection c = null;
		try
		{
			// Auto-commit is switched off on individualBlank's connection, so all per-student
			// updates are committed together below.
			c = individualBlank.getConnection();
			c.setAutoCommit(false);
		}
		catch(SQLException sqe)
		{
			sqe.printStackTrace();
		}

		studentsCompleted = 0;
		while(studentsCompleted < students.size())
		{			
				Student s = (Student)students.get(studentsCompleted);
				// validStudentHTB holds recnum as a string, which parseInt turns into the key for
				// the update. Students with a blank code skip the update and return false, which
				// prints the message below.
				boolean tmp = s.updateLunchCode(Integer.parseInt((String)validStudentHTB.get(s.studentID))); //update and hold info in the registrar table
				if(!tmp)System.out.println("Um..something went wrong.");
				// indexOf matches by ID against allStudents, whose order equals the table rows,
				// and setLunchCode adds one to skip the header row.
				gtm.setLunchCode(allStudents.indexOf(s), column, s.lunchCode);
			studentsCompleted++;
		}
		try
		{
			// One commit for the whole batch; auto-commit is then restored for later statements on
			// the connection.
			c.commit();
			c.setAutoCommit(true);
		}
		catch(SQLException sqe){sqe.printStackTrace();}

		if(debug)System.out.println("Total size of active students : "+students.size());
		if(debug)System.out.println("Total of those who have been denied free lunch: "+noFreeLunch);
		if(debug)System.out.println("Total free lunch recipients : "+(students.size()-noFreeLunch));
	}

		////////////////////////////////////////////////////////////////////////////////
		//
		//                                   updateTable():
		//
		// Loads the students without a leave date, shows them in the table and
		// fills the hashtable of valid students.
		//
		////////////////////////////////////////////////////////////////////////////////
	public void updateTable()
	{
		ResultSet rs = null;
		allStudents = null;
		Vector v = null;
		messages.add("Displaying table...");
		String query = "";
		// Only students without a leave date are loaded. The district-wide query puts the first
		// three characters of the school in front of the other columns.
		if(isAll)	
		{
			query = "select distinct substr(btrim(stschool),1,3) as stschool, ";
			query+="case when stfname is null then ' ' else btrim(stfname) end as stfname, ";
			query+="case when stmidname is null then ' ' else btrim(stmidname) end as stmidname, ";
			query+="case when stlname is null then ' ' else btrim(stlname) end as stlname, ";
			query+="stssn, stlunch, recnum from stu0001 where stdistrict like ? ";
			query+="and styear = ? and stldate is null";
					
		}
		else
		{
			query = "select distinct case when stfname is null then ' ' else btrim(stfname) end as stfname, ";
			query+="case when stmidname is null then ' ' else btrim(stmidname) end as stmidname, ";
			query+="case when stlname is null then ' ' else btrim(stlname) end as stlname, ";
			query+="stssn, stlunch, recnum from stu0001 where stdistrict like ? and ";
			query+="stschool like ? and styear = ?";
			query+=" and stldate is null";
		}

		String[] columnHeadings;

		if(!isAll)
		{
			columnHeadings = new String[5];
			columnHeadings[0] = "Student First Name";
			columnHeadings[1] = "Student Middle Name";
			columnHeadings[2] = "Last Name";
			columnHeadings[3] = "Student ID";
			columnHeadings[4] = "LCode";
		}
		else
		{
			columnHeadings = new String[6];
			columnHeadings[0] = "School";
			columnHeadings[1] = "First Name";
			columnHeadings[2] = "Middle Name";
			columnHeadings[3] = "Last Name";
			columnHeadings[4] = "Student ID Number";
			columnHeadings[5] = "LCode";
		}

		try
		{
			PreparedStatement tableStatement = dlink.prepareStatement(query, false);
			int param = 1;
			tableStatement.setString(param++, district+"%");
			if(!isAll)tableStatement.setString(param++, school+"%");
			tableStatement.setString(param, year);
			rs = tableStatement.executeQuery();
			v = sqlConnection.grabData(rs);
			// Both hashtables are recreated here, which clears state from any earlier run before
			// importData reads them.
			validStudentHTB = new Hashtable(v.size(), (float)0.75);
			studentsHTB = new Hashtable(v.size(), (float)0.75);
			// Removes the placeholder table before the loaded one is added.
			getContentPane().removeAll();
			// The model first takes its names from grabData's header row. The headings array
			// replaces them only when its length equals that column count.
			gtm = new GeneralTableModel(v, columnHeadings);
			
			TableSorter sorter = new TableSorter(gtm);
			table = new DialogTable(sorter);
			sorter.addMouseListenerToHeaderInTable(table);
			Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
			d.setSize(d.width-50, d.height-50);
			JScrollPane scrollPane = new JScrollPane(table);
			getContentPane().add(scrollPane, BorderLayout.CENTER);

			
			this.show();
			rs.close();
		}
		catch(SQLException sqe)
		{
			System.out.println(sqe);
		}
		allStudents = new Vector(0,1);
		// Starts at 1 to skip the header, so allStudents index i matches model row i and info
		// element i+1.
		for(int i = 1; i < v.size(); i++)
		{
			Vector foo = (Vector)v.get(i);
			allStudents.add(new Student(foo,school, isAll, this));
			if(debug)System.out.println(foo.get(4)+":stuff"+foo.get(6));
			// Key is the stssn column and value the recnum column: indexes 4 and 6 with the school
			// column, 3 and 5 without it.
			if(isAll)validStudentHTB.put(foo.get(4), foo.get(6).toString()); //student ID to recnum
			else
				validStudentHTB.put(foo.get(3), foo.get(5));
		}
	}

		////////////////////////////////////////////////////////////////////////////////
		//
		//                                     getFilename():
		//
		// Returns the filename
		//
		////////////////////////////////////////////////////////////////////////////////
	public String getFilename() {return filename;}



		////////////////////////////////////////////////////////////////////////////////
		//
		//                               public class ErrorDialog
		//
		// Class to show the students that could not be processed during the merge.
		//
		////////////////////////////////////////////////////////////////////////////////
	class ErrorDialog extends JDialog implements ActionListener, Printable
	{
		private JButton okButton = null;
		private JButton printButton = null;
		private JTable rejectedTable = null;
		private Vector rejectedStudents = null;
		private siBonAppetit parent = null;
		private JScrollPane scrollPane = null;

		/**
		 * Non-modal, so the main window stays usable while the rejected list is open.
		 */
		ErrorDialog(siBonAppetit p, String title)
		{
			super(p, false); //non-modal
			parent = p;
			// Registers itself in the frame's err field.
			p.setErrorDialog(this);
			setTitle(title);	
			okButton = new JButton("Ok");
			printButton = new JButton("Print");
			rejectedStudents = new Vector(0,1);
			Vector f = new Vector(0,1);

			// The header list has the same order as the rows built below, with School first only
			// in district-wide mode.
			if(!parent.isAll)
			{
				f.add("First Name");
				f.add("Middle Name");
				f.add("Last Name");
				f.add("Student ID");
				f.add("LCode");
				f.add("Error Code");
			}
			else
			{
				f.add("School");
				f.add("First Name");
				f.add("Middle Name");
				f.add("Last Name");
				f.add("Student ID");
				f.add("LCode");
				f.add("Error Code");
			}
			// Element 0 must be the header row because GeneralTableModel(Vector) reads the column
			// names from it.
			rejectedStudents.add(f);

			for(int i = 0; i < parent.invalidStudents.size(); i++)
			{
				Vector tmp = new Vector(0,1);
				Student s = (Student)parent.invalidStudents.get(i);

				if(parent.isAll)tmp.add(s.school);
				tmp.add(s.firstName);
				tmp.add(s.middleName);
				tmp.add(s.lastName);
				tmp.add(s.studentID);
				tmp.add(s.lunchCode);
				tmp.add(s.error);
				rejectedStudents.add(tmp);
			}
			Dimension d = Toolkit.getDefaultToolkit().getScreenSize();

			int width;
			int height;

			if(parent.isAll)
			{
				width = 540;
				// Height grows by 20 pixels per row in district-wide mode and 45 otherwise, capped
				// at the screen height minus 40; e.g. 10 per-school rejects give 450 pixels.
				height = Math.min(parent.invalidStudents.size()*20, d.height-40);
			}
			else
			{
				width = 450;
				height = Math.min(parent.invalidStudents.size()*45, d.height-40);
			}

			// Places the dialog near the bottom-right corner of the screen.
			setBounds(d.width-width-20, d.height-height-30, width, height );
			okButton.addActionListener(this);
			printButton.addActionListener(this);

			JPanel buttonPanel = new JPanel();
			buttonPanel.add(okButton);
			buttonPanel.add(printButton);

			GeneralTableModel gtm = new GeneralTableModel(rejectedStudents);
			TableSorter sorter = new TableSorter(gtm);
			rejectedTable = new JTable(sorter);
			sorter.addMouseListenerToHeaderInTable(rejectedTable);			
			scrollPane = new JScrollPane(rejectedTable);

			getContentPane().add(scrollPane, BorderLayout.CENTER);
		
			getContentPane().add(buttonPanel, BorderLayout.SOUTH);
			setVisible(true);
		}

		public void actionPerformed(ActionEvent e)
		{
			// The action commands default to the button labels, so the strings must match "Ok" and
			// "Print" exactly.
			if(e.getActionCommand().equals("Ok"))setVisible(false);
			else if(e.getActionCommand().equals("Print"))
			{
				PrinterJob printJob = PrinterJob.getPrinterJob();
				printJob.setPrintable(this);
				// printDialog returns false when the user cancels, in which case nothing is
				// printed.
				if(printJob.printDialog())
				{
					try
					{
						printJob.print();
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
					}
				}
			}
		}


		public int print(Graphics g, PageFormat pf, int pi) throws PrinterException
		{
			Graphics2D g2 = (Graphics2D) g;
			g2.setColor(Color.black);	
			// Turns off double buffering so the table paints directly onto the printer graphics
			// instead of an offscreen image.
			RepaintManager.currentManager(this).setDoubleBufferingEnabled(false);
			Dimension d = getSize();
			double panelWidth = d.width;
			double panelHeight = d.height;
			double pageHeight = pf.getImageableHeight();
			double pageWidth = pf.getImageableWidth();
			// Scales the component so its width fills the printable width of the page.
			double scale = pageWidth / panelWidth;
			// Pages are the scaled height divided by page height, rounded up. E.g. a
			// 450-pixel-wide, 900-pixel-high dialog on a 468 by 648 area gives scale 1.04 and 936
			// / 648, which is 2 pages.
			int totalNumPages = (int) Math.ceil(scale * panelHeight / pageHeight);

			// Make sure not print empty pages
			if(pi >= totalNumPages)
			{ 
				return Printable.NO_SUCH_PAGE; 
			}
			else
			{
			// Shift Graphic to line up with beginning of print-imageable region
			g2.translate(pf.getImageableX(), pf.getImageableY());
			// Shift Graphic to line up with beginning of next page to print
			g2.translate(0f,-pi*pageHeight);
			// Scale the page so the width fits...
			g2.scale(scale, scale);
			// Each page paints the whole table, shifted up by the earlier pages' height, and the
			// printer clip keeps only the current slice.
			rejectedTable.paint(g2);   // repaint the page for printing
			return Printable.PAGE_EXISTS;
			}
		}
		
		/**
		 * Lays out rejected students as fixed-width text columns, starting at index pn * 18, with
		 * rows 10 units apart.
		 */
		private boolean printPage(int pn, Graphics g)
		{
			int hoffset = 10;
			int voffset = 10;
			int studentsPerPage = 18;
			String output = "";

			if(pn == 0)
			{
				output += fixStringLength("School", 10);
				output += fixStringLength("Grade", 5);
				output += fixStringLength("First Name", 10);
				output += fixStringLength("Middle Name", 10);
				output += fixStringLength("Last Name", 10);
				output += fixStringLength("Student ID", 10);
				output += fixStringLength("Lunch Code", 10);
				output = fixStringLength(output + " Comments", 80);
				System.out.println("title is "+output.length()+" characters long");
				g.drawString(output, voffset, hoffset);
				hoffset += 10;
			}
			output = "";

			for(int i = pn * studentsPerPage; i < parent.invalidStudents.size(); i++)
			{
				Student tmp = (Student)parent.invalidStudents.get(i);
				output += fixStringLength(tmp.school, 10);
				output += fixStringLength(tmp.grade, 5);
				output += fixStringLength(tmp.firstName, 10);
				output += fixStringLength(tmp.middleName, 10);
				output += fixStringLength(tmp.lastName, 10);
				output += fixStringLength(tmp.studentID, 10);
				output += fixStringLength(tmp.lunchCode, 10);
				System.out.println("Printing "+output);
				g.drawString(output, voffset, hoffset);
				output = "";
				hoffset += 10;
			}
			if(output.equals(""))return false;
			return true;
		}

		private String fixStringLength(String original, int length)
		{
			// Pads on the right with spaces up to length; a string already that long or longer
			// comes back unchanged.
			for(int i = original.length(); i < length; i++)
			{
				original = original + " ";
			}
			return original;
		}
	}


		////////////////////////////////////////////////////////////////////////////////
		//
		//                              public class CustomDialog: 
		//
		// Dialog to enter the year, district, school and lunch code file, which
		// starts the merge.
		//
		////////////////////////////////////////////////////////////////////////////////
	
	class CustomDialog   extends JDialog implements DocumentListener, ActionListener
	{
		private final JLabel yearLabel = new JLabel("Year to Search : ");
		private final JLabel districtLabel = new JLabel("District : ");
		private final JLabel schoolLabel = new JLabel("School : ");
		private final JLabel fileLabel = new JLabel("Filename :");

		private final JButton okButton = new JButton("Ok");
		private final JButton cancelButton = new JButton("Cancel");
		private final JButton browseButton = new JButton("Browse");

		private JTextField yearField ;
		private JTextField districtField ;
		private JTextField schoolField ;
		private JTextField fileField;

		private boolean die = false;
		private siBonAppetit parent;

		miscPreferences Preference;


		CustomDialog(siBonAppetit p, miscPreferences Pref )
		{
			// Modal, so the frame's constructor blocks until this dialog is hidden.
			super(p, true);


			Preference = Pref;
			parent = p;
			setTitle("Please Enter Bon Appetit Data");
			
			yearField = new JTextField(5);
			districtField = new JTextField(5);
			schoolField = new JTextField(5);
			fileField = new JTextField(20);


			yearField.setBackground(new Color(250,251,206));
			districtField.setBackground(new Color(250,251,206));
			schoolField.setBackground(new Color(250,251,206));
			fileField.setBackground(new Color(250,251,206));	

			// Runs before the document listeners are attached, so filling the fields does not echo
			// back through insertUpdate. It sets the frame's values directly instead.
			readValues();
	
			yearField.getDocument().addDocumentListener(this);
			districtField.getDocument().addDocumentListener(this);
			schoolField.getDocument().addDocumentListener(this);
			fileField.getDocument().addDocumentListener(this);

			// The "name" property tells the shared listener which field a document belongs to.
			yearField.getDocument().putProperty("name", "year");
			districtField.getDocument().putProperty("name", "district");
			schoolField.getDocument().putProperty("name", "school");
			fileField.getDocument().putProperty("name", "file");
	
			okButton.addActionListener(this);
			cancelButton.addActionListener(this);
			browseButton.addActionListener(this);

			getContentPane().add(setupDialog());
	
			// Closing the dialog hides both it and the main window, like Cancel.
			addWindowListener( new WindowAdapter()
                        {
                                public void windowClosing( WindowEvent we )
                                {
					suicide();
                                }
                        });

			Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
	
			setSize(425,170);
			setLocation(d.width/2-215, d.height/2-85);
			setBackground(new Color(139,229,184));
			setVisible(true);
		}
	
			////////////////////////////////////////////////////////////////////////
			//
			//                            killThread(): and suicide():
			//
			// killThread() stops the remaining steps of the merge, suicide()
			// hides this dialog and the main window.
			//
			////////////////////////////////////////////////////////////////////////

		void killThread(){die = true;}
		/**
		 * Only hides the windows; neither is disposed here.
		 */
		void suicide()
		{
			setVisible(false);
			parent.setVisible(false);
		}

			////////////////////////////////////////////////////////////////////////
			//
			//                             saveValues(): and readValues():
			//
			// Self-explanatory, used for save and loading parameters used in the form.
			//
			////////////////////////////////////////////////////////////////////////
	
		void saveValues()
		{
			PrintWriter pr = null;
			File f = null;
		
			try
			{
				System.out.println("Writing "+parent.school+" "+parent.year+" "+parent.district+" "+parent.filename);
				// Stores the values the merge will use, as held in the frame after the last edit.
				Preference.setPreference("Year", parent.year);
				Preference.setPreference("District", parent.district);
				Preference.setPreference("School", parent.school);
				Preference.setPreference("File", parent.filename);

			}	
			catch (Exception e)
			{
				System.out.println("Problem saving the preferences. \n" + e);
			}

		}

		void readValues()
		{
			String school = "";
			String year = "";
			String district = "";
			String filename = "";

			try
			{
				// Read in this order; if one lookup throws, e.g. trim on a missing value, that one
				// and the rest stay "".
				school = Preference.getPreference("School").trim();
				year = Preference.getPreference("Year").trim();
				district = Preference.getPreference("District").trim();
				filename = Preference.getPreference("File").trim();

			}
			catch (Exception e)
			{
				System.out.println("Problem reading preferences. They may need to be set. \n" + e); 
			}
		
			// setSchool also recomputes isAll from the stored school.
			parent.setSchool(school);
			parent.setYear(year);
			parent.setDistrict(district);
			parent.setFilename(filename);

			schoolField.setText(school);
			yearField.setText(year);
			districtField.setText(district);
			fileField.setText(filename);


		}


			////////////////////////////////////////////////////////////////////////
			//
			//                        actionPerformed(ActionEvent e):
			//
			// Activates the correct action depending on which action command is denoted a
			// ActionEvent e.
			//
			////////////////////////////////////////////////////////////////////////

		public void actionPerformed(ActionEvent e)
		{
			if(e.getActionCommand().equals("Ok"))
			{
				try
				{
					// Runs the merge steps in the background; a step is skipped once killThread() was called
					SwingWorker p = new SwingWorker()
					{
						public Object construct()
						{
							// The finally block sets isDone on every exit path, including early
							// returns and exceptions, so the progress dialog always closes.
							try{return runMerge();}
							finally{parent.isDone = true;}
						}

						private Object runMerge()
						{
							System.out.println("Entered thread!");
							if(die)
							{
								JOptionPane.showMessageDialog(null, "BLANK ENTRIES ERROR", "Failed to blank Lunch Codes!", JOptionPane.ERROR_MESSAGE);
								return null;
							}
							// The file is checked before blankEntries so an unreadable file leaves
							// the existing lunch codes untouched.
							if(!new File(parent.filename).canRead())
							{
								parent.isDone = true;
								JOptionPane.showMessageDialog(null, "Lunch code file not read.\n" + parent.filename, "Failed to import data!", JOptionPane.ERROR_MESSAGE);
								return null;
							}
							// Blanking comes first because students without a code in the file are
							// not written again later.
							parent.blankEntries();
							System.out.println("Finished removing Lunch Codes.");
							if(die)
							{
								JOptionPane.showMessageDialog(null, "UPDATE TABLE ERROR", "Failed to update table!", JOptionPane.ERROR_MESSAGE);
								return null;
							}
							// Loads the table and validStudentHTB, which importData needs for its
							// matching.
							parent.updateTable();
							if(die)
							{
								JOptionPane.showMessageDialog(null, "GET LEAVE DATES ERROR", "Failed to get leave dates!", JOptionPane.ERROR_MESSAGE);
								return null;
							}
							parent.getLeaveDates();
							System.out.println("finished updating table!");
							if(die)
							{
								JOptionPane.showMessageDialog(null, "IMPORT DATA ERROR", "Failed to import data!", JOptionPane.ERROR_MESSAGE);
								return null;
							}
							// Fills students and invalidStudents, which updateLunchCodes and the
							// totals below use.
							parent.importData();
							System.out.println("finished importing!");
							if(die)
							{
								JOptionPane.showMessageDialog(null, "UPDATE LUNCH CODES ERROR", "Failed to update lunch codes!", JOptionPane.ERROR_MESSAGE);
								return null;
							}
							parent.updateLunchCodes();
							System.out.println("Finished updating lunch codes!");

							int j = 0;
							int quux = 0;
							int k = 0;
							// Sorts accepted students by final code: LU1 counts as free, LU2 as
							// reduced and anything else as paying.
							for(int i = 0; i < parent.students.size() && !die; i++)
							{
								Student tmp = (Student)parent.students.get(i);
								if(tmp.lunchCode.equals("LU1"))k++;
								else if(tmp.lunchCode.equals("LU2"))quux++;
								else j++;
							}
							System.out.println("After LU1/LU2 for loop. LU1="+k+", LU2="+quux+", Other="+j);
							System.out.println("Total with codes = "+parent.gtm.info.size());

							// Rebuilds the table from the updated model rows so the new codes
							// show. The header row of info supplies the column names again.
							parent.getContentPane().removeAll();
							parent.gtm = new GeneralTableModel(parent.gtm.info, parent.gtm.columnNames);
							TableSorter sorter = new TableSorter(parent.gtm);
							DialogTable table = new DialogTable(sorter);
							sorter.addMouseListenerToHeaderInTable(table);
							Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
							d.setSize(d.width-20, d.height-20);
							table.setPreferredScrollableViewportSize(d);
							JScrollPane scrollPane = new JScrollPane(table);
							parent.getContentPane().add(scrollPane, BorderLayout.CENTER);
							parent.show();
							parent.isDone = true;
							System.out.println("finished importing students, "+j+" paid, "+k+" free, and "+quux+" reduced. ");

							int a = parent.invalidStudents.size();
							if(a < 0)a = 0;
							String msg = "Bon Appetit Totals:\n\nFree Lunch (LU1)......:"+k+
								"\nReduced Lunch (LU2)...:"+quux+
								"\nTotal.................:"+(k+quux)+
								"\nUnable to Process.....:"+a+
								"\n\nPaying Students.......:"+j;
							JOptionPane.showMessageDialog(null, msg, "Bon Appetit Merge Results", JOptionPane.INFORMATION_MESSAGE);
							// The rejected list opens only when there is at least one rejected
							// record.
							if(a > 0)new ErrorDialog(parent, "  Unable to process these "+a+" students.");
							return null;
						}
					};
					// The job starts before the values are saved and before the progress dialog
					// opens.
					p.start();
					saveValues();
					setVisible(false);
					// The progress dialog is modal and stays up until its timer sees isDone.
					new ProgressIndicator(parent, p, this);
				}
				catch(Exception ex)
				{
					System.out.println(ex);
				}
			}
			else if(e.getActionCommand().equals("Cancel"))
			{
				suicide();
			}
			else if(e.getActionCommand().equals("Browse"))
			{
				// Opens the chooser at the current file path.
				JFileChooser jfc = new JFileChooser(parent.getFilename());
				int ret = jfc.showOpenDialog(this);
				if(ret == JFileChooser.APPROVE_OPTION)
				{
					File tmp = jfc.getSelectedFile();
					parent.setFilename(tmp.getAbsolutePath());
					fileField.setText(tmp.getAbsolutePath());	
				}
			}
		}

			////////////////////////////////////////////////////////////////////////
			//
			//                    insertUpdate(DocumentEvent e), 
			//                    removeUpdate(DocumentEvent e),
			//                    changedUpdate(DocumentEvent e): 
			//
			// Self-explanatory, used for checking changes in the form for the interface
			//
			////////////////////////////////////////////////////////////////////////

		public void insertUpdate(DocumentEvent e)
		{
			try
			{
				// Takes the whole field text, not just the inserted part, so every keystroke
				// passes the full value to the frame.
				String text = e.getDocument().getText(0, e.getDocument().getLength());
				String name = (String)e.getDocument().getProperty("name");
		
				System.out.println(name);
				// Typing "700" in the school field switches the frame to district-wide mode
				// through setSchool.
				if(name.equals("year"))parent.setYear(text);
				else if(name.equals("district"))parent.setDistrict(text);
				else if(name.equals("school"))parent.setSchool(text);
				else if(name.equals("file"))parent.setFilename(text);
			}
			catch(Exception ex){System.out.println(ex);}
		
		}

		public void removeUpdate(DocumentEvent e)
		{
			try
			{
				String text = e.getDocument().getText(0, e.getDocument().getLength());
				String name = (String)e.getDocument().getProperty("name");
		
				System.out.println(name);
				if(name.equals("year"))parent.setYear(text);
				else if(name.equals("district"))parent.setDistrict(text);
				else if(name.equals("school"))parent.setSchool(text);
				else if(name.equals("file"))parent.setFilename(text);
			}
			catch(Exception ex){System.out.println(ex);}
		}

		public void changedUpdate(DocumentEvent e)
		{
			//attribute changes are not needed
		}


			////////////////////////////////////////////////////////////////////////
			//
			//                    setupDialog():
			//
			// Sets up the components of the dialog for the CustomDialog interface
			//
			////////////////////////////////////////////////////////////////////////
		
			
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

		////////////////////////////////////////////////////////////////////////////////////////
		//
		//                               class DialogTable extends JTable
		//
		// Used for the formation of the DialogTable, that is, the part of the GUI that appears
		// to hold the data for lunch codes.
		//
		////////////////////////////////////////////////////////////////////////////////////////

	class DialogTable extends JTable
	{

		String filename = null;

		DialogTable(TableSorter j)
		{
			super(j);
			setVisible(true);

		}
	}
	
		////////////////////////////////////////////////////////////////////////////////////////
		//
		//                               class GeneralTableModel extends AbstractTableModel
		//
		// Used for the table model and data within the DialogTable (class) of the interface.
		// The first row of info holds the column headings.
		//
		////////////////////////////////////////////////////////////////////////////////////////

	class GeneralTableModel extends AbstractTableModel
	{
	
		/**
		 * Column names; getColumnCount uses their length rather than numColumns.
		 */
		public String[] columnNames;
		/**
		 * Rows of the table. Element 0 is a header row and is skipped by getRowCount and
		 * getValueAt.
		 */
		public Vector info;
		private int numRows;
		private int numColumns;

		/**
		 * Builds a grid of empty strings with no separate header row, so the first blank row acts
		 * as the header and rowno - 1 rows are shown; e.g. 50 gives 49.
		 */
		GeneralTableModel(String[] columns, int rowno, int columnno)
		{
			info = new Vector(0, 1);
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
			// Headings replace the names read from v only when their count equals the data's
			// column count.
			if(numColumns == columns.length)columnNames = columns;

		}

		/**
		 * Drops every row whose last column, found from the name count, is null or three spaces,
		 * which is the blank lunch code.
		 */
		public void purgeNonCoded()
		{
			int i;
			int j = 0;
			int sz = info.size();
			Vector codedEntries = new Vector(0,1);
			for(i = 0; i < info.size(); i++)
			{
				Vector tmp = (Vector)info.get(i);
				String foo = (String)tmp.get(columnNames.length-1);
				if(foo == null || foo.equals("   "))
				{
					info.remove(i);
					j++;
					// Steps back after a removal so the row that moved into position i is checked
					// too.
					i--;
				}			
			}
		}

		public void setLunchCode(int row, int column, String code)
		{
			// Adds one because info element 0 is the header. The row vector is taken out, its cell
			// replaced and reinserted at the same place.
			Vector v = (Vector)info.get(row + 1);
			
			info.removeElementAt(row + 1);
			v.removeElementAt(column);
			v.insertElementAt(code, column);
			info.insertElementAt(v, row + 1);

		}
		
		public void setData(Vector v)
		{
			info = v;
			// An empty vector makes v.get(0) below throw; the first element must be the header
			// row.
			numRows = info.size()-1;
			Vector tmp = (Vector)v.get(0);
			numColumns = tmp.size();
			columnNames = new String[tmp.size()];
			for(int i = 0; i < tmp.size(); i++)
			{
				columnNames[i] = (String)tmp.get(i);
			}
		}

		public int getColumnCount(){return columnNames.length;}

		public int getRowCount() {return info.size()-1;}

		public String getColumnName(int col) {return columnNames[col];}

		public Object getValueAt(int row, int col)
		{
			Vector tmp = (Vector)info.get(row+1);
			return tmp.get(col);
		}

		public Class getColumnClass(int c)
		{
			// Row -1 maps to info element 0, the header row, so each column reports the class of
			// its heading.
			return getValueAt(-1,c).getClass();
		}
	}

		////////////////////////////////////////////////////////////////////////////////////////
		//
		//                                    private class Student
		//
		// Holds the data of one student, read either from the lunch code file or from
		// the Student Master.
		//
		////////////////////////////////////////////////////////////////////////////////////////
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

		siBonAppetit parent;

		/**
		 * Parses one fixed-width record by character position. The record must be at least 151
		 * characters long, the end of the ID field, or a substring call throws.
		 */
		Student(String tmp, siBonAppetit s)
		{
			parent = s;
			// Keeps the last three digits of the zero-padded school, e.g. "12" becomes "000012"
			// and then "012".
			school = "0000"+tmp.substring(0,4).trim();
			school = school.substring(school.length()-3, school.length());
			
			// Two-digit grade, e.g. "5" becomes "005" and then "05".
			grade = "00"+tmp.substring(4,6).trim();
			grade = grade.substring(grade.length()-2, grade.length());

			
			lastName = tmp.substring(26,40).trim();
			firstName = tmp.substring(40,51).trim();
			middleName = tmp.substring(51,58).trim();

			// A single character, which is mapped below to the three-character codes stored in
			// stlunch.
			lunchCode = tmp.substring(61,62);
			priorYearCode = tmp.substring(101,102).trim();
			deleteFlag = tmp.substring(127,128).trim();
			studentID = tmp.substring(141,151).trim();
			// A record is active only when both the delete flag and the prior-year code are blank.
			isActiveAndCurrent = deleteFlag.equals("") && priorYearCode.equals("");
			
			String lcode = "  ";

			// Codes 1 and 2 become free lunch LU1, and 3 and 5 become reduced lunch LU2.
			if(lunchCode.equals("1") || lunchCode.equals("2"))
			{
				lunchCode = "LU1";
				lcode = "LU1";
			}
			else if(lunchCode.equals("3") || lunchCode.equals("5"))
			{
				lunchCode = "LU2";
				lcode = "LU2";
			}
			
			// Any other character becomes three spaces, the blank code, so the student counts as
			// paying.
			if(!(lunchCode.equals("LU1") || lunchCode.equals("LU2")))
			{
				lunchCode = "   ";
			}
			
		}

		/**
		 * Builds a student from one query row. Column positions shift by one when the
		 * district-wide query puts the school first.
		 */
		public Student(Vector v, String schl, boolean isAll, siBonAppetit s)
		{
			parent = s;
			if(isAll)
			{
				school = (String)v.get(0); 
				if(school == null)school = "";
				else school = school.trim();
				studentID = (String)v.get(4);
				if(studentID == null)studentID = "";
				else studentID = studentID.trim();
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
				if(studentID == null)studentID = "";
				else studentID = studentID.trim();
				firstName = (String)v.get(0);
				middleName = (String)v.get(1);
				lastName = (String)v.get(2);
				lunchCode = "";
				deleteFlag = "";
				priorYearCode = "";
				grade = "";
			}
			// Rows from the Student Master are treated as active, since leave dates are already
			// filtered out by the query.
			isActiveAndCurrent = true;
		}
		
		/**
		 * Orders by trimmed ID and prints both IDs on every comparison.
		 */
		public int compareTo(Object o)
		{
			Student stu = (Student) o;
			System.out.println("this.studentID:"+this.studentID+", stu.studentID:"+stu.studentID);
			return this.studentID.trim().compareTo(stu.studentID.trim());
		}

		// Students are the same when their IDs match, so they can be found in the vectors
		public boolean equals(Object o)
		{
			if(!(o instanceof Student))return false;
			return studentID.equals(((Student)o).studentID);
		}

		/**
		 * Derived from the ID to stay consistent with equals.
		 */
		public int hashCode()
		{
			return studentID.hashCode();
		}

		public String toString()
		{

			return school+"|"+firstName+"|"+middleName+"|"+lastName+"|"+lunchCode+"|"+studentID+"|"+
				deleteFlag+"|"+priorYearCode+"|"+isActiveAndCurrent;
		}

		
		/**
		 * Writes this student's code to the row with the given recnum through the shared
		 * statement. It returns true only if a row was changed.
		 */
		public boolean updateLunchCode(int recnum)
		{
			int r = 0;

			// Blank codes are not written, because blankEntries already set every matching row to
			// three spaces; the student is only counted.
			if(lunchCode.equals("   ") && parent.isValidStudent(this) )
			{
				parent.noFreeLunch++;
				System.out.println("lunchCode equals blank");
			}
			else
			{
				try
				{
					parent.individualBlank.setString(1, lunchCode);
					parent.individualBlank.setInt(2, recnum);
					r = parent.individualBlank.executeUpdate();
				}
				catch(SQLException sql){System.out.println(sql);}
			}
			return r > 0;
		}



	}

		////////////////////////////////////////////////////////////////////////////////////////
		//
		//                              private class ProgressIndicator extends JDialog
		//
		// Used to display the percentage of the program's progress.
		//
		////////////////////////////////////////////////////////////////////////////////////////
	
	private class ProgressIndicator extends JDialog
	{
		private JProgressBar progressBar;
		private Timer timer;
		private JTextArea taskOutput;
		siBonAppetit parent;
		SwingWorker s;
		CustomDialog cd;
		int i;
	
		/**
		 * Modal and not closable by the user. It stays open until the worker sets isDone and the
		 * timer hides it.
		 */
		public ProgressIndicator(final siBonAppetit p, SwingWorker sw, CustomDialog c)
		{
			super(p, true);
			s = sw;
			cd = c;
			parent = p;
			i = 0;
			setTitle("Please wait while processing lunch codes . . .");
	
			setSize(400,200);

			progressBar = new JProgressBar( 0, 100);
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
			contentPane.setBorder(BorderFactory.createEmptyBorder( 20, 20, 20, 20));
			setContentPane(contentPane);

			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			setCursor(new Cursor(Cursor.WAIT_CURSOR));

			// Fires every 1000 ms on the event thread and copies the frame's progress and new
			// messages into the dialog.
			timer = new Timer(1000,new ActionListener()
			{
				public void actionPerformed( ActionEvent evt )
				{
					progressBar.setValue(parent.getPercentageDone());
					setText();
					taskOutput.setCaretPosition(taskOutput.getDocument().getLength());
					// When finished, it beeps, stops polling, resets the bar and hides the dialog,
					// which lets the modal call in CustomDialog return.
					if(parent.isDone)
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
			setLocation(d.width/2-200, d.height/2-100);
			setVisible(true);
		}
	
		/**
		 * i counts messages already shown, so only new ones are appended. E.g. with i = 1 and
		 * three messages, entries 1 and 2 are added and i becomes 3.
		 */
		public void setText()
		{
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
