package pams.misc;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class miscPrintDisasterStuSchedules extends JDialog
{
  JCheckBox teamorderCB = new JCheckBox("",false);
  JComboBox teamsCombo = new JComboBox();
  PAMSComboBox fromSchoolC, toSchoolC;
  private boolean printSpecEdBool = true;
  private boolean printLeaveBool = false;
  private boolean printBlankBool = false;
  private PAMSComboBox fromDistrictC, toDistrictC;
  private PAMSComboBox gradeC = createCombo.getBox("coursegrades");
  PAMSComboBox yearC, semeC;
  String mainSeme = "02";
  JCheckBox lockerinfoCB = new JCheckBox("",false);
  String PATH = new String("txt/stuDisasterStuSchedsBatchPrint.txt");
  showDialog myDialog;
  JCheckBox SpecialEdCB = new JCheckBox();
  JCheckBox BlanksCB = new JCheckBox();
  JCheckBox LeaveCodesCB = new JCheckBox();
  String inS = new String("");
  private Vector specCodesV = new Vector(1,1);





  /**
   * Refills the team combo from the current year, district, school and grade selections. It
   * catches every error so that a failed refresh only logs.
   */
  void updateteamcombo()
  {
      try
      {
        String tyrS = "";
        try
        {
          tyrS = (String) yearC.getSelectedItem();
        }
        catch(Exception selYrEx)
        {

        }
        if(tyrS == null)
          tyrS = "";
        tyrS = tyrS.trim();

        String tfdistS = "";
        try
        {
          tfdistS = (String) fromDistrictC.getSelectedItem();
        }
        catch(Exception selfdistEx)
        {

        }
        if(tfdistS == null)
          tfdistS = "";
        tfdistS = tfdistS.trim();
        // Only the first three characters of the district and school selections are used, so a
        // longer display label still reduces to its code.
        if(tfdistS.length() > 3)
           tfdistS = tfdistS.substring(0,3);

        String ttdistS = "";
        try
        {
          ttdistS = (String) toDistrictC.getSelectedItem();
        }
        catch(Exception seltdistEx)
        {

        }
        if(ttdistS == null)
          ttdistS = "";
        ttdistS = ttdistS.trim();
        if(ttdistS.length() > 3)
           ttdistS = ttdistS.substring(0,3);

        String tfschS = "";
        try
        {
          tfschS = (String) fromSchoolC.getSelectedItem();
        }
        catch(Exception selfschEx)
        {

        }
        if(tfschS == null)
          tfschS = "";
        tfschS = tfschS.trim();
        if(tfschS.length() > 3)
           tfschS = tfschS.substring(0,3);

        String ttschS = "";
        try
        {
          ttschS = (String) toSchoolC.getSelectedItem();
        }
        catch(Exception seltschEx)
        {

        }
        if(ttschS == null)
          ttschS = "";
        ttschS = ttschS.trim();
        if(ttschS.length() > 3)
           ttschS = ttschS.substring(0,3);

        String tgdS = "";
        try
        {
          tgdS = (String) gradeC.getSelectedItem();
        }
        catch(Exception selgdEx)
        {

        }
        if(tgdS == null)
          tgdS = "";
        tgdS = tgdS.trim();
        // Keeps only the text before the first space of the grade entry, so a label like "09
        // NINTH" becomes "09". An empty grade falls back to "ALL" below.
        if(! (tgdS.equals("ALL")) && ! (tgdS.equals("")))
        {
            try
            {
              int spaceLocI = tgdS.indexOf(" ",0);
              if(spaceLocI > -1)
              {
                tgdS  = tgdS.substring(0,spaceLocI);
              }
            }
            catch(Exception getGdEx)
            {
              tgdS = "ALL";
            }
       }
      if(tgdS == null)
        tgdS = "";
      tgdS = tgdS.trim();
      if(tgdS.equals(""))
        tgdS = "ALL";

        Vector teamsV = new Vector(1,1);
        teamsV = getteams(tyrS,tfdistS,ttdistS,tfschS,ttschS,tgdS);
        if(teamsV == null || teamsV.size() < 1)
          teamsV = new Vector(1,1);
        // Both entries are inserted at index 0, so the final order is "ALL TEAMS", then "NO TEAM",
        // then the teams from the query.
        teamsV.insertElementAt("NO TEAM",0);
        teamsV.insertElementAt("ALL TEAMS",0);
        try
        {
          teamsCombo.removeAllItems();
        }
        catch(Exception clearoldboxlist)
        {

        }
        for(int tI = 0; tI < teamsV.size(); tI++)
        {
          String nvalS = "";
          nvalS = teamsV.elementAt(tI).toString();
          if(nvalS == null)
            nvalS = "";
          nvalS = nvalS.trim();
          // Blank entries are never added to the combo.
          if(!nvalS.equals(""))
            teamsCombo.addItem(nvalS);
        }
        teamsCombo.repaint();
        teamsCombo.revalidate();
      }
      catch(Exception upteamcombo)
      {
        System.out.println("in method 'updateteamcombo', exception upteamcombo is:  " + upteamcombo.toString());
      }
  }




  /**
   * Builds and runs a distinct-team query for one year over a district and school range,
   * optionally narrowed by grade, leave date and special-ed codes. It returns the trimmed,
   * non-empty team names in team order, or an empty Vector if nothing matches or any step throws.
   */
  Vector getteams(String intyrS, String intfdistS, String inttdistS, String intfschS,
                   String inttschS,String intgdS)
  {
      Vector returnV = new Vector(1,1);
      try
      {
          
          String currDateS= ""; 
          String selS = "select distinct stteam from stu0001 where styear=? ";
          // When both ends of the range are equal, one equality test with one placeholder is used.
          // Otherwise an inclusive range with two placeholders is used. The binding code below
          // must follow the same branches.
          if(intfdistS.equals(inttdistS))
            selS += "and stdistrict=? ";
          else
            selS += "and (stdistrict>=? and stdistrict<=?) ";

          if(intfschS.equals(inttschS))
            selS += "and stschool=? ";
          else
            selS += "and (stschool>=? and stschool<=?) ";


          // The grade is compared as a number, so a grade argument like "9" matches a stored "09".
          // "ALL" and "" both skip the filter.
          if( ! (intgdS.equals("ALL")) && ! (intgdS.equals("")) )
               selS += "and to_number(stgrade,'00')=? ";
          
          boolean inclldateBool = false;
          // When leave codes are not being printed, students whose leave date is today or earlier
          // are dropped. The date is bound as text in MM/dd/yyyy form.
          if( ! (LeaveCodesCB.isSelected()) )
          {
              try 
              {
                   Calendar cal = Calendar.getInstance(TimeZone.getDefault() );
                   SimpleDateFormat sdf = new SimpleDateFormat ("MM/dd/yyyy");
                   sdf.setTimeZone(TimeZone.getDefault() ); 
                   currDateS = sdf.format(cal.getTime() );
                   if(currDateS.equals(""))
                      currDateS = "";
                   currDateS = currDateS.trim();

              }
              catch(Exception getcurrdate)
              {

              }
              // The date filter and its placeholder are added only when a date string was
              // produced. The inclldateBool flag keeps binding in step with the SQL.
              if( ! (currDateS.equals("")) )
              {
                inclldateBool = true;
                selS += "and (stldate is null or stldate>?) ";
              }
          }

           boolean inclspecBool = false;
           if( ! (SpecialEdCB.isSelected()) )
           {
             if(inS == null)
                inS = "";
             inS = inS.trim();
             // inS only gates this filter. The values actually bound come from specCodesV. With no
             // codes loaded, nothing is filtered here and special-ed students stay in.
             if( ! (inS.equals("")) && specCodesV.size() > 0 )
             {
                   inclspecBool = true;
                   String phS = "";
                   // Builds one "?" per code, for example "?,?,?" for three codes. This list is
                   // repeated once for each of the ten stspec columns.
                   for(int pI = 0; pI < specCodesV.size(); pI++)
                   {
                     if(pI > 0)
                       phS += ",";
                     phS += "?";
                   }
                   selS += " AND (";
                   selS += "(stspec0 not in(" + phS + ") and stspec0 = '' or stspec0 = null) ";
                   selS += "and (stspec1 not in(" + phS + ") and stspec1 = '' or stspec1 = null) ";
                   selS += "and (stspec2 not in(" + phS + ") and stspec2 = '' or stspec2 = null) ";
                   selS += "and (stspec3 not in(" + phS + ") and stspec3 = '' or stspec3 = null) ";
                   selS += "and (stspec4 not in(" + phS + ") and stspec4 = '' or stspec4 = null) ";
                   selS += "and (stspec5 not in(" + phS + ") and stspec5 = '' or stspec5 = null) ";
                   selS += "and (stspec6 not in(" + phS + ") and stspec6 = '' or stspec6 = null) ";
                   selS += "and (stspec7 not in(" + phS + ") and stspec7 = '' or stspec7 = null) ";
                   selS += "and (stspec8 not in(" + phS + ") and stspec8 = '' or stspec8 = null) ";
                   selS += "and (stspec9  not in(" + phS + ") and stspec9 = '' or stspec9 = null) ) ";
             }
           }
           selS += "order by stteam";
          PreparedStatement teamPS = PAMSFrame.getConnection().prepareStatement(selS);
          
          // The year is always parameter 1. Every later parameter is bound in the same order its
          // clause was appended above. Adding or reordering a clause means changing both places.
          teamPS.setString(1, intyrS);

          // Worked count with one district, a school range, a grade, leave codes excluded and 3
          // special-ed codes: 1 year + 1 district + 2 school + 1 grade + 1 date + 10×3 codes = 36
          // parameters.
          int ndxI = 2;
          if(intfdistS.equals(inttdistS))
          {
            teamPS.setString(ndxI, intfdistS);
            ndxI++;
          }
          else
          {
             teamPS.setString(ndxI, intfdistS);
             ndxI++;
             teamPS.setString(ndxI, inttdistS);
             ndxI++;
          }

          if(intfschS.equals(inttschS))
          {
            teamPS.setString(ndxI, intfschS);
            ndxI++;
          }
          else
          {
            teamPS.setString(ndxI, intfschS);
            ndxI++;
            teamPS.setString(ndxI, inttschS);
            ndxI++;
          }
          if( ! (intgdS.equals("ALL")) && ! (intgdS.equals("")) )
          {
              teamPS.setString(ndxI, intgdS);
              ndxI++;
          }
          if(inclldateBool)
          {
            teamPS.setString(ndxI, currDateS);
            ndxI++;
          }
          if(inclspecBool)
          {
            // Binds the full code list once for each stspec0..stspec9 column, in the same order
            // the ten "not in" lists were appended.
            for(int colI = 0; colI < 10; colI++)
            {
              for(int cI = 0; cI < specCodesV.size(); cI++)
              {
                teamPS.setString(ndxI, (String) specCodesV.elementAt(cI));
                ndxI++;
              }
            }
          }

         System.out.println("in method 'getteams', query 'selS' to fetch teams for combo box is:  " + teamPS.toString());
          ResultSet tRS = teamPS.executeQuery();
          // first() needs a scrollable result set. An empty result goes to the else branch, which
          // shows a message only when team order is selected.
          if(tRS != null && tRS.first() )
          {
              do
              {
                  String tS = tRS.getString("stteam");
                  if(tS == null)
                    tS = "";
                  tS = tS.trim();
                  if(! (tS.equals("")) )
                    returnV.addElement(tS);
              }
             while(tRS.next());
           }
           else
           {
             if(teamorderCB.isSelected())
             {
                  JOptionPane.showMessageDialog(null,"No teams were found.\n\n","NO STUDENT TEAMS FOUND",
                                                       JOptionPane.INFORMATION_MESSAGE);
             }
           }
        }
        catch(Exception getteams)
        {
          System.out.println("in method 'getteams', exception 'getteams' is:  " + getteams.toString());
        }
        if(returnV == null || returnV.size() < 1)
          returnV = new Vector(1,1);
        return returnV;

  }//ends method 'getteams'

  

  /**
   * Loads the saved print options from PATH. Only an exact "True" (after trimming) turns an option
   * on, and a missing key reads as off.
   */
  public void getOptions(boolean singleStuBool)
  {
    String specEd = "";
    String lcode = "";
    String blank = "";
    try
    {
      mainSeme = MyFileReader.getValue(PATH, "semes");
      if(mainSeme == null)
        mainSeme = "";
      mainSeme = mainSeme.trim();

     specEd = MyFileReader.getValue(PATH, "speced");
     if(specEd == null)
       specEd = "";
     specEd = specEd.trim();

     if(specEd.equals("True"))
        printSpecEdBool = true;
     else
        printSpecEdBool = false;

     lcode = MyFileReader.getValue(PATH, "lcode");
     if(lcode == null)
       lcode = "";
     lcode = lcode.trim();
     if(lcode.equals("True"))
      printLeaveBool = true;
     else
        printLeaveBool = false;

     blank = MyFileReader.getValue(PATH, "blankscheds");
     if(blank == null)
       blank = "";
     blank = blank.trim();
     if(blank.equals("True"))
        printBlankBool = true;
     else
         printBlankBool = false;

       String lockerinfo = MyFileReader.getValue(PATH, "lockerinfo");
       if(lockerinfo == null)
         lockerinfo = "";
       lockerinfo = lockerinfo.trim();
       boolean printLockerinfoB=false;
       if(lockerinfo.equals("True"))
         printLockerinfoB = true;

      try
      {
         lockerinfoCB.setSelected(printLockerinfoB);
      }
      catch(Exception setlockdef)
      {
        System.out.println("exception setlockdef is:  " + setlockdef);
      }
   }//ends 'try'
    catch( Exception myEx1)
    {
         myDialog = new showDialog(getContentPane(), "Unable to read in options in 'getOptions' of program 'miscPrintScheudles.java'\n"+
             "Possible problem with the file:  " + PATH + "\n" +
             "Attempting to fix problem.");
         System.out.println("Exception is myEx1: " + myEx1);
         System.out.println("Needs to verify the file:  "  +PATH);
        // Fallback when the options file can't be read. Special ed is on and the semester is "02".
        // Leave codes and blank schedules are on for a single student and off for batch printing.
        mainSeme = "02";
        printSpecEdBool = true;


          if(singleStuBool == false)//batch printing
            printLeaveBool = false;
          else
             printLeaveBool = true;

         if(singleStuBool == false)
            printBlankBool = false;
          else
             printBlankBool = true;
    }
  }




  /**
   * Writes the options as key=value lines under the same keys that getOptions reads back: semes,
   * speced, lcode, blankscheds and lockerinfo.
   */
  public void setOptions(boolean singleStuBool)
  {
     FileWriter fw = null;
     BufferedWriter bw = null;
     try
     {
         fw = new FileWriter(PATH);
     }
     catch(IOException e)
     {
        System.out.println("Cannot create the file: " + PATH + ", in 'setOptions'");
     }
     bw = new BufferedWriter(fw);
     saveMessage();

      try
      {
        String mySemesS = new String((String) semeC.getSelectedItem());
        if(mySemesS == null)
          mySemesS = "02";
        mySemesS = mySemesS.trim();
        bw.write("semes=" + mySemesS + "\n");
         // For a single student, speced, lcode and blankscheds are always written as True,
         // whatever the check boxes show. Only a batch run saves the check box states.
         if (singleStuBool == false)
         {
          boolean tmpSpecEdB = SpecialEdCB.isSelected();
          if(tmpSpecEdB)
            bw.write("speced=True\n");
           else
            bw.write("speced=False\n");
         }
         else
            bw.write("speced=True\n");

      if(singleStuBool == false)
      {
          boolean tmpLeaveB = LeaveCodesCB.isSelected();
          if(tmpLeaveB)
             bw.write("lcode=True\n");
           else
              bw.write("lcode=False\n");
      }
      else //always print
      {
           bw.write("lcode=True\n");
      }
         if(singleStuBool == false)
         {
            boolean tmpBlankB = BlanksCB.isSelected();
            if(tmpBlankB)
            bw.write("blankscheds=True\n");
            else
            bw.write("blankscheds=False\n");
         }
         else //single student always print blank
         {
            bw.write("blankscheds=True\n");
         }


       if(lockerinfoCB.isSelected() )
          bw.write("lockerinfo=True\n");
        else
          bw.write("lockerinfo=False\n");


        bw.flush();
      }
      catch(IOException e)
      {
         System.out.println("IO Exception")  ;
      }
  }




   /**
    * Loads special-ed codes from the manual entry "sped1" into specCodesV and into the quoted list
    * inS. Both are appended to, so each call adds its codes onto whatever is already there.
    */
   void getSpecCodes()
   {
     try
     {
             manualReader spedCodes = null;
             Vector spedCodesV = new Vector(1,1);
             try
             {
                 
                spedCodes = new manualReader();
                spedCodesV = spedCodes.getVector("sped1");
             }
             catch(Exception getSpedEx)
             {
               System.out.println("in 'getSpecCodes', exception getSpedEx is:  " + getSpedEx);
                System.out.println("unable to read in in the sped codes from the manual");
                myDialog = new showDialog(getContentPane(), "Unable to get sped codes from the manual,\n" +
                                           "sped will be always be included\n"+
                                            "until the manual is updated", true);
             }

             // With no codes, specCodesV and inS stay as they are. The team query then applies no
             // special-ed filter, which is why the message says sped will be included.
             if(spedCodesV.size() < 1)
             {
                 System.out.println("unable to read in in the sped codes from the manual, or they are not there");
                 myDialog = new showDialog(getContentPane(), "Unable to get sped codes from the manual,\n" +
                                                             "sped will be included", true);
             }
             else
             {
                 //build the 'in' string to exclude sped codes
                 String codeS = "";
                 int specCntI = 0;
                 for(int nxt = 0; nxt < spedCodesV.size(); nxt++)
                 {
                    codeS = (String) spedCodesV.elementAt(nxt);
                    if(codeS == null)
                     codeS = "";
                    codeS = codeS.trim();
                   //remove any text put there:
                   int spaceLocI = -1;
                   // Each manual entry is cut at the first space, so only the leading code is
                   // kept.
                   spaceLocI = codeS.indexOf(" ", 0);
                   if(spaceLocI > -1)
                   {
                      codeS = codeS.substring(0, spaceLocI);

                    }

                  if(!codeS.equals(""))
                   {
                     specCodesV.addElement(codeS);
                     // Single quotes are doubled for the SQL-style list in inS. The codes in
                     // specCodesV are kept unquoted because they are bound as parameters.
                     String quotedS = codeS.replace("'", "''");
                     // Commas go only between entries. For example, codes A and B give inS =
                     // 'A','B'.
                     if(specCntI > 0 )
                     {
                          inS = inS + ","+ "'"+quotedS +"'";
                          specCntI++;
                     }
                     else
                     {
                         inS = inS + "'" + quotedS + "'";
                         specCntI++;
                     }
                   }
                 }
              }
        }
        catch(Exception getSpecAllCodesEx)
        {
           System.out.println("in getSpecCodes, exception getSpecAllCodesEx is:  " + getSpecAllCodesEx);
           myDialog = new showDialog(getContentPane(),"Unable to get spec codes from the manual\n\n"+
                                         "Problem:\n\n"+getSpecAllCodesEx.getMessage());
        }
   }
}
