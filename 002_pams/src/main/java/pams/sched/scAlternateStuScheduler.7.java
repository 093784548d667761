package pams.sched;

import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.showDialog;

/**
 * Frame used to manage the alternate schedule or alternate homeroom for each student.
 */

public class scAlternateStuScheduler extends JFrame implements Runnable {
    DataLink dl;
    JCheckBox overloadCB;
    String schoolDistrictS;
    String userYearS;
    String origSchoolS;
    String schoolYearS;
    String origDistrictS;
    Master master;
    showDialog myDialog;
    boolean debugBool;
    boolean hasKP;



    /**
     * read the resource records for the specified school year, district, school number,
     * class period and semester; optionally limited to the sections in altresourcesetup
     * that accept students
     *
     */
    ResultSet getMasterSchedule(String inyrS, String indistS, String inschnumS, int cpI, String exclTGroupS, String semesterS, boolean limitByAltresoBool, boolean orderonloadBool){
        // Returns null when the query cannot be built or run, so callers must check for null
        // before reading rows.
        ResultSet mschedRS = null;
        try {
            // The period is bound as two-digit text, so 3 becomes "03" while 12 stays "12". Zero
            // or a negative period leaves cpS empty and drops the period filter.
            String cpS = "";
            if (cpI > 0 ) {
                cpS +=cpI+"";
                if(cpS == null) cpS = "";
                cpS = cpS.trim();
                if(cpS.length() < 2 ) {
                    cpS = "0" + cpS;
                }
            }
            //check semester . . .
            String readsemeS = "resemester";
            if(!semesterS.equals("")) {
                if(semesterS.equals("1")) {
                    //semester 1 uses the plain resemester column
                } else {
                    readsemeS +=semesterS;
                }
            } else {
                readsemeS = "";
            }
            //build the query from the selected filters
            String myresoS = "select recnum,resection,reteacher,recourse,resemester,resemester2,resemester3,resemester4,reperiod,regrade,reroom,remon,retue,rewed,rethu,refri,resat,restaffnum, renumperiods,regp1,regp2,regp3,regp4,remax from resource where reyear=? and redistrict=? and reschool=? and (resection is not null and resection<>'') and remax>0 " +((!semesterS.equals(""))&&(!overloadCB.isSelected())? "and regp"+semesterS+"<remax " : "") +(limitByAltresoBool? "and resection in (select altresection from altresourcesetup where altredistrict=? and altreschool=? and altreacceptstus is true) " : "") + "and recourse is not null and recourse<>'' and regrade is not null and regrade<>'' "+(!cpS.equals("")? "and reperiod=? " : "")+(!readsemeS.equals("")? "and "+readsemeS+"='Y' " : "");

            // Ordering on load puts the least-filled sections first. With semester "2" the query
            // ends "order by regp2,reteacher,reperiod".
            String loadorderS = "";
            if(orderonloadBool) {
                if(!readsemeS.equals(("")))  loadorderS=" regp"+semesterS+','; else loadorderS = "";
            }

            myresoS += (" order by "+loadorderS+ "reteacher,reperiod"  );
            myresoS = myresoS.trim();
            PreparedStatement mschedPS = dl.prepareStatement(myresoS,false);
            myresoS = null;
            // Placeholders are bound in the order they appear in the query: year, district,
            // school, then the two altresourcesetup values, then the period. Any change to the
            // query text must keep this sequence in step.
            mschedPS.setString(1,inyrS);
            mschedPS.setString(2,indistS);
            mschedPS.setString(3,inschnumS);
            int ndxI = 4;
            if(limitByAltresoBool) {
              mschedPS.setString(ndxI,indistS);
              ndxI++;
              mschedPS.setString(ndxI,inschnumS);
              ndxI++;
            }
            if(!cpS.equals(""))
              mschedPS.setString(ndxI,cpS);
            if (debugBool) System.out.println("query to fetch resource records is:  "+ mschedPS.toString() );
            mschedRS = mschedPS.executeQuery();
            return mschedRS;
        }
        catch(Exception selmscheds) {
          selmscheds.printStackTrace();
          System.out.println("exception selmscheds is:  "+selmscheds.toString() );
          System.out.println("was trying to read in the master schedule records for a class period and semester");
          try {
              mschedRS.close();
              mschedRS = null;
          }
          catch(Exception closers) {
              //nevermind!
          }
          return null;
        }

    }

    /**
     * note: in the containted vectors strings are used to make string sorting more robust!
     */
    Vector createstuvector(ResultSet instusRS, Container inpane) {
        Vector returnV = new Vector(1,1);
        try {
            // A null or empty result gives an empty vector rather than null.
            if(instusRS == null) return returnV;
            // first() needs a scrollable result set, because the cursor is repositioned before
            // reading.
            if(instusRS.first() != true) return returnV;
            do {
                String lnameS = instusRS.getString("stlname");
                String fnameS = instusRS.getString("stfname");
                String mnameS = instusRS.getString("stmidname");
                String gdS = instusRS.getString("stgrade");
                String hroomS = instusRS.getString("sthomeroom");
                String sidnoS = instusRS.getString("stsidno");
                String genderS = instusRS.getString("stgender");
                if(lnameS == null) lnameS = "";
                lnameS = lnameS.trim();
                if(fnameS == null) fnameS = "";
                fnameS = fnameS.trim();
                if(mnameS == null) mnameS = "";
                mnameS = mnameS.trim();
                if(gdS == null) gdS = "";
                gdS = gdS.trim();
                if(hroomS == null) hroomS = "";
                hroomS = hroomS.trim();
                if(sidnoS == null) sidnoS = "";
                sidnoS = sidnoS.trim();
                if(genderS == null) genderS = "";
                genderS = genderS.trim();
                Vector colsV = new Vector(1,1);
                colsV.addElement(new Boolean(true)); //for editing or not!
                // A student "Smith", "John", "A" shows as "Smith, John A". Missing parts become
                // empty strings, so a student with no middle name gets a trailing space.
                colsV.addElement(lnameS +", " + fnameS + " "+ mnameS); //name
                colsV.addElement(sidnoS); //sidno
                colsV.addElement(gdS); //grade
                colsV.addElement(genderS); //gender
                colsV.addElement(hroomS); //current homeroom
                colsV.addElement(lnameS); //used for actual sorting
                colsV.addElement(fnameS);
                colsV.addElement(mnameS);
                returnV.addElement(colsV);
            } while(instusRS.next() == true);
        }
        catch (Exception crstuverr) {
            crstuverr.printStackTrace();
            System.out.println("in method 'createstuvector', exception crstuverr is:  "+crstuverr.toString() );
            myDialog = new showDialog(inpane, "Problem creating storing the student information in memory\nto display on the screen.\n\nERROR\n\n"+crstuverr.toString() );
            return returnV;
        }
        return returnV;
    }

    /**
     * Reformats the field text through GetADate and FormatDate and writes the result back into the
     * same field.
     */
    void showDate(JTextField datetxt, Container inpane) {
        GetADate newDate = null;
        String curDateStr = datetxt.getText();
        try {
          //expand the date if it is only mmddyy or mmddyyyy!
            if(curDateStr.length() == 6) {
                String month = curDateStr.substring(0,2);
                String day = curDateStr.substring(2,4);
                String year = curDateStr.substring(4,6);
                curDateStr = month + "/" +day + "/" + year;
            }
            if(curDateStr.length() == 8) {
                String month = curDateStr.substring(0,2);
                String day = curDateStr.substring(2,4);
                String year = curDateStr.substring(4,8);
                curDateStr = month + "/" +day + "/" + year;
            }
            if(curDateStr != null) curDateStr = curDateStr.trim();
            newDate = new GetADate(curDateStr);
            String newDateStr = newDate.UsersInputDate;
            if(newDateStr == null) newDateStr = "";
            FormatDate fd = new FormatDate(newDateStr); //convert the text in the textbox to a date
            String formDateStr = fd.returnFormattedDate;
            String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
            datetxt.setText(finDateStr);
        }
        catch (Exception showgetasofdateerr) {
            showgetasofdateerr.printStackTrace();
            System.out.println("exception showgetasofdateerr is:  "+showgetasofdateerr );
            // With no pane to attach a dialog to, the failure is only logged.
            if (inpane == null) return; //just leave!
            try {
                new showDialog(inpane,"Unable to show the date dialog", true);
            }
            catch (Exception showasofdateerrdia) {
                //never mind!
            }
        }
    }

    //get the districts listed in the sponsor table
    Vector getDists() {
        Vector distV = new Vector(1,1);
        try {
           String queryS = "select distinct spdistrict from sponsor "+(!schoolYearS.equals("")? "where spyear=? " : "")+"order by spdistrict";
           ResultSet resSysfileRS = null;
           try {
              PreparedStatement distPS = dl.prepareStatement(queryS,false);
              if(!schoolYearS.equals("")) distPS.setString(1,schoolYearS);
              resSysfileRS = distPS.executeQuery();
           }
           catch (Exception rsEx) {
              rsEx.printStackTrace();
              System.out.println("exception rsEx in method 'getDists' of scAlternateStuScheduler.java is:  "+rsEx.toString() );
              System.out.println("queryS is: "+queryS);
              myDialog = new showDialog(this.getContentPane(),"Unable to get districts from file sysfile.\nProblem with the query.\nContact your system administrator !!!");
              return distV;
           }
           try {
              if(resSysfileRS != null) if(resSysfileRS.first() == true) {
                 do {
                    String mDistS = resSysfileRS.getString("spdistrict");
                    if(mDistS == null) mDistS = "";
                    mDistS = mDistS.trim();
                    // A user with hasKP whose district is not "900" sees only their own district.
                    // Everyone else sees every district found.
                    if(hasKP && !origDistrictS.equals("900")) {
                        if (mDistS.equals(origDistrictS)  ) distV.addElement(mDistS);
                    }
                    else {
                          distV.addElement(mDistS);
                    }
                 } while (resSysfileRS.next() == true);
              }
           }
           catch (Exception processRSEx) {
              processRSEx.printStackTrace();
              System.out.println("exception processRSEx in method 'getDists' of scAlternateStuScheduler.java is:  "+processRSEx.toString() );
              myDialog = new showDialog(this.getContentPane(),"Unable to get districts for selection.\nContact your system administrator !!!");
           }
        }
        catch (Exception readdistserr) {
            readdistserr.printStackTrace();
            System.out.println("exception readdistserr in method 'getDists' of scAlternateStuScheduler.java is:  "+readdistserr.toString() );
            myDialog = new showDialog(this.getContentPane(),"Unable to get district numbers.\nContact your system administrator !!!\n\nERROR:\n\n"+readdistserr.toString() );
        }
        return distV;
    }

    //get the school numbers listed in the sponsor table
      Vector getmyschools() {
          Vector schoolsV = new Vector(1,1);
          try {
              String queryS =  "select distinct spschool, spname from sponsor ";
              boolean yearParamBool = !userYearS.equals("");
              boolean distParamBool = !schoolDistrictS.equals("");
              // The district condition becomes "where" or "and" depending on whether the year
              // clause was added. The parameter index below follows the same order.
              if(yearParamBool) queryS += " where spyear = ? ";
              if(distParamBool) {
                  if(queryS.indexOf("where",0) < 0) queryS += " where spdistrict = ? ";
                  else queryS += " and spdistrict = ? ";
              }
              queryS += " order by spschool";
              queryS = queryS.trim();
              System.out.println("query to select schools from sponsor:  "+queryS);
              ResultSet resSponsorRdbRS = null;
              try  {
                PreparedStatement schoolsPS = dl.prepareStatement(queryS,false);
                int paramI = 1;
                if(yearParamBool) {
                  schoolsPS.setString(paramI,schoolYearS);
                  paramI++;
                }
                if(distParamBool) schoolsPS.setString(paramI,schoolDistrictS);
                resSponsorRdbRS = schoolsPS.executeQuery();
              }
              catch(Exception rsEx) {
                  rsEx.printStackTrace();
                  System.out.println("exception rsEx in method 'getmyschools' of scAlternateStuScheduler.java is:  "+rsEx.toString() );
                  System.out.println("queryS was: "+queryS);
                  resSponsorRdbRS = null;
              }
              // A failed query or no rows gives an empty vector.
              if(resSponsorRdbRS == null) return schoolsV;
              if(resSponsorRdbRS.first() == false) return schoolsV;
              String nextSchNumS = "";
              try {
                  Vector tmpV = new Vector(1,1);
                  do {
                    nextSchNumS = resSponsorRdbRS.getString("spschool");
                    if(nextSchNumS == null) nextSchNumS = "";
                    nextSchNumS = nextSchNumS.trim();
                    // Blank school numbers are skipped. Only origSchoolS "700" sees every school;
                    // any other value sees only its own school.
                    if(!nextSchNumS.equals("")) {
                      if(!origSchoolS.equals("700")) {
                        if (origSchoolS.equals(nextSchNumS)  ) schoolsV.addElement(nextSchNumS);
                      }
                      else
                        schoolsV.addElement(nextSchNumS);
                    }
                  } while (resSponsorRdbRS.next() == true);
              }
              catch (Exception processRSEx) {
                  processRSEx.printStackTrace();
                  System.out.println("exception processRSEx in method 'getmyschools' of scAlternateStuScheduler.java is:  "+processRSEx.toString() );
                  new showDialog(this.getContentPane(),"Unable to get schools for selection.\nContact your system administrator !!!");
              }
          }
          catch (Exception e) {
              e.printStackTrace();
              System.out.println("exception processRSEx in method 'getmyschools' of e is:  "+e.toString() );
              new showDialog(this.getContentPane(),"Unable to get school numbers.\nContact your system administrator !!!");
          }
          return schoolsV;
      }

    /* builds four school years (yyyy, two two-digit years) starting two years before the user's year */
      Vector getYears(Container inPane) {
          Vector yrsV = new Vector(1,1);
          try {
            boolean useNextYrBool = false;
            // Only the first two characters are read. A value below 12 gets 100 added so that
            // subtracting two cannot go negative; "1011" gives 110, then 108, then "0809".
            int lastyr = Integer.parseInt(this.userYearS.substring(0,2));
            if(lastyr < 12) lastyr +=100;
            lastyr-=2;
            for(int yearIdx=0;yearIdx < 4; yearIdx++) {
                // Wraps past 99 back to 00, so the years after 99 are "9900" and then "0001".
                if(lastyr >= 100) lastyr-=100;
                String stuyear = Integer.toString(lastyr);
                int yearLen = stuyear.length();
                // Pads to two digits, so 8 becomes "08".
                for(int digitIdx=yearLen;digitIdx<2;digitIdx++) {
                  stuyear = '0' + stuyear;
                }
                int nextyr = lastyr+1;
                if(nextyr >= 100) nextyr -=100;
                String stunyear = Integer.toString(nextyr);
                yearLen = stunyear.length();
                for(int digitIdx=yearLen;digitIdx<2;digitIdx++) {
                  stunyear = '0' + stunyear;
                }
                stuyear +=stunyear;
                if(stuyear == null) stuyear = "";
                stuyear = stuyear.trim();
                yrsV.addElement(stuyear);
                lastyr++;
            }
          }
          catch(Exception getyearserr) {
             getyearserr.printStackTrace();
             System.out.println("in method 'getYears()', exception getyearserr is:  "+getyearserr );
             new showDialog(inPane,"Problem generating list of years to use.\n\nERROR:\n\n"+getyearserr,true);
          }
          return yrsV;
      }

    /**
     * Refills the grade box for the chosen year, district and school. A null box makes this return
     * without changes.
     */
    void refreshgdcombos(String myyrS, String mydistS, String myschnumS, JComboBox ingdboxCB) {
      try {
          Vector gdV = new Vector(1,1);
          if(myyrS == null) myyrS="";
          myyrS = myyrS.trim();
          if(mydistS == null) mydistS = "";
          mydistS = mydistS.trim();
          if(myschnumS == null) myschnumS = "";
          myschnumS = myschnumS.trim();
          if(ingdboxCB == null) {
              System.out.println("in method 'refreshgdcombos', unable to refresh");
              System.out.println("the combobox b/c it is null");
              return;
          }
          // Sponsor grades are read only when year, district and school are all non-blank.
          // Otherwise the default list below is used.
          if((!myyrS.equals("")) && (!mydistS.equals("")) && (!myschnumS.equals(""))) {
            scGetSponsorGrades sg = new scGetSponsorGrades(master);
            gdV = sg.getsponsorgrades(myyrS,mydistS,myschnumS);
            sg = null;
          }
          // When no grades are found, the list falls back to "-1" and "00" through "12".
          if((gdV == null) || (gdV.size() < 1)) {
              gdV.addElement("-1");
              gdV.addElement("00");
              gdV.addElement("01");
              gdV.addElement("02");
              gdV.addElement("03");
              gdV.addElement("04");
              gdV.addElement("05");
              gdV.addElement("06");
              gdV.addElement("07");
              gdV.addElement("08");
              gdV.addElement("09");
              gdV.addElement("10");
              gdV.addElement("11");
              gdV.addElement("12");
          }
          try {
            ingdboxCB.removeAllItems();
          } catch(Exception clearoldboxlist) {
              clearoldboxlist.printStackTrace();
              System.out.println("in method 'refreshgdcombos()', exception clearoldboxlist is:  "+clearoldboxlist );
              System.out.println("was trying to remove all combobox list items");
          }
          String gS = "";
          for(int tI=0;tI<gdV.size();tI++) {
            gS = "";
            gS = gdV.elementAt(tI).toString();
            if(gS == null) gS = "";
            gS = gS.trim();
            // Blank grade entries are left out of the box.
            if(!gS.equals("")) ingdboxCB.addItem(gS);
          }
          try {
            //select the first grade
            ingdboxCB.setSelectedIndex(0);
          } catch (Exception seldefnewgd) {
              seldefnewgd.printStackTrace();
              System.out.println("in method 'refreshgdcombos(), exception seldefnewgd is:  "+seldefnewgd.toString() );
          }
              ingdboxCB.repaint();
              ingdboxCB.revalidate();
      }
      catch (Exception refreshgdboxes) {
          refreshgdboxes.printStackTrace();
          System.out.println("in method 'refreshgdcombos', exception refreshgdboxes is:  "+refreshgdboxes.toString() );
          System.out.println("was trying to fresh the grade boxes since the user");
          System.out.println("changed the year, district, or school number");
      }
    }


}
