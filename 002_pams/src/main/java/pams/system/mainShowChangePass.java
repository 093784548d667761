/*
 * Runs a modal dialog that edits one value, or two when isDouble is set, and hands the result back
 * through the public value, value2 and cancelled fields. The constructor seeds value from the
 * Master. The caller sets the public flags and then calls getList, which builds either text fields
 * or TimeCounter widgets, shows the dialog and waits until SAVE, CANCEL or Enter hides it.
 * GENERATE fills the field with a random 8-character string that is checked against the adminpass
 * table. Database reads go through a DataLink and share the CentralQuery result set.
 */
package pams.system;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.TreeMap;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DB;
import pams.misc.DataLink;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.RDB;
import pams.misc.TimeCounter;
import pams.misc.manualReader;
import pams.misc.scKeyboard;

public class mainShowChangePass extends JDialog {

	private DataLink dLink;

	private manualReader createCombo = new manualReader();

	private String oValue = "";

	private Master master;

	/**
	 * oValue keeps the starting value so that CANCEL can restore it. empTypeS and saveSpot are
	 * copied from the Master here but never read afterwards.
	 */
	public mainShowChangePass(Master m) {
		setModal(true);
		setTitle("CHANGE PASSWORD");
		master = m;
		value = m.kitchenSink;
		empTypeS = m.Image;
		saveSpot = m.empRec;
		oValue = value;
		dLink = new DataLink(master);
	}

	/**
	 * Preferred width of each input; dwidth, dheight, dpostx and dposty give the dialog bounds
	 * used in getList.
	 */
	public int width = 250;

	public int dwidth = 300;

	public int dheight = 110;

	public int dpostx = 100;

	public int dposty = 400;

	public TimeCounter valueTimer = null;

	public TimeCounter valueTimer2 = null;

	public boolean isNumber = false;

	public boolean isTime = false;

	public boolean leftShow = false;

	public boolean isDouble = false;

	/**
	 * Every public flag and label must be set before this call, because they are read only while
	 * the dialog is built. Since the dialog is modal, setVisible(true) at the end blocks until one
	 * of the buttons or Enter hides the dialog.
	 */
	public void getList() {

		if (searchtip.length() > 0) {
			tip = assignToolTip(searchtip);
		}

		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		setRootPane(createRootPane());
		setRootPaneCheckingEnabled(true);
		Container c = getContentPane();
		c.setLayout(new BorderLayout());

		JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel centerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

		if (!isNumber) {
			valueField = new JTextField();
			// When numbers is set, a released printable non-digit key causes the last character to
			// be removed, which is assumed to be the one just typed. Enter ends the dialog, and
			// upperonly trims and uppercases the whole text after every key.
			valueField.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent ke) {
					String value = valueField.getText();
					char entChar = ke.getKeyChar();
					if (numbers && !Character.isDigit(entChar)
							&& !Character.isISOControl(entChar)
							&& entChar != KeyEvent.CHAR_UNDEFINED
							&& value.length() > 0) {
						valueField.setText(value.substring(0,
								value.length() - 1));
					} else if (entChar == KeyEvent.VK_ENTER) {
						doReturnAct();
					}
					if (upperonly)
						valueField
								.setText((valueField.getText().trim()
										.toUpperCase()));

				}
			});
			valueField.setPreferredSize(new Dimension(width, 21));
			valueField.setBackground(yellowColor);
			valueField.setText(value);

			if (isDouble) {
				valueField2 = new JTextField();
				valueField2.addKeyListener(new KeyAdapter() {
					public void keyReleased(KeyEvent ke) {
						if (ke.getKeyChar() == KeyEvent.VK_ENTER) {
							doReturnAct();
						}
					}
				});
				valueField2.setPreferredSize(new Dimension(width, 21));
				valueField2.setBackground(yellowColor);
				valueField2.setText(value);

			}
		} else {
			// In number mode the value is split into the static TimeCounter.HourCount and
			// MinuteCount. These are shared by every TimeCounter, so the second widget's parse is
			// overwritten by the one that follows.
			valueTimer = new TimeCounter(36, isTime, leftShow);
			valueTimer.setPreferredSize(new Dimension(width, 24));
			valueTimer.currentTextField.setText(value);
			valueTimer.currentTextField.setBackground(lightBlueColor);

			if (isDouble) {
				valueTimer2 = new TimeCounter(36, isTime, leftShow);
				valueTimer2.setPreferredSize(new Dimension(width, 24));
				valueTimer2.currentTextField.setText(value);
				valueTimer2.currentTextField.setBackground(lightBlueColor);
				if (!isTime) {
					TimeCounter.HourCount = Integer.parseInt(value.substring(0,
							value.length() - 1));
					TimeCounter.MinuteCount = Integer.parseInt(value.substring(
							value.length() - 1, value.length()));
				} else {
					int indexColon = value.indexOf(':', 0);
					if (indexColon > 0) {
						TimeCounter.HourCount = Integer.parseInt(value
								.substring(0, indexColon));
						TimeCounter.MinuteCount = Integer.parseInt(value
								.substring(indexColon + 1, value.length()));
					}
				}
			}

			// Without isTime, the last character is the minutes and the rest the hours, so "123"
			// gives 12 and 3. With isTime, "08:30" gives 8 and 30. A value with no colon, or with
			// a colon at index 0, leaves both counts unchanged.
			if (!isTime) {
				TimeCounter.HourCount = Integer.parseInt(value.substring(0,
						value.length() - 1));
				TimeCounter.MinuteCount = Integer.parseInt(value.substring(
						value.length() - 1, value.length()));
			} else {

				int indexColon = value.indexOf(':', 0);
				if (indexColon > 0) {
					TimeCounter.HourCount = Integer.parseInt(value.substring(0,
							indexColon));
					TimeCounter.MinuteCount = Integer.parseInt(value.substring(
							indexColon + 1, value.length()));
				}
			}
		}

		PAMSLabel valueLabel = new PAMSLabel(valuename, tip, true, false);

		if (isDouble) {
			northPanel.add(valueLabel);
			if (!isNumber) {
				northPanel.add(valueField);
			} else {
				northPanel.add(valueTimer);
			}

			PAMSLabel valueLabel2 = new PAMSLabel(valuename, tip, true, false);
			centerPanel.add(valueLabel2);
			if (!isNumber) {
				centerPanel.add(valueField2);
			} else {
				centerPanel.add(valueTimer2);
			}
		} else {
			centerPanel.add(valueLabel);
			if (!isNumber) {
				centerPanel.add(valueField);
			} else {
				centerPanel.add(valueTimer);
			}
		}

		centerPanel.setBackground(panelbg);

		PAMSButton enterB = new PAMSButton(" SAVE ",
				"Save Value and Return to Table");

		PAMSButton genB = new PAMSButton("GENERATE", "Generate New Password");

		PAMSButton cancelB = new PAMSButton(" CANCEL",
				"Cancel Return original Value to Table");

		// GENERATE replaces the field text with a random string that isUnique accepted.
		genB.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				valueField.setText(getRandomPass());
			}
		});

		enterB.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				String enteredValue = valueField.getText().trim();
				list_mouseClicked(me);
			}
		});
		// CANCEL puts the original value back before the shared copy-and-hide step, so value ends
		// up equal to oValue and cancelled tells the caller that no change was wanted.
		cancelB.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				valueField.setText(oValue);
				cancelled = true;
				list_mouseClicked(me);
			}
		});

		southPanel.setBackground(panelbg);

		JLabel blankLabel = new JLabel("     ");
		blankLabel.setBackground(panelbg);
		blankLabel.setForeground(panelbg);

		JLabel blankLabel2 = new JLabel("     ");
		blankLabel2.setBackground(panelbg);
		blankLabel2.setForeground(panelbg);

		southPanel.add(enterB);
		southPanel.add(blankLabel);
		southPanel.add(genB);

		southPanel.add(blankLabel2);
		southPanel.add(cancelB);

		if (isDouble)
			c.add(northPanel, BorderLayout.NORTH);
		c.add(centerPanel, BorderLayout.CENTER);
		c.add(southPanel, BorderLayout.SOUTH);

		setBounds(dpostx, dposty, dwidth, dheight);
		setVisible(true);

	}

	/**
	 * Set only by CANCEL; SAVE and Enter leave it false.
	 */
	public boolean cancelled = false;

	/**
	 * Uniqueness means no adminpass row has this string as adlogin, counted by moving to the last
	 * row and reading its number. A SQLException or a null result set counts as unique, while any
	 * other exception leaves false, so getRandomPass draws again.
	 */
	private boolean isUnique(String password) {
		String QueryS = "SELECT * FROM adminpass WHERE adlogin = '" + password
				+ "'";
		Query(QueryS);
		boolean isUnique = false;
		try {
			CentralQuery.last();
			int max = CentralQuery.getRow();
			if (max < 1)
				isUnique = true;
		} catch (SQLException sqle) {
			isUnique = true;
		} catch (NullPointerException npe) {
			isUnique = true;
		} catch (Exception exc) {

		}
		return isUnique;
	}

	private ResultSet CentralQuery = null;

	private String empTypeS = "", saveSpot = "";

	/**
	 * Keeps drawing 8 characters from sysadmin.getRandomChars until isUnique accepts one. The loop
	 * has no retry limit.
	 */
	private String getRandomPass() {
		String ace = "";
		boolean unique = false;

		do {
			ace = sysadmin.getRandomChars(8);
			if (isUnique(ace))
				unique = true;

		} while (!unique);

		return ace;
	}

	private JTextField valueField = null;

	/**
	 * Created up front so that the copy in list_mouseClicked and doReturnAct can always read it.
	 * When isDouble is false, value2 becomes the empty string.
	 */
	private JTextField valueField2 = new JTextField();

	public boolean numbers = false;

	public boolean upperonly = false;

	/**
	 * The fields are copied into value and value2 before the dialog is hidden. The caller blocked
	 * in getList reads them once setVisible(false) returns control.
	 */
	private void list_mouseClicked(MouseEvent e) {
		if (!isNumber) {
			value = valueField.getText().trim();
			value2 = valueField2.getText().trim();
		} else {
			value = valueTimer.currentTextField.getText().trim();
			if (isDouble)
				value2 = valueTimer2.currentTextField.getText().trim();
		}

		setVisible(false);
	}

	/**
	 * Same copy-and-hide as list_mouseClicked, used by the Enter key where there is no mouse
	 * event.
	 */
	private void doReturnAct() {
		if (!isNumber) {
			value = valueField.getText().trim();
			value2 = valueField2.getText().trim();
		} else {
			value = valueTimer.currentTextField.getText().trim();
			if (isDouble)
				value2 = valueTimer2.currentTextField.getText().trim();
		}
		setVisible(false);
	}

	/**
	 * On failure, each exception in the SQLException chain is printed, and CentralQuery keeps
	 * whatever result it held before.
	 */
	void Query(String Query) {
		try {
			CentralQuery = dLink.executeQuery(Query, false);
		} catch (SQLException e) {
			for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
				String message3 = "SQL Exception Actual Query Time(line 2277): "
						+ ex.getMessage();
				System.out.println(message3);
			}
		}
	}

	/**
	 * Reads a trimmed column from CentralQuery's current row, returning the empty string when
	 * there is no result set or the read fails.
	 */
	private String getValue(String Field) {
		String temp = "";

		try {
			try {
				temp = CentralQuery.getString(Field).trim();
			} catch (NullPointerException npe) {
			}
		} catch (SQLException sqle) {
		}
		return temp;

	}

	/**
	 * Builds "desc1 desc2 - element" from the first matching datatab row; for example desc1 "Pay",
	 * desc2 "Rate" and element "X" give "Pay Rate - X". A missing row or a null result set gives
	 * the empty string, and a SQL error shows a message box and returns whatever text was built so
	 * far.
	 */
	public String assignToolTip(String dtVarName) {
		String tt = "";
		String dtQuery = null;
		ResultSet dtrs = null;

		dtQuery = "select element,desc1,desc2 from datatab where element = '"
				+ dtVarName + "' limit 1";
		try {
			try {
				dtrs = dLink.executeQuery(dtQuery, false);
				dtrs.last();
				if (dtrs.getRow() < 1) {
					return tt;
				}
			} catch (NullPointerException npe) {
				return tt;

			}
			dtrs.first();

			if (dtrs.getString("desc1") != null)
				tt = dtrs.getString("desc1").trim();

			if (dtrs.getString("desc2") != null)
				tt = tt + " " + dtrs.getString("desc2").trim();

			if (dtrs.getString("element") != null)
				tt = tt + " - " + dtrs.getString("element").trim();

		} catch (SQLException e) {
			String message = "SQL Error: " + e;
			JOptionPane.showMessageDialog(null, message, "Error",
					JOptionPane.ERROR_MESSAGE);
		}
		return tt;
	}

	private scKeyboard kb = null;

	private DB db = null;

	private RDB rdb = null;

	private TreeMap map = null;

	private Color lightBlueColor = new Color(204, 255, 255);

	private Color yellowColor = new Color(250, 251, 206);

	private Color lightGreenColor = new Color(204, 255, 204);

	/**
	 * value is both the input shown when the dialog opens and the output after it closes. tip is
	 * replaced by assignToolTip only when searchtip is non-empty.
	 */
	public String value = "", value2 = "", valuename = "Value:",
			valuename2 = "Value2:", tip = "Enter Value Here to Return to Table",
			searchtip = "", tip2 = "Enter Second Value Here to Return to Table";

	public Color panelbg = new Color(102, 153, 153);

}
