/*
 * Displays one batch of leads-admin records in an internal frame where the user ticks rows, edits
 * and audits cells, and exports or prints the ticked rows. The rows sit in a MyModel wrapped by a
 * MyTableSorter: column 0 holds each row's Boolean include flag, column 2 is cleared before a row
 * audit, and columns from 3 onward are the record fields sent to the output file. Cell edits go
 * through MyCellEditor, which calls the shared siLeadsAdminAuditor when editing stops. Export
 * reads the existing CUR or PEP text file and keeps only the ticked rows that have no identical
 * record there. The per-column flags in columns are flipped by clicking the header and decide
 * which columns are printed.
 */
package pams.sis.leadsAdmin;

import com.sun.java.swing.plaf.windows.WindowsInternalFrameUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.misc.CSVFileMaker;
import pams.misc.MyScrollBar;
import pams.misc.TableSorter;
import pams.misc.fileToModel;
import pams.misc.printing.PrintModule;
import pams.sched.scUtility;

import resource.ResourceManager;

public class siLeadsAdminInternalFrame extends JInternalFrame {
    /**************************** VARIABLES ****************************/
    private ResourceManager rm = new ResourceManager();
    /**
     * Created in createButtonPanel; it is enabled only when the dialog's auto setting is not
     * "true".
     */
    JButton exportButton;
    /** Contains view. */
    JTable myTable;
    /** Model of sorted table. */
    MyModel myTableModel;
    /** Sort table. */
    MyTableSorter myTableSorter;
    /** Set true if columns needs to be hidden, false otherwise. */
    public boolean hideColumns;
    /** CUR file type constant. */
    public static final int CUR = 0;
    /** PEP file type constant. */
    public static final int PEP = 1;
    /** TableModel of CUR file. */
    private TableModel curFileModel = new DefaultTableModel();
    /** TableModel of PEP file. */
    private TableModel pepFileModel = new DefaultTableModel();
    /** True if file is append or false otherwise. */
    protected boolean append;
    /** True/false. */
    protected boolean selVal = false;          // Select/De-Select.
    /** Hide columns. */
    protected boolean[] columns;
    /** table colors. */
    protected Color[] myTableColors;
    /**
     * Either CUR or PEP; it selects the hidden column, the legend section, the audit routine and
     * the export comparison.
     */
    protected int myFileType;
    /** Table widths. */
    protected int[] myTableWidths;
    /** File widths. */
    protected int[] myFileWidths;
    /** Perfoms auditing. */
    protected siLeadsAdminAuditor myAuditor;
    /**
     * Supplies the dialog settings (paths, auto, hideColumn, school data), the logic object and
     * the status bar that the methods here use.
     */
    protected siLeadsAdminFrame owner; //The frame that owns this internal frame.
    /** Title name. */
    protected String myTitle;
    /**
     * Header tool tips, indexed by column; Rend reads them by the column number it is asked to
     * render.
     */
    protected String[] myTableToolTips;
    /**
     * Per-column renderers passed to scUtility.applyFormat together with the widths, colors and
     * tool tips.
     */
    protected TableCellRenderer[] myTableCellRender;
    /**
     * Column names; its size fixes the length of columns and of each Rend's flag array.
     */
    protected Vector myTableHeaderVector;
    /**
     * Initial rows, each one a Vector of cell values; when null, the table starts empty with only
     * the headers.
     */
    protected Vector myTableVector;
    protected static final int NUMBER_OF_DIAG_COLUMNS_AT_END = 1;
    static final int ERROR_COLUMN = 2;
    /**
     * Sentinel length that GenericComboBoxEditor compares against to mean no truncation.
     */
    static int NOT_TRUNCATING = 99999999;
    
    /**
     * siLeadsAdminInternalFrame 
     * @param title. Frame title
     * @param data. tableVector
     * @param head. tableHeaderVector
     * @param tableWidths. table widths
     * @param tableColors. table colors
     * @param tableToolTips. Colomn tool tips
     * @param rends. Renderes
     * @param myOwner. Called owner
     * @param fileWidths. File widths
     * @param appendToFile. Append data to file
     * @param fileType. Type table
     */
    public siLeadsAdminInternalFrame(
        String title,
        Vector data,
        Vector head,
        int[] tableWidths,
        Color[] tableColors,
        String[] tableToolTips,
        TableCellRenderer[] rends,
        siLeadsAdminFrame myOwner,
        int[] fileWidths,
        boolean appendToFile,
        int fileType) {
        
        // Resizable, not closable, maximizable and iconifiable, in the order of JInternalFrame's
        // boolean parameters.
        super(title, true, false, true, true);
        
        myTitle = title;
        myTableVector = data;
        myTableHeaderVector = head;
        myTableWidths = tableWidths;
        myTableColors = tableColors;
        myTableToolTips = tableToolTips;
        myTableCellRender = rends;
        owner = myOwner;
        myFileWidths = fileWidths;
        append = appendToFile;
        myFileType = fileType;
        // Only a case-insensitive "true" turns hiding on; any other text leaves the hidden column
        // visible.
        hideColumns = owner.dlg.hideColumn.equalsIgnoreCase("true");
        
        // One print flag per header column, all starting true, so every column is printed until
        // its header is clicked.
        columns = new boolean[myTableHeaderVector.size()];
        
        for (int i = 0; i < columns.length; i++) {
            columns[i] = true;
        }
        
        // The frame's own UI is installed before scUtility.initUI, and the components built in
        // init sit between initUI and resetUI, so they are created under that temporary UI setup
        // and later frames start from the reset state.
        setUI();
        scUtility.initUI();
        init();
        scUtility.resetUI();
        setBorder(new LineBorder(Color.gray, 2));
        // The auditor is created last, after the table exists; MyCellEditor and performRowAudit
        // rely on it being set before any edit or audit runs.
        myAuditor = new siLeadsAdminAuditor(owner);
    }
    
    /**
     * Init
     */
    private void init() {
        
        // Sets the starting size, then chooses the model column to hide: none for CUR, column 8
        // for PEP, and -1 for any other type because col keeps its initial value.
        setSize(720, 400);

        int col = -1;
        
        switch(myFileType){
            case CUR: col = -1;
            break;
                      
            case PEP: siLeadsAdminLogic logic = owner.logic; col = 8;
            break;
        }
        
        // The table must go in before the button panel, because the panel's listeners read myTable
        // and myTableModel.
        createTable(col);
        getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);
    }
    
    /**
     * Create Table
     * @param column.
     */
    private void createTable(int column) {
        // With no data vector, the header names are copied into a String array, which gives an
        // empty model; otherwise the given vectors are used as the model's storage directly.
        if (myTableVector == null) {
            String[] headTemp = new String[myTableHeaderVector.size()];
            
            for (int i = 0; i < myTableHeaderVector.size(); i++) {
                headTemp[i] = myTableHeaderVector.get(i).toString();
            }
            
            myTableModel = new MyModel(headTemp, column);
        } else {
            myTableModel = new MyModel(myTableVector, myTableHeaderVector, column);
        }
        
        // The JTable shows the sorter rather than the model, so view row numbers can differ from
        // model row numbers once a sort is applied.
        myTableSorter = new MyTableSorter(myTableModel);
        myTable = new JTable(myTableSorter);
        myTable.setSelectionBackground(scUtility.newLtGreen);
        // Row selection is turned off, so the include flag in column 0 is the only way to pick
        // rows.
        myTable.setRowSelectionAllowed(false);
        myTable.setRowHeight(18);
        myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        myTable.getTableHeader().setBackground(scUtility.newLtGreen);
        //toggle a column's print flag when the user clicks its header
        myTable.getTableHeader().addMouseListener(
            new MouseAdapter() {
                // Flips the print flag of the column under the pointer; the flag is indexed by the
                // view column that getColumnIndexAtX returns.
                public void mouseReleased(MouseEvent e) {
                    int column = myTable.getColumnModel().getColumnIndexAtX(e.getX());
                    columns[column] = !columns[column];
                    show();
                }
            }
                                                   );
        // Installs the auditing editors before formatting is applied, so the editors are in place
        // as soon as the table is shown.
        setColumnWidths();
        scUtility.applyFormat(myTableWidths, myTableColors, myTableToolTips, myTable, myTableCellRender);
        //start sorting
        myTableSorter.addMouseListenerToHeaderInTable(myTable);
        JScrollPane scroll = new JScrollPane(myTable);
        // A MyScrollBar is built with 1 for the vertical bar and 0 for the horizontal bar.
        scroll.setVerticalScrollBar(new MyScrollBar(1, scroll));
        scroll.setHorizontalScrollBar(new MyScrollBar(0, scroll));
        scroll.setBackground(scUtility.newLtGreen);
        scroll.getViewport().setBackground(Color.white);
        getContentPane().add(scroll, BorderLayout.CENTER);
    }

    /**
     * Installs an auditing cell editor on each data column.
     */
    private void setColumnWidths() {
        
        // The loop runs from column 3 up to, but not including, the last header column, and column
        // i uses file width i - 3; with 16 headers, columns 3 to 14 get widths 0 to 11 and column
        // 15 keeps the default editor.
        int size = myTableHeaderVector.size() - 1;
        
        for(int i = 3; i < size;i++){
            MyCellEditor cellEditor = new MyCellEditor(myFileWidths[i - 3]);
            TableColumn column = myTable.getColumnModel().getColumn(i);
            column.setCellEditor(cellEditor);
        }
        
    }
    
	/**
	 * Create button panel
	 * @return JPanel 
	 */
	private JPanel createButtonPanel() {
        
        // Builds the bottom row of controls, right-aligned, and wires each button to this frame's
        // table, owner and file type.
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 2));
        // HTML prefix that renders the note in small italic black Arial.
        String tf = "<HTML><p><i><FONT COLOR = \"#000000\" FACE = \"Arial\" SIZE = -2>";
        JLabel tl = new JLabel(tf + "* These columns will not be included in the output file");
        tl.setPreferredSize(new Dimension(260, 20));
        buttonPanel.add(tl);     
        // A label of blank spaces, used only to push the buttons away from the note.
        buttonPanel.add(new JLabel("                         "));
        JButton selCheckBox = new JButton("Select/De-Select");
        selCheckBox.addMouseListener(new MouseAdapter() {
            // Writes the same flag into column 0 of every visible row through the sorted table,
            // then inverts selVal; because selVal starts false, the first press clears every row
            // and the second press ticks them all.
            public void mouseReleased(MouseEvent e) {
                
                //Select/De-Select every row of the table.
                int size = myTable.getRowCount();
                for (int i = 0; i < size; i++) {
                    if (selVal) {
                        myTable.setValueAt(Boolean.TRUE, i, 0);
                    } else {
                        myTable.setValueAt(Boolean.FALSE, i, 0);
                    }
                }
                
                selVal = !selVal;
            }
        }
                                     );
        buttonPanel.add(selCheckBox);
        JButton legendButton = new JButton("Legend");
        legendButton.addActionListener(new ActionListener() {
            // Initial UI setup and reset bracket the modal legend dialog, the same pattern the
            // constructor uses; the text in brackets names the section the dialog reads, and other
            // file types only get an info message.
            public void actionPerformed(ActionEvent e) {
                switch(myFileType){
                    case CUR: scUtility.initUI();
                        LegendDialog l = new LegendDialog(owner, "[cur10_errors]");
                        l.show();
                        scUtility.resetUI();
                    
                    break;
                    
                    case PEP: scUtility.initUI();
                        l = new LegendDialog(owner, "[pep210_errors]");
                        l.show();
                        scUtility.resetUI();
                    
                    break;
                    
                    default: scUtility.info(owner, "Soon to be implemented.");
                }
            }
        }
                                      );
        buttonPanel.add(legendButton);
        exportButton = new JButton("Export");
        // In auto mode, export is not offered from this button.
        exportButton.setEnabled(!owner.dlg.auto.equalsIgnoreCase("true"));
        exportButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                exportButton_actionPerformed();
            }
        }
                                      );
        buttonPanel.add(exportButton);
        
        //Audit all records of this file type.
        JButton auditButton = new JButton("Audit");
        // Runs the owner's bulk audit that matches this frame's file type, falling back to
        // auditing everything.
        auditButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                switch(myFileType){
                    case CUR: owner.logic.auditAllCUR();
                    break;
                    
                    case PEP: owner.logic.auditAllPEP();
                    break;
                    
                    default: owner.logic.auditAll(); 
                }
            }
        }
                                      );
        buttonPanel.add(auditButton);
        JButton printButton = new JButton("Print");
        printButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                printButton_actionPerformed();
            }
        }
                                      );
        buttonPanel.add(printButton);
        return buttonPanel;
    }

    /**
     * Export data
     */
    public void exportButton_actionPerformed() {

	    // In auto mode, the export stops at once when the logic no longer reports continueRunning;
	    // any other setting of auto skips this check.
	    if(!owner.logic.continueRunning && owner.dlg.auto.equals("true")) return;
	    int i = 0, j = 0;
	    // Loops below use model row numbers; rowVector collects the model indices of rows to
	    // write, and colVector the model columns to keep.
	    int size = myTableModel.getRowCount();
	    Vector rowVector = new Vector(1, 1);
	    Vector colVector = new Vector(1, 1);
	
    // Compare each selected row against the records already in the CUR file.
	    if (myFileType == CUR) {
	        // The existing CUR file is reread on each export, so records written by an earlier
	        // export count as already present.
	        curFileModel = createCURFileModel();
	        int modelOfFileSize = curFileModel.getRowCount();
		
	        System.out.println("CUR file row count = "+modelOfFileSize+", in exportButton_actionPerformed() in siLeadsAdminInternalFrame!");
            
            String yearColumn                     = " ";
            String sponsorCodeColumn              = " ";
            String siteCodeColumn                 = " ";
            String classCodeColumn                = " ";
            String courseCodeColumn               = " ";
            String classBeginDateColumn           = " ";
            String classEndDateColumn             = " ";
            String totalClassTimeCountColumn      = " ";
            String spedPlacementSettingCodeColumn = " ";
            String courseTypeCodeColumn           = " ";
            String distanceLearningColumn         = " ";
            
            String fileYearColumn                     = " ";
            String fileSponsorCodeColumn              = " ";
            String fileSiteCodeColumn                 = " ";
            String fileClassCodeColumn                = " ";
            String fileCourseCodeColumn               = " ";
            String fileClassBeginDateColumn           = " ";
            String fileClassEndDateColumn             = " ";
            String fileTotalClassTimeCountColumn      = " ";
            String fileSpedPlacementSettingCodeColumn = " ";
            String fileCourseTypeCodeColumn           = " ";
            String fileDistanceLearningColumn         = " ";
		
            // Table columns 5 to 15 line up with file columns 2 to 12, an offset of 3, because the
            // table carries three extra leading columns; column 0 must hold a Boolean or the cast
            // fails.
            for (i = 0; i < size; i++) {
                Object val = myTableModel.getValueAt(i, 0);
			
                if (((Boolean)val).booleanValue()) {
				
                    yearColumn = myTableModel.getValueAt(i, 5).toString();
                    sponsorCodeColumn = myTableModel.getValueAt(i, 6).toString();
                    siteCodeColumn = myTableModel.getValueAt(i, 7).toString();
                    classCodeColumn = myTableModel.getValueAt(i, 8).toString();
                    courseCodeColumn = myTableModel.getValueAt(i, 9).toString();
                    classBeginDateColumn = myTableModel.getValueAt(i, 10).toString();
                    classEndDateColumn = myTableModel.getValueAt(i, 11).toString();
                    totalClassTimeCountColumn = myTableModel.getValueAt(i, 12).toString();
                    spedPlacementSettingCodeColumn = myTableModel.getValueAt(i, 13).toString();
                    courseTypeCodeColumn = myTableModel.getValueAt(i, 14).toString();
                    distanceLearningColumn = myTableModel.getValueAt(i, 15).toString();
				
                    // Scans the file rows and stops at the first one whose eleven fields all equal
                    // the table row's fields; file values are trimmed, table values are trimmed
                    // only for the class code and placement setting, and case is ignored.
                    for (j = 0; j < modelOfFileSize; j++) 
					{
					    fileYearColumn = curFileModel.getValueAt(j, 5 - 3).toString();
                        fileSponsorCodeColumn = curFileModel.getValueAt(j, 6 - 3).toString();
                        fileSiteCodeColumn = curFileModel.getValueAt(j, 7 - 3).toString();
                        fileClassCodeColumn = curFileModel.getValueAt(j, 8 - 3).toString();
						fileCourseCodeColumn = curFileModel.getValueAt(j, 9 - 3).toString();
                        fileClassBeginDateColumn = curFileModel.getValueAt(j, 10 - 3).toString();
                        fileClassEndDateColumn = curFileModel.getValueAt(j, 11 - 3).toString();
                        fileTotalClassTimeCountColumn = curFileModel.getValueAt(j, 12 - 3).toString();
                        fileSpedPlacementSettingCodeColumn = curFileModel.getValueAt(j, 13 - 3).toString();
                        fileCourseTypeCodeColumn = curFileModel.getValueAt(j, 14 - 3).toString();
                        fileDistanceLearningColumn = curFileModel.getValueAt(j, 15 - 3).toString();
					
					    if (fileYearColumn.trim().equalsIgnoreCase(yearColumn) &&
                                fileSponsorCodeColumn.trim().equalsIgnoreCase(sponsorCodeColumn) &&
                                fileSiteCodeColumn.trim().equalsIgnoreCase(siteCodeColumn) &&
                                fileClassCodeColumn.trim().equalsIgnoreCase(classCodeColumn.trim()) &&
                                fileCourseCodeColumn.trim().equalsIgnoreCase(courseCodeColumn) && 
                                fileClassBeginDateColumn.trim().equalsIgnoreCase(classBeginDateColumn) &&
                                fileClassEndDateColumn.trim().equalsIgnoreCase(classEndDateColumn) &&
                                fileTotalClassTimeCountColumn.trim().equalsIgnoreCase(totalClassTimeCountColumn) &&
                                fileSpedPlacementSettingCodeColumn.trim().equalsIgnoreCase(spedPlacementSettingCodeColumn.trim()) &&
                                fileCourseTypeCodeColumn.trim().equalsIgnoreCase(courseTypeCodeColumn) && 
                                fileDistanceLearningColumn.trim().equalsIgnoreCase(distanceLearningColumn)) 
						{
						
                            break;
						
						}
					}
				
                    // Reaching the end of the file (j equal to the row count) means no break
                    // happened, so the row is new; for an empty file the loop never runs, j is 0,
                    // and every ticked row is written. Otherwise the test repeats the match on the
                    // last file row read, and a match skips the row.
                    if (j >= modelOfFileSize ||
                            !(fileYearColumn.trim().equalsIgnoreCase(yearColumn) &&
                                fileSponsorCodeColumn.trim().equalsIgnoreCase(sponsorCodeColumn) &&
                                fileSiteCodeColumn.trim().equalsIgnoreCase(siteCodeColumn) &&
                                fileClassCodeColumn.trim().equalsIgnoreCase(classCodeColumn.trim()) &&
                                fileCourseCodeColumn.trim().equalsIgnoreCase(courseCodeColumn) && 
                                fileClassBeginDateColumn.trim().equalsIgnoreCase(classBeginDateColumn) &&
                                fileClassEndDateColumn.trim().equalsIgnoreCase(classEndDateColumn) &&
                                fileTotalClassTimeCountColumn.trim().equalsIgnoreCase(totalClassTimeCountColumn) &&
                                fileSpedPlacementSettingCodeColumn.trim().equalsIgnoreCase(spedPlacementSettingCodeColumn.trim()) &&
                                fileCourseTypeCodeColumn.trim().equalsIgnoreCase(courseTypeCodeColumn) && 
                                fileDistanceLearningColumn.trim().equalsIgnoreCase(distanceLearningColumn))){
                        
                        rowVector.add(new Integer(i));
                    }
				}
			}
		}
	    
	// Compare each selected row against the records already in the PEP file.
		else if (myFileType == PEP) {
            // The same duplicate check as the CUR branch, on the nine PEP fields from table
            // columns 5 to 13 against file columns 2 to 10.
            pepFileModel = createPEPFileModel();
            int modelOfFileSize = pepFileModel.getRowCount();
		
            System.out.println("PEP file row count = "+modelOfFileSize+", in exportButton_actionPerformed() in siLeadsAdminInternalFrame!");
		
            String yearColumn               = " ";
            String sponsorCodeColumn        = " ";
            String siteCodeColumn           = " ";
            String teacherSSNColumn         = " ";
            String employmentBeginDateColumn = " ";
            String objectCodeColumn         = " ";
            String functionCodeColumn       = " ";
            String classCodeColumn          = " ";
            String twelveHourFlagColumn     = " ";
            
            String fileYearColumn               = " ";
            String fileSponsorCodeColumn        = " ";
		    String fileSiteCodeColumn           = " ";
            String fileTeacherSSNColumn         = " ";
            String fileEmploymentBeginDateColumn = " ";
            String fileObjectCodeColumn         = " ";
            String fileFunctionCodeColumn       = " ";
            String fileClassCodeColumn          = " ";
            String fileTwelveHourFlagColumn     = " ";
		
            for (i = 0; i < size; i++) {
                Object val = myTableModel.getValueAt(i, 0);
			
                if (((Boolean)val).booleanValue()) {
				
                    yearColumn = myTableModel.getValueAt(i, 5).toString();
                    sponsorCodeColumn = myTableModel.getValueAt(i, 6).toString();
                    siteCodeColumn = myTableModel.getValueAt(i, 7).toString();
                    teacherSSNColumn = myTableModel.getValueAt(i, 8).toString();
                    employmentBeginDateColumn = myTableModel.getValueAt(i, 9).toString();
                    objectCodeColumn = myTableModel.getValueAt(i, 10).toString();
                    functionCodeColumn = myTableModel.getValueAt(i, 11).toString();
                    classCodeColumn = myTableModel.getValueAt(i, 12).toString();
                    twelveHourFlagColumn = myTableModel.getValueAt(i, 13).toString();
                    
				    for (j = 0; j < modelOfFileSize; j++) {
					
                        fileYearColumn = pepFileModel.getValueAt(j, 5 - 3).toString();
                        fileSponsorCodeColumn = pepFileModel.getValueAt(j, 6 - 3).toString();
                        fileSiteCodeColumn = pepFileModel.getValueAt(j, 7 - 3).toString();
                        fileTeacherSSNColumn = pepFileModel.getValueAt(j, 8 - 3).toString();
                        fileEmploymentBeginDateColumn = pepFileModel.getValueAt(j, 9 - 3).toString();
                        fileObjectCodeColumn = pepFileModel.getValueAt(j, 10 - 3).toString();
                        fileFunctionCodeColumn = pepFileModel.getValueAt(j, 11 - 3).toString();
                        fileClassCodeColumn = pepFileModel.getValueAt(j, 12 - 3).toString();
                        fileTwelveHourFlagColumn = pepFileModel.getValueAt(j, 13 - 3).toString();
					
                        // A table row equal to any file row, ignoring case and trimming the file
                        // side, ends the scan early with j below the file's row count.
                        if (fileYearColumn.trim().equalsIgnoreCase(yearColumn) &&
                                fileSponsorCodeColumn.trim().equalsIgnoreCase(sponsorCodeColumn) &&
                                fileSiteCodeColumn.trim().equalsIgnoreCase(siteCodeColumn) &&
                                fileTeacherSSNColumn.trim().equalsIgnoreCase(teacherSSNColumn) &&
                                fileEmploymentBeginDateColumn.trim().equalsIgnoreCase(employmentBeginDateColumn) &&
                                fileObjectCodeColumn.trim().equalsIgnoreCase(objectCodeColumn) &&
                                fileFunctionCodeColumn.trim().equalsIgnoreCase(functionCodeColumn) &&
                                fileClassCodeColumn.trim().equalsIgnoreCase(classCodeColumn.trim()) &&
                                fileTwelveHourFlagColumn.trim().equalsIgnoreCase(twelveHourFlagColumn)) {
						
                            // Both records are the same!
                            break;
						
                        }
					}
				
                    // A row is added when the scan ran past the last file row, or when the last
                    // file row read still differs in a field; the table's teacher and flag values
                    // are trimmed here but not in the loop test above.
                    if (j >= modelOfFileSize ||
                            !(fileYearColumn.trim().equalsIgnoreCase(yearColumn) &&
                                fileSponsorCodeColumn.trim().equalsIgnoreCase(sponsorCodeColumn) &&
                                fileSiteCodeColumn.trim().equalsIgnoreCase(siteCodeColumn) &&
                                fileTeacherSSNColumn.trim().equalsIgnoreCase(teacherSSNColumn.trim()) &&
                                fileEmploymentBeginDateColumn.trim().equalsIgnoreCase(employmentBeginDateColumn) &&
                                fileObjectCodeColumn.trim().equalsIgnoreCase(objectCodeColumn) &&
                                fileFunctionCodeColumn.trim().equalsIgnoreCase(functionCodeColumn) &&
                                fileClassCodeColumn.trim().equalsIgnoreCase(classCodeColumn.trim()) &&
                                fileTwelveHourFlagColumn.trim().equalsIgnoreCase(twelveHourFlagColumn.trim()))){
                        
                        rowVector.add(new Integer(i));
                    }
				}
			}
		} else {
	            
            // For any other file type, every ticked row is kept with no file comparison.
            for (i = 0; i < size; i++) {
                Object val = myTableModel.getValueAt(i, 0);
			
                if (((Boolean)val).booleanValue()) {
                    rowVector.add(new Integer(i));
                }
            }

		}
	  
        // Only columns 3 and later are exported, so the include flag, column 1 and the error
        // column are dropped, whatever the print flags say.
        for (i = 3; i < columns.length; i++) {
				
            colVector.add(new Integer(i));
        }
        // Because myTableModel is a MyModel, the MyModel overload runs; it reads cells with get,
        // so a hidden column is written with its real values instead of the placeholder text.
        MyModel temp = new MyModel(myTableModel, rowVector, colVector);
		
        // The CSVFileMaker writes the data as it is constructed and reports nothing back here;
        // values are laid out with myFileWidths, without commas, and the append flag decides
        // whether the file is added to or replaced.
        boolean includeCommas = false;
		
        if(myFileType == CUR){		
            CSVFileMaker csv = new CSVFileMaker(owner, temp, owner.dlg.curPath, append, includeCommas, myFileWidths);
        } else 
        if(myFileType == PEP){		
            CSVFileMaker csv = new CSVFileMaker(owner, temp, owner.dlg.pepPath, append, includeCommas, myFileWidths);
        }

        // The completion message is shown for every file type once this point is reached.
        owner.statusBar.setText("File writing complete.", 6000);
	}

    /**
     *  Create CUR file model
     */
    private TableModel createCURFileModel() {
		
		// create headers for the CUR file
        
        Vector curHeaders = new Vector(1,1);
		
		// Fourteen headers for the fixed-width CUR layout; index 2 onward matches the fields
		// compared in the export.
		curHeaders.add(0, "Sys Ind");
        curHeaders.add(1, "Rec Typ");
        curHeaders.add(2, "Bg Ses Yr");
        curHeaders.add(3, "Spnsr Cd");
        curHeaders.add(4, "Site");
        curHeaders.add(5, "Cls Cd");
        curHeaders.add(6, "Crse Cd");
        curHeaders.add(7, "Cls Bgn Date");
        curHeaders.add(8, "Cls End Date");
        curHeaders.add(9, "Ttl Cls Tm Cnt");
        curHeaders.add(10, "Sped Plcmnt Stng");
        curHeaders.add(11, "Crse Typ Cd");
        curHeaders.add(12, "Dst Lrn");
        curHeaders.add(13, "Filler");
	    String curPath = owner.dlg.curPath;
	    // Splits each line of the file at curPath into fields using the logic's CUR widths,
	    // labelled with the headers above.
	    return fileToModel.textFileToModel(curPath, curHeaders, owner.logic.curFileWidths);
    }

    /**
     *  Create PEP file model
     */
    private TableModel createPEPFileModel() {
        
		// Twelve headers for the PEP layout; fields 2 to 10 are the ones the export compares.
		Vector pepHeaders = new Vector(1,1);
        
        pepHeaders.add(0, "Sys Ind");
        pepHeaders.add(1, "Trans Cd");
        pepHeaders.add(2, "Bg Ses Yr");
        pepHeaders.add(3, "Spnsr Cd");
        pepHeaders.add(4, "Site");
        pepHeaders.add(5, "SSN");
        pepHeaders.add(6, "Emp Beg Date");
        pepHeaders.add(7, "Obj");
        pepHeaders.add(8, "Func");
        pepHeaders.add(9, "Cls Cd");
        pepHeaders.add(10, "12hr Flg");
        pepHeaders.add(11, "Filler");
	    String pepPath = owner.dlg.pepPath;
	    // Same reading as the CUR case, using the PEP path and the logic's PEP widths.
	    return fileToModel.textFileToModel(pepPath, pepHeaders, owner.logic.pepFileWidths);
    }

    /**
     * Print table
     */
    public void printButton_actionPerformed() {
        // Prints the ticked rows and flagged columns through PrintModule, in a bold 7-point header
        // font and a plain 6-point body font.
        Font f1 = new Font("Helvetica", Font.BOLD, 7);
        Font f2 = new Font("Helvetica", Font.PLAIN, 6);
        
        int index = 0;
        // Only the first index entries are filled, one per printed column; the rest stay 0.
        int[] widths = new int[columns.length];
        String temp1 = "";
        Vector cols = new Vector(1, 1);
        Vector colVector = new Vector(1, 1);
        Vector rowVector = new Vector(1, 1);
        //add only columns that have been selected
        
        for (int i = 1; i < columns.length; i++) {
            String colName = myTableModel.getColumnName(i);
            
            // Column 0 is never printed because the loop starts at 1; a column is printed only
            // when its flag is set and its name is not "Filler", at 60 percent of its screen
            // width, so a 100-pixel column prints at 60.
            if ((columns[i] == true) && colName.equalsIgnoreCase("Filler") == false) {
                
                colVector.add(new Integer(i));
                cols.add(colName);
                widths[index++] = (int) (myTableWidths[i] * .60);
            }
        }
        
        //add only rows that have been selected
        
        for (int i = 0; i < myTableModel.getRowCount(); i++) {
            // Uses model order, so the printout follows the data as loaded and not the current
            // sort.
            boolean b = ((Boolean)(myTableModel.getValueAt(i, 0))).booleanValue();
            
            if (b) {
                rowVector.add(new Integer(i));
            }
        }
        
        MyModel temp = new MyModel(myTableModel, rowVector, colVector);
        // The projected model's headers are swapped for the names gathered above, which are the
        // same names in the same order.
        temp.columnNames.clear();
        temp.columnNames = cols;
        // Skips the first space-separated token of the school name; for "12 North High" the text
        // becomes "North High ".
        int len = scUtility.countTokens(owner.dlg.schoolName, " ");

        for (int i = 1; i < len; i++) {
            temp1 += scUtility.getToken(owner.dlg.schoolName, " ", i) + " ";
        }

        // The school setting "ALL" prints a district-wide label, otherwise the district and school
        // codes.
        if (owner.dlg.school.equals("ALL")) {
            temp1 += "District# " + owner.dlg.district + " - ALL SCHOOLS";
        } else {
            temp1 += " Site# " + owner.dlg.district + " " + owner.dlg.school;
        }
        
        PrintModule pm = new PrintModule(0, true);
        pm.setHeaderText("LEADS ADMIN \n" + getTitle());
        pm.setStandard(temp1, owner.getVersion(), "");
        pm.drawString("", 0);
        pm.drawTableModel(temp, f1, f2, widths, pm.getLeftMargin() + 3, 2);
        pm.setDash(owner.getGroup());
        pm.print();
    }
    
    /**
     * Clears the error column of the row and audits the row again.
     * @param row
     */
    protected void performRowAudit(int row) {
        // Clears the row's error cell first, so only the problems found by this audit remain; the
        // row number is a view row because it goes through myTable.
        myTable.setValueAt("", row, 2);
        
        myAuditor.auditSiteCode(myTable, row, myFileType, true);
        
        // Every file type takes the default branch, which checks cell lengths against the table
        // widths, not the file widths used by MyCellEditor.
        switch(myFileType){
            default:
                //Audit Length
                myAuditor.auditCellLengthInRow(myTable, myTableWidths, row, true);
            break;
        }
    }
    
    /**
	 * Set audit warning text.
	 * @param text
	 */
	protected void setAuditText(String text) {
        // Shows the message with the warning icon loaded from the classpath for 5000 as passed to
        // the status bar.
        owner.statusBar.setText
            (text, new ImageIcon(rm.getClass().getResource("/images/warn16a.gif")), 5000);
    }
    
    /**
     * Returns the TableModel object of the local table.
     * @return MyModel My model inner class
     */
    public MyModel getTableModel() {
        return myTableModel;
    }
    
    /**
     * Header renderer showing the column name above a check box.
     */
    class Rend extends JPanel implements TableCellRenderer {
	    /**
	     * Header renderer that stacks the column name above a check box showing that column's
	     * print flag.
	     */
	    int column1 = 0;
        public boolean[] bools = new boolean[myTableHeaderVector.size()];
        public JCheckBox check = new JCheckBox();
        public JLabel text = new JLabel();

        public Rend() {
	        setBackground(scUtility.newLtGreen);
            setLayout(new GridLayout(2, 1));

            for (int i = 0; i < myTableHeaderVector.size(); i++) {
                bools[i] = true;
            }

            text.setHorizontalAlignment(JLabel.CENTER);
            add(text);
            check.setHorizontalAlignment(JLabel.CENTER);
            check.setOpaque(false);
            add(check);
        }
        
        /**
         * Returns the table cell renderer.
         * @param table
         * @param value
         * @param isSelected
         * @param hasFocus
         * @param row
         * @param column
         * @return Component
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        
            // HTML prefix that draws the tool tip in light text on a green background.
            String tf = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Arial\" SIZE = -1>";
            setToolTipText(tf + "<b>" + myTableToolTips[column]);
            text.setText(value.toString());
            // The box mirrors columns, except column 0 and any column named "Blanks", which always
            // show unticked.
            check.setSelected(columns[column]);

            if (column == 0 || table.getModel().getColumnName(column).equalsIgnoreCase("Blanks")) {
                check.setSelected(false);
            }
            
            // Returns the same panel for every column, refilled on each call, as Swing renderers
            // do.
            revalidate();
            return this;
        }
    }
    
    /**
     * Class CheckBoxRenderer
     */
    public static final class CheckBoxRenderer extends JPanel implements TableCellRenderer {
        /**
         * Renders a Boolean cell as a centered check box on the green background.
         */
        JCheckBox box;
        
        /**
         * CheckBoxRenderer
         */
        public CheckBoxRenderer() {
            box = new JCheckBox();
	        setBackground(scUtility.newLtGreen);
            setLayout(new GridLayout(1, 1));
            box.setOpaque(false);
            box.setHorizontalAlignment(JLabel.CENTER);
            add(box);
        }
        
        /**
         * Returns the table cell renderer component.
         * @param table
         * @param value
         * @param isSelected
         * @param hasFocus
         * @param row
         * @param column
         * @return Component
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
            
            // Only a Boolean true ticks the box; null, false and any other type show it empty.
            if (value != null && value instanceof Boolean && ((Boolean) value).booleanValue()) {
                box.setSelected(true);
            } else {
                box.setSelected(false);
            }
            
            return this;
        }
    }
    
    
    /**
     * Installs the Windows internal frame UI.
     */
    public void setUI() {
        try {
            // Any exception while building or installing the Windows frame UI is printed and the
            // frame keeps its current UI.
            com.sun.java.swing.plaf.windows.WindowsInternalFrameUI ui = new com.sun.java.swing.plaf.windows.WindowsInternalFrameUI(this);
            setUI(ui);
        } catch(Exception e) {
            System.out.println("An error occurred while setting User Interface, in setUI() in siLeadsAdminInternalFrame!");
            e.printStackTrace();
        }
    }  
    
    /**
     * ResetUI
     */
    public static void resetUI() {
        try {
            // The cast fails when the current look and feel is not Metal; that case is logged and
            // the theme is left as it was.
            javax.swing.plaf.metal.MetalLookAndFeel lf = (javax.swing.plaf.metal.MetalLookAndFeel)UIManager.getLookAndFeel();
            MetalLookAndFeel.setCurrentTheme(new DefaultMetalTheme());
        } catch(Exception e) {
            System.out.println("An error occurred while resetting User Interface, in resetUI() in siLeadsAdminInternalFrame!");
            e.printStackTrace();
        }
    }
    
    /**
     * Clears the table data.
     */
    public void reset() {
        // Drops all rows through the model, which also refreshes the sorter.
        myTableModel.clear();
    }
    

    /**
	 * Text cell editor that audits the row when editing stops.
	 */
	class MyCellEditor extends DefaultCellEditor implements CellEditorListener {
		/**
		 * The width is stored but not read by the methods shown; editingStopped audits with
		 * myFileWidths instead.
		 */
		int properLength_ = 0;
		/**
		 * Row of the cell being edited, recorded when the editor component is handed out and read
		 * when editing stops.
		 */
		int row_;
		
		MyCellEditor(int properLength){
    		super(new JTextField());
			properLength_ = properLength;
			// The editor listens to itself; JTable adds its own listener only when editing starts,
			// and AbstractCellEditor notifies the most recently added listener first, so the table
			// stores the new value before this audit runs.
			addCellEditorListener(this);
		}
		
		//Cell Editor Listener
		public void editingCanceled(ChangeEvent e){
			//nothing
		}
		/**
		 * After an edit is committed, the row's site code is checked and then each cell length is
		 * compared with the file widths.
		 */
		public void editingStopped(ChangeEvent e){
			System.out.println
			("EDITING STOPPED, row: '"+row_+"', in editingStopped() in class MyCellEditor in siLeadsAdminInternalFrame!");
			myAuditor.auditSiteCode(myTable, row_, myFileType, false);
			myAuditor.auditCellLengthInRow(myTable, myFileWidths, row_, true);
		}
		
		public Component getTableCellEditorComponent(
    		JTable table,
    		Object value,
            boolean isSel,
   			int row,
    		int col) {
    			// Keeps the row for editingStopped, since the ChangeEvent there does not carry it.
    			row_ = row;
    			System.out.println
    			("In getTableCellEditorComponent() in class MyCellEditor in siLeadsAdminInternalFrame, row: '"+row_+"'");
    			return super.getTableCellEditorComponent
    			(table, value, isSel, row, row);
		}
	}
	
	/**
     * Class MyModel
     */
    public class MyModel extends AbstractTableModel {

        /**
         * Model column that reads as "*HIDDEN" while hideColumns is true; -1 hides nothing.
         */
        int col_;
        public Vector columnNames;
        /**
         * Rows as Vectors of cell values; constructors replace this, and clear swaps in a new
         * empty Vector.
         */
        public Vector data = new Vector(1, 1);
        
        /**
         * MyModel
         * @param head
         */
        public MyModel(String[] head) {
            // Passes -1, so nothing is hidden.
            this(head, -1);
        }
        
        /**
         * MyModel
         * @param head
         * @param col
         */
        public MyModel(String[] head, int col) {
            // Starts with no rows and one column per header string.
            col_ = col;
            columnNames = new Vector(1, 1);
            data = new Vector(1, 1);
            
            for (int i = 0; i < head.length; i++) {
                columnNames.add(head[i]);
            }
        }
        
        /**
         * MyModel
         * @param data Data
         * @param head Head
         */
        public MyModel(Vector data, Vector head) {
            // Passes -1, so nothing is hidden.
            this(data, head, -1);
        }
        
        /**
         * MyModel
         * @param data Data
         * @param head Head
         * @param col Column
         */
        public MyModel(Vector data, Vector head, int col) {
            // Stores the given vectors themselves, so later changes through this model are visible
            // to whoever passed them in.
            col_ = col;
            this.data = data;
            this.columnNames = head;
        }
        
        /**
         * MyModel
         * @param model MyModel parameter
         * @param rowVec Row vector
         * @param colVec Column vector
         */
        public MyModel(MyModel model, Vector rowVec, Vector colVec) {
            // Builds a filtered copy holding the rows in rowVec and the columns in colVec, kept in
            // source order whatever the order of the two vectors; with colVec {3,4} and rowVec
            // {5,1}, rows 1 and 5 come out with columns 3 and 4.
            int colCount = model.getColumnCount();
            int rowCount = model.getRowCount();
            col_ = -1;
            columnNames = new Vector(1, 1);
            data = new Vector(1, 1);
            
            for (int i = 0; i < colCount; i++) {
                if (colVec.contains(new Integer(i))) {
                    columnNames.add(model.getColumnName(i));
                }
            }
            
            for (int i = 0; i < rowCount; i++) {
                if (rowVec.contains(new Integer(i))) {
                    Vector row = new Vector(1, 1);
                    
                    for (int j = 0; j < colCount; j++) {
                        if (colVec.contains(new Integer(j))) {
                            // Reads through get, so the hidden column's real value is copied
                            // instead of "*HIDDEN".
                            row.add(model.get(i, j));
                        }
                    }
                    
                    // Rows with no kept columns are dropped here, unlike in the TableModel
                    // overload below.
                    if (row.size() != 0) {
                        data.add(row);
                    }
                }
            }
        }
        
        /**
         * MyModel
         * @param model Model
         * @param rowVec Row vector
         * @param colVec Column vector
         */
        public MyModel(TableModel model, Vector rowVec, Vector colVec) {
            // Same filtering for any TableModel, reading through getValueAt, so a source that
            // hides values passes its placeholders on.
            int colCount = model.getColumnCount();
            int rowCount = model.getRowCount();
            col_ = -1;
            columnNames = new Vector(1, 1);
            data = new Vector(1, 1);
            
            for (int i = 0; i < colCount; i++) {
                if (colVec.contains(new Integer(i))) {
                    columnNames.add(model.getColumnName(i));
                }
            }
            
            for (int i = 0; i < rowCount; i++) {
                if (rowVec.contains(new Integer(i))) {
                    Vector row = new Vector();
                    
                    for (int j = 0; j < colCount; j++) {
                        if (colVec.contains(new Integer(j))) {
                            row.add(model.getValueAt(i, j));
                        }
                    }
                    
                    data.add(row);
                }
            }
        }
        
        /**
         * Add
         * @param row
         */
        public void add(Vector row) {
            // Logs and ignores the call when there is no data vector; otherwise appends the row
            // and refreshes the sorter.
            if (data == null) {
                System.out.println("Attempted to add a blank row, in add() in class MyModel in siLeadsAdminInternalFrame!");
                return;
            }
            
            data.add(row);
            myTableSorter.fireTableDataChanged();
            myTableSorter.reallocateIndexes();
            myTableSorter.checkModel();
        }
        
        /**
         * IsCellEditable
         * @param row
         * @param column
         */
        public boolean isCellEditable(int row, int column) {
            // A column whose name contains "*" is read-only, except "Include?*", which stays
            // editable.
            return getColumnName(column).indexOf("*") == -1 || getColumnName(column).equals("Include?*");
        }
        
        /** GetColumnCount
         *  Returns the number of columns.
         */
        public int getColumnCount() {
            return columnNames.size();
        }
        
        /** GetRowCount
         *  Returns the number of rows
         */
        public int getRowCount() {
            return data.size();
        }
        
        /**
         * Clear
         *  Clears data
         */
        public void clear() {
            // A new Vector replaces the old one instead of emptying it, so a vector passed to the
            // constructor keeps its rows.
            data = new Vector(1, 1);
            myTableSorter.reallocateIndexes();
            myTableSorter.checkModel();
            myTableSorter.fireTableDataChanged();
        }
        
        /** GetColumnName
         *  @param col
         */
        public String getColumnName(int col) {
            return columnNames.get(col).toString();
        }
        
        /** GetValueAt
         *  @param row
         *  @param col
         */
        public Object getValueAt(int row, int col) {
            try {
                // Hiding applies only on this path; get and the MyModel copy constructor skip it.
                if (col_ == col && hideColumns) {
                    return "*HIDDEN";
                }
                
                return ((Vector) data.get(row)).get(col);
            } catch (Exception e) {
                System.out.println("An error occured while getting value at row: " + row + ", column: " + col +
                    ", in getValueAt() in class MyModel in siLeadsAdminInternalFrame!");
                e.printStackTrace();
                // Any failure, such as a row or column outside the data, is logged and gives an
                // empty string.
                return "";
            }
        }
        
        /** Get
         *  Gets data at row, col
         *  @param row
         *  @param col
         */
        public Object get(int row, int col) {
            try {
                return ((Vector) data.get(row)).get(col);
            } catch (Exception e) {
                System.out.println("An error occured while getting row: " + row + ", column: " + col + ", in get() in class MyModel in siLeadsAdminInternalFrame!");
                e.printStackTrace();
                return "";
            }
        }
        
        /** GetColumnClass
         *  @param c
         */
        public Class getColumnClass(int c) {
            // The class is taken from row 0; on an empty model getValueAt returns "", so every
            // column reports String.
            return getValueAt(0, c).getClass();
        }
        
        /** SetValueAt
         *  @param value
         *  @param row
         *  @param col
         */
        public void setValueAt(Object value, int row, int col) {
            ((Vector) data.get(row)).set(col, value);
            // Updates the row Vector in place, then notifies listeners, which includes the sorter
            // wrapping this model.
            fireTableCellUpdated(row, col);
        }
	}
    
    /**
     * Class LegendDialog
     */
    public class LegendDialog extends JDialog {
        JTable table;
        TableModel model;
        
        /**
         * Modal dialog that lists the error codes read from the named section, one
         * "code:description" line per row.
         */
        LegendDialog(JFrame myOwner, String manualSection) {
            super(myOwner, true);
            setSize(500, 500);
            setLocation(150, 50);
            getContentPane().setLayout(new BorderLayout());
            Color[] colors = {Color.white, Color.white};
            int[] widths = {60, 440};
            String[] tips = {"Error code.", "Description."};
            
			// The title follows the file type; other types leave the dialog untitled.
			switch(myFileType){
			
				case CUR : setTitle("CUR10 Error Code Legend");
					break;
					
				case PEP : setTitle("PEP210 Error Code Legend");
			}
            
            Vector data = new Vector(1, 1);
            Vector lines = scUtility.readFileVector(manualSection);
            
            for (int i = 0; i < lines.size(); i++) {
                Vector row = new Vector(1, 1);
                // Token 0 before the first ":" becomes the code and token 1 the description; lines
                // whose code is blank are skipped.
                String code = scUtility.getToken(lines.get(i).toString(), ":", 0);
                row.add(code);
                String desc = scUtility.getToken(lines.get(i).toString(), ":", 1);
                row.add(desc);
                
                if (code.trim().length() > 0) {
                    data.add(row);
                }
            }
            
            Vector head2 = new Vector(1, 1);
            head2.add("Code");
            head2.add("Description");
            model = new DefaultTableModel(data, head2);
            table = new JTable(model);
            table.getTableHeader().setBackground(scUtility.newLtGreen);
            // Uses the short applyFormat form with widths 60 and 440, white cells and one tool tip
            // per column.
            scUtility.applyFormat(widths, colors, tips, table);
            JScrollPane scroll = new JScrollPane(table);
            scroll.getViewport().setBackground(Color.white);
            scroll.setBorder(scUtility.toolbarBorder);
            getContentPane().add(scroll, BorderLayout.CENTER);
            JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 5));
            JButton okButton = new JButton("OK");
            okButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    dispose();
                }
            }
                                      );
            buttonPanel.add(okButton);
            JButton printButton = new JButton("Print");
            printButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    printButton_actionPerformed(e);
                }
            }
                                          );
            buttonPanel.add(printButton);
            getContentPane().add(buttonPanel, BorderLayout.SOUTH);
            
        }
        
        /**
         * Prints the legend with the same school and district header text as the main print, in
         * bold and plain 7-point Helvetica at widths 50 and 520.
         */
        protected void printButton_actionPerformed(ActionEvent e) {
            Font f1 = new Font("Helvetica", Font.BOLD, 7);
            Font f2 = new Font("Helvetica", Font.PLAIN, 7);
            int[] widths = {50, 520};
            String fileTypeName = "";
            String temp1 = "";
			
			switch(myFileType){
				case CUR : fileTypeName = "CUR";
				break;
				
				case PEP : fileTypeName = "PEP";
				break;
			}
            
            int len = scUtility.countTokens(owner.dlg.schoolName, " ");
            
            for (int i = 1; i < len; i++) {
                temp1 += scUtility.getToken(owner.dlg.schoolName, " ", i) + " ";
            }
            
            if (owner.dlg.school.equals("ALL")) {
                temp1 += "District# " + owner.dlg.district + " - ALL SCHOOLS";
            } else {
                temp1 += " Site# " + owner.dlg.district + " " + owner.dlg.school;
            }
            
            PrintModule pm = new PrintModule(1, true);
            pm.setHeaderText("LEADS ADMIN \n" + fileTypeName + " Legend");
            // The version text is this frame's own getVersion.
            pm.setStandard(temp1, getVersion(), "");
            pm.drawTableModel(model, f1, f2, widths, pm.getLeftMargin() + 3, 2);
            pm.setDash(owner.getGroup());
            pm.print();
        }
    }
    
    /**
     * Sorter whose checkModel does nothing, so the calls from MyModel.add and clear only
     * reallocate indexes and refresh.
     */
    class MyTableSorter extends TableSorter {
        
        MyTableSorter(TableModel model) {
            super(model);
        }
        
        public void checkModel() {}
    }
    
    /** Get version
     *  @return Version text of this class.
     */
    public String getVersion() {
        // Fixed text that identifies this class on the page header of the legend printout.
        return "3.13.06 3:17 P.M. AB   siLeadsAdminInternalFrame.java";
    }
    
    /**
     * Theme Class
     */
    static class MyTheme extends DefaultMetalTheme {
        
        /**
         * Overrides one color of the default Metal theme with the green from scUtility.
         */
        public ColorUIResource getPrimary2() {
            return new ColorUIResource(scUtility.newGreen);
        }
    }
    
    /**
     * A combo box cell editor.
     */
    public static class GenericComboBoxEditor extends DefaultCellEditor {

        /**
         * Number of characters kept from a string value; NOT_TRUNCATING means keep the whole
         * value.
         */
        int len_ = -1;
        /**
         * Field initializers run after the super constructor call, so editorComponent already
         * holds the JComboBox created there.
         */
        JComboBox combo = (JComboBox) editorComponent;

        //Takes a Vector of data to fill the combo box with.
        public GenericComboBoxEditor(Vector data) {
            // Delegates with no truncation, then fixes the combo at 100 by 22 pixels.
            this(data, NOT_TRUNCATING);
            combo.setPreferredSize(new Dimension(100, 22));
            combo.setSize(new Dimension(100, 22));
        }

        //Takes a Vector of data to fill the combo box with, and truncates after 'len' characters.
        public GenericComboBoxEditor(Vector data, int len) {
            super(new JComboBox(data));
            // Editable, so the user may type a value that is not in the list.
            combo.setEditable(true);
            len_ = len;
        }

        public Component getTableCellEditorComponent
            (final JTable table, Object value, boolean isSelected,
            final int row, final int column) {

            if (value != null) {
                // A string at least len_ characters long is cut to its first len_ characters; with
                // len_ 3, "ABCDE" becomes "ABC" and "ABC" stays as it is. Shorter strings and
                // values that are not strings are selected unchanged, and null selects "".
                if (len_ != NOT_TRUNCATING && value instanceof String) {
                    if (value.toString().length() >= len_) {
                        String t = value.toString().substring(0, len_);
                        combo.setSelectedItem(t);
                    } else {
                        combo.setSelectedItem(value);
                    }
                } else {
                    combo.setSelectedItem(value);
                }
            } else {
                combo.setSelectedItem("");
            }
            return combo;
        }
    }
}
