package pams.stumaster;

import PamsCoreLib.misc.PCLCalendarType10Record;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscGetCalender;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;

import com.belbetec.PamsDataTypes.Types.PamsBucket;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.misc.TableSorter;
import pams.misc.showDialog;
import pams.misc.stButton;

public class stLaGearup extends JFrame implements
		TableColumnModelListener, TableModelListener, MouseListener, Runnable
{
	JTextField setupschT;
	Vector freereducedlunchcodesV;
	boolean criticalErrorBool;
	Thread myThread;
	boolean debugBool;
	boolean crsreaderrdispBool;
	boolean crsallreaderrdispBool;
	ResultSet swRS;
	boolean switchesreadBool;
	boolean schedprdreadBool;
	String fallheaders[];
	String springheaders[];
	String summerheaders[];
	Vector fallprtwidthsV;
	Vector springprtwidthsV;
	Vector summerprtwidthsV;
	Master master;
	Container thisPane;
	Vector myTblHeadersV;
	int screenHeight;
	int screenWidth;
	String schoolNumberS;
	String schoolDistrictS;
	String Permit;
	String origDistrictNumberS;
	String userDistS;
	String dateTo;
	String dateFrom;
	String gradeTO;
	String gradeFROM;
	String userYearS;
	String datatype;
	String listName;
	stButton setupB;
	stButton quitB;
	stButton termsB;
	stButton printB;
	stButton helpB;
	JComboBox schoolYearCB;
	JComboBox districtCB;
	Color greenColor;
	Color yellowColor;
	Color panelbg;
	Color blueColor;
	Color sand;
	Color adobe;
	Color avocado;
	JPanel myProgNamePanel;
	JPanel myTablePanel;
	JPanel myPanel;
	JPanel myButtonPanel;
	JScrollPane myTblScroll;
	JTable myTable;
	TableSorter tableSorter;
	Vector districtVectorV;
	Vector siteVectorV;
	stSpecialTableModel myTblModel;
	JLabel processLabel;
	JProgressBar pbar;
	JDialog processDialog;
	JDialog setupDial;
	JDialog setupDial2;
	JPanel processPanel;
	JPanel processPanel2;
	JCheckBox springCB;
	JCheckBox fallCB;
	JCheckBox summerCB;
	showDialog myDialog;
	private boolean hasKP;
	
	HashMap getScheduleCoursesInfo(ResultSet schedsRS, String distS, String schS, String stusidnoS, String insemesterslistS,
			HashMap activeCrsGdHM, HashMap inactiveCrsGdHM)
	{
		HashMap coursesHM = new HashMap();
		Vector crsinarowV = new Vector(1,1);
		try
		{
			if(schedsRS != null)
			{
				// Walks every schedule row from the first; matching rows for the student must be
				// contiguous, because once they are found the first row for a different student
				// ends the scan.
				if(schedsRS.first())
				{
					boolean sidnofoundBool = false;
					do
					{
						String sidnoS = schedsRS.getString("scsidno");
						if(sidnoS == null) sidnoS = "";
						sidnoS = sidnoS.trim();
						if(sidnoS.equals(stusidnoS))
						{
							//we've got the correct student, yea!!
							String crsfilestcdS = "";
							sidnofoundBool = true;
							String corS = schedsRS.getString("sccor");
							if(corS == null) corS = "";
							corS = corS.trim();
							String gdS = schedsRS.getString("scgrade");
							if(gdS == null) gdS = "";
							gdS = gdS.trim();
							String semS = schedsRS.getString("scgrdprd");
							if(semS == null) semS = "";
							semS = semS.trim();
							String staffidS = schedsRS.getString("scstaffnum");
							if(staffidS == null) staffidS = "";
							staffidS = staffidS.trim();
							// Rows with a blank course, grade or grading period are skipped
							// entirely, so they never appear in the result.
							if(corS.equals("") == false && gdS.equals("") == false && semS.equals("") == false)
							{
								//if this schedule course is in a semester we care about then process it
								if(insemesterslistS.contains(semS) == true)
								{
										//look up the state code for this course and grade in the active, then the inactive course map
										try
										{
											Vector cinfoV = new Vector(1,1);
											// Map keys are course plus grade joined with no
											// separator; the active map wins when both maps hold
											// the key, and only element 0 of the stored vector is
											// used as the state code.
											if(activeCrsGdHM.containsKey(corS+gdS) == true)
											{
												cinfoV = (Vector)activeCrsGdHM.get(corS+gdS);
											}
											else if(inactiveCrsGdHM.containsKey(corS+gdS) == true)
											{
												cinfoV = (Vector)inactiveCrsGdHM.get(corS+gdS);
											}
											if(cinfoV == null) cinfoV = new Vector(1,1);
											if(cinfoV.size() > 0)
											{
												crsfilestcdS = cinfoV.elementAt(0).toString();		
											}
											cinfoV = null;
										}
										catch(Exception getstcd)
										{
											getstcd.printStackTrace();
										}
										if(crsfilestcdS == null) crsfilestcdS = "";
										crsfilestcdS = crsfilestcdS.trim();
									String statecodeS = schedsRS.getString("sccorcode");
									if(statecodeS == null) statecodeS = "";
									statecodeS = statecodeS.trim();
									// The state code on the schedule row takes priority; the
									// course-file code is only a fallback when the row's code is
									// blank.
									if(statecodeS.equals("")) statecodeS = crsfilestcdS;
									// The first sighting stores a flat pair [statecode, staff];
									// later sightings append a nested pair vector to that same
									// list, so consumers must handle both shapes, e.g. [A, 12, [B,
									// 7]].
									if(coursesHM.containsKey(corS) == true)
									{
										//existing course with state code
										//this option just appends the additional state code on times we've seen this course before for this kid
										Vector tV = new Vector(1,1);
										tV.addElement(statecodeS);
										tV.addElement(staffidS);
										Vector existV = (Vector)coursesHM.get(corS);
										existV.addElement((Vector)tV.clone());
										coursesHM.put(corS, (Vector)existV.clone());
										tV = null;
										existV = null;
									}
									else
									{
										//new course
										Vector tV = new Vector(1,1);
										tV.addElement(statecodeS);
										tV.addElement(staffidS);
										coursesHM.put(corS, (Vector)tV.clone());
										tV = null;
									}
								}
							}
						}
						else
						{
							// Returns early only after the student's block was seen; if the
							// student never appears, the whole set is scanned and an empty map is
							// returned.
							if(sidnofoundBool == true) return coursesHM;
						}
					}
					while(schedsRS.next());
				}
			}
		}
		catch(Exception convertRSEx)
		{
			convertRSEx.printStackTrace();
		}
		return coursesHM;
	}
	
	/**
	 * Creates incremental buckets given a PamsBucket and the starting amount
	 * 
	 * 
	 * @param inHM to add to.
	 * @param keyS of bucket
	 * @param bucketAmtI amount to add
	 * @return the map holding the incremented bucket.
	 * @throws Exception if not possible.
	 */
	public HashMap createIncrementBuckets(HashMap inHM, String keyS, int bucketAmtI) throws Exception
	{
		HashMap retHM = inHM;
		if(retHM.containsKey(keyS) == false)
		{
			PamsBucket pbuck = new PamsBucket();
			pbuck.addTitle(keyS, bucketAmtI);
			retHM.put(keyS, pbuck);
		}
		else
		{
			//get the exisitng bucket and increment it
			PamsBucket pbuck = (PamsBucket)retHM.get(keyS);
			// The bucket is keyed and titled by the same string, so the count is read back under
			// keyS and replaced with old + amount, e.g. 3 then +2 gives 5.
			int cntI = pbuck.getCount(keyS);
			cntI += bucketAmtI;
			pbuck.addTitle(keyS, cntI);
			retHM.put(keyS, pbuck);		
		}
		return retHM;
	}
	
	public HashMap getSchoolStartEndDatesForSchool(String yearS, String districtS, String schoolnumS) throws Exception
	{
		HashMap retHM = new HashMap();
		if(yearS == null) yearS = "";
		yearS = yearS.trim();
		if(districtS == null) districtS = "";
		districtS = districtS.trim();
		try
		{
			PCLCalendarType10Record c10 = new PCLCalendarType10Record(master.getConnection());
			// Every entry returned is stored under schoolnumS, so if several year/district/school
			// keys come back, the last one iterated wins.
			HashMap sdatesHM = c10.getCalendarDates(yearS, districtS, schoolnumS);
			if(sdatesHM != null)
			{
				if(sdatesHM.size() > 0)
				{
					Iterator optIT = sdatesHM.keySet().iterator();
					while(optIT.hasNext() == true)
					{
						String yrdistschS = optIT.next().toString();
						if(yrdistschS == null) yrdistschS = "";
						yrdistschS = yrdistschS.trim();
						Vector datesV = (Vector)sdatesHM.get(yrdistschS);
						if(datesV == null) datesV = new Vector(1,1);
						if(datesV.size() > 0)
						{
							String sdateS = datesV.elementAt(0).toString();
							if(sdateS == null) sdateS = "";
							sdateS = sdateS.trim();
							// Assumes any non-empty dates vector holds both start and end; a
							// one-element vector throws and ends the loop through the catch.
							String edateS = datesV.elementAt(1).toString();
							if(edateS == null) edateS = "";
							edateS = edateS.trim();
							Vector tV = new Vector(1,1);
							tV.addElement(sdateS);
							tV.addElement(edateS);
							retHM.put(schoolnumS, (Vector)tV.clone());
							tV = null;
						}
					}
				}
			}
		}
		catch(Exception getsdates)
		{
			getsdates.printStackTrace();
		}
		return retHM;
	}
	
	Vector getYears()
	{
		Vector yearV = new Vector(1, 1);
		try
		{
			//actually attempt to read the year data table to get the real value incase we've stepped in to a new year
			//talk to the database to read
			SetupValue sv = new SetupValue();
			PamsData ypd = sv.getYears(new PCLDataLink(master.getConnection()));
			sv = null;
			Vector yrV = new Vector(1, 1);
			if(ypd != null)
			{
				yrV = ypd.get_ROWS();
			}
			ypd = null;
			// When the year table gives no rows, a list is generated around the user's year with
			// the arguments 5 and 7.
			if(yrV.size() < 1)
			{
				//let's dynamically build a list for them
				miscCreateYearVector yv = new miscCreateYearVector();
				yearV = yv.getYears(this.userYearS, 5, 7);
			}
			else
			{
				for(int yI = 0; yI < yrV.size(); yI++)
				{
					Vector yV = (Vector)yrV.elementAt(yI);
					if(yV == null) yV = new Vector(1, 1);
					if(yV.size() > 0)
					{
						String yrS = yV.elementAt(0).toString();
						if(yrS == null) yrS = "";
						yrS = yrS.trim();
						if(yrS.equals("") == false)
						{
							yearV.addElement(yrS);
						}
					}
				}
			}
		}
		catch(Exception npe)
		{
			// On failure the list gets a single blank entry, so the year combo is never left
			// empty.
			yearV.addElement("");
		}
		if(yearV == null) yearV = new Vector(1, 1);
		return yearV;
	}

	private Vector getDistricts(String schoolYearS)
	{
		Vector distVector = new Vector(1,1);
		try 
		{
			miscGetSponsorDistrictNumbers dn = new miscGetSponsorDistrictNumbers();
			distVector = dn.readSponsorDistrictNumbers(master.getConnection(), schoolYearS, true);
			dn = null;
		} 
		catch (Exception exc) 
		{
			exc.printStackTrace();
		}    			
		if(distVector == null) distVector = new Vector(1,1);
		// The empty-list dialog is informational only; an empty vector is still returned, so the
		// caller's combo ends up with no districts.
		if(distVector.size() < 1)
		{
			myDialog = new showDialog(this.getContentPane(),
					"Problem getting your district number" + 
					"\nfor year:  "+schoolYearS+
					"\n\nPlease enter your district number manually.\n",
					true);
			myDialog = null;
		}
		else if((master.pk.equalsIgnoreCase("Y")) && (!origDistrictNumberS.equals("900")))
		{
			//if pk is set and the district number is not 900 then override the vector with the 
			//original district number
			distVector = new Vector(1,1);
			distVector.addElement(this.origDistrictNumberS);
		}
		return distVector;
	}
	private void SetupBoxes(String inyearS, String indistS)
	{
		this.schoolYearCB = new JComboBox(getYears()); 
		schoolYearCB.setBackground(yellowColor);
		// The year combo is editable so a year not in the list can be typed.
		schoolYearCB.setEditable(true);
		districtCB = new JComboBox();
		// The district combo starts with only the session district, and it is not editable, so
		// selecting indistS has no effect unless it matches that value.
		districtCB.addItem(master.getSA().getDistrict());
		districtCB.setBackground(yellowColor);
		districtCB.setEditable(false);
		districtCB.setPreferredSize(new Dimension(70,24));
		try
		{
			schoolYearCB.setSelectedItem(inyearS);
		}
		catch(Exception seldefyr){}

		try
		{
			districtCB.setSelectedItem(indistS);
		}
		catch(Exception setdefdist){}				
	}
	
	
	void refreshcombos(String myyrS, String mydistS, boolean upDistBoxBool, boolean refreshSchBoxBool)
	{
		try
		{
			if(myyrS == null) myyrS = "";
			myyrS = myyrS.trim();
			if(mydistS == null) mydistS = "";
			mydistS = mydistS.trim();
			if(upDistBoxBool == true)
			{
				try
				{
					districtCB.removeAllItems();
					Vector distsV = getDistricts(myyrS);
					if(distsV == null) distsV = new Vector(1,1);
					for(int dI = 0; dI < distsV.size(); dI++)
					{
						// skip null entries
						if (distsV.elementAt(dI) != null)
						{
							// Null entries are skipped so toString cannot throw and abort filling
							// the combo.
							districtCB.addItem(String.valueOf( distsV.elementAt(dI).toString() ));
						}
					}
					districtCB.setSelectedItem(mydistS);
				}
				catch(Exception updist)
				{
					updist.printStackTrace();
				}
			}
			if(refreshSchBoxBool == true)
			{
				//clear the school field
				setupschT.setText("");
			}
		}
		catch(Exception refreshboxeserr)
		{
			refreshboxeserr.printStackTrace();
			System.out.println("in method 'refreshcombos', exception refreshboxeserr is:  "+refreshboxeserr.toString());
			System.out.println("was trying to fresh the shool boxes since the user changed the year, or district");
		}
	}

	String getschoolDate(String inschoolS, String ingradeS, boolean getsdateBool)
	{
		String rdateS = "";
		//get the date for the school
		String sYear = "20"+userYearS.substring(0,2);
		Date dateD = getSchDate(inschoolS, ingradeS, getsdateBool);
		if(dateD != null)
		{
			rdateS = dateD.toString();	
		}
		else if(dateD == null)
		{
			//set the date as 8/1/year at this point
			rdateS = "08/01/"+sYear;
		}
		
		if(rdateS == null) rdateS = "";
		rdateS = rdateS.trim();
		if(rdateS.contains("-") == true)
		{
			try
			{
				//yyyy-mm-dd to mm/dd/yyyy
				//    0123456789
				rdateS = rdateS.substring(5,7)+"/"+rdateS.substring(8)+"/"+rdateS.substring(0,4);
			}
			catch(Exception convdate)
			{
				convdate.printStackTrace();
			}
		}
		return rdateS;
	}
	
	private Date getSchDate(String inschoolS, String ingradeS, boolean getsdateBool)
	{
		HashMap param = new HashMap();
		param.put("year",userYearS);
		param.put("district",userDistS);
		param.put("school",inschoolS);
		param.put("grade",ingradeS);
		PamsData schDates = new PamsData();
		miscGetCalender schCal = new miscGetCalender();
		schDates = schCal.getCal(master.getConnection(), param, null);
		Date dateD;
		try
		{
			// Only the first calendar row is used: element 0 is the start date and element 1 is
			// the end date.
			schDates.first();
			Vector begEndDates = schDates.getRow();
			if(begEndDates == null) begEndDates = new Vector(1,1);
			if(getsdateBool == true)
			{
				// A missing row or a non-Date element lands in the catch, which returns today's
				// date rather than null.
				dateD = (Date)begEndDates.elementAt(0);
			}
			else
			{
				dateD = (Date)begEndDates.elementAt(1);							
			}
		}
		catch(Exception ez)
		{
			//someone else will create an error dialog if they need it
			dateD = new Date(); //default to new date so at least it works
			ez.printStackTrace();
		}
		schDates = null;
		schCal = null;
		return dateD;
	}

	/**
	 * Releases references for garbage collection; debugBool is set to true here rather than
	 * cleared, and the frame itself is not disposed by this method.
	 */
	void closeall()
	{
		try
		{
			freereducedlunchcodesV = null;
			criticalErrorBool = false;
			myThread = null;
			debugBool = true;
			crsreaderrdispBool = false;
			crsallreaderrdispBool = false;
			swRS = null;
			switchesreadBool = false;
			fallheaders = null;
			schedprdreadBool = false;
			springheaders = null;
			summerheaders = null;
			fallprtwidthsV = null;
			springprtwidthsV = null;
			summerprtwidthsV = null;
			master = null;
			thisPane = null;
			myTblHeadersV = null;
			screenHeight = 0;
			screenWidth = 0;
			schoolNumberS = null;
			schoolDistrictS = null;
			Permit = null;
			setupB = null;
			quitB = null;
			termsB = null;
			printB = null;
			helpB = null;
			schoolYearCB = null;
			greenColor = null;
			yellowColor = null;
			panelbg = null;
			blueColor = null;
			sand = null;
			adobe = null;
			avocado = null;
			listName = null;
			myProgNamePanel = null;
			myTablePanel = null;
			myPanel = null;
			myButtonPanel = null;
			myTblScroll = null;
			myTable = null;
			tableSorter = null;
			districtVectorV = null;
			siteVectorV = null;
			myTblModel = null;
			userDistS = null;
			dateTo = null;
			dateFrom = null;
			gradeTO = null;
			gradeFROM = null;
			userYearS = null;
			datatype = null;
			processLabel = null;
			pbar = null;
			processDialog = null;
			setupDial = null;
			setupDial2 = null;
			processPanel = null;
			processPanel2 = null;
			springCB = null;
			fallCB = null;
			summerCB = null;
			myDialog = null;
			hasKP = false;
		}
		catch(Exception closeallerr)
		{
			System.out.println("in method 'closeall()', exception 'closeallerr' is:  "+closeallerr.toString());
		}
	}	
}
