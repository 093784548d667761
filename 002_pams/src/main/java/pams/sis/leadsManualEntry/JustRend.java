package pams.sis.leadsManualEntry;

import java.awt.Component;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Left-aligned by default. The format constructor leaves alignment at the superclass default.
 */
public class JustRend extends DefaultTableCellRenderer
{
	SimpleDateFormat f_;
	SimpleDateFormat DOE_FORMAT = new SimpleDateFormat("MMddyyyy");
	public JustRend()
	{
		this(SwingConstants.LEFT);		
	}
	public JustRend(SimpleDateFormat f)
	{
		f_ = f;	
	}
	public JustRend(int alignment)
	{
		this.setHorizontalAlignment(alignment);
	}	
  		
  //Reformats date values with f_ when a format is set, otherwise shows the plain text.

  public Component getTableCellRendererComponent(JTable table,Object value,             // value to display
      boolean isSel ,       // is selected
      boolean b,         // is focus
      int row,          // row index
      int col           // col index
  )
	{
		String val = null;
		if(f_ != null && value != null && value.toString().trim().length() != 0)
		{
			try
			{
				val = f_.format(DOE_FORMAT.parse(value.toString()));
			}
			catch(ParseException e)
			{
				val = (value == null) ? "" : value.toString();
			}
		}
		else
		{
			val = (value == null) ? "" : value.toString();
		}
		Component rend = super.getTableCellRendererComponent( table, val, isSel, b, row, col);
	
	return(rend);
	}
}
