/*
 * Builds a panel holding a sortable table from plain arrays: the data and column names feed
 * stTableModel, TableSorter wraps it, and header clicks go to the sorter. Each column gets a fixed
 * width and background colour, and the table sits in a scroll pane sized by viewportsize.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class miscDTable extends JPanel
{

	JTable mainTable=null;
	String names[];
	int widths[];
	String data[][];
	Color colors[];
	int viewportsize;

	public miscDTable(String[] colNames,int colWidths[], String colData[][],Color colColor[],int size)
	{
		this.names=colNames;
		this.widths=colWidths;
		this.data=colData;
		this.colors=colColor;
		this.viewportsize=size;
		jinit();
	}


	private void jinit()
	{
		this.setLayout(new BorderLayout());
		int size=widths.length;
		int dsize=data.length;
		int nsize=names.length;
		for(int a=0; a<nsize;a++)
		{
			System.out.println("Names = "+names[a]);
		}
		stTableModel tableModel = new stTableModel(data,names);
		TableSorter sorter = new TableSorter(tableModel);
		mainTable = new JTable(sorter);
		sorter.addMouseListenerToHeaderInTable(mainTable);
		// The loop runs over widths, so colors needs at least as many entries and the table at
		// least as many columns as widths has.
		for(int a=0;a<size;a++)
		{
			columnSet(mainTable,a,widths[a],widths[a],colors[a]);
		}
		JScrollPane scrollPane= new JScrollPane();
		scrollPane.getViewport().add(mainTable);
		mainTable.setPreferredScrollableViewportSize(new Dimension(viewportsize,500));
		// With auto-resize off, the fixed widths hold and a wide table scrolls sideways instead of
		// shrinking.
		mainTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		add(scrollPane,BorderLayout.CENTER);
		System.out.println(widths +" "+widths.length);
	}

	public void columnSet(JTable table, int column,int min,int max,Color setColor)
	{
		DefaultTableCellRenderer renderer= new DefaultTableCellRenderer();
		TableColumn tc=table.getColumnModel().getColumn(column);
		// Setting min and max to the same value fixes the column at that width.
		tc.setMinWidth(min);
		tc.setMaxWidth(max);
		renderer.setBackground(setColor);
		tc.setCellRenderer(renderer);
			
	}

	public JTable getTable()
	{
		return this.mainTable;
	}

}
