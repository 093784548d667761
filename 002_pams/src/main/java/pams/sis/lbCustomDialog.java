/*
 * Collects a year, district, school and import file for the lunch box import, then runs the import
 * on a background worker. The constructor fills the combo boxes from the year, school and district
 * lookups and loads saved preferences into both the owner and the fields. Edits to the text fields
 * go through the document listeners into the owner's setters. OK copies the combo selections into
 * the fields, starts a worker that drives the owner's blank, load, import, lunch-code and
 * table-rebuild steps, saves preferences and hands the worker to a progress indicator. The shared
 * die flag lets killThread stop the worker between steps.
 */
package pams.sis;

import PamsCoreLib.misc.miscPreferences;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import pams.misc.GetYears;
import pams.misc.SwingWorker;
import pams.misc.TableSorter;
import pams.misc.getDistricts;
import pams.misc.getSchools;
import pams.misc.miscButton;

class lbCustomDialog extends JDialog implements DocumentListener, ActionListener {
	private final JLabel yearLabel = new JLabel("Year to Search : ");
	private final JLabel districtLabel = new JLabel("District : ");
	private final JLabel schoolLabel = new JLabel("School : ");
	private final JLabel fileLabel = new JLabel("Filename :");

	private final miscButton okButton = new miscButton("Ok",
			"Press OK to import data", 82, 27, "images/bluebutton.jpg",
			"images/bluebuttondown.jpg");
	private final miscButton cancelButton = new miscButton("Cancel",
			"Press Cancel to quit program", 82, 27, "images/bluebutton.jpg",
			"images/bluebuttondown.jpg");
	private final miscButton browseButton = new miscButton("Browse",
			"Press Browse to locate import file", 82, 27,
			"images/bluebutton.jpg", "images/bluebuttondown.jpg");

	private JComboBox yearBox = new JComboBox();
	private JComboBox schoolBox = new JComboBox();
	private JComboBox districtBox = new JComboBox();

	private JTextField yearField;
	private JTextField districtField;
	private JTextField schoolField;
	private JTextField fileField;

	/**
	 * Read by the import worker before each step; once killThread sets it, the steps not yet
	 * started are skipped and the student count loop stops.
	 */
	private boolean die = false;
	/**
	 * Owner whose year, district, school and filename fields this dialog writes, and whose table
	 * the worker rebuilds.
	 */
	private siLunchBox parent;
	miscPreferences Preference;

	/**
	 * Modal to the owner, so the owner stays blocked until this dialog is hidden; setVisible(true)
	 * at the end of the constructor blocks until then.
	 */
	lbCustomDialog(siLunchBox owner, miscPreferences preferences) {
		super(owner, true);
		parent = owner;
		Preference = preferences;
		this.setTitle("Please Enter Lunch Box Data");

		GetYears years = new GetYears();
		getSchools schools = new getSchools(years.getCurrYear());
		getDistricts districts = new getDistricts(years.getCurrYear());
		yearBox = new JComboBox(years.getYears());
		yearBox.setSelectedItem(years.getCurrYear());
		schoolBox = new JComboBox(schools.getSchools());
		schoolBox.setSelectedItem(schools.getCurSchool());
		districtBox = new JComboBox(districts.getDistricts());
		districtBox.setSelectedItem(districts.getCurDistrict());

		yearField = new JTextField(5);
		districtField = new JTextField(5);
		schoolField = new JTextField(5);
		fileField = new JTextField(20);
		yearField.setBackground(new Color(250, 251, 206));
		districtField.setBackground(new Color(250, 251, 206));
		schoolField.setBackground(new Color(250, 251, 206));
		fileField.setBackground(new Color(250, 251, 206));

		// Runs before the document listeners are attached, so setting the file field here does not
		// echo back into the owner; readValues already sets the owner's values directly.
		readValues();
		yearField.getDocument().addDocumentListener(this);
		districtField.getDocument().addDocumentListener(this);
		schoolField.getDocument().addDocumentListener(this);
		fileField.getDocument().addDocumentListener(this);

		yearField.setText((String) yearBox.getSelectedItem());
		districtField.setText((String) districtBox.getSelectedItem());
		schoolField.setText((String) schoolBox.getSelectedItem());
		// The "name" property is the key insertUpdate and removeUpdate use to decide which owner
		// setter receives the field's text.
		yearField.getDocument().putProperty("name", "year");
		districtField.getDocument().putProperty("name", "district");
		schoolField.getDocument().putProperty("name", "school");
		fileField.getDocument().putProperty("name", "file");

		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		browseButton.addActionListener(this);
		this.getContentPane().add(setupDialog());
		// Closing the window hides the owner as well, the same as Cancel.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				suicide();
			}
		});

		// Places the 425x200 dialog 20 px from the right edge and 30 px from the bottom; on a
		// 1920x1080 screen it lands at x=1475, y=850.
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		this.setBounds(d.width - 425 - 20, d.height - 200 - 30, 425, 200);
		this.setBackground(new Color(139, 229, 184));
		this.setVisible(true);

	}

	/**
	 * Only sets the flag; the worker sees it at its next check.
	 */
	void killThread() {
		die = true;
	}

	/**
	 * Hides this dialog and the owner together.
	 */
	void suicide() {
		this.setVisible(false);
		parent.setVisible(false);
	}

	/**
	 * Writes the owner's current values, which the listeners have kept in step with the fields,
	 * under the keys readValues reads back. Failures are printed and not rethrown.
	 */
	void saveValues() {
		try {
			System.out.println("Writing " + parent.school + " " + parent.year
					+ " " + parent.district + " " + parent.filename);
			this.Preference.setPreference("Year", parent.year);
			Preference.setPreference("District", parent.district);
			Preference.setPreference("School", parent.school);
			Preference.setPreference("File", parent.filename);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Problem saving preferences. \n" + e);
		}
	}

	/**
	 * Each value starts empty, so if a preference read throws, that value and the ones after it
	 * stay empty and are still pushed to the owner.
	 */
	void readValues() {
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
			e.printStackTrace();
			System.out
					.println("Problem reading preferences. They may need to be set. \n"
							+ e);
		}
		// The owner receives the saved values directly, because the field listeners are not
		// attached yet during construction.
		parent.setSchool(school);
		parent.setYear(year);
		parent.setDistrict(district);
		parent.setFilename(filename);
		// The saved year goes only to the owner; yearBox keeps the current year chosen in the
		// constructor.
		schoolBox.setSelectedItem(school);
		districtBox.setSelectedItem(district);
		fileField.setText(filename);
	}

	/**
	 * Branches on the button label, so the command strings must match the miscButton captions.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("Ok")) {
			try {
				// setText fires the document listeners, so the owner's year, district and school
				// take the combo selections before the worker reads them.
				yearField.setText((String) yearBox.getSelectedItem());
				districtField.setText((String) districtBox.getSelectedItem());
				schoolField.setText((String) schoolBox.getSelectedItem());
				yearField.getDocument().putProperty("name", "year");
				districtField.getDocument().putProperty("name", "district");
				schoolField.getDocument().putProperty("name", "school");
				fileField.getDocument().putProperty("name", "file");

				// Background import steps run in a fixed order: blank entries, update table, leave
				// dates, import, lunch codes, then the table rebuild. Each step depends on the one
				// before, and a die check guards each stage.
				pams.misc.SwingWorker p = new pams.misc.SwingWorker() {
					public Object construct() {
						System.out.println("Entered thread!");
						System.out.println("parent = " + parent);
						// Each step is skipped once killThread() has been called
						if (!die) {
							parent.blankEntries();
							System.out.println("finished blanking!");
							if (!die) {
								parent.updateTable();
								if (!die) {
									parent.getLeaveDates();
									System.out.println("finished updating table!");
									if (!die) {
										parent.importData();
										System.out.println("finished importing!");
										if (!die) {
											parent.updateLunchCodes();
											// Counts are printed only. LU1 counts as free, LU2 as
											// reduced, and any other code as paid; for example,
											// codes LU1, LU2 and blank give 1 free, 1 reduced and
											// 1 paid.
											int paid = 0;
											int reduced = 0;
											int free = 0;
											lbStudent tmp;
											for (int i = 0; i < parent.students.size() && !die; i++) {
												tmp = (lbStudent) parent.students.get(i);
												if (tmp.lunchCode.equals("LU1"))
													free++;
												else if (tmp.lunchCode.equals("LU2"))
													reduced++;
												else
													paid++;
											}
											if (!die) {
												// Drops rows whose last column is null or three
												// spaces before the table is rebuilt.
												parent.gtm.purgeNonCoded();
												System.out.println("Total with codes = "
														+ parent.gtm.info.size());

												parent.getContentPane().removeAll();
												// The new model takes its headers from the first row
												// of info, then keeps the old column names only when
												// their count matches.
												parent.gtm = new lbGeneralTableModel(
														parent.gtm.info, parent.gtm.columnNames);

												TableSorter sorter = new TableSorter(
														parent.gtm);

												lbDialogTable table = new lbDialogTable(sorter);

												sorter.addMouseListenerToHeaderInTable(table);

												// The preferred viewport is the screen size less 20
												// px on each axis; on a 1920x1080 screen that is
												// 1900x1060.
												Dimension d = Toolkit.getDefaultToolkit()
														.getScreenSize();
												d.setSize(d.width - 20, d.height - 20);

												table.setPreferredScrollableViewportSize(d);
												JScrollPane scrollPane = new JScrollPane(table);
												parent.getContentPane().add(scrollPane, "Center");
												parent.show();
												System.out.println("finished importing students, "
														+ paid + " paid, " + free + " free, and "
														+ reduced + "reduced.");
												// The error dialog is shown only when the import
												// left rejected students in invalidStudents.
												if (parent.invalidStudents.size() > 0)
													new lbErrorDialog(parent,
															"These students were rejected!");
												// Set only when every step ran without die being
												// raised.
												parent.isDone = true;
											}
										}
									}
								}
							}
						}
						return null;
					}
				};
				// The worker starts before the preferences are saved, so both run alongside each
				// other.
				p.start();

				saveValues();
				this.setVisible(false);
				// The progress indicator receives the worker and this dialog after the dialog is
				// hidden.
				new lbProgressIndicator(parent, p, this);
			} catch (Exception ex) {
				ex.printStackTrace();
				System.out.println(ex);
			}
		} else if (e.getActionCommand().equals("Cancel")) {
			suicide();
		} else if (e.getActionCommand().equals("Browse")) {
			// The chooser opens at the owner's current filename; an approved choice updates both
			// the owner and the field.
			JFileChooser jfc = new JFileChooser(parent.getFilename());
			int ret = jfc.showOpenDialog(this);
			if (ret == JFileChooser.APPROVE_OPTION) {
				File tmp = jfc.getSelectedFile();
				parent.setFilename(tmp.getAbsolutePath());
				fileField.setText(tmp.getAbsolutePath());
			}
		}
	}

	/**
	 * Reads the whole document instead of only the inserted text, so the owner always holds the
	 * full field value.
	 */
	public void insertUpdate(DocumentEvent e) {
		try {
			String text = e.getDocument().getText(0,
					e.getDocument().getLength());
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
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Same routing as insertUpdate, so deletions also keep the owner in step.
	 */
	public void removeUpdate(DocumentEvent e) {
		try {
			String text = e.getDocument().getText(0,
					e.getDocument().getLength());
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
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Attribute changes carry no text change, so nothing is routed.
	 */
	public void changedUpdate(DocumentEvent e) {
	}

	/**
	 * Lays out four rows of equal height: year, district and school, file with Browse, and the
	 * buttons.
	 */
	JPanel setupDialog() {
        JPanel yearPanel = new JPanel();
        yearPanel.add(yearLabel);
        yearPanel.add(yearBox);

        JPanel districtSchoolPanel = new JPanel();
        districtSchoolPanel.add(districtLabel);
        districtSchoolPanel.add(districtBox);
        districtSchoolPanel.add(schoolLabel);
        districtSchoolPanel.add(schoolBox);

        JPanel filePanel = new JPanel();
        filePanel.add(fileLabel);
        filePanel.add(fileField);
        filePanel.add(browseButton);

		// The empty labels in columns 1, 3 and 5 space OK and Cancel apart across the five
		// columns.
		JPanel buttonPanel = new JPanel(new GridLayout(1, 5));
		buttonPanel.setOpaque(false);
		buttonPanel.add(new JLabel());
		buttonPanel.add(okButton);
		buttonPanel.add(new JLabel());
		buttonPanel.add(cancelButton);
		buttonPanel.add(new JLabel());

		JPanel ret = new JPanel(new GridLayout(4, 1, 5, 5));

        yearPanel.setBackground(new Color(139, 229, 184));
        districtSchoolPanel.setBackground(new Color(139, 229, 184));
        filePanel.setBackground(new Color(139, 229, 184));

        ret.add(yearPanel);
        ret.add(districtSchoolPanel);
        ret.add(filePanel);
		ret.add(buttonPanel);
		ret.setBackground(new Color(139, 229, 184));
		return ret;
	}

}
