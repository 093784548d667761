/*
 * Shows a dialog that reports, for one district and school year, how many teachers posted grades
 * at each school and how many of them did so through each gradebook tool. The constructor builds a
 * sortable table, seeded with one placeholder row, plus district and year pickers and Report,
 * Print and Close buttons. Report runs getCounts, which lists the district's schools from SPONSOR,
 * runs five count queries against GRADES for each school, adds two summary rows and swaps the new
 * array into the table model. The count helpers share the pstmt and rs fields, and each one closes
 * and nulls them in its finally block. Print sends the table to the Jasper report helper, with a
 * district name looked up in districtsPD, which is loaded after the dialog is shown.
 */
package pams.grades;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.manReader;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscPrintJasperReport;

public class grUserCountAudit extends JDialog implements ActionListener, MouseListener{
    
    /**
     * Used as the window title and as the report title. SOURCE and VERSION together form the
     * right-hand footer of the printed report.
     */
    private static final String PROGRAM = "JGradebook User Audit";
    private static final String SOURCE = "grUserCountAudit";
    private static final String VERSION = "06.17.15JM";
    
    // *** VARIABLE DECLARATIONS ***
    private String reportButtonName = "Report";
    private String printButtonName = "Print";
    private String doneButtonName = "Close";
    private JComboBox setupDistB = new JComboBox();
    private JComboBox setupYearB = new JComboBox();
    private JScrollPane jsp;
    /**
     * Converts a Vector of row Vectors into the Object[][] the model holds. getDemo and getCounts
     * both pass it the row count and columnCount.
     */
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private static final Color YELLOW = new Color(250, 251, 206);
    private static final Color GREEN = new Color(102,153,153);
    private static final Color LTGREEN = new Color(139,229,184);
    private JTable userCountAuditTable;
    private grTableSorter sorter;
    private grJTableHeaderToolTips jthtt;
    private grUserCountAuditModel userCountAuditModel;
    /**
     * Holds the most recent array built by getDemo or getCounts. The same array is handed to the
     * model, so the model and this field point at one data set.
     */
    private Object[][] obj;
    private TableColumn column;
    /**
     * Number of table columns: site, school, principal, and six counts or percentages. It must
     * match the header array in grUserCountAuditModel and the width arrays in setColumnWidth.
     */
    private int columnCount = 9;
    private Master master;
    private grContext context;
    /**
     * Shared by getCounts and the four count helpers. Each helper reassigns and closes it, so only
     * one statement is open through this field at a time.
     */
    private PreparedStatement pstmt = null;
    private ResultSet rs = null;
    private grAttributeManager attributeManager;
    private int pageCount;
    private int rowCount = 0;
    public static final int maxRowCount = 35;
    /**
     * Bounds for the percent column, used by its progress renderer and by checkMinMax when a value
     * is set.
     */
    private static final int MAX = 100, MIN = 0;
    private Color[] BACKGROUND = {YELLOW, Color.white, Color.white,
                                  LTGREEN, LTGREEN, LTGREEN, Color.white,
                                  Color.white, Color.white};
    private Color[] FOREGROUND = {Color.black, Color.black, Color.black,
                                  Color.black, Color.black, Color.black,
                                  Color.black, Color.black, Color.black};

    /**
     * Filled by loadDistricts at the end of the constructor and read only by getDistrictName when
     * printing.
     */
    private PamsData districtsPD;
    
    /**
     * The wiring order matters. The model is built first, then wrapped by the sorter, and the
     * JTable shows the sorter. The tooltip header replaces the default header, and the sorter is
     * then given that same header so clicks on it sort the rows.
     */
    public grUserCountAudit(Master m){
        
        master = m;
        context = new grContext( master, false, false, true );
        
        attributeManager = new grAttributeManager( context );
        // Starts the table with the single placeholder row from getDemo, so getColumnClass and
        // getValueAt have a row 0 to read before any report is run.
        userCountAuditModel = new grUserCountAuditModel(getDemo());
        sorter = new grTableSorter(userCountAuditModel);
        userCountAuditTable = new JTable(sorter);
        jthtt = new grJTableHeaderToolTips(userCountAuditTable.getColumnModel());
        jthtt.setToolTips(loadHeaderTooltips());
        userCountAuditTable.setTableHeader(jthtt);
        JTableHeader tableHeader = userCountAuditTable.getTableHeader();
        sorter.setTableHeader(tableHeader);
        
        userCountAuditTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        userCountAuditTable.addMouseListener(this);
        // Every Object-class cell is drawn by the attributive renderer, which is expected to ask
        // the model's getAttributes for colours. The percent column is overridden later in
        // setColumnWidth.
        userCountAuditTable.setDefaultRenderer(Object.class, new grAttributiveCellRenderer());
        jsp = new JScrollPane(userCountAuditTable);
        jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        jsp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        
        // *** REPORT BOX ***
        Box buttonBox = new Box(BoxLayout.X_AXIS);

        buttonBox.add(new JLabel("                                                                 District: "));
        buttonBox.add(Box.createHorizontalStrut(3));
        PCLDataLink dLink = new PCLDataLink(Master.getConnection());
        // The district list comes from SetupValue for the current user's security object, and
        // takes the first column of each returned row.
        setupDistB = new JComboBox(getDistricts(dLink, master.getSA()));
        // Both pickers are editable, so the report and print code read whatever text is showing
        // through getSelectedItem().toString(), even if it was typed rather than picked.
        setupDistB.setEditable(true);
        setupDistB.setPreferredSize(new Dimension(65, 20));
        setupDistB.setSize(new Dimension(65, 20));
        setupDistB.addActionListener(this);
        // The pickers' commands, District and Year, match none of the branches in actionPerformed,
        // so changing a selection does nothing until Report is pressed.
        setupDistB.setActionCommand("District");
        buttonBox.add(setupDistB);
        buttonBox.add(new JLabel("Year: "));
        buttonBox.add(Box.createHorizontalStrut(3));
        setupYearB = getYears();
        setupYearB.setEditable(true);
        setupYearB.setPreferredSize(new Dimension(65, 20));
        setupYearB.setSize(new Dimension(65, 20));
        setupYearB.addActionListener(this);
        setupYearB.setActionCommand("Year");
        buttonBox.add(setupYearB);
        buttonBox.add(Box.createHorizontalStrut(3));
        JButton reportButton = new JButton(reportButtonName);
        reportButton.setBackground(LTGREEN);
        reportButton.addActionListener(this);
        buttonBox.add(reportButton);
        buttonBox.add(Box.createHorizontalStrut(3));
        JButton printButton = new JButton(printButtonName);
        printButton.setBackground(LTGREEN);
        printButton.addActionListener(this);
        buttonBox.add(printButton);
        buttonBox.add(Box.createHorizontalStrut(3));
        JButton doneButton = new JButton(doneButtonName);
        doneButton.setBackground(LTGREEN);
        doneButton.addActionListener(this);
        buttonBox.add(doneButton);
        buttonBox.add(Box.createHorizontalStrut(3));
        buttonBox.add(new JLabel("                                                                                       "));
        
        Container rootPane = getContentPane();
    
        rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
        rootPane.setBackground(YELLOW);

        // ** Construct JGradebook User Audit screen.
        rootPane.add(jsp);
        rootPane.add(buttonBox);
        this.setTitle(PROGRAM+"  v."+VERSION);

        // ** Show the screen.
        pack();
        // The dialog is shown before the district names are loaded. districtsPD stays null until
        // loadDistricts returns.
        setVisible(true);
        districtsPD = loadDistricts();

    }
    
    public String getVersion(){
        return VERSION;
    }
    
    /**
     * Column widths are applied on every pack, and the scroll pane is fixed at 790 by 445 before
     * the layout is computed. The preferred widths add up to 700, so the table fits inside that
     * width.
     */
    @Override
    public void pack(){
        setColumnWidth();
        jsp.setPreferredSize(new Dimension(790,445));
        super.pack();
    }
    
    private void showErrorDialog(String title, String message){
        JOptionPane.showMessageDialog( this, message, title,
                                       JOptionPane.ERROR_MESSAGE );
    }
    
    /**
     * Gives the header tooltips in column order. Each one is HTML that enlarges the first letter
     * of the description.
     */
    private String[] loadHeaderTooltips() {
    String[] tmp =
      { "<html><em><b><FONT SIZE='+2'>S</FONT></b>chool Site Number</em></html>",
        "<html><em><b><FONT SIZE='+2'>S</FONT></b>chool Name</em></html>",
        "<html><em><b><FONT SIZE='+2'>S</FONT></b>chool Principal</em></html>",
        "<html><em><b><FONT SIZE='+2'>T</FONT></b>otal Teachers Who Posted Grades</em></html>",
        "<html><em><b><FONT SIZE='+2'>T</FONT></b>otal Teachers Using Gradebook</em></html>",
        "<html><em><b><FONT SIZE='+2'>P</FONT></b>ercentage of Total Teacher Using Gradebook</em></html>",
        "<html><em><b><FONT SIZE='+2'>T</FONT></b>otal Teachers Using JGradebook</em></html>",
        "<html><em><b><FONT SIZE='+2'>T</FONT></b>otal Teachers Using WebGradebook</em></html>",
        "<html><em><b><FONT SIZE='+2'>T</FONT></b>otal Teachers Using WebPams Gradebook</em></html>",
        "<html><em><b><FONT SIZE='+2'>T</FONT></b>otal Teachers Using Lesson Book</em></html>"};
     
     return tmp;
   }
    
    /**
     * Columns 1 and 2, school and principal, may stretch between their min and max widths. Every
     * other column has equal min, max and preferred widths, so it stays fixed.
     */
    public void setColumnWidth(){
        
        int[] minArray = {50,165,125,60,60,60,60,60,60};
        
        int[] maxArray = {50,180,155,60,60,60,60,60,60};
        
        int[] prefArray = {50,165,125,60,60,60,60,60,60};
          
          // Progress bar renderer for the percent column
          grIndicatorCellRenderer renderer =
            new grIndicatorCellRenderer(MIN,MAX);
          renderer.setStringPainted(true);
          renderer.setBackground(userCountAuditTable.getBackground());
          Hashtable limitColors = new Hashtable();
          limitColors.put(new Integer(0), Color.red);
          limitColors.put(new Integer(68), Color.yellow);
          limitColors.put(new Integer(76), Color.green);
          limitColors.put(new Integer(87), Color.cyan);
          limitColors.put(new Integer(93), Color.blue);
          renderer.setLimits(limitColors);
          
        for(int i = 0; i < prefArray.length; i++){
            
            column = userCountAuditTable.getColumnModel().getColumn(i);
            userCountAuditTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            column.setMinWidth(minArray[i]);
            column.setMaxWidth(maxArray[i]);
            column.setPreferredWidth(prefArray[i]);
            
            // Only the percent column gets the bar renderer. All other columns keep the default
            // attributive renderer.
            if(i==5){
                column.setCellRenderer(renderer);
            }// if
            
        }// for
        
    }// method setColumnWidth
    
    /**
     * Builds one row with empty text in columns 0 to 2 and "0" in columns 3 to 8. The zeros are
     * needed because getValueAt parses every column after 2 as an integer.
     */
    private Object[][] getDemo(){
        Vector rows = new Vector();
        Vector data;
        data = new Vector();
        for(int i = 0; i < columnCount; i++){
            if(i > 2){
                data.add("0");
            }else{
                data.add("");
            }
        }
        rows.add(data);
        obj = objArray.fixVector(rows, rows.size(), columnCount);
        return obj;
    }// method getDemo
    
    /**
     * Returns one row per sponsor school, followed by a DISTRICT TOTAL row and a UNIQUE TOTAL row.
     * If no school matches, it returns the same single zero row as getDemo. Each school row holds
     * site, name, principal, teachers, any-gradebook, percent, JPams, Gbook and WebPams, matching
     * the nine model headers.
     */
    private Object[][] getCounts(String district, String year){
        
        // Get sponsor data
        Vector rows = new Vector();
        Vector data;
        String sQuery = "";
        ResultSet rs2;
        
        try{
            sQuery = "SELECT DISTINCT SPDISTRICT, SPSCHOOL, SPNAME, "
                   + "SPPRINCTITLE, SPPRINCFNAME, SPPRINCLNAME "
                   + "FROM SPONSOR WHERE SPYEAR = ? AND SPDISTRICT = ? "
                   + "ORDER BY SPDISTRICT, SPSCHOOL";

            pstmt = context.getDataLink().prepareStatement(sQuery, false);
            pstmt.setString(1, year);
            pstmt.setString(2, district);
            rs2 = pstmt.executeQuery();           
            
            // first() checks whether any school exists. beforeFirst() later rewinds the cursor so
            // the while loop also reads that first row.
            if(!rs2.first()){
                
                    data = new Vector();
                    for(int i = 0; i < columnCount; i++){
                        if(i > 2){
                            data.add("0");
                        }else{
                            data.add("");
                        }
                    }
                    rows.add(data);                
                
            }else{
                
                // Running sums of the per-school counts, used for the DISTRICT TOTAL row. No
                // percentage is summed; the total percent is recomputed from these sums.
                int totalT = 0;
                int totalAG = 0;
                int totalJG = 0;
                int totalGB = 0;
                int totalWP = 0;
            
                String principalName = "";
            
                String districtNumber = "";
                String schoolNumber = "";
            
                rs2.beforeFirst();
                while(rs2.next()){
                
                    principalName = "";
                
                    String lName = "";
                    String fName = "";
                
                    lName = rs2.getString("SPPRINCLNAME") != null ?
                            rs2.getString("SPPRINCLNAME").trim()
                                    : "";
                    fName = rs2.getString("SPPRINCFNAME") != null ? 
                            rs2.getString("SPPRINCFNAME").trim()
                                    : "";
                    // Keeps only the first initial of the first name, and only if the first name
                    // has at least two characters. For example, last "Abc" and first "Defg" give
                    // "Abc, D", then "ABC, D". A first name of one letter is dropped entirely.
                    fName = fName.length() > 1 ?
                            ", " + fName.substring(0,1) : "";
                    principalName = lName + fName;
                    
                    principalName = principalName.toUpperCase().trim();
                    
                    // Check maximum number of allowed characters
                    //  for this column and truncate if necessary
                    principalName = principalName.length() > 12 ? 
                                    principalName.substring(0,12) : principalName;          
                
                    districtNumber = rs2.getString("SPDISTRICT") != null ?
                                     rs2.getString("SPDISTRICT").trim()
                                        : "";
                    schoolNumber = rs2.getString("SPSCHOOL") != null ? 
                                   rs2.getString("SPSCHOOL").trim()
                                        : "";
                    
                
                    data = new Vector();                
                    // The site number is the trimmed district code joined directly to the trimmed
                    // school code, with no separator, so district "01" and school "005" show as
                    // "01005".
                    data.add(districtNumber + schoolNumber);
                
                    String schoolName = 
                            rs2.getString("SPNAME") != null ?
                            rs2.getString("SPNAME").trim() : "";
                    
                    // Check maximum number of allowed characters
                    // for this column and truncate if necessary
                    schoolName = schoolName.length() > 20 ? 
                                    schoolName.substring(0,20) : schoolName;
                    
                    data.add(schoolName);
                    data.add(principalName);
                            
                    // Get teachers per school from
                    //  grades by grempid -> make sure only one teacher is counted
                    //  regardless of number of grades they might have posted
                    int t = getTeacherCount(districtNumber,schoolNumber,year);
                    totalT = totalT + t;
                    data.add(String.valueOf(t));

                    // Get teacher count for Jpams, Gbook and WebPams together
                    int ag = getAllGradebookCount(districtNumber,schoolNumber,year);
                    totalAG = totalAG + ag;
                    data.add(String.valueOf(ag));
                    
                    // Get percent use of any gradebook
                    float tt = t;
                    float gg = ag;
                    int per = (int)((gg/tt) * 100.0f);
                    data.add(String.valueOf(per));
                
                    // Get Jpams count
                    int jg = getJGradebookCount(districtNumber,schoolNumber,year);
                    totalJG = totalJG + jg;
                    data.add(String.valueOf(jg));
                
                    // Get Gradebook count
                    int gb = getGbookCount(districtNumber,schoolNumber,year);
                    totalGB = totalGB + gb;
                    data.add(String.valueOf(gb));
                
                    // Get WebPams count
                    int wp = getWebPamsCount(districtNumber,schoolNumber,year);
                    totalWP = totalWP + wp;
                    data.add(String.valueOf(wp));

                    rows.add(data);
                
                }// while next
                
                // The district total row sums the per-school figures, so a teacher who posted
                // grades at two schools is counted once for each school. The unique row below
                // re-counts across the whole district to remove such repeats.
                data = new Vector();
                for(int i = 0; i < 2; i++){
                    data.add("");
                }
                data.add("DISTRICT TOTAL");
                data.add(String.valueOf(totalT));
                data.add(String.valueOf(totalAG));
                float ttt = totalT;
                float ggg = totalAG;
                // Percent of the summed teachers who used a gradebook, computed from the totals
                // and not by averaging the school percentages. For example, 30 of 40 gives 75.
                int tper = (int)((ggg/ttt) * 100.0f);
                data.add(String.valueOf(tper));
                data.add(String.valueOf(totalJG));
                data.add(String.valueOf(totalGB));
                data.add(String.valueOf(totalWP));
                rows.add(data);
                
                
                data = new Vector();
                for(int i = 0; i < 2; i++){
                    data.add("");
                }
                data.add("UNIQUE TOTAL");

                // Get unique teacher count per district
                int tu = getTeacherCount(districtNumber,"XXX",year);
                data.add(String.valueOf(tu));
                
                // Get unique teacher count per district for Jpams, Gbook and WebPams together
                int agu = getAllGradebookCount(districtNumber,"XXX",year);
                data.add(String.valueOf(agu));
                
                // Get unique teacher percent use per district
                float tttu = tu;
                float gggu = agu;
                int tperu = (int)((gggu/tttu) * 100.0f);
                data.add(String.valueOf(tperu));

                // Get unique Jpams use per district
                int gu = getJGradebookCount(districtNumber,"XXX",year);
                data.add(String.valueOf(gu));

                // Get unique Gradebook count per district
                int wu = getGbookCount(districtNumber,"XXX",year);
                data.add(String.valueOf(wu));
                
                // Get unique WebPams count
                int wp = getWebPamsCount(districtNumber,"XXX",year);
                data.add(String.valueOf(wp));
            
                rows.add(data);
                
            }// if rs !first
            
            if(rs2 != null){
                try{
                rs2.close();
                rs2 = null;
                }catch(Exception ignore){}
            }//if
        
        
        }catch(SQLException e){
            e.printStackTrace();
        }finally{
                if(rs != null){
                    try{
                    rs.close();
                    rs = null;
                    }catch(Exception ignore){}
                }//if rs
                
                if(pstmt != null){
                    try{
                    pstmt.close();
                    pstmt = null;
                    }catch(Exception ignore){}
                }//if pstmt
                
            }// finally
        
        // The result array becomes the shared obj field. actionPerformed then passes it to the
        // model, replacing, not appending to, the rows on screen.
        obj = objArray.fixVector(rows, rows.size(), columnCount);
        return obj;
        
    }// method getCounts
    
    /**
     * Counts distinct grempid values in GRADES for the district and year, leaving out rows flagged
     * grisimport. A teacher with many grades therefore counts once. School "XXX" means all schools
     * in the district.
     */
    private int getTeacherCount(String district, String school, String year){
        /*
         * Get unique teacher entries in grades
         *  by teacher id
         */
        
        int count = 0;
        String query = "";
        
        try{
        
            if(school.equals("XXX")){
                query = "select count(distinct grempid) from grades " +
                        "where grdistrict = ? " +
                        "and grschyear = ? and grisimport != true";
            }else{
                query = "select count(distinct grempid) from grades " +
                        "where grdistrict = ? " +
                        "and grschool = ? " +
                        "and grschyear = ? and grisimport != true";
            }//if - else school

            pstmt = context.getDataLink().prepareStatement(query, false);
            // The parameter index moves past the school placeholder only when it is in the query.
            // The year therefore binds to position 3 for a single school and to position 2 for the
            // whole district.
            int p = 1;
            pstmt.setString(p++, district);
            if(!school.equals("XXX")){
                pstmt.setString(p++, school);
            }
            pstmt.setString(p, year);
            rs = pstmt.executeQuery();

            // A COUNT query returns one row. count stays 0 if no row comes back or the query
            // throws.
            if(rs.first()){
                count = rs.getInt(1);
            }// if rs has a row available
            
        }catch(java.sql.SQLException e){
            e.printStackTrace();
        }finally{
            if(rs != null){
                try{
                rs.close();
                rs = null;
                }catch(Exception ignore){}
            }//if rs
            
            if(pstmt != null){
                try{
                pstmt.close();
                pstmt = null;
                }catch(Exception ignore){}
            }//if pstmt
            
        }// finally
        
        return count;
        
    }// method getTeacherCount
    
    /**
     * Counts distinct teachers whose grade rows were entered or last changed, in grwho or
     * grchangewho, with any of the (JG), (web), (WP) or (WG) prefixes. Because the count is
     * distinct over the combined condition, it is at least as large as each single-tool count and
     * at most their sum. It is smaller than the sum when a teacher used more than one tool.
     */
    private int getAllGradebookCount(String district, String school, String year){
        //Get Jpams, Gradebook and WebPams counts together
        int count = 0;
        String query = "";
        
        try{
        
            if(school.equals("XXX")){
                query = "select count(distinct grempid) from grades " +
                        "where grdistrict = ? " +
                        "and grschyear = ? and grisimport != true and " +
                        "(grwho like '(JG)%' OR grwho like '(web)%' OR " +
                        "grchangewho like '(JG)%' OR grchangewho like '(web)%' " +
                        "or grwho like '(WP)%' OR grwho like '(WG)%' OR " +
                        "grchangewho like '(WP)%' OR grchangewho like '(WG)%') ";
            }else{
                query = "select count(distinct grempid) from grades " +
                        "where grdistrict = ? " +
                        "and grschool = ? " +
                        "and grschyear = ? and grisimport != true and " +
                        "(grwho like '(JG)%' OR grwho like '(web)%' OR " +
                        "grchangewho like '(JG)%' OR grchangewho like '(web)%' " +
                        "or grwho like '(WP)%' OR grwho like '(WG)%' OR " +
                        "grchangewho like '(WP)%' OR grchangewho like '(WG)%') ";
            }//if - else school

            pstmt = context.getDataLink().prepareStatement(query, false);
            int p = 1;
            pstmt.setString(p++, district);
            if(!school.equals("XXX")){
                pstmt.setString(p++, school);
            }
            pstmt.setString(p, year);

            rs = pstmt.executeQuery();

            if(rs.first()){
                count = rs.getInt(1);
            }// if rs has a row available
            
        }catch(java.sql.SQLException e){
            e.printStackTrace();
        }finally{
            if(rs != null){
                try{
                rs.close();
                rs = null;
                }catch(Exception ignore){}
            }//if rs
            
            if(pstmt != null){
                try{
                pstmt.close();
                pstmt = null;
                }catch(Exception ignore){}
            }//if pstmt
            
        }// finally
        
        return count;
    }// method getAllGradebookCount
    
    /**
     * Same shape as getTeacherCount, but it counts only teachers with a (JG) prefix in grwho or
     * grchangewho, which is the JPams column.
     */
    private int getJGradebookCount(String district, String school, String year){
        //Get Jpams count from grades
        //  -> (JG)%
        
        int count = 0;
        String query = "";
        
        try{
        
            if(school.equals("XXX")){
                query = "select count(distinct grempid) from grades " +
                        "where grdistrict = ? " +
                        "and grschyear = ? and grisimport != true and " +
                        "(grwho like '(JG)%' OR grchangewho like '(JG)%') ";
            }else{
                query = "select count(distinct grempid) from grades " +
                        "where grdistrict = ? " +
                        "and grschool = ? " +
                        "and grschyear = ? and grisimport != true and " +
                        "(grwho like '(JG)%' OR grchangewho like '(JG)%') ";
            }//if - else school

            pstmt = context.getDataLink().prepareStatement(query, false);
            int p = 1;
            pstmt.setString(p++, district);
            if(!school.equals("XXX")){
                pstmt.setString(p++, school);
            }
            pstmt.setString(p, year);
            rs = pstmt.executeQuery();

            if(rs.first()){
                count = rs.getInt(1);
            }// if rs has a row available
            
        }catch(java.sql.SQLException e){
            e.printStackTrace();
        }finally{
            if(rs != null){
                try{
                rs.close();
                rs = null;
                }catch(Exception ignore){}
            }//if rs
            
            if(pstmt != null){
                try{
                pstmt.close();
                pstmt = null;
                }catch(Exception ignore){}
            }//if pstmt
            
        }// finally
        
        return count;
    }// method getJGradebookCount
    
    /**
     * Same shape as getTeacherCount, but it counts only teachers with a (web) prefix in grwho or
     * grchangewho, which feeds the Gbook column.
     */
    private int getGbookCount(String district, String school, String year){
        //Get Gradebook count from grades
        //  -> (web)%
        
        int count = 0;
        String query = "";
        
        try{
        
            if(school.equals("XXX")){
                query = "select count(distinct grempid) from grades " +
                        "where grdistrict = ? " +
                        "and grschyear = ? and grisimport != true and " +
                        "(grwho like '(web)%' OR grchangewho like '(web)%') ";
            }else{
                query = "select count(distinct grempid) from grades " +
                        "where grdistrict = ? " +
                        "and grschool = ? " +
                        "and grschyear = ? and grisimport != true and " +
                        "(grwho like '(web)%' OR grchangewho like '(web)%') ";
            }//if - else school


            pstmt = context.getDataLink().prepareStatement(query, false);
            int p = 1;
            pstmt.setString(p++, district);
            if(!school.equals("XXX")){
                pstmt.setString(p++, school);
            }
            pstmt.setString(p, year);

            rs = pstmt.executeQuery();

            if(rs.first()){
                count = rs.getInt(1);
            }// if rs has a row available
            
        }catch(java.sql.SQLException e){
            e.printStackTrace();
        }finally{
            if(rs != null){
                try{
                rs.close();
                rs = null;
                }catch(Exception ignore){}
            }//if rs
            
            if(pstmt != null){
                try{
                pstmt.close();
                pstmt = null;
                }catch(Exception ignore){}
            }//if pstmt
            
        }// finally
        
        return count;
    }// method getGbookCount
    
    /**
     * Same shape as getTeacherCount, but it counts teachers with a (WP) or (WG) prefix in either
     * who-column, which feeds the WebPams column. Its patterns together with those of the JG and
     * web helpers make up the condition in getAllGradebookCount.
     */
    private int getWebPamsCount(String district, String school, String year){
        /*
            Get WebPams count from grades
              -> (WP)% or (WG)%
        */
        int count = 0;
        String query = "";
        
        try{
        
            if(school.equals("XXX")){
                query = "select count(distinct grempid) from grades " +
                        "where grdistrict = ? " +
                        "and grschyear = ? and grisimport != true and " +
                        "(grwho like '(WP)%' OR grwho like '(WG)%' OR " +
                        "grchangewho like '(WP)%' OR grchangewho like '(WG)%') ";
            }else{
                query = "select count(distinct grempid) from grades " +
                        "where grdistrict = ? " +
                        "and grschool = ? " +
                        "and grschyear = ? and grisimport != true and " +
                        "(grwho like '(WP)%' OR grwho like '(WG)%' OR " +
                        "grchangewho like '(WP)%' OR grchangewho like '(WG)%') ";
            }//if - else school

            pstmt = context.getDataLink().prepareStatement(query, false);
            int p = 1;
            pstmt.setString(p++, district);
            if(!school.equals("XXX")){
                pstmt.setString(p++, school);
            }
            pstmt.setString(p, year);
            rs = pstmt.executeQuery();

            if(rs.first()){
                count = rs.getInt(1);
            }// if rs has a row available
            
        }catch(java.sql.SQLException e){
            e.printStackTrace();
        }finally{
            if(rs != null){
                try{
                rs.close();
                rs = null;
                }catch(Exception ignore){}
            }//if rs
            
            if(pstmt != null){
                try{
                pstmt.close();
                pstmt = null;
                }catch(Exception ignore){}
            }//if pstmt
            
        }// finally
        
        return count;
        
    }// method getWebPamsCount
    
    // *** LISTENERS *** //
    public void actionPerformed(ActionEvent e){
        
        // The button captions are their action commands, so the comparisons below go through the
        // caption fields. Report reads the current picker text and replaces the table data with a
        // fresh getCounts result.
        String event = e.getActionCommand();
        if(event.equals(printButtonName)){
            printDocument();
        }else if (event.equals(reportButtonName)){
            userCountAuditModel.addRow(getCounts((setupDistB.getSelectedItem()).toString(),
                                                 (setupYearB.getSelectedItem()).toString()));
        }else if(event.equals(doneButtonName)){
            setVisible(false);
            dispose();
        } 
    }
    
    /**
     * Collects column 0 of each district row into a Vector for the district picker. If reading
     * fails, the districts gathered so far are returned after the stack trace is printed.
     */
    public Vector getDistricts(PCLDataLink dlink, secAdd sa){
        Vector vec = new Vector(1,1);
        PamsData districts = SetupValue.getDistricts(dlink, sa);
        try{
            districts.beforeFirst();
            while(districts.next()){
                vec.addElement((String)districts.getRow().elementAt(0));
            }//while
        }catch(Exception e){
            e.printStackTrace();
        }
        return vec;
    }
    
    
    private void printDocument(){

        String SUBHEADER = "";
        String LEFT1 = "";
        String LEFT2 = "";
        String LEFT3 = "";
        String RIGHT1 = "";
        String RIGHT2 = "";
        String RIGHT3 = "";
        String FOOTER = "";
        int counter = 0;
        int selectedRows = 0;
        int totalRows = userCountAuditTable.getRowCount();
        int[] rowPrint = new int[totalRows];
        boolean row = false;
        for(int currentRow = 0; currentRow < totalRows; currentRow++){
            rowPrint[currentRow] = currentRow;
        }// for
        
        // The subheader names the selected school-year text, and LEFT1 joins the district code to
        // its name from getDistrictName. The remaining header slots are passed as empty strings.
        SUBHEADER = "For " + (setupYearB.getSelectedItem()).toString() + " School Year";
        LEFT1 = (setupDistB.getSelectedItem()).toString() + " "
                + getDistrictName((setupDistB.getSelectedItem()).toString());
        LEFT2 = "";
        LEFT3 = "";
        RIGHT1 = "";
        RIGHT2 = "";
        RIGHT3 = "";
        FOOTER = "";
        boolean portrait = false;
               
        // Printing is done entirely by the report helper, built from the live JTable, so it prints
        // the rows in their current on-screen sort order. The last two arguments set the font size
        // to 8 and the page count limit to 6.
        new miscPrintJasperReport(userCountAuditTable, //JTable
                                  2,
                                  PROGRAM, //Title
                                  SUBHEADER, //Subheader
                                  LEFT1, //Left 1
                                  LEFT2, // Left 2
                                  LEFT3, // Left 3
                                  RIGHT2, // Right 2
                                  RIGHT3, // Right 3
                                  FOOTER, // Footer
                                  SOURCE+" "+VERSION, // Footer Right
                                  "", // Logo
                                  8, // Font Size
                                  6); // Max page count

    }// method printDocument
    
    /**
     * The table is registered for mouse events, but all five handlers are empty, so clicks have no
     * effect beyond what the sorter header does.
     */
    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }
    
    /**
     * Formats the current time plus three seconds as weekday name, month name, two-digit day and
     * four-digit year.
     */
    public String currentSystemDate()
    {
	SimpleDateFormat dateform = new SimpleDateFormat();
	String dateformat = "EEEE, MMMM dd, yyyy";
	String currdate = null;
	GregorianCalendar realDate = new GregorianCalendar(); // Create a new instance of
	realDate.add(realDate.SECOND, 3);                   // a GregorianCalendar
	dateform.applyPattern(dateformat);                                // Set the pattern
	currdate = dateform.format (realDate.getTime());
	return currdate;
    }// method currentSystemDate

    /**
     * Table model over a plain Object[][] with fixed headers. It also supplies per-cell display
     * attributes to the attributive renderer. addRow and removeRow both replace the whole array
     * and then fire a full data change.
     */
    private class grUserCountAuditModel extends AbstractTableModel
                                          implements grCellAttributeModel{

      public grUserCountAuditModel(Object[][] obj){

         String[] header = { "Site",
                             "School",
                             "Principal",
                             "Teachers",
                             "Gradebook",
                             "Percent",
                             "JPams",
                             "Gbook",
                             "WebPams" };
         
         // The array is used as given, with no copy, so it is the same object as the outer obj
         // field.
         data = obj;
         for( int i = 0; i < header.length; i++ ){
            headers.addElement(header[i]);
         }

      }// constructor grUserCountAuditModel

      public int getRowCount(){
         return data.length;
      }//method getRowCount

      public int getColumnCount(){
         return headers.size();
      }//method getColumnCount

      /**
       * Columns 3 to 8 hold numbers stored as strings and are returned as Integer so the sorter
       * orders them numerically. A non-numeric string in those columns makes parseInt throw
       * NumberFormatException.
       */
      public Object getValueAt(int row, int col){

            if(col > 2){
              Integer iColNum = new Integer(Integer.parseInt(data[row][col].toString()));
              return iColNum;
            }else{
              return data[row][col];
            }//if - else column number

      }//method getValueAt

      public Object getObjectValueAt(int row, int col){

         if(col == 1){
            return (grStudent)data[row][col];
         }else{
            return data[row][col];
         }//if - else column number
      }//method getObjectValueAt

      public String getColumnName(int col){

            return headers.elementAt(col).toString();

      }//method getColumnName

      /**
       * Columns 5 to 8 are declared Integer directly. Columns 0 to 4 report the class of the row-0
       * value, which is String for 0 to 2 and Integer for 3 and 4 through getValueAt.
       */
      public Class getColumnClass(int c){

          if(c > 4){
                return (Integer.class);
          }else{
                return getValueAt(0, c).getClass();
          }// if - else

      }// method

      public boolean isCellEditable(int row, int col){
         return false;
      }//method isCellEditable

      /**
       * Columns 0 and 1 get the AT_Student attribute, column 2 gets AT_WeekOf, and the rest get
       * the normal attribute. Any cell whose text is exactly "0" then gets AT_Absence instead, so
       * zero counts are highlighted in every column, placeholder rows included.
       */
      public grCellAttribute getAttributes(int row, int column){
         grCellAttribute ca = attributeManager.getNormal();
         if(column < 2){
            ca = attributeManager.getAT_Student();
         }else if(column == 2){
            ca = attributeManager.getAT_WeekOf();
         }//if - else column number
         /*
          * Highlight cells with a zero value
          */
          if((data[row][column].toString()).equals("0")){
                ca = attributeManager.getAT_Absence();
          }

         return ca;
      }//method getAttributes

      /**
       * Values for columns 0 to 4 go to the superclass unchanged. For columns 5 to 8, the value is
       * parsed and clamped to 0 to 100 first. A value that does not parse is reported and not
       * stored.
       */
      public void setValueAt(Object value, int row, int col) {
         if ( col < 5) {
            super.setValueAt(value, row, col);
         } else {
            try {
               Integer iValue = new Integer( value.toString() );
               super.setValueAt(checkMinMax(iValue), row, col);
            } catch( NumberFormatException ex ){
               ex.printStackTrace();
            }//try
         }//if - else
      }//method setValueAt

      /**
       * For example, -5 becomes 0, 140 becomes 100, and 57 stays 57.
       */
      private Integer checkMinMax(Integer value){
         int iValue = value.intValue();
         if (iValue < 0) {
            iValue = 0;
         } else if (MAX < iValue) {
            iValue = 100;
         }//if - else
         return new Integer(iValue);
      }//method checkMinMax

      public void addRow(Object[][] obj){
         data = obj;
         fireTableDataChanged();
      }//method addRow

      public void removeRow(Object[][] obj){
         data = obj;
         fireTableDataChanged();
      }//method removeRow

      private Object[][] data = (Object[][])null;
      private Vector headers = new Vector();
    }//end table model - grUserCountAuditModel

    /**
     * Builds school-year codes of four digits: a two-digit start year followed by the next year.
     * The first two characters of the context year decide the range. For a year starting "15", the
     * start is 3, the codes run from "0304" to "1718", and the reversed copy lists "1718" down to
     * "0405".
     */
    private PAMSComboBox getYears(){
        	PAMSComboBox tempBox = new PAMSComboBox();
        	GetCurrYear getCurrYear = new GetCurrYear();
        	context.setYear(getCurrYear.getDate());
        	int lastyr = Integer.parseInt(""+context.getYear().substring(0,2)+"");
        	// Adding 100 before subtracting 12 keeps the start year non-negative across the
        	// century. For example, "05" gives 105 - 12 = 93, so the list runs "9394", ...,
        	// "9900", "0001", ..., "0708".
        	if(lastyr < 12) lastyr = lastyr + 100;
        	lastyr = lastyr - 12;
        	for(int a=0;a<15;a++){
            	if(lastyr >= 100) lastyr = lastyr - 100;
            	String stuyear = Integer.toString(lastyr);
            	int yearLen = stuyear.length();
            	// Left-pads with zeros to two digits, so 3 becomes "03".
            	for(int b=yearLen;b<2;b++){
                	stuyear = "0"+stuyear;
            	}//for
            	int nextyr = lastyr + 1;
            	if(nextyr >= 100) nextyr = nextyr - 100;
            	String stunyear = Integer.toString(nextyr);
            	yearLen = stunyear.length();
            	for(int b=yearLen;b<2;b++){
                	stunyear = "0"+stunyear;
            	}//for
            	stuyear=stuyear+stunyear;
            	tempBox.addItem(stuyear);
            	lastyr++;
        	}//for
        	PAMSComboBox tempBox2 = new PAMSComboBox();
        	int num = tempBox.getItemCount();
        	num--;
        	// Copies the codes newest first. The loop stops at index 1, so the oldest code at
        	// index 0 is not copied into the returned box.
        	for(int a=num;a>0;a--){
            	tempBox.setSelectedIndex(a);
            	tempBox2.addItem(tempBox.getSelectedItem());
        	}//for
        	return tempBox2;
    }// method getYears
    
    /**
     * Loads the district lookup through manReader and renames its two columns to Code and Comment,
     * which are the names getDistrictName reads. A row with code " " and an empty comment is
     * inserted at the front.
     */
    public PamsData loadDistricts(){
        PamsData pd = new PamsData();
        PCLDataLink pcldLink = new PCLDataLink(Master.getConnection());
        manReader mr = new manReader(master.getSA(), pcldLink);
        pd = mr.getPamsData("districts");
        Vector headerV = new Vector(1, 1);
        headerV.addElement("Code");
        headerV.addElement("Comment");
        pd.set_HEADER(headerV);
        
        /**
         * Insert a blank row in front of the other values in PamsData
         */
        Vector r = new Vector();
        r.addElement(" ");
        r.addElement("");
        pd.get_ROWS().insertElementAt(r, 0);
        
        return pd;
    }// method loadDistricts
    
    /**
     * Scans districtsPD for the row whose trimmed Code equals the given code and returns its
     * trimmed Comment. com1 is reset to empty after each non-matching row. When nothing matches,
     * the comment is blank, or reading fails, the result is "DISTRICT NAME".
     */
    private String getDistrictName(String comm){
        
        String com1 = "";
        try{
            
            if(districtsPD.beforeFirst()){
                while(districtsPD.next()){
                    com1 = districtsPD.getString("Code") != null ?
                           districtsPD.getString("Code").trim()
                                : "";
                    if(com1.equals(comm)){
                        com1 = districtsPD.getString("Comment") != null ?
                               districtsPD.getString("Comment").trim()
                                    : "";
                        break;
                    }else{
                        com1 = "";
                    }//if = comm
                }// while
            }// if first
        }catch(Exception e){
            e.printStackTrace();
        }// try - catch
        
        if(com1.isEmpty()){
            com1 = "DISTRICT NAME";
        }

        return com1;
    }// method getDistrictName

}// class grUserCountAudit
