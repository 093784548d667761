package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;

// Student record values kept as strings. Getters return the scrubbed value; the date getters
// format the stored date before scrubbing it.
public class studentRecord implements Serializable 
{
	String stdistrict = "";
	
	String stcounty = "";
	
	String staliasfname = "";
	String staliaslname = "";
	String staliasmidname = "";
	String staliassuffix = "";
	
	
	
	String stecode = "";	
	
	String stedate = "";

	
	String staytd = "";
	
	
	String staytddate = "";
	
	String stcounselor = "";
	
	String stcomments = "";
	
	String stcity = "";
	
	String stcity911 = "";
	

	
	String stbirthdate = ""; 

	String stbirthcity = "";
	
	String stbirthstate = "";
	
	String stbirthdist = "";
	
	String stbirthcert = "";
	
	String stbirthcertvalid = "";
	
	String stbirthcountry = "";
	
	String stcitzncountry = "";
	
	String stcorresplangcode = "";
	
	String stenglishprof = "";
	
	String stbreakfast = "";
	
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
	
	String stehomeph = "";
	
	String stehomeph1 = "";
	
	String stehomephext = "";
	
	String steemp = "";
	
	String stecellph = "";
	
	String stecellph1 = "";
	
	String stebeeper = "";
	
	String stebeeper1 = "";
	
	String steaddress1 = "";
	
	String steaddress2 = "";
	
	String stecity = "";
	
	String stcustodypapers = "";
	
	String stelemspeccodes = "";
	
	String stchangedate = "";
	
	String stbilingstart = "";
	
	String stbilingend = "";
	
	String stdcellph = "";
	
	String stcellph = "";
	
	String stcellph1 = "";
	
	String stbeeperph = "";
	
	String stbeeperph1 = "";
	
	String stebeeperph = "";
	
	String stebeeperph1 = "";
	
	String stchar0 = "";
	
	String stchar1 = "";
	
	String stchar2 = "";
	
	String stchar3 = "";
	
	String stchar4 = "";
	
	String stchar5 = "";
	
	String stchar6 = "";
	
	String stchar7 = "";
	
	String stchar8 = "";
	
	String stchar9 = "";
	
	String stebeepherph = "";
	
	String stebeepherph1 = "";
	
	String stclub0 = "";	
	
	String stclub1 = "";

	String stclub2 = "";

	String stclub3 = "";

	String stclub4 = "";

	String stclub5 = "";

	String stclub6 = "";

	String stclub7 = "";

	String stclub8 = "";

	String stclub9 = "";
	
	String stcustodycode = "";
	
	String stchangeuser = "";
	
	String stchangeip = "";
	
	String stchangetime = "";
	
	String stchangeversion = "";
	
	String stadvisor = "";
	
	String stbeepherph = "";
	
	String stbeepherph1 = "";
	
	String staffidavit = "";
	
	String stcreateid = "";
	
	String stcreatedate = "";
	
	String staddresslat = "";		
	
	String staddresslon = "";	
	
	String staddress911lon = "";	

	
	private boolean useFirst = false;
	
	private String stcreatetime = "";

	public void setStaddress911lon(String in)
	{
		staddress911lon = in;
	}
	
	public String getStaddresslat()
	{
		return StringUtil.scrub(staddresslat);
	}
	public void setStaddresslat(String in)
	{
		staddresslat = in;
	}
	public String getStaddresslon()
	{
		return StringUtil.scrub(staddresslon);
	}
	public void setStaddresslon(String in)
	{
		staddresslon = in;
	}
	
	public String getStadvisor()
	{
		return StringUtil.scrub(stadvisor);
	}
	public void setStadvisor(String in)
	{
		stadvisor = in;
	}
	
	public String getStaffidavit()
	{
		return StringUtil.scrub(staffidavit);
	}
	public void setStaffidavit(String in)
	{
		staffidavit = in;
	}
	
	public String getStalarm0()
	{
		return StringUtil.scrub(stalarm0);
	}
	public void setStalarm0(String in)
	{
		stalarm0 = in;
	}
	
	public String getStalarm1()
	{
		return StringUtil.scrub(stalarm1);
	}
	public void setStalarm1(String in)
	{
		stalarm1 = in;
	}
	
	public String getStalarm2()
	{
		return StringUtil.scrub(stalarm2);
	}
	public void setStalarm2(String in)
	{
		stalarm2 = in;
	}
	
	public String getStalarm3()
	{
		return StringUtil.scrub(stalarm3);
	}
	public void setStalarm3(String in)
	{
		stalarm3 = in;
	}
	
	public String getStalarm4()
	{
		return StringUtil.scrub(stalarm4);
	}
	public void setStalarm4(String in)
	{
		stalarm4 = in;
	}
	
	public String getStalarm5()
	{
		return StringUtil.scrub(stalarm5);
	}
	public void setStalarm5(String in)
	{
		stalarm5 = in;
	}
	
	public String getStalarm6()
	{
		return StringUtil.scrub(stalarm6);
	}
	public void setStalarm6(String in)
	{
		stalarm6 = in;
	}
	
	public String getStalarm7()
	{
		return StringUtil.scrub(stalarm7);
	}
	public void setStalarm7(String in)
	{
		stalarm7 = in;
	}
	
	public String getStalarm8()
	{
		return StringUtil.scrub(stalarm8);
	}
	public void setStalarm8(String in)
	{
		stalarm8 = in;
	}
	
	public String getStalarm9()
	{
		return StringUtil.scrub(stalarm9);
	}
	public void setStalarm9(String in)
	{
		stalarm9 = in;
	}
	
	public String getStaliasfname()
	{
		return StringUtil.scrub(staliasfname);
	}
	public void setStaliasfname(String in)
	{
		staliasfname = in;
	}
	
	public String getStaliaslname()
	{
		return StringUtil.scrub(staliaslname);
	}
	public void setStaliaslname(String in)
	{
		staliaslname = in;
	}
	
	public String getStaliasmidname()
	{
		return StringUtil.scrub(staliasmidname);
	}
	public void setStaliasmidname(String in)
	{
		staliasmidname = in;
	}
	
	public String getStaliassuffix()
	{
		return StringUtil.scrub(staliassuffix);
	}
	public void setStaliassuffix(String in)
	{
		staliassuffix = in;
	}
	
	public String getStaytd()
	{
		return StringUtil.scrub(staytd);
	}
	public void setStaytd(String in)
	{
		staytd = in;
	}
	
	public String getStaytddate()
	{
		return StringUtil.scrub(StringUtil.formatDate(staytddate));
	}
	public void setStaytddate(String in)
	{
		staytddate = in;
	}
	
	public String getStbeeperph()
	{
		return StringUtil.scrub(stbeeperph);
	}
	public void setStbeeperph(String in)
	{
		stbeeperph = in;
	}
	
	public String getStbeeperph1()
	{
		return StringUtil.scrub(stbeeperph1);
	}
	public void setStbeeperph1(String in)
	{
		stbeeperph1 = in;
	}
	
	public String getStbeepherph()
	{
		return StringUtil.scrub(stbeepherph);
	}
	public void setStbeepherph(String in)
	{
		stbeepherph = in;
	}
	
	public String getStbeepherph1()
	{
		return StringUtil.scrub(stbeepherph1);
	}
	public void setStbeepherph1(String in)
	{
		stbeepherph1 = in;
	}
	
	public String getStbilingend()
	{
		return StringUtil.scrub(stbilingend);
	}
	public void setStbilingend(String in)
	{
		stbilingend = in;
	}
	
	public String getStbilingstart()
	{
		return StringUtil.scrub(stbilingstart);
	}
	public void setStbilingstart(String in)
	{
		stbilingstart = in;
	}
	
	public String getStbirthcert()
	{
		return StringUtil.scrub(stbirthcert);
	}
	public void setStbirthcert(String in)
	{
		stbirthcert = in;
	}
	
	public String getStbirthcertvalid()
	{
		return StringUtil.scrub(stbirthcertvalid);
	}
	public void setStbirthcertvalid(String in)
	{
		stbirthcertvalid = in;
	}
	
	public String getStbirthcity()
	{
		return StringUtil.scrub(stbirthcity);
	}
	public void setStbirthcity(String in)
	{
		stbirthcity = in;
	}
	
	public String getStbirthcountry()
	{
		return StringUtil.scrub(stbirthcountry);
	}
	public void setStbirthcountry(String in)
	{
		stbirthcountry = in;
	}
	
	public String getStbirthdate()
	{

		String birthdate = "";
		if (useFirst)
		{
			birthdate = StringUtil.scrub(StringUtil.altFormatDate(stbirthdate));
		}
		else
		{
			birthdate = StringUtil.scrub(StringUtil.formatDate(stbirthdate));
		}
		return birthdate;
	}
	public void setStbirthdate(String in)
	{
		stbirthdate = in;
	}
	
	public String getStbirthdist()
	{
		return StringUtil.scrub(stbirthdist);
	}
	public void setStbirthdist(String in)
	{
		stbirthdist = in;
	}
	
	public String getStbirthstate()
	{
		return StringUtil.scrub(stbirthstate);
	}
	public void setStbirthstate(String in)
	{
		stbirthstate = in;
	}
	
	public String getStbreakfast()
	{
		return StringUtil.scrub(stbreakfast);
	}
	public void setStbreakfast(String in)
	{
		stbreakfast = in;
	}
	
	public String getStcellph()
	{
		return StringUtil.scrub(stcellph);
	}
	public void setStcellph(String in)
	{
		stcellph = in;
	}
	
	public String getStcellph1()
	{
		return StringUtil.scrub(stcellph1);
	}
	public void setStcellph1(String in)
	{
		stcellph1 = in;
	}
	
	public String getStchangedate()
	{
		return StringUtil.scrub(StringUtil.formatDate(stchangedate));
	}
	public void setStchangedate(String in)
	{
		stchangedate = in;
	}
	
	public String getStchangeip()
	{
		return StringUtil.scrub(stchangeip);
	}
	public void setStchangeip(String in)
	{
		stchangeip = in;
	}
	
	public String getStchangetime()
	{
		return StringUtil.scrub(stchangetime);
	}
	public void setStchangetime(String in)
	{
		stchangetime = in;
	}
	
	public String getStchangeuser()
	{
		return StringUtil.scrub(stchangeuser);
	}
	public void setStchangeuser(String in)
	{
		stchangeuser = in;
	}
	
	public String getStchangeversion()
	{
		return StringUtil.scrub(stchangeversion);
	}
	public void setStchangeversion(String in)
	{
		stchangeversion = in;
	}
	
	public String getStchar0()
	{
		return StringUtil.scrub(stchar0);
	}
	public void setStchar0(String in)
	{
		stchar0 = in;
	}
	
	public String getStchar1()
	{
		return StringUtil.scrub(stchar1);
	}
	public void setStchar1(String in)
	{
		stchar1 = in;
	}
	
	public String getStchar2()
	{
		return StringUtil.scrub(stchar2);
	}
	public void setStchar2(String in)
	{
		stchar2 = in;
	}
	
	public String getStchar3()
	{
		return StringUtil.scrub(stchar3);
	}
	public void setStchar3(String in)
	{
		stchar3 = in;
	}
	
	public String getStchar4()
	{
		return StringUtil.scrub(stchar4);
	}
	public void setStchar4(String in)
	{
		stchar4 = in;
	}
	
	public String getStchar5()
	{
		return StringUtil.scrub(stchar5);
	}
	public void setStchar5(String in)
	{
		stchar5 = in;
	}
	
	public String getStchar6()
	{
		return StringUtil.scrub(stchar6);
	}
	public void setStchar6(String in)
	{
		stchar6 = in;
	}
	
	public String getStchar7()
	{
		return StringUtil.scrub(stchar7);
	}
	public void setStchar7(String in)
	{
		stchar7 = in;
	}
	
	public String getStchar8()
	{
		return StringUtil.scrub(stchar8);
	}
	public void setStchar8(String in)
	{
		stchar8 = in;
	}
	
	public String getStchar9()
	{
		return StringUtil.scrub(stchar9);
	}
	public void setStchar9(String in)
	{
		stchar9 = in;
	}
	
	public String getStcity()
	{
		return StringUtil.scrub(stcity);
	}
	public void setStcity(String in)
	{
		stcity = in;
	}

	public String getStcity911()
	{
		return StringUtil.scrub(stcity911);
	}
	public void setStcity911(String in)
	{
		stcity911 = in;
	}

	public String getStcitzncountry()
	{
		return StringUtil.scrub(stcitzncountry);
	}
	public void setStcitzncountry(String in)
	{
		stcitzncountry = in;
	}
	
	public String getStclub0()
	{
		return StringUtil.scrub(stclub0);
	}
	public void setStclub0(String in)
	{
		stclub0 = in;
	}
	
	public String getStclub1()
	{
		return StringUtil.scrub(stclub1);
	}
	public void setStclub1(String in)
	{
		stclub1 = in;
	}
	
	public String getStclub2()
	{
		return StringUtil.scrub(stclub2);
	}
	public void setStclub2(String in)
	{
		stclub2 = in;
	}
	
	public String getStclub3()
	{
		return StringUtil.scrub(stclub3);
	}
	public void setStclub3(String in)
	{
		stclub3 = in;
	}
	
	public String getStclub4()
	{
		return StringUtil.scrub(stclub4);
	}
	public void setStclub4(String in)
	{
		stclub4 = in;
	}
	
	public String getStclub5()
	{
		return StringUtil.scrub(stclub5);
	}
	public void setStclub5(String in)
	{
		stclub5 = in;
	}
	
	public String getStclub6()
	{
		return StringUtil.scrub(stclub6);
	}
	public void setStclub6(String in)
	{
		stclub6 = in;
	}
	
	public String getStclub7()
	{
		return StringUtil.scrub(stclub7);
	}
	public void setStclub7(String in)
	{
		stclub7 = in;
	}
	
	public String getStclub8()
	{
		return StringUtil.scrub(stclub8);
	}
	public void setStclub8(String in)
	{
		stclub8 = in;
	}
	
	public String getStclub9()
	{
		return StringUtil.scrub(stclub9);
	}
	public void setStclub9(String in)
	{
		stclub9 = in;
	}
	
	public String getStclubs0()
	{
		return StringUtil.scrub(stclubs0);
	}
	public void setStclubs0(String in)
	{
		stclubs0 = in;
	}
	
	public String getStclubs1()
	{
		return StringUtil.scrub(stclubs1);
	}
	public void setStclubs1(String in)
	{
		stclubs1 = in;
	}
	
	public String getStclubs2()
	{
		return StringUtil.scrub(stclubs2);
	}
	public void setStclubs2(String in)
	{
		stclubs2 = in;
	}
	
	public String getStclubs3()
	{
		return StringUtil.scrub(stclubs3);
	}
	public void setStclubs3(String in)
	{
		stclubs3 = in;
	}
	
	public String getStclubs4()
	{
		return StringUtil.scrub(stclubs4);
	}
	public void setStclubs4(String in)
	{
		stclubs4 = in;
	}
	
	public String getStclubs5()
	{
		return StringUtil.scrub(stclubs5);
	}
	public void setStclubs5(String in)
	{
		stclubs5 = in;
	}
	
	public String getStclubs6()
	{
		return StringUtil.scrub(stclubs6);
	}
	public void setStclubs6(String in)
	{
		stclubs6 = in;
	}
	
	public String getStclubs7()
	{
		return StringUtil.scrub(stclubs7);
	}
	public void setStclubs7(String in)
	{
		stclubs7 = in;
	}
	
	public String getStclubs8()
	{
		return StringUtil.scrub(stclubs8);
	}
	public void setStclubs8(String in)
	{
		stclubs8 = in;
	}
	
	public String getStclubs9()
	{
		return StringUtil.scrub(stclubs9);
	}
	public void setStclubs9(String in)
	{
		stclubs9 = in;
	}
	
	public String getStcomments()
	{
		return StringUtil.scrub(stcomments);
	}
	public void setStcomments(String in)
	{
		stcomments = in;
	}
	
	public String getStcorresplangcode()
	{
		return StringUtil.scrub(stcorresplangcode);
	}
	public void setStcorresplangcode(String in)
	{
		stcorresplangcode = in;
	}
	
	public String getStcounselor()
	{
		return StringUtil.scrub(stcounselor);
	}
	public void setStcounselor(String in)
	{
		stcounselor = in;
	}
	
	public String getStcounty()
	{
		return StringUtil.scrub(stcounty);
	}
	public void setStcounty(String in)
	{
		stcounty = in;
	}
	
	
	public void setStcreatetime(String in)
	{
		stcreatetime = in;
	}
	public String getStcreatetime()
	{
		return StringUtil.scrub(StringUtil.formatDate(stcreatetime));
	}
	
	public String getStcreatedate()
	{
		return StringUtil.scrub(StringUtil.formatDate(stcreatedate));
	}
	public void setStcreatedate(String in)
	{
		stcreatedate = in;
	}
	
	public String getStcreateid()
	{
		return StringUtil.scrub(stcreateid);
	}
	public void setStcreateid(String in)
	{
		stcreateid = in;
	}
	
	public String getStcustodycode()
	{
		return StringUtil.scrub(stcustodycode);
	}
	public void setStcustodycode(String in)
	{
		stcustodycode = in;
	}
	
	public String getStcustodypapers()
	{
		return StringUtil.scrub(stcustodypapers);
	}
	public void setStcustodypapers(String in)
	{
		stcustodypapers = in;
	}
	
	public String getStdcellph()
	{
		return StringUtil.scrub(stdcellph);
	}
	public void setStdcellph(String in)
	{
		stdcellph = in;
	}
	
	public String getStdistrict()
	{
		return StringUtil.scrub(stdistrict);
	}
	public void setStdistrict(String in)
	{
		stdistrict = in;
	}
	
	public String getSteaddress1()
	{
		return StringUtil.scrub(steaddress1);
	}
	public void setSteaddress1(String in)
	{
		steaddress1 = in;
	}
	
	public String getSteaddress2()
	{
		return StringUtil.scrub(steaddress2);
	}
	public void setSteaddress2(String in)
	{
		steaddress2 = in;
	}
	
	public String getStebeeper()
	{
		return StringUtil.scrub(stebeeper);
	}
	public void setStebeeper(String in)
	{
		stebeeper = in;
	}
	
	public String getStebeeper1()
	{
		return StringUtil.scrub(stebeeper1);
	}
	public void setStebeeper1(String in)
	{
		stebeeper1 = in;
	}
	
	public String getStebeeperph()
	{
		return StringUtil.scrub(stebeeperph);
	}
	public void setStebeeperph(String in)
	{
		stebeeperph = in;
	}
	
	public String getStebeeperph1()
	{
		return StringUtil.scrub(stebeeperph1);
	}
	public void setStebeeperph1(String in)
	{
		stebeeperph1 = in;
	}
	
	public String getStebeepherph()
	{
		return StringUtil.scrub(stebeepherph);
	}
	public void setStebeepherph(String in)
	{
		stebeepherph = in;
	}
	
	public String getStebeepherph1()
	{
		return StringUtil.scrub(stebeepherph1);
	}
	public void setStebeepherph1(String in)
	{
		stebeepherph1 = in;
	}
	
	public String getStecellph()
	{
		return StringUtil.scrub(stecellph);
	}
	public void setStecellph(String in)
	{
		stecellph = in;
	}
	
	public String getStecellph1()
	{
		return StringUtil.scrub(stecellph1);
	}
	public void setStecellph1(String in)
	{
		stecellph1 = in;
	}
	
	
	
	public String getStecity()
	{
		return StringUtil.scrub(stecity);
	}
	public void setStecity(String in)
	{
		stecity = in;
	}
	
	public String getStecode()
	{
		return StringUtil.scrub(stecode);
	}
	public void setStecode(String in)
	{
		stecode = in;
	}
	
	public String getStedate()
	{
		return StringUtil.scrub(StringUtil.formatDate(stedate));
	}
	public void setStedate(String in)
	{
		stedate = in;
	}
	
	public String getSteemp()
	{
		return StringUtil.scrub(steemp);
	}
	public void setSteemp(String in)
	{
		steemp = in;
	}
	
	public String getStefname()
	{
		return StringUtil.scrub(stefname);
	}
	public void setStefname(String in)
	{
		stefname = in;
	}
	
	public String getStehomeph()
	{
		return StringUtil.scrub(stehomeph);
	}
	public void setStehomeph(String in)
	{
		stehomeph = in;
	}
	
	public String getStehomeph1()
	{
		return StringUtil.scrub(stehomeph1);
	}
	public void setStehomeph1(String in)
	{
		stehomeph1 = in;
	}
	
	public String getStehomephext()
	{
		return StringUtil.scrub(stehomephext);
	}
	public void setStehomephext(String in)
	{
		stehomephext = in;
	}
	
	public String getStelemspeccodes()
	{
		return StringUtil.scrub(stelemspeccodes);
	}
	public void setStelemspeccodes(String in)
	{
		stelemspeccodes = in;
	}
	
	public String getStelname()
	{
		return StringUtil.scrub(stelname);
	}
	public void setStelname(String in)
	{
		stelname = in;
	}
	
	public String getStemidname()
	{
		return StringUtil.scrub(stemidname);
	}
	public void setStemidname(String in)
	{
		stemidname = in;
	}
	
	public String getStenglishprof()
	{
		return StringUtil.scrub(stenglishprof);
	}
	public void setStenglishprof(String in)
	{
		stenglishprof = in;
	}
		
}
