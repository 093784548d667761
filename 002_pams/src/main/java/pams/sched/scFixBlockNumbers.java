/*
 * Renumbers homeroom blocks for one school year, district and school, then moves student and
 * schedule records from each old block number to its new one. The constructor trims its inputs and
 * runs fixnumbers at once, so all database work happens while the object is built. A block is
 * renumbered when its number is below 11, one digit long, ends in 0, or equals the optional number
 * passed in. Each new number comes from the last blno on file, raised past any value of 10 or less
 * and any ending in 0. For each renumbered block the blocks row is updated first, then stu0001,
 * then schedprd, because the schedprd update finds its students by the values just written to
 * stu0001.
 */
package pams.sched;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.sql.ResultSet;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.PAMSFrame;

/**
 * Has no public methods; creating an instance does the whole renumbering run, and the fields only
 * hold state for that run.
 */
public class scFixBlockNumbers
{
Master master;
DataLink dl = null;
miscJPAMSUtils mutil = null;
/**
 * When true, each SQL statement is printed before it is run; it is only set here, so these traces
 * stay off.
 */
boolean debugBool = false;

/**
 * Filled by the constructor and set back to null when fixnumbers returns, so they hold data only
 * during construction.
 */
String schoolYearS = "";
String districtNumberS = "";
String schoolNumberS = "";
String upblknoS = "";

/**
 * upblocknumS is optional: blank renumbers every block of the school that fails the rules, while a
 * number limits the run to the blocks with that blno and always renumbers them.
 */
public scFixBlockNumbers(Master m, String yearS, String schdistS, String schoolnumS, String upblocknumS)
{
 master = m;
 dl = new DataLink(master);
 mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
 schoolYearS = yearS; districtNumberS = schdistS; schoolNumberS = schoolnumS;
 upblknoS = upblocknumS;

 // Null inputs become empty strings so the equals checks in fixnumbers cannot meet a null.
 if (schoolYearS == null) {schoolYearS = "";}
 schoolYearS = schoolYearS.trim();

 if (districtNumberS == null) {districtNumberS = "";}
 districtNumberS = districtNumberS.trim();

 if (schoolNumberS == null) {schoolNumberS = "";}
 schoolNumberS = schoolNumberS.trim();

 if (upblknoS == null) {upblknoS = "";}
 upblknoS = upblknoS.trim();

 // Runs before the fields are cleared below; any later use of this object sees null keys.
 fixnumbers();

 schoolYearS = null; districtNumberS = null; schoolNumberS = null; upblknoS = null;
}

/**
 * Doubles each single quote so a value can sit inside a quoted SQL string literal, e.g. O'NEIL
 * becomes O''NEIL.
 */
private String sqlText(String s)
{
 return s.replace("'","''");
}

void fixnumbers()
{
 // Without year, district and school every query would cover the wrong rows, so the method quietly
 // does nothing.
 if (schoolYearS.equals("") || districtNumberS.equals("") || schoolNumberS.equals(""))
 {return;}

 try
 {
  int useblocknoI = 0; boolean validupblknoBool = false;
  // A requested block number must convert to an int of 0 or more; a negative result or an
  // exception from the conversion stops the run before any update.
  if (!upblknoS.equals(""))
  {
   try
   {
    useblocknoI = Functions.atoi(upblknoS);
    if (useblocknoI <= -1)
    {
     System.out.println("INVALID BLOCK NUMBER TO USE PASSED INTO 'scFixBlockNumbers.java'"+
                        ", NO FILES WILL BE CHANGED AS A RESULT");
     return;
    }
    validupblknoBool = true;
   }
   catch (Exception convuseblkno)
   {
    System.out.println("in 'scFixBlockNumbers.java'"+
                       ", exception convuseblkno is:  "+convuseblkno.toString());
    System.out.println("UNABLE TO VALIDATE THE BLOCK NUMBER PASSED INTO PROGRAM 'scFixBlockNumbers.java'"+
                       ", NO FILES WILL BE CHANGED AS A RESULT");
    return;
   }
  }

  if (!validupblknoBool && !upblknoS.equals(""))
  {
   System.out.println("in 'scFixBlockNumbers.java'");
   System.out.println("UNABLE TO USE THE BLOCK NUMBER PASSED INTO PROGRAM 'scFixBlockNumbers.java'"+
                      ", NO FILES WILL BE CHANGED AS A RESULT"+
                      ", INVALID blno:  "+upblknoS);
   return;
  }

  // Confirms a block with the requested number exists for this school before anything is changed;
  // an empty result ends the run with a message.
  if (validupblknoBool && !upblknoS.equals(""))
  {
   String tselectS = "SELECT distinct blno FROM blocks WHERE blyear = '"+
                             sqlText(schoolYearS)+"' "+
                             "and bldistrict = '"+sqlText(districtNumberS)+"' "+
                             "and blschool = '"+sqlText(schoolNumberS)+"' "+
                             "and blno = "+useblocknoI;
   ResultSet testbRS = null;
   try
   {
    if (debugBool) {System.out.println("in 'scFixBlockNumbers.java'"+   
                                       ", query to select distinct blno list for blno uniqueness is:  "+tselectS);}
    testbRS = dl.executeQuery(tselectS,false);
    if (testbRS == null || !testbRS.first())
    {
     System.out.println("*********************************************");
     System.out.println("BLOCK NUMBER:  "+upblknoS);
     System.out.println("in 'scFixBlockNumbers.java'");
     System.out.println("The block number passed in for update does NOT exist in the blocks dbase.");
     System.out.println("*********************************************");
     return;
    }
   }
  
   catch (Exception buildnewblknotest)
   {
    System.out.println("in 'scFixBlockNumbers.java'"+
                       ", exception buildnewblknotest is:  "+buildnewblknotest.toString());
    System.out.println("1 UNABLE TO GENERATE A NEW BLOCK NUMBER IN PROGRAM 'scFixBlockNumbers.java'"+
                       ", NO FILES WILL BE CHANGED AS A RESULT");
    System.out.println("WAS UNABLE TO VERIFY THAT THE BLOCK NUMBER:  "+upblknoS+
                       ", ALREADY EXISTS IN THE BLOCKS TABLE");
    return;
   }

   try
   {
    testbRS = null;
    testbRS.close();
   }
   catch (Exception closetestbRS) {}
  }

  ResultSet allblocksRS = null;

  try
  {
   // Reads each distinct pair of block number and homeroom teacher name; that pair is what the
   // later update matches on.
   String allblkS = "SELECT distinct blno, blhrtea FROM blocks WHERE blyear = '"+
                                sqlText(schoolYearS)+"' "+
                                "and bldistrict = '"+sqlText(districtNumberS)+"' "+
                                "and blschool = '"+sqlText(schoolNumberS)+"' ";

   // With no requested number every non-null blno is read in blno order; otherwise only rows with
   // the requested number are read.
   if (upblknoS.equals(""))
   {allblkS+="and blno IS NOT NULL ORDER BY blno";}
   else
   {allblkS+="and blno = "+useblocknoI;}

   try
   {
    if (debugBool) {System.out.println("in 'scFixBlockNumbers.java'"+
                                       ", query to select ALL BLOCKS is:  "+allblkS);}
    allblocksRS = dl.executeQuery(allblkS,false);
   }
   catch (Exception readallblockserr)
   {
    System.out.println("in 'scFixBlockNumbers.java'"+
                       ", exception readallblockserr is:  "+readallblockserr.toString());
    System.out.println("2 UNABLE TO GENERATE A NEW BLOCK NUMBER IN PROGRAM 'scFixBlockNumbers.java'"+
                       ", NO FILES WILL BE CHANGED AS A RESULT");
    System.out.println("WAS TRYING TO READ IN ALL BLOCKS");
    return;
   }
  }

  catch (Exception readallblkserr)
  {
   System.out.println("in 'scFixBlockNumbers.java'"+
                      ", exception readallblkserr is:  "+readallblkserr.toString());
   System.out.println("UNABLE TO READ BLOCKS DBASE IN PROGRAM 'scFixBlockNumbers.java'"+
                      ", NO FILES WILL BE CHANGED AS A RESULT");
   return;
  }

  String tblknoS = "";
  String upblockS = "";
  String selectS = "";
  String tlastS = "";
  String hrteaS = "";
  String lastblknoS = "";
  String upstuS = "";
  String fpartS = ""; String spartS = ""; String orignameS = "";
  int spclocI = -1;
  int tblknoI = -1; int lastblknoI = -1;
  boolean valblkBool = false; boolean convokBool = false;
  ResultSet bRS = null;

  // A null or empty result set skips the loop, and the method ends without changes.
  if (allblocksRS != null && allblocksRS.first())
  {
   do //process each block record
   {
    try
    {
     tblknoS = allblocksRS.getString("blno");
     if (tblknoS == null) {tblknoS = "";}
     tblknoS = tblknoS.trim();

     hrteaS = allblocksRS.getString("blhrtea");
     if (hrteaS == null) {hrteaS = "";}
     hrteaS = hrteaS.trim();
     // orignameS keeps the full trimmed name for the blocks match and the new homeroom value,
     // while hrteaS is shortened next for a prefix match.
     orignameS = hrteaS; //initialize original hrteaS name

     try
     {
      // Keeps the first word and the first letter after the first space, e.g. "SMITH JOHN" becomes
      // "SMITH J"; a name with no space, or nothing after the space, stays as it is.
      spclocI = hrteaS.indexOf(" ",0); //find first space at 0
      fpartS = ""; spartS = "";
      if (spclocI > -1)
      {
       try {fpartS = hrteaS.substring(0,spclocI);} catch (Exception ferr) {}
       try {spartS = hrteaS.substring(spclocI+1,spclocI+2);} catch (Exception serr) {}        
      }

      if (!fpartS.equals("") && !spartS.equals("")) {hrteaS = fpartS+" "+spartS;}        
     }

     catch (Exception parsename)
     {
      System.out.println("exception parsename is:  "+parsename.toString());
      parsename.printStackTrace();
     }

     tblknoI = -1; valblkBool = false;
     // A blank blno leaves valBlkBool false, so the row is passed over without a change.
     if (!tblknoS.equals(""))
     {
      try
      {
       tblknoI = Functions.atoi(tblknoS);
       valblkBool = true;
      }
      catch (Exception convblktoint)
      {
       System.out.println("in 'scFixBlockNumbers.java'"+
                          ", exception convblktoint is:  "+convblktoint.toString());
       // In this do-while, continue jumps to the next() test, so a blno that cannot convert only
       // skips its own row.
       continue;
      }
     }

     // Examples: 5 (below 11), 20 (ends in 0) and, with "23" passed in, 23 itself are renumbered;
     // 23 with nothing passed in is left alone.
     if (valblkBool && (tblknoI < 11 || tblknoS.length() < 2 || tblknoS.endsWith("0") || tblknoS.equals(upblknoS)))
     {
      //gen a new valid blno for this block (tblknoS)

      String newBlockS = "";

      // The list of block numbers is read again for each block being renumbered, so a number
      // assigned earlier in the loop is already counted and two blocks do not get the same new
      // number.
      selectS = "SELECT distinct blno FROM blocks WHERE blyear = '"+
                             sqlText(schoolYearS)+"' "+
                             "and bldistrict = '"+sqlText(districtNumberS)+"' "+
                             "and blschool = '"+sqlText(schoolNumberS)+"' "+
                             "and blno IS NOT NULL ORDER BY blno";

      bRS = null;
      try
      {
       if (debugBool) {System.out.println("in 'scFixBlockNumbers.java'"+
                                          ", query to select distinct blno list is:  "+selectS);}
       bRS = dl.executeQuery(selectS,false);
       lastblknoS = "";
      }
      catch (Exception buildnewblkno)
      {
       System.out.println("in 'scFixBlockNumbers.java'"+
                          ", exception buildnewblkno is:  "+buildnewblkno.toString());
       System.out.println("4 UNABLE TO GENERATE A NEW BLOCK NUMBER IN PROGRAM 'scFixBlockNumbers.java'"+
                          ", NO FILES WILL BE CHANGED AS A RESULT");
       try
       {
        allblocksRS = null;
        allblocksRS.close();
       }
       catch (Exception closeallblocksRS) {}
       return;
      }

      try
      {
       // If the list is empty the run ends here without a message; blocks updated earlier in the
       // loop keep their new numbers.
       if (bRS == null || !bRS.last())
       {
        try
        {
         allblocksRS = null;
         allblocksRS.close();
        }
        catch (Exception closeallblocksRS) {}
        return;
       }
       else //get last blno
       {
        // The last row in blno order gives the highest number in use, and the new number is built
        // from it.
        lastblknoS = bRS.getString("blno");
        if (lastblknoS == null) {lastblknoS = "";}
        lastblknoS = lastblknoS.trim();
        lastblknoI = -1; convokBool = false;
        if (lastblknoS.equals(""))
        {
         System.out.println("6 UNABLE TO GENERATE A NEW BLOCK NUMBER IN PROGRAM 'scFixBlockNumbers.java'"+
                            ", NO FILES WILL BE CHANGED AS A RESULT");
         System.out.println("NO VALID 'lastblknoS' created.");
         try
         {
          allblocksRS = null;
          allblocksRS.close();
         }
         catch (Exception closeallblocksRS) {}
         try
         {
          bRS = null;
          bRS.close();
         }
         catch (Exception closebRS) {}
         return;
        }
        lastblknoI = Functions.atoi(lastblknoS);
        convokBool = true;
        if (!convokBool)
        {
         System.out.println("in 'scFixBlockNumbers.java'");
         System.out.println("7 UNABLE TO GENERATE A NEW BLOCK NUMBER IN PROGRAM 'scFixBlockNumbers.java'"+
                            ", NO FILES WILL BE CHANGED AS A RESULT");
         System.out.println("UNABLE TO CONVERT THE LAST USED blno TO AN int, CAN NOT CONTINUE.");
         try
         {
          allblocksRS = null;
          allblocksRS.close();
         }
         catch (Exception closeallblocksRS) {}
         try
         {
          bRS = null;
          bRS.close();
         }

         catch (Exception closebRS) {}
         return;
        }

        // Worked example: a last blno of 29 becomes 30, which ends in 0, so the loop moves on to
        // 31; a last blno of 5 is raised one at a time until it reaches 11.
        lastblknoI++;
        tlastS = ""; tlastS+=lastblknoI; if (tlastS == null) {tlastS = "";} tlastS = tlastS.trim();
        if (lastblknoI < 11 || tlastS.endsWith("0"))
        {
         boolean notvalBool = true;
         while (notvalBool)
         {
          lastblknoI++;
          tlastS = ""; tlastS+=lastblknoI; if (tlastS == null) {tlastS = "";} tlastS = tlastS.trim();
          // A candidate is accepted only when it is above 10 and does not end in 0, the same test
          // that marked the old block as needing a new number.
          if (lastblknoI <= 10 || tlastS.endsWith("0")) {notvalBool = true;} else {notvalBool = false;}
         }
        }
        
        //fix block
        upblockS = "update blocks set blno = "+tlastS+" where "+
                        "blyear = '"+sqlText(schoolYearS)+"' "+
                        "and bldistrict = '"+sqlText(districtNumberS)+"' "+
                        "and blschool = '"+sqlText(schoolNumberS)+"' "+
                        "and blno = "+tblknoI+" "+
                        "and blhrtea = '"+orignameS.replace("'","''")+"' ";
        
        // The blocks update matches both the old number and the full teacher name, so other blocks
        // that share the old number under another teacher are not changed.
        try
        {
         if (debugBool) {System.out.println("in scFixBlockNumbers.java");
                         System.out.println("query to fix blocks for new block number is:  "+upblockS);}
         dl.executeUpdate(upblockS,false);

         orignameS = mutil.trimData(orignameS,25); //trim orignameS if greater than 25 chars

         //fix stu0001
         upstuS = "update stu0001 set stfloat8 = '14."+tlastS+"' "+
                         ", sthomeroom = '"+orignameS.replace("'","''")+"' "+
                         "where styear = '"+sqlText(schoolYearS)+"' "+
                         "and stdistrict = '"+sqlText(districtNumberS)+"' "+
                         "and stschool = '"+sqlText(schoolNumberS)+"' "+
                         "and stfloat8 = '14."+sqlText(tblknoS)+"' "+
                         "and sthomeroom like '"+hrteaS.replace("'","''")+"%' ";
         try
         {
          if (debugBool) {System.out.println("in scFixBlockNumbers.java");
                          System.out.println("query to fix stu0001 for new block number is:  "+upstuS);}
          // Students are moved when stfloat8 holds "14." plus the old number and their homeroom
          // starts with the shortened name; their homeroom is then set to the full name, cut to 25
          // characters.
          dl.executeUpdate(upstuS,false);

          //fix schedprd for the students moved to the new block number
          String upschedS = "update schedprd set scfloat9 = '7."+tlastS+"' "+
                                    "where "+
                                    "scyear = '"+sqlText(schoolYearS)+"' "+
                                    "and scdistrict = '"+sqlText(districtNumberS)+"' "+
                                    "and scschool = '"+sqlText(schoolNumberS)+"' "+
                                    "and scfloat9 = '7."+sqlText(tblknoS)+"' "+
                                    "and scsidno in (select distinct stsidno from stu0001 "+
                                    "where styear = '"+sqlText(schoolYearS)+"' "+
                                    "and stdistrict = '"+sqlText(districtNumberS)+"' "+
                                    "and stschool = '"+sqlText(schoolNumberS)+"' "+
                                    "and stfloat8 = '14."+tlastS+"' "+
                                    "and sthomeroom = '"+orignameS.replace("'","''")+"')";

          // The subquery picks students by the new stfloat8 value and the full homeroom name just
          // written, so this update works only after the stu0001 update has run; only their
          // schedprd rows with "7." plus the old number change.
          if (debugBool) {System.out.println("in scFixBlockNumbers.java");
                          System.out.println("query to fix schedprd for new block number is:  "+upschedS);}
          // If this update or the stu0001 update throws, the error is printed and the loop moves
          // to the next block, leaving the blocks row already renumbered.
          dl.executeUpdate(upschedS,false);              
         }
         catch (Exception upsturecserr)
         {System.out.println("in 'scFixBlockNumbers.java'"+
                             ", exception upsturecserr is:  "+upsturecserr.toString());}
        }
        catch (Exception updateblks)
        {System.out.println("in 'scFixBlockNumbers.java'"+
                            ", exception updateblks is:  "+updateblks.toString());}        
       }
      }
      catch (Exception gennewblkno)
      {
       // An error while reading the last number or building the new one stops the whole run;
       // blocks renumbered earlier in the loop are not undone.
       System.out.println("in 'scFixBlockNumbers.java'"+
                          ", exception gennewblkno is:  "+gennewblkno.toString());
       System.out.println("UNABLE TO CREATE A NEW BLOCK NUMBER IN PROGRAM 'scFixBlockNumbers.java'"+
                          ", NO FILES WILL BE CHANGED AS A RESULT");
       try
       {
        allblocksRS = null;
        allblocksRS.close();
       }
       catch (Exception closeallblocksRS) {}
       try
       {
        bRS = null;
        bRS.close();
       }
       catch (Exception closebRS) {}
       return;
      }     
     }
    }
    catch (Exception testnextblk)
    {System.out.println("in 'scFixBlockNumbers.java'"+
                        ", exception testnextblk is:  "+testnextblk.toString());
     System.out.println("UNABLE TO READ BLOCKS DBASE IN PROGRAM 'scFixBlockNumbers.java'"+
                        ", NO FILES WILL BE CHANGED AS A RESULT");
     System.out.println("unable to test for new first blocks record");
     try
     {
      allblocksRS = null;
      allblocksRS.close();
     }
     catch (Exception closeallblocksRS) {}        
     return;
    }
   }
   while (allblocksRS.next());

   // Reached after every row of allblocksRS has been visited.
   try
   {
    allblocksRS = null;
    allblocksRS.close();
   }
   catch (Exception closeallblocksRS) {}        
  }
 }

 catch (Exception upblockno)
 {
  // Catches anything thrown outside the inner handlers, such as a failed first() call on the block
  // list, and prints its stack trace.
  System.out.println("in method 'fixnumbers' of 'scFixBlockNumbers.java'"+
                     ", unable to update blno");
  System.out.println("exception 'upblockno' is:  "+upblockno.toString());
  upblockno.printStackTrace();
 }
}
}
