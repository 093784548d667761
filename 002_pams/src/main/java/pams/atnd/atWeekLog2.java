/*
 * Builds a week-log print window. The constructor runs a security check, and only if it passes
 * does it copy the district, school, year and permission details out of the info array and call
 * init. init reads saved selections from a setup text file, then builds the combo boxes, a
 * drag-to-reorder ordering list and the buttons. Every action event first copies the current
 * selections into the plain fields through setVariables. Print then fetches the sections for each
 * grading period and prints a header page for each one, while a district, school or year change
 * reloads the teacher combos and saves the selections back to the setup file.
 */
package pams.atnd;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.print.PageFormat;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pams.Master;
import pams.misc.PrintUtil;
import pams.misc.miscComboBox;
import pams.misc.secadd;
import pams.resource.reUtility;
import pams.sched.scSetupFileReader;
import pams.sched.scUtility;

public class atWeekLog2
	extends JFrame
	implements ActionListener
{
/**
 * Passed to the reUtility queries and also stored in scUtility's static master field.
 */
private Master master;
private String district;
private String school;
private String year;
private String cpFrom;
private String cpTo;
private String teaFrom;
private String teaTo;
private String gpFrom;
private String gpTo;
/**
 * Values read from the setup file and trimmed in init, with defaults applied when they are absent;
 * they are used only to preselect combo entries.
 */
private String tdistrict;
private String tschool;
private String tyear;
private String tcpFrom;
private String tcpTo;
private String tteaFrom;
private String tteaTo;
private String tgpFrom;
private String tgpTo;

/**
 * Filled from the info array after the security check.
 */
private String Permit;
private secadd thisAdd;
private boolean hasKP;

private int numberOfCopies = 1;
private DefaultListModel model = new DefaultListModel();
private JButton printButton = new JButton("Print");
private JButton selButton = new JButton("Select (Optional)");
private JButton closeButton = new JButton("Close");
private String date;
private String semFrom;
private String semTo;
private int order;
private JList list;
private JPanel listPanel = new JPanel();
private miscComboBox districtComboBox;
private miscComboBox schoolComboBox;
private miscComboBox yearComboBox;
private miscComboBox teaFromComboBox;
private miscComboBox teaToComboBox;
private miscComboBox cpFromComboBox;
private miscComboBox cpToComboBox;
private miscComboBox gpFromComboBox;
private miscComboBox gpToComboBox;
private JLabel orderLabel = new JLabel("Order By:");
private JLabel dateLabel = new JLabel("Date:");
private JCheckBox teaCheckBox  = new JCheckBox("TEACHER");
private JCheckBox cpCheckBox  = new JCheckBox("CLASS PERIOD");
private JCheckBox hmroomOnlyCheckBox = new JCheckBox("HOMEROOMS ONLY");
private ButtonGroup radioGroup = new ButtonGroup();
private JTextField dateText = new JTextField();
private JPanel buttonPanel = new JPanel(new FlowLayout());
/**
 * Drag state shared by the list's listeners. It is set while the mouse drags over the list and
 * cleared on release, and while it is set a selection change swaps the dragged item into the new
 * row.
 */
private boolean canDrag = false;
/**
 * Row and text of the item being dragged; they are updated after each swap so they follow the
 * pointer.
 */
private int index;
private String value;
/**
 * Entries that name the order by columns of the section query, taken from the list model in
 * setVariables; order3 is only read from and written to the setup file.
 */
private String order1;
private String order2;
private String order3;
/**
 * Reader for the saved selections in txt/atWeekLog.txt; actionPerformed writes them back through
 * it.
 */
private scSetupFileReader sc;
private String VERSION = "v09.11.03 AC";

public atWeekLog2(Master m)
{
	this.master = m;
	// This assignment is to a static field, so constructing the frame sets the Master used by
	// scUtility everywhere in the process.
	scUtility.master = m;

	Object[] info = { district, school, year, Permit, thisAdd,
					  new Boolean(false) };
	// Results are read back out of info below, so the slot order matters; the Boolean in the last
	// slot becomes hasKP.
	boolean continu = scUtility.checkSecurity(master, "Attendance", "Week Log", true, info);

	// On refusal the frame is disposed before init runs, so no components are built.
	if (!continu){
		this.dispose();
		return;
	}

	//get security info and put into fields
	district = info[0].toString();
	school = info[1].toString();
	year = info[2].toString();
	thisAdd = (secadd) info[3];
	Permit = info[4].toString();
	hasKP = ((Boolean) info[5]).booleanValue();

	init();
}
private void init()
{
	Container c = this.getContentPane();
	final int WIDTH = 350;
	final int HEIGHT = 470;
	this.setSize(WIDTH,HEIGHT);

	// Centres the frame on the point 400,300; for a 350 by 470 frame that puts its corner at
	// 225,65.
	this.setLocation(400 - WIDTH/2,300 - HEIGHT/2);
	this.setTitle("Week Log   " + VERSION);
	c.setLayout(new FlowLayout());
	c.setBackground(scUtility.panelbg);
	sc = new scSetupFileReader("txt/atWeekLog.txt");
	sc.addAttribute("district");
	sc.addAttribute("school");
	sc.addAttribute("year");
	sc.addAttribute("gdFrom");
	sc.addAttribute("gdTo");
	sc.addAttribute("order1");
	sc.addAttribute("order2");
	sc.addAttribute("order3");
	sc.addAttribute("showTea");
	sc.addAttribute("showRoom");
	sc.addAttribute("gp");
	this.tdistrict = sc.getAttributeValue("district");
	this.tschool = sc.getAttributeValue("school");
	this.tyear = sc.getAttributeValue("year");
	this.tcpFrom = sc.getAttributeValue("cpFrom");
	this.tcpTo = sc.getAttributeValue("cpTo");
	this.tgpFrom = sc.getAttributeValue("gpFrom");
	this.tgpTo = sc.getAttributeValue("gpTo");
	this.tteaFrom = sc.getAttributeValue("teaFrom");
	this.tteaTo = sc.getAttributeValue("teaTo");
	// When a saved value is missing, district and school become empty, which defers them to the
	// security values in initCombos. Year becomes "1", the class periods become "01", and the
	// grading period starts at "1".
	this.tdistrict = this.tdistrict == null ? "" : tdistrict.trim();
	this.tschool = this.tschool == null ? "" : tschool.trim();
	this.tyear = this.tyear == null ? "1" : tyear.trim();
	this.tcpFrom = this.tcpFrom == null ? "01" : tcpFrom.trim();
	this.tcpTo = this.tcpTo == null ? "01" : tcpTo.trim();
	this.tgpFrom = this.tgpFrom == null ? "1" : tgpFrom.trim();
	this.tgpTo = this.tgpTo == null ? "" : tgpTo.trim();
	this.tteaFrom = this.tteaFrom == null ? "" : tteaFrom.trim();

	// initCombos creates every combo box used below, and initList reads the order attributes from
	// sc. Both must therefore run after sc is set up and before the sizing.
	initCombos();

	initList();
	setTips();

	hmroomOnlyCheckBox.setOpaque(false);

	buttonPanel.setBackground(scUtility.yellowColor);

	// Each row is nearly as wide as the frame, so FlowLayout stacks one component per line.
	// HEIGHT/20 gives 23 pixels, and below HEIGHT/4 gives 117 and HEIGHT/7 gives 67.
	districtComboBox.setPreferredSize(new Dimension(WIDTH - 10, HEIGHT/20));
	yearComboBox.setPreferredSize(new Dimension(WIDTH - 10, HEIGHT/20));
	schoolComboBox.setPreferredSize(new Dimension(WIDTH - 10, HEIGHT/20));
	gpFromComboBox.setPreferredSize(new Dimension(WIDTH - 10, HEIGHT/20));
	gpToComboBox.setPreferredSize(new Dimension(WIDTH - 10, HEIGHT/20));
	cpFromComboBox.setPreferredSize(new Dimension(WIDTH - 10, HEIGHT/20));
	cpToComboBox.setPreferredSize(new Dimension(WIDTH - 10, HEIGHT/20));
	teaFromComboBox.setPreferredSize(new Dimension(WIDTH - 10, HEIGHT/20));
	teaToComboBox.setPreferredSize(new Dimension(WIDTH - 10, HEIGHT/20));
	listPanel.setPreferredSize(new Dimension(WIDTH - 10, HEIGHT/4));
	hmroomOnlyCheckBox.setPreferredSize(new Dimension(WIDTH - 10, HEIGHT/20));
	buttonPanel.setPreferredSize(new Dimension(WIDTH - 10, HEIGHT/7));

	//add components to this JFrame's content pane
	c.add(districtComboBox);
	c.add(schoolComboBox);
	c.add(yearComboBox);
	c.add(cpFromComboBox);
	c.add(cpToComboBox);
	c.add(gpFromComboBox);
	c.add(gpToComboBox);
	c.add(teaFromComboBox);
	c.add(teaToComboBox);
	c.add(listPanel);
	c.add(hmroomOnlyCheckBox);
	c.add(buttonPanel);

	buttonPanel.add(printButton);
	buttonPanel.add(selButton);
	buttonPanel.add(closeButton);
	//add listeners
	hmroomOnlyCheckBox.addActionListener(this);
	selButton.addActionListener(this);
	closeButton.addActionListener(this);
	printButton.addActionListener(this);
}
private void initCombos()
{
	Vector v = scUtility.getAllDistricts();
	districtComboBox = new miscComboBox("District:", v, "District");

	v = scUtility.getAllSchools(this.hasKP, this.school);
	schoolComboBox = new miscComboBox("School:", v, "School");

	v = scUtility.getYears();
	yearComboBox = new miscComboBox("Year:", v, "Year");

	Vector cpVec = new Vector();
	Vector gpVec = new Vector();

	// A saved district, school or year takes priority over the one from the security check.
	if (tdistrict.length() != 0){
		districtComboBox.setSelectedItem(tdistrict);
	}
	else{
		districtComboBox.setSelectedItem(this.district);
	}
	if (tschool.length() != 0){
		schoolComboBox.setSelectedItem(tschool);
	}
	else{
		schoolComboBox.setSelectedItem(this.school);
	}
	if (tyear.length() != 0){
		yearComboBox.setSelectedItem(tyear);
	}
	else{
		yearComboBox.setSelectedItem(this.year);
	}

	// resetTeacherCombos fills these from the selected district, school and year, so those
	// selections must be made first.
	teaFromComboBox = new miscComboBox("Tea Fm:", "Teacher range lower bound");
	teaToComboBox = new miscComboBox("Tea To:", "Teacher range upper bound");
	resetTeacherCombos();
	show();

	// Class periods run from "01" to "08" and grading periods from "1" to "4"; the leading zero
	// matches the saved default "01".
	for (int i = 1; i <= 8; i++){
		cpVec.addElement("0"+i);
		if (i <= 4){
			gpVec.addElement(""+i);
		}
	}

	cpFromComboBox = new miscComboBox("Pd Fm:", cpVec, "Class Period range lower bound.");
	cpToComboBox = new miscComboBox("Pd To:",cpVec, "Class Period range upper bound.");
	gpFromComboBox = new miscComboBox("Gp Fm:",gpVec, "Grading Period range lower bound.");
	gpToComboBox = new miscComboBox("Gp To:",gpVec, "Grading Period range lower bound.");

	//set selected items if saved before
	if (tcpFrom != null && tcpFrom.length() != 0){
		cpFromComboBox.setSelectedItem(tcpFrom);
	}

	if (tcpTo != null && tcpTo.length() != 0){
		cpToComboBox.setSelectedItem(tcpTo);
	}

	if (tgpFrom != null && tgpFrom.length() != 0){
		gpFromComboBox.setSelectedItem(tgpFrom);
	}

	if (tgpTo != null && tgpTo.length() != 0){
		gpToComboBox.setSelectedItem(tgpTo);
	}

	if (teaFrom != null && teaFrom.length() != 0) {
	    teaFromComboBox.setSelectedItem(teaFrom);
	}

	if(teaTo != null && teaTo.length() != 0) {
	    teaToComboBox.setSelectedItem(teaTo);
	}
	// Listeners are added last so that the selections above do not run actionPerformed, whose
	// setVariables reads combos that are built further up.
	districtComboBox.getCombo().addActionListener(this);
	schoolComboBox.getCombo().addActionListener(this);
	yearComboBox.getCombo().addActionListener(this);
}
private void initList()
{
	new Vector();
	// The default printing order is Teacher, then Period.
	model.addElement("Teacher");
	model.addElement("Period");
	list = new JList(model);
	list.setPreferredSize( new Dimension(200, 60));
	list.setToolTipText("Drag items into preferred order.");
	listPanel.setOpaque(false);
	listPanel.setBorder(new TitledBorder(new EtchedBorder(),"Printing Order (Drag items into preferred order.)",TitledBorder.LEADING,TitledBorder.TOP,new Font("Dialog", Font.PLAIN,12),Color.yellow));
	listPanel.add(list);

	order1 = sc.getAttributeValue("order1");
	order2 = sc.getAttributeValue("order2");
	order3 = sc.getAttributeValue("order3");

	// The saved order replaces the default only when order1, order2 and order3 are all non-empty,
	// which gives a three-item list.
	if (order1.trim().length() != 0 && order2.trim().length() != 0 && order3.trim().length() != 0){
		// The field itself is reassigned, so setVariables and the listeners below read the model
		// the list actually shows.
		model = new DefaultListModel();
		model.addElement(order1);
		model.addElement(order2);
		model.addElement(order3);
		list.setModel(model);
	}

	// Dragging records the selected row and its text; when the selection then moves to another
	// row, valueChanged swaps the two entries. For example, with Teacher above Period, dragging
	// Teacher down sets index 0 and value Teacher, and the move to row 1 then leaves Period above
	// Teacher.
	list.addMouseMotionListener(new MouseMotionListener(){
		public void mouseMoved(MouseEvent e){}
		public void mouseDragged(MouseEvent e)
		{
			setCursor(Cursor.HAND_CURSOR);
			index = list.getSelectedIndex();
			value = list.getSelectedValue().toString();
			canDrag = true;
		}
	});
	// Releasing the mouse ends the drag, so plain clicks only change the selection.
	list.addMouseListener(new MouseAdapter(){
		public void mouseReleased(MouseEvent e)
		{
			canDrag = false;
		}
	});
	list.addListSelectionListener(new ListSelectionListener(){
		public void valueChanged(ListSelectionEvent e)
		{
			int newIndex = list.getSelectedIndex();
			String val = model.get(newIndex).toString();

			if (canDrag){
				model.set(newIndex, value);
				model.set(index, val);
				// Re-reading the selection keeps index and value on the moved item, so further
				// dragging carries it along.
				index = list.getSelectedIndex();
				value = list.getSelectedValue().toString();
			}
			setCursor(Cursor.DEFAULT_CURSOR);
		}
	});
}
private void printHomerooms()
{
}
private void printStandard()
{
	// Loops over grading periods gpFrom to gpTo inclusive. From 2 to 4 runs the section query
	// three times; if From is greater than To, nothing prints.
	final int iGpFrom = scUtility.parseInt(this.gpFrom);
	final int iGpTo = scUtility.parseInt(this.gpTo);
	Vector v = new Vector();
	Vector sidnos = new Vector();

	for (int gp = iGpFrom; gp <= iGpTo; gp++){
    	// Sections are ordered by the first two list entries, each lowercased and prefixed with
    	// re; Teacher then Period gives "order by reteacher, reperiod".
    	v = reUtility.getSections(master,
								  this.district,
                                  this.school,
                                  this.year,
								  this.teaFrom,
                                  this.teaTo,
                                  this.cpFrom,
                                  this.cpTo,
                                  gp,
								  " order by re" + this.order1.toLowerCase() + ", re" + this.order2.toLowerCase());

		int size = v.size();
		for (int i = 0; i < size; i++){
			String section = v.elementAt(i).toString();
			// Each section's student ids are fetched and passed to printRoster together with the
			// grading period.
			sidnos = scUtility.getAllStudentsInSection(this.district, this.school, this.year, section);
			printRoster(section, sidnos, gp);
		}
	}
}
private void printRoster(String section, Vector sidnos, int gpValue)
{
	String gp = "" + gpValue;
	// A new landscape PrintUtil is made for each section, so each section gets its own print call.
	PrintUtil p = new PrintUtil(false, PageFormat.LANDSCAPE);
	Font f1 = new Font("Ariel",Font.PLAIN,10);
	// The headers are blank fill-in lines, the same for every section.
	String headOne = "Homeroom Tea:______________________ School:_____________________________________________ School Year:________ ";
	String headTwo = "Course:____________________________ Class Period:____________ Grading Period:___________ ";
	p.drawHeaderString(headOne, f1, "LEFT");
	p.drawHeaderString(headTwo, f1, "LEFT");
	p.print();
	//a thread can only be started once, so use a fresh one each time
	gct = new GCThread();
	gct.start();
}
/**
 * Holds the most recent collector thread; printRoster replaces it after each print.
 */
static GCThread gct = new GCThread();
static class GCThread
	extends Thread
{
/**
 * Requests a garbage collection on a separate thread after each printed section.
 */
public void run()
{
	System.gc();
}
}
int counter = 0;
public void actionPerformed(ActionEvent e)
{
	Object o = e.getSource();
	// setVariables runs before dispatch, so every branch sees the current selections, with
	// district and school reduced to their first token.
	setVariables();//set variables for selected fields

	//show dialog telling user only homerooms printed if this occurs
	if (o == this.hmroomOnlyCheckBox){
		if (hmroomOnlyCheckBox.isSelected()){
			scUtility.info(this, "Only homerooms will be printed.\n Period ranges will not be taken\ninto account.");
		}
		return;
	}
	//if user decides to print
	else if (o == this.printButton){
		printButton_actionPerformed();
		return;
	}
	else if (o == this.selButton){
		selButton_actionPerformed();
		return;
	}
	else if (o == this.closeButton){
		closeButton_actionPerformed();
		return;
	}
	// Only the district, school and year combos reach this point; the teachers are reloaded for
	// the new selection and the choices are then saved.
	resetTeacherCombos();

	//write to text file
	String tempDistrict = this.districtComboBox.getSelectedItem().toString();
	String tempSchool = this.schoolComboBox.getSelectedItem().toString();
	sc.editAttribute("district", tempDistrict);
	sc.editAttribute("school", tempSchool);
	sc.editAttribute("year",year);
	sc.editAttribute("gpFrom", gpFrom);
	sc.editAttribute("gpTo", gpTo);
	sc.editAttribute("cpFrom", cpFrom);
	sc.editAttribute("cpTo", cpTo);
	sc.editAttribute("teaFrom", teaFrom);
	sc.editAttribute("teaTo", teaTo);
	sc.editAttribute("order1", order1);
	sc.editAttribute("order2", order2);
	sc.editAttribute("order3", order3);
	// Persists the edits made above.
	sc.writeAttributes();
}
private void printButton_actionPerformed()
{
	// Homeroom-only printing skips the confirmation; otherwise a No answer cancels before any
	// query runs.
	if (hmroomOnlyCheckBox.isSelected()){
		printHomerooms();
	}
	else{
		//confirm request
		String msg = "Are you sure you wish to print?";
		int n = scUtility.confirmYN(msg);
		if (n == JOptionPane.NO_OPTION){
			return;
		}
		printStandard();
	}
}
private void setVariables()
/*************************
takes the ids out of the district and school
combos and reads the other selections
***********************/
{
	district = scUtility.getToken(districtComboBox.getSelectedItem().toString(), " ", 0);
    school = scUtility.getToken(schoolComboBox.getSelectedItem().toString(), " ", 0);
	year = yearComboBox.getSelectedItem().toString();
	cpFrom = cpFromComboBox.getSelectedItem().toString();
	cpTo = cpToComboBox.getSelectedItem().toString();
	gpFrom = gpFromComboBox.getSelectedItem().toString();
	gpTo = gpToComboBox.getSelectedItem().toString();
	// An empty teacher combo gives an empty range string instead of a null.
	teaFrom = teaFromComboBox.getSelectedItem() == null ? "" : teaFromComboBox.getSelectedItem().toString();
	teaTo = teaToComboBox.getSelectedItem() == null ? "" : teaToComboBox.getSelectedItem().toString();
	// Only the first two list entries are read; order3 keeps its saved value.
	order1 = model.elementAt(0).toString();
	order2 = model.elementAt(1).toString();
}
private void selButton_actionPerformed()
{

}
private void closeButton_actionPerformed()
{
	this.dispose();
}
private void resetTeacherCombos()
{
	String tempDistrict = this.districtComboBox.getSelectedItem().toString();
	// The first space-separated token of each selection is used as the key for the teacher query,
	// and the district, school and year fields are overwritten with these tokens.
	tempDistrict = scUtility.getToken(tempDistrict, " ", 0);
	String tempSchool = this.schoolComboBox.getSelectedItem().toString();
	tempSchool = scUtility.getToken(tempSchool, " ", 0);
	String tempYear = this.yearComboBox.getSelectedItem().toString();
	tempYear = scUtility.getToken(tempYear, " ", 0);
	Vector v  = reUtility.getUniqueTeachers(this.master, tempDistrict, tempSchool, tempYear);
	this.district = tempDistrict;
	this.school = tempSchool;
	this.year = tempYear;
	// Separate models keep the two combos' selections independent even though both list the same
	// teachers.
	ComboBoxModel mod = new DefaultComboBoxModel(v);
	ComboBoxModel mod2 = new DefaultComboBoxModel(v);
	this.teaFromComboBox.setModel(mod);
	this.teaToComboBox.setModel(mod2);
	// The first teacher is selected; a district, school and year with no teachers leaves both empty.
	this.teaToComboBox.setSelectedIndex(v.size() > 0 ? 0 : -1);
	this.teaFromComboBox.setSelectedIndex(v.size() > 0 ? 0 : -1);
	this.repaint();
	this.show();
}
private void setTips()
{
	this.printButton.setToolTipText("Set tool tip text.");
	this.selButton.setToolTipText("Click to select specific teachers for printing");
	this.closeButton.setToolTipText("Press to close program");
}
}
