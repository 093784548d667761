/*
 * Shows a modal options dialog for charting part of a JTable. It prefills a column list and a row
 * list from the table's selection, and lets the user edit them or pick entries from a CheckList by
 * double-clicking a field. Each constructor stores its arguments, creates chartV and calls
 * setScreenDisplay, which builds the form and makes the dialog visible. Because the dialog is
 * modal, the constructor returns only after the dialog is closed. On OK, actionPerformed reads the
 * edited labels and calls buildGraph, which turns the listed cells into a JFreeChart 3D bar chart
 * in panelP and records each cell in chartV; callers then read panelP, chartP, chartV or
 * CONTINUEB.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

import pams.misc.GraphPaperLayout;
import pams.misc.PAMSLabel;
import pams.misc.miscButton;

/**
 * Works as a blocking prompt: building an instance shows the dialog, and the caller's next
 * statement runs only once OK, Cancel or the window's close control has hidden it.
 */
public class seGraphButton extends JDialog
  implements ActionListener, MouseListener
{
  private miscButton okButton = new miscButton("OK",  "Press OK to start using Health System");
  private miscButton cancelButton = new miscButton("CANCEL",  "Press CANCEL to cancel graph and return");

  /**
   * titleS, xaxisS and yaxisS start as the constructor's defaults and are overwritten from the
   * text fields on OK, just before buildGraph passes them to the chart.
   */
  private String titleS;
  private String xaxisS;
  private String yaxisS = "";
  /**
   * Holds a comma-separated list of table column indexes, where a token such as "2-4" means an
   * inclusive range; buildGraph and getSelectedValues both parse this text.
   */
  private JTextField colFld = new JTextField("");
  /**
   * Holds comma-separated 1-based row numbers; buildGraph subtracts 1 from each before reading the
   * table.
   */
  private JTextField rowFld = new JTextField("");
  private JTextField titleFld = new JTextField("");
  private JTextField yaxisFld = new JTextField("");
  private JTextField xaxisFld = new JTextField("");
  /**
   * The source of the selection defaults, row labels, column names and cell values; this class
   * only reads it.
   */
  private JTable masterTable;
  private JTable graphTable;
  /**
   * Each element is a three-element Vector of the cell value as text, the series key and the
   * column name, in that order, one element per charted cell.
   */
  public Vector chartV;
  /**
   * Receives chartP once buildGraph completes; it stays empty after Cancel, a window close or a
   * failure inside buildGraph.
   */
  public JPanel panelP = new JPanel(new GridLayout(1, 1));
  /**
   * Set to false only by Cancel; closing the window with its own control leaves it true even
   * though no chart was built.
   */
  public boolean CONTINUEB = true; 
  
  private Color YELLOW = new Color(250, 251, 206);
  private Color GREEN = new Color(102, 153, 153);
  
  private BevelBorder RAISEDBORDER = new BevelBorder(BevelBorder.RAISED);
  /**
   * Stays null unless buildGraph reaches the end of its try block.
   */
  public ChartPanel chartP;

  /**
   * When true, column 0 is left out of the CheckList and any column index 0 is skipped while
   * charting.
   */
  private boolean skipFirstCol;
  /**
   * When true, and skipFirstCol is false, columns 0 and 1 are left out and column 1 is also joined
   * into each series key; skipFirstCol is tested first, so it takes precedence when both are set.
   */
  private boolean skipSecondCol = false;


  /**
   * The try block only catches exceptions thrown while the form is being built; once the dialog is
   * visible, this call does not return until the dialog is hidden.
   */
  public seGraphButton(Frame parent, JTable table, String title, String xaxis, String yaxis, boolean skipFirstCol)
  {
    super(parent, true);

    this.masterTable = table;
    this.titleS = title;
    this.xaxisS = xaxis;
    this.yaxisS = yaxis;
    this.skipFirstCol = skipFirstCol;
    
    // chartV must exist before setScreenDisplay, because the OK handler, and so buildGraph, runs
    // while this constructor is still blocked inside that call.
    this.chartV = new Vector();
    System.out.println("graph button");
    
    try {
      setTitle("Graph Options ");
      setScreenDisplay();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * The same as the first constructor, except that it also sets skipSecondCol.
   */
  public seGraphButton(Frame parent, JTable table, String title, String xaxis, String yaxis, boolean skipFirstCol, boolean skipSecondCol)
  {
    super(parent, true);
    this.masterTable = table;
  	this.titleS = title;
    this.xaxisS = xaxis;
    this.yaxisS = yaxis;
    this.skipFirstCol = skipFirstCol;
    this.skipSecondCol = skipSecondCol;
    this.chartV = new Vector();

    System.out.println("graph button");
    try {
      setTitle("Graph Options ");
      setScreenDisplay();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Takes a dialog as owner instead of a frame; skipSecondCol keeps its default of false.
   */
  public seGraphButton(JDialog parent, JTable table, String title, String xaxis, String yaxis, boolean skipFirstCol)
  {
    super(parent, true);

    this.masterTable = table;
    this.titleS = title;
    this.xaxisS = xaxis;
    this.yaxisS = yaxis;
    this.skipFirstCol = skipFirstCol;
    
    this.chartV = new Vector();
    System.out.println("graph button");

    try {
      setTitle("Graph Options ");
      setScreenDisplay();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
   * Fills the fields from the current table selection, lays out the form, wires the listeners and
   * then shows the modal dialog. Everything after setVisible waits until the dialog closes.
   */
  public void setScreenDisplay()
  {
    System.out.println("do i get to setScreenDisplay?");
    Toolkit tk = Toolkit.getDefaultToolkit();
    Dimension screen = tk.getScreenSize();

    setSize(500, 300);
    // Centres the 500 by 300 dialog; on a 1920 by 1080 screen it is placed at (710, 390).
    setLocation((screen.width - getWidth()) / 2, 
      (screen.height - getHeight()) / 2);

    PAMSLabel colLbl = new PAMSLabel("Columns:");
    colLbl.setPreferredSize(new Dimension(40, 15));
    PAMSLabel rowLbl = new PAMSLabel("Rows:");
    rowLbl.setPreferredSize(new Dimension(40, 15));
    PAMSLabel titleLbl = new PAMSLabel("Title:");
    titleLbl.setPreferredSize(new Dimension(40, 15));
    PAMSLabel yaxisLbl = new PAMSLabel("Y Axis Label:");
    yaxisLbl.setPreferredSize(new Dimension(40, 15));
    PAMSLabel xaxisLbl = new PAMSLabel("X Axis Label:");
    xaxisLbl.setPreferredSize(new Dimension(40, 15));
    
    // DEFAULT VALUE OF ROW Fld
    StringBuffer sb = new StringBuffer("");
    
    // Selected rows become 1-based numbers in the field. For example, a selection of rows 0 and 2
    // becomes "1, 3", and buildGraph later subtracts 1 from each. An empty selection leaves the
    // field blank.
    int rowPrint[] = masterTable.getSelectedRows();
    if (rowPrint.length > 0) {
      for (int i=0; i < rowPrint.length; i++) {
        int tempVal = rowPrint[i] + 1;
        if (i == 0)
          sb.append(tempVal);
        else
          sb.append(", " + tempVal);
      }      
    }
    rowFld.setText( sb.toString() );
    
    // DEFAULT VALUE OF COLUMN Fld

   if (skipFirstCol) {
      sb = new StringBuffer("");
      rowPrint = masterTable.getSelectedColumns();
      if (rowPrint.length > 0) {
        // Selected columns are listed as model indexes, as buildGraph reads them. Column 0 is
        // not filtered out here; buildGraph skips it.
        for (int i=0; i < rowPrint.length; i++) {
          int tempVal = rowPrint[i];
          if (i == 0)
            sb.append(tempVal);
          else
            sb.append(", " + tempVal);
        }      
      }    
    colFld.setText( sb.toString() );
  }  else if (skipSecondCol) {
      sb = new StringBuffer("");
      rowPrint = masterTable.getSelectedColumns();
      if (rowPrint.length > 0) {
        // Selected columns are listed as model indexes, as buildGraph reads them. Columns 0 and 1
        // are not filtered out here; buildGraph skips them.
        for (int i=0; i < rowPrint.length; i++) {
          int tempVal = rowPrint[i];
          if (i == 0)
            sb.append(tempVal);
          else
            sb.append(", " + tempVal);
        }      
      }    
    colFld.setText( sb.toString() );
    }  else {

     sb = new StringBuffer("");
      rowPrint = masterTable.getSelectedColumns();
      if (rowPrint.length > 0) {
        for (int i=0; i < rowPrint.length; i++) {
          int tempVal = rowPrint[i];
          if (i == 0)
            sb.append(tempVal);
          else
            sb.append(", " + tempVal);
        }      
      }
      colFld.setText( sb.toString() );
  }
    
    // The text fields start with the constructor's labels; the user may edit them before pressing
    // OK.
    titleFld.setText( titleS );
    yaxisFld.setText( yaxisS );
    xaxisFld.setText( xaxisS );   
   
    JPanel centerPanel = new JPanel(new FlowLayout());
    centerPanel.setOpaque(false);
    // The FlowLayout given to the constructor is replaced here, so the Rectangle constraints below
    // are interpreted by GraphPaperLayout.
    centerPanel.setLayout(new GraphPaperLayout(new Dimension(8, 7)));

    // ADD ROW
    centerPanel.add(colLbl, new Rectangle(1,1,2,1));
    centerPanel.add(colFld, new Rectangle(3,1,4,1));
    centerPanel.add(rowLbl, new Rectangle(1,2,2,1));
    centerPanel.add(rowFld, new Rectangle(3,2,4,1));
    centerPanel.add(titleLbl, new Rectangle(1,3,2,1));
    centerPanel.add(titleFld, new Rectangle(3,3,4,1));
    centerPanel.add(yaxisLbl, new Rectangle(1,4,2,1));
    centerPanel.add(yaxisFld, new Rectangle(3,4,4,1));
    centerPanel.add(xaxisLbl, new Rectangle(1,5,2,1));
    centerPanel.add(xaxisFld, new Rectangle(3,5,4,1));

    JPanel buttonPanel = new JPanel(new FlowLayout());
    buttonPanel.setBackground(YELLOW);
    buttonPanel.setBorder(RAISEDBORDER);
    
    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);
    
    Container cntnr = getContentPane();
    cntnr.setLayout(new BorderLayout());
    cntnr.setBackground(GREEN);
    
    cntnr.add("Center", centerPanel);
    cntnr.add("South", buttonPanel);

    
    okButton.setMnemonic('o');
    okButton.addActionListener(this);
    
    cancelButton.addActionListener(this);

    // Listeners are attached before setVisible because, for a modal dialog, that call does not
    // return until the dialog is hidden.
    addmouselisteners();

    // The call blocks here until actionPerformed disposes the dialog or the user closes its
    // window.
    setVisible(true);
  }

  /**
   * OK builds the chart, Cancel only clears CONTINUEB; both then dispose the dialog, which
   * releases the constructor blocked in setVisible.
   */
  public void actionPerformed(ActionEvent e)
  {
    Object obj = e.getSource();
    if (obj.equals(okButton)) 
    {
      System.out.println("ok action performed");
      
      // The labels must be read before buildGraph, which passes titleS, xaxisS and yaxisS to the
      // chart factory.
      titleS = titleFld.getText().toString();
      xaxisS = xaxisFld.getText().toString();
      yaxisS = yaxisFld.getText().toString();
      // buildGraph catches its own exceptions, so the dialog closes even when the field text
      // cannot be parsed.
      buildGraph();
      setModal(false);
      dispose();
    } 
    else if (obj.equals(cancelButton)) 
    {
      System.out.println("cancel action performed");
      CONTINUEB = false;
      setModal(false);
      dispose();
    }
  }
  /**
   * These empty methods exist only to satisfy MouseListener; mouseClicked does all the work.
   */
  public void mouseEntered(MouseEvent event)
  {
  }

  public void mouseExited(MouseEvent event)
  {
  }

  public void mouseReleased(MouseEvent event)
  {
  }

  public void mousePressed(MouseEvent event)
  {
  }

  public void mouseDragged(MouseEvent event)
  {
  }

  /**
   * A double click on colFld or rowFld opens a CheckList preset from the field's current text,
   * then writes the checked entries back to the field as model column indexes or 1-based row numbers.
   */
  public void mouseClicked(MouseEvent event)
  {
    int clicks = event.getClickCount();
    // A single click is ignored, so ordinary caret placement and typing in the fields are
    // unaffected.
    if(clicks > 1)
    {
      if(event.getSource() == colFld)
      {
        System.out.println("colFld double clicked");
        
        // colCount is the table's column count; the branches below shorten it to match the columns
        // they offer.
        int colCount = masterTable.getColumnCount();
          
        if (skipFirstCol) {
          // For example, with 5 table columns and skipFirstCol set, the list holds the names of
          // columns 1 to 4, so str[0] is column 1.
          colCount = colCount - 1;
          String str [] = new String [colCount];
        //build array for columns minus 1
          for(int i=1; i<colCount+1; i++) {
            str[i-1] = masterTable.getColumnName(i);
          }
          // gets selected values from what's in the cell
          int[] selectedValues = getSelectedValues(colFld.getText().toString());
          // builds checklist of values
          CheckList checklist = new CheckList(str,"Column Selections",this, selectedValues);
          int[] indices = checklist.indices;
          
          StringBuffer colBuffer = new StringBuffer();
                 
          for(int j=0; j<indices.length; j++){
            // Adds 1 to turn a list position back into a table column index, so ticking the first
            // entry writes column 1 into the field.
            int tempVal = indices[j] + 1;
            if(j==0)
              colBuffer.append(tempVal);
            else
              colBuffer.append(", " + tempVal);
          }
        //rebuild colFld
          colFld.setText(colBuffer.toString());
        } else if (skipSecondCol) {
          // The list offers columns 2 onward; with 6 columns it holds 4 names, and str[0] is
          // column 2.
          colCount = colCount - 2;
          String str [] = new String [colCount];

          for(int i=2; i<colCount+2; i++) {
            str[i-2] = masterTable.getColumnName(i);
          }

          int[] selectedValues = getSelectedValues(colFld.getText().toString());

          CheckList checklist = new CheckList(str,"Column Selections",this, selectedValues);
          int[] indices = checklist.indices;

          StringBuffer colBuffer = new StringBuffer();

          for(int j=0; j<indices.length; j++){
            // Adds 2 to turn list positions back into table column indexes, so the first entry
            // writes 2.
            int tempVal = indices[j] + 2;
            if(j==0)
              colBuffer.append(tempVal);
            else
              colBuffer.append(", " + tempVal);
          }

          colFld.setText(colBuffer.toString());
        } else {
          // With neither skip flag set, list positions equal table column indexes, so no offset is
          // applied when writing back.
          String str [] = new String [colCount];

          for(int i=0; i<colCount; i++) {
            str[i] = masterTable.getColumnName(i);
            System.out.println("str[" + i + "] = " + str[i] );
          }
          
          int[] selectedValues = getSelectedValues(colFld.getText().toString());
          
          CheckList checklist = new CheckList(str,"Column Selections",this, selectedValues);
          int[] indices = checklist.indices;
          
          StringBuffer colBuffer = new StringBuffer();
                 
          for(int j=0; j<indices.length; j++){
            int tempVal = indices[j];
            if(j==0)
              colBuffer.append(tempVal);
            else
              colBuffer.append(", " + tempVal);
          }
          
          colFld.setText(colBuffer.toString());
        }
      }

      if(event.getSource() == rowFld){
        System.out.println("rowFld double clicked");

        // Each row is offered under its column 0 value, so the table's first column must be
        // non-null in every row, or toString throws.
        int rowCount = masterTable.getRowCount();
        
        String str [] = new String [rowCount];
        
        for(int i=0; i<rowCount; i++) {
          str[i] = masterTable.getValueAt(i,0).toString();
        }
          
        int[] selectedValues = getSelectedValues(rowFld.getText().toString());
        
        CheckList checklist = new CheckList(str,"Row Selections",this, selectedValues);
        int[] indices = checklist.indices;
        
        StringBuffer rowBuffer = new StringBuffer();
        System.out.println("indices length = " + indices.length);      
        for(int j=0; j<indices.length; j++){
          // Converts a 0-based list position into the 1-based row number that buildGraph expects,
          // so the first entry writes 1.
          int tempVal = indices[j] + 1;
          if(j==0)
            rowBuffer.append(tempVal);
          else
            rowBuffer.append(", " + tempVal);
        }
        // rebuild rowFld
        rowFld.setText(rowBuffer.toString());
      }
    }
  }

  /**
   * Only the two list fields react to double clicks; the title and axis fields are plain text.
   */
  private void addmouselisteners()
  {
      colFld.addMouseListener(this);
      rowFld.addMouseListener(this);
  }

  /**
   * Parses rowFld and colFld and adds one dataset value and one chartV entry for each row and
   * column pair, then builds the chart. Any exception, such as a non-numeric token, an
   * out-of-range index or a cell that is not an integer, is caught at the end. In that case no
   * chart is added, but chartV keeps the entries added before the failure.
   */
  private void buildGraph(){
    try{
      DefaultCategoryDataset dataset = new DefaultCategoryDataset();
      String colsS = colFld.getText().toString();
      String rowsS = rowFld.getText().toString();

      System.out.println("cols = " + colsS);
      System.out.println("rows = " + rowsS);      
      
      //number of rows to be graphed
      StringTokenizer stk = new StringTokenizer(rowsS,",");
      int count = stk.countTokens();
      StringTokenizer stk2 = new StringTokenizer(colsS,",");
      int count2 = stk2.countTokens();
      System.out.println("count  = "+count);
      System.out.println("count2 = "+count2);
      System.out.println("skipFirstCol = " + skipFirstCol);
      System.out.println("skipSecondCol = " + skipSecondCol);

      int dashCount = 0;

      Vector Row = new Vector();
      // Each comma-separated row token is handled on its own, and the full column list is applied
      // to it.
      while(stk.hasMoreTokens()){
        
        String r = makeString(stk.nextToken());
        StringTokenizer stkDash = new StringTokenizer(r,"-");
        // A row token is split on dashes, and each part is treated as a single row, not a range:
        // "3-5" charts rows 3 and 5 only. Tokens with no dash give one part.
        dashCount = stkDash.countTokens();

        // dashCount is 0 only when the trimmed token is empty or made only of dashes, which sends
        // it to the else branch below.
        if (dashCount > 0 ) {
          while(stkDash.hasMoreTokens()){
             String d = makeString(stkDash.nextToken());

             //subtract one because value in rowFld is for display in JTable
             //getValueAt of JTable starts at 0
             int rowI = Integer.parseInt(d) - 1;

             // The column 0 value of the row becomes the series key, so all cells from one row
             // share one bar colour and one legend entry.
             String code = masterTable.getValueAt(rowI,0).toString();
             // With skipSecondCol, column 1 is appended: values "A" and "B" give the series key "A
             // - B".
             if(skipSecondCol){
              String code2 = masterTable.getValueAt(rowI,1).toString();
              code = code + " - " + code2;
             }

             // The column tokenizer is recreated for every row because the previous row's loop
             // used up all of its tokens.
             stk2 = new StringTokenizer(colsS,",");
             while(stk2.hasMoreTokens())
             {
               String c = makeString(stk2.nextToken());
               
               //StringTokenizer within StringTokenizer to capture dash within colsStk
               StringTokenizer stkDash2 = new StringTokenizer(c,"-");
               int dashCount2 = stkDash2.countTokens();
               
               // Two or more dash parts mean a range. Only the first two parts are read, so
               // "2-4-6" charts columns 2 to 4; a reversed range such as "5-3" charts nothing.
               if (dashCount2 > 1)
               {
                 String d2 = makeString(stkDash2.nextToken());
                 String d3 = makeString(stkDash2.nextToken());
                 
                 int start = Integer.parseInt(d2);
                 int end = Integer.parseInt(d3);
                
                 // Worked example: rows "1, 3" and columns "2-3" with no skip flag chart cells
                 // (0,2), (0,3), (2,2) and (2,3), giving two series by two categories and four
                 // chartV entries.
                 for(int k=start; k<=end; k++)
                 {
                  int colI = k;
                  if(skipFirstCol){
                     // A range that starts at 0 still charts columns 1 onward, because only index
                     // 0 is dropped.
                     if(colI > 0){
                          String val = cellText(rowI,colI);

                          // cellText never returns null, so only an empty cell is replaced by 0; a
                          // cell holding only spaces is not trimmed here and fails to parse.
                          if(val==null || val.equals(""))
                             val = "0";
                           
                          // Only whole numbers are accepted. A value such as "1.5" throws, which
                          // ends the whole build in the catch below.
                          int value = Integer.parseInt(val);

                          // The column header becomes the category key on the x axis.
                          String tag = masterTable.getColumnName(colI);
                                    
                           // DefaultCategoryDataset replaces the value when the same series and
                           // category are added again. Listing a cell twice therefore shows one
                           // bar, while chartV records it twice.
                           dataset.addValue(value,code,tag);

                          Row.addElement(Integer.toString(value));
                          Row.addElement(code);
                          Row.addElement(tag);
                          chartV.addElement(Row);
                          // A fresh Vector is created after each add, so every chartV element is a
                          // separate three-item list and no entry is overwritten.
                          Row = new Vector();
                       }
                    } else if (skipSecondCol) {
                      System.out.println("colI = " + colI);
                      // Indexes 0 and 1 are dropped, so a range "0-3" charts only columns 2 and 3.
                      if(colI > 1){
                        String val = cellText(rowI,colI);

                        if(val==null || val.equals(""))
                           val = "0";

                        int value = Integer.parseInt(val);	  

                        String tag = masterTable.getColumnName(colI);
                              
                        dataset.addValue(value,code,tag);

                        Row.addElement(Integer.toString(value));
                        Row.addElement(code);
                        Row.addElement(tag);
                        chartV.addElement(Row);
                        Row = new Vector();
                    }
                   } else {
                       String val = cellText(rowI,colI);

                       if(val==null || val.equals(""))
                          val = "0";
                        
                      int value = Integer.parseInt(val);

                      String tag = masterTable.getColumnName(colI);
                                
                       dataset.addValue(value,code,tag);

                      Row.addElement(Integer.toString(value));
                      Row.addElement(code);
                      Row.addElement(tag);
                      chartV.addElement(Row);
                      Row = new Vector();
             }
                
           }
      
           } else {
              // just used normal, no split values needed from coldFld
              int colI = Integer.parseInt(c);
                    // A single column token is parsed directly; an empty token, such as one from a
                    // trailing comma, throws and ends the build.
                    if(skipFirstCol){
                        if(colI > 0){
                          String val = cellText(rowI,colI);
                          // Here the cell text is trimmed first, so a cell holding only spaces
                          // counts as 0 in this branch.
                          val = val.trim();
                          if(val==null || val.equals("") || val.equals(" "))
                            val = "0";

                          int value = Integer.parseInt(val);

                          String tag = masterTable.getColumnName(colI);
                        
                          dataset.addValue(value,code,tag);
                          Row.addElement(Integer.toString(value));
                          Row.addElement(code);
                          Row.addElement(tag);
                          chartV.addElement(Row);
                          Row = new Vector();
                      }
                    } else if (skipSecondCol) {
                      System.out.println("colI = " + colI);
                      if(colI > 1){
                              String val = cellText(rowI,colI);

                              if(val==null || val.equals(""))
                                val = "0";

                              int value = Integer.parseInt(val);	  

                              String tag = masterTable.getColumnName(colI);
                        
                              dataset.addValue(value,code,tag);

                              Row.addElement(Integer.toString(value));
                              Row.addElement(code);
                              Row.addElement(tag);
                              chartV.addElement(Row);
                              Row = new Vector();
                      }
                    } else {
                  	String val = cellText(rowI,colI);

                        if(val==null || val.equals(""))
                          val = "0";
                        
                        int value = Integer.parseInt(val);

                        String tag = masterTable.getColumnName(colI);
                                
                        dataset.addValue(value,code,tag);

                        Row.addElement(Integer.toString(value));
                        Row.addElement(code);
                        Row.addElement(tag);
                        chartV.addElement(Row);
                        Row = new Vector();
                     }
           }
         }  // end of while loop over columns
       }   // end of while loop over stkDash
     }     // end of if dashCount > 0
    
     else
     {
        // Reached only when the token trimmed to empty or to dashes alone. Parsing it throws, so
        // this path ends in the catch below.
        int rowI = Integer.parseInt(r) - 1;
                
        String code = masterTable.getValueAt(rowI,0).toString();

        if(skipSecondCol){
          String code2 = masterTable.getValueAt(rowI,1).toString();
          code = code + " - " + code2;
        }
                   
        // Mirrors the column handling of the dash branch above, with the same range, skip and
        // blank-cell rules.
        stk2 = new StringTokenizer(colsS,",");

        while(stk2.hasMoreTokens())
        {
           String c = makeString(stk2.nextToken());
           
           //StringTokenizer within StringTokenizer to capture dash within colsStk
           StringTokenizer stkDash2 = new StringTokenizer(c,"-");
           int dashCount2 = stkDash2.countTokens();
           
           if (dashCount2 > 1)
           {
             String d2 = makeString(stkDash2.nextToken());
             String d3 = makeString(stkDash2.nextToken());
             
             int start = Integer.parseInt(d2);
             int end = Integer.parseInt(d3);
            
             // Same inclusive range walk as above: "1-2" gives columns 1 and 2.
             for(int k=start; k<=end; k++)
             {
                int colI = k;
  
                if(skipFirstCol){
                    if(colI > 0){
                      String val = cellText(rowI,colI);
  
                      if(val==null || val.equals(""))
                        val = "0";
  
                      int value = Integer.parseInt(val);

                      String tag = masterTable.getColumnName(colI);
            
                      dataset.addValue(value,code,tag);
                      Row.addElement(Integer.toString(value));
                      Row.addElement(code);
                      Row.addElement(tag);
                      chartV.addElement(Row);
                      Row = new Vector();
                    }
                } else if (skipSecondCol) {
                  System.out.println("colI = " + colI);
                  if(colI > 1){
                    String val = cellText(rowI,colI);
  
                    if(val==null || val.equals(""))
                      val = "0";

                    int value = Integer.parseInt(val);	  

                    String tag = masterTable.getColumnName(colI);
              
                    dataset.addValue(value,code,tag);
  
                    Row.addElement(Integer.toString(value));
                    Row.addElement(code);
                    Row.addElement(tag);
                    chartV.addElement(Row);
                    Row = new Vector();
                }
                } else {
                    String val = cellText(rowI,colI);
  
                    if(val==null || val.equals(""))
                      val = "0";

                    int value = Integer.parseInt(val);
                      
                    String tag = masterTable.getColumnName(colI);
                                 
                    dataset.addValue(value,code,tag);
  
                    Row.addElement(Integer.toString(value));
                    Row.addElement(code);
                    Row.addElement(tag);
                    chartV.addElement(Row);
                    Row = new Vector();
          }
            }
  
          } else {
              // just used normal, no split values needed from coldFld
              int colI = Integer.parseInt(c);
  
                    // Single-column handling as in the dash branch, except that the cell text is
                    // not trimmed before the blank check.
                    if(skipFirstCol){
                        if(colI > 0){
                          String val = cellText(rowI,colI);
  
                          if(val==null || val.equals(""))
                            val = "0";

                          int value = Integer.parseInt(val);

                          String tag = masterTable.getColumnName(colI);
      
                          dataset.addValue(value,code,tag);
                          Row.addElement(Integer.toString(value));
                          Row.addElement(code);
                          Row.addElement(tag);
                          chartV.addElement(Row);
                          Row = new Vector();
                      }
      
                    } else if (skipSecondCol) {
                      System.out.println("colI = " + colI);
                      if(colI > 1){
                              String val = cellText(rowI,colI);
  
                              if(val==null || val.equals(""))
                                val = "0";

                              int value = Integer.parseInt(val);	  

                              String tag = masterTable.getColumnName(colI);
  
                              dataset.addValue(value,code,tag);
  
                              Row.addElement(Integer.toString(value));
                              Row.addElement(code);
                              Row.addElement(tag);
                              chartV.addElement(Row);
                              Row = new Vector();
                      }
                    } else {
                        String val = cellText(rowI,colI);
  
                        if(val==null || val.equals(""))
                          val = "0";
                        
                        int value = Integer.parseInt(val);
  
                        String tag = masterTable.getColumnName(colI);
                                
                        dataset.addValue(value,code,tag);
  
                        Row.addElement(Integer.toString(value));
                        Row.addElement(code);
                        Row.addElement(tag);
                        chartV.addElement(Row);
                        Row = new Vector();
                     }
           }
         }  // end of while loop over columns
       }   // end of else
      }    // end of while loop over rows
  
      // xaxisS labels the category axis and yaxisS the value axis. The chart is vertical, with a
      // legend and tooltips but no URLs.
      JFreeChart chart = ChartFactory.createBarChart3D(titleS,xaxisS,yaxisS,dataset, PlotOrientation.VERTICAL,true, true, false);
	
      System.out.println(chartV);

      chartP = new ChartPanel(chart);
      // panelP uses a one-by-one grid, so the chart fills it; callers show panelP after the
      // constructor returns.
      panelP.add(chartP);  	

      }
        catch(Exception e)
        {
    		 // Printing the exception is the only report of the failure, so a caller sees it only
    		 // as chartP still being null.
    		 e.printStackTrace();
    		 System.out.println("Error building Graph: " + e.getMessage());
        }
    }

  //tokenizes string and returns int array of values
  //used to preselect values of checklist onopening of itemList
  private int[] getSelectedValues(String str){
    
    // parse out strings seperated by comma
    StringTokenizer stk = new StringTokenizer(str,",");
    // get count of how many parsed out strings there are
    int count= stk.countTokens();
    
    // Parses a list field into the numbers passed to CheckList for preselection. "1, 3-5" becomes
    // [1, 3, 5] because dash parts are single values, not ranges. An empty field gives an empty
    // array, and a non-numeric part throws out of mouseClicked before the CheckList opens.
    int dashCount=0;
    
    Vector countV = new Vector(1, 1);
    while(stk.hasMoreTokens()){
      // capture active string
      String r = makeString(stk.nextToken());
      // parse out dash between values
      StringTokenizer stkDash = new StringTokenizer(r, "-");
      // A token without a dash yields one part, so it is added through this loop too.
      dashCount= stkDash.countTokens();
      
      if(dashCount > 0 ){
        // if you have a dash, loop and add values between each dash
        while(stkDash.hasMoreTokens()){
          String d = makeString(stkDash.nextToken());
          countV.addElement(d);
        }
      }else {
        // Reached only for empty or all-dash tokens, whose text then fails to parse below.
        countV.addElement(r);
      }
    }
    
    //build numbers array to pass back
    int[] numbers = new int[countV.size()];
          // Parsing is deferred until every token is collected, so a bad token anywhere discards
          // the whole preselection.
          for(int c=0 ; c< countV.size(); c++){
            numbers[c] = Integer.parseInt(countV.get(c).toString());
          }
    return numbers;
  }

  /**
   * Returns an empty string for a null cell so that the callers' blank check maps it to 0 instead
   * of throwing.
   */
  private String cellText(int row, int col){
    Object cell = masterTable.getValueAt(row, col);
    return cell == null ? "" : cell.toString();
  }
  
  /**
   * Trims tokens so that "1, 3" parses as 1 and 3, and turns null into an empty string.
   */
  private String makeString(String temp){
    if(temp==null){
      temp = "";
    }else{
      temp = temp.trim();
    }
    
    return temp;
    
  }
  /**
   * Returns the same Vector that buildGraph fills, not a copy; both return statements yield
   * chartV.
   */
  public Vector getData(){
      Vector slate = chartV;
      
      try{
        return chartV;
      }catch(Exception ex){
        ex.printStackTrace();
      }
      return slate;
  }
}
