/*
 * Shows a student's 504 records in a sortable table and edits one record at a time in the form
 * below it. loadStudent must run first: it stores the student keys in param, builds a new table
 * from st504Logic data and sets maxref to one past the highest Ref. New fills the form with a copy
 * of the latest record or a blank form under reference maxref. Selecting a row loads that record
 * into the form, and a click in column 0 offers to delete it instead. Save sends the form values,
 * the param keys and the newRecord flag to st504Logic, then reloads the table.
 */
package pams.stumaster;

import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.stumaster.st504Logic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.miscPrintJasperReport;
import pams.misc.stTableModel;
import pams.ui.UIButton;
import pams.ui.UIListPicker;

public class st504Panel
    extends JPanel {
  /**
   * Only an empty placeholder; loadStudent replaces this field with a new JTable on every call, so
   * widths and the selection listener are set again there.
   */
  JTable mainTable = new JTable();

  /**
   * Holds the reference number of the record in the form; saveData sends its text as refnum, and
   * it is empty after clearRecord.
   */
  JLabel refnumL = new JLabel();
  JTextField initEvalT = new JTextField();
  JTextField lastEvalT = new JTextField();
  JTextField iapReviewT = new JTextField();
  JTextField exitDateT = new JTextField();
  JComboBox exitCodeB = new JComboBox();
  JTextField disabilitiesT = new JTextField();
  JTextField accomodationsT = new JTextField();
  JLabel changeInfoL = new JLabel();
  Master master = null;
  JScrollPane scrollP = new JScrollPane();
  JFrame parentFrame = null;

  /**
   * One past the highest Ref among the loaded rows, e.g. refs 1, 2 and 5 give 6; it is 0 until
   * loadStudent has scanned the data.
   */
  int maxref = 0;
  /**
   * True only from New until the next save, row selection or clearRecord, and passed to the save
   * call as newRecord.
   */
  boolean newRecord = false;
  /**
   * Student keys (district, school, sidno, names, year, ip, user) replaced by loadStudent and read
   * by New, Save and Delete; empty until a student is loaded.
   */
  HashMap param = new HashMap();
  private int currec = 0;
  private int currref = 0;
  Color DeleteRed = PamsColors.red;

  public st504Panel(Master m, JFrame parent) {
    parentFrame = parent;
    master = m;
    init();
  }

  public JPanel getPanel() {
    return this;
  }

  private void init() {
    scrollP.setPreferredSize(new Dimension(300, 300));
    scrollP.getViewport().add(mainTable);
    // Replaces the box created at the field with one filled from the 504 exit codes, before it is
    // placed in exitP.
    exitCodeB = new JComboBox(SetupValue.get504ExitCodes());
    // panel1 gets no children, so it shows as a blank first row above the date rows.
    JPanel bottomP = new JPanel(new GridLayout(6, 1));
    bottomP.setOpaque(false);
    JPanel panel1 = new JPanel(new GridLayout(1, 4));
    JPanel panel2 = new JPanel(new GridLayout(1, 4));
    JPanel panel3 = new JPanel(new GridLayout(1, 4));
    JPanel panel4 = new JPanel(new GridLayout(1, 4));
    JPanel panel5 = new JPanel(new GridLayout(1, 4));
    JPanel evalP = new JPanel(new GridLayout(1, 2));
    JPanel exitP = new JPanel(new GridLayout(1, 4));

    panel1.setOpaque(false);
    panel2.setOpaque(false);
    panel3.setOpaque(false);
    panel4.setOpaque(false);
    panel5.setOpaque(false);
    evalP.setOpaque(false);
    exitP.setOpaque(false);

    panel2.add(new PAMSLabel("Initial Eval Date"));
    panel2.add(initEvalT);
    panel2.add(new PAMSLabel("IAP Review Date"));
    panel2.add(iapReviewT);

    evalP.add(new PAMSLabel("Last Eval Date"));
    evalP.add(lastEvalT);
    exitP.add(new PAMSLabel("Exit Code"));
    exitP.add(exitCodeB);
    exitP.add(new PAMSLabel("Exit Date"));
    exitP.add(exitDateT);

    panel3.add(evalP);
    panel3.add(exitP);

    panel4.add(new PAMSLabel("Disabilities"));
    panel4.add(disabilitiesT);
    panel4.add(new PAMSLabel("Accomodations"));
    panel4.add(accomodationsT);
    panel5.add(new PAMSLabel("Change Info"));
    panel5.add(changeInfoL);
    panel5.add(new PAMSLabel("Reference No."));
    panel5.add(refnumL);

    bottomP.add(panel1);
    bottomP.add(panel2);
    bottomP.add(panel3);
    bottomP.add(panel4);
    bottomP.add(panel5);

    JPanel buttonP = new JPanel();
    buttonP.setOpaque(false);
    UIButton newB = new UIButton("New");
    UIButton saveB = new UIButton("Save");
    UIButton printB = new UIButton("Print");
    newB.setBackground(PamsColors.panelbg);
    saveB.setBackground(PamsColors.panelbg);
    printB.setBackground(PamsColors.panelbg);
    // The form starts read-only; only New or selecting a row enables it, and the date click
    // handlers check isEnabled so the date dialog opens only then.
    initEvalT.setEnabled(false);
    lastEvalT.setEnabled(false);
    iapReviewT.setEnabled(false);
    exitDateT.setEnabled(false);
    exitCodeB.setEnabled(false);
    disabilitiesT.setEnabled(false);
    accomodationsT.setEnabled(false);

    // A click opens the date dialog seeded with the current text, and the reformatted result
    // replaces that text.
    initEvalT.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
        if (initEvalT.isEnabled()) {
          initEvalT.setText(getADate(initEvalT.getText()));
        }
      }
    });

    lastEvalT.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
        if (lastEvalT.isEnabled()) {
          lastEvalT.setText(getADate(lastEvalT.getText()));
        }
      }
    });

    iapReviewT.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
        if (iapReviewT.isEnabled()) {
          iapReviewT.setText(getADate(iapReviewT.
                                      getText()));
        }
      }
    });

    exitDateT.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
        if (exitDateT.isEnabled()) {
          exitDateT.setText(getADate(exitDateT.getText()));
        }
      }
    });

    // Opens a list picker over parentFrame with the 504 disabilities list; whatever getString
    // returns replaces the field text.
    disabilitiesT.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
        SetupValue
            sv = new SetupValue();
        UIListPicker lp = new UIListPicker(parentFrame, "Disabilities",
                                           SetupValue.get504Disabilities(),
                                           false, true, true);
        disabilitiesT.setText(lp.getString());
      }
    });

    // Same as the disabilities picker, but fed from the 504 accomodations list.
    accomodationsT.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
        SetupValue
            sv = new SetupValue();
        UIListPicker
            lp = new UIListPicker(parentFrame, "Accomodations",
                                  SetupValue.get504Accomodations(), false, true,
                                  true);
        accomodationsT.setText(lp.getString());
      }
    });

    newB.addActionListener(new ActionListener() {
      DataLink dlink = new DataLink(master.getConnection());

      public void actionPerformed(ActionEvent e) {
        // This is a yes/no/cancel dialog. Cancel, or closing the dialog, leaves the form as it
        // was.
        int option = JOptionPane.showConfirmDialog(parentFrame,
            "Copy Previous 504 data?");
        if (option == JOptionPane.CANCEL_OPTION || option == JOptionPane.CLOSED_OPTION) {
          return;
        }
        // New records take the next free reference computed by the last loadStudent.
        currref = maxref;
        // Yes copies the student's latest record from getLast504Record; if that query finds no
        // row, the form keeps whatever it showed before. The exit code is set directly here, not
        // through the prefix match used when a row is selected.
        if (option == JOptionPane.YES_OPTION){
          String sidno = (String) param.get("sidno");
          String district = (String) param.get("district");
          PamsData pd = st504Logic.getLast504Record(master.getConnection(), param, master.getSA());
          try {
            if (pd.first()) {
              initEvalT.setText(pd.getString("sfinitevaldate"));
              lastEvalT.setText(pd.getString("sfevaldate"));
              iapReviewT.setText(pd.getString("sfiapreview"));
              exitDateT.setText(pd.getString("sfexitdate"));
              exitCodeB.setSelectedItem(pd.getString("sfexitcode"));
              disabilitiesT.setText(pd.getString("sfdisabilities"));
              accomodationsT.setText(pd.getString("sfaccomodations"));
            }
          }
          catch (Exception e2) {
            e2.printStackTrace();
          }
          // In both the Yes and No branches the shown reference becomes maxref, e.g. 6 when the
          // highest loaded Ref is 5.
          refnumL.setText(Integer.toString(maxref)); 
        }
        if (option == JOptionPane.NO_OPTION){
          // clearRecord disables the fields and resets newRecord, which the lines below then turn
          // back on.
          clearRecord();
          refnumL.setText(Integer.toString(maxref)); 
        }

        // Enabling and setting newRecord come last so that a following Save sends newRecord true
        // with refnum maxref.
        initEvalT.setEnabled(true);
        lastEvalT.setEnabled(true);
        iapReviewT.setEnabled(true);
        exitCodeB.setEnabled(true);
        exitDateT.setEnabled(true);
        disabilitiesT.setEnabled(true);
        accomodationsT.setEnabled(true);
        newRecord = true;
      }
    });
    // This listener belongs to the placeholder table; each table built by loadStudent gets its own
    // listener.
    mainTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    ListSelectionModel rowSM = mainTable.getSelectionModel();
    rowSM.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        tableListenerSystem(e);
      }
    });

    saveB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        saveData();
      }
    });

    printB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        printData();
      }
    });

    buttonP.add(newB);
    buttonP.add(saveB);
    buttonP.add(printB);
    setLayout(new BorderLayout());
    add(scrollP, BorderLayout.NORTH);
    add(bottomP, BorderLayout.CENTER);
    add(buttonP, BorderLayout.SOUTH);
    setBackground(PamsColors.panelbg);
  }

  private void tableListenerSystem(ListSelectionEvent e) {
    // Waits for the final event of a mouse drag, so one selection triggers one load or delete
    // prompt.
    if (e.getValueIsAdjusting()) {
      return;
    }
    ListSelectionModel lsm = (ListSelectionModel) e.getSource();
    if (lsm.isSelectionEmpty()) {
      System.out.println("no rows are selected");
    }
    else if (mainTable.getSelectedColumn() == 0) {
      // we chose the Delete column
      String message =
          "Are you sure you wish to delete this 504 record?\n" +
          "Doing so will result in this record being permanently deleted.";
      int answer = JOptionPane.showConfirmDialog(null, message, "",
                                                 JOptionPane.YES_NO_OPTION);
      if (answer == JOptionPane.YES_OPTION) {
        System.out.println(" Selected the delete action!!!");
        DeleteRecord();
      }
    }
    else {
      // The recnum column is found by its header because column order follows the query; with no
      // such header, column 0 is read.
      int selectedRow = lsm.getMinSelectionIndex();
      int recnumPos = 0;
      int colcount = mainTable.getColumnCount();

      for (int column = 0; column < colcount; column++) {
        if (mainTable.getColumnName(column).equals("recnum")) {
          recnumPos = column;
        }
      }

      String recnum = (String) mainTable.getValueAt(selectedRow, recnumPos);
      try {
        HashMap recparam = new HashMap();
        recparam.put("recnum", recnum);
        PamsData pd = st504Logic.getRecord(master.getConnection(), recparam, master.getSA());
        if (pd.first()) {
          initEvalT.setText(pd.getString("sfinitevaldate"));
          lastEvalT.setText(pd.getString("sfevaldate"));
          iapReviewT.setText(pd.getString("sfiapreview"));
          // The stored exit code is matched on its first two characters, so "A" is padded to "A "
          // before comparing with the box entries.
          formatBox(2, exitCodeB, pd.getString("sfexitcode"));
          exitDateT.setText(pd.getString("sfexitdate"));
          disabilitiesT.setText(pd.getString("sfdisabilities"));
          accomodationsT.setText(pd.getString("sfaccomodations"));
          refnumL.setText(pd.getString("sfrefnum"));
          changeInfoL.setText(pd.getString("sfchangewho") + "-" +
                              pd.getString("sfchangedate"));
          initEvalT.setEnabled(true);
          lastEvalT.setEnabled(true);
          iapReviewT.setEnabled(true);
          exitCodeB.setEnabled(true);
          exitDateT.setEnabled(true);
          disabilitiesT.setEnabled(true);
          accomodationsT.setEnabled(true);
          // The loaded row is an existing record, so a Save now sends newRecord false with this
          // row's refnum.
          newRecord = false;
        }
      }
      catch (Exception e2) {
        e2.printStackTrace();
      }
    }
  }

  /**
   * Gathers the student keys from param and the form values, then saves and reloads the table. Any
   * error is printed and reported to the user in a message.
   */
  public void saveData() {
    try {
      String district = (String) param.get("district");
      String school = (String) param.get("school");
      String sidno = (String) param.get("sidno");
      String lname = (String) param.get("lname");
      String fname = (String) param.get("fname");
      String midname = (String) param.get("midname");
      String suffix = (String) param.get("suffix");
      String year = (String) param.get("year");
      String ip = (String) param.get("ip");
      String user = (String) param.get("user");
     
      String refNum = refnumL.getText();
      // Dates must read MM/dd/yyyy; a blank field is saved as null. Parsing is lenient, so
      // "13/01/2020" becomes January 1, 2021, and text that cannot be parsed jumps to the catch
      // and nothing is saved.
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      Date initEval = !initEvalT.getText().equals("") ?
          sdf.parse(initEvalT.getText()) : null;
      Date lastEval = !lastEvalT.getText().equals("") ?
          sdf.parse(lastEvalT.getText()) : null;
      Date iapReview = !iapReviewT.getText().equals("") ?
          sdf.parse(iapReviewT.getText()) : null;
      Date exitDate = !exitDateT.getText().equals("") ?
          sdf.parse(exitDateT.getText()) : null;
      // The exit code is taken from the selected entry's text and passed through StringUtil.scrub
      // before saving.
      String exitCode = StringUtil.scrub(exitCodeB.getSelectedItem().toString());
      String disabilities = disabilitiesT.getText();
      String accomodations = accomodationsT.getText();
      HashMap saveParam = new HashMap();
      saveParam.put("newRecord", newRecord);
      saveParam.put("refnum", refNum);
      saveParam.put("initEval", initEval);
      saveParam.put("lastEval", lastEval);
      saveParam.put("iapReview", iapReview);
      saveParam.put("exitCode", exitCode);
      saveParam.put("exitDate", exitDate);
      saveParam.put("disabilities", disabilities);
      saveParam.put("accomodations", accomodations);
      saveParam.put("sidno", sidno);
      saveParam.put("lname", lname);
      saveParam.put("fname", fname);
      saveParam.put("midname", midname);
      saveParam.put("suffix", suffix);
      saveParam.put("district", district);
      saveParam.put("school", school);
      saveParam.put("year", year);
      saveParam.put("ip", ip);
      saveParam.put("user", user);
      st504Logic.saveData(master.getConnection(), saveParam, master.getSA());
      // newRecord is reset only after the save returns without an exception, so a failed save
      // keeps the new-record state for a retry.
      newRecord = false;
      // The reload shows the saved row and raises maxref, e.g. saving ref 6 makes the next New use
      // 7.
      loadStudent(param);

    }
    catch (Exception e2) {
      e2.printStackTrace();
      JOptionPane.showMessageDialog(parentFrame, "The 504 record could not be saved.");
    }
  }

  /**
   * Reads Ref and recnum from the selected row by header name; a column that is absent is sent as
   * an empty string.
   */
  private void DeleteRecord() {
    try {
      HashMap deleteParam = new HashMap();
      String year = (String) param.get("year");
      String district = (String) param.get("district");
      String school = (String) param.get("school");
      String sidno = (String) param.get("sidno");
      String ref = "";
      String recnum="";
      for (int i = 0; i < mainTable.getColumnCount(); i++) {
        if (mainTable.getColumnName(i).equals("Ref"))
          ref = mainTable.getValueAt(mainTable.getSelectedRow(), i).toString();
      	else if (mainTable.getColumnName(i).equals("recnum"))
            recnum = mainTable.getValueAt(mainTable.getSelectedRow(), i).toString();
      }
       
      deleteParam.put("year", year);
      deleteParam.put("district", district);
      deleteParam.put("school", school);
      deleteParam.put("sidno", sidno);
      deleteParam.put("ref", ref);
      deleteParam.put("recnum", recnum);
      st504Logic.deleteRecord(master.getConnection(), deleteParam, master.getSA());
      // Reloading removes the deleted row from the table and recomputes maxref from the rows that
      // remain.
      loadStudent(param);
    }
    catch (Exception e) {
      System.out.println("Error trying to delete record from table.");
      e.printStackTrace();
    }
  }

  /**
   * Prints the rows of the current table under the title "504 Detail List".
   */
  private void printData (){
    new miscPrintJasperReport(mainTable,1,"504 Detail List","","","","","","","","","",8,8);
  }

  public void loadStudent(HashMap param) {
    // Keeps the caller's map itself, so later New, Save and Delete calls read whatever that map
    // holds.
    this.param = param;
    initEvalT.setEnabled(false);
    lastEvalT.setEnabled(false);
    iapReviewT.setEnabled(false);
    exitDateT.setEnabled(false);
    disabilitiesT.setEnabled(false);
    accomodationsT.setEnabled(false);
    // maxref is reset first; if scanning the rows fails outright it stays 0.
    maxref = 0;
    PamsData pd = getData(param);
    stTableModel tableModel = new stTableModel(pd.get_ROWS(), pd.get_HEADER());
    TableSorter tableSorter = new TableSorter(tableModel);
    // A new JTable is built around a sorter over the fresh rows, and the scroll pane's viewport is
    // swapped to show it.
    mainTable = new JTable(tableSorter);
    setColumnWidths();
    mainTable.setAutoResizeMode(mainTable.AUTO_RESIZE_OFF);
    tableSorter.addMouseListenerToHeaderInTable(mainTable);
    scrollP.getViewport().removeAll();
    scrollP.getViewport().add(mainTable);
    mainTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    ListSelectionModel rowSM = mainTable.getSelectionModel();
    rowSM.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        tableListenerSystem(e);
      }
    });
    try {
      // Rewinds the result set after the table model has read it, then scans the Ref column.
      pd.beforeFirst();
      int highref = 0;
      while (pd.next()) {
    	  try{
    		 
	        // A row whose Ref is missing or not numeric is logged and skipped rather than ending
	        // the scan.
	        int refnum = Integer.parseInt(pd.getObject("Ref").toString());
	        if (refnum > highref) {
	          highref = refnum;
	        }
    	  }catch(Exception e){
    		  System.out.println(" st504Panel::Error trying to find new maxref: "+e.getLocalizedMessage());
    	  }
      }
      // With no rows highref stays 0, so the first new record gets reference 1; refs "3" and "7"
      // give 8.
      maxref = highref + 1;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Empties the form and rebuilds the table for the same student keys.
   */
  public void clearScreen() {
    clearRecord();
    loadStudent(param);
  }

  /**
   * Returns the form to its read-only, blank state with the first exit code selected and no
   * reference.
   */
  public void clearRecord() {
    initEvalT.setEnabled(false);
    lastEvalT.setEnabled(false);
    iapReviewT.setEnabled(false);
    exitCodeB.setEnabled(false);
    exitDateT.setEnabled(false);
    disabilitiesT.setEnabled(false);
    accomodationsT.setEnabled(false);
    initEvalT.setText("");
    lastEvalT.setText("");
    iapReviewT.setText("");
    exitCodeB.setSelectedIndex(0);
    exitDateT.setText("");
    disabilitiesT.setText("");
    accomodationsT.setText("");
    changeInfoL.setText("");
    refnumL.setText("");
    newRecord = false;
  }

  private PamsData getData(HashMap param) {
    PamsData pd = st504Logic.getData(master.getConnection(), param, master.getSA());
    return pd;
  }

  /**
   * Expands digit-only shorthand before the date dialog opens: "010523" becomes "01/05/23" and
   * "01052023" becomes "01/05/2023", while 8-character text with a slash is left as it is.
   * Trimming comes after this check, so " 010523" is not expanded.
   */
  private String getADate(String curDateStr) {
    if (curDateStr.length() == 6) {
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4, 6);
      curDateStr = month +"/"+ day +"/"+ year;
    }
    else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4, 8);
      curDateStr = month +"/"+ day +"/"+ year;
    }

    if (curDateStr != null) curDateStr = curDateStr.trim();
    java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(
        "MM/dd/yyyy");
    java.text.SimpleDateFormat aFormat = new java.text.SimpleDateFormat(
        "yyyy-MM-dd");

    // The dialog is seeded with the expanded text; a null answer becomes an empty string before
    // FormatDate and makeDate build the returned text.
    GetADate newDate = new GetADate(curDateStr, parentFrame);
    String newDateStr = newDate.UsersInputDate;
    if (newDateStr == null) newDateStr = "";

    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;

    String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
    return finDateStr;
  }

  /**
   * Min, max and preferred widths are equal for each column, so users cannot resize columns; the
   * arrays hold 25 widths, one per column index.
   */
  private void setColumnWidths() {
    int minArray[] = {
        45, 30, 30, 75, 75, 75, 35, 60, 35, 30, 70, 85, 80, 80, 90, 30, 105, 50, 50, 80, 50,
        50, 80, 50, 50};
    int maxArray[] = {
        45, 30, 30, 75, 75, 75, 35, 60, 35, 30, 70, 85, 80, 80, 90, 30, 105, 50, 50, 80, 50,
        50, 80, 50, 50};
    int prefArray[] = {
        45, 30, 30, 75, 75, 75, 35, 60, 35, 30, 70, 85, 80, 80, 90, 30, 105, 50, 50, 80, 50,
        50, 80, 50, 50};

    for (int j = 0; j < mainTable.getColumnCount(); j++) {
      javax.swing.table.TableColumn column = mainTable.getColumnModel().
          getColumn(j);
      // Column 0 gets its own renderer with a red background to mark it as the delete column.
      if (j == 0) {
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        column.setCellRenderer(renderer);
        renderer.setBackground(Color.red);
      }
      column.setMinWidth(minArray[j]);
      column.setMaxWidth(maxArray[j]);
      column.setPreferredWidth(prefArray[j]);
    }
  }

  /**
   * Selects the first combo entry whose first strlen characters match data. Short data is padded
   * with spaces first; for example, "A" with strlen 2 becomes "A  " and is compared as "A ". The
   * combo box is left on its first index when nothing matches.
   */
  private String formatBox(int strlen, JComboBox tempBox, String data) {
    // The box is put on index 0 first, so null or empty data leaves the first entry selected.
    tempBox.setSelectedIndex(0);
    if (data == null) return "";
    if (data.equals("")) return data;
    data = data.trim();
    String str = "";
    String boxstr = "";
    String returninfo = data;
    if (data.length() < strlen) { //pad the string to size
      int datalen = data.length();
      // The loop adds one space more than needed, e.g. "A" with strlen 2 gains two spaces; the
      // substring below cuts it back to strlen.
      for (int pad = 0; pad <= (strlen - datalen); pad++) {
        data += " ";
      }
    }
    str = data.substring(0, strlen);

    int items = tempBox.getItemCount() - 1;
    // Each entry is selected in turn while comparing, so on a match the box is left on that entry;
    // entries shorter than strlen are skipped.
    for (int idx = 0; idx <= items; idx++) {
      tempBox.setSelectedIndex(idx);
      boxstr = (String) tempBox.getSelectedItem();
      if (boxstr != null)
        if (boxstr.length() >= strlen)
        if (boxstr.substring(0, strlen).equals(str)) {
          return boxstr;
        }
    }
    // With no match the box goes back to its first entry and the trimmed input is returned instead
    // of a box entry.
    tempBox.setSelectedIndex(0);
    return returninfo;
  }
}
