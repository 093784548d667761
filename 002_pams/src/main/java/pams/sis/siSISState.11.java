package pams.sis;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscManualTrans;
import PamsCoreLib.stumaster.stTranspose;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.io.BufferedWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import pams.misc.DataLink;
import pams.sped.miscIsJsped;

public class siSISState extends JFrame implements Runnable {

    private boolean debug = false;
    private BufferedWriter outPutEventFile;

    private String district = "Setup";
    private String year = "Setup";

    public JComboBox sisWebCBX = new JComboBox(subFormat);

    private int errorCount = 0;
    private javax.swing.JTextArea taskOutput;

    private String session;
    private Vector rowV = new Vector(1, 1);
    private Vector errorV = new Vector(1, 1);
    private int count = 0;
    private Connection _Connection = null;
    private DataLink dlink = null;

    private miscManualTrans mmtINC = new miscManualTrans("incident2SIS_code");
    private miscManualTrans mmtLOC = new miscManualTrans("incident_locations2011");

    private void handleVictimMultiEnroll(String eventid) {

        try {

            String sql1 = " select visidno from victim where vieventid=" + eventid;

            ResultSet rs = dlink.executeQuery(sql1, false);
            if (rs.first()) {
                rs.beforeFirst();
                String stu = "";
                String curStu = "";
                while (rs.next()) {
                    stu = StringUtil.scrub(rs.getString("visidno"));

                    if (!curStu.equals(stu)) {

                        curStu = stu;

                        String sql2 = "select stsidno,stlname,stfname,stschool,stgrade,stecode,stedate,stlcode,stldate from stu0001 where styear='" + year + "' and stsidno='" + curStu + "' order by stedate asc";

                        ResultSet rs2 = dlink.executeQuery(sql2, false);
                        if (rs2.first()) {
                            rs2.beforeFirst();

                            java.sql.Date edateD = null;
                            java.sql.Date ldateD = null;
                            java.sql.Date lastldate = null;
                            String stlname = "";
                            String stfname = "";
                            int count = 0;
                            while (rs2.next()) {
                                edateD = rs2.getDate("stedate");
                                ldateD = rs2.getDate("stldate");
                                stlname = StringUtil.scrub(rs2.getString("stlname"));
                                stfname = StringUtil.scrub(rs2.getString("stfname"));

                                if (count == 0) {
                                    lastldate = ldateD;
                                } else { //use leave date
                                    if (lastldate == null && ldateD == null) {
                                        String msg = "<Error> Could not determine enrollment for student victim event:" + eventid + " sidno:" + curStu + "\n";
                                        if (debug) {
                                            System.out.println(msg);
                                        }
                                        taskOutput.append(msg);
                                        rowV = new Vector(1, 1);
                                        rowV.add(curStu);
                                        rowV.add(eventid);
                                        rowV.add(stlname);
                                        rowV.add(stfname);
                                        rowV.add("");
                                        rowV.add("");
                                        rowV.add("");
                                        rowV.add(eventid);
                                        rowV.add("[093] student victim multiple enroll: " + curStu);
                                        errorV.add(rowV);
                                        errorCount++;
                                        break;
                                    } else if (lastldate == null && edateD == null) {
                                        String msg = "<Error> Could not determine enrollment for student victim event:" + eventid + " sidno:" + curStu + "\n";
                                        if (debug) {
                                            System.out.println(msg);
                                        }
                                        taskOutput.append(msg);
                                        rowV = new Vector(1, 1);
                                        rowV.add(curStu);
                                        rowV.add(eventid);
                                        rowV.add(stlname);
                                        rowV.add(stfname);
                                        rowV.add("");
                                        rowV.add("");
                                        rowV.add("");
                                        rowV.add(eventid);
                                        rowV.add("[093] student victim multiple enroll: " + curStu);
                                        errorV.add(rowV);
                                        errorCount++;
                                        break;
                                    } else if (lastldate.after(edateD)) { //overlapping enrollments
                                        String msg = "<Error> Could not determine enrollment for student victim event:" + eventid + " sidno:" + curStu + "\n";
                                        if (debug) {
                                            System.out.println(msg);
                                        }
                                        taskOutput.append(msg);
                                        rowV = new Vector(1, 1);
                                        rowV.add(curStu);
                                        rowV.add(eventid);
                                        rowV.add(stlname);
                                        rowV.add(stfname);
                                        rowV.add("");
                                        rowV.add("");
                                        rowV.add("");
                                        rowV.add(eventid);
                                        rowV.add("[093] student victim multiple enroll: " + curStu);
                                        errorV.add(rowV);
                                        errorCount++;
                                        break;
                                    }
                                }

                                count++;

                            }
                        }
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void writeSIS093Staff(String eventID) {

        String curYear = session.substring(0, 4);
        String sql = "select distinct on (visidno) victim.*,date_part('years',age(pebirthdate)) as age,pesex,perace1,perace2,perace3,perace4,perace5,";
        sql += "(select distinct site from pesitpos where schoolyr='" + curYear + "' and siteflag='Y' and ref=(select recnum from personalinfo where pedistrict='" + district + "' and pesid=visidno)) as dischool,";
        sql += "dirdate as eventdate from victim,personalinfo,discipline where vidistrict=pedistrict and pesid=visidno and (diisimport is null or diisimport = false) and didistrict=vidistrict and dieventid=vieventid and vidistrict='" + district + "' and viyear='" + year + "' and vieventid=" + eventID + " and (vitype='10' or vitype='13' or vitype ='15') order by visidno";
        try {
            if (debug) {
                System.out.println("<VICTIM-STAFF> " + sql);
            }
            ResultSet rs = dlink.executeQuery(sql, false);
            if (rs.first()) {
                rs.beforeFirst();
                HashMap usedVictims = new HashMap();
                while (rs.next()) {

                    // Fixed-width staff victim record
                    String vindicator = "SIS" + district + "093";
                    String veventid = StringUtil.lPad(StringUtil.scrub(rs.getString("vieventid")), "0", 10); //10
                    String victimid = victimID(StringUtil.scrub(rs.getString("vidistrict")), StringUtil.scrub(rs.getString("visidno")), false);

                    String vsite = "";
                    if (StringUtil.scrub(rs.getString("dischool")).length() == 6) {
                        vsite = StringUtil.scrub(rs.getString("dischool")).substring(3);
                    } else {
                        vsite = "700";
                    }

                    String vtype = StringUtil.scrub(rs.getString("vitype"));

                    String vage = StringUtil.lPad(StringUtil.scrub(rs.getString("age")), "0", 3);

                    String vgender = StringUtil.scrub(rs.getString("pesex"));

                    String vgrade = "00";

                    String vrace = getStaffRace(StringUtil.scrub(rs.getString("perace1")) + "," + StringUtil.scrub(rs.getString("perace2")) + "," + StringUtil.scrub(rs.getString("perace3")) + "," + StringUtil.scrub(rs.getString("perace4")) + "," + StringUtil.scrub(rs.getString("perace5")));
                    if (vrace.equals("NNNNNN")) {
                        String msg = "<Error> Could not determine race code for staff victim event:" + veventid + " sidno:" + StringUtil.scrub(rs.getString("visidno")) + " - " + StringUtil.scrub(rs.getString("vilname")) + "," + StringUtil.scrub(rs.getString("vifname")) + "\n";
                        taskOutput.append(msg);
                        rowV = new Vector(1, 1);
                        rowV.add(StringUtil.scrub(rs.getString("visidno")));
                        rowV.add(veventid);
                        rowV.add(StringUtil.scrub(rs.getString("vilname")));
                        rowV.add(StringUtil.scrub(rs.getString("vifname")));
                        rowV.add("");
                        rowV.add("");
                        rowV.add(vsite);
                        rowV.add(veventid);
                        rowV.add("[093] Could not determine staff race code: " + vrace);
                        errorV.add(rowV);
                        errorCount++;
                    }

                    String vcontact = (rs.getDate("viparent_contact_date") != null) ? "Y" : "N";

                    String vcounsel = (rs.getBoolean("vicounseling")) ? "Y" : "N";

                    String vother = (rs.getBoolean("viothersupport")) ? "Y" : "N";

                    String vinjury = "00";
                    String temp = StringUtil.scrub(rs.getString("viinjury"));
                    if (!temp.equals("")) {
                        try {
                            Integer.parseInt(temp.substring(0, 2));
                            vinjury = temp.substring(0, 2);
                        } catch (Exception e) {
                            vinjury = "00";
                        }
                    }

                    String vmedical = (rs.getBoolean("vimedtreatment")) ? "Y" : "N";

                    //Only write one record per victim
                    if (StringUtil.scrub((String) usedVictims.get(victimid)).equals("")) {
                        usedVictims.put(victimid, "true");

                        this.outPutEventFile.write(vindicator + veventid + victimid + session + district + vsite + vtype + vage + vgender + vgrade + vrace + vcontact + vcounsel + vother + vinjury + vmedical);
                        this.outPutEventFile.newLine();
                        this.outPutEventFile.flush();

                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getGradeLvl(String sidno, String grade, miscIsJsped aSped, java.util.Date asofdate) {
        String gradeLvl = grade;

        if (debug) {
            System.out.println("<grtGradeLvl> " + sidno + " grade: " + grade);
        }

        if ((((String) this.sisWebCBX.getSelectedItem()).equals("1415")) || (((String) this.sisWebCBX.getSelectedItem()).equals("1516")) || (((String) this.sisWebCBX.getSelectedItem()).equals("1617"))) {

            if (debug) {
                System.out.println("<grtGradeLvl> Check CodeStore");
            }

            isInCodeStore codeS = new isInCodeStore(asofdate, _Connection, district, "SPEC", "'TRA'");

            if (codeS.isInCodeStore(sidno) && grade.equals("09")) //student in transition grade change
            {
                gradeLvl = "T9";
            } else {
                if (debug) {
                    System.out.println("<grtGradeLvl> Not in CodeStore");
                }
            }
        }
        if (aSped == null) {
            if (debug) {
                System.out.println("getGradeLvl aSped is null");
            }
        }

        //check for KG
        if (grade.equals("00")) {
            gradeLvl = "25";
        } else if (aSped != null && grade.equals("-1") && aSped.isSpedStudent(sidno)) { //Sped Code
            gradeLvl = aSped.getSpedStudentGrade(sidno);
        } else if (grade.equals("-1"))
        {
            gradeLvl = "24";
        }

        return gradeLvl;

    }

    private String victimID(String district, String sidno, boolean student) {

        if (student) {
            return stTranspose.sisTranspose((sidno.length() > 7) ? StringUtil.scrub(district).substring(1) + sidno : district + sidno);
        } else {

            if (sidno.length() == 6) {
                sidno = StringUtil.lPad(district + sidno, "9", 10);
            } else {
                sidno = StringUtil.lPad(sidno, "9", 10);
            }

            return stTranspose.sisTranspose(sidno);
        }

    }

    private String translateINC(String code) {
        String sCode = "";
        mmtINC.setReturnOriginalCode(false);
        sCode = mmtINC.getTranslatedCodeLeft(code);
        if (sCode.equals("")) {
            System.out.println("Could not find incident code " + code);
        }
        return sCode;
    }

    private String translateRace(String primary, String secondary) {

        String total = "NNNNNN";
        try {

            String _white = "N";
            String _black = "N";
            String _hispanic = "N";
            String _asian = "N";
            String _native = "N";
            String _hawaiian = "N";

            try {
                switch (Integer.parseInt(primary)) {
                    case 0:
                        _white = "Y";
                        break;
                    case 1:
                        _black = "Y";
                        break;
                    case 2:
                        _hispanic = "Y";
                        break;
                    case 3:
                        _asian = "Y";
                        break;
                    case 4:
                        _native = "Y";
                        break;
                    case 5:
                        _hawaiian = "Y";
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            for (int cc = 0; cc < secondary.length(); cc++) {
                switch (Integer.parseInt(secondary.substring(cc, cc + 1))) {
                    case 0:
                        _white = "Y";
                        break;
                    case 1:
                        _black = "Y";
                        break;
                    case 2:
                        _hispanic = "Y";
                        break;
                    case 3:
                        _asian = "Y";
                        break;
                    case 4:
                        _native = "Y";
                        break;
                    case 5:
                        _hawaiian = "Y";
                        break;
                }
            }

            total = _hispanic + _native + _asian + _black + _hawaiian + _white;

            if (debug) {
                System.out.println("<RACE2010> " + total);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return total;

    }

    private String getStaffRace(String race) {

        String newRace = "NNNNNN";
        String his = "N";
        String ind = "N";
        String asi = "N";
        String bla = "N";
        String haw = "N";
        String whi = "N";

        try {
            StringTokenizer stz = new StringTokenizer(race, ",");
            while (stz.hasMoreTokens()) {
                int myRace = 99;
                String temp = "";

                String tempRace = stz.nextToken();
                if (StringUtil.scrub(tempRace).indexOf("-") != -1)
                {
                    //get left number
                    temp = StringUtil.scrub(tempRace).substring(0, StringUtil.scrub(tempRace).indexOf("-"));

                    try {
                        myRace = Integer.parseInt(temp);
                    } catch (Exception e) {

                    }
                } else {
                    temp = StringUtil.scrub(tempRace);
                    try {
                        myRace = Integer.parseInt(temp);
                    } catch (Exception e) {

                    }
                }
                switch (myRace) {
                    case 1:
                        ind = "Y";
                        break;
                    case 2:
                        asi = "Y";
                        break;
                    case 3:
                        bla = "Y";
                        break;
                    case 4:
                        his = "Y";
                        break;
                    case 5:
                        whi = "Y";
                        break;
                    case 6:
                        haw = "Y";
                        break;
                }

            }

            newRace = his + ind + asi + bla + haw + whi;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return newRace;

    }

    private String checkLocation(String location) {

        String temp = location;
        try {
            Integer.parseInt(temp);
            temp = mmtLOC.getTranslatedCodeLeft(temp);

        } catch (Exception e) {

            if (temp.startsWith("CL")) {
                temp = "01";
            } else if (temp.startsWith("GY")) {
                temp = "16";
            } else if (temp.startsWith("LI")) {
                temp = "15";
            } else if (temp.contains("BUS")) {
                temp = "06";
            } else {
                temp = "99";
            }

            if (temp.equals("")) {
                temp = "99";
            }
        }

        return temp;

    }

}
