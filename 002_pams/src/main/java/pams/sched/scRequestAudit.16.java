package pams.sched;
import PamsCoreLib.misc.manReader;
import PamsCoreLib.misc.miscReadSchedprdRecord;
import PamsCoreLib.sched.reMastEditorLogic;
import PamsCoreLib.sched.scCourseRecord;
import PamsCoreLib.sched.scParentRequestUtility;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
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
import pams.Master;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class scRequestAudit extends javax.swing.JFrame implements Runnable {
	
	
static PamsData cpPD = null;

static String[] cr;

//PAMS system needs
Master myMaster;

setupDialog sd;

DataLink dlink = null;

miscReadSchedprdRecord schedrec = null;

scParentRequestUtility sru = null;
	
	
	private class conversionDialog extends JDialog {

    
    String mDistS = "", mSchoolS = "", mYearS = "", stusidnoS = "";

    JPanel pMidP = new JPanel(new GridLayout(1, 1));
    JTable preqTable = new JTable();
    preqTblModel preqTM;
    TableSorter preqtableSort;
    JScrollPane preqSP = new JScrollPane();
    Vector preqtblheadersV = new Vector(1, 1);
    JCheckBox checkpreqCB = new JCheckBox();


    
    /**
     * Reverts one parent request for the student in mYearS, mDistS and mSchoolS. A request row
     * matches only when its course, grade and counselor course all equal the trimmed arguments. If
     * any argument is null or blank, nothing is read and false is returned.
     */
    boolean revertParentRequest(String inparcourseS, String inparcoursegdS, String inorigcourseS) {

    	boolean revertedBool = false;
    	
        if (inparcourseS == null) inparcourseS = "";
        inparcourseS = inparcourseS.trim();
        if (inparcoursegdS == null) inparcoursegdS = "";
        inparcoursegdS = inparcoursegdS.trim();
        if (inorigcourseS == null) inorigcourseS = "";
        inorigcourseS = inorigcourseS.trim();

        if (inparcourseS.equals("") || inparcoursegdS.equals("") || inorigcourseS.equals(""))
            return false;

        try {

            if (sru == null) sru = new scParentRequestUtility(myMaster.getConnection());

            ResultSet rRS = null;

            try {
                // A failed fetch is swallowed and leaves rRS null, so the method returns false
                // without showing a dialog.
                rRS = sru.fetchAllParentRequestRecords(mYearS, mDistS, mSchoolS, stusidnoS,
                    "", "*");
            }
            catch (Exception getreq) {
            }

			if (rRS != null && rRS.first()) {

				// Every request row is scanned, not just the first match. Each matching row
				// repeats the delete and insert below.
				do {

                    String corS = rRS.getString("srcor");
                    if (corS == null) corS = "";
                    corS = corS.trim();

					if (corS.equals(inparcourseS)) {

                        String cgdS = rRS.getString("srgrade");
                        if (cgdS == null) cgdS = "";
                        cgdS = cgdS.trim();
                        if (cgdS.equals(inparcoursegdS)) {
							
                        	String ccounscorS = rRS.getString("srcounselorcourse");
                        	if (ccounscorS == null) ccounscorS = "";
                        	ccounscorS = ccounscorS.trim();
                        	if (ccounscorS.equals(inorigcourseS)) {
                        		

                                // All schedule records for the student are read once per matching
                                // request, with "*" as the course argument.
                                if (schedrec == null) schedrec = new miscReadSchedprdRecord();

                				//fetch the student's schedule records
                				ResultSet eRS = schedrec.fetchSchedprdRecord(mYearS, mDistS,
                					mSchoolS, myMaster.getConnection(), "*", "",
                					"", true, "", stusidnoS);

                				boolean origexistsBool = false;
                				boolean parentexistsBool = false;
                				
                				Vector origrecnumsV = new Vector(1, 1);
                				Vector parentrecnumsV = new Vector(1, 1);
                				String origgdS = "";
                				
                				if (eRS!=null && eRS.first()) {


                					do {

                						String scorS = eRS.getString("sccor");
                						String sgdS = eRS.getString("scgrade");
                						String srecnumS = eRS.getString("recnum");
                						
                						if (scorS==null) scorS = "";
                						scorS = scorS.trim();
                						if (sgdS==null) sgdS = "";
                						sgdS = sgdS.trim();
                						if (srecnumS==null) srecnumS = "";
                						srecnumS = srecnumS.trim();
                						
                						// A schedule row can match both tests only if the two
                						// course codes are equal. In that case its recnum lands in
                						// both delete lists.
                						if (scorS.equals(inorigcourseS)) {
                							
                							origrecnumsV.addElement(srecnumS);
                							origexistsBool = true;
                							// The original course's grade overwrites origgdS on
                							// every match. The parent course's grade fills it only
                							// while it is still empty, so the original record's
                							// grade wins whenever one exists.
                							origgdS = sgdS;
                						}
                						
                						if (scorS.equals(inparcourseS)) {

                							parentrecnumsV.addElement(srecnumS);
                							parentexistsBool = true;
                        					if (origgdS.equals("")) origgdS = sgdS;
                						}
                						
                					}
                					while (eRS.next());
                				}

                				eRS = null;                				
                				// When neither course has a schedule record, the course record
                				// lookup falls back to grade "09".
                				if (origgdS.equals("")) origgdS = "09";
                				
                				//do the stuff in this order...get RID of parent request schedule record
                				//first...then revert request to the orig request..
                				
                				//delete the parent request
                				try {
                					
                					// The order is fixed: parent course records are deleted first,
                					// then original course records, then the original course is
                					// inserted again. Each step has its own catch, so a failed
                					// delete is printed and the later steps still run.
                					if (parentexistsBool && (parentrecnumsV != null && parentrecnumsV.size() > 0)) {

                						for (int pI = 0; pI < parentrecnumsV.size(); pI++) {
										
                							String delrecnumS = parentrecnumsV.elementAt(pI).toString();
                							if (delrecnumS == null) delrecnumS = "";
    										delrecnumS = delrecnumS.trim();

                							schedrec.deleteFromSchedprdByRecnum(myMaster.getConnection(),
                									delrecnumS);
                						}
                					}
                				}
                				catch (Exception delpreq) {
                					delpreq.printStackTrace();
                				}

                				//delete the old listed request
                				try {
                					
                					if (origexistsBool && (origrecnumsV != null && origrecnumsV.size() > 0)) {

										for (int pI = 0; pI < origrecnumsV.size(); pI++) {
										
											String delrecnumS = origrecnumsV.elementAt(pI).toString();
											if (delrecnumS == null) delrecnumS = "";
											delrecnumS = delrecnumS.trim();
											
                							schedrec.deleteFromSchedprdByRecnum(myMaster.getConnection(),
                									delrecnumS);
                						}
                					}
                				}
                				catch (Exception delpreq) {
                					delpreq.printStackTrace();
                				}

                				//now replace old schedule record with this.......
                				
                				//get course code and grade from the course record
                				
                            	try {
                            		
                            		String crsgdS = "";
                            		String crsstcodeS = "";
                            		
                                    // The course code and grade for the new record come from the
                                    // course record at origgdS, not from the request row.
                                    scCourseRecord cr = new scCourseRecord(myMaster.getConnection(), mDistS,
                                        mSchoolS, origgdS, inorigcourseS);

                                        crsstcodeS = cr.getCourseCode();
                                        if (crsstcodeS == null) crsstcodeS = "";
                                        crsstcodeS = crsstcodeS.trim();

                                        crsgdS = String.valueOf(cr.getGrade());
                                        if (crsgdS == null) crsgdS = "";
                                        crsgdS = crsgdS.trim();
                                        // A grade that is not numeric throws here and skips the
                                        // insert. The exception is printed only, and the request
                                        // still counts as reverted.
                                        int crsgdI = Integer.parseInt(crsgdS);
                                        
                                        if (crsgdI > -2) {

                                        	// A one-digit grade is padded to two digits, so 9 is
                                        	// written as "09". Longer values are kept as they are.
                                        	if (!crsgdS.equals("") && crsgdS.length() < 2) crsgdS = "0" + crsgdS;
                                        	
                                        	// The student's names are read from the current
                                        	// matching request row, so rRS must still be
                                        	// positioned on it.
                                        	String plnameS = rRS.getString("srlname");
                                        	String pfnameS = rRS.getString("srfsname");
                                        	String pmidnameS = rRS.getString("srmidname");
                                        	String halfyrS = "";
                                        	
                                        	if (plnameS == null) plnameS = "";
                                        	plnameS = plnameS.trim();
                                        	if (pfnameS == null) pfnameS = "";
                                        	pfnameS = pfnameS.trim();
                                        	if (pmidnameS == null) pmidnameS = "";
                                        	pmidnameS = pmidnameS.trim();
                                        	
                                        	// School type is always 'L', the schedule date is the
                                        	// database's current_date, and the half year is always
                                        	// written empty.
                                        	String insS = "insert into schedprd " +
                                        		"(scsidno,sclname,scfsname,scmidname,sccorcode,sccor,scgrade,scyear,scschtype,scschool,scdistrict,schalfyear,scscheddate) " +
                                        		"values " +
                                        		"(?,?,?,?,?,?,?,?,'L',?,?,?,current_date)";
                                        	PreparedStatement insPS = myMaster.getConnection().prepareStatement(insS);
                                        	try {
                                        		insPS.setString(1, stusidnoS);
                                        		insPS.setString(2, plnameS);
                                        		insPS.setString(3, pfnameS);
                                        		insPS.setString(4, pmidnameS);
                                        		insPS.setString(5, crsstcodeS);
                                        		insPS.setString(6, inorigcourseS);
                                        		insPS.setString(7, crsgdS);
                                        		insPS.setString(8, mYearS);
                                        		insPS.setString(9, mSchoolS);
                                        		insPS.setString(10, mDistS);
                                        		insPS.setString(11, halfyrS);
                                        		insPS.executeUpdate();
                                        	}
                                        	finally {
                                        		insPS.close();
                                        	}
                                        }
                            	}
                            	catch (Exception insorig) {
                            	   insorig.printStackTrace();
                            	}


                				// This is set once a matching request has been processed, even if
                				// a delete or the insert failed and was only printed.
                				revertedBool = true;
                        	}
                        }
                    }
                }
                while (rRS.next());
				
					
            }			
            
            rRS = null;


        } catch (Exception revreq) {

            // Only exceptions from creating the utility or walking rRS reach this dialog. By then
            // earlier matches may already have been deleted and inserted.
            new showDialog(getContentPane(), "Problem reverting your selected parent request(s).\n\nERROR:\n\n" + revreq.toString(), true);
        }
        
        return revertedBool;
    }
    

    
    /**
     * Rebuilds the selection table from tablesInfoV. Each element is a row Vector whose column 0
     * holds the check state. The old scroller is removed first so that only one table sits in
     * pMidP.
     */
    void showPreqTable(Vector tablesInfoV, Container inpane) {

        try {
            try {
                pMidP.remove(preqSP);
            } //toss the previous scroller and its contents
            catch (Exception scrollRmEx) {
            }

            preqTable.removeAll(); //clear out the table
            pMidP.revalidate();
            pMidP.repaint();

            // The row and column counts are fixed here. Rows added to tablesInfoV later are not
            // counted until this method runs again.
            preqTM = new preqTblModel(tablesInfoV, preqtblheadersV, tablesInfoV.size(), preqtblheadersV.size());
            preqtableSort = new TableSorter(preqTM);

            preqTable = new JTable(preqtableSort);


            try {
                new ExcelAdapter(preqTable);
            } catch (Exception setexceladapter) {
            	setexceladapter.printStackTrace();
            }


            //this listens for table's HEADER 'check' box events.
            checkpreqCB.addChangeListener(new ChangeListener() {

                public void stateChanged(ChangeEvent e) {

                    // Editing is switched on only when the header box becomes checked. A press on
                    // the header below switches it off.
                    if (checkpreqCB.isSelected()) preqtableSort.editing = true;
                }
            });

            preqtableSort.addMouseListenerToHeaderInTable(preqTable, checkpreqCB); //ascending sort
            preqTable.getTableHeader().setReorderingAllowed(false); //no changing the column order


            preqTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            preqTable.setCellSelectionEnabled(true);
            preqTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            preqSP = new JScrollPane(preqTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            preqTable.setPreferredScrollableViewportSize(new Dimension(690, 375));
            JTableHeader aHeader = preqTable.getTableHeader();
            aHeader.setReorderingAllowed(false);

            aHeader.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent me) {
                	
                	preqtableSort.editing = false;
                }
                
            });


            preqTable.addMouseListener(new MouseAdapter() {

              public void mousePressed(MouseEvent e) {

                  //this listens for table's LINE 'check' box events.
                  try {

                      // Any cell click toggles the row's check in column 0. Because the row is
                      // looked up in the model without mapping through the sorter, the view row is
                      // used directly as the model row.
                      int selectedRowI = preqTable.getSelectedRow();
                      int colClickedI = preqTable.getSelectedColumn();

                      if (selectedRowI > -1 && colClickedI > -1) {

                          String tmpS = preqTable.getModel().getValueAt(selectedRowI, 0).toString();
                          if (tmpS == null) tmpS = "";
                          tmpS = tmpS.trim();

                          if (tmpS.trim().equals("false"))
                              preqTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
                          else preqTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);


                          // Clearing the selection lets a second click on the same row toggle it
                          // back.
                          preqTable.getSelectionModel().clearSelection();
                      }

                  } catch (Exception valChEx) {
 System.out.println("in 'mouseListener' for preqTable, exception valChEx is:  " + valChEx.toString());
                  }
              }

          });

            try {

                TableColumn column = null;
                int numCols = preqTable.getModel().getColumnCount();

                // Widths are set by hand. Column 0 is the check box, columns 1 and 3 are the
                // parent and original course names, and column 2 is the grade.
                preqTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

                for (int i = 0; i < numCols; i++) {

                  column = preqTable.getColumnModel().getColumn(i);

                  DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                  if (column != null) {

                      if (i == 0) {

                          column.setMinWidth(0);
                          column.setMaxWidth(300);
                          column.setPreferredWidth(40);
                          column.setWidth(40);
                      } else if (i == 1) {

                          column.setMinWidth(0);
                          column.setMaxWidth(300);
                          column.setPreferredWidth(125);
                          column.setWidth(125);
                          renderer.setToolTipText("Parent requested course name-REPLACES ORIGINAL REQUEST");
                          column.setCellRenderer(renderer);
                      } else if (i == 2) {

                          column.setMinWidth(0);
                          column.setMaxWidth(300);
                          column.setPreferredWidth(30);
                          column.setWidth(30);
                          renderer.setToolTipText("Course grade for this schedule record");
                          column.setCellRenderer(renderer);
                      } else if (i == 3) {

                          column.setMinWidth(0);
                          column.setMaxWidth(300);
                          column.setPreferredWidth(125);
                          column.setWidth(125);
                          renderer.setToolTipText("Original requested course name-WILL BE DELETED");
                          column.setCellRenderer(renderer);
                      } else {

                          column.setMinWidth(0);
                          column.setMaxWidth(300);
                          column.setPreferredWidth(30);
                          column.setWidth(30);
                      }
                  }
                }

            } catch (Exception e) {
                System.out.println("In 'setreschedColumnSizes' Exception e is:'" + e);
                System.out.println("Table's columns will NOT be sized");
                // Returning here skips adding preqSP, so the panel stays empty after the old
                // scroller was removed.
                return;
            }

            pMidP.add(preqSP);
            pMidP.revalidate();
            pMidP.repaint();


        } catch (Exception allEx) {
        	allEx.printStackTrace();
          System.out.println("in 'showPreqTable', exception allEx is: " + allEx.toString());

            new showDialog(inpane, "Unable to show the parent request selection table.\n\nERROR:\n\n" + allEx.toString(), true);
        }

    }

    
    /**
     * A read-only model over a Vector of row Vectors. Changes come only through setValueAt, which
     * is called by the row-click listener.
     */
    class preqTblModel extends AbstractTableModel {
	
		public preqTblModel(Vector dataSource, Vector headers, int numTableRows,
			int numTableCols) {
	
		    obj = dataSource;
		    h = headers;
		    numRowsI = numTableRows;
		    numColsI = numTableCols;
		}
	
		public boolean isCellEditable(int row, int col) {
	
		    return false;
		}
	
		public int getRowCount() {
	
		    return numRowsI;
		}
	
		public int getColumnCount() {
	
		    return numColsI;
		}
	
		public Object getValueAt(int row, int col) {
	
		    return ((Vector) obj.elementAt(row)).elementAt(col);
		}
	
		public void setValueAt(Object tblObj, int myRowI, int myColI) {
		
		    try {
	
		        Object tmpObj = null;
		        tmpObj = tblObj;
	
		        String tmpS = "";
		        if (tmpObj != null) tmpS = tmpObj.toString();
		        else tmpS = "";
	
		        if (tmpS == null) tmpS = "";
		        tmpS = tmpS.trim();

	
		        if (myColI == 0) {
	
		            // In column 0, anything other than "true", including null, is stored as
		            // Boolean false. Other columns store the trimmed string.
		            if (!tmpS.equals("true")) tmpS = "false";
	
		            if (tmpS.equals("false")) tmpObj = new Boolean(false); //turn table cell 'checked' to false
		            else tmpObj = new Boolean(true); //turn table cell 'checked' to 'true' 
	
		        } else {
	
		            tmpObj = tmpS; //set 'tmpObj' to the trimmed string
		        }
	
		        Vector tmpV = new Vector(1, 1);
		        // The row Vector is changed in place, so the caller's tablesInfoV sees the new
		        // value.
		        tmpV = (Vector) obj.elementAt(myRowI);
		        tmpV.setElementAt(tmpObj, myColI);
		        obj.setElementAt(tmpV, myRowI);
	
		        try {
		            fireTableCellUpdated(myRowI, myColI); //update table with changes
		        } catch (Exception e) {
		            e.printStackTrace();
		            System.out.println("P REQ TABLE:  Exception in 'setValueAt' of 'scRequestAudit'. Unable to change table");
		        }
	
		    } catch (Exception setValueEx) {
                setValueEx.printStackTrace();
		        System.out.println("P REQ TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
		    }
		}
	
		/**
		 * The class is taken from row 0, which makes column 0 render as a check box. It needs at
		 * least one row with non-null values.
		 */
		public Class getColumnClass(int col) {
	
                    //this is how the values are shown in each cell..as 'boolean' or 'Object'..
		    return getValueAt(0, col).getClass();
		}
	
		public String getColumnName(int col) {
	
		    String s = (String) h.get(col);
		    if (s == null) s = "";
		    s = s.trim();
	
		    return s;
		}
	
		Vector obj = new Vector(1, 1); //row data
		Vector h = new Vector(1, 1); //vector of column headers
	
		int numRowsI, numColsI;
    }
}//end of dialog for conversion of parent request
	

/**
 * Gets available option codes from the manual
 */
private String getOptionCodes() {
	
	String optcdlistS = "";
	
	try {
		
		manReader mr = new manReader();
		// A null vector is treated as empty, which leads to the empty-result dialog below.
		Vector codesV = mr.getVector("sped1");
		if (codesV == null) codesV = new Vector(1, 1);
		mr = null;
		
		for (int cI=0; cI < codesV.size(); cI++) {
			
			String lineS = codesV.elementAt(cI).toString();
			if (lineS == null) lineS = "";
			lineS = lineS.trim();
			
			if (!lineS.equals("")) {
				
				String codeS = lineS;
				//get first part (code) and ignore the rest.
				if (lineS.indexOf(" ", 0) > -1) {
					
					codeS = lineS.substring(0, lineS.indexOf(" ", 0));
					codeS = codeS.trim();
				}
				
				if (codeS.startsWith("OL") && lineS.contains("Op3")) {
					
					if (!optcdlistS.equals("")) optcdlistS += ",'" + codeS + "'";
					else optcdlistS = "'" + codeS + "'";
				}
				
			}
		}
		
	}
	catch (Exception getocodes) {
		getocodes.printStackTrace();
	}
	
	if (optcdlistS == null) optcdlistS = "";
	optcdlistS = optcdlistS.trim();
	
	if (optcdlistS.equals("")) {
		
		showDialog sd = new showDialog(getContentPane(), 
				"No option codes were found in the manual.\nThe program can not filter the students\n" +
				"using their option codes.", true);
		
		sd = null;
	}
	
	return optcdlistS;
}


	/**
	 * Returns one string per class period row and also keeps the full result in the static cpPD.
	 * On any failure it returns whatever was collected so far, which may be an empty Vector.
	 */
	private Vector buildClassPeriods() {
	
		Vector cpV = new Vector(1, 1);
		
		try {
		
		    reMastEditorLogic mel = new reMastEditorLogic(myMaster.getConnection());
            cpPD = mel.getClass99Periods();
            
            Vector cV = cpPD.get_ROWS();
            if(cV == null) cV = new Vector(1, 1); 
            
            for (int cI=0; cI < cV.size(); cI++) {
            
                cpV.addElement(cpPD.get_ROWS().elementAt(cI).toString());
            }
            
		}
		catch (Exception buildcps) {
			buildcps.printStackTrace();
		}
		
		return cpV;
	}

	public String getVersion() {
	
		return "v08.07.2014 BES";
	}

	

}
