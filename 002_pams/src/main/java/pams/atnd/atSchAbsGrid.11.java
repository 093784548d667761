package pams.atnd;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JTable;

/**
 * All state is static, so every atSchAbsGrid instance shares one code list, one set of student
 * lists and at most one open student dialog.
 */
public class atSchAbsGrid {
  /**
   * These two cursors are shared by every grid and student table this class touches.
   */
  private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
  private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);

  /** Holds the attendance codes, one per code column of the main table */
  private static Vector staticCodeVector = new Vector();

  /** Hold the student lists behind each row of the main table, one array per code column */
  private static Vector[] staticStudentVector;
  /**
   * staticStudentVector2 through staticStudentVector27 serve grid columns 4 through 29, one Vector
   * per table row.
   */
  private static Vector[] staticStudentVector2;
  private static Vector[] staticStudentVector3;
  private static Vector[] staticStudentVector4;
  private static Vector[] staticStudentVector5;
  private static Vector[] staticStudentVector6;
  private static Vector[] staticStudentVector7;
  private static Vector[] staticStudentVector8;
  private static Vector[] staticStudentVector9;
  private static Vector[] staticStudentVector10;
  private static Vector[] staticStudentVector11;
  private static Vector[] staticStudentVector12;
  private static Vector[] staticStudentVector13;
  private static Vector[] staticStudentVector14;
  private static Vector[] staticStudentVector15;
  private static Vector[] staticStudentVector16;
  private static Vector[] staticStudentVector17;
  private static Vector[] staticStudentVector18;
  private static Vector[] staticStudentVector19;
  private static Vector[] staticStudentVector20;
  private static Vector[] staticStudentVector21;
  private static Vector[] staticStudentVector22;
  private static Vector[] staticStudentVector23;
  private static Vector[] staticStudentVector24;
  private static Vector[] staticStudentVector25;
  private static Vector[] staticStudentVector26;
  private static Vector[] staticStudentVector27;
  /**
   * The Total list serves column 2 and the Other list serves column 30. Every column branch also
   * checks the Total list for the clicked row before building a table.
   */
  private static Vector[] staticStudentVectorTotal;
  private static Vector[] staticStudentVectorOther;

  /**
   * Only one student table and one dialog exist at a time. Each new press disposes the previous
   * dialog before another is built.
   */
  private static JTable studentTable;
  private static JDialog studentDialog;

  /**
   * This is set from the clicked column: "Total" for column 2, otherwise the matching entry of
   * staticCodeVector.
   */
  private static String staticPrintCode;
  /**
   * This holds one description per code column in the same order as staticCodeVector. Only the
   * part before the first comma reaches the dialog title.
   */
  private static Vector tooltipCodesVector;
  /**
   * This is overwritten at the end of every handled single press.
   */
  private static String staticPrintCodeDescription;

  /**
   * Handles a press on the main grid: opens a dialog listing the students behind the clicked cell.
   */
  public void mainTable_mousePressed(MouseEvent me, JTable table) {

    // Any open dialog is closed on every press, including the second press of a double click.
    // Because nothing further runs for that press, a double click leaves no dialog open.
    if (studentDialog != null) {
      studentDialog.dispose();
    }
    // Only a single press opens a dialog. Higher click counts stop after closing the old one.
    if (me.getClickCount() == 1) {
      table.setCursor(waitCur);
      int myCol = table.getSelectedColumn();
      int myRow = table.getSelectedRow();

      // Both sides of the non-short-circuit | are evaluated. An empty or "0" cell has no students
      // behind it, so the cursor is restored before returning. getValueAt also requires a selected
      // cell, since -1 is not a valid index.
      if ( (table.getValueAt(myRow, myCol).toString()).equals("") |
          (table.getValueAt(myRow, myCol).toString()).equals("0")) {
        table.setCursor(defCur);
        return;
      }

      String descriptionForTitle="";

      // Code columns start at 3, so myCol - 3 indexes both tooltipCodesVector and
      // staticCodeVector. For example, column 3 reads index 0 and column 28 reads index 25. For
      // columns 0, 1 and 29, staticPrintCode keeps its previous value and the title stays "".
      if (myCol > 2 && myCol != 29) {
        // The size check only rules out an empty vector. When non-empty, it must still hold at
        // least myCol - 2 entries, or elementAt throws ArrayIndexOutOfBoundsException.
        if (tooltipCodesVector != null && tooltipCodesVector.size() > 0 &&
            tooltipCodesVector.elementAt(myCol - 3) != null) {
          descriptionForTitle = tooltipCodesVector.elementAt(myCol - 3).toString();
        }
        // Only the text before the first comma is used as the title, trimmed. For example,
        // "Excused, medical" gives "Excused". A description that is empty or only commas yields no
        // token and leaves the title "".
        StringTokenizer stok = new StringTokenizer(descriptionForTitle,",");

        if(!stok.hasMoreTokens()){
          descriptionForTitle = "";
        } else if(stok.hasMoreTokens()){
          descriptionForTitle="";
          descriptionForTitle = stok.nextToken().trim();
        }

        // staticCodeVector must hold an entry for every code column up to the one clicked, in the
        // same order as the grid columns.
        staticPrintCode = staticCodeVector.elementAt(myCol-3).toString();
      } else if (myCol == 2) {
        // Column 2 is the row total and prints under the fixed code "Total".
        staticPrintCode = "Total";
      }

      // Column 1 works as a row-level gate. If it is empty or "0", no dialog opens even when the
      // clicked cell holds a count.
      String test = table.getValueAt(myRow,1).toString();

      // The cursor is reset on this early return because line 622 is not reached.
      if(test.equals("") | test.equals("0")) {
        table.setCursor(defCur);
        return;
      }

      // Each column branch below has the same shape. A blank JTable is created first and replaced
      // only when the row has students. With an empty list the blank table keeps the wait cursor,
      // gets the listener, and no dialog opens.
      if(myCol == 2) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        // The student arrays are indexed by table row. Each must hold a Vector for every row of
        // the grid, or this dereference throws NullPointerException.
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVectorTotal[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          // This fresh JDialog is replaced on the next line by the dialog that makeStudentDisplay
          // returns.
          studentDialog = new JDialog();
          // Column 2 uses the fixed title "Total", because descriptionForTitle is only built for
          // code columns.
          studentDialog = makeStudentDisplay(studentTable, "Total");
          staticPrintCodeDescription="Total";
        }
        // The listener reads the static studentTable when a press arrives, not the table it was
        // added to, so a press is always handed the table most recently built here.
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      // From here the mapping is as follows. Column 3 reads staticStudentVector, and column n from
      // 4 to 29 reads staticStudentVector(n - 2). For example, column 10 reads
      // staticStudentVector8.
      if(myCol == 3) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });

      }
      if(myCol == 4) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector2[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 5) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector3[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 6) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector4[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 7) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector5[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 8) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector6[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 9) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector7[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 10) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector8[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 11) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector9[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 12) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector10[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 13) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector11[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 14) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector12[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 15) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector13[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 16) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector14[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 17) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector15[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
      }
      if(myCol == 18) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector16[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 19) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector17[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 20) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector18[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 21) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector19[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 22) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector20[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 23) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector21[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 24) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector22[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 25) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector23[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 26) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector24[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 27) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector25[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 28) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector26[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      if(myCol == 29) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVector27[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }
      // Column 30 reads the catch-all list. Its title comes from tooltipCodesVector index 27.
      if(myCol == 30) {
        studentTable = new JTable();
        studentTable.setCursor(waitCur);
        if(staticStudentVectorTotal[myRow].size()>0) {
          studentTable = makeStudentTable(staticStudentVectorOther[myRow]);
          if (studentDialog != null) {
            studentDialog.dispose();
          }
          studentDialog = new JDialog();
          studentDialog = makeStudentDisplay(studentTable, descriptionForTitle);
        }
        if(studentTable != null)
          studentTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              studentTable_mousePressed(me, studentTable);
            }
          });
      }

      // Every path that does not return early ends here, so the wait cursor set at line 65 is
      // cleared once the dialog is built.
      table.setCursor(defCur);
      // This stores the title shown for the clicked column alongside staticPrintCode. For column 2
      // it is "", because the title is only computed for code columns.
      staticPrintCodeDescription = descriptionForTitle;
    }
  }


}
