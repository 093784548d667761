/*
 * Collects year, district, school and input filename for an siMadison import, copying each text
 * field into the parent as it is edited. Values are preloaded from miscPreferences in the
 * constructor and saved back when Ok is pressed. Ok runs the import steps on a SwingWorker while
 * an mdProgressIndicator is shown. The worker checks the die flag, set by killThread, between
 * steps. After importing, it replaces the parent's content with a sortable table of coded rows and
 * sets parent.isDone.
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

class mdCustomDialog extends JDialog implements DocumentListener, ActionListener {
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
   * False until killThread; the worker reads it only between steps, so a step already running
   * still finishes.
   */
  private boolean die = false;
  private siMadison parent;
  miscPreferences Preference;

  mdCustomDialog(siMadison p, miscPreferences Pref) {
    super(p,true);
    parent = p;
    Preference = Pref;
    
    setTitle("Please Enter Madison Data");

    yearField = new JTextField(5);
    districtField = new JTextField(5);
    schoolField = new JTextField(5);
    fileField = new JTextField(20);

    yearField.setBackground(new Color(250,251,206));
    districtField.setBackground(new Color(250,251,206));
    schoolField.setBackground(new Color(250,251,206));
    fileField.setBackground(new Color(250,251,206));
    
    // Preloading before the document listeners are attached means these setText calls do not fire
    // insertUpdate; readValues sets the parent itself.
    readValues();

    yearField.getDocument().addDocumentListener(this);
    districtField.getDocument().addDocumentListener(this);
    schoolField.getDocument().addDocumentListener(this);
    fileField.getDocument().addDocumentListener(this);
    // The "name" property tags each document, so the shared listener methods know which parent
    // setter to call.
    yearField.getDocument().putProperty("name", "year");
    districtField.getDocument().putProperty("name", "district");
    schoolField.getDocument().putProperty("name", "school");
    fileField.getDocument().putProperty("name", "file");

    okButton.addActionListener(this);
    cancelButton.addActionListener(this);
    browseButton.addActionListener(this);

    getContentPane().add(setupDialog());

    // The close box acts the same as Cancel.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent we) {
        suicide();
      }
    });

    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    // 425x150 dialog near the bottom-right corner: 20 px from the right edge and 30 px from the
    // bottom.
    setBounds(d.width-445,d.height-180,425,150);
    setBackground(new Color(139,229,184));
    // The dialog is modal, so this call blocks until it is hidden.
    setVisible(true);
  }

  void killThread() { die = true; }

  /**
   * Hides both this dialog and the parent window.
   */
  void suicide() {
    setVisible(false);
    parent.setVisible(false);
  }

  /**
   * Writes the parent's current values, which the document listeners keep in step with the fields;
   * errors are printed, not thrown.
   */
  void saveValues() {
       try {
            System.out.println("Writing " + parent.school + " " + parent.year + " " +
                           parent.district + " " + parent.filename);
            Preference.setPreference("Year", parent.year);
            Preference.setPreference("District", parent.district);
            Preference.setPreference("School", parent.school);
            Preference.setPreference("File", parent.filename);
       } catch (Exception e) {
           System.out.println("Problem saving the preferences.\n" + e);
           e.printStackTrace();
       }
  }
  /**
   * All four reads share one try, so the first exception leaves it and every value after it stays
   * empty. E.g. if School reads but Year fails, year, district and filename are "". Both the
   * parent and the fields then get the results.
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
          System.out.println("Problem reading the preferences. They may need to be set.\n" + e);
          e.printStackTrace();
      }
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
      if (e.getActionCommand().equals("Ok")) {
         try {
            // Steps run in a fixed order: blank entries, update table, leave dates, import data,
            // lunch codes. Returning early on die leaves parent.isDone false.
            SwingWorker p = new SwingWorker() {
                 public Object construct() {
                    System.out.println("Entered thread!");
                    System.out.println("parent = " + parent);
                    if (die)
                        return null;
                    parent.blankEntries();
                    System.out.println("finished blanking!");
                    if (die)
                        return null;
                    parent.updateTable();
                    if (die)
                        return null;
                    parent.getLeaveDates();
                    System.out.println("finished updating table!");
                    if (die)
                        return null;
                    parent.importData();

                    System.out.println("finished importing!");
                    if (die)
                        return null;
                    parent.updateLunchCodes();

                   // k counts LU1, quux counts LU2 and j counts every other code; they feed only
                   // the log line below.
                   int j = 0, k = 0, quux = 0;
                   for (int i = 0; i < parent.students.size() && !die; i++) {
                       mdStudent tmp = (mdStudent)parent.students.get(i);
                       if (tmp.lunchCode.equals("LU1"))
                           k++;
                       else if (tmp.lunchCode.equals("LU2"))
                           quux++;
                       else j++;
                   }
                   if (die)
                       return null;
                    // After purgeNonCoded, a new model is built from the remaining info and
                    // columnNames and wrapped in a TableSorter so header clicks sort the table.
                    parent.gtm.purgeNonCoded();
                    System.out.println("Total with codes = " + parent.gtm.info.size());
                    parent.getContentPane().removeAll();
                    parent.gtm = new mdGeneralTableModel(parent.gtm.info, parent.gtm.columnNames);
                    TableSorter sorter = new TableSorter(parent.gtm);
                    mdDialogTable table= new mdDialogTable(sorter);
                    sorter.addMouseListenerToHeaderInTable(table);

                    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
                    // Preferred viewport is the screen size less 20 px in each direction.
                    d.setSize(d.width - 20, d.height-20);
                    table.setPreferredScrollableViewportSize(d);

                    JScrollPane scrollPane = new JScrollPane(table);
                    parent.getContentPane().add(scrollPane, BorderLayout.CENTER);

                    parent.show();
                                      
                     System.out.println("finished importing students, " + j + " paid, " + k + " free, and "
                                        + quux + "reduced.");
                     // Any rejected students are listed in an mdErrorDialog before the done flag
                     // is set.
                     if (parent.invalidStudents.size() > 0)
                         new mdErrorDialog(parent,"These students were rejected!");
                     // Set only after the table and error dialog are built.
                     parent.isDone = true;
                    return null;

                 }
             };
            // The worker starts first, then preferences are saved and this dialog hidden; the
            // progress indicator gets this dialog as its third argument.
            p.start();
            saveValues();
            setVisible(false);
            new mdProgressIndicator(parent, p, this);
         } catch (Exception ex) {
           System.out.println(ex);
         }
      } else if (e.getActionCommand().equals("Cancel")) {
          suicide();
      } else if (e.getActionCommand().equals("Browse")) {
          // The chooser opens at the current filename. On approval both the parent and the field
          // are updated; setting the field also fires insertUpdate, which sets the filename again.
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
   * Each edit copies the field's whole text to the parent setter chosen by the document's name;
   * e.g. typing "5" after "200" sets year to "2005". Exceptions are swallowed.
   */
  public void insertUpdate(DocumentEvent e) {
      try {
          String text = e.getDocument().getText(0,e.getDocument().getLength());
          String name = (String)e.getDocument().getProperty("name");
          System.out.println(name);
          if (name.equals("year"))
                parent.setYear(text);
          else if (name.equals("district"))
                parent.setDistrict(text);
          else if (name.equals("school"))
                parent.setSchool(text);
          else if (name.equals("file"))
                parent.setFilename(text);
      } catch (Exception ex) { }
  }
  public void removeUpdate(DocumentEvent e) {
      try {
          String text = e.getDocument().getText(0,e.getDocument().getLength());
          String name = (String)e.getDocument().getProperty("name");
          System.out.println(name);
          if (name.equals("year"))
                parent.setYear(text);
          else if (name.equals("district"))
                parent.setDistrict(text);
          else if (name.equals("school"))
                parent.setSchool(text);
          else if (name.equals("file"))
                parent.setFilename(text);
      } catch (Exception ex) { }
  }
  /**
   * Plain text fields raise no attribute changes worth tracking, so nothing happens here.
   */
  public void changedUpdate(DocumentEvent e) {
  }

  /**
   * Default FlowLayout panels give rows for year, district with school, file with Browse, then the
   * Ok and Cancel buttons.
   */
  JPanel setupDialog() {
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
    yearPanel.setBackground(new Color(139,229,184));
    districtSchoolPanel.setBackground(new Color(139,229,184));
    filePanel.setBackground(new Color(139,229,184));

    ret.add(yearPanel);
    ret.add(districtSchoolPanel);
    ret.add(filePanel);
    ret.add(okButton);
    ret.add(cancelButton);
    ret.setBackground(new Color(139,229,184));
    return ret;
  }
}
