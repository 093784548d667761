package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.PamsColors;
import pams.misc.TableSorter;

/**
 * Holds process-wide dialog and table state. Every field is static, so the two selection dialogs
 * share one table, sorter and result vector, and each new table replaces the last.
 */
public class scUtility {
	static DataLink dlstatic;
	public static int xposI, yposI;
	public static boolean manualsetredBoxBool=false;
	public static final Color ltBlue;
	public static final Color yellow;
	public static final Color ltGreen;
	public static JTable selectionTable;
	public static Vector selectionVector;
	public static TableSorter selectionSorter;
	public static int SCREEN_HEIGHT;
	public static int SCREEN_WIDTH;
	private static String email;
    static JDialog dlg;
	static JDialog redBoxDlg;
	private static String school;
	private static String year;
	public static Statement exposedStmt;
	static ResultSet rs;
	public static CheckBoxRenderer checkBoxRenderer;
	public static TableCellEditor checkBoxEditor;
	
	/**
	 * Modal student picker. It keeps the last criteria so that reopening with the same criteria
	 * shows the same table, with the earlier check marks still set.
	 */
	public static final class SelectionDialog {
		String district="";
		String school="";
		String year="";
		String gdFrom="";
		String gdTo="";
		boolean includeLeaveCodes=false;
		String order="";
	    JDialog dlg;

		/**
		 * Blocks until the dialog closes, then returns the shared selection vector. It holds the
		 * student IDs from column 6 after OK, and is empty after Cancel.
		 */
		public Vector showSelectionDialog(Object owner, String district, String school, String year,String gdFrom,String gdTo,boolean includeLeaveCodes,String order) {
			if (dlg==null) {
				if (owner instanceof JFrame) {
			    	dlg = new JDialog((JFrame) owner, "Select students.", true);
				}
				else {
			    	dlg = new JDialog((JDialog) owner, "Select students.", true);
				}
			}
			// rebuild the table only when the selection criteria changed
			if (!district.equalsIgnoreCase(this.district)||!school.equalsIgnoreCase(this.school)||!year.equalsIgnoreCase(this.year)||gdFrom!=this.gdFrom
				||gdTo!=this.gdTo||includeLeaveCodes!=this.includeLeaveCodes) {
				// "A" and "ZZ" are passed as the name range, and this dialog never changes them.
				selectionSorter = scUtility.getSelectionSorter(district,school,year,gdFrom,gdTo,"A","ZZ",includeLeaveCodes,order);
				selectionTable = new JTable(selectionSorter);
				selectionSorter.addMouseListenerToHeaderInTable(selectionTable);
				selectionVector = new Vector();
				if (owner instanceof JFrame) {
			    	dlg = new JDialog((JFrame) owner, "Student Selection", true);
				}
				else {
			    	dlg = new JDialog((JDialog) owner, "Student Selection", true);
				}
				Container c = dlg.getContentPane();
				c.setLayout(new BorderLayout());
				// Seven widths, colors and tooltips, one for each column in the order the sorter
				// builds them. The button and row handlers below read column 0 as the check box
				// and column 6 as the ID.
				int[] widths = {55,55,75,75,75,55,75};
			    Color[] color = {ltBlue,yellow,Color.white,Color.white,Color.white,yellow,ltGreen};
			    String[] toolTips = {"Click to select the student on the row.","Consent","Last name.","First name.","Middle name.","Student Grade","Student ID number"}; 
				applyFormat(widths,color,toolTips,selectionTable);
				TableColumnModel tcm = selectionTable.getColumnModel();
				TableColumn tc = tcm.getColumn(0);
				tc.setCellRenderer(checkBoxRenderer);  
				tc.setCellEditor(checkBoxEditor);
				JButton okB = new JButton("OK");
				JButton cancelB = new JButton("Cancel");
				JButton clearAll = new JButton("Un-check All");
				JButton checkAll = new JButton("Check All");
				okB.setToolTipText("Press to use the selected students for processing.");
				cancelB.setToolTipText("Press to close and not use selected students solely.");
				clearAll.setToolTipText("Press to un-check every checked item");
				checkAll.setToolTipText("Press to check all students");
				JPanel temp = new JPanel(new GridLayout(1,4));
				temp.add(checkAll);
				temp.add(clearAll);	
				temp.add(okB);
				temp.add(cancelB);
				selectionTable.setPreferredScrollableViewportSize(new Dimension(500, 400));					
				JScrollPane scroll = new JScrollPane(selectionTable);	
				JPanel tempPanel = new JPanel(new GridLayout(1,26));
				// The key strip is built on the same table and sorter, so it works on the table
				// shown in this dialog.
				new pams.misc.scKeyboard(tempPanel,selectionTable,selectionSorter,false,true);
				// 543 is 12 less than the dialog width of 555, so the key strip fits inside the
				// dialog.
				int width = 543;
				tempPanel.setPreferredSize(new Dimension(width,20));
				JPanel tempPanel2 = new JPanel(new FlowLayout());
				tempPanel2.add(tempPanel);
				tempPanel2.add(scroll);
				c.add(tempPanel2,"Center");
				c.add(temp,"South");	
				dlg.setSize(555,500);
				dlg.setLocation(250,50);
				clearAll.addMouseListener(new MouseAdapter() {
					public void mouseReleased(MouseEvent e) {
						int size = selectionTable.getRowCount();
						for (int i=0;i<size;i++) {
							selectionTable.setValueAt(new Boolean(false),i, 0);
						}
				    	selectionTable.repaint();      		   																						
					}
				});	
			
				checkAll.addMouseListener(new MouseAdapter() {
					public void mouseReleased(MouseEvent e) {
						int size = selectionTable.getRowCount();
						for (int i=0;i<size;i++) {
							selectionTable.setValueAt(new Boolean(true),i, 0);
						}
				    	selectionTable.repaint();      		   																						
					}
				});	
			
				selectionSorter.getModel().addTableModelListener(new javax.swing.event.TableModelListener() {
			        public void tableChanged(TableModelEvent e) {     
			        	// Any model change marks the sorter as editing. A mouse release on the
			        	// table clears the flag again.
			        	selectionSorter.editing = true;
			        }			
				});
				selectionTable.addMouseListener(new MouseAdapter() {
					public void mouseReleased(MouseEvent e) {
						int row = selectionTable.getSelectedRow();
						int col = selectionTable.getSelectedColumn();
						selectionSorter.editing = false;
						// Clicks in column 0 are left to the check box editor. Clicks in any other
						// column toggle the row's box here, so the whole row works as a toggle
						// without toggling twice.
						if (col==0) {
							return;
						}
						boolean b = ((Boolean) selectionTable.getValueAt(row, 0)).booleanValue();
						Boolean b1 = new Boolean(!b);
						selectionTable.setValueAt(b1,row, 0);
					}
				});	
				okB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						int size = selectionTable.getRowCount();
						selectionVector.clear();
						// The table is re-sorted before it is read. The returned IDs follow the
						// order after these two sorts, not the order the user last saw on screen.
						selectionSorter.sortByColumn(2);
						selectionSorter.sortByColumn(5,false);
						for (int i=0;i<size;i++) {
							String isSelected = selectionTable.getValueAt(i, 0).toString();
							// The check box value is compared as text, so only Boolean true in
							// column 0 counts as checked.
							if (isSelected.equals("true")) {
								String sidno = selectionTable.getValueAt(i, 6).toString();
								selectionVector.addElement(sidno);
							}
						}
						dlg.dispose();
					}
				});
				cancelB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						selectionVector.clear();
						dlg.dispose();
					}
				});
			}
			// The criteria are saved after any rebuild, so the next call compares against this
			// call's values.
			this.district = district;
			this.school = school;
			this.year = year;
			this.gdFrom = gdFrom;
			this.gdTo = gdTo;
			this.includeLeaveCodes = includeLeaveCodes;
			dlg.show();
			return selectionVector;        
		}
	}
	
		
	/**
	 * Picker for any table model. It rebuilds the table on every call and returns the column 1
	 * values of the checked rows.
	 */
	public static final class GenericSelectionDialog {
	
		JDialog dlg;
		
		Vector showSelectionDialog(Object owner,TableModel model,String title) {
			selectionSorter = new TableSorter(model);
			selectionTable = new JTable(selectionSorter);
			selectionSorter.addMouseListenerToHeaderInTable(selectionTable);
			selectionVector = new Vector();
			if (owner instanceof JFrame) {
		    	dlg = new JDialog((JFrame) owner, title, true);
			}
			else {
		    	dlg = new JDialog((JDialog) owner, title, true);
			}
			Container c = dlg.getContentPane();
			c.setLayout(new BorderLayout());
			// Every column gets a width of 60, whatever the model holds.
			int size = model.getColumnCount();
			int[] widths = new int[size];
			for (int l=0;l<size;l++) {
				widths[l] = 60;
			}
		    // The color pattern repeats every six columns and covers 30 columns. The tooltip array
		    // below has the same length, with no tooltips.
		    Color[] color = {ltBlue,Color.white,Color.white,Color.white,yellow,ltGreen,ltBlue,Color.white,Color.white,Color.white,yellow,ltGreen,ltBlue,Color.white,Color.white,Color.white,yellow,ltGreen,ltBlue,Color.white,Color.white,Color.white,yellow,ltGreen,ltBlue,Color.white,Color.white,Color.white,yellow,ltGreen};
		    String[] toolTips = {null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null}; 
			applyFormat(widths,color,toolTips,selectionTable);
			TableColumnModel tcm = selectionTable.getColumnModel();
			TableColumn tc = tcm.getColumn(0);
			tc.setCellRenderer(checkBoxRenderer);  
			tc.setCellEditor(checkBoxEditor);
			JButton okB = new JButton("OK");
			JButton cancelB = new JButton("Cancel");
			JButton clearAll = new JButton("Un-check All");
			JButton checkAll = new JButton("Check All");
			okB.setToolTipText("Press to use the selected item.");
			cancelB.setToolTipText("Press to close and not use selected item solely.");
			clearAll.setToolTipText("Press to un-check every checked item");
			checkAll.setToolTipText("Press to check all item");
			JPanel temp = new JPanel(new GridLayout(1,4));
			temp.add(checkAll);
			temp.add(clearAll);	
			temp.add(okB);
			temp.add(cancelB);
			JScrollPane scroll = new JScrollPane(selectionTable);	
			JPanel tempPanel = new JPanel(new GridLayout(1,26));
			new pams.misc.scKeyboard(tempPanel,selectionTable,selectionSorter,false,true);
			// 488 is 12 less than the dialog width of 500, the same margin as in the student
			// dialog.
			int width = 488;
			tempPanel.setPreferredSize(new Dimension(width,20));
			JPanel tempPanel2 = new JPanel(new FlowLayout());
			tempPanel2.add(tempPanel);
			tempPanel2.add(scroll);
			c.add(tempPanel2,"Center");
			c.add(temp,"South");	
			dlg.setSize(500,500);
			dlg.setLocation(250,50);
			clearAll.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					int size = selectionTable.getRowCount();
					for (int i=0;i<size;i++) {
						selectionTable.setValueAt(new Boolean(false),i, 0);
					}
			    	selectionTable.repaint();      		   																						
				}
			});	
		
			checkAll.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					int size = selectionTable.getRowCount();
					for (int i=0;i<size;i++) {
						selectionTable.setValueAt(new Boolean(true),i, 0);
					}
			    	selectionTable.repaint();      		   																						
				}
			});	
		
			selectionSorter.getModel().addTableModelListener(new javax.swing.event.TableModelListener() {
		        public void tableChanged(TableModelEvent e) {     
		        	selectionSorter.editing = true;
		        }			
			});
			selectionTable.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					int row = selectionTable.getSelectedRow();
					int col = selectionTable.getSelectedColumn();
					selectionSorter.editing = false;
					if (col==0) {
						return;
					}
					boolean b = ((Boolean) selectionTable.getValueAt(row, 0)).booleanValue();
					Boolean b1 = new Boolean(!b);
					selectionTable.setValueAt(b1,row, 0);
				}
			});	
			okB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					int size = selectionTable.getRowCount();
					selectionVector.clear();
					// The table is sorted on column 1 before it is read, so the values come back
					// in column 1 order.
					selectionSorter.sortByColumn(1);
					for (int i=0;i<size;i++) {
						String isSelected = selectionTable.getValueAt(i, 0).toString();
						if (isSelected.equals("true")) {
							String email = selectionTable.getValueAt(i, 1).toString();
							selectionVector.addElement(email);
						}
					}
					dlg.dispose();
				}
			});
			cancelB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					selectionVector.clear();
					dlg.dispose();
				}
			});
			dlg.show();
			return selectionVector;         	
		}  	
	}
	
	/**
	 * Uses the default marker file for the once-only notice.
	 */
	public static JDialog showRedBoxOnce(Object owner, String msg, String date, boolean isModal) {
		return showRedBoxOnce(owner, msg, date, isModal, "txt/tr_work_print_red.dat");
	}
	
	/**
	 * Shows the notice at most once for each marker file. The "seen" flag is written before the
	 * box opens, so the notice is counted as seen even if the box is never closed. Returns null
	 * when it was already seen.
	 */
	public static JDialog showRedBoxOnce(Object owner, String msg, String date, boolean isModal, String file) {
		scSetupFileReader s = new scSetupFileReader(file);

		// Adds the attribute so that reading it on a new file yields a value that is not "Y".
		s.addAttribute("seen");
		String seen = s.getAttributeValue("seen");
		if (seen.equalsIgnoreCase("Y")) {
			return null; //already closed before
		}
		else {
			s.editAttribute("seen", "Y");
			s.writeAttributes();
			return showRedBox(owner,msg,date, 300, 300, isModal);	    	 	   																			
		}
	}
	
	public static JDialog showRedBox(Object owner,String msg, String date) {
		return showRedBox(owner,msg,date,300,300);
	}
			
	public static JDialog showRedBox(Object owner,String msg, String date,int width,int height) {
		return showRedBox(owner,msg,date,width,height,false);		
	}
	
	public static JDialog showRedBox(Object owner,String msg, String date,int width,int height,boolean isModal) {
		return showRedBox(owner,msg,date,width,height,isModal,true);		
	}
	
	/**
	 * Stores the position and the manual flag in static fields. They stay in effect for every
	 * later red box until another call to this overload changes them.
	 */
	public static JDialog showRedBox(Object owner,String msg, String date,int width,int height,boolean isModal,boolean closeButton, boolean inmanualsetredBoxBool, int inxposI, int inyposI) {
		xposI = inxposI;
		yposI = inyposI;
		manualsetredBoxBool = inmanualsetredBoxBool;
		
		return showRedBox(owner,msg,date,width,height,isModal,closeButton);
		
	}
	
	/**
	 * Builds a red notice with the owner when it is a frame or dialog, and with no owner
	 * otherwise. The dialog is kept in redBoxDlg, so the close action acts on the most recently
	 * opened box.
	 */
	public static JDialog showRedBox(Object owner,String msg, String date,int width,int height,boolean isModal,boolean closeButton) {
		if (owner instanceof JFrame) {
			redBoxDlg = new JDialog((JFrame) owner);
	    }
	    else if (owner instanceof JDialog) {
	    	redBoxDlg = new JDialog((JDialog) owner);
	    }
	    else {
	    	redBoxDlg = new JDialog();
	    }
		redBoxDlg.setModal(isModal);
		redBoxDlg.setTitle("Important Information - "+date);
		redBoxDlg.setBackground(PamsColors.red);
		redBoxDlg.setForeground(Color.white);
		redBoxDlg.setSize(width,height);
		JTextArea text = new JTextArea();
		// A font style of 1 is bold.
		text.setFont(new java.awt.Font("Dialog",1,12));
		text.setBackground(PamsColors.red);
		text.setForeground(Color.white);
		text.setEditable(false);
		text.setText(msg);
		// Moves the caret to the start so the view opens at the top of long messages.
		text.setCaretPosition(0);
		Container c = redBoxDlg.getContentPane();
		c.setLayout(new BorderLayout());
		// With no horizontal scrollbar the text needs wrapping to show long lines in full. The
		// other overload allows horizontal scrolling.
		JScrollPane scroll = new JScrollPane(text,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		text.setBorder(BorderFactory.createEmptyBorder(2,2,2,2));
		c.add(scroll,"Center");
		JPanel temp = new JPanel(new FlowLayout());
		temp.setBorder(BorderFactory.createEmptyBorder());
		temp.setBackground(PamsColors.red);
		temp.setForeground(Color.white);
		JButton button = new JButton("CLOSE");
		button.setBackground(PamsColors.red);
		button.setForeground(Color.white);
		temp.add(button);
		if (!manualsetredBoxBool) {
			// Centers the box on the point (400, 300). For example, a 300x300 box is placed at
			// (250, 150).
			redBoxDlg.setLocation(400-width/2,300-height/2);
		}
		else {
			redBoxDlg.setLocation(xposI,yposI);			
		}

			// The listener is attached even when the button panel is not added. Without
			// closeButton, the box can only be closed through the window itself.
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("close");
					redBoxDlg.hide();
					redBoxDlg.dispose();
				}
			});	
		if (closeButton) {
			c.add(temp,"South");
		}
		// For a modal box, show blocks here until the box closes.
		redBoxDlg.show();	
		return redBoxDlg;
	}
	
	/**
	 * Same as the overload above, except that a horizontal scrollbar appears when it is needed.
	 */
	public static JDialog showRedBox(Object owner,String msg, String date,int width,int height,boolean isModal,boolean closeButton,boolean showHorizScrollbarsB) {
		if (owner instanceof JFrame) {
			redBoxDlg = new JDialog((JFrame) owner);
	    }
	    else if (owner instanceof JDialog) {
	    	redBoxDlg = new JDialog((JDialog) owner);
	    }
	    else {
	    	redBoxDlg = new JDialog();
	    }
		redBoxDlg.setModal(isModal);
		redBoxDlg.setTitle("Important Information - "+date);
		redBoxDlg.setBackground(PamsColors.red);
		redBoxDlg.setForeground(Color.white);
		redBoxDlg.setSize(width,height);
		JTextArea text = new JTextArea();
		text.setFont(new java.awt.Font("Dialog",1,12));
		text.setBackground(PamsColors.red);
		text.setForeground(Color.white);
		text.setEditable(false);
		text.setText(msg);
		text.setCaretPosition(0);
		Container c = redBoxDlg.getContentPane();
		c.setLayout(new BorderLayout());
		JScrollPane scroll = new JScrollPane(text,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		text.setBorder(BorderFactory.createEmptyBorder(2,2,2,2));
		c.add(scroll,"Center");
		JPanel temp = new JPanel(new FlowLayout());
		temp.setBorder(BorderFactory.createEmptyBorder());
		temp.setBackground(PamsColors.red);
		temp.setForeground(Color.white);
		JButton button = new JButton("CLOSE");
		button.setBackground(PamsColors.red);
		button.setForeground(Color.white);
		temp.add(button);
		if (!manualsetredBoxBool) {
			redBoxDlg.setLocation(400-width/2,300-height/2);
		}
		else {
			redBoxDlg.setLocation(xposI,yposI);			
		}

			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("close");
					redBoxDlg.hide();
					redBoxDlg.dispose();
				}
			});	
		if (closeButton) {
			c.add(temp,"South");
		}
		redBoxDlg.show();	
		return redBoxDlg;
	}
	
	public static void maximize(JFrame jFrame) {
		// Leaves 30 pixels at the bottom of the screen. SCREEN_WIDTH and SCREEN_HEIGHT must be set
		// before this is called.
		jFrame.setSize(SCREEN_WIDTH,SCREEN_HEIGHT-30);
	}
		
	/**
	 * Runs a statement that does not return rows and gives back the affected row count. It returns
	 * 0 when a SQLException occurs. Each call wraps the current connection in a new DataLink.
	 */
	public static int update(String sql) {
		//for non-selects only
		int n = 0;
		
		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		}
		catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}

		try {
			n = dlstatic.executeUpdate(sql,false);
		}
		catch (SQLException e) {
			out(e);
			n = 0;
		}
		return n;
		
	}
	
	/**
	 * Synchronized because every call replaces the shared dlstatic and exposedStmt. Returns one
	 * Object[] per row, and on a SQLException returns the rows gathered so far.
	 */
	public static synchronized Vector query(String sql, boolean includeBlankRow) {
		
		Vector vec = new Vector();
		
		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		}
		catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  " + insdl.toString());
		}
		
		try {
			Statement stmt = dlstatic.createStatement();
			// The statement is published so that other code can reach the running query.
			exposedStmt = stmt;
			ResultSet rs = stmt.executeQuery(sql);
		
			int width = rs.getMetaData().getColumnCount();
			
			// The optional leading row has one empty string per column, for lists that need a
			// blank first choice.
			if (includeBlankRow) {
				Object[] row = new Object[width];
				for (int i=0;i<width;i++) {
					row[i] = "";
				}
				vec.addElement(row);
			}
			// Repositioning needs a result set that supports it.
			rs.beforeFirst();
			while (rs.next()) {
				Object[] row = new Object[width];
				for (int i=0;i<width;i++) {
					row[i] = rs.getObject(i+1);
					// Only String values are trimmed. Other types and nulls are stored as they
					// come.
					if (row[i] instanceof String) {
						if (row[i]!=null) {
							row[i] = row[i].toString().trim();
						}
						
					}
				}
				vec.addElement(row);
			}
			rs.close();
			stmt.close();
		}
		catch (SQLException e) {
			error(e);
			out(e);
		}
		
		return vec;
		
	}
	
	/**
	 * Builds rows filled with empty strings, one per header entry. When rows is 0 the model holds
	 * only the header.
	 */
	public static scTableModel getBlankscTableModel(int rows, Vector head) {
		Vector data = new Vector();
		int columns = head.size();
		for (int i=0;i<rows;i++) {
			Vector row = new Vector();
			for (int j=0;j<columns;j++) {
				row.addElement("");
			}
			data.addElement(row);
		}
		return new scTableModel(data,head,"RW");
	}		
	
	/**
	 * The same as above, built as a DefaultTableModel.
	 */
	public static DefaultTableModel getBlankDefaultTableModel(int rows, Vector head) {

		Vector data = new Vector();
		int columns = head.size();
		for (int i=0;i<rows;i++) {
			Vector row = new Vector();
			for (int j=0;j<columns;j++) {
				row.addElement("");
			}
			data.addElement(row);
		}
		return new DefaultTableModel(data,head);
	}		
	

}
