package pams.sched;

import PamsCoreLib.misc.miscCreateYearVector;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scHRoomTeaFastLoader extends JFrame {

  private DataLink dl = null;

  private hroomfloaderrosterTblModel hroomfloadersturosterM = null;

  private JFrame sturostF = null;
  private JPanel rostmidP = null;
  private JScrollPane rosterSP = null;
  private JTable rosterTbl = null;
  private TableSorter fastblkrostertableSorter = null;
  private JCheckBox checkRosterBlockChangeTo = null;

  private Vector stuethV = null;
  private String schoolYearS;
  private String schoolDistrictS;
  private String schoolNumberS;
  private String saveYrS;
  private JRadioButton activeCB = null;
  private JTextField asOfDateT = null;
  private Vector myrostertableheadersV = null;
  private Color panelbg = null;
  showDialog myDialog = null;


    // show a screen with active students and their current homeroom teacher
    private void showhtearoster(String inteanameS, Container inpane) {
      try {

        if(inteanameS == null) {
          inteanameS = "";
        }
        inteanameS = inteanameS.trim();

        if(schoolDistrictS == null) {
          schoolDistrictS = "";
        }
        schoolDistrictS = schoolDistrictS.trim();

        if(schoolNumberS == null) {
          schoolNumberS = "";
        }
        schoolNumberS = schoolNumberS.trim();


        PreparedStatement hteaPS = null;
        ResultSet hteaRS = null;


        // QUERY
        try {

          String restuS = "select distinct stsidno, stlname,stfname,stmidname, stgrade, stgender, stethnic from stu0001 ";
          restuS += "where styear = ? and stdistrict = ? and stschool = ? ";

          // A blank teacher name selects students with an empty or null homeroom and binds no
          // parameter. A real name adds one more '?' that must be filled.
          if(inteanameS.equals("")) {
            restuS += "and (sthomeroom = '' or sthomeroom is null) ";
          }
          else {
            restuS += "and sthomeroom = ? ";
          }

          boolean useactiveBool = false;
          String tdateS = "";

          // Only a non-blank as-of date adds the leave-date filter. If the box is checked but the
          // date is blank, every student is kept whatever their leave date.
          if(activeCB.isSelected()) {
            tdateS = asOfDateT.getText();
            if(tdateS == null) {
              tdateS = "";
            }
            tdateS = tdateS.trim();

            if(!tdateS.equals("")) {
              // this will give students who either have a blank leave date,
              // or who have a leave date that is later than the tdateS
              restuS += " and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
              

              useactiveBool = true; // status so I can set '?' in query below
            }
            else {
              System.out.println("tdateS was empty, so did not include as of date");
            }
          }


          restuS += " order by stlname, stfname";

          // The order in which clauses were appended above must match the bind order below.
          // Parameters 1-3 are always year, district and school, then the homeroom name if one was
          // given, then the as-of date.
          hteaPS = dl.prepareStatement(restuS, false);

          // set ?'s in query
          hteaPS.setString(1, schoolYearS);
          hteaPS.setString(2, schoolDistrictS);
          hteaPS.setString(3, schoolNumberS);
          // The next free index depends on the optional homeroom '?'. With a name the date goes to
          // index 5; without one it goes to index 4.
          int ndxI = 4;

          if(!inteanameS.equals("")) {
            hteaPS.setString(ndxI, inteanameS);
            ndxI++;
          }

          if(useactiveBool) {
            // The date text is bound as a string and parsed by to_date in the query, so it must
            // already be MM/DD/YYYY. For example, "01/15/2024" works, while "1/15/24" fails or is
            // misread by the database.
            hteaPS.setString(ndxI, tdateS);
          }


          System.out.println("query to get stu roster for homeroom teacher:  " +
            inteanameS + " is:  " + hteaPS.toString());


          hteaRS = hteaPS.executeQuery();

        }
        catch (Exception getteasstuserr) {
          System.out.println("in method 'showhtearoster', exception getteasstuserr is:  " +
            getteasstuserr);
          // The dialog and early return only happen when a pane was given. With a null pane the
          // method falls through with a null result set and relies on the check below.
          if(inpane != null) {
            new showDialog(inpane,
              "Problem reading students for homeroom teacher:  " +
              inteanameS + "\n\nERROR:\n\n" + getteasstuserr.toString(), true);
            return;
          }
        }



        // first() moves to the first row, so the do/while below reads that row before calling
        // next(). A row loop that started with next() here would skip the first student.
        if((hteaRS == null || !hteaRS.first()) && (inpane != null)) {
          new showDialog(inpane,
            "No active students were found for homeroom teacher:  " +
            inteanameS + "\n", true);
          return;
        }



        // vector to store the rows to be sent into the roster table model
        Vector stusV = new Vector(1, 1);

        // This counts every fetched row and is shown as "Number of Students" in the roster
        // heading.
        int mstucntI = 0;

        do {

          String tsidnoS = "";
          String tlnameS = "";
          String tfnameS = "";
          String tmidnameS = "";
          String tgdS = "";
          String tgenderS = "";
          String tethnicS = "";

          tsidnoS = hteaRS.getString("stsidno");
          tlnameS = hteaRS.getString("stlname");
          tfnameS = hteaRS.getString("stfname");
          tmidnameS = hteaRS.getString("stmidname");
          tgdS = hteaRS.getString("stgrade");
          tgenderS = hteaRS.getString("stgender");
          tethnicS = hteaRS.getString("stethnic");


          if(tgenderS == null) {
            tgenderS = "";
          }
          tgenderS = tgenderS.trim();


          if(tethnicS == null) {
            tethnicS = "";
          }
          tethnicS = tethnicS.trim();


          if(tsidnoS == null) {
            tsidnoS = "";
          }
          tsidnoS = tsidnoS.trim();


          if(tlnameS == null) {
            tlnameS = "";
          }
          tlnameS = tlnameS.trim();


          if(tfnameS == null) {
            tfnameS = "";
          }
          tfnameS = tfnameS.trim();


          if(tmidnameS == null) {
            tmidnameS = "";
          }
          tmidnameS = tmidnameS.trim();


          if(tgdS == null) {
            tgdS = "";
          }
          tgdS = tgdS.trim();


          // A non-blank ethnicity code is replaced by the first list entry that begins with it. If
          // nothing matches, the trimmed code is kept unchanged. A blank code becomes "UNKNOWN".
          if(!tethnicS.equals("")) {
            // if applicable get more informative 'full name' ethnicity when/if possible
            // but only if the ethnicity wasn't blank to begin with
            // otherwise default it to UNKNOWN so I don't have ugly blanks

	    if(stuethV != null &&
               stuethV.size() > 0) {
              for(int eI = 0; eI < stuethV.size(); eI++) {
                String eS = stuethV.elementAt(eI).toString();

                if(eS == null) {
                  eS = "";
                }
                eS = eS.trim();

                // The match is a prefix test, so a short code matches the first longer entry that
                // starts with it. The order of stuethV decides which entry wins.
                if(eS.startsWith(tethnicS)) {
                  // use full name of ethnicity if it was found
                  tethnicS = eS;
                  if(tethnicS == null) {
                    tethnicS = "";
                  }
                  tethnicS = tethnicS.trim();
                  break;
                }
              } // end of for eI
            } // end of if stueths
          } // end of if !tethnicS.equals("")

          else {
            tethnicS = "UNKNOWN";
          }



          // vector to store current row information
          Vector colsV = new Vector(1, 1);

          // The order of these five elements must match the header order SIDNO, NAME, GD, G, E.
          // The table model reads cells purely by position. The name is built as "Last, First
          // Middle", with a trailing space when there is no middle name.
          colsV.addElement(tsidnoS);
          colsV.addElement(tlnameS + ", " + tfnameS + " " + tmidnameS);
          colsV.addElement(tgdS);
          colsV.addElement(tgenderS);
          colsV.addElement(tethnicS);


          // add the current row to the vector of all rows
          stusV.addElement(colsV);
          colsV = null;


          mstucntI++;
        }
        while(hteaRS.next());



        // A roster screen is only opened when at least one row was collected. Otherwise nothing is
        // shown.
        if(stusV != null &&
           stusV.size() > 0) {
          showsturostscreen(stusV, inpane, inteanameS, mstucntI);
        }


      }
      catch(Exception showrostall) {
        System.out.println("in method 'showhtearoster', exception showrostall is:  " +
          showrostall);
        if(inpane != null) {
          new showDialog(inpane,
            "Problem found while displaying the roster.\n\nERROR:\n\n" +
            showrostall, true);

        }
      }


    } // end of method 'showhtearoster'



    // i have a vector of all students for a homeroom teacher
    // show them in a gui
    private void showsturostscreen(Vector instusV, Container inpane, String inhteaS, int mstucntI) {
      try {

        if(inhteaS == null) {
          inhteaS = "";
        }
        inhteaS = inhteaS.trim();


        if(instusV == null ||
           instusV.size() < 1) {
          return;
        }


        // close old screen
        if(sturostF != null) {
          try {
            sturostF.setVisible(false);
            sturostF.dispose();
            sturostF = null;
          }
          catch(Exception removeoldrost) {
            System.out.println("exception removeoldrost is:  " +
              removeoldrost);
          }
        }


        // new screen
        sturostF = new JFrame();
        sturostF.setTitle("STUDENT ROSTER FOR HOMEROOM TEACHER " + inhteaS);
        sturostF.setSize(new Dimension(450, 515));
        sturostF.setLocation(60, 30);


        JPanel remainP = new JPanel(new BorderLayout());
        JPanel retopP = new JPanel();
        rostmidP = new JPanel();
        JPanel rebotP = new JPanel();

        JPanel rebuttonP = new JPanel();

        remainP.setBackground(panelbg);
        retopP.setBackground(panelbg);
        rostmidP.setBackground(panelbg);
        rebotP.setBackground(panelbg);
        rebuttonP.setBackground(panelbg);

        sturostF.getContentPane().add(remainP);
        rebotP.add(rebuttonP);
        remainP.add(retopP, BorderLayout.NORTH);
        remainP.add(rostmidP, BorderLayout.CENTER);
        remainP.add(rebotP, BorderLayout.SOUTH);



        /******************************************************************************/
        /******************************************************************************/
        // TOP
        JLabel retopL = new JLabel();

        // display the label at top of roster screen
        String remsgS = "Student Roster For Teacher " + inhteaS + "  " +
          "Number of Students:  " + mstucntI;

        retopL.setForeground(Color.black);
        retopL.setBackground(panelbg);
        retopL.setText(remsgS);
        retopP.add(retopL);




        /******************************************************************************/
        /******************************************************************************/
        // MIDDLE
        rostmidP.add(rosterSP, null);
        rosterSP.getViewport().add(rosterTbl, null);




        /******************************************************************************/
        /******************************************************************************/
        // BOTTOM
        // button to close roster screen
        UIButton reokB = new UIButton("OK", "Click to close this screen");
        reokB.setBackground(panelbg);
        rebuttonP.add(reokB);
        reokB.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent ae) {
            try {

              sturostF.setVisible(false);
              sturostF.dispose();
            }
            catch(Exception closerost) {
              System.out.println("EXCEPTION closerost is:  " + closerost);
            }
          } // end of actionPerformed() for reokB
        });




        /******************************************************************************/
        /******************************************************************************/
        // show the vector
        showrostertable(instusV);



        /******************************************************************************/
        /******************************************************************************/
        // make screen visible
        sturostF.repaint();
        sturostF.setVisible(true);
        sturostF.toFront();


      }
      catch(Exception showsturostall) {
        System.out.println("in method 'showsturostscreen', exception showsturostall is:  " +
          showsturostall);
      }
    } // end of method 'showsturostscreen'




    // method that displays roster table
    private void showrostertable(Vector tablesInfoV) {

      try {
        try {
          // The old scroll pane is removed first so the panel never holds two tables. A failed
          // removal is ignored on purpose.
          rostmidP.remove(rosterSP);
        }
        catch(Exception scrollRmEx) { }

        rosterTbl.removeAll();
        rostmidP.revalidate();
        rostmidP.repaint();


        // Row and column counts are fixed when the model is built. Rows are Vectors of cell
        // values, and columns come from the header vector.
        hroomfloadersturosterM = new hroomfloaderrosterTblModel(tablesInfoV,
          myrostertableheadersV, tablesInfoV.size(), myrostertableheadersV.size());
        fastblkrostertableSorter = new TableSorter(hroomfloadersturosterM);
        rosterTbl = new JTable(fastblkrostertableSorter);

        // Checking the box turns the sorter's editing flag on. A press on the header, handled
        // below, turns it back off.
        checkRosterBlockChangeTo.addChangeListener(new ChangeListener() {
          @Override
          public void stateChanged(ChangeEvent e) {
            if (checkRosterBlockChangeTo.isSelected()) {
              fastblkrostertableSorter.editing = true;

            }
          }
        });
        // The sorter receives the checkbox together with the table. Header clicks therefore also
        // depend on the checkbox state.
        fastblkrostertableSorter.addMouseListenerToHeaderInTable(rosterTbl, checkRosterBlockChangeTo);


	rosterTbl.getTableHeader().setReorderingAllowed(false);
        rosterTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        rosterTbl.setCellSelectionEnabled(false);
        rosterTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // The table and scroll pane are new objects. Later code has to use these fields, not
        // references kept from an earlier roster.
        rosterSP = new JScrollPane(rosterTbl,
          JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        rosterTbl.setPreferredScrollableViewportSize(new Dimension(420, 375));
        JTableHeader aHeader = rosterTbl.getTableHeader();

        aHeader.setReorderingAllowed(false);
        aHeader.addMouseListener(new MouseAdapter() {
          @Override
          public void mousePressed(MouseEvent me) {
            fastblkrostertableSorter.editing = false;
          }
        });


        setrosterColumnSizes();
        setrosterColumnTips();

        rostmidP.add(rosterSP);


        rostmidP.revalidate();
        rostmidP.repaint();

      }
      catch(Exception allEx) {
        System.out.println("in 'showreschedtable', exception allEx is: " + allEx);
        new showDialog(getContentPane(),
                     "Unable to show the block header selection table.", true);
      }



    }  // end of showrostertable()



   // sets colum sizes for roster table
   public void setrosterColumnSizes()
    {
    try
     {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      // The column count comes from the model, so it equals the header vector size. Each column is
      // matched by header name, not by a fixed index.
      int numCols = rosterTbl.getModel().getColumnCount();
      rosterTbl.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      for (int ii = 0; ii < numCols; ii++)
       {
        column = rosterTbl.getColumnModel().getColumn(ii);
        if(column == null)
         {
          return;
         }

        // Preferred and actual widths are both set because AUTO_RESIZE_OFF keeps the width that is
        // given. Any column without a known header gets the default of 30.
        if (ii == getRosterColNumByHeadName("SIDNO"))
         {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(80);
          column.setWidth(80);
         }

        else if (ii == getRosterColNumByHeadName("NAME"))
         {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(250);
          column.setWidth(250);
         }


        else if (ii == getRosterColNumByHeadName("GD"))
         {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(20);
          column.setWidth(20);
         }


        else if (ii == getRosterColNumByHeadName("G"))
         {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(20);
          column.setWidth(20);
         }


        else if (ii == getRosterColNumByHeadName("E"))
         {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(45);
          column.setWidth(45);
         }



        else  // default
         {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(30);
          column.setWidth(30);
         }

       }

     }
    catch(Exception e)
     {
      System.out.println("In 'setrosterColumnSizes' Exception e is:'" + e);
      System.out.println("Table's columns will NOT be sized");
     }
    }


   // adds tool tips to the roster table's cells
   public void setrosterColumnTips()
    {
     TableColumn column = null;
                              // one pass per header column
     for(int i = 0; i < myrostertableheadersV.size(); i++)
      {
       column = rosterTbl.getColumnModel().getColumn(i);
       DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
       // Tool tips are matched on the model index, so they stay with the right column even if the
       // view order differs.
       if(column.getModelIndex() == getRosterColNumByHeadName("SIDNO"))
        {
         renderer.setToolTipText("Student's sidno");
         column.setCellRenderer(renderer);
        }

       else if(column.getModelIndex() == getRosterColNumByHeadName("NAME"))
        {
         renderer.setToolTipText("Student's name");
         column.setCellRenderer(renderer);
        }

       else if(column.getModelIndex() == getRosterColNumByHeadName("GD"))
        {
         renderer.setToolTipText("Student's grade");
         column.setCellRenderer(renderer);
        }


       else if(column.getModelIndex() == getRosterColNumByHeadName("G"))
        {
         renderer.setToolTipText("Student's gender");
         column.setCellRenderer(renderer);
        }


       else if(column.getModelIndex() == getRosterColNumByHeadName("E"))
        {
         renderer.setToolTipText("Student's ethnicity");
         column.setCellRenderer(renderer);
        }


      } // end of for i

    } // end of setrosterColumnTips()





  // INNER CLASS
  class hroomfloaderrosterTblModel extends AbstractTableModel
  {
   /**
    * dataSource is used directly as the row store. setValueAt replaces elements in that same
    * Vector.
    */
   public hroomfloaderrosterTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
    {
     obj = dataSource;
     h = headers;
     numRowsI = numTableRows;
     numColsI = numTableCols;
    }

   @Override
   public boolean isCellEditable(int row, int col)
    {
        // The roster is read-only, so JTable never calls setValueAt from cell editing.
        return false;
    }

   @Override
   public int getRowCount()
    {
     return numRowsI;
    }

   @Override
   public int getColumnCount()
    {
     return numColsI;
    }

   @Override
   public Object getValueAt(int row, int col)
    {
     // Each row must be a Vector with at least col+1 elements, or this throws.
     return ((Vector)obj.elementAt(row)).elementAt(col);
    }


  // NOTE: this method shouldn't be necessary because it is a table of data from query (mine)
  // so I shouldn't be allowing people to work on file from this table
  @Override
  public void setValueAt(Object myRowVectorV, int myRowI, int myColI)
   {
    try
     {
      Vector myRowV = new Vector(1, 1);
      // When given a whole row Vector, this replaces the row and fires an update for that column.
      // Any other value type makes the cast throw and falls into the catch below.
      myRowV = (Vector) myRowVectorV;
      obj.setElementAt(myRowV, myRowI);

                                  // update table model
      try
       {
        fireTableChanged(new TableModelEvent(this, myRowI, myColI, myColI, TableModelEvent.UPDATE));
       }
      catch(Exception e)
       {
        System.out.println(e);
        System.out.println("Exception in 'setValueAt' of 'scHRoomTeaFastLoader'. Unable to change " +
                           "roster table");
        return;
       }
    }  // end of try


    catch(Exception setValueEx)
     {
      try
       {
        // The fallback rebuilds a three-element row of sidno, name and grade. The new value goes
        // in the edited column and the other values come from the current row. It then calls
        // setValueAt again with the Vector.
        Vector tempRowV = new Vector(1, 1);
        String newValS = "";
        newValS = (String) myRowVectorV;
        String qsidnoS = "";
        String qgdS = "";
        String qnameS = "";



                                // set sidno
        if(myColI == getRosterColNumByHeadName("SIDNO"))
         {
          qsidnoS = newValS;
         }
        else
         {
          qsidnoS = getValueAt(myRowI,
                                getRosterColNumByHeadName("SIDNO")).toString();
         }


                                // name
        if(myColI == getRosterColNumByHeadName("NAME"))
         {
          qnameS = newValS;
         }
        else
         {
          qnameS = getValueAt(myRowI, getRosterColNumByHeadName("NAME")).toString();
         }


                                // gd
        if(myColI == getRosterColNumByHeadName("GD"))
         {
          qgdS = newValS;
         }
        else
         {
          qgdS = getValueAt(myRowI, getRosterColNumByHeadName("GD")).toString();
         }




                                // add the current row information
        tempRowV.addElement(qsidnoS);
        tempRowV.addElement(qnameS);
        tempRowV.addElement(qgdS);

        setValueAt(tempRowV, myRowI, myColI);

       }  // end of try

      catch(Exception e3)
       {
         System.out.println("Exception e3 in 'setValueAt' of rosterTbl is:  " + e3);
       }
     }  // end of catch
   }  // end of setValueAt(Object myRowVectorV, int myRowI, int myColI)





   @Override
   public Class getColumnClass(int col)
    {
        Class returnClass = String.class;
        return returnClass;
    }

   @Override
   public String getColumnName(int col)
    {
         // A null header becomes an empty string. Headers are trimmed before they are shown.
         String s = (String) h.get(col);
         if (s == null) s = "";
         s = s.trim();
         return s;
    }

   Vector obj = new Vector(1, 1);
   Vector h = new Vector(1, 1);
   int numRowsI;
   int numColsI;

  } // end of class hroomfloaderrosterTblModel





  void showDate(JTextField datetxt, Container inPane) {
    {
      try
      {
        String curDateStr = datetxt.getText();

        // turn MMDDYY or MMDDYYYY into a slashed date
        if (curDateStr.length() == 6) {
          String month = curDateStr.substring(0,2);
          String day = curDateStr.substring(2,4);
          String year = curDateStr.substring(4,6);
          curDateStr = month + "/" + day + "/" + year;
        }
        if(curDateStr.length() == 8)
         {
          String month = curDateStr.substring(0,2);
          String day = curDateStr.substring(2,4);
          String year = curDateStr.substring(4,8);
          curDateStr = month+"/"+day+"/"+year;
         }
        if(curDateStr != null) {
          curDateStr = curDateStr.trim();
        }
                              // check validity of date
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if(newDateStr == null) {
          newDateStr = "";
        }
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);

      	/* weekend check on the chosen date is turned off */
	boolean dateCheck = false;

        if (dateCheck) {
           int setMonth = Integer.parseInt(finDateStr.substring(0,2));
           int setDay = Integer.parseInt(finDateStr.substring(3,5));
           int setYear = Integer.parseInt(finDateStr.substring(6,10));

           Calendar today = new GregorianCalendar(setYear, setMonth, setDay);

           int day = today.get(Calendar.DAY_OF_WEEK);
           // In Calendar.DAY_OF_WEEK, 1 is Sunday and 7 is Saturday.
           if ((day == 7) || (day == 1)) {
             JOptionPane.showMessageDialog(inPane, "The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY",  JOptionPane.INFORMATION_MESSAGE);
             return;
           }
           else   // it's an okay week day
           {
              datetxt.setText(finDateStr);
           }
        }  // end of if
        else {
            datetxt.setText(finDateStr);
        }

      }
      catch (Exception showdateselscrnerr) {
        System.out.println("in method 'showDate', exception showdateselscrnerr is:  " +
          showdateselscrnerr.toString());
        showdateselscrnerr.printStackTrace();
        myDialog = new showDialog(inPane,
          "Problem showing the date selection screen.\n\nERROR:\n\n" +
          showdateselscrnerr.toString(), true);
      }
    }
  } // end of showDate


  /**
   * This never returns null. If the lookup fails or returns nothing, the vector holds just
   * saveYrS.
   */
  private Vector getYears(Container inPane)
   {
    Vector yrsV = new Vector(1, 1);
    try
     {
      miscCreateYearVector yv = new miscCreateYearVector();
      // The arguments 1 and 3 are passed as given to miscCreateYearVector around saveYrS.
      yrsV = yv.getYears(saveYrS, 1, 3);
     }
    catch(Exception getyrs)
     {
      getyrs.printStackTrace();
     }
    if(yrsV == null)
     {
      yrsV = new Vector(1, 1);
     }
    if(yrsV.size() < 1)
     {
      yrsV.addElement(saveYrS);
     }
    return yrsV;
   }





} // end of class scHRoomTeaFastLoader
