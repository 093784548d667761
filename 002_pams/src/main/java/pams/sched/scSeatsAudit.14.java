package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.JTableHeader;
import pams.misc.ExcelAdapter;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scSeatsAudit extends JFrame {
  VOV2MDObjectArray objArray;
  // OUTER JPANEL TO SHOW
  JPanel jinfoPanel1, jschedPanel1;
  // TITLE PANEL /////////////////////////////////////////////
  JPanel infoTitlePanel, schedTitlePanel;
  JPanel schedSouthPanel;
  PAMSLabel infoTitleLabelL, infoDateLabelL, infoTimeLabelL;
  PAMSLabel schedTitleLabelL, schedDateLabelL, schedTimeLabelL;
  JPanel stuTablePanel, schedPanel;
  Vector infoHeaders, schedHeaders;
  infoTableModel infoModel;
  schedTableModel schedModel;
  TableSorter infoSorter, schedSorter;
  JTable stuTable;
  JTable schedTable;
  JScrollPane infoTableScroll;
  JScrollPane schedTableScroll;
  String infoTitle, schedTitle;
  JDialog schedDial;
  Color yellowColor, panelbg, lightBlueColor;
  boolean infoJustStarted, schedJustStarted;
  JCheckBox infoChangeTo, checkStuBlockChangeTo;
  // TYPE OF REQUEST TO LOAD (UNSCHED, SCHED)
  JRadioButton loadreqJR, loadschedreqJR;
  // TEAMS
  boolean useTeamsBool;
  String selteamnameS;
  // SCREEN
  Dimension schedScreen;
  Container schedPane;
  Vector stuRowsV;
  Vector rows2;

  /**
   * Builds and shows the non-modal course selection dialog for the given district and school; null
   * numbers become empty strings so the title still reads cleanly.
   */
  void createSchedScreen(String inschnumS, String indistnumS) {
    if (inschnumS == null) { inschnumS = ""; }
    inschnumS = inschnumS.trim();
    if (indistnumS == null) { indistnumS = ""; }
    indistnumS = indistnumS.trim();
    UIButton schedCloseB = new UIButton("CLOSE", "Click To Close this Window");
    schedCloseB.setBackground(yellowColor);

    loadreqJR.setToolTipText("Select to load as an UNSCHEDULED request");
    loadreqJR.setBackground(yellowColor);
    loadschedreqJR.setToolTipText("Select to load as a SCHEDULED request");
    loadschedreqJR.setBackground(yellowColor);
    ButtonGroup loadBG = new ButtonGroup();
    loadBG.add(loadreqJR);
    loadBG.add(loadschedreqJR);

    // Only one selection dialog lives at a time: any earlier one is hidden and disposed before a
    // new one replaces it, and failures while doing so are ignored.
    if (schedDial != null) {
      try {
        schedDial.setVisible(false);
        schedDial.dispose();
        schedDial = null;
      }
      catch (Exception e1) {
      }
    }

    String msgS = "Select A Course  (Dist:  "+ indistnumS+ "  Sch:  "+ inschnumS+ ")";
    // The team name is shown in the title only when teams are in use; a null name is shown as
    // empty.
    if (useTeamsBool) {
      if (selteamnameS == null) { selteamnameS = ""; }
      selteamnameS = selteamnameS.trim();
      msgS += "  TEAM:  "+ selteamnameS;
    }

    // The false flag makes the dialog non-modal, so setVisible further down returns at once and
    // this frame stays usable.
    schedDial = new JDialog(scSeatsAudit.this, msgS, false);
    schedPane = schedDial.getContentPane();
    schedPane.setLayout(new BorderLayout(0,0));
    schedPane.setBackground(panelbg);

    schedDial.setBackground(panelbg);
    schedDial.setBounds(120, 50, 750, 500);
    // On the first call this builds a one-row placeholder table and clears schedJustStarted, so
    // the UpdateschedTable call below then takes its reload branch and fills the table from
    // loadsched.
    schedSetTable(0, 50, schedDial.getWidth(), 350);

    // This listener adds no behaviour; closing the dialog falls back to the JDialog default close
    // operation.
    schedDial.addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent we) {
      }
    });

    // The title panel must exist before the layout below adds it to the dialog or scroll panel.
    setschedTitlePanel();
    UpdateschedTable();

    schedSouthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    schedSouthPanel.setBackground(yellowColor);
    double schedScreenHeight = 0.0, schedScreenWidth = 0.0;
    Toolkit tksched = Toolkit.getDefaultToolkit();
    schedScreen = tksched.getScreenSize();
    // The owning frame is sized to the full screen less 30 pixels in height, for example 1920 x
    // 1050 on a 1920 x 1080 screen.
    setSize(schedScreen.width, schedScreen.height-30);
    schedScreenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    schedScreenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    JPanel allschedPanel = new JPanel(new BorderLayout());

    schedSouthPanel.add(schedCloseB);
    schedSouthPanel.add(loadreqJR);
    schedSouthPanel.add(loadschedreqJR);

    // SMALL SCREENS GET THE WHOLE PANEL INSIDE A SCROLL PANE
    if (schedScreenHeight >= 600 && schedScreenWidth >= 800) {
      schedPane.add(schedTitlePanel, BorderLayout.NORTH);
      schedPane.add(jschedPanel1, BorderLayout.CENTER);
      schedPane.add(schedSouthPanel, BorderLayout.SOUTH);
    }
    else {
      allschedPanel.add(schedTitlePanel, BorderLayout.NORTH);
      allschedPanel.add(jschedPanel1, BorderLayout.CENTER);
      allschedPanel.add(schedSouthPanel, BorderLayout.SOUTH);
      JScrollPane schedScreenScroll = new JScrollPane();
      schedScreenScroll.setBackground(panelbg);
      schedScreenScroll.getViewport().add(allschedPanel);
      schedPane.add(schedScreenScroll, BorderLayout.CENTER);
    }

    setVisible(true);

    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent we) {
      }
    } );

    schedCloseB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Close only disposes the dialog; this frame stays open.
        schedDial.dispose();
      }
    });

    // A failure while showing is written to the console and reported to the user in an error box
    // instead of being thrown.
    try {
      schedDial.setVisible(true);
    }
    catch (Exception showscheddialerr) {
      System.out.println("EXCEPTION showscheddialerr is:  "+ showscheddialerr.toString());
      showscheddialerr.printStackTrace();
      System.out.println("USER CLICKED MV STUS on 'infoDial' and an error occurred while attempting to show the courses/master schedule courses window for selection.");
      System.out.println("Was attempting to show the course selection screen.");
      String errmessage = showscheddialerr.toString();
      if (errmessage == null) { errmessage = ""; }
      errmessage = errmessage.trim();
      errmessage = "Problem showing the courses/master schedule list.\n\n" +
                   "ERROR:\n\n" + showscheddialerr.toString() +"\n";
      JOptionPane.showMessageDialog(null, errmessage, "Error", JOptionPane.ERROR_MESSAGE);
    }

  }
  /**
   * Rebuilds the student table from stuRowsV, or from a placeholder row on the first call; the
   * position and size arguments are not used.
   */
  void infoSetTable(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {
    // REMOVE TABLE SCROLL
    try {
      // The old scroll pane is taken off first so the panel never holds two tables; any exception
      // here is printed and the rebuild continues.
      stuTablePanel.remove(infoTableScroll);
    }
    catch (Exception remosc) { remosc.printStackTrace(); }
    if (infoJustStarted) {
      infoJustStarted = false;
      createinfoTableHeaders();
      int numCols = infoHeaders.size();
      Vector dummyv = new Vector(1,1);
      // The placeholder row has a Boolean false in the first column and empty strings in the rest,
      // matching the header count.
      for (int ii=0; ii<numCols; ii++) {
        if (ii > 0) {
          dummyv.addElement("");
        }
        else {
          dummyv.addElement(new Boolean(false));
        }
      }
      infoModel = new infoTableModel(dummyv, infoHeaders);
    }
    else {
      infoModel = new infoTableModel(stuRowsV, infoHeaders);
    }

    infoSorter = new TableSorter(infoModel);
    stuTable = new JTable(infoSorter);
    infoSorter.sortLastRowBool = false;

    // Ticking the checkbox puts the sorter into editing mode; a press on the header, below, takes
    // it out again.
    infoChangeTo.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        if (infoChangeTo.isSelected()) {
          infoSorter.editing = true;
        }
      }
    });
    infoSorter.addMouseListenerToHeaderInTable(stuTable, infoChangeTo);

    stuTable.setSelectionBackground(lightBlueColor);
    infoTableScroll = new JScrollPane(stuTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
	                                       ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

    stuTable.getTableHeader().setReorderingAllowed(false);

    stuTable.setAutoResizeMode(stuTable.AUTO_RESIZE_OFF);
    stuTable.setFont(new Font("Times", Font.PLAIN, 10));

    JTableHeader aHeader = stuTable.getTableHeader();
    aHeader.setReorderingAllowed(false);
    aHeader.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        infoSorter.editing = false;
      }
    });
    // A failure to attach the adapter is reported in a dialog but does not stop the table from
    // being built.
    try {
      ExcelAdapter exceladapter = new ExcelAdapter(stuTable); // ADD KEY LISTENER
    }
    catch (Exception setexceladapter) {
      System.out.println("exception setexceladapter is:  "+ setexceladapter);
      showDialog errdial = new showDialog(getContentPane(),
                      "Unable to attach the Excel Adapter to the table.\n\n"+
                      "ERROR:\n\n" + setexceladapter.toString(), true);
    }
    setinfoColumns(stuTable);
    infoTableListens(stuTable);
    changeCursor1(stuTable);
    stuTablePanel.add(infoTableScroll);
    stuTablePanel.revalidate();
    stuTablePanel.repaint();

  }
  /**
   * Rebuilds the course table from rows2, or from a one-row placeholder on the first call; the
   * position and size arguments are not used.
   */
  void schedSetTable(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {
    try {
      schedPanel.remove(schedTableScroll);
    }
    catch (Exception e1) {
    }
    if (schedJustStarted) {
      schedJustStarted = false;
      createschedTableHeaders();
      int numCols = schedHeaders.size();
      Vector dummyv = new Vector(1,1);
      for (int ii=0; ii<numCols; ii++) {
        dummyv.addElement("");
      }
      // fixVector takes a vector of rows, so the single placeholder row is wrapped in one, giving
      // a 1 x column-count array.
      Vector temprows = new Vector(1,1);
      temprows.addElement(dummyv);
      // FIX VECTOR
      Object obj[][] = objArray.fixVector(temprows, temprows.size(), schedHeaders.size());
      schedModel = new schedTableModel(obj, schedHeaders);
      schedSorter = new TableSorter(schedModel);
      schedTable = new JTable(schedSorter);
      // The placeholder table gets listeners but no single-row limit, no selection colour and no
      // extra header sort listener.
      schedTableListens(schedTable);
    }
    else {
      // FIX VECTOR
      Object obj[][] = objArray.fixVector(rows2, rows2.size(), schedHeaders.size());
      schedModel = new schedTableModel(obj, schedHeaders);
      schedSorter = new TableSorter(schedModel);
      schedTable = new JTable(schedSorter);
      schedSorter.addMouseListenerToHeaderInTable(schedTable);
      schedTable.setSelectionBackground(lightBlueColor);

      // JUST 1 ROW SELECT
      schedTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      schedTableListens(schedTable);
    }
    schedTableScroll = new JScrollPane(schedTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
	                                       ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    // Ticking this checkbox puts the sorter into editing mode; the header press listener further
    // down turns it off.
    checkStuBlockChangeTo.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        if (checkStuBlockChangeTo.isSelected()) {
          schedSorter.editing = true;
        }
      }
    });
    schedSorter.addMouseListenerToHeaderInTable(schedTable, checkStuBlockChangeTo);

    try {
      ExcelAdapter exceladapter = new ExcelAdapter(schedTable); // ADD KEY LISTENER
    }
    catch (Exception setexceladapter) {
      System.out.println("exception setexceladapter is:  "+ setexceladapter);
      showDialog errdial = new showDialog(getContentPane(),
                      "Unable to attach the Excel Adapter to the\nmaster schedule table.\n\n"+
                      "ERROR:\n\n" + setexceladapter.toString(), true);
    }
    schedTable.setAutoResizeMode(schedTable.AUTO_RESIZE_OFF);
    schedTable.setFont(new Font("Times", Font.PLAIN, 10));
    setschedColumns(schedTable);
    schedTable.getTableHeader().setReorderingAllowed(false);
    JTableHeader aHeader = schedTable.getTableHeader();
    aHeader.setReorderingAllowed(false);

    aHeader.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        schedSorter.editing = false;
      }
    });
    schedPanel.add(schedTableScroll);
    schedPanel.repaint();
    schedPanel.revalidate();

  }
  /**
   * Builds the student title bar: title on the left, date above time on the right, over a lowered
   * bevel border.
   */
  public void setinfoTitlePanel() {
    infoTitlePanel = new JPanel(new BorderLayout());
    PAMSLabel infoTitleLabelL1 = new PAMSLabel(infoTitle, 20, "", false, false,
                                               Color.black, panelbg);
    infoTitleLabelL = new PAMSLabel("", 12, "", false, false,
                                               yellowColor, panelbg);
    JPanel infoDateTimePanel = new JPanel(new GridLayout(2,1));
    JPanel infoTitlePanel2 = new JPanel(new GridLayout(1,2));
    infoTitlePanel2.setBackground(panelbg);
    infoTitlePanel2.add(infoTitleLabelL1);
    infoDateLabelL = new PAMSLabel("", "", false, false);
    infoTimeLabelL = new PAMSLabel("", "", false, false);
    infoDateTimePanel.add(infoDateLabelL);
    JPanel infoDoublePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    infoDoublePanel.setBackground(panelbg);
    infoDoublePanel.add(infoTimeLabelL);
    infoDateTimePanel.add(infoDoublePanel);
    infoTitlePanel.setBackground(panelbg);
    infoDateTimePanel.setBackground(panelbg);
    infoTitlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    infoTitlePanel.add(infoTitlePanel2, BorderLayout.CENTER);
    infoTitlePanel.add(infoDateTimePanel, BorderLayout.EAST);
  }
  /**
   * Builds the course title bar with the same layout as the student one; createSchedScreen needs
   * it in place before laying out the dialog.
   */
  public void setschedTitlePanel() {
    schedTitlePanel = new JPanel(new BorderLayout());
    PAMSLabel schedTitleLabelL1 = new PAMSLabel(schedTitle, 20, "", false, false,
                                               Color.black, panelbg);
    schedTitleLabelL = new PAMSLabel("", 12, "", false, false,
                                               yellowColor, panelbg);
    JPanel schedDateTimePanel = new JPanel(new GridLayout(2,1));
    JPanel schedTitlePanel2 = new JPanel(new GridLayout(1,2));
    schedTitlePanel2.setBackground(panelbg);
    schedTitlePanel2.add(schedTitleLabelL1);
    schedDateLabelL = new PAMSLabel("", "", false, false);
    schedTimeLabelL = new PAMSLabel("", "", false, false);
    schedDateTimePanel.add(schedDateLabelL);
    JPanel schedDoublePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    schedDoublePanel.setBackground(panelbg);
    schedDoublePanel.add(schedTimeLabelL);
    schedDateTimePanel.add(schedDoublePanel);
    schedTitlePanel.setBackground(panelbg);
    schedDateTimePanel.setBackground(panelbg);
    schedTitlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    schedTitlePanel.add(schedTitlePanel2, BorderLayout.CENTER);
    schedTitlePanel.add(schedDateTimePanel, BorderLayout.EAST);
  }
  /**
   * Reloads the student rows and rebuilds the table and layout.
   */
  private void UpdateinfoTable(String instugdvalS, String selschoolS) {
    // RELOAD THE ROWS UNLESS THE TABLE IS BEING BUILT FOR THE FIRST TIME
    if (!infoJustStarted) {
      jinfoPanel1.removeAll();
      infoTableScroll.removeAll();
      try {
        loadinfo(instugdvalS, selschoolS);
      }
      catch (NullPointerException ne) {}
    }
    infoSetTable(0, 50, 785, 250);
    infoBuildLayout();
  }

  /**
   * Reloads the course rows and rebuilds the table sized to the dialog width less 10 pixels.
   */
  void UpdateschedTable() {
    // RELOAD THE ROWS UNLESS THE TABLE IS BEING BUILT FOR THE FIRST TIME
    if (!schedJustStarted) {
      jschedPanel1.removeAll();
      schedTableScroll.removeAll();
      try {
        loadsched();
      }
      catch (Exception e) { }
    }
    schedSetTable(0, 50, schedDial.getWidth()-10, 350);
    schedBuildLayout();
  }

}
