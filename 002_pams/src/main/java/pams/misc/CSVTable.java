/*
 * Shows a comma-separated text file as a sortable table in its own window and can print it. The
 * constructor records the column headers and the position of the first one named "SSN". init then
 * has read load the file into a DefaultTableModel wrapped by a TableSorter, lays out the table
 * above a Print button and shows the frame. Printing reads from the same sorter, so the header
 * text, widths and school and standard labels given to the constructor go with the table into
 * PrintModule.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import pams.misc.printing.PrintModule;
import pams.sched.scUtility;

public class CSVTable extends JFrame implements ActionListener {
	private String filename;

	private JTable table;

	private JScrollPane scroll;

	private TableSorter sorter;

	private Vector head;

	private JPanel buttonPanel = new JPanel( new FlowLayout() );

	private JButton printButton = new JButton( "Print" );

	private int[] widths;

	private String header;

	/**
	 * One background colour per column for scUtility.applyFormat; all are white.
	 */
	private Color[] colors = {
	        Color.white, Color.white, Color.white, Color.white, Color.white,
	        Color.white, Color.white, Color.white, Color.white, Color.white,
	        Color.white, Color.white, Color.white, Color.white, Color.white,
	        Color.white, Color.white, Color.white, Color.white, Color.white,
	        Color.white, Color.white, Color.white, Color.white, Color.white,
	        Color.white, Color.white, Color.white, Color.white, Color.white,
	        Color.white, Color.white, Color.white, Color.white, Color.white,
	        Color.white, Color.white, Color.white,
	};

	/**
	 * Per-column tooltip texts for applyFormat, all empty.
	 */
	private String[] tips = {
	        "", "", "", "", "", "", "", "", "", "",
	        "", "", "", "", "", "", "", "", "", "",
	        "", "", "", "", "", "", "", "", "", "",
	        "", "", "", "", "", "", "", "", "", "",
	        "", "", "", "", "", "", "", "", "", "",
	        "", "", "", "", "", "", "", "", "", "", ""
	};

	/**
	 * Index of the column whose values are masked. It stays -1 when no header matches, and since
	 * no loop index equals -1, nothing is masked then.
	 */
	private int SSN = -1;

	private String stdJava = "";

	private String stdSetup = "";

	private String schoolLabel = "";

	public CSVTable( String header, String title, String filename, Vector head, int[] widths,
	        String stdJava, String stdSetup, String schoolLabel ) {
		super( title );
		this.filename = filename;
		this.head = head;
		this.header = header;
		this.widths = widths;
		this.stdJava = stdJava;
		this.stdSetup = stdSetup;
		this.schoolLabel = schoolLabel;

		String val;
		int size = head.size();
		for( int i = 0; i < size; i++ ) {
			val = head.elementAt( i ).toString();
			if( val.equals( "SSN" ) ) {
				SSN = i;
				// Only the first column named "SSN" is masked; the break stops the search there.
				break;
			}
		}
		init();
	}

	private void init() {
		Container c = getContentPane();
		setSize( 800, 570 );
		c.setLayout( new BorderLayout() );
		read();
		c.add( scroll, BorderLayout.CENTER );
		buttonPanel.add( printButton );
		c.add( buttonPanel, BorderLayout.SOUTH );
		printButton.addActionListener( this );

		show();
	}

	private void read() {
		String line;
		String field;
		try {
			FileReader fr = new FileReader( filename );
			BufferedReader br = new BufferedReader( fr );
			Vector row;
			Vector data = new Vector();
			// The header count, not the line, sets how many fields each row gets, so every row has
			// exactly one cell per header. getToken is still asked for field i when a line has
			// fewer fields.
			int columnCount = head.size();
			while( ( line = br.readLine() ) != null ) {
				row = new Vector();
				for( int i = 0; i < columnCount; i++ ) {
					field = scUtility.getToken( line, ",", i );
					if( i == SSN ) {
						// The value read from the file is replaced with "Hidden", so it never
						// reaches the model, the screen or the printout.
						row.add( "Hidden" );
					}
					else {
						row.add( field );
					}
				}
				data.add( row );
			}

			TableModel mod = new DefaultTableModel( data, head );

			sorter = new TableSorter( mod );
			table = new JTable( sorter );
			sorter.addMouseListenerToHeaderInTable( table );
			scUtility.applyFormat( widths, colors, tips, table );
			scroll = new JScrollPane( table );

		}
		catch( IOException e ) {
			System.err.println( "Could not read file." );
			// If the file cannot be read, the frame still opens with the right headers and no
			// rows, so init can add scroll either way.
			sorter = new TableSorter( new DefaultTableModel( new Vector(), head ) );
			table = new JTable( sorter );
			scroll = new JScrollPane( table );
		}
	}

	public void actionPerformed( ActionEvent e ) {
		Object o = e.getSource();
		if( o == printButton ) {
			printButton_actionPerformed( e );
		}
	}

	private void printButton_actionPerformed( ActionEvent e ) {

		setCursor( new Cursor( Cursor.WAIT_CURSOR ) );

		PrintModule pm = new PrintModule( 0 );

		Font f1 = null;
		Font f2 = new Font( "Helvetica", Font.PLAIN, 7 );

		pm.setHeaderText( header );
		pm.setStandard( schoolLabel, stdJava, stdSetup );
		pm.drawString( "", 0 );
		// Passing the sorter rather than the underlying model prints the rows through the same
		// view the table displays.
		pm.drawTableModel( sorter, f1, f2, widths, pm.getLeftMargin() + 3, 2 );
		pm.print();

		setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );

	}

}
