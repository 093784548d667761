/*
 * Builds a Swing window that loads student records for a chosen school year, school range, grade
 * range and district, shows them in a sortable 28-column table, and writes that table out as a
 * quoted comma-separated file. The constructor runs in a fixed order. It checks permission, reads
 * the site from sysfile and the site's sponsor row, builds the main frame, then builds the setup
 * dialog, whose choices are restored from txt/siWinsnap.dat. Pressing OK in the setup dialog saves
 * those choices and calls runQuery, which replaces the table contents. Create File exports
 * whatever the table holds at that moment. One Statement field and one ResultSet field are shared
 * by every query method, so queries run one after another and each one reassigns rs.
 */
package pams.sis;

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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.stButton;

/**
 * Main frame of the export. Besides its Swing widgets it holds the shared database handles and the
 * site's sponsor data, which the setup dialog and the query both read.
 */
public class siWinsnap extends JFrame {

   /**
    * Toggle for the two-step date entry in focusGained. False means the next focus on the as-of
    * field opens the date picker. True means the next focus reads the picker's result back.
    */
   boolean enteredGetADate = false;
   String currDateS = "";
   /**
    * As-of date as MM/dd/yyyy text. runQuery parses it for every row to choose Enrolled or
    * Withdrawn. It starts as today's date, set in setsetupFrame.
    */
   String asOfDateS = "";
   GetADate newDate;
   JTextField asOfDateT = new JTextField();

   /**
    * True only when the master's pk flag is "Y". In that case the district comes from the
    * permission lookup rather than the district box, and a user whose school is not 700 has both
    * school lists narrowed to that school.
    */
   private boolean hasKP = false;
   private String schoolNumberS = "";
   private String schoolDistrictS = "";
   /**
    * Access level from the permission lookup. "NA" stops construction; users without the pk flag
    * get "RW".
    */
   private String Permit = "";

   public siWinsnap() {
   }

   public siWinsnap(Master pamsMaster) {

      master = pamsMaster;
      // When the pk flag is "Y", permission is looked up for this screen. A result of "NA" shows a
      // denial message and returns before any panel, query or setup dialog is built, so this frame
      // is never made visible.
      if (pamsMaster.pk.equalsIgnoreCase("Y")) {
         hasKP = true;
         secadd thisAdd = new secadd(pamsMaster, "SIS", "Winsnap Lunch Export");
         Permit = thisAdd.passType;
         schoolNumberS = thisAdd.schoolNumberS;
         schoolDistrictS = thisAdd.schoolDistrictS;
         if (Permit.equals("NA")) {
            JDialog messWindow = new JDialog();
            Container tempCon = messWindow.getContentPane();
            tempCon.setLayout(new GridLayout(1, 1));
            tempCon.setBackground(Color.lightGray);
            PAMSLabel WarningMessage = new PAMSLabel(
                  "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
            tempCon.add(WarningMessage);
            // Closing the denial message runs cleanup and disposes this still empty frame. The
            // setup and error dialogs exist already because they are field initialisers, but the
            // clock does not.
            messWindow.addWindowListener(new WindowAdapter() {
               public void windowClosing(WindowEvent we) {
                  cleanup();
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

      // Each step needs the ones before it. getSysfile opens the shared Statement and sets
      // schoolYear and schoolNumber, and getSponsorFile uses them to fill districtC, the site name
      // and the grade flags. The title and panels must exist before setConPane adds them,
      // setsetupFrame needs districtC and the grade flags, and loadLastRan can only select items
      // once the combo boxes are filled.
      getSysfile();
      getSponsorFile();
      setScreenSize();
      setProgramTitle();
      setBackground(panelColor);
      setTitlePanel();
      setTablePanel();
      setButtonPanel();
      setConPane();
      setVisible(true);
      setsetupFrame();
      loadLastRan();

      addWindowListener(new WindowAdapter() {
         public void windowIconified(WindowEvent we) {
            mainProgram_windowIconified(we);
         }

         public void windowClosing(WindowEvent we) {
            mainProgram_windowClosing(we);
         }
      });

      // Built after every initialisation step, so its labels carry whatever err_1 to err_6
      // messages those steps recorded. The dialog is only shown when gotError is true.
      getErrorFrame();

      // The setup dialog opens on top at a fixed position. Nothing is queried until its OK button
      // is pressed, so the table keeps its single blank row until then.
      setupFrame.setBounds(390, 75, 400, 460);
      setupFrame.show();
      setupFrame.toFront();
   }

   /**
    * Fills the full screen width and all but one twenty-fifth of the height. On a 1024-pixel-high
    * screen, 1024 / 25 is 40 by integer division, so the frame is 984 high. screenWidth and
    * screenHeight are kept for placing the error dialog.
    */
   public void setScreenSize() {
      screenHeight = (int) tk.getScreenSize().getHeight();
      screenWidth = (int) tk.getScreenSize().getWidth();
      screenHeight = screenHeight - (screenHeight / 25);
      setSize(screenWidth, screenHeight);
   }

   /**
    * Replaces a null site name or number with fixed text and records an initialisation error for
    * each. This keeps later code from trimming or comparing a null. A replaced number "000" then
    * falls into the single-school branches of setsetupFrame.
    */
   public void setProgramTitle() {

      if (schoolName == null) {
         schoolName = "Unknown School Name";
         err_5 = new String("ERROR: Site Name Not In Sponsor Database");
         gotError = true;
      }

      if (schoolNumber == null) {
         schoolNumber = "000";
         err_6 = new String("ERROR: Site Number Not In Sponsor Database");
         gotError = true;
      }

      setTitle("Winsnap Lunch Export utility" + "                           " + "Site:" + schoolNumber + " "
            + schoolName.trim() + "        " + "siWinsnap " + getVersion());

   }

   /**
    * Version text appended to the window title.
    */
   public String getVersion() {
      return "07.26.04 VA";
   }

   public void setTitlePanel() {
      titlePanel = new JPanel(new BorderLayout());
      JLabel titleLabelL = new JLabel();
      titleLabelL.setForeground(labelColor);
      JPanel tradeMarkPanel = new JPanel(new FlowLayout());
      JPanel dateTimePanel = new JPanel(new FlowLayout());
      titleLabelL.setText("JCampus - Winsnap Lunch Export utility");
      titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
      tradeMarkPanel.add(titleLabelL);
      JLabel DateLabelL = new JLabel();
      DateLabelL.setForeground(labelColor);
      JLabel TimeLabelL = new JLabel();
      TimeLabelL.setForeground(labelColor);
      davTimer = new DavTimer(DateLabelL, TimeLabelL);
      dateTimePanel.add(DateLabelL);
      dateTimePanel.add(TimeLabelL);
      dateTimePanel.setBackground(panelColor);
      tradeMarkPanel.setBackground(panelColor);
      titlePanel.setBackground(panelColor);
      titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
      titlePanel.add(dateTimePanel, BorderLayout.EAST);

      davTimer.start();
   }

   public void setTablePanel() {

      if (tablePanel == null) {
         tablePanel = new JPanel(new BorderLayout());
      }

      tablePanel.setBackground(panelColor);
      tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

      createTableHeaders();

      /**
       * The following code will cause the table headers to appear with one blank line
       * at first load.
       * 
       * If the programmer is familiar with better ways to do this, please feel free
       * to change this.
       */
      int numCols = headers.size();
      // One row of empty strings, one per header, so that the model gets the right column count.
      Vector dummyv = new Vector(1, 1);
      int maxcols = numCols - 1;
      for (int ii = 0; ii < numCols; ii++) {
         dummyv.addElement("");
      }
      Vector temprows = new Vector(1, 1);
      temprows.addElement(dummyv);

      // fixVector turns the vector of row vectors into a rows-by-columns array sized by the header
      // count, which is the form the table model is built from.
      Object[][] obj = objArray.fixVector(temprows, temprows.size(), headers.size());

      miscTableHide tableModel = new miscTableHide(obj, headers);
      // The model is wrapped in TableSorter and the header is hooked, so a header click sorts the
      // rows. The JTable reads its cells through the sorter.
      TableSorter sorter = new TableSorter(tableModel);
      listTable = new JTable(sorter);
      sorter.addMouseListenerToHeaderInTable(listTable);

      tableScroll = new JScrollPane(listTable);
      for (int j = 0; j <= maxcols; j++) {
         column = ((listTable.getColumnModel()).getColumn(j));
      }
      // setColumnWidth addresses 28 columns by position, so the header string must keep 28 entries
      // or getColumn throws.
      setColumnWidth();

      tableScroll.setBackground(panelColor);
      tablePanel.add(tableScroll, BorderLayout.CENTER);

      // Two-row strip above the table. runQuery later puts the selection summary into its first
      // row; here both rows stay empty.
      JPanel SelectedPanel = new JPanel(new GridLayout(2, 1, 5, 5));
      SelectedPanel.setPreferredSize(new Dimension(0, 35));
      JPanel s1Panel = new JPanel();
      JPanel s2Panel = new JPanel();
      GridLayout gLayout1 = new GridLayout();
      GridLayout gLayout2 = new GridLayout();

      s1Panel.setLayout(gLayout1);
      s2Panel.setLayout(gLayout2);

      SelectedPanel.add(s1Panel, null);
      SelectedPanel.add(s2Panel, null);

      JPanel FooterPanel = new JPanel();

      tablePanel.add(SelectedPanel, BorderLayout.NORTH);

      tablePanel.add(FooterPanel, BorderLayout.SOUTH);

   }

   /**
    * Splits listTableHeaders on commas and trims each piece, so "SID, School #" gives "SID" and
    * "School #". StringTokenizer skips empty pieces between adjacent commas, so every column needs
    * a non-empty name to keep its position. Each call replaces headers with a fresh vector.
    */
   public void createTableHeaders() {
      // parse the table headers from the string
      headers = new Vector(1, 1);
      StringTokenizer tokenizer = new StringTokenizer(listTableHeaders, ",");
      int len = tokenizer.countTokens();
      for (int ii = 0; ii < len; ii++) {
         String s = tokenizer.nextToken();
         if (MiscFunctions.isEmptyOrNull(s)) {
            s = "";
         } else {
            s = s.trim();
         }
         headers.addElement(s);
      }
   }

   /**
    * buttonPanel is a field created with a one-row, seven-cell grid. The seven items added below
    * (two spacer labels and five buttons) fill it left to right in the order of the add calls.
    */
   public void setButtonPanel() {
      southPanel = new JPanel(new BorderLayout());
      southPanel.setPreferredSize(new Dimension(0, 50));

      JPanel space1Panel = new JPanel();
      JPanel space2Panel = new JPanel();

      buttonPanel.setPreferredSize(new Dimension(0, 45));

      space1Panel.setBackground(popupColor);
      buttonPanel.setBackground(popupColor);
      space2Panel.setBackground(popupColor);

      southPanel.add(space1Panel, BorderLayout.NORTH);
      southPanel.add(space2Panel, BorderLayout.SOUTH);
      southPanel.add(buttonPanel, BorderLayout.CENTER);

      JLabel space1L = new JLabel();

      JLabel space2L = new JLabel();

      createFileB = new stButton("Create File");
      createFileB.setMnemonic('c');
      setupB = new stButton("Setup");
      setupB.setMnemonic('s');
      quitB = new stButton("Quit");
      quitB.setMnemonic('q');
      helpB = new stButton("Help");
      helpB.setMnemonic('h');
      termsB = new stButton("Terms of Use");
      termsB.setMnemonic('t');
      

      createFileB.setBorder(new BevelBorder(BevelBorder.RAISED));
      setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
      quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
      helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
      termsB.setBorder(new BevelBorder(BevelBorder.RAISED));

      helpB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            helpB_actionPerformed(e);
         }
      });

      termsB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            termsB_actionPerformed(e);
         }
      });

      createFileB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            createFileB_actionPerformed(e);
         }
      });

      setupB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            setupB_actionPerformed(e);
         }
      });

      quitB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            quitB_actionPerformed(e);
         }
      });

      buttonPanel.add(space1L, null);

      buttonPanel.add(setupB, null);

      buttonPanel.add(createFileB, null);

      buttonPanel.add(helpB, null);
      buttonPanel.add(termsB, null);
      buttonPanel.add(quitB, null);

      buttonPanel.add(space2L, null);

   }

   /**
    * Title strip on top, table in the centre, buttons at the bottom. All three panels must already
    * be built when this runs.
    */
   public void setConPane() {
      Container conPane = null;
      conPane = getContentPane();
      conPane.setLayout(new BorderLayout());
      conPane.setBackground(panelColor);

      conPane.add(titlePanel, BorderLayout.NORTH);

      conPane.add(tablePanel, BorderLayout.CENTER);

      conPane.add(southPanel, BorderLayout.SOUTH);
   }

   /**
    * Places the dialog 25 pixels in from the right edge and 55 above the bottom of the area
    * computed by setScreenSize. On a 1280-wide screen its left edge is 1280 - 400 - 25 = 855.
    * Empty messages give empty labels, so only the errors actually recorded show text.
    */
   public void getErrorFrame() {
      errorFrame.setTitle("Initialization Errors!");
      errorFrame.setBounds(screenWidth - 400 - 25, screenHeight - 150 - 55, 400, 150);

      JPanel ePanel = new JPanel();

      JLabel eLabel1 = new JLabel(err_1);
      JLabel eLabel2 = new JLabel(err_2);
      JLabel eLabel3 = new JLabel(err_3);
      JLabel eLabel4 = new JLabel(err_4);
      JLabel eLabel5 = new JLabel(err_5);
      JLabel eLabel6 = new JLabel(err_6);

      ePanel.add(eLabel1);
      ePanel.add(eLabel2);
      ePanel.add(eLabel3);
      ePanel.add(eLabel4);
      ePanel.add(eLabel5);
      ePanel.add(eLabel6);

      eConPane.add(ePanel, null);

      if (gotError)
         errorFrame.setVisible(true);
   }

   /**
    * Fills the setup dialog's content pane with one row panel per grid slot, in the order of the
    * dConPane.add calls. Nine panels go into a 15-row grid, leaving six empty slots at the bottom.
    */
   public void setsetupFrame() {
      setupFrame.setTitle("Winsnap Lunch Export Setup Options");
      setupFrame.setResizable(true);
      GridLayout gridLayout1 = new GridLayout(15, 1);

      JPanel jPanelYear = new JPanel();

      JPanel jPanel1 = new JPanel();
      JPanel jPanel2 = new JPanel();
      JPanel jPanel3 = new JPanel();
      JPanel jPanel4 = new JPanel();
      JPanel jPanel4a = new JPanel();
      JPanel jPanel72 = new JPanel();
      JPanel jPanel10 = new JPanel();
      JPanel jPanel11 = new JPanel();
      JPanel jPanel15 = new JPanel();

      GridLayout gridLayout3 = new GridLayout();
      GridLayout gridLayout4 = new GridLayout();
      GridLayout gridLayout5 = new GridLayout();
      GridLayout gridLayout72 = new GridLayout();
      GridLayout gridLayout11 = new GridLayout();
      GridLayout gridLayout12 = new GridLayout();

      gridLayout1.setVgap(6);
      gridLayout3.setHgap(5);
      gridLayout4.setHgap(5);
      gridLayout5.setHgap(5);
      gridLayout11.setHgap(10);
      gridLayout12.setHgap(10);

      dConPane.setLayout(gridLayout1);
      dConPane.setBackground(panelColor);

      jPanelYear.setBackground(panelColor);

      jPanel1.setBackground(panelColor);

      jPanel2.setLayout(gridLayout3);
      jPanel2.setBackground(panelColor);

      jPanel3.setLayout(gridLayout4);
      jPanel3.setBackground(panelColor);

      jPanel4a.setLayout(gridLayout5);
      jPanel4a.setBackground(panelColor);

      jPanel4.setLayout(gridLayout5);
      jPanel4.setBackground(panelColor);

      jPanel72.setLayout(gridLayout72);
      jPanel72.setBackground(panelColor);

      jPanel10.setLayout(gridLayout11);
      jPanel10.setBackground(panelColor);

      jPanel11.setLayout(gridLayout12);
      jPanel11.setBackground(panelColor);

      jPanel15.setLayout(gridLayout12);
      jPanel15.setBackground(panelColor);

      dConPane.add(jPanelYear, null);
      JLabel grYearL = new JLabel("School Year");
      grYearL.setForeground(labelColor);
      grYearL.setHorizontalAlignment(SwingConstants.LEFT);
      setupYearC = getYears();
      setupYearC.setPreferredSize(new Dimension(60, 20));
      jPanelYear.add(grYearL, null);
      jPanelYear.add(setupYearC, null);

      dConPane.add(jPanel1, null);
      createTableHeaders();

      dConPane.add(jPanel2, null);
      JLabel space1L = new JLabel();

      JLabel space2L = new JLabel();

      JLabel GrdFromL = new JLabel();
      JLabel GrdToL = new JLabel();

      JLabel space3L = new JLabel();

      JLabel space4L = new JLabel();

      GrdFromL.setForeground(labelColor);
      GrdFromL.setHorizontalAlignment(SwingConstants.CENTER);
      GrdFromL.setText("From");
      GrdToL.setForeground(labelColor);
      GrdToL.setHorizontalAlignment(SwingConstants.CENTER);
      GrdToL.setText("Through");

      jPanel2.add(space1L, null);

      jPanel2.add(space2L, null);
      jPanel2.add(GrdFromL, null);
      jPanel2.add(GrdToL, null);

      jPanel2.add(space3L, null);

      jPanel2.add(space4L, null);

      dConPane.add(jPanel3, null);
      JLabel space5L = new JLabel();

      JLabel SchoolL = new JLabel("School:");
      SchoolL.setForeground(labelColor);
      SchoolL.setHorizontalAlignment(SwingConstants.RIGHT);
      schFromC = new JComboBox();
      schToC = new JComboBox();

      JLabel space6L = new JLabel();

      JLabel space7L = new JLabel();

      jPanel3.add(space5L, null);

      jPanel3.add(SchoolL, null);
      jPanel3.add(schFromC, null);
      jPanel3.add(schToC, null);

      jPanel3.add(space6L, null);

      jPanel3.add(space7L, null);

      dConPane.add(jPanel4a, null);
      JLabel DistrictL = new JLabel("District:");
      DistrictL.setForeground(labelColor);
      DistrictL.setHorizontalAlignment(SwingConstants.RIGHT);

      JLabel space8L2 = new JLabel();

      JLabel space9L3 = new JLabel();

      JLabel space9L2 = new JLabel();

      JLabel space10L2 = new JLabel();

      jPanel4a.add(space8L2, null);

      jPanel4a.add(DistrictL, null);
      // districtC was built and filled by getSponsorFile, so that method must run before this one.
      jPanel4a.add(districtC, null);

      jPanel4a.add(space9L2, null);
      jPanel4a.add(space9L3, null);
      jPanel4a.add(space10L2, null);

      dConPane.add(jPanel4, null);
      JLabel space8La = new JLabel();

      JLabel GradeL = new JLabel("Grade:");
      GradeL.setForeground(labelColor);
      GradeL.setHorizontalAlignment(SwingConstants.RIGHT);
      gradeFromC = new JComboBox();
      gradeToC = new JComboBox();

      JLabel space9L = new JLabel();

      JLabel space10L = new JLabel();

      jPanel4.add(space8La, null);

      jPanel4.add(GradeL, null);
      jPanel4.add(gradeFromC, null);
      jPanel4.add(gradeToC, null);

      jPanel4.add(space9L, null);
      jPanel4.add(space10L, null);

      dConPane.add(jPanel72, null);
      JLabel spaceADateL = new JLabel();
      JLabel asOfLabelL = new JLabel("As Of Date");
      asOfLabelL.setForeground(labelColor);
      asOfLabelL.setHorizontalAlignment(SwingConstants.RIGHT);
      asOfDateT.setPreferredSize(new Dimension(100, 22));
      asOfDateT.setToolTipText("Select as of date for leave/entry date selections");
      // Focus changes on the as-of field go to this class's focusGained and focusLost, which drive
      // the date picker and keep asOfDateS in step with the field.
      asOfDateT.addFocusListener(new FocusAdapter() {
         public void focusGained(FocusEvent e) {
            siWinsnap.this.focusGained(e);
         }

         public void focusLost(FocusEvent e) {
            siWinsnap.this.focusLost(e);
         }
      });
      // Today's date in the default time zone, formatted MM/dd/yyyy, is both the shown and the
      // stored as-of date until the user picks another.
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());
      currDateS = sdf.format(cal.getTime());
      currDateS = currDateS.trim();
      try {
         asOfDateT.setText(currDateS);
         asOfDateS = currDateS;
      } catch (Exception setAsOfDateEx) {
         System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
         System.out.println("unable to set as of date text field with today's date");
      }

      jPanel72.add(asOfLabelL, null);
      jPanel72.add(asOfDateT, null);
      jPanel72.add(spaceADateL, null);

      dConPane.add(jPanel10, null);
      JLabel space14L = new JLabel();

      JLabel space15L = new JLabel();

      jPanel10.add(space14L, null);

      jPanel10.add(space15L, null);

      dConPane.add(jPanel11, null);
      JLabel space16L = new JLabel();

      okayB = new JButton("OK");

      // OK saves the choices and reruns the query before disposing the dialog, so the table is
      // already refreshed when the dialog closes.
      okayB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            okayB_actionPerformed(e);
            setupFrame.dispose();
         }
      });
      okayB.setBorder(new BevelBorder(BevelBorder.RAISED));

      quitSetupB = new JButton("Quit");

      quitSetupB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            quitB_actionPerformed2(e);
         }
      });
      quitSetupB.setBorder(new BevelBorder(BevelBorder.RAISED));

      JLabel space17L = new JLabel();

      jPanel11.add(space16L, null);

      jPanel11.add(okayB, null);
      jPanel11.add(quitSetupB, null);

      jPanel11.add(space17L, null);

      // Site 700 gets every school listed in sponsor for the current year, in both range boxes.
      // The From box keeps the first item added and the To box is set to the last, so the default
      // range spans all schools. Any other site sees only its own number.
      if (schoolNumber.equals("700")) {
         String highSchNumber = null;
         String schoolNumber2 = "";

         querystrSQL = "SELECT spschool from sponsor where spyear = '" + schoolYear
               + "' and spschool is not null order by spschool ";

         try {
            rs = stmt.executeQuery(querystrSQL);
            // first() puts the cursor on row one, so the do-while reads that row before next()
            // moves on.
            rs.first();
            do {
               schoolNumber2 = rs.getString("spschool");
               schoolNumber2 = schoolNumber2.trim();
               schFromC.addItem(schoolNumber2);
               schToC.addItem(schoolNumber2);
               highSchNumber = schoolNumber2;
            } while (rs.next());

            schToC.setSelectedItem(highSchNumber);
            rs.close();
            // restricted users only see their own school
            if (hasKP && !schoolNumberS.equals("700")) {
               schFromC.removeAllItems();
               schFromC.addItem(schoolNumberS);
               schFromC.setSelectedItem(schoolNumberS);
               schToC.removeAllItems();
               schToC.addItem(schoolNumberS);
               schToC.setSelectedItem(schoolNumberS);
            }
         } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
         }
      } else {
         schFromC.addItem(schoolNumber);
         schToC.addItem(schoolNumber);
      }
      // For site 700 every grade from -1 through 12 is offered and the range is preset to the
      // whole span. The selection calls inside the loop re-apply the same choice after each add.
      if (schoolNumber.equals("700")) {
         String[] array1 = { "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" };
         for (int i = 0; i < array1.length; i++) {
            gradeFromC.addItem(array1[i]);
            gradeToC.addItem(array1[i]);
            gradeFromC.setSelectedItem("-1");
            gradeToC.setSelectedItem("12");
         }
      }

      else if (!gotError) {
         String lowGrade = null;
         String highGrade = null;

         // Any of the three pre-K flags set to "Y" adds a single "-1" entry.
         boolean pk = false;
         if (preK != null && preK.length() > 0 && preK.compareTo("Y") == 0)
            pk = true;
         if (preKse != null && preKse.length() > 0 && preKse.compareTo("Y") == 0)
            pk = true;
         if (preKinf != null && preKinf.length() > 0 && preKinf.compareTo("Y") == 0)
            pk = true;
         if (pk) {
            gradeFromC.addItem("-1");
            gradeToC.addItem("-1");
            lowGrade = "-1";
            highGrade = "-1";
         }
         if (gr0 != null && gr0.length() > 0 && gr0.equals("Y")) {
            gradeFromC.addItem("00");
            gradeToC.addItem("00");
            if (lowGrade == null)
               lowGrade = "00";
            highGrade = "00";
         }
         if (gr1 != null && gr1.length() > 0 && gr1.equals("Y")) {
            gradeFromC.addItem("01");
            gradeToC.addItem("01");
            if (lowGrade == null)
               lowGrade = "01";
            highGrade = "01";
         }
         if (gr2 != null && gr2.length() > 0 && gr2.equals("Y")) {
            gradeFromC.addItem("02");
            gradeToC.addItem("02");
            if (lowGrade == null)
               lowGrade = "02";
            highGrade = "02";
         }
         if (gr3 != null && gr3.length() > 0 && gr3.equals("Y")) {
            gradeFromC.addItem("03");
            gradeToC.addItem("03");
            if (lowGrade == null)
               lowGrade = "03";
            highGrade = "03";
         }
         if (gr4 != null && gr4.length() > 0 && gr4.equals("Y")) {
            gradeFromC.addItem("04");
            gradeToC.addItem("04");
            if (lowGrade == null)
               lowGrade = "04";
            highGrade = "04";
         }
         if (gr5 != null && gr5.length() > 0 && gr5.equals("Y")) {
            gradeFromC.addItem("05");
            gradeToC.addItem("05");
            if (lowGrade == null)
               lowGrade = "05";
            highGrade = "05";
         }
         if (gr6 != null && gr6.length() > 0 && gr6.equals("Y")) {
            gradeFromC.addItem("06");
            gradeToC.addItem("06");
            if (lowGrade == null)
               lowGrade = "06";
            highGrade = "06";
         }
         if (gr7 != null && gr7.length() > 0 && gr7.equals("Y")) {
            gradeFromC.addItem("07");
            gradeToC.addItem("07");
            if (lowGrade == null)
               lowGrade = "07";
            highGrade = "07";
         }
         if (gr8 != null && gr8.length() > 0 && gr8.equals("Y")) {
            gradeFromC.addItem("08");
            gradeToC.addItem("08");
            if (lowGrade == null)
               lowGrade = "08";
            highGrade = "08";
         }
         if (gr9 != null && gr9.length() > 0 && gr9.equals("Y")) {
            gradeFromC.addItem("09");
            gradeToC.addItem("09");
            if (lowGrade == null)
               lowGrade = "09";
            highGrade = "09";
         }
         if (gr10 != null && gr10.length() > 0 && gr10.equals("Y")) {
            gradeFromC.addItem("10");
            gradeToC.addItem("10");
            if (lowGrade == null)
               lowGrade = "10";
            highGrade = "10";
         }
         if (gr11 != null && gr11.length() > 0 && gr11.equals("Y")) {
            gradeFromC.addItem("11");
            gradeToC.addItem("11");
            if (lowGrade == null)
               lowGrade = "11";
            highGrade = "11";
         }
         if (gr12 != null && gr12.length() > 0 && gr12.equals("Y")) {
            gradeFromC.addItem("12");
            gradeToC.addItem("12");
            if (lowGrade == null)
               lowGrade = "12";
            highGrade = "12";
         }
         // If no flag is "Y", both values stay null and the lists stay empty.
         gradeFromC.setSelectedItem(lowGrade);
         gradeToC.setSelectedItem(highGrade);
      }

      // After an initialisation error at a site other than 700, the flag branch above is skipped,
      // so the full list from -1 to 12 is offered, as for site 700.
      if (gotError && !schoolNumber.equals("700")) {
         String[] array1 = { "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" };
         for (int i = 0; i < array1.length; i++) {
            gradeFromC.addItem(array1[i]);
            gradeToC.addItem(array1[i]);
            gradeFromC.setSelectedItem("-1");
            gradeToC.setSelectedItem("12");
         }
      }
   }

   /**
    * The as-of field works as a two-step picker. The first focus opens a GetADate dialog seeded
    * with the field's trimmed text and sets enteredGetADate. The next time the field gains focus,
    * the picker's UsersInputDate is normalised through FormatDate and makeDate and written to both
    * the field and asOfDateS.
    */
   public void focusGained(FocusEvent e) {
      Object obj = e.getSource();
      if (obj == asOfDateT) {
         try {
            if (!enteredGetADate) {
               enteredGetADate = true;
               String usersDateValS = asOfDateT.getText();
               if (usersDateValS == null) {
                  usersDateValS = "";
               }
               usersDateValS = usersDateValS.trim();
               newDate = new GetADate(usersDateValS, "As of Date");
            } else {
               enteredGetADate = false;
               String dateS = newDate.UsersInputDate;
               if (dateS == null) {
                  dateS = "";
               }
               FormatDate formatDate = new FormatDate(dateS);
               String formattedDateS = formatDate.returnFormattedDate;
               dateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
               asOfDateT.setText(dateS);
               asOfDateS = dateS;
            }
         } catch (Exception dateEx) {
            System.out.println("dateEx is: " + dateEx + " - in 'focusGained for as of date textfield'");
            System.out.println("Unable to set as of date using GetADate");
         }
      } // end if obj == asOfDateT
   } // end focusGained method

   /**
    * Text typed directly into the field takes effect only when focus leaves it, and that text is
    * what runQuery parses.
    */
   public void focusLost(FocusEvent e) {
      Object obj = e.getSource();
      if (obj == asOfDateT) {
         asOfDateS = asOfDateT.getText();
      }
   } // end focusLost method

   /**
    * Restores the four range choices saved by saveSetup, one per line: school from, school to,
    * grade from, grade to. The read order must match the write order. A missing file leaves the
    * defaults from setsetupFrame. A saved value no longer in a list leaves that box unchanged,
    * because these boxes are not editable. Null lines from a short file clear the selection.
    */
   public void loadLastRan() {
      FileReader fr = null;
      BufferedReader br = null;
      try {
         fr = new FileReader("txt/siWinsnap.dat");
      } catch (FileNotFoundException e) {
         System.out.println("txt/siWinsnap.dat File not found!  Creating...");
         return;
      }
      br = new BufferedReader(fr);
      try {
         schFromC.setSelectedItem(br.readLine());

         schToC.setSelectedItem(br.readLine());

         gradeFromC.setSelectedItem(br.readLine());

         gradeToC.setSelectedItem(br.readLine());

      } catch (IOException e) {
         System.out.println("IO Exception");
      }
   }

   /**
    * Writes the current four range selections, one per line, in the order loadLastRan reads them.
    * It runs before the query, so the choices are stored whatever the query's outcome. If the file
    * cannot be opened, nothing is saved and the query still runs.
    */
   public void saveSetup() {
      FileWriter fw = null;
      BufferedWriter bw = null;
      try {
         fw = new FileWriter("txt/siWinsnap.dat");
      } catch (IOException e) {
         System.out.println("Cannot create file");
         return;
      }
      bw = new BufferedWriter(fw);
      try {
         bw.write((String) schFromC.getSelectedItem());
         bw.newLine();
         bw.write((String) schToC.getSelectedItem());
         bw.newLine();
         bw.write((String) gradeFromC.getSelectedItem());
         bw.newLine();
         bw.write((String) gradeToC.getSelectedItem());
         bw.newLine();
         bw.flush();
      } catch (IOException e) {
         System.out.println("IO Exception");
      }
   }

   /**
    * Opens the Statement shared by all later queries and takes the current school year from
    * GetCurrYear. It then reads the site number and district from sysfile. A failure at either
    * step records err_1 or err_2 and sets gotError, which later changes the grade lists and shows
    * the error dialog.
    */
   public void getSysfile() {
      try {
         stmt = PAMSFrame.getConnection().createStatement();
         GetCurrYear getCurYear = new GetCurrYear();
         schoolYear = getCurYear.getDate();
      } catch (SQLException e) {
         System.out.println("getSysfile: Error creating statement.");
         err_1 = new String("Error creating statement");
         gotError = true;
      }

      querystrSQL = "select syyear, syschool, sydistrict from sysfile";
      try {
         rs = stmt.executeQuery(querystrSQL);
         // When sysfile holds several rows, the cursor on the last row means that row supplies the
         // site.
         rs.last();
         if (rs.last()) {
            schoolNumber = rs.getString("syschool");
            schoolDistrict = rs.getString("sydistrict");
            schoolNumber = schoolNumber.trim();
            rs.close();
         }
      } catch (SQLException e) {
         System.out.println("SQL Exception: " + e);
         err_2 = new String("SQL Exception from sysfile");
         gotError = true;
      }
   }

  /**
   * Fills districtC with a blank entry, then ALL (preselected), then every distinct district for
   * the current year, so real districts start at index 2; runQuery relies on that offset. It then
   * loads the site's name and grade flags from its sponsor row for the year, school and district
   * found by getSysfile.
   */
  public void getSponsorFile() {
      querystrSQL = "SELECT DISTINCT spdistrict FROM sponsor WHERE spdistrict IS NOT NULL and spyear = '"
            + schoolYear + "' ORDER BY spdistrict";

      try {
         rs = stmt.executeQuery(querystrSQL);
         rs.first();

         // A fresh editable box replaces the field's initial one. If the query throws before this
         // point, the initial empty box stays and is what setsetupFrame shows.
         districtC = new PAMSComboBox();
         districtC.setEditable(true);
         districtC.addItem(" ");
         districtC.addItem("ALL");
         districtC.setSelectedIndex(1);

         do {
            districtC.addItem(rs.getString("spdistrict"));
         } while (rs.next());
      } catch (SQLException sqle) {
         // do nothing;
      }

      querystrSQL = "select spname, spgrpk, spgrpkse, spgrpkinf, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, "
            + "spgr6, spgr7, spgr8, spgr9, spgr10, spgr11, spgr12 from sponsor where spyear = '" + schoolYear
            + "' and spschool = '" + schoolNumber + "' and spdistrict = '" + schoolDistrict + "'";

      try {
         rs = stmt.executeQuery(querystrSQL);
         rs.last();
         // When there is no row for this year, school and district, err_3 is recorded and the
         // fields keep their defaults, including empty grade flags.
         if (!rs.last()) {
            err_3 = new String("ERROR: School Year = " + schoolYear + " School Number = " + schoolNumber
                  + " Not In Sponsor Database");
            gotError = true;
         }
         if (rs.last()) {
            schoolName = rs.getString("spname");
            preK = rs.getString("spgrpk");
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
            rs.close();
         }
      } catch (SQLException e) {
         System.out.println("SQL Exception: " + e);
         err_4 = new String("SQL Exception: " + e);
         gotError = true;
      }

   }

   /**
    * Reads the five setup choices and builds one SELECT on stu0001 for the chosen year, school
    * range and grade range. Each returned row becomes 28 values in header order. The panel is then
    * rebuilt around a new model holding those rows. Values are reshaped on the way: codes become
    * words, phone parts are joined, and grades below one become PK or KG.
    */
   public void runQuery() {
      int numOfLine = 0;
      String gradeFrom = null;
      String gradeTo = null;
      String schoolFrom = null;
      String schoolTo = null;
      String line = "";
      String line2 = "";
      String blank = "";
      String stuYear = null;
      SimpleDateFormat sdf = null;

      // The year comes from the setup year box rather than the current year, so earlier years can
      // be exported.
      stuYear = (String) setupYearC.getSelectedItem();
      schoolFrom = (String) schFromC.getSelectedItem();
      schoolTo = (String) schToC.getSelectedItem();
      gradeFrom = (String) gradeFromC.getSelectedItem();
      gradeTo = (String) gradeToC.getSelectedItem();

      querystrSQL = "SELECT stsidno,stschool,stlunch,stlname,stfname,stmidname,staddress1,staddress2,stcity,ststate,stzip,"
            + "sthphone,sthphone1,stssn,stethnic,stgrade,sthomeroom,stedate,stldate,stbirthdate";
      querystrSQL = querystrSQL + " from stu0001 WHERE styear = '" + stuYear + "'";
      int indexDist = 0;
      try {
         indexDist = districtC.getSelectedIndex();
         // Index 0 is the blank entry and 1 is ALL, so only a real district at index 2 or above
         // replaces schoolDistrictS, and only for users without the pk flag. Users with the flag
         // keep the district from the permission lookup.
         if (!hasKP && indexDist > 1) {
            schoolDistrictS = districtC.getSelectedItem().toString().trim();
         }
      } catch (NullPointerException npe) {
         schoolDistrictS = " ";
      }
      // A district filter is added only when the selection is past ALL and the district text is
      // not blank. Otherwise the range from a space to ZZZ is used. Single quotes inside the
      // district are doubled so that the quoted literal stays closed.
      if (indexDist > 1 && schoolDistrictS.trim().length() > 0) {

         querystrSQL = querystrSQL + " AND stdistrict = '" + schoolDistrictS.replace("'", "''") + "'";

         // The stored school and grade text is converted with to_number before it is compared with
         // the selected values. A stored grade "05" is therefore compared as a number against a
         // range such as "00" to "05".
         querystrSQL = querystrSQL + " AND to_number(stschool,'000000') >= '" + schoolFrom + "'"
               + " AND to_number(stschool,'000000') <= '" + schoolTo + "'" + " AND to_number(stgrade,'00') >= '"
               + gradeFrom + "'" + " AND to_number(stgrade,'00') <= '" + gradeTo + "'";
      } else {
         querystrSQL = querystrSQL + " AND (stdistrict >= ' ' AND stdistrict <= 'ZZZ')";
         querystrSQL = querystrSQL + " AND to_number(stschool,'000000') >= '" + schoolFrom + "'"
               + " AND to_number(stschool,'000000') <= '" + schoolTo + "'" + " AND to_number(stgrade,'00') >= '"
               + gradeFrom + "'" + " AND to_number(stgrade,'00') <= '" + gradeTo + "'";
      }

      try {
         System.out.println("***querystrSQL = " + querystrSQL);
         rs = stmt.executeQuery(querystrSQL);
      } catch (SQLException e) {
         System.out.println("SQL Exception: " + e);
      }
      try {
         rows = new Vector(1, 1);
         // beforeFirst rewinds the cursor so that the loop's first next() lands on row one.
         rs.beforeFirst();
         while (rs.next()) {
            Vector data = new Vector(1, 1);

            line = "";
            // A leading 0 in the student id is replaced by a space, keeping the length, so
            // "012345" becomes " 12345".
            line = rs.getString("stsidno");
            line = line != null ? line.trim() : "";
            line2 = line.substring(0, 1);
            if (line2.equals("0"))
               line = " " + line.substring(1);
            data.addElement(line);

            line = rs.getString("stschool");
            line = line != null ? line.trim() : "";
            // Only the last two characters of the school number are kept, so "012" becomes "12".
            // Shorter values pass unchanged.
            if (line.length() > 2) {
               line = line.substring(line.length() - 2);
            }
            data.addElement(line);

            line = rs.getString("stlunch");
            line = line != null ? line.trim() : "";
            // LU1 maps to Free and LU2 to Reduced. Every other code, including blank or null, maps
            // to Paid.
            if (line.equals("LU1"))
               line = "Free";
            else if (line.equals("LU2"))
               line = "Reduced";
            else
               line = "Paid";
            data.addElement(line);

            line = "";
            line = rs.getString("stlname");
            line = line != null ? line.trim() : "";
            data.addElement(line);

            line = "";
            line = rs.getString("stfname");
            line = line != null ? line.trim() : "";
            data.addElement(line);

            line = "";
            line = rs.getString("stmidname");
            // The middle name is cut to its first letter, or left empty when it is missing or
            // blank.
            line = line != null && line.trim().length() > 0 ? line.trim().substring(0, 1) : "";
            data.addElement(line);

            line = "";
            line = rs.getString("staddress1");
            line = line != null ? line.trim() : "";
            data.addElement(line);

            line = "";
            line = rs.getString("staddress2");
            line = line != null ? line.trim() : "";
            data.addElement(line);

            line = "";
            line = rs.getString("stcity");
            line = line != null ? line.trim() : "";
            data.addElement(line);

            line = "";
            line = rs.getString("ststate");
            line = line != null ? line.trim() : "";
            data.addElement(line);

            line = "";
            line = rs.getString("stzip");
            line = line != null ? line.trim() : "";
            data.addElement(line);

            line = "";
            // The phone is the first part, replaced by the literal 318 when shorter than three
            // characters, then a dash, then the second part. The second part is split as 3-4 when
            // it has more than six characters. An empty first part and "5551234" give
            // "318-555-1234"; characters after the seventh are dropped.
            line = rs.getString("sthphone") != null ? rs.getString("sthphone").trim() : "";
            if (line.length() < 3)
               line = "318";
            line2 = rs.getString("sthphone1") != null ? rs.getString("sthphone1").trim() : "";
            if (line2.length() > 6)
               line2 = line2.substring(0, 3) + "-" + line2.substring(3, 7);
            line = line + "-" + line2;
            data.addElement(line);

            line = "";
            line = rs.getString("stssn");
            line = line != null ? line.trim() : "";
            data.addElement(line);

            line = "";
            line = rs.getString("stethnic");
            line = line != null ? line.trim() : "";
            // Only the first character of the code decides the label. 0 to 4 map to the five
            // names; anything else, including an empty code, maps to Other.
            switch (line.length() > 0 ? line.charAt(0) : ' ') {
            case '0':
               data.addElement("Caucasian");
               break;
            case '1':
               data.addElement("Black");
               break;
            case '2':
               data.addElement("Hispanic");
               break;
            case '3':
               data.addElement("Asian");
               break;
            case '4':
               data.addElement("American Indian");
               break;
            default:
               data.addElement("Other");
               break;
            }
            // This blank fills the x column after Race. Each blank or fixed value here holds one
            // header position, so adding or removing one shifts every later column.
            data.addElement(blank);

            line = "";
            line = rs.getString("stgrade");
            line = line != null ? line.trim() : "";
            // The grade must parse as an integer. Below zero shows PK, zero shows KG, and any
            // other value keeps its original text, so "05" stays "05". A grade that is not a
            // number throws NumberFormatException, which is not caught here.
            numOfLine = Integer.parseInt(line);
            if (numOfLine < 0)
               data.addElement("PK");
            else if (numOfLine == 0)
               data.addElement("KG");
            else
               data.addElement(line);

            line = "";
            line = rs.getString("sthomeroom");
            line = line != null ? line.trim() : "";
            data.addElement(line);
            data.addElement(blank);
            data.addElement(blank);
            data.addElement(blank);
            // Every row is marked Active, whatever its data.
            data.addElement("Active");

            line = "";
            Date dateline1 = null;
            Date dateline2 = null;
            // The as-of text is parsed again for each row. A parse failure leaves asOfDD null.
            sdf = new SimpleDateFormat("MM/dd/yyyy");
            Date asOfDD = null;
            try {
               asOfDD = sdf.parse(asOfDateS);
            } catch (ParseException pe) {
            }
            dateline1 = rs.getDate("stedate");
            dateline2 = rs.getDate("stldate");
            try {
               // A row is Enrolled when the as-of date falls strictly between its entry and leave
               // dates, and Withdrawn otherwise, so an as-of date equal to either date gives
               // Withdrawn. If any of the three dates is null, the equals call or the comparison
               // throws NullPointerException and the catch marks the row Enrolled.
               if (!dateline1.equals(null) && !dateline2.equals(null) && !asOfDD.equals(null)) {
                  if ((asOfDD.after(dateline1)) && (asOfDD.before(dateline2))) {
                     data.addElement("Enrolled");
                  } else {
                     data.addElement("Withdrawn");
                  }
               } else {
                  data.addElement("Enrolled");
               }
            } catch (java.lang.NullPointerException npe) {
               data.addElement("Enrolled");
            }

            data.addElement(blank);
            data.addElement(blank);
            data.addElement(blank);

            line = "";
            java.util.Date dateform = new java.util.Date();
            sdf = new SimpleDateFormat("MM/dd/yyyy");
            // The birth date is shown as MM/dd/yyyy, or left empty when the column is null.
            if (rs.getDate("stbirthdate") != null) {
               dateform = rs.getDate("stbirthdate");
               line = sdf.format(dateform);
            }
            data.addElement(line);
            data.addElement(blank);
            data.addElement(blank);

            rows.addElement(data);
         } // end of while loop

         // The old contents are cleared and a new model, sorter, table and scroll pane are built
         // from the collected rows. The scroll pane is a local variable, so the tableScroll field
         // still refers to the one from setTablePanel.
         tablePanel.removeAll();
         this.tableScroll.removeAll();

         Object[][] obj = objArray.fixVector(rows, rows.size(), headers.size());

         tableModel = new miscTableHide(obj, headers);
         TableSorter sorter = new TableSorter(tableModel);
         listTable = new JTable(sorter);
         sorter.addMouseListenerToHeaderInTable(listTable);

         JScrollPane tableScroll = new JScrollPane(listTable);
         tableScroll.repaint();

         tablePanel.setBackground(panelColor);
         tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

         // Auto-resize is off so the fixed widths from setColumnWidth hold and the table scrolls
         // sideways instead of squeezing its columns.
         listTable.setPreferredScrollableViewportSize(new Dimension(700, 350));
         listTable.setAutoResizeMode(listTable.AUTO_RESIZE_OFF);

         JPanel SelectedPanel = new JPanel(new GridLayout(2, 1, 5, 5));
         SelectedPanel.setPreferredSize(new Dimension(0, 35));
         JPanel s1Panel = new JPanel();
         JPanel s2Panel = new JPanel();
         GridLayout gLayout1 = new GridLayout();
         GridLayout gLayout2 = new GridLayout();

         s1Panel.setLayout(gLayout1);
         s2Panel.setLayout(gLayout2);

         SelectedPanel.add(s1Panel, null);
         SelectedPanel.add(s2Panel, null);

         JPanel FooterPanel = new JPanel();

         setColumnWidth();

         tablePanel.add(SelectedPanel, BorderLayout.NORTH);
         tablePanel.add(tableScroll, BorderLayout.CENTER);
         tablePanel.add(FooterPanel, BorderLayout.SOUTH);

         // The summary in the top strip repeats the ranges read back from the four boxes.
         String info4 = "";
         String info = (String) schFromC.getSelectedItem();
         String info2 = (String) schToC.getSelectedItem();
         String info3 = (String) gradeFromC.getSelectedItem();
         info4 = (String) gradeToC.getSelectedItem();
         JLabel SelectedL = new JLabel();
         SelectedL.setText("Schools From: " + info + " To: " + info2 + "       Grades From: " + info3 + " To: " + info4);
         SelectedL.setForeground(labelColor);
         SelectedL.setHorizontalAlignment(SwingConstants.CENTER);
         s1Panel.add(SelectedL);

         // revalidate is needed after the children are swapped so that the new scroll pane gets
         // laid out.
         tablePanel.repaint();
         tablePanel.revalidate();
         repaint();
         setVisible(true);

         rs.close();

      } // end try
      catch (SQLException sqlEx) {
         System.out.println("Error Processing Result Set " + sqlEx);
      }
   }

   /**
    * Sets fixed minimum, preferred and maximum widths on the first 28 columns by position. The
    * three values are equal for every column except Status (60, 75 and 90), so that is the only
    * column the user can resize.
    */
   public void setColumnWidth() {
      int maxArray[] = { 60, 30, 90, 100, 100, 30, 165, 165, 100, 30, 85, 100, 100, 100, 10, 30, 150, 10, 10, 10, 80,
            80, 10, 10, 10, 80, 10, 10 };
      int prefArray[] = { 60, 30, 75, 100, 100, 30, 165, 165, 100, 30, 85, 100, 100, 100, 10, 30, 150, 10, 10, 10, 80,
            80, 10, 10, 10, 80, 10, 10 };
      int minArray[] = { 60, 30, 60, 100, 100, 30, 165, 165, 100, 30, 85, 100, 100, 100, 10, 30, 150, 10, 10, 10, 80,
            80, 10, 10, 10, 80, 10, 10 };

      // The count is fixed at 28, matching listTableHeaders and the row width built in runQuery.
      for (int j = 0; j < 28; j++) {
         column = ((listTable.getColumnModel()).getColumn(j));
         column.setMinWidth(minArray[j]);
         column.setMaxWidth(maxArray[j]);
         column.setPreferredWidth(prefArray[j]);
      }

   }

   void quitB_actionPerformed(ActionEvent e) {
      dispose();
   }

   /**
    * Closes only the setup dialog. The main frame stays open, and Setup reopens the same dialog
    * with its choices kept.
    */
   void quitB_actionPerformed2(ActionEvent e) {
      setupFrame.dispose();
   }

   /**
    * Reopens the single setup dialog built at start, so earlier choices are still selected.
    */
   void setupB_actionPerformed(ActionEvent e) {
      setupFrame.show();

   }

   void createFileB_actionPerformed(ActionEvent e) {
      createFile();

   }

   void helpB_actionPerformed(ActionEvent e) {
      // Show the wait cursor while the help screen opens.
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      // Call Help screen
      new ApplicationHelpScreen("helpsiWinsnap");
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
   }

   /**
    * The terms window is kept in showTerms so that cleanup can dispose it. A second press replaces
    * the reference.
    */
   void termsB_actionPerformed(ActionEvent e) {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      showTerms = new miscDoTerms();
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
   }

   /**
    * The choices are saved before the query runs, so even a failed query leaves them stored for
    * the next start.
    */
   void okayB_actionPerformed(ActionEvent e) {
      saveSetup();
      runQuery();
   }

   void mainProgram_windowClosing(WindowEvent we) {
      cleanup();
   }

   void mainProgram_windowIconified(WindowEvent we) {
   }

   /**
    * Disposes the setup, terms and error windows and stops the clock. Each one is null-checked
    * because some may not exist yet; on the denial path, for example, the clock was never created.
    */
   public void cleanup() {
      if (setupFrame != null) {
         setupFrame.dispose();
      }
      if (showTerms != null) {
         showTerms.dispose();
      }
      if (errorFrame != null) {
         errorFrame.dispose();
      }
      if (davTimer != null) {
         davTimer.stoprun();
      }
   }

   /**
    * Builds the year list: fifteen four-digit entries, each made of the last two digits of a year
    * followed by two of the next, starting twelve years before the current one. With a current
    * year "0405", lastyr is 4, raised to 104, then lowered to 92. The entries run "9293", ...,
    * "9900", "0001", ... "0607", and "0405" is selected. The method also overwrites schoolYear.
    */
   private PAMSComboBox getYears() {
      PAMSComboBox tempBox = new PAMSComboBox();
      GetCurrYear getCurrYear = new GetCurrYear();
      schoolYear = getCurrYear.getDate();
      int lastyr, nextyr;
      lastyr = Integer.parseInt(schoolYear.substring(0, 2));
      // Adding 100 before subtracting 12 keeps lastyr non-negative. The loop takes 100 off again
      // once the value reaches 100.
      if (lastyr < 12) {
         lastyr = lastyr + 100;
      }
      lastyr = lastyr - 12;
      String stuyear;
      int yearLen;
      String stunyear;
      for (int yearIdx = 0; yearIdx < 15; yearIdx++) {
         if (lastyr >= 100) {
            lastyr = lastyr - 100;
         }
         stuyear = Integer.toString(lastyr);
         yearLen = stuyear.length();
         // Pads to two digits, so 5 becomes "05".
         for (int padIdx = yearLen; padIdx < 2; padIdx++) {
            stuyear = "0" + stuyear;
         }
         nextyr = lastyr + 1;
         if (nextyr >= 100) {
            nextyr = nextyr - 100;
         }
         stunyear = Integer.toString(nextyr);
         yearLen = stunyear.length();

         for (int padIdx = yearLen; padIdx < 2; padIdx++) {

            stunyear = "0" + stunyear;
         }
         stuyear = stuyear + stunyear;
         tempBox.addItem(stuyear);
         lastyr = lastyr + 1;
      }
      tempBox.setSelectedItem(schoolYear);
      return tempBox;
   }

   /**
    * Shows a modal warning first. setVisible blocks until Ok or Cancel disposes the dialog, and
    * only Ok sets proceed, so closing the dialog with its window button counts as Cancel.
    */
   private void createFile() {
      JDialog jd = new JDialog(this, true);

      JPanel buttonPanel2 = new JPanel();
      buttonPanel2.setOpaque(true);

      Container jdcon = jd.getContentPane();

      int width = 300;
      int height = 200;

      jd.setSize(width, height);
      Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
      int screenwidth = (int) screensize.getWidth();
      int screenheight = (int) screensize.getHeight();
      jd.setLocation((screenwidth - width) / 2, (screenheight - height) / 2);

      jdcon.setBackground(PamsColors.red);
      jdcon.setForeground(Color.white);

      miscButton okButton = new miscButton("Ok", "Press Ok to create file", 75, 27, "images/bluebutton.jpg",
            "images/bluebuttondown.jpg");

      miscButton cancelButton = new miscButton("Cancel", "Press Cancel to exit file creation", 75, 27,
            "images/bluebutton.jpg", "images/bluebuttondown.jpg");

      JTextArea jta = new JTextArea();
      jta.setWrapStyleWord(true);
      jta.setLineWrap(true);
      jta.setBackground(PamsColors.red);
      jta.setForeground(Color.white);

      jdcon.setLayout(new BorderLayout());
      jdcon.add(jta, BorderLayout.CENTER);
      jta.setText(
            "You are about to create student data information outside of your security umbrella resulting in an unknown disposition and use.  Any legal situation is not the responsibility of the software vendor, and your district will be solely responsible for this action.");

      jta.setEditable(false);

      buttonPanel2.add(okButton);
      buttonPanel2.add(cancelButton);
      buttonPanel2.setBackground(PamsColors.gold);

      jdcon.add(buttonPanel2, BorderLayout.SOUTH);

      proceed = false;

      okButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            proceed = true;
            jd.dispose();
         }
      });

      cancelButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            proceed = false;
            jd.dispose();
         }
      });

      jd.setVisible(true);

      // Exports every row and column as the table shows them, so the user's sort order and column
      // order carry into the file.
      if (proceed) {
         // then do the grunt work

         int columns = listTable.getColumnCount();
         int rows = listTable.getRowCount();

         JFileChooser jfc = new JFileChooser();
         jfc.setMultiSelectionEnabled(false);
         if (jfc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
         }

         File saveFile = jfc.getSelectedFile();
         if (saveFile == null) {
            return;
         }

         // ".csv" is always appended, so "students" becomes "students.csv" and "out.csv" becomes
         // "out.csv.csv".
         String savestr = saveFile.toString();
         savestr = savestr + ".csv";
         saveFile = new File(savestr);

         try {
            FileWriter fw = new FileWriter(saveFile); // no append feature
            PrintWriter pw = new PrintWriter(fw);

            for (int rowIdx = 0; rowIdx < rows; rowIdx++) {
               String line = "";
               for (int colIdx = 0; colIdx < columns; colIdx++) {
                  String data = trimData(listTable.getValueAt(rowIdx, colIdx));
                  // Every value is trimmed, wrapped in double quotes and followed by a comma, so
                  // each line ends with a trailing comma, as in "12345","12","Free",
                  line = line + "\"" + data + "\",";
               }
               pw.println(line);
            }

            pw.flush();
            pw.close();
            String message = saveFile.toString() + " has been written.";
            JOptionPane.showMessageDialog(this, message, "Write Complete", JOptionPane.INFORMATION_MESSAGE);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Cells are cast to String; runQuery only stores strings. A null becomes empty before trimming.
    */
   private String trimData(Object data) {
      String text = (String) data;
      if (text == null) {
         text = "";
      }
      text = text.trim();
      return text;
   }

   private Color panelColor = new Color(102, 153, 153); // GREEN,
   private Color labelColor = new Color(0, 0, 0); // BLACK
   private Color popupColor = new Color(250, 251, 206); // Blond

   private JButton setupB;
   private JButton quitB;
   private JButton helpB;
   private JButton termsB;
   private JButton okayB;
   private JButton quitSetupB;
   private JButton createFileB;

   private JComboBox schFromC;
   private JComboBox schToC;
   private JComboBox gradeFromC;
   private JComboBox gradeToC;
   private PAMSComboBox setupYearC;

   /**
    * One setup dialog, owned by this frame, is reused for every Setup press. Its content pane is
    * dConPane.
    */
   private JDialog setupFrame = new JDialog(this);
   private JDialog errorFrame = new JDialog();

   private miscDoTerms showTerms;

   private DavTimer davTimer;

   private Container dConPane = setupFrame.getContentPane();
   private Container eConPane = errorFrame.getContentPane();

   private JPanel titlePanel;
   private JPanel southPanel;
   private JPanel tablePanel = null;

   private JScrollPane tableScroll = null;
   private JTable listTable;
   private Master master = null;
   private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
   /**
    * Shared result set. Each query method reassigns it, so only one query's results can be read at
    * a time.
    */
   private ResultSet rs;
   private Statement stmt;
   private TableColumn column;
   private Toolkit tk = Toolkit.getDefaultToolkit();

   /**
    * headers is rebuilt by createTableHeaders. rows holds the row vectors of the last query.
    */
   private Vector headers = new Vector(1, 1);
   private Vector rows = new Vector(1, 1);

   /**
    * Set by any initialisation step that fails. It shows the error dialog and makes setsetupFrame
    * offer the full grade list.
    */
   private boolean gotError = false;
   private int screenHeight;
   private int screenWidth = 0;
   private String querystrSQL;
   /**
    * Sponsor grade flags, where "Y" means the grade is offered. They are filled by getSponsorFile
    * and read only in setsetupFrame.
    */
   private String preK = "";
   private String preKse = "";
   private String preKinf = "";
   private String gr0 = "";
   private String gr1 = "";
   private String gr2 = "";
   private String gr3 = "";
   private String gr4 = "";
   private String gr5 = "";
   private String gr6 = "";
   private String gr7 = "";
   private String gr8 = "";
   private String gr9 = "";
   private String gr10 = "";
   private String gr11 = "";
   private String gr12 = "";
   private String schoolName = "";
   private String schoolNumber = "";
   private String schoolYear = "";
   private String schoolDistrict = "";

   /**
    * Comma-separated column names. Their count, 28, must match the values each row gets in
    * runQuery and the widths in setColumnWidth. The x entries are columns that runQuery fills with
    * blanks.
    */
   public String listTableHeaders = "SID, School #, Status, Last Name, First Name, MI,"
         + "Address, Address 2, City, State, Zipcode, Phone #, SSN, Race, x,Grade,Teacher,x,x,x,"
         + "Active/Inactive,Enrolled/Withdrawn,x,x,x,Birthday,x,x";

   /**
    * Messages shown one per label in the error dialog; empty ones show nothing.
    */
   private String err_1 = "";
   private String err_2 = "";
   private String err_3 = "";
   private String err_4 = "";
   private String err_5 = "";
   private String err_6 = "";
   /**
    * Replaced by getSponsorFile, where index 0 becomes a blank and index 1 becomes ALL.
    */
   private PAMSComboBox districtC = new PAMSComboBox();
   /**
    * Set by the warning dialog's buttons and read by createFile after that modal dialog closes.
    */
   private boolean proceed = false;
   private miscTableHide tableModel = null;
   /**
    * Seven grid cells in one row with 10-pixel gaps, filled by setButtonPanel.
    */
   private JPanel buttonPanel = new JPanel(new GridLayout(1, 7, 10, 10));
} // end of class
