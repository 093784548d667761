package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.JTableHeader;
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.showDialog;

public class scCorReq extends JFrame implements Runnable {
  private DataLink dlink;
  private JCheckBox checkSelReqTblChangeTo;
  private Vector selcoursesV;
  private int callcntI = 0;
  private JPanel selmainP;
  private JFrame loadF;
  private JScrollPane selcourseScrollPane;
  private JPanel selcourseTablePanel;
  Color panelbg;
  Color yellowColor;
  Vector courseTableHeadersV;
  private Vector selcourseTableHeadersV;
  private int screenWidth = 0;
  private int screenHeight = 0;
  JTable courseTable;
  private JTable selCourseTable;
  private TableSorter myTableSort;
  showDialog myDialog;
  Container thisPane;
  Frame thisFrame;
  private JDialog showldpristdDialog;

  /**
   * Returns the index of the column whose trimmed name equals the trimmed headerS, or -1 when
   * headerS is blank or null, nothing matches, or an error occurs. With usetblmodelBool the bound
   * is jtable's model, but the names are read from courseTable. Otherwise the names come from
   * headV.
   */
  int getCourseTableColNumber(boolean usetblmodelBool, String headerS, JTable jtable, Vector headV) {
    try {
      if (headerS == null) {
        headerS = "";
      }
      headerS = headerS.trim();
      if (headerS.equals("")) {
        return -1;
      }
      try {
        if (usetblmodelBool) {
          if (jtable.getModel().getColumnCount() > 0) {
            int nextColI = 0;
            String nextHeaderS = "";
            for (nextColI = 0; nextColI < jtable.getModel().getColumnCount(); nextColI++) {
              nextHeaderS = courseTable.getColumnName(nextColI);
              if (nextHeaderS == null) {
                nextHeaderS = "";
              }
              nextHeaderS = nextHeaderS.trim();
              if (nextHeaderS.equals(headerS)) {
                return nextColI;
              }
            }
            return -1;
          } 
          return -1;
        } 
        if (headV != null && headV.size() > 0) {
          int nextColI = 0;
          String nextHeaderS = "";
          for (nextColI = 0; nextColI < headV.size(); nextColI++) {
            nextHeaderS = headV.elementAt(nextColI).toString();
            if (nextHeaderS == null) {
              nextHeaderS = "";
            }
            nextHeaderS = nextHeaderS.trim();
            if (nextHeaderS.equals(headerS)) {
              return nextColI;
            }
          } 
          return -1;
        } 
        return -1;
      } catch (Exception ee1) {
        return -1;
      } 
    } catch (Exception getresocol) {
      getresocol.printStackTrace();
      return -1;
    } 
  }
  void showselloadTable(Container myCont, String titleaddS) {
    try {
      // Any earlier mass load frame is closed first, so only one exists at a time.
      if (loadF != null) {
        loadF.setVisible(false);
        loadF.dispose();
        loadF = null;
      } 
      // The calling dialog is hidden while this frame is open. Every way of closing the frame
      // shows it again.
      showldpristdDialog.setVisible(false);
      loadF = new JFrame("Mass Load Course Selection " + titleaddS);
      loadF.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
              // Closing the window and CANCEL reset callcntI to 0, but OK leaves it as it is.
              callcntI = 0;
              if (loadF != null) {
                loadF.setVisible(false);
                loadF.dispose();
                loadF = null;
              } 
              try {
                showldpristdDialog.setVisible(true);
              } catch (Exception showdial) {
                showdial.printStackTrace();
              } 
            }
          });
      selmainP = new JPanel(new BorderLayout());
      JPanel topP = new JPanel();
      JPanel botP = new JPanel();
      // BevelBorder type 1 is LOWERED. The transcript buttons use 0, which is RAISED.
      topP.setBorder(new BevelBorder(1));
      selcourseTablePanel.setBorder(new BevelBorder(1));
      botP.setBorder(new BevelBorder(1));
      loadF.getContentPane().add(selmainP, null);
      selmainP.setBackground(panelbg);
      topP.setBackground(panelbg);
      selcourseTablePanel.setBackground(panelbg);
      botP.setBackground(panelbg);
      selmainP.add(topP, "North");
      selmainP.add(selcourseTablePanel, "Center");
      selmainP.add(botP, "South");
      PAMSLabel seldescL = new PAMSLabel("Click on the row(s) to select courses for your mass load");
      seldescL.setForeground(yellowColor);
      topP.add(seldescL);
      miscButton selokB = new miscButton("OK", "Click to return");
      selokB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              if (loadF != null) {
                loadF.setVisible(false);
                loadF.dispose();
                loadF = null;
              } 
              try {
                showldpristdDialog.setVisible(true);
              } catch (Exception showdial) {
                showdial.printStackTrace();
              } 
            }
          });
      miscButton selcancelB = new miscButton("CANCEL", "Click to abort");
      selcancelB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              callcntI = 0;
              if (loadF != null) {
                loadF.setVisible(false);
                loadF.dispose();
                loadF = null;
              } 
              try {
                showldpristdDialog.setVisible(true);
              } catch (Exception showdial) {
                showdial.printStackTrace();
              } 
            }
          });
      botP.add(selokB, null);
      botP.add(selcancelB, null);
      loadF.setVisible(true);
      // The size is reduced by 30 pixels in height from the stored screen size.
      loadF.setSize(screenWidth, screenHeight - 30);
      // The old contents are cleared, and then the field is replaced by the result of getCourses.
      // A null result is reported separately from an empty one.
      selcoursesV.removeAllElements();
      selcoursesV = getCourses("", false, false, "ALL", true, false, courseTable, courseTableHeadersV);
      if (selcoursesV != null) {
        if (selcoursesV.size() > 0) {
          createSelCourseTable(selcoursesV, loadF.getContentPane());
        } else {
          this.myDialog = new showDialog(loadF.getContentPane(), "No courses found to display", true);
        } 
      } else {
        this.myDialog = new showDialog(loadF.getContentPane(), "NULL - No courses found to display", true);
      } 
    } catch (Exception showselloadex) {
      System.out.println("in method 'showselloadTable', exception showselloadex is:  " + showselloadex);
      this.myDialog = new showDialog(myCont, "Unable to show the selection table\n\nError: \n" + showselloadex.getMessage(), true);
    } 
  }
  void createSelCourseTable(Vector tablesInfoV, Container inPane) {
    try {
      // Any earlier scroll pane is removed first, so repeated loads do not stack tables in the
      // panel.
      if (selcourseScrollPane != null) {
        selcourseTablePanel.remove(selcourseScrollPane);
      } 
      selCourseTable.removeAll();
      selcourseTablePanel.revalidate();
      selcourseTablePanel.repaint();
      String newheadS = "";
      // the selection column comes first, followed by the course table's columns
      Vector headersV = new Vector(1, 1);
      headersV.addElement("SEL");
      for (int hI = 0; hI < courseTable.getModel().getColumnCount(); hI++) {
        newheadS = courseTable.getColumnName(hI);
        if (newheadS == null) {
          newheadS = "";
        }
        newheadS = newheadS.trim();
        headersV.addElement(newheadS);
      } 
      // The header list is cloned, so later changes to headersV do not alter the names that
      // getCourseTableColNumber searches.
      selcourseTableHeadersV = (Vector)headersV.clone();
      // This JTable exists only to wrap tablesInfoV in a model. It is replaced right away by a
      // table over the sorter, so later listeners refer to the sorted view.
      selCourseTable = new JTable(tablesInfoV, selcourseTableHeadersV);
      final TableSorter selmyTableSort = new TableSorter(selCourseTable.getModel());
      selCourseTable = new JTable(selmyTableSort);
      // The change listener turns sorter editing on when the box is checked. The header mouse
      // listener below turns it off again on a header press.
      checkSelReqTblChangeTo.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
              if (checkSelReqTblChangeTo.isSelected()) {
                selmyTableSort.editing = true;
              } 
            }
          });
      selmyTableSort.addMouseListenerToHeaderInTable(selCourseTable, checkSelReqTblChangeTo);
      JTableHeader aHeader = selCourseTable.getTableHeader();
      aHeader.setReorderingAllowed(false);
      aHeader.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
              selmyTableSort.editing = false;
            }
          });
      selCourseTable.getTableHeader().setReorderingAllowed(false);
      selCourseTable.setCellSelectionEnabled(true);
      // Mode 1 is SINGLE_INTERVAL_SELECTION.
      selCourseTable.getSelectionModel().setSelectionMode(1);
      // clicking a row toggles the "X" mark in its SEL column
      selCourseTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
              try {
                int selectedRowI = selCourseTable.getSelectedRow();
                if (selectedRowI > -1) {
                  try {
                    selCourseTable.setRowSelectionInterval(selectedRowI, selectedRowI);
                  } catch (Exception selrowEx) {}
                  // The SEL column is looked up by name in selcourseTableHeadersV. It is index 0
                  // because headersV adds "SEL" first. A missing name gives -1.
                  Object tmpObj = selCourseTable.getValueAt(selectedRowI, getCourseTableColNumber(false, "SEL", selCourseTable, selcourseTableHeadersV));
                  if (tmpObj != null) {
                    String tmpS = tmpObj.toString();
                    // A blank SEL cell gets an "X", and any other value is cleared, so each click
                    // flips the mark.
                    if (tmpS.trim().equals("")) {
                      selCourseTable.setValueAt("X", selectedRowI, getCourseTableColNumber(false, "SEL", selCourseTable, selcourseTableHeadersV));
                      selCourseTable.repaint();
                      selCourseTable.revalidate();
                      String chkhonorS = 
                        (String)selCourseTable.getValueAt(selectedRowI, getCourseTableColNumber(false, "HON", selCourseTable, selcourseTableHeadersV));
                      if (chkhonorS == null) {
                        chkhonorS = "";
                      }
                      chkhonorS = chkhonorS.trim();
                      // An "O" anywhere in the HON value marks the course as obsolete. Only a
                      // newly set "X" is checked, never a cleared one.
                      if (chkhonorS.indexOf("O") > -1) {
                        // The option type 2 is OK_CANCEL_OPTION and the message type 3 is
                        // QUESTION_MESSAGE. The call blocks until answered, and only a result of 0
                        // (OK) keeps the "X".
                        int selectedValue = JOptionPane.showConfirmDialog(inPane, "You selected an obsolete (inactive) course.  Continue?", "INACTIVE COURSE SELECTED", 2, 3);
                        // Any answer other than OK, including closing the dialog, clears the mark
                        // again and leaves the row selected.
                        if (selectedValue != 0) {
                          selCourseTable.setValueAt("", selectedRowI, getCourseTableColNumber(false, "SEL", selCourseTable, selcourseTableHeadersV));
                          selCourseTable.repaint();
                          selCourseTable.revalidate();
                          return;
                        } 
                      } 
                    } else {
                      selCourseTable.setValueAt("", selectedRowI, getCourseTableColNumber(false, "SEL", selCourseTable, selcourseTableHeadersV));
                    } 
                  } else {
                    System.out.println("tmpObj was null when selected in selCourseTable mouse listener");
                  } 
                  try {
                    // The row highlight is cleared after the toggle so that the next click on the
                    // same row fires a fresh selection.
                    selCourseTable.getSelectionModel().clearSelection();
                  } catch (Exception clrrowEx) {}
                  selCourseTable.repaint();
                  selCourseTable.revalidate();
                } 
              } catch (Exception togglecheckex) {
                System.out.println("exception togglecheckex is:  " + togglecheckex);
                myDialog = new showDialog(inPane, "Unable to toggle your selection", true);
              } 
            }
          });
      // Mode 0 is AUTO_RESIZE_OFF, so the columns keep their own widths and the view scrolls
      // sideways.
      selCourseTable.setAutoResizeMode(0);
      // 20 and 30 are VERTICAL_SCROLLBAR_AS_NEEDED and HORIZONTAL_SCROLLBAR_AS_NEEDED.
      selcourseScrollPane = new JScrollPane(selCourseTable, 20, 30);
      selCourseTable.setPreferredScrollableViewportSize(new Dimension(730, 380));
      selCourseTable.getTableHeader().setReorderingAllowed(false);
      setselCourseColumnSizesTips();
      selcourseTablePanel.add(selcourseScrollPane, null);
      selcourseTablePanel.revalidate();
      selcourseTablePanel.repaint();
      selcourseTablePanel.setVisible(true);
      selcourseScrollPane.setVisible(true);
      selcourseScrollPane.repaint();
      selcourseScrollPane.revalidate();
      selCourseTable.setVisible(true);
      selmainP.repaint();
      selmainP.revalidate();
      loadF.repaint();
      loadF.setVisible(true);
    } catch (Exception e) {
      this.myDialog = new showDialog(inPane, "Unable to create the (selcourseTable)in 'createSelCourseTable' of 'scCorReq'", true);
      System.out.println("Exception is: " + e);
    } 
  }
  // Returns true when the course may be added: no transcript record found, an error occurred, or OK was clicked.
  boolean getTranscriptGrade(String courseS, String mySidnoS, String indistrictS) {
    try {
      ResultSet transRS = null;
      // Rows are sorted newest school year first, then newest record date. The dialog lists them
      // in that order.
      String queryS = 
        "select trsidno,trcorlocal,trschyear,trmark,trgrade, btrim(trrectype||trrecperiod) as period, trrecdate from transcpt where trsidno=? and trcorlocal=? and trdistrict=? order by trschyear desc, trrecdate desc";
      PreparedStatement ps = null;
      try {
        ps = this.dlink.prepareStatement(queryS, false);
        ps.setString(1, mySidnoS);
        ps.setString(2, courseS);
        ps.setString(3, indistrictS);
        System.out.println("query to verify transcript information, in 'getTranscriptGrade':  " + ps.toString());
        transRS = ps.executeQuery();
      } catch (Exception rsEx) {
        this.myDialog = new showDialog(this.thisPane, "Unable to get transcript records.\nProblem with the query.\nContact your system administrator !!!", true);
        System.out.println("exception rsEx is: " + rsEx + " - in 'getTranscriptGrade'");
        System.out.println("queryS is: " + queryS);
        // A query failure still returns true, so errors never block adding the request.
        return true;
      } 
      try {
        // first() needs a result set that can scroll. A false result means no transcript row
        // exists, and the course is allowed.
        if (transRS == null || !transRS.first()) {
          return true;
        }
      } catch (Exception processRSEx) {
        System.out.println("in 'getTranscriptGrade', exception processRSEx is:  " + processRSEx);
        System.out.println("tried to go to the first record in the transcript result set");
        return true;
      } 
      transDialog td = new transDialog(this.thisFrame, transRS);
      // The transDialog is modal, so its constructor returns only after OK, Cancel or a window
      // close. wasOkClicked is therefore final here, and it stays false unless OK was pressed.
      return td.wasOkClicked;
    } catch (Exception transAllEx) {
      System.out.println("in 'getTranscriptGrade', exception transAllEx is:  " + transAllEx);
      this.myDialog = new showDialog(this.thisPane, "Unable to validate course:  " + courseS + "\nagainst transcripts!", true);
      return true;
    } 
  }
  /**
   * This is a modal warning that lists the transcript rows for the course. OK sets wasOkClicked,
   * while Cancel and closing the window leave it false.
   */
  class transDialog extends JDialog {
    int transscrnwidthI = 550;
    int transscrnheightI = 300;
    public boolean wasOkClicked = false;
    boolean showErr = false;
    JPanel transmainP = new JPanel(new BorderLayout());
    JPanel transbotP = new JPanel();
    JPanel transtableP = new JPanel(new GridLayout(1, 1));
    JPanel transbuttonP = new JPanel(new GridLayout(1, 2));
    miscButton okB = new miscButton("Ok");
    miscButton cancelB = new miscButton("Cancel");
    Vector transV = new Vector(1, 1);
    Vector transHeaderV = new Vector(1, 1);
    JTable transTbl;
    JScrollPane transSP;
    ResultSet tRS = null;
    public transDialog(Frame myFrame, ResultSet myTransRS) {
      super(myFrame, "WARNING: Course found in student's transcript - click OK to add the request", true);
      this.tRS = myTransRS;
      initDialog();
      setLocation(200, 250);
      setSize(new Dimension(this.transscrnwidthI, this.transscrnheightI));
      // When initDialog hit an error, the dialog is disposed without being shown, and wasOkClicked
      // stays false.
      if (!this.showErr) {
        setVisible(true);
      } else {
        setVisible(false);
        dispose();
      } 
    }
    void initDialog() {
      try {
        this.transHeaderV = new Vector(1, 1);
        this.transHeaderV.addElement("Course");
        this.transHeaderV.addElement("Stu Gd");
        this.transHeaderV.addElement("Gd Earned");
        this.transHeaderV.addElement("Rec Period");
        this.transHeaderV.addElement("Rec Date");
        this.transHeaderV.addElement("Yr");
        if (this.tRS != null) {
          try {
            this.tRS.first();
            String tcourseS = "";
            String tstugdS = "";
            String tgdearnedS = "";
            String tyrearnedS = "";
            String trperiodS = "";
            String trdateS = "";
            // A do-while is used because first() already put the cursor on row one. A plain
            // while(next()) would skip that row.
            do {
              tcourseS = this.tRS.getString("trcorlocal");
              if (tcourseS == null) {
                tcourseS = "";
              }
              tcourseS = tcourseS.trim();
              tstugdS = this.tRS.getString("trgrade");
              if (tstugdS == null) {
                tstugdS = "";
              }
              tstugdS = tstugdS.trim();
              tgdearnedS = this.tRS.getString("trmark");
              if (tgdearnedS == null) {
                tgdearnedS = "";
              }
              tgdearnedS = tgdearnedS.trim();
              tyrearnedS = this.tRS.getString("trschyear");
              if (tyrearnedS == null) {
                tyrearnedS = "";
              }
              tyrearnedS = tyrearnedS.trim();
              trperiodS = this.tRS.getString("period");
              if (trperiodS == null) {
                trperiodS = "";
              }
              trperiodS = trperiodS.trim();
              trdateS = this.tRS.getString("trrecdate");
              if (trdateS == null) {
                trdateS = "";
              }
              trdateS = trdateS.trim();
              Vector colsV = new Vector(1, 1);
              // The column order here must match transHeaderV: course, student grade, mark,
              // period, date, year.
              colsV.addElement(tcourseS);
              colsV.addElement(tstugdS);
              colsV.addElement(tgdearnedS);
              colsV.addElement(trperiodS);
              colsV.addElement(trdateS);
              colsV.addElement(tyrearnedS);
              this.transV.addElement(colsV);
            } while (this.tRS.next());
          } catch (Exception goFirstEx) {
            System.out.println("in 'transDialog', exception goFirstEx is:  " + goFirstEx.toString());
            scCorReq.this.myDialog = new showDialog(scCorReq.this.thisPane, "Problem accessing transcripts.\n\nUnable to show the transcript dialog", true);
            this.showErr = true;
          } 
        } else {
          this.showErr = true;
        } 
        // The first JTable only supplies a model for the TableSorter. The table that is shown is
        // the one built over the sorter.
        this.transTbl = new JTable(this.transV, this.transHeaderV);
        // This replaces the outer class's shared myTableSort with the sorter for the transcript
        // table.
        scCorReq.this.myTableSort = new TableSorter(this.transTbl.getModel());
        this.transTbl = new JTable(scCorReq.this.myTableSort);
        scCorReq.this.myTableSort.addMouseListenerToHeaderInTable(this.transTbl);
        this.transTbl.getTableHeader().setReorderingAllowed(false);
        this.transSP = new JScrollPane(this.transTbl, 20, 30);
        // 90 pixels of the dialog height are kept back for the title bar and the button row.
        this.transTbl.setPreferredScrollableViewportSize(new Dimension(this.transscrnwidthI, this.transscrnheightI - 90));
        addWindowListener(new WindowAdapter() {
              public void windowClosing(WindowEvent e) {
                setVisible(false);
                dispose();
              }
            });
        this.okB.setBorder(new BevelBorder(0));
        this.okB.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                scCorReq.transDialog.this.wasOkClicked = true;
                setVisible(false);
                dispose();
              }
            });
        this.cancelB.setBorder(new BevelBorder(0));
        this.cancelB.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                setVisible(false);
                dispose();
              }
            });
        this.transtableP.add(this.transSP);
        this.transbuttonP.add(this.okB);
        this.transbuttonP.add(this.cancelB);
        this.transbotP.add(this.transbuttonP);
        this.transmainP.setBackground(panelbg);
        this.transtableP.setBackground(panelbg);
        this.transbotP.setBackground(panelbg);
        this.transbuttonP.setBackground(new Color(210, 255, 210));
        this.transmainP.add(this.transtableP, "North");
        this.transmainP.add(this.transbotP, "Center");
        getContentPane().add(this.transmainP);
      } catch (Exception transAllEx) {
        System.out.println("in 'transDialog', Exception transAllEx is:  " + transAllEx.toString());
        scCorReq.this.myDialog = new showDialog(scCorReq.this.thisPane, "Problem accessing transcripts,\nunable to show the transcript dialog", true);
        this.showErr = true;
      } 
    }
  }
}
