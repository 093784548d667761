package pams.sched;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.showDialog;

/**
 * Frame for bulk block loading: a student list with check boxes, a roster table and a
 * single-course table. Each show method rebuilds its table from scratch with a new model and
 * sorter.
 */
public class scBlockQuickLoad extends JFrame implements Runnable
{
  /**
   * Holds at most one open student schedule window. Clicking a new name disposes the previous one
   * before opening another.
   */
  scStuSchedule tsched;

  private Color greenColor;

  private String singleSectS;
  private String selstdS;

  //---Resolution (single course) table, shown in resoF
  private blkquickloadsingleTblModel mblkresoquickloadM;
  private JFrame resoF;
  private JPanel resomidP;
  private JScrollPane resoSP;
  private JTable resoTbl;

  //----Roster quick load table, placed in rosterSP
  private blkquickloadrosterTblModel mblkrosterquickloadM;
  private JPanel rostmidP;
  private JScrollPane rosterSP;
  private JTable rosterTbl;

  /**
   * Replaced on every confirmed section choice. The reference is dropped and a new thread is
   * created each time.
   */
  private singlecourseThread singleT;   //used one at a time

  //----Student list (left side, placed in a leftTableSP)
  private blkquickloadstuTblModel mblkstuquickloadM;
  private TableSorter fastblkstutableSorter;
  private TableSorter fastblkrostertableSorter;
  private TableSorter fastblkresotableSorter;
  private JTable stusTbl;

  //---Check boxes for the headers on stusTbl, rosterTbl, and resoTbl;
  //---when selected, the matching sorter is put into editing mode
  private JCheckBox checkStuBlockChangeTo;
  private JCheckBox checkRosterBlockChangeTo;
  private JCheckBox checkResoBlockChangeTo;

  //---Header arrays for the stusTbl, rosterTbl, resoTbl tables
  private Vector mystustableheadersV;
  private Vector myrostertableheadersV;
  private Vector myresotableheadersV;

  //----Passed on to the student schedule program
  private Master master;

  //---School and year passed on to the student schedule program
  public static String schoolNumberS = "";
  public static String schoolDistrictS = "";
  public static String userYearS = "";

  private JScrollPane leftTableSP;
  private JPanel leftTablePanel; 	  //Panel to put table containing students

  // *****************************************************************************
  // *                         showresotable                                     *
  // *---------------------------------------------------------------------------*
  // * Will generate the table to display in resomidP.                            *
  // *****************************************************************************
  private void showresotable(Vector tablesInfoV)
  {
    try
    {
      // On a rebuild the old scroll pane is detached first. A failure here is ignored so the new
      // table is still built, for example on the first call.
      try
      {
        resomidP.remove(resoSP);
      }
      catch(Exception e1) { }

      resoTbl.removeAll();

      // Revalidate and repaint after the removal so the panel does not keep drawing the old table
      // while the new one is built.
      resomidP.revalidate();
      resomidP.repaint();

      // Row and column counts come from the passed rows and the stored headers. The header vector
      // must match the width of each row vector.
      mblkresoquickloadM = new blkquickloadsingleTblModel(tablesInfoV,myresotableheadersV,
        tablesInfoV.size(),myresotableheadersV.size());

      //---Create the new table, add mouse listener for selection of a section
      fastblkresotableSorter = new TableSorter(mblkresoquickloadM);
      resoTbl = new JTable(fastblkresotableSorter);

      //----Allow the saving of editing information; causes the table to "float"
      //----changes in course when true
      checkResoBlockChangeTo.addChangeListener(new ChangeListener()
      {
        public void stateChanged(ChangeEvent e)
        {
          // Only turning the box on sets editing. It is cleared when the table header is pressed,
          // further down.
          if(checkResoBlockChangeTo.isSelected())
          {
            fastblkresotableSorter.editing = true;
          }
        }
      });

      fastblkresotableSorter.addMouseListenerToHeaderInTable(resoTbl,checkResoBlockChangeTo);
      resoTbl.getTableHeader().setReorderingAllowed(false);
      //---Allow one click selection
      resoTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      resoTbl.setCellSelectionEnabled(false);
      resoTbl.setAutoResizeMode(resoTbl.AUTO_RESIZE_OFF);
      //---Scrolling pane for table
      resoSP = new JScrollPane(resoTbl,
        ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      //----Width parameter: sum of column widths +/- scrollbar width.
      resoTbl.setPreferredScrollableViewportSize(
        new Dimension(750,375));

      //----All header columns to be where fixed
      JTableHeader aHeader = resoTbl.getTableHeader();
      aHeader.setReorderingAllowed(false);

      // Pressing the header always leaves editing mode, whatever the check box shows.
      aHeader.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent me)
        {
          fastblkresotableSorter.editing = false;
        }
      });

      resoTbl.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent e)
        {
          try
          {
            int colClickedI = 0;
            String sectS = "";
            String teaS = "";
            String courseS = "";
            String gdS = "";
            String tstdS = "";
            // The cell values are read from the model by header name, so the lookups keep working
            // whatever the column position is.
            int selectedRowI = resoTbl.getSelectedRow();
            colClickedI = resoTbl.getSelectedColumn();

            if(selectedRowI > -1) //----Row was clicked
            {
              //---Section number
              sectS = resoTbl.getModel().getValueAt(selectedRowI,
                 gettablecolnumbyheadname("SECT",resoTbl)).toString();
              // Every field falls back to "" and is trimmed, so the dialog text and the
              // blank-section test see no padding.
              if(sectS == null)
                sectS = "";

              sectS = sectS.trim();

              //---Name of teacher
              teaS = resoTbl.getModel().getValueAt(selectedRowI,
                gettablecolnumbyheadname("TEACHER",resoTbl)).toString();
              if(teaS == null)
                teaS = "";

              teaS = teaS.trim();

              //---Course of teacher
              courseS = resoTbl.getModel().getValueAt(selectedRowI,
                gettablecolnumbyheadname("COURSE",resoTbl)).toString();
              if(courseS == null)
                courseS = "";

              courseS = courseS.trim();

              //---Grade of teacher
              gdS = resoTbl.getModel().getValueAt(selectedRowI,
                gettablecolnumbyheadname("GD",resoTbl)).toString();
              if(gdS == null)
                gdS = "";

              gdS = gdS.trim();

              //---Std
              tstdS = resoTbl.getModel().getValueAt(selectedRowI,
                gettablecolnumbyheadname("STD",resoTbl)).toString();
              if(tstdS == null)
                tstdS = "";

              tstdS = tstdS.trim();

              //--Initialize and Set the global variables
              selstdS = "";

              //---If a section was clicked, schedule the students
              if(!sectS.equals(""))
              {
                String schedmsgS = "Are you sure you want to schedule the\n"
                                   + "selected students to:\n\n"
                                   + "Section number:  " + sectS + "\n"
                                   + "Teacher:  " + teaS + "\n"
                                   + "Course:  " + courseS + "\n"
                                   + "Grade:  " + gdS + "\n"
                                   + "Std:  " + tstdS + "\n\n";

                int n = JOptionPane.showConfirmDialog(
                  resoF,schedmsgS,
                  "Schedule Verification",
                  JOptionPane.YES_NO_OPTION);

                // On No, nothing changes. resoF stays open and the previous singleSectS and
                // selstdS values are kept.
                if(n == JOptionPane.YES_OPTION)
                {
                  try
                  {
                    // The selection window is closed and released before the thread starts. A
                    // failure while closing is only logged, and scheduling still goes ahead.
                    resoF.setVisible(false);
                    resoF.dispose();
                    resoF = null;
                  }
                  catch(Exception closeresof)
                  {
                    System.out.println("exception closeresof is:  " + closeresof);
                  }

                  //---Reinitialize the thread, ok even if thread is null
                  try
                  {
                    singleT = null;
                  }
                  catch(Exception e1) { }

                  //---Set the global variables, create thread, start thread.
                  singleSectS = sectS;
                  selstdS = tstdS;

                  singleT = new singlecourseThread();
                  try
                  {
                    // A failure to start is only logged. The user gets no dialog in that case.
                    singleT.start();
                  }
                  catch(Exception exc)
                  {
                    System.out.println("in single course schedule, exception exc is:  " + exc);
                    System.out.println("was trying to start the thread singlecourseThread()");
                  }

                } //---End of "if dialog returns yes ....single course"
              } //---End of "if sectS not blank"
            } //---End of "if row clicked > -1"

          }
          catch (Exception e1)
          {
          }
        }
      });

      // Sizes and tips are applied after the scroll pane exists but before it is added, so the
      // panel shows the finished table.
      setresoColumnSizes();
      setresoColumnTips();

      resomidP.add(resoSP);
      resomidP.revalidate();
      resomidP.repaint();
    }
    catch(Exception allEx)
    {
      System.out.println("in 'showresotable', exception allEx is: " + allEx);
      // Any error during the rebuild leaves resomidP without a table and shows this message
      // instead.
      new showDialog(getContentPane(),"Unable to show the master schedule selection table.",true);
    }
  }

  // *****************************************************************************
  // *                         showrostertable                                   *
  // *---------------------------------------------------------------------------*
  // * Will generate the table to display in rostmidP.                           *
  // *****************************************************************************
  private void showrostertable(Vector tablesInfoV)
  {
    try
    {
      try
      {
        // Same rebuild order as the single-course table: detach, refresh, new model, new sorter,
        // new table.
        rostmidP.remove(rosterSP);
      }
      catch(Exception e1) { }

      rosterTbl.removeAll();

      rostmidP.revalidate();
      rostmidP.repaint();

      mblkrosterquickloadM = new blkquickloadrosterTblModel(tablesInfoV,myrostertableheadersV,
        tablesInfoV.size(),myrostertableheadersV.size());

      //---Create the new table
      fastblkrostertableSorter = new TableSorter(mblkrosterquickloadM);
      rosterTbl = new JTable(fastblkrostertableSorter);

      //----Allow the saving of editing information; causes the table to "float"
      //----changes in course when true
      checkRosterBlockChangeTo.addChangeListener(new ChangeListener()
      {
        public void stateChanged(ChangeEvent e)
        {
          if(checkRosterBlockChangeTo.isSelected())
          {
            fastblkrostertableSorter.editing = true;
          }
        }
      });

      fastblkrostertableSorter.addMouseListenerToHeaderInTable(rosterTbl,checkRosterBlockChangeTo);

      rosterTbl.getTableHeader().setReorderingAllowed(false);

      //---Row selection with a light cyan background
      rosterTbl.setSelectionBackground(new java.awt.Color(204,255,255));
      rosterTbl.setCellSelectionEnabled(false);
      // Whole rows are selected, not single cells, so the Excel adapter works on full roster rows.
      rosterTbl.setRowSelectionAllowed(true);

      //---Set the Excel Adapter onto the table so Excel can be used.
      try
      {
        // The adapter attaches itself to rosterTbl, so no reference is kept. If attaching fails,
        // the table is still shown without it.
        new ExcelAdapter(rosterTbl);
      }
      catch(Exception setexceladapter)
      {
        System.out.println("exception setexceladapter is:  " + setexceladapter);

        new showDialog(getContentPane(),"Unable to attach the Excel Adapter to the\n" +
                       "rostertable.\n\n" +
                       "ERROR:\n\n" +
                       setexceladapter.toString(),true);
      }

      rosterTbl.setAutoResizeMode(rosterTbl.AUTO_RESIZE_OFF);

      //---Scrolling pane for table
      rosterSP = new JScrollPane(rosterTbl,
        ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      //----Width parameter: sum of column widths +/- scrollbar width.
      //----This one for the block header table (rosterTbl).
      rosterTbl.setPreferredScrollableViewportSize(
        new Dimension(360,375));

      //----All header columns to be where fixed
      JTableHeader aHeader = rosterTbl.getTableHeader();
      aHeader.setReorderingAllowed(false);

      aHeader.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent me)
        {
          fastblkrostertableSorter.editing = false;
        }
      });

      setrosterColumnSizes();
      setrosterColumnTips();

      rostmidP.add(rosterSP);
      rostmidP.revalidate();
      rostmidP.repaint();
    }
    catch(Exception allEx)
    {
      System.out.println("in 'showreschedtable', exception allEx is: " + allEx);
      new showDialog(getContentPane(),"Unable to show the block header selection table.",true);
    }
  }

  // *****************************************************************************
  // *                         createblankstutable                               *
  // *---------------------------------------------------------------------------*
  // * Will create a blank vector for displaying a blank table.                  *
  // *****************************************************************************
  private void createblankstutable()
  {
    try
    {
      //Create the vectors; one vector for info, one vector for parent table
      Vector colsV = null;
      // Builds a one-row placeholder so an empty student list still shows its headers and a check
      // box cell.
      Vector blankTableV = new Vector(1,1);

      colsV = new Vector(1,1);
      for(int y=0;y<mystustableheadersV.size();y++)
      {
        // Column 0 gets a Boolean so it renders as a check box. For example, 9 headers give one
        // false plus 8 empty strings.
        if(y != 0)
        {
          //---Column for all fields except check box
          colsV.addElement("");
        }
        else
        {
          //----Column for check box
          colsV.addElement(new Boolean(false));
        }
      }

      //----Add the first row for blank table
      blankTableV.addElement(colsV);

      //---Show the table; header is stored in mystustableheadersV
      showstutable(blankTableV);

    }
    catch(Exception clearScnEx)
    {
      System.out.println("in 'createblankstutable', Exception clearScnEx is:  " + clearScnEx);
    }
  }

  // *****************************************************************************
  // *                         setstutblColumnSizes                              *
  // *---------------------------------------------------------------------------*
  // * Sets the column sizes of the JTable; if an error occurs here, the columns *
  // * are left unsized.                                                         *
  // *****************************************************************************
  public void setstutblColumnSizes()
  {
    try
    {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;

      int numCols = stusTbl.getModel().getColumnCount();
      //---Force a resize before setting the widths
      stusTbl.sizeColumnsToFit(0);

      for (int ii = 0; ii < numCols; ii++)
      {
        column = stusTbl.getColumnModel().getColumn(ii);
        // A missing column stops sizing entirely. Columns after it keep their fitted widths.
        if(column == null)
          return;
        //---Check Box Column
        if(column.getModelIndex() == gettablecolnumbyheadname("SEL",stusTbl))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(30);
          column.setWidth(30);
        }
        //---Student name column
        else if(column.getModelIndex() == gettablecolnumbyheadname("NAME",stusTbl))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(125);
          column.setWidth(125);
        }
        //---Grade column
        else if(column.getModelIndex() == gettablecolnumbyheadname("GD",stusTbl))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(30);
          column.setWidth(30);
        }
        //---Block
        else if(column.getModelIndex() == gettablecolnumbyheadname("BLK",stusTbl))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(40);
          column.setWidth(40);
        }
        //---Homeroom column
        else if(column.getModelIndex() == gettablecolnumbyheadname("HOMEROOM",stusTbl))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(130);
          column.setWidth(130);
        }
        //---Sidno column
        else if(column.getModelIndex() == gettablecolnumbyheadname("SIDNO",stusTbl))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(70);
          column.setWidth(70);
        }
        //---Gender column
        else if(column.getModelIndex() == gettablecolnumbyheadname("G",stusTbl))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(30);
          column.setWidth(30);
        }
        //---District number column
        else if(column.getModelIndex() == gettablecolnumbyheadname("DIST",stusTbl))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(40);
          column.setWidth(40);
        }
        //---School number column
        else if(column.getModelIndex() == gettablecolnumbyheadname("SCH",stusTbl))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(40);
          column.setWidth(40);
        }
        //----Undefined, width of 30, max of 300.
        else
        {
          // Any header not listed above gets 30 pixels, the same as SEL, GD and G.
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(30);
          column.setWidth(30);
        }
      }
    }
    catch (Exception e)
    {
      System.out.println("In 'setstutblColumnSizes' Exception e is:'" + e);
      System.out.println("Table's columns will NOT be sized");
    }
  }

  // *****************************************************************************
  // *                         setstutblColumnTips                               *
  // *---------------------------------------------------------------------------*
  // * Will set the tool tips for column data.                                   *
  // *****************************************************************************
  public void setstutblColumnTips()
  {
    TableColumn column = null;

    //---Column 0 is the check box and gets no tool tip
    for(int i=1;i<mystustableheadersV.size();i++)
    {
      column = stusTbl.getColumnModel().getColumn(i);

      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      //---The student's name column acts as a button to open the schedule program
      if(i == gettablecolnumbyheadname("NAME",stusTbl))
      {
        renderer.setToolTipText("Student's name - click to show sched. maint. program");
        renderer.setBackground(greenColor);
        column.setCellRenderer(renderer);
      }
      else if(i == gettablecolnumbyheadname("GD",stusTbl))
      {
        renderer.setToolTipText("Grade of student");
        column.setCellRenderer(renderer);
      }
      else if(i == gettablecolnumbyheadname("BLK",stusTbl))
      {
        renderer.setToolTipText("Block number currently assigned to");
        column.setCellRenderer(renderer);
      }
      else if(i == gettablecolnumbyheadname("HOMEROOM",stusTbl))
      {
        renderer.setToolTipText("Student's homeroom teacher assigned to");
        column.setCellRenderer(renderer);
      }
      else if(i == gettablecolnumbyheadname("SIDNO",stusTbl))
      {
        renderer.setToolTipText("Sidno of student");
        column.setCellRenderer(renderer);
      }
      else if(i == gettablecolnumbyheadname("G",stusTbl))
      {
        renderer.setToolTipText("Gender");
        column.setCellRenderer(renderer);
      }
      else if(i == gettablecolnumbyheadname("DIST",stusTbl))
      {
        renderer.setToolTipText("District number");
        column.setCellRenderer(renderer);
      }
      else if(i == gettablecolnumbyheadname("SCH",stusTbl))
      {
        renderer.setToolTipText("School number");
        column.setCellRenderer(renderer);
      }
    }
  }

  // *****************************************************************************
  // *                          showstutable                                     *
  // *---------------------------------------------------------------------------*
  // * Shows the student table; uses TableSorter.                                *
  // *****************************************************************************
  private void showstutable(Vector tablesInfoV)
  {
    try
    {
      try
      {
        // The left panel holds exactly one scroll pane. The old one is removed before a new one is
        // added.
        leftTablePanel.remove(leftTableSP);
      }
      catch(Exception e1) { }

      stusTbl.removeAll();

      leftTablePanel.revalidate();
      leftTablePanel.repaint();

      // Create the new table, add mouse listener for selection of student
      mblkstuquickloadM = new blkquickloadstuTblModel(tablesInfoV,mystustableheadersV,
        tablesInfoV.size(),mystustableheadersV.size());

      fastblkstutableSorter = new TableSorter(mblkstuquickloadM);
      stusTbl = new JTable(fastblkstutableSorter);

      //----Allow the saving of editing information; causes the table to "float"
      //----changes in course when true
      checkStuBlockChangeTo.addChangeListener(new ChangeListener()
      {
        public void stateChanged(ChangeEvent e)
        {
          if(checkStuBlockChangeTo.isSelected())
          {
            fastblkstutableSorter.editing = true;
          }
        }
      });

      fastblkstutableSorter.addMouseListenerToHeaderInTable(stusTbl,checkStuBlockChangeTo);

      stusTbl.getTableHeader().setReorderingAllowed(false);

      //---Allow one click selection
      stusTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      // Cell selection is on so getSelectedColumn tells which cell was clicked: SEL toggles the
      // check box and NAME opens the schedule.
      stusTbl.setCellSelectionEnabled(true);

      stusTbl.setAutoResizeMode(stusTbl.AUTO_RESIZE_OFF);

      leftTableSP = new JScrollPane(stusTbl,
      ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
      ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

      stusTbl.setPreferredScrollableViewportSize(
        new Dimension(490,375));

      //----All header columns to be where fixed
      JTableHeader aHeader = stusTbl.getTableHeader();
      aHeader.setReorderingAllowed(false);

      aHeader.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent me)
        {
          fastblkstutableSorter.editing = false;
        }
      });

      stusTbl.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent e)
        {
          try
          {
          Object tmpObj = null;
          String tmpS = "";
          int colClickedI = 0;
          String sidno = "";
          String name = "";
          String stugrade = "";
          int selectedRowI = stusTbl.getSelectedRow();
          colClickedI = stusTbl.getSelectedColumn();

          //---If the selected column is the check box, toggle its check box
          if(selectedRowI > -1 && colClickedI == gettablecolnumbyheadname("SEL",stusTbl))
          {
            //---Obtain the value selected
            tmpObj = stusTbl.getModel().getValueAt(selectedRowI,0);
            tmpS = "";

            if(tmpObj != null)
            {
              tmpS = tmpObj.toString();
              tmpS = tmpS.trim();
              // Only the text "false" becomes true. Any other value, including true, is set to
              // false.
              if(tmpS.trim().equals("false"))
              {
                stusTbl.getModel().setValueAt(
                  (Boolean)new Boolean(true),selectedRowI,0);
              }
              else
              {
                stusTbl.getModel().setValueAt(
                  (Boolean)new Boolean(false),selectedRowI,0);
              }
            }
            else
            {
              System.out.println("tmpObj was null when selected in stusTbl mouse listener");
            }
            // The selection is cleared after each toggle so the row is not left highlighted as a
            // chosen row.
            stusTbl.getSelectionModel().clearSelection();

          }
          else if(selectedRowI > -1 && colClickedI == gettablecolnumbyheadname("NAME",stusTbl))
          {
            try
            {
              sidno = stusTbl.getModel().getValueAt(selectedRowI,
                                               gettablecolnumbyheadname("SIDNO",stusTbl)).toString();

              name = stusTbl.getModel().getValueAt(selectedRowI,
                                               gettablecolnumbyheadname("NAME",stusTbl)).toString();

              stugrade = stusTbl.getModel().getValueAt(selectedRowI,
                                               gettablecolnumbyheadname("GD",stusTbl)).toString();

              // Null or padded values become trimmed strings before they are passed to
              // scStuSchedule.
              if(sidno == null)
              {
                sidno = "";
              }
              sidno = sidno.trim();

              if(name == null)
              {
                name = "";
              }
              name = name.trim();

              if(stugrade == null)
              {
                stugrade = "";
              }
              stugrade = stugrade.trim();

              //---Only dispose of tsched if not null created.
              if(tsched != null)
              {
                try
                {
                  tsched.disposeDialogs();  //remove dialogs from prior entry into program
                  tsched.setVisible(false); //hide the panel so gc can clean
                  tsched.dispose();

                  tsched = null;
                }
                catch(Exception e2)
                {
                  e2.printStackTrace();
                }
              }

              // The new dialog is owned by this frame and is handed to scStuSchedule together with
              // the static year, school and district values.
              JDialog blockProgram =
                new JDialog((JFrame)(scBlockQuickLoad.this));
              tsched = new scStuSchedule(master,blockProgram,
                sidno,name,stugrade,userYearS,schoolNumberS,schoolDistrictS,true);

            }
            catch(Exception showstuschedex)
            {
              System.out.println("exception showstuschedex is:  " + showstuschedex);
            }
          }

          }
          catch (Exception valChEx)
          {
            System.out.println("in 'mouseListener' for stusTbl, Exception valChEx is:  " + valChEx);
          }
        }
      });

      //---Set the column widths and tool tips
      setstutblColumnSizes();
      setstutblColumnTips();

      // The table is added only after sizes, tips and listeners are set, so it first appears fully
      // configured.
      leftTablePanel.add(leftTableSP);

      leftTablePanel.revalidate();
      leftTablePanel.repaint();
    }
    catch(Exception allEx)
    {
      System.out.println("in 'createblankstutable', exception allEx is: " + allEx);
      new showDialog(getContentPane(),"Unable to show the master schedule table.",true);
    }
  }
}
