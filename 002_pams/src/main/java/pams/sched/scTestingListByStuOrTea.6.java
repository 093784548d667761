package pams.sched;
import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.showDialog;

public class scTestingListByStuOrTea extends JFrame
						implements Runnable{

  DataLink dl;

  JDialog setupDial;

  String useoneteaS;
  Vector useschoolsV;
  boolean debugBool;
  String defaultorderS;
  String stugdFromS;
  String stugdToS;
  Thread myThread;
  boolean activeOnlyB;
  JTextField asOfDateT;
  boolean hasKP;
  showDialog myDialog;
  Container thisPane;

  //declare all variables, etc. for current syear district and school
  String schoolNumberS, schoolYearS, schoolDistrictS, saveYrS, origSchoolS, origDistrictS;

  JComboBox yrCombo;
  JComboBox distCombo;
  JComboBox schoolCombo;


  /**
   * Builds four school years as four-digit strings of two two-digit years, starting two years
   * before the first two digits of saveYrS. For saveYrS "2324" this gives 2122, 2223, 2324, 2425.
   */
  Vector getYears(JDialog myAppDlg) {
    Vector yrsV = new Vector(1,1);
    try {

      String stuyear = "";
      String stunyear = "";
      boolean useNextYrBool = false;
      int lastyr=0;
      int yearLen = 0;
      int nextyr = 0;

      // A start year under 12 gets 100 added so that subtracting 2 cannot go negative; with "0102"
      // the years run 9900, 0001, 0102, 0203.
      lastyr = Integer.parseInt(saveYrS.substring(0, 2));
      if (lastyr < 12)
        lastyr = lastyr + 100;

      lastyr-=2;
      for (int tI = 0; tI < 4; tI++) {
        // Wrapping at 100 keeps the years two digits across the century, as in 9900.
        if (lastyr >= 100)
          lastyr = lastyr - 100;
        stuyear = Integer.toString(lastyr);
        yearLen = stuyear.length();
        // Pads a single digit to two, so 5 becomes "05".
        for (int z = yearLen; z < 2; z++) {
          stuyear = "0" + stuyear;
        }

        nextyr = lastyr + 1;
        if (nextyr >= 100)
          nextyr = nextyr - 100;
        stunyear = Integer.toString(nextyr);
        yearLen = stunyear.length();
        for (int z = yearLen; z < 2; z++) {
          stunyear = "0" + stunyear;
        }
        stuyear = stuyear + stunyear;
        if (stuyear == null)
          stuyear = "";
        stuyear = stuyear.trim();
        yrsV.addElement(stuyear);
        lastyr++;
      }
    }
    catch (Exception buildyrslist) {
      System.out.println("in method 'getYears()', exception buildyrslist is:  " + buildyrslist.toString());
      buildyrslist.printStackTrace();
      myDialog = new showDialog(myAppDlg.getContentPane(), "Unable to get districts from the sponsor file.\n\nProblem with the query.\n\nContact your system administrator !!!\n\nERROR:\n\n" + buildyrslist.toString());
      // On failure the list holds one empty entry, so the year combo still has something to show.
      yrsV.addElement("");
    }

    return yrsV;
  }//end of method 'getYears()',

  Vector getDists() {
    Vector distV = new Vector(1,1);
    String nextSchNumS = "";
    String nextSchNameS = "";
    try {

      String mDistS = "";
      String myyrS = "";
      try {
        myyrS = yrCombo.getSelectedItem().toString();
      }
      catch (Exception getselyr) {
        getselyr.printStackTrace();
      }
      if (myyrS == null)
        myyrS = "";
      myyrS = myyrS.trim();

      String queryS = "select distinct spdistrict from sponsor";
      // An empty year leaves out the year filter and districts from all years are listed.
      if (!myyrS.equals("")) {
        queryS =  queryS + " where spyear='" + myyrS + "' ";
      }
      ResultSet resSysfileRS = null;
      try {
        resSysfileRS = dl.executeQuery(queryS, false);
      }
      catch (Exception rsEx) {
        myDialog = new showDialog(thisPane, "Unable to get districts from the sponsor file.\nProblem with the query.\nContact your system administrator !!!");
        System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
        System.out.println("queryS is: " + queryS);
        return distV;
      }
      try {
        if (resSysfileRS != null && resSysfileRS.first()) {
          do {
            mDistS = resSysfileRS.getString("spdistrict");
            if (mDistS == null)
              mDistS = "";
            mDistS = mDistS.trim();
            // When hasKP is set, only the original district is offered.
            if (!hasKP || (mDistS.equals(origDistrictS))) {
              distV.addElement(mDistS);
            }
          } while (resSysfileRS.next());
        }
      }
      catch (Exception processRSEx) {
        myDialog = new showDialog(thisPane, "Unable to get districts for selection.\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
      }
    }//end of try
    catch (Exception e) {
      myDialog = new showDialog(thisPane, "Unable to get district numbers.\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getDists");
    }
    return distV;
  }//end of method 'getDists()',

  Vector getSchools() {    //get a list of all schools
    Vector schoolsV = new Vector(1,1);
    try {

      String yrS = "";
      String distfS = "";
      try {
        yrS = yrCombo.getSelectedItem().toString();
      }
      catch (Exception getselyr) {
        getselyr.printStackTrace();
      }
      try {
        distfS = distCombo.getSelectedItem().toString();
      }
      catch (Exception getselfdist) {
        getselfdist.printStackTrace();
      }
      if (yrS == null)
        yrS = "";
      yrS = yrS.trim();
      if (distfS == null)
        distfS = "";
      distfS = distfS.trim();

      // Year and district filters are added only when selected, and "and" or "where" is picked by
      // whether a where clause already exists.
      String queryS = "select distinct spdistrict,spschool,spname from sponsor ";
      if (!yrS.equals(""))
        queryS = queryS + "where spyear = '" + yrS + "' ";
      if (!distfS.equals("")) {
        if (queryS.contains("where"))
          queryS = queryS + "and ";
        else
          queryS = queryS + "where ";
        queryS = queryS + "spdistrict = '" + distfS + "' ";
      }
      queryS = queryS + " order by spschool";

      ResultSet resSponsorRdbRS = null;
      try {
        resSponsorRdbRS = dl.executeQuery(queryS, false);
      }
      catch (Exception rsEx) {
        myDialog = new showDialog(setupDial.getContentPane(), "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
        System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
        System.out.println("queryS is: " + queryS);
        return schoolsV;
      }
      String nextSchNumS = "";
      String nextSchNameS = "";
      String ndistS = "";
      try {
        if (resSponsorRdbRS != null && resSponsorRdbRS.first()) {      //We want th data now

          do {
            ndistS = resSponsorRdbRS.getString("spdistrict");
            if (ndistS == null)
              ndistS = "";
            ndistS = ndistS.trim();
            nextSchNumS = resSponsorRdbRS.getString("spschool");
            if (nextSchNumS == null)
              nextSchNumS = "";
            nextSchNumS = nextSchNumS.trim();
            nextSchNameS = resSponsorRdbRS.getString("spname");
            if (nextSchNameS == null)
              nextSchNameS = "";
            nextSchNameS = nextSchNameS.trim();
            // Rows with a blank school number or name are skipped. Unless the original school is
            // 700, only the original school in the original district is kept; school 700 sees
            // every school.
            if (!nextSchNumS.equals("") && !nextSchNameS.equals("")) {
              if (!origSchoolS.equals("700")) {
                // Entries are stored as "number - name"; later code takes the text before the
                // first space as the school number.
                if (nextSchNumS.equals(origSchoolS) && ndistS.equals(origDistrictS)) {
                  schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
                }
              }//end of if not 700
              else {
                //get all schools
                schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
              }//end of else, we are 700
            }
          } while (resSponsorRdbRS.next());
        }
      }
      catch (Exception processRSEx) {
        myDialog = new showDialog(setupDial.getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
      }

    }//end of try
    catch (Exception e) {
      myDialog = new showDialog(setupDial.getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getSchools");
    }
    return schoolsV;
  }//end of method 'getSchools()',



  void refreshdistcombos() {  //refresh the district combo
    try {

      Vector distsV = getDists();
      if (distsV == null)
        distsV = new Vector(1,1);
      String distnoS = "";
      if (distCombo != null) {      //remove any old choices
        try {
          distCombo.removeAllItems();
        }
        catch (Exception clearoldboxlist) {
          System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
        }
      }
      for (int tI = 0; tI < distsV.size(); tI++) {
        distnoS = distsV.elementAt(tI).toString();
        if (distnoS == null)
          distnoS = "";
        distnoS = distnoS.trim();
        if (!distnoS.equals("")) {
          // Outside school 700 the district combo holds only the original district.
          if (!origSchoolS.equals("700")) {
            if (distnoS.equals(origDistrictS)) {
              distCombo.addItem(distnoS);
            }
          }//end of if we are not 700, only one choice
          else {
            distCombo.addItem(distnoS);
          }//end of else, we are 700
        }//end of if distno is not empty
      }//end of for loop to load all districts
      try {
        // An empty original district selects the first entry. If the combo is empty, the read of
        // the selected item below throws and is caught, and schoolDistrictS keeps its old value.
        if (!origDistrictS.equals(""))
          distCombo.setSelectedItem(origDistrictS);
        else
          distCombo.setSelectedIndex(0);
      }
      catch (Exception seldefnew) {
        System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());
      }
      schoolDistrictS = distCombo.getSelectedItem().toString();
      if (schoolDistrictS == null)
        schoolDistrictS = "";
      schoolDistrictS = schoolDistrictS.trim();
      distCombo.repaint();
    }
    catch (Exception refredstbox) {
      System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString());
    }
  }//end of method 'refreshdistcombos()',

  void refreshschcombos() {  //refresh the school combos
    try {
      Vector tschsV = new Vector(1,1);
      tschsV = getSchools();
      if (tschsV == null)
        tschsV = new Vector(1,1);
      // An empty result still adds one blank entry, but blank numbers are skipped when loading, so
      // the combo can end up empty.
      if (tschsV.size() < 1)
        tschsV.addElement("");
      String schnonameS = "";
      String schnoS = "";
      if (schoolCombo != null) {      //remove any old choices
        try {
          schoolCombo.removeAllItems();
        }
        catch (Exception clearoldboxlist) {
          System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString());
        }
      }
      int spaceLocI = 0;
      int spclocI = 0;
      String selschnonameS = "";
      for (int tI = 0; tI < tschsV.size(); tI++) {
        schnonameS = tschsV.elementAt(tI).toString();
        if (schnonameS == null)
          schnonameS = "";
        schnonameS = schnonameS.trim();
        schnoS = schnonameS;
        spaceLocI = -1;
        spaceLocI = schnonameS.indexOf(" ", 0);
        if (spaceLocI > -1)
          schnoS = schnoS.substring(0, spaceLocI);
        if (!schnoS.equals("")) {
          if (!origSchoolS.equals("700")) {
            if (schnoS.equals(origSchoolS)) {
              schoolCombo.addItem(schnonameS);
              selschnonameS = schnonameS;
            }
          }//end of this if we are not 700
          else {
            schoolCombo.addItem(schnonameS);
            // For school 700 the default selection is school 700 itself when it is listed;
            // otherwise the first entry is selected.
            if (origSchoolS.equals("700") && schnoS.equals("700"))
              selschnonameS = schnonameS;
            else if (!origSchoolS.equals("700"))
              selschnonameS = schnonameS;
          }//end of else we are 700
        }//end of if not empty school
      }//end of for loop to get all schools
      try {
        if (!selschnonameS.equals(""))
          setComboValue(schoolCombo, selschnonameS);
        else
          schoolCombo.setSelectedIndex(0);
        // schoolNumberS keeps only the number before the first space, so "123 - Main" becomes
        // "123".
        schoolNumberS = schoolCombo.getSelectedItem().toString();
        if (schoolNumberS == null)
          schoolNumberS = "";
        schoolNumberS = schoolNumberS.trim();
        spclocI = -1;
        spclocI = schoolNumberS.indexOf(" ", 0);
        if (spclocI > -1)
          schoolNumberS = schoolNumberS.substring(0, spclocI);
      }
      catch (Exception seldefnew) {
        System.out.println("in method 'refreshschcombos, exception seldefnew is:  " + seldefnew.toString());
      }
      schoolCombo.repaint();
    }
    catch (Exception refreschbox) {
      System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
      System.out.println("was trying to fresh the school box since the user");
      System.out.println("changed the year or district");
    }
  }//end of method 'refreshschcombos()',

  /**
   * Selects the first item whose text before the first space equals setValueS. With no match, or
   * on any error, index 0 is selected.
   */
  void setComboValue(JComboBox myCombo, String setValueS) {
    try {

      int nxtNdexI = -1;
      String tmpValS = "";
      boolean matchFoundBool = false;
      do {
        nxtNdexI++;
        if (nxtNdexI < myCombo.getItemCount()) {
          tmpValS = (String)myCombo.getItemAt(nxtNdexI);
          if (tmpValS == null)
            tmpValS = "";
          tmpValS = tmpValS.trim();
          int spaceLocI = -1;
          spaceLocI = tmpValS.indexOf(" ", 0);
          if (spaceLocI > -1)
            tmpValS = tmpValS.substring(0, spaceLocI);
          if (tmpValS.equals(setValueS)) {
            matchFoundBool = true;      //we can stop, we found the match !!
          }//end of if we found a match
        }//end of if we still have room to check
        else {
          matchFoundBool = true;      //we can stop, no more to check, we can therefore exit
        }
      } while (!matchFoundBool);
      //now we are out of the do-while, we either found the match or ran out of choices
      if (nxtNdexI < 0)
        nxtNdexI = 0;
      // Running past the last item means no match was found.
      if (nxtNdexI > (myCombo.getItemCount() - 1))
        //no match found, fall back to the first entry
        nxtNdexI = 0;
      try {
        myCombo.setSelectedIndex(nxtNdexI);
      }
      catch (Exception setComboEx) {
        System.out.println("setting combo error nxtNdexI is:  " + nxtNdexI);
        myCombo.setSelectedIndex(0);
      }
    }//end of try to get properly set
    catch (Exception setComboEx) {
      //try to set first possible
      try {
        myCombo.setSelectedIndex(0);
      }
      catch (Exception vendsetEx) {
        System.out.println("unable to correctly set the combo in the setup's combo box");
      }//end of catch for trying to set the combo properly
    }//end of catch try to get proper combo setting
  }//end of method 'setComboValue()',

  ResultSet getstuinformation(Container inpane) {
    ResultSet returnRS = null;
    String selectS = "";
    try {

      // Cuts any trailing name from schoolNumberS in case it still holds "number - name" text.
      int spclocI = -1;
      spclocI = schoolNumberS.indexOf(" ", 0);
      if (spclocI > -1)
        schoolNumberS = schoolNumberS.substring(0, spclocI);

      //check the active date box, if it is checked, we should have a date
      String asofdateS = "";
      // An active-only request with an empty as-of date is refused before any query runs, and null
      // is returned.
      if (activeOnlyB) {
        asofdateS = asOfDateT.getText();
        if (asofdateS == null)
          asofdateS = "";
        asofdateS = asofdateS.trim();
        if (asofdateS.equals("")) {
          myDialog = new showDialog(inpane, "Active students only was selected, but no\nactive date found in the `as of date`\nbox.", true);
          return null;
        }
      }//end of active only check and get date


      String schinlistS = "";
      //school numbers bound to the placeholders of the in-list
      Vector schinV = new Vector(1,1);
      // Each school in useschoolsV becomes one "?" in the in-list and one bound value; three
      // schools give "?, ?, ?". With no schools the in-list clause is left out and every school in
      // the district matches.
      try {
        if (useschoolsV != null && useschoolsV.size() > 0) {
          for (int nxtI = 0; nxtI < useschoolsV.size(); nxtI++) {
            String mtschS = "";
            mtschS = useschoolsV.elementAt(nxtI).toString();
            schinV.addElement(mtschS);
            if (!schinlistS.equals(""))
              schinlistS = schinlistS + ", ?";
            else
              schinlistS = "?";
          }//end of for loop to build string list of schools
        }//end of if we have one or more schools
      }//end of try to build the in-list for the schools
      catch (Exception buildinschlist) {
        System.out.println("in method 'getstuinformation', exception buildinschlist is:  " + buildinschlist.toString());
        buildinschlist.printStackTrace();
      }//end of catch, try to build the school in-list

      PreparedStatement ps = null;
      // Placeholder order here must match the binding order below: year, district, one per school,
      // optional teacher, optional as-of date, then the two grade bounds.
      selectS = "select distinct scschool,scsidno,sccor,sctea,stlname,stfname,stmidname,stssn,stgrade from schedprd, stu0001 where scyear = ? and scdistrict = ? ";
      if (!schinlistS.equals(""))
        selectS =  selectS + "and scschool in (" + schinlistS + ") ";
      if (!useoneteaS.equals(""))
        selectS = selectS + "and sctea = ? ";
      // Only schedule rows with a non-blank section are listed.
      selectS = selectS + "and (scsec is not null and scsec <> '') ";
      selectS = selectS + "and styear = scyear and stdistrict = scdistrict and stschool = scschool and stsidno = scsidno ";
      if (activeOnlyB) {
        //the 'to_date' below is Oracle specific for making a date
        selectS = selectS + "and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
      }
      // Grades are compared numerically, so a grade stored as "09" still falls inside a range of 9
      // to 12.
      selectS = selectS + "and (to_number(stgrade,'00') >= ? and to_number(stgrade,'00') <= ?) ";

      // The order clause is appended as it stands, so defaultorderS must begin with its own
      // leading space or "order by" text.
      selectS = selectS + defaultorderS;

      DisplayMessage dm = new DisplayMessage("Selecting student information, please wait...");
      try {
        ps = dl.prepareStatement(selectS, false);

        ps.setString(1, schoolYearS);
        ps.setString(2, schoolDistrictS);
        // Index 3 follows the fixed year and district placeholders; each optional clause above
        // adds a placeholder only when the same condition holds, so the index advances in step
        // with the built statement.
        int ndxI = 3;
        //the next ndx here is being incremented
        for (int nxtI = 0; nxtI < schinV.size(); nxtI++) {
          ps.setString(ndxI, (String)schinV.elementAt(nxtI));
          ndxI++;
        }
        if (!useoneteaS.equals("")) {
          ps.setString(ndxI, useoneteaS);
          ndxI++;
        }
        if (activeOnlyB) {
          ps.setString(ndxI, asofdateS);
          ndxI++;
        }
        // Grade bounds are parsed here, so a non-numeric from or to grade throws and is reported
        // through the query error dialog with a null result.
        ps.setInt(ndxI, Integer.parseInt(stugdFromS));
        ndxI++;
        ps.setInt(ndxI, Integer.parseInt(stugdToS));

        if (debugBool)
          System.out.println("in method 'getstuinformation', selectS for selecting schedprd teachers is:  " + ps.toString());

        returnRS = ps.executeQuery();
      }
      catch (Exception stuinfoqueryerr) {
        // The wait message is hidden on failure as well, so it never stays up after an error
        // dialog.
        try {
          dm.setVisible(false);
          dm = null;
        }
        catch (Exception closedm) {
        }
        System.out.println("in 'getstuinformation', exception stuinfoqueryerr is:  " + stuinfoqueryerr.toString());
        stuinfoqueryerr.printStackTrace();
        myDialog = new showDialog(inpane, "Problem reading the student schedules.\n\nERROR:\n\n" + stuinfoqueryerr.toString(), true);
        returnRS = null;
      }

      try {
        dm.setVisible(false);
        dm = null;
      }
      catch (Exception closedm) {
      }
    }//end of try
    catch (Exception getstuinfoerr) {
      System.out.println("in method 'getstuinformation', exception getstuinfoerr is:  " + getstuinfoerr.toString());
      getstuinfoerr.printStackTrace();
      myDialog = new showDialog(inpane, "Problem reading the student schedules\nfrom the student schedule file.\n\nERROR:\n\n" + getstuinfoerr.toString(), true);
      returnRS = null;
    }
    return returnRS;
  }//end of method 'getstuinformation()',

  public void startselection() {
    try {
      // Dropping the old reference does not stop a running thread; a second selection can run
      // alongside the first.
      if (myThread != null) {
        try {
          myThread = null;
        }
        catch (Exception stopoldthreadex) {
        }
      }
      myThread = new Thread(this);
      myThread.start();
    }//end of try to start the thread
    catch (Exception threadStartEx) {
      System.out.println("in 'start()', exception threadStartEx is:  " + threadStartEx);
    }//end of catch if unable to start the thread
  }//end of method 'startselection()',

  /**
   * Only clears the reference; a run already started keeps going until it finishes.
   */
  public void stopselection() {
    try {
      myThread = null;
    }//end of try to stop the thread
    catch (Exception threadStopEx) {
      System.out.println("in 'stopselection()', exception threadStopEx is:  " + threadStopEx);
      System.out.println("possible that the thread is still active");
    }//end of catch if option to stop the thread fails
  }//end of method 'stopselection()',
}//end of class 'scTestingListByStuOrTea'
