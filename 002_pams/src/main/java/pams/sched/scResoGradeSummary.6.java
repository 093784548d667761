package pams.sched;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.Functions;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class scResoGradeSummary extends JFrame implements Runnable
{
  DataLink dl;

  String studetdistS;
  String studetschS;

  JRadioButton coipRB;

  TableSorter tableSorter;

  String err_1;
  String err_2;

  static String [] first;
  String preK;
  String preKse;
  String preKinf;
  String gr0;
  String gr1;
  String gr2;
  String gr3;
  String gr4;
  String gr5;
  String gr6;
  String gr7;
  String gr8;
  String gr9;
  String gr10;
  String gr11;
  String gr12;
  boolean gotError;

  JCheckBox teaOrderCB;

  resoEthGendGradeModel resoM;
  Vector myTblHeadersV;
  showDialog myDialog;
  JPanel myTablePanel;
  JScrollPane myTblScroll;
  JTable myTable;

  String schoolNumberS;
  String schoolYearS;
  String schoolDistrictS;

  boolean resetAlreadyBool;

  /**
   * Looks up the SSN stored on a teacher's personnel record, by district and staff id. It returns
   * "" when the record is missing, the query fails or the value is null, so callers cannot tell a
   * missing record from a failed lookup.
   */
  String getStaffSsnFromPersonnel(String idS,String distS)
  {
    ResultSet persRS = null;
    String ssnS = "";
    try
    {
      // Null ids and districts become "" and are trimmed, so the query always gets non-null
      // parameters.
      if (idS == null)
      {
        idS = "";
      }
      idS = idS.trim();
      if (distS == null)
      {
        distS = "";
      }
      distS = distS.trim();
      PreparedStatement ps = null;
      String selectS = "select pessn, pesid from personalinfo"
                     + " where pedistrict=? and pesid=?";
      try
      {
        // The state of the coipRB button picks the flag passed to prepareStatement, so the same
        // query can run two different ways.
        if (coipRB.isSelected())
        {
          ps = dl.prepareStatement(selectS, true);
        }
        else
        {
          ps = dl.prepareStatement(selectS, false);
        }
        ps.setString(1, distS);
        ps.setString(2, idS);
        persRS = ps.executeQuery();
      }
      catch (Exception getstaffEx)
      {
        System.out.println
             ("in 'getStaffSsnFromPersonnel', exception getstaffEx is:  "
            + getstaffEx);
        System.out.println("query in 'getStaffSsn' was:  " + selectS);
        try
        {
          ps.close();
          ps = null;
        }
        catch (Exception closepsex)
        {
        }
        try
        {
          persRS.close();
          persRS = null;
          return "";
        }
        catch (Exception clospersRS)
        {
          return "";
        }
      }
      // Only the first matching row is read. If several personnel rows share this district and id,
      // the rest are ignored.
      if ( (persRS != null) && (persRS.first()) )
      {
        try
        {
          ssnS = persRS.getString("pessn");
          if (ssnS == null)
          {
            ssnS = "";
          }
          ssnS = ssnS.trim();
        }
        catch (Exception extractssnEx)
        {
          System.out.println
                 ("in 'getStaffSsnFromPersonnel', exception extractssnEx is:  "
                + extractssnEx);
        }
      }
      else
      {
        // the personnel record of the teacher wasn't found, so return an
        // empty string
        return "";
      }
    }
    catch (Exception getssnEx)
    {
      System.out.println
            ("in 'getStaffSsnFromPersonnel', exception getssnEx is:  "
            + getssnEx);
      System.out.println("was unable to get ssn for staffid:  " + idS
                        + ", and district:  " + distS);
    }
    try
    {
      persRS.close();
      persRS = null;
    }
    catch (Exception clospersRS)
    {
    }
    return ssnS;
  }

  /**
   * Maps a local course code and grade to the course's cocorcode. It returns "" when the grade or
   * course is blank, the grade fails to convert, no course row matches, or the query fails.
   */
  String getStateCode(String gdS,String corS,String distS,String schS)
  {
    String stCodeS = "";
    ResultSet coursesRS = null;
    try
    {
      if (distS == null)
      {
        distS = "";
      }
      distS = distS.trim();
      if (schS == null)
      {
        schS = "";
      }
      schS = schS.trim();
      int ingdI = -10;
      if (gdS == null)
      {
        gdS = "";
      }
      gdS = gdS.trim();
      // The grade is required. It is bound as an integer against cogdfrom, so "" must stop here
      // before conversion.
      if (gdS.equals(""))
      {
        // without the grade the state code can't be looked up,
        // even if the other info is available
        return "";
      }
      else
      {
        try
        {
          ingdI = Functions.atoi(gdS);
        }
        catch (Exception convcrsgdex)
        {
          System.out.println("exception convcrsgdex is:  "
                            + convcrsgdex + ", 'gdS' was:  " + gdS);
          return "";
        }
      }
      if (corS == null)
      {
        corS = "";
      }
      corS = corS.trim();
      if (corS.equals(""))
      {
        return "";
      }
      else
      {
        // Rows marked with an 'O' in cocomm are skipped. A blank or null district matches any
        // district. School '700', or a blank or null school, matches any school, so shared course
        // rows are found as well as this school's own.
        String selectS = "select cocorcode from courses"
                       + " where (cocomm not like '%O%'"
                       + " or cocomm is null"
                       + " or cocomm = '')"
                       + " and cocorlocal=?"
                       + " and cogdfrom=?"
                       + " and (codistrict=? or codistrict is null or codistrict='')"
                       + " and (coschool=? or coschool='700'"
                       +   " or coschool is null or coschool='')"
                       + " ";
        PreparedStatement ps = null;
        try
        {
          ps = dl.prepareStatement(selectS, false);
          ps.setString(1, corS);
          ps.setInt(2, ingdI);
          ps.setString(3, distS);
          ps.setString(4, schS);
          coursesRS = ps.executeQuery();
        }
        catch (Exception getcorEx)
        {
          try
          {
            ps.close();
            ps = null;
          }
          catch (Exception closeps)
          {
          }
          System.out.println("in 'getStateCode', exception getcorEx is:  "
                 + getcorEx);
          System.out.println("query in 'getStateCode' was:  " + selectS);
          return "";
        }
        // If several rows match, for example both a school row and a '700' row, only the first one
        // the query returns is used.
        if ( (coursesRS != null) && (coursesRS.first()) )
        {
          try
          {
            stCodeS = coursesRS.getString("cocorcode");
            if (stCodeS == null)
            {
              stCodeS = "";
            }
            stCodeS = stCodeS.trim();
          }
          catch (Exception extractStCdEx)
          {
            System.out.println
                   ("in 'getStateCode', exception extractStCdEx is:  "
                   + extractStCdEx);
          }
        }
        else
        {
          // the course record wasn't found, so return a ''
          return "";
        }
      }
    }
    catch (Exception getStcdEx)
    {
      System.out.println("in 'getStateCode', exception getStcdEx is:  "
             + getStcdEx);
    }
    try
    {
      coursesRS.close();
      coursesRS = null;
    }
    catch (Exception closeteasRS)
    {
    }
    return stCodeS;
  }

  /**
   * Builds a table with a single row of empty cells, one for each header held at the time of the
   * call. It then clears resetAlreadyBool.
   */
  void createBlankTable()
  {
    try
    {
      Vector colsV = new Vector(1,1);
      Vector blankTableV = new Vector(1,1);
      colsV = new Vector(1,1);
      for (int y=0; y<myTblHeadersV.size(); y++)
      {
        colsV.addElement("");
      }
      blankTableV.addElement(colsV);
      createScreensTable(blankTableV);
      resetAlreadyBool = false;
    }
    catch (Exception clearScnEx)
    {
      System.out.println("in 'createBlankTable', Exception clearScnEx is:  "
             + clearScnEx);
    }
  }

  /**
   * Loads the sponsor row for the current school year, school and district into preK, preKse,
   * preKinf and gr0 to gr12. Errors are not thrown: they set err_1 or err_2 and gotError, which
   * the caller must check.
   */
  public void getSponsorFile()
  {
    ResultSet rs = null;
    String querystrSQL = "select spname, spgrpk, spgrpkse, spgrpkinf, spgr0,"
        + " spgr1, spgr2, spgr3, spgr4, spgr5, spgr6, spgr7, spgr8, spgr9,"
        + " spgr10, spgr11, spgr12"
        + " from sponsor"
        + " where spyear = ?"
        + " and spschool = ?"
        + " and spdistrict = ?";

    try
    {
      PreparedStatement ps = dl.prepareStatement(querystrSQL, false);
      ps.setString(1, schoolYearS);
      ps.setString(2, schoolNumberS);
      ps.setString(3, schoolDistrictS);
      rs = ps.executeQuery();
      rs.last();
      // last() returns false only when the result has no rows, so this marks a school and year
      // that have no sponsor record.
      if (!rs.last())
      {
        err_1 = "ERROR: School Year = " + schoolYearS + " School Number = "
            + schoolNumberS + " Not In Sponsor Database";
        gotError = true;
      }
      // If more than one sponsor row matches, the values come from the last row.
      if (rs.last())
      {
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
    }
    catch(SQLException e)
    {
      System.out.println("SQL Exception: " + e);
      err_2 = "SQL Exception: " + e;
      gotError = true;
    }
    rs = null;
  }

  /**
   * Rebuilds the roster table from tablesInfoV. Each row must supply cells in the same order as
   * the headers built below.
   */
  void createScreensTable(Vector tablesInfoV)
  {
    try
    {
      try
      {
        // The first time this runs there may be no scroll pane in the panel yet, so a failed
        // remove is ignored.
        myTablePanel.remove(myTblScroll);
      }
      catch (Exception scrollRmEx)
      {
      }
      myTable.removeAll();
      myTablePanel.revalidate();
      myTablePanel.repaint();
      myTblHeadersV.removeAllElements();
      // Only the first three columns change order between the two modes. Section stays at index 3
      // either way, so the index used in the click handler holds in both.
      if (teaOrderCB.isSelected())
      {
        myTblHeadersV.addElement("Teacher");
        myTblHeadersV.addElement("Course");
        myTblHeadersV.addElement("Pd");
      }
      else
      {
        myTblHeadersV.addElement("Course");
        myTblHeadersV.addElement("Pd");
        myTblHeadersV.addElement("Teacher");
      }
      // Index layout: Section 3, Rm 4, TOT 5, -1 6, 00 to 12 at 7 to 19, OG 20, M0 to F9 at 21 to
      // 32, TM 33, TF 34, S1 to S4 at 35 to 38, T SSN 39, St Code 40, SCH 41, DST 42. The click
      // handler reads 3, 41 and 42 directly, so adding or moving a header shifts those lookups.
      myTblHeadersV.addElement("Section");
      myTblHeadersV.addElement("Rm");
      myTblHeadersV.addElement("TOT");
      myTblHeadersV.addElement("-1");
      myTblHeadersV.addElement("00");
      myTblHeadersV.addElement("01");
      myTblHeadersV.addElement("02");
      myTblHeadersV.addElement("03");
      myTblHeadersV.addElement("04");
      myTblHeadersV.addElement("05");
      myTblHeadersV.addElement("06");
      myTblHeadersV.addElement("07");
      myTblHeadersV.addElement("08");
      myTblHeadersV.addElement("09");
      myTblHeadersV.addElement("10");
      myTblHeadersV.addElement("11");
      myTblHeadersV.addElement("12");
      myTblHeadersV.addElement("OG");
      myTblHeadersV.addElement("M0");
      myTblHeadersV.addElement("F0");
      myTblHeadersV.addElement("M1");
      myTblHeadersV.addElement("F1");
      myTblHeadersV.addElement("M2");
      myTblHeadersV.addElement("F2");
      myTblHeadersV.addElement("M3");
      myTblHeadersV.addElement("F3");
      myTblHeadersV.addElement("M4");
      myTblHeadersV.addElement("F4");
      myTblHeadersV.addElement("M9");
      myTblHeadersV.addElement("F9");
      myTblHeadersV.addElement("TM");
      myTblHeadersV.addElement("TF");
      myTblHeadersV.addElement("S1");
      myTblHeadersV.addElement("S2");
      myTblHeadersV.addElement("S3");
      myTblHeadersV.addElement("S4");
      myTblHeadersV.addElement("T SSN");
      myTblHeadersV.addElement("St Code");
      myTblHeadersV.addElement("SCH");
      myTblHeadersV.addElement("DST");
      // The sorter wraps the model, and clicking a header sorts the table by that column.
      resoM = new resoEthGendGradeModel(tablesInfoV,myTblHeadersV,tablesInfoV.size(),myTblHeadersV.size());
      tableSorter = new TableSorter(resoM);
      myTable = new JTable(tableSorter);
      tableSorter.addMouseListenerToHeaderInTable(myTable);
      try
    {
        new ExcelAdapter(myTable);
      }
      catch (Exception setexceladapter)
      {
        System.out.println("exception setexceladapter is:  "
                          + setexceladapter);
        // A failure to attach the Excel adapter is reported, but the table is still built and
        // shown.
        new showDialog(getContentPane(),"Unable to attach the Excel Adapter to"
           + " the table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
      }
      // Columns cannot be dragged, which keeps the positions the click handler relies on fixed.
      myTable.getTableHeader().setReorderingAllowed(false);
      myTable.getSelectionModel().setSelectionMode
                   (ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      TableColumnModel cmodel = myTable.getColumnModel();
      ListSelectionModel rowSM = myTable.getSelectionModel();
      rowSM = myTable.getSelectionModel();
      myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      myTblScroll = new JScrollPane(myTable,
                          JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                          JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      myTable.setPreferredScrollableViewportSize(new Dimension(750,375));
      myTable.addMouseListener( new MouseAdapter()
      {
        public void mousePressed(MouseEvent e)
        {
          try
      {
            // These are cleared on every press. They are set again only when a detail screen is
            // actually opened.
            studetdistS = "";
            studetschS = "";
            int selectedRowI = myTable.getSelectedRow();
            int colClickedI = myTable.getSelectedColumn();
            if (selectedRowI > -1)
            {
              // Only the count columns, from TOT through S4, open a detail screen. A click
              // anywhere else returns without doing anything.
              if ( (colClickedI != getColNumByHeadName("TOT"))
                  &&
                  (colClickedI != getColNumByHeadName("-1"))
                  &&
                  (colClickedI != getColNumByHeadName("00"))
                  &&
                  (colClickedI != getColNumByHeadName("01"))
                  &&
                  (colClickedI != getColNumByHeadName("02"))
                  &&
                  (colClickedI != getColNumByHeadName("03"))
                  &&
                  (colClickedI != getColNumByHeadName("04"))
                  &&
                  (colClickedI != getColNumByHeadName("05"))
                  &&
                  (colClickedI != getColNumByHeadName("06"))
                  &&
                  (colClickedI != getColNumByHeadName("07"))
                  &&
                  (colClickedI != getColNumByHeadName("08"))
                  &&
                  (colClickedI != getColNumByHeadName("09"))
                  &&
                  (colClickedI != getColNumByHeadName("10"))
                  &&
                  (colClickedI != getColNumByHeadName("11"))
                  &&
                  (colClickedI != getColNumByHeadName("12"))
                  &&
                  (colClickedI != getColNumByHeadName("OG"))
                  &&
                  (colClickedI != getColNumByHeadName("M0"))
                  &&
                  (colClickedI != getColNumByHeadName("F0"))
                  &&
                  (colClickedI != getColNumByHeadName("M1"))
                  &&
                  (colClickedI != getColNumByHeadName("F1"))
                  &&
                  (colClickedI != getColNumByHeadName("M2"))
                  &&
                  (colClickedI != getColNumByHeadName("F2"))
                  &&
                  (colClickedI != getColNumByHeadName("M3"))
                  &&
                  (colClickedI != getColNumByHeadName("F3"))
                  &&
                  (colClickedI != getColNumByHeadName("M4"))
                  &&
                  (colClickedI != getColNumByHeadName("F4"))
                  &&
                  (colClickedI != getColNumByHeadName("M9"))
                  &&
                  (colClickedI != getColNumByHeadName("F9"))
                  &&
                  (colClickedI != getColNumByHeadName("TM"))
                  &&
                  (colClickedI != getColNumByHeadName("TF"))
                  &&
                  (colClickedI != getColNumByHeadName("S1"))
                  &&
                  (colClickedI != getColNumByHeadName("S2"))
                  &&
                  (colClickedI != getColNumByHeadName("S3"))
                  &&
                  (colClickedI != getColNumByHeadName("S4")) )
              {
                return;
              }
              String tsectS = "";
              String tdistS = "";
              String tschoolS = "";
              String tyearS = "";
              String cellvalS = "";
              String headvalS = "";
              try
              {
                // Section, school and district are read from the fixed model columns 3, 41 and 42
                // of the selected row.
                tsectS = (String)myTable.getModel().getValueAt
                                          (selectedRowI,3);
                if (tsectS == null)
                {
                  tsectS = "";
                }
                tsectS = tsectS.trim();
                cellvalS = (String)myTable.getModel().getValueAt
                                          (selectedRowI,colClickedI);
                if (cellvalS == null)
                {
                  cellvalS = "";
                }
                cellvalS = cellvalS.trim();
                headvalS = (String)myTable.getModel().getColumnName
                                          (colClickedI);
                if (headvalS == null)
                {
                  headvalS = "";
                }
                headvalS = headvalS.trim();
                // A blank section, count or header stops here with a message, before the student
                // query runs.
                if (tsectS.equals(""))
                {
                  myDialog = new showDialog(getContentPane(),
                      "Section number is empty for the row you selected.", true);
                  return;
                }
                if (cellvalS.equals(""))
                {
                  myDialog = new showDialog(getContentPane(),
                      "No count exists for the row you selected.", true);
                  return;
                }
                if (headvalS.equals(""))
                {
                  myDialog = new showDialog(getContentPane(),
                      "Unable to determine which column was clicked.\nThe column has no header.", true);
                  return;
                }
                tschoolS = (String)myTable.getModel().getValueAt
                                          (selectedRowI,41);
                if (tschoolS == null)
                {
                  tschoolS = "";
                }
                tschoolS = tschoolS.trim();
                tdistS = (String)myTable.getModel().getValueAt(selectedRowI,42);
                if (tdistS == null)
                {
                  tdistS = "";
                }
                tdistS = tdistS.trim();
                // The year comes from the form's school year, not from the row.
                tyearS = schoolYearS;
                if (tyearS == null)
                {
                  tyearS = "";
                }
                tyearS = tyearS.trim();
                ResultSet cellstuschedRS = null;
                // The clicked column's header, such as "05" or "M2", is passed on so the student
                // query can select the students behind that count.
                cellstuschedRS = getstusclicked(tsectS, tdistS, tschoolS,
                                           tyearS, headvalS);
                try
                {
                  // No rows, or a null result, is treated as lost data or a lost connection. The
                  // detail screen is not opened.
                  if ((cellstuschedRS != null) && (cellstuschedRS.first()))
                  {
                    Vector tvectorV = new Vector(1,1);
                    tvectorV = createdetvector(cellstuschedRS);
                    try
                    {
                      cellstuschedRS.close();
                      cellstuschedRS = null;
                    }
                    catch (Exception closestuschedRS)
                    {
                    }
                    // These are recorded only after rows were found, just before the detail screen
                    // is created.
                    studetdistS = tdistS;
                    studetschS = tschoolS;
                    createDetScreenTable(tvectorV,headvalS,tsectS);
                  }
                  else
                  {
                    new showDialog(getContentPane(),"Student records are no"
                      + " longer available.\n\nYou may have lost your"
                      + " connection to the server.\n", true);
                    return;
                  }
                }
                catch (Exception chkcellstus)
                {
                  System.out.println("exception chkcellstus is:  "
                         + chkcellstus);
                  new showDialog(getContentPane(),"Problem checking for"
                         + " student for the cell clicked.\n\nERROR:\n\n"
                         + chkcellstus, true);
                  return;
                }
              }
              catch (Exception showcellclick)
              {
                System.out.println("exception showcellclick is:  "
                                  + showcellclick);
                return;
              }
            }
          }
          catch (Exception valChEx)
          {
            System.out.println
                   ("in 'mouseListener' for myTable, Exception valChEx is:  "
                   + valChEx);
          }
        }
      });
      // Sizes and tooltips are applied before the scroll pane is added back, so the panel is laid
      // out only once with the new table.
      setColumnSizes();
      setColumnTips();
      myTablePanel.add(myTblScroll);
      myTablePanel.revalidate();
      myTablePanel.repaint();
    }
    catch (Exception allEx)
    {
      // Any failure while building the table shows a dialog. The old scroll pane may already have
      // been removed from the panel at that point.
      System.out.println("in 'createScreensTable', exception allEx is: " + allEx);
      myDialog = new showDialog(getContentPane(),
        "Unable to show the class roster table", true);
    }
  }

}
