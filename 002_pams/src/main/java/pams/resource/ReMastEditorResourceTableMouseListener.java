/*
 * Handles a mouse release on the editor's resource table. It reads the selected row and column,
 * then chooses an action by comparing the column with positions looked up by header name through
 * parent.getresoColNumber and headV. The listener keeps no state of its own: the selected row, the
 * column, dialogs, the list, the logic object and the saved values all live on the parent
 * reMastEditor, which this code reads and changes. Comments open a comments dialog, DS picks a
 * code from the manual and saves its key, and S1 to S4 toggle a semester after permission, remote
 * and student-count checks, then save, update block schedules and send a remote change notice. Any
 * other column sets the title and hands the column to parent.processResourceTableAction.
 */
package pams.resource;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sched.reMastEditorLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import pams.Master;
import pams.misc.showDialog;
import pams.sched.scShowList;

            /**
             * Click handler for the resource table; the clicked column picks the action: credit
             * and status code do nothing, while comments, distance learning and the semester
             * columns S1 to S4 get their own editors.
             */
            class ReMastEditorResourceTableMouseListener extends MouseAdapter {
              /**
               * Row and column come from the table's current selection, not from the event's
               * point, so a release that leaves no selected cell does nothing; sorter1.editing is
               * set true on every path and nothing in this method sets it back.
               */
              public void mouseReleased(MouseEvent me) {
                // Set before anything else, so it is still true when any of the early returns
                // below is taken.
                parent.sorter1.editing = true;
                //use the getSelectedRow to get the db record to be modified
                int atRow = parent.resourceTable.getSelectedRow();
                // getSelectedRow returns -1 when no row is selected, so nothing happens.
                if (atRow > -1) {
                  // The row is kept on the parent because every cell lookup below reads it back
                  // from parent.trueSelRow, and it is passed on to commentsDialog and
                  // emailRemoteChange.
                  parent.trueSelRow = atRow;
                  //get column of selection
                  int col = parent.resourceTable.getSelectedColumn();
                  // The upper bound guards against a column index left over after the table's
                  // columns change.
                  if (col > -1 && col < parent.resourceTable.getColumnCount()) {
                    // Recorded on the parent before dispatch; the branches below compare and pass
                    // the local col.
                    parent.selectedColumn = col;
                    // Ends up holding what is saved: the chosen DS entry, or "Y" or "N" for a
                    // semester column.
                    String value = "";
                    //get the reso, resrcref, resspref, etc. values
                    parent.getResourceValues(atRow);
                    // Column positions are looked up by header name on every click, so this still
                    // works after the user reorders columns.
                    if (col == parent.getresoColNumber(true, "CRED", parent.resourceTable, headV)) {
                      //no action for the credit column
                      return;
                    }    //credit col
                    else if (col == parent.getresoColNumber(true, "ST CODE", parent.resourceTable, headV)) {
                      //no action for the status code column
                      return;
                    }    //stcode col
                    else if (col == parent.getresoColNumber(true, "COMMENTS", parent.resourceTable, headV)) {
                      //allow user to edit the text for this section using the popup dialog
                      //check for edit permission
                      if (parent.hasKP && ! parent.Permit.equals("RW")) {
                        // The dialog is modal, so it blocks until dismissed; clearing the
                        // reference afterwards only drops it.
                        parent.myDialog = new showDialog(parent.thisFrame.
                                                  getContentPane(),
                                                  "You do not have permission to change this file", true);
                        parent.myDialog = null;
                        // Every early return in this method also skips the resourceTable.repaint()
                        // at the end.
                        return;
                      }

                      // The current comment text, the trimmed section number, the row and the
                      // clicked column are all handed to the comments dialog, which is built as an
                      // inner class of the parent.
                      String currcommsS = parent.resourceTable.getModel().
                          getValueAt(parent.trueSelRow, parent.getresoColNumber(true,
                          "COMMENTS", parent.resourceTable, headV)).toString();
                      // toString never returns null, so this only matters if the cell value were
                      // null, and that would already have thrown.
                      if (currcommsS == null) { currcommsS = ""; }

                      String csectionS = parent.resourceTable.getModel().
                          getValueAt(parent.trueSelRow, parent.getresoColNumber(true,
                          "SECT", parent.resourceTable, headV)).toString();
                      if (csectionS == null) { csectionS = ""; }
                      // Trimmed so the dialog gets the section number without the padding the cell
                      // may carry.
                      csectionS = csectionS.trim();

                      (parent.new commentsDialog(parent, currcommsS, parent.trueSelRow, col, csectionS)).setVisible(true);
                    }    //comments col
                    else if (col == parent.getresoColNumber(true, "DS", parent.resourceTable, headV)) {
                      //allow edit of the distance learning code
                      //check for edit permission
                      if (parent.hasKP && ! parent.Permit.equals("RW")) {
                        // As in the comments branch, the refusal only happens when hasKP is true
                        // and Permit is anything other than "RW"; with hasKP false the edit goes
                        // ahead whatever Permit holds.
                        parent.myDialog = new showDialog(parent.thisFrame.
                                                  getContentPane(),
                                                  "You do not have permission to change this file", true);
                        parent.myDialog = null;
                        return;
                      }

                      // Stays at zero size if the lookup fails, so the empty-list check below
                      // reports the problem.
                      Vector distlearnV = new Vector(1, 1);
                      // Any failure in this block, including a lookup on an rlogic that could not
                      // be created, lands in the catch below and leaves the list with whatever
                      // rows were added so far.
                      try {
                        //get the distance learning code and descriptions
                        if (parent.rlogic == null) {
                          // The logic object is created lazily on first use; if creation fails,
                          // rlogic stays null and the next call throws into the catch below.
                          try {
                            // The connection comes from Master.getConnection, and the logic object
                            // is kept on the parent for later clicks, including the student count
                            // in the semester branch.
                            parent.rlogic = new reMastEditorLogic(Master.getConnection());
                          } catch (Exception setlogic) {
                            setlogic.printStackTrace();
                          }
                        }

                        // A null result is not an error: the list just stays empty and the size
                        // check below reports it.
                        PamsData pd = parent.rlogic.getManVector("distance_learn");
                        if (pd != null) {
                          // rows of [code, description] become "code description" lines for the list
                          for (int i = 0; i < pd.get_ROWS().size(); i++) {
                            Vector dlrow = (Vector) pd.get_ROWS().elementAt(i);
                            // Each manual row is a Vector whose first two elements are joined by
                            // one blank, e.g. ["2", "FULL-LEARNING"] becomes "2 FULL-LEARNING";
                            // trim removes blanks left when a part is empty.
                            distlearnV.addElement((dlrow.elementAt(0) + " " + dlrow.elementAt(1)).trim());
                          }
                        }
                        pd = null;
                      } catch (Exception getdistlrnmanex) {
                        //show the error message
                        System.out.println("exception getdistlrnmanex is:  " +
                            getdistlrnmanex);
                        System.out.println(
                            "was trying to get distance learning flag information from the manual");
                        System.out.println("for index [distance_learn]");
                        getdistlrnmanex.printStackTrace();
                        // The dialog shows the exception text; if the failure came before any row
                        // was added, the no-information dialog below follows right after it.
                        parent.myDialog = new showDialog(parent.getContentPane(),
                            "Unable to get distance learning information\n" +
                            "from the manual\n" + "\n" +
                            "ERROR:\n" + "\n" +
                            getdistlrnmanex,
                            true);
                        parent.myDialog = null;
                      }    //catch (Exception getdistlrnmanex) {

                      if (distlearnV == null) { distlearnV = new Vector(1, 1); }
                      // A blank choice goes first so the user can clear the code; a size under 2
                      // then means the manual had no entries.
                      distlearnV.insertElementAt("", 0);

                      // With three manual entries the list holds four items and passes; with none
                      // it holds only the blank, size 1, and the user is told, though the list is
                      // still shown afterwards with just the blank choice.
                      if (distlearnV.size() < 2) {
                        //show dialog saying no distance learning information found in the manual
                        parent.myDialog = new showDialog(parent.getContentPane(),
                            "No distance learning information\n" +
                            "found in the manual",
                            true);
                        parent.myDialog = null;
                      }

                      // getList is expected to leave the user's choice in currentValue, starting
                      // from the cell's current value.
                      parent.thisList = new scShowList(parent.master, "Distance Learn: redistlearn ", "DS",
                                                distlearnV, parent);

                      value = ""; //clear variable
                      // The cell's current text, trimmed, is what the list starts from, so an
                      // unchanged choice gives back the same entry.
                      value = parent.resourceTable.getModel().
                          getValueAt(parent.trueSelRow, parent.getresoColNumber(true, "DS",
                          parent.resourceTable, headV)).toString().trim();

                      parent.thisList.currentValue = value;
                      parent.thisList.getList();
                      value = parent.thisList.currentValue;
                      // Only the result in value is used from here on; the parent's reference to
                      // the list is dropped.
                      parent.thisList = null;

                      //display the new distance learning code in the resource table
                      //note: the table will show the key and description, e.g., "2    FULL-LEARNING"
                      try {
                        // The cell shows the whole entry, e.g. "2    FULL-LEARNING", while only
                        // the leading key is saved.
                        parent.resourceTable.getModel().setValueAt(value, parent.trueSelRow, parent.getresoColNumber(true, "DS", parent.resourceTable, headV));
                      } catch (Exception updslearnex) {
                        // A failure to show the new entry is only printed; the save below still
                        // runs with the chosen value.
                        System.out.println("exception updslearnex is:  " + updslearnex);
                      }
                      value = parent.truncstring(value, 1); //get the key, e.g., "2" before the embedded blanks
                      //allow save only if not adding
                      if (parent.trueSelRow > 0) {
                        // The key goes to the "redistlearn" field for parent.reSect, which is read
                        // after getResourceValues(atRow) ran for this row.
                        parent.SaveItem(value, "redistlearn", parent.reSect);
                      }
                    }    //distance learn col
                    else if (col == parent.getresoColNumber(true, "S1", parent.resourceTable, headV) ||
                               col == parent.getresoColNumber(true, "S2", parent.resourceTable, headV) ||
                               col == parent.getresoColNumber(true, "S3", parent.resourceTable, headV) ||
                               col == parent.getresoColNumber(true, "S4", parent.resourceTable, headV)) {
                      //check for edit permission
                      if (parent.hasKP && ! parent.Permit.equals("RW")) {
                        // Same permission rule as the other editable columns: refused only when
                        // hasKP is true and Permit is not "RW".
                        parent.myDialog = new showDialog(parent.thisFrame.
                                                  getContentPane(),
                                                  "You do not have permission to change this file", true);
                        parent.myDialog = null;
                        return;
                      }

                      // Defaults to false if the REM cell cannot be read.
                      boolean isremoteBool = false;
                      //check to see if this is a remotely scheduled section
                      try {
                        // Only the exact trimmed text "true" counts as remote; "TRUE" or "yes"
                        // leaves isremoteBool false, unlike the case-insensitive test used on the
                        // semester cell below.
                        String remoteS = parent.resourceTable.getModel().
                            getValueAt(parent.trueSelRow, parent.getresoColNumber(true,
                            "REM", parent.resourceTable, headV)).toString();
                        if (remoteS == null) { remoteS = ""; }
                        remoteS = remoteS.trim();
                        if (remoteS.equals("true")) {
                          isremoteBool = true;
                        } else {
                          isremoteBool = false;
                        }
                      } catch (Exception e) {
                        // A read failure is printed and the section is treated as not remote.
                        e.printStackTrace();
                      }

                      //disallow the change when the section is not flagged remote but its
                      //remote district or school differ from the home district or school
                      try {
                        // A row not marked remote whose RDIS/RSCH differ from DIS/SCH is rejected;
                        // StringUtil.scrub makes the comparison ignore formatting differences.
                        if (!isremoteBool &&
                            (!StringUtil.scrub(parent.resourceTable.getModel().
                                              getValueAt(parent.trueSelRow,
                            parent.getresoColNumber(true, "RDIS", parent.resourceTable, headV)).toString()).
                             equals(StringUtil.scrub(parent.resourceTable.getModel().
                                                     getValueAt(parent.trueSelRow,
                            parent.getresoColNumber(true, "DIS", parent.resourceTable, headV)).toString()))
                             ||
                             !StringUtil.scrub(parent.resourceTable.getModel().
                                              getValueAt(parent.trueSelRow,
                            parent.getresoColNumber(true, "RSCH", parent.resourceTable, headV)).toString()).
                             equals(StringUtil.scrub(parent.resourceTable.getModel().
                                                     getValueAt(parent.trueSelRow,
                            parent.getresoColNumber(true, "SCH", parent.resourceTable, headV)).toString())))) {
                          // Example: REM not "true", DIS "01" and RDIS "02" means the change is
                          // refused here; when REM is "true" this check is skipped whatever the
                          // four cells hold.
                          parent.myDialog = new showDialog(parent.thisFrame.
                                                    getContentPane(),
                                                    "You can not change a remotely scheduled section's semester values.",
                                                    true);
                          parent.myDialog = null;
                          return;
                        }
                      } catch (Exception e) {
                        // If any of the four cells cannot be read, the error is printed and the
                        // change goes ahead without this check.
                        e.printStackTrace();
                      }

                      //get the old semesters for possible email to the
                      //remote school if the section is remotely scheduled
                      String oldsemestersS = "";
                      // Builds the semester list before the change from the checked columns, e.g.
                      // S1 and S3 true gives "13"; it is passed to emailRemoteChange.
                      try {
                        // A Boolean cell gives "true" or "false" through toString, so the tests
                        // below compare with the text "true".
                        String tmps1S = parent.resourceTable.getModel().
                            getValueAt(parent.trueSelRow, parent.getresoColNumber(true,
                            "S1", parent.resourceTable, headV)).toString();
                        if (tmps1S == null) { tmps1S = ""; }
                        tmps1S = tmps1S.trim();

                        String tmps2S = parent.resourceTable.getModel().
                            getValueAt(parent.trueSelRow, parent.getresoColNumber(true,
                            "S2", parent.resourceTable, headV)).toString();
                        if (tmps2S == null) { tmps2S = ""; }
                        tmps2S = tmps2S.trim();

                        String tmps3S = parent.resourceTable.getModel().
                            getValueAt(parent.trueSelRow, parent.getresoColNumber(true,
                            "S3", parent.resourceTable, headV)).toString();
                        if (tmps3S == null) { tmps3S = ""; }
                        tmps3S = tmps3S.trim();

                        String tmps4S = parent.resourceTable.getModel().
                            getValueAt(parent.trueSelRow, parent.getresoColNumber(true,
                            "S4", parent.resourceTable, headV)).toString();
                        if (tmps4S == null) { tmps4S = ""; }
                        tmps4S = tmps4S.trim();

                        // The first test assigns and the rest append, giving the digits in column
                        // order, e.g. S2 and S4 checked gives "24" and nothing checked gives "".
                        if (tmps1S.equals("true")) { oldsemestersS = "1"; }
                        if (tmps2S.equals("true")) { oldsemestersS += "2"; }
                        if (tmps3S.equals("true")) { oldsemestersS += "3"; }
                        if (tmps4S.equals("true")) { oldsemestersS += "4"; }
                      } catch (Exception getsems) {
                        // All four cells are read before any digit is added, so a failed read
                        // leaves oldsemestersS empty.
                        getsems.printStackTrace();
                      }

                      // The value before this click: "true" means the click unchecks the semester.
                      String resem = StringUtil.scrub(parent.resourceTable.getModel().
                          getValueAt(atRow, col).toString());

                      // A semester can be unchecked only while no students are scheduled to the
                      // section for that semester.
                      if (resem.equalsIgnoreCase("true")) {
                        //the semester can not be unchecked while students are scheduled to the section
                        try {
                          PamsData cPD = null;
                          Vector pdsV = null;
                          int cntI = 0;
                          String tcurrDateS = "";
                          try {
                            // tcurrDateS is computed here but nothing below uses it.
                            Calendar cal = Calendar.getInstance(TimeZone.
                                getDefault());
                            SimpleDateFormat sdf = new SimpleDateFormat(
                                "MM/dd/yyyy");
                            sdf.setTimeZone(TimeZone.getDefault());
                            tcurrDateS = sdf.format(cal.getTime());
                          } catch (Exception getcurdateerr) {
                            //nothing done here; we can continue without the date
                          }
                          if (tcurrDateS == null) { tcurrDateS = ""; }
                          tcurrDateS = tcurrDateS.trim();
                          //get the resoureinfo values
                          String rowDistS = "";
                          String rowSchS = "";
                          String rowSectS = "";
                          try {
                            // DIS, SCH and SECT are scrubbed before being sent to the count; if a
                            // read fails the rest stay "" and the count query runs with those
                            // empty keys.
                            rowDistS = StringUtil.scrub(parent.resourceTable.
                                getModel().
                                getValueAt(parent.trueSelRow, parent.getresoColNumber(true,
                                "DIS", parent.resourceTable, headV)).toString());
                            rowSchS = StringUtil.scrub(parent.resourceTable.getModel().
                                getValueAt(parent.trueSelRow, parent.getresoColNumber(true,
                                "SCH", parent.resourceTable, headV)).toString());
                            rowSectS = StringUtil.scrub(parent.resourceTable.getModel().
                                getValueAt(parent.trueSelRow, parent.getresoColNumber(true,
                                "SECT", parent.resourceTable, headV)).toString());
                          } catch (Exception e) {
                            e.printStackTrace();
                          }

                          //get the semester operated on
                          String selsemS = "";
                          // The outer branch was only entered for one of S1 to S4, so exactly one
                          // of these tests matches and selsemS always ends up a digit "1" to "4".
                          if (col == parent.getresoColNumber(true, "S1", parent.resourceTable, headV)) {
                            selsemS = "1";
                          } else if (col == parent.getresoColNumber(true, "S2", parent.resourceTable, headV)) {
                            selsemS = "2";
                          } else if (col == parent.getresoColNumber(true, "S3", parent.resourceTable, headV)) {
                            selsemS = "3";
                          } else if (col == parent.getresoColNumber(true, "S4", parent.resourceTable, headV)) {
                            selsemS = "4";
                          }

                          // The count comes back as the first row's value; if there are no rows
                          // the count stays 0 and the uncheck is allowed.
                          cPD = parent.rlogic.countAllStusForSectionSem(parent.schoolYearS, rowDistS, rowSchS, rowSectS, parent.dlink, selsemS);
                          // Only the first row of the result is used; the PamsData reference is
                          // dropped once its rows are taken.
                          pdsV = cPD.get_ROWS();
                          cPD = null;

                          if (pdsV == null) { pdsV = new Vector(1, 1); }
                          if (pdsV.size() > 0) {
                            // A first value that is not a plain number makes parseInt throw; the
                            // catch below prints it and the uncheck goes ahead.
                            cntI = Integer.parseInt(pdsV.elementAt(0).
                                                    toString());
                          }
                          // Example: a count of 3 shows the dialog and returns with the box still
                          // checked; a count of 0 falls through to the uncheck.
                          if (cntI > 0) {
                            parent.myDialog = new showDialog(parent.thisFrame.
                                getContentPane(),
                                "Students are scheduled to this section, either\n" +
                                "locally or remotely, you can not change the\n" +
                                "semester.",
                                true);
                            parent.myDialog = null;
                            return;
                          }
                        } catch (Exception e) {
                          // Any failure in the count lookup is printed and the semester is still
                          // unchecked below.
                          e.printStackTrace();
                        }

                        // The table holds a Boolean, but the saved value is "Y" or "N".
                        value = "N";
                        //uncheck the semester in the table
                        parent.resourceTable.getModel().setValueAt(new Boolean(false), atRow, col);
                      } else {
                        // Checking a semester has no student-count check; only the permission and
                        // remote rules above apply to it.
                        value = "Y";
                        // The cell is checked before the existing-record lookup runs, so that
                        // lookup sees the new value in the table.
                        parent.resourceTable.getModel().setValueAt(new Boolean(true), atRow, col);

                        //check for an existing record for this section
                        try {
                          //get the section of this record
                          String currsectS = "";
                          // The section number is read from atRow and trimmed before it is passed
                          // to checkexistingrecord.
                          currsectS = parent.resourceTable.getModel().
                              getValueAt(atRow, parent.getresoColNumber(true,
                              "SECT", parent.resourceTable, headV)).toString();
                          if (currsectS == null) { currsectS = ""; }
                          currsectS = currsectS.trim();
                          //determine field name based on the column selected
                          String fieldnameS = "";
                          // Same column-to-field mapping as the save below: S1 gives "resemester",
                          // and S2 to S4 give "resemester2" to "resemester4".
                          if (col == parent.getresoColNumber(true, "S1", parent.resourceTable, headV)) {
                            fieldnameS = "resemester";
                          } else if (col == parent.getresoColNumber(true, "S2", parent.resourceTable, headV)) {
                            fieldnameS = "resemester2";
                          } else if (col == parent.getresoColNumber(true, "S3", parent.resourceTable, headV)) {
                            fieldnameS = "resemester3";
                          } else if (col == parent.getresoColNumber(true, "S4", parent.resourceTable, headV)) {
                            fieldnameS = "resemester4";
                          }
                          // Checking a semester looks for an existing record for the section,
                          // using the field name for that semester column.
                          parent.checkexistingrecord(atRow, parent.schoolYearS,
                                              parent.resourceTable.getModel().
                                              getValueAt(atRow,
                              parent.getresoColNumber(true, "DIS", parent.resourceTable, headV)).
                                              toString().trim(),
                                              parent.resourceTable.getModel().
                                              getValueAt(atRow,
                              parent.getresoColNumber(true, "SCH", parent.resourceTable, headV)).
                                              toString().trim(), true, true, col,
                                              true, currsectS, isremoteBool, fieldnameS);
                        } catch (Exception checksaveexistex2) {
                          // A failed lookup is only printed; the save and the follow-up updates
                          // below still run.
                          System.out.println(
                              "exception checksaveexistex2 is:  " +
                              checksaveexistex2);
                          checksaveexistex2.printStackTrace();
                        }
                      }     //else clause for if (resem.equalsIgnoreCase("true")){

                      //allow save only if not adding
                      if (atRow > 0) {
                        //test this semester value
                        parent.testSemesterValue(atRow, "", parent.getContentPane());
                        //trunc phrase to code
                        value = parent.truncstring(value, 1); //get the key, e.g., "Y" or "N" before the embedded blanks
                        //update the semester in the appropriate section
                        if (col == parent.getresoColNumber(true, "S1", parent.resourceTable, headV)) {
                          // value is "N" after an uncheck or "Y" after a check, so the key taken
                          // by truncstring is that same single letter.
                          parent.SaveItem(value, "resemester", parent.reSect);
                        } else if (col == parent.getresoColNumber(true, "S2", parent.resourceTable, headV)) {
                          parent.SaveItem(value, "resemester2", parent.reSect);
                        } else if (col == parent.getresoColNumber(true, "S3", parent.resourceTable, headV)) {
                          parent.SaveItem(value, "resemester3", parent.reSect);
                        } else if (col == parent.getresoColNumber(true, "S4", parent.resourceTable, headV)) {
                          parent.SaveItem(value, "resemester4", parent.reSect);
                        }
                        //update any block schedules which contain this section
                        Vector blkSectsToUpdateV = new Vector(1, 1);
                        // The block-schedule update gets a one-element list holding only this
                        // section, tagged as a "semester" change, along with the remote flag and
                        // school year.
                        blkSectsToUpdateV.addElement(parent.reSect);
                        // The notice is given the semesters from before the toggle, e.g. "13" when
                        // S3 has just been unchecked and the row now holds only S1.
                        parent.updateBlockSchedules(parent.getContentPane(),
                                             blkSectsToUpdateV, "semester",
                                             "", "", true, isremoteBool,
                                             parent.schoolYearS, "", "");
                        //notify the remote school of the semester change
                        parent.emailRemoteChange(parent.trueSelRow, "semesters", oldsemestersS);
                      }
                    }    //check semester 1 to 4 columns

                    else {
                      //set the this query frame title
                      parent.titleLabelL.setText(parent.reTea + " " + parent.reCourse + " for " +
                                          parent.schoolYearS);
                      //field specific actions
                      //call the actual routine to process the call
                      parent.processResourceTableAction(col);
                    } //field specific routines
                    //update the resource table
                    parent.resourceTable.repaint();
                  } //col selection right col
                } //atRow selection
              } //method
              /**
               * Header names used to find column positions.
               */
              final reMastEditor parent;
              final Vector headV;
              /**
               * Both references are fixed at construction; headV is passed unchanged to every
               * getresoColNumber call, so column lookups depend on the header names it holds.
               */
              ReMastEditorResourceTableMouseListener(reMastEditor parent, Vector headV) {
                this.parent = parent;
                this.headV = headV;
              }

            }
