/*
 * Lets a user open a fixed-width text file of records and edit it in five tabbed tables, one per
 * transaction code found at characters 3 to 5 of each line. loadFiles reads the whole file into a
 * text copy, splits each line into fields by the widths and positions tables, and adds the line's
 * start offset as a trailing Position column, leaving the file open in a RandomAccessFile. A cell
 * edit reaches ModelListener, which calls update to overwrite only that field in the file and in
 * the text copy. A right-click Delete rebuilds the line from the model, cuts it from the copy,
 * rewrites the whole file and reloads. The constructor may stop at a permission check; otherwise
 * init builds the tabs on the event thread and then asks for a file.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.GetADate;
import pams.misc.HideColumnTable;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sched.scSetupFileReader;
import pams.sched.scUtilities;
import pams.sched.scUtility;

/**
 * All per-type arrays below are indexed by the PEP001..PEP300 constants, which equal each code's
 * index in codes, so every array sized codes.length must keep that order.
 */
public class PepReview extends JFrame {

	public static final int WINDOWS = 0;
	public static final int UNIX = 1;

	/**
	 * Supplies the pk flag that switches on the permission checks in the constructor.
	 */
	private Master master;
	
	/**
	 * Shown in the window title together with the file path.
	 */
	public static final String VERSION = "05.02.05 AC";
	/**
	 * When master.pk is "Y", two checks run before any UI is built. A passType of "NA", a false
	 * salary-access answer or an exception during that query each shows a small dialog and
	 * returns, leaving this frame without tables. For any other pk value, or when both checks
	 * pass, init is queued and a close handler is added. The frame itself is not made visible
	 * here.
	 */
	public PepReview( Master m ) {

		master = m;
		if( master.pk.equalsIgnoreCase("Y")) {
			secadd thisAdd = new secadd(master,"Staff","PEP Station");
			if( thisAdd.passType.equals("NA")) {
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				Container tempCon = messWindow.getContentPane();
				messWindow.getContentPane().setLayout(new GridLayout(1,1));
				tempCon.setBackground( new Color( 102, 153, 153 ) );
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
				// Gold
				WarningMessage.setForeground(new Color(250, 251, 206));
				tempCon.add(WarningMessage);
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;
			}
			// check for salary access
			try {
				// hasSalaryAccess gets a fresh Statement from the shared connection; any exception
				// from it or from getConnection lands in the catch below, which also denies
				// access.
				if (!peCheckSalaryAccess.hasSalaryAccess(thisAdd.login, thisAdd.schoolDistrictS, Master.getConnection().createStatement())) {
					JDialog messWindow = new JDialog();
					messWindow.setTitle("PERMISSIONS BLOCK");
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1, 1));
					tempCon.setBackground( new Color( 102, 153, 153 ) );
					PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.  " +
							"You do not have access to salary data.  " +
							" Please See Your Administrator If You Feel this is Incorrect.");
					// Gold
					WarningMessage.setForeground(new Color(250, 251, 206));
					tempCon.add(WarningMessage);
					messWindow.setBounds(150,250,500,50);
					messWindow.show();
					return;
				}
			}
			catch(Exception ex) {
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground( new Color( 102, 153, 153 ) );
				PAMSLabel WarningMessage = new PAMSLabel("Error while checking " +
						"permissions.  Permission Denied.");
				// Gold
				WarningMessage.setForeground(new Color(250, 251, 206));
				tempCon.add(WarningMessage);
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;
			}
			// end salary permissions
		}

		// cellEdit is an instance field, so it is already built when the constructor body runs;
		// from here a single click starts a checkbox edit and the box is centred in its cell.
		cellEdit.setClickCountToStart(1);
		((JCheckBox)cellEdit.getComponent()).setHorizontalAlignment(JCheckBox.CENTER);
		try {
			// init runs later on the event thread, after the constructor has returned and the
			// close listener below is in place.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					init();
				}
			});
		} catch( Exception e ) {
			scUtilities.error( this, e );
		}

		// Closing the window goes through dispose so the open file handle is released as well.
		addWindowListener( new WindowAdapter() {

			public void windowClosing( WindowEvent e ) {
				dispose();
			}
		} );
	}
	/**
	 * Besides freeing the window, closes the RandomAccessFile kept open by loadFiles and drops
	 * both copies of the file text; raf is still null when no file was ever opened.
	 */
	public void dispose() {

		super.dispose();
		try {
			if( raf != null ) raf.close();
			buffer = null;
			sBuffer = null;
		}
		catch(IOException e) {e.printStackTrace();}
	}
	/**
	 * Builds one tab per record type in codes order: label-to-editor and label-to-renderer maps, a
	 * model with the type's labels, a TableSorter over it and a HideColumnTable over the sorter.
	 * Editors and renderers are later attached by header label, so when a label occurs twice in a
	 * type, the pair listed last is the one used. It ends by showing the file chooser, which
	 * performs the first load.
	 */
	public void init() {

		for( int i=0; i<codes.length; i++ ) {
			editHash[i] = new Hashtable();
			rendHash[i] = new Hashtable();
			counts[i] = new JTextField();
			counts[i].setPreferredSize( new Dimension(100,20) );
			// labels[i], edits[i] and rends[i] are paired by index, so a new field needs an entry
			// at the same position in all three, and in widths, which lacks only the trailing
			// Position label.
			for( int j=0; j<labels[i].length; j++ ) {
				editHash[i].put(labels[i][j], edits[i][j]);
				rendHash[i].put(labels[i][j], rends[i][j]);
			}
		}
		Container c = getContentPane();
		setSize(800, 570 );
		setTitle("Pep File Editor" + " " + VERSION);
		c.setBackground( scUtility.lightGreen2 );
		tabPane = new JTabbedPane();
		tabPane.setFont( FONT );

		initButtons();
		for( int i=0; i<codes.length; i++ ) {
			panels[i] = new JPanel( new BorderLayout() );
			JPanel temp = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
			temp.setBackground( scUtility.lightGreen2 );
			// Tab 0 (code 001) gets only the Hide Columns button; the other tabs also show a
			// record count and a Find button.
			if( i != 0 ) {
				temp.add(new JLabel("Count:"));
				temp.add( counts[i] );
				temp.add( findButtons[i] );
			}
			temp.add( hideButtons[i] );
			hideButtons[i].setPreferredSize( new Dimension(100,30) );
			hideButtons[i].setFont( FONT );
			findButtons[i].setPreferredSize( new Dimension(100,30) );
			findButtons[i].setFont( FONT );
			panels[i].add( temp, BorderLayout.SOUTH );
			tabPane.add(codes[i],panels[i]);
			// The model starts with one empty row, which loadFiles clears before filling. Only the
			// Position column is read-only, because update and delete locate the record in the
			// file by its value.
			models[i] = new DefaultTableModel(labels[i],1) {

				public boolean isCellEditable( int row, int col ) {
					return !getColumnName(col).equals("Position");
				}
			};
			// Each model gets its own listener, which writes edited cells back to the file using
			// this tab's field layout.
			models[i].addTableModelListener(new ModelListener( models[i], i ) );
			sort[i] = new TableSorter( models[i] );
			// disabledColumns[i] is handed to the table here; the columns actually removed from
			// view are those whose labels are listed in disabledColumnsS, in initTable.
			tables[i] = new HideColumnTable( this, sort[i], new Font("Dialog",Font.PLAIN,10),
			   														 disabledColumns[i] );
			tables[i].setRowHeight(19);
			tables[i].addMouseListener( new MouseAdapter() {
					public void mousePressed(MouseEvent e) {
						// Sets the editing flag on the visible tab's sorter before any edit or
						// popup begins.
						sort[tabPane.getSelectedIndex()].editing = true;
					}

					public void mouseReleased(MouseEvent e) {
						{
							int[] coords = new int[4];
							int type = tabPane.getSelectedIndex();
							// Converts the click's y coordinate to a view row: with rows 19 pixels
							// high, y = 45 gives row 2. Position, not this view row, identifies
							// the record, because sorting reorders view rows.
							int row = e.getY() / tables[type].getRowHeight();
							coords[0] = row;
							coords[1] = type;
							coords[2] = e.getX();
							coords[3] = e.getY();

							// isMetaDown is true for the right mouse button, which opens the
							// Delete/Cancel popup at the click point.
							if (e.isMetaDown()) {
								JMenuItem deleteItem = new JMenuItem("Delete");
								JMenuItem cancel = new JMenuItem("Cancel");
								deleteItem.addActionListener( new ActionListener() {
									public void actionPerformed(ActionEvent e) {
											int row = coords[0];
											int type = coords[1];
											int col = -1;
											int X = coords[2];
											int Y = coords[3];
											// The Position column is looked up by header text in
											// the view's column model, because hidden columns
											// shift view indices.
											TableColumnModel tcm = tables[type].getColumnModel(); 
											int size0 = tcm.getColumnCount();
											for( int i=0; i<size0; i++ ) {
												String s = (String)tcm.getColumn(i).getIdentifier();
												if( s.indexOf("Position") != -1 ) {
													col = i;
													break;
												}
											}
											// getValueAt on the table takes view indices and
											// yields the Integer file offset of the clicked
											// record.
											Integer Position = (Integer)tables[type].getValueAt( row, col );
											int modCol = -1;
											// The model index of Position is found separately,
											// because model and view column indices can differ.
											int colCount = models[type].getColumnCount();
											for( int i=0; i<colCount; i++ ) {
												if( !(models[type].getColumnName(i).indexOf("Position") == -1)) {
													modCol = i;
													break;
												}
											}
											size0 = models[type].getRowCount();
											StringBuffer buf = new StringBuffer();
											// Scans the model rows for the one whose Position
											// matches, then joins every field except the last
											// column (Position) back into line text, turning
											// true/false back into Y/N. For a 001 record this
											// rebuilds 160 characters, the sum of its widths.
											for( int i=0; i<size0; i++ ) {
												Integer srchLNumber = (Integer) models[type].getValueAt( i, modCol );
												if( !srchLNumber.equals(Position) )
													continue;
													for( int j=0; j<colCount-1; j++ ) {
														String s = models[type].getValueAt( i,j ).toString();
														if(s.trim().equalsIgnoreCase("true")) s = "Y";
														else if(s.trim().equalsIgnoreCase("false")) s = "N";
														buf.append( s );
													}
												break;
											}
											// The terminator recorded at load time is appended so
											// the search string covers the whole line: 160 + 2
											// characters for a CRLF line, 160 + 1 for a bare LF.
											String termType = (String)termHash.get(Position);
											String term = termType.equals("0A") ? String.valueOf('\n') :
																							String.valueOf('\r')+String.valueOf('\n');
											buf.append( term );
											System.out.println(buf);
											// delete rewrites the file and reloads every table, so
											// no row is removed from the model here.
											delete(buf.toString()); 
										}
									} 
								);
								cancel.addActionListener( 
									new ActionListener() {
										public void actionPerformed(ActionEvent e) {}
									}
								);
								JPopupMenu pop = new JPopupMenu();
								pop.add(deleteItem);
								pop.addSeparator();
								pop.add(cancel);
								pop.show(tables[type],e.getX(),e.getY());
							}
						}
					}
				}
			);
			// Header clicks sort the table through its TableSorter.
			sort[i].addMouseListenerToHeaderInTable(tables[i]);
			// When the table's checkboxes fire an action, renderers, editors, colours and tooltips
			// are reapplied to the visible tab without resetting column widths.
			tables[i].addActionListenerToCheckBoxes(new ActionListener() {
					public void actionPerformed( ActionEvent e ) {
						initTable( tabPane.getSelectedIndex(), false );
					}
				}
			);
			// The multi-line header renderer splits labels at line breaks, which is why the labels
			// contain \n.
			tables[i].getTableHeader().setDefaultRenderer( new MultiLineRenderer() );
			tables[i].setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
			tables[i].addActionListenerToButton( hideButtons[i] );
			tables[i].setSelectionBackground( scUtility.lightGreen2 );
			scrolls[i] = new JScrollPane( tables[i] );
			scrolls[i].getViewport().setBackground( Color.white );
			panels[i].add( scrolls[i] );
			// This first call sets widths from colWidths and takes the Filler columns out of view.
			initTable( i, true );
		}
		c.setLayout( new BorderLayout() );
		c.add(tabPane, BorderLayout.CENTER);
		c.add(butPanel, BorderLayout.SOUTH);
		validate();
		// Nothing is loaded until the user approves a file in this chooser.
		showTypeDialog();
	}

	
	/**
	 * Removes the first occurrence of line from the text copy, then closes raf so the whole text
	 * can be written over the file at path and reloaded. When two records have identical text, the
	 * earlier one in the file is the one removed. Afterwards sort(null) is called on every sorter.
	 */
	private void delete(String line){
		
		System.out.println("sort: "+sort[tabPane.getSelectedIndex()].getSortColNum());
		try {
			 String s = sBuffer.toString();
			 int strLenR = s.length();
			 int index = s.indexOf(line);
			 // If the line is not found, nothing is written and raf stays open.
			 if(index==-1) return;
			 // endRec is one past the last character to remove, as StringBuffer.replace expects.
			 int endRec = index+line.length();
			 if (index != -1) {
				 sBuffer.replace(index, endRec, "");
				 System.out.println("Deletion- Success!");
			 }

			 // raf must be closed before FileWriter truncates and rewrites the file; loadFiles
			 // opens a new one.
			 raf.close();
			 FileWriter fw = new FileWriter(path);
			 BufferedWriter bw = new BufferedWriter(fw);
			 
			 bw.write(sBuffer.toString());
			 fw.flush();
			 bw.flush();
			 bw.close();
			 fw.close();
			 // Reloading recomputes every Position, because every record after the deleted line
			 // now starts earlier in the file.
			 loadFiles();
			 for(int i=0;i<codes.length;i++){sort[i].sort(null);}			 
		}
		catch (Exception e) {e.printStackTrace();}
	}

	/**
	 * Reads the file at path in full, then walks it char by char with a small state machine,
	 * keeping counter at the offset where the current line starts. Each non-empty line goes to
	 * load with that offset as its Position, and termHash records whether it ended in LF ("0A") or
	 * CRLF ("0D0A"). Blank lines only advance counter. An exception reports an error and stops
	 * parsing, keeping the rows loaded so far, and the table refresh at the end still runs.
	 */
	private void loadFiles() {
		this.setTitle(path + " - " + "Pep File Editor" + " " + VERSION);
		System.out.println("Loading file...");
		index = new Hashtable();
		termHash = new Hashtable();
		JDialog d = scUtilities.createPleaseWaitDialog( this );
		d.show();
		// Rows are cleared directly in the data vector, which fires no model event, so nothing is
		// written back to the file.
		for( int i=0; i<models.length; i++ ) models[i].getDataVector().clear();
		try {
			FileReader fr = new FileReader( path );
			BufferedReader br = new BufferedReader( fr );
			// raf stays open after loading for update's in-place writes; delete and dispose close
			// it.
			raf = new RandomAccessFile(path,"rw");
			int counter = 0;
			// Reads chunks of at most this many chars until the end of the file, so the whole
			// file is parsed.
			char[] chunk = new char[2000000];
			StringBuffer all = new StringBuffer();
			int n;
			while( (n = br.read(chunk)) != -1 ) all.append(chunk, 0, n);
			this.buffer = all.toString().toCharArray();
			int size = buffer.length;
			// The text copy holds the file text exactly, so its offsets match the file offsets
			// that raf uses.
			sBuffer = all;
			StringBuffer line = new StringBuffer();
			int lineLen = 0;
			final int START = 0;
			final int CHAR  = 1;
			final int OH_DEE= 3;
			final int FINISH= 4;
			int state = START; 
			for( int i=0; i<size; i++ ) {
				char c = buffer[i];
				switch( state ) {
					default: break;
					// START begins a line: '\r' moves to OH_DEE with lineLen 1, a lone '\n' is a
					// blank line that just moves counter on by 1, and any other char starts the
					// line text.
					case START:
							line = new StringBuffer(); // reset
							lineLen = 0;
							if( c == '\r' ) {
								lineLen++;
								state = OH_DEE;
							}else if( c == '\n' ) {
								lineLen++;
								counter += lineLen;
							}else {
								line.append( c );
								state = CHAR;
								lineLen++;
							}
						break;
					// On '\n' the line ends, and lineLen counts the text plus the terminator, so a
					// 160-char LF line starting at 0 moves counter to 161, the next record's
					// Position.
					case CHAR:
							if( c == '\r' ) { lineLen++;state = OH_DEE; }
							else if( c == '\n' ) {
								 lineLen++;
								 // Characters 3 to 5 pick the record type; a line shorter than 6
								 // chars throws here and ends the load through the catch below.
								 String transaction = line.substring(3,6);
								 load(getTypeForString(transaction),line.toString(),counter);
								 state = START;
								 // The offset is stored before counter moves on, so each key is
								 // its line's start offset.
								 termHash.put( new Integer(counter), "0A" );
								 counter+=lineLen;
							}
							else {
								line.append( c );
								state = CHAR;
								lineLen++;
							}
						break;
					// After '\r', a '\n' completes a CRLF. With no text yet the line is blank and
					// counter moves by 2; otherwise the line is loaded and counter moves by its
					// length plus 2, so a 160-char CRLF record at 0 puts the next one at 162. Any
					// other character in this state is not added to the line.
					case OH_DEE:
							if( c == '\n' && line.length() == 0 ) { counter += lineLen+1; state = START; }
							else if( c == '\n' ) {
								lineLen++;
								String transaction = line.substring(3,6);
								load(getTypeForString(transaction),line.toString(),counter);
								state = START;
								termHash.put( new Integer(counter), "0D0A" );
								counter+=lineLen;
							}
						break;
					case FINISH:
						break;
				}
			}
			fr.close();
			br.close();
		}
		catch( Exception e ) {
			scUtility.error( this, "4."+e.getMessage() );
			scUtility.error(e);
			e.printStackTrace();
		}
		// Each sorter rebuilds its indexes after the model rows changed, selections are dropped,
		// and the count fields show the rows loaded per type.
		for( int i=0; i<sort.length; i++ ) {
			sort[i].reallocateIndexes();
			tables[i].clearSelection();
			tables[i].revalidate();
			counts[i].setText( tables[i].getRowCount()+"" );
		}
		d.dispose();

	}

	/**
	 * Creates the bottom buttons and one Find and one Hide Columns button per tab; both arrays
	 * have five entries, matching codes. Only Setup and Quit are placed in butPanel.
	 */
	private void initButtons() {

		setupButton = new stButton("Setup","Click to open a new file");

		findButtons = new JButton[]{ new stButton("Find", "Click to hide columns."),
									 new stButton("Find", "Click to hide columns."),
									 new stButton("Find", "Click to hide columns."),
									 new stButton("Find", "Click to hide columns."),
									 new stButton("Find", "Click to hide columns.")
									};
		
		hideButtons = new JButton[] { new stButton("Hide Columns", "Click to hide columns."),
									  new stButton("Hide Columns", "Click to hide columns."),
									  new stButton("Hide Columns", "Click to hide columns."),
									  new stButton("Hide Columns", "Click to hide columns."),
									  new stButton("Hide Columns", "Click to hide columns.")
									};
		for(int i=0;i<hideButtons.length;i++){
			// Every Find button opens the one shared search dialog for whichever tab is selected
			// at the moment of the click.
			findButtons[i].addActionListener( 
				new ActionListener() {
		 		public void actionPerformed(ActionEvent e) {
		 				SearchDialog.create(PepReview.this, tabPane.getSelectedIndex()).show();
		 			}
		 		}
			);
		}
		helpButton  = new stButton("Help","Click to access help.");
		quitButton  = new stButton("Quit","Click to exit program");
		butPanel.setBackground( scUtility.lightGreen2 );
		butPanel.add( setupButton );
		butPanel.add( quitButton );
		setupButton.setFont( FONT );
		helpButton.setFont( FONT );
		quitButton.setFont( FONT );

		// Setup reopens the file chooser, so a different file can be loaded into the same tables.
		setupButton.addActionListener( new ActionListener() {

			public void actionPerformed( ActionEvent e ) {
				showTypeDialog();
			}
		} );

		helpButton.addActionListener( new ActionListener() {

			public void actionPerformed( ActionEvent e ) {}
		} );

		quitButton.addActionListener( new ActionListener() {

			public void actionPerformed( ActionEvent e ) {
				dispose();
			}
		} );
	}

	/**
	 * Cuts the line into fields at the type's positions and widths, turning an exact "Y" or "N"
	 * into Boolean TRUE or FALSE so the check boxes show them, and adds the line's offset as the
	 * last, Position, column. A line shorter than the type's layout throws from substring. For
	 * type 001 the fields start at 0, 3, 6, 10, 13, 28, 29, 30, 31 and 32.
	 */
	private void load(int type, String line, int counter) throws IOException{
		// On the first record of each type, any leftover row is dropped; first stays false for
		// every later load.
		if( first[type] ) {
			first[type] = false;
			if( models[type].getRowCount() > 0 ) {
				models[type].removeRow(0);
			}
		}
		Vector row = new Vector();
		for( int i=0; i<widths[type].length; i++ ) {
			String val = line.substring( positions[type][i], positions[type][i] + widths[type][i]);
			if( val.equals("Y") ) row.add( Boolean.TRUE );
			else if( val.equals("N") ) row.add( Boolean.FALSE );
			else row.add( val );
		}
		row.add(new Integer(counter));
		// addRow fires an insert event that names no single column, which ModelListener skips, so
		// loading writes nothing back.
		models[type].addRow(row);
	}

	/**
	 * Returns the record length plus one terminator char for the type named by a transaction code;
	 * unknown codes use the PEP300 layout. For 001: 32 + 128 + 1 = 161.
	 */
	private int getWidth(String transaction) {

		int type;
		if(transaction.equals("001")) type = PEP001;
		else if(transaction.equals("100")) type = PEP100;
		else if(transaction.equals("200")) type = PEP200;
		else if(transaction.equals("210")) type = PEP210;
		else type = PEP300;

		return positions[type][positions[type].length-1] + widths[type][widths[type].length-1] + 1;
	}
	/**
	 * Walks the table's current view columns and matches each header label to its renderer, editor
	 * and tooltip, colouring each column by its view position from colors. With doWidths,
	 * preferred widths come from colWidths, also by view position. Columns whose label is in
	 * disabledColumnsS are then removed from the column model only; the model keeps them, so load,
	 * update and delete still see every field.
	 */
	private void initTable( int type, boolean doWidths ) {

		TableColumnModel tcm = tables[type].getColumnModel();
		int size = tcm.getColumnCount();
		for( int i=0; i<size; i++ ) {
			TableColumn tc = tcm.getColumn(i);
			if( doWidths ) tc.setPreferredWidth( colWidths[type][i] );
			String label = tc.getHeaderValue().toString();
			Component r = (Component)rendHash[type].get(label);
			r.setBackground( colors[i] );
			tc.setCellRenderer( (TableCellRenderer)r );
			// Both renderer kinds take a tooltip. getKey yields "" when no layout entry matches,
			// and because every tipHash key contains ':', that lookup then gives null and clears
			// the tooltip.
			if( r instanceof DefaultTableCellRenderer ) {
				((DefaultTableCellRenderer)r).setToolTipText((String)tipHash.get(getKey(type,label)));
			}
			else if( r instanceof CheckBoxRenderer ) {
				((CheckBoxRenderer)r).setToolTipText((String)tipHash.get(getKey(type,label)));
			}

			TableCellEditor e = (TableCellEditor)editHash[type].get(label);
			tc.setCellEditor( e );
		}
		String[] hidden = disabledColumnsS[type];
		// Removing a column shrinks the column model, so size is decremented to keep j within it.
		for( int i=hidden.length-1; i>=0; i-- ) {
			for( int j=0; j<size; j++ ) {
				String label = tcm.getColumn(j).getHeaderValue().toString();
				if( label.equals(hidden[i]) ) {
					tcm.removeColumn( tcm.getColumn(j) );
					size--;
				}
			}
		}
	}
	/**
	 * Linear search of the type's model column names; returns -1 when none equals identifier.
	 */
	private int getIndexInModelForColumn( int type, Object identifier ) {

		int size = models[type].getColumnCount();
		for( int i=0; i<size; i++ ) {
			Object o = models[type].getColumnName(i);
			if( o.equals(identifier) ) return i;
		}
		return -1;
	}

	/**
	 * Writes one cell straight into the file at the record start plus the field offset. It then
	 * patches the same span in the text copy, at the same offset.
	 */
	private void update(String element, int type, int col, int pos, String value) throws IOException {

		// Boolean cells arrive as "true"/"false" from toString and are stored in the file as Y/N.
		if( value.equals("true") ) value = "Y";
		else if( value.equals("false") ) value = "N";
		// The field offset is found by column label, and the first matching label wins. A type 100
		// Sex Code edit in the record at 162 gives offset 81, so the write lands at 243.
		int offset = getOffset(element,type);
		raf.seek( pos + offset);
		// The value is cut to the field width so it cannot spill into the next field. A shorter
		// value is filled out with spaces to the field width.
		value = scUtilities.truncate( value, widths[type][col] );
		// writeBytes writes one byte per char, so the write lines up with the text copy's offsets
		// when each file character is one byte.
		raf.writeBytes(value);

		// The text copy holds the whole file, so the record's file offset is also its index in
		// the copy.
		int start = pos+offset;
		int end = start+widths[type][col];
		// The same span in the text copy is replaced so a later delete, which rebuilds the line
		// from the edited model values, can still find it.
		sBuffer.replace(start, end, value);
		System.out.println("Update- Success!");
	}

	/**
	 * Maps a transaction code to its tab index; any unrecognized code lands in the 300 tab.
	 */
	private int getTypeForString(String s) {

		if(s.equals("001")) return PEP001;
		if(s.equals("100")) return PEP100;
		if(s.equals("200")) return PEP200;
		if(s.equals("210")) return PEP210;
		return PEP300;
	}

	/**
	 * Returns the layout offset of the first field with this label, or -1 if there is none.
	 */
	private int getOffset(String element, int type) {
		for( int i=0; i<labels[type].length; i++ )
			if( labels[type][i].equals(element) ) return positions[type][i];

		System.out.println("-1 position? "+element);

		return -1;
	}

	/**
	 * The settings reader is created once and remembers the last path in txt/PepReview.txt, where
	 * the chooser starts. On approval the new path is saved, the tables are reset without touching
	 * widths, and the file is loaded. On cancel nothing is reloaded and the tables keep their
	 * rows.
	 */
	private void showTypeDialog() {

		if( sc == null ) {
			sc = new scSetupFileReader("txt/PepReview.txt");
			sc.addAttribute("path");
		}
		path = sc.getAttributeValue("path");
		System.out.println( "Initial Path: "+path );
		JFileChooser fc = new JFileChooser(path);
		fc.setSelectedFile(new File(path));
		fc.setFont( FONT );

		int n = fc.showOpenDialog(this);
		if( n == JFileChooser.APPROVE_OPTION ) {
			File f = fc.getSelectedFile();
			path = f.getPath();
			sc.editAttribute("path",path);
			System.out.println( "Final Path: "+path );
			sc.writeAttributes();
			for( int i=0; i<codes.length; i++ ) initTable(i,false);
			loadFiles();
		}
	}
	/**
	 * Tests whether a tooltip key fits a header label. The label's line breaks become spaces, and
	 * each space-separated word, upper-cased, must occur in the upper-cased key, which must also
	 * contain the type's code. So "Social Security\nNumber" on tab 100 fits a key "100:Social
	 * Security Number". A label with no words matches any key.
	 */
	private boolean elementEquals( String progName, String manualName, int type ) {

		StringBuffer temp = new StringBuffer(progName);
		int size = temp.length();
		for( int i=0; i<size; i++ ) {
			char c = temp.charAt(i);
			if( c == '\n' ) {
				temp.replace(i,i+1," ");
			}
		}
		int count = scUtility.countTokens( temp.toString(), " " );
		boolean b = true;
		for( int i=0; i<count; i++ ) {
			String s = scUtility.getToken( temp.toString(), " ", i ).toUpperCase().trim();
			b = b && manualName.trim().toUpperCase().indexOf(s) != -1 && manualName.indexOf(codes[type]) != -1;
		}

		return b;
	}
	/**
	 * Returns the first tipHash key, in the hash's enumeration order, that elementEquals accepts,
	 * or "" when none does.
	 */
	private String getKey( int type, String element ) {

		Enumeration e = tipHash.keys();
		while( e.hasMoreElements() ) {
			String s = (String)e.nextElement();
			if( elementEquals( element, s, type ) ) return s;
		}
		return "";
	}
	/**
	 * Path of the file being edited; set from the chooser and used by loadFiles and delete.
	 */
	private String path = "";
	private scSetupFileReader sc;

	private JTabbedPane tabPane;

	/**
	 * Transaction codes in tab order; the index of a code here is its PEP constant and its index
	 * into every per-type array.
	 */
	public static final String[] codes = { "001",
									        "100",
									        "200",
									        "210",
									        "300"
									      };
	private DefaultTableModel[] models = new DefaultTableModel[codes.length];
	/**
	 * Header label to editor, and label to renderer, per type; filled in init and read in
	 * initTable.
	 */
	private Hashtable[] editHash = new Hashtable[codes.length];
	private Hashtable[] rendHash = new Hashtable[codes.length];

	/**
	 * Shows how many rows each tab holds after a load.
	 */
	private JTextField[] counts = new JTextField[codes.length];
    /**
     * Tooltip text keyed by code + ":" + label from the layout lists; static, so it is filled once
     * when the class loads.
     */
    private static Hashtable tipHash = new Hashtable();

	private JScrollPane scrolls[] = new JScrollPane[codes.length];
	private JPanel[] panels = new JPanel[codes.length];
	private HideColumnTable[] tables = new HideColumnTable[codes.length];
	private TableSorter[] sort = new TableSorter[codes.length];

	/**
	 * Each PEP constant equals the index of its code in codes.
	 */
	public static final int PEP001 = 0;
	public static final int PEP100 = 1;
	public static final int PEP200 = 2;
	public static final int PEP210 = 3;
	public static final int PEP300 = 4;

	public static final Font FONT = new Font("Dialog",Font.PLAIN,12);
	/**
	 * Field widths in characters per record type, in file order. labels for a type has one more
	 * entry, the trailing Position column, which is not part of the file. The type 001 widths add
	 * up to 160.
	 */
	public static int[][] widths = new int[][]{
			{3,	3,	4,	3,	15,	1,	1,	1,	1,	128										   },
			{3,	3,	4,	3,	6,	9,	20,	3,	15,	15,	1,	1,	4,	6,	1,	1,	2,	2,	2,	1,	1,	6,	6,	2,	1,	5,	3,	2,	32},
			{3,	3,	4,	3,	6,	9,	8,	3,	4,	8,	6,	6,	2,	1,	6,	2,	1,	6,	2,	1,	6,	2,	1,	6,	2,	1,	1,  57			   },
			{3,	3,	4,	3,	6,	9,	8,	3,	4,	20,	1,	96										   },
			{3,	3,	4,	3,	6,  9,  8,	2,  8,	4,  110										   }
		};
	/**
	 * Start offset of each field, built below as a running sum of widths, so changing one width
	 * moves every later field. For 001: 0, 3, 6, 10, 13, 28 and onward.
	 */
	public static int[][] positions = new int[codes.length][];
	static {
		// This block must stay below widths and codes, whose static initializers have to run
		// first.
		for(int i=0;i<codes.length;i++){
			positions[i] = new int[widths[i].length];
			positions[i][0] = 0;
			for(int j=1;j<widths[i].length;j++){
				positions[i][j] = positions[i][j-1]+widths[i][j-1];
				System.out.println("position: "+j+" "+positions[i][j]
					+"   widths: "+widths[i][j]);
			}
		}

	}

	/**
	 * One flag per type, cleared by load on the first record of that type.
	 */
	private boolean[] first = { true, true, true, true, true };

	/**
	 * Header labels per type; \n breaks a header into lines. The text matters: update finds field
	 * offsets, initTable finds renderers, editors and hidden columns, delete finds Position and
	 * the search finds the SSN column, all by label text.
	 */
	private static final String[] label001;
	private static final String[] label100;
	private static final String[] label200;
	private static final String[] label210;
	private static final String[] label300;

	static {
		label001 = new String[] { "System\nIndicator",
								  "Transaction\nCode",
								  "Beg School\nSession",
								  "Sponsor\nCode",
								  "Filler",
								  "Sales Tax\nRevenue Included",
								  "District Admin\nPay Raises\nIncluded",
								  "District Instructional\nPay Raises\nIncluded",
								  "District Support\nPay Raises\nIncluded",
								  "Filler",
								  "Position"
								};
		label100 = new String[] {  "System\nIndicator\n \n"
                                    ,  "Transaction\nCode",
								   "Beg School\nSession",
								   "Sponsor\nCode",
								   "Filler",
								   "Social Security\nNumber",
								   "Last Name",
								   "Suffix",
								   "First Name",
								   "Middle Name",
								   "Sex Code",
								   "Ethnic Code",
								   "Teaching\nCertificate\nType",
								   "Teaching\nCertificate\nNumber",
								   "Teaching\nCertificate\nSuffix",
								   "Teaching\nCertificate\nException\nCode",
								   "Educational\nLevel\nCode",
								   "Year Experience",
								   "Retirement\nSystem\nCode",
								   "Retiree\nReturn\nTo Work\nCode",
								   "Sabbatical\nStatus Code",
								   "PIP Salary\nAmount",
								   "Total Salary\nAmount",
								   "Salary\nReduction\nCode",
								   "Employee\nType\nCode",
								   "Contract\nDay\nCount",
								   "Workday\nMinute\nCount",
								   "Employee\nStatus\nCode",
								   "Filler",
								   "Position"
								 };
		label200 = new String[] {  "System\nIndicator",
								   "Transaction\nCode",
								   "Beg School\nSession",
								   "Sponsor\nCode",
								   "Site\nCode",
								   "Social Security\nNumber",
								   "Employment\nBegin Date",
								   "Object\nCode",
								   "Function\nCode",
								   "Employment\nEnd Date",
								   "Annual Minutes\nWorked Count",
								   "Salary\nAmount 1st",
								   "Fund Account\nCode 1st",
								   "Salary Type\nCode 1st",
								   "Salary\nAmount 2nd",
								   "Fund Account\nCode 2nd",
								   "Salary Type\nCode 2nd",
								   "Salary\nAmount 3rd",
								   "Fund Account\nCode 3rd",
								   "Salary Type\nCode 3rd",
								   "Salary\nAmount 4th",
								   "Fund Account\nCode 4th",
								   "Salary Type\nCode 4th",
								   "Salary\nAmount 5th",
								   "Fund Account\nCode 5th",
								   "Salary Type\nCode 5th",
								   "Home Based\nSite Flag",
								   "Filler",
	 							   "Position"
								};
		label210 = new String[] {  "System\nIndicator",
								   "Transaction\nCode",
								   "Beg School\nSession",
								   "Sponsor\nCode",
								   "Site\nCode",
								   "Social Security\nNumber",
								   "Employment\nBegin Date",
								   "Object\nCode",
							   	   "Function\nCode",
								   "Class\nCode",
								   "12 Hour Flag",
								   "Filler",
								   "Position"
								};
		label300 = new String[] {  "System\nIndicator",
								   "Transaction\nCode",
								   "Beg School\nSession",
								   "Sponsor\nCode",
								   "Filler",
								   "Social Security\nNumber",
								   "Non-Attendance\nEvent Start\nDate",
								   "Non-Attendance\nEvent Category\nCode",
								   "Non-Attendance\nEvent End\nDate",
								   "Non-Attendance\nEvent Day Count",
								   "Filler",
								   "Position"
								};
	}

	/**
	 * Indexed like codes; the static label arrays are already set before any instance exists.
	 */
	private String[][] labels = { label001,
								  label100,
								  label200,
								  label210,
								  label300
								};
	private static final Vector[] tips = new Vector[] { new Vector(),
														new Vector(),
														new Vector(),
														new Vector(),
														new Vector()
													  };
	/**
	 * Column colours by view position, alternating white and light green; initTable reads
	 * colors[i] for each visible column, and there are 40 entries.
	 */
	private static final Color[] colors = {Color.white,	scUtility.lightGreen2, Color.white, scUtility.lightGreen2,
										   Color.white,	scUtility.lightGreen2, Color.white, scUtility.lightGreen2,
										   Color.white,	scUtility.lightGreen2, Color.white, scUtility.lightGreen2,
										   Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2,
										   Color.white,	scUtility.lightGreen2, Color.white, scUtility.lightGreen2,
										   Color.white,	scUtility.lightGreen2, Color.white, scUtility.lightGreen2,
										   Color.white,	scUtility.lightGreen2, Color.white, scUtility.lightGreen2,
										   Color.white,	scUtility.lightGreen2, Color.white, scUtility.lightGreen2,
										   Color.white,	scUtility.lightGreen2, Color.white, scUtility.lightGreen2,
										   Color.white,	scUtility.lightGreen2, Color.white, scUtility.lightGreen2
									  };
    /**
     * Static, so the defaultEdit of every PepReview frame shares this one text field.
     */
    static private JTextField editorField= new JTextField();
    MyEditor defaultEdit = new MyEditor( editorField );
	/**
	 * Plain-text editor: Enter stops editing and clears the editing flag on the visible tab's
	 * sorter, and any other key sets it.
	 */
	class MyEditor extends DefaultCellEditor {
		public MyEditor( JTextField t ) {
			super(t);
			t.addKeyListener(
				new KeyAdapter() {
					public void keyPressed( KeyEvent e ) {
						System.out.println("svsdvsddv");
						int type = tabPane.getSelectedIndex();
						   if ((e.getKeyChar() == '\n')){
							   fireEditingStopped();
							   ((TableSorter)tables[tabPane.getSelectedIndex()].getModel()).editing=false;
						   }
						   else ((TableSorter)tables[tabPane.getSelectedIndex()].getModel()).editing=true;
					}
				}
			);
		}
	}
	/**
	 * One shared date editor for the date columns of types 200, 210 and 300.
	 */
	public DateEditor dateEdit = new DateEditor();
	/**
	 * One shared checkbox editor for every Y/N column; it is declared above edits, which reads it
	 * during initialization.
	 */
	private MyCheckEditor cellEdit = new MyCheckEditor(new JCheckBox());
	/**
	 * Stopping an edit clears the editing flag on the visible tab's sorter, and a click on the box
	 * sets it.
	 */
	class MyCheckEditor extends DefaultCellEditor{
		 PepReview owner;
		 public MyCheckEditor(JCheckBox com) {
		 	 super(com);
			 addCellEditorListener(new CellEditorListener(){
		 	 	public void editingStopped(ChangeEvent i){
						 System.out.println("STOPPED!!!");
						 ((TableSorter)tables[tabPane.getSelectedIndex()].getModel()).editing=false;
			 	}
			public void editingCanceled(javax.swing.event.ChangeEvent event){
			}
		 });
			 com.addActionListener(new ActionListener(){
		 	 	public void actionPerformed(ActionEvent e){
				  System.out.println("START!!!");
				  ((TableSorter)tables[tabPane.getSelectedIndex()].getModel()).editing=true;
			 	}
		 });
		 }
	}
    /**
     * One renderer per label of each type, paired by index with labels; CheckBoxRenderer marks the
     * Y/N columns. The entries are separate objects because initTable sets a background on each,
     * and a shared object would keep the colour set for the last column that uses it.
     */
    public TableCellRenderer[][] rends = new TableCellRenderer[][] {
		{
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(),
			new CheckBoxRenderer(),
			new CheckBoxRenderer(),
			new CheckBoxRenderer(),
			new CheckBoxRenderer(),
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer()
		},
		{
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer()
		},
		{
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(),			
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(),			
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(),			
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(),
			new CheckBoxRenderer(),
			new DefaultTableCellRenderer(),			
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer()
		},
		{
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(),
			new CheckBoxRenderer(), 
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(), 			
		},
		{
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer(), 
			new DefaultTableCellRenderer(),
			new DefaultTableCellRenderer()			
		}
	};
    /**
     * One editor per label of each type, paired by index with labels. ComboBoxEditor takes the
     * code list, how many leading characters of the chosen item become the value, the popup width,
     * and the index of the tables entry whose sorter flag it updates. defaultEdit, cellEdit and
     * dateEdit are declared above, so they are built before this initializer runs.
     */
    public TableCellEditor[][] edits = new TableCellEditor[][] {
		{
			defaultEdit,
			defaultEdit,
			defaultEdit,
			defaultEdit,
			defaultEdit,
			cellEdit,
			cellEdit,
			cellEdit,
			cellEdit,
			defaultEdit,
			defaultEdit
		},
		{
			defaultEdit,
			defaultEdit,
			defaultEdit,
			defaultEdit,
			defaultEdit,
			defaultEdit,
			defaultEdit,
			defaultEdit,
			defaultEdit,
			defaultEdit,
			new ComboBoxEditor(genderCodes, 1, 200,1),
			new ComboBoxEditor(ethnicCodes, 1, 200,1), 
			defaultEdit,
			defaultEdit, 
			defaultEdit, 
			new ComboBoxEditor(teachCertExcept, 1, 200,1),			
			new ComboBoxEditor(educLevelCodes, 2, 250,1),
			defaultEdit, 
			new ComboBoxEditor(retireSystemCodes, 2, 300,1),
			new ComboBoxEditor(retireReturnCodes, 1, 300,1),			
			new ComboBoxEditor(sabbatStatusCodes, 1, 200,1),
			defaultEdit, 
			defaultEdit,
			new ComboBoxEditor(salReducCode, 2, 300,1),			
			new ComboBoxEditor(empTypeCodes, 1, 100,1),
			defaultEdit, 
			defaultEdit,
			new ComboBoxEditor(empStatusCode, 2, 220,1),			
			defaultEdit,
			defaultEdit, 
			defaultEdit				
		},
		{
			defaultEdit,
			defaultEdit,
			defaultEdit,
			defaultEdit,
			defaultEdit,
			defaultEdit,
			dateEdit,
			new ComboBoxEditor(objCodes, 3, 200,2),
			new ComboBoxEditor(funcCodes, 4, 300,2), 
			dateEdit,
			defaultEdit, 
			defaultEdit, 
			new ComboBoxEditor(fundCodes, 2, 200,2),
			new ComboBoxEditor(salaryCodes, 1, 200,2),
			defaultEdit, 
			new ComboBoxEditor(fundCodes, 2, 200,2),
			new ComboBoxEditor(salaryCodes,1, 200,2), 
			defaultEdit, 
			new ComboBoxEditor(fundCodes, 2, 200,2),
			new ComboBoxEditor(salaryCodes,1, 200,2), 
			defaultEdit, 
			new ComboBoxEditor(fundCodes, 2, 200,2),
			new ComboBoxEditor(salaryCodes,1, 200,2), 
			defaultEdit, 
			new ComboBoxEditor(fundCodes, 2, 200,2),
			new ComboBoxEditor(salaryCodes,1, 200,2), 
			cellEdit,
			defaultEdit,
			defaultEdit,
			defaultEdit
		},
		{
			defaultEdit,
			defaultEdit,
			defaultEdit,
			defaultEdit,
			defaultEdit,
			defaultEdit,
			dateEdit,
			new ComboBoxEditor(objCodes, 3, 200,2), 
			new ComboBoxEditor(funcCodes, 4, 300,2),
			defaultEdit,
			cellEdit,
			defaultEdit,
			defaultEdit,
			defaultEdit			
		},
		{
			defaultEdit,
			defaultEdit,
			defaultEdit,
			defaultEdit,
			defaultEdit,
			defaultEdit,
			dateEdit,
			new ComboBoxEditor(nonAttendCodes, 2, 300,2),
			dateEdit,
			defaultEdit,
			defaultEdit,
			defaultEdit
		}
	};

	/**
	 * Preferred width per view column position, applied by init; TableColumn raises a 0 to the
	 * column's minimum width. Rows can be longer than the type's column count, and extra entries
	 * are never read.
	 */
	public static final int[][] colWidths = { {  70,  70,  70,  70,   0, 120, 120, 120, 120,   0,   0},
											  {  70,  70,  70,  70,  80,  80,  80,  80,  80,  80,  80,
												 80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,
												 80,  80,  80,  80,  80,  80,  80,  80
						 						},
						 					  {  70,  70,  70,  70,  80,  80,  80,  80,  80,  80,  80,
						 						 80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,
						 						 80,  80,  80,  80,  80,  80,  80,  80
												},
											  { 70, 70, 70, 70, 100, 100, 100, 100, 100, 100, 100,
												0, 0,0, 0, 0, 0, 0,	0, 0, 0, 0,
												0, 0,0, 0, 0, 0, 0,	0, 0, 0, 0,
												0, 0,0, 0, 0, 0
					 				          },
					 				          {70, 70, 70, 70, 100, 80, 100, 100, 100, 100, 100
					 				          , 0, 0,  0, 0, 0, 0, 0,   0, 0, 0, 0
					 				          , 0, 0,  0, 0, 0, 0, 0,   0, 0, 0, 0
					 				          , 0
					 				          }
						 		            };
	/**
	 * Column indexes per type, handed to HideColumnTable in init.
	 */
	private int[][] disabledColumns = new int[][] { {  4,  9,  10 }, 
                                                   {  4,  28, 29 }, 
							                       { 27, 28      }, 
		   						                   { 11, 12      }, 
		                   				           {  4, 10, 11  }
							                      };
	/**
	 * Header labels initTable removes from view; for every type this is the Filler fields.
	 */
	private String[][] disabledColumnsS = new String[][] { {"Filler"},
														    {"Filler"},
														    {"Filler"},
														   	{"Filler"},
														   	{"Filler"}
												          };

	/**
	 * Bottom bar holding Setup and Quit, filled in initButtons.
	 */
	private JPanel butPanel = new JPanel(new FlowLayout());

	private JButton setupButton;
	private JButton quitButton;
	private JButton helpButton;

	private JButton[] hideButtons;
	private JButton[] findButtons;
	private Hashtable index;

	/**
	 * Code lists for the combo editors, read once per class load; the static block below puts an
	 * empty item first in each, and picking it gives an empty cell value.
	 */
	private static Vector genderCodes = scUtility.readFileVector( "[gender,nullable]" );
	private static Vector empTypeCodes = scUtility.readFileVector( "[empType, nullable]" );
	private static Vector ethnicCodes = scUtility.readFileVector( "[ethnic2003]" );
	private static Vector teachCertExcept = scUtility.readFileVector("[teachingCertExcept, nullable]");
	private static Vector educLevelCodes = scUtility.readFileVector("[pep_eduLevel, nullable]");
	private static Vector retireSystemCodes = scUtility.readFileVector("[retirement, nullable]");
	private static Vector retireReturnCodes = scUtility.readFileVector("[retiree, nullable]");
	private static Vector sabbatStatusCodes = scUtility.readFileVector("[sabbatical, nullable]");
	private static Vector salReducCode = scUtility.readFileVector("[salaryReduct, nullable]");
	private static Vector empStatusCode = scUtility.readFileVector("[per_employee_status_code]");
	private static Vector objCodes = scUtility.readFileVector("[emp_classcode_conv]");
	private static Vector funcCodes = scUtility.readFileVector("[pep_function_desc, nullable]");
	private static Vector fundCodes = scUtility.readFileVector("[pep_fund, null]");
	private static Vector salaryCodes = scUtility.readFileVector("[pep_salaryCode, null]");
	private static Vector nonAttendCodes = scUtility.readFileVector("[pep_NonAttnd_Event, nullable]");
	/**
	 * Layout descriptions per type, each entry split at ')' into label and text in the block
	 * below.
	 */
	private static Vector[] pepTipsV = new Vector[]{ scUtility.readFileVector("[PEP001_layout, nullable]"),
														 scUtility.readFileVector("[PEP100_layout, nullable]"),
														 scUtility.readFileVector("[PEP200_layout, nullable]"),
														 scUtility.readFileVector("[PEP210_layout, nullable]"),
														 scUtility.readFileVector("[PEP300_layout, nullable]")
                                                   	 };
    
	static {
		 // Builds tipHash from the layout lists: token 0 by ')' is the label and token 1 the
		 // description, keyed as code:label. An entry "Sex Code) text" in the 100 list gives the
		 // key "100:Sex Code".
		 for( int i=0; i<codes.length; i++ ) {
			int size = pepTipsV[i].size();
			for( int j=0; j<size; j++ ) {
				String label = scUtility.getToken( (String)pepTipsV[i].get(j), ")", 0 );
				String desc = scUtility.getToken( (String)pepTipsV[i].get(j), ")", 1 ).trim();
				tipHash.put( codes[i]+":"+label, desc );
				System.out.println( (codes[i]+":"+label)+" --> "+desc );
			}
		}
		//Stick an empty entry in as first element.
		nonAttendCodes.insertElementAt("",0);
		salaryCodes.insertElementAt("",0);
		fundCodes.insertElementAt("",0);
		objCodes.insertElementAt("",0);
		funcCodes.insertElementAt("",0);
		genderCodes.insertElementAt("",0);
		empTypeCodes.insertElementAt("",0);
		ethnicCodes.insertElementAt("",0);
		teachCertExcept.insertElementAt("",0);
		educLevelCodes.insertElementAt("",0);
		retireSystemCodes.insertElementAt("",0);
		retireReturnCodes.insertElementAt("",0);
		sabbatStatusCodes.insertElementAt("",0);
		salReducCode.insertElementAt("",0);
		empStatusCode.insertElementAt("",0);

	}
	/**
	 * Header renderer built on a JList: each call splits the header text into lines and shows them
	 * as centred list rows in the table's font. "System\nIndicator\n \n" gives three rows.
	 */
	public class MultiLineRenderer extends JList implements TableCellRenderer {
		public MultiLineRenderer() {
			setOpaque(true);
			setForeground(UIManager.getColor("TableHeader.foreground"));
			setBackground( scUtility.lightGreen );
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			// The list's default cell renderer is a JLabel, so it can be centred before being set
			// back.
			ListCellRenderer renderer = getCellRenderer();
			((JLabel)renderer).setHorizontalAlignment(JLabel.CENTER);
			setCellRenderer(renderer);
		}

		public Component getTableCellRendererComponent( JTable table,
														Object value,
														boolean isSelected,
														boolean hasFocus,
														int row,
														int column ) {
			setFont(table.getFont());
			String str = (value ==null) ? "" :value.toString();
			BufferedReader br = new BufferedReader( new StringReader(str) );
			Vector v = new Vector();
			try {
				String line;
				while( (line = br.readLine()) != null) {
					v.addElement(line);
				}
			}
			catch(IOException ex) { ex.printStackTrace(); }

			setListData(v);
			return this;
		}
	}
	/**
	 * Checkbox editor that ticks a cell whose text is "Y" and always returns a Boolean.
	 * setBackground only stores the colour used for unselected cells.
	 */
	public class CheckBoxEditor extends AbstractCellEditor implements TableCellEditor {

		JCheckBox c =   new JCheckBox();

		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex, int vColIndex) {

			if (isSelected) {
				c.setBackground(table.getSelectionBackground());
			} else {
				c.setBackground(origColor);
			}
			// value must not be null here, since toString is called on it.
			c.setSelected( value.toString().equals( "Y" ) );
			return c;
		}

		public Object getCellEditorValue() {

			if(c.isSelected()) return Boolean.TRUE;
			else return Boolean.FALSE;
		}

		public void setBackground(Color c) {

			origColor = c;
		}

		Color origColor = Color.white;
	}
	/**
	 * Ticks the box when the value's text is "true", which Boolean.TRUE from load gives; a null
	 * value shows unticked. setBackground is overridden to record origColor, so both the calls
	 * here and the one from initTable store the colour in that field instead of reaching
	 * JCheckBox.setBackground.
	 */
	class CheckBoxRenderer extends JCheckBox implements TableCellRenderer {
		public CheckBoxRenderer() {
			setHorizontalAlignment(CheckBoxRenderer.CENTER);
		}

        public Component getTableCellRendererComponent( JTable table,
                                                        Object value,
                                                        boolean isSelected,
                                                        boolean hasFocus,
                                                        int row,
                                                        int column ) {
			if (isSelected) {
				setBackground(table.getSelectionBackground());
			} else {
				setBackground(origColor);
			}
			if( value == null ) this.setSelected( false );
			else this.setSelected( value.toString().equals("true") );
			return this;
		}

		public void setBackground(Color c) {

			origColor = c;
		}
		Color origColor = Color.gray;
	}
	/**
	 * A TableCellEditor built on JCheckBox itself: listeners are only kept in _listeners,
	 * stopCellEditing always returns true, cancel does nothing, and the value is a Boolean from
	 * the tick state. The box is ticked for "true" in any letter case and left as it is for null.
	 */
	public class CheckBoxEditor2 extends JCheckBox implements TableCellEditor {
		protected transient Vector _listeners = new Vector();

//		Implementation of javax.swing.CellEditor
		public void addCellEditorListener(CellEditorListener cel) {
			_listeners.addElement(cel);
		}
		public void removeCellEditorListener(CellEditorListener cel) {
			_listeners.removeElement(cel);
		}
		public boolean stopCellEditing() {
			return true;
		}
		public void cancelCellEditing() {
		}
		public Object getCellEditorValue() {
			Object val = this.isSelected()?Boolean.TRUE: Boolean.FALSE;
			return val;
		}
//		Implementation of javax.swing.CellEditor ends

		public boolean isCellEditable(EventObject eo) {
			return true;
		}

		public boolean shouldSelectCell(EventObject eo) {
			return true ;
		}

		public Component getTableCellEditorComponent( JTable table,
													  Object value,
													  boolean isSelected,
													  int row,
													  int column) {
			if( value == null ) return this;
			this.setSelected( value.toString().trim().equalsIgnoreCase( "true" ) );

			return this;
		}
	} // end of inner class CheckBoxEditor2
	/**
	 * Writes each single-cell change of one model back to the file. Events with a negative row or
	 * column, which insert, delete and structure events carry, are skipped. The event's row is a
	 * model row, so sorting does not affect it, and that row's Position gives the record's offset
	 * for update.
	 */
	class ModelListener implements TableModelListener {
		private TableModel model;
		private int type;

		ModelListener( TableModel tableModel, int modelType ) {

			model = tableModel;
			type = modelType;
		}
		public void tableChanged( TableModelEvent e ) {

				int row = e.getFirstRow();
				int col = e.getColumn();
				if (col < 0 || row < 0)
					return;
				System.out.println("Table Changed");
				String columnName = model.getColumnName(col);
				// A Boolean becomes "true"/"false" here, which update maps to Y/N.
				String newValue = model.getValueAt(row, col).toString();
				int size =  model.getColumnCount();
				Integer Position = null;
				// Every column is checked and the last name containing Position wins; in every
				// label list only the final column's name contains it.
				for (int i=0; i<size; i++){
					if(!(model.getColumnName(i).indexOf("Position") == -1)){
						Position = (Integer) model.getValueAt(row, i);
					}
				}
				int fileRow = Position.intValue();
				try {
				// col is a model index, which lines up with widths, so the write uses the width of
				// the edited field.
				update( columnName, type, col, fileRow, newValue );
				} catch( IOException e3 ) {
					scUtility.error( PepReview.this, "3." + e3.getMessage() );
			}
		}
	}

	/**
	 * Editable combo box over a code list. Picking an item stops the edit at once, and the value
	 * kept is the first widt characters of the item's text, so a 10-char item with widt 2 yields
	 * its first 2 chars. type is used only to find the tables entry whose sorter editing flag is
	 * set and cleared.
	 */
	public class ComboBoxEditor extends AbstractCellEditor implements TableCellEditor {

		int type;

		/**
		 * Combo box whose popup is 200 pixels wide at the box's own height.
		 */
		class MyCombo extends JComboBox {

			public Dimension getPopupSize() {

				Dimension size = getSize();
				return new Dimension(200,size.height);
			}
		}

		SteppedComboBox c = new SteppedComboBox();
		int widt;

		
		public ComboBoxEditor(Vector v, int width, int popupWidth, int type) {
			widt = width;
			this.type = type;
			c.setModel(new DefaultComboBoxModel(v));
			c.setEditable(true);
			c.popupWidth = popupWidth;
			c.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					// 1 is ItemEvent.SELECTED; deselect events only set the editing flag.
					if (e.getStateChange()==1){
						System.out.println(""+e.getItem()+", "+e.getStateChange()+"--------1-1-1-1-1-1-1-1-1-1---------------");
						fireEditingStopped();
						((TableSorter)(tables[type]).getModel()).editing = false;
					}
					else ((TableSorter)(tables[type]).getModel()).editing = true;
				}
			}
			);
		}
		
		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex, int vColIndex) {
			((TableSorter)(tables[type]).getModel()).editing = true;
			if (isSelected) {
				c.setBackground(table.getSelectionBackground());
			} else {
				c.setBackground(origColor);
			}

			// The editor opens showing the cell's current value.
			c.setSelectedItem(value);

		return c;
			
		}

		public Object getCellEditorValue() {
			try {
				return c.getSelectedItem().toString().substring( 0, widt ); 
			}
			catch( StringIndexOutOfBoundsException e ) {
				//The selected text is shorter than the code width
				//(e.g. the empty first entry).
				return "";
			}
		}

		public void setBackground(Color c) {

			origColor = c;
		}

		Color origColor = Color.white;
	}
	/**
	 * Cell editor shown as a button: a click opens GetADate, reads UsersInputDate, reorders it
	 * into the file's MMddyyyy form and ends the edit. The editing flag on the visible tab's
	 * sorter is set before the dialog and cleared after it.
	 */
	public class DateEditor extends AbstractCellEditor implements TableCellEditor,ActionListener {
        String currentDate;
        JButton button;
        JColorChooser colorChooser;
        GetADate dialog;
        
        protected static final String EDIT = "edit";
        
    //Set up the editor (from the table's point of view).
    
    SimpleDateFormat sdf = new SimpleDateFormat("MMddyyyy");
    public DateEditor() {
        button = new JButton();
        button.setActionCommand(EDIT);
        button.addActionListener(this);
        button.setBorderPainted(false);
    }
    
    //Handles clicks on the editor button.
    public void actionPerformed(ActionEvent e) {
       // Only the edit command from this editor's own button is handled.
       if (EDIT.equals(e.getActionCommand())) {
			sort[tabPane.getSelectedIndex()].editing = true;
			//The user has clicked the cell, so 
			//bring up the dialog.
			dialog = new GetADate();			
			// The button shows the value from before the dialog; currentDate is then replaced by
			// the dialog's date.
			button.setText(currentDate);
			currentDate = dialog.UsersInputDate;
			currentDate = format(currentDate);
			//Make the renderer reappear.
			fireEditingStopped();
			sort[tabPane.getSelectedIndex()].editing = false;
        }
    }

	//Turns yyyy-MM-dd into MMddyyyy.
	private String format(String d)
		{
		// Joins characters 5–6, then 8–9, then 0–3; input shorter than 10 characters throws.
		return (d.substring(5,7))+(d.substring(8,10))+(d.substring(0,4));
		}
    
    //Implement the one CellEditor method that AbstractCellEditor doesn't.
    public Object getCellEditorValue() {
        return currentDate;
    }

    //Implement the one method defined by TableCellEditor.
    public Component getTableCellEditorComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 int row,
                                                 int column) {
        // Keeps the cell's text so the edit returns it unchanged if it ends without the dialog
        // being used.
        currentDate = (String)value;
        return button;
    }
}
	/**
	 * Table model that locks the Position column, the same rule as the anonymous models built in
	 * init.
	 */
	class Model extends DefaultTableModel {
		public boolean isCellEditable( int row, int col ) {
			if(super.getColumnName(col).equals("Position")) return false;
			return true;
		}
	}
	/**
	 * Non-modal SSN finder. A single dialog is kept in the static dlg and reused; create only
	 * updates its tab and owner, so the JDialog keeps the frame it was first built with as its
	 * parent.
	 */
	static class SearchDialog extends JDialog {
		int type;
		JButton goButton;
		JButton cancelButton;
		JTextField text;
		String ssn;
		static SearchDialog dlg;
		static PepReview owner;
		
		SearchDialog( PepReview owner, int type ) {

			super( (JFrame)owner, "SSN Find", false );
			this.type = type;
			SearchDialog.owner = owner;
			init();
		}
		
		public static SearchDialog create( PepReview owner, int type ) {
			if( dlg == null ) dlg = new SearchDialog(owner,type);
			else {
				dlg.type = type;
				SearchDialog.owner = owner;
			}
			return dlg;
		}
		private void init() {

			Container c = getContentPane();
			setSize(200, 200);
			setLocation(300,100);
			text = new JTextField();
			text.setPreferredSize(new Dimension(100,25));
			goButton = new stButton("Go","Click to search.");
			cancelButton = new stButton("Cancel");
			c.setLayout(new BorderLayout());
			JPanel temp2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
			temp2.setBackground(scUtility.lightGreen2);
			temp2.setBorder(scUtility.toolbarBorder);
			temp2.add(new JLabel("SSN"));
			temp2.add(text);
			JPanel temp = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			temp.setBackground(scUtility.lightGreen2);
			temp.add(goButton);
			temp.add(cancelButton);
			goButton.setFont(PepReview.FONT);
			cancelButton.setFont(PepReview.FONT);
			c.add(temp2,BorderLayout.CENTER);
			c.add(temp,BorderLayout.SOUTH);
			// Finds the visible column whose header has both "Social" and "Security", returns when
			// there is none or the text is blank, sorts the tab by that column, then scrolls a
			// matching row to the top. With several matches the last one sets the view; row 40
			// with 19-pixel rows scrolls to y = 760.
			goButton.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {
					ssn = text.getText();
					ssn = ssn == null ? "" : ssn.trim();
					TableColumnModel tcm = owner.tables[type].getColumnModel(); 
					int col = -1;
					int size0 = tcm.getColumnCount();
					for( int i=0; i<size0; i++ ) {
						String s = (String)tcm.getColumn(i).getIdentifier();
						if( (s.indexOf("Social") != -1) && s.indexOf("Security") != -1 ) {
							col = i;
							break;
						}
					}
					// size is read before sorting; sorting reorders rows but keeps their count.
					int size = owner.tables[type].getRowCount();
					if( col == -1 || ssn.trim().length() == 0 ) { return; }
					owner.sort[type].editing = false;
					owner.sort[type].setSortColNum(col);
					owner.sort[type].sort(null);
					for( int i=0; i<size; i++ ) {
						String val = (String)owner.tables[type].getValueAt( i, col );
						if( val.trim().equals( ssn.trim() ) ) {
							int rowHeight = owner.tables[type].getRowHeight();
							owner.scrolls[type].getViewport().setViewPosition(new Point(0,i*rowHeight));
						}
					}
				}
			} );
	
			cancelButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						dispose();
					}
				} );
		}
	}
	/**
	 * Char copy of the whole file from the last load, walked by the parser.
	 */
	private char[] buffer;
	/**
	 * Open read-write handle on the file, used for in-place field writes.
	 */
	private RandomAccessFile raf;
	/**
	 * Text copy of the file that update patches and delete searches and writes back; its indexes
	 * equal Position offsets.
	 */
	private StringBuffer sBuffer;
	/**
	 * Maps each record's Position to "0A" or "0D0A" by the line ending it had, so delete can
	 * rebuild the full line.
	 */
	private Hashtable termHash;
}
