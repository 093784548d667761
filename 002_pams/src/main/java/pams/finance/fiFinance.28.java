package pams.finance;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.miscTableHide;

/**
 * Frame that shows the chart of accounts from the gledger table and saves, adds or deletes its
 * rows through clicks on columns 9 and 0.
 */
public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener, MouseListener, TableModelListener, KeyListener, Printable{
	
	/** JPanel which displays the main program name. */
	JPanel myProgNamePanel = new JPanel();
	
	/** JPanel which holds the JScrollPane myTblScroll. */
	JPanel myTablePanel = new JPanel();
	
	/** JScrollPane which houses the JTable myTable.  This provides
	 * scroll bars to the JTable.
	 */
	JScrollPane myTblScroll = new JScrollPane();
	
	/** JTable myTable is customized with the table header and report attributes. */
	JTable myTable = new JTable();
        
	/** This Vector is assigned to the tables header name.  Each value of this
	 * Vector corresponds to a String header name of the table. */
	Vector acTblHeadersV = new Vector(1,1);
        
	miscTableHide myTblModel;
        
	DataLink dlink = null;
	
	String currentName;
	
	String dateOut;
	
	fiTableSorter tableSorter; //sorters
	
	public boolean editable = false;
	
	JPanel alpha = new JPanel();
        
	boolean first;
	/** Set when the delete query fails, which keeps the chart from being reloaded.
	 */
	boolean catchflag = false;
	boolean existFlag;
	String accountNumber="";
	/**
	 * District used when a row's district is blank; scFROM is the matching default for a blank
	 * school.
	 */
	String DistFROM = "00";
	String scFROM = "";
	Object number = "";
        
	int colu;
	int row;
	/**
	 * Row index of the last cell clicked outside the save and delete actions; 0 means the
	 * new-entry row.
	 */
	int alter = 0;
	int colu2 = 5;
	ResultSet check;
	boolean result;
	
	void createEditableAccount(Vector tablesInfoV){
            first = true;
            try {
		try {
                    // Drops the previous table view before a new one is built; removing a
                    // component that was never added has no effect.
                    myTablePanel.remove(myTblScroll);
                    myTablePanel.remove(alpha);
                } 
                catch (Exception scrollRmEx) {} // end of try-catch
		myTable.removeAll();
		myTablePanel.revalidate();
                myTablePanel.repaint();
		// Each call builds a fresh model, sorter and table from tablesInfoV with cells editable,
		// so listeners added to the old table do not carry over.
		myTblModel = new miscTableHide(tablesInfoV, acTblHeadersV);
				myTblModel.setCellEdit(true);
				// The table shows the sorter's view, and header clicks sort through it.
				tableSorter = new fiTableSorter(myTblModel);
				myTable = new JTable(tableSorter);
        
		myTable.getTableHeader().setReorderingAllowed(true);
        
        myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
					
        tableSorter.addMouseListenerToHeaderInTable(myTable);


                    currentName = getSite();
                    this.setTitle("Funds Management System       Site: " + currentName + "    Date: " + dateOut + "   Ver:"+Version());
                    JLabel nameL = new JLabel ("Chart of Accounts",javax.swing.JLabel.LEADING);
                    nameL.setForeground(Color.red);
                    myProgNamePanel.removeAll();
                    myProgNamePanel.add(nameL);
                    
                    myTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
                    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

                    myTblScroll = new JScrollPane(myTable,javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                    // Sized to the screen less 40 pixels wide and 200 high; on a 1280x1024 screen
                    // the viewport is 1240x824.
                    myTable.setPreferredScrollableViewportSize(new Dimension((screenSize.width)-40,(screenSize.height-200)));
				  	myTable.addKeyListener(this);
				  	
                    setColumnSizes2(0);       
                    // Replaces the interval mode set earlier, so only one row can be selected at a
                    // time.
                    myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                myTable.addMouseListener(new MouseAdapter(){
                    public void mouseClicked(MouseEvent mev){
                        // Both are -1 when nothing is selected.
                        colu = myTable.getSelectedColumn();
                        row = myTable.getSelectedRow();
                        String queryS;
                        String upDateRecord;
                        String upDateRecord2;
                        String newQuery;
                        int responce;
                        // The row read below is the one remembered in alter by the last plain cell
                        // click, not the row just clicked, so a column-9 click saves the row
                        // edited before it. Example: edit a cell in row 3 (alter becomes 3), then
                        // click column 9 in row 5, and row 3 is written.
                        int i = alter;

                        /** Reads the values of the last edited row from the table.  Empty
                         * district and school fall back to the defaults, empty numbers to 0.
                         */
                        String dist  = myTable.getValueAt(i,1).toString();
                            if(dist.equals("")){
                                dist = DistFROM;
                            }
                        String school  = myTable.getValueAt(i,2).toString();
                            if(school.equals("")){
                                school = scFROM;
                            }
                        String account = myTable.getValueAt(i,4).toString();
                        account = account.trim();
                        String recnum = myTable.getValueAt(i,16).toString();
                        recnum = recnum.trim();
                        String cat = myTable.getValueAt(i,5).toString();
                           if (cat.equals("")){
                              cat="0";
                           }
                           // Non-numeric text throws here, before any query is built, so nothing
                           // is saved for that click; the same holds for the dept and sub-number
                           // columns below.
                           int catI = Integer.parseInt(cat);
                        String dept = myTable.getValueAt(i,6).toString();
                           if (dept.equals("")){
                              dept="0";
                           }
                           int deptI = Integer.parseInt(dept);
                        Object desc = myTable.getValueAt(i,7);               
                        String post = myTable.getValueAt(i,8).toString();
                        String s = myTable.getValueAt(i,10).toString();
                           if (s.equals("")){
                              s="0";
                           }
                           int sI = Integer.parseInt(s);
                        Object s1 = myTable.getValueAt(i,11);
                        String s2 = myTable.getValueAt(i,12).toString();
                           if (s2.equals("")){
                              s2 = "0";
                           }
                           int s2I = Integer.parseInt(s2);
                        Object s22 = myTable.getValueAt(i,13);
                        String s3 = myTable.getValueAt(i,14).toString();
                           if (s3.equals("")){
                              s3 = "0";
                           }
                           int s3I = Integer.parseInt(s3);
                        Object s33 = myTable.getValueAt(i,15);

                        // An empty post date becomes the date from getLDate, and the same value is
                        // written as both post and pay date.
                        if (post.equals("")){
                           post = getLDate().toString();
                           post = parseDate2(post);
                        }
                        // Rows other than 0 are existing ledger entries and are updated by the
                        // record number in column 16; row 0 is the new-entry row and is handled
                        // below. An empty account skips the update.
                        if (row != 0 && !account.equals("") && colu == 9){
                            queryS = "UPDATE gledger SET glaccount ='"+escapeSqlLiteral(account)+"', "+
                                    "gldistrict ='"+escapeSqlLiteral(dist)+"', "+ 
                                    "glschool ='"+escapeSqlLiteral(school)+"', "+  
                                    "glttype ='00', "+
                                      "glcat ='"+catI+"', "+
                                      "gldept ='"+deptI+"', "+
                                      "glacctdesc ='"+escapeSqlLiteral(desc)+"', "+
                                      "glpostdate ='"+escapeSqlLiteral(post)+"', "+
                                      "glpaydate = '"+escapeSqlLiteral(post)+"', "+
                                      "glsubno ='"+sI+"', "+
                                      "glsubname ='"+escapeSqlLiteral(s1)+"', "+
                                      "glsubno2 ='"+s2I+"', " +
                                      "glsubname2 ='"+escapeSqlLiteral(s22)+"', " +
                                      "glsubno3 ='"+s3I+"', "+
                                      "glsubname3 ='"+escapeSqlLiteral(s33)+"' "+
                                      "WHERE recnum = '"+escapeSqlLiteral(recnum)+"' ";
                            try {
                            dlink.executeUpdate(queryS, false);
                            System.out.println(queryS);
                            JOptionPane.showMessageDialog(fiFinance.this, "Record Saved", "SAVED", JOptionPane.PLAIN_MESSAGE);
                        } // try
                        catch ( Exception rsEx ) {
                            System.out.println("Error 2: in 'getStusRS', rsEx is: " + rsEx);
                            System.out.println("queryS is: " + queryS);
                            JOptionPane.showMessageDialog(fiFinance.this, "Check vendor number " + number + " row. \n Data in that row is not formatted right. \n Changes can not be saved.", "Alter", JOptionPane.WARNING_MESSAGE);
                        } // catch
                        }

                if ((row == 0) && (colu == 9)) {
                                   // Existence is checked against type '00' only. An empty account
                                   // counts as existing, which blocks the insert without showing a
                                   // message.
                                   existFlag = Exist2(cat,account,school,dist, "00");
                                    if( account.equals("")){
                                        existFlag = true;
                                    }
                                    if (existFlag) {
					catchflag = false;
                                if (!account.equals("")) {
					JOptionPane.showMessageDialog(fiFinance.this, number + " already exists.  Please choose a different account number.", "Alter", JOptionPane.INFORMATION_MESSAGE);
                                        }
                                     } else {
                                        // A new account is stored as two rows with the same
                                        // fields: one of type '00', and one of type '01' with an
                                        // entry amount of 0. The delete further down removes both
                                        // types together.
                                        upDateRecord = "INSERT into gledger (glttype, glaccount, glschool,";
                                        upDateRecord += " glpostdate, glpaydate, glsubno, glsubname, glsubno2, gldistrict,";
                                        upDateRecord += "glsubname2, glsubno3, glsubname3, glcat, gldept, glacctdesc) ";
                                        upDateRecord += "VALUES('00', '"+escapeSqlLiteral(account)+"','"+escapeSqlLiteral(school)+"', ";
                                        upDateRecord += "'"+escapeSqlLiteral(post)+"', '"+escapeSqlLiteral(post)+"',"+sI+",'"+escapeSqlLiteral(s1)+"',"+s2I+", '"+escapeSqlLiteral(dist)+"',";
                                        upDateRecord += "'"+escapeSqlLiteral(s22)+"',"+s3I+",'"+escapeSqlLiteral(s33)+"',"+catI;
                                        upDateRecord += ","+deptI+",'"+escapeSqlLiteral(desc)+"')";
                  
                                        upDateRecord2 = "INSERT into gledger (glttype, glaccount, glschool,";
                                        upDateRecord2 += " glpostdate, glpaydate, glsubno, glsubname, glsubno2, gldistrict,";
                                        upDateRecord2 += "glsubname2, glsubno3, glsubname3, glcat, gldept, glacctdesc, glentamt) ";
                                        upDateRecord2 += "VALUES('01', '"+escapeSqlLiteral(account)+"','"+escapeSqlLiteral(school)+"', ";
                                        upDateRecord2 += "'"+escapeSqlLiteral(post)+"','"+escapeSqlLiteral(post)+"',"+sI+",'"+escapeSqlLiteral(s1)+"',"+s2I+", '"+escapeSqlLiteral(dist)+"',";
                                        upDateRecord2 += "'"+escapeSqlLiteral(s22)+"',"+s3I+",'"+escapeSqlLiteral(s33)+"',"+catI;
                                        upDateRecord2 += ","+deptI+",'"+escapeSqlLiteral(desc)+"', '0')";

                                        newQuery =  upDateRecord;
                                        try {
                                            dlink.executeUpdate(newQuery, false);
                                            dlink.executeUpdate(upDateRecord2, false);
                                            System.out.println("this is my query: "+newQuery);
                                        JOptionPane.showMessageDialog(fiFinance.this, "Record Saved", "Saved", JOptionPane.INFORMATION_MESSAGE);

                                        }catch( SQLException rsEx ) {
                                            System.out.println("in 'actionPerform', rsEx is: " + rsEx);
                                            System.out.println("queryS is: " + newQuery);
                                            catchflag = false;
                                            JOptionPane.showMessageDialog(fiFinance.this, account + " was not added.", "Alter", JOptionPane.INFORMATION_MESSAGE);
                                            alter = 0;
                                        } // catch  				               
                                    }
  // The chart is reloaded after every column-9 click on row 0, whether the insert ran, was refused
  // or failed.
  ChartAccount(true, false);
          }   

        /* Clicking column 0 of a row other than the first offers to delete that line item.
         * Before asking, the ledger is checked for transactions that use the account on or
         * after its post date; if there are any, the user is warned instead of being asked.*/
        if (row == 0){
        // Clicking row 0 points alter back at the new-entry row, so the next column-9 click
        // inserts it.
        first = false;
         alter = 0;
        }
        else if (colu == 0 & row != 0){  
            first = false;
        //check to see if any transactions exist that involve this line item
        String number = myTable.getValueAt(row,4).toString();
        String postda = myTable.getValueAt(row,8).toString();
        number = number.trim();
        
        // Looks for postings of any other type on this account, for the same school, dated on or
        // after the row's post date.
        String queryCheck = "SELECT * FROM gledger WHERE glaccount = '"+escapeSqlLiteral(number)+"' "+
                            "AND glttype NOT IN ('00', '01')   AND glpostdate >= '"+escapeSqlLiteral(postda)+"' AND glschool='"+escapeSqlLiteral(school)+"' ";
        try { 
                check = dlink.executeQuery(queryCheck, false);

                result = check.first();
                System.out.println(result);
                 //if a transaction exists, result will be true and the line item is not deleted

             System.out.println(check);
             JOptionPane.showMessageDialog(fiFinance.this, "This account is currently active.  To delete record \n no transaction can be using account number "+number+"."
                                                          , "WARNING", JOptionPane.WARNING_MESSAGE);
             //If no transactions exist, the result will be false allowing the user to delete this
             //line item.
                } catch (Exception convertFirstEx) {System.out.println("Error in query: " + convertFirstEx);
                    }

              //if there is no database entry versus if there is a database entry but there has not been transactions made with this account.
           if (check == null | !result)
            {
              responce = JOptionPane.showConfirmDialog(fiFinance.this,
                                                       "Do you really want to delete this record?",
                                                       "Account Information",
                                                       JOptionPane.YES_NO_OPTION,
                                                       JOptionPane.QUESTION_MESSAGE);
              if (responce == JOptionPane.YES_OPTION){
                    colu++;
                    // Removes the '00' and '01' rows for this account and post date whose school
                    // is the row's school, '700', blank, a single space or null.
                    newQuery = "DELETE FROM gledger WHERE glttype IN ('00', '01') and glaccount ='"+escapeSqlLiteral(number)+"' AND glpostdate = '"+escapeSqlLiteral(postda)+"' AND (glschool IN ('"+escapeSqlLiteral(school)+"','700','',' ') OR glschool is null) ";
                                        
                                try{
                                    dlink.executeUpdate(newQuery, false);                       
                                    } catch( Exception rsEx ) {
                                    System.out.println("[ fiFinance.createEditableAccount.DeleteQuery.Exception ] "+ rsEx);
                                    catchflag = true;
                                    JOptionPane.showMessageDialog(fiFinance.this, number + " was not found.", "Alter", JOptionPane.INFORMATION_MESSAGE);
                                    }

                                        if (catchflag != true) {         
                                            editable = true;
                                            alter = 0;
                                            // colu2 receives the clicked column plus one, from the
                                            // increment above.
                                            colu2 = colu;
                                            ChartAccount(editable, false);
                                        }
                  }
              } else if (check != null & result){ //this block is activated if there is a database entry in the gledger table and that same entry
             //has been used in a transaction, so the user is told not to delete the entry.
            JOptionPane.showMessageDialog(fiFinance.this, "This account has some history on it. It is NOT recommended \nto delete this record. For further information please contact\n1-(800)-555-0100.", "IMPORTANT  INFORMATION", JOptionPane.INFORMATION_MESSAGE);
          }

  }
      else {
          try {
              myTable.setValueAt(myTable.getValueAt(row,colu), row, colu);
                   // Remembers this row so a later column-9 click saves it, and keeps its trimmed
                   // account number.
                   alter = row;
              accountNumber = myTable.getValueAt(row,4).toString();
                   accountNumber = accountNumber.trim();

              } catch (Exception ex) {}
          }

            }});
        myTablePanel.add(myTblScroll);
        myTablePanel.revalidate();
        myTablePanel.repaint();
						} catch (Exception allEx) { System.out.println("in 'createScreensTable675', exception allEx is: " + allEx); }
	}
	
	/** Doubles single quotes so a value can be placed inside a quoted SQL literal. */
	private static String escapeSqlLiteral(Object value)
	{
		// String.valueOf turns null into the text "null". Example: O'Neil becomes O''Neil.
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * Tries MM-dd-yyyy, then MM/dd/yyyy, then yyyy-MM-dd, keeping the first that parses; if none
	 * does, the current date and time is returned.
	 */
	private java.util.Date getDate(String date)
	{
		java.util.Date rdate = new java.util.Date();
		
		SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd-yyyy");
		SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
		
		boolean gooddate = false;
		
		try {
			rdate = sdf1.parse(date);
			gooddate = true;
		}
		catch (Exception dex) {
		}
		
		if (!gooddate) {
			try {
				rdate = sdf2.parse(date);
				gooddate =true;
			}
			catch (Exception dex) {
			}
		}
		
		if (!gooddate) {
			try {
				rdate = sdf3.parse(date);
				gooddate =true;
			}
			catch (Exception dex) {
			}
		}
		return rdate;
	}
}
