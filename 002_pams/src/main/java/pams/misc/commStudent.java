/*
 * Builds a Swing dialog that shows a student's contact data sheet: a titled centre panel headed
 * with the student's first name, and a bottom row holding the caller's OK button, whose clicks go
 * to the caller's listener. The constructor assembles these panels, attaches them to the content
 * pane through jbInit, packs, fixes the bounds and then shows the dialog. ShowTop is a separate
 * step that places the address, parent, guardian, emergency and phone fields at fixed coordinates
 * and adds them to the centre panel. It first fills their tool tips through assignToolTip, which
 * looks up each column's help text through the master's code reader and caches the table object it
 * gets from that reader.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

import pams.Master;

public class commStudent extends JDialog
{
  /**
   * Source of the code reader used for tool tip lookups; it stays null with the no-argument
   * constructor, which makes every tip an empty string.
   */
  private Master master;
  // this can do the lookup for tooltips
  private datatabDB datatab = null;
  /**
   * Builds drop-down boxes; the constructor uses it to replace the initial StateCombo with the box
   * returned for the key "states".
   */
  private manualReader createCombo= new manualReader();
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Background shared by the description, centre and button panels so they read as one surface.
   */
  private Color panelbg = new Color(102,153,153);
  private Color screenColor;
  private JPanel SetupPanel = new JPanel(new BorderLayout());
  private JPanel SetupCenterPanel = new JPanel();
  private JPanel SetupDescPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
  /**
   * Declared with one row and six columns, but with a non-zero row count GridLayout derives the
   * column count from the components added, so the four entries added in the constructor each take
   * a quarter of the width and the OK button sits third.
   */
  private JPanel SetupButtonPanel = new JPanel(new GridLayout(1,6));
  private JPanel SetupBlankPanelBottom = new JPanel();

  private JLabel SetupDescLabel = new JLabel();

  private String ActiveLabelString = "";
  private PAMSComboBox StateCombo = new PAMSComboBox();
  // Panel Objects
  private JTextField RecNumT = new JTextField();
  private JTextField StuLastNameT = new JTextField();
  private JTextField StuFirstNameT = new JTextField();
  private JTextField StuMidNameT = new JTextField();
  private JTextField PriorityT = new JTextField();
  private JTextField AddrT = new JTextField();
  private JTextField CityT = new JTextField();
  private JTextField FatherT = new JTextField();
  private JTextField MotherT = new JTextField();
  private JTextField GuardT = new JTextField();
  private JTextField EMRGT = new JTextField();
  private JTextField MFEmpM = new JTextField();
  private JTextField MFEmpB = new JTextField();
  private JTextField MFEmpE = new JTextField();

  private JTextField IDT = new JTextField();
  private JTextField CourseNameT = new JTextField();
  private JTextField SST = new JTextField();
  private JTextField BirthT = new JTextField();

  private JTextField STT = new JTextField();
  private JTextField ZipT = new JTextField();
  private JTextField HomePT = new JTextField();
  private JTextField FWkPT = new JTextField();
  private JTextField MWkPT = new JTextField();
  private JTextField GWkPT = new JTextField();
  private JTextField EmerPT = new JTextField();
  private JTextField AltPT = new JTextField();

  private PAMSLabel StuLastNameL = new PAMSLabel("Student Name: ", "stlname",true,true);
  private PAMSLabel AddrL = new PAMSLabel("Address: ", "staddress1",true,true);
  private PAMSLabel CityL = new PAMSLabel("City: ", "stcity",true,true);
  private PAMSLabel FatherL = new PAMSLabel("Father: ", "stflname",true,true);
  private PAMSLabel MotherL = new PAMSLabel("Mother: ", "stmlname",true,true);
  private PAMSLabel GuardL = new PAMSLabel("Guardian: ", "stglname",true,true);
  private PAMSLabel EMRGL = new PAMSLabel("Emergency: ", "stelname",true,true);

  private PAMSLabel IDL = new PAMSLabel("ID: ", "stcity",true,true);
  private PAMSLabel SSL = new PAMSLabel("Social : ", "stsidno",true,true);
  private PAMSLabel STL = new PAMSLabel("State : ", "ststate",true,true);
  private PAMSLabel ZipL = new PAMSLabel("Zip : ", "stzip",true,true);

  private PAMSLabel HomePL = new PAMSLabel("Home Phone : ", "sthphone",true,true);
  private PAMSLabel FWkPL = new PAMSLabel("Fathers Work Phone : ", "stcity",true,true);
  private PAMSLabel MWkPL = new PAMSLabel("Mothers Work Phone : ", "stcity",true,true);
  private PAMSLabel GWkPL = new PAMSLabel("Guardians Work Phone : ", "stcity",true,true);
  private PAMSLabel EmerPL = new PAMSLabel("Emergency Phone : ", "stcity",true,true);
  private PAMSLabel AltPL = new PAMSLabel("Alternate Phone : ", "stcity",true,true);

  /**
   * Text colour of the heading label; it is static, so every dialog shares the same instance.
   */
  public static Color yellowColor = new Color(250, 251, 206);
  public Color brightBlueColor = new Color(104,255,255);

    /**
     * The heading is built from StudentFirst, so "Sam" gives "Sam's CONTACT DATA SHEET"; bh is
     * attached to SetupOKButton before the button is placed, so its clicks reach the caller's
     * handler.
     */
    public commStudent(Master m, Frame frame, String title, boolean modal, WindowListener wh, ActionListener bh,PAMSButton SetupOKButton,PAMSButton PrintForm,
    String StudentFirst,String StudentSSN)
    {
      super(frame, title, modal);
      master=m;
      // The drop down boxes
      StateCombo = createCombo.getBox("states");
      // The SIZE
      int FrameHeight = 0;
      int FrameWidth = 0;
      FrameHeight = getHeight();
      FrameWidth = getWidth();
      SetupDescLabel.setText(StudentFirst+"'s CONTACT DATA SHEET");
      SetupDescLabel.setForeground(yellowColor);
      SetupDescLabel.setFont(new Font("Dialog",Font.BOLD,14));
      SetupDescPanel.add(SetupDescLabel);
      SetupDescPanel.setBackground(panelbg);

      // SetupPanel holds the centre panel in CENTER and the button row, wrapped in
      // SetupBlankPanelBottom, in SOUTH.
      SetupPanel.setPreferredSize(new Dimension(50, 50));
      SetupPanel.add(SetupBlankPanelBottom, BorderLayout.SOUTH);
      SetupPanel.add(SetupCenterPanel, BorderLayout.CENTER);

      SetupCenterPanel.setBackground(panelbg);
      // Description at top
      SetupCenterPanel.add(SetupDescPanel);

      // Add Action Listener to Ok Button
      SetupOKButton.addActionListener(bh);

      // Blank Panel Items
      javax.swing.JLabel BlankLabel1 = new JLabel("   ");
      javax.swing.JLabel BlankLabel2 = new JLabel("   ");
      javax.swing.JLabel BlankLabel3 = new JLabel("   ");

      SetupButtonPanel.setBackground(panelbg);
      SetupButtonPanel.add(BlankLabel1);
      SetupButtonPanel.add(BlankLabel2);
      SetupButtonPanel.add(SetupOKButton);
      SetupButtonPanel.add(BlankLabel3);
      SetupBlankPanelBottom.add(SetupButtonPanel);

  try {
      // jbInit adds SetupPanel to the content pane and pack lays it out; setBounds then sets the
      // dialog size.
      jbInit();
      pack();
      setBounds(50, 150, 350, 300);
    }
    catch(Exception ex) {
      // A failure in jbInit or in the layout calls is only printed; the dialog is still shown
      // below.
      ex.printStackTrace();
    }
      // The dialog is shown once its content is attached; if modal is true, this blocks until
      // the dialog closes.
      setVisible(true);
    }

    /**
     * Leaves master null, so assignToolTip returns an empty tip for every field and no dialog
     * content is built.
     */
    public commStudent()
    {}

  /**
   * Each text field gets the tip for a database column name; because the result comes from
   * assignToolTip, this has to run after master is set.
   */
  private void setToolTips()
  {
    RecNumT.setToolTipText(assignToolTip("strecnum"));
    StuLastNameT.setToolTipText(assignToolTip("stlname"));
    StuFirstNameT.setToolTipText(assignToolTip("stfname"));
    StuMidNameT.setToolTipText(assignToolTip("stmidname"));
    PriorityT.setToolTipText(assignToolTip("coprereq1"));
 // Top of Form 
    AddrT.setToolTipText(assignToolTip("staddress1"));
    CityT.setToolTipText(assignToolTip("stcity"));
    FatherT.setToolTipText(assignToolTip("stffname"));
    MotherT.setToolTipText(assignToolTip("stmfname"));
    GuardT.setToolTipText(assignToolTip("stgfname"));
    EMRGT.setToolTipText(assignToolTip("stefname"));
    SST.setToolTipText(assignToolTip("ststate"));
    BirthT.setToolTipText(assignToolTip("ststate"));

    ZipT.setToolTipText(assignToolTip("ststate"));
    HomePT.setToolTipText(assignToolTip("sthphone"));
    FWkPT.setToolTipText(assignToolTip("stfworkph"));
    MWkPT.setToolTipText(assignToolTip("stmworkph"));
    GWkPT.setToolTipText(assignToolTip("stgworkph"));
    EmerPT.setToolTipText(assignToolTip("steph"));
    AltPT.setToolTipText(assignToolTip("ststate"));

    MFEmpM.setToolTipText(assignToolTip(""));
    MFEmpB.setToolTipText(assignToolTip("ststate"));
    MFEmpE.setToolTipText(assignToolTip("ststate"));
  }


  /**
   * Resolves the tip in stages: a null field or master gives an empty string, a missing code
   * reader gives "No tip available-" plus the field, and otherwise the table object is fetched
   * once and cached in datatab. For example, if getToolTip("stcity") returns "City", the tip is
   * "City-stcity"; a null result gives "No tip available-stcity".
   */
  public String assignToolTip(String dbField)
  {
    String tip = "";
  if (dbField == null) return tip;
    if (master == null) return tip;

      if (master.getCodeReader() == null)
      {
        tip = "No tip available-" + dbField;
        return tip;
      }
    if (datatab == null)
    {
      try
      {
        // Cached after the first success, so later calls skip the code reader; a failure leaves
        // datatab null, so the fetch is tried again on the next call.
        datatab = master.getCodeReader().getDataTabDB();
      }
      catch(Exception e)
      {
        // Records and flushes the error through Master's static error calls before falling back to
        // the default tip.
        Master.addError("Course Editor assignToolTip:" + e);
        Master.SpitErrors();
        tip = "No tip available-" + dbField;
        return tip;
      }
    }
    try
    {
      tip = datatab.getToolTip(dbField);
      if (tip != null )
      {
        tip = tip + "-" + dbField;
      }
      else
      {
        tip = "No tip available-" + dbField;
      }
    }
    catch(Exception exc)
    {
      // Any failure in the lookup itself yields this fixed message, which does not include the
      // field name.
      tip = "No tip currently available.";
    }
    return tip;
  }


/**
 * Positions use absolute coordinates: left-side labels sit at x 10 with their fields at x 90, the
 * right side uses x 500 and 580, and rows step down 25 pixels, from y 35 to y 185. Tool tips are
 * set first, so the fields already carry them when they are added to SetupCenterPanel.
 */
void ShowTop()
{
  // Set Tool Tips for various Values
  setToolTips();
  // First Row Label and value
  IDL.setBounds(10,185,50,18);
  IDT.setBounds(28,185,80,18);
  IDT.setBorder(new BevelBorder(1));
  IDT.setEditable(true);

  // Replaces the "Social : " text the label was built with.
  SSL.setBounds(320,185,60,18);
  SSL.setText("SOC SEC:");
  SSL.setForeground(Color.black);
  SST.setBounds(380,185,100,18);
  SST.setBorder(new BevelBorder(1));
  SST.setEditable(true);

// Address
  AddrL.setBounds(10,35,150,18);
  AddrT.setBounds(90,35,150,18);
  AddrT.setEditable(true);
  AddrT.setBorder(new BevelBorder(1));
  // On the left, focus runs Address, City, Father, Mother, Guardian, then Emergency; on the right
  // it runs the father's, mother's and guardian's work phones, then Emergency and Alternate.
  AddrT.setNextFocusableComponent(CityT);

// City
  CityL.setBounds(250,35,35,18);
  CityT.setBounds(280,35,100,18);
  CityT.setBorder(new BevelBorder(1));
  CityT.setEditable(true);
  CityT.setNextFocusableComponent(FatherT);

// Father
  FatherL.setBounds(10,60,150,18);
  FatherT.setBounds(90,60,150,18);
  FatherT.setBorder(new BevelBorder(1));
  FatherT.setEditable(true);
  FatherT.setNextFocusableComponent(MotherT);
// Mother
  MotherL.setBounds(10,85,150,18);
  MotherT.setBounds(90,85,150,18);
  MotherT.setBorder(new BevelBorder(1));
  MotherT.setEditable(true);
  MotherT.setNextFocusableComponent(GuardT);
// Guardian
  GuardL.setBounds(10,110,150,18);
  GuardT.setBounds(90,110,150,18);
  GuardT.setBorder(new BevelBorder(1));
  GuardT.setEditable(true);
  GuardT.setNextFocusableComponent(EMRGT);
//EMERGENCY

  EMRGL.setBounds(10,135,150,18);
  EMRGT.setBounds(90,135,150,18);
  EMRGT.setBorder(new BevelBorder(1));
  EMRGT.setEditable(true);

//Lookup Needed STATE
  STL.setBounds(500,35,70,20);
  StateCombo.setBounds(580,35,90,22);
  StateCombo.setEditable(false);
  StateCombo.setBorder(new BevelBorder(1));
  
  // ZipT
  ZipL.setBounds(680,35,50,20);
  ZipT.setBounds(700,35,70,20);
  ZipT.setEditable(true);
  ZipT.setBorder(new BevelBorder(1));

  // HOME PHONE
  HomePL.setBounds(500,60,100,20);
  HomePT.setBounds(580,60,100,20);
  HomePT.setBorder(new BevelBorder(1));
  HomePT.setEditable(true);
  HomePT.setEditable(true);

  // Father ph
  FWkPL.setBounds(500,85,100,20);
  FWkPT.setBounds(580,85,100,20);
  FWkPT.setBorder(new BevelBorder(1));
  FWkPT.setEditable(true);
  FWkPT.setNextFocusableComponent(MWkPT);

  // Mother Phone
  MWkPL.setBounds(500,110,70,20);
  MWkPT.setBounds(580,110,100,20);
  MWkPT.setBorder(new BevelBorder(1));
  MWkPT.setEditable(true);
  MWkPT.setNextFocusableComponent(GWkPT);

  //Guard Phone
  GWkPL.setBounds(500,135,70,20);
  GWkPT.setBounds(580,135,100,20);
  GWkPT.setBorder(new BevelBorder(1));
  GWkPT.setEditable(true);
  GWkPT.setNextFocusableComponent(EmerPT);

  // Emergency Phone
  EmerPL.setBounds(500,160,70,20);
  EmerPT.setBounds(580,160,100,20);
  EmerPT.setBorder(new BevelBorder(1));
  EmerPT.setEditable(true);
  EmerPT.setNextFocusableComponent(AltPT);

  // Alternate Phone
  AltPL.setBounds(500,185,70,20);
  AltPT.setBounds(580,185,100,20);
  AltPT.setBorder(new BevelBorder(1));
  AltPT.setEditable(true);

  // Each label is added just before its field: the left column first, then the ID and social
  // security pair, then the state, zip and phone column.
  SetupCenterPanel.add(AddrL);
  SetupCenterPanel.add(AddrT);
  SetupCenterPanel.add(CityL);
  SetupCenterPanel.add(CityT);
  SetupCenterPanel.add(FatherL);
  SetupCenterPanel.add(FatherT);
  SetupCenterPanel.add(MotherL);
  SetupCenterPanel.add(MotherT);
  SetupCenterPanel.add(GuardL);
  SetupCenterPanel.add(GuardT);
  SetupCenterPanel.add(EMRGL);
  SetupCenterPanel.add(EMRGT);
  SetupCenterPanel.add(IDL);
  SetupCenterPanel.add(IDT);
  SetupCenterPanel.add(SSL);
  SetupCenterPanel.add(SST);

  SetupCenterPanel.add(STL);
  SetupCenterPanel.add(StateCombo);
  SetupCenterPanel.add(ZipL);
  SetupCenterPanel.add(ZipT);
  SetupCenterPanel.add(HomePL);
  SetupCenterPanel.add(HomePT);
  SetupCenterPanel.add(FWkPL);
  SetupCenterPanel.add(FWkPT);
  SetupCenterPanel.add(MWkPL);
  SetupCenterPanel.add(MWkPT);
  SetupCenterPanel.add(GWkPL);
  SetupCenterPanel.add(GWkPT);
  SetupCenterPanel.add(EmerPL);
  SetupCenterPanel.add(EmerPT);
  SetupCenterPanel.add(AltPL);
  SetupCenterPanel.add(AltPT);

}
  /**
   * Called from the constructor before pack, so the packed size includes SetupPanel.
   */
  void jbInit() throws Exception {
    getContentPane().add(SetupPanel);
  }

}
