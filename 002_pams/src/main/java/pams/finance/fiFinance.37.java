package pams.finance;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import pams.misc.DataLink;
import pams.misc.miscTableHide;
import pams.misc.showDialog;

/**
 * Frame for the finance module. It turns database result sets into row vectors and shows them in a
 * sortable table whose headers and column widths depend on a title code.
 */
public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener, MouseListener, TableModelListener, KeyListener,Printable {
    
    JPanel myTablePanel = new JPanel();
    JScrollPane myTblScroll = new JScrollPane();
    JTable myTable = new JTable();
    Vector yearTblHeadersV = new Vector(1,1);
    Vector year2TblHeadersV = new Vector(1,1);
    
    Vector yearCatHeadersV = new Vector(1,1);
    
    JLabel processLabel;
    JProgressBar pbar = new JProgressBar();
    JDialog processDialog;
    JPanel processPanel;
    JPanel processPanel2;
    miscTableHide myTblModel;
    ResultSet tmpRS;
    
    DataLink dlink = null;
    
    TableModel model;
    
    String currentName;
    String dateOut;
    
    fiTableSorter tableSorter;
    
    JPanel alpha = new JPanel();
    
    private boolean DEBUG = true;
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;

    showDialog myDialog;
    
    String[] month = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    /**
     * colu and row are updated by the selection listeners in createReport and always hold the last
     * selected cell.
     */
    int colu;
    int row;
    int count;
    
    /*
     *  This next section of code is used to read information obtained from the
     *  SQL databases and reformate it to put the information into the JavaTables.
     *
     *
     *  'createReport' is used to put the information from the SQL table into the
     *  JavaTable used for the Finance module.
     *
     *
     *  'createPostList' is used to put the posted accounts in to the JavaTable
     *  used in the Post Batches section of the Finance module.
     *
     *
     *  'createRPVList' is used to put the posted accounts in to the JavaTable
     *  used in the RPV section of the Finance module.
     *
     ******************************************************************************/
    
    /*
     *  Objective: Create a processing message, when converting the batches
     */
    
    Vector createPostList(ResultSet stusRS, boolean prog){
        
        //In this routine a vector is created to populate the fields on the screen with the correct
        //information.  The vector is passed into the 'tableInfoV' in the DefaultTableModel,
        //therefore it is very important that the fields be in the correct order
        //in order to put the information in the correct columns with the
        //correct headers.
        
        Vector returnV = new Vector(1,1);
        try{
            
            if (stusRS == null){
                //this means that there were not any accounts meeting the selection criteria
                return returnV;
            }//endif
            
            // first() throws on a forward-only result set, so such input gives an empty list
            // instead of rows.
            try{
                stusRS.first();
            }catch(Exception convertFirstEx){
                System.out.println("Error 87: in 'createPostList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }//endtry
            
            if (stusRS.first()){
                
                Vector trialV = new Vector(1,1);
                Vector colsV = new Vector(1,1);
                
                trialV = new Vector(1,1);
                
                // The leading blank row has 17 cells, the same width as each data row built below.
                trialV.addElement("");
                trialV.addElement("");
                trialV.addElement("");
                trialV.addElement("");
                trialV.addElement("");
                trialV.addElement("");
                trialV.addElement("");
                trialV.addElement("");
                trialV.addElement("");
                trialV.addElement("");
                trialV.addElement("");
                trialV.addElement("");
                trialV.addElement("");
                trialV.addElement("");
                trialV.addElement("");
                trialV.addElement("");
                trialV.addElement("");
                
                
                
                returnV.addElement(trialV);
                
                String m ="";
                String d ="";
                String y ="";
                if (prog == true){
                    showProcessingMsg();
                }//endif
                
                
                
                //creating processing message; Place pointer to the end of the file
                stusRS.last();
                // After last(), getRow() gives the row count used as the progress maximum. first()
                // has already proved there is at least one row.
                int rows = stusRS.getRow();
                //setting the maximum for the progress bar
                pbar.setMaximum(rows);
                //setting the current processed record to one
                int procCounter = 1;
                //moving the pointer back to the beginning
                stusRS.first();
                
                do{
                    if (prog == true){
                        processLabel.setText(" Processing record " + procCounter + " of " + rows);
                        processPanel2.repaint();
                        
                        pbar.setValue(procCounter);
                        // The loop runs on the calling thread, so repaint() would only queue a
                        // request. Painting through getGraphics() makes the progress show straight
                        // away.
                        processPanel.paint(processPanel.getGraphics());
                        
                        pbar.setStringPainted(true);
                        procCounter++;
                    }//endif
                    
                    String ttype = stusRS.getString("glttype");
                    ttype = (ttype!=null)?ttype.trim():"";
                    
                    // This local month hides the month array field for the rest of the loop.
                    String month = stusRS.getString("glmonth");
                    month = (month!=null)?month.trim():"";
                    
                    String comm = stusRS.getString("glcomm");
                    comm = (comm!=null)?comm.trim():"";
                    
                    String po = stusRS.getString("glponumber");
                    po = (po!=null)?po.trim():"";
                    
                    String venNum = stusRS.getString("glvenno");
                    venNum = (venNum!=null)?venNum.trim():"";
                    // Each missing character adds two spaces, so a 3-character vendor number gets
                    // 8 × 2 = 16 leading spaces. Values 11 characters or longer are unchanged. The
                    // same rule pads venRef to 13, ckno to 10 and the fund number to 8.
                    int hund = venNum.length();
                    for(int i2=hund;i2<11;i2++){
                        venNum = "  "+venNum;
                    }//endfor
                    
                    String venRef = stusRS.getString("glrefno");
                    venRef = (venRef!=null)?venRef.trim():"";
                    int hund3 = venRef.length();
                    for(int i23=hund3;i23<13;i23++){
                        venRef = "  "+venRef;
                    }//endfor
                    
                    String ckno = stusRS.getString("glckno");
                    ckno = (ckno!=null)?ckno.trim():"";
                    
                    String recnum = stusRS.getString("recnum");
                    recnum = (recnum!=null)?recnum.trim():"";
                    
                    int hund4 = ckno.length();
                    for(int i3=hund4;i3<10;i3++){
                        ckno = "  "+ckno;
                    }//endfor
                    
                    // payDate is split on '-' into year, month and day, and anything after a space
                    // in the day (such as a time) is dropped, so "yyyy-mm-dd hh:mm:ss" becomes
                    // "mm-dd-yyyy". Fewer than three parts throws and ends the whole list through
                    // the outer catch.
                    String payDate = stusRS.getString("glpaydate");
                    // m, d and y are declared outside the loop, so a row with a null payDate shows
                    // the previous row's date, or "--" on the first row.
                    if (payDate == null){
                        payDate = "";
                    }else{
                        
                        StringTokenizer str = new StringTokenizer(payDate,"-");
                        
                        y = str.nextToken();
                        y = y.trim();
                        
                        m = str.nextToken();
                        m = m.trim();
                        
                        d = str.nextToken();
                        d = d.trim();
                        
                        StringTokenizer str2 = new StringTokenizer(d," ");
                        
                        d = str2.nextToken();
                        d = d.trim();
                        
                        
                        
                    }//endif
                    String cat = stusRS.getString("glcat");
                    cat = (cat!=null)?cat.trim():"";
                    
                    String div = stusRS.getString("gldiv");
                    div = (div!=null)?div.trim():"";
                    // A database value stored as the text "null" is shown as empty.
                    if (div.equals("null")){
                        div = "";
                    }//endif
                    // The integer part is left-padded to a width of 8 using two spaces per missing
                    // digit, and the fraction is padded to two digits, or ".00" is added if there
                    // is none. Example: "123.5" has integer part "123", so 5 × 2 = 10 spaces go in
                    // front and "0" goes at the end, giving "          123.50". An empty value
                    // throws on nextToken and stays "", and a fraction longer than two digits is
                    // left as it is.
                    String bal = stusRS.getString("glfundbal");
                    bal = (bal!=null)?bal.trim():"";
                    try{
                        StringTokenizer st = new StringTokenizer(bal, ".");
                        int len = st.countTokens();
                        String k = st.nextToken();
                        int hund5 = k.length();
                        for(int i=hund5;i<8;i++){
                            bal = "  "+bal;
                        }//endfor
                        if (len == 2){
                            String p = st.nextToken();
                            int zeros = p.length();
                            for(int n = zeros;n<2;n++){
                                bal = bal + "0";
                            }
                            
                        }else{
                            bal = bal + ".00";
                        }//endif
                        
                    }catch (Exception eir){
                        System.out.println("Beginning Balance did not convert");
                    }//endtry
                    String fun = stusRS.getString("glfundno");
                    fun = (fun!=null)?fun.trim():"";
                    int hund6 = fun.length();
                    for(int i4=hund6;i4<8;i4++){
                        fun = "  "+fun;
                    }//endfor
                    
                    
                    // Column order must match the header vector: two blanks, type, month, vendor
                    // number, reference, check number, date, fund, balance, category, division,
                    // PO, blank, comment, blank, record number.
                    colsV = new Vector(1,1);
                    
                    colsV.addElement("");
                    colsV.addElement("");
                    colsV.addElement(ttype);
                    colsV.addElement(month);
                    colsV.addElement(venNum);
                    colsV.addElement(venRef);
                    colsV.addElement(ckno);
                    colsV.addElement(m+"-"+d+"-"+y);
                    //date
                    colsV.addElement(fun);
                    colsV.addElement(bal);
                    colsV.addElement(cat);
                    colsV.addElement(div);
                    colsV.addElement(po);
                    colsV.addElement("");
                    colsV.addElement(comm);
                    colsV.addElement("");
                    colsV.addElement(recnum);
                    returnV.addElement(colsV);
                }while(stusRS.next());
                
                // The dialog is disposed on every normal finish, whether or not prog showed it. An
                // exception here falls to the outer catch, which still returns the rows already
                // built.
                processDialog.dispose();
                return returnV;
                
            }//endif
            return returnV;
            
        }catch(Exception convertRSEx){
            System.out.println("Error 03: in 'createPostList', exception convertRSEx is:  " + convertRSEx);
            return returnV;
        }//endtry
        
    }//endmethod
    
    
    Vector createRPVList(ResultSet stusRS){
        
        //In this routine a vector is created to populate the fields on the screen with the correct
        //information.  The vector is passed into the 'tableInfoV' in the DefaultTableModel,
        //therefore it is very important that the fields be in the correct order
        //in order to put the information in the correct columns with the
        //correct headers.
        
        Vector returnV = new Vector(1,1);
        try{
            
            if (stusRS == null){
                //this means that there were not any accounts meeting the selection criteria
                return returnV;
            }//endif
            
            try{
                stusRS.first();
            }catch(Exception convertFirstEx){
                System.out.println("Error 31: in 'createRPVList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }//endtry
            
            if (stusRS.first()){
                
                do{
                    Vector colsV = new Vector(1,1);
                    
                    String req = stusRS.getString("glreq");
                    if (req == null){
                        req = "";
                    }//endif
                    req = req.trim();
                    
                    String vouc = stusRS.getString("glvoucher");
                    if (vouc == null){
                        // A missing voucher becomes "0" rather than empty. Each row holds only the
                        // requisition and the voucher.
                        vouc = "0";
                    }//endif
                    vouc = vouc.trim();
                    
                    colsV = new Vector(1,1);
                    
                    colsV.addElement(req);
                    
                    colsV.addElement(vouc);
                    
                    
                    returnV.addElement(colsV);
                    
                    
                }
                
                while (stusRS.next());
                
                return returnV;
            }//endif
            return returnV;
            
        }catch(Exception convertRSEx){
            System.out.println("Error 52: in 'createKeyList', exception convertRSEx is:  " + convertRSEx);
            // Only this list builder reports a conversion failure to the user, and it still
            // returns whatever rows were collected.
            myDialog = new showDialog(this.getContentPane(), "Unable to convert rpv information. 2Error: " + convertRSEx, true);
            
            return returnV;
        }//endtry
        
    }//endmethod
    
    Vector createReceiptList(ResultSet temp, int checkno, String maxRec){
        
        //In this routine a vector is created to populate the fields on the screen with the correct
        //information.  The vector is passed into the 'tableInfoV' in the DefaultTableModel,
        //therefore it is very important that the fields be in the correct order
        //in order to put the information in the correct columns with the
        //correct headers.
        
        Vector returnV = new Vector(1,1);
        try{
            
            if (temp == null){
                //this means that there were not any accounts meeting the selection criteria
                return returnV;
            }//endif
            
            try{
                temp.first();
            }catch(Exception convertFirstEx){
                System.out.println("Error 31: in 'createCheckList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }//endtry
            
            // The result set is positioned on its first row again before the loop starts.
            if (temp.first()){
                int total = 0;
                String holdingvenno = "";
                String count = "0";
                if(temp.first()){
                    
                    do{
                        Vector colsV = new Vector(1,1);
                        
                        String ttype = temp.getString("glttype");
                        ttype = (ttype!=null)?ttype.trim():"";
                        
                        String rec = temp.getString("glvenno");
                        rec = (rec!=null)?rec.trim():"";
                        
                        String  desc = temp.getString("glmiscvendname");
                        desc = (desc!=null)?desc.trim():"";
                        
                        String schnum = temp.getString("glschool");
                        schnum = (schnum!=null)?schnum.trim():"";
                        
                        String disnum = temp.getString("gldistrict");
                        disnum = (disnum!=null)?disnum.trim():"";
                        
                        // Only rows without a miscellaneous vendor name look up the vendor table.
                        // The match accepts the row's school, school '700', a blank or empty
                        // school, or a null school, always within the same district.
                        if (desc.equals("")){
                            String query ="Select vevendor from vendor where vevenno ='"+sqlLiteral(rec)+"' AND (veschool IN ( '"+sqlLiteral(schnum)+"','700',' ','') OR veschool is null ) AND vedistrict = '"+sqlLiteral(disnum)+"' ";
                            try{
                                tmpRS = dlink.executeQuery(query,false);
                            }catch(Exception io){
                                System.out.println(query);
                                System.out.println("Error at : "+io);
                            }//endtry
                            // tmpRS is a field, so if the query throws it still holds the previous
                            // lookup's result, or null on the first lookup, which ends the list
                            // through the outer catch.
                            if (tmpRS.first()){
                                desc = tmpRS.getString("vevendor");
                                desc = desc.trim();
                            }//endif
                            
                        }//endif
                        
                        String ref = temp.getString("glrefno");
                        ref = (ref!=null)?ref.trim():"";
                        
                        String date = temp.getString("glpaydate");
                        if (date == null){
                            date = "";
                        }else{
                            
                            StringTokenizer str = new StringTokenizer(date,"-");
                            
                            String y = str.nextToken();
                            y = y.trim();
                            
                            String m = str.nextToken();
                            m = m.trim();
                            
                            String d = str.nextToken();
                            d = d.trim();
                            
                            StringTokenizer str2 = new StringTokenizer(d," ");
                            d = str2.nextToken();
                            d = d.trim();
                            
                            date = m+"-"+d+"-"+y;
                        }//endif
                        count = temp.getString("count");
                        count = (count!=null)?count:"";
                        count = count.trim();
                        ResultSet run = null;
                        String comm = " ";
                        // The comment lookup uses maxRec, which does not change inside the loop,
                        // so every row gets the same comment from the same query.
                        String quer = "Select glcomm from gledger where recnum = '"+sqlLiteral(maxRec)+"'";
                        try{
                            run = dlink.executeQuery(quer,false);
                        }catch(Exception ioe){
                            System.out.println(quer);
                            System.out.println("Error 566 at : "+ioe);
                        }//endtry
                        // If the query threw, run is still null and the resulting exception ends
                        // the whole list through the outer catch, returning only the entries added
                        // so far.
                        if (run.first()){
                            comm = run.getString("glcomm");
                            comm = (comm!=null)?comm:"";
                            comm = comm.trim();
                        }//endif
                        run = null;
                        String fundbal = temp.getString("sum");
                        fundbal = (fundbal!=null)?fundbal:"";
                        fundbal = fundbal.trim();
                        if (!fundbal.equals("")){
                            try{
                                
                                StringTokenizer st = new StringTokenizer(fundbal, ".");
                                
                                int lenght = st.countTokens();
                                
                                String k = st.nextToken();
                                int hund = k.length();
                                for(int i=hund;i<8;i++){
                                    fundbal = "  "+fundbal;
                                }//endfor
                                if (lenght==2){
                                    String p = st.nextToken();
                                    int zeros = p.length();
                                    for(int n = zeros;n<2;n++){
                                        fundbal = fundbal + "0";
                                    }//endfor
                                    
                                }else{
                                    fundbal = fundbal + ".00";
                                }//endif
                                
                            }catch (Exception eir){
                                System.out.println("Fund Balance did not convert" +eir);
                            }//endtry
                        }//endif
                        colsV = new Vector(1,1);
                        
                        // Check numbering groups consecutive rows by vendor name (desc), not by
                        // glvenno. For the same name, count is added to total, and once total
                        // passes 13 the number moves up. A new name moves the number up and resets
                        // total to 0, not to that row's count. Example: checkno 100, vendor A with
                        // count 5 gives 100; the next A row with count 10 makes total 15 and gives
                        // 102.
                        if (holdingvenno.equals(desc)){
                            // An empty or non-numeric count makes parseInt throw, which also ends
                            // the list through the outer catch.
                            total = total+Integer.parseInt(count);
                            if(total > 13){
                                checkno++;
                            }//endif
                        }else if(holdingvenno.equals("")){
                            holdingvenno=desc;
                            total=Integer.parseInt(count);
                        }else{
                            checkno++;
                            total=0;
                            holdingvenno=desc;
                        }//endif
                        
                        // Each field is wrapped in its own one-element vector, so every record
                        // adds eight entries in this order: check number, date, name, fund
                        // balance, vendor number, reference, count, comment. Whatever reads this
                        // list must take it in groups of eight.
                        colsV.addElement(String.valueOf(checkno));
                        returnV.addElement(colsV);
                        
                        colsV = new Vector(1,1);
                        colsV.addElement(date);
                        returnV.addElement(colsV);
                        
                        colsV = new Vector(1,1);
                        colsV.addElement(desc);
                        returnV.addElement(colsV);
                        
                        colsV = new Vector(1,1);
                        colsV.addElement(fundbal);
                        returnV.addElement(colsV);
                        
                        colsV = new Vector(1,1);
                        colsV.addElement(rec);
                        returnV.addElement(colsV);
                        
                        colsV = new Vector(1,1);
                        colsV.addElement(ref);
                        returnV.addElement(colsV);
                        
                        colsV = new Vector(1,1);
                        colsV.addElement(count);
                        // checkno also rises after every row, on top of the rises above. Since
                        // checkno is a parameter passed by value, none of these rises reach the
                        // caller.
                        checkno++;
                        returnV.addElement(colsV);
                        
                        colsV = new Vector(1,1);
                        colsV.addElement(comm);
                        returnV.addElement(colsV);
                        
                        
                        
                    }while(temp.next());
                }//endif
                return returnV;
            }//endif
            return returnV;
            
        }catch(Exception convertRSEx){
            System.out.println("Error 45859: in 'createCheckList', exception convertRSEx is:  " + convertRSEx);
            return returnV;
        }//endtry
        
    }//endmethod
    
    
    
    //Doubles single quotes so a value stays inside its quoted SQL string literal
    private static String sqlLiteral(String value){
        return String.valueOf(value).replace("'", "''");
    }//endmethod
    
    //Trying to get all of the various tables under similar names
    void createReport(Vector tablesInfoV, int title){
        
        // Put everything in a remove command here
        try{
            // Removing a component that is not in the panel has no effect, so this is safe on the
            // first call when nothing has been added yet.
            try{
                myTablePanel.remove(myTblScroll);
                myTablePanel.remove(alpha);
            }catch(Exception scrollRmEx){
                
            }//endtry
            
            myTable.removeAll();
            
            //this is to revalidate the panel that exists
            myTablePanel.revalidate();
            //this is to repaint the panel that exists
            myTablePanel.repaint();
            
            
            // Title 1, 3 and anything from 6 up use year2TblHeadersV. Title 5 uses
            // yearCatHeadersV. Titles 0, 2 and 4 use yearTblHeadersV.
            if ((title>=3&&title!=5&&title!=4)||title==1){
                myTblModel = new miscTableHide(tablesInfoV, year2TblHeadersV);
            }else if (title==5){
                myTblModel = new miscTableHide(tablesInfoV, yearCatHeadersV);
            }else{
                myTblModel = new miscTableHide(tablesInfoV, yearTblHeadersV);
            }//endif
            myTblModel.setCellEdit(true);
            
            
            tableSorter = new fiTableSorter(myTblModel);
            // A new JTable is built on every call, so the listeners added below attach only to
            // this table, and the old table's listeners go with it.
            myTable = new JTable(tableSorter);
            myTable.getTableHeader().setReorderingAllowed(true);
            
            //Allows for the selection of one contiguous interval at a time.
            myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            
            tableSorter.addMouseListenerToHeaderInTable(myTable);
            
            currentName = getSite();
            //This is getting the size of the screen for use in display the tables
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            setTitle("Funds Management System       Site: "+currentName+"    Date: " + dateOut + "   Ver:"+Version());
            
            myTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            
            //Scroll bars are shown only when needed
            myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // Both branches give the same viewport size: the screen less 40 pixels wide and 200
            // pixels high.
            if (title<3){
                myTable.setPreferredScrollableViewportSize(new Dimension(screenSize.width - 40, screenSize.height -200));
                
            }else{
                myTable.setPreferredScrollableViewportSize(new Dimension(screenSize.width - 40, screenSize.height -200));
                
            }//endif
            
            myTable.addKeyListener(this);
            
            //this section of code is used to set the sizes of the columns on the table.  These
            //sizes are set in their own methods.
            if ((title==5)||(title==4)){
                setColumnSizes73(0);
            }else if ((title<3)&&(title!=1)){
                setColumnSizes7(0);
            }else{
                setColumnSizes72(0);
            }//endif
            
            // JTable.setSelectionMode sets both the row and column selection models, so this
            // replaces the single-interval mode set earlier with single selection.
            myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            
            if (ALLOW_ROW_SELECTION) { // true by default
                // getModel() returns the sorter here, so this frame listens to the sorted model
                // rather than to myTblModel directly.
                model = myTable.getModel();
                model.addTableModelListener(this);
                ListSelectionModel rowSM = myTable.getSelectionModel();
                rowSM.addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        
                        //Ignore extra messages.
                        if (e.getValueIsAdjusting()) {
                            return;
                        }//endif
                        
                        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No rows are selected.");
                        } else {
                            //getting the column and row the cursor is on
                            colu = myTable.getSelectedColumn();
                            row = myTable.getSelectedRow();
                            // Selecting a cell in column 1 opens the detail window for the value
                            // in column 0 of that row, using the title this table was built with.
                            if (colu==1){
                                String account = (String)((myTable.getValueAt(row,0)).toString());
                                try{
                                    DetailWindow(account, title);
                                }catch(Exception ie){
                                    System.out.println("Error detail: " +ie);
                                }//endtry
                            }//endif
                            
                        }//endif
                        
                    }//endmethod
                    
                });
                
                
            }//endif
            //This is where you can control what is selected
            if (ALLOW_COLUMN_SELECTION) { // true by default
                if (ALLOW_ROW_SELECTION) {
                }else {
                }//endif
                ListSelectionModel colSM =
                myTable.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        
                        //Ignore extra messages.
                        if (e.getValueIsAdjusting()) {
                            return;
                        }//endif
                        
                        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No columns are selected.");
                        } else {
                            //getting the column and row the cursor is on
                            colu = myTable.getSelectedColumn();
                            row = myTable.getSelectedRow();
                        }//endif
                        
                    }//endmethod
                    
                });
                
                
            }//endif
            
            if (DEBUG) {
                myTable.addMouseListener(new MouseAdapter() {
                    public void mouseClicked(MouseEvent e) {
                    }//endmethod
                });
            }//endif
            // The new scroll pane must be added before revalidate and repaint so the panel lays
            // out and shows the new table.
            myTablePanel.add(myTblScroll);
            
            myTablePanel.revalidate();
            myTablePanel.repaint();
            
            
        }catch(Exception allEx){
            System.out.println("in 'createScreensTable', exception allEx is: " + allEx);
        }//endtry
        
    }//endmethod
    
}//endclass
