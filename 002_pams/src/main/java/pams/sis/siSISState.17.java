package pams.sis;
import PamsCoreLib.misc.miscManualTrans;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.io.BufferedWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import pams.misc.DataLink;

public class siSISState extends JFrame implements Runnable
{
    private boolean debug = false;

    private ResultSet rs010=null;
    private BufferedWriter outPutFile;

    private String district = "Setup";
    private static SimpleDateFormat df = new SimpleDateFormat("MMddyyyy");
    private String SET_UP_DISTRICT = "";

    public JComboBox sisWebCBX = new JComboBox( subFormat );

    private int errorCount = 0;
    private JTextArea taskOutput;

    private String session;
    private StringBuffer blanks;
    private SimpleDateFormat dateFormat = new SimpleDateFormat ("MMddyyyy");
    private Vector rowV = new Vector(1,1);
    private Vector errorV = new Vector(1,1);

    private DataLink dlink = null;

    private HashMap has504 = new HashMap();
    private miscManualTrans mmt504 = new miscManualTrans("504disabilities");

    private Vector stu050Vec = null;
    private HashMap _HAS_CEP = new HashMap();

    private String getBlanks(int numBlanks) {
        String blank = "";
        for (int i = 0; i < numBlanks; i++) {
            blank += " ";
        }
        return blank;
    }
    private boolean getCEP(String school) {
        boolean isCEP = false;

        try {
            // Only the key's presence counts; the stored value is ignored.
            if (_HAS_CEP.containsKey(school)) {
                isCEP = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isCEP;
    }
    private void writeSIS050(String sidno) {
        if (debug) {
            System.out.println("-----SIS050(" + sidno + ")<start>-----");
        }

        try {
            String start = "SIS" + StringUtil.scrub(district) + "050";
            String sidno050 = StringUtil.rPad(sidno," ",9);
            String ssn050 = StringUtil.scrub(rs010.getString("State ID"));

            String year050 = session;
            //1516 and 1617 send ststateid, padded to 10
            if (((String)sisWebCBX.getSelectedItem()).equals("1516") || ((String)sisWebCBX.getSelectedItem()).equals("1617")) {
                ssn050 = StringUtil.scrub(rs010.getString("ststateid"));
                // Pads to 10 characters only. An ID longer than 10 is passed through at its full
                // length.
                if (ssn050 != null && ssn050.length() < 10) {
                    ssn050 = ssn050 + getBlanks(10 - ssn050.length());
                }
            }
            if (debug) {
                System.out.println("<size> " + stu050Vec);
            }

            HashMap prevRec = new HashMap();
            // Each distinct entry of stu050Vec writes one 050 line. Repeats are skipped through
            // prevRec, and the first occurrence sets the output order.
            if (stu050Vec.size() > 0) {
                for (int i = 0; i < stu050Vec.size(); i++) {
                    if (!prevRec.containsKey((String)stu050Vec.get(i))) {
                        prevRec.put((String)stu050Vec.get(i), true);
                        String temp = start + sidno050 + ssn050 + year050 + StringUtil.scrub((String)stu050Vec.get(i));
                        if (debug) {
                            System.out.println("<SIS050> " + temp);
                        }
                        outPutFile.write(temp);
                        writeln2SIS();
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        if (debug) {
            System.out.println("-----SIS050(" + sidno + ")<end>-----");
        }
    }
    /**
     * write student data to SISWEBFILE format
     */
    private void writeSIS120() {
        if (debug) {
            System.out.println("in writeSIS120");
        }
        try {
            String start = "SIS" + StringUtil.scrub(district) + "120";
            String sidno120 = StringUtil.rPad(rs010.getString("Local ID")," ",9);
            String ssn120 = StringUtil.scrub(rs010.getString("State ID"));

            String year120 = session;
            // Commas are turned into spaces before formatting. The result is padded to 50
            // characters.
            String address120 = StringUtil.rPad(StringUtil.sisAddressFormat(StringUtil.scrub(rs010.getString("staddress1911")).replace(",", " "))," ",50);
            String city120 = StringUtil.rPad(StringUtil.sisAddressFormat(StringUtil.scrub(rs010.getString("stcity911")))," ",25);
            String zip120 = StringUtil.rPad(StringUtil.scrub(rs010.getString("stzip911"))," ",9);
            String state120 = StringUtil.rPad(StringUtil.scrub(rs010.getString("ststate911"))," ",2);
            String tempdis = StringUtil.scrub(rs010.getString("stresdistrict"));
            // Keeps the last two characters of the resident district, e.g. "0012" becomes "12". A
            // shorter value is right-padded to two.
            if (tempdis.length() > 2)
                tempdis = tempdis.substring(tempdis.length()-2, tempdis.length());

            String district120 = StringUtil.rPad(tempdis," ",2);

            String military = "N";
            // The student is flagged "Y" when the 911 street address matches the father, mother or
            // guardian address and that person's federal-property flag is "Y". Checks stop at the
            // first match.
            if (StringUtil.scrub(rs010.getString("staddress1911")).equals(StringUtil.scrub(rs010.getString("stfaddress1")))
                    && StringUtil.scrub(rs010.getString("stflivesonfedprop")).equals("Y")) {
                military = "Y";
            }
            else if (StringUtil.scrub(rs010.getString("staddress1911")).equals(StringUtil.scrub(rs010.getString("stmaddress1")))
                    && StringUtil.scrub(rs010.getString("stmlivesonfedprop")).equals("Y")) {
                military = "Y";
            }
            else if (StringUtil.scrub(rs010.getString("staddress1911")).equals(StringUtil.scrub(rs010.getString("stgaddress1")))
                    && StringUtil.scrub(rs010.getString("stglivesonfedprop")).equals("Y")) {
                military = "Y";
            }

            //1516 and 1617 send ststateid, padded to 10
            if (((String)sisWebCBX.getSelectedItem()).equals("1516") || ((String)sisWebCBX.getSelectedItem()).equals("1617")) {
                ssn120 = StringUtil.scrub(rs010.getString("ststateid"));
                if (ssn120 != null && ssn120.length() < 10) {
                    ssn120 = ssn120 + getBlanks(10 - ssn120.length());
                }
            }

            String temp = "";
            //1516 and 1617 blank out the street address and city
            if (((String)sisWebCBX.getSelectedItem()).equals("1516") || ((String)sisWebCBX.getSelectedItem()).equals("1617")) {
                // For 1516 and 1617, 74 blanks replace the address and city. The 50+24 is one
                // short of the 50+25 used elsewhere, so every later field in these lines sits one
                // column earlier.
                temp = start + sidno120 + ssn120 + year120 + getBlanks(50+24) + zip120 + state120 + district120 + military;
            }
            else {
                temp = start + sidno120 + ssn120 + year120 + address120 + city120 + zip120 + state120 + district120 + military;
            }
            //1415, 1516 and 1617 add a column for the type of school that the presumed resident is attending
            if (((String)sisWebCBX.getSelectedItem()).equals("1415") || ((String)sisWebCBX.getSelectedItem()).equals("1516") || ((String)sisWebCBX.getSelectedItem()).equals("1617")) {
                // Appends one more flag: "Y" or "N" from nonDistrictBLDG.
                temp += nonDistrictBLDG(StringUtil.scrub(rs010.getString("stdistrict")), StringUtil.scrub(rs010.getString("stschool")), StringUtil.scrub(rs010.getString("styear")));
            }
            if (debug) {
                System.out.println("<SIS120> " + temp);
            }
        //only send if there is an address...yes your address can be far away but it has to be somewhere
          if (!address120.trim().equals("") && !city120.trim().equals("") && !zip120.trim().equals("")) {
            outPutFile.write(temp);
            writeln2SIS();
          }
          else {
            taskOutput.append("ERROR: Student with missing/incomplete physical address:\n  " + sidno120 + " LEA: " + SET_UP_DISTRICT + rs010.getString("stschool") + "\n\n");
            //create a rowV for errorV
            rowV = new Vector(1,1);
            // These offsets read fixed positions from the blanks buffer, so they depend on that
            // buffer's layout.
            rowV.add(blanks.substring(10, 19));
            rowV.add(blanks.substring(27, 36));
            rowV.add(blanks.substring(45, 65));
            rowV.add(blanks.substring(65, 68));
            rowV.add(blanks.substring(68,83));
            rowV.add(blanks.substring(83,98));
            rowV.add(StringUtil.scrub(rs010.getString("stschool")));
            rowV.add("");
            rowV.add("Student with missing/incomplete address.");
            errorV.add(rowV);
            errorCount++;
          }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * is student in a non district bldg, if so then send code: spfacilitytype containing 98
     * @param district String
     * @param school String
     * @param year String
     * @return String
     */
    private String nonDistrictBLDG(String district, String school, String year) {
        String nonB = "N";
        ResultSet rs = null;
        try {
            String sql = "select * from sponsor where spyear=? and spdistrict=? and spschool=?";
            PreparedStatement ps = dlink.prepareStatement(sql,false);
            ps.setString(1, year);
            ps.setString(2, district);
            ps.setString(3, school);
            rs = ps.executeQuery();
            // Only the first matching sponsor row is checked. No row, or any failure, returns "N".
            if (rs.first()) {
                String facType = StringUtil.scrub(rs.getString("spfacilitytype"));
                // A substring match, so any facility type containing "98" (e.g. "198") gives "Y".
                if (facType.contains("98")) {
                    nonB = "Y";
                }
            }
            rs.close();
            ps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nonB;
    }

    private PreparedStatement createSIS130() throws Exception{
        // Rows are newest first: by numeric year, then IAP review, then exit date, then recnum,
        // all descending. Only the first row is used by writeSIS130.
        String sql = "select * from st504 where sfdistrict ='"+district+"' and sfsidno=? order by to_number(sfyear,'9999') desc,sfiapreview desc,sfexitdate desc,recnum desc";
        return dlink.prepareStatement(sql, false);
    }

    private void writeSIS130(String sidno, PreparedStatement stmt){
        try{
            stmt.setString(1, sidno);
            if (debug) {
                System.out.println("<writeSIS130> " + stmt.toString());
            }
            ResultSet rs = stmt.executeQuery();
            // Only the first row is written, so each student gets at most one 130 line.
            if( rs.first() ){
                try{
                    if (debug) {
                        System.out.println("<504 RECNUM> " + rs.getString("recnum"));
                    }
                    String start = "SIS" + StringUtil.scrub(district) + "130";
                    String sidno130 = StringUtil.rPad(rs010.getString("Local ID")," ",9);
                    String ssn130 = StringUtil.scrub(rs010.getString("State ID"));
                    String year130 = session;
                    String IAPDate = StringUtil.rPad(rs.getDate("sfiapreview")==null? "" : dateFormat.format(rs.getDate("sfiapreview"))," ",8);
                    Date lastEDate = rs.getDate("sfevaldate") == null ? rs.getDate("sfinitevaldate") : rs.getDate("sfevaldate");
                    java.sql.Date exitDate = rs.getDate("sfexitdate");
                    GregorianCalendar exitGC = new GregorianCalendar();
                    Integer startyr = 0;
                    try {
                        // Expects the session as two four-digit years, e.g. "20162017". If it is
                        // shorter, startyr stays 0 and every exit date counts as after the start.
                        String tempyr = session.substring(0, 4);
                        startyr = Integer.parseInt(tempyr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    GregorianCalendar startGC = new GregorianCalendar(startyr, 6, 1);
                    //if there is no exit code and there is an exit date use the default of 99
                    String exit504 = (rs.getString("sfexitcode") != null && !StringUtil.scrub(rs.getString("sfexitcode")).equals("")) || exitDate == null ? StringUtil.rPad(StringUtil.scrub(rs.getString("sfexitcode"))," ",2) : "99";
                    if (exitDate != null) {
                        exitGC.setTimeInMillis(exitDate.getTime());
                        //don't write if it was bad data and exit date is before start of school
                        if (exitGC.before(startGC)) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String msg = "<130> Not sending 504. Exit date before start of school: " + sdf.format(exitGC.getTime());
                            if (debug) {
                               System.out.println(msg);
                            }
                            return;
                        }
                    }
                    String lastEval = lastEDate == null ? "        " : StringUtil.rPad(dateFormat.format(lastEDate)," ", 8);
                    //if the last eval date is between 6/30/session and 7/1/session then blank out the IAPdate
                    Date startD = dateFormat.parse("0630" + session.substring(0, 4));
                    Date endD = dateFormat.parse("0701" + session.substring(4));

                    if (lastEDate == null || (lastEDate.after(startD) && lastEDate.before(endD))) {
                        if (debug) {
                            System.out.println("<130> changing IAP:" + IAPDate + " last eval:" + lastEval + " start:" + "0630" + session.substring(0, 4) + " end:" + "0701" + session.substring(4));
                        }
                        IAPDate = "        ";
                    }
                    String disabilities = StringUtil.scrub(rs.getString("sfdisabilities"));
                    if (debug) {
                        System.out.println("<504 DIS> " + disabilities);
                    }
                    String dis1 = "  "; String dis2 = "  "; String dis3 = "  ";
                    String dis4 = "  "; String dis5 = "  "; String dis6 = "  "; String dis7 = "  ";

                    StringTokenizer stz = new StringTokenizer(disabilities, ",");
                    if (debug) {
                        System.out.println("<504 tokenizer> " + stz.countTokens());
                    }
                    // nextToken throws once the tokens run out; the empty catch then leaves that
                    // slot as two blanks. Tokens past the seventh are ignored.
                    try {
                        dis1 = get504Code(stz.nextToken(), mmt504); //leftcode=rightcode
                    } catch (Exception e) {
                    }
                    try {
                        dis2 = get504Code(stz.nextToken(), mmt504);
                    } catch (Exception e) {
                    }
                    try {
                        dis3 = get504Code(stz.nextToken(), mmt504);
                    } catch (Exception e) {
                    }
                    try {
                        dis4 = get504Code(stz.nextToken(), mmt504);
                    } catch (Exception e) {
                    }
                    try {
                        dis5 = get504Code(stz.nextToken(), mmt504);
                    } catch (Exception e) {
                    }
                    try {
                        dis6 = get504Code(stz.nextToken(), mmt504);
                    } catch (Exception e) {
                    }
                    try {
                        dis7 = get504Code(stz.nextToken(), mmt504);
                    } catch (Exception e) {
                    }

                    // Seven two-digit codes fill at most 14 characters; fewer distinct codes are
                    // right-padded with blanks to keep the width fixed.
                    String temp = StringUtil.rPad(order504Codes(dis1, dis2, dis3, dis4, dis5, dis6, dis7)," ",14);
                    // Exit field is 10 characters: an 8-character MMddyyyy date plus the
                    // 2-character exit code, or 10 blanks when there is no exit date.
                    String exitT = exitDate == null ? "          " : df.format(exitGC.getTime()) + exit504;

                    //1516 and 1617 send ststateid, padded to 10
                    if (((String)sisWebCBX.getSelectedItem()).equals("1516") || ((String)sisWebCBX.getSelectedItem()).equals("1617")) {
                        ssn130 = StringUtil.scrub(rs010.getString("ststateid"));
                        if (ssn130 != null && ssn130.length() < 10) {
                            ssn130 = ssn130 + getBlanks(10 - ssn130.length());
                        }
                    }
                    String totalLine = start + sidno130 + ssn130 + year130 + IAPDate + lastEval + temp + exitT;

                    //add mapping for accommodations
                    String accomodations = StringUtil.scrub(rs.getString("sfaccomodations"));

                    String[] accA = accomodations.split(",");
                    String acc1 = "N", acc2 = "N", acc3 = "N",acc4 = "N",acc5 = "N",acc6 = "N",acc7 = "N",acc8 = "N",acc9 = "N";

                    // Sorting changes only the loop order. Each later match overwrites the earlier
                    // value, so for a column with both "B" and "C" codes the one that sorts last
                    // wins.
                    if (accA != null && accA.length > 1) {
                        java.util.Arrays.sort(accA);
                    }
                    for (int i = 0; i < accA.length; i++) {
                        if (debug) {
                            System.out.println("Code["+i+"] " + accA[i]);
                        }
                        String code = accA[i];
                        if (code.equals("D13")) acc2 = "C";
                        if (code.equals("IA14") || code.equals("IB13") || code.equals("IC13") || code.equals("ID12")) acc2 = "B";
                        if (code.equals("E01") || code.equals("H02") || code.equals("H09")) acc3 = "C";
                        if (code.equals("IA34") || code.equals("IB33") || code.equals("IC37") || code.equals("ID32")) acc3 = "B";
                        if (code.equals("IA32") || code.equals("IB31") || code.equals("IC35") || code.equals("ID28")) acc4 = "B";
                        if (code.equals("IA33") || code.equals("IB32") || code.equals("IC36") || code.equals("ID29")) acc5 = "B";
                        if (code.equals("H28")) acc6 = "C";
                        if (code.equals("IA36") || code.equals("IB35") || code.equals("IC39") || code.equals("ID34")) acc6 = "B";
                        if (code.equals("H27")) acc7 = "C";
                        if (code.equals("IA37") || code.equals("IB36") || code.equals("IC40") || code.equals("ID35")) acc7 = "B";
                        if (code.equals("H15")) acc8 = "C";
                        if (code.equals("IA01") || code.equals("IA02") || code.equals("IC01") || code.equals("IC02") || code.equals("IB01") || code.equals("IB02") || code.equals("IB03") || code.equals("ID01")) acc8 = "B";
                        if (code.equals("H15")) acc9 = "C";
                        if (code.equals("IA03") || code.equals("IA04") || code.equals("IC01") || code.equals("IC02")) acc9 = "B";
                    }
                    String accLine = acc1 + acc2 + acc3 + acc4 + acc5 + acc6 + acc7 + acc8 + acc9;
                    // The nine accommodation flags are appended only for 1617.
                    totalLine += ((String)sisWebCBX.getSelectedItem()).equals("1617") ? accLine : "";

                    //only send those with disability codes
                    if (!temp.trim().equals("")) {
                        if (debug) {
                            System.out.println(totalLine);
                        }
                        outPutFile.write(totalLine);
                        writeln2SIS();
                    }


                  }catch (Exception e) {
                    e.printStackTrace();
                  }
              }
            else {
                if (debug) {
                    System.out.println("<writeSIS130> no results");
                }
            }
            try {
                rs.close();
                rs = null;
            } catch (Exception e) {
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * order codes - no dups, ascending order
     */
    private String order504Codes(String code1, String code2, String code3, String code4, String code5, String code6, String code7) {
        String temp = "";
        // Marks an empty or unparsable slot. After the ascending sort these slots come last and
        // are never written.
        int _TEMPVAL = 9999;
        //put codes in an array...sort...then create output
        int[] avec = new int[7];

        try {
            avec[0] = code1 != null && !StringUtil.scrub(code1).equals("") ? Integer.parseInt(code1) : _TEMPVAL;
        }
        catch (Exception e) {
            avec[0] = _TEMPVAL;
        }
        try {
            avec[1] = code2 != null && !StringUtil.scrub(code2).equals("") ? Integer.parseInt(code2) : _TEMPVAL;
        }
        catch (Exception e) {
            avec[1] = _TEMPVAL;
        }
        try {
            avec[2] = code3 != null && !StringUtil.scrub(code3).equals("") ? Integer.parseInt(code3) : _TEMPVAL;
        }
        catch (Exception e) {
            avec[2] = _TEMPVAL;
        }
        try {
            avec[3] = code4 != null && !StringUtil.scrub(code4).equals("") ? Integer.parseInt(code4) : _TEMPVAL;
        }
        catch (Exception e) {
            avec[3] = _TEMPVAL;
        }
        try {
            avec[4] = code5 != null && !StringUtil.scrub(code5).equals("") ? Integer.parseInt(code5) : _TEMPVAL;
        }
        catch (Exception e) {
            avec[4] = _TEMPVAL;
        }
        try {
            avec[5] = code6 != null && !StringUtil.scrub(code6).equals("") ? Integer.parseInt(code6) : _TEMPVAL;
        }
        catch (Exception e) {
            avec[5] = _TEMPVAL;
        }
        try {
            avec[6] = code7 != null && !StringUtil.scrub(code7).equals("") ? Integer.parseInt(code7) : _TEMPVAL;
        }
        catch (Exception e) {
            avec[6] = _TEMPVAL;
        }

        Arrays.sort(avec);
        HashMap previous = new HashMap();

        for (int i = 0; i < avec.length; i++) {
            if (avec[i] != _TEMPVAL) {
                try {
                    // throws when the code has not been seen yet
                    ((Boolean)previous.get(avec[i]<10 ? "0" + avec[i] : "" + avec[i])).booleanValue();
                }
                catch (Exception e) {
                    // Codes below 10 get a leading zero, so 7 becomes "07" and every code is two
                    // characters wide.
                    temp += avec[i] < 10 ? "0" + avec[i] : "" + avec[i];
                    previous.put(avec[i] < 10 ? "0" + avec[i] : "" + avec[i], true);
                }

            }
        }
        if (debug) {
            System.out.println("<504 Sort> in="+code1 + code2 + code3 + code4 + code5 + code6 + code7 +" out="+temp);
        }

        return temp;
    }
    /**
     * get 504 code
     * @param code String
     * @param mmt miscManualTrans
     * @return String
     */
    private String get504Code(String code, miscManualTrans mmt) {
        String temp = "";

        try {
            String tCode = code;
            // A code longer than two characters is cut at the first ":" if it has one. Otherwise
            // its first two characters are kept, so "05 Hearing" becomes "05".
            if (code.length() > 2) {
                if (code.contains(":"))
                    tCode = code.split(":")[0];
                else
                    //get the 2 digit code
                    tCode = code.substring(0, 2);
                    
            }
            if (debug) {
                System.out.println("<get504Code IN> " + tCode);
            }

            String temp1 = StringUtil.scrub(mmt.getTranslatedCodeLeft(tCode));
            try {
                if (debug) {
                    System.out.println("<get504Code trans> " + temp1);
                }

                // A translation that does not parse as an integer returns "". This includes "XX",
                // so the "XX" check below never changes the result.
                Integer.parseInt(temp1);
            }
            catch (Exception e) {
                if (debug) {
                    System.out.println("<get504Code ERR1> " + e.getMessage());
                }
                return temp;
            }
            if (!temp1.equals("XX")) {

                temp = temp1;
            }
        }
        catch (Exception e) {
            if (debug) {
                System.out.println("<get504Code ERR2> " + e.getMessage());
            }
        }
        if (debug) {
            System.out.println("<get504Code OUT> " + temp);
        }
        return temp;
    }
    /**
     * build list of student ids with 504 data that have no exit date or exited after August 1 of the session's start year
     */
    private void build504HM() {
        // Picks students whose 504 record has no exit date or an exit date after August 1 of the
        // session's first year. Blank IDs are skipped when filling the map.
        String sql = "select distinct sfsidno from st504 where (sfsidno is not null or btrim(sfsidno) != '') and (sfexitdate > '" + session.substring(0, 4) + "-08-01' or sfexitdate is null)";
        if (debug) {
            System.out.println("<build504HM> " + sql);
        }
        try {
            ResultSet rs = dlink.executeQuery(sql,false);
            // first() is only used to check for rows; beforeFirst() resets the cursor so the while
            // loop also reads the first row.
            if (rs.first()) {
                rs.beforeFirst();

                while (rs.next()) {
                    String temp = StringUtil.scrub(rs.getString("sfsidno"));
                    if (!temp.equals("")) {
                        has504.put(temp, temp);
                    }
                }
            }
            rs.close();
            rs = null;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
