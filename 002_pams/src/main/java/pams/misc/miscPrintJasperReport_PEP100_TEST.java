/*
 * Builds a JasperReports report from a Swing JTable and opens it in the JasperViewer. The full
 * constructor stores the header and footer texts, replaces the table with a copy that holds only
 * the selected rows (or all rows when none are selected), then calls Print. The one-argument
 * constructor prints the table as given, in landscape with empty texts. Print loads a letter
 * template picked by LayoutMode and adds one field, one detail text field and one bold
 * column-header label per table column, laid side by side by column width. It then compiles the
 * design, fills it from the table model with the non-empty texts as parameters and shows the
 * result.
 */
package pams.misc;

import java.awt.Color;
import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignConditionalStyle;
import net.sf.jasperreports.engine.design.JRDesignExpression;
import net.sf.jasperreports.engine.design.JRDesignField;
import net.sf.jasperreports.engine.design.JRDesignStaticText;
import net.sf.jasperreports.engine.design.JRDesignStyle;
import net.sf.jasperreports.engine.design.JRDesignTextField;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;
import net.sf.jasperreports.view.JasperViewer;

public class miscPrintJasperReport_PEP100_TEST {
  /**
   * Layout codes matched against LayoutMode in Print to choose the landscape or portrait letter
   * template.
   */
  public static int LANDSCAPE=1;
  public static int PORTRAIT=2;

  /**
   * Its model fills the report; the full constructor swaps it for the selection-only copy before
   * printing.
   */
  private JTable Table;
  private int LayoutMode=LANDSCAPE;

  /**
   * Texts passed as report parameters; an empty string means Print leaves that parameter unset,
   * and none may be null because Print calls equals on each.
   */
  private String Header="";
  private String SubHeader="";

  private String HeaderTopLeft="";
  private String HeaderMiddleLeft="";
  private String HeaderBottomLeft="";
  
  private String HeaderMiddleRight="";
  private String HeaderBottomRight="";

  private String FooterTopLeft="";
  private String FooterBottomLeft="";
  private String FooterTopRight="";

  /**
   * Prints immediately with the default landscape layout, no selection filtering and only the date
   * parameter.
   */
  public miscPrintJasperReport_PEP100_TEST(JTable TABLE) {
    Table=TABLE;
    Print();
  }

  public miscPrintJasperReport_PEP100_TEST(JTable TABLE,int LAYOUT_MODE,String HEADER,String SUBHEADER,String HEADER_TOPLEFT,String HEADER_MIDDLELEFT,String HEADER_BOTTOMLEFT,String HEADER_MIDDLERIGHT,String HEADER_BOTTOMRIGHT,
    String FOOTER_TOPLEFT,String FOOTER_BOTTOMLEFT,String FOOTER_TOPRIGHT) {
    Table=TABLE;
    LayoutMode=LAYOUT_MODE;

    Header=HEADER;
    SubHeader=SUBHEADER;

    HeaderTopLeft=HEADER_TOPLEFT;
    HeaderMiddleLeft=HEADER_MIDDLELEFT;
    HeaderBottomLeft=HEADER_BOTTOMLEFT;

    HeaderMiddleRight=HEADER_MIDDLERIGHT;
    HeaderBottomRight=HEADER_BOTTOMRIGHT;

    FooterTopLeft=FOOTER_TOPLEFT;
    FooterBottomLeft=FOOTER_BOTTOMLEFT;
    FooterTopRight=FOOTER_TOPRIGHT;

    // Must run before Print so the report reads the selection copy, whose columns are fixed to the
    // source widths.
    Table=getSelected(Table);

    Print();
  }
  

  /**
   * Copies the column names and the string value of every cell in the kept rows into a new JTable
   * backed by myTableModel. Example: a 10-row table with rows 2 and 5 selected gives a 2-row copy;
   * with no selection it gives all 10 rows.
   */
  private JTable getSelected(JTable table) {
    //----- print selected records
    JTable aTable=new JTable();
    int lastRow=table.getRowCount();
    //get table selection information and pass it to new table
    Vector tHeaders=new Vector(1,1);     //table headers
    // Widths are saved per column so the copy can be pinned to them; Print later derives each
    // column's x position and width from them.
    int[] columnWidth=new int[table.getColumnCount()];
    //headers
    //pass headers as vector
    for(int i=0;i<table.getColumnCount();i++){
      String x=table.getColumnName(i);
      //------widths
      columnWidth[i]=table.getColumnModel().getColumn(i).getWidth();
      tHeaders.add(x);
    }
    //data (selected records only, or all records when nothing is selected)
    Vector selData=new Vector(1,1);
    boolean hasselRowsBool=false;
    try{
      if(table.getSelectedRows().length>0){
        hasselRowsBool=true;
      }
    }catch(Exception testselrows){
      System.out.println("in method 'getSelected(JTable table)' of miscPrintJasperReport, exceptin testselrows is:  "+testselrows.toString());
    }

    for(int i=0;i<lastRow;i++){
      // With no selection every row passes; otherwise only the rows that isRowSelected reports are
      // kept.
      if(!hasselRowsBool || (hasselRowsBool && table.isRowSelected(i))){
        Vector cols=new Vector(1,1);
        //values
        //pass values as vector
        for(int j=0;j<table.getColumnCount();j++){
          String val="";
          try{
            // A null cell throws NullPointerException on toString, which is caught, so the copy
            // holds an empty string there.
            val=table.getValueAt(i,j).toString();
          }catch(NullPointerException e){
          }
          cols.addElement(val);
        }
        selData.addElement(cols);
        cols=null;
      }
    }

    //sets the modified selected only table data
    new VOV2MDObjectArray();
    // The row vectors go to fixVector together with the row and column counts, and the returned
    // array backs the new model.
    Object[][] obj = VOV2MDObjectArray.fixVector(selData,selData.size(),tHeaders.size());
    aTable.setModel(
        new myTableModel(obj,tHeaders)
    );
    //set column widths for new table
    for(int i=0;i<columnWidth.length;i++){
      // Setting both the maximum and the minimum to the saved width forces the copied column to
      // that width, so getWidth in Print matches the source table.
      aTable.getColumnModel().getColumn(i).setMaxWidth(columnWidth[i]);
      aTable.getColumnModel().getColumn(i).setMinWidth(columnWidth[i]);
    }
    return aTable;
  }
  
  
  /**
   * Builds the detail and column-header bands at run time on top of the loaded template; only
   * JRException is caught, and it is just printed.
   */
  private void Print() {
    try {
      File reportFile=null;
      if(LayoutMode==LANDSCAPE) {
        reportFile=new File("commtxt/letter_landscape.jrxml");
      }
      else if(LayoutMode==PORTRAIT) {
        reportFile=new File("commtxt/letter_portrait.jrxml");
      }
      // The template path is relative, so it is resolved against the process working directory.
      JasperDesign jasperDesign=JRXmlLoader.load(reportFile.getAbsolutePath());
      // Header
      JRDesignBand header=new JRDesignBand();
      header.setHeight(12);
      // Records
      JRDesignBand band=new JRDesignBand();

      JRDesignStyle style=new JRDesignStyle();

      // Grey background when REPORT_COUNT is even, which shades alternate records: the 2nd, 4th,
      // 6th and so on.
      JRDesignConditionalStyle conStyle=new JRDesignConditionalStyle();
      JRDesignExpression styleExpression=new JRDesignExpression();
      styleExpression.setValueClass(Boolean.class);
      styleExpression.addTextChunk("new Boolean(");
      styleExpression.addVariableChunk("REPORT_COUNT");
      styleExpression.addTextChunk(".intValue() % 2 == 0)");
      conStyle.setConditionExpression(styleExpression);
      conStyle.setBackcolor(new Color(204,204,204));
      style.addConditionalStyle(conStyle);
      style.setName("alternatestyle");
      style.setDefault(false);
      style.setMode((byte)1);
      jasperDesign.addStyle(style);
      band.setHeight(12);
      band.setSplitAllowed(true);

      // Running left offset: with column widths 50, 80 and 60, the columns start at x 0, 50 and
      // 130.
      int x=0;

      for(int i=0;i<Table.getColumnCount();i++) {
        TableColumn column=Table.getColumnModel().getColumn(i);
        JRDesignField fieldtype=new JRDesignField();
        // Fields are named after the column names because JRTableModelDataSource looks values up
        // by the model's column names.
        fieldtype.setName(Table.getColumnName(i));
        fieldtype.setValueClass(Object.class);
        jasperDesign.addField(fieldtype);
        // Columns
        JRDesignExpression exp=new JRDesignExpression();
        exp.setValueClass(String.class);
        // Builds the expression (field == null ? "" : field.toString()), so null values print
        // blank instead of failing.
        exp.addTextChunk("(");
        exp.addFieldChunk(Table.getColumnName(i));
        exp.addTextChunk(" == null ? \"\" : ");
        exp.addFieldChunk(Table.getColumnName(i));
        exp.addTextChunk(".toString())");

        JRDesignTextField field=new JRDesignTextField();
        field.setExpression(exp);
        field.setX(x);
        field.setWidth(column.getWidth());

        field.setFontSize(9);
        field.setStyle(style);

        // Long values stretch the row downward instead of being cut off at the 12-pixel height.
        field.setStretchWithOverflow(true);
        field.setPrintWhenDetailOverflows(true);
        field.setHeight(12);

        band.addElement(field);
        // Header
        JRDesignStaticText colname=new JRDesignStaticText();
        colname.setText(Table.getColumnName(i));
        colname.setBold(true);
        colname.setFontSize(10);
        colname.setX(x);
        colname.setPrintWhenDetailOverflows(true);
        colname.setWidth(column.getWidth());
        colname.setHeight(12);

        header.addElement(colname);
        x+=column.getWidth();
      }
      // Bands are attached only after the loop, so they hold every column, and the design must be
      // complete before compiling.
      jasperDesign.setDetail(band);
      jasperDesign.setColumnHeader(header);
      JasperReport jasperReport=JasperCompileManager.compileReport(jasperDesign);
      Map parameters=new HashMap();
      // The date is always passed; each other parameter is added only when its text is non-empty.
      parameters.put("Header.Date",new Date());
      if(!Header.equals("")) {
        parameters.put("Header.Title",Header);
      }
      if(!SubHeader.equals("")) {
        parameters.put("Header.SubTitle",SubHeader);
      }
      if(!HeaderTopLeft.equals("")) {
        parameters.put("Header.TopLeft",HeaderTopLeft);
      }
      if(!HeaderMiddleLeft.equals("")) {
        parameters.put("Header.MiddleLeft",HeaderMiddleLeft);
      }
      if(!HeaderBottomLeft.equals("")) {
        parameters.put("Header.BottomLeft",HeaderBottomLeft);
      }
      if(!HeaderMiddleRight.equals("")) {
        parameters.put("Header.MiddleRight",HeaderMiddleRight);
      }
      if(!HeaderBottomRight.equals("")) {
        parameters.put("Header.BottomRight",HeaderBottomRight);
      }
      if(!FooterTopLeft.equals("")) {
        parameters.put("Footer.TopLeft",FooterTopLeft);
      }
      if(!FooterBottomLeft.equals("")) {
        parameters.put("Footer.BottomLeft",FooterBottomLeft);
      }
      if(!FooterTopRight.equals("")) {
        parameters.put("Footer.TopRight",FooterTopRight);
      }
      // In the full constructor this model is the myTableModel copy, so every value reaching the
      // report is a string.
      JasperPrint jasperPrint=JasperFillManager.fillReport(jasperReport,parameters,new JRTableModelDataSource(Table.getModel()));
      // Passing false means closing the viewer window does not exit the application.
      JasperViewer.viewReport(jasperPrint,false);
    }
    catch (JRException e) {
      e.printStackTrace();
    }
  }
  
//------------------------------------------------------------------------------------------------------------class myTableModel
class myTableModel extends AbstractTableModel {
  /**
   * Rows by columns of cell values; getRowCount treats a null array as zero rows.
   */
  private Object[][] data=null;
  private Vector headers=null;
  /**
   * Every flag is set true in the constructor, and nothing here clears one, so getNumber(col)
   * returns col unchanged.
   */
  private boolean[] columnsVisible;

  
  public myTableModel(Object[][] obj,Vector head) {
    data   = obj;
    headers = head;
    
    columnsVisible = new boolean[headers.size()];
    for (int i = 0; i < headers.size(); i++) {columnsVisible[i] = true;}
    
  } //----------------------------------------------------------end constructor

    /**Using the index displayed on the window, get
    **the real column number
    */
 public int getNumber(int col){
    //For each column hidden, we need to skip
    //over this number once when finding the
    //column number.  Example: the user clicks
    //on the 4th column for sorting, and the first
    //column is hidden... we need to search through
    //the columnsVisible to find the 5th true
    int n=col;
    // For each hidden column before the target, shift one position further, as long as the shifted
    // index stays inside the array.
    for(int i=0;i<n;i++){
        if(!columnsVisible[i]&&n+1<columnsVisible.length)
            n++;
    }
    // Then step past any hidden column that sits at the resulting index.
    while(!columnsVisible[n]&&n<=columnsVisible.length)
       n++;
    return n;
  
  } //----------------------------------------------------------end method getNumber(int col)

  public String getColumnName(int col) {
    return headers.elementAt(getNumber(col)).toString();
  } //----------------------------------------------------------end method getColumnName(int col)
  /**
   * Counts every header, hidden or not.
   */
  public int getColumnCount(){return headers.size();} //---------------------------------end method getColumnCount()
  public int getRowCount() {
    int rowlength=0;
    try{
      rowlength=this.data.length;
    }catch(NullPointerException npe){
      System.out.println("[miscPrintJasperReport.myTableModel.getRowCount()]");
    }//------------------------------------------------ end try-catch
    return rowlength;
  } //----------------------------------------------------------end method getRowCount()
  public Object getColumn(int i){return headers.get(i);} //---------------------end method getColumn(int i)
  /**
   * A null cell yields a single space instead of an exception.
   */
  public Object getValueAt(int rowIndex, int columnIndex) {
    String myString = "";
    try{
      myString = data[rowIndex][columnIndex].toString();
    }catch(NullPointerException e){
      myString = " ";
    }//------------------------------------------------ end try-catch
    return myString;
  } //----------------------------------------------------------end getValueAt(int rowIndex,int columnIndex)

  /**
   * Every column is reported as String, which matches the string values copied in by getSelected.
   */
  public Class getColumnClass(int c) {return String.class;} //---------------------end method getColumnClass(int c)

  
  
} //============================================================================================end class miscPrintJasperReport_PEP100_TEST.myTableModel



} //**************************************************************************************end class miscPrintJasperReport_PEP100_TEST
