/*
 * Displays and edits a text file of fixed-width lines, putting each line into one of three tables
 * by the record type in characters 4-6: 010, 020 or 030. Opening a file reads every line into
 * trRecordAll, and each table row keeps that line's index in its rec# column. processTestFile
 * splits lines into fields using the start/length layouts from parseArray. The 030 table is then
 * narrowed to lines whose field-4 slice matches a chosen 020 row. A meta-down click opens F3 on
 * one field; a saved value is padded or cut to the field length and spliced into both the table
 * and trRecordAll, which SAVE FILE writes back over the opened file.
 */
package pams.transcript;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DebugGraphics;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

import pams.misc.StringRepeater;
import pams.misc.TableSortModel;
import pams.misc.miscStateCourseCodes;
import pams.misc.parseArray;

public class stsCheckerFrame1 extends JFrame {
    private JFileChooser file1 = new JFileChooser();
    private JPanel contentPane;
    private BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Each model holds one record type (model1 010, model2 020, model3 030), and each row ends
     * with a rec# cell giving the line's index in trRecordAll.
     */
    private TableSortModel model1 = new TableSortModel();
    private TableSortModel model2 = new TableSortModel();
    private TableSortModel model3 = new TableSortModel();
    private JTable jTable1 = new JTable(model1);
    private JTable jTable2 = new JTable(model2);
    private JTable jTable3 = new JTable(model3);
    /**
     * Column models used to set a pixel width per field as good 020 and 030 rows load.
     */
    private TableColumnModel tcm2 = jTable2.getColumnModel();
    private TableColumnModel tcm3 = jTable3.getColumnModel();
    private DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();
    
    private JSplitPane jSplitPane1 = new JSplitPane();
    private Border border1;
    private JScrollPane jScrollPane1 = new JScrollPane();
    private JScrollPane jScrollPane2 = new JScrollPane();
    private JScrollPane jScrollPane3 = new JScrollPane();
    /**
     * Every line of the open file in file order; a row's rec# value indexes it, updateRecord
     * replaces entries in place, and writeFile writes all of them back.
     */
    private Vector trRecordAll = new Vector();
    private String currentLine;
    private DecimalFormat df = new DecimalFormat("000000");
    private DecimalFormat gf = new DecimalFormat("#0.00");
    private parseArray pA = new parseArray();
    /**
     * Field layouts per record type: row j holds field j's 1-based start in [j][0] and its length
     * in [j][1], as the substring calls below use them.
     */
    private int[][] pA010 = pA.getParseArray(1);
    private int[][] pA020 = pA.getParseArray(2);
    private int[][] pA030 = pA.getParseArray(3);
    private File STSfile;
    private int[] fileStats = new int[6]; // [0] rec count, [1] rec010 cnt, [2] rec020 cnt, [3] rec030 cnt, [4] unrec
    private StringRepeater strRep;
    private miscStateCourseCodes scc = new miscStateCourseCodes();
    JMenuBar jMenuBar1 = new JMenuBar();
    JMenu jMenu1 = new JMenu();
    JMenu jMenu2 = new JMenu();
    JMenuItem jMenuItem1 = new JMenuItem();
    JMenuItem jMenuItem2 = new JMenuItem();
    JMenuItem jMenuItem3 = new JMenuItem();
    JMenuItem jMenuItem4 = new JMenuItem();
    Border border2;
    /**
     * Where the file chooser starts, taken from the first line of stsChecker.ini by setFilePath.
     */
    protected String filePath = "";
    protected Toolkit tk;
    
    /**
     * F2 shows the fileStats counts; F3 edits one field and reports through getSaved whether the
     * edit should be kept.
     */
    protected stsCheckerFrame2 F2;
    protected stsCheckerFrame3 F3;

    public stsCheckerFrame1() {
        // Needed so processWindowEvent receives window events, including the close request that it
        // turns into dispose.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() {
    	// Runs before the menus exist, so filePath is already set when OPEN first shows the
    	// chooser.
    	setFilePath();
        strRep = new StringRepeater();
        contentPane = (JPanel) this.getContentPane();
        tk = Toolkit.getDefaultToolkit();
        border1 = BorderFactory.createEtchedBorder(Color.white, new Color(
                148, 145, 140));
        border2 = BorderFactory.createBevelBorder(
                BevelBorder.RAISED,
                Color.white,
                Color.white,
                new Color(103, 101, 98),
                new Color(148, 145, 140));
        contentPane.setLayout(borderLayout1);
        contentPane.setBorder(border1);
        F2 = new stsCheckerFrame2();
        F3 = new stsCheckerFrame3();
        jMenu1.setText("FILE");
        jMenu2.setText("VIEW");
        jMenuItem1.setText("OPEN");
        jMenuItem2.setText("EXIT");
        jMenuItem3.setText("STATS");
        jMenuItem4.setText("SAVE FILE");
        jMenuItem4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jMenuItem4_actionPerformed(e);
			}
        });
        // OPEN, EXIT and STATS go through separate adapter classes, while SAVE FILE uses the
        // inline listener above; all of them end in the jMenuItemN_actionPerformed methods.
        jMenuItem1.addActionListener(new stsCheckerFrame1_jMenuItem1_actionAdapter(this));
        jMenuItem2.addActionListener(new stsCheckerFrame1_jMenuItem2_actionAdapter(this));
        jMenuItem3.addActionListener(new stsCheckerFrame1_jMenuItem3_actionAdapter(this));

        jTable3.setDebugGraphicsOptions
                (DebugGraphics.BUFFERED_OPTION);
        jTable3.setDoubleBuffered(true);
        // Single-cell selection lets contentAnalyze read the clicked column, and the yellow
        // highlight marks that cell.
        jTable3.setCellSelectionEnabled(true);
        jTable3.setRowSelectionAllowed(false);
        jTable3.setSelectionBackground(Color.yellow);
        jTable3.setSelectionForeground(Color.black);
        jMenu1.add(jMenuItem1);
        jMenu1.add(jMenuItem2);
        jMenu1.add(jMenuItem4);
        jMenu2.add(jMenuItem3);
        jMenuBar1.setAlignmentX((float) 0.5);
        jMenuBar1.setAlignmentY((float) 0.0);
        jMenuBar1.setDoubleBuffered(false);
        jMenuBar1.setActionMap(null);
        jMenuBar1.add(jMenu1);
        jMenuBar1.add(jMenu2);
        this.setJMenuBar(jMenuBar1);
        jScrollPane1.setMinimumSize(new Dimension(24, 50));
        stsTableHeaderRenderer GTHRenderer = new stsTableHeaderRenderer();
        // Columns are titled 1..n after the number of rows in each layout, followed by a rec#
        // column that holds the trRecordAll index.
        for (int i = 0; i < pA010.length; i++) {
            model1.addColumn(String.valueOf(i+1));
        }
        model1.addColumn("rec#");
        jTable2.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 11));
        jTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        for (int i = 0; i < pA020.length; i++) {
            model2.addColumn(String.valueOf(i+1));
        }
        model2.addColumn("rec#");
        for (int i = 0; i < pA030.length; i++) {
            model3.addColumn(String.valueOf(i+1));
        }
        model3.addColumn("rec#");

        // A plain click on a 020 row reloads the 030 table, and a meta-down click opens the field
        // editor; see jTable2_mouseClicked.
        jTable2.addMouseListener(new stsCheckerFrame1_jTable2_mouseAdapter(this));
        // Header clicks on tables 2 and 3 are handed to their sort models; loadTranscripts also
        // sorts model3 by column 6.
        model2.addMouseListenerToHeaderInTable(jTable2);
        model3.addMouseListenerToHeaderInTable(jTable3);
        
        jTable3.addMouseListener(new stsCheckerFrame1_jTable3_mouseAdapter(this));

        jTable1.addMouseListener(new stsCheckerFrame1_jTable1_mouseAdapter(this));
        jTable1.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 11));
        jTable3.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 11));
        jTable3.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        this.setSize(new Dimension(500, 400));
        this.setTitle("STS CHECKER Ver 06.30.03.1000");
        jScrollPane1.setPreferredSize(new Dimension(454, 50));
        jScrollPane1.getViewport().add(jTable1, null);
        jScrollPane1.setVerticalScrollBarPolicy
                (ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        jScrollPane2.setVerticalScrollBarPolicy
                (ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        jScrollPane3.setVerticalScrollBarPolicy
                (ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        jScrollPane3.setPreferredSize(new Dimension(50, 50));
        jScrollPane3.setToolTipText("");
        jScrollPane3.setVerifyInputWhenFocusTarget(true);
        jScrollPane3.getViewport().add(jTable3, null);
        // Layout: the 010 table sits across the top, with the 020 table above and the 030 table
        // below a 5-pixel divider placed 100 pixels down.
        jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jSplitPane1.setDebugGraphicsOptions(0);
        
        jSplitPane1.setContinuousLayout(true);
        jSplitPane1.setDividerSize(5);
        jSplitPane1.setLastDividerLocation( -1);
        jSplitPane1.add(jScrollPane3, "bottom");
        jSplitPane1.setDividerLocation(100);
        contentPane.add(jScrollPane1, "North");
        contentPane.add(jSplitPane1, "Center");
        jSplitPane1.add(jScrollPane2, "top");
        jScrollPane2.getViewport().add(jTable2, null);
    }

    /**
     * Reads the first line of stsChecker.ini from the working directory; an empty file or blank
     * line falls back to Toolkit.getProperty with C:\ as the default. A missing file is created by
     * passing the current field value, which is still "" at startup, so the ini file gets C:\
     * while the field stays empty for this run.
     */
    protected void setFilePath(){
        try{
            File f = new File("stsChecker.ini");
            FileReader fr = new FileReader(f);
            BufferedReader br = new BufferedReader(fr);
            filePath = br.readLine();
            if(filePath == null || filePath.equals("")){
            	Toolkit tk = this.tk;
        		filePath = Toolkit.getProperty("User.dir","C:\\");
            }
            br.close();
            fr.close();
        }
        catch(java.io.FileNotFoundException fnf){createSetupFile(filePath);}
        catch(java.io.IOException io){ System.out.println("SetFilePath IO Error: "+io.getMessage()); }
    }
    
    /**
     * Overwrites stsChecker.ini with one line holding the given path, or C:\ when it is empty. The
     * reassignment changes only the parameter, not the field, and IO errors are printed and
     * ignored.
     */
    protected void createSetupFile(String filePath){
        try{
			if(filePath.equals("")){
				filePath = "C:\\";
			}
            File f = new File("stsChecker.ini");
            FileWriter fw = new FileWriter(f);
            PrintWriter pw = new PrintWriter(fw);
            pw.println(filePath);
            pw.close();
            fw.close();
        }
        catch(java.io.IOException io){ System.out.println("createSetup IO Error: "+io.getMessage()); }
    }

    /**
     * Asks for a file, clears all tables, saves its path to the ini file, and loads every line. It
     * then fills the 030 table using field 4 of the first 020 row. A cancelled dialog keeps the
     * open file and its tables.
     */
    public void LoadTestFile() throws FileNotFoundException, IOException {
        File nf = new File(filePath);
        file1.setCurrentDirectory(nf);
        int result = file1.showOpenDialog(this);
        if (result != JFileChooser.APPROVE_OPTION) {
            return;
        }
        reset();
        File sfile = file1.getSelectedFile();
        String fname = sfile.getAbsolutePath();
        String dname = sfile.getName();
        // This local hides the field, so the ini file gets the chosen file's full path while the
        // field keeps its startup value until the next run reads the ini.
        String filePath = sfile.getAbsolutePath();
        createSetupFile(filePath);
        // Appends the name on every open, so repeated opens keep lengthening the title.
        this.setTitle(this.getTitle()+"  "+dname);
        STSfile = new File(fname);
        FileReader fileReader = new FileReader(STSfile);
        trRecordAll.clear();
        clearTable(1);
        clearTable(2);
        BufferedReader bufferedReader = new BufferedReader(fileReader);
        // readLine strips line terminators; writeFile adds the platform separator back with
        // println.
        while ((currentLine = bufferedReader.readLine()) != null) {
            trRecordAll.addElement(currentLine);
        }
        fileReader.close();
            
        processTestFile();
        // Row 0 of model2 is the first 020 line in file order. If that line had the wrong length,
        // its column-4 cell is still the blank placeholder from addRow.
        String rec = (String)model2.getValueAt(0,4);
        loadTranscripts(rec);
    }
    /**
     * Overwrites the opened file with every entry of trRecordAll, one println each, which saves
     * edits made through updateRecord; IO errors are only printed.
     */
    public void writeFile(){
        try{
            FileWriter fw = new FileWriter(STSfile);
            PrintWriter pw = new PrintWriter(fw);
            for(int i=0; i<trRecordAll.size(); i++){
                pw.println((String)trRecordAll.elementAt(i));
            }
            pw.close();
            fw.close();
        }
        catch(java.io.IOException io){ System.out.println(io.getMessage()); }
    }
    /**
     * Empties the line list and all three tables; clearTable does the same one table at a time.
     */
    public void reset() {
        trRecordAll.clear();
        model1.setRowCount(0);
        model2.setRowCount(0);
        model3.setRowCount(0);
    }
    public void processTestFile() {
        // Dispatches on the characters at indexes 3-5, so "01A020..." gives "020", which parses to
        // 20. Other numbers are skipped here but counted as unrec. A non-numeric code throws
        // NumberFormatException and a line shorter than six characters throws
        // StringIndexOutOfBoundsException; either way the tables are left partly filled.
        for(int i=0; i<trRecordAll.size(); i++) {
            String currentLine = (String)trRecordAll.elementAt(i);
            String rec = currentLine.substring(3,6);
            int recType = Integer.parseInt(rec);
            switch(recType) {
                case 10:
                    loadRecord010(currentLine,i);
                    break;
                    
                case 20:
                    loadRecord020(currentLine,i);
                    break;
                    
                case 30:
                    loadRecord030(currentLine,i);
                    break;
            }
        }
        // Stats are counted from the raw lines, not from the table rows.
        setFileStats();
    }
    
    /**
     * Adds one 010 row whose last cell is the line index recn. Only lines of exactly 200
     * characters are split into fields; any other length puts ERR, 010, <>200 and L=length in
     * columns 0-3 so the problem shows in the table.
     */
    public void loadRecord010(String currentRecord, int recn) {
        String rn = String.valueOf(recn);
        model1.addRow(new Object[] {"","","","","","",rn});
        if(currentRecord.length() != 200) {
            model1.setValueAt("ERR",model1.getRowCount()-1,0);
            model1.setValueAt("010",model1.getRowCount()-1,1);
            model1.setValueAt("<>200",model1.getRowCount()-1,2);
            model1.setValueAt("L="+currentRecord.length(),model1.getRowCount()-1,3);
        }
        else {
            for (int j=0; j < 6; j++) {
                // A field with 1-based start s and length n is substring(s-1, s+n-1); for s=4 and
                // n=3 that is indexes 3-5.
                String dat = currentRecord.substring((pA010[j][0]-1),(pA010[j][0]+pA010[j][1]-1));
                // Spaces are shown as '|' so padding is visible; updateRecord turns '|' back into
                // spaces before storing the value.
                dat = dat.replace(' ','|');
                model1.setValueAt
                        (dat,model1.getRowCount()-1,j);
            }
        }
    }
    
    /**
     * Works like loadRecord010 for 020 lines, with 18 fields and rec# in column 18, and also sizes
     * each field's column from its length.
     */
    public void loadRecord020(String currentRecord, int recn) {
        String rn = String.valueOf(recn);
        model2.addRow(new Object[] {"","","","","","","","","","","","","","","","","","",rn});
        FontMetrics metrics = jTable2.getFontMetrics(jTable2.getFont());
        double charw = metrics.charWidth(' ');
        if(currentRecord.length() != 200) {
            model2.setValueAt("ERR",model2.getRowCount()-1,0);
            model2.setValueAt("020",model2.getRowCount()-1,1);
            model2.setValueAt("<>200",model2.getRowCount()-1,2);
            model2.setValueAt("L="+currentRecord.length(),model2.getRowCount()-1,3);
        }
        else {
            for (int j=0; j < 18; j++) {
                int len = pA020[j][1]+2; // length plus 2
                // Width is (length + 2) times the width of a space in the monospaced font, so a
                // 9-character field with 7-pixel characters gets 77 pixels. Widths are set again
                // on every good row, with the same values each time.
                int cw = (int)(charw*len);
                tcm2.getColumn(j).setPreferredWidth(cw);
                String dat = currentRecord.substring((pA020[j][0]-1),(pA020[j][0]+pA020[j][1]-1));
                dat = dat.replace(' ','|');
                model2.setValueAt
                        (dat,model2.getRowCount()-1,j);
            }
        }
    }
    
    /**
     * Same pattern for 030 lines, with 20 fields and rec# in column 20; a wrong-length line also
     * shows the whole raw line in column 4.
     */
    public void loadRecord030(String currentRecord, int recn) {
        String rn = String.valueOf(recn);
        model3.addRow(new Object[] {"","","","","","","","","","","","","","","","","","","","",rn});

        FontMetrics metrics = jTable3.getFontMetrics(jTable2.getFont());
        double charw = metrics.charWidth(' ');
        if(currentRecord.length() != 200) {
            model3.setValueAt("ERR",model3.getRowCount()-1,0);
            model3.setValueAt("030",model3.getRowCount()-1,1);
            model3.setValueAt("<>200",model3.getRowCount()-1,2);
            model3.setValueAt("L="+currentRecord.length(),model3.getRowCount()-1,3);
            model3.setValueAt(currentRecord,model3.getRowCount()-1,4);
        }
        else {
            for (int j=0; j < 20; j++) {
                int len = pA030[j][1]+2; // length plus 2
                int cw = (int)(charw*len);
                tcm3.getColumn(j).setPreferredWidth(cw);
                String dat = currentRecord.substring((pA030[j][0]-1),(pA030[j][0]+pA030[j][1]-1));
                dat = dat.replace(' ','|');
                model3.setValueAt
                        (dat,model3.getRowCount()-1,j);
            }
        }
    }
    
    /**
     * Opens F3 on the selected cell of table 1, 2 or 3 and writes a saved value back through
     * updateRecord. The row's rec# cell locates the line in trRecordAll, and the method returns
     * early when no row is selected.
     */
    public void contentAnalyze(int table) {
        int recnum = 0;
        F3.doLayout();
        // Labels are indexed by column, matching the layout row of the same number.
        String[] labels = pA.getLabelArray(table);
        int r = 0;
        int c = 0;
        double cuE = 0.0;
        double cuA = 0.0;
        String f = "";
        String z = "";
        switch(table) {
            case 1:
                r = jTable1.getSelectedRow();
                if(r < 0){return;}
                c = jTable1.getSelectedColumn();
                f = (String)model1.getValueAt(r,c);
                recnum = Integer.parseInt((String)model1.getValueAt(r,6));
                break;
            case 2:
                r = jTable2.getSelectedRow();
                if(r < 0){return;}
                c = jTable2.getSelectedColumn();
                f = (String)model2.getValueAt(r,c);
                recnum = Integer.parseInt((String)model2.getValueAt(r,18));
                break;
            case 3:
                r = jTable3.getSelectedRow();
                if(r < 0){return;}
                c = jTable3.getSelectedColumn();
                f = (String)model3.getValueAt(r,c);
                recnum = Integer.parseInt((String)model3.getValueAt(r,20));
                // Table 3 adds extra text z. Column 10 or 11 is summed over every 030 row and
                // divided by 100, so cells "0350" and "0400" give 750 / 100, shown as 7.50. Column
                // 6 shows the course name and repeatable flag looked up with columns 5 and 6.
                if(c == 10){
			    	for(int j=0; j<model3.getRowCount(); j++){
					    cuA += Integer.parseInt((String)model3.getValueAt(j, 10));
			    	}
			    	z = " CuA = " +gf.format(cuA / 100);
                }
                else if(c == 11){
			    	for(int j=0; j<model3.getRowCount(); j++){
					    cuE += Integer.parseInt((String)model3.getValueAt(j, 11));
			    	}
			    	z = " CuE = " +gf.format(cuE / 100);
                }
                else if(c == 6){
                		r = jTable3.getSelectedRow();
                		String year = model3.getValueAt(r,5).toString();
                		String code = model3.getValueAt(r,6).toString();
                		String rep = " ( REP " +scc.isReapeatable(year, code) +" )";
                		z = scc.getCourseName(year, code) + rep;
                }
                break;
        }
        // The rec# column is not a record field, so clicking it opens no editor.
        if ((c == 6) && (table == 1)) {return;}
        if ((c == 18) && (table == 2)) {return;}
        if ((c == 20) && (table == 3)) {return;}
        String label = labels[c];
        F3.loadField(f,label,z);
        F3.setSize(450,250);
        F3.setLocationRelativeTo(this);
        F3.setModal(true);
        F3.show();
        // getSaved is read after show returns, and the value reaches updateRecord only when F3
        // reports it as saved.
        if (F3.getSaved()) {
            f = F3.getField();
            updateRecord(f,table,c,r,recnum);
        }
    }

    /**
     * Writes an edited field into both the table cell and line recn of trRecordAll. '|' is turned
     * back into spaces, and the value is cut or space-padded to the field length, so "AB" in a
     * 4-character field becomes "AB  ". The line is rebuilt from the text before the field start,
     * the value, and the rest from the next field's start, so its length holds only when each
     * field ends where the next begins.
     */
    public void updateRecord(String element, int rectype, int colnum, 
     int rownum, int recnum) {
        String editLine = "";
        String currentRecord = "";
        String prefix = "";
        String suffix = "";
        int elemlen = 0;
        
        currentRecord = (String)trRecordAll.elementAt(recnum);
        element = element.replace('|',' ');
        switch(rectype) {
            case 1:
                elemlen = pA010[colnum][1];
                if (element.length() > elemlen) {
                    element = element.substring(0,elemlen);
                }
                else if (element.length() < elemlen) {
                    element += strRep.repeat
                     (' ',elemlen - element.length());
                }
                // The last field (column 5 here, 17 and 19 below) has no next field, so everything
                // from its start onward is replaced by the value.
                if (colnum == 5) {
                    prefix = currentRecord.substring
                     (0,pA010[colnum][0] - 1);
                    currentRecord = prefix+element;
                }
                else {
                    // Example: a start of 10 and a next start of 14 keep indexes 0-8, place the
                    // 4-character value at 9-12 and keep index 13 onward.
                    prefix = currentRecord.substring
                     (0,pA010[colnum][0] - 1);
                    suffix = currentRecord.substring
                     (pA010[colnum+1][0] - 1, 
                     currentRecord.length());
                    currentRecord = prefix+element+suffix;
                }
                // The cell gets the padded value with real spaces rather than '|' until the file
                // is reloaded.
                model1.setValueAt(element,rownum,colnum);
                trRecordAll.setElementAt(currentRecord,recnum);
                break;
                
            case 2:
                elemlen = pA020[colnum][1];
                if (element.length() > elemlen) {
                    element = element.substring(0,elemlen);
                }
                else if (element.length() < elemlen) {
                    element += strRep.repeat(' ',elemlen - 
                     element.length());
                }
                if (colnum == 17) {
                    prefix = currentRecord.substring
                     (0,pA020[colnum][0] - 1);
                    currentRecord = prefix+element;
                }
                else {
                    prefix = currentRecord.substring
                     (0,pA020[colnum][0] - 1);
                    suffix = currentRecord.substring
                     (pA020[colnum+1][0] - 1, 
                     currentRecord.length());
                    currentRecord = prefix+element+suffix;
                }
                model2.setValueAt(element,rownum,colnum);
                trRecordAll.setElementAt(currentRecord,recnum);
                break;
                
            case 3:
                elemlen = pA030[colnum][1];
                if (element.length() > elemlen) {
                    element = element.substring(0,elemlen);
                }
                else if (element.length() < elemlen) {
                   element += strRep.repeat(' ',elemlen - 
                     element.length());
                }
                if (colnum == 19) {
                    prefix = currentRecord.substring
                     (0,pA030[colnum][0] - 1);
                    currentRecord = prefix+element;
                }
                else {
                    prefix = currentRecord.substring
                     (0,pA030[colnum][0] - 1);
                    suffix = currentRecord.substring
                     (pA030[colnum+1][0] - 1, 
                     currentRecord.length());
                    currentRecord = prefix+element+suffix;
                }
                model3.setValueAt(element,rownum,colnum);
                trRecordAll.setElementAt(currentRecord,recnum);
                break;
        }
    }
    
    /**
     * Counts lines by the text at indexes 3-5; anything other than 010, 020 or 030 counts as
     * unrec, and [0] is the total line count.
     */
    public void setFileStats(){
        int rec010 = 0;
        int rec020 = 0;
        int rec030 = 0;
        int unrec = 0;
        String curline = "";
        String rec = "";
        for(int i=0; i< trRecordAll.size(); i++){
            curline = (String)trRecordAll.elementAt(i);
            rec = curline.substring(3,6);
            if(rec.equals("010")){
                rec010++;
            }
            else if(rec.equals("020")){
                rec020++;
            }
            else if(rec.equals("030")){
                rec030++;
            }
            else{
                unrec++;
            }
        }
        fileStats[0] = (rec010 + rec020 + rec030 + unrec);
        fileStats[1] = rec010;
        fileStats[2] = rec020;
        fileStats[3] = rec030;
        fileStats[4] = unrec;
    }
    
    /**
     * Rebuilds table 3 from every line, of any record type, whose field-4 slice under the 030
     * layout equals rec, skipping lines whose field-1 slice reads 020. Rows are added in file
     * order and then sorted by column 6.
     */
    public void loadTranscripts(String rec){
		String s = "";
		clearTable(3);
		for(int i=0; i<trRecordAll.size(); i++){
	    	s = (String)trRecordAll.elementAt(i);
	    	String rect = s.substring(pA030[1][0]-1, pA030[1][0]+pA030[1][1]-1);
	    	String ssn = s.substring(pA030[4][0]-1, pA030[4][0]+pA030[4][1]-1);
	    	if((rec.equals(ssn)) && (! rect.equals("020"))){
				loadRecord030(s, i);
	    	}
		}
		model3.sortByColumn(6);
    }

	/**
	 * Empties one table by its number; any other number does nothing.
	 */
	public void clearTable(int tableNum){
		switch(tableNum){
		    case 1:
				model1.setNumRows(0);
				break;
				
		    case 2:
				model2.setNumRows(0);
				break;
				
		    case 3:
				model3.setNumRows(0);
				break;
		}
	}
    /**
     * Receives the window events enabled in the constructor; closing disposes only this frame.
     */
    protected void processWindowEvent(WindowEvent e) {
        super.processWindowEvent(e);
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            dispose();
        }
    }

    void jMenuItem1_actionPerformed(ActionEvent e) {
        try {
            this.LoadTestFile();
        }
        catch (java.io.FileNotFoundException fndX) {
            System.out.println("File Not Found");
        }
        catch (java.io.IOException ioX) {
            ioX.printStackTrace();
        }
    }

    /**
     * A plain click on a 020 row shows the 030 lines that match its field 4; a meta-down click,
     * such as the right button, opens the field editor instead.
     */
    void jTable2_mouseClicked(MouseEvent e) {
        String s = "";
        int r = jTable2.getSelectedRow();
        int c = jTable2.getSelectedColumn();
        if(r < 0){return;}
        String rec = (String)model2.getValueAt(r,4);
        
        
        int sw1 = 0;
        if(e.isMetaDown()){sw1 = 1;}
        switch (sw1){
			case 0:
				this.loadTranscripts(rec);
				break;
		    case 1:
				contentAnalyze(2);
				break;
        }
    }

    /**
     * Only meta-down clicks act on tables 1 and 3; plain clicks just select a cell.
     */
    void jTable3_mouseClicked(MouseEvent e) {
        if(e.isMetaDown()){contentAnalyze(3);}
    }

    void jTable1_mouseClicked(MouseEvent e) {
        if(e.isMetaDown()){contentAnalyze(1);}
    }

	void jMenuItem2_actionPerformed(ActionEvent e) {
    	this.dispose();
    }

		/**
		 * Shows the counts from the last load; before any file is loaded they are all zero.
		 */
		void jMenuItem3_actionPerformed(ActionEvent e) {
		F2.loadLabels(fileStats);
		F2.setSize(400,300);
		F2.setLocation(this.getX(),this.getY());
		F2.show();
    }

	void jMenuItem4_actionPerformed(ActionEvent e) {
		this.writeFile();
	}
}
