/*
 * Shows one gradebook assignment's grades in a dialog and prints them as a paged grade sheet. The
 * constructor reads the selected column of the gradebook's center table, along with the student id
 * and name columns of its left table, and keeps them in rows. loadTable turns rows into a fresh
 * sortable JTable inside infoBox. Hide Name removes the STUDENT column from the view only, and
 * Restore rebuilds the table from the same rows without re-reading the gradebook. Print counts the
 * displayed rows into pageCount and passes the current listTable to the inner Document printer,
 * which draws 28 rows per page under title fields taken from the context and assignment.
 */
package pams.grades;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.ui.UIButton;

public class grAssignmentGrades extends JDialog implements
        ActionListener 
{
    private static String                   TITLE = "Assignment Grades";
    private static String                   PROGRAM = "grAssignmentGrades";
    private static String                   VERSION = "03.30.09JM";
    private String                          closeButtonName = "Close",
                                            printButtonName = "Print",
                                            hideButtonName = "Hide Name",
                                            restoreButtonName = "Restore";
    /**
     * Parsed by createTableHeaders into headers. The names SIDNO and STUDENT are also matched
     * literally by the hide action and the print layout, so renaming a header changes those paths.
     */
    public  String                          listTableHeaders = "SIDNO,STUDENT,GRADE";
    private static final Color              GREEN = new Color(102, 153, 153);
    private static final Color              YELLOW = new Color(250, 251, 206),
                                            LTGREEN = new Color(139, 229, 184),
                                            PINK = new Color(254, 82, 212);
    private VOV2MDObjectArray                objArray = new VOV2MDObjectArray();
    private Cursor                          dCURSOR =     new Cursor(Cursor.DEFAULT_CURSOR),
                                            wCURSOR =    new Cursor(Cursor.WAIT_CURSOR);
    private String                          sidno = "";
    /**
     * rows holds one three-element Vector per student (id, name, grade) and is the only source
     * loadTable builds from.
     */
    private Vector                          headers,
                                            rows, 
                                            columns;
    private JScrollPane                 	tableScroll;
    private JTable                	        listTable;
    private TableColumn                 	column;
    private String                          summaryString,
                                            grade;
    private Toolkit                         tk = Toolkit.getDefaultToolkit();
    private int                             screenHeight,
                                            screenWidth = 0;
    private grAssignmentGradesModel      tableModel;
    private Container                       rootPane;
    private JPanel                          infoPane;
    private Box                             infoBox;
							
	private grContext				context;
	private grJGradebook					gb;
	private grAssignment					assig;
	
    /**
     * Set by the print action and read by the inner Document, which uses rowCount to bound its row
     * loop and pageCount to decide the last page.
     */
    int                                     pageCount, rowCount = 0;
    /**
     * Rows per printed page: 28 lines at 20 points, starting from y 130, put the last baseline at
     * y 670, above the footer drawn 5 points from the bottom of the 720-point area.
     */
    public static final int                 maxRowCount =   28;
    private Font                            Font18 = new Font ("helvetica", Font.BOLD, 18),
                                            Font14 = new Font ("helvetica", Font.BOLD, 14),
                                            Font10 = new Font ("helvetica", Font.BOLD, 10),
                                            Font8 =  new Font ("helvetica", Font.PLAIN, 8),
                                            Font7 =  new Font ("helvetica", Font.PLAIN, 7),
                                            Font6 =  new Font ("helvetica", Font.BOLD, 6);
    private JTable                          table;
    /**
     * Alternated by Document.print to choose which row pairs get shaded, and reset to true at the
     * start of each page.
     */
    private boolean                         shade;

    public grAssignmentGrades(grJGradebook gb) {
        super();
		
		this.gb = gb;
		this.context = gb.context;

        headers = new Vector(1,1);
        rows = new Vector(1,1);
        columns = new Vector(1,1);

        // set up root pane
        rootPane = getContentPane();
        rootPane.setLayout(new BoxLayout (rootPane, BoxLayout.Y_AXIS));
        rootPane.setBackground(YELLOW);
        
        // define infoBox, buttonBox
        infoBox = new Box(BoxLayout.Y_AXIS);
        Box buttonBox = new Box(BoxLayout.X_AXIS);
        
        // Headers must exist before setTablePanel, because loadTable sizes the cell array from
        // headers.size().
        createTableHeaders ();
        // This first build runs before setScreenSize, so the viewport size it sets is computed
        // from a zero width and height; setTablePanelLoaded builds the table again afterwards.
        summaryString = setTablePanel (infoBox);
        
        // create buttons
        UIButton hideButton = new UIButton(hideButtonName);
        hideButton.setMnemonic('h');
        hideButton.addActionListener(this);
        UIButton restoreButton = new UIButton(restoreButtonName);
        restoreButton.setMnemonic('r');
        restoreButton.addActionListener(this);
        UIButton printButton = new UIButton(printButtonName);
        printButton.setMnemonic('p');
        printButton.addActionListener(this);
        UIButton closeButton = new UIButton(closeButtonName);
        closeButton.setMnemonic('c');
        closeButton.addActionListener(this);
        buttonBox.add(hideButton);
        buttonBox.add(restoreButton);
        buttonBox.add(printButton);
        buttonBox.add(closeButton);

        // set up infoPane
        infoPane = new JPanel();
        // The title is the assignment name returned by setTablePanel; setTablePanelLoaded replaces
        // this border after the rebuild.
        infoPane.setBorder(new TitledBorder(new EtchedBorder(), 
            summaryString, TitledBorder.LEADING, TitledBorder.TOP, new Font ("Dialog", Font.BOLD, 14), Color.yellow));
        infoPane.setBackground(GREEN);
        infoPane.add(infoBox);
        rootPane.add(infoPane);
        rootPane.add(buttonBox);

        // set up frame
        this.setScreenSize();
        // Rebuilds rows and the table now that screenWidth and screenHeight are set, and refreshes
        // the border title.
        setTablePanelLoaded();
        setVisible(true);

    }

    /**
     * The height keeps about 24/25 of the screen: for a 1080-pixel screen, 1080 / 25 is 43 in
     * integer division, giving 1037. The width is fixed at 400, and the window title joins TITLE,
     * PROGRAM and VERSION.
     */
    public void setScreenSize() {
        screenHeight = (int)tk.getScreenSize().getHeight();
        screenWidth = 400;
        screenHeight -= (screenHeight / 25);
        setSize(screenWidth, screenHeight);
        setTitle(TITLE + " - " + PROGRAM + ":" + VERSION);
    }

    private void setTablePanelLoaded() {
        summaryString = setTablePanel (infoBox);
        infoPane.setBorder(new TitledBorder(new EtchedBorder(), 
                    summaryString, TitledBorder.LEADING, TitledBorder.TOP, new Font ("Dialog", Font.BOLD, 14), Color.yellow));
    }

    private String setTablePanel(Box infoBox) {
		// The assignment is whichever center-table column is selected. Each student index is read
		// as the same row in both leftTable and centerTable, so the two tables are taken to list
		// students in the same order.
		int assignmentIndex			= gb.centerTable.getSelectedColumn();
		int studentCount				= gb.leftTable.getRowCount();

		assig						= gb.centerModel.getAssignment(assignmentIndex);
		
		rows = new Vector(1,1);
		for (int studentIndex = 0; studentIndex < studentCount; studentIndex++)
		{
			Vector data = new Vector();
			data.addElement(gb.leftTable.getValueAt(studentIndex,1));
			data.addElement(gb.leftTable.getValueAt(studentIndex,2));
			data.addElement(gb.centerTable.getValueAt(studentIndex,assignmentIndex));
			
			rows.addElement(data);
		}
		
        // load table to infoBox
        loadTable();
		
        return assig.getName();
    }

    /**
     * Each call discards the previous listTable and builds a new sorter and table, so anything
     * changed on the old table, such as a hidden column, is gone. Restore relies on this.
     */
    public void loadTable()  {
        infoBox.removeAll();
        // The rows are converted to a rows.size() by headers.size() array for the model.
        Object[][] obj = objArray.fixVector(rows,rows.size(),headers.size());
        tableModel = new grAssignmentGradesModel (obj, headers);
        
        // use TableSorter to sort columns and set custom column size
        TableSorter sorter = new TableSorter(tableModel);      
        listTable = new JTable(sorter);
        
        sorter.addMouseListenerToHeaderInTable(listTable,1);
        
        tableScroll = new JScrollPane(listTable);
	tableScroll.repaint();
        // With the frame sized to 400 by 1037, the viewport asks for 340 by 877. Auto-resize is
        // off so that the fixed widths from setColumnWidth hold.
        listTable.setPreferredScrollableViewportSize(new Dimension(screenWidth - 60, screenHeight - 160));
        listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	setColumnWidth();
	
        // add table to infoBox
        infoBox.add(tableScroll);
	infoBox.revalidate();
	infoBox.repaint();
        setVisible(true);
    }

    public void createTableHeaders () {
        StringTokenizer tokenizer = null; 
        headers.removeAllElements();
        // set headers for table
        tokenizer = new StringTokenizer (listTableHeaders, ",");
        String s =  "";
        int len = tokenizer.countTokens();
        // Each comma-separated token becomes one header and is trimmed;
        // MiscFunctions.isEmptyOrNull decides when an empty string is stored instead.
        for (int i = 0; i < len; i++) {
            s = tokenizer.nextToken();
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            } else {
                s = s.trim();
            }
            headers.addElement(s);
        }
    }

    /**
     * Expects exactly three columns in the view order SIDNO, STUDENT, GRADE, as a freshly built
     * table has. SIDNO and GRADE are pinned at 60, while STUDENT may range from 220 to 300.
     */
    public void setColumnWidth() {
        // custom column widths
        int minArray[] =         {60,220,60};
        int maxArray[] =         {60,300,60};
        int prefArray[] =        {60,220,60};
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        for (int j = 0; j < 3; j++) {
            column = listTable.getColumnModel().getColumn(j);
            listTable.sizeColumnsToFit(0);
            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(prefArray[j]);
            column.setCellRenderer(renderer);
        }
    }

    /**
     * Dispatches on the action command text, compared against the button label strings, so the
     * labels double as command keys.
     */
    public void actionPerformed(ActionEvent e) {
        String event = e.getActionCommand();
        e.getSource();

        if (event.equals(closeButtonName)) {
            cleanup();
            this.setVisible(false);
            this.dispose();

        } else if (event.equals(hideButtonName)) {
            // hide student names
            int columnCount = listTable.getColumnCount();
            for (int columnIndex = 0;columnIndex < columnCount;columnIndex++) {
                // removeColumn drops the column only from the view's column model; the data stays
                // in tableModel and rows, and Restore brings the column back by rebuilding.
                if (listTable.getColumnName(columnIndex).equals("STUDENT")) {
                    listTable.removeColumn(listTable.getColumnModel().getColumn(columnIndex));
                    break;
                }
            }
        } else if (event.equals(restoreButtonName)) {
            // restore all columns
            loadTable();
            
        } else if (event.equals(printButtonName)) {
            
			PrinterJob pJob = PrinterJob.getPrinterJob();
			Book book = new Book();
			try {
				rowCount = listTable.getRowCount();
			} catch (Exception ex) {
				System.out.println(ex);
			}
			// Pages are the row count divided by 28, rounded up: 30 rows give 30 / 28 = 1, plus
			// one page for the remainder 2, so 2 pages.
			pageCount = rowCount / maxRowCount;
			if (rowCount % maxRowCount > 0)
				pageCount ++;
			// A single Document renders every page of the book with the default page format. It
			// receives the live listTable, so a hidden STUDENT column is also left out of the
			// printout.
			book.append(new Document(context,listTable,assig), pJob.defaultPage(), pageCount);
			pJob.setPageable(book);
			if (pJob.printDialog()) {
				try {
					pJob.print();
				} catch (Exception PrintException) {
					PrintException.printStackTrace();
				}
			}
			
        }
    }

    private void showErrorDialog(String title, String message) {
        JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Printable that draws one page of the grade sheet per call. It reads rows through the table
     * it was given, and takes rowCount, pageCount, shade and the fonts from the enclosing dialog.
     */
    private class Document implements Printable {

        int                                 thisPage = -1;
		JTable                              table;
		grContext                           context;
		grAssignment                        assig; 

		Document(grContext context, JTable table, grAssignment assig) {
			this.table = table;
			this.context = context;
			this.assig = assig;
		}

        public int print(Graphics g, PageFormat pageFormat, int page) {
                        
            // The print system may call print more than once for the same page index; thisPage
            // follows the index, so repeated calls redraw the same page.
            thisPage = page;
            
            Graphics2D g2 = (Graphics2D)g;
            // top left margin NW corner of imageable area
            g2.setClip(36,36,540,720);      
            Paper p;
            p = new Paper();
            p.setImageableArea(36, 36, 540, 720);  // 1/2 inch margins

            // Setting the paper on the passed PageFormat means the imageable values read next come
            // from this 540 by 720 area rather than from the printer default.
            pageFormat.setPaper(p);
            p = null;

            // imageable area now retrieved from defined paper
            int positionX = 36;
            int positionY = (int)pageFormat.getImageableY();        // y pixels down
            int width = (int)pageFormat.getImageableWidth();    // x width of printable area
            int height = (int)pageFormat.getImageableHeight();     // y height of printable area
            pageFormat = null;

            // translate file coordinates to printed page coordinates
            
            g2.translate(positionX, positionY);

            // overlay the title and footnotes
            String teaLine = "Teacher: __________________________   ";
            String schLine = "School: ___________________________   ";
            String yrLine = "School Year: _____";
            String corLine = "Course : __________________________   ";
            String cpLine = "Class   : ___________________________   ";
            String gpLine = "Term: ______________";
            
            // print title info
            g2.setFont(Font10);
            FontMetrics fontMetrics = g2.getFontMetrics();
            // The blank label lines are drawn first, then the context values are drawn over the
            // blanks at fixed x offsets that match these label strings in Font10. Changing a
            // label's text moves where its blank falls.
            g2.drawString(teaLine + schLine + yrLine, 2, 13);
            g2.drawString(context.getTeacherName(), 47, 13);
            g2.drawString(context.getSchoolName(), 240, 13);
            g2.drawString(context.getYear(), 461, 13);
            
            g2.drawString(corLine + cpLine + gpLine,2, 31);
            g2.drawString(context.getCourseName(), 47, 31);
            g2.drawString(context.getClassPeriodName(), 240, 31);
            g2.drawString(context.getMarkingPeriodName(), 425, 31);
           
            // print assignment info
            String ADD_LINE = "Assigned: " + assig.getDateAssigned();
            g2.drawString(ADD_LINE, 2, 80);
            ADD_LINE = "Due Date: " + assig.getDateDue();
            g2.drawString(ADD_LINE, 2, 90);
            ADD_LINE = "Possible: " + assig.getMaxGradeValue();
            // Right-aligns the line so it ends 9 points before x 540, using the Font10 width of
            // the Possible line; Bonus Pt reuses the same start x.
            double contX = width - (fontMetrics.stringWidth(ADD_LINE) + 9);
            g2.drawString(ADD_LINE, (int)contX, 80);
            ADD_LINE = "Bonus Pt: " + assig.getMaxBonusValue();
            g2.drawString(ADD_LINE, (int)contX, 90);
            String assigType = assig.getAssign_Type_Name();
            // Category is centered on the y 90 line only when the type name is not empty.
            if (!assigType.equals("")) {
                ADD_LINE = "Category: " + assig.getAssign_Type_Name();
                contX = (width / 2) - (fontMetrics.stringWidth(ADD_LINE) / 2);
                g2.drawString(ADD_LINE, (int)contX, 90);
            }
            g2.setFont(Font18);
            fontMetrics = g2.getFontMetrics();
            ADD_LINE = assig.getName();
            // Centered by taking half the 540-point width minus half the Font18 text width, at y
            // 70 inside the bordered box.
            contX = (width / 2) - (fontMetrics.stringWidth(ADD_LINE) / 2);
            g2.drawString(ADD_LINE, (int)contX, 70);
            
            // border around class info panel
            g2.setStroke(new BasicStroke(1));
            // The box spans y 40 to 94, enclosing the name at 70 and the detail lines at 80 and
            // 90.
            Rectangle2D.Double border = new Rectangle2D.Double(0.0, 40.0, width, 54.0);
            g2.draw(border);
            
            ADD_LINE =  "Assignment Grade Sheet by Gradewise - Software that Empowers Educators.";
            // The paint stays blue after the footer, so the column headings below are also blue
            // until setPaint(Color.black).
            g2.setPaint(Color.blue);
            g2.setFont (Font6);
            fontMetrics = g2.getFontMetrics();
            g2.drawString(ADD_LINE, 2, height - 5);
            
            g2.setFont(Font14);
            fontMetrics = g2.getFontMetrics();
            
            int                     INCH = 72;
            int                     columnCount = table.getColumnCount();
            // The layout has two cases by column count. With STUDENT hidden, the columns start at
            // 198 (SIDNO 198, GRADE 270) and shading is 144 wide. Otherwise they start at 90
            // (SIDNO 90, STUDENT 162, GRADE 378) and shading is 360 wide.
            int                     position = columnCount == 2 ? INCH * 2 + 54 : INCH + 18;
            int                     startPosition = position;
            int                     endPosition = columnCount == 2 ? INCH * 2 : INCH * 5;
            String                  columnName[] = new String[columnCount];
            int                     columnPosition[] = new int[columnCount];
			
            for (int x = 0;x < columnCount;x++){
                // Positions are assigned by header name in view order, so a moved column still
                // gets the advance its name calls for.
                columnName [x] = table.getColumnName(x);
                // adjust column positions
                if (columnName[x].equals("SIDNO")) {
                    columnPosition[x] = position;
                    position +=  INCH;
                    
                } else if (columnName[x].equals("STUDENT")) {
                    columnPosition[x] = position;
                    position +=  INCH * 3;
                    
                } else {
                    columnPosition[x] = position;
                    position +=  INCH;
                }
                g2.drawString(columnName[x], columnPosition[x], 110);
            }
            g2.setPaint(Color.black);
            
            // Data baselines start at y 130, 20 points below the headings at 110.
            int                     linePosition = 130;
            int                     lineHeight = 20;
            int                     counter = 0;
            int                     rr = 0;
            int                     pageBreak = 0;
            
            // figure out place in document to begin
            if (thisPage >= 1)
                counter = maxRowCount * thisPage;

            // outer printing loop
            shade = true;
            // Each page starts at row 28 times the page index, so page 1 begins at row 28. The
            // loop ends after 28 rows or when rowCount is reached.
            for (int r = counter; r < rowCount; r++) {
                // end when page is full
                if (++pageBreak > maxRowCount)
                     break;
                     
                // inner printing loop
                for (int c = 0; c < columnCount; c++) {
                    // Values are read through the JTable and its sorter-backed model, using view
                    // column indexes that match columnPosition.
                    g2.drawString(table.getValueAt(r, c).toString(),
                    columnPosition[c], linePosition);
                }
                
                // end line, increment for new line
                linePosition += lineHeight;
                // rr counts the rows drawn on this page and drives the shading.
                rr++;
                
                // shade every-other line
                if ((rr % 2) == 0) {
                    // Every second row flips shade, and a fill happens on alternate flips. After
                    // row 2 the fill covers y 150 to 190, which is rows 3 and 4; after row 6 it
                    // covers 230 to 270, which is rows 7 and 8. So pairs of shaded rows alternate
                    // with pairs of plain ones.
                    if (shade) {
                        g2.setPaint(new Color(230, 255, 232));
                        g2.fillRect(startPosition, linePosition - lineHeight, endPosition, lineHeight * 2);
                        shade = false;
                        g2.setPaint(Color.black);
                    } else {
                        shade = true;
                    }
                }
            }
            // An index at or past pageCount is reported as NO_SUCH_PAGE; lower indexes report
            // PAGE_EXISTS.
            if (thisPage >= pageCount) {
                return Printable.NO_SUCH_PAGE;
            }
            return Printable.PAGE_EXISTS;
        }
    }

    public void cleanup() {
    
    }

}
