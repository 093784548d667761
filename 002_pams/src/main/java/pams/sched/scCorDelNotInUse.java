/*
 * Deletes a district's grade 9 to 12 course master records whose course name appears neither in
 * the current year's resource (master schedule) records nor in the transcript records. The
 * constructor checks the user's permission, requires school number 700, opens the data link and
 * works out the school year, then calls getContinue. getContinue confirms with the user and runs
 * getResoRecs, getTscriptRecs and deleteCourses in that order. Each step sets the static
 * criticalErrorBool on failure, and the later steps are skipped once it is set. closeall resets
 * the shared static state when the run ends.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.secadd;
import pams.misc.showDialog;

//this program allows the user to delete all course master records for the district
//that are not in use/listed in the master schedule/resource file or the transcript file.

public class scCorDelNotInUse {

/**
 * Created only after the permission and school checks pass; every query in getResoRecs,
 * getTscriptRecs and deleteCourses is prepared on it.
 */
PCLDataLink dlink=null;
Vector activeCoursesV=new Vector(1,1);
/**
 * Static, so these flags are shared by all instances; closeall puts them back to false after each
 * run.
 */
static boolean hasKP=false,criticalErrorBool=false;
static boolean use5yrTscriptOptBool=false;
Master master;
/**
 * Static identity and year strings shared by all the query methods; closeall sets them to null.
 */
static String Permit="NA",schoolNumberS="",schoolDistrictS="",schoolYearS="",
schoolNameS="";

int screenHeight=0,screenWidth=0;
JDialog setupDial=null;
DisplayMessage dm;
scUtility scu=null;

  public scCorDelNotInUse(Master m) {

      master = m;
      schoolNumberS=master.getSchool();
      schoolDistrictS=master.getDistrict();

      scUtility scu=null;

      Color panelbg = new Color(102, 153, 153);
      Color shoppingcenter1 = new Color(250, 251, 206);
      Color TranscriptsSelectionsColor = new Color(204, 255, 204);

      // When master.pk is "Y", secadd supplies the access type and may replace the school and
      // district; otherwise the user gets "RW" without a check.
      if(master.pk.equalsIgnoreCase("Y")){
        hasKP=true;

        secadd thisAdd=new secadd(m,"Maintenance","Delete Courses Not In Use");
        Permit = thisAdd.passType;
        schoolNumberS=thisAdd.schoolNumberS;
        schoolDistrictS=thisAdd.schoolDistrictS;

        if(!Permit.equals("RW")  ){
          JDialog messWindow=new JDialog();
          Container tempCon=messWindow.getContentPane();
          tempCon.setLayout(new GridLayout(1,1));
          tempCon.setBackground(panelbg);
          JLabel WarningMessage = new JLabel( "Permission Denied.");
          tempCon.add(WarningMessage);
          messWindow.setBounds(150,250,500,50);
          messWindow.show();

          // Clearing these on denial leaves no district behind for any later use of the static
          // fields.
          schoolNumberS=null;
          schoolDistrictS=null;
          return;
        }

     }else{
        Permit="RW";
      }

      // Null values become "" so the trim and equals calls below cannot throw.
      if(schoolDistrictS==null){schoolDistrictS="";};
      schoolDistrictS=schoolDistrictS.trim();
      if(schoolNumberS==null){schoolNumberS="";};
      schoolNumberS=schoolNumberS.trim();

      // Only a login under school number 700 (central office, per the dialog) may go on; closeall
      // runs first so the static state is reset.
      if(!schoolNumberS.equals("700")){
        showDialog thisDial=new showDialog(null,"You can not run this program unless"+
                                           "\n"+"you are logged in as a central office"+
                                           "\n"+"employee",true);
        try{
            closeall();
        }catch(Exception call){}
        return;
      };

       //open links
       dlink = new PCLDataLink(Master.getConnection());

      schoolNameS=master.getSchoolName();
      if(schoolNameS==null){schoolNameS="";};
      schoolNameS=schoolNameS.trim();

      // The year binds reyear in getResoRecs and, as its first two characters, is the base for the
      // five-year cutoff in getTscriptRecs.
      GetCurrYear gc=new GetCurrYear();
      schoolYearS=gc.getDate();
      gc=null;
      if(schoolYearS==null){schoolYearS="";};
      schoolYearS=schoolYearS.trim();


//*********************************
      //put up description of this program
      try{
      // A failure to read or show the help text is only logged, and the deletion steps still run.
      String msg=scUtility.readFile("[helpscCorDelNotInUse]");
      scUtility.manualsetredBoxBool=false;
      scUtility.showRedBox(setupDial,msg,"Delete Courses Not In Use  09/25/2007",400,400,true,true);
      }catch(Exception showredbox){
        System.out.println("exception showredbox is:  "+showredbox.toString());
      }
//*********************************

      try{

      // getContinue catches its own errors, so control always reaches the completion dialog after
      // it returns.
      getContinue();

      showDialog thisDial=new showDialog(null,"DELETION PROCESS COMPLETE"+"\n",true);
      }catch(Exception createscrnerr){
        System.out.println("exception createscrnerr is:  "+createscrnerr.toString());
        createscrnerr.printStackTrace();
        showDialog thisDial=new showDialog(null,"Problem constructing the screen."+
        "\n\nERROR:\n\n"+createscrnerr.toString(),true);
      }

 }//constructor



 //ask if they want to continue
 void getContinue(){
   try{
   //get setup info from user
   int n=JOptionPane.showConfirmDialog(null,
          "Are you sure you wish to delete ALL course master records"+"\n"+
          "for grades 9 to 12 for district "+schoolDistrictS+"\n\n"+
          "     (INACTIVE AND ACTIVE COURSE MASTER RECORDS)"+"\n\n"+
          "which are NOT ACTIVE in the master schedule for"+"\n"+
          "year:  "+schoolYearS+", AND not in the transcript file?"+"\n\n"+
          "ONLY THE COURSE NAME AND GRADE WILL BE COMPARED"+"\n"+
          "IN THE FILES."+"\n\n"+
          "No school numbers are used in the course comparisons."+"\n",
          "Delete Course Confirmation",JOptionPane.YES_NO_OPTION,JOptionPane.INFORMATION_MESSAGE);
   // Any answer other than Yes skips the whole process and goes straight to closeall.
   if(n==JOptionPane.YES_OPTION){

        // Reset here because the static flag may still hold the choice from an earlier run.
        use5yrTscriptOptBool=false;
        int optI=JOptionPane.showConfirmDialog(null,
          "Do you wish to use transcript records for only 5 years"+"\n"+
          "in the past (SELECT 'YES'), or use ALL transcript"+"\n"+
          "records (SELECT 'NO')"+"\n",
          "Delete Course Confirmation",JOptionPane.YES_NO_OPTION,JOptionPane.INFORMATION_MESSAGE);
        if(optI==JOptionPane.YES_OPTION){
            use5yrTscriptOptBool=true;
        }

        int n2=JOptionPane.showConfirmDialog(null,
          "Contact JPAMS to make a backup of your course file"+"\n"+
          "before continuing. Click 'OK' to start the deletion"+"\n"+
          "process, or 'CANCEL' to abort.",
          "Course File Backup",JOptionPane.OK_CANCEL_OPTION,JOptionPane.INFORMATION_MESSAGE);
        // JOptionPane.OK_OPTION and YES_OPTION are both 0, so this test matches the OK button of
        // the OK/Cancel dialog.
        if(n2==JOptionPane.YES_OPTION){
            try{
            //get list of currently used course names
            dm=new DisplayMessage("Selecting master schedule records...");
            // On failure getResoRecs sets criticalErrorBool and returns an empty map, which stops
            // the later steps.
            HashMap resoHM=getResoRecs();
            //get rid of display message progress notice

            try{
              dm.setVisible(false);
              dm=null;
            }catch(Exception closedm){}

            if(!criticalErrorBool){

              dm=new DisplayMessage("Selecting transcript records...");
              HashMap transcriptHM=getTscriptRecs();
              //get rid of display message progress notice
              try{
                dm.setVisible(false);
                dm=null;
              }catch(Exception closedm){}
              //do the deletions
              if(!criticalErrorBool){
                dm=new DisplayMessage("Deleting unused course master records..");
               deleteCourses(resoHM,transcriptHM);
              }

            }

            // If deleteCourses was skipped, dm is already null; the resulting exception is caught
            // by the empty catch.
            try{
              dm.setVisible(false);
              dm=null;
            }catch(Exception closedm){}
            }catch(Exception startdelprocess){
              System.out.println("exception startdelprocess is:  "+startdelprocess.toString());
              startdelprocess.printStackTrace();
              showDialog thisDial=new showDialog(null,"Problem running the process."+
              "\n\nERROR:\n\n"+startdelprocess.toString(),true);
            }
        }
   }//if n==YES Ok


   }catch(Exception setuperr){
    System.out.println("exception setuperr is:  "+setuperr.toString());
    setuperr.printStackTrace();
    showDialog thisDial=new showDialog(null,"Problem constructing the setup screen."+
    "\n\nERROR:\n\n"+setuperr.toString(),true);
   }

   // Runs on every path, after either a completed run or a refusal, so the static fields start
   // fresh next time.
   try{
      closeall();
   }catch(Exception closeprog){}

 }//getContinue



 //get current resource records
 HashMap getResoRecs(){
   // Keyed by course name with the grade as value; a course offered in several grades keeps one
   // entry, because deleteCourses tests only the key.
   HashMap rHM=new HashMap();
   try{
      // The to_number bounds keep grades 9 through 12 only, for this year and district.
      String selS="select distinct recourse,regrade from resource where reyear=? and redistrict=? "+
                  "and (to_number(regrade,'00')>8 and to_number(regrade,'00')<13)";
      PreparedStatement sPS=dlink.prepareStatement(selS);
      sPS.setString(1,schoolYearS);
      sPS.setString(2,schoolDistrictS);
      System.out.println("resource record fetch is:  "+sPS.toString());
      ResultSet sRS=sPS.executeQuery();
      // The do/while starts on the row reached by first(), so every row is visited; an empty
      // result adds nothing.
      if(sRS!=null && sRS.first()){
        do{
          String corS=sRS.getString("recourse");
          String gdS=sRS.getString("regrade");
          if(corS==null){corS="";};
          corS=corS.trim();
          if(!corS.equals("") && !gdS.equals("")){
            rHM.put(corS,gdS);
          }
        }while(sRS.next());
      }

   }catch(Exception getsresorecserr){
     // Setting the flag makes getContinue skip the transcript fetch and the deletions.
     criticalErrorBool=true;
     System.out.println("exception getsresorecserr is:  "+getsresorecserr.toString());
     getsresorecserr.printStackTrace();
     showDialog thisDial=new showDialog(null,"Problem fetching the master schedule records."+
     "\n\nUnable to continue the process."+
     "\n\nERROR:\n\n"+getsresorecserr.toString(),true);
   }
   return rHM;

 }//getresorecs



 //get current transcript file records
 HashMap getTscriptRecs(){
   HashMap rHM=new HashMap();
   try{
      // Stays empty unless the five-year option was chosen.
      String testyrS="";
      String selS="select distinct trcorlocal,trgrade from transcpt where ";
      // The year placeholder is added before the district test, so its parameter index comes
      // first.
      if(use5yrTscriptOptBool){
        selS+=" trschyear>=? and ";
       try{
        // Example: a year starting "08" gives 8-5=3 and 4, padded to "03" and "04", so the cutoff
        // is trschyear>="0304".
        String curryrS=schoolYearS.substring(0,2);
        if(curryrS==null){curryrS="";};
        curryrS=curryrS.trim();
        int curryrI=Integer.parseInt(curryrS);
        curryrI-=5;
        int secpartI=curryrI+1;
        String newyrS=String.valueOf(curryrI);
        String newyr2S=String.valueOf(secpartI);
        if(newyrS==null){newyrS="";};
        newyrS=newyrS.trim();
        if((!newyrS.equals(""))&&(newyrS.length()<2)){newyrS="0"+newyrS;};
        if(newyr2S==null){newyr2S="";};
        newyr2S=newyr2S.trim();
        if((!newyr2S.equals(""))&&(newyr2S.length()<2)){newyr2S="0"+newyr2S;};
        testyrS=newyrS+newyr2S;
       }catch(Exception buildlast5){
        // The query below still runs with an empty cutoff, but with the flag set getContinue will
        // not call deleteCourses.
        criticalErrorBool=true;
        System.out.println("exception buildlast5 is:  "+buildlast5.toString());
        buildlast5.printStackTrace();
        showDialog thisDial=new showDialog(null,"Problem determining year to use "+
        "for 5 year ago for"+"\nthe transcript records."+"\n\nERROR:\n\n"+
        buildlast5.toString(),true);
       }
      }//if(use5yrTscriptOptBool)
      selS+="trdistrict=? and (to_number(trgrade,'00')>8 and to_number(trgrade,'00')<13)";

      PreparedStatement sPS=dlink.prepareStatement(selS);
      // Placeholder position: the district is parameter 1 without the cutoff and parameter 2 with
      // it.
      int ndexI=1;
      if(use5yrTscriptOptBool){
        sPS.setString(ndexI,testyrS);
        ndexI++;
      }
      sPS.setString(ndexI,schoolDistrictS);
      System.out.println("transcpt record fetch is:  "+sPS.toString());
      ResultSet sRS=sPS.executeQuery();
      if(sRS!=null && sRS.first()){
        do{
          String corS=sRS.getString("trcorlocal");
          String gdS=sRS.getString("trgrade");
          if(corS==null){corS="";};
          corS=corS.trim();
          if(gdS==null){gdS="";}
          gdS=gdS.trim();
          // Rows with a blank course or grade are left out, so they cannot protect any course from
          // deletion.
          if(!corS.equals("") && !gdS.equals("")){
            rHM.put(corS,gdS);
          }
        }while(sRS.next());
      }

   }catch(Exception getstscrptrecserr){
     // Setting the flag here stops getContinue from going on to deleteCourses.
     criticalErrorBool=true;
     System.out.println("exception getstscrptrecserr is:  "+getstscrptrecserr.toString());
     getstscrptrecserr.printStackTrace();
     showDialog thisDial=new showDialog(null,"Problem fetching the transcript records."+
     "\n\nUnable to continue the process."+
     "\n\nERROR:\n\n"+getstscrptrecserr.toString(),true);
   }
   return rHM;

 }//getTscriptRecs




 //the process
  void deleteCourses(HashMap resoHM,HashMap transcriptHM){

   try{
   //cycle courses table for grades 9-12 and delete
   //those that arent in the resource or transcript lists
   if( (resoHM==null || resoHM.size()<1) &&
       (transcriptHM==null || transcriptHM.size()<1) ){
    criticalErrorBool=true;
    JOptionPane.showMessageDialog(null,"No course names were retrieved from the master schedule,"+"\n"+
    "or transcript file."+"\n\n"+
    "THIS IS NOT NORMAL.  YOU SHOULD HAVE RECORDS IN THESE"+"\n"+
    "FILES.  IF THE PROGRAM WERE TO CONTINUE, ALL COURSE"+"\n"+
    "MASTER RECORDS WOULD BE DELETED.  THIS PROCESS WILL"+"\n"+
    "NOT CONTINUE.  CLICK 'OK' BELOW TO STOP."
    ,
    "NO COURSE NAMES FOUND TO COMPARE FOR THE DELETION PROCESS."
    ,JOptionPane.INFORMATION_MESSAGE);
    return;
   }

   // The candidates are distinct course names in the district with a starting grade of 9 to 12.
   // Names beginning "ACA" are never candidates.
   String selS="select distinct cocorlocal from courses " +
               "where (cogdfrom>8 and cogdfrom<13) " +
               "and cocorlocal not like 'ACA%' " +
               "and codistrict=? ";
   PreparedStatement sPS=dlink.prepareStatement(selS);
   sPS.setString(1,schoolDistrictS);
   ResultSet sRS=sPS.executeQuery();
   if(sRS!=null && sRS.first()){
    do{
      //current course
      String corS=sRS.getString("cocorlocal");
      if(corS==null){corS="";}
      corS=corS.trim();
      if (!corS.equals("")  )  {
        // Matching is by course name alone and the grade is ignored, as the confirmation dialog
        // tells the user.
        if (resoHM.containsKey(corS)||transcriptHM.containsKey(corS)){   //course is in use, keep it
        }else{
          //issue a delete statement
          try{
           // Deletes every row with this name in the district whose cogdfrom is above 8.
           String delS="delete from courses where cocorlocal=? and cogdfrom>8 and codistrict=? ";
           PreparedStatement delPS=dlink.prepareStatement(delS);
           delPS.setString(1,corS);
           delPS.setString(2,schoolDistrictS);
           delPS.executeUpdate();
           delPS.close();
          }catch(Exception delunusedcrs){
            // The first failed delete ends the loop, so no later courses are processed.
            criticalErrorBool=true;
            System.out.println("exception delunusedcrs is:  "+delunusedcrs.toString());
            delunusedcrs.printStackTrace();
            showDialog thisDial=new showDialog(null,"Problem deleting the course master record(s)."+
            "\n\nAborting the deletion process..."+
            "\n\nERROR:\n\n"+delunusedcrs.toString(),true);
            return;
          }
        }
      }//if valid course
    }while(sRS.next());
   }//if more courses returned

   }catch(Exception delcrsrecserr){
     criticalErrorBool=true;
     System.out.println("exception delcrsrecserr is:  "+delcrsrecserr.toString());
     delcrsrecserr.printStackTrace();
     showDialog thisDial=new showDialog(null,"Problem deleting the course master records."+
     "\n\nUnable to continue the process."+
     "\n\nERROR:\n\n"+delcrsrecserr.toString(),true);
   }


  }//deleteCourses








 /**
  * Clears the static flags and identity strings and drops the instance references. The
  * constructor's early exit and getContinue both call it.
  */
 void closeall(){
  try{
    activeCoursesV=null;
    hasKP=false;criticalErrorBool=false;
    master=null;
    Permit=null;schoolNumberS=null;schoolDistrictS=null;schoolYearS=null;
    schoolNameS=null;
    screenHeight=0;screenWidth=0;
    setupDial=null;
    dm=null;
  }catch(Exception closeerr){System.out.println("exception closerr is:  "+closeerr.toString());}
 }//closeall



 /**
  * Returns the fixed version string unchanged.
  */
 String getVersion(){
  return "v08.15.11.1 JQD";
 }

}
