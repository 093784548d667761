package pams.misc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JTable;

/** Builds a sortable table from a ResultSet; columns are added through add(). <br>
If there is no ResultSet, the table gets one blank row. */
public class BuildTable {

	Connection con = null;
	String sql1 = "select ";
	String elements = null;
	String sql2 = "from ";
	ResultSet dataRs = null;
	Vector elementsV = new Vector( 1, 1 );
	Vector headersV = new Vector( 1, 1 );

	/** Builds from the given resultset; a null resultset gives one blank row. */
	public BuildTable( ResultSet rs ) {

		dataRs = rs;
	}

	/** Adds column to table.
	@param element specifies which element the column is displaying resultset data.
	@param header ( column header ) of column to be added. */
	public void add( String element, String header, int width ) {

		elementsV.addElement( element );
		headersV.addElement( header );

	}

	/** From resultset and added columns return JTable object. <br>
	Values are trimmed; null values become empty strings. */
	public JTable getTable() {

		// need 2 vectors; the outer one holds the rows, the inner one holds the columns.
		Vector rowV = new Vector( 1, 1 );

		Vector dataV;

		try {

			if( dataRs == null ) {

				dataV = new Vector( 1, 1 );

				for( int a = 0; a < elementsV.size(); a++ ) {
					dataV.addElement( "" );
				}

				rowV.addElement( dataV );

			} else {

				// The cursor is consumed here, so a second getTable call on the same ResultSet
				// yields no rows.
				while( ( dataRs.next() ) ) {

					dataV = new Vector( 1, 1 );

					for( int a = 0; a < elementsV.size(); a++ ) {

						String dataelement = ( String ) elementsV.elementAt( a );
						System.out.println( dataelement );
						String data = dataRs.getString( dataelement );
						data = dotrim( data );

						dataV.addElement( data );
					}

					rowV.addElement( dataV );
				}
			}

		} catch( Exception e ) {
			e.printStackTrace();
		}

		/// build table with Table Model and sorter

		stTableModel listModel = new stTableModel( rowV, headersV );
		TableSorter ts = new TableSorter( listModel ); // New table model.
		JTable tempTable;

		tempTable = new JTable( ts );

		// following code insures table doesn't autosize columns.
		tempTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
		// Clicking a header sorts through the TableSorter wrapped around the model.
		ts.addMouseListenerToHeaderInTable( tempTable );

		return tempTable;
	}

	/** If data == null, assigns data = "".
	returns data.trim(). */
	private String dotrim( String data ) {

		if( data == null ) {
			data = "";
		}

		data = data.trim();

		return ( data );
	}

}
