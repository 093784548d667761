package pams.transcript;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.stumaster.webStuMaster;
import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.vocationalRecord;
import java.awt.print.Printable;
import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import pams.Master;
import pams.misc.DataLink;
import pams.sched.scSetupFileReader;

public class trStateTranscript
	implements Printable
{

	private boolean doRound = true; // unless otherwise set...
	private Master master = null;
	private String district = "";
    private String school = "";
	private String year = "";
    private boolean showF = true;
	boolean showCurrent = true;
	private String gradExams = "NO"; // Default Exam...
	private String gradELAFlag = blank(1); //space
	private String gradMATHFlag = blank(1);
	private String gradSCIFlag = blank(1);
	private String gradSOCFlag = blank(1);

	private DataLink dlink;

	private String getAct833GradFlag(String sidno)
	{
		boolean DEBUG = false;
		
		String gradFlag = blank(1);
		String EOC_UUID = "859b5e6b-e93a-42f7-ba0e-314f8af8930d"; //Test Type UUID
		String EOC_LEVEL_UUID = "aef4053a-32c0-4032-a481-491d049d2c44"; //Test Definition UUID
		boolean CATEGORY1 = false;
		boolean CATEGORY2 = false;
		boolean CATEGORY3 = false;
		boolean EXEMPT1 = false;
		boolean EXEMPT2 = false;
		boolean EXEMPT3 = false;
		boolean EXEMPT4 = false;
		boolean EXEMPT5 = false;
		boolean EXEMPT6 = false;
		
		ResultSet rs = null;
		String sql = "select tscourse, tsvalue from testscore where tscountry = '" + master.getSA().getCountry() + 
				"' and tsstate = '" + master.getSA().getState() + "' and tsdistrict = '" + district + "' " +
				"and tstypeuuid = '" + EOC_UUID + "' and tsdefinitionuuid = '" + EOC_LEVEL_UUID + 
				"' and tssidno = '" + sidno + "'";
		try{
			if(DEBUG)System.out.println("getAct833GradFlag: " + sql);
			rs = dlink.executeQuery(sql, false);
			while(rs.next()){
				String course = formatData(rs.getString("tscourse"),"");
				String statecourse = formatData(rs.getString("tscourse"),"");
				String achievement = formatData(rs.getString("tsvalue"),"");

				//Category 1 - English II & English III
				if(course.contains("ENGLISH III") || statecourse.contains("ENGLISH III")){
					if(didPassAct833(achievement)){
						CATEGORY1 = true;
						if(achievement.contains("ALTERNATE")){
							this.gradELAFlag = "A"; //alt
						}
						else{
							this.gradELAFlag = "P"; //pass
						}
					}
					else if(achievement.contains("EXEMPT")){
						EXEMPT1 = true;
					}
					if(DEBUG)System.out.println("Course:"+course+" State Course:"+statecourse+" Achievement:"+achievement+
							" Category1:"+CATEGORY1 + " EXEMPT1:"+EXEMPT1);
				}
				else if(course.contains("ENGLISH II") || statecourse.contains("ENGLISH II")){
					if(didPassAct833(achievement)){
						CATEGORY1 = true;
						if(achievement.contains("ALTERNATE")){
							this.gradELAFlag = "A"; //alt
						}
						else{
							this.gradELAFlag = "P"; //pass
						}
					}
					else if(achievement.contains("EXEMPT")){
						EXEMPT2 = true;
					}
					if(DEBUG)System.out.println("Course:"+course+" State Course:"+statecourse+" Achievement:"+achievement+
							" Category1:"+CATEGORY1 + " EXEMPT2:"+EXEMPT2);
				}
				//Category 2 - Algebra & Geometry
				else if(course.contains("ALGEBRA") || statecourse.contains("ALGEBRA")){
					if(didPassAct833(achievement)){
						CATEGORY2 = true;
						if(achievement.contains("ALTERNATE")){
							this.gradMATHFlag = "A"; //alt
						}
						else{
							this.gradMATHFlag = "P"; //pass
						}
					}
					else if(achievement.contains("EXEMPT")){
						EXEMPT3 = true;
					}
					if(DEBUG)System.out.println("Course:"+course+" State Course:"+statecourse+" Achievement:"+achievement+
							" Category2:"+CATEGORY2+ " EXEMPT3:"+EXEMPT3);
				}
				else if(course.contains("GEOMETRY") || statecourse.contains("GEOMETRY")){
					if(didPassAct833(achievement)){
						CATEGORY2 = true;
						if(achievement.contains("ALTERNATE")){
							this.gradMATHFlag = "A"; //alt
						}
						else{
							this.gradMATHFlag = "P"; //pass
						}
					}
					else if(achievement.contains("EXEMPT")){
						EXEMPT4 = true;
					}
					if(DEBUG)System.out.println("Course:"+course+" State Course:"+statecourse+" Achievement:"+achievement+
							" Category2:"+CATEGORY2+ " EXEMPT4:"+EXEMPT4);
				}
				//Category 3 - Biology & History
				else if(course.contains("BIOLOGY") || statecourse.contains("BIOLOGY")){
					if(didPassAct833(achievement)){
						CATEGORY3 = true;
						if(achievement.contains("ALTERNATE")){
							this.gradSCIFlag = "A"; //alt
						}
						else{
							this.gradSCIFlag = "P"; //pass
						}
					}
					else if(achievement.contains("EXEMPT")){
						EXEMPT5 = true;
					}
					if(DEBUG)System.out.println("Course:"+course+" State Course:"+statecourse+" Achievement:"+
							achievement+" Category3:"+CATEGORY3+ " EXEMPT5:"+EXEMPT5);
				}
				else if(course.contains("HISTORY") || statecourse.contains("HISTORY")){
					if(didPassAct833(achievement)){
						CATEGORY3 = true;
						if(achievement.contains("ALTERNATE")){
							this.gradSOCFlag = "A"; //alt
						}
						else{
							this.gradSOCFlag = "P"; //pass
						}
					}
					else if(achievement.contains("EXEMPT")){
						EXEMPT6 = true;
					}
					if(DEBUG)System.out.println("Course:"+course+" State Course:"+statecourse+" Achievement:"+
							achievement+" Category3:"+CATEGORY3+ " EXEMPT6:"+EXEMPT6);
				}
			}
			rs.close();
		} catch(SQLException e){
			e.printStackTrace();
		} finally{
			if (rs != null) {
				try {
					rs.close();
					rs = null;
				} catch (SQLException ignore) {
					rs = null;
				}
			}
		}
		if(DEBUG)System.out.println("PASSING EOC CATEGORIES - CATEGORY1:"+(CATEGORY1 || (EXEMPT1 && EXEMPT2)) + 
				" CATEGORY2:"+(CATEGORY2 || (EXEMPT3 && EXEMPT4)) + " CATEGORY3:"+(CATEGORY3 || (EXEMPT5 && EXEMPT6)));
		if((CATEGORY1 || (EXEMPT1 && EXEMPT2)) && 
		 (CATEGORY2 || (EXEMPT3 && EXEMPT4)) && (CATEGORY3 || (EXEMPT5 && EXEMPT6))) {
			gradFlag = "Y";
			if(this.gradELAFlag.contains("A") || this.gradMATHFlag.contains("A") || 
					this.gradSCIFlag.contains("A") || this.gradSOCFlag.contains("A")) {
				gradFlag = "A";
			}
			if(EXEMPT1 && EXEMPT2 && EXEMPT3 && EXEMPT4 && EXEMPT5 && EXEMPT6) {
				gradFlag = "Y";
			}
		}
		if(gradFlag.contains("Y")){
			this.gradELAFlag = blank(1); 
			this.gradMATHFlag = blank(1); 
			this.gradSCIFlag = blank(1); 
			this.gradSOCFlag = blank(1); 
		}
		if(DEBUG) System.out.println("trExitExam.exam_check_EOC() passed "+gradFlag);
		return gradFlag;	
	}
	
	private String getLAA1GradFlag(String sidno)
	{
		boolean DEBUG = false;
		String EOC_UUID = "859b5e6b-e93a-42f7-ba0e-314f8af8930d"; //Test Type UUID
		String EOC_LEVEL_UUID = "aef4053a-32c0-4032-a481-491d049d2c44"; //Test Definition UUID
		String gradFlag = blank(1);
		boolean CATEGORY1 = false;
		boolean CATEGORY2 = false;
		boolean EXEMPT1 = false;
		boolean EXEMPT2 = false;
		boolean EXEMPT3 = false;
		boolean EXEMPT4 = false;
		ResultSet rs = null;
		String sql = "select tscourse, tsvalue from testscore where tscountry = '" + master.getSA().getCountry() +
				"' and tsstate = '" + master.getSA().getState() + "' and tsdistrict = '" + district + "' " +
				"and tstypeuuid = '" + EOC_UUID + "' and tsdefinitionuuid = '" + EOC_LEVEL_UUID +
				"' and tssidno = '" + sidno + "'";
		try{
			if(DEBUG)System.out.println("getAct833GradFlag: " + sql);
			rs = dlink.executeQuery(sql, false);
			while(rs.next()){
			String course = formatData(rs.getString("tscourse"),"");
			String statecourse = formatData(rs.getString("tscourse"),"");
			String achievement = formatData(rs.getString("tsvalue"),"");
			//Category 1 - English II & English III
			if(course.contains("ENGLISH III") || statecourse.contains("ENGLISH III")){
				if(didPassLAA1(achievement)){
					CATEGORY1 = true;
					if(achievement.contains("GROWTH")){
						this.gradELAFlag = "G"; //g(rowth)
					}
					else{
						this.gradELAFlag = "P"; //pass
					}
				}
				else if(achievement.contains("EXEMPT")){
					EXEMPT1 = true;
				}
				if(DEBUG)System.out.println("Course:"+course+" State Course:"+statecourse+" Achievement:"+achievement+
						" Category1:"+CATEGORY1 + " EXEMPT1:"+EXEMPT1);
			}
			else if(course.contains("ENGLISH II") || statecourse.contains("ENGLISH II")){
				if(didPassLAA1(achievement)){
					CATEGORY1 = true;
					if(achievement.contains("GROWTH")){
						this.gradELAFlag = "G"; //g(rowth)
					}
					else{
						this.gradELAFlag = "P"; //pass
					}
				}
				else if(achievement.contains("EXEMPT")){
					EXEMPT2 = true;
				}
				if(DEBUG)System.out.println("Course:"+course+" State Course:"+statecourse+" Achievement:"+achievement+
						" Category1:"+CATEGORY1 + " EXEMPT2:"+EXEMPT2);
			}
			//Category 2 - Algebra & Geometry
			else if(course.contains("ALGEBRA") || statecourse.contains("ALGEBRA")){
				if(didPassLAA1(achievement)){
					CATEGORY2 = true;
					if(achievement.contains("GROWTH")){
						this.gradMATHFlag = "G"; //g(rowth)
					}
					else{
						this.gradMATHFlag = "P"; //pass
					}
				}
				else if(achievement.contains("EXEMPT")){
					EXEMPT3 = true;
				}
				if(DEBUG)System.out.println("Course:"+course+" State Course:"+statecourse+" Achievement:"+achievement+
						" Category2:"+CATEGORY2+ " EXEMPT3:"+EXEMPT3);
			}
			else if(course.contains("GEOMETRY") || statecourse.contains("GEOMETRY")){
				if(didPassLAA1(achievement)){
					CATEGORY2 = true;
					if(achievement.contains("GROWTH")){
						this.gradMATHFlag = "G"; //g(rowth)
						}
						else{
							this.gradMATHFlag = "P"; //pass
						}
					}
					else if(achievement.contains("EXEMPT")){
						EXEMPT4 = true;
					}
					if(DEBUG)System.out.println("Course:"+course+" State Course:"+statecourse+" Achievement:"+achievement+
							" Category2:"+CATEGORY2+ " EXEMPT4:"+EXEMPT4);
			}
			}
			rs.close();
		} catch(SQLException e){
			e.printStackTrace();
		} finally{
			if (rs != null) {
				try {
					rs.close();
					rs = null;
				} catch (SQLException ignore) {
					rs = null;
				}
			}
		}
		if(DEBUG)System.out.println("PASSING EOC CATEGORIES - CATEGORY1:"+(CATEGORY1 || (EXEMPT1 && EXEMPT2)) + 
				" CATEGORY2:"+(CATEGORY2 || (EXEMPT3 && EXEMPT4)) );
		if((CATEGORY1 || (EXEMPT1 && EXEMPT2)) && (CATEGORY2 || (EXEMPT3 && EXEMPT4)) ) {
			gradFlag = "Y";
			if(this.gradELAFlag.contains("G") || this.gradMATHFlag.contains("G")) {
				gradFlag = "G";
			}
		}		
		if(gradFlag.contains("Y")){
			this.gradELAFlag = blank(1); 
			this.gradMATHFlag = blank(1); 
		}
		if(DEBUG) System.out.println("trExitExam.exam_check_EOC() passed "+gradFlag);
		return gradFlag;	
	}

	private boolean didPassAct833(String achievement)
	{
		boolean isPass = false;
		
		if(achievement.contains("EXCELLENT") ||
			achievement.contains("GOOD") ||
			achievement.contains("FAIR") ||
			achievement.contains("ALTERNATE")){
			isPass = true;
		}
		
		return isPass;
	}
	private boolean didPassLAA1(String achievement)
	{
		boolean isPass = false;
		
		if(achievement.contains("EXCELLENT") ||
			achievement.contains("GOOD") ||
			achievement.contains("FAIR") ||
			achievement.contains("GROWTH")){
			isPass = true;
		}
		
		return isPass;
	}

    private String blank(int spaces) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < spaces; i++)
			sb.append(" ");
		return sb.toString();
	}

	private String formatData(Object object, Object sub) {
		String value = (object != null ? object.toString().toUpperCase().trim() : sub.toString().trim());
        return StringUtil.scrub(value);
	}

	private void loadRecord(String sidno) {
		Master master = this.master;
		Boolean exitExamCheck = PamsCoreLib.transcripts.trExitExam.exam_check(new PCLDataLink(Master.getConnection()),district, sidno);
		try {
			gradExams = (exitExamCheck) ? "YES" : "NO";
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    protected boolean allowPartial(String grade) {
		ResultSet rs = null;
		String BLANK_STRING = "";
		String sql = "select swtrpartcredit, swtrgdfrom, swtrgdthru from switches where swdistrict='" + this.district + "'";
		if (!this.school.equals("700")) {
			sql += " and swschool='" + this.school + "'";
		}
		sql += " and swyear='" + this.year + "' and swrectype='13'";
		String allowSwitches = BLANK_STRING;
		String gdfm = BLANK_STRING;
		String gdto = BLANK_STRING;
		try {
			rs = dlink.executeQuery(sql, false);
			if (rs.first()) {
				do {
					try {
						allowSwitches = rs.getString("swtrpartcredit").trim();
					} catch (NullPointerException e) {
						allowSwitches = BLANK_STRING;
					}
					try {
						gdfm = rs.getString("swtrgdfrom").trim();
					} catch (NullPointerException e) {
						gdfm = BLANK_STRING;
					}
					try {
						gdto = rs.getString("swtrgdthru").trim();
					} catch (NullPointerException e) {
						gdto = BLANK_STRING;
					}
					int iGdfm = parseInt(gdfm);
					int iGdto = parseInt(gdto);
					if (parseInt(grade) >= iGdfm && parseInt(grade) <= iGdto) {
						return allowSwitches.equals("Y");
					}
				} while (rs.next());
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("#9 SQL error: " + e);
			e.printStackTrace();
		}

		return !(allowSwitches.equals("N")) && (allowSwitches.length() != 0);
	}

	public void setParams(boolean showF, boolean showCb, boolean retakeb) {
        this.showF = showF;
		showCurrent = showCb;
		doRound = retakeb;
	}

    public void setSchoolInfo(String district, String school, String year) {
		this.district = district;
        this.school = school;
		this.year = year;
	}

	private void addColumnsToTable()
	{
		String sql = "";
		try { // make sure it exists
			sql = "select trsitecode from transcpt limit 1";
			ResultSet rs = dlink.executeQuery(sql, false);
			rs.close();
		} catch (SQLException sqle) {
			if (sqle.toString().indexOf("trsitecode") >= 0) {
				try {
					dlink.execute("alter table transcpt add column trsitecode char(7)", false);
				} catch (SQLException e) {
				}
			}
		}

		try { // make sure it exists
			sql = "select trstate from transcpt limit 1";
			ResultSet rs = dlink.executeQuery(sql, false);
			rs.close();
		} catch (SQLException sqle) {
			if (sqle.toString().indexOf("trstate") >= 0) {
				try {
					dlink.execute("alter table transcpt add column trstate char(20)", false);
				} catch (SQLException e) {
				}
			}
		}
		// 2 letter state column
		try {
			sql = "select trstate2letter from transcpt limit 1";
			ResultSet rs = dlink.executeQuery(sql, false);
			rs.close();
		} catch (SQLException sqle) {
			if (sqle.toString().indexOf("trstate2letter") >= 0) {
				try {
					dlink.execute("ALTER TABLE transcpt ADD column trstate2letter char(2)", false);
				} catch (SQLException e) {
				}
			}
		}
	}

	public boolean deleteStateSetup() {
		try {
			scSetupFileReader s = new scSetupFileReader("txt/delstate.txt");
			s.addAttribute("done");

			String val = s.getAttributeValue("done");

			if (val.equalsIgnoreCase("Y"))
				return false;

			try {
				File f = new File("txt/trStateSetup.txt");
				f.delete();
				s.editAttribute("done", "Y");
				s.writeAttributes();
			} catch (Exception e) {
			}

			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public String state_search() {
		String sql = "select systate from sysfile";
		String state = "";
		String name = "";
		try {
			ResultSet rs = dlink.executeQuery(sql, false);
			if (rs.last()) {
				state = String.valueOf(rs.getString("systate")).trim();
				if (state.equals("null"))
					state = "LA";
			}
			rs.close();
		} catch (SQLException sqle) {
			System.out.println("state_search " + sqle);
			sqle.printStackTrace();
		}
		if (state.equals("LA"))
			name = "LOUISIANA";
		else if (state.equals("MS"))
			name = "MISSISSIPPI";
		return name;
	}

	public String get_diplomaEndorsement(String mySidno, String myDistrict, String mySchool, String myYear) {
		String diploma = "";
		String value;
		String sql = "select vodiploma_end2 from vocational where vodistrict ='" + myDistrict + "' and voyear ='"
				+ myYear + "' and" + " vosidno ='" + mySidno + "' limit 1";
		try {
			ResultSet rs = dlink.executeQuery(sql, false);
			if (rs.first()) {
				value = String.valueOf(rs.getString("vodiploma_end2")).trim();
				if (value.equals("null"))
					value = "";
				diploma = value;
			}
			rs.close();
		} catch (SQLException sqle) {
			System.out.println("error at get_diplomaEndorsement " + sqle);
			sqle.printStackTrace();
		}
		return diploma;
	}

	public String find_vocationalCode(String mySidno, String myDistrict, String mySchool, String myYear,
			String diplomaPathway) {
		String voCode = "";
		PamsData vocationPD;
		HashMap params = new HashMap();
		params.put("district", myDistrict);
		params.put("year", myYear);
		params.put("sidno", mySidno);
		Master master = this.master;
		vocationPD = webStuMaster.loadVocationData(Master.getConnection(), params, this.master.getSA());
		vocationalRecord voRecord = new vocationalRecord();

		try {
			if (vocationPD.first())
				voRecord = (vocationalRecord) vocationPD.getRow(0).elementAt(0);
			else
				voRecord = new vocationalRecord();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String voCode1 = voRecord.getVovotype1();
		String voCode2 = voRecord.getVovotype2();
		String voCode3 = voRecord.getVovotype3();
		String voCode4 = voRecord.getVovotype4();
		String voCareer = voRecord.getVocareeroption();
		if (!voCode1.isEmpty()) {
			voCode1 = "0" + voCode1;
		} else {
			voCode1 = "   ";
		}
		if (!voCode2.isEmpty()) {
			voCode2 = "0" + voCode2;
		} else {
			voCode2 = "   ";
		}
		if (!voCode3.isEmpty()) {
			voCode3 = "0" + voCode3;
		} else {
			voCode3 = "   ";
		}
		if (!voCode4.isEmpty()) {
			voCode4 = "0" + voCode4;
		} else {
			voCode4 = "   ";
		}
		if (!voCode1.equals("   ")) {
			voCode = voCode1;
		} else if (!voCode2.equals("   ")) {
			voCode = voCode2;
		} else if (!voCode3.equals("   ")) {
			voCode = voCode3;
		} else if (!voCode4.equals("   ")) {
			voCode = voCode4;
		}
		if (voCode.length() < 3) {
			voCode = "   ";
		}
		if (diplomaPathway.equals("C6") || diplomaPathway.equals("CA")) {
			voCode = (voCareer.isEmpty()) ? "   " : voCareer;

			while (voCode.length() < 3) {
				voCode = " " + voCode;
			}
		}
		if (diplomaPathway.equals("CD")) {
			voCode = (voCareer.isEmpty()) ? "   " : voCareer;
			if (!voCareer.contains("CDV"))
				voCode = "   ";
			while (voCode.length() < 3) {
				voCode = " " + voCode;
			}
		}
		return voCode;
	}

}
