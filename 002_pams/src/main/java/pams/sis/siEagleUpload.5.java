package pams.sis;
import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import pams.misc.DisplayMessage;
import pams.misc.showDialog;

/**
 * Builds the Eagle export rows from the result sets and writes three files: a combined
 * class/teacher/student file, a teacher-class file and a student-class file. Each row is a Vector
 * whose first element is the record type ("1" class, "2" teacher, "3" student, "4" teacher-class,
 * "5" student-class).
 */
public class siEagleUpload extends JFrame {
    private JRadioButton padRB; //when selected, student ids of type stsidno are padded with zeros to 9 chars
    private boolean usesisschoolBool;  //true: the student's sisschool is used in place of the school
    private String schoolYearS;
    private String districtS;
    private String asOfDateS;  //when not empty, students that left on or before this date are excluded
    private ResultSet resoRS;
    private ResultSet stuRS;  //mandatory
    private ResultSet schedRS;
    private ResultSet pinfoRS;
    private ResultSet calendarRS;
    private PCLDataLink dl;
    private showDialog myDialog;
    private Vector teacherHeadV;  //mandatory
    private Vector teaclassHeadV;  //mandatory
    private Vector teacherDataV;
    private Vector studentsDataV;
    private Vector stuclassHeadV;  //mandatory
    private Vector stuclassDataV;
    private Vector threeV;  //holds classDataV + teacherDataV + studentsDataV records
    private Vector classDataV;
    private Vector classHeadV;  //mandatory
    private Vector teaclassDataV;
    private int maxRecCntI;
    private Vector courseErrorsListingV;
    private Vector teaErrorsListingV;
    private String classDescS;
    private String teacherDescS;
    private String studentDescS;
    private String teacherclassDescS;
    private String studentclassDescS;
    private String fullPathS;
    private String threefilenameS;
    private String teaclassfilenameS;
    private String studentclassfilenameS;

    /**
     * Builds every export table and writes the files in a fixed order. Class rows are built first
     * because they fill sectionsV, and both the teacher-class and student-class passes only keep
     * sections found there. The result dialog is shown even when a phase fails, and each failed
     * file is reported as failed.
     */
    private void buildTableRowInformation(Container inpane) {
        // Each entry is the district+school value cut to 6 chars followed by the section, e.g.
        // district "12" and school "007" with section "A1" give "12007A1".
        Vector sectionsV = new Vector(1,1);  //built in buildclass, used in buildteaclass and buildstuscheddata
        boolean threeOkBool = false;
        boolean studentOkBool = false;
        boolean studentclassOkBool = false;
        boolean teaclassOkBool = false;
        HashMap calendarHM = new HashMap();
        HashMap activestcodesHM = new HashMap();
        HashMap inactivestcodesHM = new HashMap();
        try {  //get course state information
            // Element 0 is the active state code map and element 1 the inactive one. If the call
            // fails or returns nothing, both maps stay empty, so every course is reported as
            // missing its state code.
            Vector cmapsV = getCoursesHMaps(districtS);
            if (cmapsV==null) {
                cmapsV = new Vector(1,1);
            }
            if (!cmapsV.isEmpty()) {
                activestcodesHM = (HashMap)cmapsV.elementAt(0);
                inactivestcodesHM = (HashMap)cmapsV.elementAt(1);
            }
            cmapsV = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String threeS = "CLASS/TEA/STUDENT";
        DisplayMessage dm =  new DisplayMessage("");
        //store calendar start and end dates by school in hashmap
        try {
            if (calendarRS!=null && calendarRS.first()) {
                do {
                    String cschS = StringUtil.scrub(calendarRS.getString("clschool"));
                    String sdateS = StringUtil.scrub(calendarRS.getString("clstart"));
                    String edateS = StringUtil.scrub(calendarRS.getString("clend"));
                    // School keys are left-padded with zeros to 3 chars, e.g. "7" becomes "007",
                    // so they match the padded school values used in the class pass. An empty
                    // school stays "" and serves as the last fallback key.
                    if (!cschS.equals("") && cschS.length()<3) {
                        do {
                            cschS = "0" + cschS;
                        } while (cschS.length()<3);
                    }
                    Vector datesV = new Vector(1,1);
                    datesV.addElement(sdateS);
                    datesV.addElement(edateS);
                    // A later calendar row for the same school replaces the earlier one.
                    calendarHM.put(cschS, datesV);
                } while (calendarRS.next());
            }
        } catch (Exception buildcalhm) {
            buildcalhm.printStackTrace();
            System.out.println("in method 'buildTableRowInformation', exception buildcalhm is:  " + buildcalhm.toString());
            myDialog = new showDialog(inpane, "Problem storing your calendar information.\n\nERROR:\n\n" + buildcalhm.toString());
        }
        //get sisschools by sect, sisschools  by teacher ids
        HashMap sisschsBySchSectHM = new HashMap();
        HashMap sisschsByTeaIdHM = new HashMap();
        try {
            if (usesisschoolBool) {
                String selS = "select distinct stsisschool,stschool,stsidno,scsec,scstaffnum "
                        + "from stu0001, schedprd where styear=? and stdistrict=? and scyear=? and scdistrict=? "
                        + "and scschool=stschool and scsidno=stsidno and (scsec is not null and scsec<>'') ";
                // The 5th parameter exists only when this clause is added; keep this test and the
                // one that binds it in step.
                if (!asOfDateS.equals("")) {
                    selS = selS + "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
                }
                PreparedStatement sisPS = dl.prepareStatement(selS);
                sisPS.setString(1, schoolYearS);
                sisPS.setString(2, districtS);
                sisPS.setString(3, schoolYearS);
                sisPS.setString(4, districtS);
                if (!asOfDateS.equals("")) {
                    sisPS.setString(5, asOfDateS);
                }
                ResultSet sisRS = sisPS.executeQuery();
                if (sisRS!=null) {
                    sisRS.beforeFirst();
                    while (sisRS.next()) {
                        String sisschS = "";
                        String schS = "";
                        String sectionS = "";
                        String staffnumS = "";
                        try {
                            // Rows with no sisschool, school or section add nothing to either map.
                            sisschS = StringUtil.scrub(sisRS.getString("stsisschool"));
                            if (sisschS.equals("")) {
                                continue;
                            }
                            schS = StringUtil.scrub(sisRS.getString("stschool"));
                            if (schS.equals("")) { //should never be
                                continue;
                            }
                            sectionS = StringUtil.scrub(sisRS.getString("scsec"));
                            if (sectionS.equals("")) { //should not be
                                continue;
                            }
                            staffnumS = StringUtil.scrub(sisRS.getString("scstaffnum"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {  //build sisschsBySchSectHM key=school+district+school+section, value=vector of sisschools for the sch,sect
                            // The section stored in the key is district+school+section, and the
                            // full key also starts with the school. A lookup by school+section
                            // therefore matches only when the section it uses already has that
                            // district+school form.
                            sectionS = districtS + schS + sectionS;
                            Vector sisschsV = new Vector(1,1);
                            if (sisschsBySchSectHM.containsKey(schS+sectionS)) {
                                sisschsV = (Vector)sisschsBySchSectHM.get(schS+sectionS);
                            }
                            if (!sisschsV.contains(sisschS)) {
                                sisschsV.addElement(sisschS);
                            }
                            // A copy is stored, so the local Vector can be dropped without
                            // affecting the map.
                            sisschsBySchSectHM.put(schS+sectionS, (Vector)sisschsV.clone());
                            sisschsV = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Rows without a staff number still feed the section map above but not
                            // the teacher map.
                            if (staffnumS.equals("")) {
                                continue;
                            }
                            Vector sisschsV = new Vector(1,1);
                            if (sisschsByTeaIdHM.containsKey(staffnumS)) {
                                sisschsV = (Vector)sisschsByTeaIdHM.get(staffnumS); 
                            }
                            // Teacher map values already carry the district prefix, so they can go
                            // straight into the 6-char site column. Section map values are bare
                            // sisschools and get the district prefix when used.
                            if (!sisschsV.contains(districtS+sisschS)) {
                                sisschsV.addElement(districtS+sisschS);
                            }
                            sisschsByTeaIdHM.put(staffnumS, (Vector)sisschsV.clone());
                            sisschsV = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    if (sisRS!=null) {
                        sisRS.close();
                        sisRS = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (sisPS!=null) {
                        sisPS.close();
                        sisPS = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //split datatable into 5 Vector tables to be exported seperately
        //1st) classes information
        //2nd) teachers information
        //3rd) teach/class information
        //4th) students information
        //5th) student class information
        //build each of the class, teacher, student vectors
        try {  //read through resoRS values
            try {
                // Each phase swaps the progress window for a new one naming the file being built;
                // failures here only affect the display, so they are ignored.
                dm.setVisible(false);
                dm = null;
                dm =  new DisplayMessage("Processing/exporting:  " + classDescS);  
            } catch (Exception e) {
                //do nothing
            }
            classDataV = new Vector(1,1);
            try {  //get class information, build teh vector
                if (resoRS!=null && resoRS.first()) {
                    do {
                        String schS = StringUtil.scrub(resoRS.getString("reschool"));
                        String sectS = StringUtil.scrub(resoRS.getString("resection"));
                        String rmsdateS = StringUtil.scrub(resoRS.getString("redowmonstartdate"));
                        String rmedateS = StringUtil.scrub(resoRS.getString("redowmonenddate"));
                        String rtsdateS = StringUtil.scrub(resoRS.getString("redowtuestartdate"));
                        String rtedateS = StringUtil.scrub(resoRS.getString("redowtueenddate"));
                        String rwsdateS = StringUtil.scrub(resoRS.getString("redowwedstartdate"));
                        String rwedateS = StringUtil.scrub(resoRS.getString("redowwedenddate"));
                        String rthsdateS = StringUtil.scrub(resoRS.getString("redowthustartdate"));
                        String rthedateS = StringUtil.scrub(resoRS.getString("redowthuenddate"));
                        String rfsdateS = StringUtil.scrub(resoRS.getString("redowfristartdate"));
                        String rfedateS = StringUtil.scrub(resoRS.getString("redowfrienddate"));
                        String rssdateS = StringUtil.scrub(resoRS.getString("redowsatstartdate"));
                        String rsedateS = StringUtil.scrub(resoRS.getString("redowsatenddate"));
                        String courseS = StringUtil.scrub(resoRS.getString("recourse"));
                        String gdS = StringUtil.scrub(resoRS.getString("regrade"));
                        String pdS = StringUtil.scrub(resoRS.getString("reperiod"));
                        if (!schS.equals("") && schS.length()<3) {
                            do {
                                schS = "0" + schS;
                            } while (schS.length()<3);
                        }
                        //course state information required for exporting
                        Vector crsinfoV = getStateInformation(courseS, gdS, schS, districtS, activestcodesHM, inactivestcodesHM);
                        if (crsinfoV==null) {
                            crsinfoV = new Vector(1,1);
                        }
                        String stcodeS = "";
                        String stnameS = "";
                        //check for valid stcode, stname
                        if (!crsinfoV.isEmpty()) {
                            try {
                                stcodeS = StringUtil.scrub(crsinfoV.elementAt(0).toString());
                                stnameS = StringUtil.scrub(crsinfoV.elementAt(1).toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        crsinfoV = null;
                        boolean missStCodeBool = false;
                        boolean missStNameBool = false;
                        boolean nameLenErrBool = false;
                        if (stcodeS.equals("")) {
                            missStCodeBool = true;
                        }
                        // A missing name is only flagged when a code exists; a missing code
                        // already reports its own error.
                        if (stnameS.equals("") && !stcodeS.equals("")) {
                            missStNameBool = true;
                        }
                        stnameS = StringUtil.scrub(fixInvalidChars(stnameS, false, false));
                        // A state name under 4 chars falls back to the course. If the course is
                        // usable, the missing-name flag is cleared.
                        if (stnameS.length()<4) {  //use course instead
                            stnameS = StringUtil.scrub(courseS);
                            stnameS = fixInvalidChars(stnameS, false, false);
                            if (stnameS.length()<4) {  //course too short, space out its characters
                                if (!stnameS.equals("") && stnameS.length()<4) {
                                    StringBuffer stnameSTRB = new StringBuffer(stnameS);
                                    int insIncI = 1;
                                    // Puts a space between each pair of characters: "ABC" becomes
                                    // "A B C" (5 chars, accepted). "AB" becomes "A B", which is
                                    // still 3 chars and is flagged.
                                    for (int sI=0;sI<stnameS.length()-1;sI++) {
                                        stnameSTRB.insert(sI + insIncI, " ");
                                        insIncI++;
                                    }
                                    stnameS = String.valueOf(stnameSTRB);
                                    missStNameBool = false;
                                    if (stnameS.length()<4) {
                                        nameLenErrBool = true;  //still less than 4
                                    }
                                } else {
                                    nameLenErrBool = true;
                                }
                            } else {
                                missStNameBool = false;
                            }
                        }
                        if (!stnameS.equals("")) {
                            try {
                                stnameS = stnameS.replaceAll("@", " ");  //replace @ with spaces
                            } catch (Exception ampers) {
                                ampers.printStackTrace();
                            }
                        }
                        //store error message as appropriate
                        if (missStCodeBool || missStNameBool || nameLenErrBool) {
                            Vector cV = new Vector(1,1);
                            cV.addElement(districtS);
                            cV.addElement(schS);
                            cV.addElement(courseS);
                            cV.addElement(gdS);
                            cV.addElement(sectS);
                            String msgS = "";
                            if (missStCodeBool) {
                                cV.addElement("");
                                msgS = "MISSING ST.CODE";
                            } else {
                                cV.addElement(stcodeS);
                            }
                            if (missStNameBool) {
                                if (!msgS.equals("")) {
                                    msgS = msgS + "/";
                                }
                                msgS = msgS + "VALIDATE ST.CODE";
                            }
                            if (nameLenErrBool) {
                                if (!msgS.equals("")) {
                                    msgS = msgS + "/";
                                }
                                msgS = msgS + "NAME LESS THAN 4 CHARS";
                            }
                            cV.addElement(msgS);
                            courseErrorsListingV.addElement(cV);
                            cV = null;
                        }
                        stcodeS = fixInvalidChars(stcodeS, false, false);
                        //determine section's start and end dates
                        Vector caldatesV = new Vector(1,1);
                        // Calendar dates come from the section's own school, then school "700",
                        // then the entry stored under an empty school. If none of these exist, an
                        // empty Vector is passed.
                        if (calendarHM.containsKey(schS)) {
                            caldatesV = (Vector)calendarHM.get(schS);
                        } else if (calendarHM.containsKey("700")) {
                            caldatesV = (Vector)calendarHM.get("700");
                        } else if (calendarHM.containsKey("")) {
                            caldatesV = (Vector)calendarHM.get("");
                        }
                        // Returns the start and end dates for the section in elements 0 and 1.
                        // When it returns nothing, both dates are exported as "".
                        Vector datesV = determineSectionDates(caldatesV, rmsdateS, rmedateS, rtsdateS, rtedateS, rwsdateS, rwedateS, 
                                rthsdateS, rthedateS, rfsdateS, rfedateS, rssdateS, rsedateS);
                        if (datesV==null) {
                            datesV = new Vector(1,1);
                        }
                        String sectionsdateS = "";
                        String sectionedateS = "";
                        if (datesV.size()>0) {
                            try {
                                sectionsdateS = StringUtil.scrub(datesV.elementAt(0).toString());
                            } catch (Exception getsdateerr) {
                                getsdateerr.printStackTrace();
                                System.out.println("exception getsdateerr is:  " + getsdateerr.toString());
                                System.out.println("tried to get section start date from vector datesV");
                            }
                            try {
                                sectionedateS = StringUtil.scrub(datesV.elementAt(1).toString());
                            } catch (Exception getedateerr) {
                                getedateerr.printStackTrace();
                                System.out.println("exception getedateerr is:  " + getedateerr.toString());
                                System.out.println("tried to get section end date from vector datesV");
                            }
                        }
                        //must correct all variable information for invalid characters
                        sectS = fixInvalidChars(sectS, false, false);
                        stcodeS = fixInvalidChars(stcodeS, false, false);
                        // Truncation to column widths comes after character fixing, so the widths
                        // apply to the final text.
                        sectS = truncvals(sectS,20);
                        stcodeS = truncvals(stcodeS,6);
                        stnameS = truncvals(stnameS,60);
                        pdS = truncvals(pdS,2);
                        //determine the number of records based on number of schools 
                        //if using isisschool, section to sisschools
                        Vector schoolsforsectionV = new Vector(1,1);
                        schoolsforsectionV.addElement(schS);
                        try {
                            // When sisschools are used, one class row is written per sisschool
                            // mapped to the section. Otherwise exactly one row is written for the
                            // section's own school.
                            if (usesisschoolBool && sisschsBySchSectHM.containsKey(schS+sectS)) {
                                schoolsforsectionV = (Vector)sisschsBySchSectHM.get(schS+sectS);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        for (int s=0;s<schoolsforsectionV.size();s++) { 
                            String oschS = StringUtil.scrub(schoolsforsectionV.elementAt(s).toString());
                            Vector colsV = new Vector(1,1);
                            colsV.addElement("1");  //recordtype
                            // The site column is district+school cut to 6 chars. The same value
                            // starts every sectionsV entry, so later passes must build it the same
                            // way.
                            colsV.addElement(truncvals(districtS+oschS,6));
                            colsV.addElement(sectS);
                            colsV.addElement(sectionsdateS);
                            colsV.addElement(sectionedateS);
                            colsV.addElement(stcodeS);
                            colsV.addElement(stnameS);
                            colsV.addElement(pdS);
                            classDataV.addElement(colsV);
                            sectionsV.addElement(truncvals(districtS+oschS,6) + sectS);
                        }
                    } while(resoRS.next());
                }
            } catch (Exception buildclass) {
                buildclass.printStackTrace();
                System.out.println("in method 'buildTableRowInformation', exception buildclass is:  " + buildclass.toString());
                myDialog = new showDialog(inpane, "Problem building the class data.\n\nERROR:\n\n" + buildclass.toString());
            }
            if (classDataV==null) {
                classDataV = new Vector(1,1);
            }
            // An empty table gets one blank row as wide as its header, so later steps always have
            // at least one row.
            if (classDataV.size()<1) {  //EMPTY, ADD A BLANK ROW TO VECTOR AND CONTINUE
                Vector cV = new Vector(1,1);
                for (int rI=0;rI<classHeadV.size();rI++) {
                    cV.addElement("");
                }
                classDataV.addElement(cV);
                cV = null;
            }
            
        //2nd) teachers information
            try {
                dm.setVisible(false);
                dm = null;
                dm =  new DisplayMessage("Processing/exporting:  " + teacherDescS);  
                dm.repaint();
            } catch (Exception e) {
                //do nothing
            }
            teacherDataV = new Vector(1,1);
            try {  //get teacher information, build the vector
                if (pinfoRS!=null && pinfoRS.first()) {
                    do {
                        String siteS = StringUtil.scrub(pinfoRS.getString("site"));
                        String tidS = "";
                        String fnameS = StringUtil.scrub(pinfoRS.getString("pefirstname"));
                        String mnameS = StringUtil.scrub(pinfoRS.getString("pemiddlename"));
                        String lnameS = StringUtil.scrub(pinfoRS.getString("pelastname"));
                        String suffixS = StringUtil.scrub(pinfoRS.getString("pegensuffix"));
                        String ssnS = StringUtil.scrub(pinfoRS.getString("pessn"));
                        String pidS = StringUtil.scrub(pinfoRS.getString("pesid"));
                        String miS = "";
                        //build teacherid, remove any spaces in name, then build teacherid
                        fnameS = removeSpaces(fnameS);
                        lnameS = removeSpaces(lnameS);
                        mnameS = removeSpaces(mnameS);
                        suffixS = removeSpaces(suffixS);
                        fnameS = fnameS.replaceAll("-", " ");
                        lnameS = lnameS.replaceAll("-", " ");
                        mnameS = mnameS.replaceAll("-", " ");
                        suffixS = suffixS.replaceAll("-", " ");
                        if (!mnameS.equals("")) {
                            miS = mnameS.substring(0,1);
                        } else {
                            miS = "-";
                        }
                        if (!fnameS.equals("")) {
                            tidS = fnameS.substring(0,1);
                        }
                        //teacherid: 1st letter of fname, middle initial, lastname, cut to 31 chars
                        tidS = tidS + miS;
                        tidS = tidS + lnameS;
                        if (tidS.length() > 31) {
                            tidS = tidS.substring(0,31);
                        }
                        //check for last 4 ssn
                        try {
                            if (ssnS.length() > 3) {
                                tidS = tidS + ssnS.substring(ssnS.length()-4,ssnS.length());
                            }
                        } catch (Exception e) {
                            //no action
                        }
                        //must correct all variable information for invalid characters
                        siteS = fixInvalidChars(siteS, false, false);
                        tidS = fixInvalidChars(tidS, false, false);
                        fnameS = fixInvalidChars(fnameS, false, false);
                        miS = fixInvalidChars(miS, false, false);
                        lnameS = fixInvalidChars(lnameS, false, false);
                        // Suffixes are cleaned with the third flag set, unlike the other fields.
                        suffixS = fixInvalidChars(suffixS, false, true);
                        siteS = truncvals(siteS,6);
                        fnameS = truncvals(fnameS,30);
                        miS = truncvals(miS,30);
                        lnameS = truncvals(lnameS,30);
                        suffixS = truncvals(suffixS,3);
                        tidS = truncvals(tidS,36);
                        //determine the number of records based on number of schools (sisschools)
                        Vector sitesforTeaV = new Vector(1,1);
                        sitesforTeaV.addElement(siteS);
                        try {
                            // The teacher map is keyed by staff number but is looked up here with
                            // pesid, so a teacher gets one row per sisschool only where these two
                            // values match.
                            if (usesisschoolBool && sisschsByTeaIdHM.containsKey(pidS)) {
                                sitesforTeaV = (Vector)sisschsByTeaIdHM.get(pidS);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        for (int s=0;s<sitesforTeaV.size();s++) { 
                            String ositeS = StringUtil.scrub(sitesforTeaV.elementAt(s).toString());
                            ositeS = truncvals(ositeS,6);
                            Vector colsV = new Vector(1,1);
                            colsV.addElement("2");  //recordtype
                            colsV.addElement(ositeS);
                            colsV.addElement(tidS);
                            colsV.addElement(fnameS);
                            colsV.addElement(miS);
                            colsV.addElement(lnameS);
                            colsV.addElement(suffixS);
                            teacherDataV.addElement(colsV);
                            colsV = null;
                        }
                    } while (pinfoRS.next());
                }
            } catch (Exception buildteadata) {
                buildteadata.printStackTrace();
                System.out.println("in method 'buildTableRowInformation', exception buildteadata is:  " + buildteadata.toString());
                myDialog = new showDialog(inpane, "Problem building the teacher data.\n\nERROR:\n\n" + buildteadata.toString());
            }
            if (teacherDataV==null) {
                teacherDataV = new Vector(1,1);
            }
            if (teacherDataV.size()<1) {  //EMPTY, ADD A BLANK ROW TO VECTOR AND CONTINUE
                Vector cV = new Vector(1,1);
                for (int rI=0;rI<teacherHeadV.size();rI++) {
                    cV.addElement("");
                }
                teacherDataV.addElement(cV);
                cV = null;
            }
            
        //3rd) teach/class information
            try {
                dm.setVisible(false);
                dm = null;
                dm =  new DisplayMessage("Processing/exporting:  " + teacherclassDescS); 
                dm.repaint();
            } catch (Exception e) {
                //do nothing
            }
            //map each personal id to its built teacher id, used to create teaclassDataV
            HashMap empHM = new HashMap();
            try {  //build empHM
                String pS = "select distinct pesid,pelastname,pefirstname,pemiddlename,pessn from personalinfo where pedistrict=? ";
                PreparedStatement pPS = dl.prepareStatement(pS, true);
                pPS.setString(1, districtS);
                ResultSet mypinfoRS = pPS.executeQuery();
                if (mypinfoRS!=null && mypinfoRS.first()) {
                    mypinfoRS.beforeFirst();
                    while (mypinfoRS.next()) {
                        String idS = StringUtil.scrub(mypinfoRS.getString("pesid"));
                        String fnameS = StringUtil.scrub(mypinfoRS.getString("pefirstname"));
                        String mnameS = StringUtil.scrub(mypinfoRS.getString("pemiddlename"));
                        String lnameS = StringUtil.scrub(mypinfoRS.getString("pelastname"));
                        String ssnS = StringUtil.scrub(mypinfoRS.getString("pessn"));
                        String miS = "";
                        //build teacherid, remove any spaces in name, then build teacherid
                        fnameS = removeSpaces(fnameS);
                        lnameS = removeSpaces(lnameS);
                        mnameS = removeSpaces(mnameS);
                        fnameS = fnameS.replaceAll("-", " ");
                        lnameS = lnameS.replaceAll("-", " ");
                        mnameS = mnameS.replaceAll("-", " ");
                        if (!mnameS.equals("")) {
                            miS = mnameS.substring(0,1);
                        } else {
                            miS = "-";
                        }
                        String teaidS = "";
                        if (!fnameS.equals("")) {
                            teaidS = fnameS.substring(0,1);
                        }
                        //teacherid: 1st letter of fname, middle initial, lastname, cut to 31 chars
                        teaidS = teaidS + miS;
                        teaidS = teaidS + lnameS;
                        if (teaidS.length() > 31) {
                            teaidS = teaidS.substring(0,31);
                        }
                        //check for last 4 ssn
                        try {
                            if (ssnS.length() > 3) {
                                teaidS = teaidS + ssnS.substring(ssnS.length()-4,ssnS.length());
                            }
                        } catch (Exception e) {
                            //no action
                        }
                        // A later row with the same pesid replaces the earlier one.
                        empHM.put(idS, teaidS);
                    }
                }
                if (mypinfoRS!=null) {
                    mypinfoRS.close();
                    mypinfoRS =  null;
                }
                if (pPS!=null) {
                    pPS.close();
                    pPS = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            teaclassDataV = new Vector(1,1);
            try {  //get teaclass information, build the vector
                if (resoRS!=null && resoRS.first()) {
                    do {
                        String schS = StringUtil.scrub(resoRS.getString("reschool"));
                        String teaidS = StringUtil.scrub(resoRS.getString("restaffnum"));
                        String sectS = StringUtil.scrub(resoRS.getString("resection"));
                        if (!schS.equals("") && schS.length()<3) {
                            do {
                                schS = "0" + schS;
                            } while (schS.length()<3);
                        }
                        teaidS = fixInvalidChars(teaidS, false, false);
                        //teacherid based on staffnum or empty
                        sectS = fixInvalidChars(sectS, false, false);
                        try {
                            // A staff number with no personal record is exported unchanged as the
                            // teacher id.
                            if (empHM.containsKey(teaidS)) {
                                teaidS = StringUtil.scrub((String)empHM.get(teaidS));
                            }
                        } catch (Exception buildid) {
                            System.out.println("exception buildid is:  " + buildid.toString());
                        }
                        //must correct all variable information for invalid characters
                        teaidS = fixInvalidChars(teaidS, false, false);
                        teaidS = truncvals(teaidS,36);
                        sectS = truncvals(sectS,20);
                        //determine the number of records based on number of schools 
                        //if using isisschool, section to sisschools
                        Vector schoolsforsectionV = new Vector(1,1);
                        schoolsforsectionV.addElement(schS);
                        try {
                            if (usesisschoolBool && sisschsBySchSectHM.containsKey(schS+sectS)) {
                                schoolsforsectionV = (Vector)sisschsBySchSectHM.get(schS+sectS);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        for (int s=0;s<schoolsforsectionV.size();s++) { 
                            String oschS = StringUtil.scrub(schoolsforsectionV.elementAt(s).toString());
                            // Only sections that produced a class row get teacher-class rows, so
                            // both files refer to the same sections.
                            if (sectionsV.contains(truncvals(districtS+oschS,6) + sectS)) {
                                Vector colsV = new Vector(1,1);
                                colsV.addElement("4");  //recordtype
                                colsV.addElement(truncvals(districtS+oschS,6));
                                colsV.addElement(teaidS);
                                colsV.addElement(sectS);
                                teaclassDataV.addElement(colsV);
                                colsV = null;
                            }
                        }
                    } while(resoRS.next());
                }
            } catch (Exception buildteaclass) {
                buildteaclass.printStackTrace();
                System.out.println("in method 'buildTableRowInformation', exception buildteaclass is:  " + buildteaclass.toString());
                myDialog = new showDialog(inpane, "Problem building the teacher class data.\n\nERROR:\n\n" + buildteaclass.toString());
            }
            if (teaclassDataV==null) {
                teaclassDataV = new Vector(1,1);
            }
            if (teaclassDataV.size()<1) {  //EMPTY, ADD A BLANK ROW TO VECTOR AND CONTINUE
                Vector cV = new Vector(1,1);
                for (int rI=0;rI<teaclassHeadV.size();rI++) {
                    cV.addElement("");
                }
                teaclassDataV.addElement(cV);
                cV = null;
            }
            //teachers listed at school 700 take the school of their class in the same district
            try {
                for (int tcI=0;tcI<teaclassDataV.size();tcI++) {
                    Vector tclassV = (Vector)teaclassDataV.elementAt(tcI);
                    String tcschoolS = tclassV.elementAt(1).toString();
                    String tcteaidS = tclassV.elementAt(2).toString();
                    if (tcschoolS==null) {
                        tcschoolS = "";
                    }
                    tcschoolS = tcschoolS.trim();
                    if (tcteaidS==null) {
                        tcteaidS = "";
                    }
                    tcteaidS = tcteaidS.trim();
                    // The blank placeholder row has empty school and teacher id, so it is skipped
                    // here.
                    if (tcschoolS.equals("") || tcteaidS.equals("")) {
                        continue;
                    }
                    for (int tdI=0;tdI<teacherDataV.size();tdI++) {
                        Vector tdataV = (Vector)teacherDataV.elementAt(tdI);
                        String tdschoolS = StringUtil.scrub(tdataV.elementAt(1).toString());
                        String tdteaidS = StringUtil.scrub(tdataV.elementAt(2).toString());
                        if (!tdteaidS.equals(tcteaidS)) {
                            continue;
                        }
                        String classdistS = StringUtil.scrub(tcschoolS.substring(0,3));
                        String teadistS = StringUtil.scrub(tdschoolS.substring(0,3));
                        if (!classdistS.equals(teadistS)) {  //not in the same district
                            continue;
                        }
                        try {
                            if (tdschoolS.substring(3).equals("700")) {
                                // Keeps the teacher's district and takes the school from the class
                                // row, e.g. teacher site "12700" with class site "12007" becomes
                                // "12007".
                                tdataV.setElementAt(teadistS + tcschoolS.substring(3), 1);
                                teacherDataV.setElementAt(tdataV,tdI);
                            }
                        } catch (Exception resetsch) {
                            resetsch.printStackTrace();
                            System.out.println("exception resetsch is:  " + resetsch.toString());
                        }
                        // Only the first teacher row matching the id and district is considered
                        // for each teacher-class row.
                        break;
                    }
                }
            } catch (Exception resetteadatasch) {
                resetteadatasch.printStackTrace();
                System.out.println("Exception resetteadatasch is:  " + resetteadatasch.toString());
            }
            
        //4th) students information
            try {
                dm.setVisible(false);
                dm = null;
                dm =  new DisplayMessage("Processing/exporting:  " + studentDescS);
                dm.repaint();
            } catch (Exception e) {
                //do nothing
            }
            studentsDataV = new Vector(1,1);
            try {  //get student information, build the vector
                if (stuRS!=null && stuRS.first()) {
                    // The column read for the student id depends on the configured id type; zero
                    // padding applies only to stsidno.
                    String stuidtypeS = getStuIdType();
                    do {
                        String schS = StringUtil.scrub(stuRS.getString("stschool"));
                        String sisschoolS = StringUtil.scrub(stuRS.getString("stsisschool"));
                        String stuidS = StringUtil.scrub(stuRS.getString(stuidtypeS));
                        String fnameS = StringUtil.scrub(stuRS.getString("stfname"));
                        String mnameS = StringUtil.scrub(stuRS.getString("stmidname"));
                        String lnameS = StringUtil.scrub(stuRS.getString("stlname"));
                        String suffixS = StringUtil.scrub(stuRS.getString("stsuffix"));
                        String dobS = StringUtil.scrub(stuRS.getString("stbirthdate"));
                        String gdS = StringUtil.scrub(stuRS.getString("stgrade"));
                        String genderS = StringUtil.scrub(stuRS.getString("stgender"));
                        //adjust studentid if using pad
                        if (!stuidS.equals("") && stuidtypeS.equals("stsidno") && padRB.isSelected()) {
                            // Pads the id with zeros to 9 chars, e.g. "12345" becomes "000012345".
                            // Longer ids are left as they are.
                            while (stuidS.length()<9) {
                                stuidS = "0" + stuidS;
                            }
                        }
                        fnameS = removeSpaces(fnameS);
                        lnameS = removeSpaces(lnameS);
                        mnameS = removeSpaces(mnameS);
                        suffixS = removeSpaces(suffixS);
                        // A blank or non-numeric grade is exported as "1". A numeric grade loses
                        // leading zeros, e.g. "05" becomes "5".
                        int gdI = 1;
                        if (!gdS.equals("")) {
                            try {
                                gdI = Integer.parseInt(gdS);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        gdS = String.valueOf(gdI);
                        gdS = gdS.trim();
                        //use the sisschool as the school when enabled
                        if (usesisschoolBool && !sisschoolS.equals("")) {
                            schS = sisschoolS;
                        }
                        if (!schS.equals("")) {
                            while (schS.length()<3) {
                                schS = "0" + schS;
                            }
                        }
                        //must correct all variable information for invalid characters
                        schS = fixInvalidChars(schS, false, false);
                        stuidS = fixInvalidChars(stuidS, false, false);
                        fnameS = fixInvalidChars(fnameS, false, false);
                        mnameS = fixInvalidChars(mnameS, false, false);
                        lnameS = fixInvalidChars(lnameS, false, false);
                        suffixS = fixInvalidChars(suffixS, false, true);
                        gdS = fixInvalidChars(gdS, false, false);
                        genderS = fixInvalidChars(genderS, false, false);
                        stuidS = truncvals(stuidS,getStuIdMaxLength());
                        fnameS = truncvals(fnameS,30);
                        mnameS = truncvals(mnameS,30);
                        lnameS = truncvals(lnameS,30);
                        suffixS = truncvals(suffixS,3);
                        gdS = truncvals(gdS,2);
                        genderS = truncvals(genderS,1);
                        Vector colsV = new Vector(1,1);
                        colsV.addElement("3");  //recordtype
                        colsV.addElement(truncvals(districtS+schS,6));
                        colsV.addElement(stuidS);
                        colsV.addElement(fnameS);
                        colsV.addElement(mnameS);
                        colsV.addElement(lnameS);
                        colsV.addElement(suffixS);
                        colsV.addElement(dobS);
                        colsV.addElement(gdS);
                        colsV.addElement(genderS);
                        studentsDataV.addElement(colsV);
                        colsV = null;
                    } while(stuRS.next());
                }
            } catch (Exception buildstudata) {
                buildstudata.printStackTrace();
                System.out.println("in method 'buildTableRowInformation', exception buildstudata is:  " + buildstudata.toString());
                myDialog = new showDialog(inpane, "Problem building the student data.\n\nERROR:\n\n" + buildstudata.toString());
            }
            if (studentsDataV==null) {
                studentsDataV = new Vector(1,1);
            }
        
            // The combined file lists all class rows, then teacher rows, then student rows.
            threeV = new Vector(1,1);
 
            if (classDataV!=null && classDataV.size()>0) {
                for (int aI=0;aI<classDataV.size();aI++) {
                    Vector aV = (Vector)classDataV.elementAt(aI);
                    threeV.addElement(aV);
                }
            }
            
            // Checks teacher-class rows against teacher rows before the teacher rows are added to
            // the combined table.
            testForMissingTeaRecords(teacherDataV, teaclassDataV);
            
            if (teacherDataV!=null && teacherDataV.size()>0) {
                for (int aI=0;aI<teacherDataV.size();aI++) {
                    Vector aV = (Vector)teacherDataV.elementAt(aI);
                    threeV.addElement(aV);
                }
            }
            if (studentsDataV!=null && studentsDataV.size()>0) {
                for (int aI=0;aI<studentsDataV.size();aI++) {
                    Vector aV = (Vector)studentsDataV.elementAt(aI);
                    threeV.addElement(aV);
                }
            }

            //export file
            threeOkBool = exportFile(inpane, threeS, threeV, threefilenameS);
            // The teacher-class file is only written when the table has rows; otherwise it is
            // reported as failed.
            if (teaclassDataV.size()<1) {
                Vector cV = new Vector(1,1);
                for (int rI=0;rI<teaclassHeadV.size();rI++) {
                    cV.addElement("");
                }
                teaclassDataV.addElement(cV);
                cV = null;
            } else {
                teaclassOkBool = exportFile(inpane, teacherclassDescS, teaclassDataV, teaclassfilenameS);
            }
        //5th) student class information--produces schedule based 
            try {
                dm.setVisible(false);
                dm = null;
                dm =  new DisplayMessage("Processing/exporting:  " + studentclassDescS);  
                dm.repaint();
            } catch (Exception e) {
                //do nothing
            }
            stuclassDataV = new Vector(1,1);
            try {  //get student class information, build the vector
                if (schedRS!=null && schedRS.first()) {
                    String stuidtypeS = getStuIdType();
                    do {
                        String sectS = StringUtil.scrub(schedRS.getString("scsec"));
                        String schS = StringUtil.scrub(schedRS.getString("scschool"));
                        // The padded original school is kept alongside the school used in the
                        // export.
                        String origschS = schS;
                        String sisschoolS = StringUtil.scrub(schedRS.getString("stsisschool"));
                        if (!origschS.equals("")) {
                            while (origschS.length()<3) {
                                origschS = "0" + origschS;
                            }
                        }
                        if (usesisschoolBool && !sisschoolS.equals("")) {
                            schS = sisschoolS;
                        }
                        if (!schS.equals("")) {
                            while (schS.length()<3) {
                                schS = "0" + schS;
                            }
                        }
                        // Schedule rows whose site and section did not produce a class row are
                        // dropped. This uses the same 6-char site form that sectionsV was built
                        // with.
                        if (!sectionsV.contains(truncvals(districtS+schS,6) + sectS)) {
                            continue;
                        }
                        String stuidS = StringUtil.scrub(schedRS.getString(stuidtypeS));
                        if (!stuidS.equals("") && stuidtypeS.equals("stsidno") && padRB.isSelected()) {
                            while (stuidS.length()<9) {
                                stuidS = "0" + stuidS;
                            }
                        }
                        //must correct all variable information for invalid characters
                        schS = fixInvalidChars(schS, false, false);
                        stuidS = fixInvalidChars(stuidS, false, false);
                        sectS = fixInvalidChars(sectS, false, false);
                        stuidS = truncvals(stuidS,getStuIdMaxLength());
                        sectS = truncvals(sectS,20);
                        Vector colsV = new Vector(1,1);
                        colsV.addElement("5");  //recordtype
                        colsV.addElement(truncvals(districtS+schS,6));
                        colsV.addElement(stuidS);
                        colsV.addElement(sectS);
                        stuclassDataV.addElement(colsV);
                        colsV = null;
                    } while(schedRS.next());
                }
            } catch (Exception buildstuscheddata) {
                buildstuscheddata.printStackTrace();
                System.out.println("in method 'buildTableRowInformation', exception buildstuscheddata is:  " + buildstuscheddata.toString());
                myDialog = new showDialog(inpane, "Problem building the student schedule data.\n\nERROR:\n\n" + buildstuscheddata.toString());
            }
            if (stuclassDataV==null) {
                stuclassDataV = new Vector(1,1);
            }
            // When no student-class rows exist, a blank row is added and no file is written, so
            // the results report this file as failed.
            if (stuclassDataV.size()<1) {
                Vector cV = new Vector(1,1);
                for (int rI=0;rI<stuclassHeadV.size();rI++) {
                    cV.addElement("");
                }
                stuclassDataV.addElement(cV);
                cV = null;
            } else {  //export file
                studentclassOkBool = exportFile(inpane, studentclassDescS, stuclassDataV, studentclassfilenameS);
            }
        } catch (Exception buildrowinfo) {
            buildrowinfo.printStackTrace();
            System.out.println("in method 'buildTableRowInformation', exception buildrowinfo is:  " + buildrowinfo.toString());
            myDialog = new showDialog(inpane, "Problem processing the information for export/display.\n\nERROR:\n\n" + buildrowinfo.toString(), true);  
        }
        try {
            dm.setVisible(false);
            dm =  null;
        } catch (Exception e) {
            //do nothing
        }
        String exportOkMsgS = "";
        if (threeOkBool) {
            exportOkMsgS = "Successfully exported " + threeS + " to " + fullPathS + threefilenameS;
            // A table larger than maxRecCntI is reported as split into several files.
            if (threeV.size()>maxRecCntI) {
                exportOkMsgS = exportOkMsgS + "\n    Multiple class/tea/student files created";
            }
        } else {
            exportOkMsgS = "Failed to export " + threeS + " to " + fullPathS + threefilenameS;
        }
        if (teaclassOkBool) {
            exportOkMsgS = exportOkMsgS + "\nSuccessfully exported " + teacherclassDescS + " to " + fullPathS + teaclassfilenameS;
            if (teaclassDataV.size()>maxRecCntI) {
                exportOkMsgS = exportOkMsgS + "\n    Multiple teacher class files created";
            }
        } else {
            exportOkMsgS = exportOkMsgS + "\nFailed to export " + teacherclassDescS + " to " + fullPathS + teaclassfilenameS;
        }
        if (studentclassOkBool) {
            exportOkMsgS = exportOkMsgS + "\nSuccessfully exported " + studentclassDescS + " to " + fullPathS + studentclassfilenameS;
            if (stuclassDataV.size()>maxRecCntI) {
                exportOkMsgS = exportOkMsgS + "\n    Multiple student class files created";
            }
        } else {
            exportOkMsgS = exportOkMsgS + "\nFailed to export " + studentclassDescS + " to " + fullPathS + studentclassfilenameS;
        }
        //list any course-state code errors
        if (courseErrorsListingV!=null && courseErrorsListingV.size()>0)  {
            exportOkMsgS = exportOkMsgS +  "\n\nSTATE CODE/NAME ERROR(S) WERE FOUND.  THESE ERRORS WILL BE DISPLAYED ON THE SCREEN.\n\n"
                + "YOU CAN CLICK ON THE BUTTON LABELED 'CRS ERRS' TO REDISPLAY/PRINT THE COURSE/STATE CODE ERRORS.";
        }
        //list any teachers without active contracts
        if (teaErrorsListingV!=null && teaErrorsListingV.size()>0)  {
            exportOkMsgS = exportOkMsgS +  "\n\nMASTER SCHEDULE RECORDS WERE FOUND WITH NO ACTIVE CONTRACT IN THE HR SYSTEM FOR THE\n"
                + "TEACHER FOR THE SPECIFIED DISTRICT AND SCHOOL.  YOU NEED TO CREATE AN ACTIVE CONTRACT\n"
                + "FOR EACH TEACHER FOR THE SCHOOL(S) LISTED IN THE TEACHER ERROR LISTING AND RERUN THIS\n"
                + "PROGRAM BEFORE SUBMITTING THE EXPORTS TO EAGLE.\n\n" 
                + "YOU CAN CLICK THE BUTTON LABELED 'TEA ERRS' TO REDISPLAY/PRINT THE TEACHERS WITH\n"
                + "NO ACTIVE CONTRACTS.";
        }
        if (!exportOkMsgS.equals("")) {
            exportOkMsgS = exportOkMsgS + "\n";
        }
        try {  //display results to user
            myDialog = new showDialog(inpane, "EAGLE EXPORT FILE RESULTS:\n\n" + exportOkMsgS, true);
        } catch (Exception showexportmsg) {
            showexportmsg.printStackTrace();
            System.out.println("exception showexportmsg is:  " + showexportmsg.toString());
        }
    }

} //siEagleUpload class
