/*
 * Shows a window listing students who have no state ID number, for a chosen range of school
 * numbers and a chosen school year. When the Master's pk flag is "Y", the constructor first checks
 * access through secadd and stops at a denial message for NA or RO. Otherwise it loads site
 * details, builds the header, table and button bar, and fills the school boxes, and the setup
 * dialog opens once the window does. Pressing OK in the setup dialog calls fetchResults, which
 * runs the student query, shows progress and swaps in a new sortable table that Print Report later
 * hands to the Jasper printer. The methods share state through fields: rs, querystrSQL,
 * schoolnumber, schoolyear, headers and msisTable.
 */
package pams.msis;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.getCurrYear;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.table.TableColumn;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.ui.UIButton;

/**
 * Every widget, panel and dialog is a field built when the object is created, so the build methods
 * only style and arrange existing components.
 */
public class msMissingMsis extends JFrame {

  /**
   * The one link through which every query in this window runs, wrapping the connection held by
   * Master.
   */
  PCLDataLink dlink = null;
  /**
   * The build steps run in a fixed order: read site data, build the panels, place them, fill the
   * combo boxes, wire the listeners, then set the tooltips.
   */
  public msMissingMsis(Master m) {
    dlink = new PCLDataLink(Master.getConnection());

    // Only a pk value of "Y" triggers the security lookup; any other value skips it and grants
    // read-write.
    if (m.pk.equalsIgnoreCase("Y")) {

      hasKP = true;
      secadd thisAdd = new secadd(m, "MSIS", "Missing MSIS Numbers");
      this.Permit = thisAdd.passType;
      this.schoolNumberS = thisAdd.schoolNumberS;
      this.schoolDistrictS = thisAdd.schoolDistrictS;
      // Both "NA" and "RO" block the report, so read-only users cannot open it either. The return
      // leaves the frame unbuilt and never shown.
      if (Permit.equals("NA") || Permit.equals("RO")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(Color.lightGray);
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
        tempCon.add(WarningMessage);

        // WindowAdapter has no dispose method, so this call disposes the enclosing report frame
        // when the user closes the message.
        messWindow.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent we) {
            dispose();
          }
        });
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.show();

        return;
      }

    }
    else {
      Permit = "RW";
    }

    // The school year starts as the value from getCurrYear, and the school values start as the
    // ones Master holds; openConnection may replace these next.
    getCurrYear gcy = new getCurrYear(dlink.getConnection());

    this.schoolyear = gcy.getDate();
    this.schoolnumber = m.getSA().getSchool();
    this.district = m.getSA().getDistrict();
    this.schoolname = m.getSA().getSchoolName();
    this.schoolstate = m.getCurState();
    // openConnection overwrites schoolnumber and schoolyear with the last sysfile row when one
    // exists, and sets schoolname and schoolstate from the matching sponsor row. The title and
    // combo boxes built below use those values.
    try {
      //open connection to mainfile and retrieve results
      openConnection();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    // buildTable must run before fetchResults can work, because it fills headers, and fetchResults
    // reads one value per header from each result row.
    buildTitle();
    buildHeader();
    buildTable();
    buildButtonBar();

    scnInit();
    // master has to be set before setToolTips runs, because assignToolTip returns without doing
    // anything while master is null.
    master = m;
    try {
      this.populateComboBoxes();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    jbInit();
    setToolTips();

    // The setup dialog is shown only after the frame first opens, so it appears on top of a window
    // that is already visible.
    addWindowListener(new WindowAdapter() {
      public void windowOpened(WindowEvent e)  {
        buildSetup();
      }
    });
    this.setSize(800, 575);
    setVisible(true);

  }

  /**
   * Builds a modeless dialog with a text label above a progress bar. fetchResults later replaces
   * the bar's maximum with the row count.
   */
  private void showProcessingMsg() {
    this.processDialog = new JDialog(this, "Records",  false);
    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    processDialog.setSize(300, 100);
    Dimension frmSize = getSize();
    processDialog.setLocation( (frmSize.width - 300) / 2,
                              (frmSize.height - 100) / 2);

    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add(mainPanel, BorderLayout.CENTER);

    this.processPanel = new JPanel(new GridLayout(2, 1));
    this.processPanel2 = new JPanel(new GridLayout(1, 4));
    this.pbar = new JProgressBar();
    pbar.setMinimum(0);
    pbar.setMaximum(500);
    processLabel = new JLabel();
    processLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    processLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    processPanel2.add(processLabel);
    processPanel.add(processPanel2);
    processPanel.add(pbar);
    mainPanel.add(processPanel, BorderLayout.CENTER);
    processDialog.setResizable(false);
    // setBounds comes after setLocation and setSize, so the dialog ends up 400 by 100 at 200,300,
    // whatever the frame size is.
    processDialog.setBounds(200, 300, 400, 100);
    // DO_NOTHING_ON_CLOSE still fires windowClosing, so the listener added in jbInit is what
    // disposes the frame from here on.
    this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
    processDialog.setVisible(true);
    processDialog.show();

  }

  /**
   * Fills the From and Thru boxes just once; the loaded flag makes any later call do nothing.
   */
  private void populateComboBoxes() throws Exception {
    if ( !loaded) {
      if (schoolnumber != null)
        schoolnumber = schoolnumber.trim();

      // For school number "700" the boxes list every sponsor school for the year in sorted order;
      // any other number puts only that school in both boxes.
      if (schoolnumber.equals("700")) {
        querystrSQL = "select spschool"
            +               " from sponsor where spyear = '" + schoolyear +
            "'"
            +               " order by spschool";
        try {
          rs = dlink.executeQuery(querystrSQL, false);
          while (rs.next()) {
            // The schoolnumber field is reused as the loop variable, so after this branch it holds
            // the last school returned.
            schoolnumber = rs.getString("spschool");
            schoolnumber = schoolnumber.trim();
            schfromBox.addItem(schoolnumber);
            schthruBox.addItem(schoolnumber);
            // Thru is re-selected on each row, so it ends on the last school. From keeps its first
            // item, which a JComboBox selects on its first add. With schools 100, 200 and 300, the
            // default range is 100 to 300.
            schthruBox.setSelectedItem(schoolnumber);
          }
          rs.close();
        }
        catch (SQLException e) {
          System.out.println("SQL Exception: " + e);
        }
      }
      else {
        schfromBox.addItem(schoolnumber);
        schthruBox.addItem(schoolnumber);
      }

    }
    loaded = true;
  }

  /**
   * Runs when the window opens and on every Setup click. Adding a component that is already in a
   * container moves it there again, so repeated calls give the same three rows: schools, year,
   * then buttons.
   */
  public void buildSetup() {
    // Selects the current school year in the year box before the dialog is shown, so one click on
    // OK reports on that year.
    syearBox.setSelectedItem(schoolyear);
    System.out.println("In buildSetup");
    setupFrame.setTitle("Missing MSIS Numbers");
    setupFrame.setSize(new Dimension(320, 100));
    setupFrame.setLocation(480, 430);
    setupFrame.setResizable(false);
    setupPanel.setBackground(moss);
    setupPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    schPanel.setBackground(moss);
    schPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    setupbuttonPanel.setBackground(moss);
    setupbuttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    schthruBox.setMaximumRowCount(5);
    schfromBox.setMaximumRowCount(5);
    schPanel.setBackground(moss);
    schPanel.add(schoolLabel);
    schPanel.add( schfromLabel);
    schPanel.add( schfromBox, null);
    schPanel.add( schthruLabel);
    schPanel.add( schthruBox, null);
    setupbuttonOK.setBackground(moss);
    setupbuttonQuit.setBackground(moss);
    setupbuttonPanel.add( setupblankLabel1);
    setupbuttonPanel.add( setupbuttonOK);
    setupbuttonPanel.add( setupblankLabel2);
    setupbuttonPanel.add( setupbuttonQuit);
    setupbuttonPanel.add( setupblankLabel3);

    setupPanelSpacer1.setBackground(moss);
    setupPanelSpacer1.add( setupblankLabel4);
    setupPanelSpacer1.add( syearLabel);
    setupPanelSpacer1.add( syearBox);
    setupPanelSpacer1.add( setupblankLabel5);

    setupPanelSpacer2.setBackground(moss);

    setupPanel.add( schPanel);
    setupPanel.add( setupPanelSpacer1);
    setupPanel.add( setupbuttonPanel);
    setupFrame.getContentPane().add( setupPanel);
    this.setupFrame.setVisible(true);
    this.setupFrame.toFront();
    setupFrame.requestFocus();
    this.setupFrame.setModal(true);

  }

  /**
   * Queries students in the chosen year whose school falls between the From and Thru entries, then
   * rebuilds the table from the rows returned.
   */
  private void fetchResults() {
    hits = false;
    String fetchyear = "";
    // Both combo boxes hold only strings, so the casts hold. The bounds compare as text in SQL, so
    // "200" lies between "100" and "300".
    String fromsch = (String) schfromBox.getSelectedItem();
    String thrusch = (String) schthruBox.getSelectedItem();

    fetchyear = (String) syearBox.getSelectedItem();
    // Keeps a row only when stold is null or 'N', stlcode is null or anything but 'T0', and
    // ststateid is null or blank after trimming. The eight selected columns match the eight
    // headers by position.
    querystrSQL =
        "select stsidno, stlname, stsuffix, stfname, stmidname, stgrade, ststateid, stschool"

        +	   " from stu0001  where stschool >= '"  + fromsch + "' and stschool <= '" + thrusch + "' " 

        +        " and (stold is null or stold = 'N')" +	

        " and styear = '" + fetchyear + "'" +

        " and (stlcode != 'T0' or stlcode is null)" +

        " and (ststateid is null or trim(ststateid) = '')" +

          " order by  stlname, stfname, stmidname, stsuffix";

    System.out.println("Query Str : " + querystrSQL);
    try {
      rs = dlink.executeQuery(querystrSQL, false);
    }
    catch (SQLException e) {
      System.out.println("Error Running Query : " + e);
    }

    showProcessingMsg();
    try {
      // last() and getRow() give the row count; with 25 rows prows is 25 and the bar runs to 25.
      // An empty or failed result set throws here, and the catch ignores it.
      rs.last();
      this.prows = rs.getRow();
      this.pbar.setMaximum(prows);
      procCounter = 1;
      rs.first();
    }
    catch (Exception e) {
      // may be an empty rs
    }

    rows = new Vector(1, 1);
    int numCols = headers.size();

    // Get all rows.
    int times = 0;
    try {
      rs.beforeFirst();
      // This loop runs on the event thread, since it is called from the OK button's listener, so
      // the direct paint through getGraphics is what makes the progress show before the method
      // returns.
      while (rs.next()) {
        processLabel.setText(" Processing record " + procCounter +
                             " of " + prows);
        System.out.println(" Processing record " + procCounter +
                             " of " + prows);
        processPanel2.repaint();
        pbar.setValue(procCounter);
        processPanel.paint(processPanel.getGraphics());
        pbar.setStringPainted(true);

        procCounter++;
        // hits becomes true on the first row and decides at the end whether the Process Complete
        // message appears.
        hits = true;
        Vector data = new Vector(1, 1);
        String line = null;

        // Get a row's record information for each column.
        for (int ii = 1; ii <= numCols; ii++) {
          data.addElement(rs.getObject(ii));
        }

        // Add it to the rows vector.
        if (data != null) {
          rows.addElement(data);
        }

        if (data == null) {
          rows.addElement("");
        }
      }
      // The progress dialog closes only after the loop ends normally; an exception inside the loop
      // skips to the empty catch and leaves it open.
      processDialog.dispose();
    }
    catch (Exception e) {}

    // The old scroll pane is removed and a new model, sorter, table and scroll pane are built, so
    // msisTable always points at the latest results, which Print Report uses.
    tablePanel.removeAll();
    tableScroll.removeAll();
    Object[][] obj = objArray.fixVector(rows, rows.size(), headers.size());

    msisModel tableModel = new msisModel(obj, headers);

    // The TableSorter wraps the model, and its header mouse listener lets a click on a column
    // header re-sort the rows.
    TableSorter sorter = new TableSorter(tableModel);
    msisTable = new JTable(sorter);
    sorter.addMouseListenerToHeaderInTable(msisTable);

    tableScroll = new JScrollPane(msisTable);

    tableScroll.repaint();
    tablePanel.setBackground(moss);
    tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    msisTable.setPreferredScrollableViewportSize(new Dimension(700, 430));
    tablePanel.add(tableScroll, BorderLayout.CENTER);

    tablePanel.repaint();
    tablePanel.revalidate();

    // The new JTable starts with default column widths, so the fixed widths have to be set again
    // here.
    setColumnWidth();
    repaint();
    setVisible(true);
    try {
      rs.close();
    }
    catch (Exception e) {}

    msgString =
        "Finished.   An empty tables means no missing numbers were found.";

    // The message dialog appears only when no row matched; a filled table needs no message.
    if ( !hits) {
      buildDone();
    }

  }

  /**
   * Each key is looked up in the data table through assignToolTip; the keys are passed exactly as
   * written.
   */
  public void setToolTips() {
    this.assignToolTip(buttonSetup, "gensetup");
    this.assignToolTip(buttonReport, "genprintscrn ");
    this.assignToolTip(buttonQuit, "genquit");
    this.assignToolTip(buttonHelp, "genhelp");
    this.assignToolTip(buttonTerms, "genterms");
    this.assignToolTip(setupbuttonOK, "genok");
    this.assignToolTip(setupbuttonQuit, "genquit");
    this.assignToolTip(schfromBox, "schfromBox");
    this.assignToolTip(schthruBox, "schthruBox");
  }

  /**
   * Sets the tooltip to the stored tip plus "-" plus the key, so a tip "Close" for "genquit" shows
   * "Close-genquit". When no tip exists it shows "No tip available-" plus the key.
   */
  public void assignToolTip(JComponent ob, String dbField) {
    if (ob == null || dbField == null || master == null)
      return;
    if (master.getCodeReader() == null) {
      ob.setToolTipText("No tip available-" + dbField);
      return;
    }
    // The data table is fetched once, on the first tooltip call, and reused for the rest. If the
    // fetch fails, an error box appears and this component gets the fallback text.
    if (this.datatab == null)
      try {
        datatab = master.getCodeReader().getDataTabDB();
      }
      catch (Exception e) {
        JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
        ob.setToolTipText("No tip available-" + dbField);

        return;
      }
    String tip = datatab.getToolTip(dbField);
    if (tip != null) {
      ob.setToolTipText(tip + "-" + dbField);
    }
    else
      ob.setToolTipText("No tip available-" + dbField);
  }

  /**
   * Stamps the report time and sets currdate, currtime and longname, which is the trimmed school
   * name plus "  Site # " and the number. Returns the date string.
   */
  public String BuildHeader() {
    String header = null;
    String colName = null;
    longname = null;
    String repdate = null;
    String reptime = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String timeformat = " hh:mm ";
    currtime = null;
    currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();
    // The time used is three seconds after now.
    realDate.add(java.util.Calendar.SECOND, 3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    // The time pattern has a space before and after it and uses the 12-hour clock, so repdate is
    // "Date:" plus 10 date characters, a space and 7 time characters, which is 23 characters.
    timeform.applyPattern(timeformat);

    currtime = timeform.format(realDate.getTime());
    repdate = "Date:" + currdate + " " + currtime;
    System.out.println("currtime = " + currtime);
    System.out.println("repdate  = " + repdate + " length = " +
                       repdate.length());
    String blank = "";
    schname = schoolname.trim();
    schname += "  Site # " + schoolnumber;
    for (int add = 0; add < ( (80 - repdate.length() - schname.length()) / 2);
         add++) {
      blank += " ";
    }

    longname = schname;
    System.out.println("Schname = " + longname);
    return currdate;
  }

  /**
   * Connects each button and the window close to its handler. The Terms dialog's OK button is
   * wired separately in doTerms.
   */
  private void jbInit() {
    System.out.println("jbInit");
    this.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        closeX_actionPerformed();
      }
    });
    buttonSetup.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonSetup_actionPerformed(e);
      }
    });
    setupbuttonQuit.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setupbuttonQuit_actionPerformed(e);
      }
    });
    setupbuttonOK.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setupbuttonOK_actionPerformed(e);
      }
    });
    System.out.println("buttonTerms");
    buttonTerms.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonTerms_actionPerformed(e);
      }
    });
    System.out.println("buttonQuit");
    buttonQuit.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonQuit_actionPerformed(e);
      }
    });
    System.out.println("buttonHelp");
    buttonHelp.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonHelp_actionPerformed(e);
      }
    });
    System.out.println("buttonReport");
    buttonReport.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonReport_actionPerformed(e);
      }
    });
    donebuttonOK.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        donebuttonOK_actionPerformed(e);
      }
    });
  }

  void closeX_actionPerformed() {
    this.dispose();
  }

  void buttonQuit_actionPerformed(ActionEvent e) {
    this.dispose();
  }

  void setupbuttonQuit_actionPerformed(ActionEvent e) {
    this.setupFrame.dispose();
  }

  /**
   * The setup dialog is disposed before the query runs, so the progress dialog and results appear
   * over the main frame alone.
   */
  void setupbuttonOK_actionPerformed(ActionEvent e) {
    this.setupFrame.dispose();
    setVisible(true);
    this.fetchResults();
  }

  /**
   * doTerms builds a new dialog on every click and stores it in termsD, which the OK handler then
   * hides.
   */
  void buttonTerms_actionPerformed(ActionEvent e) {
    termsD = doTerms();
    // doTerms returns null when the terms file cannot be read
    if (termsD != null) {
      termsD.setVisible(true);
      termsD.requestFocus();
    }
  }

  void buttonSetup_actionPerformed(ActionEvent e) {
    try {
      this.buildSetup();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * The wait cursor covers only the building of the help screen; the default cursor comes back as
   * soon as the constructor returns.
   */
  void buttonHelp_actionPerformed(ActionEvent e) {
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    ApplicationHelpScreen HelpWindow = new ApplicationHelpScreen("helpmsMissingMsis");
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Calls BuildHeader to refresh currdate and longname, then hands the current msisTable to the
   * Jasper printer with the title and blank header and footer texts.
   */
  void buttonReport_actionPerformed(ActionEvent e) {
    BuildHeader();

    String title = "Missing MSIS Numbers";

    String subtitle = "";

    String header_left_top = "";
    String header_left_middle = "";
    String header_left_bottom = "";
    String header_right_middle = "";
    String header_right_bottom = "";

    String footer_left_top = "";
    String footer_left_bottom = "";
    String footer_right_top = "";

    miscPrintJasperReport panel = new miscPrintJasperReport(this.msisTable,
        1, title, subtitle,
        header_left_top, header_left_middle,header_left_bottom, header_right_middle, header_right_bottom,
        footer_left_top, footer_left_bottom, footer_right_top);


  }

  // TermsOfUse actions
  void butt1_actionPerformed(ActionEvent e) {
    // doTerms adds another listener to the shared butt1 on each call, so one click may run this
    // several times. Each run only hides whatever dialog termsD holds, so the result is the same.
    termsD.setVisible(false);
    this.requestFocus();
  }

  // Done Message window actions
  void donebuttonOK_actionPerformed(ActionEvent e) {
    // doneFrame is modal, so disposing it here is what releases the code that called buildDone.
    doneFrame.dispose();
    setVisible(true);

  }

  /**
   * Builds a Terms of Use dialog from the file "terms" in the working directory. It returns null
   * after showing an error when the file is missing or cannot be read, and the caller checks for
   * that.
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

    // new JScrollPane(jtp) below moves the text pane into its viewport and out of jp. In the end
    // the content pane holds the scroll pane in the center and the button panel at the bottom.
    jp.add(jtp);
    jtp.setEditable(false);
    jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));

    try {
      fr = new FileReader("terms");
    }
    catch (FileNotFoundException e) {
      opt = new JOptionPane("Terms of Use File NOT Found!", JOptionPane.ERROR_MESSAGE);
      JDialog msg = opt.createDialog(pane, "Error");
      msg.show();
      return null;
    }

    br = new BufferedReader(fr);
    StyleConstants.setFontSize(style, 12);
    StyleConstants.setForeground(style, Color.black);
    String line;
    try {
      while ( (line = br.readLine()) != null) {
        // Each line is appended at the end of the document in 12-point black with its newline
        // added back. A BadLocationException stops the reading in silence, but the dialog is still
        // returned.
        doc.insertString(doc.getLength(), line + "\n", style);
      }
    }
    catch (BadLocationException be) {}
    catch (IOException e) {
      opt = new JOptionPane("Error reading Terms of Use File!", JOptionPane.ERROR_MESSAGE);
      JDialog msg = opt.createDialog(pane, "Error");
      msg.show();
      return null;
    }

    JScrollPane jsp = new JScrollPane(jtp,
                                      JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                      JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    jp.add(jsp, BorderLayout.CENTER);

    JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));

    // use a class variable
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

  public void saveSetup() {}

  /**
   * Lays out the button bar in this order: Terms, Help, Print Report, Setup, Quit.
   */
  private void buildButtonBar() {
       System.out.println("In Button Bar");
    buttonPanel.setBackground(butter);
    buttonTerms.setBackground(butter);
    buttonHelp.setBackground(butter);
    buttonReport.setBackground(butter);
    buttonSetup.setBackground(butter);
    buttonQuit.setBackground(butter);
    buttonPanel.add(buttonTerms, null);
    buttonPanel.add(buttonHelp, null);
    buttonPanel.add(buttonReport, null);
    buttonPanel.add(buttonSetup, null);
    buttonPanel.add(buttonQuit, null);
    buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
  }

  /**
   * Shows the columns before any fetch by filling the model with one row of empty strings, one per
   * header.
   */
  public void buildTable() {
    createTableHeaders();

    int numCols = headers.size();
    Vector dummyv = new Vector(1, 1);
    int maxcols = numCols - 1;
    for (int ii = 0; ii < numCols; ii++) {
      dummyv.addElement("");
    }

    Vector temprows = new Vector(1, 1);
    temprows.addElement(dummyv);

    // objArray.fixVector is given the vector of rows and the row and column counts and returns the
    // array that msisModel takes.
    Object[][] obj = objArray.fixVector(temprows, temprows.size(),
                                        headers.size());

    msisModel tableModel = new msisModel(obj, headers);

    sorter = new TableSorter(tableModel);
    msisTable = new JTable(sorter);
    sorter.addMouseListenerToHeaderInTable(msisTable);

    tableScroll = new JScrollPane(msisTable);

    tablePanel.setBackground(moss);
    tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    msisTable.setPreferredScrollableViewportSize(new Dimension(700, 430));

    /* Adjusting the columns widths */
    for (int j = 0; j <= maxcols; j++) {
      column = msisTable.getColumnModel().getColumn(j);

      setColumnWidth();
      tableScroll.setBackground(moss);
      tablePanel.add(tableScroll, BorderLayout.CENTER);
    }
    System.out.println("Finished buildTable");
  }

  public void setColumnWidth() {

	// Covers indexes 0 to 7, so the table must have at least eight columns or getColumn throws.
	// Equal min and max widths pin each column: 70, 120, 50, 120, 100, 50, 100, 50, which comes to
	// 660 pixels.
	for (int j = 0; j <= 7; j++) {
      column = msisTable.getColumnModel().getColumn(j);
        msisTable.sizeColumnsToFit(0);
        if (j == 0) {
          column.setMinWidth(70);
          column.setMaxWidth(70);
        }
        if (j == 1) {
          column.setMinWidth(120);
          column.setMaxWidth(120);
        }
        if (j == 2) {
          column.setMinWidth(50);
          column.setMaxWidth(50);
        }
        if (j == 3) {
          column.setMinWidth(120);
          column.setMaxWidth(120);
        }
        if (j == 4) {
          column.setMinWidth(100);
          column.setMaxWidth(100);
        }
        if (j == 5) {
          column.setMinWidth(50);
          column.setMaxWidth(50);
        }
        if (j == 6) {
          column.setMinWidth(100);
          column.setMaxWidth(100);
        }
        if (j == 7) {
            column.setMinWidth(50);
            column.setMaxWidth(50);
          }
     
      }
  }
  /**
   * Splits columnHeaders on commas and trims each part, so "  Last Name" becomes "Last Name",
   * giving eight headers. Each call appends to headers, so it must run only once.
   */
  public void createTableHeaders() {
      System.out.println("In createTableHeaders");

    StringTokenizer str = new StringTokenizer(columnHeaders, ",");
    int len = str.countTokens();
    for (int ii = 0; ii < len; ii++) {
      String s = str.nextToken();
      if (MiscFunctions.isEmptyOrNull(s))
        s = "";
      else
        s = s.trim();

      headers.addElement(s);
    }
    System.out.println("Leaving createTableHeaders");

  }

  /**
   * Header at the top, table in the center, buttons at the bottom. The panels must be filled
   * before this, as the constructor does.
   */
  private void scnInit() {
     System.out.println("In scnInit"); 
    getContentPane().setLayout(borderLayout);
    getContentPane().add(headerPanel, BorderLayout.NORTH);
    getContentPane().add(tablePanel, BorderLayout.CENTER);
    getContentPane().add(buttonPanel, BorderLayout.SOUTH);
  }

  private void buildHeader() {
      System.out.println("In buildHeader");
    headerfillerPanel.setBackground(moss);
    fillerLabel.setText("                            ");
    fillerLabel.setForeground(Color.black);
    headerfillerPanel.add(fillerLabel);
    programPanel.setBackground(moss);
    programLabel.setText("Missing MSIS Numbers Report");
    programLabel.setForeground(Color.black);
    programPanel.add(programLabel);

    // assign background thread to update time and date field
    davTimer = new DavTimer(dateLabel, timeLabel);

    // add date and time labels to panel
    datetimePanel.add(dateLabel);
    datetimePanel.add(timeLabel);
    // set header parameters and add components
    datetimePanel.setBackground(moss);
    dateLabel.setForeground(Color.black);
    timeLabel.setForeground(Color.black);
    davTimer.start();
    headerPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    headerPanel.setBackground(moss);
    headerPanel.add(headerfillerPanel, BorderLayout.WEST);
    headerPanel.add(programPanel, BorderLayout.CENTER);
    headerPanel.add(datetimePanel, BorderLayout.EAST);
  }

  /**
   * The title uses schoolname and schoolnumber as they are at this point, which is after
   * openConnection has run.
   */
  private void buildTitle() {
    setTitle("Missing MSIS Numbers Report" + "               " +
             schoolname + " " + schoolnumber + "                 " +
             "msMissingMsis" + " " + this.getVersion());

  }

  /**
   * Reads the last sysfile row in recnum order for the school and year, then that school's sponsor
   * row for its name, state and grade flags. SQL errors are printed and not thrown.
   */
  private void openConnection() throws Exception {
	  querystrSQL = "select syyear, syschool from sysfile order by recnum";
	  
    try {
      rs = dlink.executeQuery(querystrSQL, false);

      // When sysfile is empty, schoolnumber and schoolyear keep the values set in the constructor,
      // and the sponsor query uses those.
      if (rs.last()) {
        schoolnumber = rs.getString("syschool");
        schoolyear = rs.getString("syyear");
        System.out.println("Got RS : " + schoolnumber + " " + schoolyear);
      }

      if ( !rs.last()) {
        System.out.println("No result Set Retrieved from System File");
      }
    }
    catch (SQLException e) {
      System.out.println("SQL Exception: " + e);
    }
    querystrSQL = "select * from sponsor where spyear = '" + schoolyear +
        "' and spschool = '" + schoolnumber + "'";

    System.out.println(querystrSQL);

    try {
      rs = dlink.executeQuery(querystrSQL, false);
      if (rs.last()) {
        schoolname = rs.getString("spname");
        schoolstate = rs.getString("spstate");
        preK = rs.getString("spgrpk");
        System.out.println("preK : " + preK);
        // A null pre-K flag is stored as "N"; the other grade flags are kept as read, nulls
        // included.
        if (preK == null)
          preK = "N";
        preKse = rs.getString("spgrpkse");
        preKinf = rs.getString("spgrpkinf");
        gr0 = rs.getString("spgr0");
        gr1 = rs.getString("spgr1");
        gr2 = rs.getString("spgr2");
        gr3 = rs.getString("spgr3");
        gr4 = rs.getString("spgr4");
        gr5 = rs.getString("spgr5");
        gr6 = rs.getString("spgr6");
        gr7 = rs.getString("spgr7");
        gr8 = rs.getString("spgr8");
        gr9 = rs.getString("spgr9");
        gr10 = rs.getString("spgr10");
        gr11 = rs.getString("spgr11");
        gr12 = rs.getString("spgr12");

        if (schoolname != null)
          schoolname = schoolname.trim();
      }

      if ( !rs.last()) {
        System.out.println("No result Set Retrieved from Sponsor");
      }
    }
    catch (SQLException e) {
      System.out.println("SQL Exception: " + e);
    }

  }

  /**
   * Builds the Process Complete message with absolute positions, since donePanel has a null
   * layout. doneFrame is modal, so setVisible waits until OK disposes it.
   */
  public void buildDone() {

    doneFrame.setTitle("Process Complete");
    doneFrame.setSize(new Dimension(420, 100));
    doneFrame.setLocation(190, 195);
    Container doneCon = doneFrame.getContentPane();
    doneCon.setLayout(new BorderLayout());
    doneCon.setBackground(butter);
    donePanel.setLayout(null);
    donePanel.setPreferredSize(new Dimension(420, 90));
    donePanel.setBackground(Color.pink);
    donePanel.setBorder(bvl);
    doneLabel.setBounds(10, 10, 395, 25);
    doneLabel.setBorder(bvr);
    doneLabel.setText(msgString);
    donebuttonOK.setFont(f);
    donebuttonOK.setBorder(bvr);
    donebuttonOK.setBackground(butter);
    // This second background call replaces the first, so the OK button shows moss.
    donebuttonOK.setBackground(moss);
    donebuttonOK.setBounds(160, 40, 80, 20);
    donePanel.add(doneLabel);
    donePanel.add(donebuttonOK);
    doneCon.add(donePanel, BorderLayout.CENTER);
    doneFrame.setVisible(true);
    doneFrame.toFront();
    doneFrame.requestFocus();
  }

  // Variable Declarations and global variables

  private manualReader createCombo = new manualReader();

  /**
   * One result set field is shared by every query method, and each query replaces the last one.
   */
  ResultSet rs;
  String schoolname = "";
  String schoolnumber = "";
  String district = "";

  // Setup progress variables
  JLabel processLabel;
  /**
   * Replaced by a new bar each time showProcessingMsg runs.
   */
  JProgressBar pbar = new JProgressBar();
  JDialog processDialog;
  JDialog setupDial;
  JPanel processPanel;
  JPanel processPanel2;
  int procCounter;
  int prows;

  // Colors for GUI modifications
  Color moss = new Color(102, 153, 153);
  /**
   * The button bar color; moss is the color of the panels.
   */
  Color butter = new Color(250, 251, 206);
  Color blood = new Color(255, 0, 0);
  Color ink = new Color(85, 85, 239);
  Color white = new Color(255, 255, 255);
  Color lt_green = new Color(204, 255, 204);
  Color lt_blue = new Color(102, 205, 255);
  Color pinky0 = new Color(255, 0, 255);
  Color pinky1 = new Color(255, 100, 255);
  Color pinky2 = new Color(255, 125, 255);
  Color pinky3 = new Color(255, 150, 255);
  Color pinky4 = new Color(255, 175, 255);
  Color pinky5 = new Color(255, 200, 255);
  Color plum = new Color(204, 167, 255);
  Color lavender = new Color(255, 200, 255);

  // Font variables for GUI modifications

  Font f = new Font("Helvetica", Font.PLAIN, 14);
  Font f12 = new Font("Helvetica", Font.BOLD, 12);
  Font f08 = new Font("Helvetica", Font.PLAIN, 9);

  // Border for GUI modifications

  BevelBorder bvr = new BevelBorder(BevelBorder.RAISED);
  BevelBorder bvl = new BevelBorder(BevelBorder.LOWERED);
  EtchedBorder et = new EtchedBorder(Color.red, Color.blue);

  /**
   * This null stays the owner of the Terms dialog, so that dialog has no parent frame.
   */
  private static JFrame fm = null;

  private static JOptionPane opt =  null;

  private static Container pane = null;
  // Headerpanel and associated variables

  JPanel headerPanel = new JPanel(new BorderLayout());
  JPanel programPanel = new JPanel();
  JPanel datetimePanel = new JPanel();
  JPanel headerfillerPanel = new JPanel();
  JPanel criterionPanel = new JPanel();
  JPanel tablePanel = new JPanel();

  DavTimer davTimer;
  JLabel dateLabel = new JLabel();
  JLabel timeLabel = new JLabel();
  JLabel programLabel = new JLabel();
  JLabel fillerLabel = new JLabel();
  JLabel spacerLabel = new JLabel();

  // jpanel and associated variables for the done message

  JPanel donePanel = new JPanel(new BorderLayout());
  /**
   * Modal and owned by this frame, so it blocks input to the report while it is showing.
   */
  private JDialog doneFrame = new JDialog(this, true);
  JLabel doneLabel = new JLabel("");
  UIButton donebuttonOK = new UIButton("OK");

  // Button panel and associated variables

  UIButton buttonReport = new UIButton("Print Report");
  UIButton buttonQuit = new UIButton("Quit");
  UIButton buttonSetup = new UIButton("Setup");
  UIButton buttonHelp = new UIButton("Help");
  UIButton buttonTerms = new UIButton("Terms of Use");

  // Terms Of Use buttons and associated variables

  private JDialog termsD = null;

  private UIButton butt1 = new UIButton("OK");

  private datatabDB datatab = null;

  // Setup buttons and associated variables

  JPanel setupbuttonPanel = new JPanel(new GridLayout(1, 5, 5, 2));
  PAMSLabel schoolLabel = new PAMSLabel("School ");
  PAMSLabel schfromLabel = new PAMSLabel("From ");
  PAMSLabel schthruLabel = new PAMSLabel("Thru ");
  JComboBox schfromBox = new JComboBox();
  JComboBox schthruBox = new JComboBox();
  PAMSLabel setupblankLabel1 = new PAMSLabel();
  PAMSLabel setupblankLabel2 = new PAMSLabel();
  PAMSLabel setupblankLabel3 = new PAMSLabel();
  PAMSLabel setupblankLabel4 = new PAMSLabel();
  PAMSLabel setupblankLabel5 = new PAMSLabel();
  PAMSLabel syearLabel = new PAMSLabel("School Year");
  /**
   * The year choices come from manualReader's "schoolyear" box; buildSetup selects schoolyear in
   * it.
   */
  JComboBox syearBox = createCombo.getBox("schoolyear");

  JDialog PrintingFrame = new JDialog();
  JPanel PrintingPanel = new JPanel();
  JLabel PrintingLabel = new JLabel("Preparing to print, please wait...");
  // Setup buttons and associated variables

  UIButton setupbuttonOK = new UIButton("OK");
  UIButton setupbuttonQuit = new UIButton("Quit");
  JPanel setupPanel = new JPanel(new GridLayout(3, 1, 10, 1));
  JPanel schPanel = new JPanel(new GridLayout(1, 5, 5, 2));
  JPanel setupPanelSpacer1 = new JPanel(new GridLayout(1, 5, 5, 2));
  JPanel setupPanelSpacer2 = new JPanel(new GridLayout(7, 1, 10, 1));
  public JDialog setupFrame = new JDialog();

  JPanel buttonPanel = new JPanel(new FlowLayout());

  Master master =  null;
  // miscellaneous variables and variables needed for outputs
  Thread t;
  Toolkit tk = Toolkit.getDefaultToolkit();
  int screenHeight = 0;
  int screenWidth = 0;
  SimpleDateFormat tsdf = new SimpleDateFormat("MM/dd/yyyy");
  /**
   * Filled once by createTableHeaders; its size sets how many columns each row gets and how many
   * the model has.
   */
  Vector headers = new Vector(1, 1);
  Vector rows = new Vector(1, 1);
  Vector columns = new Vector(1, 1);
  Vector dummy = new Vector(1, 1);
  Vector tempRows = new Vector(1, 1);

  Object stuData = null;

  int numCols;
  int maxCols;

  int numcols;
  int maxcols;
  public static int col_num = 6;

  BorderLayout borderLayout = new BorderLayout();
  TableColumn column;
  String schname = "";

  /**
   * The order must match the SELECT list in fetchResults and the widths in setColumnWidth. Spaces
   * around the commas are trimmed.
   */
  String columnHeaders =
      "Sidno,  Last Name, Gen, First Name, Middle Name, Grade,MSIS Number, School";

  JScrollPane tableScroll = null;
  JTable msisTable = null;
  TableSorter sorter = null;
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

  boolean setupOpen = false;
  boolean teacher = false;
  boolean counselor = false;
  /**
   * Guards populateComboBoxes so the school boxes are filled only once.
   */
  boolean loaded = false;
  /**
   * Reset at the start of each fetch and set true for each row read.
   */
  boolean hits = false;
  String schoolyear = "";
  String querystrSQL = "";
  String msgString = "";
  String currtime = "";
  String currdate = "";
  String phone = "5550100000";
  String add1 = "100 Sample Ave";
  String city = "Exampleton";
  String longname = "";
  String schoolstate = "";
  String displayon = "";
  String hmteacher = "";
  String highgd = "";
  String lowgd = "";
  String highsch = "";
  String lowsch = "";
  String preK, preKse, preKinf, gr0, gr1, gr2, gr3, gr4, gr5 = "",
      gr6, gr7, gr8, gr9, gr10, gr11, gr12 = "";

	private String schoolNumberS = "";

	private String schoolDistrictS = "";
	
	/**
	 * "RW" when no security check runs; otherwise the pass type from secadd.
	 */
	private String Permit = "";

	private boolean hasKP = false;

  /**
   * Appended to the window title by buildTitle.
   */
  public String getVersion() {
    return "v02.09.2011-1 AB";
  }

}
