/*
 * Handles mouse presses on the event person tables of discReports: victims, perpetrators and
 * witnesses. One class serves all three, and the constructor flags say which table it is bound to.
 * The selected row and column choose the action. The top row or no selection adds a person, column
 * 0 removes one and column 3 edits one. Changes go back to the window through addEventRow,
 * removeEventRow, setVictimOptions and showPerpDeleteOptions. Victims that were already saved are
 * queued in deleteVictims. Any exception is printed, and the press is otherwise ignored.
 */
package pams.disc;

import PamsCoreLib.misc.PCLDataLink;

import com.belbetec.PamsDataTypes.Types.disciplineRecord;
import com.belbetec.PamsDataTypes.Types.victimRecord;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import pams.Master;
import pams.misc.TableSorter;
import pams.misc.stFindBox;

class DiscReportsEventTableMouseListener extends MouseAdapter {

  /**
   * The visible table; it supplies the selected row and column and the name and id cells.
   */
  final JTable tempTable;
  /**
   * Its model holds the hidden record objects read through recIndex, and rows are added and
   * removed through it.
   */
  final TableSorter tempSorter;
  /**
   * Each flag is tested on its own, so every branch whose flag is true runs for a press.
   */
  final boolean isVictim;
  final boolean isPerp;
  final boolean isWitness;
  final discReports reports;

  /**
   * tempTable and tempSorter are expected to belong to the same table, because cells are read from
   * one and records from the other.
   */
  DiscReportsEventTableMouseListener(discReports reports, JTable tempTable, TableSorter tempSorter, boolean isVictim, boolean isPerp, boolean isWitness)
  {
    this.reports = reports;
    this.tempTable = tempTable;
    this.tempSorter = tempSorter;
    this.isVictim = isVictim;
    this.isPerp = isPerp;
    this.isWitness = isWitness;
  }

  @Override
  public void mousePressed(MouseEvent me)
  {
    // This is set before any check, so even a press that changes nothing marks the record as
    // changed.
    this.reports.RecordChanged = true;
    System.out.println("IN THE MOUSE PRESS LISTENER");
    try
    {
      // The row and column come from the table's selection, not from the mouse position in the
      // event.
      int row = this.tempTable.getSelectedRow();
      int col = this.tempTable.getSelectedColumn();
      DefaultTableModel dtm = (DefaultTableModel)this.tempSorter.getModel();
      
      // Stays -1 for witness tables, which is why witness removal never reads a record object.
      int recIndex = -1;
      // The hidden record object's column is found by header name, so the header text must match
      // exactly.
      if (this.isVictim) {
        recIndex = new Vector<>(Arrays.asList(this.reports.victimHeadersArray)).indexOf("Victim Record");
      }
      if (this.isPerp) {
        recIndex = new Vector<>(Arrays.asList(this.reports.perpHeadersArray)).indexOf("Discipline Record");
      }
      // Row 0 or no selection (-1) means adding a person: a blank victim form, or for other tables
      // a student picked from the find box.
      if (row <= 0)
      {
        if (this.isVictim) {
          this.reports.setVictimOptions(true, null, true);
        } else {
          Master master = this.reports.master;
          // A new PCLDataLink is wrapped around Master.getConnection() for each add.
          PCLDataLink dlink = new PCLDataLink(Master.getConnection());
          String stidno = "";
          String stfname = "";
          String stlname = "";
          String stlast = "";
          String stfirst = "";
          String stmid = "";
          String stgrade = "";
          String stschool = "";
          int currec = 0;
          // getList returns the record number that the query below uses to load the chosen
          // student.
          stFindBox findBox = new stFindBox(this.reports.master, "Find a Student", this.reports.schoolYearS, this.reports.schoolNumberS, this.reports.schoolDistrictS, this.reports);
          currec = findBox.getList();
          // Recnum comes from the find box; if no row matches, blank strings are passed on as the
          // new row.
          ResultSet rs = dlink.executeQuery("Select stschool, stlname, stfname, stmidname, stsidno, stgrade from stu0001 where recnum = " + currec);
          if (rs.first())
          {
            stlast = StringUtil.scrub(rs.getString("stlname"));
            stfirst = StringUtil.scrub(rs.getString("stfname"));
            stmid = StringUtil.scrub(rs.getString("stmidname"));
            // Used only as an emptiness test, so a student with no name parts gets an empty
            // display name rather than ", ".
            stlname = stlast + stfirst + stmid;
            // Example: the parts "Lee", "Ann" and "M" give "Lee, Ann M".
            stfname = !stlname.equals("") ? stlast + ", " + stfirst + " " + stmid : "";
            stidno = StringUtil.scrub(rs.getString("stsidno"));
            stgrade = StringUtil.scrub(rs.getString("stgrade"));
            stschool = StringUtil.scrub(rs.getString("stschool"));
          }
          // The row values are the last, first and middle names, then the id, grade and school, in
          // that order.
          this.reports.addEventRow(this.tempSorter, new Vector<>(Arrays.asList(new String[] { stlast, stfirst, stmid, stidno, stgrade, stschool })));
        }
      }
      else {
        // Column 0 acts as a remove button, column 3 as an edit button; other columns do nothing
        // here.
        if (col == 0) {
          if (this.isVictim)
          {
            // Column 1 holds the name and column 2 the id in every branch, so the same blank-row
            // test is used for each table.
            String fname = StringUtil.scrub(this.tempTable.getValueAt(row, 1).toString());
            String id = StringUtil.scrub(this.tempTable.getValueAt(row, 2).toString());
            // Blank rows (no name and no id) are ignored so placeholder rows cannot be removed or
            // edited.
            if (!(fname + id).equals(""))
            {
              // The title names the person, for example "Remove Ann-123?".
              int answer = JOptionPane.showConfirmDialog(this.reports, "This will temporarily remove this person from the victim list\n and permanently remove him or her upon saving.  \nDo you wish to continue?", "Remove " + fname + "-" + id + "?", JOptionPane.YES_NO_OPTION);
              // Zero is the Yes answer of a yes/no confirm dialog.
              if (answer == 0)
              {
                victimRecord rec = (victimRecord)dtm.getValueAt(row, recIndex);
                // A record that was never saved is just dropped from the table; saved ones are
                // queued for deletion on save.
                if (!rec.isInsert())
                {
                  // All three flags are set together, so the record is marked only for deletion.
                  rec.setIsUpdate(false);
                  rec.setIsDelete(true);
                  rec.setIsInsert(false);
                  this.reports.deleteVictims.add(rec);
                }
                // The row leaves the table in either case; only saved records also need the queued
                // delete.
                this.reports.removeEventRow(this.tempSorter, row);
              }
            }
          }
          if (this.isPerp)
          {
            String fname = StringUtil.scrub(this.tempTable.getValueAt(row, 1).toString());
            String id = StringUtil.scrub(this.tempTable.getValueAt(row, 2).toString());
            if (!(fname + id).equals(""))
            {
              // No confirmation is asked in this listener; the current-referral check and the
              // school check come first.
              disciplineRecord rec = (disciplineRecord)dtm.getValueAt(row, recIndex);
              // The referral currently open must be removed through the Delete button, not from
              // this list.
              boolean sidnoMatch = StringUtil.scrub(rec.getSidno()).equals(StringUtil.scrub(this.reports.SIDT.getText()));
              boolean refnoMatch = StringUtil.scrub(rec.getRefNum()).equals(StringUtil.scrub(this.reports.RefNoT.getText()));
              if ((sidnoMatch) && (refnoMatch)) {
                JOptionPane.showMessageDialog(this.reports, "You are currently viewing this referral. You must use the 'Delete' button \nif you wish to remove this referral.");
              } else {
                String  perpSchool = rec.getSchool();
                // School 700, the user's own school, or a record with no school may remove the
                // person; anything else is refused.
                if ((this.reports.sa.getSchool().equals("700")) || (this.reports.sa.getSchool().equals(perpSchool)) || (perpSchool.equals("")))
                {
                    // Nothing is removed here; the window is given the record and the row to offer
                    // its removal choices.
                    this.reports.showPerpDeleteOptions(rec, row);
                }
                else
                {
                  this.reports.displayMessage("PERMISSION DENIED", "You do not have the correct permissions to remove the selected individual from this\nevent because this referral is associated with a different school.  Please contact\nyour District Technology Coordinator if you feel this is incorrect.", null);
                }
              }
            }
          }
          if (this.isWitness)
          {
            String fname = StringUtil.scrub(this.tempTable.getValueAt(row, 1).toString());
            String id = StringUtil.scrub(this.tempTable.getValueAt(row, 2).toString());
            if (!(fname + id).equals(""))
            {
              // This is the same yes/no prompt as for victims, worded for the witness list.
              int answer = JOptionPane.showConfirmDialog(this.reports, "This will temporarily remove this child from the witness list\n and permanently remove him or her upon saving.  \nDo you wish to continue?", "Remove " + fname + "-" + id + "?", JOptionPane.YES_NO_OPTION);
              if (answer == 0)
              {
                // Witness rows carry no record object, so removal only drops the row from the
                // table.
                this.reports.removeEventRow(this.tempSorter, row);
              }
            }
          }
        }
        // This is tested separately from col == 0, but a press has a single column, so at most one
        // of the two runs.
        if (col == 3) {
          if (this.isVictim)
          {
            String fname = StringUtil.scrub(this.tempTable.getValueAt(row, 1).toString());
            String id = StringUtil.scrub(this.tempTable.getValueAt(row, 2).toString());
            if (!(fname + id).equals(""))
            {
              // The edit button reads the record from the same hidden column used for removal.
              victimRecord rec = (victimRecord)dtm.getValueAt(row, recIndex);
              // A row without a record object opens the victim form with an empty record.
              rec = rec == null ? new victimRecord() : rec;
              // Unlike the add path, this call passes the record and the row number.
              this.reports.setVictimOptions(true, rec, true, row);
            }
          }
          if (this.isPerp)
          {
            String fname = StringUtil.scrub(this.tempTable.getValueAt(row, 1).toString());
            String id = StringUtil.scrub(this.tempTable.getValueAt(row, 2).toString());
            if (!(fname + id).equals(""))
            {
              disciplineRecord rec = (disciplineRecord)dtm.getValueAt(row, recIndex);
              if (!rec.isInsert()) {}
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
