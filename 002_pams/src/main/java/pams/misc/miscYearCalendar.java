/*
 * A modal year-at-a-glance date picker: twelve 6x7 month tables sit in a 3x4 grid above a year
 * combo box, a read-only date field and a Select button. Init builds the dialog once, and
 * LoadCalendar fills the tables for the chosen year, creating them on the first call. The tables
 * must exist before TableListeners or the grid loop touch them. A click goes through
 * SelectAndClear, which writes MM/dd/yyyy into SelectedDate, and SetSelected maps that text back
 * to a table cell. GetADate shows the dialog modally and GetSelected reads the field afterwards.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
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
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.Master;

public class miscYearCalendar {
    /**
     * Holds the picked date as MM/dd/yyyy; it is both what SetSelected parses to highlight a cell
     * and the value GetSelected returns.
     */
    private JTextField SelectedDate = new JTextField(8);
    private PAMSComboBox YearSel;
    /**
     * Indexed by Calendar.MONTH (0 = January); entries stay null until the first LoadCalendar call
     * creates them.
     */
    private JTable [] YearTable = new JTable[12];
    private JDialog dialog;

    /**
     * Blue fills the Sunday and Saturday columns, white the weekdays, green the backgrounds, and
     * yellow the date field.
     */
    private Color BlueColor = new Color(204,255,255);
    private Color GreenColor = new Color(102,153,153);
    private Color YellowColor = new Color(250,251,206);

    /**
     * Init ends with dialog.show() on a JDialog whose modality is never set here, so this
     * constructor returns at once with the calendar on screen.
     */
    public miscYearCalendar(){ Init(); }
    public miscYearCalendar(Master m){ Init(); }
    public miscYearCalendar(String CurrentDate){
        GetADate(CurrentDate);
    }
    /**
     * Accepts either yyyy-MM-dd, which is converted to MM/dd/yyyy, or any other text, which is
     * stored as given. If a dashed string fails to parse, the field is left empty. The calendar
     * is then shown as modal, so this returns only once the user has picked a date (Select or a
     * double click) or closed it, and GetSelected gives that choice.
     */
    public void GetADate(String CurrentDate){
    	// Builds the dialog only once, so repeated calls reuse the same tables and listeners;
    	// Select disposes the dialog, but a disposed dialog can be shown again.
    	if (dialog == null) Init();

        if (CurrentDate.indexOf("-") >= 0){
        	try{
	        	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	        	Date day = sdf.parse(CurrentDate);
	        	sdf.applyPattern("MM/dd/yyyy");
	        	SelectedDate.setText(sdf.format(day));
        	}catch(Exception e){
        		//error parsing so don't set it
        	}
        }else{
        	SelectedDate.setText(CurrentDate);
        }
        // Highlights the given date only if its year equals the combo's year, which Init sets to
        // the current year; "2024-03-15" becomes "03/15/2024" and is marked only when the combo
        // shows 2024.
        SetSelected();
        // Changing the modality of a visible dialog may have no effect until it is hidden and
        // shown again, so the dialog is hidden before setModal and then re-shown, which blocks
        // here until Select or a double click disposes it.
        dialog.setVisible(false);
        dialog.setModal(true);
        dialog.setVisible(true);
    }
    public String GetSelected(){ return SelectedDate.getText(); }

    private void Init(){
        dialog = new JDialog();

        dialog.setSize(600, 450);

        JPanel MainPanel = new JPanel();
        MainPanel.setLayout(new BorderLayout());
        //South panels: year selector, selected date, select button
        JPanel SouthP = new JPanel(new GridLayout(1,2));
        SouthP.setBackground(GreenColor);
        JPanel SouthPa = new JPanel(new FlowLayout(FlowLayout.LEFT));
        SouthPa.setOpaque(false);
        JPanel SouthPb = new JPanel(new FlowLayout(FlowLayout.CENTER));
        SouthPb.setOpaque(false);
        JPanel SouthPc = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        SouthPc.setOpaque(false);

        Vector tmpYears = new Vector(1,1);
        // Offers 1970 through 2029, sixty entries.
        for (int i = 1970; i < 2030 ; i++){ tmpYears.add(String.valueOf(i)); }
        YearSel = new PAMSComboBox(tmpYears);
        // An empty string fails to parse, so LoadCalendar uses the current year, fills every month
        // and returns that year for the combo; it has to run before TableListeners and the grid
        // loop because both dereference YearTable entries.
        YearSel.setSelectedItem(LoadCalendar(""));
        //Add listeners for tables
        TableListeners();

        //Layout Panels for displays
        GridLayout grid = new GridLayout(3,4);
        grid.setHgap(5);
        grid.setVgap(5);
        JPanel CenterP = new JPanel(grid);
        CenterP.setBackground(GreenColor);
        // Four or more pattern letters give the full month name, such as "March".
        SimpleDateFormat sdf = new SimpleDateFormat("MMMMM");
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DATE, 1);
        for (int i = 0; i < 12; i++){
            JPanel panel = new JPanel();
            panel.setLayout(new BorderLayout());
            // DATE is set to 1 before the loop so that setting MONTH cannot roll over into the
            // following month, and each label shows its own month's name.
            cal.set(Calendar.MONTH, i);
            JPanel NamePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
            NamePanel.setBackground(Color.black);
            JLabel MonName = new JLabel(sdf.format(cal.getTime()));
            MonName.setForeground(Color.white);
            NamePanel.add(MonName);
            panel.add(NamePanel, BorderLayout.NORTH);

            panel.add(YearTable[i], BorderLayout.CENTER);
            CenterP.add(panel);
        }
        MainPanel.add(CenterP, BorderLayout.CENTER);


        //fill in south panels
        SouthPa.add(new JLabel("Year: "));
        //Add action to selectors
        YearSel.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                        // Reloads the tables for the chosen year, clears every cell selection,
                        // then re-marks the stored date if it falls in that year.
                        String tmp = YearSel.getSelectedItem().toString();
                        tmp = ((tmp != null) ? tmp.trim() : "");
                        YearSel.setSelectedItem(LoadCalendar(tmp));
                        for (int i = 0; i < 12; i++){
                            YearTable[i].clearSelection();
                            YearTable[i].repaint();
                        }
                        SetSelected();
                }
        });
        SouthPa.add(YearSel);
        SouthP.add(SouthPa);

        SelectedDate.setHorizontalAlignment(JTextField.CENTER);
        // Kept read-only so the text only changes through clicks or GetADate and stays in the
        // MM/dd/yyyy form SetSelected parses.
        SelectedDate.setEditable(false);
        SelectedDate.setBackground(YellowColor);
        SouthPb.add(SelectedDate);

        SouthP.add(SouthPb);
        PAMSButton SelectB = new PAMSButton("Select");
        SelectB.addActionListener(new ActionListener(){
        		// Disposing ends the modal wait in GetADate; the caller then reads the field
        		// through GetSelected.
        		public void actionPerformed(ActionEvent ae){ dialog.dispose(); }
        	});
        SouthPc.add(SelectB);
        SouthP.add(SouthPc);
        MainPanel.add(SouthP, BorderLayout.SOUTH);

        dialog.getContentPane().add(MainPanel);
        dialog.show();
    }
    //handles all of the heavy works for changing the year and months
    private String LoadCalendar(String YearSelection){
        Calendar cal = Calendar.getInstance();
        // Sunday as first day and a one-day minimal first week make the week holding the 1st week
        // 1, so WEEK_OF_MONTH-1 gives rows 0 to 5 and DAY_OF_WEEK-1 (Sunday = 1) gives columns 0
        // to 6; a 31-day month starting on a Saturday fills row 5.
        cal.setFirstDayOfWeek(Calendar.SUNDAY);
        cal.setMinimalDaysInFirstWeek(1);
        int YearInt = 0;

        //make sure we are dealing with an integer
        try {  YearInt = Integer.parseInt(YearSelection); }
        catch (Exception e){  YearInt = cal.get(Calendar.YEAR); }

        cal.set(Calendar.YEAR, YearInt);
        // Starts on January 1 of the target year; the outer loop handles one month per pass and
        // ends when the day-by-day walk crosses into the next year.
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.MONTH, 0);

        while (cal.get(Calendar.YEAR) == YearInt){
            int CurMonth = cal.get(Calendar.MONTH);

            JTable MonTable;
            // Only the first call creates tables; later calls reuse them so their listeners and
            // panel placement stay, blanking all 42 cells before refilling.
            if (YearTable[CurMonth] == null){
                TableModel model = new DefaultTableModel(6, 7){
                          public boolean isCellEditable(int row, int col){ return false; }
                        };
                MonTable = new JTable(model);
            }else{
                MonTable = YearTable[CurMonth];
                for (int x = 0; x < 6; x++){
                    for (int y = 0; y < 7; y++){
                        MonTable.setValueAt("", x, y);
                    }
                }
            }
            MonTable.setBackground(GreenColor);

            while (CurMonth == cal.get(Calendar.MONTH)){
                // Example: if March 1 is a Friday it lands at row 0, column 5, and Sunday March 3
                // starts row 1.
                MonTable.setValueAt( String.valueOf(cal.get(Calendar.DATE)), cal.get(Calendar.WEEK_OF_MONTH)-1, cal.get(Calendar.DAY_OF_WEEK)-1);
                cal.add(Calendar.DATE, 1);
            }
            // Runs on every load, giving each column a fresh renderer.
            FormatTable(MonTable);
            YearTable[CurMonth] = MonTable;
        }
        return String.valueOf(YearInt);
    }

    /**
     * Must run after LoadCalendar has created all twelve tables.
     */
    private void TableListeners(){
        for (int i = 0; i < 12; i++){
            YearTable[i].setSelectionBackground(Color.red);
            YearTable[i].addMouseListener(new MouseAdapter(){
                                    public void mouseClicked(MouseEvent me){
                                        for (int x = 0; x < 12; x++){
                                            // Finds which month was clicked by comparing the event
                                            // source with each table.
                                            if (me.getSource() == YearTable[x]){
                                                // SelectAndClear returns true only for a cell
                                                // holding a day number, so a double click closes the
                                                // dialog only on a real date, never on a blank cell.
                                                if (SelectAndClear(x))
                                                    if (me.getClickCount() > 1) dialog.dispose();
                                                break;
                                            }
                                        }
                                    }
                                });
        }
    }
    /**
     * An empty or unparsable field throws into the catch below, leaving nothing selected.
     */
    private void SetSelected(){
    	try{
	        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
	        Calendar cal = Calendar.getInstance();
	        cal.setFirstDayOfWeek(Calendar.SUNDAY);
	        cal.setMinimalDaysInFirstWeek(1);
			cal.setTime(sdf.parse(SelectedDate.getText()));

			int Year = cal.get(Calendar.YEAR);
			String SelectedYear = YearSel.getSelectedItem().toString();
	        SelectedYear = ((SelectedYear != null) ? SelectedYear.trim() : "");
            // Only highlights when the stored date's year matches the combo, because the tables
            // show the combo's year.
            if (String.valueOf(Year).equals(SelectedYear)){
            	int Tidx = cal.get(Calendar.MONTH);
            	int Trow = cal.get(Calendar.WEEK_OF_MONTH)-1;
            	int Tcol = cal.get(Calendar.DAY_OF_WEEK)-1;
        		// With both flags false the selection is replaced by this single cell;
        		// "03/15/2024" under 2024 selects one cell in YearTable[2].
        		YearTable[Tidx].changeSelection(Trow, Tcol, false, false);
            }
    	}catch(Exception e){
    		//parse exception
    	}
    }

    private boolean SelectAndClear(int click){
        // With no selection the row is -1 and getValueAt throws, while a blank cell's "" fails to
        // parse; both leave day at 0.
        int row = YearTable[click].getSelectedRow();
        int col = YearTable[click].getSelectedColumn();
        int day = 0;
        try{ day = Integer.parseInt(YearTable[click].getValueAt(row, col).toString()); }
        catch(Exception e){ day = 0; }

        // The clicked table keeps its selection only when it held a day; every other table is
        // cleared, and all twelve are cleared when day is 0.
        for (int i = 0; i < 12; i++){
            if (day != 0 && i == click){
                NumberFormat nf = NumberFormat.getInstance();
                nf.setMinimumIntegerDigits(2);
                nf.setMaximumFractionDigits(0);
                // Pads to two digits: click 2 and day 5 under year 2024 give "03/05/2024".
                String Month = nf.format(click+1);
                String Day   = nf.format(day);
                String Year  = YearSel.getSelectedItem().toString();
                SelectedDate.setText(Month + "/"+ Day+ "/"+ Year);
            }else{
                YearTable[i].clearSelection();
            }
        }
        // Re-selects the chosen cell from the new text so the highlight matches the field.
        SetSelected();
        return (day != 0);
    }

    /**
     * Cell selection is enabled so one day is highlighted rather than a whole row; columns 0 and 6
     * (Sunday, Saturday) are blue, columns 1 to 5 white, and all are right-aligned.
     */
    private void FormatTable(JTable InTable){
        TableColumn column = null;

        InTable.setCellSelectionEnabled(true);
        int lastSize = InTable.getColumnCount();
        for (int i = 0; i < lastSize; i++){
            column = InTable.getColumnModel().getColumn( i );
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            switch(i){
                case 0:
                case 6: renderer.setBackground(BlueColor);
                      renderer.setHorizontalAlignment(SwingConstants.RIGHT);
                      column.setCellRenderer(renderer);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5: renderer.setBackground(Color.white);
                      renderer.setHorizontalAlignment(SwingConstants.RIGHT);
                      column.setCellRenderer(renderer);
                    break;
                default: break;
            }
        }
    }

}
