package pams.transcript;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import pams.Master;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSComboBox;
import pams.misc.getSchool;
import pams.misc.miscHelpBox;
import pams.sched.scUtility;
import pams.ui.UIListPicker;

public class trStateTranscript implements Printable{
	private static String VERSION = "06.06.17JM";//Version of PAMS
	private boolean doRound = true; //True will truncate to 4 digits, False will round to 4 digits
	private String name = "Doe, John Richard";
	public boolean showRank = true;
	public boolean showSource = false;
	private Master master=null;
	private String district="",school="",year="";
	private boolean showF = true, allowPart = true,
	                doReplace = true, showLCode = false, showStarCode = false,
	                printSignature = true, showAttemptedGpa = false,
					showReplaced = false, hideZeroBoolean = false;
	String gpaType = "";
	boolean showCurrent = true, showOnlyFinal = true;
	private String gradeFrom = "", gradeTo = "";
	private String gradeClause = "";
	trTranscriptWorkstation t = null;
	private boolean hasKP = false;
	private boolean printGraphics = true;
	boolean continueDoe = true;
	private boolean shownTelError = false;
	private Vector sidList = new Vector(), sidListSel = new Vector();

	public static final Color
		panelbg,
		yellowColor,
		lightGreen;

	private PAMSCheckBox
	showFBox=new PAMSCheckBox("Show/transmit F's","",true,defaultColor,lightGreen,Color.black),
	replaceBox=new PAMSCheckBox("Replace grades","",true,defaultColor,lightGreen,Color.black),
	roundBox=new PAMSCheckBox("Round GPA","Select to round GPS at fourth decimal place.",true,defaultColor,lightGreen,Color.black),
	omitStuLCode=new PAMSCheckBox("Print/transmit students with leave code","Select to print/transmit students with a leave code.",true,defaultColor,lightGreen,Color.black),
	starCode=new PAMSCheckBox("Print asterisk by accelerated courses","Select to print asterisks by accelerated courses.",true,defaultColor,lightGreen,Color.black),
	showSignature=new PAMSCheckBox("Print Signature Block","Select to print the Signature Affadivit",true,defaultColor,lightGreen,Color.black),
	attemptedGpa=new PAMSCheckBox("Show Attempted GPA","Select to show the attempted gpa",true,defaultColor,lightGreen,Color.black);

	private PAMSCheckBox
	omitGradDate=new PAMSCheckBox("Transmit only special grad dates (DOE)","If selected, transmission will only send a graduation date if in student master record.",true,defaultColor,lightGreen,Color.black),
	omitGradDate2=new PAMSCheckBox("Send graduation dates (DOE)","If not selected, NO graduation dates will be sent at all.",true,defaultColor,lightGreen,Color.black),
	includeCOA= new PAMSCheckBox("Print/transmit students with COA code","If not selected, no COA students will be printed, or transmitted.",true,defaultColor,lightGreen,Color.black),
	includeOP3= new PAMSCheckBox("Print/transmit students with Option 3 code","If not selected, no Option 3 students will be printed, or transmitted.",true,defaultColor,lightGreen,Color.black),
	stateSignature= new PAMSCheckBox("State","Will print State Assistant Superintendent Signature Line.",true,defaultColor,lightGreen,Color.black),
	districtSignature= new PAMSCheckBox("District","If selected, will print District Superintendent Signature Line.",true,defaultColor,lightGreen,Color.black),
	includeRetained= new PAMSCheckBox("Print/transmit students with Retained SBLC code","If not selected, no retained students will be printed, or transmitted.",true,defaultColor,lightGreen,Color.black),
	schoolCourse= new PAMSCheckBox("Search course catalog by school (Central Office)","Select this so that Course Master records are retrieved by individual school.",true,Color.red,lightGreen,Color.red),
	noFinalZero= new PAMSCheckBox("Print/transmit courses with no final grade ","If not selected, a course with no final recorded will not be printed/transmitted.",true,defaultColor,lightGreen,Color.black);

	class SetupDialog extends JFrame{

		scUtility.scButton doeButton=new scUtility.scButton("DOE","Creates a file to be sent to DOE electronically of all transcripts within grade range",font);

		public SetupDialog(Master m, trStateTranscript sc) {
			super("Print State-Approved Transcripts  " + VERSION);
			this.sc = sc;
			Container c = getContentPane();
			Vector sVector = new Vector(1,1);
			String qry = "SELECT DISTINCT on(spschool) spschool, spname FROM sponsor where spyear = '"
				+ year + "' and spdistrict = '" + district + "' ORDER BY spschool;";
			try {
				ResultSet rs = dlink.executeQuery(qry,false); // Execute query
				String school = "", name = "";
				if(rs.first()) {
					boolean skip;
					getSchool gs = new getSchool();
					String tempSchool = gs.getSchoolNum();
					do{
						skip = false;
						try{
							school = rs.getString("spschool").trim();
						} catch(NullPointerException e){
							skip = true;
						}
						try{
							name = rs.getString("spname").trim();
						} catch(NullPointerException e){
							skip = true;
						}
						if(!tempSchool.equals("700") && !tempSchool.equals(school) && sc.hasKP)
							skip = true;
						if(!skip)
							sVector.addElement(school + " " + name);
					} while(rs.next());
				}
				rs.close(); // Close ResultSet
			} catch(SQLException sqle) {
				System.out.println(sqle.getMessage());
				sqle.printStackTrace();
			}
			Vector schoolHeaders = new Vector();
			schoolHeaders.addElement("Sel");
			schoolHeaders.addElement("School");
			Vector dVector = new Vector(1,1);
			qry = "SELECT DISTINCT spdistrict FROM sponsor where spyear = '"
				+ year + "' ";
			try {
				ResultSet rs = dlink.executeQuery(qry,false); // Execute query
				String dist = "";
				if(rs.first()) {
					boolean skip;
					do{
						skip = false;
						try{
							dist = rs.getString("spdistrict").trim();
						} catch(NullPointerException e){
							skip = true;
						}
						if(!skip)
							dVector.addElement(dist);
					} while(rs.next());
				}
				rs.close(); // Close ResultSet
			} catch(SQLException sqle) {
				System.out.println(sqle.getMessage());
				sqle.printStackTrace();
			}
			districtCombo = new PAMSComboBox(dVector);
			districtCombo.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					district = districtCombo.getSelectedItem().toString();
					schoolCombo.setModel((new PAMSComboBox(scUtility.getAllSchools(hasKP, district, school, year))).getModel());
				}
			});
			yearCombo = getYears();
			schoolCombo = new PAMSComboBox(scUtility.getAllSchools(hasKP, master.getSA().getDistrict().equals("900")?(String)districtCombo.getSelectedItem():district, school, (String)yearCombo.getSelectedItem()));
			gpaCombo = new PAMSComboBox();
			gpaCombo.addItem("ALPHA BASIC");
			gpaCombo.addItem("ALPHA LOADED");
			gpaCombo.addItem("ALPHA RAW");
			gpaCombo.addItem("NUMERIC BASIC");
			gpaCombo.addItem("NUMERIC LOADED");

			grade1Combo = getValidGradeLevelsCombo();
			grade2Combo = getValidGradeLevelsCombo();
			schoolLabel.setPreferredSize(new Dimension(50,15));
			districtLabel.setPreferredSize(new Dimension(52,15));
			yearLabel.setPreferredSize(new Dimension(40,15));
			grade1Label.setPreferredSize(new Dimension(75,15));
			grade2Label.setPreferredSize(new Dimension(20,15));
			yearCombo.setEditable(true);
			yearCombo.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					schoolCombo.setModel((new PAMSComboBox(scUtility.getAllSchools(hasKP, master.getSA().getDistrict().equals("900")?(String)districtCombo.getSelectedItem():district, school, (String)yearCombo.getSelectedItem()))).getModel());
				}
			});

			schoolCombo.setPreferredSize(new Dimension(140, 20));
			districtCombo.setPreferredSize(new Dimension(55, 20));
			yearCombo.setPreferredSize(new Dimension(60,20));
			grade1Combo.setPreferredSize(new Dimension(47,20));
			grade2Combo.setPreferredSize(new Dimension(47,20));

			JPanel tmpPanel = new JPanel(new FlowLayout());
			tmpPanel.setPreferredSize(new Dimension(440,160));
			tmpPanel.setOpaque(false);
			JPanel tmpPanel2 = new JPanel(new FlowLayout());
			tmpPanel2.setPreferredSize(new Dimension(450,35));
			tmpPanel2.setOpaque(false);
			JPanel tmpPanel3 = new JPanel(new FlowLayout());
			tmpPanel3.setPreferredSize(new Dimension(450,300));
			tmpPanel3.setOpaque(false);
			JPanel tmpPanel4 = new JPanel(new FlowLayout());
			tmpPanel4.setBackground(yellowColor);
			tmpPanel4.setPreferredSize(new Dimension(470,30));
			tmpPanel4.setBorder(null);
			c.setLayout(new BorderLayout());
			tmpPanel.setLayout(new GraphPaperLayout(new Dimension(7,26)));
			tmpPanel.add(districtLabel, new Rectangle(0,0,1,1));
			tmpPanel.add(districtCombo, new Rectangle(1,0,2,1));
			tmpPanel.add(schoolLabel, new Rectangle(3,0,1,1));
			tmpPanel.add(schoolCombo, new Rectangle(4,0,3,1));

			tmpPanel.add(yearLabel, new Rectangle(0,1,1,1));
			tmpPanel.add(yearCombo, new Rectangle(1,1,2,1));
			tmpPanel.add(gpaLabel, new Rectangle(3,1,1,1));
			tmpPanel.add(gpaCombo, new Rectangle(4,1,3,1));

			tmpPanel.add(grade1Label, new Rectangle(0,2,2,1));
			tmpPanel.add(grade1Combo, new Rectangle(1,2,1,1));
			tmpPanel.add(grade2Label, new Rectangle(2,2,1,1));
			tmpPanel.add(grade2Combo, new Rectangle(3,2,1,1));

			tmpPanel.add(schoolCourse, new Rectangle(0,3,4,1));
			tmpPanel.add(useState, new Rectangle(0,4,4,1));
			tmpPanel.add(halfBox, new Rectangle(0,5,4,1));
			tmpPanel.add(printGraphics, new Rectangle(0,6,2,1));

			tmpPanel.add(showCurrent, new Rectangle(0,7,3,1));
			tmpPanel.add(showSource, new Rectangle(0,8,2,1));
			tmpPanel.add(showRank, new Rectangle(0,9,2,1));
			tmpPanel.add(showF, new Rectangle(0,10,2,1));
			tmpPanel.add(noFinalZero, new Rectangle(0,11,3,1));
			tmpPanel.add(replaceBox, new Rectangle(0,12,2,1));
			tmpPanel.add(transmitReplaced, new Rectangle(0,13,3,1));
			tmpPanel.add(roundBox, new Rectangle(0,14,2,1));
			tmpPanel.add(showOnlyFinal, new Rectangle(0,15, 2, 1));


			tmpPanel.add(hideZero, new Rectangle(0,16, 2, 1));

			JLabel excludeSpecialCode =new JLabel("Exclude students with special codes");
			excludeSpecialCode.setToolTipText("If a special code is selected, no students having the special code will be printed, or transmitted.");
			excludeSpecialCodeTF.setEditable(false);
			excludeSpecialCodeTF.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					SetupValue sv = new SetupValue();
					PamsData codes = SetupValue.getSpecialCodes();
					HashMap selected = new HashMap();
					if(!excludeSpecialCodeTF.getText().isEmpty()){
						StringTokenizer stringTokenizer = new StringTokenizer(excludeSpecialCodeTF.getText(),",");
						while (stringTokenizer.hasMoreTokens()) {
							String token = String.valueOf(stringTokenizer.nextToken()).trim();
							if(!token.equals("null")){
								selected.put(token,token);
							}
						}
					}
					UIListPicker lp = new UIListPicker(SetupDialog.this,"Special Code Selection",codes,selected,false,true);
					excludeSpecialCodeTF.setText(lp.getString());
				}
			});
			tmpPanel.add(excludeSpecialCode, new Rectangle(0, 17, 3, 1));
			tmpPanel.add(excludeSpecialCodeTF, new Rectangle(0, 18, 3, 1));

			JLabel includeSpecialCode =new JLabel("Include only students with special codes");
			includeSpecialCode.setToolTipText("If a special code is selected, only students having the special code will be printed, or transmitted.");
			includeSpecialCodeTF.setEditable(false);
			includeSpecialCodeTF.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					SetupValue sv = new SetupValue();
					PamsData codes = SetupValue.getSpecialCodes();
					HashMap selected = new HashMap();
					if(!includeSpecialCodeTF.getText().isEmpty()){
						StringTokenizer stringTokenizer = new StringTokenizer(includeSpecialCodeTF.getText(),",");
						while (stringTokenizer.hasMoreTokens()) {
							String token = String.valueOf(stringTokenizer.nextToken()).trim();
							if(!token.equals("null")){
								selected.put(token,token);
							}
						}
					}
					UIListPicker lp = new UIListPicker(SetupDialog.this,"Special Code Selection",codes,selected,false,true);
					includeSpecialCodeTF.setText(lp.getString());
				}
			});
			tmpPanel.add(includeSpecialCode, new Rectangle(0, 19, 3, 1));
			tmpPanel.add(includeSpecialCodeTF, new Rectangle(0, 20, 3, 1));

			JPanel sigPanel=new JPanel();
			sigPanel.setBackground(lightGreen);
			sigPanel.add(new JLabel("Superintendent Line:"));
			ButtonGroup buttonGroup=new ButtonGroup();
			buttonGroup.add(stateSignature);
			buttonGroup.add(districtSignature);
			districtSignature.setSelected(true);
			sigPanel.add(stateSignature);
			sigPanel.add(districtSignature);
			tmpPanel.add(sigPanel,new Rectangle(3,19, 3, 2));
			tmpPanel.add(includeRetained, new Rectangle(0,21, 3, 1));

			tmpPanel.add(include100Sped, new Rectangle(0,22, 3, 1));
			tmpPanel.add(includeSped, new Rectangle(0,23,4,1));
			tmpPanel.add(omitStuLCode, new Rectangle(0,24, 3, 1));
			tmpPanel.add(starCode, new Rectangle(0,25, 3, 1));
			tmpPanel.add(showSignature, new Rectangle(3,21, 3, 1));
			tmpPanel.add(attemptedGpa, new Rectangle(3,22, 3, 1));
			gradLabel.setHorizontalAlignment(gradLabel.RIGHT);
			tmpPanel.add(gradLabel, new Rectangle(4, 2, 2, 1));
			tmpPanel.add(gradText, new Rectangle(6, 2, 1, 1));
			String s = "Select STS Transmission Type (DOE)";

			stsPanel.setBorder(new TitledBorder(new EtchedBorder(), s, TitledBorder.LEADING, TitledBorder.TOP,
							   new Font("Dialog", 0, 12), Color.black));
			partialCheckBox.setPreferredSize(new Dimension(90, 20));
			deleteCheckBox.setPreferredSize(new Dimension(150, 20));
			boxGroup.add(partialCheckBox);
			boxGroup.add(deleteCheckBox);
			stsPanel.add(partialCheckBox);
			stsPanel.add(deleteCheckBox);

			JPanel sts2Panel = new JPanel(new FlowLayout());

			s = "DOE File Creation";
			sts2Panel.setBorder(new TitledBorder(new EtchedBorder(), s, TitledBorder.LEADING, TitledBorder.TOP,
							    new Font("Dialog", 0, 12), Color.black));
			omitGradDate2.setPreferredSize(new Dimension(300,18));
			omitGradDate.setPreferredSize(new Dimension(300,18));
			tranLocal.setPreferredSize(new Dimension(300,18));

			JLabel sendLocal = new JLabel("Send Local Descriptions for: ");
			sendLocal.setToolTipText("Local course descriptions will be sent for all courses if in the selected groups.");
			groupTF.setEditable(false);
			groupTF.setPreferredSize(new Dimension(140,18));
			groupTF.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					SetupValue sv = new SetupValue();
					PamsData codes = SetupValue.getTranscriptGroupCodes();
					HashMap selected = new HashMap();
					if(!groupTF.getText().isEmpty()){
						StringTokenizer stringTokenizer = new StringTokenizer(groupTF.getText(),",");
						while (stringTokenizer.hasMoreTokens()) {
							String token = String.valueOf(stringTokenizer.nextToken()).trim();
							if(!token.equals("null")){
								selected.put(token,token);
							}
						}
					}
					UIListPicker lp = new UIListPicker(SetupDialog.this,"Transcript Group Code Selection",codes,selected,false,true);
					groupTF.setText(lp.getString());
				}
			});
			deleteCheckBox.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e) {
					if (deleteCheckBox.isSelected()){
						show_delete_warning();
					}
				}
			});
			omitGradDate2.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e) {
					if (omitGradDate2.isSelected()){
						showRedBox(yearCombo.getSelectedItem().toString());
					}
				}
			});
			sts2Panel.add(omitGradDate2);
			sts2Panel.add(sendLocal);
			sts2Panel.add(groupTF);
			sts2Panel.add(stsPanel);
			chkPeParts.setToolTipText("<html><em><b>Assign part number by course code for PE</em></b>" +
									  "<P><FONT SIZE ='+2'>A</FONT>ssign part numbers based upon course code numbers" +
									  "<br>for courses with Phys ed. group number (6).</html>");
			chkAllGroups.setToolTipText("<html><em><b>Assign part number by course code for all groups</em></b>" +
										"<P><FONT SIZE ='+2'>A</FONT>ssign part numbers based upon course code number" +
										"<br>for all course groups (1 - 9).</html>");
			sts2Panel.add(chkPeParts);
			sts2Panel.add(chkAllGroups);
			formatGroup.add(publicFormat);
			formatGroup.add(privateFormat);
			sts2Panel.add(publicFormat);
			sts2Panel.add(privateFormat);

			stsPanel.setPreferredSize(new Dimension(300,60));
			stsPanel.setOpaque(false);
			sts2Panel.setOpaque(false);
			tmpPanel.add(sts2Panel, new Rectangle(3,8, 4, 11));
			showOnlyFinal.setOpaque(true);
			showFBox.setOpaque(false);
			hideZero.setOpaque(false);
			showCurrent.setOpaque(false);
			showRank.setOpaque(false);
			showSource.setOpaque(false);
			tmpPanel.add(showFBox);

			showF.setToolTipText("Select to show F's on transcript");
			showOnlyFinal.setToolTipText("Select to show only Final grades, or unselect to show all grades.");
			showCurrent.setToolTipText("Select to show current year grades on transcript");
			replaceBox.setToolTipText("Select to count replaced courses in GPA.");
			roundBox.setToolTipText("Select to round GPA to 4 decimal places, unselect to truncate at 4 decimal places.");
			printGraphics.setToolTipText("Select to print graphics, unselect to print plain text.");
			printButton.setToolTipText("Print a single student.");
			okButton.setToolTipText("Prints multiple students either by grade or selection.");
			printGraphics.setBackground(lightGreen);
			printGraphics.setSelected(true);
			replaceBox.setBackground(lightGreen);
			replaceBox.setSelected(true);
			roundBox.setBackground(lightGreen);
			roundBox.setSelected(true);
			showOnlyFinal.setBackground(lightGreen);
			showOnlyFinal.setSelected(true);
			showF.setBackground(lightGreen);
			showF.setSelected(true);
			showRank.setSelected(true);
			showSource.setSelected(false);

			c.add(tmpPanel, BorderLayout.CENTER);
			Font f = new Font("Dialog", Font.BOLD, 10);
			tmpPanel4.setLayout(new GridLayout(1,4));
			tmpPanel4.add(okButton);
			tmpPanel4.add(printButton);
			tmpPanel4.add(doeButton);
			tmpPanel4.add(helpButton);
			tmpPanel4.add(stateButton);
			tmpPanel4.add(selectButton);
			tmpPanel4.add(cancelButton);
			c.add(tmpPanel4, BorderLayout.SOUTH);
			tmpPanel4.setBackground(scUtility.panelbg);
			okButton.setPreferredSize(new Dimension(90,30));
			printButton.setPreferredSize(new Dimension(90,30));
			cancelButton.setPreferredSize(new Dimension(90,30));
			doeButton.setPreferredSize(new Dimension(90,30));
			helpButton.setPreferredSize(new Dimension(90,30));
			stateButton.setPreferredSize(new Dimension(90,30));
			selectButton.setPreferredSize(new Dimension(90,30));
			c.setBackground(lightGreen);
			this.setSize(800, 600);
			this.setLocation(0,0);
			helpButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					new miscHelpBox(new JFrame(), "State Transcript/DOE [helptrstatetranscript]", "[helptrstatetranscript]", "trstatehelp.txt", true, 500, 570);
				}
			});
			stateButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
					   Runtime.getRuntime().exec("c:\\Program Files\\Intern~1\\IEXPLORE www.doe.state.la.us/lde/pair/1216.html");
					}catch (IOException e1){
						scUtility.error(e1);
					}
				}
			});

			selectButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					SelectionDialog dlg1 = new SelectionDialog();
					district = (String)districtCombo.getSelectedItem();
					StringTokenizer st = new StringTokenizer((String)schoolCombo.getSelectedItem());
					year = (String)yearCombo.getSelectedItem();
					school = st.nextToken();
					gradeFrom = grade1Combo.getSelectedItem().toString();
					gradeTo = grade2Combo.getSelectedItem().toString();
					Vector v = dlg1.showSelectionDialog(dlg, district, school, year, gradeFrom, gradeTo, sc.omitStuLCode.isSelected(),  "by last name");
					if(v.size()>0) {
						sidListSel = v;
						sidList = v;
					}
					else {
						sidListSel = new Vector();
					}
				}
			});
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try{
						int n = confirm("Do you wish to print?");
						shownTelError = false;
						if(n != 0) return;
						sc.district = (String)districtCombo.getSelectedItem();
						StringTokenizer st = new StringTokenizer((String)schoolCombo.getSelectedItem());
						if(replaceBox.isSelected())
							showReplaced = true;
						sc.year = (String)yearCombo.getSelectedItem();
						sc.school = st.nextToken();
						sc.gradeFrom = grade1Combo.getSelectedItem().toString();
						sc.gradeTo = grade2Combo.getSelectedItem().toString();
						sc.gradeClause = " and to_number(stgrade,'00') >='" + sc.gradeFrom +
									  "' and to_number(stgrade,'00') <='" + sc.gradeTo + "'";
						sc.printGraphics = printGraphics.isSelected();
						sc.doReplace = !replaceBox.isSelected();
						sc.doRound = !roundBox.isSelected();
						sc.showF = showF.isSelected();
						sc.showOnlyFinal = showOnlyFinal.isSelected();
						sc.showCurrent=showCurrent.isSelected();
						sc.showRank = showRank.isSelected();
						sc.showSource = showSource.isSelected();
						sc.gpaType = gpaCombo.getSelectedItem().toString();
						sc.showLCode = sc.omitStuLCode.isSelected();
						sc.showStarCode = sc.starCode.isSelected();
						sc.printSignature=sc.showSignature.isSelected();
						sc.showAttemptedGpa=sc.attemptedGpa.isSelected();
						sc.omitGrad = sc.omitGradDate.isSelected();
						sc.omitGrad2 = sc.omitGradDate2.isSelected();
						sc.includeRetainedboolean = sc.includeRetained.isSelected();
						sc.includeCOAboolean = sc.includeCOA.isSelected();
						sc.includeOP3boolean = sc.includeOP3.isSelected();
						sc.stateSignatureboolean = sc.stateSignature.isSelected();
						sc.districtSignatureboolean = sc.districtSignature.isSelected();
						sc.noFinalBoolean = sc.noFinalZero.isSelected();
						sc.hideZeroBoolean = sc.hideZero.isSelected();
						includeSpedboolean = includeSped.isSelected();
						include100Spedboolean = include100Sped.isSelected();
						schoolCourseboolean = schoolCourse.isSelected();
						t.schoolCourse = schoolCourseboolean;
						t.halfTrick = halfBox.isSelected();
						useStateboolean = useState.isSelected();

						tranLocalElec = tranLocal.isSelected();
						t.district = district;
						t.school = school;
						t.year = year;
						t.noFinalDisplayZero = noFinalZero.isSelected();
						t.gradeClause = gradeClause;
						t.allowPart = allowPart;
						t.showF = true;
						t.showCurrent=showCurrent.isSelected();
						t.showRank=showRank.isSelected();
						t.showSource=showSource.isSelected();
						t.gpaType=gpaCombo.getSelectedItem().toString();
						t.showF = true;
						t.gpaType = gpaCombo.getSelectedItem().toString();
						Vector codes = new Vector();
						if(!excludeSpecialCodeTF.getText().isEmpty()){
							StringTokenizer stringTokenizer = new StringTokenizer(excludeSpecialCodeTF.getText(),",");
							while (stringTokenizer.hasMoreTokens()) {
								String token = String.valueOf(stringTokenizer.nextToken()).trim();
								if(!token.equals("null")){
									codes.addElement(token);
								}
							}
						}
						Vector includecodes = new Vector();
						if(!includeSpecialCodeTF.getText().isEmpty()){
							StringTokenizer stringTokenizer = new StringTokenizer(includeSpecialCodeTF.getText(),",");
							while (stringTokenizer.hasMoreTokens()) {
								String token = String.valueOf(stringTokenizer.nextToken()).trim();
								if(!token.equals("null")){
									includecodes.addElement(token);
								}
							}
						}
						save_setup_properties();
						buildSIDList(codes,includecodes, includeRetainedboolean);
						sc.printGrade();
						page1 = true; //reset value

					} catch(Exception e2) {
						StringWriter sw = new StringWriter();
						scUtility.info("Uncaught Error:" + e2);
						PrintWriter p = new PrintWriter(sw);
						e2.printStackTrace(p);
						scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error",true);
					}
					sidListSel.clear();
				}
			});
			gradText.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					scUtility.showDate(dlg, gradText, "MMM d, yyyy");
				}
			});
			gradText.setToolTipText("<html><em><b>Graduation Date</em></b><P><FONT SIZE='+2'>G</FONT>raduation Dates being printed follow these guidelines:<LI TYPE=disc><b>First</b>, the program looks to the Student Master to find a graduation date<P>on the exceptions.  If a graduation date is found in the Student Master, <P>the program will use that date. This includes early graduates.<LI TYPE=disc><b>Second</b>, If no exceptional graduation date is entered in the Student Master,<P>the program then searches the Calendar file for a graduation date. If a date<P>is found in the Calendar file, the program will use that date.<LI TYPE=disc><b>Third</b>, If a graduation date is not posted in the Student Master <b>nor</b> in the<P>Calendar, the program will then use the Graduation Date entered on this Setup.</html>");
			printButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						shownTelError = false;
						schoolCourseboolean = schoolCourse.isSelected();

						useStateboolean = useState.isSelected();
						if(replaceBox.isSelected())
							showReplaced = true;
						printSingle();
					} catch(Exception e2) {
						StringWriter sw = new StringWriter();
						scUtility.info("Uncaught Error:" + e2);
						PrintWriter p = new PrintWriter(sw);
						e2.printStackTrace(p);
						scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error",true);
					}
					sidListSel.clear();
				}
			}

			);

			doeButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (deleteCheckBox.isSelected()){
					show_delete_warning();
					}
					continueDoe = true;
					sc.district = (String)districtCombo.getSelectedItem();
					sc.showLCode = sc.omitStuLCode.isSelected();
					StringTokenizer st = new StringTokenizer((String)schoolCombo.getSelectedItem());
					sc.year = (String)yearCombo.getSelectedItem();
					sc.school = st.nextToken();
					sc.gradeFrom = grade1Combo.getSelectedItem().toString();
					sc.gradeTo = grade2Combo.getSelectedItem().toString();
					sc.gradeClause = " and to_number(stgrade,'00') >='" + sc.gradeFrom +
								  "' and to_number(stgrade,'00') <='" + sc.gradeTo + "'";
					sc.printGraphics = printGraphics.isSelected();
					sc.doReplace = !replaceBox.isSelected();
					sc.doRound = !roundBox.isSelected();
					sc.showF = showF.isSelected();
					sc.showOnlyFinal = showOnlyFinal.isSelected();
					sc.showCurrent=showCurrent.isSelected();
					sc.showRank=showRank.isSelected();
					sc.showSource=showSource.isSelected();
					sc.gpaType=gpaCombo.getSelectedItem().toString();
					sc.omitGrad = sc.omitGradDate.isSelected();
					sc.omitGrad2=sc.omitGradDate2.isSelected();
					sc.includeCOAboolean = sc.includeCOA.isSelected();
					sc.includeOP3boolean = sc.includeOP3.isSelected();
					sc.stateSignatureboolean = sc.stateSignature.isSelected();
					sc.districtSignatureboolean = sc.districtSignature.isSelected();
					sc.includeRetainedboolean = sc.includeRetained.isSelected();
					sc.noFinalBoolean = sc.noFinalZero.isSelected();
					sc.hideZeroBoolean = sc.hideZero.isSelected();
					includeSpedboolean = includeSped.isSelected();
					include100Spedboolean = include100Sped.isSelected();

					tranLocalElec = tranLocal.isSelected();
					schoolCourseboolean = schoolCourse.isSelected();
					t.schoolCourse = schoolCourseboolean;
					t.district = district;
					t.school = school;
					t.year = year;
					t.gradeClause = gradeClause;
					t.allowPart = allowPart;
					t.showF = true;
					t.showCurrent=showCurrent.isSelected();
					t.showRank=showRank.isSelected();
					t.showSource=showSource.isSelected();
					t.gpaType=gpaCombo.getSelectedItem().toString();
					t.halfTrick=halfBox.isSelected();
					useStateboolean = useState.isSelected();
					save_setup_properties();
					t.gpaType = gpaCombo.getSelectedItem().toString();
					new DOEThread().start();
				}

			});

			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					continueDoe = false;
					dispose();
					sidListSel.clear();
				}
			});

		load_setup_properties();

		this.addWindowListener(new WindowAdapter(){
					 public void windowClosing(WindowEvent e) {
					dispose();
					 }
					 }
					 );

	}

		class DOEThread extends Thread{
			public void run() {
				try{
					doDoe();
					doeButton.setEnabled(true);
					sidListSel.clear();
				}
				catch (Exception e){
					e.printStackTrace();
					StringWriter sw = new StringWriter();
					scUtility.info("Uncaught Error:" + e);
					PrintWriter p = new PrintWriter(sw);
					e.printStackTrace(p);
					scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error - Please report this to PAMS");
				}
			}
		}
	}
}
