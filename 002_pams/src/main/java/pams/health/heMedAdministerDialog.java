/*
 * Records one medication event for a student in the prescriptionlog table. The event can be a dose
 * given, a status such as absent or refused, an undo of the last dose, a pickup or disposal that
 * removes stock, or an OTC entry. Each constructor stores the context and the calling screen, then
 * calls heMedAdministerDialog_init, which checks permission and calls showDetail. showDetail
 * builds the form and fills it through create_mainTable_vector for a prescription or
 * populateOTCAdminData for OTC. Pressing Ok runs cmdAdminister_actionPerformed, which spreads the
 * quantity across prescription records, or cmdAdminister_OTC_actionPerformed. Mode flags set once
 * by the constructor choose the layout, the status list and which parent screens are refreshed.
 */
package pams.health;

import PamsCoreLib.health.heMedicationSystemLogic;
import PamsCoreLib.misc.PCLDataLink;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.net.InetAddress;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.table.DefaultTableModel;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.secadd;
import pams.personnel.SteppedComboBox;

import resource.ResourceManager;

/**
 * The frame itself is never shown here. It serves as the owner of progressBox and saveBox and as
 * the parent of every JOptionPane, while the working form is mainDetBox, which is owned by the
 * calling screen's dialog or frame.
 */
public class heMedAdministerDialog 
extends javax.swing.JFrame 
{
	// CLASS DATA
	private Master master;
  /**
   * hasKP and Permit are set only when the master's pk flag is "Y". In that case Permit comes from
   * the permission lookup and "NA" stops initialisation. With the flag off, Permit is forced to
   * "RW".
   */
  private boolean hasKP;
  private String Permit;


	
	/**
	 * green is the background of the dialogs and yellow the label text. ltGreen and pink are the
	 * idle and hover colours of the confirmation buttons.
	 */
	private Color green = new Color(102,153,153);
	private Color yellow = new Color(250, 251, 206);
	private Color ltGreen = new Color(139, 229, 184);
	private Color pink = new Color(254, 82, 212);
	private Color sand = new Color(247, 245, 233);	
	private Color adobe = new Color(243, 185, 161);
	private Color avacado = new Color(196, 206, 154);
	private Color blue = new Color(204, 255, 255);

	/**
	 * threadOpen is checked on every pass of the row loop in create_mainTable_vector. Setting it
	 * false stops filling the form after the current row.
	 */
	Thread sidThread					= null;
  boolean threadOpen      	= true;
	
	// GENERAL DATA
	private GetCurrYear getMyYear;
	private StringBuffer captureFile;

	/**
	 * Loaded from the classpath under /jasper/ by PrintMedicationReceipt.
	 */
	private final String MAIN_REPORT_FILE	= "heMedication.jasper";

	private ResourceManager rm = new ResourceManager();
	/**
	 * Built in heMedAdministerDialog_init and hidden again at the end of create_mainTable_vector,
	 * which also resets its label and bar.
	 */
	private JDialog progressBox = new JDialog(this,"Computing results. Please wait...",false);
	private JLabel progresslbl = new JLabel();
	private BorderLayout borderLayout4 = new BorderLayout();
	private JProgressBar jProgressBar1 = new JProgressBar();
	private JDialog mainDetBox;
	/**
	 * Confirmation box shown after a successful save only when the chosen status label contains
	 * "Pickup" or "Dispose". It offers closing the form or printing forms.
	 */
	private JDialog saveBox = new JDialog(this,"Confirmation",false);
	private JButton cmdClose;
	private JPanel mainPanel;
	private JScrollPane jScrollPanemain;
	private JLabel lblStudent;
	private JLabel lblMedication;
	private JLabel lblQtyOnHand;
	private JLabel lblDate;
	private JLabel lblAdministeredQty;
	private JTextField txtDate;
	private JLabel lblAdministerQty;
	private JLabel lblNote;
	private JButton cmdAdminister;
	private JTextField txtTime;
	private JLabel lblTime;
	private JTextPane txpNote;
	private SteppedComboBox cboStatus;
	private JLabel lblStatus;
	private JTextField txtAdministeredQty;
	private JPanel headerPanel;
 
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	/**
	 * STATUS and STATUS_CODES are parallel arrays read by the combo's selected index, so their
	 * order must stay in step. For example, index 5 "Refused" is stored as "R", and index 13 "Undo
	 * Last Administered" yields "U". Index 0 is also the only entry for which
	 * cboStatus_ItemChanged restores the dose.
	 */
	private String[] STATUS = new String[]{"Administered","Holiday", "Absent","None Available","Discontinued", "Refused",
                                      "Missed Dose","Self Administration","Guardian", "Early Dismissal", "Field Trip", "Dose Withheld",
                                      "Parent Teacher Conference", "Undo Last Administered", "Parent Pickup", "Staff Dispose", "Count Adjustment"};
  /**
   * In cmdAdminister_actionPerformed, codes "0", "PP", "SD" and "CA" draw down stock, "U" deletes
   * the newest log row, and every other code is logged with quantity 0. In insertPrescriptionLog,
   * "DC" also marks the prescription 'Discont.'.
   */
  private String[] STATUS_CODES = new String[]{"0","H", "A","N", "DC", "R", "M","S", "G", "D", "F", "W", "P", "U", "PP", "SD", "CA"};
  
  /**
   * Used instead of STATUS when pickupDispose is set. Index 0, with code "PU", also marks the
   * prescription record 'Removed' in insertPrescriptionLog.
   */
  private String[] PDSTATUS = new String[]{"EOY Pickup", "EOY Disposal","Medication Pickup"};
  private String[] PDSTATUS_CODES = new String[]{"PU","DI", "MP"};
  
  /**
   * OTC list, parallel to OTCSTATUS_CODES by index. For example, index 8 "Dose Withheld" stores
   * "W".
   */
  private String[] OTCSTATUS = new String[]{"Administered", "None Available", "Discontinued", "Refused", "Self Administration", "Guardian", "Early Dismissal", "Field Trip", "Dose Withheld", "Staff Dispose"};
  private String[] OTCSTATUS_CODES = new String[]{"0", "N", "DC", "R", "S", "G", "D", "F", "W", "SD"};
  
  /**
   * Written to the create and change columns. createWho falls back through the permission user,
   * pamsUser and the user.home property.
   */
  private String createWho = "";
  private String createIp = "";
 
 	/**
 	 * This field shares its name with the imported FormatDate class. In expressions such as
 	 * FormatDate.parse the name means this yyyy-MM-dd formatter, while new FormatDate(...) in
 	 * showDate still means the class.
 	 */
 	private SimpleDateFormat FormatDate = new SimpleDateFormat("yyyy-MM-dd");
  
  private PCLDataLink dLink;
	private String Year;
	private boolean byStudent = true;
	private String prScriptUUID = "";
	private secAdd secAddObj = null;
 	/**
 	 * Current prescription record. cmdAdminister_actionPerformed replaces it with the next record
 	 * when one is used up. The value "999999" marks an OTC entry.
 	 */
 	String prescriptionID;
	private String District;
	/**
	 * A String that hides java.util.Date only in expressions. new Date() and Date declarations
	 * still mean the library class. The Ok handler reloads it from lblDate or txtDate, and it is
	 * stored as the administered date.
	 */
	private String Date;
	private String pamsUser;
	private String Sidno = "";
	private String School;
	private String StudentName = "";
	private JDialog ParentDialog;
	private heMedAdminister _heMedAdminister;
	private String Dosage;
	private heMedication _heMedication;
	private String Dosageqty;
	private heDailyMarReport _heDailyMarReport;
	private String Dosagetype;
	private boolean pickupDispose;
	private JFrame ParentFrame;
	private boolean UpdateLastDose;
	private boolean LogEdit = false;
	private boolean MarEdit = false;
	private boolean OTCAdmin = false;
 private boolean EditOTCRec = false;
 /**
  * Sentinel compared against prescriptionID to send Ok and form filling down the OTC path.
  */
 private String OTCprescirptionID = "999999";
 /**
  * The OTCEdit values are taken from the map passed to the edit constructor. They restore the form
  * and identify the row by recnum.
  */
 private String OTCEditRecnum;
 private String OTCEditTime;
 private String OTCEditNote;
 private String OTCEditAction;
 private String OTCEditQuantity;
	private heAdminLogReport _heAdminLogReport;
	/**
	 * Remembers the record a pickup started from. The stock loop may advance prescriptionID before
	 * the receipt is printed, so the receipt uses this value instead.
	 */
	private String PreviousePrescriptionID;
	
	
	// DEBUG CONTROLS
	boolean DebugAdminAction = true;
	boolean DebugDosage = true;

	
	/** Constructor
	 * @param m The Master
	 */
	public heMedAdministerDialog(Master m, String scriptUUID, String prescriptionid, String sidno, String year, String district, String school, String date, String pamsuser, JDialog parent, heMedAdminister parentclass)
	{
		// Opened from heMedAdminister with a dialog owner. pickupDispose is false, so the form is
		// a regular administration with the schedule table and a read-only date.
		this.prScriptUUID = scriptUUID;
		this.prescriptionID = prescriptionid;
		Year = year;
		District = district;
		School = school;
		Date = date;
		pamsUser = pamsuser;
		Sidno = sidno;
		ParentDialog = parent;
		_heMedAdminister = parentclass;
		pickupDispose = false;
  	heMedAdministerDialog_init(m);
  	
	}

	/**
	 * Opened from heMedication for pickup or disposal. pickupDispose makes the date editable,
	 * lists PDSTATUS, and pre-fills the whole remaining quantity.
	 */
	public heMedAdministerDialog(Master m, String scriptUUID, String prescriptionid, String sidno, String year, String district, String school, String date, String pamsuser, JFrame parent, heMedication parentclass)
	{
		this.prScriptUUID = scriptUUID;
		this.prescriptionID = prescriptionid;
		Year = year;
		District = district;
		School = school;
		Date = date;
		pamsUser = pamsuser;
		Sidno = sidno;
		ParentFrame = parent;
		_heMedication= parentclass;
		pickupDispose = true;
  	heMedAdministerDialog_init(m);
	}
	
	/**
	 * Same parent as the pickup constructor, but pickupDispose keeps its default false. Update,
	 * when true, makes showDetail preselect "Undo Last Administered".
	 */
	public heMedAdministerDialog(Master m, String scriptUUID, String prescriptionid, String sidno, String year, String district, String school, String date, String pamsuser, JFrame parent, heMedication parentclass, boolean Update)
	{
		this.prScriptUUID = scriptUUID;
		this.prescriptionID = prescriptionid;
		Year = year;
		District = district;
		School = school;
		Date = date;
		pamsUser = pamsuser;
		Sidno = sidno;
		ParentFrame = parent;
		_heMedication= parentclass;
		UpdateLastDose = Update;
  	heMedAdministerDialog_init(m);
	}
	
	/**
	 * New OTC entry. prScriptUUID stays empty, so insertPrescriptionLog writes NULL for
	 * plscriptuuid. The dose defaults to 1 in populateOTCAdminData.
	 */
	public heMedAdministerDialog(Master m, boolean OTC, String name, String sidno, String year, String district, String school, String date, String pamsuser, JFrame parent, heMedication parentclass)
 {
  this.prescriptionID = "999999";
  Year = year;
  District = district;
  School = school;
  Date = date;
  pamsUser = pamsuser;
  Sidno = sidno;
  StudentName = name;
  ParentFrame = parent;
  _heMedication= parentclass;
  pickupDispose = false;
  this.OTCAdmin = OTC;
  System.out.println(" about to init");
  heMedAdministerDialog_init(m);
 }
	
	/**
	 * Edits an existing OTC log row. The map must hold non-null values for recnum, sidno, name,
	 * time, Note, action and amount, since each is turned into a string before scrubbing.
	 */
	public heMedAdministerDialog(Master m, boolean OTC, boolean editOTC, HashMap data, String year, String district, String school, 
   String date, String pamsuser, JFrame parent, heAdminLogReport parentclass)
 {
  this.prescriptionID = "999999";
  this.EditOTCRec = editOTC;
  this.OTCAdmin = OTC;
  Year = year;
  District = district;
  School = school;
  Date = date;
  pamsUser = pamsuser;
  OTCEditRecnum = StringUtil.scrub(data.get("recnum").toString());
  Sidno = StringUtil.scrub(data.get("sidno").toString());
  StudentName = StringUtil.scrub(data.get("name").toString());
  OTCEditTime = StringUtil.scrub(data.get("time").toString());
  OTCEditNote = StringUtil.scrub(data.get("Note").toString());
  OTCEditAction = StringUtil.scrub(data.get("action").toString());
  OTCEditQuantity = StringUtil.scrub(data.get("amount").toString());
  ParentFrame = parent;
  _heAdminLogReport= parentclass;
  pickupDispose = false;
  heMedAdministerDialog_init(m);
 }

	/**
	 * Opened from the administration log report. LogEdit changes how getNextPrescription chooses
	 * the next record and which screens refresh afterwards.
	 */
	public heMedAdministerDialog(Master m,String scriptUUID, String prescriptionid, String sidno, String year, String district, String school, String date, String pamsuser, JDialog parent, heAdminLogReport parentclass, heMedAdminister Secparentclass, boolean Update)
			{
		this.prScriptUUID = scriptUUID;
		this.prescriptionID = prescriptionid;
		Year = year;
		District = district;
		School = school;
		Date = date;
		pamsUser = pamsuser;
		Sidno = sidno;
		ParentDialog = parent;
		_heAdminLogReport = parentclass;
		_heMedAdminister = Secparentclass;
		LogEdit = Update;;
  	heMedAdministerDialog_init(m);
  	
	}
	
	/**
	 * Opened from the daily MAR report. MarEdit is always set here, so three parent screens are
	 * refreshed after saving.
	 */
	public heMedAdministerDialog(Master m,String scriptUUID, String prescriptionid, String sidno, String year, String district, String school, String date, String pamsuser, JDialog parent, heDailyMarReport parentclass, heMedAdminister Secparentclass, heMedication ThirdP, boolean Update)
	{
		this.prScriptUUID = scriptUUID;
		this.prescriptionID = prescriptionid;
		Year = year;
		District = district;
		School = school;
		Date = date;
		pamsUser = pamsuser;
		Sidno = sidno;
		ParentDialog = parent;
		_heDailyMarReport = parentclass;
		_heMedAdminister = Secparentclass;
		_heMedication = ThirdP;
		MarEdit = true;
  	heMedAdministerDialog_init(m);
  	
	}
	/** 
	 * Class Initialization
	 * @param m
	 */
	public void heMedAdministerDialog_init(Master m)
	{
		this.master = m;
		
		// One data link serves every query and update in this class. The other methods recreate it
		// only if it is null.
		dLink = new PCLDataLink(master.getConnection());
		// thisAdd supplies the district, school, user name and pass type used for the security
		// object and for the permission check below.
		secadd thisAdd = new secadd(m,"Health", "Medication");
  	secAddObj = new secAdd();
  	secAddObj.setCountry(master.getCountry());
  	secAddObj.setState(master.getCurState());
  	secAddObj.setDistrict(thisAdd.schoolDistrictS);
  	secAddObj.setSchool(thisAdd.schoolNumberS);
  	secAddObj.setUserName(thisAdd.useName);

  	// With permissions on, a pass type of "NA" shows a denial window and returns before
  	// showDetail. No form is then built, and nothing can be saved.
  	if (m.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
			Permit = thisAdd.passType;
			createWho = thisAdd.useName;
			if (Permit.equals("NA"))
			{
  			JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
			  PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.","",true,false);
			  tempCon.add(WarningMessage);
				messWindow.addWindowListener(new HeMedAdministerDialogMessWindowListener(this));
				messWindow.setBounds(150,250,500,50);
    		messWindow.show();
    	return;
			}
		}
		else // permission not on
		{
			// With permissions off, edits are attributed to "Override" and full read-write access
			// is assumed.
			createWho = "Override";
			Permit = "RW";
		}

	 	// finish retrieving permission key data	

/** figure out who created this and set it up **/
    if (StringUtil.scrub(createWho).equals(""))
    {
      // Fallback order for the recorded creator: the permission user first, then the signed-in
      // user, then the user.home system property.
      createWho = pamsUser;
    }
    if (StringUtil.scrub(createWho).equals(""))
    {
      createWho = System.getProperty(("user.home"));
    }
		try
		{
  		// InetAddress.toString gives a "hostname/address" string. Any failure leaves createIp
  		// empty rather than stopping the dialog.
  		createIp = InetAddress.getLocalHost().toString();
		}
		catch (Exception ex)
		{
  		createIp = "";
		} 	// see if we can get the ip address

    try		// building the progress box
    {

    	 // Centres the 300 by 75 progress box by offsetting half its width and roughly half its
    	 // height from the screen centre.
    	 Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

  		progressBox.getContentPane().setBackground(new Color(102, 153, 153));
  		progressBox.getContentPane().setLayout(borderLayout4);
  		progressBox.setSize(300, 75);
  		progressBox.setLocation(screenSize.width / 2 - 150, screenSize.height / 2 - 35);
  		progresslbl.setHorizontalAlignment(JLabel.CENTER);
  		progresslbl.setHorizontalTextPosition(JLabel.LEADING);
  		progresslbl.setText("Computing results. Please wait...");
  		progressBox.getContentPane().add(progresslbl, BorderLayout.CENTER);
  		progressBox.getContentPane().add(jProgressBar1, BorderLayout.SOUTH);
  		progressBox.addWindowListener(new HeMedAdministerDialogProgressBoxWindowListener(this));
  		
    	// showDetail runs inside this try, so an exception while building the form is only
    	// printed, and the form may not appear.
    	showDetail();

    }
    catch (Exception e)
    {
      e.printStackTrace();

    }
 	}
	
	/** Class Gui
	 */
	public void showDetail()
	{
		// The form's owner is the frame for pickup and dispose. In every other mode it is the
		// parent dialog.
		if (pickupDispose)
		{
			mainDetBox = new JDialog(ParentFrame, "Prescription Information", false);
		}
		else
		{
			mainDetBox = new JDialog(ParentDialog, "Prescription Information", false);
		}
		
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// A regular administration needs 250 pixels and 8 grid rows to hold the schedule table.
		// Pickup and OTC forms use 100 pixels and 4 rows.
		int dialogHeight = 100;
		if (!pickupDispose && !OTCAdmin)
			dialogHeight = 250;
		mainDetBox.setSize(new Dimension(500, dialogHeight));
		if (!pickupDispose && !OTCAdmin)
			mainDetBox.setLocation(screenSize.width / 2 - 250, screenSize.height / 2 - 100);
		else
			mainDetBox.setLocation(screenSize.width / 2 - 250, screenSize.height / 2 - 50);
		mainDetBox.setBackground(green);
		mainDetBox.getContentPane().setLayout(new BorderLayout());
		
		headerPanel = new JPanel();
		headerPanel.setBackground(yellow);
		headerPanel.setLayout(new GraphPaperLayout(new Dimension(19,4)));
		
		mainPanel = new JPanel();
		mainPanel.setBackground(green);
		int numberOfRows = 4;
		if (!pickupDispose && !OTCAdmin)
			numberOfRows = 8;
		mainPanel.setLayout(new GraphPaperLayout(new Dimension(20, numberOfRows)));

		lblStudent = new JLabel();
		lblMedication = new JLabel();
		lblQtyOnHand = new JLabel();
		lblDate = new JLabel();
		txtDate = new JTextField();
		// Clicking the date field runs showDate, which rewrites the typed text in year-month-day
		// form.
		txtDate.addMouseListener(new java.awt.event.MouseAdapter()
	    {
	      public void mouseClicked(java.awt.event.MouseEvent evt)
	      {
	      	asofDateTextMouseClicked(evt);
	      } 
	    });
		lblAdministeredQty = new JLabel();
		lblAdministerQty = new JLabel();
		lblNote = new JLabel();
		lblTime = new JLabel();
		
		lblStudent.setForeground(yellow);
		lblMedication.setForeground(yellow);
		lblQtyOnHand.setForeground(yellow);
		lblDate.setForeground(yellow);
		lblAdministeredQty.setForeground(yellow);
		lblAdministerQty.setForeground(yellow);
		lblNote.setForeground(yellow);
		lblNote.setText("Note");
		
		lblTime.setForeground(yellow);
		lblTime.setText("Time:");
		
		lblAdministeredQty.setText("Administered Qty:");
		lblStatus = new JLabel();
		lblStatus.setForeground(yellow);
		lblStatus.setText("Status:");
		txtTime = new JTextField();
		txtAdministeredQty = new JTextField();
		txtAdministeredQty.setToolTipText("Enter the quantity that was given to the student");
		txpNote = new JTextPane();
		cboStatus = new SteppedComboBox();
		cboStatus.setPopupWidth(170);
		// Prescription modes get STATUS or PDSTATUS through initialize_cboStatus. A new OTC entry
		// or an OTC edit gets OTCSTATUS.
		if (!OTCAdmin && !EditOTCRec)
  		initialize_cboStatus();
  	else
      initialize_OTC_cboStatus();
		
		cmdClose = new JButton("Close");
		
		
		cmdClose.setBorder(BorderFactory.createEtchedBorder());
		cmdClose.setPreferredSize(new Dimension(96, 26));
		cmdClose.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdClose_actionPerformed(e);
      }
    });
		
		cmdAdminister = new JButton("Ok");
		
		
		cmdAdminister.setBorder(BorderFactory.createEtchedBorder());
		cmdAdminister.setPreferredSize(new Dimension(96, 26));
		cmdAdminister.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
      	// A regular administration takes the date from the read-only label; other modes take the
      	// typed field. The choice must match where the date was displayed.
      	if (!pickupDispose && !OTCAdmin)
      		Date = lblDate.getText().toString().trim();
      	else
      		Date = txtDate.getText().toString().trim();
      	System.out.println(" ok pressed and Date is : " + Date);
    		// For prescriptions, today's date is compared with the chosen one as yyyy-MM-dd
    		// strings. If Date fails to parse, testParse2 stays empty, differs from today, and the
    		// prompt appears.
    		if (!prescriptionID.equals(OTCprescirptionID) && !OTCAdmin)
               {
      		Date testDate = new Date();
      		Date testDate2 = new Date();
      		String testParse = "";
      		String testParse2 = "";
      		try
      		{
      			testDate2 = FormatDate.parse(Date);
      			testParse2 = FormatDate.format(testDate2);
      			testParse = FormatDate.format(testDate);
      		}
      		catch (Exception e2)
      		{
      		}
  	  		int choice = 0;
  	  		System.out.println(" ok pressed and today is : " + testParse);
      		if (!testParse.equals(testParse2))
      		{
      			choice = JOptionPane.showConfirmDialog(heMedAdministerDialog.this, "The date you have chosen to administer on is not the current date."
      			+ "\nAre you sure you wish to administer on " + Date + "?");
      		}
      		// showConfirmDialog returns 0 only for Yes. No, Cancel or closing the prompt abandons
      		// the save, and an unprompted same-day save keeps choice at 0.
      		if (choice == 0)
      		{
      			cmdAdminister_actionPerformed(e);
      		}
                 }
                 else
                 {
                     // OTC saves skip the date prompt.
                     cmdAdminister_OTC_actionPerformed(e);
                 }
      }
	    });


		if (!pickupDispose && !OTCAdmin)
			mainPanel.add(lblDate, new Rectangle(1,0,4,1));
		else
			mainPanel.add(txtDate, new Rectangle(1,0,4,1));
		// Setting the selection fires cboStatus_ItemChanged, which zeroes the quantity.
		// create_mainTable_vector runs later and writes the dose back, but the undo path ignores
		// the amount.
		if (UpdateLastDose)
		{
			cboStatus.setSelectedItem("Undo Last Administered");
		}
		
		mainPanel.add(lblTime, new Rectangle(6,0,2,1));
		mainPanel.add(txtTime, new Rectangle(8,0,3,1));
		mainPanel.add(lblQtyOnHand, new Rectangle(12,0,7,1));
		mainPanel.add(lblNote, new Rectangle(1,1,2,1));
		mainPanel.add(txpNote, new Rectangle(3,1,8,2));
		mainPanel.add(lblAdministerQty, new Rectangle(12,1,8,1));
		mainPanel.add(lblAdministeredQty, new Rectangle(12,2,7,1));
		mainPanel.add(txtAdministeredQty, new Rectangle(17,2,2,1));
		
		// The schedule rows come from LoadAdministrationSchedule under the ScheduleTable key. If
		// the result has no first row or throws, the table shows only its headers.
		if (!pickupDispose && !OTCAdmin)
		{
			// administration schedule table
			Vector data = new Vector();
        	Vector headers = new Vector();
        	headers.addElement("Start Date");
        	headers.addElement("End Date");
        	headers.addElement("Time");
        	headers.addElement("Admin Qty");
        	headers.addElement("Dosage");
        	headers.addElement("Dosage Unit");
			HashMap param = new HashMap();
			param.put("District",District);
			param.put("StudentSidno",Sidno);
			param.put("PrescriptionID", prescriptionID);
			param.put("CurrentScriptUUID", prScriptUUID);
			param.put("selectedDate",Date);
			PamsData logicData = heMedicationSystemLogic.LoadAdministrationSchedule(dLink.getConnection(),param, secAddObj);

  			try
        	{
                    if (logicData.first()){
                        	PamsData tableData = (PamsData) logicData.getObject("ScheduleTable");

                      data = tableData.get_ROWS();
                    }
        	}
        	catch (Exception e)
  	      {
  	      	e.printStackTrace();
  	      }
        	JScrollPane ScrollPanemain = new JScrollPane(); 
        	DefaultTableModel model = new DefaultTableModel(data, headers);
        	TableSorter sorter = new TableSorter(model); 
        	JTable mainTable = new JTable(sorter);
        	mainTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        	ScrollPanemain.getViewport().add(mainTable, BorderLayout.CENTER);
			mainPanel.add(ScrollPanemain, new Rectangle(3,3,16,4));
			mainPanel.add(lblStatus, new Rectangle(1,7,2,1));
			mainPanel.add(cboStatus, new Rectangle(3,7,8,1));
			mainPanel.add(cmdClose, new Rectangle(12,7,3,1));
			mainPanel.add(cmdAdminister, new Rectangle(16,7,3,1));
		}
		else
		{
			mainPanel.add(lblStatus, new Rectangle(1,3,2,1));
			mainPanel.add(cboStatus, new Rectangle(3,3,8,1));
			mainPanel.add(cmdClose, new Rectangle(12,3,3,1));
			mainPanel.add(cmdAdminister, new Rectangle(16,3,3,1));
		}
	   System.out.println("determine if otc");
		// Fills the form for the chosen mode. It must run after all fields exist, since both fill
		// methods set their text.
		if (!prescriptionID.equals(OTCprescirptionID) && !OTCAdmin)
    	   create_mainTable_vector();
    else
           populateOTCAdminData();

		
		mainDetBox.getContentPane().add(mainPanel, BorderLayout.CENTER);
		saveBox.setSize(new Dimension(225,75));
		saveBox.setLocation(screenSize.width/2 - 112, screenSize.height/2 - 37);
		saveBox.setBackground(green);
		saveBox.setAlwaysOnTop(true);
		saveBox.getContentPane().setLayout(new BorderLayout());
		
		JPanel savePanel = new JPanel();
		savePanel.setBackground(green);
	    JLabel lblConfirm = new JLabel("Record Saved Successfully");
	    lblConfirm.setForeground(yellow);
	    savePanel.setLayout(new GraphPaperLayout(new Dimension(1,1)));
	    savePanel.add(lblConfirm, new Rectangle(0,0,1,1));

		JPanel saveButtonPanel = new JPanel();
		saveButtonPanel.setBackground(green);
		saveButtonPanel.setLayout(new GridLayout(1,2));
		final JButton cmdSaveOk = new JButton("OK");
		cmdSaveOk.setBackground(ltGreen);
		// OK on the confirmation closes and disposes the main form and hides the confirmation
		// itself.
		cmdSaveOk.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
      	mainDetBox.setVisible(false);
				mainDetBox.dispose();
        saveBox.setVisible(false);
      }
    });
		cmdSaveOk.addMouseListener(new java.awt.event.MouseAdapter()
        {
       	public void mouseExited(MouseEvent e)
       	{
          cmdSaveOk.setBackground(ltGreen); 
       	}
        public void mouseEntered(MouseEvent e)
        {
          cmdSaveOk.setBackground(pink); 
        }
    }); 
		
		final JButton cmdSavePrint = new JButton("Print Forms");
		cmdSavePrint.setBackground(ltGreen);
		cmdSavePrint.setToolTipText("Click here to print the Medication Received Receipt, and the Teacher Notification");
		cmdSavePrint.addActionListener(new java.awt.event.ActionListener()
	    {
	      public void actionPerformed(ActionEvent e)
	      {
	      	// print receipt here
	      	String action = "";
	      	String plstatus = "";
            // The label for the selected index is read from the list that matches the mode. Labels
            // containing "Pickup" or "Dispose", such as "Staff Dispose" or "Medication Pickup",
            // print with action "Removed", and all others print with an empty action.
            if (pickupDispose)
                   plstatus = PDSTATUS[cboStatus.getSelectedIndex()];
            else if (!OTCAdmin && !EditOTCRec)
                   plstatus = STATUS[cboStatus.getSelectedIndex()];
            else
                   plstatus = OTCSTATUS[cboStatus.getSelectedIndex()];
                if (plstatus.contains("Pickup") || plstatus.contains("Dispose"))
                {
                   action = "Removed";
                }
        	  PrintMedicationReceipt(action,"");
	        saveBox.setVisible(false);
	      }
	    });
		cmdSavePrint.addMouseListener(new java.awt.event.MouseAdapter()
        {
        	public void mouseExited(MouseEvent e)
	       {
	           cmdSavePrint.setBackground(ltGreen); 
	       }
	        public void mouseEntered(MouseEvent e)
	        {
	        	cmdSavePrint.setBackground(pink); 
	        }
	    });
		
		saveButtonPanel.add(cmdSaveOk);
		saveButtonPanel.add(cmdSavePrint);
		saveBox.getContentPane().add(savePanel,BorderLayout.CENTER);
		saveBox.getContentPane().add(saveButtonPanel, BorderLayout.SOUTH);
		
		mainDetBox.setVisible(true);
	}
	
	/** Class Helper Methods
	 */
	public void PrintMedicationReceipt(String Action, String qty)
	{
		// Nothing is printed when no prescription id is set.
		if (prescriptionID.equals("") || prescriptionID == null)
		{
			return;
		}
		// After a pickup the stock loop may have advanced prescriptionID. The receipt therefore
		// looks up the record the pickup started from.
		String tempPrescriptionID = "0";
		if (pickupDispose)
		{
			tempPrescriptionID = PreviousePrescriptionID;
		}
		else
		{
			tempPrescriptionID = prescriptionID;
		}
		HashMap allReportData = new HashMap();
		try
		{
			// Joins the student and prescription rows for the year and district and keeps only a
			// student row with no leave date. Only the first matching row is used.
			String query = "select stlname, stfname, sthomeroom, stschool, prname, prtimes, prdesiredeffect, pradverseeffect, prspecialinstructions";
			query += ", prmonday, prtuesday, prwednesday, prthursday, prfriday, prfrequency, prdrugtype";
			query += " from stu0001, prescription where stsidno = prsidno and styear = '" + Year
			+ "' and stdistrict = '" + District + "' and prdistrict = stdistrict ";
			query += " AND stsidno = '" + Sidno + "' and prprescriptionid = '"
			+ tempPrescriptionID + "' AND stldate is null";
			System.out.println(query);
			ResultSet rs = dLink.executeQuery(query,false);
			if (rs.first())
			{
				String last = StringUtil.scrub(rs.getString("stlname"));
				String first = StringUtil.scrub(rs.getString("stfname"));
				String school = StringUtil.scrub(rs.getString("stschool"));
				String times = StringUtil.scrub(rs.getString("prtimes"));
				String frequency = StringUtil.scrub(rs.getString("prfrequency"));
				String prescription = StringUtil.scrub(rs.getString("prname"));
				String type = StringUtil.scrub(rs.getString("prdrugtype"));
				String desiredeffect = StringUtil.scrub(rs.getString("prdesiredeffect"));
				String adverseeffect = StringUtil.scrub(rs.getString("pradverseeffect"));
				String instructions = StringUtil.scrub(rs.getString("prspecialinstructions"));
				String homeroom = StringUtil.scrub(rs.getString("sthomeroom"));
				
				String teacherNote = first + " " + last + "(" + Sidno + ") is approved for medication as described below.";
				
				String mon = StringUtil.scrub(rs.getString("prmonday"));
				String tue = StringUtil.scrub(rs.getString("prtuesday"));
				String wed = StringUtil.scrub(rs.getString("prwednesday"));
				String thur= StringUtil.scrub(rs.getString("prthursday"));
				String fri = StringUtil.scrub(rs.getString("prfriday"));
				// PRN prescriptions print "As Needed". Otherwise pipe-separated times are joined
				// with commas, so "A|B" becomes "A, B".
				if (frequency.equals("PRN"))
				{
					times = "As Needed";
				}
				else
				{
					if (!times.equals(""))
					{
						times = times.replace("|", ", ");
					}
				}
				String days = "";
				// All five weekdays flagged "Y" collapse to "Monday - Friday". Otherwise the
				// flagged days are joined in order, so Monday and Wednesday give "Monday,
				// Wednesday".
				if (mon.equals("Y") && tue.equals("Y") && wed.equals("Y") && thur.equals("Y") && fri.equals("Y"))
				{
					days = "Monday - Friday";
				}
				else
				{
					if (mon.equals("Y"))
					{
						days = "Monday";
					}
					if (tue.equals("Y"))
					{
						if (days.length() > 0)
						{
							days += ", ";
						}
						days += "Tuesday";
					}
					if (wed.equals("Y"))
					{
						if (days.length() > 0)
						{
							days += ", ";
						}
						days += "Wednesday";
					}
					if (thur.equals("Y"))
					{
						if (days.length() > 0)
						{
							days += ", ";
						}
						days += "Thursday";
					}
					if (fri.equals("Y"))
					{
						if (days.length() > 0)
						{
							days += ", ";
						}
						days += "Friday";
					}
				}
				double tempDosage = 0;
				// A non-numeric quantity throws here, before any put. The map then stays empty,
				// and no report is opened.
				tempDosage = Double.parseDouble(txtAdministeredQty.getText().trim());
				allReportData.put("Name",first + " " + last);
				allReportData.put("Medication",prescription);
				// The receipt is stamped with today's date from getCurDateSDF, not with the
				// administration date.
				allReportData.put("Date",getCurDateSDF());
				allReportData.put("qtyReceived", tempDosage + " " + type);
				
				allReportData.put("Guardian", "");
				allReportData.put("Action", Action);
				allReportData.put("Times", times);
				allReportData.put("Days", days);
				allReportData.put("Desired", desiredeffect);
				allReportData.put("Adverse", adverseeffect);
				allReportData.put("Special", instructions);
				allReportData.put("Sidno",Sidno);
				allReportData.put("School",getSchoolName(school));
				allReportData.put("homeRoom",homeroom);
				allReportData.put("teacherNote", teacherNote);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		if(allReportData.isEmpty() == false )
		{
			try
			{
				InputStream allreportFile = rm.getClass().getResourceAsStream("/jasper/" + MAIN_REPORT_FILE);
				// Every value in the report comes from the parameter map. The empty data source
				// supplies no fields of its own.
				JasperPrint jasperPrint = JasperFillManager.fillReport(allreportFile,allReportData, new JREmptyDataSource());
				JasperViewer.viewReport(jasperPrint,false);
			}
			catch (JRException ee)
			{
				System.out.println("[heMedication.cmdSavePrint()] Error creating report : " + ee.getMessage());
				ee.printStackTrace();
			}
		}
		// The main form closes whether or not a report was produced.
		mainDetBox.setVisible(false);
		mainDetBox.dispose();
	}
	
	private void asofDateTextMouseClicked(java.awt.event.MouseEvent evt) {
		try
		{
			showDate(txtDate);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	 }

	/**
	 * Rewrites the date field into year-month-day text.
	 */
	private void showDate(JTextField datetxt)
	{
		String curDateStr = datetxt.getText();
		try
		{
			// handles the 6 digit format stuff but not the enhanced pattern dates 
			if (curDateStr.length() == 6)
			{
				String month = curDateStr.substring(0,2);
				String day = curDateStr.substring(2,4);
				String year = curDateStr.substring(4,6);
				curDateStr = year + "-" + month + "-" + day;
			}
			// handles the 8 digit format stuff but not the enhanced pattern dates
			else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
			{
			  String month = curDateStr.substring(0, 2);
        String day = curDateStr.substring(2, 4);
        String year = curDateStr.substring(4, 8);
        curDateStr = year + "-" + month + "-" + day;
			}
			
			if (curDateStr != null)
			{
				curDateStr = curDateStr.trim();
			}
			// this is for the 8 digit and the enhanced pattern type of dates
			GetADate newDate = new GetADate(curDateStr);
			String newDateStr = newDate.UsersInputDate;
			if (newDateStr == null)
			{
				newDateStr = "";
			}
			// this is the stuff from the enhanced pattern dates
			FormatDate fd = new FormatDate(newDateStr);
			String formDateStr = fd.returnFormattedDate;
			String finDateStr = MiscFunctions.makeDate(formDateStr,"-",11,8,9);
			// makeDate's result must hold three '/'-separated parts. With fewer, nextToken throws
			// NoSuchElementException, which escapes this method and is printed by
			// asofDateTextMouseClicked.
			StringTokenizer datefix = new StringTokenizer(finDateStr,"/");
			String year = datefix.nextToken();
			String month = datefix.nextToken();
			String day = datefix.nextToken();
			String dates = year + "-" + month + "-" + day;
			finDateStr = dates;
			
      boolean dateCheck = false;
      if (dateCheck)
      {
				int setMonth = Integer.parseInt(finDateStr.substring(0,2));
				int setDay = Integer.parseInt(finDateStr.substring(3,5));
				int setYear = Integer.parseInt(finDateStr.substring(6,10));
				Calendar today = new GregorianCalendar(setYear,setMonth,setDay);
				int day_of_year = today.get(Calendar.DAY_OF_WEEK);
				datetxt.setText(finDateStr);
      }
		else
			{
				datetxt.setText(finDateStr);
			}
		}
		catch (NumberFormatException numberFormatException)
		{
			numberFormatException.printStackTrace();
		}
	}   	
	
	
	/**
	 * Fills a prescription form from the prescription and student rows for this script and
	 * student. The read-only dosage fields are kept for insertPrescriptionLog.
	 */
	public void create_mainTable_vector() 
	{
		String sql = "";
		GregorianCalendar now = new GregorianCalendar();
		sql = " SELECT distinct stfname, stlname, prname, prdrugtype, prdosage, prdosageqty, prdosagetype "
			+ " FROM prescription, stu0001 "
			+ "WHERE stsidno = prsidno " 
			+ " AND styear = '" + Year + "' and stdistrict = '" + District + "' and prdistrict = stdistrict "
			+ " AND prscriptuuid = '" + prScriptUUID + "' "
			+ " AND prsidno = '" + Sidno + "' ";
		System.out.println(sql);
		
		try 
		
		{
			if (dLink == null)
			{
				dLink = new PCLDataLink(master.getConnection());
			}
		    ResultSet rs = dLink.executeQuery(sql,true);
		
		    if (rs.first()) 
	    	{
	          rs.beforeFirst();
		    
		    // The query is distinct, but several rows can still match. Each row overwrites the
		    // same fields, so the last row read wins.
		    while (rs.next() && threadOpen) 
	    	{
		
		      mainDetBox.setTitle(StringUtil.scrub(rs.getString("stfname")) + " " + StringUtil.scrub(rs.getString("stlname")) + "    -     " + StringUtil.scrub(rs.getString("prname")));
		      // The on-hand figure covers every record of the script UUID, not just the current
		      // prescription id.
		      String remainingQty = ""+ getQtyRemaining(prescriptionID);
		      lblQtyOnHand.setText("Qty On Hand:         " + remainingQty);
		      if (pickupDispose)
		      {
		    	  txtDate.setText(Date);
		      }
		      else
		      {
		    	  lblDate.setText(Date);
		      }
		      // Date.toString has the form "EEE MMM dd HH:mm:ss zzz yyyy", so characters 11 to 18
		      // are the HH:mm:ss clock time.
		      txtTime.setText(now.getTime().toString().substring(11,19));
		      lblAdministerQty.setText("Administer Qty:      " + StringUtil.scrub(rs.getString("prdosage")) 
		    		  + " (" 
		    		  + StringUtil.scrub(rs.getString("prdosageqty")) + " " 
		    		  + StringUtil.scrub(rs.getString("prdosagetype"))
		    		  + ")");
		       Dosage = StringUtil.scrub(rs.getString("prdosage"));
		       Dosageqty = StringUtil.scrub(rs.getString("prdosageqty"));
		       Dosagetype = StringUtil.scrub(rs.getString("prdosagetype"));
		       // Pickup pre-fills the entire remaining quantity. Administration pre-fills one
		       // prescribed dose.
		       if (pickupDispose)
		       {
		    	   txtAdministeredQty.setText(remainingQty);
		       }
		       else
		       {
		    	    if (DebugDosage)
		                {
		                    // this will give the user a central dialog to verify the Dosage
		                    try
		                    {
		                      double tempDosage = 0;
		                      tempDosage = Double.parseDouble(Dosage);
		                      System.out.println(" checking the quantity remaining: " + remainingQty);
		                      System.out.println(" checking the Dosage: " + Dosage +
		                                         " checking the tempDosage: " + tempDosage);
		                      // A dose below 1, such as "0.5", triggers a reminder. A non-numeric
		                      // dose is only printed here.
		                      if (tempDosage < 1)
		                      {
		                        String message = "The Administer Qty for this action is: " + Dosage +
		                            "  Please double check this amount.";
		                        // format the JOptionPane
		                        JOptionPane.showMessageDialog(heMedAdministerDialog.this,message,
		                            "heMedAdministerDialog: loading the Dosage to Administer", JOptionPane.INFORMATION_MESSAGE);
		                      }
		                    }
		                    catch(Exception e)
		                    {
		                        System.out.println("Error trying to check the dosage.");
		                        e.printStackTrace();
		                    }
		                }
		                
		
		       		txtAdministeredQty.setText(Dosage);
		       }
		    }
		} 

		else 
		{
			// No matching prescription row leaves the form without a title, dose or quantity.
			String message = "Error retreiving prescription info - contact JPAMS.";
			// format the JOptionPane
			JOptionPane.showMessageDialog(heMedAdministerDialog.this,message,
			    "heMedAdministerDialog", JOptionPane.INFORMATION_MESSAGE);
		}
		
		// Hides the progress box and resets its label and bar so the next use starts clean.
		rs.close();
		progressBox.hide();
		progresslbl.setText("Computing results. Please wait...");
               
		jProgressBar1.setValue(0);
		}
		catch (SQLException sqle)
		{
			System.out.println("error at create_maintable_vector " + sqle);
		}
    
	} 	// end of create_mainTable_vector method
    /**
     * Fills the OTC form. On-hand and prescribed quantities are always shown as 0 because OTC
     * entries keep no stock.
     */
    public void populateOTCAdminData()
    {
        try
        {
            if (EditOTCRec)
            {
                txpNote.setText(OTCEditNote);
                mainDetBox.setTitle(StudentName + " - OTC");
                lblQtyOnHand.setText("Qty On Hand:          0");
                txtDate.setText(Date);
                txtTime.setText(OTCEditTime);
                lblAdministerQty.setText("Administer Qty:       0");
                // Selecting the saved action by its label fires cboStatus_ItemChanged, which may
                // zero the quantity. The saved amount is written afterwards, so it wins.
                cboStatus.setSelectedItem(OTCEditAction);
                Dosage = OTCEditQuantity;
                txtAdministeredQty.setText(Dosage);
            }
            else
            {
                System.out.println("set OTC data");
                GregorianCalendar now = new GregorianCalendar();
                mainDetBox.setTitle(StudentName + " - OTC");
                lblQtyOnHand.setText("Qty On Hand:          0");
                txtDate.setText(Date);
                txtTime.setText(now.getTime().toString().substring(11,19));
                lblAdministerQty.setText("Administer Qty:       0");
                // A new OTC entry defaults to one unit at the current clock time.
                Dosage = "1";
                txtAdministeredQty.setText(Dosage);
            }
          
      	}
      	catch (Exception e)
    {
    	e.printStackTrace();
    }
    }
		
		/** look up the school name */
	public String getSchoolName(String schNum)
	{
		// String.valueOf turns a SQL NULL into "null", which the check below treats as not found.
		// The default text is returned when no row matches or the query fails.
		String schoolName = "School not found";
	
		String sql = "select spname from sponsor where spyear ='" + Year 
		+ "'" + " and spdistrict ='" + District
		+ "' and spschool ='" + schNum
		+ "' limit 1";

	
		try
		{
			if (dLink == null)
			{
				dLink = new PCLDataLink(master.getConnection());
			}
			ResultSet rs = dLink.executeQuery(sql,true);
	
			if (rs.first())
			{
				String value = String.valueOf(rs.getString("spname")).trim();
				if (!value.equals("null"))
				{
					schoolName = value;
				}
			}
			rs.close();
		}
		catch (SQLException sqle)
		{
			System.out.println("error at getSchoolName " + sqle);
		}
		return schoolName;
	}
	
	/**
	 * Works out on-hand stock as the total received across every record of this script UUID minus
	 * the total logged. For example, 30 received and 12 logged returns "18.0". presID appears only
	 * in error messages.
	 */
	public String getQtyRemaining(String presID)
	{
		
		double startqty = 0.0;
		double usedqty = 0.0;
		String sql = "SELECT sum(prqtyreceived) as startqty FROM prescription WHERE prdistrict = '" + District 
		+ "' and prsidno = '" + Sidno + "' and prscriptuuid = '" + prScriptUUID + "'";
		System.out.println(sql);
		
		try
		{
			if (dLink == null)
			{
				dLink = new PCLDataLink(master.getConnection());
			}
			ResultSet rs = dLink.executeQuery(sql,true);
			rs.beforeFirst();

			// An aggregate yields one row. A NULL sum, when there are no rows, counts as 0, and a
			// failed query leaves that side at 0.
			while (rs.next())
			{
				String line = rs.getString("startqty");
				if (line == null || line.equals(""))
				{
					line = "0";
				}
				startqty = Double.parseDouble(line);
			}
		}
		catch (SQLException sqle)
		{
			System.out.println("error at getQtyRemaining(" + presID + ") " + sqle);
			sqle.printStackTrace();
		}
		
		sql = "SELECT sum(pldosage) as usedqty FROM prescriptionlog WHERE pldistrict = '" + District 
		+ "' AND plsidno = '" + Sidno + "' and plscriptuuid = '" + prScriptUUID + "'";
		System.out.println(sql);
		
		try
		{
			if (dLink == null)
			{
				dLink = new PCLDataLink(master.getConnection());
			}
			ResultSet rs = dLink.executeQuery(sql,true);
			rs.beforeFirst();

			while (rs.next())
			{
				String line = rs.getString("usedqty");
				if (line == null || line.equals(""))
				{
					line = "0";
				}
				usedqty = Double.parseDouble(line);
			}
		}
		catch (SQLException sqle)
		{
			System.out.println("error at getQtyRemaining(" + presID + ") " + sqle);
			sqle.printStackTrace();
		}
		return String.valueOf(startqty - usedqty);
	}

	/**
	 * Same calculation as getQtyRemaining, but limited to one prescription id, so the stock loop
	 * can tell how much a single record still holds.
	 */
	public double getPresQtyRemaining(String presID)
	{

		double startqty = 0.0;
		double usedqty = 0.0;
		String sql = "SELECT sum(prqtyreceived) as startqty FROM prescription WHERE prdistrict = '" + District
		+ "' and prsidno = '" + Sidno + "' and prprescriptionid = '" + presID + "' and prscriptuuid = '" 
				+ prScriptUUID + "'";
		System.out.println(sql);

		try
		{
			if (dLink == null)
			{
				dLink = new PCLDataLink(master.getConnection());
			}
			ResultSet rs = dLink.executeQuery(sql,true);
			rs.beforeFirst();

			while (rs.next())
			{
				String line = rs.getString("startqty");
				if (line == null || line.equals(""))
				{
					line = "0";
				}
				startqty = Double.parseDouble(line);
				System.out.println(" recieved: " + startqty);
			}
		}
		catch (SQLException sqle)
		{
			System.out.println("error at getPresQtyRemaining(" + presID + ") " + sqle.toString());
			sqle.printStackTrace();
		}

		sql = "SELECT sum(pldosage) as usedqty FROM prescriptionlog WHERE pldistrict = '" + District
		+ "' AND plsidno = '" + Sidno + "' and plprescriptionid = '" + presID + "' and plscriptuuid = '" 
				+ prScriptUUID + "'";
		System.out.println(sql);

		try
		{
			if (dLink == null)
			{
				dLink = new PCLDataLink(master.getConnection());
			}
			ResultSet rs = dLink.executeQuery(sql,true);
			rs.beforeFirst();

			while (rs.next())
			{
				String line = rs.getString("usedqty");
				if (line == null || line.equals(""))
				{
					line = "0";
				}
				usedqty = Double.parseDouble(line);
			}
		}
		catch (SQLException sqle)
		{
			System.out.println("error at getPresQtyRemaining(" + presID + ") " + sqle.toString());
			sqle.printStackTrace();
		}
		return (startqty - usedqty);
	}
	
	/**
	 * Formats today's date with the "MMM dd, yyyy" pattern for the printed receipt.
	 */
	public String getCurDateSDF() {
	    SimpleDateFormat sdf = new SimpleDateFormat();
	    String dateformat = "MMM dd, yyyy";
	    sdf.applyPattern(dateformat);

	    GregorianCalendar today = new GregorianCalendar();
	    String a = sdf.format(today.getTime());
	    return a;
	}

    /**
     * Maps stored frequency codes to text by exact string match, so "0.5" does not match ".5". An
     * unknown code returns an empty string.
     */
    public String getFrequency(String frequency)
    {
    	String freq = "";
    	if (frequency.equals("1"))
    	{
    		freq = "Daily";
    	}
    	if (frequency.equals("2"))
    	{
    		freq = "Twice a day";
    	}
    	if (frequency.equals("3"))
    	{
    		freq = "Three times a day";
    	}
    	if (frequency.equals("4"))
    	{
    		freq = "Four or more times a day";
    	}
    	if (frequency.equals(".5"))
    	{
    		freq = "Every Other Day";
    	}
    	if (frequency.equals(".2"))
    	{
    		freq = "Weekly";
    	}
    	if (frequency.equals(".03333"))
    	{
    		freq = "Monthly";
    	}
    	return freq;
    }
    
	/**
	 * Returns the date of the newest log row with pltype '0', ordered by date then time for this
	 * script and student. pltype '1' rows, written for pickups, are never picked. The result is
	 * empty if none exists.
	 */
	public String getLastGiven(String prescriptionID)
	{
		String lastDate = "";

		String sql = " SELECT pladministered, pladministeredtime "
			+ " FROM prescriptionlog "
			+ " WHERE plscriptuuid = '" + prScriptUUID + "'"
			+ " AND plsidno = '" + Sidno + "' and pldistrict = '" + District + "' "
			+ " AND pltype = '0' "
			+ " ORDER BY pladministered desc, pladministeredtime desc"
			+ " LIMIT 1 ";
		
		try
		{
			if (dLink == null)
			{
				dLink = new PCLDataLink(master.getConnection());
			}
			ResultSet rs = dLink.executeQuery(sql,true);

			if (rs.first())
			{
				lastDate = String.valueOf(rs.getString("pladministered")).trim();
				System.out.println("    ^^^^ this date : " + lastDate);
			}
		}
		catch (SQLException sqle)
		{
			System.out.println("error at getLastGiven(" + prescriptionID + ") " + sqle.toString());
		}
		return lastDate;
	}
	
	/**
	 * Runs the same query as getLastGiven and returns the time, so the pair names the same row
	 * unless a row is added between the two calls.
	 */
	public String getLastTimeGiven(String prescriptionID, String date)
	{
		String lastDate = "";
		String lastTime = "";
		
		System.out.println("\n\n\n");

		String sql = " SELECT pladministered, pladministeredtime"
			+ " FROM prescriptionlog"
			+ " WHERE plscriptuuid = '" + prScriptUUID
			+ "' AND plsidno = '" + Sidno + "' and pldistrict = '" + District + "' "
			+ " AND pltype = '0'"
			+ " ORDER BY pladministered desc, pladministeredtime desc"
			+ " LIMIT 1 ";

		try
		{
			ResultSet rs = dLink.executeQuery(sql,true);
			if (rs.first())
			{
				lastDate = String.valueOf(rs.getString("pladministered")).trim();
				lastTime = String.valueOf(rs.getString("pladministeredtime")).trim();
				System.out.println(" ####   date: " + lastDate + "   time: " + lastTime);
			}
		}
		catch (SQLException sqle)
		{
			System.out.println("error at getLastGiven(" + prescriptionID + ") " + sqle.toString());
		}
		return lastTime;
	}
	
	
	
	/**
	 * Reloads the combo with STATUS, or with PDSTATUS in pickup mode. The item listener is
	 * attached after the items, so loading does not trigger cboStatus_ItemChanged.
	 */
	public void initialize_cboStatus()
	{

		cboStatus.setEnabled(true);
		cboStatus.setToolTipText("Select the type of entry");
		cboStatus.removeAllItems();
		if (!pickupDispose)
		{
			for (int i = 0; i < STATUS.length; i++)
			{
				cboStatus.addItem(STATUS[i]);
			}
		}
		else
		{
			for (int i = 0; i < PDSTATUS.length; i++)
			{
				cboStatus.addItem(PDSTATUS[i]);
			}
		}
		cboStatus.addItemListener(new ItemListener()
	    {
		
		public void itemStateChanged(ItemEvent e)
	      {
			cboStatus_ItemChanged(e);
	      }
	    });
	}

	/**
	 * The edit constructor also sets OTCAdmin, so both OTC modes reach the OTCSTATUS branch here.
	 */
	public void initialize_OTC_cboStatus()
	{

		cboStatus.setEnabled(true);
		cboStatus.setToolTipText("Select the type of entry");
		cboStatus.removeAllItems();
		if (!pickupDispose && !OTCAdmin)
		{
			for (int i = 0; i < STATUS.length; i++)
			{
				cboStatus.addItem(STATUS[i]);
			}
		}
		else
		{
			for (int i = 0; i < OTCSTATUS.length; i++)
			{
				cboStatus.addItem(OTCSTATUS[i]);
			}
		}
		cboStatus.addItemListener(new ItemListener()
	    {
		
		public void itemStateChanged(ItemEvent e)
	      {
			cboStatus_ItemChanged(e);
	      }
	    });
	}
	
	/**
	 * Runs for both deselect and select events. Any entry other than the first sets the amount to
	 * 0, so "Refused" logs no stock use. The first entry restores the dose, or the remaining stock
	 * in pickup mode.
	 */
	public void cboStatus_ItemChanged(ItemEvent e)
	{
		if (cboStatus.getSelectedIndex() != 0)
		{
			txtAdministeredQty.setText("0");
		}
		else
		{
			if (pickupDispose)
			{
				txtAdministeredQty.setText(getQtyRemaining(prescriptionID));
			}
			else
			{
				txtAdministeredQty.setText(Dosage);
			}
		}
	}
	
	public void cmdClose_actionPerformed(ActionEvent e)
	{
		mainDetBox.setVisible(false);
		mainDetBox.dispose();
	}
	
	/**
	 * Finds the oldest 'Inactive' record of this script to take over once the current one is used
	 * up, and returns "0" when there is none. The caller uses "0" to stop its loop. Statuses are
	 * switched through the parent screens, and the parent is told the new current id.
	 */
	public String getNextPrescription(String presID)
	{
		boolean UseActiveRecord = false;
		boolean ActiveRecordIsEmpty = false;
		String nextPresID = "0";
		String ActiveID = "";
		// A log edit first checks the oldest 'Active' record. If it still holds stock it is
		// reused, and if it is empty it becomes the record marked Empty below.
		if (LogEdit)
		{
			ActiveID = CheckForActivePrescriptionRecord(presID);
			if (!ActiveID.equals("0"))
			{
				double prescriptionQty = getPresQtyRemaining(ActiveID);
				if (DebugAdminAction)
				{
					System.out.println("Qty on hand for activeCrecord = " + ActiveID + " is " + prescriptionQty);
				}
				if (prescriptionQty > 0)
				{
					UseActiveRecord = true;
				}
				else
				{
					ActiveRecordIsEmpty = true;
				}
			}
		}
		// LIMIT 1 with ascending receive date means the while loop reads at most one row, the
		// oldest inactive record.
		String sql = "SELECT prprescriptionid, prreceiveddate, recnum FROM prescription WHERE prdistrict = '"
		+ District + "' AND prsidno = '" + Sidno + "' AND prscriptuuid = '" + prScriptUUID + "' AND prstatus = 'Inactive' order by prreceiveddate asc LIMIT 1";
		try
		{
			if (dLink == null)
			{
				dLink = new PCLDataLink(master.getConnection());
			}
			ResultSet rs = dLink.executeQuery(sql,true);
			if (!rs.first())
			{
				nextPresID = "0";
				if (DebugAdminAction)
				{
					System.out.println("No matching inactive prescriptions where found.");
				}
				String message = "No matching inactive prescriptions where found.";
				// format the JOptionPane
				JOptionPane.showMessageDialog(heMedAdministerDialog.this,message,
				    "heMedAdministerDialog", JOptionPane.INFORMATION_MESSAGE);
			}
			else
			{
				rs.beforeFirst();
				while (rs.next())
				{
					nextPresID = rs.getString("prprescriptionid");
					System.out.println("Next prescription ID = " + nextPresID);
				}
			}
		}
		catch (Exception sqle)
		{
			System.out.println("error at getnextPrescription(" + presID + ") " + sqle.toString());
			sqle.printStackTrace();
		}
		if (LogEdit)
		{
			System.out.println("LogEdit");
			_heAdminLogReport.getOKdata();
			if (UseActiveRecord)
			{
				if (!ActiveID.equals("0"))
				{
					if (DebugAdminAction)
					{
						System.out.println("Administering using the Active Record " + ActiveID + " not the current record " + presID + ".");
					}
					// The active record still holds stock, so no status changes are made. The
					// parent simply switches to that record.
					_heMedAdminister.setNextPrescirptionID(ActiveID,Sidno);
					nextPresID = ActiveID;
				}
			}
			else if (!nextPresID.equals("0"))
			{
				if (ActiveRecordIsEmpty)
				{
					presID = ActiveID;
				}
				if (DebugAdminAction)
				{
					System.out.println("this has some very bad possible consequences");
					System.out.println("Administering and we have a next prescription, setting " + presID + " to empty and " + nextPresID + " to active");
				}
				// set prescription status
				_heMedAdminister.setStatus(presID,"Empty",Sidno,District,School);
				_heMedAdminister.setStatus(nextPresID,"Active",Sidno,District,School);

				// set prescriptionID
				_heMedAdminister.setNextPrescirptionID(nextPresID,Sidno);
			}
		}
		else if (MarEdit)
		{
			System.out.println("MarEdit");
			_heDailyMarReport.RefreshTable();
			_heMedication.create_maintable_vector();
			if (!nextPresID.equals("0"))
			{
				if (DebugAdminAction)
				{
					System.out.println("this has some very bad possible consequences");
					System.out.println("Administering and we have a next prescription, setting " + presID + " to empty and " + nextPresID + " to active");
				}
				// set prescription status
				_heMedAdminister.setStatus(presID,"Empty",Sidno,District,School);
				_heMedAdminister.setStatus(nextPresID,"Active",Sidno,District,School);

				// set prescriptionID
				_heMedAdminister.setNextPrescirptionID(nextPresID,Sidno);
			}
		}
		else
		{
			System.out.println("OtherEdit");
			if (!pickupDispose)
			{
				if (!nextPresID.equals("0"))
				{
					if (DebugAdminAction)
					{
						System.out.println("Administering and we have a next prescription, setting " + presID + " to empty and " + nextPresID + " to active");
					}
					// set prescription status
					_heMedAdminister._heMedication.setStatus(District,presID,"Empty",Sidno);
					_heMedAdminister._heMedication.setStatus(District, nextPresID,"Active",Sidno);

					// set prescriptionID
					_heMedAdminister.setNextPrescirptionID(nextPresID,Sidno);
				}
			}
			else
			{
				
				if (!nextPresID.equals("0"))
				{
					if (DebugAdminAction)
					{
						System.out.println("pickup/disposing and we have a next prescription, setting " + presID + " to empty and " + nextPresID + " to active");
					}
					// set prescription status
					_heMedication.setStatus(District, presID,"Empty",Sidno);
					_heMedication.setStatus(District, nextPresID,"Active",Sidno);

					// set prescriptionID
					_heMedAdminister.setNextPrescirptionID(nextPresID,Sidno);
				}
			}
		}
		return nextPresID;
	}
	
	/**
	 * Returns the id of the oldest 'Active' record for this script and student. It shows a message
	 * and returns "0" when none exists.
	 */
	public String CheckForActivePrescriptionRecord(String presID)
	{
		String ActiveRec = "0";
		String sql = "SELECT prprescriptionid, prreceiveddate, recnum FROM prescription WHERE prdistrict = '"
		+ District + "' AND prsidno = '" + Sidno + "' AND prscriptuuid = '" + prScriptUUID + "' AND prstatus = 'Active' order by prreceiveddate asc LIMIT 1";
		try
		{
			if (dLink == null)
			{
				dLink = new PCLDataLink(master.getConnection());
			}
			if (DebugAdminAction)
			{
				System.out.println(sql);
			}
			ResultSet rs = dLink.executeQuery(sql,true);
			if (!rs.first())
			{
				ActiveRec = "0";
				if (DebugAdminAction)
				{
					System.out.println("No matching active prescriptions where found.");
				}
				String message = "No matching active prescriptions where found.";
				// format the JOptionPane
				JOptionPane.showMessageDialog(heMedAdministerDialog.this,message,
				    "heMedAdministerDialog", JOptionPane.INFORMATION_MESSAGE);
			}
			else
			{
				rs.beforeFirst();
				while (rs.next())
				{
					ActiveRec = rs.getString("prprescriptionid");
					if (DebugAdminAction)
					{
						System.out.println("Active prescription ID = " + ActiveRec);
					}
				}
			}
		}
		catch (Exception e)
		{
			System.out.println("error at CheckForActivePrescriptionRecord(" + presID + ") " + e.toString());
			e.printStackTrace();
		}
		return ActiveRec;
	}
	
	
	/**
	 * Validates the amount, then branches. Undo deletes the newest entry. Stock statuses consume
	 * the amount across records, and other statuses log 0. Afterwards the parent screens are
	 * refreshed, and the form closes or the confirmation appears.
	 */
	public void cmdAdminister_actionPerformed(ActionEvent e)
	{
		System.out.println("ok action taken in the administer dialog");
		String temp = StringUtil.scrub(txtAdministeredQty.getText());
		double administeredQty = 0;
		double totalQty = 0;
		try
		{
			// A trial parse rejects text that is not a number. An empty or invalid entry shows a
			// message and saves nothing.
			String testTmp = temp;
			double testNum = Double.parseDouble(testTmp);
		}
		catch(Exception ebt)
		{
			temp = "";
		}
		if (temp.equals(""))
		{
			String message = "";
			message = StringUtil.scrub(txtAdministeredQty.getText()) +
			" is not a valid quantity for the 'Administered Qty' field.  Please enter a quantity to administer.";
			// format the JOptionPane
			JOptionPane.showMessageDialog(heMedAdministerDialog.this,message,
			    "heMedAdministerDialog", JOptionPane.INFORMATION_MESSAGE);
			    return;

		}
		administeredQty = Double.parseDouble(txtAdministeredQty.getText().trim());
		totalQty = Double.parseDouble(getQtyRemaining(prescriptionID));
		
		if (DebugDosage)
        {

            // this will give the user a central dialog to verify the Dosage
            try
            {
              double tempDosage = 0;
              tempDosage = Double.parseDouble(txtAdministeredQty.getText().trim());
              System.out.println(" checking the quantity remaining: " + totalQty);
              System.out.println(" checking the Dosage: " + Dosage
                                 + " checking the tempDosage: " + tempDosage);
              if (tempDosage < 1)
              {
                String message = "The Administer Qty for this action is: " + tempDosage +
                    "  Please double check this amount.";

                JOptionPane.showMessageDialog(heMedAdministerDialog.this,message,
                                              "heMedAdministerDialog: loading the Dosage to Administer",
                                      JOptionPane.INFORMATION_MESSAGE);
              }
            }
            catch(Exception e2)
            {
              System.out.println("Error trying to check the dosage.");
              e2.printStackTrace();
            }
        }
		String currentPresID = prescriptionID;
		String Status = "";
		// Pickup always runs the stock loop with code "0", whatever is chosen. The log row still
		// receives its PDSTATUS code in insertPrescriptionLog.
		if (pickupDispose)
		{
			Status = "0";
			System.out.println("\n dispose of me \n");
			PreviousePrescriptionID = currentPresID;
		}
		else
		{
			Status = STATUS_CODES[cboStatus.getSelectedIndex()];
		}
		// This has to be run if the user has selected the undo action, 
        //this also does not deduct from the Qty remaining
		
		if (Status.equals("U"))
		{
			UPdatePrescriptionLog(e, currentPresID, administeredQty);
			administeredQty = 0;
			return;
		}
		
		
		if (totalQty >= administeredQty && administeredQty >= 0)
		{
			/** anything to handle dosage ***/
			if (Status.equals("0") || Status.equals("PP") || Status.equals("SD") || Status.equals("CA"))
			{
				// For example, giving 5 when the current record holds 3 logs 3, leaves 2, and
				// moves to the next record. If that record holds 10, it logs 2 and the loop ends.
				// The loop also stops when getNextPrescription returns "0".
				while (administeredQty > 0 && !(currentPresID.equals("0")))
				{
					/** handle add/subtract **/
					// figure if we have enough quantity
					double prescriptionQty = getPresQtyRemaining(currentPresID);
					if (DebugAdminAction)
					{
						System.out.println("quantity to be administered: " + administeredQty);
						System.out.println("prescription qty: " + prescriptionQty);
					}
					if (prescriptionQty > administeredQty)
					{
						insertPrescriptionLog(currentPresID, administeredQty);
						if (DebugAdminAction)
						{
							System.out.println("administer action for when (prescriptionQty > administeredQty)");
							System.out.println("Sidno: " + Sidno + " prescription id: " + currentPresID);
							System.out.println("Action type: " + Status + " amount given: " + administeredQty);
						}
						administeredQty = 0;
					}
					else if (prescriptionQty == administeredQty)
					{
						insertPrescriptionLog(currentPresID, prescriptionQty);
						if (DebugAdminAction)
						{
							System.out.println("administer action for when (prescriptionQty == administeredQty)");
							System.out.println("Sidno: " + Sidno + " prescription id: " + currentPresID);
							System.out.println("Action type: " + Status + " amount given: " + prescriptionQty);
						}
						administeredQty = 0;
						currentPresID = getNextPrescription(currentPresID);
						prescriptionID = currentPresID;
					}
					else if (prescriptionQty == 0)
					{
						String message = "The amount of medication that you tried to post is " + administeredQty + " for a prescription with a current quantity of 0.";
						JOptionPane.showMessageDialog(heMedAdministerDialog.this,message,"heMedAdministerDialog", JOptionPane.INFORMATION_MESSAGE);
						if (DebugAdminAction)
						{
							System.out.println("1st:  administer action for when (prescriptionQty == 0)");
							System.out.println("Sidno: " + Sidno + " prescription id: " + currentPresID);
							System.out.println("Action type: " + Status + " amount given: " + prescriptionQty);
						}
						currentPresID = getNextPrescription(currentPresID);
						prescriptionID = currentPresID;
					}
					else if (prescriptionQty < administeredQty && prescriptionQty > 0)
					{
						insertPrescriptionLog(currentPresID, prescriptionQty);
						if (DebugAdminAction)
						{
							System.out.println("administer action for when ((prescriptionQty < administeredQty) && (prescriptionQty < 0))");
							System.out.println("Sidno: " + Sidno + " prescription id: " + currentPresID);
							System.out.println("Action type: " + Status + " amount given: " + prescriptionQty);
						}
						administeredQty = administeredQty - prescriptionQty;
						currentPresID = getNextPrescription(currentPresID);
						prescriptionID = currentPresID;
					}
					else
					{
						String message = "The amount of medication that you tried to post is " + administeredQty + " for a prescription with a current quantity of " + prescriptionQty + ".";
						JOptionPane.showMessageDialog(heMedAdministerDialog.this,message,"heMedAdministerDialog", JOptionPane.INFORMATION_MESSAGE);
						if (DebugAdminAction)
						{
							System.out.println("Evil Hell 2nd:  administer action for when (prescriptionQty == 0)");
							System.out.println("Sidno: " + Sidno + " prescription id: " + currentPresID);
							System.out.println("Action type: " + Status + " amount given: " + prescriptionQty);
						}
						return;
					}
				}
                        }
			
			
			
			else
			{
                            if (DebugAdminAction)
                                {
                                        System.out.println("Unknown type action");
                                    System.out.println("Sidno: " + Sidno + " prescription id: " + currentPresID);
                                    System.out.println("Action type: " + Status + " amount given: " + administeredQty);
                                }
				// Statuses that use no stock, such as "Absent", are logged against the current
				// record with quantity 0.
				insertPrescriptionLog(currentPresID, 0);
			}
			String plstatus = "";
            if (pickupDispose)
        		plstatus = PDSTATUS[cboStatus.getSelectedIndex()];
        	else if (!OTCAdmin && !EditOTCRec)
        		plstatus = STATUS[cboStatus.getSelectedIndex()];
        	else
        		plstatus = OTCSTATUS[cboStatus.getSelectedIndex()];
            if (plstatus.contains("Pickup") || plstatus.contains("Dispose"))
            {
    			saveBox.setVisible(true);
            }
            else
            {
		    	mainDetBox.setVisible(false);
		    	mainDetBox.dispose();
            }

			// Each mode refreshes the screens it was opened from so their totals and tables show
			// the new log row.
			if (LogEdit)
			{
				System.out.println("LogEdit");
				_heAdminLogReport.getOKdata();
				_heMedAdminister.getHeaderInfo();
				_heMedAdminister.create_mainTable_vector();
			}
			else if (MarEdit)
			{
				System.out.println("MarEdit");
				_heDailyMarReport.RefreshTable();
				_heMedication.create_maintable_vector();
				_heMedAdminister.getHeaderInfo();
				_heMedAdminister.create_mainTable_vector();
			}
			else
			{
				System.out.println("OtherEdit");
				if (!pickupDispose && _heMedAdminister != null)
				{
        			_heMedAdminister._heMedication.cmdRefresh_actionPerformed(e);
        			_heMedAdminister.getHeaderInfo();
        			_heMedAdminister.create_mainTable_vector();
				}
				else
				{
        			_heMedication.cmdRefresh_actionPerformed(e);
		
				}
			}
		}
		
		else if (!(totalQty >= administeredQty))
		{
			String message = "There is not enough medication on hand to admininster this amount.  ";
			// format the JOptionPane
			JOptionPane.showMessageDialog(heMedAdministerDialog.this,message,"heMedAdministerDialog",JOptionPane.INFORMATION_MESSAGE);
			System.out.println(" %% not enough medication for the administer action listener");
			return;
		}
		else if (!(administeredQty >= 0))
		{
			String message = "The amount of medication that you tried to post is " + administeredQty + ".  You cannot administer a negative amount.  ";
			// format the JOptionPane
			JOptionPane.showMessageDialog(heMedAdministerDialog.this,message,"heMedAdministerDialog",JOptionPane.INFORMATION_MESSAGE);
			System.out.println(" %% not enough medication for the administer action listener");
			return;
		}
	}
	
	
	/**
	 * Removes the newest pltype '0' log row for this script and student, found by its date and
	 * time. Every row sharing that date and time is deleted together.
	 */
	public void UPdatePrescriptionLog(ActionEvent e, String presID, double Qty)
	{

		String note = txpNote.getText();
		note.replaceAll("'","`");
		note.replaceAll("\"","`");
		String plstatus = "";
		String pltype = "";

		String dateGiven = "";
		String timeGiven = "";

		pltype = "false";
		plstatus = STATUS_CODES[cboStatus.getSelectedIndex()];
		boolean here = false;
		System.out.println("\n\n\n");

		System.out.println("status: " + plstatus + "   time of transfer: " + txtTime.getText().trim());
		System.out.println(" date: " + lblDate.getText().trim());
		dateGiven = getLastGiven(presID);
		timeGiven = getLastTimeGiven(presID, dateGiven);
		System.out.println(" ****  Date: " + dateGiven + "    Time: " + timeGiven);

		// With no prior entry to match, an error naming the student is shown and nothing is
		// deleted.
		if (dateGiven.equals("") || timeGiven.equals(""))
		{
			String[] test = get_Student_Info(Sidno);
			String message = "Unable to Undo Last Administration on " + test[0] + " because the date the medication was last administered on is invalid.";
			// format the JOptionPane
			JOptionPane.showMessageDialog(heMedAdministerDialog.this,message,"heMedAdministerDialog", JOptionPane.ERROR_MESSAGE);
		}
		else
		{


			if (note == null)
			{
				note.equals("");
			}
			String sqlB = "DELETE FROM prescriptionlog ";
			sqlB += " WHERE plscriptuuid = '" + prScriptUUID + "' and ";
			sqlB += "pladministered = '" + dateGiven + "' and ";
			sqlB += "pladministeredtime = '" + timeGiven + "' AND plsidno = '";
			sqlB += Sidno + "' and pldistrict = '" + District + "'";
			System.out.println(sqlB);	
			try
    		{
          		if (dLink == null)
          		{
            		dLink = new PCLDataLink(master.getConnection());
             		System.out.println(" dlink is null. needs to be set");
             	}

             	dLink.executeUpdate(sqlB,true);
    		}
      		catch (Exception ex)
      		{
         		System.out.println("update failed \n " + sqlB + " " + ex.toString());
				ex.printStackTrace();
      		}
		}

		// The form closes and a parent refreshes whether or not the delete succeeded.
		mainDetBox.setVisible(false);
		mainDetBox.dispose();
		if (_heMedication != null)
			_heMedication.cmdRefresh_actionPerformed(e);
		else if (_heMedAdminister != null && _heMedAdminister._heMedication != null)
			_heMedAdminister._heMedication.cmdRefresh_actionPerformed(e);
		System.out.println("\n\n\n");
	}
	
	/**
	 * Writes one log row for presID with quantity Qty. Quotes in the note become backticks.
	 * Depending on the status, the prescription record may first be marked 'Removed' or
	 * 'Discont.'.
	 */
	public void insertPrescriptionLog(String presID, double Qty)
	{
		GregorianCalendar now = new GregorianCalendar();
		String note = StringUtil.scrub(txpNote.getText());
		note = note.replaceAll("'","`");
		note = note.replaceAll("\"","`");
		
		String plstatus = "";
		String pltype = "";
	
		// A negative quantity is refused with a message, and nothing is written.
		if (!(Qty >= 0))
		{
			String message = "The amount of medication that you tried to post is " + Qty + ".  You cannot administer a negative amount.  ";
			// format the JOptionPane
			JOptionPane.showMessageDialog(heMedAdministerDialog.this,message,"heMedAdministerDialog",JOptionPane.INFORMATION_MESSAGE);
			System.out.println(" %% not enough medication for the insertPrescriptionLog action");
			return;
		}
		// Pickup rows get pltype "1", so getLastGiven and undo never pick them. Only the first
		// pickup choice, "EOY Pickup", also retires the prescription record.
		if (pickupDispose)
		{
			plstatus = PDSTATUS_CODES[cboStatus.getSelectedIndex()];
			pltype = "1";
			System.out.println(" what is the status: " + plstatus);

			if (cboStatus.getSelectedIndex() == 0)
			{
				String sql = " Update prescription "
					+ " SET prstatus = 'Removed', prchangewho = '" + createWho + "', prchangedate = '" + (new Date().toString()) + "', prchangeIp = '" + createIp + "' "
					+ " WHERE prprescriptionid = '" + presID + "' AND prscriptuuid = '" + prScriptUUID + "' and prsidno = '" + Sidno + "' and prdistrict = '" + District + "' ";
				System.out.println("Set the status to Removed \n " + sql);
				try
				{
					dLink.executeUpdate(sql,false);
				}
				catch (SQLException ex)
				{
					String message = "Error trying to Remove the prescirption for " + Sidno + ": \n" + ex.getLocalizedMessage();
					// format the JOptionPane
					JOptionPane.showMessageDialog(heMedAdministerDialog.this,message,"heMedAdministerDialog",JOptionPane.ERROR_MESSAGE);
					ex.printStackTrace();
				}
			}



		}
                else if (OTCAdmin)
                {
                    pltype = "0";
                    plstatus  = OTCSTATUS_CODES[cboStatus.getSelectedIndex()];
                    // OTC rows take the date from the editable field at save time.
                    Date = txtDate.getText().trim();
                }
                else
		{
			pltype = "0";
			plstatus = STATUS_CODES[cboStatus.getSelectedIndex()];
		}
		// A discontinued non-OTC entry marks the prescription record before the log row is
		// written.
		if (plstatus.equals("DC") && !OTCAdmin)
		{
			String sql = " Update prescription "
				+ " SET prstatus = 'Discont.', prchangewho = '" + createWho + "', prchangedate = '" + (new Date().toString()) + "', prchangeIp = '" + createIp + "' "
				+ " WHERE prprescriptionid = '" + presID + "' AND prscriptuuid = '" + prScriptUUID + "' and prsidno = '" + Sidno + "' and prdistrict = '" + District + "' ";
			System.out.println("Set the status to Discont. \n " + sql);
			try
			{
				dLink.executeUpdate(sql,false);
			}
			catch (SQLException ex)
			{
				String message = "Error trying to Discont. the prescirption for " + Sidno + ": \n" + ex.getLocalizedMessage();
				// format the JOptionPane
				JOptionPane.showMessageDialog(heMedAdministerDialog.this,message,"heMedAdministerDialog",JOptionPane.ERROR_MESSAGE);
				ex.printStackTrace();
			}

		}

		String sql = "insert into prescriptionlog ";
		sql += "(plscriptuuid,plprescriptionid,plsidno,pladministeredby,pladministered,pldistrict,plschool,pladministeredtime, plscheduledtime,";
		sql += "plnote,pltype,pldosage,pldosageqty,pldosagetype,plcreatets,plstatus,plcreatewho,plcreatedate,plcreateip) VALUES (";

		// Nineteen placeholders, bound in the column order listed above.
		sql += "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

		
		System.out.println(sql);

		try
		{
			if (dLink == null)
			{
				dLink = new PCLDataLink(master.getConnection());
			}
			PreparedStatement ps = dLink.getConnection().prepareStatement(sql);
			try
			{
				// OTC entries have no script UUID, so the column gets SQL NULL instead of an empty
				// string.
				if (prScriptUUID.equals(""))
				{
					ps.setNull(1, Types.VARCHAR);
				}
				else
				{
					ps.setString(1, prScriptUUID);
				}
				ps.setString(2, presID);
				ps.setString(3, Sidno);
				ps.setString(4, pamsUser);
				ps.setString(5, Date);
				ps.setString(6, District);
				ps.setString(7, School);
				// The administered time and the scheduled time are both taken from the time field.
				ps.setString(8, txtTime.getText().trim());
				ps.setString(9, txtTime.getText().trim());
				ps.setString(10, note);
				ps.setString(11, pltype);
				ps.setString(12, String.valueOf(Qty));
				ps.setString(13, Dosageqty);
				ps.setString(14, Dosagetype);
				ps.setString(15, now.getTime().toString());
				ps.setString(16, plstatus);
				ps.setString(17, createWho);
				ps.setString(18, new Date().toString());
				ps.setString(19, createIp);
				ps.executeUpdate();
			}
			finally
			{
				ps.close();
			}
		}
		catch (Exception ex)
		{
			System.out.println("insert failed \n " + sql + " " + ex.toString());
			ex.printStackTrace();
		}
		
	}
        
        /**
         * Validates an OTC amount and then inserts a new row or updates the edited one. A blank
         * amount is refused. "Administered" needs more than 0, while other statuses accept 0.
         */
        public void cmdAdminister_OTC_actionPerformed(ActionEvent e)
        {
            double administeredQty = 0;
            String Status = OTCSTATUS_CODES[cboStatus.getSelectedIndex()];
            if (!StringUtil.scrub(txtAdministeredQty.getText()).equals(""))
            {
                administeredQty = Double.parseDouble(txtAdministeredQty.getText().trim());
                if (administeredQty < 0)
                {
                    String message = "The amount of medication that you tried to post is " + administeredQty + ".  You cannot administer a negative amount.  ";
                    // format the JOptionPane
                    JOptionPane.showMessageDialog(heMedAdministerDialog.this,message,"heMedAdministerDialog",JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                if (Status.equals("0") && administeredQty <= 0)
                {
                    String message = "You cannot administer an amount that is less than or equal to '0'. ";
                    // format the JOptionPane
                    JOptionPane.showMessageDialog(heMedAdministerDialog.this,message, "heMedAdministerDialog",JOptionPane.INFORMATION_MESSAGE);
                    return;
                }

                if (Status.equals("0") && administeredQty > 0)
                {

                } 
                // An edit updates the existing row by recnum and reloads the log report. A new
                // entry is inserted under the OTC sentinel id.
                if (EditOTCRec)
                {
                    EditOTCRecord();
                    _heAdminLogReport.getOKdata();
                }
                else
                {
                    insertPrescriptionLog(OTCprescirptionID, administeredQty);
                }
                mainDetBox.setVisible(false);
                mainDetBox.dispose();
            }
            else
            {
                String message = "The amount of medication that you tried to post is " + administeredQty + ".  You cannot administer a negative or empty amount.  ";
                // format the JOptionPane
                JOptionPane.showMessageDialog(heMedAdministerDialog.this,message,"heMedAdministerDialog",JOptionPane.INFORMATION_MESSAGE);

            }
        }
        
        /**
         * Rewrites the edited OTC row's date, time, note, status and amount. The change stamp
         * records pamsUser and createIp.
         */
        public void EditOTCRecord()
        {
          	try
            {
                if (dLink == null)
                {
                    dLink = new PCLDataLink(master.getConnection());
                }
                GregorianCalendar now = new GregorianCalendar();
                String note = txpNote.getText();
                note = note.replaceAll("'","`");
                note = note.replaceAll("\"","`");
                String plstatus = "";
                String pltype = "";
                Date = txtDate.getText().trim();
                pltype = "0";
                plstatus = OTCSTATUS_CODES[cboStatus.getSelectedIndex()];
                double administeredQty = 0;
                administeredQty = Double.parseDouble(txtAdministeredQty.getText().trim());
                    try
                    {
                        String query = "update prescriptionlog set";
                        query += " pladministered = ?, pladministeredtime = ?, plscheduledtime = ?, plnote = ?,";
                        query += " pltype = ?, pldosage = ?, plstatus = ?, pldistrict = ?, plschool = ?, ";
                        query += " plchangedate = ?, plchangewho = ?, plchangeIp = ?";
                        query += " where recnum = ?";
                      System.out.println( " update OTC record: " + query);

                         PreparedStatement ps = dLink.getConnection().prepareStatement(query);
                         try
                         {
                             // Parameters are bound in the order of the SET list, with recnum last
                             // for the WHERE clause.
                             ps.setString(1, Date);
                             ps.setString(2, txtTime.getText().trim());
                             ps.setString(3, txtTime.getText().trim());
                             ps.setString(4, note);
                             ps.setString(5, pltype);
                             ps.setString(6, String.valueOf(administeredQty));
                             ps.setString(7, plstatus);
                             ps.setString(8, District);
                             ps.setString(9, School);
                             ps.setString(10, now.getTime().toString());
                             ps.setString(11, pamsUser);
                             ps.setString(12, createIp);
                             ps.setString(13, OTCEditRecnum);
                             ps.executeUpdate();
                         }
                         finally
                         {
                             ps.close();
                         }

                    }
                    catch(Exception exception)
                    {
                      exception.printStackTrace();
                    }

    	}
      	catch (Exception e)
    	{
    		e.printStackTrace();
    	}
        }
        

		/** look up the school name */
	public String get_school_name(String schNum)
	{
		// Same lookup as getSchoolName: "null" from a SQL NULL and a missing row both give "School
		// not found".
		String schoolName = "School not found";
	
		String sql = "select spname from sponsor where spyear ='" + Year 
		+ "'" + " and spdistrict ='" + District
		+ "' and spschool ='" + schNum
		+ "' limit 1";

	
		try
		{
			if (dLink == null)
			{
				dLink = new PCLDataLink(master.getConnection());
			}
			ResultSet rs = dLink.executeQuery(sql,true);
	
			if (rs.first())
			{
				String value = String.valueOf(rs.getString("spname")).trim();
				if (!value.equals("null"))
				{
					schoolName = value;
				}
			}
			rs.close();
		}
		catch (SQLException sqle)
		{
			System.out.println("error at get_school_name " + sqle);
		}
		return schoolName;
	}
        
	/** look up the student name */
	public String[] get_Student_Info(String sidno)
	{
	
		String fullname = "";
		String line = "";
		// Defaults to "Unknown" and "99" when no row matches. When a row is found, the name is
		// first then last and the grade is scrubbed.
		String[] stuInfo = {"Unknown","99"};
		String sql = " SELECT stlname, stfname, stmidname, stgrade "
		+ " FROM stu0001 "
		+ " WHERE styear = '" + Year + "' "
		+ " AND stsidno = '" + sidno + "' and stdistrict = '" + District + "'";
	
		try
		{
			if (dLink == null)
			{
				dLink = new PCLDataLink(master.getConnection());
			}
			ResultSet rs = dLink.executeQuery(sql,true);
	
			if (rs.first())
			{
				fullname = StringUtil.scrub(rs.getString("stfname")) + " " + StringUtil.scrub(rs.getString("stlname"));
				stuInfo[0] = fullname;
				stuInfo[1] = StringUtil.scrub(rs.getString("stgrade"));
			}
			rs.close();
		}
		catch (SQLException sqle)
		{
			System.out.println("error at get_Student_Name(" + sidno + ") " + sqle);
		}
		return stuInfo;
	}
	
	/** look up the prescription dosage info */
	public String[] get_Prescription_Info(String sidno, String prescriptionID)
	{
	
		// Returns the dosage, dosage quantity, route and drug type in that order. Entries stay
		// empty if no record matches.
		String[] Info = {"","","",""};
		String sql = " SELECT prdosage, prdosageqty, prroute, prdrugtype"
		+ " FROM prescription "
		+ " WHERE prsidno = '" + sidno + "' and prdistrict = '" + District +
                     "' and prprescriptionid = '" + prescriptionID + "' ";
	
		try
		{
			if (dLink == null)
			{
				dLink = new PCLDataLink(master.getConnection());
			}
			ResultSet rs = dLink.executeQuery(sql,true);
	
			if (rs.first())
			{
				String adminqty = StringUtil.scrub(rs.getString("prdosage"));
				String dosage = StringUtil.scrub(rs.getString("prdosageqty"));
				String route = StringUtil.scrub(rs.getString("prroute"));
				String drugtype = StringUtil.scrub(rs.getString("prdrugtype"));
				Info[0] = adminqty;
				Info[1] = dosage;
				Info[2] = route;
				Info[3] = drugtype;
			}
			rs.close();
		}
		catch (SQLException sqle)
		{
			System.out.println("error at get_Student_Name(" + sidno + ") " + sqle);
		}
		return Info;
	}
	
public String get_version()
{
    String version = "heMedAdministerDialog 03.31.15";
    return version;
}
	
}
