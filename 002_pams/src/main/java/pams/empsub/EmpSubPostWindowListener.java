package pams.empsub;

import PamsCoreLib.misc.PCLCheckParam;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JDialog;

import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Window listener for the post screen: it loads school, permission, login and code lists once on
 * first open, and saves options and releases resources on close.
 */
class EmpSubPostWindowListener extends WindowAdapter
{
	final EmpSubPost empSubPost;	 // the post screen this listener belongs to
	
	EmpSubPostWindowListener( EmpSubPost up )
	{
		super();

		empSubPost = up;
	}
	
	public void windowClosing(WindowEvent we)
	{		 
		// Options are saved before closeall so they are stored while the screen's state is still
		// in place.
		empSubPost.setOptions();
		empSubPost.closeall();

		empSubPost.thisFrame.setVisible(false);
		empSubPost.thisFrame.dispose();
	}

	public void windowOpened(WindowEvent e)
	{
		// Runs once per screen. The flag is set before any work, so a repeated open event during
		// setup returns at once.
		if (empSubPost.windopenedBool)
			return;
		empSubPost.windopenedBool = true;

		// find out the current year
		GetCurrYear gc = new GetCurrYear();
		empSubPost.mySchYrS = gc.getDate();
		gc = null;
		if (empSubPost.mySchYrS == null)
			empSubPost.mySchYrS = "";
		empSubPost.mySchYrS = empSubPost.mySchYrS.trim();

		// use master to get my own school, district, and name
		try
		{
			empSubPost.schoolDistS = empSubPost.myMaster.getDistrict();
			empSubPost.schoolNumS = empSubPost.myMaster.getSchool();
			empSubPost.schoolNameS = empSubPost.myMaster.getSchoolName();
		}
		catch (Exception getSchInfoEx)
		{
			// On failure the school fields keep whatever they held before; the null checks below
			// still apply.
			empSubPost.myDialog = new showDialog(empSubPost.thisPane, "Unable to extract your school's information\n\nfrom the master.", true);
		}
		if (empSubPost.schoolNameS == null)
			empSubPost.schoolNameS = "";
		empSubPost.schoolNameS = empSubPost.schoolNameS.trim();

		// get access permissions and login information
		String lognameS = "";
		// with a security key in use, look up the user's permission for this screen
		if (empSubPost.myMaster.pk.equalsIgnoreCase("Y"))
		{
			empSubPost.hasKP = true;

			// With a key in use, the security lookup replaces the district and school taken from
			// the master.
			secadd thisAdd = new secadd(empSubPost.myMaster, "Staff", "Post Transactions");
			empSubPost.Permit = thisAdd.passType;
			empSubPost.schoolNumS = thisAdd.schoolNumberS;
			empSubPost.schoolDistS = thisAdd.schoolDistrictS;
			lognameS = thisAdd.login;

			// a district parameter can deny access to this program
			PCLDataLink pclDlink = new PCLDataLink(empSubPost.dlloc.getCon());
			PCLCheckParam checkParam = new PCLCheckParam(pclDlink);
			// The district parameter "JCampusOnly" set to "true" denies this screen even when the
			// security lookup granted access.
			String value = checkParam.checkParam( thisAdd.schoolDistrictS, "peEmpSubPost", "JCampusOnly" );
			if( value != null && value.equals( "true" ) )
				empSubPost.Permit = "NA";

			if (empSubPost.Permit.equals("NA"))
			{
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));

				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
				tempCon.add(WarningMessage);

				// Closing the denial message disposes the post screen itself, not just the message
				// window.
				messWindow.addWindowListener(new WindowAdapter()
													{
														public void windowClosing(WindowEvent we)
														{
															empSubPost.dispose();
														}
											 			});
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);

				try
				{
					empSubPost.thisFrame.setVisible(false);
					empSubPost.thisFrame.dispose();
				}
				catch (Exception permitclose)
				{}

				// Nothing after this point runs for a denied user, so no tables, lists or screen
				// are built.
				return;
			}
			// else go on as normal
		}
		// without a security key, there is read/write access to everything for the program being accessed
		else
			empSubPost.Permit = "RW";

		// set the school information as appropriate from the login screen information
		if (empSubPost.schoolNumS == null)
			empSubPost.schoolNumS = "";
		empSubPost.schoolNumS = empSubPost.schoolNumS.trim();
		if (empSubPost.schoolDistS == null)
			empSubPost.schoolDistS = "";
		empSubPost.schoolDistS = empSubPost.schoolDistS.trim();
		// These district values mark a special school district. That flag later keeps the
		// cd/class/district option visible even in the De Soto district.
		if (empSubPost.schoolDistS.equals("101") ||
			empSubPost.schoolDistS.equals("102") ||
			empSubPost.schoolDistS.equals("A01") ||
			empSubPost.schoolDistS.equals("SSD"))
		{
			empSubPost.ssdistrictB = true;
			empSubPost.ssdistS = empSubPost.schoolDistS;
		}
		if (lognameS == null)
			lognameS = "";
		lognameS = lognameS.trim();
		// An empty login falls back to a fixed name: "CENTRAL OFFICE" for school 700, otherwise
		// "LOCAL SCHOOL LOGIN".
		if (lognameS.equals(""))
		{
			if (empSubPost.schoolNumS.equals("700"))
				lognameS = "CENTRAL OFFICE";
			else
				lognameS = "LOCAL SCHOOL LOGIN";
		}

		// make sure the login name is <= 25 characters
		miscJPAMSUtils mu = new miscJPAMSUtils(PAMSFrame.getConnection());
		lognameS = mu.trimData(lognameS, 25);
		mu = null;

		// simply check to make sure all tables exist
		empSubPost.mp = new miscPreferences(empSubPost.schoolDistS, empSubPost.schoolNumS, lognameS, Master.getConnection());
		empSubPost.mp.checkTable();

		// outside the special school districts, De Soto does not show the cd/class/district option
		if (!empSubPost.ssdistrictB && empSubPost.schoolDistS.equals(empSubPost.desotoDistNumS))
			empSubPost.showcdclassdistBool = false;

		// look up the school name
		try
		{
			// This replaces the name taken from the master. If the lookup throws, the master's
			// name stays.
			GetSchoolName gsn = new GetSchoolName(empSubPost.schoolNumS, empSubPost.mySchYrS, empSubPost.schoolDistS);
			empSubPost.schoolNameS = gsn.schoolName;
			gsn = null;
		}
		catch (Exception getselschname)
		{
			System.out.println("exception getselschname is:  " + getselschname);
		}
		if (empSubPost.schoolNameS == null)
			empSubPost.schoolNameS = "";
		empSubPost.schoolNameS = empSubPost.schoolNameS.trim();

		// make sure that you get a formatted, accurate date
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
	 	sdf.setTimeZone(TimeZone.getDefault());
		empSubPost.currDateS = sdf.format(cal.getTime());
		empSubPost.currDateS = empSubPost.currDateS.trim();
		try
		{
			// Reads the date text as year, month and day by position. Text in another layout
			// throws, and the catch reads it as month/day/year instead.
			empSubPost.currdateC = new GregorianCalendar(Integer.parseInt(empSubPost.currDateS.trim().substring(0, 4)), (Integer.parseInt(empSubPost.currDateS.trim().substring(5, 7)) -1), Integer.parseInt(empSubPost.currDateS.trim().substring(8)));
		}
		catch (Exception createstartcalEx)
		{
			try
			{
				// Uses the MM/dd/yyyy positions: month at 0-2, day at 3-5, year from 6. Calendar
				// months start at 0, hence the -1. If this also fails, currdateC is left
				// unchanged.
				empSubPost.currdateC = new GregorianCalendar(Integer.parseInt(empSubPost.currDateS.trim().substring(6)), (Integer.parseInt(empSubPost.currDateS.trim().substring(0, 2)) -1), Integer.parseInt(empSubPost.currDateS.trim().substring(3, 5)));
			}
			catch (Exception createstartcalEx2)
			{}
		}

		// get my employee type listing
		empSubPost.myempcodesV = empSubPost.reademptypeCodes();
		if (empSubPost.myempcodesV == null || empSubPost.myempcodesV.size() < 1)
			empSubPost.myempcodesV = new Vector(1, 1);
		// we don't want blanks!!!
		try
		{
			boolean replacecodevecBool = false;
			Vector newcodesV = new Vector(1, 1);
			if (empSubPost.myempcodesV != null && empSubPost.myempcodesV.size() > 0)
			{
				for (int vI = 0; vI < empSubPost.myempcodesV.size(); vI++)
				{
					String cvS = empSubPost.myempcodesV.elementAt(vI).toString();
					if (cvS == null)
						cvS = "";
					cvS = cvS.trim();
					if (!cvS.equals(""))
					{
						// add it, but mark it!!!
						newcodesV.addElement(cvS);
						replacecodevecBool = true;
					}
				}
			}
			// The list is replaced only when at least one non-blank code was found; a list of only
			// blanks is kept as it was.
			if (replacecodevecBool && newcodesV != null && newcodesV.size() > 0)
				empSubPost.myempcodesV = newcodesV;
		}
		catch (Exception removeblankcpode)
		{
			System.out.println("exception removeblankcpode is:  " + removeblankcpode);
		}

		// get my class listing
		empSubPost.myempclassesV = empSubPost.getClasses();
		if (empSubPost.myempclassesV == null || empSubPost.myempclassesV.size() < 1)
			empSubPost.myempclassesV = new Vector(1, 1);
		// we don't want blanks!!!
		try
		{
			boolean replaceclassvecBool = false;
			Vector newclassV = new Vector(1, 1);
			if (empSubPost.myempclassesV != null && empSubPost.myempclassesV.size() > 0)
			{
				for (int vI = 0; vI < empSubPost.myempclassesV.size(); vI++)
				{
					String cvS = empSubPost.myempclassesV.elementAt(vI).toString();
					if (cvS == null)
						cvS = "";
					cvS = cvS.trim();
					if (!cvS.equals(""))
					{
						// add it, but mark it!!!
						newclassV.addElement(cvS);
						replaceclassvecBool = true;
					}
				}
			}
			// Same rule as the codes: replaced only when at least one non-blank class was found.
			if (replaceclassvecBool && newclassV != null && newclassV.size() > 0)
				empSubPost.myempclassesV = newclassV;
		}
		catch (Exception removeblankclass)
		{
			System.out.println("exception removeblankclass is:  " + removeblankclass);
		}

		// read the code manual to extract the substitute funding code list
		empSubPost.subfundsrccodesV = new Vector(1, 1);
		try
		{
			String srcindexS = "subfundingsource";
			if (empSubPost.schoolDistS == null)
				empSubPost.schoolDistS = "";
			empSubPost.schoolDistS = empSubPost.schoolDistS.trim();
			// The manual key is district-specific when a district is known, e.g. district "101"
			// reads "subfundingsource_101".
			if (!empSubPost.schoolDistS.equals(""))
				srcindexS += "_" + empSubPost.schoolDistS;

			manualReader mymr = new manualReader();
			empSubPost.subfundsrccodesV = mymr.getVector(srcindexS);

			// release the reader
			mymr = null;
		}
		catch (Exception getmanfundsrc)
		{
			System.out.println("in EmpSubPost.java, exception 'getmanfundsrc' is:  " + getmanfundsrc.toString());
		}

		// parse the list into their substitute funding source code and description
		try
		{
			if (empSubPost.subfundsrccodesV != null && empSubPost.subfundsrccodesV.size() > 0)
			{
				boolean storeAvBool = false;
				for (int ncI = 0; ncI < empSubPost.subfundsrccodesV.size(); ncI++)
				{
					String tcdS = empSubPost.subfundsrccodesV.elementAt(ncI).toString();
					if (tcdS == null)
						tcdS = "";
					// Each entry is "code description" split at the first space, e.g. "A1 GFSBB
					// SUB" gives code "A1". The vector still keeps the whole entry; only the code
					// is tested and stored here.
					tcdS = tcdS.toString();
					int spclocI = tcdS.indexOf(" ", 0);
					if (spclocI > -1)
					{
						String descS = tcdS.substring(spclocI);
						descS = descS.trim();

						storeAvBool = false;
						// In the Avoyelles district the entry whose description contains "GFSBB"
						// supplies the default code. If several match, the last one wins.
						if ( empSubPost.schoolDistS.equals( empSubPost.avoyellesDistNumS ) )
						{
							try
							{
								if ( descS.contains( "GFSBB" ) )
									storeAvBool = true;
							}
							catch (Exception gdesc)
							{
								gdesc.printStackTrace();
							}
						}

						tcdS = tcdS.substring(0, spclocI);

						// store the Avoyelles default code if appropriate
						if ( storeAvBool )
						{
							empSubPost.avoyellesSubfundcdDefS = tcdS;
							empSubPost.avoyellesSubfundcdDefS = empSubPost.avoyellesSubfundcdDefS.trim();
						}
					}

					// this will prevent your code manual from showing up blank entries
					if (tcdS.equals(""))
					{
						// An empty entry, or one starting with a space, gives an empty code and is
						// dropped. The index steps back so the element that moved into this slot
						// is still checked.
						empSubPost.subfundsrccodesV.removeElementAt(ncI);
						ncI--;
					}
				}
			}
			else
				empSubPost.subfundsrccodesV = new Vector(1, 1);

			// leading blank entry
			empSubPost.subfundsrccodesV.insertElementAt("", 0);
		}
		catch (Exception parsesubfunds)
		{
			System.out.println("exception parsesubfunds is:  " + parsesubfunds.toString());
			parsesubfunds.printStackTrace();
		}

		try
		{
			// The screen must exist before showMainSetup fills it with defaults.
			empSubPost.createScreen();
		}
		catch (Exception callcreatescreen)
		{
			System.out.println("exception callcreatescreen is:  " + callcreatescreen);
			callcreatescreen.printStackTrace();
		}

		//set the main setup with default values and add them on the appropriate setup lists
		empSubPost.showMainSetup();

		//done with opening the window
		empSubPost.windopenedBool = true;
	}
}
