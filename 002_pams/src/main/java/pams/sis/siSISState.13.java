package pams.sis;

import PamsCoreLib.misc.miscManualTrans;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JFrame;

public class siSISState extends JFrame  implements Runnable {
  private boolean debug=false;
  private  ResultSet rs010 = null;
  private  String district = "Setup";
  /**
   * The static formatter is shared across instances and is used here only to parse school calendar
   * end dates.
   */
  private  static SimpleDateFormat df = new SimpleDateFormat("MMddyyyy");
  public  javax.swing.JComboBox sisWebCBX = new javax.swing.JComboBox(subFormat);
  private int errorCount=0;
  private String session;
  private SimpleDateFormat dateFormat = new SimpleDateFormat("MMddyyyy");
  private Vector rowV = new Vector(1,1);
  private Vector errorV = new Vector(1,1);
  private miscManualTrans mmtADM_BUS=new miscManualTrans("bus_admin_actions2011");
  private miscManualTrans mmtADM=new miscManualTrans("admin_actions2011");
  private boolean _NEW_FORMAT=true;
        
  

  // action 0-3 selects admin action 1-4, action 4 the hearing action
  private String getSIS092(ResultSet rs, int action) throws Exception {

      String temp092 = "";
      String actionC = "   ";
      final String BLANK_DATE = "        ";
      String adminDate = BLANK_DATE;
      String start = BLANK_DATE;
      String end = BLANK_DATE;
      boolean isHearing = false;
      boolean bus=(StringUtil.scrub(rs.getString("dibus")).equals("Y"));
      // The bus flag picks which translation table maps the raw admin codes. The same raw code can
      // translate differently for bus and non-bus incidents.
      miscManualTrans mmt=(bus?mmtADM_BUS:mmtADM);
      Date realAdminDate=null;
      switch (action) {

          // if there is an admin action determine if we are sending or not
          case 0:
              if (StringUtil.scrub(rs.getString("diadact1")).equals(""))
                  return "";
              try {
                  actionC = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact1")));
                  adminDate = rs.getDate("diact1date") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diact1date").getTime()));
                  realAdminDate=new java.util.Date(rs.getDate("diact1date").getTime());
              } catch (Exception e) {
                  if (debug) {
                      System.out.println("Error with ref# " + rs.getString("direfno") + " for sidno " + rs.getString("disidno") + " action 1");
                  }
                  e.printStackTrace();
                  // Error rows hold nine columns in a fixed order: sid, event id, last name,
                  // blank, first name, blank, school, reference number, message. The blank columns
                  // must stay so that columns line up with the other error sources.
                  rowV = new Vector(1, 1);
                  rowV.add(rs.getString("disidno"));
                  rowV.add(rs.getString("dieventid"));
                  rowV.add(StringUtil.scrub(rs.getString("stlname")));
                  rowV.add("");
                  rowV.add(StringUtil.scrub(rs.getString("stfname")));
                  rowV.add("");
                  rowV.add(StringUtil.scrub(rs.getString("dischool")));
                  rowV.add(StringUtil.scrub(rs.getString("direfno")));
                  rowV.add("[092] Error on admin action 1");
                  errorV.add(rowV);
                  errorCount++;
                  return "";
              }
              break;
          case 1: {
              if (StringUtil.scrub(rs.getString("diadact2")).equals(""))
                  return "";
              try {
                  String action1 = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact1")));
                  actionC = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact2")));
                  // An admin action whose translated code equals an earlier one is dropped. Only
                  // the first occurrence of each code in a row produces a record.
                  if (!actionC.equals(action1)) {
                      adminDate = rs.getDate("diact2date") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diact2date").getTime()));
                      realAdminDate=new java.util.Date(rs.getDate("diact2date").getTime());
                  } else {
                      return "";
                  }
              } catch (Exception e) {
                  if (debug) {
                      System.out.println("Error with ref# " + rs.getString("direfno") + " for sidno " + rs.getString("disidno") + " action 2");
                  }
                  e.printStackTrace();
                  rowV = new Vector(1, 1);
                  rowV.add(rs.getString("disidno"));
                  rowV.add(rs.getString("dieventid"));
                  rowV.add(StringUtil.scrub(rs.getString("stlname")));
                  rowV.add("");
                  rowV.add(StringUtil.scrub(rs.getString("stfname")));
                  rowV.add("");
                  rowV.add(StringUtil.scrub(rs.getString("dischool")));
                  rowV.add(StringUtil.scrub(rs.getString("direfno")));
                  rowV.add("[092] Error on admin action 2");
                  errorV.add(rowV);
                  errorCount++;
                  return "";
              }
              break;
          }
          case 2: {
              if (StringUtil.scrub(rs.getString("diadact3")).equals(""))
                  return "";
              try {
                  String action1 = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact1")));
                  String action2 = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact2")));
                  actionC = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact3")));
                  // Each later action is compared against every earlier translated code, not just
                  // the one before it.
                  if (!actionC.equals(action1) && !actionC.equals(action2)) {
                      adminDate = rs.getDate("diact3date") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diact3date").getTime()));
                      realAdminDate=new java.util.Date(rs.getDate("diact3date").getTime());
                  } else {
                      return "";
                  }
              } catch (Exception e) {
                  if (debug) {
                      System.out.println("Error with ref# " + rs.getString("direfno") + " for sidno " + rs.getString("disidno") + " action 3");
                  }
                  e.printStackTrace();
                  rowV = new Vector(1, 1);
                  rowV.add(rs.getString("disidno"));
                  rowV.add(rs.getString("dieventid"));
                  rowV.add(StringUtil.scrub(rs.getString("stlname")));
                  rowV.add("");
                  rowV.add(StringUtil.scrub(rs.getString("stfname")));
                  rowV.add("");
                  rowV.add(StringUtil.scrub(rs.getString("dischool")));
                  rowV.add(StringUtil.scrub(rs.getString("direfno")));
                  rowV.add("[092] Error on admin action 3");
                  errorV.add(rowV);
                  errorCount++;
                  return "";
              }
              break;
          }
          case 3: {
              if (StringUtil.scrub(rs.getString("diadact4")).equals(""))
                  return "";
              try {
                  String action1 = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact1")));
                  String action2 = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact2")));
                  String action3 = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact3")));
                  actionC = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact4")));
                  if (!actionC.equals(action1) && !actionC.equals(action2) && !actionC.equals(action3)) {
                      adminDate = rs.getDate("diact4date") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diact4date").getTime()));
                      realAdminDate=new java.util.Date(rs.getDate("diact4date").getTime());
                  } else {
                      return "";
                  }
              } catch (Exception e) {
                  if (debug) {
                      System.out.println("Error with ref# " + rs.getString("direfno") + " for sidno " + rs.getString("disidno") + " action 4");
                  }
                  e.printStackTrace();
                  rowV = new Vector(1, 1);
                  rowV.add(rs.getString("disidno"));
                  rowV.add(rs.getString("dieventid"));
                  rowV.add(StringUtil.scrub(rs.getString("stlname")));
                  rowV.add("");
                  rowV.add(StringUtil.scrub(rs.getString("stfname")));
                  rowV.add("");
                  rowV.add(StringUtil.scrub(rs.getString("dischool")));
                  rowV.add(StringUtil.scrub(rs.getString("direfno")));
                  rowV.add("[092] Error on admin action 4");
                  errorV.add(rowV);
                  errorCount++;
                  return "";
              }
              break;
          }
          case 4: {
              if (StringUtil.scrub(rs.getString("disisaction")).equals(""))
                  return "";
              try {
                  String action1 = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact1")));
                  String action2 = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact2")));
                  String action3 = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact3")));
                  String action4 = mmt.getTranslatedCodeLeft(StringUtil.scrub(rs.getString("diadact4")));
                  // The hearing code is left-padded with zeros to three digits before comparison,
                  // so "2" matches the translated admin code "002".
                  actionC = StringUtil.lPad(StringUtil.scrub(rs.getString("disisaction")), "0", 3);
                  // Hearing code 001 is never reported.
                  if (actionC.equals("001"))
                      return "";
                  isHearing = true;
                  // A hearing action already sent under one of the four admin codes is skipped, so
                  // the same code is not reported twice for one incident.
                  if (!actionC.equals(action1) && !actionC.equals(action2) && !actionC.equals(action3) && !actionC.equals(action4)) {
                      break;
                  } else {
                      return "";
                  }
              } catch (Exception e) {
                  if (debug) {
                      System.out.println("Error with ref# " + rs.getString("direfno") + " for sidno " + rs.getString("disidno") + " hearing");
                  }
                  e.printStackTrace();
                  rowV = new Vector(1, 1);
                  rowV.add(rs.getString("disidno"));
                  rowV.add(rs.getString("dieventid"));
                  rowV.add(StringUtil.scrub(rs.getString("stlname")));
                  rowV.add("");
                  rowV.add(StringUtil.scrub(rs.getString("stfname")));
                  rowV.add("");
                  rowV.add(StringUtil.scrub(rs.getString("dischool")));
                  rowV.add(StringUtil.scrub(rs.getString("direfno")));
                  rowV.add("[092] Error on hearing action");
                  errorV.add(rowV);
                  errorCount++;
                  return "";
              }
          }
          default:
              return "";
      }

      // now determine which kind of record to send
      String indicator = "SIS" + district + "092";
      String localid = StringUtil.rPad(StringUtil.scrub(rs.getString("disidno")), " ", 9);
      String social = StringUtil.scrub(rs.getString("stssn"));
      // For these two school-year selections, the state id from rs010 replaces the social security
      // number. It is right-padded to 10 characters, so rs010 must already be positioned on this
      // student's row.
      if (((String)sisWebCBX.getSelectedItem()).equals("1516") || ((String) sisWebCBX.getSelectedItem()).equals("1617")) {
        social = StringUtil.scrub(rs010.getString("ststateid"));
        if (social != null && social.length() < 10) {
          social += getBlanks(10-social.length());
        }
      }
      String eventid = StringUtil.lPad(StringUtil.scrub(rs.getString("dieventid")), "0", 10);
      // The third-party flag applies only to action 180. All other actions get a single blank, so
      // the field width stays fixed.
      String cpAuth = actionC.equals("180") ? (rs.getBoolean("dithirdpartycp") ? "Y" : "N") : " ";
      // Actions 180, 090, 095 and 100 carry the title and name fields, padded to 2, 20 and 15
      // characters. Other actions fill the same widths with blanks.
      String cptype = actionC.equals("180") || actionC.equals("090") || actionC.equals("095") || actionC.equals("100") ?
	getCPTitle(StringUtil.scrub(rs.getString("dicptitle"))) : "  ";
      String cplastname = actionC.equals("180") || actionC.equals("090") || actionC.equals("095") || actionC.equals("100") ?
	StringUtil.rPad(StringUtil.scrub(rs.getString("cplastname")), " ", 20) : StringUtil.lPad("", " ", 20);
      String cpfirstname = actionC.equals("180") || actionC.equals("090") || actionC.equals("095") || actionC.equals("100") ?
	StringUtil.rPad(StringUtil.scrub(rs.getString("cpfirstname")), " ", 15) : StringUtil.lPad("", " ", 15);
      String manDate = rs.getDate("dimanhearingdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("dimanhearingdate").getTime()));
      String disRelate = rs.getBoolean("didisabilityrel") ? "Y" : "N";
      // Minutes removed are reported only on the first admin action; every other record gets six
      // zeros.
      String minutes = action == 0 ? StringUtil.lPad(StringUtil.scrub(rs.getString("diminremoved")), "0", 6) : StringUtil.lPad("", "0", 6);
      // A non-empty alt site is prefixed with the district code; an empty one becomes six blanks.
      String adAltSite = StringUtil.scrub(rs.getString("diadaltsite")).equals("") ? "      " : district + StringUtil.scrub(rs.getString("diadaltsite"));
      String exAltSite = StringUtil.scrub(rs.getString("diexaltsite")).equals("") ? "      " : district +StringUtil.scrub(rs.getString("diexaltsite"));

      // For 002, 004 and 006, the date source depends on the record type. A hearing uses the
      // expulsion hearing dates, and an admin action uses its own from and to dates. In every
      // dated branch the admin date is blanked, because start and end replace it.
      if (actionC.equals("002")) {
        if (action == 4) {
          start = rs.getDate("diexphdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexphdate").getTime()));
          end = rs.getDate("diexprdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexprdate").getTime()));
        } else {
          start = rs.getDate("diofromdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diofromdate").getTime()));
          end = rs.getDate("diotodate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diotodate").getTime()));
        }
        adminDate = BLANK_DATE;
      } else if (actionC.equals("003")) {
        start = rs.getDate("diexphdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexphdate").getTime()));
        end = rs.getDate("diexprdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexprdate").getTime()));
        adminDate = BLANK_DATE;
      } else if (actionC.equals("004")) {
        if (action == 4) {
          start = rs.getDate("diexphdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexphdate").getTime()));
          end = rs.getDate("diexprdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexprdate").getTime()));
        } else {
          start = rs.getDate("difromdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("difromdate").getTime()));
          end = rs.getDate("ditodate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("ditodate").getTime()));
        }
        adminDate = BLANK_DATE;
      } else if (actionC.equals("005")) {
        start = rs.getDate("diexphdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexphdate").getTime()));
        end = rs.getDate("diexprdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexprdate").getTime()));
        adminDate = BLANK_DATE;
      } else if (actionC.equals("006")) {
        if (action == 4) {
          start = rs.getDate("diexphdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexphdate").getTime()));
          end = rs.getDate("diexprdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexprdate").getTime()));
        } else {
          start = rs.getDate("difromdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("difromdate").getTime()));
          end = rs.getDate("ditodate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("ditodate").getTime()));
        }
        adminDate = BLANK_DATE;
      } else if (actionC.equals("007")) {
        start = rs.getDate("diexphdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexphdate").getTime()));
        end = rs.getDate("diexprdate") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("diexprdate").getTime()));
        adminDate = BLANK_DATE;
      } else if (actionC.equals("070")) {
        start = rs.getDate("dibusstart") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("dibusstart").getTime()));
        end = rs.getDate("dibusend") == null ? BLANK_DATE : dateFormat.format(new java.util.Date(rs.getDate("dibusend").getTime()));
        adminDate = BLANK_DATE;
      } else if (actionC.equals("130")) {
        adminDate = BLANK_DATE;
      }


      String altSite = "      ";
      // actions 006, 007 and 010 need an alt site; a missing one is logged as an error
      if (actionC.equals("006") || actionC.equals("007") || actionC.equals("010")) {
        // Hearings take the expulsion alt site and admin actions take the admin alt site.
        if (isHearing){
          altSite = exAltSite;
          if (StringUtil.scrub(altSite).equals("")) {
            System.out.println("<NO Alt Site> " + eventid + ":" + localid);

            rowV = new Vector(1, 1);
            rowV.add(localid);
            rowV.add(eventid);
            rowV.add(StringUtil.scrub(rs.getString("stlname")));
            rowV.add("");
            rowV.add(StringUtil.scrub(rs.getString("stfname")));
            rowV.add("");
            rowV.add(StringUtil.scrub(rs.getString("dischool")));
            rowV.add(StringUtil.scrub(rs.getString("direfno")));
            rowV.add("[092] No Hearing AltSite: " + rs.getString("dirdate"));
            errorV.add(rowV);
            errorCount++;
          }
        }else{
          altSite=adAltSite;
          if (StringUtil.scrub(altSite).equals("")) {
            System.out.println("<NO Alt Site> " + eventid + ":" + localid);

            rowV = new Vector(1, 1);
            rowV.add(localid);
            rowV.add(eventid);
            rowV.add(StringUtil.scrub(rs.getString("stlname")));
            rowV.add("");
            rowV.add(StringUtil.scrub(rs.getString("stfname")));
            rowV.add("");
            rowV.add(StringUtil.scrub(rs.getString("dischool")));
            rowV.add(StringUtil.scrub(rs.getString("direfno")));
            rowV.add("[092] No Admin AltSite: " + rs.getString("dirdate"));
            errorV.add(rowV);
            errorCount++;
          }
        }
      }
      // The old layout has no alt site field at all, so it is removed rather than blanked.
      altSite = _NEW_FORMAT?altSite:"";

      //Check for out of range suspension ending dates
      if(actionC.equals("002")||actionC.equals("004")||actionC.equals("006")){
        // Only the suspension-style actions 002, 004 and 006 are checked against the school's last
        // day.
        try{
          Date tempEnd=dateFormat.parse(end);
          // The calendar is looked up from both school and grade, so students in the same school
          // can get different last days.
          String schoolDate = getEndDate(getCalendarCode(StringUtil.scrub(rs.getString("dischool")),StringUtil.scrub(rs.getString("digrade"))));
          Date schoolEnd = df.parse(schoolDate);
          if(debug)System.out.println("Action ["+actionC+"] date check :"+end+" "+schoolDate);
          // An end date past the school calendar's last day is clamped to that day plus one. For
          // example, a school end of 06152012 and a requested end of 06302012 gives 06162012.
          if(tempEnd.after(schoolEnd)){
            GregorianCalendar endGC=new GregorianCalendar();
            endGC.setTime(schoolEnd);
            endGC.add(GregorianCalendar.DATE, 1);
            end=dateFormat.format(endGC.getTime());
            if(debug)System.out.println("Adjusted end date to last day + 1: "+end);

          }
        }catch(Exception e){
          e.printStackTrace();
          System.out.println("could not get date for : "+ StringUtil.scrub(rs.getString("dischool")) +" grade: "+StringUtil.scrub(rs.getString("digrade")));
        }

      }
      // An admin action dated after the current moment produces no record; only the four admin
      // cases set realAdminDate, so hearing records are never held back by this check.
      if(realAdminDate!=null&&realAdminDate.getTime()>new java.util.Date().getTime())return "";
      // Action 000 replaces everything from start through minutes with 77 blanks. This matches the
      // combined width of those fields: 8+8+8+1+2+20+15+8+1+6.
      if (actionC.equals("000")) {
        temp092 = indicator + localid + social + eventid + session + actionC + StringUtil.rPad("", " ", 77) + altSite;
      } else {
        // Field order and widths form the fixed record layout, and every piece above is padded to
        // its width. Changing any pad length shifts all later fields.
        temp092 = indicator + localid + social + eventid + session + actionC + start + end + adminDate + cpAuth + cptype + cplastname + cpfirstname +
            manDate + disRelate + minutes + altSite;
      }
      if(debug) System.out.println("<092> "+temp092);
      return temp092;

  }



  /**
   * Under the new format the flag field is a single blank. Otherwise the flag is Y when the
   * explicit flag is set or any incident code is 07 or 66.
   */
  private String isDrugRelated(String icode1, String icode2, String icode3, String icode4, boolean drugFlag) {
    if(_NEW_FORMAT)return " ";
    String temp = "N";

    if (drugFlag)
      return "Y";

    if (icode1.equals("07") || icode1.equals("66")) {
      return "Y";
    } else if (icode2.equals("07") || icode2.equals("66")) {
      return "Y";
    } else if (icode3.equals("07") || icode3.equals("66")) {
      return "Y";
    } else if (icode4.equals("07") || icode4.equals("66")) {
      return "Y";
    }

    return temp;

  }

  /**
   * Same rule as the drug flag, using code 09 across five incident codes.
   */
  private String isAlcRelated(String icode1, String icode2, String icode3, String icode4, String icode5, boolean alcFlag) {
    if(_NEW_FORMAT)return " ";
    String temp = "N";

    if (alcFlag)
      return "Y";

    if (icode1.equals("09")) {
      return "Y";
    } else if (icode2.equals("09")) {
      return "Y";
    } else if (icode3.equals("09")) {
      return "Y";
    } else if (icode4.equals("09")) {
      return "Y";
    } else if (icode5.equals("09")) {
      return "Y";
    }

    return temp;

  }

  // two-digit bullying type followed by four Y/N flags set from the comma-separated incident codes
  private String isBully(String reason, String incident) {
    String temp = "  ";
    String tempi = "NNNN";
    if (reason.equals("35")) {
      temp = "03";
    } else if (reason.equals("36")) {
      temp = "04";
      tempi = "Y" + tempi.substring(1);
    } else {
      return "      ";
    }

    if (!incident.equals("")) {
      StringTokenizer stz = new StringTokenizer(incident, ",");
      while (stz.hasMoreElements()) {
        String inc = stz.nextToken();
        try {
        // A token that is not a number is logged and skipped, and the remaining tokens are still
        // processed.
        int code = Integer.parseInt(inc);
        // Codes 100-199 set the fourth flag, 200-299 the second, and 300-399 the third. Codes
        // 400-499 set the first flag only under reason 36, where it is already Y. For example,
        // reason 35 with "150,210" gives "03NYNY".
        if (code > 99 && code < 200) {
          tempi = tempi.substring(0, 3) + "Y";
        } else if (code > 199 && code < 300) {
          tempi = tempi.substring(0, 1) + "Y" + tempi.substring(2);
        } else if (code > 299 && code < 400) {
          tempi = tempi.substring(0, 2) + "Y" + tempi.substring(3);
        } else if (code > 399 && code < 500 && reason.equals("36")) {
          tempi = "Y" + tempi.substring(1);
        }
        } catch (Exception e ) {
          System.out.println("Error parsing " + inc);
          e.printStackTrace();
        }

      }
    }

    return temp + tempi;
  }

}
