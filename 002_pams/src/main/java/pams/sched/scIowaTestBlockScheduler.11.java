package pams.sched;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.showDialog;

public class scIowaTestBlockScheduler implements Runnable,  java.awt.print.Printable {
    PCLDataLink dlink = null;

    String asofdateS ="";
    String AutoYear ="";

    //variables concerning student roster screen
    JFrame sturostF;
    iowatestblockrosterTblModel miowablksturosterM;
    JPanel rostmidP = new JPanel();
    JScrollPane rosterSP = new JScrollPane();
    JTable rosterTbl = new JTable();
    JDialog schedStatsDial2 = null;
    Color lightBlueColor = new Color(204, 255, 255);
    Color panelbg = new Color(102, 153, 153);
    Color lightGreenColor = new Color(204, 255, 204);
    Color yellowColor = new Color(250, 251, 206);

    private void showblkroster(String inblknoS, Container inpane, String indistS, String inschS){
        try {
            // An empty or all-blank block number is rejected before any query so that "14." is
            // never parsed.
            if (inblknoS == null) inblknoS = "";
            inblknoS = inblknoS.trim();
            if(inblknoS.equals("")) {
                if (inpane != null) {
                    new showDialog(inpane, "Unable to show the roster.\n\nAn invalid block number was found.\n\nBlocknumber:  " + inblknoS + "\n", true);
                }
                return;
            }
            if (indistS == null) indistS = "";
            indistS = indistS.trim();
            if (inschS == null) inschS = "";
            inschS = inschS.trim();

            PreparedStatement blkstuPS = null;
            ResultSet blkstuRS = null;
            try{
                // currDateS is formatted in the default time zone but not bound to the query; the
                // as-of filter uses asofdateS instead.
                Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                sdf.setTimeZone(TimeZone.getDefault());
                String currDateS = sdf.format(cal.getTime());    //date only
                if (currDateS == null) currDateS = "";
                currDateS = currDateS.trim();

                // the block number is bound as the fractional part of 14.<blockno>
                String restuS = "select distinct stsidno, stlname,stfname,stmidname, stgrade from stu0001 where styear = ? and stdistrict = ? and stschool = ? and stfloat8 = ?";
                // The as-of filter adds two more placeholders, so parameters 5 and 6 must be bound
                // under the same condition; if the condition checks ever differ, the statement
                // fails with an unbound or extra parameter.
                if(!asofdateS.equals("")) restuS += " and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY'))  and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
                restuS += " order by stlname,stfname";
                    // The statement text and parameter order must stay in step: 1 year, 2
                    // district, 3 school, 4 block value, then the optional dates.
                    blkstuPS = dlink.prepareStatement(restuS,false);
                    blkstuPS.setString(1, AutoYear);
                    blkstuPS.setString(2, indistS);
                    blkstuPS.setString(3, inschS);
                    // The block number is bound as the fractional part of a double, so "7" becomes
                    // 14.7 and "07" becomes 14.07; leading zeros change the value matched, and a
                    // non-numeric block number throws here and lands in the catch below.
                    blkstuPS.setDouble(4, Double.parseDouble("14." + inblknoS));
                    if(!asofdateS.equals("")) {
                            blkstuPS.setString(5, asofdateS);
                            blkstuPS.setString(6, asofdateS);
                    }
                System.out.println("query to get stu roster for block:  "+inblknoS+" is:  "+blkstuPS.toString());
                blkstuRS = blkstuPS.executeQuery();
            }catch(Exception getblkstus){ 
                System.out.println("in method 'showblkroster', exception getblkstus is:  "+getblkstus);
                if (inpane != null) {
                    new showDialog(inpane, "Problem reading students for blocknumber:  " + inblknoS + "\n\nERROR:\n\n"+getblkstus.toString(), true);
                    // The return sits inside the null check, so without a pane a failed query
                    // still continues with blkstuRS possibly null.
                    return;
                }
            }
            // When inpane is null, neither branch returns, so execution falls through to the do
            // loop; with a null result set that throws and is caught by the outer handler, which
            // also shows nothing without a pane.
            if((blkstuRS == null || !blkstuRS.first())) {
                if (inpane != null) {
                    new showDialog(inpane, "No active students were found for blocknumber:  " + inblknoS + "\n", true);
                    return; 
                }
            }

                Vector stusV = new Vector(1, 1);
                int mstucntI = 0;
                // A do-while is used because first() has already moved the cursor onto row one; a
                // plain while on next() would skip the first student.
                do {
                    String tsidnoS = "";
                    String tlnameS = "";
                    String tfnameS = "";
                    String tmidnameS = "";
                    String tgdS = "";
                    tsidnoS = blkstuRS.getString("stsidno");
                    tlnameS = blkstuRS.getString("stlname");
                    tfnameS = blkstuRS.getString("stfname");
                    tmidnameS = blkstuRS.getString("stmidname");
                    tgdS = blkstuRS.getString("stgrade");

                    if (tsidnoS == null) tsidnoS = "";
                    tsidnoS = tsidnoS.trim();
                    if (tlnameS == null) tlnameS = "";
                    tlnameS = tlnameS.trim();
                    if (tfnameS == null) tfnameS = "";
                    tfnameS = tfnameS.trim();
                    if (tmidnameS == null) tmidnameS = "";
                    tmidnameS = tmidnameS.trim();
                    if (tgdS == null) tgdS = "";
                    tgdS = tgdS.trim();

                    Vector colsV = new Vector(1, 1);
                    colsV.addElement(tsidnoS);
                    // Missing name parts become empty strings, so a student with no first or
                    // middle name still yields "Last, " with trailing spaces rather than null
                    // text.
                    colsV.addElement(tlnameS+", "+tfnameS+" "+tmidnameS);
                    colsV.addElement(tgdS);
                    stusV.addElement(colsV);
                    colsV = null;
                    // The count passed to the roster title equals stusV.size(), since one row is
                    // added for every cursor position.
                    mstucntI++;
                } while (blkstuRS.next());

                if (stusV != null && stusV.size() > 0) {
                    showsturostscreen(stusV, inpane, inblknoS, mstucntI);
                }   
        }catch(Exception showrostall){
            System.out.println("in method 'showblkroster', exception showrostall is:  "+showrostall);
            if (inpane != null) {
                new showDialog(inpane, "Problem found while displaying the roster.\n\nERROR:\n\n" + showrostall, true);
            }
        }
    }


    //method to show student roster screen
    private void showsturostscreen(Vector instusV, Container inpane, String inblknoS, int mstucntI){
        try{
            if (inblknoS == null) inblknoS = "";
            inblknoS = inblknoS.trim();
            if (instusV == null || instusV.size() < 1) return;
            //check for previous student roster screen
            if(sturostF != null){
                try{
                    //do some cleanup
                    sturostF.setVisible(false);
                    sturostF.dispose();
                    sturostF = null;
                }catch(Exception removeoldrost){ System.out.println("exception removeoldrost is:  "+removeoldrost); }
            }

            sturostF = new JFrame();
            sturostF.setTitle("STUDENT ROSTER FOR BLOCK NUMBER "+ inblknoS);
            sturostF.setSize(new Dimension(390, 515));
            sturostF.setLocation(60, 30);

            JPanel remainP = new JPanel(new BorderLayout());
            JPanel retopP = new JPanel();
            rostmidP = new JPanel();
            JPanel rebotP = new JPanel();
            JPanel rebuttonP = new JPanel();

            remainP.setBackground(panelbg);
            retopP.setBackground(panelbg);
            rostmidP.setBackground(panelbg);
            rebotP.setBackground(panelbg);
            rebuttonP.setBackground(panelbg);
            
            sturostF.getContentPane().add(remainP);
            rebotP.add(rebuttonP);

            remainP.add(retopP, BorderLayout.NORTH);
            remainP.add(rostmidP, BorderLayout.CENTER);
            remainP.add(rebotP, BorderLayout.SOUTH);

            JLabel retopL = new JLabel();
            String remsgS = "Student Roster For Blocknumber "+ inblknoS+ "  Number of Students:  "+mstucntI;
            retopL.setForeground(Color.red);
            retopL.setBackground(panelbg);
            retopL.setText(remsgS);
            retopP.add(retopL);

            // The current rosterSP is attached first and then replaced inside showrostertable,
            // which removes it and adds the newly built scroll pane.
            rostmidP.add(rosterSP, null);
            rosterSP.getViewport().add(rosterTbl, null);

            miscButton reokB = new miscButton("OK", "Click to close this screen");
            rebuttonP.add(reokB);
            reokB.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent ae) {
                    try {
                        // The listener reads the field at click time, so if a newer roster frame
                        // has replaced it, OK closes that newer frame instead of the one the
                        // button sits in.
                        sturostF.setVisible(false);
                        sturostF.dispose();
                    }catch(Exception closerost){ System.out.println("EXCEPTION closerost is:  "+closerost); }
                }});

            //show table
            showrostertable(instusV);
            sturostF.repaint();
            sturostF.setVisible(true);
            sturostF.toFront();

        }catch(Exception showsturostall){ System.out.println("in method 'showsturostscreen', exception showsturostall is:  "+showsturostall); }
    }


    private void showrostertable(Vector tablesInfoV){
        try{
            try{
                // Removal is wrapped on its own so that a scroll pane not yet in the panel does
                // not stop the rebuild.
                rostmidP.remove(rosterSP);
            }catch(Exception scrollRmEx){ }
            rosterTbl.removeAll();
            rostmidP.revalidate();
            rostmidP.repaint();

            Vector myrostertableheadersV = new Vector(1, 1);
            
            myrostertableheadersV = new Vector(1, 1);
            myrostertableheadersV.addElement("SIDNO");
            myrostertableheadersV.addElement("NAME");
            myrostertableheadersV.addElement("GD");

            // Row and column counts are taken from the same vectors handed to the model, so the
            // model's size always matches the data given.
            miowablksturosterM = new iowatestblockrosterTblModel(tablesInfoV, myrostertableheadersV, tablesInfoV.size(), myrostertableheadersV.size());

            //create tablesorter object based on the roster model, handles all operations w/ table including sort
            TableSorter fastblkrostertableSorter = new TableSorter(miowablksturosterM);
            rosterTbl = new JTable(fastblkrostertableSorter);
            //checkbox that turns edit mode on when selected
            final JCheckBox checkIowaTestBlockChangeTo = new JCheckBox();
            checkIowaTestBlockChangeTo.addChangeListener(new ChangeListener(){
                public void stateChanged(ChangeEvent e){
                    if(checkIowaTestBlockChangeTo.isSelected()){
                            // The anonymous class reads fastblkrostertableSorter, which is legal
                            // because the local variable is never reassigned after creation.
                            fastblkrostertableSorter.editing = true;
                    }
                }
            });            
            fastblkrostertableSorter.addMouseListenerToHeaderInTable(rosterTbl, checkIowaTestBlockChangeTo);

            rosterTbl.getTableHeader().setReorderingAllowed(false);
            rosterTbl.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
            rosterTbl.setCellSelectionEnabled(false);
            rosterTbl.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);

            // The constants 20 and 30 are JScrollPane policies: vertical scroll bar always shown
            // and horizontal scroll bar shown as needed.
            rosterSP = new JScrollPane(rosterTbl, 20, 30);//create the pane to display the table
            rosterTbl.setPreferredScrollableViewportSize(new Dimension(360, 375));

            JTableHeader aHeader = rosterTbl.getTableHeader();//get ref to the header
            aHeader.setReorderingAllowed(false);//disallow column reordering
            aHeader.addMouseListener(new MouseAdapter(){//add a listener specific to the header
                @Override
                public void mousePressed(MouseEvent me) {
                    //set edit mode to false when header clicked
                    fastblkrostertableSorter.editing = false;
                }//end mousePressed
            });//end addMouseListener
            //setup columns on table
            setrosterColumnSizes();
            setrosterColumnTips(myrostertableheadersV);

        rostmidP.add(rosterSP);
        rostmidP.revalidate();
        rostmidP.repaint();        
        }catch(Exception allEx){ System.out.println("in 'showreschedtable', exception allEx is: " + allEx);
                // If schedStatsDial2 is still null, this call throws inside the catch, and that
                // exception is not caught here.
                new showDialog(schedStatsDial2.getContentPane(), "Unable to show the block header selection table.", true);
        }//end catch
    }//end showrostertable

    //MethodSetColumnSize
    public void setrosterColumnSizes() {
      try{
                TableColumn column = null;
                Component comp = null;
                int headerWidth = 0;
                int cellWidth = 0;
                int numCols = rosterTbl.getModel().getColumnCount();
                // Passing AUTO_RESIZE_OFF prevents a fit-to-width pass, so the fixed widths set
                // below are kept.
                rosterTbl.sizeColumnsToFit(javax.swing.JTable.AUTO_RESIZE_OFF);
                for (int ii = 0; ii < numCols; ii++) {
                    column = rosterTbl.getColumnModel().getColumn(ii);
                    // A missing column stops sizing of all later columns, not only the current
                    // one.
                    if (column == null) return;

                    // Columns are matched by header name rather than by position, so reordering
                    // the header vector keeps each width with its column.
                    if (ii == getRosterColNumByHeadName("SIDNO")){
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(80);
                        column.setWidth(80);
                    }
                    else if (ii == getRosterColNumByHeadName("NAME")){
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(250);
                        column.setWidth(250);
                    }
                    else if (ii == getRosterColNumByHeadName("GD")){
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                    }
                    else{
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                    }//end else
                }//end for
            }
            catch( Exception e ) {
                System.out.println("In 'setrosterColumnSizes' Exception e is:'"+e);
                System.out.println("Table's columns will NOT be sized");
          }//end catch
    }//end methodSetColumnSizes

    //MethodSetColumnTips
    public void setrosterColumnTips(Vector myrostertableheadersV) {
        TableColumn column = null;
        for( int i=0; i < myrostertableheadersV.size(); i++ ){
            // This assumes the table has at least as many columns as the header vector; a shorter
            // column model throws here, and this method has no catch.
            column = rosterTbl.getColumnModel().getColumn(i);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

            // The model index is compared, so tooltips stay with their data even if the view order
            // differs from the model order.
            if (column.getModelIndex() == getRosterColNumByHeadName("SIDNO")) {
                renderer.setToolTipText("Student's sidno");
                column.setCellRenderer(renderer);
            }
            else if(column.getModelIndex() == getRosterColNumByHeadName("NAME")){
                renderer.setToolTipText("Student's name");
                column.setCellRenderer(renderer);
            }
            else if(column.getModelIndex() == getRosterColNumByHeadName("GD")){
                renderer.setToolTipText("Student's grade");
                column.setCellRenderer(renderer);
            }
        }
    }//end SetColumnTips

    private void scrollRowToTop(JTable inTable, int row, TableSorter insorter){
            try{
                int r = row;
            int maxRow = inTable.getRowCount();
            // The view first jumps 17 rows past the target, or to the last row near the end, and
            // then back to the target, so the target ends at the top of the viewport rather than
            // the bottom; with row 5 of 100 rows it scrolls to 22 and then to 5.
            if (row + 17 > maxRow)  r = maxRow - 1;
            else    r = row + 17;
            // Each scroll step is caught on its own so a failure on the forward jump still allows
            // the second step.
            try{ makeRowVisible(inTable, r, insorter); }catch (Exception exc){ System.out.println("Scroll Row To Top: make row visible 1");}
            try { makeRowVisible(inTable, row, insorter);  }catch (Exception exc){ System.out.println("Scroll Row To Top: make row visible 2"); }
        }catch(Exception scrrollerr){ System.out.println("in method 'scrollRollToTop', exception scrrollerr is:  "+scrrollerr); }
    }

    private void makeRowVisible(JTable table, int row, TableSorter tblSorter){
        try{
            int elementSort = tblSorter.getSortColNum();
            // The sort column is used only to choose a cell rectangle on that row; any column
            // would scroll vertically to the same place.
            Rectangle cellRect = table.getCellRect(row, elementSort, true);
            if (cellRect != null) table.scrollRectToVisible(cellRect);
        }catch(Exception mkrowvis){ System.out.println("in method 'makeRowVisible', exception mkrowvis is:  "+mkrowvis); }
    }//end make row visible

    public void setAutoColumns2(JTable tempTable){
        try{
            TableColumn column = null;
            // A row height of 17 matches the 17-row jump used in scrollRowToTop.
            tempTable.setRowHeight(17);
            // One non-editable text field is shared as the editor for every column except 0 and 5,
            // so those cells open without accepting input.
            JTextField UneditableTextField = new JTextField();
            UneditableTextField.setEditable(false);

            tempTable.setCellSelectionEnabled(false);
            tempTable.setRowSelectionAllowed(true);

            int lastSize = tempTable.getColumnCount();

                // define the column widths
                int thin = 30;
                int small = 43;
                int normal = 60;
                int wide = 65;
                int extrawide = 120;

                // set column sizes
                for (int i=0; i < lastSize; i++ ){
                    column = tempTable.getColumnModel().getColumn(i);
                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                    // set particular column sizes
                    switch (i){
                        // Column 0 keeps the default editor and renderer and only gets a width, so
                        // it stays editable where the model allows it.
                        case 0:
                            column.setPreferredWidth(25);
                            break;

                        case 1:   // Block Number
                            column.setPreferredWidth(small);
                            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                            renderer.setToolTipText("Block Number");
                            renderer.setBackground(lightGreenColor);
                            column.setCellRenderer(renderer);
                            break;

                        case 2:   // count at time of scheduling
                            // Count and grade use thin minus 7, so 30 - 7 gives 23 pixels.
                            column.setPreferredWidth(thin - 7);
                            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                            renderer.setToolTipText("Once Started:: Number of Students Scheduled During This Scheduling Process");
                            renderer.setBackground(lightBlueColor);
                            column.setCellRenderer(renderer);
                            break;

                        case 3:   // grade
                            column.setPreferredWidth(thin - 7);
                            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                            renderer.setToolTipText("Grade level for this block");
                            renderer.setBackground(lightBlueColor);
                            column.setCellRenderer(renderer);
                            break;

                        case 4:   //leader name
                            column.setPreferredWidth(extrawide);
                            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                            renderer.setToolTipText("Block Homeroom Teacher");
                            renderer.setBackground(yellowColor);
                            column.setCellRenderer(renderer);
                            break;

                        case 5:   // hidden column
                            // Setting min, max, preferred and current width to 0 hides the column
                            // while keeping its data in the model; min and max must both be 0 or
                            // the user could drag it back open.
                            column.setMinWidth(0);
                            column.setMaxWidth(0);
                            column.setPreferredWidth(0);
                            column.setWidth(0);
                            break;
                            
                        case 6: //title/name
                            column.setPreferredWidth(extrawide);
                            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                            renderer.setToolTipText("Block Title/Name");
                            renderer.setBackground(yellowColor);
                            column.setCellRenderer(renderer);
                            break;

                        case 7:   // block's room number
                            column.setPreferredWidth(small);
                            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                            renderer.setToolTipText("Block Homeroom Number");
                            renderer.setBackground(lightBlueColor);
                            column.setCellRenderer(renderer);
                            break;

                        case 8:   // notes about block
                            column.setPreferredWidth(extrawide);
                            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                            renderer.setToolTipText("Block Notes");
                            renderer.setBackground(lightGreenColor);
                            column.setCellRenderer(renderer);
                            break;

                        // Columns past index 8 fall back to the small width and an uneditable
                        // editor with a placeholder tooltip.
                        default:
                            column.setPreferredWidth(small);
                            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                            renderer.setToolTipText("UNDECIDED");
                            renderer.setBackground(lightGreenColor);
                            column.setCellRenderer(renderer);

                    }  // end switch
                }  //end for lastsize

            }catch (Exception setblocktblcols){ System.out.println("exception setblocktblcols is:  "+setblocktblcols); }
	}  //end method setAutoColumns2
}
