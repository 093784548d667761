package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class scMoveScheduledStus extends JFrame implements Runnable  {
     /******************************************************
      *
      * lets schedulers move students from one section
      * to another section
      *
      *******************************************************/
    
     private JCheckBox
         stuToCBox;
    
    
     private PCLDataLink dlink;
     private String
         currDateS, // current date
         fromSecS,
         toSecS,
         toTeaS,
         toCrsS;
     
      private moveSchedModel moveToM;  // model used to show data on screen
      private TableSorter totableSorter;
      private JScrollPane toTblScroll;
      private Master myMaster;
      private Container thisPane;
      private String
          schoolDistrictS,
          schoolNumberS,
          schoolYearS;
      
      private showDialog myDialog;
      private Color
          yellowColor,
          ltGreen;
          
      private Vector 
          toHeadersV;
    
      private JPanel
           toTablePanel;
    
      private JTable
              toTable; // actual displayed table
  
    
 /********************************
 * builds the 'to' table on screen
 ********************************/
    private void createToScreensTable(Vector tablesInfoV)    {
        try{ // beginning of try that should catch all exceptions
        
            // remove the scroll pane from the panel if it is not null
                 if (toTblScroll!=null) {
                    try{ toTablePanel.remove(toTblScroll); }
                    catch (Exception scrollRmEx) {
                        System.out.println("in 'createToScreensTable', exception scrollRmEx is:  "+scrollRmEx);
                    }
                 }

                 // remove any components from the table
                 toTable.removeAll();

                 // now repaint the panel
                 toTablePanel.revalidate();
                 toTablePanel.repaint();

                 
                 moveToM = new moveSchedModel(    tablesInfoV, toHeadersV,
                                                tablesInfoV.size()  , 
                                                toHeadersV.size() ) ;
            
                 // use customized TableSorter to sort tables
                 totableSorter = new TableSorter(moveToM);
                 
                 
                 // create new table
                toTable = new JTable(totableSorter);
                
                stuToCBox.addChangeListener(new ChangeListener() {
                    public void stateChanged(ChangeEvent e) {
                             if (stuToCBox.isSelected()) {
                                 totableSorter.editing=true;                    
                             }
                    } 
                }); 
  
                
                totableSorter.addMouseListenerToHeaderInTable(toTable,stuToCBox);

                
                // set properties for the table header
                JTableHeader tHeader = toTable.getTableHeader();    

                // set reordering allowed property
                tHeader.setReorderingAllowed(false);
                tHeader.addMouseListener(new MouseAdapter() {
                    public void mousePressed(MouseEvent me) {
                        // clicking the header turns editing off
                        totableSorter.editing=false;
                        
                    }
                });  
                
                toTable.setCellSelectionEnabled(true);
                toTable.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
              
                // add listener to header row
                totableSorter.addMouseListenerToHeaderInTable(toTable);
                
                // no automatic column resizing
                toTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                
                // add table to scroll pane
                toTblScroll = new JScrollPane(toTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                
                // size table in viewport
                toTable.setPreferredScrollableViewportSize(new Dimension(360, 400));
                
                // add listener to a mouse click in table
                toTable.addMouseListener(
                        new MouseAdapter () {
                            public void mousePressed(MouseEvent e) {
                                
        
                            try { // this try should not return an error but just in case
                                
                                int selectedRowI = toTable.getSelectedRow();
                                int colClickedI = toTable.getSelectedColumn();
                                if (selectedRowI>-1) {  // there could be no rows in the table
                                    
                                    // show selection but dont allow selection of another row        
                                    try{
                                        toTable.setRowSelectionInterval(selectedRowI, selectedRowI);
                                    } catch (Exception selrowEx) {};
                                      if ((colClickedI ==13)||(colClickedI ==14)||(colClickedI ==15)||(colClickedI ==16)) {     
                                        // they clicked on a load gpx number
                                        // so take them to a display of the students in that section and grade
                                        
                                        try{
                                            Vector tmpV = new Vector(1,1);
                                            

                                            // object used to get values from the table
                                            Object tmpObj = null; 

                                            // string used for table entries
                                            String tmpS = "";
                                            String mycrsS = "";
                                            String mysecS = "";
                             
                                            // get the gp from the column
                                            int gpI = 1;
                                            
                                            switch(colClickedI) {
                                                case 13:
                                                    gpI = 1;
                                                    break;
                                                case 14:
                                                    gpI = 2;
                                                    break;
                                                case 15:
                                                    gpI = 3;
                                                    break;
                                                case 16:
                                                    gpI = 4;
                                                    break;                                                
                                            }// end of switch
                                            
                                            tmpObj = toTable.getModel().getValueAt(selectedRowI, 3);
                                            if (tmpObj!=null) {
                                                mycrsS = tmpObj.toString();
                                            } else {
                                                mycrsS = "";
                                            }
                                            if (mycrsS==null) mycrsS = "";
                                            mycrsS = mycrsS.trim(); 
                                            tmpObj = toTable.getModel().getValueAt(selectedRowI, 4);
                                            if (tmpObj!=null) {
                                                mysecS = tmpObj.toString();
                                            } else {
                                                mysecS = "";
                                            }
                                            if (mysecS==null) mysecS = "";
                                            mysecS = mysecS.trim(); 
                                            
                                            scShowQuery thisQuery = new scShowQuery(
                                                myMaster,
                                                "STUDENTS ENROLLED IN: "+mycrsS+" "+mysecS+" GP: "+gpI,
                                                    "SELECT stlname, stfname, stgrade, stsidno FROM stu0001, schedprd WHERE scsec = '"+mysecS+"' "+
                                                    "and scgrdprd = '"+gpI+"' "+
                                                    "and scyear = '"+schoolYearS+"' and scdistrict = '"+schoolDistrictS+"' and scschool = '"+schoolNumberS+"' "+
                                                    "and styear='"+schoolYearS+"' and stdistrict='"+schoolDistrictS+"' "+
                                                    "and stschool='"+schoolNumberS+"' and stsidno=scsidno "+
                                                    "and (stldate is null or stldate>'"+currDateS+"') ",                                     
                                                  "LAST NAME, FIRST NAME, GD, SIDNO"  );
                                            thisQuery.colors  =  new Color[]{yellowColor,yellowColor, ltGreen,ltGreen};
                                            thisQuery.columnwidths = new int[]{95,95,35,65};
                                            thisQuery.uniqueField = "stsidno";
                                             thisQuery.left=350;
                                             thisQuery.width=450;
                                             thisQuery.reccol=0;
                                             thisQuery.getList(); 
                                            
                                        } catch (Exception showStusEx) {
                                            System.out.println("in action for 'to' table showing stus");
                                            System.out.println("exception showStusEx is:  "+showStusEx);
                                            
                                            System.out.println("exception probably in scShowQuery if user clicked on a load count which is zero");
                                        }                                        

                                        
                                    } else {  
                                    // proceed with a selection of new section for students

                                            // rows of the new 'to' table
                                            Vector tmpV = new Vector(1,1);
                                            // vector to build rows and store in tmpV 
                                            Vector newValsV = new Vector(1,1);

                                            // object used to get values from the table
                                            Object tmpObj = null; 

                                            // string used for table entries
                                            String tmpS = "";
                                            String currSecS = "";
                                            // used to compare 'from' section to 'to section'
                                            String tmpSecS = "";
                                            tmpObj = toTable.getModel().getValueAt(selectedRowI, 4);
                                            if (tmpObj!=null) {
                                                tmpSecS = tmpObj.toString();
                                            } else {
                                                tmpSecS = "";
                                            }
                                            if (tmpSecS==null) tmpSecS = "";
                                            tmpSecS = tmpSecS.trim(); 
                                            if (fromSecS==null) fromSecS = "";
                                            fromSecS = fromSecS.trim();
                                            if (fromSecS.equals(tmpSecS)&&(!fromSecS.equals(""))) {
                                                // they picked same section as 'from' table
                                                
                                                // tell them not to do this
                                                myDialog = new showDialog(thisPane,
                                                "You clicked on same section number\n"+
                                                "as you did in the FROM table\n\n"+
                                                "Select a different section to move to"  , true);  
                                                
                                            } else {  
                                                // not same section as 'from' table
                                                // proceed to change selections in 'to' table
                                                
                                                toSecS = "";
                                                
                                                // rebuild the table data as a vector of row vectors
                                                for (int nxtRowI = 0; nxtRowI < toTable.getRowCount(); nxtRowI++) {
                                                     newValsV = new Vector(1,1);

                                                    // each iteration of this loop adds one row to the 
                                                    // new 'to' vector
                                                    
                                                    for (int nxtColI = 0; nxtColI < (toTable.getModel()).getColumnCount(); nxtColI++) { 
                                                         
                                                         // get the current value
                                                        tmpObj = toTable.getModel().getValueAt(nxtRowI, nxtColI);
                                                        if (tmpObj!=null) {
                                                            tmpS = tmpObj.toString();
                                                        } else {
                                                            tmpS = "";
                                                        }
                                                        if (tmpS==null) tmpS = "";
                                                        tmpS = tmpS.trim();
                                                        // get the section number from this row
                                                        tmpObj = toTable.getModel().getValueAt(nxtRowI, 4);
                                                        if (tmpObj!=null) {
                                                            currSecS = tmpObj.toString();
                                                        } else {
                                                            currSecS = currSecS.trim();
                                                        }
                                                        if (currSecS==null) currSecS = "";
                                                        currSecS = currSecS.trim();
                                                        
                                                        // if it is first column 
                                                        if (nxtColI==0) { 

                                                            if (!currSecS.equals(tmpSecS)) {
                                                                        // if row not same section as clicked, set 
                                                                        // cell value here to 'false'
                                                                        newValsV.addElement(new Boolean(false));  

                                                            } else {
                                                                // this rows sec num 
                                                                // matches the one clicked

                                                                // toggle the value of the selected column

                                                                if (tmpS.trim().equals("false")) {
                                                                    // currently not selected
                                                                    newValsV.addElement(new Boolean(true));
                                                                    
                                                                    // remember the selected 'to' section, staff and course
                                                                    toSecS = currSecS;
                                                                    
                                                                    tmpObj = toTable.getModel().getValueAt(nxtRowI, 1);
                                                                    if (tmpObj!=null) {
                                                                        tmpS = tmpObj.toString();
                                                                    } else {
                                                                        tmpS = "";
                                                                    }
                                                                    if (tmpS==null) tmpS = "";
                                                                    tmpS = tmpS.trim();
                                                                    toTeaS = tmpS;
                                                                    
                                                                    tmpObj = toTable.getModel().getValueAt(nxtRowI, 3);
                                                                    if (tmpObj!=null) {
                                                                        tmpS = tmpObj.toString();
                                                                    } else {
                                                                        tmpS = "";
                                                                    }
                                                                    tmpS = tmpObj.toString();
                                                                    if (tmpS==null) tmpS = "";
                                                                    tmpS = tmpS.trim();
                                                                    toCrsS = tmpS;
                                                                    
                                                                    
                                                                } else {
                                                                    // currently on, turn off
                                                                    newValsV.addElement(new Boolean(false));
                                                                }
                                                                
                                                            }
                                                        } else {
                                                             newValsV.addElement(tmpS);
                                                        }
                                                    } // end of column iteration
                                                    tmpV.addElement(newValsV);
                                                }  // end of row iteration

                                            createToScreensTable(tmpV); /* actually create table on screen */
                                            scrollRowToTop( toTable, selectedRowI);
                                            
                                            
                                        
                                      } // end of if selected  a section num 
                                      
                                  } // end of if click on column!=13,14,15,16
                                } // if selectedrow>-1
                              } catch (Exception valChEx) {
                                System.out.println("in 'valueChanged' for toTable, Exception valChEx is:  "+valChEx); 
                                System.out.println("unable to toggle the tea sel column");
                              } // end of try calling table selection toggle and changing table model
                        }
            }); /* end listener on selected row */
                
            setColumnTips(toTable, toHeadersV);  // set tooltips
            setColumnSizes ( toTable );
                
                // add table scroll to panel
                     try{toTablePanel.add(toTblScroll); }
                    catch (Exception addscrollRmEx) {
                        System.out.println("in 'createToScreensTable', exception addscrollRmEx is:  "+addscrollRmEx);
                    }
                        
                     // now repaint the panel
                     toTablePanel.revalidate();
                     toTablePanel.repaint();
                     toTablePanel.setVisible(true);
                     toTblScroll.setVisible(true);
                     toTable.setVisible(true);
                        
                    }  catch (Exception allEx) {    // end of try that should catch all exceptions
                        System.out.println("in 'createToScreensTable', exception allEx is: "+allEx);
                        myDialog = new showDialog(getContentPane(), "Unable to show the 'TO' table"  , true);

                } // end of reading to table
    }
    
    public void setColumnTips (JTable myJTable, Vector myTblHeadersV) { // begin tooltip settings
        TableColumn column = null;   // first column
        for (int i = 0; i < myTblHeadersV.size(); i++) { // loop to create tooltips
            column = myJTable.getColumnModel().getColumn(i);
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                switch(i) {
                    case 1:
                    renderer.setToolTipText("staff's name for section");
                    column.setCellRenderer(renderer);
                    break;
                    case 2:
                    renderer.setToolTipText("staff's id number");
                    column.setCellRenderer(renderer);
                    break;
                    
                    case 3:
                    renderer.setToolTipText("course for this section");
                    column.setCellRenderer(renderer);
                    break;
                    
                    case 4:
                    renderer.setToolTipText("section number for this record");
                    column.setCellRenderer(renderer);
                    break;
                    
                    case 5:
                    renderer.setToolTipText("available for semester one - 'Y' means yes");
                    column.setCellRenderer(renderer);
                    break;
                    
                    case 6:
                    renderer.setToolTipText("available for semester two - 'Y' means yes");
                    column.setCellRenderer(renderer);
                    break;
                    
                    case 7:
                    renderer.setToolTipText("available for semester three - 'Y' means yes");
                    column.setCellRenderer(renderer);
                    break;
                    
                    
                    case 8:
                    renderer.setToolTipText("available for semester four - 'Y' means yes");
                    column.setCellRenderer(renderer);
                    break;                    
                    
                    case 9:
                    renderer.setToolTipText("class period this section is taught");
                    column.setCellRenderer(renderer);
                    break;
                    
                    case 10:
                    renderer.setToolTipText("room this section is taught in");
                    column.setCellRenderer(renderer);
                    break;
                    
                    case 11:
                    renderer.setToolTipText("grade of the course for this section");
                    column.setCellRenderer(renderer);
                    break;
                    
                    case 12:
                    renderer.setToolTipText("maximum number of students allowed for this section's room");
                    column.setCellRenderer(renderer);
                    break;

                    case 13:
                    renderer.setToolTipText("number of students scheduled in semester 1");
                    column.setCellRenderer(renderer);
                    break;                    
                    
                    case 14:
                    renderer.setToolTipText("number of students scheduled in semester 2");
                    column.setCellRenderer(renderer);
                    break; 
                    
                    case 15:
                    renderer.setToolTipText("number of students scheduled in semester 3");
                    column.setCellRenderer(renderer);
                    break; 
                    
                    case 16:
                    renderer.setToolTipText("number of students scheduled in semester 4");
                    column.setCellRenderer(renderer);
                    break; 
                    
                    case 17:
                    renderer.setToolTipText("school number of this section");
                    column.setCellRenderer(renderer);
                    break;
                    case 18:
                    renderer.setToolTipText("district number of this section");
                    column.setCellRenderer(renderer);
                    break;
                    
                } // end of switch
            } // end of loop

    }
     
    private void setColumnSizes ( JTable myJTable ) {
        // now set column sizes
        try{
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = myJTable.getModel().getColumnCount();
            myJTable.sizeColumnsToFit( 0 );
            
            for (int ii = 0; ii < numCols;  ii++) { // loop to set column sizes
                column = myJTable.getColumnModel().getColumn(ii);
                
                if (column == null)
                {    return;    }
                
                DefaultTableCellRenderer headerRenderer = new DefaultTableCellRenderer();
                

                if (column.getModelIndex() == 0 ) {       // sel column
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(20);
                    column.setWidth(20);
                } // end of sel column width
                
                if (column.getModelIndex() == 1 ) {       // staff name column
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(80);
                    column.setWidth(80);
                } // end of staff name column width
                
                if (column.getModelIndex() == 2 ) {       // staff id column
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(0);
                    column.setWidth(0);
                    
                } // end of staff id column width

                
                if (column.getModelIndex() == 3 ) {       // course name column
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(100);
                    column.setWidth(100);
                } // end of course name column width
                
                if (column.getModelIndex() == 4 ) {       // section number column
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(70);
                    column.setWidth(70);
                } // end of section num column width

                
                if ((column.getModelIndex() == 5 ) ||             // available col
                    (column.getModelIndex() == 6 ) ||             // available col
                    (column.getModelIndex() == 7 ) ||             // available col
                    (column.getModelIndex() == 8 ) ||             // available col
                    (column.getModelIndex() == 9 ) ||             // period col
                    (column.getModelIndex() == 11 ) ||         // grade col
                    (column.getModelIndex() == 13 ) ||         // gpx1 col
                    (column.getModelIndex() == 14 ) ||         // gpx2 col
                    (column.getModelIndex() == 15 ) ||         // gpx3 col
                    (column.getModelIndex() == 16 ))   {    // gpx4 col
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(25);
                    column.setWidth(25);
                } // end of avail col width
                
                
                if (column.getModelIndex() == 10 ) {         // room col
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(75);
                    column.setWidth(75);
                } // end of room col width

                
                if (column.getModelIndex() == 12 ) {         // cap col
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(40);
                    column.setWidth(40);
                } // end of cap col width
                
                if ((column.getModelIndex() == 17 ) ||         // sch col
                    (column.getModelIndex() == 18 ))   {    // dst  col
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(60);
                    column.setWidth(60);
                } // end of sch dst col width
            } // end of loop to set column sizes
        } catch (Exception e) {
                System.out.println("in 'setColumnSizes' for myTable, Exception e is: "+e);
        } // end of try to catch all exceptions

    }

    private String getschoolname(String inyrS, String indistS, String inschS) {
        String rnameS = "";
        try {
            if (inyrS == null) {
                inyrS = "";
            }
            inyrS = inyrS.trim();
            if (indistS == null) {
                indistS = "";
            }
            indistS = indistS.trim();
            if (inschS == null) {
                inschS = "";
            }
            inschS = inschS.trim();
    
            String sS = "select spname from sponsor where spyear=? and spdistrict=? and spschool=?";
            PreparedStatement mPS = dlink.prepareStatement(sS,false);
            mPS.setString(1,inyrS);
            mPS.setString(2,indistS);
            mPS.setString(3,inschS);
            ResultSet mRS = mPS.executeQuery();
            if (mRS!=null) {
                if (mRS.first()) {
                    rnameS = mRS.getString("spname");  
                }
            }
        } catch (Exception readname) {
            readname.printStackTrace();
        }
        if (rnameS==null) {
            rnameS = "";
        }
        rnameS = rnameS.trim();
        return rnameS;
    }
    
       
   
   /****** model for the screen's 'to' table    ****/
    private class moveSchedModel
        extends AbstractTableModel {

        /* Vector obj, fills with the contents of the table list */
        Vector obj = new Vector(1,1);    // adds the rows to list

        /* Vector h, fills with the header used in the table list */
        Vector h = new Vector(1,1);

        // numRowsI is # rows in table
        // numColsI is # columns in table
        int numRowsI, numColsI;
     
        public moveSchedModel(   Vector dataSource, Vector headers, 
                                                int numTableRows, int numTableCols ) {
            /* References set to values passed in
             * parameters */
            obj = dataSource;
            h  = headers; 
            numRowsI = numTableRows;
            numColsI = numTableCols;    
        }

        /* This method sets all cells to non-editable */  
        public boolean isCellEditable(int row, int col) {
            return false;    
        }

        /* This method returns the # of rows */
        public int getRowCount() {     
            return numRowsI;    
        }

        /* This method returns the # of cols */
        public int getColumnCount() {    
            return (numColsI);
        }

        /* This method returns the value at the cell 
         * coordinates in the table */
        public Object getValueAt(int row, int col) {
         	return ((Vector)obj.elementAt(row)).elementAt(col);
        }

        /* This method replaces the whole row with the vector passed in */            
        public void setValueAt(Object myRowVectorV,
                                                int myRowI,
                                                int myColI) {

            
            try {
                
            Vector myRowV = new Vector(1,1);
            myRowV = (Vector)myRowVectorV;
            // now set the row 
            obj.setElementAt(myRowV, myRowI);
                    try {    fireTableChanged(new TableModelEvent(this, 
                                                                myRowI,
                                                                myColI, 
                                                                myColI,     
                                                                TableModelEvent.UPDATE));
                    } catch(Exception e) {
                        System.out.println(e);
                        System.out.println("Exception in 'setValueAt' of 'scMoveScheduledStus'. Unable to change table");
                    }
            } catch (Exception setValueEx) {
                System.out.println("in method 'setValueAt' of model for table, exception setValueEx is:  "+setValueEx);
            }



        }

        /* This method returns the Class for the objects
         * contained at a column */
        public Class getColumnClass(int col) {
            Class returnClass = String.class;
            if (col==0) {
                returnClass = Boolean.class;
            }
            return returnClass;
        }

        /* This method overrides the get the name of the 
         * headers */
         public String getColumnName(int col) {
            return h.elementAt(col).toString();
         }

    }

   /****** model for a table whose first column is a selection checkbox    ****/
    private class stuselFromModel
        extends AbstractTableModel {

        /* Vector obj, fills with the contents of the table list */
        Vector obj = new Vector(1,1);    // adds the rows to list

        /* Vector h, fills with the header used in the table list */
        Vector h = new Vector(1,1);

        // numRowsI is # rows in table
        // numColsI is # columns in table
        int numRowsI, numColsI;
     
        public stuselFromModel(   Vector dataSource, Vector headers, 
                                                int numTableRows, int numTableCols ) {
            obj = dataSource;
            h  = headers; 
            numRowsI = numTableRows;
            numColsI = numTableCols;    
        }

        /* This method sets all cells to non-editable */  
        public boolean isCellEditable(int row, int col) {
            return false;    
        }

        /* This method returns the # of rows */
        public int getRowCount() {     
            return numRowsI;    
        }

        /* This method returns the # of cols */
        public int getColumnCount() {    
            return (numColsI);
        }

        /* This method returns the value at the cell 
         * coordinates in the table */
        public Object getValueAt(int row, int col) {
         	return ((Vector)obj.elementAt(row)).elementAt(col);
        }

        /* This method sets a single cell value; column 0 is stored as a Boolean */            
        public void setValueAt(Object tblObj,
                                                int myRowI,
                                                int myColI) {
            try {
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";
                if (tmpObj!=null) {
                    tmpS = tmpObj.toString();
                } else {
                    tmpS = "";
                }
                if (tmpS==null) tmpS = "";
                tmpS = tmpS.trim();
                if (myColI==0) {
                    // anything but "true" counts as not selected
                    if (!tmpS.equals("true")) {
                        tmpS = "false";
                    }
                    if (tmpS.equals("false")) {
                        tmpObj = new Boolean(false);
                    } else {
                        tmpObj = new Boolean(true);
                    }
                } else {
                    tmpObj = tmpS;
                }
                Vector tmpV = new Vector(1,1);
                tmpV = (Vector)obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);
                    try {    fireTableCellUpdated(myRowI, myColI);
                    } catch(Exception e) {
                        System.out.println(e);
                        System.out.println("TO TABLE:  Exception in 'setValueAt' of 'miscPrintSelSchedules'. Unable to change table");
                    }
            } catch (Exception setValueEx) {
                System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "+setValueEx);
            }
        }

        /* This method returns the Class for the objects
         * contained at a column */
        public Class getColumnClass(int col) {
            Class returnClass = String.class;
            if (col==0) {
                returnClass = Boolean.class;
            }
            return returnClass;
        }

        /* This method returns the trimmed header name */
         public String getColumnName(int col) {
            String s = (String)h.get(col);
            if (s==null) s = "";
            s = s.trim();
            return s;
         }

    }
   
}
