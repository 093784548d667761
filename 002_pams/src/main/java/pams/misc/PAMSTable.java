/*
 * Extends JTable so single rows and columns can be given background colors, which its own cell
 * renderers paint. setRowToColor and setColToColor record a color against an index in the public
 * vectors vec (rows) and vec1 (columns), add a white entry the first time an index is used, and
 * then request a repaint. The inner renderers search both vectors for every cell they draw. They
 * treat white as no color and let a row color win over a column color. setColumnRender switches a
 * column between the text-field renderer and the checkbox renderer.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class PAMSTable extends JTable
{
	private BorderLayout borderLayout1 = new BorderLayout();

	/**
	 * Holds the last color passed to setRowToColor; the renderers read per-row colors from vec,
	 * not from this field.
	 */
	public Color color=Color.white;
	/**
	 * ColorRowPair entries keyed by row index, at most one per row because findPair reuses an
	 * existing entry.
	 */
	public Vector vec = new Vector();
	/**
	 * Column colors, stored as ColorRowPair entries whose row field holds the column index.
	 */
	public Vector vec1 = new Vector();
	public final static int TEXTFIELD_TYPE=0, CHECKBOX_TYPE=1;

    public final static Color PAMS_GREEN_COLUMN = new Color(20,20,20);
    public final static Color PAMS_BLUE_COLUMN = new Color(20,20,20);
    public final static Color PAMS_YELLOW_COLUMN = new Color(20,20,20);
    public final static Color PAMS_RED_COLUMN = new Color(20,20,20);
    public final static Color PAMS_LTGREEN_PANEL = new Color(20,20,20);
    public final static Color PAMS_DKGREEN_PANEL = new Color(20,20,20);
    public final static Color PAMS_YELLOW_PANEL = new Color(20,20,20);

    /**
     * With no model the table has no columns yet, so initDefaultRenderers installs nothing here;
     * call setColumnRender once columns exist.
     */
    public PAMSTable()
	{
		setLayout(borderLayout1);
		initDefaultRenderers();
		setBorder(new EtchedBorder(new Color(120,150,150),new Color(100,200,200)));
	}
	/**
	 * Only the columns that exist at construction get MyRend; columns created later keep JTable's
	 * default renderer unless setColumnRender is called.
	 */
	public PAMSTable(TableModel model)
	{
		super(model);
		setLayout(borderLayout1);
		initDefaultRenderers();
		setBorder(new EtchedBorder(new Color(120,150,150),new Color(100,200,200)));
	}

	/**
	 * Updates the row's entry in vec, or adds one, and repaints only the area built by
	 * getRectOfRow.
	 */
	public void setRowToColor(int row, Color c)
	{
		color = c;
		ColorRowPair cr = findPair(row);
		cr.color = c;

		repaint(getRectOfRow(row));
	}
	
	public void setColumnWidth(int col, int width)
	{		
		TableColumnModel tm = getColumnModel();
		TableColumn tc = tm.getColumn(col);
		tc.setPreferredWidth(width);
		this.repaint();
		this.revalidate();
	}

	/**
	 * A column color can affect every row, so the whole table is repainted.
	 */
	public void setColToColor(int col, Color color)
	{
		ColorRowPair cr = findPair1(col);
		cr.color = color;
		repaint();
	}
	
	/**
	 * Asking for a row that has no color yet adds a white entry to vec as a side effect.
	 */
	public Color getColorOfRow(int row)
	{
		ColorRowPair cp = findPair(row);
		return new Color(cp.color.getRed(),cp.color.getGreen(), cp.color.getBlue());
	}
	public Color getColorOfCol(int col)
	{
		ColorRowPair cp = findPair1(col);
		return new Color(cp.color.getRed(),cp.color.getGreen(), cp.color.getBlue());
	}

	/**
	 * Gives every current column its own MyRend instance; it can be called again after the columns
	 * change.
	 */
	public void initDefaultRenderers()
	{
		TableColumnModel tm = getColumnModel();
		for (int i = 0; i < getColumnCount(); i++)
		{
			TableColumn tc = tm.getColumn(i);
			tc.setCellRenderer(new MyRend(this));
		}
	}

	public boolean removeRowColor(int row)
	{

		return true;
	}
	public boolean removeColColor(int row)
	{

		return true;
	}
	
	/**
	 * Any type other than TEXTFIELD_TYPE or CHECKBOX_TYPE leaves the column's renderer unchanged.
	 */
	public void setColumnRender(int col, int RENDERER_TYPE)
	{
		switch(RENDERER_TYPE)
		{
			case TEXTFIELD_TYPE:
				TableColumnModel tm = getColumnModel();
				TableColumn tc = tm.getColumn(col);
				tc.setCellRenderer(new MyRend(this));
			break;
			
			case CHECKBOX_TYPE:
				tm = getColumnModel();
				tc = tm.getColumn(col);
				tc.setCellRenderer(new BooleanRenderer(this));
			break;
		}
	}    


	/**
	 * The top edge is row times the table-wide row height, so with height 16 row 3 starts at y =
	 * 48; heights set per row with setRowHeight(row, h) are not taken into account.
	 */
	private Rectangle getRectOfRow(int row)
	{
		int y = row * this.getRowHeight();

		int y1 = y + this.getRowHeight();
		int x = 0;
		int x1 = getWidth();
		return new Rectangle(x,y,x1,y1);
	}
	/**
	 * Linear search by row; a miss appends a new white entry and returns it, so callers can set
	 * its color in place.
	 */
	private ColorRowPair findPair(int r)
	{
		for(int i = 0; i < vec.size(); i++)
		{
			if(((ColorRowPair)vec.elementAt(i)).row == r)
				return (ColorRowPair)vec.elementAt(i);
		}
		ColorRowPair newcp = new ColorRowPair();
		newcp.row = r;
		newcp.color = new Color(255,255,255);
		vec.add(newcp);
		return newcp;
	}
	
	private ColorRowPair findPair1(int c)
	{
		for(int i = 0; i < vec1.size(); i++)
		{
			if(((ColorRowPair)vec1.elementAt(i)).row == c)
				return (ColorRowPair)vec1.elementAt(i);
		}
		ColorRowPair newcp = new ColorRowPair();
		newcp.row = c;
		newcp.color = new Color(255,255,255);
		vec1.add(newcp);
		return newcp;
	}
	public class ColorRowPair
	{
		public int row = 0;
		public Color color = new Color(255,255,255);
	}

	/**
	 * One instance serves a whole column because Swing reuses the returned component for every
	 * cell, so each call resets background, border and text.
	 */
	class MyRend extends JTextField implements TableCellRenderer
	{
		PAMSTable p;
		public MyRend(PAMSTable p)
		{
			this.p=p;
		}
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			// Selection colors override any stored row or column color.
			if (isSelected)
			{
				setBackground(p.getSelectionBackground());
				setForeground(p.getSelectionForeground());
				// Integers show as their digits and anything else goes through a String cast, so a
				// selected cell's value must be an Integer, a String or null.
				setText(value instanceof Integer ? ((Integer)value).intValue()+"" : (String)value);
				setBorder(null);
				return this;
			}
			
			Color c = findRowInVector(row, p.vec);
			Color c2 = findColInVector(column, p.vec1);
			// White means unset. Example: with row 3 red and column 1 blue, cell (3,1) is red,
			// (2,1) is blue and (3,0) is red; with neither set the cell is white.
			if(!c2.equals(Color.white) && !c.equals(Color.white))
				setBackground(c);
			else
				if(!c2.equals(Color.white))
					setBackground(c2);
				else
					setBackground(c);
			
			setBorder(null);
			// Unselected cells accept any value and show its toString, with null shown as empty
			// text.
			setText(value == null ? "" : value.toString());
			return this;
		}
		/**
		 * Returns the first matching color, or white when nothing matches or an element is not a
		 * ColorRowPair, because the exception is swallowed.
		 */
		Color findRowInVector(int row,Vector vec)
		{
			try
			{
				for(int i = 0; i < vec.size(); i++)
				{
					if(row == ((ColorRowPair)vec.elementAt(i)).row)
						return ((ColorRowPair)vec.elementAt(i)).color;
				}
			}
			catch(Exception e)
			{

			}
			return Color.white;
		}
		Color findColInVector(int col, Vector vec)
		{
			try
			{
				for(int i = 0; i < vec.size(); i++)
				{
					if(col == ((ColorRowPair)vec.elementAt(i)).row)
						return ((ColorRowPair)vec.elementAt(i)).color;
				}
			}
			catch(Exception e)
			{

			}
			return Color.white;
		}
	}

	/**
	 * Checkbox form of MyRend with the same selection handling and color precedence; being static,
	 * it reaches the table only through p.
	 */
	static  class BooleanRenderer extends JCheckBox implements TableCellRenderer
	{
		PAMSTable p;
		public BooleanRenderer(PAMSTable p)
		{
			this.p=p;
			setHorizontalAlignment(JLabel.CENTER);
		}
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			if (isSelected)
			{
				setBackground(p.getSelectionBackground());
				setForeground(p.getSelectionForeground());
				p.getRectOfRow(row);
				setBorder(null);
				// A null value shows as unchecked; a non-null value must be a Boolean.
				setSelected((value != null && ((Boolean) value).booleanValue()));
				return this;
			}

			Color c = findRowInVector(row, p.vec);
			Color c2 = findColInVector(column, p.vec1);
			if(!c2.equals(Color.white) && !c.equals(Color.white))
				setBackground(c);
			else
				if(!c2.equals(Color.white))
					setBackground(c2);
				else
					setBackground(c);
			
			setBorder(null);

			setSelected((value != null && ((Boolean) value).booleanValue()));

			return this;
		}
		Color findRowInVector(int row,Vector vec)
		{
			try
			{
				for(int i = 0; i < vec.size(); i++)
				{
					if(row == ((ColorRowPair)vec.elementAt(i)).row)
						return ((ColorRowPair)vec.elementAt(i)).color;
				}
			}
			catch(Exception e)
			{

			}
			return Color.white;
		}
		Color findColInVector(int col, Vector vec)
		{
			try
			{
				for(int i = 0; i < vec.size(); i++)
				{
					if(col == ((ColorRowPair)vec.elementAt(i)).row)
						return ((ColorRowPair)vec.elementAt(i)).color;
				}
			}
			catch(Exception e)
			{

			}
			return Color.white;
		}
	}
}
