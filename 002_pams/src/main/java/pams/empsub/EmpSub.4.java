package pams.empsub;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.EmpsubDB.EmpsubDBListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.PoleLayout;
import pams.misc.empsDB;
import pams.misc.showDialog;

public class EmpSub extends JFrame implements FocusListener, EmpsubDBListener, TableModelListener, TableColumnModelListener, ListSelectionListener
{
    /**
     * Starts true and is recomputed only by the Rec Location button, which sets it true only when
     * the location name is exactly "Central Office". It is passed to trimUnknown whenever the
     * employee code is edited.
     */
    boolean atcoBool=true;    //flag to determine if current location is at central office

  public JPanel mainPanel;

  DataLink dl=null; 

  public  JPanel demoPanel;                  // panel to hold demographics info
  JTextField objfunctT=new JTextField();  //holds object/function code (eschar8)
  JTextField empcodeT=new JTextField(); //holds the employee code, trimmed on key release
  Vector emptypesV=new Vector(1,1);   //employee type codes for the Code combo box
  Vector objfunctV=new Vector(1,1);   //object/function class combo box items
  JTextField oldidT=new JTextField();   //displays old staffid (eschar9)
  static PAMSLabel iplocL=new PAMSLabel();   //current record location label
  private static empsDB empsdb = null;
  /**
   * Every row from 2 down uses these same four pole offsets, so the columns line up across rows.
   * Changing a value shifts that column on every row.
   */
  private final int[] ALIGNMENT = {7,25,42,76};//Handles percentage offsetting of center cell components
//-------------------
  private PAMSLabel RecNumL;      //record number for demographics panel
  private PAMSLabel DistrictL;
  private PAMSLabel SchoolL;

  private PAMSLabel NameL;
  private PAMSLabel LNameL;
  private PAMSLabel FNameL;
  private PAMSLabel MidNameL;
  private PAMSLabel SuffixL;
  private PAMSLabel TitleL;
  private PAMSLabel SSNL;

  private PAMSLabel StaffIDL;
  private PAMSLabel StaffValDocL;
  private PAMSLabel SexL;
  private PAMSLabel EthnicL;
  private PAMSLabel MaidNameL;

  private PAMSLabel SpouseL;
  private PAMSLabel SpFirstL;
  private PAMSLabel SpLastL;
  private PAMSLabel SpGenL;
  private PAMSLabel SpTitleL;

  private PAMSLabel DOBL;
  private PAMSLabel MarStatL;
  private PAMSLabel EmpStartDateL;
  private PAMSLabel EmpEndDateL;
  private PAMSLabel LeaveCodeL;

  private PAMSLabel LeaveReasonL;
  private PAMSLabel MilStatL;
  private PAMSLabel EmpCodeL;
  private PAMSLabel MAddressL;
  private PAMSLabel MEmailL;
  private PAMSLabel MAreaCodeL;
  private PAMSLabel MPhoneL;
  private PAMSLabel personalEmpClassL;
  private JButton iplocationB=new JButton("Rec Location");
  private PAMSLabel WorkedBeforeL; //checkbox
  private PAMSLabel picPathL;
  private PAMSLabel CellL;
  private PAMSLabel BeeperL;
  private PAMSLabel EdLevelL;

  private JTextField RecNumT;              // tile fields for use in seletcting records
  private JTextField DistrictT;
  private JTextField SchoolT;

  private JTextField LNameT;
  private JTextField NameT;
  private JTextField FNameT;
  private JTextField MidNameT;
  private JTextField SSNT;

  private JTextField StaffIDT;
  private JTextField MaidNameT;
  private JTextField SpouseT;
  private JTextField SpFirstT;
  private JTextField SpLastT;

  private JTextField DOBT;
  private JTextField EmpStartDateT;
  private JTextField EmpEndDateT;
  private JTextField MEmailT;
  private JTextField MAreaCodeT;

  private JTextField MPhoneT;
  private JTextField picPathT;
  private JTextField CellT;
  private JTextField BeeperT;
  private JCheckBox WorkedBefore;

  private PAMSComboBox TitleC;
  private PAMSComboBox SuffixC;
  private PAMSComboBox EmpCodeC;
  private PAMSComboBox EthnicC;
  private PAMSComboBox SexC;
  private PAMSComboBox InterviewRequestC;
  private PAMSComboBox InterviewGrantedC;
  private PAMSComboBox MaritalC;
  private PAMSComboBox EdLevelC;
  private PAMSComboBox SpouseTitleC;
  private PAMSComboBox SpouseGenC;

  private JButton picHolderB=new JButton(picI);
   private JButton AddressB = new JButton("Address");
  private JTabbedPane tabPane = new JTabbedPane(JTabbedPane.BOTTOM);

  private KeyWatcher kw = new KeyWatcher();     // For checking key presses and input validation

  public Color PanelColor = Color.lightGray;
  public Color PopupColorBlue =new Color(216,249,252);
  Color yellowColor=new Color(250,251,206);

  private PAMSComboBox EmpClassC = null;//Staff class
  private PAMSComboBox personalEmpClassC = null;//added to handle emp class at the demographic tab
  private PAMSComboBox personalEmpObjFunctClassC = null;//added to handle object and function class codes

  private static showDialog myDialog;
  private static Master myMaster=null;

  PAMSComboBox MilStatC = new PAMSComboBox();
  PAMSComboBox LeaveCodeC = new PAMSComboBox();
  PAMSComboBox LeaveReasonC = new PAMSComboBox();
  PAMSComboBox StaffValDocC = new PAMSComboBox();
  /**
   * Copied into yearT when the panel is built, so it must be set before doDemographicsPanel runs.
   */
  String mySchYrS ="";
  static String schoolNumS = "000";
  static String schoolDistS = "000";
  String Permit="";
JTextField yearT = new JTextField(4);        //added to accomodate "testing" mode 

 static Container thisPane=null;
/**
 * Holds the result of the most recent empsdb.Save() call. It stays true when a save was refused
 * for lack of permission, because Save is not called then.
 */
boolean saveOKB=true;
  

  //builds the demographics tab and binds its fields to the database
  private void doDemographicsPanel(){
   try{

    // yearT is bound but never placed on a panel, so esyear is written from mySchYrS rather than
    // from user input.
    empsdb.addRelation(yearT,"esyear");   //added to accomodate "testing" mode
    yearT.setText(mySchYrS);  //added to accomodate "testing" mode for univ and auto

    demoPanel = new JPanel();
    demoPanel.setBackground(PanelColor);
    mainPanel=new JPanel();
    mainPanel.setLayout(new BorderLayout());

    mainPanel.add(demoPanel,BorderLayout.CENTER);

    PoleLayout Demopl= new PoleLayout();
    demoPanel.setLayout(Demopl);
    demoPanel.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    Demopl.setVerticalGap(2);
    int[] DemoPoles1 = {85};
    // Row 1 has a single pole at 85 percent. Its only components are hidden below.
    Demopl.setPoles(1,DemoPoles1);

  //row1
    RecNumL = new PAMSLabel("Rec Num");
    demoPanel.add("row=1,pole=1",RecNumL);
    RecNumL.addFocusListener(this);

    RecNumT = new JTextField(4);
    RecNumT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    RecNumT.setEnabled(false);
    // The record number stays bound even though it is hidden and disabled, so it still takes part
    // in loads and saves.
    empsdb.addRelation(RecNumT,"recnum");

    RecNumT.setVisible(false);
    RecNumL.setVisible(false);


  //row2
    int[] DemoPoles2 = ALIGNMENT;
    // Rows 2 through 18 all share the ALIGNMENT array instead of taking a copy. Changing it in
    // place would move every row.
    Demopl.setPoles(2,DemoPoles2);

    NameL = new PAMSLabel("Name");
    NameL.setForeground(yellowColor);
    demoPanel.add("row=2,pole=1",NameL);

    NameT=new JTextField(20);
    demoPanel.add("",NameT);
    NameT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    NameT.addFocusListener(this); //listener used to create Display field for Name:
    NameT.setBackground(PopupColorBlue);
    NameT.setToolTipText("Name of Employee");

    LNameL = new PAMSLabel("Last Name");
    LNameT=new JTextField(15);
    LNameT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    // The last, middle, first and maiden name fields, and the spouse name fields, are bound
    // through register but never added to demoPanel. Adding them would need their own row and pole
    // constraints.
    register(LNameT,"eslname",1,25);

    MidNameL = new PAMSLabel("Middle Name");
    MidNameT=new JTextField(15);
    MidNameT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    register(MidNameT,"esmidname",1,25);

    FNameL = new PAMSLabel("First Name");
    FNameT=new JTextField(15);
    FNameT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    register(FNameT,"esfname",1,25);

    SuffixL = new PAMSLabel("Suffix");

    SuffixC=new PAMSComboBox();
    empsdb.addRelation(SuffixC,"essuffix");

    MaidNameL = new PAMSLabel("Maiden Name");
    MaidNameT=new JTextField(15);
    MaidNameT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    register(MaidNameT,"esmaidname",1,25);

    TitleL = new PAMSLabel("Title");
    TitleC=new PAMSComboBox();
    empsdb.addRelation(TitleC,"estitle");

    EthnicL = new PAMSLabel("Ethnic");
    EthnicL.setForeground(yellowColor);
    demoPanel.add("row=2,pole=3",EthnicL);
    EthnicC=new PAMSComboBox();
    demoPanel.add("",EthnicC);
    empsdb.addRelation(EthnicC,"esethnic");
    // Matches the combo width to NameT so the pole-3 controls line up. The same is done for the
    // Military and Valid. combos.
    EthnicC.setPreferredSize(new Dimension(NameT.getPreferredSize().width,EthnicC.getPreferredSize().height));

    demoPanel.add("row=2,pole=4",new PAMSLabel());
    demoPanel.add("",picHolderB);

    picHolderB.setPreferredSize(new Dimension(150,110));    // Main holder for Employees image
    picHolderB.setText("Photo");
    picHolderB.setBackground(Color.lightGray);
    picHolderB.setToolTipText("Photo");
    picHolderB.setBorder(new SoftBevelBorder(BevelBorder.LOWERED ));
    // Negative insets let the image fill the whole 150x110 button face.
    picHolderB.setMargin(new Insets(-5,-5,-5,-5));
    picHolderB.addActionListener(
        new ActionListener(){
      public void actionPerformed(ActionEvent e){
         picHolderB_actionPerformed(e);
      }
    });

    picPathL = new PAMSLabel("Picture Path");
    picPathT=new JTextField(25);
    empsdb.addRelation(picPathT,"espicpath");



  //row3
    int[] DemoPoles3 = ALIGNMENT;
    Demopl.setPoles(3,DemoPoles3);
    MAreaCodeL = new PAMSLabel("Area");
    demoPanel.add("row=3,pole=1",MAreaCodeL);
    MAreaCodeT=new JTextField(3);
    demoPanel.add("",MAreaCodeT);
    empsdb.addRelation(MAreaCodeT,"esmareacode");
    MAreaCodeT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    kw.addKeyCheck(MAreaCodeT,2,3);

    MPhoneL = new PAMSLabel("Phone");
    demoPanel.add("row=3,pole=2",MPhoneL);
    MPhoneT=new JTextField(7);
    demoPanel.add("",MPhoneT);
    MPhoneT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    empsdb.addRelation(MPhoneT,"esmphone");
    kw.addKeyCheck(MPhoneT,2,8);

    SexL = new PAMSLabel("Gender");
    SexL.setForeground(yellowColor);
    demoPanel.add("row=3,pole=3",SexL);
    SexC=new PAMSComboBox();
    demoPanel.add("",SexC);
    empsdb.addRelation(SexC,"essex");


  //row4
    int[] DemoPoles4 = ALIGNMENT;
    Demopl.setPoles(4,DemoPoles4);

    MAddressL = new PAMSLabel("Address");

    BeeperL = new PAMSLabel("Beep");
    demoPanel.add("row=4,pole=1",BeeperL);
    BeeperT=new JTextField(7);
    demoPanel.add("",BeeperT);
    empsdb.addRelation(BeeperT,"esbeeperphone");
    BeeperT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    kw.addKeyCheck(BeeperT,2,8);

    CellL = new PAMSLabel("Cell");
    demoPanel.add("row=4,pole=2",CellL);
    CellT=new JTextField(7);
    demoPanel.add("",CellT);
    empsdb.addRelation(CellT,"escellphone");
    CellT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    kw.addKeyCheck(CellT,2,8);

    DOBL = new PAMSLabel("DOB");
    demoPanel.add("row=4,pole=3",DOBL);
    DOBT=new JTextField(10);
    demoPanel.add("",DOBT);
    DOBT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    empsdb.addRelation(DOBT,"esdob");
    DOBT.addFocusListener(this);



  //row5
    int[] DemoPoles5 = ALIGNMENT;
    Demopl.setPoles(5,DemoPoles5);

    MEmailL = new PAMSLabel("E-mail");
    MEmailT=new JTextField(20);
    MEmailT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    empsdb.addRelation(MEmailT,"esmemail");
    kw.addKeyCheck(MEmailT,0,40);
    demoPanel.add("row=5,pole=1",MEmailL);
    demoPanel.add("",MEmailT);


     JButton AddressB = new JButton("Address");

    EdLevelL = new PAMSLabel("HiEdLev");
    demoPanel.add("row=5,pole=3",EdLevelL);
    EdLevelC=new PAMSComboBox();
    demoPanel.add("",EdLevelC);
    empsdb.addRelation(EdLevelC,"esedlevel");
    // Sets the preferred size to the combo's own current size. This freezes its width at its
    // build-time contents.
    EdLevelC.setPreferredSize(new Dimension(EdLevelC.getPreferredSize().width,EdLevelC.getPreferredSize().height));



  //row6
    int[] DemoPoles6 = ALIGNMENT;
    Demopl.setPoles(6,DemoPoles6);
      demoPanel.add("row=6,pole=1",new PAMSLabel());
      demoPanel.add("",AddressB);
      AddressB.setPreferredSize(new Dimension(AddressB.getPreferredSize().width,NameT.getPreferredSize().height));
      AddressB.addActionListener(
        new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // Index 5 assumes the address tab is the sixth tab in tabPane. Reordering the tabs
                // breaks this button.
                tabPane.setSelectedIndex(5);
            }
        });

      AddressB.setToolTipText("Mailing Address");

    WorkedBeforeL = new PAMSLabel("W/B4");
    demoPanel.add("row=6,pole=2",WorkedBeforeL);
    WorkedBefore= new JCheckBox();
    demoPanel.add("",WorkedBefore);
    empsdb.addRelation(WorkedBefore,"esworkedbefore");

    MilStatL = new PAMSLabel("Military");
    demoPanel.add("row=6,pole=3",MilStatL);
    demoPanel.add("",MilStatC);
    empsdb.addRelation(MilStatC,"esmilstat");
    MilStatC.setPreferredSize(new Dimension(NameT.getPreferredSize().width,MilStatC.getPreferredSize().height));

  //row7
    int[] DemoPoles7 = ALIGNMENT;
    Demopl.setPoles(7,DemoPoles7);

    StaffValDocL= new PAMSLabel("Valid.");
    demoPanel.add("row=7,pole=1",StaffValDocL);
    demoPanel.add("",StaffValDocC);
    empsdb.addRelation(StaffValDocC,"esstaffvaldoc");
    //Resize this combo box
    StaffValDocC.setPreferredSize(new Dimension(NameT.getPreferredSize().width,StaffValDocC.getPreferredSize().height));

    InterviewRequestC=new PAMSComboBox();

    EmpCodeL = new PAMSLabel("Code");
    EmpCodeL.setForeground(yellowColor);
    demoPanel.add("row=7,pole=3",EmpCodeL);

    //check on active employee types
    if (emptypesV==null || emptypesV.size()<1) {
        emptypesV = new Vector(1,1);
    }
    try{
      EmpCodeC = new PAMSComboBox();
      // Loads the employee type codes for the current district. If this throws, the combo is
      // rebuilt from emptypesV, which may be empty.
      empsdb.addRelation(EmpCodeC,"esempcode",null,EmpSub.schoolDistS);
    } catch (Exception empcodeSetEx) {
        EmpCodeC = new PAMSComboBox(emptypesV);
        System.out.println("exception empcodeSetEx is:  "+empcodeSetEx);
        System.out.println("unable to set the employee type codes in the 'CODE' combo box");
    }

    EmpCodeC.setPreferredSize(new Dimension(200,EmpCodeC.getPreferredSize().height));
    // Starts with no code selected, so a new record does not silently take the first code.
    EmpCodeC.setSelectedIndex(-1);
    demoPanel.add("",EmpCodeC);
    
    empcodeT = new JTextField();
    // Runs on every key release. It passes the text through trimUnknown using the current location
    // flag, then writes it back trimmed. A null from either step becomes an empty string.
    empcodeT.addKeyListener(new KeyAdapter() {
                public void keyReleased(KeyEvent ke) {
                    try {
                        String value = empcodeT.getText();
                        if (value == null) {
                            value = "";
                        }//end of if empcodeT has no data
                        value = trimUnknown("empsub", value, "esempcode", dl, atcoBool); //atcoBool shows location
                        if (value == null) {
                            value = "";
                        }//end of if
                        value = value.trim();
                         
                        empcodeT.setText(value);
                    } //end of try to trim
                    catch (Exception setmaxlen) {
                        setmaxlen.printStackTrace();
                    }//end of catch for trimming
                }//end of for keyReleased
            });//end of keylistener anon-class for empcodeT    
    
    SSNT=new JTextField(10);
    PAMSLabel InterviewRequestL=new PAMSLabel("Request");
    demoPanel.add("row=7,pole=4",InterviewRequestL);
    empsdb.addRelation(InterviewRequestC,"esinterviewrequest");
    demoPanel.add("",InterviewRequestC);


  //row8
    int[] DemoPoles8 = ALIGNMENT;
    Demopl.setPoles(8,DemoPoles8);

    SSNL = new PAMSLabel("SSN");
    SSNL.setForeground(yellowColor);
    demoPanel.add("row=8,pole=1",SSNL);
    demoPanel.add("",SSNT);
    SSNT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    empsdb.addRelation(SSNT,"esssn");
    kw.addKeyCheck(SSNT,1,9);
    SSNT.addFocusListener(this);

    JButton ScanB=new JButton("Photo");
    PAMSLabel InterviewGrantedL =new PAMSLabel("Granted");
    demoPanel.add("row=8,pole=4",InterviewGrantedL);
    InterviewGrantedC=new PAMSComboBox();
    empsdb.addRelation(InterviewGrantedC,"esinterviewgranted");
    demoPanel.add("",InterviewGrantedC);


  //row9
    int[] DemoPoles9 = ALIGNMENT;
    Demopl.setPoles(9,DemoPoles9);
    demoPanel.add("row=9,pole=1",new PAMSLabel());
    demoPanel.add("",ScanB);
    ScanB.setPreferredSize(new Dimension(ScanB.getPreferredSize().width,NameT.getPreferredSize().height));
   ScanB.setToolTipText("Scan Photo");

    MarStatL = new PAMSLabel("Marital");
    demoPanel.add("row=9,pole=3",MarStatL);
    MaritalC=new PAMSComboBox();
    demoPanel.add("",MaritalC);
    empsdb.addRelation(MaritalC,"esmarstat");

    JButton saveB=new JButton("Save");

    EmpStartDateL = new PAMSLabel("Start Date");
    EmpStartDateL.setForeground(yellowColor);
    demoPanel.add("row=9,pole=4",EmpStartDateL);
    EmpStartDateT=new JTextField(10);
    demoPanel.add("",EmpStartDateT);
    EmpStartDateT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    EmpStartDateT.addFocusListener(this);

    empsdb.addRelation(EmpStartDateT,"esempstartdate1");

//row10
    int[] DemoPoles10 = ALIGNMENT;
    Demopl.setPoles(10,DemoPoles10);


    SpouseT=new JTextField(15);
    demoPanel.add("row=10,pole=1",new PAMSLabel());
    demoPanel.add("",saveB);
    saveB.setPreferredSize(new Dimension(saveB.getPreferredSize().width,NameT.getPreferredSize().height));
    saveB.setToolTipText("Save new employee record");
    saveB.addActionListener(
    new ActionListener(){
        public void actionPerformed(ActionEvent e){
            // Saving requires Permit to equal "RW" exactly, case included. An empty or read-only
            // Permit shows the dialog and returns without calling Save.
            if(!Permit.equals("RW")) {
                myDialog = new showDialog(thisPane, "You do not have permission to change/enter records", true);
                return;
            }//end of if permission is not rw
            saveOKB=empsdb.Save();
        }//end of actionperformed
    });

    SpLastL = new PAMSLabel("Last Name");
    SpLastT=new JTextField(20);
    SpLastT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    register(SpLastT,"essplast",1,25);

    SpFirstL = new PAMSLabel("First Name");
    SpFirstT=new JTextField(20);
    SpFirstT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    register(SpFirstT,"esspfirst",1,25);


    SpGenL = new PAMSLabel("Suffix");

    SpouseGenC=new PAMSComboBox();
    empsdb.addRelation(SpouseGenC,"esspgen");


    SpTitleL = new PAMSLabel("Title");

    SpouseTitleC=new PAMSComboBox();
    empsdb.addRelation(SpouseTitleC,"essptitle");


    SpouseL =new PAMSLabel("Spouse");
    demoPanel.add("row=10,pole=3",SpouseL);
    demoPanel.add("",SpouseT);
    SpouseT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    SpouseT.addFocusListener(this);//listener used to create Display field for Name:SpouseT
    SpouseT.setBackground(PopupColorBlue);
    SpouseT.setToolTipText("Name of Spouse");


    LeaveCodeL = new PAMSLabel("Sep");
    demoPanel.add("row=10,pole=4",LeaveCodeL);
    demoPanel.add("",LeaveCodeC);
    empsdb.addRelation(LeaveCodeC,"esleavecode1");


  //row11
    int[] DemoPoles11 = ALIGNMENT;
    Demopl.setPoles(11,DemoPoles11);

    StaffIDL = new PAMSLabel("ID");
    StaffIDL.setForeground(yellowColor);
    demoPanel.add("row=11,pole=1",StaffIDL);
    StaffIDT=new JTextField(8);
    StaffIDT.addFocusListener(this);//listener for staffid assigning and ID call
    demoPanel.add("",StaffIDT);
    StaffIDT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    empsdb.addRelation(StaffIDT,"esstaffid");
    kw.addKeyCheck(StaffIDT,2,9);

    JButton FormsB=new JButton("Forms");
    LeaveReasonL = new PAMSLabel("Reason");
    demoPanel.add("row=11,pole=4",LeaveReasonL);

    // Makes Reason 25 pixels wider than the Sep combo as sized at this point.
    LeaveReasonC.setPreferredSize(new Dimension((LeaveCodeC.getPreferredSize().width)+25,LeaveReasonC.getPreferredSize().height));
    demoPanel.add("",LeaveReasonC);
    empsdb.addRelation(LeaveReasonC,"esleavereason1");

    int[] DemoPoles12 = ALIGNMENT;
    Demopl.setPoles(12,DemoPoles12);
    demoPanel.add("row=12,pole=1",new PAMSLabel());
    demoPanel.add("",FormsB);
    FormsB.setPreferredSize(new Dimension(FormsB.getPreferredSize().width,NameT.getPreferredSize().height));
    FormsB.setToolTipText("Get applicant forms");

    DistrictL = new PAMSLabel("District");
    DistrictL.setForeground(yellowColor);
    // District is placed at row 11 pole 3 even though it is added after row 12 has started.
    // Placement follows the row/pole constraint string, not the order of add calls.
    demoPanel.add("row=11,pole=3",DistrictL);
    DistrictT=new JTextField(6);
    demoPanel.add("",DistrictT);
    DistrictT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    empsdb.addRelation(DistrictT,"esdistct");
    // Prefills the district from the static schoolDistS, default "000". A loaded record overwrites
    // it through the relation.
    DistrictT.setText(EmpSub.schoolDistS);
    kw.addKeyCheck(DistrictT,1,6);

    EmpEndDateL = new PAMSLabel("End Date");
    demoPanel.add("row=12,pole=4",EmpEndDateL);
    EmpEndDateT=new JTextField(10);
    demoPanel.add("",EmpEndDateT);
    EmpEndDateT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    EmpEndDateT.addFocusListener(this);
    empsdb.addRelation(EmpEndDateT,"esempenddate1");

      //get the employment type (Classes)
      try{
       personalEmpClassC=new PAMSComboBox();
       empsdb.addRelation(personalEmpClassC,"esempclass",null,EmpSub.schoolDistS);
       }catch (Exception empclassSetEx){
        personalEmpClassC = new PAMSComboBox();
        System.out.println("exception empclassSetEx is:  "+empclassSetEx);
        System.out.println("unable to set the class codes in the class combo box");
    }
    personalEmpClassC.setPreferredSize(new Dimension(200,22));
    // Clearing the selection can fire the action listener below before EmpClassC exists. Anything
    // thrown there is caught and only logged.
    personalEmpClassC.setSelectedIndex(-1);
      personalEmpClassC.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            try{
                String classS= (String) personalEmpClassC.getSelectedItem();
                if (classS==null) {
                    classS="";
                }//end of if
                 classS = classS.trim();
                try{
                    // Mirrors the chosen class onto the contracts tab's class combo. The value is
                    // trimmed first, so it must match that combo's items exactly after trimming.
                    EmpClassC.setSelectedItem(classS);  //the selected item from the emp class combo box sets the same item in the CONTRACTS tabbed panel
                    EmpClassC.revalidate();
                    EmpClassC.repaint();
                }catch(Exception classEx){
                    System.out.println("classEx is: "+classEx);
                    System.out.println("Unable to set contract tab's empclass field - 'personalEmpClassC.addActionListene'");
                    EmpClassC.setSelectedIndex(-1);
                }
            }catch(Exception pempclassboxaction){
                pempclassboxaction.printStackTrace();
                System.out.println("exception 'pempclassboxaction' is:  "+pempclassboxaction.getMessage());
                System.out.println("was trying to auto select emp class oncontract tab page");
            }
        }
     });

      int[] DemoPoles13 = ALIGNMENT;
      Demopl.setPoles(13,DemoPoles13);
      personalEmpClassL = new PAMSLabel("Class");
      demoPanel.add("row=13,pole=1",personalEmpClassL);
      demoPanel.add("",personalEmpClassC);
//verify that the datatab table has element eschar8
        String dataqS="";
        boolean elemexistsB=false;

        // The eschar8 row must exist in datatab before objfunctT is bound to eschar8 further down.
        // If it is missing, it is inserted first, so keep this check ahead of that binding.
        dataqS="select element from datatab where element = 'eschar8' limit 1";
        ResultSet tmpdataRS=null;
        PreparedStatement datatabps=null;
    try {
	try {
	    System.out.println("query to verify datatab for 'eschar8' dataqS exists:  "+dataqS);
        	datatabps=dl.prepareStatement(dataqS,false);
	        tmpdataRS=datatabps.executeQuery();
    } catch (Exception getdatatabEx) {
            System.out.println("exception getdatatabEx is: "+getdatatabEx);
            System.out.println("query dataqS was: "+dataqS);
            myDialog=new showDialog(this.getContentPane(),"Problem verifying that element 'eschar8'\nexists in the datatab file for\nthe object and function code.",true);
            tmpdataRS=null;
    }
    } catch (Exception chkdatatabobjfunctex) {
            tmpdataRS=null;
            myDialog=new showDialog(this.getContentPane(),"Unable to verify that element 'eschar8'\nexists in the datatab file\nfor object and function code",true);
    }

    try{
        // first() needs a scrollable result set. Any exception here, or a null result, is treated
        // as "no row" and leads to the insert.
        if(tmpdataRS!=null && tmpdataRS.first()){
            elemexistsB=true;
        }//end of found eschar8 element in datatab
    }catch(Exception datatabfirstex){
        //exception getting first record so no record is there
    }
if(!elemexistsB){
    //element does not exist, so create new one
    String createS="insert into datatab (element,manualcode) values ('eschar8','obj_funct_class')";
    // A value of -1 means the insert never completed. Otherwise it holds the affected row count
    // from executeUpdate.
    int insokI=-1;
    try{
        System.out.println("query to insert element 'eschar8' into datatab is:  "+createS);
        datatabps=dl.prepareStatement(createS,false);
        insokI=datatabps.executeUpdate();
        System.out.println("insokI is:  "+insokI);
    }catch(Exception insdatatab8ex){
        System.out.println("exception insdatatab8ex is: "+insdatatab8ex);
        System.out.println("datatab insert query createS was: "+createS);
        myDialog=new showDialog(this.getContentPane(),"Problem creating the element 'eschar8'\nin the datatab file for\nthe object and function code.\n\nERROR: \n\n"+insdatatab8ex.getMessage(),true);
    }
}
        objfunctV = getObjFunctClass();  //load the object/function class codes
        if(objfunctV==null){
            objfunctV = new Vector(1,1);
        }//end of if combo was null
        // Sorted before the combo is built, so the list order is the order sortvector returns.
        objfunctV = sortvector(objfunctV);  //try to sort the array

      //build the object/function class combo box
      try{
       personalEmpObjFunctClassC=new PAMSComboBox(objfunctV);
     }catch (Exception empclassSetEx){
        personalEmpObjFunctClassC = new PAMSComboBox();
        System.out.println("exception empclassSetEx is:  "+empclassSetEx);
        System.out.println("unable to set/create combo class code box");
    }
      // Editable so that codes not in the loaded list can be typed.
      personalEmpObjFunctClassC.setEditable(true);
      //register as though it were a textbox
      try{
       // The database binding is on the hidden objfunctT, not on the combo. The combo's focus
       // handlers are the only link shown between the two.
       empsdb.addRelation(objfunctT,"eschar8");
     }catch (Exception empclassdatatabSetEx){
        System.out.println("exception empclassdatatabSetEx is:  "+empclassdatatabSetEx);
        System.out.println("unable to get datatab element for eschar8 for object and function code combobox");
        myDialog=new showDialog(this.getContentPane(),"Unable to extract/create element entry\nin datatab file for eschar8\nfor the object and function code.",true);
    }
    personalEmpObjFunctClassC.setPreferredSize(new Dimension(400,23));
    personalEmpObjFunctClassC.setSelectedIndex(-1);

    //focus handlers for the object/function combo box
    FocusListener pobjfunctEmpClassListener = new FocusListener(){
        public void focusGained(FocusEvent fe){
            pobjfunctC_focusGained();
        }//end of focusgained for fl
        public void focusLost(FocusEvent fe){
            pobjfunctC_focusLost();
        }//end of focuslost for fl
    };//end of focus listener for the object/function combo box
    // Registered through the helper rather than directly. On an editable combo, focus goes to the
    // editor component.
    registerComboFocusListener(personalEmpObjFunctClassC,pobjfunctEmpClassListener);


      int[] DemoPoles16 = ALIGNMENT;
      Demopl.setPoles(14,DemoPoles16);
      PAMSLabel objfL=new PAMSLabel("ObjFunct");
      objfL.setForeground(yellowColor);
      demoPanel.add("row=14,pole=1",objfL);
      demoPanel.add("",personalEmpObjFunctClassC);

  //row15
    int[] DemoPoles14 = ALIGNMENT;
    Demopl.setPoles(15,DemoPoles14);
    demoPanel.add("row=15,pole=1",new PAMSLabel(""));

    iplocationB.setPreferredSize(new Dimension(120,FormsB.getPreferredSize().height));
    iplocationB.setToolTipText("Click to change location of your employee master records");
    demoPanel.add("",iplocationB);
    iplocationB.addActionListener(
    new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            try{
                // Creates empsdb lazily if it was never built, using the static school number and
                // district.
                if(empsdb==null){
                    System.out.println("empsdb.rs WAS null, SO CALLING empsDB... in iplocationB action");
                    empsdb=new empsDB(myMaster, schoolNumS, schoolDistS);
                }//end of if empsdb was null
                if(empsdb.rs==null){
                    System.out.println("empsdb.rs is null after returning from empsDB... in iplocationB action");
                }else{
                    System.out.println("empsdb.rs is NOT null after returning from empsDB... in iplocationB action");
                }//end of if empsdb.rs was null
                // Switches the connection to the chosen record location. The label and the
                // location flag are refreshed only after this returns without an exception.
                empsdb.getIPLocationConnection(true);  //select the record location connection
                resetiplabel();                 //reset the ip location label since it is displayed at the bottom of the demographics' page

                String ipS = empsdb.iplocS;
                if(ipS==null){
                    // A null location becomes a non-matching string, so atcoBool ends up false.
                    ipS="Uknown";
                }//end of if ip is null
                if(ipS.equals("Central Office")){
                    atcoBool=true;
                }else{
                    atcoBool=false;
                }//end of if
            }catch(Exception conn2Ex){
                conn2Ex.printStackTrace();
                System.out.println("Exception conn2Ex is: "+conn2Ex.getMessage());
                myDialog = new showDialog(thisPane, "A problem was found while attempting to change\nthe location.\n\nERROR:\n\n"+conn2Ex.getMessage(), true);
                // The error is added, printed and then removed, so it does not remain in Master's
                // error list.
                Master.addError(conn2Ex.toString());
                Master.SpitErrors();
                Master.removeError(conn2Ex.toString());
            }//end of for conn2ex
        }//end of actionPerformed
    });

    int[] DemoPoles15 = ALIGNMENT;
    Demopl.setPoles(16,DemoPoles15);
    String locS="Current Location:    ";     //main label for db location
    String myipS="";    //ip string variable
    try{
        // Reads the session's starting location. If empsdb is null, the exception is caught and
        // the label shows an empty name.
        myipS=empsdb.iplocS;
        if(myipS==null){
            myipS="Unknown";
        }//end of if
        myipS=myipS.trim();
    }catch(Exception initiplocex){
        System.out.println("exception initiplocex is:  "+initiplocex);
    }//end of try to set main location string for this session
    locS+=myipS;
    // iplocL is static and is replaced here, so anything holding the earlier label will no longer
    // see updates from resetiplabel.
    iplocL=new PAMSLabel(locS);      //establish location label for this session of logged in user
    iplocL.setForeground(Color.black);
    demoPanel.add("row=16,pole=1",new PAMSLabel(""));
    demoPanel.add("",iplocL);

    // Display only. eschar9 holds the staff id as it was before an id update from the SSN.
    oldidT.setEditable(false);
    try{
        empsdb.addRelation(oldidT,"eschar9");
    }catch(Exception oldidEx){
        System.out.println("exception oldidEx is:  "+oldidEx);
        System.out.println("unable to get eschar0 for old staffid textbox oldidT");
        myDialog=new showDialog(this.getContentPane(),"Unable to set relation to old staffid\nfield eschar9",true);
    }
    oldidT.setToolTipText("Displays old staffid prior to update using id update from ssn - eschar9");
    oldidT.setPreferredSize(new Dimension(80,21));
    int[] DemoPoles17 = ALIGNMENT;
    // Row 17 is never given poles, so Old ID appears two rows below the location label.
    Demopl.setPoles(18,DemoPoles17);
    demoPanel.add("row=18,pole=1",new PAMSLabel("Old ID"));
    demoPanel.add("",oldidT);

    // Fills the class combo only after its action listener is attached, so the fill may trigger
    // the contract-tab mirroring.
    createVectorClassCodes(personalEmpClassC);  //fills the emp class combo box for the demographics tab
    
    // Builds the contracts tab, which presumably creates EmpClassC. The class listener above can
    // only reach that combo once this has run.
    doContractPanel();
    SchoolL =new PAMSLabel("School");
    SchoolL.setForeground(yellowColor);
    demoPanel.add("row=12,pole=3",SchoolL);
    SchoolT=new JTextField(5);
    // Prefilled from the static schoolNumS, default "000", the same way as the district.
    SchoolT.setText(schoolNumS);
    demoPanel.add("",SchoolT);
    SchoolT.setBorder(new BevelBorder(BevelBorder.LOWERED ));
    empsdb.addRelation(SchoolT,"esschool");
    kw.addKeyCheck(SchoolT,1,6);
    
    // Must stay last so that every component added to demoPanel, including the School row added
    // after doContractPanel, gets the common formatting.
    formatComponents(demoPanel.getComponents());
   }catch(Exception demoEx){
    System.out.println("demoEx is: "+demoEx);
    System.out.println("Error creating demographics tab");
   }//end of try to create demographics tab
  }//end of doDemographicsPanel()
}//EmpSub
