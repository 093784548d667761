package pams.sched;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import pams.misc.PAMSButton;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;
import pams.misc.manualReader;

public class scAutoSched extends JFrame {
	/**
	 * Colours shared by all check boxes, passed as the same three arguments each time.
	 */
	private Color lightBlueColor = new Color( 204, 255, 255);
	// Panels Background Color
	public Color panelbg = new Color( 102, 153, 153);
	private Color yellowColor = new Color(250, 251, 206);
	private JDialog setupDialog = null;

	private PAMSCheckBox adjustCPYes = new PAMSCheckBox("YES",
			"This program typically comes up with better Master Schedules "
			+ "by altering the Class Period in which courses are taught",
			true, yellowColor, panelbg, lightBlueColor);
	private PAMSCheckBox adjustCPNo = new PAMSCheckBox(" NO",
			"If Set to No, will only use original Master Schedule",
			true, yellowColor, panelbg, lightBlueColor);
	private PAMSCheckBox stopFirstYes = new PAMSCheckBox("YES",
			"If Set to Yes, this program will stop after only one loop",
			true, yellowColor, panelbg, lightBlueColor);
	private PAMSCheckBox stopFirstNo = new PAMSCheckBox(" NO",
			"This program typically goes through first loop and comes up with "
			+ "results for each loop, you make go back to any loops results "
			+ "after processing",
			true, yellowColor, panelbg, lightBlueColor);
	private PAMSCheckBox overloadYes = new PAMSCheckBox("YES",
			"This program typically comes up with solutions for overloaded "
			+ "courses", true, yellowColor, panelbg, lightBlueColor);
	private PAMSCheckBox overloadNo = new PAMSCheckBox(" NO",
			"If Set to No, this program will not schedule overloaded courses",
			true, yellowColor, panelbg, lightBlueColor);
	private PAMSCheckBox specialEdYes = new PAMSCheckBox("YES",
			"If Set to Yes, this program will Schedule Special Education "
			+ "Students", true, yellowColor, panelbg, lightBlueColor);
	private PAMSCheckBox specialEdNo = new PAMSCheckBox(" NO",
			"This program typically does not schedule Special Education "
			+ "Students", true, yellowColor, panelbg, lightBlueColor);
	private PAMSCheckBox coreOnlyYes = new PAMSCheckBox("YES",
			"If Set to Yes, only core courses listed in requests will "
			+ "be scheduled", true, yellowColor, panelbg, lightBlueColor);
	private PAMSCheckBox coreOnlyNo = new PAMSCheckBox(" NO",
			"This program typically schedules all types of courses "
			+ "(Core and Electives)",
			true, yellowColor, panelbg, lightBlueColor);

	// Manually Rescheduled Courses
	private PAMSCheckBox manYes = new PAMSCheckBox("YES",
			"Checks Manually Scheduled Items when Entering Courses "
			+ "Into Schedules", true, yellowColor, panelbg, lightBlueColor);
	private PAMSCheckBox manNo = new PAMSCheckBox("NO",
			"Clear All Schedules and Reschedule All Courses",
			true, yellowColor, panelbg, lightBlueColor);
	private PAMSCheckBox remYes = new PAMSCheckBox("YES",
			"Clear Out All Previously Scheduled Items Before Starting "
			+ "Your Scheduling Pass", true, yellowColor, panelbg, lightBlueColor);
	private PAMSCheckBox remNo = new PAMSCheckBox("NO",
			"Do Not Clear Previously Scheduled Items",
			true, yellowColor, panelbg, lightBlueColor);

	// internal boolean values retreived from buttons
	private boolean adjustCP = false;
	private boolean specialEd = false;
	private boolean overload = true;
	private boolean stopFirst = false;
	private boolean coreOnly = false;

	/**
	 * Each flag follows only its YES box, so a flag is true only when YES is selected. The
	 * manually scheduled choice is stored in resched.
	 */
	private void getCheckValues(){
		if(adjustCPYes.isSelected()) {
			adjustCP = true;
		}else {
			adjustCP = false;
		}
		if(specialEdYes.isSelected()) {
			specialEd = true;
		}else {
			specialEd = false;
		}
		if(overloadYes.isSelected()) {
			overload = true;
		}else {
			overload = false;
		}
		if(stopFirstYes.isSelected()){
			stopFirst = true;
		}else {
			stopFirst = false;
		}
		if(coreOnlyYes.isSelected()) {
			coreOnly = true;
		}else {
			coreOnly = false;
		}
		if(manYes.isSelected()) {
			resched = true;
		} else {
			resched = false;
		}
	} // End Of Get Boolean Values For Check Boxes

	private boolean resched = false;
	private TimeCounter minT = new TimeCounter(0, 26, false);

	/**
	 * The defaults are applied before the boxes and counters are placed, so the panel always opens
	 * showing the defaults, not earlier choices. The caller's panel is filled and handed back.
	 */
	private JPanel SetCenterPanel(JPanel centerPanel) { // create center panel
		setDefaultBoxes();
		setDefaultCounters();

		/*
		 * This panel contains all iterations (tries, loops) to schedule and
		 * students grade information
		 */
		PAMSLabel adjustL = new PAMSLabel("Adjust CP In Master Schedule",
				"Adjust Class Period in Master Schedule(See Yes & No Tooltips)",
				true, false);
		PAMSLabel stopAfterL = new PAMSLabel("Stop After Each Master Loop",
				"(See Yes & No Tooltips)",
				true, false);
		PAMSLabel overloadL = new PAMSLabel("Schedule For Overloaded Courses",
				"(See Yes & No Tooltips)",
				true, false);
		PAMSLabel specialEdL = new PAMSLabel("Schedule Special Education Students",
				"(See Yes & No Tooltips)",
				true, false);
		PAMSLabel coreL = new PAMSLabel("Schedule Core Courses Only",
				"(See Yes & No Tooltips)",
				true, false);
		PAMSLabel manL = new PAMSLabel("Reschedule Manually Scheduled Items",
				"Retain All Records Marked Manualled Scheduled (From Maintenance Program)",
				true, false);
		PAMSLabel remL = new PAMSLabel("Clear Previously Scheduled Items",
				"Clear Out Previously Scheduled Items Before Scheduling Pass",
				true, false);

		// counter panels
		PAMSLabel mastersL = new PAMSLabel("Number of Master Loops",
				"Number of Master Schedule Loops To Test", true, false);
		PAMSLabel triesL = new PAMSLabel("Number of Tries Per Student",
				"Number of Tries Before Abandoning A Student", true, false);
		PAMSLabel gradesL = new PAMSLabel("Grades To Schedule",
				"Student Grades To Schedule Range", true, false);
		PAMSLabel gradesToL = new PAMSLabel(" To: ",
				"Last Student Grade To Schedule", true, false);
		PAMSLabel semestersL = new PAMSLabel("Number of Semesters In School Year",
				"Tyically 2 Semesters Per Year(2x8) or "
				+ "4 Grading Periods/Semesters Per Year(4x4)", true, false);
		PAMSLabel periodsL = new PAMSLabel("Number of Periods In School Day",
				"Typically 8 Class Periods Per Day(2x8) or "
				+ "4 Class periods Per Day(4x4)", true, false);

		// The core groups chosen through this button are stored only when SAVE is pressed in that
		// dialog.
		PAMSButton coreB = new PAMSButton("DEFINE CORE",
				"Define Core Courses/Selections Are Saved Once OK Is Clicked Below");
		coreB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				scAutoSched.this.showCoreChoice();
			}
		});

		// Pass Info Panel

		minT = new TimeCounter(0, 26, false);
		minT.currentTextField.setBackground(lightBlueColor);
		minT.setPreferredSize(new Dimension(50, 24));
		// FewMark is split into its tens digit and units digit. For example, 10 gives HourCount 1
		// and MinuteCount 0, and 14 gives 1 and 4. This only holds for values below 100.
		minT.currentTextField.setText(new Integer(FewMark).toString());
		minT.HourCount = FewMark / 10;
		minT.MinuteCount = FewMark - (minT.HourCount * 10);

		/*** MAIN PANELS ***/
		JPanel adjustP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel stopAfterP = new JPanel(new FlowLayout(FlowLayout.LEFT)); //stop after each pass
		JPanel specialEdP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel overloadP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel coreP = new JPanel(new FlowLayout(FlowLayout.LEFT)); //core panel
		JPanel manP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel remP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel mastersP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel triesP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel gradesP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel semestersP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel periodsP = new JPanel(new FlowLayout(FlowLayout.LEFT));

		adjustP.setBackground(panelbg);
		adjustP.add(adjustCPYes);
		adjustP.add(adjustCPNo);
		centerPanel.add(adjustL);
		centerPanel.add(adjustP);

		stopAfterP.setBackground(panelbg);
		stopAfterP.add(stopFirstYes);
		stopAfterP.add(stopFirstNo);
		centerPanel.add(stopAfterL);
		centerPanel.add(stopAfterP);

		overloadP.setBackground(panelbg);
		overloadP.add(overloadYes);
		overloadP.add(overloadNo);
		centerPanel.add(overloadL);
		centerPanel.add(overloadP);

		specialEdP.setBackground(panelbg);
		specialEdP.add(specialEdYes);
		specialEdP.add(specialEdNo);
		centerPanel.add(specialEdL);
		centerPanel.add(specialEdP);

		coreP.setBackground(panelbg);
		coreP.add(coreOnlyYes);
		coreP.add(coreOnlyNo);
		coreP.add(coreB);
		centerPanel.add(coreL);
		centerPanel.add(coreP);

		manP.setBackground(panelbg);
		manP.add(manYes);
		manP.add(manNo);
		centerPanel.add(manL);
		centerPanel.add(manP);

		remP.setBackground(panelbg);
		remP.add(remYes);
		remP.add(remNo);
		centerPanel.add(remL);
		centerPanel.add(remP);

		mastersP.setBackground(panelbg);
		mastersP.add(loopCounter);
		centerPanel.add(mastersL);
		centerPanel.add(mastersP);

		triesP.setBackground(panelbg);
		triesP.add(triesCounter);
		centerPanel.add(triesL);
		centerPanel.add(triesP);

		gradesP.setBackground(panelbg);
		gradesP.add(gradesFromCounter);
		gradesP.add(gradesToL);
		gradesP.add(gradesToCounter);
		centerPanel.add(gradesL);
		centerPanel.add(gradesP);

		semestersP.setBackground(panelbg);
		semestersP.add(semesterCounter);
		centerPanel.add(semestersL);
		centerPanel.add(semestersP);

		periodsP.setBackground(panelbg);
		periodsP.add(periodCounter);
		centerPanel.add(periodsL);
		centerPanel.add(periodsP);

		JPanel passStatsP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		PAMSLabel passStatsL = new PAMSLabel("MASTER LOOP STATISTICS:",
				"Master Loop Statistics Setup", true, false);
		PAMSLabel minCountL = new PAMSLabel("Min:",
				"Minimum Class Count: Column Marks all courses with "
				+ "less than this many students requesting course.",
				true, false);
		passStatsP.add(minCountL);
		passStatsP.add(minT);
		passStatsP.setBackground(panelbg);
		centerPanel.add(passStatsL);
		centerPanel.add(passStatsP);

		return centerPanel;
	} // end of SetCenterPanel method

	/**
	 * These counters are field initialisers, so they already exist when SetCenterPanel adds them
	 * to the panel.
	 */
	private TimeCounter triesCounter = new TimeCounter(0, 50, false);
	private TimeCounter loopCounter = new TimeCounter(0, 50, false);
	private TimeCounter gradesFromCounter = new TimeCounter(0, 50, false, true);
	private TimeCounter gradesToCounter = new TimeCounter(0, 50, false, true);
	private TimeCounter semesterCounter = new TimeCounter(50, false, false);
	private TimeCounter periodCounter = new TimeCounter(50, false, false);
	private Vector coreV = new Vector(1, 1);
	private JDialog coreDial = null;
	private manualReader createCombo = new manualReader();

	// Common Variables
	private PAMSCheckBox gp0Check, gp1Check, gp2Check, gp3Check, gp4Check, gp5Check, gp6Check,
	gp7Check, gp8Check, gp9Check;

	/**
	 * The selection of core groups is held here between dialog openings. Index 0 is the ALL GROUPS
	 * box and 1-9 are the groups read from "groupcode".
	 */
	private boolean gp0 = false, gp1 = false, gp2 = false, gp3 = false, gp4 = false;
	private boolean gp5 = false, gp6 = false, gp7 = false, gp8 = false, gp9 = false;

	/**
	 * Threshold for the Min column of the master loop statistics. It is shown in minT and split
	 * into two digits there.
	 */
	private int FewMark = 10;
	private int pass = 0;
	// End Common Variables

	// set Core Variables Using Checkboxes
	private void showCoreChoice() {
		// Only one core dialog may be open at a time. Every close path (window close, save, quit)
		// sets coreDial back to null, so the button works again after the dialog goes away.
		if(coreDial != null) {
			return;
		}
		// The dialog is modal to setupDialog, so show() below blocks until one of the close paths
		// disposes it.
		coreDial = new JDialog(setupDialog, true);
		coreDial.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				// The null check keeps this handler from disposing twice after a button has
				// already closed the dialog and cleared the field.
				if(coreDial != null) {
					coreDial.removeWindowListener(this);
					coreDial.dispose();
					coreDial = null;
				}
				return;
			}
		});

		Container tempCon = coreDial.getContentPane();
		// Twelve rows: the description label, ten group boxes and the button panel. Adding a group
		// box needs another row here.
		tempCon.setLayout(new GridLayout(12, 0));
		tempCon.setBackground(panelbg);
		Vector groupV = createCombo.getVector("groupcode");
		Vector groupVtips = createCombo.getVector("groupcode_tips");
		// Slot 0 of the group list is overwritten to become the "ALL GROUPS" master box, so real
		// groups start at index 1. Both vectors must hold at least one element, or setElementAt
		// throws here.
		groupV.setElementAt("ALL GROUPS", 0);
		groupVtips.setElementAt("Select to automaticaly select/unselect "
				+ "all groups", 0);
		int index = 0;
		String tip = "";
		// If the tips vector is shorter than the group vector, the lookup fails and the previous
		// tip is reused. The group name lookups are not guarded, so groupV must hold at least ten
		// entries.
		try{
			tip = groupVtips.elementAt(index).toString().trim();
		}catch(ArrayIndexOutOfBoundsException aioobe){
		}catch(IllegalArgumentException iae){
		}
		gp0Check = new PAMSCheckBox(groupV.elementAt(index).toString().
				trim(), tip, true, yellowColor, panelbg, lightBlueColor);
		try{
			index++;
			tip = groupVtips.elementAt(index).toString().trim();
		}catch(ArrayIndexOutOfBoundsException aioobe){
		}catch(IllegalArgumentException iae){
		}
		gp1Check = new PAMSCheckBox(groupV.elementAt(index).toString().
				trim(), tip, true, yellowColor, panelbg, lightBlueColor);
		try{
			index++;
			tip = groupVtips.elementAt(index).toString().trim();
		}catch(ArrayIndexOutOfBoundsException aioobe){
		}catch(IllegalArgumentException iae){
		}
		gp2Check = new PAMSCheckBox(groupV.elementAt(index).toString().
				trim(), tip, true, yellowColor, panelbg, lightBlueColor);
		try{
			index++;
			tip = groupVtips.elementAt(index).toString().trim();
		}catch(ArrayIndexOutOfBoundsException aioobe){
		}catch(IllegalArgumentException iae){
		}
		gp3Check = new PAMSCheckBox(groupV.elementAt(index).toString().
				trim(), tip, true, yellowColor, panelbg, lightBlueColor);
		try{
			index++;
			tip = groupVtips.elementAt(index).toString().trim();
		}catch(ArrayIndexOutOfBoundsException aioobe){
		}catch(IllegalArgumentException iae){
		}
		gp4Check = new PAMSCheckBox(groupV.elementAt(index).toString().
				trim(),
				tip,
				true, yellowColor, panelbg, lightBlueColor);
		try{
			index++;
			tip = groupVtips.elementAt(index).toString().trim();
		}catch(ArrayIndexOutOfBoundsException aioobe){
		}catch(IllegalArgumentException iae){
		}
		gp5Check = new PAMSCheckBox(groupV.elementAt(index).toString().
				trim(),
				tip,
				true, yellowColor, panelbg, lightBlueColor);
		try{
			index++;
			tip = groupVtips.elementAt(index).toString().trim();
		}catch(ArrayIndexOutOfBoundsException aioobe){
		}catch(IllegalArgumentException iae){
		}
		gp6Check = new PAMSCheckBox(groupV.elementAt(index).toString().
				trim(),
				tip,
				true, yellowColor, panelbg, lightBlueColor);
		try{
			index++;
			tip = groupVtips.elementAt(index).toString().trim();
		}catch(ArrayIndexOutOfBoundsException aioobe){
		}catch(IllegalArgumentException iae){
		}
		gp7Check = new PAMSCheckBox(groupV.elementAt(index).toString().
				trim(),
				tip,
				true, yellowColor, panelbg, lightBlueColor);
		try{
			index++;
			tip = groupVtips.elementAt(index).toString().trim();
		}catch(ArrayIndexOutOfBoundsException aioobe){
		}catch(IllegalArgumentException iae){
		}
		gp8Check = new PAMSCheckBox(groupV.elementAt(index).toString().
				trim(),
				tip,
				true, yellowColor, panelbg, lightBlueColor);
		try{
			index++;
			tip = groupVtips.elementAt(index).toString().trim();
		}catch(ArrayIndexOutOfBoundsException aioobe){
		}catch(IllegalArgumentException iae){
		}
		gp9Check = new PAMSCheckBox(groupV.elementAt(index).toString().
				trim(),
				tip,
				true, yellowColor, panelbg, lightBlueColor);

		// set all checkbox buttons to the saved values
		gp0Check.setSelected(gp0);
		gp1Check.setSelected(gp1);
		gp2Check.setSelected(gp2);
		gp3Check.setSelected(gp3);
		gp4Check.setSelected(gp4);
		gp5Check.setSelected(gp5);
		gp6Check.setSelected(gp6);
		gp7Check.setSelected(gp7);
		gp8Check.setSelected(gp8);
		gp9Check.setSelected(gp9);

		// The listener is added after the saved values are restored, so that restore does not
		// cascade. After that, toggling ALL GROUPS forces boxes 1-9 to match it. Unchecking a
		// single box does not clear ALL GROUPS.
		gp0Check.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				gp1Check.setSelected(gp0Check.isSelected());
				gp2Check.setSelected(gp0Check.isSelected());
				gp3Check.setSelected(gp0Check.isSelected());
				gp4Check.setSelected(gp0Check.isSelected());
				gp5Check.setSelected(gp0Check.isSelected());
				gp6Check.setSelected(gp0Check.isSelected());
				gp7Check.setSelected(gp0Check.isSelected());
				gp8Check.setSelected(gp0Check.isSelected());
				gp9Check.setSelected(gp0Check.isSelected());
			}
		});

		PAMSLabel descLabel = new PAMSLabel("PLEASE CHOOSE THE COURSES YOU WISH TO " +
				"CONSIDER AS CORE COURSES",
				"These will be used in selecting which type of requests to "
				+ "schedule or must be scheduled with greater priority.",
				true, false);
		tempCon.add(descLabel);
		tempCon.add(gp0Check);
		tempCon.add(gp1Check);
		tempCon.add(gp2Check);
		tempCon.add(gp3Check);
		tempCon.add(gp4Check);
		tempCon.add(gp5Check);
		tempCon.add(gp6Check);
		tempCon.add(gp7Check);
		tempCon.add(gp8Check);
		tempCon.add(gp9Check);

		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JLabel blankLabel = new JLabel("     ");
		blankLabel.setBackground(panelbg);
		blankLabel.setForeground(panelbg);
		PAMSButton okButton = new PAMSButton("SAVE CORE GROUPS",
				"Saves The Selected Groups as Core Groups");
		PAMSButton cancelButton = new PAMSButton("QUIT CORE SETUP",
		"QUIT The Core Setup Dialog without Saving the Current Selection");
		southPanel.add(okButton);
		southPanel.add(blankLabel);
		southPanel.add(cancelButton);
		southPanel.setBackground(panelbg);
		tempCon.add(southPanel);

		// Discards the current selection. The gp flags keep their last saved values, so the next
		// opening shows those.
		cancelButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				coreDial.dispose();
				coreDial = null;
			}
		});

		okButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				// set global variables relating
				// to course groups
				gp0 = gp0Check.isSelected();
				gp1 = gp1Check.isSelected();
				gp2 = gp2Check.isSelected();
				gp3 = gp3Check.isSelected();
				gp4 = gp4Check.isSelected();
				gp5 = gp5Check.isSelected();
				gp6 = gp6Check.isSelected();
				gp7 = gp7Check.isSelected();
				gp8 = gp8Check.isSelected();
				gp9 = gp9Check.isSelected();
				coreDial.dispose();
				coreDial = null;
			}
		});

		// Fixed position and size. The twelve grid rows share the 350 pixel height.
		coreDial.setBounds(300, 200, 490, 350);
		coreDial.show();
		return;
	}
}
