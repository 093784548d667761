/*
 * Shows a list of rows in a read-only table window with a row-count heading, a Return button that
 * closes it and a Print button that sends the rows to a Jasper report. The constructor copies the
 * heading and data vectors, then picks one of two table kinds by the first heading. When that
 * heading reads "Error", the rows go into a multi-span table whose first-column cells are merged
 * across runs of equal messages. Otherwise they go into a sortable table that can be copied to the
 * clipboard and, when an error list was given, opens that list in a second window on a mouse
 * press. setTable sizes and colours either kind before init lays out the frame, which is then
 * packed, centred and shown.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.misc.AttributiveCellTableModel;
import pams.misc.CellSpan;
import pams.misc.ExcelAdapter;
import pams.misc.MultiSpanCellTable;
import pams.misc.TableSorter;
import pams.misc.miscPrintJasperReport;

/**
 * Listens to its own buttons for actions, and to the buttons, table and header for mouse events;
 * the handlers tell the sources apart by action command or by component type.
 */
public class UtilityDisplay extends JFrame implements ActionListener, MouseListener {
  
  private JButton return_btn = new JButton("Return");
  private JButton print_btn = new JButton("Print");
  
  private DefaultTableCellRenderer renderYellowColor;
  private DefaultTableCellRenderer renderYellowLite;
  
  private Color panelColor = new Color(102,153,153);
  private Color yellowColor = new Color(250, 251, 206); 
  private Color mediumGreen = new Color(108,255,146);
  private Color darkBlue = new Color(149,181,234);
  private Color lightGreenColor = new Color(204,255,204);
  /**
   * Static, so one label object is shared by every window of this class; init sets its text from
   * the rowCount of the instance being built.
   */
  private static JLabel heading_lbl = new JLabel();
  
  private TableSorter data_sorter;
  /**
   * Shallow copies of the caller's vectors, made in the constructor and emptied by closeAction;
   * each data element is itself a Vector holding the cell values of one row.
   */
  private Vector data_vtr;
  private Vector heading_vtr;
  private JTable data_tbl;
  /**
   * Used instead of data_tbl when showingErrorDesc is set; each window builds only one of the two
   * tables.
   */
  private MultiSpanCellTable data_tbl_att;
 
  private String theTitle = "";
  private String thePrintTitle = "";
  private String theAsOfDate = "";
  private String theSession = "";

  /**
   * Preferred size shared by both buttons.
   */
  private Dimension dim = new Dimension(100,28);
  
  private java.lang.Thread printThread = null;
  
  private boolean sorted = false;
    
  /**
   * Rows, headings and title for the follow-up error window that mousePressed opens; an empty
   * error_vtr means no such window is opened.
   */
  private Vector error_vtr;
  private Vector errorheading_vtr;
  
  private String theErrorHeader = "";
  
  //set when the first heading is "Error": rows with the same error share one merged cell
  private boolean showingErrorDesc = false;;
  
  /**
   * Number of model rows, read right after the model is built and shown in the heading label.
   */
  private int rowCount = 0;
  
  /**
   * Uses the defaults of an empty as-of date and session and no error list, so pressing on the
   * table opens nothing.
   */
  public UtilityDisplay(Vector heading, Vector data, String title) {
    this(heading, data, title, "CUR10 CREATION ERRORS", "", "", new Vector(), new Vector(), "");
  }
  
  public UtilityDisplay(Vector heading, Vector data, String title, Vector errorHeadings, Vector errordesc, String errorHeader) {
    this(heading, data, title, "CUR10 CREATION ERRORS", "", "", errorHeadings, errordesc, errorHeader);
  }

  /**
   * Takes an explicit print title, as-of date and session, with empty error data.
   */
  public UtilityDisplay(Vector heading, Vector data, String title, 
                        String printTitle, String asOfDate, String session) {
    this(heading, data, title, 
          printTitle, asOfDate, session, new Vector(), new Vector(), "");
  }
  
  /**
   * Main constructor. The heading must have at least one element, because its first entry is read
   * to choose the table kind.
   */
  public UtilityDisplay(Vector heading, Vector data, String title, 
                        String printTitle, String asOfDate, String session,
                        Vector errorHeadings, Vector errordesc, String errorHeader) {
      
    // theTitle is assigned before getVersion runs, because the window title is built from it.
    theTitle = title;
    super.setTitle(getVersion());
    // Null print values leave the empty-string defaults in place, so actionPerformed can call
    // equals on theAsOfDate without a null check.
    if (printTitle != null)
      thePrintTitle = printTitle;     

    if (asOfDate != null)
      theAsOfDate = asOfDate;
 
    if (session != null)
      theSession = session;

    renderYellowColor = new DefaultTableCellRenderer();
    renderYellowLite = new DefaultTableCellRenderer();
    renderYellowColor.setBackground(yellowColor);
    renderYellowLite.setBackground(lightGreenColor);
    
    // Shallow clones: adding or removing rows here leaves the caller's vector as it was, but the
    // row vectors themselves are shared.
    data_vtr = ((Vector) data.clone());
    heading_vtr = ((Vector) heading.clone());

    String checkForErrorDescV = heading_vtr.get(0).toString();
    if(checkForErrorDescV.equals("Error"))
        showingErrorDesc = true;
    
    if(showingErrorDesc) {       
         
        // Overriding isCellEditable makes every cell read-only in both table kinds.
        AttributiveCellTableModel data_model_att = new AttributiveCellTableModel(data_vtr, heading_vtr) {
            public boolean isCellEditable(int row, int column) {
              return false;
            }
        };

        int[] columns;
        int[] rows;
                
        // The model's cell attribute, cast to CellSpan, receives the merges made in the loop
        // below.
        CellSpan cellAtt = (CellSpan)data_model_att.getCellAttribute(); 
        data_tbl_att = new MultiSpanCellTable(data_model_att);
        data_tbl_att.getTableHeader().addMouseListener(this);
        data_tbl_att.getTableHeader().setBackground(yellowColor);
        setTable(data_tbl_att);
        
        Vector dataV = new Vector(1,1);
            
        String errorMsg = "";        
        int j = 0;
        
        // For each row i, the inner loop leaves j at the first later row whose column-0 text
        // differs, or at the row count, and rows i through j-1 are combined in column 0. Example:
        // messages A, A, B give, for i = 0, j = 2 and a merge of rows 0 and 1; for i = 2, j = 3
        // and a single-row span.
        for(int i=0; i<data_vtr.size(); i++) {
            dataV = (Vector)data_vtr.get(i);  
            errorMsg = dataV.get(0).toString();
            for(j=i+1; j<data_vtr.size(); j++) {
                Vector checkdataV = (Vector)data_vtr.get(j);
                String checkerrorMsg = checkdataV.get(0).toString();    
                if(!checkerrorMsg.equals(errorMsg)) {
                    break;
                }
            }
                    
            columns = new int[1];
            columns[0] = 0;  //column
            int numRows = j - i;
            rows = new int[numRows];
            int k = 0;
            for(int m=i; m<j; m++) {
                rows[k] = m;
                k++;
            }
            cellAtt.combine(rows,columns);        
            
        }
        
        rowCount = data_model_att.getRowCount();
    } //end showingErrorDesc == true
    else {        
        //display a regular table -- no multi-span rows
        DefaultTableModel data_model = new DefaultTableModel(data_vtr, heading_vtr) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };

        // The table shows the model through TableSorter, and addMouseListenerToHeaderInTable below
        // connects header clicks to the sorter.
        data_sorter = new TableSorter(data_model);
        data_tbl = new JTable(data_sorter);
        //allow user to copy table to the clipboard in an Excel Format
        new ExcelAdapter(data_tbl);
        //allow user to highlight rows
        data_tbl.setRowSelectionAllowed(true);
        data_tbl.getTableHeader().addMouseListener(this);
        data_tbl.getTableHeader().setBackground(yellowColor);
        // Only the plain table gets a body mouse listener, so the error window in mousePressed can
        // only open from this kind of table.
        data_tbl.addMouseListener(this);
        setTable(data_tbl);
        data_sorter.addMouseListenerToHeaderInTable(data_tbl);
        
        rowCount = data_model.getRowCount();
    }
    
    // Stored as given, without copying, unlike the main data.
    error_vtr = errordesc;
    errorheading_vtr = errorHeadings;    
    theErrorHeader = errorHeader;
    
    System.gc();
    init();
    pack();
    // Centres the window on screen: a 1024x768 screen and a 600x400 frame give a location of (212,
    // 184).
    Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension f = getSize();
    setLocation((s.width - f.width)/2, (s.height - f.height)/2);
    // The constructor itself shows the window, so callers receive a window that is already
    // visible.
    setVisible(true);
  }
  
  /**
   * Hides the window, empties the copied vectors and disposes it. Only the clones are cleared, so
   * the caller's original vectors keep their rows.
   */
  private void closeAction() {
    
    this.setVisible(false);
    
    data_vtr.clear();
    data_vtr = null;
    
    heading_vtr.clear();
    heading_vtr = null;
    
    this.dispose();
    
  }
    
  /**
   * Lays out the frame with the row-count label on top, a scroll pane holding whichever table was
   * built in the centre, and the buttons below. It must run after the constructor has set rowCount
   * and the table fields.
   */
  private void init() {
    this.getContentPane().setLayout(new BorderLayout());
      
    JPanel north_pnl = new JPanel(new FlowLayout());
    north_pnl.setBackground(panelColor);
    heading_lbl.setForeground(yellowColor);
    heading_lbl.setFont(new Font("arial",Font.BOLD,15));
    heading_lbl.setText("Contains " + rowCount + " Rows");
    north_pnl.add(heading_lbl);
    
    JPanel center_pnl = new JPanel(new GridLayout(1,1));
    center_pnl.setBackground(panelColor);
    
    JScrollPane jsp = new JScrollPane();
    if(showingErrorDesc)
        jsp = new JScrollPane(data_tbl_att);
    else       
        jsp = new JScrollPane(data_tbl);
    
    jsp.setBackground(panelColor);
    jsp.getViewport().setBackground(panelColor);
    jsp.setBorder(BorderFactory.createEmptyBorder(15,20,15,20));
    center_pnl.add(jsp);
    
    // actionPerformed compares these action commands, so a renamed command here must match there.
    return_btn.setActionCommand("return");
    return_btn.setPreferredSize(dim);
    return_btn.setFocusPainted(false);
    return_btn.setBackground(mediumGreen);
    return_btn.addMouseListener(this);
    return_btn.addActionListener(this);

    print_btn.setActionCommand("print");
    print_btn.setPreferredSize(dim);
    print_btn.setFocusPainted(false);
    print_btn.setBackground(mediumGreen);
    print_btn.addActionListener(this);
    print_btn.addMouseListener(this);
   
    JPanel south_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,35,10));
    south_pnl.setBackground(panelColor);
    south_pnl.add(return_btn);
    south_pnl.add(print_btn);    

    this.getContentPane().add(north_pnl, BorderLayout.NORTH);
    this.getContentPane().add(jsp, BorderLayout.CENTER);
    this.getContentPane().add(south_pnl, BorderLayout.SOUTH);
    
  }
    
  /**
   * Sizes columns from sampled text and sets alternating cell colours. For each column it measures
   * the header and up to the first ten rows, each as text width plus twice the column margin,
   * keeps the largest and sets the preferred width to 1.3 times it. For example, a widest text of
   * 80 pixels with a margin of 1 gives 82, then 106. Even-indexed columns get the yellow renderer
   * and odd ones the light green; auto-resize is off so these widths hold and the scroll pane
   * scrolls sideways.
   */
  private void setTable(JTable atable) {

    atable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    atable.setFont(new Font("arial",Font.PLAIN,10));
    FontMetrics metrics = atable.getFontMetrics(atable.getFont());
    TableColumn tc = null;
    
    for (int i = 0; i < atable.getModel().getColumnCount(); i++) {
        
      //width of the current cell or the header, whichever is wider
      int width = 0;
      //will be the widest column
      int width2 = 0;
    
      // With no rows the loop stops at once, leaving every column at its default width and
      // renderer.
      if (atable.getModel().getRowCount() < 1) { 
          atable.setAutoCreateColumnsFromModel(true); 
          break;
      }

      //don't go through all rows, just check out the first ten  -- this
      //may mean truncation of columns, but, will speed up the setting of column
      //width.
      for (int n = 0; n < (atable.getModel().getRowCount() < 10 ? atable.getModel().getRowCount() : 10); n++){ 
          
        //row width for this specific column.
        if (atable.getModel().getValueAt(n, i) != null)                   
          width = (int)metrics.getStringBounds(atable.getModel().getValueAt(n, i).toString(), getGraphics()).getWidth() + 
                (2 * atable.getColumnModel().getColumnMargin());

        if (metrics.getStringBounds(atable.getModel().getColumnName(i), getGraphics()).getWidth() + 
              (2 * atable.getColumnModel().getColumnMargin()) > width)         
          width = (int)(metrics.getStringBounds(atable.getModel().getColumnName(i), 
                getGraphics()).getWidth() + (2 * atable.getColumnModel().getColumnMargin()));
         
        if(width2 < width) 
          width2 = width;
      }
        
      tc = atable.getColumnModel().getColumn(i);
      tc.setPreferredWidth((int)(width2 * 1.3));
      if (i % 2 == 0) {
        tc.setCellRenderer(renderYellowColor);
      } else {
        tc.setCellRenderer(renderYellowLite);      
      }
    }
  }
  
  /**
   * Return closes the window; Print sends the rows to the report.
   */
  public void actionPerformed(ActionEvent e) {
      
    String command = e.getActionCommand();
    
    if (command.equals("return")) {
      closeAction();
    } else if (command.equals("print")) {
      SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
      String asofdate = "";
      // An empty as-of date falls back to today's date in MM/dd/yyyy form.
      if (theAsOfDate.equals(""))
        asofdate = displayf.format(new Date());
      else
        asofdate = theAsOfDate;

      // The printed table is built from the copied vectors rather than the table on screen. Widths
      // are set by column index: 60 for columns 1 and 3 to 5, 150 for column 2, 2550 for column 6
      // and 200 for the rest.
      JTable dft = new JTable(data_vtr, heading_vtr);
      System.out.println("Column Count: "+dft.getColumnCount());
      for (int i = 0; i < dft.getColumnCount(); i++) {
        if (i == 1 || i == 3 || i == 4 || i == 5) 
         dft.getColumnModel().getColumn(i).setWidth(60);
        else if (i == 2)
         dft.getColumnModel().getColumn(i).setWidth(150);
        else if (i == 6)
         dft.getColumnModel().getColumn(i).setWidth(2550);
        else
         dft.getColumnModel().getColumn(i).setWidth(200);
      }
      
      new miscPrintJasperReport(dft, 1,
                                thePrintTitle, asofdate, theSession, "", "", getVersion(), "", "", 
                                "", "", 8,8);
    }
  }

  /**
   * Hover colouring for the two buttons; the table and header are registered too, but they fail
   * the JButton check.
   */
  public void mouseEntered(MouseEvent e) {
    if (e.getComponent() instanceof JButton) {
      JButton tmp = (JButton)e.getComponent();
      tmp.setBackground(darkBlue);
    }
  }
  
  public void mouseExited(MouseEvent e) {
    if (e.getComponent() instanceof JButton) {
      JButton tmp = (JButton)e.getComponent();
      tmp.setBackground(mediumGreen);
    }
  }
  
  public void mouseReleased(MouseEvent e) {
    
  }
  
  /**
   * A press on the table body opens a new window listing the stored errors, titled with
   * theErrorHeader, when any errors were given. The header is a JTableHeader, not a JTable, so
   * header presses do not open it.
   */
  public void mousePressed(MouseEvent e) {
  
      if(e.getSource() instanceof JTable && 
         !(e.getSource() instanceof JTableHeader) &&
         (error_vtr.size() > 0)) 
      {
        new UtilityDisplay(errorheading_vtr, error_vtr, theErrorHeader, theErrorHeader, "", "").setVisible(true);  
      }
  }
  
  public void mouseClicked(MouseEvent e) {
    
      if(e.getSource() instanceof JTableHeader)
          sorted = true;    
  }
  
  private int calculateTableWidth() {
    
    int width = 0;
    int width_tmp = 0;
    Vector tmp = null;
    for (int i = 0; i < data_vtr.size(); i++) {
      tmp = (Vector)data_vtr.get(i);
      width_tmp = 0;
      for (int j = 0; j < tmp.size(); j++) {
        width_tmp += tmp.get(j).toString().length();
      }      
      if (width_tmp > width)
        width = width_tmp;
    }
 
    return width;
  }
    
  /**
   * Builds the window title from the title followed by a fixed suffix, inserting spaces right
   * after the title until the string is 60 characters long. A six-character title gives 34
   * characters, so 26 spaces are inserted; a title of 32 or more characters gets no padding.
   */
  private String getVersion() {
    StringBuffer sb = new StringBuffer(theTitle+"siUtilityDisplay" + " 10.20.04dwr");
    
    while(sb.length() < 60) { 
      sb.insert(theTitle.length()," ");
    }
    
    return sb.toString();
  }
  
}
