package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.GetSchoolName;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;

public class scResoGradeSummary extends JFrame implements Runnable
{
  //declare variables
  String colinfoS;
  String detprtheaderS;
  String studetschS;
  JTable mystuTable;
  JFrame stuframe;
  JCheckBox activeCB;
  JCheckBox ssnCB;
  String teaprocS;
  String semesterprocS;
  String classpdprocS;
  String gradeFrom;
  String gradeTo;
  String asOfDateS;
  JCheckBox corOrderCB;
  Color panelbg;
  showDialog myDialog;
  Container thisPane;
  Master master;
  JTable myTable;
  String schoolNumberS;
  String schoolYearS;
  String schoolDistrictS;

  void createDetScreenTable(Vector myselvectorV,
                            String headernameS,
                            String sectClickedS)
  {

    try
    {
      // check size of input vector
      if (myselvectorV.size() < 0)
      {
        return;
      }

      //set up correct wording for heading
      this.colinfoS = "";
      // The header code from the clicked summary column picks the wording added to the title. A
      // code matching none of the branches leaves colinfoS empty, so the title shows only the
      // section and school.
      if (headernameS.equals("TOT"))
      {
        this.colinfoS = "And All Students";
      }
      else if (headernameS.equals("-1") ||
               headernameS.equals("00") ||
               headernameS.equals("01") ||
               headernameS.equals("02") ||
               headernameS.equals("03") ||
               headernameS.equals("04") ||
               headernameS.equals("05") ||
               headernameS.equals("06") ||
               headernameS.equals("07") ||
               headernameS.equals("08") ||
               headernameS.equals("09") ||
               headernameS.equals("10") ||
               headernameS.equals("11") ||
               headernameS.equals("12"))
      {
        // Grade codes run from "-1" to "12" and are shown as they are, for example "And Grade:
        // 05".
        this.colinfoS = "And Grade: " + headernameS;
      }
      else if (headernameS.equals("OG"))
      {
        this.colinfoS = "And Other Graded Students";
      }
      else if (headernameS.equals("M0"))
      {
        this.colinfoS = "And White Males";
      }
      else if (headernameS.equals("F0"))
      {
        this.colinfoS = "And White Females";
      }
      else if (headernameS.equals("M1"))
      {
        this.colinfoS = "And Black Males";
      }
      else if (headernameS.equals("F1"))
      {
        this.colinfoS = "And Black Females";
      }
      else if (headernameS.equals("M2"))
      {
        this.colinfoS = "And Hispanic Males";
      }
      else if (headernameS.equals("F2"))
      {
        this.colinfoS = "And Hispanic Females";
      }
      else if (headernameS.equals("M3"))
      {
        this.colinfoS = "And Asian Or Islander Males";
      }
      else if (headernameS.equals("F3"))
      {
        this.colinfoS = "And Asian or Islander Females";
      }
      else if (headernameS.equals("M4"))
      {
        this.colinfoS = "And Native American/Alaskan Males";
      }
      else if (headernameS.equals("F4"))
      {
        this.colinfoS = "And Native American/Alaskan Females";
      }
      else if (headernameS.equals("M9"))
      {
        this.colinfoS = "And White Males";
      }
      else if (headernameS.equals("F9"))
      {
        this.colinfoS = "And White Females";
      }
      else if (headernameS.equals("TM"))
      {
        this.colinfoS = "And ALL Males";
      }
      else if (headernameS.equals("TF"))
      {
        this.colinfoS = "And ALL Females";
      }
      else if (headernameS.equals("S1"))
      {
        this.colinfoS = "And Semester 1";
      }
      else if (headernameS.equals("S2"))
      {
        this.colinfoS = "And Semester 2";
      }
      else if (headernameS.equals("S3"))
      {
        this.colinfoS = "And Semester 3";
      }
      else if (headernameS.equals("S4"))
      {
        this.colinfoS = "And Semester 4";
      }

      // combine all to make title of table
      String titleS = "Student Listing For Section:  " +
                      sectClickedS + " " + colinfoS + "  SCH:  " + studetschS;
      //remove leading and trailing blanks in this new title
      titleS = titleS.trim();

      //save title for printing purposes
      this.detprtheaderS = titleS;

      // Only one detail window is kept: the earlier one is hidden and disposed before a new one
      // replaces it.
      if (stuframe != null)
      {
        //close This frame before creating new table
        try
        {
          stuframe.setVisible(false);
          stuframe.dispose();
          stuframe = null;
        }
        catch (Exception stufrmcloseex)
        {
          System.out.println("exception stufrmcloseex is:  " + stufrmcloseex);
        }
      }

      //new table object
      stuframe = new JFrame(titleS);

      // create some panels for gui
      JPanel mainstudispP = new JPanel(new BorderLayout());
      mainstudispP.setBackground(panelbg);
      JPanel tableP = new JPanel(new GridLayout(1, 1));
      tableP.setBackground(panelbg);
      JPanel botP = new JPanel();
      botP.setBackground(panelbg);
      botP.setBorder(new BevelBorder(BevelBorder.LOWERED));

      // put the headers into a Vector
      Vector seldetheadersV = new Vector<Object>(6, 1);
      seldetheadersV.addElement("NO");
      seldetheadersV.addElement("SIDNO");
      seldetheadersV.addElement("NAME");
      seldetheadersV.addElement("GD");
      seldetheadersV.addElement("E");
      seldetheadersV.addElement("G");

      // create model and column headers
      TableModel model = new DefaultTableModel(myselvectorV, seldetheadersV);

      // make this new table - but first, make it sortable:
      TableSorter tmpSorter = new TableSorter(model);
      // The table views the model through the sorter, so getValueAt returns values in the
      // displayed (sorted) order.
      this.mystuTable = new JTable(tmpSorter);
      // Clicking a header re-sorts the rows.
      tmpSorter.addMouseListenerToHeaderInTable(mystuTable);

      // remove feature to allow user to drag columns to other
      // locations
      mystuTable.getTableHeader().setReorderingAllowed(false);

      // remove feature to allow table to resize columns after getting data
      mystuTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      //scroller
      JScrollPane stutableScroll = new JScrollPane(mystuTable,
                                                   JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                   JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

      // add mouselistener to the table (to let user show 'gray box')
      mystuTable.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent e)
        {
          //get row and col where mouse was clicked
          try
          {
            int selectedRowI = mystuTable.getSelectedRow();
            int colClickedI = mystuTable.getSelectedColumn();

            // The selection is -1 when no row is selected, for example when the press falls below
            // the last row.
            if (selectedRowI > -1)
            {
              //get the value of the column if the user clicked on SIDNO or NAME
              if (colClickedI != 1 && colClickedI != 2)
              {
                return;
              }

              try
              {
                String useryrS = schoolYearS;
                if (useryrS == null)
                {
                  useryrS = "";
                }
                useryrS = useryrS.trim();

                String tmpschS = schoolNumberS;
                if (tmpschS == null)
                {
                  tmpschS = "";
                }
                tmpschS = tmpschS.trim();

                String tmpdistS = schoolDistrictS;
                if (tmpdistS == null)
                {
                  tmpdistS = "";
                }
                tmpdistS = tmpdistS.trim();

                String mysidS = mystuTable.getValueAt(selectedRowI, 1).toString();
                if (mysidS == null)
                {
                  mysidS = "";
                }
                mysidS = mysidS.trim();

                String nameS = mystuTable.getValueAt(selectedRowI, 2).toString();
                if (nameS == null)
                {
                  nameS = "";
                }
                nameS = nameS.trim();

                String mygdS = mystuTable.getValueAt(selectedRowI, 3).toString();
                if (mygdS == null)
                {
                  mygdS = "";
                }
                mygdS = mygdS.trim();

                // The gray box is shown only when the NAME cell is not blank.
                if (!nameS.equals(""))
                {
                  String lnameS = "";
                  String fnameS = "";
                  String mnameS = "";
                  //split the name into lnameS, fnameS, mnameS
                  int commalocI = nameS.indexOf(",", 0);
                  if (commalocI >= 0)
                  {
                    lnameS = nameS.substring(0, commalocI);
                    lnameS = lnameS.trim();
                    String restS = nameS.substring(commalocI + 1,
                                                   nameS.length());
                    restS = restS.trim();
                    int spclocI = restS.indexOf(" ", 0);
                    if (spclocI >= 0)
                    {
                      fnameS = restS.substring(0, spclocI);
                      fnameS = fnameS.trim();
                      mnameS = restS.substring(spclocI + 1, restS.length());
                      mnameS = mnameS.trim();
                    }
                    else
                    {
                      fnameS =restS;
                    }
                  }
                  else
                  {
                    // With no comma, the whole name is the last name and the first and middle
                    // names stay empty.
                    lnameS = nameS;
                  }

                  //show the gray box with current data
                  try
                  {
                    //show gray box
                    new AtPopupGrayBox(lnameS + " " + fnameS + " " + mnameS,
                                       mysidS,
                                       mygdS,
                                       useryrS,
                                       false,
                                       false,
                                       master,
                                       tmpdistS,
                                       tmpschS);

                  }
                  catch (Exception showgboxex)
                  {
                    System.out.println("exception showgboxex is:  " + showgboxex);
                    // Errors while opening the gray box are reported in a dialog over the detail
                    // window, not the main pane.
                    myDialog = new showDialog(stuframe.getContentPane(),
                                              "Problem showing the 'gray box'", true);
                  }

                }
                else
                {
                  myDialog = new showDialog(stuframe.getContentPane(),
                                            "No student name found for the row you\n" +
                                            "clicked on.", true);
                }

              }
              catch (Exception showboxex)
              {
                // This catch covers failures in reading the row's cells, including a cell whose
                // value is null.
                System.out.println("exception showboxex is:  " + showboxex);
                //catch problems with accessing the data to show gray box
                System.out.println("inside click action - user clicked on stu detail table to show 'gray box'");
                myDialog = new showDialog(stuframe.getContentPane(),
                                          "Problem while attempting generate the 'gray box'", true);
              }
              return;
            }
          }
          catch (Exception stutableclickex)
          {
            System.out.println("exception stutableclickex is:  "+stutableclickex);
            System.out.println("user clicked on stu detail table to show 'gray box'");
            myDialog = new showDialog(stuframe.getContentPane(),
                                      "Problem occurred while attempting to show the 'gray box'",
                                      true);
          }
        }
      });

      // size the columns and add tooltips
      try
      {
        TableColumn column = null;
        Component comp = null;
        int numCols = mystuTable.getModel().getColumnCount();
        this.mystuTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

        // Widths are chosen by model index, which matches the six header positions.
        for (int ii = 0; ii < mystuTable.getModel().getColumnCount(); ii++)
        {
          column = mystuTable.getColumnModel().getColumn(ii);
          if (column == null)
          {
            // A null column ends the sizing loop, so any later columns keep their default widths.
            return;
          }

          // add tooltips, too
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

          // change column widths for the columns
          if (column.getModelIndex() == 0)
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(20);
            column.setWidth(20);
            renderer.setToolTipText("student counter");
            column.setCellRenderer(renderer);
          }
          else if (column.getModelIndex() == 1)
          {
            // this is the SIDNO column
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(80);
            column.setWidth(80);
            renderer.setToolTipText("student's sidno - click for the 'gray box'");
            column.setCellRenderer(renderer);
          }
          else if (column.getModelIndex() == 2)
          {
            // this is the NAME column
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(330);
            column.setWidth(330);
            renderer.setToolTipText("student's name - click for the 'gray box'");
            column.setCellRenderer(renderer);
          }
          else if (column.getModelIndex() == 3)
          {
            // this is the grade column
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(30);
            column.setWidth(30);
            renderer.setToolTipText("student's grade");
            column.setCellRenderer(renderer);
          }
          else if (column.getModelIndex() == 4)
          {
            // this is the ethnic code column
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(20);
            column.setWidth(20);
            renderer.setToolTipText("student's ethnic code");
            column.setCellRenderer(renderer);
          }
          else if (column.getModelIndex() == 5)
          {
            // this is the gender code column
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(20);
            column.setWidth(20);
            renderer.setToolTipText("student's gender");
            column.setCellRenderer(renderer);
          }
          else
          {
            // This branch is for any column beyond the six headers.
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(5);
            column.setWidth(5);
          }
        } //end for ii loop over the table's columns
      }
      catch (Exception e)
      {
        System.out.println("setting column sizes for 'mystuTable' , Exception e is: " + e);
      }

      //buttons for student detail screen
      miscButton stuokB = new miscButton("Ok");
      stuokB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          //close this frame
          stuframe.setVisible(false);
          stuframe.dispose();
          // Setting the frame to null makes the next call skip the dispose step.
          stuframe = null;
        }
      });
      //button to print this table
      miscButton stuprintB = new miscButton("Print");
      stuprintB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            // These defaults apply when a checkbox is unticked: teacher order, active "Yes" and
            // SSN "No".
            String selordS = "Tea";
            String actS = "Yes";
            String ssnprtS = "No";
            String schNameS = "";

            // get selected order checkbox value
            if (corOrderCB.isSelected())
            {
              selordS = "Course";
            }

            // get 'active' status
            if (activeCB.isSelected() == true)
            {
              actS = "Yes";
            }
            else
            {
              actS = "No";
            }

            // get ssn checkbox value
            if (ssnCB.isSelected())
            {
              ssnprtS = "Yes";
            }

            //retrieve school name
            try
            {
              // A failed lookup is only logged; printing goes on without the school name.
              GetSchoolName gsn =
                    new GetSchoolName(schoolNumberS, schoolYearS, schoolDistrictS);
              schNameS = gsn.schoolName;
              gsn = null;
            }
            catch (Exception readschname)
            {
              System.out.println("in print action, exception readschname is:  " +
                          readschname.toString());
            }

            // If the school name lookup failed, the header uses an empty name instead of null.
            if (schNameS == null)
            {
              schNameS = "";
            }
            schNameS = schNameS.trim();

            // colinfoS holds wording such as "And Grade: 01".
            String cinfoS = colinfoS; //And Grade: 01

            //fix cinfoS - remove 'And' at the start of the string
            try
            {
              if (cinfoS == null)
              {
                cinfoS = "";
              }
              cinfoS = cinfoS.trim();
              if (cinfoS.startsWith("And"))
              {
                // This strips the leading "And", and the uppercase step below follows. For
                // example, "And Grade: 01" becomes "GRADE: 01" after the trim, and "And ALL Males"
                // becomes "ALL MALES".
                cinfoS = cinfoS.substring(3);
              }
              //change this string to uppercase
              cinfoS = cinfoS.toUpperCase();
            }
            catch (Exception truncinfo)
            {
              truncinfo.printStackTrace();
            }

            String headerS = "Student Listing For Section:  " + sectClickedS;
            String subheaderS = cinfoS;
            String left1S = "Sch:  " + schoolNumberS + " " + schNameS;
            String left2S = "Dist:  " + schoolDistrictS;
            String left3S = "SEM: " + semesterprocS + " CLASS PD: " +
                            classpdprocS;
            String right1S = "";
            String right2S = "";
            String footleft1S = "Tea: " + teaprocS + "  Gd from: " +
                                    gradeFrom + " To " + gradeTo +
                                    "  Active: " + actS;
            String footleft2S = "As Of: " + asOfDateS + "  " +
                                    "Sem: " + semesterprocS + "  CP: " +
                                    classpdprocS + "  Order: " + selordS;
            // The footer carries the class name and its version so a printout can be traced to
            // this screen.
            String footright1S = "scResoGradeSummary  " + getVersion();


            //call class to fill jasper variables and print the report
            new miscPrintJasperReport(mystuTable,
                                      2,
                                      headerS, subheaderS,
                                      left1S, left2S, left3S,
                                      right1S, right2S,
                                      footleft1S, footleft2S, footright1S,
                                      8, 8);
          }
          catch (Exception detailprint)
          {
            detailprint.printStackTrace();
          }
        }
      });

      // now add the buttons
      botP.add(stuokB);
      botP.add(stuprintB);

      // add the scroller and pane to frame
      mainstudispP.add(tableP, BorderLayout.CENTER);
      mainstudispP.add(botP, BorderLayout.SOUTH);
      tableP.add(stutableScroll);
      // revalidate and repaint the table panel
      tableP.revalidate();
      tableP.repaint();
      stuframe.getContentPane().add(mainstudispP);

      // size, place and show the frame
      this.stuframe.setSize(new Dimension(550, 490));
      this.stuframe.setLocation(100, 25);
      this.stuframe.setVisible(true);

    }
    catch (Exception createdetscreenex)
    {
      System.out.println("in method 'createDetScreenTable' exception creatdetscreenex is:  " +
                  createdetscreenex);
      // Any failure while building the detail screen is reported over the main pane, because the
      // detail frame may not exist yet.
      myDialog = new showDialog(thisPane,
                                "Problem occurred while generating the detail screen", true);
    }

  }

  // method to size columns for myTable (column widths)
  public void setColumnSizes()
  {

    try
    {

      TableColumn column = null;
      // -2 means the limit was not entered or not numeric; the comparison below relies on this
      // value.
      int gdfI = -2;
      int gdtI = -2;

      // The two limits are parsed separately, so one bad value does not stop the other from being
      // used.
      try
      {
        gdfI = Integer.parseInt(gradeFrom);
      }
      catch (Exception gdferr)
      {
        gdferr.printStackTrace();
      }
      try
      {
        gdtI = Integer.parseInt(gradeTo);
      }
      catch (Exception gdterr)
      {
        gdterr.printStackTrace();
      }

      // The column count is read once from the model; hidden grade columns are still counted, only
      // their width is zero.
      int numCols = myTable.getModel().getColumnCount();
      this.myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

      for (int ii = 0; ii < numCols; ii++)
      {
        column = myTable.getColumnModel().getColumn(ii);
        if (column != null)
        {
          // Each branch compares the column's model index with the position found for that header
          // name, so the widths follow the header text, not a fixed column order.
          if (column.getModelIndex() == getColNumByHeadName("Teacher"))
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(100);
            column.setWidth(100);
          }
          else if (column.getModelIndex() == getColNumByHeadName("Course"))
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(125);
            column.setWidth(125);
          }
          else if (column.getModelIndex() == getColNumByHeadName("Section"))
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(60);
            column.setWidth(60);
          }
          else if (column.getModelIndex() == getColNumByHeadName("T SSN"))
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(70);
            column.setWidth(70);
          }
          else if (column.getModelIndex() == getColNumByHeadName("St Code"))
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(80);
            column.setWidth(80);
          }
          else if (column.getModelIndex() == getColNumByHeadName("SCH"))
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(30);
            column.setWidth(30);
          }
          else if (column.getModelIndex() == getColNumByHeadName("DST"))
          {
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(30);
            column.setWidth(30);
          } //grades: "-1","00","01","02","03","04","05","06","07","08","09","10","11","12"
          // checked for grade limits entered by user
          else if (column.getModelIndex() == getColNumByHeadName("-1") ||
              column.getModelIndex() == getColNumByHeadName("00") ||
              column.getModelIndex() == getColNumByHeadName("01") ||
              column.getModelIndex() == getColNumByHeadName("02") ||
              column.getModelIndex() == getColNumByHeadName("03") ||
              column.getModelIndex() == getColNumByHeadName("04") ||
              column.getModelIndex() == getColNumByHeadName("05") ||
              column.getModelIndex() == getColNumByHeadName("06") ||
              column.getModelIndex() == getColNumByHeadName("07") ||
              column.getModelIndex() == getColNumByHeadName("08") ||
              column.getModelIndex() == getColNumByHeadName("09") ||
              column.getModelIndex() == getColNumByHeadName("10") ||
              column.getModelIndex() == getColNumByHeadName("11") ||
              column.getModelIndex() == getColNumByHeadName("12"))
          {

            //hide column if outside entered grade range
            String headvalS = column.getHeaderValue().toString();
            if (headvalS == null)
            {
              headvalS = "";
            }
            headvalS = headvalS.trim();

            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(30);
            column.setWidth(30);
            //check to see if grade value is in entered grade range - if not
            //then completely hide this column
            int colvalI = -2;
            try
            {
              colvalI = Integer.parseInt(headvalS);
            }
            catch (Exception colint)
            {
              colint.printStackTrace();
            }
            // A grade column stays visible only when its header number lies within
            // gradeFrom..gradeTo inclusive. For example, with a range of 03 to 05, the columns
            // "03", "04" and "05" keep width 30 and all others collapse. If gradeFrom did not
            // parse, the lower limit stays -2, so no column is cut at the bottom. If gradeTo did
            // not parse, the upper limit is -2 and every grade column is hidden.
            if (colvalI < gdfI || colvalI > gdtI)
            {
              //hide this column
              column.setMaxWidth(0);
              column.setPreferredWidth(0);
              column.setWidth(0);
            }
          }
          else
          {
            // Columns not named above, such as total or code columns, get a narrow width of 27.
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(27);
            column.setWidth(27);
          }
        }
      }
    }
    catch (Exception e)
    {
      System.out.println("In 'setColumnSizes' Exception e is:'" + e);
      System.out.println("Table's columns will NOT be sized");
    }
  }

} //end of class
