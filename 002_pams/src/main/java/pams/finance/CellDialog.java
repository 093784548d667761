/*
 * Edits one cell of a project-by-district sales grid stored in the dsales table, where each row is
 * keyed by project, associated district and year. Fill_Dialog must run first. It records which
 * cell is open, loads the stored row into the Prev and Current fields, and keeps the baseline
 * amount, cost and hash total that the key listeners use to preview totals while the user types.
 * Save writes the fields back with an UPDATE, or an INSERT when no row matched. It also builds a
 * display string, ticks a shared changed flag and copies the values into static grids that every
 * instance shares. The other constructors build no UI and instead run bulk row creation or a year
 * rollover on the same table.
 */
package pams.finance;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileReader;
import java.io.LineNumberReader;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.KeyWatcher;
import pams.misc.PAMSLabel;
import pams.ui.UIButton;

/**
 * Dialog for viewing and editing one project/district cell of the district sales schedule.
 */
public class CellDialog extends JDialog implements ActionListener, WindowListener
{
	// Variables
	private String CurrentYear = "";
	/**
	 * Ticked on save so the caller can tell that a cell changed; the UI constructor replaces this
	 * default box with the caller's own.
	 */
	private JCheckBox changeBox = new JCheckBox();
	/**
	 * District names indexed by grid row, read through getDistrict.
	 */
	private Vector districtV = new Vector(1, 1);
	/**
	 * Project names indexed by grid column, read through getProject.
	 */
	private Vector projectV = new Vector(1, 1);
	private Connection con = null;
	/**
	 * Wraps con and is used for the unparameterised statements and for QueryTime's prepared
	 * statements, while the parameterised Update prepares directly on con.
	 */
	private DataLink dlink = null;
	private Master master = null;

	// Constructors
	// This is our normal constructor.
	public CellDialog(JCheckBox ChangeBox, Vector districtVs, Vector projectVs, Frame frame, String title, boolean modal, String Year, String SchoolNumber, Connection rcon, Master m) {
		// Builds the layout only. No cell is shown until Fill_Dialog runs, and Fill_Dialog needs
		// the vectors passed here to map a column and row to project and district names.
		super(frame, title, modal);
		master   = m;
		con      = rcon;
		dlink    = new DataLink(con);
		
		CurrentYear = Year;
		changeBox = ChangeBox;
		districtV = districtVs;
		projectV = projectVs;

		setResizable(true);
		getContentPane().setLayout(borderLayout1);
		setBounds(75, 75, 300, 200);
		// New text fields replace the ones from the field initialisers, so the listeners and
		// layout below bind to these instances.
		PrevAmt = new JTextField();
		PrevCost = new JTextField();
		CurrentAmt = new JTextField();
		CurrentCost = new JTextField();
		NowAmt = new JTextField();
		NowCost = new JTextField();

		CurrPayDateT = new JTextField();
		CurrPayAmountT = new JTextField();

		// Cleared so this new instance can save once; see the guard in actionPerformed.
		passed = false;
		JPanel SetupTitlePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		// Four rows: column headings, previous year, current year and new purchase. Each data row
		// holds a label, quantity, cost, pay date, pay amount and a clear button.
		JPanel SetupCenterPanel = new JPanel(new GridLayout(4, 1));
		SetupPanel.setBackground(panelbg);
		JPanel TitleRow = new JPanel(new GridLayout(1, 6));
		JPanel Row1 = new JPanel(new GridLayout(1, 6));
		JPanel Row2 = new JPanel(new GridLayout(1, 6));
		JPanel Row3 = new JPanel(new GridLayout(1, 6));
		TitleRow.setBackground(panelbg);
		Row1.setBackground(panelbg);
		Row2.setBackground(panelbg);
		Row3.setBackground(panelbg);

		SetupCenterPanel.setBackground(panelbg);
		SetupPanel.add(SetupTitlePanel, BorderLayout.NORTH);
		SetupPanel.add(SetupCenterPanel, BorderLayout.CENTER);
		SetupPanel.add(SetupBottomPanel, BorderLayout.SOUTH);
		SetupPanel.setSize(new Dimension(350, 250));
		SetupBottomPanel.setBackground(panelbg);

		SetupTitlePanel.setBackground(panelbg);

		// Editing the current amount directly sets its cost from the per-unit cost, and the title
		// shows the hash total moved by the change from the loaded amount. Example: costfloat 2.5,
		// FirstCurrentInt 10, HashFloat 100; typing 14 gives CurrentCost $35.00 and a title total
		// of 100 + (14 - 10) * 2.5 = $110.00.
		CurrentAmt.addKeyListener(new java.awt.event.KeyListener() {
			public void keyPressed(KeyEvent fe) {
			}

			public void keyTyped(KeyEvent fe) {
			}

			public void keyReleased(KeyEvent fe) {
				String NowAmountS = CurrentAmt.getText();
				int HoldInt = TurnInt(NowAmountS);
				System.out.println("Amount: " + HoldInt + " Cost: " + costfloat);
				float DifferenceCost = HoldInt * costfloat;
				Float Converter = new Float(DifferenceCost);
				CurrentCost.setText(FormatString(Converter.toString()));

				int Temper = HoldInt - FirstCurrentInt;
				System.out.println("Float: " + Converter);
				DifferenceCost = Temper * costfloat;

				float tempHashFloat = FirstCost + DifferenceCost;
				Float Hasher = new Float(tempHashFloat);
				String Title = "";
				tempHashFloat = HashFloat + DifferenceCost;
				Hasher = new Float(tempHashFloat);
				Title = "Cell Data:  Current Hash Total: " + FormatString(Hasher.toString());
				setTitle(Title);
			}
		});

		// Typing a new purchase quantity previews the whole cell. NowCost is quantity times
		// per-unit cost, and CurrentAmt and CurrentCost become the loaded baseline plus the new
		// purchase. The title shows the hash total plus the new cost. Example: FirstCurrentInt 10,
		// FirstCost 25.0 and costfloat 2.5; typing 4 gives NowCost $10.00, CurrentAmt 14,
		// CurrentCost $35.00 and a title of HashFloat + 10.
		NowAmt.addKeyListener(new java.awt.event.KeyListener() {
			public void keyPressed(KeyEvent fe) {
			}

			public void keyTyped(KeyEvent fe) {
			}

			public void keyReleased(KeyEvent fe) {
				String NowAmountS = NowAmt.getText();
				System.out.println("NowAmountS : " + NowAmountS);
				// Same normalising as TurnInt: null or empty counts as zero, and one leading $ is
				// dropped before trimming.
				if (NowAmountS != null) {
					if (NowAmountS.equals("")) {
						NowAmountS = "0";
					}
					else {
						if (NowAmountS.charAt(0) == '$') {
							NowAmountS = NowAmountS.substring(1, NowAmountS.length());
						}
						NowAmountS = NowAmountS.trim();
					}
				}
				else {
					NowAmountS = "0";
				}

				// The digits are read right to left with a running place counter, exactly as in
				// TurnInt.
				int finalInt = 0;
				int lastMultiTen = 0;
				int loopCount = 0;
				// Get Current Number from TextField
				for (int i = NowAmountS.length() - 1; i > -1; i--) {
					loopCount++;
					char tempChar = NowAmountS.charAt(i);
					int tempInt = TurnNumber(tempChar);
					finalInt = MultiTen(loopCount, tempInt) + lastMultiTen;
					lastMultiTen = finalInt;
				}

				float HoldFloat = costfloat * finalInt;
				float Difference = HoldFloat + FirstCost;
				Float Converter = new Float(Difference);
				System.out.println("HoldFloat: " + HoldFloat + " Difference: " + Converter);
				CurrentCost.setText(FormatString(Converter.toString()));

				float DifferenceCost = finalInt * costfloat;
				Converter = new Float(DifferenceCost);
				System.out.println(" DifferenceCost: " + Converter.toString());
				NowCost.setText(FormatString(Converter.toString()));
				// NowAmt and NowCost show only the new purchase, while
				// CurrentAmt shows the stored amount plus the new purchase.
				Integer TempInt = new Integer(FirstCurrentInt + finalInt);
				// CurrentAmt is rebuilt from the baseline rather than from its own text, so
				// repeated key releases do not pile up.
				CurrentAmt.setText(TempInt.toString());

				float tempHashFloat = HashFloat + DifferenceCost;
				System.out.println("tempHashFloat: " + tempHashFloat);
				Float Hasher = new Float(tempHashFloat);
				String Title = "Cell Data:  Current Hash Total: " + FormatString(Hasher.toString());
				setTitle(Title);
			}
		});

		PAMSLabel Prev = new PAMSLabel("  Prev Yr Purch", "", false, false);
		Prev.setToolTipText("Previous Year Purchases");
		PAMSLabel Current = new PAMSLabel("  Current Yr", "helpfindistsales", false, false);
		PAMSLabel Now = new PAMSLabel("  New Purchase", "helpfindistsales", false, false);
		Current.setToolTipText(" Current Year Purchases");
		Now.setToolTipText("New Purchases");

		Prev.setForeground(Color.black);
		Current.setForeground(Color.black);
		Now.setForeground(Color.black);
		PrevAmt.setHorizontalAlignment(JTextField.RIGHT);
		NowAmt.setHorizontalAlignment(JTextField.RIGHT);
		CurrentAmt.setHorizontalAlignment(JTextField.RIGHT);
		PrevCost.setHorizontalAlignment(JTextField.RIGHT);
		NowCost.setHorizontalAlignment(JTextField.RIGHT);
		CurrentCost.setHorizontalAlignment(JTextField.RIGHT);

		CurrPayDateT.setHorizontalAlignment(JTextField.RIGHT);
		CurrPayAmountT.setHorizontalAlignment(JTextField.RIGHT);

		PrevPayDateT.setHorizontalAlignment(JTextField.RIGHT);
		PrevPayAmountT.setHorizontalAlignment(JTextField.RIGHT);

		SetupTitlePanel.add(Title);
		TitleRow.add(Qty);
		TitleRow.add(Cost);
		TitleRow.add(Date);
		TitleRow.add(Amount);

		Row1.add(Prev);
		Row2.add(Current);
		Row3.add(Now);

		Row1.add(PrevAmt);
		Row1.add(PrevCost);
		Row1.add(PrevPayDateT);
		Row1.add(PrevPayAmountT);

		Row2.add(CurrentAmt);
		Row2.add(CurrentCost);
		Row2.add(CurrPayDateT);
		Row2.add(CurrPayAmountT);

		Row3.add(NowAmt);
		Row3.add(NowCost);
		// Empty labels fill the pay date and pay amount slots, which have no new-purchase
		// counterpart, so the grid columns stay aligned.
		Row3.add(new PAMSLabel());
		Row3.add(new PAMSLabel());

		ClearPrev.addActionListener(this);
		ClearCurrent.addActionListener(this);
		ClearNew.addActionListener(this);
		ClearPrev.setToolTipText("Clear Previous Values");
		ClearCurrent.setToolTipText("Clear Current Values");
		ClearNew.setToolTipText("Clear New Values");
		ClearPrev.setBackground(panelbg);
		ClearCurrent.setBackground(panelbg);
		ClearNew.setBackground(panelbg);
		Row1.add(ClearPrev);
		Row2.add(ClearCurrent);
		Row3.add(ClearNew);

		SetupCenterPanel.add(TitleRow);
		SetupCenterPanel.add(Row1);
		SetupCenterPanel.add(Row2);
		SetupCenterPanel.add(Row3);

		SaveData.addActionListener(this);
		CancelData.addActionListener(this);
		SaveData.setBackground(panelbg);
		CancelData.setBackground(panelbg);

		JLabel Blank = new JLabel("   ");
		JLabel Blank2 = new JLabel("   ");
		ResetCell.addActionListener(this);
		ResetCell.setBackground(panelbg);
		Blank.setBackground(panelbg);

		SetupCenterPanel.setBorder(null);
		SetupBottomPanel.setBorder(null);
		SetupBottomPanel.add(CancelData);
		SetupBottomPanel.add(Blank);
		SetupBottomPanel.add(SaveData);
		SetupBottomPanel.add(Blank2);
		SetupBottomPanel.add(ResetCell);
		getContentPane().add(SetupTitlePanel, BorderLayout.NORTH);
		getContentPane().add(SetupCenterPanel, BorderLayout.CENTER);
		getContentPane().add(SetupBottomPanel, BorderLayout.SOUTH);

		try {
			pack();
		} catch (Exception sqle) {
			String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
			System.out.println(message3);
			sqle.printStackTrace();
		}
	}

	// This is our default constructor
	public CellDialog() {
	}

	/**
	 * Returns the trimmed project name for a grid column. It returns an empty string when the
	 * index is outside the vector, since Vector.elementAt throws ArrayIndexOutOfBoundsException
	 * for that. It also returns an empty string when the vector or the entry is null.
	 */
	public String getProject(int x) {
		String project = "";
		try {
			try {
				project = projectV.elementAt(x).toString().trim();
			} catch (ArrayIndexOutOfBoundsException aioobe) {
			}
		} catch (NullPointerException npe) {
		}
		return project;
	}

	/**
	 * Row counterpart of getProject, with the same empty result for a missing or null entry.
	 */
	public String getDistrict(int y) {
		String district = "";
		try {
			try {
				district = districtV.elementAt(y).toString().trim();
			} catch (ArrayIndexOutOfBoundsException aioobe) {
			}
		} catch (NullPointerException npe) {
		}
		return district;
	}

	/**
	 * Dispatches on the button that fired. Reset reloads the cell from the database, Cancel hides
	 * without saving, each Clear button blanks one row, and Save writes the cell.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == ResetCell) {
			Reset_Cell();
		}
		else if (e.getSource() == CancelData) {
			// hide keeps the instance, its fields and its passed flag as they are.
			hide();
		}
		else if (e.getSource() == ClearPrev) {
			// Blank pay fields become SQL NULL through prepSave when the cell is saved.
			PrevAmt.setText("0");
			PrevCost.setText("0.00");
			PrevPayDateT.setText("");
			PrevPayAmountT.setText("");
		}
		else if (e.getSource() == ClearCurrent) {
			CurrentAmt.setText("0");
			CurrentCost.setText("0.00");
			CurrPayDateT.setText("");
			CurrPayAmountT.setText("");
		}
		else if (e.getSource() == ClearNew) {
			// Clearing the new field shows the latest stored amounts again.
			NowAmt.setText("0");
			NowCost.setText("0.00");
			// Report to Current to show the current total, versus the just new
			// purchases.
			Integer Converts = new Integer(NowAmtmap[CurrentColumn][CurrentRow]);
			// NowAmtmap and NowCostmap hold the values loaded from dsales by Fill_Dialog or
			// Reset_Cell, so this restores the current row as stored and drops any typed new
			// purchase.
			CurrentAmt.setText(Converts.toString());
			Float Converts2 = new Float(NowCostmap[CurrentColumn][CurrentRow]);
			CurrentCost.setText(FormatString(Converts2.toString()));

			// The title goes back to the loaded hash total with no new cost added.
			Float Hasher = new Float(HashFloat);
			String Title = "Cell Data:  Current Hash Total: " + FormatString(Hasher.toString());
			setTitle(Title);
		}
		else if (e.getSource() == SaveData) {
			try {
				// Set before the passed check, so it is raised even when this instance has already
				// saved.
				DistrictSalesSchedule.ReadyFill = true;
			} catch (Exception exc) {
			}

			// passed is cleared only in the UI constructor and set below, so each dialog instance
			// saves at most once. Later Save clicks only raise ReadyFill.
			if (!passed) {
				System.out.println("entered save");
				int x = CurrentColumn;
				int y = CurrentRow;
				String PrevAmountS = PrevAmt.getText();
				String PrevCostS = PrevCost.getText();
				// The raw text goes into the static grids before any $ is removed, so PrevCostmapS
				// keeps the display form.
				PrevCostmapS[x][y] = PrevCostS;
				PrevAmtmapS[x][y] = PrevAmountS;
				// Eliminate $
				if (PrevCostS.length() > 0) {
					if (PrevCostS.charAt(0) == '$') {
						PrevCostS = PrevCostS.substring(1, PrevCostS.length());
					}
				}
				/********************PAINT PRINTED VALUE*****************************/
				// See if Painting is needed.
				String NowAmountS = CurrentAmt.getText();
				// The saved current-year values come from the Current row, which the NowAmt
				// listener has already set to baseline plus new purchase.
				String NowCostS = CurrentCost.getText();
				if (NowCostS.length() > 0) {
					if (NowCostS.charAt(0) == '$') {
						NowCostS = NowCostS.substring(1, NowCostS.length());
					}
				}
				// NowCostmapS gets the cost without its $, unlike PrevCostmapS above.
				NowCostmapS[x][y] = NowCostS;
				NowAmtmapS[x][y] = NowAmountS;

				// ToFloat returns 0 for unreadable text, which sends the cell to the zero-cost
				// branch below.
				NowCostmap[x][y] = ToFloat(NowCostS);
				System.out.println("Cell Dialog:  Now Cost: " + NowCostS + "   Float: " + NowCostmap[x][y] + " Row: " + y + " Column: " + x);
				if (NowCostmap[x][y] > 0) { // i.e. this is a print cost cell
					// A missing previous amount is recorded as "0" in the shared grid, so the
					// check that follows always sees a value.
					if (PrevAmtmapS[CurrentColumn][CurrentRow] == null || (PrevAmtmapS[CurrentColumn][CurrentRow]).equals("")) {
						PrevAmtmapS[CurrentColumn][CurrentRow] = "0";
					}

					// TrueValue is built as text:column:row. With cost 35.00 at column 3 and row 7
					// it becomes "35.00:3:7". It becomes "P 35.00:3:7" when a nonzero
					// previous-year amount is recorded.
					if (PrevAmtmapS[CurrentColumn][CurrentRow].equals("0")) {
						if (NowCostS.equals("")) {
							DistrictSalesSchedule.TrueValue = "  :" + x + ":" + y;
						}
						else {
							DistrictSalesSchedule.TrueValue = NowCostS + ":" + x + ":" + y;
						}
					}
					else {
						DistrictSalesSchedule.TrueValue = "P " + NowCostS + ":" + x + ":" + y;
					}
				}
				else {
					if (PrevAmtmapS[CurrentColumn][CurrentRow] == null || (PrevAmtmapS[CurrentColumn][CurrentRow]).equals("")) {
						PrevAmtmapS[CurrentColumn][CurrentRow] = "0";
					}

					// Zero-cost cells carry no amount text, only the optional P marker, as in "  P
					// :3:7".
					if (PrevAmtmapS[CurrentColumn][CurrentRow].equals("0")) {
						DistrictSalesSchedule.TrueValue = "  :" + x + ":" + y;
					}
					else {
						DistrictSalesSchedule.TrueValue = "  P   :" + x + ":" + y;
					}
				}
				/**********************DONE PAINT PRINTED*****************************/

				System.out.println("Now Cost: in District: " + DistrictSalesSchedule.TrueValue);
				// Tells the caller, through the shared check box, that a cell changed.
				changeBox.setSelected(true);

				// Set before the database writes, so even a failed write blocks a second save from
				// this instance.
				passed = true;
				String DSPROJECT = getProject(x);
				String DSDISTRICT = getDistrict(y);
				// Empty amounts and costs are written as "0", while the pay fields become NULL
				// through prepSave instead.
				if (NowAmountS.equals("")) {
					NowAmountS = "0";
				}
				if (PrevAmountS.equals("")) {
					PrevAmountS = "0";
				}
				if (PrevCostS.equals("")) {
					PrevCostS = "0";
				}
				if (NowCostS.equals("")) {
					NowCostS = "0";
				}

				String curdateS = prepSave(CurrPayDateT.getText());
				String prevdateS = prepSave(PrevPayDateT.getText());
				String curAmountS = prepSave(CurrPayAmountT.getText());
				String prevAmountS = prepSave(PrevPayAmountT.getText());

				String UpdateS =
				"UPDATE dsales SET dsnewamt = ?, dsprevamt = ?, dsyear = ?, dsprevcost = ?, dsnewcost = ?, dsnewpaydate = ?," +
				" dsnewpayamount = ?, dsprevpaydate = ?, dsprevpayamount = ? WHERE dsproject = ? and dsassociated = ? and dsyear = ?";
				// The parameters follow the placeholder order, with CurrentYear bound twice: once
				// as a SET value and once in the WHERE. Update returns 0 both when no row matches
				// and when the statement throws, so either case leads to the INSERT.
				if (Update(UpdateS, new String[] { NowAmountS, PrevAmountS, CurrentYear, PrevCostS, NowCostS, curdateS, curAmountS, prevdateS, prevAmountS, DSPROJECT, DSDISTRICT, CurrentYear }) == 0) {
					// No dsales row for this project, district and year yet, so insert one.
					String insertS = "insert into dsales (dsnewamt, dsprevamt, dsyear, dsprevcost, dsnewcost, dsnewpaydate, dsnewpayamount, dsprevpaydate, dsprevpayamount, dsproject, dsassociated) " + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
					Update(insertS, new String[] { NowAmountS, PrevAmountS, CurrentYear, PrevCostS, NowCostS, curdateS, curAmountS, prevdateS, prevAmountS, DSPROJECT, DSDISTRICT });
				}
				System.out.println(UpdateS);

				// The second write records only the new-purchase quantity and cost on this same
				// cell's row, and only when the typed quantity is positive.
				NowAmountS = NowAmt.getText();
				NowCostS = NowCost.getText();
				UpdateS = "UPDATE dsales SET ";
				if (NowCostS.length() > 0 && NowCostS.charAt(0) == '$') {
					NowCostS = NowCostS.substring(1, NowCostS.length());
				}
				int PrintingQuantity = TurnInt(NowAmountS);
				if (PrintingQuantity > 0) {
					UpdateS += "dsmoreamt = ?";
					float PrintingCost = ToFloat(NowCostS);
					String[] moreValues;
					// dsmorecost is added only for a positive cost, and the value list is built to
					// match whichever placeholders were appended. Example: quantity 4 and cost
					// 10.00 bind 4, 10.00, project, year, district.
					if (PrintingCost > 0) {
						UpdateS += ", dsmorecost = ? ";
						moreValues = new String[] { NowAmountS, NowCostS, DSPROJECT, CurrentYear, DSDISTRICT };
					}
					else {
						moreValues = new String[] { NowAmountS, DSPROJECT, CurrentYear, DSDISTRICT };
					}
					UpdateS += " WHERE dsproject = ? and dsyear = ? and dsassociated = ?";
					Update(UpdateS, moreValues);
					System.out.println(UpdateS);
				}
				// The dialog hides after saving whether or not either write reported rows.
				hide();
			}
		}
	}

	/**
	 * Parses a whole quantity. Null or empty gives 0; otherwise one leading $ is dropped and the
	 * text trimmed. The digits are then read right to left, each scaled by MultiTen for its place
	 * and added to the running total. Example: "123" gives 3, then 20 + 3 = 23, then 100 + 23 =
	 * 123. MultiTen gives 0 past the seventh place, so only the last seven characters count. A
	 * non-digit counts as -1 times its place.
	 */
	public int TurnInt(String CurrentAmountS) {
		if (CurrentAmountS != null) {
			if (CurrentAmountS.equals("")) {
				CurrentAmountS = "0";
			}
			else {
				if (CurrentAmountS.charAt(0) == '$') {
					CurrentAmountS = CurrentAmountS.substring(1, CurrentAmountS.length());
				}
				CurrentAmountS = CurrentAmountS.trim();
			}
		}
		else {
			CurrentAmountS = "0";
		}
		// At this point, we're ready to compute.
		int finalInt = 0;
		int lastMultiTen = 0;
		int loopCount = 0;
		for (int i = CurrentAmountS.length() - 1; i > -1; i--) {
			loopCount++;
			char tempChar = CurrentAmountS.charAt(i);
			int tempInt = TurnNumber(tempChar);
			finalInt = MultiTen(loopCount, tempInt) + lastMultiTen;
			lastMultiTen = finalInt;
		}
		return finalInt;
	} // End of the TurnInt method.

	// Parses a cost string, returning 0 when it cannot be read.
	private float ToFloat(String CurrentCostS) {
		// StringUtil.scrub runs first, then every $ is removed, so "$12.50" parses to 12.5. Any
		// exception during these steps yields 0.
		float finalfloat = 0f;
		try {
			CurrentCostS = StringUtil.scrub(CurrentCostS);
			CurrentCostS = CurrentCostS.replace("$", "");
			finalfloat = Float.parseFloat(CurrentCostS);
		} catch (Exception e) {
			finalfloat = 0f;
		}
		
		return finalfloat;
	}

	/**
	 * Inserts an empty dsales row carrying only the project, district and CurrentYear keys. SQL
	 * errors are printed and not rethrown.
	 */
	private void Create_Cell(String DSPROJECT, String DSDISTRICT) {
		String InsertS = "INSERT INTO dsales (dsproject, dsassociated, dsyear) VALUES ('" + DSPROJECT + "', '" + DSDISTRICT + "', '" + CurrentYear + "')";
		try {
			dlink.execute(InsertS, false);
		} catch (SQLException e) {
			SQLException ex = e;
			ex.printStackTrace();
			// getNextException walks the chain of SQLExceptions so that every message is printed.
			while (ex != null) {
				String message3 = "SQL Exception: " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}
		}
	}

	/**
	 * Reads a column from the current row of CentralQuery and trims it. A SQL NULL makes getString
	 * return null, so trim throws NullPointerException and the empty string is returned. SQL
	 * errors are printed and also give the empty string.
	 */
	private String getValue(String Field) {
		String temp = "";
		try {
			try {
				temp = CentralQuery.getString(Field).trim();
			} catch (NullPointerException npe) {
			}
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}
		return temp;
	}

	/**
	 * Constructor without UI, used by the bulk row methods. projectV and districtV keep their
	 * empty initial vectors here, so getProject and getDistrict give empty strings for every
	 * index.
	 */
	public CellDialog(String year, Connection rcon) {
		CurrentYear = year;
		con = rcon;
		dlink = new DataLink(con);
	}

	/**
	 * Runs the year rollover during construction, before anything else uses the instance.
	 */
	public CellDialog(String lastyear, String thisyear, Connection rcon) {
		con = rcon;
		dlink = new DataLink(con);
		updateNewYear(lastyear, thisyear);
	}

	/**
	 * For each last-year row with a non-null dsprevamt, updates this year's row for the same
	 * district and project. dsprevamt becomes last year's previous plus new amount, dsprevcost the
	 * same sum of costs, and dssuppamt is copied, or "0" if empty. Example: prev 5 and new 3 give
	 * dsprevamt 8; costs 20.00 and 12.00 give 32.00. Unparseable numbers count as zero. Rows are
	 * only updated, so this year's row must already exist.
	 */
	public void updateNewYear(String lastYear, String thisYear) {
		// Carry last year's amounts and costs forward into this year's rows.
		String SelectS = "SELECT dssuppamt, dsprevamt, dsprevcost, dsnewamt, dsnewcost, dsassociated, dsproject FROM dsales WHERE dsprevamt IS NOT NULL and dsyear = '" + lastYear + "'";
		Query(SelectS);
		System.out.println(lastYear);
		try {
			// first() positions on the first row, and the do-while handles it before each next()
			// moves on, so the first row is not skipped.
			CentralQuery.first();
			do {
				String supamt = getValue("dssuppamt");
				String prevamt = getValue("dsprevamt");
				String prevcost = getValue("dsprevcost");
				String newamt = getValue("dsnewamt");
				String newcost = getValue("dsnewcost");
				String district = getValue("dsassociated");
				String project = getValue("dsproject");
				int curamt = 0;
				// BigDecimal keeps the cost sum exact in decimal, unlike the float used in the
				// dialog.
				BigDecimal curcost = BigDecimal.ZERO;
				if (newamt.length() > 0) {
					try {
						curamt = Integer.parseInt(newamt);
					} catch (NumberFormatException nfe) {
					}
				}
				if (newcost.length() > 0) {
					try {
						curcost = new BigDecimal(newcost);
					} catch (NumberFormatException nfe) {
					}
				}
				int amount = 0;
				BigDecimal cost = BigDecimal.ZERO;
				if (prevamt.length() > 0) {
					try {
						amount = Integer.parseInt(prevamt);
					} catch (NumberFormatException nfe) {
					}
				}
				if (prevcost.length() > 0) {
					try {
						cost = new BigDecimal(prevcost);
					} catch (NumberFormatException nfe) {
					}
				}
				cost = cost.add(curcost);
				amount += curamt;
				boolean CarryCurrent = false;
				// A district whose name contains Sup or SUP also carries last year's new amount
				// and cost into this year's new columns. A match at position 0 does not count,
				// because indexOf returns 0 there.
				if (district.indexOf("Sup") > 0 || district.indexOf("SUP") > 0) {
					CarryCurrent = true;
				}
				if (supamt.length() < 1) {
					supamt = "0";
				}
				String UpdateS = "UPDATE dsales SET dsprevamt = ?, dsprevcost = ?, dssuppamt= ?";
				String[] values;
				if (CarryCurrent) {
					UpdateS += ", dsnewamt = ?, dsnewcost = ?";
					// The values follow the placeholder order: the SET columns first, then year,
					// district and project for the WHERE.
					values = new String[] { String.valueOf(amount), String.valueOf(cost), supamt, String.valueOf(curamt), String.valueOf(curcost), thisYear, district, project };
				}
				else {
					values = new String[] { String.valueOf(amount), String.valueOf(cost), supamt, thisYear, district, project };
				}
				UpdateS += " WHERE dsyear = ? and dsassociated = ? and dsproject = ?";
				Update(UpdateS, values);
				System.out.println(UpdateS);
			} while (CentralQuery.next());
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}
	}

	/**
	 * Runs a complete statement through DataLink and returns the affected row count. On
	 * SQLException it shows the message in an error dialog and returns 0.
	 */
	private int Update(String UpdateS) {
		int rows = 0;
		try {
			rows = dlink.executeUpdate(UpdateS, false);
		} catch (SQLException ex) {
			javax.swing.JOptionPane.showMessageDialog(this, ex.getMessage(), "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
			ex.printStackTrace();
		}
		
		return rows;
	}

	/**
	 * Binds every value as a string parameter in order, using SQL NULL of type VARCHAR for null
	 * entries such as those from prepSave, and returns the row count. The statement is closed in
	 * the finally block even on failure. An error shows a dialog and returns 0, which callers
	 * cannot tell apart from no matching row.
	 */
	private int Update(String UpdateS, String[] values) {
		int rows = 0;
		PreparedStatement ps = null;
		try {
			ps = con.prepareStatement(UpdateS);
			for (int i = 0; i < values.length; i++) {
				if (values[i] == null) {
					ps.setNull(i + 1, Types.VARCHAR);
				}
				else {
					ps.setString(i + 1, values[i]);
				}
			}
			rows = ps.executeUpdate();
		} catch (SQLException ex) {
			javax.swing.JOptionPane.showMessageDialog(this, ex.getMessage(), "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
			ex.printStackTrace();
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException ce) {
				}
			}
		}

		return rows;
	}

	/**
	 * Creates empty rows for project columns 2 through 22, each against district rows 0 through
	 * 59, for CurrentYear. An index beyond the vectors yields an empty name and is still inserted.
	 */
	public void create_AllCells() {
		String DSPROJECT = "";
		for (int i = 2; i < 23; i++) {// Columns
			DSPROJECT = getProject(i);
			Create_Column(DSPROJECT);
		}
	} // End of create_AllCells method

	private void Create_Column(String DSPROJECT) {
		String DSDISTRICT = "";
		// Each insert is its own statement, so a failing row is printed and the loop goes on to
		// the next district.
		for (int i = 0; i < 60; i++) {// Rows
			DSDISTRICT = getDistrict(i);
			String InsertS = "INSERT INTO dsales (dsproject, dsassociated, dsyear) VALUES ('" + DSPROJECT + "', '" + DSDISTRICT + "', '" + CurrentYear + "');";
			try {
				dlink.execute(InsertS, false);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
	}

	// This method pulls a district line from the JPAMS file disDistrict, and not
	// from the resource bundle.
	public String getDistrictBest(int find) {
		// Reads the first find lines of the file and returns the last one read, trimmed. find 3
		// returns the third line; find 0 or less returns an empty string. If the file ends early,
		// readLine returns null and trim throws, so the last line read is returned; any I/O error
		// is swallowed the same way. The path is relative to the working directory.
		String FileName = "txt//disDistrict.txt";
		String district = "";
		try {
			FileReader inFile = new FileReader(new File(FileName));
			LineNumberReader instream = new LineNumberReader(inFile);

			for (int i = 0; i < find; i++) {
				district = instream.readLine().trim();
			}
			instream.close();
			inFile.close();
		} catch (Exception ioe) {
		}
		return district;
	}

	private int ProjectCount = 0;
	private int DistrictCount = 0;

	/**
	 * Reloads the open cell. The new-purchase row is refilled from dssuppamt on the fixed-project
	 * row for this district. The current-year row and pay fields come from the cell's own row.
	 * NowAmtmap and NowCostmap are refreshed too, so a later Clear New restores these values. It
	 * relies on CurrentColumn, CurrentRow and costfloat having been set by Fill_Dialog.
	 */
	private void Reset_Cell() {
		String DSPROJECT = getProject(CurrentColumn);
		String DSDISTRICT = getDistrict(CurrentRow);

		// Column is the project, and row is the district.
		int x = CurrentColumn;
		int y = CurrentRow;

		// NowCost first shows one unit's cost; it is overwritten below if the lookup succeeds.
		Float Converter = new Float(costfloat);
		String newString = Converter.toString();
		NowCost.setText(FormatString(newString));
		DSDISTRICT = getDistrict(y);
		DSPROJECT = "JPAMS SUPPORT";

		String QueryNum = "SELECT dssuppamt FROM dsales  WHERE dsproject = ? and dsassociated = ? and dsyear = ?";
		QueryTime(QueryNum, DSPROJECT, DSDISTRICT, CurrentYear);
		Integer Converts;
		try {
			myRS.first();
			int temp = myRS.getInt("dssuppamt");
			Converts = new Integer(temp);
			NowAmt.setText(Converts.toString());
			// Example: dssuppamt 3 at cost 2.5 gives NowAmt "3" and NowCost "7.5". This text skips
			// FormatString, so it has no $ and no fixed decimals.
			float tempfloat = costfloat * temp;
			CostTimes = new Float(tempfloat);
			NowCost.setText(CostTimes.toString());
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}

		DSPROJECT = getProject(x);
		String QueryS = "SELECT dsnewamt, dsnewcost, dsprevpaydate, dsprevpayamount, dsnewpaydate, dsnewpayamount  FROM dsales WHERE dsproject = ? and dsassociated = ? and dsyear = ?";

		QueryTime(QueryS, DSPROJECT, DSDISTRICT, CurrentYear);
		// myRS is null only if no query on this instance has succeeded yet, because QueryTime
		// keeps the old result set when it fails.
		if (myRS == null) {
			String message1 = "Could not open table \"dsales\" \nPlease notify the database administrator.";
			return;
		}

		try {
			if (myRS == null) {
				String message2 = "The table \"dsales\" is empty. \nPlease notify the database administrator.";
			}
			else {
				// getInt and getFloat return 0 for SQL NULL, so a row with empty columns shows
				// zeros. With no matching row, first() finds nothing and the reads throw, which is
				// printed below.
				myRS.first();
				NowAmtmap[x][y] = myRS.getInt("dsnewamt");
				Converts = new Integer(NowAmtmap[x][y]);

				CurrentAmt.setText(Converts.toString());
				NowCostmap[x][y] = myRS.getFloat("dsnewcost");
				Float Converts2 = new Float(NowCostmap[x][y]);
				CurrentCost.setText(FormatString(Converts2.toString()));

				PrevPayDateT.setText(format(myRS.getString("dsprevpaydate")));
				PrevPayAmountT.setText(format(myRS.getString("dsprevpayamount")));
				CurrPayDateT.setText(format(myRS.getString("dsnewpaydate")));
				CurrPayAmountT.setText(format(myRS.getString("dsnewpayamount")));

			}
		} catch (SQLException sqlfe) {
			sqlfe.printStackTrace();
		}
	} // End of the Reset Cell method.

	/**
	 * Turns a null column value into an empty string and trims anything else.
	 */
	private String format(String data) {
		if (data == null)
			data = "";
		data = data.trim();
		return data;
	}

	/**
	 * Deletes every dsales row for all years, since there is no WHERE clause. Errors are only
	 * printed.
	 */
	private void Wipe_Out() {
		String WipeOutS = "DELETE FROM dsales";
		try {
			dlink.execute(WipeOutS, false);
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Inserts empty rows for one district across project columns 2 through 24. There is one
	 * statement per project, so a failure is printed and the remaining projects are still
	 * inserted.
	 */
	public void Create_Row(String DSDISTRICT) {
		String DSPROJECT = "";
		String InsertS = "";
		for (int i = 2; i < 25; i++) {// Columns
			DSPROJECT = getProject(i);
			InsertS = "INSERT INTO dsales (dsproject, dsassociated, dsyear) VALUES ('" + DSPROJECT + "', '" + DSDISTRICT + "', '" + CurrentYear + "')";
			try {
				dlink.execute(InsertS, false);
			} catch (SQLException ex) {
				ex.printStackTrace();
			}

		}
	} // End of create_Row method

	// Turns a digit character from the TextFields into its integer value, or -1
	// for anything that is not a digit.
	private int TurnNumber(char Number) {
		// TurnInt and the NowAmt listener multiply this result by the place value, so the -1 for a
		// non-digit lowers the total rather than being skipped.
		int returnedNumber = 0;
		switch (Number) {
		case '0':
			returnedNumber = 0;
			break;
		case '1':
			returnedNumber = 1;
			break;
		case '2':
			returnedNumber = 2;
			break;
		case '3':
			returnedNumber = 3;
			break;
		case '4':
			returnedNumber = 4;
			break;
		case '5':
			returnedNumber = 5;
			break;
		case '6':
			returnedNumber = 6;
			break;
		case '7':
			returnedNumber = 7;
			break;
		case '8':
			returnedNumber = 8;
			break;
		case '9':
			returnedNumber = 9;
			break;
		default:
			returnedNumber = -1;
		} // end of the switch
		return returnedNumber;
	} //end of the TurnNumber method.

	// This method is essentially a multiplying method where we can multiply the
	// element by the power of 10 representing its place on the number line.  This number
	// can them be summed with the place.  
	private int MultiTen(int i, int tempInt) {
		// Places 1 to 7 scale the digit by 10 to the power i - 1; any other place gives 0.
		// Example: MultiTen(3, 4) is 400.
		int finalInt = 0;
		switch (i) {
		case 1:
			finalInt = tempInt * 1;
			break;
		case 2:
			finalInt = tempInt * 10;
			break;
		case 3:
			finalInt = tempInt * 100;
			break;
		case 4:
			finalInt = tempInt * 1000;
			break;
		case 5:
			finalInt = tempInt * 10000;
			break;
		case 6:
			finalInt = tempInt * 100000;
			break;
		case 7:
			finalInt = tempInt * 1000000;
			break;
		default:
			finalInt = 0;
		}
		return finalInt;
	}

	private float MultiTens(int i, int tempInt) {
		// Float form of MultiTen, with the same places 1 to 7 and 0 outside them.
		float finalInt = 0F;
		switch (i) {
		case 1:
			finalInt = tempInt * 1f;
			break;
		case 2:
			finalInt = tempInt * 10f;
			break;
		case 3:
			finalInt = tempInt * 100f;
			break;
		case 4:
			finalInt = tempInt * 1000f;
			break;
		case 5:
			finalInt = tempInt * 10000f;
			break;
		case 6:
			finalInt = tempInt * 100000f;
			break;
		case 7:
			finalInt = tempInt * 1000000f;
			break;
		default:
			finalInt = 0F;
		}
		return finalInt;
	}

	private void register(JTextField ob) {
		// Registers the field with the KeyWatcher under check value 1.
		kw.addKeyCheck(ob, 1);
	}

	private void register(JTextField ob, int val) {
		// The overloads that take a dbfield delegate here or to the one-argument form, passing on
		// only the field and value.
		kw.addKeyCheck(ob, val);
	}

	private void register(JTextField ob, int val, String dbfield) {
		register(ob, val);
	}

	private void register(JTextField ob, String dbfield) {
		register(ob);
	}

	// Formats a float string as a dollar amount with two decimals,
	// also handling strings in exponent form.
	private String FormatString(String DollarValue) {
		// Plain form, which Float.toString uses below 10^7: keeps at most two decimals, pads to
		// two and prefixes $. Example: "12.5" becomes "$12.50" and "3.14159" becomes "$3.14".
		// Exponent form: the digits after E are summed into TenPower, and the mantissa characters
		// are collected one by one while scanning leftward. The decimal position is then shifted
		// by TenPower, and the result gets a "$ " prefix with a space.
		String FinalString = "";
		String HoldString = "";
		boolean PassedE = false;
		int TenPower = 0;
		int Tend = 1;
		int TrueDecimal = 0;
		for (int i = DollarValue.length() - 1; i > -1; i--) {
			char temp = DollarValue.charAt(i);
			HoldString = HoldString + DollarValue.charAt(i);
			if (temp == '.') {
				TrueDecimal = i;
			}
			if (temp == 'E') {
				PassedE = true;
			}
			else if (!PassedE) {
				// Exponent digits are read right to left with Tend as the place value, so "E10"
				// gives 0 * 1 + 1 * 10 = 10.
				TenPower += Tend * TenPowers(temp);
				Tend *= 10;
			}
			else if (temp != '.') {
				FinalString = FinalString + DollarValue.charAt(i);
			}
			else {
				FinalString = FinalString + DollarValue.charAt(i - 1);
				i = -1;
			}
		}
		if (!PassedE) {
			HoldString = DollarValue;
			// tempInts counts the characters after the decimal point: 0 gets ".00", 1 gets "0",
			// and more than 2 is cut back to two.
			int tempInts = HoldString.length() - 1 - TrueDecimal;
			if (tempInts > 2) {
				HoldString = DollarValue.substring(0, TrueDecimal + 3);
			}
			if (tempInts == 0) {
				HoldString = HoldString + ".00";
			}
			else if (tempInts == 1) {
				HoldString = HoldString + "0";
			}
			HoldString = "$" + HoldString;
			return HoldString;
		}
		TrueDecimal += TenPower;
		int tempInts = FinalString.length() - 1 - TrueDecimal;
		if (tempInts == 0) {
			FinalString = FinalString + ".00";
		}
		else if (tempInts == 1) {
			FinalString = FinalString.substring(0, TrueDecimal) + "." + FinalString.charAt(TrueDecimal) + "0";
		}
		else if (tempInts > 2) {
			FinalString = DollarValue.substring(0, TrueDecimal + 2);
		}
		FinalString = "$ " + FinalString;
		return FinalString;
	}

	// Value of a single exponent digit, or 0 for anything else.
	private int TenPowers(char temp) {
		// Unlike TurnNumber, a non-digit here gives 0 rather than -1, so it adds nothing to the
		// exponent.
		int TenPowered = 0;
		switch (temp) {
		case '1':
			TenPowered++;
			break;
		case '2':
			TenPowered += 2;
			break;
		case '3':
			TenPowered += 3;
			break;
		case '4':
			TenPowered += 4;
			break;
		case '5':
			TenPowered += 5;
			break;
		case '6':
			TenPowered += 6;
			break;
		case '7':
			TenPowered += 7;
			break;
		case '8':
			TenPowered += 8;
			break;
		case '9':
			TenPowered += 9;
			break;
		default:
			TenPowered = 0;
		}
		return TenPowered;
	}

	/**
	 * Window and action handler whose methods are empty.
	 */
	class DialogHandler extends WindowAdapter implements ActionListener {
		public void windowClosing(WindowEvent e) {
		}

		public void actionPerformed(ActionEvent e) {
		}
	}

	public void windowActivated(WindowEvent we) {
	}

	public void windowClosed(WindowEvent we) {
	}

	/**
	 * Closing the window only hides it, leaving the instance and its state in place, the same as
	 * Cancel.
	 */
	public void windowClosing(WindowEvent we) {
		hide();
	}

	public void windowDeactivated(WindowEvent we) {
	}

	public void windowDeiconified(WindowEvent we) {
	}

	public void windowIconified(WindowEvent we) {
	}

	public void windowOpened(WindowEvent we) {
	}

	/**
	 * Prepares the query through DataLink, binds every value as a string in order, and stores the
	 * result in myRS for Fill_Dialog and Reset_Cell to read. On SQLException the trace is printed
	 * and myRS keeps its previous result set, so callers then read the earlier query's rows.
	 */
	void QueryTime(String Query, String... values) {
		try {
			System.out.println(Query);
			PreparedStatement ps = dlink.prepareStatement(Query, false);
			for (int i = 0; i < values.length; i++)
				ps.setString(i + 1, values[i]);
			myRS = ps.executeQuery();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	}

	// Returns the value to store, or null for an empty value.
	private String prepSave(String data) {
		// Update binds a null value as SQL NULL of type VARCHAR, so a blank field clears the
		// column rather than storing an empty string.
		if (data.equals("")) {
			return null;
		}
		return data;
	}

	/**
	 * Must be called before the dialog is shown. It records which cell is open, with row as the
	 * district index and column as the project index. It parses districtCost as the per-unit cost
	 * and districtCount as the default quantity for the headings, then loads the cell's row.
	 * FirstCurrentInt and FirstCost keep the stored amount and cost as the baseline the key
	 * listeners add to. HashFloat is read from dsmorecost on the fixed-project row of the same
	 * district.
	 */
	public void Fill_Dialog(int row, int column, String districtCount, String districtCost) {
		CurrentColumn = column;
		CurrentRow = row;
		costfloat = ToFloat(districtCost);
		Cost.setText("    Cost ($) {" + costfloat + "}            ");
		int x = CurrentColumn;
		int y = CurrentRow;
		int AddingInt = TurnInt(districtCount);
		Qty.setText("    Quantity {" + AddingInt + "}          ");
		DSDISTRICT = getDistrict(CurrentRow);
		NowAmt.setText("");
		float addFloat = costfloat * AddingInt;
		// NowCost starts at one unit's cost, not at quantity times cost.
		CostTimes = new Float(costfloat);
		String insertCosts = FormatString(CostTimes.toString());
		NowCost.setText(insertCosts);
		// The project name picks the heading: two specific names get their own fixed labels, and
		// any other name is shown as it is.
		DSPROJECT = getProject(x);
		// Setting the Title for the data cell.
		if (DSPROJECT.equals("NEW ONE")) {
			Title.setText(DSDISTRICT + "  JFED FUN  " + "Data Cell");
		}
		else if (DSPROJECT.equals("NEW TWO")) {
			Title.setText(DSDISTRICT + "  JDISTACC  " + "Data Cell");
		}
		else {
			Title.setText(DSDISTRICT + "  " + DSPROJECT + "  " + "Data Cell");
		}

		String QueryS = "SELECT dsprevamt, dsnewamt, dsprevcost,dsnewcost, dsnewpaydate, dsnewpayamount, dsprevpaydate, dsprevpayamount FROM dsales WHERE dsproject = ? and dsassociated = ? and dsyear = ?";
		QueryTime(QueryS, DSPROJECT, DSDISTRICT, CurrentYear);

		if (myRS == null) {
			String message1 = "Could not open table \"dsales\" \nPlease notify the database administrator.";
			return;
		}

		try {
			if (myRS == null) {
				String message2 = "The table \"dsales\" is empty. \nPlease notify the database administrator.";
				System.out.println(message2);
			}

		} catch (Exception fe) {
		}
		try {
			// Any exception, including no matching row, leaves the fields and baselines holding
			// whatever they had before, since the catch below is empty.
			myRS.first();
			PrevAmtmap[x][y] = myRS.getInt("dsprevamt");
			Integer Converts = new Integer(PrevAmtmap[x][y]);
			PrevAmt.setText(Converts.toString());
			NowAmtmap[x][y] = myRS.getInt("dsnewamt");
			// Baseline for the NowAmt listener, which shows this value plus the typed quantity.
			FirstCurrentInt = NowAmtmap[x][y];
			Converts = new Integer(FirstCurrentInt);
			CurrentAmt.setText(Converts.toString());

			PrevCostmap[x][y] = myRS.getFloat("dsprevcost");
			Float Converts2 = new Float(PrevCostmap[x][y]);
			PrevCost.setText(FormatString(Converts2.toString()));
			NowCostmap[x][y] = myRS.getFloat("dsnewcost");
			FirstCost = NowCostmap[x][y];
			Converts2 = new Float(NowCostmap[x][y]);
			// NowCostmapS gets the unformatted float text here, while save writes the $-free
			// display text.
			NowCostmapS[x][y] = Converts2.toString();
			Converts2 = new Float(NowCostmap[x][y]);
			CurrentCost.setText(FormatString(Converts2.toString()));

			PrevPayDateT.setText(format(myRS.getString("dsprevpaydate")));
			PrevPayAmountT.setText(format(myRS.getString("dsprevpayamount")));
			CurrPayDateT.setText(format(myRS.getString("dsnewpaydate")));
			CurrPayAmountT.setText(format(myRS.getString("dsnewpayamount")));

		} catch (Exception fe) {
		}

		// The hash total comes from dsmorecost of the fixed-project row, not from the cell's own
		// project.
		DSPROJECT = "JPAMS SUPPORT";
		DSDISTRICT = getDistrict(y);
		QueryS = "SELECT dsmorecost  FROM dsales WHERE dsproject = ? and dsassociated = ? and dsyear = ?";
		QueryTime(QueryS, DSPROJECT, DSDISTRICT, CurrentYear);
		if (myRS == null) {
			String message1 = "Could not open table \"dsales\" \nPlease notify the database administrator.";
			return;
		}
		try {
			myRS.first();
			if (myRS == null) {
				String message2 = "The table \"dsales\" is empty. \nPlease notify the database administrator.";
				System.out.println(message2);
			}
			else {
				try {
					// If the column cannot be read, HashFloat keeps its earlier value, which is 0
					// on a fresh instance.
					HashFloat = myRS.getFloat("dsmorecost");
				} catch (Exception exc) {
				}
				float HashFloater = HashFloat;
				Float Converts = new Float(HashFloater);
				String TitleS = "Cell Data:  Current Hash Total: " + FormatString(Converts.toString());
				setTitle(TitleS);
			}
		} catch (Exception fesq) {
			String message2 = "The table \"dsales\" lacks dsmorecost. \n";
			System.out.println(message2);
			fesq.printStackTrace();
		}

	} // End of the Fill Dialog method

	/**
	 * Runs an unparameterised query into CentralQuery, which getValue reads. On failure
	 * CentralQuery keeps its previous value.
	 */
	void Query(String Query) {
		try {
			CentralQuery = dlink.executeQuery(Query, false);
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
	}

	//Global Values are below
	BorderLayout borderLayout1 = new BorderLayout();
	public static int ClassID = 1;
	private boolean isPushed;

	private String cellInput = "";
	/**
	 * Background for every panel and button of the dialog.
	 */
	private Color panelbg = new Color(102, 153, 153);
	private static int postx = 50, posty = 150;
	/**
	 * Stored dsnewamt of the open cell as loaded by Fill_Dialog.
	 */
	private int FirstCurrentInt = 0;
	private UIButton OKPass = new UIButton("  OK  ");
	private UIButton CancelPass = new UIButton("Cancel");
	private UIButton SaveData = new UIButton(" Save ");
	private UIButton CancelData = new UIButton("Cancel");
	private UIButton ClearPrev = new UIButton(" Clear ");
	private UIButton ClearCurrent = new UIButton(" Clear ");
	private UIButton ClearNew = new UIButton(" Clear ");
	private String PreviousAmountS = "";
	private String PreviousCostS = "";
	private String NowAmountS = "";
	private String NowCostS = "";

	private String SuppAmountS = "";
	private String SuppCostS = "";
	private static int pass = 0;
	/**
	 * Stored dsnewcost of the open cell as loaded by Fill_Dialog; it is the cost baseline for the
	 * NowAmt preview.
	 */
	private float FirstCost = 0F;
	/**
	 * Hash total loaded from dsmorecost; the title adds the previewed cost to it.
	 */
	private float HashFloat = 0f;

	/**
	 * Bounds of the static grids. Column and row indexes must stay below these, or the array
	 * accesses in save and fill throw.
	 */
	public static int maxX = 200;
	public static int maxY = 200;

	/**
	 * Class-wide grids indexed [column][row], that is [project][district], and shared by every
	 * instance. Save writes the entered text into them.
	 */
	public static String PrevCostmapS[][] = new String[maxX][maxY];
	public static String PrevAmtmapS[][] = new String[maxX][maxY];
	public static String NowCostmapS[][] = new String[maxX][maxY];
	public static String NowAmtmapS[][] = new String[maxX][maxY];
	public static String SuppCostmapS[][] = new String[maxX][maxY];
	public static String SuppAmtmapS[][] = new String[maxX][maxY];
	public static String NowSuppCostmapS[][] = new String[maxX][maxY];
	public static String NowSuppAmtmapS[][] = new String[maxX][maxY];

	private JPanel SetupBottomPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	private JPanel SetupPanel = new JPanel(new BorderLayout());

	// These values need to be the values of the array that have been selected,
	// not the absolute size of the array.
	private int LastRow = 0;
	private int LastColumn = 0;

	/**
	 * Numeric counterparts loaded by Fill_Dialog and Reset_Cell; Clear New restores the current
	 * row from NowAmtmap and NowCostmap.
	 */
	public static float PrevCostmap[][] = new float[maxX][maxY];
	public static int PrevAmtmap[][] = new int[maxX][maxY];
	public static float NowCostmap[][] = new float[maxX][maxY];
	public static int NowAmtmap[][] = new int[maxX][maxY];
	public static float SuppCostmap[][] = new float[maxX][maxY];
	public static int SuppAmtmap[][] = new int[maxX][maxY];

	public static float NowSuppCostmap[][] = new float[maxX][maxY];
	public static int NowSuppAmtmap[][] = new int[maxX][maxY];

	private Object UpdateObject[][];

	private JTextField PassT = new JTextField();
	private JTextField DistT = new JTextField();
	private JTextField SiteT = new JTextField();
	private UIButton ResetCell = new UIButton("Reset");
	private JTextField PrevAmt = new JTextField();
	private JTextField PrevCost = new JTextField();
	private JTextField CurrentAmt = new JTextField();
	private JTextField CurrentCost = new JTextField();
	private JTextField NowAmt = new JTextField();
	private JTextField NowCost = new JTextField();
	private JTextField PrevPayDateT = new JTextField();
	private JTextField PrevPayAmountT = new JTextField();
	private JTextField CurrPayDateT = new JTextField();
	private JTextField CurrPayAmountT = new JTextField();

	/**
	 * Project column and district row of the open cell, set by Fill_Dialog; they also index the
	 * static grids.
	 */
	public int CurrentRow = 0;
	public int CurrentColumn = 0;

	private float ChangeObject;
	public static JTextField Changing = new JTextField();
	/**
	 * Result of the last successful QueryTime call.
	 */
	private ResultSet myRS = null;
	private JTextField RecNumT = new JTextField();
	private JTextField DisPhoneT = new JTextField();
	private KeyWatcher kw = new KeyWatcher();

	//Variables for the Actions Performed Method
	private boolean passed = false;
	private Float CostTimes = new Float(0f);
	/**
	 * Per-unit cost parsed from Fill_Dialog's districtCost; every preview multiplies a quantity by
	 * it.
	 */
	private float costfloat = 0f;
	/**
	 * Names of the open cell. Fill_Dialog also sets DSPROJECT to the fixed project for the hash
	 * lookup, so it holds that fixed name afterwards.
	 */
	private String DSDISTRICT = "";
	private String DSPROJECT = "";
	private PAMSLabel Title = new PAMSLabel("Data Cell", "scfindistsales", false, true);
	private PAMSLabel Cost = new PAMSLabel("Cost ($) {Default Cost}      ", "helpfindistsales", false, true);
	private PAMSLabel Qty = new PAMSLabel("Quantity  {Default Amount}      ", "helpfindistsales", false, true);
	private JLabel Date = new JLabel("Pay Date");
	private JLabel Amount = new JLabel("Pay Amount");
	/**
	 * Result of the last successful Query call, walked row by row in updateNewYear.
	 */
	private ResultSet CentralQuery = null;

}
