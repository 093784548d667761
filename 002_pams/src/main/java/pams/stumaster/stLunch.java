/*
 * Builds a Swing frame for the student lunch screen and opens it with a setup dialog on top. The
 * constructor opens database statements through DataLink, reads school settings from SysFile and
 * looks up the school name in the sponsor table. It then lays out a title bar with date and time
 * labels, a bottom row of buttons and a non-modal setup dialog for choosing the school year.
 * SETUP, HELP and TERMS open windows, and QUIT disposes the frame. The private helpers put query
 * results into two shared result-set fields, pad strings to fixed widths, parse typed times, build
 * date strings, and read or write text files under a Directory prefix that addFileText changes.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.KeyWatcher;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TimeCounter;
import pams.misc.manualReader;

public class stLunch
    extends JFrame {

  /**
   * Order matters here: the statements must exist before executeParamQuery borrows stmt's
   * connection, setButtonPanel must fill southPanel before createScreen places it, and the setup
   * dialog is shown last so it can be brought in front of the visible frame.
   */
  public stLunch(Master m) {
    super("Bus Log");

    dlink = new DataLink(m);

    try {
      stmt = dlink.createStatement();

    }
    catch (SQLException e) {
      // A failed statement is only logged to standard output, walking the chained SQLExceptions,
      // and construction carries on with stmt left null.
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
          String message3 = "SQL Exception: " + ex.getMessage();
        System.out.println(message3);
      }
    }

    try {
      stmt2 = dlink.createStatement();

    }
    catch (SQLException e) {
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
          String message3 = "SQL Exception: " + ex.getMessage();
        System.out.println(message3);
      }
    }

    master = m;
    sysData = new SysFile(master);

    schoolYearS = sysData.getSchoolYear();
    schoolDistrictS = sysData.getDistrictNumber();
    schoolNumberS = sysData.getSchoolNumber();

    // The two placeholders are bound in order, first to the school number and then to the
    // district, by executeParamQuery.
    String selectName = "SELECT spstate, spname, spdistrict, spprinclname, spprincfname FROM sponsor WHERE spschool = ? and spdistrict = ?";

    try {
      CentralQuery = executeParamQuery(selectName,
          new String[] {schoolNumberS, schoolDistrictS});
    }
    catch (SQLException e) {
      SQLException ex = e;
      while (ex != null) {
        String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
        ex = ex.getNextException();

        System.out.println(message3);
      }
    }

    // last() moves to the final matching sponsor row. If there are no rows, reading spname throws
    // an SQLException, which the outer catch swallows, so schoolNameS stays empty. Only a
    // NullPointerException, such as CentralQuery still being null after a failed query, falls back
    // to the SysFile name.
    try {
      CentralQuery.last();
      try {
        schoolNameS = CentralQuery.getString("spname");
      }
      catch (NullPointerException npe) {
        schoolNameS = sysData.getSchoolName().trim();
      }
    }
    catch (Exception exc) {}

    setTitle("Student Lunch System  vers1." + getVersDate()+"GEG");

    schoolNumberS = sysData.getSchoolNumber();

    //graphically set up frame
    setButtonPanel();
    createScreen();

    //show setup dialog
    showSetup();

    toFront();
    setupDial.toFront();

  }
  /**
   * createScreen
   */
  private void createScreen() {

    // The 800x600 size is replaced a few lines down by the full screen size less 30 pixels of
    // height.
    setSize(800,600);
    pane = this.getContentPane();

    pane.setLayout(new BorderLayout(0, 0));
    pane.setBackground(panelbg);

    setTitlePanel();
    // With a null layout, anything later placed in jPanel1 needs explicit bounds to be seen.
    jPanel1.setLayout(null);

    double ScreenHeight = (double) 0;
    double ScreenWidth = (double) 0;
    Toolkit tk = Toolkit.getDefaultToolkit();
    screen = tk.getScreenSize();
    setSize(screen.width, (screen.height - 30));

        ScreenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        ScreenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        System.out.println("Height: " + ScreenHeight + "  Width: " + ScreenWidth);
    JPanel allPanel = new JPanel(new BorderLayout());
    // Screens of at least 800x600 get the three panels straight in the content pane. Smaller
    // screens get them wrapped in one panel inside a scroll pane, so the button row can still be
    // scrolled into view.
    if (ScreenHeight >= 600 && ScreenWidth >= 800) {
      pane.add(jPanel1, "Center");
      pane.add(titlePanel, "North");
      pane.add(southPanel, "South");
    }
    else { //small resolution

      allPanel.add(titlePanel, "North");
      allPanel.add(jPanel1, "Center");
      allPanel.add(southPanel, "South");

      JScrollPane  busScreenScroll = new JScrollPane();
      busScreenScroll.setBackground(panelbg);
      busScreenScroll.getViewport().add(allPanel);

      pane.add(busScreenScroll, "Center");

    }
    setVisible(true);

    addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent we) {
            }});

  }

  /**
   * showSetup
   */
  private void showSetup() {

    // setupDial is a field created with no owner, so it is a separate non-modal window that SETUP
    // can show again after OK has disposed it.
    Container tempCon = setupDial.getContentPane();
    tempCon.setBackground(panelbg);

    tempCon.setLayout(new BorderLayout());
    setupDial.setBackground(panelbg);

    JPanel aPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel cPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel ePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel e2Panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel e3Panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel fPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    aPanel.setBackground(panelbg);
    bPanel.setBackground(panelbg);
    cPanel.setBackground(panelbg);
    dPanel.setBackground(panelbg);
    ePanel.setBackground(panelbg);
    e2Panel.setBackground(panelbg);
    e3Panel.setBackground(panelbg);
    fPanel.setBackground(panelbg);

    PAMSLabel folderHLabel = new PAMSLabel("Student Master File:",
        "Load from this Student Master File", true, false);

    Integer YearInt = new Integer(schoolYearS);
    // The selected year is "20" plus schoolYearS from its third character on. For example, a
    // four-character school year ending in 10 gives 2010, so earlyYear is 2005 and lateYear is
    // 2012.
    String initialYear = "20" + schoolYearS.substring(2, schoolYearS.length()); //establishes initial year
    int getRange = Integer.parseInt(initialYear);
    int earlyYear = getRange - 5, lateYear = getRange + 2;
    int nextYear = getRange + 1;

    YearInt = new Integer(nextYear);
    YearInt = new Integer(nextYear + 1);

    // A blank first entry gives the combo box an empty choice; picking it sets schoolYearS to an
    // empty string through the listener below.
    Object Space = " ";
    yearComboBox.addItem(Space);
    Integer LastYearInt = new Integer(earlyYear - 1);
    String firstYear = LastYearInt.toString();

    // Each item joins the last two digits of the previous year and the current year. For 2005
    // through 2012 that is eight items, from 0405 to 1112, after the blank entry.
    for (int i = earlyYear; i < lateYear + 1; i++) {
      YearInt = new Integer(i);
      String secondYear = YearInt.toString();
      yearComboBox.addItem(firstYear.substring(firstYear.length() - 2, firstYear.length()) +
          secondYear.substring(secondYear.length() - 2, secondYear.length()));
      firstYear = secondYear;
    }
    // For a non-editable JComboBox, setSelectedItem leaves the selection unchanged when
    // schoolYearS matches none of the built items.
    yearComboBox.setSelectedItem(schoolYearS);
    yearComboBox.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent ae) {
        schoolYearS = yearComboBox.getSelectedItem().toString().trim();
      }
    });
    yearComboBox.setPreferredSize(new Dimension(90, 19));

    // Eight rows in one column, one per flow panel, so each row gets an equal share of the
    // dialog's height.
    JPanel midPanel = new JPanel(new GridLayout(8, 1));

    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    southPanel.setBackground(panelbg);

    midPanel.add(aPanel);
    midPanel.add(bPanel);
    midPanel.add(cPanel);
    midPanel.add(dPanel);
    midPanel.add(e2Panel);
    midPanel.add(ePanel);
    midPanel.add(e3Panel);
    midPanel.add(fPanel);

    tempCon.add(midPanel, "Center");

    JLabel blankLabel = new JLabel("     ");
    blankLabel.setBackground(panelbg);
    blankLabel.setForeground(panelbg);

    PAMSButton okButton = new PAMSButton("    OK     ", "Save settings and close");
    PAMSButton cancelButton = new PAMSButton("  CANCEL  ", " Close without saving");

    southPanel.add(okButton);
    southPanel.add(blankLabel);
    southPanel.add(cancelButton);

    tempCon.add(southPanel, "South");

    tempCon.setBackground(panelbg);

    setupDial.setBounds(400, 190, 390, 260);
    // Because the dialog is not modal, show() returns at once, so the OK and Cancel listeners
    // added after it are still attached before any click.
    setupDial.show();

    okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setupDial.dispose();
        toFront();
      }
    });

    cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // This dispose() belongs to the enclosing frame, so Cancel closes the frame itself while
        // the dialog is left open.
        dispose();
      }
    });

  }

  /**
   * Reads one column from the current row of CentralQuery2, so CQuery must have run and the cursor
   * must sit on a row. A missing result set, a bad column name or a null value all yield an empty
   * string.
   */
  private String getValue(String Field) {
    String temp = "";
    try {
      try {
        temp = CentralQuery2.getString(Field).trim();
      }
      catch (NullPointerException npe) {}
    }
    catch (SQLException sqle) {}
    return temp;
  }
  private void buildLayout() {


  }

  /**
   * Runs a change statement through DataLink. An SQLException is caught and not rethrown, so the
   * caller gets no sign that the update failed.
   */
  private void Update(String UpdateS) {
    try {
      dlink.executeUpdate(UpdateS, false);
    }
    catch (SQLException e) {
      SQLException ex = e;
      while (ex != null) {
            String message3 = "SQL Exception: (Update 4527) " +
              ex.getMessage();
        ex = ex.getNextException();
      }
    }
  }

  /**
   * The pattern uses 12-hour hours with no AM/PM marker and a space on each side. For example,
   * 14:05 gives " 02:05 ".
   */
  private String getLTime() {
    String reptime = null;
    SimpleDateFormat timeform = new SimpleDateFormat();
    String timeformat = " hh:mm ";
    String currtime = null;
    GregorianCalendar realDate = new GregorianCalendar();
    timeform.applyPattern(timeformat);
    currtime = timeform.format(realDate.getTime());

    return currtime;
  }

  /**
   * getLDate
   *
   * @return String
   */
  private String getLDate() {
    String repdate = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();

    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());

    return currdate;
  }

  /**
   * setButtonPanel
   */
  public void setButtonPanel() {

    // southPanel has a BorderLayout, so the two yellow spacer panels pad above and below the
    // centred button grid.
    int mark = 0;
    Color popupColor = yellowColor;

    JPanel space1Panel = new JPanel();
    JPanel space2Panel = new JPanel();
    // With a non-zero row count, GridLayout ignores the column count of 7 and sizes the columns
    // from the number of buttons added.
    JPanel buttonPanel = new JPanel(new GridLayout(1, 7, 10, 10)); //Button and Number panel
    space1Panel.setBackground(popupColor);
    buttonPanel.setBackground(popupColor);
    space2Panel.setBackground(popupColor);

    southPanel.add(space1Panel, BorderLayout.NORTH);
    southPanel.add(space2Panel, BorderLayout.SOUTH);
    southPanel.add(buttonPanel, BorderLayout.CENTER);

    JLabel MarkLabelL = new JLabel();
    JLabel spaceLabel = new JLabel();

    PAMSButton SetupB = new PAMSButton("SETUP", "Setup the Constraints");
    PAMSButton DeleteB = new PAMSButton("DELETE",
                                        "Delete Current Bus Log");
    PAMSButton helpB = new PAMSButton("HELP",
                                      "Review Help From Online Manual");
    PAMSButton termsB = new PAMSButton("TERMS",
                                       "Display JCAMPUS Terms of Use");
    PAMSButton PrintB = new PAMSButton("PRINT","Print Report");
    PAMSButton LoadListB = new PAMSButton("LOAD ALPHA",
                                          "Load Alpha List");
                                          // LoadListB is created but not placed in buttonPanel, so
                                          // it never appears on screen.
                                          PAMSButton QuitB = new PAMSButton("QUIT",
        "Quit this program  Ctrl-Q");

    PrintB.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent ae) {

      }
    });

    SetupB.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent ae) {
        setupDial.show();
      }
    });

    termsB.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent ae) {
        // The returned dialog is kept in TermDialog because butt1_actionPerformed closes it
        // through that field. A null return means doTerms has already shown an error, so nothing
        // is shown.
        TermDialog = doTerms();
        if (TermDialog != null) {
          TermDialog.show();
        }
      }
    });

    buttonPanel.add(QuitB);
    QuitB.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent ae) {
        removeAll();
        dispose();
      }
    });

    DeleteB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {

      }
    });

    helpB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        doHelpDialog();
      }
    });
    // QuitB was already added. Adding it again moves it instead of duplicating it, so the final
    // order is SETUP, PRINT, QUIT, HELP, TERMS, DELETE.
    buttonPanel.add(SetupB);
    buttonPanel.add(PrintB);

    buttonPanel.add(QuitB);
    buttonPanel.add(helpB);
    buttonPanel.add(termsB);
    buttonPanel.add(DeleteB);

  }
  /**
   * The wait cursor stays up only while the help screen is being constructed for the key
   * "helpstlunch". The cursor is reset once the constructor returns.
   */
  private void doHelpDialog() {
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
      ApplicationHelpScreen hscreen = new ApplicationHelpScreen("helpstlunch");
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Builds, but does not show, a read-only dialog holding the text of a file named "terms", looked
   * up relative to the working directory. If the file is missing or cannot be read, an error box
   * is shown and null is returned.
   */
  public JDialog doTerms() {
    FileReader fr = null;
    BufferedReader br = null;
    SimpleAttributeSet style = new SimpleAttributeSet();

    JDialog jd = new JDialog(fm, "Terms of Use", false);
    Container jp = jd.getContentPane();
    jp.setLayout(new BorderLayout(5, 5));
    JTextPane jtp = new JTextPane();

    Document doc = jtp.getDocument();
    // The text pane added here is moved into the scroll pane's viewport further down, so the
    // content pane ends up with the scroll pane in its centre.
    jp.add(jtp);

    jtp.setEditable(false);

    jtp.setBorder(new BevelBorder(1));
    try {
      fr = new FileReader("terms");
    }
    catch (FileNotFoundException e) {

      JOptionPane opt = new JOptionPane("Terms of Use File NOT Found!",
                                        JOptionPane.ERROR_MESSAGE);
      JDialog mg = opt.createDialog(pane, "Error");
      mg.show();
      return null;
    }
    br = new BufferedReader(fr);

    StyleConstants.setFontSize(style, 12);
    StyleConstants.setForeground(style, Color.black);
    String line;

    try {

      // Each line is appended at the current end of the document with a newline restored, using
      // the 12-point black style set above.
      line = br.readLine();
      while (line != null) {
        doc.insertString(doc.getLength(), line + "\n", style);
        line = br.readLine();
      }

    }

    catch (BadLocationException be) {}
    catch (IOException e) {

      JOptionPane opt = new JOptionPane("Error reading Terms of Use File!",
                                        JOptionPane.ERROR_MESSAGE);
      JDialog mg = opt.createDialog(pane, "Error");
      mg.show();
      return null;
    }

    JScrollPane jsp = new JScrollPane(jtp, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                      JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    jp.add(jsp, BorderLayout.CENTER);
    JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));

    PAMSButton butt1 = new PAMSButton("    CLOSE    ", "Close Terms Window");

    bp.add(butt1);
    butt1.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        butt1_actionPerformed(e);
      }
    });

    jp.add(bp, BorderLayout.SOUTH);

    jd.setLocation(70, 70);
    jd.setSize(640, 480);

    return jd;

  }

  /**
   * Works only after the TERMS listener has stored the dialog in TermDialog, and it closes the
   * most recently created terms dialog.
   */
  void butt1_actionPerformed(ActionEvent e) {
    TermDialog.dispose();
    requestFocus();
  }

  private String CopyChar(String valueS, int countCopies) {
    for (int i = 0; i < countCopies; i++) {
      valueS = valueS + valueS; //add another copy
    }
    return valueS;
  }
  /**
   * Trims the value, pads it with spaces on the right to cut characters, then truncates longer
   * values. For example, "abc" with 5 gives "abc  " and "abcdef" with 4 gives "abcd".
   */
  private String CutLineR(String valueS, int cut) { //pad on the right to a fixed width

    valueS = valueS.trim();
    int length = valueS.length();
    for (int i = 0; i < (cut - length); i++) {
      valueS = valueS + " ";
    }

    if(valueS.length()>cut)
        valueS = valueS.substring(0, cut);

    return valueS;
  }
  /**
   * Same as CutLineR but pads on the left. For example, "42" with 5 gives "   42".
   */
  private String CutLineL(String valueS, int cut) { //cut line Right Justified
    valueS = valueS.trim();
    int length = valueS.length();
    for (int i = 0; i < (cut - length); i++) {
      valueS = " " + valueS;
    }

    if(valueS.length()>cut)
        valueS = valueS.substring(0, cut);

    return valueS;
  }

  /**
   * Left-pads with zeros to count digits after trimming. For example, "42" with 5 gives "00042". A
   * longer value is cut to its first count characters, and null returns a single space instead of
   * zeros.
   */
  private String addZeros(String valueS, int count) {

      if(valueS==null)
        return " ";

      valueS = valueS.trim();
      int length = valueS.length();
      for (int i = 0; i < (count - length); i++) {
        valueS = "0" + valueS;
      }

      if(valueS.length()>count)
          valueS = valueS.substring(0, count);

      return valueS;
    }



  private String CutLineC(String valueS, int cut) { //center in a fixed width
    valueS = valueS.trim();
    int length = valueS.length();
    // i advances by two because each pass adds two spaces. For example, "ab" with 5 becomes "  ab
    // " (6 characters) and is then cut to "  ab ", so an odd leftover puts the extra space on the
    // left.
    for (int i = 0; i < (cut - length); i++, i++) {
      valueS = " " + valueS + " ";
    }
    if(valueS.length()>cut)
        valueS = valueS.substring(0, cut);
    return valueS;
  }
  /**
   * Unlike Update, every chained SQLException message is printed to standard output before the
   * failure is swallowed.
   */
  private void Execute(String Exe) {
    try {
      dlink.execute(Exe, false);
    }
    catch (SQLException e) {
      SQLException ex = e;
      while (ex != null) {
            String message3 = "SQL Exception: " + ex.getMessage();
        ex = ex.getNextException();

        System.out.println(message3);
      }
    }
  }

  /**
   * setTitlePanel
   */
  public void setTitlePanel() {

    // titleLabelL starts empty and is kept as a field so other code can fill it later beside the
    // fixed "Bus Listings" title.
    titlePanel = new JPanel(new BorderLayout());

    PAMSLabel titleLabelL1 = new PAMSLabel("    Bus Listings", 20, "", false, false,
                                           Color.red, panelbg);

    titleLabelL = new PAMSLabel("", 12, "", false, false, yellowColor, panelbg);

    JPanel dateTimePanel = new JPanel(new GridLayout(2, 1)); //Date and Time Panel
    JPanel TitlePanel = new JPanel(new GridLayout(1, 2)); //Title and Values Panel
    TitlePanel.setBackground(panelbg);
    TitlePanel.add(titleLabelL1);
    TitlePanel.add(titleLabelL);

    DateLabelL = new PAMSLabel("", "", false, false);
    TimeLabelL = new PAMSLabel("", "", false, false);
    // The DavTimer is given both the date and time labels and is started at the end of this
    // method.
    Timer = new DavTimer(DateLabelL, TimeLabelL);
    dateTimePanel.add(DateLabelL);
    JPanel doublePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

    doublePanel.setBackground(panelbg);
    doublePanel.add(TimeLabelL);
    dateTimePanel.add(doublePanel);

    titlePanel.setBackground(panelbg);
    dateTimePanel.setBackground(panelbg);

    titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    titlePanel.add(TitlePanel, "Center");
    titlePanel.add(dateTimePanel, "East");

    Timer.start();
  }
  /**
   * Query
   *
   * @param Query String
   */
  private ResultSet CentralQuery = null;
  /**
   * Stores its result in CentralQuery, replacing the sponsor result read by the constructor. On
   * failure the old value is kept and the error is only printed.
   */
  void Query(String Query) {
    try {
      CentralQuery = dlink.executeQuery(Query, false);

    }
    catch (SQLException e) {
      SQLException ex = e;
      while (ex != null) {
        String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
        ex = ex.getNextException();

        System.out.println(message3);
      }
    }
  }

  private ResultSet CentralQuery2 = null;

  /**
   * Prepares the query on stmt's connection as scroll-insensitive and read-only, so callers can
   * use last() or first(). Each parameter is bound as a string at position i + 1, so params must
   * match the placeholders in order and in number.
   */
  private ResultSet executeParamQuery(String query, String[] params) throws SQLException {
    PreparedStatement ps = stmt.getConnection().prepareStatement(query,
        ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    for (int i = 0; i < params.length; i++) {
      ps.setString(i + 1, params[i]);
    }
    return ps.executeQuery();
  }

  /**
   * Fills CentralQuery2, the result set that getValue reads from.
   */
  void CQuery(String Query) {
    try {
      CentralQuery2 = dlink.executeQuery(Query, false);

    }
    catch (SQLException e) {
      SQLException ex = e;
      while (ex != null) {
        String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
        ex = ex.getNextException();

        System.out.println(message3);
      }
    }
  }

  /**
   * assignToolTip
   *
   * @param dtVarName String
   * @return String
   */
  public String assignToolTip(String dtVarName) {

    String tt = "";

    String dtQuery = null;

    dtQuery = "select element,desc1,desc2 from datatab where element = ? limit 1";
    try {
      ResultSet dtrs = executeParamQuery(dtQuery, new String[] {dtVarName});
      dtrs.first();
      // getRow() returns 0 when first() found no row, so an unknown element gives an empty
      // tooltip.
      int rows = dtrs.getRow();
      if (rows == 0) {
        return tt;
      }
      if (dtrs.getString("desc1") != null) {
        tt = dtrs.getString("desc1").trim();
      }
      if (dtrs.getString("desc2") != null) {
        tt = tt + " " + dtrs.getString("desc2").trim();
      }
      if (dtrs.getString("element") != null) {
        tt = tt + " - " + dtrs.getString("element").trim();
      }

    }

    catch (SQLException e) {
            // An SQL error shows a modal error box and then returns whatever text had been built
            // so far.
            String message = "SQL Error: " + e;
      JOptionPane.showMessageDialog(null, message, "Error",
                                    JOptionPane.ERROR_MESSAGE);
    }
    return tt;
  }
  /**
   * getTimeInts
   *
   * @param tempCount TimeCounter
   */
  private void getTimeInts(TimeCounter tempCount) {

    String hourS = "";
    String minuteS = "";
    String tempS = tempCount.currentTextField.getText().trim();
    if (tempS.length() < 1) {
      return;
    }
    int indexColon = tempS.indexOf(':', 0);
    try {
      // "8:30" gives hour 8 and minute 30. ":15" has its colon at index 0, so the hour is set to
      // 0.
      if (indexColon > -1) {
        if (indexColon > 0) {
          hourS = tempS.substring(0, indexColon);
          minuteS = tempS.substring(indexColon + 1, tempS.length());
        }
        else { //no hour given, assume 0
          hourS = "0";
          minuteS = tempS.substring(indexColon + 1, tempS.length());
        }
      }
      else if (tempS.length() > 2) {
        hourS = tempS.substring(0, tempS.length() - 2);
        minuteS = tempS.substring(tempS.length() - 2, tempS.length());
      }
      else {
        minuteS = tempS;
      }
    }
    catch (NullPointerException npe) {
      return;
    }
    catch (ArrayIndexOutOfBoundsException aioobe) {
      return; //Do Nothing may happen when typing
    }
    TimeCounter.HourCount = TurnInt(hourS);
    TimeCounter.MinuteCount = TurnInt(minuteS);

  }

  /**
   * TurnInt
   *
   * @param tempS String
   * @return int
   */
  private int TurnInt(String tempS) {

    int retInt = 0;
    try {
      try {
        tempS = tempS.trim();
        if (tempS.length() < 1) {
          return 0;
        }
        // Leading zeros and signs are dropped while more than one character remains. For example,
        // "-07" becomes "7", and "000" becomes "0". So a lone "-" fails to parse and gives 0, and
        // the result is never negative.
        while (tempS.length() > 1 && (tempS.startsWith("0") ||
                                      tempS.startsWith("-") ||
                                      tempS.startsWith("+"))) { //trim bad chars

          tempS = tempS.substring(1, tempS.length()).trim();
        }
        retInt = Integer.parseInt(tempS);

      }
      catch (NumberFormatException nfe) {
      }
    }
    catch (NullPointerException npe) {
    }
    return retInt;
  }
  /**
   * code is 1-based: it is decremented to index the combo box named by key. The text up to and
   * including the first space after position 0 is then dropped. For example, item "A1 Text" gives
   * "Text".
   */
  private String translateCode(int code, String key) {
    String codeDesc = "";
    code--;
    PAMSComboBox matchCombo = createCombo.getBox(key);

    codeDesc = matchCombo.getItemAt(code).toString();
    int spaceSpot = codeDesc.indexOf(' ', 1);
    if (spaceSpot > 0 && codeDesc.length() > spaceSpot) {
      codeDesc = codeDesc.substring(spaceSpot + 1, codeDesc.length());
    }
    return codeDesc;
  }
  private String translateCode(String code, String key) {
    String codeDesc = "";
    PAMSComboBox matchCombo = createCombo.getBox(key);
    int size = matchCombo.getItemCount();
    // Stops at the first entry that starts with code. If nothing matches, codeDesc stays "".
    for (int l = 0; l < size; l++) {
      // startsWith means a code such as "1" also matches an earlier item beginning "10".
      if (matchCombo.getItemAt(l).toString().startsWith(code)) {
        codeDesc = matchCombo.getItemAt(l).toString();
        l = size; //end loop
      }
    }
    int spaceSpot = codeDesc.indexOf(' ', 1);
    if (spaceSpot > 0 && codeDesc.length() > spaceSpot) {
      codeDesc = codeDesc.substring(spaceSpot + 1, codeDesc.length());
    }
    return codeDesc;
  }
  /**
   * Uses a fixed table of month lengths; a month outside 1 to 12 gives 28.
   */
  public int GetLastDayOfMonth(int myMonth, int myYear2001) {
    int myYear = myYear2001;
    int returnlastDay = 28;
    switch (myMonth) {
      case 1:
        returnlastDay = 31;
        break;
      case 2:
        returnlastDay = 28;
        break;
      case 3:
        returnlastDay = 31;
        break;
      case 4:
        returnlastDay = 30;
        break;
      case 5:
        returnlastDay = 31;
        break;
      case 6:
        returnlastDay = 30;
        break;
      case 7:
        returnlastDay = 31;
        break;
      case 8:
        returnlastDay = 31;
        break;
      case 9:
        returnlastDay = 30;
        break;
      case 10:
        returnlastDay = 31;
        break;
      case 11:
        returnlastDay = 30;
        break;
      case 12:
        returnlastDay = 31;
        break;
      default:
        break;
    }
    // February gets 29 days whenever the year is divisible by 4.
    if (myYear % 4 == 0 && myMonth == 2) {
      returnlastDay = 29;
    }
    return returnlastDay;
  }
  /**
   * Appends a section to FileName only when the combo box for input has fewer than two items.
   */
  private void getManualEntry(String FileName, String input) {

    JComboBox newCombo = createCombo.getBox(input);
    int max = newCombo.getItemCount();
    System.out.println("MAX: "+max);

    if (max < 2) { //no entries yet, add a section to the file

      System.out.println("ADDING FILE ENTRY"+input);
      addFileText(FileName, input);
    }

  }

  private void addFileText(String FileName, String input) {

    try {

    // For "Manual.txt" the name becomes "Manual" in the working directory, and input is wrapped in
    // a "[<input>REFCODES]" header followed by an editing prompt line. Any other name is written
    // under the txt subfolder with input unchanged.
    if(FileName.equals("Manual.txt")) {
      FileName = "Manual";
      Directory = "";
      input = "\n\n[" + input + "REFCODES]\nSTART EDITING FILE HERE.\n";

    }
    else {
      Directory = "txt\\";
    }
      System.out.println(Directory+" "+input);
        PrintWriter printwrite = new
            PrintWriter(new FileWriter(Directory+FileName + ".txt", true));
        printwrite.print(input);
      System.out.println(input);
        printwrite.close();
        // Directory stays at "txt\\" after this call, so later setFileText and getFileText calls
        // use the subfolder. Before the first addFileText call, Directory is empty and they use
        // the working directory.
        Directory = "txt\\";
    }
    catch (IOException ioe) {}
  }
  /**
   * Overwrites the whole file at Directory plus FileName plus ".txt" with input. An IOException is
   * ignored.
   */
  private void setFileText(String FileName, String input) {
    try {
      PrintWriter printwrite = new PrintWriter(new FileWriter(Directory +
          FileName + ".txt"));
      System.out.println(Directory+FileName+".txt");
      printwrite.print(input);
      printwrite.close();
    }
    catch (IOException ioe) {}
  }
  /**
   * Returns the file's bytes decoded with the platform's default charset. Any exception, such as a
   * missing file, gives an empty string.
   */
  public String getFileText(String FileName) {
    FileName = Directory + FileName + ".txt";
    String formattedText = "";
    try {
      FileInputStream inFile = new FileInputStream(FileName);
      int inBytes = inFile.available();
      byte[] inBuf = new byte[inBytes];
      inFile.read(inBuf, 0, inBytes);
      formattedText = new String(inBuf);
    }
    catch (Exception ioe) {}
    return formattedText;
  }
  private String getLastLDate() {
        String repdate = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        // Takes the current time plus three seconds, formats it as MM/dd/yyyy, then swaps the
        // four-digit year at the end for that year minus one.
        realDate.add(Calendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        String lastYear = currdate.substring(currdate.length() - 4,
                                             currdate.length());

        int lastYearNum = Integer.parseInt(lastYear) - 1;

        currdate = currdate.substring(0, currdate.length() - 4) +
            new Integer(lastYearNum).toString();

        return currdate;
      }
      private String getNextLDate() {
            String repdate = null;
            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            String timeformat = " hh:mm:ss ";
            String currdate = null;
            GregorianCalendar realDate = new GregorianCalendar();
            realDate.add(Calendar.SECOND, 3);
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            String lastYear = currdate.substring(currdate.length() - 4,
                                                 currdate.length());

            // The same as getLastLDate, but the year is increased by one.
            int lastYearNum = Integer.parseInt(lastYear) + 1;

            currdate = currdate.substring(0, currdate.length() - 4) +
                new Integer(lastYearNum).toString();

            return currdate;
        }
          private Master master = null;
          DataLink dlink = null;
          private SysFile sysData = null;
          private String schoolNameS = "";
          private String schoolYearS = "";
          private String schoolNumberS = "";
          private String schoolDistrictS = "";

          private Dimension screen = null;
          private Container pane = null;
          private static JFrame fm = null;

          private PAMSLabel titleLabelL;
          private PAMSLabel DateLabelL, TimeLabelL;
          private JPanel titlePanel = new JPanel();
          private JPanel jPanel1 = new JPanel();
          private JPanel southPanel= new JPanel(new BorderLayout());

          private JDialog TermDialog = null;

          private KeyWatcher kw = new KeyWatcher();
          private DavTimer Timer;
          private DavTimer davTimer;

          /**
           * Gives translateCode and getManualEntry their combo boxes, looked up by key.
           */
          private manualReader createCombo = new manualReader();
          /**
           * Its connection is also reused by executeParamQuery for every prepared query.
           */
          private Statement stmt = null;
          private Statement stmt2 = null;

          private Color yellowColor = new Color(250, 251, 206);
          /**
           * Shared background colour for the frame, the title bar, the setup dialog and its rows.
           */
          private Color panelbg = new Color(102, 153, 153);
          private Color lightBlueColor = new Color(204, 255, 255);
          private Color lightGreenColor = new Color(204, 255, 204);
          /**
           * Built once with the frame. showSetup fills its content pane, and the SETUP button
           * reshows it.
           */
          private JDialog setupDial = new JDialog();

          /**
           * Path prefix for the text-file helpers. It is empty at first and becomes "txt\\" after
           * any call to addFileText.
           */
          private String Directory = "";

          private JTextField stuFileT =new JTextField();
          private JTextField accuFileT =new JTextField();
          /**
           * Its listener copies each selection into schoolYearS.
           */
          private JComboBox yearComboBox = new JComboBox();

          private JCheckBox clearLunchYes = new JCheckBox("YES");
          private JCheckBox clearLunchNo = new JCheckBox("NO");

         private String getVersDate() {
           String repdate = null;
           SimpleDateFormat dateform = new SimpleDateFormat();
           String dateformat = "MMdd";
           String currdate = null;
           GregorianCalendar realDate = new GregorianCalendar();

           dateform.applyPattern(dateformat);
           currdate = dateform.format(realDate.getTime());

           return "001MONPM";
         }

}
