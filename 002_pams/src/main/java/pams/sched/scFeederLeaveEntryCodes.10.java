package pams.sched;

import java.awt.event.KeyListener;
import java.awt.event.WindowListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JWindow;
import javax.swing.Timer;
import pams.misc.DavTimer;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.showDialog;
import pams.misc.uGabProgress;

public class scFeederLeaveEntryCodes extends JFrame implements WindowListener, KeyListener
{

   String searchschnumS = "X888";
   String searchedateS = "XEDATE";
   String searchecdS = "XECODE";
   String searchnewschnumS = "X777";
   String searchnewlcodeS = "XLCODE";
   
   Vector newselschoolsV = new Vector(1,1);  //- NEED VECTOR 'newselschoolsV'
                                             //-   TO BE POPULATED WITH NEW SCHOOLS
                                             //-   TO MOVE TO
   String userLeaveDateS = "";
   String userlcodeS = "";
   
   uGabProgress pBar;
   JWindow progressFrame = null;
   DavTimer Timer;
   showDialog myDialog;
   PAMSLabel titleLabelL = new PAMSLabel();
   PAMSComboBox ExportYearC = new PAMSComboBox();
   PAMSComboBox ExportToYearC = new PAMSComboBox();
   PAMSComboBox ExportFromSchoolC = new PAMSComboBox();
   JCheckBox MatchSIDCNo = new JCheckBox("NO");
    boolean TableFound = false;
   Timer timer;
   myMoveThread moveThread;

   String titleStrS = "Inserting Student Records...Please Wait";
  Vector stuInfoV = new Vector();
  Vector insertV = new Vector();
  String schoolDistrictS = "";
   void performMove()
   {
      try
      {

         System.out.println("");
         System.out.println("inside of performMove");
         if(moveThread == null)
         {  System.out.println("moveThread    WAS     NULL"); }
         else
         {  System.out.println("moveThread WAS    NOT  ***  NULL"); }
         System.out.println("");

         if(moveThread == null)
         {
            return;
         }

         System.out.println("");
         System.out.println("STILL INSIDE OF performMove, moveThread was NOT null");
         System.out.println("");

         if(stuInfoV.size() < 1)
         {
            System.out.println("in 'performMove', no students found in stuInfoV");
            myDialog = new showDialog(this.getContentPane(), "Students now no longer available to move\n\nNo students were moved",true);
               try
                 {
                    //- STOP (DESTROY) 'moveThread'
                    moveThread = null;
                   return;
                 }
                catch(Exception stopthreadex1)
                 {System.out.println("exception stopthreadex1 is:  " + stopthreadex1);
                  System.out.println("was trying to destroy thread moveThread");
                  return;}
         }

         if(insertV.size() < 1)
         {
            System.out.println("in 'performMove', no insert stmts found in insertV");

            myDialog = new showDialog(this.getContentPane(), "Inserts no longer available, no students moved",true);
               try
                 {
                    //- STOP (DESTROY) 'moveThread'
                    moveThread = null;
                   return;
                 }
                catch(Exception stopthreadex2)
                 {System.out.println("exception stopthreadex2 is:  " + stopthreadex2);
                  System.out.println("was trying to destroy thread moveThread");
                  return;}
         }

         String procschS = "";
         try
         {
            if(newselschoolsV == null || newselschoolsV.size() <= 0)
            {
               myDialog = new showDialog(this.getContentPane(), "Unable to find new schools to move to, no students moved",true);
               try
                 {
                    //- STOP (DESTROY) 'moveThread'
                    moveThread = null;
                   return;
                 }
                catch(Exception stopthreadex3)
                 {System.out.println("exception stopthreadex3 is:  " + stopthreadex3);
                  System.out.println("was trying to destroy thread moveThread b/c no schools were found in vector 'newselschoolsV'");
                  return;}
            }
            procschS = newselschoolsV.elementAt(0).toString();
         }
         catch(Exception getprocesssch)
         {
            System.out.println("exception getprocesssch is:  " + getprocesssch.toString());
            System.out.println("in 'performMove', problem testing for new schools");

            myDialog = new showDialog(this.getContentPane(), "Problem testing for new schools to move to, no students moved",true);
               try
                 {
                    //- STOP (DESTROY) 'moveThread'
                    moveThread = null;
                   return;
                 }
                catch(Exception stopthreadex4)
                 {System.out.println("exception stopthreadex4 is:  " + stopthreadex4);
                  System.out.println("was trying to destroy thread moveThread b/c of a problem testing for new schools to move to");
                  return;}
         }

         if(procschS == null){procschS = "";}procschS = procschS.trim();
         if(procschS.equals(""))
         {
            myDialog = new showDialog(this.getContentPane(), "A blank 'new school number' was found, no students moved",true);
               try
                 {
                    //- STOP (DESTROY) 'moveThread'
                    moveThread = null;
                   return;
                 }
                catch(Exception stopthreadex5)
                 {System.out.println("exception stopthreadex5 is:  " + stopthreadex5);
                  System.out.println("was trying to destroy thread moveThread b/c first school to move to in vector newselschoolsV was empty");
                  return;}
         }

         int stusmovedI = 0;
         showProgress();
         pBar.setValue(0);
         int pcount = 0;
         String tmpyrS = ExportToYearC.getSelectedItem().toString();  if(tmpyrS == null){tmpyrS = "";}tmpyrS = tmpyrS.trim();

               if(timer != null && timer.isRunning()){ timer.stop(); }
                 titleStrS = "Inserting Student Records...Please Wait";
                 timer = new Timer(700, new TimerListener());
                 timer.start();


         //- GET CONNECTION FOR ORIGIN SCHOOL AND NEW SCHOOL
         boolean allschoolsDoneBool = false;
         int newschndxI = -1;
         Connection oldschConn = null;
         Connection newschConn = null;
         String toldschS = "";
         try{
              //-  GET THE SELECTED SCHOOL ENTRY; ITS LAST 3 CHARACTERS ARE THE SCHOOL NUMBER
              toldschS = ExportFromSchoolC.getSelectedItem().toString();
            }catch(Exception getnschool){}
         if(toldschS == null){toldschS = "";}toldschS = toldschS.trim();
         if(!toldschS.equals("") && toldschS.length() > 3)
         {try{toldschS = toldschS.substring(toldschS.length()-3, toldschS.length());}catch(Exception getoldscherr){System.out.println("exception getoldscherr is:  " + getoldscherr.toString());}}
         oldschConn = null;
         try{oldschConn = getASchoolConnection(toldschS,true);}
         catch(Exception getorigschconnection)
         {
            System.out.println("exception getorigschconnection is:  " + getorigschconnection.toString());
            myDialog = new showDialog(this.getContentPane(), "Problem getting a connection for ORIGINATION SCHOOL:  " + toldschS
                                                             + "\n\nERROR:\n\n" + getorigschconnection.toString()
                                                             + "\n\nABORTING THE MOVE\n" ,true);
            progressFrame.dispose();
            titleLabelL.setText("");
             titleLabelL.repaint();
             titleLabelL.revalidate();
             this.repaint();
             try{timer.stop();}catch(Exception stoptimer){}
             return;
         }
         //-  CHECK TO MAKE SURE WE HAVE A CONNECTION
         if(oldschConn == null)
         {
           myDialog = new showDialog(this.getContentPane(), "No connection is available to the ORIGINATION SCHOOL:  " + toldschS
                                                            + "\n\nABORTING THE MOVE\n" ,true);
            progressFrame.dispose();
            titleLabelL.setText("");
             titleLabelL.repaint();
             titleLabelL.revalidate();
             this.repaint();
             try{timer.stop();}catch(Exception stoptimer){}
             return;
         }

          //-  GET THE ORIGINATION SCHOOL YEAR JUST TO MAKE SURE WE HAVE IT
          String origyrS = "";
          String yrerrmsgS = "";
          try{origyrS = ExportYearC.getSelectedItem().toString();}
          catch(Exception getorigyrerr)
          {System.out.println("in method 'performMove', exception 'getorigyrerr' is:  " + getorigyrerr.toString());
           yrerrmsgS = getorigyrerr.toString();
          }
          if(origyrS == null){origyrS = "";}
          origyrS = origyrS.trim();
          if(yrerrmsgS == null){yrerrmsgS = "";}
          yrerrmsgS = yrerrmsgS.trim();
          if(origyrS.equals(""))
          {
            myDialog = new showDialog(this.getContentPane(), "Unable to get the origination school year to perform\nthe move." +
                                                              "\n\nERROR:\n\n" + yrerrmsgS + "\n\nABORTING THE MOVE\n" ,true);
            progressFrame.dispose();
            titleLabelL.setText("");
             titleLabelL.repaint();
             titleLabelL.revalidate();
             this.repaint();
             try{timer.stop();}catch(Exception stoptimer){}
             return;
          }

         String origschoolipS = getschipfromsponsor(toldschS);
         if(origschoolipS == null){origschoolipS = "";}
         origschoolipS = origschoolipS.trim();

         boolean insperformedBool = false;
         boolean connectionerrShownBool = false;
         String lasttoschS = "";
         
         //-   'inslcodeS' IS THE LEAVE CODE WITHOUT ITS DESCRIPTION (EVERYTHING
         //-   BEFORE THE FIRST SPACE), WHICH IS WHAT GOES INTO THE
         //-   INSERTED RECORD FOR LCODE IN STU0001.
         String inslcodeS = userlcodeS;
         int lcdspclocI = -1;
         try
          {  lcdspclocI = userlcodeS.indexOf(" ",0);
             if(lcdspclocI > -1)
             {  inslcodeS = userlcodeS.substring(0,lcdspclocI);}}
          catch(Exception parseuserleavecd)
          {System.out.println("in method 'performMove', exception 'parseuserleavecd' is:  " + parseuserleavecd.toString());}
         if(inslcodeS == null){inslcodeS = "";}inslcodeS = inslcodeS.trim();

         ExportFromSchoolC.getSelectedItem();
         
         //- WORK THROUGH SCHOOLS IN newselschoolsV
         do
         {
            procschS = "";
            newschndxI++;
            connectionerrShownBool = false;
            try
            {if(newschndxI == newselschoolsV.size()-1){allschoolsDoneBool = true;}
             procschS = newselschoolsV.elementAt(newschndxI).toString();}
            catch(Exception getnexttosch)
            {System.out.println("exception getnexttosch is:  " + getnexttosch.toString());}
            if(procschS == null){procschS = "";}
            procschS = procschS.trim();

            if(!procschS.equals(""))
            {
                 try{if(!procschS.equals(lasttoschS))
                        {newschConn = null;
                         newschConn = getASchoolConnection(procschS, false);}}
                 catch(Exception gettoschconnection)
                 {System.out.println("exception gettoschconnection is:  " + gettoschconnection.toString());
                  if(!connectionerrShownBool)
                  {
                    myDialog = new showDialog(this.getContentPane(), "Problem getting a connection for NEW SCHOOL:  " + procschS
                                                                + "\n\nERROR:\n\n" + gettoschconnection.toString()
                                                                + "\n\nNO STUDENTS CAN BE MOVED TO THIS SCHOOL.\n" ,true);
                    connectionerrShownBool = true;
                  }
                 }
                 lasttoschS = procschS;

                 if(newschConn == null && !connectionerrShownBool)
                 {
                   myDialog = new showDialog(this.getContentPane(), "No connection is available to the NEW SCHOOL:  " + procschS
                                                                    + "\n\nNO STUDENTS CAN BE MOVED TO THIS SCHOOL.\n" ,true);
                    connectionerrShownBool = true;
                 }

                 for(int nxtI = 0; nxtI < stuInfoV.size(); nxtI++)
                 {

                    //-   CHECK TO SEE IF THREAD IS STILL RUNNING
                    //-   SO HE CAN CLOSE CONNECTIONS
                    if(moveThread == null)
                    {
                       try{oldschConn.close(); oldschConn = null;}catch(Exception closeorigschconn){}
                       myDialog = new showDialog(this.getContentPane(), "The move process has been terminated\n\nSome students were probably not moved" ,true);
                       progressFrame.dispose();
                       titleLabelL.setText("");
                        titleLabelL.repaint();
                        titleLabelL.revalidate();
                        this.repaint();
                        try{timer.stop();}catch(Exception stoptimer){}
                        return;
                    }

                    pcount++;

                    pBar.setValue((pcount*100)/stuInfoV.size());

                    Vector tmpV = new Vector(1,1);  tmpV = (Vector)stuInfoV.elementAt(nxtI);
                    Object tmpobj = tmpV.elementAt(getStuSelColNumByHeadName("SEL",false));
                    if(tmpobj != null)
                    {
                       String tmpS = tmpobj.toString();if(tmpS == null){tmpS = "";}tmpS = tmpS.trim();

                       if(tmpS.equals("true"))
                       {
                          String testnewschS = (String)tmpV.elementAt(getStuSelColNumByHeadName("TO SCH",true));if(testnewschS == null){testnewschS = "";}testnewschS = testnewschS.trim();
                          if(testnewschS.equals(procschS))
                          {
                             //-   DO THE ACTUAL MOVE!!
                             String insS = (String)insertV.elementAt(nxtI);if(insS == null){insS = "";}insS = insS.trim();
                             String tmpsidnoS = (String)tmpV.elementAt(getStuSelColNumByHeadName("SIDNO",true));if(tmpsidnoS == null){tmpsidnoS = "";}tmpsidnoS = tmpsidnoS.trim();

                             if(!insS.equals(""))
                             {

                              String newedateS = (String)tmpV.elementAt(getStuSelColNumByHeadName("E DATE",true));if(newedateS == null){newedateS = "";}newedateS = newedateS.trim();
                              String newecdS = (String)tmpV.elementAt(getStuSelColNumByHeadName("ECD",true));if(newecdS == null){newecdS = "";}newecdS = newecdS.trim();

                              //- CHECK TO SEE IF THE STUDENT EXISTS BEFORE INSERTING.
                             boolean insokBool = true;
                             if (MatchSIDCNo.isSelected()) {
                              insokBool = false;
                              ResultSet tmpRS = null;
                              if(!tmpsidnoS.equals("") && !tmpyrS.equals("") && !procschS.equals(""))
                              {
                                 String tmpqS = "select recnum from stu0001 " +
                                                "where styear = ? and stdistrict = ? " +
                                                "and stschool = ? and stsidno = ? " +
                                                "and stchar6 = ? and stchar8 = ?";

                               PreparedStatement chkPS = null;
                               try
                               {  chkPS = newschConn.prepareStatement(tmpqS);
                                  chkPS.setString(1, tmpyrS);
                                  chkPS.setString(2, schoolDistrictS);
                                  chkPS.setString(3, procschS);
                                  chkPS.setString(4, tmpsidnoS);
                                  chkPS.setString(5, "DMERG" + origyrS);
                                  chkPS.setString(6, toldschS + procschS + inslcodeS);
                                  System.out.println("query to check student exists:  " + chkPS.toString());
                                  tmpRS = chkPS.executeQuery();
                                   try
                                   {  if(tmpRS != null && tmpRS.first()){insokBool = false;} else{insokBool = true;} }
                                   catch(Exception nullrscheckins){System.out.println("exception nullrscheckins is:  " + nullrscheckins);insokBool = false;}
                               }
                               catch(Exception selectrecs){ System.out.println("selectrecs is: " + selectrecs + " - in 'performMove()'");
                               System.out.println("tmpqS is: " + tmpqS);
                               insokBool = false;}
                              try{chkPS.close();chkPS = null;}catch(Exception closechkPS){}
                              } 
                              else { insokBool = false; }

                             } else {

                              //- THE USER WANTS TO DELETE THE RECORD TO MOVE
                              //-   THE STUDENT TO THE NEW SCHOOL
                                 String tmpqS = "delete from stu0001 where styear = ? " +
                                                "and stdistrict = ? and stschool = ? " +
                                                "and stsidno = ? and stchar6 = ? " +
                                                "and stchar8 = ?";

                               PreparedStatement delPS = null;
                               try
                               {  delPS = newschConn.prepareStatement(tmpqS);
                                  delPS.setString(1, tmpyrS);
                                  delPS.setString(2, schoolDistrictS);
                                  delPS.setString(3, procschS);
                                  delPS.setString(4, tmpsidnoS);
                                  delPS.setString(5, "DMERG" + origyrS);
                                  delPS.setString(6, toldschS + procschS + inslcodeS);
                                  System.out.println("query to delete existing student:  " + delPS.toString());
                                  delPS.executeUpdate();
                               }
                               catch(Exception delstuex1)
                               {System.out.println("exception delstuex1 is:  " + delstuex1);
                                System.out.println("delete query 'tmpqs' was:  " + tmpqS);
                                insokBool = false;}
                              try{delPS.close();delPS = null;}catch(Exception closedelPS){}

                             }

                             if(insokBool)
                              {
                               //- UPDATE THE RECORD IN THE ORIGINATION SCHOOL WITH THE APPROPRIATE
                               //-   LEAVE DATE AND LEAVE CODE
                               PreparedStatement upoldPS = null;
                               try
                               {
                               //-   UPDATE ORIGIN. SCH. WITH 'dmg' + ORIG. YEAR + LEAVE CODE
                               String upoS = "update stu0001 set stldate=?,stlcode=?,stchar5=? where styear = ? and stdistrict = ? and stschool = ? and stsidno = ? and stldate is null";
                                    upoldPS = oldschConn.prepareStatement(upoS);
                                    
                                    upoldPS.setString(1,userLeaveDateS);
                                    upoldPS.setString(2,inslcodeS);
                                    upoldPS.setString(3,"DMG" + origyrS + inslcodeS);
                                    upoldPS.setString(4,origyrS);
                                    upoldPS.setString(5,schoolDistrictS);
                                    upoldPS.setString(6,toldschS);
                                    upoldPS.setString(7,tmpsidnoS);
                                    
                                    System.out.println("SQL TO UPDATE ORIGINATION SCHOOL LEAVE INFO FOR A STUDENT IS:  " + upoldPS.toString());
                                    upoldPS.executeUpdate();
                               }
                               catch(Exception uporigschleaveinfo){
                              System.out.println("Problem updating origination school's leave information for sidno:  " + tmpsidnoS);
                              System.out.println("EXCEPTION 'uporigschleaveinfo' is:  " + uporigschleaveinfo.toString());
                              }
                              try{upoldPS.close();upoldPS = null;}catch(Exception closeupoldPS){}

                                        try{   //-   INSERT STUDENT IN NEW SCHOOL WITH ADJUSIONS FOR ENTRY ATTRIBUTES

                                             System.out.println("SQL to insert a new record is:  " + insS);

                                             //-  PATCH THE SQL:  REPLACE THE PLACEHOLDER STRINGS IN THE
                                             //-    INSERT WITH SCH. NUM, E DATE, ECODE, NEW SCH. NUM
                                             //-    AND LEAVE CODE

                                             int searchndxI = -1;
                                             String newS = insS;

                                               try{
                                                   //-   PATCH #1
                                                   searchndxI = insS.indexOf(searchschnumS,0);
                                                   if(searchndxI > -1){
                                                                       String fpS = "";
                                                                       String spS = "";
                                                                       fpS = insS.substring(0, searchndxI);
                                                                       spS = insS.substring(searchndxI + searchschnumS.length(), insS.length());
                                                                       newS = fpS + procschS + spS;
                                                                      }
                                                  }
                                               catch(Exception fixnewschnumvalserr)
                                               {System.out.println("in method 'performmove', exception 'fixnewschnumvalserr' is:  " + fixnewschnumvalserr.toString());
                                                System.out.println("was trying to update the insert string with correct school number prior to insertion");}
                                               if(newS == null){newS = "";}newS = newS.trim();


                                               try{
                                                   //-   PATCH #2
                                                   searchndxI = newS.indexOf(searchedateS,0);
                                                   if(searchndxI > -1){
                                                                       String fpS = "";
                                                                       String spS = "";
                                                                       fpS = newS.substring(0, searchndxI);
                                                                       spS = newS.substring(searchndxI + searchedateS.length(), newS.length());
                                                                       newS = fpS + newedateS + spS;
                                                                      }
                                                  }
                                               catch(Exception fixnewedatevalserr)
                                               {System.out.println("in method 'performmove', exception 'fixnewedatevalserr' is:  " + fixnewedatevalserr.toString());
                                                System.out.println("was trying to update the insert string with entry date prior to insertion");}
                                               if(newS == null){newS = "";}newS = newS.trim();


                                               try{
                                                   //-   PATCH #3
                                                   searchndxI = newS.indexOf(searchecdS,0);
                                                   if(searchndxI > -1){
                                                                       String fpS = "";
                                                                       String spS = "";
                                                                       fpS = newS.substring(0, searchndxI);
                                                                       spS = newS.substring(searchndxI + searchecdS.length(), newS.length());
                                                                       newS = fpS + newecdS + spS;
                                                                      }
                                                  }
                                               catch(Exception fixnewecodevalserr)
                                               {System.out.println("in method 'performmove', exception 'fixnewecodevalserr' is:  " + fixnewecodevalserr.toString());
                                                System.out.println("was trying to update the insert string with entry code prior to insertion");}
                                               if(newS == null){newS = "";}newS = newS.trim();


                                               try{
                                                   //-   PATCH #4
                                                   searchndxI = newS.indexOf(searchnewschnumS,0);
                                                   if(searchndxI > -1){
                                                                       String fpS = "";
                                                                       String spS = "";
                                                                       fpS = newS.substring(0, searchndxI);
                                                                       spS = newS.substring(searchndxI + searchnewschnumS.length(), newS.length());
                                                                       newS = fpS + procschS + spS;
                                                                      }
                                                  }
                                               catch(Exception fixnewstchar8valserr)
                                               {System.out.println("in method 'performmove', exception 'fixnewstchar8valserr' is:  " + fixnewstchar8valserr.toString());
                                                System.out.println("was trying to update the insert string with scchar8 value (originationschool + newschool number + leave code) prior to insertion");}
                                               if(newS == null){newS = "";}newS = newS.trim();


                                               try{
                                                   //-   PATCH #5
                                                   searchndxI = newS.indexOf(searchnewlcodeS,0);
                                                   if(searchndxI > -1){
                                                                       String fpS = "";
                                                                       String spS = "";
                                                                       fpS = newS.substring(0, searchndxI);
                                                                       spS = newS.substring(searchndxI + searchnewlcodeS.length(), newS.length());
                                                                       newS = fpS + inslcodeS + spS;
                                                                      }
                                                  }
                                               catch(Exception fixnewlcodevalserr)
                                               {System.out.println("in method 'performmove', exception 'fixnewlcodevalserr' is:  " + fixnewlcodevalserr.toString());
                                                System.out.println("was trying to update the insert string with scchar8 value (originationschool + newschool number + leave code) prior to insertion");}
                                               if(newS == null){newS = "";}newS = newS.trim();

                                               //-  NOW, NEWS SHOULD HAVE CORRECT NEW SCHOOL, E DATE, AND E CODE
                                               //-    VALUES IN IT.  GO AHEAD AND INSERT, THEN.
                                               newschConn.createStatement().executeUpdate(newS);
                                               stusmovedI++;

                                        }catch(Exception exeinsertnewstu)
                                         {System.out.println("exception exeinsertnewstu is:  " + exeinsertnewstu.toString());}
                              }
                             }
                          }
                       }
                    }
                 }
            } else { lasttoschS = ""; }
         }
          while(!allschoolsDoneBool);


         //-  CLOSE CONNECTIONS FOR THIS MOVE
         try{oldschConn.close(); oldschConn = null;}catch(Exception closeorigschconn){}
         try{newschConn.close(); newschConn = null;}catch(Exception closenewschconn){}

            if(timer != null && timer.isRunning()){ timer.stop(); }
            titleStrS = "FINISHED MOVING STUDENTS:  number moved:  " + stusmovedI;
            timer = new Timer(700, new TimerListener());
            timer.start();

         myDialog = new showDialog(this.getContentPane(), "Finished moving students\n\n" + stusmovedI + " students records created",true);

      }
       catch(Exception performMoveEx)
       {  System.out.println("in 'performMove', exception performMoveEx is:  " + performMoveEx);
          myDialog = new showDialog(this.getContentPane(), "A problem occurred while trying to insert the\nstudent records." +
                                                           "\n\nYou may have an invalid connection." + 
                                                           "\n\nERROR:\n\n" + performMoveEx.toString(),true);
       }
         try {
               //- STOP (DESTROY) 'moveThread'
               moveThread = null;}
              catch(Exception stopthreadex7) {System.out.println("exception stopthreadex7 is:  " + stopthreadex7);
                                              System.out.println("was trying to destroy thread moveThread");}
              try{progressFrame.dispose();}catch(Exception removepbar){}
   
              try{if (timer != null && timer.isRunning()) { timer.stop();}
                  TableFound = false;
                  titleStrS = "";
                    timer = new Timer(700, new TimerListener());
                    timer.start();}
                catch(Exception timerresetex){}

   }
} // END OF MAIN CLASS
