package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import pams.sched.scStuSchedule;

public class miscTeaGrid implements FocusListener, ListSelectionListener {
    DataLink dl;
    public StringBuffer buffer;
    public Color yellowColor;
    
    /**
     * Static, so every instance and getValue share the most recent query result.
     */
    public static ResultSet resourceSet;
    
    private JPanel AlphaClick1;
    private int TableCorrect;
    private int EndMark;
    public TableSorter sorter;

    private JTable masterTable;
    
    JDialog resourceDialog;
    int lastTop;
    
    public int column;

	/**
	 * Brings row EndMark to the top of the table's viewport.
	 */
	public void scrollToRow() {
		scrollRowToTop(masterTable, EndMark);
	}    
	
    /**
     * Reads a trimmed column from the shared static result set. It returns an empty string when no
     * result set is loaded, the field is missing, or the value is null.
     */
    private String getValue(String field)
    {
        String valueS;
        try
        {
           valueS = resourceSet.getString(field);
        }
        catch (NullPointerException npe)
        {
            return "";
        }
        catch (SQLException sqle)
        {
           return "";
        }
        
        // A literal "null" text from the database is treated the same as SQL NULL.
        if (valueS == null || valueS.trim().equalsIgnoreCase("null"))
           valueS = "";
        else 
           valueS = valueS.trim();
        return valueS;
    }

    /**
     * Type-ahead by letter buttons: appends c to the shared buffer and scrolls to the first row in
     * column col whose text starts with the buffered one to three letters. The tab argument is not
     * read.
     */
    private void DoBottom(char c, JTable tab, int col)
    {
        StringBuffer buf;
        
        char firstChar = 'Z';
        char secondChar = 'Z';
        char thirdChar = 'Z';
        
        boolean matchFound = false;
        
        buffer.append(c);
        // buf keeps a reference to the buffer that was appended to. After the buffer is replaced
        // at the third-letter match, the length test at the end still sees the old length.
        buf = buffer;
        Rectangle cellRect;
        int rowHeight = masterTable.getRowHeight();
        for (int i = 0; i < masterTable.getRowCount(); i++)
        {
        	 // The scan stops at the first row whose cell in col is null, not a String, or empty;
        	 // rows below it are never examined.
        	 try {firstChar = ((String) masterTable.getModel().getValueAt(i, col)).charAt(0);}
        	 catch (Exception e) {return;}
             // A cell shorter than two or three characters leaves the earlier value of that
             // character in place instead of failing.
             try {secondChar = ((String) masterTable.getModel().getValueAt(i, col)).charAt(1);}
             catch (Exception e) {}
             try {thirdChar = ((String) masterTable.getModel().getValueAt(i, col)).charAt(2);}
             catch (Exception e) {}
             if (buf.length() == 1)
            {
                try 
                {
                    if (firstChar == buf.charAt(0))
                    {
                        cellRect = masterTable.getCellRect(i, TableCorrect, true);
                        if (cellRect != null)
                        {
                            JViewport vp = (JViewport) masterTable.getParent();
                            // The view is moved by model row index times row height, so the
                            // position only matches the model order when the view is not re-sorted
                            // or filtered.
                            vp.setViewPosition(new Point(0, i * rowHeight));
                            matchFound = true;
                            break;
                        }
                    }
                }
                catch (Exception e) {}
            }
            else if (buf.length() == 2)
            {
                try
                {
	                if (firstChar == buf.charAt(0) && secondChar == buf.charAt(1))
	                {
	                    cellRect = masterTable.getCellRect(i, TableCorrect, true);
	                    if (cellRect != null)
	                    {
	                        JViewport vp = (JViewport) masterTable.getParent();
	                        vp.setViewPosition(new Point(0, i * rowHeight));
	                        matchFound = true;
	                        break;
	                    }
	                }
            	}
	            catch (Exception exc) {}
            }
            else if (buf.length() == 3)
            {
            	try
            	{
	                if (firstChar == buf.charAt(0) && secondChar == buf.charAt(1) && thirdChar == buf.charAt(2))
	                {
	                    cellRect = masterTable.getCellRect(i, TableCorrect, true);
	                    if (cellRect != null)
	                    {
	                        JViewport vp = (JViewport) masterTable.getParent();
	                        vp.setViewPosition(new Point(0, i * rowHeight));
	                        matchFound = true;
	                        buffer = new StringBuffer();
	                        break;
	                    }
	                }
            	}
            	catch (Exception e) {}
            }
        }
        // The buffer holds at most three letters. It is cleared after a third letter or after any
        // letter that matched no row, so the next click starts a new prefix.
        if (buf.length() == 3 || ! matchFound)
        {
            buffer = new StringBuffer();
        }
    }

    /**
     * Scans rows from currents in column TempSpot for the first cell whose character at position
     * counter is at or after TargetLetter, scrolls it to the top and returns its row. It returns
     * that row early if the cell is too short to have a character at counter, and returns -1 when
     * nothing is found.
     */
    private int doInnerFind(String Letter, char TargetLetter, boolean doubler, int TempSpot, 
    						int currents, int counter)
    {
        System.out.println("Finding String:" + Letter + " " + TargetLetter + " " + doubler +
        				   " " + TempSpot + " " + currents + " " + counter);
        String BoxFormerCheck = "";
        String FormerCheck = "";
        String Compare = "";
        String tempS = "";
        char Compared = ' ';
        int maxRow = masterTable.getRowCount();
        boolean checked = false;
        boolean pass = false;
        boolean Found = false;
        int StartLineB = 0;
        // TempSpot is the col; currents is the row;
        // Compared is the character at position counter, compared with the target letter.
        if (currents < 0) currents = 0;

        for (int i = currents; i < maxRow; i++)
        {
            pass = false;
            Object temp = masterTable.getModel().getValueAt(i, TempSpot);
            // tempS starts empty, so the first pass always steps past row currents before
            // comparing. Once a non-empty cell is read, tempS is never cleared again, and later
            // rows are compared without this skip.
            do
            {
                if (tempS.equals(""))
                {
                    i++;
                    temp = masterTable.getModel().getValueAt(i, TempSpot);
                    if (temp == null) tempS = "";
                    else tempS = temp.toString().trim();
                }
                else pass = true;
            }
            while (! pass);
            if (temp != null)
            {
                Compare = temp.toString();
                // A value no longer than counter counts as a match, because a shorter prefix sorts
                // first.
                if (Compare.length() <= counter)
                {
                    return i;
                }
                Compared = Compare.charAt(counter);
                if (Compared >= TargetLetter)
                {
                	
                	Found = true;

                    if (StartLineB > 1)
                    {
                        if (FormerCheck.equals(Compare.substring(0, counter)))
                        {
                            try
                            {
                                lastTop = i;
                                // Also publishes the row to the schedule screen's shared lastTop.
                                scStuSchedule.lastTop = lastTop;
                                if (i < maxRow) scrollRowToTop(masterTable, i);
                                else scrollRowToTop(masterTable, maxRow - 8);
                            }
                            catch (Exception exc) {}
                            return i;
                        }
                        else
                        {
                            try  { scrollRowToTop(masterTable, i); }
                            catch (Exception exc) {}
                            return i;
                        }
                    }
                    else
                    {
                        try
                        {
                            if (i < maxRow) scrollRowToTop(masterTable, i);
                            else scrollRowToTop(masterTable, maxRow - 8);
                        }
                        catch (Exception exc) {}
                        return i;
                    }
                }
            }            
        }
        if (! Found)
        {
        	// With no match the view goes near the end, eight rows above the last row.
        	scrollRowToTop(masterTable, maxRow - 8);
        }
        return -1;
    }
    
    private void scrollRowToTop(JTable table, int row)
    {
		try
		{
            int rowsInTable = table.getRowCount();
            int r = row;
            // The table's parent is cast to JViewport, so the table must sit directly inside a
            // scroll pane; otherwise the cast throws.
            JViewport vp = (JViewport) table.getParent();
            // Integer division, so a partly visible row is not counted.
            int visRows = vp.getHeight() / table.getRowHeight();
            // Scroll first to the row that should end up at the bottom, then to the target row, so
            // the target lands at the top of the viewport. Example: a 400 px viewport with 20 px
            // rows gives visRows 20; for row 50 in a 100-row table, r is 69, so rows 50 to 69 fill
            // the view. If row plus visRows minus one passes the row count, the last row is used
            // as r instead.
            if (row + (visRows - 1) > rowsInTable) r = rowsInTable - 1;
	        else r = row + (visRows - 1);
	        try {makeRowVisible(table, r);} catch (Exception exc) {System.out.println("Scroll Row To Top: make row visible 1");}
	        try {makeRowVisible(table, row);} catch (Exception exc) {System.out.println("Scroll Row To Top: make row visible 2");}
		}
		catch (NullPointerException npe) {}
    }
    
	/**
	 * Scrolls to the row stored in the sorter's scrollRow.
	 */
	public void scroll()
  	{
  		int row = sorter.scrollRow;
  		scrollRowToTop(masterTable, row);
  	}

    /**
     * Column TableCorrect is used only to get a cell rectangle for the row.
     */
    private void makeRowVisible(JTable table, int row)
    {
        Rectangle cellRect = table.getCellRect(row, TableCorrect, true);
        if (cellRect != null)
            table.scrollRectToVisible(cellRect);
    }

    private void AlphaLookGeneral()
    {
        PAMSKeyButton A = new PAMSKeyButton(" A ", 10);
        PAMSKeyButton B = new PAMSKeyButton(" B ", 10);
        PAMSKeyButton C = new PAMSKeyButton(" C ", 10);
        PAMSKeyButton D = new PAMSKeyButton(" D ", 10);
        PAMSKeyButton E = new PAMSKeyButton(" E ", 10);
        PAMSKeyButton F = new PAMSKeyButton(" F ", 10);
        PAMSKeyButton G = new PAMSKeyButton(" G ", 10);
        PAMSKeyButton H = new PAMSKeyButton(" H ", 10);
        PAMSKeyButton I = new PAMSKeyButton(" I ", 10);
        PAMSKeyButton J = new PAMSKeyButton(" J ", 10);
        PAMSKeyButton K = new PAMSKeyButton(" K ", 10);
        PAMSKeyButton L = new PAMSKeyButton(" L ", 10);
        PAMSKeyButton M = new PAMSKeyButton(" M ", 10);
        PAMSKeyButton N = new PAMSKeyButton(" N ", 10);
        PAMSKeyButton O = new PAMSKeyButton(" O ", 10);
        PAMSKeyButton P = new PAMSKeyButton(" P ", 10);
        PAMSKeyButton Q = new PAMSKeyButton(" Q ", 10);
        PAMSKeyButton R = new PAMSKeyButton(" R ", 10);
        PAMSKeyButton S = new PAMSKeyButton(" S ", 10);
        PAMSKeyButton T = new PAMSKeyButton(" T ", 10);
        PAMSKeyButton U = new PAMSKeyButton(" U ", 10);
        PAMSKeyButton V = new PAMSKeyButton(" V ", 10);
        PAMSKeyButton W = new PAMSKeyButton(" W ", 10);
        PAMSKeyButton X = new PAMSKeyButton(" X ", 10);
        PAMSKeyButton Y = new PAMSKeyButton(" Y ", 10);
        PAMSKeyButton Z = new PAMSKeyButton(" Z ", 10);
        // Each letter button feeds DoBottom with the grid's current column field.
        PAMSButton clrButton = new PAMSButton("CLEAR BUFFER",
                                              "Press to clear Alpha Bar Buffer");

        AlphaClick1.setBackground(yellowColor);

        A.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('A', null, column);
            }
        });

        B.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('B', null, column);
            }
        });

        C.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('C', null, column);
            }
        });

        D.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('D', null, column);
            }
        });

        E.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('E', null, column);
            }
        });

        F.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('F', null, column);
            }
        });

        G.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('G', null, column);
            }
        });

        H.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('H', null, column);
            }
        });

        I.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('I', null, column);
            }
        });

        J.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('J', null, column);
            }
        });

        K.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('K', null, column);
            }
        });

        L.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('L', null, column);
            }
        });

        M.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('M', null, column);
            }
        });

        N.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('N', null, column);
            }
        });

        O.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('O', null, column);
            }
        });

        P.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('P', null, column);
            }
        });

        Q.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('Q', null, column);
            }
        });

        R.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('R', null, column);
            }
        });

        S.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('S', null, column);
            }
        });

        T.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('T', null, column);
            }
        });

        U.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('U', null, column);
            }
        });

        V.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('V', null, column);
            }
        });

        W.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('W', null, column);
            }
        });

        X.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('X', null, column);
            }
        });

        Y.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('Y', null, column);
            }
        });

        Z.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('Z', null, column);
            }
        });

        clrButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                // Clearing only resets the typed prefix; the scroll position stays where it is.
                buffer = new StringBuffer();
            }
        });

        clrButton.setSize(new Dimension(100, 10));
        clrButton.setText("C");
        clrButton.repaint();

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
        AlphaClick1.add(R);
        AlphaClick1.add(S);
        AlphaClick1.add(T);
        AlphaClick1.add(W);
        AlphaClick1.add(clrButton);

    }

    /**
     * Returns the trimmed count with its markers, or an empty string for null input.
     */
    private String colorSemester(String tempS, String MaxS)
    {
        String Sem1S = "";
        int curMin = 10; // preset minimum count
        if (tempS != null)
        {
            Sem1S = tempS.trim();
            // Both strings must parse as integers, or a NumberFormatException escapes to the
            // caller.
            int curCount = Integer.parseInt(Sem1S);
            int max = Integer.parseInt(MaxS);
            // Marks appear as prefixes: "*" for counts above MaxS, "+" for counts below 10. A
            // value can carry both, for example "+*12" when MaxS is below 10.
            if (curCount > max) Sem1S = "*" + Sem1S;
            if (curCount < curMin) Sem1S = "+" + Sem1S;
        }
        return Sem1S;
    }
    
    void resourceMain(String Query)
    {
        try
        {
            resourceSet = dl.executeQuery(Query, false);
        }
        catch (SQLException e)
        {            
            // Walks the whole chain of chained exceptions and prints each one. On failure,
            // resourceSet keeps whatever it held before.
            SQLException ex = e;
            String message3;
            while (ex != null)
            {
                message3 =
                    "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            }
        }
    }
    
    class ColorizedCell1 extends DefaultTableCellRenderer
    {
        Color red = Color.red;
        Color white = Color.white;
        JPanel thisPanel = new JPanel();
        JLabel valueLabel = new JLabel();
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column)
        {
            // A null value returns no component, so the cell in that row is left blank.
            if (value == null) return null;
            thisPanel.setBackground(yellowColor);
            thisPanel.setLayout(new BorderLayout());
            valueLabel.setFont(new Font("Times", Font.PLAIN, 10));
            String currentValue;
            currentValue = value.toString().trim();
            // Strips every leading marker added by colorSemester, so only the number is shown.
            while (currentValue.startsWith("*") || currentValue.startsWith("+"))
            {
                currentValue = currentValue.substring(1, currentValue.length());
            }
            valueLabel.setText(currentValue);
            // The single shared label and panel are reused for every cell this renderer paints.
            thisPanel.add(valueLabel, BorderLayout.NORTH);
            return thisPanel;
        }

        protected void setValue(Object value) {
            // The dialog's name is used as the font family name; resourceDialog must be set before
            // any cell is painted.
            Font myFont = new Font(resourceDialog.getName(), Font.PLAIN, 10);
            if (value != null)
            {
                if (value instanceof String)
                {
                    String str = (String) value;
                    setText(str);
                    setFont(myFont);
                    int num = str.indexOf("*");

                    // Any "*" anywhere in the text turns the cell red, not only a leading one.
                    if (num != -1)
                    {
                            setBackground(red);
                    }
                    else
                    {
                        setBackground(white);
                    }
                }
            }
            else
                setText("");
        }
    }
}
