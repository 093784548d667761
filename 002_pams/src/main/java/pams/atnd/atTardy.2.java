package pams.atnd;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;

public class atTardy implements FocusListener {

  private Color greenColor = new Color(102, 153, 153);
  private Color yellowColor = new Color(250, 251, 206);

  private static JPanel mainPanel;

  private static JButton cancelButton;
  private static JButton okayButton;
  private static JDialog mainDialog;
  private static atMisc am = new atMisc();


  private static JPanel yearPanel;
  private static JPanel dateSpanPanel;
  private static JPanel gradeSpanPanel;
  private static JPanel tardyPanel;

  private static JLabel yearLabel;
  private static JLabel dateSpanLabel;
  private static JLabel dateSpanToLabel;
  private static JLabel gradeSpanLabel;
  private static JLabel gradeSpanToLabel;
  private static JLabel tardyLabel;

  private static JTextField yearjtf;
  private static JTextField dateFromjtf;
  private static JTextField dateTojtf;
  private static JTextField gradeFromjtf;
  private static JTextField gradeTojtf;
  private static JTextField tardy;
  private static JTextField tardy2;
  private static JTextField tardy3;
  private static JTextField tardy4;
  private static JTextField tardy5;
  private static JTextField tardy6;



  private static Font PAMSFont = new Font("Sans-Serif", Font.BOLD, 10);

  private static JPanel buttonPanel;

  private static String userDistrict;
  private static String userSchool;
  private static String schoolNameS;
  private static String userYear;
  private static String userTardy;
  private static String userTardy2;
  private static String userTardy3;
  private static String userTardy4;
  private static String userTardy5;
  private static String userTardy6;

  private static String userDateStart = "";
  private static String userDateEnd = "";
  private static String userGradeStart = "";
  private static String userGradeEnd = "";

  private static KeyWatcher kw = new KeyWatcher();

  private boolean hasKP = false;

  private static JCheckBox cbSkip;
  private static JCheckBox cbIncUnex;

  private static String staticLetter13;
  private static String staticLetter912;
  private static String staticLetter48;

  private static JTextField letter13jtf;
  private static JTextField letter912jtf;
  private static JTextField letter48jtf;

  private static Vector staticDistrictVector;
  private static PAMSComboBox districtCombo;
  private static PAMSComboBox schoolCombo;

  private static String staticVersion = "05.09.2014 QX";
  // for school header
  private JCheckBox chkHeader;

  private void buildMenu() {

    // The dialog and its components are held in static fields, so building again disposes of the
    // previous dialog. This means only one setup window is open at a time.
    if (mainDialog != null) {
      mainDialog.dispose();
    }

    yearPanel = new JPanel(new GridLayout(1, 2));
    yearPanel.setBackground(greenColor);
    yearPanel.setForeground(yellowColor);
    yearPanel.setToolTipText("Year To Use For Report");

    yearLabel = new JLabel(" YEAR");
    yearLabel.setBackground(greenColor);
    yearLabel.setForeground(yellowColor);
    yearLabel.setFont(PAMSFont);
    yearLabel.setToolTipText("Year To Use For Report");

    yearjtf = new JTextField(userYear);
    yearjtf.setToolTipText("Year To Use For Report");
    // The year field is registered with the key watcher using the bounds 2 and 4.
    kw.addKeyCheck(yearjtf, 2, 4);

    yearPanel.add(yearLabel);
    yearPanel.add(yearjtf);

    /**
     * 
     * 
     * Add district & school panels
     */

    JPanel districtPanel = new JPanel(new GridLayout(1, 2));
    districtPanel.setBackground(greenColor);
    districtPanel.setForeground(yellowColor);
    JLabel districtLabel = new JLabel(" DISTRICT:");
    districtLabel.setBackground(greenColor);
    districtLabel.setForeground(yellowColor);

    Vector districtVector = new Vector();
    districtVector = getDistrictVector2();

    districtCombo = new PAMSComboBox(districtVector);
    districtCombo.setToolTipText("Select district number");
    districtCombo.setSelectedItem(userDistrict);
    // Each change of district reloads the school list, so the school list always follows the
    // current district.
    districtCombo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        getSchoolVector2();
      }
    });
    districtPanel.add(districtLabel);
    districtPanel.add(districtCombo);
    // When hasKP is set, the district cannot be changed unless the school is "700". The single &
    // evaluates both sides, so userSchool must be non-null even when hasKP is false.
    if (hasKP & !userSchool.trim().equals("700")) {
      districtCombo.setEnabled(false);
    }

    /*
     * school panel
     */
    JPanel schoolPanel = new JPanel(new GridLayout(1, 2));
    schoolPanel.setBackground(greenColor);
    schoolPanel.setForeground(yellowColor);
    JLabel schoolLabel = new JLabel(" SCHOOL:");
    schoolLabel.setBackground(greenColor);
    schoolLabel.setForeground(yellowColor);

    Vector schoolVector = new Vector();
    // This result is assigned but never read again; the combo below is filled by
    // getSchoolVector2().
    schoolVector = getSchoolVector();
    schoolCombo = new PAMSComboBox();
    // The school combo is created empty and then filled from the selected district. This has to
    // happen after districtCombo is built and its selection is set.
    getSchoolVector2();

    schoolCombo.setToolTipText("Select school number");
    // getSponsor runs before the selection because the combo items are matched as "school name".
    // The selected text is built from userSchool and schoolNameS.
    getSponsor(userSchool, userDistrict);
    schoolCombo.setSelectedItem(userSchool + " " + schoolNameS);
    schoolPanel.add(schoolLabel);
    schoolPanel.add(schoolCombo);
    // This uses the same lock rule as the district combo, so both selectors are enabled or
    // disabled together.
    if (hasKP & !userSchool.trim().equals("700")) {
      schoolCombo.setEnabled(false);
    }

    dateSpanPanel = new JPanel(new GridLayout(1, 4));
    dateSpanPanel.setBackground(greenColor);
    dateSpanPanel.setForeground(yellowColor);
    dateSpanPanel.setToolTipText("Start and End Dates To Use For Report");

    dateSpanLabel = new JLabel(" PTD SPAN");
    dateSpanLabel.setBackground(greenColor);
    dateSpanLabel.setForeground(yellowColor);
    dateSpanLabel.setFont(PAMSFont);
    dateSpanLabel.setToolTipText("Start and End Dates To Use For Report");

    dateSpanToLabel = new JLabel("          TO");
    dateSpanToLabel.setBackground(greenColor);
    dateSpanToLabel.setForeground(yellowColor);
    dateSpanToLabel.setFont(PAMSFont);
    dateSpanToLabel.setToolTipText("Start and End Dates To Use For Report");

    dateFromjtf = new JTextField(userDateStart);
    dateFromjtf.setToolTipText("Start Date To Use For Report");
    dateFromjtf.setBackground(yellowColor);
    // Both date fields report focus changes to this object, and the dialog itself does too.
    dateFromjtf.addFocusListener(this);

    dateTojtf = new JTextField(userDateEnd);
    dateTojtf.setToolTipText("End Date To Use For Report");
    dateTojtf.setBackground(yellowColor);
    dateTojtf.addFocusListener(this);

    dateSpanPanel.add(dateSpanLabel);
    dateSpanPanel.add(dateFromjtf);
    dateSpanPanel.add(dateSpanToLabel);
    dateSpanPanel.add(dateTojtf);

    gradeSpanPanel = new JPanel(new GridLayout(1, 4));
    gradeSpanPanel.setBackground(greenColor);
    gradeSpanPanel.setForeground(yellowColor);
    gradeSpanPanel.setToolTipText("Grades To Use For Report");

    gradeSpanLabel = new JLabel(" GRADE SPAN");
    gradeSpanLabel.setBackground(greenColor);
    gradeSpanLabel.setForeground(yellowColor);
    gradeSpanLabel.setFont(PAMSFont);
    gradeSpanLabel.setToolTipText("Grades To Use For Report");

    gradeSpanToLabel = new JLabel("          TO");
    gradeSpanToLabel.setBackground(greenColor);
    gradeSpanToLabel.setForeground(yellowColor);
    gradeSpanToLabel.setFont(PAMSFont);
    gradeSpanToLabel.setToolTipText("Grades To Use For Report");

    gradeFromjtf = new JTextField(userGradeStart);
    gradeFromjtf.setToolTipText("Start Grade To Use For Report");

    gradeTojtf = new JTextField(userGradeEnd);
    gradeTojtf.setToolTipText("End Grade To Use For Report");

    gradeSpanPanel.add(gradeSpanLabel);
    gradeSpanPanel.add(gradeFromjtf);
    gradeSpanPanel.add(gradeSpanToLabel);
    gradeSpanPanel.add(gradeTojtf);

    JPanel cbPanel = new JPanel(new GridLayout(1, 2));
    cbPanel.setBackground(greenColor);
    cbPanel.setForeground(yellowColor);
    cbPanel.setToolTipText("Skip excused tardies in analysis");

    cbSkip = new JCheckBox(" Skip Excused ", false);
    cbSkip.setFont(PAMSFont);
    cbSkip.setBackground(greenColor);
    cbSkip.setForeground(yellowColor);
    cbSkip.setToolTipText("Skip excused tardies in analysis");
    cbSkip.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent ie) {
      }
    });

    // for school header
    chkHeader = new JCheckBox("Align for school header");
    chkHeader.setForeground(yellowColor);
    chkHeader.setBackground(greenColor);
    chkHeader.setToolTipText("Lowers vertical alignment of report to accomodate school headers");

    cbPanel.add(cbSkip);
    cbPanel.add(chkHeader);

    JPanel cbPanel2 = new JPanel(new GridLayout(1, 1));
    cbPanel2.setBackground(greenColor);
    cbPanel2.setForeground(yellowColor);
    cbPanel2.setToolTipText("Include unexcused late to school tardies in analysis");

    cbIncUnex = new JCheckBox(" Include Unexcused Late To School ", false);
    cbIncUnex.setFont(PAMSFont);
    cbIncUnex.setBackground(greenColor);
    cbIncUnex.setForeground(yellowColor);
    cbIncUnex.setToolTipText("Include unexcused tardies in analysis");
    cbIncUnex.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent ie) {
      }
    });

    cbPanel2.add(cbIncUnex);

    // Each letter row has four grid cells: a label, a name field, a fixed " .dat" suffix, and an
    // empty filler label.
    JPanel letter13Panel = new JPanel(new GridLayout(1, 4));
    letter13Panel.setBackground(greenColor);
    letter13Panel.setForeground(yellowColor);
    letter13Panel.setToolTipText("Enter name of letter for 1st-3rd graders without extension");

    JLabel letter13Label = new JLabel(" 1-3 Letter: ");
    letter13Label.setBackground(greenColor);
    letter13Label.setForeground(yellowColor);

    JLabel letter13Label2 = new JLabel("");
    letter13Label2.setBackground(greenColor);
    letter13Label2.setForeground(yellowColor);

    JLabel letter13datLabel = new JLabel(" .dat");
    letter13datLabel.setBackground(greenColor);
    letter13datLabel.setForeground(yellowColor);

    letter13jtf = new JTextField(staticLetter13);

    letter13Panel.add(letter13Label);
    letter13Panel.add(letter13jtf);
    letter13Panel.add(letter13datLabel);
    letter13Panel.add(letter13Label2);

    JPanel letter48Panel = new JPanel(new GridLayout(1, 4));
    letter48Panel.setBackground(greenColor);
    letter48Panel.setForeground(yellowColor);
    letter48Panel.setToolTipText("Enter name of letter for 4th-8th graders without extension");

    JLabel letter48Label = new JLabel(" 4-8 Letter: ");
    letter48Label.setBackground(greenColor);
    letter48Label.setForeground(yellowColor);

    JLabel letter48Label2 = new JLabel("");
    letter48Label2.setBackground(greenColor);
    letter48Label2.setForeground(yellowColor);

    JLabel letter48datLabel = new JLabel(" .dat");
    letter48datLabel.setBackground(greenColor);
    letter48datLabel.setForeground(yellowColor);

    letter48jtf = new JTextField(staticLetter48);

    letter48Panel.add(letter48Label);
    letter48Panel.add(letter48jtf);
    letter48Panel.add(letter48datLabel);
    letter48Panel.add(letter48Label2);

    JPanel letter912Panel = new JPanel(new GridLayout(1, 4));
    letter912Panel.setBackground(greenColor);
    letter912Panel.setForeground(yellowColor);
    letter912Panel.setToolTipText("Enter name of letter for 9th-12th graders without extension");

    JLabel letter912Label = new JLabel(" 9-12 Letter: ");
    letter912Label.setBackground(greenColor);
    letter912Label.setForeground(yellowColor);

    JLabel letter912Label2 = new JLabel("");
    letter912Label2.setBackground(greenColor);
    letter912Label2.setForeground(yellowColor);

    JLabel letter912datLabel = new JLabel(" .dat");
    letter912datLabel.setBackground(greenColor);
    letter912datLabel.setForeground(yellowColor);

    letter912jtf = new JTextField(staticLetter912);

    letter912Panel.add(letter912Label);
    letter912Panel.add(letter912jtf);
    letter912Panel.add(letter912datLabel);
    letter912Panel.add(letter912Label2);

    // The tardy row has seven cells: the label followed by six factor fields, filled in the order
    // tardy to tardy6.
    tardyPanel = new JPanel(new GridLayout(1, 7));
    tardyPanel.setBackground(greenColor);
    tardyPanel.setForeground(yellowColor);
    tardyPanel.setToolTipText("Number of Tardies");

    tardyLabel = new JLabel(" Tardies");
    tardyLabel.setBackground(greenColor);
    tardyLabel.setForeground(yellowColor);
    tardyLabel.setFont(PAMSFont);
    tardyLabel.setToolTipText("Number of Tardies");

    tardy = new JTextField(userTardy);
    tardy.setToolTipText("First Factor For Tardy Report");

    tardy2 = new JTextField(userTardy2);
    tardy2.setToolTipText("Second Factor For Tardy Report");

    tardy3 = new JTextField(userTardy3);
    tardy3.setToolTipText("Third Factor For Tardy Report");

    tardy4 = new JTextField(userTardy4);
    tardy4.setToolTipText("Fourth Factor For Tardy Report");

    tardy5 = new JTextField(userTardy5);
    tardy5.setToolTipText("Fifth Factor For Tardy Report");

    tardy6 = new JTextField(userTardy6);
    tardy6.setToolTipText("Sixth Factor For Tardy Report");

    tardyPanel.add(tardyLabel);
    tardyPanel.add(tardy);
    tardyPanel.add(tardy2);
    tardyPanel.add(tardy3);
    tardyPanel.add(tardy4);
    tardyPanel.add(tardy5);
    tardyPanel.add(tardy6);

    buttonPanel = new JPanel(new GridLayout(1, 2));
    buttonPanel.setBackground(greenColor);
    buttonPanel.setForeground(yellowColor);

    cancelButton = new JButton("Cancel");
    cancelButton.setToolTipText("Cancel this report and close this screen.");
    cancelButton.setMnemonic('C');
    // Any key typed while Cancel has focus closes the dialog, not just Enter.
    cancelButton.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent ke) {
        closeAll();
      }
    });
    cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        closeAll();
      }
    });

    okayButton = new JButton("OK");
    okayButton.setToolTipText("Build this Report");
    okayButton.setMnemonic('K');
    // Typed keys on OK are passed to okayButton_keyTyped, and clicks go to
    // okayButton_actionPerformed.
    okayButton.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent ke) {
        okayButton_keyTyped(ke);
      }
    });
    okayButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        okayButton_actionPerformed(ae);
      }
    });

    buttonPanel.add(cancelButton);
    buttonPanel.add(okayButton);

    // The grid has 12 rows, one for each panel added below. Adding or removing a panel requires
    // changing this count.
    mainPanel = new JPanel(new GridLayout(12, 1));
    mainPanel.setBackground(greenColor);
    mainPanel.setForeground(yellowColor);

    mainPanel.add(districtPanel);
    mainPanel.add(schoolPanel);
    mainPanel.add(yearPanel);
    mainPanel.add(dateSpanPanel);
    mainPanel.add(gradeSpanPanel);
    mainPanel.add(cbPanel);
    mainPanel.add(cbPanel2);
    mainPanel.add(letter13Panel);
    mainPanel.add(letter48Panel);
    mainPanel.add(letter912Panel);
    mainPanel.add(tardyPanel);
    mainPanel.add(buttonPanel);

    mainDialog = new JDialog();
    mainDialog.addFocusListener(this);
    // Closing the window runs the same cleanup as the Cancel button.
    mainDialog.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent we) {
        closeAll();
        return;
      }
    });
    mainDialog.setTitle("Setup Defaults    " + staticVersion
        + " atTardy VZK");

    int width = 400;
    int height = 290;
    mainDialog.setSize(width, height);
    mainDialog.getContentPane().add(mainPanel);
    // Places the dialog in the bottom-right corner of the screen, 40 pixels above the bottom edge.
    // For example, on a 1920x1080 screen it lands at (1520, 750).
    mainDialog.setLocation(
        (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - width,
        (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - (height + 40));
    mainDialog.setVisible(true);
    return;
  }

  /**
   * Builds the district list from the sponsor file, with "000" (all districts)
   * as the first element, then trims it to its first and last entries.
   */
  private Vector getDistrictVector() {
    String year = "";
    // The first two characters of atMisc.getDate() are read as a number. A value of 8 or more
    // takes the current year, anything lower takes the previous year. If those characters are not
    // digits, parseInt throws NumberFormatException and no list is built.
    if (Integer.parseInt(atMisc.getDate().substring(0, 2)) >= 8) {
      year = atMisc.getCurrentYear(atMisc.getDate());
    } else if (Integer.parseInt(atMisc.getDate().substring(0, 2)) < 8) {
      year = atMisc.getPreviousYear(atMisc.getDate());
    }

    SchoolInfo si = new SchoolInfo(year);
    Vector workingVector = new Vector();
    workingVector = si.getVectorOfSchoolAndDistrictNumbers();

    // The result replaces the static field, so the last call's list is shared by every instance.
    staticDistrictVector = new Vector();

    if (workingVector != null) {
      // "000" is added only when the sponsor data exists, so it always becomes the first element.
      // When the data is null, the list holds only "CHECK SPONSOR FILE".
      staticDistrictVector.add("000");
      if (workingVector.size() > 0) {
        for (int i = 0; i < workingVector.size(); i++) {
          Vector tempVec = new Vector();
          tempVec = (Vector) workingVector.elementAt(i);
          // Reads the third column of each row as the district. toString() is called before the
          // null test, so a null element throws NullPointerException rather than producing the
          // "CHECK SPONSOR FILE" entry.
          String tempDis = tempVec.elementAt(2).toString();
          if (tempDis == null || tempDis.equals("")) {
            staticDistrictVector.add("CHECK SPONSOR FILE");
          } else {
            staticDistrictVector.add(tempDis);
          }
        }
      } else {
        staticDistrictVector.add("CHECK SPONSOR FILE");
      }
    } else {
      staticDistrictVector.add("CHECK SPONSOR FILE");
    }

    if (staticDistrictVector.size() > 0) {
      // Removes every element except index 0 and the last one, working downward so that no removal
      // shifts an index still to be visited. For example, ["000", "A", "B", "C"] becomes ["000",
      // "C"]. With two or fewer elements the loop body never runs, and with one element q starts
      // at -1.
      for (int q = staticDistrictVector.size() - 2; q > 0; q--) {
        staticDistrictVector.removeElementAt(q);
      }
    }
    return staticDistrictVector;
  }

}
