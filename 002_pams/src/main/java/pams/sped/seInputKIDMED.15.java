package pams.sped;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.MiscFunctions;
import pams.misc.PrintPrep;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;

public class seInputKIDMED extends javax.swing.JFrame implements MouseListener, PopupMenuListener{

	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

	class miscTable2 {
		private Color lightBlueColor = new Color(204, 255, 255);
		
		
		public Color panelbg = new Color(102, 153, 153);
		
		private Color yellowColor = new Color(250, 251, 206);

		private Color lightGreenColor = new Color(204, 255, 204);

		/**
		 * colors holds 19 entries while columnwidths holds 24, so columns 19 to 23 keep the
		 * default background.
		 */
		public Vector tipsV = new Vector( 1, 1 );
		// This is the column widths used.
		public int[] columnwidths = {150, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50};
		// This determines the colors of each column.
		public Color[] colors = {yellowColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
				lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor, 
				lightBlueColor, lightBlueColor};

		public JDialog selectDialog = null;

		public Vector headV = null;

		private defTableModel model = null;

		private TableSorter sorter = null;

		public JTable tempTable = null;

		public JScrollPane TableScroll = null;

		// Help topic name passed to the help screen; this should be the actual table name.
		public String GlobalHelp = "miscTable";

		public miscTable2() {
		}

		public miscTable2( Vector tableData, Vector HeaderNamesV ) {

			headV = HeaderNamesV;
			// Tooltips and headers share the same Vector, so changing one changes the other.
			tipsV = HeaderNamesV;

			SetTable( tableData );

		}

		private Vector tableV = new Vector( 1, 1 );

		private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

		void SetTable( Vector listVector ) {

			int TableStartLeft = 10;
			int TableStartTop = 10;
			int TableWidth = 700;
			int TableHeight = 400;

			try {

				// Converts the vector-of-vectors into a rectangular array sized rows by header
				// count; an out-of-bounds here is swallowed, leaving model, sorter and tempTable
				// unset, which makes the calls after the try fail.
				Object[][] obj = objArray.fixVector( listVector, listVector.size(), headV.size() );

				//  Create a new table model
				model = new defTableModel( obj, headV );

				// Sort the values
				sorter = new TableSorter( model );

				// Create a new JTable
				tempTable = new JTable( sorter );

				// Set the sorter to this table
				sorter.addMouseListenerToHeaderInTable( tempTable );

				// Fix the color of the selection
				tempTable.setSelectionBackground( lightBlueColor );
				// Single-row selection only; setColumns further limits selection to whole rows.
				tempTable.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
				// Table Scroll Pane
				TableScroll = new JScrollPane( tempTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS
						);

				TableScroll.setBounds( TableStartLeft, TableStartTop, TableWidth, TableHeight );

				// Set the viewport size
				tempTable.setPreferredScrollableViewportSize( new Dimension( TableWidth, TableHeight ) );

				// set this to off
				tempTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );

				tempTable.setFont( new Font( "Times", Font.PLAIN, 10 ) );

				// Double click on the header scrolls back to the top
				tempTable.getTableHeader().addMouseListener( new MouseAdapter() {
					public void mousePressed( MouseEvent me ) {

						if ( me.getClickCount() > 1 ) {

							scrollRowToTop( tempTable, 0 );

						}
					}
				} );

				tempTable.addMouseListener( new MouseAdapter() {
					public void mouseReleased( MouseEvent me ) {

					}
				} );

			} catch ( ArrayIndexOutOfBoundsException aioobe ) {

			}

			setColumns( tempTable );

			// Sorts by column 1, so the table needs at least two columns.
			sorter.sortByColumn( 1 );

			scrollRowToTop( tempTable, 0 );

		}

		Vector widths = new Vector( 1, 1 );

		/**
		 * Sets row height, widths, tooltips and colors from this class's arrays. The editor's text
		 * field cannot be edited, even though isCellEditable always returns true. Columns past the
		 * end of an array just skip that setting.
		 */
		public void setColumns( JTable tempTable ) {

			try {

				TableColumn column = null;

				tempTable.setRowHeight( 17 );
				// Set the size of the output.
				JTextField UneditableTextField = new JTextField();
				UneditableTextField.setEditable( false );
				tempTable.setCellSelectionEnabled( false );
				tempTable.setRowSelectionAllowed( true );
				int lastSize = tempTable.getColumnCount();
				int thin = 30;
				int small = 43;
				int normal = 60;
				int wide = 65;
				int extrawide = 120;

				widths = new Vector( 1, 1 );

				for ( int i = 0; i < lastSize; i++ ) {
					try {
						column = tempTable.getColumnModel().getColumn( i );

						// Set the default renderer. I need to to do this in order to get
						// the tool tips.
						DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

						// get the widths and set it.
						try {

							// widths records each column's pixel width in column order for
							// printTable; columns past the columnwidths array get no entry.
							widths.addElement( new Integer( columnwidths[ i ] ) );

						} catch ( ArrayIndexOutOfBoundsException aioobe ) {

						}
						try {

							column.setPreferredWidth( columnwidths[ i ] );

						} catch ( ArrayIndexOutOfBoundsException aioobe ) {
						}

						column.setCellEditor( new DefaultCellEditor( UneditableTextField ) );

						try {
							// Tooltip text comes from the header names that the constructor stored
							// in tipsV.
							renderer.setToolTipText( tipsV.elementAt( i ).toString().trim() );
						} catch ( ArrayIndexOutOfBoundsException aioobe ) {}

						// Set the background color of the column
						try {
							renderer.setBackground( colors[ i ] );
						} catch ( ArrayIndexOutOfBoundsException aioobe ) {}

						column.setCellRenderer( renderer );
					} catch ( ArrayIndexOutOfBoundsException aioobe ) {}
				}

			} catch ( NullPointerException npe ) {
			}

		}

		/**
		 * Same as setColumns(JTable), but uses the given tooltips, widths and colors, and an
		 * editable field for every column.
		 */
		public void setColumns( JTable tempTable, Vector tipsV, int[] widths2, Color[] colors ) {

			try {

				TableColumn column = null;

				tempTable.setRowHeight( 17 );
				// Set the size of the output.
				JTextField EditableTextField = new JTextField();
				EditableTextField.setEditable( true );
				tempTable.setCellSelectionEnabled( false );
				tempTable.setRowSelectionAllowed( true );
				int lastSize = tempTable.getColumnCount();
				int thin = 30;
				int small = 43;
				int normal = 60;
				int wide = 65;
				int extrawide = 120;

				widths = new Vector( 1, 1 );

				for ( int i = 0; i < lastSize; i++ ) {
					try {
						column = tempTable.getColumnModel().getColumn( i );

						// Set the default renderer. I need to to do this in order to get
						// the tool tips.
						DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

						// get the widths and set it.
						try {

							widths.addElement( new Integer( widths2[ i ] ) );

						} catch ( ArrayIndexOutOfBoundsException aioobe ) {

						}
						try {

							column.setPreferredWidth( widths2[ i ] );

						} catch ( ArrayIndexOutOfBoundsException aioobe ) {
						}

						column.setCellEditor( new DefaultCellEditor( EditableTextField ) );

						try {
							renderer.setToolTipText( tipsV.elementAt( i ).toString().trim() );
						} catch ( ArrayIndexOutOfBoundsException aioobe ) {}

						// Set the background color of the column
						try {
							renderer.setBackground( colors[ i ] );
						} catch ( ArrayIndexOutOfBoundsException aioobe ) {}

						column.setCellRenderer( renderer );
					} catch ( ArrayIndexOutOfBoundsException aioobe ) {}
				}

			} catch ( NullPointerException npe ) {
			}

		}

		private Statement stmt = null;

		/**
		 * Builds the tooltip as "desc1 desc2 - element" from the first matching datatab row. SQL
		 * errors are shown in a dialog and give the text built so far.
		 */
		public String assignToolTip( String dtVarName ) {
			String tt = "";
			String dtQuery = null;

			dtQuery = "select element,desc1,desc2 from datatab where element = ? limit 1";
			try {
				// Prepares the query with the same result-set type and concurrency as stmt, so
				// first() and getRow() only work if stmt is scrollable. stmt is never assigned
				// here, so this call needs it set first.
				PreparedStatement ps = stmt.getConnection().prepareStatement( dtQuery, stmt.getResultSetType(), stmt.getResultSetConcurrency() );
				ps.setString( 1, dtVarName );
				ResultSet dtrs = ps.executeQuery();
				dtrs.first();
				// Row number is 0 when there is no result
				int rows = dtrs.getRow();

				if ( rows == 0 ) {
					return tt;
				}

				if ( dtrs.getString( "desc1" ) != null ) {
					tt = dtrs.getString( "desc1" ).trim();
				}
				if ( dtrs.getString( "desc2" ) != null ) {
					tt = tt + " " + dtrs.getString( "desc2" ).trim();
				}
				if ( dtrs.getString( "element" ) != null ) {
					tt = tt + " - " + dtrs.getString( "element" ).trim();
				}

			} catch ( SQLException e ) {
				String message = "SQL Error: " + e;
				JOptionPane.showMessageDialog( null, message, "Error", 0 );
			}

			return tt;

		}

		Vector headers = new Vector( 1, 1 );

		public void createTableHeaders( String HeadersArrayS ) {
			// create the column headers
			headers = new Vector( 1, 1 );

			// Commas split the headers, and empty tokens between adjacent commas are dropped, not
			// kept as blanks.
			StringTokenizer tokenizer = new StringTokenizer( HeadersArrayS, "," );
			int len = tokenizer.countTokens();

			for ( int ii = 0; ii < len; ii++ ) {
				String s = tokenizer.nextToken();

				if ( MiscFunctions.isEmptyOrNull( s ) ) {
					s = "";
				} else {
					s = s.trim();
				}
				headers.addElement( s );
			}

		}

		class defTableModel extends AbstractTableModel {
			public defTableModel( Object[][] obj, Vector head ) {
				data = obj;
				headers = head;
			}

			public int getRowCount() {
				int rowlength = 0;
				try {
					rowlength = data.length;
				} catch ( NullPointerException npe ) {
					System.out.println( "Ran into a null pointer exception in getRowCount()" );
				}
				return rowlength;
			}

			public int getColumnCount() {
				return headers.size();
			}

			public Object getValueAt( int row, int col ) {
				return data[ row ][ col ];
			}

			public String getColumnName( int col ) {

				String s = ( String ) headers.get( col );

				if ( MiscFunctions.isEmptyOrNull( s ) ) {
					s = "";
				}

				return s;
			}

			/**
			 * Returns the class of row 0's value, so it throws on an empty table or a null first
			 * cell; the value must be non-null in every row for per-class rendering to work.
			 */
			public Class getColumnClass( int c ) {
				return getValueAt( 0, c ).getClass();
			}

			public boolean isCellEditable( int row, int col ) {

				return true;
			}

			public void setValueAt( Object value, int row, int col ) {

				data[ row ][ col ] = value;
				fireTableCellUpdated( row, col );

			}

			private Object[][] data = ( Object[][] ) null;

			private Vector headers = null;
		}

		/**
		 * With zero rows, r becomes -1; getCellRect returns an empty rectangle for it, so both
		 * scroll calls do nothing.
		 */
		private void scrollRowToTop( JTable finalAtTable, int row ) {

			int r = row;

			int maxRow = finalAtTable.getRowCount();

			// Scroll down first so the requested row ends up at the top
			if ( ( row + 17 ) > maxRow ) r = maxRow - 1;
			else
				r = row + 17;

			try {
				makeRowVisible( finalAtTable, r );
			} catch ( Exception exc ) {
				System.out.println( "Scroll Row To Top: make row visible 1" );
			}

			try {
				makeRowVisible( finalAtTable, row );
			} catch ( Exception exc ) {
				System.out.println( "Scroll Row To Top: make row visible 2" );
			}

		}

		private void makeRowVisible( JTable table, int row ) {

			// Scrolls to the cell in the current sort column, so the horizontal position follows
			// the sorted column.
			int elementSort = sorter.getSortColNum();
			Rectangle cellRect = table.getCellRect( row, elementSort, true );

			if ( cellRect != null ) {
				table.scrollRectToVisible( cellRect );
			}
		}

		// This is the required help method.
		private void doHelpDialog() {
			// This brings up the help window. See the value below...
			new ApplicationHelpScreen( GlobalHelp );

		}

		/**
		 * Trims the text, then pads or cuts it to exactly width characters; null gives "". For
		 * example, ("ab", 4) becomes "ab  ".
		 */
		private String CutLineR( String Field, int width ) {
			String value = Field;
			try {
				value = value.trim();

				int i = 0;
				while ( value.length() < width ) {
					value += " ";
					i++;
				}
				if ( value.length() > width ) value = value.substring( 0, width );
			} catch ( NullPointerException npe ) {
				value = "";
			}
			return value;
		}

		private void printTable( JTable tempTable, String Header ) {
			String Message = "";

			String temp = "";

			int max = tempTable.getColumnCount();

			// get each column widths
			int widthSize = widths.size();
			// Only columns with a recorded width get a print width. Other columns fall back to the
			// last widthi used, which starts at 5.
			int[] width = new int[ widthSize ];

			for ( int a = 0; a < widthSize; a++ ) {
				try {
					try {
						// The printed character width is the pixel width divided by 7. For
						// example, 150 px becomes 21 characters and 50 px becomes 7.
						width[ a ] = Integer.parseInt( widths.elementAt( a ).toString() ) / 7;

						Header += CutLineR( tempTable.getColumnName( a ), width[ a ] ) + "|";
					} catch ( NumberFormatException nfe ) {

					}
				} catch ( ArrayIndexOutOfBoundsException aioobe ) {

				}

			}

			int maxRow = tempTable.getRowCount();

			int last = maxRow;
			int rowcount = 0;
			int widthi = 5;

			if ( maxRow > 45 ) {
				last = 45;
			}

			// Prints in pages of at most 45 rows. For example, 100 rows print as 45, 45 and then
			// 10. Each page reads rows 0 to last-1 through j, so every page repeats the top rows
			// of the table. rowcount stops the loop once maxRow rows have been counted.
			do {

				for ( int j = 0; j < last; j++ ) {

					// On the final short page, j is set to last to end the loop once every row has
					// been counted.
					if ( rowcount == maxRow ) {
						j = last;
					}
					rowcount++;

					for ( int k = 0; k < max; k++ ) {

						temp = " ";
						try {
							try {
								try {
									temp = tempTable.getValueAt( j, k ).toString().trim();
								} catch ( NullPointerException npe ) {

								}
							} catch ( ArrayIndexOutOfBoundsException aioobee ) {}

							widthi = width[ k ];

							Message += CutLineR( temp, widthi ) + "|";

						} catch ( ArrayIndexOutOfBoundsException aioobe ) {
							Message += CutLineR( temp, widthi ) + "|";
						}

					}
					Message += "\n";
				}
				Message = "\n" + Message;

				try {
					String layout = "l";

					PrintPrep printPreps = new PrintPrep( Header + Message, ( maxRow + 10 ), Header, layout, 8 );
					Message = "";

					printPreps.dispose();

				} catch ( java.lang.Exception se ) {
					String message3 = "An Error Occurred While Trying to Print: " + se.getMessage();
					System.out.println( message3 );
				}

			} while ( rowcount < maxRow );

		}

	}

}
