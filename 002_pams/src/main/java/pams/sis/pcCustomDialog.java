/*
 * Modal dialog that gathers year, district, school and file name for a siPointCoupee import. The
 * values are preloaded from, and saved to, a setup file in the working directory. Each field edit
 * pushes its text into the parent through a shared document listener keyed by the document's
 * "name" property. Ok starts a SwingWorker that runs the parent's steps in a fixed order, counts
 * codes, purges uncoded rows, rebuilds the table and sets isDone. Between steps it checks a die
 * flag that killThread sets; after starting the worker, Ok saves the values, hides this dialog and
 * opens a progress indicator.
 */
package pams.sis;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.StringTokenizer;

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

// This class provides the user with the ability to select various
// parameters for importing student data.
//
class pcCustomDialog extends JDialog implements DocumentListener,
                                    ActionListener
{
private final JLabel     yearLabel = new JLabel("Year to Search : ");
private final JLabel     districtLabel = new JLabel("District : ");
private final JLabel     schoolLabel = new JLabel("School : ");
private final JLabel 	   fileLabel = new JLabel("Filename :");


// The main ok button
private final JButton    okButton = new JButton("Ok");

// Cancel with "correct" behavior
private final JButton    cancelButton = new JButton("Cancel");

// So user can find a file if they need
private final JButton    browseButton = new JButton("Browse");

private JTextField 			 yearField;

private JTextField 			 districtField;

private JTextField 			 schoolField;

private JTextField 			 fileField;

/**
 * Set only by killThread and never cleared. The worker tests it before each step and in its
 * counting loop, so steps after the one already running are skipped.
 */
private boolean 				 die = false;

private siPointCoupee      parent;

pcCustomDialog (siPointCoupee p)
{
super(p,true);
parent = p;
setTitle("Please Enter Pointe Coupee Data");

yearField = new JTextField(5);
districtField = new JTextField(5);
schoolField = new JTextField(5);
fileField = new JTextField(20);
yearField.setBackground(new Color(250,251,206));
districtField.setBackground(new Color(250,251,206));
schoolField.setBackground(new Color(250,251,206));
fileField.setBackground(new Color(250,251,206));

// Fields are filled before listeners are attached and before the "name" properties exist, so
// loading does not pass through insertUpdate.
readValues();

yearField.getDocument().addDocumentListener(this);
districtField.getDocument().addDocumentListener(this);
schoolField.getDocument().addDocumentListener(this);
fileField.getDocument().addDocumentListener(this);

// The name property lets the shared insertUpdate and removeUpdate tell which field fired.
yearField.getDocument().putProperty("name","year");
districtField.getDocument().putProperty("name","district");
schoolField.getDocument().putProperty("name","school");
fileField.getDocument().putProperty("name","file");

okButton.addActionListener(this);
cancelButton.addActionListener(this);
browseButton.addActionListener(this);

getContentPane().add(setupDialog());

// Closing the dialog hides it and its parent
addWindowListener(new WindowAdapter() {
	public void windowClosing(WindowEvent we) {
		suicide();
	}
});

Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		// A 425x150 window placed 20 pixels from the right edge and 30 from the bottom.
		setBounds(d.width-425-20,d.height-150-30,425,150);
setBackground(new Color(139, 229, 184));

setVisible(true);
}

void killThread()
{
	die = true;
}

/**
 * Hides this dialog and the parent without setting die, so a worker already started keeps running.
 */
void suicide()
{
this.setVisible(false);
parent.setVisible(false);

}

void saveValues()
{

PrintWriter pr = null;
File f = null;
try
{
f = new File("lcodes_pointCoupee_setup.txt");
System.out.println(f.getAbsoluteFile());
if(!f.exists()) f.createNewFile();
else System.out.println("File exists!");

System.out.println("Writing "+parent.school+" "+parent.year+" "+parent.district+" "+parent.filename);
pr = new PrintWriter(new FileWriter("lcodes_pointCoupee_setup.txt"));
// Writes one line of school, year, district and filename separated by spaces, the order readValues
// reads back; FileWriter replaces any earlier content.
pr.println(parent.school+" "+parent.year+" "+parent.district+" "+parent.filename);
pr.flush();
}catch(Exception e){System.out.println("Error writing values!"+e);}

}

/**
 * Reads the four space-separated tokens from the setup file. Tokens read before an exception keep
 * their values, so the line "A 2004" gives school A, year 2004 and blank district and filename. A
 * missing or empty file leaves all four blank.
 */
void readValues()
{
BufferedReader br = null;
StringTokenizer tok = null;
String school = "";
String year ="";
String district = "";
String filename = "";
String foo = "";
try
{
br = new BufferedReader(new FileReader("lcodes_pointCoupee_setup.txt"));
foo = br.readLine();
System.out.println("Read line "+foo);
tok = new StringTokenizer(foo);
school = tok.nextToken().trim();
year = tok.nextToken().trim();
district = tok.nextToken().trim();
filename = tok.nextToken().trim();
}catch(Exception e){System.out.println("Error reading values!"+e);}
// The parent setters run even after a read failure, so the parent gets the same values the fields
// show.
parent.setSchool(school);
parent.setYear(year);
parent.setDistrict(district);
parent.setFilename(filename);

schoolField.setText(school);
yearField.setText(year);
districtField.setText(district);
fileField.setText(filename);

}


public void actionPerformed(ActionEvent e) {
	// A JButton's default action command is its label, so these strings must match the button
	// texts.
	if (e.getActionCommand().equals("Ok")) {
		try {
			SwingWorker p = new SwingWorker() {
				public Object construct() {
					System.out.println("Entered thread!");
					System.out.println("parent = "+parent);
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

										int j = 0;
										int quux = 0;
										int k = 0;
										// j counts codes that are neither LU1 nor LU2, k counts
										// LU1 and quux counts LU2; the printout below calls these
										// paid, free and reduced.
										for (int i = 0; i < parent.students.size() && !die; i++) {
											pcStudent tmp = (pcStudent) (parent.students.get(i));
											if (!tmp.lunchCode.equals("LU1")
											&& !tmp.lunchCode.equals("LU2"))
											j++;
											else if (tmp.lunchCode.equals("LU1"))
											k++;
											else
											quux++;

										}
										if (!die) {
											// Uncoded rows are purged first, then a fresh model is
											// built from the same info and column names and
											// wrapped in a TableSorter, so header clicks sort the
											// new table.
											parent.gtm.purgeNonCoded();
											System.out.println("Total with codes = "
											+ parent.gtm.info.size());
											parent.getContentPane().removeAll();
											parent.gtm = new pcGeneralTableModel(
											parent.gtm.info,
											parent.gtm.columnNames);
											TableSorter sorter = new TableSorter(
											parent.gtm);
                        // Create our table!
											pcDialogTable table = new pcDialogTable(
											sorter);
											sorter.addMouseListenerToHeaderInTable(table);
											Dimension d = Toolkit.
											getDefaultToolkit().
											getScreenSize();
											// Viewport is 20 pixels narrower and shorter than the
											// screen.
											d.setSize(d.width - 20, d.height - 20);
											table.setPreferredScrollableViewportSize(d);
											JScrollPane scrollPane = new JScrollPane(
											table);
											parent.getContentPane().
											add(scrollPane, "Center");
											parent.show();

											System.out.println(
											"finished importing students, " + j
											+ " paid, " + k + " free, and "
											+ quux + "reduced.");
											if (parent.invalidStudents.size() > 0) {
												new pcErrorDialog(
												parent,
												"These students were rejected!");
											}
											// isDone is set only when every step ran; an exit
											// caused by die returns null without setting it.
											parent.isDone = true;
											return null;
										}
										return null;
									}
									return null;
								}
								return null;
							}
							return null;
						}
						return null;
					}
					return null;
				}
			};
			// The worker is started before the indicator is built; the indicator receives the
			// worker and this dialog.
			p.start();
			saveValues();
			setVisible(false);
			new pcProgressIndicator(parent, p, this);
		} catch (Exception ex) {
			System.out.println(ex);
		}

	} else if (e.getActionCommand().equals("Cancel"))
	suicide();
	else if (e.getActionCommand().equals("Browse")) {
		// The chooser opens at the current filename.
		JFileChooser jfc = new JFileChooser(parent.getFilename());
		int ret = jfc.showOpenDialog(this);
		// The user chose a file
		if (ret == JFileChooser.APPROVE_OPTION) {
			File tmp = jfc.getSelectedFile();
			parent.setFilename(tmp.getAbsolutePath());
			fileField.setText(tmp.getAbsolutePath());
		}
	}
}



// Called by the document listener when text is inserted
public void insertUpdate(DocumentEvent e)
{

try
{
// The whole document text is read on every event, so the parent always holds the field's full
// value rather than just the change.
String text = (e.getDocument()).getText(0,e.getDocument().getLength());
String name = (String)(e.getDocument()).getProperty("name");
System.out.println(name);
if(name.equals("year"))
parent.setYear(text);
else if(name.equals("district"))
parent.setDistrict(text);
else if (name.equals("school"))
parent.setSchool(text);
else if (name.equals("file"))
parent.setFilename(text);
}catch(Exception ex){}
}
// Called by the document listener when text is removed
public void removeUpdate(DocumentEvent e)
{
try
{
	String text = (e.getDocument()).getText(0,e.getDocument().getLength());
	String name = (String)(e.getDocument()).getProperty("name");
	System.out.println(name);
	if(name.equals("year"))
	parent.setYear(text);
	else if(name.equals("district"))
	parent.setDistrict(text);
	else if (name.equals("school"))
	parent.setSchool(text);
	else if (name.equals("file"))
	parent.setFilename(text);
	}catch(Exception ex){}
}

/**
 * Plain text fields report attribute changes here, which do not alter the text, so nothing is
 * pushed to the parent.
 */
public void changedUpdate(DocumentEvent e)
{

}


// Set up the panel which contains the fields and buttons
JPanel setupDialog()
{
// Year, district/school and file rows, then Ok and Cancel, are added to one panel in this order,
// which fixes their on-screen order.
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
return(ret);
}
}
