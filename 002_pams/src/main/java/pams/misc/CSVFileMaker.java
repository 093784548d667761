/*
 * Writes every row of a TableModel to a text file, one line per row, with cells optionally
 * separated by ", " and optionally cut to per-column widths. Every constructor ends by calling
 * write, so building the object is the whole operation. The first three constructors take the file
 * name directly. The chooser constructor asks the user for a path, remembers it in a per-id setup
 * file and also reports progress on a bar.
 */
package pams.misc;

import java.awt.Window;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JProgressBar;
import javax.swing.table.TableModel;

import pams.sched.scSetupFileReader;
import pams.sched.scUtility;

/** Creates a comma Seperated Values File. */
public class CSVFileMaker {
	private TableModel model;
	private String filename;
	private Window owner;
	private int[] columnWidths;
	private JProgressBar pbar;
	/**
	 * Passed straight to FileWriter, so true adds rows after the file's existing content instead
	 * of replacing it.
	 */
	private boolean append_;
	private boolean commas_ = true;
	private boolean dosStyle_ = true;

	/** filename is a full path or a file name relative to the current dir.
		for no dialog display */
	public CSVFileMaker( Window owner, TableModel model, String filename ) {
		this.model = model;
		this.filename = filename;
		this.owner = owner;

		write();
	}

	public CSVFileMaker( Window owner, TableModel model, String filename, boolean append, boolean commas ) {
		this.model = model;
		this.filename = filename;
		this.owner = owner;
		this.append_ = append;
		commas_ = commas;

		write();
	}

	public CSVFileMaker( Window owner, TableModel model, String filename, boolean append, boolean commas, int[] widths ) {
		this.model = model;
		this.filename = filename;
		this.owner = owner;
		this.columnWidths = widths;
		this.append_ = append;
		commas_ = commas;

		write();
	}

	public CSVFileMaker( Window owner, TableModel model, int id, JProgressBar pbar ) {
		this( owner, model, id, pbar, false );
	}

	/** Shows a save file chooser. <br>
	uses id to locate and store the last chosen path ( in 'txt/CSVFileMaker.id.txt' ). <br>
	pre: dirs must already exists. */
	public CSVFileMaker( Window owner, TableModel model, int id, JProgressBar pbar, boolean append ) {
		this.model = model;
		this.owner = owner;
		this.pbar = pbar;
		this.append_ = append;

		JFileChooser fc = new JFileChooser();
		// Each id has its own setup file, so separate callers remember separate last-used save
		// paths.
		String setupFile = "txt/CSVFileMaker." + id + ".txt";
		String path;

		scSetupFileReader sc = new scSetupFileReader( setupFile );
		sc.addAttribute( "path" );

		path = sc.getAttributeValue( "path" );

		System.out.println( "1 Path-" + path );

		File file = new File( path );

		try {
			fc.setSelectedFile( file );

			// getParent returns null for a bare file name, and the NullPointerException this
			// causes is caught, so the chooser just opens in its default directory.
			fc.setCurrentDirectory( new File( file.getParent() ) );

		} catch( NullPointerException e2 ) {
			System.err.println( e2.toString() );
		}

		fc.setDialogType( JFileChooser.SAVE_DIALOG );

		int n = fc.showDialog( owner, "Save" );

		// Cancelling returns before anything is written or saved.
		if( n == JFileChooser.CANCEL_OPTION ) {
			return;
		}

		path = fc.getSelectedFile().getPath();

		System.out.println( "2 Path-" + path );

		// Saving the chosen path here means the next chooser for this id starts from it.
		sc.editAttribute( "path", path );

		sc.writeAttributes();

		filename = path;

		write();
	}

	private void write() {
		try {
			FileWriter fw = new FileWriter( filename, append_ );
			BufferedWriter bw = new BufferedWriter( fw );
			int rows = model.getRowCount();
			int cols = model.getColumnCount();
			String val;
			if( pbar != null ) {
				pbar.setMaximum( rows );
			} // multi purpose use.
			for( int i = 0; i < rows; i++ ) {
				if( pbar != null ) {
					pbar.setValue( i );
				}

				// For row values "A", null, "C" with commas on, the line written is "A, , C"
				// followed by CR LF; with commas off it is "AC".
				for( int j = 0; j < cols; j++ ) {
					try {
						// try first because model might return null.
						val = model.getValueAt( i, j ).toString();
					} catch( NullPointerException e ) {
						val = "";
					}

					if( columnWidths != null ) {
						val = enforceWidths( val, j );
					}

					bw.write( val );
					if( j != cols - 1 && commas_ ) {
						bw.write( ", " );
					}

				}
				// dos style newline
				bw.write( "\r\n" );
			}

			bw.flush();
			bw.close();
			fw.close();

			// Only the chooser constructor sets pbar, so the bar reset and the "File has been
			// created." message happen only on that path.
			if( pbar != null ) {
				pbar.setValue( 0 );
				String msg = "File has been created.";
				scUtility.info( owner, msg );
			}
		} catch( IOException e ) {
			System.out.println( "I/O error while writing '" + filename + "'\n"
					+ e.toString() );

			return;
		}
	}

	/** Truncates text to the width of the given column. */
	private String enforceWidths( String text, int col ) {
		String s = scUtility.truncate( text, columnWidths[col] );
		return s;
	}

}
