package pams.stumaster;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.secadd;
import pams.misc.uGabProgress;
import pams.sched.scTableSorter;

/*
 * Student rewards review window. The constructor sets up the screen state
 * from the master record and the permission check.
 */
public class stRewardsReview
extends JFrame {
   DataLink dl = null;
   
   Vector useAtndSkipCodesV = new Vector<>(1,1);
   
   ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
   
   stRewardsReviewTableHide stuRewStuTblModel = null;
   
   ComboMenuBar hideB = null;
   
   JPanel mainbuttonPanel = null;
   
   protected JFrame progressFrame = new JFrame();
   
   uGabProgress pBar = null;
   
   boolean stopStuCreateDataBool = false;
   
   JSlider slider1 = null;
   
   JSlider slider2 = null;
   
   stuDataCreationThread stuDCreateThd = null;
   
   ResultSet stusRS = null;
   
   boolean debugBool = false;
   
   boolean stureaderrBool = false;
   
   Master master = null;
   String schoolDistrictS = "";
   
   String schoolNumberS = "";
   
   String schoolNameS = "";
   
   /**
    * "NA" is the starting value and is also the value that the permission check treats as denied.
    */
   String PermitS = "NA";
   
   String uYearS = "";
   
   String uDistrictS = "";
   
   String uSchoolNumberS = "";
   
   /**
    * "-1" and "99" are the default grade range for uGradeS to uToGradeS.
    */
   String uGradeS = "-1";
   
   String uToGradeS = "99";
   
   String startDateS = "";
   
   String endDateS = "";
   
   String orderByS = "";
   
   String userasofdateS = "";
   
   String userstartdateS = "";
   
   String userenddateS = "";
   
   /**
    * Default codes for late-to-school and tardy records. They are kept as strings.
    */
   String lateToSchCodeS = "19";
   
   String tardyCodeS = "14";
   
   String belowGdS = "D";
   
   String aboveGdS = "";
   
   String gradesBelowTestListS = "";
   
   String gradesAboveTestListS = "";
   
   String skipCodesInListS = "";
   
   Vector mystustableheadersV = null;
   
   Vector excludeGradesV = null;
   
   Vector stusV = null;
   
   Vector skipcodesV = null;
   
   JPanel stuTablePanel = new JPanel();
   
   JScrollPane stuTableSP = new JScrollPane();
   
   JTable stusTbl = new JTable();
   
   boolean[] columnsVisible;
   
   scTableSorter stuTblSorter = null;
   
   JComboBox yearC = null;
   JComboBox schoolC = null;
   JComboBox districtC = null;
   JComboBox gradeC = null;
   JComboBox gradeToC = null;
   JComboBox gdBelowC = null;
   JComboBox gdAboveC = null;
   
   String toplabelS = "REWARDS REVIEW";
   
   JLabel topinfo1L = new JLabel(toplabelS);
   JLabel topinfo2L = new JLabel("");
   JLabel topinfo3L = new JLabel("");
   JLabel stucntL = new JLabel();
   
   JCheckBox activeCB = new JCheckBox("Active Only",true);
   
   /**
    * The no*, plain and noproc* radio buttons come in three sets of seven, one button per record
    * type in each set. The seven ButtonGroups below hold one button from each set for the same
    * type. The no* buttons start selected.
    */
   JRadioButton nolateToSchoolRB = new JRadioButton("Late To School Records",true);
   JRadioButton notardiesRB = new JRadioButton("Tardy  Records",true);
   JRadioButton nootherAbsRB = new JRadioButton("'Other' Absences",true);
   JRadioButton nominorRefRB = new JRadioButton("Minor Referrals",true);
   JRadioButton nomajorRefRB = new JRadioButton("Major Referrals",true);
   JRadioButton noossRB = new JRadioButton("OSS",true);
   JRadioButton noissRB = new JRadioButton("ISS",true);
   
   JRadioButton lateToSchoolRB = new JRadioButton("Late To School Records",false);
   JRadioButton tardiesRB = new JRadioButton("Tardy Records",false);
   JRadioButton otherAbsRB = new JRadioButton("'Other' Absences",false);
   JRadioButton minorRefRB = new JRadioButton("Minor Referrals",false);
   JRadioButton majorRefRB = new JRadioButton("Major Referrals",false);
   JRadioButton ossRB = new JRadioButton("OSS",false);
   JRadioButton issRB = new JRadioButton("ISS",false);
   
   JRadioButton noproclateToSchoolRB = new JRadioButton("Late To School Records",false);
   JRadioButton noproctardiesRB = new JRadioButton("Tardy Records",false);
   JRadioButton noprocotherAbsRB = new JRadioButton("'Other' Absences",false);
   JRadioButton noprocminorRefRB = new JRadioButton("Minor Referrals",false);
   JRadioButton noprocmajorRefRB = new JRadioButton("Major Referrals",false);
   JRadioButton noprocossRB = new JRadioButton("OSS",false);
   JRadioButton noprocissRB = new JRadioButton("ISS",false);
   
   JRadioButton ordByHroomRB = new JRadioButton("Homeroom",false);
   JRadioButton ordByAdvisorRB = new JRadioButton("Advisor",false);
   JRadioButton ordByStudentRB = new JRadioButton("Student",true);
   JRadioButton ordByStuGDRB = new JRadioButton("Stu GD",false);
   
   JRadioButton justDispLowGdRB = new JRadioButton("Just 'Display' Low Grade",false);
   
   ButtonGroup orderBG = new ButtonGroup();
   ButtonGroup lateBG = new ButtonGroup();
   ButtonGroup tardyBG = new ButtonGroup();
   ButtonGroup ortherAbsBG = new ButtonGroup();
   ButtonGroup minorrefBG = new ButtonGroup();
   ButtonGroup majorrefBG = new ButtonGroup();
   ButtonGroup ossBG = new ButtonGroup();
   ButtonGroup issBG = new ButtonGroup();
   
   JTextField asofsetupT = new JTextField();
   
   JTextField startDateT = new JTextField("");
   
   JTextField endDateT = new JTextField("");
   
   boolean hasKP = false;
   
   Color panelbg = new Color(102,153,153);
   
   Color yellowColor = new Color(250,251,206);
   
   Color greenColor = new Color(204,255,204);
   
   Color ltBlueC = new Color(200,250,250);
   
   Color skipBoxgreenColor = new Color(102,153,153);
   
   Color buttonBackColor = panelbg;
   
   int screenWidth = 0;
   
   int screenHeight = 0;
   
   int skipCodeValA = 0;
   int skipCodeValB = 0;
   int skipCodeValC = 0;
   int skipCodeValD = 0;
   int skipCodeValE = 0;
   
   JFrame thisFrame = null;
   
   Container thisPane = null;
   
   
   /**
    * Builds the rewards review window for the given master. When master.pk is "Y", a secadd
    * permission check sets PermitS and replaces the school and district with the ones it returns.
    * Otherwise PermitS is "RW" and the master's own school and district are kept. Any exception is
    * caught here and reported in a dialog, so the constructor never throws.
    */
   public stRewardsReview (Master m) {
  
    try {
        master = m;
        thisFrame = this;
        thisPane = getContentPane();
        
       schoolNumberS = master.getSchool();
       schoolDistrictS = master.getDistrict();
       
       if (master.pk.equalsIgnoreCase("Y")) {
          hasKP = true;
          
          secadd thisAdd = new secadd(master, "Stu Master", "Student Rewards Review");
          PermitS = thisAdd.passType;
          
          schoolNumberS = thisAdd.schoolNumberS;
          schoolDistrictS = thisAdd.schoolDistrictS;
          
          // Only the exact value "NA" denies access, and the check is case sensitive. Any other
          // passType, including one that is not "RW", lets the screen build.
          if (PermitS.equals("NA")) {
             
             JDialog messWindow = new JDialog();
             Container tempCon = messWindow.getContentPane();
             
             tempCon.setLayout(new GridLayout(1,1));
             tempCon.setBackground(panelbg);
             
             JLabel WarningMessage = new JLabel("Permission Denied.");
             tempCon.add(WarningMessage);
             
             messWindow.setBounds(150,250,500,50);
             messWindow.setVisible(true);
             
             // The school fields are set to null on denial. This happens after the return
             // condition is known, so none of the null checks further down run for this object.
             schoolNumberS = null;
             
             schoolDistrictS = null;
             
             // On "NA" the constructor returns before the DataLink is opened, the close listener
             // is added and the screen is built. The frame is left empty and is never made visible
             // here, and only the "Permission Denied." dialog is shown.
             return;
          } // end of if no permission
       } // end of if hasKP
       
       else {
           
           PermitS = "RW";
       }
       
       
       // A DataLink failure is only printed to the console. dl then stays null, and the
       // constructor goes on to build the screen and call getSetup with it.
       try {
           dl = new DataLink(master);
          
       } 
       
       catch (Exception setdl) {
           
           setdl.printStackTrace();
           
       } // end of try/catch
       
       // The master or secadd may give null values. They become "" before trim so that trim cannot
       // throw and the u* copies below are never null.
       if (schoolDistrictS == null) {
          schoolDistrictS = "";
       }
       schoolDistrictS = schoolDistrictS.trim();
       
       if (schoolNumberS == null) {
           schoolNumberS = "";
       }
       schoolNumberS = schoolNumberS.trim();
       
       
       schoolNameS = master.getSchoolName();
       
       if (schoolNameS == null) {
           schoolNameS = "";
       }
       schoolNameS = schoolNameS.trim();
       
       
       // The u* fields start as the school the user may see. Other code can change them later
       // without changing the school the permission check allowed.
       uDistrictS = schoolDistrictS;
       uSchoolNumberS = schoolNumberS;
       
       // The close handler calls closeall before it hides and disposes the frame. This releases
       // whatever closeall holds before the window goes away.
       addWindowListener(new WindowAdapter()
            {public void windowClosing(WindowEvent e)
               {closeall();
                thisFrame.setVisible(false);
                thisFrame.dispose();
               } // end of windowclosing
            }); // end of windowListener
       
        // createscreen must run before getSetup, since getSetup may fill the controls that
        // createscreen makes.
        createscreen();
        
        getSetup();
       
    } // end of try
    
    catch (Exception constrstunoschederr) {
       
       System.out.println("in constructor of 'stRewardsReview.java', exception 'constrstunoschederr' is:  " + constrstunoschederr.toString());
       
        JOptionPane.showMessageDialog(this, "Problem constructing the program.\n\nERROR:\n\n" + constrstunoschederr.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
              
    } // end of try/catch
    
   } // end of constructor
   
   
} // end of class
