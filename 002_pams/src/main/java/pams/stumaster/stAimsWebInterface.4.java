package pams.stumaster;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.ExcelAdapter;
import pams.misc.Functions;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class stAimsWebInterface extends JFrame implements Runnable {

  String schoolYearS;

  boolean includeallspedBool;
  boolean excludespedBool;
  boolean spedonlyBool;

  JPanel setupschselTablePanel;
  Vector schoolsV;
  JTable schselTable;
  stAimswebSchNumSelTableModel staimwebTM;
  JScrollPane selSchTblScroll;
  JScrollPane myTblScroll;

  JTable myTable;
  stAimsWebInterfaceTblModel aimwebLearnTM;
  TableSorter aimsTblSorter;
  JCheckBox tscriptTblSelCBox;
  Color panelbg;

  String titleinfoS;
  JLabel mainscrnPanelInfoLabel;

  showDialog myDialog;

  JPanel myTablePanel;



  /**
   * Each tblinfoV entry is a Vector describing one column: index 0 is the header, 1 the tooltip, 2
   * the width as text, and the first entry's index 4 is the panel caption.
   */
  void createScreensTable(Vector tblrowsV,Vector tblinfoV) {

    try {

      Vector myTblHeadersV = new Vector(1, 1);
      Vector tV = new Vector(1, 1);

      try {

        tV = (Vector) tblinfoV.elementAt(0);
        String ttitleS = tV.elementAt(4).toString(); // the caption of this panel
        if (ttitleS == null) { ttitleS = ""; }
        ttitleS = ttitleS.trim();
        // The caption is shown with the year, and then the sped mode is appended; only the first
        // true flag in the order all, exclude, only is named.
        mainscrnPanelInfoLabel.setText(titleinfoS + " (" + ttitleS + ") for year:  " + schoolYearS);

        String ttitle2S = mainscrnPanelInfoLabel.getText();
        if (ttitle2S == null) { ttitle2S = ""; }
        ttitle2S = ttitle2S.trim();
        if (includeallspedBool) { ttitle2S += " - (Include All Sped)"; }
        else if (excludespedBool) { ttitle2S += " - (Exclude Selected Sped)"; }
        else if (spedonlyBool) { ttitle2S += " - (Include Selected Sped)"; }
        mainscrnPanelInfoLabel.setText(ttitle2S);

        mainscrnPanelInfoLabel.repaint();
        mainscrnPanelInfoLabel.repaint();

      }
      catch (Exception settitleinfo) { System.out.println("in method 'createScreensTable', exception settitleinfo is:  " + settitleinfo.toString());
        settitleinfo.printStackTrace(); }

      int vndxI = 0;
      for (vndxI=0;vndxI<tblinfoV.size();vndxI++) {
        tV = new Vector(1, 1);
        tV = (Vector) tblinfoV.elementAt(vndxI);
        String hS = tV.elementAt(0).toString();
        if (hS == null) { hS = ""; }
        hS = hS.trim();
        myTblHeadersV.addElement(hS);
      }
      tV = null;

      // create the new table from the database table
      
      try { myTablePanel.remove(myTblScroll); } catch (Exception scrollRmEx) { }

      myTable.removeAll();
      myTablePanel.revalidate();
      myTablePanel.repaint();

      // The model takes its row count from tblrowsV and its column count from the headers, so
      // every row must have at least as many cells as tblinfoV has entries.
      aimwebLearnTM = new stAimsWebInterfaceTblModel(tblrowsV, myTblHeadersV, tblrowsV.size(), myTblHeadersV.size());
      aimsTblSorter = new TableSorter(aimwebLearnTM);

      myTable = new JTable(aimsTblSorter);

      // while select mode is on the sorter is put in editing mode
      tscriptTblSelCBox.addChangeListener(new ChangeListener() { public void stateChanged(ChangeEvent e) {
        if (tscriptTblSelCBox.isSelected()) {
          aimsTblSorter.editing = true;
        } }});
      aimsTblSorter.addMouseListenerToHeaderInTable(myTable, tscriptTblSelCBox);

      // attach the table to enable Excel copy and paste
      try { new ExcelAdapter(myTable); } // myTable provides the selection ability
      catch (Exception setexceladapter) { System.out.println("exception setexceladapter is:  " + setexceladapter);
      myDialog = new showDialog(this.getContentPane(), "Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n" + setexceladapter.toString(), true); }

      JTableHeader aHeader = myTable.getTableHeader();
      aHeader.setReorderingAllowed(false);
      // a click on the header puts the sorter back in sort mode
      aHeader.addMouseListener(new MouseAdapter() { public void mousePressed(MouseEvent me) {
        aimsTblSorter.editing = false;
      } });

      myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      myTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
      myTblScroll = new JScrollPane(myTable, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      // Sizing happens after the table is built because it reads the column model, and it must run
      // before the scroll pane is added so the viewport size takes effect on layout.
      setColumnSizesTips(tblinfoV);

      setstuschedtablewidthheight(tblinfoV);

      myTablePanel.add(myTblScroll);
      myTablePanel.revalidate();
      myTablePanel.repaint();

    }
    catch (Exception createrentblallerr) { System.out.println("in 'createScreensTable', exception createrentblallerr is: " + createrentblallerr.toString());
      createrentblallerr.printStackTrace();
      myDialog = new showDialog(this.getContentPane(), "Unable to show the table containing the results\non the main screen.\n\nERROR:\n\n" + createrentblallerr.toString(), true); }

    return;
  }




  void setColumnSizesTips(Vector tblinfoV) {
    try {
      TableColumn column = null;
      int numCols = myTable.getModel().getColumnCount();
      myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      for (int colcntrI=0;colcntrI<numCols;colcntrI++) {

        // This walks the model's columns and reads tblinfoV by the same index, so tblinfoV needs
        // at least one entry per column or the loop stops and later columns keep default widths.
        Vector tV = (Vector) tblinfoV.elementAt(colcntrI);
        String coltipS = tV.elementAt(1).toString();
        if (coltipS == null) { coltipS = ""; }
        coltipS = coltipS.trim();

        String colsizeS = tV.elementAt(2).toString();
        if (colsizeS == null) { colsizeS = ""; }
        colsizeS = colsizeS.trim();
        // 25 is kept when the width text cannot be converted.
        int colsizeI = 25;
        try { colsizeI = Functions.atoi(colsizeS); }
        catch (Exception convcolsize) { System.out.println("in method 'setColumnSizesTips', exception convcolsize is:  " + convcolsize.toString());
            convcolsize.printStackTrace(); }

        column = myTable.getColumnModel().getColumn(colcntrI);
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        if (column != null) {
          column.setMinWidth(0);
          // Widths above 300 are capped, so a column given 400 shows at 300 even though the total
          // width below still counts 400.
          column.setMaxWidth(300);
          column.setPreferredWidth(colsizeI);
          column.setWidth(colsizeI);
          renderer.setToolTipText(coltipS);
          column.setCellRenderer(renderer);
        }

      }
    } catch (Exception e) { System.out.println("In 'setColumnSizes' Exception e is:'" + e);
      System.out.println("Table's columns will NOT be sized"); }
    return;
  }





  void setstuschedtablewidthheight(Vector tblinfoV) {
    try {

      int ttlWI = 0;   // use for width summation

      // The viewport width is the sum of the given column widths, e.g. 30 + 200 + 120 gives 350.
      if ((tblinfoV != null) && (tblinfoV.size() > 0)) {
        try { for (int wI=0;wI<tblinfoV.size();wI++) {
          Vector tV = (Vector) tblinfoV.elementAt(wI);
          String myheaderS = tV.elementAt(0).toString();
          if (myheaderS == null) { myheaderS = "null"; }
          myheaderS = myheaderS.trim();
          String wS = tV.elementAt(2).toString();
          if (wS == null) { wS = "0"; }
          wS = wS.trim();
          if (wS.equals("")) { wS = "0"; }
          int cwI = Functions.atoi(wS);

          ttlWI += cwI;
        } } catch (Exception compttltblwidth) { System.out.println("in method 'setstuschedtablewidthheight', exception compttltblwidth is:  " + compttltblwidth.toString());
            compttltblwidth.printStackTrace(); }
      }

      int tscreenHeightI = (int) java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      int tscreenWidthI = (int) java.awt.Toolkit.getDefaultToolkit().getScreenSize().getWidth();

      // A missing or zero total falls back to 595; totals from 1 to 99 are raised to 100, and a
      // total within 10 pixels of the screen width is cut to the screen width minus 20.
      if (ttlWI < 1) { ttlWI = 595; }   // default width when no column widths are given
      if (ttlWI < 100) { ttlWI = 100; }
      if (ttlWI >= tscreenWidthI - 10) { ttlWI = tscreenWidthI - 20; }
      if (ttlWI < 100) { ttlWI = 100; }

      // Now for height
      int ttlHI = 452; // use for table height
      // Before the panel is laid out its height is 0, so the 452 floor applies; the height then
      // loses 50, so the result is never under 402.
      try { ttlHI = myTablePanel.getHeight(); } catch (Exception compttltblheight) { System.out.println("in method 'setstuschedtablewidthheight', exception compttltblheight is:  " + compttltblheight.toString());
          compttltblheight.printStackTrace(); }
      if (ttlHI < 452) { ttlHI = 452; }

      ttlHI -= 50;
      // A height at least as tall as the screen is cut to 100 pixels below it, then the 402 floor
      // is applied again.
      if (ttlHI >= tscreenHeightI) { ttlHI = tscreenHeightI - 100; }
      if (ttlHI < 402) { ttlHI = 402; }

      myTable.setPreferredScrollableViewportSize(new Dimension(ttlWI,ttlHI));

      myTablePanel.revalidate();
      myTablePanel.repaint();
    }
    catch (Exception tblwidthheight) {
      System.out.println("in method 'setstuschedtablewidthheight', exception tblwidthheight is:  " + tblwidthheight.toString());
      tblwidthheight.printStackTrace();

      // If sizing fails, a fixed 515 by 402 viewport keeps the table visible.
      try { myTable.setPreferredScrollableViewportSize(new Dimension(515,402));
        myTablePanel.revalidate();
        myTablePanel.repaint();
      } catch (Exception testtblexcseterr) { System.out.println("exception testtblexcseterr is:  " + testtblexcseterr.toString());
        testtblexcseterr.printStackTrace(); }

    }

    return;
  }




  // Model for the main screen's results table
  class stAimsWebInterfaceTblModel extends AbstractTableModel {

    public stAimsWebInterfaceTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
      obj = dataSource;
      h = headers;
      numRowsI = numTableRows ;
      numColsI = numTableCols ;
    }

    public boolean isCellEditable(int row, int col) { return false; }

    /**
     * The row and column counts are fixed when the model is built; adding or removing rows in the
     * backing Vector later is not reflected until a new model is made.
     */
    public int getRowCount() { return numRowsI; }

    public int getColumnCount() { return numColsI; }

    public Object getValueAt(int row, int col) { return ((Vector)obj.elementAt(row)).elementAt(col); }

    // the value given is a whole row vector that replaces the row
    public void setValueAt(Object myRowVectorV,int myRowI,int myColI) {
      try {
        Vector myRowV = new Vector(1, 1);
        myRowV = (Vector) myRowVectorV;

        obj.setElementAt(myRowV, myRowI);

        // The event covers just the given column, so listeners repaint only that cell even though
        // the whole row was replaced.
        try { fireTableChanged(new TableModelEvent(this, myRowI, myColI, myColI, TableModelEvent.UPDATE)); }
        catch (Exception e) { System.out.println("in method 'setValueAt' of model for main screen's table, exception e is:  " + e); return; }
      }
      catch (Exception setValueEx) { System.out.println("in method 'setValueAt' of model for main screen's table, exception setValueEx is:  " + setValueEx); }
      return;
    }

    public Class getColumnClass(int col) { Class returnClass = String.class;
      return returnClass; }

    /**
     * An empty or null header text is shown as an empty column name.
     */
    public String getColumnName(int col) { String s = (String) h.get(col);
      if (MiscFunctions.isEmptyOrNull(s)) { s = ""; }
      return s;
    }

    Vector obj = new Vector(1, 1);
    Vector h = new Vector(1, 1);
    int numRowsI;
    int numColsI;
  }







  void createSetupScreenSchSelTable(Container inpane) {

    try {

      // clear then rebuild the school selection table
      try { setupschselTablePanel.remove(selSchTblScroll); } catch (Exception remteapanel) { }

      // An empty or missing school list gets one blank unselected row, so the three-column model
      // and the column sizing below always have a row to work with.
      if ((schoolsV == null) || (schoolsV.size() < 1)) {
        schoolsV = new Vector(1, 1);
        Vector inscolsV = new Vector(1, 1);
        inscolsV.addElement(new Boolean(false));
        inscolsV.addElement("");
        inscolsV.addElement("");
        schoolsV.addElement(inscolsV);
      }

      schselTable.removeAll();
      setupschselTablePanel.revalidate();
      setupschselTablePanel.repaint();

      Vector selSchHeadersV = new Vector(1, 1);
      selSchHeadersV.addElement("SEL");
      selSchHeadersV.addElement("SCH");
      selSchHeadersV.addElement("NAME");

      // The model shares schoolsV itself, so toggles in the table change that Vector directly.
      staimwebTM = new stAimswebSchNumSelTableModel(schoolsV, selSchHeadersV, schoolsV.size(), selSchHeadersV.size());
      schselTable = new JTable(staimwebTM);
      schselTable.getTableHeader().setReorderingAllowed(false);
      schselTable.setCellSelectionEnabled(true);  // they can select the schools they want in schselTbl
      schselTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // but only one at a time!!!
      schselTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
      selSchTblScroll = new JScrollPane(schselTable, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      selSchTblScroll.setBackground(panelbg);

      // a click on a row toggles its selection column
      schselTable.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
        try {
          int selectedRowI = schselTable.getSelectedRow();
          schselTable.getSelectedColumn();
          if (selectedRowI > -1) {
            try { schselTable.setRowSelectionInterval(selectedRowI,selectedRowI); } catch (Exception selrowEx) { }
            Object tmpObj = null;
            tmpObj = schselTable.getValueAt(selectedRowI, 0);
            String tmpS = "";
            if (tmpObj != null) {
              tmpS = tmpObj.toString();
              // Any value whose text is not "false" counts as selected, so this flips true to
              // false and anything else, including a non-Boolean, to false as well unless it reads
              // "false".
              if (tmpS.trim().equals("false")) { schselTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0); }
              else { schselTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0); }
              schselTable.getSelectionModel().clearSelection();
            } else { System.out.println("tmpObj was null when selected in schselTable mouse listener"); } } }
          catch (Exception valChEx) { System.out.println("in 'valueChanged' for schselTable, Exception valChEx is:  " + valChEx);
              System.out.println("unable to toggle the tea sel column"); } }
      }  );

      // now set column widths
      // size the table's columns
      TableColumn column = null;
      // Column indexes 0 to 2 must match the three headers added above; adding a header without
      // sizing it leaves it at the default width.
      column = schselTable.getColumnModel().getColumn(0); // Boolean col
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      column.setMinWidth(0);
      column.setMaxWidth(300);
      column.setPreferredWidth(30);
      column.setWidth(30);

      column = schselTable.getColumnModel().getColumn(1); // sch
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("School number from sponsor file");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(300);
      column.setPreferredWidth(30);
      column.setWidth(30);

      column = schselTable.getColumnModel().getColumn(2); // name
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("School name from sponsor file");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(500);
      column.setPreferredWidth(190);
      column.setWidth(190);

      try { setupschselTablePanel.add(selSchTblScroll); }
      catch (Exception addscrollRmEx) { System.out.println("in 'createSetupScreenSchSelTable', exception addscrollRmEx is:  " + addscrollRmEx); }

      setSetupsTblsWidthHeight(schselTable,setupschselTablePanel,selSchTblScroll);

      setupschselTablePanel.revalidate();
      setupschselTablePanel.repaint();
      setupschselTablePanel.setVisible(true);
      selSchTblScroll.setVisible(true);
      selSchTblScroll.setBackground(panelbg);
      schselTable.setVisible(true);

    } catch (Exception allEx) { System.out.println("in 'createSetupScreenSchSelTable', exception allEx is: " + allEx);
        myDialog = new showDialog(inpane, "Unable to show the school selection table", true); }

    return;
  }




  class stAimswebSchNumSelTableModel extends AbstractTableModel {

    public stAimswebSchNumSelTableModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
      obj = dataSource;
      h = headers;
      numRowsI = numTableRows ;
      numColsI = numTableCols ;
    }

    public boolean isCellEditable(int row, int col) { return false; }
    public int getRowCount() { return numRowsI; }
    public int getColumnCount() { return numColsI; }
    public Object getValueAt(int row, int col) { return ((Vector)obj.elementAt(row)).elementAt(col); }

    public void setValueAt(Object tblObj,int myRowI,int myColI) {
      try {
        Object tmpObj = null;
        tmpObj = tblObj;

        String tmpS = "";
        if (tmpObj != null) { tmpS = tmpObj.toString(); }
        else { tmpS = ""; }
        if (tmpS == null) { tmpS = ""; }
        tmpS = tmpS.trim();

        // Column 0 always ends up holding a Boolean: only the trimmed text "true" gives true, and
        // null, "" or any other text gives false.
        if (myColI == 0) {  // selection column holds a Boolean
          if (!tmpS.equals("true")) { tmpS = "false"; }
          if (tmpS.equals("false")) { tmpObj = new Boolean(false); }
          else { tmpObj = new Boolean(true); }
        } else {  // assume any other column is a String
          tmpObj = tmpS;
        }

        Vector tmpV = new Vector(1, 1);
        tmpV = (Vector) obj.elementAt(myRowI);
        // The row Vector is changed in place, so the caller's schoolsV sees the new value too.
        tmpV.setElementAt(tmpObj,myColI);
        obj.setElementAt(tmpV, myRowI);

        try { fireTableCellUpdated(myRowI,myColI); }
        catch (Exception schsetvalerr) { System.out.println("ERROR:  problem setting values in school select table, exception schsetvalerr is:  " + schsetvalerr.toString()); }
      }
      catch (Exception setValueEx) { System.out.println("ERROR:  problem setting values in school select table, exception setValueEx is:  " + setValueEx.toString()); }
      return;
    }

    public Class getColumnClass(int col) { Class returnClass = String.class;
      if (col == 0) { returnClass = Boolean.class; }
      return returnClass; }

    public String getColumnName(int col) { return h.elementAt(col).toString(); }

    Vector obj = new Vector(1, 1);
    Vector h = new Vector(1, 1);
    int numRowsI;
    int numColsI;
  }



  // set table width for table on setup screen (school selection table)
  void setSetupsTblsWidthHeight(JTable inTbl,JPanel tablesPanel,JScrollPane inscrollPane) {

    try {

      int ttlWI = 0;   // use for width summation ... height is constant

      try {

        // A table with no columns gets a 100 by 100 viewport and skips the width sum.
        if (inTbl.getModel().getColumnCount() <= 0) { inTbl.setPreferredScrollableViewportSize(new Dimension(100,100));
          tablesPanel.revalidate();
          tablesPanel.repaint();
          return; }

        for (int ctrI=0;ctrI<inTbl.getModel().getColumnCount();ctrI++) {
          TableColumn tblTC = inTbl.getColumnModel().getColumn(ctrI);
          // This sums actual column widths, so the setup table's 30 + 30 + 190 gives 250.
          int cwI = tblTC.getWidth();
          ttlWI += cwI;
        }
      }
      catch (Exception compttltblwidth) { System.out.println("in method 'setSetupsTblsWidthHeight', exception compttltblwidth is:  " + compttltblwidth.toString());
          compttltblwidth.printStackTrace(); }

      if (ttlWI < 100) { ttlWI = 100; }
      // Totals over 300 go back to 100, not to 300, so a wide table shows a narrow scrolling
      // viewport.
      if (ttlWI > 300) { ttlWI = 100; }

      // a constant height
      inTbl.setPreferredScrollableViewportSize(new Dimension(ttlWI, 90));

      tablesPanel.revalidate();
      tablesPanel.repaint();

    }
    catch (Exception setsetuptablestblwidthheight) {
        System.out.println("in method 'setSetupsTblsWidthHeight', exception setsetuptablestblwidthheight is:  " + setsetuptablestblwidthheight.toString());
        setsetuptablestblwidthheight.printStackTrace();
        try { inTbl.setPreferredScrollableViewportSize(new Dimension(100,100));
          tablesPanel.revalidate();
          tablesPanel.repaint();
        } catch (Exception seutptblsexcseterr) { System.out.println("exception seutptblsexcseterr is:  " + seutptblsexcseterr.toString());
            seutptblsexcseterr.printStackTrace(); }

    }
    return;
  }

}
