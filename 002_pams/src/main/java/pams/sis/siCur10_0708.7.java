package pams.sis;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.Observer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

public class siCur10_0708 extends JFrame implements Runnable, Observer, ActionListener, MouseListener {
    private boolean debug;
    PCLDataLink dl;
    JCheckBox useOrigResoCB;
    private String district,year;
    private JTextField asOfDateTXT;
    private String inschlistS;

    private String getQuerySIS() {
        String currentYear = year.substring(0,2).trim();
        currentYear = "20"+currentYear;
        String asOfDate = escapeLiteral(asOfDateTXT.getText());
        String resource = "resource";
        if (!useOrigResoCB.isSelected())
            resource ="resourceoct";
        String query = "";
        String programSites = getProgramSites();
        boolean useProg = ((programSites.equals("")) ? false : true);

        //scheduled classes
        query += "select distinct on (\"Site Code\",\"Class Code\") stdistrict as \"District\", case when (trim(b.revocdistrict) != trim(b.redistrict) or (trim(b.revocschool) != trim(b.reschool) "+(!useProg ? "))":"and trim(b.revocschool) not in ("+programSites+")))")+" then ";
        query += "( case when (select btrim(a.revocdistrict) || btrim(a.revocschool) from "+resource+" as a where a.reyear='"+year+"' and a.redistrict=b.revocdistrict and a.reschool = b.revocschool and a.resection=b.resection limit 1) != '' then (select btrim(a.revocdistrict) || btrim(a.revocschool) from "+resource+" as a where a.reyear='"+year+"' and a.redistrict=b.revocdistrict and a.reschool = b.revocschool and a.resection=b.resection limit 1) else btrim(b.revocdistrict)||btrim(b.revocschool) end )";
        query += " else (case when (stsisschool is not null and btrim(stsisschool) != '' ) then btrim(b.revocdistrict)||btrim(stsisschool)  ";
        query += " else btrim(b.revocdistrict)||btrim(b.revocschool) end ) end as \"Site Code\", ";
        query += " case when resection is null then ' ' else " + (district.equals("999") ? "(case when (stsisschool is not null or btrim(stsisschool) != '') then btrim(b.reschool)||btrim(resection) else btrim(resection) end)" : " resection ") + " end as \"Class Code\", ";
        query += " '' as \"Course Code\",";
        query += " case when recourse is null then ' ' else btrim(recourse) end as \"Class Name\", '' as \"Course Name\", ";
        query += " case when regrade is null or btrim(regrade) = '' then 'No M.S. Grade' else lpad(btrim(regrade),2,'0') end as \"Schedule Grade\",";
        query += "'' as \"Course Grade\",  '' as cosemesters, case when remon = 'Y' then (case when ((remonendhour - remonstarthour)*60 + remonendmin - remonstartmin) is null then 1 else ((remonendhour - remonstarthour)*60 + remonendmin - remonstartmin) end) else 0 end as \"Monday\",";
        query += " case when retue = 'Y' then (case when ((retuesendhour - retuestarthour)*60 + retuesendmin - retuestartmin) is null then 1 else ((retuesendhour - retuestarthour)*60 + retuesendmin - retuestartmin) end) else 0 end as \"Tuesday\",";
        query += " case when rewed = 'Y' then (case when ((rewedendhour - rewedstarthour)*60 + rewedendmin - rewedstartmin) is null then 1 else ((rewedendhour - rewedstarthour)*60 + rewedendmin - rewedstartmin) end) else 0 end as \"Wednesday\",";
        query += " case when rethu = 'Y' then (case when ((rethuendhour - rethustarthour)*60 + rethuendmin - rethustartmin) is null then 1 else ((rethuendhour - rethustarthour)*60 + rethuendmin - rethustartmin) end) else 0 end as \"Thursday\",";
        query += " case when refri = 'Y' then (case when ((refriendhour - refristarthour)*60 + refriendmin - refristartmin) is null then 1 else ((refriendhour - refristarthour)*60 + refriendmin - refristartmin) end) else 0 end as \"Friday\",";
        query += " case when resat = 'Y' then (case when ((resatendhour - resatstarthour)*60 + resatendmin - resatstartmin) is null then 1 else ((resatendhour - resatstarthour)*60 + resatendmin - resatstartmin) end) else 0 end as \"Saturday\",";
        query += " '' as \"Voc-Ed\", substr(btrim(reschool),1,3) as \"School\", case when resemester = 'Y' then 1 else 0 end + case when resemester2 = 'Y' then 1 else 0 end + case when resemester3 = 'Y' then 1 else 0 end + case when resemester4 = 'Y' then 1 else 0 end as numsemesters,";
        query += " case when resemester = 'Y' then 'Y' else 'N' end as \"Sem 1\", case when resemester2 = 'Y' then 'Y' else 'N' end as \"Sem 2\", case when resemester3 = 'Y' then 'Y' else 'N' end as \"Sem 3\", case when resemester4 = 'Y' then 'Y' else 'N' end as \"Sem 4\",";
        query += " '' as \"Course Type\", case when redistlearn is null then '' else btrim(redistlearn) end as \"DL\", case when reseplacesetting is null then '' else btrim(reseplacesetting) end as \"Instructional Setting\",";
        query += " case when renumperiods is null or btrim(renumperiods) = '' then '1' else btrim(renumperiods) end as renumperiods , regp1, regp2, regp3, regp4,";
        query += " stsidno,reteamid1,reteamid2,reteamid3,reteamid4,reteamid5,resection,stsisschool,stschool,'Schedule' as location,revocschool,reisremote from stu0001,";
        query += resource+" as b, sponsor, schedprd where ";
        query += " spschool=b.reschool and b.reyear=spyear and spyear='" + year + "' and spdistrict=b.redistrict and (spclosed is null or spclosed > '" + asOfDate + "' ) and ";
        query += " styear='" + year + "' and redistrict = stdistrict and redistrict = '" + district + "' and reyear=styear and scyear=styear and resection=scsec and stsidno=scsidno and redistrict=scdistrict";

        query += " and (rereportsec is null or trim(rereportsec) = '') ";
        if (!district.equals("010"))
            query += " and reschool=stschool and reschool=scschool ";
        else
            query += " and stschool=scschool ";
        if (!inschlistS.equals(""))
            query += " and reschool in ("+inschlistS+") ";
        query += " and (stedate is null or stedate <= '" + asOfDate + "') and (stldate is null or stldate > '" + asOfDate + "') ";

        query += " UNION ";

        //schedule changes
        query += "select distinct on (\"Site Code\",\"Class Code\") stdistrict as \"District\", case when (btrim(b.revocdistrict) != btrim(b.redistrict) or (trim(b.revocschool) != trim(b.reschool) "+(!useProg ? "))":"and trim(b.revocschool) not in ("+programSites+")))")+"  then ";
        query += "( case when (select btrim(a.revocdistrict) || btrim(a.revocschool) from "+resource+" as a where a.reyear='"+year+"' and a.redistrict=b.revocdistrict and a.reschool = b.revocschool and a.resection=b.resection limit 1) != '' then (select btrim(a.revocdistrict) || btrim(a.revocschool) from "+resource+" as a where a.reyear='"+year+"' and a.redistrict=b.revocdistrict and a.reschool = b.revocschool and a.resection=b.resection limit 1) else btrim(b.revocdistrict)||btrim(b.revocschool) end ) ";
        query += " else (case when (stsisschool is not null and btrim(stsisschool) != '' ) then btrim(b.revocdistrict)||btrim(stsisschool) ";
        query += " else btrim(b.revocdistrict)||btrim(b.revocschool) end ) end as \"Site Code\", ";
        query += " case when resection is null then ' ' else " + (district.equals("999") ? "(case when (stsisschool is not null or btrim(stsisschool) != '') then btrim(b.reschool)||btrim(resection) else btrim(resection) end)" : " resection ") + " end as \"Class Code\", ";
        query += " '' as \"Course Code\",";
        query += " case when recourse is null then ' ' else btrim(recourse) end as \"Class Name\", '' as \"Course Name\", ";
        query += " case when regrade is null or btrim(regrade) = '' then 'No M.S. Grade' else lpad(btrim(regrade),2,'0') end as \"Schedule Grade\",";
        query += "'' as \"Course Grade\",  '' as cosemesters, case when remon = 'Y' then (case when ((remonendhour - remonstarthour)*60 + remonendmin - remonstartmin) is null then 1 else ((remonendhour - remonstarthour)*60 + remonendmin - remonstartmin) end) else 0 end as \"Monday\",";
        query += " case when retue = 'Y' then (case when ((retuesendhour - retuestarthour)*60 + retuesendmin - retuestartmin) is null then 1 else ((retuesendhour - retuestarthour)*60 + retuesendmin - retuestartmin) end) else 0 end as \"Tuesday\",";
        query += " case when rewed = 'Y' then (case when ((rewedendhour - rewedstarthour)*60 + rewedendmin - rewedstartmin) is null then 1 else ((rewedendhour - rewedstarthour)*60 + rewedendmin - rewedstartmin) end) else 0 end as \"Wednesday\",";
        query += " case when rethu = 'Y' then (case when ((rethuendhour - rethustarthour)*60 + rethuendmin - rethustartmin) is null then 1 else ((rethuendhour - rethustarthour)*60 + rethuendmin - rethustartmin) end) else 0 end as \"Thursday\",";
        query += " case when refri = 'Y' then (case when ((refriendhour - refristarthour)*60 + refriendmin - refristartmin) is null then 1 else ((refriendhour - refristarthour)*60 + refriendmin - refristartmin) end) else 0 end as \"Friday\",";
        query += " case when resat = 'Y' then (case when ((resatendhour - resatstarthour)*60 + resatendmin - resatstartmin) is null then 1 else ((resatendhour - resatstarthour)*60 + resatendmin - resatstartmin) end) else 0 end as \"Saturday\",";
        query += " '' as \"Voc-Ed\", substr(btrim(reschool),1,3) as \"School\", case when resemester = 'Y' then 1 else 0 end + case when resemester2 = 'Y' then 1 else 0 end + case when resemester3 = 'Y' then 1 else 0 end + case when resemester4 = 'Y' then 1 else 0 end as numsemesters,";
        query += " case when resemester = 'Y' then 'Y' else 'N' end as \"Sem 1\", case when resemester2 = 'Y' then 'Y' else 'N' end as \"Sem 2\", case when resemester3 = 'Y' then 'Y' else 'N' end as \"Sem 3\", case when resemester4 = 'Y' then 'Y' else 'N' end as \"Sem 4\",";
        query += " '' as \"Course Type\", case when redistlearn is null then '' else btrim(redistlearn) end as \"DL\", case when reseplacesetting is null then '' else btrim(reseplacesetting) end as \"Instructional Setting\",";
        query += " case when renumperiods is null or btrim(renumperiods) = '' then '1' else btrim(renumperiods) end as renumperiods , regp1, regp2, regp3, regp4,";
        query += " stsidno,reteamid1,reteamid2,reteamid3,reteamid4,reteamid5,resection,stsisschool,stschool,'Sched Change' as location, revocschool,reisremote from stu0001,";
        query += resource+" as b,sponsor,schedulechange where ";
        query += " spschool=b.reschool and b.reyear=spyear and spyear='" + year + "' and spdistrict=b.redistrict and (spclosed is null or spclosed > '" + asOfDate + "' ) and ";
        query += " styear='" + year + "' and redistrict = stdistrict and redistrict = '" + district + "' and reyear=styear and ";
        query += " scyear=styear and resection=scsec and stsidno=scsidno and redistrict=scdistrict ";
        query += " and (rereportsec is null or trim(rereportsec) = '') ";
        if (!district.equals("010"))
            query += " and reschool=stschool and reschool=scschool ";
        else
            query += " and stschool=scschool ";
        query += " and (scchangestartdate is null or scchangestartdate <= '" + asOfDate + "') and (scchangedropdate is null or scchangedropdate > '" + asOfDate + "')";
        if (!inschlistS.equals(""))
            query += " and reschool in ("+inschlistS+") ";
        query += " and (stedate is null or stedate <= '" + asOfDate + "') and (stldate is null or stldate > '" + asOfDate + "') ";

        //sections without periods, site taken from the teacher's position record
        query += " UNION ";
        query += "select distinct on (\"Site Code\",\"Class Code\") redistrict as \"District\", (select distinct (case when (altsite is null or btrim(altsite)='') then (btrim(revocdistrict)|| (revocschool)) else btrim(altsite) end) as altsite from pesitpos where schoolyr='"+currentYear+"' and btrim(site)=(btrim(redistrict)||btrim(reschool)) and ref in (select distinct recnum from personalinfo where pesid=restaffnum) limit 1) as \"Site Code\", ";
        query += " case when resection is null then ' ' else " + "  resection  end as \"Class Code\", ";
        query += " '' as \"Course Code\",";
        query += " case when recourse is null then ' ' else btrim(recourse) end as \"Class Name\", '' as \"Course Name\", ";
        query += " case when regrade is null or btrim(regrade) = '' then 'No M.S. Grade' else lpad(btrim(regrade),2,'0') end as \"Schedule Grade\",";
        query += "'' as \"Course Grade\",  '' as cosemesters, case when remon = 'Y' then (case when ((remonendhour - remonstarthour)*60 + remonendmin - remonstartmin) is null then 1 else ((remonendhour - remonstarthour)*60 + remonendmin - remonstartmin) end) else 0 end as \"Monday\",";
        query += " case when retue = 'Y' then (case when ((retuesendhour - retuestarthour)*60 + retuesendmin - retuestartmin) is null then 1 else ((retuesendhour - retuestarthour)*60 + retuesendmin - retuestartmin) end) else 0 end as \"Tuesday\",";
        query += " case when rewed = 'Y' then (case when ((rewedendhour - rewedstarthour)*60 + rewedendmin - rewedstartmin) is null then 1 else ((rewedendhour - rewedstarthour)*60 + rewedendmin - rewedstartmin) end) else 0 end as \"Wednesday\",";
        query += " case when rethu = 'Y' then (case when ((rethuendhour - rethustarthour)*60 + rethuendmin - rethustartmin) is null then 1 else ((rethuendhour - rethustarthour)*60 + rethuendmin - rethustartmin) end) else 0 end as \"Thursday\",";
        query += " case when refri = 'Y' then (case when ((refriendhour - refristarthour)*60 + refriendmin - refristartmin) is null then 1 else ((refriendhour - refristarthour)*60 + refriendmin - refristartmin) end) else 0 end as \"Friday\",";
        query += " case when resat = 'Y' then (case when ((resatendhour - resatstarthour)*60 + resatendmin - resatstartmin) is null then 1 else ((resatendhour - resatstarthour)*60 + resatendmin - resatstartmin) end) else 0 end as \"Saturday\",";
        query += " '' as \"Voc-Ed\", substr(btrim(reschool),1,3) as \"School\", case when resemester = 'Y' then 1 else 0 end + case when resemester2 = 'Y' then 1 else 0 end + case when resemester3 = 'Y' then 1 else 0 end + case when resemester4 = 'Y' then 1 else 0 end as numsemesters,";
        query += " case when resemester = 'Y' then 'Y' else 'N' end as \"Sem 1\", case when resemester2 = 'Y' then 'Y' else 'N' end as \"Sem 2\", case when resemester3 = 'Y' then 'Y' else 'N' end as \"Sem 3\", case when resemester4 = 'Y' then 'Y' else 'N' end as \"Sem 4\",";
        query += " '' as \"Course Type\", case when redistlearn is null then '' else btrim(redistlearn) end as \"DL\", case when reseplacesetting is null then '' else btrim(reseplacesetting) end as \"Instructional Setting\",";
        query += " case when renumperiods is null or btrim(renumperiods) = '' then '1' else btrim(renumperiods) end as renumperiods , regp1, regp2, regp3, regp4,";
        query += " '' as stsidno,reteamid1,reteamid2,reteamid3,reteamid4,reteamid5,resection,reschool as stsisschool,reschool as stschool,'PEP' as location, revocschool,reisremote from ";
        query += resource+" as b, sponsor where ";
        query += " spschool=b.reschool and b.reyear=spyear and spyear='" + year + "' and spdistrict=b.redistrict and (spclosed is null or spclosed > '" + asOfDate + "' ) and ";
        query += "redistrict = '" + district + "' and reyear = '" + year + "'and regp1 = '0' and regp2 = '0' and regp3 = '0' and regp4 = '0' ";
        query += " and (rereportsec is null or trim(rereportsec) = '') ";
        if (!inschlistS.equals(""))
            query += " and reschool in (" + inschlistS + ") "; 

        query += " order by \"Site Code\",\"Class Code\"";

        if (debug) System.out.println("<SISQuery> " + query);
        return query;
    }
    
    private static String escapeLiteral(String value) {
        if (value == null)
            return "";
        return value.replace("'", "''");
    }

    private String getProgramSites() {
        String sites = "";
        try {
            String sql = "select spschool from sponsor where spdistrict='"+district+"'"
                +" and spyear='"+year+"' and spfacilitytype like '%26%'";
            ResultSet rs = dl.executeQuery(sql);
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    String temp = StringUtil.scrub(rs.getString("spschool"));
                    if (sites.isEmpty())
                        sites = temp;
                    else
                        sites += ","+temp;
                    }
                sites = com.belbetec.PamsDataTypes.Util.StringUtil.formatCSV(sites);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("program sites = *"+sites+"*");
        return sites;
    }
    
    private Vector getProgramSitesV() {
        Vector sites = new Vector();
        try {
            String sql = "select spdistrict,spschool from sponsor where spdistrict='"+district+"'"
                +" and spyear='"+year+"' and spfacilitytype like '%26%' order by spschool";
            ResultSet rs = dl.executeQuery(sql);
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    String temp = StringUtil.scrub(rs.getString("spdistrict"))+StringUtil.scrub(rs.getString("spschool"));
                    sites.add(temp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("program sites = *"+sites+"*");
        return sites;
    }
}
