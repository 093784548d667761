package pams.sched;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import pams.misc.PamsCellEditor;
import pams.sis.siSpedLeadsInternalFrame;

public class scUtility
{

	static String tablePaneHeading1S ;

	static public final Color panelbg ;
	static public final Color yellowColor ;
	static public final Color newLtGreen ;
	public static int numberPeriods ;
	
	static class Rend extends VerticalTextField implements TableCellRenderer
	{
		public Rend()
		{
			super( null , 10 ) ;
		}

		public Rend( int rows )
		{
			super( null , rows ) ;
		}

		public Component getTableCellRendererComponent( final JTable table , Object value , final boolean isSelected , final boolean hasFocus ,
				final int row , final int column )
		{
			setText( value.toString() ) ;
			return this ;
		}
	}

	static class Rend1 extends JTextArea implements TableCellRenderer
	{
		public Rend1()
		{
			super( 6 , 10 ) ;
			setPreferredSize( new Dimension( 200 , 105 ) ) ;
		}

		public Component getTableCellRendererComponent( final JTable table , Object value , final boolean isSelected , final boolean hasFocus , final int row ,
				final int column )
		{
			setBackground( Color.lightGray ) ;
			setBorder( BorderFactory.createEtchedBorder() ) ;
			setText( value.toString() ) ;
			return this ;
		}
	}

	public static void applyFormat( final int[] widths , final Color[] colors , final String[] toolTips ,
			final JTable table , final TableCellRenderer[] rends )
	{
		TableColumnModel tcm = table.getColumnModel() ;
		TableColumn tc = null ;
		final int size = table.getColumnCount() ;

		for ( int j = 0 ; j < size ; j++ )
		{
			tc = ( ( DefaultTableColumnModel ) tcm ).getColumn( j ) ;
			// Editors are chosen by the renderer's type: check boxes and radio buttons get a
			// matching centred editor, and label renderers get a text field editor. Other
			// renderers keep the table's default editor. rends must hold at least one entry per
			// column, because it is indexed before its null check further down.
			if ( rends[j] instanceof JCheckBox )
			{
				JCheckBox cb = new JCheckBox() ;
				cb.setHorizontalAlignment( SwingConstants.CENTER ) ;
				cb.setBackground( colors[j] ) ;
				tc.setCellEditor( new DefaultCellEditor( cb ) ) ;
				cb.setContentAreaFilled( false ) ;
			} else if ( rends[j] instanceof siSpedLeadsInternalFrame.CheckBoxRenderer )
			{
				JCheckBox cb = new JCheckBox() ;
				cb.setHorizontalAlignment( SwingConstants.CENTER ) ;
				cb.setBackground( colors[j] ) ;
				tc.setCellEditor( new DefaultCellEditor( cb ) ) ;
			} else if ( rends[j] instanceof JRadioButton )
			{
				JRadioButton cb = new JRadioButton() ;
				cb.setHorizontalAlignment( SwingConstants.CENTER ) ;
				cb.setBackground( colors[j] ) ;
				tc.setCellEditor( new PamsCellEditor( cb, table, j, Color.white ) ) ;
			} else if ( rends[j] instanceof JLabel )
			{
				JTextField t = new JTextField() ;
				t.setSelectionColor( scUtility.newLtGreen ) ;
				t.setSelectedTextColor( Color.black ) ;
				tc.setCellEditor( new DefaultCellEditor( t ) ) ;
			}
			if ( colors != null && colors[j] != null && rends[j] instanceof JComponent )
			{
				( ( JComponent ) rends[j] ).setBackground( colors[j] ) ;
			}
			// Each non-null array must have at least getColumnCount() entries, or the loop throws
			// ArrayIndexOutOfBoundsException.
			if ( widths != null )
			{
				tc.setPreferredWidth( widths[j] ) ;
			}
			if ( toolTips != null && toolTips[j] != null && rends[j] instanceof JComponent )
			{
				( ( JComponent ) rends[j] ).setToolTipText( toolTips[j] ) ;
			}

			if ( rends != null && rends[j] != null )
			{
				tc.setCellRenderer( rends[j] ) ;
			}

		}
	}

	public static void applyFormatAllWidths( final int[] widths , final Color[] colors , final String[] toolTips ,
			final JTable table , final int[] minwidths , final int[] maxwidths , final int[] defwidths )
	{
		DefaultTableCellRenderer tcr = null ;
		TableColumnModel tcm = table.getColumnModel() ;
		TableColumn tc = null ;
		final int size = table.getColumnCount() ;

		for ( int j = 0 ; j < size ; j++ )
		{
			tc = ( ( DefaultTableColumnModel ) tcm ).getColumn( j ) ;
			tcr = new DefaultTableCellRenderer() ;
			if ( colors != null )
			{
				tcr.setBackground( colors[j] ) ;
			}
			if ( widths != null )
			{
				tc.setPreferredWidth( widths[j] ) ;
			}
			if ( minwidths != null )
			{
				tc.setMinWidth( minwidths[j] ) ;
			}
			if ( maxwidths != null )
			{
				tc.setMaxWidth( maxwidths[j] ) ;
			}
			if ( defwidths != null )
			{
				tc.setWidth( defwidths[j] ) ;
			}
			if ( toolTips != null )
			{
				tcr.setToolTipText( toolTips[j] ) ;
			}

			tc.setCellRenderer( tcr ) ;
		}
	}

	public static void applyFormat( final int[] widths , final Color[] colors , final String[] toolTips ,
			final JTable table )
	{
		DefaultTableCellRenderer tcr = null ;
		TableColumnModel tcm = table.getColumnModel() ;
		TableColumn tc = null ;
		final int size = table.getColumnCount() ;

		for ( int j = 0 ; j < size ; j++ )
		{
			tc = ( ( DefaultTableColumnModel ) tcm ).getColumn( j ) ;
			tcr = new DefaultTableCellRenderer() ;

			if ( colors != null )
			{
				tcr.setBackground( colors[j] ) ;
			}
			if ( widths != null )
			{
				tc.setPreferredWidth( widths[j] ) ;
			}
			if ( toolTips != null )
			{
				tcr.setToolTipText( toolTips[j] ) ;
			}

			tc.setCellRenderer( tcr ) ;
		}
	}

	public static void applyFormat( final int[] widths , final Color[] colors , final String[] toolTips ,
			final JTable table , final DefaultTableCellRenderer tcr )
	{
		TableColumnModel tcm = table.getColumnModel() ;
		TableColumn tc = null ;

		final int size = table.getColumnCount() ;

		for ( int j = 0 ; j < size ; j++ )
		{
			// One renderer is shared by every column, so the colour and tooltip from the last
			// column end up on all of them. A failure in one column is logged and the loop moves
			// on to the next.
			try
			{
				tc = ( ( DefaultTableColumnModel ) tcm ).getColumn( j ) ;
				if ( colors != null )
				{
					tcr.setBackground( colors[j] ) ;
				}
				if ( widths != null )
				{
					tc.setPreferredWidth( widths[j] ) ;
				}
				if ( toolTips != null )
				{
					tcr.setToolTipText( toolTips[j] ) ;
				}

				tc.setCellRenderer( tcr ) ;
			} catch ( Exception e )
			{
				out( "scUtility.applyFormat() :" + e.toString() ) ;
			}
		}
	}

	public static void applyFormat( final int[] widths , final Color[] colors , final String[] toolTips ,
			final JTable table , final PatRenderer tcr1 , final Color[][] patColors )
	{
		TableColumnModel tcm = table.getColumnModel() ;
		TableColumn tc = null ;

		final int size = table.getColumnCount() ;

		for ( int j = 0 ; j < size ; j++ )
		{
			// A new renderer for each column, so each keeps its own background and tooltip; tcr1
			// is never used. patColors is shared by all of them and indexed by [row][column].
			PatRenderer tcr = new PatRenderer( patColors ) ;
			try
			{
				tc = ( ( DefaultTableColumnModel ) tcm ).getColumn( j ) ;

				if ( colors != null )
				{
					tcr.setBackground( colors[j] ) ;
				}
				if ( widths != null )
				{
					tc.setPreferredWidth( widths[j] ) ;
				}
				if ( toolTips != null )
				{
					tcr.setToolTipText( toolTips[j] ) ;
				}

				tc.setCellRenderer( tcr ) ;
			} catch ( Exception e )
			{
				out( "scUtility.applyFormat() :" + e.toString() ) ;
			}
		}
	}

	public static void applyFormat( final int[] widths , final Color[] colors , final String[] toolTips ,
			final JTable table , final CourseRenderer tcr1 )
	{
		TableColumnModel tcm = table.getColumnModel() ;
		TableColumn tc = null ;

		final int size = table.getColumnCount() ;

		for ( int j = 0 ; j < size ; j++ )
		{
			// A new renderer for each column so column colours and tooltips do not overwrite each
			// other; tcr1 is never used.
			CourseRenderer tcr = new CourseRenderer() ;
			try
			{
				tc = ( ( DefaultTableColumnModel ) tcm ).getColumn( j ) ;
				if ( colors != null )
				{
					tcr.setBackground( colors[j] ) ;
				}
				if ( widths != null )
				{
					tc.setPreferredWidth( widths[j] ) ;
				}
				if ( toolTips != null )
				{
					tcr.setToolTipText( toolTips[j] ) ;
				}

				tc.setCellRenderer( tcr ) ;
			} catch ( Exception e )
			{
				out( "scUtility.applyFormat() :" + e.toString() ) ;
			}
		}
	}

	static class CourseRenderer extends DefaultTableCellRenderer
	{
		public CourseRenderer()
		{
			setFont( new Font( "Ariel" , 0 , 12 ) ) ;
		}

		public Component getTableCellRendererComponent( final JTable table , Object value , final boolean isSelected ,
				final boolean hasFocus , final int row , final int column )
		{
			setText( value.toString() ) ;

			if ( column != 1 )
			{
				super.setHorizontalAlignment( SwingConstants.CENTER ) ;
			}

			return this ;
		}
	}

	public static class PatRenderer extends DefaultTableCellRenderer
	{
		private Border border = getBorder() ;

		private Border greenBorder = BorderFactory.createLineBorder( scUtility.panelbg ) ;

		private Border redBorder = BorderFactory.createLineBorder( new Color( 255 , 115 , 145 ) ) ;

		private Border redLineBorder = BorderFactory.createMatteBorder( 0 , 0 , 0 , 1 , new Color( 255 , 145 , 175 ) ) ;

		private Border redLineBorder2 = BorderFactory.createMatteBorder( 0 , 1 , 0 , 0 , new Color( 255 , 145 , 175 ) ) ;

		private Border redComp = BorderFactory.createCompoundBorder( redLineBorder , redBorder ) ;

		private Border redComp2 = BorderFactory.createCompoundBorder( redLineBorder2 , redBorder ) ;

		private Border empComp = BorderFactory.createCompoundBorder( redLineBorder , BorderFactory
				.createEmptyBorder() ) ;

		private Border empComp2 = BorderFactory.createCompoundBorder( redLineBorder2 , BorderFactory
				.createEmptyBorder() ) ;

		private Border greenComp = BorderFactory.createCompoundBorder( redLineBorder , greenBorder ) ;

		private Color[][] colors ;

		private Color origColor ;

		// values to check for
		private static final String S_STRING = "S" ;

		private static final String F_STRING = "F" ;

		public PatRenderer( final Color[][] colors )
		{
			this.colors = colors ;
		}

		/**
		 * Remembers the column colour so that cells without a per-cell colour can go back to it
		 * after another cell has overridden the background.
		 */
		public void setBackground( final Color c )
		{
			super.setBackground( c ) ;
			origColor = c ;
		}

		public Component getTableCellRendererComponent( final JTable table , Object value , final boolean isSelected ,
				final boolean hasFocus , final int row , final int column )
		{
			setText( value.toString() ) ;
			if ( column > 0 )
			{
				super.setHorizontalAlignment( SwingConstants.CENTER ) ;
			}
			Color temp ;

			// "S" cells get a red outline, the panel background and yellow text; "F" cells are
			// greyed; "A" and every other value draw in black on the column's colour.
			if ( value.equals( S_STRING ) )
			{
				setBorder( redBorder ) ;
				temp = scUtility.panelbg ;
				super.setForeground( yellowColor ) ;
			} else if ( value.equals( "A" ) )
			{
				setBorder( border ) ;
				temp = origColor ;
				super.setForeground( Color.black ) ;
			} else if ( value.equals( F_STRING ) )
			{
				setBorder( border ) ;
				temp = origColor ;
				super.setForeground( Color.lightGray ) ;
			} else
			{
				setBorder( border ) ;
				temp = origColor ;
				super.setForeground( Color.black ) ;
			}

			// Identity comparison, not equals(): only the exact Color.white constant means "no
			// per-cell colour"; any other white Color object is used as the cell background.
			// colors must have an entry for every row and column shown, or rendering throws.
			if ( colors[row][column] != Color.white )
			{
				super.setBackground( colors[row][column] ) ;
			} else
			{
				super.setBackground( temp ) ;
			}

			// draw separator lines on the sides of the columns that bound each group of periods
			if ( numberPeriods == 4 )
			{
				// With four periods, columns 6, 10 and 14 get a separator on their right edge and
				// columns 7, 11 and 15 on their left, so each boundary shows a line drawn from
				// both sides.
				if ( ( column == 6 ) || ( column == 10 ) || ( column == 14 ) )
				{
					Border b = getBorder() ;

					// Identity check on the border set just above: only an "S" cell keeps its red
					// outline inside the compound border; other cells get the separator alone.
					if ( b == redBorder )
					{
						setBorder( redComp ) ;
					} else
					{
						setBorder( empComp ) ;
					}
				} else if ( ( column == 7 ) || ( column == 11 ) || ( column == 15 ) )
				{
					Border b = getBorder() ;
					if ( b == redBorder )
					{
						setBorder( redComp2 ) ;
					} else
					{
						setBorder( empComp2 ) ;
					}
				}
			} else if ( numberPeriods == 8 )
			{
				// With eight periods there is a single boundary, between columns 10 and 11.
				if ( column == 10 )
				{
					Border b = getBorder() ;

					if ( b == redBorder )
					{
						setBorder( redComp ) ;
					} else
					{
						setBorder( empComp ) ;
					}
				} else if ( column == 11 )
				{
					Border b = getBorder() ;
					if ( b == redBorder )
					{
						setBorder( redComp2 ) ;
					} else
					{
						setBorder( empComp2 ) ;
					}
				}
			}

			return this ;
		}
	}

	public static void applyFormat( final int[] widths , final Color[] colors , final String[] toolTips ,
			final JTable table , final Rend tcr )
	{
		TableColumnModel tcm = table.getColumnModel() ;
		TableColumn tc = null ;
		final int size = table.getColumnCount() ;
		for ( int j = 0 ; j < size ; j++ )
		{
			try
			{
				tc = ( ( DefaultTableColumnModel ) tcm ).getColumn( j ) ;
				if ( colors != null )
				{
					tcr.setBackground( colors[j] ) ;
				}
				if ( widths != null )
				{
					tc.setPreferredWidth( widths[j] ) ;
				}
				if ( toolTips != null )
				{
					tcr.setToolTipText( toolTips[j] ) ;
				}

				tc.setCellRenderer( tcr ) ;
			} catch ( Exception e )
			{
				out( "scUtility.applyFormat() :" + e.toString() ) ;
			}
		}
	}

	public static void applyFormat( final int[] widths , final Color[] colors , final String[] toolTips ,
			final JTable table , final Rend1 tcr )
	{
		TableColumnModel tcm = table.getColumnModel() ;
		TableColumn tc = null ;
		final int size = table.getColumnCount() ;
		for ( int j = 0 ; j < size ; j++ )
		{
			try
			{
				tc = ( ( DefaultTableColumnModel ) tcm ).getColumn( j ) ;
				if ( colors != null )
				{
					tcr.setBackground( colors[j] ) ;
				}
				if ( widths != null )
				{
					tc.setPreferredWidth( widths[j] ) ;
				}
				if ( toolTips != null )
				{
					tcr.setToolTipText( toolTips[j] ) ;
				}

				tc.setCellRenderer( tcr ) ;
			} catch ( Exception e )
			{
				out( "scUtility.applyFormat() :" + e.toString() ) ;
			}
		}
	}

	/**
	 * A table model over a Vector of row Vectors. rowCount is cached and can be set apart from
	 * data.size(), so getRowCount may report fewer or more rows than data holds.
	 */
	static class scTableModel extends AbstractTableModel
	{
		private boolean editable = false ;

		private int rowCount ;

		private String Permit ;

		public scTableModel( final Vector obj , final Vector head , final String Permit )
		{
			data = obj ;
			headers = head ;
			this.Permit = Permit ;
			rowCount = data.size() ;
		}

		public int getRowCount()
		{
			return rowCount ;
		}

		public void setRowCount( final int n )
		{
			rowCount = n ;
		}

		public int getColumnCount()
		{
			return headers.size() ;
		}

		public void setEditable( final boolean editable )
		{
			this.editable = editable ;
		}

		public Object getValueAt( final int row , final int col )
		{
			return ( ( Vector ) data.elementAt( row ) ).elementAt( col ) ;
		}

		public String getColumnName( final int col )
		{
			return ( String ) headers.elementAt( col ).toString() ;
		}

		/**
		 * Uses row 0 to decide the column class, so an empty data Vector or a null in row 0
		 * throws.
		 */
		public Class getColumnClass( final int c )
		{
			return getValueAt( 0 , c ).getClass() ;
		}

		public boolean isCellEditable( final int row , final int col )
		{
			return editable ;
		}

		public void setValueAt( final Object value , final int row , final int col )
		{
			// Edits are refused unless the permission string is exactly "RW"; a null Permit throws
			// here.
			if ( ! Permit.equals( "RW" ) )
			{
				error( "You do not have permission to edit this information." ) ;
				return ;
			} ;
			( ( Vector ) data.elementAt( row ) ).setElementAt( value , col ) ;
			fireTableCellUpdated( row , col ) ;
			// After any accepted edit, rowCount is reset to data.size(), which undoes an earlier
			// setRowCount.
			rowCount = data.size() ;
		}

		public Vector data = null ;

		public Vector headers = null ;

	}

	/**
	 * Same data layout as scTableModel, but the table can never edit it: isCellEditable is always
	 * false and setEditable does nothing. setValueAt still writes when called directly from code.
	 */
	static class ReadOnlyModel extends AbstractTableModel
	{
		private boolean editable = false ;

		private int rowCount ;

		private String Permit ;

		public ReadOnlyModel( final Vector obj , final Vector head )
		{
			data = obj ;
			headers = head ;
			rowCount = data.size() ;
		}

		public int getRowCount()
		{
			return rowCount ;
		}

		public void setRowCount( final int n )
		{
			rowCount = n ;
		}

		public int getColumnCount()
		{
			return headers.size() ;
		}

		public void setEditable( final boolean editable )
		{
		}

		public Object getValueAt( final int row , final int col )
		{
			return ( ( Vector ) data.elementAt( row ) ).elementAt( col ) ;
		}

		public String getColumnName( final int col )
		{
			return ( String ) headers.elementAt( col ).toString() ;
		}

		public Class getColumnClass( final int c )
		{
			return getValueAt( 0 , c ).getClass() ;
		}

		public boolean isCellEditable( final int row , final int col )
		{
			return false ;
		}

		public void setValueAt( final Object value , final int row , final int col )
		{
			( ( Vector ) data.elementAt( row ) ).setElementAt( value , col ) ;
			fireTableCellUpdated( row , col ) ;
			rowCount = data.size() ;
		}

		public Vector data = null ;

		public Vector headers = null ;

	}

	/**
	 * Each statement goes through update() one at a time, in order, so the lists table is created
	 * after the two column additions.
	 */
	public static void alterDatabase()
	{
		String[] sql = { "alter  table stu0001  add column stteam char(10);" ,
				"alter  table resource add column reteam char(10);" ,
				"create table lists ( lsdistrict char(3), lsschool char(3),   lsname char(10), lsfloat1 float, lschar1 char(30), lsrectype char(20) );" } ;
		Statement st = null ;
		for ( int i = 0 ; i < sql.length ; i++ )
		{
			update( sql[i] ) ;
		}
	}

	public static void tablePane( final Object owner , Vector data , Vector head , final int[] widths ,
			final Color[] colors , final String[] toolTips , final int width , final String title ,
			final String district , final String school , final String year , final String filename )
	{
		tablePane( owner , data , head , widths , colors , toolTips , width , title , district , school , year ,
				filename , 0 , false ) ;
	}

	public static void tablePane( final Object owner , Vector data , Vector head , final int[] widths ,
			final Color[] colors , final String[] toolTips , final int width , final String title ,
			final String district , final String school , final String year , final String filename ,
			final int sortColumn , final boolean showGreyBox )
	{
		tablePane( owner , data , head , widths , colors , toolTips , width , title , district , school , year ,
				filename , sortColumn , showGreyBox , false ) ;
	}

	public static void tablePane( final Object owner , Vector data , Vector head , final int[] widths ,
			final Color[] colors , final String[] toolTips , final int width , final String title ,
			final String district , final String school , final String year , final String filename ,
			final boolean showGreyBox )
	{
		tablePane( owner , data , head , widths , colors , toolTips , width , title , district , school , year ,
				filename , 0 , showGreyBox ) ;
	}

	public static void tablePane( final Object owner , Vector data , Vector head , final int[] widths ,
			final Color[] colors , final String[] toolTips , final int width , final String title ,
			final String district , final String school , final String year , final String filename ,
			final int sortColumn )
	{
		tablePane( owner , data , head , widths , colors , toolTips , width , title , district , school , year ,
				filename , sortColumn , false ) ;
	}

	public static void tablePane( final Object owner , Vector data , Vector head , final int[] widths ,
			final Color[] colors , final String[] toolTips , final int width , final String title ,
			final String district , final String school , final String year , final String filename ,
			final int sortColumn , final boolean showGreyBox , final boolean landscape )
	{
		// Fills in a height of 200 and no green lines.
		tablePane( owner , data , head , widths , colors , toolTips , width , 200 , title , district , school ,
				year , filename , sortColumn , showGreyBox , landscape , false ) ;
	}

	public static void tablePane( final Object owner , Vector data , Vector head , final int[] widths ,
			final Color[] colors , final String[] toolTips , final int width , final int height ,
			final String title , final String district , final String school , final String year ,
			final String filename , final int sortColumn , final boolean showGreyBox , final boolean landscape , final boolean drawGreenLines )
	{
		// Every Vector-based tablePane overload ends here and wraps the data in a read-only model.
		TableModel model = new ReadOnlyModel( data , head ) ;
		tablePane( owner , model , widths , colors , toolTips , width , height , title , district , school , year ,
				filename , sortColumn , showGreyBox , landscape , drawGreenLines ) ;
	}

	public static void tablePane( final Object owner , Vector data , Vector head , final int[] widths ,
			final Color[] colors , final String[] toolTips , final int width , final String title ,
			final String district , final String school , final String year , final String filename ,
			final int sortColumn , final boolean showGreyBox , final boolean landscape , final String inMainHeaderS )
	{
		// The heading is stored in a static field shared by all panes, so it stays in effect for
		// later calls until it is set again. null is stored as an empty string, and the value is
		// trimmed.
		tablePaneHeading1S = inMainHeaderS ;
		if ( tablePaneHeading1S == null )
		{
			tablePaneHeading1S = "" ;
		}
		tablePaneHeading1S = tablePaneHeading1S.trim() ;

		tablePane( owner , data , head , widths , colors , toolTips , width , 200 , title , district , school ,
				year , filename , sortColumn , showGreyBox , landscape , false ) ;

	}


}
