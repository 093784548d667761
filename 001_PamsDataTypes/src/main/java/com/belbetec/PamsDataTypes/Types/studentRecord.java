package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;

// Holds a student's identity, school, address, parent, guardian, fee and program data.
public class studentRecord implements Serializable {

    // Helper for working with field values
    StringUtil su = new StringUtil();

    // Student Demographic Variables
    String recnum = "";
    String styear = "";
    String stschool = "";
    String stdistrict = "";
    String stcounty = "";
    String stsidno = "";
    String strevsidno = "";
    String stlname = "";
    String stfname = "";
    String stmidname = "";
    String stsuffix = "";
    String staliasfname = "";
    String staliaslname = "";
    String staliasmidname = "";
    String staliassuffix = "";
    String stgrade = "";
    String stgender = "";
    String stethnic = "";
    String stecode = "";
    String stedate = "";
    String stlcode = "";
    String stldate = "";
    String stfcode = "";
    String stssn = "";
    String strevssn = "";
    String staytd = "";
    String staytddate = "";
    String stold = "";
    String sthomeroom = "";
    String stcounselor = "";
    String stlockernum = "";
    String stlockercombo = "";
    String sttransportcode = "";
    String stmorningbus = "";
    String stmorningstop = "";
    String steveningbus = "";
    String steveningstop = "";
    String stmorningbustime = "";
    String steveningbustime = "";
    String stcomments = "";

    String sthphone = "";
    String sthphone1 = "";
    String sthphoneext = "";
    String staddress1 = "";
    String staddress2 = "";
    String stcity = "";
    String ststate = "";
    String stzip = "";
    String stzip4 = "";

    String staddress1911 = "";
    String staddress2911 = "";
    String stcity911 = "";
    String ststate911 = "";
    String stzip911 = "";
    String stzip4911 = "";

    String sttownship = "";
    String strange = "";
    String stresdistrict = "";
    String stleapid = "";
    String stbirthdate = "";
    String stbirthcity = "";
    String stbirthstate = "";
    String stbirthdist = "";
    String stbirthcert = "";
    String stbirthcertvalid = "";
    String stbirthcountry = "";
    String stusentrydate = "";
    String stcitzncountry = "";
    String stlanguagecode = "";
    String sthomelangcode = "";
    String stnativelangcode = "";
    String stcorresplangcode = "";
    String stenglishprof = "";
    String stlepsource = "";

    String sttransfrom = "";
    String sttransdreqfrom = "";
    String sttransdrecfrom = "";
    String sttransto = "";
    String sttransdreqto = "";
    String sttransdrecto = "";

    String sttransfromaddress1 = "";
    String sttransfromaddress2 = "";
    String sttransfromcity = "";
    String sttransfromstate = "";
    String sttransfromzip = "";
    String sttransfromzip4 = "";

    String sthealthcard = "";
    String sthealthcardate = "";
    String sthealthcardval = "";
    String stlunch = "";
    String stbreakfast = "";
    String stmigstatus = "";
    String stoproflang0 = "";
    String stoproflang1 = "";
    String stoproflang2 = "";
    String stoproflang3 = "";
    String stoproflang4 = "";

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
    String stehomeph = "";
    String stehomeph1 = "";
    String stehomephext = "";
    String steemp = "";
    String steworkph = "";
    String steworkph1 = "";
    String steworkphext = "";
    String stecellph = "";
    String stecellph1 = "";
    String stebeeper = "";
    String stebeeper1 = "";
    String steaddress1 = "";
    String steaddress2 = "";
    String stecity = "";
    String stestate = "";
    String stezip = "";
    String stezip4 = "";
    String sterelationship = "";

    String stflname = "";
    String stffname = "";
    String stfmidname = "";
    String stftitle = "";
    String stfsuffix = "";
    String stfssn = "";
    String stfemp = "";
    String stfhomeph = "";
    String stfhomeph1 = "";
    String stfhomephext = "";
    String stfworkph = "";
    String stfworkph1 = "";
    String stfworkphext = "";
    String stfcellph = "";
    String stfcellph1 = "";
    String stfbeeper = "";
    String stfbeeper1 = "";
    String stfaddress1 = "";
    String stfaddress2 = "";
    String stfcity = "";
    String stfstate = "";
    String stfzip = "";
    String stfzip4 = "";

    String stfmilitary = "";
    String stfmilbranch = "";
    String stfmilunit = "";
    String stfmilrank = "";

    String stflivesonfedprop = "";
    String stfworksonfedprop = "";
    String stflifestatus = "";
    String stfemplyertype = "";
    String stfedlevel = "";

    String stfemail = "";

    String stmlname = "";
    String stmfname = "";
    String stmmidname = "";
    String stmtitle = "";
    String stmsuffix = "";
    String stmssn = "";
    String stmmaidname = "";
    String stmemp = "";
    String stmhomeph = "";
    String stmhomeph1 = "";
    String stmhomephext = "";
    String stmworkph = "";
    String stmworkph1 = "";
    String stmworkphext = "";
    String stmcellph = "";
    String stmcellph1 = "";
    String stmbeeper = "";
    String stmbeeper1 = "";
    String stmaddress1 = "";
    String stmaddress2 = "";
    String stmcity = "";
    String stmstate = "";
    String stmzip = "";
    String stmzip4 = "";

    String stmmilitary = "";
    String stmmilbranch = "";
    String stmmilunit = "";
    String stmmilrank = "";

    String stmlivesonfedprop = "";
    String stmworksonfedprop = "";
    String stmlifestatus = "";
    String stmemplyertype = "";
    String stmedlevel = "";

    String stmemail = "";

    String stglname = "";
    String stgfname = "";
    String stgmidname = "";
    String stgtitle = "";
    String stgsuffix = "";
    String stgssn = "";
    String stgrelationship = "";
    String stgemp = "";
    String stghomeph = "";
    String stghomeph1 = "";
    String stghomephext = "";
    String stgworkph = "";
    String stgworkph1 = "";
    String stgworkphext = "";
    String stgcellph = "";
    String stgcellph1 = "";
    String stgbeeper = "";
    String stgbeeper1 = "";
    String stgaddress1 = "";
    String stgaddress2 = "";
    String stgcity = "";
    String stgstate = "";
    String stgzip = "";
    String stgzip4 = "";

    String stgaddress1911 = "";
    String stgaddress2911 = "";
    String stgcity911 = "";
    String stgstate911 = "";
    String stgzip911 = "";
    String stgzip4911 = "";

    String stgmilitary = "";
    String stgmilbranch = "";
    String stgmilunit = "";
    String stgmilrank = "";
    String stgdistrict = "";

    String stglivesonfedprop = "";
    String stglifestatus = "";
    String stgemplyertype = "";
    String stgedlevel = "";
    String stgworksonfedprop = "";

    String stgemail = "";

    // Misc
    String stresideswithlname = "";
    String stresideswithfname = "";
    String stresideswithmidname = "";
    String stresideswithtitle = "";
    String stresideswithsuffix = "";

    String strelpartguard = "";
    String stcustodypapers = "";

    String stgraduationtype = "";
    String stgraduationdate = "";
    String stpromoted = "";
    String stpromoteddate = "";

    String stelemspeccodes = "";

    String ststateid = "";

    // Change Date
    String stchangedate = "";

    String stsent = "";
    String stsentdate = "";

    String stpregstart = "";
    String stpregend = "";
    String stbilingstart = "";
    String stbilingend = "";
    String stfspstart = "";
    String stfspend = "";

    String stadaeligcode = "";

    String stphotofile = "";

    String stfee0 = "";
    String stfee1 = "";
    String stfee2 = "";
    String stfee3 = "";
    String stfee4 = "";
    String stfee5 = "";
    String stfee6 = "";
    String stfee7 = "";
    String stfee8 = "";
    String stfee9 = "";
    String stfee10 = "";
    String stfee11 = "";

    String stsport0 = "";
    String stsport1 = "";
    String stsport2 = "";
    String stsport3 = "";
    String stsport4 = "";
    String stsport5 = "";
    String stsport6 = "";
    String stsport7 = "";

    String stncesgrade = "";

    String stdcellph = "";
    String stcellph = "";

    String stcellph1 = "";
    String stbeeperph = "";
    String stbeeperph1 = "";
    String stebeeperph = "";
    String stebeeperph1 = "";
    String stgbeeperph = "";
    String stgbeeperph1 = "";
    String stfbeeperph = "";
    String stfbeeperph1 = "";
    String stmbeeperph = "";
    String stmbeeperph1 = "";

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

    String stfloat0 = "";
    String stfloat1 = "";
    String stfloat2 = "";
    String stfloat3 = "";
    String stfloat4 = "";
    String stfloat5 = "";
    String stfloat6 = "";
    String stfloat7 = "";
    String stfloat8 = "";
    String stfloat9 = "";

    String stoldssn = "";
    String stoldsidno = "";

    String stebeepherph = "";
    String stebeepherph1 = "";

    String stmbeepherph1 = "";

    String stentryyear = "";
    String stteam = "";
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

    String stfamilyssn = "";
    String stlunchid = "";
    String stpeergrade = "";

    String stcgrade = "";

    String stoctaytd = "";

    String stfeeamount0 = "";
    String stfeeamount1 = "";
    String stfeeamount2 = "";
    String stfeeamount3 = "";
    String stfeeamount4 = "";
    String stfeeamount5 = "";
    String stfeeamount6 = "";
    String stfeeamount7 = "";
    String stfeeamount8 = "";
    String stfeeamount9 = "";
    String stfeeamount10 = "";
    String stfeeamount11 = "";

    String stoptout = "";
    String stlocknum = "";

    String sthomeroomsid = "";
    String stcustodycode = "";
    String sttransmitted = "";
    String sttransmitdate = "";

    String stchangeuser = "";
    String stchangeip = "";
    String stchangetime = "";
    String stchangeversion = "";

    String sttranscode = "";
    String stminetacc = "";
    String stfinetacc = "";
    String stginetacc = "";

    String stadvisor = "";

    String stmbeepherph = "";
    String stgbeepherph = "";
    String stgbeepherph1 = "";
    String stfbeepherph = "";
    String stfbeepherph1 = "";
    String stbeepherph = "";
    String stbeepherph1 = "";
    String ststucellph = "";
    String ststucellph1 = "";

    String stmorningbusadd1 = "";
    String stmorningbusadd2 = "";
    String stmorningbuscity = "";
    String stmorningbusstate = "";
    String stmorningbuszip = "";

    String steveningbusadd1 = "";
    String steveningbusadd2 = "";
    String steveningbuscity = "";
    String steveningbusstate = "";
    String steveningbuszip = "";

    String stnextschool = "";
    String staffidavit = "";

    String stsethnic = "";
    String stglanguage = "";
    String stflanguage = "";
    String stmlanguage = "";

    String stfeeardate0 = "";
    String stfeeardate1 = "";
    String stfeeardate2 = "";
    String stfeeardate3 = "";
    String stfeeardate4 = "";
    String stfeeardate5 = "";
    String stfeeardate6 = "";
    String stfeeardate7 = "";
    String stfeeardate8 = "";
    String stfeeardate9 = "";
    String stfeeardate10 = "";
    String stfeeardate11 = "";

    String stfeetotal0 = "";
    String stfeetotal1 = "";
    String stfeetotal2 = "";
    String stfeetotal3 = "";
    String stfeetotal4 = "";
    String stfeetotal5 = "";
    String stfeetotal6 = "";
    String stfeetotal7 = "";
    String stfeetotal8 = "";
    String stfeetotal9 = "";
    String stfeetotal10 = "";
    String stfeetotal11 = "";

    String stfeepayplan0 = "";
    String stfeepayplan1 = "";
    String stfeepayplan2 = "";
    String stfeepayplan3 = "";
    String stfeepayplan4 = "";
    String stfeepayplan5 = "";
    String stfeepayplan6 = "";
    String stfeepayplan7 = "";
    String stfeepayplan8 = "";
    String stfeepayplan9 = "";
    String stfeepayplan10 = "";
    String stfeepayplan11 = "";

    String stfeelastpayment0 = "";
    String stfeelastpayment1 = "";
    String stfeelastpayment2 = "";
    String stfeelastpayment3 = "";
    String stfeelastpayment4 = "";
    String stfeelastpayment5 = "";
    String stfeelastpayment6 = "";
    String stfeelastpayment7 = "";
    String stfeelastpayment8 = "";
    String stfeelastpayment9 = "";
    String stfeelastpayment10 = "";
    String stfeelastpayment11 = "";

    String stfeelastpaymentdate0 = "";
    String stfeelastpaymentdate1 = "";
    String stfeelastpaymentdate2 = "";
    String stfeelastpaymentdate3 = "";
    String stfeelastpaymentdate4 = "";
    String stfeelastpaymentdate5 = "";
    String stfeelastpaymentdate6 = "";
    String stfeelastpaymentdate7 = "";
    String stfeelastpaymentdate8 = "";
    String stfeelastpaymentdate9 = "";
    String stfeelastpaymentdate10 = "";
    String stfeelastpaymentdate11 = "";

    String stfeeinvoice0 = "";
    String stfeeinvoice1 = "";
    String stfeeinvoice2 = "";
    String stfeeinvoice3 = "";
    String stfeeinvoice4 = "";
    String stfeeinvoice5 = "";
    String stfeeinvoice6 = "";
    String stfeeinvoice7 = "";
    String stfeeinvoice8 = "";
    String stfeeinvoice9 = "";
    String stfeeinvoice10 = "";
    String stfeeinvoice11 = "";

    String stfeeinvoiceperson0 = "";
    String stfeeinvoiceperson1 = "";
    String stfeeinvoiceperson2 = "";
    String stfeeinvoiceperson3 = "";
    String stfeeinvoiceperson4 = "";
    String stfeeinvoiceperson5 = "";
    String stfeeinvoiceperson6 = "";
    String stfeeinvoiceperson7 = "";
    String stfeeinvoiceperson8 = "";
    String stfeeinvoiceperson9 = "";
    String stfeeinvoiceperson10 = "";
    String stfeeinvoiceperson11 = "";

    String stfeeclosedate0 = "";
    String stfeeclosedate1 = "";
    String stfeeclosedate2 = "";
    String stfeeclosedate3 = "";
    String stfeeclosedate4 = "";
    String stfeeclosedate5 = "";
    String stfeeclosedate6 = "";
    String stfeeclosedate7 = "";
    String stfeeclosedate8 = "";
    String stfeeclosedate9 = "";
    String stfeeclosedate10 = "";
    String stfeeclosedate11 = "";

    String ststuemail = "";
    String stfeetotalpayment0 = "";
    String stfeetotalpayment1 = "";
    String stfeetotalpayment2 = "";
    String stfeetotalpayment3 = "";
    String stfeetotalpayment4 = "";
    String stfeetotalpayment5 = "";
    String stfeetotalpayment6 = "";
    String stfeetotalpayment7 = "";
    String stfeetotalpayment8 = "";
    String stfeetotalpayment9 = "";
    String stfeetotalpayment10 = "";
    String stfeetotalpayment11 = "";

    String stcreateid = "";
    String stcreatedate = "";

    String staddresslat = "";
    String staddresslon = "";

    String staddress911lat = "";
    String staddress911lon = "";

    String stmaddresslat = "";
    String stmaddresslon = "";

    String stfaddresslat = "";
    String stfaddresslon = "";

    String stgaddresslat = "";
    String stgaddresslon = "";

    String stgaddress911lat = "";
    String stgaddress911lon = "";

    // Age
    String stage = "";

    boolean stethnicobserved = false;
    String  stethnicsurveydate = "";

    boolean st504Status = false;
    String  streligion = "";
    String  stinstitution = "";

    String stspecialtranscode = "";
    String stspecialtransstop = "";
    String stsisschool = "";

    boolean sthealthcondition = false;

    // DEWS flags
    String  stDEWSType = "";
    boolean stDEWSAT = false;
    boolean stDEWSGPA = false;
    boolean stDEWSDI = false;

    boolean isHomeless = false;
    boolean isLateEnrollment = false;
    boolean isMigrant = false;
    boolean isRepeater = false;
    boolean isOverage = false;
    boolean isHomebound = false;

    // Title and vehicle details
    String ststutitle = "";
    String stvehicleyear = "";
    String stvehiclemake = "";
    String stvehiclemodel = "";
    String stvehicleparkingtag = "";
    String stvehicleparkingassign = "";
    String stdriverlicense = "";
    String stlicenseplate = "";

    String staltbirthdate = "";

    String stbellname = "";

    /* ()()()( MISC FEE DETAILS )()()() */

    String stfee12 = "";
    String stfee13 = "";
    String stfee14 = "";
    String stfee15 = "";
    String stfee16 = "";
    String stfee17 = "";
    String stfee18 = "";
    String stfee19 = "";

    String stfeeamount12 = "";
    String stfeeamount13 = "";
    String stfeeamount14 = "";
    String stfeeamount15 = "";
    String stfeeamount16 = "";
    String stfeeamount17 = "";
    String stfeeamount18 = "";
    String stfeeamount19 = "";

    String stfeeardate12 = "";
    String stfeeardate13 = "";
    String stfeeardate14 = "";
    String stfeeardate15 = "";
    String stfeeardate16 = "";
    String stfeeardate17 = "";
    String stfeeardate18 = "";
    String stfeeardate19 = "";

    String stfeetotal12 = "";
    String stfeetotal13 = "";
    String stfeetotal14 = "";
    String stfeetotal15 = "";
    String stfeetotal16 = "";
    String stfeetotal17 = "";
    String stfeetotal18 = "";
    String stfeetotal19 = "";

    String stfeepayplan12 = "";
    String stfeepayplan13 = "";
    String stfeepayplan14 = "";
    String stfeepayplan15 = "";
    String stfeepayplan16 = "";
    String stfeepayplan17 = "";
    String stfeepayplan18 = "";
    String stfeepayplan19 = "";

    String stfeelastpayment12 = "";
    String stfeelastpayment13 = "";
    String stfeelastpayment14 = "";
    String stfeelastpayment15 = "";
    String stfeelastpayment16 = "";
    String stfeelastpayment17 = "";
    String stfeelastpayment18 = "";
    String stfeelastpayment19 = "";

    String stfeelastpaymentdate12 = "";
    String stfeelastpaymentdate13 = "";
    String stfeelastpaymentdate14 = "";
    String stfeelastpaymentdate15 = "";
    String stfeelastpaymentdate16 = "";
    String stfeelastpaymentdate17 = "";
    String stfeelastpaymentdate18 = "";
    String stfeelastpaymentdate19 = "";

    String stfeeinvoice12 = "";
    String stfeeinvoice13 = "";
    String stfeeinvoice14 = "";
    String stfeeinvoice15 = "";
    String stfeeinvoice16 = "";
    String stfeeinvoice17 = "";
    String stfeeinvoice18 = "";
    String stfeeinvoice19 = "";

    String stfeeinvoiceperson12 = "";
    String stfeeinvoiceperson13 = "";
    String stfeeinvoiceperson14 = "";
    String stfeeinvoiceperson15 = "";
    String stfeeinvoiceperson16 = "";
    String stfeeinvoiceperson17 = "";
    String stfeeinvoiceperson18 = "";
    String stfeeinvoiceperson19 = "";

    String stfeeclosedate12 = "";
    String stfeeclosedate13 = "";
    String stfeeclosedate14 = "";
    String stfeeclosedate15 = "";
    String stfeeclosedate16 = "";
    String stfeeclosedate17 = "";
    String stfeeclosedate18 = "";
    String stfeeclosedate19 = "";

    String stfeetotalpayment12 = "";
    String stfeetotalpayment13 = "";
    String stfeetotalpayment14 = "";
    String stfeetotalpayment15 = "";
    String stfeetotalpayment16 = "";
    String stfeetotalpayment17 = "";
    String stfeetotalpayment18 = "";
    String stfeetotalpayment19 = "";

    String stfeecomment0 = "";
    String stfeecomment1 = "";
    String stfeecomment2 = "";
    String stfeecomment3 = "";
    String stfeecomment4 = "";
    String stfeecomment5 = "";
    String stfeecomment6 = "";
    String stfeecomment7 = "";
    String stfeecomment8 = "";
    String stfeecomment9 = "";
    String stfeecomment10 = "";
    String stfeecomment11 = "";
    String stfeecomment12 = "";
    String stfeecomment13 = "";
    String stfeecomment14 = "";
    String stfeecomment15 = "";
    String stfeecomment16 = "";
    String stfeecomment17 = "";
    String stfeecomment18 = "";
    String stfeecomment19 = "";

    String stdaycarecode = "";
    String stdaycarename = "";

    String stinterfaceID = "";

    String stcohortyear = "";

    String sttemplate = "";

    String stfee = "";

    // Address cross reference ids
    String staddressuuid = "";
    String staddress911uuid = "";
    String stgaddressuuid = "";
    String stgaddress911uuid = "";
    String stfaddressuuid = "";
    String stmaddressuuid = "";

    // Address invalid markers
    String staddressinvalid = "";
    String staddress911invalid = "";
    String stgaddressinvalid = "";
    String stgaddress911invalid = "";
    String stmaddressinvalid = "";
    String stfaddressinvalid = "";

    // Parent Birthdates
    String stgbirthdate = "";
    String stfbirthdate = "";
    String stmbirthdate = "";

    String staliastitle = "";

    String sthouseholdid = "";
    String stcurrzone = "";
    String stnextzone = "";

    String strosterid = "";

    // Special education type, one of the constants below
    public int spedType = 0;
    public int _NONSPED  = 0; 
    public int _SPEDSTU  = 1;
    public int _EXPIREDSTU = 2;
    public int _GTSPED = 3;
    public int _SPEDREC = 4;

}
