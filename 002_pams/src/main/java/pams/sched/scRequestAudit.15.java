package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.TableSorter;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scRequestAudit extends JFrame implements Runnable{
	public boolean showPReqExistsBool = false;
	showDialog myDialog;
	String userYrS;
	String userDistS;
	String userSchoolS;
	int screenWidth, screenHeight;
	Color greenColor;
	Color panelbg;
	public Container thisPane;
	Master myMaster;
	Frame myFrame;
	
	
	// Dialog that lists a student's parent requests and lets the user convert the selected ones,
	// select or clear all rows, print the table, or revert selected requests.
	private class conversionDialog extends JDialog{
		Container mypane;
		String mpermitS = "", mDistS = "", mSchoolS = "", mYearS = "",
		stusidnoS = "", stufullnameS = "";
		JPanel pMainP = new JPanel(new BorderLayout());
		JPanel pTopP = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel pMidP = new JPanel(new GridLayout(1,1));
		JPanel pBotP = new JPanel(new GridLayout(1,1));
		JPanel pButtonP = new JPanel(new FlowLayout(FlowLayout.CENTER));
		showDialog mDialog;
		Master mMaster;
		JTable preqTable = new JTable();
		preqTblModel preqTM; 
		TableSorter preqtableSort;
		JScrollPane preqSP = new JScrollPane(); 
		public boolean okClickedBool = false;
		int screenWidth = 100, screenHeight = 100;
		int numpreqI = 0, reqselrowI = -1, reqconvcolnumI = -1;
		scUtility scu = null;
		Vector preqtblheadersV = new Vector(1,1);
        JCheckBox checkpreqCB = new JCheckBox();
		
		public conversionDialog(Frame mFrame, showDialog inmDialog, String inmDistS,String inmSchoolS,
				String inmYearS,Master inmMaster,Container inpane,String inpermitS,
				int mscreenWidth,int mscreenHeight, String instusidnoS,
				String instufullnameS,int innumpreqI,int inreqselrowI,
				int inreqconvcolnumI){
			// The dialog's owner is the outer class's myFrame, not the mFrame argument, and it is
			// created modal; it is switched to modeless just before it is shown.
			super(myFrame,"Convert Parent Requests For "+instufullnameS+" ("+instusidnoS+")   SCH: "+inmSchoolS,true);
			try{
			  mMaster = inmMaster;
			  mDialog = inmDialog;
			  mDistS = inmDistS;
			  mSchoolS = inmSchoolS;
			  mYearS = inmYearS;
		      mypane = inpane;
              mpermitS = inpermitS;
              stusidnoS = instusidnoS;
              stufullnameS = instufullnameS;
              screenWidth = mscreenWidth;
              screenHeight = mscreenHeight;
              numpreqI = innumpreqI;
              reqselrowI = inreqselrowI;
              reqconvcolnumI = inreqconvcolnumI;
              // The screen size is raised to at least 800x600 before any layout math, so the size
              // and position below never come from a smaller value.
              if (screenWidth < 800)
            	  screenWidth = 800;
              if (screenHeight < 600)
            	  screenHeight = 600;
              if (stusidnoS == null)
            	  stusidnoS = "";
              stusidnoS = stusidnoS.trim();
              if (stufullnameS == null)
            	  stufullnameS = "";
              stufullnameS = stufullnameS.trim();
              if (mDistS == null)
            	  mDistS = "";
			  mDistS = mDistS.trim();
			  if (mSchoolS == null)
				  mSchoolS = "";
			  mSchoolS = mSchoolS.trim();
			  if (mYearS == null)
				  mYearS = "";
			  mYearS = mYearS.trim();
			  if (mpermitS == null)
				  mpermitS = "";
			  mpermitS = mpermitS.trim();   
	            // The dialog takes 60% of the screen width and 65% of the height less 30 pixels;
	            // at 1024x768 that is 614x480.
	            double swdbl = screenWidth*.6;
	            double shdbl = (screenHeight-30)*.65;
	            final int swidthI = (int)Math.round(swdbl);
	            final int sheightI = (int)Math.round(shdbl);
	            // Each side is kept at 100 pixels or more.
	            int swI = (swidthI < 100) ? 100: swidthI;
	            int shI = (sheightI < 100) ? 100: sheightI;
	            setSize(swI,shI);
	            // The dialog is pushed against the right edge of the screen and centred vertically
	            // in the height less 30, with both coordinates held at 2 or more.
	            int xposI = screenWidth-getWidth();
	            int yposI = (((screenHeight-30)/2)-(getHeight()/2));
	            xposI = (xposI < 2) ? 2 : xposI;
	            yposI = (yposI < 2) ? 2 : yposI;
	            setLocation(xposI,yposI);
	            // The help box is placed in the strip left of the dialog, as wide as the screen
	            // space that remains; any failure here only shows a message and setup continues.
	            try{
	               String msg = scu.readFile("[helpscRequestAuditParentConversion]");
	               scu.manualsetredBoxBool = true;
	               final int redwidthI = screenWidth-getWidth();
	               scu.xposI = getX()-redwidthI;
	               scu.yposI = getY();
	               scu.showRedBox(this,msg,"Student Request Audit Parent Conversion  04/24/2009",redwidthI,getHeight(),false,true);
	            }
	            catch(Exception showseplaceredboxex){
	            	System.out.println("exception showseplaceredboxex is:  "+showseplaceredboxex.toString());
	                new showDialog(getContentPane(),"Unable to show the 'red box' help screen.",true);
	            }
	            // Column order matters: the handlers read selection from column 0, the parent
	            // request from 1, the grade from 2 and the original request from 3.
	            preqtblheadersV = new Vector(1,1);
	            preqtblheadersV.addElement("SEL");
	            preqtblheadersV.addElement("PARENT REQUEST");
	            preqtblheadersV.addElement("GD");
	            preqtblheadersV.addElement("ORIGINAL REQUEST");
	            getContentPane().add(pMainP);
	            pMainP.add(pTopP,"North");
	            pMainP.add(pMidP,"Center");
	            pMainP.add(pBotP,"South");
	            pMidP.add(preqSP,null);
	            preqSP.getViewport().add(preqTable,null);
	            pBotP.add(pButtonP);
	            pMainP.setBackground(panelbg);
	            pTopP.setBackground(panelbg);
	            pMidP.setBackground(panelbg);
	            pBotP.setBackground(panelbg);
	            pButtonP.setBackground(panelbg);
	            final UIButton pconvertB = new UIButton("Convert Selected Records");
	            final UIButton pquitB = new UIButton("Quit");            
	            final UIButton pselallB = new UIButton("Select All");
	            final UIButton punselallB = new UIButton("Un-select All");
	            final UIButton pprintB = new UIButton("Print");
	            final UIButton pundoB = new UIButton("Undo");
	            pButtonP.add(pconvertB);
	            pButtonP.add(pselallB);
	            pButtonP.add(punselallB);
	            pButtonP.add(pprintB);
	            pButtonP.add(pquitB);
	            pButtonP.add(pundoB);
	            pconvertB.setToolTipText("Click to convert the students student's schedule type");
	            pconvertB.setBorder(new BevelBorder(BevelBorder.RAISED));
	            pconvertB.addActionListener(new ActionListener(){
	            	public void actionPerformed(ActionEvent e){
	            		// recsconvertedBool is set for every selected row, while numconvertedI
	            		// counts only rows for which convertPrecords returned true, so the message
	            		// can report fewer conversions than selected rows.
	            		boolean recsconvertedBool = false;
	            		int numconvertedI = 0;
	            		try{	            			
	            			boolean recselBool = false;
	            			// This flag on the outer object is set as soon as Convert is pressed,
	            			// even when no row turns out to be selected.
	            			showPReqExistsBool = true;
	            			for (int rI=0;rI < preqTable.getModel().getRowCount(); rI++){
	            				String selS = preqTable.getModel().getValueAt(rI,0).toString();
	            				if (selS == null)
	            					selS = "";
	            				selS = selS.trim();
	            				// A row counts as selected only when the SEL cell's text is
	            				// exactly "true".
	            				if (selS.equals("true")){
	            					recselBool = true;
	            					String pcourseS = preqTable.getModel().getValueAt(rI,1).toString();
	            					if (pcourseS == null)
	            						pcourseS = "";
	            					pcourseS = pcourseS.trim();
	            					String pcoursegdS = preqTable.getModel().getValueAt(rI,2).toString();
	            					if (pcoursegdS == null)
	            						pcoursegdS = "";
	            					pcoursegdS = pcoursegdS.trim();
	            					if (convertPrecords(stusidnoS,mYearS,mDistS,mSchoolS,
	            							pcourseS,pcoursegdS,true))
	            						numconvertedI++;
	            					recsconvertedBool = true;
	            				}
	            			}
	            			// With no selected rows the method returns here, so the dialog stays
	            			// open and the help box is not closed.
	            			if (!recselBool){
	            				myDialog = new showDialog(thisPane,"Please select at least one schedule record\n"
	            						+"for request type conversion.",true);
	            				return;
	            			}
	            		}
	            		catch(Exception convrequests){
	            		   convrequests.printStackTrace();
	            	    }
	            		// After an exception part-way through, rows already handled are still
	            		// reported, and the dialog closes either way.
	            		if (recsconvertedBool){
	            		   myDialog = new showDialog(thisPane,"Your selected parent requests have been\n"+
	            				   "converted to normal requests.\n\n"+
	            				   numconvertedI+" records were converted.\n",true);
	            		}
	            		// The help box is closed first so it does not outlive this dialog;
	            		// failures in closing are ignored.
	            		try{
	                      scu.closeAll();
	            		}
	            		catch(Exception closeredbox){;}
	            		setVisible(false);
	            		dispose();
	            	}
	            });
				// Closing the window takes the same path as Quit: close the help box, then hide
				// and dispose.
				addWindowListener(new WindowAdapter(){
					public void windowClosing(WindowEvent e){
						try{
						  scu.closeAll();
						}
						catch(Exception closeredbox){;}
						setVisible(false);
						dispose();
					}
				});
	            pquitB.setToolTipText("Click to close this screen and quit this process");
	            pquitB.setBorder(new BevelBorder(BevelBorder.RAISED));
	            pquitB.addActionListener(new ActionListener(){
	            	public void actionPerformed(ActionEvent e){
	            		try{
	                      scu.closeAll();
	            		}
	            		catch(Exception closeredbox){;}
	            		setVisible(false);
	            		dispose();
	            	}
	            });
	            pselallB.setToolTipText("Click to auto select all records");
	            pselallB.setBorder(new BevelBorder(BevelBorder.RAISED));
	            pselallB.setBackground(greenColor);
	            pselallB.addActionListener(new ActionListener(){
	            	public void actionPerformed(ActionEvent e){
	            		try{
	            			for (int rI = 0; rI < preqTable.getModel().getRowCount(); rI++)
	            			   preqTable.getModel().setValueAt(new Boolean(true),rI,getColNumByHeadName("SEL"));
	            		}
	                    catch(Exception convrequests){
	                       convrequests.printStackTrace();
	                    }
	            	}
	            });
	            punselallB.setToolTipText("Click to auto un-select all records");
	            punselallB.setBorder(new BevelBorder(BevelBorder.RAISED));
	            punselallB.setBackground(greenColor);
	            punselallB.addActionListener(new ActionListener(){
	            	public void actionPerformed(ActionEvent e){
	            		try{
	            			for (int rI = 0; rI < preqTable.getModel().getRowCount(); rI++)
	            			   preqTable.getModel().setValueAt(new Boolean(false),rI,getColNumByHeadName("SEL"));
	            		}
	                    catch(Exception convrequests){
	                       convrequests.printStackTrace();
	                    }
	            	}
	            });
	            pprintB.setToolTipText("Click to print the table");
	            pprintB.setBorder(new BevelBorder(BevelBorder.RAISED));
	            pprintB.setBackground(greenColor);
	            pprintB.addActionListener(new ActionListener(){
	            	public void actionPerformed(ActionEvent e){
	            		try{
	            			// The "please wait" message is hidden both on the error path and after
	            			// the try, so it is dismissed whether printing succeeds or fails.
	            			DisplayMessage dm=new DisplayMessage("Preparing to print, please wait...");
	            			try{
	            				// The report header uses the outer class's year, district and
	            				// school, not the values passed to this dialog.
	            				String headerS = "PARENT REQUEST LIST FOR YEAR "+userYrS;
	            				String subheaderS = "Student:  "+stufullnameS+" ("+stusidnoS+")";
	            				String left1S = "DIST:  "+userDistS+"  SCH:  "+userSchoolS;
	            				String left2S = "";
	            				String left3S = "";
	            				String right1S = "";
	            				String right2S = "";
	            				String footleft1S = "";
	            				String footleft2S = "";
	            				String footright1S = "scRequestAudit";
	            				JTable prtTable = new JTable();
	            				Vector prtinfoV = new Vector(1,1);
	            				Vector prtheadersV = new Vector(1,1);
	            				try{
	            					// Column 0 (SEL) is left out of the printout, so printed
	            					// column 0 is PARENT REQUEST; headers are collected only while
	            					// reading the first row.
	            					final int numcolsI = preqTable.getColumnModel().getColumnCount();
	            					for (int rI=0; rI < preqTable.getModel().getRowCount(); rI++){
	            						Vector cV = new Vector(1,1);
	            						for (int cI=1; cI < numcolsI; cI++){
	            							if (rI == 0)
	            							   prtheadersV.addElement(preqTable.getColumnName(cI));
	            							String valS = preqTable.getModel().getValueAt(rI,cI).toString();
	            							if (valS == null)
	            								valS = "";
	            							cV.addElement(valS);
	            						}
	            						prtinfoV.addElement(cV);
	            						cV = null;
	            					}	
	            					final DefaultTableModel pdm = new DefaultTableModel(prtinfoV,prtheadersV);
	            					prtTable = new JTable(pdm);
	            				}
	            				catch(Exception createprttbl){
	            					createprttbl.printStackTrace();
	            				}
	        					// If building the print table failed, an empty JTable is sized and
	        					// printed instead.
	        					try{
	        						TableColumn column = null;
	        						final int numCols = prtTable.getModel().getColumnCount();
	        						prtTable.sizeColumnsToFit(0);
	        						for (int i=0;i<numCols;i++){
	        							column = prtTable.getColumnModel().getColumn(i);
	        							new DefaultTableCellRenderer();
	        							if (column != null){
	        								// Printed widths: request columns 125, the grade
	        								// column 30, and any further column 30; all are capped
	        								// at 300.
	        								if (i==0){
	        								    column.setMinWidth(0);
	        								    column.setMaxWidth(300);
	        								    column.setPreferredWidth(125);
	        								    column.setWidth(125);
	        								}
	        								else if (i==1){
	            							    column.setMinWidth(0);
	            							    column.setMaxWidth(300);
	            							    column.setPreferredWidth(30);
	            							    column.setWidth(30);
	        								}
	        								else if (i==2){
	            							    column.setMinWidth(0);
	            							    column.setMaxWidth(300);
	            							    column.setPreferredWidth(125);
	            							    column.setWidth(125);
	        								}
	        								else{
	            							    column.setMinWidth(0);
	            							    column.setMaxWidth(300);
	            							    column.setPreferredWidth(30);
	            							    column.setWidth(30);
	        								}
	        							}
	        						}
	        					}
	        					catch(Exception e2){
	        						e2.printStackTrace();
	        					}
	        					// The arguments 2, 8 and 8 are passed through to the report class
	        					// as given.
	        					new miscPrintJasperReport(prtTable, 2, 
	        							headerS, subheaderS, left1S,  left2S, left3S, right1S, right2S, footleft1S, 
	        							footleft2S, footright1S, 8, 
	        							8);
	            			}
	            			catch(Exception mainscrnprtactionerr){
	            				try{
	            					dm.setVisible(false);    
	            					dm = null;
	            				}
	            				catch(Exception closedm){;}
	            				mainscrnprtactionerr.printStackTrace();
	            	            new showDialog(getContentPane(),"Problem found while attempting to print.\n\n" +
	            				  "ERROR:\n\n"+mainscrnprtactionerr.toString(),true);
	            			}
	            			try{
	            				dm.setVisible(false);    
	            				dm = null;
	            			}
	            			catch(Exception closedm){;}
	            		}
	            		catch(Exception printreq){
	            			printreq.printStackTrace();
	            		}
	            	}
	            });
	            pundoB.setToolTipText("Click to revert selected parent requests");
	            pundoB.setBorder(new BevelBorder(BevelBorder.RAISED));
	            pundoB.setBackground(greenColor);
	            pundoB.addActionListener(new ActionListener(){
	            	public void actionPerformed(ActionEvent e){
	            		try{
	            			int revertcntI = 0;
	            			// Undo uses the same rule as Convert: only rows whose SEL text is
	            			// "true" are reverted, and only those for which revertParentRequest
	            			// returns true are counted.
	            			for (int rI=0; rI < preqTable.getModel().getRowCount(); rI++){
	            				String selS = preqTable.getModel().getValueAt(rI,0).toString();
	            				if (selS == null)
	            					selS = "";
	            				selS = selS.trim();
	            				if (selS.equals("true")){
	            				   String preqcourseS = preqTable.getModel().getValueAt(rI,1).toString();
	            				   String preqcoursegdS = preqTable.getModel().getValueAt(rI,2).toString();
	            				   String origcourseS = preqTable.getModel().getValueAt(rI,3).toString();
	            				   if (preqcourseS == null)
	            					   preqcourseS = "";
		            			   preqcourseS = preqcourseS.trim();
		            			   if (preqcoursegdS == null)
		            				   preqcoursegdS = "";
			            		   preqcoursegdS = preqcoursegdS.trim();	            			
			            		   if (origcourseS == null)
			            			   origcourseS = "";
		            			   origcourseS = origcourseS.trim();
			            		   if (revertParentRequest(preqcourseS,preqcoursegdS,origcourseS))
			            			   revertcntI++;
	            				}
	            			}
					        // The count is shown even when it is zero, for example when no row was
					        // selected; the dialog stays open after Undo.
					        new showDialog(getContentPane(),
			            		   revertcntI+" parent requests were reverted back to\n"+
			            		   "the original request.",true);
	            		}
	                    catch(Exception undorequests){
	                       undorequests.printStackTrace();
                           new showDialog(getContentPane(),
		            		   "Problem performing the 'undo' process.\n\n"+
		            		   "ERROR:\n\n"+undorequests.toString(),true);
	                    }
	            	}
	            });
	            			  
				         
			    // Each returned record must hold at least four elements; elements 1 to 3 become
			    // the parent request, grade and original request, and element 0 is not used.
			    Vector parreqV = fetchAllParentRequestsRecords(mYearS,mDistS,mSchoolS,
						Master.getConnection(),stusidnoS);
			    Vector reqinfoV = new Vector(1,1);
		        // A null result is treated the same as an empty list.
		        if (parreqV == null)
		        	parreqV = new Vector(1,1);
		        if (parreqV.size() > 0){
				   for (int rI=0; rI < parreqV.size(); rI++){
					   Vector tV = (Vector)parreqV.elementAt(rI);
					   String pcorS = tV.elementAt(1).toString();
					   String pcgdS = tV.elementAt(2).toString();
					   String ccorS = tV.elementAt(3).toString();
					   if (pcorS == null)
						   pcorS = "";
					   pcorS = pcorS.trim();
					   if (pcgdS == null)
						   pcgdS = "";
					   pcgdS = pcgdS.trim();
					   if (ccorS == null)
						   ccorS = "";
					   ccorS = ccorS.trim();
					   Vector colsV = new Vector(1,1);
					   // Every row starts unselected, so the user must choose rows or press Select
					   // All before converting.
					   colsV.addElement(new Boolean(false));
					   colsV.addElement(pcorS);
					   colsV.addElement(pcgdS);
					   colsV.addElement(ccorS);
					   reqinfoV.addElement(colsV);
					   colsV = null;
				   }
				}
			    else{
			    	// no parent requests: show one empty, unselected row
			    	Vector colsV = new Vector(1,1);
			    	// The placeholder row has one cell per header: false for SEL and empty text
			    	// for the rest, which keeps the table shape the same as a filled table.
			    	for (int rI=0; rI < preqtblheadersV.size(); rI++){
			    		if (rI > 0)
			    		   colsV.addElement("");
			    		else
			    	       colsV.addElement(new Boolean(false));
			    	}
				    reqinfoV.addElement(colsV);
			    }
			    showPreqTable(reqinfoV,getContentPane());
			    // The dialog is made modeless before it is shown, so the constructor returns
			    // without waiting for the user to close it.
			    setModal(false);
			    setVisible(true);            	  
			}
			catch(Exception setupdialconst){
			    System.out.println("in constructor of conversionDialog, exception 'setupdialconst' is:  "+setupdialconst.toString());	
			}
		}
	}
}
