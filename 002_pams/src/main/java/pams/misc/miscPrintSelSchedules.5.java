package pams.misc;

import PamsCoreLib.misc.PCLDataLink;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import pams.Master;

//selectable print of schedule for parents/students/teachers

public class miscPrintSelSchedules extends JFrame {
  /**
   * All queries in this class go through this link.
   */
  PCLDataLink dlink = null; //get database connection object
  
  Vector extraRowsV = new Vector(1,1); //extra rows for POST
  Vector unschV = new Vector(1,1);
  
  //vars for rotating semester class periods to fit rest on right side
  int rotatingRow = 0;
  int repeatCount = 0;
  int FinalRepeatCount = 0;
  int ComparedSpot = 0;
  
  int smallHeight = 0; //reduced print height
  boolean InsertingRotation = false;
  
  ResultSet resoRS = null;
  
  //input data vars
  String studistS = "";
  String stuschoolS = "";
  String myuseYearS = "";
  
  //when set, the grade filter is left out of the schedule query
  boolean useBlankGdB = false;
  
  showDialog myDialog;
  
  boolean stuRecBlank1B = false; //student record is blank for this year, or school flag to check against
  boolean stuRecBlank2B = false; //student record is blank for this year, or school flag to check against
  boolean stuRecBlank3B = false; //student record is blank for this year, or school flag to check against
  boolean stuRecBlank4B = false; //student record is blank for this year, or school flag to check against
  private Master master;
  private ResultSet myRSLoad = null;
  private ResultSet rs = null;
  
  //selection combo boxes
  private JComboBox districtCBox;
  private JComboBox schoolCBox;
  private JComboBox yearCBox;
  
  //vector for schedule
  private Vector schedRowDataV;
  
  //master vars
  public static String schoolNumberS = "";
  public static String mainSID = ""; //student id number used to narrow the query
        
  //counting vars
  private int schedrowCnt;
  private int lastPeriod = 0;
  
  private String printGrade = ""; //grade for main student on record
  private String schoolYear = "";
  /**
   * Errors are printed, including every chained exception; myRSLoad keeps its previous value when
   * the query fails.
   */
  private void QueryLoad(String Query){
    try{
      myRSLoad = dlink.executeQuery(Query, false);
    } catch (SQLException e) {
      for (; e != null; e = e.getNextException()){
        String message3 = "SQL Exception Actual Query Time 6 (line 2178): " + e.getMessage();
        System.out.println(message3);
      }
    }
  }
  
  
  /**
   *gets value from string and removes extra space - returns "" instead of null
   */
  private String getValue(String field){
    // Returns "" for SQL null, the literal text "null", a missing result set or a read error, so
    // callers never get null from here.
    String value = "";
    try {
      value = rs.getString(field).trim();
      if (value == null || value.equals("null"))
        return "";
      else
        return value ;
    } catch (NullPointerException npe) {
      return "";
    } catch (SQLException sqle) {
      return "";
    }
  }

  
  /**
   *gets schedule periods from a single record of student data
   */
  public void getSched(int TCount){
    //do this to get some school and district information
    String schoolFrom = "";
    String districtFrom = "";
    
    String tmpSchS = "";
    String tmpDistS = "";
    
    SysFile sysData2 = null;
    
    try{
      if(master == null){
        try{
          master = new Master();
        }catch(Exception mastercreateEx){
          System.out.println("exception mastercreateEx is:  " + mastercreateEx);
          myDialog = new showDialog(getContentPane(), "Unable to create master to get school information", true);
        }
      }
      if(master != null){
        try{
          sysData2 = new SysFile(master);

          tmpSchS = sysData2.getSchoolNumber();
          if (tmpSchS == null){
            tmpSchS = "";
          }
          tmpSchS = tmpSchS.trim();
          
          tmpDistS = sysData2.getDistrictNumber();
          if (tmpDistS == null){
            tmpDistS = "";
          }
          tmpDistS = tmpDistS.trim();
          sysData2 = null;
        }catch(Exception getsysEx){
          System.out.println("exception getsysEx is:  " + getsysEx);
          myDialog = new showDialog(getContentPane(), "Unable to to get school information from sysfile in getSched", true);
        }
      }else{
        System.out.println("master is null inside of getSched, unable to get temporary school information from sysfile");
      }
    }catch (Exception createSysEx){
      System.out.println("exception createSysEx is:  " + createSysEx);
      System.out.println("unable to create sysfile instance");
      myDialog = new showDialog(getContentPane(), "Unable to create sysfile to get school information", true);
    }
    
    // When no school is selected, or the selection fails, the school number from SysFile is used.
    // If that is blank as well, the method stops.
    try{
      schoolFrom = schoolCBox.getSelectedItem().toString();
    }catch(Exception getfrSchEx){
      if(tmpSchS.equals("")){
        myDialog = new showDialog(getContentPane(), "Unable to get school from number", true);
        return;
      }else{
        schoolFrom = tmpSchS;
      }
    }
    try{
      districtFrom = districtCBox.getSelectedItem().toString();
    }catch(Exception getfDistEx){
      if(tmpDistS.equals("")){
        myDialog = new showDialog(getContentPane(), "Unable to get district from number", true);
        return;
      }else{
        districtFrom = tmpDistS;
      }
    }
    // Only the leading code before the first space is kept, as with the other combo box values.
    int spclocI = schoolFrom.indexOf(" ",0); //look for first space
    if(spclocI > -1){ //space found
      schoolFrom = schoolFrom.substring(0,spclocI); //get just the number as the code
      schoolFrom = schoolFrom.trim();
    }

    spclocI = districtFrom.indexOf(" ",0); //look for first space
    if(spclocI > -1){ //space found
      districtFrom = districtFrom.substring(0,spclocI); //get just the number as the code
      districtFrom = districtFrom.trim();
    }
    
    if (schoolFrom.equals("")){
      myDialog = new showDialog(getContentPane(), "Your school FROM number can not be blank", true);
      return;
    }

    if (districtFrom.equals("")){
      myDialog = new showDialog(getContentPane(), "Your district FROM number can not be blank", true);
      return;
    }
    
    
    // The rotation and repeat counters are reset on every call, so each term starts from the same
    // state.
    extraRowsV = new Vector(1,1);
        
    //initiate rotatingRow and repeatCount variables
    rotatingRow = 7;
    repeatCount = 0;
    FinalRepeatCount = 8;
    InsertingRotation = false;
    
    //sql query for schedule
    String Group = "";
    String SectionNumber = "";
    String lastSectionNumber = "";
    // TCount picks the term. Any value outside 1 to 4 falls back to regp1 and leaves all blank
    // flags unchanged.
    switch (TCount){
      case 1:
        Group = "regp1";
        stuRecBlank1B = false;
        break;
      case 2:
        Group = "regp2";
        stuRecBlank2B = false;
        break;
      case 3:
        Group = "regp3";
        stuRecBlank3B = false;
        break;
      case 4:
        Group = "regp4";        
        stuRecBlank4B = false;
        break;
      default:
        Group = "regp1";
        break;
    }
    unschV = new Vector(1,1);
    
    // A non-blank myuseYearS overrides schoolYear, which is passed to the master schedule lookup.
    // The query itself uses the year from the combo box.
    if(myuseYearS == null){
      myuseYearS = "";
    }
    myuseYearS = myuseYearS.trim();
    if(!myuseYearS.equals("")){
      schoolYear = myuseYearS;
    }
    
    // Grades longer than two characters are cut to the first two, except the literal "ALL", which
    // turns off the grade filter below.
    if(printGrade.length() > 2 && !printGrade.equals("ALL")){
      printGrade = printGrade.substring(0,2);
    }
    
    String useryearS = "";
    
    useryearS = yearCBox.getSelectedItem().toString();
    if(useryearS == null){
      useryearS = "";
    }
    useryearS = useryearS.trim();

    //parameters include exact school
    String schedQuery = "SELECT stu0001.sthomeroom, stu0001.stschool, schedprd.scsec, schedprd.scgrade, schedprd.scclsrm, schedprd.scdow, schedprd.sccor, schedprd.sctea, schedprd.scclsprd,schedprd.scdistrict, schedprd.scschool FROM schedprd, stu0001 WHERE schedprd.sccor IS NOT NULL and scdistrict = ? and scschool = ?  AND schedprd.scyear = ? AND stu0001.styear = ? and schedprd.scsidno = ? AND schedprd.scsidno = stu0001.stsidno AND schedprd.scgrdprd = ? ";
    
    boolean gradeBool = false;
    // The grade clause is appended only when a specific grade is given, so "ALL", a blank grade or
    // useBlankGdB return every grade on record.
    if (!useBlankGdB && !printGrade.equals("ALL") && !printGrade.equals("")) {
      schedQuery += "AND stu0001.stgrade = ? ";
      gradeBool = true;
    }
    schedQuery += "and stdistrict = ? and stschool = ? and stsidno = ? ";
    schedQuery += " ORDER BY schedprd.scclsprd, schedprd.recnum";
    schedQuery = schedQuery.trim();
    String univSchool = schoolNumberS;
    
    ComparedSpot = 0;
    schedrowCnt = 0;
    lastPeriod = 0;
    int schedmyCol = 0;
    int schedmyRow = 0;
    try {
      PreparedStatement ps2 = null;
      rs = null;
      try{
        ps2 = dlink.prepareStatement(schedQuery, false);
        ps2.setString(1, studistS);
        ps2.setString(2, stuschoolS);
        ps2.setString(3,useryearS);
        ps2.setString(4,useryearS);
        ps2.setString(5, mainSID);
        // The sixth parameter always binds the term number. When a grade is used it takes
        // placeholder 7, and district, school and student id shift up by one. ntI keeps this order
        // matched to the SQL text built above.
        ps2.setString(6, new Integer(TCount).toString());
        int ntI = 7;
        if(gradeBool){
          ps2.setString(ntI, printGrade);
          ntI++;
        }
        
        //add district and school based on column names in schedprd which can be
        // different than stu0001
        ps2.setString(ntI, studistS);
        ntI++;
        ps2.setString(ntI, stuschoolS);
        ntI++;
        ps2.setString(ntI, mainSID);
        System.out.println("query to get student/schedule records is:  " + ps2.toString());
        rs = ps2.executeQuery();
      }catch(Exception getstuschedinfoex){
        System.out.println("exception getstuschedinfoex is:  " + getstuschedinfoex);
        rs = null;
      }
      try{
        schedQuery = null;
      }catch(Exception closequeryex){
        //pass
      }
      // A failed query and an empty result both mark this term's student record as blank through
      // the matching stuRecBlank flag.
      if (rs == null){
        if (TCount == 1)
          stuRecBlank1B = true;
        else if (TCount == 2)
          stuRecBlank2B = true;
        else if (TCount == 3)
          stuRecBlank3B = true;
        else if (TCount == 4)
          stuRecBlank4B = true;
        return;
      }
      if (!rs.first()){
        if (TCount == 1)
          stuRecBlank1B = true;
        else if (TCount == 2)
          stuRecBlank2B = true;
        else if (TCount == 3)
          stuRecBlank3B = true;
        else if (TCount == 4)
          stuRecBlank4B = true;
        // For terms 3 and 4, an empty result also sets the reduced print height.
        if (TCount > 2){
          smallHeight = 50;
        }
        return;
      }
      if (TCount == 1)
        stuRecBlank1B = false;
      else if (TCount == 2)
        stuRecBlank2B = false;
      else if (TCount == 3)
        stuRecBlank3B = false;
      else if (TCount == 4)
        stuRecBlank4B = false;
      
      // univSchool takes the student's school from the first row, with schoolNumberS as the
      // fallback.
      try{
        univSchool = getValue("stschool");
      }catch(NullPointerException npe){
      }
    } catch (SQLException sqle){
      System.out.println("Exception sqle in getSched() is:  " + sqle);
    }    
    
        
    schedrowCnt = 0;
    Vector extraRowsV = new Vector(1,1); //extra rows for POST
    String lastSection = "---";
    int periodi = 0;
    int lastPeriodi = 0;
    int southExtras = 8;
    try{
      schedRowDataV = new Vector(1,1);
      Vector tempV = new Vector(1,1);
      do{
        boolean unsCheck = false;
  

        SectionNumber = getValue("scsec");
        
        //first determine if there was a previous period that's empty
        if(!SectionNumber.equals(lastSection)){
          lastSection = SectionNumber;
          tempV = new Vector(1,1);
          boolean pass = true;
          
          String period = getValue("scclsprd");
          // A period that does not parse keeps the previous value of periodi, so the row is then
          // treated as a repeat of that period.
          try{
            periodi = Integer.parseInt(period);
          }catch(NumberFormatException nfe){
            //pass
          }
          
          // Gaps before this period are filled with placeholder lines. For example, if the last
          // period was 0 and this one is 3, lines "01" and "02" are added before "03".
          while(lastPeriodi+1 < periodi){
            lastPeriodi++;
            tempV.addElement("0" + lastPeriodi);
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            
  
            schedRowDataV.addElement(tempV);
            schedrowCnt++;
            tempV = new Vector(1,1);
          }
          tempV.addElement("0" + periodi);
          tempV.addElement(getValue("scclsrm")); //classroom
          tempV.addElement(getValue("sccor"));
          tempV.addElement(getValue("sctea"));

                              
          //find section in master schedule and get the term tally for this term
          String cdistS = getValue("scdistrict");
          if(cdistS == null){
            cdistS = "";
          }
          cdistS = cdistS.trim();
          
          String cschoolS = getValue("scschool");
          if(cschoolS == null){
            cschoolS = "";
          }
          cschoolS = cschoolS.trim();
          
          String LODS = "";
          Vector lineinfoV = new Vector(1,1);
          lineinfoV = getresoinfo(SectionNumber, schoolYear, cschoolS, cdistS);
          if(lineinfoV != null && lineinfoV.size() > 0){
            try {
              // TCount 1 to 4 selects the tally at index 3 to 6, matching the regp1 to regp4 order
              // built in getresoinfo. Any other TCount leaves LODS blank.
              switch (TCount){ //use term to get terms and tallies
                case 1:
                  LODS = lineinfoV.elementAt(3).toString();
                  break;
                case 2:
                  LODS = lineinfoV.elementAt(4).toString();
                  break;
                case 3:
                  LODS = lineinfoV.elementAt(5).toString();
                  break;
                case 4:
                  LODS = lineinfoV.elementAt(6).toString();
                  break;
                                
              }
            }catch(Exception getregpcount){
              System.out.println("exception getregpcount is:  " + getregpcount);
              LODS = "1";
            }
          }else{
            // When no master schedule row is found, the term tally defaults to "1".
            LODS = "1";
          }
          if(LODS == null){
            LODS = "1";
          }
          LODS = LODS.trim();
              
          tempV.addElement(LODS); //term tally
          tempV.addElement(SectionNumber); //section
          tempV.addElement(getValue("scdow")); //days of week
          
          //actually check for state code here
          String mycrsS = "";
          String mygdS = "";
          String stcodeS = "";
          String myschdistS = "";
          try{
            mycrsS = getValue("sccor");
            if(mycrsS == null){
              mycrsS = "";
            }
            mycrsS = mycrsS.trim();
            
            mygdS = getValue("scgrade");
            if(mygdS == null){
              mygdS = "";
            }
            mygdS = mygdS.trim();
            
            myschdistS = getValue("scdistrict");
            if(myschdistS == null){
              myschdistS = "";
            }
            myschdistS = myschdistS.trim();
            
            if(!mycrsS.equals("")){
              stcodeS = getstatecode(mycrsS, mygdS, myschdistS, cschoolS);
            }else{
              System.out.println("can't get state code, course name is blank");
            }
            if(stcodeS == null){
              stcodeS = "";
            }
            stcodeS = stcodeS.trim();
          }catch(Exception getstcodeex){
              System.out.println("exception getstcodeex is:  " + getstcodeex);
          }
          
          if(stcodeS == null){
            stcodeS = "";
          }
          stcodeS = stcodeS.trim();
          tempV.addElement(stcodeS); //STATE CODE 
          
          
          //add to appropriate object holder vector object
          if(lastPeriodi == periodi){ //not first period schedule item
            FinalRepeatCount++;
            extraRowsV.addElement(tempV);
          }else{ //is a new schedule entry for first period or first group put into vector
            lastPeriodi = periodi;
            schedRowDataV.addElement(tempV);
          }
          schedrowCnt++;
        }
      } while(rs.next());
    }catch(SQLException ex){
    }catch(NullPointerException npe){
      System.out.println("Received null pointer exception at 1763 end of getSched");
    }

    //fill out last few rows in vectors for shaded periods where student is not scheduled
    Vector emptyVP = new Vector(1,1);
    
    // After the loop, lastPeriodi is moved past the last used period so that the remaining periods
    // up to 8 get shaded filler lines. For example, a last period of 6 adds lines "07" and "08".
    lastPeriodi++;
    while(lastPeriodi < 9){ //add extra rows when length doesn't fill 8


      
      emptyVP = new Vector(1,1);
      for(int i = 0; i < 8; i++){
        if(i == 0){
          emptyVP.addElement("0" + lastPeriodi);
        }else{
          emptyVP.addElement("");
        }
      }
      lastPeriodi++;
      schedRowDataV.addElement(emptyVP);
      schedrowCnt++;
    }

    // Extra same-period sections come after the filled 1 to 8 block, so period lines stay in order
    // at the top.
    for(int j = 0; j < extraRowsV.size(); j++){ //slide additional periods down along with section
      schedRowDataV.addElement((Vector)extraRowsV.elementAt(j));
      schedrowCnt++;
    }
    
    Vector emptyV = new Vector(1,1);
    for (int i = 0; i < 8; i++){
      emptyV.addElement("");
    }

    // The printout is padded to 25 lines, but only when at least one line exists. All padding
    // lines share the single emptyV instance.
    if(schedrowCnt > 0){
      while(schedrowCnt < 25){ //add extra rows when length doesn't fill 25
        schedRowDataV.addElement(emptyV);
        schedrowCnt++;
      }
    }
    
  }//end getSched
   
  /**
   * UTILITY METHODS
   */
  
  Vector getresoinfo(String insectS, String schyrS, String schnumS, String indistS){ //get periods, course, grade and term tallies for a section from the master schedule
    // The default result has three empty entries and no tallies. A caller that reads index 3 to 6
    // from it gets an exception, and getSched turns that into a tally of "1".
    Vector returnV = new Vector(1,1);
    returnV.addElement("");
    returnV.addElement("");
    returnV.addElement("");
    try{
      if(insectS == null){
        insectS = "";
      }
      insectS = insectS.trim();

      if(indistS == null){
        indistS = "";
      }
      indistS = indistS.trim();

      if(schyrS == null){
        schyrS = "";
      }
      schyrS = schyrS.trim();

      if(schnumS == null){
        schnumS = "";
      }
      schnumS = schnumS.trim();

      // A blank section cannot match any resource row, so the three-entry default is returned
      // without touching the database.
      if(insectS.equals("")){
        System.out.println("in method 'getresoinfo' - section was empty, returned empty vector");
        return returnV;
      }
      
      // The master schedule result is fetched once and kept in resoRS. It is queried again only
      // when it is null or has no rows, so later sections reuse the same rows and scan them from
      // the first row on each call.
      if(resoRS == null || !resoRS.first()){
        String fdistS = "";
        String fschS = "";
        String useryrS = "";
        try{
          fdistS = districtCBox.getSelectedItem().toString();
          fschS = schoolCBox.getSelectedItem().toString();
          useryrS = yearCBox.getSelectedItem().toString();
        }catch(Exception validinputex){
          System.out.println("exception validinputex is:  " + validinputex);
        }
        if(fdistS == null){
          fdistS = "";
        }
        fdistS = fdistS.trim();
        if(fschS == null){
          fschS = "";
        }
        fschS = fschS.trim();
        if(useryrS == null){
          useryrS = "";
        }
        useryrS = useryrS.trim();
        // Combo entries appear to be "code description"; only the text before the first space is
        // used as the code. For example, "12 North High" becomes "12".
        int spclocI = fdistS.indexOf(" ",0); //look for first space
        if(spclocI > -1){ //space found
          fdistS = fdistS.substring(0,spclocI); //get just the number as the code
          fdistS = fdistS.trim();
        }

        spclocI = fschS.indexOf(" ",0); //look for first space
        if(spclocI > -1){ //space found
          fschS = fschS.substring(0,spclocI); //get just the number as the code
          fschS = fschS.trim();
        }


        PreparedStatement mps = null;
            String crsselS = "select resection,renumperiods,recourse,regrade, reschool, redistrict, regp1, regp2, regp3, regp4 from resource where reyear = ? and redistrict = ? and reschool = ? ";
            try{
              mps = dlink.prepareStatement(crsselS, false);
              mps.setString(1, useryrS);
              mps.setString(2, fdistS);
              mps.setString(3, fschS);
              System.out.println("query to fetch master schedule record for class periods check is:  " + mps.toString());
              resoRS = mps.executeQuery();
            }catch(Exception readcourses){
              System.out.println("in method 'getresoinfo', exception readcourses is:  " + readcourses);
              // The dialog is raised here, and resoRS is set to null so that the next call tries
              // the query again instead of scanning a stale result.
              myDialog = new showDialog(getContentPane(), "Problem getting master schedule records.\n\nERROR:\n\n" + readcourses, true);
              resoRS = null;             
            }
        crsselS = null;
      }
      if (resoRS != null && resoRS.first()){
        try{
          String sectS = "";
          String redistS = "";
          String reschS = "";
          int regp1I = 0;
          int regp2I = 0;
          int regp3I = 0;
          int regp4I = 0;
          do {
            returnV = new Vector(1,1);


            sectS = resoRS.getString("resection");
            if (sectS == null){
              sectS = "";
            }
            sectS = sectS.trim();
            redistS = resoRS.getString("redistrict");
            if (redistS == null){
              redistS = "";
            }
            redistS = redistS.trim();
            reschS = resoRS.getString("reschool");
            if (reschS == null){
              reschS = "";
            }
            reschS = reschS.trim();
            String npdS = resoRS.getString("renumperiods");
            if (npdS == null){
              npdS = "";
            }
            npdS = npdS.trim();
            String crsnameS = resoRS.getString("recourse");
            if (crsnameS == null){
              crsnameS = "";
            }
            crsnameS = crsnameS.trim();
            String crsgradeS = resoRS.getString("regrade");
            if (crsgradeS == null){
              crsgradeS = "";
            }
            crsgradeS = crsgradeS.trim();
            
            regp1I = resoRS.getInt("regp1");
            regp2I = resoRS.getInt("regp2");
            regp3I = resoRS.getInt("regp3");
            regp4I = resoRS.getInt("regp4");
            
            // Negative term tallies are stored as zero.
            if(regp1I < 0){ //negative term tallies count as zero
              regp1I = 0;
            }
            if(regp2I < 0){ //negative term tallies count as zero
              regp2I = 0;
            }
            if(regp3I < 0){ //negative term tallies count as zero
              regp3I = 0;
            }
            if(regp4I < 0){ //negative term tallies count as zero
              regp4I = 0;
            }
            
            
            // The first row whose section, school and district all match wins. The result holds
            // periods, course and grade at 0 to 2, then the tallies for regp1 to regp4 at 3 to 6.
            if(sectS.equals(insectS) && schnumS.equals(reschS) && indistS.equals(redistS)){ //section, school and district match
              returnV = new Vector(1,1);
              returnV.addElement(npdS);
              returnV.addElement(crsnameS);
              returnV.addElement(crsgradeS);

              returnV.addElement(String.valueOf(regp1I));
              returnV.addElement(String.valueOf(regp2I));
              returnV.addElement(String.valueOf(regp3I));
              returnV.addElement(String.valueOf(regp4I));

              return returnV;
            }
          } while(resoRS.next());
        }catch(Exception checkfirstcrfileex){ 
          System.out.println("exception checkfirstcrfileex is:  " + checkfirstcrfileex);
          return returnV;
        }
      }
      // No matching row leaves returnV as the last row's fresh empty vector, or the three-entry
      // default if there were no rows at all.
      return returnV;      
    }catch(Exception getresosectex){
      System.out.println("in method 'getresoinfo', exception getresosectex is:  " + getresosectex);
    }

    return returnV;
  }
  
}//end
