package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;

/**
 * Swing window with a twelve-month calendar for picking a date, plus helpers for grade lists,
 * dialogs and a progress box. Calendar state is held in the fields at the bottom of the class.
 */
public class heImmunizationLoader extends JFrame{
	private Color panelbg = new Color(102,153,153);
	private Color white = new Color(255,255,255);
	private JDialog SETUPBOX;
	private JDialog INFOBOX;
	private JDialog USERDIALOG;
	
	private JDialog VACCINEDIALOG;
	
	private String YEAR;	
	private String CHOICETABLEDATE;
	private String RELOADCALENDARDATE;
	
	private Vector GRADEVECTOR;
	private Vector COLUMNUPDATEVECTOR = new Vector();
	private Vector GLOBALVACCINEVECTOR = new Vector();
	
	private String SELECTEDGRADES = "";
	private ResultSet rs;
	private Toolkit tk = Toolkit.getDefaultToolkit();
	private int screenHeight = (int)tk.getScreenSize().getHeight();
	private int screenWidth = (int)tk.getScreenSize().getWidth();

	private JDialog processDialog = null;
	private JPanel processPanel;
	private JLabel processLabel;
	private JPanel processPanel2;
	private JProgressBar pbar;

	/**
	 * Opens a non-modal progress box whose bar runs from 0 to recs. The caller is expected to
	 * advance pbar and processLabel.
	 */
	private void showProcessingMsg(int recs) {
		processDialog = new JDialog(this, "Processing", false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300, 100);
		getSize();
		int ScreenHeight = (int)tk.getScreenSize().getHeight();
		int ScreenWidth = (int)tk.getScreenSize().getWidth();
		processDialog.setLocation((ScreenWidth - 300)/2, (ScreenHeight - 100)/2);
    		JPanel mainPanel = new JPanel(new BorderLayout());
    		tempCon.add(mainPanel, BorderLayout.CENTER);
    		processPanel = new JPanel(new GridLayout(2,1));
    		processPanel2 = new JPanel(new GridLayout(1,4));
    		pbar = new JProgressBar();
    		pbar.setMinimum(0);
    		pbar.setMaximum(recs);
    		processLabel = new JLabel();
    		processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    		processLabel.setHorizontalAlignment(SwingConstants.CENTER);
    		processLabel.setText(" Processing record 0 of " + recs + " records.");
    		processPanel2.add(processLabel);
    		processPanel.add(processPanel2);
    		processPanel.add(pbar);
    		mainPanel.add(processPanel, BorderLayout.CENTER);
		processDialog.setResizable(false);
		processDialog.setBounds((ScreenWidth - 300)/2, (ScreenHeight - 100)/2, 400, 100);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		processDialog.setVisible(true);
		processDialog.setVisible(true);
	}

	/**
	 * Builds the school-year list from YEAR, whose first two characters are a two-digit year.
	 * Starting from twelve years back, it makes 15 four-digit entries, each this year followed by
	 * next year, wrapping at 100. For example, "9900" follows "9899".
	 */
	private PAMSComboBox getYears() {
	    PAMSComboBox tempBox = new PAMSComboBox();
	    int lastyr = Integer.parseInt(YEAR.substring(0,2));
	    // The century is added before subtracting 12 so the start year cannot go negative. For
	    // example, 05 becomes 105, then 93.
	    if(lastyr < 12){ lastyr = lastyr + 100; }
	    lastyr = lastyr -12;
	    for(int a=0; a < 15 ; a++){
		if(lastyr >= 100) { lastyr = lastyr - 100; }
		String stuyear = Integer.toString(lastyr);
		int yearLen = stuyear.length();
		for(int b=yearLen ; b < 2 ; b++){ stuyear = "0" + stuyear; }
		int nextyr = lastyr + 1;	    
		if(nextyr >= 100) { nextyr = nextyr - 100; }
	    	String stunyear = Integer.toString(nextyr);
		yearLen = stunyear.length();
		for(int b=yearLen ; b < 2 ; b++){ stunyear = "0" + stunyear; }
		stuyear = stuyear + stunyear;
		tempBox.addItem(stuyear);
		lastyr++;
            }
	    PAMSComboBox tempBox2 = new PAMSComboBox();
	    int num = tempBox.getItemCount();
	    num--;
	    // Copies the entries in reverse order so the newest comes first. The loop stops above
	    // index 0, so the oldest entry is left out of the returned box.
	    for(int a=num; a > 0; a--){
		tempBox.setSelectedIndex(a);
		tempBox2.addItem(tempBox.getSelectedItem());
	    }
	    // Pre-selects YEAR, and the box is editable so a year outside the list can be typed in.
	    tempBox2.setSelectedItem(YEAR);
	    tempBox2.setEditable(true);
	    return tempBox2;
	}

	/**
	 * Disposes every dialog that was opened and this frame, then closes the result set. A failure
	 * on close is only printed.
	 */
	private void closeAll(){
		if(SETUPBOX != null){ SETUPBOX.dispose(); }
		if(INFOBOX != null){ INFOBOX.dispose(); }
		if(USERDIALOG != null){ USERDIALOG.dispose(); }
		if(VACCINEDIALOG != null){ VACCINEDIALOG.dispose(); }
		if(this != null) { dispose(); }	
		if(rs != null){
			try{
				rs.close();
			}catch(SQLException sqle){
				System.out.println("In closeAll() of hePostVisionScreening: " + sqle);
			}
		}
	}

	/**
	 * Each element of dataVec must be a Vector with at least one element, or the cast or elementAt
	 * throws.
	 */
	public void putInLINKSOrder(Vector dataVec){

		Vector linksVec = new Vector();
		linksVec.add("DTAP");
		linksVec.add("IPV");
		linksVec.add("HIBC");
		linksVec.add("PCV7");
		linksVec.add("MMR");
		linksVec.add("VAR");
		linksVec.add("TD");
		linksVec.add("TDAP");
		linksVec.add("FLU");
		linksVec.add("HAV");
		linksVec.add("HBV");
		linksVec.add("MCV4");		
		
		
		for(int i=0; i<dataVec.size(); i++){
			Vector tempVec = new Vector();
			tempVec = (Vector) dataVec.elementAt(i);
			tempVec.elementAt(0).toString();
		}
	    return;
	}

	public void showErrorDlg(String msg){
		JOptionPane.showMessageDialog(null,msg,"Error",JOptionPane.ERROR_MESSAGE);
	}

	public void showWarningDlg(String msg){
		JOptionPane.showMessageDialog(null,msg,"Warning",JOptionPane.WARNING_MESSAGE);
	}

	public void showInfoDlg(String msg){
	        JOptionPane.showMessageDialog(null,msg,"Success!",JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Joins GRADEVECTOR into SELECTEDGRADES separated by ", ", with no separator after the last
	 * element. When the vector is null or empty, fillGradeVector is called instead.
	 */
	private void parseGradeVector(){

		if(GRADEVECTOR != null){
			SELECTEDGRADES = "";
			if(GRADEVECTOR.size() > 0){
				for(int i=0; i<GRADEVECTOR.size(); i++){

					if(i == GRADEVECTOR.size()-1){
						SELECTEDGRADES += GRADEVECTOR.elementAt(i).toString();
					}
					else{
						SELECTEDGRADES += GRADEVECTOR.elementAt(i).toString() + ", ";
					}
				}
			}
			else{
				fillGradeVector();
			}
		}
		else{
			fillGradeVector();
		}
	
	}

	private void addWindowListener() {
        	this.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent evt) {
				closeAll();
			}
        	});
    	}

/********************************** CALENDAR CODE ***********************************/

	private JPanel makeCalendarPanel(){
	
		JPanel MainPanel = new JPanel();
		MainPanel.setSize(screenWidth,screenHeight);
		MainPanel.setLayout(new BorderLayout());
	  //North panels
		JPanel NorthP = new JPanel(new GridLayout(1,3));
		NorthP.setBackground(panelbg);
		JPanel NorthPa = new JPanel(new FlowLayout(FlowLayout.LEFT));
		NorthPa.setOpaque(false);
		NorthPa.setAlignmentX(Component.CENTER_ALIGNMENT);
		JPanel NorthPb = new JPanel(new FlowLayout(FlowLayout.CENTER));
		NorthPb.setOpaque(false);
		NorthPb.setAlignmentX(Component.CENTER_ALIGNMENT);
		JPanel NorthPc = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		NorthPc.setOpaque(false);
		NorthPc.setAlignmentX(Component.CENTER_ALIGNMENT);
	  //South Panels
		JPanel SouthP = new JPanel(new GridLayout(1,3));
		SouthP.setBackground(panelbg);
		JPanel SouthPa = new JPanel(new FlowLayout(FlowLayout.LEFT));
		SouthPa.setOpaque(false);
		SouthPa.setAlignmentX(Component.CENTER_ALIGNMENT);
		JPanel SouthPb = new JPanel(new FlowLayout(FlowLayout.CENTER));
		SouthPb.setOpaque(false);
		SouthPb.setAlignmentX(Component.CENTER_ALIGNMENT);
		JPanel SouthPc = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		SouthPc.setOpaque(false);
		SouthPc.setAlignmentX(Component.CENTER_ALIGNMENT);
	  //End of North/South Panels
		Vector tmpYears = new Vector(1,1);
		for(int i=1970; i<2030; i++){tmpYears.add(String.valueOf(i));}
		YearSel = new PAMSComboBox(tmpYears);
		// LoadCalendar must run before TableListeners, because it creates the YearTable entries
		// that listeners get attached to. RELOADCALENDARDATE is expected to look like MM/dd/yyyy,
		// so substring(6) is the year.
		YearSel.setSelectedItem(LoadCalendar(RELOADCALENDARDATE.substring(6)));
		System.out.println(RELOADCALENDARDATE.substring(6));
		TableListeners();
		GridLayout main = new GridLayout(2, 1, 5, 0);
		GridLayout grid = new GridLayout(2, 2, 5, 5);				
		GridLayout grid2 = new GridLayout(1, 6, 5, 0);	
		JPanel CenterP = new JPanel(main);
		JPanel CenterPa = new JPanel(grid2);	
		JPanel CenterPb = new JPanel(grid);
		JPanel CenterPc = new JPanel(grid2);	
		CenterP.setBackground(GreenColor);		
		CenterPa.setOpaque(false);
		CenterPb.setOpaque(false);
		CenterPc.setOpaque(false);
		//Previous Year Button
		PAMSButton PrevB = new PAMSButton("< Prev Yr");
		PrevB.setSize(50,25);
		PrevB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				// Stepping past either end of the list throws; the exception is swallowed so the
				// selection just stays put.
				int select = YearSel.getSelectedIndex();
				try{
					YearSel.setSelectedIndex(select-1);
					YearSel.repaint();
				}catch(Exception e){}
			}
		});
		NorthPa.add(PrevB);
		NorthP.add(NorthPa);
		//Year Selection
		YearSel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				String tmp = YearSel.getSelectedItem().toString();
				tmp = ((tmp != null) ? tmp.trim() : "");
				// Reloads the tables for the chosen year, then clears any old cell selection. The
				// selected date is shown again only if it falls in that year.
				YearSel.setSelectedItem(LoadCalendar(tmp));
				for(int i=0; i<12; i++){
					YearTable[i].clearSelection();
					YearTable[i].repaint();
				}
				SetSelected();
			}
		});
		NorthPb.add(YearSel);
		NorthP.add(NorthPb);
		//Next Year Button
		PAMSButton NextB = new PAMSButton("Next Yr >");
		NextB.setSize(50,25);
		NextB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				int select = YearSel.getSelectedIndex();
				try{				
					YearSel.setSelectedIndex(select+1);
					YearSel.repaint();
				}catch(Exception e){}
			}
		});
		NorthPc.add(NextB);
		NorthP.add(NorthPc);
		MainPanel.add(NorthP,"North");
		//Center Panels
		SimpleDateFormat sdf = new SimpleDateFormat("MMMMM");
		Calendar cal = Calendar.getInstance();
		for(int i=0; i<12; i++){
			JPanel panel = new JPanel();
			panel.setLayout(new BorderLayout());
			Dimension size = new Dimension(150,120);
			panel.setMaximumSize(size);
			panel.setMinimumSize(size);
			panel.setPreferredSize(size);
			cal.set(Calendar.MONTH,i);
			JPanel NamePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			NamePanel.setBackground(Color.black);
			JLabel MonName = new JLabel(sdf.format(cal.getTime()));MonName.setForeground(Color.white);
			NamePanel.add(MonName);
			panel.add(NamePanel,"North");
			panel.add(YearTable[i],"Center");
			switch(i){
				case 0:case 1:case 2:
				case 3:case 4:case 5:
					CenterPa.add(panel);break;
				case 6:case 7:case 8:
				case 9:case 10:case 11:
					CenterPc.add(panel);break;
			}
		}
		CenterP.add(CenterPa);CenterP.add(CenterPc);
		pane = new JScrollPane(CenterP,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		MainPanel.add(pane,"Center");
		
		//South
		PAMSButton CancelB = new PAMSButton("Cancel");
			CancelB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
					SelectedDate.setText(OriginalDate);
				}
			});
		SouthPa.add(CancelB);
		SouthP.add(SouthPa);
		SelectedDate.setHorizontalAlignment(SwingConstants.CENTER);
		SelectedDate.setEditable(false);
		SelectedDate.setBackground(YellowColor);
		SouthPb.add(SelectedDate);
		SouthP.add(SouthPb);
		PAMSButton SelectB = new PAMSButton("Select");
			SelectB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
				}
			});
		SouthP.add(SouthPc);
		MainPanel.add(SouthP,"South");
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension test = tk.getScreenSize();
		Double hi = new Double(test.getHeight());
		Double wi = new Double(test.getWidth());
		hi = hi-test.getHeight();
		wi = wi-test.getWidth();
		return MainPanel;
	}
	
	/**
	 * Adds one click listener per month table. The listener finds which table was clicked and only
	 * acts once a real day cell yields a date.
	 */
	private void TableListeners(){
		for(int i=0; i<12; i++){
			YearTable[i].addMouseListener(new MouseAdapter() {public void mouseClicked(MouseEvent me) {
				for(int x=0; x<12; x++){
					if(me.getSource() == YearTable[x]){
						if(SelectAndClear(x)){ 
							if(me.getClickCount() == 1){

								CHOICETABLEDATE = SelectedDate.getText();
								RELOADCALENDARDATE = CHOICETABLEDATE;

								// Each queued row in COLUMNUPDATEVECTOR gets the chosen date. A
								// row whose first element is empty stops processing right away, so
								// the reload and clearing steps below are skipped.
								if(!(CHOICETABLEDATE.equals("")) && COLUMNUPDATEVECTOR.size()>0){
									System.out.println("IN TAQBLELISTENERS = " + COLUMNUPDATEVECTOR);
									for(int i=0; i<COLUMNUPDATEVECTOR.size(); i++){
										Vector tempVec = new Vector();
										tempVec = (Vector) COLUMNUPDATEVECTOR.elementAt(i);
										String testString = "";
										testString = tempVec.elementAt(0).toString();

										if(!"".equals(testString)){
											updateImmunizationDates(tempVec);
										}
										else{
											return;
										}
									}

									// These steps run in this order after the updates: reload data
									// and rebuild the view, then reset the queued changes so the
									// next date pick starts empty.
									grabVars();
									makeStatement();
									buildStuData();
									getHealthInfo();
									buildThis(false);
									clearUpdateInsertVector();
									clearVaccineType();
									clearChoiceTableDate();									
									clearColumnUpdateVector();
									GLOBALVACCINEVECTOR = new Vector();
								}
							}
							return;							
						}
					}					
				}
			}});
		YearTable[i].setSelectionBackground(Color.red);
		}
	}
	
	/**
	 * Fills YearTable with the twelve months of the given year and returns that year as text. Text
	 * that does not parse falls back to the current year. Tables that already exist are blanked
	 * and reused, so listeners added by TableListeners stay attached.
	 */
	private String LoadCalendar(String YearSelection){
		Calendar cal = Calendar.getInstance();
		int YearInt=0;
		try{ YearInt = Integer.parseInt(YearSelection); }catch(Exception e){ YearInt = cal.get(Calendar.YEAR); }
		cal.set(Calendar.YEAR,YearInt);
		cal.set(Calendar.DAY_OF_MONTH,1);
		cal.set(Calendar.MONTH,0);
		JTable MonTable;
		// Walks day by day from January 1 until the year rolls over, so it runs exactly 365 or 366
		// times.
		while(cal.get(Calendar.YEAR) == YearInt){
			int CurMonth = cal.get(Calendar.MONTH);
			if(YearTable[CurMonth] == null){
				// Six rows are enough because a month spans at most six weeks. Seven columns are
				// Sunday through Saturday, matching DAY_OF_WEEK minus one.
				TableModel model = new DefaultTableModel( 6, 7){
					public boolean isCellEditable(int row, int col){
						return false;
					}
				};
				MonTable = new JTable(model);
			}else{
				MonTable = YearTable[CurMonth];
				for(int x=0; x<6; x++){
					for(int y=0; y<7;y++){
						MonTable.setValueAt("",x,y);
					}
				}
			}
			MonTable.setBackground(GreenColor);
			// The row is WEEK_OF_MONTH minus one and the column is DAY_OF_WEEK minus one. For
			// example, a 1st falling on a Saturday goes to row 0, column 6, and the 2nd then goes
			// to row 1, column 0.
			while(CurMonth == cal.get(Calendar.MONTH)){
				MonTable.setValueAt(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)),
				cal.get(Calendar.WEEK_OF_MONTH)-1,cal.get(Calendar.DAY_OF_WEEK)-1);
				cal.add(Calendar.DAY_OF_MONTH,1);
			}
			FormatTable(MonTable);
			YearTable[CurMonth] = MonTable;
		}
		return String.valueOf(YearInt);
	}
	/**
	 * Selects the cell for the date in SelectedDate, but only when that date's year matches the
	 * year shown. Text that fails to parse is ignored.
	 */
	private void SetSelected(){
		try{
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			Calendar cal = Calendar.getInstance();
			cal.setTime(sdf.parse(SelectedDate.getText()));
			int Year = cal.get(Calendar.YEAR);
			String SelectedYear = YearSel.getSelectedItem().toString();
			SelectedYear = ((SelectedYear != null) ? SelectedYear.trim() : "");
			if(String.valueOf(Year).equals(SelectedYear)){
				int Tidx = cal.get(Calendar.MONTH);
				int Trow = cal.get(Calendar.WEEK_OF_MONTH)-1;
				int Tcol = cal.get(Calendar.DAY_OF_WEEK)-1;
				YearTable[Tidx].changeSelection(Trow,Tcol,false,false);
				switch(Tidx){
					case 0:case 1:case 2: case 3:case 4:case 5:case 6:case 7:
					case 8:case 9:case 10:case 11:
						pane.getViewport().setViewPosition(new Point(0,0));
						break;
				}
			}
		}catch(Exception e){}
	}
	/**
	 * Turns the clicked cell into an MM/dd/yyyy date in SelectedDate and clears the selection in
	 * the other months. Returns false on a blank cell, which leaves SelectedDate as it was. For
	 * example, day 5 in table 2 with 2010 selected gives "03/05/2010".
	 */
	private boolean SelectAndClear(int click){
		int row = YearTable[click].getSelectedRow();
		int col = YearTable[click].getSelectedColumn();
		YearTable[click].setSelectionBackground(Color.white);
		int day = 0;
		try{ day = Integer.parseInt(YearTable[click].getValueAt(row,col).toString());
		}catch(Exception e){ day = 0; }
		for(int i=0; i<12; i++){
			if(day != 0){
				if(i == click){
					NumberFormat nf = NumberFormat.getInstance();
					nf.setMinimumIntegerDigits(2);
					nf.setMaximumFractionDigits(0);
					String Month = nf.format(click+1);
					String Day = nf.format(day);
					String Year = YearSel.getSelectedItem().toString();
					SelectedDate.setText(Month + "/" + Day + "/" + Year);
				}
				else{YearTable[i].clearSelection();}
			}
			else{YearTable[i].clearSelection();}
		}
		SetSelected();
		return (day != 0);
	}
	/**
	 * Right-aligns every column and shades columns 0 and 6, Sunday and Saturday, with BlueColor.
	 */
	private void FormatTable(JTable InTable){
		TableColumn column = null;
		InTable.setCellSelectionEnabled(true);
		int lastSize = InTable.getColumnCount();
		for(int i=0; i<lastSize; i++){
			column = InTable.getColumnModel().getColumn(i);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			switch(i){
				case 0: case 6: 
					renderer.setBackground(BlueColor);
					renderer.setHorizontalAlignment(SwingConstants.RIGHT);
					column.setCellRenderer(renderer);
					break;
				case 1: case 2: case 3: case 4: case 5:
					renderer.setBackground(Color.white);
					renderer.setHorizontalAlignment(SwingConstants.RIGHT);
					column.setCellRenderer(renderer);
					break;
			}
		}
	}
	private JTextField SelectedDate = new JTextField(8);
	private PAMSComboBox YearSel;
	private JTable[] YearTable = new JTable[12];
	private JScrollPane pane;
	private Color BlueColor = new Color(204,255,255);
	private Color GreenColor = new Color(102,153,153);
	private Color YellowColor = new Color(250,251,206);
	private String OriginalDate = "";

}
