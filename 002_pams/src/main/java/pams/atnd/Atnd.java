/*
 * Swing editor for attendance records. Its text fields are bound to columns of an atndDB table, so
 * the DB helper loads, clears, saves and deletes records while this class reacts through the
 * DBListener callbacks. The constructor first settles the access level, then builds a title panel
 * and a PoleLayout grid, binds each field, registers itself as listener and places the DB control
 * panel at the bottom. On each record change DBChange rebuilds the combined name display, checks
 * the sidno and name against the student master through validateStudent, and converts the doctor's
 * posted date for display. Focus on the name field or the posted-date field opens a helper dialog,
 * and shared toggle flags make every other focus event pass focus on instead. Save and delete go
 * through writeDenied, which allows them only for the RW access level.
 */
package pams.atnd;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import pams.Master;
import pams.misc.DB;
import pams.misc.DBListener;
import pams.misc.DavTimer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.KeyWatcher;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PoleLayout;
import pams.misc.RecordSurfer;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.stuDB;

/**
 * Frame that is both the focus listener for its pop-up fields and the DBListener of its own
 * atndDB, so the DB helper calls back into DBChange, DBClear, DBSave and DBDelete.
 */
public class Atnd extends PAMSFrame implements FocusListener, DBListener {
   private Master m;
   private JLabel RecNumL;
   private JLabel RecDateL;
   private JLabel SidNoL;
   private JLabel NameL;
   private JLabel CoHrL; //check-out hour
   private JLabel CoMinL; //check-out minute
   private JLabel CoCDL;
   private JLabel CoEL;
   private JLabel CoReasonL;
   private JLabel CiHrL; //check-in hour
   private JLabel CiMinL; //check-in minute
   private JLabel CiCDL;
   private JLabel CiEL;
   private JLabel CiReasonL;
   private JLabel DrCDL;  //dr code 
   private JLabel DrEL;  //dr excuse
   private JLabel DrPostedDateL;  //Dr. posted date
   private JLabel DrReasonL;  //Dr, Reason
   private JLabel DrPostedSpacerL;
   private JLabel SchoolL;
   private JLabel DistrictL;
   private JLabel SentL;
   private JLabel SentDateL;
   private JLabel StFNameL;
   private JLabel StMidNameL;
   private JLabel StLNameL;
   private JLabel StSuffixL;
   
   private JTextField RecNumT;
   private JTextField RecDateT;
   private JTextField SidNoT;
   private JTextField NameT;
   private JTextField CoHrT;
   private JTextField CoMinT;
   private JTextField CoCDT;
   private JTextField CoET;
   private JTextField CoReasonT;
   private JTextField CiHrT;
   private JTextField CiMinT;
   private JTextField CiCDT;
   private JTextField CiET;
   private JTextField CiReasonT;
   private JTextField DrCDT;
   private JTextField DrET;
   private JTextField DrPostedDateT;
   private JTextField DrReasonT;
   private JTextField SchoolT;
   private JTextField DistrictT;
   private JTextField SentT;
   private JTextField SentDateT;
   private JTextField StFNameT;
   private JTextField StMidNameT;
   private JTextField StLNameT;
   private JTextField StSuffixT; 
   /**
    * Suffix choice: index 0 is treated as no suffix, and each item's code is the text before its
    * first space, so an item such as "JR Junior" contributes "JR".
    */
   private JComboBox StSuffixC = null;
   private Container conPane = null;
   private JPanel centerPanel = new JPanel();
   private JPanel titlePanel = new JPanel();
   private JPanel miscPanel = new JPanel();
   /**
    * Database helper that owns the field-to-column bindings and the record control panel; created
    * in the constructor only after the access check passes.
    */
   private  atndDB atnddb = null;
   /**
    * Pole arrays handed to PoleLayout.setPoles for each grid row; rows 4 to 13 and row 15 share
    * this one, while row 14, which has a third pole, uses POLE_ALIGNMENT2.
    */
   private final int [] POLE_ALIGNMENT = {20,50,70};
   private final int [] POLE_ALIGNMENT2 = {20,50,66};
  private final int[] CHECK_POLE_ALIGNMENT = {15,40,60,80,90};
  private JTabbedPane tabPane = new JTabbedPane(JTabbedPane.BOTTOM);
   /**
    * Poles for the three rows of the student name dialog built in focusGained.
    */
   private final int [] NAME_POLES_ALIGNMENT = {15,65};
 private JLabel DateLabelL;
  private JLabel TimeLabelL;
 public DavTimer davTimer;
   
   private JPanel tradeMarkPanel;
  private JPanel dateTimePanel;
  private JLabel titleLabelL = new JLabel();
   /**
    * Shared toggle for focusGained: while false the next focus event is handled, while true the
    * next one only flips it back and moves focus on. NameT and DrPostedDateT events both pass
    * through it.
    */
   private boolean dialogOpen = false;
  private KeyWatcher kw = new KeyWatcher();
  private RecordSurfer surfer = null;
  protected String frameName = "Attendance Editor";
   public Color  PanelColor = new Color(240,247,193);
   /**
    * Opened in validateStudent and closed and set to null in that method's finally block.
    */
   Statement stmt;
   showDialog myDialog;
   stuDB studb = null;
   ResultSet stuRS;
   /**
    * Results of the last validateStudent call; both are reset to false when it starts. DBChange
    * reads nameOK to decide whether to copy the master's name into the fields.
    */
   boolean sidnoOK = false;
   boolean nameOK = false;
   /**
    * Name parts from the student master, filled when validateStudent finds a different name and
    * blanked when all four parts match; DBChange copies them into the name fields.
    */
   String fixStuLastNameS = "";
   String fixStuFirstNameS = "";
   String fixStuMidNameS = "";
   String fixStuSuffixS = "";
 /**
  * Toggle for DrPostedDateT_focusGained: false opens the date dialog, true reads the date back
  * from it.
  */
 boolean enteredGetADate = false;
   private boolean hasKP = false;
   private String schoolNumberS = ""; //school number
   private String schoolDistrictS = "";  //school district
   private String Permit = "";  //the user's access level for this program
   GetADate newDate; //date entry dialog used by DrPostedDateT_focusGained
   
/**
* Constructor.
* @param m stands for master, initialization information for the application.
*/
   public Atnd(Master m) {
  super(m);
         //start of security information
       if(m.pk.equalsIgnoreCase("Y")){ //check/use security                
     // When m.pk is Y, secadd decides the access level, school and district for this user under
     // the program name returned by getFrameName.
     hasKP = true;
      secadd thisAdd = new secadd(m, "Attendance", getFrameName());
        Permit = thisAdd.passType; //access level granted to the user
       schoolNumberS = thisAdd.schoolNumberS;
       schoolDistrictS = thisAdd.schoolDistrictS;
       // An NA level ends the constructor here, before atnddb, the panels and the fields are
       // created, so none of the editor is built.
       if(Permit.equals("NA")){ //no access allowed
         JOptionPane.showMessageDialog(master, "Permission Denied."+
         " Please Contact Your Administrator If You Believe This Is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
		 return;
       }
    } //end of security code
         else {
       Permit="RW";   //no security in use, full access
		}
 	
      // The DB helper must exist before setTitlePanel, which reads atnddb.master for the
      // trademark.
      atnddb = new atndDB(m);
      studb = new stuDB(m);
      conPane = getContentPane();
      conPane.setLayout(new BorderLayout());
      conPane.setBackground(getMaster().getDefaultColor(3));
      setTitlePanel();
      // Each row gets its pole array through setPoles before its components are added with
      // "row=N,pole=K" constraints; each field is added with an empty constraint string right
      // after its label.
      PoleLayout Mainpl = new PoleLayout(); // Pole Layout for center panel
      centerPanel.setLayout(Mainpl);
      centerPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      final int []MainPoles3 = {80};
      Mainpl.setPoles(3,MainPoles3);
   centerPanel.setBackground(getMaster().getDefaultColor(3));

      // Bound to the recnum column but not added to any panel here, so the record number travels
      // with the record without a visible field.
      RecNumT = new JTextField(4);
 	    atnddb.addRelation(RecNumT,"recnum");

      final int []MainPoles4 = POLE_ALIGNMENT;
      Mainpl.setPoles(4,MainPoles4);
      DistrictL =  new JLabel("District");
      centerPanel.add("row=4,pole=1",DistrictL);
      DistrictT = new JTextField(4);
      centerPanel.add("",DistrictT);
	  atnddb.addRelation(DistrictT,"atdistrict"); 
      DistrictT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      SchoolL = new JLabel("School");
      centerPanel.add("row=4,pole=2",SchoolL);
      SchoolT = new JTextField(6);
      centerPanel.add("",SchoolT);
      atnddb.addRelation(SchoolT,"atschool");
      SchoolT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    			this.kw.addKeyCheck(SchoolT,
                           2,
                           15);

      final int []MainPoles5 = POLE_ALIGNMENT;
      Mainpl.setPoles(5,MainPoles5);
 
     RecDateL = new JLabel("Record Date");
     centerPanel.add("row=5,pole=1",RecDateL);
     RecDateT = new JTextField(10);
     centerPanel.add("",RecDateT);
     RecDateT.setBorder(new BevelBorder(BevelBorder.LOWERED));
 	  atnddb.addRelation(RecDateT,"atrecdate"); 

      SidNoL = new JLabel("Student ID");
      centerPanel.add("row=5,pole=2",SidNoL);
      SidNoT = new JTextField(9);
      centerPanel.add("",SidNoT);
	  atnddb.addRelation(SidNoT,"atsidno"); 
      SidNoT.setBorder(new BevelBorder(BevelBorder.LOWERED));

	  final int []MainPoles6 = POLE_ALIGNMENT;
      Mainpl.setPoles(6,MainPoles6);
      NameL = new JLabel("Student Name");
      centerPanel.add("row=6,pole=1",NameL);
      // NameT has no column binding. It only shows the name assembled by updateFieldValues, and
      // gaining focus opens the name dialog, which is why it gets this frame as focus listener and
      // a distinct background.
      NameT = new JTextField(55);
      centerPanel.add("",NameT);
      NameT.addFocusListener(this);
	  NameT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      NameT.setBackground(m.getDefaultColor(1));

        // The four name parts are bound to columns here but placed only in the dialog built by
        // focusGained, never in the main grid.
        StLNameT = new JTextField(17); //used in method focusGained
 	  atnddb.addRelation(StLNameT,"atlname"); 
	  	  this.kw.addKeyCheck(StLNameT, 1,25); 
        StFNameT = new JTextField(17);
 	  atnddb.addRelation(StFNameT,"atfname"); 
	  	  this.kw.addKeyCheck(StFNameT, 1,25); 
        StMidNameT = new JTextField(17);
 	  atnddb.addRelation(StMidNameT,"atmidname"); 
	  	  this.kw.addKeyCheck(StMidNameT, 1, 25); 
        StSuffixC = new JComboBox();       
     atnddb.addRelation(StSuffixC,"atsuffix");

      final int []MainPoles7 = POLE_ALIGNMENT;
      Mainpl.setPoles(7,MainPoles7);
      CoHrL = new JLabel("Check-Out Hour");
      centerPanel.add("row=7,pole=1",CoHrL);
      CoHrT = new JTextField(2);
      centerPanel.add("",CoHrT);
 	  atnddb.addRelation(CoHrT,"atcohr"); 
             this.kw.addKeyCheck(CoHrT, 2,2); 
	  CoHrT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      CoMinL = new JLabel("Check-Out Minute");
      centerPanel.add("row=7,pole=2",CoMinL);
      CoMinT = new JTextField(2);
      centerPanel.add("",CoMinT);
 	  atnddb.addRelation(CoMinT,"atcomin"); 
             this.kw.addKeyCheck(CoMinT, 2,2); 
	  CoMinT.setBorder(new BevelBorder(BevelBorder.LOWERED));

	  final int []MainPoles8 = POLE_ALIGNMENT;
      Mainpl.setPoles(8,MainPoles8);
      CoCDL = new JLabel("Check-Out Code");
      centerPanel.add("row=8,pole=1",CoCDL);
      CoCDT = new JTextField(2);
      centerPanel.add("",CoCDT);
	  atnddb.addRelation(CoCDT,"atcocd"); 
	  this.kw.addKeyCheck(CoCDT, 1,2); 
	  CoCDT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      CoEL = new JLabel("Check-Out Excuse");
      centerPanel.add("row=8,pole=2",CoEL);
      CoET = new JTextField(2);
      centerPanel.add("",CoET);
	  atnddb.addRelation(CoET,"atcoe"); 
	  this.kw.addKeyCheck(CoET, 1,2); 
	  CoET.setBorder(new BevelBorder(BevelBorder.LOWERED));

	  final int []MainPoles9 = POLE_ALIGNMENT;
      Mainpl.setPoles(9,MainPoles9);
      CoReasonL = new JLabel("Check-Out Reason");
      centerPanel.add("row=9,pole=1",CoReasonL);
      CoReasonT = new JTextField(40);
      centerPanel.add("",CoReasonT);
	  atnddb.addRelation(CoReasonT,"atcoreason"); 
	  this.kw.addKeyCheck(CoReasonT, 5,40); 
	  CoReasonT.setBorder(new BevelBorder(BevelBorder.LOWERED));

	  final int []MainPoles10 = POLE_ALIGNMENT;
      Mainpl.setPoles(10,MainPoles10);
      CiHrL = new JLabel("Check-In Hour");
      centerPanel.add("row=10,pole=1",CiHrL);
      CiHrT = new JTextField(2);
      centerPanel.add("",CiHrT);
	  atnddb.addRelation(CiHrT,"atcihr"); 
             this.kw.addKeyCheck(CiHrT, 2,2); 
	  CiHrT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      CiMinL = new JLabel("Check-In Minute");
      centerPanel.add("row=10,pole=2",CiMinL);
      CiMinT = new JTextField(2);
      centerPanel.add("",CiMinT);
	  atnddb.addRelation(CiMinT,"atcimin"); 
             this.kw.addKeyCheck(CiMinT, 2,2); 
	  CiMinT.setBorder(new BevelBorder(BevelBorder.LOWERED));

	  final int []MainPoles11 = POLE_ALIGNMENT;
      Mainpl.setPoles(11,MainPoles11);
      CiCDL = new JLabel("Check-In Code");
      centerPanel.add("row=11,pole=1",CiCDL);
      CiCDT = new JTextField(2);
      centerPanel.add("",CiCDT);
	  atnddb.addRelation(CiCDT,"atcicd"); 
	  this.kw.addKeyCheck(CiCDT, 1,2); 
	  CiCDT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      CiEL = new JLabel("Check-In Excuse");
      centerPanel.add("row=11,pole=2",CiEL);
      CiET = new JTextField(2);
      centerPanel.add("",CiET);
	  atnddb.addRelation(CiET,"atcie"); 
	  this.kw.addKeyCheck(CiET, 1,2); 
	  CiET.setBorder(new BevelBorder(BevelBorder.LOWERED));

	  final int []MainPoles12 = POLE_ALIGNMENT;
      Mainpl.setPoles(12,MainPoles12);
      CiReasonL = new JLabel("Check-In Reason");
      centerPanel.add("row=12,pole=1",CiReasonL);
      CiReasonT = new JTextField(40);
      centerPanel.add("",CiReasonT);
	  atnddb.addRelation(CiReasonT,"atcireason");   
	  this.kw.addKeyCheck(CiReasonT, 1,40); 
	  CiReasonT.setBorder(new BevelBorder(BevelBorder.LOWERED));

	  final int []MiscPoles13 = POLE_ALIGNMENT;
      Mainpl.setPoles(13,MiscPoles13);
 	  SentL =  new JLabel("Sent");
      centerPanel.add("row=13,pole=1",SentL);
      SentT = new JTextField(2);
      centerPanel.add("",SentT);
	  atnddb.addRelation(SentT,"atsent"); 
	  SentT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	   this.kw.addKeyCheck(SentT, 1,35); 
      SentT.setName("testing");
      SentDateL = new JLabel("SentDate");
	centerPanel.add("row=13,pole=2",SentDateL);
      SentDateT = new JTextField(10);  
	centerPanel.add("",SentDateT);
	  atnddb.addRelation(SentDateT,"atsentdate");
	  SentDateT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	 this.kw.addKeyCheck(SentDateT,4,10);
	 
	  final int []MiscPoles14 = POLE_ALIGNMENT2;
      Mainpl.setPoles(14,MiscPoles14);
      DrCDL = new JLabel("Dr Ex Code");
      centerPanel.add("row=14,pole=1",DrCDL);
      DrCDT = new JTextField(2);
      centerPanel.add("",DrCDT);
	  atnddb.addRelation(DrCDT,"atdrexcd"); 
	  this.kw.addKeyCheck(DrCDT, 1,2);
	  DrCDT.setBorder(new BevelBorder(BevelBorder.LOWERED));
       DrEL = new JLabel("Dr Exec");
 	centerPanel.add("row=14,pole=2",DrEL);
      DrET = new JTextField(2);
	centerPanel.add("",DrET);
 	  atnddb.addRelation(DrET,"atdrexcuse");
 	  this.kw.addKeyCheck(DrET, 1,2); 
 	  DrET.setBorder(new BevelBorder(BevelBorder.LOWERED));
 	  DrPostedDateL =  new JLabel("Dr Posted");
 	  centerPanel.add("row=14,pole=3",DrPostedDateL);
 	  // This field also gets the frame as focus listener, so entering it starts the GetADate cycle
 	  // in DrPostedDateT_focusGained.
 	  DrPostedDateT = new JTextField(7); 
 	  centerPanel.add("",DrPostedDateT);
 	  atnddb.addRelation(DrPostedDateT,"atdrposted");
  	 this.kw.addKeyCheck(DrPostedDateT,4,10);
      DrPostedDateT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      DrPostedDateT.addFocusListener(this);
      DrPostedDateT.setBackground(m.getDefaultColor(1));

 	  final int []MainPoles15 = POLE_ALIGNMENT;
       Mainpl.setPoles(15,MainPoles15);
      DrReasonL =  new JLabel("Dr Reason");
      centerPanel.add("row=15,pole=1",DrReasonL);
      DrReasonT = new JTextField(40);
      centerPanel.add("",DrReasonT);
 	  atnddb.addRelation(DrReasonT,"atdrexreason"); 
 	  this.kw.addKeyCheck(DrReasonT, 1,40); 
 	  DrReasonT.setBorder(new BevelBorder(BevelBorder.LOWERED));

 	  // The frame registers as listener before the first Clear, then fills the district and school
 	  // defaults and the name display itself.
 	  atnddb.addDBListener(this);
 	  atnddb.Clear();
       
	  initializeDistrictAndSchool();
      updateFieldValues();
 	  // Panels are attached last, after every field is bound and the empty record has been shown.
 	  conPane.add(titlePanel,BorderLayout.NORTH);
      conPane.add(centerPanel,BorderLayout.CENTER); 
 	  conPane.add(atnddb.getControlPanel(), BorderLayout.SOUTH);  
      
 } //end constructor
    
/**
 * Rebuilds NameT as "Last Suffix First Middle" from the four bound name parts and rewrites
 * RecDateT through MiscFunctions.makeDate with a "-" separator. With a blank last name, NameT is
 * cleared and the date is left untouched. Example: last "Smith", suffix item "JR Junior", first
 * "Ann", middle "Lee" gives "Smith JR Ann Lee"; with index 0 selected it gives "Smith Ann Lee".
 */
public void updateFieldValues (){
    String Name = "";             
    String Suffix = "";
    // Without a last name neither the name nor the record date is processed.
    if( (StLNameT== null) ||  StLNameT.getText().trim().equals("") ){
	NameT.setText(null);
    } //end if
    else{
	Name = Name + StLNameT.getText().trim();    
	Name = Name.trim();   
		// One space follows the last name whichever branch runs.
		if( (StSuffixC.getSelectedItem() != null) && (StSuffixC.getSelectedIndex() != 0) ) Name = Name + " ";
		else Name = Name + " ";    
	if( (StSuffixC.getSelectedItem() != null) && (StSuffixC.getSelectedIndex() != 0) ) {
	    Suffix = Suffix + (String)StSuffixC.getSelectedItem();  
	    Suffix  = Suffix.trim();
	    // Only the text before the first space is shown, so "JR Junior" yields "JR", while an item
	    // with no space adds nothing but the trailing space.
	    int spaceLoc = Suffix.indexOf(" ", 0);
	    String suffixS = "";
	    if(spaceLoc > -1){
		suffixS = Suffix.substring(0,spaceLoc+1);       	
		if(suffixS == null) suffixS = "";
		suffixS = suffixS.trim();
	    } //end if
	    Name = Name + suffixS +" ";   
	}  //end if a suffix is selected
	else Name = Name + "";   
	if( (StFNameT== null) ||  StFNameT.getText().trim().equals("") ) {
	    Name = Name + "";  
	} //end if
	else {
	    Name = Name  + StFNameT.getText().trim(); 
	} //end else
	// The middle name is joined with a single space only when it is non-blank; the separator and
	// the text are added by two checks on the same condition.
	if( (StMidNameT== null) ||  StMidNameT.getText().trim().equals("") ) {
	    Name = Name + "";  
	} //end if
	else {
	    Name = Name + " ";
	} //end else 
	if( (StMidNameT== null) ||  StMidNameT.getText().trim().equals("") ) {
	    Name = Name + ""; 
	} //end if
	else {
	    Name = Name + StMidNameT.getText().trim();
	} //end else 
	NameT.setText(Name.trim());
	//show the record date in the external format, not the internal one
	String recdate = "";
	recdate = recdate + RecDateT.getText();

	recdate = MiscFunctions.makeDate(recdate,"-",11, 8, 9);
	RecDateT.setText(recdate);
    } //end else 
} //end updateFieldValues
/***************************************************************
	Builds the title panel, which shows the trade mark and
	a ticking date and time.
 ***************************************************************/
  public void setTitlePanel(){
    // A fresh titlePanel replaces the one created with the field, so this must run before the
    // constructor adds titlePanel to the content pane.
    titlePanel = new JPanel(new BorderLayout());
    titleLabelL = new JLabel();
    tradeMarkPanel = new JPanel(new FlowLayout());
    dateTimePanel = new JPanel(new FlowLayout());
    // Reads master through atnddb, so atnddb must already exist when this runs.
    titleLabelL.setText(atnddb.master.getTrademark() + " - " + getFrameName());
    titleLabelL.setFont(new java.awt.Font("Sans-Serif", Font.BOLD, 30));
    titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
    tradeMarkPanel.add(titleLabelL);
    DateLabelL = new JLabel();

    TimeLabelL = new JLabel();
    // DavTimer receives both labels, and it is started only at the end, after they are placed in
    // dateTimePanel.
    davTimer = new DavTimer(DateLabelL,TimeLabelL);
    dateTimePanel.add(DateLabelL);
    dateTimePanel.add(TimeLabelL);
    dateTimePanel.setBackground(getMaster().getDefaultColor(3));
    tradeMarkPanel.setBackground(getMaster().getDefaultColor(3));
    titlePanel.setBackground(getMaster().getDefaultColor(3));
    titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    titlePanel.add(tradeMarkPanel,BorderLayout.CENTER);
    titlePanel.add(dateTimePanel,BorderLayout.EAST);
    davTimer.start();
  } //end setTitlePanel
   
  /**
     @param e FocusEvent which is used to trigger the correct method.
*/
    public void focusLost(FocusEvent e) {
		// Only DrPostedDateT is dispatched; a focus loss on NameT needs no action.
		if (e.getSource() == DrPostedDateT) { 
     	  DrPostedDateT_focusLost();
                 }
	} //end focuslost

	/**
	 * Fills district and school with the defaults from Master; runs at construction and after
	 * every clear, so each new record starts with them.
	 */
	private void initializeDistrictAndSchool(){
		SchoolT.setText(getMaster().getSchool());
		DistrictT.setText(getMaster().getDistrict());
	}
    /**
       @param e FocusEvent which is used to trigger the correct method.
*/
   public void focusGained(FocusEvent e){
       // Every focus event on a listened field flips dialogOpen. The first event builds the name
       // dialog when its source is NameT; the next event only resets the flag and passes focus to
       // the next component, so the event that follows the dialog's opening moves focus off NameT
       // instead of building a second dialog.
       if(dialogOpen == false){
           dialogOpen = true;
           if (e.getSource() == NameT){
               // A new non-modal JDialog is built on each opening, so this method returns at once
               // and edits go straight into the bound name fields.
               JDialog NameDialog
                   = new JDialog(getMaster().getMasterFrame(),"Student Name");
               Container dConPane = NameDialog.getContentPane();
               PoleLayout Namepl = new PoleLayout();
               dConPane.setLayout(Namepl);
               dConPane.setBackground(getMaster().getDefaultColor(3));
               final int[]NamePoles1 = NAME_POLES_ALIGNMENT;
               Namepl.setPoles(1,NamePoles1);
               StLNameL = new JLabel("Last Name");
               dConPane.add("row=1,pole=1", StLNameL);
               // Adding StLNameT here detaches it from any earlier dialog's content pane, since a
               // Swing component has only one parent; the same holds for the other three name
               // components.
               dConPane.add("", StLNameT);
               StLNameT.setBorder(new BevelBorder(BevelBorder.LOWERED));
                StFNameL =  new JLabel("First Name");
               dConPane.add("row=1,pole=2", StFNameL);
               dConPane.add("", StFNameT);
               StFNameT.setBorder(new BevelBorder(BevelBorder.LOWERED));
               final int[]NamePoles2 = NAME_POLES_ALIGNMENT;
               Namepl.setPoles(2,NamePoles2);
                StMidNameL = new JLabel("Middle Name");
               dConPane.add("row=2,pole=1",StMidNameL);
               dConPane.add("",StMidNameT);
               StMidNameT.setBorder(new BevelBorder(BevelBorder.LOWERED));
               final int[]NamePoles3 = NAME_POLES_ALIGNMENT;
               Namepl.setPoles(3,NamePoles3);
                StSuffixL = new JLabel("Suffix");
               dConPane.add("row=3,pole=1",StSuffixL);
               dConPane.add("",StSuffixC);
               NameDialog.setBounds(120, 170, 550, 115);
               NameDialog.setVisible(true);
           }
       } else {
           dialogOpen = false;
           conPane.transferFocus();
       }
     	// Checked after the toggle, so DrPostedDateT runs its own alternating handler on every
     	// focus event while still flipping dialogOpen.
     	if (e.getSource() == DrPostedDateT) {
		DrPostedDateT_focusGained();
	} //end if  
	
} //end focusGained
/** Focus handler for the doctor's posted date. The first time it opens the date entry
 * dialog; the next time it formats the entered date into the field and moves on.
 */
  void DrPostedDateT_focusGained()
 {
  String tempDateS;
  if(enteredGetADate == false){
    enteredGetADate = true;   
    // GetADate is created with the field's current text and a title; its UsersInputDate is read on
    // the next focus event, not here.
    newDate = new GetADate (DrPostedDateT.getText().trim(), "Posted Date"); 
  } //end if
 else {
	 enteredGetADate = false;
	  // A null input becomes an empty string before FormatDate parses it.
	  tempDateS = newDate.UsersInputDate;
     if (tempDateS == null) tempDateS = "";
	 FormatDate formatDate = new FormatDate(tempDateS);
	 String formattedDateS = formatDate.returnFormattedDate;
     // The date is written with "/" separators, and focus then moves to DrReasonT, so the field is
     // left once the date is filled in.
     tempDateS = MiscFunctions.makeDate(formattedDateS,"/",11,8,9);
     DrPostedDateT.setText(tempDateS);
   
     DrReasonT.requestFocus();
  } //end else
   } //end method DRPostedDateT_focusGained

/** Focus-lost handler for the doctor's posted date; does nothing.
 */

void DrPostedDateT_focusLost(){
	
}

/** Refreshes the displayed name and dates for the selected record and checks
*  that the sidno and name agree with the student master.
* @param db database to trigger off of.
*/
  
public void DBChange(DB db){
	// Only changes from this frame's own atndDB are handled.
	if(db != atnddb) return;
	if((SidNoT == null) || (SidNoT.getText().equals(""))){
		return;//if there is no sid number in this record yet, leave.
	}	
   else {
      updateFieldValues(); //refresh name and date display
      
      // Sets nameOK, sidnoOK and the fixStu fields that the block at the end of this method relies
      // on, so it must run before that block.
      validateStudent(); //check student info validity
      String internalDateS = DrPostedDateT.getText(); //to return back to external
      if(internalDateS == null) internalDateS = "";
      internalDateS = internalDateS.trim();
      if(!internalDateS.equals("")){
       try{          	
	  // FormatDate and makeDate turn the stored date into the "/" display form used by the
	  // posted-date dialog; if either throws, the field keeps its loaded text and the failure is
	  // reported in a dialog and on the console.
	  FormatDate formatDate = new FormatDate(internalDateS); //validate the internal format 
	  String formattedDateS = formatDate.returnFormattedDate;
          String tempDateS = MiscFunctions.makeDate(formattedDateS,"/",11,8,9);
          DrPostedDateT.setText(tempDateS);
         } //end try
       catch (Exception eee) {
          myDialog = new showDialog(getContentPane(),"Unable to convert doctors posted date to external format.\n"+
												   "Inside of 'DBChange' of 'Atnd'");
          System.out.println("Unable to convert doctors posted date to external format.  Inside of 'DBChange' of 'Atnd'");
          System.out.println("Exception is: " + eee);
         }//catch
      } //if not blank date field
     else{
        DrPostedDateT.setText("");
      } //end for blank date
  
       // Replaces the loaded name parts with the student master's name. Each suffix item's code,
       // the text before its first space, is compared with the master's suffix; the last matching
       // item is selected, and with no match the selection stays as it was.
       if (!nameOK) {
	  
           StLNameT.setText(fixStuLastNameS);
	   StFNameT.setText(fixStuFirstNameS);
	   StMidNameT.setText(fixStuMidNameS );
           //get the suffix
           String myFullSuffixS = "";
           for(int sufNdex = 0; sufNdex < StSuffixC.getItemCount(); sufNdex++){
             myFullSuffixS = StSuffixC.getItemAt(sufNdex).toString();
             if(myFullSuffixS == null) myFullSuffixS = "";
             myFullSuffixS = myFullSuffixS.trim();
             int spaceLoc = myFullSuffixS.indexOf(" ", 0);
             String mySuffixS = "";
                if(spaceLoc > -1){
                   mySuffixS = myFullSuffixS.substring(0,spaceLoc+1);       	
                  if(mySuffixS == null) mySuffixS = "";
		  mySuffixS = mySuffixS.trim();
                  if(fixStuSuffixS.equals(mySuffixS)){
                    StSuffixC.setSelectedIndex(sufNdex);
                   } //end if  
                 } //end if
            } //end for
     
	  // NameT is set directly, with one space between all four parts even when a part is empty,
	  // e.g. "Smith  Ann Lee" when there is no suffix.
	  NameT.setText(fixStuLastNameS + " " + fixStuSuffixS + " " + fixStuFirstNameS + " " + fixStuMidNameS);
          
      } //end If
   } //end else
   
} //end DBChange

/**     Checks the student's sidno and name against the
*	student master table and remembers the master's name
*	when they differ.
*/
 void validateStudent(){

    try{
	getMaster();
      // If this statement cannot be obtained, the outer catch tells the user the student cannot be
      // validated; it is closed in the finally block.
      stmt = Master.getCOConnection().createStatement();
             // Both flags start false, so any path that stops before the comparison leaves the
             // name counted as not matching.
             sidnoOK = false;
             nameOK = false;
             String myLnameS = StLNameT.getText();
             if(myLnameS==null) myLnameS = "";
             myLnameS = myLnameS.trim();
             String myFnameS = StFNameT.getText();
             if(myFnameS==null) myFnameS = "";
             myFnameS = myFnameS.trim();
             String myMidNameS = StMidNameT.getText();
             if(myMidNameS==null) myMidNameS = "";
             myMidNameS = myMidNameS.trim();
                 
 
             // The selected suffix is cut to its code the same way as in updateFieldValues, so it
             // can be compared with the master's stsuffix.
             String myFullSuffixS = StSuffixC.getSelectedItem().toString();
             if(myFullSuffixS == null) myFullSuffixS = "";
             myFullSuffixS = myFullSuffixS.trim();
             int spaceLoc = myFullSuffixS.indexOf(" ", 0);
             String mySuffixS = "";
                if(spaceLoc > -1){
                   mySuffixS = myFullSuffixS.substring(0,spaceLoc+1);       	
                  if(mySuffixS == null) mySuffixS = "";
		  mySuffixS = mySuffixS.trim();
               } //end if
             String mySidnoS = SidNoT.getText();
             if(mySidnoS == null) mySidnoS = "";
             mySidnoS = mySidnoS.trim();
		try{

             // The table name comes from stuDB; a blank name skips validation with a console
             // message.
             String myTableS = studb.getTable();
             if(myTableS == null) myTableS = "";
             myTableS = myTableS.trim();
       
             if( !myTableS.equals("")){
                  // The district comes from the form and falls back to the master's SA district
                  // when the field is blank; an exception in that fallback is ignored and leaves
                  // it blank.
                  String dist = StringUtil.scrub(DistrictT.getText());
                  if (dist.equals("")){
                          try{
                                    dist = StringUtil.scrub(master.getSA().getDistrict());
                          }catch(Exception e){

                      }
                  }

                    String stuQuery = "select stsidno, stlname, stfname, stmidname, ";
                    stuQuery = stuQuery + "stsuffix from " + myTableS + " ";
                    stuQuery = stuQuery + "where stsidno = ?";
                    // District 900 searches by sidno alone; any other value, blank included, also
                    // filters on stdistrict. The same test guards the second parameter below, so
                    // the two must change together.
                    if(!dist.equals("900"))stuQuery = stuQuery + " AND stdistrict = ? ";
                    PreparedStatement stuPS = null;
                    try{
                        stuPS = Master.getCOConnection().prepareStatement(stuQuery);
                        stuPS.setString(1, mySidnoS);
                        if(!dist.equals("900")) stuPS.setString(2, dist);
                        // Only the sidno and district are bound as parameters; the table name is
                        // concatenated into the SQL.
                        stuRS = stuPS.executeQuery();
                        try{
                            stuRS.first();
                            // A first row means the sidno exists; only that row is compared, and
                            // only sidnoOK is set from finding it.
                            if(stuRS.first())  {
                                String myRsSidnoS = stuRS.getString("stsidno");
                                if(myRsSidnoS == null) myRsSidnoS = "";
                                myRsSidnoS = myRsSidnoS.trim();
                                sidnoOK = true;
                                String myRsLnameS = stuRS.getString("stlname");
                                if(myRsLnameS == null) myRsLnameS = "";
                                myRsLnameS = myRsLnameS.trim();
                                String myRsFnameS = stuRS.getString("stfname");
                                if(myRsFnameS == null) myRsFnameS = "";
                                myRsFnameS = myRsFnameS.trim();
                                String myRsMidNameS = stuRS.getString("stmidname");
                                if(myRsMidNameS == null) myRsMidNameS = "";
                                myRsMidNameS = myRsMidNameS.trim();
                                String myRsSuffixS = stuRS.getString("stsuffix");
                                if(myRsSuffixS == null) myRsSuffixS = "";
                                myRsSuffixS = myRsSuffixS.trim();
				    
                                // Parts are compared in the order last, first, middle, suffix,
                                // each trimmed and case-sensitive; nameOK becomes true only when
                                // all four match. Example: form "Smith"/"Ann" against master
                                // "Smith"/"Anne" fails at the first-name test.
                                if(myRsLnameS.equals(myLnameS)  ==  false){
                                nameOK = false;
                                fixStuLastNameS = myRsLnameS;
				  fixStuFirstNameS = myRsFnameS;
				  fixStuMidNameS = myRsMidNameS;
				  fixStuSuffixS = myRsSuffixS;
                               } //end if lastname is different
                                else{
                               if(myRsFnameS.equals(myFnameS)  ==  false){
				 nameOK = false;
				  } //end if first name is different
                               else{
                                if(myRsMidNameS.equals(myMidNameS)  ==  false){
				 nameOK = false;
				  } //end if Mi different
                                else{
                                if(myRsSuffixS.equals(mySuffixS)  ==  false){
				 nameOK = false;
				  } //end if Suffix is different
					else {nameOK = true; 
						} //nothing to do at this point, it is already correct				
                                    }
                                    }
                                    }
                                 // On any mismatch the user is told and the master's four parts
                                 // are kept in the fixStu fields for DBChange; on a full match
                                 // those fields are blanked.
                                 if(nameOK ==  false){
                                    myDialog = new showDialog(getContentPane(),"This student's name:\n"+
                                              "'"+myLnameS+" "+mySuffixS+" "+ myFnameS+" "+myMidNameS+"'"+"\n"+
                                              "with sidno: " + mySidnoS+"\n"+
                                              "does NOT match any record in the student master.\n"+
                                              "I will update the name, please save this record");
                                              fixStuLastNameS = myRsLnameS;
				              fixStuFirstNameS = myRsFnameS;
				              fixStuMidNameS = myRsMidNameS;
				              fixStuSuffixS = myRsSuffixS;
		
                                  }
 		    else{fixStuLastNameS = ""; //reset to blanks
		    fixStuFirstNameS = "";
		    fixStuMidNameS = "";
		    fixStuSuffixS = "";
				}
  		    
                               try{stuRS.close();}catch(Exception stu1close){System.out.println("Unable to close stuRS for full name");}
			 //end if of rs.first()
                                }
			else {
                             // With no row the sidno is reported as unknown; nameOK stays false
                             // and the fixStu fields are not touched.
                             myDialog = new showDialog(getContentPane(),"This student's sidno: " + mySidnoS+", does not " +
                                              "match any record in the student master, please verify this student's sidno");
				 																	   } //end else 
                          } //end try for rs.first()
                          catch(Exception stuFirst ){System.out.println("Can't get first record in resultset, unable to validate student sidno");}
                    } //end try of executeQuery of studentquery
                    catch(Exception stmtExec){System.out.println("Can't execute student query, unable to validate student info; query is: \n"+stuQuery.trim());}
                    finally{ if(stuPS != null) try{stuPS.close();}catch(Exception psClose){} }
               } //end if of not blank studenttable name
               else System.out.println("Student table's name is blank in the student database program, can't get validate student info");
               } //end get try to get student table
     catch(Exception stuEx){System.out.println("unable to get student table's name");}
 		} //end try to get statement
     catch(Exception e1)
          {
           myDialog = new showDialog(getContentPane(),"Unable to connect " +
                                                       "- can not validate student\nsidno and name"); 	
          } //end try of verify name and sidno
     finally{ if(stmt != null) try{stmt.close();}catch(Exception stmtClose){} stmt = null; }
		
}//end validate Student method

/** True, after telling the user, when the user may not change attendance records. */
private boolean writeDenied(){
  // Only the exact string RW passes; every other access level from secadd gets the message and a
  // denial.
  if(Permit.equals("RW")) return false;
  JOptionPane.showMessageDialog(this, "Permission Denied."+
  " Please Contact Your Administrator If You Believe This Is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
  return true;
}
/**
 * Blocks the delete for a user without read-write access.
 */
public boolean DBDelete(DB db){
  return !writeDenied();
} //end DBDelete
/**
 * Blocks the save for a user without read-write access.
 */
public boolean DBSave(DB db){
    return !writeDenied();
} //end DBSave
/**
 * Called back when atndDB clears the form: restores the default district and school, then
 * refreshes NameT, which the blank last name empties.
 */
public void DBClear(DB db){
	initializeDistrictAndSchool();
	updateFieldValues();
} //end DBClear

		/**
		 * Same text as the frameName field; the constructor uses it for the secadd lookup and,
		 * through setTitlePanel, for the title.
		 */
		private String getFrameName(){
			return "Attendance Editor";
		}

} //end class
