/*
 * Builds an on-screen keyboard of letter, optional digit, clear and space buttons inside a
 * caller-supplied panel and uses it to search a JTable. Each key press goes through the public
 * DoBottom, which hands the first character and the sorter's sort column to the private DoBottom.
 * That method extends or replaces a shared StringBuffer, finds the first model row whose value in
 * that column starts with the buffer, scrolls the table's viewport to that row and selects it. An
 * optional text field mirrors the typed characters; releasing a key in it replaces the buffer with
 * the field's whole text and runs the same search. The constructors set the option flags before
 * building the buttons, because the layout reads them.
 */
package pams.sched;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;

import pams.misc.PAMSKeyButton;
import pams.misc.TableSorter;
import pams.misc.showDialog;

/**
 * Nothing here shows or sizes this frame: the keys go into the caller's panel, and the frame's
 * content pane only serves as the parent for showDialog messages.
 */
public class scKeyboard extends JFrame  {

	/**
	 * Echo field for typed characters, added to the panel only when addInputBoxBool is set; its
	 * text can also drive the search through the key listener set up in setupkbInputBox.
	 */
	public JTextField kbInputBox = new JTextField();
	/**
	 * These four flags choose the layout and are read once, by AlphaLookGeneral, during
	 * construction; changing them later does not rebuild the panel.
	 */
	boolean addInputBoxBool = false;
	boolean showInputBoxBool = false;
	boolean addtofrontBool = false;
	boolean addspaceBool = false;

	/**
	 * Cleared by the input box listener after it has loaded the whole field text into the buffer,
	 * so that DoBottom does not append the last character a second time; DoBottom sets it back to
	 * true.
	 */
	boolean appendValueBool = true;
	/**
	 * Set by the input box listener so DoBottom does not write the character back into the field
	 * the user just typed in; DoBottom then clears it.
	 */
	boolean calledFromTextFieldBool = false;

	/**
	 * Search prefix matched against the sort column. With multiple off it holds one character;
	 * with multiple on it grows with each key until cleared.
	 */
	StringBuffer buffer = new StringBuffer();

    /**
     * When false, the digit buttons still get listeners but are never added to the panel.
     */
    private boolean leftnums = true; // add the numbers
    private boolean multiple = false;
    /**
     * Starts at -1, goes up by one on each key press, and goes back to -1 on clear or on a header
     * click.
     */
    private int counter = -1;
    /**
     * Collects every pressed character while multiple is on; reset together with counter.
     */
    private String FormerCheck = "";
    private JTable table = null;
    private TableSorter sorter = null;


	/**
	 * Short form: numbers, multiple and the input box stay off, so each press searches on a single
	 * letter.
	 */
	public scKeyboard(JPanel thisPanel, JTable thisTable, TableSorter sorts) {

		table = thisTable;
		sorter = sorts;

		AlphaLookGeneral(thisPanel);


	}
	  
	public scKeyboard(JPanel thisPanel, JTable thisTable, TableSorter sorts,
					   boolean addnumbers, boolean multipleCharacters) {

		table = thisTable;
		sorter = sorts;

		numbers = addnumbers;
		multiple = multipleCharacters;

		AlphaLookGeneral(thisPanel);
		
	}

	public scKeyboard(JPanel thisPanel, JTable thisTable, TableSorter sorts,
					   boolean addnumbers, boolean multipleCharacters,
						boolean leftnumberpanel) {

		table = thisTable;
		sorter = sorts;

        numbers = addnumbers;
        leftnums = leftnumberpanel;
        multiple = multipleCharacters;

		AlphaLookGeneral(thisPanel);
		
	}

	public scKeyboard(JPanel thisPanel, JTable thisTable, TableSorter sorts,
					    boolean addnumbers, boolean multipleCharacters,
						boolean leftnumberpanel, boolean addspacebuttonBool) {

		table = thisTable;
		sorter = sorts;

		numbers = addnumbers;
		leftnums = leftnumberpanel;
		multiple = multipleCharacters;
		addspaceBool = addspacebuttonBool;

		AlphaLookGeneral(thisPanel);

	}

	/**
	 * Full form. The input box flags only take effect when inaddinputfieldBool is true.
	 */
	public scKeyboard(JPanel thisPanel, JTable thisTable, TableSorter sorts,
					    boolean addnumbers, boolean multipleCharacters,
						boolean leftnumberpanel, boolean addspacebuttonBool,
						boolean inaddinputfieldBool, boolean inshowInputBoxBool, boolean inaddtofrontBool) {

		table = thisTable;
		sorter = sorts;

		numbers = addnumbers;
		leftnums = leftnumberpanel;
		multiple = multipleCharacters;
		addspaceBool = addspacebuttonBool;
		addInputBoxBool = inaddinputfieldBool;
		showInputBoxBool = inshowInputBoxBool;
		addtofrontBool = inaddtofrontBool;

		// Must come after the assignments above, since the button layout and the input box setup
		// read these fields.
		AlphaLookGeneral(thisPanel);

	}


	/**
	 * Entry point for every button. Letter must hold at least one character, because only its
	 * first one is used.
	 */
	public void DoBottom(String Letter) {

          int StartLineB = 0;

		counter++;
		if (multiple)
			FormerCheck += Letter;

		// charAt(0) throws on an empty string; the callers here always pass a single character.
		char TargetLetter = Letter.charAt(0);
		String BoxFormerCheck = "";
		String Compare = "";
		char Compared = ' ';
		boolean checked = false;
		// The search column is whatever column the sorter reports as sorted, so the user picks the
		// column by sorting on it.
		int TempSpot = sorter.getSortColNum();
		int TableRows = table.getRowCount();
		boolean pass = false;
		boolean Found = false;

		DoBottom(TargetLetter, table, TempSpot);				

	}


	/**
	 * Only empties the buffer; counter, FormerCheck and the input box text are left unchanged.
	 */
	public void clearBuffer() {

		buffer = new StringBuffer();

	}


	/**
	 * Updates the buffer, then searches the column col of tab's model from row 0 and stops at the
	 * first prefix match. Every exception inside is logged and shown through showDialog instead of
	 * being passed to the caller, and the input box gets focus back on each way out.
	 */
	private void DoBottom(char c, JTable tab, int col ) {

		try {

			// Single mode: pressing S and then M leaves the buffer as "M". Multiple mode: the same
			// presses give "SM".
			if (appendValueBool) {
				if (!multiple)
					buffer = new StringBuffer();
			    buffer.append(c);
			}

			// Reset before the next call, so only the one call made right after the input box
			// listener skips the append.
			appendValueBool = true;

			// Button presses are echoed into the field; presses that come from the field itself
			// are not, since the text is already there.
			if (addInputBoxBool && calledFromTextFieldBool == false) {

				try {
					String tmpvalS = kbInputBox.getText();
					if (tmpvalS == null)
						tmpvalS = "";
					tmpvalS += c;
					kbInputBox.setText(tmpvalS);

					tmpvalS = null;
				} catch (Exception appendtobox) {
					System.out.println("in method 'DoBottom' of scKeyBoard, exception 'appendtobox' is:  " + appendtobox.toString());
				}

			}

			calledFromTextFieldBool = false;

			System.out.println("BUFFER: " + buffer.toString());

			StringBuffer buf = buffer;

			// Nothing to match, so focus goes back to the input box and no row is searched or
			// selected.
			if (buf.length() < 1) {
				if (addInputBoxBool) {
					try {
						kbInputBox.requestFocus();
					} catch (Exception reqkboxfoc1) {
						System.out.println("in method 'DoBottom' of scKeyBoard, exception 'reqkboxfoc1' is:  " + reqkboxfoc1.toString());
					}
				}
				return;
			}

			int rowHeight = tab.getRowHeight();

			boolean matchFound = false;

			// Stays 0 if the column count cannot be read, and then any col fails the check below
			// and brings up the no-match message.
			int numtruecolsI = 0;
			try {
				numtruecolsI = tab.getModel().getColumnCount();
			} catch (Exception gettruecolcnt) {
				System.out.println("in method 'DoBottom' of scKeyBoard.java, exception 'gettruecolcnt' is:  " + gettruecolcnt.toString());
			}

			// A column index past the model's last column cannot be searched, so the user is asked
			// to click a header instead.
			if (col > (numtruecolsI - 1)) {
				new showDialog(this.getContentPane(),
					"Unable to find a match.  Try clicking on a column\nheader to activate the column.  Press the red 'C'\nbutton to clear any previous search.\n",
					true);
				
				if (addInputBoxBool) {
					try {
						kbInputBox.requestFocus();
					} catch (Exception reqkboxfoc2) {
						System.out.println("in method 'DoBottom' of scKeyBoard, exception 'reqkboxfoc2' is:  " + reqkboxfoc2.toString());
					}
				}

				return;

			}
	
			// scroll to and select the first row whose value starts with the buffer
			for (int row = 0; row < tab.getModel().getRowCount(); row++) {

				// A null cell makes toString throw; the catch leaves valS as "", which never
				// starts with the non-empty buffer, so the row is skipped.
				String valS = "";
				try {
					valS = tab.getModel().getValueAt(row, col).toString();
				} catch (Exception gettblvalue) {
					System.out.println("in method 'DoBottom' of scKeyBoard.java, exception 'gettblvalue' is:  " + gettblvalue.toString());
				}

				if (valS == null)
					valS = "";

				// The match is case-sensitive and tests only the start of the value. With buffer
				// "SM" and rows "SALT" then "SMITH", row 1 is the match.
				if (valS.startsWith(buf.toString())) {

					Rectangle cellRect = null;
					try {
						cellRect = tab.getCellRect(row, col, true);
					} catch (Exception getkbrect) {
						System.out.println("in method 'DoBottom' of scKeyBoard.java, exception 'getkbrect' is:  " + getkbrect.toString());
					}

					if (cellRect != null) {

						// Assumes the table sits directly inside a viewport, as it does inside a
						// JScrollPane; any other parent throws here and the outer catch reports
						// it.
						JViewport vp = (JViewport)tab.getParent();

						try {
							// Puts the matched row at the top of the view: row 1 with a row height
							// of 16 scrolls to y = 16. This assumes every row has the same height.
							vp.setViewPosition(new Point(0, row * rowHeight));
							try {
								tab.setRowSelectionInterval(row, row);
							} catch (Exception selrow) {
								System.out.println("in method 'DoBottom' of scKeyBoard.java, exception 'selrow' is:  " + selrow.toString());
							}
						} catch (Exception setview) {
							System.out.println("in method 'DoBottom' of scKeyBoard.java, exception 'setview' is:  " + setview.toString());
							new showDialog(this.getContentPane(), "Found a match, but unable to scroll to the record.\n\nERROR:\n\n" + setview.toString(), true);
						}

					}
	
					// Only the first match is used, even when later rows also match.
					break;
	
				}

			}

		} catch (Exception dobottomerr) {
			System.out.println("in method 'DoBottom' of scKeyBoard, exception 'dobottomerr' is:  " + dobottomerr.toString());
			new showDialog(this.getContentPane(), "Problem processing the keyboard action.\n\nERROR:\n\n" + dobottomerr.toString(), true);
		}

		if (addInputBoxBool) {
			try {
				kbInputBox.requestFocus();
			} catch (Exception reqkboxfoc3) {
				System.out.println("in method 'DoBottom' of scKeyBoard, exception 'reqkboxfoc3' is:  " + reqkboxfoc3.toString());
			}
		}

	}

	/**
	 * Records the row in leftI, scrolls so a row further down becomes visible, then scrolls back
	 * to row, which leaves row near the top of the view.
	 */
	private void scrollRowToTop(JTable table, int row) {

		leftI = row;

		try {

			int rowsInTable = table.getRowCount();
	        int r = row;
			JViewport vp =  (JViewport)table.getParent();
	        // getHeight gives the viewport height in pixels, and that number is used as the count
	        // of rows.
	        int visRows = vp.getHeight();

	        // For row 5 and a height of 100 in a 50-row table, 5 + 99 > 50, so r becomes the last
	        // row, 49.
	        if (row + (visRows - 1) > rowsInTable)
	            r = (rowsInTable - 1);
			else
	            r = row + (visRows - 1);

			// The far row is shown first and row second; scrolling to row last is what brings it
			// to the top edge.
			try {
				makeRowVisible(table, r);
			} catch (Exception exc){
				System.out.println("Scroll Row To Top: make row visible 1");
			}

			try {
				makeRowVisible(table, row);
			} catch (Exception exc) {
				System.out.println("Scroll Row To Top: make row visible 2");
			}

		} catch (NullPointerException npe) {  }

	}

	/**
	 * Scrolls the table just far enough for one cell, in the sorter's sort column, to come into
	 * view.
	 */
	private void makeRowVisible(JTable table, int row) {

		int TableCorrect = sorter.getSortColNum();
		Rectangle cellRect = table.getCellRect(row, TableCorrect, true);

		if (cellRect != null)
	    	table.scrollRectToVisible(cellRect);

	}

protected static final Color ltBlue = new Color(204, 255, 255);

	private int leftI = 0;

	public boolean numbers = false;

    /**
     * Creates 26 letter buttons and 10 digit buttons plus the clear and space keys, wires each to
     * DoBottom, and adds them to the panel in this order: front input box, digits, clear, space, A
     * to Z, end input box, skipping any part whose flag is off.
     */
    private void AlphaLookGeneral(JPanel AlphaClick1)
    {
        PAMSKeyButton A = new PAMSKeyButton(" A ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton B = new PAMSKeyButton(" B ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton C = new PAMSKeyButton(" C ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton D = new PAMSKeyButton(" D ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton E = new PAMSKeyButton(" E ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton F = new PAMSKeyButton(" F ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton G = new PAMSKeyButton(" G ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton H = new PAMSKeyButton(" H ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton I = new PAMSKeyButton(" I ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton J = new PAMSKeyButton(" J ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton K = new PAMSKeyButton(" K ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton L = new PAMSKeyButton(" L ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton M = new PAMSKeyButton(" M ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton N = new PAMSKeyButton(" N ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton O = new PAMSKeyButton(" O ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton P = new PAMSKeyButton(" P ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton Q = new PAMSKeyButton(" Q ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton R = new PAMSKeyButton(" R ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton S = new PAMSKeyButton(" S ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton T = new PAMSKeyButton(" T ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton U = new PAMSKeyButton(" U ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton V = new PAMSKeyButton(" V ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton W = new PAMSKeyButton(" W ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton X = new PAMSKeyButton(" X ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton Y = new PAMSKeyButton(" Y ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton Z = new PAMSKeyButton(" Z ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton b0 = new PAMSKeyButton(" 0 ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton b1 = new PAMSKeyButton(" 1 ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton b2 = new PAMSKeyButton(" 2 ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton b3 = new PAMSKeyButton(" 3 ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton b4 = new PAMSKeyButton(" 4 ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton b5 = new PAMSKeyButton(" 5 ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton b6 = new PAMSKeyButton(" 6 ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton b7 = new PAMSKeyButton(" 7 ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton b8 = new PAMSKeyButton(" 8 ", 9, Color.black, Color.white, Color.blue, Color.white);
		PAMSKeyButton b9 = new PAMSKeyButton(" 9 ", 9, Color.black, Color.white, Color.blue, Color.white);
	    // Red clear key, added to the panel only in multiple mode, where the buffer otherwise
	    // keeps growing.
	    PAMSKeyButton clr = new PAMSKeyButton(" C ", 9, Color.white, Color.red, Color.blue, Color.white);

		clr.setToolTipText("Click to start new search");
		clr.setMnemonic('C');

		clr.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// Clearing resets all search state and empties the input box, so the next key
					// press starts a new prefix.
					counter = -1;
					FormerCheck = "";
					leftI = 0;

					buffer = new StringBuffer();

					if (addInputBoxBool) {
						try {
							kbInputBox.setText("");
							kbInputBox.requestFocus();
						} catch (Exception resetinputboxfoc) {
							System.out.println("inside of scKeyboard.java, method AlphaLookGeneral, exception 'resetinputboxfoc' is:  " + resetinputboxfoc.toString());
						}
					}

				}
			}
		);


		// Space key, added only when addspaceBool is set; it sends a space into the buffer like
		// any letter.
		PAMSKeyButton spc = new PAMSKeyButton(" S ", 9, Color.black, Color.green, Color.blue, Color.white);
		spc.setToolTipText("Click to add a space in the search");
		spc.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {

					DoBottom(" ");

				}
			}
		);


        A.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("A");
				}
			}
		);


        B.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("B");
				}
			}
		);


        C.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("C");
				}
			}
		);


        D.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("D");
				}
			}
		);


        E.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("E");
				}
			}
		);


        F.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("F");
				}
			}
		);


        G.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("G");
				}
			}
		);


        H.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("H");
				}
			}
		);


        I.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("I");
				}
			}
		);


        J.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("J");
				}
			}
		);


        K.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("K");
				}
			}
		);


        L.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("L");
				}
			}
		);


        M.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("M");
				}
			}
		);


        N.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("N");
				}
			}
		);


        O.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("O");
				}
			}
		);


        P.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("P");
				}
			}
		);


        Q.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("Q");
				}
			}
		);


        R.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("R");
				}
			}
		);


        S.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("S");
				}
			}
		);


        T.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("T");
				}
			}
		);


        U.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("U");
				}
			}
		);


        V.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("V");
				}
			}
		);


        W.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("W");
				}
			}
		);


        X.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("X");
				}
			}
		);


        Y.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("Y");
				}
			}
		);


        Z.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					DoBottom("Z");
				}
			}
		);


		// The input box is added either before all keys or after Z, never in both places, because
		// the two tests check addtofrontBool in opposite ways.
		if (addInputBoxBool && addtofrontBool) {

			AlphaClick1.add(kbInputBox);
			setupkbInputBox();

		}


        // With numbers on, the digit buttons always get listeners, but they reach the panel only
        // when leftnums is also on.
        if (numbers)
        {
			if (leftnums) {

		        AlphaClick1.add(b0);

		        AlphaClick1.add(b1);
		        AlphaClick1.add(b2);
		        AlphaClick1.add(b3);
		        AlphaClick1.add(b4);
		        AlphaClick1.add(b5);
		        AlphaClick1.add(b6);
		        AlphaClick1.add(b7);
		        AlphaClick1.add(b8);
		        AlphaClick1.add(b9);

			}

            b0.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						DoBottom("0");
					}
				}
			);


            b1.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						DoBottom("1");
					}
				}
			);


            b2.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						DoBottom("2");
					}
				}
			);


            b3.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						DoBottom("3");
					}
				}
			);


            b4.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						DoBottom("4");
					}
				}
			);


            b5.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						DoBottom("5");
					}
				}
			);


            b6.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						DoBottom("6");
					}
				}
			);


            b7.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						DoBottom("7");
					}
				}
			);


            b8.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						DoBottom("8");
					}
				}
			);


            b9.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						DoBottom("9");
					}
				}
			);

        }


		// In multiple mode a header click resets counter, FormerCheck and leftI but not the
		// buffer; only the clear key empties the buffer.
		if (multiple) {
			if ( table != null ) {
				// getTableHeader can return null when the table has no header, and then this line
				// throws.
				table.getTableHeader().addMouseListener(
					new MouseAdapter() {
						public void mousePressed(MouseEvent me) {
							counter = -1;
		                	FormerCheck = "";
							leftI = 0;
						}
					}
				);
			}
     	   	AlphaClick1.add(clr);
		}


		if (addspaceBool)
			AlphaClick1.add(spc);

       	AlphaClick1.add(A);
       	AlphaClick1.add(B);
       	AlphaClick1.add(C);
       	AlphaClick1.add(D);
       	AlphaClick1.add(E);
       	AlphaClick1.add(F);
       	AlphaClick1.add(G);
       	AlphaClick1.add(H);
       	AlphaClick1.add(I);
       	AlphaClick1.add(J);
       	AlphaClick1.add(K);
       	AlphaClick1.add(L);
       	AlphaClick1.add(M);
       	AlphaClick1.add(N);
       	AlphaClick1.add(O);
       	AlphaClick1.add(P);
       	AlphaClick1.add(Q);
       	AlphaClick1.add(R);
       	AlphaClick1.add(S);
       	AlphaClick1.add(T);
       	AlphaClick1.add(U);
       	AlphaClick1.add(V);
       	AlphaClick1.add(W);
       	AlphaClick1.add(X);
       	AlphaClick1.add(Y);
       	AlphaClick1.add(Z);

		// Default placement: the input box comes after the last letter key.
		if (addInputBoxBool && addtofrontBool == false) {

			AlphaClick1.add(kbInputBox);
			setupkbInputBox();

		}


    }


	/**
	 * Called only after the box has been added to the panel. The box starts hidden and is shown
	 * only if showInputBoxBool is set, so a hidden box can still echo key presses.
	 */
	void setupkbInputBox() {

		try {
			kbInputBox.requestFocus();
			// Hidden first and then shown on request, so showInputBoxBool alone decides whether
			// the field is visible.
			kbInputBox.setVisible(false);
			if (showInputBoxBool) {
				kbInputBox.setVisible(true);
			}

			kbInputBox.addKeyListener(
				new KeyListener() {
					public void keyTyped(KeyEvent ae) {

					}
					public void keyPressed(KeyEvent ae) {
					}
					// Runs after the field's text has changed, so getText already includes the key
					// just typed.
					public void keyReleased(KeyEvent ae) {

						try {

							int keyChar = ae.getKeyCode();

							// the box text becomes the whole search buffer
							String valS = kbInputBox.getText();
							if (valS == null)
								valS = "";

							// The buffer is replaced by the whole field text, not appended to, so
							// typing "SMI" searches on "SMI" in both single and multiple mode.
							buffer = new StringBuffer();

							buffer.append(valS);

							// Both flags are set before calling DoBottom, so it neither appends
							// the last character again nor writes it back into the field.
							appendValueBool = false;

							calledFromTextFieldBool = true;

							// For "SMI" the call is DoBottom("I"), which only sets the counter and
							// the column; the prefix used is the buffer loaded above.
							if ( !valS.equals("") ) {
								DoBottom(valS.substring(valS.length() - 1, valS.length()));
							} else {
								// An emptied field clears the buffer and skips the search, so the
								// current selection stays as it is.
								buffer = new StringBuffer();
							}

						} catch (Exception perfboxsearch) {
							System.out.println("in method setupkbInputBox, of scKeyboard.java, exception 'perfboxsearch' is:  " + perfboxsearch.toString());
						}

					}
				}
			);

		} catch (Exception setupinputbox) {
			System.out.println("in method setupkbInputBox, of scKeyboard.java, exception 'setupinputbox' is:  " + setupinputbox.toString());
		}

	}

}
