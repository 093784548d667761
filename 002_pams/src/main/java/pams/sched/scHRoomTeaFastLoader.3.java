package pams.sched;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import pams.misc.DataLink;

public class scHRoomTeaFastLoader extends JFrame {

// -- VARIABLES --
  private DataLink dl;
  private Vector stuethV;
  private Vector empsubethV;
  private Vector pinfoethV;
  private ResultSet stu0001RS,resourceRS,personalinfoRS,empsubRS,stuhroomRS;
  private boolean debugBool;
  private String schoolYearS,schoolDistrictS,schoolNumberS;
  private JRadioButton activeCB;
  private JTextField asOfDateT;
  private JRadioButton useperRB;
  private Vector stuheadersV;
  private Vector teaheadersV;

// -- PRIVATE METHODS --

/**********************************************
*
* Method to create the student vector.
*/
private Vector createstuvector() {
  Vector returnV = new Vector(1,1);

  try {
    String lnameS,fnameS,mnameS,gdS,hroomS,sidnoS,genderS,ethnicS;
    Vector colsV;

    if (stu0001RS == null)
      return returnV;

    // first() rewinds the result set, so it must be scrollable. An empty result set returns an
    // empty vector.
    if (stu0001RS.first()) {

    do {
      lnameS = ""; fnameS = ""; mnameS = ""; gdS = ""; hroomS = ""; sidnoS = ""; genderS = ""; ethnicS = ""; 
      lnameS = stu0001RS.getString("stlname");
      fnameS = stu0001RS.getString("stfname");
      mnameS = stu0001RS.getString("stmidname");
      gdS = stu0001RS.getString("stgrade");
      hroomS = stu0001RS.getString("sthomeroom");
      sidnoS = stu0001RS.getString("stsidno");
      genderS = stu0001RS.getString("stgender");
      ethnicS = stu0001RS.getString("stethnic");

      if (lnameS == null)
        lnameS = "";
      lnameS = lnameS.trim();
      if (fnameS == null)
        fnameS = "";
      fnameS = fnameS.trim();
      if (mnameS == null)
        mnameS = "";
      mnameS = mnameS.trim();
      if (gdS == null)
        gdS = "";
      gdS = gdS.trim();
      if (hroomS == null)
        hroomS = "";
      hroomS = hroomS.trim();
      if (sidnoS == null)
        sidnoS = "";
      sidnoS = sidnoS.trim();
      if (genderS == null)
        genderS = "";
      genderS = genderS.trim();
      if (ethnicS == null)
        ethnicS = "";
      ethnicS = ethnicS.trim();

      if (!ethnicS.equals("")) {
        if (stuethV != null) {
          if (stuethV.size() > 0) {
            for (int eI = 0; eI < stuethV.size(); eI++) {
              String eS = stuethV.elementAt(eI).toString();
              if (eS == null)
                eS = "";
              eS = eS.trim();
              // Prefix match: a stored code such as "W" picks the first list entry starting with
              // "W", and the loop stops there. An empty code never reaches here because it becomes
              // "UNKNOWN" below.
              if (eS.startsWith(ethnicS)) {
                ethnicS = eS;
                if (ethnicS == null)
                  ethnicS = "";
                ethnicS = ethnicS.trim();
                break;
              }  // end if
            } // end nested for loop
          }  // end if, vector > 0
        } // end if, ethnic vector != null
      }
      else
        ethnicS = "UNKNOWN";

      colsV = new Vector(1,1);
       // Columns follow the order of stuheadersV. A header not listed here adds no cell, so that
       // row becomes shorter than the header list. "SEL" starts unchecked.
       for (int nhI = 0; nhI < stuheadersV.size(); nhI++) {
         String hS = stuheadersV.elementAt(nhI).toString();
         if (hS == null)
           hS = "";
         hS = hS.trim();
         if (hS.equals("SEL"))
           colsV.addElement(new Boolean(false));
           else if (hS.equals("STUDENT"))
             colsV.addElement(lnameS + ", " + fnameS + " " + mnameS);
           else if (hS.equals("SIDNO"))
             colsV.addElement(sidnoS);
           else if (hS.equals("GD"))
             colsV.addElement(gdS);
           else if (hS.equals("E"))
             colsV.addElement(ethnicS);
           else if (hS.equals("G"))
             colsV.addElement(genderS);
           else if (hS.equals("HOMEROOM"))
             colsV.addElement(hroomS);
           else if (hS.equals("SCH"))
             colsV.addElement(schoolNumberS);
       } // end nested for loop
       returnV.addElement(colsV);
       colsV = null;
    } while (stu0001RS.next()); 
    } // end stu0001RS.first()

  } //end try
    catch (Exception crstuverr) {
      // Any SQL or data error stops the build, and the rows collected so far are still returned.
      System.out.println("in method 'createstuvector', exception crstuverr is:  " + crstuverr);
    }

  return returnV;
} // end createstuvector

/*************************************
*
* Method to create the teacher vector.
*/
private Vector createteavector() {
  Vector returnV = new Vector(1,1);

  try {
    // Cleared before the loop so the first readloadcount call starts from a fresh student query
    // rather than a result set left by an earlier build.
    stuhroomRS = null;
    String nameS,idS,ethnicS,genderS,loadS;
    Vector colsV;
    if (resourceRS == null)
      return returnV;

    if (!resourceRS.first())
      return returnV;

     // The radio button picks the source for teacher ethnicity and gender: personal info when
     // selected, employee subject data otherwise. If the chosen result set is null or empty, no
     // teacher rows are built at all.
     if (useperRB.isSelected()) {
       if (personalinfoRS == null)
         return returnV;

       if (!personalinfoRS.first())
         return returnV;
     } // personalinfoRS check 
      else {
       if (empsubRS == null)
         return returnV;
       if (!empsubRS.first())
         return returnV;
     } // empsubRS check

     
    // only the first load count call reads the student homerooms
    boolean readhroomBool = true;

    do {
      nameS = ""; idS = ""; ethnicS = ""; genderS = ""; loadS = "";
      nameS = resourceRS.getString("reteacher");
      idS = resourceRS.getString("restaffnum");
      if (nameS == null)
        nameS = "";
      nameS = nameS.trim();
      if (idS == null)
        idS = "";
      idS = idS.trim();

      // Teachers missing a name or staff number skip the lookup and load count, but a named
      // teacher without an ID still gets a row below, with blank E, G and LD columns.
      if (!nameS.equals("") && !idS.equals("")) { 
        if (useperRB.isSelected()) {
          if (personalinfoRS != null) {
            if (personalinfoRS.first()) {
              do {
                String pidS = personalinfoRS.getString("pesid");
                if (pidS == null)
                  pidS = "";
                pidS = pidS.trim();
                // Teacher rows are joined to personal info by staff number against pesid. Each
                // teacher rewinds and scans the whole result set, so the cost grows as teachers
                // times personal records.
                if (pidS.equals(idS)) {
                  String pinfoethS = "";
                  pinfoethS = personalinfoRS.getString("perace1");
                  if (pinfoethS == null)
                    pinfoethS = "";
                  pinfoethS = pinfoethS.trim();
                  // Falls back through perace1 to perace5 and takes the first non-blank race
                  // field. If all five are blank the teacher is shown as "UNKNOWN".
                  if (pinfoethS.equals("")) {
                    pinfoethS = personalinfoRS.getString("perace2");
                    if (pinfoethS == null)
                      pinfoethS = "";
                    pinfoethS = pinfoethS.trim();
                  } // perace2
                  if (pinfoethS.equals("")) {
                    pinfoethS = personalinfoRS.getString("perace3");
                    if (pinfoethS == null)
                      pinfoethS = "";
                    pinfoethS = pinfoethS.trim();
                  } // perace3
                  if (pinfoethS.equals("")) {
                    pinfoethS = personalinfoRS.getString("perace4");
                    if (pinfoethS == null)
                      pinfoethS = "";
                    pinfoethS = pinfoethS.trim();
                  } // perace4
                  if (pinfoethS.equals("")) {
                    pinfoethS = personalinfoRS.getString("perace5");
                    if (pinfoethS == null)
                      pinfoethS = "";
                    pinfoethS = pinfoethS.trim();
                  } // perace5

                  if (!pinfoethS.equals("")) {
                    if (pinfoethV != null) {
                      if (pinfoethV.size() > 0) {
                        for (int eI = 0; eI < pinfoethV.size(); eI++) {
                          String eS = pinfoethV.elementAt(eI).toString();
                          if (eS == null)
                            eS = "";
                          eS = eS.trim();
                          // Unlike the student lookup there is no break, so when several list
                          // entries start with the code, the last match wins. If nothing matches,
                          // ethnicS stays "".
                          if (eS.startsWith(pinfoethS)) {
                            ethnicS = eS;
                            if (ethnicS == null)
                              ethnicS = "";
                            ethnicS = ethnicS.trim();
                          }
                        } // vector for
                      }  // vector > 0
                    } // if pinfoethv != null
                  }
                  else
                    ethnicS = "UNKNOWN";

                  genderS = personalinfoRS.getString("pesex");
                  break;
                } // pidS.equals(idS)
              } while (personalinfoRS.next());
            }  // personalinfoRS end if
          } // personalinfoRS != null
        } // end if useperRB.isSelected()
        else {
          if (empsubRS != null) {
            if (empsubRS.first()) {
              do {
                String pidS = empsubRS.getString("esstaffid");
                if (pidS == null)
                  pidS = "";
                pidS = pidS.trim();
                if (pidS.equals(idS)) {
                  String einfoethS = "";
                  einfoethS = empsubRS.getString("esethnic");
                  if (einfoethS == null)
                    einfoethS = "";
                  einfoethS = einfoethS.trim();

                  if (!einfoethS.equals("")) {
                    if (empsubethV != null) {
                      if (empsubethV.size() > 0) {
                        for (int eI = 0; eI < empsubethV.size(); eI++) {
                          String eS = empsubethV.elementAt(eI).toString();
                          if (eS == null)
                            eS = "";
                          eS = eS.trim();
                          if (eS.startsWith(einfoethS)) {
                            ethnicS = eS;
                            if (ethnicS == null)
                              ethnicS = "";
                            ethnicS = ethnicS.trim();
                          }
                        } // vector for
                      }  // vector > 0
                    } // if empsubethV != null
                  }
                  else
                    ethnicS = "UNKNOWN";
                  genderS = empsubRS.getString("essex");
                  break;
                } // pidS.equals(idS)
              } while (empsubRS.next());
            } // end empsubRS.first
          } // empsubRS != null
        } // end else

        if (ethnicS == null)
          ethnicS = "";
        ethnicS = ethnicS.trim();
        if (genderS == null)
          genderS = "";
        genderS = genderS.trim();

        // Only the first call passes true, so the student homeroom query runs once per build;
        // later calls rescan the cached stuhroomRS. Passing true every time would re-query stu0001
        // for each teacher.
        int loadI = readloadcount(nameS, readhroomBool);
        readhroomBool = false;
        loadS = "";
        loadS += loadI;
        if (loadS == null)
          loadS = "";
        loadS = loadS.trim();
        // loadS comes from an int, so it is never empty here. This check only matters if the load
        // assignment above changes.
        if (loadS.equals(""))
          loadS = "0";

      }  // end nameS,idS check

      if (!nameS.equals("")) {
        colsV = new Vector(1,1);
        // Teacher columns follow teaheadersV the same way, and unknown headers add no cell.
        for (int nhI = 0; nhI < teaheadersV.size(); nhI++) {
          String hS = teaheadersV.elementAt(nhI).toString();
          if (hS == null)
            hS = "";
          hS = hS.trim();
          if (hS.equals("TEACHER"))
            colsV.addElement(nameS);
            else if (hS.equals("ID"))
              colsV.addElement(idS);
            else if (hS.equals("E"))
              colsV.addElement(ethnicS);
            else if (hS.equals("G"))
              colsV.addElement(genderS);
            else if (hS.equals("SCH"))
              colsV.addElement(schoolNumberS);
            else if (hS.equals("LD"))
              colsV.addElement(loadS);
        } // end nested for loop
        returnV.addElement(colsV);
        colsV = null;
      } // nameS

    } while (resourceRS.next()); 

  } //end try
    catch (Exception crstuverr) {
      System.out.println("in method 'createteavector', exception crstuverr is:  " + crstuverr);
    }

  return returnV;
} // end createteavector


/********************************************
*
* Method to retrieve the load count of a teacher:
* the number of students whose homeroom matches the given name.
*/
private int readloadcount(String hroomteaS, boolean readStusBool) {
  if (hroomteaS == null)
    hroomteaS = "";
  hroomteaS = hroomteaS.trim();

  PreparedStatement rPS = null;
  if (readStusBool) {
    stuhroomRS = null;
    String asofdateS = "";
    boolean useasofBool = false;
   try {
     // The as-of filter applies only when the option is both selected and enabled.
     if (activeCB.isSelected() && activeCB.isEnabled()) {
       asofdateS = asOfDateT.getText();
       useasofBool = true;
     }
   }
    catch (Exception getasofinfocnt) {
      System.out.println("in method 'readdatabases', exception 'getasofinfocnt' is:  " + getasofinfocnt.toString());
      getasofinfocnt.printStackTrace();
    }

    if (asofdateS == null)
      asofdateS = "";
    asofdateS = asofdateS.trim();
    // A checked as-of option with an empty date is ignored. Otherwise the filter keeps students
    // with no leave date or one after the given MM/DD/YYYY date.
    if (useasofBool && asofdateS.equals(""))
      useasofBool = false;

    String loadS = "select stsidno, sthomeroom from stu0001 where styear = ? and stdistrict = ? and stschool = ? ";
    if (useasofBool)
      loadS += " and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";

    try {
      rPS = dl.prepareStatement(loadS,false);
      rPS.setString(1,schoolYearS);
      rPS.setString(2,schoolDistrictS);
      rPS.setString(3,schoolNumberS);
      if (useasofBool)
        rPS.setString(4,asofdateS);
      if (debugBool) {
        System.out.println("query to get load count is:  " + rPS.toString());
      }
      stuhroomRS = rPS.executeQuery();
    } // end try
     catch (Exception readloadcnterr) {
       System.out.println("in method 'readloadcount', exception readloadcnterr is:  " + readloadcnterr.toString());
       readloadcnterr.printStackTrace();
   } // end catch
  } // end if readStusBool

  try {
    if (stuhroomRS != null) {
      // An empty or failed query makes every teacher's load 0, since the method falls through to
      // return 0.
      if (stuhroomRS.first()) {
        int cntrI = 0;
        do {
          String steaS = stuhroomRS.getString("sthomeroom");
          if (steaS == null)
            steaS = "";
          steaS = steaS.trim();
          // A load is the count of students whose homeroom text equals the teacher name after
          // trimming. Case and spacing must match exactly, so "Smith" and "SMITH" count
          // separately.
          if (steaS.equals(hroomteaS))
            cntrI++;
        } while (stuhroomRS.next());
        rPS = null;
        return cntrI;
      } // first check
    } // is != null
  } // end try
    catch (Exception procloadrserr) {
      System.out.println("in method 'readloadcount', exception procloadrserr is:  " + procloadrserr.toString());
    } // end catch

  rPS = null;
  return 0;
} // end readloadcount


} // end block for class scHRoomTeaFastLoader
