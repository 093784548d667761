/*
 * Lets the user pick a year, district and school, then works through that school's resource
 * (master schedule) rows on a background thread. It deletes each row that is identical to the row
 * before it. It renumbers a row that shares a section number with the row before it but differs,
 * and moves the matching schedprd rows to the new section. The constructor and jbInit load
 * defaults, check permission and fill the three combo boxes from the sponsor table through
 * getYears, getDistricts and getSchoolsVector, which share the CentralQuery field filled by
 * LocalQuery1. OK calls start, which runs run. InstallSectionNumber and isSectionUnique pick each
 * new section number, and stop and closeAll tear the screen down when the run or the window ends.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.getCurrYear;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.Functions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.stButton;

public class scFixDuplicateMastSchedRecs extends JFrame implements Runnable
{
   /*
    This program removes (deletes) duplicate MASTER SCHEDULE records.
    Records that share a section number but are not duplicates get a new
    section number, and the student schedules are updated to match.
   */

   PCLDataLink dl = null;
   /**
    * Holds only the most recent message dialog; nothing reads it back, it just keeps the
    * reference.
    */
   showDialog myDialog;
   JPanel mainPanel = new JPanel();
   JLabel jLabel1 = new JLabel();
   PAMSComboBox yearjComboBox1;
   JLabel jLabel2 = new JLabel();
   PAMSComboBox districtjComboBox1;
   JLabel jLabel3 = new JLabel();
   PAMSComboBox schooljComboBox1;
   stButton okB = new stButton();
   stButton cancelB = new stButton();
   stButton helpB = new stButton();
   stButton termsB = new stButton();
   JLabel jLabel4 = new JLabel();
   /**
    * Reference to this frame for the inner listener classes and for dialog parents; every close
    * path sets it to null.
    */
   JFrame thisFrame;
   /**
    * Background colour shared by the content pane and the permission-denied window.
    */
   Color panelbg = new Color(102,153,153);

   /**
    * Default school, district and year; jbInit fills them from Master, secadd and getCurrYear and
    * leaves them trimmed and non-null.
    */
   String schoolNumberS = "";
   String schoolDistrictS = "";
   String schoolYearS = "";
   Master master;
   /**
    * Shared result set: LocalQuery1 replaces it and getDistricts or getSchoolsVector read it
    * straight after, so a caller must finish reading before another query runs.
    */
   ResultSet CentralQuery;

   /**
    * Worker thread created by start; stop and closeAll only drop this reference.
    */
   Thread myThread;
   /**
    * Created in run once the row count is known; stop hides and disposes it.
    */
   progress pBar; //progress bar

   /**
    * Static, so shared by all instances of the screen; set true for key personnel, and
    * getDistricts then limits the district list.
    */
   public static boolean hasKP = false;
   /**
    * Static permission code: "NA" ends jbInit early, "RW" lets OK start the run, and any other
    * value makes OK show a refusal and close the frame.
    */
   public static String Permit = "";

   String schoolYrS = "";
   String districtS = "";
   String schoolNumS = "";

// constructor
//----------------------------------------------------
   public scFixDuplicateMastSchedRecs(Master m)
   {
      // A failure in jbInit is only printed, so the frame below is still shown with whatever
      // components were built before the failure.
      try
      {
         master = m;
         dl = new PCLDataLink(master.getConnection());
         // initialize components
         jbInit();
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }

      // set some basic parameters
      this.setVisible(true);
      // Fixed 600x400 size matches the absolute bounds set in jbInit, which use a null layout.
      this.setSize(new Dimension(600,400));
      this.setResizable(false);
      // Title carries the program name and the string from getVersion.
      setTitle("Fix Duplicate Master Schedule Records     Prog:  scFixDuplicateMastSchedRecs.java    " + this.getVersion());
      thisFrame = this;
      // On close, stop runs first while pBar is still set so the progress dialog is disposed, and
      // closeAll then nulls the fields.
      this.addWindowListener(
         new WindowAdapter()
         {
            public void windowClosing(WindowEvent e)
            {
               stop();

               JFrame jframeT = (JFrame)e.getSource();

               if(jframeT != null)
               {
                  closeAll();
                  thisFrame = null;

                  jframeT.setVisible(false);
                  jframeT.dispose();
                  jframeT = null;
               }
            }
         }
      );

   }

// this is the part that sets up the look of the screen (jbInit)
   private void jbInit() throws Exception
   {
      // Master supplies the starting school, district and year; the year is replaced below when
      // getCurrYear succeeds.
      getContentPane().setBackground(panelbg);
      schoolNumberS = master.getSchool();
      schoolDistrictS = master.getDistrict();
      schoolYearS = master.getSysYear();

      // If getCurrYear throws, the year from master.getSysYear is kept.
      try
      {
         getCurrYear cy = new getCurrYear(dl.getConnection());
         schoolYearS = cy.getDate();
         cy = null;
      }
      catch(Exception gyr)
      {   gyr.printStackTrace();   }

      // Normalise so later trims, equals calls and the numeric parse in getYears never meet null.
      if(schoolYearS == null)
      {   schoolYearS = "";   }
      schoolYearS = schoolYearS.trim();

      // key personnel get their permission and school from secadd
      if (master.pk.equalsIgnoreCase("Y"))
      {
         hasKP = true;

         // For key personnel, secadd supplies the permission code and replaces the school and
         // district taken from Master.
         secadd thisAdd = new secadd(master, "Schedule", "Fix Duplicate Master Sched Recs & Schedules");
         this.Permit = thisAdd.passType;
         this.schoolNumberS = thisAdd.schoolNumberS;
         this.schoolDistrictS = thisAdd.schoolDistrictS;

         // With "NA" the method returns before any labels, buttons, combos or listeners are set
         // up; only this message window is shown, and closing it also closes and disposes this
         // frame.
         if (Permit.equals("NA"))
         {
            JDialog messWindow = new JDialog();
            Container tempCon = messWindow.getContentPane();
            tempCon.setLayout(new GridLayout(1,1));
            tempCon.setBackground(panelbg);
            PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
            tempCon.add(WarningMessage);
            messWindow.addWindowListener(new WindowAdapter()
            {
               public void windowClosing(WindowEvent we)
               {
                  closeAll();
                  thisFrame = null;
                  setVisible(false);
                  dispose();
               }
            } );
            messWindow.setBounds(150,250,500,50);
            messWindow.show();
            return;
         }
      }// if (master.pk.equalsIgnoreCase("Y"))
      else
      {   Permit = "RW"; }



      if(schoolDistrictS == null)
      {   schoolDistrictS = "";   }
      schoolDistrictS = schoolDistrictS.trim();

      if(schoolNumberS == null)
      {   schoolNumberS = "";   }
      schoolNumberS = schoolNumberS.trim();


      // These copies must be made before the combos are built, because getDistricts and
      // getSchoolsVector filter on origDistrictS and origSchoolS; building the combos first would
      // filter against empty strings.
      origDistrictS = schoolDistrictS;
      origSchoolS = schoolNumberS;


      jLabel1.setText("Year");
      jLabel2.setText("District");
      jLabel3.setText("School");


      okB.setToolTipText("Click to fix schedule file");
      okB.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
      okB.setText("OK");
      cancelB.setText("CANCEL");
      cancelB.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
      cancelB.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {   cancelB_actionPerformed(e);   }
      });
      // OK only starts the worker when Permit is "RW"; any other code shows a refusal and closes
      // and disposes the frame.
      okB.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            if (Permit.equals("RW"))
            {
               start();
            }

            else // not authorized to delete
            {
               // The dialog is created first, then closeAll nulls the fields and the frame is
               // hidden and disposed.
               myDialog = new showDialog(thisFrame.getContentPane(),"You are NOT authorized to delete schedules\nContact your system administrator",true);

               closeAll();
               thisFrame = null;
               setVisible(false);
               dispose();
            }

         }
      });
      helpB.setText("Help");
      helpB.setToolTipText("Click to show help for this program");
      helpB.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
      // Help opens ApplicationHelpScreen with a fixed topic key; any exception shows a message and
      // is printed instead of being thrown to the event thread.
      helpB.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            try
            {
               setCursor(new Cursor(Cursor.WAIT_CURSOR));
               // The cursor is reset only on success; if ApplicationHelpScreen throws, the catch
               // below does not restore it.
               ApplicationHelpScreen Help = new ApplicationHelpScreen("helpscDelDupSchedRecs");
               setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
            catch(Exception helpEx)
            {
               myDialog = new showDialog(thisFrame.getContentPane(),"Unable to process the help system",true);
               System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
               System.out.println("Unable to show the help program");
            }
         }
      });
      termsB.setText("Terms");
      termsB.setToolTipText("Click to show JPAMS terms of use");
      termsB.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
      // Terms works like Help, but constructs miscDoTerms.
      termsB.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            try
            {
               setCursor(new Cursor(Cursor.WAIT_CURSOR));
               miscDoTerms terms = new miscDoTerms();
               setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
            catch(Exception termsEx)
            {
               myDialog = new showDialog(thisFrame.getContentPane(),"Unable to process the terms",true);
               System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
               System.out.println("Unable to run program 'miscDoTerms'");
            }
         }
      });
      // Build order matters: getDistricts and getSchoolsVector read the year combo's selection,
      // and getSchoolsVector also reads the district combo. The year combo must therefore exist
      // before the district combo, and both must exist before the school combo.
      yearjComboBox1 = new PAMSComboBox(getYears());
      yearjComboBox1.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
      districtjComboBox1 = new PAMSComboBox(getDistricts());
      districtjComboBox1.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
      districtjComboBox1.setEditable(false);
      schooljComboBox1 = getSchoolComboBox();
      schooljComboBox1.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
      schooljComboBox1.setEditable(false);
      yearjComboBox1.setToolTipText("Select Year");
      districtjComboBox1.setToolTipText("Select District");
      schooljComboBox1.setToolTipText("Select School");
      // Null layout, so each component is placed by the absolute rectangles that follow.
      mainPanel.setLayout(null);
      jLabel4.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 14));
      jLabel4.setToolTipText("");
      jLabel4.setText("Fix Duplicate Master Sched Recs & Update Schedules");


      getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);
      okB.setBounds(new Rectangle(59, 150, 100, 20));
      mainPanel.add(okB);
      cancelB.setBounds(new Rectangle(175, 150, 100, 20));
      mainPanel.add(cancelB);
      helpB.setBounds(new Rectangle(300, 150, 100, 20));
      mainPanel.add(helpB);
      termsB.setBounds(new Rectangle(420, 150, 100, 20));
      mainPanel.add(termsB);
      jLabel4.setBounds(new Rectangle(190, 15, 250, 17));
      mainPanel.add(jLabel4);
      jLabel1.setBounds(new Rectangle(29, 79, 100, 17));
      mainPanel.add(jLabel1);
      yearjComboBox1.setBounds(new Rectangle(59, 79, 60, 22));
      mainPanel.add(yearjComboBox1);
      jLabel2.setBounds(new Rectangle(145, 79, 100, 17));
      mainPanel.add(jLabel2);
      districtjComboBox1.setBounds(new Rectangle(190, 79, 70, 22));
      mainPanel.add(districtjComboBox1);
      jLabel3.setBounds(new Rectangle(270, 79, 100, 17));
      mainPanel.add(jLabel3);
      schooljComboBox1.setBounds(new Rectangle(320, 79, 200, 22));
      mainPanel.add(schooljComboBox1);

      // Preselect the defaults. The action listeners are attached after this, so these selections
      // do not fire a refresh.
      yearjComboBox1.setSelectedItem(schoolYearS);
      districtjComboBox1.setSelectedItem(schoolDistrictS);
      schooljComboBox1.setSelectedItem(schoolNumberS);


      // A year change rebuilds the district list for that year and then the school list, because
      // the school query depends on both year and district.
      yearjComboBox1.addActionListener(
         new java.awt.event.ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               try
               {
                  String userYearS = yearjComboBox1.getSelectedItem().toString();

                  if(userYearS == null)
                  {   userYearS = "";   }
                  userYearS = userYearS.trim();
                  // The leading blank entry from getYears lands here; it gets a warning and no
                  // refresh.
                  if(userYearS.equals(""))
                  {
                     new showDialog(getContentPane(),"You MUST select a valid year",true);
                     return;
                  }

                  refreshdistcombo(userYearS);
                  refreshschcombo();

               } // try
               catch(Exception getnewyrex)
               {
                  System.out.println("exception getnewyrex is:  " + getnewyrex);
               } // catch


            } // public void actionPerformed(ActionEvent e)

         } // new java.awt.event.ActionListener()

      ); // yearjComboBox1.addActionListener

      // A district change only rebuilds the school list, using the current year selection.
      districtjComboBox1.addActionListener(
         new java.awt.event.ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               try
               {
                  String sdistS = districtjComboBox1.getSelectedItem().toString();
                  if(sdistS == null)
                  {   sdistS = "";   }
                  sdistS = sdistS.trim();

                  if(sdistS.equals(""))
                  {
                     new showDialog(getContentPane(),"You MUST select a valid district number",true);
                     return;
                  }
                  refreshschcombo();

               } // try
               catch(Exception getnewdistex)
               {
                  System.out.println("exception getnewdistex is:  " + getnewdistex);
               } // catch


            } // public void actionPerformed(ActionEvent e)

         } // new java.awt.event.ActionListener()

      ); // districtjComboBox1.addActionListener


   } // end of jbInit

//---------------------------------------------------
   private Vector getYears()
   {
      // Builds the year list: a blank entry first, then eight two-plus-two-digit school years. It
      // assumes schoolYearS is numeric with at least two characters.
      Vector yearV = new Vector(1,1);
      Integer YearInt = null;
      try
      {
         // first get the initial value to start on from schoolYearS
         YearInt = new Integer(schoolYearS);
         // Keeps everything after the first two characters and prefixes "20". For example, "1213"
         // gives "2013", so getRange is 2013, earlyYear 2008 and lateYear 2015.
         String initialYear =  ("20" + schoolYearS.substring(2,schoolYearS.length()));
         Integer integer = YearInt;
         int getRange = Integer.parseInt(initialYear);
         int earlyYear = getRange - 5;
         int lateYear = getRange + 2;
         int nextYear = getRange + 1;
         Integer BeginYearInt = new Integer(nextYear);
         Integer EndYearInt = new Integer(nextYear + 1);
         // The blank first entry is what the year listener rejects as "not a valid year".
         yearV.addElement("  ");
         Integer LastYearInt = new Integer(earlyYear - 1);
         String firstYear = LastYearInt.toString();

         // Each entry joins the last two digits of the previous year to the last two digits of i.
         // Starting from firstYear "2007", the loop yields "0708", "0709"... no: it yields "0708",
         // "0809", up to "1415" for the example above.
         for (int i = earlyYear ; i < lateYear + 1 ; i++)
         {
            YearInt = new Integer(i);
            String secondYear = YearInt.toString();
            yearV.addElement(firstYear.substring(firstYear.length() - 2, firstYear.length()) + secondYear.substring(secondYear.length() - 2, secondYear.length()));
            firstYear = secondYear;
         }
      }
      catch (Exception npe)
      {
         // If schoolYearS is not numeric, the parse fails before the blank entry is added, so the
         // list holds just one empty string.
         System.out.println ( "in 'getYears()' exception npe is:  " + npe );
         yearV.addElement("");
      }

      return yearV;

   }
   //--------------------------------------------
   String origDistrictS = "";
   /**
    * Snapshots of the district and school chosen in jbInit. District "900" and school "700" act as
    * the administrator values that widen the lists.
    */
   String origSchoolS = "";
   /**
    * Returns the distinct sponsor districts for the selected year. Key personnel whose own
    * district is not "900" get only their own district, with no query.
    */
   private Vector getDistricts()
   {
      Vector distVector = new Vector(1,1);

      if(hasKP && (!(origDistrictS.equals("900")))) // is Key Pers and not District Admin
      {
         distVector.addElement(origDistrictS);
         return distVector;
      }



      try
      {
         String yearS = "";
         try
         {
            // While the combos are first built this reads the default year just selected; if
            // reading the combo fails, the fallback below uses schoolYearS.
            yearS = yearjComboBox1.getSelectedItem().toString();
            if(yearS == null)
            {   yearS = "";   }
            yearS = yearS.trim();
         }
         catch(Exception gyr)
         {   gyr.printStackTrace();   }

         if(yearS.equals(""))
         {   yearS = schoolYearS;   }
         if(yearS == null)
         {   yearS = "";   }
         yearS = yearS.trim();


         // Sorted distinct districts for one year, read through the shared CentralQuery.
         String SelectGrades = "SELECT DISTINCT spdistrict FROM sponsor where spyear='" + yearS + "' ORDER BY spdistrict";
         LocalQuery1(SelectGrades);
         try
         {   CentralQuery.first();        }
         catch(Exception sqle)
         {
            System.out.println("in 'getDistrict()', exception sqle is:  " + sqle);
            System.out.println("could not go to first record in sponsor select query");
         }

         String value = "";
         // This do-while reads before it tests, so an empty or missing result set still adds one
         // empty string: the getString failure is caught as "". A missing result set then makes
         // next() throw into the outer catch.
         do
         {
            try
            {
               try
               {	value = CentralQuery.getString("spdistrict");	}
               catch ( java.lang.NullPointerException npe )
               { 	value = "";	}
            }
            catch(Exception sqle)
            {	value = ""; }

            // Null values become blank entries; refreshdistcombo drops blanks, but the first build
            // keeps them.
            if(value == null)
            { value = ""; }
            value = value.trim();
            distVector.addElement(value);

         } while(CentralQuery.next());
      }
      catch(Exception exc)
      {   System.out.println("in 'getDistricts()', exception exc is:  " + exc); }

      return distVector;
   } // private Vector getDistricts()
   //-----------------------------------------------
   PAMSComboBox getSchoolComboBox()
   {
      // Builds the school combo from getSchoolsVector. When there are no schools it returns an
      // empty PAMSComboBox.
      PAMSComboBox SchoolC = new PAMSComboBox();
      try
      {
         Vector schV = getSchoolsVector();
         if(schV == null)
         {   schV = new Vector(1,1);   }

         // only build the list combo if there are schools
         if(schV.size() > 0)
         {   SchoolC = new PAMSComboBox(schV);   }
      }
      catch (Exception gsch)
      {   gsch.printStackTrace();   }
      // Selecting index 0 on an empty combo throws; the exception is ignored, so an empty list
      // just shows no selection.
      try
      {   SchoolC.setSelectedIndex(0);   }
      catch(Exception sel)
      {}
      return SchoolC;
   } // getSchoolComboBox()
   //---------------------------------------------------
   private Vector getSchoolsVector()
   {
      // Returns "number name" strings for schools of the selected year and district. Only one
      // school is returned unless the original school is "700".
      Vector schV = new Vector(1,1);

      try
      {
         String yearS = "";
         try
         {
            // Same year lookup and fallback as in getDistricts.
            yearS = yearjComboBox1.getSelectedItem().toString();
            if(yearS == null)
            {   yearS = "";   }
            yearS = yearS.trim();
         }
         catch(Exception gyr)
         {   gyr.printStackTrace();   }
         if(yearS.equals(""))
         {   yearS = schoolYearS;   }
         if(yearS == null)
         {   yearS = "";   }
         yearS = yearS.trim();


         String distS = "";
         try
         {
            // Falls back to origDistrictS when the district combo has no selection, for example
            // while it is being refilled.
            distS = districtjComboBox1.getSelectedItem().toString();
            if(distS == null)
            {   distS = "";   }
            distS = distS.trim();
         }
         catch(Exception gyr)
         {}
         if(distS.equals(""))
         {   distS = origDistrictS;   }

         Object Space = "  ";
         // Sorted by name and then school number, so rows repeating a school number appear next to
         // each other only when the name is also the same.
         String SelectGrades = "SELECT distinct spname, spschool FROM sponsor where spyear='" + yearS + "' " +
                               "and spdistrict='" + distS + "' " +
                               "ORDER BY spname, spschool";
         System.out.println("in 'getSchoolsVector'... SelectGrades is:  " + SelectGrades);
         LocalQuery1(SelectGrades);
         boolean pass = false;
         String getSchool = "";
         String lastSchool = "";
         String getSchoolName = "";

         try
         {
            // A null or empty result leaves the vector empty.
            if( (CentralQuery != null) && (CentralQuery.first()) )
            {
               do
               {
                  try
                  {
                     getSchool = CentralQuery.getString("spschool");
                     if(getSchool == null)
                     {   getSchool = "";   }
                     getSchool = getSchool.trim();

                     // pass is set only when the school number differs from the one in the
                     // previous row; repeats and blank numbers leave pass false and are skipped.
                     if(!(getSchool.equals("")))
                     {
                        if(getSchool.equals(lastSchool))
                        {   pass = false;   }
                        else
                        {
                           lastSchool = getSchool;
                           pass = true;
                        }
                     } // if(!(getSchool.equals("")))
                  }
                  catch(Exception sqle)
                  {   System.out.println("in 'getYears()', exception sqle is:  " + sqle);   }

                  if(pass)
                  {
                     pass = false;
                     // School "700" sees every school in the district; any other user sees only
                     // the row whose number matches origSchoolS.
                     if(origSchoolS.equals("700") || (getSchool.equals(origSchoolS)))
                     {
                        try
                        {
                           getSchoolName = CentralQuery.getString("spname");
                           if(getSchoolName == null)
                           {   getSchoolName = "";   }
                           getSchoolName = getSchoolName.trim();

                           // The name is cut to 20 characters. Example: school "105" with a long
                           // name becomes "105 " plus the first 20 characters of the name.
                           if(getSchoolName.length() > 20)
                           {   getSchoolName = getSchoolName.substring(0,20);   }
                           // run recovers the school number by cutting this entry at its first
                           // space, so the number itself must contain no spaces.
                           getSchool = getSchool + " " + getSchoolName;
                           schV.addElement(getSchool);
                           getSchool = "";
                        }
                        catch(Exception sqle2)
                        {   System.out.println("in 'getSchoolsVector()', exception sqle2 is:  " + sqle2);   }

                     } // if(origSchoolS.equals("700") || (getSchool.equals(origSchoolS)))

                  } // if(pass)

               } while(CentralQuery.next()); // while loop

            } // if( (CentralQuery != null) && (CentralQuery.first()) )

         }
         catch(Exception sqle4)
         {   System.out.println("in 'getSchoolsVector()', exception sqle4 is:  " + sqle4);   }


      } // try
      catch(Exception allEx)
      {  System.out.println("in 'getSchoolsVector()' exception allEx is:  " + allEx);  } // catch

             if(schV == null)
      {   schV = new Vector(1,1);   }

      return schV;
   } // getSchoolsVector() END
//---------------------------------------------------
   void LocalQuery1(String Query)
   {
      // Sets the shared CentralQuery. If executeQuery throws, CentralQuery keeps whatever result
      // set it held before.
      try
      {
         CentralQuery = dl.executeQuery(Query,false);
      } // try
      catch (Exception ex)
      {
         System.out.println("in 'LocalQuery1', exception ex is:  " + ex.toString());
         System.out.println("problem processing query 'Query':  " + Query);
      } // catch
   } // void LocalQuery1(String Query)

//----------------------------------------------------------------------------
   void cancelB_actionPerformed(ActionEvent e)
   {
      // Cancel releases the fields through closeAll and disposes the frame. Unlike the
      // window-close path, it does not call stop first.
      closeAll();
      thisFrame = null;
      this.setVisible(false);
      this.dispose();
   } // void cancelB_actionPerformed(ActionEvent e)

//----------------------------------------------------------------------------
   // run is required by the runnable interface, and it is here where the thread processing is done
   public void run()
   {

      // Worker body started by start. It validates the selections, asks for confirmation, then
      // walks the sorted resource rows, comparing each row only with the one before it. It ends
      // with a counts step when anything changed and a summary dialog. Every path out of the
      // method calls stop.
      try
      {
         //---------------------------------------
         // user confirmation

         int spaceLocI = -1;


         // School entries look like "105 CENTRAL", so the text before the first space is the
         // school number; "105 CENTRAL" gives "105".
         String schoolNumS = schooljComboBox1.getSelectedItem().toString();
         if(schoolNumS == null)
         {   schoolNumS = "";   }
         schoolNumS = schoolNumS.trim();
         spaceLocI = schoolNumS.indexOf(" ",0);
         if(spaceLocI > -1)
         {
            try
            {
               schoolNumS = schoolNumS.substring(0,spaceLocI);
               schoolNumS = schoolNumS.trim();
            }
            catch(Exception getSchEx)
            {
               System.out.println("in 'run()', exception getSchEx is:  " + getSchEx);
               schoolNumS = "";
            }
         }

         String districtS = districtjComboBox1.getSelectedItem().toString();
         if(districtS == null)
         {   districtS = "";   }
         districtS = districtS.trim();
         spaceLocI = -1;
         if(spaceLocI > -1)
         {
            try
            {
               districtS = districtS.substring(0,spaceLocI);
               districtS = districtS.trim();
            }
            catch(Exception getDistEx)
            {
               System.out.println("in 'run()', exception getDistEx is:  " + getDistEx);
               districtS = "";
            }
         }

         String schoolYrS = yearjComboBox1.getSelectedItem().toString();
         if(schoolYrS == null)
         {   schoolYrS = "";   }
         schoolYrS = schoolYrS.trim();
         spaceLocI = -1;
         if(spaceLocI > -1)
         {
            try
            {
               schoolYrS = schoolYrS.substring(0,spaceLocI);
               schoolYrS = schoolYrS.trim();
            }
            catch(Exception getSchYrEx)
            {
               System.out.println("in 'run()', exception getSchYrEx is:  " + getSchYrEx);
               schoolYrS = "";
            }
         }

         // first verify a non-blank for each field
         if(schoolYrS.equals("") || districtS.equals("") || schoolNumS.equals(""))
         {
            myDialog = new showDialog(getContentPane(),"You must select a NON-BLANK value for all fields\n\nNo records were deleted",true);
            return;
         }


         String confMsg = "";
         confMsg += "Are you sure you wish to fix duplicates for:\n\n";
         confMsg += "Year:  " + schoolYrS;
         confMsg += "\nDistrict:  " + districtS;
         confMsg += "\nSchool:    " + schoolNumS;
         // showConfirmDialog returns 0 (OK_OPTION) only when the user presses OK; Cancel or
         // closing the box returns another value.
         int confI = JOptionPane.showConfirmDialog(thisFrame,confMsg,"Update Confirmation",JOptionPane.OK_CANCEL_OPTION);

         if(confI != 0) // not zero means the user did not confirm
         {
            myDialog = new showDialog(thisFrame.getContentPane(),"No records were changed",true);
            stop();
            return;
         }

         //---------------------------------------

         String seleQueryS = "select recnum,resection,reteacher,restaffnum,reschool, ";
         // Selects every compared field. The order by lists section first and then each compared
         // field, which places identical rows next to each other; the loop relies on that, because
         // it compares a row only with the row just before it.
         seleQueryS += "redistrict,recourse,reperiod,resemester,resemester2,";
         seleQueryS += "resemester3,resemester4,reroom,regrade,remax ";
         seleQueryS += "from resource where reyear = '" + schoolYrS + "' ";
         seleQueryS += "and redistrict = '" + districtS + "' ";
         seleQueryS += "and reschool = '" + schoolNumS + "' ";
         seleQueryS += "order by resection,reteacher,recourse,reperiod,resemester, ";
         seleQueryS += "resemester2,resemester3,resemester4,reroom,regrade,remax";

         System.out.println("resource select query is:  " + seleQueryS);

         ResultSet resoRS = dl.executeQuery(seleQueryS,false);

         // A null result set is reported as "no records found" and the run stops.
         if(resoRS == null) // then no sched recs
         {
            String msg = "";
            msg +=  "No master schedule records were found for:\n\n";
            msg += "Year:  " + schoolYrS;
            msg += "\nDistrict:  " + districtS;
            msg += "\nSchool:    " + schoolNumS;

            myDialog = new showDialog(getContentPane(),msg,true);
            stop();
            return;
         }


         // check to see there is at least one record
         try
         {
            // first() returning false means the query matched no rows.
            boolean schedfound = resoRS.first();
            if(schedfound != true) // then no sched recs
            {
               myDialog = new showDialog(getContentPane(),"No master schedule records were selected for your input\n\nNo schedule records were changed",true);
               stop();
               return;
            }
         }
         catch(Exception goFirstSchedEx)
         {
            System.out.println("in 'run()', exception goFirstSchedEx is:  " + goFirstSchedEx);
            System.out.println("unable to check for a single record in results of resource fetch query");
            myDialog = new showDialog(getContentPane(),"Unable to check for resource records\n\nNo records were changed.",true);
            stop();
            return;
         }


         // Values of the previous row. They are copied at the bottom of every pass, whatever
         // happened to that row.
         String lastsectS       = "";
         String lastteaS        = "";
         String lastpdS         = "";
         String lastseme1S      = "";
         String lastseme2S      = "";
         String lastseme3S      = "";
         String lastseme4S      = "";
         String lastroomS       = "";
         String laststaffnumS   = "";
         String lastcourseS     = "";
         String lastmaxS        = "";
         String lastgdS         = "";

         String sectS = "";
         String teaS = "";
         String pdS = "";
         String seme1S = "";
         String seme2S = "";
         String seme3S = "";
         String seme4S = "";
         String roomS = "";
         String staffnumS = "";
         String courseS = "";
         String maxS = "";
         String gdS = "";

         // Working values for one renumbering: the new section, the schedule update SQL, and
         // whether the resource update succeeded.
         String newSectS = "";
         String schedS = "";
         String updateResoS = "";
         boolean resoUpdateB = false;

         int recnumI = 0;
         int updateResultsI = 0;
         // updatedI counts schedprd rows changed, resoupdatedI counts resource renumber statements
         // that did not throw, and numDeletedI counts deletes that reported exactly one row.
         int updatedI = 0;
         int resoupdatedI = 0;
         int delResultsI = 0;
         int numDeletedI = 0;
         int currRecI = 0;
         // Row total used as the progress bar maximum; it stays 0 if counting fails.
         int totalResoRecsI = 0;


         // Count the total number of resource records selected
         try
         {
            // go to first record and count up total number of records
            resoRS.first();
            // Counts rows by stepping through the set once. The cursor is moved back to the first
            // row before processing, which assumes the result set can scroll.
            do
            { totalResoRecsI++; }while( resoRS.next() );
         }
         catch(Exception ttlCntEx)
         {
            System.out.println("Exception ttlCntEx is:  " + ttlCntEx);
            System.out.println("Unable to get the total number of resource records selected");
            totalResoRecsI = 0;
         }

         // Shown as soon as it is built. Its range is 0 to the row total, and its label starts at
         // "0".
         pBar = new progress(thisFrame,"Processing  " + String.valueOf(totalResoRecsI) + "  resource records for year:  " + schoolYearS,totalResoRecsI,"0");

         pBar.setVisible(true);
         pBar.repaint();
         // Closing the progress window calls stop, which only disposes the dialog; this loop keeps
         // running and keeps writing to pBar.
         pBar.addWindowListener(new WindowAdapter()
         {   public void windowClosing(WindowEvent e)
            {	stop();	}
         });


         // Now ready to process the actual delete of duplicates
         try
         {   resoRS.first();   }
         catch(Exception goFirstEx)
         {
            System.out.println("Exception goFirstEx is:  " + goFirstEx);
            System.out.println("Unable to go to the first resource record selected");
            stop();
            return;
         }


         // now go to each record and determine if it is a duplicate
         do
         {
            // One-based position of the current row, shown on the bar and in its label.
            currRecI++;
            try
            {
               pBar.bar.setValue(currRecI);
               pBar.label.setText("Current Record:  " + String.valueOf(currRecI));
               pBar.repaint();
            }
            catch(Exception pbarEx)
            {
               System.out.println("Exception pbarEx is:  " + pbarEx);
               System.out.println("Unable to continually update the progress bar");
            }

            try
            {
               ////////////sectS
               sectS = resoRS.getString("resection");
               // Every column is trimmed and null becomes "", so a null and a blank compare as
               // equal in the duplicate test.
               if(sectS == null)
               {   sectS = "";   }
               sectS = sectS.trim();

               ////////////recnumI
               recnumI = resoRS.getInt("recnum");



               /////////////teaS
               teaS = resoRS.getString("reteacher");
               if(teaS == null)
               {   teaS = "";   }
               teaS = teaS.trim();


               ////////////pdS
               pdS = resoRS.getString("reperiod");
               if(pdS == null)
               {   pdS = "";   }
               pdS = pdS.trim();


               ////////////seme1S
               seme1S = resoRS.getString("resemester");
               if(seme1S == null)
               {   seme1S = "";   }
               seme1S = seme1S.trim();


                ////////////seme2S
               seme2S = resoRS.getString("resemester2");
               if(seme2S == null)
               {  seme2S = "";   }
               seme2S = seme2S.trim();


               ////////////seme3S
               seme3S = resoRS.getString("resemester3");
               if(seme3S == null)
               {   seme3S = "";   }
               seme3S = seme3S.trim();


               ////////////seme4S
               seme4S = resoRS.getString("resemester4");
               if(seme4S == null)
               {   seme4S = "";   }
               seme4S = seme4S.trim();


               ////////////roomS
               roomS = resoRS.getString("reroom");
               if(roomS == null)
               {   roomS = "";   }
               roomS = roomS.trim();


               ////////////staffnumS
               staffnumS = resoRS.getString("restaffnum");
               if(staffnumS == null)
               {   staffnumS = "";   }
               staffnumS = staffnumS.trim();


               ////////////courseS
               courseS = resoRS.getString("recourse");
               if(courseS == null)
               {   courseS = "";   }
               courseS = courseS.trim();


               ////////////maxS
               maxS = resoRS.getString("remax");
               if(maxS == null)
               {   maxS = "";   }
               maxS = maxS.trim();


               ////////////gdS
               gdS = resoRS.getString("regrade");
               if(gdS == null)
               {   gdS = "";   }
               gdS = gdS.trim();



                   // Only a row whose section equals the previous row's section is examined; the
                   // first row of each section group is always left as it is.
                   if(sectS.equals(lastsectS))
                  {
                     // A duplicate needs teacher, period, all four semesters, room, course, grade
                     // and max to match the previous row. restaffnum and recnum are not part of
                     // the test.
                     if( (teaS.equals(lastteaS)) &&
                         (pdS.equals(lastpdS)) &&
                         (seme1S.equals(lastseme1S)) &&
                         (seme2S.equals(lastseme2S)) &&
                         (seme3S.equals(lastseme3S)) &&
                         (seme4S.equals(lastseme4S)) &&
                         (roomS.equals(lastroomS)) &&
                         (courseS.equals(lastcourseS)) &&
                         (gdS.equals(lastgdS)) &&
                         (maxS.equals(lastmaxS)) )
                     {
                        // found a duplicate
                        if(recnumI > 0)
                        {
                           // Deletes by recnum only. A row with recnum 0 or below is never
                           // deleted, and a failed delete is printed and the loop moves on.
                           try
                           {
                              // delete resource rec
                              delResultsI = dl.executeUpdate("delete from resource where recnum = " + recnumI, false);
                              System.out.println("deleted recnum:  " + recnumI);
                              // numDeletedI counts a delete only when exactly one row was
                              // affected.
                              if(delResultsI == 1)
                              {   numDeletedI++;   }
                           }
                           catch(Exception deleSqlEx)
                           {
                              System.out.println("in 'run()', exception deleSqlEx is:  " + deleSqlEx);
                              System.out.println("could not delete resource record number:  " + recnumI);
                           }
                        } // if(recnumI > 0)
                     } // if( (teaS.equals(lastteaS)) &&
                     // otherwise, this is NOT a duplicate, so generate a new section number and update the schedule
                     else
                     {
                        // generate new section number
                        newSectS = InstallSectionNumber(schoolYrS,districtS,schoolNumS);
                        if(newSectS == null)
                        {   newSectS = newSectS.trim();   }
                        // A failed numbering comes back as "" from InstallSectionNumber, which the
                        // guard below treats as "leave this row alone".
                        newSectS = newSectS.trim();

                        updateResoS = "";

                        // The row keeps its old section when no number could be found or recnum is
                        // not positive.
                        if(!(newSectS.equals("")) && (recnumI > 0))
                        {
                           // update resource rec
                           resoUpdateB = true;

                           try
                           {
                              // The new number is written to this resource row by recnum.
                              // InstallSectionNumber reads the same table, so the next renumbering
                              // in this run finds this number as well.
                              updateResoS  = "update resource set resection = '" + newSectS + "' ";
                              updateResoS += "where recnum = " + recnumI;
                              updateResultsI = dl.executeUpdate(updateResoS, false);
                              System.out.println("udpateResultsI for reso is:  " + updateResultsI);
                              // Incremented after any update that did not throw, even one that
                              // changed no row.
                              resoupdatedI++;
                           }
                           catch(Exception upSqlEx1)
                           {
                              System.out.println("in 'run()', exception upSqlEx1 is:  " + upSqlEx1);
                              System.out.println("unable to update resource records for");
                              System.out.println("new section:  " + newSectS + ",  and recnumI:  " + recnumI);
                              resoUpdateB = false;
                           }

                           // update schedule rec(s)
                           try
                           {
                              // Student schedules are moved only after the resource row was
                              // renumbered, so schedprd never points at a section the master
                              // schedule does not have.
                              if(resoUpdateB)
                              {
                                 // Matches student schedule rows on the old section plus teacher,
                                 // period, room, course, year, district and school, then sets the
                                 // new section. Semesters, grade and max are not part of the
                                 // match.
                                 schedS = "update schedprd set scsec = ? ";
                                 schedS += "where scsec = ? and sctea = ? ";
                                 schedS += "and scclsprd = ? and scclsrm = ? ";
                                 schedS += "and sccor = ? ";
                                 schedS += "and scyear = ? ";
                                 schedS += "and scdistrict = ? ";
                                 schedS += "and scschool = ? ";
                                 System.out.println("updating stu schedules, schedS is:   " + schedS);

                                 // Bound parameters: 1 is the new section, 2 to 6 are the old
                                 // row's section, teacher, period, room and course, and 7 to 9 are
                                 // the selected year, district and school.
                                 PreparedStatement schedPS = dl.prepareStatement(schedS, false);
                                 schedPS.setString(1,newSectS);
                                 schedPS.setString(2,sectS);
                                 schedPS.setString(3,teaS);
                                 schedPS.setString(4,pdS);
                                 schedPS.setString(5,roomS);
                                 schedPS.setString(6,courseS);
                                 schedPS.setString(7,schoolYrS);
                                 schedPS.setString(8,districtS);
                                 schedPS.setString(9,schoolNumS);
                                 updateResultsI = schedPS.executeUpdate();
                                 schedPS.close();
                                 System.out.println("updateResultsI scheds is:  " + updateResultsI);

                                 // Adds the number of schedule rows moved; a failure is printed
                                 // and the loop continues with the next resource row.
                                 if(updateResultsI > 0)
                                 {   updatedI += updateResultsI;   }
                              } // if(resoUpdateB)

                           }
                           catch(Exception upSqlEx)
                           {
                              System.out.println("in 'run()', exception upSqlEx is:  " + upSqlEx);
                              System.out.println("unable to update schedule records for");
                              System.out.println("new section:  " + newSectS + ",  and section:  " + sectS);
                           }

                        } // if(!(newSectS.equals("")))
                     } // else --- generate a new section number and update the schedule

                  } // if(sectS.equals(lastsectS))

            }
            catch(Exception getResultsValuesEx)
            {   System.out.println("in 'run()', exception getResultsValuesEx is: " + getResultsValuesEx);   }


            // sectS still holds the old section after a renumber, so later rows of the same group
            // are compared against the old number. Example: rows A, A, B in section 105001 give:
            // first A kept, second A deleted (compared with A), B renumbered (compared with the
            // deleted A's values).
            lastsectS       = sectS;
            lastteaS        = teaS;
            lastpdS         = pdS;
            lastseme1S      = seme1S;
            lastseme2S      = seme2S;
            lastseme3S      = seme3S;
            lastseme4S      = seme4S;
            lastroomS       = roomS;
            laststaffnumS   = staffnumS;
            lastcourseS     = courseS;
            lastmaxS        = maxS;
            lastgdS         = gdS;


         } while(resoRS.next()); // while loop: process each resource record


         //--------------------------------------
         // do counts update (initialization of counts routine)
         //--------------------------------------
         if( (updatedI > 0) || (numDeletedI > 0))
         {
            // scInitCounts runs only when a schedule row was updated or a resource row deleted.
            // Renumbered resource rows with no matching schedules do not trigger it.
            System.out.println("initializing counts");

            // Call the COUNTS user method
            scInitCounts cnt = new scInitCounts(master, this,null,schoolYrS,districtS,schoolNumS);
            // Construction alone does the work; the reference is dropped straight away.
            cnt = null;
         }


         try
         {
            // The progress dialog is removed before the summary so the summary is not hidden
            // behind it.
            pBar.setVisible(false);
            pBar.dispose();
         }
         catch(Exception pbarRemoveEx)
         {   System.out.println("unable to dispose of pBar at end of delete routine");   }

         try
         {   resoRS.close();   }
         catch(Exception closeRSEx)
         {
            System.out.println("in 'run()', exception closeRSEx is:  " + closeRSEx);
            System.out.println("unable to close resoRS");
         }


         // The summary reports deletions, resource renumbers and schedule rows moved.
         myDialog = new showDialog(getContentPane(),"Number of resource records deleted:  " + numDeletedI + "\n\nNumber of resource records section number changed:  " + resoupdatedI + "\n\nNumber of schedule records updated:  " + updatedI,true);

      } // try
      catch(Exception deleAllEx)
      {
         // Any unexpected failure ends with this message; changes already made by earlier
         // statements in the loop are not undone here.
         System.out.println("in 'run()', exception deleAllEx is:  " + deleAllEx);
         myDialog = new showDialog(getContentPane(),"Unable to complete deletion of all duplicates",true);
      } // catch



      // Every finishing path ends in stop, which disposes the progress dialog and drops the thread
      // reference.
      stop();
      return;
   } // end of -- run
//---------------------------------------------
   String InstallSectionNumber(String schoolYrS, String districtS, String schoolNumS)
   {

      // Returns a new section number for the school: the school number plus a three-digit counter,
      // one past the numerically largest existing section, zero-padded to at least six digits.
      // isSectionUnique confirms the number is free. The result is "" when none can be found.
      String SectionNumber = "";

      try
      {
         PreparedStatement sectPS = null;
         ResultSet sectRS = null;

         try
         {
            // to_number sorts the sections as numbers rather than text, so the last row holds the
            // largest section; blank and null sections are excluded.
            String sreadS = "select resection from resource where reyear=? and redistrict=? and reschool=? and (resection is not null and resection <> '') order by to_number(resection,'000000000000')";
            sectPS = dl.prepareStatement( sreadS, false );
            sectPS.setString(1,schoolYrS);
            sectPS.setString(2,districtS);
            sectPS.setString(3,schoolNumS);
            sectRS = sectPS.executeQuery();
         }
         catch (Exception getlastsectnumerr)
         {
            System.out.println("in method 'InstallSectionNumber' exception getlastsectnumerr is:  " + getlastsectnumerr.toString());
            getlastsectnumerr.printStackTrace();
         }

         try
         {
            String newnumS = "";
            // we have a last section number, strip the school number, and increment by 1.
            // we pad with leading zeroes
            if(sectRS != null && sectRS.first())
            {
               // The row with the largest section, which the new number is based on.
               sectRS.last();
               String lnumS = sectRS.getString("resection");
               if(lnumS == null)
               {   lnumS = "";   }
               lnumS = lnumS.trim();
               // When the largest section starts with the school number and has more than 3
               // characters, it keeps its last schoolNumS.length() characters. Example: school
               // "105" and "105012" give "012", which then becomes "013" and "105013". A largest
               // section not starting with the school number gives "1", so numbering resumes at
               // school plus "002".
               if(lnumS.startsWith(schoolNumS) && lnumS.length() > 3)
               {
                  try
                  {   lnumS = lnumS.substring((lnumS.length() - schoolNumS.length()),lnumS.length());   }
                  catch(Exception stripschnum)
                  {
                     System.out.println("in method 'InstallSectionNumber' exception stripschnum is:  " + stripschnum.toString());
                     stripschnum.printStackTrace();
                     lnumS = "";
                  }
               }
               else   lnumS = "1";

               // An empty counter is replaced by "001", which then becomes "002".
               if(lnumS.equals(""))
               { lnumS = "001"; }

               // convert last number to int
               int newnumI = Functions.atoi(lnumS);
               // increment last number
               newnumI = newnumI + 1;
               // convert last number to string
               lnumS = "";
               // The counter is rebuilt as plain decimal digits, dropping the leading zeros it had
               // before.
               lnumS = lnumS + newnumI;

               // pad string with leading zeroes
               if(lnumS.length() < 3)
               {
                  // The counter is padded to three digits, so 7 becomes "007". A counter past 999
                  // keeps all its digits, for example 1000.
                  do
                  {   lnumS = "0" + lnumS;   }while(lnumS.length() < 3);
               }

               // build the new section number
               newnumS = schoolNumS + lnumS;
            }
            else
            {
               // No sections exist yet for this year, district and school, so numbering starts at
               // the school number plus "001", for example "105001".
               newnumS = schoolNumS + "001";
            }

            if(newnumS == null)
            {   newnumS = "";   }
            newnumS = newnumS.trim();

            // pad with zeroes
            if(newnumS.length() < 6)
            {
               // Short results are left-padded to six digits, so school "7" gives "7001", then
               // "007001". A result longer than 12 characters restarts at the school number plus
               // "001".
               do
               {   newnumS = "0" + newnumS;   }while(newnumS.length() < 6);
            }
            else if(newnumS.length() > 12)
            {
               // too long, restart at the school number plus 001
               newnumS = schoolNumS + "001";
            }

            // do section check
            if(isSectionUnique(newnumS,schoolNumS,districtS,schoolYrS))
            {
               // The computed number is used directly when no resource row for this year, district
               // and school already has it.
               SectionNumber = newnumS;
            }
            else // loop thru until finding a unique number
            {
               // Otherwise the whole number is incremented as an integer until a free one is
               // found. Example: "105013" in use, then 105014 is tried, then 105015, and so on,
               // each padded to six digits.
               boolean contBool = true;
               do
               {
                  int tsectI = Functions.atoi(newnumS);
                  tsectI++;
                  String tsectS = "";
                  tsectS = tsectS + tsectI;
                  // Candidates are kept only while they are at most 12 digits long; past that the
                  // search gives up and returns "".
                  if(tsectS.length() < 13)
                  {
                     if(tsectS.length() < 6)
                     {
                        do
                        {  tsectS = "0" + tsectS; }while(tsectS.length() < 6);
                     }

                     if(isSectionUnique(tsectS,schoolNumS,districtS,schoolYrS))
                     {
                        SectionNumber = tsectS;
                        contBool = false;
                     }
                  } // if(tsectS.length(... length is OK
                  else // length too long
                  {
                     try
                     {
                        sectRS.close();
                        sectRS = null;
                     }
                     catch(Exception closesectRS)
                     {}
                     contBool = false;
                     tsectS = "";
                     SectionNumber = "";
                  }
                  // The next pass increments from the candidate just tried.
                  newnumS = tsectS;
               }while(contBool);
            }// else loop thru to find a unique number
         }
         catch (Exception createnewsectnum)
         {
            System.out.println("in method 'InstallSectionNumber' exception createnewsectnum is:  " + createnewsectnum.toString());
            createnewsectnum.printStackTrace();
         }

         try
         {
            // The section query result is closed on every path; a null result set makes close
            // throw, and that exception is ignored.
            sectRS.close();
            sectRS = null;
         }
         catch(Exception closesectRS)
         {}

         if(SectionNumber == null)
         {   SectionNumber = "";   }
         SectionNumber = SectionNumber.trim();


      }
      catch (Exception installsecterr)
      {   System.out.println("in method 'InstallSectionNumber' exception installsecterr is:  " + installsecterr.toString());   }

      return SectionNumber;
   } // String InstallSectionNumber()

//----------------------------------------------------------------------------
   private boolean isSectionUnique(String section,String schoolNumS,String districtS,String schoolYrS)
   {
      // A section is taken only when a row has the same section, school, district and year.
      String QueryS = "SELECT resection FROM resource WHERE resection = '" + section + "' and reschool = '" + schoolNumS + "' " +
                      " and redistrict = '" + districtS + "'and reyear = '" + schoolYrS + "'";
      // This local shadows the CentralQuery field, so the check never disturbs the shared result
      // set.
      ResultSet CentralQuery = null;
      try
      {
         CentralQuery = dl.executeQuery( QueryS, false );
      }
      catch(Exception secex)
      {   System.out.println("exception secex in 'isSectionUnique' is:  " + secex);   }

      try
      {
         // A failed query leaves the result null, and the section is then reported as unique.
         if( (CentralQuery == null)) // no result set, treat the section as unique
            return true;
         // Moving to the last row and reading its row number gives 0 for an empty set and at least
         // 1 otherwise.
         CentralQuery.last();
         if (CentralQuery.getRow() >= 1)
            return false;
         else
            return true;
      }
      catch (SQLException sqle)
      {
         sqle.printStackTrace();
         String message = sqle.getMessage();
         JOptionPane.showMessageDialog(null, message,"Error",JOptionPane.ERROR_MESSAGE);
         // An SQL failure is shown to the user and the section is still treated as unique, as is
         // any other exception below.
         return true;
      }
      catch (java.lang.NullPointerException npe)
      {   return true;   }
      catch (Exception exc)
      {
         exc.printStackTrace();
         String message = exc.getMessage();
         JOptionPane.showMessageDialog(null, message,"Error",JOptionPane.ERROR_MESSAGE);
         return true;
      }
   } // private boolean isSectionUnique(String section)

//----------------------------------------------------------------------------
   // Begins Process
   public void start()
   {
      try
      {
         // Each call builds a new Thread running run on this object, so the run happens off the
         // event thread.
         myThread = null;
         myThread = new Thread(this);
         myThread.start();
      }
      catch(Exception threadStartEx)
      {
         System.out.println("in 'start()', exception threadStartEx is:  " + threadStartEx);
      }

   } // public void start()
//----------------------------------------------------------------------------
   // Ends Process
   public void stop()
   {

      try
      {
         // pBar can be null before run reaches the count step, so it is checked before disposal.
         if(pBar != null)
         {
            try
            {
               pBar.setVisible(false);
               pBar.dispose();
            }
            catch(Exception pbardisposeEx)
            {
               System.out.println("inside of 'stop()', exception pbardisposeEx is:  " + pbardisposeEx);
               System.out.println("unable to dispose of the progress bar");
            }
         }

         // This only clears the reference; the thread is not interrupted or joined, so a run in
         // progress keeps going.
         if(myThread != null)
         {
            myThread = null;
         }
      }
      catch(Exception threadStopEx)
      {
         System.out.println("in 'stop()', exception threadStopEx is:  " + threadStopEx);
         System.out.println("possible that the thread is still active");
      }
   }
//---------------------------------------------
// begin method refreshdistcombo
   void refreshdistcombo(String myyrS)
   {
      // Rebuilds the district combo after a year change. getDistricts reads the year from the year
      // combo itself.
      try
      {
         if(myyrS == null)
         {   myyrS = "";   }
         myyrS = myyrS.trim();

         //--------------------------------------
         // get the district list
         Vector distsV = getDistricts();
         // A null list is treated as empty, which leaves the combo with no items.
         if(distsV == null)
         {   distsV = new Vector(1,1);   }


         try
         {   districtjComboBox1.removeAllItems();   }
         catch(Exception clearoldboxlist)
         {
            System.out.println("in method 'refreshdistcombo()', exception clearoldboxlist is:  " + clearoldboxlist);
            System.out.println("was trying to remove all combobox list items");
         }

         int tI;
         // Blank entries, such as the single "" from an empty query, are not added.
         for(tI=0; tI < distsV.size(); tI++)
         {
            String gS = "";
            gS = distsV.elementAt(tI).toString();
            if(gS == null)
            {   gS = "";   }
            gS = gS.trim();
            if(!(gS.equals("")))
            {   districtjComboBox1.addItem(gS);   }
         } // for tI


         // The first district is selected so that refreshschcombo, called next by the year
         // listener, has a district to query.
         try
         {   districtjComboBox1.setSelectedIndex(0);   }
         catch(Exception seldefnew)
         {   System.out.println("in method 'refreshdistcombo(), exception seldefnew is:  " + seldefnew.toString());   }

         // refresh the combo
         districtjComboBox1.repaint();
         districtjComboBox1.revalidate();

      } // try
      catch(Exception refbox)
      {
         System.out.println("in method 'refreshdistcombo', exception refbox is:  " + refbox.toString());
         System.out.println("was trying to fresh the district boxes since the user");
         System.out.println("changed the year");
      } // catch

   } // void refreshdistcombo(String myyrS) END
//------------------------------------------------------------------------------
   void refreshschcombo()
   {
      // Rebuilds the school combo from getSchoolsVector using the current year and district
      // selections. Blank entries are skipped and the first school is selected.
      try
      {
         //--------------------------------------
         // get the school list
         Vector schsV = getSchoolsVector();
         if(schsV == null)
         {   schsV = new Vector(1,1);   }

         try
         {   schooljComboBox1.removeAllItems();   }
         catch(Exception clearoldboxlist)
         {
            System.out.println("in method 'refreshschcombo()', exception clearoldboxlist is:  " + clearoldboxlist);
            System.out.println("was trying to remove all combobox list items");
         }
         int tI;
         for(tI=0; tI < schsV.size(); tI++)
         {
            String gS = "";
            gS = schsV.elementAt(tI).toString();
            if(gS == null)
            {   gS = "";   }
            gS = gS.trim();
            if(!(gS.equals("")))
            {   schooljComboBox1.addItem(gS);   }
         } // for tI


         // An empty list makes this throw; the exception is only printed.
         try
         {   schooljComboBox1.setSelectedIndex(0);   }
         catch(Exception seldefnew)
         {   System.out.println("in method 'refreshschcombo(), exception seldefnew is:  " + seldefnew.toString());   }

         // refresh the combo
         schooljComboBox1.repaint();
         schooljComboBox1.revalidate();

      } // try
      catch(Exception refreshb)
      {
         System.out.println("in method 'refreshschcombo', exception refreshb is:  " + refreshb.toString());
         System.out.println("was trying to fresh the school box since the user");
         System.out.println("changed the year, or district");
      } // catch
   } // void refreshschcombo() ---- END
//----------------------------------------------------------------------------
   // return the version string
   String getVersion()
   {
      // Fixed string appended to the window title.
      return "v08.13.11.1 MLM";
   } // String getVersion()
   //----------------------------------------------------------------------------
   void closeAll()
   {
      // Drops references to components, defaults, Master, the shared result set, the thread and
      // the progress dialog. Only call it while the frame is closing, because any later handler or
      // query would find these fields null.
      try
      {
         panelbg = null;
         myDialog = null;
         mainPanel = null;
         jLabel1 = null;
         yearjComboBox1 = null;
         jLabel2 = null;
         districtjComboBox1 = null;
         jLabel3 = null;
         schooljComboBox1 = null;
         okB = null;
         cancelB = null;
         helpB = null;
         termsB = null;
         jLabel4 = null;
         schoolNumberS = null;
         schoolDistrictS = null;
         schoolYearS = null;
         master = null;
         CentralQuery = null;
         myThread = null;
         pBar = null;

      }
      catch(Exception closeAllEx)
      {   System.out.println("Unable to remove all controls up close");   }
   } // end of void closeAll()
//---------------------------------------------------

   class progress extends JDialog
   {
      /**
       * Public so run can set the bar value and the label text for each row.
       */
      public JProgressBar bar;
      public Label label;
      Frame parentFr;
      /**
       * Non-modal progress dialog: label on row 0 and bar on row 1, sized from its packed size
       * plus margins and centred on the parent frame.
       */
      public progress(Frame parent, String head, int size, String begining)
      {
         // false makes it non-modal, so run keeps working while the dialog is showing.
         super(parent,head,false);
         parentFr = parent;
         this.setBackground(Color.lightGray);
         GridBagLayout gb_lay = new GridBagLayout();
         GridBagConstraints gb_con = new GridBagConstraints();

         gb_con.weightx = 1;
         gb_con.weighty = 1;
         gb_con.gridx = 0;
         gb_con.fill = GridBagConstraints.HORIZONTAL;
         gb_con.anchor = GridBagConstraints.CENTER;

         this.getContentPane().setLayout(gb_lay);
         label = new Label(begining);
         label.setFont(new Font("Helvetica",Font.BOLD,18));
         bar = new JProgressBar();
         // The range 0 to size matches run, which sets the value to the one-based row position.
         bar.setMinimum(0);bar.setMaximum(size);bar.setValue(0);
         bar.setOrientation(JProgressBar.HORIZONTAL);
         gb_lay.setConstraints(label,gb_con);
         this.getContentPane().add(label);
         gb_con.gridy = 1;
         gb_lay.setConstraints(bar,gb_con);
         this.getContentPane().add(bar);

         // Width grows by 100 and height by 20 over the packed size; x and y then centre the
         // dialog over the parent's bounds.
         pack();
         this.setSize(getPreferredSize().width+100,getPreferredSize().height+20);
         int x = parent.getLocation().x + (parent.getSize().width/2) - (getSize().width/2);
         int y = parent.getLocation().y + (parent.getSize().height/2) - (getSize().height/2);
         this.setLocation(x,y);

         // Shown by the constructor itself, so it is visible as soon as run creates it.
         this.setVisible(true);
      }
   }// progress class
//---------------------------------------------------
} // end of class scFixDuplicateMastSchedRecs
