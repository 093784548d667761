/*
 * Builds and shows a Swing window for a school lunch report. The window has a title bar with the
 * date and time, a read-only table, and a row of Setup, Print Screen, Quit and Help buttons. The
 * constructor makes a DataLink from the Master and then calls createScreen. createScreen lays out
 * the panels, wires each button to its handler and fills the table with a LunchModel holding one
 * blank row under twenty-three headings. setColumnSizes sizes a table's columns from sample
 * values, and getSchoolYear reads the year from the sysfile table through the DataLink.
 */
package pams.stumaster;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.PAMSFrame;
import pams.misc.showDialog;
import pams.sped.DBConnection;

public class stLunchReport extends PAMSFrame {
    private showDialog myDialog;
    private Container pane = null;
    private DBConnection myDBConnection;

    private Connection con = null;
    /**
     * Built from the Master in the constructor; getSchoolYear runs its query through it.
     */
    DataLink dlink = null;   // database connection object
    private String myYearS = "";

 // Panels for text fields and buttons and labels
    private JPanel jPanel1 = new JPanel();
    private JPanel jPanel2 = new JPanel();

  // some general colors needed
    public Color moss = new Color(102, 153, 153);
    public Color butter = new Color(250, 251, 206);

    /**
     * Two-row grid that stacks DateLabel over TimeLabel; it sits east of the title inside
     * ProgramPanel.
     */
    private JPanel DateTimePanel = new JPanel(new GridLayout(2,1));
    private JPanel ProgramPanel = new JPanel(new BorderLayout());
    private JPanel TitlePanel = new JPanel(new FlowLayout());
    private JLabel TitleLabel = new JLabel();
    private JLabel BlankLabel1 = new JLabel();
    private JLabel BlankLabel2 = new JLabel();
    private JLabel DateLabel = new JLabel();
    private JLabel TimeLabel = new JLabel();
    private JLabel ProgramLabel = new JLabel();
    /**
     * Given DateLabel and TimeLabel, and started once in createScreen after both labels are placed
     * in DateTimePanel.
     */
    private DavTimer davTimer;
    private JButton SetupB = new JButton();
    private JButton PrintB = new JButton();
    private JButton QuitB = new JButton();
    private JButton HelpB = new JButton();


    private JPanel tablePanel = new JPanel();
    /**
     * Null until createScreen wraps the table in it; createScreen checks it so that only a scroll
     * pane from an earlier build is removed.
     */
    private JScrollPane myScrollPane;
    private JTable lunchTable;

    public stLunchReport(Master m) {
      super();
      dlink = new DataLink(m); // constructor that uses Master object.
      // Enables window events for this frame so they are delivered to its processWindowEvent even
      // when no WindowListener is registered.
      enableEvents(AWTEvent.WINDOW_EVENT_MASK);

      // A failure while building shows an error dialog and prints the stack trace, but the frame
      // is still made visible below, holding whatever was built before the failure.
      try {
         createScreen();
      }
      catch(Exception e) {
         myDialog = new showDialog(pane,"Error Creating the Lunch Report screen: contact your system administrator !!!");
         e.printStackTrace();
      }
      setVisible(true);

    } // ctor

    private void createScreen() {
      getContentPane().setLayout(new BorderLayout());
      TitlePanel.setBackground(moss);
      TitleLabel.setText("Lunch Report");
      TitleLabel.setForeground(Color.black);
      TitleLabel.setFont(new Font ("Sans-Serif",Font.BOLD, 25));
      TitlePanel.add(TitleLabel);
      davTimer = new DavTimer(DateLabel,TimeLabel);
      DateTimePanel.add(DateLabel);
      DateTimePanel.add(TimeLabel);
      DateTimePanel.setBackground(moss);
      DateLabel.setForeground(Color.black);
      TimeLabel.setForeground(Color.black);
      davTimer.start();

      ProgramPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      ProgramPanel.setBackground(moss);
      ProgramPanel.add(TitlePanel,BorderLayout.CENTER);
      ProgramPanel.add(DateTimePanel,BorderLayout.EAST);
      getContentPane().add(ProgramPanel, BorderLayout.NORTH);

      jPanel1.setLayout(new BorderLayout());
      tablePanel.setLayout(new FlowLayout());
      tablePanel.setBackground(moss);
      getContentPane().add(jPanel1, BorderLayout.CENTER);
      getContentPane().add(jPanel2, BorderLayout.SOUTH);

      setTitle("PAMS - School Lunch Report (vers. 1.0.0)");

      setSize(new Dimension(800,600));

      SetupB.setToolTipText("Set report options");
      SetupB.setText("Setup");
      SetupB.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(ActionEvent e) {
           SetupB_actionPerformed(e);
         }
      });

      PrintB.setToolTipText("Print report to printer");
      PrintB.setText("Print Screen");
      PrintB.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(ActionEvent e) {
           PrintB_actionPerformed();
         }
      });

      QuitB.setToolTipText("Close this program");
      QuitB.setText("Quit");
      QuitB.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(ActionEvent e) {
           QuitB_actionPerformed(e);
         }
      });

      HelpB.setToolTipText("Click for general help on this program");
      HelpB.setText("Help");
      HelpB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        HelpB_actionPerformed(e);
       }
      });

      jPanel2.add(SetupB,null);
      jPanel2.add(PrintB,null);
      jPanel2.add(QuitB,null);
      jPanel2.add(HelpB,null);
      jPanel2.setBackground(butter);

      jPanel1.add(tablePanel, BorderLayout.CENTER);

      // On the first build myScrollPane is null, so nothing is removed; repaint and revalidate
      // then refresh tablePanel before the new scroll pane is added.
      if (myScrollPane != null) {
        tablePanel.remove(myScrollPane);
      }
      tablePanel.repaint();
      tablePanel.revalidate();

      // Three identifying headings followed by four runs of the weekday letters M T W R F, giving
      // 20 day columns and 23 columns in all.
      Vector headersV = new Vector(1,1);
      headersV.addElement("No.");
      headersV.addElement("Name");
      headersV.addElement("Code");
      headersV.addElement("M");
      headersV.addElement("T");
      headersV.addElement("W");
      headersV.addElement("R");
      headersV.addElement("F");
      headersV.addElement("M");
      headersV.addElement("T");
      headersV.addElement("W");
      headersV.addElement("R");
      headersV.addElement("F");
      headersV.addElement("M");
      headersV.addElement("T");
      headersV.addElement("W");
      headersV.addElement("R");
      headersV.addElement("F");
      headersV.addElement("M");
      headersV.addElement("T");
      headersV.addElement("W");
      headersV.addElement("R");
      headersV.addElement("F");
      int numCols = headersV.size();

      // One row of empty strings, one per heading, so the table shows its headings and a single
      // blank row.
      Vector dummyV = new Vector(1,1);
      for (int ii=0; ii < numCols; ii++) {
        dummyV.addElement("");
      }

      Vector myrowsV = new Vector(1,1);
      myrowsV.addElement(dummyV);

      // Passes a row count of 1 and a column count of 23; LunchModel keeps these numbers rather
      // than recounting the vectors.
      LunchModel model = new LunchModel(myrowsV, headersV, myrowsV.size(), dummyV.size());

      lunchTable = new JTable(model);

      JTableHeader header = lunchTable.getTableHeader();

      myScrollPane = new JScrollPane(lunchTable);
      tablePanel.add(myScrollPane);
      // The table asks for a 678 by 380 viewport; because auto-resize is turned off, columns wider
      // in total than this scroll horizontally.
      lunchTable.setPreferredScrollableViewportSize(new Dimension(678, 380));

      // do not automatically resize columns, keep horizontal scrolling.
      lunchTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

   } // createScreen


  // set column widths for empty lists.
    public void setColumnSizes(JTable t) {
      // For each column, sets the preferred width to the larger of two widths: the heading's, and
      // that of a sample value drawn by the column's default renderer. Any exception is printed,
      // ends the loop, and leaves the remaining columns unchanged.
      JTable table = t;
      try {
        TableColumn column = null;
        Component comp = null;
        int headerWidth = 0;
        int cellWidth = 0;

        // Iterates over the model's column count, so the model and column model must agree on how
        // many columns exist.
        for (int ii=0; ii < table.getModel().getColumnCount(); ii++) {
          column = table.getColumnModel().getColumn(ii);
          if (column == null) {
            return;
          }
          // Renders the heading with no table and row 0, column 0, only to measure its preferred
          // size.
          comp = column.getHeaderRenderer().getTableCellRendererComponent(null, column.getHeaderValue(),
                                                                          false, false, 0,0);
          if (comp == null) {
            return;
          }

          headerWidth = comp.getPreferredSize().width;

          // Columns 0 to 9 each get a fixed sample, and a longer sample gives a wider column:
          // column 1's 25-character sample comes out wider than column 2's single character.
          // Columns 5 and 6 pass a Float instead of a string. For index 10 and up no case matches,
          // so comp still holds the heading component and cellWidth equals headerWidth.
          switch (ii) {
            case 0:
            comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).
                getTableCellRendererComponent(table,
                     "111111111", false, false, 0, ii);
            break;
            case 1:
              comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).
                  getTableCellRendererComponent(table,
                       "1111111111111111111111111", false, false, 0, ii);
              break;
           case 2:
              comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).
                  getTableCellRendererComponent(table,
                       "1", false, false, 0, ii);
              break;
           case 3:
              comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).
                  getTableCellRendererComponent(table,
                       "11111111111", false, false, 0, ii);
              break;
           case 4:
              comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).
                  getTableCellRendererComponent(table,
                       "11111111111", false, false, 0, ii);
              break;
           case 5:
              comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).
                  getTableCellRendererComponent(table,
                       new Float(1000f), false, false, 0, ii);
              break;
           case 6:
              comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).
                  getTableCellRendererComponent(table,
                       new Float(1000f), false, false, 0, ii);
              break;
           case 7:
              comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).
                  getTableCellRendererComponent(table,
                       "11111111111111111111111", false, false, 0, ii);
              break;
           case 8:
              comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).
                  getTableCellRendererComponent(table,
                       "111111111111", false, false, 0, ii);
              break;
           case 9:
              comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).
                  getTableCellRendererComponent(table,
                      "111111111111111111111111", false, false, 0, ii);
              break;
          } // switch

          cellWidth = comp.getPreferredSize().width;

          if (comp == null) {
            return;
          }
          // Taking the maximum keeps a heading from being cut off when its sample is narrower, and
          // keeps the sample from being cut off when the heading is narrower.
          column.setPreferredWidth(Math.max(headerWidth, cellWidth));
        }  //  for loop
      } // try
      catch(Exception eee) {
          // Errors are only printed to standard output; the frame stays open with whatever widths
          // were already set.
          System.out.println(eee);
      }
    } // setColumnSizes


    void SetupB_actionPerformed(ActionEvent e) {
    }

    void QuitB_actionPerformed(ActionEvent e) {
      // Hides the frame rather than disposing of it, so the window and its components remain and
      // can be shown again.
      setVisible(false);
    }

    void HelpB_actionPerformed(ActionEvent e) {
      // The wait cursor stays on while the help screen is being constructed, and the default
      // cursor is restored once the constructor returns.
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      new ApplicationHelpScreen("helpstLunchReport");
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    void PrintB_actionPerformed() {
      String layout = "p";

    } // PrintB_actionPerformed


    private String getSchoolYear() {
      // Starts empty, so a query failure, an empty sysfile or a null syyear all return an empty
      // string rather than null.
      String returnYrS = "";
      try {
        String queryS = "select syyear from sysfile";
        ResultSet resSysfileRS = dlink.executeQuery(queryS,false);
        resSysfileRS.first();
        // The year is read only when first() reports that a row exists; only the first row of
        // sysfile is used.
        if (resSysfileRS.first() ) {
          returnYrS = resSysfileRS.getString("syyear");
          // Replacing null before trim keeps trim from throwing on a null column value.
          if (returnYrS == null) {
            returnYrS = "";
          }
          returnYrS = returnYrS.trim();
        }
      }
      catch (Exception e) {
        // Shows a dialog over this frame's content pane and then falls through to return the empty
        // default.
        myDialog = new showDialog(this.getContentPane(),
                            "Unable to get school year, contact your system administrator !!!");
      }
      return returnYrS;
    }


    //  MODEL FOR DATA, INNER CLASS
    class LunchModel extends AbstractTableModel{
        /**
         * Set once in the constructor; adding to or removing from the vectors later does not
         * change what getRowCount or getColumnCount report.
         */
        int rowCount, colCount;
        Vector dataEntries;
        Vector columnTitles;
        private Vector rows;
        private Vector columns;

        public LunchModel(Vector data, Vector headers, int rowCnt, int colCnt) {
            dataEntries = data;
            columnTitles = headers;
            rowCount = rowCnt;
            colCount = colCnt;
        }
        public Object getValueAt(int row, int col) {
            // Each entry of dataEntries is itself a Vector holding one row, indexed by column; a
            // row shorter than colCount throws when a missing cell is asked for.
            return  ((Vector)dataEntries.elementAt(row)).elementAt(col);
        }

        public int getRowCount() { return  rowCount; }
        public int getColumnCount() { return colCount;}

        public boolean isCellEditable(int row, int col) {
           return false;
        }

        public String getColumnName(int col) {
          // Uses toString, so any object in the headers vector can serve as a heading.
          return columnTitles.elementAt(col).toString();
        }
    } // LunchModel Class

    String BuildPrintoutFormMessage() {
      // lunchTable is assigned in createScreen, so this must not be called before the screen has
      // been built.
      int nrecs = lunchTable.getRowCount();
      String result = "";

      return result;
    }

} // stLunchReport
