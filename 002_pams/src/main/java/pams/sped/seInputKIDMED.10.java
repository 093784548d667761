package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.stFindBox;

/**
 * seInputKIDMED is our main class for SPED KIDMED information
 * entry.
 *
 * @see pams.misc.DataLink
 * @see pams.misc.stFindBox
 * @see javax.swing.JFrame
 * @see #dLink
 */
public class seInputKIDMED extends JFrame implements MouseListener, PopupMenuListener  {
	// Main link to database
	private DataLink dLink = null;
	
	// Messages to display when reading and writing information
	private StringBuffer warningMsgService;

	// School Year
	private String YEAR = "";
	
	// School
	private String SCHOOL = "";
	
	// District
	private String DISTRICT = "";
	
	// Bill No sequential number
	private String BILLNO = "";

	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;

	private int alter2 = 0;
	private int tempcol2 = 0;
	private int temprow2 = 0;
	private JTable tTable2;
	
	// Menu stuff
	private JMenuBar MedicaidMenuBar = new JMenuBar();
	private JMenuItem jmenuNew = new JMenuItem("New");
	private JMenuItem jmenuUpdate = new JMenuItem("Adjust");
	private JMenuItem jmenuVoid = new JMenuItem("Void");
	private JMenuItem jmenuSave = new JMenuItem("Save");
	private JMenuItem jmenuPrint = new JMenuItem("Print");
	private JMenuItem jmenuQuit = new JMenuItem("Quit");
	private JMenu jfile = new JMenu("File");
	private JMenu jedit = new JMenu("Edit");
	private JMenu jtransmit = new JMenu("Transmit");
	private JMenu jhelp = new JMenu("Help");
	private JMenuItem jmenuTransmit = new JMenuItem("Transmit");
	private JMenuItem jmenuHelp = new JMenuItem("Help");
	private JMenuItem jmenuTerms = new JMenuItem("Terms");
	private JMenu jmenuDefaults = new JMenu("Defaults");
	private JMenuItem jmenuDefaultSubmit = new JMenuItem("Default Submit/Receive");
	private JMenuItem jmenuDefaultClaim = new JMenuItem("Default Claim Info");
	private JMenuItem jmenuSetup = new JMenuItem("Setup");
	
	// Clock in the corner of the menu bar
	private DavTimer davTimer;
	
	private JPopupMenu popup = null;
	private JMenuItem showRecord = null;
	private JMenuItem closeRecord = null;
	
	private JComboBox service3Combo = new JComboBox();
	private JTextField service4Field = new JTextField();
	
	private JPanel ViewAllTablePanel = new JPanel();
    
	private Master master;
	private ActionListener printListener;

/** Adds row and column selection listeners to the view-all table; selecting column 0 offers to delete the record. */
    private void TableListenUpdateViewAll(JTable getTable) {
    	tTable2 = new JTable();
    	tTable2 = getTable;
    	tTable2.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    	tTable2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Listen for row selection changes.
        if (ALLOW_ROW_SELECTION) { 
            ListSelectionModel rowSM = tTable2.getSelectionModel();
            rowSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) return;
                    ListSelectionModel lsm =(ListSelectionModel)e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        System.out.println("No rows are selected");
                    } else {
                        int selectedRow = lsm.getMinSelectionIndex();
                        System.out.println("Row " + selectedRow + " is now selected");
                        // Find out which indexes are selected.
                        tTable2.setRowSelectionAllowed(true);
          
                        int col = tTable2.getSelectedColumn();
                        int row = tTable2.getSelectedRow();
                        tTable2.setEditingRow(row);
                        String sidS = "";
                        int i = alter2;
                        System.out.println("row, col= " + row + "," + col);
                        if (row != -1) {
                        	Object sid = tTable2.getValueAt(row,4);
                        	sidS = sid.toString();
                        }
                        tempcol2 = col;
                        temprow2 = row;
                    }
                }
            });
        } else {
            tTable2.setRowSelectionAllowed(false);
        }

            // Listen for column selection changes.
        if (ALLOW_COLUMN_SELECTION) { 
            if (ALLOW_ROW_SELECTION) {
                // If allowing both row and column selection,
                // allow specification of that using just
                // one option.
                tTable2.setCellSelectionEnabled(true);
            }
            tTable2.setColumnSelectionAllowed(true);
            ListSelectionModel colSM = tTable2.getColumnModel().getSelectionModel();
            colSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) return;
                    ListSelectionModel lsm =(ListSelectionModel)e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        System.out.println("No columns are selected");
                    } else {
                        int selectedCol = lsm.getMinSelectionIndex();
                        System.out.println("Column " + selectedCol + " is now selected.");
                        //Find out which indexes are selected.
                        tTable2.setRowSelectionAllowed(true);
                        int col = tTable2.getSelectedColumn();
                        int row = tTable2.getSelectedRow();
                        tTable2.setEditingRow(row);
                        String sidS = "";
                        System.out.println("row, col= " + row + "," + col);
                        System.out.println("temprow2, tempcol2= " + temprow2 + "," + tempcol2);
                        if (temprow2 != -1) {
                        	Object sid = tTable2.getValueAt(temprow2,4);
                        	sidS = sid.toString();
                        }
                        if (col == 0) {
                        	boolean checkgrades = false;
                        	System.out.println("row = " + row + "    temprow2 = " + temprow2);
                        	String sidMore = tTable2.getValueAt(row, 1).toString();
                        	if (!sidMore.equals("")) {	
                        			sidMore = sidMore.trim();
                        	}	
                			int response = JOptionPane.showConfirmDialog(null, "Do you really want to delete this record?",
                					              "Student Medicaid Information",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                			if (response == JOptionPane.YES_OPTION) {
                				// Quotes are doubled so the values stay inside the SQL literals
                				String billS = BILLNO.replace("'", "''");
                				String sidSafe = sidS.replace("'", "''");
                				String UpdateS = "DELETE from medicaidservice WHERE mcservbillno = '" + billS + "'" + " AND mcservsidno = '" + sidSafe + "'";
    							try {
    								Update(UpdateS);
    								UpdateS = "DELETE from medicaid WHERE mcbillno = '" + billS + "'" + " AND mcsidno = '" + sidSafe + "'";
    									Update(UpdateS);
    							}
    							catch (Exception exc) { 
    								System.out.println("Exception deleting record.");
    							}
                			}	
                	
                			int medcount = ViewAllTablePanel.getComponentCount();
                			if (medcount > 0) {
                				ViewAllTablePanel.remove(0);
                				ViewAllTablePanel.repaint();
                				jmenuPrint.removeActionListener(printListener);
                			}				
                			ViewAllTableSetup();
                        }
                        tempcol2 = col;
                        temprow2 = row;
                    }
         	
                }
            });
        }
    }
    
    private void popupSetup(String currec) {
    	popup = new JPopupMenu();
	    showRecord = new JMenuItem("Show Student Record");
	    closeRecord = new JMenuItem("Close");
	    popup.addPopupMenuListener(this);
	    popup.add(showRecord);
	    popup.addSeparator();
	    popup.add(closeRecord);
	    popup.setVisible(true);
	    showRecord.addActionListener(new ActionListener() {
	    	public void actionPerformed(ActionEvent e) {
	    		setPatientFields2(currec);
	    		ServiceClear_actionPerformed(e);
	    		System.out.println("show record");
	    	}
	    });
	    closeRecord.addActionListener(new ActionListener() {
	    	public void actionPerformed(ActionEvent e) {
	    		System.out.println("close selected");
	    		popup.setVisible(false);
	    	}
	    });

     	return;
    }

	private void Update(String UpdateS) {
		try {
				if(dLink == null) 
					dLink = new DataLink(master);
				dLink.executeUpdate(UpdateS,true);
				System.out.println("UpdateS= " + UpdateS);
			}
			catch (SQLException e) {
				SQLException ex = e;
   				while(ex  != null) {
        			String message3 = "SQL Exception: Update " + ex.getMessage();
        			ex = ex.getNextException();
        			System.out.println(message3);
   				}
			}
	}
		
	/** Sets up the menu bar */
	private void menuBarSetup()
	{
		// Connect the listeners
		jmenuNew.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{ New_actionPerformed(e); }
		});	
		jmenuUpdate.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{ Update_actionPerformed(e); }
		});	
		jmenuVoid.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{ Void_actionPerformed(e); }
		});	
		jmenuSave.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{ Save_actionPerformed(e); }
		});
		jmenuQuit.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{ Quit_actionPerformed(e); }
		});

		jfile.add(jmenuNew);
		jfile.add(jmenuUpdate);
		jfile.add(jmenuVoid);
		jfile.addSeparator();
		jfile.add(jmenuPrint);
		jfile.addSeparator();
		jfile.add(jmenuSave);
		jfile.add(jmenuQuit);
		
		jmenuDefaultSubmit.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{ DefaultSubmit_actionPerformed(e); }
		});
		jmenuDefaultClaim.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{ DefaultClaim_actionPerformed(e); }
		});	
		
		jmenuDefaults.add(jmenuDefaultSubmit);
		jmenuDefaults.add(jmenuDefaultClaim);	
		
		jmenuSetup.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{ 
				doSetup();
				int viewCount = ViewAllTablePanel.getComponentCount();			
				if (viewCount > 0) {
					ViewAllTablePanel.remove(0);
					ViewAllTablePanel.repaint();
					jmenuPrint.removeActionListener(printListener);
				}
				ViewAllTableSetup();
			}
		});	
		
		jedit.add(jmenuDefaults);
		jedit.add(jmenuSetup);
		
		
		jmenuTransmit.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{ Transmit_actionPerformed(e); }
		});
		
		jtransmit.add(jmenuTransmit);
		
		jmenuTerms.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{ Terms_actionPerformed(e); }
		});	
		jmenuHelp.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{ HelpButton_actionPerformed(e); }
		});	
		
		jhelp.add(jmenuHelp);	
		jhelp.add(jmenuTerms);
		
		MedicaidMenuBar.add(jfile);
		MedicaidMenuBar.add(jedit);
		MedicaidMenuBar.add(jtransmit);
		MedicaidMenuBar.add(jhelp);
		
		// Add a Clock on the right edge of the menu bar
		JPanel jpnlTime = new JPanel();
		JLabel DateLabel = new JLabel();
		JLabel TimeLabel = new JLabel();
		DateLabel.setForeground(Color.black);
		TimeLabel.setForeground(Color.black);
		davTimer = new DavTimer(DateLabel,TimeLabel);
		davTimer.start();
		jpnlTime.add(DateLabel);
		
		jpnlTime.add(TimeLabel);
		JPanel jpnlTimer = new JPanel();
		jpnlTimer.setLayout(new BorderLayout());
		jpnlTimer.add(jpnlTime, BorderLayout.EAST);
		MedicaidMenuBar.add(jpnlTimer);

		// Raised border around MedicaidMenuBar
		MedicaidMenuBar.setBorder(new BevelBorder(BevelBorder.RAISED));
	}
	
	/** Picks a student from the list and fills in the fields for a new record */
	private void New_actionPerformed(ActionEvent e)
	{
		try
		{
			stFindBox findBox = new stFindBox(master,"Student List",YEAR,SCHOOL,DISTRICT,this);
			
			// Set text fields based on found student
			String currec = findBox.getList() + "";
			setPatientFields(currec);
			ServiceClear_actionPerformed(e);
		}
		catch (Exception ee)
		{
			ee.printStackTrace();
			String message = "Find 1 Error: " + ee + " while trying to open stFindBox";
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
		}		
	}
	
	private String makeString(String temp) {
		if (temp == null) 
			temp = "";
		else
			temp = temp.trim();
		return (temp);
	}

	private String makeString(String temp, String warning) {
		if (temp == null) 
			temp = "";
		else
			temp = temp.trim();
		if (temp.equals("") && !warning.equals("")) {
			warningMsgService.append(warning + "is a required field. " +
			"Please enter information and select Save Service again.\n");
		}
		return (temp);
	}
	
	private void setPrice() {
    	try {
            Object itemSelected = service3Combo.getSelectedItem();
            if (itemSelected != null) {
          	String price = itemSelected.toString();
          	int position = price.indexOf("$");
          	if (position > 0) {
          		price = price.substring(position);
          		service4Field.setText(price);
          	}
            }
          }
    	catch (Exception pe) {
    		System.out.println("Price Exception: " + pe.getMessage());
    	}
    }
    
}
