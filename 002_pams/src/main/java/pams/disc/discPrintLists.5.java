package pams.disc;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTextField;

/* **************************************************************************
		Student Discipline Administrative Lists
************************************************************************** */
public class discPrintLists extends JFrame implements Runnable, Printable, ActionListener {

	private JTextField dateFromField = new JTextField();
	private JTextField dateToField = new JTextField();
	
	private ResultSet CentralQuery = null;

	private String schoolDistrictS = "", schoolNumberS = "", schoolYearS = "";

	private Vector LeftTableV = null, RightTableV = null;

	private String SetWidth( String current, int cols ) {
		String finalS = "";
		switch ( cols ) {
			case 0:case 2:case 3:case 12:case 18:case 19:case 22:
					finalS = CutLineL( current, 5 );
					break;
			case 1:case 5:case 10:case 26:case 27:
					finalS = CutLineL( current, 15 );
					break;
			case 4:case 7:case 13:case 14:case 20:case 21:case 23:case 24:
					finalS = CutLineL( current, 10 );
					break;
			case 6:case 9:
					finalS = CutLineL( current, 25 );
					break;
			case 8:case 11:case 25:
					finalS = CutLineL( current, 7 );
					break;
			case 15:case 16:case 17:
					finalS = CutLineL( current, 3 );
					break;
		}
		return finalS;
	}

	private int TurnInt( String tempS ) {
		int retInt = 0;
		try {
			try {
				tempS = tempS.trim();
				if ( tempS.length() > 0 ) {
					/* strip leading zeros and sign characters before parsing */
					while ( tempS.length()>1 && ( tempS.startsWith( "0" ) || tempS.startsWith( "-" ) || tempS.startsWith( "+" ) ) )
						tempS = tempS.substring( 1, tempS.length() ).trim();
					retInt = Integer.parseInt( tempS );
				}
			} catch ( java.lang.NumberFormatException nfe ) {}
		} catch ( java.lang.NullPointerException npe ) {}
		return retInt;
	}

	/* ***********************************************************
			set up table
	*********************************************************** */
	private void fillCompleteTable(){
		try {
			String currentDate = getLDate();
			String todaysDate = "";
			String add = "";
			int i;
			for ( i=0; i<currentDate.length(); i++ ) {
				add = currentDate.substring( i, i+1 );
				if ( !add.equals( "/" ) )
					todaysDate += add;
			}
			String SelectS = "SELECT stschool, stlname, stfname, stmidname, stu0001.recnum, discipline.* ";
			SelectS += " FROM discipline, stu0001 WHERE disidno = stsidno and dirdate IS NOT NULL and dirdate >= '"+dateFromField.getText().trim().replace( "'", "''" )+"' ";
			SelectS += "and dirdate <= '"+dateToField.getText().trim().replace( "'", "''" )+"' and styear = '"+schoolYearS+"' ";
			SelectS += "AND diisimport IS NOT TRUE ";
			if ( !schoolNumberS.equals( "700" ) )
				SelectS += "and stschool = '"+schoolNumberS+"' and dischool = stschool ";
			SelectS += "and ((stedate is null or stedate <= '"+dateToField.getText().trim().replace( "'", "''" )+"') and (stldate is null or stldate > '"+dateFromField.getText().trim().replace( "'", "''" )+"'))";
			SelectS += " and didistrict = '"+schoolDistrictS+"' and didistrict = stdistrict";
			SelectS += " ORDER BY stlname, stfname, disidno, direfno";
			System.out.println( "DISCIPLINE QUERY: \n"+SelectS );
			Query( SelectS );
			try {
				CentralQuery.first();
			} catch ( java.lang.NullPointerException npe ) {
				return;
			}
			LeftTableV = new Vector( 1, 1 );
			RightTableV = new Vector( 1, 1 );
			Vector leftV = null, rightV = null;
			/* Read Discipline File and add data to table */
			do{
				try {
					String endDate = "", endODate = "", daysIn = "", daysOut = "", startDate = "";
					String startODate = getValue( "diofromdate" );
					String days = getValue( "didays" );
					if ( startODate.length() < 1 ) {
						startODate = "";
						startDate = getValue( "difromdate" );
						startDate = getValue( "difromdate" );
						if ( startDate.length() > 0 ) {
							endDate = getValue( "ditodate" );
							daysIn = days;
						} else
							startDate = "";
					} else {
						endODate = getValue( "diotodate" );
						startODate = getValue( "diofromdate" );
						daysOut = days;
					}
					String dows = getValue( "didows" );
					String mon = "", tue = "", wed = "", thu = "", fri = "", sat = "";
					/* set days of week */
					int indexDay = dows.indexOf( "M", 0 );
					if ( indexDay > -1 ) {
						mon = getValue( "dimonstart" )+"-"+getValue( "dimonend" );
						if ( mon.length() < 2 )
							mon = " ";
					}
					indexDay = dows.indexOf( "T", 0 );
					if ( indexDay > -1 ) {
						tue = getValue( "dituestart" )+"-"+getValue( "ditueend" );
						if ( tue.length() < 2 )
							tue = " ";
					}
					indexDay = dows.indexOf( "W", 0 );
					if ( indexDay > -1 ) {
						wed = getValue( "diwedstart" )+"-"+getValue( "diwedend" );
						if ( wed.length() < 2 )
							wed = " ";
					}
					indexDay = dows.indexOf( "R", 0 );
					if ( indexDay > -1 ) {
						thu = getValue( "dithustart" )+"-"+getValue( "dithuend" );
						if ( thu.length() < 2 )
							thu = " ";
					}
					indexDay = dows.indexOf( "F", 0 );
					if ( indexDay > -1 ) {
						fri = getValue( "difristart" )+"-"+getValue( "difriend" );
						if ( fri.length() < 2 )
							fri = " ";
					}
					indexDay = dows.indexOf( "S", 0 );
					if ( indexDay > -1 ) {
						sat = getValue( "disatstart" )+"-"+getValue( "disatend" );
						if ( sat.length() < 2 )
							sat = " ";
					}

					/* add the table to the vector */
					leftV = new Vector( 1, 1 );
					leftV.addElement( getValue( "stschool" ) );
					leftV.addElement( getValue( "stlname" )+" "+getValue( "stfname" )+" "+getValue( "stmidname" ) );
					leftV.addElement( getValue( "digrade" ) );
					leftV.addElement( getValue( "direfno" ) );
					leftV.addElement( getValue( "dirdate" ) );
					leftV.addElement( getValue( "diicode1" ) );
					leftV.addElement( getValue( "diicode2" ) );
					leftV.addElement( getValue( "diicode3" ) );
					leftV.addElement( getValue( "diicode4" ) );
					leftV.addElement( getValue( "diicdesc1" ) );
					leftV.addElement( getValue( "diondate" ) );
					leftV.addElement( getValue( "diadact1" ) );
					leftV.addElement( getValue( "diadact2" ) );
					leftV.addElement( getValue( "diadact3" ) );
					leftV.addElement( getValue( "diadact4" ) );
					leftV.addElement( getValue( "diaddesc1" ) );
					leftV.addElement( getValue( "disisincident" ) );
					leftV.addElement( getValue( "disisaction" ) );
					leftV.addElement( getValue( "disisincdesc" ) );
					leftV.addElement( getValue( "direcexp" ) );
					leftV.addElement( getValue( "diexphdate" ) );
					leftV.addElement( getValue( "diexprdate" ) );
					leftV.addElement( getValue( "diexpreturn" ) );
					leftV.addElement( getValue( "diexptransf" ) );
					leftV.addElement( getValue( "diexpsystem" ) );
					leftV.addElement( getValue( "diwtype" ) );
					leftV.addElement( getValue( "diconfer" ) );
					leftV.addElement( getValue( "diotherdesc" ) );
					leftV.addElement( getValue( "diconfdate" ) );
					leftV.addElement( getValue( "diconftime" ) );
					leftV.addElement( daysIn );
					leftV.addElement( startDate );
					leftV.addElement( endDate );
					leftV.addElement( daysOut );
					leftV.addElement( startODate );
					leftV.addElement( endODate );
					leftV.addElement( getValue( "dipoints" )+" "+getValue( "dicredits" ) );
					leftV.addElement( getValue( "direpbylname" )+" "+getValue( "direpbyfname" ) );
					leftV.addElement( getValue( "didis" ) );
					leftV.addElement( getValue( "dichar9" ) );
					leftV.addElement( getValue( "didetendfrom" ) );
					leftV.addElement( getValue( "didetendto" ) );
					leftV.addElement( getValue( "didetendroom" ) );
					leftV.addElement( mon );
					leftV.addElement( tue );
					leftV.addElement( wed );
					leftV.addElement( thu );
					leftV.addElement( fri );
					leftV.addElement( sat );
					leftV.addElement( getValue( "disidno" ) );
					leftV.addElement( getValue( "recnum" ) );
					LeftTableV.addElement( leftV );
					rightV = new Vector( 1, 1 );
					rightV.addElement( getValue( "direfno" ) );
					rightV.addElement( getValue( "dirdate" ) );
					rightV.addElement( getValue( "diicode1" ) );
					rightV.addElement( getValue( "diicode2" ) );
					rightV.addElement( getValue( "diicode3" ) );
					rightV.addElement( getValue( "diicode4" ) );
					rightV.addElement( getValue( "diicdesc1" ) );
					rightV.addElement( getValue( "diondate" ) );
					rightV.addElement( getValue( "diadact1" ) );
					rightV.addElement( getValue( "diadact2" ) );
					rightV.addElement( getValue( "diadact3" ) );
					rightV.addElement( getValue( "diadact4" ) );
					rightV.addElement( getValue( "diaddesc1" ) );
					rightV.addElement( getValue( "disisincident" ) );
					rightV.addElement( getValue( "disisaction" ) );
					rightV.addElement( getValue( "disisincdesc" ) );
					rightV.addElement( getValue( "direcexp" ) );
					rightV.addElement( getValue( "diexphdate" ) );
					rightV.addElement( getValue( "diexprdate" ) );
					rightV.addElement( getValue( "diexpreturn" ) );
					rightV.addElement( getValue( "diexptransf" ) );
					rightV.addElement( getValue( "diexpsystem" ) );
					rightV.addElement( getValue( "diwtype" ) );
					rightV.addElement( getValue( "diconfer" ) );
					rightV.addElement( getValue( "diotherdesc" ) );
					rightV.addElement( getValue( "diconfdate" ) );
					rightV.addElement( getValue( "diconftime" ) );
					rightV.addElement( daysIn );
					rightV.addElement( startDate );
					rightV.addElement( endDate );
					rightV.addElement( daysOut );
					rightV.addElement( startODate );
					rightV.addElement( endODate );
					rightV.addElement( getValue( "dipoints" )+" "+getValue( "dicredits" ) );
					rightV.addElement( getValue( "direpbylname" )+" "+getValue( "direpbyfname" ) );
					rightV.addElement( getValue( "didis" ) );
					rightV.addElement( getValue( "dichar9" ) );
					rightV.addElement( getValue( "didetendfrom" ) );
					rightV.addElement( getValue( "didetendto" ) );
					rightV.addElement( getValue( "didetendroom" ) );
					rightV.addElement( mon );
					rightV.addElement( tue );
					rightV.addElement( wed );
					rightV.addElement( thu );
					rightV.addElement( fri );
					rightV.addElement( sat );
					rightV.addElement( getValue( "stschool" ) );
					rightV.addElement( getValue( "stlname" )+" "+getValue( "stfname" )+" "+getValue( "stmidname" ) );
					rightV.addElement( getValue( "digrade" ) );
					RightTableV.addElement( rightV );
				} catch ( NullPointerException npe ) {}
			} while ( CentralQuery.next() );
		} catch ( SQLException sqle ) {}
	}

	/* ***********************************************************
			set up table for Conferences
	*********************************************************** */
	private void fillConferenceTable(){
		try {
			String currentDate = getLDate();
			String todaysDate = "";
			String add = "";
			int i;
			for ( i=0; i<currentDate.length(); i++ ) {
				add = currentDate.substring( i, i+1 );
				if ( !add.equals( "/" ) )
					todaysDate += add;
			}
			String SelectS = "SELECT stschool, stlname, stfname, stmidname, stu0001.recnum, discipline.* ";
			SelectS += " FROM discipline, stu0001  ";
			SelectS += "WHERE disidno = stsidno and dirdate >= '"+dateFromField.getText().trim().replace( "'", "''" )+"' and dirdate <= '"+dateToField.getText().trim().replace( "'", "''" )+"' and diconfer = 'Y' ";
			SelectS += " and styear = '"+schoolYearS+"' ";
			if ( !schoolNumberS.equals( "700" ) )
				SelectS += "and stschool = '"+schoolNumberS+"' and dischool = stschool ";
			SelectS += "and ((stedate is null or stedate <= '"+dateToField.getText().trim().replace( "'", "''" )+"') and (stldate is null or stldate > '"+dateFromField.getText().trim().replace( "'", "''" )+"'))";
			SelectS += " and didistrict = '"+schoolDistrictS+"' and didistrict = stdistrict";
			SelectS += " ORDER BY stlname, stfname, disidno, direfno";
			Query( SelectS );
			try {
				CentralQuery.first();
			} catch ( java.lang.NullPointerException npe ) {
				return;
			}
			LeftTableV = new Vector( 1, 1 );
			RightTableV = new Vector( 1, 1 );
			Vector leftV = null, rightV = null;
			/* Read Discipline File and add data to table */
			do{
				try {
					String startODate = getValue( "diofromdate" );
					String endDate = "", endODate = "", daysIn = "", daysOut = "", startDate = "";
					String days = getValue( "didays" );
					if ( startODate.length() < 1 ) {
						startODate = "";
						startDate = getValue( "difromdate" );
						startDate = getValue( "difromdate" );
						if ( startDate.length() > 0 ) {
							endDate = getValue( "ditodate" );
							daysIn = days;
						} else
							startDate = "";
					} else {
						endODate = getValue( "diotodate" );
						startODate = getValue( "diofromdate" );
						daysOut = days;
					}
					String dows = getValue( "didows" );
					String mon = "", tue = "", wed = "", thu = "", fri = "", sat = "";
					/* set days of week */
					int indexDay = dows.indexOf( "M", 0 );
					if ( indexDay > -1 ) {
						mon = getValue( "dimonstart" )+"-"+getValue( "dimonend" );
						if ( mon.length() < 2 )
							mon = " ";
					}
					indexDay = dows.indexOf( "T", 0 );
					if ( indexDay > -1 ) {
						tue = getValue( "dituestart" )+"-"+getValue( "ditueend" );
						if ( tue.length() < 2 )
							tue = " ";
					}
					indexDay = dows.indexOf( "W", 0 );
					if ( indexDay > -1 ) {
						wed = getValue( "diwedstart" )+"-"+getValue( "diwedend" );
						if ( wed.length() < 2 )
							wed = " ";
					}
					indexDay = dows.indexOf( "R", 0 );
					if ( indexDay > -1 ) {
						thu = getValue( "dithustart" )+"-"+getValue( "dithuend" );
						if ( thu.length() < 2 )
							thu = " ";
					}
					indexDay = dows.indexOf( "F", 0 );
					if ( indexDay > -1 ) {
						fri = getValue( "difristart" )+"-"+getValue( "difriend" );
						if ( fri.length() < 2 )
							fri = " ";
					}
					indexDay = dows.indexOf( "S", 0 );
					if ( indexDay > -1 ) {
						sat = getValue( "disatstart" )+"-"+getValue( "disatend" );
						if ( sat.length() < 2 )
							sat = " ";
					}

					/* add the table to the vector */
					leftV = new Vector( 1, 1 );
					leftV.addElement( getValue( "stschool" ) );
					leftV.addElement( getValue( "stlname" )+" "+getValue( "stfname" )+" "+getValue( "stmidname" ) );
					leftV.addElement( getValue( "digrade" ) );
					leftV.addElement( getValue( "direfno" ) );
					leftV.addElement( getValue( "dirdate" ) );
					leftV.addElement( getValue( "diicode1" ) );
					leftV.addElement( getValue( "diicode2" ) );
					leftV.addElement( getValue( "diicode3" ) );
					leftV.addElement( getValue( "diicode4" ) );
					leftV.addElement( getValue( "diicdesc1" ) );
					leftV.addElement( getValue( "diondate" ) );
					leftV.addElement( getValue( "diadact1" ) );
					leftV.addElement( getValue( "diadact2" ) );
					leftV.addElement( getValue( "diadact3" ) );
					leftV.addElement( getValue( "diadact4" ) );
					leftV.addElement( getValue( "diaddesc1" ) );
					leftV.addElement( getValue( "disisincident" ) );
					leftV.addElement( getValue( "disisaction" ) );
					leftV.addElement( getValue( "disisincdesc" ) );
					leftV.addElement( getValue( "direcexp" ) );
					leftV.addElement( getValue( "diexphdate" ) );
					leftV.addElement( getValue( "diexprdate" ) );
					leftV.addElement( getValue( "diexpreturn" ) );
					leftV.addElement( getValue( "diexptransf" ) );
					leftV.addElement( getValue( "diexpsystem" ) );
					leftV.addElement( getValue( "diwtype" ) );
					leftV.addElement( getValue( "diconfer" ) );
					leftV.addElement( getValue( "diotherdesc" ) );
					leftV.addElement( getValue( "diconfdate" ) );
					leftV.addElement( getValue( "diconftime" ) );
					leftV.addElement( daysIn );
					leftV.addElement( startDate );
					leftV.addElement( endDate );
					leftV.addElement( daysOut );
					leftV.addElement( startODate );
					leftV.addElement( endODate );
					leftV.addElement( getValue( "dipoints" )+" "+getValue( "dicredits" ) );
					leftV.addElement( getValue( "direpbylname" )+" "+getValue( "direpbyfname" ) );
					leftV.addElement( getValue( "didis" ) );
					leftV.addElement( getValue( "dichar9" ) );
					leftV.addElement( getValue( "didetendfrom" ) );
					leftV.addElement( getValue( "didetendto" ) );
					leftV.addElement( getValue( "didetendroom" ) );
					leftV.addElement( mon );
					leftV.addElement( tue );
					leftV.addElement( wed );
					leftV.addElement( thu );
					leftV.addElement( fri );
					leftV.addElement( sat );
					leftV.addElement( getValue( "disidno" ) );
					leftV.addElement( getValue( "recnum" ) );
					LeftTableV.addElement( leftV );
					rightV = new Vector( 1, 1 );
					rightV.addElement( getValue( "direfno" ) );
					rightV.addElement( getValue( "dirdate" ) );
					rightV.addElement( getValue( "diicode1" ) );
					rightV.addElement( getValue( "diicode2" ) );
					rightV.addElement( getValue( "diicode3" ) );
					rightV.addElement( getValue( "diicode4" ) );
					rightV.addElement( getValue( "diicdesc1" ) );
					rightV.addElement( getValue( "diondate" ) );
					rightV.addElement( getValue( "diadact1" ) );
					rightV.addElement( getValue( "diadact2" ) );
					rightV.addElement( getValue( "diadact3" ) );
					rightV.addElement( getValue( "diadact4" ) );
					rightV.addElement( getValue( "diaddesc1" ) );
					rightV.addElement( getValue( "disisincident" ) );
					rightV.addElement( getValue( "disisaction" ) );
					rightV.addElement( getValue( "disisincdesc" ) );
					rightV.addElement( getValue( "direcexp" ) );
					rightV.addElement( getValue( "diexphdate" ) );
					rightV.addElement( getValue( "diexprdate" ) );
					rightV.addElement( getValue( "diexpreturn" ) );
					rightV.addElement( getValue( "diexptransf" ) );
					rightV.addElement( getValue( "diexpsystem" ) );
					rightV.addElement( getValue( "diwtype" ) );
					rightV.addElement( getValue( "diconfer" ) );
					rightV.addElement( getValue( "diotherdesc" ) );
					rightV.addElement( getValue( "diconfdate" ) );
					rightV.addElement( getValue( "diconftime" ) );
					rightV.addElement( daysIn );
					rightV.addElement( startDate );
					rightV.addElement( endDate );
					rightV.addElement( daysOut );
					rightV.addElement( startODate );
					rightV.addElement( endODate );
					rightV.addElement( getValue( "dipoints" )+" "+getValue( "dicredits" ) );
					rightV.addElement( getValue( "direpbylname" )+" "+getValue( "direpbyfname" ) );
					rightV.addElement( getValue( "didis" ) );
					rightV.addElement( getValue( "dichar9" ) );
					rightV.addElement( getValue( "didetendfrom" ) );
					rightV.addElement( getValue( "didetendto" ) );
					rightV.addElement( getValue( "didetendroom" ) );
					rightV.addElement( mon );
					rightV.addElement( tue );
					rightV.addElement( wed );
					rightV.addElement( thu );
					rightV.addElement( fri );
					rightV.addElement( sat );
					rightV.addElement( getValue( "stschool" ) );
					rightV.addElement( getValue( "stlname" )+" "+getValue( "stfname" )+" "+getValue( "stmidname" ) );
					rightV.addElement( getValue( "digrade" ) );
					RightTableV.addElement( rightV );
				} catch ( NullPointerException npe ) {}
			} while ( CentralQuery.next() );
		} catch ( SQLException sqle ) {}
	}
}
