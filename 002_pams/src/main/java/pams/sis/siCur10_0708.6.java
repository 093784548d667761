package pams.sis;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Observer;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class siCur10_0708
    extends JFrame
    implements Runnable, Observer, ActionListener, MouseListener {

    private boolean debug;

    PCLDataLink dl;

    JCheckBox useOrigResoCB;

    private String year;
    private String district;
    private String inschlistS;

    private JTextField asOfDateTXT;
    private String asOfDate;

    private Hashtable calDatesHTB;
    private Hashtable getCalCodeHTB;

    class countedDaysOfWeek {
        private Hashtable htb;

        public countedDaysOfWeek() {
            htb = new Hashtable(20, (float) 0.75);
        }

        public void addDay(String calCode, Calendar day) {
            if (htb.containsKey(calCode)) {
                int[] tmp;
                tmp = (int[]) htb.get(calCode);
                tmp[day.get(day.DAY_OF_WEEK)]++;
                htb.put(calCode, tmp);
            } else {
                int[] intArray = {
                    0, 0, 0, 0, 0, 0, 0, 0};

                intArray[day.get(day.DAY_OF_WEEK)]++;
                htb.put(calCode, intArray);
            } // else
        }

        public void subtractDay(String calCode, Calendar day) {
            if (htb.containsKey(calCode)) {
                int[] tmp;
                tmp = (int[]) htb.get(calCode);
                tmp[day.get(day.DAY_OF_WEEK)]--;
                htb.put(calCode, tmp);
            } else {
                int[] intArray = {
                    0, 0, 0, 0, 0, 0, 0, 0};

                intArray[day.get(day.DAY_OF_WEEK)]--;
                htb.put(calCode, intArray);
            } // else
        }

        /**
         Put the minutes in the first element of the array for the calendar code
         */
        public void setDailyMinutes(String calCode, String minutes) {
            int min = 0;
            try {
                min = getInt(minutes);
            } catch (NumberFormatException ex) {
                System.out.println("Couldn't parse minutes for setDailyMinutes: " +
                                   ex);
                min = 0;
            }
            if (htb.containsKey(calCode)) {
                int[] tmp;
                tmp = (int[]) htb.get(calCode);
                tmp[0] = min;
                htb.put(calCode, tmp);
            } else {
                int[] intArray = {
                    0, 0, 0, 0, 0, 0, 0, 0};

                intArray[0] = min;
                htb.put(calCode, intArray);
            } // else
        }

        /**
         Returns the minutes kept in the first element of the array, or 0
         */
        public int getDailyMinutes(String calCode) {
            if (htb.containsKey(calCode)) {
                int[] tmp;
                tmp = (int[]) htb.get(calCode);
                return tmp[0];
            }
            return 0;
        }

        public int[] getWeeksArray(String calCode) {
            if (debug) {
                System.out.println("getWeeksArray calCode:" + calCode + ":");
            }
            if (htb.containsKey(calCode)) {
                return (int[]) htb.get(calCode); // return the array
            } else {
                return new int[] {
                    0, 0, 0, 0, 0, 0, 0, 0}; // return blank array
            } // else
        }

        public void clear() {
            htb.clear();
        }
    }

    private countedDaysOfWeek daysOfWeek;

    /**
     Returns the integer value of the string form of the given object.
     @param inputString the value to be converted to an integer
     @return   the int of the value provided, or 0 if it can't be parsed
     */
    private int getInt(Object inputString) {
        int returnValue = 0;
        String IntString = String.valueOf(inputString);
        if ( (IntString == null) ||
            IntString.trim().equals("")) {
            returnValue = 0;
        } // if
        else {
            try {
                returnValue = Integer.parseInt(IntString);
            } // try
            catch (NumberFormatException ex) {
                returnValue = 0;
            } // catch
            catch (Exception e) {
                returnValue = 0;
            } // catch
        } // else
        return returnValue;
    } // getInt()

    private String getCalCode(String schoolgrade) {
        if (schoolgrade.substring(3, 5).equals("-1")) {
            schoolgrade = schoolgrade.substring(0, 3);
            if (getCalCodeHTB.containsKey(schoolgrade + "15")) {
                return (String) getCalCodeHTB.get(schoolgrade + "15");
            } else if (getCalCodeHTB.containsKey(schoolgrade + "20")) {
                return (String) getCalCodeHTB.get(schoolgrade + "20");
            } else if (getCalCodeHTB.containsKey(schoolgrade + "24")) {
                return (String) getCalCodeHTB.get(schoolgrade + "24");
            } else if (getCalCodeHTB.containsKey(schoolgrade + "35")) {
                return (String) getCalCodeHTB.get(schoolgrade + "35");
            } else {
                return "Error";
            } // else
        } // if( grade part is '-1'
        else {
            if (getCalCodeHTB.containsKey(schoolgrade)) {
                return (String) getCalCodeHTB.get(schoolgrade);
            }
            else {
                // fall back to the district default calendar for this grade
                schoolgrade = "DEF" + schoolgrade.substring(3, 5);
                if (getCalCodeHTB.containsKey(schoolgrade)) {
                    return (String) getCalCodeHTB.get(schoolgrade);
                } else {
                    return "Error";
                }
            }
        } // else
    } // getCalCode()

    private void makeDateCodeStructure() {

        if (debug) {
            System.out.println("in makeDateCodeStructure()");
        }

        Calendar startDate = new GregorianCalendar();
        Calendar endDate = new GregorianCalendar();

        String calCodeKey = "";
        String key = "";
        int rsLength = 0;

        ResultSet rs = null;
        String rsDates = "select  distinct " +
            "case when clschool is null or btrim(clschool) = '' or clschool like '7%' then 'DEF' " +
            "when position( ' ' IN btrim(clschool) ) > 0 then " +
            "substr( btrim(clschool),1,position( ' ' IN btrim(clschool) )) else btrim(clschool) end as clschool, " +
            "case when cltype is null then ' ' when btrim(cltype) = '' then ' ' else cltype end as cltype, " +
            "btrim(clcode) as clcode, clstart, clend, " +
            "case when clminutes is null then ' ' else clminutes end as clminutes, " +
            "case when clgrpk like 'Y' then '24' else text('N') end, " +
            "case when clgrpkse like 'Y' then '20' else text('N') end, " +
            "case when clgrpkinf like 'Y' then '15' else text('N') end, " +
            "case when clgrse like 'Y' then '35' else text('N') end, " +
            "case when clgr0 like 'Y' then '00' else text('N') end, " +
            "case when clgr1 like 'Y' then '01' else text('N') end, " +
            "case when clgr2 like 'Y' then '02' else text('N') end, " +
            "case when clgr3 like 'Y' then '03' else text('N') end, " +
            "case when clgr4 like 'Y' then '04' else text('N') end, " +
            "case when clgr5 like 'Y' then '05' else text('N') end, " +
            "case when clgr6 like 'Y' then '06' else text('N') end, " +
            "case when clgr7 like 'Y' then '07' else text('N') end, " +
            "case when clgr8 like 'Y' then '08' else text('N') end, " +
            "case when clgr9 like 'Y' then '09' else text('N') end, " +
            "case when clgr10 like 'Y' then '10' else text('N') end, " +
            "case when clgr11 like 'Y' then '11' else text('N') end, " +
            "case when clgr12 like 'Y' then '12' else text('N') end, " +
            "case when clsemesters is null then ' ' else btrim(clsemesters) end as clsemesters, " +
            "case when clperiods is null then ' ' else btrim(clperiods) end as clperiods " +
            "from calendar where clyear = '" + year + "' and " +
            "cltype is not null and btrim(cltype) != '' and " +
            "clcode is not null and btrim(clcode) != '' and clcode not like '999%' " +
            "and clstart is not null and clend is not null " +
            "and cldistrict like '" + district + "%' ";
        if (debug) {
            System.out.println("rsDates query: " + rsDates);
        }
        try {
            rs = dl.executeQuery(rsDates, false);
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null,
                                          "<html>There was an error creating the rsDates Resultset.<br></html>" +
                                          ex, "SQL ERROR", 0);
        }
        try {
            if (rs.next()) {
                rs.last();
                rsLength = rs.getRow();
                calDatesHTB = new Hashtable(rsLength * 16, (float) 0.75);
                getCalCodeHTB = new Hashtable(rsLength, (float) 0.75);
                clSemestersHTB = new Hashtable(rsLength, (float) 0.75);

                rs.beforeFirst();
            }
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null,
                                          "<html>There was an error initializing the notCounted Hashtable.</html>",
                                          "SQL ERROR", 0);
        }

        try {

            while (rs.next()) {

                key = rs.getString("clschool");
                calCodeKey = rs.getString("clcode");

                if (rs.getDate("clstart") != null) {
                    startDate.setTime(rs.getDate("clstart"));
                    startDate.add(Calendar.MONTH, 1);
                }
                if (rs.getDate("clend") != null) {
                    endDate.setTime(rs.getDate("clend"));
                    endDate.add(Calendar.MONTH, 1);
                }

                if (rs.getString("cltype").startsWith("10")) {
                    clSemestersHTB.put(calCodeKey, rs.getString("clsemesters"));

                    // columns 7 to 23 hold the grade flags
                    int i = 7;
                    while (i < 24) {
                        if (! (rs.getString(i).equals("N"))) { // if not 'N' then read clcode as usual

                            if (debug) {
                                System.out.println("In rs: i=" + i +
                                    ", getString(i)=" + rs.getString(i) +
                                    ", clstart=" +
                                    rs.getString("clstart") + ", clend=" +
                                    rs.getString("clend") + ", clschool=" +
                                    rs.getString("clschool"));
                            }

                            calDatesHTB.put(key + rs.getString(i),
                                            rs.getString("clstart").substring(5,
                                7) +
                                            rs.getString("clstart").substring(8,
                                10) +
                                            rs.getString("clstart").substring(0,
                                4) +
                                            rs.getString("clend").substring(5, 7) +
                                            rs.getString("clend").substring(8,
                                10) +
                                            rs.getString("clend").substring(0,
                                4));
                            if (debug) {
                                System.out.println("putting in clcode: " + key +
                                                   ":" +
                                                   rs.getString(i) + ":" +
                                                   rs.getString("clcode"));
                            }
                            getCalCodeHTB.put(key + rs.getString(i),
                                              rs.getString("clcode"));
                            float classMinutes = 0;
                            try {
                                classMinutes = (getInt(rs.getString("clminutes")) /
                                                getInt(rs.getString("clperiods")));
                                if (debug) {
                                    System.out.println("classMinutes: " +
                                        classMinutes);
                                }
                                daysOfWeek.setDailyMinutes(calCodeKey,
                                    String.valueOf( (int) classMinutes));
                            } catch (Exception e) {
                                daysOfWeek.setDailyMinutes(calCodeKey, "50");
                                System.out.println("parse error:1011");
                            }
                        }
                        i++;
                    }

                    while (startDate.before(endDate) ||
                           startDate.equals(endDate)) {
                        daysOfWeek.addDay(calCodeKey, startDate);
                        startDate.add(Calendar.DAY_OF_YEAR, 1);
                    }

                }

                else { // non-countable cltypes (20, 30 and 50) take their days off again

                    if ("203050".indexOf(rs.getString("cltype")) > -1) {

                        // count until the end
                        while (startDate.before(endDate) ||
                               startDate.equals(endDate)) {
                            daysOfWeek.subtractDay(calCodeKey, startDate);
                            startDate.add(Calendar.DAY_OF_YEAR, 1);
                        }
                    }
                }
            }

            rs.close();

            if (debug) {
                int[] weeks = daysOfWeek.getWeeksArray(calCodeKey);
                for (int i = 0; i < weeks.length; i++) {
                    System.out.print(weeks[i] + ", ");
                }
            }

        }
        catch (SQLException ex) {
            JOptionPane.showMessageDialog(null,
                                          "<html>There was an error populating the notCounted Hashtable.<br></html>" +
                                          ex, "SQL ERROR", 0);
        }

    } // makeDateCodeStructure()

    private Hashtable clSemestersHTB;

    /**
     Escapes text for use inside a single-quoted SQL string literal.
     */
    private String quoteLiteral(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\\", "\\\\").replace("'", "''");
    }

    private String getQuery() {
        StringBuffer theQuery = new StringBuffer(
            "select distinct on (recourse, \"Class Code\", \"Site Code\", regrade ) ");

        String schoolsPart = "";

        if (inschlistS != "") {
            schoolsPart += " and reschool in (" + inschlistS + ") ";
        }

        {
            if (debug) {
                System.out.println("In setQuery, district: " + district +
                                   ", year: " + year + ", as-of-date: " +
                                   asOfDate);
            } //debug
            // district-specific remapping of school codes
            String specialForClaiborne = "";
            String specialForCaldwell = "";
            if (district.equals("014")) {
                specialForClaiborne = " when substr(reschool,1,3) like '005%' then '004' ";}
            if (district.equals("011")) {
                specialForCaldwell = " when substr(reschool,1,3) like '007%' then '001' ";}

            theQuery.append(
                "case when position( ' ' IN btrim(redistrict) ) > 1 ");
            theQuery.append(
                "then btrim(substr( btrim(redistrict), 1, position( ' ' IN btrim(redistrict) ) ) ) ");
            theQuery.append(
                "when redistrict is null or btrim(redistrict) = '' then text('" +
                district + "') ");
            theQuery.append("else btrim(redistrict) end as \"District\", ");
            theQuery.append(
                "case when btrim(revocdistrict) != btrim(redistrict) then ");
            theQuery.append("( ");
            theQuery.append(
                "case when position( ' ' IN btrim(revocdistrict) ) > 1 ");
            theQuery.append(
                "then btrim(substr( btrim(revocdistrict), 1, position( ' ' IN btrim(revocdistrict) ) ) ) ");
            theQuery.append(
                "when revocdistrict is null or btrim(revocdistrict) = '' then text('" +
                district + "') ");
            theQuery.append("else btrim(revocdistrict) end ");
            theQuery.append(") ");
            theQuery.append("else ");
            theQuery.append("( ");
            theQuery.append("case when position( ' ' IN btrim(redistrict) ) > 1 ");
            theQuery.append(
                "then btrim(substr( btrim(redistrict), 1, position( ' ' IN btrim(redistrict) ) ) ) ");
            theQuery.append(
                "when redistrict is null or btrim(redistrict) = '' then text('" +
                district + "') ");
            theQuery.append("else btrim(redistrict) end ");
            theQuery.append(") end || ");
            theQuery.append(
                "case when btrim(revocschool) != btrim(reschool) then ");
            theQuery.append("( ");
            theQuery.append(
                "case when position( ' ' IN btrim(revocschool) ) > 1 ");
            theQuery.append(
                "then btrim(substr( btrim(revocschool), 1, position( ' ' IN btrim(revocschool) ) ) ) ");
            theQuery.append(
                "else btrim(revocschool) end ");
            theQuery.append(
                ") ");
            theQuery.append("else ");
            theQuery.append("( ");
            theQuery.append(
                "case when position( ' ' IN btrim(reschool) ) > 1 ");
            theQuery.append(
                "then btrim(substr( btrim(reschool), 1, position( ' ' IN btrim(reschool) ) ) ) ");
            theQuery.append(specialForClaiborne + specialForCaldwell +
                " else btrim(reschool) end ) end as \"Site Code\", ");
            theQuery.append(
                "case when resection is null then ' ' else  resection  end as \"Class Code\", ");
            theQuery.append("'' as \"Course Code\", ");
            theQuery.append(
                "case when recourse is null then ' ' else btrim(recourse) end as \"Class Name\", ");
            theQuery.append(
                "'' as \"Course Name\", ");
            theQuery.append(
                "case when regrade is null or btrim(regrade) = '' then 'No M.S. Grade' ");
            theQuery.append(
                "else lpad(btrim(regrade),2,'0') end as \"Schedule Grade\", ");
            theQuery.append(
                "'' as \"Course Grade\", ");
            theQuery.append(" '' as cosemesters, ");
            theQuery.append("case when remon = 'Y' then ");
            theQuery.append(
                "(case when ((remonendhour - remonstarthour)*60 + remonendmin - remonstartmin) is null then 1 else ");
            theQuery.append(
                "((remonendhour - remonstarthour)*60 + remonendmin - remonstartmin) end) else 0 end as \"Monday\", ");
            theQuery.append(
                "case when retue = 'Y' then ");
            theQuery.append(
                "(case when ((retuesendhour - retuestarthour)*60 + retuesendmin - retuestartmin) is null then 1 else ");
            theQuery.append(
                "((retuesendhour - retuestarthour)*60 + retuesendmin - retuestartmin) end) else 0 end as \"Tuesday\", ");
            theQuery.append(
                "case when rewed = 'Y' then ");
            theQuery.append(
                "(case when ((rewedendhour - rewedstarthour)*60 + rewedendmin - rewedstartmin) is null then 1 else ");
            theQuery.append(
                "((rewedendhour - rewedstarthour)*60 + rewedendmin - rewedstartmin) end) else 0 end as \"Wednesday\", ");
            theQuery.append(
                "case when rethu = 'Y' then ");
            theQuery.append(
                "(case when ((rethuendhour - rethustarthour)*60 + rethuendmin - rethustartmin) is null then 1 else ");
            theQuery.append(
                "((rethuendhour - rethustarthour)*60 + rethuendmin - rethustartmin) end) else 0 end as \"Thursday\", ");
            theQuery.append(
                "case when refri = 'Y' then ");
            theQuery.append(
                "(case when ((refriendhour - refristarthour)*60 + refriendmin - refristartmin) is null then 1 else ");
            theQuery.append(
                "((refriendhour - refristarthour)*60 + refriendmin - refristartmin) end) else 0 end as \"Friday\", ");
            theQuery.append(
                "case when resat = 'Y' then ");
            theQuery.append(
                "(case when ((resatendhour - resatstarthour)*60 + resatendmin - resatstartmin) is null then 1 else ");
            theQuery.append(
                "((resatendhour - resatstarthour)*60 + resatendmin - resatstartmin) end) else 0 end as \"Saturday\", ");
            theQuery.append(
                "'' as \"Voc-Ed\", ");
            theQuery.append(
                "substr(btrim(reschool),1,3) as \"School\", ");
            theQuery.append(
                "case when resemester = 'Y' then 1 else 0 end ");
            theQuery.append(
                "+ case when resemester2 = 'Y' then 1 else 0 end ");
            theQuery.append(
                "+ case when resemester3 = 'Y' then 1 else 0 end ");
            theQuery.append(
                "+ case when resemester4 = 'Y' then 1 else 0 end as numsemesters, ");
            theQuery.append(
                "case when resemester = 'Y' then 'Y' else 'N' end as \"Sem 1\", ");
            theQuery.append(
                "case when resemester2 = 'Y' then 'Y' else 'N' end as \"Sem 2\", ");
            theQuery.append(
                "case when resemester3 = 'Y' then 'Y' else 'N' end as \"Sem 3\", ");
            theQuery.append(
                "case when resemester4 = 'Y' then 'Y' else 'N' end as \"Sem 4\", ");
            theQuery.append("'' as \"Course Type\", ");
            theQuery.append(
                "case when redistlearn is null then '' else btrim(redistlearn) end as \"DL\", ");
            theQuery.append(
                "case when reseplacesetting is null then '' else btrim(reseplacesetting) end as \"Instructional Setting\", ");
            theQuery.append(
                "case when renumperiods is null or btrim(renumperiods) = '' then '1' else btrim(renumperiods) end as renumperiods ");
            theQuery.append(
                ", regp1, regp2, regp3, regp4,reteamid1,reteamid2,reteamid3,reteamid4,reteamid5,'SIS' as location,revocschool,revocdistrict,reisremote ");

            if (useOrigResoCB.isSelected()) {
                theQuery.append("from resource ");
            } else {
                theQuery.append("from resourceoct ");
            }

            theQuery.append(
                ", sponsor where reyear = '" +
                year + "' and redistrict='" + district + "' " +
                schoolsPart + " ");

            // only sponsors not closed by the as-of date
            theQuery.append(" and spschool=reschool and reyear=spyear and spdistrict=redistrict and (spclosed is null or spclosed > '" +
                            quoteLiteral(asOfDateTXT.getText()) + "' ) ");

            theQuery.append(
                "and  (((regp1=0 or regp2=0 or regp3=0 or regp4=0) ");
            theQuery.append(
                " OR resection IN (select scsec from schedprd where scdistrict = '" +
                district + "' and scschool = reschool and reyear=scyear and scyear = '" + year + "'");
            theQuery.append(" and scsec = resection " +
                            schoolsPart + " limit 1) )");
            theQuery.append(
                " OR (resection IN (select scsec from schedulechange where reyear = scyear and redistrict=scdistrict and reschool = scschool ");
            theQuery.append(" and reyear='" + year + "' " +
                            schoolsPart);
            theQuery.append( " and resection = scsec AND ");
            theQuery.append(
                " (scchangedropdate IS NULL OR scchangedropdate > '" +
                quoteLiteral(asOfDateTXT.getText()) +
                "') AND ");
            theQuery.append(
                " scsec NOT IN (select scsec from schedprd,");
            theQuery.append( (useOrigResoCB.isSelected() ?
                              "resource " : "resourceoct "));
            theQuery.append(
                " where resection = scsec and reyear = scyear and reyear='" + year + "' " +
                schoolsPart + " ");
            theQuery.append(
                "and redistrict = scdistrict and reschool = scschool limit 1) ) ) )");
            theQuery.append(
                " and (rereportsec is null or trim(rereportsec) = '') order by recourse,\"Class Code\", \"Site Code\" ");

            if (debug) {
                System.out.println("<Query> " + theQuery);
            }

            String q = theQuery.toString();

            return q;

        }

    } // getQuery()
}
