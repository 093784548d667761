/*
 * Shows a student's discipline referrals in a sortable Swing dialog, opens a detail popup for a
 * clicked row, and prints the rows either through a Jasper report or as fixed-width text. Each
 * constructor first settles on a student and a date window. Two builders, getDiscPopUp and
 * getDiscPopUp2, then query the discipline table joined to the student master, copy each row into
 * a Vector of Vectors, wrap it in theTableModel behind a TableSorter, and show it in the shared jd
 * dialog. The record-number constructors instead call cleanUp, which pads short incident codes in
 * the database, then LoadDiscTable and PrintDiscTable, which hand the table to diPrintPop. Almost
 * all state lives in static fields, so each new popup overwrites the previous one's and the click
 * and print handlers read whatever the last build left behind. Cells are reached by column index,
 * and the record number is always taken from the last column.
 */
package pams.disc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sis.SchoolCalendar;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;

import pams.Master;
import pams.atnd.atMisc;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PrintPrep;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.ui.UIJasperViewer;

import resource.ResourceManager;

public class discPopUp
{
	/**
	 * Shown in every dialog title through Version(); the record-number constructors print their
	 * own markers to the console instead.
	 */
	public static 	String 	sVersion 			= "08.31.12 KPS";
	/**
	 * Built by every constructor from Master.getConnection(). The student query, the discipline
	 * queries, the code lookups and the update in specialList all go through this link.
	 */
	private 		PCLDataLink dlink 				= null;
	private 		ResourceManager rm 				= new ResourceManager();
	/**
	 * Colour fields taken from diColor. Each band of table columns and each detail panel uses one
	 * of them, so a change here recolours both the main table and the detail popup.
	 */
	public 			Color 	lightBlueColor 		= diColor.cLightBlue;
	public 			Color 	lightGrayColor 		= diColor.cLightGrey;
	public 			Color 	lightGreenColor 	= diColor.cLightGreen;
	public 			Color 	lightPinkColor 		= diColor.cLightPink;
	public 			Color	peachColor 			= diColor.cNavajoWhite;
	public 			Color 	greenColor 			= diColor.cPanelTeal;
	public 			Color 	yellowColor 		= diColor.cLightYellow;

	/**
	 * Result of Query(). It holds the single stu0001 row that the record-number constructors read
	 * through getValue.
	 */
	private ResultSet CentralQuery 				= null;
	/**
	 * Static cursor shared by the builders, the detail popup and the DATATAB code lookups, and
	 * read by getValue2. Every new query replaces it, so getValue2 always reads the query that ran
	 * last.
	 */
	private static  ResultSet rs;
	/**
	 * Access level from secadd. "NA" stops the record-number constructors with a message, and when
	 * m.pk is not "Y" it is forced to "RW" without any check.
	 */
	private String Permit 						= "RW";
	/**
	 * School-year code used in the print queries. Its first two and last two characters are read
	 * as two-digit years, so "1213" yields the window 07/01/2012 to 06/30/2013.
	 */
	private String curryear;

    /**
     * Extra SQL text appended verbatim to both builder queries after the SID and join conditions,
     * so it must begin with AND. Only the where-constructor sets it; otherwise the empty string
     * adds nothing.
     */
    private String dateRange					= "";
	/**
	 * District and school given to the first constructor. PrintDiscTable passes them on to
	 * diPrintPop.
	 */
	private String distFROM 					= "";
	private String scFROM 						= "";
	private String schoolDistrictS				= "";
	private String schoolNumberS				= "";
	
	/**
	 * Static scratch values shared by every instance. The builders overwrite the di* fields once
	 * per result row, and the detail popup overwrites the current* fields, so only the last row or
	 * record processed survives in them.
	 */
	private static String currentDate, currentYear, previousYear;
	private static String currentMonth, currentDay, currentMonthAndDay, compareFirstMonth, compareFirstDay, compareLastMonth;
	private static String compareLastDay, compareFirstMonthAndDay, compareLastMonthAndDay, beginDate, endDate;
	private static String diIncidentDate, diIncidentTime, diIncidentDescription, diIncidentType, diExpel, diWeapon;
	private static String diPoints, diCredits, diParConfDate, diIncidentLocation, diReportedByLName, diReportedByFName, diReportedByFullName;	
	private static String diInFromDate, diInToDate, diOutFromDate, diOutToDate, diConfDate, diIsHeld, diReferralCode;
	private static String diActionDate, diActionCode, diRecNum;
	private static String currentName, currentGrade, currentSID;
	private static String currentRecNum, currentDistrict, currentIncidentDate, currentIncidentTime, currentIncidentLocation, currentReportedByLName; 
	private static String currentReportedByFName, currentReportedByFullName, currentInFromDate, currentInToDate, currentOutFromDate;
	private static String currentOutToDate, currentExpel, currentWeapon;	
	private static String currentBusFromDate, currentBusToDate;
	/**
	 * True when the row's dibus column is Y. It selects the bus code lists in translateCode and
	 * blanks the in-school and out-of-school dates.
	 */
	private boolean bus = false;
	/**
	 * Supplies the incident code lists that specialList scans to rebuild descriptions.
	 */
	private manualReader manualLoader = new manualReader();
	/**
	 * Static helper that supplies today's date and time as strings, school-year helpers and the
	 * fixed-width trim routines used when printing.
	 */
	private static atMisc am;
	/**
	 * Master of the latest constructor call. It provides the permission flag pk, the school of the
	 * session when getDiscPopUp2 gets no school, and the code reader used by the detail popup.
	 */
	private static Master master = null;
	/**
	 * Month and day packed as MMDD integers, so that today can be compared with July 1 (701) when
	 * the builders pick the school-year label.
	 */
	private static int currentMonthAndDayInteger, compareFirstMonthAndDayInteger, compareLastMonthAndDayInteger;
	private static int previousYearInteger, nextYearInteger;
	/**
	 * The main table. The first constructor resets it to null, and the keyboard close clears it;
	 * the print handlers read rows from it by column index.
	 */
	private static JTable discTable = null;
	private static JButton discPrint, discClose;
	/**
	 * jd is the main list dialog and popupDialog the detail dialog. Each is disposed before a
	 * replacement is built, so at most one of each is open.
	 */
	private static JDialog jd, popupDialog;
	private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
	private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
	/**
	 * Phone and e-mail columns from the last row read by getDiscPopUp2 (LoadDiscTable fills only
	 * cSHPA and cSHPB). discPrint_actionPerformed joins them into the matching p* fields.
	 */
	private static String cSHPA, cSHPB, cFHPA, cFHPB, cFWPA, cFWPB, cMHPA, cMHPB, cMWPA, cMWPB, cGHPA, cGHPB, cGWPA, cGWPB, cFE, cME, cGE;
	private static String pSHPA, pSHPB, pFHPA, pFHPB, pFWPA, pFWPB, pMHPA, pMHPB, pMWPA, pMWPB, pGHPA, pGHPB, pGWPA, pGWPB, pFE, pME, pGE;
	/**
	 * SPC is the two-space separator placed between fields of the fixed-width print line.
	 */
	private static String printEmail, printPhone, SPC="  ";
	/**
	 * Panels and labels of the detail popup, rebuilt on every click by discTable_mousePressed.
	 */
	private static JPanel timePanel, localePanel, inSuspPanel, outSuspPanel, expelPanel, expelBogPanel, expelBogPanel2, expelBogPanel3, expelBogPanel4, weaponPanel, adminPanel, bigPopupPanel;
	private static JPanel buttonPanel2, panel4, panel5, SISIncidentPanel, SISActionPanel, buttonPanel, panel2, panel3, busSuspPanel;
	private static JLabel timeLabel, timeInfoLabel, localeLabel, localeInfoLabel, inSuspLabel, inSuspInfoLabel, outSuspLabel, outSuspInfoLabel;
	private static JLabel expelLabel, expelInfoLabel, expelBogLabel, expelInfoBogLabel, expelBogLabel2, expelInfoBogLabel2, weaponLabel, weaponInfoLabel, adminLabel;
	private static JLabel expelBogLabel3, expelInfoBogLabel3, expelBogLabel4, expelInfoBogLabel4;
	private static JLabel adminInfoLabel, jla, SISIncidentLabel, SISActionLabel, SISIncidentInfoLabel, SISActionInfoLabel, busSuspLabel, busSuspInfoLabel;
	/**
	 * Renderer for one column. A new instance is made for each column, so every column keeps its
	 * own background and alignment.
	 */
	private static DefaultTableCellRenderer tcr;
	/**
	 * Padded per-row values assembled by the print routines. printName, printGrade and printSID
	 * also end up in the report headers.
	 */
	private static String printName, printGrade, printSID, printRefDate, printRefCode, printRefReason, printActDate, printLocCode;
	private static String printActCode, printActReason, printConfDate, printPoints, printRecNum, printDiscText, diActionCodeDescription;
	private static String diReferralCodeDescription, currentExpSystem, currentHearingDate, currentExpReturn, currentExpTrans;
	private static String weaponString, tempWeaponCode, currentWeaponDescription, diRefNo, diSchoolNumber, printRefNo, printSchNo, currentSISAction, currentSISIncident;
	private static String SISIncidentString, SISActionString, tempSISIncidentCode, tempSISActionCode, currentSISIncidentDescription, currentSISActionDescription;
	private static JButton close2;
	/**
	 * outerVec holds one inner Vector per table row and discHeaders the column titles; the
	 * *CodeVector fields hold code-list lines parsed for the detail lookups.
	 */
	private static Vector weaponCodeVector, SISIncidentCodeVector, SISActionCodeVector, outerVec, innerVec, discHeaders;
	private static TreeMap weaponCodeTree, SISIncidentCodeTree, SISActionCodeTree;
	
	/**
	 * Opens the discipline data for one stu0001 record. It checks permission, reads the student's
	 * name, SID, grade, year and district, runs cleanUp for that SID in that district, and when
	 * any discipline row exists loads the table for the student's year and hands it to diPrintPop;
	 * no jd dialog is built on this path.
	 */
	public discPopUp(int Record, Master m, String school, String district )
	{
		System.out.println("IN DISCPOPUP 258");
		master = m;
        dlink = new PCLDataLink(Master.getConnection());  
		discTable = null;
		// The secadd lookup runs on every call, but its passType only blocks access when the
		// master's pk flag is "Y".
		secadd     thisAdd  =  new secadd( m, "Discipline", "Discipline Pop Up" );
        Permit   		 = thisAdd.passType;
		schoolNumberS    = thisAdd.schoolNumberS;
		schoolDistrictS  = thisAdd.schoolDistrictS;
		if ( m.pk.equalsIgnoreCase("Y") )
		{
			if ( Permit.equals("NA") )
			{
				JOptionPane.showMessageDialog( master, "Permission Denied","PERMISSIONS BLOCK",JOptionPane.INFORMATION_MESSAGE);
				return;
			}
		}
		else
		{
                	Permit = "RW";
		}

		scFROM = school;
		distFROM =  district;

		// Reads the single student row whose recnum equals Record; every field below comes from
		// that row through getValue.
		String SelectS = "SELECT stdistrict, stlname,stfname,stsidno,styear,stgrade ";

		SelectS = SelectS + "FROM stu0001 ";
		SelectS = SelectS + "WHERE recnum = '"+Record+"' ";
		Query(SelectS);

		try
		{
			// Positions CentralQuery on its row. A SQLException here is ignored, and getValue then
			// turns any read failure into an empty string.
			CentralQuery.first();

		}
		catch (SQLException sqle)
		{

		}

		// The name is built as "first last" and is later trimmed and cut to thirty characters by
		// PrintDiscTable.
		currentName  = getValue("stfname") + " " + getValue("stlname");
		currentYear  = getValue("styear");
	
		currentSID   = getValue("stsidno");
		currentGrade = getValue("stgrade");
		currentDistrict = getValue("stdistrict");
		// cleanUp must run before loading, because it rewrites single-character incident codes in
		// the database that the load then reads. It returns false when the student has no
		// discipline rows, and then nothing is shown.
		boolean found = cleanUp();

		if(found)
		{
			curryear = currentYear;
			// LoadDiscTable keys on the stu0001 record number, not the SID, and derives its date
			// window from currentYear.
			LoadDiscTable(Record, currentYear);
			
			PrintDiscTable();
		}
	}

	// used to look at other years
	public discPopUp(int Record, Master m, String year )
	{
		System.out.println("IN DISCPOPUP 306");
		master 		= m;
        dlink = new PCLDataLink(Master.getConnection());
		curryear 	= year;

		String fromyear = "07/01/20" + curryear.substring(0,2);
		String toyear = "06/30/20" + curryear.substring(2,4);

		if ( m.pk.equalsIgnoreCase("Y") )
		{
			secadd thisAdd = new secadd( m, "Discipline", "Posting and Reports" );
        		Permit   = thisAdd.passType;
	        	schoolNumberS    = thisAdd.schoolNumberS;
	        	schoolDistrictS  = thisAdd.schoolDistrictS;

			if ( Permit.equals("NA") )
			{
				JOptionPane.showMessageDialog( master, "Permission Denied","PERMISSIONS BLOCK",JOptionPane.INFORMATION_MESSAGE);
				return;
			}
		}
		else
		{
                	Permit = "RW";
		}
		String SelectS = "SELECT stdistrict, stlname, stfname, stsidno, styear, stgrade FROM stu0001 WHERE recnum = '"+Record+"'";
		Query( SelectS );
		try
		{
			CentralQuery.first();
		}
		catch (SQLException sqle){}

		currentName  	= getValue("stfname") + " " + getValue("stlname");
		currentYear  	= getValue("styear");
		currentSID   	= getValue("stsidno");
		currentGrade 	= getValue("stgrade");
		currentDistrict = getValue("stdistrict");
		// Here cleanUp only considers rows whose dirdate falls inside the window built from the
		// passed year.
		boolean found = cleanUp( fromyear , toyear );
		if (found)
		{
			// The table itself is loaded for the student row's styear, while cleanUp above used
			// the year that was passed in.
			LoadDiscTable(Record, currentYear);
			PrintDiscTable();
		}
	}
	
	/**
	 * Shows the current-year list for a student known by name, SID, year and grade. The where
	 * argument becomes dateRange and is appended to the builder's SQL.
	 */
	public discPopUp(String where, String name, String sid, String year, String grade, Master m )
	{
		dateRange = where;
		master = m;
        dlink = new PCLDataLink(Master.getConnection());

		// Null arguments become "" so the checks below never meet null.
		name  = name != null ? name.trim() : "";
		sid   = sid != null ? sid.trim() : "";
		year  = year != null ? year.trim() : "";
		grade = grade != null ? grade.trim() : "";
		// Only the first missing value is reported, checked in the order name, grade, sid, year;
		// any one of them stops the popup.
		if ( name.equals("") ||  sid.equals("") || year.equals("") || grade.equals("") )
		{
			if ( name.equals("") )
			{
				String message1= "There is no student selected!";
				JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
				return;
			}
			else if ( grade.equals("") )
			{
				String message1= "The grade for the current student appears to be missing!";
				JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
				return;
			}
			else if ( sid.equals("") )
			{
				String message1= "The sid for the current student appears to be missing!";
				JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
				return;
			}
			else if ( year.equals("") )
			{
				String message1= "The year for this student is blank!";
				JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		// The four-argument form passes an empty district, so the query gets no district filter.
		getDiscPopUp( name, sid, year, grade );
	
	}
	
	/**
	 * Shows the list for the school year given as a four-character code, with its window worked
	 * out here.
	 */
	public discPopUp(String name, String sid, String year, String grade, Master m )
	{
		System.out.println("IN DISCPOPUP 397");
		master = m;
        dlink = new PCLDataLink(Master.getConnection());

		name  = name != null ? name.trim() : "";
		sid   = sid != null ? sid.trim() : "";
		year  = year != null ? year.trim() : "";
		grade = grade != null ? grade.trim() : "";

		String yearfrom = "";
		String yearto = "";

		// Two-digit years above 50 get the 19 prefix, the rest get 20. "9900" gives 07/01/1999 to
		// 06/30/2000, and "1213" gives 07/01/2012 to 06/30/2013. A year shorter than four
		// characters leaves both ends empty, and getDiscPopUp2 then takes them from the school
		// calendar.
		if(year.length() >= 4)
		{
			yearfrom = year.substring(0,2);
			yearto = year.substring(2,4);

			// parseInt runs before the empty-field checks below, so a four-character year that is
			// not numeric throws NumberFormatException out of the constructor.
			int intyearfrom = Integer.parseInt(yearfrom);
			int intyearto = Integer.parseInt(yearto);

			if( intyearfrom > 50)
			{
				yearfrom = "19" + yearfrom;
			}
			else
			{
				yearfrom = "20" + yearfrom;
			}

			if( intyearto > 50)
			{
				yearto = "19" + yearto;
			}
			else
			{
				yearto = "20" + yearto;
			}

			yearfrom = "07/01/" + yearfrom;
			yearto = "06/30/" + yearto;	
		}

		if ( name.equals("") ||  sid.equals("") || year.equals("") || grade.equals("") )
		{
			if ( name.equals("") )
			{
				String message1= "There is no student selected!";
				JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
				return;
			}
			else if ( grade.equals("") )
			{
				String message1= "The grade for the current student appears to be missing!";
				JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
				return;
			}
			else if ( sid.equals("") )
			{
				String message1= "The sid for the current student appears to be missing!";
				JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
				return;
			}
			else if ( year.equals("") )
			{
				String message1= "The year for this student is blank!";
				JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		// The window strings go unchanged into the dirdate comparison of the query.
		getDiscPopUp2( name, sid, year, grade, yearfrom, yearto );
	}

	/**
	 * Same validation as the other constructors, but the caller supplies both window ends. An
	 * empty end is later filled from SchoolCalendar.
	 */
	public discPopUp(String name, String sid, String year, String grade, Master m, String datefrom, String dateto )
	{
		master = m;
        dlink = new PCLDataLink(Master.getConnection());

		name  = name != null ? name.trim() : "";
		sid   = sid != null ? sid.trim() : "";
		year  = year != null ? year.trim() : "";
		grade = grade != null ? grade.trim() : "";
		if ( name.equals("") ||  sid.equals("") || year.equals("") || grade.equals("") )
		{
			if ( name.equals("") )
			{
				String message1= "There is no student selected!";
				JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
				return;
			}
			else if ( grade.equals("") )
			{
				String message1= "The grade for the current student appears to be missing!";
				JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
				return;
			}
			else if ( sid.equals("") )
			{
				String message1= "The sid for the current student appears to be missing!";
				JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
				return;
			}
			else if ( year.equals("") )
			{
				String message1= "The year for this student is blank!";
				JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		System.out.println("calling getdiscPopup2");
		getDiscPopUp2( name, sid, year, grade, datefrom, dateto );
	
	}
	
	/**
	 * Map-driven constructor. The keys district, school, name, sidno, year, grade, dateFrom,
	 * dateTo, showPopup1, showPopup2 and checkData are each read on their own, so a missing or
	 * wrongly typed entry only leaves that one value at its default.
	 */
	public discPopUp(Master m, HashMap param)
	{
		String district = "", school = "", name = "", sid = "", year = "", grade = "", dateFrom = "", dateTo = "";
		boolean popup1 = false, popup2 = false, checkData = false;

		master = m;
        dlink = new PCLDataLink(Master.getConnection());

		// Each read sits in its own try so that a ClassCastException or a failure inside scrub
		// affects only that one field.
		try
		{
			district = StringUtil.scrub((String) param.get("district"));
		}
		catch(Exception e){}
		try
		{
			school = StringUtil.scrub((String) param.get("school"));
		}
		catch(Exception e){}
		try
		{
			name  = StringUtil.scrub((String) param.get("name"));
		}
		catch(Exception e){}
		try
		{
			sid   = StringUtil.scrub((String) param.get("sidno"));
		}
		catch(Exception e){}
		try
		{
			year  = StringUtil.scrub((String) param.get("year"));
		}
		catch(Exception e){}
		try
		{
			grade = StringUtil.scrub((String) param.get("grade"));
		}
		catch(Exception e){}
		try
		{
			dateFrom = StringUtil.scrub((String) param.get("dateFrom"));
		}
		catch(Exception e){}
		try
		{
			dateTo = StringUtil.scrub((String) param.get("dateTo"));
		}
		catch(Exception e){}
		// A missing flag makes the cast yield null, and unboxing it throws NullPointerException;
		// the catch swallows it, so absent flags count as false.
		try
		{
			popup1 = (Boolean) param.get("showPopup1");
		}
		catch(Exception e){}
		try
		{
			popup2 = (Boolean) param.get("showPopup2");
		}
		catch(Exception e){}
		try
		{
			checkData = (Boolean) param.get("checkData");
		}
		catch(Exception e){}

		// Validation only runs when checkData is true. Otherwise empty values reach the builders
		// unchanged.
		if(checkData)
		{
			if ( name.equals("") ||  sid.equals("") || year.equals("") || grade.equals("") )
			{
				if ( name.equals("") )
				{
					String message1= "There is no student selected!";
					JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
					return;
				}
				else if ( grade.equals("") )
				{
					String message1= "The grade for the current student appears to be missing!";
					JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
					return;
				}
				else if ( sid.equals("") )
				{
					String message1= "The sid for the current student appears to be missing!";
					JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
					return;
				}
				else if ( year.equals("") )
				{
					String message1= "The year for this student is blank!";
					JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
					return;
				}
			}
		}
		// showPopup1 takes precedence. When neither flag is set the constructor returns without
		// opening anything.
		if(popup1)
		{
			getDiscPopUp(district, name, sid, year, grade);
		}
		else if(popup2)
		{
			getDiscPopUp2(district, school, name, sid, year, grade, dateFrom, dateTo);
		}
	}
	
////////////////////////////
	public static String Version()
	{
		return sVersion;
	}
////////////////////////////

	public void getDiscPopUp( String name, String sid, String year, String grade )
	{
		getDiscPopUp("", name, sid, year, grade);
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////////
	public void getDiscPopUp( String district, String name, String sid, String year, String grade )
	{
		// Dispose the previous list dialog so a second call replaces rather than stacks windows.
		if (jd != null)
		{
			jd.dispose();
		}

		curryear		= year;
		currentDate		= "";
		// am.getDate() is read as MM/dd/yyyy: characters 0-1 give the month, 3-4 the day, and from
		// 6 on the year.
		currentDate 	= am.getDate();
		currentYear 	= "";
		currentYear 	= am.getCurrentYear(currentDate);
		district 		= StringUtil.scrub(district);
		

		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumIntegerDigits(2);

		// A date of 03/15/2013 gives the strings "03" and "15", which pack into
		// currentMonthAndDayInteger 315.
		currentMonth = String.valueOf(nf.format(Integer.parseInt(((currentDate.trim()).substring(0,2)))));
		currentDay = String.valueOf(nf.format(Integer.parseInt(((currentDate.trim()).substring(3,5)))));
		currentMonthAndDay = currentMonth + "" + currentDay;
		
		currentMonthAndDayInteger = Integer.parseInt(currentMonthAndDay);

		NumberFormat nf2 = NumberFormat.getInstance();
		nf2.setMinimumIntegerDigits(2);

		String juneStr = "06";
		String thirtyStr = "30";
		String julyStr = "07";
		String oneStr = "01";

		// Formatting "07" and "01" with at least two digits and parsing them again gives 701; June
		// 30 gives 630 the same way.
		compareFirstMonth = String.valueOf(nf2.format(Integer.parseInt(julyStr)));
		compareFirstDay = String.valueOf(nf2.format(Integer.parseInt(oneStr)));
		compareLastMonth = String.valueOf(nf2.format(Integer.parseInt(juneStr)));
		compareLastDay = String.valueOf(nf2.format(Integer.parseInt(thirtyStr)));
		compareFirstMonthAndDay = compareFirstMonth + "" + compareFirstDay;
		compareFirstMonthAndDayInteger = Integer.parseInt(compareFirstMonthAndDay);
		compareLastMonthAndDay = compareLastMonth + "" + compareLastDay;
		compareLastMonthAndDayInteger = Integer.parseInt(compareLastMonthAndDay);

		nextYearInteger = (Integer.parseInt(((am.getDate()).trim().substring(6))) + 1);
		previousYearInteger = (Integer.parseInt(((am.getDate()).trim().substring(6))) - 1);

		// School year runs from July 1 to June 30
		if (currentMonthAndDayInteger>=compareFirstMonthAndDayInteger)
		{
			beginDate = "07/01/" + am.getDate().trim().substring(6);
			endDate = "06/30/" + String.valueOf(nextYearInteger);
		}
		else if (currentMonthAndDayInteger<=compareFirstMonthAndDayInteger)
		{
			beginDate = "07/01/" + String.valueOf(previousYearInteger);
			endDate = "06/30/" + am.getDate().trim().substring(6);
		}

		// Joins discipline to stu0001 on SID and district and keeps the passed styear. It also
		// requires the cl* calendar columns to be of type '10' and to match the student's year,
		// district and school, excludes rows with stlcode set or stold 'Y', and sorts newest
		// first.
		String discQuery = "";
		// THIS QUERY SELECTS ALL RELEVANT FIELDS FOR A STUDENT USING THE
		// STUDENT'S SID AS A REFERENCE KEY
		discQuery = discQuery + "SELECT discipline.recnum,direfno,dischool,direpbylname,direpbyfname,direpbycode,direpbystaffid,diroom,dirdate,dirtime,dilocate,diicode1,dipoints,dicredits,distaffid,ditacode1,ditcondate,ditcontype,diteadate,diadact1,diact1date,diondate,difromdate,ditodate,difromtime,ditotime,diconfer,diconfdate,diconftime,diexpel,disisaction,disisincident,diwtype,didays,didis,discommdate,discommwho,discommcode,diotype,ditransaction,diptransaction,discipline.diicomm,discipline.ditrec1,didcomm,discomm,diofromdate,diotodate,ditype,dimisc1,dialtdistrict,dialtschool,diofficialdays,didaysdiffcode,didistrict,dischool,dibus,disent,disentdate,diaddesc1,diicdesc1 ";
		discQuery = discQuery + "FROM stu0001, discipline "; 
		discQuery = discQuery + "WHERE discipline.disidno = '" + sid.trim() + "' ";
		discQuery = discQuery + "AND discipline.disidno = stu0001.stsidno AND didistrict = stdistrict ";
		discQuery = discQuery + dateRange + " ";

		discQuery = discQuery + "AND stu0001.styear = '" + year.trim() + "' ";
		
		// An empty district or "900" adds no district condition, so rows from every district for
		// that SID are listed.
		if ( !district.equals("") && !district.equals("900") )
		{
			discQuery = discQuery + "AND didistrict = '" + district + "' ";
		}
		
		discQuery = discQuery + "AND cltype = '10' AND clyear = styear AND cldistrict = stdistrict AND clschool = dischool ";
		discQuery = discQuery + "AND stu0001.stlcode is null ";
		discQuery = discQuery + "AND stu0001.stold <> 'Y' ";

		discQuery = discQuery + "ORDER BY dirdate DESC";
		try
		{
			rs = dlink.executeQuery(discQuery   ,false);
			
			// A null result or an empty result shows a message and returns before any dialog is
			// built, so the previous jd stays disposed.
			if ( rs == null )
			{
				String message1= "Could not access the \"Student Master\" and/or the \"Discipline\" tables.";
				JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
				return;
			}
			else
			if ( ! rs.first() )
			{
				String message1= "No discipline records for "+ name + ", " + sid + ", for the year, "+ year+".";
				JOptionPane.showMessageDialog(null, message1, "No Records 2",JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			else
			{
				// Each row becomes an 11-element Vector in the same order as discHeaders, with the
				// record number last; the click and print handlers depend on that order.
				outerVec = new Vector(1,1);
				do
				{
					innerVec = new Vector(1,1);
					

					// THIS POPULATES THE VARIABLES THAT WILL BE VIEWED WITHIN THE PANES
					diRecNum 	= getValue2("recnum");
					diRefNo		= getValue2("direfno");
					diSchoolNumber = getValue2("dischool");
					// makeDate rebuilds dirdate for display, and an empty dirdate gives an empty
					// cell.
					if((getValue2("dirdate")!=null) && (!getValue2("dirdate").equals("")))
					{
						diIncidentDate = MiscFunctions.makeDate(getValue2("dirdate"), "-", 11,8,9);
					}
					else
					{
						diIncidentDate = "";
					}


					// Times are shown with a colon: "0930" becomes "09:30", "930" becomes "9:30",
					// and a five-character value is kept as it is. Other lengths leave
					// diIncidentTime unchanged.
					if(getValue2("dirtime")!=null&&!getValue2("dirtime").equals(""))
					{
						 if(getValue2("dirtime").length() == 5)
						{
							diIncidentTime = getValue2("dirtime");
						}
						else if(getValue2("dirtime").length() == 4)
						{
							String firstPart = getValue2("dirtime").substring(0,2);
							String secondPart = getValue2("dirtime").substring(2);
	
							diIncidentTime = firstPart + ":" + secondPart;
						}
						else if(getValue2("dirtime").length() == 3)
						{
							String firstPart = getValue2("dirtime").substring(0,1);
							String secondPart = getValue2("dirtime").substring(1);

						    diIncidentTime = firstPart + ":" + secondPart;
						}
					}
					else
					{
						diIncidentTime = "";
					}
					diSchoolNumber = getValue2("dischool");
					diIncidentDescription 	= getValue2("diicomm");
					diIncidentType 	= getValue2("ditype");
					
					bus = false;
					// Any case of "y" marks a bus row here, but getDiscPopUp2 accepts only an
					// upper-case "Y".
					String Bus = getValue2("dibus");
					if(Bus.equalsIgnoreCase("Y")){
						bus = true;
					}else{
						bus = false;
					}



					// The stored diicdesc1 text wins. Only when it is empty is the code translated
					// through the bus or the regular incident list, depending on the bus flag.
					if(getValue2("diicode1") != null && !getValue2("diicode1").equals(""))
					{
				    	diReferralCode = getValue2("diicode1");
				    	diReferralCodeDescription = getValue2("diicdesc1");
				    	System.out.println("Incident Description:" + diReferralCodeDescription);
				    	if(bus && diReferralCodeDescription.length() < 1){//check for bus incident code
				    		diReferralCodeDescription = translateCode(diReferralCode, "bus_incident_code");
				    	}else if(!bus && diReferralCodeDescription.length() < 1){//its not a bus rec so check for regular
				    		diReferralCodeDescription = translateCode(diReferralCode, "incident_code");
				    	}
					}	
					else
					{
						diReferralCode = "";
						diReferralCodeDescription = "";
					}
					

					
					diPoints        = getValue2("dipoints");
					diCredits       = getValue2("dicredits");
					diParConfDate   = getValue2("diconfdate");
					diIncidentLocation = getValue2("dilocate");
					diReportedByLName = getValue2("direpbylname");
					diReportedByFName = getValue2("direpbyfname");
					diReportedByFullName = diReportedByFName + " " + diReportedByLName;

					// Bus rows carry no in-school or out-of-school suspension dates, so those
					// values are blanked instead of read.
					if(!bus){
						diInFromDate    = getValue2("difromdate");
						diInToDate		= getValue2("ditodate");
						diOutFromDate	= getValue2("diofromdate");
						diOutToDate		= getValue2("diotodate");
					}else{//its a bus record so dont put in/out of school dates
						diOutToDate		="";
						diOutFromDate	="";
						diInToDate		="";
						diOutToDate		="";
					}		


					diExpel = getValue2("diexpel");
					diWeapon = getValue2("diwtype");
					diActionDate = getValue2("diact1date");

					// Action codes follow the same rule: the stored diaddesc1 first, otherwise the
					// bus or regular admin-action list.
					if(getValue2("diadact1") != null && !getValue2("diadact1").equals(""))
					{
						diActionCode = getValue2("diadact1");
						diActionCodeDescription = getValue2("diaddesc1");
						if(bus && diActionCodeDescription.length() < 1){//check for bus incident code
				    		diActionCodeDescription = translateCode(diActionCode, "bus_admin_actions");
				    	}else if(!bus && diActionCodeDescription.length() < 1){//its not a bus rec so check for regular
				    		diActionCodeDescription = translateCode(diActionCode, "admin_actions");
				    	}
					}	
					else
					{
						diActionCode = "";
						diActionCodeDescription = "";
					}


					diIsHeld = getValue2("diconfer");
					diConfDate = getValue2("diconfdate");
					
					// Column order: date, ref no, school, code, reason, action date, action code,
					// action text, conference date, points, record number.
					innerVec.addElement(diIncidentDate);
					innerVec.addElement(diRefNo);
					innerVec.addElement(diSchoolNumber);
					innerVec.addElement(diReferralCode);
					innerVec.addElement(diReferralCodeDescription);
					innerVec.addElement(diActionDate);
					innerVec.addElement(diActionCode);
					innerVec.addElement(diActionCodeDescription);
					innerVec.addElement(diConfDate);
					innerVec.addElement(diPoints);
					innerVec.addElement(diRecNum);
					outerVec.addElement(innerVec);
				} while (rs.next());
				rs.close();
				discHeaders = new Vector(1,1);
				discHeaders.addElement("REF DATE");
				discHeaders.addElement("REF NO");
				discHeaders.addElement("SCH#");
				discHeaders.addElement("CD");
				discHeaders.addElement("REF REASON");
				discHeaders.addElement("ACTION DATE");
				discHeaders.addElement("CD");
				discHeaders.addElement("ACTION TAKEN");
				discHeaders.addElement("CONFERENCE");
				discHeaders.addElement("POINTS");
				discHeaders.addElement("REC NUM");

				// The model keeps the row and column counts fixed at creation; it does not track
				// later changes to outerVec.
				theTableModel ttm = new theTableModel(outerVec, discHeaders, outerVec.size(), discHeaders.size());
				// TableSorter sits between the model and the JTable and lets a click on a header
				// sort the view.
				TableSorter ts = new TableSorter(ttm);
				discTable = new JTable(ts);
				ts.addMouseListenerToHeaderInTable(discTable);
				// With auto-resize off, the fixed widths below hold and the horizontal scroll bar
				// set later is needed to reach all columns.
				discTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

				TableColumn columnB = null;
			
				// Column colours group the data: green for the referral date, number and school,
				// blue for the referral code and reason, peach for the action, yellow for the
				// conference and points.
				for (int k = 0; k <= 9; k++)
				{
					columnB = discTable.getColumnModel().getColumn(k);

					if(k == 0)
					{
						columnB.setMinWidth(80);
						columnB.setMaxWidth(80);
						tcr = new DefaultTableCellRenderer();
						columnB.setCellRenderer(tcr);
						tcr.setBackground(lightGreenColor);
					}
					if (k == 1)
					{
						columnB.setMinWidth(40);
						columnB.setMaxWidth(40);
						tcr = new DefaultTableCellRenderer();
						columnB.setCellRenderer(tcr);
						tcr.setBackground(lightGreenColor);
						tcr.setHorizontalAlignment(JLabel.RIGHT);
					}
					if (k == 2)
					{
						columnB.setMinWidth(40);
						columnB.setMaxWidth(40);
						tcr = new DefaultTableCellRenderer();
						columnB.setCellRenderer(tcr);
						tcr.setBackground(lightGreenColor);
						tcr.setHorizontalAlignment(JLabel.RIGHT);
					}
					if(k == 3)
					{
						columnB.setMinWidth(30);
						columnB.setMaxWidth(30);
						tcr = new DefaultTableCellRenderer();
						columnB.setCellRenderer(tcr);
						tcr.setBackground(lightBlueColor);
						tcr.setHorizontalAlignment(JLabel.RIGHT);
					}
					if(k == 4)
					{
						columnB.setMinWidth(150);
						columnB.setMaxWidth(300);
						tcr = new DefaultTableCellRenderer();
						columnB.setCellRenderer(tcr);
						tcr.setBackground(lightBlueColor);
					}
					if(k == 5)
					{
						columnB.setMinWidth(80);
						columnB.setMaxWidth(80);
						tcr = new DefaultTableCellRenderer();
						columnB.setCellRenderer(tcr);
						tcr.setBackground(peachColor);
						tcr.setHorizontalAlignment(JLabel.RIGHT);
					}
					if(k == 6)
					{
						columnB.setMinWidth(30);
						columnB.setMaxWidth(30);
						tcr = new DefaultTableCellRenderer();
						columnB.setCellRenderer(tcr);
						tcr.setBackground(peachColor);
						tcr.setHorizontalAlignment(JLabel.RIGHT);
					}
					if(k == 7)
					{
						columnB.setMinWidth(150);
						columnB.setMaxWidth(300);
						tcr = new DefaultTableCellRenderer();
						columnB.setCellRenderer(tcr);
						tcr.setBackground(peachColor);
					}
					if(k == 8)
					{
						columnB.setMinWidth(80);
						columnB.setMaxWidth(80);
						tcr = new DefaultTableCellRenderer();
						columnB.setCellRenderer(tcr);
						tcr.setBackground(yellowColor);
					}
					if(k == 9)
					{
						columnB.setMinWidth(70);
						columnB.setMaxWidth(70);
						tcr = new DefaultTableCellRenderer();
						columnB.setCellRenderer(tcr);
						tcr.setBackground(yellowColor);
						tcr.setHorizontalAlignment(JLabel.RIGHT);
					}
					if(k == 10)
					{
						columnB.setMinWidth(100);
						columnB.setMaxWidth(100);
						tcr = new DefaultTableCellRenderer();
						columnB.setCellRenderer(tcr);
						tcr.setHorizontalAlignment(JLabel.RIGHT);
					}
				}
				// A press on a row opens the detail popup for that row's record number.
				discTable.addMouseListener(new MouseAdapter()
				{
					public void mousePressed( MouseEvent me )
					{
						discTable_mousePressed( me );
					}			
				});
			}
			rs.close();
		}
		catch (SQLException sqle)
		{
		}

		String nowDate = am.getDate();
		String nowTime = am.getTime();

		// Header label: the school-year window, the student name and grade, then today's date and
		// time.
		jla = new JLabel( beginDate + " - " + endDate +" "+
										" "+ " "+ " "+" "+" "+ name 
															   +", GRADE: "+ grade
															   + " "+ " "+" "+" "+ nowDate
															   +" "+ " "+ nowTime );
		jla.setBackground(greenColor);
		jla.setForeground(yellowColor);
		
		
		// Enter or Alt+P on this button prints through the fixed-width text route in
		// discPrint_keyTyped, while a click goes through the Jasper report in
		// discPrint_actionPerformed.
		discPrint = new JButton("Print");
		discPrint.setMnemonic('P');
		discPrint.setToolTipText("Print this table.");
		discPrint.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent ke)
			{
				discPrint_keyTyped(ke);
			}
		});
		discPrint.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					discPrint_actionPerformed(ae);
				}
			});
		discPrint.setBackground(Color.lightGray);
		// The Close button disposes both the list and any open detail popup.
		discClose = new JButton("Close");
		discClose.setMnemonic('C');
		discClose.setToolTipText("Close this screen.");
		discClose.addKeyListener(new KeyAdapter(){
			public void keyTyped(KeyEvent ke){
				discClose_keyTyped(ke);
			}
		});
		discClose.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				discClose_actionPerformed(ae);
			}
		});
		discClose.setBackground(Color.lightGray);
		JPanel jlaPanel = new JPanel(new GridLayout(1,1));
		jlaPanel.setBackground(greenColor);
		jlaPanel.setForeground(yellowColor);
        buttonPanel = new JPanel(new GridLayout(2,1));
		buttonPanel.setBackground(greenColor);
		buttonPanel.setForeground(yellowColor);
		
		panel2 = new JPanel(new GridLayout(1,1));
		panel2.setBackground(greenColor);
		panel2.setForeground(yellowColor);
		
		// The two empty panels fill the left half of the four-cell row, pushing Close and Print to
		// the right.
		panel3 = new JPanel(new GridLayout(1,4));

		panel3.setBackground(greenColor);
		panel3.setForeground(yellowColor);
		panel4 = new JPanel(new GridLayout(1,1));
		panel4.setBackground(greenColor);
		panel4.setForeground(yellowColor);
		
		panel5 = new JPanel(new GridLayout(1,1));
		panel5.setBackground(greenColor);
		panel5.setForeground(yellowColor);

		JLabel jl2 = new JLabel("NOTE: Place your cursor on any transaction line to obtain more details for the transaction.");
		jl2.setBackground(greenColor);
		jl2.setForeground(yellowColor);
		jl2.setHorizontalAlignment(JLabel.CENTER);

		panel2.add(jl2);
		panel3.add(panel4);
		panel3.add(panel5);
		panel3.add(discClose);
		panel3.add(discPrint);

		buttonPanel.add(panel2);
		buttonPanel.add(panel3);

		// The dialog starts at x=100 and is 200 pixels narrower than the screen, so it keeps a
		// 100-pixel margin on each side.
		int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

		jd = new JDialog();
		jd.setBounds(100, 100, screenWidth - 200, 320);
		jd.getContentPane().setBackground(greenColor);
		jd.getContentPane().setForeground(yellowColor);
		jd.getContentPane().add(jla, BorderLayout.NORTH);
		jd.setTitle("Discipline Report    discPopUp v"+Version());
		jd.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent we)
			{
				jd_windowClosing(we);
			}
		});
		jd.getContentPane().add(new JScrollPane(discTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS), BorderLayout.CENTER);
		jd.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		jd.show();

		// The current* fields are set only after the dialog is shown. The detail popup and the
		// print handlers read these values, so they always refer to the student listed last.
		currentName = "";
		currentName = name;
		currentGrade = "";
		currentGrade = grade;
		currentSID = "";
		currentSID = sid;
		currentYear = "";
		currentYear = year;
		currentDistrict = district;
	}
		/**
		 * Builds with no district or school, so the school falls back to the session's school if a
		 * calendar lookup is needed.
		 */
		public void getDiscPopUp2( String name, String sid, String year, String grade, String datefrom, String dateto )
	{
		getDiscPopUp2("", "", name, sid, year, grade, datefrom, dateto);
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////////
	public void getDiscPopUp2( String district, String school, String name, String sid, String year, String grade, String datefrom, String dateto )
	{
		System.out.println("name: "+name);
		System.out.println("sid: "+sid);
		System.out.println("year: "+year);
		System.out.println("grade: "+grade);
		System.out.println("datefrom: "+datefrom);
		System.out.println("dateto: "+dateto);

		if (jd != null)
		{
			jd.dispose();
		}

		curryear		= year;
		beginDate = datefrom;
		endDate = dateto;
		district	= StringUtil.scrub(district);
		school		= StringUtil.scrub(school);
		
		// Missing dates are taken from the school calendar
		if(beginDate.equals("")||endDate.equals(""))
		{
			
			if(school.equals("")){ school = StringUtil.scrub(master.getSA().getSchool()); }
			SchoolCalendar sc = new SchoolCalendar(Master.getConnection(), district, school, year);
			beginDate = beginDate.equals("")?sc.getSchoolStartDate("MM/dd/yyyy"):beginDate;
			endDate = endDate.equals("")?sc.getSchoolEndDate("MM/dd/yyyy"):endDate;
		}

		String discQuery = "";

	       // Postgres DISTINCT ON keeps one row per (dirdate, direfno, stsidno, recnum). Because
	       // ORDER BY begins with those columns and then sorts stedate and stldate descending, the
	       // kept row comes from the student record with the latest entry and leave dates.
	       discQuery = 
				"SELECT distinct on (dirdate, direfno, stsidno, discipline.recnum) discipline.recnum, "
				+"direfno, dischool, direpbylname, direpbyfname, direpbycode, direpbystaffid, diroom, dirdate, "
				+"dirtime, dilocate, diicode1, dipoints, dicredits, distaffid, ditacode1, ditcondate, "
				+"ditcontype, diteadate, diadact1, diact1date, diondate, difromdate, ditodate, difromtime, "
				+"ditotime, diconfer, diconfdate, diconftime, diexpel, disisaction, disisincident, diwtype, "
				+"didays, didis, discommdate, discommwho, discommcode, diotype, ditransaction, diptransaction, "
				+"discipline.diicomm, discipline.ditrec1, didcomm, discomm, diofromdate, diotodate, ditype, "
				+"dimisc1, dialtdistrict, dialtschool, diofficialdays, didaysdiffcode, didistrict, dischool, "
				+"dibus, disent, disentdate, diaddesc1, diicdesc1, "
				+"sthphone, sthphone1, stfhomeph, stfhomeph1, stfworkph, stfworkph1, "
				+"stmhomeph, stmhomeph1, stmworkph, stmworkph1, stghomeph, stghomeph1, stgworkph, stgworkph1, "
				+"stfemail, stmemail, stgemail "
				+"FROM stu0001, discipline ";

		discQuery = discQuery + "WHERE disidno = '" + sid.trim() + "' ";
		discQuery = discQuery +  "AND disidno = stsidno ";   
		discQuery = discQuery +  dateRange + " ";
		
		discQuery = discQuery + "AND styear = '" + year.trim() + "' ";
		// Both ends are inclusive, so incidents dated exactly on the start or the end are listed.
		discQuery = discQuery + "AND dirdate >= '" + beginDate + "' and dirdate <= '" + endDate + "' ";

		// Only student rows entered on or before the incident date, or with no entry date, can
		// pair with an incident.
		discQuery = discQuery + "AND didistrict = stdistrict and (stedate is null or (stedate <= dirdate)) ";
		
		// As in getDiscPopUp, "" or "900" means every district.
		if ( !district.equals("") && !district.equals("900") )
		{
			discQuery = discQuery + "AND didistrict = '" + district + "' ";
		}
		
		discQuery = discQuery + "ORDER BY dirdate DESC, direfno, stsidno, discipline.recnum, stedate desc, stldate desc";

		try
		{
			System.out.println("discPopUp.discQuery = "+	discQuery);
			rs = dlink.executeQuery(discQuery   ,false);
			
			if ( rs == null )
			{
				String message1= "Could not access the \"Student Master\" and/or the \"Discipline\" tables.";
				JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
				return;
			}
			else
			if ( ! rs.first() )
			{
				String message1= "No discipline records for "+ name + ", " + sid + ", for the year, "+ year+".";
				JOptionPane.showMessageDialog(null, message1, "No Records 1",JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			else
			{
				outerVec = new Vector(1,1);
				rs.first();

				if(rs.first()){
				do
				{
					innerVec = new Vector(1,1);
					
					// THIS POPULATES THE VARIABLES THAT WILL BE VIEWED WITHIN THE PANES
					diRecNum 	= getValue2("recnum");
					diRefNo		= getValue2("direfno");
					diSchoolNumber = getValue2("dischool");
					
					// These contact fields are overwritten for every row, so printing uses the
					// values of the last row read.
					cSHPA = getValue2("sthphone");
					cSHPB = getValue2("sthphone1");
					cFHPA = getValue2("stfhomeph");
					cFHPB = getValue2("stfhomeph1");
					cFWPA = getValue2("stfworkph");
					cFWPB = getValue2("stfworkph1");
					cMHPA = getValue2("stmhomeph");
					cMHPB = getValue2("stmhomeph1");
					cMWPA = getValue2("stmworkph");
					cMWPB = getValue2("stmworkph1");
					cGHPA = getValue2("stghomeph");
					cGHPB = getValue2("stghomeph1");
					cGWPA = getValue2("stgworkph");
					cGWPB = getValue2("stgworkph1");
					cFE = getValue2("stfemail");
					cME = getValue2("stmemail");
					cGE = getValue2("stgemail");


					// Date and time formatting follow the same rules as in getDiscPopUp.
					if((getValue2("dirdate")!=null) && (!getValue2("dirdate").equals("")))
					{
						diIncidentDate = MiscFunctions.makeDate(getValue2("dirdate"), "-", 11,8,9);
					}
					else
					{
						diIncidentDate = "";
					}

					if(getValue2("dirtime")!=null&&!getValue2("dirtime").equals(""))
					{
						 if(getValue2("dirtime").length() == 5)
						{
							diIncidentTime = getValue2("dirtime");
						}
						else if(getValue2("dirtime").length() == 4)
						{
							String firstPart = getValue2("dirtime").substring(0,2);
							String secondPart = getValue2("dirtime").substring(2);
	
							diIncidentTime = firstPart + ":" + secondPart;
						}
						else if(getValue2("dirtime").length() == 3)
						{
							String firstPart = getValue2("dirtime").substring(0,1);
							String secondPart = getValue2("dirtime").substring(1);

						    diIncidentTime = firstPart + ":" + secondPart;
						}
					}
					else
					{
						diIncidentTime = "";
					}

					diIncidentDescription 	= getValue2("diicomm");
					diIncidentType 	= getValue2("ditype");
					
					bus = false;
					String Bus = getValue2("dibus");
					// Only an upper-case "Y" marks a bus row in this builder.
					if(Bus.equals("Y")){
						bus = true;
					}else{
						bus = false;
					}

					if(getValue2("diicode1") != null && !getValue2("diicode1").equals(""))
					{
				    	diReferralCode = getValue2("diicode1");
				    	diReferralCodeDescription = getValue2("diicdesc1");
				    	System.out.println("Incident Description:" + diReferralCodeDescription);
				    	if(bus && diReferralCodeDescription.length() < 1){//check for bus incident code
				    		diReferralCodeDescription = translateCode(diReferralCode, "bus_incident_code");
				    	}else if(!bus && diReferralCodeDescription.length() < 1){//its not a bus rec so check for regular
				    		diReferralCodeDescription = translateCode(diReferralCode, "incident_code");
				    	}
					}	
					else
					{
						diReferralCode = "";
						diReferralCodeDescription = "";
					}
					
					diPoints        = getValue2("dipoints");
					diCredits       = getValue2("dicredits");
					diParConfDate   = getValue2("diconfdate");
					diIncidentLocation = getValue2("dilocate");
					diReportedByLName = getValue2("direpbylname");
					diReportedByFName = getValue2("direpbyfname");
					diReportedByFullName = diReportedByFName + " " + diReportedByLName;
					
					if(!bus){
						diInFromDate    = getValue2("difromdate");
						diInToDate		= getValue2("ditodate");
						diOutFromDate	= getValue2("diofromdate");
						diOutToDate		= getValue2("diotodate");
					}else{//its a bus record so dont put in/out of school dates
						diOutToDate		="";
						diOutFromDate	="";
						diInToDate		="";
						diOutToDate		="";
					}

					diExpel = getValue2("diexpel");
					diWeapon = getValue2("diwtype");
					diActionDate = getValue2("diact1date");

					if(getValue2("diadact1") != null && !getValue2("diadact1").equals(""))
					{
						diActionCode = getValue2("diadact1");
						diActionCodeDescription = getValue2("diaddesc1");
						if(bus && diActionCodeDescription.length() < 1){//check for bus incident code
				    		diActionCodeDescription = translateCode(diActionCode, "bus_admin_actions");
				    	}else if(!bus && diActionCodeDescription.length() < 1){//its not a bus rec so check for regular
				    		diActionCodeDescription = translateCode(diActionCode, "admin_actions");
				    	}
					}	
					else
					{
						diActionCode = "";
						diActionCodeDescription = "";
					}

					diIsHeld = getValue2("diconfer");
					diConfDate = getValue2("diconfdate");
					
					// Twelve columns in this layout, with the location at index 3, which shifts
					// every later column by one compared with getDiscPopUp.
					innerVec.addElement(diIncidentDate);
					innerVec.addElement(diRefNo);
					innerVec.addElement(diSchoolNumber);
					innerVec.addElement(diIncidentLocation);
					innerVec.addElement(diReferralCode);
					innerVec.addElement(diReferralCodeDescription);
					innerVec.addElement(diActionDate);
					innerVec.addElement(diActionCode);
					innerVec.addElement(diActionCodeDescription);
					innerVec.addElement(diConfDate);
					innerVec.addElement(diPoints);
					innerVec.addElement(diRecNum);
					outerVec.addElement(innerVec);
				} while (rs.next());
				rs.close();
				discHeaders = new Vector(1,1);
				discHeaders.addElement("REF DATE");
				discHeaders.addElement("REF NO");
				discHeaders.addElement("SCH#");
				discHeaders.addElement("LOC");
				discHeaders.addElement("CD");
				discHeaders.addElement("REF REASON");
				discHeaders.addElement("ACTION DATE");
				discHeaders.addElement("CD");
				discHeaders.addElement("ACTION TAKEN");
				discHeaders.addElement("CONFERENCE");
				discHeaders.addElement("POINTS");
				discHeaders.addElement("REC NUM");
				theTableModel ttm = new theTableModel(outerVec, discHeaders, outerVec.size(), discHeaders.size());
				TableSorter ts = new TableSorter(ttm);
				discTable = new JTable(ts);
				ts.addMouseListenerToHeaderInTable(discTable);
				discTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				TableColumn columnB = null;

				// The loop covers columns 0 to 10. The record number column at index 11 keeps the
				// default renderer.
				for (int k = 0; k <= 10; k++)
				{
					columnB = discTable.getColumnModel().getColumn(k);
					
					if(k == 0)
					{
						columnB.setMinWidth(80);
						columnB.setMaxWidth(80);
						tcr = new DefaultTableCellRenderer();
						columnB.setCellRenderer(tcr);
						tcr.setBackground(lightGreenColor);
					}
					if (k == 1)
					{
						columnB.setMinWidth(40);
						columnB.setMaxWidth(40);
						tcr = new DefaultTableCellRenderer();
						columnB.setCellRenderer(tcr);
						tcr.setBackground(lightGreenColor);
						tcr.setHorizontalAlignment(JLabel.RIGHT);
					}
					if (k == 2)
					{
						columnB.setMinWidth(40);
						columnB.setMaxWidth(40);
						tcr = new DefaultTableCellRenderer();
						columnB.setCellRenderer(tcr);
						tcr.setBackground(lightGreenColor);
						tcr.setHorizontalAlignment(JLabel.CENTER);
					}
					if(k == 3)
					{
						columnB.setMinWidth(40);
						columnB.setMaxWidth(120);
						tcr = new DefaultTableCellRenderer();
						columnB.setCellRenderer(tcr);
						tcr.setBackground(lightBlueColor);
						tcr.setHorizontalAlignment(JLabel.LEFT);
					}
					if(k == 4)
					{
						columnB.setMinWidth(30);
						columnB.setMaxWidth(30);
						tcr = new DefaultTableCellRenderer();
						columnB.setCellRenderer(tcr);
						tcr.setBackground(lightBlueColor);
						tcr.setHorizontalAlignment(JLabel.RIGHT);
					}
					if(k == 5)
					{
						columnB.setMinWidth(150);
						columnB.setMaxWidth(300);
						tcr = new DefaultTableCellRenderer();
						columnB.setCellRenderer(tcr);
						tcr.setBackground(lightBlueColor);
					}
					if(k == 6)
					{
						columnB.setMinWidth(80);
						columnB.setMaxWidth(80);
						tcr = new DefaultTableCellRenderer();
						columnB.setCellRenderer(tcr);
						tcr.setBackground(peachColor);
						tcr.setHorizontalAlignment(JLabel.RIGHT);
					}
					if(k == 7)
					{
						columnB.setMinWidth(30);
						columnB.setMaxWidth(30);
						tcr = new DefaultTableCellRenderer();
						columnB.setCellRenderer(tcr);
						tcr.setBackground(peachColor);
						tcr.setHorizontalAlignment(JLabel.RIGHT);
					}
					if(k == 8)
					{
						columnB.setMinWidth(150);
						columnB.setMaxWidth(300);
						tcr = new DefaultTableCellRenderer();
						columnB.setCellRenderer(tcr);
						tcr.setBackground(peachColor);
					}
					if(k == 9)
					{
						columnB.setMinWidth(80);
						columnB.setMaxWidth(80);
						tcr = new DefaultTableCellRenderer();
						columnB.setCellRenderer(tcr);
						tcr.setBackground(yellowColor);
					}
					if(k == 10)
					{
						columnB.setMinWidth(70);
						columnB.setMaxWidth(70);
						tcr = new DefaultTableCellRenderer();
						columnB.setCellRenderer(tcr);
						tcr.setBackground(yellowColor);
						tcr.setHorizontalAlignment(JLabel.RIGHT);
					}
					if(k == 11)
					{
						columnB.setMinWidth(100);
						columnB.setMaxWidth(100);
						tcr = new DefaultTableCellRenderer();
						columnB.setCellRenderer(tcr);
						tcr.setHorizontalAlignment(JLabel.RIGHT);
					}
				}
				// This builder uses separate listener classes that are given this instance, rather
				// than the anonymous adapters of getDiscPopUp.
				discTable.addMouseListener(new DiscPopUpDiscTableMouseListener(this));
			}
			rs.close();
		}
		}catch (SQLException sqle)
		{
		}


		String nowDate = am.getDate();
		String nowTime = am.getTime();

		jla = new JLabel( beginDate + " - " + endDate +" "+
										" "+ " "+ " "+" "+" "+ name 
															   +", GRADE: "+ grade
															   + " "+ " "+" "+" "+ nowDate
															   +" "+ " "+ nowTime );
		jla.setBackground(greenColor);
		jla.setForeground(yellowColor);


		

		discPrint = new JButton("Print");
		discPrint.setMnemonic('P');
		discPrint.setToolTipText("Print this table.");
		discPrint.addKeyListener(new DiscPopUpDiscPrintKeyListener(this));
		discPrint.addActionListener(new DiscPopUpDiscPrintListener(this));
		discPrint.setBackground(Color.lightGray);

		discClose = new JButton("Close");
		discClose.setMnemonic('C');
		discClose.setToolTipText("Close this screen.");
		discClose.addKeyListener(new DiscPopUpDiscCloseKeyListener(this));
		discClose.addActionListener(new DiscPopUpDiscCloseListener(this));
		discClose.setBackground(Color.lightGray);
		JPanel jlaPanel = new JPanel(new GridLayout(1,1));
		jlaPanel.setBackground(greenColor);
		jlaPanel.setForeground(yellowColor);

        	buttonPanel = new JPanel(new GridLayout(2,1));
		buttonPanel.setBackground(greenColor);
		buttonPanel.setForeground(yellowColor);

		panel2 = new JPanel(new GridLayout(1,1));
		panel2.setBackground(greenColor);
		panel2.setForeground(yellowColor);

		panel3 = new JPanel(new GridLayout(1,4));
		panel3.setBackground(greenColor);
		panel3.setForeground(yellowColor);
		panel4 = new JPanel(new GridLayout(1,1));
		panel4.setBackground(greenColor);
		panel4.setForeground(yellowColor);

		panel5 = new JPanel(new GridLayout(1,1));
		panel5.setBackground(greenColor);
		panel5.setForeground(yellowColor);

		JLabel jl2 = new JLabel("NOTE: Place your cursor on any transaction line to obtain more details for the transaction.");
		jl2.setBackground(greenColor);
		jl2.setForeground(yellowColor);
		jl2.setHorizontalAlignment(JLabel.CENTER);

		panel2.add(jl2);
		panel3.add(panel4);
		panel3.add(panel5);
		panel3.add(discClose);
		panel3.add(discPrint);

		buttonPanel.add(panel2);
		buttonPanel.add(panel3);

		int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

		jd = new JDialog();
		// Same layout as getDiscPopUp, but 300 pixels tall instead of 320.
		jd.setBounds(100, 100, screenWidth - 200, 300);
		jd.getContentPane().setBackground(greenColor);
		jd.getContentPane().setForeground(yellowColor);
		jd.getContentPane().add(jla, BorderLayout.NORTH);
		jd.setTitle("Discipline Report   discPopUp v"+Version());
		jd.addWindowListener(new DiscPopUpJdWindowListener(this));
		jd.getContentPane().add(new JScrollPane(discTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS), BorderLayout.CENTER);
		jd.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		jd.show();

		currentName = "";
		currentName = name;
		currentGrade = "";
		currentGrade = grade;
		currentSID = "";
		currentSID = sid;
		currentYear = "";
		currentYear = year;
		currentDistrict = district;
	}
	
	/**
	 * Fetches every discipline row for currentSID in currentDistrict; both must be set by the
	 * caller first. getStus returns null for no rows or a failed query, so found is true only when
	 * at least one row exists, and only then are short codes padded.
	 */
	public boolean cleanUp(){
    	String query = "Select recnum, dibus, diicode1, diicdesc1 from discipline where didistrict = '"+currentDistrict+"' and disidno = '"+currentSID+"'" ;
		System.out.print(query);
		ResultSet tmpRS = getStus(query);
		boolean found = false;
		try{
			if(tmpRS != null){
				found = tmpRS.first();
			}else{
				found = false;
			}
		}catch(Exception sqle){}

		if ( found ) { specialList(tmpRS); }
		return found;
    }
    
    /**
     * Same as cleanUp() but limited to rows whose dirdate lies between the two MM/dd/yyyy bounds,
     * inclusive.
     */
    public boolean cleanUp(String fromyear, String toyear){
    	String query = "Select recnum, dibus, diicode1,  diicdesc1 from discipline where disidno = '"+currentSID+"' and didistrict = '"+currentDistrict+"' and dirdate >= '"+fromyear+"' and dirdate <= '"+toyear+"'";
		System.out.print(query);
		ResultSet tmpRS = getStus(query);
		boolean found = false;
		try{
			if(tmpRS != null){
				found = tmpRS.first();
			}else{
				found = false;
			}
		}catch(Exception sqle){}

		if ( found ) { specialList(tmpRS); }
		return found;
    }

	// Shows the details of the clicked discipline record in a popup
	public void discTable_mousePressed( MouseEvent me )
	{
		// Only single presses are handled; the second press of a double click has a count of 2 and
		// is ignored.
		if( me.getClickCount() == 1 )
		{
			discTable.setCursor(waitCur);

			// Any older detail popup is closed first, so only one is open at a time.
			if ( popupDialog != null ){ popupDialog.dispose(); }
			int discTableCol = discTable.getSelectedColumn();
			int discTableRow = discTable.getSelectedRow();

			discTable.setCursor(defCur);

			// Only presses on columns 0 to 9 open details. In the twelve-column layout, presses on
			// the points and record number columns do nothing.
			if( discTableCol == 0 || discTableCol == 1 || discTableCol == 2 || discTableCol == 3 || discTableCol == 4 || discTableCol == 5 || discTableCol == 6 || discTableCol == 7 || discTableCol == 8 || discTableCol == 9 )
			{
				// The last column holds the record number in both layouts. JTable.getValueAt reads
				// through the sorter's view, so the right record is found after sorting.
				currentRecNum = (discTable.getValueAt(discTableRow, discTable.getColumnCount() - 1)).toString().trim();
				String popupQuery = "";

				// Reads the full discipline row, including the expulsion and bus-suspension
				// columns that the list queries do not fetch.
				popupQuery = popupQuery + "SELECT recnum, direfno, direpbylname, direpbyfname, dibus, direpbycode, direpbystaffid, diroom, dirdate, dirtime, dilocate, diicode1, dipoints, dicredits, distaffid, ditacode1, ditcondate, ditcontype, diteadate, diadact1, diact1date, diondate, difromdate, ditodate, difromtime, ditotime, diconfer, diconfdate, diconftime, diexpel, disisaction, disisincident, diwtype, didays, didis, discommdate, discommwho, discommcode, diotype, ditransaction, diptransaction, discipline.diicomm, discipline.ditrec1, didcomm, discomm, diofromdate, diotodate, ditype, dimisc1, dialtdistrict, dialtschool, diofficialdays, didaysdiffcode, didistrict, dischool, disent, disentdate, diexphdate, diexptransf, diexpreturn, diexpsystem,dibusstart,dibusend ";
				popupQuery = popupQuery + "FROM discipline ";
				popupQuery = popupQuery + "WHERE disidno = '" + currentSID.trim() + "' ";
				popupQuery = popupQuery + "AND recnum = '" + currentRecNum.trim() + "' ";
				popupQuery = popupQuery + "ORDER BY dirdate DESC";

				try
				{

					rs = dlink.executeQuery(popupQuery   ,false);
					
					if ( rs == null )
					{
						String message1= "Could not access the \"Student Master\" and/or the \"Discipline\" tables.";
						JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
						return;
					}
					else if ( ! rs.first() )
					{
						String message1= "No records for "+ currentName + ", " + currentSID + ", for the year, "+ currentYear+".";
						JOptionPane.showMessageDialog(null, message1, "No Records 3",JOptionPane.INFORMATION_MESSAGE);
					}
					else
					{
						rs.first();

						do
						{
							if((rs.getString("dirdate") != null) && (!rs.getString("dirdate").trim().equals("")))
							{
								currentIncidentDate     = "";
								currentIncidentDate     = rs.getString("dirdate").trim();
							}
							else
							{
								currentIncidentDate		= "";
							}

							// The same colon rule as the list, except that any other length shows
							// "Time in wrong format!".
							if(rs.getString("dirtime") != null && (!rs.getString("dirtime").trim().equals("")))
							{
								if(rs.getString("dirtime").trim().length() == 5)
								{
									currentIncidentTime = "";
									currentIncidentTime = rs.getString("dirtime").trim();
								}
								else if(rs.getString("dirtime").trim().length() == 4)
								{
								String firstPart = rs.getString("dirtime").trim().substring(0,2);
								String secondPart = rs.getString("dirtime").trim().substring(2);
	
								currentIncidentTime = "";
								currentIncidentTime = firstPart + ":" + secondPart;
								}
								else if(rs.getString("dirtime").trim().length() == 3)
								{
									String firstPart = rs.getString("dirtime").trim().substring(0,1);
									String secondPart = rs.getString("dirtime").trim().substring(1);

									currentIncidentTime = "";
									currentIncidentTime = firstPart + ":" + secondPart;
								}
								else
								{
								currentIncidentTime = "";
								currentIncidentTime = "Time in wrong format!";
								}
							}
							else
							{
								currentIncidentTime = "";
							}
							
							if(rs.getString("disisaction")!=null&&!rs.getString("disisaction").trim().equals(""))
							{
								currentSISAction = "";
								currentSISAction = rs.getString("disisaction").trim();										
							}
							else
							{
								currentSISAction = "";
							}
							
							if(rs.getString("disisincident")!=null&&!rs.getString("disisincident").trim().equals(""))
							{
								currentSISIncident = "";
								currentSISIncident = rs.getString("disisincident").trim();										
							}
							else
							{
								currentSISIncident = "";
							}

							if (rs.getString("dilocate")!=null&&!rs.getString("dilocate").trim().equals(""))
							{
								currentIncidentLocation = "";
								currentIncidentLocation = rs.getString("dilocate").trim();
							}
							else
							{
								currentIncidentLocation = "";
							}

							if(rs.getString("direpbylname")!=null && !rs.getString("direpbylname").trim().equals(""))
							{
								currentReportedByLName = "";
								currentReportedByLName = rs.getString("direpbylname").trim();
							}
							else
							{
								currentReportedByLName = "";
							}

							if(rs.getString("direpbyfname")!=null&&!rs.getString("direpbyfname").trim().equals(""))
							{
								currentReportedByFName = "";
								currentReportedByFName = rs.getString("direpbyfname").trim();
							}
							else
							{
								currentReportedByFName = "";
							}

							currentReportedByFullName = currentReportedByFName + " " + currentReportedByLName;

							// dibus is read through getValue2 from the same rs. Non-bus rows fill
							// the in-school and out-of-school dates; bus rows blank them and show
							// the bus start and end dates instead.
							if(!getValue2("dibus").equalsIgnoreCase("y")){
								if(rs.getString("difromdate")!=null&&!rs.getString("difromdate").trim().equals(""))
								{
									currentInFromDate = rs.getString("difromdate").trim();
								}
								else
								{
									currentInFromDate = "";
								}

								if(rs.getString("ditodate")!=null&&!rs.getString("ditodate").trim().equals(""))
								{
									currentInToDate = rs.getString("ditodate").trim();
								}
								else
								{
									currentInToDate = "";
								}

								if(rs.getString("diofromdate")!=null&&!rs.getString("diofromdate").trim().equals(""))
								{
									currentOutFromDate = rs.getString("diofromdate").trim();
								}
								else
								{
									currentOutFromDate = "";
								}

								if(rs.getString("diotodate")!=null&&!rs.getString("diotodate").trim().equals(""))
								{
									currentOutToDate = rs.getString("diotodate").trim();
								}
								else
								{
									currentOutToDate = "";
								}
								if(rs.getString("dibusstart")!=null&&!rs.getString("dibusstart").trim().equals("")){
									currentBusFromDate = rs.getString("dibusstart").trim();
								}else{
									currentBusFromDate = "";
								}

								if(rs.getString("dibusend")==null||rs.getString("dibusend").trim().equals("")){
									currentBusToDate = "";
								}
							
							}else{//this must be a bus record so don't put in-school in out of school, set to bus dates
								currentInToDate = "";
								currentOutFromDate ="";
								currentInFromDate ="";
								currentOutToDate ="";
								if(rs.getString("dibusstart")!=null&&!rs.getString("dibusstart").trim().equals("")){
									currentBusFromDate = rs.getString("dibusstart").trim();
								}else{
									currentBusFromDate = "";
								}

								if(rs.getString("dibusend")!=null&&!rs.getString("dibusend").trim().equals("")){
									currentBusToDate = rs.getString("dibusend").trim();
								}else{
									currentBusToDate = "";
								}
							}	



							if(rs.getString("diexpel") != null && !rs.getString("diexpel").trim().equals(""))
							{
								currentExpel = "";
								currentExpel = rs.getString("diexpel").trim();
							}
							else
							{
								currentExpel = "";
							}

							if(rs.getString("diwtype")!=null && !rs.getString("diwtype").trim().equals(""))
							{
								currentWeapon = "";
								currentWeapon = rs.getString("diwtype").trim();
							}
							else
							{
								currentWeapon = "";
							}

							// expulsion details
							if(rs.getString("diexphdate")!=null && !rs.getString("diexphdate").trim().equals(""))
							{
								currentHearingDate = "";
								currentHearingDate = rs.getString("diexphdate").trim();
							}
							else
							{
								currentHearingDate = "";
							}							
							
							if(rs.getString("diexpreturn")!=null && !rs.getString("diexpreturn").trim().equals(""))
							{
								currentExpReturn = "";
								currentExpReturn = rs.getString("diexpreturn").trim();
							}
							else
							{
								currentExpReturn = "";
							}	

							if(rs.getString("diexptransf")!=null && !rs.getString("diexptransf").trim().equals(""))
							{
								currentExpTrans = "";
								currentExpTrans = rs.getString("diexptransf").trim();
							}
							else
							{
								currentExpTrans = "";
							}								

							if(rs.getString("diexpsystem")!=null && !rs.getString("diexpsystem").trim().equals(""))
							{
								currentExpSystem = "";
								currentExpSystem = rs.getString("diexpsystem").trim();
							}
							else
							{
								currentExpSystem = "";
							}	

						} while (rs.next());
					
						// A weapon description is only looked up when the record has a weapon
						// code; otherwise the description is cleared.
						if (!currentWeapon.trim().equals(""))
						{
							String disc5Query = "";
							// DATATAB's manualcode for element diwtype names the code list to
							// read. A null or empty result shows an error and returns with no
							// popup.
							disc5Query = "SELECT manualcode from DATATAB where element = 'diwtype'";

							try
							{
								// This reassigns the shared rs, so the discipline cursor read
								// above is no longer available after this point.
								rs = dlink.executeQuery(disc5Query   ,false);

								if ( rs == null )
								{
									String message1= "\"diwtype\" not found in the \"Datatab\"!";
									JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
									return;
								}
								else if ( ! rs.first() )
								{
									String message1= "Check bookmark for diwtype in datatab!";
									JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
									return;
								}
								else 
								{
									rs.first();
									weaponString = rs.getString("manualcode");

									if(weaponString != null)
									{
										weaponString = weaponString.trim();
									}
									else
									{
										weaponString = "";
									}
									rs.close();
								}
							}catch(SQLException e){
								SQLException ex = e;
								while(ex!=null){
									String message3 = "SQL Exception: "+ex.getMessage();
									ex = ex.getNextException();
									JOptionPane.showMessageDialog(null, message3, "SQL Exception",JOptionPane.INFORMATION_MESSAGE);
									System.out.println(message3);
								}
							}

							weaponCodeTree = new TreeMap();
							weaponCodeVector = new Vector();

							System.out.println(weaponString);

						    // The code reader returns the named list as a TreeMap, which
						    // codeReaderParser turns into a Vector of code lines.
						    weaponCodeTree = master.getCodeReader().getCodes(weaponString);

							if(weaponCodeTree == null || weaponCodeTree.isEmpty()){
								weaponCodeVector = null;
							}
							weaponCodeVector = MiscFunctions.codeReaderParser( weaponCodeTree );


							// Blank lines are removed before matching.
							if( weaponCodeVector.size() > 0 )
							{
							   String tempCode = "";
							   for( int v=0; v < weaponCodeVector.size(); v++ )
							   {
								   tempCode = weaponCodeVector.elementAt(v).toString();
	
								   if( tempCode == null ){ tempCode = ""; }
								   tempCode = tempCode.trim();
								   if( tempCode.equals("") ){ weaponCodeVector.removeElementAt(v); }
							   }
							}
							
							tempWeaponCode = currentWeapon.trim();

							if(tempWeaponCode.trim().equals(""))
							{
								currentWeaponDescription = "";
							}
							else
							{
								// The last line that starts with the code wins, and its first
								// three characters are dropped. For code "07", the line "07 Item
								// text" gives "Item text".
								for( int x=0; x < weaponCodeVector.size(); x++ )
								{   
								   if( weaponCodeVector.elementAt(x).toString().startsWith( tempWeaponCode ) )
								   {
									  currentWeaponDescription = (weaponCodeVector.elementAt(x).toString()).substring(3);
								   }
								}
							}
						}
						else
						{
							currentWeaponDescription = "";
						}
						
						// State incident descriptions come from the disisincident list with the
						// same DATATAB, code reader and prefix-match steps.
						if(!currentSISIncident.trim().equals(""))
						{
							String disc6Query = "";
							disc6Query = "SELECT manualcode from DATATAB where element = 'disisincident'";

							try
							{
								rs = dlink.executeQuery(disc6Query   ,false);

								if ( rs == null )
								{
									String message1= "\"disisincident\" not found in the \"Datatab\"!";
									JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
									return;
								}
								else if ( ! rs.first() )
								{
									String message1= "Check bookmark for disisincident in datatab!";
									JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
									return;
								}
								else 
								{
									rs.first();
									SISIncidentString = rs.getString("manualcode");

									if(SISIncidentString != null)
									{
										SISIncidentString = SISIncidentString.trim();
									}
									else
									{
										SISIncidentString = "";
									}
									rs.close();
								}
							}catch(SQLException e){
								SQLException ex = e;
								while(ex!=null){
									String message3 = "SQL Exception: "+ex.getMessage();
									ex = ex.getNextException();
									JOptionPane.showMessageDialog(null, message3, "SQL Exception",JOptionPane.INFORMATION_MESSAGE);
									System.out.println(message3);
								}
							}

							SISIncidentCodeTree = new TreeMap();
							SISIncidentCodeVector = new Vector();

							System.out.println(SISIncidentString);

						    SISIncidentCodeTree = master.getCodeReader().getCodes(SISIncidentString);

							if(SISIncidentCodeTree == null || SISIncidentCodeTree.isEmpty()){
								SISIncidentCodeVector = null;
							}
							SISIncidentCodeVector = MiscFunctions.codeReaderParser( SISIncidentCodeTree );


							if( SISIncidentCodeVector.size() > 0 )
							{
							   String tempCode = "";
							   for( int v=0; v < SISIncidentCodeVector.size(); v++ )
							   {
								   tempCode = SISIncidentCodeVector.elementAt(v).toString();
	
								   if( tempCode == null ){ tempCode = ""; }
								   tempCode = tempCode.trim();
								   if( tempCode.equals("") ){ SISIncidentCodeVector.removeElementAt(v); }
							   }
							}
							
							tempSISIncidentCode = currentSISIncident.trim();

							if(tempSISIncidentCode.trim().equals(""))
							{
								currentSISIncidentDescription = "";
							}
							else
							{
								for( int x=0; x < SISIncidentCodeVector.size(); x++ )
								{   
								   if( SISIncidentCodeVector.elementAt(x).toString().startsWith( tempSISIncidentCode ) )
								   {
									  currentSISIncidentDescription = (SISIncidentCodeVector.elementAt(x).toString()).substring(3);
								   }
								}
							}
						}
						else
						{
						    currentSISIncidentDescription = "";
						}
						
						// State action descriptions come from the disisaction list in the same
						// way.
						if(!currentSISAction.trim().equals(""))
						{
							String disc6Query = "";
							disc6Query = "SELECT manualcode from DATATAB where element = 'disisaction'";

							try
							{
								rs = dlink.executeQuery(disc6Query   ,false);

								if ( rs == null )
								{
									String message1= "\"disisaction\" not found in the \"Datatab\"!";
									JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
									return;
								}
								else if ( ! rs.first() )
								{
									String message1= "Check bookmark for disisaction in datatab!";
									JOptionPane.showMessageDialog(null, message1, "Error",JOptionPane.ERROR_MESSAGE);
									return;
								}
								else 
								{
									rs.first();
									SISActionString = rs.getString("manualcode");

									if(SISActionString != null)
									{
										SISActionString = SISActionString.trim();
									}
									else
									{
										SISActionString = "";
									}
									rs.close();
								}
							}catch(SQLException e){
								SQLException ex = e;
								while(ex!=null){
									String message3 = "SQL Exception: "+ex.getMessage();
									ex = ex.getNextException();
									JOptionPane.showMessageDialog(null, message3, "SQL Exception",JOptionPane.INFORMATION_MESSAGE);
									System.out.println(message3);
								}
							}

							SISActionCodeTree = new TreeMap();
							SISActionCodeVector = new Vector();

							System.out.println(SISActionString);

						    SISActionCodeTree = master.getCodeReader().getCodes(SISActionString);

							if(SISActionCodeTree == null || SISActionCodeTree.isEmpty()){
								SISActionCodeVector = null;
							}
							SISActionCodeVector = MiscFunctions.codeReaderParser( SISActionCodeTree );


							if( SISActionCodeVector.size() > 0 )
							{
							   String tempCode = "";
							   for( int v=0; v < SISActionCodeVector.size(); v++ )
							   {
								   tempCode = SISActionCodeVector.elementAt(v).toString();
	
								   if( tempCode == null ){ tempCode = ""; }
								   tempCode = tempCode.trim();
								   if( tempCode.equals("") ){ SISActionCodeVector.removeElementAt(v); }
							   }
							}
							
							tempSISActionCode = currentSISAction.trim();

							if(tempSISActionCode.trim().equals(""))
							{
								currentSISActionDescription = "";
							}
							else
							{
								for( int x=0; x < SISActionCodeVector.size(); x++ )
								{   
								   if( SISActionCodeVector.elementAt(x).toString().startsWith( tempSISActionCode ) )
								   {
									  currentSISActionDescription = (SISActionCodeVector.elementAt(x).toString()).substring(3);
								   }
								}
							}
						}
						else
						{
						    currentSISActionDescription = "";
						}

						// Each detail row is a one-by-two grid with a caption on the left and a
						// bold value on the right, coloured by group.
						SISIncidentLabel = new JLabel(" SENT TO STATE DOE: ");
						SISIncidentLabel.setBackground(lightBlueColor);
						SISIncidentInfoLabel = new JLabel(currentSISIncidentDescription);
						SISIncidentInfoLabel.setFont(new Font("Times", Font.BOLD, 10));
						SISIncidentInfoLabel.setBackground(lightBlueColor);
						SISIncidentPanel = new JPanel(new GridLayout(1,2));
						SISIncidentPanel.setBackground(lightBlueColor);
						SISIncidentPanel.add(SISIncidentLabel);
						SISIncidentPanel.add(SISIncidentInfoLabel);					
						
						SISActionLabel = new JLabel(" STATE ACTION:");
						SISActionLabel.setBackground(lightBlueColor);
						SISActionInfoLabel = new JLabel(currentSISActionDescription);
						SISActionInfoLabel.setFont(new Font("Times", Font.BOLD, 10));
						SISActionInfoLabel.setBackground(lightBlueColor);
						SISActionPanel = new JPanel(new GridLayout(1,2));
						SISActionPanel.setBackground(lightBlueColor);
						SISActionPanel.add(SISActionLabel);
						SISActionPanel.add(SISActionInfoLabel);						

						timeLabel = new JLabel(" TIME OF INCIDENT: ");
						timeLabel.setBackground(yellowColor);
						timeInfoLabel = new JLabel(currentIncidentTime);
						timeInfoLabel.setFont(new Font("Times", Font.BOLD, 10));
						timeInfoLabel.setBackground(yellowColor);
						timePanel = new JPanel(new GridLayout(1,2));
						timePanel.setBackground(yellowColor);
						timePanel.add(timeLabel);
						timePanel.add(timeInfoLabel);					

						localeLabel = new JLabel(" LOCATION OF INCIDENT: ");
						localeLabel.setBackground(yellowColor);
						localeInfoLabel = new JLabel(currentIncidentLocation);
						localeInfoLabel.setFont(new Font("Times", Font.BOLD, 10));
						localeInfoLabel.setBackground(yellowColor);
						localePanel = new JPanel(new GridLayout(1,2));
						localePanel.setBackground(yellowColor);
						localePanel.add(localeLabel);
						localePanel.add(localeInfoLabel);

						inSuspLabel = new JLabel(" IN SCHOOL SUSPENSION: ");
						inSuspLabel.setBackground(lightGreenColor);
						inSuspInfoLabel = new JLabel("START: " + currentInFromDate + " " + " END: " + currentInToDate);
						inSuspInfoLabel.setFont(new Font("Times", Font.BOLD, 10));
						inSuspInfoLabel.setBackground(lightGreenColor);
						inSuspPanel = new JPanel(new GridLayout(1,2));
						inSuspPanel.setBackground(lightGreenColor);
						inSuspPanel.add(inSuspLabel);
						inSuspPanel.add(inSuspInfoLabel);

						busSuspLabel = new JLabel(" BUS SCHOOL SUSPENSION: ");
						busSuspLabel.setBackground(lightGreenColor);
						busSuspInfoLabel = new JLabel("START: " + currentBusFromDate + " " + " END: " + currentBusToDate);
						busSuspInfoLabel.setFont(new Font("Times", Font.BOLD, 10));
						busSuspInfoLabel.setBackground(lightGreenColor);
						busSuspPanel = new JPanel(new GridLayout(1,2));
						busSuspPanel.setBackground(lightGreenColor);
						busSuspPanel.add(busSuspLabel);
						busSuspPanel.add(busSuspInfoLabel);

						outSuspLabel = new JLabel(" OUT OF SCHOOL SUSPENSION: ");
						outSuspLabel.setBackground(lightGreenColor);
						outSuspInfoLabel = new JLabel("START: " + currentOutFromDate + " " + " END: " + currentOutToDate);
						outSuspInfoLabel.setFont(new Font("Times", Font.BOLD, 10));
						outSuspInfoLabel.setBackground(lightGreenColor);
						outSuspPanel = new JPanel(new GridLayout(1,2));
						outSuspPanel.setBackground(lightGreenColor);
						outSuspPanel.add(outSuspLabel);
						outSuspPanel.add(outSuspInfoLabel);

						expelLabel = new JLabel(" EXPULSION: ");
						expelLabel.setBackground(peachColor);


						// Only "Y" or "y" shows "Recommended"; any other value leaves the cell
						// blank.
						if(currentExpel.trim().equals("Y") || currentExpel.trim().equals("y"))
						{
							expelInfoLabel = new JLabel("Recommended");
						}
						else
						{
							expelInfoLabel = new JLabel("");
						}
						expelInfoLabel.setFont(new Font("Times", Font.BOLD, 10));
						expelInfoLabel.setBackground(peachColor);
						expelPanel = new JPanel(new GridLayout(1,2));
						expelPanel.setBackground(peachColor);
						expelPanel.add(expelLabel);
						expelPanel.add(expelInfoLabel);	

						/************************************** EXPEL - HEARING DATE ****************************************/
						expelBogLabel = new JLabel();
						expelBogLabel.setBackground(peachColor);

						if(!currentHearingDate.trim().equals(""))
						{
							expelInfoBogLabel = new JLabel("Hearing Date: "+currentHearingDate);
						}
						else
						{
							expelInfoBogLabel = new JLabel("");
						}
						expelInfoBogLabel.setFont(new Font("Times", Font.BOLD, 10));
						expelInfoBogLabel.setBackground(peachColor);
						expelBogPanel = new JPanel(new GridLayout(1,2));
						expelBogPanel.setBackground(peachColor);
						expelBogPanel.add(expelBogLabel);
						expelBogPanel.add(expelInfoBogLabel);

						/************************************** EXPEL - RETURNED TO SCHOOL ****************************************/
						expelBogLabel2 = new JLabel();
						expelBogLabel2.setBackground(peachColor);

						// The return, transfer and system flags are tested with endsWith("Y"), so
						// any value ending in an upper-case Y counts as set.
						if(currentExpReturn.trim().endsWith("Y"))
						{
							expelInfoBogLabel2 = new JLabel("Returned to normal school setting");
						}
						else
						{
							expelInfoBogLabel2 = new JLabel("");
						}
						expelInfoBogLabel2.setFont(new Font("Times", Font.BOLD, 10));
						expelInfoBogLabel2.setBackground(peachColor);
						expelBogPanel2 = new JPanel(new GridLayout(1,2));
						expelBogPanel2.setBackground(peachColor);
						expelBogPanel2.add(expelBogLabel2);
						expelBogPanel2.add(expelInfoBogLabel2);	

						/************************************** EXPEL - TRANSFERRED INTO ALTERNATE PROGRAM ****************************************/
						expelBogLabel3 = new JLabel();
						expelBogLabel3.setBackground(peachColor);

						if(currentExpTrans.trim().endsWith("Y"))
						{
							expelInfoBogLabel3 = new JLabel("Transferred to alternate program");
						}
						else
						{
							expelInfoBogLabel3 = new JLabel("");
						}
						expelInfoBogLabel3.setFont(new Font("Times", Font.BOLD, 10));
						expelInfoBogLabel3.setBackground(peachColor);
						expelBogPanel3 = new JPanel(new GridLayout(1,2));
						expelBogPanel3.setBackground(peachColor);
						expelBogPanel3.add(expelBogLabel3);
						expelBogPanel3.add(expelInfoBogLabel3);

						/************************************** EXPEL - EXPELLED FROM EVERY SCHOOL IN SYSTEM ****************************************/
						expelBogLabel4 = new JLabel();
						expelBogLabel4.setBackground(peachColor);

						if(currentExpSystem.trim().endsWith("Y"))
						{
							expelInfoBogLabel4 = new JLabel("Expelled from school system");
						}
						else
						{
							expelInfoBogLabel4 = new JLabel("");
						}
						expelInfoBogLabel4.setFont(new Font("Times", Font.BOLD, 10));
						expelInfoBogLabel4.setBackground(peachColor);
						expelBogPanel4 = new JPanel(new GridLayout(1,2));
						expelBogPanel4.setBackground(peachColor);
						expelBogPanel4.add(expelBogLabel4);
						expelBogPanel4.add(expelInfoBogLabel4);
						
						weaponLabel = new JLabel("");
						weaponLabel.setBackground(peachColor);
						weaponInfoLabel = new JLabel(currentWeaponDescription);
						weaponInfoLabel.setFont(new Font("Times", Font.BOLD, 10));
						weaponInfoLabel.setBackground(peachColor);
						weaponPanel = new JPanel(new GridLayout(1,2));
						weaponPanel.setBackground(peachColor);
						weaponPanel.add(weaponLabel);
						weaponPanel.add(weaponInfoLabel);

						adminLabel = new JLabel(" ADMINISTRATOR:");
						adminLabel.setBackground(yellowColor);
						adminInfoLabel = new JLabel(currentReportedByFullName);
						
						adminInfoLabel.setFont(new Font("Times", Font.BOLD, 10));
						adminInfoLabel.setBackground(yellowColor);
						adminPanel = new JPanel(new GridLayout(1,2));
						adminPanel.setBackground(yellowColor);
						adminPanel.add(adminLabel);
						adminPanel.add(adminInfoLabel);

						buttonPanel2 = new JPanel(new GridLayout(1,2));
						buttonPanel2.setBackground(lightGrayColor);

						JPanel p = new JPanel(new GridLayout(1,1));
						p.setBackground(lightGrayColor);
						
						close2 = new JButton("Close");
						close2.setToolTipText("Close this popup.");
						close2.setMnemonic('C');
						// Any typed key while Close has focus closes the popup, as does a click.
						close2.addKeyListener(new KeyAdapter(){
							public void keyTyped(KeyEvent ke){ close2_keyTyped(ke); }
						});
						close2.addActionListener(new ActionListener(){
							public void actionPerformed(ActionEvent ae){ close2_actionPerformed(ae); }
						});

						buttonPanel2.add(p);
						buttonPanel2.add(close2);

						// Fifteen rows: fourteen detail panels followed by the button row, added
						// in the order shown.
						bigPopupPanel = new JPanel(new GridLayout(15,1));
						bigPopupPanel.setBackground(lightGrayColor);
						
						/** Adding all the panes to the main bigPopupPanel to display them */
						bigPopupPanel.add(timePanel);
						bigPopupPanel.add(localePanel);
						bigPopupPanel.add(adminPanel);
						bigPopupPanel.add(inSuspPanel);
						bigPopupPanel.add(busSuspPanel);
						bigPopupPanel.add(outSuspPanel);
						bigPopupPanel.add(SISIncidentPanel);
						bigPopupPanel.add(SISActionPanel);
						bigPopupPanel.add(expelPanel);
						bigPopupPanel.add(expelBogPanel);
						bigPopupPanel.add(expelBogPanel2);
						bigPopupPanel.add(expelBogPanel3);
						bigPopupPanel.add(expelBogPanel4);
						
						
						bigPopupPanel.add(weaponPanel);
						
						bigPopupPanel.add(buttonPanel2);
						popupDialog = new JDialog();
						popupDialog.setTitle(currentIncidentDate+"    discPopUp v"+Version());	
						// setLocationRelativeTo on a dialog that is not yet showing centres it on
						// the screen, which overrides the 100,100 position while keeping the
						// 600x350 size.
						popupDialog.setBounds(100, 100, 600, 350);	
						popupDialog.setLocationRelativeTo(popupDialog);
						popupDialog.getContentPane().add(bigPopupPanel);
						popupDialog.addWindowListener(new WindowAdapter(){
							public void windowClosing(WindowEvent we){
								popupDialog_windowClosing(we);
							}
						});	
						popupDialog.show();	
					}
					rs.close();
				}
				catch(SQLException e)
				{
					// Each SQLException in the chain gets its own dialog and console line.
					SQLException ex = e;
					while(ex!=null){
						String message3 = "SQL Exception: "+ex.getMessage();
						ex = ex.getNextException();
						JOptionPane.showMessageDialog(null, message3, "SQL Exception",JOptionPane.INFORMATION_MESSAGE);
						System.out.println(message3);
					}
				}
			}		
		}
	}
	/**
	 * Rewrites incident codes shorter than two characters. "5" becomes "05" (an empty code becomes
	 * "0"), the matching line of the bus or regular incident list supplies a new description, and
	 * diicode1 and diicdesc1 are updated for that record number. Longer codes are left untouched.
	 */
	public void specialList(ResultSet stusRS)
	{
		try{
			if(stusRS == null){
				return;
			}
			try{
				// The extra first() call exists to log and stop if the cursor cannot be
				// positioned.
				stusRS.first();
			}catch(Exception convertFirstEx){
				System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  "+ convertFirstEx);
				return;
			}
			if (stusRS.first()){
				stusRS.first();
				do  {
					String code1 = stusRS.getString("diicode1");
					code1 = code1 != null ? code1.trim() : "";

					String desc1 = stusRS.getString("diicdesc1");
					desc1 = desc1 != null ? desc1.trim() : "";

					String recnum = stusRS.getString("recnum");
					recnum = recnum != null ? recnum.trim() : "";

					String dibus = stusRS.getString("dibus");
					dibus = dibus != null ? dibus.trim() : "";


					
					// single-digit incident codes are padded and their description refreshed
					if(code1.length() < 2){
						
						code1 = "0"+code1;
						Vector funds = new Vector(1,1);

						if(dibus.equals("Y"))
						{
							funds = manualLoader.getVector("bus_incident_code");
						}
						else
						{
							funds = manualLoader.getVector("incident_code");	
						}

						// After padding the code is never empty, so the lookup runs for every
						// short code.
						if (!code1.equals("")){

							String language = "";
							int i = 1;
							// The scan starts at index 1, skipping the list's first entry, and
							// compares the first three characters of each line, trimmed, with the
							// code. If nothing matches, elementAt eventually throws, the outer
							// catch logs "Error 39" and the remaining rows are left as they are.
							while(!code1.equals(language)){
								language = String.valueOf(funds.elementAt(i));
								language = language.substring(0,3).trim();
								i++;
							}
	
							// i has already moved past the match, so i-1 is the matched line; its
							// text from the fourth character on becomes the new description.
							desc1 = String.valueOf(funds.elementAt(i-1));
							desc1 = desc1.substring(3);
							
							String query = "Update discipline set diicode1 = '"+code1+"' , ";
							query = query + " diicdesc1 ='"+desc1+"' "; 
							query = query + "where recnum = '"+recnum+"' ";
										
							try{
								// The update is logged to the console. A failure is printed and
								// the loop goes on to the next row.
								dlink.executeUpdate(query,false);
								System.out.println("this is my query: "+query); 
							}catch (SQLException rsEx){
								System.out.println("in 'FundDialog', rsEx is: "+rsEx);
								System.out.println("this is my query: "+query); 
							}
						}
						
					}
				} while (stusRS.next());
			} //--if stusRS.first
		} catch (Exception convertRSEx) {
			System.out.println("Error 39: in 'discList', exception convertRSEx is:  "+ convertRSEx);
		} //--try-catch convertRS
	}
	/**
	 * Returns the result set already positioned on its first row, or null when the query throws or
	 * returns no rows; callers treat null as "no records".
	 */
	ResultSet getStus(String query){
		ResultSet myRS = null;
		String newQuery = query;
		System.out.println("queryS is: "+ newQuery);
		try{
			myRS = dlink.executeQuery(newQuery,false);
		} catch (Exception rsEx) {
			System.out.println("Error 9: in 'getStusRS', rsEx is: "+ rsEx);
			return null;
		}
		try{
			if (myRS.first()) {
				return myRS;
			} else {
				return null;
			} // end if myStusRS.first
		} catch (Exception processRSEx) {
			System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "+ processRSEx);
			return null;
		}
	}

	void close2_actionPerformed(ActionEvent ae){
		if (ae.getSource() == close2){
			if (popupDialog != null){popupDialog.dispose();}
		}
	}

	void close2_keyTyped(KeyEvent ke){
		if (ke.getSource() == close2){
			if (popupDialog != null){popupDialog.dispose();}
		}
	}

	/**
	 * A click closes the list and any detail popup. The keyboard variant also clears discTable.
	 */
	void discClose_actionPerformed(ActionEvent ae){
		if (ae.getSource() == discClose){
			if (jd != null){ jd.dispose(); }
			if (popupDialog != null){ popupDialog.dispose(); }
		}
	}

	void discClose_keyTyped(KeyEvent ke){
		if (ke.getSource() == discClose){
			if (discTable != null) {discTable = null;}
			if (jd != null) {jd.dispose();}
			if (popupDialog != null){ popupDialog.dispose(); }
		}
	}

	/**
	 * Jasper print of the listed rows. It pads the student fields, reads the newest stu0001 row
	 * for phones and e-mails and the sponsor table for the school name, then fills
	 * /jasper/PrintPrep.jasper from a copy of the table and opens it in viewers.
	 */
	void discPrint_actionPerformed(ActionEvent ae)
	{
		
		if (ae.getSource() == discPrint)
		{
			printDiscText = "";
			for (int i=0; i<discTable.getRowCount(); i++)
			{
				printName =""; printName = currentName;
				
				// MakeLength pads or cuts to a fixed width. A name of 30 spaces, a grade padded
				// with zeros on the left to 2 ("9" gives "09"), and a SID padded to 7 ("1234"
				// gives "0001234").
				printName = MakeLength( 30,printName," ",1 );
				printGrade = MakeLength( 2,currentGrade,"0",2 );
				
				am.getDate();
				printSID = MakeLength( 7,currentSID,"0",2 );
				printRefDate = discTable.getValueAt(i,0).toString().trim();
				printRefDate = MakeLength( 10,printRefDate," ",0 );
				printRefNo = discTable.getValueAt(i,1).toString().trim();
				printRefNo = MakeLength( 2,printRefNo,"0",2 );
				printSchNo = discTable.getValueAt(i,2).toString().trim();
				printSchNo = MakeLength( 3,printSchNo,"0",2 );
				// Two MakeLength calls nest the padding: first zero-pad to width 3, then centre in
				// width 4. "5" becomes "005", then "005 ".
				printSchNo = MakeLength( 4,printSchNo," ",1 );
				printLocCode = discTable.getValueAt(i,3).toString().trim();
				printLocCode = MakeLength( 10,printLocCode," ",1 );
				printRefCode = discTable.getValueAt(i,4).toString().trim();
				printRefCode = MakeLength( 2,printRefCode,"0",2 );
				printRefCode = MakeLength( 4,printRefCode," ",1 );
				printRefReason = discTable.getValueAt(i,5).toString().trim();
				printRefReason = MakeLength( 30,printRefReason," ",0 );
				printActDate = discTable.getValueAt(i,6).toString().trim();
				printActDate = MakeLength( 10,printActDate," ",1 );
				printActCode = discTable.getValueAt(i,7).toString().trim();
				printActCode = MakeLength( 2,printActCode,"0",2 );
				printActCode = MakeLength( 4,printActCode," ",1 );
				printActReason = discTable.getValueAt(i,8).toString().trim();
				printActReason = MakeLength( 30,printActReason," ",0 );
				printConfDate = discTable.getValueAt(i,9).toString().trim();
				printConfDate = MakeLength( 10,printRefReason," ",0 );
				printPoints = discTable.getValueAt(i,10).toString().trim();
				printPoints = MakeLength( 4,printPoints," ",1 );
				// The record number always comes from the last column, whichever layout is
				// showing.
				printRecNum = discTable.getValueAt(i,discTable.getColumnCount() - 1).toString().trim();
				printRecNum = MakeLength( 5,printRecNum,"0",1 );
				printRecNum = MakeLength( 7,printRecNum," ",1 );
				
				
				pSHPA = cSHPA + " " + cSHPB;
				pFHPA = cFHPA + " " + pFHPB;
				pFWPA = cFWPA + " " + cFWPB;
				pMHPA = cMHPA + " " + cMHPB;
				pMWPA = cMWPA + " " + cMWPB;
				pGHPA = cGHPA + " " + cGHPB;
				pGWPA = cGWPA + " " + cGWPB;
				pFE = cFE;
				pME = cME;
				pGE = cGE;
				// printPhone and printEmail are built from the c* fields of the last row read; the
				// report parameters below come from the fresh student query instead.
				printPhone = "SPH: " + pSHPA + SPC + "FPH: "+pFHPA+SPC+ "FPW: "+pFWPA+SPC+"MPH: "+pMHPA+SPC+"MPW: "+pMWPA+SPC+"GPH: "+pGHPA+SPC+"GPW: "+pGWPA;
				printEmail = SPC+"F Email: "+pFE + SPC+ "M Email: "+pME + SPC+ "G Email: "+pGE;
					
				printDiscText 	= printDiscText + printRefDate + SPC + printRefNo +SPC+ printSchNo +SPC+ printLocCode + SPC + printRefCode + SPC + printRefReason + SPC + printActDate + SPC + printActCode + SPC + printActReason + SPC + printConfDate + SPC + printPoints + SPC + printRecNum + "\n";
			}
			String sLine;
			String sLabel;
			String sLabel2;
			String sLabel3;
			String sLabel4;
			String sLabel5;
			String sLabel6;
			String sLabel7;
			String sLabel8;
			String sLabel9;
			String sLabel10;
			String sLabel11;
			String sLabel12;
			
			// Separator of 147 underscores.
			sLine = DoPad( 147,"_" ) + "\n";
			
			// Column captions centred in the same widths as the padded row fields.
			sLabel 	= MakeLength( 10,"REF DATE"," ", 1 );
			sLabel2	= MakeLength( 2,"NO"," ", 1 );
			sLabel3 = MakeLength( 4,"SCH#"," ", 1 );
			sLabel4 = MakeLength( 10,"LOCATION"," ", 1 );
			sLabel5 = MakeLength( 4,"REF"," ", 1 );
			sLabel6 = MakeLength( 30,"REF REASON"," ", 1 );
			sLabel7 = MakeLength( 10,"ACT DATE"," ", 1 );
			sLabel8 = MakeLength( 4,"CODE"," ", 1 );
			sLabel9 = MakeLength( 30,"ACTION TAKEN"," ", 1 );
			sLabel10 = MakeLength( 10,"CONFERENCE"," ", 1 );
			sLabel11 = MakeLength( 4,"PTS"," ", 1 );
			sLabel12 = MakeLength( 7,"REC"," ", 1 );
			
			String printDistrict = "";
			String printSchool = "";
			String tFatherph = "";
			String tFatherph1 = "";
			String tMotherph = "";
			String tMotherph1 = "";
			String tGuardianph = "";
			String tGuardianph1 = "";
			String tFatherWorkph = "";
			String tFatherWorkph1 = "";
			String tMotherWorkph = "";
			String tMotherWorkph1 = "";
			String tGuardianWorkph1 = "";
			String tGuardianWorkph = "";
			String tPhone = "";
			String tPhone1 = "";
			String tFatherEmail = "";
			String tMotherEmail = "";
			String tGuardianEmail = "";
			ResultSet tempRS = null;
			// Uses the zero-padded printSID, curryear and currentDistrict, and takes only the
			// student row with the latest stldate.
			String query = 
				"select stdistrict, stschool, stfhomeph, stfhomeph1, stmhomeph, stmhomeph1, " +
					 "stghomeph, stghomeph1,  stfworkph, stfworkph1, stmworkph, stmworkph1, "+
					 "stgworkph, stgworkph1, sthphone, sthphone1,   stfemail, stmemail, stgemail "+
				"from stu0001 where stsidno = '"+printSID+"' and styear = '"+curryear+"' " +
				"and stdistrict = '"+ currentDistrict+"' "+
				"order by stldate DESC limit 1";
			try{
				tempRS = dlink.executeQuery(query, false);
				// A null or empty result leaves every value at "", and the school-name lookup then
				// runs with empty district and school.
				if(tempRS != null){
					if(tempRS.first()){
						printDistrict = tempRS.getString("stdistrict");
						printSchool = tempRS.getString("stschool");
						if(tempRS.getString("stfhomeph")==null){tFatherph = "";}else{tFatherph = tempRS.getString("stfhomeph");}
						if(tempRS.getString("stfhomeph1")==null){tFatherph1 = "";}else{tFatherph1 = tempRS.getString("stfhomeph1");}
						if(tempRS.getString("stmhomeph")==null){tMotherph = "";}else{tMotherph = tempRS.getString("stmhomeph");}
						if(tempRS.getString("stmhomeph1")==null){tMotherph1 = "";}else{tMotherph1 = tempRS.getString("stmhomeph1");}
						if(tempRS.getString("stghomeph")==null){tGuardianph = "";}else{tGuardianph = tempRS.getString("stghomeph");}
						if(tempRS.getString("stghomeph1")==null){tGuardianph1 = "";}else{tGuardianph1 = tempRS.getString("stghomeph1");}
						if(tempRS.getString("stfworkph")==null){tFatherWorkph = "";}else{tFatherWorkph = tempRS.getString("stfworkph");}
						if(tempRS.getString("stfworkph1")==null){tFatherWorkph1 = "";}else{tFatherWorkph1 = tempRS.getString("stfworkph1");}
						if(tempRS.getString("stmworkph")==null){tMotherWorkph = "";}else{tMotherWorkph = tempRS.getString("stmworkph");}
						if(tempRS.getString("stmworkph1")==null){tMotherWorkph1 = "";}else{tMotherWorkph1 = tempRS.getString("stmworkph1");}
						if(tempRS.getString("stgworkph")==null){tGuardianWorkph = "";}else{tGuardianWorkph = tempRS.getString("stgworkph");}
						if(tempRS.getString("stgworkph1")==null){tGuardianWorkph1 = "";}else{tGuardianWorkph1 = tempRS.getString("stgworkph1");}
						if(tempRS.getString("sthphone")==null){tPhone = "";}else{tPhone = tempRS.getString("sthphone");}
						if(tempRS.getString("sthphone1")==null){tPhone1 = "";}else{tPhone1 = tempRS.getString("sthphone1");}
						if(tempRS.getString("stfemail")==null){tFatherEmail = "";}else{tFatherEmail = tempRS.getString("stfemail");}
						if(tempRS.getString("stmemail")==null){tMotherEmail = "";}else{tMotherEmail = tempRS.getString("stmemail");}
						if(tempRS.getString("stgemail")==null){tGuardianEmail = "";}else{tGuardianEmail = tempRS.getString("stgemail");}
					}
				}
			}
			catch(Exception e){
				e.printStackTrace();
			}
			String printSchoolName = "";
			// The school name comes from the sponsor row of that district, school and year, and
			// stays "" when none exists.
			String queryName = "select spname from sponsor where spdistrict = '"+printDistrict.trim()+"' and spschool = '"+printSchool+"' and spyear = '"+curryear+"' ";
			try{
				tempRS = dlink.executeQuery(queryName, false);
				if(tempRS != null){
					if(tempRS.first()){
						if(tempRS.getString("spname")==null){printSchoolName = "";}else{printSchoolName = tempRS.getString("spname");}
						
					}
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		try{
			// The keys are the parameter names read by the compiled report; a key renamed here is
			// no longer seen by the report.
			Map parameters = new HashMap();
			parameters.put("Header.TopLeft","   Site : "+printDistrict.trim()+printSchool.trim()+"     "+printSchoolName);
			parameters.put("Header.MiddleLeft","   Year : "+curryear);
			parameters.put("Header.BottomLeft","   Grade : "+ printGrade);
			parameters.put("Header.Title", "Discipline Report");
			parameters.put("Header.SubTitle",printName +"("+printSID+")");
			parameters.put("Header.Date",new Date());
			parameters.put("Header.MiddleRight","");
			parameters.put("Header.MiddleBottom","");
			
			// These checks catch the literal "null" that appears when a null value is joined into
			// a string.
			if(pSHPA==null || pSHPA.equals("null")){pSHPA="";}
			if(SPC==null || SPC.equals("null")){SPC="";}
			if(pFHPA==null || pFHPA.equals("null")){pFHPA="";}
			if(pFWPA ==null || pFWPA.equals("null")){pFWPA="";}
			if(pMHPA ==null || pMHPA.equals("null")){pMHPA="";}
			if(pMWPA ==null || pMWPA.equals("null")){pMWPA="";}
			if(pGHPA ==null || pGHPA.equals("null")){pGHPA="";}
			if(pGWPA ==null || pGWPA.equals("null")){pGWPA="";}
			
			// A phone is printed only when its second part is present, and then the two parts are
			// joined with no separator: "555" and "1234" give "5551234".
			if(!tPhone1.equals("null") && !tPhone1.equals("")){				
				parameters.put("sph",tPhone+tPhone1);}
			else{						
				parameters.put("sph","");}				
			
			if(!tFatherph1.equals("null") && !tFatherph1.equals("")){					
				parameters.put("fph",tFatherph+tFatherph1);}
			else{
				parameters.put("fph","");}				
			
			if(!tFatherWorkph1.equals("null") && !tFatherWorkph1.equals("")){					
				parameters.put("fpw",tFatherWorkph+tFatherWorkph1);}
			else{
				parameters.put("fpw","");}
			
			if(!tMotherph1.equals("null") && !tMotherph1.equals("")){							
				parameters.put("mph",tMotherph+tMotherph1);}
			else{						
				parameters.put("mph","");}				
				
			if(!tMotherWorkph1.equals("null") && !tMotherWorkph1.equals("")){								
				parameters.put("mpw",tMotherWorkph+tMotherWorkph1);}
			else{						
				parameters.put("mpw","");}				
			
			if(!tGuardianph1.equals("null") && !tGuardianph1.equals("")){								
				parameters.put("gph",tGuardianph+tGuardianph1);}
			else{					
				parameters.put("gph","");}				
				
			if(!tGuardianWorkph1.equals("null") && !tGuardianWorkph1.equals("")){										
				parameters.put("gpw",tGuardianWorkph+tGuardianWorkph1);}
			else{						
				parameters.put("gpw","");}				
			
			
			parameters.put("femail",tFatherEmail);
			parameters.put("memail",tMotherEmail);
			parameters.put("gemail",tGuardianEmail);
			// These eleven names become the column names of temp's model, which
			// JRTableModelDataSource uses as the report's field names.
			Vector tempHeaders = new Vector();
			tempHeaders.add("refDate");
			tempHeaders.add("no");
			tempHeaders.add("sch");
			tempHeaders.add("location");
			tempHeaders.add("referral");
			tempHeaders.add("reason");
			tempHeaders.add("actDate");
			tempHeaders.add("code");
			tempHeaders.add("actReason");
			tempHeaders.add("conference");
			tempHeaders.add("points");
			Vector tempData = new Vector();
			Vector jasperData = null;
			// Copies every column except the record number. Tables with fewer than twelve columns
			// have no location column, so a blank is inserted at index 3. The eleven-column list
			// then gives ten values plus the blank, matching the eleven field names.
			for(int i=0;i<discTable.getRowCount();i++){
				jasperData = new Vector();
				for(int j = 0 ;j<discTable.getColumnCount()-1;j++){
					if(j == 3 && discTable.getColumnCount() < 12){ jasperData.add(""); }
					jasperData.add(discTable.getValueAt(i,j));
				}
				tempData.add(jasperData);
			}
			
			JTable temp = new JTable(tempData,tempHeaders);
			JasperPrint jp = null;
			// The compiled report is loaded from the classpath through ResourceManager's class
			// loader.
			InputStream report_file =  rm.getClass().getResourceAsStream("/jasper/PrintPrep.jasper");
			jp = JasperFillManager.fillReport(report_file,parameters,new JRTableModelDataSource(temp.getModel()));
			// viewReport with false does not exit the application when its window closes; a
			// UIJasperViewer window is also opened on the same print.
			JasperViewer.viewReport(jp,false);
			UIJasperViewer uijv = new UIJasperViewer(jp,false);
			uijv.setVisible(true);
		}catch(Exception jaspere){
			jaspere.printStackTrace();
		}
		}
		
	}

	/**
	 * Text print triggered from the keyboard. It pads each row with the am trim helpers and sends
	 * the header and rows to PrintPrep. It reads columns 0 to 10 in the eleven-column order, with
	 * no location column.
	 */
	void discPrint_keyTyped(KeyEvent ke){
		if (ke.getSource() == discPrint) {
			printDiscText = "";

			for (int i=0; i<discTable.getRowCount(); i++){
				printName = "";
				printName = currentName;
				printName = am.trimStringToThirty(printName);
				printGrade = "";
				printGrade = currentGrade;
				// An empty grade becomes two spaces and a one-character grade gets a leading
				// space, so "9" becomes " 9".
				if ( printGrade.equals("") ) { printGrade = "  "; } else
					if ( printGrade.trim().length() == 1 ) { printGrade = " " + printGrade.trim(); }

				printSID = "";
				printSID = currentSID;
				printSID = am.trimStringToSevenForNumbers(printSID);

				printRefDate = discTable.getValueAt(i,0).toString().trim();
				printRefDate = am.trimStringToTen(printRefDate);
				printRefNo = discTable.getValueAt(i,1).toString().trim();
				printRefNo = am.trimStringToFourForNumbers(printRefNo);
				printSchNo = discTable.getValueAt(i,2).toString().trim();
				printSchNo = am.trimStringToFourForNumbers(printSchNo);
				printRefCode = discTable.getValueAt(i,3).toString().trim();
				printRefCode = am.trimStringToFourForNumbers(printRefCode);
				printRefReason = discTable.getValueAt(i,4).toString().trim();
				printRefReason = am.trimStringToThirty(printRefReason);
				printActDate = discTable.getValueAt(i,5).toString().trim();
				printActDate = am.trimStringToTen(printActDate);
				printActCode = discTable.getValueAt(i,6).toString().trim();
				printActCode = am.trimStringToFourForNumbers(printActCode);
				printActReason = discTable.getValueAt(i,7).toString().trim();
				printActReason = am.trimStringToThirty(printActReason);
				printConfDate = discTable.getValueAt(i,8).toString().trim();
				printConfDate = am.trimStringToTen(printConfDate);
				printPoints = discTable.getValueAt(i,9).toString().trim();
				printPoints = am.trimStringToFourForNumbers(printPoints);
				printRecNum = discTable.getValueAt(i,10).toString().trim();
				printRecNum = am.trimStringToSevenForNumbers(printRecNum);

				if( printRefReason.length() > 15 )
				{
					printRefReason.substring( 0, 15 );
				}

				printDiscText 	= printDiscText + printRefDate + " " + printRefNo +" "+ printSchNo +" "+ printRefCode + " " + printRefReason + " " + printActDate + " " + printActCode + " " + printActReason + " " + printConfDate + " " + printPoints + " " + printRecNum + "\n";
			}

			if ( printName == null ) { printName = ""; }
			printName = printName.trim();

			// The header repeats the student, grade, year and the current date and time; subheader
			// holds fixed column captions between underscore lines.
			String aheader = "\nDISCIPLINE REPORT FOR:  ["+ printName +"] "+printSID+", "+ printGrade +", Year "+ curryear +"\nDATE OF REPORT: " + am.getDate() +"  ||  TIME OF REPORT: " + am.getTime();
			String subheader = "\n___________________________________________________________________________________________________________________________________________________\n REF DATE   REF SCH# NO          REF REASON            ACT DATE  CODE        ACT REASON             CONFERENCE\n___________________________________________________________________________________________________________________________________________________\n";
			// The header-plus-subheader string is passed separately as well as inside the full
			// text.
			new PrintPrep( aheader + "" + subheader + "" + printDiscText, 2000, aheader + "" + subheader, "l", 7 );
		}
	}

	/**
	 * Returns the first character of sPad repeated nLength times. Zero or a negative length gives
	 * "", and an empty sPad throws StringIndexOutOfBoundsException.
	 */
	public String DoPad( int nLength,
                         String sPad )
  	{
    	String sReturn = "";

    	sPad = sPad.substring(0,1);
    	for( int i=0; i < nLength; i++ ) { sReturn += sPad; }
    	return sReturn;
  	}

  	/**
  	 * Pads sInput to nLength with sPad, aligned left (0), centred (1) or right (2); any other
  	 * nAlign returns null. Centring "REF" in 10 gives a difference of 7, split into 3 before and 4
  	 * after: "   REF    ".
  	 */
  	public String MakeLength( int nLength,
                              String sInput,
                              String sPad,
                              int nAlign)
  	{

		int 	nCharLen = 0;
		int 	nCharBlock1 = 0;
		int 	nCharBlock2 = 0;
		int 	nDiff = 0;
		String 	sCharBlock1 = null;
		String 	sCharBlock2 = null;
		String 	sTarget = null;

		if( sInput != null )
		{
			sInput.trim();
		}
		else
		{
			sInput = "";
		}

		nCharLen = sInput.length();
		// Longer input is cut to nLength. nCharLen keeps the uncut length, so both pad counts come
		// out negative and DoPad returns "". For example, "ABCDE" in width 2 gives blocks of -1
		// and -2, and the result is "AB".
		if( nCharLen > nLength ){ sInput = sInput.substring( 0, nLength ); }

		nDiff = nLength - nCharLen;
		nCharBlock1 = nDiff / 2;
		nCharBlock2 = nLength - nCharBlock1 - nCharLen;

		sCharBlock1 = DoPad( nCharBlock1, sPad );
		sCharBlock2 = DoPad( nCharBlock2, sPad );

		// 0 = left, 1 = centre, 2 = right
		switch( nAlign )
		{
			case 0:
			sTarget = sInput + sCharBlock1 + sCharBlock2;
			break;

			case 1:
			sTarget = sCharBlock1 + sInput + sCharBlock2;
			break;

			case 2: sTarget = sCharBlock1 + sCharBlock2 + sInput;

		}

		return sTarget;
	}

	/**
	 * Closing the list window with the frame button also closes any detail popup.
	 */
	static void jd_windowClosing(WindowEvent me){
		if (jd != null) { jd.dispose(); }
		if (popupDialog != null){ popupDialog.dispose(); }
	}

	static void popupDialog_windowClosing(WindowEvent me){
		if (popupDialog != null){ popupDialog.dispose(); }
	}

	/**
	 * Reads a trimmed column from CentralQuery's current row. Any exception, including a null
	 * column, gives "".
	 */
	private String getValue( String Field )
	{
		String temp = "";
		try
		{
			temp = CentralQuery.getString( Field ).trim();
		}
		
		catch (Exception npe)
		{

		}
		return temp;
	}

	/**
	 * Reads a column from the shared rs, so it must be called while the intended query's cursor is
	 * current. Missing columns and nulls both come back as "".
	 */
	private String getValue2(String Field) {
		String value = "";

		try{
			value = rs.getString(Field);
		}catch(Exception e){}

		value = (value!=null?value.trim():"");

		return value;
	}

	/**
	 * Loads the eleven-column table for one stu0001 record within the school year derived from
	 * year, oldest first, without renderers or a dialog; PrintDiscTable consumes the result. It
	 * also replaces currentYear with the school year of today's date, and PrintDiscTable passes
	 * that value on.
	 */
	private void LoadDiscTable(int Record, String year)
	{
		String discQuery = "";
		String yearfrom = "";
		String yearto = "";
		currentDate = "";
		currentDate = am.getDate();
		currentYear = "";
		currentYear = am.getCurrentYear(currentDate);

		// Same century rule as the four-argument constructor: "1213" gives 07/01/2012 to
		// 06/30/2013. A shorter year leaves both bounds "", which are still placed in the query.
		if(year.length() >= 4){
			yearfrom = year.substring(0,2);
			yearto = year.substring(2,4);

			int intyearfrom = Integer.parseInt(yearfrom);
			int intyearto = Integer.parseInt(yearto);

			if( intyearfrom > 50){
				yearfrom = "19" + yearfrom;
			}else{
				yearfrom = "20" + yearfrom;
			}

			if( intyearto > 50){
				yearto = "19" + yearto;
			}else{
				yearto = "20" + yearto;
			}

			yearfrom = "07/01/" + yearfrom;
			yearto = "06/30/" + yearto;
		}
		
		previousYear = "";
		previousYear = am.getPreviousYear(currentDate);
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumIntegerDigits(2);

		currentMonth = String.valueOf(nf.format(Integer.parseInt(((currentDate.trim()).substring(0,2)))));
		currentDay = String.valueOf(nf.format(Integer.parseInt(((currentDate.trim()).substring(3,5)))));
		currentMonthAndDay = currentMonth + "" + currentDay;
		
		currentMonthAndDayInteger = Integer.parseInt(currentMonthAndDay);

		NumberFormat nf2 = NumberFormat.getInstance();
		nf2.setMinimumIntegerDigits(2);

		String juneStr = "06";
		String thirtyStr = "30";
		String julyStr = "07";
		String oneStr = "01";

		compareFirstMonth = String.valueOf(nf2.format(Integer.parseInt(julyStr)));
		compareFirstDay = String.valueOf(nf2.format(Integer.parseInt(oneStr)));
		compareLastMonth = String.valueOf(nf2.format(Integer.parseInt(juneStr)));
		compareLastDay = String.valueOf(nf2.format(Integer.parseInt(thirtyStr)));
		compareFirstMonthAndDay = compareFirstMonth + "" + compareFirstDay;
		compareFirstMonthAndDayInteger = Integer.parseInt(compareFirstMonthAndDay);
		compareLastMonthAndDay = compareLastMonth + "" + compareLastDay;
		compareLastMonthAndDayInteger = Integer.parseInt(compareLastMonthAndDay);
		nextYearInteger = (Integer.parseInt(((am.getDate()).trim().substring(6))) + 1);
		previousYearInteger = (Integer.parseInt(((am.getDate()).trim().substring(6))) - 1);
		

		discQuery = discQuery + "SELECT discipline.recnum, direfno, direpbylname, direpbyfname, direpbycode, direpbystaffid, diroom, dirdate, dirtime, dilocate, diicode1, dipoints, dicredits, distaffid, ditacode1, ditcondate, ditcontype, diteadate, diadact1, diact1date, diondate, difromdate, ditodate, difromtime, ditotime, diconfer, diconfdate, diconftime, diexpel, disisaction, disisincident, diwtype, didays, didis, discommdate, discommwho, discommcode, diotype, ditransaction, diptransaction, discipline.diicomm, discipline.ditrec1, didcomm, discomm, diofromdate, diotodate, ditype, dimisc1, dialtdistrict, dialtschool, diofficialdays, didaysdiffcode, didistrict, dischool, disent, disentdate, diaddesc1, diicdesc1, dibus, sthphone, sthphone1 ";
		discQuery = discQuery + "FROM stu0001, discipline ";
		// Keys on the student record number rather than the SID, then pulls every discipline row
		// for that student's SID and district inside the window.
		discQuery = discQuery + "WHERE stu0001.recnum = '"+Record+"' ";
		discQuery = discQuery + "AND discipline.disidno = stu0001.stsidno ";
		discQuery = discQuery + "and dirdate >= '"+yearfrom+"' and dirdate <= '"+yearto+"' ";
		discQuery = discQuery + "AND didistrict = stdistrict ";
		discQuery = discQuery + "ORDER BY dirdate";

		try
		{
			System.out.println(discQuery);
			rs = dlink.executeQuery(discQuery, false);
		}
		catch(Exception sqle)
		{
			System.out.println("[discPopUp.LoadDiscTable()] "+ sqle.getMessage() );
			sqle.printStackTrace();
		}
		try
		{
			outerVec = new Vector(1,1);

			if (rs.first())
			{
				try
				{
				do
				{
					//Used for Printing
					cSHPA = getValue2("sthphone");
					cSHPB = getValue2("sthphone1");
					pSHPA = cSHPA + "-" + cSHPB;
					System.out.println("*******************"+pSHPA+"**********************");


					innerVec = new Vector(1,1);
					diRecNum 	= getValue2("recnum");
					
					String Bus = getValue2("dibus");
					bus = false;
					if(Bus.equalsIgnoreCase("Y")){
						bus = true;
					}
					
					
					diRefNo		= getValue2("direfno");

					diSchoolNumber = getValue2("dischool");

					if((getValue2("dirdate")!=null) && (!getValue2("dirdate").equals("")))
					{
						diIncidentDate     = "";
						diIncidentDate = MiscFunctions.makeDate(getValue2("dirdate"), "-", 11,8,9);

					}
					else
					{
						diIncidentDate = "";
					}

					if(getValue2("dirtime")!=null&&!getValue2("dirtime").equals(""))
					{
						if(getValue2("dirtime").length() == 5)
						{
							diIncidentTime = getValue2("dirtime");
						}
						else if(getValue2("dirtime").length() == 4)
						{
							String firstPart = getValue2("dirtime").substring(0,2);
							String secondPart = getValue2("dirtime").substring(2);
	
							diIncidentTime = firstPart + ":" + secondPart;
						}
						else if(getValue2("dirtime").length() == 3)
						{
							String firstPart = getValue2("dirtime").substring(0,1);
							String secondPart = getValue2("dirtime").substring(1);

						    diIncidentTime = firstPart + ":" + secondPart;
						}
					}
					else
					{
						diIncidentTime = "";
					}

					diIncidentDescription 	= getValue2("diicomm");
					diIncidentType 	= getValue2("ditype");

					String inc = getValue2("diicode1");

					// Stored descriptions are preferred; an empty or whitespace-only one is
					// replaced by translating the code.
					if(inc != null && !inc.equals(""))
					{
				    	diReferralCode = getValue2("diicode1");
				    	diReferralCodeDescription = getValue2("diicdesc1");
				    	if(bus && diReferralCodeDescription.trim().length() < 1){//check for bus incident code
				    		diReferralCodeDescription = translateCode(diReferralCode, "bus_incident_code");
				    	}else if(!bus && diReferralCodeDescription.trim().length() < 1){//its not a bus rec so check for regular
				    		diReferralCodeDescription = translateCode(diReferralCode, "incident_code");
				    	}
					}
					else
					{
						diReferralCode = "";
						diReferralCodeDescription = "";
					}

					diPoints        = getValue2("dipoints");
					diCredits       = getValue2("dicredits");
					diParConfDate   = getValue2("diconfdate");
					diIncidentLocation = getValue2("dilocate");
					diReportedByLName = getValue2("direpbylname");
					diReportedByFName = getValue2("direpbyfname");

					diReportedByFullName = diReportedByFName + " " + diReportedByLName;
				
					if(!bus){
						diInFromDate    = getValue2("difromdate");
						diInToDate		= getValue2("ditodate");
						diOutFromDate	= getValue2("diofromdate");
						diOutToDate		= getValue2("diotodate");
					}else{//its a bus record so dont put in/out of school dates
						diOutToDate		="";
						diInToDate		="";
						diOutFromDate	="";
						diInFromDate		="";
					}

					diExpel = getValue2("diexpel");
					diWeapon = getValue2("diwtype");
					diActionDate = getValue2("diact1date");

					if(getValue2("diadact1") != null && !getValue2("diadact1").equals(""))
					{
						diActionCode = getValue2("diadact1");
						diActionCodeDescription = getValue2("diaddesc1");
						if(bus && diActionCodeDescription.length() < 1){//check for bus incident code
				    		diActionCodeDescription = translateCode(diActionCode, "bus_admin_actions");
				    	}else if(!bus && diActionCodeDescription.length() < 1){//its not a bus rec so check for regular
				    		diActionCodeDescription = translateCode(diActionCode, "admin_actions");
				    	}
					}
					else
					{
						diActionCode = "";
						diActionCodeDescription = "";
					}

					// Conference flag and date are normalised to "", though getValue2 already
					// never returns null.
					if(getValue2("diconfer") != null && !getValue2("diconfer").equals(""))
					{
						diIsHeld = getValue2("diconfer");
					}
					else
					{
						diIsHeld = "";
					}

					if(getValue2("diconfdate") != null && !getValue2("diconfdate").equals(""))
					{
						diConfDate = getValue2("diconfdate");
					}
					else
					{
						diConfDate = "";
					}

					innerVec.addElement(diIncidentDate);
					innerVec.addElement(diRefNo);
					innerVec.addElement(diSchoolNumber);
					innerVec.addElement(diReferralCode);
					innerVec.addElement(diReferralCodeDescription);
					innerVec.addElement(diActionDate);
					innerVec.addElement(diActionCode);
					innerVec.addElement(diActionCodeDescription);
					innerVec.addElement(diConfDate);
					innerVec.addElement(diPoints);
					innerVec.addElement(diRecNum);
					outerVec.addElement(innerVec);
					} while (rs.next());
					rs.close();
				}
				catch(Exception sqle)
				{
					System.out.println("[discPopUp.LoadDiscTable()] "+ sqle.getMessage() );
					sqle.printStackTrace();
				}
				// The captions are shorter than in the builders ("NO.", "REASON", "ACT DATE"), and
				// diPrintPop receives these headers.
				discHeaders = new Vector(1,1);
				discHeaders.addElement("REF DATE");
				discHeaders.addElement("NO.");
				discHeaders.addElement("SCH#");
				discHeaders.addElement("CD");
				discHeaders.addElement("REASON");
				discHeaders.addElement("ACT DATE");
				discHeaders.addElement("CD");
				discHeaders.addElement("ACTION TAKEN");
				discHeaders.addElement("CONFERENCE");
				discHeaders.addElement("POINTS");
				discHeaders.addElement("REC NUM");
				theTableModel ttm = new theTableModel(outerVec, discHeaders, outerVec.size(), discHeaders.size());
				TableSorter ts = new TableSorter(ttm);
				// The table is only created when the query returned rows. Otherwise discTable
				// keeps its previous value, which the first constructor sets to null.
				discTable = new JTable(ts);
			}
		}
		catch(Exception sqle)
		{
			System.out.println("[discPopUp.LoadDiscTable()] "+ sqle.getMessage() );
			sqle.printStackTrace();
		}
	}

	/**
	 * Pads the student and row fields with the am helpers and passes the headers, student details,
	 * table, year, school and district to diPrintPop. Nothing happens when discTable is null.
	 */
	private void PrintDiscTable()
	{
		printDiscText = "";
		Vector tableV = new Vector(1,1);

		
		printName = "";
		printName = currentName.trim();
		printName = am.trimStringToThirty(printName);
		printGrade = "";
		printGrade = currentGrade;
			
		// Grade padding as in discPrint_keyTyped: "" becomes two spaces, "9" becomes " 9".
		if ( printGrade.equals("") ) { printGrade = "  "; } else
			if ( printGrade.trim().length() == 1 ) { printGrade = " " + printGrade.trim(); }
		
		printSID = "";
		printSID = currentSID;
		printSID = am.trimStringToSevenForNumbers(printSID);

		if ( discTable != null ) {
			for (int i=0; i<discTable.getRowCount(); i++){
				printRefDate = discTable.getValueAt(i,0).toString().trim();
				printRefDate = am.trimStringToTen(printRefDate);
				printRefNo = discTable.getValueAt(i,1).toString().trim();
				printRefNo = am.trimStringToFourForNumbers(printRefNo);
				printSchNo = discTable.getValueAt(i,2).toString().trim();
				printSchNo = am.trimStringToFourForNumbers(printSchNo);
				printRefCode = discTable.getValueAt(i,3).toString().trim();
				printRefCode = am.trimStringToFourForNumbers(printRefCode);
				printRefReason = discTable.getValueAt(i,4).toString().trim();
				printRefReason = am.trimStringToThirty(printRefReason);
				printActDate = discTable.getValueAt(i,5).toString().trim();
				printActDate = am.trimStringToTen(printActDate);
				printActCode = discTable.getValueAt(i,6).toString().trim();
				printActCode = am.trimStringToFourForNumbers(printActCode);
				printActReason = discTable.getValueAt(i,7).toString().trim();
				printActReason = am.trimStringToThirty(printActReason);
				printConfDate = discTable.getValueAt(i,8).toString().trim();
				printConfDate = am.trimStringToTen(printConfDate);
				printPoints = discTable.getValueAt(i,9).toString().trim();
				printPoints = am.trimStringToFourForNumbers(printPoints);
				printRecNum = discTable.getValueAt(i,10).toString().trim();
				printRecNum = am.trimStringToSevenForNumbers(printRecNum);
				
				// tableV gathers the first eight padded fields of each row, but it is only written
				// to the console; diPrintPop receives the table itself.
				Vector temp = new Vector(1,1);
				temp.add(printRefDate);	
				temp.add(printRefNo);
				temp.add(printSchNo);
				temp.add(printRefCode);
				temp.add(printRefReason);
				temp.add(printActDate);
				temp.add(printActCode);
				temp.add(printActReason);
				tableV.addElement(temp);
					
			}
			System.out.println("tableV "+tableV);
			printName = printName.trim();
			
			new diPrintPop(discHeaders, printName, printSID, printGrade, discTable, currentYear, scFROM, distFROM);
		}
	}

	/**
	 * Runs a query into CentralQuery. On failure the SQLException chain is printed and
	 * CentralQuery keeps its earlier value.
	 */
	private void Query(String Query)
	{
		try
		{
			CentralQuery = dlink.executeQuery(Query   ,false);
		}
		catch (SQLException e)
		{
			SQLException ex = e;
			while (ex!=null)
			{
				String message3 = "SQL Exception Actual Query Time(line 2277): "+ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}
		} // eof catch SQLExp
	}
	
	/**
	 * Looks up a code in the combo list named by key. It takes the first item starting with the
	 * code and returns the text after the first space found from index 1 on: code "05" and item
	 * "05 Sample text" give "Sample text". With no match the result is "". Because matching is by
	 * prefix, code "1" would also match an item "10 ..." if it came first.
	 */
	private String translateCode(String code, String key){
		String codeDesc = "";
		manualReader createCombo = new manualReader();
			PAMSComboBox matchCombo = createCombo.getBox(key);
			
			int size = matchCombo.getItemCount();

			for(int l = 0; l < size; l++){
			   if(matchCombo.getItemAt(l).toString().startsWith(code))
			   {
			      codeDesc = matchCombo.getItemAt(l).toString();
			      // Setting l to size ends the loop at the first match.
			      l=size;
			   }
			}
			// the description follows the first space after the code
			int spaceSpot = codeDesc.indexOf(' ', 1);
			if(spaceSpot > 0 && codeDesc.length() > spaceSpot)
			{
				codeDesc = codeDesc.substring(spaceSpot+1, codeDesc.length());
			}

		  return codeDesc;
		
	}
	
	/**
	 * Table model over the shared row Vectors. The row and column counts are fixed when it is
	 * built, and every cell is editable; an edit is written straight into the inner Vector and
	 * announced with fireTableCellUpdated.
	 */
	class theTableModel extends AbstractTableModel {
		Vector columnTitles;
		Vector dataEntries;
		int colCount;
		int rowCount;

	   public theTableModel(Vector rowData, Vector colHeaders, int numRows, int numTableCols) {
	      dataEntries=rowData;
	      columnTitles = colHeaders;
	      colCount = numTableCols;
	      rowCount = numRows;
	   }
	   public boolean isCellEditable(int row, int col) {
	      return true;
	   }
	   public int getColumnCount() {
	      return colCount;
	   }
	   public String getColumnName(int column) {
	      // Headers come from the same discHeaders Vector the builder filled, so their order must
	      // match the row Vectors.
	      return columnTitles.elementAt(column).toString();
	   }
	   public int getRowCount() {
	      return rowCount;
	   }
	   public void setValueAt(Object value, int row, int col) {
	      Vector arow = (Vector) dataEntries.elementAt(row);
	      arow.setElementAt(value, col);
	      fireTableCellUpdated(row, col);
	   }
	   public Object getValueAt(int row, int col) {
	      return ((Vector) dataEntries.elementAt(row)).elementAt(col);
	   }
	}
}
