/*
 * Exports the current year's students of one district or school to a fixed-width text file, and
 * can write lunch codes from loaded rows back into stu0001, all from one small Swing window.
 * Export runs as a chain of threads: selectTheStudents queries stu0001 and fills the shared static
 * bVec with one 17-column vector per student, then starts getTheRightTeacher, which fills column
 * 14 from the homeroom list or an English/ELA schedule row and finally calls exportFile to write
 * the lines and close the window. The update path runs in updateJPAMS over the rows held in aVec
 * and issues one prepared UPDATE per row. Nearly all working state lives in static fields, so the
 * lookup helpers read the student, row and column the calling loop last stored there, and only one
 * run should be in progress at a time.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.manReader;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ProgressMonitor;
import javax.swing.border.LineBorder;
import javax.swing.table.AbstractTableModel;

import pams.Master;
import pams.atnd.SchoolInfo;
import pams.atnd.atMisc;
import pams.misc.DataLink;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.KeyWatcher;
import pams.misc.MiscFunctions;
import pams.misc.secadd;

/**
 * Holds the export and update logic behind one window; the constructor settles access, the school
 * year and the course-code list, then builds the frame, and later work is driven by the listeners
 * registered in getPopup and the inner thread classes below.
 */
public class stConcourseLibImpExp
{   
    /**
     * Link used by every string-built query here; it is created before anything else because
     * getSchools, called while getPopup builds the frame, already queries through it.
     */
    DataLink dlink = null;
    /**
     * Comma-separated, single-quoted codes read in the constructor, e.g. two codes A1 and B2 give
     * 'A1','B2'; addCorCriteria inserts it into an IN list and leaves that clause out while it
     * stays empty.
     */
    String codeslistS = "";
    /**
     * Static so the static helpers and inner threads reach the Master from the most recent
     * constructor call; a second window would replace it for all of them.
     */
    private static Master master; 

    public stConcourseLibImpExp( Master m )
    {
        //set Static to local for sub classes...
        master = m; 
              
        //Create a link to the the data server
        dlink = new DataLink( master );
 
       // A pk of "Y" in any letter case switches on key protection, so the access level and the
       // user's school and district come from secadd instead of the defaults set below.
       if( m.pk.equalsIgnoreCase("Y") )
       {
           hasKP = true;
           // The two strings name the section whose permission is looked up; passType,
           // schoolNumberS and schoolDistrictS are copied out so later code never needs the secadd
           // object again.
           secadd thisAdd = new secadd( m, "Stu Master", "Concourse Lib interface" );
           Permit = thisAdd.passType;
           schoolNumberS = thisAdd.schoolNumberS;
           schoolDistrictS = thisAdd.schoolDistrictS;
           // A pass type of "NA" ends construction here, before the year, course codes and frame
           // are set up, so the user only ever sees the denial dialog.
           if( Permit.equals("NA") )
           {
               //User does not have access to this section
               JOptionPane.showMessageDialog( master, "Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
               return;
           }           
       }
       else
       {
           // Without key protection the user gets read-write access, the only level updateJPAMS
           // accepts.
           Permit = "RW";
       }

        //if key present use the user's own school and district
        if( hasKP )
        {
            // Key-protected users start on their own school and district; grabVars reads the
            // combos instead only while this school is "700".
            userSchool = schoolNumberS;
            userDistrict = schoolDistrictS;
        }   
        else
        {
            // Without a key the school is "700", the value grabVars and selectTheStudents test for
            // when deciding to query a whole district rather than one school; the district comes
            // from the Master.
            userSchool = "700";
            userDistrict = master.getDistrict(); 
        }
         
    // The leading two characters of am.getDate() pick the school year: a value of 8 or more keeps
    // getCurrentYear, below 8 uses getPreviousYear, e.g. "09" gives 9 and the current year while
    // "03" gives 3 and the previous one. Both tests parse the same text, so exactly one branch
    // runs, and a non-numeric prefix throws out of the constructor.
    if (Integer.parseInt(am.getDate().substring(0,2)) >= 8)
    { //set current year
      currentYear = am.getCurrentYear( am.getDate() );
    }
    if (Integer.parseInt(am.getDate().substring(0,2)) < 8)
    { //set current year
      currentYear = am.getPreviousYear( am.getDate() );
    }
    
        
    // Any failure while reading the codes is printed and leaves codeslistS as far as it was built,
    // so the English filter in addCorCriteria still works from course names alone.
    try
    {
        manReader mr = new manReader();
        // A null result is replaced by an empty vector so the loop below runs zero times and
        // codeslistS stays empty.
        Vector stcodesV = mr.getVector( "concourse_statecodes" );
        mr = null;
        if (stcodesV == null)
            stcodesV = new Vector(1,1);

        for (int c=0;c<stcodesV.size();c++)
        {
            // Each entry is scrubbed and blank ones are skipped; a comma is added before every
            // code except the first, so entries X, blank and Y give 'X','Y'.
            String cdS = StringUtil.scrub(stcodesV.elementAt(c).toString());
            if (!cdS.equals(""))
            {
                if (!codeslistS.equals(""))
                    codeslistS += ",";
                codeslistS += "'" + cdS + "'";
            }
        }
        stcodesV = null;
     }
     catch (Exception e) { e.printStackTrace(); }
    

    // Runs last because the school name lookup and the initial combo selections use currentYear,
    // userDistrict and userSchool set above.
    getPopup();
    }

 
// * ----------------------------------- private int checkDateInSponsor ----------------------------------- 

private int checkDateInSponsor( String district, 
                                String school, 
                                String year,
                                String date )
{
    // Finds the calendar row for one district, school and year and compares its clstart, once
    // formatted by MiscFunctions.makeDate, with date. Returns -1 on a match, 0 on a mismatch or
    // when no row is found, and 2 when clstart is empty, in which case dbDate is set to date;
    // otherwise dbDate keeps the formatted start date.
    String schoolNameQuery = "SELECT clstart, cldistrict, clschool, clyear ";
    schoolNameQuery = schoolNameQuery + "FROM calendar ";
    schoolNameQuery = schoolNameQuery + "WHERE cldistrict = '" + district + "' AND " ;
    schoolNameQuery = schoolNameQuery + "clschool  = '" + school + "' AND ";
    schoolNameQuery = schoolNameQuery + " clyear = '" + year + "' ORDER BY clyear DESC";
    
    // The full query is echoed to standard output before it runs.
    System.out.println( schoolNameQuery );
    
    int temp = 0;
    try
    {
        ResultSet rs = dlink.executeQuery( schoolNameQuery, false );
        if( rs == null )
        {
            String message1 = "Could not open \"calendar\" table!\n";
            System.out.println( message1 );
            temp = 1;
        }
        // With no rows first() fails and the result stays 0; last() then fails as well, so the
        // clstart branch below is skipped.
        if( ! rs.first() )
        {
            temp = 0;
        }
        if( !rs.last() )
        {
            rs.first();
        }    
        else
        {
            // Only the last row is read; clyear is fixed by the WHERE clause, so the DESC ordering
            // does not choose between different years.
            rs.last();
            dbDate = "";
            if( rs.getString( "clstart" ) != null && rs.getString( "clstart" ) != "" )
                {
                    dbDate = "";
                    dbDate = rs.getString( "clstart" ).trim();
                    // makeDate receives the separator and three numeric arguments defined by
                    // MiscFunctions; the comparison below trims only date, so both sides must
                    // already share the same layout to match.
                    dbDate = MiscFunctions.makeDate( dbDate, "-", 11, 8, 9 );
                        if( date.trim().equals( dbDate ) )
                        {
                            temp = -1;
                        }
                        else
                        {
                            temp = 0;
                        }
                }
                else
                {
                    temp = 2;
                    dbDate = date;
                }
        }
        
        rs.close();
    }
    catch( SQLException e )
    {
        // Every chained SQLException is printed, and the method then returns whatever code had
        // been set before the failure.
        SQLException ex = e;
        while( ex != null )
        {
            String message3 = "SQL Exception:  " + ex.getMessage();
            ex = ex.getNextException();
            System.out.println( message3 );
        }
    }

return temp;
}

// * ----------------------------------- private void getPopup ----------------------------------- *

private void getPopup()
{
  // SchoolInfo supplies the name of the user's school, used to build the initial school selection
  // text.
  String popupName="";
  SchoolInfo si = new SchoolInfo(currentYear, userDistrict, userSchool);
  popupName = si.getSchoolName();  

  //produce district combo panel
  JPanel districtPanel = new JPanel( new GridLayout( 1, 2 ) );
  // Every panel and label repeats the same green background and pale yellow text held in the
  // static colour fields.
  districtPanel.setBackground( greenColor );
  districtPanel.setForeground( yellowColor );
  JLabel districtLabel = new JLabel( " DISTRICT:" );
  districtLabel.setBackground( greenColor );
  districtLabel.setForeground( yellowColor );
  
  //load up districtCombo
  PCLDataLink dLink = new PCLDataLink( master.getConnection() );

  // The district list comes from SetupValue through a fresh PCLDataLink on the Master's connection
  // and the Master's secAdd, not through dlink.
  districtCombo = new JComboBox(getDistricts(dLink, master.getSA() ) );
  districtCombo.setToolTipText( "Select district number" );
  // If userDistrict is not among the items, a non-editable JComboBox keeps its current selection,
  // so the first district stays selected.
  districtCombo.setSelectedItem( userDistrict );
  districtPanel.add( districtLabel );
  districtPanel.add( districtCombo );
  // The listener is added after the initial selection, so selecting userDistrict above does not
  // fire it.
  districtCombo.addActionListener(new StConcourseLibImpExpDistrictListener(this));

 
  //produce school combo panel    
  JPanel schoolPanel = new JPanel( new GridLayout( 1, 2 ) );
  schoolPanel.setBackground( greenColor );
  schoolPanel.setForeground( yellowColor );
  JLabel schoolLabel = new JLabel( " SCHOOL:" );
  schoolLabel.setBackground( greenColor );
  schoolLabel.setForeground( yellowColor );
  // schoolCombo must exist and districtCombo must already hold its selection before getSchools
  // runs, because getSchools reads the district from one and adds items to the other.
  schoolCombo = new JComboBox();
  getSchools();
  schoolCombo.setToolTipText( "Select school number" );
  // Items are "number name" strings, so the selection is built the same way, e.g. school 001 named
  // X becomes "001 X"; any mismatch leaves the first added school selected.
  schoolCombo.setSelectedItem( userSchool + " " + popupName );
  schoolPanel.add( schoolLabel );
  schoolPanel.add( schoolCombo ); 

  //produce a panel for homeroomEnglish choice
  JPanel homeroomEnglishPanel = new JPanel( new GridLayout( 1, 2 ) );
  homeroomEnglishPanel.setBorder( new LineBorder( greenColor ) );
  homeroomEnglishPanel.setBackground( greenColor );
  JLabel homeroomEnglishLabel = new JLabel( " Use English/Ela Section Number:" );
  homeroomEnglishLabel.setBackground( greenColor );
  homeroomEnglishLabel.setForeground( yellowColor );
  // Checked by default: grades -1 to 5 then get the homeroom teacher plus blank teacher, period
  // and course columns, and grades 6 to 12 the English/ELA schedule entry. Unchecked,
  // getTheRightTeacher looks up only the homeroom for every student.
  homeroomEnglishCB = new JCheckBox();  
  homeroomEnglishCB.setSelected( true );
  homeroomEnglishCB.setToolTipText("Use English/Ela Section Number:");
  homeroomEnglishCB.setBackground(greenColor);
  homeroomEnglishCB.setForeground(yellowColor);
  homeroomEnglishPanel.add(homeroomEnglishLabel);
  homeroomEnglishPanel.add(homeroomEnglishCB);

  //produce a panel for creating file
  JPanel panel = new JPanel(new GridLayout(1, 2));
  panel.setBackground(greenColor);
  panel.setForeground(yellowColor);
  JLabel label = new JLabel(" Create file for Concourse Library System");
  label.setBackground(greenColor);
  label.setForeground(yellowColor);
  // The create button's key and action listeners receive this instance so they can reach the
  // window's state and start the export.
  createForConcourse = new JButton("Create File");
  createForConcourse.setMnemonic('F');
  createForConcourse.setToolTipText("Create file for Concourse Library System.");
  createForConcourse.addKeyListener(new StConcourseLibImpExpCreateForConcourseKeyListener(this));
  createForConcourse.addActionListener(new StConcourseLibImpExpCreateForConcourseListener(this));
  panel.add(label);
  panel.add(createForConcourse);

  //produce a panel for updating file
  JPanel panel2 = new JPanel(new GridLayout(1, 2));
  panel2.setBackground(greenColor);
  panel2.setForeground(yellowColor);
  JLabel label2 = new JLabel(" Read file for JPAMS update");
  label2.setBackground(greenColor);
  label2.setForeground(yellowColor);
  readFileForJPAMSUpdate = new JButton("Read File");
  // The read button is built disabled, so the update path can only be reached from it once other
  // code enables it.
  readFileForJPAMSUpdate.setEnabled(false);
  readFileForJPAMSUpdate.setMnemonic('R');
  readFileForJPAMSUpdate.setToolTipText("Read file for JPAMS update.");
  readFileForJPAMSUpdate.addKeyListener(new StConcourseLibImpExpReadFileKeyListener(this));
  readFileForJPAMSUpdate.addActionListener(new StConcourseLibImpExpReadFileListener(this));
  panel2.add(label2);
  panel2.add(readFileForJPAMSUpdate);

  //produce a panel for closing form
  JPanel panel3 = new JPanel(new GridLayout(1, 2));
  panel3.setBackground(greenColor);
  panel3.setForeground(yellowColor);
  JLabel label3 = new JLabel("");
  label3.setBackground(greenColor);
  label3.setForeground(yellowColor);
  // The close button's listeners also get this instance; closeAll is the static clean-up that
  // disposes jfr.
  cancel = new JButton("Close");
  cancel.setMnemonic('C');
  cancel.setToolTipText("Close");
  cancel.addKeyListener(new StConcourseLibImpExpCancelKeyListener(this));
  cancel.addActionListener(new StConcourseLibImpExpCancelListener(this));
  panel3.add(label3);
  panel3.add(cancel);

 //group panels in a vertical fashion
  JPanel panel4 = new JPanel(new GridLayout(6, 1));
  panel4.setBackground(greenColor);
  panel4.setForeground(yellowColor);
  panel4.add(districtPanel);
  panel4.add(schoolPanel);
  panel4.add(homeroomEnglishPanel);
  panel4.add(panel);
  panel4.add(panel2);
  panel4.add(panel3);

  //jfr is JFrame
  jfr = new JFrame();
  // The title carries staticVersion so the running build can be identified from the window.
  jfr.setTitle("Create/Read File For JPAMS/Concourse      stConcourseLibraryImpExp "+staticVersion+" QRY");
  jfr.getContentPane().add(panel4);
  int width=620;
  int height=190;
  // The frame is sized 620 by 170 and shown before it is moved to 200,200, so it can briefly
  // appear at its default position.
  jfr.setSize(width,170);
  jfr.show();
  jfr.setLocation(200,200);
}

private int checkIntegrity()
{
 int temp = 0;

    return temp;
}

//****************************METHODS USED FOR THE COMBO BOXES ************************************************

        public Vector getDistricts(PCLDataLink dlink, secAdd sa)
        {
                // Collects column 0 of each district row as a String; an exception is printed and
                // the districts read so far are still returned, possibly an empty vector, which
                // leaves the combo empty.
                Vector vec = new Vector(1,1);
                PamsData districts = SetupValue.getDistricts(dlink, sa);

                try
                {
                        districts.beforeFirst();
                        while(districts.next())
                                vec.addElement((String)districts.getRow().elementAt(0));
                }
                catch (Exception e) { e.printStackTrace(); }

                return vec;
        }


        public void getSchools()
        {
    // Fills schoolCombo for the district now selected in districtCombo, using the year from
    // GetCurrYear rather than currentYear.
    GetCurrYear getMyYear = new GetCurrYear();

            String districtNum = (String)districtCombo.getSelectedItem();

            String schoolNum = "";
           //Check to see if we have key protection active.  If so only search for the school we have access to
           if( ! (schoolNumberS == null || schoolNumberS == "" || schoolNumberS.equals( "700" )) )  //if you have access to a school only grab that one
           {
             // A key-protected user tied to a real school (non-empty and not "700") gets one entry
             // for that school; only the first sponsor row is read, and items already in the combo
             // are left in place.
             String sql = "select distinct spschool,spname from sponsor where spdistrict = '" + districtNum + "' and spschool ='"; 
              sql = sql + schoolNumberS + "' and spyear ='" + getMyYear.getDate().toString().trim();
              sql += "' ORDER BY spschool ";
             try
             {
               ResultSet rs = dlink.executeQuery( sql, false );
               if( rs.first() )
               {
                 schoolNum = String.valueOf( rs.getString( "spname" ) ).trim();
                 // The entry joins the user's school number and the trimmed sponsor name with one
                 // space, the layout grabVars splits on.
                 schoolNum = schoolNumberS + " " + schoolNum;
                 schoolCombo.addItem( schoolNum );
               }
               rs.close();
             }
             catch( SQLException sqle )
             {
                System.out.println("error at init_school " + sqle );
             }
           } 
  else  //if you DON"T have access to a school grab them all
  {
  // Every other user gets all sponsor schools for the district; the combo is emptied first so
  // repeated calls do not pile up items.
  schoolCombo.removeAllItems();
  String sql = "SELECT DISTINCT spschool, spname " +
               "FROM sponsor where spdistrict = '" + districtNum +
               "' and spschool is not null " + "and spyear ='" + getMyYear.getDate().toString().trim() +"' " + "ORDER BY spschool ";
  try
  {
     ResultSet results = dlink.executeQuery( sql, false );
     while( results.next() )
      {
      // String.valueOf turns a null column into the text "null", which the check below drops.
      schoolNum = String.valueOf( results.getString( "spschool" ) ).trim();

     if( !(schoolNum.equals( "null" )))  
     {               
      // The name is appended without trimming, so trailing spaces from the column stay in the
      // item.
      schoolNum = schoolNum + " " + String.valueOf( results.getString( "spname" ) );
      schoolCombo.addItem( schoolNum );  
     }
      }
     results.close();
  }
    catch( SQLException sqle )
    {
      System.err.println( sqle );
        }    
  }
 }

//*******************END OF THE METHODS FOR THE COMBO BOXES***********************************************************



      
//************methods for Vermillion AND JPAMS CODES**************************

             private static void determineVermillionNumbers( String schoolnumber )
           {
               // Maps a six-character district-plus-school key to a four-character code through a
               // fixed table and stores it in the shared vermillionschoolNumber, e.g. "057003"
               // gives "0021"; the key is trimmed before each comparison. Nothing is returned, so
               // callers read the static field afterwards.
               if (schoolnumber.trim().equals("057001"))
               {
                    vermillionschoolNumber = "0004";
               }
               else
               if (schoolnumber.trim().equals("057003"))
               {
                    vermillionschoolNumber = "0021";
               }
               else
               if (schoolnumber.trim().equals("057005"))
               {
                    vermillionschoolNumber = "0008";
               }
               else
               if (schoolnumber.trim().equals("057006"))
               {
                    vermillionschoolNumber = "0002";
               }
               else
               if (schoolnumber.trim().equals("057007"))
               {
                    vermillionschoolNumber = "0012";
               }
               else
               if (schoolnumber.trim().equals("057008"))
               {
                    vermillionschoolNumber = "0018";
               }
               else
               if (schoolnumber.trim().equals("057010"))
               {
                    vermillionschoolNumber = "0007";
               }
               else
               if (schoolnumber.trim().equals("057012"))
               {
                    vermillionschoolNumber = "0020";
               }
               else
               if (schoolnumber.trim().equals("057013"))
               {
                    vermillionschoolNumber = "0022";
               }
               else
               if (schoolnumber.trim().equals("057014"))
               {
                    vermillionschoolNumber = "0013";
               }
               else
               if (schoolnumber.trim().equals("057015"))
               {
                    vermillionschoolNumber = "0016";
               }
               else
               if (schoolnumber.trim().equals("057016"))
               {
                    vermillionschoolNumber = "0024";
               }
               else
               if (schoolnumber.trim().equals("057017"))
               {
                    vermillionschoolNumber = "0023";
               }
               else
               if (schoolnumber.trim().equals("057018"))
               {
                    vermillionschoolNumber = "0014";
               }
               else
               if (schoolnumber.trim().equals("057019"))
               {
                    vermillionschoolNumber = "0019";
               }
               else
               if (schoolnumber.trim().equals("057020"))
               {
                    vermillionschoolNumber = "0011";
               }
               else
               if (schoolnumber.trim().equals("057023"))
               {
                    vermillionschoolNumber = "0005";
               }
               else
               if (schoolnumber.trim().equals("057024"))
               {
                    vermillionschoolNumber = "0010";
               }
               else
               if (schoolnumber.trim().equals("057028"))
               {
                    vermillionschoolNumber = "0003";
               }
               else
               {
                   // An unlisted key leaves the result of am.trimStringToFourForNumbersWithZeros
                   // applied to an empty string.
                   vermillionschoolNumber = "";
                   vermillionschoolNumber = am.trimStringToFourForNumbersWithZeros(vermillionschoolNumber);
               }              
         }
         /**
          * Second export stage, started by selectTheStudents: walks bVec, fills column 14 of each
          * row with a homeroom staff number or an English section, appends teacher, period and
          * course columns where the chosen branch does, and then writes the file through
          * exportFile.
          */
         class getTheRightTeacher extends Thread
          {
            public void run()
            {
                // An empty bVec skips everything, including the export and the cursor reset.
                if( bVec.size() > 0 )
                {
                     // The monitor runs from 0 to size-1 so the last row reports as done; bVec
                     // must be non-null here because size() is called before the loop's own null
                     // test.
                     pm3 = new ProgressMonitor( jfr, "Processing", "0% complete", 0, bVec.size()-1);
                         for( int i=0; bVec != null && i<bVec.size(); i++ )
                         {
                             if (!pm3.isCanceled()) 
                             { 
                                 pm3.setProgress(i);
                                 // E.g. 101 rows and i = 50 give 100.0 * 50 / 100 = 50, shown as
                                 // "Process is 50% complete".
                                 double percent = 100.0 * i / (bVec.size()-1);
                                 pm3.setNote("Process is " + (int)percent + "% complete");
                                 Vector tempVec = new Vector();
                                 tempVec = (Vector)bVec.elementAt( i );
                                 // Column 8 holds the grade stored by selectTheStudents; the
                                 // branches below also read 0 (ID), 1 and 2 (names), 13
                                 // (homeroom), 15 (school) and 16 (district).
                                 String theGrade = tempVec.elementAt(8).toString();
                                 String theName = tempVec.elementAt(1).toString()+" "+tempVec.elementAt(2).toString();
                                 // An empty grade is replaced by am.trimStringToTwoForNumbers of
                                 // that grade and no teacher lookup is made, so column 14 keeps
                                 // the empty string it was built with.
                                 if (theGrade.equals("") | theGrade==null)
                                 {
                                    tempVec.removeElementAt( 8 );
                                    tempVec.insertElementAt( am.trimStringToTwoForNumbers( theGrade ), 8 );
                                 }
                                 else
                                 {
                                     theGrade = theGrade.trim();
                                      // With the checkbox cleared every graded student goes to the
                                      // homeroom lookup, and no teacher, period or course columns
                                      // are appended to the row.
                                      if (!homeroomEnglishCB.isSelected())
                                      {
                                            // go stays true only if homeroom, school and district
                                            // are all present; the first empty one puts
                                            // am.trimStringToSixForNumbersWithZeros("") into
                                            // column 14 and skips the lookup.
                                            boolean go = true;
                                            staticName = tempVec.elementAt(1).toString()+" "+tempVec.elementAt(2).toString();
                                            staticHRTeach = tempVec.elementAt(13).toString();
                                            staticSchool = tempVec.elementAt(15).toString();
                                            staticDistrict = tempVec.elementAt(16).toString();
                                            if (staticHRTeach==null|staticHRTeach.equals(""))
                                            {
                                                tempVec.removeElementAt( 14 );
                                                tempVec.insertElementAt( am.trimStringToSixForNumbersWithZeros( "" ), 14 );
                                                go = false;
                                            }
                                            else if (staticSchool==null|staticSchool.equals(""))
                                            {
                                                tempVec.removeElementAt( 14 );
                                                tempVec.insertElementAt( am.trimStringToSixForNumbersWithZeros( "" ), 14 );
                                                go = false;
                                            }
                                            else if (staticDistrict==null|staticDistrict.equals(""))
                                            {
                                                tempVec.removeElementAt( 14 );
                                                tempVec.insertElementAt( am.trimStringToSixForNumbersWithZeros( "" ), 14 );
                                                go = false;
                                            }
                                            if (staticName==null|staticName.equals(""))
                                            {
                                                staticName = "";
                                            }
                                            if (go)
                                            {
                                                  staticHRTeach = staticHRTeach.trim();
                                                  staticSchool = staticSchool.trim();
                                                  staticDistrict = staticDistrict.trim();
                                                  // getHomeroom writes through these statics, so they
                                                  // must point at this row and at column 14 before the
                                                  // call.
                                                  staticIndex = i;
                                                  staticIndex2 = 14;
                                                  getHomeroom();
                                            }                                                     
                                      }
                                      else if (Integer.parseInt( theGrade ) >= -1 && Integer.parseInt( theGrade ) <= 5)
                                      {
                                            // Grades -1 through 5 use the homeroom list; here
                                            // student ID and grade must also be present, although
                                            // the homeroom match compares only teacher, school and
                                            // district.
                                            boolean go = true;
                                            staticName = tempVec.elementAt(1).toString()+" "+tempVec.elementAt(2).toString();
                                            staticHRTeach = tempVec.elementAt(13).toString();
                                            staticSchool = tempVec.elementAt(15).toString();
                                            staticDistrict = tempVec.elementAt(16).toString();
                                            staticSID = tempVec.elementAt(0).toString();
                                            staticGrade = tempVec.elementAt(8).toString();
                                            if (staticSchool==null|staticSchool.equals(""))
                                            {
                                                tempVec.removeElementAt( 14 );
                                                tempVec.insertElementAt( am.trimStringToSixForNumbersWithZeros( "" ), 14 );
                                                go = false;
                                            }
                                            else if (staticDistrict==null|staticDistrict.equals(""))
                                            {
                                                tempVec.removeElementAt( 14 );
                                                tempVec.insertElementAt( am.trimStringToSixForNumbersWithZeros( "" ), 14 );
                                                go = false;
                                            }
                                            else if (staticSID==null|staticSID.equals(""))
                                            {
                                                tempVec.removeElementAt( 14 );
                                                tempVec.insertElementAt( am.trimStringToSixForNumbersWithZeros( "" ), 14 );
                                                go = false;
                                            }
                                            else if (staticGrade==null|staticGrade.equals(""))
                                            {
                                                tempVec.removeElementAt( 14 );
                                                tempVec.insertElementAt( am.trimStringToSixForNumbersWithZeros( "" ), 14 );
                                                go = false;
                                            }
                                            if (go)
                                            {
                                                staticHRTeach = staticHRTeach.trim();
                                                staticSchool = staticSchool.trim();
                                                staticDistrict = staticDistrict.trim();
                                                staticSID = staticSID.trim();
                                                staticGrade = staticGrade.trim();
                                                staticIndex = i;
                                                staticIndex2 = 14;
                                                getHomeroom();
                                                //blank teacher, class period and course columns
                                                String tnameS = "";
                                                String clspdS = "";
                                                String courseS = "";

                                                // The three blank columns, built with the widths 16,
                                                // 2 and 18 passed to am.appendValueString, keep
                                                // these rows as long as rows that got an English
                                                // teacher, so every exported record has the same
                                                // layout.
                                                tnameS   = am.appendValueString( tnameS, 16, " " );
                                                clspdS   = am.appendValueString( clspdS, 2, " " );
                                                courseS = am.appendValueString( courseS, 18, " " );

                                                tempVec.addElement( tnameS );
                                                tempVec.addElement( clspdS );
                                                tempVec.addElement( courseS );
 
                                            } 
                                      }
                                      else if (Integer.parseInt( theGrade ) >= 6 && Integer.parseInt( theGrade ) <= 8)
                                      {
                                        //get english teacher
                                            boolean go = true;
                                            staticName = tempVec.elementAt(1).toString()+" "+tempVec.elementAt(2).toString();
                                            staticHRTeach = tempVec.elementAt(13).toString();
                                            staticSchool = tempVec.elementAt(15).toString();
                                            staticDistrict = tempVec.elementAt(16).toString();
                                            staticSID = tempVec.elementAt(0).toString();
                                            staticGrade = tempVec.elementAt(8).toString();
                                            if (staticSchool==null|staticSchool.equals(""))
                                            {
                                                tempVec.removeElementAt( 14 );
                                                tempVec.insertElementAt( am.trimStringToSixForNumbersWithZeros( "" ), 14 );
                                                go = false;
                                            }
                                            else if (staticDistrict==null|staticDistrict.equals(""))
                                            {
                                                tempVec.removeElementAt( 14 );
                                                tempVec.insertElementAt( am.trimStringToSixForNumbersWithZeros( "" ), 14 );
                                                go = false;
                                            }
                                            else if (staticSID==null|staticSID.equals(""))
                                            {
                                                tempVec.removeElementAt( 14 );
                                                tempVec.insertElementAt( am.trimStringToSixForNumbersWithZeros( "" ), 14 );
                                                go = false;
                                            }
                                            else if (staticGrade==null|staticGrade.equals(""))
                                            {
                                                tempVec.removeElementAt( 14 );
                                                tempVec.insertElementAt( am.trimStringToSixForNumbersWithZeros( "" ), 14 );
                                                go = false;
                                            }
                                            if (go)
                                            {
                                                staticHRTeach = staticHRTeach.trim();
                                                staticSchool = staticSchool.trim();
                                                staticDistrict = staticDistrict.trim();
                                                staticSID = staticSID.trim();
                                                staticGrade = staticGrade.trim();
                                                staticIndex = i;
                                                staticIndex2 = 14;
                                                // Grades 6 through 8 look up the English/ELA entry
                                                // for this student and exact grade;
                                                // getEnglishTeacher appends the teacher, period and
                                                // course columns itself.
                                                getEnglishTeacher( "sixThroughEight" );
                                            }
                                      }
                                      else if (Integer.parseInt( theGrade ) >= 9 && Integer.parseInt( theGrade ) <= 12)
                                      {
                                        //get english teacher
                                            boolean go = true;
                                            staticName = tempVec.elementAt(1).toString()+" "+tempVec.elementAt(2).toString();
                                            staticHRTeach = tempVec.elementAt(13).toString();
                                            staticSchool = tempVec.elementAt(15).toString();
                                            staticDistrict = tempVec.elementAt(16).toString();
                                            staticSID = tempVec.elementAt(0).toString();
                                            staticGrade = tempVec.elementAt(8).toString();
                                            if (staticSchool==null|staticSchool.equals(""))
                                            {
                                                tempVec.removeElementAt( 14 );
                                                tempVec.insertElementAt( am.trimStringToSixForNumbersWithZeros( "" ), 14 );
                                                go = false;
                                            }
                                            else if (staticDistrict==null|staticDistrict.equals(""))
                                            {
                                                tempVec.removeElementAt( 14 );
                                                tempVec.insertElementAt( am.trimStringToSixForNumbersWithZeros( "" ), 14 );
                                                go = false;
                                            }
                                            else if (staticSID==null|staticSID.equals(""))
                                            {
                                                tempVec.removeElementAt( 14 );
                                                tempVec.insertElementAt( am.trimStringToSixForNumbersWithZeros( "" ), 14 );
                                                go = false;
                                            }
                                            else if (staticGrade==null|staticGrade.equals(""))
                                            {
                                                tempVec.removeElementAt( 14 );
                                                tempVec.insertElementAt( am.trimStringToSixForNumbersWithZeros( "" ), 14 );
                                                go = false;
                                            }
                                            if (go)
                                            {
                                                staticHRTeach = staticHRTeach.trim();
                                                staticSchool = staticSchool.trim();
                                                staticDistrict = staticDistrict.trim();
                                                staticSID = staticSID.trim();
                                                staticGrade = staticGrade.trim();
                                                staticIndex = i;
                                                staticIndex2 = 14;
                                                // Grades 9 through 12 use the variant that accepts
                                                // any schedule grade from 9 to 12; grades above 12
                                                // or below -1 match no branch and keep column 14
                                                // empty.
                                                getEnglishTeacher( "nineThroughTwelve" );

                                            }
                                      }
                                 }
                             }
                             else 
                             {
                                // Cancelling stops the pass without writing any file; the window
                                // stays open.
                                JOptionPane.showMessageDialog(null, "Process Cancelled!");
                                pm3.close();
                                jfr.setCursor(defCur);
                                return;
                             }
                         }
                           
                    if (bVec!=null)
                    {
                        // Runs only when no lookup failed, since a SQL error in getEnglishTeacher
                        // sets bVec to null, which also ends the loop above; jfa must already hold
                        // the chosen output file.
                        exportFile(bVec,jfa.getSelectedFile().getAbsolutePath());
                    }
                    else
                        jfr.setCursor(defCur);
                }
            }
         }

                    private static void determineJPAMSNumbers( String schoolnumber )
            {
                // Mostly the reverse of determineVermillionNumbers: a four-character code gives
                // district "057" and a three-digit school, e.g. "0021" gives school "003". It also
                // maps "0017", which the forward table has no key for, and any unknown code sets
                // both parts to three spaces.
                if (schoolnumber.trim().equals("0004"))
               {
                    JPAMSdistrictNumber = "057";
                    JPAMSschoolNumber = "001";
               }
               else
               if (schoolnumber.trim().equals("0021"))
               {
                    JPAMSdistrictNumber = "057";
                    JPAMSschoolNumber = "003";
               }
               else
               if (schoolnumber.trim().equals("0008"))
               {
                    JPAMSdistrictNumber = "057";
                    JPAMSschoolNumber = "005";
               }
               else
               if (schoolnumber.trim().equals("0002"))
               {
                    JPAMSdistrictNumber = "057";
                    JPAMSschoolNumber = "006";
               }
               else
               if (schoolnumber.trim().equals("0012"))
               {
                    JPAMSdistrictNumber = "057";
                    JPAMSschoolNumber = "007";
               }
               else
               if (schoolnumber.trim().equals("0018"))
               {
                    JPAMSdistrictNumber = "057";
                    JPAMSschoolNumber = "008";
               }
               else
               if (schoolnumber.trim().equals("0007"))
               {
                    JPAMSdistrictNumber = "057";
                    JPAMSschoolNumber = "010";
               }
               else
               if (schoolnumber.trim().equals("0020"))
               {
                    JPAMSdistrictNumber = "057";
                    JPAMSschoolNumber = "012";
               }
               else
               if (schoolnumber.trim().equals("0022"))
               {
                    JPAMSdistrictNumber = "057";
                    JPAMSschoolNumber = "013";
               }
               else
               if (schoolnumber.trim().equals("0013"))
               {
                    JPAMSdistrictNumber = "057";
                    JPAMSschoolNumber = "014";
               }
               else
               if (schoolnumber.trim().equals("0016"))
               {
                    JPAMSdistrictNumber = "057";
                    JPAMSschoolNumber = "015";
               }
               else
               if (schoolnumber.trim().equals("0024"))
               {
                    JPAMSdistrictNumber = "057";
                    JPAMSschoolNumber = "016";
               }
               else
               if (schoolnumber.trim().equals("0023"))
               {
                    JPAMSdistrictNumber = "057";
                    JPAMSschoolNumber = "017";
               }
               else
               if (schoolnumber.trim().equals("0014"))
               {
                    JPAMSdistrictNumber = "057";
                    JPAMSschoolNumber = "018";
               }
               else
               if (schoolnumber.trim().equals("0019"))
               {
                    JPAMSdistrictNumber = "057";
                    JPAMSschoolNumber = "019";
               }
               else
               if (schoolnumber.trim().equals("0011"))
               {
                    JPAMSdistrictNumber = "057";
                    JPAMSschoolNumber = "020";
               }
               else
               if (schoolnumber.trim().equals("0005"))
               {
                    JPAMSdistrictNumber = "057";
                    JPAMSschoolNumber = "023";
               }
               else
               if (schoolnumber.trim().equals("0010"))
               {
                    JPAMSdistrictNumber = "057";
                    JPAMSschoolNumber = "024";
               }
               else
               if (schoolnumber.trim().equals("0017"))
               {
                    JPAMSdistrictNumber = "057";
                    JPAMSschoolNumber = "027";
               }
               else
               if (schoolnumber.trim().equals("0003"))
               {
                    JPAMSdistrictNumber = "057";
                    JPAMSschoolNumber = "028";
               }
               else
               {
                   JPAMSdistrictNumber = spacerThree;
                   JPAMSschoolNumber = spacerThree;
               }
         }
                            /**
                             * Final export step: reshapes each row in place and writes it as one
                             * fixed-width line, then reports success and closes the window through
                             * closeAll. A FileNotFoundException shows an error dialog and returns
                             * with the window still open.
                             */
                            private static void exportFile( Vector vec, String fileName )
   {
     // The shared result set left by the last lookup is closed first, since nothing after this
     // reads it.
     if (rs!=null)
     {
        try
        {
          rs.close();
        }
        catch(Exception rsCloseException)
        {          
          System.out.println(rsCloseException);
        }
     }
     
     
             //1 FIRST CHECK TO SEE IF VEC IS NULL
             if(vec!=null)
             {
                  //EXTRA CLEANSING AND TRIMMING
              for (int g=0;g<vec.size();g++)
              {
                  Vector trimVec = new Vector();
                  trimVec = (Vector)vec.elementAt( g );
                  // Column 0, the student ID, goes through am.trimStringToEightForNumbersWithZeros
                  // unless it is empty, and is put back at index 0.
                  String temp = trimVec.elementAt( 0 ).toString();
                  if( !temp.equals("") )
                     temp = am.trimStringToEightForNumbersWithZeros( temp );
                  trimVec.removeElementAt( 0 );
                  trimVec.add( 0, temp );
                  //drop the school and district columns
                  trimVec.removeElementAt( 16 );
                  // Removing 16 before 15 drops district and then school; the other order would
                  // drop school and then whatever had shifted into 16, the first appended teacher
                  // column when one exists. A 20-column row becomes 18 and a 17-column row 15.
                  trimVec.removeElementAt( 15 );
              }
             }
             else
             {
                 jfr.setCursor( defCur );
             }
   
        try
        {
          // FileWriter(String) replaces any existing file of that name.
          FileWriter fw = new FileWriter(fileName);
          PrintWriter pw = new PrintWriter(fw);
                                 
          for(int i=0; i<vec.size(); i++)
          {
              
            Vector tempo = (Vector)vec.elementAt(i);
 
              for(int v = 0; v<tempo.size(); v++)
              {
                  // Fields are printed back to back with no separator and the line separator after
                  // the last one, so each row becomes one line whose width is the sum of its
                  // fields, e.g. fields of 8, 20 and 15 characters give a 43-character line.
                  if(  v == tempo.size() -1)
                  {
                      String stringy = tempo.elementAt(v).toString();
                      pw.print(stringy+""+returnValue);
                  }
                  else
                  {
                      String stringy = tempo.elementAt(v).toString();
                      pw.print(stringy);
                  }
              }
          }
          fw.flush();
          fw.close();
          pw.close();
        } 
        catch ( FileNotFoundException fnfe) 
        { 
          System.out.println(fnfe); 
          JOptionPane.showMessageDialog(jfr,"File Error!");
          return;
        }
        catch( IOException ioe ) 
        { 
          System.out.println(ioe); 
        }

      // Success is reported with the chosen path, then the cursor is reset and closeAll disposes
      // the frame and closes rs.
      JOptionPane.showMessageDialog(jfr,"Records created sucessfully in file name, "+fileName+"!");    
      jfr.setCursor( defCur );
      closeAll();


   }  //end method

    /**
     * Turns the combo selections into userSchool and userDistrict: the first space-separated token
     * of the school item becomes the school, so "001 X" gives "001". Key-protected users whose
     * school is not "700" keep their own school and district. A blank item or school "000" shows a
     * message and returns early with userSchool already overwritten.
     */
    final void grabVars()
    {
        //Check to see if we have key protection active.  If so only search for the district/school we have access to
        if( hasKP && userSchool.trim().equals("700") )
        {
            userSchool = schoolCombo.getSelectedItem().toString().trim();
            StringTokenizer stok = new StringTokenizer( userSchool );
            if( ! stok.hasMoreTokens() )
            {
                // An all-blank item has no tokens; userSchool is by then the empty trimmed text.
                JOptionPane.showMessageDialog( jfr, "Please check the sponsor file!" );
                jfr.setCursor( defCur );
                return;
            }
            if( stok.hasMoreTokens() )
            {
                userSchool = stok.nextToken().trim();
            }
            userDistrict = districtCombo.getSelectedItem().toString().trim();
            if( userSchool.equals( "000" ) )
            {
                JOptionPane.showMessageDialog( jfr, "School \"000\" not found!" );
                jfr.setCursor( defCur );
                return;
            }
        }
        else
        if( hasKP && !userSchool.trim().equals("700") )
        {
            // The key's school and district replace the current values whatever the combos show.
            userSchool = schoolNumberS;
            userDistrict = schoolDistrictS;
        }
        else
        {
            // Without a key the combo parsing of the first branch is repeated, for any school.
            userSchool = schoolCombo.getSelectedItem().toString().trim();

            StringTokenizer stok = new StringTokenizer( userSchool );
            if( ! stok.hasMoreTokens() )
            {
                JOptionPane.showMessageDialog( jfr, "Please check the sponsor file!" );
                jfr.setCursor( defCur );
                return;
            }
            if( stok.hasMoreTokens() )
            {
                userSchool = stok.nextToken().trim();
            }
            userDistrict = districtCombo.getSelectedItem().toString().trim();
            if( userSchool.equals( "000" ) )
            {
                JOptionPane.showMessageDialog( jfr, "School \"000\" not found!" );
                jfr.setCursor( defCur );
                return;
            }
        }
    }
  /**
   * Reads a fixed-width file into importVec, one 15-field vector per line, and returns it; lines
   * shorter than 184 characters are skipped, and any open or read failure shows a dialog and
   * returns null. The path is kept in staticFileName.
   */
  static  Vector importFile( String fileName )
    {
        staticFileName = "";
        staticFileName = fileName;
        importVec = new Vector();
       
       try
        {
          BufferedReader br = new BufferedReader(new FileReader(fileName));
          String line = br.readLine();

          while ( line != null)
         {   
          Vector vec2 = new Vector();
          StringTokenizer stok = new StringTokenizer(line, returnValue);
          // Short lines are dropped without notice, so a file with no full record yields an empty,
          // non-null vector.
          if (line.length() < 184)
          {
              line = br.readLine();
              continue;
          }
          
          //PARSE A RECORD INTO ITS COMPONENT PARTS AND ADD TO A VECTOR
          String str0 = line.substring(0, 8);
          // Field start offsets are 0, 8, 28, 43, 51, 81, 96, 98, 107, 109, 129, 144, 154 and 164,
          // giving widths 8, 20, 15, 8, 30, 15, 2, 9, 2, 20, 15, 10, 10 and 20; the fifteenth
          // field is everything from 184 on, empty for a line of exactly 184 characters.
          String str1 = line.substring(8, 28);
          String str2 = line.substring(28, 43);
          String str3 = line.substring(43, 51);
          String str4 = line.substring(51, 81);
          String str5 = line.substring(81, 96);
          String str6 = line.substring(96, 98);
          String str7 = line.substring(98, 107);
          String str8 = line.substring(107, 109);
          String str9 = line.substring(109, 129);
          String str10 = line.substring(129, 144);
          String str11 = line.substring(144, 154);
          String str12 = line.substring(154, 164);
          String str13 = line.substring(164, 184);
          String str14 = line.substring(184);
         
          vec2.addElement(str0);
          vec2.addElement(str1);
          vec2.addElement(str2);
          vec2.addElement(str3);
          vec2.addElement(str4);
          vec2.addElement(str5);
          vec2.addElement(str6);
          vec2.addElement(str7);
          vec2.addElement(str8);
          vec2.addElement(str9);
          vec2.addElement(str10);
          vec2.addElement(str11);
          vec2.addElement(str12);
          vec2.addElement(str13);
          vec2.addElement(str14);
          // Fields are stored untrimmed, padding included.
          importVec.addElement( vec2 );
          line = br.readLine();
        } 
          br.close();
        }
        catch ( FileNotFoundException fnfe) 
        { 
          System.out.println(fnfe);
          JOptionPane.showMessageDialog(null, "Cannot access "+fileName);
          importVec = null;
        }
        catch ( IOException ioe ) 
        { 
          System.out.println("IE Exception: " + ioe );
          JOptionPane.showMessageDialog(null,"IO Exception: " + ioe );
          importVec = null;
        }
        // The whole vector, or null, is printed to standard output.
        System.out.println( importVec );
      return importVec;
    }  //end method
   /**
    * Finds the English/ELA schedule entry for the student held in staticSID, staticSchool,
    * staticDistrict and currentYear, and writes its section into column staticIndex2 of row
    * staticIndex in bVec, followed by teacher name, class period and course. whichWay picks the
    * grade test; any other value leaves stuQue empty.
    */
   private void getEnglishTeacher(String whichWay)
   {
       foundItVec = new Vector();
       staticEnglishVec = new Vector();
       jfr.setCursor( waitCur );
  // HERE IS WHERE WE TALK TO SCHEDPRD...
   String stuQue = "";
   // The "five" variant builds the same query as "sixThroughEight", matching the schedule grade to
   // staticGrade.
   if (whichWay.trim().equals("five"))
   {
      
    stuQue = "SELECT scstaffnum, sccor, scgrdprd, sctea, scclsprd,scgrade, scsidno, scsec, sccorcode FROM schedprd, stu0001 WHERE stu0001.stdistrict = '" + staticDistrict + "' AND ";
    stuQue += "stu0001.stschool = '" + staticSchool + "' AND ";
    stuQue += "stu0001.styear = '" + currentYear + "' AND ";
    stuQue += "scyear = '" + currentYear + "' AND ";
    stuQue += "scdistrict=stdistrict and scschool=stschool ";
    // to_number turns the stored grade text into a number before it is compared with the student's
    // grade.
    stuQue += " AND to_number(scgrade, '00') = '" + staticGrade + "' AND ";
    // THE STOLD COLUMN
    stuQue += "stu0001.stold != 'Y' AND ";
    stuQue += "stu0001.stsidno = '" + staticSID + "' ";
    // addCorCriteria limits the join to English/ELA courses, by course name or by the configured
    // code list.
    stuQue += addCorCriteria();
    // scsidno = stsidno ties each schedule row to the student row, alongside the district and
    // school match above.
    stuQue += " AND scsidno = stsidno ";
    // Ordering by course and then grading period makes the last row, the one used below, the last
    // course name in sort order with its latest period.
    stuQue += "ORDER BY sccor, scgrdprd ASC";
   }
   else
   {
      if (whichWay.trim().equals("sixThroughEight"))
      {
         stuQue = "SELECT scstaffnum, sccor, scgrdprd, sctea, scclsprd,scgrade, scsidno, scsec, sccorcode FROM schedprd, stu0001 WHERE stu0001.stdistrict = '" + staticDistrict + "' AND ";
         stuQue += "stu0001.stschool = '" + staticSchool + "' AND ";
         stuQue += "stu0001.styear = '" + currentYear + "' AND ";
         stuQue += "scyear = '" + currentYear + "' AND ";
         stuQue += "scdistrict=stdistrict and scschool=stschool ";
         stuQue += " AND to_number(scgrade, '00') = '" + staticGrade + "' AND ";
         // THE STOLD COLUMN
         stuQue += "stu0001.stold != 'Y' AND ";
         stuQue += "stu0001.stsidno = '" + staticSID + "' ";
         stuQue += addCorCriteria();
         stuQue += " AND scsidno = stsidno ";
         stuQue += "ORDER BY sccor, scgrdprd ASC";
      }
      else
      {
         if (whichWay.trim().equals("nineThroughTwelve"))
         {
            stuQue = "SELECT scstaffnum, sccor, scgrdprd, sctea, scclsprd,scgrade, scsidno, scsec, sccorcode FROM schedprd, stu0001 WHERE stu0001.stdistrict = '" + staticDistrict + "' AND ";
            stuQue += "stu0001.stschool = '" + staticSchool + "' AND ";
            stuQue += "stu0001.styear = '" + currentYear + "' AND ";
            stuQue += "scyear = '" + currentYear + "' AND ";
            stuQue += "scdistrict=stdistrict and scschool=stschool ";
            // This variant accepts any schedule grade from 9 to 12, not only the student's own
            // grade.
            stuQue += " AND to_number(scgrade, '00') >= '9' and to_number(scgrade, '00') <= '12' AND ";
            // THE STOLD COLUMN
            stuQue += "stu0001.stold != 'Y' AND ";
            stuQue += "stu0001.stsidno = '" + staticSID + "' ";
            stuQue += addCorCriteria();
            stuQue += " AND scsidno = stsidno ";
            stuQue += "ORDER BY sccor, scgrdprd ASC";
         }
      }
   }
    
      try
      {
         // The previous shared result set is closed before rs is reused.
         if (rs != null)
            rs.close();
         rs = dlink.executeQuery(stuQue, false);
         // With no result set, column staticIndex2 gets am.trimStringToSixForNumbersWithZeros("")
         // and the three blank columns are appended, keeping the row length.
         if(rs == null)
         {
           System.out.println("Cannot access schedprd/stu0001!");
              Vector insertVec = new Vector();
              insertVec = (Vector)bVec.elementAt( staticIndex );
              insertVec.removeElementAt( staticIndex2 );
              insertVec.insertElementAt( am.trimStringToSixForNumbersWithZeros( "" ), staticIndex2 );
            String tnameS = "";
            String clspdS = "";
            String courseS = "";
            tnameS   = am.appendValueString( tnameS, 16, " " );
            clspdS   = am.appendValueString( clspdS, 2, " " );
            courseS = am.appendValueString( courseS, 18, " " );
            insertVec.addElement( tnameS );  
            insertVec.addElement( clspdS );
            insertVec.addElement( courseS );
         }
           else
         {
           // With no English/ELA row the homeroom staff number goes into the column instead, and
           // blank teacher, period and course columns are appended.
           if(rs.first()==false) //MeansThere's No English
          {
           System.out.println( "No English/ELA teachers found! - getting homeroom "); 
               //if no english - get homeroom
               getHomeroom();  //uses staticIndex and staticIndex2 set for the current student
             Vector insertVec = new Vector();
                  insertVec = (Vector)bVec.elementAt( staticIndex );
            String tnameS = "";
            String clspdS = "";
            String courseS = "";
            tnameS   = am.appendValueString( tnameS, 16, " " );
            clspdS   = am.appendValueString( clspdS, 2, " " );
            courseS = am.appendValueString( courseS, 18, " " );
            insertVec.addElement( tnameS );  
            insertVec.addElement( clspdS );
            insertVec.addElement( courseS );
          }
          else      //ELSE
          {
           rs.last();
           String section = "";
           // A null or empty section is passed to the formatter unchanged; otherwise it is trimmed
           // first.
           section = rs.getString("scsec"); 
           if (section!=null && !section.equals(""))
           {
               section = rs.getString("scsec").trim();
               section = am.trimStringToSixForNumbersWithZeros( section );
           }
           else
           {
              section = am.trimStringToSixForNumbersWithZeros( section );
           }

           String scstaffnum = "";
           if (rs.getString("scstaffnum")!=null && !rs.getString("scstaffnum").equals(""))
           {
               scstaffnum = rs.getString("scstaffnum").trim();
               scstaffnum = am.trimStringToSixForNumbersWithZeros( scstaffnum );
           }
           else
           {
              scstaffnum = am.trimStringToSixForNumbersWithZeros( scstaffnum );
           }
           String sccor = "";
           if (rs.getString("sccor")!=null && !rs.getString("sccor").equals(""))
           {
               sccor = rs.getString("sccor").trim();
           }
           else
           {
              sccor = "";
           }
        //replace the section column, then add teacher, class period and course
        Vector insertVec = new Vector();  
        // The section replaces column staticIndex2, and the three values follow at the end of the
        // row.
        insertVec = (Vector)bVec.elementAt( staticIndex );
        insertVec.removeElementAt( staticIndex2 );
       insertVec.insertElementAt( section, staticIndex2 );
            // Null teacher, period or course become empty text before padding, so
            // am.appendValueString never receives null here.
            String tnameS = rs.getString("sctea");
            String clspdS = rs.getString("scclsprd");
            String courseS = rs.getString("sccor");
            //and do nulls...
            if (tnameS==null)
               tnameS="";
            tnameS= tnameS.trim();
            if (clspdS==null) 
                clspdS="";
            clspdS=clspdS.trim();
            if (courseS==null)  
            courseS="";
            courseS = courseS.trim();

            tnameS   = am.appendValueString( tnameS, 16, " " );
            clspdS   = am.appendValueString( clspdS, 2, " " );
            courseS = am.appendValueString( courseS, 18, " " );

            insertVec.addElement( tnameS );  
            insertVec.addElement( clspdS );
            insertVec.addElement( courseS );  

          }
        }
      }
       catch(SQLException e)
{
   // Any SQL error sets bVec to null, which ends getTheRightTeacher's loop and skips the export;
   // the cursor goes back to default.
   SQLException ex = e;
        while(ex != null)
        {
    String message3 = "SQL Exception: " + ex.getMessage();
    ex = ex.getNextException();
   System.out.println( message3 );
   bVec = null;
   jfr.setCursor(defCur);
    }
   }   
}  //end method
  //course filter: English/ELA course names or local courses mapped to the configured state codes
  private String addCorCriteria() 
   {
      // Builds the clause appended after the student ID test, e.g. with codeslistS 'A1' it reads
      // AND ((sccor like '%ENG%' ... or sccor like '%Ela%') OR sccor in (select distinct
      // cocorlocal from courses where cocorcode in ('A1'))). The outer parenthesis is opened here
      // and closed at the end in both cases, so the OR stays inside it.
      String newsqlS = " AND ((sccor like '%ENG%' or sccor like '%Eng%' or sccor like '%eng%' or sccor like '%ela%'" +
                " or sccor like '%ELA%' or sccor like '%Ela%')";
      if (!codeslistS.equals(""))
         newsqlS += " OR sccor in (select distinct cocorlocal from courses where cocorcode in ("+codeslistS+"))";
      newsqlS += ") ";
      return newsqlS;


      }
  /**
   * Searches staticHomeroomTeacherVector for the entry whose teacher name, district and school
   * equal staticHRTeach, staticDistrict and staticSchool, and writes that entry's staff number
   * into column staticIndex2 of row staticIndex in bVec. The vector must have been filled by
   * fillHomeroomVector before this runs.
   */
  private void getHomeroom()
  {
    jfr.setCursor( waitCur );     
    
    // Every non-matching entry overwrites the column with
    // am.trimStringToSixForNumbersWithZeros("") and the first match returns, so with entries A, B,
    // C where B matches the column ends with B's number; with no match it ends blank, and an empty
    // list leaves it untouched.
    for(int h=0; h<staticHomeroomTeacherVector.size(); h++)
    {
         Vector tempVec2 = new Vector();
         tempVec2 = (Vector)staticHomeroomTeacherVector.elementAt( h );
         // Entries are laid out as fillHomeroomVector builds them: 0 teacher name, 1 staff number,
         // 2 school, 3 district.
         String compareDistrict = tempVec2.elementAt(3).toString();
         String compareSchool = tempVec2.elementAt(2).toString();
         String compareTeacherID = tempVec2.elementAt(1).toString();
         String compareTeacher = tempVec2.elementAt(0).toString();
         // An empty staff number takes the formatter's result for empty text; name, school and
         // district are trimmed so they compare against the trimmed statics.
         if (compareTeacherID==null|compareTeacherID.equals(""))
         {
             compareTeacherID = am.trimStringToSixForNumbersWithZeros( "" );
         }
         else
         {
             compareTeacherID = compareTeacherID.trim();
         }
         if (!compareTeacher.equals(""))
         {
             compareTeacher = compareTeacher.trim();
         }
         if (!compareDistrict.equals(""))
         {
             compareDistrict = compareDistrict.trim();
         }
         if (!compareSchool.equals(""))
         {
             compareSchool = compareSchool.trim();
         }

        //if these 3 match then it is the rightful teacher
         if (staticHRTeach.equals(compareTeacher))
         {
             if (staticDistrict.equals(compareDistrict))
             {
                if (staticSchool.equals(compareSchool))
                {
                     Vector insertVec = new Vector();
                     insertVec = (Vector)bVec.elementAt( staticIndex );
                     insertVec.removeElementAt( staticIndex2 ); 
                     // The matched number passes through am.trimStringToSixForNumbersWithZeros
                     // again before it is stored.
                     insertVec.insertElementAt( am.trimStringToSixForNumbersWithZeros( compareTeacherID ), staticIndex2 );
                     return;
                  }
                else
                {
                     Vector insertVec = new Vector();
                     insertVec = (Vector)bVec.elementAt( staticIndex );
                     insertVec.removeElementAt( staticIndex2 ); 
                     insertVec.insertElementAt( am.trimStringToSixForNumbersWithZeros( "" ), staticIndex2 );
                }
             }
             else
             {
                     Vector insertVec = new Vector();
                     insertVec = (Vector)bVec.elementAt( staticIndex );
                     insertVec.removeElementAt( staticIndex2 ); 
                     insertVec.insertElementAt( am.trimStringToSixForNumbersWithZeros( "" ), staticIndex2 );
             }
         }
         else
         {
             {
                     Vector insertVec = new Vector();
                     insertVec = (Vector)bVec.elementAt( staticIndex );
                     insertVec.removeElementAt( staticIndex2 ); 
                     insertVec.insertElementAt( am.trimStringToSixForNumbersWithZeros( "" ), staticIndex2 );
             }
         }
      }
      	
  }  //end method
   //inner class
   class updateJPAMS extends Thread
            {
       /**
        * Update path: for each row of aVec works out district, school, student ID and lunch code
        * and runs one UPDATE of stu0001.stlunch for currentYear. Only "RW" access may run it; the
        * final dialog compares the statements that ran without error with the row count, then the
        * window is closed.
        */
       public void run()
       {
            jfr.setCursor(waitCur);
            if (!Permit.equals("RW"))
            {
               JOptionPane.showMessageDialog(null, "Permission Denied. Please Contact Your Administrator if You Feel This Is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
               jfr.setCursor(defCur);
               return;
            }
            counter = 0;
            // Progress runs from 0 to size-1, so aVec must be a non-null vector; the note shows
            // the student's name from columns 2 and 4.
            pm = new ProgressMonitor( jfr, "Updating JPAMS", "0% complete", 0, (aVec.size()-1));                  
            int i1=0;
            try
            {
                 for( i1=0; i1<aVec.size(); i1++ )
                 {
                     if( pm.isCanceled())
                     {
                        JOptionPane.showMessageDialog(null, "Process Cancelled!");
                        pm.close();
                        jfr.setCursor(defCur);
                        return;
                      }
                     pm.setProgress(i1);
                     double percent = 100.0 * i1 / (aVec.size()-1);
                     Vector tempVec = new Vector();
                     tempVec = (Vector)aVec.elementAt( i1 );
                     // Column 0 drops its first two characters to give the student ID, e.g.
                     // "XX123456789" gives "123456789"; a shorter value throws and ends the whole
                     // loop through the outer catch.
                     String sid = tempVec.elementAt( 0 ).toString().substring( 2 );
                     String name = tempVec.elementAt(2).toString()+" "+tempVec.elementAt(4).toString();
                     String temp = tempVec.elementAt(21).toString();  
                     String clientTemp = tempVec.elementAt(15).toString(); 
                     pm.setNote(name);
                     // Location comes from column 21 when it holds six characters, split into
                     // three for district and three for school, e.g. "057001" gives "057" and
                     // "001"; otherwise column 15 goes through determineJPAMSNumbers, and when
                     // both are empty both parts become three spaces.
                     if (temp.equals("") | temp==null)
                     {
                         if (clientTemp.equals("") | clientTemp==null)
                         {
                            JPAMSdistrictNumber = spacerThree;
                            JPAMSschoolNumber = spacerThree;
                         }
                         else
                         {
                               determineJPAMSNumbers( clientTemp.trim() );
                         }
                     }
                     else
                     {
                         if (temp.trim().length() == 6)
                         {
                            JPAMSdistrictNumber = temp.trim().substring(0, 3);
                            JPAMSschoolNumber = temp.trim().substring(3);
                          }
                          else if (clientTemp.equals("") | clientTemp==null)
                          {
                            JPAMSdistrictNumber = spacerThree;
                            JPAMSschoolNumber = spacerThree;
                          }
                          else
                          {
                               determineJPAMSNumbers( clientTemp );
                          }
                     }
                     // Column 20 holds the pay status mapped to a lunch code below.
                     payStatus = tempVec.elementAt(20).toString();

                     // IDs of any length other than nine go through am.trimStringToNineForNumbers;
                     // nine-character IDs are only trimmed.
                     if (sid.length()<9)
                          sid = am.trimStringToNineForNumbers( sid );
                      else if (sid.length()>9)
                          sid = am.trimStringToNineForNumbers( sid );
                      else
                          sid=sid.trim();

                     // A school of any length other than three goes through
                     // am.trimStringToThreeForNumbers; a three-character school is trimmed unless
                     // it is the three-space filler.
                     if (JPAMSschoolNumber.length()<3)
                          JPAMSschoolNumber = am.trimStringToThreeForNumbers( JPAMSschoolNumber );
                     else if (JPAMSschoolNumber.length()>3)
                          JPAMSschoolNumber = am.trimStringToThreeForNumbers( JPAMSschoolNumber );
                     else
                         if (!JPAMSschoolNumber.equals("   "))
                            JPAMSschoolNumber = JPAMSschoolNumber.trim();    

                     // The district follows the same length rule.
                     if (JPAMSdistrictNumber.length()<3)
                          JPAMSdistrictNumber = am.trimStringToThreeForNumbers( JPAMSdistrictNumber );
                     else if (JPAMSdistrictNumber.length()>3)
                          JPAMSdistrictNumber = am.trimStringToThreeForNumbers( JPAMSdistrictNumber );
                     else
                         if (!JPAMSschoolNumber.equals("   "))
                            JPAMSdistrictNumber = JPAMSdistrictNumber.trim();    
                        
                     // Lunch codes: F becomes "LU1", R becomes "LU2", and P, empty or anything
                     // else become three spaces; the value is trimmed and compared ignoring case,
                     // so " f " counts as F.
                     if (payStatus.equals(""))
                          payStatus = spacerThree;
                     else if (payStatus.trim().equalsIgnoreCase("F"))
                          payStatus = "LU1";
                     else if (payStatus.trim().equalsIgnoreCase("R"))
                          payStatus = "LU2";
                     else if (payStatus.trim().equalsIgnoreCase("P"))
                          payStatus = spacerThree;
                     else
                          payStatus = spacerThree;

                     // All five values are bound as parameters; styear is currentYear, and rows
                     // marked stold = 'Y' are never touched.
                     String select = "UPDATE stu0001 SET stlunch = ? ";
                     select += "WHERE stdistrict = ? AND ";
                     select += "stschool = ? AND ";
                     select += "styear = ? AND stold != 'Y' AND stsidno = ?";
                      PreparedStatement ps = null;
                      try
                      {
                         ps = master.getConnection().prepareStatement(select);
                         ps.setString(1, payStatus);
                         ps.setString(2, JPAMSdistrictNumber);
                         ps.setString(3, JPAMSschoolNumber);
                         ps.setString(4, currentYear);
                         ps.setString(5, sid);
                         ps.executeUpdate();
                            // counter counts statements that ran without SQLException, whether or
                            // not they changed a row.
                            counter++;
                      }
                      catch(SQLException e)
                      {
                           SQLException Insertex = e;
                          while(Insertex != null)
                         {
                            String message3 = "SQL Update Exception: " + Insertex.getMessage();
                            Insertex = Insertex.getNextException();
                            System.out.println( message3 );
                            jfr.setCursor(defCur);
                         }
                      }
                      finally
                      {
                         // The statement is closed in finally whether the update succeeded or not,
                         // so a failing row leaves no statement open.
                         if (ps != null)
                         {
                            try
                            {
                               ps.close();
                            }
                            catch(SQLException psCloseException)
                            {
                               System.out.println(psCloseException);
                            }
                         }
                      }
                 }
            }
            catch( Exception updateJPAMSException )
            {
                 // Any other exception, such as a short row, ends the loop early, and the final
                 // message reports the count reached by then.
                 System.out.println( "Unable to update JPAMS: " + updateJPAMSException );
                 jfr.setCursor(defCur);
            }   
            
            jfr.setCursor(defCur);
            // Equal counts mean every row's statement ran; otherwise the message gives both
            // numbers.
            if (counter == aVec.size())
               JOptionPane.showMessageDialog(jfr, "Update successful!");
            else
               JOptionPane.showMessageDialog(jfr, "Update finished with errors! " + counter + " of " + aVec.size() + " records updated.");
            // closeAll runs after every finished loop, but not after a cancel or a permission
            // stop, which return earlier.
            closeAll();
       }
   }
   
   //inner class selecting the students for the export file
   class selectTheStudents extends Thread 
           {
      /**
       * First export stage: selects this year's current students, turns each result row into a
       * 17-column vector appended to bVec, and hands over to getTheRightTeacher. bVec must already
       * be a vector when this runs, since rows are appended to it without creating it.
       */
      public void run()
      {
         jfr.setCursor( waitCur );
         
         String stuQue = "";

     //Check to see if we have key protection active.  If so only search for the district/school we have access to
        if( hasKP && userSchool.equals( "700" ) )
        {
           // Key-protected users whose school is "700" get every current student of the district;
           // the school is not part of the filter.
           stuQue  = "SELECT DISTINCT stfname, stmidname, stlname, stsuffix, stsidno, " +
                     "stgrade, sthomeroom, stedate, stecode, " +
                     "staddress1, staddress2, stcity, ststate, stzip, stzip4, sthphone, sthphone1, " +
                     "stmaddress1, stmaddress2, stmcity, stmstate, stmzip, stmzip4, " +
                     "stssn, stgender, stethnic, stmfname, stmlname, stmmidname, stmsuffix, " +
                     "stmworkph, stmworkph1, stmworkphext, stmcellph, stmcellph1, stmbeeper, stmbeeper1, " +
                     "stfaddress1, stfaddress2, stfstate, stfcity, stfzip, stfzip4, stffname, stflname, " +
                     "stfmidname, stfsuffix, stfworkph, stfworkph1, stfworkphext, " +
                     "stfcellph, stfcellph1, stfbeeper, stfbeeper1, " +
                     "stbirthdate, " +
                     "steaddress1, steaddress2, stecity, stestate, stezip, stezip4, " +
                     "stefname, stelname, stemidname, stesuffix, " +
                     "steworkph, steworkph1, steworkphext, " +
                     "stecellph, stecellph1, stebeeper, stebeeper1, " +
                     "stgaddress1, stgaddress2, stgcity, stgstate, stgzip, stgzip4, stgfname, stglname, " +
                     "stgmidname, stgsuffix, stgworkph, stgworkph1, stgworkphext, " +
                     "stgcellph, stgcellph1, stgbeeper, stgbeeper1, " +
                     "stehomeph, stehomeph1, staddress1911, staddress2911, " +
                     "stcity911, ststate911, stzip911, stzip4911, stfemail, stmemail, stgemail, " +
                     "stdistrict, stschool, styear, " +
                     "stold, stldate, stlcode " +
          	         "FROM stu0001 WHERE stu0001.styear = '" + currentYear + "' " +
        		         "AND stu0001.stdistrict = '"  + userDistrict.trim() + "' ";
        	       // Students marked stold = 'Y' are left out, and so are those whose stldate is
        	       // not later than am.getDate(); a null stldate keeps the student.
        	       stuQue += " AND stu0001.stold != 'Y' AND ";
        	       stuQue += "(stu0001.stldate is null OR stu0001.stldate > '" + am.getDate() + "') "; 
        	       stuQue += "ORDER BY stu0001.stlname, stu0001.stfname, stu0001.stmidname";
        }
          else
//          no key protection and no single school: all students of the district
        	if ( !hasKP && userSchool.equals( "700" ))
        	{
        	       // Users without a key and with school "700" get the same district-wide query.
        	       stuQue  = "SELECT DISTINCT stfname, stmidname, stlname, stsuffix, stsidno, " +
                     "stgrade, sthomeroom, stedate, stecode, " +
                     "staddress1, staddress2, stcity, ststate, stzip, stzip4, sthphone, sthphone1, " +
                     "stmaddress1, stmaddress2, stmcity, stmstate, stmzip, stmzip4, " +
                     "stssn, stgender, stethnic, stmfname, stmlname, stmmidname, stmsuffix, " +
                     "stmworkph, stmworkph1, stmworkphext, stmcellph, stmcellph1, stmbeeper, stmbeeper1, " +
                     "stfaddress1, stfaddress2, stfstate, stfcity, stfzip, stfzip4, stffname, stflname, " +
                     "stfmidname, stfsuffix, stfworkph, stfworkph1, stfworkphext, " +
                     "stfcellph, stfcellph1, stfbeeper, stfbeeper1, " +
                     "stbirthdate, " +
                     "steaddress1, steaddress2, stecity, stestate, stezip, stezip4, " +
                     "stefname, stelname, stemidname, stesuffix, " +
                     "steworkph, steworkph1, steworkphext, " +
                     "stecellph, stecellph1, stebeeper, stebeeper1, " +
                     "stgaddress1, stgaddress2, stgcity, stgstate, stgzip, stgzip4, stgfname, stglname, " +
                     "stgmidname, stgsuffix, stgworkph, stgworkph1, stgworkphext, " +
                     "stgcellph, stgcellph1, stgbeeper, stgbeeper1, " +
                     "stehomeph, stehomeph1, staddress1911, staddress2911, " +
                     "stcity911, ststate911, stzip911, stzip4911, stfemail, stmemail, stgemail, " +
                     "stdistrict, stschool, styear, " +
                     "stold, stldate, stlcode " +
          	             "FROM stu0001 WHERE stu0001.styear = '" + currentYear + "' " +
          	                 "AND stu0001.stdistrict = '"  + userDistrict.trim() + "' ";
          	           stuQue += "AND stu0001.stold != 'Y' AND ";
    	                   stuQue += "(stu0001.stldate is null OR stu0001.stldate > '" + am.getDate() + "') ";
    	                   stuQue += "ORDER BY stu0001.stlname, stu0001.stfname, stu0001.stmidname";
        	}
        else
           {
                // Every other case, including a key-protected user with a real school, queries
                // only userSchool within userDistrict.
                stuQue  = "SELECT DISTINCT stfname, stmidname, stlname, stsuffix, stsidno, " +
                     "stgrade, sthomeroom, stedate, stecode, " +
                     "staddress1, staddress2, stcity, ststate, stzip, stzip4, sthphone, sthphone1, " +
                     "stmaddress1, stmaddress2, stmcity, stmstate, stmzip, stmzip4, " +
                     "stssn, stgender, stethnic, stmfname, stmlname, stmmidname, stmsuffix, " +
                     "stmworkph, stmworkph1, stmworkphext, stmcellph, stmcellph1, stmbeeper, stmbeeper1, " +
                     "stfaddress1, stfaddress2, stfstate, stfcity, stfzip, stfzip4, stffname, stflname, " +
                     "stfmidname, stfsuffix, stfworkph, stfworkph1, stfworkphext, " +
                     "stfcellph, stfcellph1, stfbeeper, stfbeeper1, " +
                     "stbirthdate, " +
                     "steaddress1, steaddress2, stecity, stestate, stezip, stezip4, " +
                     "stefname, stelname, stemidname, stesuffix, " +
                     "steworkph, steworkph1, steworkphext, " +
                     "stecellph, stecellph1, stebeeper, stebeeper1, " +
                     "stgaddress1, stgaddress2, stgcity, stgstate, stgzip, stgzip4, stgfname, stglname, " +
                     "stgmidname, stgsuffix, stgworkph, stgworkph1, stgworkphext, " +
                     "stgcellph, stgcellph1, stgbeeper, stgbeeper1, " +
                     "stehomeph, stehomeph1, staddress1911, staddress2911, " +
                     "stcity911, ststate911, stzip911, stzip4911, stfemail, stmemail, stgemail, " +
                     "stdistrict, stschool, styear, " +
                     "stold, stldate, stlcode " +
          	             "FROM stu0001 WHERE stu0001.stdistrict = '" + userDistrict.trim() + "' AND " +
          	                "stu0001.stschool = '" + userSchool.trim() + "' AND " +
          	                "stu0001.styear = '" + currentYear + "' ";
          	           stuQue += "AND stu0001.stold != 'Y' AND ";
    	                   stuQue += "(stu0001.stldate is null OR stu0001.stldate > '" + am.getDate() + "') ";
    	                   stuQue += "ORDER BY stu0001.stlname, stu0001.stfname, stu0001.stmidname";
          }//end else
    
        try
        {
           // The row count comes from moving to the last row and reading its number before
           // returning to the first, which needs a scrollable result set from executeQuery.
           rs = dlink.executeQuery( stuQue, false );
           rs.last();
           int howMany = rs.getRow();
           rs.first();
            if( rs == null )
            {
                JOptionPane.showMessageDialog( null, "Cannot access the student master!" );
                bVec=null;
            }
            else
            {
                  // An empty result shows a message and sets bVec to null, so no teacher pass is
                  // started.
                  if( rs.first() == false )
                  {
                      JOptionPane.showMessageDialog( null, "No students found for current year!" );
                      bVec = null;
                  }
                  else
                  {
                      if( rs.first() == true )
                      {
                            // The monitor maximum is howMany-1, while setProgress below receives
                            // the 1-based row number from getRow().
                            pm2 = new ProgressMonitor( jfr, "Selecting Students", "0% complete", 0, (howMany-1));
                            do
                            {
                                 //progressbar
                                  if (pm2.isCanceled())
                                  {
                                    // Cancelling returns at once, so no teacher pass starts and no
                                    // file is written.
                                    JOptionPane.showMessageDialog(null, "Process Cancelled!");
                                    pm2.close();
                                    return;
                                  }
                                  else
                                  {
                                // Each column is read again after its null check and trimmed; a
                                // null column becomes empty text.
                                String studentSchool = "";    //collected so the right teacher can be found
                               if( rs.getString( "stschool" ) != null && rs.getString( "stschool" ) != "" )
                               {
                                    studentSchool = "";
                                    studentSchool = rs.getString( "stschool" ).trim();
                               }
                               else
                               {
                                    studentSchool = "";
                               }
                               String studentDistrict = "";    //collected so the right teacher can be found
                               if( rs.getString( "stdistrict" ) != null && rs.getString( "stdistrict" ) != "" )
                               {
                                    studentDistrict = "";
                                    studentDistrict = rs.getString( "stdistrict" ).trim();
                               }
                               else
                               {
                                    studentDistrict = "";
                               }
                               String studentLName = "";
                               if( rs.getString( "stlname" ) != null && rs.getString( "stlname" ) != "" )
                               {
                                    studentLName = "";
                                    studentLName = rs.getString( "stlname" ).trim();
                               }
                               else
                               {
                                    studentLName = "";
                               }
                               String studentFName = "";
                               if( rs.getString( "stfname" ) != null && rs.getString( "stfname" ) != "" )
                               {
                                    studentFName = "";
                                    studentFName = rs.getString( "stfname" ).trim();
                               }
                               else
                               {
                                    studentFName = "";
                               }
                               String studentMidName = "";
                               if( rs.getString( "stmidname" ) != null && rs.getString( "stmidname" ) != "" )
                               {
                                    studentMidName = "";
                                    studentMidName = rs.getString( "stmidname" ).trim();
                               }
                               else
                               {
                                    studentMidName = "";
                               }
                               pm2.setProgress(rs.getRow());
                               double percent = 100.0 * rs.getRow() / (howMany-1);
                               pm2.setNote(studentFName+" "+studentLName);

                               String studentSID = "";
                               if( rs.getString( "stsidno" ) != null && rs.getString( "stsidno" ) != "" )
                               {
                                    studentSID = "";
                                    studentSID = rs.getString( "stsidno" ).trim();
                               }
                               else
                               {
                                    studentSID = "";
                               }
                               String studentGrade = "";
                               if( rs.getString( "stgrade" ) != null && rs.getString( "stgrade" ) != "" )
                               {
                                    studentGrade = "";
                                    studentGrade = rs.getString( "stgrade" ).trim();
                               }
                               else
                               {
                                    studentGrade = "";
                               }
                               String studentHR = "";
                               if( rs.getString( "sthomeroom" ) != null && rs.getString( "sthomeroom" ) != "" )
                               {
                                    studentHR = "";
                                    studentHR = rs.getString( "sthomeroom" ).trim();
                               }
                               else
                               {
                                    studentHR = "";
                               }
                               String bdate = "";
                               if( rs.getString( "stbirthdate" ) != null && rs.getString( "stbirthdate" ) != "" )
                               {
                                    bdate = "";
                                    bdate = rs.getString( "stbirthdate" ).trim();
                               }
                               else
                               {
                                    bdate = "";
                               }
                             // MiscFunctions.parseDate reformats the birth date with the arguments
                             // 9 and "-" before the slicing further down.
                             bdate = MiscFunctions.parseDate( bdate, 9, "-" );
                             String ldate = "";
                             String status = "";
                               if( rs.getString( "stldate" ) != null && rs.getString( "stldate" ) != "" )
                               {
                                    ldate = "";
                                    ldate = rs.getString( "stldate" ).trim();
                                    status = "I";
                               }
                               else
                                {
                                    ldate = "";
                                    status = "A";
                                }
                              String address1 = "";
                              if( rs.getString( "staddress1" ) != null && rs.getString( "staddress1" ) != "" )
                              {
                                    address1 = "";
                                    address1 = rs.getString( "staddress1" ).trim();
                               }
                               else
                               {
                                    address1 = "";
                               }
                               String city = "";
                               if( rs.getString( "stcity" ) != null && rs.getString( "stcity" ) != "" )
                               {
                                    city = "";
                                    city = rs.getString( "stcity" ).trim();
                               }
                               else
                               {
                                    city = "";
                               }
                               String state = "";
                               if( rs.getString( "ststate" ) != null && rs.getString( "ststate" ) != "" )
                               {
                                    state = "";
                                    state = rs.getString( "ststate" ).trim();
                               }
                               else
                               {
                                    state = "";
                               }
                               String zip = "";
                               if( rs.getString( "stzip" ) != null && rs.getString( "stzip" ) != "" )
                               {
                                    zip = "";
                                    zip = rs.getString( "stzip" ).trim();
                               }
                               else
                               {
                                    zip = "";
                               }  
                               String zip4 = "";
                               if( rs.getString( "stzip4" ) != null && rs.getString( "stzip4" ) != "" )
                               {
                                    zip4 = "";
                                    zip4 = rs.getString( "stzip4" ).trim();
                               }
                               else
                               {
                                    zip4 = "";
                               }
                               // stzip and stzip4 are joined with no separator, e.g. "12345" and
                               // "6789" give "123456789"; the home phone and emergency phone parts
                               // below are joined the same way.
                               String fullZip = zip + ""+zip4;
                               String homePhone = "";
                               if( rs.getString( "sthphone" ) != null && rs.getString( "sthphone" ) != "" )
                               {
                                    homePhone = "";
                                    homePhone = rs.getString( "sthphone" ).trim();
                               }
                               else
                               {
                                    homePhone = "";
                               }
                               String homePhone1 = "";
                               if( rs.getString( "sthphone1" ) != null && rs.getString( "sthphone1" ) != "" )
                               {
                                    homePhone1 = "";
                                    homePhone1 = rs.getString( "sthphone1" ).trim();
                               }
                               else
                               {
                                    homePhone1 = "";
                               }
                               String fullPhone = homePhone + ""+homePhone1;
                               String ePhone = "";
                               if( rs.getString( "stehomeph" ) != null && rs.getString( "stehomeph" ) != "" )
                               {
                                    ePhone = "";
                                    ePhone = rs.getString( "stehomeph" ).trim();
                               }
                               else
                               {
                                    ePhone="";
                               }
                               String ePhone1 = ""; 
                               if( rs.getString( "stehomeph1" ) != null && rs.getString( "stehomeph1" ) != "" )
                               {
                                    ePhone1 = "";
                                    ePhone1 = rs.getString( "stehomeph1" ).trim();
                               }
                               else
                               {
                                    ePhone1="";
                               }
                               String fullEPhone = ePhone + ""+ePhone1;

                               String gender = "";
                               if( rs.getString( "stgender" ) != null && rs.getString( "stgender" ) != "" )
                               {
                                    gender = "";
                                    gender = rs.getString( "stgender" ).trim();
                               }
                               else
                               {
                                    gender = "";
                               }
                               String ssn = "";
                               if( rs.getString( "stssn" ) != null && rs.getString( "stssn" ) != "" )
                               {
                                    ssn = "";
                                    ssn = rs.getString( "stssn" ).trim();
                               }
                               else
                               {
                                    ssn = "";
                               }
                               //f info
                               String ffname = "";
                               if( rs.getString( "stffname" ) != null && rs.getString( "stffname" ) != "" )
                               {
                                    ffname = "";
                                    ffname = rs.getString( "stffname" ).trim();
                               }
                               else
                               {
                                    ffname = "";
                               }
                               String flname = "";
                               if( rs.getString( "stflname" ) != null && rs.getString( "stflname" ) != "" )
                               {
                                    flname = "";
                                    flname = rs.getString( "stflname" ).trim();
                               }
                               else
                               {
                                    flname = "";
                               }
                               String fmidname = "";
                               if( rs.getString( "stfmidname" ) != null && rs.getString( "stfmidname" ) != "" )
                               {
                                    fmidname = "";
                                    fmidname = rs.getString( "stfmidname" ).trim();
                               }
                               else
                               {
                                    fmidname = "";
                               }
                               String fsuffix = "";
                               if( rs.getString( "stfsuffix" ) != null && rs.getString( "stfsuffix" ) != "" )
                               {
                                    fsuffix = "";
                                    fsuffix = rs.getString( "stfsuffix" ).trim();
                               }
                               else
                               {
                                    fsuffix = "";
                               }
                               //g info
                               String gfname = "";
                               if( rs.getString( "stgfname" ) != null && rs.getString( "stgfname" ) != "" )
                               {
                                    gfname = "";
                                    gfname = rs.getString( "stgfname" ).trim();
                               }
                               else
                               {
                                    gfname = "";
                               }
                               String glname = "";
                               if( rs.getString( "stglname" ) != null && rs.getString( "stglname" ) != "" )
                               {
                                    glname = "";
                                    glname = rs.getString( "stglname" ).trim();
                               }
                               else
                               {
                                    glname = "";
                               }
                               String gmidname = "";
                               if( rs.getString( "stgmidname" ) != null && rs.getString( "stgmidname" ) != "" )
                               {
                                    gmidname = "";
                                    gmidname = rs.getString( "stgmidname" ).trim();
                               }
                               else
                               {
                                    gmidname = "";
                               }
                               String gsuffix = "";
                               if( rs.getString( "stgsuffix" ) != null && rs.getString( "stgsuffix" ) != "" )
                               {
                                    gsuffix = "";
                                    gsuffix = rs.getString( "stgsuffix" ).trim();
                               }
                               else
                               {
                                    gsuffix = "";
                               }
                               //m info
                               String mfname = "";
                               if( rs.getString( "stmfname" ) != null && rs.getString( "stmfname" ) != "" )
                               {
                                    mfname = "";
                                    mfname = rs.getString( "stmfname" ).trim();
                               }
                               else
                               {
                                    mfname = "";
                               }
                               String mlname = "";
                               if( rs.getString( "stmlname" ) != null && rs.getString( "stmlname" ) != "" )
                               {
                                    mlname = "";
                                    mlname = rs.getString( "stmlname" ).trim();
                               }
                               else
                               {
                                    mlname = "";
                               }
                               String mmidname = "";
                               if( rs.getString( "stmmidname" ) != null && rs.getString( "stmmidname" ) != "" )
                               {
                                    mmidname = "";
                                    mmidname = rs.getString( "stmmidname" ).trim();
                               }
                               else
                               {
                                    mmidname = "";
                               }
                               String msuffix = "";
                               if( rs.getString( "stmsuffix" ) != null && rs.getString( "stmsuffix" ) != "" )
                               {
                                    msuffix = "";
                                    msuffix = rs.getString( "stmsuffix" ).trim();
                               }
                               else
                               {
                                    msuffix = "";
                               }
                               String fatherFullName = "";
                               String motherFullName = "";
                               String guardianFullName = "";
                               String parentFullName = "";
                               String pgFirstName = "";
                               String pgLastName = "";

                               // Each full name joins four parts with single spaces, so it is
                               // never empty text: all parts blank still give three spaces. The
                               // equals("") tests below therefore fail for every name, and only
                               // the last branch can run, which takes the mother's name.
                               fatherFullName = ffname+" "+fmidname+" "+flname+" "+fsuffix;
                               motherFullName = mfname+" "+mmidname+" "+mlname+" "+msuffix;
                               guardianFullName = gfname+" "+gmidname+" "+glname+" "+gsuffix;

                               if (fatherFullName.equals("")&motherFullName.equals("")&guardianFullName.equals(""))
                               { 
                                    pgFirstName = am.trimStringToFifteen( pgFirstName );
                                    pgLastName = am.trimStringToTwenty( pgLastName );
                                    parentFullName = am.trimStringToThirty( parentFullName );
                               }
                               else if (!fatherFullName.equals("")&motherFullName.equals("")&guardianFullName.equals(""))  //if only father info
                               {               
                                    pgFirstName = am.trimStringToFifteen( ffname );
                                    pgLastName = am.trimStringToTwenty( flname );
                                    parentFullName = fatherFullName;
                               }
                               else if (fatherFullName.equals("")&!motherFullName.equals("")&guardianFullName.equals("")) //if only mother info
                               {        
                                    pgFirstName = am.trimStringToFifteen( mfname );
                                    pgLastName = am.trimStringToTwenty( mlname );
                                    parentFullName = motherFullName;
                               }
                               else if (fatherFullName.equals("")&motherFullName.equals("")&!guardianFullName.equals(""))  //if only guardian info
                               {        
                                    pgFirstName = am.trimStringToFifteen( gfname );
                                    pgLastName = am.trimStringToTwenty( glname );
                                    parentFullName = guardianFullName;
                               }

                               else if (!fatherFullName.equals("")&!motherFullName.equals("")&!guardianFullName.equals("")) //if has all paren info
                               {       
                                    pgFirstName = am.trimStringToFifteen( mfname );
                                    pgLastName = am.trimStringToTwenty( mlname );
                                    parentFullName = motherFullName;
                               }
                               
                                 //the guardian name is always exported as parent/guardian
                                 pgFirstName = am.trimStringToFifteen( gfname );
                                 pgLastName = am.trimStringToTwenty( glname );
                               
                              // The ethnic code read here is rewritten further down: 0 becomes 5,
                              // 1 becomes 2, 2 becomes 1, 3 becomes 4, 4 becomes 3, and empty or
                              // any other value becomes one space.
                              String race = "";
                              if( rs.getString( "stethnic" ) != null && rs.getString( "stethnic" ) != "" )
                              {
                                   race = "";
                                   race = rs.getString( "stethnic" ).trim();
                              }
                              else
                               {
                                    race = "";
                               }

                               //put it in bVec
                               studentFName   = am.trimStringToFifteen( studentFName );
                               studentLName   = am.trimStringToTwenty( studentLName );
                               parentFullName = am.trimStringToThirty( parentFullName );

                               address1 = am.trimStringToThirty( address1 );
                               city     = am.trimStringToFifteen( city );
                               state    = am.trimStringToTwo( state );
                               fullZip    = am.trimStringToNine( fullZip );
                               fullPhone  = am.trimStringToTenForNumbers( fullPhone );
                               studentHR = am.trimStringToTwenty( studentHR );
                               fullEPhone = am.trimStringToTenForNumbers( fullEPhone );
                               //map the ethnic code to the export code
                               if( race.equals( "" ))
                               {
                                    race = " ";
                               }
                               else if( race.equals( "0" ) )
                               {
                                  race = "5";
                               }
                               else if( race.equals( "1" ) )
                               {
                                  race = "2";
                               }
                               else if( race.equals( "2" ) )
                               {
                                  race = "1";
                               }
                               else if( race.equals( "3" ) )
                               {
                                  race = "4";
                               }
                               else if( race.equals( "4" ) )
                               {
                                  race = "3";
                               }
                               else
                               {
                                  race = " ";
                               }
                            // An empty grade becomes two spaces, a two-character grade is trimmed,
                            // and any other length goes through am.trimStringToTwoForNumbers.
                            if( studentGrade.equals( "" ) )
                            {
                                 studentGrade = spacerTwo;
                            }
                            else
                            {
                                if( studentGrade.trim().length() == 1 )
                                {
                                    studentGrade = am.trimStringToTwoForNumbers( studentGrade );
                                }
                                else
                                    if( studentGrade.trim().length() == 2 )
                                    {
                                        studentGrade = studentGrade.trim();
                                    }
                                    else
                                    {
                                        studentGrade = am.trimStringToTwoForNumbers( studentGrade );
                                    }
                            }
                            
                            //Trim so that the value is 4 digits for the exporting of vermillion
                             vermillionschoolNumber = "";
                             vermillionschoolNumber = studentDistrict+""+studentSchool;
                             determineVermillionNumbers( vermillionschoolNumber );
                             if (vermillionschoolNumber.length() != 3)
                             {
                                 vermillionschoolNumber =  
                                         am.trimStringToFourForNumbersWithZeros( vermillionschoolNumber );
                             }
                            

                            // A 10-character date keeps characters 0-1, 3-4 and 6 onward, dropping
                            // the separators, so "01-02-2003" gives "01022003"; an 8-character one
                            // is sliced the same way, "01-02-03" giving "010203". Empty becomes
                            // eight spaces and other lengths pass unchanged.
                            if( bdate.equals( "" ) )
                              {
                              bdate = spacerEight;
                              }
                              else if( bdate.trim().length() == 10 )
                              {
                                 bdate = bdate.substring( 0, 2 ) +""+
                                         bdate.substring( 3, 5 ) +""+
                                         bdate.substring( 6 );
                              }
                              else if( bdate.trim().length() == 8 )
                              {
                                 bdate = bdate.substring( 0, 2 ) +""+
                                         bdate.substring( 3, 5 ) +""+
                                         bdate.substring( 6 );
                              }
                            String language = " ";
                            String trackNumber = " ";
                            String siteCode = "";
                            if( studentDistrict.equals("") && studentSchool.equals("") )
                                siteCode = spacerSix;
                            else
                            {
                                siteCode = studentDistrict+""+studentSchool;
                                siteCode = am.trimStringToSixForNumbers( siteCode );
                            }

                               // Row layout used by every later stage: 0 student ID, 1 last name,
                               // 2 first name, 3 birth date, 4 address, 5 city, 6 state, 7 zip, 8
                               // grade, 9 and 10 parent or guardian last and first name, 11 home
                               // phone, 12 emergency phone, 13 homeroom, 14 staff number or
                               // section, 15 school, 16 district; exportFile drops 15 and 16.
                               Vector tempVec = new Vector();
                               tempVec.add( studentSID );
                               tempVec.add( studentLName );
                               tempVec.add( studentFName );
                               tempVec.add( bdate );
                               tempVec.add( address1 );
                               tempVec.add( city );
                               tempVec.add( state );
                               tempVec.add( fullZip );
                               tempVec.add( studentGrade );
                               tempVec.add( pgLastName );
                               tempVec.add( pgFirstName );
                               tempVec.add( fullPhone );
                               tempVec.add( fullEPhone );
                               tempVec.add( studentHR );
                               // Column 14 starts empty and is filled by getTheRightTeacher.
                               tempVec.add( "" );
                               tempVec.add( studentSchool );
                               tempVec.add( studentDistrict );
                               bVec.addElement( tempVec );
                                  }
                            } while( rs.next() );
                       }
                  }
              
         }
         }
         catch(SQLException e)
         {
           // A SQL error is printed and the cursor reset, while bVec keeps the rows added so far,
           // so the teacher pass below still starts on them.
           SQLException ex = e;
           while(ex != null)
           {
                String message3 = "SQL Exception: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println( message3 );
                jfr.setCursor(defCur);
           }
         }

         // A non-null bVec, even with zero rows, starts the teacher pass in its own thread;
         // getTheRightTeacher does nothing for an empty vector.
         if( bVec != null )
         {
              //now runs its own thread ...
              jfr.setCursor(defCur);
              gtrt = new getTheRightTeacher();
              gtrt.start();
         }
         else
         {
            System.out.println( "IN SELECT STUDENTS:  " +  "Problem selecting students for export file!" );
            jfr.setCursor(defCur);
         }
      }
   }            
   
   /**
    * Loads every distinct staff number, teacher name, school and district from resource for the
    * selected district and currentYear into staticHomeroomTeacherVector, the list getHomeroom
    * searches. The vector is recreated on each call and set to null after a SQL error.
    */
   final void fillHomeroomVector()
   {
       staticHomeroomTeacherVector = new Vector();     
       // The district is the combo's current selection rather than userDistrict, so it need not
       // have been read by grabVars first.
       String district = (String)districtCombo.getSelectedItem();
       String stuQue = "SELECT DISTINCT restaffnum, reteacher, reschool, redistrict from resource " +
                       "where redistrict = '"+district+"' and reyear = '"+currentYear+"'";
       try
       {
           // The query is echoed to standard output before it runs.
           System.out.println( stuQue );
           rs = dlink.executeQuery( stuQue, false );
           if( rs == null )
           {
                JOptionPane.showMessageDialog( null, "Cannot access the resource table!" );
           }
           else
           {
               if( ! rs.first() )
               {
                    JOptionPane.showMessageDialog( null, "Could not find homeroom teachers!" );
               }
               else
               {
                   rs.first();
                   do
                   {
                     String hrName = "";
                     if( rs.getString( "reteacher" ) != null
                            && !rs.getString( "reteacher" ).equals(""))
                     {
                          hrName = rs.getString( "reteacher" ).trim();
                     }
                     else
                     {
                          hrName = "";
                     }

                     String id = "";
                     if( rs.getString( "restaffnum" ) != null
                            && !rs.getString( "restaffnum" ).equals(""))
                     {
                          id = rs.getString( "restaffnum" ).trim();
                          // A staff number, present or empty, goes through
                          // am.trimStringToSixForNumbers before storage; getHomeroom formats it
                          // once more when it matches.
                          id = am.trimStringToSixForNumbers( id );
                     }
                     else
                     {
                          id = am.trimStringToSixForNumbers( id );
                     }

                     String hrSchool = "";
                     if( rs.getString( "reschool" ) != null
                            && !rs.getString( "reschool" ).equals(""))
                     {
                          hrSchool = rs.getString( "reschool" ).trim();
                     }
                     else
                     {
                          hrSchool = "";
                     }
                     String hrDistrict = "";
                     if( rs.getString( "redistrict" ) != null
                            && !rs.getString( "redistrict" ).equals(""))
                     {
                          hrDistrict = rs.getString( "redistrict" ).trim();
                     }
                     else
                     {
                          hrDistrict = "";
                     }
                     // Entry order 0 name, 1 staff number, 2 school, 3 district is what
                     // getHomeroom reads.
                     Vector tempVec = new Vector();
                     tempVec.add( hrName );
                     tempVec.add( id );
                     tempVec.add( hrSchool );
                     tempVec.add( hrDistrict );
                     staticHomeroomTeacherVector.addElement( tempVec );
                    }
                   while( rs.next() );
               }
           }
           rs.close();

       }
       catch(SQLException e)
       {
           SQLException ex = e;
           while(ex != null)
           {
                String message3 = "SQL Exception: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println( message3 );
               staticHomeroomTeacherVector = null;
           }
       } 
   }  //end method 
   
   
   //clean up
   static void closeAll()
   {
      // Static clean-up shared by exportFile and updateJPAMS: disposes the frame and closes the
      // shared result set, printing any close error instead of throwing it.
      if(jfr!=null)
      {
        jfr.dispose();
      }
      if (rs!=null)
      {
        try
        {
          rs.close();
        }  
        catch(Exception rsCloseException)
        {          
          System.out.println(rsCloseException);
        }  
      }
   }
                             
   /**
    * Table model over a vector of row vectors; row and column counts are fixed at construction
    * rather than derived from the data, so they must agree with it.
    */
   class reportsTableModel extends AbstractTableModel
   {
        int rowCount;
        int colCount;
        Vector dataEntries;
        Vector columnTitles;
        Object data;

      public reportsTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1 )
      {
         dataEntries = rowData1;
         columnTitles = colHeaders1;
         colCount = numTableCols1;
         rowCount = numRows1;
      }
      /**
       * Titles come from the header vector by position, so it needs at least colCount entries.
       */
      public String getColumnName(int column)
      {
         return columnTitles.elementAt( column ).toString();
      }
      public int getColumnCount()
      {
         return colCount;
      }
      /**
       * Edits are written straight into the row vector passed to the constructor, so the caller's
       * data changes, and then listeners are told about that cell.
       */
      public void setValueAt( Object value, int row, int col)
      {
        Vector arow = (Vector)dataEntries.elementAt( row );
        arow.setElementAt( value, col );
        fireTableCellUpdated(row, col);
      }
         public int getRowCount()
         {
                 return rowCount;
      }
      public Object getValueAt( int row, int col )
      {
         return ((Vector)dataEntries.elementAt( row )).elementAt( col );
      }
      /**
       * The column class is taken from row 0, so the model needs at least one row with non-null
       * values whenever a table asks for it.
       */
      public Class getColumnClass(int c)
      {
         return getValueAt(0, c).getClass();
      }
      /**
       * Every cell is editable.
       */
      public boolean isCellEditable(int row, int col)
      {
         return true;
      }
   }


                               //**************** instance variables ********************
                              // ********************************************************
    private String schoolNumberS = "";
    /**
     * Key-protection school and district copied from secadd; both stay empty without a key.
     */
    private String schoolDistrictS = "";
    /**
     * Access level: "NA" stops the constructor early and "RW" is required by updateJPAMS.
     */
    private String Permit = "";      
                              /**
                               * Set by the constructor when pk is "Y"; static, so it is shared by
                               * every window.
                               */
                              private static boolean hasKP = false;
                              /**
                               * Background and text colours applied to every panel and label in
                               * getPopup.
                               */
                              private static Color greenColor = new Color( 102, 153, 153 );
                              private static Color yellowColor = new Color( 250, 251, 206 );
                              private static JLabel mpSchoolLabel;
                              private static JLabel mpDistrictLabel;
                              private static JLabel mpYearLabel;
                              private static JButton popupOkay;
                              private static JButton popupCancel;
                              private static Vector headers;
                              private static Vector mainVec;
                              /**
                               * One result set shared by the queries here; several methods close
                               * it before reusing it, and closeAll closes the last one.
                               */
                              private static ResultSet rs;
                              private static String userYear;
                              /**
                               * District and school the queries filter on, set in the constructor
                               * and by grabVars.
                               */
                              private static String userDistrict;
                              private static String userSchool;
                              /**
                               * One atMisc instance shared by every method and thread in this
                               * class.
                               */
                              private static atMisc am = new atMisc();

   private static File file;

   private static String sid, ssn, fname, mname, lname, parentName, addy, city, state, zip, tele, gender, race, grade, hrTeachNo, bday, status, payStatus, schoolNumber;
   /**
    * Swapped on jfr while a stage is working and restored when it ends.
    */
   private static Cursor defCur = new Cursor( Cursor.DEFAULT_CURSOR );
   private static Cursor waitCur = new Cursor( Cursor.WAIT_CURSOR );
   private static JFileChooser jfc;
   /**
    * Output chooser; getTheRightTeacher writes to its selected file, so a file must be chosen
    * before the export starts.
    */
   static JFileChooser jfa;

   private static JTextField mpYearSessionjtf;
   /**
    * Blank fillers whose length matches their names, used where a fixed-width field has no value.
    */
   private static String spacerEight = "        ";
   private static String spacerNine = "         ";
   private static String spacerTwelve = "            ";
   private static String spacerTwenty = "                    ";
   private static String spacerThree = "   ";
   private static String spacerTwo = "  ";
   private static String spacerSix = "      ";
   private static String spacerFive = "     ";
   private static String spacerFour = "    ";
   private static String spacerOne = " ";

   /**
    * Platform line separator ending every exported record; importFile also passes it to its
    * tokenizer as delimiters.
    */
   private static String returnValue = System.getProperties().getProperty("line.separator");

                                                                private static Vector staticVec;
                                                                private static Vector staticEnglishVec;
                                                                private static Vector foundItVec;
                                                                private static boolean processed = false;
                                                                
                                                                //key watcher for buttons
                                                                private KeyWatcher kw = new KeyWatcher();
                                                                
                                                                /**
                                                                 * References to the threads for each stage.
                                                                 */
                                                                static selectTheStudents sts;
                                                                private static getTheRightTeacher gtrt;
                                                                static updateJPAMS uj;

                                                               private static JPanel mainPopupDateSessionPanel;
                                                               private static JLabel mpDateSessionLabel;
                                                               private static JTextField mpDateSessionjtf;
                                                               private static String userSessionDate;
                                                               boolean enteredGetADate = false;
                                                               GetADate newDate;
                                                               /**
                                                                * Calendar start date left by checkDateInSponsor.
                                                                */
                                                               private static String dbDate;
         private static String staticFileName;
         private static String staticID;
         /**
          * Current-student values stored by getTheRightTeacher for getHomeroom and
          * getEnglishTeacher to read.
          */
         private static String staticSchool;
         private static String staticDistrict;
         private static String staticHRTeach;
         private static String staticName;
         private static String staticSID;
         private static Vector importVec;
         private static Vector exportVec;
         /**
          * aVec holds the rows updateJPAMS reads, at least 22 columns each; bVec holds the export
          * rows built by selectTheStudents.
          */
         static Vector aVec;
         static Vector bVec;
         /**
          * Output slots of determineVermillionNumbers and determineJPAMSNumbers, read by the
          * caller after each call.
          */
         private static String vermillionschoolNumber;
         private static String JPAMSschoolNumber;
         private static String JPAMSdistrictNumber;
         /**
          * School year chosen in the constructor and used in every year filter.
          */
         private static String currentYear;
         /**
          * Number of update statements that ran without error in updateJPAMS.
          */
         private static int counter;
         /**
          * Row in bVec and column (always 14 as set here) that getHomeroom and getEnglishTeacher
          * write to.
          */
         private static int staticIndex;
         private static int staticIndex2;
         private static ProgressMonitor pm;
         private static ProgressMonitor pm2;
         private static ProgressMonitor pm3;
         private static ProgressMonitor pm4;
 private static JButton createForConcourse;
 private static JButton readFileForJPAMSUpdate;
 private static JButton cancel;
  /**
   * The single window; static so the static helpers can dispose it and parent dialogs on it.
   */
  static JFrame jfr;
  /**
   * Homeroom list from fillHomeroomVector, searched by getHomeroom.
   */
  private static Vector staticHomeroomTeacherVector;
  private static Vector staticSchoolVector;
  private static Vector staticDistrictVector;
  /**
   * Window controls are static, so a new window replaces them for every method here.
   */
  private static JComboBox districtCombo;
  private static JComboBox schoolCombo;
  private static JCheckBox homeroomEnglishCB;
  private static String staticGrade;
  
  /**
   * Shown in the frame title.
   */
  private static String staticVersion = "v07.07.2014 QRX ";

 
}
