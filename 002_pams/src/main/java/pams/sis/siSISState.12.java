package pams.sis;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.io.BufferedWriter;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import pams.misc.DataLink;

public class siSISState extends JFrame implements Runnable {
    private static SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyy-MM-dd");

    private boolean debug = false;
    private ResultSet rs010 = null;
    private BufferedWriter outPutFile;
    private BufferedWriter outPut9192File;
    private String district = "Setup";
    private String year = "Setup";
    private Date AS_OF_DATE;
    private String EIGHT_ONE_DATE_STRING;
    public JComboBox sisWebCBX = new JComboBox(subFormat);
    private JCheckBox useSisSchool;
    private JCheckBox createSeperateFiles;
    private int errorCount = 0;
    private String session;
    private Vector rowV = new Vector(1,1);
    private Vector errorV = new Vector(1,1);

    private DataLink dlink = null;

    private HashMap event_hash = new HashMap();

    private boolean _NEW_FORMAT = true;

    // Create & Write the Discipline Data
    // ----------------------------------------------

    private void writeSIS091(String sidno) {
        String sql = "select discipline.*,stssn,btrim(stfname) as stfname,btrim(stlname) as stlname,";

        if(useSisSchool.isSelected()) {
            sql += "case when disisaction in ('3','7') then ";
            sql += "(select distinct (case when (stsisschool is not null and btrim(stsisschool)!='' ) then btrim(stsisschool) else btrim(stschool) end) as stschool from stu0001 where stsidno = disidno and didistrict=stdistrict and styear ='" + year + "' ";
            sql += "and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate ";
            sql += "and dirdate <= (case when stldate is null then current_date else stldate end))) ";
            sql += " else (select distinct (case when (stsisschool is not null and btrim(stsisschool)!='' ) then btrim(stsisschool) else btrim(stschool) end) as stschool from stu0001 where stsidno = disidno and didistrict=stdistrict and styear ='" + year + "' ";
            sql += "and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) end as stschool ";
        } else {
            sql += "case when disisaction in ('3','7') then ";
            sql += "(select distinct (btrim(stschool)) as stschool from stu0001 where stsidno = disidno and didistrict=stdistrict and styear ='" + year + "' ";
            sql += "and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate and dirdate <= (case when stldate is null then current_date else stldate end))) ";
            sql += " else (select distinct (btrim(stschool)) as stschool from stu0001 where stsidno = disidno and didistrict=stdistrict and styear ='" + year + "' ";
            sql += "and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) end as stschool ";
        }
        sql += ",translate(btrim((select pelastname from personalinfo where pedistrict=didistrict and pesid=dicpstaffid)),'`','''') as cplastname, ";
        sql += "translate(btrim((select pefirstname from personalinfo where pedistrict=didistrict and pesid=dicpstaffid)),'`','''') as cpfirstname ";
        sql += " from discipline,calendar,stu0001 where disidno='"+sidno+"' and didistrict='"+district+"' and diadact1 is not null and btrim(diadact1) != '' ";
        sql += " and (clstart <= dirdate and clend >=dirdate  ) and cldistrict=didistrict and (clschool=dischool or clschool='700') and clyear='"+year+"' ";
        sql += " and dirdate < '" + yyyymmdd.format(AS_OF_DATE) + "'";
        sql += " and (diisimport is null or diisimport = false) ";
        sql += " and cltype='10' and stdistrict=didistrict and stsidno=disidno and styear=clyear order by dieventid";

        try {
            if(debug) System.out.println("<091> " + sql);

            ResultSet rs = dlink.executeQuery(sql, false);

            // if there are records, compose and store them
            if( rs.first() ) {
                rs.beforeFirst();
                HashMap usedEvent = new HashMap();
                Vector sis092 = new Vector();

                while (rs.next()) {
                    try {
                        String test = StringUtil.scrub((String)event_hash.get(StringUtil.lPad(StringUtil.scrub(rs.getString("dieventid")),"0",10)));
                        if (test.equals("")) continue;
                    }
                    catch(Exception e) { e.printStackTrace(); }

                    String indicator = "SIS" + district + "091";
                    String localid = StringUtil.rPad(StringUtil.scrub(rs.getString("disidno")), " ", 9);
                    String social = StringUtil.scrub(rs.getString("stssn"));

                    if(((String)sisWebCBX.getSelectedItem()).equals("1516") || ((String)sisWebCBX.getSelectedItem()).equals("1617")) {
                        social = StringUtil.scrub(rs010.getString("ststateid"));
                        if(social != null && social.length() < 10) {
                           social += getBlanks(10-social.length());
                        }
                    }

                    String eventid = StringUtil.lPad(StringUtil.scrub(rs.getString("dieventid")), "0", 10);
                    // skip events that were already written
                    if (StringUtil.scrub((String)usedEvent.get(eventid)).equals("true")) {
                        if (debug) System.out.println("<NO EVENT> " + eventid);
                        continue;
                    }

                    String tempSite = StringUtil.scrub(rs.getString("stschool"));

                    if (tempSite.equals("")) {
                        System.out.println("<NO School> " + eventid + ":" + localid);
                        rowV = new Vector(1,1);
                        rowV.add(localid);
                        rowV.add(eventid);
                        rowV.add(StringUtil.scrub(rs.getString("stlname")));
                        rowV.add("");
                        rowV.add(StringUtil.scrub(rs.getString("stlname")));
                        rowV.add("");
                        rowV.add(StringUtil.scrub(rs.getString("dischool")));
                        rowV.add(StringUtil.scrub(rs.getString("direfno")));
                        rowV.add("[091] Could not determine enrollment school: " + rs.getString("dirdate"));
                        errorV.add(rowV);
                        errorCount++;
                        continue;
                    }

if(district.equals("011") && tempSite.equals("007")) 
	tempSite = "001";
else if(district.equals("014") && tempSite.equals("005")) 
	tempSite = "004";

                    // use the first non-empty weapon type column
                    String tempWeapon = StringUtil.scrub(rs.getString("diwtype"));
                    if (tempWeapon.equals("")) tempWeapon = StringUtil.scrub(rs.getString("diwtype1"));
                    if (tempWeapon.equals("")) tempWeapon = StringUtil.scrub(rs.getString("diwtype2"));
                    if (tempWeapon.equals("")) tempWeapon = StringUtil.scrub(rs.getString("diwtype3"));
                    if (tempWeapon.equals("")) tempWeapon = StringUtil.scrub(rs.getString("diwtype4"));

                    String site = district + tempSite;
                    String reason = (!StringUtil.scrub(rs.getString("disisincident")).equals("")) ? StringUtil.scrub(rs.getString("disisincident")) : translateINC(StringUtil.scrub(rs.getString("diicode1")).substring(0,2));

                    String weapon = (reason.equals("13") || reason.equals("30")) ? StringUtil.lPad(tempWeapon, " ", 2) : "  ";
                    String oweapon = (reason.equals("14") || reason.equals("15") || reason.equals("31")) ? "99" : "  ";

                    String drug = isDrugRelated(StringUtil.scrub(rs.getString("diicode1")), StringUtil.scrub(rs.getString("diicode2")), StringUtil.scrub(rs.getString("diicode3")), StringUtil.scrub(rs.getString("diicode4")), rs.getBoolean("didrugrel"));
                    String alc = isAlcRelated(StringUtil.scrub(rs.getString("diicode1")), StringUtil.scrub(rs.getString("diicode2")), StringUtil.scrub(rs.getString("diicode3")), StringUtil.scrub(rs.getString("diicode4")), StringUtil.scrub(rs.getString("disisincident")), rs.getBoolean("dialcoholrel"));
                    String bully = isBully(reason, StringUtil.scrub(rs.getString("dibully_incident")));
                    String witness = witnessCount(StringUtil.scrub(rs.getString("diwitnesslist")));
                    String evidence = getEvidence(StringUtil.scrub(rs.getString("dievidence")));
                    String gang = (_NEW_FORMAT) ? " " : rs.getBoolean("digangrel") ? "Y" : "N";

                    String isHate = (_NEW_FORMAT) ? " " : !StringUtil.scrub(rs.getString("dihatebias")).equals("") ? "Y" : "N";
                    String hate = ((!StringUtil.scrub(rs.getString("dihatebias")).equals("")) && (!_NEW_FORMAT)) ? StringUtil.scrub(rs.getString("dihatebias")) : "  ";

                    String parent = isParentContact(StringUtil.scrub(rs.getString("diadact1")), StringUtil.scrub(rs.getString("diadact2")), StringUtil.scrub(rs.getString("diadact3")), StringUtil.scrub(rs.getString("diadact4")), StringUtil.scrub(rs.getString("ditcontype")));
                    String law = isReportLaw(StringUtil.scrub(rs.getString("diadact1")), StringUtil.scrub(rs.getString("diadact2")), StringUtil.scrub(rs.getString("diadact3")), StringUtil.scrub(rs.getString("diadact4")));
                    String arrest = isArrest(StringUtil.scrub(rs.getString("diadact1")), StringUtil.scrub(rs.getString("diadact2")), StringUtil.scrub(rs.getString("diadact3")), StringUtil.scrub(rs.getString("diadact4")));
                    String injury = StringUtil.scrub(rs.getString("diinjury")).equals("") ? "N" : "Y";
                    String treatment = rs.getBoolean("dimedtreatment") ? "Y" : "N";
                    String tempMot = StringUtil.scrub(rs.getString("dimotives")).equals("") ? "98" : StringUtil.scrub(rs.getString("dimotives"));
					try {
						Integer.parseInt(tempMot);
					}catch (Exception e) {
						tempMot="98";
					}
                    String motivation = (_NEW_FORMAT) ? "  " : tempMot.length() > 2 ? tempMot.substring(0,2) : tempMot;

                    // the 1516 and 1617 formats leave out the drug and alcohol flags
                    String result = "";

                    if(!((String)sisWebCBX.getSelectedItem()).equals("1516") && !((String)sisWebCBX.getSelectedItem()).equals("1617")) {
                        result = indicator + localid + social + eventid + session + site + "01" + reason + weapon + oweapon + drug + alc + bully + witness + evidence + gang + isHate + hate + parent + law + arrest + injury + treatment + motivation;
                    } else {
                        result = indicator + localid + social + eventid + session + site + "01" + reason + weapon + oweapon + " " + bully + witness + evidence + gang + isHate + hate + parent + law + arrest + injury + treatment + motivation;
                    }

                    if(debug) System.out.println("<091> " + result);

                    if(StringUtil.scrub((String)usedEvent.get(eventid)).equals("")) {
                        usedEvent.put(eventid,"true");
                        outPutFile.write(result);
                        writeln2SIS();
                        if(createSeperateFiles.isSelected()) {
                            outPut9192File.write(result);
                            outPut9192File.newLine();
                        }

                        //Check for associated SIS092 records
                        for (int i=0; i<5; i++) {
                            String sisAct = getSIS092(rs, i);
                            if (!sisAct.equals("")) sis092.add(sisAct.replaceAll("`","\'"));
                        }
                    }
                }

                //Write out the associated SIS092 records
                if(sis092.size()>0) {
                    for (int i=0; i<sis092.size(); i++) {
                        try {
                            if(debug) System.out.println("<Writing SIS092> " + (String)sis092.get(i));
                            outPutFile.write((String)sis092.get(i));
                            writeln2SIS();
                            if(createSeperateFiles.isSelected()) {
                                outPut9192File.write((String)sis092.get(i));
                                outPut9192File.newLine();
                            }
                        } catch(Exception e) {
                            System.out.println("<ERROR> Could not get/write SIS092 for " + sidno);
                            e.printStackTrace();
                        }
                    }
                }
            }
            if(createSeperateFiles.isSelected()) outPut9192File.flush();
        }
        catch ( Exception e ) { e.printStackTrace(); }
    }
}
