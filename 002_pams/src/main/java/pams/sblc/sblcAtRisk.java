package pams.sblc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import pams.Master;
import pams.atnd.atMisc;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.misc.manualReader;
import pams.misc.secadd;

/**
 * Main window of the early at-risk detection report. Almost all state is static, so a second
 * instance shares and overwrites the first one's fields, dialogs and frame.
 */
public class sblcAtRisk implements FocusListener{

	private static Color greenColor = new Color(102, 153, 153);
	private static Color yellowColor = new Color(250, 251, 206);
	
		private boolean hasKP = false;
		private static String schoolNumberS = "";
		private static String schoolDistrictS = "";
		private static String Permit ="";
		private static JTable theMainTable;
		private static JPanel mainInfoPanel;
		private static JDialog smSetupDialog, diSetupDialog, atSetupDialog, coSetupDialog, grSetupDialog;
		private static atMisc am = new atMisc();

		private static JLabel dateTimeLabel, schoolLabel, edLabel, infoSM, infoDisc, infoAt, infoGrades, infoCounsel;
		private static JPanel dateTimePanel, schoolPanel, edPanel, infoPanel2;
		private static String userDistrict, userSchool, userYear, schName;
		private static Vector mainVec;
		private static String smCBVar, diCBVar, atCBVar, grCBVar, coCBVar;
		private static String smPercentVar, diPercentVar, atPercentVar, grPercentVar, coPercentVar;
		private static String smDistrictVar, smSchoolVar;
		private static File file, file2;

		// GUI
		private static JFrame jf;
		
		private static String selectString;
		private static JButton mainCloseButton, mainSubmitButton;
		private static JPanel mainButtonPanel;
		private static Vector smCodeVector;
		private static Vector smCalculationVec;
		private static Vector mainTableVec;
		private static JDialog mainPopup;
		
		private DataLink dlink=null;
		private static Master master;	
		private static PAMSComboBox pcb;
			
		// stuMastDialog
		private static JDialog stuMastDialog;

		// Panels
		private static JPanel mainPanel, stuMastPanel, discPanel, atPanel, gradesPanel, counselPanel;
		private static JPanel tablePanel, sectionsPanel;
		private static JPanel infoPanel, datePanel, gradePanel, olderStuPanel, percentagePanel, info2Panel, info3Panel;
		private static JPanel bogPanel, bog2Panel, bog3Panel, bog4Panel, discPercentPanel;
		private static JPanel stuMastPercentPanel, bog5Panel, bog6Panel;
		private static JPanel atPercentPanel, bog7Panel, bog8Panel;
		private static JPanel gradesPercentPanel;
		private static JPanel counselPercentPanel, bog9Panel;
		
		public sblcAtRisk(Master m){
			master=m;
			dlink=new DataLink(m);
			// A "Y" flag on Master means school and district come from the security lookup.
			// Otherwise the user gets read-write access and both values are taken from the options
			// file below.
			if (m.pk.equalsIgnoreCase("Y")){
				hasKP = true;
				secadd thisAdd = new secadd(m, "SBLC", "Early At-Risk Detection");
				Permit = thisAdd.passType;
				schoolNumberS = thisAdd.schoolNumberS;
				schoolDistrictS = thisAdd.schoolDistrictS;
				// "NA" leaves the constructor before any frame or code list is built, so the
				// object is left only partly set up.
				if (Permit.equals("NA"))
				{
					JOptionPane.showMessageDialog(null,"Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
					return;
				}
			}else Permit = "RW";
			if (hasKP){
				userSchool = schoolNumberS;
				userDistrict = schoolDistrictS;
			}else {
				try{
					file = new File("txt/sblcAtRisk.dat");
				}catch(Exception fileEx){file = null;}
				// On first run the options file is created with default contents and then read
				// back, so both branches end up reading the same file.
				if (!file.exists()){
					writeNonExistentTextFile();
					readSBLCOptions();
					userSchool = smSchoolVar;
					userDistrict = smDistrictVar;
				}else{
					readSBLCOptions();
					userSchool = smSchoolVar;
					userDistrict = smDistrictVar;
				}
			}
		
			// collect the student master codes of every category
			mainVec = new Vector();
			// The same vector variable is reused for each category. addAll copies the elements
			// into mainVec, so clearing tempVec afterwards does not empty mainVec.
			Vector tempVec = new Vector();
			tempVec = obtainVectorCodes("lunch");
			if (tempVec != null)
				mainVec.addAll(tempVec);
			tempVec.removeAllElements();
			
			tempVec = obtainVectorCodes("breakfast");
			if (tempVec != null)
				mainVec.addAll(tempVec);
			tempVec.removeAllElements();
			
			tempVec = obtainVectorCodes("englishprof");
			if (tempVec != null)
				mainVec.addAll(tempVec);
			tempVec.removeAllElements();
			
			tempVec = obtainVectorCodes("gender");
			if (tempVec != null)
				mainVec.addAll(tempVec);
			tempVec.removeAllElements();
			
			tempVec = obtainVectorCodes("older");
			if (tempVec != null)
				mainVec.addAll(tempVec);
			tempVec.removeAllElements();
			
			tempVec = obtainVectorCodes("special");
			if (tempVec != null)
				mainVec.addAll(tempVec);
			tempVec.removeAllElements();
			
			tempVec = obtainVectorCodes("migrant");
			if (tempVec != null)
				mainVec.addAll(tempVec);
			tempVec.removeAllElements();
			
			
			// The last category is not cleared because tempVec is not used again.
			tempVec = obtainVectorCodes("ethnic");
			if (tempVec != null)
				mainVec.addAll(tempVec);
		
			try{
				file2 = new File("txt/sblcAtRiskCodes.dat");
			}catch(Exception fileEx){file2 = null;}
			smCodeVector = new Vector();
			// The codes file is seeded from the collected master codes only when it does not
			// exist. After that, the file's contents are what is used, even if the categories
			// return different codes.
			if (!file2.exists()){
				writeNonExistentCodes(mainVec);
				smCodeVector = readCodes();
			}else		
				smCodeVector = readCodes();
			
			smCalculationVec = new Vector();
			// This is the same Vector object as smCodeVector, not a copy. A change through either
			// name shows up in both.
			smCalculationVec = smCodeVector;
			System.out.println(smCalculationVec);
			
			
			jf = new JFrame("Early At Risk Detection - sblcAtRisk  061702.1254 QRS ");
			// Full screen width, and screen height less 35 pixels. On a 1024x768 screen the frame
			// is 1024x733.
			jf.setSize((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 0, (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 35);
			jf.setIconImage(new ImageIcon("jp1.gif").getImage());
			setPanels(jf);
			jf.getContentPane().setLayout(new GridLayout());
			jf.getContentPane().add(mainPanel);
			jf.setVisible(true);
			// The popup is opened after the main frame is visible, so it appears over it.
			getPopup();
		}

		
		public void focusGained(FocusEvent fe){
			Object fc = fe.getSource();
				
		}

		public void focusLost(FocusEvent fe){
			Object fc = fe.getSource();

		}
		
		/**
		 * Loads a combo box by code and makes sure it has exactly one blank entry, at the top and
		 * selected.
		 */
		private PAMSComboBox ComboLoader(String code){
			PAMSComboBox tempBox = new PAMSComboBox();
			manualReader boxLoader=new manualReader();
			tempBox = boxLoader.getBox(code);
			// Add a blank in the combo box for selection
			tempBox.removeItem("");
			tempBox.insertItemAt("",0);
			tempBox.setSelectedItem("");
			return tempBox;
		} 

		private void setPanels(JFrame jfr){
			JFrame jf = jfr;
			
			mainPanel = new JPanel(new BorderLayout());
			mainPanel.setBackground(greenColor);
			mainPanel.setForeground(yellowColor);
					
			// labels for school and date
			//-- left	
			infoPanel = new JPanel(new GridLayout(1, 3));
			infoPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
			infoPanel.setBackground(greenColor);
			infoPanel.setForeground(yellowColor);
					
			schoolPanel = new JPanel(new GridLayout(1, 1));
			schoolPanel.setBackground(greenColor);
			schoolPanel.setForeground(yellowColor);
			// schName is not assigned in this class, so the label shows whatever the static field
			// holds when the panels are built.
			schoolLabel = new JLabel(schName);
			schoolLabel.setBackground(greenColor);
			schoolLabel.setForeground(yellowColor);
			schoolLabel.setFont(new Font("Sans-Serif", Font.BOLD, 10));
			schoolPanel.add(schoolLabel);
		
					//-- right
			dateTimePanel = new JPanel(new GridLayout(1, 1));
			dateTimePanel.setBackground(greenColor);
			dateTimePanel.setForeground(yellowColor);
			dateTimeLabel = new JLabel(am.getDate() + " " + am.getTime(), SwingConstants.RIGHT);
			dateTimeLabel.setBackground(greenColor);
			dateTimeLabel.setForeground(yellowColor);
			dateTimeLabel.setFont(new Font("Sans-Serif", Font.BOLD, 10));
			dateTimePanel.add(dateTimeLabel);
					//-- center
			edPanel = new JPanel(new GridLayout(1, 1));
			edPanel.setBackground(greenColor);
			edPanel.setForeground(yellowColor);
			
			edLabel = new JLabel("EARLY DETECTION", SwingConstants.CENTER);
			edLabel.setBackground(greenColor);
			edLabel.setForeground(yellowColor);
			edLabel.setFont(new Font("Sans-Serif", Font.BOLD, 12));
			edPanel.add(edLabel);

			infoPanel.add(schoolPanel);
			infoPanel.add(edPanel);
			infoPanel.add(dateTimePanel);
					
			// One cell per source: master, discipline, attendance, grades, counsel. Each shows its
			// flag and percentage as read from the options file.
			infoPanel2 = new JPanel(new GridLayout(1, 5));
			infoPanel2.setBackground(greenColor);
			infoPanel2.setForeground(yellowColor);
			//-- SM
			infoSM = new JLabel("MASTER: ("+smCBVar+") "+smPercentVar+"%");
			infoSM.setBackground(greenColor);
			infoSM.setForeground(yellowColor);
			infoSM.setFont(new Font("Sans-Serif", Font.BOLD, 10));
			//-- Di
			infoDisc = new JLabel("DISC: ("+diCBVar+") "+diPercentVar+"%");
			infoDisc.setBackground(greenColor);
			infoDisc.setForeground(yellowColor);
			infoDisc.setFont(new Font("Sans-Serif", Font.BOLD, 10));
			//-- At
			infoAt = new JLabel("ATND: ("+atCBVar+") "+atPercentVar+"%");
			infoAt.setBackground(greenColor);
			infoAt.setForeground(yellowColor);
			infoAt.setFont(new Font("Sans-Serif", Font.BOLD, 10));
			//-- Grades
			infoGrades = new JLabel("GRADES: ("+grCBVar+") "+grPercentVar+"%");
			infoGrades.setBackground(greenColor);
			infoGrades.setForeground(yellowColor);
			infoGrades.setFont(new Font("Sans-Serif", Font.BOLD, 10));
			//-- Counsel
			infoCounsel = new JLabel("COUNSEL: ("+coCBVar+") "+coPercentVar+"%");
			infoCounsel.setBackground(greenColor);
			infoCounsel.setForeground(yellowColor);
			infoCounsel.setFont(new Font("Sans-Serif", Font.BOLD, 10));
			
			infoPanel2.add(infoSM);
			infoPanel2.add(infoDisc);
			infoPanel2.add(infoAt);
			infoPanel2.add(infoGrades);
			infoPanel2.add(infoCounsel);
						
			JMenuBar test = new JMenuBar();
			test = getMenuBarForLayout();
			

	
			mainButtonPanel = new JPanel(new GridLayout(1, 4));
			mainButtonPanel.setBackground(greenColor);
			mainButtonPanel.setForeground(yellowColor);
			
			JLabel bogjl = new JLabel("");
			bogjl.setBackground(greenColor);
			bogjl.setForeground(yellowColor);
			JLabel bogjl2 = new JLabel("");
			bogjl2.setBackground(greenColor);
			bogjl2.setForeground(yellowColor);
			
			mainCloseButton = new JButton("Close");
			mainCloseButton.setToolTipText("Close");
			mainCloseButton.setMnemonic('C');
			// Any typed key while the button has focus closes the window, not only Enter or the
			// mnemonic.
			mainCloseButton.addKeyListener(new KeyAdapter(){
				public void keyTyped(KeyEvent ke){
					{
						// Dialogs are separate windows, so disposing the frame alone would leave
						// them open.
						sblcAtRisk.closeAllDialogs();
						jf.dispose();
					}
				}
			});
			mainCloseButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
					{
						sblcAtRisk.closeAllDialogs();
						jf.dispose();
					}
				}
			});
		
			mainSubmitButton = new JButton("Process");
			mainSubmitButton.setToolTipText("Process Report");
			mainSubmitButton.setMnemonic('P');;
			// The key and click handlers do the same thing: check the points first, then request
			// the report.
			mainSubmitButton.addKeyListener(new KeyAdapter(){
				public void keyTyped(KeyEvent ke){
					{
						int inte = 0;
						inte = checkSMPoints();
						// checkSMPoints returns 0 when no point list is loaded, and it has already
						// shown the error.
						if (inte == 0) return;
						requestReport(smCBVar, atCBVar, diCBVar, grCBVar, coCBVar, smCalculationVec);
					}
				}
			});
			mainSubmitButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
					{
						int inte = 0;
						inte = checkSMPoints();
						if (inte == 0) return;
						requestReport(smCBVar, atCBVar, diCBVar, grCBVar, coCBVar, smCalculationVec);
					}
				}
			});
		
			mainButtonPanel.add(bogjl2);
			mainButtonPanel.add(bogjl);
			mainButtonPanel.add(mainCloseButton);
			mainButtonPanel.add(mainSubmitButton);	
			
			// Three rows stacked at the top: the menu bar, the school/title/date row, and the
			// per-source percentages row.
			mainInfoPanel = new JPanel(new GridLayout(3, 1));
			mainInfoPanel.setBackground(greenColor);
			mainInfoPanel.setForeground(yellowColor);
			mainInfoPanel.add(test);
			mainInfoPanel.add(infoPanel);
			mainInfoPanel.add(infoPanel2);
			
			theMainTable = new JTable();
			theMainTable = getTable(theMainTable, "mt");
			
			mainPanel.add(mainInfoPanel, BorderLayout.NORTH);
			mainPanel.add(new JScrollPane(theMainTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED), BorderLayout.CENTER);
			mainPanel.add(mainButtonPanel, BorderLayout.SOUTH);
			jf.getContentPane().add(mainPanel);		
		}
		
		/**
		 * Static so it can be called from the anonymous listeners. Only dialogs that were actually
		 * created are disposed.
		 */
		private static void closeAllDialogs(){
			if (mainPopup != null)
				mainPopup.dispose();
			if (smSetupDialog != null)
				smSetupDialog.dispose();
			if (atSetupDialog != null)
				atSetupDialog.dispose();
			if (coSetupDialog != null)
				coSetupDialog.dispose();
			if (diSetupDialog != null)
				diSetupDialog.dispose();
			if (grSetupDialog != null)
				grSetupDialog.dispose();
		}
		
		/**
		 * Gives each code zero points, for example "ABC " becomes "ABC^ 0". An empty input gives
		 * an empty vector.
		 */
		private Vector alterMainVec(Vector vectorToChange){
			Vector returnVector = new Vector();
			
			// append "^ 0" to each code, i.e. zero points
			if (vectorToChange.size() > 0){
				for (int i=0; i<vectorToChange.size(); i++){
					returnVector.addElement(vectorToChange.elementAt(i).toString().trim()+"^ 0");
				}
			}
			return returnVector;
		}
		
		/**
		 * Returns 1 when a point list is present and 0 otherwise, for callers to test.
		 */
		private int checkSMPoints(){
			int inte = 0;
			if (smCalculationVec == null){
				JOptionPane.showMessageDialog(master, "Please assign points for the student master values.", "Error", JOptionPane.ERROR_MESSAGE);
				inte = 0;
			}else inte = 1;
			return inte;
		}
		
		/**
		 * Collects which sources are flagged "Y" into short tags. Only when all five are flagged
		 * is the student master query built.
		 */
		private void requestReport(String smCBValue, String atCBValue, String diCBValue, String grCBValue, String coCBValue, Vector vec){
			Vector cbVec = new Vector();	
			// Each flag must be non-null here; the comparison is made on the flag itself.
			if (smCBValue.equalsIgnoreCase("Y")) cbVec.addElement("sm");
			if (atCBValue.equalsIgnoreCase("Y")) cbVec.addElement("at");
			if (diCBValue.equalsIgnoreCase("Y")) cbVec.addElement("di");
			if (grCBValue.equalsIgnoreCase("Y")) cbVec.addElement("gr");
			if (coCBValue.equalsIgnoreCase("Y")) cbVec.addElement("co");
			
			// With no source selected, nothing is queried.
			if (cbVec.size() == 0)
				cbVec = null;
			else if (cbVec.size() == 1){
				if (cbVec.elementAt(0).equals("sm") || cbVec.elementAt(0).equals("at")  || cbVec.elementAt(0).equals("di")   || cbVec.elementAt(0).equals("co")   || cbVec.elementAt(0).equals("gr")){
					
				}
			}
			else if (cbVec.size() == 2){
				for (int i=0; i<cbVec.size(); i++){
					 if (cbVec.elementAt(i).equals("sm") || cbVec.elementAt(i).equals("at")  || cbVec.elementAt(i).equals("di")   || cbVec.elementAt(i).equals("co")   || cbVec.elementAt(i).equals("gr")) {
					
					}
				}
			}
			else if (cbVec.size() == 3){
				for (int i=0; i<cbVec.size(); i++){
					if (cbVec.elementAt(i).equals("sm") || cbVec.elementAt(i).equals("at")  || cbVec.elementAt(i).equals("di")   || cbVec.elementAt(i).equals("co")   || cbVec.elementAt(i).equals("gr")) {
					
					}
				}
			}
			else if (cbVec.size() == 4){
				for (int i=0; i<cbVec.size(); i++){
					if (cbVec.elementAt(i).equals("sm") || cbVec.elementAt(i).equals("at")  || cbVec.elementAt(i).equals("di")   || cbVec.elementAt(i).equals("co")   || cbVec.elementAt(i).equals("gr")) {
					
					}
				}
			}
			else if (cbVec.size() == 5){
				for (int i=0; i<cbVec.size(); i++){
					if (cbVec.elementAt(i).equals("sm")){
						Vector vec2 = new Vector();
						// Null means the selected master codes could not be read, so the report
						// stops after telling the user.
						vec2 = determineSMSelect(vec);
						if (vec2 == null){
							JOptionPane.showMessageDialog(null, "Cannot access student master codes!", "Error", JOptionPane.ERROR_MESSAGE);
							return;
						}
						else{
							// A secured user at school "700" gets every student for the year, with
							// no district or school filter. Everyone else is limited to their own
							// district and school.
							if (hasKP & userSchool.equals("700")) {
								// Only current students are taken: no leave code and not marked as
								// old. They are sorted by last, first and middle name.
								selectString = 
								"SELECT * from stu0001 where stu0001.styear = '"+userYear.trim()+"' AND stu0001.stlcode is null "+
								"AND stu0001.stold <> 'Y' ORDER BY stlname, stfname, stmidname"; 
							}
							else{
							selectString = 
							"SELECT * from stu0001 where stu0001.stdistrict = '"+userDistrict.trim()+"' AND "+ "stu0001.stschool = '"+userSchool.trim()+"' AND stu0001.styear = '"+userYear.trim()+"' AND stu0001.stlcode is null "+
							"AND stu0001.stold <> 'Y' ORDER BY stlname, stfname, stmidname";}
							// The table vector is reset so results from an earlier run are not
							// mixed in.
							mainTableVec = new Vector();
							System.out.println("smCalculationVec = "+smCalculationVec);
							System.out.println("mainTableVec (should be empty) = "+mainTableVec);
						}
					}
					else if (cbVec.elementAt(i).equals("at") || cbVec.elementAt(i).equals("di") || cbVec.elementAt(i).equals("co") || cbVec.elementAt(i).equals("gr")) {
					
					}
				}
			}else {
				cbVec = null;
			}
		}
						
}
