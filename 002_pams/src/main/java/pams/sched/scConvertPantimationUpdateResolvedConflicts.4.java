package pams.sched;
import java.awt.Color;
import java.awt.Container;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.PAMSFrame;
import pams.misc.showDialog;

public class scConvertPantimationUpdateResolvedConflicts extends JFrame
{
   pams.Master master;

   pconvertreschedThread pconvresoupThr = new pconvertreschedThread();
   Vector schoolschgV = new Vector(1,1);
   String currDateS = "";
   String districtS = "";
   String curryrS = "";
   String schoolNumberS = "";

   scconvPantimationUpResoConfThread scconvPantUpResoConfThread = new scconvPantimationUpResoConfThread();
   JFrame importProcessDialog = null;
   JPanel importProcessPanel;
   JPanel importProcessPanel2;
   JLabel importProcessLabel;
   boolean busy = false;
   StringBuffer scheduleimportFile = new StringBuffer();
   StringBuffer conflictsimportFile = new StringBuffer();
   JTextField mschedpathT = new JTextField();
   JTextField schedulepathT = new JTextField();
   JTextField teapathT = new JTextField();
   JTextField conflictsT = new JTextField();

   Container thisPane;

   /**
    * Worker thread for the whole conversion. It reads the resolved conflicts, schedule, teacher
    * and master schedule files, then loads the resource and student rows for curryrS and
    * districtS. For each schedule line it finds the section and applies the resolved conflict's
    * marking periods. Every early exit closes the progress window and readers, shows a dialog and
    * returns.
    */
   class scconvPantimationUpResoConfThread extends Thread
   {
      public void run()
      {
         try
         {
            String confpathS = conflictsT.getText();
            if (confpathS == null)
               confpathS = "";
            confpathS = confpathS.trim();
            // The resolved conflicts file is only checked here for existence and a non-empty first
            // line. Its path is later passed to scConvertPantimationGetRConflicts once per matched
            // schedule line.
            File confdefaultFile = new File(confpathS);
            if (!confdefaultFile.exists())
            {
               scconvPantUpResoConfThread = null;
               new showDialog(thisPane,"Unable to find the Pantimation resolved conflicts file"+
                                       "\nyou selected for import."+
                                       "\n\nAborting the conversion."+
                                       "\n\nYour file is:  "+
                                       confpathS,true);
               return;
            }
            FileReader confinput = new FileReader(confdefaultFile);
            BufferedReader confinput2 = new BufferedReader(confinput);
            conflictsimportFile = new StringBuffer();
            // At end of file readLine returns null, and StringBuffer.append(null) adds the four
            // characters "null". An empty file therefore leaves "null" in the buffer rather than
            // nothing, and the checks below look for that text.
            conflictsimportFile.append(confinput2.readLine());

            // check for no info in the resolved conflicts file.
            boolean confnorecsBool = false;
            String confnulltest1S = "";
            try
            {
               // A first line shorter than four characters throws here and counts as no records. A
               // file whose first line is that short is rejected as empty.
               confnulltest1S = conflictsimportFile.substring(0,4);
            }
            catch (Exception testendoffile)
            {
               System.out.println("exception testendoffile is:  "+testendoffile.toString());
               confnorecsBool = true;
            }
            if (!confnorecsBool)
            {
               if (confnulltest1S == null)
                  confnulltest1S = "";
               confnulltest1S = confnulltest1S.trim();
               // This is also true when a real first line starts with the text "null" once
               // trimmed. Such a file is rejected as empty too.
               if (confnulltest1S.equals("null"))
               {
                  confnorecsBool = true;
               }
            }

            if (conflictsimportFile == null || conflictsimportFile.length() < 1 ||
                confnorecsBool)
            {
               scconvPantUpResoConfThread = null;
               confdefaultFile = null;
               try
               {
                  confinput.close();
                  confinput = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  confinput2.close();
                  confinput2 = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  conflictsimportFile = null;
               }
               catch (Exception closescheduleimportFile) { }
               new showDialog(thisPane,"No information was found in the Pantimation resolved"+
                                       "\nconflicts file you selected for import."+
                                       "\n\nAborting the conversion."+
                                       "\n\nYour file is:  "+
                                       confpathS,true);
               return;
            }

            String path = schedulepathT.getText();
            if (path == null)
               path = "";
            path = path.trim();
            File defaultFile = new File(path);
            if (!defaultFile.exists())
            {
               conflictsimportFile = null;
               scconvPantUpResoConfThread = null;
               confdefaultFile = null;
               try
               {
                  confinput.close();
                  confinput = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  confinput2.close();
                  confinput2 = null;
               }
               catch (Exception closeinput) { }
               scconvPantUpResoConfThread = null;
               new showDialog(thisPane,"Unable to find the Pantimation student schedule file"+
                                       "\nyou selected for import."+
                                       "\n\nAborting the conversion."+
                                       "\n\nYour file is:  "+
                                       path,true);
               return;
            }
            FileReader input = new FileReader(defaultFile);
            BufferedReader input2 = new BufferedReader(input);
            scheduleimportFile = new StringBuffer();
            scheduleimportFile.append(input2.readLine());

            // check for no info in the schedule file.
            boolean norecsBool = false;
            String nulltest1S = "";
            try
            {
               nulltest1S = scheduleimportFile.substring(0,4);
            }
            catch (Exception testendoffile)
            {
               System.out.println("exception testendoffile is:  "+testendoffile.toString());
               norecsBool = true;
            }
            if (!norecsBool)
            {
               if (nulltest1S == null)
                  nulltest1S = "";
               nulltest1S = nulltest1S.trim();
               if (nulltest1S.equals("null"))
               {
                  norecsBool = true;
               }
            }

            if (scheduleimportFile == null || scheduleimportFile.length() < 1 ||
                norecsBool)
            {
               scconvPantUpResoConfThread = null;
               defaultFile = null;
               try
               {
                  input.close();
                  input = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  input2.close();
                  input2 = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  scheduleimportFile = null;
               }
               catch (Exception closescheduleimportFile) { }
               conflictsimportFile = null;
               scconvPantUpResoConfThread = null;
               confdefaultFile = null;
               try
               {
                  confinput.close();
                  confinput = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  confinput2.close();
                  confinput2 = null;
               }
               catch (Exception closeinput) { }
               new showDialog(thisPane,"No information was found in the Pantimation student"+
                                        "\nschedule file you selected for import."+
                                       "\n\nAborting the conversion."+
                                       "\n\nYour file is:  "+
                                       path,true);
               return;
            }

            // now - store the teacher conversions.
            String teapath = teapathT.getText();
            if (teapath == null)
               teapath = "";
            teapath = teapath.trim();
            File teaFile = new File(teapath);
            boolean teafilefoundBool = true;
            if (!teaFile.exists())
            {
               try
               {
                  importProcessDialog.setVisible(false);
                  importProcessDialog.dispose();
                  importProcessDialog = null;
               }
               catch (Exception closeprogressex2)
               {
                  System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
               }
               scconvPantUpResoConfThread = null;
               teaFile = null;
               defaultFile = null;
               try
               {
                  input.close();
                  input = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  input2.close();
                  input2 = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  scheduleimportFile = null;
               }
               catch (Exception closescheduleimportFile) { }
               conflictsimportFile = null;
               scconvPantUpResoConfThread = null;
               confdefaultFile = null;
               try
               {
                  confinput.close();
                  confinput = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  confinput2.close();
                  confinput2 = null;
               }
               catch (Exception closeinput) { }
               new showDialog(thisPane,"Unable to find the teacher conversion file"+
                                       "\nyou selected for import on the setup screen."+
                                       "\n\nYour file is:  "+
                                       teapath+"\n\n"+
                                       "This file may be required if the program is\n"+
                                       "unable to find a section number match, and needs\n"+
                                       "to try to map the schedule record a new section.\n\n"+
                                       "Aborting the conversion.",true);
               return;
            }
            DisplayMessage dm = new DisplayMessage("Selecting your teacher file, please wait...");
            dm.setVisible(true);

            Vector teasV = new Vector(1,1);
            if (teafilefoundBool)
            {
               StringBuffer teaimportFile = new StringBuffer();
               FileReader teaFR = null;
               BufferedReader teaBR = null;

               try
               {
                  String teanameS = "";
                  String teanumS = "";
                  String teassnS = "";
                  String teaschS = "";
   
                  teaFR = new FileReader(teaFile);
                  teaBR = new BufferedReader(teaFR);
                  teaimportFile.append(teaBR.readLine());
                  boolean teasfoundBool = true;
                  do
                  {
                     teanumS = "";
                     teanameS = "";
                     teassnS = "";
                     teaschS = "";
                     try
                     {
                        // school number is part of the key.
                        teaschS = teaimportFile.substring(0,10);
                     }
                     catch (Exception getteaschnum)
                     {
                        System.out.println("exception getteaschnum is:  "+getteaschnum.toString());
                     }
                     // pad the school number to 3 digits.
                     if (teaschS == null)
                        teaschS = "";
                     teaschS = teaschS.trim();
                     try
                     {
                        // Zero padding turns "7" into "007". This lets teacher school numbers
                        // compare equal to the padded numbers from the master schedule, the
                        // schedule file and the database rows.
                        if (teaschS.length() < 3)
                        {
                           do
                           {
                              teaschS = "0"+teaschS;

                           }
                           while (teaschS.length() < 3);
                        }
                     }
                     catch (Exception addztotsch)
                     {
                        System.out.println("exception addztotsch is:  "+addztotsch.toString());
                     }

                     try
                     {
                        teanumS = teaimportFile.substring(10,20);
                     }
                     catch (Exception gettesnum1)
                     {
                        System.out.println("exception gettesnum1 is:  "+gettesnum1.toString());
                     }
                     if (teanumS == null)
                        teanumS = "";
                     teanumS = teanumS.trim();
                     try
                     {
                        teanameS = teaimportFile.substring(20,35);
                     }
                     catch (Exception getteaname)
                     {
                        System.out.println("exception getteaname is:  "+getteaname.toString());
                     }
                     if (teanameS == null)
                        teanameS = "";
                     teanameS = teanameS.trim();
                     try
                     {
                        teassnS = teaimportFile.substring(99,108);
                     }
                     catch (Exception getteassn)
                     {
                        System.out.println("exception getteassn is:  "+getteassn.toString());
                     }
                     if (teassnS == null)
                        teassnS = "";
                     teassnS = teassnS.trim();

                     // A teacher row is stored only when it has both a staff number and a name.
                     // Each entry is [staff number, name, id, padded school]. The lookup in the
                     // master schedule loop reads it by those indexes.
                     if (!teanumS.equals("") && !teanameS.equals(""))
                     {
                        Vector cV = new Vector(1,1);
                        cV.addElement(teanumS);
                        cV.addElement(teanameS);
                        cV.addElement(teassnS);
                        cV.addElement(teaschS);
                        teasV.addElement(cV);
                        cV = null;
                     }
                     teasfoundBool = true;
                     teaimportFile = new StringBuffer();
                     try
                     {
                        teaimportFile.append(teaBR.readLine());
                     }
                     catch (Exception readnextline)
                     {
                        System.out.println("exception readnextline is:  "+readnextline);
                        teasfoundBool = false;
                     }
                     if (teasfoundBool)
                     {
                        // make sure not end of file.
                        String nulltestS = "";
                        try
                        {
                           // End-of-file test: a null read shows as "null". A blank line or a line
                           // under four characters also ends the teacher read, so any lines after
                           // it are never stored.
                           nulltestS = teaimportFile.substring(0,4);
                        }
                        catch (Exception testendoffile)
                        {
                           System.out.println("exception testendoffile is:  "+testendoffile.toString());
                           teasfoundBool = false;
                        }
                        if (teasfoundBool)
                        {
                           if (nulltestS == null)
                              nulltestS = "";
                           nulltestS = nulltestS.trim();
                           if (nulltestS.equals("null"))
                           {
                              teasfoundBool = false;
                           }
                           else if (teaimportFile == null || teaimportFile.length() < 1)
                           {
                              teasfoundBool = false;
                           }
                        }
                     }
                  }
                  while (teasfoundBool);
               }
               catch (Exception buildteavect)
               {
                  System.out.println("exception buildteavect is:  "+buildteavect.toString());
               }
               teaimportFile = null;
               try
               {
                  teaFR.close();
                  teaFR = null;
               }
               catch (Exception closeteaFR) { }
               try
               {
                  teaBR.close();
                  teaBR = null;
               }
               catch (Exception closeteaBR) { }
            }
            try
            {
               dm.setVisible(false);
               dm = null;
            }
            catch (Exception closedm) { }
            try
            {
               teaFile = null;
            }
            catch (Exception closeteaFile) { }
            // must have teachers to work.
            if (teasV == null || teasV.size() < 1)
            {
               try
               {
                  importProcessDialog.setVisible(false);
                  importProcessDialog.dispose();
                  importProcessDialog = null;
               }
               catch (Exception closeprogressex2)
               {
                  System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
               }
               scconvPantUpResoConfThread = null;
               defaultFile = null;
               try
               {
                  input.close();
                  input = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  input2.close();
                  input2 = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  scheduleimportFile = null;
               }
               catch (Exception closescheduleimportFile) { }
               conflictsimportFile = null;
               scconvPantUpResoConfThread = null;
               confdefaultFile = null;
               try
               {
                  confinput.close();
                  confinput = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  confinput2.close();
                  confinput2 = null;
               }
               catch (Exception closeinput) { }
               new showDialog(thisPane,"No teacher records were stored from the"+
                                       "\nfile you selected on the setup screen."+
                                       "\n\nYour file is:  "+
                                       teapath+"\n\n"+
                                       "Aborting the conversion.",true);
               return;
            }

            // build the master schedule records from the Pantimation file.
            dm = new DisplayMessage("Selecting your master schedule file, please wait...");
            dm.setVisible(true);

            String mschedpath = mschedpathT.getText();
            if (mschedpath == null)
               mschedpath = "";
            mschedpath = mschedpath.trim();
            File mscheddefaultFile = new File(mschedpath);
            if (!mscheddefaultFile.exists())
            {
               try
               {
                  dm.setVisible(false);
                  dm = null;
               }
               catch (Exception closedm) { }
               try
               {
                  importProcessDialog.setVisible(false);
                  importProcessDialog.dispose();
                  importProcessDialog = null;
               }
               catch (Exception closeprogressex2)
               {
                  System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
               }
               scconvPantUpResoConfThread = null;
               defaultFile = null;
               mscheddefaultFile = null;
               try
               {
                  input.close();
                  input = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  input2.close();
                  input2 = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  scheduleimportFile = null;
               }
               catch (Exception closescheduleimportFile) { }
               conflictsimportFile = null;
               scconvPantUpResoConfThread = null;
               confdefaultFile = null;
               try
               {
                  confinput.close();
                  confinput = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  confinput2.close();
                  confinput2 = null;
               }
               catch (Exception closeinput) { }

               new showDialog(thisPane,"Unable to find the master schedule conversion"+
                                       "\nfile you selected for import on the setup screen."+
                                       "\n\nYour file is:  "+
                                       mschedpath+"\n\n"+
                                       "Aborting the conversion.",true);
               return;
            }

            Vector mschedV = new Vector(1,1);
            FileReader mschedFR = new FileReader(mscheddefaultFile);
            BufferedReader mschedBR = new BufferedReader(mschedFR);
            StringBuffer mschedimportFile = new StringBuffer();
            mschedimportFile.append(mschedBR.readLine());

            // check for no info in the master schedule file.
            norecsBool = false;
            nulltest1S = "";
            try
            {
               nulltest1S = mschedimportFile.substring(0,4);
            }
            catch (Exception testendoffile)
            {
               System.out.println("exception testendoffile is:  "+testendoffile.toString());
               norecsBool = true;
            }
            if (!norecsBool)
            {
               if (nulltest1S == null)
                  nulltest1S = "";
               nulltest1S = nulltest1S.trim();
               if (nulltest1S.equals("null"))
               {
                  norecsBool = true;
               }
            }

            if (mschedimportFile != null && mschedimportFile.length() >= 1 && !norecsBool)
            {
               try
               {
                  boolean mschedinfoFoundBool = true;
                  do
                  {
                     String locnumS = ""; // same as crslocalnum on schedule record.
                     String schnumS = "";
                     String sectionS = "";
                     String coursenameS = "";
                     String staffnumS = "";
                     String roomS = "";
                     String clsperiodS = "";
                     String staffnameS = "";
                     // semesters for split year.
                     String tos1S = "";
                     String tos2S = "";
                     String tos3S = "";
                     String tos4S = "";
                     String mp1S = "";
                     String mp2S = "";
                     String mp3S = "";
                     String mp4S = "";
                     String mp5S = "";
                     String mp6S = "";
                     String mp7S = "";
                     String mp8S = "";
                     String mp9S = "";

                     // Master schedule layout, as start index and length. School 0/10, course code
                     // 10/6, section 16/5, course name 26/15, staff number 41/11, room 114/5,
                     // period 135/3, then marking periods 1-9 one character each at 156-164. A
                     // field running past the end of the line is left empty.
                     int schnumndxI = 0;
                     int sectionndxI = 16;
                     int coursenamendxI = 26;
                     int staffnumndxI = 41;
                     int roomndxI = 114;
                     int clsperiodndxI = 135;
                     int coursecodendxI = 10;
                     int mp1ndxI = 156;
                     int mp2ndxI = 157;
                     int mp3ndxI = 158;
                     int mp4ndxI = 159;
                     int mp5ndxI = 160;
                     int mp6ndxI = 161;
                     int mp7ndxI = 162;
                     int mp8ndxI = 163;
                     int mp9ndxI = 164;
                     int schnumlenI = 10;
                     int sectionlenI = 5;
                     int coursenamelenI = 15;
                     int staffnumlenI = 11;
                     int roomlenI = 5;
                     int clsperiodlenI = 3;
                     int coursecodelenI = 6;
                     int markingpdlenI = 1;

                     try
                     {
                        // get course code.
                        locnumS = mschedimportFile.substring(coursecodendxI,coursecodendxI+coursecodelenI);
                     }
                     catch (Exception getlocnum)
                     {
                        System.out.println("exception getlocnum is:  "+getlocnum.toString());
                     }
                     if (locnumS == null)
                        locnumS = "";
                     locnumS = locnumS.trim();

                     try
                     {
                        schnumS = mschedimportFile.substring(schnumndxI,schnumndxI+schnumlenI);
                     }
                     catch (Exception getschnum)
                     {
                        System.out.println("exception mschedgetschnum is:  "+getschnum.toString());
                     }
                     if (schnumS == null)
                        schnumS = "";
                     schnumS = schnumS.trim();
                     try
                     {
                        if (schnumS.length() < 3)
                        {
                           do
                           {
                              schnumS = "0"+schnumS;

                           }
                           while (schnumS.length() < 3);
                        }
                     }
                     catch (Exception addztosch)
                     {
                        System.out.println("exception addztosch msched is:  "+addztosch.toString());
                     }

                     try
                     {
                        sectionS = mschedimportFile.substring(sectionndxI,sectionndxI+sectionlenI);
                     }
                     catch (Exception getmschedsection)
                     {
                        System.out.println("exception getmschedsection is:  "+getmschedsection.toString());
                     }
                     if (sectionS == null)
                        sectionS = "";
                     sectionS = sectionS.trim();
                     try
                     {
                        coursenameS = mschedimportFile.substring(coursenamendxI,coursenamendxI+coursenamelenI);
                     }
                     catch (Exception getmschedcoursename)
                     {
                        System.out.println("exception getmschedcoursename is:  "+getmschedcoursename.toString());
                     }
                     if (coursenameS == null)
                        coursenameS = "";
                     coursenameS = coursenameS.trim();
                     try
                     {
                        staffnumS = mschedimportFile.substring(staffnumndxI,staffnumndxI+staffnumlenI);
                     }
                     catch (Exception getstaffnum)
                     {
                        System.out.println("exception getstaffnum is:  "+getstaffnum.toString());
                     }
                     if (staffnumS == null)
                        staffnumS = "";
                     staffnumS = staffnumS.trim();
                     try
                     {
                        mp1S = mschedimportFile.substring(mp1ndxI,mp1ndxI+markingpdlenI);
                     }
                     catch (Exception getmp1)
                     {
                        System.out.println("exception getmp1 is:  "+getmp1.toString());
                     }
                     if (mp1S == null)
                        mp1S = "";
                     mp1S = mp1S.trim();
                     try
                     {
                        mp2S = mschedimportFile.substring(mp2ndxI,mp2ndxI+markingpdlenI);
                     }
                     catch (Exception getmp2)
                     {
                        System.out.println("exception getmp2 is:  "+getmp2.toString());
                     }
                     if (mp2S == null)
                        mp2S = "";
                     mp2S = mp2S.trim();
                     try
                     {
                        mp3S = mschedimportFile.substring(mp3ndxI,mp3ndxI+markingpdlenI);
                     }
                     catch (Exception getmp3)
                     {
                        System.out.println("exception getmp3 is:  "+getmp3.toString());
                     }
                     if (mp3S == null)
                        mp3S = "";
                     mp3S = mp3S.trim();
                     try
                     {
                        mp4S = mschedimportFile.substring(mp4ndxI,mp4ndxI+markingpdlenI);
                     }
                     catch (Exception getmp4)
                     {
                        System.out.println("exception getmp4 is:  "+getmp4.toString());
                     }
                     if (mp4S == null)
                        mp4S = "";
                     mp4S = mp4S.trim();
                     try
                     {
                        mp5S = mschedimportFile.substring(mp5ndxI,mp5ndxI+markingpdlenI);
                     }
                     catch (Exception getmp5)
                     {
                        System.out.println("exception getmp5 is:  "+getmp5.toString());
                     }
                     if (mp5S == null)
                        mp5S = "";
                     mp5S = mp5S.trim();
                     try
                     {
                        mp6S = mschedimportFile.substring(mp6ndxI,mp6ndxI+markingpdlenI);
                     }
                     catch (Exception getmp6)
                     {
                        System.out.println("exception getmp6 is:  "+getmp6.toString());
                     }
                     if (mp6S == null)
                        mp6S = "";
                     mp6S = mp6S.trim();
                     try
                     {
                        mp7S = mschedimportFile.substring(mp7ndxI,mp7ndxI+markingpdlenI);
                     }
                     catch (Exception getmp7)
                     {
                        System.out.println("exception getmp7 is:  "+getmp7.toString());
                     }
                     if (mp7S == null)
                        mp7S = "";
                     mp7S = mp7S.trim();
                     try
                     {
                        mp8S = mschedimportFile.substring(mp8ndxI,mp8ndxI+markingpdlenI);
                     }
                     catch (Exception getmp8)
                     {
                        System.out.println("exception getmp8 is:  "+getmp8.toString());
                     }
                     if (mp8S == null)
                        mp8S = "";
                     mp8S = mp8S.trim();
                     try
                     {
                        mp9S = mschedimportFile.substring(mp9ndxI,mp9ndxI+markingpdlenI);
                     }
                     catch (Exception getmp9)
                     {
                        System.out.println("exception getmp9 is:  "+getmp9.toString());
                     }
                     if (mp9S == null)
                        mp9S = "";
                     mp9S = mp9S.trim();

                     tos1S = "N";
                     tos2S = "N";
                     tos3S = "N";
                     tos4S = "N";

                     // build tos1S and tos2S from marking periods.
                     if (mp1S.equals("Y") && mp2S.equals("Y") && mp3S.equals("Y") && mp4S.equals("Y") &&
                         mp5S.equals("N") && mp6S.equals("N") && mp7S.equals("N") && mp8S.equals("N"))
                     {
                        tos1S = "Y";
                     }
                     else if (mp5S.equals("Y") && mp6S.equals("Y") && mp7S.equals("Y") && mp8S.equals("Y") &&
                              mp1S.equals("N") && mp2S.equals("N") && mp3S.equals("N") && mp4S.equals("N"))
                     {
                        tos2S = "Y";
                     }
                     else if (mp1S.equals("Y") && mp2S.equals("Y") && mp3S.equals("Y") && mp4S.equals("Y") &&
                              mp5S.equals("Y") && mp6S.equals("Y") && mp7S.equals("Y") && mp8S.equals("Y"))
                     {
                        tos1S = "Y";
                        tos2S = "Y";
                     }
                     else if (mp1S.equals("Y") && mp2S.equals("Y") && mp3S.equals("Y") && mp4S.equals("N") &&
                              mp5S.equals("N") && mp6S.equals("N") && mp7S.equals("N") && mp8S.equals("N"))
                     {
                        tos1S = "Y";
                     }
                     else if (mp4S.equals("Y") && mp5S.equals("Y") && mp6S.equals("Y") && mp1S.equals("N") &&
                              mp2S.equals("N") && mp3S.equals("N") && mp7S.equals("N") && mp8S.equals("N"))
                     {
                        tos2S = "Y";
                     }
                     else if (mp1S.equals("Y") && mp2S.equals("Y") && mp3S.equals("Y") && mp4S.equals("Y") &&
                              mp5S.equals("Y") && mp6S.equals("Y") && mp7S.equals("N") && mp8S.equals("N"))
                     {
                        tos1S = "Y";
                        tos2S = "Y";
                     }
                     else if (mp1S.equals("Y") && mp2S.equals("Y") && mp3S.equals("N") && mp4S.equals("N") &&
                              mp5S.equals("N") && mp6S.equals("N") && mp7S.equals("N") && mp8S.equals("N"))
                     {
                        tos1S = "Y";
                     }
                     else if (mp3S.equals("Y") && mp4S.equals("Y") && mp1S.equals("N") && mp2S.equals("N") &&
                              mp5S.equals("N") && mp6S.equals("N") && mp7S.equals("N") && mp8S.equals("N"))
                     {
                        tos1S = "N";
                     }
                     else if (mp5S.equals("Y") && mp6S.equals("Y") && mp1S.equals("N") && mp2S.equals("N") &&
                              mp3S.equals("N") && mp4S.equals("N") && mp7S.equals("N") && mp8S.equals("N"))
                     {
                        tos2S = "Y";
                     }
                     else if (mp7S.equals("Y") && mp8S.equals("Y") && mp1S.equals("N") && mp2S.equals("N") &&
                              mp3S.equals("N") && mp4S.equals("N") && mp5S.equals("N") && mp6S.equals("N"))
                     {
                        tos2S = "Y";
                     }
                     else
                     {
                        tos1S = "Y";
                        tos2S = "Y";
                     }

                     // No branch sets tos3S or tos4S, so they always stay "N". These lines keep
                     // all four flags strictly "Y" or "N" for the equality tests against the
                     // resource semesters.
                     if (!tos1S.equals("Y"))
                        tos1S = "N";
                     if (!tos2S.equals("Y"))
                        tos2S = "N";
                     if (!tos3S.equals("Y"))
                        tos3S = "N";
                     if (!tos4S.equals("Y"))
                        tos4S = "N";

                     // look up the teacher by staff number and school number, and take
                     // the teacher name and the staff number from the teacher file.
                     try
                     {
                        if (teasV != null && teasV.size() > 0)
                        {
                           for (int tnxI=0; tnxI<teasV.size(); tnxI++)
                           {
                              Vector ntV = new Vector(1,1);
                              ntV = (Vector)teasV.elementAt(tnxI);

                              String cteanumS = ntV.elementAt(0).toString();
                              if (cteanumS == null)
                                 cteanumS = "";
                              cteanumS = cteanumS.trim();

                              String ctnameS = ntV.elementAt(1).toString();
                              if (ctnameS == null)
                                 ctnameS = "";
                              ctnameS = ctnameS.trim();

                              String ctssnS = ntV.elementAt(2).toString();
                              if (ctssnS == null)
                                 ctssnS = "";
                              ctssnS = ctssnS.trim();

                              String teaschnumS = ntV.elementAt(3).toString();
                              if (teaschnumS == null)
                                 teaschnumS = "";
                              teaschnumS = teaschnumS.trim();

                              // A teacher matches only on the same staff number and the same
                              // padded school number, and the first match wins. With no match,
                              // staffnameS stays empty, and that empty name is later compared with
                              // the resource teacher.
                              if (!cteanumS.equals("") && cteanumS.equals(staffnumS) && teaschnumS.equals(schnumS))
                              {
                                 staffnameS = ctnameS;
                                 // if have a 9 digit id, drop the first 3 digits
                                 // so can look up the resource record.
                                 // EG: if have "112345678", pull off the 112, and
                                 //     now have "345678".
                                 try
                                 {
                                    // Only an id of exactly nine characters replaces the staff
                                    // number. Any other length keeps the staff number from the
                                    // master schedule line, and the name is still taken.
                                    if (!ctssnS.equals("") && ctssnS.length() == 9)
                                    {
                                       staffnumS = ctssnS.substring(3,ctssnS.length());
                                    }
                                 }
                                 catch (Exception convid)
                                 {
                                    System.out.println("exception convid is:  "+convid.toString());
                                 }
                                 break;
                              }

                           }
                        }
                     }
                     catch (Exception buildstaffnumerr)
                     {
                        System.out.println("exception buildstaffnumerr is:  "+buildstaffnumerr.toString());
                     }

                     try
                     {
                        roomS = mschedimportFile.substring(roomndxI,roomndxI+roomlenI);
                     }
                     catch (Exception getroom)
                     {
                        System.out.println("exception getroom is:  "+getroom.toString());
                     }
                     if (roomS == null)
                        roomS = "";
                     roomS = roomS.trim();

                     try
                     {
                        clsperiodS = mschedimportFile.substring(clsperiodndxI,clsperiodndxI+clsperiodlenI);
                     }
                     catch (Exception getclsperiod)
                     {
                        System.out.println("exception getclsperiod is:  "+getclsperiod.toString());
                     }
                     // Period examples: "3" becomes "03" and "12" stays "12". An empty value, or
                     // one whose Functions.atoi result is not above zero, becomes "99".
                     if (clsperiodS == null)
                        clsperiodS = "0";
                     clsperiodS = clsperiodS.trim();
                     if (clsperiodS.equals(""))
                        clsperiodS = "0";
                     // make sure any non-numeric periods are set to 99.
                     try
                     {
                        int cpI = Functions.atoi(clsperiodS);
                        if (!clsperiodS.equals("") && cpI > 0)
                        {
                           if (clsperiodS.length() < 2)
                           {
                              clsperiodS = "0"+clsperiodS;
                           }
                        }
                        else
                        {
                           clsperiodS = "99";
                        }
                     }
                     catch (Exception fixcperr)
                     {
                        System.out.println("exception fixcperr is:  "+fixcperr.toString());
                     }

                     try
                     {
                        // Entry layout: 0 school, 1 section, 2 course name, 3 staff number, 4
                        // room, 5 period, 6 staff name, 7 course code, 8-11 semester flags 1-4.
                        // The schedule matching loop reads these by index, so the order must stay
                        // as is.
                        Vector mcV = new Vector(1,1);
                        mcV.addElement(schnumS);
                        mcV.addElement(sectionS);
                        mcV.addElement(coursenameS);
                        mcV.addElement(staffnumS);
                        mcV.addElement(roomS);
                        mcV.addElement(clsperiodS);
                        mcV.addElement(staffnameS);
                        mcV.addElement(locnumS);
                        mcV.addElement(tos1S);
                        mcV.addElement(tos2S);
                        mcV.addElement(tos3S);
                        mcV.addElement(tos4S);
                        mschedV.addElement(mcV);
                        mcV = null;
                     }
                     catch (Exception insmschedrecintovector)
                     {
                        System.out.println("exception insmschedrecintovector is:  "+insmschedrecintovector.toString());
                     }

                     mschedinfoFoundBool = true;
                     mschedimportFile = new StringBuffer();
                     try
                     {
                        // The same end-of-file test as the other files follows. A blank or short
                        // line stops the master schedule read there.
                        mschedimportFile.append(mschedBR.readLine());
                     }
                     catch (Exception readnextmschedline)
                     {
                        System.out.println("exception readnextmschedline is:  "+readnextmschedline.toString());
                        mschedinfoFoundBool = false;
                     }
                     if (mschedinfoFoundBool)
                     {
                        // make sure not end of file.
                        String nulltestS = "";
                        try
                        {
                           nulltestS = mschedimportFile.substring(0,4);
                        }
                        catch (Exception testmschedendoffile)
                        {
                           System.out.println("exception testmschedendoffile is:  "+testmschedendoffile.toString());
                           mschedinfoFoundBool = false;
                        }
                        if (mschedinfoFoundBool)
                        {
                           if (nulltestS == null)
                              nulltestS = "";
                           nulltestS = nulltestS.trim();
                           if (nulltestS.equals("null"))
                           {
                              mschedinfoFoundBool = false;
                           }
                           else if (mschedimportFile == null || mschedimportFile.length() < 1)
                           {
                              mschedinfoFoundBool = false;
                           }
                        }
                     }
                  }
                  while (mschedinfoFoundBool);
               }
               catch (Exception storepantmsched)
               {
                  System.out.println("exception storepantmsched is:  "+storepantmsched.toString());
                  try
                  {
                     dm.setVisible(false);
                     dm = null;
                  }
                  catch (Exception closedm) { }
                  try
                  {
                     importProcessDialog.setVisible(false);
                     importProcessDialog.dispose();
                     importProcessDialog = null;
                  }
                  catch (Exception closeprogressex2)
                  {
                     System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
                  }
                  scconvPantUpResoConfThread = null;
                  defaultFile = null;
                  mscheddefaultFile = null;
                  mschedpath = null;
                  try
                  {
                     input.close();
                     input = null;
                  }
                  catch (Exception closeinput) { }
                  try
                  {
                     input2.close();
                     input2 = null;
                  }
                  catch (Exception closeinput) { }
                  try
                  {
                     scheduleimportFile = null;
                  }
                  catch (Exception closescheduleimportFile) { }
                  try
                  {
                     mschedFR.close();
                     mschedFR = null;
                  }
                  catch (Exception closemschedFR) { }
                  try
                  {
                     mschedBR.close();
                     mschedBR = null;
                  }
                  catch (Exception closemschedBR) { }
                  conflictsimportFile = null;
                  scconvPantUpResoConfThread = null;
                  confdefaultFile = null;
                  try
                  {
                     confinput.close();
                     confinput = null;
                  }
                  catch (Exception closeinput) { }
                  try
                  {
                     confinput2.close();
                     confinput2 = null;
                  }
                  catch (Exception closeinput) { }

                  new showDialog(thisPane,"Problem storing the Pantimation master schedule records."+
                                          "\n\nERROR:\n\n"+
                                          storepantmsched.toString()+
                                          "\n\nAborting the conversion.",true);
                  return;
               }
            }
            else
            {
               try
               {
                  dm.setVisible(false);
                  dm = null;
               }
               catch (Exception closedm) { }
               try
               {
                  importProcessDialog.setVisible(false);
                  importProcessDialog.dispose();
                  importProcessDialog = null;
               }
               catch (Exception closeprogressex2)
               {
                  System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
               }
               scconvPantUpResoConfThread = null;
               defaultFile = null;
               mscheddefaultFile = null;
               mschedpath = null;
               try
               {
                  input.close();
                  input = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  input2.close();
                  input2 = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  scheduleimportFile = null;
               }
               catch (Exception closescheduleimportFile) { }
               try
               {
                  mschedFR.close();
                  mschedFR = null;
               }
               catch (Exception closemschedFR) { }
               try
               {
                  mschedBR.close();
                  mschedBR = null;
               }
               catch (Exception closemschedBR) { }
               conflictsimportFile = null;
               scconvPantUpResoConfThread = null;
               confdefaultFile = null;
               try
               {
                  confinput.close();
                  confinput = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  confinput2.close();
                  confinput2 = null;
               }
               catch (Exception closeinput) { }
               // defaultFile is the schedule file object at this point, so the dialog shows that
               // path.
               new showDialog(thisPane,"No information was found in the master schedule"+
                                       "\nfile you selected for import."+
                                       "\n\nYour file is:  "+
                                       defaultFile,true);
               return;
            }
            try
            {
               dm.setVisible(false);
               dm = null;
            }
            catch (Exception closedm) { }
            mschedpath = null;
            mscheddefaultFile = null;
            try
            {
               mschedFR.close();
               mschedFR = null;
            }
            catch (Exception closemschedFR) { }
            try
            {
               mschedBR.close();
               mschedBR = null;
            }
            catch (Exception closemschedBR) { }

            // we must have master schedule records.
            if (mschedV == null || mschedV.size() < 1)
            {
               try
               {
                  importProcessDialog.setVisible(false);
                  importProcessDialog.dispose();
                  importProcessDialog = null;
               }
               catch (Exception closeprogressex2)
               {
                  System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
               }
               scconvPantUpResoConfThread = null;
               defaultFile = null;
               mscheddefaultFile = null;
               mschedpath = null;
               try
               {
                  input.close();
                  input = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  input2.close();
                  input2 = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  scheduleimportFile = null;
               }
               catch (Exception closescheduleimportFile) { }
               conflictsimportFile = null;
               scconvPantUpResoConfThread = null;
               confdefaultFile = null;
               try
               {
                  confinput.close();
                  confinput = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  confinput2.close();
                  confinput2 = null;
               }
               catch (Exception closeinput) { }

               new showDialog(thisPane,"No Pantimation master schedule records were stored"+
                                       "\nin memory to be used to identify changed sections"+
                                       "\nfor the student schedule records."+
                                       "\n\nAborting the conversion.",true);
               return;
            }

            // now - can read in resource and student file and look for matches.
            dm = new DisplayMessage("Selecting the JPAMS master schedule records, please wait...");
            dm.setVisible(true);

            boolean exitbcofresoBool = false;
            String exitmsgS = "";
            ResultSet resoRS = null;
            PreparedStatement resoPS = null;
            try
            {
               // Every resource row for the year and district is loaded once. The matching loop
               // rewinds it with first() for every schedule line and up to twice per line, so it
               // must stay open and support first() until the loop ends.
               String resoS = "select recnum, recourse, reperiod, reroom, " +
                              "regrade, resection, reteacher, restaffnum, " +
                              "reschool, resemester, resemester2, resemester3, resemester4, " +
                              "remon, retue, rewed, rethu, refri, resat from resource where " +
                              "reyear = ? and redistrict = ? ";
               resoPS = pams.Master.getConnection().prepareStatement(resoS);
               resoPS.setString(1,curryrS);
               resoPS.setString(2,districtS);
               System.out.println("query to fetch resource records is:  "+resoPS.toString());
               resoRS = resoPS.executeQuery();
            }
            catch (Exception readinresoerr)
            {
               try
               {
                  dm.setVisible(false);
                  dm = null;
               }
               catch (Exception closedm) { }
               exitbcofresoBool = true;
               System.out.println("exception readinresoerr is:  "+readinresoerr.toString());
               exitmsgS = "Problem reading in the JPAMS master schedule records for:"+
                          "\n\nYear:  "+curryrS+"\n"+
                          "District:  "+districtS+"\n\n"+
                          "ERROR:\n\n"+
                          readinresoerr.toString()+"\n\n"+
                          "Aborting the conversion.";
            }
            try
            {
               resoPS.close();
               resoPS = null;
            }
            catch (Exception closeresoPS) { }

            try
            { 
               dm.setVisible(false);
               dm = null;
            }
            catch (Exception closedm) { }
            try
            {
               // first() both tests for at least one row and leaves the cursor on it. Each later
               // scan calls first() again.
               if (!exitbcofresoBool && (resoRS == null || !resoRS.first()))
               {
                  exitbcofresoBool = true;
                  exitmsgS = "No master schedule records were found for:"+
                             "\n\nYear:  "+curryrS+"\n"+
                             "District:  "+districtS+"\n"+
                             "Aborting the conversion.";

               }
            }
            catch (Exception testforreso)
            {
               exitbcofresoBool = true;
               System.out.println("exception testforreso is:  "+testforreso.toString());
               exitmsgS = "Problem checking for the JPAMS master schedule records for:"+
                          "\n\nYear:  "+curryrS+"\n"+
                          "District:  "+districtS+"\n\n"+
                          "ERROR:\n\n"+
                          testforreso.toString()+"\n\n"+
                          "Aborting the conversion.";
            }

            if (exitbcofresoBool)
            {
               try
               {
                  importProcessDialog.setVisible(false);
                  importProcessDialog.dispose();
                  importProcessDialog = null;
               }
               catch (Exception closeprogressex2)
               {
                  System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
               }
               scconvPantUpResoConfThread = null;
               defaultFile = null;
               mscheddefaultFile = null;
               mschedpath = null;
               try
               {
                  resoRS.close();
                  resoRS = null;
               }
               catch (Exception closeresoRS) { }
               try
               {
                  input.close();
                  input = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  input2.close();
                  input2 = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  scheduleimportFile = null;
               }
               catch (Exception closescheduleimportFile) { }
               conflictsimportFile = null;
               scconvPantUpResoConfThread = null;
               confdefaultFile = null;
               try
               {
                  confinput.close();
                  confinput = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  confinput2.close();
                  confinput2 = null;
               }
               catch (Exception closeinput) { }
               new showDialog(thisPane,exitmsgS,true);
               return;
            }
  
            dm = new DisplayMessage("Selecting the JPAMS student master records, please wait...");
            dm.setVisible(true);

            boolean exitbcofstuBool = false;
            exitmsgS = "";
            ResultSet stuRS = null;
            PreparedStatement stuPS = null;
            try
            {
               // Student rows for the year and district, scanned from the top once per schedule
               // line to find the student by padded school and SSN.
               String stuS = "select stsidno, stlname, stfname, " +
                             "stmidname, stssn, stschool, " +
                             "stgrade from stu0001 where " +
                             "styear = ? and stdistrict = ? ";
               stuPS = pams.Master.getConnection().prepareStatement(stuS);
               stuPS.setString(1,curryrS);
               stuPS.setString(2,districtS);
               System.out.println("query to fetch student records is:  "+stuPS.toString());
               stuRS = stuPS.executeQuery();
            }
            catch (Exception readinstuerr)
            {
               try
               {
                  dm.setVisible(false);
                  dm = null;
               }
               catch (Exception closedm) { }
               exitbcofstuBool = true;
               System.out.println("exception readinstuerr is:  "+readinstuerr.toString());
               exitmsgS = "Problem reading in the JPAMS student records for:"+
                          "\n\nYear:  "+curryrS+"\n"+
                          "District:  "+districtS+"\n\n"+
                          "ERROR:\n\n"+
                          readinstuerr.toString()+"\n\n"+
                          "Aborting the conversion.";
            }

            try
            {
               dm.setVisible(false);
               dm = null;
            }
            catch (Exception closedm) { }
            try
            {
               stuPS.close();
               stuPS = null;
            }
            catch (Exception closeresoPS) { }
            try
            {
               if (!exitbcofstuBool && (stuRS == null || !stuRS.first()))
               {
                  exitbcofstuBool = true;
                  exitmsgS = "No student records were found for:"+
                             "\n\nYear:  "+curryrS+"\n"+
                             "District:  "+districtS+"\n"+
                             "Aborting the conversion.";

               }
            }
            catch (Exception testforstu)
            {
               exitbcofstuBool = true;
               System.out.println("exception testforstu is:  "+testforstu.toString());
               exitmsgS = "Problem checking for the JPAMS student master records for:"+
                          "\n\nYear:  "+curryrS+"\n"+
                          "District:  "+districtS+"\n\n"+
                          "ERROR:\n\n"+
                          testforstu.toString()+"\n\n"+
                          "Aborting the conversion.";
            }

            if (exitbcofstuBool)
            {
               try
               {
                  importProcessDialog.setVisible(false);
                  importProcessDialog.dispose();
                  importProcessDialog = null;
               }
               catch (Exception closeprogressex2)
               {
                  System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
               }
               scconvPantUpResoConfThread = null;
               defaultFile = null;
               mscheddefaultFile = null;
               mschedpath = null;
               try
               {
                  resoRS.close();
                  resoRS = null;
               }
               catch (Exception closeresoRS) { }

               try
               {
                  stuRS.close();
                  stuRS = null;
               }
               catch (Exception closestuRS) { }

               try
               {
                  input.close();
                  input = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  input2.close();
                  input2 = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  scheduleimportFile = null;
               }
               catch (Exception closescheduleimportFile) { }
               conflictsimportFile = null;
               scconvPantUpResoConfThread = null;
               confdefaultFile = null;
               try
               {
                  confinput.close();
                  confinput = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  confinput2.close();
                  confinput2 = null;
               }
               catch (Exception closeinput) { }
               new showDialog(thisPane,exitmsgS,true);
               return;
            }

            Connection stuschedconn = null;
            try
            {
               stuschedconn = pams.Master.getConnection();
               // Autocommit is turned off so the schedprd deletes and schedulechange writes made
               // in the loop are committed together after the last line. An early return inside
               // the loop skips that commit.
               stuschedconn.setAutoCommit(false);
            }
            catch (Exception buildconn)
            {
               System.out.println("Exception buildconn is: "+buildconn.toString());
               try
               {
                  importProcessDialog.setVisible(false);
                  importProcessDialog.dispose();
                  importProcessDialog = null;
               }
               catch (Exception closeprogressex2)
               {
                  System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
               }
               scconvPantUpResoConfThread = null;
               defaultFile = null;
               try
               {
                  resoRS.close();
                  resoRS = null;
               }
               catch (Exception closersoRS) { }
               try
               {
                  stuRS.close();
                  stuRS = null;
               }
               catch (Exception closestuRS) { }

               try
               {
                  input.close();
                  input = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  input2.close();
                  input2 = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  scheduleimportFile = null;
               }
               catch (Exception closescheduleimportFile) { }
               conflictsimportFile = null;
               scconvPantUpResoConfThread = null;
               confdefaultFile = null;
               try
               {
                  confinput.close();
                  confinput = null;
               }
               catch (Exception closeinput) { }
               try
               {
                  confinput2.close();
                  confinput2 = null;
               }
               catch (Exception closeinput) { }
               new showDialog(thisPane,"Unable to build a connection to the server."+
                                       "\n\nStopping the update.",true);
               return;
            }


            // read in the calendar records for the first day of school.
            dm = new DisplayMessage("Selecting the JPAMS calendar records, please wait...");
            dm.setVisible(true);
            PreparedStatement calPS = null;
            ResultSet calRS = null;
            try
            {
               // One start date per distinct school for calendar type '10', ordered by school. If
               // this query fails, calRS stays null and no add date is compared with a start date,
               // so every record counts as on or after the first day.
               String calqS = "SELECT distinct clstart,clschool from calendar where " +
                              "clyear = ? and cldistrict = ? and cltype = '10' order by clschool";
               calPS = PAMSFrame.getConnection().prepareStatement(calqS);
               calPS.setString(1,curryrS);
               calPS.setString(2,districtS);
               System.out.println("query to readin calendar records for 'schedulechange' if necessary is:  "+calPS.toString());
               calRS = calPS.executeQuery();
            }
            catch (Exception getcalfday)
            {
               System.out.println("exception getcalfday is:  "+getcalfday.getMessage());
               System.out.println("was trying to read in calendar records for year:  "+curryrS);
               System.out.println("and district:  "+districtS);
            }
            try
            {
               dm.setVisible(false);
               dm = null;
            }
            catch (Exception closedm) { }
            try
            {
               calPS.close();
               calPS = null;
            }
            catch (Exception closecalPS) { }


            int schedprdrecsDeletedI = 0;
            int schedchgrecsDeletedI = 0;
            int recNumI = 0;
            busy = false;
            showProgress("Importing the Pantimation Student Schedule Resolved Conflicts Table");
            boolean infoFoundBool = true;
            boolean deletemadeBool = false;
            Vector notscheduledV = new Vector(1,1);
            Vector stussnerrorV = new Vector(1,1);
            do
            {
               // Each pass first checks busy. It is set false just before showProgress, and the
               // loop carries on only while it is true at the top of a pass; otherwise everything
               // is closed and the run stops.
               if (busy == false)
               {
                  try
                  {
                     importProcessDialog.setVisible(false);
                     importProcessDialog.dispose();
                     importProcessDialog = null;
                  }
                  catch (Exception closeprogressex2)
                  {
                     System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
                  }
                  scconvPantUpResoConfThread = null;
                  defaultFile = null;
                  try
                  {
                     resoRS.close();
                     resoRS = null;
                  }
                  catch (Exception closersoRS) { }
                  try
                  {
                     stuRS.close();
                     stuRS = null;
                  }
                  catch (Exception closestuRS) { }
                  try
                  {
                     input.close();
                     input = null;
                  }
                  catch (Exception closeinput) { }
                  try
                  {
                     input2.close();
                     input2 = null;
                  }
                  catch (Exception closeinput) { }
                  try
                  {
                     scheduleimportFile = null;
                  }
                  catch (Exception closescheduleimportFile) { }
                  conflictsimportFile = null;
                  scconvPantUpResoConfThread = null;
                  confdefaultFile = null;
                  try
                  {
                     confinput.close();
                     confinput = null;
                  }
                  catch (Exception closeinput) { }
                  try
                  {
                     confinput2.close();
                     confinput2 = null;
                  }
                  catch (Exception closeinput) { }
                  new showDialog(thisPane,"The conversion has been prematurely stopped !",true);
                  return;
               }
               recNumI++;

               if (scheduleimportFile != null && !scheduleimportFile.equals(""))
               {
                  importProcessLabel.setText("Converting import file record "+recNumI);
                  importProcessPanel2.repaint();
                  importProcessPanel.paint(importProcessPanel.getGraphics());

                  /////////////////////////////////////////////
                  // ok - get info on the schedule record.
                  /////////////////////////////////////////////
                  String schedschnumS = "";
                  String stussnS = "";
                  String schedcrslocalnumS = "";
                  String schedsectionS = "";
                  String schedsessionS = "";
                  String schedstatusS = "";
                  String schedadddateS = "";
                  String scheddropdateS = "";

                  String schedrecS = "";
                  int reclenI = scheduleimportFile.length();
                  // Schedule lines are pipe-delimited in the order school, SSN, local course
                  // number, section, session, status, add date, drop date. StringTokenizer skips
                  // empty fields, so a blank column moves every later value one place to the left.
                  schedrecS = scheduleimportFile.substring(0,reclenI);
                  int numdimiI = 0;
                  StringTokenizer str = new StringTokenizer(schedrecS,"|");
                  numdimiI = str.countTokens();

                  boolean validrecBool = false;
                  try
                  {
                     // A line with fewer than two pipe-separated tokens is skipped. Tokens after
                     // the eighth are never read because of the break on the drop date.
                     if (numdimiI > 1)
                     {
                        for (int delicntI=0; delicntI<numdimiI; delicntI++)
                        {
                           if (delicntI == 0) // school number.
                           {
                              schedschnumS = str.nextToken();
                              if (schedschnumS == null)
                                 schedschnumS = "";
                              schedschnumS = schedschnumS.trim();
                              if (schedschnumS.length() < 3)
                              {
                                 do
                                 {
                                    schedschnumS = "0"+schedschnumS;

                                 }
                                 while (schedschnumS.length() < 3);
                              }
                           }
                           else if (delicntI == 1) // student ssn.
                           {
                              stussnS = str.nextToken();
                              if (stussnS == null)
                                 stussnS = "";
                              stussnS = stussnS.trim();
                              // resize if necessary.
                              if (!stussnS.equals(""))
                              {
                                 if (stussnS.length() < 9)
                                 {
                                    do
                                    {
                                       // The SSN is zero padded to nine digits, for example
                                       // "12345678" becomes "012345678". The student master SSN is
                                       // padded the same way before the two are compared.
                                       stussnS = "0"+stussnS;
                        
                                    }
                                    while (stussnS.length() < 9);
                                 }
                              }
                           }
                           else if (delicntI == 2) // localcoursenum.
                           {
                              schedcrslocalnumS = str.nextToken();
                              if (schedcrslocalnumS == null)
                                 schedcrslocalnumS = "";
                              schedcrslocalnumS = schedcrslocalnumS.trim();
                           }
                           else if (delicntI == 3) // section number.
                           {
                              schedsectionS = str.nextToken();
                              if (schedsectionS == null)
                                 schedsectionS = "";
                              schedsectionS = schedsectionS.trim();
                           }
                           else if (delicntI == 4) // session.
                           {
                              schedsessionS = str.nextToken();
                              if (schedsessionS == null)
                                 schedsessionS = "";
                              schedsessionS = schedsessionS.trim();
                           }
                           else if (delicntI == 5) // status.
                           {
                              schedstatusS = str.nextToken();
                              if (schedstatusS == null)
                                 schedstatusS = "";
                              schedstatusS = schedstatusS.trim();
                           }
                           else if (delicntI == 6) // add date.
                           {
                              schedadddateS = str.nextToken();
                              if (schedadddateS == null)
                                 schedadddateS = "";
                              schedadddateS = schedadddateS.trim();
                           }
                           else if (delicntI == 7) // drop date.
                           {
                              scheddropdateS = str.nextToken();
                              if (scheddropdateS == null)
                                 scheddropdateS = "";
                              scheddropdateS = scheddropdateS.trim();
                              break;
                           }
                           else
                           {
                              str.nextToken();
                           }
                        }
                     
                        boolean addschedrecBool = false;
                     
                        ////////////////////////////
                        // now - validate info
                        ////////////////////////////
                        boolean yrokBool = true;
                        boolean invalidschedrecBool = false;

                        // Only status "R" lines with school, SSN, section, add date and local
                        // course number go further. All other lines are read and passed over
                        // without change.
                        if (schedstatusS.equals("R"))
                        {
                           // must have school num, stu ssn, section num, sched date, and local num.
                           if (schedschnumS.equals("") || stussnS.equals("") ||
                               schedsectionS.equals("") || schedadddateS.equals("") ||
                               schedcrslocalnumS.equals(""))
                           {
                              invalidschedrecBool = true;
                              System.out.println("****");
                              System.out.println("**** Found an invalid sched record.");
                              System.out.println("****   There is no school num or stu ssn");
                              System.out.println("****   or section number or scheduledate");
                              System.out.println("****   Was on sched file number:  "+
                                                 recNumI);
                              System.out.println("****   ADD THIS RECORD TO ERROR VECTOR");
                              System.out.println("****");
                           }
                           else
                           {
                              // have all necessary fields.
                              addschedrecBool = true;
                           }
                        }
                        boolean recdeletedBool = false;
                        boolean inserterrBool = false;
                        boolean mschedreaderrBool = false;
                        boolean inorigmschedBool = false;
                        boolean instumastBool = false;
                        boolean schedrecnotinmschedBool = false;
                        boolean copiedtoschedchgBool = false;
                        boolean recdroppedBool = false;
                        Vector adderrV = new Vector(1,1);
                        if (addschedrecBool)
                        {
                           // check if the add date is on or after the first day of school.
                           boolean isafterfirstdayBool = true;
                                               
                           // get first day of school for school from calendar DB.
                           if (!schedadddateS.equals(""))
                           {
                              String calsdateS = "";
                              try
                              {
                                 if (calRS != null && calRS.first())
                                 {
                                    do
                                    {
                                       String calschS = calRS.getString("clschool");
                                       if (calschS == null)
                                          calschS = "";
                                       calschS = calschS.trim();
                                       if (!calschS.equals("") && calschS.length() < 3)
                                       {
                                          do
                                          {
                                             calschS = "0"+calschS;

                                          }
                                          while (calschS.length() < 3);
                                       }
                                       // also accept school number '700'.
                                       if (calschS.equals("") ||
                                           calschS.equals(schedschnumS) ||
                                           calschS.equals("700"))
                                       {
                                          calsdateS = calRS.getString("clstart");
                                          if (calsdateS == null)
                                             calsdateS = "";
                                          calsdateS = calsdateS.trim();
                                          break;
                                       }

                                    } while (calRS.next());
                                 }
                              }
                              catch (Exception getcalfirstday)
                              {
                                 System.out.println("exception getcalfirstday is:  "+getcalfirstday.toString());
                                 System.out.println("was trying to get first day of school for school: "+schedschnumS);
                              }
                              if (!calsdateS.equals(""))
                              {
                                 GregorianCalendar startC = null;
                                 GregorianCalendar schedstartdateC = null;

                                 // get GC for schedule start date, as yyyy-mm-dd or mm/dd/yyyy.
                                 try
                                 {
                                    // The add date is parsed as yyyy-mm-dd first and as mm/dd/yyyy
                                    // if that fails. One is subtracted because GregorianCalendar
                                    // months start at zero.
                                    schedstartdateC = new GregorianCalendar(Integer.parseInt(schedadddateS.trim().substring(0,4)),
                                                                            (Integer.parseInt(schedadddateS.trim().substring(5,7))-1),
                                                                            Integer.parseInt(schedadddateS.trim().substring(8)));
                                 }
                                 catch (Exception createschcalEx)
                                 {
                                    try
                                    {
                                       schedstartdateC = new GregorianCalendar(Integer.parseInt(schedadddateS.trim().substring(6)),
                                                                               (Integer.parseInt(schedadddateS.trim().substring(0,2))-1),
                                                                               Integer.parseInt(schedadddateS.trim().substring(3,5)));
                                    }
                                    catch (Exception createschstartdate)
                                    {
                                       System.out.println("createschedulechangedbase, exception createschstartdate is:  "+createschstartdate.toString());
                                    }
                                 }

                                 // get GC for the school start date.
                                 try
                                 {
                                    startC = new GregorianCalendar(Integer.parseInt(calsdateS.trim().substring(0,4)),
                                                                  (Integer.parseInt(calsdateS.trim().substring(5,7))-1),
                                                                  Integer.parseInt(calsdateS.trim().substring(8)));
                                 }
                                 catch (Exception createStartcalEx)
                                 {
                                    try
                                    {
                                       startC = new GregorianCalendar(Integer.parseInt(calsdateS.trim().substring(6)),
                                                                     (Integer.parseInt(calsdateS.trim().substring(0,2))-1),
                                                                     Integer.parseInt(calsdateS.trim().substring(3,5)));
                                    }
                                    catch (Exception createstartcal)
                                    {
                                       System.out.println("exception createstartcal is:  "+createstartcal.toString());
                                    }
                                 }
                                 // Only an add date strictly before the school start makes this
                                 // false. An add date equal to the start date counts as on or
                                 // after the first day.
                                 if (schedstartdateC.before(startC))
                                 {
                                    isafterfirstdayBool = false;
                                 }
                              }
                           }
                           if (!scheddropdateS.equals(""))
                           {
                              recdroppedBool = true;
                           }
                           // A line is processed unless it has a drop date and an add date before
                           // the school start. Lines that are not dropped are processed whatever
                           // their add date.
                           if (!recdroppedBool || (recdroppedBool && isafterfirstdayBool))
                           {
                              String stschS = "";
                              String stssnS = "";
                              String stsidnoS = "";
                              String stlnameS = "";
                              String stfnameS = "";
                              String stmnameS = "";
                              String stgradeS = "";
                              // find the student on the student master by school number and ssn.
                              try
                              {
                                 // The student is found by a linear scan. If there is no match,
                                 // the name, id and grade stay empty, and the grade then does not
                                 // convert for the grade test.
                                 if (stuRS != null && stuRS.first())
                                 {
                                    do
                                    {
                                       stschS = stuRS.getString("stschool");
                                       if (stschS == null)
                                          stschS = "";
                                       stschS = stschS.trim();
                                       // add a zero to school num if necessary.
                                       if (!stschS.equals("") && stschS.length() < 3)
                                       {
                                          do
                                          {
                                             stschS = "0"+stschS;

                                          }
                                          while (stschS.length() < 3);
                                       }
                                       if (stschS.equals(schedschnumS))
                                       {
                                          stssnS = stuRS.getString("stssn");
                                          if (stssnS == null)
                                             stssnS = "";
                                          stssnS = stssnS.trim();
                                          // resize if necessary.
                                          if (!stssnS.equals(""))
                                          {
                                             if (stssnS.length() < 9)
                                             {
                                                do
                                                {
                                                   stssnS = "0"+stssnS;
                                    
                                                }
                                                while (stssnS.length() < 9);
                                             }
                                          }
                                          if (!stssnS.equals("") && stssnS.equals(stussnS))
                                          {
                                             instumastBool = true;
                                             stlnameS = stuRS.getString("stlname");
                                             stfnameS = stuRS.getString("stfname");
                                             stmnameS = stuRS.getString("stmidname");
                                             stsidnoS = stuRS.getString("stsidno");
                                             stgradeS = stuRS.getString("stgrade");
                                             if (stlnameS == null)
                                                stlnameS = "";
                                             stlnameS = stlnameS.trim();
                                             if (stfnameS == null)
                                                stfnameS = "";
                                             stfnameS = stfnameS.trim();
                                             if (stmnameS == null)
                                                stmnameS = "";
                                             stmnameS = stmnameS.trim();
                                             if (stsidnoS == null)
                                                stsidnoS = "";
                                             stsidnoS = stsidnoS.trim();
                                             if (stgradeS == null)
                                                stgradeS = "";
                                             stgradeS = stgradeS.trim();
                                             break;
                                          }
                                       }

                                    } while (stuRS.next());
                                 }
                              }
                              catch (Exception locsturecerr)
                              {
                                 System.out.println("exception locsturecerr is:  "+locsturecerr.toString());
                                 System.out.println("was trying to find student in stuRS");
                              }
                              // find the record in the master schedule vector by school
                              // number, local course number and section number.
                              String origschnumS = "";
                              String origsectionS = "";
                              String origcoursenameS = "";
                              String origstaffnumS = "";
                              String origroomS = "";
                              String origclsperiodS = "";
                              String origstaffnameS = "";
                              String origlocalnumS = "";
                              String os1S = "";
                              String os2S = "";
                              String os3S = "";
                              String os4S = "";
                              // The master schedule entry must match on padded school, local
                              // course number and section. The first match wins and supplies the
                              // course name, teacher name, period and semester flags used against
                              // the resource rows.
                              for (int nxtmsI=0; nxtmsI<mschedV.size(); nxtmsI++)
                              {
                                 try
                                 {
                                    Vector mcV = new Vector(1,1);
                                    mcV = (Vector)mschedV.elementAt(nxtmsI);

                                    origschnumS = mcV.elementAt(0).toString();
                                    if (origschnumS == null)
                                       origschnumS = "";
                                    origschnumS = origschnumS.trim();
                                    if (!origschnumS.equals("") && origschnumS.length() < 3)
                                    {
                                       do
                                       {
                                          origschnumS = "0"+origschnumS;

                                       }
                                       while (origschnumS.length() < 3);
                                    }
                                    if (origschnumS.equals(schedschnumS))
                                    {
                                       origlocalnumS = mcV.elementAt(7).toString();
                                       if (origlocalnumS == null)
                                          origlocalnumS = "";
                                       origlocalnumS = origlocalnumS.trim();
                                       if (origlocalnumS.equals(schedcrslocalnumS))
                                       {
                                          origsectionS = mcV.elementAt(1).toString();
                                          if (origsectionS == null)
                                             origsectionS = "";
                                          origsectionS = origsectionS.trim();
                                          if (origsectionS.equals(schedsectionS))
                                          {
                                             os1S = mcV.elementAt(8).toString();
                                             if (os1S == null)
                                                os1S = "";
                                             os1S = os1S.trim();
                                             if (!os1S.equals("Y"))
                                                os1S = "N";

                                             os2S = mcV.elementAt(9).toString();
                                             if (os2S == null)
                                                os2S = "";
                                             os2S = os2S.trim();
                                             if (!os2S.equals("Y"))
                                                os2S = "N";

                                             os3S = mcV.elementAt(10).toString();
                                             if (os3S == null)
                                                os3S = "";
                                             os3S = os3S.trim();
                                             if (!os3S.equals("Y"))
                                                os3S = "N";

                                             os4S = mcV.elementAt(11).toString();
                                             if (os4S == null)
                                                os4S = "";
                                             os4S = os4S.trim();
                                             if (!os4S.equals("Y"))
                                                os4S = "N";

                                             origcoursenameS = mcV.elementAt(2).toString();
                                             origstaffnumS = mcV.elementAt(3).toString();
                                             origroomS = mcV.elementAt(4).toString();
                                             origclsperiodS = mcV.elementAt(5).toString();
                                             origstaffnameS = mcV.elementAt(6).toString();
                                             if (origcoursenameS == null)
                                                origcoursenameS = "";
                                             origcoursenameS = origcoursenameS.trim();
                                             if (origstaffnumS == null)
                                                origstaffnumS = "";
                                             origstaffnumS = origstaffnumS.trim();
                                             if (origroomS == null)
                                                origroomS = "";
                                             origroomS = origroomS.trim();
                                             if (origclsperiodS == null)
                                                origclsperiodS = "";
                                             origclsperiodS = origclsperiodS.trim();
                                             if (origstaffnameS == null)
                                                origstaffnameS = "";
                                             origstaffnameS = origstaffnameS.trim();
                                             inorigmschedBool = true;
                                             break;
                                          }
                                       }
                                    }
                                 }
                                 catch (Exception getorigsectioninfo)
                                 {
                                    System.out.println("exception getorigsectioninfo is:  "+getorigsectioninfo.toString());
                                 }
                              }

                              if (inorigmschedBool)
                              {
                                 try
                                 {
                                    if (resoRS != null && resoRS.first())
                                    {
                                       boolean sectfoundBool = false;
                                       String resorecnumS = "";
                                       String resocourseS = "";
                                       String resoperiodS = "";
                                       String resoroomS = "";
                                       String resogradeS = "";
                                       String resosectS = "";
                                       String resoteaS = "";
                                       String resostaffnumS = "";
                                       String resoschoolS = "";
                                       // split year semesters.
                                       String resosem1S = "";
                                       String resosem2S = "";
                                       String resosem3S = "";
                                       String resosem4S = "";
                                       String redowS = "";
                                       int loopcntrI = 0;
                                       // The grade stays -10 if conversion throws. Such a student
                                       // passes the grade test only against a resource grade that
                                       // also failed to convert.
                                       int stugdI = -10;
                                       try
                                       {
                                          stugdI = Functions.atoi(stgradeS);
                                       }
                                       catch (Exception convstugd)
                                       {
                                          System.out.println("exception convstugd is:  "+convstugd.toString());
                                          System.out.println("tried to convert 'stgradeS' student grade to int:  "+stgradeS);
                                       }
                                       boolean notdoneBool = true;
                                       do
                                       {
                                          loopcntrI++;
                                          // first pass matches on section, school, teacher, course and
                                          // semesters; the second pass drops the section and requires
                                          // a matching period.
                                          try
                                          {
                                             if (resoRS.first())
                                             {
                                                do
                                                {
                                                   resorecnumS = "";
                                                   resocourseS = "";
                                                   resoperiodS = "";
                                                   resoroomS = "";
                                                   resogradeS = "";
                                                   resosectS = "";
                                                   resoteaS = "";
                                                   resostaffnumS = "";
                                                   resoschoolS = "";
                                                   resosem1S = "";
                                                   resosem2S = "";
                                                   resosem3S = "";
                                                   resosem4S = "";
                                                   redowS = "";

                                                   resosectS = resoRS.getString("resection");
                                                   if (resosectS == null)
                                                      resosectS = "";
                                                   resosectS = resosectS.trim();

                                                   resoschoolS = resoRS.getString("reschool");
                                                   if (resoschoolS == null)
                                                      resoschoolS = "";
                                                   resoschoolS = resoschoolS.trim();
                                                   // make sure school number is the same
                                                   // length as the one from the conversion file.
                                                   if (!resoschoolS.equals("") && resoschoolS.length() < 3)
                                                   {
                                                      do
                                                      {
                                                         resoschoolS = "0"+resoschoolS;

                                                      }
                                                      while (resoschoolS.length() < 3);
                                                   }

                                                   resoteaS = resoRS.getString("reteacher");
                                                   if (resoteaS == null)
                                                      resoteaS = "";
                                                   resoteaS = resoteaS.trim();

                                                   resocourseS = resoRS.getString("recourse");
                                                   if (resocourseS == null)
                                                      resocourseS = "";
                                                   resocourseS = resocourseS.trim();

                                                   resogradeS = resoRS.getString("regrade");
                                                   if (resogradeS == null)
                                                      resogradeS = "";
                                                   resogradeS = resogradeS.trim();

                                                   resoperiodS = resoRS.getString("reperiod");
                                                   if (resoperiodS == null)
                                                      resoperiodS = "";
                                                   resoperiodS = resoperiodS.trim();

                                                   resosem1S = resoRS.getString("resemester");
                                                   if (resosem1S == null)
                                                      resosem1S = "";
                                                   resosem1S = resosem1S.trim();
                                                   if (!resosem1S.equals("Y"))
                                                      resosem1S = "N";

                                                   resosem2S = resoRS.getString("resemester2");
                                                   if (resosem2S == null)
                                                      resosem2S = "";
                                                   resosem2S = resosem2S.trim();
                                                   if (!resosem2S.equals("Y"))
                                                      resosem2S = "N";

                                                   resosem3S = resoRS.getString("resemester3");
                                                   if (resosem3S == null)
                                                      resosem3S = "";
                                                   resosem3S = resosem3S.trim();
                                                   if (!resosem3S.equals("Y"))
                                                      resosem3S = "N";

                                                   resosem4S = resoRS.getString("resemester4");
                                                   if (resosem4S == null)
                                                      resosem4S = "";
                                                   resosem4S = resosem4S.trim();
                                                   if (!resosem4S.equals("Y"))
                                                   {
                                                      resosem4S = "N";
                                                   }

                                                   int resogdI = -10;
                                                   try
                                                   {
                                                      resogdI = Functions.atoi(resogradeS);
                                                   }
                                                   catch (Exception convresogd)
                                                   {
                                                      System.out.println("exception convresogd is:  "+convresogd.toString());
                                                      System.out.println("tried to convert 'resogradeS' resource grade to int:  "+resogradeS);
                                                      System.out.println("resource section was:  "+resosectS);
                                                   }
                                                   if (loopcntrI < 2)
                                                   {
                                                      if (resosectS.equals(origsectionS) &&
                                                          resoschoolS.equals(origschnumS) &&
                                                          resoteaS.equals(origstaffnameS) && // used name
                                                          resocourseS.equals(origcoursenameS) &&
                                                          os1S.equals(resosem1S) &&
                                                          os2S.equals(resosem2S) &&
                                                          os3S.equals(resosem3S) &&
                                                          os4S.equals(resosem4S))
                                                      {
                                                         boolean contBool = false;
                                                         // In the first pass both arms set contBool, so the
                                                         // period is effectively not compared; only the
                                                         // section and the other fields decide.
                                                         if (!origclsperiodS.equals("") && resoperiodS.equals(origclsperiodS))
                                                         {
                                                            contBool = true;
                                                         }
                                                         else
                                                         {
                                                            // just ignore the period.
                                                            contBool = true;
                                                         }
                                                         if (contBool)
                                                         {
                                                            // above grade 8 any grade matches, otherwise
                                                            // the section grade must match the student's grade.
                                                            if (stugdI > 8)
                                                            {
                                                               sectfoundBool = true;
                                                            }
                                                            else if (resogdI == stugdI)
                                                            {
                                                               sectfoundBool = true;
                                                            }
                                                         }
                                                      }
                                                   }
                                                   else
                                                   {
                                                      // here, match school number, teacher name, course and semesters.
                                                      if (resoschoolS.equals(origschnumS) &&
                                                          resoteaS.equals(origstaffnameS) &&
                                                          resocourseS.equals(origcoursenameS) &&
                                                          os1S.equals(resosem1S) &&
                                                          os2S.equals(resosem2S) &&
                                                          os3S.equals(resosem3S) &&
                                                          os4S.equals(resosem4S))
                                                      {
                                                         // In the second pass the section is ignored. The
                                                         // period must match and cannot be empty.
                                                         boolean contBool = false;
                                                         if (!origclsperiodS.equals("") && resoperiodS.equals(origclsperiodS))
                                                         {
                                                            contBool = true;
                                                         }
                                                         if (contBool)
                                                         {
                                                            // above grade 8 any grade matches, otherwise
                                                            // the section grade must match the student's grade.
                                                            if (stugdI > 8)
                                                            {
                                                               sectfoundBool = true;
                                                            }
                                                            else if (resogdI == stugdI)
                                                            {
                                                               sectfoundBool = true;
                                                            }
                                                         }
                                                      }
                                                   }
                                                   if (sectfoundBool)
                                                   {
                                                      // get recnum, room and staff num, and exit the loop.
                                                      resorecnumS = resoRS.getString("recnum");
                                                      if (resorecnumS == null)
                                                         resorecnumS = "";
                                                      resorecnumS = resorecnumS.trim();

                                                      resoroomS = resoRS.getString("reroom");
                                                      if (resoroomS == null)
                                                         resoroomS = "";
                                                      resoroomS = resoroomS.trim();

                                                      resostaffnumS = resoRS.getString("restaffnum");
                                                      if (resostaffnumS == null)
                                                         resostaffnumS = "";
                                                      resostaffnumS = resostaffnumS.trim();

                                                      notdoneBool = false;
                                                      break;
                                                   }
                                                } while (resoRS.next());
                                             }
                                          }
                                          catch (Exception resetfirstreso)
                                          {
                                             System.out.println("exception resetfirstreso is:  "+resetfirstreso.toString());
                                             System.out.println("was trying to reset to top of resource");
                                          }
                                          // The match loop runs at most two passes. A row found in
                                          // pass one stops it after that pass.
                                          if (loopcntrI > 1)
                                             notdoneBool = false;
                                       }
                                       while (notdoneBool);
                                       
                                       if (sectfoundBool)
                                       {
                                          // get the marking periods of the resolved conflict
                                          // for this student and section.
                                          Vector mympV = new Vector(1,1);
                                          boolean hasmpsBool = false;
                                          String rcmp1S = "";
                                          String rcmp2S = "";
                                          String rcmp3S = "";
                                          String rcmp4S = "";
                                          String rcmp5S = "";
                                          String rcmp6S = "";
                                          String rcmp7S = "";
                                          String rcmp8S = "";
                                          String rcmp9S = "";
                                          String rctos1S = "";
                                          String rctos2S = "";
                                          String rctos3S = "";
                                          String rctos4S = "";
                                          try
                                          {
                                             // Looks up the resolved conflict for this school,
                                             // SSN, local course and section in the conflicts
                                             // file. Only the first returned entry is used, read
                                             // as nine marking period values.
                                             scConvertPantimationGetRConflicts pgrc = new scConvertPantimationGetRConflicts(schedschnumS,stussnS,
                                                                                                                            schedcrslocalnumS,
                                                                                                                            schedsectionS,
                                                                                                                            confpathS,true,districtS);
                                             mympV = pgrc.getmarkingperiods();
                                             if (mympV == null)
                                                mympV = new Vector(1,1);
                                             if (mympV.size() > 0)
                                             {
                                                Vector mV = new Vector(1,1);
                                                mV = (Vector)mympV.elementAt(0);

                                                rcmp1S = mV.elementAt(0).toString();
                                                rcmp2S = mV.elementAt(1).toString();
                                                rcmp3S = mV.elementAt(2).toString();
                                                rcmp4S = mV.elementAt(3).toString();
                                                rcmp5S = mV.elementAt(4).toString();
                                                rcmp6S = mV.elementAt(5).toString();
                                                rcmp7S = mV.elementAt(6).toString();
                                                rcmp8S = mV.elementAt(7).toString();
                                                rcmp9S = mV.elementAt(8).toString();
                                                if (rcmp1S == null)
                                                   rcmp1S = "";
                                                rcmp1S = rcmp1S.trim();
                                                if (rcmp2S == null)
                                                   rcmp2S = "";
                                                rcmp2S = rcmp2S.trim();
                                                if (rcmp3S == null)
                                                   rcmp3S = "";
                                                rcmp3S = rcmp3S.trim();
                                                if (rcmp4S == null)
                                                   rcmp4S = "";
                                                rcmp4S = rcmp4S.trim();
                                                if (rcmp5S == null)
                                                   rcmp5S = "";
                                                rcmp5S = rcmp5S.trim();
                                                if (rcmp6S == null)
                                                   rcmp6S = "";
                                                rcmp6S = rcmp6S.trim();
                                                if (rcmp7S == null)
                                                   rcmp7S = "";
                                                rcmp7S = rcmp7S.trim();
                                                if (rcmp8S == null)
                                                   rcmp8S = "";
                                                rcmp8S = rcmp8S.trim();
                                                if (rcmp9S == null)
                                                   rcmp9S = "";
                                                rcmp9S = rcmp9S.trim();

                                                // use the marking periods to set the RC tos1S and tos2S values.
                                                if (rcmp1S.equals("Y") && rcmp2S.equals("Y") && rcmp3S.equals("Y") && rcmp4S.equals("Y") &&
                                                    rcmp5S.equals("N") && rcmp6S.equals("N") && rcmp7S.equals("N") && rcmp8S.equals("N") && rcmp9S.equals("N"))
                                                {
                                                   rctos1S = "Y";
                                                   rctos2S = "Y";
                                                }
                                                else if (rcmp5S.equals("Y") && rcmp6S.equals("Y") && rcmp7S.equals("Y") && rcmp8S.equals("Y") &&
                                                         rcmp1S.equals("N") && rcmp2S.equals("N") && rcmp3S.equals("N") && rcmp4S.equals("N") && rcmp9S.equals("N"))
                                                {
                                                   rctos1S = "Y";
                                                   rctos2S = "Y";
                                                }
                                                else if (rcmp1S.equals("Y") && rcmp2S.equals("Y") && rcmp3S.equals("Y") && rcmp4S.equals("Y") &&
                                                         rcmp5S.equals("Y") && rcmp6S.equals("Y") && rcmp7S.equals("Y") && rcmp8S.equals("Y") && rcmp9S.equals("N"))
                                                {
                                                   rctos1S = "Y";
                                                   rctos2S = "Y";
                                                }
                                                else if (rcmp1S.equals("Y") && rcmp2S.equals("Y") && rcmp3S.equals("Y") && rcmp4S.equals("N") &&
                                                         rcmp5S.equals("N") && rcmp6S.equals("N") && rcmp7S.equals("N") && rcmp8S.equals("N") && rcmp9S.equals("N"))
                                                {
                                                   rctos1S = "Y";
                                                }
                                                else if (rcmp4S.equals("Y") && rcmp5S.equals("Y") && rcmp6S.equals("Y") &&
                                                         rcmp1S.equals("N") && rcmp2S.equals("N") && rcmp3S.equals("N") &&
                                                         rcmp7S.equals("N") && rcmp8S.equals("N") && rcmp9S.equals("N"))
                                                {
                                                   rctos2S = "Y";
                                                }
                                                else if (rcmp1S.equals("Y") && rcmp2S.equals("Y") && rcmp3S.equals("Y") && rcmp4S.equals("Y") &&
                                                    rcmp5S.equals("Y") && rcmp6S.equals("Y") && rcmp7S.equals("N") && rcmp8S.equals("N") && rcmp9S.equals("N"))
                                                {
                                                   rctos1S = "Y";
                                                   rctos2S = "Y";
                                                }
                                                else if (rcmp1S.equals("Y") && rcmp2S.equals("Y") && rcmp3S.equals("N") && rcmp4S.equals("N") &&
                                                         rcmp5S.equals("N") && rcmp6S.equals("N") && rcmp7S.equals("N") && rcmp8S.equals("N") && rcmp9S.equals("N"))
                                                {
                                                   rctos1S = "Y";
                                                   rctos2S = "N";
                                                }
                                                else if (rcmp3S.equals("Y") && rcmp4S.equals("Y") &&
                                                         rcmp1S.equals("N") && rcmp2S.equals("N") &&
                                                         rcmp5S.equals("N") && rcmp6S.equals("N") &&
                                                         rcmp7S.equals("N") && rcmp8S.equals("N") && rcmp9S.equals("N"))
                                                {
                                                   rctos1S = "N";
                                                   rctos2S = "Y";
                                                }
                                                else if (rcmp5S.equals("Y") && rcmp6S.equals("Y") &&
                                                         rcmp1S.equals("N") && rcmp2S.equals("N") &&
                                                         rcmp3S.equals("N") && rcmp4S.equals("N") &&
                                                         rcmp7S.equals("N") && rcmp8S.equals("N") && rcmp9S.equals("N"))
                                                {
                                                   rctos1S = "Y";
                                                   rctos2S = "Y";
                                                }
                                                else if (rcmp7S.equals("Y") && rcmp8S.equals("Y") &&
                                                         rcmp1S.equals("N") && rcmp2S.equals("N") &&
                                                         rcmp3S.equals("N") && rcmp4S.equals("N") &&
                                                         rcmp5S.equals("N") && rcmp6S.equals("N") && rcmp9S.equals("N"))
                                                {
                                                   rctos1S = "Y";
                                                   rctos2S = "Y";
                                                }
                                                else
                                                {
                                                   rctos1S = "Y";
                                                   rctos2S = "Y";
                                                }

                                                if (!rctos1S.equals("Y"))
                                                   rctos1S = "N";
                                                if (!rctos2S.equals("Y"))
                                                   rctos2S = "N";
                                                if (!rctos3S.equals("Y"))
                                                   rctos3S = "N";
                                                if (!rctos4S.equals("Y"))
                                                   rctos4S = "N";
                                                // rctos3S and rctos4S are never set to "Y" here, so
                                                // only the first two flags decide hasmpsBool.
                                                if (rctos1S.equals("Y") || rctos2S.equals("Y") || rctos3S.equals("Y") || rctos4S.equals("Y"))
                                                {
                                                   hasmpsBool = true;
                                                }
                                             }
                                          }
                                          catch (Exception getresolvedconflictsmperiods)
                                          {
                                             System.out.println("exception getresolvedconflictsmperiods is:  "+getresolvedconflictsmperiods.toString());
                                          }

                                          if (hasmpsBool)
                                          {
                                             // if only one of tos1S and tos2S is 'Y', the
                                             // record for the other semester is deleted.
                                             String delsemeS = "";
                                             boolean deleBool = false;
                                             // If the conflict keeps semester 1 only, the semester
                                             // 2 record is the one removed, and the reverse for
                                             // semester 2 only. grdprdS carries "1" or "2".
                                             if (rctos1S.equals("Y") && !rctos2S.equals("Y"))
                                             {
                                                delsemeS = "2";
                                                deleBool = true;
                                             }
                                             else if (!rctos1S.equals("Y") && rctos2S.equals("Y"))
                                             {
                                                delsemeS = "1";
                                                deleBool = true;
                                             }
                                             if (!delsemeS.equals(""))
                                             {
                                                String grdprdS = delsemeS;
                                                if (deleBool)
                                                {
                                                   if (!recdroppedBool)
                                                   {
                                                      boolean inschedBool = false;
                                                      try
                                                      {
                                                         // Checks whether a schedprd record exists for the
                                                         // student, course, section, semester and period
                                                         // found in the resource row. The final false selects
                                                         // schedprd; the dropped branch passes true.
                                                         scCheckExistingSchedRec cr = new scCheckExistingSchedRec(master,curryrS,districtS,
                                                                                                                  resoschoolS,
                                                                                                                  stsidnoS,
                                                                                                                  resocourseS,
                                                                                                                  resogradeS,
                                                                                                                  false,false,false,
                                                                                                                  resosectS,
                                                                                                                  grdprdS,
                                                                                                                  resoperiodS,
                                                                                                                  false);
                                                         if (cr != null)
                                                            inschedBool = cr.checkexisting();
                                                      }
                                                      catch (Exception checkexist1)
                                                      {
                                                         System.out.println("exception checkexist1 in 'scConvertPantimationUpdateResolvedConflicts.java' is:  "+checkexist1);
                                                      }
                                                      if (inschedBool)
                                                      {
                                                         // delete the schedule record for the dropped semester.
                                                         PreparedStatement inschedPS = null;
                                                         try
                                                         {
                                                            // The delete must match every listed column,
                                                            // including the student names and staff number from
                                                            // the resource row. A record that differs in any of
                                                            // them is not removed.
                                                            String insschedS = "delete from schedprd where scyear = ? and scdistrict = ? and scschool = ? and scgrdprd = ? and scclsprd = ? and scclsrm = ? and scsec = ? and sccor = ? and sctea = ? and scgrade = ? and scsidno = ? and sclname = ? and scfsname = ? and scmidname = ? and scstaffnum= ? and scchangestartdate = ? ";
                                                            inschedPS = stuschedconn.prepareStatement(insschedS);
                                                            inschedPS.setString(1,curryrS);
                                                            inschedPS.setString(2,districtS);
                                                            inschedPS.setString(3,resoschoolS);
                                                            inschedPS.setString(4,grdprdS);
                                                            inschedPS.setString(5,resoperiodS);
                                                            inschedPS.setString(6,resoroomS);
                                                            inschedPS.setString(7,resosectS);
                                                            inschedPS.setString(8,resocourseS);
                                                            inschedPS.setString(9,resoteaS);
                                                            inschedPS.setString(10,resogradeS);
                                                            inschedPS.setString(11,stsidnoS);
                                                            inschedPS.setString(12,stlnameS);
                                                            inschedPS.setString(13,stfnameS);
                                                            inschedPS.setString(14,stmnameS);
                                                            inschedPS.setString(15,resostaffnumS);
                                                            // The change start date is bound to the add date
                                                            // only when that date is on or after the school
                                                            // start; otherwise null is bound.
                                                            if (isafterfirstdayBool && !schedadddateS.equals(""))
                                                            {
                                                               inschedPS.setString(16,schedadddateS);
                                                            }
                                                            else
                                                            {
                                                               inschedPS.setString(16,null);
                                                            }
                                                            System.out.println("query to delete conflict SCHEDPRD record is:  "+inschedPS.toString());
                                                            inschedPS.executeUpdate();
                                                            schedprdrecsDeletedI++;
                                                            recdeletedBool = true;
                                                            deletemadeBool = true;
                                                         }
                                                         catch (Exception insnewschedrecerr)
                                                         {
                                                            System.out.println("exception insnewschedrecerr is:  "+insnewschedrecerr.toString());
                                                            System.out.println("was unable to create new sched record");
                                                            try
                                                            {
                                                               importProcessDialog.setVisible(false);
                                                               importProcessDialog.dispose();
                                                               importProcessDialog = null;
                                                            }
                                                            catch (Exception closeprogressex2)
                                                            {
                                                               System.out.println("exception closeprogressex2 is:  "+closeprogressex2);
                                                            }
                                                            scconvPantUpResoConfThread = null;
                                                            defaultFile = null;
                                                            try
                                                            {
                                                               resoRS.close();
                                                               resoRS = null;
                                                            }
                                                            catch (Exception closersoRS) { }
                                                            try
                                                            {
                                                               stuRS.close();
                                                               stuRS = null;
                                                            }
                                                            catch (Exception closestuRS) { }
                                                            try
                                                            {
                                                               input.close();
                                                               input = null;
                                                            }
                                                            catch (Exception closeinput) { }
                                                            try
                                                            {
                                                               input2.close();
                                                               input2 = null;
                                                            }
                                                            catch (Exception closeinput) { }
                                                            try
                                                            {
                                                               scheduleimportFile = null;
                                                            }
                                                            catch (Exception closescheduleimportFile) { }
                                                            conflictsimportFile = null;
                                                            scconvPantUpResoConfThread = null;
                                                            confdefaultFile = null;
                                                            try
                                                            {
                                                               confinput.close();
                                                               confinput = null;
                                                            }
                                                            catch (Exception closeinput) { }
                                                            try
                                                            {
                                                               confinput2.close();
                                                               confinput2 = null;
                                                            }
                                                            catch (Exception closeinput) { }
                                                            new showDialog(thisPane,"Unable to create a new schedule file record."+
                                                                                    "\n\nERROR:\n\n"+
                                                                                    insnewschedrecerr.toString()+
                                                                                    "\n\nStopping the update.",true);
                                                            // Returning here skips the commit at the end of the
                                                            // run, so the deletes already made on stuschedconn
                                                            // are not committed by this method.
                                                            return;
                                                         }
                                                      }
                                                      // This is set whether or not a schedprd record was
                                                      // found and deleted.
                                                      recdeletedBool = true;
                                                   }
                                                   else
                                                   {
                                                      // dropped record - check the schedule change records.
                                                      boolean inschedBool = false;
                                                      try
                                                      {
                                                         scCheckExistingSchedRec cr = new scCheckExistingSchedRec(master,curryrS,districtS,
                                                                                                                  resoschoolS,
                                                                                                                  stsidnoS,
                                                                                                                  resocourseS,
                                                                                                                  resogradeS,
                                                                                                                  false,false,false,
                                                                                                                  resosectS,
                                                                                                                  grdprdS,
                                                                                                                  resoperiodS,
                                                                                                                  true);
                                                         if (cr != null)
                                                            inschedBool = cr.checkexisting();
                                                      }
                                                      catch (Exception checkexist1chg)
                                                      {
                                                         System.out.println("exception checkexist1chg in 'scConvertPantimationUpdateResolvedConflicts.java' is:  "+checkexist1chg.toString());
                                                      }
                                                      if (inschedBool)
                                                      {
                                                         // A dropped record is copied to schedulechange only
                                                         // when its add date is on or after the school start.
                                                         // Counts and deletemadeBool change only when
                                                         // writetoschedchange reports success.
                                                         if (isafterfirstdayBool)
                                                         {
                                                            Vector scV = new Vector(1,1);
                                                            scV.addElement(grdprdS);
                                                            scV.addElement(resoperiodS);
                                                            scV.addElement(resoroomS);
                                                            scV.addElement(resosectS);
                                                            scV.addElement(resocourseS);
                                                            scV.addElement(resoteaS);
                                                            scV.addElement(resogradeS);
                                                            scV.addElement(redowS);
                                                            scV.addElement(curryrS);
                                                            scV.addElement(resoschoolS);
                                                            scV.addElement(districtS);
                                                            scV.addElement(stsidnoS);
                                                            scV.addElement(stlnameS);
                                                            scV.addElement(stfnameS);
                                                            scV.addElement(stmnameS);
                                                            scV.addElement(resostaffnumS);
                                                            scV.addElement(schedadddateS);
                                                            scV.addElement(scheddropdateS);
                                                            // The element order here is the order handed to
                                                            // writetoschedchange. redowS is always empty because
                                                            // no resource column fills it.
                                                            scV.addElement("Pantimation Conversion on:  "+currDateS);
                                                            copiedtoschedchgBool = writetoschedchange(scV,stuschedconn);
                                                            if (copiedtoschedchgBool)
                                                            {
                                                               schedchgrecsDeletedI++;
                                                               deletemadeBool = true;
                                                            }
                                                         }
                                                      }
                                                      else
                                                      {
                                                         recdeletedBool = true;
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                       else
                                       {
                                          schedrecnotinmschedBool = true;
                                       }
                                    }
                                    else
                                    {
                                       mschedreaderrBool = true;
                                    }
                                 }
                                 catch (Exception addaschedrecerr)
                                 {
                                    inserterrBool = true;
                                    System.out.println("exception addaschedrecerr is:  "+addaschedrecerr.toString());              
                                 }

                              }
                           }
                        }
                        if (!recdeletedBool && yrokBool)
                        {
                           String adderrmsgS = "";
                        }
                     }
                  }
                  catch (Exception getschedrecinfo)
                  {
                     System.out.println("exception getschedrecinfo is:  "+getschedrecinfo.toString());
                  }
               }

               infoFoundBool = true;
               scheduleimportFile = new StringBuffer();
               try
               {
                  // The next line is read after every line, including skipped ones. A null read
                  // shows as "null" and ends the loop below.
                  scheduleimportFile.append(input2.readLine());
               }
               catch (Exception readnextline)
               {
                  System.out.println("exception readnextline is:  "+readnextline);
                  infoFoundBool = false;
               }
               if (infoFoundBool)
               {
                  // make sure not end of file.
                  String nulltestS = "";
                  try
                  {
                     nulltestS = scheduleimportFile.substring(0,4);
                  }
                  catch (Exception testendoffile)
                  {
                     System.out.println("exception testendoffile is:  "+testendoffile.toString());
                     infoFoundBool = false;
                  }
                  if (infoFoundBool)
                  {
                     if (nulltestS == null)
                        nulltestS = "";
                     nulltestS = nulltestS.trim();
                     if (nulltestS.equals("null"))
                     {
                        infoFoundBool = false;
                     }
                     else if (scheduleimportFile == null || scheduleimportFile.length() < 1)
                     {
                        infoFoundBool = false;
                     }
                  }
               }
            }
            while (infoFoundBool);

            try
            {
               resoRS.close();
               resoRS = null;
            }
            catch (Exception closeresoRS) { }
            try
            {
               stuRS.close();
               stuRS = null;
            }
            catch (Exception closestuRS) { }
            try
            {
               calRS.close();
               calRS = null;
            }
            catch (Exception closecalRS) { }

            try
            {
               // One commit covers every change made in the loop. Autocommit is then restored on
               // the connection.
               stuschedconn.commit();
               stuschedconn.setAutoCommit(true);
            }
            catch (Exception commitinserts)
            {
               System.out.println("exception commitinserts is:  "+commitinserts.toString());
               new showDialog(thisPane,"Problem commiting inserting the new records."+
                                       "\n\nERROR:\n\n"+
                                       commitinserts.toString(),true);
            }
            // This branch only logs. The commit has already happened above.
            if (deletemadeBool)
            {
               try
               {
                  System.out.println("COMMITTED THE INSERTS PERFORMED");
               }
               catch (Exception commitinserts)
               {
                  System.out.println("exception commitinserts is:  "+commitinserts.toString());
                  new showDialog(thisPane,"Problem commiting inserting the new records."+
                                          "\n\nERROR:\n\n"+
                                          commitinserts.toString(),true);
               }
            }
            else
            {
               new showDialog(thisPane,"Program did NOT insert any new student schedule records.",true);
            }
            try
            {
               importProcessDialog.setVisible(false);
               importProcessDialog.dispose();
               importProcessDialog = null;
            }
            catch (Exception closeprogressex)
            {
               System.out.println("exception closeprogressex is:  "+closeprogressex);
            }
 
            try
            {
               if (notscheduledV != null && notscheduledV.size() > 0)
               {
                  try
                  {
                     String nfcntS = "";
                     int nfcntI = notscheduledV.size();
                     nfcntS += nfcntI;
                     if (nfcntS == null)
                        nfcntS = "0";
                     nfcntS = nfcntS.trim();
                     if (nfcntS.equals(""))
                        nfcntS = "0";

                     int ssnerrorsI = 0;
                     String ssnerrorsS = "";
                     if (stussnerrorV != null && stussnerrorV.size() > 0)
                     {
                        try
                        {
                           ssnerrorsI = stussnerrorV.size();
                        }
                        catch (Exception getssnerrcnt)
                        {
                           System.out.println("exception getssnerrcnt is:  "+getssnerrcnt.toString());
                        }
                     }
                     ssnerrorsS += ssnerrorsI;
                     if (ssnerrorsS == null)
                        ssnerrorsS = "";
                     ssnerrorsS = ssnerrorsS.trim();
                     String ssnerrrowS = "Number of stu ssns not in stumaster:  "+ssnerrorsS;
                     Vector serV = new Vector(1,1);
                     serV.addElement(ssnerrrowS);
                     serV.addElement("");
                     serV.addElement("");
                     serV.addElement("");
                     serV.addElement("");
                     serV.addElement("");
                     serV.addElement("");
                     // The SSN error count row goes in front of the unscheduled rows so it is
                     // listed first. Like them, it has seven columns.
                     notscheduledV.insertElementAt(serV,0);
                     serV = null;

                     scShowQuery sq = new scShowQuery(master,"Records listed (" + nfcntS + "):  ",
                            "PANTIMATION CONVERSION (" + nfcntS + " rows) FOR DIST:  "+districtS+
                            ", SCH, STUID, LOCAL, ORIG SECT, ADD DATE, "+
                            "DROP DATE",notscheduledV,true,true);
                     sq.left = 5;
                     sq.height = 400;
                     sq.width = 780;
                     sq.top = 50;
                     sq.reccol = 0;
                     sq.schoolNumberS = schoolNumberS;
                     sq.schoolDistrictS = districtS;
                     // The seven widths and colors line up with the seven columns of each row in
                     // notscheduledV.
                     sq.columnwidths = new int [] {350,30,60,70,80,80,80};
                     sq.printwidths = new int [] {70,4,10,7,13,11,10};
                     Color ltBlue = new Color(204,255,255);
                     Color ltGreen = new Color(204,255,204);
                     sq.colors = new Color[] {ltBlue,ltGreen,ltGreen,ltGreen,ltGreen,ltGreen,ltGreen};
                     sq.showListAndPrint();
                     try
                     {
                        sq.setVisible(false);
                        sq.dispose();
                        sq = null;
                     }
                     catch (Exception closeshowq)
                     {
                        System.out.println("exception closeshowq is:  "+closeshowq.toString());
                     }
                  }
                  catch (Exception showunconvertederr)
                  {
                     System.out.println("exception showunconvertederr is:  "+showunconvertederr.toString());
                  }
               }
               notscheduledV = null;
            }
            catch (Exception showerrscreen)
            {
               System.out.println("exception showerrscreen is:  "+showerrscreen.toString());
            }

            try
            {
               scconvPantUpResoConfThread = null;
            }
            catch (Exception stopthreaderr)
            {
               System.out.println("exception stopthreaderr is:  "+stopthreaderr.toString());
            }
            // The first count is schedprd deletions. The second is records written to
            // schedulechange.
            new showDialog(thisPane,"Finished importing the Pantimation student schedule records."+
                                    "\n\nNumber of schedule records created:  "+schedprdrecsDeletedI+".\n"+
                                    "Number of schedulechange records created:  "+schedchgrecsDeletedI+
                                    "\n\nSchedulechange records are created when a schedule record is"+
                                    "\nfound to have been dropped, and the record`s start date is"+
                                    "\nafter the start of school.  Some records may have been dropped"+
                                    "\nbut not written to the schedulechange file - these records have"+
                                    "\na start date prior to the school`s start date."+
                                    "\n\nYou should now re-initialize the master schedule load counts."+
                                    "\n\n",true);
            if (deletemadeBool)
            {
               // only offer to update the counts if something was changed.
               if (schoolschgV != null && schoolschgV.size() > 0)
               {
                  String tmsgS = "Select 'YES' to update the master schedule semester"+
                                 "\nload counts for all school`s which had a schedule"+
                                 "\nrecord created, or select 'NO' to skip updating the"+
                                 "\ncounts.";
                  int n = JOptionPane.showConfirmDialog(scConvertPantimationUpdateResolvedConflicts.this,tmsgS,"UPDATE MASTER SCHEDULE COUNTS",JOptionPane.YES_NO_OPTION);
                  // 0 is JOptionPane.YES_OPTION. A fresh thread object is created because a Java
                  // Thread cannot be started twice.
                  if (n == 0)
                  {
                     try
                     {
                        pconvresoupThr = null;
                        pconvresoupThr = new pconvertreschedThread();
                        pconvresoupThr.start();
                     }
                     catch (Exception stresoupthread)
                     {
                        System.out.println("in 'reschedB action', exception stresoupthread is:  "+stresoupthread.toString());
                        System.out.println("was trying to start the thread pconvertreschedThread()");

                        new showDialog(thisPane,"Problem starting the method to update the master schedule"+
                                                "\nload counts."+
                                                "\n\nERROR:\n\n"+
                                                stresoupthread.toString()+"\n\n"+
                                                "You should re-initialize the load counts in the master"+
                                                "\nschedule editor program for all schools.\n\n"+
                                                "Click the button labeled 'INIT' in the editor to update"+
                                                "\nthe counts.",true);
                     }
                  }
               }
            }
            return;
         }
         catch (Exception insertAll)
         {
            // Any exception not caught inside ends the run here. It closes only the progress
            // window, not the open readers, result sets or connection.
            try
            {
               importProcessDialog.setVisible(false);
               importProcessDialog.dispose();
               importProcessDialog = null;
            }
            catch (Exception closeprogressex)
            {
               System.out.println("exception closeprogressex is:  "+closeprogressex);
            }
            scconvPantUpResoConfThread = null;
            System.out.println("exception insertAll in 'scconvPantimationUpResoConfThread()' is:  "+insertAll);
            new showDialog(thisPane,"Problem converting the Pantimation student schedule records into the"+
                                    "\nJPAMS schedule database.\n\nERROR:\n\n"+insertAll.toString(),true);
            return;
         }
      }
   }

}
