package pams.misc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JDialog;

public class miscPrintDisasterStuSchedules extends JDialog
{
	// Setup class variables
	String                       teamS = "";

	private ResultSet myRSLoad = null;
	private ResultSet rs = null;

	private Statement stmt;
	private Thread            t;
	private boolean           printerBusyBool = false;
	private boolean           printMultiplesBool = false;
	// Used to display a Dialog while printing is in process.
	private JDialog           PrintingDialog = null;
	// Used to display the individual print options.
	private JDialog           indiPrintOptions = new JDialog();

    private String			 	  print1;
    private String			 	  print2;
    private String			 	  print3;
    private String			 	  print4;

	private String StudentMessage = "";
	public  String mainName = "";
	private String mainHRoomTea = "";
	private String advisor = "";
	private String counselor = "";
    public static String mainGrade = "";
    public static String currentTitle = "";
    public static String mainSchool = "";
    public static String layout = "p";
    public String useSemeS = "02"; //02 is fall/spring, 04 is 4term
    String schoolYear = "";

	public void BuildHeader()
	{
			String Header = "";
			String Message = "";

			String colName = null;
			String longname = null;
			String repdate = null;
			String reptime = null;

			SimpleDateFormat dateform = new SimpleDateFormat(); // pass no val for default pattern
			SimpleDateFormat timeform = new SimpleDateFormat(); // pass no val for default pattern

			String dateformat = "MM/dd/yyyy";
			// hh is a 12-hour clock with no AM/PM marker, so 13:05 prints as 01:05.
			String timeformat = " hh:mm ";

			String currtime = null;
			String currdate = null;
			GregorianCalendar realDate = new GregorianCalendar();
			// Adds three seconds to the current time before formatting the report date and time.
			realDate.add(Calendar.SECOND,3);
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			timeform.applyPattern(timeformat);
			currtime = timeform.format(realDate.getTime());
			repdate = currdate + " " + currtime;

			Header += currentTitle + "\n";

			//fix up spaces
			try
			{
				// Pads and then truncates so the school name is exactly 22 characters and the
				// header columns line up; "ab" becomes "ab" followed by 20 spaces.
				if (mainSchool.length() < 22)
				{
					do
					{
						mainSchool += " ";
					}
					while (mainSchool.length() < 22);
				}
			} catch (Exception scEx) { }
			try
			{
				if (mainSchool.length() > 22)
				{
					mainSchool = mainSchool.substring(0,22);
				}
			} catch (Exception sc2Ex) { }
			try
			{
				// The student name is forced to exactly 36 characters in the same way, so the
				// SESSION text always starts at the same column.
				if (mainName.length() < 36)
				{
					do
					{
						mainName += " ";
					}
					while (mainName.length() < 36);
				}
			} catch (Exception nameEx) { }
			try
			{
				if (mainName.length() > 36)
				{
					mainName = mainName.substring(0,36);
				}
			} catch (Exception name2Ex) { }

			String AddTitle = "\n" + mainSchool + "    " + mainName + " " +
				"SESSION: " + schoolYear + "\n" + repdate + "";

			//fix up spaces
			try
			{
				// The homeroom teacher is forced to 15 characters before fixname cuts it to 12
				// below.
				if (mainHRoomTea.length() < 15)
				{
					do
					{
						mainHRoomTea += " ";
					} while (mainHRoomTea.length() < 15);
				}
			} catch (Exception hroomsizeEx) { }
			try
			{
				if (mainHRoomTea.length() > 15)
				{
					mainHRoomTea = mainHRoomTea.substring(0,15);
				}
			} catch (Exception hroomsize2Ex) { }
			try
			{
				// The grade is forced to exactly 2 characters, so "9" prints as "9 " and "123" as
				// "12".
				if (mainGrade.length() < 2)
				{
					do
					{
						mainGrade += " ";
					} while (mainGrade.length() < 2);
				}
			} catch (Exception gdsizeEx) { }
			try
			{
				if (mainGrade.length() > 2)
				{
					mainGrade = mainGrade.substring(0,2);
				}

			} catch (Exception gdsize2Ex) { }

			String prtHroomTeaS = mainHRoomTea;
			String prtAdvisorS = advisor;
			String prtCounselorS = counselor;
			String prtTeamS = teamS;
			prtHroomTeaS = fixname(prtHroomTeaS,12,true);
			prtAdvisorS = fixname(prtAdvisorS,12,true);
			prtCounselorS = fixname(prtCounselorS,11,true);
			prtTeamS = fixname(prtTeamS,10,false);

			AddTitle += "\nHOMEROOM:  " + prtHroomTeaS + ":" +
			 "GRADE:  " + mainGrade + ":" +
			 "ADVISOR:  " + prtAdvisorS + ":" +
			 "COUNSELOR:  " + prtCounselorS + "   " +
			 "TEAM:  " + prtTeamS;


			Header += AddTitle;
            String TermString = "";
            String TitleLine1 ="PERIOD| ROOM | COURSE NAME        | CLASS INSTRUCTOR   | SECTION    | DOW  |\n";
            String EqualLine = "===========================================================================\n";
            String FallLine = "";
             //Build print Line
            if (useSemeS.equals("04"))
            {
               // In four-term mode the second block is labelled as fall semester 2; otherwise it
               // is the spring block of a two-term year.
               FallLine = "===============================FALL SEMESTER 2==============================";
            }
            else
            {
                FallLine = "==============================SPRING SEMESTER===============================";
            }

            // The loop always runs four terms, but terms 3 and 4 are appended only when useSemeS
            // is "04", so the fall/spring layout prints two blocks and the four-term layout prints
            // four.
            for (int y = 1; y < 5; y++)
            {
              switch (y)
                {
                    case 1:
                    {  if (useSemeS.equals("02"))
                        {
                           TermString = "===============================FALL SEMESTER ===============================";
                        }
                        else
                        {
                           TermString = "===============================FALL SEMESTER 1==============================";
                        }
                    }break;
                    case 2:
                    {  TermString = FallLine;
                    }
                    break;
                    case 3:
                    {
                        TermString = "=============================SPRING SEMESTER 1==============================";
                    } break;
                    case 4:
                    {
                       TermString = "=============================SPRING SEMESTER 2==============================";
                    }
                    break;
                }
                switch (y)
                {
                    case 1:
                    {

                        // The first block assigns rather than appends, so Message restarts here
                        // and only print1 carries the column titles.
                        Message = "\n" + TermString + "\n" + TitleLine1 + print1;

                    } break;
                    case 2:
                    {
                       Message += "\n" + TermString + print2;
                    } break;
                    case 3:
                    {
                        if (useSemeS.equals("04"))
                        {
                          Message += "\n" + TermString + print3;
                        }
                    } break;
                    case 4:
                    {
                        if (useSemeS.equals("04"))
                        {
                        Message += "\n" + TermString + print4;
                        }
                    }
                    break;
                    // Never reached, because y only takes the values 1 to 4.
                    default:
                    {
                        if (useSemeS.equals("04"))
                        {
                        Message +=  "\n" + TermString + print4;
                        }
                    }
                    break;
                }
            }
            if (StudentMessage.length() > 0)
            {
				Message += "\n\n" + StudentMessage;
            }
			try
			{
				Header += "\n";

                // The full page text and the header text are passed separately, so the header can
                // be repeated on each page; 54 is passed with them.
                PrintPrep2 printPreps = new PrintPrep2(Header + Message, 54, Header, "p", 10, false);
                Message = "";
                printPreps.dispose();

				} catch (Exception se) { String message3 = "An Error Occurred While Trying to Print: " + se.getMessage();
                System.out.println(message3); }
			finally {
				t = null;
				printerBusyBool = false;
				}
            if (PrintingDialog != null)
							PrintingDialog.dispose();
            if (indiPrintOptions != null)
							indiPrintOptions.dispose();
	}

    public  void BuildRoster(String ReportName, String InformationLine, String TitleLine1, String roster, boolean multiplePages)
	{
        // Sets the multi-page flag that the four-argument BuildRoster reads and then resets.
        printMultiplesBool = multiplePages;
        BuildRoster(ReportName, InformationLine, TitleLine1,roster);
    }

    public  void BuildRosterLandscape(String ReportName, String InformationLine, String TitleLine1, String roster, boolean multiplePages)
	{
        printMultiplesBool = multiplePages;
        // layout is static, so switching to landscape here also affects later prints from any
        // instance until something sets it back.
        layout = "l";
        BuildRoster(ReportName, InformationLine, TitleLine1,roster);
    }

    public  void printTableLandscape(String ReportName, String InformationLine, String TitleLine1, Vector roster, int[] Spaces, boolean multiplePages)
	{
        String ColumnSpacer = "| ";
        layout = "l";
        // Landscape tables default to 45 lines per page and portrait tables to 60.
        int pagemax = 45;
        // multiplePages is not forwarded; printTable is always called with true.
        printTable(ReportName, InformationLine, TitleLine1, ColumnSpacer,
        roster, Spaces, pagemax, true);
    }

    public  void printTableLandscape(String ReportName, String InformationLine, String TitleLine1, Vector roster, int[] Spaces, int pagemax, boolean multiplePages)
	{
        layout = "l";
        String ColumnSpacer = "| ";
        printTable(ReportName, InformationLine, TitleLine1, ColumnSpacer,
        roster, Spaces, pagemax, true);
    }

    public  void printTablePortrait(String ReportName, String InformationLine, String TitleLine1, Vector roster, int[] Spaces, boolean multiplePages)
	{
        String ColumnSpacer = " ";
        layout = "p";
        int pagemax = 60;
        printTable(ReportName, InformationLine, TitleLine1, ColumnSpacer,
        roster, Spaces, pagemax, true);
    }

     public  void printTablePortrait(String ReportName, String InformationLine, String TitleLine1, String ColumnSpacer, Vector roster, int[] Spaces, boolean multiplePages)
	{
        layout = "p";
        int pagemax = 60;
        printTable(ReportName, InformationLine, TitleLine1, ColumnSpacer,
        roster, Spaces, pagemax, true);
    }

    public  void printTableAny(String LayoutLP, String ReportName, String InformationLine, String TitleLine1, String ColumnSpacer, Vector roster, int[] Spaces, int pagemax, boolean multiplePages)
	{
        layout = LayoutLP;
        printTable(ReportName, InformationLine, TitleLine1, ColumnSpacer,
        roster, Spaces, pagemax, true);
    }

    /**
     * Each element of roster must itself be a Vector, or the cast throws ClassCastException. Every
     * cell is padded to Spaces[0], so Spaces needs at least one entry and later widths are not
     * used.
     */
    public  void printTable(String ReportName, String InformationLine, String TitleLine1, String ColumnSpacer, Vector roster, int[] Spaces, int pagemax, boolean multiplePages)
	{
        printMultiplesBool = multiplePages;

        Iterator iter = roster.iterator();
        String printString = "";

        //starting at line0
        int start = 0;
        Vector curV = new Vector(1,1);

        // BuildRoster is called once for each row Vector, and each call repeats that row pagemax
        // times.
        while (iter.hasNext())
        {
            curV = (Vector)iter.next();
            int size = curV.size();
            printString = "";

            //this is within page scope
            for (int lineCount = start; lineCount < start + pagemax; lineCount++)
            {
                for (int i = 0; i < size; i++)
                {
                    // CutLineR only pads and never shortens, so a value longer than Spaces[0]
                    // widens its column.
                    printString += CutLineR(curV.elementAt(i).toString(), Spaces[0]) + ColumnSpacer;
                }
                printString += "\n";
            }
            start ++;
            // The false here sets printMultiplesBool to false, which overrides the value set at
            // the top of this method.
            BuildRoster(ReportName, InformationLine, TitleLine1,printString, false);
        }
    }

	public  void BuildRoster(String ReportName, String InformationLine, String TitleLine1, String roster)
	{
        String infoHolder = InformationLine;
        // "56785678" is a marker value: it blanks the information line here and the header further
        // down, so the printout starts straight at the title line.
        if (InformationLine.equals("56785678"))
            InformationLine = "";

		String Header = "";
		String Message = "";

		String colName = null;
		String longname = null;
		String repdate = null;
		String reptime = null;

		SimpleDateFormat dateform = new SimpleDateFormat(); // pass no val for default pattern
		SimpleDateFormat timeform = new SimpleDateFormat(); // pass no val for default pattern

		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm ";

		String currtime = null;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(Calendar.SECOND,3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());
		repdate = currdate + " " + currtime;

		//make equals line
        String equalsLine = "";
        char testChar;
        // Builds a row of '=' as long as the title line, skipping carriage returns and line feeds,
        // so "AB\n" gives "==".
        for (int p = 0; p < TitleLine1.length(); p++)
        {
            testChar = TitleLine1.charAt(p);
            if (testChar != 10 & testChar != 13)
            {
                equalsLine += "=";
            }
        }

        equalsLine += "\n";

		String DashLine = "";

		for (int p = 0; p < 72; p++)
        {
            DashLine += "_";
        }
        DashLine += "\n";

		String AddTitle = mainSchool + ReportName + repdate;

		Header += AddTitle;
        String TermString = "";

        // The information line is framed by 72-underscore rules only when it has more than one
        // character.
        if (InformationLine.length() > 1)
        {
            InformationLine = DashLine + InformationLine + DashLine;
        }

		Message = InformationLine +  TitleLine1 + equalsLine + roster;

			try
			{

				if (printMultiplesBool)
				{
					// The flag is cleared before printing, so the multi-page setting covers one
					// print only and later calls print single-page unless it is set again.
					printMultiplesBool = false;
					//just a straight print of our string.
					System.out.println("GOING TO PrintPrep2");

                    if (infoHolder.equals("56785678"))
                        Header = "";

					PrintPrep2 printPreps = new PrintPrep2(Header
				    + Message, 54, "\n" + Header + "\n\n", layout, 10, true);
				}
				else
				{
					System.out.println("GOING TO PrintPrep3");
                    if (infoHolder.equals("56785678"))
                        Header = "";
					PrintPrep2 printPreps = new PrintPrep2(Header
				    + Message, 54, Header, layout, 10, false);
                    // Only the single-page branch disposes its PrintPrep2.
                    printPreps.dispose();

				}

			} catch (Exception se) { String message3 = "An Error Occurred While Trying to Print: " + se.getMessage();
                System.out.println(message3);
                return;
                }
			finally {
                Message = "";
				t = null;
				printerBusyBool = false;
				}

	}

	/**
	 * Trims the value, then pads it with spaces on the right up to cut characters; "  ab " with
	 * cut 4 becomes "ab  ".
	 */
	private String CutLineR(String valueS, int cut)
	{
		valueS = valueS.trim();
		int length = valueS.length();
		for (int i = 0; i < cut - length; i++)
		{
            valueS = valueS + " ";
		}

		return valueS;
	}

	private void QueryLoad(String Query)
	{
		try
		{
			// The Statement is created on first use and then reused, so each new query replaces
			// myRSLoad. If creating it fails, stmt stays null and the executeQuery below throws.
			if (stmt == null)
			{
				try {
					stmt = PAMSFrame.getConnection().createStatement();
				}
				catch (SQLException e)
				{
					SQLException ex = e;

					// Walks the chained SQLExceptions so that each message in the chain is
					// printed.
					while(ex != null)
					{
						String err3 = "SQL Exception: " + ex.getMessage();
						ex = ex.getNextException();
                        System.out.println(err3);
					}
				}
			}
			myRSLoad = stmt.executeQuery(Query);
		}
		catch (SQLException e)
		{
			SQLException ex = e;
			while(ex != null)
			{
				String message3 = "SQL Exception Actual Query Time 6 (line 2178): " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}
		}
	}

	private String getValue(String field)
	{
		String value="";
		try
		{
			// A null column value makes trim() throw NullPointerException, which is caught below
			// and turned into "". The literal text "null" is also returned as "".
			value=rs.getString(field).trim();
			if(value==null || value.equals("null"))
				return "";
			else
				return value;
		}
		catch(NullPointerException npe)
		{
			return "";
		}
		catch(SQLException sqle)
		{
			return "";
		}

	}

	private Vector extraRowsV = new Vector(1,1);
	private Vector unschV = new Vector(1,1);
	private int rotatingRow = 0; //keep track of what period the pattern starts on.
	private int repeatCount = 0;
	private int FinalRepeatCount = 0;
	private int ComparedSpot = 0;
	private int smallHeight = 0;
	//are we currently inserting a new rotation, or just adding days?
	private boolean InsertingRotation = false;
}
