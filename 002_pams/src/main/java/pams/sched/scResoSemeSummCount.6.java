package pams.sched;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class scResoSemeSummCount extends JFrame implements Runnable, Printable
{

  TableSorter tableSorter;
  resoSemeSummCountModel resoM;

  Vector myTblHeadersV;

  showDialog myDialog;

  JPanel myTablePanel = new JPanel(new GridLayout(1, 1));
  JScrollPane myTblScroll = new JScrollPane();

  JTable myTable = new JTable();

  PAMSComboBox yrCombo;

  boolean resetAlreadyBool = false;


  /**
   * Shows a table with one row of empty cells, one per header, and clears resetAlreadyBool. Clicks
   * on that row find blank cells and only show the no-count message.
   */
  void createBlankTable()
  {
    try
    {
      Vector colsV = new Vector(1,1);
      Vector blankTableV = new Vector(1,1);
      colsV = new Vector(1,1);
      for (int y=0; y<myTblHeadersV.size(); y++)
        colsV.addElement("");
      blankTableV.addElement(colsV);
      createScreensTable(blankTableV);
      resetAlreadyBool=false;
    }
    catch (Exception clearScnEx)
    {
      System.out.println("in 'createBlankTable', Exception clearScnEx is:  "+clearScnEx);
    }
  }


  /**
   * Rebuilds the whole table from tablesInfoV, which is a vector of rows, each a vector of cells
   * in myTblHeadersV order. The old scroll pane is removed first so only one table is ever in the
   * panel. A new model, sorter, JTable and mouse listener are created on each call.
   */
  void createScreensTable(Vector tablesInfoV)
  {
    try
    {
      // On the first call the scroll pane has not been added yet, so any failure from remove is
      // ignored.
      try {myTablePanel.remove(myTblScroll);} catch (Exception scrollRmEx) {}
   myTable.removeAll();
      myTablePanel.revalidate();
      myTablePanel.repaint();
      resoM = new resoSemeSummCountModel(tablesInfoV, myTblHeadersV, tablesInfoV.size(), myTblHeadersV.size());
      tableSorter = new TableSorter(resoM);
      myTable =  new JTable(tableSorter);
      // Header clicks sort through the sorter, and reordering is turned off so that view column
      // positions stay equal to the model indices the listener compares against.
      tableSorter.addMouseListenerToHeaderInTable(myTable);
      myTable.getTableHeader().setReorderingAllowed(false);
      myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      TableColumnModel cmodel = myTable.getColumnModel();
      ListSelectionModel rmodel = myTable.getSelectionModel();
      ListSelectionModel cellmodel = myTable.getSelectionModel();
      // Auto-resize is off so the fixed widths from setColumnSizes hold and the horizontal scroll
      // bar appears when the columns are wider than the view.
      myTable.setAutoResizeMode (JTable.AUTO_RESIZE_OFF);
      myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
      JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      myTable.setPreferredScrollableViewportSize(new Dimension (500, 375));
      //Listen for mouse clicks on single cell
      myTable.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent e)
        {
          try
          {
            int selectedRowI = myTable.getSelectedRow(), colClickedI = myTable.getSelectedColumn();
            // Only the teacher column and the count columns react to a press. Clicks on district,
            // school or other columns do nothing, and selectedRowI is -1 when nothing is selected.
            if ( (selectedRowI>-1) && ((colClickedI==getColNumByHeadName("TEACHER")) ||
             (colClickedI==getColNumByHeadName("TOT")) ||
              (colClickedI==getColNumByHeadName("S1"))  ||
              (colClickedI==getColNumByHeadName("S2"))  ||
              (colClickedI==getColNumByHeadName("S3"))  ||
              (colClickedI==getColNumByHeadName("S4"))  ) )
            {
              String teacherS="", tdistS="", tschoolS="", tyearS="";
              String cellvalS="";
              String headvalS="";
              try
              {
                // Values are read through the table's model, which is the TableSorter wrapping
                // resoM, not resoM itself, so the view row is used as-is.
                teacherS = (String)myTable.getModel().getValueAt(selectedRowI, getColNumByHeadName("TEACHER"));
                if (teacherS==null) teacherS = "";
                teacherS = teacherS.trim();
                cellvalS = (String)myTable.getModel().getValueAt(selectedRowI, colClickedI);
                if (cellvalS==null) cellvalS = "";
                cellvalS = cellvalS.trim();
                headvalS = myTable.getModel().getColumnName(colClickedI);
                if (headvalS==null) headvalS = "";
                headvalS = headvalS.trim();
                // A blank count cell has nothing to list, so the detail query is skipped.
                if (cellvalS.equals(""))
                {
                  myDialog = new showDialog(getContentPane(),
                  "No count exists for the row you selected.", true);
                  return;
                }
                // A teacher name cell is clickable only when at least one of TOT and S1 to S4
                // holds a value. Otherwise the row has no students to list.
                if (colClickedI==getColNumByHeadName("TEACHER"))
                {
                    String v1S="", v2S="", v3S="", v4S="", v5S="";
                    v1S = (String)myTable.getModel().getValueAt(selectedRowI, getColNumByHeadName("TOT"));
                    v2S = (String)myTable.getModel().getValueAt(selectedRowI, getColNumByHeadName("S1"));
                    v3S = (String)myTable.getModel().getValueAt(selectedRowI, getColNumByHeadName("S2"));
                    v4S = (String)myTable.getModel().getValueAt(selectedRowI, getColNumByHeadName("S3"));
                    v5S = (String)myTable.getModel().getValueAt(selectedRowI, getColNumByHeadName("S4"));
                    if (v1S==null) v1S = "";
                    v1S = v1S.trim();
                    if (v2S==null) v2S = "";
                    v2S = v2S.trim();
                    if (v3S==null) v3S = "";
                    v3S = v3S.trim();
                    if (v4S==null) v4S = "";
                    v4S = v4S.trim();
                    if (v5S==null) v5S = "";
                    v5S = v5S.trim();
                    if ( (v1S.equals("")) && (v2S.equals("")) && (v3S.equals("")) && (v4S.equals("")) && (v5S.equals("")) )
                    {
                      myDialog = new showDialog(getContentPane(),
                      "No count exists for the row you selected.", true);
                      return;
                    }
                }
                // The clicked header text is passed to getstusclicked to pick the semester, so a
                // column without a header cannot be resolved.
                if (headvalS.equals(""))
                {
                  myDialog = new showDialog(getContentPane(),
                  "Unable to determine which column was clicked.\nThe column has no header.", true);
                  return;
                }
                tdistS = (String)myTable.getModel().getValueAt(selectedRowI, getColNumByHeadName("DIST"));
                if (tdistS==null) tdistS = "";
                tdistS = tdistS.trim();
                tschoolS = (String)myTable.getModel().getValueAt(selectedRowI, getColNumByHeadName("SCH"));
                if (tschoolS==null) tschoolS = "";
                tschoolS = tschoolS.trim();
                // The year comes from the current combo selection, not from the row, so changing
                // the combo after loading makes later clicks query the newly chosen year.
                tyearS = yrCombo.getSelectedItem().toString();
                if (tyearS==null) tyearS = "";
                tyearS = tyearS.trim();
                ResultSet cellstuschedRS = null;
                cellstuschedRS = getstusclicked(teacherS, tdistS, tschoolS, tyearS, headvalS);
                try
                {
                  // first() moves to the opening row and is false when no rows came back. A null
                  // or empty result gets the same lost-connection message, so a query with no
                  // matches looks like a dropped connection.
                  if ( (cellstuschedRS!=null) && (cellstuschedRS.first()) )
                  {
                            Vector tvectorV = new Vector(1,1);
                    tvectorV = createdetvector(cellstuschedRS);
                    // The result set is closed before the detail window opens. createdetvector
                    // also closes it, so both closes are wrapped to ignore a second close.
                    try {cellstuschedRS.close();   cellstuschedRS = null;} catch (Exception closestuschedRS) {}
                            createDetScreenTable(tvectorV, headvalS, teacherS, tschoolS);
                    return;
                  }
                  new showDialog(getContentPane(), "Student records are no longer available.\n\nYou may have lost your connection to the server.\n", true);
                  return;
                }
                catch (Exception chkcellstus)
                {
                  System.out.println("exception chkcellstus is:  "+chkcellstus);
                  new showDialog(getContentPane(), "Problem checking for student for the cell clicked.\n\nERROR:\n\n"+chkcellstus, true);
                return;
                }
            }
            catch (Exception showcellclick)
            {
              System.out.println("exception showcellclick is:  "+showcellclick);
             return;
            }
          }
          }
          catch (Exception valChEx)
          {
            System.out.println("in 'mouseListener' for myTable, Exception valChEx is:  "+valChEx);
          }
        }
      });
  // set column widths and tool tips
      setColumnSizes();
      setColumnTips();
      myTablePanel.add(myTblScroll);
      myTablePanel.revalidate();
      myTablePanel.repaint();
    }
    catch (Exception allEx)
    {
      System.out.println("in 'createScreensTable', exception allEx is: "+allEx);
      myDialog = new showDialog(getContentPane(), "Unable to show the class roster table" , true);
    }
  }


  /**
   * The teacher column is set to 150 pixels and every other column to 50. All columns can shrink
   * to 0 and grow to 300.
   */
  public void setColumnSizes()
  {
    try
    {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = myTable.getModel().getColumnCount();
      myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      for (int ii = 0; ii < numCols; ii++)
      {
        column = myTable.getColumnModel().getColumn(ii);
        // A missing column stops sizing for the rest of the columns instead of skipping just that
        // one.
        if (column==null) {return;}
        if (column.getModelIndex()==getColNumByHeadName("TEACHER"))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(150);
          column.setWidth(150);
        }
        else if (column.getModelIndex()==getColNumByHeadName("DIST"))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(50);
          column.setWidth(50);
        }
        else
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(50);
          column.setWidth(50);
        }
      }
    }
    catch (Exception e)
    {
      System.out.println("In 'setColumnSizes' Exception e is:'"+e);
      System.out.println("Table's columns will NOT be sized");
    }
  }


  /**
   * Loops over the header count, not the model's column count, so the headers vector and the table
   * must have the same number of columns. Each column gets its own renderer because the tooltip is
   * set on the renderer.
   */
  public void setColumnTips()
  {
    TableColumn column = null;
    for (int i = 0; i < myTblHeadersV.size(); i++)
    {
      column=myTable.getColumnModel().getColumn(i);
      DefaultTableCellRenderer renderer=new DefaultTableCellRenderer();
      if (i==getColNumByHeadName("TEACHER"))
      {
        renderer.setToolTipText("Teacher's name - click for student listing");
        column.setCellRenderer(renderer);
      }
      else if (i==getColNumByHeadName("TOT"))
      {
        renderer.setToolTipText("Total number of students for all semesters - click for student listing");
        column.setCellRenderer(renderer);
      }
      else if (i==getColNumByHeadName("S1"))
      {
        renderer.setToolTipText("Total number of students for semester 1 - click for detail student listing");
        column.setCellRenderer(renderer);
      }
      else if (i==getColNumByHeadName("S2"))
      {
        renderer.setToolTipText("Total number of students for semester 2 - click for detail student listing");
        column.setCellRenderer(renderer);
      }
      else if (i==getColNumByHeadName("S3"))
      {
        renderer.setToolTipText("Total number of students for semester 3 - click for detail student listing");
        column.setCellRenderer(renderer);
      }
      else if (i==getColNumByHeadName("S4"))
      {
        renderer.setToolTipText("Total number of students for semester 4 - click for detail student listing");
        column.setCellRenderer(renderer);
      }
      else if (i==getColNumByHeadName("DIST"))
      {
        renderer.setToolTipText("District number");
        column.setCellRenderer(renderer);
      }
      else if (i==getColNumByHeadName("SCH"))
      {
        renderer.setToolTipText("School number");
        column.setCellRenderer(renderer);
      }
      else
      {
        renderer.setToolTipText("Unknown column");
        column.setCellRenderer(renderer);
      }
    }
  }




  /**
   * Builds one detail row per student, with six cells in this order: running number, id, full
   * name, grade, ethnic code, gender. The running number starts at 1. For last "Smith", first
   * "Ann" and an empty middle name, the name cell is "Smith, Ann " with a trailing space.
   */
  Vector createdetvector(ResultSet instusRS)
  {
    Vector newV = new Vector(1, 1);
    try
    {
      // A null or empty result set returns an empty vector. It moves to the first row because the
      // caller has already called first() on the same set.
      if (instusRS.first())
      {
        String sidnoS="", lnameS="", fnameS="", midnameS="", gradeS="";
              String ethS="", genderS="";
              Vector colsV = new Vector(1, 1);
              int   cntrI=0;

        do
        {
          try
          {
                sidnoS = instusRS.getString("stsidno");
                if (sidnoS==null) sidnoS = "";
                sidnoS = sidnoS.trim();
                lnameS = instusRS.getString("stlname");
                if (lnameS==null) lnameS = "";
                lnameS = lnameS.trim();
                fnameS = instusRS.getString("stfname");
                if (fnameS==null) fnameS = "";
                fnameS = fnameS.trim();
                midnameS = instusRS.getString("stmidname");
                if (midnameS==null) midnameS = "";
                midnameS = midnameS.trim();
                gradeS = instusRS.getString("stgrade");
                if (gradeS==null) gradeS = "";
                gradeS = gradeS.trim();
                ethS = instusRS.getString("stethnic");
                if (ethS==null) ethS = "";
                ethS = ethS.trim();
                genderS = instusRS.getString("stgender");
                if (genderS==null) genderS = "";
                genderS = genderS.trim();
            colsV = new Vector(1, 1);
            cntrI++;
            String cntrS = "";
            cntrS+=cntrI;
                colsV.addElement(cntrS);
                colsV.addElement(sidnoS);
                colsV.addElement(lnameS+", "+fnameS+" "+midnameS);
                colsV.addElement(gradeS);
                colsV.addElement(ethS);
                colsV.addElement(genderS);
            newV.addElement(colsV);
          }
          catch (Exception getstuclickinfo)
          {
            System.out.println("exception getstuclickinfo is:  "+getstuclickinfo);
            myDialog = new showDialog(getContentPane(), "Problem creating the detail screen.\n\nERROR:\n\n"+getstuclickinfo, true);
            // A failure on any row stops the loop and returns the rows collected so far, so the
            // detail screen can show a partial list after the error dialog.
            try {colsV = null;    instusRS.close();   instusRS = null; return newV;} catch (Exception closeinstuRSex1) {return newV;}
          }
        } while (instusRS.next());
        colsV = null;
      }
    }
    catch (Exception createdetvecex)
    {
      System.out.println("exception createdetvecex is:  "+createdetvecex);
      myDialog = new showDialog(getContentPane(), "Unable to store the students to display on the screen.\n\nERROR:\n\n"+createdetvecex, true);
    }
    // Reached after success and after the outer catch, so the set is closed on every path except
    // the early return inside the row loop, which closes it there.
    try {instusRS.close();   instusRS = null;} catch (Exception closeinstuRSex2)
      {
      }
    return newV;
  }


}
