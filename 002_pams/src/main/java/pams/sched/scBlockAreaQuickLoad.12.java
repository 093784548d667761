package pams.sched;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.misc.TimeCounter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscLoadDisplay;
import pams.misc.miscStudList;

/**
 * Frame whose state lives entirely in the fields below. Each of them is cleared again in
 * closeall(), so a field added here should also be set to null there, or it keeps its object alive
 * after the frame is released.
 */
public class scBlockAreaQuickLoad extends JFrame {

	
	//general fields
	private miscPreferences mp;
	
	private DataLink dl;
	
	private miscJPAMSUtils mutil;
	
	private String PrintingString1;
	private String PrintingString2;
	private String PrintingString3;
	private String PrintingString4;
	

	private JCheckBox yesCheckA;
	private JCheckBox noCheckA;
	private JCheckBox yesCheckB;
	private JCheckBox noCheckB;
	private JCheckBox yesCheckC;
	private JCheckBox noCheckC;
	private JCheckBox yesCheckD;
	private JCheckBox noCheckD;
	

	private miscLoadDisplay originalDisplay;
	private miscStudList studList;
	private manualReader createCombo;
	private JDialog optionsDialog;
	private JDialog newDialog;
	
	private JPanel TablePanel;
	private JPanel ButtonPanel;
	private JPanel GeneralPanel;
	
	public Color panelbg;
	private Color yellowColor;
	private Color lightBlueColor;
	private Color lightGreenColor;
	/**
	 * Static and set once when the class is loaded, so every instance shares this one color.
	 * closeall() sets it to null and nothing here sets it again, so after any instance calls
	 * closeall(), other or later instances reading it get null.
	 */
	public static Color brightpanelbg = new Color(0,138,138);
	public Color brightBlueColor;
	
	private Color lightpanelbg;
		
	private JTable schedTable1;
	private JTable schedTable2;
	private JTable schedTable3;
	private JTable schedTable4;
	
	private JScrollPane TableScroll1;
	private JScrollPane TableScroll2;
	private JScrollPane TableScroll3;
	private JScrollPane TableScroll4;
	
	private Vector schedColHeadersV;
	private Vector schedRowDataV;
	private Vector schedRowV;
	private Vector extraRowsV;
	private Vector extraRowV;
	private Vector orgVector1;
	private Vector orgVector2;
	private Vector orgVector3;
	private Vector orgVector4;

	private ResultSet NoQuery;
	private ResultSet rs;
	private ResultSet CentralQuery;	
	private ResultSet CentralQuery2;
	
	private String KEY;
	
	private String oblockName;
	private String oblockGrade;
	private String oHRTea;
	private String oHRoom;
	private String blname;
	private String blockGrade;
	private String HRTea;
	private String HRoom;
	private String Order;
	private String oldSection;
	
	private String blockNumber;
	
	private JCheckBox yesCopyGP1GP2CB; 
	private JCheckBox noCopyGP1GP2CB; 

	private JCheckBox yesShowOnlyGradeCB; 
	private JCheckBox noShowOnlyGradeCB;
	
	private JCheckBox yesShowAnyGPCB;  
	private JCheckBox noShowAnyGPCB;
	
	private JCheckBox yesSkipLCodesCB;  
	private JCheckBox noSkipLCodesCB;

	private JCheckBox yesSchoolCB;  
	private JCheckBox noSchoolCB;
	
	private Vector yearVector;
	
	private PAMSComboBox gradeFieldC;
	private PAMSComboBox periodFieldC;
	private PAMSComboBox GPFieldC;
	
	private JCheckBox autoCarryOver;
	
	private JTextField NameField;
	private JTextField writerField;
	private JTextField hrteaidField;
	private JTextField roomField;
	private JTextField teaField;
		
	private JTextArea CommentsArea;
	
	private JScrollPane ListScroll;
	
	private JList Selection3;
	private JList Selection4;
	
	private JDialog teaDial;
	private JDialog roomsDial;
	
	private DefaultListModel StaffIDModel;
	private DefaultListModel TeacherModel;
	private DefaultListModel roomsModel;
	
	private JPanel bothScroll;
	
	private String mainTeaID;
	
	private JList roomsList;
	
	private ResultSet resEmpsubRS;
		
	private JCheckBox loadBlocksBox;

	private TimeCounter blockSizeTC;
	
	private String UniversalBlockNo;
	private String UniversalSchool;
	private String UniversalDistrict;
	private String UniversalYear;
	
	private JCheckBox doubleC;
	
	private String rowSpot;
	private String room;
	private String course;
	private String section;
	private String teacher;
	private String ChangingBlockNo;
	private String load;
	private String load2;
	private String dow;
	private String period;
	private String grade;
	
	/**
	 * Unlike its neighbours this field has no private modifier, so other classes in pams.sched can
	 * reach it. closeall() still clears it, and any such caller must expect null afterwards.
	 */
	JCheckBox ChangeResourceCB;

	private JCheckBox ChangeHeaderCB;

	private VOV2MDObjectArray objArray;
	
	private schedTableModel schedModel1;
	private schedTableModel schedModel2;
	private schedTableModel schedModel3;
	private schedTableModel schedModel4;
	
	private JDialog fillDialog;
	
	private JCheckBox insertNew;   
	private JCheckBox replaceOld;
	
	private PAMSComboBox schoolC;
	private PAMSComboBox districtC;
	
	private String univSec;
	private String univTea;
	private String univCor;
	private String univRoom;
	private String univPerd;
	private String univStu;
	
	private String originalPeriod;
	private String mainName;
	private String count;
	private String univDow;
	private String Permit;
	private String ChangeYear;
	private String ChangeSchool;
	private String ChangeDistrict;
	private String duperBlockNo;
	
	private JFrame parent;
	
	
	/**
	 * Drops this frame's references to its widgets, models, result sets and helpers so they can be
	 * collected. It only assigns null; it makes no close() call on the result sets and no
	 * dispose() call on the dialogs or this frame, so those must be handled apart from this call.
	 * Being final and package-private, it cannot be overridden and is only callable from
	 * pams.sched. Any method of this class that runs afterwards will meet null fields, so call it
	 * only once the frame is no longer used.
	 */
	final void closeall(){
	try{	
		  System.out.println("in method closeall() of scBlockAreaQuickLoad.java");
		  this.PrintingString1 = null;
		  this.PrintingString2 = null;
		  this.PrintingString3 = null;
		  this.PrintingString4 = null;
		  
		  this.yesCheckA = null;
		  this.noCheckA = null;
		  this.yesCheckB = null;
		  this.noCheckB = null;
		  this.yesCheckC = null;
		  this.noCheckC = null;
		  this.yesCheckD = null;
		  this.noCheckD = null;
				 
		  this.originalDisplay = null;
		  this.studList = null;
		  this.createCombo = null;
		  this.optionsDialog = null;
		  this.newDialog = null;
		    
		  this.TablePanel = null;
		  this.ButtonPanel = null;
		  this.GeneralPanel = null;
		  		
		  this.panelbg = null;
		  this.yellowColor = null;
		  this.lightBlueColor = null;
		  this.lightGreenColor = null;
		  // Static, so this clears the value for all instances, not just this one.
		  brightpanelbg = null;
		  this.brightBlueColor = null;
		  this.lightpanelbg = null;
			
		  this.schedTable1 = null;
		  this.schedTable2 = null;
		  this.schedTable3 = null;
		  this.schedTable4 = null;
		
		  this.TableScroll1 = null;
		  this.TableScroll2 = null;
		  this.TableScroll3 = null;
		  this.TableScroll4 = null;
		
	      this.schedColHeadersV = null;
	      this.schedRowDataV = null;
	      this.schedRowV = null;
	      this.extraRowsV = null;
	      this.extraRowV = null;
	      this.orgVector1 = null;
	      this.orgVector2 = null;
	      this.orgVector3 = null;
	      this.orgVector4 = null;

		  this.NoQuery = null;
		  this.rs = null;
		  this.CentralQuery = null;
		  this.CentralQuery2 = null;
				     
	      this.KEY = null;
	    
		  this.oblockName = null;
		  this.oblockGrade = null;
		  this.oHRTea = null;
		  this.oHRoom = null;
		  this.blname = null;
		  this.blockGrade = null;
		  this.HRTea = null;
		  this.HRoom = null;
		  this.Order = null;
		  this.oldSection = null;
				
		  this.blockNumber = null;
		
		  this.yesCopyGP1GP2CB = null; 
		  this.noCopyGP1GP2CB = null; 

		  this.yesShowOnlyGradeCB = null; 
		  this.noShowOnlyGradeCB = null;
		
		  this.yesShowAnyGPCB = null;  
		  this.noShowAnyGPCB = null;
		
		  this.yesSkipLCodesCB = null;  
		  this.noSkipLCodesCB = null;

		  this.yesSchoolCB = null;  
		  this.noSchoolCB = null;
		
		  this.yearVector = null;
		
		  this.gradeFieldC = null;
		  this.periodFieldC = null;
		  this.GPFieldC = null;
	
	      this.autoCarryOver = null;
				     
		  this.NameField = null;
		  this.writerField = null;
		  this.roomField = null;
		  this.teaField = null;
	     
		  this.CommentsArea = null;
		
		  this.ListScroll = null;
		
		  this.Selection3 = null;
		  this.Selection4 = null;
		
		  this.teaDial = null;
		  this.roomsDial = null;
			    
		  this.StaffIDModel = null;
		  this.TeacherModel = null;
		  this.roomsModel = null;
	
		  this.bothScroll = null;
		 
		  this.mainTeaID = null;
		
		  this.roomsList = null;
		  
		  // Cleared apart from the other text fields above, but the order of these assignments
		  // does not matter; none of them reads another field.
		  this.hrteaidField = null;
			
		  this.resEmpsubRS = null;
		    
		  this.loadBlocksBox = null;
		    
		  this.blockSizeTC = null;
		  
		  this.UniversalBlockNo = null;
		  
		  this.UniversalSchool = null;
		  this.UniversalDistrict = null;
		  
		  this.UniversalYear = null;
		  
		  this.doubleC = null;
		  
		  this.rowSpot = null;
				  
		  this.period = null;
		  this.room = null;
		  this.course = null;
		  this.section = null;
		  this.teacher = null;
		  this.ChangingBlockNo = null;
		  this.load = null;
		  this.load2 = null;
		  this.dow = null;
		  this.grade = null;
		  
		  this.ChangeResourceCB = null;
		  this.ChangeHeaderCB = null;
		    
		  this.objArray = null;
		    
		  this.schedModel1 = null;
		  this.schedModel2 = null;
		  this.schedModel3 = null;
		  this.schedModel4 = null;
		 
		  this.fillDialog = null;
		  this.insertNew = null;   
		  this.replaceOld = null;
			    
		  this.schoolC = null;
		    
		  this.districtC = null;
		    
		  this.univSec = null;
		  this.univTea = null;
		  this.univCor = null;
		  this.univRoom = null;
		  this.univPerd = null;
		  this.univStu = null;
			
		  this.originalPeriod = null;
		  this.mainName = null;
		  this.count = null;
		  this.univDow = null;
		   			   
		  this.Permit = null;
		  this.ChangeYear = null;
		  this.ChangeSchool = null;
		  this.ChangeDistrict = null;
		  this.duperBlockNo = null;
		    
		  // The shared helpers and the parent frame are cleared last. Only this frame's references
		  // are dropped; the objects themselves stay usable by anyone else holding them.
		  this.parent = null;
		  this.mp = null;
		  this.dl = null;
		  this.mutil = null;
	} catch (Exception closeallerr){
		System.out.println("in method 'closeall()' of scBlockAreaQuickLoad.java, exception closeallerr is: " + " " + closeallerr.getMessage());
	}
	}

	  
} // end class scBlockAreaQuickLoad
