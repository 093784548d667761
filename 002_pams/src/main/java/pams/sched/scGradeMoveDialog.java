/*
 * Shows a student's grade records for one section and, if the user confirms, rewrites them so they
 * belong to another section. The constructor turns a map of section numbers to semester vectors
 * into an old section and a new section with setHashMapsSections. initDialog then loads matching
 * rows through getGrades and builds the modal table, and the Move button calls movethegrades to
 * run the SQL update. Both the query and the update are limited by the IN list that
 * getGradeSemesterValues builds from the school's schedule type and the semesters in oldsectHM and
 * newsectHM. testForGdRecs reuses the same fields and query to check whether any rows exist
 * without building the screen.
 */
package pams.sched;

import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscReadResourceRecord;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Swing dialog whose shared string fields (year, district, school, student id, old and new
 * section) must be set, either by the long constructor or by testForGdRecs, before getGrades or
 * movethegrades can run.
 */
public class scGradeMoveDialog extends JDialog
{
	miscJPAMSUtils mutil = null;
	/**
	 * Supplies the prepared statements for the grade query, the course-semester lookup and the
	 * grade update.
	 */
	DataLink dlink = null;
	
	/*this hashmap should have one key (a section number as a string) and the value will be a Vector with the semesters
	* associated with that section.  If the section is old, add the text 'OLD' to the front of the vector.  If the section
	* is new, add the text 'NEW' to the front of the vector - this insures that the old section/new section process will
	* work in all cases
	*/
	HashMap semestersHM = new HashMap();
	
	//sections moving the grades from- section number is the hashmap key, semesters are the vector in the mapped
	//value- the first vector element should be the string 'OLD'
	HashMap oldsectHM = new HashMap();
	
	//sections moving the grades to- section number is the hashmap key, semesters are the vector in the mapped
	//value- the first vector element should be the string 'NEW'
	HashMap newsectHM = new HashMap();
	Master master = null;

	/**
	 * Set true by initDialog only when at least one grade row was loaded and the screen was built;
	 * the constructor shows the dialog only while this is true.
	 */
	boolean gradesOkClicked = false;

	//show this dialog on varaible
	boolean showScreenBool = false;

	//show pertinent message here if there is a problem
	boolean showMessagesBool = true;
	
	//when building choice of semesters to update for grade records.  this should be set to true- when performing the
	//logic to make a list of semesters to build a movetoo vector, many times, you want to be sure to grab all semesters
	//for comparing old section to new section, so set this to true if for any reason you want to use only semesters from
	//both the old section and the new section
	boolean limitSemesToNewSectBool = false;

	//set debug to true if you are going to need to troubleshoot a problem in here, otherwise set to false
	boolean debugBool = false;

	//screen stuff
	int gdscrnwidthI = 600;
	/**
	 * Defaults that both constructors replace with the screen size minus 50 pixels when no
	 * positive size is passed in.
	 */
	int gdscrnheightI = 550;
	int xposI = 10;
	int yposI = 10;
	
	/**
	 * Main panel laid out with the grade table at NORTH, the red info text at CENTER and the
	 * button row at SOUTH.
	 */
	JPanel gradesmainP = new JPanel(new BorderLayout());
	JPanel gradesbotP = new JPanel();
	JPanel gradestableP = new JPanel(new GridLayout(1,1));
	JPanel gradesbuttonP = new JPanel(new GridLayout(1,2));
	PAMSButton moveB = new PAMSButton("Move Grades");
	PAMSButton cancelB = new PAMSButton("Cancel Move");

	/**
	 * Each element is a five-string row vector (course, student grade, mark, period, record date)
	 * matching gradesHeaderV.
	 */
	Vector gradesV = new Vector(1,1);
	Vector gradesHeaderV = new Vector(1,1);
	JTable gradesTbl;
	TableSorter myTableSort;
	JScrollPane gradesSP;

	/**
	 * Holds the last result of getGrades as read by initDialog.
	 */
	ResultSet myGradesRS = null;

	String yearS = "";
	String districtS = "";
	String schoolS = "";
	String sidnoS = "";
	/**
	 * Both section numbers are reset to empty and then refilled by every call to
	 * setHashMapsSections; getGrades filters on oldsectionS and movethegrades writes newsectionS.
	 */
	String oldsectionS = "";
	String newsectionS = "";
	String stugradeS = ""; //student's grade level, used for finding courses.semesters by grade record

	/**
	 * Holds the most recent message box opened by any method here, so a new message replaces the
	 * reference to the previous one.
	 */
	showDialog myDialog;
	
	/**
	 * Background colour shared by the main, table and bottom panels.
	 */
	Color panelbg = new Color(102, 153, 153);

	//focus transfer is disabled for this dialog
	public void transferFocus(){}

	/**
	 * Lightweight constructor that only sizes and centers the dialog and leaves every data field
	 * empty. It suits testForGdRecs, which sets all the fields it needs itself.
	 */
	public scGradeMoveDialog(Master m)
	{
		master = m;
		// A DataLink is created per dialog, so each instance prepares its statements through its
		// own link.
		dlink = new DataLink(master);

		//find right screen resolution and set screen drawing width and height
		try
		{
			Toolkit tksched = Toolkit.getDefaultToolkit();
			java.awt.Dimension schedScreen = tksched.getScreenSize();
			int sHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			int sWidth =  (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
			// Worked example: on a 1920 by 1080 screen the dialog is 1870 by 1030 and is placed at
			// (25, 25), which centers it with a 25 pixel margin.
			gdscrnwidthI = sWidth - 50;
			gdscrnheightI = sHeight - 50;
			xposI = (sWidth / 2) - (gdscrnwidthI / 2);
			yposI = (sHeight / 2) - (gdscrnheightI / 2);		
			schedScreen = null;
		}
		catch (Exception getdefsize)
		{
			// If the toolkit cannot report a screen size, the field defaults of 600 by 550 at (10,
			// 10) stay in effect.
			getdefsize.printStackTrace();
		}
	}	

	//inshowMoveErrMsgBool basically is 'show message' meaning if true user sees the messages
	public scGradeMoveDialog(Master m, String inyearS, String indistrictNumberS, String inschoolNumberS,
								String insidnoS, boolean inshowMoveErrMsgBool, HashMap insemestersHM, String instugradeS,
								int ingdscrnwidthI, int ingdscrnheightI, int inxposI, int inyposI)
	{
		// Main constructor: it normalizes the inputs, splits the semester map into old and new
		// sections, builds the screen and, when grade rows exist, shows it modally. All work
		// happens during construction, so once it returns the dialog is already hidden and
		// disposed.
		try
		{
			master = m;
			dlink = new DataLink(master);

			yearS = inyearS;
			districtS = indistrictNumberS;
			schoolS = inschoolNumberS;
			sidnoS = insidnoS;
			showMessagesBool = inshowMoveErrMsgBool;
			stugradeS = instugradeS;

			// Only positive values replace the defaults, so passing 0 or a negative number for any
			// of these keeps the default or screen-derived value.
			if (ingdscrnwidthI > 0)
				gdscrnwidthI = ingdscrnwidthI;
			if (ingdscrnheightI > 0)
				gdscrnheightI = ingdscrnheightI;
			if (inxposI  > 0)
				xposI = inxposI;
			if (inyposI > 0)
				yposI = inyposI;
	
			//find right screen resolution and set widths properly
			if ((ingdscrnwidthI < 1) || (ingdscrnheightI < 1))
			{
				// If either size is not positive, the screen-based size and position replace
				// everything set just above, including positive x and y values. For example, width
				// 800 with height 0 still ends up as the screen width minus 50.
				try
				{
					Toolkit tksched = Toolkit.getDefaultToolkit();
					java.awt.Dimension schedScreen = tksched.getScreenSize();
					int sHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
					int sWidth =  (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
					gdscrnwidthI = sWidth - 50;
					gdscrnheightI = sHeight - 50;
					xposI = (sWidth / 2) - (gdscrnwidthI / 2);
					yposI = (sHeight / 2) - (gdscrnheightI / 2);		
					schedScreen = null;
				}
				catch (Exception getdefsize)
				{
					getdefsize.printStackTrace();
				}
			}
	
			// A null map becomes an empty map, which then fails the size check below, so nothing
			// is shown.
			semestersHM = insemestersHM;
			if (semestersHM == null) semestersHM = new HashMap();
	
			if (yearS == null) yearS = "";
			yearS = yearS.trim();
	
			if (districtS == null) districtS = "";
			districtS = districtS.trim();
	
			if (schoolS == null) schoolS = "";
			schoolS = schoolS.trim();
	
			if (sidnoS == null) sidnoS = "";
			sidnoS = sidnoS.trim();
	
			if (instugradeS == null) instugradeS = "";
			instugradeS = instugradeS.trim();
	
			// Year, district, school, student id and at least one section entry are all required;
			// when any is missing, only the console lines in the else branch are produced.
			if ((!yearS.equals(""))
				&& (!districtS.equals(""))
				&& (!schoolS.equals(""))
				&& (!sidnoS.equals(""))
				&& (semestersHM.size() > 0)
				)
			{
				//build a hashmap for the old section and the new section
				HashMap origHM = (HashMap) semestersHM.clone();
				// The loop runs once per key of the cloned map, so removing a key from origHM
				// below does not disturb the iterator taken before the loop, because the loop
				// breaks right after.
				int numRecsI = origHM.keySet().size();

				Iterator keyIt = origHM.keySet().iterator();

				// baseRecHM will hold the one section whose vector carries both markers, keeping
				// its semesters and the NEW marker but dropping OLD.
				HashMap baseRecHM = new HashMap();
				boolean hasbaseBool = false;
				String basesectionS = "";
				boolean samesectBool = false;

				for (int kI = 0; kI < numRecsI; kI++)
				{
					//section number is the map key
					String tsectS = keyIt.next().toString();
					if (tsectS == null) tsectS = "";
					tsectS = tsectS.trim();

					Vector tV = (Vector) origHM.get(tsectS);
					// A vector holding both OLD and NEW marks a section that is both source and
					// target. That case is first shown on its own, with identical old and new
					// sections.
					if ((tV.contains("NEW")) && (tV.contains("OLD")))
					{
						hasbaseBool = true;
	
						Vector tsemesV = new Vector(1,1);
						Vector allsemesV = new Vector(1,1);
	
						// tsemesV keeps every non-empty entry except OLD, so it still contains
						// NEW. allsemesV keeps every trimmed entry, including empty strings and
						// both markers.
						for (int tsI = 0; tsI < tV.size(); tsI++)
						{
							String tsemS = tV.elementAt(tsI).toString();
							if (tsemS == null) tsemS = "";
							tsemS = tsemS.trim();
							if ((tsemS.equals("") == false)
								&& (tsemS.equals("OLD") == false))
								tsemesV.addElement(tsemS);
							allsemesV.addElement(tsemS);
						}
						baseRecHM = new HashMap();
						baseRecHM.put(tsectS, tsemesV);
	
						//set these since there is more than one section in the hashmap
						HashMap singleHM = new HashMap();
						// semestersHM is narrowed to this single section so setHashMapsSections
						// takes the both-markers branch and makes the old and new section the same
						// number.
						singleHM.put(tsectS, allsemesV);
						semestersHM = (HashMap) singleHM.clone();
	
						// The section is removed from origHM so that the second pass below pairs
						// it only with some other section.
						origHM.remove(tsectS);
	
						setHashMapsSections();
	
						initDialog();
	
						// showScreenBool is true only when initDialog found grade rows. A modal
						// setVisible(true) blocks until the user presses a button or closes the
						// window, and the dialog is then hidden and disposed.
						if (showScreenBool)
						{
							// With only one section in the input there is no other section to pair
							// with, so this flag stops the second showing below.
							if (numRecsI == 1)
								samesectBool = true;
	
							setModal(true);
							setVisible(true);
							setVisible(false);
							dispose();
						}
						break;
					}
				}

				if (hasbaseBool)
				{
					// Second pass: the base section, now carrying only NEW and its semesters, is
					// paired with at most one other section taken from origHM. HashMap iteration
					// order decides which one is taken when several remain.
					semestersHM = (HashMap) baseRecHM.clone();

					if (origHM.size() > 0)
					{
						keyIt = origHM.keySet().iterator();
						if (keyIt.hasNext())
						{
							String tsectS = keyIt.next().toString();
							if (tsectS == null) tsectS = "";
							tsectS = tsectS.trim();
	
							Vector tV = (Vector) origHM.get(tsectS);
							semestersHM.put(tsectS, tV);
						}
					}
				}				

				// The maps are rebuilt from whatever semestersHM holds now, which is the original
				// input when no both-markers section was found, or the pairing built above.
				setHashMapsSections();				

				// initDialog adds its panels and listeners again on this second call.
				// showScreenBool keeps the value from any earlier call when this call finds no
				// rows.
				initDialog();

				if (samesectBool)
					showScreenBool = false;
				// Same blocking modal pattern as above: control returns here only after the dialog
				// has been hidden.
				if (showScreenBool)
				{
					setModal(true);
					setVisible(true);
					setVisible(false);
					dispose();
				}
			}
			else
			{
				// Diagnostics only: each missing required value prints its own console line, and
				// no dialog is shown.
				if (yearS.equals("")) System.out.println("year is empty");
				if (districtS.equals("")) System.out.println("district is empty");
				if (schoolS.equals("")) System.out.println("school is empty");
				if (sidnoS.equals("")) System.out.println("sidno is empty");
				if (yearS.equals("")) System.out.println("year is empty");
				if (semestersHM.size() < 1) System.out.println("semestersHM.size() is < 1");
			}
			// Runs on every path so the dialog never stays open after construction; any failure
			// while hiding is ignored.
			try
			{
				setVisible(false);
				dispose();
			}
			catch(Exception e){}
		}
		catch (Exception consterr)
		{
			System.out.println("in constructor of scGradeMoveDialog, exception consterr is:  " + consterr.toString());
			consterr.printStackTrace();
		}
	}

	/**
	 * Builds the whole screen from the current oldsectionS, newsectionS and field values, but only
	 * when getGrades returns at least one row. With a null result, no rows or a read error,
	 * nothing is added and showScreenBool is left unchanged.
	 */
	void initDialog()
	{
		try
		{
			// initialize the building of the dialog to let user choose how to make the grade move

			// Create the column names
			gradesHeaderV = new Vector(1,1);
			// The five header names line up index by index with the five values added to each row
			// vector below.
			gradesHeaderV.addElement("Course");
			gradesHeaderV.addElement("Stu Gd");
			gradesHeaderV.addElement("Gd Earned");
			gradesHeaderV.addElement("Rec Period");
			gradesHeaderV.addElement("Rec Date");

			// getGrades filters on oldsectionS, so setHashMapsSections must have run before this
			// call.
			myGradesRS = getGrades();
			gradesV = new Vector(1,1);

			// next() is called once here to test for a first row, so the do-while reads that row
			// before moving on.
			if ((myGradesRS != null) && (myGradesRS.next()))
			{
				try
				{
					// Every column is trimmed and a null becomes an empty string, so the table
					// never shows null cells.
					do
					{
						String gdcourseS = myGradesRS.getString("grcorlocal");
						if (gdcourseS == null) gdcourseS = "";
						gdcourseS = gdcourseS.trim();
	
						String gdstugdS = myGradesRS.getString("grgrade");
						if (gdstugdS == null) gdstugdS = "";
						gdstugdS = gdstugdS.trim();
	
						String gdmarkS = myGradesRS.getString("grmark");
						if (gdmarkS == null) gdmarkS = "";
						gdmarkS = gdmarkS.trim();
	
						String gdrecperiodS = myGradesRS.getString("period");
						if (gdrecperiodS == null) gdrecperiodS = "";
						gdrecperiodS = gdrecperiodS.trim();
	
						String gdrecdateS = myGradesRS.getString("grrecdate");
						if (gdrecdateS == null) gdrecdateS = "";
						gdrecdateS = gdrecdateS.trim();
	
						String gdyearS = myGradesRS.getString("grschyear");
						if (gdyearS == null) gdyearS = "";
						gdyearS = gdyearS.trim();
	
						// The school year is read from the row but is not put into the table.
						Vector colsV = new Vector(1,1);
						colsV.addElement(gdcourseS);
						colsV.addElement(gdstugdS);
						colsV.addElement(gdmarkS);
						colsV.addElement(gdrecperiodS);
						colsV.addElement(gdrecdateS);

						gradesV.addElement(colsV);

					}while (myGradesRS.next());
				}
				catch (Exception goFirstEx)
				{
					System.out.println("in 'gradesDialog', exception goFirstEx is:  " + goFirstEx.toString());
					goFirstEx.printStackTrace();
					return;
				}
	
				// Removes any scroll pane left from an earlier call so that the table panel holds
				// only the newest table.
				try{gradestableP.remove(gradesSP);}catch(Exception e){}
	
				//create the table
				gradesTbl = new JTable(gradesV, gradesHeaderV);

				// add sorter to the table
				myTableSort = new TableSorter(gradesTbl.getModel());
				// The table is rebuilt on top of the TableSorter model so that header clicks added
				// on the next line sort the rows. The first JTable exists only to supply the base
				// model.
				gradesTbl = new JTable(myTableSort);
				myTableSort.addMouseListenerToHeaderInTable(gradesTbl);
				// Column reordering is turned off so that column indexes 0 to 4 used for the
				// widths below keep pointing at the same headers.
				gradesTbl.getTableHeader().setReorderingAllowed(false);
	
				
				// Add the table scroll pane
				gradesSP = new JScrollPane(gradesTbl, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	
				// Preferred widths run 120, 30, 40, 40 and 50 pixels for course, student grade,
				// grade earned, period and date, each capped at 300.
				gradesTbl.sizeColumnsToFit(0);
	
				TableColumn column = null;
				column = gradesTbl.getColumnModel().getColumn(0);
				if (column != null)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					column.setPreferredWidth(120);
					column.setWidth(120);
				}
	
				column = gradesTbl.getColumnModel().getColumn(1);
				if (column != null)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					column.setPreferredWidth(30);
					column.setWidth(30);
				}
	
				column = gradesTbl.getColumnModel().getColumn(2);
				if (column != null)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					column.setPreferredWidth(40);
					column.setWidth(40);
				}
	
				column = gradesTbl.getColumnModel().getColumn(3);
				if (column != null)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					column.setPreferredWidth(40);
					column.setWidth(40);
				}

				column = gradesTbl.getColumnModel().getColumn(4);
				if (column != null)
				{
					column.setMinWidth(0);
					column.setMaxWidth(300);
					column.setPreferredWidth(50);
					column.setWidth(50);
				}

				gradesTbl.doLayout();

				// Closing the window behaves like Cancel: the dialog is hidden and disposed and no
				// records change.
				addWindowListener
				(new WindowAdapter()
					{
						public void windowClosing(WindowEvent e)
						{
							setVisible(false);
							dispose();
						}
					}
				);
	
				moveB.setBorder(new BevelBorder(BevelBorder.RAISED));
				moveB.addActionListener
				(new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
	
							// The move runs first and the dialog closes afterwards, so any result
							// message from movethegrades appears while this dialog is still on
							// screen.
							movethegrades();
	
							try
							{
								setVisible(false);
								dispose();
							}
							catch (Exception movebdisp)
							{
								System.out.println(movebdisp);
							}
						}
					}
				);

				cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
				cancelB.addActionListener
				(new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							setVisible(false);
							dispose();
						}
					}
				);
	
				// Put the table into the top Panel
				gradestableP.add(gradesSP);
				// The table gets the dialog height minus 350 pixels, which leaves room for the
				// text and buttons. With the default 550 that is 200 pixels; with 1030 it is 680.
				gradesTbl.setPreferredScrollableViewportSize(new Dimension(gdscrnwidthI, gdscrnheightI-350));
	
				//infotextArea
				JTextArea infoTA = new JTextArea();
				// The text area is read-only and explains the move using details looked up for
				// both sections.
				infoTA.setEditable(false);
				try
				{				
					//get section's course, grade and teacher information
					Vector rinfoV = getSectionsNameTeaGrade(oldsectionS);
					// Each detail stays empty when its section cannot be found, because
					// getSectionsNameTeaGrade then returns an empty vector and the size check
					// skips it.
					String osectcrsS = "";
					String osectgdS = "";
					String oteaS = "";
					String nsectcrsS = "";
					String nsectgdS = "";
					String nteaS = "";
					try
					{
						// getSectionsNameTeaGrade returns either no elements or exactly three
						// (course, grade, teacher), so a size above one means indexes 0 to 2
						// exist.
						if ((rinfoV != null)
							&& (rinfoV.size() > 1))
						{							
							osectcrsS = rinfoV.elementAt(0).toString();
							osectgdS = rinfoV.elementAt(1).toString();
							oteaS = rinfoV.elementAt(2).toString();
						}
					}
					catch (Exception getosectioninfo)
					{
						getosectioninfo.printStackTrace();
					}
					try
					{
						// The same lookup for the target section, in its own try so that a failure
						// here still leaves the old section's details filled in.
						rinfoV = getSectionsNameTeaGrade(newsectionS);
						if ((rinfoV != null)
							&& (rinfoV.size() > 1))
						{							
							nsectcrsS = rinfoV.elementAt(0).toString();
							nsectgdS = rinfoV.elementAt(1).toString();
							nteaS = rinfoV.elementAt(2).toString();
						}
					}
					catch (Exception getosectioninfo)
					{
						getosectioninfo.printStackTrace();
					}
					rinfoV = null;

					if (osectcrsS == null) osectcrsS = "";
					osectcrsS = osectcrsS.trim();
					if (osectgdS == null) osectgdS = "";
					osectgdS = osectgdS.trim();
					if (oteaS == null) oteaS = "";
					oteaS = oteaS.trim();
					if (nsectcrsS == null) nsectcrsS = "";
					nsectcrsS = nsectcrsS.trim();
					if (nsectgdS == null) nsectgdS = "";
					nsectgdS = nsectgdS.trim();
					if (nteaS == null) nteaS = "";
					nteaS = nteaS.trim();

					String textS = "Click the button 'Move Grades' below if you want to move all grade records\n"
										+ "\n"
										+ "FROM SECTION: " + oldsectionS + "    -COURSE-  " + osectcrsS + "    -GRADE-  " + osectgdS + "    -TEACHER-  " + oteaS+ "\n"
										+ "      TO SECTION: " + newsectionS + "    -COURSE-  " + nsectcrsS + "    -GRADE-  " + nsectgdS + "    -TEACHER-  " + nteaS + "\n"
										+ "\n"
										+ "for the listed grading periods.\n"
										+ "\n"
										+ "Click the button 'Cancel Move' below to retain the grades in the old section\n"
										+ oldsectionS + ".\n"
										+ "\n"
										+ "If you cancel the move, no grade records will be modified.\n";

					infoTA.setText(textS);
					// The red background draws attention to the fact that confirming changes
					// stored grade records.
					infoTA.setBackground(Color.red);
				}
				catch (Exception buildinfo)
				{
					buildinfo.printStackTrace();
					System.out.println("in method 'initDialog', exception buildinfo is:  " + buildinfo.toString());
				}
				// The first scroll pane is replaced at once by one that wraps the text area with
				// scroll bars as needed.
				JScrollPane infoSP = new JScrollPane();
				infoSP = new JScrollPane(infoTA, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				infoSP.setBorder(BorderFactory.createLoweredBevelBorder());
	
				JPanel infoP = new JPanel(new GridLayout(1,1));
				infoP.add(infoSP);
	
				// Buttons are added once per initDialog call, so a second call on the same dialog
				// adds another pair.
				gradesbuttonP.add(moveB);
				gradesbuttonP.add(cancelB);
	
				//add the bottom panel to the af grades panel
				gradesbotP.add(gradesbuttonP);
	
				//add the top and bottom panels to the main panel
				gradesmainP.setBackground(panelbg);
				gradestableP.setBackground(panelbg);
				gradesbotP.setBackground(panelbg);
				gradesbuttonP.setBackground(new Color(210,255,210));
	
				// The table sits at the top, the explanation fills the middle and the buttons sit
				// at the bottom.
				gradesmainP.add(gradestableP, BorderLayout.NORTH);
				gradesmainP.add(infoP, BorderLayout.CENTER);
				gradesmainP.add(gradesbotP, BorderLayout.SOUTH);
	
				getContentPane().add(gradesmainP);
	
				// Position and size come from the values chosen by the constructor.
				setLocation(xposI, yposI);
				setSize(new Dimension(gdscrnwidthI, gdscrnheightI));
				
	
				// The title names both sections so the user can see the direction of the move.
				setTitle("Move Grades      OLDSECTION: " + oldsectionS + " NEW SECTION: " + newsectionS + "  scGradeMoveDialog  " + getVersion());
				// Reached only after the screen is fully built, which is what lets the constructor
				// show it.
				showScreenBool = true;
			}
		}
		catch (Exception gdsAllEx)
		{
			System.out.println("in 'gradesDialog', Exception gdsAllEx is:  " + gdsAllEx.toString());
			gdsAllEx.printStackTrace();
		}
	}
	/**
	 * Returns the student's grade rows in oldsectionS for the current year, district and school,
	 * or null when the statement cannot be prepared or run.
	 */
	ResultSet getGrades()
	{
		ResultSet gradesRS = null;
		try
		{
			if (yearS == null) yearS = "";
			yearS = yearS.trim();

			if (districtS == null) districtS = "";
			districtS = districtS.trim();

			if (schoolS == null) schoolS = "";
			schoolS = schoolS.trim();

			if (sidnoS == null) sidnoS = "";
			sidnoS = sidnoS.trim();

			// The IN list depends on oldsectHM, newsectHM and the schedule type, and is empty when
			// the type or semesters do not match.
			String semListS = getGradeSemesterValues();
			if (semListS == null) semListS = "";
			semListS = semListS.trim();

			// The period column joins record type and record period with btrim, and initDialog
			// reads it under the alias period.
			String queryS = "select recnum,btrim(grrectype||grrecperiod) as period,"
						+ "grrecdate,grgrade,grcorlocal,"
						+ "grschyear,grmark,grteacher,grperiod,"
						+ "grempid, grsection,grrectype,grgpny "
						+ "from grades "
						+ "where "
						+ "grschyear=? and "
						+ "grdistrict=? and "
						+ "grschool=? and "
						+ "grsidno=? and "
						+ "grsection=? ";

			// An empty semester list adds no extra condition, so every grade row of the student in
			// the old section matches.
			if (semListS.equals("") == false)
				queryS += "and (grrectype || grrecperiod || grgpny in " + semListS + ")";

			// Rows come back ordered by grgpny.
			queryS += " order by grgpny";

			PreparedStatement ps = null;
			try
			{
				// The second argument to prepareStatement is passed as false; its meaning lies
				// inside DataLink.
				ps = dlink.prepareStatement(queryS, false);

				ps.setString(1, yearS);
				ps.setString(2, districtS);
				ps.setString(3, schoolS);
				ps.setString(4, sidnoS);
				// The fifth placeholder is the old section, so rows already in the target section
				// are never selected.
				ps.setString(5, oldsectionS);
				if (debugBool)
					System.out.println("in scGradeMoveDialog, query to find course in grades file, in 'getGrades()':  " + ps.toString());
				gradesRS = ps.executeQuery();
			}
			catch (Exception rsEx)
			{
				System.out.println("exception rsEx is: " + rsEx.toString());
				System.out.println("was trying to read grade records");
				System.out.println("queryS is: " + queryS);
				rsEx.printStackTrace();
				// A null return tells callers that no rows could be read, and initDialog and
				// testForGdRecs both treat it the same as no rows.
				gradesRS = null;
			}
		}
		catch (Exception checkgradesex)
		{
			System.out.println("exception checkgradesex is:  " + checkgradesex.toString());
			checkgradesex.printStackTrace();
			gradesRS = null;
		}
		return gradesRS;
	}

	//build a string for the where statement of the grades query based on course semester and schedule type to limit query
	String getGradeSemesterValues()
	{
		// Returns a parenthesized, comma-separated list of quoted codes for the SQL IN clause, or
		// an empty string when nothing applies.
		String semvalS = "";
		try
		{
			// The schedule type depends on the student's grade level in stugradeS as well as on
			// year, district and school.
			String schedtypeS = scUtility.createSchedTypesByGrade(yearS, districtS, schoolS, stugradeS);
			if (schedtypeS == null) schedtypeS = "";
			schedtypeS = schedtypeS.trim();
			// Without a schedule type no list can be built, so the user may be told and the empty
			// result keeps both the query and the update from filtering by semester.
			if (schedtypeS.equals(""))
			{
				String msgS = "Unable to find school's schedule type for:\n\n"
								+ "Year:  " + yearS + "\n"
								+ "District:  " + districtS + "\n"
								+ "School:  " + schoolS + "\n"
								+ "Student grade:  " + stugradeS + "\n"
								+ "\n"
								+ "No grade records can be moved !";
				System.out.println(msgS);
				if (showMessagesBool)
					myDialog = new showDialog(getContentPane(), msgS, true);
				return "";
			}

			// The two vectors collect the semester entries of every section in the old and new
			// maps. Marker strings such as OLD are collected too, but only the digit strings are
			// ever tested.
			Vector oldsemestersV = new Vector(1,1);
			Vector newsemestersV = new Vector(1,1);

			//build semesters vectors
			Collection semCol = oldsectHM.values();
			Iterator semIt = semCol.iterator();
			// The loop counts to the collection size and checks hasNext on each pass, so a vector
			// is read only when the iterator actually has one.
			for (int itI = 0; itI < semCol.size(); itI++)
			{
				if (semIt.hasNext())
				{
					Vector mV = (Vector) semIt.next();
					for (int mI = 0; mI < mV.size(); mI++)
					{
						String valS = mV.elementAt(mI).toString();
						if (valS == null) valS = "";
						valS = valS.trim();
						oldsemestersV.addElement(valS);
					}
				}
			}
			// With the flag off, the new list is a copy of the old one, so each semester test
			// below only needs the old section to contain it. movethegrades turns the flag on so
			// that both sections must contain the semester.
			if (limitSemesToNewSectBool)
			{				
				semCol = newsectHM.values();
				semIt = semCol.iterator();
				for (int itI = 0; itI < semCol.size(); itI++)
				{
					if (semIt.hasNext())
					{
						Vector mV = (Vector) semIt.next();
						for (int mI = 0; mI < mV.size(); mI++)
						{
							String valS = mV.elementAt(mI).toString();
							if (valS == null) valS = "";
							valS = valS.trim();
							newsemestersV.addElement(valS);
						}
					}
				}
			}
			else
				newsemestersV = (Vector) oldsemestersV.clone();
				
			semCol = null;
			semIt = null;

			//get string for tri-mester
			if (schedtypeS.equals("6"))
			{
				// Schedule type 6 knows semesters 1 and 2. Each one present in both lists appends
				// its fixed group of codes; if both are present the groups are joined by a comma
				// inside one pair of parentheses.
				if ((oldsemestersV.contains("1") == true)
					&& (newsemestersV.contains("1") == true))
					semvalS = "'P11','P22','P33','E13','S13','F13'";
				if ((oldsemestersV.contains("2") == true)
					&& (newsemestersV.contains("2") == true))
				{
					if (semvalS.equals("") == false)
						semvalS += ",";
					semvalS += "'P44','P55','P66','E26','S26','F16'";
				}
				// Parentheses are added only when at least one group matched, so an empty result
				// stays empty and adds no IN clause.
				if (semvalS.equals("") == false)
					semvalS = "(" + semvalS + ")";
			}
			//get string pieces for two-semester
			else if (schedtypeS.equals("9"))
			{
				// Type 9 follows the same pattern with groups of five codes for semesters 1 and 2.
				if ((oldsemestersV.contains("1") == true)
					&& (newsemestersV.contains("1") == true))
				{
					semvalS += "'P11','P22','E13','S13','F13'";
				}
				if ((oldsemestersV.contains("2") == true)
					&& (newsemestersV.contains("2") == true))
				{
					if (semvalS.equals("") == false)
						semvalS += ",";
					semvalS += "'P44','P55','E26','S26','F16'";
				}
				// Any schedule type other than 6, 9, 4 or 8 matches no branch and returns an empty
				// string.
				if (semvalS.equals("") == false)
					semvalS = "(" + semvalS + ")";
			}
			//try to convert to new 4x4 stuff
			else if (schedtypeS.equals("4"))
			{
				// When the old section's course has 4 semesters, both maps are set up to list
				// semesters 1 to 4. The vectors tested below were already built, so the new maps
				// only affect later calls, such as the one movethegrades makes. newsectHM gets the
				// entry added alongside any existing ones rather than being replaced.
				if (getCourseSemester() == 4)
				{
					oldsectHM = new HashMap();
					Vector sV = new Vector(1,1);
					sV.addElement("OLD");
					sV.addElement("1");
					sV.addElement("2");
					sV.addElement("3");
					sV.addElement("4");
					oldsectHM.put(oldsectionS, sV);

					sV = new Vector(1,1);
					sV.addElement("NEW");
					sV.addElement("1");
					sV.addElement("2");
					sV.addElement("3");
					sV.addElement("4");
					newsectHM.put(newsectionS, sV);
				}
				//get string for fall, spring and final
				if ((oldsemestersV.contains("1") == true)
					&& (newsemestersV.contains("1") == true))
					semvalS = "'P11','E11','S11','F11'";
				// Type 4 handles up to four semesters, each adding four codes; for instance old
				// and new lists both holding 1 and 3 yield the first and third groups joined by a
				// comma.
				if ((oldsemestersV.contains("2") == true)
					&& (newsemestersV.contains("2") == true))
				{
					if (semvalS.equals("") == false)
						semvalS += ",";
					semvalS += "'P22','E22','S22','F12'";
				}
				if ((oldsemestersV.contains("3") == true)
					&& (newsemestersV.contains("3") == true))
				{
					if (semvalS.equals("") == false)
						semvalS += ",";
					semvalS += "'P33','E33','S13','F13'";
				}
				if ((oldsemestersV.contains("4") == true)
					&& (newsemestersV.contains("4") == true))
				{
					if (semvalS.equals("") == false)
						semvalS += ",";
					semvalS += "'P44','E44','S24','F14'";
				}
				// Wrapping happens once after all four checks, so every matched group ends up in a
				// single parenthesized list.
				if (semvalS.equals("") == false)
					semvalS = "(" + semvalS + ")";
			}
			else if (schedtypeS.equals("8"))
			{
				// Type 8 repeats the same 4-semester reset of the section maps as type 4 before
				// testing the lists.
				if (getCourseSemester() == 4)
				{
					oldsectHM = new HashMap();
					Vector sV = new Vector(1,1);
					sV.addElement("OLD");
					sV.addElement("1");
					sV.addElement("2");
					sV.addElement("3");
					sV.addElement("4");
					oldsectHM.put(oldsectionS, sV);

					sV = new Vector(1,1);
					sV.addElement("NEW");
					sV.addElement("1");
					sV.addElement("2");
					sV.addElement("3");
					sV.addElement("4");
					newsectHM.put(newsectionS, sV);
				}
				//get string for four 4x4 rec types
				if ((oldsemestersV.contains("1") == true)
					&& (newsemestersV.contains("1") == true))
					semvalS = "'P11','P21','E11','S11','F11'";
				// Type 8 groups carry five codes each for semesters 1 to 4, joined and wrapped as
				// in the other branches.
				if ((oldsemestersV.contains("2") == true)
					&& (newsemestersV.contains("2") == true))
				{
					if (semvalS.equals("") == false)
						semvalS += ",";
					semvalS += "'P32','P42','E22','S22','F12'";
				}
				if ((oldsemestersV.contains("3") == true)
					&& (newsemestersV.contains("3") == true))
				{
					if (semvalS.equals("") == false)
						semvalS += ",";
					semvalS += "'P53','P63','E33','S13','F13'";
				}
				if ((oldsemestersV.contains("4") == true)
					&& (newsemestersV.contains("4") == true))
				{
					if (semvalS.equals("") == false)
						semvalS += ",";
					semvalS += "'P74','P84','E44','S24','F14'";
				}
				if (semvalS.equals("") == false)
					semvalS = "(" + semvalS + ")";
			}
		}
		catch (Exception getsemvalues)
		{
			System.out.println("in method 'getGradeSemesterValues, exception getsemvalues is: " + getsemvalues.toString());
			System.out.println("was trying to build semesters for grade records to update");
			getsemvalues.printStackTrace();
		}
		// The result is trimmed before returning, and any exception above leaves whatever had been
		// built so far.
		if (semvalS == null) semvalS = "";
		semvalS = semvalS.trim();
		return semvalS;
	}

	/**
	 * Looks up how many semesters the old section's course runs by reading the section's course
	 * and grade, then the course table. It returns 1 when no record is found or on any error.
	 */
	int getCourseSemester()
	{
		int numberSemI = 1;
		try
		{
			// The resource record for oldsectionS supplies the course code and grade used as keys
			// in the course query below.
			miscReadResourceRecord mr = new miscReadResourceRecord();
			ResultSet rRS = mr.fetchResourceRecord(yearS, districtS, schoolS, Master.getConnection(),
														"recourse,regrade", oldsectionS, "", false, new HashMap());
			if ((rRS != null)
				&& (rRS.first()))
			{
				String courseNameS = rRS.getString("recourse");
				String courseGdS = rRS.getString("regrade");
				if (courseNameS == null) courseNameS = "";
				courseNameS = courseNameS.trim();
				if (courseGdS == null) courseGdS = "";
				courseGdS = courseGdS.trim();
				// Course rows whose cocomm contains O are left out. Rows for this school, for
				// school 700 or with no school all count as candidates.
				String selS = "select distinct cosemesters,coschool from courses where "
								+ "(cocomm is null or cocomm not like '%O%') and "
								+ "(coschool=? or coschool='700' or coschool is null or coschool = '') and "
								+ "cogdfrom=? and cocorlocal=?";
				PreparedStatement cPS = dlink.prepareStatement(selS, false);
				cPS.setString(1, schoolS);
				// The grade must parse as an integer; a blank or non-numeric grade throws, and the
				// catch returns 1.
				cPS.setInt(2, Integer.parseInt(courseGdS));
				cPS.setString(3, courseNameS);
				if (debugBool)
					System.out.println("query to get course semester value is:  " + cPS.toString());
				ResultSet cRS = cPS.executeQuery();
				// first() and the rewind below need a result set that can move backwards.
				if ((cRS != null)
					&& (cRS.first()))
				{
					//first pass looks for this school's course, second pass takes the first row found
					for (int cI = 0; cI < 2; cI++)
					{
						// First pass (cI = 0) walks the rows looking for one whose coschool equals
						// this school and returns its cosemesters.
						while (true)
						{
							String schS = cRS.getString("coschool");
							if (schS == null) schS = "";
							schS = schS.trim();
							// On the second pass (cI > 0) the test is always true, so the first
							// row's value is returned. For example, rows for 700 then this school
							// return the second row's value on the first pass.
							if ((schS.equals(schoolS)) || (cI > 0))
								return (Integer.parseInt(cRS.getString("cosemesters")));
							else
							{
								// continue re-reads coschool from the row just moved to, so the
								// while loop visits each row once per pass.
								if (cRS.next())
									continue;
								else
								{
									// After the last row the cursor goes back to the first row and
									// the first pass ends, so the fallback pass starts from the
									// top.
									cRS.first();
									break;
								}
							}
						}
					}

				}
			}
		}
		catch (Exception getnumsem)
		{
			System.out.println("in method 'getCourseSemester', exception getnumsem is:  " + getnumsem.toString());
			getnumsem.printStackTrace();
			// Any failure, including a non-numeric cosemesters value, falls back to 1, which keeps
			// the 4-semester setup in getGradeSemesterValues from running.
			return 1;
		}
		return numberSemI;
	}

	//get the course name and the teacher info for the section to display to the user
	Vector getSectionsNameTeaGrade(String sectionnumberS)
	{
		// Fills three trimmed strings in the fixed order course, grade, teacher, or leaves the
		// vector empty when the section has no record.
		Vector infoV = new Vector(1,1);
		try
		{
			if (sectionnumberS == null) sectionnumberS = "";
			sectionnumberS = sectionnumberS.trim();
			miscReadResourceRecord mr = new miscReadResourceRecord();
			// The section is looked up in the same year, district and school as the rest of the
			// dialog.
			ResultSet rRS = mr.fetchResourceRecord(yearS, districtS, schoolS, Master.getConnection(),
															"reteacher,recourse,regrade", sectionnumberS, "",
															false, new HashMap());
			if ((rRS != null)
				&& (rRS.first()))
			{
				String courseNameS = rRS.getString("recourse");
				String courseGdS = rRS.getString("regrade");
				String teaS = rRS.getString("reteacher");
				if (courseNameS == null) courseNameS = "";
				courseNameS = courseNameS.trim();
				if (courseGdS == null) courseGdS = "";
				courseGdS = courseGdS.trim();
				if (teaS == null) teaS = "";
				teaS = teaS.trim();
				// initDialog reads these back by index, so this order must match its indexes 0, 1
				// and 2.
				infoV.addElement(courseNameS);
				infoV.addElement(courseGdS);
				infoV.addElement(teaS);
			}
			rRS = null;
		}
		catch (Exception getsectinfo)
		{
			getsectinfo.printStackTrace();
			System.out.println("in method 'infoV', exception getsectinfo is:  " + getsectinfo.toString());
		}
		// The caller always receives a vector, never null.
		if (infoV == null) infoV = new Vector(1,1);
		return infoV;
	}

	//normally used on button click, moves grades record to new section
	void movethegrades()
	{
		// Rewrites the student's grade rows in the old section so they point at the new section's
		// course, period, teacher and staff number. Records are changed only when the new section
		// is found, its period, course and teacher are not empty and a semester list can be built.
		try
		{
			miscReadResourceRecord mr = new miscReadResourceRecord();
			// The new section's resource record is the source of every value written into the
			// grade rows.
			ResultSet rRS = mr.fetchResourceRecord(yearS, districtS, schoolS, Master.getConnection(),
														"recourse,reperiod,reteacher,restaffnum", newsectionS, "",
														false, new HashMap());
			if ((rRS != null)
				&& (rRS.first()))
			{
				//build current date string
				Calendar cal = Calendar.getInstance(TimeZone.getDefault());
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
				sdf.setTimeZone(TimeZone.getDefault());
				String currDateS = sdf.format(cal.getTime());
				if (currDateS.equals("")) currDateS = "";
				currDateS = currDateS.trim();

				// The four values default to empty strings, so a read failure leaves them empty
				// and the check below blocks the update.
				String newcpS = "";
				String newcrsnameS = "";
				String newteaS = "";
				String newidS = "";

				// Cleared only when the new section's columns cannot be read, which stops the
				// update even if some values were already filled in.
				boolean updateGdsBool = true;				

				try
				{
					newcpS = rRS.getString("reperiod");
					newcrsnameS = rRS.getString("recourse");
					newteaS = rRS.getString("reteacher");
					newidS = rRS.getString("restaffnum");
				}
				catch (Exception getnewreso)
				{
					updateGdsBool = false;
					System.out.println("in method 'movethegrades', of scGradeMoveDialog, exception getnewreso is:  " + getnewreso.toString());
					getnewreso.printStackTrace();
					if (showMessagesBool)
					{
						myDialog = new showDialog(getContentPane(),
													"Problem reading the new section's information.\n\n"
													+ "Unable to update the grades.  No information\n"
													+ "is available to update the grade record(s) for\n"
													+ "the schedule change.\n"
													+ "\n"
													+ "ERROR\n"
													+ "\n"
													+ getnewreso.toString()
													, true);
					}
				}

				// This local utility hides the field of the same name, and only this method uses
				// it.
				miscJPAMSUtils mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
				// Values go through trimData with widths 2, 16, 25 and 9 before they are written
				// into the grade columns.
				newcpS = mutil.trimData(newcpS, 2);
				newcrsnameS = mutil.trimData(newcrsnameS, 16);
				newteaS = mutil.trimData(newteaS, 25);
				newidS = mutil.trimData(newidS, 9);

				// Period, course and teacher must all be non-empty; the staff number may be empty
				// and is still written.
				if ((updateGdsBool)
					&& (newcpS.equals("") == false)
					&& (newcrsnameS.equals("") == false)
					&& (newteaS.equals("") == false))
				{					
					String lognameS = "";
					//get login name for update
					try
					{
						// A login name is looked up only when master.pk is Y. Otherwise, or on
						// failure, the fixed fallback name below is recorded as the changer.
						if (master.pk.equalsIgnoreCase("Y"))
						{
							secadd thisAdd = new secadd(master, "Schedule");
							lognameS = thisAdd.login;
							if (lognameS == null) lognameS = "";
							lognameS = lognameS.trim();
							thisAdd = null;
						}
					}
					catch (Exception getloginfo)
					{
						System.out.println("exception getloginfo is:  " + getloginfo.toString());
						getloginfo.printStackTrace();
					}
					// The change record never gets an empty name because of this fallback.
					if (lognameS.equals("")) lognameS = "edgearnow";
					lognameS = mutil.trimData(lognameS, 25);

					//put true on next line so all semesters from new section are found
					limitSemesToNewSectBool = true;
					// Turning the flag on makes each semester count only when both the old and the
					// new section list it. The flag is reset right away so later queries go back
					// to the old section's semesters alone.
					String semListS = getGradeSemesterValues();
					limitSemesToNewSectBool = false;
					if (semListS == null) semListS = "";
					semListS = semListS.trim();
					// Without a semester list the method returns quietly, with no update and no
					// message, so an unfiltered update never runs.
					if (semListS.equals("")) return;
					
					// The WHERE clause pins year, district, school, old section and student id, so
					// only this student's rows in the old section can change.
					String upS = "update grades set "
								+ "grcorlocal=?,"
								+ "grperiod=?,"
								+ "grsection=?,"
								+ "grteacher=?,"
								+ "grempid=?,"
								+ "grchangedate=to_date(?,'MM/DD/YYYY'),"
								+ "grchangewho=? "
								+ "where "
								+ "grschyear=? and "
								+ "grdistrict=? and "
								+ "grschool=? and "
								+ "grsection=? and "
								+ "grsidno=? ";

					// An empty list returns above without updating, so only the listed periods
					// are moved.
					upS += "and (grrectype || grrecperiod || grgpny in " + semListS + ")";

					// The semester list is added to the statement text; every other value is bound
					// through placeholders.
					PreparedStatement gPS = dlink.prepareStatement(upS, false);

					// Placeholders 1 to 7 carry the new values and the audit date and name; 8 to
					// 12 carry the row filter, in the same order as the WHERE clause.
					gPS.setString(1, newcrsnameS);
					gPS.setString(2, newcpS);
					gPS.setString(3, newsectionS);
					gPS.setString(4, newteaS);
					gPS.setString(5, newidS);
					gPS.setString(6, currDateS);
					gPS.setString(7, lognameS);
					gPS.setString(8, yearS);
					gPS.setString(9, districtS);
					gPS.setString(10, schoolS);
					// The old section goes into the WHERE clause, while newsectionS at placeholder
					// 3 becomes the rows' new section.
					gPS.setString(11, oldsectionS);
					gPS.setString(12, sidnoS);

					if (debugBool)
						System.out.println("query to update grade record(s) is: " + gPS.toString());

					// The number of changed rows is not checked, so the success message appears
					// even when no row matched.
					gPS.executeUpdate();
					gPS = null;
	
					if (showMessagesBool)
						myDialog = new showDialog(getContentPane(), "The grade records have been updated", true);

				}
			}
			else
			{
				// When the target section has no record for this year, district and school,
				// nothing is updated and the user may be told.
				if (showMessagesBool)
				{
					myDialog = new showDialog(getContentPane(), "The section moving the grades to ("
												+ newsectionS + ") could not be found\n"
												+ "in the master schedule for:\n\n"
												+ "Year:  " + yearS + ", district:  " + districtS
												+ ", and school:  " + schoolS + "\n"
												+ "\n"
												+ "No grade information could be moved.\n"
												+ "\n"
												, true);
				}
			}
		}
		catch (Exception movegradeserr)
		{
			// Failures while preparing or running the update are reported to the user when
			// messages are on, and no rows are assumed changed.
			System.out.println("in method 'movethegrades', exception movegradeserr is:  " + movegradeserr.toString());
			if (showMessagesBool)
			{
				myDialog = new showDialog(getContentPane(), "Problem updating the grade records.\n\nERROR\n\n"
											+ movegradeserr.toString(), true);
			}
		}
	}

	//check whether the student has grade records in the given section for the semesters in insemestersHM
	boolean testForGdRecs(String inyrS, String indistS, String inschnumS, String insidnoS,
										String insectionS, String instudentgdS, HashMap insemestersHM, boolean inshowMoveErrMsgBool)
	{
		// Returns true only when all six identifying strings are non-empty and getGrades returns
		// at least one row.
		boolean returnBool = false; 
		ResultSet tmpRS;
		// Unlike the constructor, this also requires the student grade, because
		// getGradeSemesterValues uses it to find the schedule type.
		try
		{
			if (inyrS == null) inyrS = "";
			inyrS = inyrS.trim();

			if (indistS == null) indistS = "";
			indistS = indistS.trim();

			if (inschnumS == null) inschnumS = "";
			inschnumS = inschnumS.trim();

			if (insidnoS == null) insidnoS = "";
			insidnoS = insidnoS.trim();

			if (insectionS == null) insectionS = "";
			insectionS = insectionS.trim();

			if (instudentgdS == null) instudentgdS = "";
			instudentgdS = instudentgdS.trim();

			// Any missing value returns false before any instance field is changed.
			if ((inyrS.equals("")) || (indistS.equals("")) || (inschnumS.equals("")) || (insidnoS.equals("")) || (insectionS.equals("")) || (instudentgdS.equals("")))
				return false;
	
			//set variables
			yearS = inyrS;
			// The instance fields are overwritten, so an already built dialog would then query
			// with these values.
			districtS = indistS;
			schoolS = inschnumS;
			sidnoS = insidnoS;
			stugradeS = instudentgdS;
			oldsectionS = insectionS;
			// The map is stored without a null check. A null map makes setHashMapsSections fail
			// inside its own catch, which leaves both section fields empty.
			semestersHM = insemestersHM;
			showMessagesBool = inshowMoveErrMsgBool;

			// setHashMapsSections clears oldsectionS and sets it again from the map, so the query
			// uses the old section found in insemestersHM rather than insectionS.
			setHashMapsSections();
	
			// The same query as the dialog is used, so the semester filtering here matches what
			// initDialog would show.
			tmpRS = getGrades();
			// first() is used only to test for a row, and the result set is not kept.
			if ((tmpRS == null)
				|| (!tmpRS.first()))
				return false;
		}
		catch (Exception testgdrecs)
		{
			System.out.println("in method 'testForGdRecs', exception testgdrecs is:  " + testgdrecs.toString());
			if (showMessagesBool)
				myDialog = new showDialog(getContentPane(), "Problem testing for grade records.\n\nERROR\n\n"
											+ testgdrecs.toString(), true);
			return false;
		}

		tmpRS = null;
		// Reached only when the query returned at least one row.
		return true;
	}

	//semestersHM must be set prior to calling this
	//builds old and new section maps out of semestersHM (when one section has both keywords, the semester values
	//will be the same for old and new)
	void setHashMapsSections()
	{
		// The result depends on HashMap iteration order, because the first key returned decides
		// which branch runs and at most two keys are ever read.
		try
		{
			// Both maps and both section numbers are cleared first, so an empty map leaves the
			// dialog with no sections at all.
			oldsectHM = new HashMap();
			newsectHM = new HashMap();
			oldsectionS = "";
			newsectionS = "";
	
			// With no entries the method stops here, leaving both section numbers empty.
			if (semestersHM.size() < 1) return;
			Iterator kIt = semestersHM.keySet().iterator();
	
			// The section number comes from the key itself and is trimmed before it is used to
			// look up its vector.
			String sectionS = kIt.next().toString();
			if (sectionS == null) sectionS = "";
			sectionS = sectionS.trim();
			Vector tV = (Vector) semestersHM.get(sectionS);
	
			//has both new and old keywords
			if ((tV.contains("NEW")) && (tV.contains("OLD")))
			{
				// Only real semester entries are kept here; empty strings and both markers are
				// dropped.
				Vector tsemesV = new Vector(1,1);
	
				for (int tI = 0; tI < tV.size(); tI++)
				{
					String tsemS = tV.elementAt(tI).toString();
					if (tsemS == null) tsemS = "";
					tsemS = tsemS.trim();
					if ((tsemS.equals("") == false)
						&& (tsemS.equals("NEW") == false)
						&& (tsemS.equals("OLD") == false))
						tsemesV.addElement(tsemS);
				}
	
				// Example: a key 12 mapped to OLD, NEW, 1, 2 gives old and new section 12, with
				// the old map holding OLD, 1, 2 and the new map NEW, 1, 2. A vector with only
				// markers sets neither section.
				if ((tsemesV != null)
					&& (tsemesV.size() > 0))
				{
					// The same section number is both the source and the target of the move.
					oldsectionS = sectionS;
					newsectionS = sectionS;
	
					Vector oV = (Vector) tsemesV.clone();
					oV.insertElementAt("OLD", 0);
					oldsectHM.put(sectionS, oV);
	
					oV = (Vector) tsemesV.clone();
					oV.insertElementAt("NEW", 0);
					newsectHM.put(sectionS, oV);
				}
			}
			//first keyword would be old
			else if (tV.contains("OLD"))
			{
				// The first key is the old section and is stored with its vector unchanged. A
				// second key, if present, becomes the new section whatever markers its vector
				// holds.
				oldsectHM.put(sectionS, tV);
				oldsectionS = sectionS;
	
				// Any keys after the second are ignored.
				if (kIt.hasNext())
				{
					//section number is the map key
					sectionS = kIt.next().toString();
					if (sectionS == null) sectionS = "";
					sectionS = sectionS.trim();
					tV = (Vector) semestersHM.get(sectionS);
					newsectHM.put(sectionS, tV);
					newsectionS = sectionS;
				}
			}
			//if you get to the else there is no old shown, assume this is the new record the user is building
			else
			{
				// The first key lacks OLD, so it is taken as the new section and a second key, if
				// any, becomes the old one. For example, 12 mapped to NEW, 1 and 15 mapped to OLD,
				// 1, iterated in that order, give old 15 and new 12.
				newsectHM.put(sectionS, tV);
				newsectionS = sectionS;
	
				if (kIt.hasNext())
				{
					//section number is the map key
					sectionS = kIt.next().toString();
					if (sectionS == null) sectionS = "";
					sectionS = sectionS.trim();
					tV = (Vector) semestersHM.get(sectionS);
					oldsectHM.put(sectionS, tV);
					oldsectionS = sectionS;
				}
			}

			// Both section numbers end up trimmed and never null, which the string comparisons and
			// SQL parameters elsewhere rely on.
			if (oldsectionS == null) oldsectionS = "";
			oldsectionS = oldsectionS.trim();
			if (newsectionS == null) newsectionS = "";
			newsectionS = newsectionS.trim();
		}
		catch (Exception setmapssections)
		{
			setmapssections.printStackTrace();
			System.out.println("in method 'setHashMapsSections', exception setmapssections is:  " + setmapssections.toString());
		}
	}

	/**
	 * Returns the fixed version text that initDialog appends to the window title.
	 */
	String getVersion()
	{
		return "v01.26.09.1 MLM";
	}

}
