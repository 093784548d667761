/*
 * Shows a modal dialog for editing a course section's weekly schedule, one row per day from Monday
 * to Saturday, each with a checkbox, a start and an end time, and a start and an end date. A
 * constructor stores the record keys, loads default dates from the calendar table and makes sure
 * the resource table has the twelve per-day date columns. getList then lays out the screen, fills
 * it either from the stored row (selectedRow above 0) or from the caller's New* arrays, and blocks
 * until the dialog is hidden. Save checks every checked day, then writes the results into the New*
 * arrays (selectedRow 0) or updates the stored row, and leaves the chosen day letters in value.
 * Checkbox and date clicks set last-used flags that tell the Copy button which row to copy into
 * rows that lack dates, and callers read value, xclickedBool and cancelclickedBool once getList
 * returns.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;
import pams.misc.showDialog;

/**
 * Built by one of the two constructors and shown with getList. The constructors only prepare data
 * and the database, so nothing is visible and no day row is filled until getList runs.
 */
public class scShowDow extends JDialog {

	/**
	 * Database link used for every query and update in this dialog. Each constructor creates it,
	 * and assignToolTip creates it again on demand if it is still null. If creation fails, the
	 * exception is printed and the field stays null.
	 */
	PCLDataLink dlink = null;
    /**
     * Public so a caller can reach the button. Its listener, added in fillDowSchedule, sets
     * cancelclickedBool and hides the dialog without saving anything.
     */
    public PAMSButton dowcancelB = new PAMSButton("Cancel", 
	                     "Return without changing anything");

	boolean debugBool = false;
	/**
	 * Set when the window is closed from its title bar and when the first constructor fails. The
	 * caller uses it to tell that the dialog ended without a save.
	 */
	public boolean xclickedBool = false;
	/**
	 * Set only by the Cancel button. value, the New* arrays and the database are then left exactly
	 * as they were when getList started.
	 */
	public boolean cancelclickedBool = false;

    /**
     * Parent for the 'no calendar' messages shown in createscreen. When it is null, those messages
     * use this dialog's content pane instead.
     */
    Container dispContainer = null;

	/**
	 * Last-used row flags. A successful checkbox selection, a click in a date field or the Copy
	 * fallback sets the flag for one day and clears the other five, so at most one is ever true.
	 * All start false, and the Copy button reads them to pick the row it copies from.
	 */
	boolean mlastBool = false;
	boolean tlastBool = false;
	boolean wlastBool = false;
	boolean thlastBool = false;
	boolean flastBool = false;
	boolean slastBool = false;

	/**
	 * createscreen stores both calendar dates here in display form, or leaves them empty when no
	 * calendar row or date exists. They are the fallback for empty date fields in setblankrow,
	 * setDay, the date-field clicks and defaultDowDateForDayChecked.
	 */
	String clstartS = "";      // calendar start date
	String clendS = "";        // calendar end date
	/**
	 * Table that holds the schedule row. Its name is spliced directly into every SQL string. The
	 * first constructor keeps this padded default, and the second replaces it with the caller's
	 * value, trimmed, with null turned into an empty string.
	 */
	String resoDbaseNameS = " resource ";

    private Master master;
    /**
     * Chooses where data comes from and goes to. Above 0, fillDowSchedule loads the stored row.
     * Exactly 0 makes Save return values through the New* arrays. Any other value, including the
     * default -1, loads from the arrays but saves with UPDATE statements.
     */
    private int selectedRow=-1;
	
    /**
     * showDate sets this to false just before testing it.
     */
    boolean dateCheck = false;
    /**
     * Holds the most recent error dialog created in createscreen. closeAll clears it.
     */
    showDialog myDialog=null;

	/**
	 * Per-day six-slot arrays: 0 start hour, 1 start minutes, 2 end hour, 3 end minutes, 4 start
	 * date, 5 end date. The first constructor replaces these with the caller's arrays, and the
	 * second keeps these fresh arrays of nulls.
	 */
	public String[] NewMon = new String[6];
	public String[] NewTue = new String[6];
	public String[] NewWed = new String[6];
	public String[] NewThu = new String[6];
	public String[] NewFri = new String[6];
	public String[] NewSat = new String[6];

	/**
	 * The colors must stay declared above the checkboxes. Field initializers run from top to
	 * bottom, so a color declared further down would still be null when the PAMSCheckBox
	 * constructors read it.
	 */
	Color lightBlueColor = new Color(204,255,255);
	Color yellowColor = new Color(250,251,206);
	Color lightGreenColor = new Color(204,255,204);
	/**
	 * Public background shared by the checkboxes and by both panels, which getList colors with it.
	 */
	public Color panelbg = new Color(102,153,153);

	/**
	 * Scratch values for Save's UPDATE statements. For each checked day, each one holds either the
	 * SQL literal null or a quoted, escaped date taken from that day's field.
	 */
	String tmpstartDateS = "";
	String tmpendDateS = "";

    /**
     * Day checkboxes. fillDowSchedule selects them from the letters in value and from stored Y
     * flags. Save treats only the selected days as scheduled and checks only their times and
     * dates.
     */
    PAMSCheckBox monCheck =  new PAMSCheckBox("Yes", "remon", 
		 false, yellowColor, panelbg, lightBlueColor);
    PAMSCheckBox tueCheck = new PAMSCheckBox("Yes", "retue",
		 false, yellowColor, panelbg, lightBlueColor);
    PAMSCheckBox wedCheck = new PAMSCheckBox("Yes", "rewed",
		 false, yellowColor, panelbg, lightBlueColor);
    PAMSCheckBox thuCheck = new PAMSCheckBox("Yes", "rethu",
		 false, yellowColor, panelbg, lightBlueColor);
    PAMSCheckBox friCheck = new PAMSCheckBox("Yes", "refri",
		 false, yellowColor, panelbg, lightBlueColor);
    PAMSCheckBox satCheck = new PAMSCheckBox("Yes", "resat",
		 false, yellowColor, panelbg, lightBlueColor);

    /**
     * Time pickers, one start and one end per day. The other methods read and write their
     * currentTextField text, always written as three spaces followed by an H:MM time, and the
     * reset code sets HourCount and MinuteCount directly.
     */
    TimeCounter monStart = new TimeCounter(0, 60, true);
    TimeCounter monEnd = new TimeCounter(0, 60, true);
    TimeCounter tueStart = new TimeCounter(0, 60, true);
    TimeCounter tueEnd = new TimeCounter(0, 60, true);
    TimeCounter wedStart = new TimeCounter(0, 60, true);
    TimeCounter wedEnd = new TimeCounter(0, 60, true);
    TimeCounter thuStart = new TimeCounter(0, 60, true);
    TimeCounter thuEnd = new TimeCounter(0, 60, true);
    TimeCounter friStart = new TimeCounter(0, 60, true);
    TimeCounter friEnd = new TimeCounter(0, 60, true);
    TimeCounter satStart = new TimeCounter(0, 60, true);
    TimeCounter satEnd = new TimeCounter(0, 60, true);

	/**
	 * Start-date fields, one per day, holding dates in display form. Clicking one fills it from
	 * the calendar start date when it is empty and then opens the date picker through showDate.
	 */
	JTextField dowStartMonT = new JTextField();
	JTextField dowStartTueT = new JTextField();
	JTextField dowStartWedT = new JTextField();
	JTextField dowStartThuT = new JTextField();
	JTextField dowStartFriT = new JTextField();
	JTextField dowStartSatT = new JTextField();

	/**
	 * End-date fields, matching the start-date fields row by row. They fall back to the calendar
	 * end date when empty.
	 */
	JTextField dowEndMonT = new JTextField();
	JTextField dowEndTueT = new JTextField();
	JTextField dowEndWedT = new JTextField();
	JTextField dowEndThuT = new JTextField();
	JTextField dowEndFriT = new JTextField();
	JTextField dowEndSatT = new JTextField();

    /**
     * Day-letter string such as 'MWF', with R for Thursday and S for Saturday. It decides which
     * checkboxes start selected, and Save replaces it with the letters of the days checked when
     * the save succeeds.
     */
    public String value = "";
    /**
     * Copy of value as it was passed in. Nothing shown here changes it until closeAll sets it to
     * null.
     */
    public String oValue = "";
    /**
     * Section key used in the WHERE clause of every read and update of the schedule row. Save
     * copies it to recordS before building its statements.
     */
    public String section = "";
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
	private String schoolYearS = "";

    /**
     * dpostx, dposty, dwidth and dheight are the dialog bounds applied in getList. The last column
     * placed in fillDowSchedule ends at x 544 (460 plus 84), inside the 570 width.
     */
    public int width = 150, dwidth = 570, dheight = 290;
    public int dpostx = 220, dposty = 210;

    private JPanel centerPanel = new JPanel();
    private JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

    public boolean isNumber = false, isTime = false, leftShow = false;
    /**
     * When true, Execute shows a 'not saved' message for any statement that updates zero rows.
     */
    public boolean isDouble = false, showError=true;

    /**
     * Result of the last Query call. getValue reads it column by column. It stays null if the
     * query failed, and getValue turns that into empty strings.
     */
    private ResultSet CentralQuery = null;

/**parameters into this constructor are:  master pointer, current row
         number, a title for the window, the current DOW string, 
		 a reaching section variable (which should be null), the
		 school program number, the school district, the school
		 year, 6-element new Monday string, 6-element new Tuesday string,
		 6-element new Wednesday string, 6-element new Thursday
		 string, 6-element new Friday string, 6-element new Saturday
		 string, and a pointer to the container object from
		 where this screen will be used
*/
    public scShowDow(Master m, int currentRow,  String title,
                String currentValue, String resection, String school,
                String district, String year, String[] inNewMon,
				String[] inNewTue, String[] inNewWed, String[] inNewThu,
				String[] inNewFri, String[] inNewSat, Container inpane) {
        // Any failure while storing the arguments or building the screen is printed, shown in a
        // dialog, and marks the dialog as closed through xclickedBool, so a caller that checks
        // that flag can skip it.
        try {
            // Modal, so the setVisible(true) at the end of getList blocks the caller until Save,
            // Cancel or the window close hides the dialog.
            setModal(true);
            setTitle(title);
            this.master = m;
            try {
                // A failed link is only printed. createscreen and all later queries then run with
                // dlink still null.
                dlink = new PCLDataLink(Master.getConnection());
            } catch (Exception setdl) {
                setdl.printStackTrace();
            }
            dispContainer = inpane;
            selectedRow = currentRow;
            value = currentValue;
            oValue = value;
            section = resection;
            schoolNumberS = school;
            schoolDistrictS = district;
            schoolYearS = year;
            // The caller's arrays are kept by reference, not copied. That is how Save hands the
            // new times and dates back to the caller when selectedRow is 0.
            NewMon = inNewMon;
            NewTue = inNewTue;
            NewWed = inNewWed;
            NewThu = inNewThu;
				NewFri = inNewFri;
				NewSat = inNewSat;

				// A null argument is replaced by an empty six-slot array, so the fill and save
				// code can index slots 0 to 5 without checking the array itself for null.
				if (NewMon == null) {NewMon = new String[6];}
				if (NewTue == null) {NewTue = new String[6];}
				if (NewWed == null) {NewWed = new String[6];}
				if (NewThu == null) {NewThu = new String[6];}
				if (NewFri == null) {NewFri = new String[6];}
				if (NewSat == null) {NewSat = new String[6];}
				
            // Runs last because it needs dlink and the school, district and year keys set above.
            createscreen();
        } catch (Exception createshowdowconsterr) {
            System.out.println("in constructor of 'scShowDow.java', exception "+
				  "createshowdowconsterr is:  "+createshowdowconsterr.toString());
            createshowdowconsterr.printStackTrace();
            String messageS = "Problem creating the DOW input screen.\n\n"+
                 "ERROR:\n\n"+createshowdowconsterr.toString();
            JOptionPane.showMessageDialog(null, messageS, "Error",
                           JOptionPane.ERROR_MESSAGE);
			// Lets the caller treat a failed construction the same way as a window close.
			xclickedBool = true;
        }
    }

	/**constructor used when the name of the resource 'dbase'
	   should be included.  passed in arguments are:
	   m (pointer to master), currentRow (the current
	   row or record being viewed), title (the title
	   to use for the dialog box), currentValue (the
	   current DOW value for the course), resection (normally
	   this would be a null since no record would
	   have been created yet until the user chooses a
	   value), school (the school number), district
	   (the district number), year (the program year),
	   inpane (a Container reference to the screen
	   from where this dialog box will be used),
	   inresoDbaseNameS (the name of the resource 'dbase'
	   where we should check for altered fields), and
	   ownerF (the reference to the JFrame which 'owns' this
	   dialog)
	*/
   public scShowDow(Master m, int currentRow, String title, 
			String currentValue, String resection, String school,
         String district, String year, Container inpane,
			String inresoDbaseNameS, JFrame ownerF) {
		
		// ownerF becomes the owner of the dialog. This constructor takes no day arrays, so the
		// New* fields keep their empty six-slot arrays, and a blank record starts at the default
		// times of 8:00 to 9:00.
		super(ownerF);

       setModal(true);
       setTitle(title);
       this.master = m;
       try {
           dlink = new PCLDataLink(Master.getConnection());
       } catch (Exception setdl) {
           setdl.printStackTrace();
       }
       dispContainer = inpane;
       selectedRow = currentRow;
       value = currentValue;
       oValue = value;
       section = resection;
       schoolNumberS = school;
       schoolDistrictS = district;
       schoolYearS = year;
		 // Must be set before createscreen, which probes this table for the per-day date columns
		 // and may add them.
		 resoDbaseNameS = inresoDbaseNameS;
		 if (resoDbaseNameS == null) {
			 resoDbaseNameS = "";
		 }
		 resoDbaseNameS = resoDbaseNameS.trim();
       // createscreen catches its own failures, so this constructor has no outer error handling
       // and never sets xclickedBool.
       createscreen();

	}

    /**
     * Prepares data before the screen is shown. It registers the close handler, loads the calendar
     * start and end dates into clstartS, clendS and all twelve date fields, and checks each of the
     * twelve per-day date columns in the resource table, adding any that are missing. Every
     * failure is reported in a message and the method carries on, so getList can still open the
     * dialog.
     */
    void createscreen() {
        try {

            // Closing from the title bar only hides the dialog and raises xclickedBool. Save does
            // not run and value keeps its incoming letters.
            addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
						  xclickedBool = true;
                        setVisible(false);
                    }
                });

				// get start and end dates from appropriate
				// calendar file...
				clstartS = "";
				clendS = "";
				PreparedStatement clPS = null;
				ResultSet clRS = null;
				try {
					// District, school and year are bound as parameters. cltype is fixed in the
					// query text.
					String calS = "select clstart, clend from calendar where "+
						"clyear = ? and cldistrict = ? and clschool = ? and "+
						"cltype = '10' ";
					clPS = dlink.prepareStatement(calS, false);
					clPS.setString(1, schoolYearS);
					clPS.setString(2, schoolDistrictS);
					clPS.setString(3, schoolNumberS);
					if (debugBool) {
						System.out.println("query to read in calendar records to get");
						System.out.println("start and end dates is:  "+clPS.toString());
					}
					clRS = clPS.executeQuery();
				} catch (Exception getcaldates) {
                System.out.println("exception getcaldates is:  "+getcaldates);
					String msgS = "Problem getting calendar dates for DOW.\n\n"+
					       "ERROR:\n\n"+getcaldates.getMessage();
					new showDialog(getContentPane(), msgS, true);
				}
				boolean errshownBool = false;
				try {
					// Only the first matching calendar row is used. first() returns false for an
					// empty result, which leads to the 'no calendar' message. A query that failed
					// leaves clRS null and leads to the same message.
					if ((clRS != null) && (clRS.first())) {
						try {
							clstartS = clRS.getString("clstart");
							clendS = clRS.getString("clend");
						} catch (Exception getcalfields) {
							System.out.println("exception getcalfields is:  "+getcalfields);
						}
					} else {
						String msgS = "No calendar was found to get dates "+
							   "for DOW for:\n\nYear:  "+schoolYearS+"\n"+
							   "District:  "+schoolDistrictS+"\n"+
							   "School:  "+schoolNumberS+"\n";
						if (dispContainer != null) {
							new showDialog(dispContainer, msgS, true);
						} else {
							new showDialog(getContentPane(), msgS, true);
						}
						// Stops the second 'no calendar dates' message below from repeating this
						// one.
						errshownBool = true;
					}
				} catch (Exception checkcalrs) {
					System.out.println("exception checkcalrs in 'scShowDow.java' is:  "+
								      checkcalrs);
					String msgS = "Problem checking for existing\n"+
						  "calendar records for:\n\n"+
								  "Year:  "+schoolYearS+"\n"+
								  "District:  "+schoolDistrictS+"\n"+
								  "School:  "+schoolNumberS+"\n\n"+
								  "ERROR:\n\n"+checkcalrs.getMessage()+"\n";
					new showDialog(getContentPane(), msgS, true);
				}
				// Normalizing here lets the test below treat a missing row, a null column and a
				// blank column the same way.
				if (clstartS == null) {clstartS = ""; }
				clstartS = clstartS.trim();
				if (clendS == null) {clendS = ""; }
				clendS = clendS.trim();
				if (debugBool) {
					System.out.println("calendar file start date 'clstartS' is:  "+
							 clstartS);
					System.out.println("calendar file end date 'clendS' is:  "+
							 clendS);
				}
				// Both dates are needed. If either is missing, clstartS and clendS stay empty and
				// the date fields are left blank, so every later fallback to the calendar dates
				// writes nothing visible.
				if (clstartS.equals("") || clendS.equals("")) {
					if (!errshownBool) {
						String msgS = "No calendar dates were found for"+
							 " DOW for:\n\nYear:  "+schoolYearS+"\n"+
							 "District:  "+schoolDistrictS+"\n"+
							 "School:  "+schoolNumberS+"\n";
						if (dispContainer != null) {
							new showDialog(dispContainer, msgS, true);
						} else {
							new showDialog(getContentPane(), msgS, true);
						}
					}
				} else {
					// The stored dates go through FormatDate and then MiscFunctions.makeDate, the
					// same two steps used for every date shown in this dialog, so defaults and
					// loaded values look alike.
					FormatDate fd = new FormatDate(clstartS);
					clstartS = fd.returnFormattedDate;
					clstartS = MiscFunctions.makeDate(clstartS, "/", 11, 8, 9);
					fd = new FormatDate(clendS);
					clendS = fd.returnFormattedDate;
					clendS = MiscFunctions.makeDate(clendS, "/", 11, 8, 9);
					try {
						// Every day starts with the whole calendar span. fillDowSchedule may later
						// overwrite these from the stored row or from the caller's arrays.
						dowStartMonT.setText(clstartS);
						dowStartTueT.setText(clstartS);
						dowStartWedT.setText(clstartS);
						dowStartThuT.setText(clstartS);
						dowStartFriT.setText(clstartS);
						dowStartSatT.setText(clstartS);
						dowEndMonT.setText(clendS);
						dowEndTueT.setText(clendS);
						dowEndWedT.setText(clendS);
						dowEndThuT.setText(clendS);
						dowEndFriT.setText(clendS);
						dowEndSatT.setText(clendS);
					} catch (Exception defdates) {
						defdates.printStackTrace();
					}
				}
				if (clRS != null) {
					errshownBool = false;
					try {
						clRS.close();
						clRS = null;
					} catch (Exception closecalrs) {}
				}

        // check to see if the NEW fields exist or not.
        String checkQueryS = "";
        String tmpChkS = "";
        String tmpFieldS = "";
        String insertS = "";
        ResultSet tmpRS = null;
        try {
            // Twelve passes, one per date column. Passes 1 to 6 are the Monday to Saturday start
            // dates, and passes 7 to 12 are the matching end dates.
            for (int nxtDayI=1; nxtDayI<=12; nxtDayI++) {
                switch (nxtDayI) {
                    case 1:
                        tmpFieldS = "redowmonstartdate";
                        break;
                    case 2:
                        tmpFieldS = "redowtuestartdate";
                        break;
                    case 3:
                        tmpFieldS = "redowwedstartdate";
                        break;
                    case 4:
                        tmpFieldS = "redowthustartdate";
                        break;
                    case 5:
                        tmpFieldS = "redowfristartdate";
                        break;
                    case 6:
                        tmpFieldS = "redowsatstartdate";
                        break;
                    case 7:
                        tmpFieldS = "redowmonenddate";
                        break;
                    case 8:
                        tmpFieldS = "redowtueenddate";
                        break;
                    case 9:
                        tmpFieldS = "redowwedenddate";
                        break;
                    case 10:
                        tmpFieldS = "redowthuenddate";
                        break;
                    case 11:
                        tmpFieldS = "redowfrienddate";
                        break;
                    case 12:
                        tmpFieldS = "redowsatenddate";
                        break;
                }
                // Selecting the column with LIMIT 1 tests whether the column exists. It succeeds
                // when the column exists, even on an empty table, and throws when it does not.
                checkQueryS = "select "+tmpFieldS+" from "+resoDbaseNameS+" limit 1";
					 if (debugBool) {
						 System.out.println("in 'scShowDow.java', query to check "+
							 "for DOW start/end date fields in "+resoDbaseNameS+
							 " file is:  "+checkQueryS);
					 }
                try {
                    tmpRS = dlink.executeQuery(checkQueryS, false);
                    tmpRS.close();
                    tmpRS = null;
                } catch (SQLException check1Ex) {
                    // Only an error whose message names the column counts as 'column missing'. Any
                    // other SQL error, such as a missing table, is passed over and no column is
                    // added.
                    if (check1Ex.getMessage().indexOf(tmpFieldS) > -1) {
                        System.out.println("SQLException check1Ex is:  "+check1Ex);
                        try {
                            // A missing column is added with type DATE. If that fails, the user is
                            // told and the loop goes on to the next column.
                            insertS = "alter table "+resoDbaseNameS+
                                  " add "+tmpFieldS+" DATE";
                            dlink.execute(insertS, false);
                            System.out.println("successfully created "+
								  resoDbaseNameS+" field named:  "+tmpFieldS);
                        } catch (SQLException sqle1) {
                            System.out.println(tmpFieldS+" - in 'scShowDow', "+
                               "exception sqle1 is:  "+sqle1);
                            myDialog=new showDialog(getContentPane(),
                                "Unable to create field "+tmpFieldS+"\n"+
                                "in dbase '"+resoDbaseNameS+"'", true);
                        }
                    }
                }
            } // end for
				try {
					tmpRS.close();
				} catch (Exception closeRS) {}
				tmpRS = null;
        } catch (Exception checkFieldsEx) {
            System.out.println("in 'scShowDow', exception checkFieldsEx is:  "
                 +checkFieldsEx);
            System.out.println(checkFieldsEx.getMessage());
				System.out.println("was trying to check for existing 'new' dow "+
					 "start/end date fields");
            myDialog=new showDialog(getContentPane(),
                "Unable to verify NEW fields\nin dbase '"+resoDbaseNameS+
                "'\n\nWas testing for DOW date fields", true);
        }

		  } catch (Exception createscreenerr) {
            System.out.println("in 'scShowDow', exception createscreenerr is:  "+
				     createscreenerr);
            System.out.println(createscreenerr.getMessage());
            myDialog=new showDialog(getContentPane(),"Problem constructing "+
				     "the DOW screen.\n\nERROR:\n\n"+createscreenerr.toString(), true);
        }
    }

    /**
     * Reads one column from the current row of CentralQuery as trimmed text. A null column value,
     * a null CentralQuery or an unknown column all come back as an empty string, so callers never
     * get null. For example, a stored start minute of null gives ''.
     */
    private String getValue(String Field) {
        String Value="";
        try {
           try {
                Value=CentralQuery.getString(Field).trim();
            } catch(NullPointerException npe) {
                Value="";
            }
        } catch (SQLException sqle) {
            Value = "";
        }
        return Value;
    }

    /**
     * Builds the content pane and shows the dialog. Call it once after construction, because
     * fillDowSchedule adds components and listeners each time it runs. The dialog is modal, so
     * this call returns only after the dialog is hidden, and the caller then reads value and the
     * flags.
     */
    public void getList() {
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        // Replaces the dialog's root pane, so the content pane filled below starts out empty.
        setRootPane(createRootPane());
        setRootPaneCheckingEnabled(true);
        Container c = getContentPane();

        c.setLayout(new BorderLayout());
        // Null layout, so every component in centerPanel is placed with setBounds in
        // fillDowSchedule. A new component needs explicit bounds or it will not show.
        centerPanel.setLayout(null);
        // Defaults must be applied before filling. fillDowSchedule overwrites only the rows it has
        // values for, and every other row keeps 8:00 to 9:00 and no checkmark.
        setDefaults();

		  fillDowSchedule();

        centerPanel.setBackground(panelbg);
        southPanel.setBackground(panelbg);

        c.add(centerPanel, BorderLayout.CENTER);
        c.add(southPanel, BorderLayout.SOUTH);
        setBounds(dpostx, dposty, dwidth, dheight);
        // Blocks here until Save, Cancel or the window close hides the dialog.
        setVisible(true);
    }

	 /**sets a row for initial input when no record has
	  been stored yet
	 */
	 void setblankrow(String dayS, TimeCounter Start, TimeCounter End, 
        JTextField dowStartTF, JTextField dowEndTF, String starthrS,
		  String startminsS, String endhrS,	String endminsS,
		  String startdateS, String enddateS, PAMSCheckBox indowchkBox) {

    	  // Fills one day's row from caller-supplied values when there is no stored record. Hours,
    	  // minutes and dates are normalized and written to the time pickers. Dates go into the
    	  // fields only when the day's checkbox is selected, so an unchecked row keeps the
    	  // calendar dates that createscreen put there.
    	  try {
         String time = "";
         if (dayS == null) {dayS = ""; }
         dayS = dayS.trim();

        	// don't set time fields to 0:00, just use 8:00-9:00
         if (!indowchkBox.isSelected()) {
            // An unchecked day ignores the times passed in and shows 8:00 to 9:00, so an old time
            // never appears in a row that is not in use.
            starthrS = "8";
            startminsS = "00";
            endhrS = "9";
            endminsS = "00";
         }
         if (starthrS == null) {starthrS = ""; }
         starthrS = starthrS.trim();
         if (startminsS == null) {startminsS = ""; }
         startminsS = startminsS.trim();
         // One-digit minutes are padded, so '5' becomes '05' and the time reads '8:05' instead of
         // '8:5'.
         if (startminsS.length() == 1) {startminsS = "0"+startminsS; }
         if (endhrS == null) {endhrS = ""; }
         endhrS = endhrS.trim();
         if (endminsS == null) {endminsS = ""; }
         endminsS = endminsS.trim();
         if (endminsS.length() == 1) {endminsS = "0"+endminsS; }
         if (startdateS == null) {startdateS = ""; }
         startdateS = startdateS.trim();
         if (enddateS == null) {enddateS = ""; }
         enddateS = enddateS.trim();

         time = starthrS+":"+startminsS;
         time = time.trim();
         // A time shorter than four characters, such as ':00' from an empty hour, is shown as
         // '00:00' instead.
         if (time.length() < 4) {time = "00:00"; }
         // The three leading spaces match the form used everywhere else. Save relies on the text
         // being longer than four characters to split the hour from the minutes.
         Start.currentTextField.setText("   "+time);
         time = endhrS+":"+endminsS;
         time = time.trim();
         if (time.length() < 4) {time = "00:00"; }
         End.currentTextField.setText("   "+time);
			
			// A non-empty date is converted to display form in the same two steps as the calendar
			// dates.
			if (!startdateS.equals("")) {
				FormatDate fd = new FormatDate(startdateS);
				startdateS = fd.returnFormattedDate;
            startdateS = MiscFunctions.makeDate(startdateS, "/", 11, 8, 9);
			}
			if (!startdateS.equals("")) {
				if (indowchkBox.isSelected()) {
					dowStartTF.setText(startdateS);
				}
			} else if (!clstartS.equals("")) {
				if (indowchkBox.isSelected()) {
					dowStartTF.setText(clstartS);
				}
			}

			if (!enddateS.equals("")) {
				FormatDate fd = new FormatDate(enddateS);
				enddateS = fd.returnFormattedDate;
            enddateS = MiscFunctions.makeDate(enddateS, "/", 11, 8, 9);
			}
			if (!enddateS.equals("")) {
				if (indowchkBox.isSelected()) {
					dowEndTF.setText(enddateS);
				}
			} else if (!clendS.equals("")) {
				if (indowchkBox.isSelected()) {
					dowEndTF.setText(clendS);
				}
			}

			} catch (Exception deftopinputrow) {
				System.out.println("in 'scShowDow.java', exception "+
					  "deftopinputrow is:  "+deftopinputrow.toString());
				deftopinputrow.printStackTrace();
			}
	 }

    /**
     * Loads one day's times and dates from the current row of CentralQuery. day is the column
     * stem: start columns use it with one trailing 's' removed, and end columns use it as given.
     * So 'tues' reads retuestarthour and retuestartmin but retuesendhour and retuesendmin, which
     * matches the SELECT in fillDowSchedule. Dates fall back to the calendar span when the stored
     * column is empty.
     */
    private void setDay(String day, TimeCounter Start, TimeCounter End, 
        JTextField dowStartTF, JTextField dowEndTF, String dowStartFieldS,
		  String dowEndFieldS) {
        String day1 = day;
		  String tempS = "";
        if (day.endsWith("s")) {
            day1 = day.substring(0, day.length()-1);
        }
        String Hour = getValue("re"+day1+"starthour");
		  tempS = getValue("re"+day1+"startmin");
		  // Minutes shorter than two characters are left-padded once, so '5' becomes '05' and ''
		  // becomes '0'.
		  if (tempS.length() < 2) {
		  	  tempS = "0"+tempS;
		  }
        String time = Hour+":"+tempS;
        time = time.trim();
        // An empty hour with an empty minute gives ':0', which is shorter than four characters and
        // is shown as '00:00'. Stored zeros give '0:00', which the caller treats as not scheduled.
        if (time.length() < 4) {time = "00:00"; }
        Start.currentTextField.setText("   "+time);
        // End columns use day unchanged, not day1.
        Hour = getValue("re"+day+"endhour");
		  tempS = getValue("re"+day+"endmin");
		  if (tempS.length() < 2) {
		  	  tempS = "0"+tempS;
		  }
        time = Hour+":"+tempS;
        time = time.trim();
        if (time.length() < 4) {time = "00:00"; }
        End.currentTextField.setText("   "+time);
		  String sdateS = "";
		  // getValue never returns null, so the null check that follows is only a guard.
		  sdateS = getValue(dowStartFieldS);
		  if (sdateS == null) {sdateS = ""; }
		  sdateS = sdateS.trim();
		  if (!sdateS.equals("")) {
				FormatDate fd = new FormatDate(sdateS);
				sdateS = fd.returnFormattedDate;
            sdateS = MiscFunctions.makeDate(sdateS, "/", 11, 8, 9);
		  }
		  // A stored date wins. Otherwise the calendar start date is used, and if that is also
		  // empty the field keeps the text it already has.
		  if (!sdateS.equals("")) {
		  	   dowStartTF.setText(sdateS);
		  } else if (!clstartS.equals("")) {
			   dowStartTF.setText(clstartS);
		  }
		  String edateS = "";
		  edateS = getValue(dowEndFieldS);
		  if (edateS == null) {edateS = ""; }
		  edateS = edateS.trim();
		  if (!edateS.equals("")) {
				FormatDate fd = new FormatDate(edateS);
				edateS = fd.returnFormattedDate;
            edateS = MiscFunctions.makeDate(edateS, "/", 11, 8, 9);
		  }
		  if (!edateS.equals("")) {
		  	   dowEndTF.setText(edateS);
		  } else if (!clendS.equals("")) {
			   dowEndTF.setText(clendS);
		  }
    }

    /**
     * Sets the six rows from either the stored row or the caller's arrays, then adds every
     * listener, label, field and button to the two panels. Checkbox state is decided first,
     * because both setDay and setblankrow depend on whether a day is selected.
     */
    private void fillDowSchedule() {
        String Title = "Day Of Week Schedules";
        String CurrentDow = value;
        // The title shows the current day letters and getVersion, so value must not be null when
        // this runs.
        Title = Title + " "+CurrentDow+"  scShowDow.java  "+getVersion();
        setTitle(Title);

        // Day letters map to checkboxes: M Monday, T Tuesday, W Wednesday, R Thursday, F Friday, S
        // Saturday. Each letter is searched for anywhere in the string, so order does not matter,
        // and 'MWR' selects Monday, Wednesday and Thursday.
        if (CurrentDow.indexOf('M', 0) > -1) {
            monCheck.setSelected(true);
         } else {
            monCheck.setSelected(false);
        }
        if (CurrentDow.indexOf('T', 0) > -1) {
            tueCheck.setSelected(true);
         } else {
            tueCheck.setSelected(false);
        }
        if (CurrentDow.indexOf('W', 0) > -1) {
            wedCheck.setSelected(true);
         } else {
            wedCheck.setSelected(false);
        }
        if (CurrentDow.indexOf('R', 0) > -1) {
            thuCheck.setSelected(true);
         } else {
            thuCheck.setSelected(false);
				}
        if (CurrentDow.indexOf('F', 0) > -1) {
            friCheck.setSelected(true);
         } else {
            friCheck.setSelected(false);
        }
        if (CurrentDow.indexOf('S', 0) > -1) {
            satCheck.setSelected(true);
         } else {
            satCheck.setSelected(false);
				}
				
        // Only a positive row number means a stored record exists. 0 and the default -1 take the
        // array branch further down.
        if (selectedRow > 0) {
				
            // The key values are spliced into the SQL text as quoted literals. The column list
            // must contain every name setDay builds, including the 'tues' end columns and the
            // twelve date columns that createscreen makes sure exist.
            String SelectS = "SELECT remon, remonstarthour, remonstartmin, "+
                "remonendhour, remonendmin, retue, retuestarthour, "+
                "retuestartmin, retuesendhour, retuesendmin, rewed, "+
                "rewedstarthour, rewedstartmin, rewedendhour, rewedendmin, "+
                "rethu, rethustarthour, rethustartmin, rethuendhour, "+
                "rethuendmin, refri, refristarthour, refristartmin, "+
                "refriendhour, refriendmin, resat, resatstarthour, "+
                "resatstartmin, resatendhour, resatendmin, "+
					 "redowmonstartdate, redowtuestartdate, "+
					 "redowwedstartdate, redowthustartdate, "+
					 "redowfristartdate, redowsatstartdate, "+
					 "redowmonenddate, redowtueenddate, "+
					 "redowwedenddate, redowthuenddate, "+
					 "redowfrienddate, redowsatenddate "+
					 "FROM "+resoDbaseNameS+" WHERE resection = '"+
					 section+"' and reschool = '"+schoolNumberS+
					 "' and redistrict = '"+schoolDistrictS+
					 "' and reyear = '"+schoolYearS+"'";
            // Stores the result in CentralQuery. If the query fails, CentralQuery keeps its
            // earlier value, and with no earlier value every getValue below returns empty text.
            Query(SelectS);

				try {
					// Moves to the first row before any getValue call. An empty result or a null
					// CentralQuery is passed over here and shows up later as empty columns.
					CentralQuery.first();
				} catch (Exception exc) {}

				String tempS = "";
				String Hour = "";

            //MONDAY          
            tempS = getValue("remon");
                // A stored 'Y' flag adds to the selection already made from value. It never clears
                // a day that value selected.
                if (tempS.equalsIgnoreCase("Y")) {
                    monCheck.setSelected(true);
                }
            if (monCheck.isSelected()) {
                // 'mon' has no trailing 's', so the start and end columns share the same stem.
                setDay("mon", monStart, monEnd, dowStartMonT, dowEndMonT,
						  "redowmonstartdate", "redowmonenddate");
					 try {
						 String startS = monStart.currentTextField.getText().toString();
						 String endS = monEnd.currentTextField.getText().toString();
						 if (startS == null) {startS = ""; }
						 startS = startS.trim();
						 if (endS == null) {endS = ""; }
						 endS = endS.trim();
						 // A selected day whose stored times are both '0:00' is treated as not
						 // scheduled: its checkbox is cleared and its times go back to 8:00 to
						 // 9:00. Only an exact '0:00' matches, not the '00:00' shown for empty
						 // columns.
						 if (startS.equals("0:00") && endS.equals("0:00")) {
							 monCheck.setSelected(false);
        					 monStart.currentTextField.setText("   8:00");
        					 monEnd.currentTextField.setText("   9:00");
						 }
					 } catch (Exception removchkmk1) {
					 	System.out.println("exception removchkmk1 is:  "+removchkmk1.toString());
					 }
            }

            // TUESDAY           
                // Check to see if this day of the week is scheduled for a 
                // course:
            tempS = getValue("retue");
                if (tempS.equalsIgnoreCase("Y")) {
                    tueCheck.setSelected(true);
                }
                if (tueCheck.isSelected()) {
                // 'tues' is the stem that makes setDay read retuestarthour for the start time but
                // retuesendhour for the end time.
                setDay("tues", tueStart, tueEnd, dowStartTueT, dowEndTueT,
						  "redowtuestartdate", "redowtueenddate");
					 try {
						 String startS = tueStart.currentTextField.getText().toString();
						 String endS = tueEnd.currentTextField.getText().toString();
						 if (startS == null) {startS = ""; }
						 startS = startS.trim();
						 if (endS == null) {endS = ""; }
						 endS = endS.trim();
						 if (startS.equals("0:00") && endS.equals("0:00")) {
							 tueCheck.setSelected(false);
        					 tueStart.currentTextField.setText("   8:00");
        					 tueEnd.currentTextField.setText("   9:00");
						 }
					 } catch (Exception removchkmk1) {
					 	System.out.println("exception removchkmk1 is:  "+removchkmk1.toString());
					 }
            }

            // WEDNESDAY           
                // Check to see if this day of the week is scheduled for a 
                // course:
            tempS = getValue("rewed");
                if (tempS.equalsIgnoreCase("Y")) {
                    wedCheck.setSelected(true);
                }
                if (wedCheck.isSelected()) {
                setDay("wed", wedStart, wedEnd, dowStartWedT, dowEndWedT,
						  "redowwedstartdate", "redowwedenddate");
					 try {
						 String startS = wedStart.currentTextField.getText().toString();
						 String endS = wedEnd.currentTextField.getText().toString();
						 if (startS == null) {startS = ""; }
						 startS = startS.trim();
						 if (endS == null) {endS = ""; }
						 endS = endS.trim();
						 if (startS.equals("0:00") && endS.equals("0:00")) {
							 wedCheck.setSelected(false);
        					 wedStart.currentTextField.setText("   8:00");
        					 wedEnd.currentTextField.setText("   9:00");
						 }
					 } catch (Exception removchkmk1) {
					 	System.out.println("exception removchkmk1 is:  "+removchkmk1.toString());
					 }
            }

            // THURSDAY           
                // Check to see if this day of the week is scheduled for a 
                // course:
            tempS = getValue("rethu");
                if (tempS.equalsIgnoreCase("Y")) {
                    thuCheck.setSelected(true);
                }
                if (thuCheck.isSelected()) {
                setDay("thu", thuStart, thuEnd, dowStartThuT, dowEndThuT,
						  "redowthustartdate", "redowthuenddate");
					 try {
						 String startS = thuStart.currentTextField.getText().toString();
						 String endS = thuEnd.currentTextField.getText().toString();
						 if (startS == null) {startS = ""; }
						 startS = startS.trim();
						 if (endS == null) {endS = ""; }
						 endS = endS.trim();
						 if (startS.equals("0:00") && endS.equals("0:00")) {
							 thuCheck.setSelected(false);
        					 thuStart.currentTextField.setText("   8:00");
        					 thuEnd.currentTextField.setText("   9:00");
						 }
					 } catch (Exception removchkmk1) {
					 	System.out.println("exception removchkmk1 is:  "+removchkmk1.toString());
					 }
            }

            // FRIDAY           
                // Check to see if this day of the week is scheduled for a 
                // course:
            tempS = getValue("refri");
                if (tempS.equalsIgnoreCase("Y")) {
                    friCheck.setSelected(true);
                }
                if (friCheck.isSelected()) {
                setDay("fri", friStart, friEnd, dowStartFriT, dowEndFriT,
						  "redowfristartdate", "redowfrienddate");
					 try {
						 String startS = friStart.currentTextField.getText().toString();
						 String endS = friEnd.currentTextField.getText().toString();
						 if (startS == null) {startS = ""; }
						 startS = startS.trim();
						 if (endS == null) {endS = ""; }
						 endS = endS.trim();
						 if (startS.equals("0:00") && endS.equals("0:00")) {
							 friCheck.setSelected(false);
        					 friStart.currentTextField.setText("   8:00");
        					 friEnd.currentTextField.setText("   9:00");
						 }
					 } catch (Exception removchkmk1) {
					 	System.out.println("exception removchkmk1 is:  "+removchkmk1.toString());
					 }
            }

            // SATURDAY           
                // Check to see if this day of the week is scheduled for a 
                // course:
            tempS = getValue("resat");
                if (tempS.equalsIgnoreCase("Y")) {
                    satCheck.setSelected(true);
                }
                if (satCheck.isSelected()) {
                setDay("sat", satStart, satEnd, dowStartSatT, dowEndSatT,
						  "redowsatstartdate", "redowsatenddate");
					 try {
						 String startS = satStart.currentTextField.getText().toString();
						 String endS = satEnd.currentTextField.getText().toString();
						 if (startS == null) {startS = ""; }
						 startS = startS.trim();
						 if (endS == null) {endS = ""; }
						 endS = endS.trim();
						 if (startS.equals("0:00") && endS.equals("0:00")) {
							 satCheck.setSelected(false);
        					 satStart.currentTextField.setText("   8:00");
        					 satEnd.currentTextField.setText("   9:00");
						 }
					 } catch (Exception removchkmk1) {
					 	System.out.println("exception removchkmk1 is:  "+removchkmk1.toString());
					 }
            }
				
		  } else {

         // The arrays are never null after either constructor, so this test only matters after
         // closeAll. Empty slots take the defaults 8, 00, 9 and 00, so a fresh array shows 8:00 to
         // 9:00, and empty dates let setblankrow fall back to the calendar span.
         if (NewMon != null) {
     		  try {
            	String shrS = "";
            	String sminsS = "";
					String ehrS = "";
					String eminsS = "";
            	String sdateS = "";
            	String edateS = "";
            	shrS = NewMon[0];
            	sminsS = NewMon[1];
					ehrS = NewMon[2];
					eminsS = NewMon[3];
					sdateS = NewMon[4];
					edateS = NewMon[5];
            	if (shrS == null) {shrS = ""; }
					shrS = shrS.trim();
            	if (shrS.equals("")) { shrS = "8"; }
            	if (sminsS == null) {sminsS = ""; }
					sminsS = sminsS.trim();
            	if (sminsS.equals("")) {sminsS = "00";}
            	if (ehrS == null) {ehrS = ""; }
					ehrS = ehrS.trim();
            	if (ehrS.equals("")) {ehrS = "9";}
            	if (eminsS == null) {eminsS = ""; }
					eminsS = eminsS.trim();
            	if (eminsS.equals("")) {eminsS = "00";}
					if (sdateS == null) {sdateS = ""; }
					sdateS = sdateS.trim();
					if (edateS == null) {edateS = ""; }
					edateS = edateS.trim();
            	// setblankrow only trims the first argument. The row it fills is decided by the
            	// pickers, fields and checkbox passed along with it.
            	setblankrow("m", monStart, monEnd, dowStartMonT, 
						  dowEndMonT, shrS, sminsS, ehrS, eminsS,
						  sdateS, edateS, monCheck);
    	      } catch (Exception getdefmoninfo) {
				  System.out.println("in 'scShowDow.java', exception "+
					    "getdefmoninfo is:  "+getdefmoninfo.toString());
				  getdefmoninfo.printStackTrace();
			     }
			 }

         if (NewTue != null) {
     		  try {
            	String shrS = "";
            	String sminsS = "";
					String ehrS = "";
					String eminsS = "";
            	String sdateS = "";
            	String edateS = "";
            	shrS = NewTue[0];
            	sminsS = NewTue[1];
					ehrS = NewTue[2];
					eminsS = NewTue[3];
					sdateS = NewTue[4];
					edateS = NewTue[5];
            	if (shrS == null) {shrS = ""; }
					shrS = shrS.trim();
            	if (shrS.equals("")) { shrS = "8"; }
            	if (sminsS == null) {sminsS = ""; }
					sminsS = sminsS.trim();
            	if (sminsS.equals("")) {sminsS = "00";}
            	if (ehrS == null) {ehrS = ""; }
					ehrS = ehrS.trim();
            	if (ehrS.equals("")) {ehrS = "9";}
            	if (eminsS == null) {eminsS = ""; }
					eminsS = eminsS.trim();
            	if (eminsS.equals("")) {eminsS = "00";}
					if (sdateS == null) {sdateS = ""; }
					sdateS = sdateS.trim();
					if (edateS == null) {edateS = ""; }
					edateS = edateS.trim();
            	setblankrow("t", tueStart, tueEnd, dowStartTueT, 
						  dowEndTueT, shrS, sminsS, ehrS, eminsS,
						  sdateS, edateS, tueCheck);
    	      } catch (Exception getdeftueinfo) {
				  System.out.println("in 'scShowDow.java', exception "+
					    "getdeftueinfo is:  "+getdeftueinfo.toString());
				  getdeftueinfo.printStackTrace();
			     }
			 }

         if (NewWed != null) {
     		  try {
            	String shrS = "";
            	String sminsS = "";
					String ehrS = "";
					String eminsS = "";
            	String sdateS = "";
            	String edateS = "";
            	shrS = NewWed[0];
            	sminsS = NewWed[1];
					ehrS = NewWed[2];
					eminsS = NewWed[3];
					sdateS = NewWed[4];
					edateS = NewWed[5];
            	if (shrS == null) {shrS = ""; }
					shrS = shrS.trim();
            	if (shrS.equals("")) { shrS = "8"; }
            	if (sminsS == null) {sminsS = ""; }
					sminsS = sminsS.trim();
            	if (sminsS.equals("")) {sminsS = "00";}
            	if (ehrS == null) {ehrS = ""; }
					ehrS = ehrS.trim();
            	if (ehrS.equals("")) {ehrS = "9";}
            	if (eminsS == null) {eminsS = ""; }
					eminsS = eminsS.trim();
            	if (eminsS.equals("")) {eminsS = "00";}
					if (sdateS == null) {sdateS = ""; }
					sdateS = sdateS.trim();
					if (edateS == null) {edateS = ""; }
					edateS = edateS.trim();
            	setblankrow("w", wedStart, wedEnd, dowStartWedT, 
						  dowEndWedT, shrS, sminsS, ehrS, eminsS,
						  sdateS, edateS, wedCheck);
    	      } catch (Exception getdefwedinfo) {
				  System.out.println("in 'scShowDow.java', exception "+
					    "getdefwedinfo is:  "+getdefwedinfo.toString());
				  getdefwedinfo.printStackTrace();
			     }
			 }

         if (NewThu != null) {
     		  try {
            	String shrS = "";
            	String sminsS = "";
					String ehrS = "";
					String eminsS = "";
            	String sdateS = "";
            	String edateS = "";
            	shrS = NewThu[0];
            	sminsS = NewThu[1];
					ehrS = NewThu[2];
					eminsS = NewThu[3];
					sdateS = NewThu[4];
					edateS = NewThu[5];
            	if (shrS == null) {shrS = ""; }
					shrS = shrS.trim();
            	if (shrS.equals("")) { shrS = "8"; }
            	if (sminsS == null) {sminsS = ""; }
					sminsS = sminsS.trim();
            	if (sminsS.equals("")) {sminsS = "00";}
            	if (ehrS == null) {ehrS = ""; }
					ehrS = ehrS.trim();
            	if (ehrS.equals("")) {ehrS = "9";}
            	if (eminsS == null) {eminsS = ""; }
					eminsS = eminsS.trim();
            	if (eminsS.equals("")) {eminsS = "00";}
					if (sdateS == null) {sdateS = ""; }
					sdateS = sdateS.trim();
					if (edateS == null) {edateS = ""; }
					edateS = edateS.trim();
            	setblankrow("r", thuStart, thuEnd, dowStartThuT, 
						  dowEndThuT, shrS, sminsS, ehrS, eminsS,
						  sdateS, edateS, thuCheck);
    	      } catch (Exception getdefthuinfo) {
				  System.out.println("in 'scShowDow.java', exception "+
					    "getdefthuinfo is:  "+getdefthuinfo.toString());
				  getdefthuinfo.printStackTrace();
			     }
			 }

         if (NewFri != null) {
     		  try {
            	String shrS = "";
            	String sminsS = "";
					String ehrS = "";
					String eminsS = "";
            	String sdateS = "";
            	String edateS = "";
            	shrS = NewFri[0];
            	sminsS = NewFri[1];
					ehrS = NewFri[2];
					eminsS = NewFri[3];
					sdateS = NewFri[4];
					edateS = NewFri[5];
            	if (shrS == null) {shrS = ""; }
					shrS = shrS.trim();
            	if (shrS.equals("")) { shrS = "8"; }
            	if (sminsS == null) {sminsS = ""; }
					sminsS = sminsS.trim();
            	if (sminsS.equals("")) {sminsS = "00";}
            	if (ehrS == null) {ehrS = ""; }
					ehrS = ehrS.trim();
            	if (ehrS.equals("")) {ehrS = "9";}
            	if (eminsS == null) {eminsS = ""; }
					eminsS = eminsS.trim();
    	        	if (eminsS.equals("")) {eminsS = "00";}
					if (sdateS == null) {sdateS = ""; }
					sdateS = sdateS.trim();
					if (edateS == null) {edateS = ""; }
					edateS = edateS.trim();
            	setblankrow("f", friStart, friEnd, dowStartFriT, 
						  dowEndFriT, shrS, sminsS, ehrS, eminsS,
						  sdateS, edateS, friCheck);
    	      } catch (Exception getdeffriinfo) {
				  System.out.println("in 'scShowDow.java', exception "+
					    "getdeffriinfo is:  "+getdeffriinfo.toString());
				  getdeffriinfo.printStackTrace();
			     }
			 }

         if (NewSat != null) {
     		  try {
            	String shrS = "";
            	String sminsS = "";
					String ehrS = "";
					String eminsS = "";
            	String sdateS = "";
            	String edateS = "";
            	shrS = NewSat[0];
            	sminsS = NewSat[1];
					ehrS = NewSat[2];
					eminsS = NewSat[3];
					sdateS = NewSat[4];
					edateS = NewSat[5];
            	if (shrS == null) {shrS = ""; }
					shrS = shrS.trim();
            	if (shrS.equals("")) { shrS = "8"; }
            	if (sminsS == null) {sminsS = ""; }
					sminsS = sminsS.trim();
            	if (sminsS.equals("")) {sminsS = "00";}
            	if (ehrS == null) {ehrS = ""; }
					ehrS = ehrS.trim();
            	if (ehrS.equals("")) {ehrS = "9";}
            	if (eminsS == null) {eminsS = ""; }
					eminsS = eminsS.trim();
    	        	if (eminsS.equals("")) {eminsS = "00";}
					if (sdateS == null) {sdateS = ""; }
					sdateS = sdateS.trim();
					if (edateS == null) {edateS = ""; }
					edateS = edateS.trim();
            	setblankrow("s", satStart, satEnd, dowStartSatT, 
						  dowEndSatT, shrS, sminsS, ehrS, eminsS,
						  sdateS, edateS, satCheck);
    	      } catch (Exception getdefsatinfo) {
				  System.out.println("in 'scShowDow.java', exception "+
					    "getdefsatinfo is:  "+getdefsatinfo.toString());
				  getdefsatinfo.printStackTrace();
			     }
			 }
		 }

        // setSelected does not fire action events, and these listeners are added after the fill
        // anyway, so only user clicks reach them.
        monCheck.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
            	// Unchecking a day needs no check and leaves the last-used flags unchanged.
            	if (!monCheck.isSelected()) return;
	      		// Empty date fields are filled from the calendar span before the completeness
	      		// test. A day with no dates therefore passes, as long as the calendar had dates.
	      		defaultDowDateForDayChecked(monCheck, dowStartMonT, dowEndMonT);
            	// If any time or date field is still empty, for example with no calendar and dates
            	// cleared by Reset, the user is told and the checkmark is undone.
            	if (monStart.currentTextField.getText().trim().equals("") || monEnd.currentTextField.getText().trim().equals("") ||
						  dowStartMonT.getText().trim().equals("") || dowEndMonT.getText().trim().equals("")) {
                	JOptionPane.showMessageDialog(scShowDow.this,"Please Fill in Start and End Times/Dates before checking this spot.","Schedule Time Check",JOptionPane.ERROR_MESSAGE);
	                monCheck.setSelected(false);
            	} else{
	                // A successful check makes Monday the source row for the Copy button.
	                mlastBool = true;
					tlastBool = false;
					wlastBool = false;
					thlastBool = false;
					flastBool = false;
					slastBool = false;
            	}
            }
        });

        tueCheck.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
            	if (!tueCheck.isSelected()) return;
	      		defaultDowDateForDayChecked(tueCheck, dowStartTueT, dowEndTueT);
            	if (tueStart.currentTextField.getText().trim().equals("") || tueEnd.currentTextField.getText().trim().equals("") ||
						  dowStartTueT.getText().trim().equals("") || dowEndTueT.getText().trim().equals("")) {
                	JOptionPane.showMessageDialog(scShowDow.this,"Please Fill in Start and End Times/Dates before checking this spot.","Schedule Time Check",JOptionPane.ERROR_MESSAGE);
	                tueCheck.setSelected(false);
            	} else{
                	mlastBool = false;
                	tlastBool = true;
					wlastBool = false;
					thlastBool = false;
					flastBool = false;
					slastBool = false;
            	}
            }
        });

        wedCheck.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
            	if (!wedCheck.isSelected()) return;
	      		defaultDowDateForDayChecked(wedCheck, dowStartWedT, dowEndWedT);
            	if (wedStart.currentTextField.getText().trim().equals("") || wedEnd.currentTextField.getText().trim().equals("") ||
						  dowStartWedT.getText().trim().equals("") || dowEndWedT.getText().trim().equals("")) {
                	JOptionPane.showMessageDialog(scShowDow.this,"Please Fill in Start and End Times/Dates before checking this spot.","Schedule Time Check",JOptionPane.ERROR_MESSAGE);
	                wedCheck.setSelected(false);
            	} else{
	                mlastBool = false;
                	tlastBool = false;
                	wlastBool = true;
					thlastBool = false;
					flastBool = false;
					slastBool = false;
				}
            }
        });

        thuCheck.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
            	if (!thuCheck.isSelected()) return;
	      		defaultDowDateForDayChecked(thuCheck, dowStartThuT, dowEndThuT);
            	if (thuStart.currentTextField.getText().trim().equals("") || thuEnd.currentTextField.getText().trim().equals("") ||
						  dowStartThuT.getText().trim().equals("") || dowEndThuT.getText().trim().equals("")) {
                	JOptionPane.showMessageDialog(scShowDow.this,"Please Fill in Start and End Times/Dates before checking this spot.","Schedule Time Check",JOptionPane.ERROR_MESSAGE);
	                thuCheck.setSelected(false);
            	} else{
	                mlastBool = false;
                	tlastBool = false;
					wlastBool = false;
					thlastBool = true;
					flastBool = false;
					slastBool = false;
            	}
            }
        });

        friCheck.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
            	if (!friCheck.isSelected()) return;
	      		defaultDowDateForDayChecked(friCheck, dowStartFriT, dowEndFriT);
            	if (friStart.currentTextField.getText().trim().equals("") || friEnd.currentTextField.getText().trim().equals("") ||
						  dowStartFriT.getText().trim().equals("") || dowEndFriT.getText().trim().equals("")) {
                	JOptionPane.showMessageDialog(scShowDow.this,"Please Fill in Start and End Times/Dates before checking this spot.","Schedule Time Check",JOptionPane.ERROR_MESSAGE);
	                friCheck.setSelected(false);
            	} else{
                	mlastBool = false;
                	tlastBool = false;
					wlastBool = false;
					thlastBool = false;
					flastBool = true;
					slastBool = false;
            	}
            }
        });

        satCheck.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
            	if (!satCheck.isSelected()) return;
	      		defaultDowDateForDayChecked(satCheck, dowStartSatT, dowEndSatT);
            	if (satStart.currentTextField.getText().trim().equals("") || satEnd.currentTextField.getText().trim().equals("") ||
						  dowStartSatT.getText().trim().equals("") || dowEndSatT.getText().trim().equals("")) {
                	JOptionPane.showMessageDialog(scShowDow.this,"Please Fill in Start and End Times/Dates before checking this spot.","Schedule Time Check",JOptionPane.ERROR_MESSAGE);
	                satCheck.setSelected(false);
            	} else{
	                mlastBool = false;
                	tlastBool = false;
					wlastBool = false;
					thlastBool = false;
					flastBool = false;
					slastBool = true;
            	}
            }
        });

        // Column headings for the grid. The x positions below line up with the x of the fields in
        // each column.
        PAMSLabel MondayL = new PAMSLabel("Monday", "", false, false);
        PAMSLabel TuesdayL = new PAMSLabel("Tuesday", "", false, false);
        PAMSLabel WednesdayL = new PAMSLabel("Wednesday", "", false, false);
        PAMSLabel ThursdayL = new PAMSLabel("Thursday", "", false, false);
        PAMSLabel FridayL = new PAMSLabel("Friday", "", false, false);
        PAMSLabel SaturdayL = new PAMSLabel("Saturday", "", false, false);
        PAMSLabel DowL = new PAMSLabel("Dow", "", false, false);
        PAMSLabel StartL = new PAMSLabel("Start", "", false, false);
        PAMSLabel EndL = new PAMSLabel("End", "", false, false);
		  PAMSLabel dowStartL = new PAMSLabel("Start Date", "", false, false);
		  PAMSLabel dowEndL = new PAMSLabel("End Date", "", false, false);

        // Each day row is placed at the current top, and top then grows by 30: Monday at 30,
        // Tuesday at 60 and so on to Saturday at 180. After Saturday, top grows by 45 to 225,
        // which is the base for the instruction labels.
        int top = 30, left = 10;

        DowL.setBounds(105, 10, 50, 17);
        StartL.setBounds(190, 10, 50, 17);
        EndL.setBounds(290, 10, 50, 17);
		  centerPanel.add(DowL);
		  centerPanel.add(StartL);
		  centerPanel.add(EndL);
		  dowStartL.setBounds(370, 10, 70, 17);
		  dowEndL.setBounds(460, 10, 50, 17);
		  centerPanel.add(dowStartL);
		  centerPanel.add(dowEndL);

		  // Clicking a start-date field fills it with the calendar start date if it is empty,
		  // marks the row as last used, and opens the picker through showDate, which writes the
		  // chosen date back into the field.
		  dowStartMonT.addMouseListener(new MouseAdapter() {
		  		public void mousePressed(MouseEvent me) {
					String curdS = "";
					curdS = dowStartMonT.getText();
					if (curdS == null) {curdS = ""; }
					curdS = curdS.trim();
					// Filling before the picker opens means the picker starts from the calendar
					// start date instead of a blank.
					if (curdS.equals("")) {
						dowStartMonT.setText(clstartS);
					}
					mlastBool = true;
					tlastBool = false;
					wlastBool = false;
					thlastBool = false;
					flastBool = false;
					slastBool = false;
					showDate(dowStartMonT);
				}});
		  dowStartTueT.addMouseListener(new MouseAdapter() {
		  		public void mousePressed(MouseEvent me) {
					String curdS = "";
					curdS = dowStartTueT.getText();
					if (curdS == null) {curdS = ""; }
					curdS = curdS.trim();
					if (curdS.equals("")) {
						dowStartTueT.setText(clstartS);
					}
					mlastBool = false;
					tlastBool = true;
					wlastBool = false;
					thlastBool = false;
					flastBool = false;
					slastBool = false;
					showDate(dowStartTueT);
				}});
		  dowStartWedT.addMouseListener(new MouseAdapter() {
		  		public void mousePressed(MouseEvent me) {
					String curdS = "";
					curdS = dowStartWedT.getText();
					if (curdS == null) {curdS = ""; }
					curdS = curdS.trim();
					if (curdS.equals("")) {
						dowStartWedT.setText(clstartS);
					}
					mlastBool = false;
					tlastBool = false;
					wlastBool = true;
					thlastBool = false;
					flastBool = false;
					slastBool = false;
					showDate(dowStartWedT);
				}});
		  dowStartThuT.addMouseListener(new MouseAdapter() {
		  		public void mousePressed(MouseEvent me) {
					String curdS = "";
					curdS = dowStartThuT.getText();
					if (curdS == null) {curdS = ""; }
					curdS = curdS.trim();
					if (curdS.equals("")) {
						dowStartThuT.setText(clstartS);
					}
					mlastBool = false;
					tlastBool = false;
					wlastBool = false;
					thlastBool = true;
					flastBool = false;
					slastBool = false;
					showDate(dowStartThuT);
				}});
		  dowStartFriT.addMouseListener(new MouseAdapter() {
		  		public void mousePressed(MouseEvent me) {
					String curdS = "";
					curdS = dowStartFriT.getText();
					if (curdS == null) {curdS = ""; }
					curdS = curdS.trim();
					if (curdS.equals("")) {
						dowStartFriT.setText(clstartS);
					}
					mlastBool = false;
					tlastBool = false;
					wlastBool = false;
					thlastBool = false;
					flastBool = true;
					slastBool = false;
					showDate(dowStartFriT);
				}});
		  dowStartSatT.addMouseListener(new MouseAdapter() {
		  		public void mousePressed(MouseEvent me) {
					String curdS = "";
					curdS = dowStartSatT.getText();
					if (curdS == null) {curdS = ""; }
					curdS = curdS.trim();
					if (curdS.equals("")) {
						dowStartSatT.setText(clstartS);
					}
					mlastBool = false;
					tlastBool = false;
					wlastBool = false;
					thlastBool = false;
					flastBool = false;
					slastBool = true;
					showDate(dowStartSatT);
				}});

		  // End-date fields work the same way but fall back to the calendar end date.
		  dowEndMonT.addMouseListener(new MouseAdapter() {
		  		public void mousePressed(MouseEvent me) {
					String curdS = "";
					curdS = dowEndMonT.getText();
					if (curdS == null) {curdS = ""; }
					curdS = curdS.trim();
					if (curdS.equals("")) {
						dowEndMonT.setText(clendS);
					}
					mlastBool = true;
					tlastBool = false;
					wlastBool = false;
					thlastBool = false;
					flastBool = false;
					slastBool = false;
					showDate(dowEndMonT);
				}});
		  dowEndTueT.addMouseListener(new MouseAdapter() {
		  		public void mousePressed(MouseEvent me) {
					String curdS = "";
					curdS = dowEndTueT.getText();
					if (curdS == null) {curdS = ""; }
					curdS = curdS.trim();
					if (curdS.equals("")) {
						dowEndTueT.setText(clendS);
					}
					mlastBool = false;
					tlastBool = true;
					wlastBool = false;
					thlastBool = false;
					flastBool = false;
					slastBool = false;
					showDate(dowEndTueT);
				}});
		  dowEndWedT.addMouseListener(new MouseAdapter() {
		  		public void mousePressed(MouseEvent me) {
					String curdS = "";
					curdS = dowEndWedT.getText();
					if (curdS == null) {curdS = ""; }
					curdS = curdS.trim();
					if (curdS.equals("")) {
						dowEndWedT.setText(clendS);
					}
					mlastBool = false;
					tlastBool = false;
					wlastBool = true;
					thlastBool = false;
					flastBool = false;
					slastBool = false;
					showDate(dowEndWedT);
				}});
		  dowEndThuT.addMouseListener(new MouseAdapter() {
		  		public void mousePressed(MouseEvent me) {
					String curdS = "";
					curdS = dowEndThuT.getText();
					if (curdS == null) {curdS = ""; }
					curdS = curdS.trim();
					if (curdS.equals("")) {
						dowEndThuT.setText(clendS);
					}
					mlastBool = false;
					tlastBool = false;
					wlastBool = false;
					thlastBool = true;
					flastBool = false;
					slastBool = false;
					showDate(dowEndThuT);
				}});
		  dowEndFriT.addMouseListener(new MouseAdapter() {
		  		public void mousePressed(MouseEvent me) {
					String curdS = "";
					curdS = dowEndFriT.getText();
					if (curdS == null) {curdS = ""; }
					curdS = curdS.trim();
					if (curdS.equals("")) {
						dowEndFriT.setText(clendS);
					}
					mlastBool = false;
					tlastBool = false;
					wlastBool = false;
					thlastBool = false;
					flastBool = true;
					slastBool = false;
					showDate(dowEndFriT);
				}});
		  dowEndSatT.addMouseListener(new MouseAdapter() {
		  		public void mousePressed(MouseEvent me) {
					String curdS = "";
					curdS = dowEndSatT.getText();
					if (curdS == null) {curdS = ""; }
					curdS = curdS.trim();
					if (curdS.equals("")) {
						dowEndSatT.setText(clendS);
					}
					mlastBool = false;
					tlastBool = false;
					wlastBool = false;
					thlastBool = false;
					flastBool = false;
					slastBool = true;
					showDate(dowEndSatT);
				}});
				
        // Monday's row: label, checkbox, start and end pickers, then the start and end dates, at
        // the x positions of the headings above.
        MondayL.setBounds(10, top, 90, 17);
        monCheck.setBounds(100, top, 70, 17);
        monStart.setBounds(175, top, 84, 24);
        monEnd.setBounds(275, top, 84, 24);
		  dowStartMonT.setBounds(370, top, 84, 24);
		  dowEndMonT.setBounds(460, top, 84, 24);
        centerPanel.add(MondayL);
        centerPanel.add(monCheck);
        centerPanel.add(monStart);
        centerPanel.add(monEnd);
		  centerPanel.add(dowStartMonT);
		  centerPanel.add(dowEndMonT);
        top += 30;

        TuesdayL.setBounds(10, top, 90, 17);
        tueCheck.setBounds(100, top, 70, 17);
        tueStart.setBounds(175, top, 84, 24);
        tueEnd.setBounds(275, top, 84, 24);
		  dowStartTueT.setBounds(370, top, 84, 24);
		  dowEndTueT.setBounds(460, top, 84, 24);
        centerPanel.add(TuesdayL);
        centerPanel.add(tueCheck);
        centerPanel.add(tueStart);
        centerPanel.add(tueEnd);
		  centerPanel.add(dowStartTueT);
		  centerPanel.add(dowEndTueT);
        top += 30;

        WednesdayL.setBounds(10, top, 90, 17);
        wedCheck.setBounds(100, top, 70, 17);
        wedStart.setBounds(175, top, 84, 24);
        wedEnd.setBounds(275, top, 84, 24);
		  dowStartWedT.setBounds(370, top, 84, 24);
		  dowEndWedT.setBounds(460, top, 84, 24);
        centerPanel.add(WednesdayL);
        centerPanel.add(wedCheck);
        centerPanel.add(wedStart);
        centerPanel.add(wedEnd);
		  centerPanel.add(dowStartWedT);
		  centerPanel.add(dowEndWedT);
        top += 30;

        ThursdayL.setBounds(10, top, 90, 17);
        thuCheck.setBounds(100, top, 70, 17);
        thuStart.setBounds(175, top, 84, 24);
        thuEnd.setBounds(275, top, 84, 24);
		  dowStartThuT.setBounds(370, top, 84, 24);
		  dowEndThuT.setBounds(460, top, 84, 24);
        centerPanel.add(ThursdayL);
        centerPanel.add(thuCheck);
        centerPanel.add(thuStart);
        centerPanel.add(thuEnd);
		  centerPanel.add(dowStartThuT);
		  centerPanel.add(dowEndThuT);
        top += 30;

        FridayL.setBounds(10, top, 90, 17);
        friCheck.setBounds(100, top, 70, 17);
        friStart.setBounds(175, top, 84, 24);
        friEnd.setBounds(275, top, 84, 24);
		  dowStartFriT.setBounds(370, top, 84, 24);
		  dowEndFriT.setBounds(460, top, 84, 24);
        centerPanel.add(FridayL);
        centerPanel.add(friCheck);
        centerPanel.add(friStart);
        centerPanel.add(friEnd);
		  centerPanel.add(dowStartFriT);
		  centerPanel.add(dowEndFriT);
        top += 30;

        SaturdayL.setBounds(10, top, 90, 17);
        satCheck.setBounds(100, top, 70, 17);
        satStart.setBounds(175, top, 84, 24);
        satEnd.setBounds(275, top, 84, 24);
		  dowStartSatT.setBounds(370, top, 84, 24);
		  dowEndSatT.setBounds(460, top, 84, 24);
        centerPanel.add(SaturdayL);
        centerPanel.add(satCheck);
        centerPanel.add(satStart);
        centerPanel.add(satEnd);
		  centerPanel.add(dowStartSatT);
		  centerPanel.add(dowEndSatT);
        top += 45;

			// Tooltip text for Copy. The HTML markup lets the tooltip run over several lines.
			String copytipS = "<html><body>Copy DOW Information:<br><br> Click this button "+
				  "to copy the last entered DOW<br>record's information to "+
				  "all other DOW records which<br>have either no start "+
					"or end date.</body></html>";
        // copyB's listener, added further down, refers back to copyB so it can call doClick on it.
        PAMSButton copyB = new PAMSButton("Copy", copytipS);


        // Reset puts every time back to 8:00 to 9:00 and clears all twelve dates, but leaves the
        // checkboxes as they are. A checked day then fails Save's completeness check until its
        // dates are entered again.
        PAMSButton resetB = new PAMSButton("Reset", 
		        "Reset all time fields, clear date fields");
        resetB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                     // As in setDefaults, the HourCount and MinuteCount fields and the visible
                     // text are set together.
                     monStart.HourCount=8;
                     monStart.MinuteCount=00;
                     monEnd.HourCount=9;
                     monEnd.MinuteCount=00;
                     monStart.currentTextField.setText("   8:00");
                     monEnd.currentTextField.setText("   9:00");
                     tueStart.HourCount=8;
                     tueStart.MinuteCount=00;
                     tueEnd.HourCount=9;
                     tueEnd.MinuteCount=00;
                     tueStart.currentTextField.setText("   8:00");
                     tueEnd.currentTextField.setText("   9:00");
                     wedStart.HourCount=8;
                     wedStart.MinuteCount=00;
                     wedEnd.HourCount=9;
                     wedEnd.MinuteCount=00;
                     wedStart.currentTextField.setText("   8:00");
                     wedEnd.currentTextField.setText("   9:00");
                     thuStart.HourCount=8;
                     thuStart.MinuteCount=00;
                     thuEnd.HourCount=9;
                     thuEnd.MinuteCount=00;
                     thuStart.currentTextField.setText("   8:00");
                     thuEnd.currentTextField.setText("   9:00");
                     friStart.HourCount=8;
                     friStart.MinuteCount=00;
                     friEnd.HourCount=9;
                     friEnd.MinuteCount=00;
                     friStart.currentTextField.setText("   8:00");
                     friEnd.currentTextField.setText("   9:00");
                     satStart.HourCount=8;
                     satStart.MinuteCount=00;
                     satEnd.HourCount=9;
                     satEnd.MinuteCount=00;
                     satStart.currentTextField.setText("   8:00");
                     satEnd.currentTextField.setText("   9:00");
							// With every date empty, each row can be filled again by Copy, by the
							// checkbox defaults and by date-field clicks.
							dowStartMonT.setText("");
							dowStartTueT.setText("");
							dowStartWedT.setText("");
							dowStartThuT.setText("");
							dowStartFriT.setText("");
							dowStartSatT.setText("");
							dowEndMonT.setText("");
							dowEndTueT.setText("");
							dowEndWedT.setText("");
							dowEndThuT.setText("");
							dowEndFriT.setText("");
							dowEndSatT.setText("");
                 } catch (Exception clearinfo) {
                      System.out.println("exception clearinfo is:  "+clearinfo);
                 }
             }
        });

        // Save is wired with a mouse listener near the end of this method, not an action listener.
        // A mouse release on the button triggers it, and keyboard activation does not.
        PAMSButton SaveB = new PAMSButton("Save", "Save Course Schedule");
		  southPanel.add(SaveB);

        PAMSButton shelpB = new PAMSButton("Help", "Show Help For"+
				  " DOW Input");
        shelpB.addActionListener(new ActionListener() {
		      public void actionPerformed(ActionEvent e) {
					// scUtility.readFile reads the help text under a bracketed key, and scUtility
					// shows it in its message box. Any failure becomes an error dialog instead.
					new scUtility();
					try {
						String msg = scUtility.readFile("[msched_dow_info]");
                  scUtility.showRedBox(this, msg, "DOW INPUT  06/08/2004", 325, 300, true, true);
					} catch (Exception showseplaceredboxex) {
						System.out.println("exception showseplaceredboxex is:  "+
							 showseplaceredboxex);
                  JOptionPane.showMessageDialog(scShowDow.this, "Problem showing the help screen:\n\n"+
                     "ERROR:\n\n"+showseplaceredboxex.getMessage(), "DOW INFO COPY", JOptionPane.ERROR_MESSAGE);
					}
				}});
        // Cancel hides the dialog without touching value, the arrays or the database.
        dowcancelB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
					 cancelclickedBool = true;
                setVisible(false);
            }});

		  southPanel.add(copyB);
		  southPanel.add(resetB);
		  southPanel.add(shelpB);
		  southPanel.add(dowcancelB);

		  // Copy takes the times and dates from the last-used row and, through copydow, fills them
		  // into every other row that lacks a start or an end date.
		  copyB.addActionListener(new ActionListener() {
		  		public void actionPerformed(ActionEvent e) {
					try {
						String stimeS = "";
						String etimeS = "";
						String sdateS = "";
						String edateS = "";
						try {
							// The flags are tested in Monday-to-Saturday order. At most one is
							// set, so only the first true flag decides the source row.
							if (mlastBool) {
								stimeS = monStart.getTimeS();
								etimeS = monEnd.getTimeS();
								sdateS = dowStartMonT.getText();
								edateS = dowEndMonT.getText();
								if (stimeS == null) {stimeS = ""; }
								stimeS = stimeS.trim();
								if (etimeS == null) {etimeS = ""; }
								etimeS = etimeS.trim();
								if (sdateS == null) {sdateS = ""; }
								sdateS = sdateS.trim();
								if (edateS == null) {edateS = ""; }
								edateS = edateS.trim();
								// The code names the source row, which copydow then skips.
								// Thursday uses 'th', which is the value copydow compares against.
								copydow("m", stimeS, etimeS, sdateS, edateS);
							} else if (tlastBool) {
								stimeS = tueStart.getTimeS();
								etimeS = tueEnd.getTimeS();
								sdateS = dowStartTueT.getText();
								edateS = dowEndTueT.getText();
								if (stimeS == null) {stimeS = ""; }
								stimeS = stimeS.trim();
								if (etimeS == null) {etimeS = ""; }
								etimeS = etimeS.trim();
								if (sdateS == null) {sdateS = ""; }
								sdateS = sdateS.trim();
								if (edateS == null) {edateS = ""; }
								edateS = edateS.trim();
								copydow("t", stimeS, etimeS, sdateS, edateS);
							} else if (wlastBool) {
								stimeS = wedStart.getTimeS();
								etimeS = wedEnd.getTimeS();
								sdateS = dowStartWedT.getText();
								edateS = dowEndWedT.getText();
								if (stimeS == null) {stimeS = ""; }
								stimeS = stimeS.trim();
								if (etimeS == null) {etimeS = ""; }
								etimeS = etimeS.trim();
								if (sdateS == null) {sdateS = ""; }
								sdateS = sdateS.trim();
								if (edateS == null) {edateS = ""; }
								edateS = edateS.trim();
								copydow("w", stimeS, etimeS, sdateS, edateS);
							} else if (thlastBool) {
								stimeS = thuStart.getTimeS();
								etimeS = thuEnd.getTimeS();
								sdateS = dowStartThuT.getText();
								edateS = dowEndThuT.getText();
								if (stimeS == null) {stimeS = ""; }
								stimeS = stimeS.trim();
								if (etimeS == null) {etimeS = ""; }
								etimeS = etimeS.trim();
								if (sdateS == null) {sdateS = ""; }
								sdateS = sdateS.trim();
								if (edateS == null) {edateS = ""; }
								edateS = edateS.trim();
								// 'th', not 'r', so that copydow skips the Thursday row.
								copydow("th", stimeS, etimeS, sdateS, edateS);
							} else if (flastBool) {
								stimeS = friStart.getTimeS();
								etimeS = friEnd.getTimeS();
								sdateS = dowStartFriT.getText();
								edateS = dowEndFriT.getText();
								if (stimeS == null) {stimeS = ""; }
								stimeS = stimeS.trim();
								if (etimeS == null) {etimeS = ""; }
								etimeS = etimeS.trim();
								if (sdateS == null) {sdateS = ""; }
								sdateS = sdateS.trim();
								if (edateS == null) {edateS = ""; }
								edateS = edateS.trim();
								copydow("f", stimeS, etimeS, sdateS, edateS);
							} else if (slastBool) {
								stimeS = satStart.getTimeS();
								etimeS = satEnd.getTimeS();
								sdateS = dowStartSatT.getText();
								edateS = dowEndSatT.getText();
								if (stimeS == null) {stimeS = ""; }
								stimeS = stimeS.trim();
								if (etimeS == null) {etimeS = ""; }
								etimeS = etimeS.trim();
								if (sdateS == null) {sdateS = ""; }
								sdateS = sdateS.trim();
								if (edateS == null) {edateS = ""; }
								edateS = edateS.trim();
								copydow("s", stimeS, etimeS, sdateS, edateS);
							} else {
								// no row marked as last used: pick the first
								// row with a date and copy from it
								if (debugBool) {
									System.out.println("A BOOLEAN FLAG was not set determining which");
									System.out.println("DOW row was last used");
								}
								// With no last-used flag, the first row from Monday on that has
								// either date set becomes the source. Its flag is set and doClick
								// runs this listener again, which now takes that row's branch, and
								// the return stops this pass so the copy happens once. If no row
								// has a date, nothing is copied.
								sdateS = dowStartMonT.getText();
								edateS = dowEndMonT.getText();
								if (sdateS == null) {sdateS = ""; }
								sdateS = sdateS.trim();
								if (edateS == null) {edateS = ""; }
								edateS = edateS.trim();
								if (!sdateS.equals("") || !edateS.equals("")) {
									mlastBool = true;
									tlastBool = false;
									wlastBool = false;
									thlastBool = false;
									flastBool = false;
									slastBool = false;
									// doClick fires the action listeners on the same thread before
									// it returns, so the second pass has finished when this return
									// runs.
									copyB.doClick();
									return;
								}
								sdateS = dowStartTueT.getText();
								edateS = dowEndTueT.getText();
								if (sdateS == null) {sdateS = ""; }
								sdateS = sdateS.trim();
								if (edateS == null) {edateS = ""; }
								edateS = edateS.trim();
								if (!sdateS.equals("") || !edateS.equals("")) {
									mlastBool = false;
									tlastBool = true;
									wlastBool = false;
									thlastBool = false;
									flastBool = false;
									slastBool = false;
									copyB.doClick();
									return;
								}
								sdateS = dowStartWedT.getText();
								edateS = dowEndWedT.getText();
								if (sdateS == null) {sdateS = ""; }
								sdateS = sdateS.trim();
								if (edateS == null) {edateS = ""; }
								edateS = edateS.trim();
								if (!sdateS.equals("") || !edateS.equals("")) {
									mlastBool = false;
									tlastBool = false;
									wlastBool = true;
									thlastBool = false;
									flastBool = false;
									slastBool = false;
									copyB.doClick();
									return;
								}
								sdateS = dowStartThuT.getText();
								edateS = dowEndThuT.getText();
								if (sdateS == null) {sdateS = ""; }
								sdateS = sdateS.trim();
								if (edateS == null) {edateS = ""; }
								edateS = edateS.trim();
								if (!sdateS.equals("") || !edateS.equals("")) {
									mlastBool = false;
									tlastBool = false;
									wlastBool = false;
									thlastBool = true;
									flastBool = false;
									slastBool = false;
									copyB.doClick();
									return;
								}
								sdateS = dowStartFriT.getText();
								edateS = dowEndFriT.getText();
								if (sdateS == null) {sdateS = ""; }
								sdateS = sdateS.trim();
								if (edateS == null) {edateS = ""; }
								edateS = edateS.trim();
								if (!sdateS.equals("") || !edateS.equals("")) {
									mlastBool = false;
									tlastBool = false;
									wlastBool = false;
									thlastBool = false;
									flastBool = true;
									slastBool = false;
									copyB.doClick();
									return;
								}
								sdateS = dowStartSatT.getText();
								edateS = dowEndSatT.getText();
								if (sdateS == null) {sdateS = ""; }
								sdateS = sdateS.trim();
								if (edateS == null) {edateS = ""; }
								edateS = edateS.trim();
								// The same test as the rows above, written the other way round:
								// Saturday becomes the source if either of its dates is set.
								if (sdateS.equals("") && edateS.equals("")) {
									//do nothing here
								} else {
									mlastBool = false;
									tlastBool = false;
									wlastBool = false;
									thlastBool = false;
									flastBool = false;
									slastBool = true;
									copyB.doClick();
									return;
								}
							}
						} catch (Exception getdowcopyinfo) {
                  	 System.out.println("exception getdowcopyinfo is:  "+getdowcopyinfo);
							JOptionPane.showMessageDialog(scShowDow.this, "Problem "+
								 "getting existing DOW information:\n\nERROR:\n\n"+
								 getdowcopyinfo.getMessage(), "DOW INFO COPY",
								 JOptionPane.ERROR_MESSAGE);
				   	}
					} catch (Exception copyinfo) {
						System.out.println("in 'scShowDow.java', exception "+
							  "copyinfo is:  "+copyinfo);
					}
                }});

        // Instruction labels placed from top, which is 225 after the last row, so they land at y
        // 254, 271 and 288.
        PAMSLabel IA = new PAMSLabel("1 - Insert Start and Stop Times", 
		       "", false, false);
        PAMSLabel IB = new PAMSLabel("2 - Click Day for Day of Week Desired", 
		       "", false, false);
        PAMSLabel IC = new PAMSLabel("3 - Click Save to Save Changes", "", 
		       false, false);
        IA.setBounds(90,top+29,280,17);
        IB.setBounds(90,top+46,280,17);
        IC.setBounds(90,top+63,280,17);
        centerPanel.add(IA);
        centerPanel.add(IB);
        centerPanel.add(IC);
			
			
		  
        // Save handler. It reads the twelve time texts and the twelve dates, checks every checked
        // day, then returns the results through the arrays or the database and hides the dialog.
        // Any failed check shows a message and returns with the dialog still open and value
        // unchanged.
        SaveB.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent me) {
                try {
                    int indexColon = 0;
                    String MonStartHour = "";
                    String TueStartHour = "";
                    String WedStartHour = "";
                    String ThuStartHour = "";
                    String FriStartHour = "";
                    String SatStartHour = "";
                    String MonEndHour = "";
                    String TueEndHour = "";
                    String WedEndHour = "";
                    String ThuEndHour = "";
                    String FriEndHour = "";
                    String SatEndHour = "";
                    String recordS = section;

					// The time texts look like '   8:00': three spaces and then H:MM.
					String MonS1 = monStart.currentTextField.getText();
					String TueS1 = tueStart.currentTextField.getText();
					String WedS1 = wedStart.currentTextField.getText();
					String ThuS1 = thuStart.currentTextField.getText();
					String FriS1 = friStart.currentTextField.getText();
					String SatS1 = satStart.currentTextField.getText();
					String MonS2 = monEnd.currentTextField.getText();
					String TueS2 = tueEnd.currentTextField.getText();
					String WedS2 = wedEnd.currentTextField.getText();
					String ThuS2 = thuEnd.currentTextField.getText();
					String FriS2 = friEnd.currentTextField.getText();
					String SatS2 = satEnd.currentTextField.getText();

                    // Splitting happens only for text longer than four characters. '   8:00'
                    // (seven characters) splits at the colon into the hour '   8' and the minutes
                    // '00'. A bare '8:00' stays unsplit, which leaves the hour empty and MonS1
                    // holding '8:00'.
                    if (MonS1.length() > 4) {
                        indexColon=MonS1.indexOf(':', 0);
                        MonStartHour=MonS1.substring(0, indexColon);
                        MonS1=MonS1.substring(indexColon+1, MonS1.length());
                    }
                    if (TueS1.length() > 4) {
                        indexColon=TueS1.indexOf(':', 0);
                        TueStartHour=TueS1.substring(0, indexColon);
                        TueS1=TueS1.substring(indexColon+1, TueS1.length());
                    }
                    if (WedS1.length() > 4) {
                        indexColon=WedS1.indexOf(':', 0);
                        WedStartHour=WedS1.substring(0, indexColon);
                        WedS1=WedS1.substring(indexColon+1, WedS1.length());
                    }
                    if (ThuS1.length() > 4) {
                        indexColon=ThuS1.indexOf(':', 0);
                        ThuStartHour=ThuS1.substring(0, indexColon);
                        ThuS1=ThuS1.substring(indexColon+1, ThuS1.length());
                    }
                    if (FriS1.length() > 4) {
                        indexColon=FriS1.indexOf(':', 0);
                        FriStartHour=FriS1.substring(0, indexColon);
                        FriS1=FriS1.substring(indexColon+1, FriS1.length());
                    }
                    if (SatS1.length() > 4) {
                        indexColon=SatS1.indexOf(':', 0);
                        SatStartHour=SatS1.substring(0, indexColon);
                        SatS1=SatS1.substring(indexColon+1, SatS1.length());
                    }
                    if (MonS2.length() > 4) {
                        indexColon=MonS2.indexOf(':', 0);
                        MonEndHour=MonS2.substring(0, indexColon);
                        MonS2=MonS2.substring(indexColon+1, MonS2.length());
                    }
                    if (TueS2.length() > 4) {
                        indexColon=TueS2.indexOf(':', 0);
                        TueEndHour=TueS2.substring(0, indexColon);
                        TueS2=TueS2.substring(indexColon+1, TueS2.length());
                    }
                    if (WedS2.length() > 4) {
                        indexColon=WedS2.indexOf(':', 0);
                        WedEndHour=WedS2.substring(0, indexColon);
                        WedS2=WedS2.substring(indexColon+1, WedS2.length());
                    }
                    if (ThuS2.length() > 4) {
                        indexColon=ThuS2.indexOf(':', 0);
                        ThuEndHour=ThuS2.substring(0, indexColon);
                        ThuS2=ThuS2.substring(indexColon+1, ThuS2.length());
                    }
                    if (FriS2.length() > 4) {
                        indexColon=FriS2.indexOf(':', 0);
                        FriEndHour=FriS2.substring(0, indexColon);
                        FriS2=FriS2.substring(indexColon+1, FriS2.length());
                    }
                    if (SatS2.length() > 4) {
                        indexColon=SatS2.indexOf(':', 0);
                        SatEndHour=SatS2.substring(0, indexColon);
                        SatS2=SatS2.substring(indexColon+1, SatS2.length());
                    }

                    // After the split, the S1 and S2 strings hold only minutes. Trimming them and
                    // the hours gives plain numbers such as '8' and '00'.
                    if (MonS1 == null) {MonS1 = ""; }
					MonS1 = MonS1.trim();
                    if (TueS1 == null) {TueS1 = ""; }
					TueS1 = TueS1.trim();
                    if (WedS1 == null) {WedS1 = ""; }
					WedS1 = WedS1.trim();
                    if (ThuS1 == null) {ThuS1 = ""; }
					ThuS1 = ThuS1.trim();
                    if (FriS1 == null) {FriS1 = ""; }
					FriS1 = FriS1.trim();
                    if (SatS1 == null) {SatS1 = ""; }
					SatS1 = SatS1.trim();

                    if (MonStartHour == null) {MonStartHour = ""; }
					MonStartHour = MonStartHour.trim();
                    if (TueStartHour == null) {TueStartHour = ""; }
					TueStartHour = TueStartHour.trim();
                    if (WedStartHour == null) {WedStartHour = ""; }
					WedStartHour = WedStartHour.trim();
                    if (ThuStartHour == null) {ThuStartHour = ""; }
					ThuStartHour = ThuStartHour.trim();
                    if (FriStartHour == null) {FriStartHour = ""; }
					FriStartHour = FriStartHour.trim();
                    if (SatStartHour == null) {SatStartHour = ""; }
					SatStartHour = SatStartHour.trim();

                    if (MonS2 == null) {MonS2 = ""; }
					MonS2 = MonS2.trim();
                    if (TueS2 == null) {TueS2 = ""; }
					TueS2 = TueS2.trim();
                    if (WedS2 == null) {WedS2 = ""; }
					WedS2 = WedS2.trim();
                    if (ThuS2 == null) {ThuS2 = ""; }
					ThuS2 = ThuS2.trim();
                    if (FriS2 == null) {FriS2 = ""; }
					FriS2 = FriS2.trim();
                    if (SatS2 == null) {SatS2 = ""; }
					SatS2 = SatS2.trim();

                    if (MonEndHour == null) {MonEndHour = ""; }
					MonEndHour = MonEndHour.trim();
                    if (TueEndHour == null) {TueEndHour = ""; }
					TueEndHour = TueEndHour.trim();
                    if (WedEndHour == null) {WedEndHour = ""; }
					WedEndHour = WedEndHour.trim();
                    if (ThuEndHour == null) {ThuEndHour = ""; }
					ThuEndHour = ThuEndHour.trim();
                    if (FriEndHour == null) {FriEndHour = ""; }
					FriEndHour = FriEndHour.trim();
                    if (SatEndHour == null) {SatEndHour = ""; }
					SatEndHour = SatEndHour.trim();

                    String ExecuteS = "";
                    String returnedDays="";
						  String monsdateS = "";
						  String monedateS = "";
						  String tuesdateS = "";
						  String tueedateS = "";
						  String wedsdateS = "";
						  String wededateS = "";
						  String thusdateS = "";
						  String thuedateS = "";
						  String frisdateS = "";
						  String friedateS = "";
						  String satsdateS = "";
						  String satedateS = "";
						  // Dates are taken as typed or picked, in display form, and trimmed. They
						  // are checked further down only for days that are checked.
						  monsdateS = dowStartMonT.getText();
						  if (monsdateS == null) {monsdateS = ""; }
						  monsdateS = monsdateS.trim();
						  monedateS = dowEndMonT.getText();
						  if (monedateS == null) {monedateS = ""; }
						  monedateS = monedateS.trim();
						  tuesdateS = dowStartTueT.getText();
						  if (tuesdateS == null) {tuesdateS = ""; }
						  tuesdateS = tuesdateS.trim();
						  tueedateS = dowEndTueT.getText();
						  if (tueedateS == null) {tueedateS = ""; }
						  tueedateS = tueedateS.trim();
						  wedsdateS = dowStartWedT.getText();
						  if (wedsdateS == null) {wedsdateS = ""; }
						  wedsdateS = wedsdateS.trim();
						  wededateS = dowEndWedT.getText();
						  if (wededateS == null) {wededateS = ""; }
						  wededateS = wededateS.trim();
						  thusdateS = dowStartThuT.getText();
						  if (thusdateS == null) {thusdateS = ""; }
						  thusdateS = thusdateS.trim();
						  thuedateS = dowEndThuT.getText();
						  if (thuedateS == null) {thuedateS = ""; }
						  thuedateS = thuedateS.trim();
						  frisdateS = dowStartFriT.getText();
						  if (frisdateS == null) {frisdateS = ""; }
						  frisdateS = frisdateS.trim();
						  friedateS = dowEndFriT.getText();
						  if (friedateS == null) {friedateS = ""; }
						  friedateS = friedateS.trim();
						  satsdateS = dowStartSatT.getText();
						  if (satsdateS == null) {satsdateS = ""; }
						  satsdateS = satsdateS.trim();
						  satedateS = dowEndSatT.getText();
						  if (satedateS == null) {satedateS = ""; }
						  satedateS = satedateS.trim();

					try {
												
					   // check monday times/dates
					   if (monCheck.isSelected()) {
							// check for valid day of week start/end dates/times.
							validdowtimesdates(MonStartHour, MonEndHour, MonS1, MonS2,
								 monsdateS, monedateS, "Monday");
							// Every part of a checked day must be present. An empty hour from an
							// unsplit time, or a date cleared by Reset, stops the save here.
							if (MonStartHour.equals("") || MonEndHour.equals("") ||
								 MonS1.equals("") || MonS2.equals("") ||
								 monsdateS.equals("") || monedateS.equals("")) {
								String inmsgS = "You MUST enter a value for all "+
									 "times and dates for Monday.";
								JOptionPane.showMessageDialog(null, inmsgS,
									 "DOW Input Error",
									 JOptionPane.ERROR_MESSAGE);
								 return;
							}
							// Functions.atoi turns the parts into numbers for the range and order
							// checks that follow.
							int shrI = Functions.atoi(MonStartHour);
							int sminI = Functions.atoi(MonS1);
							int ehrI = Functions.atoi(MonEndHour);
							int eminI = Functions.atoi(MonS2);
							// Hours must lie between 1 and 24, so a start of '0:30' is refused.
							// Minutes are not range-checked.
							if (shrI < 1 || ehrI < 1 || shrI > 24 || ehrI > 24) {
								String inmsgS = "You MUST enter TIME values in `military "+
								  "time` for MONDAY.";
								JOptionPane.showMessageDialog(null, inmsgS,
									 "DOW Input Error",
									 JOptionPane.ERROR_MESSAGE);
								return;
							}
							// Start must not come after end. 9:30 to 9:15 fails on the minutes,
							// while 9:15 to 9:15 passes because only a strictly greater start is
							// refused.
							if ((shrI > ehrI) || ((shrI == ehrI) && (sminI > eminI))) {
								String inmsgS = "You MUST enter a start TIME earlier "+
								  "than the end TIME for MONDAY.";
								JOptionPane.showMessageDialog(null, inmsgS,
									 "DOW Input Error",
									 JOptionPane.ERROR_MESSAGE);
								return;
							}
						   //check start date vs end date
							GregorianCalendar startC=null, endC=null;
							// The date is first read as YYYY-MM-DD: year from characters 0 to 3,
							// month from 5 and 6 less one (GregorianCalendar counts months from
							// 0), and day from 8 on. An MM/DD/YYYY string fails here because
							// 'MM/D' is not a number, and the fallback reads month 0 to 1, day 3
							// to 4 and year from 6 on.
							try {
								startC = new GregorianCalendar(
									Integer.parseInt(monsdateS.trim().
										substring(0,4)),
                                   (Integer.parseInt(monsdateS.trim().
                                     substring(5,7))-1),
                                   Integer.parseInt(monsdateS.trim().
                                     substring(8)));
							} catch (Exception monstartdateerr) {
								// try MM/DD/YYYY
								try {
									// If this second layout also fails, startC stays null.
									startC = new GregorianCalendar(
									Integer.parseInt(monsdateS.trim().
										substring(6)),
                                   (Integer.parseInt(monsdateS.trim().
                                     substring(0,2))-1),
                                   Integer.parseInt(monsdateS.trim().
                                     substring(3,5)));
								} catch (Exception monstartdateerr2) {
								}
							}

							try {
								endC = new GregorianCalendar(
									Integer.parseInt(monedateS.trim().
										substring(0,4)),
                                   (Integer.parseInt(monedateS.trim().
                                     substring(5,7))-1),
                                   Integer.parseInt(monedateS.trim().
                                     substring(8)));
							} catch (Exception createEndcalEx) {
                           // try MM/DD/YYYY
                           try {
                              endC = new GregorianCalendar(
                                 Integer.parseInt(monedateS.trim().
                                    substring(6)),
                                   (Integer.parseInt(monedateS.trim().
                                     substring(0,2))-1),
                                   Integer.parseInt(monedateS.trim().
                                     substring(3,5)));
                           } catch (Exception createEndcalEx2) {
                           }
                        }
							// When either date failed both layouts, this call throws on the null,
							// and the catch after the Saturday block shows 'Please enter valid
							// times and dates'. Equal start and end dates pass.
							if (endC.compareTo(startC) < 0) {
								String inmsgS = "You MUST enter a start DATE earlier "+
								   "than the end DATE for MONDAY.";
								JOptionPane.showMessageDialog(null, inmsgS,
									 "DOW Input Error",
									 JOptionPane.ERROR_MESSAGE);
								return;
							}
                  }

					   // check tuesday times/dates
					   if (tueCheck.isSelected()) {
							// Tuesday, Wednesday and Thursday repeat the Monday checks inline,
							// with the same rules and messages.
							if (TueStartHour.equals("") || TueEndHour.equals("") ||
								 TueS1.equals("") || TueS2.equals("") ||
								 tuesdateS.equals("") || tueedateS.equals("")) {
								String inmsgS = "You MUST enter a value for all "+
									 "times and dates for Tuesday.";
								JOptionPane.showMessageDialog(null, inmsgS,
									 "DOW Input Error",
									 JOptionPane.ERROR_MESSAGE);
								 return;
							}
							int shrI = Functions.atoi(TueStartHour);
							int sminI = Functions.atoi(TueS1);
							int ehrI = Functions.atoi(TueEndHour);
							int eminI = Functions.atoi(TueS2);
							if (shrI < 1 || ehrI < 1 || shrI > 24 || ehrI > 24) {
								String inmsgS = "You MUST enter TIME values in `military "+
								  "time` for TUESDAY.";
								JOptionPane.showMessageDialog(null, inmsgS,
									 "DOW Input Error",
									 JOptionPane.ERROR_MESSAGE);
								return;
							}
							if ((shrI > ehrI) || ((shrI == ehrI) && (sminI > eminI))) {
								String inmsgS = "You MUST enter a start TIME earlier "+
								  "than the end TIME for TUESDAY.";
								JOptionPane.showMessageDialog(null, inmsgS,
									 "DOW Input Error",
									 JOptionPane.ERROR_MESSAGE);
								return;
							}
							//check start date vs end date
							GregorianCalendar startC=null, endC=null;
							try {
								startC = new GregorianCalendar(
									Integer.parseInt(tuesdateS.trim().
										substring(0,4)),
                                   (Integer.parseInt(tuesdateS.trim().
                                     substring(5,7))-1),
                                   Integer.parseInt(tuesdateS.trim().
                                     substring(8)));
							} catch (Exception tuestartdateerr) {
								// try MM/DD/YYYY
								try {
									startC = new GregorianCalendar(
									Integer.parseInt(tuesdateS.trim().
										substring(6)),
                                   (Integer.parseInt(tuesdateS.trim().
                                     substring(0,2))-1),
                                   Integer.parseInt(tuesdateS.trim().
                                     substring(3,5)));
								} catch (Exception tuestartdateerr2) {
								}
							}
							try {
								endC = new GregorianCalendar(
									Integer.parseInt(tueedateS.trim().
										substring(0,4)),
                                   (Integer.parseInt(tueedateS.trim().
                                     substring(5,7))-1),
                                   Integer.parseInt(tueedateS.trim().
                                     substring(8)));
							} catch (Exception createEndcalEx) {
                           // try MM/DD/YYYY
                           try {
                              endC = new GregorianCalendar(
                                 Integer.parseInt(tueedateS.trim().
                                    substring(6)),
                                   (Integer.parseInt(tueedateS.trim().
                                     substring(0,2))-1),
                                   Integer.parseInt(tueedateS.trim().
                                     substring(3,5)));
                           } catch (Exception createEndcalEx2) {
                           }
                        }
							// Same date comparison as Monday, with the same exception path for an
							// unreadable date.
							if (endC.compareTo(startC) < 0) {
								String inmsgS = "You MUST enter a start DATE earlier "+
									"than the end DATE for TUESDAY.";
								JOptionPane.showMessageDialog(null, inmsgS,
									 "DOW Input Error",
									 JOptionPane.ERROR_MESSAGE);
								return;
							}
                  }

					   // check wednesday times/dates
					   if (wedCheck.isSelected()) {
							if (WedStartHour.equals("") || WedEndHour.equals("") ||
								 WedS1.equals("") || WedS2.equals("") ||
								 wedsdateS.equals("") || wededateS.equals("")) {
								String inmsgS = "You MUST enter a value for all "+
									 "times and dates for Wednesday.";
								JOptionPane.showMessageDialog(null, inmsgS,
									 "DOW Input Error",
									 JOptionPane.ERROR_MESSAGE);
								 return;
							}
							int shrI = Functions.atoi(WedStartHour);
							int sminI = Functions.atoi(WedS1);
							int ehrI = Functions.atoi(WedEndHour);
							int eminI = Functions.atoi(WedS2);
							if (shrI < 1 || ehrI < 1 || shrI > 24 || ehrI > 24) {
								String inmsgS = "You MUST enter TIME values in `military "+
								  "time` for WEDNESDAY.";
								JOptionPane.showMessageDialog(null, inmsgS,
									 "DOW Input Error",
									 JOptionPane.ERROR_MESSAGE);
								return;
							}
							if ((shrI > ehrI) || ((shrI == ehrI) && (sminI > eminI))) {
								String inmsgS = "You MUST enter a start TIME earlier "+
								  "than the end TIME for WEDNESDAY.";
								JOptionPane.showMessageDialog(null, inmsgS,
									 "DOW Input Error",
									 JOptionPane.ERROR_MESSAGE);
								return;
							}
							//check start date vs end date
							GregorianCalendar startC=null, endC=null;
							try {
								startC = new GregorianCalendar(
									Integer.parseInt(wedsdateS.trim().
										substring(0,4)),
                                   (Integer.parseInt(wedsdateS.trim().
                                     substring(5,7))-1),
                                   Integer.parseInt(wedsdateS.trim().
                                     substring(8)));
							} catch (Exception wedstartdateerr) {
								// try MM/DD/YYYY
								try {
									startC = new GregorianCalendar(
									Integer.parseInt(wedsdateS.trim().
										substring(6)),
                                   (Integer.parseInt(wedsdateS.trim().
                                     substring(0,2))-1),
                                   Integer.parseInt(wedsdateS.trim().
                                     substring(3,5)));
								} catch (Exception wedstartdateerr2) {
								}
							}
							try {
								endC = new GregorianCalendar(
									Integer.parseInt(wededateS.trim().
										substring(0,4)),
                                   (Integer.parseInt(wededateS.trim().
                                     substring(5,7))-1),
                                   Integer.parseInt(wededateS.trim().
                                     substring(8)));
							} catch (Exception createEndcalEx) {
                           // try MM/DD/YYYY
                           try {
                              endC = new GregorianCalendar(
                                 Integer.parseInt(wededateS.trim().
                                    substring(6)),
                                   (Integer.parseInt(wededateS.trim().
                                     substring(0,2))-1),
                                   Integer.parseInt(wededateS.trim().
                                     substring(3,5)));
                           } catch (Exception createEndcalEx2) {
                           }
                        }
							if (endC.compareTo(startC) < 0) {
								String inmsgS = "You MUST enter a start DATE earlier "+
									"than the end DATE for WEDNESDAY.";
								JOptionPane.showMessageDialog(null, inmsgS,
									 "DOW Input Error",
									 JOptionPane.ERROR_MESSAGE);
								return;
							}
                  }

					   // check thursday times/dates
					   if (thuCheck.isSelected()) {
							if (ThuStartHour.equals("") || ThuEndHour.equals("") ||
								 ThuS1.equals("") || ThuS2.equals("") ||
								 thusdateS.equals("") || thuedateS.equals("")) {
								String inmsgS = "You MUST enter a value for all "+
									 "times and dates for Thursday.";
								JOptionPane.showMessageDialog(null, inmsgS,
									 "DOW Input Error",
									 JOptionPane.ERROR_MESSAGE);
								 return;
							}
							int shrI = Functions.atoi(ThuStartHour);
							int sminI = Functions.atoi(ThuS1);
							int ehrI = Functions.atoi(ThuEndHour);
							int eminI = Functions.atoi(ThuS2);
							if (shrI < 1 || ehrI < 1 || shrI > 24 || ehrI > 24) {
								String inmsgS = "You MUST enter TIME values in `military "+
								  "time` for THURSDAY.";
								JOptionPane.showMessageDialog(null, inmsgS,
									 "DOW Input Error",
									 JOptionPane.ERROR_MESSAGE);
								return;
							}
							if ((shrI > ehrI) || ((shrI == ehrI) && (sminI > eminI))) {
								String inmsgS = "You MUST enter a start TIME earlier "+
								  "than the end TIME for THURSDAY.";
								JOptionPane.showMessageDialog(null, inmsgS,
									 "DOW Input Error",
									 JOptionPane.ERROR_MESSAGE);
								return;
							}
							//check start date vs end date
							GregorianCalendar startC=null, endC=null;
							try {
								startC = new GregorianCalendar(
									Integer.parseInt(thusdateS.trim().
										substring(0,4)),
                                   (Integer.parseInt(thusdateS.trim().
                                     substring(5,7))-1),
                                   Integer.parseInt(thusdateS.trim().
                                     substring(8)));
							} catch (Exception thustartdateerr) {
								// try MM/DD/YYYY
								try {
									startC = new GregorianCalendar(
									Integer.parseInt(thusdateS.trim().
										substring(6)),
                                   (Integer.parseInt(thusdateS.trim().
                                     substring(0,2))-1),
                                   Integer.parseInt(thusdateS.trim().
                                     substring(3,5)));
								} catch (Exception thustartdateerr2) {
								}
							}
							try {
								endC = new GregorianCalendar(
									Integer.parseInt(thuedateS.trim().
										substring(0,4)),
                                   (Integer.parseInt(thuedateS.trim().
                                     substring(5,7))-1),
                                   Integer.parseInt(thuedateS.trim().
                                     substring(8)));
							} catch (Exception createEndcalEx) {
                           // try MM/DD/YYYY
                           try {
                              endC = new GregorianCalendar(
                                 Integer.parseInt(thuedateS.trim().
                                    substring(6)),
                                   (Integer.parseInt(thuedateS.trim().
                                     substring(0,2))-1),
                                   Integer.parseInt(thuedateS.trim().
                                     substring(3,5)));
                           } catch (Exception createEndcalEx2) {
                           }
                        }
							if (endC.compareTo(startC) < 0) {
								String inmsgS = "You MUST enter a start DATE earlier "+
									"than the end DATE for THURSDAY.";
								JOptionPane.showMessageDialog(null, inmsgS,
									 "DOW Input Error",
									 JOptionPane.ERROR_MESSAGE);
								return;
							}
					   }

					   // check friday times/dates
					   if (friCheck.isSelected()) {
							// Friday and Saturday go through dowInputError. It applies the same
							// rules but returns its own message for an unreadable date instead of
							// throwing.
							String inmsgS = dowInputError(FriStartHour, FriEndHour,
								 FriS1, FriS2, frisdateS, friedateS, "Friday");
							if (inmsgS != null) {
								JOptionPane.showMessageDialog(null, inmsgS,
									 "DOW Input Error",
									 JOptionPane.ERROR_MESSAGE);
								return;
							}
					   }

					   // check saturday times/dates
					   if (satCheck.isSelected()) {
							String inmsgS = dowInputError(SatStartHour, SatEndHour,
								 SatS1, SatS2, satsdateS, satedateS, "Saturday");
							if (inmsgS != null) {
								JOptionPane.showMessageDialog(null, inmsgS,
									 "DOW Input Error",
									 JOptionPane.ERROR_MESSAGE);
								return;
							}
					   }

					} catch (Exception validatetimesdatesforsave) {
							// Any exception in the checks above, including an unreadable date for
							// Monday to Thursday, ends up here. The save is abandoned and the
							// dialog stays open.
							System.out.println("in scShowDow.java, exception "+
								 "validatetimesdatesforsave is:  "+
								 validatetimesdatesforsave.toString());
							validatetimesdatesforsave.printStackTrace();
							JOptionPane.showMessageDialog(null, "Please enter valid "+
								 "times and dates.\n\nERROR:\n\n"+
								 validatetimesdatesforsave.toString(),
								 "DOW Input Error",
								 JOptionPane.ERROR_MESSAGE);
							return;
					}


                    // no stored record yet: return the values in the New* arrays
                    if (selectedRow == 0) {
                        // With selectedRow 0 nothing is written to the database. Each checked
                        // day's six parts go into its New* array and its letter is appended.
                        // Unchecked days leave their arrays untouched, so any earlier values stay
                        // in them.
                        if (monCheck.isSelected()) {
                            // Letters are added in the fixed order M, T, W, R, F, S, so checking
                            // Friday and Monday yields 'MF'.
                            returnedDays="M";
									 NewMon[0] = MonStartHour;
									 NewMon[1] = MonS1;
									 NewMon[2] = MonEndHour;
									 NewMon[3] = MonS2;
									 NewMon[4] = monsdateS;
									 NewMon[5] = monedateS;
                        }
                        if (tueCheck.isSelected()) {
                            returnedDays=returnedDays+"T";
									 NewTue[0] = TueStartHour;
									 NewTue[1] = TueS1;
									 NewTue[2] = TueEndHour;
									 NewTue[3] = TueS2;
									 NewTue[4] = tuesdateS;
									 NewTue[5] = tueedateS;
                        }
                        if (wedCheck.isSelected()) {
                            returnedDays=returnedDays+"W";
									 NewWed[0] = WedStartHour;
									 NewWed[1] = WedS1;
									 NewWed[2] = WedEndHour;
									 NewWed[3] = WedS2;
									 NewWed[4] = wedsdateS;
									 NewWed[5] = wededateS;
                        }
                        if (thuCheck.isSelected()) {
                            returnedDays=returnedDays+"R";
									 NewThu[0] = ThuStartHour;
									 NewThu[1] = ThuS1;
									 NewThu[2] = ThuEndHour;
									 NewThu[3] = ThuS2;
									 NewThu[4] = thusdateS;
									 NewThu[5] = thuedateS;
                        }
                        if (friCheck.isSelected()) {
                            returnedDays=returnedDays+"F";
									 NewFri[0] = FriStartHour;
									 NewFri[1] = FriS1;
									 NewFri[2] = FriEndHour;
									 NewFri[3] = FriS2;
									 NewFri[4] = frisdateS;
									 NewFri[5] = friedateS;
                        }
                        if (satCheck.isSelected()) {
                            returnedDays = returnedDays+"S";
									 NewSat[0] = SatStartHour;
									 NewSat[1] = SatS1;
									 NewSat[2] = SatEndHour;
									 NewSat[3] = SatS2;
									 NewSat[4] = satsdateS;
									 NewSat[5] = satedateS;
                        }

                    } else {

								// Prefix for each day's time-and-date UPDATE. A checked day gets
								// two statements, one setting its flag to 'Y' and one setting its
								// times and dates. An unchecked day only has its flag set to 'N'
								// and keeps its old times and dates.
								String FirstExecuteS = "UPDATE "+resoDbaseNameS+" SET ";
                            // Monday Schedule.
                            if (monCheck.isSelected()) {
                                returnedDays="M";
											   ExecuteS = "UPDATE "+resoDbaseNameS+
												    " SET remon = 'Y' "+
												    "WHERE resection = '"+recordS+"' "+
												    "and reyear='"+schoolYearS+
												    "' and redistrict='"+schoolDistrictS+
												    "' and reschool='"+schoolNumberS+"' ";
                                // Execute reports a statement that matched no rows if showError is
                                // set. An SQL error does not stop the save, and the following
                                // statements still run.
                                Execute(ExecuteS);

										      // set start and end dates
									           tmpstartDateS = dowStartMonT.getText();
									           if (tmpstartDateS == null) {
										   	    tmpstartDateS = "";
									           }
									           tmpstartDateS = tmpstartDateS.trim();
									           // An empty date is written as the SQL literal null.
									           // Otherwise it is quoted, with backslashes and
									           // single quotes doubled so the text stays a single
									           // literal, so O'x becomes 'O''x'.
									           if (tmpstartDateS.equals("")) {
										   	    tmpstartDateS = " null ";
									           } else {
										   	    tmpstartDateS = " '"+tmpstartDateS.replace("\\", "\\\\").replace("'", "''")+"' ";
									           }
									           tmpendDateS = dowEndMonT.getText();
									           if (tmpendDateS == null) {
										  	    tmpendDateS = "";
									           }
									           tmpendDateS = tmpendDateS.trim();
									           if (tmpendDateS.equals("")) {
										   	    tmpendDateS = " null ";
									           } else {
										   	    tmpendDateS = " '"+tmpendDateS.replace("\\", "\\\\").replace("'", "''")+"' ";
									           }
                                // Hours are trimmed again and minutes are the trimmed text after
                                // the colon. Both are written as quoted strings, while the dates
                                // are already finished literals from the lines above.
                                ExecuteS = FirstExecuteS+" remonstarthour = '"+
                                   MonStartHour.trim()+"', remonstartmin = '"+
                                   MonS1+"', remonendhour = '"+
                                   MonEndHour.trim()+"', remonendmin = '"+
                                   MonS2+"', "+
											  "redowmonstartdate = "+tmpstartDateS+
											  ", redowmonenddate = "+tmpendDateS+" "+
                                   " WHERE resection = '"+recordS+
											  "' and redistrict = '"+schoolDistrictS+
                                   "' and reschool = '"+schoolNumberS+
											  "' and reyear = '"+schoolYearS+"'";
                                Execute(ExecuteS);
                            } else {
                                ExecuteS = "UPDATE "+resoDbaseNameS+
									    " SET remon = 'N' "+
									    "WHERE resection = '"+recordS+"' "+
									    "and reyear='"+schoolYearS+
									    "' and redistrict='"+schoolDistrictS+
									    "' and reschool='"+schoolNumberS+"' ";
										 Execute(ExecuteS); //RESET OLD SCHEDULE
                            }

                            // Tuesday Schedule.
                            if (tueCheck.isSelected()) {
                                returnedDays=returnedDays+"T";
											   ExecuteS = "UPDATE "+resoDbaseNameS+
												    " SET retue = 'Y' "+
												    "WHERE resection = '"+recordS+"' "+
												    "and reyear='"+schoolYearS+
												    "' and redistrict='"+schoolDistrictS+
												    "' and reschool='"+schoolNumberS+"' ";
                                Execute(ExecuteS);

										      // set start and end dates
									           tmpstartDateS = dowStartTueT.getText();
									           if (tmpstartDateS == null) {
										   	    tmpstartDateS = "";
									           }
									           tmpstartDateS = tmpstartDateS.trim();
									           if (tmpstartDateS.equals("")) {
										   	    tmpstartDateS = " null ";
									           } else {
										   	    tmpstartDateS = " '"+tmpstartDateS.replace("\\", "\\\\").replace("'", "''")+"' ";
									           }
									           tmpendDateS = dowEndTueT.getText();
									           if (tmpendDateS == null) {
										   	    tmpendDateS = "";
									           }
									           tmpendDateS = tmpendDateS.trim();
									           if (tmpendDateS.equals("")) {
										   	    tmpendDateS = " null ";
									           } else {
										   	    tmpendDateS = " '"+tmpendDateS.replace("\\", "\\\\").replace("'", "''")+"' ";
									           }
                                // Tuesday's end columns are retuesendhour and retuesendmin, the
                                // same names the SELECT in fillDowSchedule reads.
                                ExecuteS = FirstExecuteS+" retuestarthour = '"+
                                  TueStartHour.trim()+"', retuestartmin = '"+
                                  TueS1+"', retuesendhour = '"+
                                  TueEndHour.trim()+"', retuesendmin = '"+
                                  TueS2+"', "+
											 "redowtuestartdate = "+tmpstartDateS+
											 ", redowtueenddate = "+tmpendDateS+" "+
                                  "WHERE resection = '"+
											 recordS+"' and redistrict = '"+
											 schoolDistrictS+"' and reschool = '"+
											 schoolNumberS+"' and reyear = '"+
                                  schoolYearS+"'";
                                Execute(ExecuteS);
                            } else {
                                ExecuteS = "UPDATE "+resoDbaseNameS+
												   " SET retue = 'N' "+
												   "WHERE resection = '"+recordS+"' "+
												   "and reyear='"+schoolYearS+
												   "' and redistrict='"+schoolDistrictS+
												   "' and reschool='"+schoolNumberS+"' ";
                                Execute(ExecuteS); //RESET OLD SCHEDULE
                            }

                            // Wednesday Schedule.
                            if (wedCheck.isSelected()) {
                                returnedDays=returnedDays+"W";
											   ExecuteS = "UPDATE "+resoDbaseNameS+
												    " SET rewed = 'Y' "+
												    "WHERE resection = '"+recordS+"' "+
												    "and reyear='"+schoolYearS+
												    "' and redistrict='"+schoolDistrictS+
												    "' and reschool='"+schoolNumberS+"' ";
                                Execute(ExecuteS);

										      // set start and end dates
									           tmpstartDateS = dowStartWedT.getText();
									           if (tmpstartDateS == null) {
										   	    tmpstartDateS = "";
									           }
									           tmpstartDateS = tmpstartDateS.trim();
									           if (tmpstartDateS.equals("")) {
										   	    tmpstartDateS = " null ";
									           } else {
										   	    tmpstartDateS = " '"+tmpstartDateS.replace("\\", "\\\\").replace("'", "''")+"' ";
									           }
									           tmpendDateS = dowEndWedT.getText();
									           if (tmpendDateS == null) {
										   	    tmpendDateS = "";
									           }
									           tmpendDateS = tmpendDateS.trim();
									           if (tmpendDateS.equals("")) {
										   	    tmpendDateS = " null ";
									           } else {
										   	    tmpendDateS = " '"+tmpendDateS.replace("\\", "\\\\").replace("'", "''")+"' ";
									           }
                                ExecuteS = FirstExecuteS+" rewedstarthour = '"+
                                  WedStartHour.trim()+"', rewedstartmin = '"+
                                  WedS1+"', rewedendhour = '"+
                                  WedEndHour.trim()+"', rewedendmin = '"+
                                  WedS2+"', "+
											 "redowwedstartdate = "+tmpstartDateS+
											 ", redowwedenddate = "+tmpendDateS+" "+
                                  "WHERE resection = '"+
											 recordS+"' and redistrict = '"+
											 schoolDistrictS+"' and reschool = '"+
											 schoolNumberS+"' and reyear = '"+
                                  schoolYearS+"'";
                                Execute(ExecuteS);
                            } else {
                                ExecuteS = "UPDATE "+resoDbaseNameS+
												   " SET rewed = 'N' "+
												   "WHERE resection = '"+recordS+"' "+
												   "and reyear='"+schoolYearS+
												   "' and redistrict='"+schoolDistrictS+
												   "' and reschool='"+schoolNumberS+"' ";
                                Execute(ExecuteS); //RESET OLD SCHEDULE
                            }

                            // Thursday Schedule.
                            if (thuCheck.isSelected()) {
                                returnedDays=returnedDays+"R";
											   ExecuteS = "UPDATE "+resoDbaseNameS+
												    " SET rethu = 'Y' "+
												    "WHERE resection = '"+recordS+"' "+
												    "and reyear='"+schoolYearS+
												    "' and redistrict='"+schoolDistrictS+
												    "' and reschool='"+schoolNumberS+"' ";
                                Execute(ExecuteS);

										      // set start and end dates
									           tmpstartDateS = dowStartThuT.getText();
									           if (tmpstartDateS == null) {
										   	    tmpstartDateS = "";
									           }
									           tmpstartDateS = tmpstartDateS.trim();
									           if (tmpstartDateS.equals("")) {
										   	    tmpstartDateS = " null ";
									           } else {
										   	    tmpstartDateS = " '"+tmpstartDateS.replace("\\", "\\\\").replace("'", "''")+"' ";
									           }
									           tmpendDateS = dowEndThuT.getText();
									           if (tmpendDateS == null) {
										   	    tmpendDateS = "";
									           }
									           tmpendDateS = tmpendDateS.trim();
									           if (tmpendDateS.equals("")) {
										   	    tmpendDateS = " null ";
									           } else {
										   	    tmpendDateS = " '"+tmpendDateS.replace("\\", "\\\\").replace("'", "''")+"' ";
									           }
                                ExecuteS = FirstExecuteS+" rethustarthour = '"+
                                  ThuStartHour.trim()+"', rethustartmin = '"+
                                  ThuS1+"', rethuendhour = '"+
                                  ThuEndHour.trim()+"', rethuendmin = '"+
                                  ThuS2+"', "+
											 "redowthustartdate = "+tmpstartDateS+
											 ", redowthuenddate = "+tmpendDateS+" "+
                                  "WHERE resection = '"+
											 recordS+"' and redistrict = '"+
											 schoolDistrictS+"' and reschool = '"+
											 schoolNumberS+"' and reyear = '"+
                                  schoolYearS+"'";
                                Execute(ExecuteS);
                            } else {
                                ExecuteS = "UPDATE "+resoDbaseNameS+
												   " SET rethu = 'N' "+
												   "WHERE resection = '"+recordS+"' "+
												   "and reyear='"+schoolYearS+
												   "' and redistrict='"+schoolDistrictS+
												   "' and reschool='"+schoolNumberS+"' ";
                                Execute(ExecuteS); //RESET OLD SCHEDULE
                            }

                            // Friday Schedule.
                            if (friCheck.isSelected()) {
                                returnedDays=returnedDays+"F";
											   ExecuteS = "UPDATE "+resoDbaseNameS+
												    " SET refri = 'Y' "+
												    "WHERE resection = '"+recordS+"' "+
												    "and reyear='"+schoolYearS+
												    "' and redistrict='"+schoolDistrictS+
												    "' and reschool='"+schoolNumberS+"' ";
                                Execute(ExecuteS);

										      // set start and end dates
									           tmpstartDateS = dowStartFriT.getText();
									           if (tmpstartDateS == null) {
										   	    tmpstartDateS = "";
									           }
									           tmpstartDateS = tmpstartDateS.trim();
									           if (tmpstartDateS.equals("")) {
										   	    tmpstartDateS = " null ";
									           } else {
										   	    tmpstartDateS = " '"+tmpstartDateS.replace("\\", "\\\\").replace("'", "''")+"' ";
									           }
									           tmpendDateS = dowEndFriT.getText();
									           if (tmpendDateS == null) {
										   	    tmpendDateS = "";
									           }
									           tmpendDateS = tmpendDateS.trim();
									           if (tmpendDateS.equals("")) {
										   	    tmpendDateS = " null ";
									           } else {
										   	    tmpendDateS = " '"+tmpendDateS.replace("\\", "\\\\").replace("'", "''")+"' ";
									           }
                                ExecuteS = FirstExecuteS+" refristarthour = '"+
                                  FriStartHour.trim()+"', refristartmin = '"+
                                  FriS1+"', refriendhour = '"+
                                  FriEndHour.trim()+"', refriendmin = '"+
                                  FriS2+"', "+
											 "redowfristartdate = "+tmpstartDateS+
											 ", redowfrienddate = "+tmpendDateS+" "+
                                  "WHERE resection = '"+
											 recordS+"' and redistrict = '"+
											 schoolDistrictS+"' and reschool = '"+
											 schoolNumberS+"' and reyear = '"+
                                  schoolYearS+"'";
                                Execute(ExecuteS);
                            } else {
                                ExecuteS = "UPDATE "+resoDbaseNameS+
												   " SET refri = 'N' "+
												   "WHERE resection = '"+recordS+"' "+
												   "and reyear='"+schoolYearS+
												   "' and redistrict='"+schoolDistrictS+
												   "' and reschool='"+schoolNumberS+"' ";
                                Execute(ExecuteS); //RESET OLD SCHEDULE
                            }

                            // Saturday Schedule.
                            if (satCheck.isSelected()) {
                                returnedDays = returnedDays+"S";
											   ExecuteS = "UPDATE "+resoDbaseNameS+
												    " SET resat = 'Y' "+
												    "WHERE resection = '"+recordS+"' "+
												    "and reyear='"+schoolYearS+
												    "' and redistrict='"+schoolDistrictS+
												    "' and reschool='"+schoolNumberS+"' ";
                                Execute(ExecuteS);

										      // set start and end dates
									           tmpstartDateS = dowStartSatT.getText();
									           if (tmpstartDateS == null) {
										   	    tmpstartDateS = "";
									           }
									           tmpstartDateS = tmpstartDateS.trim();
									           if (tmpstartDateS.equals("")) {
										   	    tmpstartDateS = " null ";
									           } else {
										   	    tmpstartDateS = " '"+tmpstartDateS.replace("\\", "\\\\").replace("'", "''")+"' ";
									           }
									           tmpendDateS = dowEndSatT.getText();
									           if (tmpendDateS == null) {
										   	    tmpendDateS = "";
									           }
									           tmpendDateS = tmpendDateS.trim();
									           if (tmpendDateS.equals("")) {
										   	    tmpendDateS = " null ";
									           } else {
										   	    tmpendDateS = " '"+tmpendDateS.replace("\\", "\\\\").replace("'", "''")+"' ";
									           }
                                ExecuteS = FirstExecuteS+" resatstarthour = '"+
                                  SatStartHour.trim()+"', resatstartmin = '"+
                                  SatS1+"', resatendhour = '"+
                                  SatEndHour.trim()+"', resatendmin = '"+
                                  SatS2+"', "+
											 "redowsatstartdate = "+tmpstartDateS+
											 ", redowsatenddate = "+tmpendDateS+" "+
                                  "WHERE resection = '"+
											 recordS+"' and redistrict = '"+
											 schoolDistrictS+"' and reschool = '"+
											 schoolNumberS+"' and reyear = '"+
                                  schoolYearS+"'";
                                Execute(ExecuteS);
                            } else {
                                // The Saturday reset lists the key conditions in a different order
                                // from the other days, with the same effect.
                                ExecuteS = "UPDATE "+resoDbaseNameS+
												   " SET resat = 'N' "+
												   "WHERE resection = '"+recordS+"' "+
												   "and redistrict = '"+schoolDistrictS+
												   "' and reschool = '"+schoolNumberS+
												   "' and reyear = '"+schoolYearS+"'";
                                Execute(ExecuteS); //RESET OLD SCHEDULE
                            }
                    }
                    // Reached only when every check passed. The caller reads the new letters from
                    // value, which is empty if no day was checked.
                    value = returnedDays;
                    // Hiding the modal dialog lets getList return to its caller.
                    setVisible(false);
                } catch (Exception procscshowdowsaveBmouseaction) {
                    System.out.println("in scShowDow.java, exception "+
                         "procscshowdowsaveBmouseaction is:  "+
                         procscshowdowsaveBmouseaction.toString());
                    procscshowdowsaveBmouseaction.printStackTrace();
						  // An exception while building or running the statements is shown and the
						  // dialog stays open. Updates that already ran are not undone.
						  new showDialog(getContentPane(), "Unable to store "+
						       "your selection.\n\nERROR:\n\n"+
								 procscshowdowsaveBmouseaction.toString(), true);
                 }
            }
        });

   }

	/**placeholder for checking the times and dates of the
	   indicated day; currently does no checking and always
	   returns false
	*/
	boolean validdowtimesdates(String StartHour, String EndHour,
		String MonS1, String MonS2, String monsdateS,
		String monedateS, String dayS) {


		return false;
	}

	/**returns a message describing the first problem found with the
	   given day's times and dates, or null if there is none
	*/
	private String dowInputError(String sHrS, String eHrS, String sMinS,
		String eMinS, String sdateS, String edateS, String dayS) {
		// Runs the checks in the same order as the inline Monday block: every part present, hours
		// between 1 and 24, start time not after end time, both dates readable, start date not
		// after end date.
		if (sHrS.equals("") || eHrS.equals("") || sMinS.equals("") ||
			 eMinS.equals("") || sdateS.equals("") || edateS.equals("")) {
			return "You MUST enter a value for all times and dates for "+dayS+".";
		}
		// The numbers come from Functions.atoi, as in the inline checks.
		int shrI = Functions.atoi(sHrS);
		int sminI = Functions.atoi(sMinS);
		int ehrI = Functions.atoi(eHrS);
		int eminI = Functions.atoi(eMinS);
		// For example, hours '7' and '25' fail here on the end hour.
		if (shrI < 1 || ehrI < 1 || shrI > 24 || ehrI > 24) {
			return "You MUST enter TIME values in `military time` for "+
				dayS.toUpperCase()+".";
		}
		if ((shrI > ehrI) || ((shrI == ehrI) && (sminI > eminI))) {
			return "You MUST enter a start TIME earlier than the end TIME for "+
				dayS.toUpperCase()+".";
		}
		// Both dates go through parseDowDate, so either display layout is accepted.
		GregorianCalendar startC = parseDowDate(sdateS);
		GregorianCalendar endC = parseDowDate(edateS);
		// Unlike the inline checks, an unreadable date gets its own message here instead of an
		// exception.
		if (startC == null || endC == null) {
			return "You MUST enter valid DATES for "+dayS.toUpperCase()+".";
		}
		// before is strict, so equal start and end dates pass.
		if (endC.before(startC)) {
			return "You MUST enter a start DATE earlier than the end DATE for "+
				dayS.toUpperCase()+".";
		}
		// null means the day passed every check and may be saved.
		return null;
	}

	/**parses a YYYY-MM-DD or MM/DD/YYYY date, or returns null*/
	private GregorianCalendar parseDowDate(String dS) {
		// dS must not be null. The only caller passes strings already trimmed and made non-null by
		// the Save handler.
		dS = dS.trim();
		try {
			// YYYY-MM-DD first: characters 0 to 3 are the year, 5 and 6 the month less one, and 8
			// on the day. GregorianCalendar is lenient by default, so an out-of-range part such as
			// month 13 rolls into the next year instead of failing.
			return new GregorianCalendar(Integer.parseInt(dS.substring(0,4)),
				(Integer.parseInt(dS.substring(5,7))-1),
				Integer.parseInt(dS.substring(8)));
		} catch (Exception ymdEx) {
			try {
				// MM/DD/YYYY next: characters 0 and 1 are the month, 3 and 4 the day, and 6 on the
				// year. A string too short for either layout, or with non-numeric text in these
				// positions, ends in null.
				return new GregorianCalendar(Integer.parseInt(dS.substring(6)),
					(Integer.parseInt(dS.substring(0,2))-1),
					Integer.parseInt(dS.substring(3,5)));
			} catch (Exception mdyEx) {
				return null;
			}
		}
	}

	/**copies the times and dates from the indicated time and date info
		into the other time/date boxes if the date info in those boxes
		is empty.  only called when the 'Copy' button is clicked.
	*/
	void copydow(String daytypeS, String stimeS, String etimeS,
		String sdateS, String edateS) {
		// For each day except the source code ('m', 't', 'w', 'th', 'f' or 's'), a row with both
		// dates set is left alone. Otherwise each empty date gets the source date, and the times
		// are replaced only if both dates were empty. For example, with Monday as source, a
		// Tuesday that has a start date but no end date gets only the end date, while a Wednesday
		// with no dates gets both dates and Monday's times.
		try {
			// check monday
			if (!daytypeS.equals("m")) {
				String tsdS = "";
				String tedS = "";
				tsdS = dowStartMonT.getText();
				tedS = dowEndMonT.getText();
				if (tsdS == null) {tsdS = ""; }
				tsdS = tsdS.trim();
				if (tedS == null) {tedS = ""; }
				tedS = tedS.trim();
				// Both dates present counts as a finished row, whatever its times.
				if ((!tsdS.equals("")) && (!tedS.equals(""))) {
					// both set, don't change anything
				} else {
					if (tsdS.equals("")) {
						dowStartMonT.setText(sdateS);
					}
					if (tedS.equals("")) {
						dowEndMonT.setText(edateS);
					}
					// Times are copied only into rows with no dates at all, so a partly filled row
					// keeps its own times.
					if ((tsdS.equals("")) && (tedS.equals(""))) {
						// The three leading spaces keep the time text in the form that Save
						// splits.
						monStart.currentTextField.setText("   "+stimeS);
    					monEnd.currentTextField.setText("   "+etimeS);
					}
				}
			}


			// check tuesday
			if (!daytypeS.equals("t")) {
				String tsdS = "";
				String tedS = "";
				tsdS = dowStartTueT.getText();
				tedS = dowEndTueT.getText();
				if (tsdS == null) {tsdS = ""; }
				tsdS = tsdS.trim();
				if (tedS == null) {tedS = ""; }
				tedS = tedS.trim();
				if ((!tsdS.equals("")) && (!tedS.equals(""))) {
					// both set, don't change anything
				} else {
					if (tsdS.equals("")) {
						dowStartTueT.setText(sdateS);
					}
					if (tedS.equals("")) {
						dowEndTueT.setText(edateS);
					}
					if ((tsdS.equals("")) && (tedS.equals(""))) {
						tueStart.currentTextField.setText("   "+stimeS);
					  	tueEnd.currentTextField.setText("   "+etimeS);
					}
				}
			}

			// check wednesday
			if (!daytypeS.equals("w")) {
				String tsdS = "";
				String tedS = "";
				tsdS = dowStartWedT.getText();
				tedS = dowEndWedT.getText();
				if (tsdS == null) {tsdS = ""; }
				tsdS = tsdS.trim();
				if (tedS == null) {tedS = ""; }
				tedS = tedS.trim();
				if ((!tsdS.equals("")) && (!tedS.equals(""))) {
					// both set, don't change anything
				} else {
					if (tsdS.equals("")) {
						dowStartWedT.setText(sdateS);
					}
					if (tedS.equals("")) {
						dowEndWedT.setText(edateS);
					}
					if ((tsdS.equals("")) && (tedS.equals(""))) {
						wedStart.currentTextField.setText("   "+stimeS);
					  	wedEnd.currentTextField.setText("   "+etimeS);
					}
				}
			}

			// check thursday
			if (!daytypeS.equals("th")) {
				// Thursday is skipped for the two-letter code 'th', which is what the Copy button
				// passes for it.
				String tsdS = "";
				String tedS = "";
				tsdS = dowStartThuT.getText();
				tedS = dowEndThuT.getText();
				if (tsdS == null) {tsdS = ""; }
				tsdS = tsdS.trim();
				if (tedS == null) {tedS = ""; }
				tedS = tedS.trim();
				if ((!tsdS.equals("")) && (!tedS.equals(""))) {
					// both set, don't change anything
				} else {
					if (tsdS.equals("")) {
						dowStartThuT.setText(sdateS);
					}
					if (tedS.equals("")) {
						dowEndThuT.setText(edateS);
					}
					if ((tsdS.equals("")) && (tedS.equals(""))) {
						thuStart.currentTextField.setText("   "+stimeS);
					  	thuEnd.currentTextField.setText("   "+etimeS);
					}
				}
			}

			// check friday
			if (!daytypeS.equals("f")) {
				String tsdS = "";
				String tedS = "";
				tsdS = dowStartFriT.getText();
				tedS = dowEndFriT.getText();
				if (tsdS == null) {tsdS = ""; }
				tsdS = tsdS.trim();
				if (tedS == null) {tedS = ""; }
				tedS = tedS.trim();
				if ((!tsdS.equals("")) && (!tedS.equals(""))) {
					// both set, don't change anything
				} else {
					if (tsdS.equals("")) {
						dowStartFriT.setText(sdateS);
					}
					if (tedS.equals("")) {
						dowEndFriT.setText(edateS);
					}
					if ((tsdS.equals("")) && (tedS.equals(""))) {
						friStart.currentTextField.setText("   "+stimeS);
					  	friEnd.currentTextField.setText("   "+etimeS);
					}
				}
			}

			// check saturday
			if (!daytypeS.equals("s")) {
				String tsdS = "";
				String tedS = "";
				tsdS = dowStartSatT.getText();
				tedS = dowEndSatT.getText();
				if (tsdS == null) {tsdS = ""; }
				tsdS = tsdS.trim();
				if (tedS == null) {tedS = ""; }
				tedS = tedS.trim();
				if ((!tsdS.equals("")) && (!tedS.equals(""))) {
					// both set, don't change anything
				} else {
					if (tsdS.equals("")) {
						dowStartSatT.setText(sdateS);
					}
					if (tedS.equals("")) {
						dowEndSatT.setText(edateS);
					}
					if ((tsdS.equals("")) && (tedS.equals(""))) {
						satStart.currentTextField.setText("   "+stimeS);
					  	satEnd.currentTextField.setText("   "+etimeS);
					}
				}
			}
		} catch (Exception copydowtoothers) {
			System.out.println("exception copydowtoothers is:  "+copydowtoothers);
			String msgS = "Problem copying DOW information to other fields.\n\n"+
         	    "ERROR\n\n"+copydowtoothers.getMessage();
         // A failure is shown as an information message. Fields already changed stay changed.
         JOptionPane.showMessageDialog(this, msgS, "Problem copying DOW",
           JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
    /**
     * Public and empty, so calling it changes nothing.
     */
    public void reset() {
    }

    /**
     * Runs a select and keeps the result in CentralQuery for getValue. On an SQL error it walks
     * the chained exceptions but prints them only when debugBool is true, and CentralQuery keeps
     * its previous value.
     */
    private void Query(String Query) {
        try {
            CentralQuery=dlink.executeQuery(Query, false);
        } catch (SQLException e) {
            SQLException ex = e;
            while(ex != null) {
                String message3 = "SQL Exception Actual Query Time(line 2277): "+ex.getMessage();
                ex = ex.getNextException();
                if (debugBool) System.out.println(message3);
            }
        }
    }

    /**
     * Runs one update statement. A count of zero, meaning no row matched the keys, is printed with
     * the statement and shown to the user when showError is true. On an SQL error it walks the
     * exception chain and builds a message that is neither printed nor shown, so the caller
     * carries on with its remaining statements.
     */
    private void Execute(String Exe) {
        try {
            int entry = dlink.executeUpdate(Exe, false);
            if (entry==0 && showError) {
                System.out.println(Exe);
                JOptionPane.showMessageDialog(this,"Your Record was not Saved.", "An Error Occurred While Trying to Save",JOptionPane.INFORMATION_MESSAGE);
            }
        } catch(SQLException e) {
            SQLException ex = e;
	        while(ex != null) {
	            String message3 = "SQLE:scShowDow:"+Exe+"::"+ex.getMessage();
	            ex = ex.getNextException();
	        }
        }
    }

    /**
     * Builds tooltip text for a name from the datatab table as 'desc1 desc2 - element', each part
     * trimmed. For desc1 'A', desc2 'B' and element 'x' it returns 'A B - x'. A missing row, a
     * null link or a null result gives an empty string. An SQL error is shown in a dialog and
     * whatever was built so far is returned.
     */
    public String assignToolTip(String dtVarName) {
        // set the 'dlink' variable if it's not already set:
        if (dlink == null) {
            try {
                // Created on demand, so this method still works when the constructor failed to
                // create the link.
                dlink = new PCLDataLink(Master.getConnection());
            } catch (Exception setdl) {
                setdl.printStackTrace();
            }
        }
        String tt = "";
        String dtQuery = null;
        // dtVarName is spliced into the SQL text between quotes.
        dtQuery = "select element,desc1,desc2 from datatab where "+
			    "element = '"+dtVarName+"' limit 1";

        try {
            ResultSet dtrs=null;
            try {
                dtrs=dlink.executeQuery(dtQuery, false);
                // Moving to the last row and reading its number tests for emptiness, since getRow
                // gives 0 when there is no current row.
                dtrs.last();
                if (dtrs.getRow() < 1) { return tt; }
            } catch (NullPointerException npe) {
                return tt;
            }
            // Back to the single row before the columns are read.
            dtrs.first();

            // Each part is appended only when it is not null. When desc1 is null, the text starts
            // with the space that comes before desc2.
            if (dtrs.getString("desc1") != null) {
               tt = dtrs.getString("desc1").trim();
            }
            if (dtrs.getString("desc2") != null) {
               tt = tt + " " + dtrs.getString("desc2").trim();
            }
            if (dtrs.getString("element") != null) {
               tt = tt + " - " + dtrs.getString("element").trim();
            }
        } catch (SQLException e) {
            String message = "SQL Error: "+e;
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        return tt;
    }



    /**
     * Unchecks every day and sets every time picker back to 8:00 start and 9:00 end, both in its
     * counters and in its visible text. Dates are not touched, so the calendar defaults from
     * createscreen remain.
     */
    private void setDefaults() {

		  monCheck.setSelected(false);
		  tueCheck.setSelected(false);
		  wedCheck.setSelected(false);
		  thuCheck.setSelected(false);
		  friCheck.setSelected(false);
		  satCheck.setSelected(false);
        monStart.HourCount=8;
        monStart.MinuteCount=00;
        monEnd.HourCount=9;
        monEnd.MinuteCount=00;
        monStart.currentTextField.setText("   8:00");
        monEnd.currentTextField.setText("   9:00");
        tueStart.HourCount=8;
        tueStart.MinuteCount=00;
        tueEnd.HourCount=9;
        tueEnd.MinuteCount=00;
        tueStart.currentTextField.setText("   8:00");
        tueEnd.currentTextField.setText("   9:00");
        wedStart.HourCount=8;
        wedStart.MinuteCount=00;
        wedEnd.HourCount=9;
        wedEnd.MinuteCount=00;
        wedStart.currentTextField.setText("   8:00");
        wedEnd.currentTextField.setText("   9:00");
        thuStart.HourCount=8;
        thuStart.MinuteCount=00;
        thuEnd.HourCount=9;
        thuEnd.MinuteCount=00;
        thuStart.currentTextField.setText("   8:00");
        thuEnd.currentTextField.setText("   9:00");
        friStart.HourCount=8;
        friStart.MinuteCount=00;
        friEnd.HourCount=9;
        friEnd.MinuteCount=00;
        friStart.currentTextField.setText("   8:00");
        friEnd.currentTextField.setText("   9:00");
        satStart.HourCount=8;
        satStart.MinuteCount=00;
        satEnd.HourCount=9;
        satEnd.MinuteCount=00;
        satStart.currentTextField.setText("   8:00");
        satEnd.currentTextField.setText("   9:00");
    }

    //search for dates
    public void showDate(JTextField datetxt) {
		// Rewrites a compact date before the picker opens. Six characters MMDDYY become MM/DD/YY,
		// and eight characters without a slash, MMDDYYYY, become MM/DD/YYYY.
		String curDateStr = datetxt.getText();
        if(curDateStr.length() == 6) {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 6);
                curDateStr = month+"/"+day+"/"+year;
        }
        else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 8);
                curDateStr = month+"/"+day+"/"+year;
        }
		// Trimming comes after the length tests, so surrounding spaces stop the compact form from
		// being converted.
		if (curDateStr != null) { curDateStr = curDateStr.trim(); }
        // GetADate receives the current text as its starting value. Its UsersInputDate is the
        // chosen date, and a null result is treated as empty.
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr==null) {newDateStr="";}
        // The chosen date goes through FormatDate and makeDate, like every other date shown in
        // this dialog.
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        // With dateCheck set to false just before the test, the weekend branch never runs and the
        // formatted date is always written back to the field.
        dateCheck = false;
        if (dateCheck) {
            int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
            int setDay = Integer.parseInt(finDateStr.substring(3,5));
            int setYear = Integer.parseInt(finDateStr.substring(6,10));
            Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
            int day = today.get(Calendar.DAY_OF_WEEK);
            if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
                JOptionPane.showMessageDialog(this, "The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            datetxt.setText(finDateStr);
        }else {
            datetxt.setText(finDateStr);
        }
    }
	
    /**
     * fillDowSchedule appends this to the window title.
     */
    String getVersion() {
        return "v08.02.13.1 GEG";
    }
	 
	 /**releases references held by the class; the Master object
	    is only dereferenced, not closed, since it is passed in and
	    the originating object should close it if it wants to.
	 */
	 public void closeAll() {
	 	 // Only drops references held by this dialog, and neither hides nor disposes it. Call it
	 	 // after the caller has read value and the New* arrays, since both are set to null here,
	 	 // and only once the dialog is hidden, because listeners that read the cleared fields
	 	 // would throw.
	 	 System.out.println("**** IN METHOD closeAll(), OF  scShowDow *****");
		 try {
          // resources passed in...
		    master=null;

          // misc.
		    clstartS=null;
		    clendS=null;
			 myDialog=null;

          //NewMon, etc. String arrays
		    NewMon=null;
		    NewTue=null;
		    NewWed=null;
			 NewThu=null;
			 NewFri=null;
			 NewSat=null;

          // color objects
			 lightBlueColor = null;
			 yellowColor = null;
			 lightGreenColor = null;
			 panelbg = null;

			 tmpstartDateS = null;
			 tmpendDateS = null;

       	 monCheck =  null;
		    tueCheck = null;
		    wedCheck = null;
		    thuCheck = null;
		    friCheck = null;
          satCheck = null;

			 monStart =  null;
		    tueStart = null;
		    wedStart = null;
		    thuStart = null;
		 	 friStart = null;
		 	 satStart = null;

		   dowStartMonT =  null;
			dowStartTueT =  null;
			dowStartWedT =  null;
			dowStartThuT =  null;
			dowStartFriT =  null;
			dowStartSatT =  null;

			dowEndMonT =  null;
			dowEndTueT =  null;
			dowEndWedT =  null;
			dowEndThuT =  null;
			dowEndFriT =  null;
			dowEndSatT =  null;

			value = null;
			oValue = null;
			section = null;
			schoolNumberS = null;
			schoolDistrictS = null;
			schoolYearS = null;

			centerPanel = null;
			southPanel = null;

		 } catch (Exception closeallshowdow) {
		 	 System.out.println("in scShowDow.java, method 'closeAll()', "+
		 		   "exception closeallshowdow is:  "+closeallshowdow.toString());
			 closeallshowdow.printStackTrace();
		 }
	 }

	 /**if the date fields are blank and the day of the week specified by
	 dowCBox is checked, then this default's the date values to be the
	 values of the course start/end date
	 */
	 void defaultDowDateForDayChecked(JCheckBox dowCBox, JTextField dowStartT,
		 JTextField dowEndT) {
		 // Each checkbox listener calls this before its completeness test. For a checked day, an
		 // empty or blank start or end field takes clstartS or clendS. If the calendar had no
		 // dates, those are empty too, so the fields stay empty and the checkmark is refused.
		 try {
			if (dowCBox.isSelected()) {
				// Blank means empty after trimming, so a field holding only spaces is filled as
				// well.
				if ((dowStartT.getText() == null) ||
					(dowStartT.getText().trim().equals(""))) {
					dowStartT.setText(clstartS);
				}
				if ((dowEndT.getText() == null) ||
					(dowEndT.getText().trim().equals(""))) {
					dowEndT.setText(clendS);
				}
			}
		 } catch (Exception defdate) {
		 	defdate.printStackTrace();
		 }
	 }

}
