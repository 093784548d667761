package pams.misc;

import PamsCoreLib.misc.miscPreferences;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JDialog;

import pams.Master;

public class miscPrintSchedulesDesoto extends JDialog {

    miscPreferences mp = null;
    DataLink dl = null;
  
    /**
     * Returns the trimmed regrade of the first resource row matching year, district, school and
     * section. If any argument is null or blank, it returns "" without querying. It also returns
     * "" when no row is found or a null is stored.
     */
    String getresograde(String mysectS, String myyrS, String mydistS, String myschS)  {
        //returns the value of the 'regrade' column for records retrieved from the 'resource' table
        //based on whether or not values are passed for the method's 4 parameters,
        //and whether or not a record is successfully retrieved from the 'resource' table...

        if (mysectS == null) mysectS = "";
        mysectS = mysectS.trim();
        if (myyrS == null) myyrS = "";
        myyrS = myyrS.trim();
        if (mydistS == null) mydistS = "";
        mydistS = mydistS.trim();
        if (myschS == null) myschS = "";
        myschS = myschS.trim();
        if (mysectS.equals("") || myyrS.equals("") || mydistS.equals("") || myschS.equals(""))
                return "";

        String myretgdS = "";
        try {
        PreparedStatement ps = null;
        ResultSet resoRS = null;

        try {
        String selcrsS = "select regrade from resource where reyear=? and redistrict=? and reschool=? and resection=?";
        ps = dl.prepareStatement(selcrsS, false);
        
        ps.setString(1, myyrS);
        ps.setString(2, mydistS);
        ps.setString(3, myschS);
        ps.setString(4, mysectS);

        resoRS = ps.executeQuery();
        selcrsS = null;
        }
        catch (Exception readresogradeerr) {
        System.out.println("in method 'getresograde', exception 'readresogradeerr' is:  " + readresogradeerr.toString());
        readresogradeerr.printStackTrace();
        }

        // resoRS stays null if preparing or running the query threw, and then the grade is left as
        // "".
        if (resoRS != null) {
            if (resoRS.first()) {
                myretgdS = resoRS.getString("regrade");
                if (myretgdS == null) myretgdS = "";
                myretgdS = myretgdS.trim();
            }
        }

        //close the resultset...
        try {
          // This sits in its own try because resoRS may be null here; that exception is swallowed
          // so the grade read above is still returned.
          resoRS.close();
          resoRS = null;
        } catch (Exception closeps) { }
        
        }
        catch (Exception getresogdex) {
            System.out.println("in method 'getresograde', exception getresogdex is:  " + getresogdex.toString());
            getresogdex.printStackTrace();
        }

        return myretgdS;
    }



    private JDialog currentDialog = new JDialog();
    private JDialog indiPrintOptions = new JDialog();
    private JDialog rangePrintOptions = new JDialog();
    
    /**
     * Hides each dialog and drops its reference. On a later call, the null reference throws and
     * the empty catch swallows it, so closing twice does nothing more.
     */
    public void closedialogs() {
        try {
        currentDialog.setVisible(false);
        currentDialog = null;
        }
        catch (Exception closecdial) { }

        try {
        indiPrintOptions.setVisible(false);
        indiPrintOptions = null;
        }
        catch (Exception closeiopts) { }

        try {
        rangePrintOptions.setVisible(false);
        rangePrintOptions = null;
        }
        catch (Exception closerngopts) { }
    }

    /**
     * Brings forward only dialogs that still exist and are visible; dialogs dropped by
     * closedialogs are skipped.
     */
    public void showopendialogs() {
        try {
        if (currentDialog != null) {
            if (currentDialog.isVisible()) currentDialog.toFront();
        }
        }
        catch (Exception showcdial) { }

        try {
        if (indiPrintOptions != null) {
            if (indiPrintOptions.isVisible()) indiPrintOptions.toFront();
        }
        }
        catch (Exception showiopts) { }

        try {
        if (rangePrintOptions != null) {
            if (rangePrintOptions.isVisible()) rangePrintOptions.toFront();
        }
        }
        catch (Exception showrngopts) { }
    }

    /**
     * Trims the name, cuts it to maxlenI characters when maxlenI > 0, and trims again. When
     * fixnameBool is set, it keeps only the first word, the space and the next letter. For
     * example, "SMITH JOHN" gives "SMITH J". Null or blank input gives "".
     */
    String fixname(String innameS, int maxlenI, boolean fixnameBool) {
        String newvalS = "";
        try {
            if (innameS == null) innameS = "";
            innameS = innameS.trim();
            if (innameS.equals("")) return "";

            if (maxlenI > 0 && innameS.length() > maxlenI) {
                innameS = innameS.substring(0, maxlenI);
            }

            if (innameS == null) innameS = "";
            // The second trim matters: cutting "SMITH JOHN" at 6 leaves "SMITH ", which trims to
            // "SMITH", so no space remains and the whole word is kept.
            innameS = innameS.trim();

            if (fixnameBool) {
                //keep the first word plus the first letter after the first space IF there is one...
                if (innameS.indexOf(" ", 0) > -1) {
                   // After the trim the name cannot end in a space, so at least one character
                   // follows the first space and index + 2 stays within the length.
                   try { newvalS = innameS.substring(0, innameS.indexOf(" ", 0) + 2); }
                   catch (Exception trunspaces) {  }
                }
                else {
                    newvalS = innameS;
                }
            }
            else {
                newvalS = innameS;
            }
        }
        catch (Exception fixnameerr) {
        System.out.println("in method 'fixname', of miscPrintSchedulesDesoto, exception fixnameerr is:  " + fixnameerr.toString());
        }

        if (newvalS == null) newvalS = "";
        newvalS = newvalS.trim();
        return newvalS;
    }

    /**
     * Builds one entry per section in which the student has grade '40' rows in schedprd. Each
     * value is a Vector whose elements 0-3 are the flags for grading periods 1-4 ("Y" or ""),
     * followed by the eight elements from getSchedVectorInfo at indices 4-11. Returns an empty map
     * when nothing matches or a step throws.
     */
    HashMap getGd40Records(String inyrS, String indistS, String inschS, String insidnoS) {
        //get the student's "pseudo 40" grade records from the schedprd table, and return these
         //records in a HashMap, where the section number is used as the HashMap "key"...
        HashMap gd40RecordsHM = new HashMap();
        
        try {
            if (inyrS == null) inyrS = "";
            inyrS =  inyrS.trim();
            if (indistS == null) indistS = "";
            indistS =  indistS.trim();
            if (inschS == null) inschS = "";
            inschS =  inschS.trim();
            if (insidnoS == null) insidnoS = "";
            insidnoS =  insidnoS.trim();

            String selS = "select distinct scsec,scgrdprd from schedprd where scyear=? and scdistrict=? and scschool=? and scsidno=? and scgrade='40' order by scsec,scgrdprd";
            PreparedStatement myPS = dl.prepareStatement(selS, false);
            
            myPS.setString(1, inyrS);
            myPS.setString(2, indistS);
            myPS.setString(3, inschS);
            myPS.setString(4, insidnoS);

            ResultSet myRS = myPS.executeQuery();

            if (myRS != null) {
                if (myRS.first()) {
                    do {
                        String sectS = myRS.getString("scsec");
                        String grdprdS = myRS.getString("scgrdprd");

                        String s1S = "";  //means 1st semester grade-class taken...
                        String s2S = "";  //means 2nd semester grade-class taken...
                        String s3S = "";  //means 3rd semester grade-class taken...
                        String s4S = "";  //means 4th semester grade-class taken...

                        if (grdprdS == null) grdprdS = "";
                        grdprdS = grdprdS.trim();
                        if (sectS == null) sectS = "";
                        sectS = sectS.trim();

                        //get a Vector of information on this schedpd class from the resource table...
                        Vector resoinfoV = getSchedVectorInfo(sectS, inyrS, indistS, inschS);

                        // A section with no resource row gives an empty Vector and is left out of
                        // the map entirely, even though schedprd lists it.
                        if (resoinfoV != null ) {
                        if (resoinfoV.size() > 0) {
                            Vector semesV = new Vector(1, 1);  //gets each semester, followed by the actual data from the resource table...

                            // Because the query is distinct on section and period, the same
                            // section arrives once per grading period. Later rows only turn on
                            // their flag in the Vector already stored.
                            if (gd40RecordsHM.containsKey(sectS)) {
                                semesV = (Vector)gd40RecordsHM.get(sectS);
                                if (grdprdS.equals("1")) {
                                    semesV.setElementAt("Y", 0);
                                }
                                else if (grdprdS.equals("2")) {
                                    semesV.setElementAt("Y", 1);
                                }
                                else if (grdprdS.equals("3")) {
                                    semesV.setElementAt("Y", 2);
                                }
                                else if (grdprdS.equals("4")) {
                                    semesV.setElementAt("Y", 3);
                                }
                            }
                            else {
                                //set the semester...
                                if (grdprdS.equals("1")) {
                                    s1S = "Y";
                                }
                                else if (grdprdS.equals("2")) {
                                    s2S = "Y";
                                }
                                else if (grdprdS.equals("3")) {
                                    s3S = "Y";
                                }
                                else if (grdprdS.equals("4")) {
                                    s4S = "Y";
                                }

                                // The four flags must be added before the resource data so the
                                // resource fields start at index 4.
                                semesV.addElement(s1S);
                                semesV.addElement(s2S);
                                semesV.addElement(s3S);
                                semesV.addElement(s4S);

                                for (int rI = 0; rI < resoinfoV.size(); rI++) {
                                    semesV.addElement(resoinfoV.elementAt(rI));
                                }
                            }
                            
                            gd40RecordsHM.put(sectS, semesV);
                            semesV = null;
                        }
                        }

                    } while (myRS.next());
                }
            }

            myRS = null;
        }
        catch (Exception testforgd40) {
            testforgd40.printStackTrace();
            System.out.println("exception testforgd40 is:  " + testforgd40.toString());
        }

        if (gd40RecordsHM == null) gd40RecordsHM = new HashMap();
        return gd40RecordsHM;
    }

    /**
     * Reads only the first resource row for the section. Element 4 is always "" and element 5 is
     * the section as passed in, not as read. The grade column is read only to look up the state
     * code and is not stored. Returns an empty Vector when no row is found or a step throws.
     */
    Vector getSchedVectorInfo(String insectionS, String instuyrS, String instudistS, String instusschS)  {
        //get a vector of the following information on this schedule option from the resource table:
       //{0 = period,  1 = room, 2 = coursename,  3 = teacher,  4 = blank, 5 = section,  6 = days of week (MTWRF), 7 = state course code }

       Vector retV = new Vector(1, 1);

        try {
            if (insectionS == null) insectionS = "";
            insectionS = insectionS.trim();

            if (instuyrS == null) instuyrS = "";
            instuyrS = instuyrS.trim();
            
            if (instudistS == null) instudistS = "";
            instudistS = instudistS.trim();
            
            if (instusschS == null) instusschS = "";
            instusschS = instusschS.trim();

            String selS = "select reperiod,reroom,recourse,regrade,reteacher,resection,remon,retue,rewed,rethu,refri from resource where reyear=? and redistrict=? and reschool=? and resection=? ";
            PreparedStatement rPS = dl.prepareStatement(selS, false);
            rPS.setString(1, instuyrS);
            rPS.setString(2, instudistS);
            rPS.setString(3, instusschS);
            rPS.setString(4, insectionS);

            ResultSet rRS = rPS.executeQuery();

            if (rRS != null) {
                if (rRS.first()) {
                    String pdS = rRS.getString("reperiod");
                    String roomS = rRS.getString("reroom");
                    String coursenameS = rRS.getString("recourse");
                    String gdS = rRS.getString("regrade");
                    String teaS = rRS.getString("reteacher");
                    String monS = rRS.getString("remon");
                    String tueS = rRS.getString("retue");
                    String wedS = rRS.getString("rewed");
                    String thuS = rRS.getString("rethu");
                    String friS = rRS.getString("refri");

                    if (pdS == null) pdS = "";
                    pdS = pdS.trim();
                    if (roomS == null) roomS = "";
                    roomS = roomS.trim();
                    if (coursenameS == null) coursenameS = "";
                    coursenameS = coursenameS.trim();
                    if (gdS == null) gdS = "";
                    gdS = gdS.trim();
                    if (teaS == null) teaS = "";
                    teaS = teaS.trim();
                    if (monS == null) monS = "";
                    monS = monS.trim();
                    if (tueS == null) tueS = "";
                    tueS = tueS.trim();
                    if (wedS == null) wedS = "";
                    wedS = wedS.trim();
                    if (thuS == null) thuS = "";
                    thuS = thuS.trim();
                    if (friS == null) friS = "";
                    friS = friS.trim();
                    
                    String dowS = "";

                    // Days are always appended in the order M, T, W, R, F, where R stands for
                    // Thursday. A day counts only when its column holds exactly "Y" after
                    // trimming.
                    if (monS.equals("Y")) {
                        dowS += "M";
                    }
                    if (tueS.equals("Y")) {
                        dowS += "T";
                    }
                    if (wedS.equals("Y")) {
                        dowS += "W";
                    }
                    if (thuS.equals("Y")) {
                        dowS += "R";
                    }
                    if (friS.equals("Y")) {
                        dowS += "F";
                    }
                    // If no day flag is set, the class is treated as meeting all five days.
                    if (dowS.equals("")) {
                        //just give the class 5 days in a row, since no specific day(s) were specified...
                        dowS = "MTWRF";
                    }

                    String statecdS = getstatecode(coursenameS, gdS);

                    if (statecdS == null) statecdS = "";
                    statecdS = statecdS.trim();

                    retV.addElement(pdS);
                    retV.addElement(roomS);
                    retV.addElement(coursenameS);
                    retV.addElement(teaS);
                    retV.addElement("");
                    retV.addElement(insectionS);
                    retV.addElement(dowS);
                    retV.addElement(statecdS);
                    }
            }
            
        }
        catch (Exception getschedprtinfo) {
            getschedprtinfo.printStackTrace();
            System.out.println("in method 'getSchedVectorInfo, exception 'getschedprtinfo' is:  " + getschedprtinfo.toString());
        }

        if (retV == null) retV = new Vector(1, 1);
        return retV;
    }

    /**
     * Builds the preferences object only on the first call; once mp is set, later calls change
     * nothing, even with other arguments.
     */
    void initMiscPreferences(String inlognameS, String indistS, String inschS, Master inmaster) {
        try {
        //initialize the 'miscPreferences' object if it has not already been initialized...
        if (mp == null) {
            if (inlognameS == null) inlognameS = "";
            inlognameS = inlognameS.trim();
            if (indistS == null) indistS = "";
            indistS = indistS.trim();
            if (inschS == null) inschS = "";
            inschS = inschS.trim();
            
            // A blank login name is replaced by a label chosen by school number, with school "700"
            // getting the central office label.
            if (inlognameS.equals(""))  {
                if (inschS.equals("700")) {
                inlognameS = "CENTRAL OFFICE";
                }
                else {
                inlognameS = "LOCAL SCHOOL LOGIN";
                }
            }
            // The login name is cut to at most 25 characters before it is passed to
            // miscPreferences.
            if (inlognameS.length() > 25) {
                   try { inlognameS = inlognameS.substring(0, 25); }
                   catch (Exception trunclog) { }
            }

            mp = new miscPreferences(indistS, inschS, inlognameS, Master.getConnection());
            // checkTable runs only together with construction, so it is called once per object.
            mp.checkTable();
        }
        }
        catch (Exception initmp) {
            initmp.printStackTrace();
        }
    }


}
