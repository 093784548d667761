package pams.finance;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.ButtonRenderer;
import pams.misc.DataLink;
import pams.misc.manualReader;

/**
 * Frame showing district sales and costs per project. A CostThread recalculates costs in the
 * background, and several linked tables (header, row header, main grid and totals) share one
 * column layout.
 */
public class DistrictSalesSchedule extends JFrame implements Runnable {
    private DataLink dlink = null;
    private Vector projectV = new Vector(1,1);
    private JTextField TrueField = new JTextField();

    private boolean CostingPassed = false;




    private String[] SpecifyingRow = {" " ,"" ,
                      "Supp","" ,"" ,"" ,"" ,"" ,"","","","","","","","",
                      "","","","","","","","","","","","","","","",
                      "","","","","Totals"};



    private DefaultTableModel model2 = new DefaultTableModel(DistrictSalesSchedule.columnNames,0);
    private JTable DistrictSalesHeader =  new JTable(model2);
    public DefaultTableModel model = new DefaultTableModel(SpecifyingRow,1);
    public JTable DistrictSalesTable = new JTable(sorter);



    private Object[][] TotalsObj = {TotalRow,TotalRow2,TotalRow3,TotalRow4,TotalRow5};
    private JTable TotalsTable = new JTable(model3);


  public Color lightGreenColor = new Color(204, 255, 204);
  public Color lightBlueColor = new Color(204, 255, 255);
  public Color darkBlueColor = new Color(137, 209, 221);
  private CostThread costing = new CostThread();


    private JTable headTable = new JTable(headModel);
    private DefaultTableModel rowModel = new DefaultTableModel(DistrictSalesSchedule.columnNames,0);
    private JTable rowHeaderTable = new JTable(rowModel);



    private int MaxRow = 30;
    private int SPOT = 60;
    private Vector districtsV = new Vector(1,1);
    MyTableCellRenderer mainrenderer = new MyTableCellRenderer();

    private int colWidth = 70;

/**
 * Header renderer. It returns itself, so the component that super configures is this same
 * instance. Background and bold font are applied again on every paint.
 */
public class HeaderTableCellRenderer extends DefaultTableCellRenderer {

                    public Component getTableCellRendererComponent(
                                            JTable table, Object value, boolean isSelected,
                                            boolean hasFocus, int row, int column) {
                        Component cell = super.getTableCellRendererComponent(
                                        table, value, isSelected, hasFocus, row, column);

                        this.setFont(new Font ("Lucida Sans", Font.BOLD, 12));
                        cell.setBackground(darkBlueColor);

                        return this;
                    }

                    /**
                     * These no-op overrides skip the layout and property-change work that each
                     * cell paint would otherwise trigger.
                     */
                    public void validate() {}
                    public void revalidate() {}
                    protected void firePropertyChange(String propertyName,
                                                      Object oldValue,
                                                      Object newValue) {}
                    public void firePropertyChange(String propertyName,
                                                   boolean oldValue,
                                                   boolean newValue) {}

                }

/**
 * Runs one SQL update and returns the affected row count. On SQLException it returns 0 and prints
 * every chained exception plus the failing statement, so callers cannot tell a failure from a
 * zero-row update.
 */
private int Update(String UpdateS)
{
    int rows2 = 0;
    try{
        rows2 = dlink.executeUpdate(UpdateS,false);
    }
    catch (SQLException e)
    {
            SQLException ex = e;
            displayError(ex);
            // SQLExceptions can be chained, so getNextException is followed until null.
            while(ex != null) {
            String message = "SQL Exception Actual Update: " + ex.getMessage();
            ex = ex.getNextException();
            System.out.println(message);
            }
             System.out.println("Update in error was: " + UpdateS);
    }
    return rows2;
}

  private void createScreen() throws Exception{


        SetTable();
        show();
  }


/**
 * Builds the rows of the main grid and the row header from the district list. The model starts
 * with one placeholder row (created with row count 1), which is removed first.
 */
private void CreateDistrictSalesTable() {

        Object[] NewRow =
                    {"","","","","","","","","",""
                    ,"","","","","","","","","",""
                    ,"","","","","","","","","",""
                    ,"","","","",""};

        Object[] NewRow2 = {""};
        int RowCount = 0;
        model.removeRow(0);

        int i = 0;
        int j = 0;
        // This sets MaxRow to the size of districtsV before the temporary +4 below.
        createDistrictVector();
        // The loops use a padded MaxRow, which is put back afterwards. For example, 3 districts
        // give districtsV a size of 4 + 6 + 15 = 25. MaxRow becomes 29, both models get 58 rows,
        // and the row header gets 9 more, for 67 in total.
        MaxRow = MaxRow + 4;
        for(i = 0; i < (MaxRow*2);i++)
        {
                // Indices past the end of districtsV come back as "", so the extra rows get blank
                // labels.
                NewRow2[0] = SetFirstColumn(i);

                rowModel.insertRow(i,NewRow2);
                model.insertRow(i,NewRow);


        }

        // Only the row header gets these 9 extra rows, so it ends up longer than the main grid.
        for(j = i;j < (MaxRow*2)+9;j++)
        {
                NewRow2[0] = SetFirstColumn(j);

                rowModel.insertRow(j,NewRow2);

        }
        // Puts MaxRow back to the size of districtsV.
        MaxRow = MaxRow - 4;
        DistrictSalesTable.setCellSelectionEnabled(true);
        TotalsTable.setCellSelectionEnabled(false);


        // Restart the cost calculation on every key typed in the header table
        DistrictSalesHeader.addKeyListener(new KeyListener() {
            public void keyPressed(KeyEvent ke)
            {
            }
            public void keyReleased(KeyEvent ke)
            {
            }
            public void keyTyped(KeyEvent ke)
            {
                // A Thread cannot be started twice, so any running calculation is interrupted and
                // a new CostThread replaces it. CostingPassed is cleared because the interrupted
                // run did not finish.
                if(costing.isAlive())
                {
                    costing.interrupt();
                    CostingPassed = false;
                }

                costing = new CostThread();
                costing.start();

           }

        });
    }

private int lastRow = 0;
private int lastColumn = 0;
/**
 * Rebuilds districtsV as row labels. It holds 4 heading entries, then each district followed by
 * its "  Supp " row, then 15 trailing labels or blanks. MaxRow and SPOT are both set to the final
 * size.
 */
private void createDistrictVector(){

        districtsV = new Vector(1,1);
        Vector tempV = new Vector(1,1);
        // Districts with ddorder below 900 come first, sorted by display name.
        String sql = "select * from dsalesdistrict where dddisplay is not null and dddisplay != '' and ddorder < 900 order by dddisplay";
        try{
            ResultSet rs = dlink.executeQuery(sql,false);
            String displayName = "";
            while (rs.next())
            {
                 displayName = rs.getString("dddisplay");

                 // A null display name becomes "" so that trim does not throw.
                 if(displayName == null)
                 {
                     displayName = "";
                 }
                 displayName = displayName.trim();
                 tempV.addElement(displayName);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // Districts with ddorder of 900 or more are appended after the first group, in ddorder
        // sequence rather than by name.
        sql = "select * from dsalesdistrict where dddisplay is not null and dddisplay != '' and ddorder >= 900 order by ddorder";
        try{
            ResultSet rs = dlink.executeQuery(sql,false);
            String displayName = "";
            while (rs.next())
            {
                 displayName = rs.getString("dddisplay");

                 if(displayName == null)
                 {
                     displayName = "";
                 }
                 displayName = displayName.trim();
                 tempV.addElement(displayName);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        int size = tempV.size();
        // Every district gets two rows, its own and a support row, so the district rows take up
        // twice the number of districts.
        for(int a = 0;a < size;a++)
        {
            String district = tempV.elementAt(a).toString();
            districtsV.addElement(district);
            System.out.println("Adding " + district);
            districtsV.addElement("  Supp " + district);
            System.out.println("Adding Supp "+ district);

        }


        // These inserts at fixed indices 0 to 3 must run after the district loop, because they
        // push every district down by four.
        districtsV.insertElementAt("",0);
        districtsV.insertElementAt("ITEM COST",1);
        districtsV.insertElementAt("SUPPORT COST",2);
        districtsV.insertElementAt("DISTRICT",3);
        districtsV.addElement("");
        districtsV.addElement("ITEMS");
        districtsV.addElement("SUPPORT");
        districtsV.addElement("BOTH");
        districtsV.addElement("PAYMENTS");
        districtsV.addElement("UNPAID");
        districtsV.addElement("");
        districtsV.addElement("");
        districtsV.addElement("");
        districtsV.addElement("");
        districtsV.addElement("");
        districtsV.addElement("");
        districtsV.addElement("");
        districtsV.addElement("");
        districtsV.addElement("");
        districtsV.addElement("");
        districtsV.addElement("");
        MaxRow = districtsV.size();
        SPOT = districtsV.size();

    }

    /**
     * Returns the label for a row, or "" when the row index is past the end of districtsV.
     */
    private String SetFirstColumn(int RowCount)
    {
        String RowName = " ";
        if(RowCount >= districtsV.size())
        {
            return "";
        }
        RowName = (String) districtsV.elementAt(RowCount);
        return RowName;

    }

    /**
     * Sets up the totals table. Column 0 is squeezed to width 0, column 1 and the last column get
     * fixed widths and colours, and all others use colWidth.
     */
    public void setTotalsColumns() {

        TableColumn column = null;

        for (int i = 0; i < columnNames.length; i++) {
            column = TotalsTable.getColumnModel().getColumn(i);

            if(i == 0 ){
                column.setPreferredWidth(0);
            }
            else if(i == (columnNames.length - 1))  //last
            {
                column.setPreferredWidth(100);

                HeaderTableCellRenderer renderer = new HeaderTableCellRenderer();
                renderer.setToolTipText("Total Totals");
                renderer.setHorizontalAlignment(SwingConstants.RIGHT);
                renderer.setFont(new Font ("Lucida Sans", Font.BOLD, 12));
                renderer.setBackground(lightGreenColor);
                column.setCellRenderer(renderer);
            }
            else if (i == 1)
            {
                column.setPreferredWidth(50);

                HeaderTableCellRenderer renderer = new HeaderTableCellRenderer();
                renderer.setToolTipText("Total PAMS");
                renderer.setHorizontalAlignment(SwingConstants.RIGHT);
                renderer.setFont(new Font ("Lucida Sans", Font.BOLD, 12));
                renderer.setBackground(lightBlueColor);
                column.setCellRenderer(renderer);

            }
            else{
                    column.setPreferredWidth(colWidth);

                    HeaderTableCellRenderer renderer = new HeaderTableCellRenderer();
                    renderer.setToolTipText("Totals By Project");
                    renderer.setFont(new Font ("Lucida Sans", Font.BOLD, 12));
            
                    column.setCellRenderer(renderer);
                    renderer.setHorizontalAlignment(SwingConstants.RIGHT);
                    renderer.setBackground(new Color(137,209,221));

              }

            TotalsTable.clearSelection();

        }



    }
    /**
     * Sets up the project header table. Product descriptions from "jpamsproducts" supply the
     * tooltips. Middle columns get a text-field editor that saves item or support cost when it
     * loses focus.
     */
    public void setHeaderColumns() {

        TableColumn column = null;

        manualReader mr = new manualReader();
        // The tooltip for column i is read from products[i+1], so this array must have at least
        // columnNames.length entries.
        Object[] products = mr.getArray("jpamsproducts",false);

        for (int i = 0; i < columnNames.length; i++) {
            column = DistrictSalesHeader.getColumnModel().getColumn(i);

            if(i == 0 ){
                column.setPreferredWidth(0);
            }
            else if(i == (columnNames.length - 1))  //last
            {
                column.setPreferredWidth(100);

                HeaderTableCellRenderer renderer = new HeaderTableCellRenderer();
                renderer.setToolTipText("Total PAMS");
                renderer.setHorizontalAlignment(SwingConstants.RIGHT);
                renderer.setFont(new Font ("Lucida Sans", Font.BOLD, 12));
                renderer.setBackground(lightGreenColor);
                column.setCellRenderer(renderer);
            }
            else if (i == 1)
            {
                column.setPreferredWidth(50);

                HeaderTableCellRenderer renderer = new HeaderTableCellRenderer();
                renderer.setToolTipText("Total PAMS Sites");
                renderer.setBackground(lightBlueColor);
                renderer.setFont(new Font ("Lucida Sans", Font.BOLD, 12));
                renderer.setHorizontalAlignment(SwingConstants.RIGHT);
                column.setCellRenderer(renderer);

            }
            else{
                    column.setPreferredWidth(colWidth);

                    JTextField CostField = new JTextField();
                    CostField.addFocusListener(new FocusListener(){
                         public void focusGained(FocusEvent fe){
                            int col = DistrictSalesHeader.getSelectedColumn();
                            int row = DistrictSalesHeader.getSelectedRow();

                                Object CurrentValueS  = DistrictSalesHeader.getValueAt(row,col);
                                System.out.println(CurrentValueS);

                         }
                         public void focusLost(FocusEvent fe){
                             int col = DistrictSalesHeader.getSelectedColumn();
                             int row = DistrictSalesHeader.getSelectedRow();

                               // projectV is indexed by the selected column, so it needs an entry
                               // for every header column.
                               String PROJECT = (projectV.elementAt(col).toString()).trim();

                               System.out.println("Entered focus lost with project: " + PROJECT);
                              // Odd rows are item cost and even rows are support cost. Item cost
                              // is read from model2 row 1 and support cost from header row 2,
                              // whichever row is being edited.
                              if(row%2 != 0)
                               {   // Item cost
                                    System.out.println("item cell");
                                    String Value = "0.00";
                                    Object KeyNameOb2 = model2.getValueAt(1,col);
                                    if (KeyNameOb2 != null) {
                                        Value = KeyNameOb2.toString();
                                    } else {
                                        Value = "0.00";
                                    }

                                    // Empty values become "0.00" here, so the charAt(0) check for
                                    // a leading '$' always has a character to read.
                                    if( Value == null ||  Value.equals("")) {
                                        Value = "0.00";
                                    }

                                    if( Value.charAt(0) == '$'){
                                        Value = Value.substring(1,Value.length());
                                    }
                                    Value = Value.trim();
                                    // The columns labelled SAVE and TOTAL are skipped for item
                                    // cost only. Support cost is updated for every column.
                                    if(!PROJECT.equals("SAVE") && !PROJECT.equals("TOTAL"))
                                        update_CostItemCell(PROJECT,Value);
                               }
                               else
                               { // Support cost
                                    System.out.println("support cell");
                                    String Value = "0.00";
                                    Object KeyNameOb2 = DistrictSalesHeader.getValueAt(2,col);
                                    if (KeyNameOb2 != null) {
                                        Value = KeyNameOb2.toString();
                                    } else {
                                        Value = "0.00";
                                    }

                                    if( Value == null ||  Value.equals("")) {
                                        Value = "0.00";
                                    }

                                    if(  Value.charAt(0) == '$'){
                                        Value =  Value.substring(1,Value.length());
                                    }
                                    Value =  Value.trim();
                                    System.out.println("Cost" + Value + "   Project: " + PROJECT);
                                    update_CostSuppCell(PROJECT, Value);
                               }
                         }

                    });
                    column.setCellEditor(new DefaultCellEditor(CostField));

                    HeaderTableCellRenderer renderer = new HeaderTableCellRenderer();
                    renderer.setToolTipText(products[i+1].toString());
                    // Column 23 is given pink, but the setBackground call after the switch resets
                    // every column to the same blue.
                    switch(i)
                    {
                        case 23:
                            renderer.setBackground(Color.pink);

                            break;
                        default:
                            renderer.setBackground(darkBlueColor);

                    }
                    renderer.setHorizontalAlignment(SwingConstants.RIGHT);
                    renderer.setFont(new Font ("Lucida Sans", Font.BOLD, 12));
                    renderer.setBackground(new Color(137,209,221));
                    column.setCellRenderer(renderer);
                }
        }
    }

    /**
     * Returns the backing array itself, not a copy.
     */
    public Object[][] get_Totals_Obj() {
        return TotalsObj;
    }

    /**
     * Sets up the single district-name column of the row header.
     */
    public void setRowHeaderColumn() {

        TableColumn column = null;
        column = rowHeaderTable.getColumnModel().getColumn(0);
        column.setPreferredWidth(80);
        HeaderTableCellRenderer renderer = new HeaderTableCellRenderer();
        renderer.setToolTipText("District Name");
        renderer.setFont(new Font ("Lucida Sans", Font.BOLD, 12));

        renderer.setBackground(lightGreenColor);
        column.setCellRenderer(renderer);

        TableCellRenderer headerRenderer = DistrictSalesTable.getTableHeader().getDefaultRenderer();
        // The tooltip is only set when the table header uses this class's renderer. Otherwise
        // nothing changes.
        if (headerRenderer instanceof HeaderTableCellRenderer) {
            ((HeaderTableCellRenderer) headerRenderer).setToolTipText("Click to sort by column.");
        }
    }

    private JTextField CountTextField = new JTextField();
    /**
     * Sets up the main grid. A new MyTableCellRenderer is made for each column so that each can
     * keep its own tooltip. ButtonRenderer.Column is a static value set to the index of the
     * current column.
     */
    public void setColumns() {

        TableColumn column = null;

        for (int i = 0; i < SpecifyingRow.length; i++) {
            ButtonRenderer.Column = i;
            column = DistrictSalesTable.getColumnModel().getColumn(i);
            String colName = headTable.getColumnName(i);
            mainrenderer = new MyTableCellRenderer();
            if(i == 0 ){
                column.setPreferredWidth(0);
            }
            else if(i == (SpecifyingRow.length - 1))  //last
            {

                column.setPreferredWidth(100);
                mainrenderer.setToolTipText("Totals By District (Item and Support)");
                mainrenderer.enableInputMethods(false);
                column.setCellRenderer(mainrenderer);
            }
            else if (i == 1)
            {
                column.setPreferredWidth(50);

                mainrenderer.setToolTipText("JCAMPUS Quantity");
                column.setCellRenderer(mainrenderer);
                // All quantity edits share the single CountTextField, so the listener below is
                // attached once, since only column 1 reaches this branch.
                column.setCellEditor(new DefaultCellEditor(CountTextField));
                CountTextField.addKeyListener(new KeyAdapter() {
                    public void keyReleased(KeyEvent ke) {
                        String count = CountTextField.getText();
                        int row = DistrictSalesTable.getSelectedRow();
                        System.out.println("KEY PRESSED:"+count+row);
                        // With no row selected, the last remembered row is used. Row 0 is never
                        // sent to the update.
                        if (row < 0)
                            row = lastRow;
                        if (row > 0)
                            Update_DistrictSalesTableNumber(count,row);
                    }
                });
                TableCellRenderer headerRenderer = DistrictSalesTable.getTableHeader().getDefaultRenderer();
                if (headerRenderer instanceof HeaderTableCellRenderer) {
                    ((HeaderTableCellRenderer) headerRenderer).setToolTipText("Click to sort by column.");
                }
            }
            else
            {
                    // Project columns share one TrueField editor instance.
                    column.setCellEditor(new DefaultCellEditor(TrueField));
                    column.setPreferredWidth(colWidth);
                    mainrenderer.setToolTipText(getProjectDescription(colName));
                    column.setCellRenderer(mainrenderer);
            }

            DistrictSalesHeader.clearSelection();
        }
    }
    /**
     * Sets up headTable, which has one column per entry in SpecifyingRow. Tooltips are fixed per
     * index, so moving columns changes which description appears.
     */
    public void setHeadTableColumns() {

        TableColumn column = null;
        for (int i = 0; i < SpecifyingRow.length; i++) {
            ButtonRenderer.Column = i;
            column = headTable.getColumnModel().getColumn(i);
            if(i == 0 ){
                column.setPreferredWidth(0);
            }
            else if(i == (SpecifyingRow.length - 1))  //last
            {
                column.setPreferredWidth(100);

                HeaderTableCellRenderer renderer = new HeaderTableCellRenderer();
                renderer.setToolTipText("Totals By District (Item and Support)");
                column.setCellRenderer(renderer);
            }
            else if (i == 1)
            {
                column.setPreferredWidth(50);

                HeaderTableCellRenderer renderer = new HeaderTableCellRenderer();
                renderer.setHorizontalAlignment(SwingConstants.RIGHT);
                renderer.setToolTipText("JCAMPUS Quantity");
                column.setCellRenderer(renderer);
                TableCellRenderer headerRenderer = DistrictSalesTable.getTableHeader().getDefaultRenderer();
                if (headerRenderer instanceof HeaderTableCellRenderer) {
                    ((HeaderTableCellRenderer) headerRenderer).setToolTipText("Click to sort by column.");
                }
            }
            else{
                    column.setPreferredWidth(colWidth);

                    HeaderTableCellRenderer renderer = new HeaderTableCellRenderer();
                    switch(i)
                    {
                        case 10:
                            renderer.setToolTipText("School site funds accounting system.");
                            break;
                        case 11:
                            renderer.setToolTipText("IOWA & LEAP from DOE with applications distribution.");
                            break;
                        case 12:
                            renderer.setToolTipText("Detail grade system for teachers desk and home");
                            break;
                        case 13:
                            renderer.setToolTipText("Parent connectivity text to voice delivery.");
                            break;
                        case 17:

                            renderer.setToolTipText("Digital archiving using hard drives of all files and paper work within system.");
                            break;
                        case 18:
                            renderer.setToolTipText("Satellite Connections for the internet.");
                            break;
                        case 19:
                            renderer.setToolTipText("Digital camera monitoring system for campus using Linux.");
                            break;
                        case 20:
                            renderer.setToolTipText("Federal funds monitoring vocational Title 1 and grants");
                            break;
                        case 21:
                            renderer.setToolTipText("District Office Accounting System.");
                            break;
                        // Columns 5 to 9 and 22 keep the renderer's default background and get no
                        // tooltip.
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 22:
                            break;
                        default:
                            renderer.setBackground(darkBlueColor);


                    }
                    column.setCellRenderer(renderer);
                    
                }
        }
    }
}
