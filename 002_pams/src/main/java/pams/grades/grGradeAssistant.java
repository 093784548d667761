package pams.grades;

import PamsCoreLib.misc.PCLDataLink;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import pams.Master;
import pams.misc.PAMSFrame;

public class grGradeAssistant {

	public Statement stmt;

	public String year;
	public String district;
	public String school;

	public String showSemester, showFinal;

	public String lockedPwd = "principal";


	private String dateformat = "yyyy-MM-dd", timeformat = "hh:mm:ss";
	private String currtime = null;
	private String currdate = null;

	private String CUP="";

	private SimpleDateFormat dateform = new SimpleDateFormat(), timeform = new SimpleDateFormat();
	private GregorianCalendar realDate = new GregorianCalendar();

	private float floor, ceiling, round, course_credit;
	private boolean half = false, halfTerm=false, oneTerm=false, bothTerms=false, grade40=false;
	private boolean honorCourse=false, advancedPlacement=false;
	public boolean alternate=false;
	private boolean waveExamFloor=false;
	private boolean allowNegative=false;
	private boolean autoPostAtnd=false;
	private String pdfFileName=null;
	private String courseCode="";
	private int contentArea=0;
	boolean calcAlpha=false;
	private boolean examRequired=false;
	private boolean comprehensiveExam=false;
	private boolean finalOnDetail=true;

	public static String ManualS = "Manual.txt";

	private String SPACE = " ";
	private String NOT_FOUND_LOW = "Not Found In Courses File For Grade ";
	private String NOT_FOUND_HIGH = "Not Found In Courses File For Grade 9 Or Above";

	private String scheduleType="6";

	private static DecimalFormat dFormat = new DecimalFormat("0.0000");


	private Master master;

	private PCLDataLink dLink;


	public grGradeAssistant(Statement stmt) {
		this.stmt = stmt;
		System.gc();
		dLink = new PCLDataLink(PAMSFrame.getConnection());
	}


	public grGradeAssistant(Master m) {
		master = m;
		System.gc();
		dLink = new PCLDataLink(Master.getConnection());
	}


	public Master getMaster() {
		return master;
	}


	public void setEnvironment(String year, String district, String school) {
		// Null parts are stored as empty strings, so later code never sees null here.
		this.year = year!=null ? year.trim() : "";
		this.district = district!=null ? district.trim() : "";
		this.school = school!=null ? school.trim() : "";
	}



	// Each call advances the stored calendar by three seconds before formatting.
	public String getCurrentDate() {
		realDate.add(Calendar.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		return currdate;
	}



	public String getCurrentDate(String format) {
		realDate.add(Calendar.SECOND, 3);
		dateform.applyPattern(format);
		currdate = dateform.format(realDate.getTime());
		return currdate;
	}



	public String getCurrentTime() {
		// Shares the three-second advance with the date getters, so successive calls never return
		// the same instant even when made within one real second.
		realDate.add(Calendar.SECOND, 3);
		// The "hh" pattern is a 12-hour clock with no AM/PM marker, so morning and afternoon times
		// format alike.
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());
		return currtime;
	}



	public String getNumericGrade(String value) {
		try {
			// A value with no space makes indexOf return -1, so substring throws and the result is
			// "0"; a null value also yields "0". Example: "85 B+" gives "85".
			value = value.substring(0, value.indexOf(" "));
		} catch (Exception e) {
			value = "0";
		}
		return value;
	}



	public String getAlphaGrade(String value) {
		value = value!=null ? value.trim() : " ";
		// Keeps everything after the first space; with no space, indexOf+1 is 0 and the whole
		// trimmed string is kept. Null input becomes a blank and returns "".
		value = value.substring(value.indexOf(" ")+1, value.length()).trim();
		// The markers '*', '@' and '#' are blanked anywhere in the text, then the outer trim drops
		// any left at the ends.
		value = value.replace('*',' ');
		value = value.replace('@',' ');
		value = value.replace('#',' ');
		return value.trim();
	}



	public String getUser(String programInitials) {
		// The time suffix comes from getCurrentTime, which moves the shared calendar forward as a
		// side effect.
		return programInitials+System.getProperty("user.name")+"-"+getCurrentTime();
	}



	public String getCUP() {
		return CUP;
	}


	public void setScheduleType(String value) {
		// Null restores the default schedule type "6".
		scheduleType = value!=null ? value.trim() : "6";
	}


	public String getSchedule() {
		return scheduleType;
	}



	public String getPDF() {
		return pdfFileName;
	}


	public String getCourseCode() {
		return courseCode;
	}


	public int getContentArea() {
		return contentArea;
	}


	public boolean isHonorCourse() {
		return honorCourse;
	}

	public boolean isAPCourse() {
		return advancedPlacement;
	}
}
