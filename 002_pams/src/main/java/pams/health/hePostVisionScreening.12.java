package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.seFrameLoader;
import pams.ui.UIButton;

public class hePostVisionScreening extends JFrame {

	// general items
	private Color panelbg;
	private Color lgtyellow;
	private SimpleDateFormat pgf;
	private JDialog USERDIALOG;
	private JDialog popupDialog;
	private int whereX;
	private int whereY;
	private JScrollPane tableScroll;
	private int CURRENTROW;
	private int CURRENTCOLUMN;
	private Vector GRADEVECTOR;
	// main table
	private JTable masterTable;
	private TableSorter listSorter;
	// user get info panel items
	private JTextField userJTF;
	private UIButton userCancelButton;
	private UIButton userOkayButton;
	private String SELECTEDGRADES;
	private String valueString;
	

	 private void showErrorDlg(String msg){
		  JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
	 }
	 
	 
	 private void showWarningDlg(String msg){
		  JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
	 }
	 
	 
	/**
	 * Builds SELECTEDGRADES by joining GRADEVECTOR's elements with ", ", with no separator after
	 * the last, so the elements 3 and 4 give "3, 4".
	 */
	private void parseGradeVector(){
		// loop thru grade vector and dump it into a string
		if(GRADEVECTOR != null){
			SELECTEDGRADES = "";
			// An empty vector leaves SELECTEDGRADES as "" and calls fillGradeVector; a null vector
			// calls fillGradeVector without touching SELECTEDGRADES.
			if(GRADEVECTOR.size() > 0){
				for(int i = 0;i<GRADEVECTOR.size();i++){
					if(i == GRADEVECTOR.size() - 1)
						SELECTEDGRADES += GRADEVECTOR.elementAt(i).toString();
					else
						SELECTEDGRADES += GRADEVECTOR.elementAt(i).toString() + ", ";
				}
			} else
				fillGradeVector();
		} else
			fillGradeVector();
	}
					
	/**
	 * Returns the date 30 days after startC, formatted with pgf, moved forward to a Monday if it
	 * lands on a weekend.
	 */
	private String addThirty(Date startC){
		Calendar endC = new GregorianCalendar();
		endC.setTime(startC);
		endC.add(Calendar.DATE,30);
		// a date falling on Saturday or Sunday moves to the following Monday
		int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);
		// Calendar numbers Sunday as 1 and Saturday as 7, so Saturday needs two extra days and
		// Sunday one to reach Monday.
		if(dayOfWeek == 7){
			endC.add(Calendar.DATE,2);
		} else if(dayOfWeek == 1){
			endC.add(Calendar.DATE,1);
		}
		// A result that lands on a Saturday comes out 32 days after startC, and one that lands on
		// a Sunday comes out 31 days after.
		Date returnDate = new Date(endC.getTime().getTime());
		return pgf.format(returnDate);
	}
	
				
	/**
	 * Closing the window runs closeAll, so any cleanup must go there and not in a dispose
	 * override.
	 */
	private void addWindowListener() {
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent evt) {
				closeAll();
			}
		});
	}
	
	
	
	/**
	 * Opens a modeless text entry dialog titled with the student and the update name. The OK
	 * button hands the work to userOkayButtonComments_actionPerformed.
	 */
	private void getUserPopup(String currentStudent,String update,int row,int col){
		String userUpdate = update;
		
		// get rid of any previous dialog
		if (USERDIALOG != null) 
			USERDIALOG.dispose();
		// The third argument false makes the dialog modeless, so the main frame stays usable while
		// it is open.
		USERDIALOG = new JDialog(this, currentStudent + " - " + userUpdate, false);
	   
	   // build the base content panel to use and apply
	   JPanel jp = new JPanel(new GridLayout(3,1));
	   int width = 375;
	   int height = 125;
	   jp.setBackground(panelbg);
	   jp.setForeground(lgtyellow);
	   userJTF = new JTextField();
	   userJTF.setToolTipText(currentStudent + " - " + userUpdate);
	   JLabel dummyLabel = new JLabel("");
	   dummyLabel.setBackground(panelbg);
	   dummyLabel.setForeground(lgtyellow);
	   jp.add(dummyLabel);
	   jp.add(userJTF);
		
		// buttons 
		JPanel userButtonPanel = new JPanel(new GridLayout(1,2));
	   userButtonPanel.setBackground(panelbg);
	   userButtonPanel.setForeground(lgtyellow);
	   userCancelButton = new UIButton("Cancel");
	   userCancelButton.setToolTipText("Cancel");
	   userCancelButton.setMnemonic('C');
	   userCancelButton.setBackground(panelbg);
	   userCancelButton.addActionListener(new ActionListener() {
	   	public void actionPerformed(ActionEvent ae) {
	   		if(USERDIALOG != null)
	   			USERDIALOG.dispose();
	   	}
	   });
	   // Typing any key while Cancel has focus closes the dialog, not just Enter or Space.
	   userCancelButton.addKeyListener(new KeyAdapter() {
	   	public void keyTyped(KeyEvent ke) {
	   		if(USERDIALOG != null)
	   			USERDIALOG.dispose();
	   	}
	   });
	   userOkayButton = new UIButton("OK");
	   userOkayButton.setToolTipText("Okay");
	   userOkayButton.setMnemonic('K');
	   userOkayButton.setBackground(panelbg);
	   userOkayButton.addActionListener(new ActionListener() {
	   	public void actionPerformed(ActionEvent ae) {
			userOkayButtonComments_actionPerformed(ae);
	   	}
	   });
	   userOkayButton.addKeyListener(new KeyAdapter() {
	   	public void keyTyped(KeyEvent ke) {
	   	}
	   }); 
	   userButtonPanel.add(userOkayButton);
	   userButtonPanel.add(userCancelButton);
	   
	   // layout stuff
	   JPanel main = new JPanel(new BorderLayout());
	   main.add(jp, BorderLayout.CENTER);
	   main.add(userButtonPanel, BorderLayout.SOUTH);
	   USERDIALOG.getContentPane().add(main);
	   USERDIALOG.setSize(width,height);
	   Toolkit tk = Toolkit.getDefaultToolkit();
	   int ScreenHeight =  (int) tk.getScreenSize().getHeight();
	   int ScreenWidth =  (int) tk.getScreenSize().getWidth();
	   // Centres the dialog on the primary screen from its own size.
	   USERDIALOG.setLocation((ScreenWidth/2)-((int)USERDIALOG.getWidth()/2),
	   		(ScreenHeight/2)-((int)USERDIALOG.getHeight()/2));
	   USERDIALOG.setVisible(true);
	   	
	}
	
	
	/**
	 * The class <code>defTableModel</code> defines the table model
	 * to use for the tables in this form.
	 *
	 *@see JTable
	 */
	private class defTableModel extends AbstractTableModel implements TableModelListener {

	   // the data vector holds the table data:
	   // each element in the vector is a row in the table,
	   // the row holds the data elements.
	   private Vector headers = null;
	   private Vector data = null;

	   /**
	   * Create a new default defTableModel
	   * with the data vector holding table data and the headers
	   * accessible via the passed vector
	   *@param obj the Vector containing the data to build the table
	   *@param head the Vector containing the headers for the table
	   */
	   public defTableModel(Vector obj,Vector head) {
			data = obj;
			headers = head;
		}

		/**
		* Return the class of the passed column number
		*@param column the column number of the desired class
		*/
		@Override
		public Class getColumnClass(int column){
		    return super.getColumnClass(column);
		}
        
		/**
		* Return true if the passed cell is editable.
		*@param row the rowNum of the cell to check
		*@param col the columnNum of the cell to check
		*@return true if the cell is editable
		* otherwise returns false
		*/
		@Override
		public boolean isCellEditable(int row,int col){
			return true;
		}

		/**
        * Return the number of columns in the table
			*@return the number of columns in this table
			*/
		@Override
		public int getColumnCount() {
			return headers.size();
		}

		/**
		* Return the name of the passed column
		*@param col the column number to get the name
		*@return the string name of the column
		*/
		@Override
		public String getColumnName(int col) {
			// Header entries must be Strings, and a null or empty header is shown as an empty
			// name.
			String s = (String)headers.get(col);
			if (MiscFunctions.isEmptyOrNull(s)){
	   			s="";
			}
			return s;
		}

		/**
		* Return the number of rows of data in the table
			*@return the number of rows of data currently in the table
			*/
		@Override
		public int getRowCount() {
			return data.size();
		}
        
		/**
		* Set the value of the cell at the given coordinates
		*@param value the object to store at the specified location
		*@param row the rowNum of the cell being updated
		*@param col the column of the cell being updated
		*/
		@Override
		public void setValueAt(Object value, int row, int col){
			// fire an update before storing the value
			fireTableCellUpdated(row, col);
			// 1st, set the value in the data vector
	    		Vector arow = (Vector)data.elementAt(row);
	    		arow.setElementAt(value, col);
			// 2nd, fire the event to update the row in the table
			fireTableCellUpdated(row, col);			
		}

		/**
		* Return the object stored at the specified location
		*@param row the rowNum of the cell with object to return
		*@param col the column of the cell with object to return
		*@return the object stored at the specified location
		*/
		@Override
		public Object getValueAt(int row, int col){
	   		// Rows must be Vectors at least col + 1 long, or elementAt throws
	   		// ArrayIndexOutOfBoundsException.
	   		return ((Vector)data.elementAt(row)).elementAt(col);
		}

		/**
		* Listen for table changes, update row and listening duties
			*@param e the table model event that triggered this method
			*/
		@Override
		public void tableChanged(TableModelEvent e) {
			// Repeats the incoming event to this model's listeners, then reports the row as
			// updated, then reports that all data and the structure changed. The structure change
			// makes a JTable rebuild its columns.
			int row = e.getFirstRow();
			int column = e.getColumn();
			getColumnName(column);
			getValueAt(row,column);
			// causes the table's data to update
			fireTableChanged(e);
			// signal this table that it's row has been changed, this
			// facilitates listening to this table (ie updates tables)
			fireTableRowsUpdated(row,column);
			// refresh the table's data and structure
			fireTableDataChanged();
			fireTableStructureChanged();
		}

	}

	/**
	 * Stores the mouse coordinates of me in whereX and whereY after refreshing the scroll pane.
	 */
	private void getTheLocation(MouseEvent me){
		System.out.println("about to update scroll");
		
		tableScroll.updateUI();
		tableScroll.validate();
		whereX = me.getX();
		whereY = me.getY();
		System.out.println("" + whereX + " " + whereY);	
	}
	
	
	
	/**
	 * Shows a small combo box dialog whose choices depend on whichOne. A choice is written into
	 * the cell at CURRENTROW and CURRENTCOLUMN, the table is re-sorted on its current sort column,
	 * and that row is selected again.
	 */
	private JDialog buildPopup2(String whichOne,int row,int col,String title){
		Vector tempVec = new Vector();	   
		JPanel returnPanel = new JPanel();
		returnPanel.setBackground(panelbg);
		// Only one popup is kept open: any earlier one is disposed before a new one is built.
		if(popupDialog != null)
			popupDialog.dispose();
		popupDialog = new JDialog();
		JComboBox popupJCB;
		if(whichOne.equals("ACR")){
			// Index 0 is always the blank entry, so picking it closes the dialog without changing
			// the cell.
			tempVec.add("");
			tempVec.add("Pass"); 
			tempVec.add("Fail"); 
			tempVec.add("Attempted"); 
			tempVec.add("Fail - 25");
			tempVec.add("Fail - 30");
			tempVec.add("Fail - 40"); 
			tempVec.add("Fail - 50"); 
			tempVec.add("Fail - 60");
			tempVec.add("Fail - 70");
			tempVec.add("Fail - 80");
			tempVec.add("Fail - 100");
			tempVec.add("Fail - 200");
			tempVec.add("Pass - 20");
			tempVec.add("Pass - 25");
			tempVec.add("Pass - 30");
			tempVec.add("Not Tested");  
			popupJCB = new JComboBox(tempVec); 
			popupJCB.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e){
					if(popupJCB.getSelectedIndex() > 0){
						String valueString = makeString(popupJCB.getSelectedItem().toString());
						masterTable.getModel().setValueAt(valueString,CURRENTROW,CURRENTCOLUMN);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						// The sort runs after the value is stored, so a sorted column that was
						// just edited is re-sorted on the new value.
						listSorter.sortByColumn(i);
						// The selection uses CURRENTROW as it was before the sort, so it marks
						// whatever row now sits at that view index.
						masterTable.addRowSelectionInterval(CURRENTROW,CURRENTROW);
					}
					popupDialog.dispose();
				}
			});
		}else if(whichOne.equals("MB")){
			tempVec.add("");
			tempVec.add("Pass"); 
			tempVec.add("Fail"); 
			tempVec.add("Attempted"); 
			tempVec.add("Near Pass / Far Fail");
			tempVec.add("Far Pass / Near Fail");
			tempVec.add("Not Tested");  
			popupJCB = new JComboBox(tempVec); 
			popupJCB.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e){
					if(popupJCB.getSelectedIndex() > 0){
						String valueString = makeString(popupJCB.getSelectedItem().toString());
						masterTable.getModel().setValueAt(valueString,CURRENTROW,CURRENTCOLUMN);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						listSorter.sortByColumn(i);
						masterTable.addRowSelectionInterval(CURRENTROW,CURRENTROW);
					}
					popupDialog.dispose();
				}
			});
		}else if(whichOne.equals("PF")){
			tempVec.add("");
			tempVec.add("Pass"); 
			tempVec.add("Fail"); 
			tempVec.add("Attempted"); 
			tempVec.add("Not Tested");  
			popupJCB = new JComboBox(tempVec); 
			popupJCB.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e){
					if(popupJCB.getSelectedIndex() > 0){
						String valueString = makeString(popupJCB.getSelectedItem().toString());
						masterTable.getModel().setValueAt(valueString,CURRENTROW,CURRENTCOLUMN);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						listSorter.sortByColumn(i);
						masterTable.addRowSelectionInterval(CURRENTROW,CURRENTROW);
					}
					popupDialog.dispose();
				}
			});
		}else if(whichOne.equals("YN")){
			tempVec.add("");
			tempVec.add("No"); 
			tempVec.add("Yes"); 
			tempVec.add("Not Tested");  
			popupJCB = new JComboBox(tempVec); 
			popupJCB.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e){
					if(popupJCB.getSelectedIndex() > 0){
						String valueString = makeString(popupJCB.getSelectedItem().toString());
						masterTable.getModel().setValueAt(valueString,CURRENTROW,CURRENTCOLUMN);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						listSorter.sortByColumn(i);
						masterTable.addRowSelectionInterval(CURRENTROW,CURRENTROW);
					}
					popupDialog.dispose();
				}
			});
		}else if(whichOne.equals("TOOL")){
			popupJCB = new JComboBox();
			// Choices come from the "vision_screen_tools" entry loaded through seFrameLoader from
			// "Manual.txt" rather than from a fixed list.
			seFrameLoader boxLoader = new seFrameLoader("Manual.txt");	
			boxLoader.loadBox(popupJCB,"vision_screen_tools");
			popupJCB.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e){
					if(popupJCB.getSelectedIndex() > 0){
						String valueString = makeString(popupJCB.getSelectedItem().toString());
						// Only the text after the first three characters is stored: an item "XY
						// Tool" is saved as "Tool". An item shorter than three characters throws
						// StringIndexOutOfBoundsException.
						masterTable.getModel().setValueAt(valueString.substring(3),CURRENTROW,CURRENTCOLUMN);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						listSorter.sortByColumn(i);
						masterTable.addRowSelectionInterval(CURRENTROW,CURRENTROW);
					}
					popupDialog.dispose();
				}
			});
		}else if(whichOne.equals("HR")){
			tempVec.add("");
			tempVec.add("Pass"); 
			tempVec.add("Fail"); 
			tempVec.add("Attempted"); 
			tempVec.add("Fail - 25db");
			tempVec.add("Fail - 30db");
			tempVec.add("Fail - 35db"); 
			tempVec.add("Fail - 40db"); 
			tempVec.add("Fail - 45db");
			tempVec.add("Fail - 50db");
			tempVec.add("Fail - 55db");
			tempVec.add("Fail - 60db");
			tempVec.add("Fail - 65db"); 
			tempVec.add("Fail - 70db"); 
			tempVec.add("Fail - 80db"); 
			tempVec.add("Not Tested");  
			popupJCB = new JComboBox(tempVec); 
			popupJCB.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e){
					if(popupJCB.getSelectedIndex() > 0){
						String valueString = makeString(popupJCB.getSelectedItem().toString());
						masterTable.getModel().setValueAt(valueString,CURRENTROW,CURRENTCOLUMN);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						listSorter.sortByColumn(i);
						masterTable.addRowSelectionInterval(CURRENTROW,CURRENTROW);
					}
					popupDialog.dispose();
				}
			});
		}else{
			// Any other whichOne offers only the blank entry, and this branch writes the selection
			// without the index check, so it can store the blank string.
			tempVec.add("");
			popupJCB = new JComboBox(tempVec); 
			popupJCB.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e){
					String valueString = makeString(popupJCB.getSelectedItem().toString());
					int i = listSorter.getSortColNum();
					masterTable.validate();
					listSorter.sortByColumn(i);
					// Here the dialog is disposed and the table re-sorted before the value is set,
					// through the table rather than its model, the reverse of the order in the
					// other branches.
					popupDialog.dispose();
					masterTable.setValueAt(valueString,CURRENTROW,CURRENTCOLUMN);
				}
			});
		}
		returnPanel.add(popupJCB);
		returnPanel.setSize(215,70);
		popupDialog.getContentPane().add(returnPanel);
		popupDialog.setTitle(title);
		popupDialog.setSize(215,70);
		// The dialog is shown before it is moved, so it may briefly appear at its default
		// position.
		popupDialog.setVisible(true);
		Toolkit tk = Toolkit.getDefaultToolkit();           	
		int ScreenHeight =  (int) tk.getScreenSize().getHeight();
		int ScreenWidth =  (int) tk.getScreenSize().getWidth();
		// Places the dialog's top-left corner 215 pixels left of and 70 pixels above the screen
		// centre.
		popupDialog.setLocation(ScreenWidth/2-215,ScreenHeight/2-70);
		return popupDialog;
	}		
}
