/*
 * Renders every table header cell with one shared panel holding a centred title label and a
 * 12-pixel icon slot, returning itself for each column. Colors and font come from the table's
 * header unless a font was set, and the column reported by the TableSorter's getSortColNum gets an
 * up or down arrow. The arrow icons are loaded once from the classpath and scaled to 12 by 12.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

import resource.ResourceManager;

/** Table header renderer that shows a sort direction icon on the sorted column. */
public class SortHeadRenderer extends JPanel implements TableCellRenderer {

	private static ResourceManager rm = new ResourceManager();
	
	private TableSorter sorter_;
	private JTable table_;
	private JLabel label_ = new JLabel();
	private JLabel image_ = new JLabel();
	private Color trueBackground_;
	private boolean set_=false;
	private Font font_;

	private static Font FONT = new Font("Ariel",Font.PLAIN,10);
	private static Border BORDER = BorderFactory.createEmptyBorder(1,1,1,1);
	private static ImageIcon upIcon  ;
	private static ImageIcon downIcon;

	static {
		// A failure is only printed, leaving any icon not yet loaded null, which shows as no
		// arrow.
		try
		{
			upIcon = new ImageIcon(rm.getClass().getResource("/images/Up16.gif"));
			upIcon = new ImageIcon(upIcon.getImage().getScaledInstance(12,12,Image.SCALE_DEFAULT));
			downIcon = new ImageIcon(rm.getClass().getResource("/images/Down16.gif"));
			downIcon = new ImageIcon(downIcon.getImage().getScaledInstance(12,12,Image.SCALE_DEFAULT));
		}
		catch (Exception e)
		{
			System.out.println("--****---------"+e.toString());
		}
	}
	public SortHeadRenderer( TableSorter sorter ) {
		sorter_ = sorter;
		setLayout(new BorderLayout());
		image_.setPreferredSize(new Dimension(12,12));
		add(label_,BorderLayout.CENTER);
		add(image_,BorderLayout.EAST);
		setFont(FONT);
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				repaint();
				revalidate();
			}

		});
	}

	/**
	 * Records the last background set, including the header color copied in each render call.
	 */
	public void setBackground(Color c) {
		trueBackground_ = c;
		super.setBackground(c);
	}

	/**
	 * Can run from the JPanel constructor before label_ is assigned, hence the null check; font_
	 * then takes precedence over the header font when rendering.
	 */
	public void setFont(Font f) {
		font_ = f;
		if (label_ != null && f != null)
			label_.setFont(f);
	}

	public Component getTableCellRendererComponent(
			JTable table,
			Object value,
			boolean isSelected,
			boolean hasFocus,
			int row,
			int column)
	{
		// table can be null, in which case the header colors and font are not refreshed.
		table_ = table;
		
		if ( table != null ) {
			JTableHeader header = table.getTableHeader();
			if ( header != null ) {
				label_.setForeground( header.getForeground() );
				setBackground(header.getBackground());

				if ( font_ != null )
					label_.setFont( font_ );
				else
					label_.setFont( header.getFont() );
			}
		}

		label_.setText(value == null ? "" : value.toString());
		ImageIcon icon = null;

		// The arrow direction comes from comparing the first row with the last row. If a lookup
		// fails or the two values are not of a comparable kind, the fallback branch gives upIcon.
		if(sorter_.getSortColNum() == column )
		{
			Object o1,o2;
			try
			{
				o1 = table.getValueAt(0,column);
			}
			catch (Exception e)
			{
				o1 = null;
			}
			try
			{
				// With no rows the index is -1 and the lookup throws, which leaves o2 null and the
				// icon up.
				o2 = table.getValueAt(table.getRowCount()-1,column);
			}
			catch (Exception e)
			{
				o2 = null;
			}
			
			if (o1 instanceof String && o2 instanceof String)
			{
				// Ascending first-to-last, for example "A" before "Z", shows downIcon; equal or
				// descending shows upIcon.
				if (o1.toString().compareTo(o2.toString()) < 0)
					icon = downIcon;
				else
					icon = upIcon;
			}
			else if (o1 instanceof Number && o2 instanceof Number)
			{
				if (((Number)o1).doubleValue() < ((Number)o2).doubleValue())
					icon = downIcon;
				else
					icon = upIcon;
			}			
			else
			{
				icon = upIcon;
			}
		}

		// The label width is the panel width minus the icon's width, both from the last layout,
		// and its height is the font's point size.
		int height = label_.getFont().getSize();
		int width  = getWidth() - image_.getWidth();
		
		label_.setPreferredSize(new Dimension(width,height));
		label_.setHorizontalAlignment(SwingConstants.CENTER);
		image_.setIcon(icon);
		repaint();
		revalidate();
		return this;
	}
}
