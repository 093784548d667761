/*
 * Builds an IEP participants report: for each school and a TOTAL row, it counts how many
 * special-education records in a date range list each participant code from 1 to 9, and shows the
 * counts and percentages as a table and a 3D bar chart. A constructor opens the connection, loads
 * the race table and fills the shared result set rs. startProcess then sizes a progress dialog and
 * starts a SwingWorker whose construct runs tableIepParticipant. That method tallies each record
 * through addRow into the shared participantsI/S and doneI/S arrays and the classV list, then
 * hands row vectors to buildSPEDTable. Clicking a count cell there runs tableRepInfo, which turns
 * the stored ID lists into a student detail table.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.CategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.SwingWorker;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;
import pams.misc.stButton;

import resource.ResourceManager;

/**
 * Shows its output in separate JFrames; the dialog instance itself is what the help, terms and
 * table-click listeners call setCursor on.
 */
public class seIepParticipants extends JDialog
{
    /**
     * Main specialed result set: filled by execSpedQuery, positioned by startProcess, walked once
     * by tableIepParticipant and closed there. It must be scrollable because last(), getRow() and
     * first() are called on it.
     */
    private ResultSet rs; 
    /**
     * Opened in each constructor and shared by every query here and by the seMisc history lookups;
     * dlink wraps the same connection.
     */
    private Connection con;
        private DBConnection dbCon;
       DataLink dlink = null;;
    /**
     * Appended after the program name in the Jasper and chart footers.
     */
    public String version = " v.05.08.10 JSC"; 

    private Color green = new Color(102,153,153);
    private Color white = new Color(255,255,255); 
    /**
     * lgtyellow, aqua and lgtgreen back the summary table renderers, the panel backgrounds and the
     * detail table's column colours.
     */
    private Color lgtyellow = new Color(250,251,206);
    private Color aqua = new Color(204,255,255);  
    private Color lgtgreen = new Color(204,255,204);
    /**
     * Report window, rebuilt by buildSPEDTable; the worker returns it and disposes of it when the
     * user stops processing.
     */
    private JFrame selectFrame; 
    /**
     * yearS and districtS choose the school list and the enrollment rows, and both are bound as
     * string parameters to those queries.
     */
    private String yearS; 
    private String districtS;  
     /**
      * Bounds of the IEP placement sign date, bound as strings to the specialed query and repeated
      * in the window title and print headers.
      */
     private String firstDayS;
    private String lastDayS;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray(); 
    private String rptOptionsS = "";  
    public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy"); 
    public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");   
   private Toolkit tk = Toolkit.getDefaultToolkit();

    /**
     * For each school row, how many records were counted and their comma-joined student IDs; index
     * schoolCount-1 is the TOTAL row. Both arrays are sized and cleared in tableIepParticipant
     * before addRow first runs.
     */
    private int[] doneI;
    private String[] doneS; 
    /**
     * Indexed [school row][code - 1]: counts and comma-joined student IDs for participant codes 1
     * to 9, with the same TOTAL last row as doneI. tableRepInfo splits these lists to find the
     * students behind a clicked cell.
     */
    private int[][] participantsI;
    private String[][] participantsS;

    private seMisc spedMisc;
    private String presentDatabaseS;
    private JFrame parent; 
    /**
     * Two-column race translation rows from translateCodes, passed to spedMisc.transValue with
     * each student's ethnic code.
     */
    private String[][] race;    
    private DefaultTableCellRenderer renderGreenColor;
    private DefaultTableCellRenderer renderBlueColor; 
    private DefaultTableCellRenderer renderYellowColor; 
    /**
     * Progress dialog; when its proceedB flag turns false, the record loop stops and the worker
     * closes the frame.
     */
    private progressBarTest pbt;
    /**
     * Number of specialed rows, taken from rs.last() and getRow(), and shown as the progress
     * total.
     */
    private int rowCount = 0;  
    private seMfpCount[] mfp; 
    /**
     * One seMfpCount per kept student, in record order; tableRepInfo scans the first storedCount
     * entries.
     */
    private Vector classV = new Vector(1,1);     
    /**
     * Filled only from the TOTAL row: itemsV holds [heading, count text, Color] per code for
     * buildGraph, and elementsV and codesV hold the same headings and counts as parallel lists.
     */
    private Vector itemsV; 
    private Vector elementsV;
    private Vector codesV;
    /**
     * Rows of [count, heading, "Participant Codes"] rebuilt by buildGraph; printing from the graph
     * tab turns them into chartT.
     */
    Vector chartV = new Vector(1,1); 
    JTable chartT = new JTable(); 
    /**
     * Its class serves only as the anchor for loading the compiled Jasper report from the
     * classpath.
     */
    private ResourceManager rm = new ResourceManager();  
    /**
     * Set to the TOTAL row's record count while the chart items are built.
     */
    private int maxValue;   
    private ChartPanel chartP; 
    /**
     * When true, the exceptionalities, IEP date and participant codes come from the seMisc history
     * vectors instead of the specialed columns; only the second constructor can set it.
     */
    private boolean serSystem = false; 

        /**
         * Map from school code to display value, consulted in the detail table only when districtS
         * is "009".
         */
        private HashMap CaddoSchool = new HashMap();
    
    /**
     * Selects records by date range and database only, not by district; yearS and districtS still
     * choose the school list and the enrollment rows. Runs the query and starts processing before
     * returning.
     */
    public seIepParticipants(JFrame par, String y, String district, String firstDay, String lastDay, String database, String[] emp, boolean empsub, int numemps, HashMap CaddoSch )
    {                   
            // The connection must exist before execSpedQuery and the worker's queries run.
            dbCon = new DBConnection();
                        con =  dbCon.openDB();
                         dlink = new DataLink(con);  
        yearS = y;               
        districtS = district;     
        firstDayS = firstDay;
        lastDayS = lastDay; 
        presentDatabaseS = database;
        parent = par;
                CaddoSchool = CaddoSch;  
                
        // Loads race before the worker starts, because each record translates its ethnic code with
        // it.
        translateCodes();
        // seMisc carries the employee filter arguments and supplies history lookups, employee
        // names, school initials and ages.
        spedMisc = new seMisc(emp, empsub, numemps, districtS, yearS);
       // The date bounds are compared against separsignplcdate as bound strings, so firstDayS and
       // lastDayS must be in a form the database accepts for that column.
       String query = "SELECT * FROM specialed " 
                        + "WHERE separsignplcdate >= ? " 
                        + "AND separsignplcdate <= ? "  
                        + "AND sedatabase = ? "; 
                        

                        
                        System.out.println(query); 
           // Parameter order follows the placeholders: first day, last day, database.
           execSpedQuery(query, new String[] { firstDayS, lastDayS, presentDatabaseS });
        System.out.println("iep participant report selected"); 
        // Does nothing further when the query failed or returned no rows.
        startProcess();  
    }


    // constructor that also takes the serSystem flag
        public seIepParticipants(JFrame par, String y, String district, String firstDay, String lastDay, String database, String[] emp, boolean empsub, int numemps, boolean serSystem, HashMap CaddoSch )
    {                   
       // Same flow as the other constructor, but the query also restricts sedistrict, and the
       // serSystem flag is stored before processing starts.
       dbCon = new DBConnection();
                        con =  dbCon.openDB();
                         dlink = new DataLink(con); 
        // Must be set before startProcess, since the record loop copies it once when it begins.
        this.serSystem = serSystem;            
        yearS = y;               
        districtS = district;     
        firstDayS = firstDay;
        lastDayS = lastDay; 
        presentDatabaseS = database;
        parent = par;
                CaddoSchool = CaddoSch;  
                                   
                
        translateCodes();
        spedMisc = new seMisc(emp, empsub, numemps, districtS, yearS);
       // Four placeholders, one more than the other constructor, for sedistrict.
       String query = "SELECT * FROM specialed " 
                        + "WHERE separsignplcdate >= ? " 
                        + "AND separsignplcdate <= ? "  
                        + "AND sedistrict = ? "  
                        + "AND sedatabase = ? "; 
         
         
        System.out.println(query); 
           // Order: first day, last day, district, database.
           execSpedQuery(query, new String[] { firstDayS, lastDayS, districtS, presentDatabaseS });
        System.out.println("iep participant report selected"); 
        startProcess();  
    }
    
    
    
        /**
         * Acts only when rs has a first row: it counts the rows, shows the progress dialog, starts
         * its timer and launches the worker. rs.first() matters because tableIepParticipant reads
         * the current row before its first next() call. Any exception is only printed, so no
         * window appears.
         */
        private void startProcess() 
    {
        try 
        {
            if(rs != null) 
                if(rs.next()) 
                {
                    pbt = new progressBarTest(); 
                    // last() followed by getRow() gives the row count; with 25 rows getRow returns
                    // 25.
                    rs.last(); 
                        rowCount = rs.getRow(); 
                      rs.first(); 
                     System.out.println("rowCount = " + rowCount); 
                    pbt.showProcessingMsg(rowCount);                  
                    pbt.startTimer();  
    
                    startSwingWorker(); 
                } 
        } 
        catch(Exception e) 
        {
            System.out.println("Exception in startProcess().");
        } 
    }
    
    /**
     * construct runs the whole report build and returns the frame. finished stops the progress
     * timer and closes the progress dialog, and if the user stopped the run it closes the partly
     * built frame and shows the stopped message.
     */
    private void startSwingWorker() 
    {
        try 
        {
          SwingWorker worker = new SwingWorker()
          {
              public Object construct()
              {         
                  tableIepParticipant();
                  return selectFrame;
              } 
          
              public void finished()
              {
                  System.out.println("DONE"); 
                  pbt.timer.stop(); 
              
                  pbt.processDialog.dispose(); 
                  // A stop breaks the record loop, but tableIepParticipant still builds a frame
                  // from the records counted so far, so that frame is disposed of here.
                  if(!pbt.proceedB) 
                  {
                      selectFrame.dispose(); 
                      pbt.programStoppedMsg(parent); 
                  } 
              }
          };
          
          worker.start();         
       }
       catch(Exception e) 
       {
           System.out.println("Exception in startProcess().");
       }
    }          
     
    /**
     * Runs an unparameterised statement through DataLink; each chained SQLException gets its own
     * error dialog.
     */
    private void execSpedQuery(String query)
    {
        try
        {
            if(con == null)
            {
                String message = "The connection to the database has been lost, restart application. " +  
                                 "Contact your system administrator if problem persists.";  
                JOptionPane.showMessageDialog(null, message); 
            }                           
            rs = dlink.executeQuery(query,false);  
            if(rs == null)
            {
                System.out.println("Table not found.");
            }
            
        }
        catch(SQLException e)
        {
            for(SQLException ex = e; ex != null; ex = ex.getNextException() )
            {
                String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }
    
    /**
     * Parameterised variant used by both constructors. A missing connection shows a dialog and
     * leaves rs null, which makes startProcess do nothing.
     */
    private void execSpedQuery(String query, String[] params)
    {
        try
        {
            if(con == null)
            {
                String message = "The connection to the database has been lost, restart application. " +  
                                 "Contact your system administrator if problem persists.";  
                JOptionPane.showMessageDialog(null, message); 
                rs = null;
            }
            else
            {
                rs = executeParamQuery(query, params);
            }
            if(rs == null)
            {
                System.out.println("Table not found.");
            }
        }
        catch(SQLException e)
        {
            // Walks getNextException so that each chained error is reported, one dialog each.
            for(SQLException ex = e; ex != null; ex = ex.getNextException() )
            {
                String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }
    
    /**
     * Binds each parameter as a string at positions 1 to n. The statement is scroll-insensitive
     * and read-only so callers can use last(), first() and beforeFirst(); closeOnCompletion closes
     * the statement once the caller closes the result set.
     */
    private ResultSet executeParamQuery(String query, String[] params) throws SQLException
    {
        PreparedStatement ps = con.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        for(int i = 0; i < params.length; i++)
        {
            ps.setString(i + 1, params[i]);
        }
        ps.closeOnCompletion();
        return ps.executeQuery();
    }
    
    /**
     * Adds one student to the counters of each school row whose first three characters equal
     * schoolS, and to the TOTAL row. The first slot counts the record once in doneI/doneS; each
     * partS code "1" to "9" adds one to column code-1 and appends the ID. Other codes, such as ""
     * or "0", are ignored, and a school that matches no row is counted nowhere, not even in TOTAL.
     * Example: partS {"1","4","4","","",""} adds 1 to doneI, 1 to column 0 and 2 to column 3.
     */
    public void addRow(String sidnoS, String schoolS, String[] partS, int schoolCount, String[] schoolListS)
    {    
        String colS = ""; 
            // Slots form the outer loop, so the school match is tested again for each of the six
            // codes.
            for(int k = 0; k < 6; k++) 
            { 
              colS = partS[k];  
                 
         // Stops before schoolCount-1 so the TOTAL row is never matched as a school; it is updated
         // alongside each match instead.
         for(int i = 0; i < schoolCount - 1; i++) 
         { 
             String sch = schoolListS[i].substring(0,3); 
             
             if(sch.equals(schoolS)) 
             {               
                // Runs only for the first slot, so a record adds exactly one to doneI however many
                // codes it lists.
                if(k == 0) 
                { 
                  doneI[i] = doneI[i] + 1; 
                  doneI[schoolCount-1] = doneI[schoolCount-1] + 1;   
                 
                  // Lists are joined with ", "; tableRepInfo relies on the comma to count and
                  // split them.
                  if(doneS[i].equals("")) {
                         doneS[i] = sidnoS; 
                    }  
                  else {
                         doneS[i] = doneS[i] + ", " + sidnoS; 
                    } 
                        
                    if(doneS[schoolCount-1].equals("")) {
                         doneS[schoolCount-1] = sidnoS; 
                    }  
                    else {
                         doneS[schoolCount-1] = doneS[schoolCount-1] + ", " + sidnoS; 
                    } 
                } 
                 
                 
                 
                 
                 
                    // The branches differ only in the column: code n goes to column n-1, for the
                    // school row and for TOTAL.
                    if(colS.equals("1")) 
                    { 
                       participantsI[i][0] = participantsI[i][0] + 1; 
                       participantsI[schoolCount-1][0] = participantsI[schoolCount-1][0] + 1;  
                       
                       if(participantsS[i][0].equals("")) { 
                           participantsS[i][0] = sidnoS;         
                       } 
                       else { 
                           participantsS[i][0] = participantsS[i][0] + ", " + sidnoS;                   
                       } 
                       
                       if(participantsS[schoolCount-1][0].equals("")) { 
                          participantsS[schoolCount-1][0] = sidnoS;    
                       } 
                       else { 
                          participantsS[schoolCount-1][0] = participantsS[schoolCount-1][0] + ", " + sidnoS;  
                       } 
                    } 
                    
                    else if(colS.equals("2")) 
                    { 
                       participantsI[i][1] = participantsI[i][1] + 1; 
                       participantsI[schoolCount-1][1] = participantsI[schoolCount-1][1] + 1;  
                       
                       if(participantsS[i][1].equals("")) { 
                           participantsS[i][1] = sidnoS;       
                       } 
                       else { 
                           participantsS[i][1] = participantsS[i][1] + ", " + sidnoS;                   
                       } 
                       
                       if(participantsS[schoolCount-1][1].equals("")) { 
                          participantsS[schoolCount-1][1] = sidnoS;    
                       } 
                       else { 
                          participantsS[schoolCount-1][1] = participantsS[schoolCount-1][1] + ", " + sidnoS;  
                       }                           
                    } 
                    
                    else if(colS.equals("3")) 
                    { 
                       participantsI[i][2] = participantsI[i][2] + 1; 
                       participantsI[schoolCount-1][2] = participantsI[schoolCount-1][2] + 1;  
                       
                       if(participantsS[i][2].equals("")) { 
                           participantsS[i][2] = sidnoS;      
                       } 
                       else { 
                           participantsS[i][2] = participantsS[i][2] + ", " + sidnoS;                   
                       } 
                       
                       if(participantsS[schoolCount-1][2].equals("")) { 
                          participantsS[schoolCount-1][2] = sidnoS;    
                       } 
                       else { 
                          participantsS[schoolCount-1][2] = participantsS[schoolCount-1][2] + ", " + sidnoS;  
                       } 
                    } 
                    
                    else if(colS.equals("4")) 
                    { 
                       participantsI[i][3] = participantsI[i][3] + 1; 
                       participantsI[schoolCount-1][3] = participantsI[schoolCount-1][3] + 1;  
                       
                       if(participantsS[i][3].equals("")) { 
                           participantsS[i][3] = sidnoS;       
                       } 
                       else { 
                           participantsS[i][3] = participantsS[i][3] + ", " + sidnoS;                   
                       } 
                       
                       if(participantsS[schoolCount-1][3].equals("")) { 
                          participantsS[schoolCount-1][3] = sidnoS;    
                       } 
                       else { 
                          participantsS[schoolCount-1][3] = participantsS[schoolCount-1][3] + ", " + sidnoS;  
                       }                           
                    } 
                  
                    else if(colS.equals("5")) 
                    { 
                       participantsI[i][4] = participantsI[i][4] + 1; 
                       participantsI[schoolCount-1][4] = participantsI[schoolCount-1][4] + 1;  
                       
                       if(participantsS[i][4].equals("")) { 
                           participantsS[i][4] = sidnoS;        
                       } 
                       else { 
                           participantsS[i][4] = participantsS[i][4] + ", " + sidnoS;                   
                       } 
                       
                       if(participantsS[schoolCount-1][4].equals("")) { 
                          participantsS[schoolCount-1][4] = sidnoS;    
                       } 
                       else { 
                          participantsS[schoolCount-1][4] = participantsS[schoolCount-1][4] + ", " + sidnoS;  
                       }                           
                    } 
                    
                    else if(colS.equals("6")) 
                    { 
                       participantsI[i][5] = participantsI[i][5] + 1; 
                       participantsI[schoolCount-1][5] = participantsI[schoolCount-1][5] + 1;  
                       
                       if(participantsS[i][5].equals("")) { 
                           participantsS[i][5] = sidnoS;        
                       } 
                       else { 
                           participantsS[i][5] = participantsS[i][5] + ", " + sidnoS;                   
                       } 
                       
                       if(participantsS[schoolCount-1][5].equals("")) { 
                          participantsS[schoolCount-1][5] = sidnoS;    
                       } 
                       else { 
                          participantsS[schoolCount-1][5] = participantsS[schoolCount-1][5] + ", " + sidnoS;  
                       }                           
                    } 
                    
                    else if(colS.equals("7")) 
                    { 
                       participantsI[i][6] = participantsI[i][6] + 1; 
                       participantsI[schoolCount-1][6] = participantsI[schoolCount-1][6] + 1;  
                       
                       if(participantsS[i][6].equals("")) { 
                           participantsS[i][6] = sidnoS;       
                       } 
                       else { 
                           participantsS[i][6] = participantsS[i][6] + ", " + sidnoS;                   
                       } 
                       
                       if(participantsS[schoolCount-1][6].equals("")) { 
                          participantsS[schoolCount-1][6] = sidnoS;    
                       } 
                       else { 
                          participantsS[schoolCount-1][6] = participantsS[schoolCount-1][6] + ", " + sidnoS;  
                       }                           
                    } 
                  
                    else if(colS.equals("8")) 
                    { 
                       participantsI[i][7] = participantsI[i][7] + 1; 
                       participantsI[schoolCount-1][7] = participantsI[schoolCount-1][7] + 1;  
                       
                       if(participantsS[i][7].equals("")) { 
                           participantsS[i][7] = sidnoS;       
                       } 
                       else { 
                           participantsS[i][7] = participantsS[i][7] + ", " + sidnoS;                   
                       } 
                       
                       if(participantsS[schoolCount-1][7].equals("")) { 
                          participantsS[schoolCount-1][7] = sidnoS;    
                       } 
                       else { 
                          participantsS[schoolCount-1][7] = participantsS[schoolCount-1][7] + ", " + sidnoS;  
                       }                           
                    } 

                    else if(colS.equals("9")) 
                    { 
                       participantsI[i][8] = participantsI[i][8] + 1; 
                       participantsI[schoolCount-1][8] = participantsI[schoolCount-1][8] + 1;  
                       
                       if(participantsS[i][8].equals("")) { 
                           participantsS[i][8] = sidnoS;         
                       } 
                       else { 
                           participantsS[i][8] = participantsS[i][8] + ", " + sidnoS;                   
                       } 
                       
                       if(participantsS[schoolCount-1][8].equals("")) { 
                          participantsS[schoolCount-1][8] = sidnoS;    
                       } 
                       else { 
                          participantsS[schoolCount-1][8] = participantsS[schoolCount-1][8] + ", " + sidnoS;  
                       }                           
                    } 
                    
                }                 
            }
        }
    }
    
    /**
     * Does the work behind the worker: reads the district's schools, allocates the counters, walks
     * each specialed record to collect participant codes and student details, then turns the
     * counters into table rows and chart items and calls buildSPEDTable. An SQL error before that
     * call shows an error dialog and leaves no report frame.
     */
    private void tableIepParticipant() 
    {  
       try{   
                              int age;                              
              // Ages and history lookups are measured against today, not against the IEP date.
              Calendar todayC = new GregorianCalendar(); 
              Date today = new Date();
              SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
              todayC.setTime(today);
              
              // Each distinct school of the year and district becomes a list entry of the form
              // "code name".
              String query = "SELECT distinct spschool, spname from sponsor where spyear = ?" +
                          " and spdistrict = ? ";            
                    System.out.println(query);       
             
                    ResultSet schRs = null;
                    schRs = executeParamQuery(query, new String[] { yearS, districtS });   
                 
                    // Counts the schools by jumping to the last row; 12 schools give schoolCount
                    // 13 once the TOTAL slot is added.
                    schRs.last(); 
                    int schoolCount = schRs.getRow(); 
                    schoolCount = schoolCount + 1;                     // one extra slot for the TOTAL row
                                
                    System.out.println("schoolCount = " + schoolCount);                                                     
                    // Rewinds so that the while loop starts at the first school.
                    schRs.beforeFirst();  
        
                    String[] schoolListS = new String[schoolCount];  
                    int counterSch = 0;
                    while(schRs.next())                                         
                      { 
                        if(schoolCount > 0)
                           {                                 
                              // addRow compares only the first three characters of this text with
                              // the student's school code, so the code must come first.
                              schoolListS[counterSch] = makeString(schRs.getString("spschool"));           
                              schoolListS[counterSch] = schoolListS[counterSch] + " " + makeString(schRs.getString("spname"));      
                                         
                              counterSch++; 
                          }  
                                                           
                      }                    
                    schRs.close(); 
                    // counterSch now equals schoolCount-1, so TOTAL lands in the reserved last
                    // slot.
                    schoolListS[counterSch] = "TOTAL";   
             
                doneI = new int[schoolCount];
                doneS = new String[schoolCount];     
                // Nine columns, one for each participant code from 1 to 9.
                participantsI = new int[schoolCount][9];
                participantsS = new String[schoolCount][9];    
                                   
                    // Empty strings are needed because addRow tests equals("") before appending
                    // IDs.
                    for(int i = 0; i < schoolCount; i++)
                    { 
                       for(int j = 0; j < 9; j++) { 
                          participantsI[i][j] = 0;  
                          participantsS[i][j] = ""; 
                        }  
                        
                        doneI[i] = 0; 
                        doneS[i] = ""; 
                       
                    }
                      
         
            String sidnoS = ""; 
            String schoolS = "";           
            String[] partS = new String[6]; 
            
       String nameS = ""; 
       String raceS = ""; 
       String sexS = ""; 
       String gradeS = ""; 
       String ageS = ""; 
       String dobS = "";
       String except1S = ""; 
       String[] secExceptS = new String[6]; 
       String allExceptionsS = ""; 
       String iepDateS = ""; 
       String iepPartS = ""; 
       String teacherS = "";
       String teacherSSNS = "";  
       String totalS = "";  
       String modelS = "";    
       String schS =""; 
       
       // Copied once so the whole run uses a single source for the participant codes.
       boolean serSystemB = serSystem; 
                   
       int processingI = 0;      
       int storedCount = 0;
         // A do-while because startProcess left rs on the first row; the loop condition advances
         // to each later row.
         do
         {
             processingI++; 
           pbt.processLabel.setText(" Processing record " + processingI + " of " + rowCount + " records.");   
                            
          // The bar moves on every tenth record and on the last one: with 25 records it is set at
          // 10, 20 and 25.
          if( ((processingI % 10) == 0) || 
               (processingI == rowCount) )
          {            
                pbt.jackBar.setValue(processingI);                         
                pbt.jackBar.setStringPainted(true);                               
          } 

       // Leaving the loop here still builds the report from the records processed so far.
       if(!pbt.proceedB) break; 

            sidnoS = makeString(rs.getString("sesidno"));   
            schoolS = ""  ; 
                    
            // Lists the newest comprehensive evaluation first; the query is passed to the eval
            // history lookup.
            String query2 = "SELECT * FROM specialedeval WHERE sesidno = ? and secomprptdisspvdate is not null ORDER BY secomprptdisspvdate DESC";       

              // History vectors for the serSystem branch; getServiceHistoryInfo is called, but its
              // return value is not kept.
              Vector iepV = spedMisc.getIepHistoryInfo(rs.getString("sesidno"), today, df.format(today), con);
              Vector evalV = spedMisc.getEvalHistoryInfo(rs.getString("sesidno"), query2, today, df.format(today), con);
              spedMisc.getServiceHistoryInfo(rs.getString("sesidno"), today, con);
              nameS = makeString(rs.getString("selname")) + ", " + makeString(rs.getString("sefname")) + " " + makeString(rs.getString("semidname"));        
            
              
         if(serSystemB)    
         {
               
               // Slot 1 of the evaluation history holds the primary code, which getSerExcept
               // translates; slot 2 holds the other exceptionalities.
               String prime = makeString(evalV.get(1).toString()); 
               except1S = spedMisc.getSerExcept(prime);
               
               String except2S = makeString(evalV.get(2).toString()); 
               // Both parts go through removeExceptDetail as a single space-joined string.
               allExceptionsS = removeExceptDetail(except1S + " " + except2S);
               
               iepDateS = makeString(iepV.get(0).toString());
               iepPartS = ""; 
               
               
             // Slots 11 to 16 of the IEP history hold the six participant codes. Blanks and "0"
             // are left out of the display text, so "1","0","3" gives "1, 3".
             for(int j = 0; j < 6; j++) 
             { 
                int pos; 
                pos = j + 1; 
                
                String tempVar; 
                tempVar = makeString(iepV.get(10+pos).toString());
                if(!tempVar.equals("") && !tempVar.equals("0")) 
                { 
                   if(iepPartS.equals("")) { 
                         iepPartS = tempVar; 
                   } 
                   else { 
                         iepPartS = iepPartS + ", " + tempVar;  
                   } 
                 } 
             } 
             
             
             // partS keeps all six raw codes, blanks included, for addRow to filter.
             for(int k = 0; k < 6; k++) 
             { 
               int pos; 
               pos = k + 1;  
               
               partS[k] = makeString(iepV.get(10+pos).toString());
               
             } 
               
         }
         
         
         else
         { 
              // One-digit codes are left-padded, so "5" becomes "05".
              except1S = makeString(rs.getString("seprimexceptcode")); 
                if(!except1S.equals("")) { 
                  int exlen = except1S.length(); 
                  if(exlen < 2) { 
                   except1S = "0" + except1S; 
                  } 
                } 
                
                allExceptionsS = except1S; 
            int exNum = 0; 
                // The secondary codes sesecexceptcode1 to 6 are padded the same way and "00" is
                // skipped; primary "5" with secondary "12" and "0" gives "05, 12".
                for(int i = 0; i < 6; i++) 
                { 
                    exNum = i + 1; 
                    secExceptS[i] = makeString(rs.getString("sesecexceptcode" + exNum)); 
                    if(!secExceptS[i].equals("")) { 
                       int len = secExceptS[i].length(); 
                       if(len < 2) { 
                         secExceptS[i] = "0" + secExceptS[i]; 
                       } 
                       
                        if(!secExceptS[i].equals("00") && !secExceptS[i].equals("")) { 
                               allExceptionsS = allExceptionsS + ", " + secExceptS[i]; 
                        } 
                    }
                }
                
            // Also serves as both date bounds of the enrollment lookup below.
            iepDateS = makeString(rs.getString("separsignplcdate")); 
            iepPartS = ""; 
            for(int j = 0; j < 6; j++) 
             { 
                int pos; 
                pos = j + 1; 
                String tempVar; 
                // Reads columns seiepplccompartcode1 to 6 and filters them as in the serSystem
                // branch.
                tempVar = makeString(rs.getString("seiepplccompartcode" + pos)); 
                if(!tempVar.equals("") && !tempVar.equals("0")) 
                { 
                   if(iepPartS.equals("")) { 
                         iepPartS = tempVar; 
                   } 
                   else { 
                         iepPartS = iepPartS + ", " + tempVar; 
                   } 
                 } 
             } 
             
             for(int k = 0; k < 6; k++) 
             { 
               int pos; 
               pos = k + 1;  
               
               partS[k] = makeString(rs.getString("seiepplccompartcode" + pos));   
               
             } 
             
          }           
             
             // For model code "6", the teacher becomes the provider of the first support service
             // whose code is "1"; if there is none, sespecteachiepnum stays. Either number is then
             // turned into a name by empName.
             modelS = makeString(rs.getString("sespecservmodelcode"));
             teacherS = makeString(rs.getString("sespecteachiepnum")); 
             
             if(modelS.equals("6")) 
             { 
                String provCode = ""; 
                
                for(int g = 0; g < 6; g++) 
                { 
                    int num = g + 1; 
                    provCode = makeString(rs.getString("sesupspservcode" + num)); 
                    
                        if(provCode.equals("1")) 
                        { 
                          teacherS = makeString(rs.getString("sesupservprovnum" + num)); 
                          break; 
                        }
                }
              
             }
             
             teacherS = spedMisc.empName(teacherS);                

     // Cleared for each record so that a student with no enrollment row shows blanks, not the
     // previous student's values.
     schS  =""; 
              schoolS = ""; 
              raceS = "";
              sexS = ""; 
              gradeS = ""; 
              ageS = ""; 
              dobS = "";                 
            // Enrollment rows for this student in the year and district that are not marked stold
            // 'Y' and that span the IEP date: entered on or before it and not left before it.
            String schoolQuery = "SELECT distinct stldate, stschool, stgrade, stethnic, stgender, stbirthdate FROM stu0001 WHERE styear = ? AND stdistrict = ? AND stsidno = ? " +
						"AND stold != 'Y' " +
                                                "AND (stedate <= ? OR stedate is null) " +
                                                "AND (stldate is null OR stldate >= ?) " +
						"ORDER BY stldate";

			System.out.println(schoolQuery);

			// The IEP date fills both the entry-date and the leave-date placeholders.
			ResultSet stuRs = executeParamQuery(schoolQuery, new String[] { yearS, districtS, sidnoS, iepDateS, iepDateS });  
                        
                        // last() picks the row that sorts last by stldate; with no row, every
                        // field stays blank and schS stays empty.
                        if(stuRs.last()){                 
                                schS = makeString(stuRs.getString("stschool")); 
                                schoolS = schS;
                          // schS keeps the raw code for addRow, while schoolS gets the converted
                          // initials for display.
                          schoolS = makeString(spedMisc.schoolInits(schoolS));
                                  String str = makeString(stuRs.getString("stethnic"));
                                  raceS = makeString(spedMisc.transValue(race,str));
                                sexS = makeString(stuRs.getString("stgender"));  
                                gradeS = makeString(stuRs.getString("stgrade")); 
                                         
                           // Age as of today from the birth date, computed by calcAge.
                           age = spedMisc.calcAge(stuRs.getDate("stbirthdate"),todayC );
                           
                                 ageS = "" + age;  
                                 dobS = makeString(stuRs.getString("stbirthdate"));
                                 
                       }
                        stuRs.close();
                
                        // Counters are updated for every record, including records that the check
                        // below leaves out of the detail list.
                        addRow(sidnoS, schS, partS, schoolCount, schoolListS);  
                      
                // storedCount must stay equal to the number of classV entries, since tableRepInfo
                // reads exactly that many.
                if(schS.length() <= 3)   // only keep students whose school code has at most three characters
                      {               
                                classV.addElement(new seMfpCount(sidnoS, nameS, schoolS, raceS, sexS, gradeS, ageS, dobS, allExceptionsS, 
                                                           iepDateS, iepPartS, teacherS));   
                        storedCount++; 
                      }
                        
        } while(rs.next());          
             
            // From here the counters become table rows; only the TOTAL row also feeds the chart.
            itemsV = new Vector(1,1);            
            elementsV = new Vector(1,1);
            codesV = new Vector(1,1);
            int valueI = 0; 
            maxValue = 0;  
            String bottomLabelS = ""; 
            String valueS = ""; 
            
            Color c1 = new Color(153,255,255);  
            Color c2 = new Color(255,153,255); 
            Color c3 = new Color(255,255,153);
            Color c4 = new Color(153,102,204);
            Color c5 = new Color(102,255,102); 
            Color c6 = new Color(255,204,102); 
            Color c7 = new Color(204,204,255);            
            Color c8 = new Color(255,102,153); 
            // Eight colours for nine codes, so code 9 reuses the first colour.
            Color[] color = {c1,c2,c3,c4,c5,c6,c7,c8}; 
            int colorPos = 0; 
            Vector data4V = new Vector(1,1);                 
            String iepDoneS = ""; 
            
            // Each row holds the school text, a count and percent pair for each code from 1 to 9,
            // then the done count: 20 cells, matching the 20 headings in buildSPEDTable.
            for(int i = 0; i < schoolCount; i++) 
            {
                Vector row4V = new Vector(1,1);                
                row4V.addElement( schoolListS[i]);
                
                int iepDoneTotal = doneI[i];
                iepDoneS = "" + iepDoneTotal;
                
                for(int j = 0; j < 9; j++) 
                { 
                  String tempVar = "" + participantsI[i][j];
                  
                  double percentage = 0.00; 
                  int partVal = participantsI[i][j]; 
                  // Percent of the school's counted records; with no records it stays 0.
                  if(iepDoneTotal > 0){
                  percentage = (Double.parseDouble(tempVar)/Double.parseDouble(iepDoneS))*100;   
                  } 
                  // Cut, not rounded, to two decimals by trimming the string: 2 of 3 gives 66.666…
                  // and shows "66.66".
                  String perS = "" + percentage;
                  int index = perS.indexOf("."); 
                  int len = perS.length(); 
                  if(len > (index + 3)) {
                  perS = perS.substring(0, index + 3);
                  }   
                  
                  // Zero counts show as blank, and a zero percent then copies that blank.
                  if(partVal == 0) {
                     tempVar = ""; 
                  } 
                  row4V.addElement(tempVar);  
                  if(percentage == 0.00) { 
                    row4V.addElement(tempVar); 
                  } 
                  else { 
                    row4V.addElement(perS);  
                  }                 
                 
                  String[] mainHeadings = { "1-ODR", "2-Reg Ed Teach", "3-Sp Ed Teach", "4-Parent/Guard", "5-Student",
                                         "6-PA Rep", "7-Rel Serv Per", "8-Interpreter", "9-Other"  };      
                    
                   // Only the TOTAL row is charted, with one item per code.
                   if(i == (schoolCount-1)) 
                   { 
                        maxValue = doneI[i];
                        int colLabelI = j + 1; 
                        bottomLabelS = mainHeadings[j];
                        valueS = tempVar;    
                        Vector barRowV = new Vector(1,1);            
                        barRowV.addElement(bottomLabelS);
                        barRowV.addElement(valueS);
                        barRowV.addElement(color[colorPos]);                      
                        itemsV.addElement(barRowV);                        
                        colorPos++; 
                        if(colorPos == 8) colorPos = 0;
                        
                        elementsV.addElement(bottomLabelS);
                        codesV.addElement(valueS);                                 
                    } 
                 }
               
               // A school with no counted records shows a blank total.
               if(iepDoneS.equals("0")) iepDoneS = ""; 
               row4V.addElement(iepDoneS);    
               data4V.add(row4V);              
            }
                          
              // storedCount tells the click handler how many classV entries exist.
              buildSPEDTable(data4V, schoolCount, storedCount);
                         rs.close();
        }      
        catch (SQLException se)
        {
      String message = "SQL Exception: " +  se.getMessage();
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE); 
        }        
    } 
    
    /**
     * Strips tags in parentheses, such as "(T)", then joins the segments that are separated by ':'
     * and ';' into one list. If the text ends in ';', that is removed too. An empty string
     * is returned as it is.
     */
    private String removeExceptDetail(String exceptS) 
    {   
         //(T):09;(S):19,10,01;(O):M;(I):02 
        while(exceptS.indexOf("(") > -1 )
        { 
            // A "(" with no ")" after it cuts to the end of the string.
            int closeI = exceptS.indexOf(")", exceptS.indexOf("("));
            // Example: "ab(c)d" becomes "abd". Each pass removes the first bracketed part, so the
            // loop ends.
            exceptS = exceptS.substring(0, exceptS.indexOf("(")) + (closeI > -1 ? exceptS.substring(closeI + 1) : "");
        }   
          
         
         
        // Each pass replaces a ':' and everything up to the next ';' with a ',', so "A:x;B"
        // becomes "A,B". A ':' with no later ';' cuts the text there, so "A:x" becomes "A". Each
        // pass removes one ':', so the loop ends.
        while(exceptS.indexOf(":") > -1)
        { 
            if(exceptS.indexOf(";", exceptS.indexOf(":")) > -1) 
            {                 
                    exceptS = exceptS.substring(0, exceptS.indexOf(":")) + "," + exceptS.substring(exceptS.indexOf(";", exceptS.indexOf(":")) + 1); 
            } 
            else 
            { 
                   exceptS = exceptS.substring(0, exceptS.indexOf(":")); 
            } 
        } 
        // Trims a trailing ';'; the length check keeps an empty string from failing.
        if(exceptS.length() > 0 && exceptS.substring(exceptS.length()-1).equals(";")) { 
             exceptS = exceptS.substring(0, exceptS.length()-1); 
        } 
        
         
        return exceptS; 
    } 
    
    /**
     * Builds the report window from the prepared rows: a tabbed pane holding the grouped-header
     * table and the bar chart, a footer field and four buttons. Any earlier report frame is
     * disposed of first. The display model and the print model share dataV and differ only in
     * their column names.
     */
    private void buildSPEDTable(Vector dataV, int schoolCount, int processing)
    {    
        String titleS = "IEP PARTICIPANTS REPORT";    
         int processingI = processing;
        
       

                        if(selectFrame != null) {
             selectFrame.dispose();
             selectFrame = null; 
             
            } 
                selectFrame = new JFrame();   

                selectFrame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent we){selectFrame.dispose();}});                         
                selectFrame.setTitle(titleS + " - FROM: " + firstDayS + " TO: " + lastDayS);              
                Container tempCon = selectFrame.getContentPane();
                tempCon.setLayout(new BorderLayout()); 
            
            JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT)); 
            JPanel center4Panel = new JPanel(new GridLayout(1,1));
            JPanel center2Panel = new JPanel(new GridLayout(1,1)); 
            JPanel southPanel = new JPanel(new BorderLayout()); 
            JPanel southPanel1 = new JPanel(new BorderLayout());      
            JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));              
                                
                                  
                             
           JPanel southPanelL = new JPanel(new FlowLayout(FlowLayout.LEFT));         
                        JPanel southPanelR = new JPanel(new FlowLayout(FlowLayout.LEFT));
                        JPanel southPanelN = new JPanel(new FlowLayout(FlowLayout.LEFT));
                        
                        DefaultTableModel dataModel = new DefaultTableModel();

            ArrayList al = new ArrayList();    
            ArrayList al2 = new ArrayList(); 
           
            String[] str = { "SCHOOL",  "#",     "%",  "#",  "%",  "#",  "%", 
                                                   "#",  "%",  "#",  "%",  "#",  "%",
                                                   "#",  "%",  "#",  "%",  "#",  "%",
                                                   "TOTAL IEPS DONE" } ;            

                         String[] str2 = { "SCHOOL",  "1#",     "1%",  "2#",  "2%",  "3#",  "3%", 
                                                   "4#",  "4%",  "5#",  "5%",  "6#",  "6%",
                                                   "7#",  "7%",  "8#",  "8%",  "9#",  "9%",
                                                   "Total" } ;                      
	
        	al.addAll( Arrays.asList( str ) );
                       
		      al2.addAll( Arrays.asList( str2 ) );    
            
                        // Display headings are "#" and "%" for each code; the column groups below
                        // label which code each pair belongs to.
                        dataModel.setDataVector(dataV, new Vector(al));  
                        
                      // The print path reads this model, so its column names 1#, 1%, … Total are
                      // the ones the Jasper fill sees.
                      DefaultTableModel dataM = new DefaultTableModel(dataV, new Vector(al2));  
                        // A GroupableTableHeader is needed so that each code heading can span its
                        // # and % pair.
                        JTable masterTable = new JTable(dataModel) {
                              protected JTableHeader createDefaultTableHeader() {
                                  return new GroupableTableHeader(columnModel);
                               }
                         };   
                                
                        new ExcelAdapter(masterTable); 
                                    
                        TableColumnModel cm = masterTable.getColumnModel();
                        int col = masterTable.getColumnCount();
                        System.out.println("column count = " + col); 
                         renderGreenColor = new DefaultTableCellRenderer(); 
                         renderBlueColor  = new DefaultTableCellRenderer();
                         renderYellowColor = new DefaultTableCellRenderer(); 
                         renderGreenColor.setBackground(lgtgreen); 
                         renderBlueColor.setBackground(aqua);                            
                         renderYellowColor.setBackground(lgtyellow);        
                                                             
                // shade every other participant column pair green
                for(int j = 1; j <= 18; j += 3) 
                 {                          
                  // j visits 1, 5, 9, 13 and 17, and the inner j++ adds 2, 6, 10, 14 and 18: the
                  // pairs for codes 1, 3, 5, 7 and 9.
                  cm.getColumn(j).setCellRenderer(renderGreenColor); 
                  j++; 
                  cm.getColumn(j).setCellRenderer(renderGreenColor);            
                 }   
        
                cm.getColumn(19).setCellRenderer(renderBlueColor); 
                cm.getColumn(0).setCellRenderer(renderYellowColor); 
                         
                cm.getColumn(0).setPreferredWidth(203);
                // Odd columns (#) get 28 and the even column after each (%) gets 49; the inner j++
                // makes each pass handle one pair.
                for(int j = 1; j <= 18; j++)  
                { 
                    cm.getColumn(j).setPreferredWidth(28); 
                    j++; 
                    cm.getColumn(j).setPreferredWidth(49);                         
                } 
                
                 cm.getColumn(19).setPreferredWidth(105);
                
                 GroupableTableHeader header = (GroupableTableHeader)masterTable.getTableHeader(); 
                 // Eleven groups: a blank one over SCHOOL, one per code over its columns 2i-1 and
                 // 2i, and a blank one over the total.
                 String[] mainHeadings = {"", "1-ODR", "2-Reg Ed Teach", "3-Sp Ed Teach", "4-Parent/Guard", "5-Student",
                                           "6-PA Rep", "7-Rel Serv Per", "8-Interpreter", "9-Other", ""  };       

                 int numHeadings = mainHeadings.length; 
                 ColumnGroup tmpColGrp; 
                 int j = 0;
                 for (int i = 0; i < numHeadings; i++)
                 {      

                   tmpColGrp = new ColumnGroup(mainHeadings[i]);                                                                       
                   switch(i)
                   { 
                      case 0: tmpColGrp.add(cm.getColumn(0)); break;
                      case 1: tmpColGrp.add(cm.getColumn(1)); 
                              tmpColGrp.add(cm.getColumn(2)); break;
                      case 2: tmpColGrp.add(cm.getColumn(3)); 
                              tmpColGrp.add(cm.getColumn(4)); break;
                      case 3: tmpColGrp.add(cm.getColumn(5)); 
                              tmpColGrp.add(cm.getColumn(6)); break;
                      case 4: tmpColGrp.add(cm.getColumn(7)); 
                              tmpColGrp.add(cm.getColumn(8)); break;
                      case 5: tmpColGrp.add(cm.getColumn(9)); 
                              tmpColGrp.add(cm.getColumn(10)); break;  
                      case 6: tmpColGrp.add(cm.getColumn(11)); 
                              tmpColGrp.add(cm.getColumn(12)); break;
                      case 7: tmpColGrp.add(cm.getColumn(13));
                              tmpColGrp.add(cm.getColumn(14)); break;    
                      case 8: tmpColGrp.add(cm.getColumn(15)); 
                              tmpColGrp.add(cm.getColumn(16)); break; 
                      case 9: tmpColGrp.add(cm.getColumn(17)); 
                              tmpColGrp.add(cm.getColumn(18)); break;   
                      case 10: tmpColGrp.add(cm.getColumn(19)); break;
                         
                   } 
                 
                   header.addColumnGroup(tmpColGrp);                   
                                
               }
                      
                JScrollPane scroll = new JScrollPane(); 
            scroll.getViewport().add(masterTable);        
            // Column reordering is off because the click handler turns the selected column index
            // straight into a participant code.
            masterTable.getTableHeader().setReorderingAllowed(false);
                   // AUTO_RESIZE_OFF keeps the preferred widths and lets the scroll pane scroll
                   // sideways.
                   masterTable.setAutoResizeMode(  JTable.AUTO_RESIZE_OFF   );;                
                        
              TableListen(masterTable, schoolCount, processingI);                  
            center4Panel.add(scroll); 
            // Needs itemsV, which tableIepParticipant filled before calling this method.
            buildGraph(center2Panel); 
          
            
             JTabbedPane jtp = new JTabbedPane();
                jtp.addTab("TABLE", center4Panel);
                jtp.addTab("GRAPH", center2Panel); 
                // The graph tab is shown first.
                jtp.setSelectedIndex(1);
    
             
           stButton jbtnPrintTable = new stButton("PRINT", "Print the table"); 
           stButton jbtnCloseTable = new stButton("CLOSE", "Close the table");   
           stButton jbtnHelpTable = new stButton("HELP", "Review Help From Online Manual");
           stButton jbtnTermsTable = new stButton("TERMS", "Display terms of use");           
           jbtnPrintTable.setPreferredSize(new Dimension(150, 20));
           jbtnCloseTable.setPreferredSize(new Dimension(150, 20)); 
           jbtnHelpTable.setPreferredSize(new Dimension(150, 20));
           jbtnTermsTable.setPreferredSize(new Dimension(150, 20));         
                                              
                 Color yellow = new Color(250,251,206); 
                 southPanel.setBackground(yellow);
                 southPanel1.setBackground(yellow); 
                 southPanel2.setBackground(yellow);  
                   southPanelL.setBackground(yellow);
                   southPanelR.setBackground(yellow);
                   southPanelN.setBackground(yellow);        
                   
             final JTextField foot = new JTextField();              
             foot.setToolTipText("Enter Footer to Print on Report");  
             southPanel1.add(foot, BorderLayout.CENTER);
                   southPanel1.add(southPanelR, BorderLayout.EAST);
                   southPanel1.add(southPanelL, BorderLayout.WEST); 
                   southPanel1.add(southPanelN, BorderLayout.NORTH);
                   
                   jbtnPrintTable.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {                     
                    
                    String footer = makeString(foot.getText().toString()); 
               
                   // What prints depends on the visible tab: index 0 fills the Jasper report from
                   // dataM; any other tab sends the chart rows to miscPrintJasperReport.
                   int count = jtp.getSelectedIndex(); 
                 if(count == 0) 
                 { 
                  int[] rowPrint = masterTable.getSelectedRows();
                   boolean row = true; 
                   
                      int lastCount = masterTable.getSelectedRowCount(); 
                    
                     if(rowPrint.length == 0)
                     { 
                     for(int i = 0; i < lastCount; i++)  
                     {
                       rowPrint[i] = i; 
                       } 
                       
                       row = false; 
                       
                      }                     
                String header = "IEP PARTICIPANTS REPORT"; 
                String program = "seIepParticipants";                                                                                                                   
                String yearDist = "Year: " + yearS + "  District: " + districtS;
                String dateRange = "First Day = " + firstDayS + "  AND Last Day = " + lastDayS; 
                String dateFirst = "First Day = " + firstDayS;
                String dateLast = "Last Day = " + lastDayS; 
                String ThisVersion = program + " " + version;
        
        // Report parameters keyed yearDist, dateFirst, dateLast and version.
        HashMap hmap = new HashMap();
        hmap.put("yearDist", yearDist);
        hmap.put("dateFirst", dateFirst);
        hmap.put("dateLast", dateLast);  
        hmap.put("version", ThisVersion);
        
    InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/seIepParticipants.jasper");
                    try{
                    // Every row of dataM is filled, TOTAL included; errors are shown in a dialog
                    // instead of reaching the caller.
                    JasperPrint print = JasperFillManager.fillReport(reportFile, hmap, new JRTableModelDataSource(dataM) ); 
                    JasperViewer.viewReport(print,false); 
                    }catch(JRException jrex){ 
                     jrex.printStackTrace();
                    System.out.println("in print action exception jrex is:  " + jrex.toString());
                     new showDialog(tempCon, "Problem printing the report.\n\nERROR:\n\n"+ jrex.toString(), true);
                    }
                    }
                  else 
                  { 
                     String Title = "IEP PARTICIPANTS GRAPH"; 
                         String subheader = " ";   
                         String topleft1 = "Year: " + yearS + "  District: " + districtS; 
                         String topleft2 = "First Day = " + firstDayS; 
                         String topleft3 = "Last Day = " + lastDayS; 
                         String topright2 = "seIepParticipants"; 
                         String topright3 = " ";
                         String bottomleft1 = " "; 
                         String bottomleft2 = "seIepParticipants " + version;           
                         String bottomright1 = " ";   
                         
                                               
                   // Column names for chartT follow the order of each chartV row: value, label,
                   // tag.
                   Vector header = new Vector(); 
                        header.addElement("Chart_Value");
                        header.addElement("Chart_Label");  
                        int printType = 4; //chart print
                        header.addElement("Chart_Tag");
                                              
                     chartT = new JTable(chartV, header);                        
                     new miscPrintJasperReport(chartT, printType, Title, subheader, topleft1, topleft2, topleft3, topright2, topright3, bottomleft1, bottomleft2, bottomright1, 7, 7);
                       
                   
                  } 
                }
                
                });
                
         jbtnCloseTable.addActionListener(new ActionListener() {          
               public void actionPerformed(ActionEvent ae) {
                 
                   // Closes only the report window.
                   selectFrame.dispose();
                                     
                                 }
              });
              
              jbtnHelpTable.addActionListener(new ActionListener(){
                     public void actionPerformed(ActionEvent ae){
                          setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        // Shows the help screen for the "helpspedreports" key, with a wait cursor
                        // on this dialog while it is built.
                        ApplicationHelpScreen helpWindow = new ApplicationHelpScreen("helpspedreports");
                          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                     }
            });
            
                            jbtnTermsTable.addActionListener(new ActionListener(){
                             public void actionPerformed(ActionEvent e){
                                 try
                                {
                                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                                    // Any failure to open the terms screen is reported in a dialog
                                    // and logged.
                                    miscDoTerms termsScreen = new miscDoTerms();
                                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                                }catch(Exception termsEx){
                                     new showDialog(tempCon, "Unable to process the terms", true);
                                     System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                                     System.out.println("Unable to run program 'miscDoTerms'");
                                }
                             }
                            });
             
             southPanel2.add(jbtnPrintTable);
             southPanel2.add(jbtnCloseTable); 
             southPanel2.add(jbtnHelpTable);
             southPanel2.add(jbtnTermsTable); 
        southPanel.add(southPanel1, BorderLayout.CENTER);       
        southPanel.add(southPanel2, BorderLayout.SOUTH);
            
       JPanel rightPanel = new JPanel();
                    rightPanel.setBackground(lgtyellow);  
        JPanel leftPanel = new JPanel();                   
                    leftPanel.setBackground(lgtyellow); 
          northPanel.setBackground(lgtyellow); 
                Container tCon = selectFrame.getContentPane(); 
                tCon.add(jtp, BorderLayout.CENTER);                                                                                 
                tCon.add(rightPanel, BorderLayout.EAST);                                                      
                tCon.add(leftPanel, BorderLayout.WEST);                                                        
                tCon.add(northPanel, BorderLayout.NORTH);                                   
                tCon.add(southPanel, BorderLayout.SOUTH);                                     
                // A fixed 800 by 525 window near the top-left of the screen.
                selectFrame.setBounds(1, 50, 800, 525);   
               selectFrame.show();                                                       
    } 
    
    
    /**
     * Charts the TOTAL counts: each code heading is its own series in a single category,
     * "Participant Codes", so the nine bars sit side by side with a legend. The same values are
     * copied into chartV for printing.
     */
    private void buildGraph(JPanel tempPanel) { 
        System.out.println("buildGraph()");                    
        
    DefaultCategoryDataset dataset = new DefaultCategoryDataset();
    chartV = new Vector(1,1);       
    for(int i = 0; i < itemsV.size(); i++) {
           Vector tempV = (Vector)itemsV.get(i); 
           Vector CRow = new Vector(1,1);               
           String nameS = tempV.get(0).toString(); 
           String num = makeString(tempV.get(1).toString()); 
              // A blank count means zero and must become "0" before parseInt.
              if(num.equals("")) {                 
                   num = "0";
            }                                                       
              int valueI = Integer.parseInt(num);    
             dataset.addValue(valueI, nameS, "Participant Codes");
                    
                                          
               CRow.addElement(Integer.toString(valueI));
               CRow.addElement(nameS); 
               CRow.addElement("Participant Codes");           
                                         
                 chartV.addElement(CRow); 
    }              
    
       // Arguments after the dataset: vertical bars, legend on, tooltips on, URLs off.
       JFreeChart chart = ChartFactory.createBarChart3D(
            "Number of IEP Participants in IEP Process by Type",
            "IEP Participant Code Types",
            "Number of IEP Participants in IEP Process",
            dataset,
            PlotOrientation.VERTICAL,
            true,
            true,
            false
      ); 
      
             CategoryPlot plot = chart.getCategoryPlot();
			CategoryItemRenderer renderer = plot.getRenderer();
      
      // Labels each bar with its value ({2}) and no decimals.
      CategoryItemLabelGenerator generator = new StandardCategoryItemLabelGenerator(
                     "{2}", new DecimalFormat("0"));
                     
         renderer.setItemLabelGenerator(generator);
			renderer.setItemLabelsVisible(true);
      
        chartP = new ChartPanel(chart); 
      
          tempPanel.add(chartP); 
          
         
    }
    
    /**
     * On a mouse press, hands the selected cell to tableRepInfo, ignoring the school column 0. The
     * row index is the school row in participantsS and doneS, since the table rows keep the
     * schoolListS order.
     */
    private void TableListen(JTable tempTable, int countSchools, int processing)
    { 
    final JTable tTable = tempTable; 
    final int schoolCount = countSchools;
    final int processingI = processing;
    tempTable.addMouseListener( new MouseAdapter()
				{
					public void mousePressed(MouseEvent me)
					{
                                             
                                   int col = tTable.getSelectedColumn();           
                                   int row = tTable.getSelectedRow();                 
                                    if(col > 0){
                                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                                   tableRepInfo(row, col, schoolCount,tTable, processingI);              
                                   setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                                   }
                                
                            }
	           });    
    } 
    
    
     /**
      * Loads the race translation table from Manual.txt; getArray replaces the array allocated on
      * the line before.
      */
     private void translateCodes()
    {
        String masterfile = "Manual.txt";
        String stateMan = "Manual.txt";
        Translate transLoad = new Translate(masterfile, stateMan);
        race = new String[transLoad.getTableSize("TransRace")][2];//custom the array numbers with the table size
        race= transLoad.getArray("TransRace");
       
        
    }
    
                       
    /**
     * Lists the students behind a clicked count or percent cell. The column becomes a code index,
     * the matching ID list is split into unique IDs, and the stored students are scanned for those
     * IDs; the resulting rows go to spedMisc.buildSPEDTable in a new frame.
     */
    private void tableRepInfo(int rows, int cols, int numStu, JTable tempTable, int processing) {                            
         int row = rows;
         int col = cols; 
         
        String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, R, S, GR, AGE, DOB, EXCEPTS, IEP, PART, TEACHER, TOTAL"; 
        String stTooltip = "STUDENT NAME, STUDENT ID, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, EXCEPTIONALITIES, IEP DATE, IEP PARTICIPANTS, TEACHER, TOTAL";
        Vector headerV = new Vector(1,1);
        headerV = spedMisc.createTableHeaders(stHeaders, headerV);                           
                                 
        Vector tipsV = new Vector(1,1);
        tipsV = spedMisc.createTableHeaders(stTooltip, tipsV);                					
                                 
        int[] widths = {203, 56, 63, 42, 28, 28, 35, 70, 63, 70, 70, 91, 56};                         
        Color[] colors = {aqua, white, white, lgtyellow, lgtyellow, white, lgtgreen, lgtgreen, aqua, lgtyellow, lgtyellow, aqua, white};                                
       
       Vector dataV = new Vector(1,1);               
       int counter = 0;     
                             
      
       String nameS = ""; 
       String sID = ""; 
       String schoolS = ""; 
       String raceS = ""; 
       String sexS = ""; 
       String gradeS = ""; 
       String ageS = "";  
       String dobS = "";
       String except1S = ""; 
       String[] secExceptS = new String[6]; 
       String allExceptionsS = ""; 
       String iepDateS = ""; 
       String iepPartS = ""; 
       String teacherS = "";
       String teacherSSNS = "";  
       String totalS = "";  
       String modelS = "";    
       
       
       int count = 0;      
        
            // Columns 2n-1 and 2n both map to n: column 3 gives 2, and so does column 4.
            if((col % 2) == 0) {
                col = col/2; 
           }
            else { 
                col = (col + 1)/2; 
           }

          col = col - 1; // table column pair -> participant code index (9 = total)
      
            
            // Counts commas to learn how many tokens the list holds: "A, B, C" has two commas, so
            // count ends at 3.
            char separator = ',';                 
            int index = 0;  
   
       do 
        { 
            count++; 
            index++;     
                   if(col < 9)
                       { 
                         index = participantsS[row][col].indexOf(separator, index);
                       } 

                   else
                       {
                         index = doneS[row].indexOf(separator, index); 
                       } 
        } while(index != -1);                                                                                                                  
        
            Vector subStrV = new Vector(1,1);
                               
       
        if(col < 9) {
            // Tokens are trimmed and duplicates dropped, so a student listed twice under one code,
            // from two slots, appears only once.
            StringTokenizer mfpSidno = new StringTokenizer(participantsS[row][col], ",");                                                                             
                   for(int i = 0; i < count; i++)
                   {                                                                                 
                    String testString = makeString(mfpSidno.nextToken());
                                          
                   if(!subStrV.contains(testString))
                      { 
                    subStrV.addElement(testString); 
                    } 
                    
                          
                      }  
                 }     
        else {
        
            StringTokenizer mfpSidno = new StringTokenizer(doneS[row], ",");                                                                             
                  
                    for(int i = 0; i < count; i++) 
                    {                          
                      
                        String testString = makeString(mfpSidno.nextToken());
                                          
                             if(!subStrV.contains(testString))
                             { 
                                 subStrV.addElement(testString); 
                             } 
                        
                    
                    }
            
          }                
          
          
            int subCount = subStrV.size();                   
            int totalCounter = 0;
                                        
            try {     
        System.out.println("processing, subCount " + processing + ", " + subCount);                                                                          
            // Walks the first processing entries of classV; a student matched by ID gets one row,
            // and the inner loop then stops. Students whose school code was longer than three
            // characters are not in classV, so they never appear here.
            for(int j = 0; j < processing; j++) 
            { 
             seMfpCount m2 = (seMfpCount)classV.elementAt(j);
             
               nameS = m2.name; 
               sID = m2.sidno; 
               schoolS = m2.school; 
               raceS = m2.race; 
               sexS = m2.sex; 
               gradeS = m2.grade; 
               ageS = m2.age; 
               dobS = m2.birth;
               allExceptionsS = m2.except; 
               iepDateS = m2.teacher;                   
               iepPartS = m2.iep;                                        
                 teacherS = m2.eval; 
                 String tempName = teacherS; 
           
           
              for(int i = 0; i < subCount; i++)
              { 
                if(sID.equals(subStrV.get(i)))
                 {        
                        totalCounter++;
                        
                        
                        // Running row number: 1 for the first listed student, 2 for the next, and
                        // so on.
                        totalS = totalCounter + "";
                                       
               String temp = ""; 
               // For district "009", the first three characters of the stored school value are
               // replaced by their CaddoSchool entry when one exists; otherwise the trimmed prefix
               // stays and a message is printed. Other districts show the stored value unchanged.
               if(districtS.equals("009")) { 
                               if(schoolS.length() >= 3) { 
                                     temp = schoolS.substring(0,3).trim(); //(start, finish) (inclusive,exclusive)
                                       try{
                                             if((temp.equals("") || temp == null) ){          
                                                  // keep the empty school code as it is
                                             }                                       
                                                 else if (CaddoSchool.containsKey(temp)) {
                                                       temp = CaddoSchool.get(temp).toString().trim();   
                                                  } else { 
                                                         System.out.println("doesn't contain school"); 
                                                   }                                      
                                            }catch(Exception e){ e.printStackTrace(); }                              
                             } else {                                                                                           
                                     temp = schoolS; 
                                }
                     } else { 
                            temp = schoolS; 
                     }                        
                                            
                      
                    Vector rowV = new Vector(1,1); 
                    rowV.addElement(nameS);  
                    rowV.addElement(sID);
                    rowV.addElement(temp); 
                    rowV.addElement(raceS); 
                    rowV.addElement(sexS); 
                    rowV.addElement(gradeS); 
                    rowV.addElement(ageS); 
                    rowV.addElement(dobS);
                    rowV.addElement(allExceptionsS); 
                    rowV.addElement(iepDateS); 
                    rowV.addElement(iepPartS); 
                    rowV.addElement(teacherS); 
                    rowV.addElement(totalS); 
                    dataV.addElement(rowV); 
                   
                    break; 
                 } 
               } 
            } 
            
            } catch(Exception e) { 
               System.out.println("Exception in sub table"); 
               System.out.println(e.getMessage());
               e.printStackTrace(); 
            }                        
                                                                                                                
               // Each click opens its own detail frame, which closes independently.
               JFrame subFrame =  new JFrame();   
               subFrame.addWindowListener(new WindowAdapter(){
                     public void windowClosing(WindowEvent we){subFrame.dispose();}});                                      				              
               String districtYear = "District: " + districtS + "  Year: " + yearS;
           spedMisc.buildSPEDTable( subFrame, "IEP PARTICIPANTS REPORT", "seIepParticipants", districtYear, parent,
                                     dataV, headerV, tipsV, widths, colors, "STUDENT INFORMATION", "", false, false );        
                                     
                                  
        } 
                    
           /**
            * Null becomes "" and any other value is trimmed, so database nulls compare equal to
            * blank text throughout.
            */
           public String makeString(String info)
         { 
            if(info == null) { 
                info = ""; 
            } 
            else {
                info = info.trim(); 
            } 
            return info; 
         }
             
    /**
     * Base AWT canvas for a simple chart: reshape derives the plotting area from the font and the
     * padding, and paint draws the title, the min and max labels and the two axes. Items are kept
     * as GraphItem objects for subclasses to draw.
     */
    class Graph extends Canvas {            
        public int top, bottom, left, right;
        int titleHeight, labelWidth;
        FontMetrics fm;
        public int padding = 15;
        String title;
        int min, max;
        Vector items;               
        public Graph(String title, int min, int max) {
            this.title = title;
            this.min = min;
            this.max = max;
            items = new Vector();
        }
            /**
             * top leaves room for the title, and left leaves room for the wider of the min and max
             * labels plus 2 pixels.
             */
            public void reshape(int x, int y, int width, int height) {
            super.reshape(x, y, width, height);
            fm = getFontMetrics(getFont());
            titleHeight = fm.getHeight();
            labelWidth = Math.max(
                    fm.stringWidth(new Integer(min).toString()),
                    fm.stringWidth(new Integer(max).toString()))+2;
            top = padding + titleHeight;
            bottom = size().height - padding;
            left = padding + labelWidth;
            right = size().width - padding;
        }
        public void paint(Graphics g) {
            fm = getFontMetrics(getFont());
            g.drawString(title, (size().width - fm.stringWidth(title)) / 2, top);
            g.drawString(new Integer(min).toString(), padding, bottom);
            g.drawString(new Integer(max).toString(), padding, top + titleHeight);
            g.drawLine(left, top, left, bottom);
            g.drawLine(left, bottom, right, bottom);
        }
        public Dimension preferredSize() {
            return new Dimension(300, 200);
        }
        /**
         * Items are drawn in the order they were added.
         */
        public void addItem(String name, int value, Color col) {
            items.addElement(new GraphItem(name, value, col));
        }
        public void addItem(String name, int value) {
            items.addElement(new GraphItem(name, value, Color.black));
        }
        /**
         * Removes items whose title equals name.
         */
        public void removeItem(String name) {
            for(int i=0; i < items.size(); i++) {
                if(((GraphItem)items.elementAt(i)).title.equals(name)) {
                    items.removeElementAt(i);
                }
            }
        }
    }
    /**
     * Name, value and colour of one bar or slice.
     */
    class GraphItem {
        String title;
        int value;
        Color color;
        public GraphItem(String title, int value, Color color) {
            this.title = title;
            this.value = value;
            this.color = color;

        }
    }
     /**
      * Draws one bar per item across the plotting width, scaled between min and max.
      */
     public class BarChart extends Graph {
        int position, increment;
        public BarChart(String title, int min, int max) {
            super(title, min, max);
        }
        public void paint(Graphics g) {
            super.paint(g);
            // Each bar gets an equal share of the width: 270 pixels and 9 items give 30 pixels
            // each.
            increment = (right - left) / items.size();
            position = left;
            Color temp = g.getColor();
            String topLabel = "";
            String bottomLabel = "";
            for(int i = 0; i < items.size(); i++) {
                GraphItem item = (GraphItem)items.elementAt(i);
                // Maps the value to a y coordinate: with top 30, bottom 185, min 0 and max 10, a
                // value of 4 gives 185 - 4*155/10 = 123.
                int adjustedValue = bottom - ((item.value - min) * (bottom - top)) / (max - min);
                topLabel = "" + item.value;
                bottomLabel  = item.title;
                // The value is centred above the bar, and the title is centred below the axis.
                g.drawString(topLabel, position + (increment - fm.stringWidth(topLabel)) / 2, adjustedValue - 2);
                g.drawString(bottomLabel, position + (increment - fm.stringWidth(bottomLabel)) / 2, bottom + padding);
                g.setColor(item.color);
                g.fillRect(position, adjustedValue, increment, bottom - adjustedValue);
                position = position + increment;
                // Restores the drawing colour so the text keeps its original colour.
                g.setColor(temp);
            }
        }
    }

    
     /**
      * AWT pie chart: addItem keeps a running total, and paint draws each item as a slice
      * proportional to its share of that total, labelled at the middle of its arc.
      */
     public class PieChart extends Canvas {  
                 
        public int top, bottom, left, right;
        int titleHeight;
        FontMetrics fm;
        int padding = 4;
        Point center;
        String title;
        Vector items;
        int totalValue;

        public PieChart() {
            this("");
        }

        public PieChart(String title) {
            this.title = title;
            items = new Vector();
        }

        public void paint(Graphics g) {
            fm = getFontMetrics(getFont());
            Color temp = g.getColor();
            g.drawString(title,
                         (size().width - fm.stringWidth(title)) / 2,
                         titleHeight + padding);
            // Diameter: the smaller side of the area minus the padding and 30 pixels kept for
            // labels.
            int size = Math.min(bottom - top, right - left) - padding - 30;
            int arcX = left + (right - left - size) / 2;
            int arcY = top + (bottom - top - size) / 2;
            int sumTot = 0;
            for(int i = 0; i < items.size(); i++) {
                GraphItem item = (GraphItem)items.elementAt(i);
                // Start angle and extent both come from running sums, so rounding errors never
                // build up: values 1, 1, 1 give slices 0–120, 120–240 and 240–360.
                int degrees = (sumTot * 360) / totalValue;
                               int adjustedValue = ((sumTot+item.value) * 360) / totalValue - degrees;
                g.setColor(item.color);
                g.fillArc(arcX, arcY, size, size, degrees, adjustedValue);
                // The label angle is the slice start plus half its extent (adjustedValue*PI/360 in
                // radians), measured from center and then offset by left and top.
                Point titlePosition = new Point(0, 0);
               // Get the middle point of the arc
                titlePosition.x = (int)(Math.cos(degrees*Math.PI/180+adjustedValue*Math.PI/360)*size/2.0)+center.x+left;
                               titlePosition.y = center.y-(int)(-Math.sin(degrees*Math.PI/180+adjustedValue*Math.PI/360)*size/2.0)+top;
               // adjust label positioning slightly
                if(titlePosition.x <= center.x) {
                    // A label left of centre is shifted by its own width so it ends at the point;
                    // a label below centre drops by one line height.
                    titlePosition.x = titlePosition.x-fm.stringWidth(item.title)-1;
                } else if(titlePosition.x > center.x) {
                    titlePosition.x++;
                }
                if(titlePosition.y > center.y) {
                    titlePosition.y = titlePosition.y + fm.getHeight()+1;
                } else if(titlePosition.y <= center.y) {
                    titlePosition.y--;
                }
                g.setColor(temp);
                g.drawString(item.title, titlePosition.x, titlePosition.y);
                sumTot = sumTot + item.value;
             }
        }

        /**
         * center is relative to the area's top-left corner; paint adds left and top back when it
         * places labels.
         */
        public void reshape(int x, int y, int width, int height) {
            super.reshape(x, y, width, height);
            fm = getFontMetrics(getFont());
            titleHeight = fm.getHeight();
            top = padding * 4 + titleHeight;
            bottom = size().height - padding;
            left = padding;
            right = size().width - padding;
            center = new Point(((right - left) / 2), (bottom - top) / 2);
        }

        /**
         * totalValue grows with each added value and is the divisor in paint.
         */
        public void addItem(String name, int value, Color col) {
            items.addElement(new GraphItem(name, value, col));
            totalValue = totalValue + value;
        }

        public void addItem(String name, int value) {
            items.addElement(new GraphItem(name, value, Color.black));
            totalValue = totalValue + value;
        }

        public void removeItem(String name) {
            for(int i=0; i < items.size(); i++) {
                if(((GraphItem)items.elementAt(i)).title.equals(name)) {
                    items.removeElementAt(i);
                }
            }
        }

        /**
         * Preferred size of 300 by 200, reported through the older AWT hook.
         */
        public Dimension preferredSize() {
            return new Dimension(300, 200);
        }
    }
    
    

}
