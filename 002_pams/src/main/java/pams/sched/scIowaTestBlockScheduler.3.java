package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import pams.misc.DisplayMessage;
import pams.misc.manualReader;
import pams.misc.showDialog;

public class scIowaTestBlockScheduler implements Runnable, Printable
{
  PCLDataLink dlink = null;

  boolean noscoresBool = false;
  boolean checkediowaBool = false;

  String asofdateS = "";
  String AutoYear = "";

  ResultSet CentralQuery = null;

  //used to store ethnic values
  Vector origethV = new Vector(1, 1);

  //used to store values for the students
  ResultSet mstusRS = null;

  //arrays used for the student info by ethnic group and gender
  //gender filled array - for asian students
  Vector afV = new Vector(1, 1);
  Vector amV = new Vector(1, 1);
  //gender filled array - for black students
  Vector bfV = new Vector(1, 1);
  Vector bmV = new Vector(1, 1);
  //gender filled array - for hispanic students
  Vector hfV = new Vector(1, 1);
  Vector hmV = new Vector(1, 1);
  //gender filled array - for native american students
  Vector nfV = new Vector(1, 1);
  Vector nmV = new Vector(1, 1);
  //gender filled array - for white students
  Vector wfV = new Vector(1, 1);
  Vector wmV = new Vector(1, 1);
  //array that other ethnic groups are placed in
  Vector ofV = new Vector(1, 1);
  Vector omV = new Vector(1, 1);

  //processed arrays that are used when the actual blocks are being filled
  Vector afprocV = new Vector(1, 1);
  Vector amprocV = new Vector(1, 1);
  Vector bfprocV = new Vector(1, 1);
  Vector bmprocV = new Vector(1, 1);
  Vector hfprocV = new Vector(1, 1);
  Vector hmprocV = new Vector(1, 1);
  Vector nfprocV = new Vector(1, 1);
  Vector nmprocV = new Vector(1, 1);
  Vector wfprocV = new Vector(1, 1);
  Vector wmprocV = new Vector(1, 1);
  Vector ofprocV = new Vector(1, 1);
  Vector omprocV = new Vector(1, 1);


  //the dialog box where you can see/select different statistics on the scheduler data
  JDialog schedStatsDial = null;

  //the number of active blocks read in
  int AutoTeacherCount = 0;

  //the list of active blocks; each element is a row vector holding, in order:
  //0 - selected flag (Boolean)
  //1 - blno
  //2 - blload
  //3 - blhrgrade
  //4 - blhrtea
  //5 - blload (homeroom load)
  //6 - blname
  //7 - blhroom
  //8 - blnotes
  //9 - blchar0 (homeroom teacher id)
  Vector teaVector = new Vector(1, 1);

  //the displayed list of active blocks, each as:
  //blno + " " + hrtea + " " + name + " " + hrm (blank if null)
  Vector spotBlocks = new Vector(1, 1);

  private boolean getActiveBlocks(String AutoGrade, String AutoDistrict, String AutoSchool)
  {
    //read in the blocks that have a homeroom teacher and grade for the
    //year/district/school combination, skipping block number zero
    DisplayMessage dm = new DisplayMessage("Generating blocks to use, please wait...");
    dm.setVisible(true);

    try
    {
      // Rebuilt on every call so blocks from an earlier year/district/school do not remain.
      teaVector = new Vector(1, 1);
      String SelectS = "SELECT DISTINCT blno, blhrtea, blload, blname, blhroom, blnotes, blhrgrade, blchar0 FROM blocks WHERE blyear = ? and bldistrict = ?" +
          " and blschool = ? and (blhrtea IS NOT NULL and blhrtea != '') and blno > 0 and (blhrgrade is not null and blhrgrade <> '') order by blhrgrade, blhrtea";

      ResultSet CentralQuery = null;
      try
      {
        System.out.println("query to read in blocks 'SelectS' is:  " + SelectS);
        PreparedStatement bPS = dlink.prepareStatement(SelectS, false);
        bPS.setString(1, AutoYear);
        bPS.setString(2, AutoDistrict);
        bPS.setString(3, AutoSchool);
        CentralQuery = bPS.executeQuery();
      } catch (Exception getblockserr)
      {
        try
        {
          dm.setVisible(false);
          dm = null;
        } catch (Exception removedm)
        {}
        System.out.println("exception getblockserr in scIowaTestBlockScheduler.java is:  " + getblockserr);
        // Every error path hides the wait message and reports through schedStatsDial, so that
        // dialog must exist before this method is called.
        new showDialog(schedStatsDial.getContentPane(),
                       "Problem found while attempting to\nread in the blocks to schedule.\n\n" +
                       "ERROR:\n\n" +
                       getblockserr, true);
        return false;
      }

      //if the rs is null, or there is no data shown, there are no blocks,
      //so you do not have to get the teacher numbers
      if (CentralQuery == null || (!CentralQuery.first()))
      {
        try
        {
          dm.setVisible(false);
          dm = null;
        } catch (Exception removedm)
        {}

        String mmsgS = "No blocks were found for:\n\n" +
            "Grade:  " + AutoGrade + "\n" +
            "District:  " + AutoDistrict + "\n" +
            "School:  " + AutoSchool + "\n";
        new showDialog(schedStatsDial.getContentPane(), mmsgS, true);
        return false;
      } else
      {
        //active blocks have been found, so process those
        try
        {
          AutoTeacherCount = 0;

          Vector rowV = new Vector(1, 1);
          //declare this so that a check can be done for blocks that are duplicates.
          Vector addedV = new Vector(1, 1);
          String blno = "";
          do
          {
            blno = CentralQuery.getString("blno");
            //handle the null string
            if (blno == null)
            {
              blno = "";
            }
            blno = blno.trim();
            // Blank block numbers and repeats are skipped, so a block returned twice by DISTINCT
            // (e.g. differing only in notes) is counted once, from its first row in grade/teacher
            // order.
            if (!blno.equals("") && !addedV.contains(blno))
            {
              addedV.addElement(blno);

              //count the block; its data is gathered into a row vector,
              //which is added to the active block vector
              AutoTeacherCount++;

              String bloadS = CentralQuery.getString("blload");
              if (bloadS == null)
              {
                bloadS = "0";
              }
              bloadS = bloadS.trim();

              String bgradeS = CentralQuery.getString("blhrgrade");
              if (bgradeS == null)
              {
                bgradeS = "";
              }
              bgradeS = bgradeS.trim();

              String hrtea = CentralQuery.getString("blhrtea");
              String hrm = CentralQuery.getString("blhroom");
              String name = CentralQuery.getString("blname");

              if (hrtea == null)
              {
                hrtea = "";
              }
              hrtea = hrtea.trim();

              if (hrm == null)
              {
                hrm = "";
              }
              hrm = hrm.trim();

              if (name == null)
              {
                name = "";
              }
              name = name.trim();

              // Column 5 is read from blload again, so it always matches column 2 apart from null
              // handling ("" here, "0" there).
              String bhrloadS = CentralQuery.getString("blload");
              if (bhrloadS == null)
              {
                bhrloadS = "";
              }
              bhrloadS = bhrloadS.trim();

              // spotBlocks is not cleared here, unlike teaVector, so repeated calls append to it.
              spotBlocks.addElement(blno + " " + hrtea + " " + name + " " + hrm);
              String bnotesS = CentralQuery.getString("blnotes");
              if (bnotesS == null)
              {
                bnotesS = "";
              }
              bnotesS = bnotesS.trim();

              String hrteaid = CentralQuery.getString("blchar0");
              if (hrteaid == null)
              {
                hrteaid = "";
              }
              hrteaid = hrteaid.trim();

              //build the row for this block
              rowV.addElement(new Boolean(false));
              rowV.addElement(blno);
              rowV.addElement(bloadS);
              rowV.addElement(bgradeS);
              rowV.addElement(hrtea);
              rowV.addElement(bhrloadS);
              rowV.addElement(name);
              rowV.addElement(hrm);
              rowV.addElement(bnotesS);
              rowV.addElement(hrteaid);

              //now assign the vector with data as an element
              //within the actual active block vector
              teaVector.addElement(rowV);
              //blank out the previous vector before going through the loop again
              rowV = new Vector(1, 1);
            } //if!addedV.contains...
          } //do
          while (CentralQuery.next());
          //remove the ResultSet now that the data has been read in
          try
          {
            CentralQuery.close();
            CentralQuery = null;
          } catch (Exception closecenquery)
          {}

          //no active blocks were stored
          if (teaVector == null || teaVector.size() < 1)
          {
            try
            {
              dm.setVisible(false);
              dm = null;
            } catch (Exception removedm)
            {}
            //automatically exit since there is no data shown
            return false;
          } //if teaVector == null || teaVector.size() < 1
        } //try
        catch (Exception sqle)
        {
          try
          {
            dm.setVisible(false);
            dm = null;
          } catch (Exception removedm)
          {}
          System.out.println("in getActiveBlocks of 'scIowaTestBlockScheduler.java', exception sqle is:  " + sqle);
          new showDialog(schedStatsDial.getContentPane(),
                         "Problem processing active blocks:\n\n" +
                         "ERROR:\n\n" + sqle, true);
          return false;
        }
      } //else - CentralQuery is not null, and has data
    } //try
    catch (Exception getblocksAllerr)
    {
      System.out.println("exception getblocksAllerr is:  " + getblocksAllerr);
      new showDialog(schedStatsDial.getContentPane(),
                     "Problem found while getting active blocks.\n\n" +
                     "ERROR:\n\n" + getblocksAllerr, true);
      return false;
    }
    try
    {
      dm.setVisible(false);
      dm = null;
    } catch (Exception removedm)
    {}

    return true;
  } //getActiveBlocks

  private void getActiveStudents(String AutoYear, String AutoDistrict, String AutoSchool, String AutoGrade)
  {
    //shows messages for any exceptions that occur....
    mstusRS = null;

    DisplayMessage dm = new DisplayMessage("Generating students to use, please wait...");
    dm.setVisible(true);

    try
    {
      //the grade level MUST be to_number because 08 or 09 would not result in any students
      //being found, if just a '0', '1', etc. string was generated
      //read all students from the students table for the year/district/school/grade

      String SelectS = "SELECT stsidno, stlname, stfname, stmidname, stgrade, sthomeroom, stssn, stethnic, stgender FROM stu0001 WHERE " +
          "styear = ? and stdistrict = ? " +
          "and stschool = ? and to_number(stgrade,'00') = ? ";
      // The date filter is added only when an as-of date is set; it keeps students who entered on
      // or before that date and had not left by it, and the two extra parameters must be bound in
      // the same condition.
      if (! (asofdateS.equals("")))
      {
        SelectS += "and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
      }
      SelectS += " ORDER BY stsidno";
      PreparedStatement sPS = null;
      try
      {
        sPS = dlink.prepareStatement(SelectS, false);
        sPS.setString(1, AutoYear);
        sPS.setString(2, AutoDistrict);
        sPS.setString(3, AutoSchool);
        // AutoGrade must be numeric; a blank or non-numeric grade throws here and is reported as a
        // read failure.
        sPS.setInt(4, Integer.parseInt(AutoGrade));
        if (! (asofdateS.equals("")))
        {
          sPS.setString(5, asofdateS);
          sPS.setString(6, asofdateS);
        }
        System.out.println("in scIowaTestBlockScheduler.java, query to read");
        System.out.println("in students is:  " + sPS.toString());
        mstusRS = sPS.executeQuery();
      } catch (Exception readallstuserr)
      {
        try
        {
          dm.setVisible(false);
          dm = null;
        } catch (Exception closedm)
        {}
        System.out.println("exception readallstuserr is:  " + readallstuserr);
        new showDialog(schedStatsDial.getContentPane(),
                       "Problem found while reading in students.\n\n" +
                       "ERROR:\n\n" +
                       readallstuserr, true);
        return;
      }
      // An empty result still leaves mstusRS set, so getCapableStudents checks first() again
      // before using it.
      if (mstusRS == null || ! (mstusRS.first()))
      {
        String smsgS = "No active students were found for:\n\n" +
            "Year:  " + AutoYear + "\n" +
            "District:  " + AutoDistrict + "\n" +
            "School:  " + AutoSchool + "\n" +
            "Grade:  " + AutoGrade + "\n";
        new showDialog(schedStatsDial.getContentPane(), smsgS, true);
      }
    }
    catch (Exception readstusAllerr)
    {
      System.out.println("in method getActiveStus, exception readstusAllerr is:  " + readstusAllerr);
      new showDialog(schedStatsDial.getContentPane(),
                     "Problem found while reading in students.\n\n" +
                     "ERROR:\n\n" +
                     readstusAllerr, true);
      mstusRS = null;
    }
    try
    {
      dm.setVisible(false);
      dm = null;
    }
    catch (Exception closedm)
    {}
  }

  private boolean getCapableStudents(String AutoYear, String AutoDistrict, String AutoSchool, String AutoGrade)
  {
    DisplayMessage dm = new DisplayMessage("Storing student information, please wait...");
    dm.setVisible(true);

    try
    {
      // first() also rewinds the student cursor, so the students can be read again after
      // getActiveStudents.
      if (mstusRS == null || ! (mstusRS.first()))
      {
        try
        {
          dm.setVisible(false);
          dm = null;
          return false;
        }
        catch (Exception closedm)
        {
          return false;
        }
      }

      //find out if with the current year and school,
      //there are any scores for the IOWA test

      findstuscore("");

      // noscoresBool is set by findstuscore; when it is true nothing is stored and checkediowaBool
      // is cleared, so callers must treat false as "stop scheduling".
      if (noscoresBool)
      {
        //if there are no scores here, stop right now
        //and then return out
        try
        {
          dm.setVisible(false);
          dm = null;
        } catch (Exception closedm)
        {}
        checkediowaBool = false;
        return false;
      } else //students are to be scheduled, but first fill the data:
      //check the student ethnicity and gender and store
      //in the ethnic/gender vectors to be used for scheduling
      {
        // Every group vector is replaced before filling, so a second run never mixes in students
        // from an earlier run.
        afV = new Vector(1, 1);
        amV = new Vector(1, 1);
        bfV = new Vector(1, 1);
        bmV = new Vector(1, 1);
        hfV = new Vector(1, 1);
        hmV = new Vector(1, 1);
        nfV = new Vector(1, 1);
        nmV = new Vector(1, 1);
        wfV = new Vector(1, 1);
        wmV = new Vector(1, 1);
        ofV = new Vector(1, 1);
        omV = new Vector(1, 1);

//read the ethnic groups from the manual into a vector
manualReader mr = new manualReader();
Vector ethV = new Vector(1,1);
ethV = mr.getVector("ethnic");
mr = null;
// origethV keeps the raw manual list (possibly null), not the normalized codes built below.
origethV = ethV;

Vector newethV = new Vector(1,1);

if(ethV!=null && ethV.size()>=1)
{
//read in the values
for(int nethI=0; nethI<ethV.size(); nethI++)
{
String ethS = ethV.elementAt(nethI).toString();
//handle a null string
if(ethS==null)
{
ethS = "";
}
ethS = ethS.trim();
if(ethS.equals("")==false)
{
String ethcdS = "";
//the ethnic group codes are:
//0 = white
//1 = black
//2 = hispanic
//3 = asian
//4 = native american

//does the value contain a space?  if so, keep the number
//and the first character after the space
int spclocI = ethS.indexOf(" ", 0);
if(spclocI > -1)
{
ethcdS = ethS.substring(0,spclocI+2);
}
//if there is no space, assume that only the number
//was stored for the ethnic group.
//So, make a conversion to what the ethnic group is...
else
{
ethcdS = ethS;
//remember 0 - W, 1 - B, 2 - H, 3 - A, 4 - N
if(ethcdS.equals("0"))
{
ethcdS += " W";
}
else if(ethcdS.equals("1"))
{
ethcdS += " B";
}
else if(ethcdS.equals("2"))
{
ethcdS += " H";
}
else if(ethcdS.equals("3"))
{
ethcdS += " A";
}
else if(ethcdS.equals("4"))
{
ethcdS += " N";
}
}
if(!ethcdS.equals(""))
{
//store the ethnic code value (whether read or assumed)
newethV.addElement(ethcdS);
}
}
}
}
else
{
//the ethnic values could not be read in from the manual
System.out.println("*** unable to read in ethnic groups from the manual");
System.out.println("*** using defaults...in method getCapableStudents");
//make assumptions as to what they might be
newethV.addElement("0 W");
newethV.addElement("1 B");
newethV.addElement("2 H");
newethV.addElement("3 A");
newethV.addElement("4 N");
}//if/else ethV...


for(int nxtethI = 0; nxtethI<newethV.size(); nxtethI++)
{
String ethvalS = newethV.elementAt(nxtethI).toString();
//handle a null string
if(ethvalS==null)
{
ethvalS = "";
}
ethvalS = ethvalS.trim();
if(ethvalS.equals("")==false)
{
String ethcdS = "";
//does the value contain a space?  if so, grab the value AFTER it
int spclocI = ethvalS.indexOf(" ", 0);
if(spclocI > -1)
{
try
{
ethcdS = ethvalS.substring(spclocI+1, ethvalS.length());
}
catch(Exception readetherr)
{
System.out.println("exception readetherr is:  " + readetherr);
ethcdS = "";
}
}
// A blank letter (no space in the value) falls back to a letter by position, so only the first
// five entries can get one; any later entry is skipped by the check below.
if(ethcdS.equals(""))
{
//assume an order
switch(nxtethI)
{
case 0:
ethcdS = "W";
break;
case 1:
ethcdS = "B";
break;
case 2:
ethcdS = "H";
break;
case 3:
ethcdS = "A";
break;
case 4:
ethcdS = "N";
break;
default:
break;
}
}
//the ethnic number is the position of the group in the list
String ethnumS = "";
// The ethnic number passed on is the index in newethV, not the number read from the manual, so an
// unnumbered or reordered manual list shifts which stethnic value each group matches.
ethnumS += nxtethI;
if(ethnumS==null)
{
ethnumS = "";
}
ethnumS = ethnumS.trim();
//check:  if any of these values are blank, don't process them
if(!ethcdS.equals("") && !ethnumS.equals(""))
{
//check for 'asian'
if(ethcdS.toUpperCase().equals("A"))
{
//Asian - in Afemale (afV) or Amale (amV) vector
storeTestStus(ethnumS, "F", afV, ethV);
// storeTestStus may set noscoresBool; checking it after every call stops at the first failing
// group, leaving later group vectors empty.
if(noscoresBool)
{
//stop the scheduling as soon as a problem is
//found while storing the students
try
{
dm.setVisible(false);
dm = null;
return false;
} catch (Exception closedm)
{
return false;
}
}
storeTestStus(ethnumS, "M", amV, ethV);
if(noscoresBool)
{
//stop the scheduling as soon as a problem is
//found while storing the students
try
{
dm.setVisible(false);
dm = null;
return false;
} catch (Exception closedm)
{
return false;
}
}
}
//check for 'black'
if(ethcdS.equals("B"))
{
//Black - in Bfemale (bfV) or Bmale (bmV) vector
storeTestStus(ethnumS, "F", bfV, ethV);
if(noscoresBool)
{
//stop the scheduling as soon as a problem is
//found while storing the students
try
{
dm.setVisible(false);
dm = null;
return false;
} catch (Exception closedm)
{
return false;
}
}
storeTestStus(ethnumS, "M", bmV, ethV);
//stop the scheduling as soon as a problem is
//found while storing the students
if(noscoresBool)
{
try
{
dm.setVisible(false);
dm = null;
return false;
} catch (Exception closedm)
{
return false;
}
}
}
//check for 'hispanic'
if(ethcdS.equals("H"))
{
//Hispanic - in Hfemale (hfV) or Hmale (hmV) vector
storeTestStus(ethnumS, "F", hfV, ethV);
//stop the scheduling as soon as a problem is
//found while storing the students
if(noscoresBool)
{
try
{
dm.setVisible(false);
dm = null;
return false;
} catch (Exception closedm)
{
return false;
}
}
storeTestStus(ethnumS, "M", hmV, ethV);
//stop the scheduling as soon as a problem is
//found while storing the students
if(noscoresBool)
{
try
{
dm.setVisible(false);
dm = null;
return false;
} catch (Exception closedm)
{
return false;
}
}
}
//check for 'native'
if(ethcdS.equals("N"))
{
//Native American - in Nfemale (nfV) or Nmale (nmV) vector
storeTestStus(ethnumS, "F", nfV, ethV);
//stop the scheduling as soon as a problem is
//found while storing the students
if(noscoresBool)
{
try
{
dm.setVisible(false);
dm = null;
return false;
} catch (Exception closedm)
{
return false;
}
}
storeTestStus(ethnumS, "M", nmV, ethV);
//stop the scheduling as soon as a problem is
//found while storing the students
if(noscoresBool)
{
try
{
dm.setVisible(false);
dm = null;
return false;
} catch (Exception closedm)
{
return false;
}
}
}
//check for 'white'
if(ethcdS.equals("W"))
{
//White - in Wfemale (wfV) or Wmale (wmV) vector
storeTestStus(ethnumS, "F", wfV, ethV);
//stop the scheduling as soon as a problem is
//found while storing the students
if(noscoresBool)
{
try
{
dm.setVisible(false);
dm = null;
return false;
} catch (Exception closedm)
{
return false;
}
}
storeTestStus(ethnumS, "M", wmV, ethV);
//stop the scheduling as soon as a problem is
//found while storing the students
if(noscoresBool)
{
try
{
dm.setVisible(false);
dm = null;
return false;
} catch (Exception closedm)
{
return false;
}
}
}
}
}
}
      } //else - students are to be scheduled
    //closing brace for try up above
    }
    catch (Exception getstuinfo)
    {
      System.out.println("in method 'getCapableStudents', exception getstuinfo is:  " + getstuinfo);
      new showDialog(schedStatsDial.getContentPane(),
                     "Problem found while storing the IOWA test information:\n\n" +
                     "ERROR:\n\n" +
                     getstuinfo + "\n", true);
    }
    try
    {
      dm.setVisible(false);
      dm = null;
    }
    catch (Exception closedm)
    {}

    //set the processed vectors equal to the new vectors
    //before scheduling:
    afprocV = afV;
    amprocV = amV;
    bfprocV = bfV;
    bmprocV = bmV;
    hfprocV = hfV;
    hmprocV = hmV;
    nfprocV = nfV;
    nmprocV = nmV;
    wfprocV = wfV;
    wmprocV = wmV;
    ofprocV = ofV;
    omprocV = omV;

    //return true so that the rest of the scheduler continues
    return true;
  } //getCapableStudents
}
