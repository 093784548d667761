/*
 * Modal dialog that collects the year, district, school and import file for the parent
 * siBonAppetitAS400 window. The values are loaded from preferences when the dialog opens. Every
 * edit is pushed straight into the parent through its setters. The parent's values are written
 * back to preferences when Ok is pressed. Ok also starts a SwingWorker that runs the parent's
 * import steps in a fixed order, then rebuilds the parent's table. The die flag, set through
 * killThread, lets the worker stop between steps. ProgressIndicator400 is handed both the worker
 * and this dialog.
 */
package pams.sis;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import pams.misc.SwingWorker;
import pams.misc.TableSorter;

class CustomDialog400 extends JDialog
    implements DocumentListener, ActionListener {

    private final JLabel yearLabel = new JLabel("Year to Search : ");
    private final JLabel districtLabel = new JLabel("District : ");
    private final JLabel schoolLabel = new JLabel("School : ");
    private final JLabel fileLabel = new JLabel("Filename :");

    private final JButton okButton = new JButton("Ok");
    private final JButton cancelButton = new JButton("Cancel");
    private final JButton browseButton = new JButton("Browse");

    private JTextField yearField;
    private JTextField districtField;
    private JTextField schoolField;
    private JTextField fileField;

    /**
     * Set only by killThread. The worker checks it before each step and inside the counting loop,
     * and returns null as soon as it is true.
     */
    public boolean die = false;
    miscPreferences Preference;
    private SwingWorker p;
    private siBonAppetitAS400 parent;

    CustomDialog400(siBonAppetitAS400 owner,
		    miscPreferences preference) {

	super (owner, true);
	this.parent = owner;
	Preference = preference;
	this.setTitle("Please Enter Bon Appetit Data");

	yearField = new JTextField(5);
	districtField = new JTextField(5);
	schoolField = new JTextField(5);
	fileField = new JTextField(20);

	yearField.setBackground(new Color(250, 251, 206));
	districtField.setBackground(new Color(250, 251, 206));
	schoolField.setBackground(new Color(250, 251, 206));
	fileField.setBackground(new Color(250, 251, 206));

	// Must run after the four fields are created, because it writes into them. It runs before the
	// document listeners are attached, so loading the preferences fires no listener calls.
	readValues();

	yearField.getDocument().addDocumentListener(this);
	districtField.getDocument().addDocumentListener(this);
	schoolField.getDocument().addDocumentListener(this);
	fileField.getDocument().addDocumentListener(this);

	// All four documents share one listener. This "name" property is how insertUpdate and
	// removeUpdate tell which field changed.
	yearField.getDocument().putProperty("name", "year");
	districtField.getDocument().putProperty("name", "district");
	schoolField.getDocument().putProperty("name", "school");
	fileField.getDocument().putProperty("name", "file");

	okButton.addActionListener(this);
	cancelButton.addActionListener(this);
	browseButton.addActionListener(this);

	getContentPane().add(setupDialog());

	// Closing the window does the same as Cancel: both this dialog and the parent are hidden.
	addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent we) {
		suicide();
	    }
	});

	Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
	// Puts the 425x150 dialog in the lower-right corner, 20 px in from the right edge and 30 px up
	// from the bottom. On a 1920x1080 screen that gives x = 1475 and y = 900.
	setBounds(d.width - 425 - 20, d.height - 150 - 30, 425, 150);
	setBackground(new Color(139, 229, 184));
	// The dialog is modal, so this call blocks the constructor until the dialog is hidden, either
	// by Ok or by suicide.
	setVisible(true);
    }

    /**
     * Only hides the two windows; neither of them is disposed.
     */
    void suicide() {
	this.setVisible(false);
	parent.setVisible(false);
    }
    /**
     * Only raises the flag. A step that is already running inside the worker finishes before the
     * flag is seen.
     */
    void killThread() {
	die = true;
    }

    // save the current values to the preferences
    void saveValues() {

	try {
	    System.out.println("Writing " + parent.school + " " + parent.year + " " + parent.district + " " + parent.filename);

	    Preference.setPreference("Year", parent.year);
	    Preference.setPreference("District", parent.district);
	    Preference.setPreference("School", parent.school);
	    Preference.setPreference("File", parent.filename);
	} catch (Exception e) {
	    System.out.println("Problem saving preferences.  \n" + e);
	}
    }

    // read the values from the preferences into the main class
    void readValues() {
	// Each value stays empty unless it is read. If a read throws partway through, for example on
	// "Year", the values read before it are kept and the rest stay empty.
	String school = "";
	String year = "";
	String district = "";
	String filename = "";

	try {
	    school = Preference.getPreference("School").trim();
	    year = Preference.getPreference("Year").trim();
	    district = Preference.getPreference("District").trim();
	    filename = Preference.getPreference("File").trim();
	} catch (Exception e) {
	    System.out.println("Problem reading the preferences. They may need to be set. \n" + e);
	}

	// The parent is set directly here because the listeners that would normally copy field text to
	// it are not attached yet when the constructor calls this method.
	parent.setSchool(school);
	parent.setYear(year);
	parent.setDistrict(district);
	parent.setFilename(filename);

	schoolField.setText(school);
	yearField.setText(year);
	districtField.setText(district);
	fileField.setText(filename);
    }

    /**
     * The buttons' action commands default to their label text, so the dispatch below depends on
     * the labels "Ok", "Cancel" and "Browse".
     */
    public void actionPerformed(ActionEvent e) {
	if (e.getActionCommand().equals("Ok")) {
	    try {
		// The worker runs blankEntries, getLeaveDates, updateTable, importData and
		// updateLunchCodes in that order. It checks die before each one, so a cancel takes effect
		// between steps.
		p = new SwingWorker() {
			public Object construct() {
			    System.out.println("Entered thread!");
			    int paid;
			    int reduced;
			    int free;
			    Student400 tmp;

			    System.out.println("parent = " + parent);
			    if (die) return null;
			    parent.blankEntries();
			    System.out.println("finished blanking!");

			    if (die) return null;
			    parent.getLeaveDates();
			    System.out.println("finished retrieving leave dates!");

			    if (die) return null;
			    parent.updateTable();
			    System.out.println("finished updating table!");

			    if (die) return null;
			    parent.importData();
			    System.out.println("finished importing!");
			    
			    if (die) return null;
			    parent.updateLunchCodes();

			    // LU1 counts as free and LU2 as reduced; every other code counts as paid. The
			    // counts are used only in the log line below.
			    reduced = free = paid = 0;
			    for (int i = 0; i < parent.students.size() && !die; i++) {
				tmp = (Student400) parent.students.get(i);
				if (tmp.lunchCode.equals("LU1")) free++;
				else if (tmp.lunchCode.equals("LU2")) reduced++;
				else paid++;
			    }

			    if (die) return null;
			    // Rows are purged first. A fresh model is then built from the remaining rows and
			    // column names and wrapped in a TableSorter, so clicking a header sorts the table.
			    parent.gtm.purgeNonCoded();
			    System.out.println("Total with codes = " + parent.gtm.info.size());
			    parent.getContentPane().removeAll();
			    parent.gtm = new GeneralTableModel400(parent.gtm.info, parent.gtm.columnNames);
			    TableSorter sorter = new TableSorter(parent.gtm);
			    DialogTable400 table = new DialogTable400(sorter);
			    sorter.addMouseListenerToHeaderInTable(table);

			    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
			    // The viewport asks for the whole screen less 20 px in each direction.
			    d.setSize(d.width - 20, d.height - 20);
			    table.setPreferredScrollableViewportSize(d);

			    JScrollPane scrollPane = new JScrollPane(table);
			    parent.getContentPane().add(scrollPane, BorderLayout.CENTER);
			    parent.show();

			    System.out.println("finished importing students, " + paid + " paid, " + free + " free, and " + reduced + " reduced.");
			    if (parent.invalidStudents.size() > 0) new ErrorDialog400(parent, "These students were rejected!");
			    // Set last, after the table is shown and any rejection dialog has opened.
			    parent.isDone = true;
			    return null;
			}};
		// The worker is started before the dialog hides. Hiding it lets the blocked constructor
		// return.
		p.start();
		saveValues();
		this.setVisible(false);
		new ProgressIndicator400(parent, p, this);
	    } catch (Exception ex) {
		System.out.println (ex);
	    }
	} else if (e.getActionCommand().equals("Cancel")) {
	    suicide();
	} else if (e.getActionCommand().equals("Browse")) {
	    // The chooser opens at the current filename.
	    JFileChooser jfc = new JFileChooser(parent.getFilename());

	    int ret = jfc.showOpenDialog(this);
	    if (ret == jfc.APPROVE_OPTION) {
		File tmp = jfc.getSelectedFile();
		parent.setFilename(tmp.getAbsolutePath());
		fileField.setText(tmp.getAbsolutePath());
	    }
	}
    }

    /**
     * Re-reads the whole document, not just the inserted piece, so the parent always holds the
     * field's full current text. Any exception is silently dropped.
     */
    public void insertUpdate(DocumentEvent e) {
	try {
	    String text = e.getDocument().getText(0, e.getDocument().getLength());
	    String name = (String) e.getDocument().getProperty("name");
	    System.out.println(name);

	    if (name.equals("year")) {
		parent.setYear(text);
	    } else if (name.equals("district")) {
		parent.setDistrict(text);
	    } else if (name.equals("school")) {
		parent.setSchool(text);
	    } else if (name.equals("file")) {
		parent.setFilename(text);
	    }
	} catch (Exception ex) { }
    }
    /**
     * Only attribute changes arrive here, and they do not alter the text.
     */
    public void changedUpdate(DocumentEvent e) { }
    /**
     * Mirrors insertUpdate, so deletions also reach the parent.
     */
    public void removeUpdate(DocumentEvent e) {
	try {
	    String text = e.getDocument().getText(0, e.getDocument().getLength());
	    String name = (String) e.getDocument().getProperty("name");
	    System.out.println(name);

	    if (name.equals("year")) {
		parent.setYear(text);
	    } else if (name.equals("district")) {
		parent.setDistrict(text);
	    } else if (name.equals("school")) {
		parent.setSchool(text);
	    } else if (name.equals("file")) {
		parent.setFilename(text);
	    }
	} catch (Exception ex) { }
    }

    // This sets up the form layout
    JPanel setupDialog() {
	// JPanel defaults to FlowLayout, so these rows wrap to fit the 425 px dialog width in the
	// order they are added.
	JPanel yearPanel = new JPanel();
	yearPanel.add(yearLabel);
	yearPanel.add(yearField);

	JPanel districtSchoolPanel = new JPanel();
	districtSchoolPanel.add(districtLabel);
	districtSchoolPanel.add(districtField);
	districtSchoolPanel.add(schoolLabel);
	districtSchoolPanel.add(schoolField);

	JPanel filePanel = new JPanel();
	filePanel.add(fileLabel);
	filePanel.add(fileField);
	filePanel.add(browseButton);

	JPanel ret = new JPanel();

	yearPanel.setBackground(new Color(139, 229, 184));
	districtSchoolPanel.setBackground(new Color(139, 229, 184));
	filePanel.setBackground(new Color(139, 229, 184));

	ret.add(yearPanel);
	ret.add(districtSchoolPanel);
	ret.add(filePanel);
	ret.add(okButton);
	ret.add(cancelButton);
	ret.setBackground(new Color(139, 229, 184));

	return ret;
    }
}
