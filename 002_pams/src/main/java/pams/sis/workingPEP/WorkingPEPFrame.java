/*
 * Provides a Swing window for maintaining the workingpep database table. Users load rows from
 * several sources, view them through three queries, edit them by clicking cells, and audit an
 * uploaded fixed-width file. Menu items reach actionPerformed by their action-command strings, and
 * most handlers run SQL through the shared static WorkingPEP.statement and then call refresh. The
 * heading label's text doubles as the record of the current view, and refresh re-runs the query
 * that matches it. Matching an HR row to Master Schedule rows takes two right-clicks, linked by
 * the editing flag and the captured PEP_ and District/School fields. The audit path opens the
 * modal Browse dialog, which sets thePEP210path before readPEP210 runs.
 */
package pams.sis.workingPEP;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.misc.ExcelAdapter;
import pams.misc.SQLTableModel;
import pams.misc.TableSorter;
import pams.sis.UtilityDisplay;
import pams.sis.utilities.MyDialog;
import pams.sis.utilities.Person;

public class WorkingPEPFrame extends JFrame implements ActionListener, MouseListener {
  /**
   * Single model shared by every view: each view re-runs a query into it through
   * WorkingPEP.statement, so the table never receives a new model and only needs its columns
   * reconfigured by setMainModel.
   */
  private SQLTableModel equalizeID_model = new SQLTableModel(WorkingPEP.statement);
  private JFrame me = this;
  private JTable equalize_table;
  private TableSorter equalize_sorter;
  
  private Color panelColor = new Color(102,153,153);
  private Color yellowColor = new Color(250,251,206);
  private Color mediumGreen = new Color(108,255,146);
  private Color darkBlue = new Color(149,181,234);
  private Color lightGreenColor = new Color(204, 255, 204);
  private Color lightBlue = new Color(0, 223, 223);
  
  /**
   * The heading also records which view is active, because refresh compares its text to exact
   * strings. A change to a view's heading text must be matched in refresh, or that view falls back
   * to the object/function query.
   */
  private JLabel whatsUp_lbl = new JLabel("Working PEP", JLabel.CENTER);
  /**
   * Prefix for the window title; getVersion uses its length as the point where padding spaces are
   * inserted.
   */
  private String titleInsert = "Acmeware...Software that Empowers Educators. ";

  private JTextArea status_area = new JTextArea(3, 20);
  
  private JScrollPane equalize_scroll = null;
  
  /**
   * Written by the Browse dialog: the typed path after OK, or the word "return" when the dialog is
   * dismissed. auditPEP210 treats both blank and "return" as "do nothing".
   */
  private String thePEP210path = "";
  /**
   * Reused to build the update statements in mouseClicked; each branch clears it before appending.
   */
  private StringBuffer tmp_buffer = new StringBuffer(500);
  /**
   * True between the first right-click, which captures an HR row, and the second right-click,
   * which applies that row to Master Schedule entries. A left-click outside the PEP SSN, 12HR and
   * MS ID columns clears it.
   */
  private boolean editing = false;
  /**
   * These fields carry row values between mouse clicks. In the 12HR branch, Start_Date is reused
   * for the status-message prefix and PEP_SSN for the Section value.
   */
  private String PEP_SSN = "";
  private String PEP_Last = "";
  private String PEP_First = "";
  private String MS_Name = "";
  private String MS_ID = "";
  private String Start_Date = "";
  private String District = "";
  private String School = "";
  /** Creates new form WorkingPEPFrame */
  public WorkingPEPFrame() {
    // The title is the padded string from getVersion, so its text depends on titleInsert.
    setTitle(getVersion());

    final JMenuBar menuBar = new JMenuBar();
    menuBar.setBackground(panelColor);
    
    JMenu menuStaff = new JMenu("Load Staff");
    menuStaff.setBackground(panelColor);
    
    JMenu menuMS = new JMenu("Load MS");
    menuMS.setBackground(panelColor);
    
    JMenu menuViews = new JMenu("Views");
    menuViews.setBackground(panelColor);
    
    JMenu menuActions = new JMenu("Actions");
    menuActions.setBackground(panelColor);
    
    JMenu menuRun = new JMenu("Create 210/200");
    menuRun.setBackground(panelColor);
    
    JMenu menuMaint = new JMenu("Maintainance");
    menuMaint.setBackground(panelColor);
    
    JMenu menuAudits = new JMenu("Audits");
    menuAudits.setBackground(panelColor);
    
    JMenu menuSetup = new JMenu("Setup");
    menuSetup.setBackground(panelColor);

    JMenu menuExit = new JMenu("Exit");
    menuExit.setBackground(panelColor);
    
    // Each item's action command is set to the same text as its label, and actionPerformed
    // dispatches on that exact string, so both must change together.
    JMenuItem menuStaff_hr = new JMenuItem("Delete/Replace from HR");
    menuStaff_hr.setBackground(yellowColor);
    menuStaff_hr.setActionCommand("Delete/Replace from HR");
    menuStaff_hr.addActionListener(this);
    
    JMenuItem menuStaff_jstaff = new JMenuItem("Load from JStaff");
    menuStaff_jstaff.setBackground(yellowColor);
    menuStaff_jstaff.setActionCommand("Load from JStaff");
    menuStaff_jstaff.addActionListener(this);
    
    JMenuItem menuStaff_pep001 = new JMenuItem("Load from PEP001");
    menuStaff_pep001.setBackground(yellowColor);
    menuStaff_pep001.setActionCommand("Load from PEP001");
    menuStaff_pep001.addActionListener(this);
    
    JMenuItem menuMS_delete = new JMenuItem("Delete/Replace from MS");
    menuMS_delete.setBackground(yellowColor);
    menuMS_delete.setActionCommand("Delete/Replace from MS");
    menuMS_delete.addActionListener(this);
    
    JMenuItem menuMS_update = new JMenuItem("Update");
    menuMS_update.setBackground(yellowColor);
    menuMS_update.setActionCommand("Update");
    menuMS_update.addActionListener(this);
    
    JMenuItem menuEqual_names = new JMenuItem("Match ID's to SSN's");
    menuEqual_names.setBackground(yellowColor);
    menuEqual_names.setActionCommand("Match ID's to SSN's");
    menuEqual_names.addActionListener(this);
    
    JMenuItem menuEqual_objfunc = new JMenuItem("Equalize Object/Function");
    menuEqual_objfunc.setBackground(yellowColor);
    menuEqual_objfunc.setActionCommand("Equalize Object/Function");
    menuEqual_objfunc.addActionListener(this);
    
    JMenuItem menuEqual_showAll = new JMenuItem("Show All Data");
    menuEqual_showAll.setBackground(yellowColor);
    menuEqual_showAll.setActionCommand("Show All Data");
    menuEqual_showAll.addActionListener(this);
    
    JMenuItem menuUpdateID_SSNs = new JMenuItem("Update all ID's/SSN's");
    menuUpdateID_SSNs.setBackground(yellowColor);
    menuUpdateID_SSNs.setActionCommand("Update all ID's/SSN's");
    menuUpdateID_SSNs.addActionListener(this);
    
    JMenuItem menuCreatePEP210 = new JMenuItem("Create PEP210 file");
    menuCreatePEP210.setBackground(yellowColor);
    menuCreatePEP210.setActionCommand("Create PEP210 file");
    menuCreatePEP210.addActionListener(this);
    
    JMenuItem menuRun_pep001 = new JMenuItem("Run against PEP001");
    menuRun_pep001.setBackground(yellowColor);
    menuRun_pep001.setActionCommand("Run against PEP001");
    menuRun_pep001.addActionListener(this);
    
    JMenuItem menuMaintItem = new JMenuItem("Install Working PEP table");
    menuMaintItem.setBackground(yellowColor);
    menuMaintItem.setActionCommand("Install Working PEP table");
    menuMaintItem.addActionListener(this);
    
    JMenuItem menuMainuninstall = new JMenuItem("Uninstall Working PEP table");
    menuMainuninstall.setBackground(yellowColor);
    menuMainuninstall.setActionCommand("Uninstall Working PEP table");
    menuMainuninstall.addActionListener(this);
    
    JMenuItem menuMaintclear = new JMenuItem("Clear Working PEP table");
    menuMaintclear.setBackground(yellowColor);
    menuMaintclear.setActionCommand("Clear Working PEP table");
    menuMaintclear.addActionListener(this);
    
    JMenuItem menuAudit210 = new JMenuItem("Audit complete pep001 file");
    menuAudit210.setBackground(yellowColor);
    menuAudit210.setActionCommand("Audit complete pep001 file");
    menuAudit210.addActionListener(this);
    
    JMenuItem menuViewSetup = new JMenuItem("Show setup data");
    menuViewSetup.setBackground(yellowColor);
    menuViewSetup.setActionCommand("Show setup data");
    menuViewSetup.addActionListener(this);
    
    JMenuItem menuExitItem = new JMenuItem("Close Program");
    menuExitItem.setBackground(yellowColor);
    menuExitItem.setActionCommand("Close Program");
    menuExitItem.addActionListener(this);

    menuStaff.add(menuStaff_hr);
    menuStaff.add(menuStaff_jstaff);
    menuStaff.add(menuStaff_pep001);
    menuBar.add(menuStaff);
    
    menuMS.add(menuMS_delete);
    menuMS.add(menuMS_update);
    menuBar.add(menuMS);
    
    menuViews.add(menuEqual_names);
    menuViews.add(menuEqual_objfunc);
    menuViews.add(menuEqual_showAll);
    menuBar.add(menuViews);
    
    menuActions.add(menuUpdateID_SSNs);
    menuBar.add(menuActions);
    
    menuRun.add(menuCreatePEP210);
    menuRun.add(menuRun_pep001);
    menuBar.add(menuRun);
    
    menuAudits.add(menuAudit210);
    menuBar.add(menuAudits);
    
    menuMaint.add(menuMaintItem);
    menuMaint.add(menuMainuninstall);
    menuMaint.add(menuMaintclear);
    menuBar.add(menuMaint);
    
    menuSetup.add(menuViewSetup);
    menuBar.add(menuSetup);
    
    menuExit.add(menuExitItem);
    menuBar.add(menuExit);
    
    status_area.setMargin(new Insets(5, 5, 5, 5));
    status_area.setEditable(false);
    status_area.setLineWrap(true);
    status_area.setWrapStyleWord(true);
    
    setBackground(panelColor);
    // init runs the first query through WorkingPEP.statement, so that statement must be ready
    // before this frame is constructed.
    setContentPane(init());
    
    setJMenuBar(menuBar);
    
    // Centres the window using the sizes kept in WorkingPEP. For example, a screen 1280 wide and a
    // display 1000 wide give x = (1280-1000)/2 = 140.
    setBounds(
    (WorkingPEP.screenSize.width - WorkingPEP.displaySize.width)/2,
    (WorkingPEP.screenSize.height - WorkingPEP.displaySize.height)/2,
    WorkingPEP.displaySize.width, WorkingPEP.displaySize.height);
    
    doLayout();
    // Closing the window takes the same path as the Close Program menu item, so
    // WorkingPEP.closeProgram runs either way.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        WorkingPEPFrame.this.windowClosed();
      }
    });
  }
  
  /**
   * Dispatches on the action-command string. Load from PEP001, Update, Run against PEP001 and any
   * unmatched command all open the not-implemented dialog.
   */
  public void actionPerformed(ActionEvent e) {
    String command = e.getActionCommand();

    if ( command.equals("Audit complete pep001 file")) {
      auditPEP210();
    } else if ( command.equals("Close Program")) {
      windowClosed();
    } else if ( command.equals("Delete/Replace from HR")) {
      installHR();
    } else if ( command.equals("Load from JStaff")) {
      loadJStaff();
    } else if ( command.equals("Load from PEP001")) {
      notImplemented(e);
    } else if ( command.equals("Delete/Replace from MS")) {
      deleteLoadMS();
    } else if ( command.equals("Update")) {
      notImplemented(e);
    } else if ( command.equals("Match ID's to SSN's")) {
      equalNames();
    } else if ( command.equals("Show All Data")) {
      showAll();
    } else if ( command.equals("Equalize Object/Function")) {
      showObjFunc();
    } else if ( command.equals("Update all ID's/SSN's")) {
      status_area.setText("Updating Master Schedule SSN's and start dates depending upon matches between \"MS ID\" to \"HR ID\", \"PEP Last\" to \"Name\", and site codes.\n...Please wait.");
      // The bulk update is followed by refresh, so the current view re-reads the rows it changed.
      WorkingPEP.doUpdateBulk();
      refresh();
      status_area.setText("Update done.");
    } else if ( command.equals("Create PEP210 file")) {
      // createPEP210file reports success as a boolean, and only the status text reflects the
      // result.
      if ( WorkingPEP.createPEP210file() )
        status_area.setText("Creation of pep210 successfully completed.");
      else 
        status_area.setText("ERROR: Creation of pep210 failed.");
    } else if ( command.equals("Run against PEP001")) {
      notImplemented(e);
    } else if ( command.equals("Install Working PEP table")) {
      installWorkingPEPTable();
    } else if ( command.equals("Uninstall Working PEP table")) {
      uninstallWorkingPEPTable();
    } else if ( command.equals("Clear Working PEP table")) {
      WorkingPEP.clearTable();
    } else if ( command.equals("Show setup data")) {
      // Shows the setup window held by WorkingPEP instead of building a new one.
      WorkingPEP.setup.setVisible(true);
    } else {
      notImplemented(e);
    }
  }
  
  /**
   * A query error is reported in a modal dialog and on the console, but the heading and column
   * setup are still applied afterwards.
   */
  private void showAll() {
    try {
      equalizeID_model.executeQuery(WorkingPEP.showAll_str);
    } catch ( SQLException e ) {
      new MyDialog(WorkingPEP.frame, 
      "ERROR", 
      "Error showing all data.\n" +  WorkingPEP.format(e.getMessage()), 
      true);
      System.out.println("Error showing all data: " + WorkingPEP.format(e.toString() ));
    }
    whatsUp_lbl.setText("Showing all WorkingPEP data.");
    setMainModel(equalize_table, equalizeID_model);
    status_area.setText("Setting view to \"Show All Data\".  This view is helpful for setting the 12-hr flag and getting an overall view of the data.");
  }
  
  /**
   * Re-runs the names query without touching the status text. The PEP SSN click handler uses it to
   * stay in the names view after an update, whatever view was showing before.
   */
  private void refreshNames() {
    try {
      equalizeID_model.executeQuery(WorkingPEP.equalizeNames_str);
    } catch ( SQLException e ) {
      new MyDialog(WorkingPEP.frame, 
      "ERROR", 
      "Error refreshing names.\n" +  WorkingPEP.format(e.getMessage()), 
      true);
      System.out.println("Error refreshing names: " + WorkingPEP.format(e.toString() ));
    }
    whatsUp_lbl.setText("Equalizing Master Schedule names/ids with Human Resource");
    setMainModel(equalize_table, equalizeID_model);
  }
  
  private void auditPEP210() {
    // Browse is modal, so show() blocks until the dialog closes. By then every closing path has
    // set thePEP210path, either to the typed path or to "return".
    new Browse(this).show();
    if(!thePEP210path.trim().equals("") && !thePEP210path.trim().equals("return")) {
      readPEP210( thePEP210path );
      status_area.setText("");
    }
  }
  
  protected void refresh() {
    try {
      // Chooses the query by the heading text. Any heading other than the names and show-all
      // texts, including the initial "WorkingPEP Initial Load" and the object/function heading,
      // runs whatToFix_str. So after startup, a refresh switches from all data to the
      // object/function rows.
      if ( whatsUp_lbl.getText().equals("Equalizing Master Schedule names/ids with Human Resource") )
        equalizeID_model.executeQuery(WorkingPEP.equalizeNames_str);
      else if ( whatsUp_lbl.getText().equals("Showing all WorkingPEP data.") )
        equalizeID_model.executeQuery(WorkingPEP.showAll_str);
      else
        equalizeID_model.executeQuery(WorkingPEP.whatToFix_str);
    } catch ( SQLException e ) {
      new MyDialog(WorkingPEP.frame, 
      "ERROR", 
      "Error populating table.\n" +  WorkingPEP.format(e.getMessage()), 
      true);
      System.out.println("Error populating table: " + WorkingPEP.format(e.toString() ));
    }
    setMainModel(equalize_table, equalizeID_model);
    status_area.setText("Refreshing view to: \"" + whatsUp_lbl.getText() + "\"");
  }
  
  private JPanel init() {
    JPanel main_pnl = new JPanel();
    final JPanel holder_pnl = new JPanel(new GridLayout(1, 1, 15, 15));
    
    main_pnl.setLayout(new BoxLayout(main_pnl, BoxLayout.Y_AXIS));
    main_pnl.setBorder(BorderFactory.createEmptyBorder(15, 20, 15, 20));
    main_pnl.setBackground(panelColor);
    
    whatsUp_lbl.setFont(new Font("helvitica", Font.BOLD, 16));
    whatsUp_lbl.setBackground(panelColor);
    whatsUp_lbl.setForeground(Color.black);
    whatsUp_lbl.setAlignmentX(.5f);
    // The starting heading does not match either string refresh checks, even though the initial
    // query below loads all data.
    whatsUp_lbl.setText("WorkingPEP Initial Load");
    
    main_pnl.add(whatsUp_lbl);

    try {
      equalizeID_model.executeQuery(WorkingPEP.showAll_str);
    } catch ( SQLException e ) {
      new MyDialog(WorkingPEP.frame, 
      "ERROR", 
      "Error populating table.\n" +  WorkingPEP.format(e.getMessage()), 
      true);
      System.out.println("Error populating table: " + WorkingPEP.format(e.toString() ));
    }
    
    // The table displays the sorter rather than the model directly. Clicking a header sorts
    // through the sorter while the model keeps query order.
    equalize_sorter = new TableSorter(equalizeID_model);
    equalize_table = new JTable(equalize_sorter);
    equalize_table.setBackground(panelColor);
    equalize_table.getTableHeader().setBackground(mediumGreen);
    equalize_table.addMouseListener(this);
    equalize_sorter.addMouseListenerToHeaderInTable(equalize_table);
    // Column widths and renderers are applied only after the table exists, because setMainModel
    // works on the table's column model.
    setMainModel(equalize_table, equalizeID_model);
    new ExcelAdapter(equalize_table);
    equalize_scroll = new JScrollPane(equalize_table);
    equalize_scroll.setBackground(panelColor); 
    equalize_scroll.getViewport().setBackground(panelColor);

    holder_pnl.add(equalize_scroll);
    main_pnl.add(holder_pnl);

    JPanel status_pnl = new JPanel(new GridLayout(1,1,0,0));
    status_pnl.setBackground(panelColor);
    status_pnl.setBorder(BorderFactory.createLoweredBevelBorder());
    status_pnl.add(status_area);
    
    main_pnl.add(status_pnl);
    
    return main_pnl;
  }

  private void equalNames() {
    try {
      equalizeID_model.executeQuery(WorkingPEP.equalizeNames_str);
    } catch ( SQLException e ) {
      new MyDialog(WorkingPEP.frame, 
      "ERROR", 
      "Error populating table for Equalize Names.\n" +  WorkingPEP.format(e.getMessage()), 
      true);
      System.out.println("Error populating table for Equalize Names: " + WorkingPEP.format(e.toString() ));
    }
    setMainModel(equalize_table, equalizeID_model);
    whatsUp_lbl.setText("Equalizing Master Schedule names/ids with Human Resource");
    status_area.setText("Setting view to \"Match ID's to SSN's\". This view is helpful for resolving "
    + "Master Schedule entries without matches to Human Resources for SSN's.");
  }
  
  private void deleteLoadMS() {

    try {
      // Rows whose wplname is null or blank are the Master Schedule rows. Only those are removed
      // before the reload, which leaves HR rows in place.
      WorkingPEP.statement.execute("delete from workingpep where wplname is null or btrim(wplname) = '' ");
    } catch ( SQLException ex ) {
      new MyDialog(WorkingPEP.frame, 
      "ERROR", 
      "Error deleting previous Master Schedule records.\n" +  WorkingPEP.format(ex.getMessage()) , 
      true);
      System.out.println("Error deleting previous Master Schedule records: " + ex );
      // Returning here skips the reload, so a failed delete never leaves the MS rows doubled.
      return;
    }
    
    try {
      WorkingPEP.statement.execute(WorkingPEP.loadMS_str);
    } catch ( SQLException ex ) {
      new MyDialog(WorkingPEP.frame, 
      "ERROR", 
      "Error inserting Master Schedule records.\n" +  WorkingPEP.format(ex.getMessage()) , 
      true);
      System.out.println("Error inserting Master Schedule records: " + ex );
      return;
    }
    
    refresh();
    status_area.setText("All Master Schedule entries have been deleted from and then reloaded into Working PEP table.");
  }// end deleteLoadMS
  
  private void installHR() {
    try {
      // Deletes the complement of the rows deleteLoadMS removes, namely rows with a non-blank
      // wplname. Both statements share one try, so a failed delete skips the load, but refresh
      // still runs afterwards.
      WorkingPEP.statement.execute("delete from workingpep where coalesce(btrim(wplname),'') != '' ");
      WorkingPEP.statement.execute(WorkingPEP.loadHR_str);
    } catch ( SQLException ex ) {
      new MyDialog(WorkingPEP.frame, 
      "ERROR", 
      "Error loading Human Resource data.\n" +  WorkingPEP.format(ex.getMessage()) , 
      true);
      System.out.println("Error loading Human Resource data: " + ex );
    }
    
    refresh();
    status_area.setText("All Human Resource entries have been deleted from and then reloaded into Working PEP table.");
  }
  
  private void updateID_SSNs() {
    try {
      WorkingPEP.statement.execute(WorkingPEP.update_names_str3);
      refresh();
      status_area.setText("All possible SSN's and start dates in Master Schedule Working PEP entries have been updated "
      + "depending upon matches between \"MS ID\" to \"HR ID\", \"PEP Last\" to \"Name\", and site codes.");
    } catch (SQLException e) {
      new MyDialog(WorkingPEP.frame, 
      "ERROR", 
      "Error uninstalling Working PEP table.\n" +  WorkingPEP.format(e.getMessage()), 
      true);
    }
  } // end updateID_SSNs
  
  private void uninstallWorkingPEPTable() {
    System.out.println("uninstalling workingpep table...");
    try {
      WorkingPEP.statement.execute(WorkingPEP.uninstall_workingpep_table);
      // Confirms in a dialog before refreshing the view.
      new MyDialog(WorkingPEP.frame, 
      "Maintainance", 
      "Working PEP table is uninstalled.\n", 
      true);
      refresh();
      status_area.setText("Working PEP table has been uninstalled.");
      
    } catch (SQLException e) {
      new MyDialog(WorkingPEP.frame, 
      "ERROR", 
      "Error uninstalling Working PEP table.\n" +  WorkingPEP.format(e.getMessage()), 
      true);
      status_area.setText("Failure uninstalling Working PEP table.");
    }
  } // end uninstallWorkingPEPTable
  
  private void installWorkingPEPTable() {
    try {
      // Probes for the table by reading one row. Any SQLException, not only a missing table, is
      // taken to mean "not installed" and leads to the install attempt.
      WorkingPEP.statement.executeQuery("select * from workingpep limit 1");
      new MyDialog(WorkingPEP.frame, 
      "Maintainance", 
      "Working PEP table is already installed.\n", 
      true);
      
    } catch ( SQLException ex ) {
      System.out.println("Installing workingpep table...");
      try {
        WorkingPEP.statement.execute(WorkingPEP.install_workingpep_table);
        new MyDialog(WorkingPEP.frame, 
        "Maintainance", 
        "Working PEP table is installed.\n", 
        true);
        status_area.setText("Working PEP table has been successfully installed.");
      } catch (SQLException e) {
        new MyDialog(WorkingPEP.frame, 
        "ERROR", 
        "Error installing Working PEP table.\n" +  WorkingPEP.format(e.getMessage()), 
        true);
        status_area.setText("Installing Working PEP table has failed.");
      }
    }
  } // end installWorkingPEPTable
  
  private void notImplemented(ActionEvent e) {
    // The dialog names the unsupported item by echoing its action command.
    new MyDialog(WorkingPEP.frame, 
    "SORRY", 
    e.getActionCommand() + " is not implemented.\n", 
    true);
  }

 private void loadJStaff() {
    try {
      WorkingPEP.statement.execute("delete from workingpep where coalesce(btrim(wplname),'') != '' ");
      WorkingPEP.statement.execute(WorkingPEP.loadEMPSUB_str);
    } catch ( SQLException ex ) {
      new MyDialog(WorkingPEP.frame, 
      "ERROR", 
      "Error loading JStaff.\n" +  WorkingPEP.format(ex.getMessage()) , 
      true);
      System.out.println("Error loading JStaff: " + ex );
      return;
    }
    
    refresh();
    status_area.setText("All JStaff entries have been deleted from and then reloaded into Working PEP table.");
 }

    private void showObjFunc() {
    try {
      equalizeID_model.executeQuery(WorkingPEP.whatToFix_str);
    } catch ( SQLException e ) {
      new MyDialog(WorkingPEP.frame, 
      "ERROR", 
      "Error populating table for Object/Function.\n" +  WorkingPEP.format(e.getMessage()), 
      true);
      System.out.println("Error populating table for Object/Function: " + WorkingPEP.format(e.toString() ));
    }
    setMainModel(equalize_table, equalizeID_model);
    whatsUp_lbl.setText("Equalizing Object/Function and Site codes.");
    status_area.setText("Setting view to \"Equalize Object/Function\". This view is helpful for resolving "
    + "Object/Function discrepancies.");
  }
  
  private void setMainModel(JTable table, SQLTableModel model) {
    // Auto-resize is turned off so the preferred widths below hold and the table scrolls
    // horizontally instead of squeezing columns.
    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    int[] prefArray;
    // Widths are chosen by column count: 9 or 7 columns get their own arrays, and any other count
    // uses the 23-entry array. The model therefore must not have more than 23 columns, or
    // prefArray[i] runs past its end.
    if ( table.getColumnCount() == 9 ) 
      prefArray = new int[] {200, 130, 130, 130, 70, 70, 70, 70, 70};
    else
      if ( table.getColumnCount() == 7 )
        prefArray = new int[] {200, 130, 130, 130, 70, 70, 70};
      else
        prefArray = new int[] {200, 130, 130, 130, 70, 70, 70, 70, 70,
          85, 85, 85, 85, 85, 85, 40, 40, 200, 40, 85, 85, 85, 85 };
  
    int colmns = model.getColumnCount();
    for (int i =0; i < colmns; i++ ) {
      TableColumn column = table.getColumnModel().getColumn(i);
      // Each column gets its own renderer instance, which shades cells by row content and column
      // index.
      MultiRenderer renderer = new MultiRenderer();
      column.setCellRenderer(renderer);
      column.setPreferredWidth(prefArray[i]);
    }

    table.setRowSelectionAllowed(true);
  }

  // Doubles single quotes so a value can sit inside a SQL string literal.
  private static String sqlEscape(String value) {
    // For example, O'Neil becomes O''Neil, which reads back as O'Neil inside '...'.
    return value.replace("'", "''");
  }
  
  /**
   * Renders Boolean cells as a centred check box shaded by column parity: even columns yellow, odd
   * columns light green. Other values are drawn as text.
   */
  class MultiRenderer extends DefaultTableCellRenderer {
    private JCheckBox checkBox = new JCheckBox();
    private JComboBox box = new JComboBox();
    public Component getTableCellRendererComponent(JTable table,
        Object value, boolean isSelected, boolean hasFocus, int row,
        int column){
      if ( value instanceof Boolean ) {
        checkBox.setSelected( ((Boolean)value).booleanValue() );
        checkBox.setHorizontalAlignment(JLabel.CENTER);
        if ( column % 2 == 0 )
          checkBox.setBackground(yellowColor);
        else 
          checkBox.setBackground(lightGreenColor);
        return checkBox;
      } else {
        // If column 1 of the row is non-blank, every text cell in the row turns light blue.
        // Otherwise the column index is looked up with a substring search. Because "13" contains
        // "1" and "3", columns 1 and 3 also match the first string and turn yellow, while column 2
        // falls to the second string and turns light green.
        if ( !table.getValueAt(row, 1).toString().trim().equals("") )
          setBackground(lightBlue);
        else if ( "0 4 5 6 8 9 13".indexOf(String.valueOf(column)) > -1 )
          setBackground(yellowColor);
        else if ( "1 2 3 7 9 10 11 12".indexOf(String.valueOf(column)) > -1 )
          setBackground(lightGreenColor);
        else if ( column % 2 == 0 )
          checkBox.setBackground(yellowColor);
        else 
          checkBox.setBackground(lightGreenColor);
        // Null values are drawn as empty text instead of the word null.
        String str = ( value == null ) ? "" : value.toString();
        return super.getTableCellRendererComponent(table, str, isSelected, hasFocus,
        row, column);
      }
    }
  }

  public void mouseEntered(MouseEvent e){
  }
  public void mouseExited(MouseEvent e) {
  }
  /**
   * Left-clicks either write an SSN from a PEP SSN cell or toggle a 12HR flag. Right-clicks run
   * the two-step HR-to-Master-Schedule match. Both read the clicked row through the table's
   * current selection.
   */
  public void mouseClicked(MouseEvent e) {
    if ( e.getSource() instanceof JTable && 
    SwingUtilities.isLeftMouseButton(e)
    ) {
      JTable tbl = (JTable)e.getSource();
      String value = tbl.getValueAt(tbl.getSelectedRow(), tbl.getSelectedColumn()).toString().trim();
      String columnName = tbl.getColumnName(tbl.getSelectedColumn());
      String hrID = "";

      if ( columnName.equals("PEP SSN") 
      && value != null && !value.equals("") ) {
        // Looks up the PEP ID column by name in the same row. If none is found, hrID stays blank
        // and nothing is updated.
        for (int col = 0; col < tbl.getColumnCount(); col++) {
          if ( tbl.getColumnName(col).equals("PEP ID") ) {
            hrID = tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim();
            break;
          }
        } // end for
        
        if ( !hrID.trim().equals("")) {
          System.out.println("hrID: " + hrID + ", value: " + value);
        
          try {
            // Parameters 1, 3, 4 and 6 take the HR ID and 2 and 5 take the SSN. This order must
            // match the placeholders in WorkingPEP.update_names_prepared.
            WorkingPEP.update_names_prepared.setString(1, hrID);              
            WorkingPEP.update_names_prepared.setString(2, value);              
            WorkingPEP.update_names_prepared.setString(3, hrID);              
            WorkingPEP.update_names_prepared.setString(4, hrID);              
            WorkingPEP.update_names_prepared.setString(5, value);              
            WorkingPEP.update_names_prepared.setString(6, hrID);              
              WorkingPEP.update_names_prepared.execute();
              refreshNames();
          } catch ( SQLException ex ) {
            new MyDialog(WorkingPEP.frame, 
            "ERROR", 
            "Error updating table.\n" +  WorkingPEP.format(ex.getMessage()), 
            true);
            System.out.println("Error updating table: " + ex );
          }
        } // end if
        
      } else if ( columnName.equals("12HR") 
      && value != null && !value.equals("") ) {
        // Starts a new 12HR toggle: the message fields and the buffer are cleared so values from
        // an earlier click cannot leak into this statement.
        editing = false;
        Start_Date = "";
        District = "";
        School = "";
        PEP_SSN = "";
        tmp_buffer.delete(0, tmp_buffer.length());
        if ( value.equals("Y") ) {
          // The cell is flipped in the table at once, and the database is updated below without a
          // refresh, so the display already shows the new value.
          tbl.setValueAt("N", tbl.getSelectedRow(), tbl.getSelectedColumn());
          tmp_buffer.append("update workingpep set wp12hourflag = 'N' where ");
          Start_Date = "Changed 12-hour flag to 'N' for ";
        } else if ( value.equals("N") ) {
          tbl.setValueAt("Y", tbl.getSelectedRow(), tbl.getSelectedColumn());
          tmp_buffer.append("update workingpep set wp12hourflag = 'Y' where ");
          Start_Date = "Changed 12-hour flag to 'Y' for ";
        }
        tbl.repaint();
        
        // Builds the WHERE clause from every recognised column in the clicked row, each ending in
        // "and ". The closing "true" keeps the clause valid. For example, MS ID A12 and Section 3
        // give "... wpmsid = 'A12' and wpsection = '3' and true".
        for (int col = 0; col < tbl.getColumnCount(); col++) {
          if ( tbl.getColumnName(col).equals("Name") ) {
            PEP_Last = tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim();
            try {
              // Keeps the text before the first "<" for the status message. With no "<", indexOf
              // returns -1, substring throws, and the catch restores the whole name.
              PEP_Last = PEP_Last.substring(0, PEP_Last.indexOf("<"));
            } catch ( Exception ex ) {
              PEP_Last = tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim();
            }
          } else      if ( tbl.getColumnName(col).equals("12HR") ) {
            // The 12HR cell is left out because its displayed value has already been flipped and
            // would no longer match the stored row.
            ;
          } else if ( tbl.getColumnName(col).equals("MS Name") ) {
            tmp_buffer.append("wpresourcename = '" + 
            sqlEscape(tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim()) + "' and ");
          } else if ( tbl.getColumnName(col).equals("PEP Last") ) {
            tmp_buffer.append("wplname = '" + 
            sqlEscape(tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim()) + "' and ");
          } else if ( tbl.getColumnName(col).equals("PEP First") ) {
            tmp_buffer.append("wpfname = '" + 
            sqlEscape(tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim()) + "' and ");
          } else if ( tbl.getColumnName(col).equals("PEP Mid") ) {
            tmp_buffer.append("wpmidname = '" + 
            sqlEscape(tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim()) + "' and ");
          } else if ( tbl.getColumnName(col).equals("MS ID") ) {
            tmp_buffer.append("wpmsid = '" + 
            sqlEscape(tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim()) + "' and ");
          } else if ( tbl.getColumnName(col).equals("PEP ID") ) {
            tmp_buffer.append("wphrid = '" + 
            sqlEscape(tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim()) + "' and ");
          } else if ( tbl.getColumnName(col).equals("PEP SSN") ) {
            tmp_buffer.append("wpssn = '" + 
            sqlEscape(tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim()) + "' and ");
          } else if ( tbl.getColumnName(col).equals("District") ) {
            District = tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim();
            tmp_buffer.append("wpdistrict = '" + 
            sqlEscape(District) + "' and ");
          } else if ( tbl.getColumnName(col).equals("School") ) {
            School = tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim();
            tmp_buffer.append("wpschool = '" + 
            sqlEscape(School) + "' and ");
          } else if ( tbl.getColumnName(col).equals("Section") ) {
            PEP_SSN = tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim();
            tmp_buffer.append("wpsection = '" + 
            sqlEscape(PEP_SSN) + "' and ");
          } else if ( tbl.getColumnName(col).equals("OBJ/FUNC") ) {
            // Only a 7-character value is split: the first 3 characters match wpobject and the
            // last 4 match wpfunction, so "1234567" gives "123" and "4567". Any other length
            // leaves both out of the clause.
            if (tbl.getValueAt(tbl.getSelectedRow(), col) != null 
            && tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim().length() == 7 ) {
              tmp_buffer.append("wpobject = '" + 
              sqlEscape(tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim().substring(0,3)) + "' and ");
              tmp_buffer.append("wpfunction = '" + 
              sqlEscape(tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim().substring(3,7)) + "' and ");
            }
          } else if ( tbl.getColumnName(col).equals("Start Date") ) {
            tmp_buffer.append("wpempstartdate = '" + 
            sqlEscape(tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim()) + "' and ");
          } else
            System.out.println("Missed one: " + tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim());

        } // end for

        tmp_buffer.append("true");
        
        // The status line uses the fields filled in the loop: the Name text, the Section held in
        // PEP_SSN, and District followed by School.
        WorkingPEP.executePEPupdate(tmp_buffer.toString().trim());
         status_area.setText(Start_Date + PEP_Last + ", Section: " + PEP_SSN 
         + ", SITE: " + District + School + ".");
        
      } else if ( columnName.equals("MS ID") 
      
      ) {
        
      } else {
        // Any other left-click cancels a pending match and clears the status.
        editing = false;
          status_area.setText("");
      }
        
    } else if ( e.getSource() instanceof JTable && 
    SwingUtilities.isRightMouseButton(e)
    ) {
      JTable tbl = (JTable)e.getSource();
      String value = tbl.getValueAt(tbl.getSelectedRow(), tbl.getSelectedColumn()).toString().trim();
      String columnName = tbl.getColumnName(tbl.getSelectedColumn());

      // First step of the match: right-clicking a non-blank PEP ID captures that row's name, SSN,
      // start date, district and school. editing is set only when PEP Last is non-blank.
      if ( !editing ) {
        if ( columnName.equals("PEP ID") 
          && value != null && !value.equals("") ) {
          
          PEP_SSN = "";
          PEP_Last = "";
          PEP_First = "";
          Start_Date = "";
          District = "";
          School = "";
          for (int col = 0; col < tbl.getColumnCount(); col++) {
          if ( tbl.getColumnName(col).equals("PEP Last") ) 
            PEP_Last = tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim();
          else if ( tbl.getColumnName(col).equals("PEP SSN") ) 
            PEP_SSN = tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim();
          else if ( tbl.getColumnName(col).equals("PEP First") ) 
            PEP_First = tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim();
          else if ( tbl.getColumnName(col).equals("Start Date") ) 
            Start_Date = tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim();
          else if ( tbl.getColumnName(col).equals("District") ) 
            District = tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim();
          else if ( tbl.getColumnName(col).equals("School") ) 
            School = tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim();
          } // end for
          if ( !PEP_Last.equals("") ) {
            editing = true;
            status_area.setText("Matching HR ID for: " + PEP_First + " " + PEP_Last 
            + ", SSN: " + PEP_SSN + ".");
          } else
              status_area.setText("");
        } else {
          editing = false;
          status_area.setText("");
        }
      
      } else {
        
        // Second step: any right-click reads the target row's name and MS ID. When both MS Name
        // and Name columns exist, the later one in column order wins.
        MS_Name = "";
        MS_ID = "";
        int updated = 0;
        for (int col = 0; col < tbl.getColumnCount(); col++) {
          if ( tbl.getColumnName(col).equals("MS Name") ) 
            MS_Name = tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim();
          else if ( tbl.getColumnName(col).equals("Name") ) 
            MS_Name = tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim();
          else if ( tbl.getColumnName(col).equals("MS ID") ) 
            MS_ID = tbl.getValueAt(tbl.getSelectedRow(), col).toString().trim();
        } // end for
        if ( !MS_Name.equals("") ) {
          tmp_buffer.delete(0, tmp_buffer.length());
          // Sets the captured SSN and start date on rows with the same MS ID, district and school
          // whose resource name contains the upper-cased last name. Smith becomes SMITH, which
          // position finds in any name containing it, such as SMITHERS.
          tmp_buffer.append("update workingpep set wpssn = '" + sqlEscape(PEP_SSN) + "', "
          + "wpempstartdate = '" + sqlEscape(Start_Date) + "' " 
          + "where wpmsid = '" + sqlEscape(MS_ID) + "' and wpdistrict = '" + sqlEscape(District) + "' and wpschool = '" + sqlEscape(School) + "' and "
          + "position( '" + sqlEscape(PEP_Last.toUpperCase()) + "' in upper(wpresourcename) ) > 0 " );
          status_area.setText("Udating: " + PEP_First + " " + PEP_Last + ", SSN: " + PEP_SSN + "...Please wait.");
          updated = WorkingPEP.executePEPupdate(tmp_buffer.toString().trim());
          refresh();
        }
        // The match ends after this click even when the name is blank, in which case the message
        // reports 0 updated.
        editing = false;
        status_area.setText("Done. Updated " + String.valueOf(updated) 
        + " Master Schedule SSN's for: " + PEP_First + " " + PEP_Last 
        + ", MS ID: " + MS_ID 
        + ", to " + PEP_SSN + ".");
      }
    }//
    if ( !SwingUtilities.isRightMouseButton(e) ) {
    }
  }
  
  public void mousePressed(MouseEvent e) {
  }
  public void mouseReleased(MouseEvent e) {
  }
  
  
  protected void windowClosed() {
    // WorkingPEP.closeProgram runs before the frame is hidden and disposed.
    WorkingPEP.closeProgram();
    setVisible(false);
    dispose();
  } // end windowClosed
  
  private String getVersion() {
    // Inserts spaces at the end of the prefix until the title reaches 135 characters, which pushes
    // the suffix to the right. The 45-character prefix plus the 24-character suffix make 69, so 66
    // spaces are inserted. A title already 135 or longer is left as is.
    int length = titleInsert.length();
    StringBuffer sb = new StringBuffer(titleInsert + "siWorkingPEP 01.07.05dwr");
    while ( sb.length() < 135 ) {
      sb.insert(length, " ");
    }
    return sb.toString();
  }
  
  /**
   * Groups the file's data lines into Person objects keyed by a 9-character field, collects each
   * Person's errors, and shows them in a ten-column UtilityDisplay. HashMap iteration order sets
   * the order of people in the result.
   */
  private void readPEP210( String thePath ) {
    int count = 0;
    HashMap person_hmp = new HashMap(100,.7f);
    Person person = null;
    Vector tmp = new Vector(25);
    Vector result = new Vector(25);
    
    try {
      FileReader fr = new FileReader(thePath);
      BufferedReader br = new BufferedReader(fr);
      
      String line = "";
      while ( (line = br.readLine() ) != null ) {
        // skip blank, header and short lines
        if ( line.trim().equals("") 
          || line.length() < 160 
          || line.substring(3,6).equals("001") 
        ) {
        } else {
          // The key is characters 19 to 27. The first line with a new key creates its Person, and
          // every line with that key, including that first one, is added to it.
          if ( !person_hmp.containsKey(line.substring(19,28)) ) {
            person_hmp.put(line.substring(19,28), new Person() );
          }
          ((Person)person_hmp.get(line.substring(19,28))).add(line);
        } // end if else
      } // end while readLine line
    } catch ( IOException ex ) {
      // A missing or unreadable file ends the audit here with a dialog, and nothing is displayed.
      new MyDialog(WorkingPEP.frame, 
      "ERROR", 
      "Error reading PEP001 file.\n" +  WorkingPEP.format(ex.getMessage()), 
      true);
      System.out.println("FileReader failed");
      return;
    }

    Iterator it = person_hmp.keySet().iterator();
    while ( it.hasNext() ) {
      String key = it.next().toString();
      person = (Person)person_hmp.get(key);
      tmp = person.getErrors();
      if ( tmp != null && tmp.size() > 0 ) {
        // Each error list is cloned before being appended, so result holds copies of the lists the
        // Person objects return.
        result.addAll((Vector)tmp.clone());
      }
    }

    new UtilityDisplay(
    new Vector(new ArrayList(Arrays.asList(new String[] {
      "Name",
      "SSN",
      "Site",
      "Obj/Function",
      "Begin Date",
      "Class Code",
      "Home Flag",
      "100 $",
      "200 $",
      "Message"
    }))),
    result,
    "PEP001 Audit"
    );
  } //end readPEP210
  
  
  /**
   * Modal dialog for choosing the file to audit. It reports its outcome only through the outer
   * field thePEP210path.
   */
  public class Browse extends JDialog
  implements MouseListener
  {

    private JFrame theOwner = null;
    public Browse(Object owner) {
      // The owner must be a JFrame, because it is cast both for the modal parent and for the
      // FileDialog parent.
      super((JFrame)owner, "Browse to location of PEP001 file.", true);
      theOwner = (JFrame)owner;
      initComponents();
      setLocationRelativeTo(theOwner);
    }
    
    private void initComponents() {
        getContentPane().setBackground(yellowColor);
        center_pnl = new JPanel();
        center_pnl.setBackground(yellowColor);
        path_text = new JTextField();
        browse_btn = new JButton();
        button_pnl = new JPanel();
        button_pnl.setBackground(yellowColor);
        ok_btn = new JButton();
        quit_btn = new JButton();
        
        addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent evt) {
            exitForm(evt);
          }
        });
        
        north_lbl = new JLabel("Location of PEP upload file:");
        north_lbl.setBackground(yellowColor);
        north_lbl.setFont(new Font("MS Sans Serif", Font.BOLD, 12));
        north_lbl.setBorder(new EmptyBorder(new Insets(10, 15, 5, 15)));
        getContentPane().add(north_lbl, BorderLayout.NORTH);
        
        path_text.setPreferredSize(new Dimension(300, 25));
        center_pnl.add(path_text);
        
        browse_btn.setText("Browse");
        // The browse button has two mouse listeners: this dialog, for hover colouring, and the
        // adapter below, which opens the file chooser.
        browse_btn.addMouseListener(this);
        browse_btn.setBackground(darkBlue);
        browse_btn.setPreferredSize(new Dimension(85, 25));
        browse_btn.addMouseListener(new MouseAdapter() {
          public void mouseClicked(MouseEvent evt) {
            browse_btnMouseClicked(evt);
          }
        });
        center_pnl.add(browse_btn);
        
        getContentPane().add(center_pnl, BorderLayout.CENTER);
        
        button_pnl.setLayout(new FlowLayout(FlowLayout.CENTER, 25, 5));
        
        ok_btn.setText("OK");
        ok_btn.setBackground(darkBlue);
        ok_btn.addMouseListener(this);
        ok_btn.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
            ok_btnActionPerformed(evt);
          }
        });
        ok_btn.setPreferredSize(new Dimension(85, 25));
        button_pnl.add(ok_btn);
        
        quit_btn.setText("Return");
        quit_btn.setBackground(darkBlue);
        quit_btn.addMouseListener(this);
        quit_btn.setPreferredSize(new Dimension(85, 25));
        quit_btn.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
            quit_btnActionPerformed(evt);
          }
        });
        button_pnl.add(quit_btn);
        
        getContentPane().add(button_pnl, BorderLayout.SOUTH);
        
        pack();
    }

    private void browse_btnMouseClicked(MouseEvent evt) {
      FileDialog fileDialog = new FileDialog(theOwner, "Open...",
      FileDialog.LOAD);
      // show() blocks until the chooser closes. A cancel leaves getFile null, so the path field
      // keeps its previous text.
      fileDialog.show();
      if (fileDialog.getFile() == null)
      return;
      fileName = fileDialog.getDirectory() + fileDialog.getFile();
      
      if (fileName != null) {
        path_text.setText(fileName);
      }
    }

    private void quit_btnActionPerformed(ActionEvent evt) {
      // Cancelling with the Return button sets "return", so auditPEP210 skips reading.
      thePEP210path = "return";
      setVisible(false);
      dispose();
    }

    private void ok_btnActionPerformed(ActionEvent evt) {
      // The field text is stored before it is checked. When it is blank, the dialog stays open
      // with a non-modal error, and a later close sets "return".
      thePEP210path = path_text.getText();
      if ( thePEP210path != null && !thePEP210path.trim().equals("") ) {
        setVisible(false);
        dispose();
      } else 
          new MyDialog(this, "ERROR", "Please provide the location of the PEP001 file.", false);
      
    }

    private void exitForm(WindowEvent evt) {
      // Closing by the window frame is treated the same as the Return button.
      thePEP210path = "return";
      setVisible(false);
      dispose();
    }
    public void mouseEntered(MouseEvent e){
      // Hover colouring applies only to buttons that registered this dialog as their mouse
      // listener.
      if ( e.getComponent() instanceof JButton ) 
      ((JButton)e.getComponent()).setBackground(lightBlue);
    }
    public void mouseExited(MouseEvent e) {
      if ( e.getComponent() instanceof JButton )
      ((JButton)e.getComponent()).setBackground(darkBlue);
    }
    public void mousePressed(MouseEvent e) {
    }
    public void mouseClicked(MouseEvent e) {
    }
    public void mouseReleased(MouseEvent e) {
    }
    
    /**
     * Holds the last path picked in the file chooser. Only the text field's content is ever
     * returned to the frame.
     */
    private String fileName = "";
      
      private JLabel north_lbl;
      private JPanel center_pnl;
      private JTextField path_text;
      private JButton browse_btn;
      private JPanel button_pnl;
      private JButton ok_btn;
      private JButton quit_btn;
    }
  
}
