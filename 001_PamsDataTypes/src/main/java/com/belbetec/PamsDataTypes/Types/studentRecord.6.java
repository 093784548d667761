package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;
import java.util.Vector;

/**
 * Content data elements
 */
public class studentRecord implements Serializable
{
    String stmorningbustime         = "";  // Morning bus time for student
    String steveningbustime         = "";  // Evening bus time for student
    String stdaycarecode            = "";  // Code for the daycare the student attends
    String stdaycarename            = "";  // Name of the daycare the student attends
    String stinterfaceID            = "";  // ID for interfacing with the student
    String stcohortyear             = "";  // Year of this student's cohort
    String sttemplate               = "";  // ID of the template for student
    String stfee                    = "";  // fee for student
    String staddressuuid            = "";  // UUID of the student's mailing address.
    String staddress911uuid         = "";  // UUID of the student's physical (911) address.
    String stgaddressuuid           = "";  // UUID of the student's guardian's mailing address.
    String stgaddress911uuid        = "";  // UUID of the student's guardian's physical (911) address.
    String stfaddressuuid           = "";  // UUID of the student's father's address (mailing only).
    String stmaddressuuid           = "";  // UUID of the student's mother's address (mailing only).
    String staddressinvalid         = "";  // Token indicating whether the student's mailing address, as given, were valid or not.
    String staddress911invalid      = "";  // Token indicating whether the student's physical (911)  address, as given, were valid or not.
    String stgaddressinvalid        = "";  // Token indicating whether the student's guardian's mailing address, as given, were valid or not.
    String stgaddress911invalid     = "";  // Token indicating whether the student's guardian's physical (911)  address, as given, were valid or not.
    String stmaddressinvalid        = "";  // Token indicating whether the student's mother's address, as given, were valid or not.
    String stfaddressinvalid        = "";  // Token indicating whether the student's father's address, as given, were valid or not.
    String stgbirthdate             = "";  // guardian birthdate
    String stfbirthdate             = "";  // father birthdate
    String stmbirthdate             = "";  // mother birthdate
    String staliastitle             = "";  // alias title for the particular student.
    String sthouseholdid            = "";  // household id
    String stcurrzone               = "";  // current zone of the student.
    String stnextzone               = "";  // next zone of the student.
    String strosterid               = "";  // roster id of the student.
    String stuuid                   = "";  // unique identifier of student

    //
    //   Results of the address validity checks.
    //
    boolean mailingValid            = false;
    boolean physicalValid           = false;
    boolean guardianMailingValid    = false;
    boolean guardianPhysicalValid   = false;
    boolean fatherValid             = false;
    boolean motherValid             = false;

    private String   stAttendance           = "";   // Attendance zone.
    private String   staddressaduuid 		= "";	// UUID of student's mailing address AD record.
	private String   staddress911aduuid 	= "";	// UUID of student's 911 address AD record.
	private String   stgaddressaduuid 		= "";	// UUID of student's guardian's mailing address AD record.
	private String   stgaddress911aduuid 	= "";	// UUID of student's guardian's 911 address AD record.
	private String   stmaddressaduuid 		= "";	// UUID of student's mother's address AD record.
	private String   stfaddressaduuid 		= "";	// UUID of student's father's address AD record.
	private String   steaddressaduuid 		= "";	// UUID of one of students's emergency address AD records.
	private String   stmorningbusaduuid 	= "";	// UUID of one of student's morning bus AD records.
	private String   steveningbusaduuid  	= "";	// UUID of one of student's evening bus AD records.
    private String   stleptestaccommodations = "";  // LEP accommodations for testing.
    private String   stlepclassaccommodations = ""; // LEP accommodations for classroom.
    private String   stlepaccommodationnotes  = ""; // LEP accommodation notes.
    private String   stmigcoeapprovaldate = "";     // Migrant COE approval date.
    private String   stmigrantadvocate      = "";   // Migrant advocate.
    private String   stmigrantadvocateid    = "";   // Migrant advocate id.

    private String   stmigeoedate         = "";     // Migrant EOE date.
    private String   stmigcoenumber       = "";     // Migrant COE Number.
    private String   stmigcomments        = "";     // Migrant comments.
    private String   stmigexitdate        = "";     // Migrant exit date.

    private String   stnaentrydate         = "";    // Native American entry date
    private String   stnaadvocate          = "";    // Native American advocate.
    private String   stnaadvocateid        = "";    // Native American advocate id.
    private String   stnatribe             = "";    // Native American tribe.
    private String   stnacomments          = "";    // Native American comments.

    private String   stmigstatusdate         = "";   // Migrant status date
    private String   stmigstatustime         = "";   // Migrant status time

    String stfedinitialdate             = "";   // eslfed initial date.
    String stfedstaffresponsible        = "";   // eslfed staff responsible.
    String stfedstaffresponsibleid      = "";   // eslfed staff responsible codes.
    String stfeddateenteredusschool     = "";   // eslfed
    String stfedeslentrylevel           = "";   // eslfed
    String stfedeladrefusaldate         = "";   // eslfed
    String stfedlasrw                   = "";   // eslfed
    String stfedeladexitdate            = "";   // eslfed
    String stfedpublicschoolchoice      = "";   // eslfed
    String stfednewcomerentrydate       = "";   // eslfed
    String stfeddateregistered          = "";   // eslfed
    String stfedeladreentrydate         = "";   // eslfed
    String stfedentrylevelgrade         = "";   // eslfed
    String stfedcurrenteslplacement     = "";   // eslfed
    String stfedlasoral                 = "";   // eslfed
    String stfedeldaassesscat           = "";   // eslfed
    String stfedfundingsource2          = "";   // eslfed
    String stfedcomments                = "";   // eslfed comments
    String stfednewcomerexitdate        = "";   // eslfed
    String stleavecomments              = "";
    String stentrycomments              = "";

    public void setStdaycarecode(String stdcc)
    {
        stdaycarecode = stdcc;
    }

    public String getStdaycarename()
    {
        return(StringUtil.scrub(stdaycarename));
    }

    public void setStdaycarename(String stdcc)
    {
        stdaycarename = stdcc;
    }

    public String getStuuid()
    {
        return(StringUtil.scrub(stuuid));
    }

    public void setStuuid(String stu)
    {
        stuuid = stu;
    }

    public String getStinterfaceID()
    {
        return(StringUtil.scrub(stinterfaceID));
    }

    public void setStinterfaceID(String stiid)
    {
        stinterfaceID = stiid;
    }

    public String getStcohortyear()
    {
        return(StringUtil.scrub(stcohortyear));
    }

    public void setStcohortyear(String stcy)
    {
        stcohortyear = stcy;
    }

    public String getSttemplate()
    {
        return(sttemplate);
    }

    public void setSttemplate(String templateid)
    {
        sttemplate = templateid;
    }

    public String getFee()
    {
        return(stfee);
    }

    public void setFee(String stfee)
    {
        this.stfee = stfee;
    }

    /**
     * Set StAddressUUID
     *
     * @param uuid String - UUID of the student's mailing address.
     */
    public void setStaddressuuid(String uuid)
    {
        staddressuuid = uuid;
    }

    /**
     * Get the StAddressUUID
     *
     * @return String - UUID of the student's mailing address.
     */
    public String getStaddressuuid()
    {
        return(StringUtil.scrub(staddressuuid));
    }

    /**
     * Set StAddress911UUID
     *
     * @param uuid String - UUID of the student's physical (911) address.
     */
    public void setStaddress911uuid(String uuid)
    {
        staddress911uuid = uuid;
    }

    /**
     * Get the StAddress911UUID
     *
     * @return String - UUID of the student's physical (911) address.
     */
    public String getStaddress911uuid()
    {
        return(StringUtil.scrub(staddress911uuid));
    }

    /**
     * Get the student's mailing address as a PamsData object. This just
     * reconfigures the data for modularity in that the address fields
     * can change but the data retrieved from this object keeps the
     * same layout.
     * @return PamsData
     */
    public PamsData getFullMailingAddress()
    {
        PamsData addressPD = new PamsData();
        // Set the header.
        Vector header = new Vector();
        header.addElement("address1");
        header.addElement("address2");
        header.addElement("city");
        header.addElement("state");
        header.addElement("zip1");
        header.addElement("zip2");
        addressPD.set_HEADER(header);
        // Enter the address in the preferred order.
        Vector row = new Vector();
        if(!getStaddress1().equals(""))
        {
            row.addElement(getStaddress1());
            row.addElement(getStaddress2());
            row.addElement(getStcity());
            row.addElement(getStstate());
            row.addElement(getStzip());
            row.addElement(getStzip4());
        }
        else
        if(!getStaddress1911().equals(""))
        {
            row.addElement(getStaddress1911());
            row.addElement(getStaddress2911());
            row.addElement(getStcity911());
            row.addElement(getStstate911());
            row.addElement(getStzip911());
            row.addElement(getStzip4911());
        }
        else
        if(!getStgaddress1().equals(""))
        {
            row.addElement(getStgaddress1());
            row.addElement(getStgaddress2());
            row.addElement(getStgcity());
            row.addElement(getStgstate());
            row.addElement(getStgzip());
            row.addElement(getStgzip4());
        }
        else
        if(!getStmaddress1().equals(""))
        {
            row.addElement(getStmaddress1());
            row.addElement(getStmaddress2());
            row.addElement(getStmcity());
            row.addElement(getStmstate());
            row.addElement(getStmzip());
            row.addElement(getStmzip4());
        }
        else
        if(!getStfaddress1().equals(""))
        {
            row.addElement(getStfaddress1());
            row.addElement(getStfaddress2());
            row.addElement(getStfcity());
            row.addElement(getStfstate());
            row.addElement(getStfzip());
            row.addElement(getStfzip4());
        }
        else
        { // No address.
            row.addElement("");
            row.addElement("");
            row.addElement("");
            row.addElement("");
            row.addElement("");
            row.addElement("");
        }
        try
        {
            addressPD.addRow(row);
        }
        catch(Exception e)
        {
        }
        return addressPD;
    }

    /**
     * True if the mailing address of the student is considered valid.
     * @return boolean
     */
	public boolean isMailingValid() {
		return mailingValid;
	}
	/**
	 * Set the validity of the mailing address.
 	 * True if the mailing address is deemed valid.
	 * @param mailingValid boolean
	 */
	public void setMailingValid(boolean mailingValid) {
		this.mailingValid = mailingValid;
	}
    /**
     * True if the 911 address of the student is considered valid.
     * @return boolean
     */
	public boolean isPhysicalValid() {
		return physicalValid;
	}
	/**
	 * Set the validity of the 911 (physical) address
 	 * of the student. True if the address is deemed valid.
	 * @param physicalValid boolean
	 */
	public void setPhysicalValid(boolean physicalValid) {
		this.physicalValid = physicalValid;
	}
	/**
	 * True if the mailing address of the primary student
	 * guardian is considered valid.
	 * @return boolean
	 */
	public boolean isGuardianMailingValid() {
		return guardianMailingValid;
	}
	/**
	 * Set the validity of the guardian's mailing
	 * address. True if the mailing address is
	 * deemed valid.
	 *
	 * @param guardianMailingValid boolean
	 */
	public void setGuardianMailingValid(boolean guardianMailingValid) {
		this.guardianMailingValid = guardianMailingValid;
	}
	/**
	 * True if the 911 (physical) address of the
	 * student's primary guardian was deemed valid.
	 * @return boolean
	 */
	public boolean isGuardianPhysicalValid() {
		return guardianPhysicalValid;
	}
	/**
	 * Set the validity of the guardian's 911 (physical)
	 * address. True if the guardian's physical address
	 * was considered valid.
	 * @param guardianPhysicalValid boolean
	 */
	public void setGuardianPhysicalValid(
			boolean guardianPhysicalValid) {
		this.guardianPhysicalValid = guardianPhysicalValid;
	}
	/**
	 * True if the father's address (mailing) was
	 * deemed valid.
	 * @return boolean
	 */
	public boolean isFatherValid() {
		return fatherValid;
	}
	/**
	 * True if the father's address (mailing) was
	 * deemed valid.
	 * @param fatherValid boolean
	 */
	public void setFatherValid(boolean fatherValid) {
		this.fatherValid = fatherValid;
	}
	/**
	 * True if the mother's address (mailing) was
	 * deemed valid.
	 * @return boolean
	 */
	public boolean isMotherValid() {
		return motherValid;
	}
	/**
	 * True if the mother's address (mailing) was
	 * deemed valid.
	 * @param motherValid boolean
	 */
	public void setMotherValid(boolean motherValid) {
		this.motherValid = motherValid;
	}
	
    //*************** staddressinvalid ***************************
    public String getStaddressinvalid()
    {
        return staddressinvalid;
    }

    public void setStaddressinvalid(String staddressinvalid)
    {
        this.staddressinvalid = staddressinvalid;
    }

    //*************** staddress911invalid ***************************
    public String getStaddress911invalid()
    {
        return(StringUtil.scrub(staddress911invalid));
    }

    public void setStaddress911invalid(String staddress911invalid)
    {
        this.staddress911invalid = staddress911invalid;
    }

    //*************** stgaddressinvalid ***************************
    public String getStgaddressinvalid()
    {
        return(StringUtil.scrub(stgaddressinvalid));
    }

    public void setStgaddressinvalid(String stgaddressinvalid)
    {
        this.stgaddressinvalid = stgaddressinvalid;
    }

    //*************** stgaddress911invalid ***************************
    public String getStgaddress911invalid()
    {
        return(StringUtil.scrub(stgaddress911invalid));
    }

    public void setStgaddress911invalid(String stgaddress911invalid)
    {
        this.stgaddress911invalid = stgaddress911invalid;
    }

    //*************** stmaddressinvalid ***************************
    public String getStmaddressinvalid()
    {
        return(StringUtil.scrub(stmaddressinvalid));
    }

    public void setStmaddressinvalid(String stmaddressinvalid)
    {
        this.stmaddressinvalid = stmaddressinvalid;
    }

    //*************** stfaddressinvalid ***************************
    public String getStfaddressinvalid()
    {
        return(StringUtil.scrub(stfaddressinvalid));
    }

    public void setStfaddressinvalid(String stfaddressinvalid)
    {
        this.stfaddressinvalid = stfaddressinvalid;
    }

    //*************** stgaddressuuid ***************************
    public String getStgaddressuuid()
    {
        return(StringUtil.scrub(stgaddressuuid));
    }

    public void setStgaddressuuid(String stgaddressuuid)
    {
        this.stgaddressuuid = stgaddressuuid;
    }

    //*************** stgaddress911uuid ***************************
    public String getStgaddress911uuid()
    {
        return(StringUtil.scrub(stgaddress911uuid));
    }

    public void setStgaddress911uuid(String stgaddress911uuid)
    {
        this.stgaddress911uuid = stgaddress911uuid;
    }

    //*************** stfaddressuuid ***************************
    public String getStfaddressuuid()
    {
        return(StringUtil.scrub(stfaddressuuid));
    }

    public void setStfaddressuuid(String stfaddressuuid)
    {
        this.stfaddressuuid = stfaddressuuid;
    }

    //*************** stmaddressuuid ***************************
    public String getStmaddressuuid()
    {
        return(StringUtil.scrub(stmaddressuuid));
    }

    public void setStmaddressuuid(String stmaddressuuid)
    {
        this.stmaddressuuid = stmaddressuuid;
    }


    //*************** StMorningbusTime ***************************
    public String getStmorningbustime()
    {
        return (StringUtil.scrub(stmorningbustime));
    }

    public void setStmorningbustime(String stmorningbustime)
    {
        this.stmorningbustime=stmorningbustime;
    }

    //*************** StEveningbusTime ***************************
    public String getSteveningbustime()
    {
        return (StringUtil.scrub(steveningbustime));
    }

    public void setSteveningbustime(String steveningbustime)
    {
        this.steveningbustime=steveningbustime;
    }

    public String getStgbirthdate()
    {
        return (stgbirthdate);
    }

    public void setStgbirthdate(String stgbirthdate)
    {
        this.stgbirthdate=stgbirthdate;
    }


    public String getStfbirthdate()
    {
        return (stfbirthdate);
    }

    public void setStfbirthdate(String stfbirthdate)
    {
        this.stfbirthdate=stfbirthdate;
    }

    public String getStmbirthdate()
    {
        return (stmbirthdate);
    }

    public void setStmbirthdate(String stmbirthdate)
    {
        this.stmbirthdate=stmbirthdate;
    }

    public String getStaliastitle()
    {
        return (StringUtil.scrub(staliastitle));
    }

    public void setStaliastitle(String staliastitle)
    {
        this.staliastitle=staliastitle;
    }

    public String getSthouseholdid()
    {
        return (StringUtil.scrub(sthouseholdid));
    }

    public void setSthouseholdid(String sthouseholdid)
    {
        this.sthouseholdid=sthouseholdid;
    }

    public String getStcurrzone()
    {
        return (StringUtil.scrub(stcurrzone));
    }

    public void setStcurrzone(String stcurrzone)
    {
        this.stcurrzone=stcurrzone;
    }

    public String getStnextzone()
    {
        return (StringUtil.scrub(stnextzone));
    }

    public void setStnextzone(String stnextzone)
    {
        this.stnextzone=stnextzone;
    }

    public String getStAttendance()
    {
        return(StringUtil.scrub(stAttendance));
    }


    /**
     * Setting the zone in which this student attends.
     * @param zone String
     */
    public void setStAttendance(String zone)
    {
        stAttendance=zone;
    }

    public String getStaddressaduuid()
    {
        return ( StringUtil.scrub(staddressaduuid));
    }

    public void setStaddressaduuid(String staddressaduuid)
    {
        this.staddressaduuid=staddressaduuid;
    }

	public String getStaddress911aduuid() {
		return (StringUtil.scrub(staddress911aduuid));
	}

	public void setStaddress911aduuid(String st911addressaduuid) 
	{
        this.staddress911aduuid=st911addressaduuid;
    }
	

	public String getStgaddressaduuid() 
	{
		return (StringUtil.scrub(stgaddressaduuid));
	}

	public void setStgaddressaduuid(String gaddressaduuid) 
	{
        this.stgaddressaduuid=gaddressaduuid;
    }


	public String getStgaddress911aduuid() 
	{
		return (StringUtil.scrub(stgaddress911aduuid));
	}


	public void setStgaddress911aduuid(String g911addressaduuid)
	 {
        this.stgaddress911aduuid=g911addressaduuid;
    }


	public String getStmaddressaduuid() 
	{
		return (StringUtil.scrub(stmaddressaduuid));
	}

	public void setStmaddressaduuid(String maddressaduuid)
	 {
        this.stmaddressaduuid=maddressaduuid;
    }


	public String getStfaddressaduuid() 
	{
		return (StringUtil.scrub(stfaddressaduuid));
	}

	public void setStfaddressaduuid(String faddressaduuid)
	 {
        this.stfaddressaduuid=faddressaduuid;
    }



	public String getSteaddressaduuid() 
	{
		return (StringUtil.scrub(steaddressaduuid));
	}

	public void setSteaddressaduuid(String eaddressaduuid)
	 {
        this.steaddressaduuid=eaddressaduuid;
    }


	public String getStrosterid() 
	{
		return (StringUtil.scrub(strosterid));
	}

	public void setStrosterid(String stRosterid) {
		this.strosterid=stRosterid;
	}


	public String getStmorningbusaduuid() {
		return (StringUtil.scrub(stmorningbusaduuid));
	}

	public void setStmorningbusaduuid(String moraduuid) {
		this.stmorningbusaduuid=moraduuid;
	}


	public String getSteveningbusaduuid() 
	{
		return (StringUtil.scrub(steveningbusaduuid));
	}

	public void setSteveningbusaduuid(String evaduuid) 
	{
		this.steveningbusaduuid = evaduuid;
	}


	public String getStleptestaccommodations() {
		return (StringUtil.scrub(stleptestaccommodations));
	}


	public void setStleptestaccommodations(String StleptestAccom) 
	{
		this.stleptestaccommodations = StleptestAccom;
	}


	public String getStlepclassaccommodations() 
	{
		return (StringUtil.scrub(stlepclassaccommodations));
	}
	
	public void setStlepclassaccommodations(String StlepclassAccom) 
	{
		this.stlepclassaccommodations = StlepclassAccom;
	}


	public String getStlepaccommodationnotes() 
	{
		return (StringUtil.scrub(stlepaccommodationnotes));
	}

	public void setStlepaccommodationnotes(String notes) 
	{
		this.stlepaccommodationnotes = notes;
	}

    public String getStmigeoedate()
    {
        return (StringUtil.scrub(stmigeoedate));
    }

    public void setStmigeoedate( String eoedate )
    {
        this.stmigeoedate = eoedate;
    }

    public String getStmigcoenumber()
    {
        return (StringUtil.scrub(stmigcoenumber));
    }

    public void setStmigcoenumber( String coenumber )
    {
        this.stmigcoenumber = coenumber;
    }

    public String getStmigcomments()
    {
        return (StringUtil.scrub(stmigcomments));
    }

    public void setStmigcomments( String comments )
    {
        this.stmigcomments = comments;
    }

    public String getStmigexitdate()
    {
        return (StringUtil.scrub(stmigexitdate));
    }

    public void setStmigexitdate( String exitdate )
    {
        this.stmigexitdate = exitdate;
    }

    public String getStnaentrydate()
    {
        return (StringUtil.scrub(stnaentrydate));
    }

    public void setStnaentrydate( String naentrydate )
    {
        this.stnaentrydate = naentrydate;
    }

    public String getStnaadvocate()
    {
        return (StringUtil.scrub(stnaadvocate));
    }

    public void setStnaadvocate( String naadvocate )
    {
        this.stnaadvocate = naadvocate;
    }

    public String getStnaadvocateid()
    {
        return (StringUtil.scrub(stnaadvocateid));
    }

    public void setStnaadvocateid( String naadvocateid )
    {
        this.stnaadvocateid = naadvocateid;
    }

    public String getStnatribe()
    {
        return (StringUtil.scrub(stnatribe));
    }

    public void setStnatribe( String natribe )
    {
        this.stnatribe = natribe;
    }

    public String getStnacomments()
    {
        return (StringUtil.scrub(stnacomments));
    }

    public void setStnacomments( String nacomments )
    {
        this.stnacomments = nacomments;
    }

    public String getStmigstatusdate() { return( StringUtil.scrub(stmigstatusdate)); }

    public void setStmigstatusdate(String value) { stmigstatusdate = value; }

    public String getStmigstatustime() { return (StringUtil.scrub(stmigstatustime)); }

    public void setStmigstatustime(String value) { stmigstatustime = value; }
    
    public String getStmigcoeapprovaldate()
    {
        return (StringUtil.scrub(stmigcoeapprovaldate));
    }
    
    public void setStmigcoeapprovaldate(String value)
    {
        stmigcoeapprovaldate=value;
    }
    
    public String getStmigrantadvocate()
    {
        return (StringUtil.scrub(stmigrantadvocate));
    }

    public void setStmigrantadvocate(String value)
    {
        stmigrantadvocate=value;
    }

    public String getStmigrantadvocateid()
    {
        return (StringUtil.scrub(stmigrantadvocateid));
    }

    public void setStmigrantadvocateid(String value)
    {
        stmigrantadvocateid=value;
    }
    

    public String getStfedinitialdate() { return( StringUtil.scrub(stfedinitialdate)); }
    public void setStfedinitialdate(String stfedinitaldate1) {
                stfedinitialdate = stfedinitaldate1;
        }

        public String getStfedstaffresponsible() { return( StringUtil.scrub(stfedstaffresponsible)); }
        public void setStfedstaffresponsible(String stfedstaffresponsible1)
        {
    		stfedstaffresponsible= stfedstaffresponsible1; 
    	}

       
        public String getStfedstaffresponsibleid() { return( StringUtil.scrub(stfedstaffresponsibleid)); }
        public void setStfedstaffresponsibleid(String stfedstaffresponsibleid1) {
                stfedstaffresponsibleid= stfedstaffresponsibleid1; 
        }
        public String getStfeddateenteredusschool() { return( StringUtil.scrub(stfeddateenteredusschool)); }
        public void setStfeddateenteredusschool(String stfeddateenteredusschool1) {
                stfeddateenteredusschool= stfeddateenteredusschool1; 
        }

    
        public String getStfedeslentrylevel() { return( StringUtil.scrub(stfedeslentrylevel)); }
        public void setStfedeslentrylevel(String stfedeslentrylevel1) {
                stfedeslentrylevel= stfedeslentrylevel1; 
        }

        public String getStfedeladrefusaldate() { return( StringUtil.scrub(stfedeladrefusaldate)); }
        public void setStfedeladrefusaldate(String stfedeladrefusaldate1) {
                stfedeladrefusaldate= stfedeladrefusaldate1; 
        }

        public String getStfedlasrw() { return( StringUtil.scrub(stfedlasrw)); }
        public void setStfedlasrw(String stfedlasrw1) {
                stfedlasrw= stfedlasrw1; 
        }

        public String getStfedeladexitdate() { return( StringUtil.scrub(stfedeladexitdate)); }
        public void setStfedeladexitdate(String stfedeladexitdate1) {
                stfedeladexitdate= stfedeladexitdate1; 
        }

        public String getStfedpublicschoolchoice() { return( StringUtil.scrub(stfedpublicschoolchoice)); }
        public void setStfedpublicschoolchoice(String stfedpublicschoolchoice1){
                stfedpublicschoolchoice= stfedpublicschoolchoice1; 
        }

        public String getStfednewcomerentrydate() { return( StringUtil.scrub(stfednewcomerentrydate)); }
        public void setStfednewcomerentrydate(String stfednewcomerentrydate1) {
                stfednewcomerentrydate= stfednewcomerentrydate1; 
        }

        public String getStfeddateregistered() { return( StringUtil.scrub(stfeddateregistered)); }
        public void setStfeddateregistered(String stfeddateregistered1) {
                stfeddateregistered= stfeddateregistered1; 
        }

        public String getStfedeladreentrydate() { return( StringUtil.scrub(stfedeladreentrydate)); }
        public void setStfedeladreentrydate(String stfedeladreentrydate1) {
                stfedeladreentrydate= stfedeladreentrydate1; 
        }

        public String getStfedentrylevelgrade() { return( StringUtil.scrub(stfedentrylevelgrade)); }
        public void setStfedentrylevelgrade(String stfedentrylevelgrade1) {
                stfedentrylevelgrade= stfedentrylevelgrade1; 
        }

        public String getStfedcurrenteslplacement() { return( StringUtil.scrub(stfedcurrenteslplacement)); }
        public void setStfedcurrenteslplacement(String stfedcurrenteslplacement1) {
                stfedcurrenteslplacement= stfedcurrenteslplacement1; 
        }

        public String getStfedlasoral() { return( StringUtil.scrub(stfedlasoral)); }
        public void setStfedlasoral(String stfedlasoral1) {
                stfedlasoral= stfedlasoral1; 
        }

        public String getStfedeldaassesscat() { return( StringUtil.scrub(stfedeldaassesscat)); }
        public void setStfedeldaassesscat(String stfedeldaassesscat1) {
                stfedeldaassesscat= stfedeldaassesscat1; 
        }

        public String getStfedfundingsource2() { return( StringUtil.scrub(stfedfundingsource2)); }
        public void setStfedfundingsource2(String stfedfundingsource2) {
                this.stfedfundingsource2= stfedfundingsource2;

        }

        public String getStfedcomments() { return( StringUtil.scrub(stfedcomments)); }
        public void setStfedcomments(String stfedcomments1) {
                stfedcomments= stfedcomments1;
        }

        public String getStfednewcomerexitdate() { return( StringUtil.scrub(stfednewcomerexitdate)); }
        public void setStfednewcomerexitdate(String stfednewcomerexitdate1) {
                stfednewcomerexitdate= stfednewcomerexitdate1;
        }

        public String getStleavecomments() { return( StringUtil.scrub(stleavecomments)); }
        public void setStleavecomments(String stleavecomments1) {
                stleavecomments= stleavecomments1;
        }

        public String getStentrycomments() { return( StringUtil.scrub(stentrycomments)); }
        public void setStentrycomments(String stentrycomments1) {
                stentrycomments= stentrycomments1;
        }
}
