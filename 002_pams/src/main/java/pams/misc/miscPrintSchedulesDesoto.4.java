package pams.misc;
import PamsCoreLib.misc.miscPreferences;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import pams.Master;

public class miscPrintSchedulesDesoto extends JDialog
{
	miscPreferences mp = null;

	DataLink dl = null;

	JCheckBox teamorderCB = new JCheckBox("");
	JComboBox teamsCombo = new JComboBox();
	String lognameS = "";
	PAMSComboBox fromSchoolC;
	PAMSComboBox toSchoolC;
	private Master master;
	private PAMSComboBox fromDistrictC;
	private PAMSComboBox toDistrictC;
	public static String schoolNumberS = "";
	private PAMSComboBox gradeC = createCombo.getBox("coursegrades");
	PAMSComboBox yearC;
	PAMSComboBox semeC;

	String mainSeme = "02";

	JCheckBox lockerinfoCB = new JCheckBox("", false);
	showDialog myDialog;

	boolean printSpecEdB = true;
	boolean printLeaveB = false;
	boolean printBlankB = false;
	boolean printUnschedBool = false;
	JCheckBox SpecialEdCB = new JCheckBox();
	JCheckBox BlanksCB = new JCheckBox();
	JCheckBox LeaveCodesCB = new JCheckBox();
	JCheckBox unschedCB = new JCheckBox();
	String myDistrictS = "";




	void updateteamcombo(){
		try{
			String tyrS = "";
			try{
				tyrS = (String)yearC.getSelectedItem();
			} catch(Exception selYrEx){
			}

			if (tyrS==null) tyrS = "";
			tyrS = tyrS.trim();

			String tfdistS = "";
			try{
				tfdistS = (String)fromDistrictC.getSelectedItem();
			} catch(Exception selfdistEx){
			}
			if (tfdistS==null) tfdistS = "";
			tfdistS = tfdistS.trim();
			// Only the text before the first space is kept, so a combo entry whose code is
			// followed by a space and a name yields just the code.
			if (tfdistS.indexOf(" ",0)>-1) tfdistS = tfdistS.substring(0,tfdistS.indexOf(" ",0));

			String ttdistS = "";
			try{
				ttdistS = (String)toDistrictC.getSelectedItem();
			} catch(Exception seltdistEx){
			}
			if (ttdistS==null) ttdistS = "";
			ttdistS = ttdistS.trim();
			if (ttdistS.indexOf(" ",0)>-1) ttdistS = ttdistS.substring(0,ttdistS.indexOf(" ",0));

			String tfschS = "";
			try{
				tfschS = (String)fromSchoolC.getSelectedItem();
			} catch(Exception selfschEx){
			}
			if (tfschS==null) tfschS = "";
			tfschS = tfschS.trim();
			if (tfschS.indexOf(" ",0)>-1) tfschS = tfschS.substring(0,tfschS.indexOf(" ",0));

			String ttschS = "";
			try{
				ttschS = (String)toSchoolC.getSelectedItem();
			} catch(Exception seltschEx){
			}
			if (ttschS==null) ttschS = "";
			ttschS = ttschS.trim();
			if (ttschS.indexOf(" ",0)>-1) ttschS = ttschS.substring(0,ttschS.indexOf(" ",0));

			String tgdS = "";
			try{
				tgdS = (String)gradeC.getSelectedItem();
			} catch(Exception selgdEx){
			}
			if (tgdS==null) tgdS = "";
			tgdS = tgdS.trim();
			// "ALL" or an empty grade means no grade filter; any other value is cut to its leading
			// token so getteams can parse it as an integer.
			if (tgdS.equals("ALL")||tgdS.equals("")){
			} else {
				try{
					int spaceLocI = tgdS.indexOf(" ",0);
					if (spaceLocI>-1) tgdS = tgdS.substring(0,spaceLocI);
				} catch(Exception getGdEx){
					tgdS = "ALL";
				}
			}
			if (tgdS==null) tgdS = "";
			tgdS = tgdS.trim();
			// An empty grade is normalized to "ALL" so getteams skips the grade clause instead of
			// trying to parse an empty number.
			if (tgdS.equals("")) tgdS = "ALL";

			Vector teamsV = new Vector(1,1);
			teamsV = getteams(tyrS,tfdistS,ttdistS,tfschS,ttschS,tgdS);
			if (teamsV==null){
				teamsV = new Vector(1,1);
			} else if (teamsV.size()<1){
				teamsV = new Vector(1,1);
			}
			// Inserting at index 0 twice puts "ALL TEAMS" first and "NO TEAM" second, ahead of the
			// queried teams.
			teamsV.insertElementAt("NO TEAM",0);
			teamsV.insertElementAt("ALL TEAMS",0);
			try{
				teamsCombo.removeAllItems();
			} catch(Exception clearoldboxlist){
			}
			String nvalS = "";
			for (int tI=0;tI<teamsV.size();tI++){
				nvalS = "";
				nvalS = teamsV.elementAt(tI).toString();
				if (nvalS==null) nvalS = "";
				nvalS = nvalS.trim();
				// Blank team names are skipped so the combo never shows an empty entry.
				if (nvalS.equals("")) {
				} else {
					teamsCombo.addItem(nvalS);
				}
			}
			teamsCombo.repaint();
			teamsCombo.revalidate();
		} catch(Exception upteamcombo){
			System.out.println("in method 'updateteamcombo', exception upteamcombo is:  "+upteamcombo.toString());
		}
	}






	/**
	 * Returns the distinct non-blank team codes for the selected year, district range, school
	 * range and grade, ordered by team. Never returns null; on any failure the result is an empty
	 * vector.
	 */
	Vector getteams(String intyrS,String intfdistS,String inttdistS,String intfschS,String inttschS,String intgdS){
		Vector returnV = new Vector(1,1);
		try{

			String currDateS = "";

			String selS = "select distinct stteam from stu0001 where styear=? ";

			// When the from and to values match, a single equality parameter is used; otherwise an
			// inclusive range takes two parameters, which changes every later parameter index.
			if (intfdistS.equals(inttdistS)){
				selS += "and stdistrict=? ";
			} else {
				selS += "and (stdistrict>=? and stdistrict<=?) ";
			}

			if (intfschS.equals(inttschS)){
				selS += "and stschool=? ";
			} else {
				selS += "and (stschool>=? and stschool<=?) ";				
			}

			if (intgdS.equals("ALL")||intgdS.equals("")){
			} else {
				// The grade column is compared as a number, so a grade like "09" matches the
				// integer 9 bound below.
				selS += "and to_number(stgrade,'00')=? ";
			}

			boolean inclldateBool = false;
			if(!LeaveCodesCB.isSelected()){
				try{
					// Without leave codes, only students with no leave date or a leave date after today are counted
					Calendar cal = Calendar.getInstance(TimeZone.getDefault());
					SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
					sdf.setTimeZone(TimeZone.getDefault());
					currDateS = sdf.format(cal.getTime());
					if (currDateS==null){
						currDateS = "";
					}
					currDateS = currDateS.trim();
				} catch(Exception getcurrdate){
				}
				// If today's date could not be formatted, the leave-date filter is dropped rather
				// than binding an empty date.
				if (currDateS.equals("")){
				} else {
					inclldateBool = true;
					selS += "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
				}
			}

			selS += "order by stteam";

			// Parameters are bound below in the same order the clauses were appended above: year,
			// district (one or two), school (one or two), grade if not ALL, then today's date if
			// the leave clause was added. Reordering either block breaks the binding.
			PreparedStatement teamPS = dl.prepareStatement(selS,false);
			teamPS.setString(1,intyrS);
			int ndxI= 2;

			if (intfdistS.equals(inttdistS)){
				teamPS.setString(ndxI,intfdistS);
				ndxI++;
			} else {
				teamPS.setString(ndxI,intfdistS);
				ndxI++;
				teamPS.setString(ndxI,inttdistS);
				ndxI++;
			}

			if (intfschS.equals(inttschS)){
				teamPS.setString(ndxI,intfschS);
				ndxI++;
			} else {
				teamPS.setString(ndxI,intfschS);
				ndxI++;
				teamPS.setString(ndxI,inttschS);
				ndxI++;
			}

			if (intgdS.equals("ALL")||intgdS.equals("")){
			} else {
				// intgdS must be numeric here; a non-numeric grade throws, is caught below, and
				// yields an empty list.
				teamPS.setInt(ndxI,Integer.parseInt(intgdS));
				ndxI++;
			}

			if(inclldateBool){
				teamPS.setString(ndxI,currDateS);
			} // end of inclldateBool

			// The increment runs even when no leave-date parameter was bound, so ndxI is not a
			// reliable count of bound parameters after this point.
			ndxI++;

			System.out.println("in method 'getteams', query 'selS' to fetch teams for combo box is:  "+teamPS.toString());

			ResultSet tRS = teamPS.executeQuery();
			if (tRS!=null){
				// first() needs a scrollable result set, which this code relies on
				// dl.prepareStatement to provide.
				if(tRS.first()){
					do{
						String tS = tRS.getString("stteam");
						if (tS==null) tS = "";
						tS = tS.trim();
						if (tS.equals("")){
						} else {
							returnV.addElement(tS);
						}
					}while (tRS.next());
				} else {
					// The "no teams" message is shown only when team ordering is checked, so
					// refreshing the combo is otherwise silent.
					if (teamorderCB.isSelected()) JOptionPane.showMessageDialog(null,"No teams were found.\n\n","NO STUDENT TEAMS FOUND",JOptionPane.INFORMATION_MESSAGE);
				}
			} else {
				if (teamorderCB.isSelected()) JOptionPane.showMessageDialog(null,"No teams were found.\n\n","NO STUDENT TEAMS FOUND",JOptionPane.INFORMATION_MESSAGE);
			}
		} catch(Exception getteams){
			System.out.println("in method 'getteams', exception 'getteams' is:  "+getteams.toString());
		}
		if (returnV==null){
			returnV = new Vector(1,1);
		} else if (returnV.size()<1){
			returnV = new Vector(1,1);
		}
		return returnV;
	}


	/**
	 * Loads the saved print options from the preferences store. A missing or non-"true" value
	 * turns a flag off. If the whole load fails, the defaults are semester "02" and special ed on,
	 * and the leave, blank and unscheduled flags follow singleStuBool.
	 */
	public void getOptions(boolean singleStuBool)
	{
		String specEd = "";
		String lcode = "";
		String blank = "";
		try
		{
			initMiscPreferences(lognameS,myDistrictS,schoolNumberS,master);
			try{
				// mainSeme may end up empty if the preference is absent; only the outer failure
				// path restores "02".
				mainSeme = mp.getPreference("miscPrintSchedulesDesoto","semester");
			} catch(Exception getpref){
				if (mp==null) getpref.printStackTrace();
			}
			if (mainSeme == null) mainSeme = "";
			mainSeme = mainSeme.trim();

			try{
				specEd = mp.getPreference("miscPrintSchedulesDesoto","speded");
			} catch(Exception getpref){
				if (mp==null) getpref.printStackTrace();
			}
			if (specEd == null) specEd = "";
			specEd = specEd.trim();
			if (specEd.equals("true"))
			{
				printSpecEdB = true;
			}else{
				printSpecEdB = false;
			}

			try{
				lcode = mp.getPreference("miscPrintSchedulesDesoto","lcode");
			} catch(Exception getpref){
				if (mp==null) getpref.printStackTrace();
			}
			if (lcode == null) lcode = "";
			lcode = lcode.trim();
			if (lcode.equals("true"))
			{
				printLeaveB = true;
			}else{
				printLeaveB = false;
			}

			try{
				blank = mp.getPreference("miscPrintSchedulesDesoto","blankscheds");
			} catch(Exception getpref){
				if (mp==null) getpref.printStackTrace();
			}
			if (blank == null) blank = "";
			blank = blank.trim();
			if (blank.equals("true"))
			{
				printBlankB = true;
			}else{
				printBlankB = false;
			}

			String lockerinfo = "";
			try{
				lockerinfo = mp.getPreference("miscPrintSchedulesDesoto","lockerinfo");
			} catch (Exception getpref){
				if (mp==null) getpref.printStackTrace();
			}
			if (lockerinfo==null) lockerinfo = "";
			lockerinfo = lockerinfo.trim();
			boolean printLockerinfoB = false;
			// Only the locker and unscheduled options are pushed back into their checkboxes here;
			// the other flags are set only in fields.
			if (lockerinfo.equals("true")) printLockerinfoB = true;
			try{
				lockerinfoCB.setSelected(printLockerinfoB);
			} catch(Exception setlockdef){
				System.out.println("exception setlockdef is:  "+setlockdef);
			}

			String unschedReqS = "";
			try{
				unschedReqS = mp.getPreference("miscPrintSchedulesDesoto","unscheduledrequests");
			} catch(Exception getpref){
				if (mp==null) getpref.printStackTrace();
			}
			if (unschedReqS==null) unschedReqS = "";
			unschedReqS = unschedReqS.trim();
			printUnschedBool = false;
			if (unschedReqS.equals("true")) printUnschedBool = true;
			try{
				unschedCB.setSelected(printUnschedBool);
			} catch(Exception setunsched){
				System.out.println("exception setunsched is:  "+setunsched.toString());
			}

		} catch(Exception myEx1){
			myEx1.printStackTrace();
			myDialog = new showDialog(getContentPane(),"Unable to read in options in 'getOptions' of program 'miscPrintScheudles.java'\nPossible problem with the setup file.\nAttempting to fix problem.");
			mainSeme = "02";
			printSpecEdB = true;
			if (!singleStuBool){
				printLeaveB = false;
			} else {
				printLeaveB = true;
			}
			if (!singleStuBool){
				printBlankB = false;
			} else {
				printBlankB = true;
			}
			if (!singleStuBool){
				printUnschedBool = false;
			} else {
				printUnschedBool = true;
			}
		}

	}


	/**
	 * Saves the current dialog choices. In single-student mode, speded, lcode, blankscheds and
	 * unscheduledrequests are always stored as "true" whatever the checkboxes show; the semester
	 * and locker options are saved in both modes.
	 */
	public void setOptions(boolean singleStuBool)
	{
		initMiscPreferences(lognameS,myDistrictS,schoolNumberS,master);

		saveMessage();

		try
		{
			String mySemesS = (String)semeC.getSelectedItem();
			// A null semester selection is saved as "02", the same default getOptions falls back
			// to.
			if (mySemesS == null) mySemesS = "02";
			mySemesS = mySemesS.trim();
			try{
				mp.setPreference("miscPrintSchedulesDesoto","semester",mySemesS);
			} catch(Exception setpref){
				if (mp==null) setpref.printStackTrace();
			}
			if (singleStuBool){
			} else {
				boolean tmpSpecEdB = SpecialEdCB.isSelected();
				if (tmpSpecEdB)
				{
					try{
						mp.setPreference("miscPrintSchedulesDesoto", "speded","true");
					} catch(Exception setpref){
						if (mp==null) setpref.printStackTrace();
					}
				}else{
					try{
						mp.setPreference("miscPrintSchedulesDesoto", "speded","false");
					} catch(Exception setpref){
						if (mp==null) setpref.printStackTrace();
					}
				}
			}

			if (singleStuBool){
				try{
					mp.setPreference("miscPrintSchedulesDesoto", "speded","true");
				} catch(Exception setpref){
					if (mp==null) setpref.printStackTrace();
				}
			}
			if (singleStuBool){
			} else {
				boolean tmpLeaveB = LeaveCodesCB.isSelected();
				if (tmpLeaveB)
				{
					try{
						mp.setPreference("miscPrintSchedulesDesoto", "lcode","true");
					} catch(Exception setpref){
						if (mp==null) setpref.printStackTrace();
					}
				}else{
					try{
						mp.setPreference("miscPrintSchedulesDesoto", "lcode","false");
					} catch(Exception setpref){
						if (mp==null) setpref.printStackTrace();
					}
				}

			}
			if (singleStuBool){
				try{
					mp.setPreference("miscPrintSchedulesDesoto", "lcode","true");
				} catch(Exception setpref){
					if (mp==null) setpref.printStackTrace();
				}

			}

			if (singleStuBool){
			} else {
				boolean tmpBlankB = BlanksCB.isSelected();
				if (tmpBlankB)
				{
					try{
						mp.setPreference("miscPrintSchedulesDesoto", "blankscheds","true");
					} catch(Exception setpref){
						if (mp==null) setpref.printStackTrace();
					}
				}else{
					try{
						mp.setPreference("miscPrintSchedulesDesoto", "blankscheds","false");
					} catch(Exception setpref){
						if (mp==null) setpref.printStackTrace();
					}
				}
			} // end of singleStuBool not true

			if (singleStuBool){
				try{
					mp.setPreference("miscPrintSchedulesDesoto", "blankscheds","true");
				} catch(Exception setpref){
					if (mp==null) setpref.printStackTrace();
				}

			}



			if (singleStuBool){
			} else {
				if (unschedCB.isSelected()){
					try{
						mp.setPreference("miscPrintSchedulesDesoto", "unscheduledrequests","true");
					} catch(Exception setpref){
						if (mp==null) setpref.printStackTrace();
					}
				} else {
					try{
						mp.setPreference("miscPrintSchedulesDesoto", "unscheduledrequests","false");
					} catch(Exception setpref){
						if (mp==null) setpref.printStackTrace();
					}
				}

			}
			if (singleStuBool){
				try{
					mp.setPreference("miscPrintSchedulesDesoto", "unscheduledrequests","true");
				} catch(Exception setpref){
					if (mp==null) setpref.printStackTrace();
				}

			}

			if (lockerinfoCB.isSelected()){
				try{
					mp.setPreference("miscPrintSchedulesDesoto","lockerinfo","true");
				} catch(Exception setpref){
					if (mp==null) setpref.printStackTrace();
				}
			} else {
				try{
					mp.setPreference("miscPrintSchedulesDesoto","lockerinfo","false");
				} catch(Exception setpref){
					if (mp==null) setpref.printStackTrace();
				}
			}

		} catch(Exception e)
		{
			e.printStackTrace();
		}
	}

}
