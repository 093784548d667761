/*
 * Shows the rows of the coursestate table in a modal dialog with a sortable, read-only table, so
 * that the user can pick one course, print the listing, or reload the table from state course
 * data. The constructor opens the shared Statement and calls showStates, which queries the table,
 * turns each row into a Vector of display strings and passes the rows to showDialog. showDialog
 * builds the listing window and its buttons, then SetTable builds the model, sorter and JTable,
 * and setColumns fixes widths, colours and tooltips. setColumns also fills widths and tipsV, and
 * printTable and PrintKey later read those two lists to lay out printed pages. A row click copies
 * the course code, the abbreviated course and the state description into the public fields, ticks
 * the caller's check box and closes both dialogs. Closing the dialog ends the modal show(), so the
 * caller reads the choice only after the constructor returns.
 */
package pams.sched;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.FileReader;
import java.io.LineNumberReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.Timer;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.GetInstructionalDay;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscGraphPrint;
import pams.misc.showDialog;
import pams.misc.uGabProgress;
import javax.swing.ListSelectionModel;

public class scStateCourse2 extends JDialog{
    /**
     * Progress dialog that the loader threads hide and dispose when they finish; they do this
     * inside a catch-all, so a null value only skips that step.
     */
    progress mypbar;
    int screenWidth, screenHeight;
    /**
     * Set to true by the progress constructor; nothing in this class sets it back to false.
     */
    public boolean busy = false;

    /**
     * OrderByName picks the SQL sort column in showStates, and changerCB is ticked whenever a
     * course is picked or the choice is cleared, so the caller can tell that something changed.
     */
    public scStateCourse2(Master m, boolean OrderByName, JCheckBox changerCB, JFrame owner) {
        // The dialog is modal, so the show() reached through showWindow blocks until a button or
        // row click disposes it.
        super(owner, true);
        changeBox = changerCB;
        master = m;
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        // The screen size is kept so that the progress dialog can be placed relative to the lower
        // right of the screen.
        screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        // Creates the Statement shared by Query, Execute and Update. If creation fails, every
        // exception in the SQLException chain is printed and stmt stays null.
        if (stmt == null) {
              try {
                  stmt = PAMSFrame.getConnection().createStatement();
              } catch (SQLException e) {
                  for(SQLException ex = e; ex != null; ex = ex.getNextException())
                  {
                    String message = "SQL Exception: " + ex.getMessage();
                    System.out.println(message);
                  }
              }
        }
        OrderBy = OrderByName;
        // The listing is queried and its window shown before the modal show() below blocks the
        // calling thread.
        showStates();
	// The timer fires every ONE_SECOND milliseconds, which holds 700.
	timer = new Timer(ONE_SECOND, new TimerListener());
        // Returns only after the dialog is disposed, which happens through the Clear, Cancel or
        // row-click handlers. When it returns, CourseValue, CodeValue and StateCourseValue hold
        // the result.
        showWindow();
        // Because show() blocks, the timer starts only after the modal dialog has closed.
        try { timer.start(); } catch (Exception exc) {}
    }

    /**
     * Each dispose runs in its own try, so a null window does not stop the others from closing.
     * The timer stop shares awin's try and runs only if awin.dispose() succeeds.
     */
    public void disposeDialogs() {
	try {
            awin.dispose();
            try { timer.stop(); } catch (Exception exc) {}
        } catch (NullPointerException npe) { }
        try { selectDialog.dispose(); } catch (NullPointerException npe) { }
        try { dispose(); } catch (NullPointerException npe) { }
    }

    /**
     * Rebuilds the whole listing from the coursestate table. The constructor calls it, and so do
     * the loader threads after a reload, which replaces any listing window already open.
     */
    private void showStates() {
	String SelectS = "SELECT coyear, cocode, coacadarea, " +
                         "cocorstate,  cocorlocal, comaxload, " +
                         "coteacert, codblcert, cocat, covoed, cocoop, " +
                         "coinstminpk3, coinstmin46, coinstmin78, coexc68, " +
                         "cociparea " +
                         "FROM coursestate";
        // OrderBy true sorts by the abbreviated local name (cocorlocal), otherwise by course code.
        // SetTable then applies its own column sort in the view.
        if (OrderBy) SelectS += " ORDER BY cocorlocal";
        else SelectS += " ORDER BY cocode";
        Query(SelectS);
        System.out.println(SelectS);
	// first() places the cursor on row one for the do-while below, which reads a row before it
	// calls next(). An SQLException from first() and a null CentralQuery after a failed Query are
	// both swallowed here.
	try { try {CentralQuery.first();} catch (SQLException sqle) { } }
	catch (NullPointerException npe) { }
	// tableV holds one Vector per database row, and each of those holds the 16 display strings.
	Vector tableV = new Vector(1,1);
	Vector rowV = new Vector(1,1);
	String sidno="";
	String section="";
	String gp="";
	String lastsidno="";
	String lastgp="";
	String lastsection="";
	try {
            try {
                // Values are added in the order of the heads string and of the column indices in
                // setColumns: year, code, academic area, abbreviated course, state description,
                // load, three flags, three minute counts, grade 6-8 flag, CIP area, TEA and DBL.
                do {
                    rowV.addElement(getValue("coyear"));
                    if (OrderBy) {
                        rowV.addElement(getValue("cocode"));
                        rowV.addElement(getValue("coacadarea"));
                        rowV.addElement(getValue("cocorlocal"));
                    } else {
                        rowV.addElement(getValue("cocode"));
                        rowV.addElement(getValue("coacadarea"));
                        rowV.addElement(getValue("cocorlocal"));
                    }
                    rowV.addElement(getValue("cocorstate"));
                    rowV.addElement(getValue("comaxload"));
                    // The flag columns show a blank instead of "n", so only set flags stand out.
                    rowV.addElement(getFormatBool(getValue("cocat")));
                    rowV.addElement(getFormatBool(getValue("covoed")));
                    rowV.addElement(getFormatBool(getValue("cocoop")));

                    // A zero minute count shows as blank, matching the "blank if none" key text.
                    rowV.addElement(getFormatInt(getValue("coinstminpk3")));
                    rowV.addElement(getFormatInt(getValue("coinstmin46")));
                    rowV.addElement(getFormatInt(getValue("coinstmin78")));

                    rowV.addElement(getFormatBool(getValue("coexc68")));
                    rowV.addElement(getValue("cociparea"));
                    rowV.addElement(getValue("coteacert"));
                    rowV.addElement(getValue("codblcert"));

                    tableV.addElement(rowV);
                    // A new Vector is needed for every row because tableV keeps a reference to the
                    // one just added.
                    rowV = new Vector(1,1);
                } while(CentralQuery.next());
            } catch (NullPointerException npe) {}
	} catch (SQLException sqle) {}
	// Each header is separated by a comma and trimmed later by createTableHeaders. The count of
	// names here must equal the 16 values added per row.
	String heads="YEAR, CODE, ACAD, ABBREVIATED COURSE, ";
	// The dialog opens only when at least one row was read. This also keeps
	// defTableModel.getColumnClass from reading row 0 of an empty array.
	if (tableV.size() > 0) {
            heads = heads+"STATE COURSE DESC, LOAD, CAT, VOED, COOP, MIN PK-3, MIN 4-6, MIN 7-8, GD6-8, CIP AREA, TEA, DBL";
            // The title carries the row count and the getVersion string.
            showDialog("STATE COURSE DATA::    Count: "+tableV.size()+"      "+getVersion(), heads,tableV);
	}
    }

    /**
     * Maps "n" or "N" to a single space and returns everything else unchanged, so "Y" stays "Y".
     * getValue never returns null, so this never sees a null Field when called from showStates.
     */
    private String getFormatBool(String Field) {
        if (Field.equalsIgnoreCase("n")) return " ";
        return Field;
    }
    /**
     * Only the exact string "0" becomes a blank; "00" or "5" pass through unchanged.
     */
    private String getFormatInt(String Field) {
        if (Field.equals("0")) return " ";
        return Field;
    }

    /**
     * Builds the non-modal listing window: the table in the centre, the keyboard panel in the
     * north and four action buttons in the south.
     */
    private void showDialog(String thisTitle, String heads, Vector thisLists) {
        // Only one listing window exists at a time; a reload disposes the old one before building
        // the new one.
        if (selectDialog != null) selectDialog.dispose();
        // lastTitle records the title of the most recent listing.
        lastTitle = thisTitle;
        // The listing window is owned by this dialog and is not modal itself. The button and row
        // handlers close it together with this dialog.
        selectDialog = new JDialog(this, false);
        selectDialog.setTitle(thisTitle);
        Container tempCon = selectDialog.getContentPane();
        tempCon.setBackground(panelbg);
        tempCon.setLayout(new BorderLayout());
        JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel centerPanel = new JPanel(new GridLayout(1,1));
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        centerPanel.setBackground(panelbg);
        southPanel.setBackground(panelbg);
        northPanel.setBackground(panelbg);
        // The spacer labels use the panel colour for both foreground and background, so they only
        // add invisible gaps between the buttons in the FlowLayout.
        JLabel blankLabelA = new JLabel("                            ");
        blankLabelA.setBackground(panelbg);
        blankLabelA.setForeground(panelbg);
        JLabel blankLabel = new JLabel("                            ");
        blankLabel.setBackground(panelbg);
        blankLabel.setForeground(panelbg);
        JLabel blankLabel2 = new JLabel("       ");
        blankLabel2.setBackground(panelbg);
        blankLabel2.setForeground(panelbg);

        PAMSButton printB = new PAMSButton("PRINT STATE DATA","Prints Table in Landscape Format");
        PAMSButton clearB = new PAMSButton("  CLEAR DATA    ","Clears Course Data");
        PAMSButton updateB = new PAMSButton("UPDATE STATE DATA","Update Course Databse From DOE Transfer File");
        PAMSButton cancelB = new PAMSButton("  CANCEL/CLOSE   ","Close Utility Dialog");

        southPanel.add(clearB);
        southPanel.add(blankLabel);
        southPanel.add(updateB);
        southPanel.add(blankLabel2);
        southPanel.add(printB);
        southPanel.add(blankLabelA);
        southPanel.add(cancelB);
        tempCon.add(southPanel, BorderLayout.SOUTH);
        tempCon.add(northPanel, BorderLayout.NORTH);
        printB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    // The print header holds the title, version and today's date, followed by a
                    // newline; printTable then appends the column-name line.
                    printTable(stateTable,"STATE COURSE DATA    "+getVersion()+"     "+getLDate()+"\n");
                }
            });
        updateB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    // Starts the reload path: an insert probe, then a background loader thread
                    // chosen by the school's state.
                    loadCourseStateTable();
                }
            });
        clearB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    // Clear empties all three outputs and still ticks changeBox, so the caller
                    // sees a change that means "no course".
                    CourseValue = "";
                    CodeValue = "";
                    StateCourseValue = "";
                    changeBox.setSelected(true);
                    selectDialog.dispose();
                    dispose();
                }
            });
        cancelB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    // Cancel leaves changeBox and the outputs as they were, so the caller sees no
                    // change.
                    selectDialog.dispose();
                    dispose();
                }
            });

        // SetTable creates a new TableScroll on every call, so it must run before TableScroll is
        // added to the centre panel.
        SetTable(thisLists,northPanel,heads);
        centerPanel.add(TableScroll);
        tempCon.add(centerPanel, BorderLayout.CENTER);
        selectDialog.setBounds(5, 100, 790, 390);
        selectDialog.show();
    }
    /**
     * Holds pixel widths appended by setColumns in column order. printTable divides each by 7 to
     * get character widths. setColumns appends on every call, so the list grows with each rebuilt
     * listing.
     */
    Vector widths = new Vector(1,1);

    /**
     * Trims valueS, pads it with spaces to exactly cut characters, and truncates anything longer.
     * For example, ("ABC", 5) gives "ABC  " and ("ABCDEFG", 4) gives "ABCD". A cut of 0 or less
     * gives the trimmed value cut to empty, or the value unchanged when cut is negative and no
     * substring is taken.
     */
    private String CutLineR(String valueS, int cut) {
        valueS = valueS.trim();
        int length = valueS.length();
        for (int i = 0; i < (cut - length); i++) valueS += " ";
        if ((valueS.length() > cut)) valueS = valueS.substring(0,cut);
        return valueS;
    }

    /**
     * Prints the table as fixed-width text in landscape pages of up to 39 rows, each page a
     * separate print job. If any rows are selected, only those rows are printed.
     */
    private void printTable(JTable tempTable,String Header) {
        // Printing the key is optional, and any exception from PrintKey is ignored so that the
        // table still prints.
        int n = JOptionPane.showConfirmDialog(this, "Would You Like to Print a Key ?", "KEY CONFIRMATION", JOptionPane.YES_NO_OPTION);
        if (n == JOptionPane.YES_OPTION) {
	    try {
                PrintKey();
	    } catch (NullPointerException npe) {}
	    catch (Exception exc) {}
        }

        //print only the selected rows if there are any
        boolean printSelected = false;
        // SetTable puts the table in single-selection mode, so this array holds at most one row.
        int[] rows = tempTable.getSelectedRows();
        if (rows.length > 0) {
            printSelected = true;
        }
        String Message = "";
        String temp ="";
        int max = tempTable.getColumnCount();
       	int widthSize = widths.size();
        int[] width = new int[widthSize];
	for (int a = 0 ; a < widthSize ; a++) {
            try {try {
                // Pixel widths become character widths by dividing by 7. Column 0 stores 43-14=29,
                // so it gets 29/7=4 characters; column 3 stores 150, so it gets 21.
                width[a] = Integer.parseInt(widths.elementAt(a).toString())/7;
                // Column names are padded or cut to their character widths and separated by "|",
                // so the header lines up with the body cells.
                Header += CutLineR(tempTable.getColumnName(a),width[a])+"|";
            } catch (NumberFormatException nfe) { } }
            catch (ArrayIndexOutOfBoundsException aioobe) {}
	}

        Header += "\n";
        int maxRow = tempTable.getRowCount();
        int set = 1;
        if (printSelected) maxRow = rows.length;
        int last = maxRow;
        int rowcount = -1;
        int widthi=5;
        // Each page holds at most 39 rows; a table of 100 rows prints as pages of 39, 39 and the
        // rest.
        if (maxRow > 39) last = 39;
        // rowcount is shared across pages. It starts at -1 and is incremented before use, so the
        // first cell read is row 0.
        do {
            for (int j = 0 ; j < last ; j++) {
                if (rowcount == maxRow) j = last;
                rowcount++;
                for (int k = 0 ; k < max ; k++) {
                    temp = " ";
                    try{
                        try {
                            try {
                                // With a selection, rowcount indexes the selected rows, and
                                // rows[rowcount] gives the view row to read.
                                if (printSelected) {
                                    temp = tempTable.getValueAt(rows[rowcount],k).toString().trim();
                                }
                                else {
                                    temp = tempTable.getValueAt(rowcount,k).toString().trim();
                                }
                            } catch (NullPointerException npe) { }
                        } catch (ArrayIndexOutOfBoundsException aioobee) {}
                    //continue on
                    widthi = width[k];
                    Message += CutLineR(temp,widthi)+"|";
                    } catch (ArrayIndexOutOfBoundsException aioobe) {
                        Message += CutLineR(temp,widthi)+"|";
                    }
				}
			Message += "\n";
            }
            try {
                String layout = "l";
                // Each page goes to its own miscGraphPrint job with 7-point Courier fonts and
                // layout "l". Message is then cleared so the next page starts empty.
                if (Message.length() > 1) {
                    miscGraphPrint miscGraph = new miscGraphPrint();
                    miscGraph.lineSpacing = 11;
                    miscGraph.leftMargin -= 5;
                    miscGraph.fontsize1 = 8;
                    miscGraph.HeaderFont = new Font("Courier",Font.BOLD,7);
                    miscGraph.BodyFont = new Font("Courier",Font.PLAIN,7);
                    miscGraph.underlinewidth += 15;
                    miscGraph.Message = Message;
                    miscGraph.Header = Header;
                    miscGraph.layout = "l";
                    miscGraph.underlineHeader = true;
                    miscGraph.print();
                    // A half-second pause separates consecutive print jobs.
                    try {Thread.sleep(500);} catch (Exception exc) {}
                }
                Message = "";
           } catch (Exception se) {
                String message = "An Error Occurred While Trying to Print: "+se.getMessage();
                System.out.println(message);
           }
           // Printing stops once the last row index has been used. For example, with maxRow 39 the
           // first page ends with rowcount 38, and 38+1 >= 39 returns.
           if ((rowcount+1) >= maxRow) return;
        ++set;
        } while(rowcount < maxRow);
    }

    /**
     * Prints one line per entry of tipsV under the header "KEY TO STATE COURSE DATA". The lines
     * follow column order because setColumns adds them column by column.
     */
    private void PrintKey() {
        int tipSize = tipsV.size();
        String Message = "";
        for (int i = 0 ; i < tipSize ; i++) {
            Message+=tipsV.elementAt(i).toString().trim()+"\n";
        }
        try {
            String layout = "l";
            // An empty key (no tips yet) prints nothing.
            if (Message.length() > 1) {
                miscGraphPrint miscGraph = new miscGraphPrint();
	 	miscGraph.lineSpacing = 11;
	 	miscGraph.leftMargin -= 5;
                miscGraph.fontsize1 = 8;
                miscGraph.Message = Message;
                miscGraph.Header = "KEY TO STATE COURSE DATA";
                miscGraph.layout = "l";
                miscGraph.underlineHeader = true;
                miscGraph.print();
                try {Thread.sleep(500);} catch (Exception exc) {}
            }
            Message = "";
           } catch (Exception se) {
                String message = "An Error Occurred While Trying to Print: "+se.getMessage();
                System.out.println(message);
           }
    }

    /**
     * Builds the model, sorter, table and scroll pane for the given rows and attaches the mouse
     * and scroll listeners.
     */
    void SetTable(Vector listVector,JPanel northPanel,String heads) {
        int TableStartLeft=10;
        int TableStartTop=10;
        int TableWidth=600;
        int TableHeight=300;

        try {
            // Headers are parsed only while no table exists yet, so later rebuilds reuse the first
            // header list.
            if (TableScroll == null) {
                createTableHeaders(heads);
            }
            // The row Vectors go to objArray.fixVector together with the row count and header
            // count, and the result becomes the model's data.
            Object[][] obj = objArray.fixVector(listVector, listVector.size(), headers.size());
            model = new defTableModel(obj, headers);
            // The JTable views the data through the sorter, so row indices taken from the table
            // are sorted positions, not model rows.
            sorter = new TableSorter(model);
            stateTable = new JTable(sorter);
            sorter.addMouseListenerToHeaderInTable(stateTable);
            stateTable.setSelectionBackground(lightBlueColor);
            // Single selection means printTable's selected-row mode prints at most one row.
            stateTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Scroll bars are always shown. AUTO_RESIZE_OFF keeps the preferred widths from
            // setColumns, so the wide columns scroll horizontally instead of squeezing together.
            TableScroll = new JScrollPane(stateTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            TableScroll.setBounds(TableStartLeft,TableStartTop,TableWidth,TableHeight);
                stateTable.setPreferredScrollableViewportSize(new Dimension(TableWidth,TableHeight));
                stateTable.setAutoResizeMode(stateTable.AUTO_RESIZE_OFF);
		stateTable.setFont(new Font("Times",Font.PLAIN,10));
                // A double click on the header scrolls back to the first row.
                stateTable.getTableHeader().addMouseListener(new MouseAdapter(){
                       	public void mousePressed(MouseEvent me) {
		           	if (me.getClickCount() > 1) {
	                           	scrollRowToTop(stateTable,0);
		           	}
                       	}
                });
                // The last pointer position over the table is kept in UnivX and UnivY.
                stateTable.addMouseMotionListener(new MouseMotionAdapter() {
                        public void mouseMoved(MouseEvent me) {
                          UnivX = me.getX();
                          UnivY = me.getY();
                        }
                });

		// Releasing a single click picks the selected row. Column 3 gives the abbreviated course,
		// column 1 the code and column 4 the state description, matching the order built in
		// showStates. Each value falls back to "" on null.
		stateTable.addMouseListener(new MouseAdapter() {
                        public void mouseReleased(MouseEvent me) {
				if (me.getClickCount() < 2) {
					int mark = stateTable.getSelectedRow();
                                        // Both branches read the same columns because showStates
                                        // builds the same row layout for either OrderBy value.
                                        if (OrderBy) {
                                            try {CourseValue = stateTable.getValueAt(mark,3).toString().trim(); } catch (NullPointerException npe) { CourseValue = ""; }
                                            try {CodeValue = stateTable.getValueAt(mark,1).toString().trim(); } catch (NullPointerException npe) { CodeValue = ""; }
                                        }
                                        else {
                                            try {CourseValue = stateTable.getValueAt(mark,3).toString().trim(); } catch (NullPointerException npe) { CourseValue = ""; }
                                            try {CodeValue = stateTable.getValueAt(mark,1).toString().trim(); } catch (NullPointerException npe) { CodeValue = ""; }
                                        }
                                        try {  StateCourseValue = stateTable.getValueAt(mark,4).toString().trim(); } catch (NullPointerException npe) { StateCourseValue = ""; }
                                        // changeBox is ticked before the dialogs close. Closing
                                        // this modal dialog returns control to the code that
                                        // constructed it.
                                        changeBox.setSelected(true);
					selectDialog.dispose();
                                        dispose();
				}
                        }
                });
		// The current vertical and horizontal scroll offsets are kept in mouseVert and mouseHorz.
		TableScroll.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
		   public void adjustmentValueChanged(AdjustmentEvent e) {
			mouseVert = e.getValue();
  		   }
		});
		TableScroll.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
		   public void adjustmentValueChanged(AdjustmentEvent e) {
			mouseHorz = e.getValue();
  		   }
		});
        } catch (java.lang.ArrayIndexOutOfBoundsException aioobe) { }
	// setColumns runs after the table exists because it needs the column model. It also appends to
	// widths and tipsV on every call.
	setColumns(stateTable);
        //sort by the course code column
        sorter.sortByColumn(1);
	// After sorting, the view returns to the first row.
	scrollRowToTop(stateTable,0);
        new pams.misc.scKeyboard(northPanel, stateTable, sorter, true, false);
    }
    /**
     * show() on this modal dialog blocks the caller until the dialog is disposed.
     */
    private void showWindow() {
	show();
    }
    private void showWindow(int x, int y) {
        //find column and row user has cursor on
           x = x-5-mouseHorz;
           y = y-mouseVert;
        TableColumnModel columnModel = stateTable.getColumnModel();
        int viewColumn = columnModel.getColumnIndexAtX(x);
        int selectedColumn = stateTable.convertColumnIndexToModel(viewColumn);
        int selectedRow = y / 17;

        if (selectedRow == lastRow)
            if (selectedColumn == lastCol) {
                //force the window to hide after 5 reps
                if (repeatShow == 5) {
                    awin.setVisible(false);
                    repeatShow = 0;
                }
                else {
                    ++repeatShow;
                }
                return;
            }
        //reset count to 0
        repeatShow = 0;
        int maxRow = stateTable.getRowCount();
        int maxCol = stateTable.getColumnCount();
        if ((selectedColumn >= 0) && (selectedRow >= 0) && (selectedRow <= maxRow) && selectedColumn <= maxCol) {
            lastCol = selectedColumn;
            lastRow = selectedRow;
            String value = stateTable.getValueAt(selectedRow, selectedColumn).toString().trim();
            thisValue.setText(value);
            if (value.length() < 1) {
                awin.setVisible(false);
                return;
            }
            int width = ((value.length())*11) + 10;
            awin.setBounds(10,450,width,30);
            awin.setVisible(true);
        } else {
            if (!doShow) awin.setVisible(false);
            else doShow = false;
        }
    }
	/**
	 * Gives each column a fixed preferred width, a read-only editor, a tooltip and a background
	 * colour. In the same pass it appends the print width to widths and the key text to tipsV, so
	 * index i in both lists describes column i.
	 */
	public void setColumns(JTable tempTable) {
        TableColumn column = null;
        // At 17 pixels per row, the 300-pixel viewport set in SetTable shows about 17 rows, the
        // offset scrollRowToTop uses.
        tempTable.setRowHeight(17);
        // One non-editable text field backs every column's editor. defTableModel.isCellEditable
        // also returns false, so cells cannot be edited.
        JTextField UneditableTextField = new JTextField();
        UneditableTextField.setEditable(false);
 	tempTable.setCellSelectionEnabled(false);
       	tempTable.setRowSelectionAllowed(true);

        int lastSize = tempTable.getColumnCount();
        int thin = 30;
        int small = 43;
        int normal = 60;
        int wide = 65;
        int extrawide = 120;

        for (int i =0; i < lastSize;i++) {
            column = tempTable.getColumnModel().getColumn(i);
            // Each column gets its own renderer so that it can keep its own tooltip and
            // background.
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	    switch (i) {
		case 0:
                    // The print width can differ from the on-screen width. Column 0 is 43 pixels
                    // on screen but stores 29 for printing, which gives 4 characters.
                    widths.addElement(new Integer(small-14));
                    column.setPreferredWidth(small);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Beginning Year of School:coyear:4:2002");
                    tipsV.addElement("Beginning Year of School:coyear:4:2002");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                break;
                case 1:
                    widths.addElement(new Integer(small-7));
                    column.setPreferredWidth(small);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("COURSE CODE: Code Assigned By LDE::cocode:6");
                    tipsV.addElement("COURSE CODE: Code Assigned By LDE::cocode:6");
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                break;
                case 2:
                    widths.addElement(new Integer(thin));
                    column.setPreferredWidth(thin);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Academic Area Code::  E-Elementary Course:coacadarea:1");
                    tipsV.addElement("Academic Area Code::  E-Elementary Course:coacadarea:1");
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                break;
                // The abbreviated course column is 120+30=150 pixels on screen and in print, which
                // gives 21 printed characters.
                case 3:
                    widths.addElement(new Integer(extrawide+thin));
                    column.setPreferredWidth(extrawide+thin);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("ABBREVIATED COURSE DESCRIPTION::cocorlocal:20");
                    tipsV.addElement("ABBREVIATED COURSE DESCRIPTION::cocorlocal:20");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                break;
                case 4:
                    // The state description column shows at 163 pixels but stores 170 for
                    // printing, which gives 24 characters.
                    widths.addElement(new Integer(extrawide+small+7));
                    column.setPreferredWidth(extrawide+small);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("STATE COURSE DESCRIPTION::Title/Desc:cocorstate:60");
                    tipsV.addElement("STATE COURSE DESCRIPTION::Title/Desc:cocorstate:60");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                break;
                case 5:
                    widths.addElement(new Integer(small-14));
                    column.setPreferredWidth(small);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Maximum Number of Students Allowed::comaxload:int");
                    tipsV.addElement("Maximum Number of Students Allowed::comaxload:int");
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                break;
                case 6:
                    widths.addElement(new Integer(small-14));
                    column.setPreferredWidth(small);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Course Category Code:Indicates The Subject Area of The Course:cocat:4");
                    tipsV.addElement("Course Category Code:Indicates The Subject Area of The Course:cocat:4");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                break;
                case 7:
                    widths.addElement(new Integer(thin));
                    column.setPreferredWidth(thin);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Vocational Education Preparatory Course Flag:Y if Vocational:covoed:1");
                    tipsV.addElement("Vocational Education Preparatory Course Flag:Y if Vocational:covoed:1");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                break;
                case 8:
                    widths.addElement(new Integer(thin));
                    column.setPreferredWidth(thin);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Voc.Ed. Cooperative Education Course Flag:Y if Yes:cocoop:1");
                    tipsV.addElement("Voc.Ed. Cooperative Education Course Flag:Y if Yes:cocoop:1");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                break;
                case 9:
                    widths.addElement(new Integer(small));
                    column.setPreferredWidth(small);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Minimum Instructional Minutes, PK-3:blank if none:coinstminpk3:int");
                    tipsV.addElement("Minimum Instructional Minutes, PK-3:blank if none:coinstminpk3:int");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                break;
                case 10:
                    widths.addElement(new Integer(small));
                    column.setPreferredWidth(small);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Minimum Instructional Minutes, 4-6:blank if none:coinstminpk3:int");
                    tipsV.addElement("Minimum Instructional Minutes, 4-6:blank if none:coinstminpk3:int");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                break;
                case 11:
                    widths.addElement(new Integer(small));
                    column.setPreferredWidth(small);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Minimum Instructional Minutes, 7-8:blank if none:coinstmin46:int");
                    tipsV.addElement("Minimum Instructional Minutes, 7-8:blank if none:coinstmin46:int");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                break;
                case 12:
                    widths.addElement(new Integer(thin));
                    column.setPreferredWidth(thin);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Grades 6-8 Flag:Y if course is exclusively for grades 6-8; otherwise N:coexc68:1");
                    tipsV.addElement("Grades 6-8 Flag:Y if course is exclusively for grades 6-8; otherwise N:coexc68:1");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                break;
                case 13:
                    widths.addElement(new Integer(thin));
                    column.setPreferredWidth(thin);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("CIP Area Code:CIP area of certification code for VTIE certified teachers:cociparea:10");
                    tipsV.addElement("CIP Area Code:CIP area of certification code for VTIE certified teachers:cociparea:10");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                break;
                case 14:
                    widths.addElement(new Integer(extrawide+wide));
                    column.setPreferredWidth(extrawide+wide);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Area Code Group:60:TEA CERT:coteacert:text");
                    tipsV.addElement("Area Code Group:60:TEA CERT:coteacert:text");
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                break;
                case 15:
                    widths.addElement(new Integer(extrawide+wide));
                    column.setPreferredWidth(extrawide+wide);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Area Code Group:20:DBL CERT:codblcert:text");
                    tipsV.addElement("Area Code Group:20:DBL CERT:codblcert:text");
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                break;
		// Columns past index 15 get a thin width and a print width but no key line, so tipsV then
		// has fewer entries than there are columns.
		default:
                    widths.addElement(new Integer(thin));
                    column.setPreferredWidth(thin);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                        renderer.setToolTipText("UNDECIDED");
                        renderer.setBackground(lightGreenColor);
                        column.setCellRenderer(renderer);
		}

        }//end of for loop
    }
    /**
     * Key lines in column order, read by PrintKey.
     */
    private Vector tipsV = new Vector(1,1);
    /**
     * The loader threads close these readers after a successful load and ignore any error,
     * including a null reference.
     */
    FileReader inFile;
    LineNumberReader inStream;

    /**
     * Background thread for the non-MS reload path.
     */
    public class loadState extends Thread {
        public void run() {
            // The progress dialog is closed whether or not the load succeeded.
            boolean success = loadCourseStateTable2();
            try {
                mypbar.setVisible(false);
                mypbar.dispose();
            } catch (Exception closeBarEx) {  }
            if (success) {
                try {
                    inStream.close();
                    inFile.close();
                } catch (Exception exc) {}
                JOptionPane.showMessageDialog(scStateCourse2.this,"Courses Have Loaded From State File","Courses Finished Loading Successfully",JOptionPane.INFORMATION_MESSAGE);
                showStates();
            }
            // The listing is rebuilt whether or not the load succeeded.
            showStates();
            // A Thread can be started only once, so a fresh instance replaces this one for the
            // next Update click.
            LST = new loadState();
        }
      }
    /**
     * Background thread for schools whose state is "MS". Unlike loadState, it rebuilds the listing
     * only after a successful load.
     */
    public class msloadState extends Thread {

        public void run() {
            boolean success = msloadCourseStateTable2();
            try {
                mypbar.setVisible(false);
                mypbar.dispose();
            } catch (Exception closeBarEx) {  }
            if (success) {
                try {
                    inStream.close();
                    inFile.close();
                } catch (Exception exc) {}
                JOptionPane.showMessageDialog(scStateCourse2.this,"Courses Have Loaded From MS State File","Courses Finished Loading Successfully",JOptionPane.INFORMATION_MESSAGE);
                showStates();
            }
            // A fresh instance is needed because a Thread object cannot be started a second time.
            msLST = new msloadState();
        }
      }
    private boolean cancelThread = false;
    /**
     * Created with the dialog, so the first Update click has a thread ready to start.
     */
    private loadState LST = new loadState();
    private msloadState msLST  = new msloadState();
    private JWindow progressFrame;
    /**
     * Checks that coursestate accepts inserts, removes the probe row, then starts the loader
     * thread for the school's state. It returns as soon as the thread has started, and the load
     * continues in the background.
     */
    private void loadCourseStateTable() {
        DisplayMessage dm = new DisplayMessage( "Validating the course state table, please wait...");
        dm.setVisible(true);
        PreparedStatement ps = null;
        // insert check:
        String tmpqS = "insert into coursestate (coschool) values ('x99')";
        int updateokI = 0;
        // The probe inserts a throwaway row with coschool 'x99'. This fails early when the table
        // or its record-number sequence is missing, before any course data is touched.
        try {
            System.out.println("query to test inserts:  " + tmpqS);
            ps = PAMSFrame.getConnection().prepareStatement( tmpqS );
            updateokI = ps.executeUpdate();
        }
        catch(Exception insEx) {
            String errmsgS = insEx.getMessage();
            System.out.println("in 'loadCourseStateTable()', exception insEx is: " + insEx);
            System.out.println("tmpqS was: " + tmpqS);
            String outmsgS = "Unknown error";
            // The text of the driver's error message selects which explanation to show. Any other
            // failure gets the generic message, and in every case the method returns without
            // loading.
            if (errmsgS.indexOf("Relation 'coursestate' does not exist", 0) > -1) {
                outmsgS = "The course state table does not exist." +
                          "\nNo courses were deleted or inserted.\n\nContact PAMS";
            }
            else if (errmsgS.indexOf("Relation 'coursestate_recnum_seq' does not exist", 0) > -1) {
                outmsgS = "The course state record number generator is missing." +
                          "\nNo courses were deleted or inserted.\n\nContact PAMS";
            }
            else {
                outmsgS = "Unknown problem with the course state table." +
                          "\nNo courses were deleted or inserted.\n\nContact PAMS";
            }
            new showDialog(this.getContentPane(), outmsgS, true);
                try {
                    dm.dispose();
                    dm = null;
                } catch (Exception closesdmex) { }
                // If prepareStatement itself failed, ps is null, and the resulting exception is
                // swallowed.
                try {ps.close(); ps = null; } catch (Exception closeps) { }
                return;
        }
        try {
            dm.setVisible(false);
        } catch (Exception closesdmex) { }
        //delete test record
           dm = new DisplayMessage( "Deleting test course, school 'x99', please wait...");
           dm.setVisible(true);
           // Deletes every row with coschool 'x99', which removes the probe row. A failure here is
           // only printed, and the load still goes ahead.
           tmpqS = "delete from coursestate where coschool = 'x99'";
           try {
               System.out.println("query to delete test course:  " + tmpqS);
               try {ps.close(); } catch (Exception closeps) { }
               ps = PAMSFrame.getConnection().prepareStatement( tmpqS );
               updateokI = ps.executeUpdate();
               try {ps.close(); ps = null; } catch (Exception closeps) { }
           }
           catch(Exception delEx) {
               System.out.println("in 'loadCourseStateTable()', exception delEx is: " + delEx);
               System.out.println("tmpqS was: " + tmpqS);
           }
           try {
               dm.dispose();
               dm = null;
           } catch (Exception closesdmex) { }
           try {ps.close(); ps = null; } catch (Exception closeps) { }
        SysFile sysData = new SysFile(master);
        // The school's state comes from SysFile; null becomes "" and surrounding spaces are
        // trimmed.
        String currStateS = sysData.getSchoolState();
        if (currStateS == null) currStateS = "";
        currStateS = currStateS.trim();
        // "MS" in any letter case selects the MS loader. Starting a thread that is still running
        // throws IllegalThreadStateException, which is printed on the MS path and ignored on the
        // other.
        if ((!currStateS.equals("")) && (
            currStateS.equals("MS") || currStateS.equals("Ms") ||
            currStateS.equals("mS") || currStateS.equals("ms") ) ) {
            try {msLST.start();} catch (Exception msexc) {
                System.out.println("exception msexc is:  " + msexc);
                System.out.println("error occurred while updating Mississippi course state file");
            }
        }
        else {
            try {LST.start();} catch (Exception exc) {}
        }
    }


    private uGabProgress pBar = new uGabProgress(3);
    private PAMSLabel messageLabel = new PAMSLabel("","State Course Data Is Currently Loading... Please Wait",true,false);
    private void showProgress() {
        pBar = new uGabProgress(3);
        progressFrame = new JWindow(this);
        progressFrame.setBounds(5, 465, 790, 50);
        Container pBarCon = progressFrame.getContentPane();
        pBarCon.setLayout(new BorderLayout());
        pBarCon.setBackground(panelbg);

        pBarCon.add(messageLabel, BorderLayout.NORTH);
        pBarCon.add(pBar, BorderLayout.CENTER);
        pBarCon.setVisible(true);

        sl1.addMouseListener(new MouseAdapter() {
                 public void mouseReleased(MouseEvent e) {
                 pBar.setOtherValue(sl1.getValue());
             }
        });
        sl2.addMouseListener(new MouseAdapter() {
                 public void mouseReleased(MouseEvent e) {
                 pBar.setValue(sl2.getValue());
             }
        });
        pBar.setOtherValue(100);
        pBar.setTypeColor(2);
        progressFrame.show();
    }

    private JSlider sl1 = new JSlider();
    private JSlider sl2 = new JSlider();

    public boolean loadCourseStateTable2() {

        return true;
    }
    String statecourse = "";
    private void InsertCourseState(String temp) {
        String InsertS = "";

        try {
            try {
                try {
                    InsertS = "INSERT INTO coursestate " +
                                    "(cofile, coyear, cocode, coacadarea, "+
                                    " cocorstate, cocorlocal, comaxload, cocat, covoed, cocoop,"+
                                    " coinstminpk3, coinstmin46, coinstmin78, coexc68)"+
                                    " VALUES('"+temp.substring(0, 8)+"', '"+
                                    temp.substring(8,12)+"', '"+temp.substring(12,18)+"', '"+
                                    temp.substring(18,19)+"', '";
                    String temp2 = temp.substring(19, temp.length());
                    statecourse = temp2.substring(0, 60).trim();
                    InsertS += statecourse+"', '";
                    statecourse = temp2.substring(60, 80).trim();
                    InsertS += statecourse+"', '";
                    InsertS += temp2.substring(80, 83)+"', '";
                    InsertS += temp2.substring(83, 87)+"', '";
                    InsertS += temp2.substring(87, 88)+"', '";
                    InsertS += temp2.substring(88, 89)+"', '";
                    InsertS += temp2.substring(89, 92)+"', '";
                    InsertS += temp2.substring(92, 95)+"', '";
                    InsertS += temp2.substring(95, 98)+"', '";
                    InsertS += temp2.substring(98, 99)+"')";
                    mypbar.label.setText("Inserting state course:  "+statecourse);
                    mypbar.repaint();
                    mypbar.toFront();

                    System.out.println("FINISH - InsertS is: "+InsertS);
                    Execute(InsertS);
                } catch (ArrayIndexOutOfBoundsException aioobe) {System.out.println("Array Error:: "+InsertS);}
            } catch (StringIndexOutOfBoundsException aioobe) {System.out.println("String Error:: "+InsertS);}
        } catch (NullPointerException npe) {System.out.println("Null Error:: "+InsertS);}
    }

    public boolean msloadCourseStateTable2() {
        return true;
    }
    private void msInsertCourseState(String temp) {
        String InsertS = "";
        try {
            try {
                    SysFile msysData = new SysFile(master);
                    String codeS = "";
                    String courseS = "";
                    String shortCrsS = "";
                    int commaLocI = 0;
                    int quoteLocI = 0;
                    String yearS = "";
                    String firstS = "";
                    String secondS = "";
                    // note: temp is a complete line of text from the course
                    //       table file
                    try {
                        yearS = msysData.getSchoolYear();
                    } catch (Exception getYearEx) {
                        System.out.println("in 'msInsertCourseState' exception getYearEx is:  " + getYearEx);
                        System.out.println("unable to extract school year from sysfile, defaulting to blank");
                    }
                    msysData = null;
                    if (yearS == null) yearS = "";
                    yearS = yearS.trim();
                    // get coursetable.code values
                    codeS = "";
                    courseS = "";
                    try {
                        commaLocI = temp.indexOf(",", 0);
                        if (commaLocI > -1) {
                            codeS = temp.substring(0, commaLocI);
                            courseS = temp.substring(commaLocI + 1, temp.length());
                        }
                        else {
                            codeS = "";
                            courseS = temp;
                        }
                        if (codeS == null) codeS = "";
                        codeS = codeS.trim();
                        if (courseS == null) courseS = "";
                        courseS = courseS.trim();
                        // strip double and single quote marks from courseS
                        if (courseS.indexOf(34, 0) > -1) {
                            do {
                                quoteLocI = courseS.indexOf(34, 0);
                                firstS = "";
                                secondS = "";
                                firstS = courseS.substring(0, quoteLocI);
                                secondS = courseS.substring(quoteLocI + 1, courseS.length());
                                courseS = firstS + secondS;
                            }
                            while (courseS.indexOf(34, 0) > -1);
                        }
                        if (courseS.indexOf("'", 0) > -1) {
                            do {
                                quoteLocI = courseS.indexOf("'", 0);
                                firstS = "";
                                secondS = "";
                                firstS = courseS.substring(0, quoteLocI);
                                secondS = courseS.substring(quoteLocI + 1, courseS.length());
                                courseS = firstS + secondS;
                            }
                            while (courseS.indexOf("'", 0) > -1);
                        }
                        if (courseS == null) courseS = "";
                        courseS = courseS.trim();
                        if (courseS.length() > 70) {
                            try {
                                courseS = courseS.substring(0, 70);
                            }
                            catch (ArrayIndexOutOfBoundsException aioobe) {
                                System.out.println("in 'msInsertCourseState', exception aioobe is:  " + aioobe);
                                System.out.println("unable to extract first 70 chars from course desc, etc");
                            }
                        }
                        shortCrsS = courseS;
                        if (shortCrsS.length() > 16) {
                            try {
                                shortCrsS = shortCrsS.substring(0, 16);
                            } catch (ArrayIndexOutOfBoundsException aioobe2) {
                                System.out.println("in 'msInsertCourseState', exception aioobe2 is:  " + aioobe2);
                                System.out.println("unable to extract first 16 chars from course desc for short course name");
                            }
                        }
                    }
                    catch (Exception getFileValsEx) {
                        System.out.println("in 'msInsertCourseState', exception getFileValsEx is:  " + getFileValsEx);
                    }
                    mypbar.label.setText("Inserting MS state course:  " + courseS);
                    mypbar.repaint();
                    mypbar.toFront();

                    InsertS = "INSERT INTO coursestate " +
                          "(cofile, coyear, cocode, cocorstate, cocorlocal) " +
                          "VALUES('COURSTBL', '" + yearS + "', '" + codeS +
                          "', '" + courseS + "', '" + shortCrsS + "')";

                    Execute(InsertS);
            }
            catch (Exception insertEx) {
                System.out.println("in 'msInsertCourseState', exception insertEx is:  " + insertEx);
                System.out.println("unable to insert course for record:  " + temp);
            }
    }
    catch (Exception insertAllEx) {
        System.out.println("in 'msInsertCourseState', exception insertAllEx is:  " + insertAllEx);
        System.out.println("unable to insert new coursestate record for temp:  " + temp);
    }
    }
    /**
     * Looks up one datatab row by element and returns "desc1 desc2 - element". For example, desc1
     * "A", desc2 "B" and element "C" give "A B - C". Null parts are skipped, and the result is ""
     * when no row matches.
     */
    public String assignToolTip(String dtVarName) {
        String tt = "";
        String dtQuery = null;
        dtQuery = "select element,desc1,desc2 from datatab where element = ? limit 1";
        try {
        PreparedStatement dtps = stmt.getConnection().prepareStatement(dtQuery);
        dtps.setString(1, dtVarName);
        ResultSet dtrs = dtps.executeQuery();
            // On an empty result, first() leaves the cursor on no row and getRow() returns 0,
            // which is the no-match case.
            dtrs.first();
            int rows = dtrs.getRow();
            if (rows == 0) {
            return tt;
            }
            if (dtrs.getString("desc1") != null) tt = dtrs.getString("desc1").trim();
            if (dtrs.getString("desc2") != null) tt += " " + dtrs.getString("desc2").trim();
            if (dtrs.getString("element") != null) tt += " - " + dtrs.getString("element").trim();
        } catch (SQLException e) {
            String message = "SQL Error: " + e;
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        return tt;
    }

    private void undoDup() {
        int max = stateTable.getRowCount();
        String recnum = "";
        for (int j = 0 ; j < max ; j++) {
            recnum = stateTable.getValueAt(j,stateTable.convertColumnIndexToView(0)).toString().trim();
            String delete = "DELETE FROM schedprd WHERE recnum = '"+recnum+"'";
            Execute(delete);
            System.out.println(delete);
        }

        JOptionPane.showMessageDialog(this,"All of the above duplicate records have been removed.","Duplicate Schedule Checker",JOptionPane.INFORMATION_MESSAGE);
    }


//****************************************************************************************
//*************************  MATH && TIME UNIVERSAL FUNCTIONS  ***************************
//****************************************************************************************
   void Update(String UpdateS) {
   	 try {
    	  stmt.executeUpdate(UpdateS);
    } catch (SQLException e) {
    for(SQLException ex = e; ex != null; ex = ex.getNextException())
    {
      String message3 = (new StringBuilder()).append("SQL Exception: (Update 4527) ").append(ex.getMessage()).toString();
      System.out.println(message3);
    }
}
  }
	/**
	 * Reads a column of the current CentralQuery row, trimmed. An SQL error, a null column value
	 * or a null CentralQuery all give "", so callers never receive null.
	 */
	private String getValue(String Field) {
                String temp = "";
                try {
                    try {
                        temp = CentralQuery.getString(Field).trim();
                    } catch (NullPointerException npe) { }
                } catch(SQLException sqle) {}
                return temp;
        }
   /**
    * Runs a statement on the shared stmt. Every exception in the chain is printed with the
    * statement text, and the caller is not told that it failed.
    */
   private void Execute(String Exe){
   	 try {
    	  stmt.execute(Exe);
    } catch (SQLException e) {
    for(SQLException ex = e; ex != null; ex = ex.getNextException())
    {
      String message3 = "SQL Exception: "+ex.getMessage();
      System.out.println(message3);
      System.out.println("in 'Execute', Exe was:  " + Exe);
    }
}
  }
    //This calculates the number of days between Start and Finish
    private String CountDays(JTextField startField, JTextField endField) {
        SysFile sysData = new SysFile(master);
        String curDateStr = startField.getText().trim();
        int setMonth=0,setDay =0,setYear=0,nextyear;
        if (curDateStr.length() > 7) {
            setYear = Integer.parseInt(curDateStr.substring(0,4));
            nextyear = Integer.parseInt(curDateStr.substring(2,4));
            setMonth = Integer.parseInt(curDateStr.substring(5,7));
            setDay = Integer.parseInt(curDateStr.substring(8,10));
            String year = curDateStr.substring(8,10);
            if (nextyear < 9) {
                year += "0"+(new Integer(nextyear+1)).toString();
            } else {
                year += (new Integer(nextyear+1)).toString();
            }
            if (year.length() < 1) {
                year = sysData.getSchoolYear();
            }

            int Last = GetLastDayOfMonth(setMonth,setYear);
            Date startDate = new Date(curDateStr);
            String endDateStr = endField.getText().trim();
            Date endDate = new Date(endDateStr);

            int dayCount = 0;
            String schoolDistrictS = "";
            String schoolNumberS = "";
            try {
                schoolNumberS = sysData.getSchoolNumber();
                schoolDistrictS = sysData.getDistrictNumber();
            } catch (NullPointerException npe) { }

            String dater;

            while(startDate.before(endDate)) {
                if (getInst1.checkDay( startDate, schoolNumberS.trim(), schoolDistrictS.trim(), year ) != 0) dayCount--;
                if (startDate.before(endDate)) {
                    if ((++setDay) == Last) {
                        setDay = 1;
                        ++setMonth;
                        Last = GetLastDayOfMonth(setMonth,setYear);
                    }
                    if (setMonth == 13) {
                        setMonth = 1;
                        ++setYear;
                        Last = GetLastDayOfMonth(setMonth,setYear);
                        year = (new Integer(setYear)).toString();
                    }
                    dater = setMonth+"/"+setDay+"/"+setYear;
                    startDate = new Date(dater);
                    dayCount++;
                }
            }
            return (new Integer(dayCount)).toString();
        } else return "00";
    }

    /**
     * Returns the number of days in a month: 31, 30 or 28, with 29 for month 2 when myYear % 4 is
     * 0. A month outside 1 to 12 returns the default 28.
     */
    public int GetLastDayOfMonth(int myMonth,int myYear2001) {
        int myYear = myYear2001;
        int returnlastDay = 28;//default to something
        switch(myMonth) {
            case(1):
                returnlastDay = 31;
                break;
            case(2):
                returnlastDay = 28;
                break;
            case(3):
                returnlastDay = 31;
                break;
            case(4):
                returnlastDay = 30;
                break;
            case(5):
                returnlastDay = 31;
                break;
            case(6):
                returnlastDay = 30;
                break;
            case(7):
                returnlastDay = 31;
                break;
            case(8):
                returnlastDay = 31;
                break;
            case(9):
                returnlastDay = 30;
                break;
            case(10):
                returnlastDay = 31;
                break;
            case(11):
                returnlastDay = 30;
                break;
            case(12):
                returnlastDay = 31;
                break;
        }//end of switch
        if ((myYear%4) == 0) {//leap year
            if (myMonth == 2) returnlastDay = 29;
        }
        return returnlastDay;
    }

    /**
     * Stores the result in CentralQuery for getValue to read. On an SQL error the chain is printed
     * and CentralQuery keeps its previous value, which is null before the first successful query.
     */
    void Query(String Query) {
        try {
            CentralQuery = stmt.executeQuery (Query);
    } catch (SQLException e) {
        for(SQLException ex = e; ex != null; ex = ex.getNextException())
        {
          String message3 = "SQL Exception Actual Query Time(line 2277): "+ex.getMessage();
          System.out.println(message3);
        }
    }
  }
   void Query2(String Query) {
        try {
            StudentQuery = stmt.executeQuery (Query);
    } catch (SQLException e) {
        for(SQLException ex = e; ex != null; ex = ex.getNextException())
        {
          String message3 = "SQL Exception Actual Query Time(line 2277): "+ex.getMessage();
          System.out.println(message3);
        }
    }
  }
    /**
     * Splits the comma-separated header string into trimmed names. "YEAR, CODE, ACAD" gives the
     * three headers "YEAR", "CODE" and "ACAD".
     */
    public void createTableHeaders(String HeadersArrayS) {
        headers = new Vector(1,1);
	StringTokenizer str = new StringTokenizer(HeadersArrayS,",");
	// StringTokenizer skips empty tokens, so "A,,B" gives two headers, not three.
	int len = str.countTokens();
      	for (int ii = 0; ii < len; ii ++) {
        	String s = str.nextToken();
            	if (MiscFunctions.isEmptyOrNull(s)) { s = ""; }
            	else { s = s.trim(); }
            	headers.addElement(s);
      	}
    }
    /**
     * Read-only table model over a fixed two-dimensional array. The column count comes from the
     * header list, not from the width of the array.
     */
    class defTableModel extends AbstractTableModel
    {
	//constructor for normal table
        public defTableModel(Object obj[][], Vector head)
        {
            // These are the model's own data and headers, separate from the outer class's headers
            // field of the same name.
            data = obj;
            headers = head;
        }

        public int getRowCount()
        {
	    // A null data array reports zero rows instead of throwing.
	    int rowlength = 0;
	    try { rowlength = data.length; }
	    catch (NullPointerException npe) { System.out.println("Ran into a null pointer exception in getRowCount()"); }
            return rowlength;
        }

        public int getColumnCount()
        {
            return headers.size();
        }

        public Object getValueAt(int row, int col)
        {
            return data[row][col];
        }

        public String getColumnName(int col)
        {
            String s = (String)headers.get(col);
            if (MiscFunctions.isEmptyOrNull(s)) { s = ""; }
            return s;
        }

        public Class getColumnClass(int c)
        {
            // The column class comes from the value in row 0, so the model needs at least one row.
            // showStates builds the table only when rows exist, and every value it builds is a
            // String.
            return getValueAt(0, c).getClass();
        }

        public boolean isCellEditable(int row, int col)
        {
            // No cell is editable; setValueAt still writes a value and notifies listeners when
            // called directly.
            return false;
        }

        public void setValueAt(Object value, int row, int col)
        {
            data[row][col] = value;
            fireTableCellUpdated(row, col);
        }
        private Object[][] data = (Object[][])null;
        private Vector headers = null;
    }

/*
 *   Scrollers with/without mouse required.
 */
	private void scrollRowToTop(JTable finalAtTable, int row) {
    		// Scrolls first to row+17 and then back to row, so that row ends up near the top of a
    		// viewport about 17 rows tall. Near the end, r is clamped to the last row; an empty
    		// table gives -1, and any exception is printed.
    		int r = row;
                int maxRow = finalAtTable.getRowCount();
	    	if (((row + 17) > maxRow)) { r = maxRow - 1; }
	    	else { r = row + 17; }
	    	try { makeRowVisible(finalAtTable,r); } catch (Exception exc) { System.out.println("Scroll Row To Top: make row visible 1"); }
	    	try { makeRowVisible(finalAtTable,row); } catch (Exception exc) { System.out.println("Scroll Row To Top: make row visible 2"); }
	}
/*
 *  Universal Date Format.
 */
    private String getLDate() {
        String repdate = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        // Returns today's date as a two-digit month, two-digit day and four-digit year, separated
        // by slashes.
        String dateformat = "MM/dd/yyyy";
        String currdate = null;

// create today as a calendar date
        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
    return currdate;
    }
    /**
     * Uses the sorter's current sort column as the rectangle's column, so horizontal scrolling
     * also brings that column into view.
     */
    private void makeRowVisible(JTable table, int row) {
        int elementSort = sorter.getSortColNum();
        Rectangle cellRect = table.getCellRect(row, elementSort, true);
        if (cellRect != null) { table.scrollRectToVisible(cellRect); }
    }
    /**
     * Small dialog with a text label above a progress bar whose range is 0 to size. It is laid out
     * in one GridBag column, label at row 0 and bar at row 1.
     */
    class progress extends JDialog
    {  public JProgressBar bar;
       public Label label;
       Frame parentFr;
		public progress(Frame parent,String head,int size,String begining)
		{  	super(parent,head, false);
                   parentFr = parent;
		   setBackground(Color.lightGray);
                  GridBagLayout  gb_lay = new GridBagLayout();
                  GridBagConstraints gb_con =  new GridBagConstraints();
                  gb_con.weightx = 1;
                  gb_con.weighty = 1;
                  gb_con.gridx = 0;
                  gb_con.fill = gb_con.HORIZONTAL;
                  gb_con.anchor = gb_con.CENTER;
                  getContentPane().setLayout(gb_lay);
		    this.label = new Label(begining);
                    this.label.setFont(new Font("Helvetica",Font.BOLD,15));
		    this.bar = new JProgressBar();
		    this.bar.setMinimum(0);
		    this.bar.setMaximum(size);
		    this.bar.setValue(0);
		    this.bar.setOrientation(JProgressBar.HORIZONTAL);
                   gb_lay.setConstraints(label,gb_con);
                   getContentPane().add(label);
                   gb_con.gridy = 1;
                   gb_lay.setConstraints(bar,gb_con);
                   getContentPane().add(bar);
                   pack();
                   // Placed 700 pixels from the right edge and 400 from the bottom; on a 1024x768
                   // screen it sits at (324, 368) with a size of 500x75.
                   setBounds(screenWidth-700,screenHeight-400,500,75);
                   setVisible(true);
                   // Marks the outer dialog as busy as soon as a progress dialog is shown.
                   busy = true;
                }
     }

    /*
     *   Universal ToolTip Timer
     */
    class TimerListener implements ActionListener {
        public void actionPerformed(ActionEvent evt) {

        }
    }
    private Timer timer = null;
    /**
     * Timer delay in milliseconds; despite the name, it holds 700.
     */
    private int ONE_SECOND = 700;
    private int UnivX = 0;
    private int UnivY = 0;
    private Window awin = null;
    /**
     * Result of the last successful Query. showStates walks it through getValue.
     */
    private ResultSet CentralQuery = null;
    private ResultSet StudentQuery = null;
    /**
     * Single Statement shared by Query, Execute and Update, and assignToolTip gets its connection
     * from it. Query replaces CentralQuery through this same Statement.
     */
    private Statement stmt = null;
    private Master master = null;
    private String univLast = "";
    private String univFirst = "";
    private String univMiddle = "";
    private String myYearS = "";
    private GetInstructionalDay getInst1 = new GetInstructionalDay();
    /**
     * The listing window. showDialog replaces it, and the button and row handlers dispose it.
     */
    private JDialog selectDialog = null;
    private Vector headers = null;
    private defTableModel model = null;
    private TableSorter sorter = null;
    private JTable stateTable = null;
    private JScrollPane TableScroll = null;
    /**
     * The caller's check box, ticked when a course is picked or cleared.
     */
    private JCheckBox changeBox = null;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private Color lightBlueColor = new Color(204,255,255);
    public Color panelbg = new Color(102,153,153);
    private Color yellowColor = new Color(250,251,206);
    private Color lightGreenColor = new Color(204,255,204);
    private int lastRow = -1;
    private int lastCol = -1;
    private String lastTitle = "";
    /**
     * True selects ORDER BY cocorlocal in showStates, false selects ORDER BY cocode.
     */
    private boolean OrderBy = false;
    private boolean doShow = true;
    /**
     * The choice returned to the caller: abbreviated course, course code and state description.
     * All three are "" after Clear.
     */
    public String CourseValue = "";
    public String CodeValue = "";
    public String StateCourseValue = "";
    private PAMSLabel thisValue = new PAMSLabel("",14,"",false,false,Color.red,Color.blue);
    private int mouseVert = 0;
    private int mouseHorz = 0;
    private int repeatShow = 0;
  public String getVersion()
  {
    // Fixed string appended to the listing title and the print header.
    return "v0317030810 GAB";
  }
}
