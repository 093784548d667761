/*
 * Shows a frame with a toolbar and a 50-row table whose column headers and cell values come from
 * an interchangeable schedule type. The 4X4 and 2X8 buttons each open a modal dialog with a year
 * field, from/to date fields and a grid of check boxes. Pressing Ok there installs the matching
 * schedule type into the frame's table model, which makes the table rebuild its columns. Until
 * then the model uses a blank seven-column placeholder. The dialogs reach the model through the
 * frame passed to their constructors.
 */
package pams.grades;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.table.AbstractTableModel;

import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;

public class grGradeAudit extends JFrame {
	/**
	 * The table's model. addTable replaces the instance built in the constructor, so this ends up
	 * holding the one the table's sorter wraps.
	 */
	private ScheduleTypeTableModel sttm = null;
	private JTable table = null;
public grGradeAudit() {
	super();
	sttm = new ScheduleTypeTableModel();

	JToolBar toolbar = new JToolBar();
	addButtons(toolbar);
	toolbar.setFloatable(false);
	JPanel contentPane = new JPanel(new BorderLayout());

	contentPane.add(toolbar, "North");
	// Must run before the JScrollPane below is made, because it is what assigns the table field.
	addTable();
	contentPane.add(new JScrollPane(table), "Center");
	setContentPane(contentPane);

	setSize(640,480);
	show();
}
/**
 * Dialogs call this on their Ok action; setScheduleType on the returned model changes what the
 * table shows.
 */
protected ScheduleTypeTableModel getScheduleTypeTableModel() {
	return sttm;
}
protected void addButtons(JToolBar toolbar) {
	JButton fourByFourButton = null;
	JButton twoByEightButton = null;
	fourByFourButton = new JButton("  4X4  ");
	twoByEightButton = new JButton("  2X8  ");
	fourByFourButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			// The dialog is modal and shows itself in its constructor, so this line blocks until
			// Ok or Cancel hides it, and the repaint then sees any new schedule type.
			new fourByFourScheduleDialog(grGradeAudit.this);
			grGradeAudit.this.repaint();
		}
	});
	twoByEightButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			new twoByEightScheduleDialog(grGradeAudit.this);
			grGradeAudit.this.repaint();
		}
	});
	toolbar.add(fourByFourButton);
	toolbar.add(twoByEightButton);
}
protected void addTable() {
	JPanel mainPanel = new JPanel();
	sttm = new ScheduleTypeTableModel();
	TableSorter sorter = new TableSorter(sttm);
	table = new JTable(sorter);
	sorter.addMouseListenerToHeaderInTable(table);
	// Asks for a viewport as large as the screen less 20 pixels each way; a 1280x1024 screen gives
	// 1260x1004.
	Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
	d.setSize(d.width - 20, d.height - 20);
	table.setPreferredScrollableViewportSize(d);
}
/**
 * Supplies headers and one value per cell. The header array sets the column count and names, and
 * the class of the row-0 value sets each column's class.
 */
private static abstract class ScheduleType {
	public abstract String[] getColumnHeaders();
	public abstract Object getValue(int x, int y);
}
public static class fourByFourScheduleType extends ScheduleType {
	fourByFourScheduleType() {
		super();
	}
	public String[] getColumnHeaders() {
		String[] foo = {"foo", "bar", "grok", "1", "2", "3", "4"};
		return foo;
	}
	/**
	 * Ignores both coordinates, so every cell is 5 and every column's class is Integer.
	 */
	public Object getValue(int x, int y) {
		return new Integer(5);
	}
}
public static class twoByEightScheduleType extends ScheduleType {
	twoByEightScheduleType() {
		super();
	}
	public String[] getColumnHeaders() {
		String[] foo = {"bar", "grok", "1", "2", "3", "4"};
		return foo;
	}
	/**
	 * Every cell is 4; six headers give six columns, against seven for the 4X4 type.
	 */
	public Object getValue(int x, int y) {
		return new Integer(4);
	}
}
/**
 * Delegates columns and values to the current schedule type; the row count stays 50 whatever the
 * type.
 */
public static class ScheduleTypeTableModel extends AbstractTableModel {
	private ScheduleType scheduleType = null;
	ScheduleTypeTableModel(ScheduleType st) {
		super();
		setScheduleType(st);
	}
	ScheduleTypeTableModel() {
		super();
		// Placeholder with seven blank headers and blank string cells, so the table has a shape
		// before any Ok is pressed.
		setScheduleType(new ScheduleType() {
			public String[] getColumnHeaders() {
				String[] foo = {" ", " ", " ", " ", " ", " ", " "};
				return foo;
			}
			public Object getValue(int x, int y) {
				return " ";
			}
		});
	}
	public int getColumnCount() {
		return scheduleType.getColumnHeaders().length;
	}
	public int getRowCount() {
		return 50;
	}
	/**
	 * col must fall inside the header array; an index past its end throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getColumnName(int col) {
		String[] tmp = scheduleType.getColumnHeaders();
		return tmp[col];
	}
	/**
	 * Uses the class of the row-0 value: String for the placeholder, Integer for both schedule
	 * types. A type returning null there would throw NullPointerException here.
	 */
	public Class getColumnClass(int c) {
		return  getValueAt(0, c).getClass();
	}
	public Object getValueAt(int row, int col) {
		return scheduleType.getValue(row, col);
	}
	/**
	 * The structure-changed event is what makes the JTable rebuild its columns when the header
	 * count or names change; the data event alone would leave the old columns.
	 */
	public void setScheduleType(ScheduleType st) {
		scheduleType = st;
		fireTableDataChanged();
		fireTableStructureChanged();
	}
	public ScheduleType getScheduleType() {
		return scheduleType;
	}
}
/**
 * Eleven check boxes in a 3x5 grid; Ok installs twoByEightScheduleType and hides the dialog.
 */
private static class twoByEightScheduleDialog extends ScheduleDialog {
	/**
	 * Assigned in createCentrePane, which the superclass constructor calls before this
	 * constructor's body. The field has no initializer, so that assignment survives; adding one
	 * would overwrite it once the superclass constructor returns.
	 */
	private boolean[] checkBoxValues;
	twoByEightScheduleDialog(grGradeAudit frame) {
		super(frame);
		// okButton exists here because the superclass constructor already built the south pane.
		// The dialog is modal, so setVisible(true) below blocks until Ok or Cancel hides it.
		setButtonListener(okButton, new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				parent.getScheduleTypeTableModel().setScheduleType(new twoByEightScheduleType());
				setVisible(false);
			}
		});
		setSize(400,200);
		setVisible(true);
	}
	public JPanel createCentrePane() {
		checkBoxValues = new boolean[11];
		for (int i = 0; i < 11; i++) {
			checkBoxValues[i] = false;
		}
		// Eleven boxes plus four empty labels fill the 15 cells row by row: P1 to S1, then P4 to
		// S2, then Final and blanks.
		JPanel tmpPanel = new JPanel(new GridLayout(3, 5));
		final JCheckBox p1 = new JCheckBox("P1 ", false);
		final JCheckBox p2 = new JCheckBox("P2 ", false);
		final JCheckBox p3 = new JCheckBox("P3 ", false);
		final JCheckBox e1 = new JCheckBox("E1 ", false);
		final JCheckBox s1 = new JCheckBox("S1 ", false);
		final JCheckBox p4 = new JCheckBox("P4 ", false);
		final JCheckBox p5 = new JCheckBox("P5 ", false);
		final JCheckBox p6 = new JCheckBox("P6 ", false);
		final JCheckBox e2 = new JCheckBox("E2 ", false);
		final JCheckBox s2 = new JCheckBox("S2 ", false);
		final JCheckBox f = new JCheckBox("Final ", false);
		tmpPanel.add(p1);
		tmpPanel.add(p2);
		tmpPanel.add(p3);
		tmpPanel.add(e1);
		tmpPanel.add(s1);
		tmpPanel.add(p4);
		tmpPanel.add(p5);
		tmpPanel.add(p6);
		tmpPanel.add(e2);
		tmpPanel.add(s2);
		tmpPanel.add(f);
		tmpPanel.add(new JLabel(""));
		tmpPanel.add(new JLabel(""));
		tmpPanel.add(new JLabel(""));
		tmpPanel.add(new JLabel(""));
		
		// Each state change flips the matching slot. Every box starts unchecked, so the array
		// mirrors the boxes at indices 0 to 10 in the order P1, P2, P3, E1, S1, P4, P5, P6, E2,
		// S2, Final.
		ItemListener il = new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				Object source = e.getItemSelectable();
				if (source == p1) {
					checkBoxValues[0] = !checkBoxValues[0];
				} else if (source == p2) {
					checkBoxValues[1] = !checkBoxValues[1];
				} else if (source == p3) {
					checkBoxValues[2] = !checkBoxValues[2];
				} else if (source == e1) {
					checkBoxValues[3] = !checkBoxValues[3];
				} else if (source == s1) {
					checkBoxValues[4] = !checkBoxValues[4];
				} else if (source == p4) {
					checkBoxValues[5] = !checkBoxValues[5];
				} else if (source == p5) {
					checkBoxValues[6] = !checkBoxValues[6];
				} else if (source == p6) {
					checkBoxValues[7] = !checkBoxValues[7];
				} else if (source == e2) {
					checkBoxValues[8] = !checkBoxValues[8];
				} else if (source == s2) {
					checkBoxValues[9] = !checkBoxValues[9];
				} else if (source == f) {
					checkBoxValues[10] = !checkBoxValues[10];
				}
			}
		};
		p1.addItemListener(il);
		p2.addItemListener(il);
		p3.addItemListener(il);
		e1.addItemListener(il);
		s1.addItemListener(il);
		p4.addItemListener(il);
		p5.addItemListener(il);
		p6.addItemListener(il);
		e2.addItemListener(il);
		s2.addItemListener(il);
		f.addItemListener(il);
		return tmpPanel;
	}
}
/**
 * Twelve check boxes in four rows of numbered S, E and S boxes; Ok installs fourByFourScheduleType
 * and hides the dialog.
 */
private static class fourByFourScheduleDialog extends ScheduleDialog {
	/**
	 * Assigned during the superclass constructor, like the 2X8 dialog's array.
	 * checkBoxValues[i][j] is row i of the grid, with column 0 the numbered box, 1 the E box and 2
	 * the S box.
	 */
	private boolean[][] checkBoxValues;
	fourByFourScheduleDialog(grGradeAudit frame) {
		super(frame);
		setButtonListener(okButton, new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				parent.getScheduleTypeTableModel().setScheduleType(new fourByFourScheduleType());
				setVisible(false);
			}
		});
		setSize(400,200);
		setVisible(true);
	}
	public JPanel createCentrePane() {
		checkBoxValues = new boolean[4][3];
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 3; j++) {
				checkBoxValues[i][j] = false;
			}
		}
		JPanel tmpPanel = new JPanel(new GridLayout(4, 3));
		final JCheckBox s1 = new JCheckBox("S1 ", false);
		final JCheckBox e1 = new JCheckBox("E ", false);
		final JCheckBox se1 = new JCheckBox("S ", false);
		tmpPanel.add(s1);
		tmpPanel.add(e1);
		tmpPanel.add(se1);
		final JCheckBox s2 = new JCheckBox("S2 ", false);
		final JCheckBox e2 = new JCheckBox("E ", false);
		final JCheckBox se2 = new JCheckBox("S ", false);
		tmpPanel.add(s2);
		tmpPanel.add(e2);
		tmpPanel.add(se2);
		final JCheckBox s3 = new JCheckBox("S3 ", false);
		final JCheckBox e3 = new JCheckBox("E ", false);
		final JCheckBox se3 = new JCheckBox("S ", false);
		tmpPanel.add(s3);
		tmpPanel.add(e3);
		tmpPanel.add(se3);
		final JCheckBox s4 = new JCheckBox("S4 ", false);
		final JCheckBox e4 = new JCheckBox("E ", false);
		final JCheckBox se4 = new JCheckBox("S ", false);
		tmpPanel.add(s4);
		tmpPanel.add(e4);
		tmpPanel.add(se4);
		
		// Toggles like the 2X8 listener; for example, clicking E in the third row flips [2][1].
		ItemListener il = new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				Object source = e.getItemSelectable();
				if (source == s1) {
					checkBoxValues[0][0] = !checkBoxValues[0][0];
				} else if (source == e1) {
					checkBoxValues[0][1] = !checkBoxValues[0][1];
				} else if (source == se1) {
					checkBoxValues[0][2] = !checkBoxValues[0][2];
				} else if (source == s2) {
					checkBoxValues[1][0] = !checkBoxValues[1][0];
				} else if (source == e2) {
					checkBoxValues[1][1] = !checkBoxValues[1][1];
				} else if (source == se2) {
					checkBoxValues[1][2] = !checkBoxValues[1][2];
				} else if (source == s3) {
					checkBoxValues[2][0] = !checkBoxValues[2][0];
				} else if (source == e3) {
					checkBoxValues[2][1] = !checkBoxValues[2][1];
				} else if (source == se3) {
					checkBoxValues[2][2] = !checkBoxValues[2][2];
				} else if (source == s4) {
					checkBoxValues[3][0] = !checkBoxValues[3][0];
				} else if (source == e4) {
					checkBoxValues[3][1] = !checkBoxValues[3][1];
				} else if (source == se4) {
					checkBoxValues[3][2] = !checkBoxValues[3][2];
				}
			}
			// Prints the matrix as four lines of three 1 or 0 tokens.
			void printMatrix() {
				for (int i = 0; i < 4; i++) {
					for (int j = 0; j < 3; j++) {
						System.out.print(checkBoxValues[i][j] ? "1 " : "0 ");
					}
					System.out.println();
				}
			}
		};
		s1.addItemListener(il);
		e1.addItemListener(il);
		se1.addItemListener(il);

		s2.addItemListener(il);
		e2.addItemListener(il);
		se2.addItemListener(il);

		s3.addItemListener(il);
		e3.addItemListener(il);
		se3.addItemListener(il);

		s4.addItemListener(il);
		e4.addItemListener(il);
		se4.addItemListener(il);

		return tmpPanel;
	}
}
/**
 * Modal base dialog. Its constructor adds the north pane (year and dates), the subclass's centre
 * pane and the south pane (Ok and Cancel) in that order. Subclasses then attach the Ok action and
 * set size and visibility.
 */
private static abstract class ScheduleDialog extends JDialog {
	private JTextField fromField = null;
	private JTextField toField = null;
	protected JButton okButton = null;
	private JTextField yearField = null;
	private JButton cancelButton = null;
	protected grGradeAudit parent = null;
	ScheduleDialog(grGradeAudit frame) {
		super(frame, true);
		parent = frame;
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(createNorthPane(), "North");
		// Runs before the subclass constructor body, so createCentrePane may only rely on state it
		// creates itself.
		getContentPane().add(createCentrePane(), "Center");
		getContentPane().add(createSouthPane(), "South");
	}
	public abstract JPanel createCentrePane();
	public JButton getOkButton() {
		return okButton;
	}
	public JPanel createSouthPane() {
		JPanel retpane = new JPanel();
		okButton = new JButton("Ok");
		cancelButton = new JButton("Cancel");
		retpane.add(okButton);
		retpane.add(cancelButton);
		// Cancel only hides the dialog. Ok gets no listener here and does nothing until a subclass
		// adds one.
		setButtonListener(cancelButton, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setVisible(false);
			}
		});
		return retpane;
	}
	public void setButtonListener(JButton b, ActionListener al) {
		b.addActionListener(al);
	}
	public JPanel createNorthPane() {
		fromField = new JTextField(8);
		toField = new JTextField(8);
		yearField = new JTextField(4);
		JLabel year = new JLabel("Year : ");
		JLabel from = new JLabel("From : ");
		JLabel to = new JLabel("To : ");

		// create the SimpleDateFormat.
		SimpleDateFormat formatter =
			new SimpleDateFormat ("MM/dd/yyyy");

		// Both date fields start at today's date as month/day/four-digit year; the year field
		// starts empty.
		Date currentDay = new Date();
		fromField.setText(formatter.format(currentDay));
		toField.setText(formatter.format(currentDay));

		// A press in either date field runs showDate on that field, rewriting its text in place.
		fromField.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				showDate(fromField);
			}
		});
		toField.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				showDate(toField);
			}
		});


		JPanel pane = new JPanel();
		pane.add(year);
		pane.add(yearField);
		pane.add(from);
		pane.add(fromField);
		pane.add(to);
		pane.add(toField);
		return pane;
	}
	/**
	 * Normalises the field's text, then writes back the result of the GetADate, FormatDate and
	 * makeDate chain. Six characters are split 2/2/2 and eight slash-free characters 2/2/4, so
	 * "12345678" becomes "12/34/5678"; any other length passes through as it is.
	 */
	public void showDate(JTextField datetxt)
		{
			String curDateStr;
			curDateStr = datetxt.getText();
			// MMddyy: insert slashes
			if (curDateStr.length() == 6) {
				String month = curDateStr.substring (0,2);
				String day = curDateStr.substring (2,4);
				String year = curDateStr.substring (4,6);
				curDateStr = month+"/"+day+"/"+year;
			}
			// MMddyyyy: insert slashes
			else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
				String month = curDateStr.substring (0,2);
				String day = curDateStr.substring (2,4);
				String year = curDateStr.substring (4,8);
				curDateStr = month+"/"+day+"/"+year;
			}
			// Trimming comes after the length tests, so a leading space plus six digits (seven
			// characters) is not split.
			if (curDateStr != null) {
				curDateStr = curDateStr.trim();
			}

			GetADate newDate = new GetADate(curDateStr);
			String newDateStr = newDate.UsersInputDate;
			// A null result from GetADate becomes an empty string before FormatDate sees it.
			if (newDateStr == null) {
				newDateStr = "";
			}

			FormatDate fd = new FormatDate(newDateStr);
			String formDateStr = fd.returnFormattedDate;
			String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
			datetxt.setText(finDateStr);
		}
	/**
	 * These getters return the raw field text with no parsing or checking.
	 */
	public String getFromDate() {
		return fromField.getText();
	}
	public String getYear() {
		return yearField.getText();
	}
	public String getToDate() {
		return toField.getText();
	}
}
}
