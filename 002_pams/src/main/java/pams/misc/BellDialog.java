package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import pams.sched.scSetupFileReader;
import pams.sched.scUtility;

/**
 * Modal dialog for entering start and end times of up to eight periods. Times are kept as "HH:MM"
 * strings and saved to the setup file at path as attributes time00..time71.
 */
public class BellDialog
	extends JDialog
	implements ActionListener, MouseListener, KeyListener {

	private String path; // name ( path ) of set up file.

	private static final String VERSION = "v09.30.03.1 AC";

	private String title = "Bell Schedule Dialog   " + VERSION;

	private JPanel buttonPanel;
	private JButton okButton, cancelButton;

	private scSetupFileReader sc;

	private Container c;

	private int numPeriods = 7;

	private JLabel mainLabel;

	private JPanel textPanel, labelPanel;

	public boolean canceled = false;

	/** times[0..?][0..1] corresponds to textFields[0..?][0..1]. <br>
	times[?][0] is initial time for ?th period. <br>
	times[?][1] is end time for ?th period. <br>
	textFields[?][0] is initial time text field. for ?th period. <br>
	textFields[?][1] is end time text field. for ?th period. */
	private JTextField[][] textFields = new JTextField[8][];
	/**
	 * Always eight rows, whatever numPeriods is. Only the first numPeriods rows are checked by
	 * checkTimes, but all eight are saved and returned.
	 */
	private String[][] times = new String[8][];

	private JLabel[] textLabels = new JLabel[8];

	private String school;

	private boolean audit1 = true;
	private boolean audit2 = true;
	private boolean audit3 = true;
	private String auditMsg;
	private String audit1Msg;
	private String audit2Msg;
	private String audit3Msg;

	/** Constructor. <br>
	@param parent a JFrame, does not have to be actual Parent,
	used for dialog display.
	@param path used for setup file location and name. <br>
	@param school for dialog title ( makes it easier to see if actually loading correct file. ) */
	public BellDialog( JFrame parent, String path, String school, int numPeriods ) {

		// Modal, so show() in getBells blocks until the dialog is hidden or disposed.
		super( parent, true );

		this.path = path;
		this.school = school;
		this.numPeriods = numPeriods;

		init();

	}

	/** Initialize; instatiate needed displays - subcomponents. */
	public void init()
	{

		// set up content pane
		c = getContentPane();
		c.setLayout( new BorderLayout() );

		// Size is set before initButtons because the panel heights there are derived from
		// getHeight(): 400 / 7.5 gives 53 for the buttons, and 400 / 5 gives 80 for the label.
		setSize( 350, 400 );
		setLocation( 225, 100 );
		setTitle( "Bell Schedule Dialog: " + school + "   " + VERSION );

		canceled = false;

		// setup button panel and button objects
		initButtons();
		// The text fields must exist before loadSetup, which writes the saved times into them.
		initTextFields();
		initLabels();
		loadSetup();
		addListeners();

	}

	/** Initialize Buttons. */
	private void initButtons()
	{
		buttonPanel = new JPanel( new FlowLayout() );

		buttonPanel.setBackground( scUtility.yellowColor );
		buttonPanel.setPreferredSize( new Dimension( this.getWidth(), ( int ) ( this.getHeight() / 7.5 ) ) );

		// setup okButton and Panel
		okButton = new JButton( "OK" );
		okButton.setToolTipText( "Press to accept bell schedule." );

		cancelButton = new JButton( "CANCEL" );
		cancelButton.setToolTipText( "Press to not create Atnd By Period file." );

		// initialize Labels
		labelPanel = new JPanel( new FlowLayout() );
		labelPanel.setBackground( scUtility.yellowColor );

		mainLabel = new JLabel( "<HTML><BODY><FONT COLOR = \"#FF0000\" FACE = \"Ariel\">"
		                        + "<b>Please enter a bell schedule ( Military Time ).</b><BR>"
		                        + "Press 'h' to increase hour, 'g' to decrease hour.<BR>"
		                        + "Press 'm to increase minute, 'n' to decrease minute.<BR>"
		                        + "Or, simply key in the time." );

		mainLabel.setPreferredSize( new Dimension( this.getWidth(), this.getHeight() / 5 ) );
		mainLabel.setHorizontalAlignment( JLabel.CENTER );
		mainLabel.setForeground( Color.red );

		labelPanel.add( mainLabel );

		// add objects to panel
		buttonPanel.add( okButton );
		buttonPanel.add( cancelButton );

		// add panel to container
		c.add( buttonPanel, BorderLayout.SOUTH );
		c.add( labelPanel, BorderLayout.NORTH );

		c.setBackground( scUtility.yellowColor );

	}

	/** Initialize Text Fields. */
	private void initTextFields()
	{

		// Eight rows of three cells each: a period label, then the start field, then the end
		// field.
		textPanel = new JPanel( new GridLayout( 8, 3, 5, 5 ) );

		int size = textFields.length;

		for( int j = 0; j < size; j++ ) {
			textLabels[j] = new JLabel( "Period: " + ( j + 1 ) );
			textPanel.add( textLabels[j] );
			textFields[j] = new JTextField[2];

			for( int i = 0; i < 2; i++ ) {
				textFields[j][i] = new JTextField();
				// The document filters input to digits and ':' only. It is set before setText so
				// that the default "00:00" also passes through the filter.
				textFields[j][i].setDocument( new ShowDocument() );

				if( i == 0 ) {
					textFields[j][i].setToolTipText( "Period: " + ( j + 1 ) + " start time." );
				} else {
					textFields[j][i].setToolTipText( "Period: " + ( j + 1 ) + " end time." );
				}

				textFields[j][i].setText( "00:00" );
				textFields[j][i].addKeyListener( this );

				textPanel.add( textFields[j][i] );
				textPanel.setBackground( scUtility.yellowColor );
			}
		}

		c.add( textPanel, BorderLayout.CENTER );

	}

	/** Load setup information from path. */
	private void loadSetup()
	{

		// The reader is created lazily and reused by saveSetup. Keys are "time" + row + column, so
		// period 3's end time is "time21".
		if( ( sc == null ) ) {
			sc = new scSetupFileReader( path );
		}

		for( int j = 0; j < textFields.length; j++ ) {

			times[j] = new String[2];

			for( int i = 0; i < 2; i++ ) // add attributes to sc
			{
				sc.addAttribute( "time" + j + i );
				times[j][i] = "00:00";
			}
		}

		String t = sc.getAttributeValue( "time00" );

		// if there are no setups saved, return
		if( t.trim().length() == 0 ) {
			return;
		}

		for( int j = 0; j < textFields.length; j++ ) {
			for( int i = 0; i < 2; i++ ) {

				times[j][i] = sc.getAttributeValue( "time" + j + i );

				textFields[j][i].setText( times[j][i] );
			}
		}

	}

	/** Save current settings. */
	private void saveSetup()
	{

		if( ( sc == null ) ) {
			sc = new scSetupFileReader( path );
		}

		for( int j = 0; j < textFields.length; j++ ) {
			for( int i = 0; i < 2; i++ ) {

				// times is refreshed from the fields before writing, so it mirrors what was saved.
				times[j][i] = textFields[j][i].getText();

				// add attributes to sc
				sc.editAttribute( "time" + j + i, times[j][i] );
			}
		}

		// write setup file
		sc.writeAttributes();

	}

	/** Initialize Labels. */
	private void initLabels()
	{
	}

	/** Add appropriate listeners to components. <br>
	Central location as opposed to through some init objects. */
	private void addListeners()
	{

		cancelButton.addActionListener( this );
		okButton.addActionListener( this );

	}

	/** Wait for dialog to disappear, then return Vector filled with
 	hhMM_local_2003*[0] and hhMM_local_2003*[1].
	hhMM_local_2003*[0] is initial time for *th period. <br>
	hhMM_local_2003*[1] is end time for *th period. <br>
	order of items in vector correspond to periods. <br>
	vector is zero based. */
	public Vector getBells()
	{

		// Each element is a String[2] holding {start, end} for one period. All eight periods are
		// returned, even after cancel, so callers should check canceled.
		Vector vector = new Vector();

		// Blocks here because the dialog is modal. The fields are read only after it closes.
		this.show();

		String[] hhMM_local_2003;

		for( int j = 0; j < textFields.length; j++ ) {

			hhMM_local_2003 = new String[2];

			hhMM_local_2003[0] = textFields[j][0].getText();
			hhMM_local_2003[1] = textFields[j][1].getText();

			vector.addElement( hhMM_local_2003 );

		}

		return vector;

	}

	/** unimplemented. */
	public void mouseClicked( MouseEvent e )
	{
	}

	/** unimplemented. */
	public void mousePressed( MouseEvent e )
	{
	}

	/** unimplemented. */
	public void mouseReleased( MouseEvent e )
	{
		java.lang.Object obj = e.getSource();
	}

	/** unimplemented. */
	public void mouseEntered( MouseEvent e )
	{
	}

	/** unimplemented. */
	public void mouseExited( MouseEvent e )
	{
	}

	/** Handles action events. */
	public void actionPerformed( ActionEvent e )
	{

		java.lang.Object obj = e.getSource();

		if( obj == okButton ) {
			okButton_actionPerformed();
		} else if( obj == cancelButton ) {
			cancelButton_actionPerformed();
		}

	}

	/** When user chooses to accept current settings. */
	private void okButton_actionPerformed()
	{

		// Times are saved before they are checked, so invalid times still reach the setup file.
		// The dialog stays open until the check passes.
		saveSetup();

		checkTimes();

		if( auditMsg != null ) {

			String msg = auditMsg;

			scUtility.error( this, msg );

		} else {

			this.dispose();

		}

	}

	/** When user chooses to not make any changes. */
	private void cancelButton_actionPerformed()
	{
		// hide() rather than dispose(), so the field values remain readable by getBells.
		canceled = true;
		this.hide();

	}

	/** Check times for sanity. */
	private void checkTimes()
	{

		String culprit1 = null;
		String culprit2 = null;
		String culprit3 = null;
		String culprit1Val = null;
		String culprit3Val = null;

		audit1Msg = null;
		audit2Msg = null;
		audit3Msg = null;
		auditMsg = null;

		boolean passAudit1 = true;
		boolean passAudit2 = true;
		boolean passAudit3 = true;

		for( int i = 0; ( i < numPeriods ) && ( passAudit2 ); i++ ) {

			String beg = textFields[i][0].getText();
			String end = textFields[i][1].getText();

			String beg2;

			if( i < numPeriods - 1 ) // not last period
			{
				beg2 = textFields[i + 1][0].getText(); // beginning of next period
			} else {
				// "99:99" sorts after any valid time, so the last period never fails the overlap
				// check.
				beg2 = "99:99"; // intentionally kickout.
			}

			if( end.compareTo( beg2 ) > 0 ) {
				passAudit1 = false;
				culprit1 = "" + ( i + 1 );
				culprit1Val = "(" + end + ">" + beg2 + ")";
				break;
			}

			beg = textFields[i][0].getText();

			// "00:00" counts as unset, so midnight cannot be entered as a time.
			if( ( beg == null ) ||
			    ( beg.equals( "00:00" ) ) ||
			    beg.trim().length() == 0 ) {
				culprit2 = "" + ( i + 1 );
				passAudit2 = false;
				break;
			}

			end = textFields[i][1].getText();

			if( ( end == null ) ||
			    ( end.equals( "00:00" ) ) ||
			    end.trim().length() == 0 ) {
				culprit2 = "" + ( i + 1 );
				passAudit2 = false;
				break;
			}

			if( beg.compareTo( end ) > 0 ) {

				passAudit3 = false;
				culprit3 = "" + ( i + 1 );
				culprit3Val = "(" + end + ">" + beg2 + ")";

				break;

			}

		} // for loop

		if( passAudit1 == false ) {
			auditMsg = "Period " + culprit1 + " overlaps with next period " + culprit1Val + ". ";

		} else if( passAudit2 == false ) {
			auditMsg = "Period " + culprit2 + " does not have valid times.";

		} else if( passAudit3 == false ) {
			auditMsg = "Period " + culprit3 + " beggining greater than end.";
		}

	}

	/** Handles processing of user input with regards to
	time values. <br>
	@param col column object arrived from. <br>
	@param row row object arrived from. <br>
	@param keyChar character from getKeyChar. <br>
	Pre:  populated texfields with appropriate initial values and displays. <br>
	Post: calls setTime. */
	private void textField_actionPerformed( int col, int row, char keyChar ) {

		System.out.println( keyChar + " PRESSED. " + row + ", " + col );

		String sTime = textFields[row][col].getText();

		// Fields shorter than "HH:MM" are treated as "00:00" so the substrings below cannot go out
		// of range.
		if( sTime.length() < 5 ) {
			sTime = "00:00";
		}

		int hh = scUtility.parseInt( sTime.substring( 0, 2 ) );
		int mm = scUtility.parseInt( sTime.substring( 3, 5 ) );

		// Any other key returns without change, so typed digits are left to the document.
		switch( keyChar ) {

			case 'g':
				hh--;
				break;

			case 'h':
				hh++;
				break;

			case 'm':
				mm++;
				break;

			case 'n':
				mm--;
				break;

			default:
				return;

		}

		setTime( hh, mm, row, col );

	}

	/** Sets the given textField to the time hh:mm. */
	private void setTime( int hh, int mm, int row, int col ) {

		StringBuffer sb = new StringBuffer();

		// Hours wrap within 0..24 and minutes within 0..60, so both 24 and 60 can appear. For
		// example, 'g' on "00:15" gives "24:15".
		if( hh < 0 ) {
			hh = 24;

		} else if( hh > 24 ) {
			hh = 0;

		}

		if( mm < 0 ) {
			mm = 60;

		} else if( mm > 60 ) {
			mm = 0;
		}

		if( hh < 10 ) {
			sb.append( 0 );
		}

		sb.append( hh );
		sb.append( ":" );

		if( mm < 10 ) {
			sb.append( 0 );
		}

		sb.append( mm );

		// substring(0, 5) keeps only "HH:MM" after the padding added above.
		textFields[row][col].setText( sb.toString().substring( 0, 5 ) );

	}

	/** For keyListener for processing time values. <br>
	@see textField_actionPerformed */
	public void keyTyped( KeyEvent e )
	{

		System.out.println( e.getKeyChar() + " PRESSED." );

		Object obj = e.getSource();
		char keyChar = e.getKeyChar();

		// The source field is found by identity. i is the column (start or end) and j is the row
		// (period).
		for( int j = 0; j < textFields.length; j++ ) {
			for( int i = 0; i < 2; i++ ) {

				if( obj == textFields[j][i] ) {
					textField_actionPerformed( i, j, keyChar );
				}
			}
		}

	}

	/** Unimplemented. */
	public void keyPressed( KeyEvent e )
	{
	}

	/** unimplemented. */
	public void keyReleased( KeyEvent e )
	{
	}

	/** Override Plain document to format Text Fields. */
	public class ShowDocument
		extends PlainDocument {

		String st = null;

		/**
		 * Characters other than digits and ':' are dropped from every insert, so pasting "9.30am"
		 * inserts "930". Length and format are not enforced here.
		 */
		public void insertString( int offs, String s,
		                          AttributeSet attr )
		throws BadLocationException {

			StringBuffer sb = new StringBuffer( s );

			// drop everything but digits and ':'; loop ends when index runs past the end
			for( int i = 0;; i++ ) {

				try {

					if( ( sb.charAt( i ) < '0' ) || ( sb.charAt( i ) > '9' ) ) {
						if( sb.charAt( i ) != ':' ) {
							sb.deleteCharAt( i );
							// Stepping back one keeps the next character from being skipped after
							// a deletion.
							i--;
						}
					}

				} catch( Exception e ) {

					break;
				}

			}

			st = sb.toString();

			super.insertString( offs, st, attr );

		}

	}

}
