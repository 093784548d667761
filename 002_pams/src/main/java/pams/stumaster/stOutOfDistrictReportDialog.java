/*
 * Shows a dialog where the user picks ranges for school, district, grade, gender and ethnic code,
 * plus a year and an as-of date, then queries table stu0001 for the matching student rows. jbInit
 * fills the combo boxes from lookup helpers and lays them out in eight rows. Ok leads to
 * runReport, which reads and trims every selection, builds the SQL and stores the ResultSet in
 * dataRs before disposing the dialog; Cancel sets reportQuit and disposes. Callers read
 * quitPressed and getData once the dialog has closed.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.misc.ComboLoader;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GetYears;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.getDistricts;
import pams.misc.getGrades;
import pams.misc.getSchools;
import pams.misc.stButton;

public class stOutOfDistrictReportDialog extends JDialog {

  boolean reportQuit = false;
  /**
   * One row of five cells with 5 pixel gaps, shared by every range row and the button row, so each
   * of those panels must receive exactly five components to fill its row.
   */
  GridLayout mainLayout = new GridLayout(1,5,5,5);

  JPanel mainP = new JPanel();
  GridLayout gridLayout1 = new GridLayout();

  JPanel jPanel1 = new JPanel();
  JPanel yearP = new JPanel();
  JPanel schoolP = new JPanel(mainLayout);
  JPanel districtP = new JPanel(mainLayout);
  JPanel gradeP = new JPanel(mainLayout);
  JPanel genderP = new JPanel(mainLayout);
  JPanel ethnicP = new JPanel(mainLayout);
  JPanel asofP = new JPanel();
  JPanel buttonP = new JPanel(mainLayout);

  JLabel yearL = new JLabel();
  JComboBox yearB = new JComboBox();

  JLabel schoolL = new JLabel();
  JComboBox schoolFromB = new JComboBox();
  JComboBox schoolToB = new JComboBox();

  JLabel disL = new JLabel();
  JComboBox disFromB = new JComboBox();
  JComboBox disToB = new JComboBox();

  JLabel gradeL = new JLabel();
  JComboBox gdFromB = new JComboBox();
  JComboBox gdToB = new JComboBox();

  JLabel genderL = new JLabel();
  JComboBox genFromB = new JComboBox();
  JComboBox genToB = new JComboBox();

  JLabel ethnicL = new JLabel();
  JComboBox ethFromB = new JComboBox();
  JComboBox ethToB = new JComboBox();

  stButton okB = new stButton();
  stButton cancelB = new stButton();

  JLabel asofL = new JLabel("As of Date:");
  JTextField asofT = new JTextField(10);

  //string array for ethnic codes
  String[] ethnic = {"0 White","1 Black","2 Hispanic","3 Asian","4 Native Amer"};

  /**
   * Holds the result of the query run by runReport; it stays null if Ok is never pressed or the
   * query throws.
   */
  private ResultSet dataRs = null;
  DataLink dlink = null;

  public stOutOfDistrictReportDialog(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      setSize(400, 300);

      //setup the location
      int height = this.getHeight();
      int width = this.getWidth();
      int sheight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      int swidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
      // Places the dialog at the right screen edge, 50 pixels above the bottom; on a 1920x1080
      // screen the 400x300 dialog lands at (1520, 730).
      this.setLocation(swidth-width,sheight-height-50);

      // When modal is true, show blocks until runReport or exitReport disposes the dialog, so the
      // caller can read quitPressed and getData as soon as the constructor returns.
      this.show();

    } catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Builds a non-modal dialog, so the constructor returns at once and getData is still null at
   * that point.
   */
  public stOutOfDistrictReportDialog() {
    this(null, "", false);
  }

  private void jbInit() throws Exception {

    //set the panel's background color
    this.getContentPane().setBackground(PamsColors.panelbg);

    //set each panel transparent
    mainP.setOpaque(false);
    yearP.setOpaque(false);
    schoolP.setOpaque(false);
    districtP.setOpaque(false);
    gradeP.setOpaque(false);
    genderP.setOpaque(false);
    ethnicP.setOpaque(false);
    asofP.setOpaque(false);
    buttonP.setOpaque(false);

    GetCurrYear gcy = new GetCurrYear();
    //get the default year
    String year = gcy.getDate();

    //get all system years
    GetYears gy = new GetYears();
    //get schools
    getSchools gsch = new getSchools(year);
    //get districts
    getDistricts gdis = new getDistricts(year);
    //get grades
    getGrades ggrd = new getGrades();

    // On a lookup error the school boxes keep their empty field initializers, so their selections
    // are null and dotrim turns them into empty strings in the query.
    if (gsch.getError())
      gsch.getException();
    else {
      // The fields are replaced here, before the panel adds below, so the panels hold these loaded
      // boxes rather than the empty initial ones.
      schoolFromB = new JComboBox(gsch.getSchools());
      schoolToB = new JComboBox(gsch.getSchools());
      schoolFromB.setSelectedItem(gsch.getCurSchool());
      schoolToB.setSelectedItem(gsch.getCurSchool());
      // This overrides the current-school choice on the To box, so the default range runs from the
      // current school to the last school listed.
      schoolToB.setSelectedIndex(schoolToB.getItemCount()-1);
    }

    if (gdis.getError())
      gdis.getException();
    else {
      disFromB = new JComboBox(gdis.getDistricts());
      disToB = new JComboBox(gdis.getDistricts());
      disFromB.setSelectedItem(gdis.getCurDistrict());
      disToB.setSelectedItem(gdis.getCurDistrict());
      disToB.setSelectedIndex(disToB.getItemCount()-1);
    }

    yearB = new JComboBox(gy.years);
    yearB.setSelectedItem(gy.getCurrYear());

    gdFromB = new JComboBox(ggrd.getGrades());
    gdToB = new JComboBox(ggrd.getGrades());
    gdToB.setSelectedIndex(gdToB.getItemCount()-1);

    ComboLoader cl = new ComboLoader("ethnic");
    // Both ethnic boxes use the fixed array, where each entry starts with its one-digit code;
    // runReport keeps only that first character.
    ethFromB = new JComboBox(ethnic);
    ethToB = new JComboBox(ethnic);

    cl = new ComboLoader("gender");
    genFromB = new JComboBox(cl.getVector());
    genToB = new JComboBox(cl.getVector());

    //set initial gender range, first to second entry
    genFromB.setSelectedIndex(0);
    // Selecting index 1 needs at least two gender entries from the loader, otherwise
    // setSelectedIndex throws.
    genToB.setSelectedIndex(1);

    //set initial values from, white to last native amer in list
    ethFromB.setSelectedIndex(0);
    ethToB.setSelectedIndex(ethToB.getItemCount()-1);

    //make this temporary combo loader object be swept by garbage collector
    cl = null;

    //load the current system date into the asof text field
    Date todayDate = new Date();
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    String strDate = sdf.format(todayDate);
    asofT.setText(strDate);

    // Each click on the field shows a date prompt seeded with strDate, the date set when the
    // dialog was built, and replaces the field text with the reformatted answer.
    asofT.addMouseListener(new MouseAdapter(){
      public void mousePressed(MouseEvent me) {
        GetADate gad = new GetADate(strDate);
        FormatDate fd = new FormatDate(gad.UsersInputDate);
        String newDate = fd.returnFormattedDate;
        String newDateStr = MiscFunctions.makeDate(newDate,"/",11,8,9);
        asofT.setText(newDateStr);
      }
    });

    mainP.setLayout(gridLayout1);
    gridLayout1.setColumns(1);
    // Eight rows of one column, one for each of the eight panels added to mainP below, stacked in
    // that order.
    gridLayout1.setRows(8);
    gridLayout1.setVgap(5);

    yearL.setVerifyInputWhenFocusTarget(true);
    yearL.setText("Year");
    schoolL.setRequestFocusEnabled(true);
    schoolL.setVerifyInputWhenFocusTarget(true);
    schoolL.setText("School Range");
    disL.setText("District");
    gradeL.setText("Grade");
    genderL.setText("Gender");
    ethnicL.setForeground(Color.black);
    ethnicL.setToolTipText("");
    ethnicL.setText("Ethnic");
    okB.setPreferredSize(new Dimension(65, 23));
    okB.setText("Ok");
    cancelB.setText("Cancel");

    this.getContentPane().add(mainP, BorderLayout.CENTER);
    mainP.add(yearP, null);
    mainP.add(schoolP, null);
    mainP.add(districtP, null);
    mainP.add(gradeP, null);
    mainP.add(genderP, null);
    mainP.add(ethnicP, null);
    mainP.add(asofP, null);
    mainP.add(buttonP, null);

    yearP.add(yearL, null);
    yearP.add(yearB, null);

    schoolP.add(new PAMSLabel(""));
    schoolP.add(schoolL, null);
    schoolP.add(schoolFromB, null);
    schoolP.add(schoolToB, null);
    schoolP.add(new PAMSLabel(""));

    districtP.add(new PAMSLabel(""));
    districtP.add(disL, null);
    districtP.add(disFromB, null);
    districtP.add(disToB, null);
    districtP.add(new PAMSLabel(""));

    gradeP.add(new PAMSLabel(""));
    gradeP.add(gradeL, null);
    gradeP.add(gdFromB, null);
    gradeP.add(gdToB, null);
    gradeP.add(new PAMSLabel(""));

    genderP.add(new PAMSLabel(""));
    genderP.add(genderL, null);
    genderP.add(genFromB, null);
    genderP.add(genToB, null);
    genderP.add(new PAMSLabel(""));

    ethnicP.add(new PAMSLabel(""));
    ethnicP.add(ethnicL, null);
    ethnicP.add(ethFromB, null);
    ethnicP.add(ethToB, null);
    ethnicP.add(new PAMSLabel(""));

    asofP.add(asofL);
    asofP.add(asofT);

    buttonP.add(new PAMSLabel(""));
    buttonP.add(okB, null);
    buttonP.add(new PAMSLabel(""));
    buttonP.add(cancelB, null);
    buttonP.add(new PAMSLabel(""));

    // Ok only runs the query; quitPressed stays false, so callers tell the two outcomes apart
    // through reportQuit.
    okB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        runReport();
      }
    });

    cancelB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        exitReport();
      }
    });

  }

  private void exitReport() {
    // Marks the dialog as cancelled before disposing it, so a caller that checks quitPressed can
    // skip reading getData.
    reportQuit = true;

    this.dispose();
  }

  private void runReport() {

    System.out.println("running report...");

    //read the selected ranges
    String year = (String)yearB.getSelectedItem();
    String schfrom = (String)schoolFromB.getSelectedItem();
    String schto = (String)schoolToB.getSelectedItem();
    String disfrom = (String)disFromB.getSelectedItem();
    String disto = (String)disToB.getSelectedItem();
    String gdfrom = (String)gdFromB.getSelectedItem();
    String gdto = (String)gdToB.getSelectedItem();
    String genfrom = (String)genFromB.getSelectedItem();
    String gento = (String)genToB.getSelectedItem();
    String ethfrom = (String)ethFromB.getSelectedItem();
    String ethto = (String)ethToB.getSelectedItem();
    String asof = asofT.getText();

    // Trimming also turns a null selection, such as an empty combo box, into an empty string, so
    // the string calls below do not fail on null.
    year = dotrim(year);
    schfrom = dotrim(schfrom);
    schto = dotrim(schto);
    disfrom = dotrim(disfrom);
    disto = dotrim(disto);
    gdfrom = dotrim(gdfrom);
    gdto = dotrim(gdto);
    genfrom = dotrim(genfrom);
    gento = dotrim(gento);
    ethfrom = dotrim(ethfrom);
    ethto = dotrim(ethto);
    asof = dotrim(asof);
    //the as of date is typed by the user, escape quotes for the literal
    asof = asof.replace("'", "''");

    // Keeps only the leading code character, so "2 Hispanic" becomes "2"; each of these four
    // selections must be non-empty or substring throws.
    genfrom = genfrom.substring(0,1);
    gento = gento.substring(0,1);
    ethfrom = ethfrom.substring(0,1);
    ethto = ethto.substring(0,1);

    //build the sql string
    String sql = "select * from stu0001 " +
                 "where styear = '" + year + "' and " +
                 "to_number(stschool,'9999') >= '" + schfrom + "' and " +
                 "to_number(stschool,'9999') <= '" + schto + "' and " +
                 "stdistrict >= '" + disfrom + "' and " +
                 "stdistrict <= '" + disto + "' and " +
                 "to_number(stgrade,'99') >= '" + gdfrom + "' and " +
                 "to_number(stgrade,'99') <= '" + gdto + "' and " +
                 "stgender >= '" + genfrom + "' and " +
                 "stgender <= '" + gento + "' and " +
                 "stethnic >= '" + ethfrom + "' and " +
                 "stethnic <= '" + ethto + "' and " +
                 "(stedate is null or stedate <= '" + asof + "') and " +
                 "(stldate is null or stldate > '" + asof + "') ";

    //run the query and store the record set in the field
    DisplayMessage dm = new DisplayMessage("Gathering Data, please wait...");

    // The query built above compares school and grade as numbers through to_number, so school 10
    // falls after school 9, while district, gender and ethnic compare as text; the date clauses
    // keep students whose start date is null or on or before the as-of date and whose leave date
    // is null or after it.
    try {
      //connect to the database
      Connection con = PAMSFrame.getConnection();
      dlink = new DataLink(con);
      System.out.println(sql);
      // The ResultSet is kept in the field so getData can hand it to the caller after the dialog
      // has closed.
      dataRs = dlink.executeQuery(sql,false);
    } catch (Exception e) {
       dm.dispose();
       e.printStackTrace();
    }

    // The dialog disposes whether or not the query succeeded, so a failure shows up to the caller
    // only as getData returning null.
    dm.dispose();

    this.dispose();
  }

  /**
   * True only after Cancel was pressed; after Ok, or if the dialog was closed some other way, it
   * stays false.
   */
  public boolean quitPressed() {
    return reportQuit;
  }

  public ResultSet getData() {
    return dataRs;
  }

  /**
   * Maps null to an empty string and strips leading and trailing spaces, so " 2004 " becomes
   * "2004" before it goes into the query.
   */
  private String dotrim(String data) {
    if (data == null)
      data = "";
    data = data.trim();
    return data;
  }

}
