/*
 * Shows a modal dialog listing the rows of a TableModel through a TableSorter, with a check box
 * column at index 0 and a Select All box, and hands back the checked rows. The caller builds the
 * dialog, then calls setModel, which builds the table, the buttons and the colours in that order;
 * there is no table before that call. showSelection blocks until OK or CANCEL disposes the dialog,
 * then collects every row whose column 0 reads true as a Vector of cell strings, available from
 * getResults.
 */
package pams.misc.dialogs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import pams.misc.ParagraphLayout;
import pams.misc.TableKeyListener;
import pams.misc.TableSorter;
import pams.sched.scUtility;

public class ListDialog extends JDialog implements ActionListener {
	private TableModel model;
	private JTable table;

	private TableSorter sort;
	private JScrollPane scroll;

	private Vector selectionVector = new Vector();
	private int result;

	private JPanel temp;

	private JButton okButton = new JButton("OK");

	private JButton cancelButton = new JButton("CANCEL");

	private JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 7, 12));
	private Container c = this.getContentPane();

	private boolean gridLines = true;

	protected Color[] colors;

	protected int[] widths;

	protected String[] tips;

	private static int HEIGHT = 355;

	private static int WIDTH = 300;

	protected TableCellRenderer[] renderers;

	private JCheckBox selAllCheckBox = new JCheckBox("Select All?");

	private Border toolbarBorder = new CompoundBorder(new MatteBorder(0, 0, 1, 0, scUtility.newVeryLtGreen), new MatteBorder(0, 0, 1, 0, Color.black));

	public ListDialog(JFrame owner, String title, boolean gridLines, Color[] colors, int[] widths, String[] tips, TableCellRenderer[] renderers) {
		// The third argument true makes the dialog modal, which is what lets showSelection block
		// in show().
		super(owner, title, true);
		this.gridLines = gridLines;
		this.model = model;
		this.colors = colors;
		this.tips = tips;
		this.widths = widths;
		this.renderers = renderers;
	}

	/**
	 * this must get called after the constructor to initialize the whole thing. The reason it was done like
	 * this is b/c we have to set the model too.
	 */
	protected void setModel(TableModel model) {
		this.model = model;
		// init must run before initColors, which colours the table header and the panel created in
		// initTable.
		this.init();
		this.initColors();
	}

	public void init() {
		c = this.getContentPane();
		this.setSize(WIDTH, HEIGHT);
		// Centres the dialog on the point (400, 300): with 300 by 355 it lands at (250, 123).
		this.setLocation(400 - WIDTH / 2, 300 - HEIGHT / 2);
		this.initTable();
		this.initButtons();

		// Formatting runs last because it needs the table created by initTable.
		scUtility.applyFormat(widths, colors, tips, table, renderers);

	}

	public void setSelectedAll(boolean isSelected) {
		int rowCount = table.getRowCount();
		selAllCheckBox.setSelected(isSelected);
		Vector v = new Vector();

		Boolean b = isSelected ? Boolean.TRUE : Boolean.FALSE;
		for (int i = 0; i < rowCount; i++) {
			// Writes through the sorted view, so every row's column 0 gets the Boolean; the model
			// must store it for getAllTrueRows to see the change.
			table.setValueAt(b, i, 0);
		}

	}

	public void initColors() {
		table.getTableHeader().setBackground(scUtility.newLtGreen);
		okButton.setBackground(scUtility.newLtGreen);
		cancelButton.setBackground(scUtility.newLtGreen);
		temp.setBackground(scUtility.newLtGreen);
		c.setBackground(scUtility.newLtGreen);
		buttonPanel.setOpaque(false);
	}

	boolean addListener = true;

	public void initTable() {
		sort = new TableSorter(model);
		sort.setSortColNum(1);
		// Rows are shown through the sorter, starting sorted on column 1, so the row indices used
		// below are view indices.
		table = new JTable(sort);
		
		//add class to deal with keys
		TableKeyListener t = new TableKeyListener(table, sort); 
		// The same TableKeyListener instance is also registered on the buttons, the glass pane,
		// the scroll pane and the check box.
		table.addKeyListener(t);
		okButton.addKeyListener(t);
		cancelButton.addKeyListener(t);
		getGlassPane().addKeyListener(t);
		table.requestFocus();

		table.setRowSelectionAllowed(false);
		table.setSelectionForeground(scUtility.newGreen);
		table.setSelectionBackground(scUtility.newYellow);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Without grid lines the grid is painted white, matching the white viewport.
		if (gridLines == false)
			table.setGridColor(Color.white);

		sort.addMouseListenerToHeaderInTable(table);
		scroll = new JScrollPane(table);

		temp = new JPanel(new ParagraphLayout());
		// With the 300 by 355 defaults the scroll pane is 275 by 210 and the panel 275 by 305.
		scroll.setPreferredSize(new Dimension(WIDTH - 25, HEIGHT - 145));
		temp.setPreferredSize(new Dimension(WIDTH - 25, HEIGHT - 50));

		temp.setBorder(toolbarBorder);
		scroll.getViewport().setBackground(Color.white);
		temp.add(scroll, ParagraphLayout.NEW_PARAGRAPH);
		temp.add(selAllCheckBox, ParagraphLayout.NEW_PARAGRAPH);
		selAllCheckBox.addActionListener(this);
		selAllCheckBox.setOpaque(false);

		scroll.addKeyListener(t);
		selAllCheckBox.addKeyListener(t);
		c.add(temp, BorderLayout.CENTER);
	}

	public void initButtons() {
		// This local temp shadows the field, so the field still holds the table panel that
		// initColors colours.
		JPanel temp = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
		temp.setOpaque(false);
		temp.add(okButton);
		temp.add(cancelButton);
		buttonPanel.add(temp);
		buttonPanel.setPreferredSize(new Dimension(WIDTH, 55));
		okButton.setFont(scUtility.BUTTON_FONT);
		cancelButton.setFont(scUtility.BUTTON_FONT);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		c.add(buttonPanel, BorderLayout.SOUTH);
	}

	public int showSelection() {
		result = 1;
		// Because the dialog is modal, show() returns only after it is disposed.
		super.show();
		// Recomputed whatever button closed the dialog, so getResults holds the checked rows even
		// after CANCEL; callers decide by the returned code.
		selectionVector = getAllTrueRows();
		// 0 after OK and 1 after CANCEL; if the dialog closes any other way it stays 1.
		return result;
	}

	public Vector getResults() {
		return selectionVector;
	}

	public void setAffirmText(String text) {
		okButton.setText(text);
	}

	public Vector getAllTrueRows() {
		int rowCount = table.getRowCount();
		Vector rows = new Vector();
		for (int i = 0; i < rowCount; i++) {
			// Column 0 must hold a non-null value; its text is compared to true ignoring case, so
			// Boolean.TRUE and the string TRUE both count.
			String sVal = table.getValueAt(i, 0).toString();
			if (sVal.equalsIgnoreCase("true")) {
				Vector row = createVectorFromRow(i);
				rows.add(row);
			}
		}
		return rows;
	}

	public void actionPerformed(ActionEvent e) {
		Object o = e.getSource();
		if (o == okButton) {
			this.dispose();
			okButton_actionPerformed(e);
			result = 0;
		}
		else if (o == cancelButton) {
			this.dispose();
			cancelButton_actionPerformed(e);
			result = 1;
		}
		else if (o == selAllCheckBox) {
			setSelectedAll(selAllCheckBox.isSelected());
		}
	}

	public void okButton_actionPerformed(ActionEvent e) {
		selectionVector = getAllTrueRows();
	}

	public void cancelButton_actionPerformed(ActionEvent e) {
	}

	private Vector createVectorFromRow(int rowIndex) {
		int colCount = table.getColumnCount();
		Vector row = new Vector();
		for (int i = 0; i < colCount; i++) {
			String sVal = "";
			try {
				// Every column, the check box column included, becomes a string; a null cell
				// becomes an empty string, so a row of TRUE, Smith and null yields true, Smith and
				// an empty string.
				sVal = table.getValueAt(rowIndex, i).toString();
			}
			catch (NullPointerException e) {
				sVal = "";
			}
			row.add(sVal);

		}
		return row;
	}
}
