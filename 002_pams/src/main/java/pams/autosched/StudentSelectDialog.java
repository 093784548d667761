/*
 * Shows a modal checklist of students for one district, school, year and grade range, with every
 * row checked at first, and builds a list of the checked students when OK is pressed. getInstance
 * keeps one dialog for each combination of those five strings in a static table, so asking again
 * with the same values returns the same dialog with its check marks. initialize loads the student
 * records once and builds one table row per record in the same order. The OK handler relies on
 * that order to pair each checked row with its record, and leaves the result in the
 * package-visible sidnoVector_.
 */
package pams.autosched;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import pams.misc.TableSorter;
import pams.sched.scUtility;

/**
 * Dialog for selecting the students to be scheduled.
 */
public class StudentSelectDialog extends JDialog {
	private JTable table_;
	private TableModel model_;
	private TableSorter sort_;
	private JScrollPane scroll_;
	/**
	 * sidnoVector_ holds the OK result, one String[] per checked student; tempSidnoVector_ holds
	 * the loaded records, with element i backing table row i.
	 */
	Vector sidnoVector_,tempSidnoVector_;
	private String district_;
	private String school_;
	private String year_;
	private String gdFrom_;
	private String gdThru_;
	private JPanel mainPanel_;
	private JPanel buttonPanel_;
	private JButton okButton_;
	private JButton cancelButton_;
	private JButton selAllButton_,unSelAllButton_,inverseButton_;
	private static int counter=0;
	/**
	 * Cached dialogs, keyed by district, school, year, gdFrom and gdThru joined together with no
	 * separator.
	 */
	private static Hashtable hash=new Hashtable();

	/**
	 * Student Select Dialog constructor.
	 * @param parent the parent <code>SetupDialog</code>.
	 */
	private StudentSelectDialog(SetupDialog parent, String district, String school,
	String year, String gdFrom, String gdThru) {
		// Instances come only through getInstance; the dialog is modal with the SetupDialog as
		// owner, and scUtility.initUI and resetUI bracket the widget creation in initialize.
		super(parent, "Please select students to be scheduled.", true);
		district_ = district;
		school_ = school;
		year_ = year;
		gdFrom_ = gdFrom;
		gdThru_ = gdThru;
		scUtility.initUI();
		initialize(parent);
		scUtility.resetUI();
	}
	
	/**
	 * Returns the cached dialog for these five values, or creates and stores a new one; on a cache
	 * hit the parent argument is ignored, so the dialog keeps the size and position taken from its
	 * first parent.
	 */
	public static StudentSelectDialog getInstance(SetupDialog parent,String district, String school,
		String year, String gdFrom, String gdThru) {
			StudentSelectDialog dlg = (StudentSelectDialog)
				hash.get(district + school + year + gdFrom + gdThru);
			if (dlg == null) {
				dlg = new StudentSelectDialog(parent, district, 
					school, year, gdFrom, gdThru);
				hash.put(district + school + year + gdFrom + gdThru, dlg);
			}
			return dlg;
	}

	/**
	 * Initialize this class
	 */
	public void initialize(SetupDialog parent) {
		Container c = getContentPane();
		// Takes the parent's size and places the dialog just left of it, clamped at x 0: a parent
		// at x 300 that is 500 wide gives 300 - 500 = -200, so the dialog sits at x 0.
		setSize(parent.getWidth(), parent.getHeight());
		int aX = (parent.getX() - getWidth());
		if(aX < 0)
			aX = 0;
		setLocation(aX, parent.getY());
		c.setLayout(new BorderLayout());
		
		// Records are loaded once, when the dialog is first built; later getInstance calls with
		// the same key reuse them.
		tempSidnoVector_ = scUtility.getStudentVector(district_, school_, year_,
				gdFrom_, gdThru_, "A", "ZZ", false, "by last name", false, false);

		Vector data = new Vector();
		Vector head = new Vector();
		
		head.add("SEL");
		head.add("SIDNO");
		head.add("NAME");
		head.add("GD");
		head.add("TEAM");
		
		int size = tempSidnoVector_.size();
		for (int i = 0; i < size; i++) {
			String[] rec = (String[])tempSidnoVector_.get(i);
			// A blank middle name gives an empty string; otherwise only its first letter plus a
			// period is kept, so "Lee" becomes "L.".
			String midName = rec[3].trim().length() == 0 ? "" : rec[3].charAt(0) + ".";
			// Every student starts checked.
			Boolean b = Boolean.TRUE;
			String sidno = rec[0];
			// Name is "last first M." joined by spaces; OK takes the name parts from the loaded
			// record, not from this text.
			String name = rec[1] + " " + rec[2] + " " + midName;
			String gd = rec[4];
			String team = rec[6];
			Vector row = new Vector();
			row.add(b);
			row.add(sidno);
			row.add(name);
			row.add(gd);
			row.add(team);
			data.add(row);			
		}
		// Only the SEL checkbox column can be edited; the other columns are display only.
		model_ = new DefaultTableModel(data, head) {
        	public boolean isCellEditable(int row, int col) {
            	return (col == 0);
        	}
		};

		table_ = new JTable(model_);
		scroll_ = new JScrollPane(table_);
		
		okButton_ = new JButton("OK");
		okButton_.setToolTipText("Click to accept options and to proceed.");
		selAllButton_ = new JButton("Select All");
		inverseButton_ = new JButton("Inverse All");
		selAllButton_.setToolTipText("Click to select all rows.");
		unSelAllButton_ = new JButton("Deselect All");
		unSelAllButton_.setToolTipText("Click to deselect all rows.");
		cancelButton_ = new JButton("CANCEL");
		cancelButton_.setToolTipText("Click to discard options and to proceed.");
		JLabel tempL = new JLabel("       ");
		buttonPanel_ = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		buttonPanel_.add(selAllButton_);
		buttonPanel_.add(unSelAllButton_);
		buttonPanel_.add(inverseButton_);
		buttonPanel_.add(tempL);
		buttonPanel_.add(okButton_);
		buttonPanel_.add(cancelButton_);
		
		c.add(buttonPanel_, BorderLayout.SOUTH);
		c.add(scroll_, BorderLayout.CENTER);
		scroll_.setPreferredSize(new Dimension(400, 300));
		
		okButton_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okButton_actionPerformed();
			}
		});
		cancelButton_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelButton_actionPerformed();
			}
		});
		selAllButton_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selAllButton_actionPerformed();
			}
		});
		unSelAllButton_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				unSelAllButton_actionPerformed();
			}
		});
		inverseButton_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				inverseButton_actionPerformed();
			}
		});
		
		TableCellRenderer[] r = new TableCellRenderer[] { new scUtility.CheckBoxRenderer(), 
			new DefaultTableCellRenderer(), new DefaultTableCellRenderer(), new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer() };
		int[] w = new int[] {40,60,240,40,80};
		String[] t = new String[] { 
		"<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>Place a checkmark to select this row for processing.", 
		"<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>Student ID number",
		"<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>Student's name",
		"<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>Student's grade level",
		"Student team."};
	
		// Set formats for Data.
		scUtility.applyFormat(w, Constants.DEFAULT_COLORS, t, table_, r);
		table_.getTableHeader().setBackground(scUtility.newLtGreen);
		buttonPanel_.setBackground(scUtility.newLtGreen);
		// Clicks only toggle check boxes; whole rows can't be selected.
		table_.setRowSelectionAllowed(false);
	}
	
	/**
	 * Action: Perform this when the Select All Button was pressed.
	 */
	public void selAllButton_actionPerformed() {
		System.out.println("SelectionDialog.Sel All Button");
		selAll(true);
	}

	/**
	 * Action: Perform this when the Un-Select All Button was pressed.
	 */
	public void unSelAllButton_actionPerformed() {
		System.out.println("SelectionDialog.De-sel All Button");
		selAll(false);
	}
	
	/**
	 * Action: Perform this when the Inverse Button was pressed.
	 */
	public void inverseButton_actionPerformed() {
		System.out.println("SelectionDialog.Inverse All Button");
		inverse();
	}
	
	/**
	 * Sets every SEL checkbox to val and clears sidnoVector_, so a result from an earlier OK is
	 * dropped until OK is pressed again.
	 */
	private void selAll(boolean val) {
		int size = model_.getRowCount();
		sidnoVector_ = new Vector();
		Boolean b = val ? Boolean.TRUE : Boolean.FALSE;
		for (int i = 0; i < size; i++) {
			model_.setValueAt(b, i, 0);
		}
	}
	
	/**
	 * Flips each row's checkbox; like selAll, it clears sidnoVector_ first.
	 */
	private void inverse() {
		int size = model_.getRowCount();
		sidnoVector_ = new Vector();
		for (int i = 0; i < size; i++) {
			Boolean b = (Boolean)model_.getValueAt(i, 0);
			Boolean b1 = ((!b.booleanValue()) ? Boolean.TRUE : Boolean.FALSE);
			model_.setValueAt(b1, i, 0);
		}
	}

	/**
	 * Action: Perform this when the Cancel Button was pressed.
	 */
	public void cancelButton_actionPerformed() {
		System.out.println("SelectionDialog.Cancel Button");
		// Leaves the check marks and sidnoVector_ as they are; because the dialog is cached,
		// reopening it shows the same check marks.
		dispose();
	}

	/**
	 * Action: Perform this when the Ok Button was pressed.
	 */
	public void okButton_actionPerformed() {
		System.out.println("SelectionDialog.Ok Button");
		int size = model_.getRowCount();
		sidnoVector_ = new Vector();
		String grade, name, lname, fname, mname, sidno, team;
		TableModel model = model_;
		if (model_ instanceof pams.misc.TableSorter)
			((pams.misc.TableSorter)model_).sortByColumn(3, true);
		// Collects the checked rows only
		for (int i = 0; i < size; i++) {
		  // Row i is paired with element i of tempSidnoVector_, which holds because the rows were
		  // built in that order and nothing here reorders them.
		  Boolean b = (Boolean)model_.getValueAt(i, 0);
		  if(b) {// i.e., If the row is selected.
		  	// Grade, id and team are read from the table cells as displayed.
		  	grade = model_.getValueAt(i, 3).toString(); // Grade
			name = model_.getValueAt(i, 2).toString(); // Name and M.I.
			sidno = model_.getValueAt(i, 1).toString(); // Student ID Number
			team = model_.getValueAt(i, 4).toString(); // Team assigned
			// The loaded record for this row gives the last name, first name and middle
			// initial.
			String[] rec = (String[])tempSidnoVector_.get(i);
			lname = rec[1];
			fname = rec[2]; // First Name
			mname = rec[3].trim().length() == 0 ? "" : rec[3].charAt(0) + "."; // Middle Initial
			// Each result is a 21-slot String[] with id, last name, first name, middle initial and
			// grade in slots 0 to 4 and team in slot 6, as in the loaded record, followed by blank
			// slots and then school, district and year.
			sidnoVector_.add(new String[] 
				{sidno, lname, fname, mname, grade, "", team,"","","","","","","","","",school_,district_,year_, "",""});
		  }
		}
		// Disposing ends the modal show() and returns control to the caller with sidnoVector_
		// filled.
		dispose();
	}
}
