package pams.sched;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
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
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.showDialog;

@SuppressWarnings("serial")
public class scCorReq extends JFrame implements Runnable{

    private JTable reqCodeSelTable;
    private Vector reqCodeSelTblHeadersV;
    private corReqSpecCodesTblModel reqCodeTblModel;
    private JPanel mschedCritTablePanel;
    private JScrollPane mschedCritTableSP;
    private TableSorter reqCodeTblSorter;
    private JCheckBox stuAltSchedMschedCritTblCBox;
    
    private DataLink dlink;
    PAMSComboBox yrC;
    PAMSComboBox distC;
    PAMSComboBox schoolC;
    String origSchoolS;
    private String origDistrictS;
    showDialog myDialog;
    
    Container thisPane;
    JDialog setupDialog;
    
    void createblankmschedcriteriatable(){
        try{
            Vector colsV = new Vector(1,1);
            Vector blankTableV = new Vector(1,1);
            colsV = new Vector(1,1);
            for(int y = 0 ; y < reqCodeSelTblHeadersV.size() ; y++){
                // The first two columns start as false flags and the rest as empty strings.
                // getColumnClass treats only column 0 as Boolean, so column 1 shows its Boolean as
                // text.
                if(y > (2-1)){colsV.addElement("");}
                else{
                    colsV.addElement(new Boolean(false));
                }
            }//end of for loop
            // This builds a single placeholder row whose width follows the header count.
            blankTableV.addElement(colsV);
            showCodesSelTable(blankTableV);
        }
        catch(Exception clearScnEx){System.out.println("in 'createblankmschedcriteriatable', Exception clearScnEx is:  "+clearScnEx.toString());}
    }//end of method createblankmschedcriteriatable

    void showCodesSelTable(Vector tablesInfoV){
        try{
            // The old scroll pane may not be in the panel yet on the first call, so a failed
            // removal is ignored.
            try{mschedCritTablePanel.remove(mschedCritTableSP);}
            catch(Exception scrollRmEx){}
            reqCodeSelTable.removeAll();
            mschedCritTablePanel.revalidate();//tell the container that it's contents have changed	
            mschedCritTablePanel.repaint();//display the new jtable with its new contents

            // The row and column counts are fixed when the model is built. Later changes in the
            // size of tablesInfoV are not reflected until this method runs again.
            reqCodeTblModel = new corReqSpecCodesTblModel(tablesInfoV,reqCodeSelTblHeadersV,tablesInfoV.size(),reqCodeSelTblHeadersV.size());
            reqCodeTblSorter = new TableSorter(reqCodeTblModel);
            reqCodeSelTable = new JTable(reqCodeTblSorter);
            
            //put one change listener on the CheckBox to get changes in the box into the table
            stuAltSchedMschedCritTblCBox.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    //tell the sorter that editing is on when the checkbox is checked
                    if(stuAltSchedMschedCritTblCBox.isSelected()){
                         reqCodeTblSorter.editing = true;
                    }//end of if box is now checked
                }//end of stateChanged for checkbox
            });//end of changeListener for the checkbox
            //tell the sorter which table to use
		reqCodeTblSorter.addMouseListenerToHeaderInTable(reqCodeSelTable, stuAltSchedMschedCritTblCBox);

            reqCodeSelTable.getTableHeader().setReorderingAllowed(false);
            reqCodeSelTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            reqCodeSelTable.setCellSelectionEnabled(true);
            reqCodeSelTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            // Create the scroll pane and add the table to it.
            mschedCritTableSP = new JScrollPane(reqCodeSelTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            reqCodeSelTable.setPreferredScrollableViewportSize(new Dimension(490,375));
            JTableHeader aHeader = reqCodeSelTable.getTableHeader();
            aHeader.setReorderingAllowed(false);
            // Pressing a header always clears the sorter's editing flag. Header clicks therefore
            // sort without being treated as edits.
            aHeader.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent me){
                reqCodeTblSorter.editing = false;
            }});

            // Clicking a row flips its column-0 flag through the model, bypassing isCellEditable,
            // which always returns false. The selection is then cleared so the same row can be
            // toggled again by another click.
            reqCodeSelTable.addMouseListener(new MouseAdapter(){
                @Override
                    public void mousePressed(MouseEvent e){
                    try{
                        int selectedRowI = reqCodeSelTable.getSelectedRow();
                        if(selectedRowI > -1){
                            // getSelectedRow is a view index but is used here directly on the
                            // model. The two only line up while the sorter keeps rows in model
                            // order.
                            String tmpS = reqCodeSelTable.getModel().getValueAt(selectedRowI, 0).toString();
                            if(tmpS == null){tmpS = "";}
                            if(tmpS.trim().equals("false")){reqCodeSelTable.getModel().setValueAt(new Boolean(true),selectedRowI,0);}
                            else{reqCodeSelTable.getModel().setValueAt(new Boolean(false),selectedRowI,0);}
                            reqCodeSelTable.getSelectionModel().clearSelection();
                        }//end of if a row's selected

                    }
                    catch(Exception valChEx){System.out.println("in 'mouseListener' for reqCodeSelTable, Exception valChEx is:  "+valChEx.toString());}
                }
            });
              
           //set the column sizes and tool tip displays for the code selection table
            setCodeSelSizesTips();

            mschedCritTablePanel.add(mschedCritTableSP);
            mschedCritTablePanel.revalidate();//tell the container that it's contents have changed	
            mschedCritTablePanel.repaint();//display the new jtable with its new contents
        }
        catch(Exception allEx){
            System.out.println("in 'showCodesSelTable', exception allEx is: "+allEx.toString());
            myDialog = new showDialog(getContentPane() ,"Problem creating the master schedule criteria selection table.",true);
        }
    }//end of method showCodesSelTable
    
    //this asigns the column sizes required for the table columns
    void setCodeSelSizesTips(){
        try{
            TableColumn column = null;
            // Widths are set by model index, so they follow the right column even if the view
            // order differs. Columns beyond index 2 keep their default width.
            int numCols = reqCodeSelTable.getModel().getColumnCount();
            reqCodeSelTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            for(int ii=0;ii < numCols;ii++){
                column = reqCodeSelTable.getColumnModel().getColumn(ii);
                // A fresh renderer is made for each column so each tooltip stays with its own
                // column. Column 0 keeps the default Boolean checkbox renderer.
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                if (column != null){
                    if(column.getModelIndex() == 0){
                        column.setMinWidth(0);//allows dragging to
                        column.setMaxWidth(600);
                        column.setPreferredWidth(40);
                        column.setWidth(40);
                    }//end of if column index is 0
                    else if(column.getModelIndex() == 1){//"Code"
                        column.setMinWidth(0);//allows dragging to
                        column.setMaxWidth(600);
                        column.setPreferredWidth(60);
                        column.setWidth(60);
                        renderer.setToolTipText("Special code from the manual");
                        column.setCellRenderer(renderer);
                    }//end of if column index is 1
                    else if(column.getModelIndex() == 2){//"Description"
                        column.setMinWidth(0);//allows dragging to
                        column.setMaxWidth(600);
                        column.setPreferredWidth(250);
                        column.setWidth(250);
                        renderer.setToolTipText("Description for this special code");
                        column.setCellRenderer(renderer);
                    }//end of if column index is 2
                }//end of if column isn't null (for renderer)
            }//end of for loop
        }
        catch(Exception e){
            System.out.println("In 'setCodeSelSizesTips' Exception e is:'"+e.toString());
        System.out.println("Table's columns will NOT be sized");return;}
    }//end of method setCodeSelSizeTips
    
    /**
     * A read-only model over a Vector of row Vectors. getValueAt assumes every row has at least
     * numColsI elements.
     */
    class corReqSpecCodesTblModel extends AbstractTableModel {
        public corReqSpecCodesTblModel(Vector dataSource,Vector headers,int numTableRows,int numTableCols){
            obj = dataSource;//source of data
            h = headers;//column headers
            numRowsI = numTableRows;//number of rows in table
            numColsI = numTableCols;//number of columns in table
        }
        public boolean isCellEditable(int row,int col){
            return false;
        }//end of override isCellEditabe
        public int getRowCount(){
            return numRowsI;
        }//end of override getRowCount
        public int getColumnCount(){
            return numColsI;
        }//end of override getColumnCount
        public Object getValueAt(int row,int col){
            return ((Vector)obj.elementAt(row)).elementAt(col);
        }//end of override getValueAt

        public void setValueAt(Object tblObj,int myRowI,int myColI){
            try{
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";
                if(tmpObj != null){tmpS = tmpObj.toString();}
                else{tmpS = "";}
                if(tmpS == null){tmpS = "";}
                tmpS = tmpS.trim();
                // Column 0 always stores a Boolean: only the trimmed text "true" gives true, and
                // anything else, including null, gives false. Other columns store the trimmed
                // string.
                if(myColI == 0){//change check box, so put in the correct type of object
                    if(!tmpS.equals("true")){tmpS = "false";}
                    if(tmpS.equals("false")){tmpObj = new Boolean(false);}
                    else{tmpObj = new Boolean(true);}
                }
                else{tmpObj = tmpS;}//not changing check box
                Vector tmpV = new Vector(1,1);
                tmpV = (Vector)obj.elementAt(myRowI);
                // The row Vector is changed in place, so the caller's tablesInfoV sees the edit
                // too.
                tmpV.setElementAt(tmpObj,myColI);
                obj.setElementAt(tmpV,myRowI);
                try{fireTableCellUpdated(myRowI,myColI);}
                catch(Exception e){
                    System.out.println(e);
                    System.out.println("MSCHED CRITERIA SELECTION TABLE:  Exception in 'setValueAt' of 'miscPrintSelSchedules'. Unable to change table");
                }
            }
            catch(Exception setValueEx){
                System.out.println("MSCHED CRITERIA SELECTION TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "+setValueEx.toString());
            }
        }//end of override setValueAt

        public Class getColumnClass(int col) {            
            Class returnClass = String.class;
            if (col == 0){returnClass = Boolean.class;}
            return returnClass;
        }//end of override getColumnClass
        public String getColumnName(int col){
            // Throws ClassCastException if a header is not a String.
            String s = (String)h.get(col);
            if (s == null) s = "";
            s = s.trim();
            return s;
        }//end of override getColumnName
        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI;
        int numColsI;
    }//end of corReqSpecCodesTblModel
   
    Vector getDists(){
        Vector distV = new Vector(1,1);//district numbers
        try{
            // The year is read here but not used in the district query, which lists every district
            // in sponsor.
            String myyrS = ""; try{myyrS = yrC.getSelectedItem().toString();}catch(Exception getselyr){}
            if(myyrS == null){myyrS = "";}
            myyrS = myyrS.trim();
            String nextSchNumS = "";
            String nextSchNameS = "";
            String mDistS = "";
            String queryS = "select distinct spdistrict from sponsor order by spdistrict";
            
            ResultSet resSysfileRS = null;
            try{resSysfileRS = dlink.executeQuery(queryS,false);}
            catch(Exception rsEx){
                myDialog = new showDialog(thisPane,"Unable to get districts from the sponsor file.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("rsEx is: "+rsEx+" - in 'getDists'");
                System.out.println("queryS is: "+queryS);
                return distV;
            }
            try{
                if(resSysfileRS != null && resSysfileRS.first()){
                    do{
                        mDistS = resSysfileRS.getString("spdistrict");
                        if(mDistS == null){mDistS = "";}
                        mDistS = mDistS.trim();
                        // Unless the original school is "700", only the original district is kept.
                        // This means a non-"700" user sees at most their own district.
                        if(!origSchoolS.equals("700")){
                            if(mDistS.equals(origDistrictS)){distV.addElement(mDistS);}//only add if the correct district
                        }
                        else{distV.addElement(mDistS);}
                    }while(resSysfileRS.next());
                }
            }
            catch(Exception processRSEx){
                myDialog = new showDialog(thisPane,"Unable to get districts for selection.\nContact your system administrator !!!");
                System.out.println("processRSEx is: "+processRSEx+" - in 'getDists'");
            }
        }
        catch(Exception e){
            myDialog = new showDialog(thisPane,"Unable to get district numbers.\nContact your system administrator !!!");
            System.out.println("Exception e is: "+e+" in - getDists");
        }
        return distV;
    }//end of method getDists

    Vector getSchools(){
        Vector schoolsV = new Vector(1,1);//school numbers
        try{
            String yrS = ""; try{yrS = yrC.getSelectedItem().toString();}catch(Exception getselyr){}
            String distfS = ""; try{distfS = distC.getSelectedItem().toString();}catch(Exception getselfdist){}
            if(yrS == null){yrS = "";}
            yrS = yrS.trim();
            if(distfS == null){distfS = "";}
            distfS = distfS.trim();
            String queryS = "select distinct spdistrict,spschool,spname from sponsor ";
            // Single quotes are doubled before the year and district are put into the SQL text.
            // Each filter is added only when its combo value is non-empty, and the second filter
            // is joined with "and" if a "where" is already present.
            if(!yrS.equals("")){queryS = queryS + "where spyear = '"+yrS.replace("'","''")+"' ";}
            if(!distfS.equals("")){
                if(queryS.contains("where")){queryS = queryS +"and ";}
                else{queryS = queryS +"where ";}
                queryS = queryS + "spdistrict = '"+distfS.replace("'","''")+"' ";
            }
            queryS = queryS + " order by spschool";
            ResultSet resSponsorRdbRS = null;
            try{resSponsorRdbRS = dlink.executeQuery(queryS,false);}
            catch(Exception rsEx){
                myDialog = new showDialog(setupDialog.getContentPane(),"Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("rsEx is: "+rsEx+" - in 'getSchools'");
                System.out.println("queryS is: "+queryS);
                return schoolsV;
            }
            String nextSchNumS = "";
            String nextSchNameS = "";
            String ndistS = "";
            try{
                if(resSponsorRdbRS != null && resSponsorRdbRS.first()){
                    do{
                        ndistS = resSponsorRdbRS.getString("spdistrict");
                        if(ndistS == null){ndistS = "";}
                        ndistS = ndistS.trim();
                        nextSchNumS = resSponsorRdbRS.getString("spschool");
                        if(nextSchNumS == null){nextSchNumS = "";}
                        nextSchNumS = nextSchNumS.trim();
                        nextSchNameS = resSponsorRdbRS.getString("spname");
                        if(nextSchNameS == null){nextSchNameS = "";}
                        nextSchNameS = nextSchNameS.trim();
                        // Rows with an empty school number or name are skipped. With a non-"700"
                        // original school, a row is kept only when both district and school match
                        // the originals.
                        if(!nextSchNumS.equals("") && !nextSchNameS.equals("")){
                            if(!origSchoolS.equals("700")){
                                if(nextSchNumS.equals(origSchoolS) && ndistS.equals(origDistrictS)){//got it if right district and school
                                    schoolsV.addElement(nextSchNumS);
                                }
                            }
                            else{schoolsV.addElement(nextSchNumS);}
                        }
                    }while(resSponsorRdbRS.next());
                }
            }
            catch(Exception processRSEx){
                myDialog = new showDialog(setupDialog.getContentPane(),"Unable to get schools for selection.\nContact your system administrator !!!");
                System.out.println("processRSEx is: "+processRSEx+" - in 'getSchools'");
            }
        }
        catch(Exception e){
            myDialog = new showDialog(setupDialog.getContentPane(),"Unable to get school numbers.\nContact your system administrator !!!");
            System.out.println("Exception e is: "+e+" in - getSchools");
        }
        return schoolsV;
    }//end of method getSchools

    void refreshdistcombos(){
        try{
            Vector distsV = getDists();
            if(distsV == null){distsV = new Vector(1,1);}
            if(distC != null){
                try{
                    distC.removeAllItems();
                }
                catch(Exception clearoldboxlist){System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  "+clearoldboxlist.toString());}
            }
            for(int tI = 0;tI < distsV.size();tI++){
                String distnoS = distsV.elementAt(tI).toString();
                if(distnoS == null){distnoS = "";}
                distnoS = distnoS.trim();
                if(!distnoS.equals("")){
                    // This repeats the district filter from getDists, so the combo also holds up
                    // if the vector came from elsewhere.
                    if(origSchoolS.equals("700") || distnoS.equals(origDistrictS)){//show them all
                        distC.addItem(distnoS);
                    }
                }
            }//end of for loop
            try{
               // An empty original district selects the first entry instead. If the combo is
               // empty, that call throws and is only logged.
               if(!origDistrictS.equals("")){distC.setSelectedItem(origDistrictS);}
               else{distC.setSelectedIndex(0);}
            }catch(Exception seldefnew){System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  "+seldefnew.toString());}
            distC.repaint();
        }
        catch(Exception refredstbox){System.out.println("in method 'refreshdistcombos', exception refredstbox is:  "+refredstbox.toString());}
    }//end of method refreshdistcombos

    void refreshschcombos(){
        try{
            Vector tschsV = new Vector(1,1);
            tschsV = getSchools();
            if(tschsV == null){tschsV = new Vector(1,1);}
            // An empty list gets one "" entry so the loop runs once. That entry is then dropped
            // because its number is empty, and an empty combo makes setSelectedIndex(0) throw,
            // which is caught.
            if(tschsV.size() < 1){tschsV.addElement("");}
            
            if(schoolC != null){
                try{
                    schoolC.removeAllItems();
                }
                catch(Exception clearoldboxlist){System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  "+clearoldboxlist.toString());}
            }
            String selschnonameS = "";
            for(int tI = 0;tI < tschsV.size();tI++){
                // Each entry is trimmed, and the school number is the text before the first space.
                // Entries whose number is empty are skipped, including the "" placeholder added
                // for an empty result.
                String schnonameS = tschsV.elementAt(tI).toString();
                if(schnonameS == null){schnonameS = "";}
                schnonameS = schnonameS.trim();
                String schnoS = schnonameS;
                int spaceLocI = schnonameS.indexOf(" ",0);
                if(spaceLocI > -1){schnoS = schnoS.substring(0,spaceLocI);}
               if(!schnoS.equals("")){
                    // When the original school is "700", every school is listed and the "700"
                    // entry is preselected. For any other school, only that school is listed and
                    // it becomes the selection.
                    if(origSchoolS.equals("700") || schnoS.equals(origSchoolS)){
                 schoolC.addItem(schnonameS);
                    if(origSchoolS.equals("700") && schnoS.equals("700")){selschnonameS = schnonameS;}
                    else if(!origSchoolS.equals("700")){selschnonameS = schnonameS;}
            }
               }}//end of for loop, went through schools
          try{if(!selschnonameS.equals("")){setComboValue(schoolC,selschnonameS);}
        else{schoolC.setSelectedIndex(0);}
          }catch(Exception seldefnew){System.out.println("in method 'refreshschcombos, exception seldefnew is:  "+seldefnew.toString());}
        schoolC.repaint();
        }
        catch(Exception refreschbox){System.out.println("in method 'refreshschcombos', exception refreschbox is:  "+refreschbox.toString());
        System.out.println("was trying to fresh the school box since the user");                    System.out.println("changed the year or district");}
    }//end of method refreshschcombos

    void setComboValue(PAMSComboBox myCombo,String setValueS){
        try{
            int nxtNdexI = -1;
            String tmpValS = "";
            boolean matchFoundBool = false;
            // The do-while leaves nxtNdexI on the first matching item, or on getItemCount() when
            // nothing matches. The clamp below turns that overflow into index 0, so an unmatched
            // value selects the first item.
            do{
                nxtNdexI++;
                if(nxtNdexI < myCombo.getItemCount()){
                    tmpValS = (String)myCombo.getItemAt(nxtNdexI);
                    if(tmpValS == null){tmpValS = "";}
                    tmpValS = tmpValS.trim();
                    int spaceLocI = -1;
                    spaceLocI = tmpValS.indexOf(" ",0);
                    if(spaceLocI > -1){tmpValS = tmpValS.substring(0,spaceLocI);}
                    if(tmpValS.equals(setValueS)){matchFoundBool = true;}//found match, so stop checking
                }//end of if more records in combo box
                else{matchFoundBool = true;}//no match found, so quit checking
            }while(!matchFoundBool);
            if(nxtNdexI < 0){nxtNdexI = 0;}
            // An empty combo yields index 0 here too, and setSelectedIndex(0) then throws. The
            // catch below tries index 0 again and only logs the failure.
            if(nxtNdexI > (myCombo.getItemCount()-1)){nxtNdexI = 0;}//no match, so choose first item
            try{myCombo.setSelectedIndex(nxtNdexI);}
            catch(Exception setComboEx){System.out.println("setting combo error nxtNdexI is:  "+nxtNdexI); myCombo.setSelectedIndex(0);}
        }
        catch(Exception setComboEx){
            try{myCombo.setSelectedIndex(0);}
            catch(Exception vendsetEx){System.out.println("unable to correctly set the combo in the setup's combo box");}
        }
    }//end of method setComboValue
    
}
