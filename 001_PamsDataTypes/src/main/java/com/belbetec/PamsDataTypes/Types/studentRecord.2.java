package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;

public class studentRecord implements Serializable{

    String recnum = "";
    String stlname = "";
    String stfname = "";
    String stmidname = "";
    String stsuffix = "";
    String staliasfname = "";
    String staliaslname = "";
    String staliasmidname = "";
    String staliassuffix = "";
    String stethnic = "";
    String stmorningbus = "";
    String steveningbus = "";
    String staddress1 = "";
    String staddress2 = "";
    String staddress1911 = "";
    String staddress2911 = "";
    String stlunch = "";
    String stbreakfast = "";
    String stspec0 = "";
    String stspec1 = "";
    String stspec2 = "";
    String stspec3 = "";
    String stspec4 = "";
    String stspec5 = "";
    String stspec6 = "";
    String stspec7 = "";
    String stspec8 = "";
    String stspec9 = "";
    String stclubs0 = "";
    String stclubs1 = "";
    String stclubs2 = "";
    String stclubs3 = "";
    String stclubs4 = "";
    String stclubs5 = "";
    String stclubs6 = "";
    String stclubs7 = "";
    String stclubs8 = "";
    String stclubs9 = "";
    String stalarm0 = "";
    String stalarm1 = "";
    String stalarm2 = "";
    String stalarm3 = "";
    String stalarm4 = "";
    String stalarm5 = "";
    String stalarm6 = "";
    String stalarm7 = "";
    String stalarm8 = "";
    String stalarm9 = "";
    String stelname = "";
    String stefname = "";
    String stemidname = "";
    String stetitle = "";
    String stesuffix = "";
    String stflname = "";
    String stffname = "";
    String stfmidname = "";
    String stftitle = "";
    String stfsuffix = "";
    String stmlname = "";
    String stmfname = "";
    String stmmidname = "";
    String stmtitle = "";
    String stmsuffix = "";
    String stglname = "";
    String stgfname = "";
    String stgmidname = "";
    String stgtitle = "";
    String stgsuffix = "";
    String stresideswithlname = "";
    String stresideswithfname = "";
    String stresideswithmidname = "";
    String stresideswithtitle = "";
    String stresideswithsuffix = "";
    String stadaeligcode = "";
    String stsport0 = "";
    String stsport1 = "";
    String stsport2 = "";
    String stsport3 = "";
    String stsport4 = "";
    String stsport5 = "";
    String stsport6 = "";
    String stsport7 = "";
    String stsethnic = "";
    String staddress911lat = "";
    String staddress911lon = "";
    boolean st504Status = false;
    boolean isHomebound = false;
    String ststutitle = "";
    String staliastitle = "";
    public int _SPEDSPEECH = 5;
    public int _INPROCESS = 6;
    private String stoverage = "";
    private boolean useFirst = false;
    private boolean showLunch = true;
    String stuuid = "";
    boolean mailingValid = false;
    boolean physicalValid = false;
    boolean guardianMailingValid = false;
    boolean guardianPhysicalValid = false;
    boolean fatherValid = false;
    boolean motherValid = false;
    private String st504Type = "";
    private String stAttendance = "";
    private String staddressaduuid = "";
    private String staddress911aduuid = "";
    private String stgaddressaduuid = "";
    private String stgaddress911aduuid = "";
    private String stmaddressaduuid = "";
    private String stfaddressaduuid = "";
    private String steaddressaduuid = "";
    private String stmorningbusaduuid = "";
    private String steveningbusaduuid = "";
    private String stcreatetime = "";
    private String stleptestaccommodations = "";
    private String stlepclassaccommodations = "";
    private String stlepaccommodationnotes = "";
    private String specLine = "";
    private String stmigcoeapprovaldate = "";
    private String stmigrantadvocate = "";
    private String stmigrantadvocateid = "";
    private String stmigeoedate = "";
    private String stmigcoenumber = "";
    private String stmigcomments = "";
    private String stmigexitdate = "";
    private String stnaentrydate = "";
    private String stnaadvocate = "";
    private String stnaadvocateid = "";
    private String stnatribe = "";
    private String stnacomments = "";
    private String stmigstatusdate = "";
    private String stmigstatustime = "";
    String stfedinitialdate = "";
    String stfedstaffresponsible = "";
    String stfedstaffresponsibleid = "";
    String stfeddateenteredusschool = "";
    String stfedeslentrylevel = "";
    String stfedeladrefusaldate = "";
    String stfedlasrw = "";
    String stfedeladexitdate = "";
    String stfedpublicschoolchoice = "";
    String stfednewcomerentrydate = "";
    String stfeddateregistered = "";
    String stfedeladreentrydate = "";
    String stfedentrylevelgrade = "";
    String stfedcurrenteslplacement = "";
    String stfedlasoral = "";
    String stfedeldaassesscat = "";
    String stfedfundingsource2 = "";
    String stfedcomments = "";
    String stfednewcomerexitdate = "";
    String stleavecomments = "";
    String stentrycomments = "";

    public void setShowLunch(boolean showLunch)
    {

        this.showLunch = showLunch;

    }

    public boolean getShowLunch()
    {

        return showLunch;

    }

    public void setUseFirst(boolean useFirst)
    {

        this.useFirst = useFirst;

    }

    public boolean getUseFirst()
    {

        return useFirst;

    }

    public String getFullName()
    {

        String fullname = "";

        if (useFirst)
        {
            fullname = StringUtil.scrub(ststutitle) + " " + StringUtil.scrub(stfname) + " " + StringUtil.scrub(stmidname) + " " + StringUtil.scrub(stlname) + " " + StringUtil.scrub(stsuffix);
        }

        if (! useFirst)
        {

            fullname = StringUtil.scrub(ststutitle) + " " + StringUtil.scrub(stlname) + " " + StringUtil.scrub(stsuffix) + " " + StringUtil.scrub(stfname) + " " + StringUtil.scrub(stmidname);

        }

        return fullname;

    }

    public String getAliasFullName()
    {

        String aliasfullname = "";

        if (useFirst)
        {
            aliasfullname = StringUtil.scrub(staliastitle) + " " + StringUtil.scrub(staliasfname) + " " + StringUtil.scrub(staliasmidname) + " " + StringUtil.scrub(staliaslname) + " " + StringUtil.scrub(staliassuffix);
        }

        if (! useFirst)
        {

            aliasfullname = StringUtil.scrub(staliastitle) + " " + StringUtil.scrub(staliaslname) + " " + StringUtil.scrub(staliassuffix) + " " + StringUtil.scrub(staliasfname) + " " + StringUtil.scrub(staliasmidname);

        }

        return aliasfullname;

    }

    public String getGuardianFullName()
    {

        String guardianfullname = "";

        if (useFirst)
        {
            guardianfullname = StringUtil.scrub(stgtitle) + " " + StringUtil.scrub(stgfname) + " " + StringUtil.scrub(stgmidname) + " " + StringUtil.scrub(stglname) + " " + StringUtil.scrub(stgsuffix);
        }

        if (! useFirst)
        {

            guardianfullname = StringUtil.scrub(stgtitle) + " " + StringUtil.scrub(stglname) + " " + StringUtil.scrub(stgsuffix) + " " + StringUtil.scrub(stgfname) + " " + StringUtil.scrub(stgmidname);

        }

        return guardianfullname;

    }

    public String getFatherFullName()
    {

        String fatherfullname = "";

        if (useFirst)
        {
            fatherfullname = StringUtil.scrub(stftitle) + " " + StringUtil.scrub(stffname) + " " + StringUtil.scrub(stfmidname) + " " + StringUtil.scrub(stflname) + " " + StringUtil.scrub(stfsuffix);
        }

        if (! useFirst)
        {

            fatherfullname = StringUtil.scrub(stftitle) + " " + StringUtil.scrub(stflname) + " " + StringUtil.scrub(stfsuffix) + " " + StringUtil.scrub(stffname) + " " + StringUtil.scrub(stfmidname);

        }

        return fatherfullname;

    }

    public String getMotherFullName()
    {

        String motherfullname = "";

        if (useFirst)
        {
            motherfullname = StringUtil.scrub(stmtitle) + " " + StringUtil.scrub(stmfname) + " " + StringUtil.scrub(stmmidname) + " " + StringUtil.scrub(stmlname) + " " + StringUtil.scrub(stmsuffix);
        }

        if (! useFirst)
        {

            motherfullname = StringUtil.scrub(stmtitle) + " " + StringUtil.scrub(stmlname) + " " + StringUtil.scrub(stmsuffix) + " " + StringUtil.scrub(stmfname) + " " + StringUtil.scrub(stmmidname);

        }

        return motherfullname;

    }

    public String getEmergencyFullName()
    {

        String emerfullname = "";

        if (useFirst)
        {
            emerfullname = StringUtil.scrub(stetitle) + " " + StringUtil.scrub(stefname) + " " + StringUtil.scrub(stemidname) + " " + StringUtil.scrub(stelname) + " " + StringUtil.scrub(stesuffix);
        }

        if (! useFirst)
        {

            emerfullname = StringUtil.scrub(stetitle) + " " + StringUtil.scrub(stelname) + " " + StringUtil.scrub(stesuffix) + " " + StringUtil.scrub(stefname) + " " + StringUtil.scrub(stemidname);
        }

        return emerfullname;

    }

    public String getResidesWithFullName()
    {

        String residesWithfullname = StringUtil.scrub(stresideswithtitle) + " " + StringUtil.scrub(stresideswithlname) + " " + StringUtil.scrub(stresideswithsuffix) + " " + StringUtil.scrub(stresideswithfname) + " " + StringUtil.scrub(stresideswithmidname);

        if (useFirst)
        {
            residesWithfullname = StringUtil.scrub(stresideswithtitle) + " " + StringUtil.scrub(stresideswithfname) + " " + StringUtil.scrub(stresideswithmidname) + " " + StringUtil.scrub(stresideswithlname) + " " + StringUtil.scrub(stresideswithsuffix);
        }

        if (! useFirst)
        {

            residesWithfullname = StringUtil.scrub(stresideswithtitle) + " " + StringUtil.scrub(stresideswithlname) + " " + StringUtil.scrub(stresideswithsuffix) + " " + StringUtil.scrub(stresideswithfname) + " " + StringUtil.scrub(stresideswithmidname);

        }

        return residesWithfullname;

    }

    public boolean is504()
    {

        boolean is504 = false;

        if (getStspec0().startsWith("AD") &&  !getStspec0().equals("ADP") ) { is504 = true; }

        if (getStspec1().startsWith("AD") &&  !getStspec1().equals("ADP") ) { is504 = true; }

        if (getStspec2().startsWith("AD") &&  !getStspec2().equals("ADP") ) { is504 = true; }

        if (getStspec3().startsWith("AD") &&  !getStspec3().equals("ADP") ) { is504 = true; }

        if (getStspec4().startsWith("AD") &&  !getStspec4().equals("ADP") ) { is504 = true; }

        if (getStspec5().startsWith("AD") &&  !getStspec5().equals("ADP") ) { is504 = true; }

        if (getStspec6().startsWith("AD") &&  !getStspec6().equals("ADP") ) { is504 = true; }

        if (getStspec7().startsWith("AD") &&  !getStspec7().equals("ADP") ) { is504 = true; }

        if (getStspec8().startsWith("AD") &&  !getStspec8().equals("ADP") ) { is504 = true; }

        if (getStspec9().startsWith("AD") &&  !getStspec9().equals("ADP") ) { is504 = true; }

        if (st504Status) { is504 = true; }

        return is504;

    }

    public boolean isHomebound()
    {

        return isHomebound;

    }

    public boolean isVirtual()
    {

        boolean isVirtual = false;

        if (getStspec0().startsWith("VIR") ) { isVirtual = true; }

        if (getStspec1().startsWith("VIR") ) { isVirtual = true; }

        if (getStspec2().startsWith("VIR") ) { isVirtual = true; }

        if (getStspec3().startsWith("VIR") ) { isVirtual = true; }

        if (getStspec4().startsWith("VIR") ) { isVirtual = true; }

        if (getStspec5().startsWith("VIR") ) { isVirtual = true; }

        if (getStspec6().startsWith("VIR") ) { isVirtual = true; }

        if (getStspec7().startsWith("VIR") ) { isVirtual = true; }

        if (getStspec7().startsWith("VIR") ) { isVirtual = true; }

        if (getStspec8().startsWith("VIR") ) { isVirtual = true; }

        if (getStspec9().startsWith("VIR") ) { isVirtual = true; }

        return isVirtual;

    }

    public boolean isLEP()
    {

        boolean isLEP = false;

        if (getStenglishprof().equals("02"))
        {

            isLEP = true;

        }

        if (getStenglishprof().equals("03"))
        {

            isLEP = true;

        }

        return isLEP;

    }

    public String getSpecialCodesLine()
    {
        return getSpecialCodesLine(true);
    }

    public String getSpecialCodesLine(boolean useStuSpecs)
    {

        String specLine = "";

        if (showLunch)
        {

            if (! StringUtil.scrub(stbreakfast).equals("")  )
            {
                specLine = specLine + StringUtil.scrub(stbreakfast) + ", ";
            }

            if (! StringUtil.scrub(stlunch).equals("")  )
            {
                specLine = specLine + StringUtil.scrub(stlunch) + ", ";
            }

        }

        if (useStuSpecs)
            specLine += getSpecialCodes();

        return specLine;

    }

    public void setSpecLine(String specLine){
        this.specLine = specLine;
    }

    public String getSpecLine()
    {
        return specLine;
    }

    public String getSpecialCodes()
    {
        String specLine = "";

        if (! StringUtil.scrub(stspec0).equals("")  )
        {
            specLine = specLine + StringUtil.scrub(stspec0) + ", ";
        }

        if (! StringUtil.scrub(stspec1).equals("")  )
        {
            specLine = specLine + StringUtil.scrub(stspec1) + ", ";
        }

        if (! StringUtil.scrub(stspec2).equals("")  )
        {
            specLine = specLine + StringUtil.scrub(stspec2) + ", ";
        }

        if (! StringUtil.scrub(stspec3).equals("")  )
        {
            specLine = specLine + StringUtil.scrub(stspec3) + ", ";
        }

        if (! StringUtil.scrub(stspec4).equals("")  )
        {
            specLine = specLine + StringUtil.scrub(stspec4) + ", ";
        }

        if (! StringUtil.scrub(stspec5).equals("")  )
        {
            specLine = specLine + StringUtil.scrub(stspec5) + ", ";
        }

        if (! StringUtil.scrub(stspec6).equals("")  )
        {
            specLine = specLine + StringUtil.scrub(stspec6) + ", ";
        }

        if (! StringUtil.scrub(stspec7).equals("")  )
        {
            specLine = specLine + StringUtil.scrub(stspec7) + ", ";
        }

        if (! StringUtil.scrub(stspec8).equals("")  )
        {
            specLine = specLine + StringUtil.scrub(stspec8) + ", ";
        }

        if (! StringUtil.scrub(stspec9).equals("")  )
        {
            specLine = specLine + StringUtil.scrub(stspec9) + ", ";
        }

        if (! specLine.equals("")) { specLine = specLine.substring(0, specLine.length() - 2); }

        return specLine;
    }

    public String getClubsLine()
    {

        String clubsLine = "";

        if (! StringUtil.scrub(stclubs0).equals("") ) { clubsLine = clubsLine + StringUtil.scrub(stclubs0) + ", "; }
        if (! StringUtil.scrub(stclubs1).equals("") ) { clubsLine = clubsLine + StringUtil.scrub(stclubs1) + ", "; }
        if (! StringUtil.scrub(stclubs2).equals("") ) { clubsLine = clubsLine + StringUtil.scrub(stclubs2) + ", "; }
        if (! StringUtil.scrub(stclubs3).equals("") ) { clubsLine = clubsLine + StringUtil.scrub(stclubs3) + ", "; }
        if (! StringUtil.scrub(stclubs4).equals("") ) { clubsLine = clubsLine + StringUtil.scrub(stclubs4) + ", "; }
        if (! StringUtil.scrub(stclubs5).equals("") ) { clubsLine = clubsLine + StringUtil.scrub(stclubs5) + ", "; }
        if (! StringUtil.scrub(stclubs6).equals("") ) { clubsLine = clubsLine + StringUtil.scrub(stclubs6) + ", "; }
        if (! StringUtil.scrub(stclubs7).equals("") ) { clubsLine = clubsLine + StringUtil.scrub(stclubs7) + ", "; }
        if (! StringUtil.scrub(stclubs8).equals("") ) { clubsLine = clubsLine + StringUtil.scrub(stclubs8) + ", "; }
        if (! StringUtil.scrub(stclubs9).equals("") ) { clubsLine = clubsLine + StringUtil.scrub(stclubs9) + ", "; }

        if (! clubsLine.equals("")) { clubsLine = clubsLine.substring(0, clubsLine.length() - 2); }

        return clubsLine;

    }
    
    public String getAlarmsLine()
    {

        String alarmsLine = "";

        if (! StringUtil.scrub(stalarm0).equals("") ) { alarmsLine = alarmsLine + StringUtil.scrub(stalarm0) + ", "; }
        if (! StringUtil.scrub(stalarm1).equals("") ) { alarmsLine = alarmsLine + StringUtil.scrub(stalarm1) + ", "; }
        if (! StringUtil.scrub(stalarm2).equals("") ) { alarmsLine = alarmsLine + StringUtil.scrub(stalarm2) + ", "; }

        if (! StringUtil.scrub(stalarm3).equals("") ) { alarmsLine = alarmsLine + StringUtil.scrub(stalarm3) + ", "; }
        if (! StringUtil.scrub(stalarm4).equals("") ) { alarmsLine = alarmsLine + StringUtil.scrub(stalarm4) + ", "; }
        if (! StringUtil.scrub(stalarm5).equals("") ) { alarmsLine = alarmsLine + StringUtil.scrub(stalarm5) + ", "; }
        
        if (! StringUtil.scrub(stalarm6).equals("") ) { alarmsLine = alarmsLine + StringUtil.scrub(stalarm6) + ", "; }
        if (! StringUtil.scrub(stalarm7).equals("") ) { alarmsLine = alarmsLine + StringUtil.scrub(stalarm7) + ", "; }
        if (! StringUtil.scrub(stalarm8).equals("") ) { alarmsLine = alarmsLine + StringUtil.scrub(stalarm8) + ", "; }
        if (! StringUtil.scrub(stalarm9).equals("") ) { alarmsLine = alarmsLine + StringUtil.scrub(stalarm9) + ", "; }
        
        if (! alarmsLine.equals("")) { alarmsLine = alarmsLine.substring(0, alarmsLine.length() - 2); }

        return alarmsLine;

    }
    
    public String getSportsLine()
    {

        String sportsLines = "";

        if (! StringUtil.scrub(stsport0).equals("") ) { sportsLines = sportsLines + StringUtil.scrub(stsport0) + ", "; }
        if (! StringUtil.scrub(stsport1).equals("") ) { sportsLines = sportsLines + StringUtil.scrub(stsport1) + ", "; }
        if (! StringUtil.scrub(stsport2).equals("") ) { sportsLines = sportsLines + StringUtil.scrub(stsport2) + ", "; }

        if (! StringUtil.scrub(stsport3).equals("") ) { sportsLines = sportsLines + StringUtil.scrub(stsport3) + ", "; }
        if (! StringUtil.scrub(stsport4).equals("") ) { sportsLines = sportsLines + StringUtil.scrub(stsport4) + ", "; }
        if (! StringUtil.scrub(stsport5).equals("") ) { sportsLines = sportsLines + StringUtil.scrub(stsport5) + ", "; }
        
        if (! StringUtil.scrub(stsport6).equals("") ) { sportsLines = sportsLines + StringUtil.scrub(stsport6) + ", "; }
        if (! StringUtil.scrub(stsport7).equals("") ) { sportsLines = sportsLines + StringUtil.scrub(stsport7) + ", "; }

        if (! sportsLines.equals("")) { sportsLines = sportsLines.substring(0, sportsLines.length() - 2); }

        return sportsLines;

    }
    
    public String getAllEthnics()
    {

        String ethnicLine = "";

        if (! StringUtil.scrub(stethnic).equals("") ) { ethnicLine = ethnicLine + stethnic + "," ;}

        if (StringUtil.scrub(stsethnic).length() > 0)
        {

            for (int i = 0; i < StringUtil.scrub(stsethnic).length(); i++)
            {

                String testethnic = stsethnic.substring(i, i + 1);

                if (! testethnic.equals(""))
                {

                    ethnicLine = ethnicLine + testethnic + "," ;

                }

            }

        }

        if (! ethnicLine.equals("")) { ethnicLine = ethnicLine.substring(0, ethnicLine.length() - 1); }

        return ethnicLine;

    }

    public String getBusNumbers(){

        String busLine = "";

        if (! StringUtil.scrub(stmorningbus).equals("") ) { busLine += stmorningbus ; }

        if (! StringUtil.scrub(steveningbus).equals("") ) { busLine += "/" + steveningbus; }

        return busLine;

    }

    public String getRecnum()
    {

        return StringUtil.scrub(recnum);

    }

    public void setRecnum(String recnum)
    {

        this.recnum = StringUtil.scrub(recnum);

    }

    public String getStadaeligcode()
    {

        return StringUtil.scrub(stadaeligcode);

    }

    public void setStadaeligcode(String stadaeligcode)
    {

        this.stadaeligcode = StringUtil.scrub(stadaeligcode);

    }

    public String getStaddress1()
    {

        return StringUtil.scrub(staddress1);

    }

    public void setStaddress1(String staddress1)
    {

        this.staddress1 = staddress1;

    }

    public String getStaddress1911()
    {

        return StringUtil.scrub(staddress1911);

    }

    public void setStaddress1911(String staddress1911)
    {

        this.staddress1911 = staddress1911;

    }

    public String getStaddress2()
    {

        return StringUtil.scrub(staddress2);

    }

    public void setStaddress2(String staddress2)
    {

        this.staddress2 = staddress2;

    }

    public String getStaddress2911()
    {

        return StringUtil.scrub(staddress2911);

    }

    public void setStaddress2911(String staddress2911)
    {

        this.staddress2911 = staddress2911;

    }

    public String getStaddress911lat()
    {

        return StringUtil.scrub(staddress911lat);

    }

    public void setStaddress911lat(String staddress911lat)
    {

        this.staddress911lat = staddress911lat;

    }

    public String getStaddress911lon()
    {

        return StringUtil.scrub(staddress911lon);

    }

}
