package pams.personnel;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ProgressMonitor;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscButton;
import pams.misc.miscTableHide;
import pams.misc.secadd;

/**
 * EEOC report frame. A constructor shows the help and setup dialogs; jbInit builds the components
 * before either dialog is made visible.
 */
public class peEEOCreport extends JFrame
{
    private String VERSION = "  v10.24.14.1 SWS peEEOCreport.java";
    private JRadioButton[] subrbuttons;
    private JFileChooser chooser = new JFileChooser();
    private Vector origSummaryV = new Vector(1, 1);
    private Vector subobjcodesV = new Vector(1, 1);
    private JCheckBox checkObjFunctTblChangeTo = new JCheckBox();
    private String subobjfunctS = "1230000";

    private Master master;
    private boolean hasKP;
    private String Permit;
    private String login = "";
    private String schoolNumberS;
    private String schoolDistrictS;
    private String dateCur;
    private Dimension screenSize;
    private Color green = new Color(102, 153, 153);
    private Color yellow = new Color(250, 251, 206);
    private Color ltGreen = new Color(139, 229, 184);
    private Color pink = new Color(254, 82, 212);
    private PCLDataLink dlink = null;
    private JPanel       tablePanel;
    private JScrollPane  jScrollPane1 ;
    private JPanel        mainSouth;
    private JButton       cmdSetup;
    private FlowLayout    southFlow = new FlowLayout();
    private JButton       cmdPrint;
    private JButton mainprintobjPrint;
    private JButton       exportB;
    private JButton       cmdHelp ;
    private JButton       cmdTerms ;
    private JButton       cmdQuit    ;
    private Vector        myTableVector;
    private Vector        myHeaders;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private miscTableHide model = null;
    private miscTableHide mainTblModel = null;
    private boolean[]  columnsVisible;
    private JTable       myTable;
    private Color blue = new Color( 204, 255, 255 );
    private GetCurrYear getMyYear;
    private StringBuffer captureFile;
    private String Year;
    private String origYearS = "";
    private String origDistS = "";
    private String origSchS = "";
    private String District;
    private String School;
    private String DateFrom;
    private String DateTo;
    private Vector PositionV;
    private Vector FuncV;
    private Vector empV;
    private ProgressMonitor progressBar;
    private Thread sidThread = null;
    private Vector        myHeaders3;
    private Vector        myTableVector3;
    private JTable        myTable3;
    private int empCounter;
    private Thread progressThread = null;
    private Vector schoolV;
    private boolean useCoConn;
    private Vector otherV;
    private int empCounter2;
    private JTable legendTable;
    private JDialog setupBox = new JDialog(this, "EEOC Setup", false);
    private BorderLayout setupBorder = new BorderLayout();
    private JPanel setupPanel;
    private JPanel        setupButtonPanel;
    private miscButton        cmdOk;
    private miscButton        cmdCancel;
    private miscButton printobjB;
    private JComboBox jComboYear;
    private JComboBox jComboDistrict;
    private SteppedComboBox jComboSchool;
    private JTextField txtDateFrom;
    private JTextField txtDateTo;
    private JTextField schoolsOperTF;
    private JTextField annexesTF;
    private JTextField loginidTF ;
    private JTextField certtitleTF;
    private JTextField certnameTF;
    private JTextField certphoneTF;
    private JTextField certemailTF;
    private JCheckBox authchkYes;
    private JCheckBox authchkNo;
    private JCheckBox chkYes;
    private JCheckBox chkNo;  
    private ButtonGroup buttonGroup1;
    private ButtonGroup authButtonGroup;

    JCheckBox inclSubschkYes = null;
    JCheckBox inclSubschkNo = null;
    JCheckBox exclSabbaticalYes = null;
    JCheckBox exclSabbaticalNo = null;
    ButtonGroup inclExcSubsBG = null;
    ButtonGroup exclSabbaticalBG = null;
    
    private JPanel categoryPanel;
    private JTextField[] txtPosition;
    private JTextField[] txtFunction;
    private Vector exceptionV = new Vector(); 
    private Vector        myTableVector2;
    private JTable        myTable2;
    private Vector functionV;
    private JScrollPane functionScroll;
    private JRadioButton radioSuper;
    private JRadioButton radioTeacher;
    private JRadioButton radioCounsel;
    private JRadioButton radioSec;
    private JRadioButton radioAid;
    private JRadioButton radioService;
    private JRadioButton radioSkill;
    private JRadioButton radioOt;
    private JRadioButton radioOth;
    private JRadioButton radioSub;
    private Vector objFuncV;
    private Vector        myHeaders4;
    private Vector        myTableVector4;
    private JTable        myTable4;
    private JScrollPane   jScrollPane4;
    private JDialog subBox;
    private JPanel subTablePanel;
    private JPanel subButtonPanel;
    private JButton       cmdPrint2;
    private JButton       cmdClose;
    private JDialog helpBox = new JDialog(this, "EEOC Report Help", false);
    private JPanel helpPane;
    private boolean threadOpen = true;
    private miscPreferences myPreferences;
    private String certtitleS = "";
    private String certnameS = "";
    private String certphoneS = "";
    private String certemailS = "";

  //Construct the frame
  public peEEOCreport()
  {
    try
    {
      dlink = new PCLDataLink(PAMSFrame.getConnection());
      jbInit();
     helpBox.setVisible(true);
      setupBox.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  /**
   * Main entry. It resolves the district, school and login, checks key-person permission, then
   * builds the frame. The order matters because jbInit runs only after these fields are final.
   */
  public peEEOCreport(Master m)
  {
     master = m;

     this.District = master.getDistrict();
     this.School = master.getSchool();
     this.schoolDistrictS = this.District;
     this.schoolNumberS = this.School;
     // These are first recorded from the master values. They are taken again after the key-person
     // block, because secadd may replace district and school.
     this.origDistS = this.District;
     this.origSchS = this.schoolNumberS;

     dlink = new PCLDataLink(master.getConnection());
  // A failure to read the current year is ignored. origYearS then stays "" or becomes null, and
  // the next lines turn null into "".
  try            {
                  getCurrYear gcy = new getCurrYear( master.getConnection() );
                  this.origYearS = gcy.getDate();
                     gcy = null;
                 }
                 catch (Exception getyr) {}
              if(this.origYearS == null )    { this.origYearS = ""; }
              this.origYearS = this.origYearS.trim();


    // When pk is "Y", the access lookup decides the permit, the login and the school/district,
    // overriding the master values. Any other value gets full "RW" access.
    if(m.pk.equalsIgnoreCase("Y"))//KeyPerson
    {
      this.hasKP = true;
      secadd thisAdd = new secadd(m, "Staff", "EEOC Report");
            this.Permit = thisAdd.passType;
      this.login = thisAdd.login;
      this.schoolNumberS = thisAdd.schoolNumberS;
      this.schoolDistrictS = thisAdd.schoolDistrictS;
      this.District = this.schoolDistrictS;
      this.School = this.schoolNumberS;

      // With no access, only a "Permission Denied." window is shown and the constructor returns
      // before jbInit. The frame's components are never built, and closing the message window goes
      // through PeEEOCreportClosure.
      if(Permit.equals("NA"))
      {
           JDialog messWindow = new JDialog();
           Container tempCon = messWindow.getContentPane();
           tempCon.setLayout(new GridLayout(1, 1));
           PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.",
           "", true, false);
           tempCon.add(WarningMessage);
           messWindow.addWindowListener(new PeEEOCreportClosure(this));
           messWindow.setBounds(150, 250, 500, 50);
           messWindow.setVisible(true);
           return;
      }
    }
    else {
             this.Permit = "RW";
         }
          // Every identifier is made non-null and trimmed before use. Values from secadd or master
          // may be null or padded, and the comparisons below use equals.
          if(this.District == null){ this.District = "";}
          this.District = this.District.trim();
          if(this.School == null ) { this.School = ""; }
          this.School = this.School.trim();
          if(this.schoolDistrictS == null ) { this.schoolDistrictS = "";}
          this.schoolDistrictS = this.schoolDistrictS.trim();
          if(this.schoolNumberS == null ) { this.schoolNumberS  = ""; }
          this.schoolNumberS = this.schoolNumberS.trim();
          // The originals are taken again here so they hold the values after the key-person
          // override. Without this they would keep the master's district and school.
          this.origDistS = this.District;
          this.origSchS = this.schoolNumberS;
              if(this.login == null )        { this.login = ""; }
              this.login = this.login.trim();
              // When no login name was supplied, a label is chosen from the school number. For
              // example, schoolNumberS "700" gives "CENTRAL OFFICE", and any other value,
              // including "", gives "LOCAL SCHOOL LOGIN".
              if(this.login.equals(""))
              {
                   // School number 700 stands for the central office
                   if(this.schoolNumberS.equals("700"))
                   {
                       this.login = "CENTRAL OFFICE";
                   }
                   else {
                            this.login = "LOCAL SCHOOL LOGIN";
                        }
              }

     //Initalize frame
     try
     {
        jbInit();
        // Both dialogs open without blocking (modal is false), so the constructor returns while
        // they stay open.
        helpBox.setVisible(true);
        setupBox.setVisible(true);
     }
     catch(Exception e)
     {
        e.printStackTrace();
     }
  }

  public static void main(String[] args)
  {
     // The frame reference is not kept. The visible dialogs hold the UI open after main returns.
     peEEOCreport p = new peEEOCreport();
  }

}
