package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import pams.misc.PAMSButton;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;

/*
 * Table and dialog setup for the automatic scheduling window.
 */
public class scAutoSched extends JFrame {

//******************************************************************************************************
/** START TABLE AND UTILITIES **/

  private defTableModel model = null;
  private TableSorter sorter = null;
  private JTable stateTable = null;
  private JScrollPane TableScroll = null;
  private JTable detailTable = null;

//SETUP FOR TABLE AND EXTERNAL DIALOGS (3)
  int dialWidth = 390;
  int widthTime = 0;

  private boolean doubler = false;
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  private Color lightBlueColor = new Color(204,255,255);
  public Color panelbg = new Color(102,153,153);
  private int pass = 0;
  private String showSidno = "";

  // the dialog buttons signal their actions through these check boxes
  private JCheckBox MSVCheck = new JCheckBox();
  private JCheckBox RequestCheck = new JCheckBox();
  private JCheckBox periodCheck = new JCheckBox();
  String sidno = "";
  String course = "";

  void SetTable (Vector listVector, JPanel northPanel, Vector headV, Vector tipsV, int [] widths, Color [] colors)
  {
    int TableStartLeft = 10;
    int TableStartTop = 10;
    int TableWidth = 600;
    int TableHeight = 300;
    Object [][] obj;

    // Only ArrayIndexOutOfBoundsException is caught, and it is silently ignored. setColumns and
    // the sort below still run after it.
    try  {
      obj = objArray.fixVector(listVector, listVector.size(), headV.size());
      model = new defTableModel (obj, headV);
      sorter = new TableSorter(model);
      stateTable = new JTable(sorter);
      sorter.addMouseListenerToHeaderInTable(stateTable);
      stateTable.setSelectionBackground(lightBlueColor);
      stateTable.setSelectionMode (ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      TableScroll = new JScrollPane (stateTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
      TableScroll.setBounds (TableStartLeft, TableStartTop, TableWidth, TableHeight);
      stateTable.setPreferredScrollableViewportSize (new Dimension (TableWidth, TableHeight));
      // Auto-resize is off so the given column widths hold; the always-on horizontal scroll bar
      // then reaches columns past the 600 pixel view.
      stateTable.setAutoResizeMode  (JTable.AUTO_RESIZE_OFF);
      stateTable.setFont          (new Font( "Times", Font.PLAIN, 10));


      stateTable.getTableHeader ().addMouseListener (new MouseAdapter()
      {
        public void mousePressed (MouseEvent me)
        {
          // Any press on the header scrolls back to the first row. The header sort listener added
          // above is a separate listener on the same header.
          scrollRowToTop(stateTable, 0);
        }
      });

      stateTable.addMouseListener (new MouseAdapter()
      {
        public void mouseReleased(MouseEvent me)
        {
          // Column 2 of the selected row is read as the student number and column 3 as the pass.
          // These locals shadow the fields sidno and pass, which stay unchanged.
          int row = stateTable.getSelectedRow();
          String sidno = stateTable.getValueAt(row, 2).toString().trim();
          String pass = stateTable.getValueAt(row, 3).toString().trim(); //PASS
          showPattern(sidno, pass);
        }
      });

    } catch (ArrayIndexOutOfBoundsException aioobe) {
    }

    setColumns(stateTable, tipsV, widths, colors);
    // The sorter is run once after the columns are set, and then the view is scrolled to the top.
    sorter.n2sort();
    scrollRowToTop(stateTable, 0);

  }//SetTable ends
  //**********************************************************************************************************************************

  private void showDialog1(String thisTitle, Vector headV, Vector thisLists, Vector tipsV, int[] widths, Color[] colors)
  {
    // Dispose of any earlier copy before building a new one, so each call leaves only one "dialog
    // 1" open and the field always points at the visible copy.
    if (selectDialog1 != null)
    {
      selectDialog1.dispose();
      selectDialog1 = null;
    }
    // The dialog is not modal, so the main window and the other dialogs stay usable while it is
    // open.
    selectDialog1 = new JDialog(this, false);
    selectDialog1.setTitle(thisTitle);
    Container tempCon = selectDialog1.getContentPane();
    tempCon.setBackground(panelbg);
    tempCon.setLayout(new BorderLayout());

    // The north panel is passed on to the keyboard helper below, which fills it.
    JPanel northPanel = new JPanel(new GridLayout (2, 17));
    JPanel centerPanel = new JPanel(new GridLayout (1, 1));
    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    centerPanel.setBackground(panelbg);
    southPanel.setBackground(panelbg);
    northPanel.setBackground(panelbg);

    JLabel blankLabel = new JLabel("            ");
    JLabel blankLabel2 = new JLabel("            ");
    blankLabel.setBackground(panelbg);
    blankLabel.setForeground(panelbg);
    blankLabel2.setBackground(panelbg);
    blankLabel2.setForeground(panelbg);

    PAMSButton printB = new PAMSButton("  PRINT TABLE   ", "Returns Course");
    PAMSButton cancelB = new PAMSButton("  CANCEL/CLOSE  ", "Close Utility Dialog");

    PAMSButton manualB = new PAMSButton("VIEW PATTERNS", "Displays a Cell-Click Table Listing All Students Thus Far Scheduled");
    manualB.addActionListener(new ActionListener () {
         public void actionPerformed(ActionEvent ae) {
             // This handler only selects periodCheck and never clears it. The same box is set by
             // the VIEW PATTERNS button in all three dialogs.
             periodCheck.setSelected(true);
         }
    });
    southPanel.add(manualB);
    southPanel.add(blankLabel2);
    southPanel.add(printB);
    southPanel.add(blankLabel);
    southPanel.add(cancelB);
    tempCon.add(southPanel, BorderLayout.SOUTH);

    printB.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent ae) {
             // doubler is true only while this one print call runs and is reset straight after it.
             doubler = true;
             printTable(masterTable, selectDialog1.getTitle()+"\n", 2);
             doubler = false;
          }
        });

    cancelB.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent ae) {
         selectDialog1.dispose();
       }
    });

    // widthTime is shared by all three dialogs and is set just before the table is built, so it
    // records which dialog's table is being built (2 here, 1 and 3 below). The last dialog opened
    // overwrites it.
    widthTime = 2;
    // SetTable1 creates masterTable, sorter1 and TableScroll1. The lines below read those fields,
    // so this call must come first.
    SetTable1(thisLists, northPanel, headV, tipsV, widths, colors);
    centerPanel.add(TableScroll1);
    tempCon.add(centerPanel, BorderLayout.CENTER);
    // Needs masterTable and sorter1, which exist only after SetTable1 has run.
    new scKeyboard(northPanel, masterTable, sorter1, true, true, true);
    tempCon.add(northPanel, BorderLayout.NORTH);

    // Dialog 1 starts at x 3 and is dialWidth (390) wide, so it ends at x 393, which is where
    // dialog 2 starts. The two sit side by side.
    selectDialog1.setBounds(3, 70, dialWidth, 360);
    selectDialog1.show();
  }

  private JDialog selectDialog1 = null;
  private defTableModel model1 = null;
  private TableSorter sorter1 = null;
  private JTable masterTable = null;
  private JScrollPane TableScroll1 = null;

  void SetTable1 (Vector listVector, JPanel northPanel, Vector headV, Vector tipsV, int [] widths, Color [] colors)
  {
    int TableStartLeft = 10;
    int TableStartTop = 10;
    int TableWidth = 600;
    int TableHeight = 300;
    Object [][] obj;

      // Unlike SetTable, there is no try block here, so an exception from fixVector reaches the
      // caller.
      obj = objArray.fixVector(listVector, listVector.size(), headV.size());
      model1 = new defTableModel (obj, headV);
      sorter1 = new TableSorter(model1);
      masterTable = new JTable(sorter1);
      sorter1.addMouseListenerToHeaderInTable(masterTable);
      masterTable.setSelectionBackground(lightBlueColor);
      masterTable.setSelectionMode (ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      TableScroll1 = new JScrollPane (masterTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
      TableScroll1.setBounds (TableStartLeft, TableStartTop, TableWidth, TableHeight);
      masterTable.setPreferredScrollableViewportSize (new Dimension (TableWidth, TableHeight));
      masterTable.setAutoResizeMode  (JTable.AUTO_RESIZE_OFF);
      masterTable.setFont          (new Font( "Times", Font.PLAIN, 10));

      masterTable.getTableHeader ().addMouseListener (new MouseAdapter()
      {
        public void mousePressed (MouseEvent me)
        {
          // Only a double click on the header scrolls to the top. A single click is left to the
          // sorter's header listener.
          if (me.getClickCount()>1) {
            scrollRowToTop(masterTable, 0);
          }
        }
      });


      // The release handler is empty, so clicking a cell in the master table does nothing beyond
      // selecting it.
      masterTable.addMouseListener (new MouseAdapter()
      {
        public void mouseReleased(MouseEvent me)
        {
        }
      });

    setColumns(masterTable, tipsV, widths, colors);
    scrollRowToTop(masterTable, 0);

  }//SetTable1 ends

  //**********************************************************************************************************************************

  private void showDialog2(String thisTitle, Vector headV, Vector thisLists, Vector tipsV, int[] widths, Color[] colors)
  {
    if (selectDialog2 != null)
    {
      selectDialog2.dispose();
      selectDialog2 = null;
    }
    selectDialog2 = new JDialog(this, false);
    selectDialog2.setTitle(thisTitle);
    Container tempCon = selectDialog2.getContentPane();
    tempCon.setBackground(panelbg);
    tempCon.setLayout(new BorderLayout());

    JPanel northPanel = new JPanel(new GridLayout (2, 17));
    JPanel centerPanel = new JPanel(new GridLayout (1, 1));
    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    centerPanel.setBackground(panelbg);
    northPanel.setBackground(panelbg);
    southPanel.setBackground(panelbg);

    JLabel blankLabel = new JLabel("            ");
    JLabel blankLabel2 = new JLabel("            ");
    blankLabel.setBackground(panelbg);
    blankLabel.setForeground(panelbg);
    blankLabel2.setBackground(panelbg);
    blankLabel2.setForeground(panelbg);

    PAMSButton printB = new PAMSButton("  PRINT TABLE   ", "Returns Course");
    PAMSButton cancelB = new PAMSButton("  CANCEL/CLOSE  ", "Close Utility Dialog");

    PAMSButton manualB = new PAMSButton("VIEW PATTERNS", "Displays a Cell-Click Table Listing All Students Thus Far Scheduled");
    manualB.addActionListener(new ActionListener () {
         public void actionPerformed(ActionEvent ae) {
             periodCheck.setSelected(true);
         }
    });
    southPanel.add(manualB);
    southPanel.add(blankLabel2);
    southPanel.add(printB);
    southPanel.add(blankLabel);
    southPanel.add(cancelB);
    tempCon.add(southPanel, BorderLayout.SOUTH);

    printB.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent ae) {
             printTable(requestTable, selectDialog2.getTitle()+"\n", 1);
          }
        });

    cancelB.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent ae) {
         selectDialog2.dispose();
       }
    });

    widthTime = 1;
    SetTable2(thisLists, northPanel, headV, tipsV, widths, colors);
    centerPanel.add(TableScroll2);
    tempCon.add(centerPanel, BorderLayout.CENTER);
    new scKeyboard(northPanel, requestTable, sorter2, true, true, true);
    tempCon.add(northPanel, BorderLayout.NORTH);

    // Placed at x 393, just to the right of dialog 1 (3 + 390). It spans 393 to 793.
    selectDialog2.setBounds(393, 70, 400, 360);
    selectDialog2.show();
  }

  private JDialog selectDialog2 = null;
  private defTableModel model2 = null;
  private TableSorter sorter2 = null;
  private JTable requestTable = null;
  private JScrollPane TableScroll2 = null;

  void SetTable2 (Vector listVector, JPanel northPanel, Vector headV, Vector tipsV, int [] widths, Color [] colors) {
    int TableStartLeft = 10;
    int TableStartTop = 10;
    int TableWidth = 600;
    int TableHeight = 300;
    Object [][] obj;

      obj = objArray.fixVector(listVector, listVector.size(), headV.size());
      model2 = new defTableModel (obj, headV);
      sorter2 = new TableSorter(model2);
      requestTable = new JTable(sorter2);
      sorter2.addMouseListenerToHeaderInTable(requestTable);
      requestTable.setSelectionBackground(lightBlueColor);
      requestTable.setSelectionMode (ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      TableScroll2 = new JScrollPane (requestTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
      TableScroll2.setBounds (TableStartLeft, TableStartTop, TableWidth, TableHeight);
      requestTable.setPreferredScrollableViewportSize (new Dimension (TableWidth, TableHeight));
      requestTable.setAutoResizeMode  (JTable.AUTO_RESIZE_OFF);
      requestTable.setFont          (new Font( "Times", Font.PLAIN, 10));


      requestTable.getTableHeader ().addMouseListener (new MouseAdapter()
      {
        public void mousePressed (MouseEvent me)
        {
          if (me.getClickCount()>1) {
             scrollRowToTop(requestTable, 0);
          }
        }
      });

      requestTable.addMouseListener (new MouseAdapter()
      {
        public void mouseReleased(MouseEvent me)
        {
          String newcourse = "";

          // An empty table has no row to read, so the click is ignored.
          if (requestTable.getRowCount() < 1)
            return;

          int col = requestTable.getSelectedColumn();
          int row = requestTable.getSelectedRow();

          // Only clicks in column 3 act. Column 0 supplies the student number and column 3 the
          // course for that row.
          if (col == 3) {
            showSidno = requestTable.getValueAt(row, 0).toString().trim();
            String course = requestTable.getValueAt(row, 3).toString().trim();
            // changeRequest runs only when both the student number and the course are non-empty
            // after trimming.
            if (course.length() > 0 && showSidno.length() > 0) {
              newcourse = changeRequest(requestTable, row, showSidno, course);
              // The returned course is written at the same row and column index that was clicked.
              detailTable.setValueAt(newcourse, row, col);
            }
          }

        }
      });

    setColumns(requestTable, tipsV, widths, colors);
    scrollRowToTop(requestTable, 0);

  }//SetTable2 ends

  //**********************************************************************************************************************************

  private void showDialog3(String thisTitle, Vector headV, Vector thisLists, Vector tipsV, int[] widths, Color[] colors)
  {
    if (selectDialog3 != null)
    {
      selectDialog3.dispose();
      selectDialog3 = null;
    }
    selectDialog3 = new JDialog(this, false);
    selectDialog3.setTitle(thisTitle);
    Container tempCon = selectDialog3.getContentPane();
    tempCon.setBackground(panelbg);
    tempCon.setLayout(new BorderLayout());

    JPanel centerPanel = new JPanel(new GridLayout (1, 1));
    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    centerPanel.setBackground(panelbg);
    southPanel.setBackground(panelbg);

    JLabel blankLabel = new JLabel("  ");
    JLabel blankLabel2 = new JLabel("  ");
    JLabel blankLabel3 = new JLabel("  ");
    JLabel blankLabel4 = new JLabel("  ");
    blankLabel.setBackground(panelbg);
    blankLabel.setForeground(panelbg);
    blankLabel2.setBackground(panelbg);
    blankLabel2.setForeground(panelbg);
    blankLabel3.setBackground(panelbg);
    blankLabel3.setForeground(panelbg);
    blankLabel4.setBackground(panelbg);
    blankLabel4.setForeground(panelbg);

    PAMSButton masterB = new PAMSButton("  VIEW MASTER   ", "View Master Schedule/Teachers Grid");
    PAMSButton requestsB = new PAMSButton("  VIEW REQUESTS ", "View Student Requests");
    PAMSButton printB = new PAMSButton("  PRINT TABLE   ", "Returns Course");
    PAMSButton cancelB = new PAMSButton("  CANCEL/CLOSE  ", "Close Utility Dialog");

    PAMSButton manualB = new PAMSButton("VIEW PATTERNS", "Displays a Cell-Click Table Listing All Students Thus Far Scheduled");
    manualB.addActionListener(new ActionListener () {
         public void actionPerformed(ActionEvent ae) {
             periodCheck.setSelected(true);
         }
    });

    southPanel.add(masterB);
    southPanel.add(blankLabel);
    southPanel.add(requestsB);
    southPanel.add(blankLabel2);
    southPanel.add(manualB);
    southPanel.add(blankLabel4);
    southPanel.add(printB);
    southPanel.add(blankLabel3);
    southPanel.add(cancelB);
    tempCon.add(southPanel, BorderLayout.SOUTH);

    masterB.addActionListener(new ActionListener () {
      public void actionPerformed(ActionEvent ae) {
        // Like the other dialog buttons, this only selects a check box and opens nothing itself.
        MSVCheck.setSelected(true);
      }
    });

    requestsB.addActionListener(new ActionListener () {
      public void actionPerformed(ActionEvent ae) {
        RequestCheck.setSelected(true);
      }
    });

    printB.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent ae) {
               printTable(stuloopTable, selectDialog3.getTitle()+"\n", 3);
          }
        });

    cancelB.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent ae) {
         selectDialog3.dispose();
       }
    });

    widthTime = 3;
    // Dialog 3 has no north panel, so SetTable3 takes no panel and no keyboard helper is attached.
    SetTable3(thisLists, headV, tipsV, widths, colors);
    centerPanel.add(TableScroll3);
    tempCon.add(centerPanel, BorderLayout.CENTER);
    // Width 790 from x 3 reaches x 793, so this dialog covers the same strip as dialogs 1 and 2
    // together.
    selectDialog3.setBounds(3, 70, 790, 360);
    selectDialog3.show();
  }

  private JDialog selectDialog3 = null;
  private defTableModel model3 = null;
  private TableSorter sorter3 = null;
  private JTable stuloopTable = null;
  private JScrollPane TableScroll3 = null;

/** END TABLE AND UTILITIES **/
//******************************************************************************************************

}
