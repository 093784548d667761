package pams.misc;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;

public class errorCodeList {

  private String VERSION = "03.25.05 13:38 JDOE";

  public JDialog errorCdListDLG;
  private ResultSet resultset=null;
  private JPanel leftButtonPanel;
  //made up of the error code list tab's contents
  private JPanel errorCodeListCNT = new JPanel();
  private JPanel dialogCNT = new JPanel();
  private JPanel leftPanel = new JPanel();
  private JPanel rightPanel = new JPanel();
  private stButton helpButton = new stButton("Help");
  private stButton termsButton = new stButton("Terms");
  private stButton printButton = new stButton("Print");
  private stButton closeButton = new stButton("Close");
  private Dimension dim = new Dimension(110, 27);
  private Dimension dim2 = new Dimension(85, 27);
  private JFrame owner;
  private boolean run = true;
  private Vector errCodesV = new Vector(1, 1);
  private Vector errorCodeDescV = new Vector(1, 1);
  private Vector myErrorCodeTblHeadersV = new Vector(1, 1);
  //error Code table (2 columns)
  private JScrollPane errorCodeTableSP = new JScrollPane();
  private JPanel errorCodeTablePanel = new JPanel();
  private errorCodeModel errorCodeM;
  private TableSorter errorCodeSorter;
  private JTable errorCodeTable = new JTable();
  private String title = "";
  private Thread qt;
  private miscDoTerms showTerms;


  //Constructor for the dialog
  public errorCodeList(JFrame frame, Vector errorCodeV, String titleS) {
    errorCdListDLG = new JDialog(frame, titleS + "Error Code Descriptions -- errorCodeList    " + VERSION);
    owner = frame;
    errCodesV = errorCodeV;
    title = titleS;
    init();
    errorCdListDLG.getContentPane().add(errorCodeListCNT);
    errorCdListDLG.pack();
    errorCdListDLG.setModal(false);
    errorCdListDLG.setResizable(true);
    errorCdListDLG.setLocationRelativeTo(owner);
    errorCdListDLG.setVisible(true);
  }

  //sets up the error code list panel
  private void init() {
    String query=null;
    errorCodeListCNT.setBackground(PamsColors.panelbg);
    //extract the error code and description for each element of errorCodeV
    Vector errorCodeV = errCodesV;
    if ( errorCodeV==null || errorCodeV.size()==0 ) {
      //show a blank table
      createBlankErrorCodeTable();
    }
    else {
      try {
        String errCode;
        String errDesc;
        String errCdDesc;
        int errorCodeVsize = errorCodeV.size();
        for (int tnI=0; tnI<errorCodeVsize; tnI++){
          // toString() is called before the null check, so a null element throws and the catch
          // below ends the loop with no table built.
          errCdDesc = (errorCodeV.elementAt(tnI)).toString();
          if (errCdDesc==null) {errCdDesc="";}
          errCdDesc = errCdDesc.trim();
          if (!errCdDesc.equals("")) {
            //split up error code and error description
            int slocI = -1;
            // Only the first space splits code from text, so "E12 bad date" gives code "E12" and
            // description "bad date"; an entry with no space at all still adds a row, with both
            // columns empty.
            slocI = errCdDesc.indexOf(" ", 0);
            errCode = "";
            errDesc = "";
            if (slocI>-1) {
              errCode = errCdDesc.substring(0, slocI);
              errDesc = errCdDesc.substring(slocI+1, errCdDesc.length());
            }
            //otherwise error code and description both stay empty
            if (errCode==null) {errCode="";}
            errCode = errCode.trim();
            if (errDesc==null) {errDesc="";}
            errDesc = errDesc.trim();
            if (!errDesc.equals("")) {
              // A single leading "*" is dropped from the description, then the text is trimmed
              // again so "E1 * text" shows as "text".
              if (errDesc.length()>0 && (errDesc.substring(0, 1)).equals("*")) {
                errDesc = errDesc.substring(1, errDesc.length());
                errDesc = errDesc.trim();
              }
            }
            // Each row is a two-element Vector (code, description), matching the two headers
            // createErrorCodeTable adds.
            Vector tcolsV = new Vector(1, 1);
            tcolsV.addElement(errCode);
            tcolsV.addElement(errDesc);
            errorCodeDescV.addElement(tcolsV);
          }//end if not blank
        }//end for
        //create the model and table and add them to the panel
        createErrorCodeTable();
      }
      catch (Exception splitErrorCode) {
        System.out.println("exception splitErrorCode is:  " + splitErrorCode);
      }
    }//end else, vector was not null

    //add the error code table to the errorcodelist display
    errorCodeListCNT.add(errorCodeTablePanel);
  }

  //creates a blank model and table
  void createBlankErrorCodeTable() {
    try {
      Vector colsV = new Vector(1, 1);
      Vector blankTableV = new Vector(1, 1);
      //Create a Model
      colsV = new Vector(1, 1);
      //fill columns with blank, one per header
      myErrorCodeTblHeadersV = new Vector(1, 1);
      myErrorCodeTblHeadersV.addElement("Error Code");
      myErrorCodeTblHeadersV.addElement("Description");
      for (int y = 0; y < myErrorCodeTblHeadersV.size(); y++) {
        colsV.addElement("");
      }
      //add row to TableData
      blankTableV.addElement(colsV);
      // The blank row replaces the data vector, so the model reports one row of empty cells.
      errorCodeDescV = blankTableV;
      //create the model and table and add them to the panel
      createErrorCodeTable();
    }
    catch(Exception clearScnEx) {
      System.out.println("in 'createBlankobjfuncTable', Exception clearScnEx is:  " + clearScnEx);
    }
  }

  //build the error code table and add it with its buttons to the table panel
  void createErrorCodeTable() {
    try {
      //Create the headers
      myErrorCodeTblHeadersV = new Vector(1, 1);
      myErrorCodeTblHeadersV.addElement("Error Code");
      myErrorCodeTblHeadersV.addElement("Description");

      //Create a Model
      errorCodeM = new errorCodeModel(errorCodeDescV, myErrorCodeTblHeadersV, errorCodeDescV.size(), myErrorCodeTblHeadersV.size());
      //Create a table with a sorter
      errorCodeSorter = new TableSorter(errorCodeM);
      errorCodeTable = new JTable(errorCodeSorter);
      // Clicking a header sorts the view through the sorter; the model rows themselves keep their
      // order.
      errorCodeSorter.addMouseListenerToHeaderInTable(errorCodeTable);

      //columns cannot be reordered
      errorCodeTable.getTableHeader().setReorderingAllowed(false);
      //Selection model
      errorCodeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

      //Embed the table in a scroll panel
      errorCodeTableSP = new JScrollPane(errorCodeTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      // 605 wide is the two preferred widths set below added together, 70 + 535.
      errorCodeTable.setPreferredScrollableViewportSize(new Dimension(605,145));
      setErrorCodeColumnSizes();

      //add the scrollpane and the buttons to the table panel
      errorCodeTablePanel.setLayout(new BorderLayout());
      JPanel errorCodeTableGrid = new JPanel();
      errorCodeTableGrid.setLayout(new GridLayout(1,1));
      errorCodeTableGrid.add(errorCodeTableSP);
      errorCodeTablePanel.add(errorCodeTableGrid, "North");

      JPanel buttonPanel = new JPanel();
      buttonPanel.setBackground(PamsColors.butter);
      buttonPanel.add(helpButton);
      buttonPanel.add(termsButton);
      buttonPanel.add(printButton);
      buttonPanel.add(closeButton);
      // Listeners are added each time this method runs, so a second call would attach a second
      // handler to the same buttons.
      helpButton.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e) {
          //pop up simple help
          ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helperrorCodeList");
          appHelp= null;
        }
      });
      termsButton.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent anEvent) {
          //pop up brief description of terms and acronyms
          showTerms = new miscDoTerms();
        }
      });
      printButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          //prints the actual table
          printErrorCodeTable();
        }
      });
      closeButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          //no saving is possible, exit
          errorCdListDLG.dispose();
        }
      });
      errorCodeTablePanel.add(buttonPanel, "South");
      errorCodeTablePanel.setBackground(PamsColors.panelbg);
      errorCodeTablePanel.setVisible(true);
      errorCodeTablePanel.validate();
      errorCodeTablePanel.repaint();
    }//end try
    catch (Exception allEx) {
      System.out.println("in 'createErrorCodeTable', exception allEx is: " + allEx);
      JOptionPane.showMessageDialog(null, "Unable to show the error code description table.", "ERROR", JOptionPane.ERROR_MESSAGE );
      // On failure the dialog is disposed; during construction it may still be shown afterwards by
      // the constructor.
      errorCdListDLG.dispose();
    }
  }//end createErrorCodeTable();

  //method to set column widths of the error code table
  public void setErrorCodeColumnSizes() {
    try {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = errorCodeTable.getModel().getColumnCount();

      // Columns are matched by model index, so the widths stay with the right data after a sort.
      errorCodeTable.sizeColumnsToFit(0);
      for (int ii = 0; ii < numCols; ii++) {
        column = errorCodeTable.getColumnModel().getColumn(ii);
        if (column == null) {
          return;
        }
        // Each lookup scans the model headers; a -1 result matches no column, and that column
        // falls to the default widths.
        if (column.getModelIndex()==getErrorCodeColNumByHeadName("Error Code")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(70);
          column.setWidth(70);
        }
        else if (column.getModelIndex()==getErrorCodeColNumByHeadName("Description")) {
          column.setMinWidth(0);
          column.setMaxWidth(700);
          column.setPreferredWidth(535);
          column.setWidth(200);
        }
        else{
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(30);
          column.setWidth(30);
        }
      }
    }//end try
    catch (Exception e) {
      System.out.println("In 'setErrorCodeColumnSizes' Exception e is:'" + e);
      System.out.println("Table's columns will NOT be sized");
    }
  }

  //get the column number of a given column name in the error code table
  int getErrorCodeColNumByHeadName(String headerS) {
    try {
      if (headerS==null) {
        headerS="";
      }
      headerS = headerS.trim();
      if (!headerS.equals("")) {
        try {
          if (errorCodeTable.getModel().getColumnCount()>0) {
            int nextCol;
            for (nextCol=0; nextCol<errorCodeTable.getModel().getColumnCount(); nextCol++) {
              //get the name of the column at this position
              String nextHeaderS = errorCodeTable.getModel().getColumnName(nextCol);
              if (nextHeaderS==null) {
                nextHeaderS="";
              }
              nextHeaderS = nextHeaderS.trim();
              if (nextHeaderS.equals(headerS)) {
                //this is the column identified, exit
                return nextCol;
              }
            }
            //no column identified
            System.out.println("No matching column was found in method 'getErrorCodeColNumByHeadName' of 'siDisciplineAudit', returning -1:");
            return -1;
          }
        }
        catch (Exception ee1) {
          System.out.println("Unable to process the HeaderTable in method 'getErrorCodeColNumByHeadName' of 'siDisciplineAudit', returning -1:\n exception is: \n" + ee1);
          return -1;
        }
      }
      //column name passed was blank or the table has no columns
      return -1;
    }
    catch (Exception ee) {
      System.out.println("Unable to get the column number in method 'getErrorCodeColNumByHeadName' of 'siDisciplineAudit', returning -1:\n exception is: \n" + ee);
      return -1;
    }
  }//end getErrorCodeColNumByHeadName( )

  //print the error code table
  private void printErrorCodeTable() {
    // The print copy is built from the current rows and headers; DefaultTableModel may share or
    // copy those vectors.
    DefaultTableModel dtm = new DefaultTableModel(errorCodeDescV, myErrorCodeTblHeadersV);
    String type = title + " Error Code Descriptions";
    String opt1 = "";
    String opt2 = "";
    // Only one print thread runs at a time; a click while it is still alive is ignored.
    if (qt == null || !qt.isAlive()) {
      qt = new Thread(new miscPrintFromTable(dtm, null, null, type, "Error Code Descriptions", opt1, opt2, 0, "PORTRAIT"));
      qt.start();
    }
  }//end printErrorCodeTable()

  //holds the error code info to use with the sorter (tablesorter)
  class errorCodeModel extends AbstractTableModel {
    public errorCodeModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
      //set obj to the datasource
      obj = dataSource;
      //set the headers for the table
      h = headers;
      numRowsI = numTableRows;
      numColsI = numTableCols;
    }
    //No cell is editable.
    public boolean isCellEditable(int row, int col) {
      return false;
    }
    public int getRowCount() { return numRowsI; }
    public int getColumnCount() { return numColsI; }
    public Object getValueAt(int row, int col) {
      // Each row must be a Vector with at least as many elements as numColsI, or this throws.
      return ((Vector)obj.elementAt(row)).elementAt(col);
    }

    /**
     * The value given replaces the whole row at myRowI, not a single cell; the column is not used.
     */
    public void setValueAt(Object myRowVectorV, int myRowI, int myColI) {
      try {
        Vector myRowV = new Vector(1, 1);
        myRowV = (Vector)myRowVectorV;
        obj.setElementAt(myRowV, myRowI);
        try {
          fireTableRowsUpdated(myRowI, myRowI);
        }
        catch (Exception e) {
          System.out.println(e);
          System.out.println("Exception in 'setValueAt' of 'scFastLoadObjFunct'. Unable to change table");
        }
      }//end try
      catch (Exception setValueEx) {
        System.out.println("in method 'setValueAt' of model for tea table, exception setValueEx is:  " + setValueEx);
      }
    }//end setValueAt
    //JTable uses this method to determine the default renderer/ editor for each cell.
    public Class getColumnClass(int col) {
      Class returnClass = null;
      // Every column is reported as String, so renderers and sorting treat codes such as "10" and
      // "9" as text.
      returnClass = String.class;
      return returnClass;
    }//end getColumnClass

    public String getColumnName(int col) {
      String s = (String)h.get(col);
      if (MiscFunctions.isEmptyOrNull(s)) {s="";}
      return s;
    }
    Vector obj = new Vector(1, 1);
    Vector h = new Vector(1, 1);
    //vars use to set rows and cols
    int numRowsI;
    int numColsI;
  }//end class errorCodeModel extends AbstractTableModel

}//end class errorCodeList
