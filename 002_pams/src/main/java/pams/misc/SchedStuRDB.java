/*
 * Ties SchedulerRDB to the student table stu0001, keyed on stsidno, and builds display names from
 * the current row's name columns through the inherited getString. Most helpers join title, first,
 * middle, last and suffix with single spaces and skip only null columns. getFormattedLastName
 * instead gives "Last Suffix, First Middle", also skips empty columns, and returns null when
 * nothing is left.
 */
package pams.misc;

import pams.Master;
import pams.SchedulerDB.SchedulerRDB;

public class SchedStuRDB extends SchedulerRDB {

  public SchedStuRDB(Master m) {
    super(m);
    // Both year fields take the system year from Master; setYear ignores its argument, so nothing
    // here changes them afterwards.
    curSchYear = m.getSysYear();
    curYear = curSchYear;

  }

  public String TableName()  { return "stu0001"; }

  public String getTable() {    return TableName();  }

    public void setYear (String str) {}


    public String defaultTableName() {    return "stu0001";  }


    /**
     * Only null columns are skipped. An empty middle name still adds its space, so "Ann", "",
     * "Lee" gives "Ann  Lee", and a null first name leaves a leading space, as in " Lee".
     */
    public String getFormattedName() {
	String txt = "";
	String jnk = "";
	if((jnk = getString("stfname")) != null) {
	    txt = txt + jnk.trim();
	}
	if((jnk = getString("stmidname")) != null) {
	    txt= txt + " " + jnk.trim();
	}
	if((jnk = getString("stlname")) != null) {
	    txt = txt + " " + jnk.trim();
	}
	if((jnk = getString("stsuffix")) != null) {
	    txt = txt + " " + jnk.trim();
	}
	
	return txt;
    }

    /**
     * The empty check runs before trimming, so a blank but non-empty column still adds its
     * separator. For example, "Lee", "Jr", "Ann", "B" gives "Lee Jr, Ann B", and a missing last
     * name with first name "Ann" gives ", Ann".
     */
    public String getFormattedLastName() {
	String rstr = "";
	String tstr = getString("stlname");

	if(tstr != null && !tstr.equals("") ) {
	    rstr += tstr.trim();
	}
	
	tstr = getString("stsuffix");
	if(tstr != null && !tstr.equals("") ) {
	    rstr += " " + tstr.trim();
	}

	tstr = getString("stfname");
	if(tstr != null && !tstr.equals("") ) {
	    rstr += ", " + tstr.trim();
	}
	
	tstr = getString("stmidname");
	if(tstr != null && !tstr.equals("") ) {
	    rstr += " " + tstr.trim();
	}
	
	// An empty result becomes null, so callers can tell that no name parts were present.
	if(rstr.equals("")) {
	    rstr = null;
	}

	return rstr;
    }

    /**
     * The title comes first with no separator; if it is null the result starts with a space, as in
     * " John Smith".
     */
    public String getFormattedFatherName() {
	String txt = "";
	String jnk = "";
	if((jnk = getString("stftitle")) != null) {
	    txt = txt + jnk.trim();
	}
	if((jnk = getString("stffname")) != null) {
	    txt = txt + " " + jnk.trim();
	}
	if((jnk = getString("stfmidname")) != null) {
	    txt= txt + " " + jnk.trim();
	}
	if((jnk = getString("stflname")) != null) {
	    txt = txt + " " + jnk.trim();
	}
	if((jnk = getString("stfsuffix")) != null) {
	    txt = txt + " " + jnk.trim();
	}
	
	return txt;
    }

    public String getFormattedMotherName() {
	String txt = "";
	String jnk = "";
	if((jnk = getString("stmtitle")) != null) {
	    txt = txt + jnk.trim();
	}
	if((jnk = getString("stmfname")) != null) {
	    txt = txt + " " + jnk.trim();
	}
	if((jnk = getString("stmmidname")) != null) {
	    txt= txt + " " + jnk.trim();
	}
	if((jnk = getString("stmlname")) != null) {
	    txt = txt + " " + jnk.trim();
	}
	if((jnk = getString("stmsuffix")) != null) {
	    txt = txt + " " + jnk.trim();
	}
	
	return txt;
    }

    public String getFormattedGuardianName() {
	String txt = "";
	String jnk = "";
	if((jnk = getString("stgtitle")) != null) {
	    txt = txt + jnk.trim();
	}
	if((jnk = getString("stgfname")) != null) {
	    txt = txt + " " + jnk.trim();
	}
	if((jnk = getString("stgmidname")) != null) {
	    txt= txt + " " + jnk.trim();
	}
	if((jnk = getString("stglname")) != null) {
	    txt = txt + " " + jnk.trim();
	}
	if((jnk = getString("stgsuffix")) != null) {
	    txt = txt + " " + jnk.trim();
	}
	
	return txt;
    }

    public String getFormattedEmergencyName() {
	String txt = "";
	String jnk = "";
	if((jnk = getString("stetitle")) != null) {
	    txt = txt + jnk.trim();
	}
	if((jnk = getString("stefname")) != null) {
	    txt = txt + " " + jnk.trim();
	}
	if((jnk = getString("stemidname")) != null) {
	    txt= txt + " " + jnk.trim();
	}
	if((jnk = getString("stelname")) != null) {
	    txt = txt + " " + jnk.trim();
	}
	if((jnk = getString("stesuffix")) != null) {
	    txt = txt + " " + jnk.trim();
	}
	
	return txt;
    }

    /**
     * The alias has no title column, so the first name leads.
     */
    public String getFormattedAliasName() {
	String txt = "";
	String jnk = "";
	if((jnk = getString("staliasfname")) != null) {
	    txt = txt + jnk.trim();
	}
	if((jnk = getString("staliasmidname")) != null) {
	    txt= txt + " " + jnk.trim();
	}
	if((jnk = getString("staliaslname")) != null) {
	    txt = txt + " " + jnk.trim();
	}
	if((jnk = getString("staliassuffix")) != null) {
	    txt = txt + " " + jnk.trim();
	}
	
	return txt;
    }

    public String getFormattedResidesWithName() {
	String txt = "";
	String jnk = "";
	if((jnk = getString("stresideswithtitle")) != null) {
	    txt = txt + jnk.trim();
	}
	if((jnk = getString("stresideswithfname")) != null) {
	    txt = txt + " " + jnk.trim();
	}
	if((jnk = getString("stresideswithmidname")) != null) {
	    txt= txt + " " + jnk.trim();
	}
	if((jnk = getString("stresideswithlname")) != null) {
	    txt = txt + " " + jnk.trim();
	}
	if((jnk = getString("stresideswithsuffix")) != null) {
	    txt = txt + " " + jnk.trim();
	}
	
	return txt;
    }

    /**
     * Returns the same static array every time, so a caller that edits it changes the order for
     * every instance.
     */
    public String [] getDefaultOrder() {  return defaultOrder; }

    public String getPKey() { return "stsidno";  }

    public String getFrameName() { return frameName; }

    public String uniqueField() {
	return "recnum";
    }

    public String frameName = "Student Master";
    /**
     * Name columns last-name first, then stold and stsidno at the end.
     */
    private static final String[] defaultOrder = {"stlname", "stfname", "stmidname",
			 "stsuffix", "stold", "stsidno"};

    private String curSchYear;
    private String curYear;
}
