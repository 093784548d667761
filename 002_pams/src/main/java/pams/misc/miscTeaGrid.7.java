package pams.misc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.reRemoteSiteSelectionsLogic;

import com.belbetec.PamsDataTypes.Types.scMastSchedRecord;
import java.awt.event.FocusListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;
import pams.Master;

public class miscTeaGrid implements FocusListener,ListSelectionListener{

	
	private boolean firstRun;


	public String period;
	public boolean onlyShowPeriod;
	public static ResultSet resourceSet; //SQL Query of resource table

	// Field Value Variables
	private Master master;
	public static String CurrentYear = "";
	public static String CurrentSchool = "";
	public static String TrueValue= "";
	private String AddedLimit;

	private int TableCorrect;
	private int EndMark;
	public static boolean LoadTeacherSchedule = false; //flag to load all resource records for a teacher
	private Vector printVector;
	private Vector headers;
	private boolean TeacherCheck= false;
	private boolean GradeBool= false;



	private VOV2MDObjectArray objArray;

	private defTableModel model;
	
	public TableSorter sorter;
	
	private JTable masterTable;

	private String CurrentGrade ="";

	JDialog resourceDialog;
	private JDialog parent;
	private String CurrentDistrict;
	private String FindValueS="";


	//Builds the limits for semester, class period and grade, then loads the master schedule.
	public void MasterTable(String FindValue, String OrderS, int Table,
			int Column, String GradeValue, boolean schoolCB, boolean Grade,
			boolean GP, String univSchool, String univDistrict,
			String univYear, boolean limitcpBool, String clspdS) {
		FindValueS = FindValue;
		
		if (clspdS==null) clspdS = "";
		clspdS = clspdS.trim();

		CurrentSchool = univSchool;
		CurrentDistrict = univDistrict;

		if (GradeValue==null) GradeValue = "";
		GradeValue = GradeValue.trim();
		if ((!GradeValue.equals("")) && (GradeValue.length() < 2)) GradeValue = "0"+GradeValue;
		CurrentGrade = GradeValue;

		CurrentYear = univYear;

		String temp = "MASTER SCHEDULE   ";


		if (GP)
			switch (Table) {
			case 1:
				AddedLimit = " WHERE resemester = 'Y'";
				break;
			case 2:
				AddedLimit = " WHERE resemester2 = 'Y'";
				break;
			case 3:
				AddedLimit = " WHERE resemester3 = 'Y'";
				break;
			case 4:
				AddedLimit = " WHERE resemester4 = 'Y'";
				break;
			}

		if ((limitcpBool)&&(!clspdS.equals(""))) {
			if (clspdS.length() < 2) clspdS = "0"+clspdS;

			if (AddedLimit.indexOf("WHERE")>-1)
				AddedLimit+= " and reperiod = '"+clspdS+"' ";
			else
				AddedLimit+= " WHERE reperiod = '"+clspdS+"' ";
		}

		TeacherCheck = false;

		resourceDialog.setTitle("MASTER SCHEDULE    " +CurrentYear+"  SCH: " + CurrentSchool +"  " + getVersion());
		if ( !(GradeValue.equals("")) && (Grade ))
		{
			resourceDialog.setTitle("MASTER SCHEDULE    GD: "+ GradeValue + "  " +CurrentYear+" SCH: " + CurrentSchool +"  " + getVersion());
			int gdvalI = Integer.parseInt(GradeValue);
			if (AddedLimit.indexOf("WHERE")>-1)
				AddedLimit+= " AND ";
			else
				AddedLimit+= " WHERE ";

			if (gdvalI < 8)
				AddedLimit+= "to_number(regrade,'00')='" + GradeValue +  "' ";
			else if(gdvalI==8)
				AddedLimit+= "(to_number(regrade,'00') > '7' and to_number(regrade,'00') < '13') ";
			else
				AddedLimit+= "(to_number(regrade,'00') > '8' and to_number(regrade,'00') < '13') ";

		}
		GradeBool = Grade;
		MasterTable(OrderS,Column,FindValue, schoolCB);

	}

	//Loads the master schedule rows for the year, limited to the current district and school when schoolCB is set.
	public void MasterTable(String OrderS, int Column, String Value,boolean schoolCB) {
		int count = 0;
		String SelectS = "";

		//limit the master schedule to the current district and school
		if (schoolCB) {
			if (GradeBool)
				resourceDialog.setTitle("MASTER SCHEDULE    GD: "+ CurrentGrade + "  " +CurrentYear+" SCH: " + CurrentSchool +"  " + getVersion());
			else
				resourceDialog.setTitle("MASTER SCHEDULE    " +CurrentYear+"  SCH: " + CurrentSchool +"  " + getVersion());

			if (AddedLimit.length() > 2)
				AddedLimit+= " and redistrict = '"+CurrentDistrict+"'";
			else
				AddedLimit = " WHERE redistrict = '"+CurrentDistrict+"'";

			if (AddedLimit.length() > 2)
				AddedLimit+= " and reschool = '"+CurrentSchool+"'";
			else
				AddedLimit = " WHERE reschool = '"+CurrentSchool+"'";
		}

		if (AddedLimit.length() > 2)
			AddedLimit+= " and reyear = '"+CurrentYear+"'";
		else
			AddedLimit = " WHERE reyear = '"+CurrentYear+"'";

		printVector = new Vector(1,1);
		Vector tempVector = new Vector(1,1);
		TrueValue = Value;
		Value = Value.trim();

		switch (Column)
		{
		case 0:
			Column = 1;
			break;
		case 1:
			Column = 2;
			break;
		case 2:
			Column = 3;
			break;
		default:
			Column += 1;
			break;
		}

		TableCorrect = Column;
		EndMark = -1;

		String periodClause = "";
		if (onlyShowPeriod) periodClause = " and reperiod='"+period+"'";

		SelectS="SELECT reteacher, resection, recourse, redistrict,reschool, "
			+ " regrade, reroom, remax, resemester, resemester2, resemester3, resemester4, "
			+ " regp1, regp2, regp3, regp4, recnum, reperiod, remon, retue, rewed, rethu, "
			+ " refri, resat, reyear, reperiod, renumperiods, reteam,revocschool,revocdistrict FROM resource "
			+ AddedLimit + " " + periodClause + " " + OrderS;
		AddedLimit = "";

		resourceMain(SelectS);

		try{
			if (resourceSet == null || !resourceSet.first()) {
				JOptionPane.showMessageDialog(parent, "No master schedule records were found matching\n" +
						"your criteria.",
						"NO RECORDS FOUND", JOptionPane.ERROR_MESSAGE);
				return;
			}
		}catch(Exception testforresorecs){
			System.out.println("in method 'MasterTable' of miscTeaGrid.java, exception 'testforresorecs' is:  "+testforresorecs.toString());
			System.out.println("was testing for master schedule records");
			JOptionPane.showMessageDialog(parent,
					"Unable to verify you have master schedule records.\n\nERROR:\n\n" + testforresorecs.toString(),
					"NO RECORDS FOUND",JOptionPane.ERROR_MESSAGE);
			return;
		}
		//gets the remote site ref info. and the remote site info so we don't
		//have to do repetitive selects during building of the rows
		HashMap remoteDistsSchsHM = new HashMap();

		try{

			HashMap schHM = new HashMap();
			Vector sectionsV = new Vector(1,1);
			do {		
				String rdistS = getValue("revocdistrict");
				String rschS = getValue("revocschool");
				if (rdistS == null) rdistS = "";
				rdistS = rdistS.trim();
				if (rschS==null) rschS = "";
				rschS = rschS.trim();

				//a different school or district makes it a remote site
				if ( (!rschS.equals(CurrentSchool)) || (!rdistS.equals(CurrentDistrict)) ) {
					String remsectionS = getValue("resection");
					if (!remoteDistsSchsHM.containsKey(rdistS)) {
						sectionsV = new Vector(1,1);
						sectionsV.addElement(remsectionS);
						schHM = new HashMap();
						schHM.put(rschS,(Vector)sectionsV.clone());
						remoteDistsSchsHM.put(rdistS,schHM);
						sectionsV = null;
					}
					else {
						//we got the district, check for school
						schHM = (HashMap)remoteDistsSchsHM.get(rdistS);
						if (schHM == null) schHM = new HashMap();
						if (schHM.containsKey(rschS)) {
							//already in hmap, just add the section to vector
							sectionsV = (Vector)schHM.get(rschS);
							if (sectionsV == null) sectionsV = new Vector(1,1);
							if (!sectionsV.contains(remsectionS)) {
								sectionsV.addElement(remsectionS);
								schHM.put(rschS,(Vector)sectionsV.clone());
								remoteDistsSchsHM.put(rdistS,schHM);
							}
							sectionsV = null;
						}
						else {
							//the school is not there either, so set up a
							//new section b/c its a different school!!
							sectionsV = new Vector(1,1);
							sectionsV.addElement(remsectionS);
							schHM.put(rschS,(Vector)sectionsV.clone());
							remoteDistsSchsHM.put(rdistS,schHM);
							sectionsV = null;
						}
					}
				}
			}
			while (resourceSet.next());
			sectionsV = null;
		}catch(Exception getreminfo) {getreminfo.printStackTrace();}


		HashMap remoteInfoHM = new HashMap();
		if ((remoteDistsSchsHM != null)&&(remoteDistsSchsHM.size() > 0)) {
			reRemoteSiteSelectionsLogic remlogic = new reRemoteSiteSelectionsLogic();
			HashMap tmpHM;
			Iterator aIT;
			String keyS;
			Vector resoV;
			HashMap allresoDistHM;


			Iterator rdIT = remoteDistsSchsHM.keySet().iterator();
			while (rdIT.hasNext()) {
				String rdistS = rdIT.next().toString();
				if (rdistS == null) rdistS = "";
				rdistS = rdistS.trim();
				HashMap schsHM = (HashMap)remoteDistsSchsHM.get(rdistS);
				Iterator rsIT = schsHM.keySet().iterator();
				while (rsIT.hasNext()) {
					String rschS = rsIT.next().toString();
					if (rschS==null) rschS = "";
					rschS = rschS.trim();
					Vector sectsV = (Vector)schsHM.get(rschS);  //not used at the moment
					if (sectsV == null) sectsV = new Vector(1,1);

					tmpHM = new HashMap();
					tmpHM.put("year",CurrentYear);
					tmpHM.put("district",rdistS);
					tmpHM.put("schoollist","'" + rschS + "'");
					allresoDistHM = new HashMap();
					try{allresoDistHM = remlogic.buildRemoteSchoolsHashMap(tmpHM,"resource",new PCLDataLink(master.getConnection()));}
					catch(Exception getrinfo) {getrinfo.printStackTrace();}


					if (allresoDistHM == null) allresoDistHM = new HashMap();
					if (allresoDistHM.size() > 0) {
						//since we are just storing gp info here, can do it for whole hm
						//from one school and still get it correctly
						aIT = allresoDistHM.keySet().iterator();
						while (aIT.hasNext()) {
							keyS = aIT.next().toString();
							if (keyS ==null) keyS = "";
							keyS = keyS.trim();

							resoV = (Vector)allresoDistHM.get(keyS);
							if (resoV == null) resoV = new Vector(1,1);
							for (int rI=0;rI<resoV.size();rI++){
								scMastSchedRecord msr = (scMastSchedRecord)resoV.elementAt(rI);

								String msectS = msr.getSection();
								if (msectS == null) msectS = "";
								msectS = msectS.trim();
								if (!msectS.equals("")) {
									Vector sinfoV = new Vector(1,1);
									try {
										sinfoV.addElement(msr.getGp1());
										sinfoV.addElement(msr.getGp2());
										sinfoV.addElement(msr.getGp3());
										sinfoV.addElement(msr.getGp4());
										sinfoV.addElement(msr.getRemotemax());
									}catch(Exception getrinfo) {getrinfo.printStackTrace();sinfoV = new Vector(1,1);}

									if (sinfoV.size() > 0) {
										//keyed by district, school and section
										remoteInfoHM.put(rdistS+rschS+msectS,(Vector)sinfoV.clone());
									}
									sinfoV = null;
								}
							}

						}
					}

				}
			}
			remlogic = null;
		}


		// Begin processing
		try { 
			resourceSet.first();
		}
		catch(Exception gfirst) {gfirst.printStackTrace();}
		
		try {
			String lastTeacher = "";
			String PeriodS ="";
			String RoomS ="";
			String TeacherS = "";
			String CourseS ="";
			String days ="";
			String tdays ="";
			
			do  {
				tempVector = new Vector(1,1);
				
				// Teacher Control
				TeacherS = getValue("reteacher");
				while (LoadTeacherSchedule)  {
					if (lastTeacher.equalsIgnoreCase(TeacherS))
					{
						if (!resourceSet.next()) {
							System.out.println("Teacher Setup Here");
							showNewResourceDialog();
							SetMasterTable(printVector);
							return;
						}else
							TeacherS = getValue("reteacher");
					}
					else
						break;
				}

				lastTeacher = TeacherS;
				PeriodS = getValue("reperiod");
				RoomS = getValue("reroom");
				CourseS = getValue("recourse");
				String GradeS = getValue("regrade");

				tempVector.addElement(GradeS);
				tempVector.addElement(PeriodS);
				tempVector.addElement(RoomS);
				tempVector.addElement(CourseS);
				tempVector.addElement(TeacherS);


				String sem = getValue("resemester");
				String sem2 = getValue("resemester2");
				String sem3 = getValue("resemester3");
				String sem4 = getValue("resemester4");
				String maxS = getValue("remax");
				//for a remote site, the gp values and max come from
				//remoteInfoHM, looked up by district, school and section

				String rschS = "";
				String rdistS = "";
				String rld1S = getValue("regp1");
				String rld2S = getValue("regp2");
				String rld3S = getValue("regp3");
				String rld4S = getValue("regp4");
				try {
					rschS = getValue("revocschool");
					rdistS = getValue("revocdistrict");
					//if this is a remote site, grab remote max
					if ( (!rschS.equals(CurrentSchool)) ||(!rdistS.equals(CurrentDistrict)) ) {
						if (remoteInfoHM.containsKey(rdistS+rschS+getValue("resection"))) {
							Vector infoV = (Vector)remoteInfoHM.get(rdistS+rschS+getValue("resection"));
							rld1S = infoV.elementAt(0).toString();
							rld2S = infoV.elementAt(1).toString();
							rld3S = infoV.elementAt(2).toString();
							rld4S = infoV.elementAt(3).toString();
							maxS = infoV.elementAt(4).toString();
							if (maxS == null) maxS = ""; maxS = maxS.trim();
							if (rld1S == null) rld1S = ""; rld1S = rld1S.trim();
							if (rld2S == null) rld2S = ""; rld2S = rld2S.trim();
							if (rld3S == null) rld3S = ""; rld3S = rld3S.trim();
							if (rld4S == null) rld4S = ""; rld4S = rld4S.trim();
						}
					}
				}catch(Exception getreminfo) {getreminfo.printStackTrace();}
				if (rld1S.equals("")) rld1S = "0";
				if (rld2S.equals("")) rld2S = "0";
				if (rld3S.equals("")) rld3S = "0";
				if (rld4S.equals("")) rld4S = "0";


				if (sem.equalsIgnoreCase("Y")) {
					tempVector.addElement(rld1S);
				}
				else
					tempVector.addElement("N/A");

				if(sem2.equalsIgnoreCase("Y")){
					tempVector.addElement(rld2S);
				}
				else
					tempVector.addElement("N/A");

				if(sem3.equalsIgnoreCase("Y")){
					tempVector.addElement(rld3S);
				}
				else
					tempVector.addElement("N/A");

				if(sem4.equalsIgnoreCase("Y")){
					tempVector.addElement(rld4S);
				}
				else
					tempVector.addElement("N/A");
				
				tempVector.addElement(maxS);
				tempVector.addElement(getValue("resection"));
				days = "";
				tdays = getValue("remon");
				if (tdays.equalsIgnoreCase("y")) days = "M";
				tdays = getValue("retue");
				if (tdays.equalsIgnoreCase("y")) days += "T";
				tdays = getValue("rewed");
				if (tdays.equalsIgnoreCase("y")) days += "W";
				tdays = getValue("rethu");
				if (tdays.equalsIgnoreCase("y")) days += "R";
				tdays = getValue("refri");
				if (tdays.equalsIgnoreCase("y")) days += "F";
				tdays = getValue("resat");
				if (tdays.equalsIgnoreCase("y")) days += "S";
				tempVector.addElement(days);
				tempVector.addElement(getValue("renumperiods"));
				tempVector.addElement(getValue("reteam"));
				tempVector.addElement(rschS);
				tempVector.addElement(rdistS);

				printVector.addElement(tempVector);
				tempVector = new Vector(1,1);
				if (EndMark < 0)
					switch (TableCorrect) {
					case 1:
						PeriodS = PeriodS.trim();
						while (PeriodS.length() < 2)
							PeriodS = "0"+PeriodS;

						Value = Value.trim();
						while (Value.length() < 2)
							Value = "0"+Value;

						if ((PeriodS.trim().compareTo(Value.trim()) >= 0))
							EndMark = count;
						break;
					case 2:
						if ((RoomS.trim().compareToIgnoreCase(Value.trim())) >= 0)
							EndMark = count;
						break;
					case 3:
						if ((CourseS.trim().compareToIgnoreCase(Value.trim())) >= 0)
							EndMark = count;
						break;
					case 4:
						if (TeacherS.trim().compareToIgnoreCase(Value.trim()) >= 0)
							EndMark = count;
						break;
					}

				count += 1;
			} 
			while (resourceSet.next());
		} 
		catch (NullPointerException npe) {}
		catch (SQLException sqle) {}

		if (firstRun) {
			SetMasterTable(printVector);
			firstRun = false;
		}
		else {
			model.data = VOV2MDObjectArray.fixVector(printVector, printVector.size(), headers.size());
			sorter = new TableSorter(model, this);
			masterTable.setModel(sorter);
			sorter.addMouseListenerToHeaderInTable(masterTable);
			sorter.editing = true;
			setMasterColumns();
		}

		if (LoadTeacherSchedule)
			sorter.editing = true;
	}		
}
