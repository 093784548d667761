package pams.personnel;
import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.personnel.PCLPersonnelFunctions;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Collections;
import java.util.Vector;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ProgressMonitor;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscButton;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.showDialog;

public class peEEOCreport extends javax.swing.JFrame {
	private String subobjfunctS;
	private Master master;
	private boolean hasKP;
	private String Permit;	
	private String schoolNumberS;
	private String schoolDistrictS;
	private String dateCur;
	private Dimension screenSize;
	private Color green;
	private Color yellow;
	private Color ltGreen;
	private Color pink;
	private PCLDataLink dlink;
	private javax.swing.JPanel tablePanel;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JPanel mainSouth;
	private javax.swing.JButton cmdSetup;
	private java.awt.FlowLayout southFlow;
	private javax.swing.JButton cmdPrint; 
	private javax.swing.JButton cmdHelp;
	private javax.swing.JButton cmdTerms;
	private javax.swing.JButton cmdQuit;
	private Vector myTableVector;
	private Vector myHeaders;
	private VOV2MDObjectArray objArray;
	private miscTableHide model;
	private miscTableHide mainTblModel;
	private boolean[] columnsVisible;
	private javax.swing.JTable myTable;
	private Color blue;
	private GetCurrYear getMyYear;
	private StringBuffer captureFile;
	private String Year;
	private String District;
	private String School;
	private String DateFrom;
	private String DateTo;
	private Vector PositionV;
	private Vector FuncV;
	private Vector empV;
	private ProgressMonitor progressBar;
	private Thread sidThread;
	private Vector myHeaders3;
	private Vector myTableVector3;
	private javax.swing.JTable myTable3;
	private int empCounter = 0;
	private Thread progressThread;
	private Vector schoolV;
	private boolean useCoConn;
	private Vector otherV;
	private int empCounter2 = 0;
	private javax.swing.JTable legendTable;
	private javax.swing.JDialog setupBox;
	private java.awt.BorderLayout setupBorder;
	private javax.swing.JPanel setupPanel;
	private javax.swing.JPanel setupButtonPanel;
	private miscButton cmdOk;
	private miscButton cmdCancel;
	private miscButton printobjB;
	private javax.swing.JComboBox jComboYear;
	private javax.swing.JComboBox jComboDistrict;
	private SteppedComboBox jComboSchool;
	private javax.swing.JTextField txtDateFrom;
	private javax.swing.JTextField txtDateTo;
	private javax.swing.JCheckBox chkYes;
	private javax.swing.JCheckBox chkNo;
	private javax.swing.ButtonGroup buttonGroup1;
	javax.swing.JCheckBox inclSubschkYes;
	javax.swing.JCheckBox inclSubschkNo;
	javax.swing.JCheckBox exclSabbaticalYes;
	javax.swing.JCheckBox exclSabbaticalNo;
	javax.swing.ButtonGroup inclExcSubsBG;
	javax.swing.ButtonGroup exclSabbaticalBG;
	private javax.swing.JPanel categoryPanel;
	private javax.swing.JTextField[] txtPosition;
	private javax.swing.JTextField[] txtFunction;
	private Vector exceptionV;
	private Vector myTableVector2;
	private javax.swing.JTable myTable2;
	private Vector functionV;
	private javax.swing.JScrollPane functionScroll;
	private javax.swing.JRadioButton radioSuper;
	private javax.swing.JRadioButton radioTeacher;
	private javax.swing.JRadioButton radioCounsel;
	private javax.swing.JRadioButton radioSec;
	private javax.swing.JRadioButton radioAid;
	private javax.swing.JRadioButton radioService;
	private javax.swing.JRadioButton radioSkill;
	private javax.swing.JRadioButton radioOt;
	private javax.swing.JRadioButton radioOth;
	private javax.swing.JRadioButton radioSub;
	private Vector objFuncV;
	private Vector myHeaders4;
	private Vector myTableVector4;
	private javax.swing.JTable myTable4;
	private javax.swing.JScrollPane jScrollPane4;
	private javax.swing.JDialog subBox;
	private javax.swing.JPanel subTablePanel;
	private javax.swing.JPanel subButtonPanel;
	private javax.swing.JButton cmdPrint2;
	private javax.swing.JButton cmdClose;
	private javax.swing.JDialog helpBox;
	private javax.swing.JPanel helpPane;
	
	private boolean threadOpen;

	/**
	 * Clears every field so the frame no longer holds its controls and data. Note that useCoConn
	 * and threadOpen are set to true here rather than cleared, and dlink is left in place.
	 */
	void closeall(){
		// Release references to controls and data
		try {
			subobjfunctS = null;
			master = null;
			hasKP = false;
			Permit = null;
			schoolNumberS = null;
			schoolDistrictS = null;
			dateCur = null;
			screenSize = null;
			green = null;
			yellow = null;
			ltGreen = null;
			pink = null;
			tablePanel = null;
			jScrollPane1 = null;
			mainSouth = null;
			cmdSetup = null;
			southFlow = null;
			cmdPrint = null; 
			cmdHelp = null;
			cmdTerms = null;
			cmdQuit = null;
			myTableVector = null;
			myHeaders = null;
			objArray = null;
			model = null;
			columnsVisible = null;
			myTable = null;
			blue = null;
			mainTblModel = null;
			getMyYear = null;
			captureFile = null;
			Year = null;
			District = null;
			School = null;
			DateFrom = null;
			DateTo = null;
			PositionV = null;
			FuncV = null;
			empV = null;
			progressBar = null;
			sidThread = null;
			myHeaders3 = null;
			myTableVector3 = null;
			myTable3 = null;
			empCounter = 0;
			progressThread = null;
			schoolV = null;
			useCoConn = true;
			otherV = null;
			empCounter2 = 0;
			legendTable = null;
			setupBox = null;
			setupBorder = null;
			setupPanel = null;
			setupButtonPanel = null;
			cmdOk = null;
			cmdCancel = null;
			printobjB = null;
			jComboYear = null;
			jComboDistrict = null;
			jComboSchool = null;
			txtDateFrom = null;
			txtDateTo = null;
			chkYes = null;
			chkNo = null;
			buttonGroup1 = null;
			inclSubschkYes = null;
			inclSubschkNo = null;
			inclExcSubsBG = null;
			categoryPanel = null;
			txtPosition = null;
			txtFunction = null;
			exceptionV = null;
			myTableVector2 = null;
			myTable2 = null;
			functionV = null;
			functionScroll = null;
			radioSuper = null;
			radioTeacher = null;
			radioCounsel = null;
			radioSec = null;
			radioAid = null;
			radioService = null;
			radioSkill = null;
			radioOt = null;
			radioOth = null;
			radioSub = null;
			objFuncV = null;
			myHeaders4 = null;
			myTableVector4 = null;
			myTable4 = null;
			jScrollPane4 = null;
			subBox = null;
			subTablePanel = null;
			subButtonPanel = null;
			cmdPrint2 = null;
			cmdClose = null;
			helpBox = null;
			helpPane = null;
			// threadOpen ends up true after cleanup, not false.
			threadOpen = true;
			exclSabbaticalYes = null;
			exclSabbaticalNo = null;
			exclSabbaticalBG = null;
		}catch(Exception closeallcontrols) {
			System.out.println("in method 'closeall' of peEEOCreport.java, exception 'closeallcontrols' is:  "+closeallcontrols.toString());
		}
	}
	/**
	 * Renderer for cells whose values are themselves Swing components; any other value type fails
	 * with a ClassCastException.
	 */
	class stAlarmCodeListComponentCellRenderer implements javax.swing.table.TableCellRenderer {
		// Cell values are components themselves and are rendered as they are
		public java.awt.Component getTableCellRendererComponent(javax.swing.JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) { return (javax.swing.JComponent)value;}
	}
	/**
	 * Builds one radio button per sub-object code from the first result row; any button redraws
	 * the function table for the text field numbered mytxtNum. If the lookup fails or returns no
	 * rows the array is empty.
	 */
	JRadioButton[] buildSubButtons(final int mytxtNum) {
		Vector subobjsV = new Vector(1,1);
		try {
			PCLPersonnelFunctions pfunct = new PCLPersonnelFunctions(dlink.getConnection());
			PamsData oPD = pfunct.getsubObjectcodes(true);
			if(oPD != null && oPD.getRowCount() > 0) {
				subobjsV = (Vector)oPD.get_ROWS().elementAt(0);
			}
		}catch(Exception gobjs) { gobjs.printStackTrace(); }
		// The array is sized before filling, so if a later element throws, the remaining slots
		// stay null and callers get a partly filled array.
		JRadioButton[] rbuttons = new JRadioButton[subobjsV.size()];
		try{
			for(int r=0;r < subobjsV.size();r++) {
				// A null element throws here before the empty-string check can apply.
				String subcodedescS = subobjsV.elementAt(r).toString();
				if(subcodedescS == null) subcodedescS = "";
				subcodedescS = subcodedescS.trim();
				final JRadioButton radioSub = new JRadioButton(subcodedescS);
				radioSub.setBackground(green);
				radioSub.setForeground(yellow);
				radioSub.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						redraw_functionTable(mytxtNum);
					}
				});
				rbuttons[r] = radioSub;
			}
		}catch(Exception bbuttons) { bbuttons.printStackTrace(); }
		return rbuttons;
	}
	/**
	 * The input Vector is never modified; a null or blank race code, or one already in the list,
	 * returns an unchanged copy.
	 */
	private Vector testRace(String testraceS, Vector intmpraceV) {
		Vector raceV = (Vector)intmpraceV.clone();
		try{
			// Returns a copy with the race code added if it is not already present
			testraceS = testraceS == null ? "" : testraceS.trim();
			if(!testraceS.equals("") && !raceV.contains(testraceS)) {
				raceV.addElement(testraceS);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		return raceV;
	}
	/**
	 * Maps a report column number to a gender and ethnic code pair, returned as a two-element
	 * Vector in that order. Column 1 means all, columns 2-3 use code "4" for both genders, columns
	 * 4-9 cover male codes and 10-15 female codes in the same ethnic order, and column 16 is
	 * "OTH". Any other column, including 0 and negatives, yields two empty strings.
	 */
	private Vector getGendEth(int col) {
		Vector geV = new Vector(1,1);
		String gender2 = "";
		String ethnic = "";
		if(col == 1) {
			gender2 = "ALL";
			ethnic = "ALL";
		}else if(col == 2) {
			gender2 = "M";
			ethnic = "4";
		}else if(col == 3) {
			gender2 = "F";
			ethnic = "4";
		}else if(col == 4) {
			gender2 = "M";
			ethnic = "5";
		}else if(col == 5) {
			gender2 = "M";
			ethnic = "3";
		}else if(col == 6) {
			gender2 = "M";
			ethnic = "2";
		}else if(col == 7) {
			gender2 = "M";
			ethnic = "6";
		}else if(col == 8) {
			gender2 = "M";
			ethnic = "1";
		}else if(col == 9) {
			gender2 = "M";
			ethnic = "MULTI";
		}else if(col == 10) {
			gender2 = "F";
			ethnic = "5";
		}else if(col == 11) {
			gender2 = "F";
			ethnic = "3";
		}else if(col == 12) {
			gender2 = "F";
			ethnic = "2";
		}else if(col == 13) {
			gender2 = "F";
			ethnic = "6";
		}else if(col == 14) {
			gender2 = "F";
			ethnic = "1";
		}else if(col == 15) {
			gender2 = "F";
			ethnic = "MULTI";
		}else if(col == 16) {
			gender2 = "OTH";
			ethnic = "OTH";
		}
		geV.addElement(gender2);
		geV.addElement(ethnic);
		return geV;
	}
	/**
	 * Sorts the row Vectors in place by the trimmed string value at sortElemPosI and returns the
	 * same Vector, not a copy. Lists with fewer than two rows are returned without touching any
	 * element, so short lists never fail on a missing position.
	 */
	private Vector sortvector(Vector mytmpV, final int sortElemPosI) {
		if(mytmpV.size() < 2) return mytmpV;
		try {
			// Ordering is a plain String compareTo, so numbers compare as text, for example "10"
			// sorts before "9". A row too short for sortElemPosI or with a null there throws, the
			// exception is printed, and the list may be left partly sorted.
			Collections.sort(mytmpV,new java.util.Comparator() {
				public int compare (Object o1, Object o2){
					Vector v1 = (Vector)o1;
					Vector v2 = (Vector)o2;
					String val1S = v1.elementAt(sortElemPosI).toString();
					String val2S = v2.elementAt(sortElemPosI).toString();
					if(val1S == null) val1S = "";
					val1S = val1S.trim();
					if(val2S == null) val2S = "";
					val2S = val2S.trim();
					return val1S.compareTo(val2S);
				}
			});
		}catch(Exception sortv) {
			sortv.printStackTrace();
		}
		return mytmpV;
	}
	/**
	 * maxlenI of -1 or lower disables the limit. The check runs on key release, so over-long text
	 * briefly appears before being cut back.
	 */
	private void setKeyListeners(final JTextField valueField, final int maxlenI) { 
		try {
			// limits the number of characters entered in the text field (text is scrubbed by "StringUtil")
			valueField.addKeyListener( new KeyAdapter() {
				public void keyReleased(KeyEvent ke) {
					String value = StringUtil.scrub(valueField.getText());
					if(maxlenI > -1 && value.length() > maxlenI) {
						try {
							// The scrubbed text is written back, so truncation also replaces the
							// field text with its scrubbed form.
							value = value.substring(0, maxlenI);
							valueField.setText(value);
						}catch(Exception e) {
							e.printStackTrace();
						}
					}
				}
			});
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Prints prtTable through the Jasper report helper with the year, district and given school
	 * text as the subheader; only the header and the first left footer vary, and both font sizes
	 * are fixed at 8.
	 */
	private void printEEOCReport(JTable prtTable, String outschoolS, String headerS, String infootleft1S) {
		try {
			DisplayMessage dm = new DisplayMessage("Printing the report, please wait...");
			try {
				String subheaderS = "Year  "+Year+"  District  "+schoolDistrictS+"  School(s)  "+outschoolS;
				String left1S = "";
				String left2S = "";
				String left3S = "";
				String right1S = "";
				String right2S = "";
				String footleft1S = infootleft1S;
				String footleft2S = "";
				String footright1S = "";
				new miscPrintJasperReport(prtTable,1,headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,8,8);
			}catch(Exception mainscrnprtactionerr) {
				// The wait message is closed before the error dialog so it does not stay on screen
				// behind it; the close below runs again, which is why each close is wrapped in its
				// own try.
				try { dm.setVisible(false); dm.dispose(); dm = null; }catch(Exception closedm) {}
				System.out.println("in print button action, exception 'mainscrnprtactionerr' is:  "+mainscrnprtactionerr.toString());
				mainscrnprtactionerr.printStackTrace();
				new showDialog(getContentPane(), "Problem found while attempting to print.\n\nERROR:\n\n"+mainscrnprtactionerr.toString(), true);
			}
			try { dm.setVisible(false); dm.dispose(); dm = null; }catch(Exception closedm) {}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
}
