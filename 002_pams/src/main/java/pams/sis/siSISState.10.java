package pams.sis;

import PamsCoreLib.misc.PamsColor;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.io.BufferedWriter;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.misc.DataLink;
import pams.sped.miscIsJsped;

public class siSISState extends JFrame implements Runnable {
    private boolean debug = false;
    private JTextField schoolTXT = new JTextField("700");
    private JTextField gradeTXT = new JTextField("");
    private BufferedWriter outPutEventFile;
    private String district = "Setup";
    private String year = "Setup";
    private static SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyy-MM-dd");
    private Date AS_OF_DATE;
    private String EIGHT_ONE_DATE_STRING;
    private StringBuffer schoolBuffer;
    private JCheckBox[] checkBoxArray = new JCheckBox[7];
    private JCheckBox useSisSchool;
    private int errorCount = 0;
    private JProgressBar progressBar;
    private JTextArea taskOutput;
    private String session;
    private List aList = null;
    private Vector rowV = new Vector(1, 1);
    private Vector errorV = new Vector(1, 1);
    private DataLink dlink = null;
    private HashMap event_hash = new HashMap();


    private HashMap getAllCEP() {
        HashMap allCEP = new HashMap();
        try {
            String sql = "select spschool,spprograms from sponsor where spyear='"+year+"' and spdistrict='"+district+"' order by spschool";
            ResultSet rsCEP = dlink.executeQuery(sql,false);
            if (rsCEP.first()) {
                rsCEP.beforeFirst();
                while (rsCEP.next()) {
                    if (StringUtil.scrub(rsCEP.getString("spprograms")).contains("49")) {
                        String CEPsite = StringUtil.scrub(rsCEP.getString("spschool"));
                        if (debug) {System.out.println("CEP-"+CEPsite);}
                        allCEP.put(CEPsite,CEPsite);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allCEP;
    }

    public boolean writeSISEvent(miscIsJsped aSped) {
        /*
        Skip if
        1) incident is not valid
        2) multiple active enrollments for a sidno or overlapping enrollments
         */
        progressBar.setForeground(PamsColor.LT_RED);
        event_hash = new HashMap();
        Iterator it = null;
        if (checkBoxArray[0].isSelected()) {it = aList.iterator();}
        String sidnos = "";
        while (it != null && it.hasNext()) {
            String tmpNext = (String) it.next();
            sidnos += tmpNext + ",";
        }
        if (!sidnos.equals("")) {
            sidnos = sidnos.substring(0,sidnos.length()-1);
            sidnos = com.belbetec.PamsDataTypes.Util.StringUtil.formatCSV(sidnos);
        }
        boolean good = false;
        session = "20"+year.substring(0,2)+"20"+year.substring(2,4);
        String sqlExclude = "select stsidno,count(1) from stu0001 where styear='"+year+"' and stdistrict='"+district+"' and stldate is null group by stsidno having count(1) > 1";
        String sidnoEx = "";
        try {
            if (debug) {System.out.println("<EX1> "+sqlExclude);}
            ResultSet rsE = dlink.executeQuery(sqlExclude,false);
            if (rsE.first()) {
                rsE.beforeFirst();
                while (rsE.next()) {
                    sidnoEx += (sidnoEx.equals("") ? "'" : ",'") +  StringUtil.scrub(rsE.getString("stsidno")) + "'";
                }
                handleEventMulti(sidnoEx);
            }
            rsE.close();
            rsE = null;
        } catch (Exception e) {e.printStackTrace();}
        String sqlExclude2 = "select distinct(a.stsidno) from stu0001 as a, stu0001 as b where a.styear='"+year+"' and a.stdistrict='"+district+"' and  a.styear=b.styear ";
        sqlExclude2 += "and a.stdistrict=b.stdistrict and a.stsidno=b.stsidno and a.recnum != b.recnum ";
        sqlExclude2 += "and (a.stldate > b.stedate and a.stedate < b.stldate and a.stldate is not null and b.stldate is not null)";
        try {
            if (debug) {System.out.println("<EX2> "+sqlExclude2);}
            ResultSet rsE = dlink.executeQuery(sqlExclude2,false);
            if (rsE.first()) {
                rsE.beforeFirst();
                while (rsE.next()) {
                    sidnoEx += (sidnoEx.equals("") ? "'" : ",'") + StringUtil.scrub(rsE.getString("stsidno")) + "'";
                }
                handleEventMulti(sidnoEx);
            }
            rsE.close();
            rsE = null;
        } catch (Exception e) {e.printStackTrace();}

        String sql = "select distinct on (dieventid) direfno,disidno,didistrict,disisincident,";
        //school
        if (useSisSchool.isSelected()) {
            sql += "case when disisaction in ('3','7') then ";
            sql += "((select distinct (case when (stsisschool is not null and btrim(stsisschool)!=\'\' ) then btrim(stsisschool) else btrim(stschool) end) as stschool from stu0001 where stsidno = disidno and stschool=dischool and didistrict=stdistrict and styear =\'"+year+"\' and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) ";
            sql += " union (select distinct (case when (stsisschool is not null and btrim(stsisschool)!=\'\' ) then btrim(stsisschool) else btrim(stschool) end) as stschool from stu0001 where stsidno = disidno and stschool=dischool and didistrict=stdistrict and stschool=dischool and styear =\'"+year+"\' and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate and dirdate = (case when stldate is null then current_date else stldate end)))) ";
            sql += " else (select distinct (case when (stsisschool is not null and btrim(stsisschool)!=\'\' ) then btrim(stsisschool) else btrim(stschool) end) as stschool from stu0001 where stsidno = disidno and didistrict=stdistrict and styear =\'"+year+"\' and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) end as dischool,";
            } else {
            sql += "case when disisaction in ('3','7') then ";
            sql += "((select distinct (btrim(stschool)) as stschool from stu0001 where stsidno = disidno and didistrict=stdistrict and styear =\'"+year+"\' and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) ";
            sql += " union (select distinct (btrim(stschool)) as stschool from stu0001 where stsidno = disidno and didistrict=stdistrict and stschool = dischool and styear =\'"+year+"\' and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate and dirdate = (case when stldate is null then current_date else stldate end)))) ";
            sql += " else (select distinct (btrim(stschool)) as stschool from stu0001 where stsidno = disidno and didistrict=stdistrict and styear =\'"+year+"\' and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) end as dischool,";
            }

        sql += " didistrict,to_char(dirdate,\'MMddYYYY\') as dirdate,dieventid::int4,";
          sql += "case when (dirtimecode is null or btrim(dirtimecode) = \'\') then '03' else btrim(dirtimecode) end as dirtimecode ,";
          sql += "case when (dilocate is null or btrim(dilocate) = \'\') then '99' else btrim(dilocate) end as dilocate,";
          sql += "case when (disisincident is null or btrim(disisincident) = \'\') then diicode1 else disisincident end as diicode1,";
          sql += "dilname,difname from discipline,calendar where dieventid is not null and (diisimport is null or diisimport = false) ";
          sql += " and (clstart <= dirdate and clend >=dirdate  ) and cldistrict=didistrict and (clschool=dischool or clschool='700') and clyear=\'"+year+"\' ";
          sql += " and cltype=\'10\' and didistrict=\'"+district+"\' and (diadact1 is not null and btrim(diadact1) != \'\') and diact1date < (current_date + interval \'1 day\') ";
          sql += " and dirdate < '" + yyyymmdd.format(AS_OF_DATE) + "' ";
          if (!sidnos.equals("")) {
              sql += " and disidno in("+ sidnos + ") ";
          } else {
            if (!gradeTXT.getText().equals("")) {
                sql += " and disidno in (select distinct stsidno from stu0001 where styear=\'"+year+"\' and stdistrict=\'"+district+"\' ";
                sql += "and stgrade in (" + com.belbetec.PamsDataTypes.Util.StringUtil.formatCSV(gradeTXT.getText()) + ")) ";
            }
            if (schoolTXT.getText().equals("700")) {
                sql += " and dischool in (" + schoolBuffer.toString().trim() + ") ";
            } else {
                sql += " and dischool ='" + StringUtil.scrub(schoolTXT.getText()) + "' ";
            }
          }
          if (!sidnoEx.equals("")) {sql += " and disidno not in ("+sidnoEx+") ";}
          sql += " order by dieventid;";
          try {
              System.out.println("<EVENT> "+sql);
              ResultSet rs = dlink.executeQuery(sql,false);
              if (rs.first()) {
                  rs.last();
                  int lengthT = rs.getRow();
                  taskOutput.append("Starting Event Record Creation - "+lengthT+ "\n\n");
                  progressBar.setMaximum(lengthT);
                  if (debug) {System.out.println("Starting Event Record Creation - "+lengthT);}
                  rs.beforeFirst();
                  while (rs.next()) {
                      String indicator = "SIS"+district+"007";
                      String eventid = StringUtil.lPad(StringUtil.scrub(rs.getString("dieventid")),"0",10);
                      String site = StringUtil.scrub(rs.getString("dischool"));
                      String lname = StringUtil.scrub(rs.getString("dilname"));
                      String fname = StringUtil.scrub(rs.getString("difname"));
                      if (site.equals("")) {
                          String msg = "<Skipping> Could not determine school for ref:"+StringUtil.scrub(rs.getString("direfno"))+" sidno:"+StringUtil.scrub(rs.getString("disidno"))+" - "+lname+","+fname+"\n";
                          taskOutput.append(msg);
                          rowV = new Vector(1,1);
                          rowV.add(StringUtil.scrub(rs.getString("disidno")));
                          rowV.add(eventid);
                          rowV.add(lname);
                          rowV.add(fname);
                          rowV.add("");
                          rowV.add("");
                          rowV.add(StringUtil.scrub(rs.getString("dischool")));
                          rowV.add(StringUtil.scrub(rs.getString("direfno")));
                          rowV.add("[007] Could not determine enrollment school: "+rs.getString("dirdate"));
                          errorV.add(rowV);
                          errorCount++;
                          continue;
                      } else {
                          String eDate = StringUtil.scrub(rs.getString("dirdate"));
                          String tempTime = StringUtil.scrub(rs.getString("dirtimecode"));
                          String tCode = (tempTime.equals("") ? "99" : tempTime);
                          String lCode = checkLocation(StringUtil.scrub(rs.getString("dilocate")));
                          String incident = StringUtil.scrub(rs.getString("diicode1")).substring(0,2);
                          if (incident.equals("")) {
                              incident = StringUtil.scrub(rs.getString("diicode2")).substring(0,2);
                              if (incident.equals("")) {
                                  incident = StringUtil.scrub(rs.getString("diicode3")).substring(0,2);
                                  if (incident.equals("")) {
                                      incident = StringUtil.scrub(rs.getString("diicode4")).substring(0,2);
                                  }
                              }
                          }
                          String reason = !StringUtil.scrub(rs.getString("disisincident")).equals("") ? StringUtil.scrub(rs.getString("disisincident")) : translateINC(incident);
                          if (reason.equals("")) {
                              String msg = "<Skipping> Could not determine incident code for ref:"+StringUtil.scrub(rs.getString("direfno"))+" sidno:"+StringUtil.scrub(rs.getString("disidno"))+" - "+lname+","+fname+"\n";
                              taskOutput.append(msg);
                              rowV = new Vector(1,1);
                              rowV.add(StringUtil.scrub(rs.getString("disidno")));
                              rowV.add(eventid);
                              rowV.add(lname);
                              rowV.add(fname);
                              rowV.add("");
                              rowV.add("");
                              rowV.add(StringUtil.scrub(rs.getString("dischool")));
                              rowV.add(StringUtil.scrub(rs.getString("direfno")));
                              rowV.add("[007] Could not determine incident code: "+rs.getString("dirdate"));
                              errorV.add(rowV);
                              errorCount++;
                              continue;
                          } else {
                              outPutEventFile.write(indicator + eventid + session + district + site + eDate + tCode + lCode + reason );
                              outPutEventFile.newLine();
                              outPutEventFile.flush();
                              event_hash.put(eventid, district+site);
                              if (debug) {System.out.println("<EVENT> adding : "+eventid+"-"+district+site);}
                              if (reason.equals("35") || reason.equals("36")) {
                                  if (debug) {System.out.println("<EVENT> bullying : "+eventid+"-"+district+site+"-"+reason);}
                                  writeSIS093(StringUtil.scrub(rs.getString("dieventid")),aSped);
                                  writeSIS093Staff(StringUtil.scrub(rs.getString("dieventid")));
                              }
                          }
                      }
                      progressBar.setValue(rs.getRow());
                      progressBar.invalidate();
                  }
                  outPutEventFile.flush();
              }
        } catch (Exception e) {
            e.printStackTrace();
        }
        taskOutput.append("Finished Event Record Creation\n\n");
        return good;
    }

    private void handleEventMulti(String sidnos) {
        String msg = "<Skipping> Multiple active enrollments: "+sidnos;
        taskOutput.append(msg);
        String sql = "select stsidno,stschool,btrim(stlname) as stlname, btrim(stfname) as stfname,btrim(stmidname) as stmidname,btrim(stsuffix) as stsuffix, stssn from stu0001 where styear='"+year+"' ";
        sql += " and stdistrict='"+district+"' and stsidno in ("+sidnos+") order by stlname,stfname,stschool";
        try {
            ResultSet rs = dlink.executeQuery(sql,false);
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    rowV = new Vector(1,1);
                    rowV.add(StringUtil.scrub(rs.getString("stsidno")));
                    rowV.add(StringUtil.scrub(rs.getString("stssn")));
                    rowV.add(StringUtil.scrub(rs.getString("stlname")));
                    rowV.add(StringUtil.scrub(rs.getString("stsuffix")));
                    rowV.add(StringUtil.scrub(rs.getString("stfname")));
                    rowV.add(StringUtil.scrub(rs.getString("stmidname")));
                    rowV.add(StringUtil.scrub(rs.getString("stschool")));
                    rowV.add("");
                    rowV.add("[007] Multiple active enrollments.");
                    errorV.add(rowV);
                    errorCount++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleEventOverlap(String sidnos) {

        String msg = "<Skipping> Multiple active enrollments: "+sidnos;
        taskOutput.append(msg);
        String sql = "select stsidno,stschool,btrim(stlname) as stlname, btrim(stfname) as stfname,btrim(stmidname) as stmidname,btrim(stsuffix) as stsuffix, stssn from stu0001 where styear='"+year+"' ";
        sql += " and stdistrict='"+district+"' and stsidno in ("+sidnos+") order by stlname,stfname,stschool";
        try {
            ResultSet rs = dlink.executeQuery(sql,false);
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    rowV = new Vector(1,1);
                    rowV.add(StringUtil.scrub(rs.getString("stsidno")));
                    rowV.add(StringUtil.scrub(rs.getString("stssn")));
                    rowV.add(StringUtil.scrub(rs.getString("stlname")));
                    rowV.add(StringUtil.scrub(rs.getString("stsuffix")));
                    rowV.add(StringUtil.scrub(rs.getString("stfname")));
                    rowV.add(StringUtil.scrub(rs.getString("stmidname")));
                    rowV.add(StringUtil.scrub(rs.getString("stschool")));
                    rowV.add("");
                    rowV.add("[007] Referral Date Overlaps Enrollments.");
                    errorV.add(rowV);
                    errorCount++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void writeSIS093(String eventID,miscIsJsped aSped) {
        String sql = "select distinct on (visidno) victim.*,date_part('years',age(stbirthdate)) as age,stgender,stgrade,stethnic,stsethnic,";
        //school
        if (useSisSchool.isSelected()) {
            sql += " (select distinct (case when (stsisschool is not null and btrim(stsisschool)!=\'\' ) then btrim(stsisschool) else btrim(stschool) end) as stschool from stu0001 where stsidno = visidno and didistrict=stdistrict and styear =\'"+year+"\' and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) as dischool,";
        } else {
            sql += " (select distinct (btrim(stschool)) as stschool from stu0001 where stsidno = visidno and didistrict=stdistrict and styear =\'"+year+"\' and((case when stedate is null then '"+EIGHT_ONE_DATE_STRING+"' else stedate end) <= dirdate and dirdate < (case when stldate is null then current_date else stldate end))) as dischool,";
        }
        sql += "dirdate as eventdate from victim,stu0001,discipline where styear=viyear and vidistrict=stdistrict and stsidno=visidno and ";
        sql += "((stedate is null or stedate <= dirdate) and (stldate is null or stldate > dirdate)) and didistrict=stdistrict and dieventid=vieventid and vidistrict=\'"+district+"\' ";
        sql += "and viyear=\'"+year+"\' and vieventid="+eventID+" and (vitype='01' or vitype='02' or vitype is null or btrim(vitype)='') order by visidno";
        try {
            if (debug) {System.out.println("<VICTIM> "+sql);}
            ResultSet rs = dlink.executeQuery(sql,false);
            if (rs.first()) {
                rs.beforeFirst();
                HashMap usedVictims = new HashMap();
                while (rs.next()) {
                    String vindicator = "SIS"+district+"093";
                    String veventid = StringUtil.lPad(StringUtil.scrub(rs.getString("vieventid")),"0",10);
                    String victimid = victimID(StringUtil.scrub(rs.getString("vidistrict")),StringUtil.scrub(rs.getString("visidno")),true);
                    String vsite = StringUtil.scrub(rs.getString("dischool")).equals("") ? StringUtil.scrub(rs.getString("vischool")) : StringUtil.scrub(rs.getString("dischool"));
                    String vtype = StringUtil.scrub(rs.getString("vitype"));
                    if (vtype == null || vtype.equals("")) {vtype = "01";}

                    String vage = StringUtil.lPad(StringUtil.scrub(rs.getString("age")),"0",3);
                    String vgender = StringUtil.scrub(rs.getString("stgender"));
                    Date eventD = rs.getDate("eventDate");
                    String vgrade = getGradeLvl(StringUtil.scrub(rs.getString("visidno")),StringUtil.lPad(StringUtil.scrub(rs.getString("stgrade")),"0",2),aSped,eventD);
                    String vrace = translateRace(StringUtil.scrub(rs.getString("stethnic")),StringUtil.scrub(rs.getString("stsethnic")));
                    String vcontact = rs.getDate("viparent_contact_date") != null ? "Y" : "N";
                    String vcounsel = rs.getBoolean("vicounseling") ? "Y" : "N";
                    String vother = rs.getBoolean("viothersupport") ? "Y" : "N";
                    String vinjury = "00";
                    String temp = StringUtil.scrub(rs.getString("viinjury"));
                    if (!temp.equals("")) {
                        try {
                            Integer.parseInt(temp.substring(0,2));
                            vinjury = temp.substring(0,2);
                        } catch (Exception e) {
                            vinjury = "00";
                        }
                    }
                    String vmedical = rs.getBoolean("vimedtreatment") ? "Y" : "N";
                    // write each victim only once per event
                    if (StringUtil.scrub((String) usedVictims.get(victimid)).equals("")) {
                        usedVictims.put(victimid,"true");
                        outPutEventFile.write( vindicator + veventid + victimid + session + district + vsite + vtype + vage + vgender + vgrade + vrace + vcontact + vcounsel + vother + vinjury + vmedical );
                        outPutEventFile.newLine();
                        outPutEventFile.flush();
                    }
                }
            }
        } catch (Exception e) {
            if (e.getMessage().contains(" more than one row returned by a subquery")){
                handleVictimMultiEnroll(eventID);
            } else {
                e.printStackTrace();
            }
        }
    }

}
