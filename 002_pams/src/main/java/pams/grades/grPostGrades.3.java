package pams.grades;

import PamsCoreLib.grades.GradeManager;
import PamsCoreLib.grades.grPostGradeMasterLogic;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.studentRecord;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import com.belbetec.PamsDataTypes.Util.grGradeValidator;
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.misc.AboutDialogBox;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;

// Post-grades window: loads data from the server, fills the grade table and the
// course and teacher pickers, and shows dialogs.
public class grPostGrades extends JFrame implements ActionListener, MouseListener, TableModelListener
{
  private Cursor dCURSOR;
  private Cursor wCURSOR;
  
  private JTextField setupMassCalcschT;
  private JTextField setupMassCalcGradeT;
  private JComboBox setupMassCalcdisC;
  private JComboBox setupMassCalcYearB;
  private grDetailedComboBox teacherCB;
  private grDetailedComboBox coursesCB;
  
  private JPanel tablePanel;
  private grStatusBar statusBar;
  
  private JScrollPane tableScroll;
  private JTable listTable;
  private grListModel tableModel;
  private Master master;
  
  private VOV2MDObjectArray objArray;
  private Vector headers;
  private Vector rows;
  private String Permit;
  private String statusName;
  
  private String schoolNumber;
  private String schoolYear;
  private String districtNumber;

  private JCheckBox termCheckBox1;
  private JCheckBox termMassCalcCheckBox1;
  private JCheckBox termCheckBox2;
  private JCheckBox termMassCalcCheckBox2;
  private JCheckBox termCheckBox3;
  private JCheckBox termMassCalcCheckBox3;
  private JCheckBox termCheckBox4;
  private JCheckBox termMassCalcCheckBox4;
  private JCheckBox termCheckBox5;
  private JCheckBox termMassCalcCheckBox5;
  private JCheckBox termCheckBox6;
  private JCheckBox termMassCalcCheckBox6;
  private JCheckBox termCheckBox7;
  private JCheckBox termMassCalcCheckBox7;
  private JCheckBox termCheckBox8;
  private JCheckBox termMassCalcCheckBox8;
  private JCheckBox calcOnAll;
  private JCheckBox calcMassCalcOnAll;
  private JCheckBox isReportCardMode;

  private boolean isEight;
  private boolean isFour;
  private boolean hasKP;
  private boolean massCalc;
  private boolean calcOnPartial;

  private static String PROGRAM = "Post Grades Master";

  private JMenu adminMenu;

  private GradeManager gm;
  private HashMap studentMap;
  public HashMap gradeMap;
  private HashMap studentActiveMap;
  private Vector switches; 
  private PamsData studentPD;  
  private grGradeValidator gradeValidator;
  
  /**
   * Builds the request map for the master logic and applies each tagged result row it returns.
   * "calculate" runs a mass calculation from the mass-calc setup fields; any other mode (for
   * example "roster") loads one section for the window's own school, district and year.
   */
  void getData(String mode)
  {
    HashMap param = new HashMap();

    param.put("mode",mode);
    param.put("cat", "Grades");
    param.put("prog", PROGRAM);
    param.put("program", "(PGM)");
    param.put("version", getVersion());
    param.put("permissions", Permit);

    // Mass-calc parameters come from the setup controls, not from the school this window was
    // opened for.
    if (mode.equals("calculate")) //if a mass grade calculation is requested
    {
      param.put("year", (String) setupMassCalcYearB.getSelectedItem());
      param.put("district", (String)setupMassCalcdisC.getSelectedItem()); 
      param.put("school",setupMassCalcschT.getText());
      param.put("grade",setupMassCalcGradeT.getText()); 
      param.put("gradecalc",(calcMassCalcOnAll.isSelected()) ? "ALL Marking Period Grades Within Semester." : "");
      // The first checked box wins in this chain, so only one term4x4 value is ever sent. If none
      // is checked, the key is left out of the map.
      if (termMassCalcCheckBox1.isSelected())
        param.put("term4x4", "1st");
      else if (termMassCalcCheckBox2.isSelected())
        param.put("term4x4", "2nd");
      else if (termMassCalcCheckBox3.isSelected())
        param.put("term4x4", "3rd");
      else if (termMassCalcCheckBox4.isSelected())
        param.put("term4x4", "4th");
      else if (termMassCalcCheckBox5.isSelected())
        param.put("term4x4", "ALL");

      // term2x8 is chosen on its own, so it can be sent together with term4x4.
      if (termMassCalcCheckBox6.isSelected())
        param.put("term2x8", "1st");
      else if (termMassCalcCheckBox7.isSelected())
        param.put("term2x8", "2nd");
      else if (termMassCalcCheckBox8.isSelected())
        param.put("term2x8", "Both");
    }
    else
    {
      // In roster mode the section comes from the course picker, so a section must be selected
      // before this runs.
      param.put("year", this.schoolYear);
      param.put("district", this.districtNumber);
      param.put("school", this.schoolNumber);
      param.put("section", getSelectedSection());
      param.put("gradecalc",(calcOnAll.isSelected()) ? "ALL Marking Period Grades Within Semester." : "");
      if (termCheckBox1.isSelected())
        param.put("term4x4", "1st");
      else if (termCheckBox2.isSelected())
        param.put("term4x4", "2nd");
      else if (termCheckBox3.isSelected())
        param.put("term4x4", "3rd");
      else if (termCheckBox4.isSelected())
        param.put("term4x4", "4th");
      else if (termCheckBox5.isSelected())
        param.put("term4x4", "ALL");

      if (termCheckBox6.isSelected())
        param.put("term2x8", "1st");
      else if (termCheckBox7.isSelected())
        param.put("term2x8", "2nd");
      else if (termCheckBox8.isSelected())
        param.put("term2x8", "Both");
    }
    
    param.put("calcOnPartial", String.valueOf(calcOnPartial));/* partial grades */
    // The current grade map goes out with the request. A "gradeMap" row in the reply replaces this
    // field.
    param.put("gradeMap", this.gradeMap);
    param.put("reportmode", isReportCardMode.isSelected() ? "Report Card Mode" : "Progress Report Mode");
    //connect to master logic
    PamsData result = grPostGradeMasterLogic.getData(master.getConnection(), param,this.master.getSA());

    try
    {
      // Each result row is a pair. Element 0 is a tag naming the payload and element 1 is the
      // payload. Rows are handled in the order returned, so "mainPD" builds the table with
      // whatever student and grade maps were set by earlier rows.
      if (result != null)
      {
        result.beforeFirst();
        while(result.next())
        {
          Vector v = result.getRow();
          if ((v.elementAt(0)).toString().equals("messagePD"))
          {
            PamsData messagePD = (PamsData) v.elementAt(1);
            try
            {
              // Message rows are joined with <P> separators and shown in one dialog. Blank or null
              // messages are skipped, and no dialog appears if all of them are blank.
              messagePD.beforeFirst();
              String tStr;
              StringBuffer messageSB = new StringBuffer();
              while (messagePD.next())
              {
                tStr = formatData(messagePD.getRow().elementAt(0),"");
                if (!tStr.isEmpty())
                  messageSB.append(tStr + "<P>");
              }
              if (messageSB.length() > 0)
                showErrorDialog("Message",messageSB.toString());
            }
            catch (Exception ex)
            {
              showErrorDialog("Error", "Failure in grPostGrades.getData()-3: \n" + ex.getMessage());
            }
          }
          else
          if ((v.elementAt(0)).toString().equals("studentsPD"))
          {
            // Both maps are rebuilt from scratch on every students reply, keyed by record number.
            // A later row with the same record number overwrites the earlier one.
            studentMap = new HashMap();
            studentActiveMap = new HashMap();
            studentPD = (PamsData) v.elementAt(1);
            

            try
            {
              studentPD.beforeFirst();
              while(studentPD.next())
              {
                studentRecord student = ((studentRecord) studentPD.getRow().elementAt(0));
                // A null status falls back to "DROPPED", so a student with no status is left out
                // of the active map.
                String status = formatData(studentPD.getRow().elementAt(1),"DROPPED");
                studentMap.put(student.getRecnum(),student);
                if (!status.equals("DROPPED"))
                  studentActiveMap.put(student.getRecnum(),student);
              }
            }
            catch (Exception ex)
            {
              showErrorDialog("Error", "Failure in grPostGrades.getData()-4: \n" + ex.getMessage());
            }
          }
          else
          if ((v.elementAt(0)).toString().equals("gradeMap"))
          {
            try
            {
              gradeMap = (HashMap)v.elementAt(1);
            }
            catch (Exception ex)
            {
              showErrorDialog("Error", "Failure in grPostGrades.getData()-5: \n" + ex.getMessage());
            }
          }
          else
          if (v.elementAt(0).toString().equals("switches"))
          {
            try
            {
              switches = (Vector)v.elementAt(1);
              // The validator is given the new switches before any "mainPD" row builds a table
              // that uses it.
              gradeValidator.setSwitches(switches);
            }
            catch (Exception ex)
            {
              showErrorDialog("Error", "Failure in grPostGrades.getData()-6: \n" + ex.getMessage());
            }
          }
          else
          if ((v.elementAt(0)).toString().equals("mainPD"))
          {
            try
            {
              PamsData pd = (PamsData) v.elementAt(1);

              // gm is read back from the request map after the logic call. It is only set if that
              // call stored a "gradeManager" entry in the map; otherwise it becomes null.
              gm = (GradeManager)param.get("gradeManager");
              setData(pd);
            }
            catch (Exception ex)
            {
              showErrorDialog("Error", "Failure in grPostGrades.getData()-7: \n" + ex.getMessage());
            }
          }
          else 
            showErrorDialog("Error", "Failure in grPostGrades.getData()-8 PamsData: " + v.elementAt(0).toString());
        } //End of while loop
        // The completion dialog appears even if some rows reported errors. Its title shows the
        // number of result rows.
        if (mode.equals("calculate"))
          showErrorDialog("Process Completed - " + result.getRowCount(),"The grades calculation has been completed.");
      } 
      else
        showErrorDialog("Error", "Failure in grPostGrades.getData()-2");
    }
    catch(Exception e)
    {
    showErrorDialog("Error", "Failure in grPostGrades.getData()-0: " + e.getMessage());
    }
  } //End of getData method

  /**
   * Returns the trimmed, scrubbed text of object, or of sub when object is null. Both values must
   * be Strings, or the cast throws.
   */
  private String formatData(Object object, Object sub)
  {
     String value = ((object != null) ? ((String)object).trim() : ((String)sub).trim());
     return StringUtil.scrub(value);
  }

  /**
   * Replaces the grade table with one built from pd. The model is given the live term check boxes,
   * not their current values, so it sees later changes to them.
   */
  private void setData(PamsData pd)
  {
    try 
    {
      //clear the table
      tablePanel.removeAll();
      this.tableScroll.removeAll();

      headers = pd.get_HEADER();
      rows = pd.get_ROWS();
      // Rows are turned into a rows x headers object array; for example, 25 rows with 10 headers
      // gives a 25x10 array.
      Object[][] obj = VOV2MDObjectArray.fixVector(rows, rows.size(), headers.size());
      tableModel = new grListModel(obj, headers, this.gm, this.gradeValidator);
      tableModel.Permit = this.Permit;
      tableModel.isFour = this.isFour;
      tableModel.isEight = this.isEight;
      tableModel.termCheckBox1 = this.termCheckBox1;
      tableModel.termCheckBox2 = this.termCheckBox2;
      tableModel.termCheckBox3 = this.termCheckBox3;
      tableModel.termCheckBox4 = this.termCheckBox4;
      tableModel.termCheckBox6 = this.termCheckBox6;
      tableModel.termCheckBox7 = this.termCheckBox7;
      tableModel.studentMap = this.studentMap;
      tableModel.gradeMap = this.gradeMap;
      tableModel.addTableModelListener(this);

      TableSorter sorter = new TableSorter(tableModel);
      listTable = new JTable(sorter);
      // Ends an edit in progress when the table loses focus, so a typed grade is committed instead
      // of dropped.
      listTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
      addToolTipListenerInHeader(listTable);
      listTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

      listTable.setCellSelectionEnabled(true);
      listTable.setColumnSelectionAllowed(true);

      ListSelectionModel rowSM = listTable.getSelectionModel();
      // With cell selection on, moving within a row changes only the column model. For that reason
      // the same handler is attached to both the row and the column selection models.
      rowSM.addListSelectionListener(new ListSelectionListener()
      {
        public void valueChanged(ListSelectionEvent e)
        {
          //Ignore extra message
          if (e.getValueIsAdjusting())
              return;

          ListSelectionModel lsm = (ListSelectionModel) e.getSource();
          if (!lsm.isSelectionEmpty()) {
            lsm.getMinSelectionIndex();
            // Columns 0 to 2 show the status name in the status bar. Columns after those load
            // comments for the selected cell.
            if (listTable.getSelectedColumn() > 2) {
              getComments();
            } else {
              statusBar.setText(statusName);
            }
          }
        }
      });

      listTable.setCellSelectionEnabled(true);
      listTable.setColumnSelectionAllowed(true);

      //Listener for columns
      ListSelectionModel colSM = listTable.getColumnModel().getSelectionModel();
      colSM.addListSelectionListener(new ListSelectionListener(){
        public void valueChanged(ListSelectionEvent e) {
          //Ignore extra message
          if (e.getValueIsAdjusting())
            return;

          ListSelectionModel lsm = (ListSelectionModel) e.getSource();
          if (!lsm.isSelectionEmpty()) {
            lsm.getMinSelectionIndex();
            if (listTable.getSelectedColumn() > 2) {
              getComments();
            } else {
              statusBar.setText(statusName);
            }
          }
        }
      });
      sorter.addMouseListenerToHeaderInTable(listTable, 1);

      //Create the scroll pane and add the table to it.
      JScrollPane tableScroll = new JScrollPane(listTable);
      JViewport jvp = new JViewport();
      jvp.setView(new grRowNumberColumnHeader(listTable));
      tableScroll.setRowHeader(jvp);
      // In mass calculation the table is built but kept hidden.
      if (!massCalc)
        tableScroll.repaint();
      
      //Add all the components together
      tablePanel.setBackground(PamsColor.DK_PANEL);
      tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      listTable.setPreferredScrollableViewportSize(new Dimension(700, 350));
      listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);  

      JPanel FooterPanel = new JPanel();
      setColumnWidth();
      tablePanel.add(tableScroll, BorderLayout.CENTER);
      tablePanel.add(FooterPanel, BorderLayout.SOUTH);
      
      if (massCalc) {
    	  tablePanel.setVisible(false);
      } else {
    	  tablePanel.setVisible(true);
    	  tablePanel.repaint();
          tablePanel.revalidate();	
          this.repaint();
    	  this.setVisible(true);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  
  }
  
  /**
   * Rebuilds the table with a single row of blank cells, one per header. This relies on headers
   * from an earlier load; if none exist, the failure is only printed.
   */
  private void resetEmptyTable() 
  {
	    try 
	    {
	      //clear the table
	      tablePanel.removeAll();
	      this.tableScroll.removeAll();

	      // build a single empty row
	      int numCols = headers.size();
	      Vector dummyv = new Vector(1,1);
	      for (int ii = 0; ii < numCols; ii++)
		    	dummyv.addElement("");

	      Vector temprows = new Vector(1,1);
	      temprows.addElement(dummyv);
	      rows = temprows;

	      Object[][] obj = VOV2MDObjectArray.fixVector(rows, rows.size(), headers.size());
	      tableModel = new grListModel(obj, headers, this.gm, this.gradeValidator);
	      tableModel.Permit = this.Permit;
	      tableModel.isFour = this.isFour;
	      tableModel.isEight = this.isEight;
	      tableModel.termCheckBox1 = this.termCheckBox1;
	      tableModel.termCheckBox2 = this.termCheckBox2;
	      tableModel.termCheckBox3 = this.termCheckBox3;
	      tableModel.termCheckBox4 = this.termCheckBox4;
	      tableModel.termCheckBox6 = this.termCheckBox6;
	      tableModel.termCheckBox7 = this.termCheckBox7;
	      tableModel.studentMap = this.studentMap;
	      tableModel.gradeMap = this.gradeMap;
	      tableModel.addTableModelListener(this);

	      TableSorter sorter = new TableSorter(tableModel);
	      listTable = new JTable(sorter);
	      listTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
	      addToolTipListenerInHeader(listTable);
	      listTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

	      listTable.setCellSelectionEnabled(true);
	      listTable.setColumnSelectionAllowed(true);

	      ListSelectionModel rowSM = listTable.getSelectionModel();
	      rowSM.addListSelectionListener(new ListSelectionListener()
	      {
	        public void valueChanged(ListSelectionEvent e)
	        {
	          //Ignore extra message
	          if (e.getValueIsAdjusting())
	              return;

	          ListSelectionModel lsm = (ListSelectionModel) e.getSource();
	          if (!lsm.isSelectionEmpty()) {
	            lsm.getMinSelectionIndex();
	            if (listTable.getSelectedColumn() > 2) {
	              getComments();
	            } else {
	              statusBar.setText(statusName);
	            }
	          }
	        }
	      });

	      listTable.setCellSelectionEnabled(true);
	      listTable.setColumnSelectionAllowed(true);

	      //Listener for columns
	      ListSelectionModel colSM = listTable.getColumnModel().getSelectionModel();
	      colSM.addListSelectionListener(new ListSelectionListener(){
	        public void valueChanged(ListSelectionEvent e) {
	          //Ignore extra message
	          if (e.getValueIsAdjusting())
	            return;

	          ListSelectionModel lsm = (ListSelectionModel) e.getSource();
	          if (!lsm.isSelectionEmpty()) {
	            lsm.getMinSelectionIndex();
	            if (listTable.getSelectedColumn() > 2) {
	              getComments();
	            } else {
	              statusBar.setText(statusName);
	            }
	          }
	        }
	      });
	      sorter.addMouseListenerToHeaderInTable(listTable, 1);

	      //Create the scroll pane and add the table to it.
	      JScrollPane tableScroll = new JScrollPane(listTable);
	      JViewport jvp = new JViewport();
	      jvp.setView(new grRowNumberColumnHeader(listTable));
	      tableScroll.setRowHeader(jvp);
	      if (!massCalc)
	        tableScroll.repaint();
	      
	      //Add all the components together
	      tablePanel.setBackground(PamsColor.DK_PANEL);
	      tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	      listTable.setPreferredScrollableViewportSize(new Dimension(700, 350));
	      listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);  

	      JPanel FooterPanel = new JPanel();
	      setColumnWidth();
	      tablePanel.add(tableScroll, BorderLayout.CENTER);
	      tablePanel.add(FooterPanel, BorderLayout.SOUTH);
	      
	      if (massCalc) {
	    	  tablePanel.setVisible(false);
	      } else {
	    	  tablePanel.setVisible(true);
	    	  tablePanel.repaint();
	          tablePanel.revalidate();	
	          this.repaint();
	    	  this.setVisible(true);
	      }
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  
  }
//Action events
//*************************************************

  void coursesC_actionPerformed(ActionEvent e)
  {
    //close the combo box
    coursesCB.hidePopup();
    String section = getSelectedSection();
    // An empty section means the "SELECTION REQUIRED" row or no row is selected. In that case the
    // table is blanked and the server is not called.
    if (section.isEmpty())
    {
      resetEmptyTable();
      return;
    }
    else
    {
      // The wait cursor is shown only while the blocking load runs.
      setCursor(wCURSOR);
      getData("roster");
      setCursor(dCURSOR);
    }
  }

//Private methods
//*************************************************


  private void getTeachers()
  {
    // Both sides of the non-short-circuit & are always evaluated. The admin menu is disabled only
    // for a TE profile when hasKP is set.
    if (hasKP & master.getSA().getUserProfile().equals("TE"))
      adminMenu.setEnabled(false);
    else
      adminMenu.setEnabled(true);


    PamsData pd = SetupValue.getTeacherBySecurity(new PCLDataLink(this.master.getConnection()), this.master.getSA(), schoolYear, districtNumber, schoolNumber);
    
    try
    {
        List<List<?>> tableData = new ArrayList<List<?>>();
        // The first row is a placeholder with an empty id. Choosing it makes getCourses return
        // without loading anything.
        tableData.add(new ArrayList<String>(
        		Arrays.asList("", "SELECTION REQUIRED")));
        pd.beforeFirst();
        while (pd.next()) {
        	tableData.add(new ArrayList<String>(
        		Arrays.asList((String) pd.getRow().elementAt(0), ((String)pd.getRow().elementAt(1)))));
        }
        teacherCB.setTableData((List<List<?>>) tableData);
    }
    catch (Exception e) { }
  }
  
  /**
   * Loads the sections for the selected teacher into the course picker and selects the first one.
   */
  private void getCourses()
  {
      teacherCB.hidePopup();
      String teacherId = "";
      String teacherName = "SELECTION REQUIRED";
      try
      {
      	  // If there is no selected row or it is too short, the empty default id is kept, and the
      	  // method returns without a query.
      	  List<? extends Object> rowData = teacherCB.getSelectedRow();
      	  teacherId = rowData.get(0).toString();
      	  teacherName = rowData.get(1).toString();
      }
      catch (Exception e) { }
      
      if (teacherId.isEmpty())
      {
        return;
      }
      else
      {
        //general information
        HashMap param = new HashMap();
        param.put("year", this.schoolYear);
        param.put("district", this.districtNumber);
        param.put("school", this.schoolNumber);
        param.put("teacherid", teacherId);
        // These flags are passed through to the section lookup as Boolean values, not strings.
        param.put("isLoaded", true);
        param.put("showComment", true);

        PamsData pd = SetupValue.getTeachersSections(new PCLDataLink(this.master.getConnection()), param);
        
        try
        {
            List<List<?>> tableData = new ArrayList<List<?>>();
            pd.beforeFirst();
            while (pd.next()) {
                // Each section row must have at least eight String columns, or the whole fill is
                // abandoned by the empty catch.
                tableData.add(new ArrayList<String>(
                		Arrays.asList((String) pd.getRow().elementAt(0),
                		(String) pd.getRow().elementAt(1),
                		(String) pd.getRow().elementAt(2),
                		(String) pd.getRow().elementAt(3),
                		(String) pd.getRow().elementAt(4),
                		(String) pd.getRow().elementAt(5),
                		(String) pd.getRow().elementAt(6),
                		(String) pd.getRow().elementAt(7))));
            }
            coursesCB.setTableData((List<List<?>>) tableData);
            coursesCB.setSelectedRowItem(0);
            coursesCB.setSelectedIndex(0);
        }
        catch (Exception e) { }
      }
    
  }
  
//Static sub
//*****************************************    
  public static void showErrorDialog(String title, String message)
  {
    // The null parent centres the dialog on the screen rather than on this window. These dialogs
    // are static so other classes can call them without an instance.
    JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
  }
  
  public static void showPermissionDialog() 
  { 
    JOptionPane.showMessageDialog(null, 
                                    "Permission Denied. Please See Your Administrator " + 
                                    "If You Feel this is Incorrect.", 
                                    "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE); 
  } 
  
  /**
   * Shows the About box modally, centred on this frame.
   */
  private void showAboutDialog() 
  { 
    AboutDialogBox adb = new AboutDialogBox(this, PROGRAM,"grPostGrades","04.29.14"); 
    Dimension adbSize = adb.getPreferredSize(); 
    Dimension frmSize = this.getSize(); 
    Point loc = this.getLocation(); 
    // Centres the dialog over the frame. For example, an 800x600 frame at (100,50) with a 400x300
    // dialog puts the dialog at (300,200).
    adb.setLocation((frmSize.width - adbSize.width) / 2 + loc.x, (frmSize.height - adbSize.height) / 2 + loc.y); 
    adb.setModal(true); 
    adb.setVisible(true); 
  }   

}
