/*
 * Shows a date-picker dialog that lays out all twelve months of one year as 6x7 day tables in
 * three scrolling groups of four. Init builds the dialog, fills the tables through LoadCalendar,
 * wires the listeners and shows the dialog. The constructors then put a date in the read-only
 * SelectedDate field, and SetSelected highlights that day when its year is the one displayed. A
 * click on a day writes MM/dd/yyyy through SelectAndClear, and a double-click or Select closes the
 * dialog. Cancel restores OriginalDate, and callers read the result with GetSelected.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.Master;

public class miscYearByThirds {
	private JTextField SelectedDate = new JTextField(8);
	private PAMSComboBox YearSel;
	/**
	 * Indexed by month 0 to 11; LoadCalendar creates each table on first load and reuses it after
	 * that, so listeners added once stay attached.
	 */
	private JTable [] YearTable = new JTable[12];
	public JDialog dialog;
	private JScrollPane pane;

	private Color BlueColor = new Color(204,255,255);
	private Color GreenColor = new Color(102,153,153);
	private Color YellowColor = new Color(250,251,206);

	/**
	 * Set only by GetADate; with the other constructors it stays empty, so Cancel empties the
	 * field.
	 */
	private String OriginalDate = "";

	//************************************************************************
	//*** Default Constructor, loads up on today's date by default
	//*** usage:  mybyThirds = new miscYearByThirds();
	public miscYearByThirds() {
		Init();
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		SelectedDate.setText(sdf.format(new Date()));
		SetSelected();
	}

	public miscYearByThirds(Master m) {
		Init();
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		SelectedDate.setText(sdf.format(new Date()));
		SetSelected();
	}
	//*** Custom init constructor
	public miscYearByThirds(String CurrentDate) {
		// GetADate calls Init itself, so each call builds and shows a new dialog.
		GetADate(CurrentDate);
	}

	//*** Custom init method
	public void GetADate(String CurrentDate) {
		Init();
		//*** Just in case the "-" format is supplied ... convert it for display
		if (CurrentDate.indexOf("-") >= 0) {
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date day = sdf.parse(CurrentDate);
				sdf.applyPattern("MM/dd/yyyy");
				OriginalDate = sdf.format(day);
			} catch (Exception eDate) {}   //date bad...leave as is
		} else {
			OriginalDate = CurrentDate;
		}

		SelectedDate.setText(OriginalDate);
		SetSelected();
	}


	public String GetSelected() {
		return SelectedDate.getText();
	}

	public void showDialog() {
		dialog.repaint();
		dialog.show();
	}

	public void hideDialog() {
		dialog.hide();
	}

	private void Init() {
		Dimension size;
		dialog = new JDialog();
		dialog.setSize(318,360);
		dialog.setTitle("Calendar - Please select a date...");
		JPanel MainPanel = new JPanel();
		MainPanel.setLayout(new BorderLayout());

		JPanel NorthP = new JPanel(new GridLayout(1,3));
		NorthP.setBackground(GreenColor);
		JPanel NorthPa = new JPanel(new FlowLayout(FlowLayout.LEFT));
		NorthPa.setOpaque(false);
		NorthPa.setAlignmentX(0.5f);
		JPanel NorthPb = new JPanel(new FlowLayout(FlowLayout.CENTER));
		NorthPb.setOpaque(false);
		NorthPb.setAlignmentX(0.5f);
		JPanel NorthPc = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		NorthPc.setOpaque(false);
		NorthPc.setAlignmentX(0.5f);
		JPanel SouthP = new JPanel(new GridLayout(1,3));
		SouthP.setBackground(GreenColor);
		JPanel SouthPa = new JPanel(new FlowLayout(FlowLayout.LEFT));
		SouthPa.setOpaque(false);
		SouthPa.setAlignmentX(0.5f);
		JPanel SouthPb = new JPanel(new FlowLayout(FlowLayout.CENTER));
		SouthPb.setOpaque(false);
		SouthPb.setAlignmentX(0.5f);
		JPanel SouthPc = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		SouthPc.setOpaque(false);
		SouthPc.setAlignmentX(0.5f);
		Vector tmpYears = new Vector(1,1);
		// Offers the years 1970 through 2029.
		for(int i=1970; i < 2030; i++) {
			tmpYears.add(String.valueOf(i));
		}
		YearSel = new PAMSComboBox(tmpYears);
		// An empty argument makes LoadCalendar fall back to the current year, and the year string
		// it returns becomes the selection. The tables must exist before TableListeners runs
		// below.
		YearSel.setSelectedItem(LoadCalendar(""));

		TableListeners();
		//*** Add theApplication Calendar Tables
		GridLayout main = new GridLayout(1,3,5,5);
		// One GridLayout instance is shared by the three group panels, each holding four months in
		// a 2x2 grid.
		GridLayout grid = new GridLayout(2,2,5,5);
		JPanel CenterP = new JPanel( main );
		JPanel CenterPa = new JPanel( grid );
		JPanel CenterPb = new JPanel( grid );
		JPanel CenterPc = new JPanel( grid );
		CenterP.setBackground(GreenColor);
		CenterPa.setOpaque(false);
		CenterPb.setOpaque(false);
		CenterPc.setOpaque(false);

		PAMSButton PrevB = new PAMSButton("< Prev Yr");
		PrevB.setSize(50,25);
		PrevB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				int select = YearSel.getSelectedIndex();
				// Any exception, such as stepping past either end of the list, is ignored; the
				// combo's action listener does the reload.
				try {
					YearSel.setSelectedIndex(select-1);
					YearSel.repaint();
				} catch (Exception e) {}
			}
		});
		NorthPa.add(PrevB);
		NorthP.add(NorthPa);

		YearSel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				String tmp = YearSel.getSelectedItem().toString();
				tmp = (tmp != null) ? tmp.trim() : "";
				// Reloads every table for the chosen year and clears old highlights, then
				// SetSelected reselects the stored date if it falls in that year.
				YearSel.setSelectedItem(LoadCalendar(tmp));
				for(int i=0; i < 12; i++) {
					YearTable[i].clearSelection();
					YearTable[i].repaint();
				}
				SetSelected();
			}
		});
		NorthPb.add(YearSel);
		NorthP.add(NorthPb);

		PAMSButton NextB = new PAMSButton("Next Yr >");
		NextB.setSize(50,25);
		NextB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				int select = YearSel.getSelectedIndex();
				try {
					YearSel.setSelectedIndex(select+1);
					YearSel.repaint();
				} catch (Exception e) {}
			}
		});
		NorthPc.add(NextB);
		NorthP.add(NorthPc);

		MainPanel.add(NorthP,BorderLayout.NORTH);

		// The five-letter pattern gives the full month name, taken from cal after its month is set
		// to i.
		SimpleDateFormat sdf = new SimpleDateFormat("MMMMM");
		Calendar cal = Calendar.getInstance();
		for(int i=0; i < 12; i++) {
			JPanel panel = new JPanel();
			panel.setLayout(new BorderLayout());
			size = new Dimension(150,100);
			panel.setMaximumSize(size);
			panel.setMinimumSize(size);
			panel.setPreferredSize(size);

			//*** Determine the Month Name and Size of the Table
			cal.set(Calendar.MONTH, i);
			JPanel NamePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			NamePanel.setBackground(Color.black);
			JLabel MonName = new JLabel( sdf.format( cal.getTime() ) );
			MonName.setForeground(Color.white);
			NamePanel.add(MonName);

			panel.add(NamePanel, BorderLayout.NORTH);
			panel.add(YearTable[i],BorderLayout.CENTER);

			// Months 0-3 go in the first group, 4-7 in the second and 8-11 in the third, matching
			// the scroll offsets used in SetSelected.
			switch (i) {
				case 0: case  1: case 2: case  3:
					CenterPa.add(panel);
					break;
				case 4: case  5: case 6: case  7:
					CenterPb.add(panel);
					break;
				case 8: case  9: case 10: case  11:
					CenterPc.add(panel);
					break;
			}
		} //end main for loop
		//*** Center Section
		CenterP.add(CenterPa);
		CenterP.add(CenterPb);
		CenterP.add(CenterPc);
		pane = new JScrollPane(CenterP,
			JScrollPane.VERTICAL_SCROLLBAR_NEVER,
			JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		// One scroll step moves about one group width.
		pane.getHorizontalScrollBar().setUnitIncrement(310);
		MainPanel.add(pane,BorderLayout.CENTER);

		PAMSButton CancelB = new PAMSButton("Cancel");
		CancelB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				SelectedDate.setText(OriginalDate);
				dialog.dispose();
			}
		});
		SouthPa.add(CancelB);
		SouthP.add(SouthPa);

		SelectedDate.setHorizontalAlignment(JTextField.CENTER);
		SelectedDate.setEditable(false);
		SelectedDate.setBackground(YellowColor);
		SouthPb.add(SelectedDate);
		SouthP.add(SouthPb);

		PAMSButton SelectB = new PAMSButton("Select");
		SelectB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				dialog.dispose();
			}
		});
		SouthPc.add(SelectB);
		SouthP.add(SouthPc);

		MainPanel.add(SouthP,BorderLayout.SOUTH);
		dialog.getContentPane().add(MainPanel);

		// Places the dialog 50 pixels in from the bottom-right corner: a 1920x1080 screen gives x
		// = 1920-318-50 = 1552 and y = 1080-360-50 = 670.
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension test = tk.getScreenSize();
		double hi = test.getHeight();
		double wi = test.getWidth();
		test = dialog.getSize();
		hi -= test.getHeight();
		wi -= test.getWidth();
		dialog.setLocation((int)(wi-50),(int)(hi-50));
		dialog.show();
	}

	/**
	 * Steps a calendar day by day from January 1 until the year changes, writing each day number
	 * into its month's table. An unparseable argument falls back to the current year, and the year
	 * actually loaded is returned.
	 */
	private String LoadCalendar(String YearSelection) {
		Calendar cal = Calendar.getInstance();
		int YearInt = 0;
		try {
			YearInt=Integer.parseInt(YearSelection);
		} catch (Exception iE) {
			YearInt=cal.get(Calendar.YEAR);
		}
		cal.set(Calendar.YEAR,YearInt);
		cal.set(Calendar.DAY_OF_MONTH,1);
		cal.set(Calendar.MONTH,0);
		while( cal.get(Calendar.YEAR) == YearInt ) {
			int CurMonth = cal.get(Calendar.MONTH);
			JTable MonTable;
			// First load creates a 6x7 model with editing disabled. Later loads blank all 42
			// cells, so days from the previous year do not remain.
			if( YearTable[CurMonth] == null ) {
				TableModel model = new DefaultTableModel(6, 7) {
					public boolean isCellEditable(int row, int col) {
						return false; }
				};
				//Construct the Month Table model (Normal Size)
				MonTable = new JTable(model);
			} else {
				MonTable = YearTable[CurMonth];
				for(int x = 0; x < 6; x++) {
					for (int y = 0; y < 7; y++) {
						MonTable.setValueAt("",x,y);
					}
				}
			}

			//*** Set Background to Green always
			MonTable.setBackground(GreenColor);

			//*** Populate the TableModel with the days
			while(CurMonth == cal.get(Calendar.MONTH) ) {
				// Row is the week of the month minus one and column is the day of the week minus
				// one; a month whose first day is a Wednesday puts "1" at row 0, column 3.
				MonTable.setValueAt(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)),
						cal.get(Calendar.WEEK_OF_MONTH)-1,
						cal.get(Calendar.DAY_OF_WEEK)-1);
				cal.add(Calendar.DATE,1);
			}
			//*** Format the Calendar (Cell Renderers)
			FormatTable(MonTable);
			YearTable[CurMonth] = MonTable;
		}
		return String.valueOf(YearInt);
	}

	/**
	 * Needs all twelve tables to exist, so it runs after LoadCalendar. The handler finds which
	 * table was clicked, and a double-click on a real day closes the dialog.
	 */
	private void TableListeners() {
		for( int i = 0; i < 12; i++ ) {
			YearTable[i].setSelectionBackground(Color.red);
			YearTable[i].addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent me) {
					for( int x = 0; x < 12; x++ ) {
						if( me.getSource() == YearTable[x] ) {
							if (SelectAndClear(x)) {
								if( me.getClickCount() > 1 ) {
									dialog.dispose();
								}
							}
						}
					}
				}
			});
		}
	}

	/**
	 * Parses the field as MM/dd/yyyy and selects that day's cell, then scrolls to its group at x
	 * offset 0, 308 or 620. It does this only when the date's year matches the combo. Parse errors
	 * and an empty field are silently ignored.
	 */
	private void SetSelected() {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			Calendar cal = Calendar.getInstance();
			cal.setTime(sdf.parse(SelectedDate.getText()));
			int Year = cal.get(Calendar.YEAR);
			String SelectedYear = YearSel.getSelectedItem().toString();
			SelectedYear = (SelectedYear != null) ? SelectedYear.trim() : "";
			if(String.valueOf(Year).equals(SelectedYear)) {
				int Tidx = cal.get(Calendar.MONTH);
				int Trow = cal.get(Calendar.WEEK_OF_MONTH)-1;
				int Tcol = cal.get(Calendar.DAY_OF_WEEK)-1;
				YearTable[Tidx].changeSelection(Trow, Tcol, false, false);
				switch (Tidx) {
					case 0: case  1: case 2: case  3:
						pane.getViewport().setViewPosition(new Point(0,0));
						break;
					case 4: case  5: case 6: case  7:
						pane.getViewport().setViewPosition(new Point(308,0));
						break;
					case 8: case  9: case 10: case  11:
						pane.getViewport().setViewPosition(new Point(620,0));
						break;
				}
			}
		} catch (Exception dE) {}
	}

	/**
	 * A blank cell fails the integer parse and gives day 0. In that case no date is written and
	 * every table, including the clicked one, loses its selection. Otherwise only the other tables
	 * are cleared, and the method returns whether a real day was picked.
	 */
	private boolean SelectAndClear(int click) {
		int row = YearTable[click].getSelectedRow();
		int col = YearTable[click].getSelectedColumn();
		int day=0;
		try {
			day = Integer.parseInt(YearTable[click].getValueAt(row,col).toString());
		} catch (Exception iE) { day=0; }

		for( int i = 0; i < 12; i++ ) {
			if( day != 0 && i == click ) {
				NumberFormat nf = NumberFormat.getInstance();
				// Pads to two digits, so clicking 7 in table 2 with 2024 selected writes
				// "03/07/2024".
				nf.setMinimumIntegerDigits(2);
				nf.setMaximumFractionDigits(0);
				String Month = nf.format(click+1);
				String Day = nf.format(day);
				String Year = YearSel.getSelectedItem().toString();
				SelectedDate.setText(Month+"/"+Day+"/"+Year);
			} else {
				YearTable[i].clearSelection();
			}
		}
		SetSelected();
		return (day != 0);
	}

	/**
	 * Enables single-cell selection, which shows red through TableListeners. It colours columns 0
	 * and 6 light blue and the rest white, and right-aligns all day numbers.
	 */
	private void FormatTable(JTable InTable) {
		DefaultTableCellRenderer renderer;
		TableColumn column = null;
		InTable.setCellSelectionEnabled(true);
		int lastSize = InTable.getColumnCount();
		for(int i=0; i<lastSize; i++) {
			column = InTable.getColumnModel().getColumn(i);
			renderer = new DefaultTableCellRenderer();
			switch( i ) {
				case 0:  //First Column
				case 6:  //Last Column
					renderer.setBackground(BlueColor);
					renderer.setHorizontalAlignment(SwingConstants.RIGHT);
					column.setCellRenderer(renderer);
					break;
				case 1:  case 2:  case 3:  case 4:  case 5:
					renderer.setBackground(Color.white);
					renderer.setHorizontalAlignment(SwingConstants.RIGHT);
					column.setCellRenderer(renderer);
					break;
			}
		}
	}

}
