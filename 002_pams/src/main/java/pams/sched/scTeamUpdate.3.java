package pams.sched;
import PamsCoreLib.misc.miscJPAMSUtils;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import pams.misc.TableSorter;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;

  public class scTeamUpdate extends JFrame
      implements ActionListener, MouseListener, KeyListener, TableModelListener {

    miscJPAMSUtils mutil;

    String gpaDescS;
    String userasofdateS;
    private String Permit = null;
    private String district;
    private String school;
    private String year;
    private String gdFrom;
    private String gdTo;
    private boolean doTeamTableChangedEvent;

      private JTabbedPane tabbedPane;

      private TableSorter studentSorter;
      private JTable studentTable;
      private TableSorter resourceSorter;
      private JTable resourceTable;
      private TableSorter teamSorter;
      private JTable teamTable;
      private Vector teamUndoVector;

      int tempCol;

      public synchronized void teamTable_keyReleasedEvent(KeyEvent e) {
        int row = teamTable.getSelectedRow();
        if (row < 0) {
          return;
        }

        // This only sets the flag so the next table-changed event gets handled; nothing else
        // depends on this branch.
        if (!doTeamTableChangedEvent) {
          doTeamTableChangedEvent = true;

        } // end if editable

        // Column 1 holds the team name. The value is read through the model with the view row
        // index, so a sorted view must map rows one to one.
        String team = teamTable.getModel().getValueAt(row, 1).toString();
        if (team == null) {
          team = "";
        }
        team = team.trim();

        if (e.getKeyChar() == '\n')
        {
          // Enter has already moved the selection down one row, so the edited row is the one
          // above; row 0 is the blank entry row, where Enter means add a new team.
          if (--row == 0)
          {
            if (!team.equals("")) {
              try
              {
                // Team names are cut to 10 characters before they are written back or stored, so a
                // longer typed name is saved truncated.
                team = mutil.trimData(team, 10);
                teamTable.getModel().setValueAt(team, row, 1);
              } catch (Exception truncteam1) {
                truncteam1.printStackTrace();
                System.out.println("exception truncteam1 is:  " + truncteam1.toString());
              }
              insertTeam(team, true);
            }
          }
          else
          {
            // For an existing row, the team name before the edit comes from teamUndoVector at the
            // same row index, so that vector must stay aligned with the table rows. The old record
            // is deleted first and the edited name is then inserted in its place.
            String oldTeam = teamUndoVector.elementAt(row).toString();
            deleteTeam(oldTeam);
            // delete the record from database
            try
            {
              team = mutil.trimData(team, 10);
              teamTable.getModel().setValueAt(team, row, 1);
            } catch (Exception truncteam2) {
              truncteam2.printStackTrace();
              System.out.println("exception truncteam2 is:  " + truncteam2.toString());
            }
            insertTeam(team, false);
          }
          // try to re-sort table data to reflect the new result
          initTeamTable(false, "", "false"); // no auto-select
        }
        else {
          // Any key other than Enter only truncates the cell text to 10 characters in place;
          // nothing is written to the database until Enter.
          try
          {
            team = mutil.trimData(team, 10);
            teamTable.getModel().setValueAt(team, row, 1);
          } catch (Exception truncteam) {
            truncteam.printStackTrace();
            System.out.println("exception truncteam is:  " + truncteam.toString());
          }
        }
        // Editing is cleared on all three sorters after every key release so that a later sort is
        // not blocked by a stale edit state.
        teamSorter.editing = false;
        resourceSorter.editing = false;
        studentSorter.editing = false;

      } // end of method teamTable_keyReleasedEvent()

      /**
       * This is a table model over a Vector of row Vectors. Writes are allowed only when Permit is
       * "RW", and a null Permit counts as "RW".
       */
      class scListModel extends AbstractTableModel {
        int id = 0;
        private String Permit = "RW";
        /**
         * The cached row count is refreshed on each read and each write, but setRowCount can
         * override it, for example to hide rows.
         */
        int rowCount = 0;

        public scListModel(Vector obj, Vector head, int ident, String Permit)
        {
          data = obj;
          headers = head;
          id = ident;
          this.Permit = (Permit != null) ? Permit : "RW";
          rowCount = data.size();
        }

        public scListModel(scUtility.scTableModel model, int ident, String Permit)
        {
          id = ident;
          data = model.data;
          headers = model.headers;
          this.Permit = (Permit != null) ? Permit : "RW";
          rowCount = data.size();
        }

        @Override
        public int getRowCount()
          {
            return rowCount;
          }

        @Override
        public int getColumnCount(){
          return headers.size();
        }

        @Override
        public Object getValueAt(int row, int col)
          {
            try {
              rowCount = data.size();
              return ((Vector) data.elementAt(row)).elementAt(col);
            } catch (Exception gettblvalaterr) {
              System.out.println("in getValueAt method, exception gettblvalaterr is:  " + gettblvalaterr.toString());
              return new Object();
            }
          }

        @Override
        public String getColumnName(int col)
          {
            return headers.elementAt(col).toString();
          }

        @Override
        public Class getColumnClass(int c){
          // The column class comes from row 0. With no rows this gets the empty Object from
          // getValueAt, so the column renders as a plain Object.
          return getValueAt(0, c).getClass();
        }

        public void setRowCount(int r){
          rowCount = r;
        }

        @Override
        public boolean isCellEditable(int row, int col)
        {
          boolean editable = false;

          // Only the model with id 2 is editable. Ids 0 and 1 are read-only, and any other id
          // makes every cell editable.
          switch (id)
          {
            case 0:
              editable = false;
              break;
            case 1:
              editable = false;
              break;
            case 2:
              editable = true;
              break;
            default:
              return true;
          }

          return editable;
        }

        @Override
        public void setValueAt(Object value, int row, int col)
        {
          try
          {
            // A write without "RW" permission shows an error and leaves the data unchanged, with
            // no cell-updated event fired.
            if (!Permit.equals("RW"))
            {
              scUtility.error("You do not have permission to edit this information.");

              return;
            }
            ((Vector) data.elementAt(row)).setElementAt(value, col);
            fireTableCellUpdated(row, col);
            rowCount = data.size();
          } catch (Exception settblvalaterr) {
            System.out.println("in setValueAt method, exception settblvalaterr is:  " + settblvalaterr.toString());
          }
        }

        private Vector data = null;
        private Vector headers = null;
      }

      @Override
      public synchronized void mouseReleased(MouseEvent e)
      {
        // Mouse releases are routed to the handler for the table that was clicked. Any exception
        // is shown with its full stack trace in a text pane instead of escaping to the event
        // thread.
        Object o = e.getSource();
        try
        {
          if (o == studentTable) {
            studentTable_mouseReleased(e);
          }
          else if (o == teamTable)
          {
            teamTable_mouseReleased(e);
          }
          else if (o == resourceTable) {
            resourceTable_mouseReleased(e);
          }
        } catch (Exception ex) {
          StringWriter sw = new StringWriter();
          scUtility.info("Uncaught Error:" + ex);
          PrintWriter p = new PrintWriter(sw);
          ex.printStackTrace(p);
          scUtility.textPane(this, sw.getBuffer().toString(), 600);
        }

        // The team table is repainted and revalidated after every release, even when the click was
        // on another table, so team edits become visible.
        teamTable.repaint();
        repaint();
        teamTable.revalidate();
      } // end of method mouseReleased()

      @Override
      public void mouseClicked(MouseEvent e) {
        Object o = e.getSource();
        if (o == teamTable) {
          // This remembers the team sorter's sort column at click time so it can be restored after
          // the table is rebuilt.
          tempCol = teamSorter.getSortColNum();
        }
      } // end of method mouseClicked()

      @Override
      public void mousePressed(MouseEvent e) {
        Object o = e.getSource();
      } // end of method mousePressed()

      @Override
      public void mouseEntered(MouseEvent e) {
        Object o = e.getSource();
      } // end of method mouseEntered()

      @Override
      public void mouseExited(MouseEvent e) {
        Object o = e.getSource();
      } // end of method mouseExited()

      @Override
      public void dispose() {
        super.dispose();
      }

      private void printButton_actionPerformed(ActionEvent e) {
        // The print job follows the selected tab: tab 0 prints students and tab 1 prints
        // class-section resources. Any other tab prints nothing.
        int currentPage = tabbedPane.getSelectedIndex();

        String headerS = "Student Teams";
        String subheaderS = "DST:  " + district + "  SCH:  " + school + "  YEAR:  " + year;
        String left1S = "GRADES:  " + gdFrom + " TO " + gdTo;
        String left2S = "GPA TYPE:  " + gpaDescS;
        String left3S = "As Of Date:  " + userasofdateS;
        String right1S = ""; // blank
        String right2S = "";
        String footleft1S = "";
        String footleft2S = "";
        String footright1S = "";
        switch (currentPage)
        {
          case 0:
            // STUDENTS TABLE:
            JTable prtTbl = new JTable();
            Vector hV = new Vector<Object>(1, 1);

            for (int hI = 0; hI < studentTable.getColumnCount(); hI++) {
              String headS = studentTable.getColumnName(hI);
              if (headS == null) {
                headS = "";
              }
              headS = headS.trim();
              hV.addElement(headS);
            }
            // DATA:
            Vector rowsV = new Vector<Object>(1, 1);

            for (int rI = 0; rI < studentTable.getRowCount(); rI++) {
              Vector cV = new Vector<Object>(1, 1); // stores a row of data
              for (int hI = 0; hI < studentTable.getColumnCount(); hI++) {
                // get data
                String valS = studentTable.getModel().getValueAt(rI, hI).toString();
                if (valS == null) {
                  valS = "";
                }
                valS = valS.trim();
                cV.addElement(valS); // now should contain the string for this
                                     // column for this row
              }
              rowsV.addElement(cV); // contains a row of data
            }

            try {
              // There is one width per student column, six in all. A table with more columns goes
              // past the end of this array, which is caught below, and the printed table then
              // keeps its default widths.
              int stuWidths[] = { 20, 175, 175, 70, 50, 100 };
              prtTbl = new JTable(rowsV, hV);

              for (int cI = 0; cI < prtTbl.getColumnCount(); cI++) {
                TableColumn col = prtTbl.getColumnModel().getColumn(cI);
                col.setMinWidth(0);
                col.setMaxWidth(300);
                col.setPreferredWidth(stuWidths[cI]);
                col.setWidth(stuWidths[cI]);
              }

            } catch (Exception setprttbl) {
              setprttbl.printStackTrace();
            }

            // The report is produced when the miscPrintJasperReport object is built; the reference
            // itself is never used. Any failure is shown to the user in a dialog.
            try {
              @SuppressWarnings("unused")
              pams.misc.miscPrintJasperReport prt = new pams.misc.miscPrintJasperReport(prtTbl, 2, headerS, subheaderS,
                  left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 9, 9);

            } catch (Exception mainscrnprtactionerr) {
              System.out.println("in print STUDENTS button action, exception 'mainscrnprtactionerr' is:  "
                  + mainscrnprtactionerr.toString());
              mainscrnprtactionerr.printStackTrace();
              @SuppressWarnings("unused")
              showDialog dlg = new showDialog(getContentPane(),
                  "Problem found while attempting to print.\n\nERROR:\n\n" + mainscrnprtactionerr.toString(), true);

            }
            break;
          case 1:
            // RESOURCE TABLE:
            JTable cprtTbl = new JTable();
            Vector chV = new Vector<Object>(1, 1);

            for (int hI = 0; hI < resourceTable.getColumnCount(); hI++) {
              String headS = resourceTable.getColumnName(hI);
              if (headS == null) {
                headS = "";
              }
              headS = headS.trim();
              chV.addElement(headS);
            }
            // DATA:
            Vector crowsV = new Vector<Object>(1, 1);

            for (int rI = 0; rI < resourceTable.getRowCount(); rI++) {
              Vector cV = new Vector<Object>(1, 1); // stores a row of data
              for (int hI = 0; hI < resourceTable.getColumnCount(); hI++) {
                // get data
                String valS = resourceTable.getModel().getValueAt(rI, hI).toString();
                if (valS == null) {
                  valS = "";
                }
                valS = valS.trim();
                cV.addElement(valS); // now should contain the string for this
                                     // column for this row
              }
              crowsV.addElement(cV); // contains a row of data
            }

            try {
              // There is one width per resource column, nine in all. The same out-of-range rule
              // applies as for the student widths.
              int rWidths[] = { 20, 150, 175, 45, 20, 44, 100, 100, 100 };
              cprtTbl = new JTable(crowsV, chV);

              for (int cI = 0; cI < cprtTbl.getColumnCount(); cI++) {
                TableColumn col = cprtTbl.getColumnModel().getColumn(cI);
                col.setMinWidth(0);
                col.setMaxWidth(300);
                col.setPreferredWidth(rWidths[cI]);
                col.setWidth(rWidths[cI]);
              }

            } catch (Exception setprttbl) {
              setprttbl.printStackTrace();
            }

            try {
              headerS = "Class Section Teams";
              @SuppressWarnings("unused")
              pams.misc.miscPrintJasperReport prt = new pams.misc.miscPrintJasperReport(cprtTbl, 2, headerS,
                  subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 9, 9);

            } catch (Exception mainscrnprtactionerr) {
              System.out.println("in print RESOURCE button action, exception 'mainscrnprtactionerr' is:  "
                  + mainscrnprtactionerr.toString());
              mainscrnprtactionerr.printStackTrace();
              @SuppressWarnings("unused")
              showDialog dlg = new showDialog(getContentPane(),
                  "Problem found while attempting to print.\n\nERROR:\n\n" + mainscrnprtactionerr.toString(), true);

            }
            break;
          default:
        }

      } // end of method printButton_actionPerformed

    }
