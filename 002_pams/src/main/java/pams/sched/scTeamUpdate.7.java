package pams.sched;
import PamsCoreLib.misc.isInCodeStore;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.Stu0001Record;
import pams.misc.TableSorter;
import pams.misc.miscComboBox;
import pams.misc.miscSpedDet;
import pams.misc.showDialog;

public class scTeamUpdate extends JFrame implements ActionListener, MouseListener, KeyListener, TableModelListener
{
  Vector ethV;
  HashMap teamSelBoolHM;
  Map stuUndoMap;
  Map resoUndoMap;
  String userasofdateS;
  private String Permit;
  private String district;
  private String school;
  private String year;
  private String gdFrom; // grade from
  private String gdTo; // grade to
  private String ethFromS;
  private String ethToS;
  private String genderFromS;
  private String genderToS;

  private String allteamS;
  private String noteamS;
  private String setupteamS;
  private int gpaType; // index into the array returned by getGPA
  private boolean isInitializingTeamTable;
  private boolean inclSpedBool;
  private boolean inclSpedOnlyBool;
  private scSetupBox setupDlg;

  private scListModel studentModel;
  private TableSorter studentSorter;
  private JTable studentTable;
  private int[] studentWidths;
  private Color[] studentColors;
  private String[] studentToolTips;
  private static Vector studentHead = new Vector();

  private scListModel resourceModel;
  private TableSorter resourceSorter;
  private JTable resourceTable;
  private int[] resourceWidths;
  private Color[] resourceColors;
  private String[] resourceToolTips;
  private static Vector resourceHead = new Vector();

  private scListModel teamModel;
  private TableSorter teamSorter;
  private JTable teamTable;
  private int[] teamWidths;
  private Color[] teamColors;
  private static Vector teamHead = new Vector();
  private String[] teamToolTips;
  isInCodeStore inSpec;
  isInCodeStore inSpec2;

  private Master master;
  private Vector teamUndoVector;

  class CheckRend extends JCheckBox implements TableCellRenderer
    {
      public CheckRend()
      {
      }

      /**
       * Values may be Boolean or the strings "true"/"false"; any other string renders unchecked,
       * and a null value throws on toString.
       */
      public Component getTableCellRendererComponent(JTable table, 
        Object value, boolean isSelected, boolean hasFocus, 
        int row, int column)
      {
        if (value instanceof Boolean)
        {
          this.setSelected(((Boolean)value).booleanValue());
        }
        else
        {
          // it is a "false"/"true" (string) filled list:
          this.setSelected(new Boolean(value.toString()).booleanValue());
        }
        return this;
      }
    }


  /**
   * Accepts 6 digits as MMddyy or 8 digits as MMddyyyy and inserts slashes, e.g. "03152024"
   * becomes "03/15/2024", before normalising through GetADate and FormatDate. The result is
   * written back into the field and kept, trimmed, in userasofdateS, which load() later parses.
   */
  void showDate(JTextField datetxt, Container inpane)
  {
    String month = "";
    String day = "";
    String year = "";
    String curDateStr = datetxt.getText();
    try
    {
      if (curDateStr.length() == 6)
      {
        // MMddyy
        month = curDateStr.substring(0, 2);
        day =  curDateStr.substring(2, 4);
        year =  curDateStr.substring(4, 6);
        curDateStr = month + "/" + day + "/" + year;
      }
      if (curDateStr.length() == 8)
      {
        // MMddyyyy
        month = curDateStr.substring(0, 2);
        day =  curDateStr.substring(2, 4);
        year =  curDateStr.substring(4, 8);
        curDateStr = month + "/" + day + "/" + year;
      }
      if (curDateStr != null)
      {
        curDateStr = curDateStr.trim();
      }
      // make a new GetADate object for as-of-date
      GetADate newDate = new GetADate(curDateStr);

      String newDateStr = newDate.UsersInputDate;
      if (newDateStr == null) newDateStr = "";
      FormatDate fd = new FormatDate(newDateStr);
      String formDateStr = fd.returnFormattedDate;

      String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

      datetxt.setText(finDateStr);
      userasofdateS = datetxt.getText();
      if (userasofdateS == null) userasofdateS = "";
      userasofdateS = userasofdateS.trim();
      } // end of try
      catch(Exception showgetasofdateerr)
        {
        System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
        if (inpane != null)
        {
          try
            {
            new showDialog(inpane, "Unable to show the date dialog", true);
            }
          catch (Exception showasofdateerrdia)
          {
          }
        }

        } // end of catch
  }


  /**
   * Builds the student and resource tables from the setup dialog's choices. Students are fetched,
   * then filtered by team, gender, ethnic range and sped setting in that order; a student is kept
   * only if every check passes.
   */
  private void load()
    {
    try
    {
      gdFrom=setupDlg.values.elementAt(0).toString();
      gdTo=setupDlg.values.elementAt(1).toString();
      // userasofdateS must hold a date text that the Date(String) constructor can parse; otherwise
      // the whole load ends in the outer catch with neither table rebuilt.
      Date asofdateD = new Date(userasofdateS);
      String specList = "'SE','SE1','SE2','HB','RA','RC','RE','RI','RS'";
      String specList2 = "'SE','GT','HB','RA','RC','RE','RI','RS'";
      inSpec = new isInCodeStore(asofdateD, Master.getConnection(), district, "SPEC", specList);
      inSpec2 = new isInCodeStore(asofdateD, Master.getConnection(), district, "SPEC", specList2);

      Vector stuVector = scUtilities.getStudentListUseSCHOOL(PAMSFrame.getConnection(), district, school, year, "A", "ZZ", gdFrom, gdTo, asofdateD, "by stlname,stfname", this);
      // stuVector is Vector of Stu0001Records in student name order

      if (stuVector == null)
        stuVector = new Vector(1,1);
      if (stuVector.size() > 0)
      {
        // now have to check for the options specified for gender, ethnic, team and sped
        // re-build the vector using those conditions
        Vector newV = new Vector(1, 1);

        try
        {
          String ethfS = ethFromS; // contains a string like '03    American Indian'
          String ethtS = ethToS;
          // Ethnic values look like '03    American Indian'; only the code before the first space
          // is compared. A value with no space is used whole.
          if ((ethfS.equals("")) || (ethfS.indexOf(" ", 0) < 0))
          {
            //do nothing
          }
          else
          {
            ethfS = ethfS.substring(0, ethfS.indexOf(" ", 0));
            // make ethfS == '03'
          }

          if ((ethtS.equals("")) || (ethtS.indexOf(" ", 0) < 0))
          {
            //do nothing
          }
          else
          {
            ethtS = ethtS.substring(0, ethtS.indexOf(" ", 0));
            // make ethtS == '03'
          }

          int fromndxI = -1;
          int tondxI = -1;
          try
          {
            // Components 6 and 7 of the setup dialog are the ethnic from/to combos; a missing or
            // wrong component leaves the index at -1, which is then treated as 0.
            miscComboBox fBox = (miscComboBox)setupDlg.components.elementAt(6);
            fromndxI = fBox.getCombo().getSelectedIndex();
          }
          catch (Exception sizefbox)
          {
            sizefbox.printStackTrace();
          }
          try
          {
            miscComboBox tBox = (miscComboBox)setupDlg.components.elementAt(7);
            tondxI = tBox.getCombo().getSelectedIndex();
          }
          catch (Exception sizetbox)
          {
            sizetbox.printStackTrace();
          }

          if (fromndxI < 0)
            fromndxI = 0;
          if (tondxI < 0)
            tondxI = 0;

          Vector validethV = new Vector(1, 1);
          // When from and to differ, every code between the two combo positions of ethV is
          // accepted, with the indexes swapped if given in reverse order; e.g. positions 5 and 2
          // accept positions 2 to 5. When they are equal, only the from code is accepted.
          if (fromndxI != tondxI)
          {
            int tmptondxI = 0;
            if (fromndxI > tondxI)
            {
              tmptondxI= tondxI;
              tondxI = fromndxI;
              fromndxI = tmptondxI;
            }

            for (int vI=fromndxI; vI <= tondxI; vI++)
            {
              String tethS = ethV.elementAt(vI).toString();
              if (tethS == null)
                tethS = "";
              tethS = tethS.trim();
              if (tethS.indexOf(" ", 0) > -1)
              {
                tethS = tethS.substring(0, tethS.indexOf(" ", 0));
                // keep only the code, like '03'
              }
              validethV.addElement(tethS);
            }
          }
          else
          {
            //ethnic numeric code only
            validethV.addElement(ethfS);
          }

          for (int vI=0; vI < stuVector.size(); vI++)
          {
            Stu0001Record tmprec = (Stu0001Record)stuVector.elementAt(vI);

            // team check
            if (!setupteamS.equals(allteamS)) // allow all teams or empty
            {
              String teamS = tmprec.team;
              if (teamS == null)
                teamS = "";
              teamS = teamS.trim();
              if (setupteamS.equals(noteamS)) // allow no team (no team # assigned yet)
              {
                if (!teamS.equals(""))
                {
                  // has a team as well, ignore this student
                  continue;
                }
              }
              else if (teamS.equals(noteamS)) // (filled with the "empty" team wording)
              {
                if ((!teamS.equals("")) || (!teamS.equals(setupteamS)))
                {
                  continue;
                }
              }
              else if (!teamS.equals(setupteamS))
              {
                // not this team, branch
                continue;
              }
            } // end of choose team

            // gender check
            //
            String stugenderS = tmprec.gender;
            if (stugenderS == null)
              stugenderS = "";
            stugenderS = stugenderS.trim();
            // Only when from and to gender are the same is the gender restricted; otherwise every
            // gender, including blank, passes.
            if ((genderFromS.equals(genderToS)))
            {
              // one gender only
              if (!stugenderS.equals(genderFromS))
              {
                //branch
                continue;
              }
            }
            // otherwise any gender is allowed
            // end of choose gender

            // ethnic
            //
            if ((validethV != null) && (validethV.size() > 0))
            {
              String stuethnicS = tmprec.ethnic;
              if (stuethnicS == null)
                stuethnicS = "";
              stuethnicS = stuethnicS.trim();
              if (!validethV.contains(stuethnicS))
              {
                // branch
                continue;
              }
            }
            // end of ethnic check

            // sped
            //
            if ((!inclSpedBool) || (inclSpedOnlyBool))
            {
              // either sped students are excluded or only sped students are wanted
              try
              {
                String tmpsidnoS = tmprec.sidno;
                if (tmpsidnoS == null)
                  tmpsidnoS = "";
                tmpsidnoS = tmpsidnoS.trim();
                boolean isspedB = false; // is a sped student

                // check for all sped use codes
                if (inSpec.isInCodeStore(tmpsidnoS))
                {
                  isspedB = true;
                }

                if (!isspedB) // not initially found in sped use codes
                {
                  miscSpedDet msd = new miscSpedDet(tmpsidnoS, school, district, Master.getCOConnection());
                  isspedB = msd.checkSped();
                }

                if (isspedB)
                {
                  //is a sped student
                  if (!inclSpedBool) // sped not wanted
                  {
                    continue;
                  }
                }
                else
                {
                  // not a sped student
                  if (inclSpedOnlyBool) // sped wanted only
                  {
                    continue; // branch
                  }
                }
              } // end of checking for 'is sped'
              catch (Exception spedlimit)
              {
                spedlimit.printStackTrace();
              }
            } // end of sped check
            // include only if all of the conditions were satisfied
            newV.addElement(tmprec);
          } // end of for all records of stuVector
          // all records have been put into the new vector, over-write stuVector

          try
          {
            // If any filter step throws, the outer catch leaves stuVector as the unfiltered list,
            // so every fetched student is shown.
            stuVector = (Vector)newV.clone();
          }
          catch (Exception resetstuvec)
          {
            resetstuvec.printStackTrace();
          }

          newV = null;
        } // end of try to branch if one of conditions not met
        catch (Exception rebuildstuvec)
        {
          rebuildstuvec.printStackTrace();
        }
      } // end of if there was at least one row found


      int size = stuVector.size();

      if(size<1)
      {
        String msgS = "No students were found for\n" +
                      "Year " + year + "\n" +
                      "District " + district + "\n" +
                      "School " + school + "\n" +
                      "Grades " + gdFrom + " to " + gdTo + "\n" +
                      "Gender " + genderFromS + " to " + genderToS + "\n\n" +
                      "Ethnic\n" +
                      "    From " + ethFromS + "\n" +
                      "    To   " +  ethToS + "\n\n";
        if (inclSpedBool)
        {
          msgS = msgS + "Include Sped\n";
        }
        if (inclSpedOnlyBool)
        {
          msgS = msgS + "Sped ONLY\n\n";
        }
        if (setupteamS.equals(allteamS))
        {
          msgS = msgS + "Any team or empty team\n";
        }
        else if (setupteamS.equals(noteamS))
        {
          msgS = msgS + "No team assigned\n";
        }
        else // team # like 'A'
        {
          msgS = msgS + "Assigned to team " + setupteamS;
        }

        // The message only informs; the tables are still rebuilt, with zero rows.
        new showDialog(getContentPane(), msgS, true);
      }

      studentModel = new scListModel(scUtility.getBlankscTableModel(size,studentHead), 0, Permit);

      studentModel.setRowCount(size);
      studentSorter = new TableSorter(studentModel);
      studentTable.setModel(studentSorter);
      studentSorter.addMouseListenerToHeaderInTable(studentTable);
      int teamCol = studentTable.getColumnModel().getColumnIndex("TEAM");
      int gpaCol = studentTable.getColumnModel().getColumnIndex("GPA");

      Stu0001Record rec = null;

      // put all the students into a Map
      stuUndoMap.clear();
      scUtility.ProgressDialog d = new scUtility.ProgressDialog(this, size, "Processing Records");
      d.setVisible(true);
      for (int i=0; i < size; i++)
      {
        try
        {
          rec = (Stu0001Record)stuVector.get(i);
          d.setValue(i);
          d.setText("Processing: " + i);
          String rgdS = rec.grade;
          if (rgdS == null) rgdS = "";
          rgdS = rgdS.trim();
          studentTable.setValueAt(rgdS, i, studentTable.getColumnModel().getColumnIndex("GD"));

          String mid = rec.midname;
          if (mid == null) mid = "";
          mid = mid.trim();
          if (mid.equals(""))
          {
            // do nothing else
          }
          else // there is a middle name, get the initial
          {
            try
            {
              // Shows only the middle initial, e.g. "Anne" gives "A.".
              mid = rec.midname.charAt(0) + ".";
            }
            catch (Exception getmidinit)
            {
            }
          }

          if (mid == null) mid = "";
          mid = mid.trim(); // final mid

          String msidnoS = rec.sidno;
          if (msidnoS == null) msidnoS = "";
          msidnoS = msidnoS.trim();

          String[] gpa = null;
          try
          {
            gpa = getGPA(year, msidnoS, rgdS, district, school);
          }
          catch(Exception getstugpa)
          {
            System.out.println("in method load() of scTeamUpdate.java, exception getstugpa is:  " + getstugpa.toString());
            System.out.println("msidnoS was:  " + msidnoS + " AND rgdS was:  " + rgdS);
          }
          String name = "";
          String lnameS = rec.lname;
          String fnameS = rec.fname;
          if (lnameS == null)
            lnameS = "";
          lnameS = lnameS.trim();
          if (fnameS == null)
            fnameS = "";
          fnameS = fnameS.trim();

          name = lnameS + ", " + fnameS;

          studentTable.setValueAt(name, i, studentTable.getColumnModel().getColumnIndex("NAME"));

          String hroomS = rec.homeroom;
          if (hroomS == null)
            hroomS = "";
          hroomS = hroomS.trim();
          studentTable.setValueAt(hroomS, i, studentTable.getColumnModel().getColumnIndex("HOMEROOM"));

          studentTable.setValueAt(msidnoS, i, studentTable.getColumnModel().getColumnIndex("SIDNO"));

          String mgpaS = "";
          try
          {
            if (gpa != null)
            {
              // gpaType picks one entry of the array from getGPA; an index out of range or a
              // failed lookup leaves the GPA cell blank.
              mgpaS = gpa[gpaType];
            }
          }
          catch (Exception getgpafarray)
          {
            System.out.println("in method load() of scTeamUpdate.java, exception getgpafarray is:  " + getgpafarray.toString());
            System.out.println("gpaType was:  " + gpaType);
          }

          if (mgpaS == null)
            mgpaS = "";
          mgpaS = mgpaS.trim();
          studentTable.setValueAt(mgpaS, i, gpaCol);
          String mteamS = rec.team;

          if (mteamS == null)
            mteamS = "";
          mteamS = mteamS.trim();
          studentTable.setValueAt(mteamS, i, teamCol);

          // for undo, put student number and their team
          stuUndoMap.put(rec.sidno, rec.team);

        } // end of doing each student's adding to the model
        catch (Exception assignautocapteam)
        {
          assignautocapteam.printStackTrace();
        }

      } // end of for each student
      d.dispose();
      d = null;
      studentSorter.fireTableDataChanged();
      scUtility.applyFormat(studentWidths, studentColors, studentToolTips, studentTable);
      studentTable.repaint();



      // now the master schedule resources are going in
      String gdFromS = gdFrom;
      String gdToS = gdTo;
      // For grade 9 and above, resources are loaded for grades 09 to 12 whatever the chosen range.
      if (scUtility.parseInt(gdFrom) >= 9)
      {
        gdFromS = "09";
        gdToS = "12";
      }

      Vector resVector = scUtility.getResourceVectorUsesSCHOOL (district, school, year, gdFromS, gdToS, "regrade, recourse, reteacher");


      if (resVector == null)
        resVector = new Vector(1,1);

      size = resVector.size();
      if(size<1)
      {
        new showDialog(getContentPane(), "No master schedule records were found for year " + year + "\n" + "district " + district + " and school " + school + " and " + "grades from " + gdFromS + " to " + gdToS, true);
      }

      // The existing sorter is reset before it is replaced, which assumes resourceSorter was
      // already created before the first load.
      resourceSorter.reallocateIndexes();
      resourceModel = new scListModel(scUtility.getBlankscTableModel(size,resourceHead), 1, Permit);
      resourceModel.setRowCount(size);
      resourceSorter = new TableSorter(resourceModel);
      resourceSorter.reallocateIndexes();
      resourceTable.setModel(resourceSorter);
      resourceSorter.addMouseListenerToHeaderInTable(resourceTable);
      String[] resource = null;

      resoUndoMap.clear();
      for (int i=0; i < size; i++)
      {
        // Each resource row must have at least 8 entries: grade, course, teacher, room, period,
        // semesters, section and team. A shorter row throws into the outer catch and stops the
        // rest of the load.
        resource = (String[])resVector.elementAt(i);
        resourceTable.setValueAt(resource[0] ,i, resourceTable.getColumnModel().getColumnIndex("GD"));
        resourceTable.setValueAt(resource[1] ,i, resourceTable.getColumnModel().getColumnIndex("COURSE"));
        resourceTable.setValueAt(resource[2] ,i, resourceTable.getColumnModel().getColumnIndex("TEACHER"));
        resourceTable.setValueAt(resource[3] ,i, resourceTable.getColumnModel().getColumnIndex("ROOM"));
        resourceTable.setValueAt(resource[4] ,i, resourceTable.getColumnModel().getColumnIndex("PD"));
        resourceTable.setValueAt(resource[5] ,i, resourceTable.getColumnModel().getColumnIndex("SEMS"));
        resourceTable.setValueAt(resource[6] ,i, resourceTable.getColumnModel().getColumnIndex("SECTION"));

        // now filling in the section's team
        resourceTable.setValueAt(resource[7] ,i, resourceTable.getColumnModel().getColumnIndex("TEAM"));
        // for undo, put section and its team
        resoUndoMap.put(resource[6], resource[7]);
      }


      resourceSorter.fireTableDataChanged();

      scUtility.applyFormat(resourceWidths, resourceColors, resourceToolTips, resourceTable);
      resourceTable.repaint();

      } // end of try to load table
      catch (Exception loadtable)
      {
        System.out.println("in method load() of scTeamUpdate.java, exception loadtable is:  " + loadtable.toString());
      }
    } // ends load of table


 class InitThread implements Runnable
 {
    public void run()
    {
      // The setup box can be cancelled; a false result ends the thread with nothing loaded.
      if (!showSetupBox())
      {
        return;
      }
    }
 }

// called to stop any editing that might be going on to avoid getting
// the old value instead of the new value
  private void stopAllEditing(JTable table)
    {
    TableColumnModel tcm = null;
    TableColumn col = null;

    for (int i=0; i < table.getColumnCount(); i++)
    {
      tcm = table.getColumnModel();
      col = tcm.getColumn(i);

      try
      {
        // Columns without an editor throw NullPointerException, which is ignored; committing edits
        // first keeps reads from seeing the old cell value.
        col.getCellEditor().stopCellEditing();
      }
      catch (NullPointerException npe) // no cell editing on that column
      {
      }
    } // end
  } // end of stopAllEditing()


  private void initTeamTable(boolean autoInitSelectTeamSelBool, String updateSelForTeamS, String rowselS)
    {
    String sql = "select lsname, lsfloat1 from lists " +
                 "where lsrectype = 'team' and lsschool = ? " +
                 "and lsdistrict= ? " +
                 "order by lsname";

    Vector vec = queryTeamList(sql);
    int size = vec.size();

    // Set while the model is being filled, so listeners on the team model can tell these
    // setValueAt calls apart from user edits; it is cleared only at the very end of this method.
    isInitializingTeamTable = true;

    // The undo list is rebuilt from scratch on every call; its first element is the empty string
    // standing for row 0, so element n corresponds to team table row n.
    teamUndoVector.clear();
    teamUndoVector.addElement("");

    teamSorter.reallocateIndexes();
    teamModel = new scListModel(scUtility.getBlankscTableModel(size,teamHead), 2, Permit);
    // The listener is added before rows are filled, so every setValueAt below fires a
    // table-changed event; isInitializingTeamTable must already be true by then.
    teamModel.addTableModelListener(this);
    teamModel.setRowCount(size);
    teamSorter = new TableSorter(teamModel);
    teamSorter.reallocateIndexes();
    teamTable.setModel(teamSorter);
    teamSorter.addMouseListenerToHeaderInTable(teamTable);

    JTableHeader aHeader = teamTable.getTableHeader();
    aHeader.setReorderingAllowed(false);

    if (rowselS == null)
      rowselS = "";
    rowselS = rowselS.trim();
    if (!rowselS.equals("true"))
      rowselS = "false";

    // value of check box is kept in the team select bool hashmap
    if ((teamSelBoolHM == null) || (teamSelBoolHM.size() < 1))
    {
      teamSelBoolHM = new HashMap();

      for (int n=0; n < size; n++)
      {
        // put in all teams
        String name = ((Object [])vec.elementAt(n))[0].toString(); // team name is in first element

        if (name == null)
          name = "";
        name = name.trim();
        teamSelBoolHM.put(name, "false");
      }
    }
    else // add the teams not yet in the team select tracking hashmap
    {
      for (int n=0; n < size; n++)
      {
        String name = ((Object [])vec.elementAt(n))[0].toString(); // team name is in first element

        if (name == null)
          name = "";
        name = name.trim();
        if (!teamSelBoolHM.containsKey(name))
        {
          teamSelBoolHM.put(name, "false");
        }
      }
    }


    // put team names in second column
    for (int i=1; i < size; i++) // filling 0 ndx will be redundant
    {
      try
      {
        String name = ((Object [])vec.elementAt(i))[0].toString(); // team name is in first element

        if (name == null)
          name = "";
        name = name.trim();
        teamModel.setValueAt(name,i,1);
        teamUndoVector.addElement(name);
      }
      catch (Exception settnames)
      {
        System.out.println("in method 'initTeamTable' of scTeamUpdate, exception settnames is:  " + settnames.toString());
      }
    }

    initCounts();

    teamSorter.fireTableDataChanged();

    scUtility.applyFormat(teamWidths, teamColors, teamToolTips, teamTable);

    // make the selection column an editable checkbox column
    TableColumnModel tcm = teamTable.getColumnModel();
    // Column 4 is the selection column; the hard-coded index depends on teamHead order, and the
    // renderer accepts both Boolean and "true"/"false" string values.
    TableColumn tc = tcm.getColumn(4); // selected column
    tc.setCellEditor(new DefaultCellEditor(new JCheckBox("", false)));
    tc.setCellRenderer(new CheckRend());

    try
    {
      tc.setMaxWidth(300);
      tc.setMinWidth(0);
      tc.setPreferredWidth(50);
      tc.setWidth(50);
    }
    catch (Exception resizeselcol)
    {
      System.out.println("in the init load(), exception resizeselcol is:  " + resizeselcol.toString());
    }

    // setting value true or false:
    try
    {
      // Overrides one team's checkbox state when asked, but only if that team is already a key; an
      // unknown team name is ignored. rowselS is normalised so anything except "true" becomes
      // "false".
      if ((autoInitSelectTeamSelBool) && ((teamSelBoolHM != null) && (teamSelBoolHM.containsKey(updateSelForTeamS))))
      {
        teamSelBoolHM.remove(updateSelForTeamS);

        if (rowselS == null)
          rowselS = "";
        rowselS = rowselS.trim();
        if (!rowselS.equals("true"))
          rowselS = "false";
        teamSelBoolHM.put(updateSelForTeamS, rowselS);
      }
    }
    catch (Exception autosetteamsel)
    {
      System.out.println("in method 'initTeamTable', exception autosetteamsel is:  " + autosetteamsel.toString());
    }

    // Row 0 is always forced to unchecked; every other row takes its state from teamSelBoolHM,
    // adding a "false" entry for any name not yet there.
    for (int i=0; i < size; i++)
    {
      try
      {
        if (i > 0)
        {
          // check to see if the team is in the hashmap
          String name = ((Object [])vec.elementAt(i))[0].toString(); // team name is in first element
          if (name == null)
            name = "";
          name = name.trim();

          if ((teamSelBoolHM != null) && (teamSelBoolHM.containsKey(name)))
          {
            String selitS = teamSelBoolHM.get(name).toString();
            if (selitS == null)
              selitS = "";
            selitS = selitS.trim();
            if (!selitS.equals("true"))
              selitS = "false";
            teamModel.setValueAt(selitS, i, 4); // 4 is selected col
          }
          else if (teamSelBoolHM != null)
          {
            teamSelBoolHM.put(name, "false");
            teamModel.setValueAt("false", i, 4); // 4 is selected col
          }
        } // end of if not a base team
        else // base team 0
        {
         teamModel.setValueAt("false", 0, 4); // 4 is selected col
        }

      } // end of try to set checkbox
      catch (Exception setteamsel)
      {
        System.out.println("in method 'initTeamTable', exception setteamsel is:  " + setteamsel.toString());
      }
    } // end of for all the names

    teamTable.repaint();
    // initialization of the team table is done
    isInitializingTeamTable = false;
  } // end of initialize team table

  // returns a Vector of Object[] rows (lsname, lsfloat1) for the current school and district
  private Vector queryTeamList(String sql)
  {
    Vector vec = new Vector(1, 1);
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      ps = Master.getConnection().prepareStatement(sql);
      ps.setString(1, school);
      ps.setString(2, district);
      rs = ps.executeQuery();
      while (rs.next())
      {
        Object nameO = rs.getObject(1);
        Object floatO = rs.getObject(2);
        // Null columns become "" so callers can call toString on both entries. A query failure
        // gives an empty Vector, never null.
        vec.addElement(new Object[] {(nameO == null) ? "" : nameO, (floatO == null) ? "" : floatO});
      }
    }
    catch (Exception queryteams)
    {
      System.out.println("in method 'queryTeamList' of scTeamUpdate, exception queryteams is:  " + queryteams.toString());
    }
    finally
    {
      try { if (rs != null) rs.close(); } catch (Exception closers) { }
      try { if (ps != null) ps.close(); } catch (Exception closeps) { }
    }
    return vec;
  }

}
