package pams.misc;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JDialog;

import pams.Master;

/**
 * Dialog that prints a student's schedule from the resource and student tables. Several fields are
 * shared with the inner Document printer, which reads the school, district and year set in
 * initControls.
 */
public class miscPrintDisasterStuSchedules
        extends JDialog {

    boolean selectingTeamBoxBool = false;
    String teamS = "";
    PAMSComboBox fromSchoolC, semeC, toSchoolC;
    private Master master;
    private Statement stmt;
    private boolean OrderBeenFilledBool = false;
    private boolean showlockerBool = true;
    private PAMSComboBox fromDistrictC;
    private PAMSComboBox toDistrictC;
    /**
     * Static, so the value is shared by every instance of this dialog. getresoinfo falls back to
     * it when no school number is passed.
     */
    public static String schoolNumberS = "";
    private String print1,  print2,  print3,  print4;
    public String mainName = "";
    private String mainHRoomTea = "";
    private String advisor = "";
    private String counselor = "";
    /**
     * Static and overwritten by each readstuinfo call that finds a row, so it always holds the
     * last student read.
     */
    public static String mainSTATEID = "";
    public String useSemeS = "02";
    String stuschS = "";
    String studistS = "";
    /**
     * The last period and y position drawn by printdups, so later drawing can continue below the
     * duplicated lines.
     */
    int lastpdI = 0;
    int lastprtLocI = 0;
    String myDistrictS = "";
    String schoolYear = "";
    
    /**
     * Draws schedule lines. Each line is a pipe-delimited record that starts with its period
     * number.
     */
    class Document implements Printable {
        
        /**
         * Returns the number before the first pipe. It returns 0 when there is no pipe, the field
         * is blank or it is not numeric. For example, "03|ENG|..." gives 3.
         */
        int getcurrperiod(String Message) {
            int currpdI = 0;
            try {
                //get first pipe location
                int lnloc1I = Message.indexOf("|", 0);
                if (lnloc1I > -1) {
                    String currpdS = Message.substring(0, lnloc1I);
                    if (currpdS == null) {
                        currpdS = "";
                    }
                    currpdS = currpdS.trim();
                    if (currpdS.equals("")) {
                        currpdS = "0";
                    }
                    currpdI = Integer.parseInt(currpdS);
                }
            } catch (Exception extcurrpdex) {
                System.out.println("exception extcurrpdex is:  " + extcurrpdex);
                currpdI = 0;
            }
            return currpdI;
        }
        
        /**
         * Redraws the line once for each extra period of a multi-period course, each time 10 units
         * lower with the period prefix advanced. For example, with currpdI 3 and a three-period
         * course, it draws "04|..." and "05|...". Nothing is drawn when currpdI is 0 or less, or
         * when the course has one period.
         */
        void printdups(String Message,
                String currsectS,
                int currpdI,
                int printLocI,
                Graphics2D g2d) {
            // print the line again for each following period of a multi-period course
            try {
                // Set before any drawing, so the caller's position is kept even when no duplicate
                // is drawn.
                lastprtLocI = printLocI;
                //use 'currsectS' to retrieve resource info
                Vector lineinfoV = new Vector(1,1);
                lineinfoV = getresoinfo(currsectS, schoolYear, stuschS, studistS);
                String crsnameS = "";
                String crsgdS = "";
                String numperiodS = "";
                int numperiodsI = 0;
                try {
                    // Element 0 is the period count. Negative or blank counts become 0, which
                    // triggers the course/grade lookup below.
                    numperiodS = lineinfoV.elementAt(0).toString();
                    if (numperiodS == null) {
                        numperiodS = "";
                    }
                    numperiodS = numperiodS.trim();
                    if (numperiodS.equals("")) {
                        numperiodS = "0";
                    }
                    numperiodsI = Integer.parseInt(numperiodS);
                    if (numperiodsI < 0) {
                        numperiodsI = 0;
                    }
                    crsnameS = lineinfoV.elementAt(1).toString();
                    if (crsnameS == null) {
                        crsnameS = "";
                    }
                    crsnameS = crsnameS.trim();
                    crsgdS = lineinfoV.elementAt(2).toString();
                    if (crsgdS == null) {
                        crsgdS = "";
                    }
                    crsgdS = crsgdS.trim();
                } catch (Exception getresoinfoex) {
                    System.out.println("exception getresoinfoex is:  " + getresoinfoex);
                }
                if (numperiodsI < 1) {
                    //no period count from the resource, look it up by course and grade
                    numperiodsI = numperiods(crsnameS, crsgdS, myDistrictS);
                    if (numperiodsI < 1) {
                        numperiodsI = 1;
                    }
                }
                if (numperiodsI > 1) {
                    int nxtpdI = currpdI;
                    for (int nxtI = 1; nxtI < numperiodsI; nxtI++) {
                        if (currpdI > 0) {
                            
                            //set up next period here
                            nxtpdI += 1;
                            String prtpdS = "";
                            prtpdS += nxtpdI;
                            // Pads to two digits so the prefix lines up with other lines, for
                            // example 4 becomes "04".
                            if (prtpdS.length() < 2) {
                                prtpdS = "0" + prtpdS;
                            }
                            
                            String newmsgS = "";
                            //get first pipe location
                            int lnlocI = Message.indexOf("|", 0);
                            if (lnlocI > -1) {
                                // Periods past 8 are all printed as "08", so a course running past
                                // the last period repeats that line instead of showing 09 or
                                // higher.
                                if (nxtpdI > 8) {
                                    prtpdS = "08";
                                }
                                // Keeps everything from the first pipe onward and replaces only
                                // the period prefix.
                                newmsgS = prtpdS + Message.substring(lnlocI, Message.length());
                                g2d.drawString(newmsgS, 6, printLocI);
                                printLocI += 10;
                                lastprtLocI = printLocI;
                                if (!prtpdS.equals("")) {
                                    lastpdI = Integer.parseInt(prtpdS);
                                } else {
                                    lastpdI = 0;
                                }
                            }
                        }
                    }
                }
            } catch (Exception printmultidupex) {
                System.out.println("exception printmultidupex is:  " + printmultidupex);
                System.out.println("tried to print a multi class period course for single student");
            }
        }
        
        // the section is the field between the fourth and fifth pipe
        String getsectfromschedline(String lineinS) {
            try {
                if (lineinS == null) {
                    lineinS = "";
                }
                lineinS = lineinS.trim();
                if (lineinS.equals("")) {
                    return "";
                }
                int loc1I = -1;
                int loc2I = -1;
                int loc3I = -1;
                int loc4I = -1;
                int loc5I = -1;
                loc1I = lineinS.indexOf("|", 0);
                if (loc1I <= -1) {
                    return "";
                }
                loc2I = lineinS.indexOf("|", loc1I + 1);
                if (loc2I > -1) {
                    loc3I = lineinS.indexOf("|", loc2I + 1);
                }
                if (loc3I > -1) {
                    loc4I = lineinS.indexOf("|", loc3I + 1);
                }
                if (loc4I <= -1) {
                    return "";
                }
                loc5I = lineinS.indexOf("|", loc4I + 1);
                if (loc5I <= -1) {
                    return "";
                }
                String sectS = lineinS.substring(loc4I + 1, loc5I);
                if (sectS == null) {
                    sectS = "";
                }
                sectS = sectS.trim();
                return sectS;
            } catch (Exception getsectex) {
                System.out.println("exception getsectex is:  " + getsectex);
                return "";
            }
        }
        
        /**
         * Always returns three elements: periods, course and grade. If the section or year is
         * blank, no row matches, or the query fails, all three are empty strings.
         */
        Vector getresoinfo(String insectS, String schyrS, String schnumS, String indistS) {
            Vector returnV = new Vector(1,1);
            returnV.addElement("");
            returnV.addElement("");
            returnV.addElement("");
            
            // myret elements are 
            // 0 = periods
            // 1 = course
            // 2 = grade
            
            try {
                // A blank district is replaced by the master's district. If that is still blank,
                // the district filter is left out of the query.
                if (indistS.equals("")) {
                    indistS = master.getDistrict();
                }
                if (indistS == null) {
                    indistS = "";
                }
                indistS = indistS.trim();
                if (insectS == null) {
                    insectS = "";
                }
                insectS = insectS.trim();
                if (schyrS == null) {
                    schyrS = "";
                }
                schyrS = schyrS.trim();
                if (schnumS == null) {
                    schnumS = "";
                }
                schnumS = schnumS.trim();
                // A blank school falls back to the static schoolNumberS set in initControls.
                if (schnumS.equals("")) {
                    schnumS = schoolNumberS;
                    if (schnumS == null) {
                        schnumS = "";
                    }
                    schnumS = schnumS.trim();
                }
                if (insectS.equals("") || schyrS.equals("")) {
                    System.out.println("in miscPrintDisasterStuSchedules.java, in method 'getresoinfo' - section or year was empty, " +
                            "returned empty vector");
                    return returnV;
                }
                
                PreparedStatement mps = null;
                ResultSet resoRS = null;
                String crsselS = "select resection,renumperiods,recourse,regrade from resource where "
                        + "reyear = ? ";
                boolean usedistBool = false;
                
                if (!(indistS.equals(""))) {
                    usedistBool = true;
                    crsselS += " and redistrict = ? ";
                }
                crsselS += " and reschool = ? and resection = ? ";
                
                try {
                    mps = PAMSFrame.getConnection().prepareStatement(crsselS);
                    mps.setString(1, schyrS);
                    // Parameter positions shift by one when the district clause is present, so
                    // these must stay in step with how crsselS was built.
                    if (usedistBool) {
                        mps.setString(2, indistS);
                        mps.setString(3, schnumS);
                        mps.setString(4, insectS);
                    } else {
                        mps.setString(2, schnumS);
                        mps.setString(3, insectS);
                    }
                    resoRS = mps.executeQuery();
                } catch (Exception readcourses) {
                    System.out.println("in method 'getresoinfo', exception readcourses is:  " + readcourses);
                    resoRS = null;
                }
                
                if (resoRS == null) {
                    return returnV;
                }
                try {
                    //use the first record returned
                    if (!(resoRS.first())) {
                        return returnV;
                    }
                    returnV = new Vector(1,1);
                    String npdS = resoRS.getString("renumperiods");
                    if (npdS == null) {
                        npdS = "";
                    }
                    npdS = npdS.trim();
                    
                    String crsnameS = resoRS.getString("recourse");
                    if (crsnameS == null) {
                        crsnameS = "";
                    }
                    crsnameS = crsnameS.trim();
                    
                    String crsgradeS = resoRS.getString("regrade");
                    if (crsgradeS == null) {
                        crsgradeS = "";
                    }
                    crsgradeS = crsgradeS.trim();
                    
                    returnV = new Vector(1,1);
                    returnV.addElement(npdS);
                    returnV.addElement(crsnameS);
                    returnV.addElement(crsgradeS);

                } catch (Exception checkfirstcrfileex) {
                    System.out.println("exception checkfirstcrfileex is:  " + checkfirstcrfileex);
                    return returnV;
                }
                try {
                    mps.close();
                    mps = null;
                } catch (Exception closeprestmt) {
                }
                try {
                    resoRS.close();
                    resoRS = null;
                } catch (Exception closeresors) {
                }
                crsselS = null;
            } catch (Exception getresosectex) {
                System.out.println("in method 'getresoinfo', exception getresosectex is:  " + getresosectex);
            }
            return returnV;
        }
        
        /**
         * Returns the text before the first newline as the record. The rest, including that
         * newline, is stored in print1 to print4 according to the one-based termI. With no
         * newline, "" is returned and the print fields are unchanged. An out-of-range term only
         * logs a message.
         */
        String extractSchedRecord(String schedLineS, int schRecCntI, int termI) {
            String schedS = "";
            
            if (schedLineS == null) {
                schedLineS = "";
            }
            schedLineS = schedLineS.trim();
            
            int crLocI = 0;
            
            try {
                
                //NOTE: termI SHOULD BE ONE BASED, I.E. FIRST TERM SHOULD BE 1, NOT TERM 0!
                
                // the text before the first line break is the schedule record,
                // the rest is kept for the given term
                crLocI = schedLineS.indexOf("\n", 0);
                
                if (crLocI > -1) {
                    schedS = schedLineS.substring(0, crLocI);
                    schedS = schedS.trim();
                    
                    switch (termI) {
                        case 1:
                            print1 = schedLineS.substring(crLocI, schedLineS.length());
                            break;
                        case 2:
                            print2 = schedLineS.substring(crLocI, schedLineS.length());
                            break;
                        case 3:
                            print3 = schedLineS.substring(crLocI, schedLineS.length());
                            break;
                        case 4:
                            print4 = schedLineS.substring(crLocI, schedLineS.length());
                            break;
                        default:
                            System.out.println("passed in invalid term to extractSchedRecord, termI is:  " + termI);
                            break;
                    }
                }
            } catch (Exception extractSchedEx) {
                System.out.println("in 'extractSchedRecord', exception extractSchedEx is:  " + extractSchedEx);
                schedS = "";
            }
            return schedS;
        }
    }
    
    /**
     * Seeds each combo box with just the passed value and stores year, school and district for the
     * Document lookups. Null arguments are treated as blank.
     */
    public void initControls(String myyrS, String mydistS, String myschS,
            boolean readadvisorBool,
            boolean readcounselorBool,
            boolean readhroomTeaBool,
            boolean readstunameBool,
            String sidnoS) {
        
        try {
            
            // Locker output is turned off for this print.
            showlockerBool = false;
            
            //try to clean these up now
            if (myyrS == null) {
                myyrS = "";
            }
            myyrS = myyrS.trim();
            if (mydistS == null) {
                mydistS = "";
            }
            mydistS = mydistS.trim();
            if (myschS == null) {
                myschS = "";
            }
            myschS = myschS.trim();
            if (sidnoS == null) {
                sidnoS = "";
            }
            sidnoS = sidnoS.trim();
            
            fromSchoolC = new PAMSComboBox();
            fromSchoolC.addItem(myschS);
            fromSchoolC.setSelectedItem(myschS);
            fromSchoolC.addActionListener(new ActionListener() {
                
                public void actionPerformed(ActionEvent ae) {
                    // The flag is true only while updateteamcombo runs, so code can tell a team
                    // refresh from a user choice. The order is then cleared and students are
                    // reloaded.
                    selectingTeamBoxBool = true;
                    updateteamcombo();
                    selectingTeamBoxBool = false;
                    OrderBeenFilledBool = false;
                    getStudents();
                }
            });
            
            toSchoolC = new PAMSComboBox();
            toSchoolC.addItem(myschS);
            toSchoolC.setSelectedItem(myschS);
            toSchoolC.addActionListener(new ActionListener() {
                
                public void actionPerformed(ActionEvent ae) {
                    selectingTeamBoxBool = true;
                    updateteamcombo();
                    selectingTeamBoxBool = false;
                    OrderBeenFilledBool = false;
                    getStudents();
                }
            });
            
            fromDistrictC = new PAMSComboBox();
            fromDistrictC.addItem(mydistS);
            fromDistrictC.setSelectedItem(mydistS);
            fromDistrictC.addActionListener(new ActionListener() {
                
                public void actionPerformed(ActionEvent ae) {
                    selectingTeamBoxBool = true;
                    updateteamcombo();
                    selectingTeamBoxBool = false;
                    OrderBeenFilledBool = false;
                    getStudents();
                }
            });
            
            toDistrictC = new PAMSComboBox();
            toDistrictC.addItem(mydistS);
            toDistrictC.setSelectedItem(mydistS);
            toDistrictC.addActionListener(new ActionListener() {
                
                public void actionPerformed(ActionEvent ae) {
                    selectingTeamBoxBool = true;
                    updateteamcombo();
                    selectingTeamBoxBool = false;
                    OrderBeenFilledBool = false;
                    getStudents();
                }
            });
            
            semeC = new PAMSComboBox();
            semeC.addItem(useSemeS);
            semeC.setSelectedItem(useSemeS);
            
            schoolNumberS = myschS;
            myDistrictS = mydistS;
            schoolYear = myyrS;
            stuschS = myschS;
            studistS = mydistS;
            
            //setup statement 4 RS
            try {
                stmt = PAMSFrame.getConnection().createStatement();
            } catch (Exception initstmt) {
                System.out.println("in method 'initControls' of miscPrintDisasterStuSchedules, exception initstmt is:  " + initstmt.toString());
            }
            
            //try to get homeroom teacher, counselor, advisor, name and team
            if (readadvisorBool || readcounselorBool || readhroomTeaBool || readstunameBool) { //main student
                advisor = "";
                counselor = "";
                mainHRoomTea = "";
                teamS = "";

                try {
                    Vector stuinfoV = new Vector(1,1);
                    stuinfoV = readstuinfo(myyrS, mydistS, myschS, sidnoS);
                    if (stuinfoV != null) {
                        // The element order must match readstuinfo: advisor, counselor, homeroom,
                        // name, team.
                        if (stuinfoV.size() > 0) {
                            advisor = stuinfoV.elementAt(0).toString();
                            counselor = stuinfoV.elementAt(1).toString();
                            mainHRoomTea = stuinfoV.elementAt(2).toString();
                            mainName = stuinfoV.elementAt(3).toString();
                            teamS = stuinfoV.elementAt(4).toString();
                        }
                    }

                } catch (Exception initstuinfoerr) {
                    System.out.println("in miscPrintDisasterStuSchedules, method 'initControls', exception 'initstuinfoerr' is:  " + initstuinfoerr.toString());
                }
            }
            
            if (advisor == null) {
                advisor = "";
            }
            advisor = advisor.trim();
            if (counselor == null) {
                counselor = "";
            }
            counselor = counselor.trim();
            if (mainHRoomTea == null) {
                mainHRoomTea = "";
            }
            mainHRoomTea = mainHRoomTea.trim();
            if (mainName == null) {
                mainName = "";
            }
            mainName = mainName.trim();
            if (teamS == null) {
                teamS = "";
            }
            teamS = teamS.trim();
   
        } catch (Exception initcontrolserr) {
            System.out.println("in miscPrintDisasterStuSchedules, method 'initControls', exception 'initcontrolserr' is:  " + initcontrolserr.toString());
        }
    }
    
    /**
     * Returns an empty vector when no active row matches or the query fails, otherwise five
     * trimmed strings. A student counts as active when stldate is null or after today's date. Also
     * sets the static mainSTATEID.
     */
    Vector readstuinfo(String myyrS, String mydistS, String myschS, String sidnoS) {
        PreparedStatement mPS = null;
        ResultSet mRS = null;
        Vector stuinfoV = new Vector(1,1);
        try {

            // FIND CURRENT DATE FROM LOCAL SYSTEM
            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            // The date is sent as an MM/dd/yyyy string, so the stldate comparison depends on how
            // the database compares that text with the column.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            sdf.setTimeZone(TimeZone.getDefault());

            String currDateS = sdf.format(cal.getTime());

            if (currDateS.equals("")) {
                currDateS = "";
            }
            currDateS = currDateS.trim();
            
            String selS = "select stlname,stfname,stmidname,stadvisor, stcounselor,sthomeroom," +
                    "ststateid,stteam" +
                    " from stu0001 where " +
                    "styear=?" +
                    " and stdistrict=?" +
                    " and stschool=?" +
                    " and stsidno=?" +
                    " and (stldate is null or stldate>?) ";
            
            mPS = PAMSFrame.getConnection().prepareStatement(selS);
            mPS.setString(1,myyrS);
            mPS.setString(2,mydistS);
            mPS.setString(3,myschS);
            mPS.setString(4,sidnoS);
            mPS.setString(5,currDateS);

            mRS = mPS.executeQuery();
            
            if (mRS != null) {
                if (mRS.first()) {
                    String advS = "";
                    String counsS = "";
                    String hroomteaS = "";
                    String lnameS = "";
                    String fnameS = "";
                    String mnameS = "";
                    String stuteamS = "";
                    

                    advS = mRS.getString("stadvisor");
                    counsS = mRS.getString("stcounselor");
                    stuteamS = mRS.getString("stteam");
                    hroomteaS = mRS.getString("sthomeroom");
                    mainSTATEID = mRS.getString("ststateid");
                    lnameS = mRS.getString("stlname");
                    fnameS = mRS.getString("stfname");
                    mnameS = mRS.getString("stmidname");

                    if (lnameS == null) {
                        lnameS = "";
                    }
                    lnameS = lnameS.trim();
                    if (fnameS == null) {
                        fnameS = "";
                    }
                    fnameS = fnameS.trim();
                    if (mnameS == null) {
                        mnameS = "";
                    }
                    mnameS = mnameS.trim();

                    if (advS == null) {
                        advS = "";
                    }
                    advS = advS.trim();
                    if (counsS == null) {
                        counsS = "";
                    }
                    counsS = counsS.trim();
                    if (stuteamS == null) {
                        stuteamS = "";
                    }
                    stuteamS = stuteamS.trim();
                    if (hroomteaS == null) {
                        hroomteaS = "";
                    }
                    hroomteaS = hroomteaS.trim();
                    
                    stuinfoV.addElement(advS);
                    stuinfoV.addElement(counsS);
                    stuinfoV.addElement(hroomteaS);
                    // The name is in last, first, middle order. A missing middle name leaves a
                    // trailing space in the middle of the string until the caller trims it.
                    stuinfoV.addElement(lnameS + " " + fnameS + " " + mnameS);
                    stuinfoV.addElement(stuteamS);
                }
            }
        } catch (Exception initcontrolserr) {
            System.out.println("in miscPrintDisasterStuSchedules, method 'initControls', exception 'initcontrolserr' is:  " + initcontrolserr.toString());
        }
        // Closes even after an exception. A null statement or result set throws, and that is
        // swallowed.
        try {
            mPS.close();
            mPS = null;
        } catch (Exception closemPS) {}
        try {
            mRS.close();
            mRS = null;
        } catch (Exception closemRS) {}
        return stuinfoV;
    }

    /**
     * Returns the grade of the first resource row for the section. It returns "" if any key is
     * blank, no row matches, or the query fails.
     */
    String getresograde(String mysectS, String myyrS, String mydistS, String myschS) {
        
        if (mysectS == null) {
            mysectS = "";
        }
        mysectS = mysectS.trim();
        if (myyrS == null) {
            myyrS = "";
        }
        myyrS = myyrS.trim();
        if (mydistS == null) {
            mydistS = "";
        }
        mydistS = mydistS.trim();
        if (myschS == null) {
            myschS = "";
        }
        myschS = myschS.trim();
        // All four keys are required here, unlike getresoinfo, which can drop the district or fill
        // in the school.
        if (mysectS.equals("") || myyrS.equals("") || mydistS.equals("") || myschS.equals("")) {
            return "";
        }
        
        String myretgdS = "";
        
        try {
            PreparedStatement ps = null;
            ResultSet resoRS = null;
            
            try {
                
                String selcrsS = "select regrade from resource where reyear=? and redistrict=? and reschool=?" +
                        " and resection=?";

                ps = PAMSFrame.getConnection().prepareStatement(selcrsS);
                
                ps.setString(1,myyrS);
                ps.setString(2,mydistS);
                ps.setString(3,myschS);
                ps.setString(4,mysectS);
                
                resoRS = ps.executeQuery();
                selcrsS = null;
            } catch (Exception readresogradeerr) {
               System.out.println("in method 'getresograde', exception 'readresogradeerr' is:  " + readresogradeerr.toString());
               readresogradeerr.printStackTrace();
            }
            
            try {
                ps.close();
                ps = null;
            } catch (Exception closeps) {}
            
            if (resoRS != null) {
                if (resoRS.first()) {
                    myretgdS = resoRS.getString("regrade");
                }
            }
            if (myretgdS == null) {
                myretgdS = "";
            }
            myretgdS = myretgdS.trim();
            
            try {
                resoRS.close();
                resoRS = null;
            } catch (Exception closeps) {}
            
        } catch (Exception getresogdex) {
            System.out.println("in method 'getresograde', exception getresogdex is:  " + getresogdex.toString());
            getresogdex.printStackTrace();
            
        }
        return myretgdS;
    }

}
