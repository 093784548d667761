package pams.stumaster;
import PamsCoreLib.stumaster.stScantronLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class stScantronExport extends JFrame
{

     stScantronLogic slogic;

     JPanel topPanel;
     JPanel myTablePanel;
     JPanel botPanel;

     JPanel setupmidPanel;
     JPanel setupschselTablePanel;
     JPanel selbuttonPanel;

     JScrollPane myTblScroll;
     JTable myTable;
     TableSorter tableSorter;
     stScantronTblModel scantronTblM;
     JCheckBox scanTblCBox; //this is used to allow for the changing of the column headers

     JTable schselTable;
     stScantronSchNumSelTableModel stschselTM;
     JScrollPane selSchTblScroll;

     int screenWidth;
     int screenHeight;

     Vector schoolsV;

     String schoolYearS;
     String schoolDistrictS;

     String fileselectedS; //this is the filename selected by the Scantron export option
     String schinlistS; //this the the selected school(s) in list format

     String saveYrS; //this is to hold the last year processed
     String currDateS;

     ResultSet stu0001RS;
     ResultSet coursesRS;
     ResultSet resourceRS;
     ResultSet schedprdRS;

     Vector stuRptinfoV;
     Vector staffRptinfoV;
     Vector courseRptinfoV;
     Vector classRptinfoV;
     Vector stuClassRptinfoV;
     Vector stuGrpRptinfoV;


     Color panelbg;

     /**
      * Sends the rows and headers to stScantronLogic to write the file, then reports either the
      * first error returned or success in a dialog.
      */
     void exportVector(String fileName, Vector indataV, Vector inheadV, String exportdirS)
     {
      try
      {
       // A missing directory becomes "" and is passed on as is. Only a missing or blank file name
       // stops the export.
       if (exportdirS == null) {exportdirS = "";}
       exportdirS = exportdirS.trim();

       if (fileName == null) {fileName = "";}
       fileName = fileName.trim();
       if (fileName.equals(""))
       {
        new showDialog(getContentPane(), "Unable to export the information.  No filename\n or directory was found to export to.", true);
        return;
       }

       try
       {
        // The first row of the returned data holds the error text, if any. An empty or blank first
        // row means the export worked.
        PamsData ePD = slogic.exportVector(fileName, indataV, inheadV, exportdirS);
        if ((ePD != null) && (ePD.getRowCount() > 0) )
        {
         //get the info from the 1st row
         String errS = ePD.get_ROWS().elementAt(0).toString();
         if (errS == null) {errS = "";}
         errS = errS.trim();
         if (!errS.equals("")) //found an error
         {
          new showDialog(getContentPane(), "Errors were found while export the information.\n\n" + errS, true);
          return;
         }//end of if found an error on the export
        }//end of if we received a response from the Export process
       }
       catch (Exception disptblerr)
       {
        System.out.println("in method 'displaypersonnelresults', exception 'disptblerr' is:  " + disptblerr.toString());
        disptblerr.printStackTrace();
       }

       // This dialog is also reached after the inner catch, because that catch does not return.
       new showDialog(getContentPane(), "The export file:  " + fileName + "\nhas been created.", true);

      }
      catch (Exception allEx)
      {
       System.out.println("in 'exportTable()', exception allEx is:  " + allEx.toString());
       System.out.println("unable to create the export file");
       System.out.println("**************************************************");
       System.out.println("PROBLEM CREATING ONE OF THE EXPORT FILES...");
       try
       {
        System.out.println("FILENAME WAS:  " + fileName);
       }
       catch (Exception dispexpfnameerr)
       {
        System.out.println("in 'exportTable()', exception dispexpfnameerr is:  " + dispexpfnameerr.toString());
       }
       System.out.println("**************************************************");
      }
     }//end of exportVector method

     /**
      * Trims the value and cuts it to at most inlenI characters. Null, blank input or a length
      * below 1 returns "". For example, truncvals(" ABCDEF ", 4) gives "ABCD".
      */
     String truncvals(String instrS, int inlenI)
     {
      try
      {
       if (instrS == null) {instrS = "";}
       instrS = instrS.trim();
       if (instrS.equals("")) { return ""; }
       if (inlenI < 1) {return "";}
       if (instrS.length() <= inlenI) { return instrS; }
       if (instrS.length() > inlenI)
       {
        instrS = instrS.substring(0, inlenI);
       }
      }
      catch (Exception truncstrerr)
      {
       System.out.println("in method 'truncvlas' exception truncstrerr is:  " + truncstrerr.toString());
       truncstrerr.printStackTrace();
      }

      return instrS;
     }//end of truncvals method

     /**
      * Drops the references held by this screen. It does not close the ResultSets.
      */
     void closeall()
     {
      try
      {
       schoolYearS = null;
       schoolDistrictS = null;
       saveYrS = null;
       schoolsV = null;
       currDateS = null;
       fileselectedS = null;
       schinlistS = null;
       stu0001RS = null;
       coursesRS = null;
       resourceRS = null;
       schedprdRS = null;
       stuRptinfoV =  null;
       staffRptinfoV  = null;
       courseRptinfoV  = null;
       classRptinfoV  = null;
       stuClassRptinfoV  = null;
       stuGrpRptinfoV  = null;
      }
      catch (Exception closeallerr)
      {
       System.out.println("in method 'closeall', exception closeallerr is:  " + closeallerr.toString());
       closeallerr.printStackTrace();
      }//end of try-catch for closing the objects
     }//end of closeall method

     /**
      * Trims changevalS and replaces every occurrence of removecharS with replacecharS. A null
      * replacement counts as "", so matches are deleted.
      */
     String removereplaceCharacters(String changevalS, String removecharS, String replacecharS)
     {
      if (changevalS == null) {changevalS = "";}
      changevalS = changevalS.trim();
      if (changevalS.equals("")) {return "";}
      if (removecharS == null) {removecharS = "";}
      if (replacecharS == null) {replacecharS = "";}
      String newstrS = changevalS;
      // An empty search string would match at every position, so it returns before the loop.
      if (removecharS.equals("")) {return newstrS;} //nothing to remove
      int remcharlenI = removecharS.length();

      try
      {

       if (changevalS == null) {changevalS = "";}
       changevalS = changevalS.trim();
       // Every occurrence is replaced, not only the first. For example, "12-34-56" with "-"
       // replaced by "" becomes "123456".
       if (changevalS.indexOf(removecharS, 0) > -1) //found the character
       {
        do
        {
         String fpartS = "";
         String lpartS = "";

         fpartS = changevalS.substring(0, changevalS.indexOf(removecharS, 0));
         // The search restarts at index 0 on every pass, so the text added in earlier passes is
         // searched again along with the rest.
         lpartS = changevalS.substring( changevalS.indexOf(removecharS, 0) + remcharlenI, changevalS.length() );

         changevalS = fpartS + replacecharS + lpartS;
        } while (changevalS.indexOf(removecharS, 0) > -1);

        newstrS = changevalS;
       }//end of if we found a character in the string
      }
      catch (Exception replacechar)
      {
       System.out.println("in method 'removereplaceCharacters', exception 'replacechar' is:  " + replacechar.toString());
      }

      return newstrS;
     }//end of removereplaceCharacters method

     /**
      * Rebuilds the results table from scratch. Each header entry is a Vector of {name, width},
      * and only its first two elements are read.
      */
     void createScreensTable(Vector tablesInfoV, Vector headersV)
     {
      try
      {
       Vector inheadersV = new Vector(1, 1);
       Vector widthsV = new Vector(1, 1);
       if ( (headersV != null) && (headersV.size() > 0) )
       {
        for (int vI = 0; vI < headersV.size(); vI++)
        {
         Vector tV = (Vector) headersV.elementAt(vI);
         String headerS = tV.elementAt(0).toString();
         String colwidthS = tV.elementAt(1).toString();

         if (headerS == null) {headerS = "";}
         headerS = headerS.trim();

         if (colwidthS == null) {colwidthS = "";}
         colwidthS = colwidthS.trim();

         inheadersV.addElement(headerS);
         widthsV.addElement(colwidthS);
        }//end of for Vector has more elements to process
       }//end of if headersV Vector is present


       if ( (tablesInfoV == null) || (tablesInfoV.size() < 1) )
       {
        // With no data, one row of empty strings is added, one per header, so the table still
        // shows its headers.
        tablesInfoV = new Vector(1, 1);
        Vector cV = new Vector(1, 1);
        for (int cI = 0; cI < inheadersV.size(); cI++)
        {
         cV.addElement("");
        }
        tablesInfoV.addElement(cV);
        cV = null;
       }

       try
       {
        // The first call has no earlier scroll pane in the panel, so a failure here is ignored.
        myTablePanel.remove(myTblScroll);
       }
       catch (Exception scrollRmEx)
       {
       }

       myTable.removeAll();
       myTablePanel.revalidate();
       myTablePanel.repaint();

       // The sorter wraps the model, so view rows may come in a different order from the rows in
       // tablesInfoV.
       scantronTblM = new stScantronTblModel(tablesInfoV, inheadersV, tablesInfoV.size(), inheadersV.size() );
       tableSorter = new TableSorter(scantronTblM);
       myTable = new JTable(tableSorter);

       // Each rebuild adds another listener to the same checkbox. Checking it turns header editing
       // on, and pressing the header (below) turns it off again.
       scanTblCBox.addChangeListener(new ChangeListener()
       {
        public void stateChanged(ChangeEvent e)
        {
         if (scanTblCBox.isSelected())
         {
          tableSorter.editing = true;
         }
        }
       });

       // The checkbox is passed in so the sorter can tell whether a header click should change the
       // header text or sort the column.
       tableSorter.addMouseListenerToHeaderInTable(myTable, scanTblCBox);

       myTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
       myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

       try
       {
        new ExcelAdapter(myTable);
       }
       catch (Exception setexceladapter)
       {
        System.out.println("exception setexceladapter is:  " + setexceladapter);
        new showDialog(getContentPane(), "Unable to attach the Excel Adapter to the table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
       }

       myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
       // The viewport gets the screen height minus the top panel, the bottom panel and a 100-pixel
       // margin. Because of this, both panels must already be laid out.
       myTable.setPreferredScrollableViewportSize(new Dimension(screenWidth - 30, screenHeight - topPanel.getHeight() - botPanel.getHeight() - 100));

       JTableHeader aHeader = myTable.getTableHeader();
       aHeader.setReorderingAllowed(false);

       aHeader.addMouseListener(new MouseAdapter()
       {
        public void mousePressed(MouseEvent me)
        {
         tableSorter.editing = false;
        }
       });


       if ( (widthsV != null) && (widthsV.size() > 0) )
       {
        for (int cI = 0; cI < widthsV.size(); cI++)
        {
         // Each width must be a whole number. A blank or non-numeric entry throws here, outside
         // the per-column try, and the outer catch then shows the error dialog.
         int wI = Integer.parseInt(widthsV.elementAt(cI).toString());

         try
         {
           // Widths beyond the table's column count throw. That is caught, so the remaining
           // columns still get their widths.
           TableColumn column = myTable.getColumnModel().getColumn(cI);
           column.setMinWidth(0);
           column.setPreferredWidth(wI);
           column.setWidth(wI);
           column.setMaxWidth(600);
         }
         catch (Exception settblsize)
         {
           settblsize.printStackTrace();
           System.out.println("Exception settblsize is:  " + settblsize.toString());
         }
        }//end of for cI = 0
       }//end of if the widthsV exists and has entries

       myTablePanel.add(myTblScroll);

       myTablePanel.revalidate();
       myTablePanel.repaint();
      }
      catch (Exception allEx)
      {
       System.out.println("in 'createScreensTable', exception allEx is: " + allEx.toString());
       new showDialog(getContentPane(), "Unable to show the class roster table", true);
      }
     }//end of createScreensTable method

     /**
      * Read-only model over a Vector of row Vectors. Every column reports String.class, so values
      * are shown as text.
      */
     class stScantronTblModel extends AbstractTableModel
     {
      public stScantronTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
      {
       obj = dataSource;
       h = headers;
       numRowsI = numTableRows;
       numColsI = numTableCols;
      }


      public boolean isCellEditable(int row, int col)
      {
       return false;// make the cells uneditable
      }//end of isCellEditable method

      public int getRowCount()
      {
       return numRowsI;
      }//end of getRowCount method

      public int getColumnCount()
      {
       return numColsI;
      }//end of getColumnCount method

      public Object getValueAt(int row, int col)
      {
       // Rows must hold at least numColsI elements, or this throws.
       return ((Vector) obj.elementAt(row)).elementAt(col);
      }//end of getValueAt method

      /**
       * Stores the trimmed text form of the value, with null stored as "". Bad indexes are caught
       * and logged, so the table is left unchanged.
       */
      public void setValueAt(Object tblObj, int myRowI, int myColI)
      {
       try
       {
        Object tmpObj = null;
        tmpObj = tblObj;

        String tmpS = "";
        if (tmpObj != null)
        {
         tmpS = tmpObj.toString();
        }
        else
        {
         tmpS = "";
        }
        if (tmpS == null) {tmpS = ""; }
        tmpS = tmpS.trim();
        tmpObj = tmpS;

        Vector tmpV = new Vector(1, 1);
        tmpV = (Vector) obj.elementAt(myRowI);
        tmpV.setElementAt(tmpObj, myColI);
        obj.setElementAt(tmpV, myRowI);

        try
        {
         fireTableCellUpdated(myRowI, myColI);
        }
        catch (Exception e)
        {
         System.out.println(e);
         System.out.println("TO TABLE:  Exception in 'setValueAt' of 'stScantronExport'. Unable to change table");
        }
       }
       catch (Exception setValueEx)
       {
        System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx.toString());
       }
      }//end of setValueAt method

      public Class getColumnClass(int col)
      {
        Class returnClass = String.class;
        return returnClass;
      }//end of getColumnClass method

      public String getColumnName(int col)
      {
       // The headers must be Strings, or this cast throws.
       String s = (String) h.get(col);
       if (s == null) {s = ""; }
       s = s.trim();
       return s;
      }//end of getColumnName method

      Vector obj = new Vector(1, 1);
      Vector h = new Vector(1, 1);
      int numRowsI;
      int numColsI;
     }//end of class stScantronTblModel


     /**
      * Rebuilds the school pick list with SEL, SCH and NAME columns. SEL is flipped on each mouse
      * press.
      */
     void createSetupScreenSchSelTable(Container inpane)
     {
      //CREATE TABLE TO SELECT SCHOOL(S)
      try
      {
       try
       {
        // The first call has no earlier scroll pane to remove, so a failure here is ignored.
        setupschselTablePanel.remove(selSchTblScroll);
       }
       catch (Exception remteapanel)
       {
       }

       if ( (schoolsV == null) || (schoolsV.size() < 1) )
       {
        schoolsV = new Vector(1, 1);
        Vector inscolsV = new Vector(1, 1);
        // An empty list is replaced by one blank row with an unchecked SEL cell. The three cells
        // match the three headers, so the table always has a row to draw.
        inscolsV.addElement(new Boolean(false));
        inscolsV.addElement("");
        inscolsV.addElement("");
        schoolsV.addElement(inscolsV);
       }//end of if no schools are present


       schselTable.removeAll();
       setupschselTablePanel.revalidate();
       setupschselTablePanel.repaint();

       Vector selSchHeadersV = new Vector(1, 1);
       selSchHeadersV.addElement("SEL");
       selSchHeadersV.addElement("SCH");
       selSchHeadersV.addElement("NAME");

       // The row and column counts are fixed when the model is built. Rows added to schoolsV later
       // are not shown until the table is rebuilt.
       stschselTM = new stScantronSchNumSelTableModel(schoolsV, selSchHeadersV, schoolsV.size(), selSchHeadersV.size());
       schselTable = new JTable(stschselTM);

       schselTable.getTableHeader().setReorderingAllowed(false);

       schselTable.setCellSelectionEnabled(true);
       schselTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
       schselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

       selSchTblScroll = new JScrollPane(schselTable,
                                  JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

       selSchTblScroll.setBackground(panelbg);

       schselTable.addMouseListener(new MouseAdapter()
       {
        public void mousePressed(MouseEvent e)
        {
         try
         {
          int selectedRowI = schselTable.getSelectedRow();
          if (selectedRowI > -1) //selected a row
          {
           try
           {
            // This is allowed to fail silently. The toggle below relies only on selectedRowI.
            schselTable.setRowSelectionInterval(selectedRowI, selectedRowI); //select the current row if possible
           }
           catch (Exception selrowEx)
           {
           }

           // The SEL cell holds a Boolean, so toString() gives "true" or "false". Anything other
           // than "false" counts as checked and is cleared on a click.
           String tmpS = schselTable.getValueAt(selectedRowI, 0).toString();
           if (tmpS == null) {tmpS = ""; }
           tmpS = tmpS.trim();
           if (tmpS.equals("false"))
           {
            // This goes through the model, not the table, because isCellEditable() is always
            // false. A click is the only way the SEL column changes.
            schselTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
           }
           else
           {
            schselTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);
           }
           // The selection is cleared after the toggle so that clicking the same row again is
           // reported as a new press.
           schselTable.getSelectionModel().clearSelection();
          }//end of if something was selected
         }
         catch (Exception valChEx)
         {
          System.out.println("in 'valueChanged' for schselTable, Exception valChEx is:  " + valChEx);
          System.out.println("unable to toggle the tea sel column");
         }
        }//end of mousePressed method
       });//end of MouseAdapter

       TableColumn column = schselTable.getColumnModel().getColumn(0);
       DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
       column.setMinWidth(0);
       column.setMaxWidth(300);
       column.setPreferredWidth(30);
       column.setWidth(30);

       column = schselTable.getColumnModel().getColumn(1);
       renderer = new DefaultTableCellRenderer();
       renderer.setToolTipText("School number from sponsor file");
       column.setCellRenderer(renderer);
       column.setMinWidth(0);
       column.setMaxWidth(300);
       column.setPreferredWidth(30);
       column.setWidth(30);

       column = schselTable.getColumnModel().getColumn(2);
       renderer = new DefaultTableCellRenderer();
       renderer.setToolTipText("School name from sponsor file");
       column.setCellRenderer(renderer);
       column.setMinWidth(0);
       column.setMaxWidth(500);
       column.setPreferredWidth(190);
       column.setWidth(190);

       try
       {
        setupschselTablePanel.add(selSchTblScroll);
       }
       catch (Exception addscrollRmEx)
       {
        System.out.println("in 'createSetupScreenSchSelTable', exception addscrollRmEx is:  " + addscrollRmEx);
       }
       setSetupsTblsWidthHeight(schselTable, setupschselTablePanel, selSchTblScroll);

       setupschselTablePanel.revalidate();
       setupschselTablePanel.repaint();

       setupschselTablePanel.setVisible(true);
       selSchTblScroll.setVisible(true);
       selSchTblScroll.setBackground(panelbg);
       schselTable.setVisible(true);
      }
      catch (Exception allEx)
      {
       System.out.println("in 'createSetupScreenSchSelTable', exception allEx is: " + allEx);
       new showDialog(inpane, "Unable to show the school selection table", true);
      }
     }//end of createSetupScreenSchSelTable method

     /**
      * Sizes a setup table's viewport from the sum of its column widths. A table with no columns,
      * or any error, falls back to 100 by 100.
      */
     void setSetupsTblsWidthHeight(JTable inTbl, JPanel tablesPanel, JScrollPane inscrollPane)
     {
      try
      {
       int ttlWI = 0;

       try
       {
        // A table with no columns gets a fixed 100 by 100 viewport and skips the width sum.
        if (inTbl.getModel().getColumnCount() <= 0) //no columns
        {
         inTbl.setPreferredScrollableViewportSize(new Dimension(100, 100));
         tablesPanel.revalidate();
         tablesPanel.repaint();
         return;
        }

        for (int ctrI = 0; ctrI < inTbl.getModel().getColumnCount(); ctrI++)
        {
         TableColumn tblTC = inTbl.getColumnModel().getColumn(ctrI);
         int cwI = tblTC.getWidth();
         ttlWI = ttlWI + cwI;
        }
       }
       catch (Exception compttltblwidth)
       {
        System.out.println("in method 'setSetupsTblsWidthHeight', exception compttltblwidth is:  " + compttltblwidth.toString());
        compttltblwidth.printStackTrace();
       }

       Dimension setupmidpanelDim = setupmidPanel.getPreferredSize();
       Dimension selbuttonPanelDim = selbuttonPanel.getPreferredSize();

       int setupmidpanelHI = setupmidpanelDim.height;
       int setupbuttonpanelHI = selbuttonPanelDim.height;

       setupmidpanelDim = null;
       selbuttonPanelDim = null;

       if (ttlWI < 100) {ttlWI = 100;}
       // A total above 300 is brought down to 100, the same value used for a total under 100, so
       // the width always ends up between 100 and 300.
       if (ttlWI > 300) { ttlWI = 100; }

       // The height is the middle panel's preferred height minus the button panel's, so the table
       // fills the space the buttons leave. Both panels must exist before this runs.
       inTbl.setPreferredScrollableViewportSize(new Dimension(ttlWI, (setupmidpanelHI - setupbuttonpanelHI)));
       tablesPanel.revalidate();
       tablesPanel.repaint();
      }
      catch (Exception setsetuptablestblwidthheight)
      {
       System.out.println("in method 'setSetupsTblsWidthHeight', exception setsetuptablestblwidthheight is:  " + setsetuptablestblwidthheight.toString());
       setsetuptablestblwidthheight.printStackTrace();
       try
       {
        inTbl.setPreferredScrollableViewportSize(new Dimension(100, 100));
        tablesPanel.revalidate();
        tablesPanel.repaint();
       }
       catch (Exception seutptblsexcseterr)
       {
        System.out.println("exception seutptblsexcseterr is:  " + seutptblsexcseterr.toString());
        seutptblsexcseterr.printStackTrace();
       }
      }//end of try-catch to set the setup tables width and height
     }//end of setSetupsTblsWidthHeight method

}
