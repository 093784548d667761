/*
 * Builds a full-screen Swing window that flags students by weighted demographic and
 * special-population codes. It has setup dialogs for five sections: student master, discipline,
 * attendance, grades and counseling. Section settings live in one comma-separated line in
 * txt/sblcAtRisk.dat, and code weights live in txt/sblcAtRiskCodes.dat as "code description^
 * points" tokens. The constructor checks permission through secadd, creates either file with
 * defaults if it is missing, reads both into static fields, builds the frame with setPanels and
 * then opens a year/district/school popup whose Save runs doAct. Each setup dialog validates its
 * fields into the static option strings, rewrites the options file with writeTextFile and rebuilds
 * the main panel, so those static fields are the state shared by dialogs, files and header labels.
 * testV runs a student query, scores each row against the weights and lists the rows that reach
 * the threshold points in a table backed by the inner reportsTableModel.
 */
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import java.awt.Cursor;
import java.util.TreeMap;
import pams.atnd.SchoolInfo;
import pams.misc.MiscFunctions;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import pams.misc.KeyWatcher;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.AbstractTableModel;
import pams.misc.DavTimer;

/**
 * Almost all state is static, so a second instance shares and overwrites the options, dialogs and
 * frame of the first. The constructor sets master, which the static obtainVectorCodes relies on.
 */
public class sblcAtRisk implements FocusListener{

	/**
	 * Nearly every panel, label and check box here takes greenColor as background and yellowColor
	 * as foreground.
	 */
	private static Color greenColor = new Color(102, 153, 153);
	private static Color yellowColor = new Color(250, 251, 206);
	
		/**
		 * True only when master.pk is "Y" in any case. It makes school and district come from
		 * secadd, lets doAct skip the district and school checks, and selects the all-schools
		 * query case.
		 */
		private boolean hasKP = false;
		private static String schoolNumberS = "";
		private static String schoolDistrictS = "";
		/**
		 * Access level: "RW" when no permission check applies, otherwise the passType from secadd.
		 * "NA" stops the constructor before any file or window work.
		 */
		private static String Permit ="";
		private static JTable theMainTable;
		private static JPanel mainInfoPanel;
		private static JDialog smSetupDialog, diSetupDialog, atSetupDialog, coSetupDialog, grSetupDialog;
		/**
		 * Date and year helper. Its getDate result is read as a string whose first two characters
		 * are the month; compareBirthday also reads the day and year at fixed positions.
		 */
		private static atMisc am = new atMisc();

		/**
		 * Header labels, rebuilt by every setPanels call. The five info labels show each section's
		 * include flag and percent.
		 */
		private static JLabel dateTimeLabel, schoolLabel, edLabel, infoSM, infoDisc, infoAt, infoGrades, infoCounsel;
		private static JPanel dateTimePanel, schoolPanel, edPanel, infoPanel2;
		/**
		 * userDistrict and userSchool go into the student query, userYear is set from the popup in
		 * doAct, and schName is looked up in doAct, so the school label stays empty until the
		 * popup is saved.
		 */
		private static String userDistrict, userSchool, userYear, schName;
		/**
		 * Code list reused in two forms: the constructor fills it with plain code strings from
		 * every category, while prepareDialog rebuilds it and turns each entry into "code^ 0"
		 * through alterMainVec.
		 */
		private static Vector mainVec;
		/**
		 * Include flags per section, "Y" or "N". requestReport counts a section only when its flag
		 * equals "Y" ignoring case.
		 */
		private static String smCBVar, diCBVar, atCBVar, grCBVar, coCBVar;
		/**
		 * Section percentages as text, shown in the header summary row.
		 */
		private static String smPercentVar, diPercentVar, atPercentVar, grPercentVar, coPercentVar;
		/**
		 * District and school, kept in options positions 2 and 3. They supply userDistrict and
		 * userSchool when hasKP is false.
		 */
		private static String smDistrictVar, smSchoolVar;
		/**
		 * file points at the options file and file2 at the weights file; each is tested with
		 * exists() before it is read.
		 */
		private static File file, file2;

		// GUI
		private static JFrame jf;
		
		/**
		 * Student query built by requestReport when all five sections are included.
		 */
		private static String selectString;
		private static JButton mainCloseButton, mainSubmitButton;
		private static JPanel mainButtonPanel;
		/**
		 * Entries read from the weights file, each "code description^ points". It is null when
		 * readCodes found no tokens or no file.
		 */
		private static Vector smCodeVector;
		/**
		 * Weights used by the report. A null value blocks Process through checkSMPoints, and the
		 * weights dialog's Save replaces it with the newly entered values.
		 */
		private static Vector smCalculationVec;
		/**
		 * Row vector for the report table; requestReport resets it to a new empty vector for each
		 * run.
		 */
		private static Vector mainTableVec;
		/**
		 * Year/district/school popup. getPopup disposes any earlier one before building a new one.
		 */
		private static JDialog mainPopup;
		
		/**
		 * Database link built from master; getSpecCodes and testV run their queries through it.
		 */
		private DataLink dlink=null;
		/**
		 * Static so the static obtainVectorCodes can reach the code reader; each constructor call
		 * overwrites it.
		 */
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
		
		/**
		 * Order matters: permissions first, then the options (read before userSchool and
		 * userDistrict are chosen), then the code list and weights file, then the frame, and last
		 * the popup, whose fields are prefilled from the values loaded here. A denied permission
		 * returns before any of this, leaving no window.
		 */
		public sblcAtRisk(Master m){
			master=m;
			dlink=new DataLink(m);
			// Only users with pk "Y" go through secadd; everyone else gets full "RW" access, with
			// school and district taken from the options file.
			if (m.pk.equalsIgnoreCase("Y")){
				hasKP = true;
				secadd thisAdd = new secadd(m, "SBLC", "Early At-Risk Detection");
				Permit = thisAdd.passType;
				schoolNumberS = thisAdd.schoolNumberS;
				schoolDistrictS = thisAdd.schoolDistrictS;
				// passType "NA" means denied: the message is shown and the constructor returns
				// with no frame built.
				if (Permit.equals("NA"))
				{
					JOptionPane.showMessageDialog(null,"Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
					return;
				}
			}else Permit = "RW";
			// On first run the options file is created with default contents and then read
			// back, so every login reads the same file.
			file = new File("txt/sblcAtRisk.dat");
			if (!file.exists())
				writeNonExistentTextFile();
			// Fills every option string; any position missing from the file falls back to its
			// default.
			readSBLCOptions();
			// When hasKP is true, school and district come from secadd; otherwise they come from
			// options positions 2 and 3, which default to "000".
			if (hasKP){
				userSchool = schoolNumberS;
				userDistrict = schoolDistrictS;
			}else {
				userSchool = smSchoolVar;
				userDistrict = smDistrictVar;
			}
		
			// collect the student master codes of every category
			mainVec = new Vector();
			// Categories are appended in a fixed order: lunch, breakfast, englishprof, gender,
			// older, special, migrant, ethnic. On first run that order becomes the order of the
			// weights file, and prepareDialog builds the same order so it can compare position by
			// position.
			Vector tempVec = new Vector();
			tempVec = obtainVectorCodes("lunch");
			if (tempVec != null)
				mainVec.addAll(tempVec);
			// obtainVectorCodes returns its shared static codeVector. addAll has already copied
			// the entries into mainVec, so clearing it here leaves mainVec intact.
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
			
			
			tempVec = obtainVectorCodes("ethnic");
			if (tempVec != null)
				mainVec.addAll(tempVec);
		
			try{
				file2 = new File("txt/sblcAtRiskCodes.dat");
			}catch(Exception fileEx){file2 = null;}
			smCodeVector = new Vector();
			// With no weights file, every code is written with weight 0 and then read back, so
			// smCodeVector always comes from the file's own format.
			if (!file2.exists()){
				writeNonExistentCodes(mainVec);
				smCodeVector = readCodes();
			}else		
				smCodeVector = readCodes();
			
			smCalculationVec = new Vector();
			// smCalculationVec is the same Vector object as smCodeVector here, not a copy; a null
			// from readCodes leaves both null.
			smCalculationVec = smCodeVector;
			System.out.println(smCalculationVec);
			
			
			jf = new JFrame("Early At Risk Detection - sblcAtRisk  061702.1254 QRS ");
			// Full screen width, and screen height less 35 pixels.
			jf.setSize((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 0, (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 35);
			jf.setIconImage(new ImageIcon("jp1.gif").getImage());
			// setPanels already adds mainPanel. Adding it again after switching the content pane
			// to GridLayout moves the same panel under the new layout so it fills the frame.
			setPanels(jf);
			jf.getContentPane().setLayout(new GridLayout());
			jf.getContentPane().add(mainPanel);
			jf.setVisible(true);
			// The popup opens after the frame is shown. Its Save runs doAct, which also looks up
			// the school name for the header.
			getPopup();
		}

		
		/**
		 * FocusListener callbacks; both read the event source and change nothing.
		 */
		public void focusGained(FocusEvent fe){
			Object fc = fe.getSource();
				
		}

		public void focusLost(FocusEvent fe){
			Object fc = fe.getSource();

		}
		
		/**
		 * Loads the combo box for a code through manualReader, then makes a blank the first item
		 * and the selection. An existing blank is removed first so the inserted one does not sit
		 * beside it.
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

		/**
		 * Builds a fresh mainPanel from the current static option values: menu bar,
		 * school/title/date row and five-section summary on top, the report table in the centre
		 * and Close/Process at the bottom. It runs at startup, after the popup's Save and after
		 * every setup dialog's Save. Callers remove the old mainPanel from the frame first,
		 * because this method replaces the static reference.
		 */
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
			schoolLabel = new JLabel(schName);
			schoolLabel.setBackground(greenColor);
			schoolLabel.setForeground(yellowColor);
			schoolLabel.setFont(new Font("Sans-Serif", Font.BOLD, 10));
			schoolPanel.add(schoolLabel);
		
					//-- right
			dateTimePanel = new JPanel(new GridLayout(1, 1));
			dateTimePanel.setBackground(greenColor);
			dateTimePanel.setForeground(yellowColor);
			// Date and time are read once here, so the label shows when the panel was last built,
			// not the current time.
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
			// The menu bar goes in as the first row of mainInfoPanel, not as the frame's menu bar;
			// getMenuBarForLayout builds a new one on each call.
			test = getMenuBarForLayout();
			

	
			// Four equal cells: two blank labels fill the left half, so Close and Process take the
			// right half.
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
			// keyTyped fires for any key typed while the button has focus, not only Enter, and
			// closes every tracked dialog before the frame.
			mainCloseButton.addKeyListener(new KeyAdapter(){
				public void keyTyped(KeyEvent ke){
					{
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
			// checkSMPoints returns 0 when no weights are loaded, which stops the run before
			// requestReport. The key handler and the action handler below run the same steps.
			mainSubmitButton.addKeyListener(new KeyAdapter(){
				public void keyTyped(KeyEvent ke){
					{
						int inte = 0;
						inte = checkSMPoints();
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
			
			// Three equal rows: menu bar, header and summary.
			mainInfoPanel = new JPanel(new GridLayout(3, 1));
			mainInfoPanel.setBackground(greenColor);
			mainInfoPanel.setForeground(yellowColor);
			mainInfoPanel.add(test);
			mainInfoPanel.add(infoPanel);
			mainInfoPanel.add(infoPanel2);
			
			theMainTable = new JTable();
			// Placeholder table of five blank rows until a report fills the centre.
			theMainTable = getTable(theMainTable, "mt");
			
			mainPanel.add(mainInfoPanel, BorderLayout.NORTH);
			mainPanel.add(new JScrollPane(theMainTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED), BorderLayout.CENTER);
			mainPanel.add(mainButtonPanel, BorderLayout.SOUTH);
			jf.getContentPane().add(mainPanel);		
		}
		
		/**
		 * Static so the anonymous Close handlers can call it by class name. Each dialog is
		 * disposed only if it has been created, and the popup is included so Close or Cancel
		 * leaves no tracked window open.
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
		 * Trims each entry and appends "^ 0", so "OL Older Student" becomes "OL Older Student^ 0".
		 * The input is left as it is, and an empty input gives an empty vector, not null.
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
		 * Returns 1 when weights are loaded and 0 otherwise, after a message. smCalculationVec is
		 * null when the weights file had no tokens or could not be found.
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
		 * Collects a tag for each section whose flag is "Y", in the order sm, at, di, gr, co, and
		 * picks a branch by how many were collected; with none, cbVec becomes null. Only when all
		 * five are included does it build the student query from the sm tag. vec is the weights
		 * list, normally smCalculationVec.
		 */
		private void requestReport(String smCBValue, String atCBValue, String diCBValue, String grCBValue, String coCBValue, Vector vec){
			Vector cbVec = new Vector();	
			if (smCBValue.equalsIgnoreCase("Y")) cbVec.addElement("sm");
			if (atCBValue.equalsIgnoreCase("Y")) cbVec.addElement("at");
			if (diCBValue.equalsIgnoreCase("Y")) cbVec.addElement("di");
			if (grCBValue.equalsIgnoreCase("Y")) cbVec.addElement("gr");
			if (coCBValue.equalsIgnoreCase("Y")) cbVec.addElement("co");
			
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
						// determineSMSelect returns null only for an empty weights list. All-zero
						// weights give an empty, non-null vector, so the query is still built.
						vec2 = determineSMSelect(vec);
						if (vec2 == null){
							JOptionPane.showMessageDialog(null, "Cannot access student master codes!", "Error", JOptionPane.ERROR_MESSAGE);
							return;
						}
						else{
							// When hasKP is true and the school is "700", the query covers every
							// district and school for the year; otherwise it is limited to the
							// user's district and school. Both forms keep rows where stlcode is
							// null and stold <> 'Y', sorted by last, first and middle name.
							if (hasKP & userSchool.equals("700")) {
								selectString = 
								"SELECT * from stu0001 where stu0001.styear = '"+userYear.trim()+"' AND stu0001.stlcode is null "+
								"AND stu0001.stold <> 'Y' ORDER BY stlname, stfname, stmidname"; 
							}
							else{
							selectString = 
							"SELECT * from stu0001 where stu0001.stdistrict = '"+userDistrict.trim()+"' AND "+ "stu0001.stschool = '"+userSchool.trim()+"' AND stu0001.styear = '"+userYear.trim()+"' AND stu0001.stlcode is null "+
							"AND stu0001.stold <> 'Y' ORDER BY stlname, stfname, stmidname";}
							// The row vector starts empty for this run.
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
						
  /**
   * Menu items built by getMenuBarForLayout.
   */
  private static JMenuItem stuMastSpecCodes,  stuMastSetUp,  discSetUp,  atSetUp, gradesSetUp, counselSetUp;

  private static JMenuBar jmb;

  /**
   * Option strings held in the options file, in this order (41 positions in all): year, district,
   * school; the student master flag, percent, threshold points and older-student years; then for
   * discipline and for attendance the flag, percent, YTD from, to and transaction count, and the
   * same three for PTD; then the grades flag, percent, GPA limit and points-down; then the
   * counseling flag, percent and YTD/PTD sets; then five counseling codes and their count.
   * schoolBeginDate supplies the default from-dates.
   */
  private static String smOlderVar, smPointsVar, smYearVar, diYTDFromVar, diYTDToVar, diYTDTransVar, diPTDFromVar, diPTDToVar, diPTDTransVar, atYTDFromVar, atYTDToVar, atYTDTransVar, atPTDFromVar, atPTDToVar, atPTDTransVar, coYTDFromVar, coYTDToVar, coYTDTransVar, coPTDFromVar, coPTDToVar, coPTDTransVar, grLTVar, grPointsDownVar, coSpecCodeVar, coSpecCodeVar2, coSpecCodeVar3, coSpecCodeVar4, coSpecCodeVar5, schoolBeginDate, coSpecCodeVectorSize, smPreviousSpecCodeVectorSize;

  /**
   * smPreviousSpecCodeVector holds any options tokens past position 41, each wrapped in a
   * one-element vector; mysteriousVector is the list readCodes builds and returns.
   */
  private static Vector smPreviousSpecCodeVector, mysteriousVector;

  /**
   * Five menus: Student Master has Set Up Defaults and Setup Weights, and each of the others has
   * one Set Up Defaults item. The items react to mousePressed rather than an ActionListener, so
   * choosing one from the keyboard fires no mouse event and opens nothing.
   */
  private JMenuBar getMenuBarForLayout() {
    jmb = new JMenuBar();

    JMenu stuMastMenu = new JMenu("Student Master");


    stuMastSetUp = new JMenuItem("Set Up Defaults");
    stuMastSetUp.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        stuMastDefault_mousePressed(me);
      }
    });

    stuMastSpecCodes = new JMenuItem("Setup Weights");
    stuMastSpecCodes.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        stuMastWeights_mousePressed(me);
      }
    });

    stuMastMenu.add(stuMastSetUp);
    stuMastMenu.add(stuMastSpecCodes);

    JMenu discMenu = new JMenu("Discipline");
    discSetUp = new JMenuItem("Set Up Defaults");
    discSetUp.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        discSetUp_mousePressed(me);
      }
    });

    discMenu.add(discSetUp);

    JMenu attendMenu = new JMenu("Attendance");
    atSetUp = new JMenuItem("Set Up Defaults");
    atSetUp.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        atSetUp_mousePressed(me);
      }
    });

    attendMenu.add(atSetUp);

    JMenu gradesMenu = new JMenu("Grades");
    gradesSetUp = new JMenuItem("Set Up Defaults");
    gradesSetUp.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        gradesSetUp_mousePressed(me);
      }
    });

    gradesMenu.add(gradesSetUp);

    JMenu counselMenu = new JMenu("Counseling");
    counselSetUp = new JMenuItem("Set Up Defaults");
    counselSetUp.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        counselSetUp_mousePressed(me);
      }
    });

    counselMenu.add(counselSetUp);


    jmb.add(stuMastMenu);
    jmb.add(discMenu);
    jmb.add(attendMenu);
    jmb.add(gradesMenu);
    jmb.add(counselMenu);

    return jmb;
  }

  /**
   * FileWriter creates or empties the file before the size check, so an empty code list leaves an
   * empty file, which readCodes turns into null. Everything goes on one line, each token followed
   * by a comma, as in "OL Older Student^ 0,". Codes must not contain commas, since readCodes
   * splits on them.
   */
  private void writeNonExistentCodes(Vector manualVector) { //This loads the manual codes into sblcAtRiskCodes.dat, each with a weight of 0
    try {
      FileWriter fw = new FileWriter("txt/sblcAtRiskCodes.dat");
      PrintWriter pw = new PrintWriter(fw);

      if (manualVector.size() > 0) {
        for (int i = 0; i < manualVector.size(); i++) {
          String tempCode = manualVector.elementAt(i).toString();

          // Blank codes are skipped so no empty token lands in the file.
          if (tempCode.equals("") | tempCode == null) {

          } //IS EMPTY

          else {
            pw.print(tempCode.trim() + "^ 0,");
          }
        }


        fw.flush();
        fw.close();
        pw.close();


      } //END OF IF CLAUSE FOR MANUALVECTOR

      else {
        JOptionPane.showMessageDialog(null, "The codes in the manual cannot be found!");
      }

    } catch (FileNotFoundException fnfe) {
      System.out.println(fnfe);
      JOptionPane.showMessageDialog(null, "The file, \"sblcAtRiskCodes.dat,\" cannot be found!");
    } catch (IOException ioe) {
      System.out.println(ioe);
    }
  }

  /**
   * Entries already carry their points, so only the comma is added: "OL Older Student^ 250" is
   * written as "OL Older Student^ 250,". As in writeNonExistentCodes, an empty list leaves the
   * file empty after the message.
   */
  private void writeCodes(Vector textFileVector) { //This writes textFileVector into sblcAtRiskCodes.dat
    try {
      FileWriter fw = new FileWriter("txt/sblcAtRiskCodes.dat");
      PrintWriter pw = new PrintWriter(fw);

      if (textFileVector.size() > 0) {
        for (int i = 0; i < textFileVector.size(); i++) {
          String tempCode = textFileVector.elementAt(i).toString();

          if (tempCode.equals("") | tempCode == null) {

          } //IS EMPTY

          else {
            pw.print(tempCode.trim() + ",");
          }
        }


        fw.flush();
        fw.close();
        pw.close();


      } //END OF IF CLAUSE FOR TEXTFILEVECTOR

      else {
        JOptionPane.showMessageDialog(null, "The codes in the \"sblcAtRiskCodes\" cannot be found!");
      }

    } catch (FileNotFoundException fnfe) {
      System.out.println(fnfe);
      JOptionPane.showMessageDialog(null, "The file, \"sblcAtRiskCodes.dat,\" cannot be found!");
    } catch (IOException ioe) {
      System.out.println(ioe);
    }
  }

  /**
   * Only the first line is read, and each token is trimmed. No line or no tokens gives null, and
   * so does a missing file, after a message. An IOException while reading returns whatever was
   * collected so far.
   */
  private Vector readCodes() { //This reads the comma-separated codes from sblcAtRiskCodes.dat into a vector
    try {
      mysteriousVector = new Vector();
      BufferedReader br = new BufferedReader(new FileReader("txt/sblcAtRiskCodes.dat"));
      String line = br.readLine();
      if (line == null) {
        line = "";
      }

      StringTokenizer st = new StringTokenizer(line, ",");

      if (!st.hasMoreTokens()) {
        mysteriousVector = null;
      } else { //THE LINE CONTAINS CODES

        do {
          String oomp = "";
          if (st.hasMoreTokens()) {
            oomp = st.nextToken(",").trim();
          }
          mysteriousVector.add(oomp);
        } while (st.hasMoreTokens());

      }

      br.close();
    } //END OF TRY
    catch (FileNotFoundException fnfe) {
      System.out.println(fnfe);
      JOptionPane.showMessageDialog(null, "The file, \"sblcAtRiskCodes.dat,\" cannot be found");
      mysteriousVector = null;
    } catch (IOException ioe) {
      System.out.println(ioe);
    }

    return mysteriousVector;
  }

  /**
   * Each default is also stored in its static field, so readSBLCOptions, which runs right after,
   * reads back the same 41 values.
   */
  private void writeNonExistentTextFile() { //The default options are written to sblcAtRisk.dat
    try {

      FileWriter fw = new FileWriter("txt/sblcAtRisk.dat");
      PrintWriter pw = new PrintWriter(fw);

      // The month is the first two characters of getDate: months 08 and later take getCurrentYear,
      // earlier months take getPreviousYear. The two tests are complements, so exactly one runs.
      if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8) {
        smYearVar = am.getCurrentYear(am.getDate());                  //From month 08 on, the school year began in the current year
      } else if (Integer.parseInt(am.getDate().substring(0, 2)) < 8) {
        smYearVar = am.getPreviousYear(am.getDate());
      }

      // Position 1: the school year.
      pw.print(smYearVar + ",");

      // Positions 2 and 3: district and school default to "000", which doAct rejects when hasKP is
      // false, so the popup must supply real numbers.
      smDistrictVar = "000";
      pw.print(smDistrictVar + ",");

      smSchoolVar = "000";
      pw.print(smSchoolVar + ",");

      // Student master defaults: included, 20 percent, 600 threshold points, 7 older-student
      // years.
      smCBVar = "Y";
      pw.print(smCBVar + ",");

      smPercentVar = "20";
      pw.print(smPercentVar + ",");

      smPointsVar = "600";
      pw.print(smPointsVar + ",");

      smOlderVar = "7";
      pw.print(smOlderVar + ",");

      // Discipline defaults: from-dates are schoolBeginDate, to-dates are today, with 8 YTD and 6
      // PTD transactions.
      diCBVar = "Y";
      pw.print(diCBVar + ",");

      diPercentVar = "20";
      pw.print(diPercentVar + ",");

      diYTDFromVar = schoolBeginDate;
      pw.print(diYTDFromVar + ",");

      diYTDToVar = am.getDate();
      pw.print(diYTDToVar + ",");

      diYTDTransVar = "8";
      pw.print(diYTDTransVar + ",");

      diPTDFromVar = schoolBeginDate;
      pw.print(diPTDFromVar + ",");

      diPTDToVar = am.getDate();
      pw.print(diPTDToVar + ",");

      diPTDTransVar = "6";
      pw.print(diPTDTransVar + ",");

      // Attendance uses the same layout, with 20 YTD and 10 PTD transactions.
      atCBVar = "Y";
      pw.print(atCBVar + ",");

      atPercentVar = "20";
      pw.print(atPercentVar + ",");

      atYTDFromVar = schoolBeginDate;
      pw.print(atYTDFromVar + ",");

      atYTDToVar = am.getDate();
      pw.print(atYTDToVar + ",");

      atYTDTransVar = "20";
      pw.print(atYTDTransVar + ",");

      atPTDFromVar = schoolBeginDate;
      pw.print(atPTDFromVar + ",");

      atPTDToVar = am.getDate();
      pw.print(atPTDToVar + ",");

      atPTDTransVar = "10";
      pw.print(atPTDTransVar + ",");

      // Grades defaults: GPA limit 1.5 and points-down 0.5.
      grCBVar = "Y";
      pw.print(grCBVar + ",");

      grPercentVar = "20";
      pw.print(grPercentVar + ",");

      grLTVar = "1.5";
      pw.print(grLTVar + ",");

      grPointsDownVar = "0.5";
      pw.print(grPointsDownVar + ",");

      // Counseling defaults: 5 YTD and 2 PTD transactions.
      coCBVar = "Y";
      pw.print(coCBVar + ",");

      coPercentVar = "20";
      pw.print(coPercentVar + ",");

      coYTDFromVar = schoolBeginDate;
      pw.print(coYTDFromVar + ",");

      coYTDToVar = am.getDate();
      pw.print(coYTDToVar + ",");

      coYTDTransVar = "5";
      pw.print(coYTDTransVar + ",");

      coPTDFromVar = schoolBeginDate;
      pw.print(coPTDFromVar + ",");

      coPTDToVar = am.getDate();
      pw.print(coPTDToVar + ",");

      coPTDTransVar = "2";
      pw.print(coPTDTransVar + ",");


      // "-" fills an empty code slot. StringTokenizer skips empty tokens between commas, so an
      // empty value would shift every later position when the file is read back. getCOValues skips
      // "-", and prepareDialog shows it as blank.
      coSpecCodeVar = "-";
      pw.print(coSpecCodeVar + ",");

      coSpecCodeVar2 = "-";
      pw.print(coSpecCodeVar2 + ",");

      coSpecCodeVar3 = "-";
      pw.print(coSpecCodeVar3 + ",");

      coSpecCodeVar4 = "-";
      pw.print(coSpecCodeVar4 + ",");


      coSpecCodeVar5 = "-";
      pw.print(coSpecCodeVar5 + ",");


      // Position 41: the number of counseling codes entered.
      coSpecCodeVectorSize = "0";
      pw.print(coSpecCodeVectorSize + ",");


      fw.flush();
      fw.close();
      pw.close();

    } //END OF EVERYTHING'S DATA WRITTEN


    catch (FileNotFoundException fnfe) {
      System.out.println(fnfe);
      JOptionPane.showMessageDialog(null, "The file, \"sblcAtRisk.dat,\" cannot be found!");
    } catch (IOException ioe) {
      System.out.println(ioe);
    }
  }

  /**
   * Position is the only key: tokens are consumed in the order writeTextFile writes them, so one
   * missing field shifts every later value one place left. Tokens beyond position 41 are collected
   * into smPreviousSpecCodeVector.
   */
  private void readSBLCOptions() { //here the user options are read from the text file, with defaults for missing values
    try {
      BufferedReader br = new BufferedReader(new FileReader("txt/sblcAtRisk.dat"));
      String line = br.readLine();
      if (line == null) {
        line = "";
      }

      StringTokenizer st = new StringTokenizer(line, ",");



      // Position 1 with an empty file: the year comes from the month rule, as in
      // writeNonExistentTextFile.
      if (!st.hasMoreTokens()) {

        if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8) {
          smYearVar = am.getCurrentYear(am.getDate());                  //From month 08 on, the school year began in the current year
        } else if (Integer.parseInt(am.getDate().substring(0, 2)) < 8) {
          smYearVar = am.getPreviousYear(am.getDate());
        }
      } else if (st.hasMoreTokens()) {
        smYearVar = st.nextToken().trim();
      }

      // Positions 2 to 7: district, school and the student master settings.
      if (!st.hasMoreTokens()) {
        smDistrictVar = "000";
      } else if (st.hasMoreTokens()) {
        smDistrictVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        smSchoolVar = "000";
      } else if (st.hasMoreTokens()) {
        smSchoolVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        smCBVar = "Y";
      } else if (st.hasMoreTokens()) {
        smCBVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        smPercentVar = "20";
      } else if (st.hasMoreTokens()) {
        smPercentVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        smPointsVar = "600";
      } else if (st.hasMoreTokens()) {
        smPointsVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        smOlderVar = "7";
      } else if (st.hasMoreTokens()) {
        smOlderVar = st.nextToken().trim();
      }

      // Positions 8 to 15: the discipline settings.
      if (!st.hasMoreTokens()) {
        diCBVar = "Y";
      } else if (st.hasMoreTokens()) {
        diCBVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        diPercentVar = "20";
      } else if (st.hasMoreTokens()) {
        diPercentVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        diYTDFromVar = schoolBeginDate;
      } else if (st.hasMoreTokens()) {
        diYTDFromVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        diYTDToVar = am.getDate();
      } else if (st.hasMoreTokens()) {
        diYTDToVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        diYTDTransVar = "8";
      } else if (st.hasMoreTokens()) {
        diYTDTransVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        diPTDFromVar = schoolBeginDate;
      } else if (st.hasMoreTokens()) {
        diPTDFromVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        diPTDToVar = am.getDate();
      } else if (st.hasMoreTokens()) {
        diPTDToVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        diPTDTransVar = "6";
      } else if (st.hasMoreTokens()) {
        diPTDTransVar = st.nextToken().trim();
      }


      // Positions 16 to 23: the attendance settings.
      if (!st.hasMoreTokens()) {
        atCBVar = "Y";
      } else if (st.hasMoreTokens()) {
        atCBVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        atPercentVar = "20";
      } else if (st.hasMoreTokens()) {
        atPercentVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        atYTDFromVar = schoolBeginDate;
      } else if (st.hasMoreTokens()) {
        atYTDFromVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        atYTDToVar = am.getDate();
      } else if (st.hasMoreTokens()) {
        atYTDToVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        atYTDTransVar = "20";
      } else if (st.hasMoreTokens()) {
        atYTDTransVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        atPTDFromVar = schoolBeginDate;
      } else if (st.hasMoreTokens()) {
        atPTDFromVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        atPTDToVar = am.getDate();
      } else if (st.hasMoreTokens()) {
        atPTDToVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        atPTDTransVar = "10";
      } else if (st.hasMoreTokens()) {
        atPTDTransVar = st.nextToken().trim();
      }

      // Positions 24 to 27: the grades settings.
      if (!st.hasMoreTokens()) {
        grCBVar = "Y";
      } else if (st.hasMoreTokens()) {
        grCBVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        grPercentVar = "20";
      } else if (st.hasMoreTokens()) {
        grPercentVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        grLTVar = "1.5";
      } else if (st.hasMoreTokens()) {
        grLTVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        grPointsDownVar = "0.5";
      } else if (st.hasMoreTokens()) {
        grPointsDownVar = st.nextToken().trim();
      }

      // Positions 28 to 35: the counseling settings.
      if (!st.hasMoreTokens()) {
        coCBVar = "Y";
      } else if (st.hasMoreTokens()) {
        coCBVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        coPercentVar = "20";
      } else if (st.hasMoreTokens()) {
        coPercentVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        coYTDFromVar = schoolBeginDate;
      } else if (st.hasMoreTokens()) {
        coYTDFromVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        coYTDToVar = am.getDate();
      } else if (st.hasMoreTokens()) {
        coYTDToVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        coYTDTransVar = "5";
      } else if (st.hasMoreTokens()) {
        coYTDTransVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        coPTDFromVar = schoolBeginDate;
      } else if (st.hasMoreTokens()) {
        coPTDFromVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        coPTDToVar = am.getDate();
      } else if (st.hasMoreTokens()) {
        coPTDToVar = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        coPTDTransVar = "2";
      } else if (st.hasMoreTokens()) {
        coPTDTransVar = st.nextToken().trim();
      }




      // Positions 36 to 40: counseling codes, with "-" for an empty slot.
      if (!st.hasMoreTokens()) {
        coSpecCodeVar = "-";
      } else if (st.hasMoreTokens()) {
        coSpecCodeVar = st.nextToken(",").trim();
      }

      if (!st.hasMoreTokens()) {
        coSpecCodeVar2 = "-";
      } else if (st.hasMoreTokens()) {
        coSpecCodeVar2 = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        coSpecCodeVar3 = "-";
      } else if (st.hasMoreTokens()) {
        coSpecCodeVar3 = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        coSpecCodeVar4 = "-";
      } else if (st.hasMoreTokens()) {
        coSpecCodeVar4 = st.nextToken().trim();
      }

      if (!st.hasMoreTokens()) {
        coSpecCodeVar5 = "-";
      } else if (st.hasMoreTokens()) {
        coSpecCodeVar5 = st.nextToken().trim();
      }

      // Position 41: the count of counseling codes.
      if (!st.hasMoreTokens()) {
        coSpecCodeVectorSize = "0";
      } else if (st.hasMoreTokens()) {
        coSpecCodeVectorSize = st.nextToken().trim();
      }

      // Files written by this class hold exactly 41 tokens, so this normally ends with null and a
      // size of "0".
      smPreviousSpecCodeVector = new Vector();
      if (!st.hasMoreTokens()) {
        smPreviousSpecCodeVectorSize = "0";
        smPreviousSpecCodeVector = null;
      } else if (st.hasMoreTokens()) {
        while (st.hasMoreTokens()) {
          Vector tempV = new Vector();
          tempV.add(st.nextToken().trim());
          smPreviousSpecCodeVector.add(tempV);
        }
        // Half the extra tokens, by integer division: 5 extra tokens give "2".
        smPreviousSpecCodeVectorSize = String.valueOf(smPreviousSpecCodeVector.size() / 2);
        System.out.println(smPreviousSpecCodeVectorSize);
        System.out.println(smPreviousSpecCodeVector);
      } //END OF ELSE IF


      br.close();
    }
    catch (FileNotFoundException fnfe) {
      System.out.println(fnfe);
      JOptionPane.showMessageDialog(null, "The file, \"sblcAtRisk.dat,\" cannot be found");
    } catch (IOException ioe) {
      System.out.println(ioe);
    }
  }

  /**
   * Attendance setup values from txt/mainAttendSetup.txt, in that file's 23-position order.
   */
  private static String allVal, userGP, userFirstPdCode, userSchoolStartHour, userSchoolStartMin, userLunchMin, userInstructionMin, userSchoolEndMin, userSchoolEndHour, fullPercentString, userAutoAdmit, halfPercentString, userDrDefaultCode, userInactiveDate, userTripDate, userTripReason, userTripOTimeHr, userTripOTimeMin, userTripITimeHr, userTripITimeMin;

  /**
   * Setup dialog fields. They are static and recreated whenever their dialog opens, so the
   * get…Values methods read the newest dialog's fields.
   */
  private static JTextField smPercentjtf, atPercentjtf, diPercentjtf, coPercentjtf, grPercentjtf;

  private static JCheckBox smCheckBox, atCheckBox, diCheckBox, coCheckBox, grCheckBox;

  private static JTextField atYTDTojtf, atYTDFromjtf, atPTDTojtf, atPTDFromjtf, atPTDTransjtf, atYTDTransjtf,
    diYTDTojtf, diYTDFromjtf, diPTDTojtf, diPTDFromjtf, diPTDTransjtf, diYTDTransjtf,
    coYTDTojtf, coYTDFromjtf, coPTDTojtf, coPTDFromjtf, coYTDTransjtf, coPTDTransjtf,
    coSpecialjtf, coSpecialjtf2, coSpecialjtf3, coSpecialjtf4, coSpecialjtf5,
    grLTjtf, grDownjtf, smOlderjtf, smPointsjtf;

  // We need to verify the total points hold at 1000.
  private int pointsIntegrityCheck(Vector vec)
  {
    // Only vec's size is used: the loop sums fields[0] through fields[size-1], so fields must have
    // been built from the same list in prepareDialog. Each field must hold an integer for
    // parseInt. Returns 1 for exactly 1000 and -1 otherwise, after a message; five fields of 200
    // pass, while 200, 200, 200, 200 and 190 total 990 and fail.
    int returnInt = 0;
    int temp;
    int total = 0;

    for (int i = 0; i < vec.size(); i++)
    {
      // Obtain value.
      temp = Integer.parseInt(fields[i].getText().toString().trim());
      total += temp;
    }

    System.out.println("total = " + total);

    // Verify.
    if (total < 1000)
    {
      String message1 = "The points entered is less than 1000.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      returnInt = -1;
    }
    else if (total > 1000)
    {
      String message1 = "The points value entered is greater than 1000.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      returnInt = -1;
    }
    // This must be equal to 1000.
    else
    {
      returnInt = 1;
    }

    return returnInt;
  } // pointsIntegrityCheck

  // Here we enter the new values in the correct places.
  private Vector obtainNewValues(Vector vec)
  {
    // Rebuilds each entry with its field's text: the part before "^" is kept, then "^ " and the
    // trimmed field text are appended. "OL Older Student^ 0" with field "250" becomes "OL Older
    // Student^ 250". Entry i pairs with fields[i], and an empty list returns null.
    Vector aVec = new Vector();
    String tempString, tempString2;

    if (vec.size() > 0)
    {
      for (int i = 0; i < vec.size(); i++)
      {
        StringTokenizer st = new StringTokenizer(vec.elementAt(i).toString().trim(), "^", false);
        tempString = "";
        tempString2 = "";

        if (st.hasMoreTokens())
          tempString = st.nextToken("^");

        tempString = tempString + "^" + " " + fields[i].getText().toString().trim();

        aVec.addElement(tempString);
      } // for
    }
    else
    {
      aVec = null;
    }

    return aVec;
  }

  // All retrieving methods and subsequent validating methods are here.

  private static boolean getSMValues()
  {
    // Every check runs before any assignment, so a rejected field leaves all student master values
    // as they were. An empty value, once written, would shift every later position when the
    // options file is read, which is why empty fields are refused here and in the other get…Values
    // methods.
    if ( (smPercentjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the \"percent\" field has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if ( (smPointsjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the \"points\" field has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if ( (smOlderjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the number of years for older students has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    // The check box state becomes "Y" or "N", the form that setPanels and requestReport test.
    if (smCheckBox.isSelected())
      smCBVar = "Y";
    else
      smCBVar = "N";

    smPercentVar = smPercentjtf.getText().trim().toString();
    smPointsVar = smPointsjtf.getText().trim().toString();
    smOlderVar = smOlderjtf.getText().trim().toString();
    return true;
  } // getSMValues

  private static boolean getDIValues()
  {
    // Seven required fields. The first empty one is reported and the method returns false.
    if ( (diPercentjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the percent field has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if ( (diYTDFromjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the beginning date for the YTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if ( (diYTDTojtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the ending date for the YTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if ( (diPTDFromjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the beginning date for the PTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if ( (diPTDTojtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the ending date for the PTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if ( (diYTDTransjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the number of transactions for YTD has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if ( (diPTDTransjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the number of transactions for PTD has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if (diCheckBox.isSelected())
      diCBVar = "Y";
    else
      diCBVar = "N";

    diPercentVar = diPercentjtf.getText().trim().toString();

    diYTDFromVar = diYTDFromjtf.getText().trim().toString();
    diYTDToVar = diYTDTojtf.getText().trim().toString();
    diYTDTransVar = diYTDTransjtf.getText().trim().toString();

    diPTDFromVar = diPTDFromjtf.getText().trim().toString();
    diPTDToVar = diPTDTojtf.getText().trim().toString();
    diPTDTransVar = diPTDTransjtf.getText().trim().toString();
    return true;
  }

  private static boolean getATValues()
  {
    // Same checks, in the same order, as getDIValues, for attendance.
    if ( (atPercentjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the percent field has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if ( (atYTDFromjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the beginning date for the YTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if ( (atYTDTojtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the ending date for the YTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if ( (atPTDFromjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the beginning date for the PTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if ( (atPTDTojtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the ending date for the PTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if ( (atYTDTransjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the number of transactions for YTD has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if ( (atPTDTransjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the number of transactions for PTD has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if (atCheckBox.isSelected())
      atCBVar = "Y";
    else
      atCBVar = "N";

    atPercentVar = atPercentjtf.getText().trim().toString();

    atYTDFromVar = atYTDFromjtf.getText().trim().toString();
    atYTDToVar = atYTDTojtf.getText().trim().toString();
    atYTDTransVar = atYTDTransjtf.getText().trim().toString();

    atPTDFromVar = atPTDFromjtf.getText().trim().toString();
    atPTDToVar = atPTDTojtf.getText().trim().toString();
    atPTDTransVar = atPTDTransjtf.getText().trim().toString();

    if (atCheckBox.isSelected())
      atCBVar = "Y";
    else
      atCBVar = "N";

    return true;
  }

  private static boolean getGRValues()
  {
    // Three required fields: percent, GPA limit and points-down.
    if ( (grPercentjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the percent field has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if ( (grLTjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the\"GPA less than\" field has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if ( (grDownjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the \"GPA Points Down\" field has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if (grCheckBox.isSelected())
      grCBVar = "Y";
    else
      grCBVar = "N";

    grPercentVar = grPercentjtf.getText().trim().toString();
    grLTVar = grLTjtf.getText().trim().toString();
    grPointsDownVar = grDownjtf.getText().trim().toString();

    return true;
  }

  private static boolean getCOValues()
  {
    // Percent, dates and transaction counts are required; the five code fields may be empty.
    if ( (coPercentjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the percent field has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if ( (coYTDFromjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the beginning date for the YTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if ( (coYTDTojtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the ending date for the YTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if ( (coPTDFromjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the beginning date for the PTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if ( (coPTDTojtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the ending date for the PTD date span has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if ( (coYTDTransjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the number of transactions for YTD has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if ( (coPTDTransjtf.getText().toString().equals("")))
    {
      String message1 = "Please make sure the number of transactions for PTD has a value.";
      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    coPercentVar = coPercentjtf.getText().toString();
    coYTDFromVar = coYTDFromjtf.getText().trim().toString();
    coYTDToVar = coYTDTojtf.getText().trim().toString();
    coYTDTransVar = coYTDTransjtf.getText().trim().toString();
    coPTDFromVar = coPTDFromjtf.getText().trim().toString();
    coPTDToVar = coPTDTojtf.getText().trim().toString();
    coPTDTransVar = coPTDTransjtf.getText().trim().toString();

    coSpecCodeVar = coSpecialjtf.getText().toString();
    coSpecCodeVar2 = coSpecialjtf2.getText().toString();
    coSpecCodeVar3 = coSpecialjtf3.getText().toString();
    coSpecCodeVar4 = coSpecialjtf4.getText().toString();
    coSpecCodeVar5 = coSpecialjtf5.getText().toString();

    // Non-empty codes other than "-" are gathered in field order. Fields "A", "", "B", "-", ""
    // give ["A", "B"] and a count of "2"; an all-empty set gives "0".
    coSpecCodeVector = new Vector();

    if ( (!coSpecCodeVar.equals("")) && (!coSpecCodeVar.equals("-")))
    {
      coSpecCodeVector.add(coSpecCodeVar.trim());
    }

    if ( (!coSpecCodeVar2.equals("")) && (!coSpecCodeVar2.equals("-")))
    {
      coSpecCodeVector.add(coSpecCodeVar2.trim());
    }

    if ( (!coSpecCodeVar3.equals("")) && (!coSpecCodeVar3.equals("-")))
    {
      coSpecCodeVector.add(coSpecCodeVar3.trim());
    }

    if ( (!coSpecCodeVar4.equals("")) && (!coSpecCodeVar4.equals("-")))
    {
      coSpecCodeVector.add(coSpecCodeVar4.trim());
    }

    if ( (!coSpecCodeVar5.equals("")) && (!coSpecCodeVar5.equals("-")))
    {
      coSpecCodeVector.add(coSpecCodeVar5.trim());
    }

    if (coSpecCodeVector.size() < 1)
      coSpecCodeVectorSize = "0";
    else
      coSpecCodeVectorSize = String.valueOf(coSpecCodeVector.size());

    if (coCheckBox.isSelected())
      coCBVar = "Y";
    else
      coCBVar = "N";

    return true;
  }

  // Write to the text file.
  private static void writeTextFile()
  {
    // Rewrites the whole options line in the 41-position order readSBLCOptions reads, each value
    // followed by a comma. Only these 41 positions are written, so extra tokens read into
    // smPreviousSpecCodeVector are not carried over. The method is static so dialog handlers and
    // doAct can call it.
    try
    {
      FileWriter fw = new FileWriter("txt/sblcAtRisk.dat");
      PrintWriter pw = new PrintWriter(fw);

      pw.print(smYearVar + ",");
      pw.print(smDistrictVar + ",");
      pw.print(smSchoolVar + ",");
      pw.print(smCBVar + ",");
      pw.print(smPercentVar + ",");
      pw.print(smPointsVar + ",");
      pw.print(smOlderVar + ",");

      pw.print(diCBVar + ",");
      pw.print(diPercentVar + ",");
      pw.print(diYTDFromVar + ",");
      pw.print(diYTDToVar + ",");
      pw.print(diYTDTransVar + ",");
      pw.print(diPTDFromVar + ",");
      pw.print(diPTDToVar + ",");
      pw.print(diPTDTransVar + ",");

      pw.print(atCBVar + ",");
      pw.print(atPercentVar + ",");
      pw.print(atYTDFromVar + ",");
      pw.print(atYTDToVar + ",");
      pw.print(atYTDTransVar + ",");
      pw.print(atPTDFromVar + ",");
      pw.print(atPTDToVar + ",");
      pw.print(atPTDTransVar + ",");

      pw.print(grCBVar + ",");
      pw.print(grPercentVar + ",");
      pw.print(grLTVar + ",");
      pw.print(grPointsDownVar + ",");

      pw.print(coCBVar + ",");
      pw.print(coPercentVar + ",");
      pw.print(coYTDFromVar + ",");
      pw.print(coYTDToVar + ",");
      pw.print(coYTDTransVar + ",");
      pw.print(coPTDFromVar + ",");
      pw.print(coPTDToVar + ",");
      pw.print(coPTDTransVar + ",");

      // An empty code becomes "-" in both the file and the static field, keeping positions 36 to
      // 40 non-empty.
      if (coSpecCodeVar.equals(""))
        coSpecCodeVar = "-";
      pw.print(coSpecCodeVar + ",");

      if (coSpecCodeVar2.equals(""))
        coSpecCodeVar2 = "-";
      pw.print(coSpecCodeVar2 + ",");

      if (coSpecCodeVar3.equals(""))
        coSpecCodeVar3 = "-";
      pw.print(coSpecCodeVar3 + ",");

      if (coSpecCodeVar4.equals(""))
        coSpecCodeVar4 = "-";
      pw.print(coSpecCodeVar4 + ",");

      if (coSpecCodeVar5.equals(""))
        coSpecCodeVar5 = "-";
      pw.print(coSpecCodeVar5 + ",");

      pw.print(coSpecCodeVectorSize + ",");

      fw.flush();
      fw.close();
      pw.close();

    }
    catch (FileNotFoundException fnfe)
    {
      System.out.println(fnfe);
      JOptionPane.showMessageDialog(null, "The file, \"sblcAtRisk.dat,\" cannot be found!");
      return;
    }
    catch (IOException ioe)
    {
      System.out.println(ioe);

    }
  }

  /**
   * Writes a default attendance setup line to txt/mainAttendSetup.txt and sets the matching static
   * fields, including userDistrict "700", userSchool "000" and userYear by the month rule. The
   * last two values are empty, so the line ends with three commas in a row. StringTokenizer skips
   * the empty tokens, so readATNDDASHOptions leaves those two fields null.
   */
  private static void writeNonExistentATNDDASHOptions()
  {
    try
    {
      FileWriter fw = new FileWriter("txt/mainAttendSetup.txt");
      PrintWriter pw = new PrintWriter(fw);

      userDistrict = "700";
      pw.print(userDistrict + ",");
      userSchool = "000";
      pw.print(userSchool + ",");

      allVal = "N";
      pw.print(allVal + ",");

      if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8)
        userYear = am.getCurrentYear(am.getDate());
      else if (Integer.parseInt(am.getDate().substring(0, 2)) < 8)
        userYear = am.getPreviousYear(am.getDate());

      pw.print(userYear + ",");

      userGP = "1";
      pw.print(userGP + ",");
      userFirstPdCode = "05";
      pw.print(userFirstPdCode + ",");
      userSchoolStartHour = "08";
      pw.print(userSchoolStartHour + ",");
      userSchoolStartMin = "00";
      pw.print(userSchoolStartMin + ",");
      userLunchMin = "30";
      pw.print(userLunchMin + ",");
      userInstructionMin = "30";
      pw.print(userInstructionMin + ",");
      userSchoolEndHour = "15";
      pw.print(userSchoolEndHour + ",");
      userSchoolEndMin = "00";
      pw.print(userSchoolEndMin + ",");

      fullPercentString = ".51";
      pw.print(fullPercentString + ",");

      halfPercentString = ".26";
      pw.print(halfPercentString + ",");

      userAutoAdmit = "Y";
      pw.print(userAutoAdmit + ",");

      userInactiveDate = am.getDate();
      pw.print(userInactiveDate + ",");

      userDrDefaultCode = "02";
      pw.print(userDrDefaultCode + ",");

      userTripDate = am.getDate();
      pw.print(userTripDate + ",");
      userTripReason = "School Business/Ed Trip";
      pw.print(userTripReason + ",");
      userTripOTimeHr = "08";
      pw.print(userTripOTimeHr + ",");
      userTripOTimeMin = "00";
      pw.print(userTripOTimeMin + ",");
      userTripITimeHr = "";
      pw.print(userTripITimeHr + ",");
      userTripITimeMin = "";
      pw.print(userTripITimeMin + ",");

      fw.flush();
      fw.close();
      pw.close();
    }
    catch (FileNotFoundException fnfe)
    {
      System.out.println(fnfe);
      JOptionPane.showMessageDialog(null, "The file, \"mainAttendSetup.txt,\" cannot be found!");
      return;
    }
    catch (IOException ioe)
    {
      System.out.println(ioe);

    }
  }

  /**
   * Non-empty counseling codes gathered by getCOValues.
   */
  private static Vector coSpecCodeVector;

  private static String temp;

  /**
   * One text field per weights entry in the last weights dialog; pointsIntegrityCheck and
   * obtainNewValues index it by entry position.
   */
  private static JTextField[] fields;

	/**
	 * Scratch state for obtainVectorCodes, which returns codeVector itself.
	 */
	private static String codeString;

	private static Vector codeVector;

	private static TreeMap codeTree;

	/**
	 * Weights dialog, opened without calling closeAllDialogs first.
	 */
	private static JDialog smDialog;

	/**
	 * Popup fields for year, school and district, read by doAct.
	 */
	private static JTextField mpYearjtf;

	private static JTextField mpSchooljtf;

	private static JTextField mpDistrictjtf;

	/**
	 * Default cursor, restored after a popup error and at the end of testV.
	 */
	private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);

	/**
	 * Reads the 23 attendance positions from the first line of txt/mainAttendSetup.txt into the
	 * static fields. A missing position gives null, except allVal, which defaults to "N".
	 */
	private static void readATNDDASHOptions() {
		try {
			BufferedReader br = new BufferedReader(new FileReader("txt/mainAttendSetup.txt"));
			String line = br.readLine();
			StringTokenizer st = new StringTokenizer(line, ",");
			// district number - Position 1
			if (!st.hasMoreTokens()) {
				userDistrict = null;
			} else if (st.hasMoreTokens()) {
				userDistrict = st.nextToken().trim();
			}
			// school number - Position 2
			if (!st.hasMoreTokens()) {
				userSchool = null;
			} else if (st.hasMoreTokens()) {
				userSchool = st.nextToken().trim();
			}
			
			// all or not all - Position 3
			if (!st.hasMoreTokens()) {
				allVal = "N";
			} else if (st.hasMoreTokens()) {
				allVal = st.nextToken().trim();
			}
			
			// year - Position 4
			if (!st.hasMoreTokens()) {
				userYear = null;
			} else if (st.hasMoreTokens()) {
				userYear = st.nextToken().trim();
			}
			// grading period - Position 5
			if (!st.hasMoreTokens()) {
				userGP = null;
			} else if (st.hasMoreTokens()) {
				userGP = st.nextToken().trim();
			}
			// first period code - Position 6
			if (!st.hasMoreTokens()) {
				userFirstPdCode = null;
			} else if (st.hasMoreTokens()) {
				userFirstPdCode = st.nextToken().trim();
			}
			// school start hour - Position 7
			if (!st.hasMoreTokens()) {
				userSchoolStartHour = null;
			} else if (st.hasMoreTokens()) {
				userSchoolStartHour = st.nextToken().trim();
			}
			// school start minutes - Position 8
			if (!st.hasMoreTokens()) {
				userSchoolStartMin = null;
			} else if (st.hasMoreTokens()) {
				userSchoolStartMin = st.nextToken().trim();
			}
			// lunch minutes - Position 9
			if (!st.hasMoreTokens()) {
				userLunchMin = null;
			} else if (st.hasMoreTokens()) {
				userLunchMin = st.nextToken().trim();
			}
			// instruction minutes - Position 10
			if (!st.hasMoreTokens()) {
				userInstructionMin = null;
			} else if (st.hasMoreTokens()) {
				userInstructionMin = st.nextToken().trim();
			}
			
			// school end hour - Position 11
			if (!st.hasMoreTokens()) {
				userSchoolEndHour = null;
			} else if (st.hasMoreTokens()) {
				userSchoolEndHour = st.nextToken().trim();
			}
			// school end minutes - Position 12
			if (!st.hasMoreTokens()) {
				userSchoolEndMin = null;
			} else if (st.hasMoreTokens()) {
				userSchoolEndMin = st.nextToken().trim();
			}
			// full day percent - Position 13
			if (!st.hasMoreTokens()) {
				fullPercentString = null;
			} else if (st.hasMoreTokens()) {
				fullPercentString = st.nextToken().trim();
			}
			// half day percent - Position 14
			if (!st.hasMoreTokens()) {
				halfPercentString = null;
			} else if (st.hasMoreTokens()) {
				halfPercentString = st.nextToken().trim();
			}
			
			// auto admit - Position 15
			if (!st.hasMoreTokens()) {
				userAutoAdmit = null;
			} else if (st.hasMoreTokens()) {
				userAutoAdmit = st.nextToken().trim();
			}
			// inactive date - Position 16
			if (!st.hasMoreTokens()) {
				userInactiveDate = null;
			} else if (st.hasMoreTokens()) {
				userInactiveDate = st.nextToken().trim();
			}
			// default code - Position 17
			if (!st.hasMoreTokens()) {
				userDrDefaultCode = null;
			} else if (st.hasMoreTokens()) {
				userDrDefaultCode = st.nextToken().trim();
			}
			// Trip Date - Position 18
			if (!st.hasMoreTokens()) {
				userTripDate = null;
			} else if (st.hasMoreTokens()) {
				userTripDate = st.nextToken().trim();
			}
			// Trip Reason - Position 19
			if (!st.hasMoreTokens()) {
				userTripReason = null;
			} else if (st.hasMoreTokens()) {
				userTripReason = st.nextToken().trim();
			}
			// Trip OTime Hr - Position 20
			if (!st.hasMoreTokens()) {
				userTripOTimeHr = null;
			} else if (st.hasMoreTokens()) {
				userTripOTimeHr = st.nextToken().trim();
			}
			// Trip OTime Min - Position 21
			if (!st.hasMoreTokens()) {
				userTripOTimeMin = null;
			} else if (st.hasMoreTokens()) {
				userTripOTimeMin = st.nextToken().trim();
			}
			// Trip ITime Hr - Position 22
			if (!st.hasMoreTokens()) {
				userTripITimeHr = null;
			} else if (st.hasMoreTokens()) {
				userTripITimeHr = st.nextToken().trim();
			}
			// Trip ITime Min - Position 23
			if (!st.hasMoreTokens()) {
				userTripITimeMin = null;
			} else if (st.hasMoreTokens()) {
				userTripITimeMin = st.nextToken().trim();
			}
			br.close();
		} catch (FileNotFoundException fnfe) {
			System.out.println(fnfe);
			JOptionPane.showMessageDialog(null, "The file, \"mainAttendSetup.txt,\" cannot be found");
		} catch (IOException ioe) {
			System.out.println(ioe);
		}
	}

	/**
	 * Validates the popup in a fixed order and stops at the first failure, restoring the default
	 * cursor. When hasKP is false, district and school must be non-empty and not "000"; the year
	 * must be non-empty and four characters after trimming. It then stores the selection, saves
	 * the options file, looks up the school name and rebuilds the main panel.
	 */
	private void doAct() {
		if (mpDistrictjtf.getText().toString().equals("") & !hasKP) // check to make sure mainPopup text box is not empty
		{
			JOptionPane.showMessageDialog(null, "Please enter a district number!", "Error", JOptionPane.ERROR_MESSAGE);
			mainPopup.setCursor(defCur);
			return;
		} else if (mpDistrictjtf.getText().trim().toString().equals("000") & !hasKP) {
			JOptionPane.showMessageDialog(
				null,
				"Please enter an appropriate district number!",
				"Error",
				JOptionPane.ERROR_MESSAGE);
			mainPopup.setCursor(defCur);
			return;
		} else if (mpSchooljtf.getText().toString().equals("") & !hasKP) // check to make sure mainPopup text box is not
			// empty
		{
			JOptionPane.showMessageDialog(null, "Please enter a school number!", "Error", JOptionPane.ERROR_MESSAGE);
			mainPopup.setCursor(defCur);
			return;
		} else if (mpSchooljtf.getText().trim().toString().equals("000") & !hasKP) {
			JOptionPane.showMessageDialog(
				null,
				"Please enter an appropriate school number!",
				"Error",
				JOptionPane.ERROR_MESSAGE);
			mainPopup.setCursor(defCur);
			return;
		} else if (mpYearjtf.getText().toString().equals(""))
			// check to make sure mainPopup text box is not empty
		{
			JOptionPane.showMessageDialog(null, "Please enter a year!", "Error", JOptionPane.ERROR_MESSAGE);
			mainPopup.setCursor(defCur);
			return;
		} else if (mpYearjtf.getText().trim().toString().length() != 4)
			// check that the year has 4 digits
		{
			// Only the trimmed length is tested.
			JOptionPane.showMessageDialog(null, "Please enter a 4 digit school year!", "Error", JOptionPane.ERROR_MESSAGE);
			mainPopup.setCursor(defCur);
			return;
		}
		// set the global variables values
		if (!hasKP) {
			// When hasKP is false, the typed values become both the saved options and the query
			// values; otherwise the secadd values are copied into the options so that they are
			// saved.
			smDistrictVar = mpDistrictjtf.getText().trim().toString();
			userDistrict = smDistrictVar;
			smSchoolVar = mpSchooljtf.getText().trim().toString();
			userSchool = smSchoolVar;
		} else {
			smDistrictVar = userDistrict;
			smSchoolVar = userSchool;
		}
		smYearVar = mpYearjtf.getText().trim().toString();
		userYear = smYearVar;

		// The options file is written only after the new year, district and school are stored.
		mainPopup.dispose();
		writeTextFile();
		// schName must be set before setPanels, which builds the school label from it.
		SchoolInfo scInfo = new SchoolInfo(userYear, userDistrict, userSchool);
		schName = scInfo.getSchoolName();
		System.out.println(schName);
		// The old mainPanel must be removed before setPanels replaces the static reference to it;
		// after that it could no longer be reached.
		jf.remove(mainPanel);
		setPanels(jf);
		jf.getContentPane().add(mainPanel);
		jf.invalidate();
		jf.validate();
	}

	/**
	 * Cancel on the popup closes the whole screen, not only the popup.
	 */
	private void cancelReport() {
		closeAllDialogs();
		jf.dispose();
	} // cancelReport()

	/**
	 * Typed keys and clicks on the popup buttons route to the same two actions.
	 */
	private void popupOkay_keyTyped(KeyEvent ke) {
		doAct();
	}

	private void popupOkay_actionPerformed(ActionEvent ae) {
		doAct();
	}

	private void popupCancel_keyTyped(KeyEvent ke) {
		cancelReport();
	}

	private void popupCancel_actionPerformed(ActionEvent ae) {
		cancelReport();
	}

	public void stuMastSpecCodes_mousePressed(MouseEvent me) {
		
	}

	/**
	 * Each Set Up Defaults handler first closes the dialogs tracked by closeAllDialogs, then
	 * builds its own dialog by key: smp, dip, atp, cop or grp.
	 */
	private void stuMastDefault_mousePressed(MouseEvent me) {
		closeAllDialogs();
		smSetupDialog = new JDialog();
		prepareDialog(smSetupDialog, "smp");
	}

	/**
	 * Opens the weights editor, key "sm", without closing other dialogs.
	 */
	private void stuMastWeights_mousePressed(MouseEvent me) {
		smDialog = new JDialog();
		prepareDialog(smDialog, "sm");
	}

	private void discSetUp_mousePressed(MouseEvent me) {
		closeAllDialogs();
		diSetupDialog = new JDialog();
		prepareDialog(diSetupDialog, "dip");
	}

	private void atSetUp_mousePressed(MouseEvent me) {
		closeAllDialogs();
		atSetupDialog = new JDialog();
		prepareDialog(atSetupDialog, "atp");
	}

	private void counselSetUp_mousePressed(MouseEvent me) {
		closeAllDialogs();
		coSetupDialog = new JDialog();
		prepareDialog(coSetupDialog, "cop");
	}

	private void gradesSetUp_mousePressed(MouseEvent me) {
		closeAllDialogs();
		grSetupDialog = new JDialog();
		prepareDialog(grSetupDialog, "grp");
	}

	public void stuMastBreakfastCodes_mousePressed(MouseEvent me) {
		
	}

	public void stuMastMigCodes_mousePressed(MouseEvent me) {
		
	}

	/**
	 * Builds an age condition with single quotes doubled: "12" gives " AND stu0001.stage = '12'",
	 * and "1'2" becomes '1''2'. String.valueOf turns a null age into "null".
	 */
	private String makeAgeSelect(String age) {
		String aString = "";
		// and make the query string from the vector
		aString = " AND stu0001.stage = '" + String.valueOf(age).replace("'", "''") + "'";
		return aString;
	} // makeAgeSelect

	/**
	 * For each of 13 columns (stspec0 to stspec9, stbreakfast, stlunch, stmigstatus) it appends
	 * one equality per code, all joined by AND, with single quotes doubled. With codes A and B the
	 * result begins " AND stu0001.stspec0 = 'A' AND stu0001.stspec0 = 'B' AND stu0001.stspec1 =
	 * 'A'" and holds 26 conditions in all. An empty list returns null.
	 */
	private String makeSMSelect(Vector vec) {
		String theString = "";
		//set up query basing on student master special codes
		if (vec.size() > 0) {
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString + " AND stu0001.stspec0 = '" + vec.elementAt(i).toString().trim().replace("'", "''") + "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString + " AND stu0001.stspec1 = '" + vec.elementAt(i).toString().trim().replace("'", "''") + "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString + " AND stu0001.stspec2 = '" + vec.elementAt(i).toString().trim().replace("'", "''") + "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString + " AND stu0001.stspec3 = '" + vec.elementAt(i).toString().trim().replace("'", "''") + "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString + " AND stu0001.stspec4 = '" + vec.elementAt(i).toString().trim().replace("'", "''") + "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString + " AND stu0001.stspec5 = '" + vec.elementAt(i).toString().trim().replace("'", "''") + "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString + " AND stu0001.stspec6 = '" + vec.elementAt(i).toString().trim().replace("'", "''") + "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString + " AND stu0001.stspec7 = '" + vec.elementAt(i).toString().trim().replace("'", "''") + "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString + " AND stu0001.stspec8 = '" + vec.elementAt(i).toString().trim().replace("'", "''") + "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString + " AND stu0001.stspec9 = '" + vec.elementAt(i).toString().trim().replace("'", "''") + "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString
						+ " AND stu0001.stbreakfast = '"
						+ vec.elementAt(i).toString().trim().replace("'", "''")
						+ "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString + " AND stu0001.stlunch = '" + vec.elementAt(i).toString().trim().replace("'", "''") + "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString
						+ " AND stu0001.stmigstatus = '"
						+ vec.elementAt(i).toString().trim().replace("'", "''")
						+ "'";
			} // and make the query string from the vector
		} else {
			theString = null;
		}
		System.out.println("thestring = " + theString);
		return theString;
	} // makeSMSelect

	/**
	 * Keeps each whole entry whose text after the first "^" is not "0" after trimming: "OL Older
	 * Student^ 0" is dropped and "OL Older Student^ 250" is kept. An entry without "^" has no
	 * second token and is dropped. An empty list returns null; all-zero weights return an empty
	 * vector.
	 */
	private Vector determineSMSelect(Vector vec) {
		Vector returnVec = new Vector();
		// keep only the entries whose value after the "^" is not 0
		if (vec.size() > 0) {
			for (int v = 0; v < vec.size(); v++) {
				StringTokenizer st =
					new StringTokenizer(vec.elementAt(v).toString().trim(), "^", false);
				String tempString = "";
				String tempStringAddOn = "";
				if (st.hasMoreTokens()) {
					tempStringAddOn = st.nextToken("^");
					if (st.hasMoreTokens()) {
						tempString = st.nextToken();
						if (!tempString.trim().equals("0")) {
							st =
								new StringTokenizer(vec.elementAt(v).toString().trim());
							tempString = st.nextToken();
							returnVec.addElement(
								vec.elementAt(v).toString().trim());
							System.out.println(returnVec);
						}
					}
				}
			} // for
		} else {
			returnVec = null;
		}

		return returnVec;
	} // determineSMSelect()

	/**
	 * Maps a category name (trimmed, any case) to a code table and returns its codes through
	 * MiscFunctions.codeReaderParser. The mapping is lunch to lunch_code, breakfast to
	 * breakfast_code, migrant to migratory_status, englishprof to english_prof, ethnic to ethnic,
	 * special to sped1 and gender to gender. "older" yields the single entry "OL Older Student".
	 * The result is the shared static codeVector, which callers copy with addAll before the next
	 * call; any other name returns it as the last call left it. master must be set first.
	 */
	private static Vector obtainVectorCodes(String whichCodes) {
		if (whichCodes.trim().equalsIgnoreCase("lunch")) {
			codeString = "lunch_code";
			codeTree = new TreeMap();
			codeVector = new Vector();
			codeTree = master.getCodeReader().getCodes(codeString);
			if (codeTree == null || codeTree.isEmpty()) {
				codeVector = null;
			}
			codeVector = MiscFunctions.codeReaderParser(codeTree);
			if (codeVector != null && codeVector.size() > 0) {
				String tempCode = "";
				// Each entry is trimmed only to test for blank, and a blank one is removed at its
				// index.
				for (int v = 0; v < codeVector.size(); v++) {
					tempCode = codeVector.elementAt(v).toString();
					if (tempCode == null) {
						tempCode = "";
					}
					tempCode = tempCode.trim();
					if (tempCode.equals("")) {
						codeVector.removeElementAt(v);
					} // if
				} // for
			} // if code Vector not null
		} else if (whichCodes.trim().equalsIgnoreCase("breakfast")) {
			codeString = "breakfast_code";
			codeTree = new TreeMap();
			codeVector = new Vector();
			codeTree = master.getCodeReader().getCodes(codeString);
			if (codeTree == null || codeTree.isEmpty()) {
				codeVector = null;
			}
			codeVector = MiscFunctions.codeReaderParser(codeTree);
			if (codeVector != null && codeVector.size() > 0) {
				String tempCode = "";
				for (int v = 0; v < codeVector.size(); v++) {
					tempCode = codeVector.elementAt(v).toString();
					if (tempCode == null) {
						tempCode = "";
					}
					tempCode = tempCode.trim();
					if (tempCode.equals("")) {
						codeVector.removeElementAt(v);
					} // if
				} // for
			} // if code Vector not null
		} else if (whichCodes.trim().equalsIgnoreCase("migrant")) {
			codeString = "migratory_status";
			codeTree = new TreeMap();
			codeVector = new Vector();
			codeTree = master.getCodeReader().getCodes(codeString);
			if (codeTree == null || codeTree.isEmpty()) {
				codeVector = null;
			}
			codeVector = MiscFunctions.codeReaderParser(codeTree);
			if (codeVector != null && codeVector.size() > 0) {
				String tempCode = "";
				for (int v = 0; v < codeVector.size(); v++) {
					tempCode = codeVector.elementAt(v).toString();
					if (tempCode == null) {
						tempCode = "";
					}
					tempCode = tempCode.trim();
					if (tempCode.equals("")) {
						codeVector.removeElementAt(v);
					} // if
				} // for
			} // if code Vector not null
		} else if (whichCodes.trim().equalsIgnoreCase("englishprof")) {
			codeString = "english_prof";
			codeTree = new TreeMap();
			codeVector = new Vector();
			codeTree = master.getCodeReader().getCodes(codeString);
			if (codeTree == null || codeTree.isEmpty()) {
				codeVector = null;
			}
			codeVector = MiscFunctions.codeReaderParser(codeTree);
			if (codeVector != null && codeVector.size() > 0) {
				String tempCode = "";
				for (int v = 0; v < codeVector.size(); v++) {
					tempCode = codeVector.elementAt(v).toString();
					if (tempCode == null) {
						tempCode = "";
					}
					tempCode = tempCode.trim();
					if (tempCode.equals("")) {
						codeVector.removeElementAt(v);
					} // if
				} // for
			} // if code Vector not null
		} else if (whichCodes.trim().equalsIgnoreCase("ethnic")) {
			codeString = "ethnic";
			codeTree = new TreeMap();
			codeVector = new Vector();
			codeTree = master.getCodeReader().getCodes(codeString);
			if (codeTree == null || codeTree.isEmpty()) {
				codeVector = null;
			}
			codeVector = MiscFunctions.codeReaderParser(codeTree);
			if (codeVector != null && codeVector.size() > 0) {
				String tempCode = "";
				for (int v = 0; v < codeVector.size(); v++) {
					tempCode = codeVector.elementAt(v).toString();
					if (tempCode == null) {
						tempCode = "";
					}
					tempCode = tempCode.trim();
					if (tempCode.equals("")) {
						codeVector.removeElementAt(v);
					} // if
				} // for
			} // if code Vector not null
		} else if (whichCodes.trim().equalsIgnoreCase("special")) {
			codeString = "sped1";
			codeTree = new TreeMap();
			codeVector = new Vector();
			codeTree = master.getCodeReader().getCodes(codeString);
			if (codeTree == null || codeTree.isEmpty()) {
				codeVector = null;
			}
			codeVector = MiscFunctions.codeReaderParser(codeTree);
			System.out.println(codeVector);
			if (codeVector != null && codeVector.size() > 0) {
				String tempCode = "";
				for (int v = 0; v < codeVector.size(); v++) {
					tempCode = codeVector.elementAt(v).toString();
					if (tempCode == null) {
						tempCode = "";
					}
					tempCode = tempCode.trim();
					if (tempCode.equals("")) {
						codeVector.removeElementAt(v);
					} // if
				} // for
			} // if code Vector not null
		}

		// Handled outside the else-if chain, like gender below. "older" is not a code table, so
		// its entry is fixed here and compareBirthday decides which students earn it.
		if (whichCodes.trim().equalsIgnoreCase("older")) {
			codeVector = new Vector();
			codeVector.addElement("OL Older Student");
		}

		if (whichCodes.trim().equalsIgnoreCase("gender")) {
			codeString = "gender";
			codeTree = new TreeMap();
			codeVector = new Vector();
			codeTree = master.getCodeReader().getCodes(codeString);
			if (codeTree == null || codeTree.isEmpty()) {
				codeVector = null;
			}
			codeVector = MiscFunctions.codeReaderParser(codeTree);
			if (codeVector != null && codeVector.size() > 0) {
				String tempCode = "";
				for (int v = 0; v < codeVector.size(); v++) {
					tempCode = codeVector.elementAt(v).toString();
					if (tempCode == null) {
						tempCode = "";
					}
					tempCode = tempCode.trim();
					if (tempCode.equals("")) {
						codeVector.removeElementAt(v);
					} // if
				} // for
			} // if code Vector not null
		}

		return codeVector;
	} // obtainVectorCodes()

	private static JLabel atPercentLabel;

    /**
     * compareVectors result for the open weights dialog: 0 means the code list differs from the
     * file and the fields came from mainVec, 1 means they came from the file. The Save handlers
     * read it to pick the same list.
     */
    private static int tempo;

    private static JButton mainSMjb;

    private static JButton mainSMjb2;

    private static JPanel staticPanel;

    /**
     * Applied to each weight field with argument 2.
     */
    private KeyWatcher kw = new KeyWatcher();

	/**
	 * Builds and shows the dialog named by whichDialog and returns the dialog passed in. "sm"
	 * edits the code weights; "smp", "dip", "atp", "cop" and "grp" edit section settings. The
	 * setup dialogs share one Save sequence: validate with the section's get…Values,
	 * writeTextFile, remove the old mainPanel, dispose the dialog, rebuild with setPanels and
	 * revalidate the frame.
	 */
	private JDialog prepareDialog(JDialog jdi, String whichDialog)
	{
		final JDialog jd = jdi;
		codeString = "";
		int height = 400;
		int length = 430;
		// mainVec is cleared for every dialog key, not only "sm".
		mainVec = new Vector();
			
		 if (whichDialog.trim().equalsIgnoreCase("sm")){
			
			// Same category order as the constructor, so positions line up with the weights file.
			Vector tempVec = new Vector();
			tempVec = this.obtainVectorCodes("lunch");
			if (tempVec != null){
				mainVec.addAll(tempVec);
			}
			tempVec.removeAllElements();

			tempVec = this.obtainVectorCodes("breakfast");
			if (tempVec != null){
				mainVec.addAll(tempVec);
			}
			tempVec.removeAllElements();

			tempVec = this.obtainVectorCodes("englishprof");
			if (tempVec != null){
				mainVec.addAll(tempVec);
			}
			tempVec.removeAllElements();

			tempVec = this.obtainVectorCodes("gender");
			if (tempVec != null){
				mainVec.addAll(tempVec);
			}
			tempVec.removeAllElements();
			
			tempVec = this.obtainVectorCodes("older");
			if (tempVec != null){
				mainVec.addAll(tempVec);
			}
			tempVec.removeAllElements();
			
			tempVec = this.obtainVectorCodes("special");
			if (tempVec != null){
				mainVec.addAll(tempVec);
			}
			tempVec.removeAllElements();
			
			tempVec = this.obtainVectorCodes("migrant");
			if (tempVec != null){
				mainVec.addAll(tempVec);
			}
			tempVec.removeAllElements();
						
			tempVec = this.obtainVectorCodes("ethnic");
			if (tempVec != null){
				mainVec.addAll(tempVec);
			}

	
			
			try{
				file2 = new File("txt/sblcAtRiskCodes.dat");
			}
			catch(Exception fileEx){
				file2 = null;
			}
			
			smCodeVector = new Vector();
			// As in the constructor, a missing file is written with zero weights and read back.
			if (!file2.exists()){
				this.writeNonExistentCodes(mainVec);
				smCodeVector = this.readCodes();
			}
			else{
				smCodeVector = this.readCodes();
			}
			
			// mainVec becomes "code^ 0" entries, and only the text before "^" is compared, so
			// weights never cause a mismatch: "OL Older Student^ 0" and "OL Older Student^ 250"
			// both compare as "OL Older Student". Order, count and text (ignoring case) must all
			// match.
			mainVec = this.alterMainVec(mainVec);

			tempo = this.compareVectors(stripPoints(mainVec), stripPoints(smCodeVector)); 
			
	
			// The code list has changed since the file was written: the current codes are shown,
			// each with weight 0, so saving rewrites the file to match.
			if (tempo == 0){
				if (mainVec.size() > 0){
			
					staticPanel = new JPanel(new GridLayout(mainVec.size(),1)); 
					staticPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
					staticPanel.setBackground(greenColor);
					staticPanel.setForeground(yellowColor);
					StringTokenizer st;
					// fields is rebuilt to the list's size; the Save handlers rely on fields[v]
					// belonging to entry v.
					fields = new JTextField[mainVec.size()];
					for (int v = 0; v < mainVec.size(); v++){
						System.out.println("taking manual route");
						JPanel instantPanel = new JPanel(new GridLayout(1,2));
						instantPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));			
						instantPanel.setBackground(greenColor);
						instantPanel.setForeground(yellowColor);
	
						String tempVar = String.valueOf(v);
						// The label is the text before "^" and the field holds the text after it,
						// here " 0" with its leading space, which pointsIntegrityCheck and
						// obtainNewValues trim.
						st = new StringTokenizer(((mainVec.elementAt(v)).toString()).trim(), "^", false);
						String tempString2 = "";
						if (st.hasMoreTokens()){				
							tempString2 = st.nextToken("^");
						}
						JLabel jl = new JLabel(tempString2);
						jl.setForeground(yellowColor);
						jl.setBackground(greenColor);
	
						st = new StringTokenizer(((mainVec.elementAt(v)).toString()).trim(), "^", false);
						String tempString = "";
						if (st.hasMoreTokens()){				
							tempString = st.nextToken("^");
							System.out.println("1st tempstring = " + tempString);
							if (st.hasMoreTokens()){				
								tempString = st.nextToken();
								System.out.println("2nd tempstring = " + tempString);
							}
						}
						System.out.println("mainVecsize = " + mainVec.size());
	
						fields[v] = new JTextField();
						kw.addKeyCheck(fields[v], 2);
						fields[v].setText(tempString);
	
						instantPanel.add(jl);
						instantPanel.add(fields[v]);
						staticPanel.add(instantPanel);
					}
				}
			}
			else{    //get from the textfile (static panel)
				
				// The lists match, so the saved weights are shown from the file, trimmed.
				staticPanel = new JPanel(new GridLayout(smCodeVector.size(),1)); 
				staticPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
				staticPanel.setBackground(greenColor);
				staticPanel.setForeground(yellowColor);
				StringTokenizer st;
				
				if (smCodeVector.size() > 0){
					fields = new JTextField[smCodeVector.size()];
					
					for (int v = 0; v < smCodeVector.size(); v++){
						System.out.println("taking txt route");
						JPanel instantPanel = new JPanel(new GridLayout(1,2));
						instantPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));			
						instantPanel.setBackground(greenColor);
						instantPanel.setForeground(yellowColor);
		
						String tempVar = String.valueOf(v);
						st = new StringTokenizer(((smCodeVector.elementAt(v)).toString()).trim(), "^", false);
						String tempString2 = "";
						if (st.hasMoreTokens()){				
							tempString2 = st.nextToken("^");
						}
						JLabel jl = new JLabel(tempString2);
						jl.setForeground(yellowColor);
						jl.setBackground(greenColor);
		
						st = new StringTokenizer(((smCodeVector.elementAt(v)).toString()).trim(), "^", false);
						String tempString = "";
						if (st.hasMoreTokens()){				
							tempString = st.nextToken("^").trim();
							System.out.println("1st tempstring = " + tempString);
							if (st.hasMoreTokens()){				
								tempString = st.nextToken().trim();
								System.out.println("2nd tempstring = " + tempString);
							}
						}
	
						fields[v] = new JTextField();
						kw.addKeyCheck(fields[v], 2);
						fields[v].setText(tempString);
	
						instantPanel.add(jl);
						instantPanel.add(fields[v]);
						staticPanel.add(instantPanel);
					}
				}
				else{
					JOptionPane.showMessageDialog(null,"No codes can be found in manual to populate codes box!");
				}
			}
			
				
		   // Close disposes only this dialog; unsaved field values are dropped.
		   mainSMjb = new JButton("Close");
		   mainSMjb.setToolTipText("Close");
		   mainSMjb.addKeyListener(new KeyAdapter(){
				public void keyTyped(KeyEvent ke){
					jd.dispose();
				}
			});		   
		   mainSMjb.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
					jd.dispose();
				} 
		   	});

			mainSMjb2 = new JButton("Save");
		   	mainSMjb2.setToolTipText("Save");
 		   	mainSMjb2.addKeyListener(new KeyAdapter(){
			   	public void keyTyped(KeyEvent ke){
					// The weights must total exactly 1000. The fields then become the new
					// smCalculationVec, which the next report uses and writeCodes stores, and the
					// dialog closes. tempo picks the list the fields were built from.
					if (tempo == 0){
						int tempInt = pointsIntegrityCheck(mainVec);
						if (tempInt == -1){
							return;
						}

						smCalculationVec = new Vector();
		
						smCalculationVec = obtainNewValues(mainVec);
						System.out.println(smCalculationVec);
						if (smCalculationVec != null){
							writeCodes(smCalculationVec);
							jd.dispose();
						}
					}
					else{
						int tempInt = pointsIntegrityCheck(smCodeVector);
						if (tempInt == -1){
							return;
						}

						smCalculationVec = new Vector();
		
						smCalculationVec = obtainNewValues(smCodeVector);
						System.out.println(smCalculationVec);
						if (smCalculationVec != null){
							obtainNewValues(smCodeVector);
							writeCodes(smCalculationVec);
							jd.dispose();
						}					
					}
				}
		  	 });			
			// Click version of the key handler above, with the same steps.
			mainSMjb2.addActionListener(new ActionListener(){
			   public void actionPerformed(ActionEvent ae){
					if (tempo == 0){
						int tempInt = pointsIntegrityCheck(mainVec);
						if (tempInt == -1){
							return;
						}

						smCalculationVec = new Vector();
		
						smCalculationVec = obtainNewValues(mainVec);
						System.out.println(smCalculationVec);
						if (smCalculationVec != null){
							writeCodes(smCalculationVec);
							jd.dispose();
						}
					}
					else{
						int tempInt = pointsIntegrityCheck(smCodeVector);
						if (tempInt == -1){
							return;
						}

						smCalculationVec = new Vector();
		
						smCalculationVec = obtainNewValues(smCodeVector);
						System.out.println(smCalculationVec);
						if (smCalculationVec != null){
							obtainNewValues(smCodeVector);
							writeCodes(smCalculationVec);
							jd.dispose();
						}
					}
				}
		   	});
			
			JPanel mainSMButtonPanel = new JPanel(new GridLayout(1,2));
			mainSMButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));			
			mainSMButtonPanel.setBackground(greenColor);
			mainSMButtonPanel.setForeground(yellowColor);
			mainSMButtonPanel.add(mainSMjb);
			mainSMButtonPanel.add(mainSMjb2);
	
			jd.setTitle("Student Master Point Distributions");
			jd.getContentPane().add(new JScrollPane(staticPanel),BorderLayout.CENTER);
			jd.getContentPane().add(mainSMButtonPanel,BorderLayout.SOUTH);
			jd.setSize(length,height);
			jd.setLocationRelativeTo(jd);
			jd.show();
			
			// Closing from the title bar disposes the dialog instead of the JDialog default of
			// hiding it.
			jd.addWindowListener(new WindowAdapter(){
				public void windowClosing(WindowEvent we){
					jd.dispose();
				}
			});		

		 }
		 else if (whichDialog.trim().equalsIgnoreCase("smp")){
			// Five rows: include, percent, threshold points, older-student years and buttons, each
			// prefilled from the current static values.
			final JPanel smSetupPanel = new JPanel(new GridLayout(5,1));
			smSetupPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			smSetupPanel.setBackground(greenColor);
			smSetupPanel.setForeground(yellowColor);

			JPanel smPercentPanel = new JPanel(new GridLayout(1,2));
			smPercentPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			smPercentPanel.setBackground(greenColor);
			smPercentPanel.setForeground(yellowColor);
			JLabel smPercentLabel = new JLabel(" Percent: ");
			smPercentLabel.setToolTipText("Percent of Student Master weight in analysis");
			smPercentLabel.setFont(new Font("Times",Font.BOLD,10));
			smPercentLabel.setForeground(yellowColor);
			smPercentLabel.setBackground(greenColor);
			smPercentjtf = new JTextField(smPercentVar);
			smPercentjtf.setToolTipText("Percent of Student Master weight in analysis");
			smPercentPanel.add(smPercentLabel);
			smPercentPanel.add(smPercentjtf);

			JPanel smIncludePanel = new JPanel(new GridLayout(1,2));
			smIncludePanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			smIncludePanel.setBackground(greenColor);
			smIncludePanel.setForeground(yellowColor);
			JLabel smIncludeLabel = new JLabel(" Include: ");
			smIncludeLabel.setFont(new Font("Times",Font.BOLD,10));
			smIncludeLabel.setToolTipText("Check box to include Student Master criteria in early detection formula");
			smIncludeLabel.setForeground(yellowColor);
			smIncludeLabel.setBackground(greenColor);
			// Preselected when the flag is "Y" in any case. The ItemListener does nothing; the
			// state is read through isSelected only when Save runs.
			if (smCBVar.equalsIgnoreCase("Y")){
				smCheckBox = new JCheckBox();
				smCheckBox.setSelected(true);
			}
			else{
				smCheckBox = new JCheckBox();
			}
			smCheckBox.setBackground(greenColor);
			smCheckBox.setForeground(yellowColor);
			smCheckBox.setToolTipText("Check box to include Student Master criteria in early detection formula");
			smCheckBox.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent ie){
				}
			});

			smCheckBox.setForeground(yellowColor);
		    smCheckBox.setBackground(greenColor);

			smIncludePanel.add(smIncludeLabel);
			smIncludePanel.add(smCheckBox);


			JPanel smOlderPanel = new JPanel(new GridLayout(1,2));
			smOlderPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			smOlderPanel.setBackground(greenColor);
			smOlderPanel.setForeground(yellowColor);

			JLabel smOlderLabel = new JLabel(" Older Student Years: ");
			smOlderLabel.setToolTipText("Years added to grade to constitute older student");
			smOlderLabel.setFont(new Font("Times",Font.BOLD,10));
			smOlderLabel.setForeground(yellowColor);
			smOlderLabel.setBackground(greenColor);
			smOlderjtf = new JTextField(smOlderVar);
			smOlderjtf.setToolTipText("Years added to grade to constitute older student");
			smOlderPanel.add(smOlderLabel);
			smOlderPanel.add(smOlderjtf);

			JPanel smPointsPanel = new JPanel(new GridLayout(1,2));
			smPointsPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			smPointsPanel.setBackground(greenColor);
			smPointsPanel.setForeground(yellowColor);

			JLabel smPointsLabel = new JLabel(" Threshold Points: ");
			smPointsLabel.setToolTipText("Sum total of demographic points for early detection");
			smPointsLabel.setFont(new Font("Times",Font.BOLD,10));
			smPointsLabel.setForeground(yellowColor);
			smPointsLabel.setBackground(greenColor);
			smPointsjtf = new JTextField(smPointsVar);
			smPointsjtf.setToolTipText("Sum total of demographic points for early detection");
			smPointsPanel.add(smPointsLabel);
			smPointsPanel.add(smPointsjtf);

			JPanel smButtonPanel = new JPanel(new GridLayout(1,2));
			smButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));			
			smButtonPanel.setBackground(greenColor);
			smButtonPanel.setForeground(yellowColor);
			JButton jb = new JButton("Close");
			jb.setMnemonic('C');
			jb.setToolTipText("Close");
  		   	jb.addKeyListener(new KeyAdapter(){
			   	public void keyTyped(KeyEvent ke){
					jd.dispose();
				}
	      	 });

 	       jb.addActionListener(new ActionListener(){
			   	public void actionPerformed(ActionEvent ae){
					jd.dispose();
				}
	       	});

			JButton jb2 = new JButton("Save");
			jb2.setMnemonic('S');
			jb2.setToolTipText("Save New Settings");
   		   	jb2.addKeyListener(new KeyAdapter(){
			   	public void keyTyped(KeyEvent ke){
					// A failed check returns with the dialog still open and no value changed.
					if (!getSMValues()) return;
					writeTextFile();
					jf.remove(mainPanel);//because the Jframe has "mainpanel" already in it, kill it and make a new one
					jd.dispose();
					// setPanels reads the values just saved, so the summary row shows the new flag
					// and percent.
					setPanels(jf);
					jf.getContentPane().add(mainPanel); 
					jf.invalidate();
					jf.validate();
				}
	      	 });

			jb2.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
					if (!getSMValues()) return;
					writeTextFile();
					jf.remove(mainPanel);//because the Jframe has "mainpanel" already in it, kill it and make a new one
					jd.dispose();
					setPanels(jf);
					jf.getContentPane().add(mainPanel); 
					jf.invalidate();
					jf.validate();
				}
			});
			smButtonPanel.add(jb);
			smButtonPanel.add(jb2);

			smSetupPanel.add(smIncludePanel);
			smSetupPanel.add(smPercentPanel);
			smSetupPanel.add(smPointsPanel);
			smSetupPanel.add(smOlderPanel);
			smSetupPanel.add(smButtonPanel);

			jd.setTitle("Student Master Setup");
			jd.getContentPane().add(smSetupPanel,BorderLayout.CENTER);
			jd.setSize(280,180);
			jd.setLocationRelativeTo(jd);
			jd.show();
			
			jd.addWindowListener(new WindowAdapter(){
				public void windowClosing(WindowEvent we){
					jd.dispose();
				}
			});		
		 }
		else if (whichDialog.trim().equalsIgnoreCase("di")){
		 }
		 else if (whichDialog.trim().equalsIgnoreCase("dip")){
			// Discipline dialog: include, percent, a YTD row and a PTD row, each with from, to and
			// transaction count, then buttons.
			final JPanel diSetupPanel = new JPanel(new GridLayout(5,1));
			diSetupPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			diSetupPanel.setBackground(greenColor);
			diSetupPanel.setForeground(yellowColor);

			// The blank third cell keeps the percent field to a third of the row.
			JPanel diPercentPanel = new JPanel(new GridLayout(1,3));
			diPercentPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			diPercentPanel.setBackground(greenColor);
			diPercentPanel.setForeground(yellowColor);
			JLabel diPercentLabel = new JLabel(" Percent: ");
			diPercentLabel.setToolTipText("Percent of Discipline weight in analysis");
			diPercentLabel.setFont(new Font("Times",Font.BOLD,10));
			diPercentLabel.setForeground(yellowColor);
			diPercentLabel.setBackground(greenColor);
			JLabel diPercentLabel2 = new JLabel("");
			diPercentLabel2.setToolTipText("Percent of Discipline weight in analysis");
			diPercentLabel2.setFont(new Font("Times",Font.BOLD,10));
			diPercentLabel2.setForeground(yellowColor);
			diPercentLabel2.setBackground(greenColor);
			diPercentjtf = new JTextField(diPercentVar); 
			diPercentPanel.add(diPercentLabel);
			diPercentPanel.add(diPercentjtf);
			diPercentPanel.add(diPercentLabel2);


			JPanel diIncludePanel = new JPanel(new GridLayout(1,2));
			diIncludePanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			diIncludePanel.setBackground(greenColor);
			diIncludePanel.setForeground(yellowColor);
			JLabel diIncludeLabel = new JLabel(" Include: ");
			diIncludeLabel.setFont(new Font("Times",Font.BOLD,10));
			diIncludeLabel.setToolTipText("Check box to include Discipline criteria in analysis");
			diIncludeLabel.setForeground(yellowColor);
			diIncludeLabel.setBackground(greenColor);
			if (diCBVar.equalsIgnoreCase("Y")){
				diCheckBox = new JCheckBox();
				diCheckBox.setSelected(true);
			}
			else{
				diCheckBox = new JCheckBox();
			}
			diCheckBox.setBackground(greenColor);
			diCheckBox.setForeground(yellowColor);
			diCheckBox.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent ie){
				}
			});
			diCheckBox.setForeground(yellowColor);
		    diCheckBox.setBackground(greenColor);
			diIncludePanel.add(diIncludeLabel);
			diIncludePanel.add(diCheckBox);

			JPanel diYTDPanel = new JPanel(new GridLayout(1,6));
			diYTDPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			diYTDPanel.setBackground(greenColor);
			diYTDPanel.setForeground(yellowColor);
			JLabel diYTDFromLabel = new JLabel(" YTD");
			diYTDFromLabel.setFont(new Font("Times",Font.BOLD,10));
			diYTDFromLabel.setToolTipText(" YTD date span");
			diYTDFromLabel.setForeground(yellowColor);
			diYTDFromLabel.setBackground(greenColor);
			diYTDFromjtf = new JTextField(diYTDFromVar);
			diYTDFromjtf.setToolTipText("Beginning date for the YTD.");
			JLabel diYTDToLabel = new JLabel("  TO");
			diYTDToLabel.setFont(new Font("Times",Font.BOLD,10));
			diYTDToLabel.setToolTipText(" YTD date span");
			diYTDToLabel.setForeground(yellowColor);
			diYTDToLabel.setBackground(greenColor);
			diYTDTojtf = new JTextField(diYTDToVar);
			diYTDTojtf.setToolTipText("End date for the YTD.");
			JLabel diYTDTransLabel = new JLabel("  TRANS:");
			diYTDTransLabel.setFont(new Font("Times",Font.BOLD,10));
			diYTDTransLabel.setToolTipText("Number of transactions for YTD.");
			diYTDTransLabel.setForeground(yellowColor);
			diYTDTransLabel.setBackground(greenColor);
			diYTDTransjtf = new JTextField(diYTDTransVar);
			diYTDTransjtf.setToolTipText("Number of transactions for YTD.");
			diYTDPanel.add(diYTDFromLabel);
			diYTDPanel.add(diYTDFromjtf);
			diYTDPanel.add(diYTDToLabel);
			diYTDPanel.add(diYTDTojtf);
			diYTDPanel.add(diYTDTransLabel);
			diYTDPanel.add(diYTDTransjtf);
			

			JPanel diPTDPanel = new JPanel(new GridLayout(1,6));
			diPTDPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			diPTDPanel.setBackground(greenColor);
			diPTDPanel.setForeground(yellowColor);
			JLabel diPTDFromLabel = new JLabel(" PTD");
			diPTDFromLabel.setFont(new Font("Times",Font.BOLD,10));
			diPTDFromLabel.setToolTipText(" PTD date span");
			diPTDFromLabel.setForeground(yellowColor);
			diPTDFromLabel.setBackground(greenColor);
			diPTDFromjtf = new JTextField(diPTDFromVar);
			diPTDFromjtf.setToolTipText("Beginning date for the period.");
			JLabel diPTDToLabel = new JLabel("  TO");
			diPTDToLabel.setFont(new Font("Times",Font.BOLD,10));
			diPTDToLabel.setToolTipText(" PTD date span");
			diPTDToLabel.setForeground(yellowColor);
			diPTDToLabel.setBackground(greenColor);
			diPTDTojtf = new JTextField(diPTDToVar);
			diPTDTojtf.setToolTipText("End date for the period.");
			JLabel diPTDTransLabel = new JLabel("  TRANS:");
			diPTDTransLabel.setFont(new Font("Times",Font.BOLD,10));
			diPTDTransLabel.setToolTipText("Number of transactions for PTD.");
			diPTDTransLabel.setForeground(yellowColor);
			diPTDTransLabel.setBackground(greenColor);
			diPTDTransjtf = new JTextField(diPTDTransVar);
			diPTDTransjtf.setToolTipText("Number of transactions for PTD.");
			// Adding the YTD components again moves each one to the end of the same row in the
			// same order, so the row still holds its six cells.
			diYTDPanel.add(diYTDFromLabel); 
			diYTDPanel.add(diYTDFromjtf);
			diYTDPanel.add(diYTDToLabel);
			diYTDPanel.add(diYTDTojtf);
			diYTDPanel.add(diYTDTransLabel);
			diYTDPanel.add(diYTDTransjtf);
			diPTDPanel.add(diPTDFromLabel);
			diPTDPanel.add(diPTDFromjtf);
			diPTDPanel.add(diPTDToLabel);
			diPTDPanel.add(diPTDTojtf);
			diPTDPanel.add(diPTDTransLabel);
			diPTDPanel.add(diPTDTransjtf);

			JPanel diButtonPanel = new JPanel(new GridLayout(1,2));
			diButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));			
			diButtonPanel.setBackground(greenColor);
			diButtonPanel.setForeground(yellowColor);
			JButton jb = new JButton("Close");
			jb.setMnemonic('C');
			jb.setToolTipText("Close");
  		   	jb.addKeyListener(new KeyAdapter(){
			   	public void keyTyped(KeyEvent ke){
					jd.dispose();
				}
	      	 });

 	       jb.addActionListener(new ActionListener(){
			   	public void actionPerformed(ActionEvent ae){
					jd.dispose();
				}
	       	});

			JButton jb2 = new JButton("Save");
			jb2.setMnemonic('S');
			jb2.setToolTipText("Save New Settings");
   		   	jb2.addKeyListener(new KeyAdapter(){
			   	public void keyTyped(KeyEvent ke){
					// Same Save sequence as the student master dialog, with getDIValues.
					if (!getDIValues()) return;
					writeTextFile();
					jf.remove(mainPanel);//because the Jframe has "mainpanel" already in it, kill it and make a new one
					jd.dispose();
					setPanels(jf);
					jf.getContentPane().add(mainPanel); 
					jf.invalidate();
					jf.validate();
				}
	      	 });

			jb2.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
					if (!getDIValues()) return;
					writeTextFile();
					jf.remove(mainPanel);//because the Jframe has "mainpanel" already in it, kill it and make a new one
					jd.dispose();
					setPanels(jf);
					jf.getContentPane().add(mainPanel); 
					jf.invalidate();
					jf.validate();
				}
			});
			diButtonPanel.add(jb);
			diButtonPanel.add(jb2);

			diSetupPanel.add(diIncludePanel);
			diSetupPanel.add(diPercentPanel);
			diSetupPanel.add(diYTDPanel);
			diSetupPanel.add(diPTDPanel);
			diSetupPanel.add(diButtonPanel);

			jd.setTitle("Discipline Setup");
			jd.getContentPane().add(diSetupPanel,BorderLayout.CENTER);
			jd.setSize(410,180);
			jd.setLocationRelativeTo(jd);
			jd.show();	
            
            jd.addWindowListener(new WindowAdapter(){
					public void windowClosing(WindowEvent we){
						jd.dispose();
					}
			});		
		 }
		 else if (whichDialog.trim().equalsIgnoreCase("at")){
		 }
		 else if (whichDialog.trim().equalsIgnoreCase("atp")){
			// Attendance dialog, laid out like the discipline one.
			final JPanel atSetupPanel = new JPanel(new GridLayout(5,1));
			atSetupPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			atSetupPanel.setBackground(greenColor);
			atSetupPanel.setForeground(yellowColor);

			JPanel atPercentPanel = new JPanel(new GridLayout(1,3));
			atPercentPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			atPercentPanel.setBackground(greenColor);
			atPercentPanel.setForeground(yellowColor);
			JLabel atPercentLabel = new JLabel(" Percent: ");
			atPercentLabel.setToolTipText("Percent of Attendance weight in analysis");
			atPercentLabel.setFont(new Font("Times",Font.BOLD,10));
			atPercentLabel.setForeground(yellowColor);
			atPercentLabel.setBackground(greenColor);
			JLabel atPercentLabel2 = new JLabel("");
			atPercentLabel2.setToolTipText("Percent of Attendance weight in analysis");
			atPercentLabel2.setFont(new Font("Times",Font.BOLD,10));
			atPercentLabel2.setForeground(yellowColor);
			atPercentLabel2.setBackground(greenColor);
			atPercentjtf = new JTextField(atPercentVar); 
			atPercentPanel.add(atPercentLabel);
			atPercentPanel.add(atPercentjtf);
			atPercentPanel.add(atPercentLabel2);   

			JPanel atIncludePanel = new JPanel(new GridLayout(1,2));
			atIncludePanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			atIncludePanel.setBackground(greenColor);
			atIncludePanel.setForeground(yellowColor);
			JLabel atIncludeLabel = new JLabel(" Include: ");
			atIncludeLabel.setFont(new Font("Times",Font.BOLD,10));
			atIncludeLabel.setToolTipText("Check box to include Attendance criteria in analysis");
			atIncludeLabel.setForeground(yellowColor);
			atIncludeLabel.setBackground(greenColor);
			if (atCBVar.equalsIgnoreCase("Y")){
				atCheckBox = new JCheckBox();
				atCheckBox.setSelected(true);
			}
			else{
				atCheckBox = new JCheckBox();
				
			}
			atCheckBox.setBackground(greenColor);
			atCheckBox.setForeground(yellowColor);
			atCheckBox.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent ie){
				}
			});
			atIncludePanel.add(atIncludeLabel);
			atIncludePanel.add(atCheckBox);

			JPanel atYTDPanel = new JPanel(new GridLayout(1,6));
			atYTDPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			atYTDPanel.setBackground(greenColor);
			atYTDPanel.setForeground(yellowColor);
			JLabel atYTDFromLabel = new JLabel(" YTD");
			atYTDFromLabel.setFont(new Font("Times",Font.BOLD,10));
			atYTDFromLabel.setToolTipText(" YTD date span");
			atYTDFromLabel.setForeground(yellowColor);
			atYTDFromLabel.setBackground(greenColor);
			atYTDFromjtf = new JTextField(atYTDFromVar);
			atYTDFromjtf.setToolTipText("Beginning date for the YTD.");
			JLabel atYTDToLabel = new JLabel("  TO");
			atYTDToLabel.setFont(new Font("Times",Font.BOLD,10));
			atYTDToLabel.setToolTipText(" YTD date span");
			atYTDToLabel.setForeground(yellowColor);
			atYTDToLabel.setBackground(greenColor);
			atYTDTojtf = new JTextField(atYTDToVar);
			atYTDTojtf.setToolTipText("End date for the YTD.");
			JLabel atYTDTransLabel = new JLabel("  TRANS:");
			atYTDTransLabel.setFont(new Font("Times",Font.BOLD,10));
			atYTDTransLabel.setToolTipText("Number of transactions for YTD.");
			atYTDTransLabel.setForeground(yellowColor);
			atYTDTransLabel.setBackground(greenColor);
			atYTDTransjtf = new JTextField(atYTDTransVar);
			atYTDTransjtf.setToolTipText("Number of transactions for YTD.");
			atYTDPanel.add(atYTDFromLabel);
			atYTDPanel.add(atYTDFromjtf);
			atYTDPanel.add(atYTDToLabel);
			atYTDPanel.add(atYTDTojtf);
			atYTDPanel.add(atYTDTransLabel);
			atYTDPanel.add(atYTDTransjtf);
			

			JPanel atPTDPanel = new JPanel(new GridLayout(1,6));
			atPTDPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			atPTDPanel.setBackground(greenColor);
			atPTDPanel.setForeground(yellowColor);
			JLabel atPTDFromLabel = new JLabel(" PTD");
			atPTDFromLabel.setFont(new Font("Times",Font.BOLD,10));
			atPTDFromLabel.setToolTipText(" PTD date span");
			atPTDFromLabel.setForeground(yellowColor);
			atPTDFromLabel.setBackground(greenColor);
			atPTDFromjtf = new JTextField(atPTDFromVar);
			atPTDFromjtf.setToolTipText("Beginning date for the period.");
			JLabel atPTDToLabel = new JLabel("  TO");
			atPTDToLabel.setFont(new Font("Times",Font.BOLD,10));
			atPTDToLabel.setToolTipText(" PTD date span");
			atPTDToLabel.setForeground(yellowColor);
			atPTDToLabel.setBackground(greenColor);
			atPTDTojtf = new JTextField(atPTDToVar);
			atPTDTojtf.setToolTipText("End date for the period.");
			JLabel atPTDTransLabel = new JLabel("  TRANS:");
			atPTDTransLabel.setFont(new Font("Times",Font.BOLD,10));
			atPTDTransLabel.setToolTipText("Number of transactions for PTD.");
			atPTDTransLabel.setForeground(yellowColor);
			atPTDTransLabel.setBackground(greenColor);
			atPTDTransjtf = new JTextField(atPTDTransVar);
			atPTDTransjtf.setToolTipText("Number of transactions for PTD.");
			// As in the discipline dialog, re-adding the YTD components keeps the six-cell order.
			atYTDPanel.add(atYTDFromLabel); 
			atYTDPanel.add(atYTDFromjtf);
			atYTDPanel.add(atYTDToLabel);
			atYTDPanel.add(atYTDTojtf);
			atYTDPanel.add(atYTDTransLabel);
			atYTDPanel.add(atYTDTransjtf);
			atPTDPanel.add(atPTDFromLabel);
			atPTDPanel.add(atPTDFromjtf);
			atPTDPanel.add(atPTDToLabel);
			atPTDPanel.add(atPTDTojtf);
			atPTDPanel.add(atPTDTransLabel);
			atPTDPanel.add(atPTDTransjtf);
			

			JPanel atButtonPanel = new JPanel(new GridLayout(1,2));
			atButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));			
			atButtonPanel.setBackground(greenColor);
			atButtonPanel.setForeground(yellowColor);
			JButton jb = new JButton("Close");
			jb.setMnemonic('C');
			jb.setToolTipText("Close");
  		   	jb.addKeyListener(new KeyAdapter(){
			   	public void keyTyped(KeyEvent ke){
					jd.dispose();
				}
	      	 });

 	       jb.addActionListener(new ActionListener(){
			   	public void actionPerformed(ActionEvent ae){
					jd.dispose();
				}
	       	});

			JButton jb2 = new JButton("Save");
			jb2.setToolTipText("Save New Settings");
			jb2.setMnemonic('S');

   		   	jb2.addKeyListener(new KeyAdapter(){
			   	public void keyTyped(KeyEvent ke){
					// Same Save sequence, with getATValues.
					if (!getATValues()) return;
					writeTextFile();
					jf.remove(mainPanel);//because the Jframe has "mainpanel" already in it, kill it and make a new one
					jd.dispose();
					setPanels(jf);
					jf.getContentPane().add(mainPanel); 
					jf.invalidate();
					jf.validate();
				}
	      	 });

			jb2.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
					if (!getATValues()) return;
					writeTextFile();
					jf.remove(mainPanel);//because the Jframe has "mainpanel" already in it, kill it and make a new one
					jd.dispose();
					setPanels(jf);
					jf.getContentPane().add(mainPanel); 
					jf.invalidate();
					jf.validate();
				}
			});
			atButtonPanel.add(jb);
			atButtonPanel.add(jb2);

			atSetupPanel.add(atIncludePanel);
			atSetupPanel.add(atPercentPanel);
			atSetupPanel.add(atYTDPanel);
			atSetupPanel.add(atPTDPanel);
			atSetupPanel.add(atButtonPanel);
			
			jd.setTitle("Attendance Setup");
			jd.getContentPane().add(atSetupPanel,BorderLayout.CENTER);
			jd.setSize(410,180);
			jd.setLocationRelativeTo(jd);
			jd.show();	  																		
					
			jd.addWindowListener(new WindowAdapter(){
					public void windowClosing(WindowEvent we){
						jd.dispose();
					}
			});		
		 }
		 else if (whichDialog.trim().equalsIgnoreCase("co")){
		 }
		 else if (whichDialog.trim().equalsIgnoreCase("cop")){
			// Counseling dialog: six rows, the discipline layout plus a row of five code fields.
			final JPanel coSetupPanel = new JPanel(new GridLayout(6,1));
			coSetupPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			coSetupPanel.setBackground(greenColor);
			coSetupPanel.setForeground(yellowColor);

			JPanel coPercentPanel = new JPanel(new GridLayout(1,3));
			coPercentPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			coPercentPanel.setBackground(greenColor);
			coPercentPanel.setForeground(yellowColor);
			JLabel coPercentLabel = new JLabel(" Percent: ");
			coPercentLabel.setToolTipText("Percent of Counseling weight in analysis");
			coPercentLabel.setFont(new Font("Times",Font.BOLD,10));
			coPercentLabel.setForeground(yellowColor);
			coPercentLabel.setBackground(greenColor);
			JLabel coPercentLabel2 = new JLabel("");
			coPercentLabel2.setToolTipText("Percent of Counseling weight in analysis");
			coPercentLabel2.setFont(new Font("Times",Font.BOLD,10));
			coPercentLabel2.setForeground(yellowColor);
			coPercentLabel2.setBackground(greenColor);
			coPercentjtf = new JTextField(coPercentVar); 
			coPercentPanel.add(coPercentLabel);
			coPercentPanel.add(coPercentjtf);
			coPercentPanel.add(coPercentLabel2);   

			JPanel coIncludePanel = new JPanel(new GridLayout(1,2));
			coIncludePanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			coIncludePanel.setBackground(greenColor);
			coIncludePanel.setForeground(yellowColor);
			JLabel coIncludeLabel = new JLabel(" Include: ");
			coIncludeLabel.setFont(new Font("Times",Font.BOLD,10));
			coIncludeLabel.setToolTipText("Check box to include Counseling criteria in analysis");
			coIncludeLabel.setForeground(yellowColor);
			coIncludeLabel.setBackground(greenColor);
			if (coCBVar.equalsIgnoreCase("Y")){
				coCheckBox = new JCheckBox();
				coCheckBox.setSelected(true);
			}
			else{
				coCheckBox = new JCheckBox();
			}
			coCheckBox.setBackground(greenColor);
			coCheckBox.setForeground(yellowColor);
			coCheckBox.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent ie){
				}
			});

			JPanel coYTDPanel = new JPanel(new GridLayout(1,6));
			coYTDPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			coYTDPanel.setBackground(greenColor);
			coYTDPanel.setForeground(yellowColor);
			JLabel coYTDFromLabel = new JLabel(" YTD");
			coYTDFromLabel.setFont(new Font("Times",Font.BOLD,10));
			coYTDFromLabel.setToolTipText(" YTD date span");
			coYTDFromLabel.setForeground(yellowColor);
			coYTDFromLabel.setBackground(greenColor);
			coYTDFromjtf = new JTextField(coYTDFromVar)
									;
			coYTDFromjtf.setToolTipText("Beginning date for the YTD.");
			JLabel coYTDToLabel = new JLabel("  TO");
			coYTDToLabel.setFont(new Font("Times",Font.BOLD,10));
			coYTDToLabel.setToolTipText(" YTD date span");
			coYTDToLabel.setForeground(yellowColor);
			coYTDToLabel.setBackground(greenColor);
			coYTDTojtf = new JTextField(coYTDToVar);
			coYTDTojtf.setToolTipText("End date for the YTD.");
			JLabel coYTDTransLabel = new JLabel("  TRANS:");
			coYTDTransLabel.setFont(new Font("Times",Font.BOLD,10));
			coYTDTransLabel.setToolTipText("Number of transactions for YTD.");
			coYTDTransLabel.setForeground(yellowColor);
			coYTDTransLabel.setBackground(greenColor);
			coYTDTransjtf = new JTextField(coYTDTransVar);
			coYTDTransjtf.setToolTipText("Number of transactions for YTD.");
			coYTDPanel.add(coYTDFromLabel);
			coYTDPanel.add(coYTDFromjtf);
			coYTDPanel.add(coYTDToLabel);
			coYTDPanel.add(coYTDTojtf);
			coYTDPanel.add(coYTDTransLabel);
			coYTDPanel.add(coYTDTransjtf);
			

			JPanel coPTDPanel = new JPanel(new GridLayout(1,6));
			coPTDPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			coPTDPanel.setBackground(greenColor);
			coPTDPanel.setForeground(yellowColor);
			JLabel coPTDFromLabel = new JLabel(" PTD");
			coPTDFromLabel.setFont(new Font("Times",Font.BOLD,10));
			coPTDFromLabel.setToolTipText(" PTD date span");
			coPTDFromLabel.setForeground(yellowColor);
			coPTDFromLabel.setBackground(greenColor);
			coPTDFromjtf = new JTextField(coPTDFromVar);
			coPTDFromjtf.setToolTipText("Beginning date for the period.");
			JLabel coPTDToLabel = new JLabel("  TO");
			coPTDToLabel.setFont(new Font("Times",Font.BOLD,10));
			coPTDToLabel.setToolTipText(" PTD date span");
			coPTDToLabel.setForeground(yellowColor);
			coPTDToLabel.setBackground(greenColor);
			coPTDTojtf = new JTextField(coPTDToVar);
			coPTDTojtf.setToolTipText("End date for the period.");
			JLabel coPTDTransLabel = new JLabel("  TRANS:");
			coPTDTransLabel.setFont(new Font("Times",Font.BOLD,10));
			coPTDTransLabel.setToolTipText("Number of transactions for PTD.");
			coPTDTransLabel.setForeground(yellowColor);
			coPTDTransLabel.setBackground(greenColor);
			coPTDTransjtf = new JTextField(coPTDTransVar);
			coPTDTransjtf.setToolTipText("Number of transactions for PTD.");
			coYTDPanel.add(coYTDFromLabel); 
			coYTDPanel.add(coYTDFromjtf);
			coYTDPanel.add(coYTDToLabel);
			coYTDPanel.add(coYTDTojtf);
			coYTDPanel.add(coYTDTransLabel);
			coYTDPanel.add(coYTDTransjtf);
			coPTDPanel.add(coPTDFromLabel);
			coPTDPanel.add(coPTDFromjtf);
			coPTDPanel.add(coPTDToLabel);
			coPTDPanel.add(coPTDTojtf);
			coPTDPanel.add(coPTDTransLabel);
			coPTDPanel.add(coPTDTransjtf);
			

			JPanel coSpecialPanel = new JPanel(new GridLayout(1,6));
			coSpecialPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			coSpecialPanel.setBackground(greenColor);
			coSpecialPanel.setForeground(yellowColor);

			JLabel coSpecialLabel = new JLabel(" Codes: ");
			coSpecialLabel.setFont(new Font("Times",Font.BOLD,10));
			coSpecialLabel.setToolTipText("Enter codes");
			coSpecialLabel.setForeground(yellowColor);
			coSpecialLabel.setBackground(greenColor);

			// "-" slots are shown empty, and the static field itself becomes "". writeTextFile
			// turns "" back into "-", so the placeholder is restored whenever the file is written.
			if (coSpecCodeVar.equalsIgnoreCase("-")){
				coSpecCodeVar = "";
			}
			coSpecialjtf = new JTextField(coSpecCodeVar);
			coSpecialjtf.setToolTipText("Enter codes");

			if (coSpecCodeVar2.equalsIgnoreCase("-")){
				coSpecCodeVar2 = "";
			}
			coSpecialjtf2 = new JTextField(coSpecCodeVar2);
			coSpecialjtf2.setToolTipText("Enter codes");

			if (coSpecCodeVar3.equalsIgnoreCase("-")){
				coSpecCodeVar3 = "";
			}
			coSpecialjtf3 = new JTextField(coSpecCodeVar3);
			coSpecialjtf3.setToolTipText("Enter codes");

			if (coSpecCodeVar4.equalsIgnoreCase("-")){
				coSpecCodeVar4 = "";
			}
			coSpecialjtf4 = new JTextField(coSpecCodeVar4);
			coSpecialjtf4.setToolTipText("Enter codes");

			if (coSpecCodeVar5.equalsIgnoreCase("-")){
				coSpecCodeVar5 = "";
			}
			coSpecialjtf5 = new JTextField(coSpecCodeVar5);
			coSpecialjtf5.setToolTipText("Enter codes");

			coSpecialPanel.add(coSpecialLabel);
			coSpecialPanel.add(coSpecialjtf);
			coSpecialPanel.add(coSpecialjtf2);
			coSpecialPanel.add(coSpecialjtf3);
			coSpecialPanel.add(coSpecialjtf4);
			coSpecialPanel.add(coSpecialjtf5);

			coIncludePanel.add(coIncludeLabel);
			coIncludePanel.add(coCheckBox);
			JPanel coButtonPanel = new JPanel(new GridLayout(1,2));
			coButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));			
			coButtonPanel.setBackground(greenColor);
			coButtonPanel.setForeground(yellowColor);
			JButton jb = new JButton("Close");
			jb.setMnemonic('C');
			jb.setToolTipText("Close");
  		   	jb.addKeyListener(new KeyAdapter(){
			   	public void keyTyped(KeyEvent ke){
					jd.dispose();
				}
	      	 });

 	       jb.addActionListener(new ActionListener(){
			   	public void actionPerformed(ActionEvent ae){
					jd.dispose();
				}
	       	});

			JButton jb2 = new JButton("Save");
			jb2.setMnemonic('S');
			jb2.setToolTipText("Save New Settings");
   		   	jb2.addKeyListener(new KeyAdapter(){
			   	public void keyTyped(KeyEvent ke){
					// Same Save sequence, with getCOValues, which also rebuilds coSpecCodeVector.
					if (!getCOValues()) return;
					writeTextFile();
					jf.remove(mainPanel);//because the Jframe has "mainpanel" already in it, kill it and make a new one
					jd.dispose();
					setPanels(jf);
					jf.getContentPane().add(mainPanel); 
					jf.invalidate();
					jf.validate();
				}
	      	 });

			jb2.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
					if (!getCOValues()) return;
					writeTextFile();
					jf.remove(mainPanel);//because the Jframe has "mainpanel" already in it, kill it and make a new one
					jd.dispose();
					setPanels(jf);
					jf.getContentPane().add(mainPanel); 
					jf.invalidate();
					jf.validate();
				}
			});
			coButtonPanel.add(jb);
			coButtonPanel.add(jb2);

			coSetupPanel.add(coIncludePanel);
			coSetupPanel.add(coPercentPanel);
			coSetupPanel.add(coYTDPanel);
			coSetupPanel.add(coPTDPanel);
			coSetupPanel.add(coSpecialPanel);
			coSetupPanel.add(coButtonPanel);
	
			jd.setTitle("Counseling Setup");
			jd.getContentPane().add(coSetupPanel,BorderLayout.CENTER);
			jd.setSize(410,200);
			jd.setLocationRelativeTo(jd);
			jd.show();

			jd.addWindowListener(new WindowAdapter(){
					public void windowClosing(WindowEvent we){
						jd.dispose();
					}
			});		
		}
		else if (whichDialog.trim().equalsIgnoreCase("gr")){
		}
		else if (whichDialog.trim().equalsIgnoreCase("grp")){
			// Grades dialog: include, percent, GPA limit and points-down, then buttons.
			final JPanel grSetupPanel = new JPanel(new GridLayout(5,1));
			grSetupPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			grSetupPanel.setBackground(greenColor);
			grSetupPanel.setForeground(yellowColor);

			JPanel grPercentPanel = new JPanel(new GridLayout(1,2));
			grPercentPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			grPercentPanel.setBackground(greenColor);
			grPercentPanel.setForeground(yellowColor);
			JLabel grPercentLabel = new JLabel(" Percent: ");
			grPercentLabel.setToolTipText("Percent of Grades weight in analysis");
			grPercentLabel.setFont(new Font("Times",Font.BOLD,10));
			grPercentLabel.setForeground(yellowColor);
			grPercentLabel.setBackground(greenColor);
			grPercentjtf = new JTextField(grPercentVar);
			grPercentPanel.add(grPercentLabel);
			grPercentPanel.add(grPercentjtf); 

			JPanel grIncludePanel = new JPanel(new GridLayout(1,2));
			grIncludePanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			grIncludePanel.setBackground(greenColor);
			grIncludePanel.setForeground(yellowColor);
			JLabel grIncludeLabel = new JLabel(" Include: ");
			grIncludeLabel.setFont(new Font("Times",Font.BOLD,10));
			grIncludeLabel.setToolTipText("Check box to include Grades criteria in analysis");
			grIncludeLabel.setForeground(yellowColor);
			grIncludeLabel.setBackground(greenColor);
			if (grCBVar.equalsIgnoreCase("Y")){
				grCheckBox = new JCheckBox();
				grCheckBox.setSelected(true);
			}
			else{
				grCheckBox = new JCheckBox();
			}
			grCheckBox.setBackground(greenColor);
			grCheckBox.setForeground(yellowColor);
			grCheckBox.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent ie){
				}
			});
			grIncludePanel.add(grIncludeLabel);
			grIncludePanel.add(grCheckBox);


			JPanel grLTPanel = new JPanel(new GridLayout(1,2));
			grLTPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			grLTPanel.setBackground(greenColor);
			grLTPanel.setForeground(yellowColor);

			JLabel grLTLabel = new JLabel(" GPA less than: ");
			grLTLabel.setFont(new Font("Times",Font.BOLD,10));
			grLTLabel.setToolTipText("Less than X.X");
			grLTLabel.setForeground(yellowColor);
			grLTLabel.setBackground(greenColor);
			grLTjtf = new JTextField(grLTVar);
			grLTjtf.setToolTipText("Less than X.X");
			grLTPanel.add(grLTLabel);
			grLTPanel.add(grLTjtf);

			JPanel grDownPanel = new JPanel(new GridLayout(1,2));
			grDownPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			grDownPanel.setBackground(greenColor);
			grDownPanel.setForeground(yellowColor);

			JLabel grDownLabel = new JLabel(" GPA points Down >: ");
			grDownLabel.setFont(new Font("Times",Font.BOLD,10));
			grDownLabel.setToolTipText("Points down greater than X.X");
			grDownLabel.setForeground(yellowColor);
			grDownLabel.setBackground(greenColor);
			grDownjtf = new JTextField(grPointsDownVar);
			grDownjtf.setToolTipText("Points down greater than X.X");
			grDownPanel.add(grDownLabel);
			grDownPanel.add(grDownjtf);

			JPanel grButtonPanel = new JPanel(new GridLayout(1,2));
			grButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));			
			grButtonPanel.setBackground(greenColor);
			grButtonPanel.setForeground(yellowColor);
			JButton jb = new JButton("Close");
			jb.setMnemonic('C');
			jb.setToolTipText("Close");
  		   	jb.addKeyListener(new KeyAdapter(){
			   	public void keyTyped(KeyEvent ke){
					jd.dispose();
				}
	      	 });

 	       jb.addActionListener(new ActionListener(){
			   	public void actionPerformed(ActionEvent ae){
					jd.dispose();
				}
	       	});

			JButton jb2 = new JButton("Save");
			jb2.setMnemonic('S');
			jb2.setToolTipText("Save New Settings");
   		   	jb2.addKeyListener(new KeyAdapter(){
			   	public void keyTyped(KeyEvent ke){
					// Same Save sequence, with getGRValues.
					if (!getGRValues()) return;
					writeTextFile();
					jf.remove(mainPanel);//because the Jframe has "mainpanel" already in it, kill it and make a new one
					jd.dispose();
					setPanels(jf);
					jf.getContentPane().add(mainPanel); 
					jf.invalidate();
					jf.validate();
				}
	      	 });

			jb2.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
					if (!getGRValues()) return;
					writeTextFile();
					jf.remove(mainPanel);//because the Jframe has "mainpanel" already in it, kill it and make a new one
					jd.dispose();
					setPanels(jf);
					jf.getContentPane().add(mainPanel); 
					jf.invalidate();
					jf.validate();
				}
			});
			grButtonPanel.add(jb);
			grButtonPanel.add(jb2);

			grSetupPanel.add(grIncludePanel);
			grSetupPanel.add(grPercentPanel);
			grSetupPanel.add(grLTPanel);
			grSetupPanel.add(grDownPanel);
			grSetupPanel.add(grButtonPanel);
	
			jd.setTitle("Grades Setup");
			jd.getContentPane().add(grSetupPanel,BorderLayout.CENTER);
			jd.setSize(280,180);
			jd.setLocationRelativeTo(jd);
			jd.show();

			jd.addWindowListener(new WindowAdapter(){
					public void windowClosing(WindowEvent we){
						jd.dispose();
					}
			});		
		}
	
		// The passed dialog is returned as is.
		return jdi;
		
	}

    /**
     * Result set shared by getSpecCodes and testV; each run replaces it.
     */
    private static ResultSet rs = null;

    /**
     * Column titles and rows for getTable and makeStudentTable.
     */
    private static Vector headers = null;

    private static Vector vec = null;

    private static JTable aTable;

    private static JPanel mainPopupSchoolPanel;

    private static JPanel mainPopupDistrictPanel;

    private static JPanel mainPopupYearPanel;

    private static JPanel mainPopupButtonPanel;

    private static JPanel mainPopupPanel;

    private static JLabel mpSchoolLabel,mpDistrictLabel,mpYearLabel;

    private static JButton popupOkay,popupCancel;

    /**
     * Returns 1 when the student's age in whole years has reached smOlderVar plus the grade, else
     * 0. The birth date is reformatted by MiscFunctions.makeDate and, like getDate, read as a
     * two-digit month at index 0, day at 3 and year from 6. The grade must be blank, counted as 0,
     * or an integer for parseInt.
     */
    private int compareBirthday(String grade, String bdate, String smOlderVar) {

	String birthdate = MiscFunctions.makeDate(bdate,"-",11,8,9);
	System.out.println("s birthdate = "+birthdate);
	System.out.println("currentdate = "+am.getDate());

	int candidate = 0;
	String currentdate = am.getDate();

	String cmonth = currentdate.trim().substring(0,2);
	System.out.println("c month "+cmonth );
	String cday = currentdate.trim().substring(3,5);
	System.out.println("c day "+cday);
	String cyear = currentdate.trim().substring(6);
	System.out.println("c year "+cyear);

	String smonth = birthdate.trim().substring(0,2);
	System.out.println("s month "+smonth );
	String sday = birthdate.trim().substring(3,5);
	System.out.println("s day "+sday);
	String syear = birthdate.trim().substring(6);
	System.out.println("s year "+syear);

	// Age is the year difference, less one if this year's birthday has not come yet. For birth
	// month 03 day 15, today month 03 day 10 and a year difference of 14, the age is 13. With
	// grade "6" and older years "7" the threshold is 13, so the student counts.
	int currentAge = Integer.parseInt(cyear) - Integer.parseInt(syear);
	boolean oldStu;

	if (Integer.parseInt(cmonth) < Integer.parseInt(smonth)) {
	    currentAge = currentAge - 1;
	}
	else
	    if (Integer.parseInt(cmonth) == Integer.parseInt(smonth)) {
		if (Integer.parseInt(cday) < Integer.parseInt(sday)) {
		    currentAge = currentAge - 1;
		}
		else
		    if ((Integer.parseInt(cday) == Integer.parseInt(sday)) ||
			(Integer.parseInt(cday) > Integer.parseInt(sday))) {
		    }
		oldStu = false;
	    }
	//check if the student has reached the age given by smOlderVar+grade:
	if (currentAge >= (Integer.parseInt(smOlderVar) + (grade.trim().equals("") ? 0 : Integer.parseInt(grade.trim()))))
	    candidate = 1;
	else
	    candidate = 0;

	return candidate;
    }

    /**
     * Returns 1 only when both lists have the same size and each pair is equal ignoring case after
     * trimming; the first mismatch returns 0. Two empty lists give 1.
     */
    private int compareVectors(Vector vecFromManual,Vector vecFromTextFile){
	int compareInt = 1;

	if (vecFromManual.size() == vecFromTextFile.size() ){
	    for (int i=0;i < vecFromManual.size() ; i++){
		if (vecFromManual.elementAt(i).toString().trim().equalsIgnoreCase(vecFromTextFile.elementAt(i).toString().trim()))
		compareInt = 1;
		else {
		compareInt = 0;
		break;
		}
	    }

	}
	else
	    compareInt = 0;

	return compareInt;
    }

    /**
     * Keeps each entry's text before the first "^": "OL Older Student^ 250" gives "OL Older
     * Student", and an entry without "^" is kept whole. compareVectors trims the result.
     */
    private Vector stripPoints(Vector v){
	Vector out = new Vector();
	for (int i = 0; i < v.size(); i++){
	    String s = v.elementAt(i).toString();
	    int idx = s.indexOf('^');
	    out.addElement(idx >= 0 ? s.substring(0, idx) : s);
	}
	return out;
    }

    /**
     * Only "mt" is handled: eight columns and five placeholder rows, with the first three-column
     * header list replaced. Any other key prints a message and returns null.
     */
    private JTable getTable(JTable table,String whichTable){

	headers= new Vector();
	headers.addElement("DESCRIPTION");
	headers.addElement("POINTS");
	headers.addElement("code");

	vec = new Vector();
	if (whichTable.trim().equalsIgnoreCase("mt")){
	    headers = new Vector();
	    headers.addElement("NAME");
	    headers.addElement("SID");
	    headers.addElement("STU POINTS");
	    headers.addElement("DISCIPLINE");
	    headers.addElement("ATTENDANCE");
	    headers.addElement("GRADES");
	    headers.addElement("COUNSELING");
	    headers.addElement("STATISTIC");

	    Vector vec2 = new Vector();
	    vec2.addElement("");
	    vec2.addElement("");
	    vec2.addElement("");
	    vec2.addElement("");
	    vec2.addElement("");
	    vec2.addElement("");
	    vec2.addElement("");
	    vec2.addElement("");
	    //the same empty row (vec2) fills each row of the table.
	    vec.addElement(vec2);
	    // All five rows are one Vector, so editing a cell through reportsTableModel changes that
	    // cell in every row.
	    vec.addElement(vec2);
	    vec.addElement(vec2);
	    vec.addElement(vec2);
	    vec.addElement(vec2);
	    table = new JTable(new reportsTableModel(vec, headers, vec.size(), headers.size()));
	    TableColumn columnB = null;
	    int x=0;
	    // Column 0, the name, gets a minimum width of 150; columns 1 to 7 are 80 to 90 wide and
	    // centred. x is reset to each index before its test, so exactly one block matches each k.
	    for(int k=0;k<8;k++){
		columnB = table.getColumnModel().getColumn(k);
		x=0;
		if (k==x){
		    DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		    columnB.setCellRenderer(tcr);
		    columnB.setMinWidth(150);
		}
		x=1;
		if (k==x){
		    columnB.setMinWidth(80);
		    columnB.setMaxWidth(90);
		    DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		    columnB.setCellRenderer(tcr);
		    tcr.setHorizontalAlignment(tcr.CENTER);
		}
		x=2;
		if (k==x){
		    columnB.setMinWidth(80);
		    columnB.setMaxWidth(90);
		    DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		    columnB.setCellRenderer(tcr);
		    tcr.setHorizontalAlignment(tcr.CENTER);
		}
		x=3;
		if (k==x){
		    columnB.setMinWidth(80);
		    columnB.setMaxWidth(90);
		    DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		    columnB.setCellRenderer(tcr);
		    tcr.setHorizontalAlignment(tcr.CENTER);
		}
		x=4;
		if (k==x){
		    columnB.setMinWidth(80);
		    columnB.setMaxWidth(90);
		    DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		    columnB.setCellRenderer(tcr);
		    tcr.setHorizontalAlignment(tcr.CENTER);
		}
		x=5;
		if (k==x){
		    columnB.setMinWidth(80);
		    columnB.setMaxWidth(90);
		    DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		    columnB.setCellRenderer(tcr);
		    tcr.setHorizontalAlignment(tcr.CENTER);
		}
		x=6;
		if (k==x){
		    columnB.setMinWidth(80);
		    columnB.setMaxWidth(90);
		    DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		    columnB.setCellRenderer(tcr);
		    tcr.setHorizontalAlignment(tcr.CENTER);
		}
		x=7;
		if (k==x){
		    columnB.setMinWidth(80);
		    columnB.setMaxWidth(90);
		    DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		    columnB.setCellRenderer(tcr);
		    tcr.setHorizontalAlignment(tcr.CENTER);
		}


	    }
	    return table;

	}
	else{
	    table = null;
	    System.out.println("WRONG PARAMETER PASSED");
	    return table;
	}
    }

    /**
     * Builds the report table from the given rows with the same eight headers and column widths as
     * getTable. Each row must hold eight values, as testV builds them, and there must be at least
     * one row, because reportsTableModel takes column classes from row 0.
     */
    private JTable makeStudentTable(Vector vec){
	System.out.println("vec in makestudentTable = "+vec);
	headers = new Vector();
	headers.addElement("NAME");
	headers.addElement("SID");
	headers.addElement("STU POINTS");
	headers.addElement("DISCIPLINE");
	headers.addElement("ATTENDANCE");
	headers.addElement("GRADES");
	headers.addElement("COUNSELING");
	headers.addElement("STATISTIC");

	aTable = new JTable(new reportsTableModel(vec, headers, vec.size(), headers.size()));
	TableColumn columnB = null;
	int x=0;
	for(int k=0;k<8;k++){
	    columnB = aTable.getColumnModel().getColumn(k);
	    x=0;
	    if (k==x){
		DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		columnB.setCellRenderer(tcr);
		columnB.setMinWidth(150);
	    }
	    x=1;
	    if (k==x){
		columnB.setMinWidth(80);
		columnB.setMaxWidth(90);
		DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		columnB.setCellRenderer(tcr);
		tcr.setHorizontalAlignment(tcr.CENTER);
	    }
	    x=2;
	    if (k==x){
		columnB.setMinWidth(80);
		columnB.setMaxWidth(90);
		DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		columnB.setCellRenderer(tcr);
		tcr.setHorizontalAlignment(tcr.CENTER);
	    }
	    x=3;
	    if (k==x){
		columnB.setMinWidth(80);
		columnB.setMaxWidth(90);
		DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		columnB.setCellRenderer(tcr);
		tcr.setHorizontalAlignment(tcr.CENTER);
	    }
	    x=4;
	    if (k==x){
		columnB.setMinWidth(80);
		columnB.setMaxWidth(90);
		DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		columnB.setCellRenderer(tcr);
		tcr.setHorizontalAlignment(tcr.CENTER);
	    }
	    x=5;
	    if (k==x){
		columnB.setMinWidth(80);
		columnB.setMaxWidth(90);
		DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		columnB.setCellRenderer(tcr);
		tcr.setHorizontalAlignment(tcr.CENTER);
	    }
	    x=6;
	    if (k==x){
		columnB.setMinWidth(80);
		columnB.setMaxWidth(90);
		DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		columnB.setCellRenderer(tcr);
		tcr.setHorizontalAlignment(tcr.CENTER);
	    }
	    x=7;
	    if (k==x){
		columnB.setMinWidth(80);
		columnB.setMaxWidth(90);
		DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		columnB.setCellRenderer(tcr);
		tcr.setHorizontalAlignment(tcr.CENTER);
	    }


	}
	return aTable;


    }

    /**
     * Queries the special, breakfast, lunch and migrant code columns of stu0001, with single
     * quotes doubled. When hasKP is true and the school is "700" it reads every row for the year;
     * otherwise only the row for this district, school, year and sid. Both forms require stlcode
     * null and stold <> 'Y'. Only stspec0 to stspec9 are copied into the result, row after row in
     * column order, trimmed, with nulls skipped.
     */
    private Vector getSpecCodes(String district,String school,String year,String sid,String lname,String fname,String midName){
	//will contain the special codes (stspec0..stspec9) found for the student
	String codeQuery = "";
	if (hasKP & schoolNumberS.equals("700")){
	    codeQuery = "SELECT DISTINCT stspec0, stspec1, stspec2, stspec3, stspec4, "+
		    "stspec5, stspec6, stspec7, stspec8, stspec9, stbreakfast, stlunch, stmigstatus"+
		    " FROM stu0001 WHERE stu0001.styear = '"+year.trim().replace("'", "''")+"' AND stu0001.stlcode is null "+
		    "AND stu0001.stold <> 'Y'" ;
	}
	else{
	    codeQuery = "SELECT DISTINCT stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9, "+
		    "stbreakfast, stlunch, stmigstatus "+
		    "FROM stu0001 WHERE stdistrict = '"+String.valueOf(district).replace("'", "''")+"' AND stschool = '"+String.valueOf(school).replace("'", "''")+"' AND "+
		    "stu0001.styear = '"+ year.trim().replace("'", "''") +"' AND stu0001.stsidno = '"+String.valueOf(sid).replace("'", "''")+"' AND "+
		    "stu0001.stlcode is null "+
		    "AND stu0001.stold <> 'Y'"+
		    "";
	}

	Vector specVec = new Vector();

	try {
	    rs = dlink.executeQuery(codeQuery, false);

	    if (rs == null) {
		String message1 = "Could not open the table, \"stu0001.\"";
		JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
		System.out.println("Could not open the table, \"stu0001\"");
		specVec = null;
		return specVec;
	    }
	    else
		if (!rs.first()) {
		    specVec = null;
		}

		else {
		    do {
			String spec = rs.getString("stspec0");
			if (spec != null){
			    spec = spec.trim();
			    specVec.addElement(spec);
			}
			else
			    spec="";

			String spec2 = rs.getString("stspec1");
			if (spec2 != null){
			    spec2 = spec2.trim();
			    specVec.addElement(spec2);
			}
			else
			    spec2="";

			String spec3 = rs.getString("stspec2");
			if (spec3 != null){
			    spec3 = spec3.trim();
			    specVec.addElement(spec3);
			}
			else
			    spec3="";

			String spec4 = rs.getString("stspec3");
			if (spec4 != null){
			    spec4 = spec4.trim();
			    specVec.addElement(spec4);
			}
			else
			    spec4="";
			String spec5 = rs.getString("stspec4");
			if (spec5 != null){
			    spec5 = spec5.trim();
			    specVec.addElement(spec5);
			}
			else
			    spec5="";
			String spec6 = rs.getString("stspec5");
			if (spec6 != null){
			    spec6 = spec6.trim();
			    specVec.addElement(spec6);}
			else
			    spec6="";
			String spec7 = rs.getString("stspec6");
			if (spec7 != null){
			    spec7 = spec7.trim();
			    specVec.addElement(spec7);
			}
			else
			    spec7="";
			String spec8 = rs.getString("stspec7");
			if (spec8 != null){
			    spec8 = spec8.trim();
			    specVec.addElement(spec8);
			}
			else
			    spec8="";
			String spec9 = rs.getString("stspec8");
			if (spec9 != null){
			    spec9 = spec9.trim();
			    specVec.addElement(spec9);
			}
			else
			    spec9="";
			String spec10 = rs.getString("stspec9");
			if (spec10 != null){
			    spec10 = spec10.trim();
			    specVec.addElement(spec10);
			}
			else
			    spec10="";
		    }
		    while (rs.next());
		}
	    rs.close();
	}
	catch (SQLException e) {
	    // Each chained SQLException message is printed.
	    for (SQLException ex = e; ex != null; ) {
		String message3 = "SQL Exception: " + ex.getMessage();
		ex = ex.getNextException();
		System.out.println(message3);
		specVec = null;
	    }
	}

	// An empty vector also becomes null, so callers need test only for null.
	if(specVec != null && specVec.size()<1){
	    specVec = null;
	}
	System.out.println(specVec);
	return specVec;

    }

    private Vector doCOQuery(String queryString,Vector tableVec){
	//returns the given table vector unchanged
	Vector returnVector = tableVec;


	return returnVector;
    }

    private Vector doDIQuery(String queryString,Vector tableVec){
	//returns the given table vector unchanged
	Vector returnVector = tableVec;


	return returnVector;
    }

    /**
     * Builds the year, district and school popup, prefilled from smYearVar, userDistrict and
     * userSchool, with Cancel on the left and Save on the right. It is shown non-modal near the
     * bottom-right corner of the screen.
     */
    private void getPopup(){
	if (mainPopup != null){
	    mainPopup.dispose();
	}
	mainPopup = new JDialog();
	mainPopup.setTitle("Setup Defaults");
	int width = 400;
	int height = 120;

	mainPopup.setSize(width,height);

	mainPopupSchoolPanel = new JPanel(new GridLayout(1,2));
	mainPopupSchoolPanel.setBackground(greenColor);
	mainPopupSchoolPanel.setForeground(yellowColor);



	mpSchoolLabel = new JLabel(" School");
	mpSchoolLabel.setToolTipText("Enter school number");
	mpSchoolLabel.setBackground(greenColor);
	mpSchoolLabel.setForeground(yellowColor);

	mpSchooljtf = new JTextField(userSchool);
	mpSchooljtf.setToolTipText("Enter school number");

	mainPopupSchoolPanel.add(mpSchoolLabel);
	mainPopupSchoolPanel.add(mpSchooljtf);

	mainPopupDistrictPanel = new JPanel(new GridLayout(1,2));
	mainPopupDistrictPanel.setBackground(greenColor);
	mainPopupDistrictPanel.setForeground(yellowColor);



	mpDistrictLabel = new JLabel(" District");
	mpDistrictLabel.setToolTipText("Enter district number");
	mpDistrictLabel.setBackground(greenColor);
	mpDistrictLabel.setForeground(yellowColor);

	mpDistrictjtf = new JTextField(userDistrict);
	mpDistrictjtf.setToolTipText("Enter district number");

	mainPopupDistrictPanel.add(mpDistrictLabel);
	mainPopupDistrictPanel.add(mpDistrictjtf);

	mainPopupYearPanel = new JPanel(new GridLayout(1,2));
	mainPopupYearPanel.setBackground(greenColor);
	mainPopupYearPanel.setForeground(yellowColor);


	mpYearLabel = new JLabel(" Year");
	mpYearLabel.setToolTipText("Enter year");
	mpYearLabel.setBackground(greenColor);
	mpYearLabel.setForeground(yellowColor);

	mpYearjtf = new JTextField(smYearVar);
	mpYearjtf.setToolTipText("Enter year");
	mainPopupYearPanel.add(mpYearLabel);
	mainPopupYearPanel.add(mpYearjtf);

	//popup buttons:
	popupOkay = new JButton("Save");
	popupOkay.setToolTipText("Save");
	popupOkay.setMnemonic('S');
	popupOkay.addKeyListener(new KeyAdapter() {
	    public void keyTyped(KeyEvent ke) {
		popupOkay_keyTyped(ke);
	    }});
	popupOkay.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
		popupOkay_actionPerformed(ae);
	    }});

	popupCancel = new JButton("Cancel");
	popupCancel.setToolTipText("Cancel this report and close this screen.");
	popupCancel.setMnemonic('C');
	popupCancel.addKeyListener(new KeyAdapter() {
	    public void keyTyped(KeyEvent ke) {
		popupCancel_keyTyped(ke);
	    }});
	popupCancel.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent ae) {
		popupCancel_actionPerformed(ae);
	    }});

	mainPopupButtonPanel = new JPanel(new GridLayout(1,2));
	mainPopupButtonPanel.setBackground(greenColor);
	mainPopupButtonPanel.setForeground(yellowColor);

	mainPopupButtonPanel.add(popupCancel);
	mainPopupButtonPanel.add(popupOkay);

	mainPopupPanel = new JPanel(new GridLayout(3,1));
	mainPopupPanel.setBackground(greenColor);
	mainPopupPanel.setForeground(yellowColor);

	mainPopupPanel.add(mainPopupYearPanel);
	mainPopupPanel.add(mainPopupDistrictPanel);
	mainPopupPanel.add(mainPopupSchoolPanel);

	mainPopup.getContentPane().add(mainPopupPanel,BorderLayout.CENTER);
	mainPopup.getContentPane().add(mainPopupButtonPanel,BorderLayout.SOUTH);

	// The right edge sits flush with the screen and the bottom 60 pixels above it: on a 1280 by
	// 1024 screen the popup lands at x 880, y 844.
	mainPopup.setLocation(((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth())-width,((int)Toolkit.getDefaultToolkit().getScreenSize().getHeight())-(height+60));

	mainPopup.show();


    }

    private Vector doATQuery(String queryString,Vector tableVec){
	//returns the given table vector unchanged
	Vector returnVector = tableVec;


	return returnVector;
    }

    private Vector doGRQuery(String queryString,Vector tableVec){
	//returns the given table vector unchanged
	Vector returnVector = tableVec;



	return returnVector;
    }

	/**
	 * Per-row values filled by testV; each is "" when its column is null.
	 */
	private static String studentFirstName;

	private static String studentMidName;

	private static String studentLastName;

	private static String studentFullName;

	private static String studentSID;

	private static String studentspec0;

	private static String studentspec1;

	private static String studentspec2;

	private static String studentspec3;

	private static String studentspec4;

	private static String studentspec5;

	private static String studentspec6;

	private static String studentspec7;

	private static String studentspec8;

	private static String studentspec9;

	private static String studentethnic;

	private static String studentmig;

	private static String studentbreakfast;

	private static String studentlunch;

	private static String studentgrade;

	private static String studentgender;

	private static String studentbirthdate;

	private static String studentenglishprof;

	/**
	 * Wait cursor shown on the Process button while testV runs.
	 */
	private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);

	/**
	 * Runs queryString, scores every returned student against vecWithCodesAndPoints and appends
	 * each student who reaches smPointsVar points to tableVec. Each row holds eight values: "Last,
	 * First Mid", SID, points, then five blanks. The rows are added to the caller's vector itself.
	 * A non-empty result replaces the centre of mainPanel with a new table; a failed or empty
	 * query shows a message and returns null.
	 */
	private Vector testV(String queryString, Vector vecWithCodesAndPoints,
			Vector tableVec) {
		mainSubmitButton.setCursor(waitCur);

		Vector codeVector = new Vector();

		codeVector = determineSMSelect(vecWithCodesAndPoints);

		Vector returnVector = tableVec;

		try {
			rs = dlink.executeQuery(queryString, false);
			if (rs == null) {
				String message1 = "Could not open the table, \"stu0001.\"";

				JOptionPane.showMessageDialog(null, message1, "Error",
						JOptionPane.ERROR_MESSAGE);
				System.out.println("Could not open the table, \"stu0001\"");
				returnVector = null;
			}

			else if (rs.first() != true)

				returnVector = null;

			else {
				System.out.println("going through rs.next()");
				do {
					int studentPoints = 0;

					// Each column is read into its field and trimmed, with null becoming "", so
					// the comparisons below never meet null.
					if (rs.getString("stfname") != null
							&& rs.getString("stfname") != "") {
						studentFirstName = "";

						studentFirstName = rs.getString("stfname").trim();

					} else
						studentFirstName = "";

					if (rs.getString("stmidname") != null
							&& rs.getString("stmidname") != "") {
						studentMidName = "";

						studentMidName = rs.getString("stmidname").trim();

					} else
						studentMidName = "";

					if (rs.getString("stlname") != null
							&& rs.getString("stlname") != "") {
						studentLastName = "";

						studentLastName = rs.getString("stlname").trim();

					} else
						studentLastName = "";

					// The full name reads "Last, First Mid"; an empty middle name leaves a
					// trailing space.
					studentFullName = studentLastName + ", "
							+ studentFirstName + " " + studentMidName;

					if (rs.getString("stsidno") != null
							&& rs.getString("stsidno") != "") {
						studentSID = "";

						studentSID = rs.getString("stsidno").trim();

					} else
						studentSID = "";

					if (rs.getString("stspec0") != null
							&& rs.getString("stspec0") != "") {
						studentspec0 = "";

						studentspec0 = rs.getString("stspec0").trim();

					} else
						studentspec0 = "";

					if (rs.getString("stspec1") != null
							&& rs.getString("stspec1") != "") {
						studentspec1 = "";

						studentspec1 = rs.getString("stspec1").trim();

					} else
						studentspec1 = "";

					if (rs.getString("stspec2") != null
							&& rs.getString("stspec2") != "") {
						studentspec2 = "";

						studentspec2 = rs.getString("stspec2").trim();

					} else
						studentspec2 = "";

					if (rs.getString("stspec3") != null
							&& rs.getString("stspec3") != "") {
						studentspec3 = "";

						studentspec3 = rs.getString("stspec3").trim();

					} else
						studentspec3 = "";

					if (rs.getString("stspec4") != null
							&& rs.getString("stspec4") != "") {
						studentspec4 = "";

						studentspec4 = rs.getString("stspec4").trim();

					} else
						studentspec4 = "";

					if (rs.getString("stspec5") != null
							&& rs.getString("stspec5") != "") {
						studentspec5 = "";

						studentspec5 = rs.getString("stspec5").trim();

					} else
						studentspec5 = "";

					if (rs.getString("stspec6") != null
							&& rs.getString("stspec6") != "") {
						studentspec6 = "";

						studentspec6 = rs.getString("stspec6").trim();

					} else
						studentspec6 = "";

					if (rs.getString("stspec7") != null
							&& rs.getString("stspec7") != "") {
						studentspec7 = "";

						studentspec7 = rs.getString("stspec7").trim();

					} else
						studentspec7 = "";

					if (rs.getString("stspec8") != null
							&& rs.getString("stspec8") != "") {
						studentspec8 = "";

						studentspec8 = rs.getString("stspec8").trim();

					} else
						studentspec8 = "";

					if (rs.getString("stspec9") != null
							&& rs.getString("stspec9") != "") {
						studentspec9 = "";

						studentspec9 = rs.getString("stspec9").trim();

					} else
						studentspec9 = "";

					if (rs.getString("stmigstatus") != null
							&& rs.getString("stmigstatus") != "") {
						studentmig = "";

						studentmig = rs.getString("stmigstatus").trim();

					} else
						studentmig = "";

					if (rs.getString("stbreakfast") != null
							&& rs.getString("stbreakfast") != "") {
						studentbreakfast = "";

						studentbreakfast = rs.getString("stbreakfast").trim();

					} else
						studentbreakfast = "";

					if (rs.getString("stlunch") != null
							&& rs.getString("stlunch") != "") {
						studentlunch = "";

						studentlunch = rs.getString("stlunch").trim();

					} else
						studentlunch = "";

					if (rs.getString("stgrade") != null
							&& rs.getString("stgrade") != "") {
						studentgrade = "";

						studentgrade = rs.getString("stgrade").trim();

					} else
						studentgrade = "";

					if (rs.getString("stgender") != null
							&& rs.getString("stgender") != "") {
						studentgender = "";

						studentgender = rs.getString("stgender").trim();

					} else
						studentgender = "";

					if (rs.getString("stbirthdate") != null
							&& rs.getString("stbirthdate") != "") {
						studentbirthdate = "";

						studentbirthdate = rs.getString("stbirthdate").trim();

					} else
						studentbirthdate = "";

					if (rs.getString("stenglishprof") != null
							&& rs.getString("stenglishprof") != "") {
						studentenglishprof = "";

						studentenglishprof = rs.getString("stenglishprof")
								.trim();

					} else
						studentenglishprof = "";

					if (rs.getString("stethnic") != null
							&& rs.getString("stethnic") != "") {
						studentethnic = "";

						studentethnic = rs.getString("stethnic").trim();

					} else
						studentethnic = "";

					//ADDING OLDER STUDENTS POINTS

					if (vecWithCodesAndPoints.size() > 0) {
						// First pass, older-student points: each entry splits at "^" into
						// description and points. Only "OL Older Student" with non-zero points
						// counts, and it adds its points once when compareBirthday returns 1.
						for (int i = 0; i < vecWithCodesAndPoints.size(); i++) {
							String olderCheck = vecWithCodesAndPoints
									.elementAt(i).toString().trim();

							// The tokenizer starts on whitespace, but nextToken("^") switches it
							// to "^": "OL Older Student^ 250" gives description "OL Older Student"
							// and points "250" after trimming.
							StringTokenizer st = new StringTokenizer(
									olderCheck);

							String desc = "";

							String pts = "";

							if (st.hasMoreTokens())
								desc = st.nextToken("^");
							else
								desc = "";

							if (st.hasMoreTokens())
								pts = st.nextToken().trim();
							else
								pts = "";

							if (desc.equals("") == false
									&& desc.trim().equalsIgnoreCase(
											"OL Older Student")
									&& pts.equals("") == false
									&& pts.trim().equals("0") == false) {
								int stuAge = compareBirthday(studentgrade,
										studentbirthdate, smOlderVar);

								if (stuAge != 0)
									studentPoints += Integer.parseInt(pts);
							}

						}
					}

					//ADDING SPECIAL POPULATIONS STUFF

					if (vecWithCodesAndPoints.size() > 0) {
						// Second pass: the code is the entry's first whitespace-separated word, so
						// "X Desc^ 100" gives code "X" and points "100". Every student field equal
						// to the code, ignoring case, adds the points, so stgender and stspec3
						// both "X" give 200. The points must be an integer whenever a field
						// matches.
						for (int i = 0; i < vecWithCodesAndPoints.size(); i++) {
							String current = null;

							current = vecWithCodesAndPoints.elementAt(i)
									.toString().trim();

							StringTokenizer st = new StringTokenizer(current);

							String currentCompare = "";

							String description = "";

							String points = "";

							if (st.hasMoreTokens())
								currentCompare = st.nextToken();
							else
								currentCompare = "";

							if (st.hasMoreTokens())
								description = st.nextToken("^");
							else
								description = "";

							if (st.hasMoreTokens())
								points = st.nextToken().trim();
							else
								points = "";

							if (studentmig.equalsIgnoreCase(currentCompare))
								studentPoints += Integer.parseInt(points);

							if (studentgender.equalsIgnoreCase(currentCompare)) {
								studentPoints += Integer.parseInt(points);

							}
							if (studentbreakfast
									.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentlunch.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentenglishprof
									.equalsIgnoreCase(currentCompare))
								studentPoints += Integer.parseInt(points);

							if (studentspec0.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentspec1.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentspec2.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentspec3.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentspec4.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentspec5.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentspec6.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentspec7.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentspec8.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentspec9.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentethnic
									.equalsIgnoreCase(currentCompare)) {
								studentPoints += Integer.parseInt(points);

							}

						}

					}

					//CREATES THE VECTOR IF THE ENTRANCE CRITERIA IS MET

					if (studentPoints >= Integer.parseInt(smPointsVar)) {
						// A student is listed once the points reach the threshold: with
						// smPointsVar "600", 650 is listed and 550 is not.
						Vector tempoVec = new Vector();

						tempoVec.addElement(studentFullName);

						tempoVec.addElement(studentSID);

						tempoVec
								.addElement(String.valueOf(studentPoints));

						tempoVec.addElement("");

						tempoVec.addElement("");

						tempoVec.addElement("");

						tempoVec.addElement("");

						tempoVec.addElement("");

						returnVector.addElement(tempoVec);

						System.out.println("returnVector = "
								+ returnVector);

					}

				} while (rs.next());

			}
			// The result set is closed on the normal path.
			if (rs != null)
				rs.close();

		} catch (SQLException e) {
			// Every chained SQLException is printed and the result becomes null, which leads to
			// the no-students message.
			SQLException ex = e;
			while (ex != null) {
				String message3 = "SQL Exception: " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);

				returnVector = null;

			}
		}

		// Only a non-empty result rebuilds the table. A non-null empty result, where no student
		// reached the threshold, leaves the old table in place without a message.
		if (returnVector != null) {
			if (returnVector.size() > 0) {
				// The top and bottom panels are added back unchanged around a new table in the
				// centre.
				mainPanel.removeAll();

				theMainTable = new JTable();

				theMainTable = makeStudentTable(returnVector);

				mainPanel.add(mainInfoPanel, BorderLayout.NORTH);

				mainPanel.add(new JScrollPane(theMainTable,
						JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
						JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED),
						BorderLayout.CENTER);

				mainPanel.add(mainButtonPanel, BorderLayout.SOUTH);

				mainPanel.invalidate();

				mainPanel.validate();

				mainPanel.repaint();

				mainPanel.setVisible(true);

				jf.invalidate();

				jf.validate();

			}
		}

		else {
			JOptionPane.showMessageDialog(null,
					"There are no students with the specified factors!",
					"Error", JOptionPane.ERROR_MESSAGE);
			returnVector = null;

		}

		// Restored on every path that reaches this point.
		mainSubmitButton.setCursor(defCur);

		return returnVector;
	}

/**
 * Table model over a vector of row vectors. Row and column counts are fixed when it is built, so
 * rows added to the vector later do not appear. getColumnClass takes the class of the value in row
 * 0, so that value must be present and non-null. Every cell is editable, and setValueAt writes
 * into the row vector in place before notifying the table.
 */
class reportsTableModel extends AbstractTableModel {

	int rowCount;

	int colCount;

	Vector dataEntries;

	Vector columnTitles;

	Object data;

	public reportsTableModel(Vector rowData, Vector colHeaders,
			int numRows, int numTableCols) {
		dataEntries = rowData;

		columnTitles = colHeaders;

		colCount = numTableCols;

		rowCount = numRows;

	}

	public String getColumnName(int column) {
		String colNames = columnTitles.elementAt(column).toString();

		return colNames;
	}

	public int getColumnCount() {

		return colCount;
	}

	public void setValueAt(Object value, int row, int col) {
		Vector arow = (Vector) dataEntries.elementAt(row);

		arow.setElementAt(value, col);

		fireTableCellUpdated(row, col);

	}

	public int getRowCount() {

		return rowCount;
	}

	public Object getValueAt(int row, int col) {

		return ((Vector) dataEntries.elementAt(row)).elementAt(col);
	}

	public Class getColumnClass(int c) {

		return getValueAt(0, c).getClass();
	}

	public boolean isCellEditable(int row, int col) {

		return true;
	}
}

	private static JTextField dateFromjtf,

	dateTojtf,

	gradeFromjtf,

	gradeTojtf,

	olderStujtf,

	percentagejtf;

	private static JLabel dateLabel, dateToLabel, gradeToLabel, gradeLabel, olderLabel, olderStuLabel, percentageLabel, percentLabel, counselLabel, counselPercentLabel, disciplinePercentLabel, disciplineLabel, stuMastPercentLabel, stuMastLabel, atLabel, gradesLabel, gradesPercentLabel;

	private static JTable stuMastTable, discTable, attendTable, gradesTable, counselTable;

	private static Vector stuMastVec;

	private static int freeLunchPoints,

	subsLunchPoints,

	learnDisPoints,

	chapterOnePoints,

	behaveDisPoints,

	spedPoints,

	hearImpPoints,

	specMedPoints,

	migrantPoints,

	olderStudentPoints,

	malePoints,

	minorityPoints,

	noFatherPoints,

	totalStuMastPoints,

	totalDiscPoints,

	totalAttendPoints,

	totalCounselPoints,

	totalGradesPoints;

	/**
	 * Same total of 1000 that pointsIntegrityCheck requires, though that method uses its own
	 * literal.
	 */
	private static int totalPoints = 1000;

	private static JPanel mainPanel2, sectionsPanel2, sectionsPanel3;

	private static PAMSComboBox specBox;

	private static JMenuItem stuMastDemCodes, stuMastBreakfastCodes, stuMastMigCodes;

	private static JDialog diDialog, atDialog, grDialog, coDialog, smDemDialog;

	/**
	 * Integer section percentages, all starting at 0.
	 */
	private static int smPercent = 0, discPercent = 0, atPercent = 0, gradesPercent = 0, counselPercent = 0;

	/**
	 * Section include flags, each starting as "Y".
	 */
	private static String smYN = "Y";

	private static String discYN = "Y";

	private static String atYN = "Y";

	private static String gradesYN = "Y";

	private static String counselYN = "Y";

	private static String smPercentString,

	discPercentString,

	atPercentString,

	gradesPercentString,

	counselPercentString,

	smPoints,

	discPoints,

	atPoints,

	gradesPoints,

	counselPoints;

	private static String currentYear;

	private static File file3;

    private static String temp2, smAddOnSelect;

    private static DavTimer dt;

    private static int studentPercentage;
}
