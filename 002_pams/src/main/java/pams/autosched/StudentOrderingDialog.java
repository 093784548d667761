/*
 * Shows a modal dialog that lists student records in a three-column table (id, name, grade) and
 * lets the user move selected rows up one place before accepting or cancelling. The constructor
 * keeps the caller's Vector and sorts it in place. It then builds the table model and a parallel
 * copy, order_, from it. Each row move is applied to both, so row i of the table always matches
 * element i of order_. After the dialog closes, the caller checks doNewOrder() and, when it is
 * true, reads the reordered records from getNewSidnoVector().
 */
package pams.autosched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

import pams.sched.scUtility;

public class StudentOrderingDialog extends javax.swing.JDialog {
	private JButton closeButton_;
	private JButton downButton_;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JPanel jPanel3;
	private JButton okButton_;
	private JScrollPane scroll_;
	private JTable table_;
	private JTextPane textArea_;
	private JButton upButton_;
	private JButton up10Button_;
	private JButton down10Button_;
	private JButton topButton_;
	private JButton bottomButton_;
	private JButton randomButton_;
	/**
	 * The caller's Vector of String[] records; sortSidnoVector reorders it in place, so the caller
	 * sees the sorted order even after CANCEL.
	 */
	private Vector sidnos_;
	/**
	 * Starts false; only the OK handler sets it to true, and a later CANCEL sets it back to false.
	 */
	private boolean doNewOrder_;
	private MyModel model_;
	/**
	 * Copy of sidnos_ kept in the same order as the table rows.
	 */
	private Vector order_;
	
	/**
	 * Modal, so show() blocks the caller until OK, CANCEL or closing the window disposes the
	 * dialog; scUtility.initUI runs before the widgets are built and resetUI after.
	 */
	public StudentOrderingDialog(JFrame parent, Vector sidnos) {
		super(parent, "Student Ordering Dialog", true);
		sidnos_ = sidnos;
		scUtility.initUI();
		initComponents();	
		scUtility.resetUI();
	}
	
	private void initComponents() {
		setSize(500, 500);
		setLocation(0, 70);
		jPanel1 = new JPanel();
		okButton_ = new JButton();
		closeButton_ = new JButton();
		jPanel2 = new JPanel();
		upButton_ = new JButton();
		up10Button_ = new JButton();
		down10Button_= new JButton();
		topButton_ = new JButton();
		bottomButton_ = new JButton();
		randomButton_ = new JButton();
		downButton_ = new JButton();
		jPanel3 = new JPanel();
		textArea_ = new JTextPane();
		scroll_ = new JScrollPane();
		table_ = new JTable();

		textArea_.setEditable(false);
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				exitForm(evt);
			}
		});
		jPanel1.setLayout(new FlowLayout(FlowLayout.RIGHT));
		jPanel1.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
		jPanel1.setPreferredSize(new Dimension(10, 40));
		okButton_.setText("OK");
		okButton_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				okButton_ActionPerformed(evt);
			}
		});
		closeButton_.setText("CANCEL");
		closeButton_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				closeButton_ActionPerformed(evt);
			}
		});
		jPanel1.add(okButton_);
		jPanel1.add(closeButton_);
		getContentPane().add(jPanel1, "South");
		// Seven rows in one column with a 50-pixel vertical gap, one slot for each move button
		// added near the end of this method.
		jPanel2.setLayout(new GridLayout(7, 1, 1, 50));
		jPanel2.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
		jPanel2.setPreferredSize(new Dimension(64, 12));
		upButton_.setText("UP");
		upButton_.setPreferredSize(new Dimension(63, 25));
		upButton_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				upButton_ActionPerformed(evt);
			}
		});
		jPanel2.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
		jPanel2.setPreferredSize(new Dimension(64, 12));
		bottomButton_.setText("BOTTOM");
		bottomButton_.setPreferredSize(new Dimension(63, 25));
		bottomButton_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				bottomButton_ActionPerformed(evt);
			}
		});
		randomButton_.setText("RANDOM");
		randomButton_.setPreferredSize(new Dimension(63, 25));
		randomButton_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				randomButton_ActionPerformed(evt);
			}
		});
		jPanel2.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
		jPanel2.setPreferredSize(new Dimension(64, 12));
		topButton_.setText("TOP");
		topButton_.setPreferredSize(new Dimension(63, 25));
		topButton_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				topButton_ActionPerformed(evt);
			}
		});
		jPanel2.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
		jPanel2.setPreferredSize(new Dimension(64, 12));
		down10Button_.setText("DOWN-10");
		down10Button_.setPreferredSize(new Dimension(63, 25));
		down10Button_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				down10Button_ActionPerformed(evt);
			}
		});
		jPanel2.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
		jPanel2.setPreferredSize(new Dimension(64, 12));
		up10Button_.setText("UP-10");
		up10Button_.setPreferredSize(new Dimension(63, 25));
		up10Button_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				up10Button_ActionPerformed(evt);
			}
		});
		jPanel2.add(upButton_);
		downButton_.setText("DOWN");
		downButton_.setMargin(new Insets(1, 8, 2, 8));
		downButton_.setMaximumSize(new Dimension(53, 25));
		downButton_.setMinimumSize(new Dimension(53, 25));
		downButton_.setPreferredSize(new Dimension(63, 25));
		downButton_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				downButton_ActionPerformed(evt);
			}
		});
		getContentPane().add(jPanel2, "East");
		jPanel3.setLayout(new BorderLayout());
		jPanel3.setPreferredSize(new Dimension(10, 40));
		textArea_.setBorder(new LineBorder(new Color(0, 0, 0)));
		textArea_.setText("Select a row, and use the down button, or up button to adjust the position of the student.");
		jPanel3.add(textArea_, "Center");
		getContentPane().add(jPanel3, "North");
		
		Vector head = new Vector();
		head.addElement("SIDNO");
		head.addElement("NAME");
		head.addElement("GRADE");
		// Sorting happens before the copies are taken, so both the table rows and order_ start in
		// the sorted order.
		sortSidnoVector();
		// Vector.clone is a shallow copy, so the String[] elements are shared by sidnos_, clone
		// and order_.
		Vector clone = (Vector) sidnos_.clone();
		order_ = (Vector) sidnos_.clone();
		Vector data = new Vector();
		int size = clone.size();
		for (int i = 0; i < size; i++) {
			String[] temp = (String[]) clone.get(i);
			StuRecord stuRec = new StuRecord(temp);
			Vector row = new Vector();
			row.add(stuRec.sidno);
			String name = stuRec.lname + ", " + stuRec.fname;
			// A null middle name is left off; otherwise the name reads "last, first middle".
			if (stuRec.midname != null)
				name = name + " " + stuRec.midname;
			row.add(name);
			row.add(stuRec.grade);
			data.add(row);
		}
		model_ = new MyModel(data, head);
		table_ .setModel(model_);
		table_ .setIntercellSpacing(new Dimension(0,0));
		table_.setShowHorizontalLines(false);
		table_.setShowVerticalLines(false);
		scroll_.setViewportView(table_);
		getContentPane().add(scroll_, "Center");
		jPanel2.add(topButton_);
		jPanel2.add(up10Button_);
		// upButton_ was already added above; adding it again moves it to this slot, so the column
		// ends as TOP, UP-10, UP, DOWN, DOWN-10, BOTTOM, RANDOM.
		jPanel2.add(upButton_);
		jPanel2.add(downButton_);
		jPanel2.add(down10Button_);
		jPanel2.add(bottomButton_);
		jPanel2.add(randomButton_);
		topButton_.setMargin(new Insets(5, 3, 5, 5));
		bottomButton_.setMargin(new Insets(5, 3, 5, 5));
		up10Button_.setMargin(new Insets(5, 3, 5, 5));
		down10Button_.setMargin(new Insets(5, 3, 5, 5));
		upButton_.setMargin(new Insets(5, 3, 5, 5));
		downButton_.setMargin(new Insets(5, 3, 5, 5));
		randomButton_.setMargin(new Insets(5, 3, 5, 5));
		// Several rows may be selected at once, and the UP handler moves each of them.
		table_.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		
		int[] widths = new int[] { 80, 400, 30 };
		String[] tips = new String[] {"Student ID#",
		"Name", "Grade" };
		// Widths 80, 400 and 30 and the tooltips are given in column order: id, name, grade.
		Main.setWidths(widths, tips, table_);
		// pack() replaces the 500x500 size set at the start with the preferred size of the layout.
		pack();
        
	}
	
	/*------------------------------------------------------------------- randomButton_ActionPerformed (not implemented)
	 * 
	 * 
	 * 
	 */
	
	private void randomButton_ActionPerformed(ActionEvent evt) {
	}
	
	/*------------------------------------------------------------------- downButton_ActionPerformed (not implemented)
	 * 
	 * 
	 * 
	 */

	private void downButton_ActionPerformed(ActionEvent evt) {	
	}
	
	/*------------------------------------------------------------------- bottomButton_ActionPerformed (not implemented)
	 * 
	 * 
	 * 
	 */
	
	private void bottomButton_ActionPerformed(ActionEvent evt) {	
	}
	
	/*------------------------------------------------------------------- topButton_ActionPerformed  (not implemented)
	 * 
	 * 
	 * 
	 */
	
	private void topButton_ActionPerformed(ActionEvent evt) {
	}
	
	/*------------------------------------------------------------------- down10Button_ActionPerformed (not implemented)
	 * 
	 * 
	 * 
	 */
	
	private void down10Button_ActionPerformed(ActionEvent evt) {
	}
	
	/*------------------------------------------------------------------- up10Button_ActionPerformed  (not implemented)
	 * 
	 * 
	 * 
	 */
	
	private void up10Button_ActionPerformed(ActionEvent evt) {
	}
	
	/*------------------------------------------------------------------- upButton_ActionPerformed
	 * 
	 * Moves each selected row up by one position.
	 * 
	 */
	
	private void upButton_ActionPerformed(ActionEvent evt) {
		System.out.println("UP BUTTON CLICKED.");
		// getSelectedRows returns indices in increasing order, so with rows 3 and 4 selected, row
		// 3 moves to 2 first and row 4 then moves to 3; the block stays together and stays
		// selected.
		int selRows[] = table_.getSelectedRows();
		for (int i = 0; i < selRows.length; i++) {
			moveRow(selRows[i], -1);
		}
		// The table model and order_ are reordered; sidnos_ is not touched by moving rows.
		table_.repaint();
	}
	
	/**
	 * Moves one row by distance places in both the table model and order_, keeping the two in
	 * step, then moves the selection with it so repeated clicks keep moving the same record.
	 */
	private void moveRow(int row, int distance) {
		// A row already at the edge of the table stays where it is.
		if (row + distance < 0 || row + distance >= model_.getRowCount())
			return;
		model_.moveRow(row, row, row + distance);
		// Removing first and then inserting at the target index matches the model move: with order
		// [A, B, C], row 2 and distance -1, C is removed to give [A, B] and inserted at 1 to give
		// [A, C, B].
		order_.add(row + distance, order_.remove(row));
		table_.removeRowSelectionInterval(row, row);
		table_.addRowSelectionInterval(row + distance, row + distance);
	}
	
	/*------------------------------------------------------------------- okButton_ActionPerformed
	 * 
	 * 
	 * 
	 */
	
	private void okButton_ActionPerformed(ActionEvent evt) {	
		// dispose() ends the modal show(), so the caller resumes and can read doNewOrder() as
		// true.
		doNewOrder_ = true;
		dispose();
	}
	
	/*-------------------------------------------------------------------- closeButton_ActionPerformed
	 * 
	 * 
	 * 
	 */
	
	private void closeButton_ActionPerformed(ActionEvent evt) {
          // Any rows moved stay moved in order_, but doNewOrder() now returns false.
          doNewOrder_ = false;
          dispose();
	}
	
	/*-------------------------------------------------------------------- exitForm
	 * 
	 * 
	 * 
	 */
	
	private void exitForm(WindowEvent evt) {
		// Closing the window disposes the dialog, and doNewOrder_ stays at its last value.
		dispose();
	}
	
	public static void main(String[] args) {
		new StuOrderDialog().show();
	}
	
	/*------------------------------------------------------------------ compareArray
	 * 
	 * 
	 * 
	 */
	
	private int compareArray(Comparable[] o1, Comparable[] o2, int element) {
		// Compares the given element of two arrays by natural order; element must be a valid index
		// in both, and both entries must be non-null.
		return (o1[element]).compareTo(o2[element]);
	}
	
	/*------------------------------------------------------------------ sortSidnoVector
	 * 
	 * Sorts by element 1, then (stable) by element 2 in descending order.
	 * 
	 */
	private void sortSidnoVector() {
		// First pass: records ordered by element 1 ascending.
		Collections.sort(sidnos_, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((String[]) o1)[1].compareTo(((String[]) o2)[1]);
			}
		});
		// Collections.sort is stable, so this pass orders by element 2 descending while records
		// with equal element 2 keep their element 1 order; [x, Smith, 11], [y, Adams, 10] and [z,
		// Baker, 11] end as Baker 11, Smith 11, Adams 10.
		Collections.sort(sidnos_, new Comparator() {
			public int compare(Object o1, Object o2) {
				int val = ((String[]) o1)[2].compareTo(((String[]) o2)[2]);
				return -val;
			}
		});	
	}
	
	/*-------------------------------------------------------------------- doNewOrder
	 * 
	 * 
	 * 
	 */
	
	public boolean doNewOrder() {
		// False until OK is pressed, and false again after a later CANCEL.
		return doNewOrder_;
	}
	
	/*----------------------------------------------------------------- getNewSidnoVector
	 * 
	 * 
	 * 
	 */
	
	public Vector getNewSidnoVector() {
		// Returns the records in the current table row order.
		return order_;
	}
	
	/**
	 * Table model whose cells can't be edited, so moving rows is the only change the user can make
	 * to the table.
	 */
	class MyModel extends DefaultTableModel {
		public MyModel(Vector data, Vector head) {
			super(data, head);
		}
		public boolean isCellEditable(int row, int col) {
			return false;
		}
	}
}
