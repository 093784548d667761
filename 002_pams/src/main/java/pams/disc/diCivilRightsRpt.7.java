package pams.disc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.PAMSButton;
import pams.misc.manualReader;
import pams.misc.miscCoConnection;
import pams.misc.miscGraphPrint;
import pams.misc.miscSpedDet;

public class diCivilRightsRpt
    extends JFrame implements TableColumnModelListener, TableModelListener,
    MouseListener {
  Color panelbg = new Color(102, 153, 153);
  Color yellowColor = new Color(250, 251, 206);
  Connection JSPEDcon = null;

  JDialog processDialog;


  JDialog setupDial2;
  JLabel processLabel;
  JPanel myButtonPanel = new JPanel();
  JPanel myProgNamePanel = new JPanel();
  JPanel myStuPanel = new JPanel();
  JPanel myTablePanel = new JPanel();
  JPanel processPanel;
  JPanel processPanel2;
  JProgressBar pbar = new JProgressBar();
  JScrollPane myTblScroll = new JScrollPane();
  JTable myStu = new JTable();
  JTable myTable = new JTable();


  String schoolYear = "0203";
  String trueTitle = "";


  Vector myStuHeadersV = new Vector(1, 1);
  Vector myStuHeadersV2 = new Vector(1, 1);
  Vector myTblHeadersV = new Vector(1, 1);

  boolean actFlag = true;
  boolean bactFlag = false;
  boolean bincFlag = false;
  boolean inFlag = false;
  boolean incFlag = true;
  boolean install = false;
  boolean nonFlag = false;
  boolean sisFlag = false;
  boolean spedFlag = false;
  boolean teaFlag = false;

  int screenHeight, screenWidth;

  private manualReader manualLoader = new manualReader();

  /**
   * pop-up to show list of students for a specified cell
   */
  private void stuPanel(Vector student, String code) throws IOException {
    try {   
      setupDial2 = new JDialog(this, "Student List", true);
      setupDial2.setBackground(panelbg);
      Container tempCon = setupDial2.getContentPane();
      tempCon.setBackground(panelbg);
      setupDial2.setBackground(panelbg);
      JPanel panel9 = new JPanel();
      panel9.setBackground(panelbg);
      PAMSButton okay = new PAMSButton("Print");
      PAMSButton cancel = new PAMSButton("Cancel");
      // Only the first space-separated token of the cell text is used as the code, so "Total 12"
      // becomes "Total". On empty text the original string is kept.
      StringTokenizer st = new StringTokenizer(code, " ");
      try {
        code = st.nextToken();
      }
      catch (Exception aa) {
      }
      // The listener below can only capture a final variable, so the trimmed code is copied into
      // one.
      final String CODE = code;

      okay.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          String title = "Student List with ";
          // The flags are tested in this fixed order and the first true one chooses the label;
          // because actFlag starts as true, the later labels appear only after it is cleared.
          if (inFlag) {
            title += "Referral Incident Code ";
          }
          else if (teaFlag) {
            title += "Teacher Action Code ";
          }
          else if (actFlag) {
            title += "Admin Action Code ";
          }
          else if (sisFlag) {
            title += "SIS Incident Code";
          }
          else if (bincFlag) {
            title += "Bus Driver Incident Code";
          }
          else if (bactFlag) {
            title += "Bus Driver Action Code";
          }
          else {
            title += "Bus Admin Action Code";
          }
          if (CODE.equals("Total")) {
            title += "s = ALL";
          }
          else {
            title += " = " + CODE;
          }
          // The header vector must match the row width that studentList built under the same
          // incFlag setting: eleven columns or six.
          if (incFlag) {
            new diPrintGrid3(myStu, myStuHeadersV, getSite(), title,
                             trueTitle);
          }
          else {
            new diPrintGrid3(myStu, myStuHeadersV2, getSite(), title,
                             trueTitle);
          }
        }
      });

      cancel.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          setupDial2.dispose();
        }
      });
      panel9.add(okay);
      panel9.add(cancel);
      // createStuTable must fill myStuPanel before it is added; the dialog is modal, so show()
      // blocks until it is closed.
      createStuTable(student);

      tempCon.add(myStuPanel, "Center");
      tempCon.add(panel9, "South");
      setupDial2.setBounds(100, 150, 600, 340);
      setupDial2.show();
    }
    catch (Exception ioo) {
      System.out.println("No stu panel");
    }
  }

  /**
   * Convert the student RS into rows for the student table, filtering on
   * special education status, and append a total row
   * @param  stusRS  RS containing all the info
   * @return         Vector to put into the student table
   */
  private Vector studentList(ResultSet stusRS) {
    Vector returnV = new Vector(1, 1);

    try {
      if (stusRS == null) {
        return returnV;
      }

      try {
        stusRS.first();
      }
      catch (Exception convertFirstEx) {
        System.out.println(
            "Error 38: in 'sptudentList', exception convertFirstEx is:  " +
            convertFirstEx);
        return returnV;
      }

      // Rows are read only when the result set has at least one row; an empty set returns an empty
      // vector with no total row and no progress dialog.
      if (stusRS.first() == true) {
        String prevSidno = "";
        // The special education database is used only when install is set together with spedFlag
        // or nonFlag; otherwise the stspec0 to stspec9 columns of the same row decide the status.
        if ( (spedFlag && install) || (nonFlag && install)) {
          miscCoConnection miscCo = new miscCoConnection(schoolYear);
          JSPEDcon = miscCo.getConnection();
        }
        boolean spedF = false;
        boolean dontADD = false;

        showProcessingMsg();
        // Moving to the last row gives the row count for the progress bar, so the cursor must be
        // put back with first() before the loop starts.
        stusRS.last();
        int rows = stusRS.getRow();
        pbar.setMaximum(rows);
        int procCounter = 1;

        stusRS.first();
        int totalI = 0;

        // A do-while is needed because first() has already placed the cursor on a row; the loop
        // body processes that row before next() is called.
        do {
          Vector colsV = new Vector(1, 1);
          spedF = false;
          dontADD = false;

          String site = stusRS.getString("stschool");
          // A null value becomes ""; the == "" test compares references only, so trim() below is
          // what actually normalizes blank values. The same pattern repeats for every column read
          // in this loop.
          if (site == null || site == "") {
            site = "";
          }
          site = site.trim();

          String sidno = stusRS.getString("stsidno");
          if (sidno == null || sidno == "") {
            sidno = "";
          }
          sidno = sidno.trim();

          processLabel.setText(" Processing record " + procCounter + " of " +
                               rows + " Sidno " + sidno);
          processPanel2.repaint();
          pbar.setValue(procCounter);
          // Painting synchronously makes the label and bar update while this loop still holds the
          // event thread, which would otherwise postpone repainting until the end.
          processPanel.paint(processPanel.getGraphics());
          pbar.setStringPainted(true);
          procCounter++;

          String district = stusRS.getString("stdistrict");
          if (district == null || district == "") {
            district = "";
          }
          district = district.trim();

          if ( (spedFlag && install) || (nonFlag && install)) {
            miscSpedDet msd = new miscSpedDet(sidno, site, district, JSPEDcon);
            if (msd.sped) {
              spedF = true;
            }
          }
          else if ( (spedFlag && install == false) ||
                   (nonFlag && install == false)) {
            String spec0 = stusRS.getString("stspec0");
            if (spec0 == null || spec0 == "") {
              spec0 = "";
            }
            spec0 = spec0.trim();

            if (compareSpec(spec0)) { spedF = true; }
            else {
              spec0 = stusRS.getString("stspec1");
              if (spec0 == null || spec0 == "") {
                spec0 = "";
              }
              spec0 = spec0.trim();
              if (compareSpec(spec0)) { spedF = true; }
              else {
                spec0 = stusRS.getString("stspec2");
                if (spec0 == null || spec0 == "") {
                  spec0 = "";
                }
                spec0 = spec0.trim();
                if (compareSpec(spec0)) { spedF = true; }
                else {
                  spec0 = stusRS.getString("stspec3");
                  if (spec0 == null || spec0 == "") {
                    spec0 = "";
                  }
                  spec0 = spec0.trim();
                  if (compareSpec(spec0)) { spedF = true; }
                  else {
                    spec0 = stusRS.getString("stspec4");
                    if (spec0 == null || spec0 == "") {
                      spec0 = "";
                    }
                    spec0 = spec0.trim();
                    if (compareSpec(spec0)) { spedF = true; }
                    else {
                      spec0 = stusRS.getString("stspec5");
                      if (spec0 == null || spec0 == "") {
                        spec0 = "";
                      }
                      spec0 = spec0.trim();
                      if (compareSpec(spec0)) { spedF = true; }
                      else {
                        spec0 = stusRS.getString("stspec6");
                        if (spec0 == null || spec0 == "") {
                          spec0 = "";
                        }
                        spec0 = spec0.trim();
                        if (compareSpec(spec0)) { spedF = true; }
                        else {
                          spec0 = stusRS.getString("stspec7");
                          if (spec0 == null || spec0 == "") {
                            spec0 = "";
                          }
                          spec0 = spec0.trim();
                          if (compareSpec(spec0)) { spedF = true; }
                          else {
                            spec0 = stusRS.getString("stspec8");
                            if (spec0 == null || spec0 == "") {
                              spec0 = "";
                            }
                            spec0 = spec0.trim();
                            if (compareSpec(spec0)) { spedF = true; }
                            else {
                              spec0 = stusRS.getString("stspec9");
                              if (spec0 == null || spec0 == "") {
                                spec0 = "";
                              }
                              spec0 = spec0.trim();
                              if (compareSpec(spec0)) { spedF = true; }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }

          // nonFlag keeps only students who are not special education, and spedFlag keeps only
          // students who are; with neither flag set, every row is kept.
          if (nonFlag && spedF == true) {
            dontADD = true;
          }
          else if (spedFlag && spedF == false) {

            dontADD = true;

          }

          if (dontADD == false) {

            String fname = stusRS.getString("stfname");
            if (fname == null || fname == "") {
              fname = "";
            }
            fname = fname.trim();

            String lname = stusRS.getString("stlname");
            if (lname == null || lname == "") {
              lname = "";
            }
            lname = lname.trim();

            String midname = stusRS.getString("stmidname");
            if (midname == null || midname == "") {
              midname = "";
            }
            midname = midname.trim();
            // A middle name longer than one character is shortened to an initial, so "Anne"
            // becomes "A.".
            if (midname.length() > 1) {
              midname = midname.substring(0, 1) + ".";
            }

            String ethnic = stusRS.getString("stethnic");
            if (ethnic == null || ethnic == "") {
              ethnic = "";
            }
            ethnic = ethnic.trim();

            String grade = stusRS.getString("digrade");
            if (grade == null || grade == "") {
              grade = "";
            }
            grade = grade.trim();

            String gender = stusRS.getString("stgender");
            if (gender == null || gender == "") {
              gender = "";
            }
            gender = gender.trim();

            String refno = stusRS.getString("direfno");
            if (refno == null || refno == "") {
              refno = "";
            }
            refno = refno.trim();

            String icode = stusRS.getString("diicode1");
            if (icode == null || icode == "") {
              icode = "";
            }
            icode = icode.trim();

            String act = stusRS.getString("diadact1");
            if (act == null || act == "") {
              act = "";
            }
            act = act.trim();

            String sis = stusRS.getString("disisaction");
            if (sis == null || sis == "") {
              sis = "";
            }
            sis = sis.trim();

            String rdate = stusRS.getString("dirdate");
            if (rdate == null || rdate == "") {
              rdate = "";
            }
            rdate = rdate.trim();

            // With incFlag set, each incident row is its own line with eleven columns matching
            // myStuHeadersV; otherwise one six-column line is written per student.
            if (incFlag) {
              colsV = new Vector(1, 1);
              colsV.addElement(site);
              colsV.addElement(lname + " " + fname + " " + midname);
              colsV.addElement(sidno);
              colsV.addElement(ethnic);
              colsV.addElement(grade);
              colsV.addElement(gender);
              colsV.addElement(refno);
              colsV.addElement(icode);
              colsV.addElement(act);
              colsV.addElement(sis);
              colsV.addElement(rdate);
              returnV.addElement(colsV);
              totalI++;
            }
            else {

              // Only consecutive rows are merged, so this de-duplication assumes the result set is
              // ordered by sidno; a student whose rows are not adjacent gets more than one line.
              if (prevSidno.equals(sidno) == false) {
                colsV = new Vector(1, 1);
                colsV.addElement(site);
                colsV.addElement(lname + " " + fname + " " + midname);
                colsV.addElement(sidno);
                colsV.addElement(ethnic);
                colsV.addElement(grade);
                colsV.addElement(gender);
                returnV.addElement(colsV);
                totalI++;

              }
            }
            // prevSidno is updated only for kept rows, so a filtered-out row between two rows of
            // one student does not split that student.
            prevSidno = sidno;
          }

        }
        while (stusRS.next() == true);

        // The progress dialog is closed only after a loop that finishes normally; an exception
        // thrown inside the loop returns from the catch below and leaves the dialog open.
        processDialog.dispose();

        // The total row must have as many cells as the headers in use: six here, plus five more
        // when incFlag is set, giving eleven.
        Vector colsV = new Vector(1, 1);
        colsV.addElement("");
        // totalI counts table lines, not result set rows; for example, three incidents for one
        // student count 3 with incFlag and 1 without.
        colsV.addElement("Total: " + totalI);
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");

        if (incFlag) {
          colsV.addElement(" ");
          colsV.addElement(" ");
          colsV.addElement(" ");
          colsV.addElement(" ");
          colsV.addElement(" ");

        }
        returnV.addElement(colsV);

        return returnV;

      }
      return returnV;
    }
    catch (Exception convertRSEx) {
      System.out.println("Error 39c: in 'specialList', exception convertRSEx is:  " +
                         convertRSEx);
      return returnV;
    }
  }

  /**
   *  Get the current date as yyyy-MM-dd using SimpleDateFormat
   */
  private String getLDate() {
    SimpleDateFormat sdf = new SimpleDateFormat();
    String dateformat = "yyyy-MM-dd";
    String dateOut = null;

    GregorianCalendar gc = new GregorianCalendar();
    sdf.applyPattern(dateformat);
    dateOut = sdf.format(gc.getTime());
    return dateOut;
  }

  private JComboBox ComboLoader(String field) {
    JComboBox jbox = new JComboBox();
    manualReader reader = new manualReader();

    jbox = reader.getBox(field);
    // Any existing blank entry is removed before one blank is inserted at the top, so the box
    // always starts with exactly one empty, selected choice.
    jbox.removeItem("");
    jbox.insertItemAt("", 0);
    jbox.setSelectedItem("");
    return jbox;
  }

  public static String Version() {
    String version = "03.12.08 XYZ LOOK HERE";
    return version;
  }

  private void PrintLegend(int s) {
    int b, max;
    String Header = "LEGEND TO Discipline Civil Rights Report";
    String Message = "";
    // The last header is left out of the legend. With s equal to 1 the listing starts at index 2
    // ("Site"); otherwise it starts at index 3, the first incident code.
    max = myTblHeadersV.size() - 1;
    if (s == 1) {
      for (b = 2; b < max; b++) {
        Message = Message + (myTblHeadersV.elementAt(b)).toString().trim() +
            "\n";
      }
    }
    else {
      for (b = 3; b < max; b++) {
        Message = Message + (myTblHeadersV.elementAt(b)).toString().trim() +
            "\n";
      }
    }
    System.out.println("myTblHeadersV = " + myTblHeadersV);
    System.out.println("Message= " + Message);

    Header = Header + "\n";

    try {
      // The legend is printed only when at least one header line was collected.
      if (Message.length() > 1) {
        miscGraphPrint miscGraph = new miscGraphPrint();
        miscGraph.lineSpacing = 11;
        miscGraph.fontsize1 = 8;
        miscGraph.fontsize2 = 8;
        miscGraph.Message = Message;
        miscGraph.Header = Header;
        miscGraph.layout = "l";
        miscGraph.underlineHeader = true;
        miscGraph.print();
        try {
          // The short pause comes after the print call; any interruption of it is ignored.
          Thread.sleep(500);
        }
        catch (Exception exc) {}
      }
      Message = "";
    }
    catch (Exception se) {
      String message3 = "An Error Occurred While Trying to Print: " +
          se.getMessage();
      System.out.println(message3);
    }

  }

  private boolean compareSpec(String data) {
    boolean result = false;
    if (data == null) {
      data = "";
    }
    data = data.trim();
    // Returns true for any of the listed special program codes after trimming; null or blank input
    // gives false.
    if (data.equals("SE") || data.equals("GT") ||
        data.equals("HB") || data.equals("RA") ||
        data.equals("RC") || data.equals("RC") ||
        data.equals("RE") || data.equals("RI") ||
        data.equals("RS")) {
      result = true;
    }
    else {
      result = false;
    }
    return result;
  }

  private void jbInit() throws Exception { // initialize the component
    screenHeight = (int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight());
    screenWidth = (int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth());

    this.setSize(screenWidth, screenHeight);

    this.getContentPane().setBackground(panelbg);
    this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
    this.getContentPane().add(myTablePanel, BorderLayout.CENTER);
    this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

    String headers[] = {
        "Dist", "School", "Site"};
    for (int j = 0; j < headers.length; j++) {
      myTblHeadersV.addElement(headers[j]);
    }

    String headers2[] = {
        "Site", "Student Name", "Sidno", "E", "G", "S", "Ref", "Inc", "Act",
        "Sis", "Rdate"};

    for (int j = 0; j < headers2.length; j++) {
      myStuHeadersV.addElement(headers2[j]);
    }

    // The short header set is the first six student headers, Site through S, used when each
    // student takes one line.
    for (int j = 0; j < 6; j++) {
      myStuHeadersV2.addElement(headers2[j]);
    }

    // The incident codes loaded here follow the Dist, School and Site headers, so code columns
    // start at index 3, which PrintLegend relies on.
    Vector actV = manualLoader.getVector("incident_code");
    int sz = actV.size();
    for (int j = 0; j < sz; j++) {

      String test = actV.elementAt(j).toString();
      myTblHeadersV.addElement(test);
    }

    setButtons();

    myTablePanel.setBackground(panelbg);
    myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    JLabel nameL = new JLabel("Discipline Civil Rights Report", 10);
    nameL.setForeground(Color.red);
    myProgNamePanel.add(nameL);
    myProgNamePanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    String dateOut = getLDate();
    String currentName = "TESTING";
    dateOut = getLDate();
    this.setTitle("Discipline Civil Rights Report" + "                   Site: " +
                  currentName + "                Date: " + dateOut +
                  "            Version:" + Version());
    myTablePanel.add(myTblScroll, null);
    myTablePanel.setBackground(panelbg);
    myTblScroll.getViewport().add(myTable, null);
    this.setVisible(true);
    this.createBlankTable(0);
    this.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });
  }

  private void showProcessingMsg() {

    processDialog = new JDialog(this, "Records", false);
    Container dialCon = processDialog.getContentPane();
    dialCon.setLayout(new BorderLayout());
    processDialog.setSize(300, 100);

    Dimension frmSize = getSize();
    // The dialog is centered for a 300 by 100 size, but the setBounds call below moves it to a
    // fixed 400 by 100 position afterwards.
    processDialog.setLocation( (frmSize.width - 300) / 2,
                              (frmSize.height - 100) / 2);

    JPanel mainPanel = new JPanel(new BorderLayout());
    dialCon.add(mainPanel, BorderLayout.CENTER);
    processPanel = new JPanel(new GridLayout(2, 1));

    processPanel2 = new JPanel(new GridLayout(1, 4));

    // A new progress bar replaces the field each time this dialog is built, so studentList must
    // set its maximum only after calling this method.
    pbar = new JProgressBar();
    pbar.setMinimum(0);
    pbar.setMaximum(500);

    processLabel = new JLabel();
    processLabel.setHorizontalTextPosition(JLabel.CENTER);
    processLabel.setHorizontalAlignment(JLabel.CENTER);
    processPanel2.add(processLabel);
    processPanel.add(processPanel2);
    processPanel.add(pbar);
    mainPanel.add(processPanel, BorderLayout.CENTER);
    processDialog.setResizable(false);
    processDialog.setBounds(200, 300, 400, 100);
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    processDialog.setVisible(true);
    processDialog.show();
  }
}
