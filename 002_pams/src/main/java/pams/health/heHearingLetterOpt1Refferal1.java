/*
 * Drives a Swing form for one student's hearing referral letter of type HLO1R1. The constructor
 * reads nurse, homeroom-teacher and evaluation-location choices, the school and district header
 * data, and the student's name and address from the database, then builds the form; when it is
 * given a record number it shows that stored letter. SAVE inserts a row or updates one, chosen by
 * the existingrecnumS and isExistingRecBool pair, which display, navigation, delete and reset also
 * set or clear. A stored letter is keyed by year, district, school, student id and the timestamp
 * in the read-only date field, so save and delete find their row again through that text. PRINT
 * packs the on-screen values into a one-row JTable whose column names the Jasper report reads, and
 * closeall clears the shared fields right before the frame is disposed.
 */
package pams.health;

import PamsCoreLib.health.webHealthSystemLogic;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscCreateHealthLetterDbase;
import PamsCoreLib.misc.miscHealLettersDBaseProcessing;
import PamsCoreLib.misc.miscReadSponsorRecord;
import PamsCoreLib.misc.miscReadStuRecord;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.ui.UIJasperViewer;

import resource.ResourceManager;


  /**
   * Header data read once at construction (school, district, student, defaults) lives in plain
   * string fields that save, print and reset reuse. The current letter is tracked by
   * existingrecnumS together with isExistingRecBool.
   */
  public class heHearingLetterOpt1Refferal1 extends JFrame
{
        scUtility scu = new scUtility();
        Master master;
        /**
         * Year, district and school keys. The constructor turns null into empty and trims them,
         * and SAVE refuses to run while any of them is empty.
         */
        String schoolYearS = "";
        String schoolDistrictS = "";
        String schoolNumberS = "";
        String PATH = "txt/heHearingLetterOpt1Refferal1.txt";
    /**
     * School header values from the school's sponsor record. The constructor adds zip+4 and
     * formats the phone and fax, and print passes them to the report as the school header lines.
     */
    String schnameS = "";
    String schaddr1S = "";
    String schaddr2S = "";
    String schcityS = "";
    String schstateS = "";
    String schzipS = "";
    String schzip4S = "";
    String schphoneS = "";
    String schphone2S = "";
    String schphoneextS = "";
    String schfaxS = "";
    String schfaxareaS = "";
    /**
     * currdateS is today as MM/dd/yyyy and is the default screen date; currdatetimeS is the
     * yyyy-MM-dd HH:mm:ss stamp put in the date field.
     */
    String currdateS = "";
    String currdatetimeS = "";
    String nurseobjfunctcodesS = "'1182134'";
    /**
     * District header values come from the sponsor record fetched with school number 700. After
     * the constructor runs, districtnameS is upper-cased and districtzipS may carry a -zip4
     * suffix.
     */
    String districtnameS = "";
    String districtaddressS = "";
    String districtaddress2S = "";
    String districtcityS = "";
    String districtstateS = "";
    String districtzipS = "";
    String stulnameS = "";
    String stufnameS = "";
    String sidnoS = "";
    /**
     * An empty existingrecnumS means the form holds a new letter. A non-empty value is the recnum
     * that SAVE's UPDATE targets.
     */
    String existingrecnumS = "";
    /**
     * Student address picked by getStudentAddress, upper-cased except for the zip. resetform
     * copies these values back into the parent fields.
     */
    String stuaddr1S = "";
    String stuaddr2S = "";
    String stucityS = "";
    String stustateS = "";
    String stuzipS = "";
    /**
     * Letter type used by navigateRecord. Save and delete pass the literal HLO1R1, so this value
     * and that literal must stay equal or navigation will not find saved letters.
     */
    String lettertypeS   = "HLO1R1";
    /**
     * Default evaluation location. It is put first in the location list when no stored letter
     * already uses it, and it is selected on a new or reset form.
     */
    String defEvallocnameS = "Special Populations Office";
    /**
     * The student's homeroom teacher, read with the name. It is preselected in the teacher combo
     * when the form opens and after each reset.
     */
    String hroomteaS = "";
    /**
     * When true, SAVE takes the UPDATE path. It is set whenever a non-empty record number is
     * known, and delete and reset clear it.
     */
    boolean isExistingRecBool = false;

    /**
     * Used only for its class, to load the compiled report from the classpath. printJasperReport
     * replaces it with a fresh instance before each use.
     */
    private  ResourceManager rm = new ResourceManager();


    ButtonGroup medcardGB = new ButtonGroup();

    /**
     * Choice lists behind the teacher, nurse and evaluation-location combos. They must be filled
     * before initComponents, because that method builds each combo from its vector.
     */
    Vector teachersV = new Vector(1,1);
    Vector nursesV = new Vector(1,1);
    Vector evallocationsV = new Vector(1,1);


       int      screenWidth = 0;
       int      screenHeight = 0;
    Color panelbg = new Color(102, 153,153);
    Color yellowColor = new Color(250,251,206);
    Color greenColor = new Color(204,255,204);
    Color ltBlueC = new Color(200, 250, 250);



  /**
   * Loads all lookup and header data, builds the form and shows it. Each database step sits in its
   * own try, so a failing lookup leaves its fields empty, shows a dialog or prints to the console,
   * and the form still opens. Null arguments become empty strings. A non-empty inrecnumS makes the
   * form open that stored letter instead of a blank one, once the components exist.
   */
  public  heHearingLetterOpt1Refferal1(Master m, String inschoolYearS,String inschoolDistrictS,
                                           String inschoolNumberS, String insidnoS,String inrecnumS) {

 master = m;
 // Asks for the nurse names for this year and district across all schools. The names-only flag is
 // passed as the string true.
 HashMap Map = new HashMap();
    Map.put("year", inschoolYearS);
    Map.put("district", inschoolDistrictS);
    Map.put("school", "ALL");
    Map.put("nameOnly", "true");
 PamsData pd = webHealthSystemLogic.getNurseList(master.getConnection(), Map, master.getSA());
     // The vector is replaced only when at least one row came back. With no rows the initial empty
     // vector is kept and gets just the blank entry below.
     try{ if (pd.first())
            { nursesV = new Vector();
                                    // first() already moved the cursor onto row one. Rewinding to
                                    // before the first row lets the while loop's next() land on
                                    // it, so the first nurse is not skipped.
                                    pd.beforeFirst();
                                          while (pd.next())
                                          {
                                           // Each name comes from the value column and is passed
                                           // through StringUtil.scrub before it is listed.
                                           String tea = StringUtil.scrub(pd.getString("value"));
                                                nursesV.addElement(tea);
                                          }
            }
        } catch(Exception e){
                                 e.printStackTrace();
                                 new showDialog(getContentPane(), "Problem reading in the nurses from the HR master."+
                                 "\n\nERROR:\n\n"+e.toString(),true);
        }

      // a blank entry at the top of the nurse list
      nursesV.add(0,"");

        // The screen size is kept so the frame can be centred and the help box sized after
        // setVisible.
        screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();


     try {
      // Asks for the letter table structures to be created on every open. A failure here is only
      // logged, and the form carries on.
      miscCreateHealthLetterDbase dbase = new miscCreateHealthLetterDbase();
         dbase.createHealthLetterDBase(master.getConnection());
       } catch (Exception createlettersdbase) {
      createlettersdbase.printStackTrace();
      System.out.println("in heLetters.java, exception createlettersdbase is:  "+createlettersdbase.toString());
     }

    schoolYearS = inschoolYearS;
    // Each key is made non-null and trimmed, so later equals checks and the SQL text built from
    // them do not see null.
    if (schoolYearS == null) { schoolYearS = ""; }
    schoolYearS = schoolYearS.trim();
    schoolDistrictS = inschoolDistrictS;
    if (schoolDistrictS == null ) { schoolDistrictS = ""; }
    schoolDistrictS = schoolDistrictS.trim();
    schoolNumberS = inschoolNumberS;
    if ( schoolNumberS == null ) { schoolNumberS= ""; }
    schoolNumberS = schoolNumberS.trim();
    sidnoS = insidnoS;
    if (sidnoS == null) { sidnoS = ""; }
    sidnoS = sidnoS.trim();

    // A non-empty record number means the caller picked an existing letter. The block near the end
    // of the constructor loads it once the components exist.
    existingrecnumS = inrecnumS;
    if (existingrecnumS == null) { existingrecnumS = ""; }
    existingrecnumS = existingrecnumS.trim();
    if (!existingrecnumS.equals("")) { isExistingRecBool = true; }


            // Closing with the window button runs closeall before hiding and disposing, the same
            // steps QUIT takes.
            addWindowListener(new WindowAdapter()
                   {
                         @Override
                         public void windowClosing(WindowEvent e)
                         {
                           closeall();
                           setVisible(false);
                           dispose();
                         }
                   });


    // Today's date as MM/dd/yyyy, for example 03/12/2008. It is the default screen date and is
    // also passed to the student lookups.
    try { SimpleDateFormat dateform = new SimpleDateFormat();
          String dateformat = "MM/dd/yyyy";
                               GregorianCalendar realDate = new GregorianCalendar();
                                            dateform.applyPattern(dateformat);
          String currdate = dateform.format(realDate.getTime());
          currdateS = currdate;
    } catch (Exception getcurrdate) {
      getcurrdate.printStackTrace();
      System.out.println("exception getcurrdate is:  "+getcurrdate.toString());
    }
    if (currdateS == null) { currdateS = ""; }
    currdateS = currdateS.trim();

    // The full timestamp becomes the date field's text. It is therefore the key of any letter
    // saved from this form without loading another.
    currdatetimeS = this.getCurrDateTimeStamp();
    if (currdatetimeS == null) { currdatetimeS = ""; }
    currdatetimeS = currdatetimeS.trim();

            try
            {
              miscReadStuRecord sr = new miscReadStuRecord();
              // Reads only the sthomeroom column for the school's students (no student id is
              // given) to build the teacher choices.
              ResultSet tRS = sr.fetchStudentRecord(schoolYearS,schoolDistrictS,schoolNumberS,"","",master.getConnection(),
                                                    "sthomeroom","","sthomeroom",true);
              sr = null;
              if (tRS != null)
                {
              // first() followed by do-while reads from the first row through the last. An empty
              // result or a null result shows the same dialog, and the list then falls back to a
              // blank entry.
              if (tRS.first())
                {
                  do
                  {
                                           // Each homeroom value is trimmed, and empty ones are
                                           // left out of the list.
                                           String teaS = tRS.getString("sthomeroom");
                                           if (teaS == null) { teaS = ""; }
                                           teaS = teaS.trim();
                                           if ( (!teaS.equals("")) && (!teachersV.add(teaS)) )
                                           {
                                                  teachersV.addElement(teaS);
                                           }
                  } while (tRS.next());
                }
                else
                {  // end of if for tRS.first()
                  new showDialog(getContentPane(),"No homeroom teachers were found to populate"+
                                 "\nthe teacher selection box:"+
                                 "\n\nYear:  "+schoolYearS+"\nDistrict:  "+schoolDistrictS+
                                 "\nSchool:  "+schoolNumberS,true);
                }

              }
              else
                {
                  new showDialog(getContentPane(),"No homeroom teachers were found to populate"+
                                 "\nthe teacher selection box:"+
                                 "\n\nYear:  "+schoolYearS+"\nDistrict:  "+schoolDistrictS+
                                 "\nSchool:  "+schoolNumberS,true);
                }  // end of tRS not null
              tRS = null;
            } catch (Exception getteaserr) {
               getteaserr.printStackTrace();
               System.out.println("exception '"+"getteaserr' is:  "+getteaserr.toString());
               new showDialog(getContentPane(),"Problem reading in the teachers from the"+
                               " master schedule.\n\nERROR:\n\n"+getteaserr.toString(),true);
            }
            // Makes sure the teacher combo has at least one item, a blank one, when no homerooms
            // were read.
            if (teachersV == null) { teachersV = new Vector(1,1); }
            if (teachersV.size() < 1) { teachersV.addElement(""); }
 // end  - now we have a teachers vector so the combo box will work



 if (teachersV == null) { teachersV = new Vector(1,1); }
 if (teachersV.size() < 1) { teachersV.addElement(""); }



        try
            {
              miscReadSponsorRecord sr = new miscReadSponsorRecord();
              // The school's sponsor record supplies the letter's school header, and also the
              // form's default school name, contact phone and extension. When no record is found a
              // dialog is shown and these values stay empty.
              ResultSet sRS = sr.fetchSponsorRecord(schoolYearS,schoolDistrictS,schoolNumberS,master.getConnection()," spname,sppaddress1,sppaddress2,spphone1,spphone2,sppcity,spstate,sppzip,sppzip4,spfax,spareafax,sppextension ","");
              if (sRS != null)    // need to read the sponsor record for the school name
                {
                  if (sRS.first())
                  {
                    schnameS = sRS.getString("spname");
                    schaddr1S = sRS.getString("sppaddress1");
                    schaddr2S = sRS.getString("sppaddress2");
                    schcityS = sRS.getString("sppcity");
                    schstateS = sRS.getString("spstate");
                    schzipS = sRS.getString("sppzip");
                    schzip4S = sRS.getString("sppzip4");
                    schphoneS = sRS.getString("spphone1");
                    schphone2S = sRS.getString("spphone2");
                    schphoneextS = sRS.getString("sppextension");
                    schfaxS = sRS.getString("spfax");
                    schfaxareaS = sRS.getString("spareafax");

                  } else {
                    new showDialog(getContentPane(),"No sponsor record was "+
                                   "found for:"+
                                   "\n\nYear:  "+schoolYearS+
                                   "\nDistrict:  "+schoolDistrictS+
                                   "\nSchool:  "+schoolNumberS+
                                   "\n\nUnable to populate the school information headers",true);
                  }   // end of if for sRS.first()
                } else {  // sRS is null
                    new showDialog(getContentPane(),"No sponsor record was "+
                                   "found for:"+
                                   "\n\nYear:  "+schoolYearS+
                                   "\nDistrict:  "+schoolDistrictS+
                                   "\nSchool:  "+schoolNumberS+
                                   "\n\nUnable to populate the school information headers",true);
                }
            } catch (Exception readsponshead) {
               readsponshead.printStackTrace();
               System.out.println("exception 'readsponshead' is:  "+readsponshead.toString());
            }


      try
      {
              miscReadSponsorRecord sr = new miscReadSponsorRecord();
              // The same lookup with school number 700 supplies the district header block printed
              // on the letter. It also supplies the evaluation address and city that a new form
              // shows.
              ResultSet sRS = sr.fetchSponsorRecord(schoolYearS,schoolDistrictS,"700",master.getConnection()," spname,sppaddress1,sppaddress2,sppcity,spstate,sppzip,sppzip4 ","");
              if (sRS != null)    // sponsor record for the central office
                {
                  if (sRS.first())
                  {
                    districtnameS = sRS.getString("spname");
                    districtaddressS = sRS.getString("sppaddress1");
                    districtaddress2S = sRS.getString("sppaddress2");
                    districtcityS = sRS.getString("sppcity");
                    districtstateS = sRS.getString("spstate");
                    districtzipS = sRS.getString("sppzip");
                    String districtzip4S = sRS.getString("sppzip4");
                    if (districtzip4S == null) { districtzip4S = ""; }
                    districtzip4S = districtzip4S.trim();
                    if (districtzipS == null) { districtzipS = ""; }
                    districtzipS = districtzipS.trim();
                    // Zip+4 is joined only when both parts are present. For example, 40202 and
                    // 1234 give 40202-1234, while an empty zip stays empty.
                    if ( (!districtzipS.equals("")) && (!districtzip4S.equals("")) )
                    {
                      districtzipS = districtzipS+"-"+districtzip4S;
                    }
                  } else {
                    new showDialog(getContentPane(),"No sponsor record was "+
                                   "found for:"+
                                   "\n\nYear:  "+schoolYearS+
                                   "\nDistrict:  "+schoolDistrictS+
                                   "\nSchool:  "+"'700'"+
                                   "\n\nUnable to print/display the"+
                                   "\ncentral office name.",true);
                  }   // end of if for sRS.first()
                } else {  // sRS is null
                    new showDialog(getContentPane(),"No sponsor record was "+
                                   "found for:"+
                                   "\n\nYear:  "+schoolYearS+
                                   "\nDistrict:  "+schoolDistrictS+
                                   "\nSchool:  "+"'700'"+
                                   "\n\nUnable to print/display the"+
                                   "\ncentral office name.",true);
                }
        } catch (Exception readsponshead) {
               readsponshead.printStackTrace();
               System.out.println("exception 'readsponshead' is:  "+readsponshead.toString());
        }


    // Nulls from the sponsor reads become empty strings here, so the header text built later does
    // not contain the word null.
    if (districtnameS == null ) { districtnameS = ""; }
    districtnameS = districtnameS.trim();
    if (!districtnameS.equals("")) { districtnameS = districtnameS.toUpperCase(); }
    if (districtaddressS == null) { districtaddressS = ""; }
    districtaddressS = districtaddressS.trim();
    if (districtaddress2S == null) { districtaddress2S = ""; }
    districtaddress2S = districtaddress2S.trim();
    if (districtcityS == null) { districtcityS = ""; }
    districtcityS = districtcityS.trim();
    if (districtstateS == null) { districtstateS = ""; }
    districtstateS = districtstateS.trim();
    if (districtzipS == null) { districtzipS = ""; }
    districtzipS = districtzipS.trim();

    if (schnameS == null) { schnameS = ""; }
    schnameS = schnameS.trim();
    if (schaddr1S == null) { schaddr1S = ""; }
    schaddr1S = schaddr1S.trim();
    if (schaddr2S == null) { schaddr2S = ""; }
    schaddr2S = schaddr2S.trim();
    if (schcityS == null) { schcityS = ""; }
    schcityS = schcityS.trim();
    if (schstateS == null) { schstateS = ""; }
    schstateS = schstateS.trim();
    if (schzipS == null) { schzipS = ""; }
    schzipS = schzipS.trim();
    if (schzipS == null) { schzipS = ""; }
    schzipS = schzipS.trim();
    if (schzip4S == null) { schzip4S = ""; }
    schzip4S = schzip4S.trim();
    // The -zip4 suffix is added whenever zip4 is non-empty, for example 40202 and 1234 give
    // 40202-1234.
    if (!schzip4S.equals("")) { schzipS = schzipS+"-"+schzip4S; }
    if (schphoneS == null) { schphoneS = ""; }
    schphoneS = schphoneS.trim();
    if (schphone2S == null) { schphone2S = ""; }
    schphone2S = schphone2S.trim();
    // A seven-digit local number gets a dash after three digits, and a non-empty first phone part
    // is joined in front of it. For example, 502 and 5551234 give 502-555-1234. With no first part
    // the field stays 502-555-1234's local part alone, 555-1234, and the combined value is never
    // built.
    if (schphone2S.length() == 7) { schphone2S = schphone2S.substring(0,3)+"-"+schphone2S.substring(3); }
    if ( (!schphoneS.equals("")) && (!schphone2S.equals("")) )
    {
      schphoneS = schphoneS+"-"+schphone2S;
    }
    if (schphoneextS == null) { schphoneextS = ""; }
    schphoneextS = schphoneextS.trim();
    if (schfaxareaS == null) { schfaxareaS = ""; }
    schfaxareaS = schfaxareaS.trim();
    if (schfaxS == null) { schfaxS = ""; }
    schfaxS = schfaxS.trim();
    // The fax follows the same rule with its area part. For example, 502 and 5559876 give
    // 502-555-9876, and with no area part the fax stays 555-9876.
    if (schfaxS.length() == 7) { schfaxS = schfaxS.substring(0,3)+"-"+schfaxS.substring(3); }
    if ( (!schfaxareaS.equals("")) && (!schfaxS.equals("")) )  { schfaxS = schfaxareaS+"-"+schfaxS; }

    try
            {
              miscReadStuRecord sr = new miscReadStuRecord();
              // Reads the student's name and homeroom for this sidno as of today. The name fills
              // the name fields, and the homeroom preselects the teacher combo.
              ResultSet stuRS = sr.fetchStudentRecord(schoolYearS,schoolDistrictS,schoolNumberS,sidnoS,"",master.getConnection(),
                                                    "stlname,stfname,sthomeroom",currdateS,"",true);
              sr = null;
              if (stuRS != null)
                {
                  if (stuRS.first())
                  {
                    stulnameS = stuRS.getString("stlname");
                    stufnameS = stuRS.getString("stfname");
                    hroomteaS = stuRS.getString("sthomeroom");
                  } else {
                    new showDialog(getContentPane(),"No student master record was "+
                                   "found for:"+
                                   "\n\nYear:  "+schoolYearS+
                                   "\nDistrict:  "+schoolDistrictS+
                                   "\nSchool:  "+schoolNumberS+
                                   "\nSidno:  "+sidnoS+
                                   "\nUnable to insert the student name in the"+
                                   "\nstudent name box.",true);
                  }   // end of if for stuRS.first()
                } else {  // stuRS is null
                    new showDialog(getContentPane(),"No student master record was "+
                                   "found for:"+
                                   "\n\nYear:  "+schoolYearS+
                                   "\nDistrict:  "+schoolDistrictS+
                                   "\nSchool:  "+schoolNumberS+
                                   "\nSidno:  "+sidnoS+
                                   "\nUnable to insert the student name in the"+
                                   "\nstudent name box.",true);
                }
            } catch (Exception readstuinfo) {
               readstuinfo.printStackTrace();
               System.out.println("exception 'readstuinfo' is:  "+readstuinfo.toString());
               new showDialog(getContentPane(),"Problem getting the student master record for:"+
                                   "\n\nYear:  "+schoolYearS+
                                   "\nDistrict:  "+schoolDistrictS+
                                   "\nSchool:  "+schoolNumberS+
                                   "\nSidno:  "+sidnoS+
                                   "\nUnable to insert the student name in the"+
                                   "\nstudent name box.",true);

            }
    // Missing student data leaves the name and homeroom empty rather than null. The form still
    // opens with blank name fields.
    if (stulnameS == null) { stulnameS = ""; }
    stulnameS = stulnameS.trim();
    if (stufnameS == null) { stufnameS = ""; }
    stufnameS = stufnameS.trim();
    if (hroomteaS == null) { hroomteaS = ""; }
    hroomteaS = hroomteaS.trim();



    try {
    miscHealLettersDBaseProcessing hr = new miscHealLettersDBaseProcessing();
    // Evaluation location names already saved on letters for this school become the location
    // choices. Empty names are skipped.
    ResultSet rS = hr.fetchHealletterRecord(schoolYearS,schoolDistrictS,schoolNumberS,"","","","",master.getConnection(),
                                            "heevallocationname","heevallocationname",true,"");
    hr = null;
         if (rS != null)
                   {
                     if (rS.first())
                         {
                           do
                           {
                             String elocnameS = rS.getString("heevallocationname");
                             if (elocnameS == null) { elocnameS = ""; }
                             elocnameS = elocnameS.trim();
                             if (!elocnameS.equals("")) 
                             { 
                             	evallocationsV.addElement(elocnameS); 
                             }
                          } while (rS.next());
                       }
                   }
    } catch (Exception readevalloc) {
               readevalloc.printStackTrace();
               System.out.println("exception 'readstuinfo' is:  "+readevalloc.toString());
    }
    try {
                  // The default location goes to index 0 only when no saved letter already used
                  // that exact name, so it is not listed a second time.
                  if (!evallocationsV.contains(defEvallocnameS)) 
                  {   // put the default eval location at the top of the list
                      evallocationsV.insertElementAt(defEvallocnameS,0);
                  }
    } catch (Exception evalspecadd) {
               evalspecadd.printStackTrace();
    }

    // try to get the student's address

    Vector addressV = getStudentAddress();
    // getStudentAddress returns five values (street, second street, city, state, zip) or an empty
    // vector. With an empty vector the address fields stay empty.
    if (addressV != null)
    {
      if (addressV.size() > 0)
      {
        try
        {
          // Index 1, the second street line, is not copied. A vector with fewer than five entries
          // stops the copy at the missing index, and this is only logged.
          stuaddr1S = addressV.elementAt(0).toString();
          stucityS = addressV.elementAt(2).toString();
          stustateS = addressV.elementAt(3).toString();
          stuzipS = addressV.elementAt(4).toString();
        } catch (Exception storestuaddr) {
          storestuaddr.printStackTrace();
          System.out.println("exception storestuaddr is: "+storestuaddr.toString());
        }
      }
    }

    // The chosen address is upper-cased for the parent fields, while the zip is only trimmed.
    if (stuaddr1S == null) { stuaddr1S = ""; } 
    stuaddr1S = stuaddr1S.trim();
    if (!stuaddr1S.equals("")) { stuaddr1S = stuaddr1S.toUpperCase(); }
    if (stucityS == null) { stucityS = ""; }
    stucityS = stucityS.trim();
    if (!stucityS.equals("")) { stucityS = stucityS.toUpperCase(); }
    if (stustateS == null) { stustateS = ""; }
    stustateS = stustateS.trim();
    if (!stustateS.equals("")) { stustateS = stustateS.toUpperCase(); }
    if (stuzipS == null) { stuzipS = ""; }
    stuzipS = stuzipS.trim();


    // Must run after the vectors and header fields above are filled. It builds the combos from the
    // vectors and sets the starting text from the header fields.
    initComponents();

    try {
    // The parent fields exist only after initComponents, so their text is set here rather than
    // earlier.
    parentstreetTF.setText(stuaddr1S);
    parentcityTF.setText(stucityS);
    parentstateTF.setText(stustateS);
    parentzipTF.setText(stuzipS);
    } catch (Exception setparentinfo) {
       setparentinfo.printStackTrace();
    }

     // initComponents filled these fields with the school address and city. Here they are
     // overwritten with the district central-office address, which is what a new form shows.
     try {
          evallocaaddrTF.setText(districtaddressS);
          evalloccityTF.setText(districtcityS);
          try {
               // The evaluation combo is editable, so the default name shows even if it is not in
               // the list. Any exception is ignored so the form still opens.
               evallocCBox.setSelectedItem(defEvallocnameS);
          } catch ( Exception resetevalname) { }
     } catch (Exception upeval) {
             upeval.printStackTrace();
     }

     // Preselects the homeroom teacher. The editable combo shows the name even when it was not
     // among the homerooms read.
     try {
          teacherCBox.setSelectedItem(hroomteaS);
     } catch ( Exception sethroom) { }

     // A letter picked by the caller is fetched by recnum alone, with all other keys empty. It is
     // then copied onto the form, and displayStudentRecord sets existingrecnumS again from the
     // row.
     if (!existingrecnumS.equals(""))  // we are displaying an existing record
    {
          try {
        miscHealLettersDBaseProcessing hr = new miscHealLettersDBaseProcessing();
        ResultSet sRS = hr.fetchHealletterRecord("","","","","","","",master.getConnection(),"","",true,existingrecnumS);
        if (sRS != null)
        {
          if (sRS.first())
          {
            displayStudentRecord(sRS);   // it will reset the labels
          } else {
            sRS = null;
          // they deleted it - display a new record
            new showDialog(getContentPane(),"Unable to find the record you selected to display."+
                                   "\n\nIt was probably deleted.  Refresh the student list"+
                                   "\non the main screen by reselecting the student."+
                                   "\n\nRecnum:  "+existingrecnumS+
                                   "\n\n"+
                                   "A new form for this student will be displayed instead.",true);
          }   // end of if for sRS.first()
        }      // end of if for sRS != null
        else
        {
            new showDialog(getContentPane(),"Unable to find the record you selected to display."+
                                   "\n\nIt was probably deleted.  Refresh the student list"+
                                   "\non the main screen by reselecting the student."+
                                   "\n\nRecnum:  "+existingrecnumS+
                                   "\n\n"+
                                   "A new form for this student will be displayed instead.",true);
        }
     } catch (Exception populateinfo) {
             populateinfo.printStackTrace();
             System.out.println("exception 'setheadlbls' is:  "+populateinfo.toString());
             new showDialog(getContentPane(),"Problem populating the screen with the existing record.\n\nERROR:\n\n"+
                            populateinfo.toString(),true);
     }
  }    // end of if for having a recnum already


    // show the display
  setVisible(true);



try {


      // The frame is centred vertically and shifted 200 pixels left of centre to leave room for
      // the help box. On a 1280-pixel-wide screen with the 560-pixel-wide frame, x = (1280 - 560)
      // / 2 - 200 = 160.
      setBounds( (screenWidth - getWidth())/2 - 200,
                       (screenHeight - getHeight())/2,
                       getWidth(),
                       getHeight() );

                          // The help text for this screen is read by its bracketed key and shown
                          // beside the frame by scUtility.
                          String msg = scUtility.readFile("[helpheHearingLetterOpt1Refferal1]");

       scUtility.manualsetredBoxBool = true;
       // The help box width is 90% of the screen width the frame leaves free, with the fraction
       // cut off in the string form. For example, (1280 - 560) * .9 = 648.0 becomes "648.0", then
       // "648", then 648.
       double sizeDbl = ( (screenWidth - getWidth()) * .9 );
       String sizeS = Double.toString(sizeDbl);
       if (sizeS == null) { sizeS = ""; }
       sizeS = sizeS.trim();
       if (sizeS.equals("")) { sizeS = "0"; }
       if (sizeS.indexOf(".",0) > -1) {
          sizeS = sizeS.substring(0,sizeS.indexOf(".",0));
       }
       int redwidthI = Integer.parseInt(sizeS);
       // The box is placed at the frame's right edge and top through scUtility's static position
       // fields, for example x = 160 + 560 = 720.
       scUtility.xposI = this.getX()+this.getWidth();
       scUtility.yposI = this.getY();
       scUtility.showRedBox(this,msg,"HEARING REFERRAL 1 03/12/2008",redwidthI,this.getHeight(),false,true);
} catch ( Exception showsetupDial ) {
       System.out.println("exception showsetupDial is:  "+showsetupDial.toString());
       new showDialog(getContentPane(),"Unable to show the 'red box' help screen.",true);
}


  }

  /**
   * Builds the form: a button grid and four bordered panels placed at fixed positions in an
   * AbsoluteLayout. The header panel is at 0-240, evaluation at 240-390, parent replies at
   * 390-500, parent contact from 500, and the buttons at 640. Each button's listener forwards to a
   * handler method below. Text fields take their starting values from the header fields, so this
   * must run after the constructor has loaded them.
   */
  private void initComponents() {
    mainPanel = new JPanel();
    jPanel1 = new JPanel();
    saveB = new JButton();
    newB = new JButton();
    printB = new JButton();
    deleteButton = new JButton();
    helpB = new JButton();
    termsB = new JButton();
    quitButton = new JButton();
    firstButton = new JButton();
    previousButton = new JButton();
    nextButton = new JButton();
    lastButton = new JButton();
    jPanel3 = new JPanel();
    dateLabel = new JLabel();
    dateTF = new JTextField();
    lastnameLabel = new JLabel();
    stulnameTF = new JTextField();
    schoolLabel = new JLabel();
    schoolTF = new JTextField();
    teacherLabel = new JLabel();
    // The three combos are built over the choice vectors and made editable further down. A user
    // can therefore type a name that is not in the list, and a stored value that is not in the
    // list can still be shown.
    teacherCBox = new JComboBox(teachersV);
    screendateLabel = new JLabel();
    screendateTF = new JTextField();
    phoneLabel = new JLabel();
    contactphoneTF = new JTextField();
    phoneextLabel = new JLabel();
    contactphoneextTF = new JTextField();
    firstnameLabel = new JLabel();
    stufnameTF = new JTextField();
    jPanel4 = new JPanel();
    evalnameLabel = new JLabel();
    evallocCBox = new JComboBox(evallocationsV);
    evallocaddrLabel = new JLabel();
    evallocaaddrTF = new JTextField();
    evalcityLabel = new JLabel();
    evalloccityTF = new JTextField();
    nurseLabel = new JLabel();
    nurseCBox = new JComboBox(nursesV);
    medicalcardLabel = new JLabel();
    medicalcardYESCB = new JCheckBox();
    medicalcardNOCB = new JCheckBox();
    jPanel6 = new JPanel();
    screensiteLabel = new JLabel();
    screensiteTF = new JTextField();
    parentPhoneLabel = new JLabel();
    parentphoneTF = new JTextField();
    jLabel1 = new JLabel();
    parentstreetLabel = new JLabel();
    parentstreetTF = new JTextField();
    parentcityLabel = new JLabel();
    parentcityTF = new JTextField();
    parentstateLabel = new JLabel();
    parentstateTF = new JTextField();
    parentzipLabel = new JLabel();
    parentzipTF = new JTextField();
    jPanel5 = new JPanel();
    evalhearCB = new JCheckBox();
    physiciancareCB = new JCheckBox();
    drAppointmentCB = new JCheckBox();
    audioAppointmentCB = new JCheckBox();
    physicianapptTF = new JTextField();
    physicianTF = new JTextField();
    apptonLabel = new JLabel();
    apptdateTF = new JTextField();

    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    setTitle(" HEARING LETTER OPTION 1 REFERRAL 1         heHearingLetterOpt1Referral1.java   "+getVersion() );
    setBackground(new Color(102, 153, 153));
    setMinimumSize(new Dimension(100, 100));
    getContentPane().setLayout(new AbsoluteLayout());

    mainPanel.setBackground(new Color(102, 153, 153));
    mainPanel.setLayout(new AbsoluteLayout());

    jPanel1.setBackground(new Color(250, 251, 206));
    jPanel1.setBorder(BorderFactory.createBevelBorder(1));
    // Two rows of seven cells. The eleven buttons fill them left to right, in the order they are
    // added.
    jPanel1.setLayout(new GridLayout(2, 7));

    saveB.setMnemonic('S');
    saveB.setText("SAVE");
    saveB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        saveBActionPerformed(evt);
      }
    });

    jPanel1.add(saveB);

    newB.setMnemonic('E');
    newB.setText("NEW");
    newB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        newBActionPerformed(evt);
      }
    });

    jPanel1.add(newB);

    printB.setMnemonic('R');
    printB.setText("PRINT");
    printB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        printBActionPerformed(evt);
      }
    });

    jPanel1.add(printB);

    deleteButton.setMnemonic('D');
    deleteButton.setText("DELETE");
    deleteButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        deleteButtonActionPerformed(evt);
      }
    });

    jPanel1.add(deleteButton);

    helpB.setMnemonic('H');
    helpB.setText("HELP");
    helpB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        helpBActionPerformed(evt);
      }
    });

    jPanel1.add(helpB);

    termsB.setMnemonic('T');
    termsB.setText("TERMS");
    termsB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        termsBActionPerformed(evt);
      }
    });

    jPanel1.add(termsB);

    quitButton.setMnemonic('Q');
    quitButton.setText("QUIT");
    quitButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        quitButtonActionPerformed(evt);
      }
    });

    jPanel1.add(quitButton);

    firstButton.setMnemonic('F');
    firstButton.setText("FIRST");
    firstButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        firstButtonActionPerformed(evt);
      }
    });

    jPanel1.add(firstButton);

    previousButton.setMnemonic('P');
    previousButton.setText("PREVIOUS");
    previousButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        previousButtonActionPerformed(evt);
      }
    });

    jPanel1.add(previousButton);

    nextButton.setMnemonic('N');
    nextButton.setText("NEXT");
    nextButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        nextButtonActionPerformed(evt);
      }
    });

    jPanel1.add(nextButton);

    lastButton.setMnemonic('L');
    lastButton.setText("LAST");
    lastButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        lastButtonActionPerformed(evt);
      }
    });

    jPanel1.add(lastButton);

    mainPanel.add(jPanel1, new AbsoluteConstraints(0, 640, 550, 40));

    jPanel3.setBackground(new Color(102, 153, 153));
    jPanel3.setBorder(BorderFactory.createBevelBorder(1));
    dateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    dateLabel.setText("DATE:");

    // The date field is read-only because its text is the letter's key. Save and delete look the
    // row up by this text, so editing it would point them at another row or at none.
    dateTF.setEditable(false);
    dateTF.setText(currdatetimeS);
    dateTF.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent evt) {
        dateTFMousePressed(evt);
      }
    });

    lastnameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    lastnameLabel.setText("LAST NAME:");

    stulnameTF.setText(stulnameS);

    schoolLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    schoolLabel.setText("SCHOOL:");

    schoolTF.setText(schnameS);

    teacherLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    teacherLabel.setText("TEACHER:");

    teacherCBox.setEditable(true);

    screendateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    screendateLabel.setText("SCREEN DATE:");

    // The screen and appointment dates are read-only and change only by clicking, which opens the
    // date picker through showDate.
    screendateTF.setEditable(false);
    screendateTF.setText(currdateS);
    screendateTF.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent evt) {
        screendateTFMousePressed(evt);
      }
    });

    screendateTF.addFocusListener(new FocusAdapter() {
      public void focusGained(FocusEvent evt) {
        screendateTFFocusGained(evt);
      }
    });

    phoneLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    phoneLabel.setText("CONTACT PHONE:");

    contactphoneTF.setText(schphoneS);

    phoneextLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    phoneextLabel.setText("CONTACT PHONE EXT:");

    contactphoneextTF.setText(schphoneextS);
    contactphoneextTF.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        contactphoneextTFActionPerformed(evt);
      }
    });

    firstnameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    firstnameLabel.setText("FIRST NAME:");

    stufnameTF.setText(stufnameS);

    GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
    jPanel3.setLayout(jPanel3Layout);
    jPanel3Layout.setHorizontalGroup(
      jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(jPanel3Layout.createSequentialGroup()
        .addContainerGap(-1, Short.MAX_VALUE)
        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
          .addComponent(lastnameLabel)
          .addComponent(dateLabel)
          .addComponent(firstnameLabel)
          .addComponent(teacherLabel)
          .addComponent(phoneextLabel)
          .addComponent(phoneLabel)
          .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
            .addComponent(schoolLabel, GroupLayout.Alignment.TRAILING, -1, -1, Short.MAX_VALUE)
            .addComponent(screendateLabel, GroupLayout.Alignment.TRAILING, -1, -1, Short.MAX_VALUE)))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
          .addComponent(stulnameTF, -2, 258, -2)
          .addComponent(stufnameTF)
          .addComponent(schoolTF, -1, 258, Short.MAX_VALUE)
          .addComponent(screendateTF, -2, 103, -2)
          .addComponent(teacherCBox, 0, 258, Short.MAX_VALUE)
          .addComponent(contactphoneTF, -2, 147, -2)
          .addComponent(contactphoneextTF, -2, 91, -2)
          .addComponent(dateTF, -2, 164, -2))
        .addContainerGap(125, Short.MAX_VALUE))
    );
    jPanel3Layout.setVerticalGroup(
      jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(jPanel3Layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(dateLabel)
          .addComponent(dateTF, -2, -1, -2))
        .addGap(2, 2, 2)
        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(stulnameTF, -2, -1, -2)
          .addComponent(lastnameLabel))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(stufnameTF, -2, -1, -2)
          .addComponent(firstnameLabel))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(schoolTF, -2, -1, -2)
          .addComponent(schoolLabel))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(teacherCBox, -2, -1, -2)
          .addComponent(teacherLabel))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(screendateTF, -2, -1, -2)
          .addComponent(screendateLabel))
        .addGap(10, 10, 10)
        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(contactphoneTF, -2, -1, -2)
          .addComponent(phoneLabel))
        .addGap(10, 10, 10)
        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(contactphoneextTF, -2, -1, -2)
          .addComponent(phoneextLabel))
        .addGap(29, 29, 29))
    );
    mainPanel.add(jPanel3, new AbsoluteConstraints(0, 0, 550, 240));

    jPanel4.setBackground(new Color(102, 153, 153));
    jPanel4.setBorder(BorderFactory.createBevelBorder(1));
    evalnameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    evalnameLabel.setText("EVAL LOCATION NAME:");

    evallocCBox.setEditable(true);

    evallocaddrLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    evallocaddrLabel.setText("EVAL LOCATION ADDR:");

    // Starts with the school address. The constructor replaces it with the district address once
    // this method returns.
    evallocaaddrTF.setText(schaddr1S);

    evalcityLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    evalcityLabel.setText("EVAL LOCATION CITY:");

    evalloccityTF.setText(schcityS);

    nurseLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    nurseLabel.setText("SCHOOL NURSE:");

    nurseCBox.setEditable(true);
    nurseCBox.setMinimumSize(new Dimension(0, 0));

    medicalcardLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    medicalcardLabel.setText("MEDICAL CARD ?");

    medicalcardYESCB.setBackground(new Color(102, 153, 153));
    medicalcardYESCB.setText("YES");
    medicalcardYESCB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        medicalcardYESCBActionPerformed(evt);
      }
    });

    medicalcardNOCB.setBackground(new Color(102, 153, 153));
    medicalcardNOCB.setText("NO");
    medicalcardNOCB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        medicalcardNOCBActionPerformed(evt);
      }
    });

    GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
    jPanel4.setLayout(jPanel4Layout);
    jPanel4Layout.setHorizontalGroup(
      jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(jPanel4Layout.createSequentialGroup()
        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(jPanel4Layout.createSequentialGroup()
            .addGap(44, 44, 44)
            .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
              .addComponent(medicalcardLabel)
              .addComponent(nurseLabel)))
          .addGroup(jPanel4Layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
              .addComponent(evallocaddrLabel)
              .addComponent(evalnameLabel)
              .addComponent(evalcityLabel))))
        .addGap(41, 41, 41)
        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(evalloccityTF, -2, 163, -2)
          .addGroup(jPanel4Layout.createSequentialGroup()
            .addComponent(medicalcardYESCB)
            .addGap(10, 10, 10)
            .addComponent(medicalcardNOCB))
          .addComponent(nurseCBox, -2, 282, -2)
          .addComponent(evallocaaddrTF, -2, 252, -2)
          .addComponent(evallocCBox, -2, 311, -2))
        .addContainerGap(35, Short.MAX_VALUE))
    );
    jPanel4Layout.setVerticalGroup(
      jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(GroupLayout.Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(evalnameLabel)
          .addComponent(evallocCBox, -2, -1, -2))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(evallocaddrLabel)
          .addComponent(evallocaaddrTF, -2, -1, -2))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(evalcityLabel)
          .addComponent(evalloccityTF, -2, -1, -2))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(nurseCBox, -2, 24, -2)
          .addComponent(nurseLabel, -2, 14, -2))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(medicalcardYESCB)
          .addComponent(medicalcardNOCB)
          .addComponent(medicalcardLabel))
        .addGap(108, 108, 108))
    );
    mainPanel.add(jPanel4, new AbsoluteConstraints(0, 240, 550, 150));

    jPanel6.setBackground(new Color(102, 153, 153));
    jPanel6.setBorder(BorderFactory.createBevelBorder(1));
    screensiteLabel.setText("SCREENING SITE/SCHOOL:");

    parentPhoneLabel.setText("PARENT PHONE NUMBER");

    jLabel1.setText("FORMAT:  999-999-9999");

    parentstreetLabel.setText("PARENT STREET:");

    parentcityLabel.setText("CITY:");

    parentstateLabel.setText("STATE:");

    parentzipLabel.setText("ZIP:");

    parentzipTF.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        parentzipTFActionPerformed(evt);
      }
    });

    GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
    jPanel6.setLayout(jPanel6Layout);
    jPanel6Layout.setHorizontalGroup(
      jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(jPanel6Layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(jPanel6Layout.createSequentialGroup()
            .addGap(12, 12, 12)
            .addComponent(parentcityLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(parentcityTF, -2, 181, -2)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(parentstateLabel)
            .addGap(12, 12, 12)
            .addComponent(parentstateTF, -2, 41, -2)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(parentzipLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(parentzipTF, -2, 78, -2))
          .addGroup(jPanel6Layout.createSequentialGroup()
            .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
              .addGroup(jPanel6Layout.createSequentialGroup()
                .addComponent(parentPhoneLabel)
                .addGap(23, 23, 23))
              .addGroup(jPanel6Layout.createSequentialGroup()
                .addComponent(screensiteLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
            .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addComponent(screensiteTF, -2, 267, -2)
              .addGroup(jPanel6Layout.createSequentialGroup()
                .addComponent(parentphoneTF, -2, 187, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel1))))
          .addGroup(jPanel6Layout.createSequentialGroup()
            .addComponent(parentstreetLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(parentstreetTF, -2, 211, -2)))
        .addContainerGap(-1, Short.MAX_VALUE))
    );
    jPanel6Layout.setVerticalGroup(
      jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(jPanel6Layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(screensiteTF, -2, -1, -2)
          .addComponent(screensiteLabel))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(parentPhoneLabel)
          .addComponent(parentphoneTF, -2, -1, -2)
          .addComponent(jLabel1))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(parentstreetLabel)
          .addComponent(parentstreetTF, -2, -1, -2))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(parentcityTF, -2, -1, -2)
          .addComponent(parentcityLabel)
          .addComponent(parentstateLabel)
          .addComponent(parentstateTF, -2, -1, -2)
          .addComponent(parentzipLabel)
          .addComponent(parentzipTF, -2, -1, -2))
        .addContainerGap(-1, Short.MAX_VALUE))
    );
    mainPanel.add(jPanel6, new AbsoluteConstraints(0, 500, 550, -1));

    jPanel5.setBackground(new Color(102, 153, 153));
    jPanel5.setBorder(BorderFactory.createBevelBorder(1));
    evalhearCB.setBackground(new Color(102, 153, 153));
    evalhearCB.setText("I will take my child to a doctor for further evaluation of hearing");

    physiciancareCB.setBackground(new Color(102, 153, 153));
    physiciancareCB.setText("My child is currently under the care of Dr.");

    drAppointmentCB.setBackground(new Color(102, 153, 153));
    drAppointmentCB.setText("My child has an appointment with Dr.");

    audioAppointmentCB.setBackground(new Color(102, 153, 153));
    audioAppointmentCB.setText("I will schedule an appointment with the School Audiologist as soon as possible");

    apptonLabel.setText("ON");

    apptdateTF.setEditable(false);
    apptdateTF.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent evt) {
        apptdateTFMousePressed(evt);
      }
    });

    GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
    jPanel5.setLayout(jPanel5Layout);
    jPanel5Layout.setHorizontalGroup(
      jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(jPanel5Layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(evalhearCB)
          .addComponent(audioAppointmentCB)
          .addGroup(jPanel5Layout.createSequentialGroup()
            .addComponent(physiciancareCB)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(physicianTF, -2, 168, -2))
          .addGroup(jPanel5Layout.createSequentialGroup()
            .addComponent(drAppointmentCB)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(physicianapptTF, -2, 162, -2)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(apptonLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(apptdateTF, -2, 95, -2)))
        .addContainerGap(-1, Short.MAX_VALUE))
    );
    jPanel5Layout.setVerticalGroup(
      jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(jPanel5Layout.createSequentialGroup()
        .addContainerGap()
        .addComponent(evalhearCB)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(physiciancareCB)
          .addComponent(physicianTF, -2, -1, -2))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(drAppointmentCB)
          .addComponent(physicianapptTF, -2, -1, -2)
          .addComponent(apptonLabel)
          .addComponent(apptdateTF, -2, -1, -2))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(audioAppointmentCB)
        .addContainerGap(-1, Short.MAX_VALUE))
    );
    mainPanel.add(jPanel5, new AbsoluteConstraints(0, 390, 550, 110));

    getContentPane().add(mainPanel, new AbsoluteConstraints(0, 0, 640, 760));

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Initial size is 560 x 715, centred on the screen. The constructor moves the frame again
    // after showing it.
    setBounds((screenSize.width-560)/2, (screenSize.height-715)/2, 560, 715);
  }

  /**
   * The Enter key in the extension field is wired to this handler, which does nothing.
   */
  private void contactphoneextTFActionPerformed(ActionEvent evt) {
  }

  /**
   * Returns the current time as yyyy-MM-dd HH:mm:ss, or an empty string if formatting fails.
   */
  String getCurrDateTimeStamp()
{
  String currdtS = "";
  try
   {
    String repdate = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
                                GregorianCalendar realDate = new GregorianCalendar();
                                             // The HH pattern is the 24-hour clock, so 01:05 and
                                             // 13:05 on the same day give different text, for
                                             // example 2008-03-12 13:05:00. This text is also the
                                             // hedate key that save and delete use to find a record.
                                             dateform.applyPattern("yyyy-MM-dd HH:mm:ss");
                                             currdtS = dateform.format(realDate.getTime());
  } catch(Exception getcurrtimerr)  {
     System.out.println("in method 'getCurrDateTimeStamp', exception getcurrtimerr is:  "+getcurrtimerr.toString());
  }

  if (currdtS == null) { currdtS = ""; }
  currdtS = currdtS.trim();
  return currdtS;
}


/**
 * Trims the value and cuts it to at most maxlenI characters; null gives an empty string. For
 * example, " Smithsonian " with 5 gives "Smith". A negative limit makes substring throw, which is
 * caught, and the trimmed value is returned uncut.
 */
String truncstring( String invalS,int maxlenI )
{
  String stringS = invalS;
  if (stringS == null) { stringS = ""; }
  stringS = stringS.trim();

  if (stringS.equals("")) { return stringS; }

  try {
         if (stringS.length() > maxlenI) { stringS = stringS.substring(0,maxlenI); }
  } catch (Exception trunstringerr) {
         trunstringerr.printStackTrace();
         System.out.println("in method truncstrings, exception '"+"trunstringerr' is:  "+trunstringerr.toString());
  }

  return stringS;
} //end of truncstrings


// escapes backslashes and single quotes so a value stays inside its SQL string literal
String sqlEscape( String valueS )
{
  if (valueS == null) { return ""; }
  // Doubling each quote keeps it inside the SQL string as a literal character. For example,
  // O'Brien becomes O''Brien, and each backslash becomes two.
  return valueS.replace("\\","\\\\").replace("'","''");
}


  /**
   * Saves the form as one letter row. It first looks for a row with the same student keys, letter
   * type and date-field stamp, and adopts that row's recnum so the save becomes an update. Values
   * are then read, trimmed and cut to their column widths, the key fields are required, and text
   * is quote-escaped. After the user confirms, an INSERT or an UPDATE by recnum is sent. An
   * unexpected exception shows the error in a dialog.
   */
  private void saveBActionPerformed(ActionEvent evt) {

try {

  // Text fields are read exactly as the form shows them. The three combos are read later through
  // their selected items.
  String hedateS = dateTF.getText();
  String lnameS = stulnameTF.getText();
  String fnameS = stufnameTF.getText();
  String schoolnameS = schoolTF.getText();
  String heteacherS = "";
  String hescreendateS = screendateTF.getText();
  String hecontactphoneS = contactphoneTF.getText();
  String hecontactextS = contactphoneextTF.getText();
  String heevallocnameS = "";
  String heevallocaddrS = evallocaaddrTF.getText();
  String heevalloccityS = evalloccityTF.getText();
  String henurseS = "";
  String hephysicianS = physicianTF.getText();
  String hemedcardS = "";
  String hedocevalhearS = "";
  String heundercareS = "";
  String hedrapptS = "";
  String hephysicianapptnameS = physicianapptTF.getText();
  String heapptdateS = apptdateTF.getText();
  String heaudioapptS = "";
  String hescreensiteS = screensiteTF.getText();
  String heparentphoneS = parentphoneTF.getText();
  String heparentstreetS = parentstreetTF.getText();
  String heparentcityS = parentcityTF.getText();
  String heparentstateS = parentstateTF.getText();
  String heparentzipS = parentzipTF.getText();

  if (hedateS == null) { hedateS = ""; }
  hedateS = hedateS.trim();

  try {
    miscHealLettersDBaseProcessing hr = new miscHealLettersDBaseProcessing();
    // The lookup uses the date field's text as it stands, so it matches only when that text equals
    // the stored hedate for this student and letter type.
    ResultSet rS = hr.fetchHealletterRecord(schoolYearS,schoolDistrictS,schoolNumberS,sidnoS,hedateS,"","HLO1R1",master.getConnection(),"recnum","",true,"");
    hr = null;
         if (rS != null)
                   {
                     if (rS.first())
                         {      // already exists - we need to update this record
                           // A match turns this save into an update of that row, even when the
                           // form was opened as a new letter.
                           String existrecnoS = rS.getString("recnum");
                           if (existrecnoS == null) { existrecnoS = ""; }
                           existrecnoS = existrecnoS.trim();
                           if (!existrecnoS.equals("")) {
                              isExistingRecBool = true;
                              existingrecnumS = existrecnoS;
                              if (existingrecnumS == null) { existingrecnumS = ""; }
                              existingrecnumS = existingrecnumS.trim();
                           }
                         }
                   }     // end of if for rS not null
           rS = null;
    } catch (Exception readevalloc) {
               readevalloc.printStackTrace();
               System.out.println("exception 'readstuinfo' is:  "+readevalloc.toString());
    }


  try {
    // A combo may have no selection, so the toString call is guarded. The value then stays empty,
    // and only a console message records it.
    heteacherS = teacherCBox.getSelectedItem().toString();
  } catch ( Exception gettea ) {
      gettea.printStackTrace();
      System.out.println("Probably no teacher selected");

  }
  try {
    heevallocnameS = evallocCBox.getSelectedItem().toString();
  } catch ( Exception getevallocname ) {
      getevallocname.printStackTrace();
      System.out.println("Probably no eval location selected");
  }
  try {
    henurseS = nurseCBox.getSelectedItem().toString();
  } catch ( Exception getnurse ) {
      getnurse.printStackTrace();
      System.out.println("Probably no nurse selected");
  }
  // Only ticked boxes store Y; an unticked box stores an empty string. The medical card NO box has
  // no value of its own, so an unticked YES is stored empty and reloads as NO.
  if (medicalcardYESCB.isSelected()) { hemedcardS = "Y"; }
  if (evalhearCB.isSelected()) { hedocevalhearS = "Y"; }
  if (physiciancareCB.isSelected()) { heundercareS = "Y"; }
  if (drAppointmentCB.isSelected()) { hedrapptS = "Y";  }
  if (audioAppointmentCB.isSelected()) { heaudioapptS = "Y"; }


              // let's trim the sizes down so they fit in the db

              if (lnameS == null) { lnameS = ""; }
              // Each cut length is the size this code allows for that column. For example, names
              // are cut to 25, school name to 46, teacher to 50, contact phone to 12, extension to
              // 6 and each flag to 1.
              lnameS = lnameS.trim();
              lnameS = truncstring(lnameS,25);
              if (fnameS == null) { fnameS = ""; }
              fnameS = fnameS.trim();
              fnameS = truncstring(fnameS,25);
              if (schoolnameS == null) { schoolnameS = ""; }
              schoolnameS = schoolnameS.trim();
              schoolnameS = truncstring(schoolnameS,46);
              if (heteacherS == null) { heteacherS = ""; }
              heteacherS = heteacherS.trim();
              heteacherS = truncstring(heteacherS,50);

 if (hescreendateS == null) { hescreendateS = ""; }
 hescreendateS = hescreendateS.trim();
 // formatdate turns yyyy-MM-dd into MM/dd/yyyy, keeps other 10-character values and empties
 // anything else. A screen date such as 3/12/2008 (9 characters) is therefore saved as null.
 hescreendateS = formatdate(hescreendateS);

              if (hecontactphoneS == null) { hecontactphoneS = ""; }
              hecontactphoneS = hecontactphoneS.trim();
              hecontactphoneS = truncstring(hecontactphoneS,12);
              if (hecontactextS == null) { hecontactextS = ""; }
              hecontactextS = hecontactextS.trim();
              hecontactextS = truncstring(hecontactextS,6);
                if (heevallocnameS == null) { heevallocnameS = ""; }
                            heevallocnameS = heevallocnameS.trim();
                            heevallocnameS = truncstring(heevallocnameS,50);
                                         if (heevallocaddrS == null) { heevallocaddrS = ""; }
                            heevallocaddrS = heevallocaddrS.trim();
                            heevallocaddrS = truncstring(heevallocaddrS,35);
                                         if (heevalloccityS == null) { heevalloccityS = ""; }
                            heevalloccityS = heevalloccityS.trim();
                            heevalloccityS = truncstring(heevalloccityS,30);
                                         if (henurseS == null) { henurseS = ""; }
                            henurseS = henurseS.trim();
                            henurseS = truncstring(henurseS,50);
                                         if (hephysicianS == null) { hephysicianS = ""; }
                            hephysicianS = hephysicianS.trim();
                            hephysicianS = truncstring(hephysicianS,100);

                if (hemedcardS == null) { hemedcardS = ""; }
                            hemedcardS = hemedcardS.trim();
                            hemedcardS = truncstring(hemedcardS,1);
                            if (hedocevalhearS == null) { hedocevalhearS = ""; }
                hedocevalhearS = hedocevalhearS.trim();
                            hedocevalhearS = truncstring(hedocevalhearS,1);
                            if (heundercareS == null) { heundercareS = ""; }
                heundercareS = heundercareS.trim();
                            heundercareS = truncstring(heundercareS,1);
                            if (hedrapptS == null) { hedrapptS = ""; }
                hedrapptS = hedrapptS.trim();
                            hedrapptS = truncstring(hedrapptS,1);
                            if (hephysicianapptnameS == null) { hephysicianapptnameS = ""; }
                hephysicianapptnameS = hephysicianapptnameS.trim();
                            hephysicianapptnameS = truncstring(hephysicianapptnameS,100);
                            if (heapptdateS == null) { heapptdateS = ""; }
                heapptdateS = heapptdateS.trim();
                heapptdateS = formatdate(heapptdateS);
                                         if (heaudioapptS == null) { heaudioapptS = ""; }
                heaudioapptS = heaudioapptS.trim();
                            heaudioapptS = truncstring(heaudioapptS,1);
                            if (hescreensiteS == null) { hescreensiteS = ""; }
                hescreensiteS = hescreensiteS.trim();
                            hescreensiteS = truncstring(hescreensiteS,35);
                            if (heparentphoneS == null) { heparentphoneS = ""; }
                heparentphoneS = heparentphoneS.trim();
                            heparentphoneS = truncstring(heparentphoneS,20);
                if (heparentstreetS == null) { heparentstreetS = ""; }
                            heparentstreetS = heparentstreetS.trim();
                            heparentstreetS = truncstring(heparentstreetS,50);
                            if (heparentcityS == null) { heparentcityS = ""; }
                heparentcityS = heparentcityS.trim();
                            heparentcityS = truncstring(heparentcityS,50);
                                         if (heparentstateS == null) { heparentstateS = ""; }
                heparentstateS = heparentstateS.trim();
                            heparentstateS = truncstring(heparentstateS,2);
                            if (heparentzipS == null) { heparentzipS = ""; }
                heparentzipS = heparentzipS.trim();
                            heparentzipS = truncstring(heparentzipS,12);


  String insertelementsS = "";
  String insertvaluesS = "";


  // An empty date field gets a fresh stamp here, after the lookup above. The field shows the new
  // stamp so that a later save or delete finds this row.
  if (hedateS.equals(""))
  {

    String tcurrdatetimeS = this.getCurrDateTimeStamp();
    if (tcurrdatetimeS == null) { tcurrdatetimeS = ""; }
    tcurrdatetimeS = tcurrdatetimeS.trim();
    hedateS = tcurrdatetimeS;
    dateTF.setText(hedateS);

  }



  // Year, district, school and student id are the row's keys. If any is empty, the save stops
  // here, before any SQL is built.
  if (schoolYearS.equals(""))
   {
      new showDialog(getContentPane(),"Year is empty, record not saved",true);
      return;
   }
  if (schoolDistrictS.equals(""))
   {
      new showDialog(getContentPane(),"District is empty, record not saved",true);
      return;
   }
  if (schoolNumberS.equals(""))
   {
      new showDialog(getContentPane(),"School number is empty, record not saved",true);
      return;
   }
  if (sidnoS.equals(""))
   {
      new showDialog(getContentPane(),"Student's id number (sidno) is empty, record not saved",true);
      return;
   }

  // the typed-in values go into the SQL text below
  schoolnameS = sqlEscape(schoolnameS);
  lnameS = sqlEscape(lnameS);
  fnameS = sqlEscape(fnameS);
  heteacherS = sqlEscape(heteacherS);
  henurseS = sqlEscape(henurseS);
  hecontactphoneS = sqlEscape(hecontactphoneS);
  hecontactextS = sqlEscape(hecontactextS);
  heevallocnameS = sqlEscape(heevallocnameS);
  heevallocaddrS = sqlEscape(heevallocaddrS);
  heevalloccityS = sqlEscape(heevalloccityS);
  hephysicianS = sqlEscape(hephysicianS);
  hephysicianapptnameS = sqlEscape(hephysicianapptnameS);
  hescreensiteS = sqlEscape(hescreensiteS);
  heparentphoneS = sqlEscape(heparentphoneS);
  heparentstreetS = sqlEscape(heparentstreetS);
  heparentcityS = sqlEscape(heparentcityS);
  heparentstateS = sqlEscape(heparentstateS);
  heparentzipS = sqlEscape(heparentzipS);

 if (!isExistingRecBool)    // insert a new record
 {


 // The column list and the value list below must stay in the same order, with 31 entries each. An
 // empty screen or appointment date is written as the SQL keyword null instead of a quoted empty
 // string. For example, a screen date of 03/12/2008 becomes '03/12/2008', and a missing one
 // becomes null.
 insertelementsS = "heyear,hedistrict,heschool,hesidno,hedate,helettertype,"+
                    "heschoolname,helname,hefname,heteacher,henurse,hescreendate,"+
                    "heschcontactphone,heschcontactphoneext,heevallocationname,"+
                    "heevallocationaddr,heevallocationcity,hemedicalcard,"+
                    "hedoctorevalhear,hephysiciancare,hephysicianappt,"+
                    "hephysician,hephysicianapptname,hephysicianapptdate,"+
                    "heaudiologistappt,hescreeningsite,heparentphone,"+
                    "heparentstreet,heparentcity,heparentstate,heparentzip";

 insertvaluesS = "'"+schoolYearS+"','"+schoolDistrictS+"','"+schoolNumberS+"','"+sidnoS+"','"+hedateS+"','"+
         "HLO1R1"+"','"+schoolnameS+"','"+lnameS+"','"+fnameS+"','"+heteacherS+"','"+
         henurseS+"',";
 if (hescreendateS.equals("")) { insertvaluesS = insertvaluesS+"null,"; }
      else { insertvaluesS = insertvaluesS+"'"+hescreendateS+"',";  }

                insertvaluesS = insertvaluesS+"'"+hecontactphoneS+"','"+hecontactextS+"','"+heevallocnameS+"','"+
         heevallocaddrS+"','"+heevalloccityS+"','"+hemedcardS+"','"+hedocevalhearS+"','"+
         heundercareS+"','"+hedrapptS+"','"+hephysicianS+"','"+hephysicianapptnameS+"',";
   if (heapptdateS.equals("")) { insertvaluesS = insertvaluesS+"null,"; }
   else {insertvaluesS = insertvaluesS+"'"+heapptdateS+"',";  }

                insertvaluesS = insertvaluesS+"'"+heaudioapptS+"','"+hescreensiteS+"','"+heparentphoneS+"','"+
         heparentstreetS+"','"+heparentcityS+"','"+heparentstateS+"','"+heparentzipS+"'";


        String msg = "Are you sure you wish to save this NEW record?";
        // showConfirmDialog returns 0 only for OK. Cancel, or closing the dialog, returns another
        // value and leaves the database untouched.
        int contI = JOptionPane.showConfirmDialog(this,msg,"SAVE NEW RECORD",JOptionPane.OK_CANCEL_OPTION,JOptionPane.WARNING_MESSAGE);
        if (contI != 0) { return; }
 miscHealLettersDBaseProcessing iletter = new miscHealLettersDBaseProcessing();
 // After a successful insert isExistingRecBool stays false. The next SAVE repeats the date-stamp
 // lookup, and a match there turns it into an update.
 boolean insokBool = iletter.insertHealLetterRecord(master.getConnection(),insertelementsS,insertvaluesS);
 if (!insokBool)
 {
    new showDialog(getContentPane(),"Problem SAVING the new record.\n\nContact your SIS Coordinator.\n",true);
    return;
 } else {
    new showDialog(getContentPane(),"Your NEW record has been saved",true);
 }


 }
 else {     // this record exists, so we update it with the cur info

           // For the UPDATE the dates are wrapped here. An empty date becomes null, and any other
           // is quoted, for example '03/12/2008'.
           if (hescreendateS.equals("")) { hescreendateS = "null"; }
                else  { hescreendateS = "'"+hescreendateS+"'"; }
           if (heapptdateS.equals("")) { heapptdateS = "null"; }
                else  { heapptdateS = "'"+heapptdateS+"'"; }
           // The SET list holds every form column except the key columns (year, district, school,
           // student, date and type). The row to change is chosen by recnum only.
           String updatestringS = "set heschoolname='"+schoolnameS+"',helname='"+lnameS+"',"+
                "hefname='"+fnameS+"',heteacher='"+heteacherS+"',"+
                "henurse='"+henurseS+"',hescreendate="+hescreendateS+","+
                "heschcontactphone='"+hecontactphoneS+"',"+
                "heschcontactphoneext='"+hecontactextS+"',"+
                "heevallocationname='"+heevallocnameS+"',"+
                "heevallocationaddr='"+heevallocaddrS+"',"+
                "heevallocationcity='"+heevalloccityS+"',"+
                "hemedicalcard='"+hemedcardS+"',"+
                "hedoctorevalhear='"+hedocevalhearS+"',"+
                "hephysiciancare='"+heundercareS+"',"+
                "hephysicianappt='"+hedrapptS+"',"+
                "hephysician='"+hephysicianS+"',"+
                "hephysicianapptname='"+hephysicianapptnameS+"',"+
                "hephysicianapptdate="+heapptdateS+","+
                "heaudiologistappt='"+heaudioapptS+"',"+
                "hescreeningsite='"+hescreensiteS+"',"+
                "heparentphone='"+heparentphoneS+"',"+
                "heparentstreet='"+heparentstreetS+"',"+
                "heparentcity='"+heparentcityS+"',"+
                "heparentstate='"+heparentstateS+"',"+
                "heparentzip='"+heparentzipS+"' "+
                "where recnum='"+existingrecnumS+"'";

     String msg = "Are you sure you wish to UPDATE this record?";
     int contI = JOptionPane.showConfirmDialog(this,msg,"UPDATE EXISTING RECORD",JOptionPane.OK_CANCEL_OPTION,JOptionPane.WARNING_MESSAGE);
     if (contI != 0) { return; }
     miscHealLettersDBaseProcessing iletter = new miscHealLettersDBaseProcessing();
     boolean updateokBool = iletter.updateHealLetterRecord(master.getConnection(),updatestringS);

     if (!updateokBool)
     {
          new showDialog(getContentPane(),"Problem UPDATING the record.\n\nContact your SIS Coordinator.\n",true);
          return;
     } else {
          new showDialog(getContentPane(),"This record has been updated",true);
     }
 }



} catch (Exception insnewrec) {
     insnewrec.printStackTrace();
     System.out.println("exception 'insnewrec' is:  "+insnewrec.toString());
     new showDialog(getContentPane(),"Problem saving this record.\n\nERROR:\n\n"+
     insnewrec.toString(),true);
}

  }

  private void dateTFMousePressed(MouseEvent evt) {
  }

  private void screendateTFMousePressed(MouseEvent evt) {
         // Opens the date picker with the field's current text; the date the user chooses replaces
         // it.
         showDate( screendateTF, getContentPane());
  }

  private void apptdateTFMousePressed(MouseEvent evt) {
       showDate( apptdateTF, getContentPane());
  }

  private void quitButtonActionPerformed(ActionEvent evt) {
   		// QUIT follows the same steps as closing the window: clear the state, hide, dispose.
   		try {
          closeall();
          setVisible(false);
          dispose();
        } catch ( Exception quitform ) {
           quitform.printStackTrace();
           System.out.println("exception quitform is:  "+quitform.toString());
        }
   }

  /**
   * The wait cursor covers the construction of miscDoTerms, which is all this handler does. Any
   * failure shows a dialog.
   */
  private void termsBActionPerformed(ActionEvent evt) {
       try {
           setCursor(new Cursor( Cursor.WAIT_CURSOR));
           miscDoTerms terms = new miscDoTerms();
           setCursor(new Cursor( Cursor.DEFAULT_CURSOR ));
           terms = null;
         } catch (Exception termsEx) {
           System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx.toString());
           System.out.println("Unable to run program 'miscDoTerms'");
           new showDialog(getContentPane(),"Unable to process the terms",true);
         }
  }

  /**
   * Opens the application help under the same key the red help box reads, without the brackets.
   */
  private void helpBActionPerformed(ActionEvent evt) {
       try {
       setCursor(new Cursor( Cursor.WAIT_CURSOR));
       ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpheHearingLetterOpt1Refferal1");
       setCursor(new Cursor( Cursor.DEFAULT_CURSOR ));
       appHelp = null;
        } catch (Exception helpEx) {
          System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx.toString());
          System.out.println("Unable to show the help program");
          new showDialog(getContentPane(),"Unable to process the help system",true);
        }

  }

  /**
   * Builds one report row from what is on screen rather than from the database, so unsaved edits
   * are printed too. Values get the same trims and cuts as SAVE, check boxes become X marks, and
   * the parent address is joined into one line. The row and the six school header lines are then
   * handed to printJasperReport.
   */
  private void printBActionPerformed(ActionEvent evt) {

	try {

  String hedateS = dateTF.getText();
  String dateonlyS = "";
  String lnameS = stulnameTF.getText();
  String fnameS = stufnameTF.getText();
  String schoolnameS = schoolTF.getText();
  String heteacherS = "";
  String hescreendateS = screendateTF.getText();
  String hecontactphoneS = contactphoneTF.getText();
  String hecontactextS = contactphoneextTF.getText();
  String heevallocnameS = "";
  String heevallocaddrS = evallocaaddrTF.getText();
  String heevalloccityS = evalloccityTF.getText();
  String henurseS = "";
  String hephysicianS = physicianTF.getText();
  String hemedcardyesS = "";
  String hemedcardnoS = "";
  String hedocevalhearS = "";
  String heundercareS = "";
  String hedrapptS = "";
  String hephysicianapptnameS = physicianapptTF.getText();
  String heapptdateS = apptdateTF.getText();
  String heaudioapptS = "";
  String hescreensiteS = screensiteTF.getText();
  String heparentphoneS = parentphoneTF.getText();
  String heparentstreetS = parentstreetTF.getText();
  String heparentcityS = parentcityTF.getText();
  String heparentstateS = parentstateTF.getText();
  String heparentzipS = parentzipTF.getText();
  String parentaddrS = "";

  // The parent address parts are cut to their save widths before they are joined. The printed line
  // then matches what SAVE would store.
  if (heparentstreetS == null) { heparentstreetS = ""; }
  heparentstreetS = heparentstreetS.trim();
  heparentstreetS = truncstring(heparentstreetS,50);
  if (heparentcityS == null) { heparentcityS = ""; }
  heparentcityS = heparentcityS.trim();
  heparentcityS = truncstring(heparentcityS,50);
  if (heparentstateS == null) { heparentstateS = ""; }
  heparentstateS = heparentstateS.trim();
  heparentstateS = truncstring(heparentstateS,2);
  if (heparentzipS == null) { heparentzipS = ""; }
  heparentzipS = heparentzipS.trim();
  heparentzipS = truncstring(heparentzipS,12);
  // Parts are joined with a space, a comma or a space as each one is present. For example, 12 ELM
  // ST, SPRINGFIELD, KY and 40202 give "12 ELM ST SPRINGFIELD, KY 40202". With no street the
  // result is trimmed so it does not start with a space.
  parentaddrS = heparentstreetS;
  if (!heparentcityS.equals("")) { parentaddrS = parentaddrS+" "+heparentcityS; }
  if (!heparentstateS.equals("")) { parentaddrS = parentaddrS+", "+heparentstateS; }
  if (!heparentzipS.equals("")) { parentaddrS = parentaddrS+" "+heparentzipS; }
  parentaddrS = parentaddrS.trim();

  // YES wins when both boxes are ticked. With neither ticked, both marks stay empty and the
  // printed letter shows no answer.
  if (medicalcardYESCB.isSelected()) { hemedcardyesS = "X"; hemedcardnoS = ""; }
  else if (medicalcardNOCB.isSelected()) { hemedcardnoS = "X"; hemedcardyesS = ""; }
  if (evalhearCB.isSelected()) { hedocevalhearS = "X"; }
  if (physiciancareCB.isSelected()) { heundercareS = "X"; }
  if (drAppointmentCB.isSelected()) { hedrapptS = "X";  }
  if (audioAppointmentCB.isSelected()) { heaudioapptS = "X"; }

  // Unlike SAVE, a missing selection is ignored silently, and the value prints empty.
  try
  {
          heteacherS = teacherCBox.getSelectedItem().toString();
  } catch ( Exception gettea ) {
           }
  try
  {
                heevallocnameS = evallocCBox.getSelectedItem().toString();
  } catch ( Exception getevallocname ) {
        }
  try
  {
                henurseS = nurseCBox.getSelectedItem().toString();
  } catch ( Exception getnurse ) {
       }

  // The school header lines come from the sponsor fields read at construction, not from the school
  // field on the form. For example, SPRINGFIELD, KY and 40202-1234 give "SPRINGFIELD, KY
  // 40202-1234". An empty phone leaves just "Phone" after the trim.
  String schoolnameheadS = schnameS;
  String schooladdr1headS = schaddr1S;
  String schooladdr2headS = schaddr2S;
  String schoolcitystzipheadS = schcityS+", "+schstateS+" "+schzipS;
  String schoolphoneheadS = schphoneS+" Phone";
  String schoolfaxheadS  = schfaxS+" Fax";

  if (schoolnameheadS == null) { schoolnameheadS = ""; }
  schoolnameheadS = schoolnameheadS.trim();
  if (schooladdr1headS == null) { schooladdr1headS = ""; }
  schooladdr1headS = schooladdr1headS.trim();
  if (schooladdr2headS == null) { schooladdr2headS = ""; }
  schooladdr2headS = schooladdr2headS.trim();
  if (schoolcitystzipheadS == null) { schoolcitystzipheadS = ""; }
  schoolcitystzipheadS = schoolcitystzipheadS.trim();
  if (schoolphoneheadS == null) { schoolphoneheadS = ""; }
  schoolphoneheadS = schoolphoneheadS.trim();
  if (schoolfaxheadS == null) { schoolfaxheadS = ""; }
  schoolfaxheadS = schoolfaxheadS.trim();

  if (hedateS == null) { hedateS = ""; }
  hedateS = hedateS.trim();
  // Only the date part of the stamp is printed. For example, 2008-03-12 13:05:00 is cut to
  // 2008-03-12, which formatdate turns into 03/12/2008.
  if (!hedateS.equals(""))
  {
    if (hedateS.length() > 10) { dateonlyS = hedateS.substring(0,10); }
    else { dateonlyS = hedateS; }
  }
  dateonlyS = dateonlyS.trim();
  dateonlyS = formatdate(dateonlyS);

  if (lnameS == null) { lnameS = ""; }
              lnameS = lnameS.trim();
              lnameS = truncstring(lnameS,25);
              if (fnameS == null) { fnameS = ""; }
              fnameS = fnameS.trim();
              fnameS = truncstring(fnameS,25);
              if (schoolnameS == null) { schoolnameS = ""; }
              schoolnameS = schoolnameS.trim();
              schoolnameS = truncstring(schoolnameS,46);
              if (heteacherS == null) { heteacherS = ""; }
              heteacherS = heteacherS.trim();
              heteacherS = truncstring(heteacherS,50);

              if (hescreendateS == null) { hescreendateS = ""; }
              hescreendateS = hescreendateS.trim();
              // The same date rule applies as in SAVE: a screen date that is not 10 characters
              // long prints blank.
              hescreendateS = formatdate(hescreendateS);

              if (hecontactphoneS == null) { hecontactphoneS = ""; }
              hecontactphoneS = hecontactphoneS.trim();
              hecontactphoneS = truncstring(hecontactphoneS,12);
              if (hecontactextS == null) { hecontactextS = ""; }
              hecontactextS = hecontactextS.trim();
              hecontactextS = truncstring(hecontactextS,6);

              // The extension is added as text. For example, 502-555-1234 with extension 210
              // prints as "502-555-1234 ext. 210", and with no extension only the phone is
              // printed.
              String hecontactphoneandextS = hecontactphoneS;
              if (!hecontactextS.equals(""))
              {
                hecontactphoneandextS = hecontactphoneandextS+" ext. "+hecontactextS;
              }
                if (heevallocnameS == null) { heevallocnameS = ""; }
                            heevallocnameS = heevallocnameS.trim();
                            heevallocnameS = truncstring(heevallocnameS,50);
                                         if (heevallocaddrS == null) { heevallocaddrS = ""; }
                            heevallocaddrS = heevallocaddrS.trim();
                            heevallocaddrS = truncstring(heevallocaddrS,35);
                                         if (heevalloccityS == null) { heevalloccityS = ""; }
                            heevalloccityS = heevalloccityS.trim();
                            heevalloccityS = truncstring(heevalloccityS,30);
                                         if (henurseS == null) { henurseS = ""; }
                            henurseS = henurseS.trim();
                            henurseS = truncstring(henurseS,50);
                                         if (hephysicianS == null) { hephysicianS = ""; }
                            hephysicianS = hephysicianS.trim();
                            hephysicianS = truncstring(hephysicianS,100);

              if (hemedcardyesS == null) { hemedcardyesS = ""; }
                            hemedcardyesS = hemedcardyesS.trim();
                            hemedcardyesS = truncstring(hemedcardyesS,1);
                            if (hemedcardnoS == null) { hemedcardnoS = ""; }
                            hemedcardnoS = hemedcardnoS.trim();
                            hemedcardnoS = truncstring(hemedcardnoS,1);
                            if (hedocevalhearS == null) { hedocevalhearS = ""; }
                hedocevalhearS = hedocevalhearS.trim();
                            hedocevalhearS = truncstring(hedocevalhearS,1);
                            if (heundercareS == null) { heundercareS = ""; }
                heundercareS = heundercareS.trim();
                            heundercareS = truncstring(heundercareS,1);
                            if (hedrapptS == null) { hedrapptS = ""; }
                hedrapptS = hedrapptS.trim();
                            hedrapptS = truncstring(hedrapptS,1);
                            if (hephysicianapptnameS == null) { hephysicianapptnameS = ""; }
                hephysicianapptnameS = hephysicianapptnameS.trim();
                            hephysicianapptnameS = truncstring(hephysicianapptnameS,100);
                            if (heapptdateS == null) { heapptdateS = ""; }
                heapptdateS = heapptdateS.trim();
                heapptdateS = formatdate(heapptdateS);
                                         if (heaudioapptS == null) { heaudioapptS = ""; }
                heaudioapptS = heaudioapptS.trim();
                            heaudioapptS = truncstring(heaudioapptS,1);
                            if (hescreensiteS == null) { hescreensiteS = ""; }
                hescreensiteS = hescreensiteS.trim();
                            hescreensiteS = truncstring(hescreensiteS,35);
                            if (heparentphoneS == null) { heparentphoneS = ""; }
                heparentphoneS = heparentphoneS.trim();
                            heparentphoneS = truncstring(heparentphoneS,20);
              
  
  // The six header lines must stay in this order, because printJasperReport reads them back by
  // index 0 to 5.
  Vector schheaderV = new Vector(1,1);
  schheaderV.addElement(schoolnameheadS);
  schheaderV.addElement(schooladdr1headS);
  schheaderV.addElement(schooladdr2headS);
  schheaderV.addElement(schoolcitystzipheadS);
  schheaderV.addElement(schoolphoneheadS);
  schheaderV.addElement(schoolfaxheadS);



  // The column values are in the same order as the header names in printJasperReport, and column i
  // is read under header i. Moving an entry in one list without the other puts values under the
  // wrong report fields. Both lists hold 27 entries.
  Vector colsV = new Vector(1,1);
  colsV.addElement(heaudioapptS);
  colsV.addElement(hecontactphoneandextS);
  colsV.addElement(dateonlyS);
  colsV.addElement(hedocevalhearS);
  colsV.addElement(heevallocaddrS);
  colsV.addElement(heevalloccityS);
  colsV.addElement(heevallocnameS);
  colsV.addElement(hemedcardyesS);
  colsV.addElement(hemedcardnoS);
  colsV.addElement(henurseS);
  colsV.addElement(parentaddrS);
  colsV.addElement(heparentphoneS);
  colsV.addElement(hephysicianS);
  colsV.addElement(hedrapptS);
  colsV.addElement(heapptdateS);
  colsV.addElement(hephysicianapptnameS);
  colsV.addElement(heundercareS);
  colsV.addElement(schoolnameS);
  colsV.addElement(hescreendateS);
  colsV.addElement(hescreensiteS);
  colsV.addElement(fnameS);
  colsV.addElement(lnameS);
  colsV.addElement(heteacherS);
  colsV.addElement(heparentstreetS);
  colsV.addElement(heparentcityS);
  colsV.addElement(heparentstateS);
  colsV.addElement(heparentzipS);

  // A vector of rows holding the single row, the shape that JTable's Vector constructor expects.
  Vector tblprtDataV = new Vector(1,1);
  tblprtDataV.addElement(colsV);
  colsV = null;


  
  // now we have the data in the vectors, let's do the print
  printJasperReport(tblprtDataV,schheaderV);


} catch (Exception printerr) {
     printerr.printStackTrace();
     System.out.println("exception printerr is:  "+printerr.toString());
     new showDialog(getContentPane(),"Problem printing the information.\n\nERROR:\n\n"+printerr.toString(),true);
}

  }
  
  
  /**
   * Fills the compiled report with one row and shows it in the viewer. The school header lines
   * come from schoolheaderV by position, and the district lines from the fields read at
   * construction. The row data reaches the report through a JTable model whose column names are
   * the report's field names. Failures at each step are logged and shown in a dialog.
   */
  void printJasperReport(Vector tblDataV,Vector schoolheaderV)
  {
    	
    	try {
  
            String schoolnameheadS = "";
            String schooladdr1headS = "";
            String schooladdr2headS = "";
            String schoolcitystzipheadS = "";
            String schoolphoneheadS = "";
            String schoolfaxheadS = "";
  
  try {
   
        // A header vector with fewer than six elements stops these reads at the first missing
        // index. The lines that were not read stay empty.
        schoolnameheadS = schoolheaderV.elementAt(0).toString();
        schooladdr1headS = schoolheaderV.elementAt(1).toString();
        schooladdr2headS = schoolheaderV.elementAt(2).toString();
        schoolcitystzipheadS = schoolheaderV.elementAt(3).toString();
        schoolphoneheadS = schoolheaderV.elementAt(4).toString();
        schoolfaxheadS = schoolheaderV.elementAt(5).toString();
  } catch (Exception getschheaders) {
       getschheaders.printStackTrace();
       System.out.println("exception getschheaders is:  "+getschheaders.toString());
  }
  
  if (schoolnameheadS == null) { schoolnameheadS = ""; }
  schoolnameheadS = schoolnameheadS.trim();
  if (schooladdr1headS == null) { schooladdr1headS = ""; }
  schooladdr1headS = schooladdr1headS.trim();
  if (schooladdr2headS == null) { schooladdr2headS = ""; }
  schooladdr2headS = schooladdr2headS.trim();
  if (schoolcitystzipheadS == null) { schoolcitystzipheadS = ""; }
  schoolcitystzipheadS = schoolcitystzipheadS.trim();
  if (schoolphoneheadS == null) { schoolphoneheadS = ""; }
  schoolphoneheadS = schoolphoneheadS.trim();
  if (schoolfaxheadS == null) { schoolfaxheadS = ""; }
  schoolfaxheadS = schoolfaxheadS.trim();  
      
  
          // ---- parameters to Jasper Reports ------------------------
          HashMap hm = new HashMap();
  
          // The report's connection is taken from PAMSFrame rather than from master.
          hm.put( "REPORT_CONNECTION", PAMSFrame.getConnection() );
          hm.put( "SCHOOLNAME_HEADER", schoolnameheadS );
          hm.put( "SCHOOLADDRESS1_HEADER", schooladdr1headS );
          hm.put( "SCHOOLADDRESS2_HEADER", schooladdr2headS );
          hm.put( "SCHOOLLOCATION_HEADER", schoolcitystzipheadS );
          hm.put( "SCHOOLPHONE_HEADER", schoolphoneheadS );
          hm.put( "SCHOOLFAX_HEADER", schoolfaxheadS );
  
         // The district header parameters come straight from the central-office fields filled in
         // the constructor.
         hm.put( "CENTRALOFFICE_HEADER", districtnameS );
         hm.put( "CENTRALOFFICE_ADDR1_HEADER", districtaddressS );
         hm.put( "CENTRALOFFICE_ADDR2_HEADER",districtaddress2S );
         hm.put( "CENTRALOFFICE_CITY_HEADER",districtcityS );
         hm.put( "CENTRALOFFICE_STATE_HEADER", districtstateS );
         hm.put( "CENTRALOFFICE_ZIP_HEADER", districtzipS );
  
  
    // These names must equal the report's field names, because JRTableModelDataSource looks fields
    // up by column name.
    Vector tblHeadersV = new Vector(1,1);
        tblHeadersV.addElement("audiologistappt");
        tblHeadersV.addElement("contactphone");
        tblHeadersV.addElement("date");
        tblHeadersV.addElement("doctorevalhear");
        tblHeadersV.addElement("evallocationaddr");
        tblHeadersV.addElement("evallocationcity");
        tblHeadersV.addElement("evallocationname");
        tblHeadersV.addElement("medicalcardyes");
        tblHeadersV.addElement("medicalcardno");
        tblHeadersV.addElement("nurse");
        tblHeadersV.addElement("parentaddress");
        tblHeadersV.addElement("parentphone");
        tblHeadersV.addElement("physician");
        tblHeadersV.addElement("physicianappt");
        tblHeadersV.addElement("physicianapptdate");
        tblHeadersV.addElement("physicianapptname");
        tblHeadersV.addElement("physiciancare");
        tblHeadersV.addElement("school");
        tblHeadersV.addElement("screendate");
        tblHeadersV.addElement("screeningsite");
        tblHeadersV.addElement("stufirstname");
        tblHeadersV.addElement("stulastname");
        tblHeadersV.addElement("teacher");
      
    tblHeadersV.addElement("parentaddr");
    tblHeadersV.addElement("parentcity");
    tblHeadersV.addElement("parentstate");
    tblHeadersV.addElement("parentzip");
    
    
  
        try {
           
           JTable prtTable = new JTable();
           
           try {
                 // now let's see if we have a data table already populated
                 
              if (tblDataV == null) { tblDataV = new Vector(1,1); }
              // With no rows, a placeholder row is built so the report still has one record. Every
              // column is empty except the three evaluation-location columns, which get strings of
              // spaces.
              if (tblDataV.size() < 1) 
              {
                  Vector cV = new Vector(1,1);
                  for (int hI = 0; hI < tblHeadersV.size(); hI++)
                  {
                     String headS = tblHeadersV.elementAt(hI).toString();
                  if (headS == null) { headS = ""; }
                  headS = headS.trim();  
                    if (headS.equals("evallocationname")) {
                             cV.addElement("                                                  ");        // for example the eval location name widths
                      } else if (headS.equals("evallocationaddr")) {
                             cV.addElement("                                   ");
                     } else if (headS.equals("evallocationcity")) {
					 	cV.addElement("                              ");
					 } else {                  
                          cV.addElement("");
                      }
                  }
                  tblDataV.addElement(cV);
              }
    
                  // now we have what should be a good vector with columns and rows
                 prtTable = new JTable( tblDataV, tblHeadersV );
           } catch (Exception buildprttbldata) {
                  // If building the table fails, the empty JTable made above is passed on, and the
                  // report is filled from a model with no rows.
                  buildprttbldata.printStackTrace();
                  System.out.println("in method 'printJasperReport' exception buildprttbldata is:  "+buildprttbldata.toString() );
           }
           
           rm = new ResourceManager();
           
           // The compiled report is loaded from the classpath. A missing resource or a fill error
           // ends in one of the catches below, which shows a dialog.
           InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/heHearingLetterOpt1Ref1.jasper");
           JasperPrint print = JasperFillManager.fillReport(reportFile, hm,
                               new JRTableModelDataSource(prtTable.getModel()));
     
                    UIJasperViewer.viewReport( print, false );
  
         } catch (JRException jrexerr) {
                      jrexerr.printStackTrace();
                      System.out.println("in method 'printJasperReport' exception jrexerr is:  "+jrexerr.toString() );
                      new showDialog(getContentPane(),"Problem printing the report.\n\nERROR:\n\n"+
                      jrexerr.toString(),true);
       } catch (Exception jasperprinterr) {
                 jasperprinterr.printStackTrace();
                 System.out.println("in method 'printJasperReport' exception jasperprinterr is:  "+jasperprinterr.toString() );
                 new showDialog(getContentPane(),"Problem printing the report.\n\nERROR:\n\n"+
                     jasperprinterr.toString(),true);
       }
     
  
    } catch ( Exception printrpterr) {
       printrpterr.printStackTrace();
       System.out.println("in method 'printJasperReport' exception printerr is:  "+printrpterr.toString() );
       new showDialog(getContentPane(),"Problem printing the information.\n\nERROR:\n\n"+
                      printrpterr.toString(),true);
  }
  
  }
  

  /**
   * Deletes the stored letter whose keys and date stamp match the form, after the user confirms.
   * The row is found again by the date field's text, so a form that was never saved reports that
   * nothing was found. After a delete the form is reset to a new letter for the same student.
   */
  private void deleteButtonActionPerformed(ActionEvent evt) {
    try {
        String msg = "Are you sure you wish to DELETE this record?";
        int contI = JOptionPane.showConfirmDialog(this,msg,"DELETE RECORD",JOptionPane.OK_CANCEL_OPTION,JOptionPane.WARNING_MESSAGE);
        if (contI != 0) { return; }
    boolean recdeletedBool = false;


            String hedateS = dateTF.getText();
            if (hedateS == null) { hedateS = ""; }
            hedateS = hedateS.trim();

            try {
            miscHealLettersDBaseProcessing hr = new miscHealLettersDBaseProcessing();
            // Uses the same lookup as SAVE: the student keys, letter type HLO1R1 and the date
            // field's text.
            ResultSet rS = hr.fetchHealletterRecord(schoolYearS,schoolDistrictS,schoolNumberS,sidnoS,hedateS,"","HLO1R1",master.getConnection(),"recnum","",true,"");
            hr = null;
            if ( (rS != null) && (rS.first()) )
                         {
                             String existrecnoS = rS.getString("recnum");
                             if (existrecnoS == null) { existrecnoS = ""; }
                             existrecnoS = existrecnoS.trim();
                             if (!existrecnoS.equals("")) {    // we have a record number
                                // The current-record state is cleared before the delete call, so
                                // the form no longer points at the removed row. recdeletedBool is
                                // set once the call returns without throwing.
                                isExistingRecBool = false;
                                existingrecnumS = "";
                                // The condition is passed without a WHERE keyword, for example "
                                // recnum='1234'".
                                String delstatementS = " recnum='"+existrecnoS+"'";

                                miscHealLettersDBaseProcessing delletter = new miscHealLettersDBaseProcessing();
                                delletter.deleteHealLetterRecord(master.getConnection(),delstatementS);
                                recdeletedBool = true;
                             } 
                         } else {
                          // When nothing matched, for example on a form that was never saved,
                          // recdeletedBool stays false and a second "not deleted" message follows.
                          new showDialog(getContentPane(),"This record was not found in the database.",true);
                         }   // end of else for if
              rS = null;
            } catch (Exception readevalloc) {
               readevalloc.printStackTrace();
               System.out.println("exception 'readstuinfo' is:  "+readevalloc.toString());
            }

        if (!recdeletedBool)
        {
                          new showDialog(getContentPane(),"This record was not deleted.",true);
        } else {
            // After a delete the form becomes a blank new letter, with a fresh date stamp.
            resetform();
          new showDialog(getContentPane(),"The record is deleted.",true);
        }
} catch ( Exception delactionerr) {
    delactionerr.printStackTrace();
    System.out.println("in delete button action, exception '"+"delactionerr' is:  "+delactionerr.toString());
    new showDialog(getContentPane(),"Problem deleting this record.\n\nERROR:\n\n"+delactionerr.toString(),true);
}

  }

  /**
   * NEW only resets the form; nothing is written until SAVE.
   */
  private void newBActionPerformed(ActionEvent evt) {
    resetform();
  }

  /**
   * The four navigation buttons pass first, prev, next or last to navigateRecord, which does all
   * the cursor work.
   */
  private void firstButtonActionPerformed(ActionEvent evt) {
    navigateRecord("first");
  }

  private void previousButtonActionPerformed(ActionEvent evt) {
    navigateRecord("prev");
  }

  private void nextButtonActionPerformed(ActionEvent evt) {
    navigateRecord("next");
  }

  private void lastButtonActionPerformed(ActionEvent evt) {
    navigateRecord("last");
  }

  private void parentzipTFActionPerformed(ActionEvent evt) {
  }

  private void screendateTFFocusGained(FocusEvent evt) {
  }

  /**
   * The two medical card boxes act as a pair. Ticking one clears the other, and unticking one
   * ticks the other, so after any click exactly one of them is ticked.
   */
  private void medicalcardYESCBActionPerformed(ActionEvent evt) {
    try {
          if (medicalcardYESCB.isSelected()) { medicalcardNOCB.setSelected(false); }
          else   { medicalcardNOCB.setSelected(true); }
    } catch ( Exception resetyesno) {
            resetyesno.printStackTrace();
    }
  }

  private void medicalcardNOCBActionPerformed(ActionEvent evt) {
    try {
          if (medicalcardNOCB.isSelected()) { medicalcardYESCB.setSelected(false);  }
          else   { medicalcardYESCB.setSelected(true);  }
    } catch ( Exception resetyesno) {
            resetyesno.printStackTrace();
    }
  }


  /**
   * Turns the form into a blank new letter for the same student. It sets a fresh date stamp and
   * today's screen date, clears the replies and appointment fields, and restores the name,
   * address, teacher and evaluation defaults read at construction. School, contact phone,
   * extension and nurse keep whatever the form showed. Clearing existingrecnumS makes the next
   * SAVE insert, unless its date lookup finds a row.
   */
  void resetform()
  {
       try {
            existingrecnumS = "";
            isExistingRecBool = false;
            currdatetimeS = this.getCurrDateTimeStamp();
            if (currdatetimeS == null) { currdatetimeS = ""; }
            currdatetimeS = currdatetimeS.trim();
            dateTF.setText(currdatetimeS);
            stulnameTF.setText(stulnameS);
            stufnameTF.setText(stufnameS);
            screendateTF.setText(currdateS);
            // Both medical card boxes are cleared here. A save made before either is clicked
            // stores an empty flag, which reloads as NO.
            medicalcardNOCB.setSelected(false);
            medicalcardYESCB.setSelected(false);
            evalhearCB.setSelected(false);
            physiciancareCB.setSelected(false);
            physicianTF.setText("");
            drAppointmentCB.setSelected(false);
            physicianapptTF.setText("");
            apptdateTF.setText("");
            audioAppointmentCB.setSelected(false);
            screensiteTF.setText("");
            parentphoneTF.setText("");
            parentstreetTF.setText(stuaddr1S);
            parentcityTF.setText(stucityS);
            parentstateTF.setText(stustateS);
            parentzipTF.setText(stuzipS);


            // The evaluation fields return to the district address and the default location, as on
            // a newly opened form.
            evallocaaddrTF.setText(districtaddressS);
            evalloccityTF.setText(districtcityS);
            try {
                  evallocCBox.setSelectedItem(defEvallocnameS);
            } catch ( Exception resetevalname) { }

            try {
                  teacherCBox.setSelectedItem(hroomteaS);
            } catch ( Exception sethroom) { }

         } catch (Exception resetform) {
             resetform.printStackTrace();
             System.out.println("exception resetform is:  "+resetform.toString());
             new showDialog(getContentPane(),"Problem resetting the form.\n\nERROR:\n\n"+resetform.toString(),true);
       }
  }


  /**
   * Normalises digit-only input before opening the picker. Six digits are read as MMddyy (031208
   * becomes 03/12/08), and eight digits without a slash as MMddyyyy (03122008 becomes 03/12/2008).
   * The chosen date is formatted through FormatDate and makeDate and written back to the field. On
   * any failure the field keeps its old text, and a dialog appears when a pane is given.
   */
  void showDate(JTextField datetxt, Container inpane)
  {
  String curDateStr = datetxt.getText();
  try {
     if (curDateStr.length() == 6)
         {
           String month = curDateStr.substring(0,2);
           String day = curDateStr.substring(2,4);
           String year = curDateStr.substring(4,6);
           curDateStr = month+"/"+day+"/"+year;
         }
     else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
         {
           String month = curDateStr.substring(0,2);
           String day = curDateStr.substring(2,4);
           String year = curDateStr.substring(4,8);
           curDateStr = month+"/"+day+"/"+year;
         }

     if ( curDateStr != null) { curDateStr = curDateStr.trim(); }
     GetADate newDate = new GetADate(curDateStr);
     String newDateStr = newDate.UsersInputDate;
     if (newDateStr == null) { newDateStr = ""; }
     FormatDate fd = new FormatDate(newDateStr);
     String formDateStr = fd.returnFormattedDate;
     String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
        datetxt.setText(finDateStr);
  } catch (Exception showgetasofdateerr ) {
        System.out.println("exception showgetasofdateerr is:  "+showgetasofdateerr);
        if (inpane != null)
        {
           try {
               new showDialog(inpane,"Unable to show the date dialog",true);
           } catch (Exception showasofdateerrdia) {   /* ignore */ }
        }  // end of if for inpane not null
    }
  }



	/**
	 * Calls scUtility.closeAll, then sets the fields to null or zero. After this, save, print and
	 * navigation would hit null fields, so it is called only right before the frame is hidden and
	 * disposed, by QUIT and by the window-closing handler.
	 */
	void closeall()
{
		try
		{
			try {
				// An error from scUtility.closeAll is ignored, so the fields below are still
				// cleared.
				scUtility.closeAll();
				scu = null;
			} catch ( Exception closescu ) {}
			master = null;	
			schoolYearS = null;
			schoolDistrictS = null;
			schoolNumberS = null;
			PATH = null;
			schnameS = null;
			schaddr1S = null;
			schaddr2S = null;
			schcityS = null;
			schstateS = null;
			schzipS = null;
			schzip4S = null;
			schphoneS = null;
			schphone2S = null;
			schphoneextS = null;
			schfaxS = null;
			schfaxareaS = null;
			currdateS = null;
			currdatetimeS = null;
			nurseobjfunctcodesS = null;
			districtnameS = null;
			districtaddressS = null;
			districtcityS = null;
			stulnameS = null;
			stufnameS = null;
			sidnoS = null;
			existingrecnumS = null;
			stuaddr1S = null;
			stuaddr2S = null;
			stucityS = null;
			stustateS = null;
			stuzipS = null;
			lettertypeS = null;
			defEvallocnameS = null;
			hroomteaS = null;
            isExistingRecBool = false;
			medcardGB = null;
  teachersV = null;
  nursesV = null;
  evallocationsV = null;
		       screenWidth = 0;
       screenHeight = 0;
    panelbg = null;
     yellowColor = null;
     greenColor = null;
     ltBlueC = null;
			
		} catch (Exception closeerr) {
			closeerr.printStackTrace();
			System.out.println("exception 'closeerr is:  "+closeerr.toString());
		}
}




/**
 * Converts a 10-character yyyy-MM-dd date to MM/dd/yyyy, for example 2008-03-12 to 03/12/2008. A
 * 10-character value without a dash, such as 03/12/2008, is returned unchanged. Null, empty or any
 * other length gives an empty string; for example 3/12/2008 returns "".
 */
String formatdate( String indateS )
{
  String retdateS = "";
  try
  {
     if (indateS == null) { indateS = ""; }
     indateS = indateS.trim();
     if (indateS.equals("")) { return ""; }
     if (indateS.length() == 10)
     {
        if (indateS.indexOf("-") > -1)
        {
          // Any dash marks the value as year first. The parts are then taken from the fixed
          // positions 0-3, 5-6 and 8-9.
          String yearS = indateS.substring(0,4);
          String monthS = indateS.substring(5,7);
          String dayS = indateS.substring(8);
          retdateS = monthS+"/"+dayS+"/"+yearS;

        } else {
          return indateS;
        }
     }
  } catch (Exception formatdate) {
     formatdate.printStackTrace();
     System.out.println("in method 'formatdate', exception '"+"formatdate' is:  "+formatdate.toString());
  }

  if (retdateS == null) { retdateS = ""; }
  retdateS = retdateS.trim();
  return retdateS;
} //end formatdate


      /**
       * Moves the form to another stored letter of this type for the same student. It fetches
       * those letters, finds the row whose recnum equals the one on screen, steps one row back or
       * forward and shows that row. first shows the first row, and so do prev and next on a new
       * unsaved form; last jumps to the final row.
       */
      void navigateRecord(String navTypeS)
      {
        try
        {
             if (navTypeS == null) { navTypeS = ""; }
             navTypeS = navTypeS.trim();
             miscHealLettersDBaseProcessing readl = new miscHealLettersDBaseProcessing();
             // Fetches the letters of this type for the student with no date or record filter. An
             // empty result shows the "no existing letters" dialog.
             ResultSet navRS =  readl.fetchHealletterRecord(schoolYearS,schoolDistrictS,schoolNumberS,sidnoS,"","",lettertypeS,master.getConnection(),"","hedate",true,"");
             if ( (navRS != null) && (navRS.first()) )
                 {
                      // For example, with rows A, B and C and B on screen, next finds B, steps to
                      // C and, because C is the last row, also says so.
                      if ( (navTypeS.equals("first")) || ( (existingrecnumS.equals("")) && (!navTypeS.equals("last")) ) )
                      {
                            displayStudentRecord(navRS);
                      }  else {
                            if (navTypeS.equals("last"))
                            {
                              navRS.last();
                              displayStudentRecord(navRS);
                              // After last() the cursor sits on the final row, so this message
                              // appears on each LAST press that finds rows.
                              if ((navRS.isLast()) || (navRS.isAfterLast())) {  new showDialog(getContentPane(),"You are on the last record",true); }
                              return;
                            }
                            boolean filenotreadBool = true;
                            do  // navigate through the ResultSet
                            {
                                 String testrecnumS = navRS.getString("recnum");
                                 if (testrecnumS == null) { testrecnumS = ""; }
                                 testrecnumS = testrecnumS.trim();
                                 // On a match, prev steps back and next steps forward. Reaching
                                 // the first or last row shows a message, and a step past either
                                 // end is undone so the row displayed is a real one.
                                 if (testrecnumS.equals(existingrecnumS))
                                 {
                                    if (navTypeS.equals("prev"))
                                    {
                                      navRS.previous();
                                      if ( (navRS.isFirst()) || (navRS.isBeforeFirst()) )
                                      {
                                          try {  if (navRS.isBeforeFirst()) { navRS.next(); } } catch ( Exception getback ) { }
                                          new showDialog(getContentPane(),"You are on the first record",true);
                                      }
                                    } else {
                                        navRS.next();
                                        if ( (navRS.isLast()) || (navRS.isAfterLast()) )
                                        {
                                             try {  if (navRS.isAfterLast()) { navRS.previous(); } } catch ( Exception getback ) { }
                                             new showDialog(getContentPane(),"You are on the last record",true);
                                        }
                                      }
                                    break;
                                 } else {
                                          // Once the last row has been checked without a match,
                                          // the flag ends the scan.
                                          if (navRS.isLast()) { filenotreadBool = false; }
                                        }
                            } while ( (navRS.next()) && (filenotreadBool) );

                            displayStudentRecord(navRS);
                     }      // end of else for if
                 } else {
                      new showDialog(getContentPane(),"No existing letters of this "+
                                                              "type were found for:"+
                                                              "\n\nYear:  "+schoolYearS+
                                                              "\nDistrict:  "+schoolDistrictS+
                                                              "\nSchool:  "+schoolNumberS+
                                                              "\nSidno:  "+sidnoS,true);
                 }
        } catch ( Exception navigateerr ) {
             navigateerr.printStackTrace();
             System.out.println("in method 'navigateRecord, exception '"+"navigateerr' is:  "+navigateerr.toString());
        }
      }

      /**
       * Copies one letter row onto the form and makes it the current record by taking its recnum.
       * Nulls become empty strings, and stored dates pass through formatdate, so a yyyy-MM-dd
       * value shows as MM/dd/yyyy. Flag columns tick their boxes only when they hold Y.
       */
      void displayStudentRecord(ResultSet sRS)
      {
          try
          {
                // A null result set leaves the form and the current record unchanged.
                if (sRS == null) { return; }
                String letterrecnumS = sRS.getString("recnum");
                String hdateS = sRS.getString("hedate");
                String hlnameS = sRS.getString("helname");
                String hfnameS = sRS.getString("hefname");
                String hschoolnameS = sRS.getString("heschoolname");
                String hteaS = sRS.getString("heteacher");
                String hscreendateS = sRS.getString("hescreendate");
                String hcontphoneS = sRS.getString("heschcontactphone");
                String hcontphoneextS = sRS.getString("heschcontactphoneext");
                String hevallocnameS = sRS.getString("heevallocationname");
                String hevallocaddrS = sRS.getString("heevallocationaddr");
                String hevalloccityS = sRS.getString("heevallocationcity");
                String hnurseS = sRS.getString("henurse");
                String hmedcardS = sRS.getString("hemedicalcard");
                String hdocevalhearS = sRS.getString("hedoctorevalhear");
                String hphyscareS = sRS.getString("hephysiciancare");
                String hphysicianS = sRS.getString("hephysician");
                String hphysicianapptS = sRS.getString("hephysicianappt");
                String hphysicianapptnameS = sRS.getString("hephysicianapptname");
                String hephysicianapptdateS = sRS.getString("hephysicianapptdate");
                String haudioapptS = sRS.getString("heaudiologistappt");
                String hscreensiteS = sRS.getString("hescreeningsite");
                String hparentphoneS = sRS.getString("heparentphone");
                String hparentstreetS = sRS.getString("heparentstreet");            
                String hparentcityS = sRS.getString("heparentcity");
                String hparentstateS = sRS.getString("heparentstate");
                String hparentzipS = sRS.getString("heparentzip");

              if (letterrecnumS == null) { letterrecnumS = ""; }
              letterrecnumS = letterrecnumS.trim();
              // A row without a recnum leaves the current-record state as it was.
              if (!letterrecnumS.equals("")) {
                  existingrecnumS = letterrecnumS;
                  isExistingRecBool = true;
              }

              if (hparentphoneS == null) { hparentphoneS = ""; }
              hparentphoneS = hparentphoneS.trim();
              if (hparentstreetS == null) { hparentstreetS = ""; }
              hparentstreetS = hparentstreetS.trim();
              if (hparentcityS == null) { hparentcityS = ""; }
              hparentcityS = hparentcityS.trim();
              if (hparentstateS == null) { hparentstateS = ""; }
              hparentstateS = hparentstateS.trim();
              if (hparentzipS == null) { hparentzipS = ""; }
              hparentzipS = hparentzipS.trim();

            if (hdateS == null) { hdateS = ""; }
              hdateS = hdateS.trim();
            if (hlnameS == null) { hlnameS = ""; }
              hlnameS = hlnameS.trim();
            if (hfnameS == null) { hfnameS = ""; }
              hfnameS = hfnameS.trim();
            if (hschoolnameS == null) { hschoolnameS = ""; }
              hschoolnameS = hschoolnameS.trim();
            if (hteaS == null) { hteaS = ""; }
              hteaS = hteaS.trim();
            if (hscreendateS == null) { hscreendateS = ""; }
              hscreendateS = hscreendateS.trim();
            if (hcontphoneS == null) { hcontphoneS = ""; }
              hcontphoneS = hcontphoneS.trim();
            if (hcontphoneextS == null) { hcontphoneextS = ""; }
              hcontphoneextS = hcontphoneextS.trim();
            if (hevallocnameS == null) { hevallocnameS = ""; }
              hevallocnameS = hevallocnameS.trim();
            if (hevallocaddrS == null) { hevallocaddrS = ""; }
              hevallocaddrS = hevallocaddrS.trim();
            if (hevalloccityS == null) { hevalloccityS = ""; }
              hevalloccityS = hevalloccityS.trim();
            if (hnurseS == null) { hnurseS = ""; }
              hnurseS = hnurseS.trim();
            if (hmedcardS == null) { hmedcardS = ""; }
              hmedcardS = hmedcardS.trim();
            if (hdocevalhearS == null) { hdocevalhearS = ""; }
              hdocevalhearS = hdocevalhearS.trim();
            if (hphyscareS == null) { hphyscareS = ""; }
              hphyscareS = hphyscareS.trim();
            if (hphysicianS == null) { hphysicianS = ""; }
              hphysicianS = hphysicianS.trim();
            if (hphysicianapptS == null) { hphysicianapptS = ""; }
              hphysicianapptS = hphysicianapptS.trim();
            if (hphysicianapptnameS == null) { hphysicianapptnameS = ""; }
              hphysicianapptnameS = hphysicianapptnameS.trim();
            if (hephysicianapptdateS == null) { hephysicianapptdateS = ""; }
              hephysicianapptdateS = hephysicianapptdateS.trim();
            if (haudioapptS == null) { haudioapptS = ""; }
              haudioapptS = haudioapptS.trim();
            if (hscreensiteS == null) { hscreensiteS = ""; }
              hscreensiteS = hscreensiteS.trim();


            dateTF.setText(hdateS);
            stulnameTF.setText(hlnameS);
            stufnameTF.setText(hfnameS);
            schoolTF.setText(hschoolnameS);
            try {
                  // The editable combos show the stored name even when it is not in the list, for
                  // example a nurse who no longer appears in the nurse list.
                  teacherCBox.setSelectedItem(hteaS);
            } catch ( Exception seltea ) {
                  seltea.printStackTrace();
                  System.out.println("exception seltea is:  "+seltea.toString());
            }
            hscreendateS = formatdate(hscreendateS);
            screendateTF.setText(hscreendateS);
            contactphoneTF.setText(hcontphoneS);
            contactphoneextTF.setText(hcontphoneextS);
            try {
                  evallocCBox.setSelectedItem(hevallocnameS);
            } catch ( Exception selevalname ) {
                  selevalname.printStackTrace();
                  System.out.println("exception seltea is:  "+selevalname.toString());
            }
            evallocaaddrTF.setText(hevallocaddrS);
            evalloccityTF.setText(hevalloccityS);
            try {
                  nurseCBox.setSelectedItem(hnurseS);
            } catch ( Exception selnurse ) {
                  selnurse.printStackTrace();
                  System.out.println("exception selnurse is:  "+selnurse.toString());
            }

            medicalcardYESCB.setSelected(false);
            medicalcardNOCB.setSelected(false);
            // For the medical card, Y ticks YES. Any other value, including an empty one, ticks
            // NO.
            if (!hmedcardS.equals("Y")) { medicalcardNOCB.setSelected(true); }
            else {
                  medicalcardYESCB.setSelected(true);
            }
            if (hdocevalhearS.equals("Y")) { evalhearCB.setSelected(true);  }
            else { evalhearCB.setSelected(false); }
            if (hphyscareS.equals("Y")) { physiciancareCB.setSelected(true);  }
            else { physiciancareCB.setSelected(false); }
            physicianTF.setText(hphysicianS);
            if (hphysicianapptS.equals("Y")) { drAppointmentCB.setSelected(true);  }
            else { drAppointmentCB.setSelected(false); }
            physicianapptTF.setText(hphysicianapptnameS);
            hephysicianapptdateS = formatdate(hephysicianapptdateS);
            apptdateTF.setText(hephysicianapptdateS);
            if (haudioapptS.equals("Y")) { audioAppointmentCB.setSelected(true);  }
            else { audioAppointmentCB.setSelected(false); }

            screensiteTF.setText(hscreensiteS);
            parentphoneTF.setText(hparentphoneS);
            parentstreetTF.setText(hparentstreetS);
            parentcityTF.setText(hparentcityS);
            parentstateTF.setText(hparentstateS);
            parentzipTF.setText(hparentzipS);
          } catch (Exception displaystudent)  {
             displaystudent.printStackTrace();
             System.out.println("in method 'displayStudentRecord', exception 'displaystudent' is:  "+
             displaystudent.toString());
             new showDialog(getContentPane(),"Problem updating the screen with the student letter information."+
                                             "\n\nERROR:\n\n"+
                                             displaystudent.toString(),true);
          }
  }


      /**
       * Reads the five address sets on the student master row and returns the first usable one as
       * five strings: street, second street, city, state and zip. A set counts as usable when both
       * its street and city are non-empty. The student's own set is tried first, then guardian,
       * father, mother, and finally the last set, which is taken as it is. An empty vector is
       * returned when no row is found or the read fails, each case with a dialog.
       */
      Vector getStudentAddress()
      {
        Vector addrV = new Vector(1,1);
        try
        {
           // One query fetches all thirty columns of the five sets, so the fallbacks need no
           // further reads.
           String elemS = "staddress1,staddress2,stcity,ststate,stzip,stzip4,stgaddress1,stgaddress2,stgcity,stgstate,stgzip,stgzip4,stfaddress1,stfaddress2,stfcity,stfstate,stfzip,stfzip4,stmaddress1,stmaddress2,stmcity,stmstate,stmzip,stmzip4,steaddress1,steaddress2,stecity,stestate,stezip,stezip4";
           miscReadStuRecord sr = new miscReadStuRecord();
           ResultSet stuRS = sr.fetchStudentRecord(schoolYearS,schoolDistrictS,schoolNumberS,sidnoS,"",master.getConnection(),
                                                elemS,currdateS,"",true);
           sr = null;
           if (stuRS != null)
                {
                  if (stuRS.first())
                  {
                     // we need to find the address record that is populated first - student, guardian, father, mother, etc.
                     // we check those addresses in that order
                    String addr1S = stuRS.getString("staddress1");
                    String addr2S = stuRS.getString("staddress2");
                    String cityS = stuRS.getString("stcity");
                    String stateS = stuRS.getString("ststate");
                    String zipS = stuRS.getString("stzip");
                    String zip4S = stuRS.getString("stzip4");


                    if (addr1S == null) { addr1S = ""; }
                    addr1S = addr1S.trim();
                    if (cityS == null) { cityS = ""; }
                    cityS = cityS.trim();

                    // For example, a blank student street with a guardian address of 12 ELM ST in
                    // SPRINGFIELD makes the guardian's whole set, state and zip included, the
                    // result.
                    if ( (addr1S.equals("")) || (cityS.equals("")) ) {
                        // check next address - guardian
                        addr1S = stuRS.getString("stgaddress1");
                        addr2S = stuRS.getString("stgaddress2");
                        cityS = stuRS.getString("stgcity");
                        stateS = stuRS.getString("stgstate");
                        zipS = stuRS.getString("stgzip");
                        zip4S = stuRS.getString("stgzip4");
                        if (addr1S == null) { addr1S = ""; }
                        addr1S = addr1S.trim();
                        if (cityS == null) { cityS = ""; }
                        cityS = cityS.trim();

                        if ( (addr1S.equals("")) || (cityS.equals("")) ) {
                            // check next address - father
                            addr1S = stuRS.getString("stfaddress1");
                            addr2S = stuRS.getString("stfaddress2");
                            cityS = stuRS.getString("stfcity");
                            stateS = stuRS.getString("stfstate");
                            zipS = stuRS.getString("stfzip");
                            zip4S = stuRS.getString("stfzip4");
                            if (addr1S == null) { addr1S = ""; }
                            addr1S = addr1S.trim();
                            if (cityS == null) { cityS = ""; }
                            cityS = cityS.trim();

                            if ( (addr1S.equals("")) || (cityS.equals("")) ) {
                              // check next address - mother
                                addr1S = stuRS.getString("stmaddress1");
                                addr2S = stuRS.getString("stmaddress2");
                                cityS = stuRS.getString("stmcity");
                                stateS = stuRS.getString("stmstate");
                                zipS = stuRS.getString("stmzip");
                                zip4S = stuRS.getString("stmzip4");
                                if (addr1S == null) { addr1S = ""; }
                                addr1S = addr1S.trim();
                                if (cityS == null) { cityS = ""; }
                                cityS = cityS.trim();
                                if ( (addr1S.equals("")) || (cityS.equals("")) ) {
                                    // check the last address set
                                    addr1S = stuRS.getString("steaddress1");
                                    addr2S = stuRS.getString("steaddress2");
                                    cityS = stuRS.getString("stecity");
                                    stateS = stuRS.getString("stestate");
                                    zipS = stuRS.getString("stezip");
                                    zip4S = stuRS.getString("stezip4");
                                    if (addr1S == null) { addr1S = ""; }
                                    addr1S = addr1S.trim();
                                    if (cityS == null) { cityS = ""; }
                                    cityS = cityS.trim();
                                }
                            }      // end of if for string father
                        }         // end of if for string guardian
                    }            // end of if for string student


                    // The chosen set is cleaned again here, because only street and city were
                    // checked inside the fallback chain.
                    if (addr1S == null) { addr1S = ""; }
                    addr1S = addr1S.trim();
                    if (addr2S == null) { addr2S = ""; }
                    addr2S = addr2S.trim();
                    if (cityS == null) { cityS = ""; }
                    cityS = cityS.trim();
                    if (stateS == null) { stateS = ""; }
                    stateS = stateS.trim();
                    if (zipS == null) { zipS = ""; }
                    zipS = zipS.trim();
                    if (zip4S == null) { zip4S = ""; }
                    zip4S = zip4S.trim();
                    // The zip gets -zip4 only when both parts are present, for example 40202 and
                    // 1234 give 40202-1234.
                    if ( (!zipS.equals("")) && (!zip4S.equals("")) ) { zipS = zipS+"-"+zip4S; }


                    addrV.addElement(addr1S);
                    addrV.addElement(addr2S);
                    addrV.addElement(cityS);
                    addrV.addElement(stateS);
                    addrV.addElement(zipS);
                  } else {
                      new showDialog(getContentPane(),"No student master record was "+
                                   "found for:"+
                                   "\n\nYear:  "+schoolYearS+
                                   "\nDistrict:  "+schoolDistrictS+
                                   "\nSchool:  "+schoolNumberS+
                                   "\nSidno:  "+sidnoS+
                                   "\n\nUnable to get the parent's address information.",true);
                  }   // end of if for stuRS.first()
                } else {  // stuRS is null
                    new showDialog(getContentPane(),"No student master record was "+
                                   "found for:"+
                                   "\n\nYear:  "+schoolYearS+
                                   "\nDistrict:  "+schoolDistrictS+
                                   "\nSchool:  "+schoolNumberS+
                                   "\nSidno:  "+sidnoS+
                                   "\n\nUnable to get the parent's address information.",true);
                }
        } catch (Exception getguardaddr) {
               getguardaddr.printStackTrace();
               System.out.println("in method 'getStudentAddress', exception 'getguardaddr' is:  "+getguardaddr.toString());
               new showDialog(getContentPane(),"Problem getting the student master record for:"+
                                   "\n\nYear:  "+schoolYearS+
                                   "\nDistrict:  "+schoolDistrictS+
                                   "\nSchool:  "+schoolNumberS+
                                   "\nSidno:  "+sidnoS+
                                   "\n\nUnable to get the parent's address information.\n\n"+
                                   "ERROR:\n\n"+
                                   getguardaddr.toString(),true);

        }

        if (addrV == null) { addrV = new Vector(1,1); }
        return addrV;
  }

    /**
     * Version text shown in the window title.
     */
    String getVersion() {   
          return "v02.19.14 KTR";   
    }

  private JButton deleteButton;
  private JButton firstButton;
  private JButton helpB;
  private JButton lastButton;
  private JPanel mainPanel;
  private JButton newB;
  private JButton nextButton;
  private JButton previousButton;
  private JButton printB;
  private JButton quitButton;
  private JButton saveB;
  private JButton termsB;
  /**
   * Holds the letter's date stamp, the key that save and delete use to find the stored row.
   */
  private JTextField dateTF;
  private JLabel dateLabel;
  private JTextField stulnameTF;
  private JLabel lastnameLabel;
  private JTextField stufnameTF;
  private JLabel firstnameLabel;
  private JTextField schoolTF;
  private JLabel schoolLabel;
  private JComboBox teacherCBox;
  private JLabel teacherLabel;
  private JTextField screendateTF;
  private JLabel screendateLabel;
  private JTextField contactphoneTF;
  private JLabel phoneLabel;
  private JTextField contactphoneextTF;
  private JLabel phoneextLabel;
  private JPanel jPanel3;
  private JCheckBox evalhearCB;
  private JCheckBox physiciancareCB;
  private JCheckBox audioAppointmentCB;
  private JLabel parentPhoneLabel;
  private JLabel jLabel1;
  private JCheckBox drAppointmentCB;
  private JLabel apptonLabel;
  private JLabel screensiteLabel;
  /**
   * These two boxes are kept as a pair by their action handlers rather than by the medcardGB
   * group.
   */
  private JCheckBox medicalcardNOCB;
  private JCheckBox medicalcardYESCB;
  private JComboBox evallocCBox;
  private JLabel evalnameLabel;
  private JTextField evallocaaddrTF;
  private JLabel evallocaddrLabel;
  private JTextField evalloccityTF;
  private JLabel evalcityLabel;
  private JComboBox nurseCBox;
  private JLabel nurseLabel;
  private JTextField parentstateTF;
  private JLabel parentstateLabel;
  private JTextField parentcityTF;
  private JLabel parentcityLabel;
  private JTextField screensiteTF;
  private JTextField parentstreetTF;
  private JTextField parentphoneTF;
  private JLabel parentstreetLabel;
  private JTextField parentzipTF;
  private JLabel parentzipLabel;
  private JTextField physicianapptTF;
  private JTextField physicianTF;
  private JTextField apptdateTF;
  private JPanel jPanel4;
  private JPanel jPanel5;
  private JPanel jPanel6;
  private JLabel medicalcardLabel;
  private JPanel jPanel1;

}
