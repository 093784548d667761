package pams.health;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import pams.ui.UIButton;

/**
 * Report chooser window. Each report choice swaps its own option widgets into setupPanel and shows
 * that report's help text in jepInstructions.
 */
public class heReports extends JFrame
{
	private JCheckBox jcbMedicaid;
	private JRadioButton jrdbtnLess;
	private JRadioButton jrdbtnGreater;
	private JEditorPane jepInstructions;
	private UIButton printYESButton;
	private UIButton SelectButton; 
	boolean allNone;
	private JPanel buttonPanel;
	private JComboBox ListBox;
	private JTextField jtxtfldDateF;
	private JTextField jtxtfldDateT;
	private JLabel jlblDateF;
	private JLabel jlblDateT;
	private JComboBox jcmbxBirthday;
	private JComboBox jcmbxCondition;
	private JComboBox jcmbxImmunization;
	private JComboBox jcmbxDelinquent;
	private JComboBox jcmbxGraphs;
	private JCheckBox jckbxExempt;
	private JCheckBox jckbxNonExempt;
	private JCheckBox jckbxBothExempt;
	private JCheckBox jckbxComplete;
	private JCheckBox jckbxNonComplete;
	private JCheckBox jckbxBothComplete;
	private JCheckBox jckbxRef;
	private JCheckBox jckbxNonRef;
	private JCheckBox jckbxBothRef;
	private JCheckBox jckbxKm;
	private JCheckBox jckbxNonKm;
	private JCheckBox jckbxBothKm;
	private JCheckBox includeInactiveCB;
	private JCheckBox showHearingFailures;
	private JCheckBox showVisionFailures;
	private JCheckBox showScoliosisFailures;
	private JCheckBox showHearingNT;
	private JCheckBox showVisionNT;
	private JCheckBox showScoliosisNT;

	private JLabel jlblImmunization;
	private JLabel jlblDelinquent;
	private JLabel jlblGraphs;
	private JLabel jlblBirthday;
	private JLabel jlblCondition;
	private JLabel bmiLabel;
	private JTextField bmiField;
	
	private JPanel setupPanel;

	/**
	 * Each flag records that one group of option widgets is on setupPanel, so MyChangeHandler
	 * knows which widgets to take off before adding the next report's group.
	 */
	private boolean bmiB = false;
	private boolean vaccineB = false;
	private boolean delinquentB = false;
	private boolean graphsB = false;
	private boolean birthdayB = false;
	private boolean SHOWMEDICAID = false;
	private boolean conditionB = false;
	/**
	 * screenB and medicaidB are never set alone: Hearing, Scoliosis and Vision set both, plus
	 * their own flag.
	 */
	private boolean screenB = false;
	private boolean medicaidB = false;
	private boolean yesB = false;
	private boolean vision = false;
	private boolean hearing = false;
	private boolean scoliosis = false;
	
	/**
	 * Handles a change of report selection. It first removes every option group added by the
	 * previous selection and clears its flag, then adds the group for the new report. Without the
	 * removal step, widgets from earlier reports would stay on the panel next to the new ones.
	 */
	private void MyChangeHandler(ActionEvent ae)
	{
		//----------------------------------------------- Clean up old stuff
		if(buttonPanel.getComponentCount()==8){
			buttonPanel.remove(printYESButton);
			buttonPanel.remove(SelectButton);
			// allNone is set whenever the Year End buttons are removed.
			allNone = true;
			buttonPanel.repaint();
			buttonPanel.revalidate();
		}
		// The date labels and fields are shared by several groups, so more than one block below
		// may remove them. Container.remove does nothing for a component that is not a child, so
		// removing one twice is harmless.
		if (bmiB){
			setupPanel.remove(bmiLabel);
			setupPanel.remove(bmiField);
			setupPanel.remove(jrdbtnGreater);
			setupPanel.remove(jrdbtnLess);
			setupPanel.remove(jlblDateF);
			setupPanel.remove(jtxtfldDateF);
			setupPanel.remove(jlblDateT);
			setupPanel.remove(jtxtfldDateT);
			// Each group calls repaint and revalidate after its removals so the panel lays out
			// again without the removed widgets.
			setupPanel.repaint();
			setupPanel.revalidate();
			bmiB=false;
		}
		if (yesB){
			setupPanel.remove(includeInactiveCB);
			setupPanel.repaint();
			setupPanel.revalidate();
			yesB=false;
		}
		if (vaccineB){
			setupPanel.remove(jcmbxImmunization);
			setupPanel.remove(jlblImmunization);
			setupPanel.remove(jckbxExempt);
			setupPanel.remove(jckbxNonExempt);
			setupPanel.remove(jckbxBothExempt);
			setupPanel.remove(jckbxComplete);
			setupPanel.remove(jckbxNonComplete);
			setupPanel.remove(jckbxBothComplete);
			setupPanel.remove(jlblDateT);
			setupPanel.remove(jtxtfldDateT);
			setupPanel.remove(jlblDateF);
			setupPanel.remove(jtxtfldDateF);
			setupPanel.repaint();
			setupPanel.revalidate();
			vaccineB=false;
		}
		if (delinquentB){
			setupPanel.remove(jcmbxDelinquent);
			setupPanel.remove(jlblDelinquent);
			setupPanel.remove(jlblDateF);
			setupPanel.remove(jtxtfldDateF);
			setupPanel.remove(jlblDateT);
			setupPanel.remove(jtxtfldDateT);
			setupPanel.repaint();
			setupPanel.revalidate();
			delinquentB=false;
		}	
		if (graphsB){
			setupPanel.remove(jcmbxGraphs);
			setupPanel.remove(jlblGraphs);
			setupPanel.repaint();
			setupPanel.revalidate();
			graphsB=false;
		}
		if (birthdayB){
			setupPanel.remove(jcmbxBirthday);
			setupPanel.remove(jlblBirthday);
			setupPanel.remove(jcbMedicaid);
			setupPanel.repaint();
			setupPanel.revalidate();
			// SHOWMEDICAID is cleared together with the Student group, since jcbMedicaid is
			// removed with it.
			birthdayB=false;SHOWMEDICAID=false;
		}
		if (conditionB){
			setupPanel.remove(jcmbxCondition);
			setupPanel.remove(jlblCondition);
			setupPanel.repaint();
			setupPanel.revalidate();
			conditionB=false;
		}
		// screenB and medicaidB are cleared by separate blocks, although the screening reports
		// always set both. Together these two blocks remove the Ref row, the Km row and the date
		// fields.
		if (screenB){
			setupPanel.remove(jckbxRef);
			setupPanel.remove(jckbxNonRef);
			setupPanel.remove(jckbxBothRef);
			setupPanel.remove(jlblDateT);
			setupPanel.remove(jtxtfldDateT);
			setupPanel.remove(jlblDateF);
			setupPanel.remove(jtxtfldDateF);
			setupPanel.repaint();
			setupPanel.revalidate();
			screenB=false;
		}
		if (medicaidB){
			setupPanel.remove(jckbxKm);
			setupPanel.remove(jckbxNonKm);
			setupPanel.remove(jckbxBothKm);
			setupPanel.remove(jlblDateT);
			setupPanel.remove(jtxtfldDateT);
			setupPanel.remove(jlblDateF);
			setupPanel.remove(jtxtfldDateF);
			setupPanel.repaint();
			setupPanel.revalidate();
			medicaidB=false;
		}
		// The vision, scoliosis and hearing flags cover only each report's own failure and
		// not-tested checkboxes. The shared rows are handled by the screenB and medicaidB blocks
		// above.
		if (vision){
			setupPanel.remove(showVisionFailures);
			setupPanel.remove(showVisionNT);
			setupPanel.repaint();
			setupPanel.revalidate();
			vision=false;
		}
		if (scoliosis){
			setupPanel.remove(showScoliosisFailures);
			setupPanel.remove(showScoliosisNT);
			setupPanel.repaint();
			setupPanel.revalidate();
			scoliosis=false;
		}
		if (hearing){
			setupPanel.remove(showHearingFailures);
			setupPanel.remove(showHearingNT);
			setupPanel.repaint();
			setupPanel.revalidate();
			hearing=false;
		}
		// Report stays empty when the event does not come from ListBox. No branch below matches an
		// empty string, so in that case the handler only removes the old widgets.
		String Report = "";
		if (ae.getSource() == ListBox){
			// This call needs a selected item: getSelectedItem() is dereferenced directly. The
			// text is passed through makeString before it is compared against the report names.
			Report = makeString(ListBox.getSelectedItem().toString());
		}
		// Most reports are matched by exact text. Delinquent, Height, IHP and Year are matched
		// with contains, so their list entries may carry extra words. Because the branches are
		// tested in order, the first match wins. Any new entry whose text contains one of these
		// substrings would be routed to that earlier branch.
		if (Report.equals("Allergies")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>ALLERGIES LIST: " +
				" </b>This report provides a list of students in the health table with Allergies. " +
				"It contains the following information: Student Name, Student ID Number, School, Grade, Insects, Drugs, Foods, Plants, " +
				"Animals, and a Description.</font> ";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Allergies List: </em></b><P>This report provides a list of students in the health table with Allergies. <LI TYPE=disc>" +
			"It contains the following information: Student Name, Student ID Number, <BR>School, Grade, Insects, Drugs, Foods, Plants, Animals, and a Description. </P></html>");
			// Moves the caret back to the start so the help pane shows the top of the new text
			// rather than keeping the previous scroll position.
			jepInstructions.setCaretPosition(0);
		}
		else if (Report.equals("Asthma")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>ASTHMA LIST: " +
				" </b>This report provides a list of students in the health table with Asthma. " +
				"It contains the following information: Student Name, Student ID Number, School, Grade, Asthma Type (Mild, Moderate, Severe), " +
				"whether Asthma Medication is Taken, and the Asthma Medication.</font> ";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Asthma List: </em></b><P>This report provides a list of students in the health table with Asthma. <LI TYPE=disc>" +
			"It contains the following information: Student Name, Student ID Number, <BR>School, Grade, Asthma Type (Mild, Moderate, Severe), whether Asthma <BR>Medication is Taken, and the Asthma Medication. </P></html>");
			jepInstructions.setCaretPosition(0);
		}
		else if (Report.equals("Diet")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>DIET LIST: " +
				" </b>This report provides a list of students in the health table with Special Dietary Needs. " +
				"It contains the following information: Student Name, Student ID Number, School, Grade, Blended, Soft, Low Salt, Low Fat, " +
				"Liquid, Supplement, and a Description. </font>";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Diet List: </em></b><P>This report provides a list of students in the health table with Special Dietary Needs. <LI TYPE=disc>" +
			"It contains the following information: Student Name, Student ID Number, <BR>School, Grade, Blended, Soft, Low Salt, Low Fat, Liquid, Supplement, <BR>and a Description. </P></html>");
			jepInstructions.setCaretPosition(0);
		}
		else if (Report.contains("Delinquent")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>DELINQUENT LIST: " +
				" </b>This report provides a list of delinquent students for vaccinations in the health " +
				"system based on the due date entered" +
				"field in the immunization record. It contains the following information: Student Name, Student ID Number, School, Grade, Birthdate, " +
				"Immunization Dates, and Homeroom Teacher.  Selecting \"None On File\" will ignore the date fields.</font> ";
			jepInstructions.setText(helpInstructions);
			// The tooltip holds a shorter HTML version of the same help text, with BR tags to keep
			// each line short.
			jepInstructions.setToolTipText("<html><em><b>Delinquent List: </em></b><P>This report provides a list of delinquent students for vaccinations in the health system." +
			"<LI TYPE=disc>It contains the following information: Student Name, Student ID Number, <BR>School, Grade, Birthdate, Immunization Dates, and Homeroom Teacher."+
			"  Selecting \"None On File\" will ignore the date fields.</P></html>");
			
			//Add the setup panel options
			setupPanel.add(jlblDelinquent,  new Rectangle(0, 8, 6, 1));
			setupPanel.add(jcmbxDelinquent,  new Rectangle(6, 8, 14, 1));
			// The date fields come one row below the Delinquent combo, on rows 9 and 10. The help
			// text says the None On File choice ignores them.
			setupPanel.add(jlblDateF,  new Rectangle(0, 9, 6, 1));
			setupPanel.add(jtxtfldDateF,  new Rectangle(6,9, 6, 1));
			setupPanel.add(jlblDateT,  new Rectangle(0, 10, 6, 1));
			setupPanel.add(jtxtfldDateT,  new Rectangle(6,10, 6, 1));
			setupPanel.repaint();
			setupPanel.revalidate();
			// Setting this flag lets the next change remove this group.
			delinquentB=true;
			jepInstructions.setCaretPosition(0);
		}
		else if (Report.equals("Graphs")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>GRAPHS: " +
				" </b>This option provides a graph students in the health system. It contains the following information: Height, and Weight.</font> ";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Graphs: </em></b><P>This option provides a graph students in the health system. <LI TYPE=disc>" +
			"It contains the following information: Height, and Weight. </P></html>");
			
			//Add the setup panel options
			setupPanel.add(jlblGraphs,  new Rectangle(0, 8, 6, 1));
			// The combo starts at x = 6, after the 6-wide label, and is 14 wide, so it ends at x =
			// 20. The other full rows use the same width.
			setupPanel.add(jcmbxGraphs,  new Rectangle(6, 8, 14, 1));
			setupPanel.repaint();
			setupPanel.revalidate();
			graphsB=true;
			jepInstructions.setCaretPosition(0);
		}
		else if (Report.equals("Hearing")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>HEARING LIST: " +
				" </b>This report provides a list of students in the hearing table. " +
				"It contains the following information: Student Name, Student ID Number, School, Grade, Hearing Screening Date, Right, Left, RF, KM, " +
				"2 Follow up Dates, and a Comments section. </font>";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Hearing List: </em></b><P>This report provides a list of students in the hearing table. <LI TYPE=disc>" +
			"It contains the following information: Student Name, Student ID Number, <BR>School, Grade, Hearing Screening Date, Right, Left, RF, KM, <BR>" +
			"2 Follow up Dates, and a Comments section. </P></html>");
			// In this branch the caret is reset before the options are added, which is the
			// opposite order from most other branches. The help pane is not affected by the
			// setupPanel changes, so the order does not matter.
			jepInstructions.setCaretPosition(0);
			
			//Add the setup panel options
			setupPanel.add(jckbxRef,  new Rectangle(0, 8, 6, 1));
			setupPanel.add(jckbxNonRef,  new Rectangle(6, 8, 8, 1));
			setupPanel.add(jckbxBothRef,  new Rectangle(14, 8, 6, 1));
			setupPanel.add(jckbxKm,  new Rectangle(0, 9, 6, 1));
			setupPanel.add(jckbxNonKm,  new Rectangle(6, 9, 8, 1));
			setupPanel.add(jckbxBothKm,  new Rectangle(14,9, 6, 1));
			// In the screening layout the date fields sit on rows 10 and 11, below the Ref and Km
			// rows.
			setupPanel.add(jlblDateF,  new Rectangle(0, 10, 6, 1));
			setupPanel.add(jtxtfldDateF,  new Rectangle(6, 10, 6, 1));
			setupPanel.add(jlblDateT,  new Rectangle(0, 11, 6, 1));
			setupPanel.add(jtxtfldDateT,  new Rectangle(6,11, 6, 1));
			// The Hearing failure and not-tested boxes take rows 12 and 13 at width 10. Scoliosis
			// uses width 12 for the same rows.
			setupPanel.add(showHearingFailures,  new Rectangle(0, 12, 10, 1));
			setupPanel.add(showHearingNT,  new Rectangle(0, 13, 10, 1));
			setupPanel.repaint();
			setupPanel.revalidate();
			// Hearing sets screenB, medicaidB and hearing. All three are needed so that the next
			// change removes the Ref row, the Km row, the dates and the Hearing boxes.
			screenB=true;
			medicaidB = true;
			hearing=true;
		}
		else if (Report.contains("Height")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>HEIGHT/WEIGHT LIST: " +
				" </b>This report provides a list of students in the weight table. " +
				"It contains the following information: Student Name, Student ID Number, School, Grade, Height/Weight Screening Date, Age, Height, " +
				"Weight, BMI, Percentile, and a Comments section.</font> ";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Height / Weight List: </em></b><P>This report provides a list of students in the weight table. <LI TYPE=disc>" +
			"It contains the following information: Student Name, Student ID Number, <BR>School, Grade, Height/Weight Screening Date, Age, Height, <BR>" +
			"Weight, BMI, Percentile, and a Comments section. </P></html>");
			
			//Add the setup panel options
			setupPanel.add(jlblDateF,  new Rectangle(0, 8, 6, 1));
			setupPanel.add(jtxtfldDateF,  new Rectangle(6, 8, 6, 1));
			setupPanel.add(jlblDateT,  new Rectangle(0, 9, 6, 1));
			setupPanel.add(jtxtfldDateT,  new Rectangle(6,9, 6, 1));
			// The BMI row places the label at x = 0, greater-than at x = 6, less-than at x = 10
			// and the value field at x = 14, each 3 wide after the label.
			setupPanel.add(bmiLabel,  new Rectangle(0, 10, 6, 1));
			setupPanel.add(jrdbtnGreater,  new Rectangle(6, 10, 3, 1));
			setupPanel.add(jrdbtnLess,  new Rectangle(10, 10, 3, 1));
			setupPanel.add(bmiField,  new Rectangle(14, 10, 3, 1));
			setupPanel.repaint();
			setupPanel.revalidate();
			// bmiB covers the date fields as well as the BMI widgets, because all of them are
			// removed together in the cleanup step.
			bmiB=true;
			jepInstructions.setCaretPosition(0);
		}
		else if (Report.contains("IHP")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>IHP DUE LIST: " +
				" </b>This report provides a list of students with at least one IHP. " +
				"The order is student last name and plan end date.<br />There is a row counter on the left and a student count on the right.  " +
				".<br />Clicking on a heading sorts by that heading, so clicking on enddate gives a list of expiring plans. </font>";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>IHP List: </em></b><P>This report provides a list of students in the health table. <LI TYPE=disc>" +
			            "It contains the following information: Student Name, <BR>School, Race, Sex, Grade, Date of Birth, Physician, <BR>" +
			            "IHP Date, and Medical Card. </P></html>");
			jepInstructions.setCaretPosition(0);
		}
		else if (Report.equals("Immunization")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>IMMUNIZATION LIST: " +
				" </b>This report provides a list of students in the immunizations table. " +
				"It contains the following information: Student Name, Student ID Number, School, Grade, Vaccine Type, Exemption Status, 6 Date Fields, " +
				"Due Date, whether the immunization is Complete, and a Comments section.</font> ";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Immunization List: </em></b><P>This report provides a list of students in the immunizations table. <LI TYPE=disc>" +
			"It contains the following information: Student Name, Student ID Number, <BR>School, Grade, Vaccine Type, Exemption Status, 6 Date Fields, Due Date, <BR>" +
			"whether the immunization is Complete, and a Comments section. </P></html>");
			
			//Add the setup panel options
			setupPanel.add(jlblImmunization,  new Rectangle(0, 8, 6, 1));
			setupPanel.add(jcmbxImmunization,  new Rectangle(6, 8, 14, 1));
			setupPanel.add(jckbxExempt,  new Rectangle(0, 9, 6, 1));
			setupPanel.add(jckbxNonExempt,  new Rectangle(6, 9, 8, 1));
			setupPanel.add(jckbxBothExempt,  new Rectangle(14, 9, 6, 1));
			setupPanel.add(jckbxComplete,  new Rectangle(0, 10, 6, 1));
			setupPanel.add(jckbxNonComplete,  new Rectangle(6, 10, 8, 1));
			setupPanel.add(jckbxBothComplete,  new Rectangle(14, 10, 6, 1));
			setupPanel.add(jlblDateF,  new Rectangle(0, 11, 6, 1));
			setupPanel.add(jtxtfldDateF,  new Rectangle(6,11, 6, 1));
			setupPanel.add(jlblDateT,  new Rectangle(0, 12, 6, 1));
			setupPanel.add(jtxtfldDateT,  new Rectangle(6,12, 6, 1));
			setupPanel.repaint();
			setupPanel.revalidate();
			// The vaccineB cleanup removes both tri-state rows and the date fields added here.
			vaccineB=true;
			jepInstructions.setCaretPosition(0);
		}
		else if (Report.equals("Medication")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>MEDICATION LIST: " +
				" </b>This report provides a list of students in the medication table that are currently taking medication. " +
				"It contains the following information: Student Name, Student ID Number, Medication/Needs, Doctor, Amount, " +
				"Date of Prescription, Start Date, End Date, Days of Week that the medication is taken, Number of Times per Day the " +
				"medication is taken, Time 1, Name of person Dispensing medicine at time1, Time 2, Name of person Dispensing medicine at " +
				"time 2, Time 3, Name of person Dispensing medicine at time 3, and a Comments section.</font> ";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Medication List: </em></b><P>This report provides a list of students in the medication table. <BR>that are currently taking medication. <LI TYPE=disc>" +
			"It contains the following information: Student Name, Student ID Number, <BR>Medication/Needs, Doctor, Amount, Date of Prescription, Start Date, <BR>End Date, Days of Week that the medication is taken, " +
			"<BR>Number of Times per Day the medication is taken, <BR>Time 1, Name of person Dispensing medicine at time1, <BR>Time 2, Name of person Dispensing medicine at time 2, <BR>Time 3, Name of person " +
			"Dispensing medicine at time 3, <BR>and a Comments section. </P></html>");
			jepInstructions.setCaretPosition(0);
		}
		else if (Report.equals("Scoliosis")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>SCOLIOSIS LIST: " +
				" </b>This report provides a list of students in the scoliosis table. " +
				"It contains the following information: Student Name, Student ID Number, School, Grade, Scoliosis Screening Date, Pass/Fail, RF, KM, " +
				"Follow up Date, and a Comments section.</font> ";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Scoliosis List: </em></b><P>This report provides a list of students in the scoliosis table. <LI TYPE=disc>" +
			"It contains the following information: Student Name, Student ID Number, <BR>School, Grade, Scoliosis Screening Date, Pass/Fail, RF, KM, <BR>" +
			"Follow up Date, and a Comments section. </P></html>");
			jepInstructions.setCaretPosition(0);
			
			//Add the setup panel options
			setupPanel.add(jckbxRef,  new Rectangle(0, 8, 6, 1));
			setupPanel.add(jckbxNonRef,  new Rectangle(6, 8, 8, 1));
			setupPanel.add(jckbxBothRef,  new Rectangle(14, 8, 6, 1));
			setupPanel.add(jckbxKm,  new Rectangle(0, 9, 6, 1));
			setupPanel.add(jckbxNonKm,  new Rectangle(6, 9, 8, 1));
			setupPanel.add(jckbxBothKm,  new Rectangle(14,9, 6, 1));
			setupPanel.add(jlblDateF,  new Rectangle(0, 10, 6, 1));
			setupPanel.add(jtxtfldDateF,  new Rectangle(6, 10, 6, 1));
			setupPanel.add(jlblDateT,  new Rectangle(0, 11, 6, 1));
			setupPanel.add(jtxtfldDateT,  new Rectangle(6,11, 6, 1));
			setupPanel.add(showScoliosisFailures,  new Rectangle(0, 12, 12, 1));
			setupPanel.add(showScoliosisNT,  new Rectangle(0, 13, 12, 1));
			setupPanel.repaint();
			setupPanel.revalidate();
			// Scoliosis uses the same flag trio as Hearing and Vision, with scoliosis selecting
			// its own pair of checkboxes.
			screenB=true;
			medicaidB = true;
			scoliosis = true;
		}
		else if (Report.equals("Student")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>STUDENT LIST: " +
				" </b>This report provides a list of students in the health table. " +
				"It contains the following information: Student Name, Medicaid Eligibility, School, Race, Sex, Grade, Social Security Number, " +
				"Student ID Number, Date of Birth, Guardian Name, Address, and Phone.</font> ";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Student List: </em></b><P>This report provides a list of students in the health table. <LI TYPE=disc>" +
			"It contains the following information: Student Name, <BR>Medicaid Eligibility, School, Race, Sex, Grade, Social Security Number, <BR>" +
			"Student ID Number, Date of Birth, Guardian Name, <BR>Address, and Phone. </P></html>");
			
			//Add the setup panel options
			setupPanel.add(jlblBirthday,  new Rectangle(0, 8, 6, 1));
			setupPanel.add(jcmbxBirthday,  new Rectangle(6, 8, 14, 1));
			// jcbMedicaid spans 16 units on row 9, directly under the birthday combo.
			setupPanel.add(jcbMedicaid,  new Rectangle(0, 9, 16, 1));
			setupPanel.repaint();
			setupPanel.revalidate();
			// The birthdayB cleanup also clears SHOWMEDICAID.
			birthdayB=true;
			jepInstructions.setCaretPosition(0);
		}
		else if (Report.equals("Condition")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>MEDICAL CONDITION LIST: " +
				" </b>This report provides a list of students in the health table with specific medical conditions.  The report " +
				"contains the following information: Student Name, School, Race, Sex, Grade, Social Security Number, " +
			"Student ID Number, Date of Birth, Guardian Name, Address, and Phone.</font> ";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Medical Condition List: </em></b><P>This report provides a list of students in the health table " +
			"<BR>with specific medical conditions.  <LI TYPE=disc>" +
			"It contains the following information: Student Name, <BR>School, Race, Sex, Grade, Social Security Number, <BR>" +
			"Student ID Number, Date of Birth, Guardian Name, <BR>Address, and Phone. </P></html>");
			
			//Add the setup panel options
			setupPanel.add(jlblCondition,  new Rectangle(0, 8, 6, 1));
			setupPanel.add(jcmbxCondition,  new Rectangle(6, 8, 14, 1));
			setupPanel.repaint();
			setupPanel.revalidate();
			conditionB=true;
			jepInstructions.setCaretPosition(0);
		}
		else if (Report.contains("Year")){
			String helpInstructions; 
			helpInstructions = "<font face = arial size= 3 color = 000000><b>YEAR END SUMMARY:</b> This report provides a year end summary for a list of students." +
				" It contains the following information: Student Name, Student ID Number, School, " +
				"All Immunization Records and all Screening Results.<br><br><b>Instructions:  </b><ul>" +
				"<li>On the left hand side of screen, fill out setup information to run the report.  " +
				"This includes district, school, year, race, gender and grade to and grade from.  " +
				"You can select the include inactive checkbox to include students that have left.<li>" +
			"You may select each child that you want a report for by selecting the checkbox on the same line as the student. " +
			"To select all students, select the checkbox on the first line. <li>Click the PR YES button to start printing the individual YES Reports<li>To print the report that is shown on the screen, click the PR button.</ul></font>";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>YES Report:</em></b><P> This report provides a year end summary for a list of students.<LI TYPE=disc>" +
			"It contains the following information: Student Name, Student<br> ID Number, School, All Immunization Records and all Screening Results. </P></html>");
			jepInstructions.setCaretPosition(0);
			// includeInactiveCB is 14 wide on row 8, and it is the only option shown for this
			// report.
			setupPanel.add(includeInactiveCB,  new Rectangle(0, 8, 14, 1));
			
			setupPanel.repaint();
			setupPanel.revalidate();
			// yesB lets the next change remove includeInactiveCB. The Year End buttons on
			// buttonPanel are removed separately, by the 8-component check at the top of this
			// method.
			yesB=true;
		}
		else if (Report.equals("Vision")){
			String helpInstructions;
			helpInstructions = "<font face = arial size= 3 color = 000000><b>VISION LIST:" +
				" </b>This report provides a list of students in the vision table. " +
				"It contains the following information: Student Name, Student ID Number, School, Grade, Vision Screening Date, Glasses, Right, " +
				"Student ID Number, Date of Birth, Guardian Name, Left, PL, MB, CV, RF, KM, PI, 2 Follow up Dates, and a Comments section. </font>";
			jepInstructions.setText(helpInstructions);
			jepInstructions.setToolTipText("<html><em><b>Vision List: </em></b><P>This report provides a list of students in the scoliosis table. <LI TYPE=disc>" +
			"It contains the following information: Student Name, Student ID Number, <BR>School, Grade, Vision Screening Date, Glasses, Right, Left, PL, MB, CV, <BR>" +
			"RF, KM, PI, 2 Follow up Dates, and a Comments section. </P></html>");
			jepInstructions.setCaretPosition(0);
			
			//Add the setup panel options
			setupPanel.add(jckbxRef,  new Rectangle(0, 8, 6, 1));
			setupPanel.add(jckbxNonRef,  new Rectangle(6, 8, 8, 1));
			setupPanel.add(jckbxBothRef,  new Rectangle(14, 8, 6, 1));
			setupPanel.add(jckbxKm,  new Rectangle(0, 9, 6, 1));
			setupPanel.add(jckbxNonKm,  new Rectangle(6, 9, 8, 1));
			setupPanel.add(jckbxBothKm,  new Rectangle(14,9, 6, 1));
			setupPanel.add(jlblDateF,  new Rectangle(0, 10, 6, 1));
			setupPanel.add(jtxtfldDateF,  new Rectangle(6, 10, 6, 1));
			setupPanel.add(jlblDateT,  new Rectangle(0, 11, 6, 1));
			setupPanel.add(jtxtfldDateT,  new Rectangle(6,11, 6, 1));
			setupPanel.add(showVisionFailures,  new Rectangle(0, 12, 10, 1));
			setupPanel.add(showVisionNT,  new Rectangle(0, 13, 10, 1));
			setupPanel.repaint();
			setupPanel.revalidate();
			// Vision sets the same screenB and medicaidB pair as the other screening reports, plus
			// vision for its own checkboxes.
			screenB=true;
			medicaidB = true;
			vision = true;
		}
	}
}
