/*
 * Builds a Swing panel holding two discipline count tables for one school and school year, filled
 * from SQL counts over the discipline and stu0001 tables, and opens a list of students when a
 * count cell is clicked. getSchool drives each run: TableSetup lays out both tables with
 * placeholder cells, GetSPED sets the EXCLUDE filter, and FillTables calls Query once per cell
 * group and writes the counts into the tables. The first table splits students outside the
 * special-education codes by action category, gender and ethnic column, and adds TOTAL and LEP
 * columns. The second counts IDEA and Section 504 students per category. Year, EXCLUDE and the
 * progress message dm are shared between these methods, so GetSPED has to run before FillTables
 * and before any detail query that reads EXCLUDE.
 */
package pams.sblc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.PAMSButton;
import pams.misc.TableSorter;
import pams.misc.miscTableHide;
import pams.sped.sePrintSPED;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class sblcOCRDiscTab
{

    /**
     * Created once in the constructor from master; every count and detail query in this class goes
     * through its executeQuery.
     */
    private DataLink dlink;
    private Master master;
    /**
     * When true, IDEA membership comes from the specialed tables through EXCLUDE; when false, it
     * comes from the stspec0 to stspec9 code columns of stu0001.
     */
    private boolean useJSPED;
    /**
     * A four-character school year such as "1213": the first two digits give the start year and
     * the last two the end year, so the report window runs from 2012-08-01 (inclusive) to
     * 2013-08-01 (exclusive). A shorter string makes substring throw wherever the window is built.
     */
    private String Year;
    private JPanel panel;
    private JTable listTable;
    private JTable spedTable;
    /**
     * Empty unless GetSPED ran with useJSPED set; after that it holds the SQL text of the
     * specialed query, which Query and showCellClick place inside IN (...) or NOT IN (...).
     */
    private String EXCLUDE;
    /**
     * Comma-separated, single-quoted disidno list built by GetSPED's second query, for example
     * '101','205'.
     */
    private String SPEDEXCLUDE;
    /**
     * Progress message shared by every method; each stage disposes the current message before it
     * creates the next one.
     */
    private DisplayMessage dm;

    /**
     * Only stores the year, the SPED source and master and creates the DataLink; no query runs
     * until getSchool is called.
     */
    public sblcOCRDiscTab(Master master, String SchoolYear, boolean useJSPED)
    {
        dlink = null;
        this.useJSPED = false;
        EXCLUDE = "";
        SPEDEXCLUDE = "";
        Year = SchoolYear;
        this.useJSPED = useJSPED;
        this.master = master;
        dlink = new DataLink(master);
    }

    public JTable getListTable()
    {
        return listTable;
    }

    public JTable getSpedTable()
    {
        return spedTable;
    }

    /**
     * Runs one full report for a school and returns a new panel. TableSetup has to come first
     * because it creates listTable and spedTable, which FillTables writes into. GetSPED has to
     * come before FillTables because Query reads the EXCLUDE value that GetSPED sets. Each call
     * builds fresh tables, so no cell carries over from a previous school.
     */
    public JPanel getSchool(String SchoolNumber)
    {
        // This message covers only the table layout; it is disposed before GetSPED and FillTables
        // open their own messages.
        dm = new DisplayMessage("sblcOCRDiscipline", "Running for School #" + SchoolNumber);
        TableSetup(SchoolNumber);
        dm.dispose();
        GetSPED(SchoolNumber);
        FillTables(SchoolNumber);
        return panel;
    }

    /**
     * With useJSPED set, fills EXCLUDE and SPEDEXCLUDE for the current Year. Otherwise it clears
     * EXCLUDE, so Query and showCellClick fall back to the stspec code lists. Each query's failure
     * is printed and the method carries on, so EXCLUDE still ends as the query text even when the
     * list loop failed.
     */
    private void GetSPED(String School)
    {
        if(useJSPED)
        {
            dm = new DisplayMessage("sblcOCRDiscipline", "Getting SPED Student List for School #" + School);
            String SPEDSQL = "";
            try
            {
                // Reset so that ids from an earlier school or click are not appended to the new
                // list.
                EXCLUDE = "";
                String STARTDATE = "'20" + Year.substring(0, 2) + "-08-01'";
                // With Year "1213" this yields '2013-08-01'. A program exit or service termination
                // dated on or after it still counts as active, so a student who was served through
                // the end of the year is included.
                String ENDDATE = "'20" + Year.substring(2, 4) + "-08-01'";
                // Selects each distinct sesidno whose program has no exit date or exits on or
                // after ENDDATE, whose seextendedprimeexcept is neither '24;' nor '99;', and who
                // has at least one service row with no termination date or one on or after
                // ENDDATE.
                SPEDSQL = "SELECT DISTINCT specialed.sesidno FROM specialed,specialedservices WHERE  ((specialed.seprogexitdate is null) or (specialed.seprogexitdate is not null and specialed.seprogexitdate >=" + ENDDATE + ")) and (specialed.seextendedprimeexcept != '24;' " + "and specialed.seextendedprimeexcept !='99;') and specialed.sesidno = specialedservices.sesidno and (specialedservices.seservterminationdate " + "is null or specialedservices.seservterminationdate >=" + ENDDATE + ") order by specialed.sesidno";
                System.out.println("SPED SQL: " + SPEDSQL);
                ResultSet SPEDrs = dlink.executeQuery(SPEDSQL, true);
                // beforeFirst rewinds the cursor, which only works if DataLink returns a
                // scrollable result set. A null id becomes an empty string, so the list keeps one
                // entry per row.
                for(SPEDrs.beforeFirst(); SPEDrs.next();)
                {
                    String name = SPEDrs.getString("sesidno");
                    if(name != null)
                        name = name.trim();
                    else
                        name = "";
                    // The first id gets no leading comma: ids 101 then 205 give '101','205'.
                    if(EXCLUDE.equals(""))
                        EXCLUDE = "'" + name + "'";
                    else
                        EXCLUDE = EXCLUDE + ",'" + name + "'";
                }

                SPEDrs.close();
            }
            catch(Exception eieieo)
            {
                dm.dispose();
                System.out.println("Exception " + eieieo);
            }
            try
            {
                // The SPED student query itself is used as the IN (...) subquery
                EXCLUDE = SPEDSQL;
                SPEDEXCLUDE = "";
                // Keeps only SPED students who have a discipline record inside the year window and
                // whose didays, read as a number, is above 10.
                String SPEDQuery = "SELECT DISTINCT disidno FROM discipline where (dirdate >= '20" + Year.substring(0, 2) + "-08-01') " + "AND (dirdate < '20" + Year.substring(2, 4) + "-08-01') " + "AND disidno IN (" + EXCLUDE + ") " + "and (didays is not null and to_number(didays,'00') >'10') " + "ORDER BY disidno";
                System.out.println("GetSPED.SPEDQuery: " + SPEDQuery);
                ResultSet SPEDrs = dlink.executeQuery(SPEDQuery, false);
                for(SPEDrs.beforeFirst(); SPEDrs.next();)
                {
                    String name = SPEDrs.getString("disidno");
                    if(name != null)
                        name = name.trim();
                    else
                        name = "";
                    // Built the same way as the first list; the first id has no leading comma.
                    if(SPEDEXCLUDE.equals(""))
                        SPEDEXCLUDE = "'" + name + "'";
                    else
                        SPEDEXCLUDE = SPEDEXCLUDE + ",'" + name + "'";
                }

                SPEDrs.close();
            }
            catch(Exception eieio)
            {
                eieio.printStackTrace();
                dm.dispose();
                System.out.println("Exception " + eieio);
            }
            // Reached on both the success and the failure paths of the two queries, so the message
            // closes in either case.
            dm.dispose();
        } else
        {
            // An empty EXCLUDE tells Query and showCellClick to use the stspec code columns
            // instead of the specialed subquery.
            EXCLUDE = "";
        }
    }

    /**
     * Creates the panel and both tables with label columns and placeholder values. The mouse
     * listeners capture School, so a later click queries the same school that was rendered.
     */
    private void TableSetup(String School)
    {
        panel = new JPanel();
        // Axis 1 is BoxLayout.Y_AXIS, so the labels and scroll panes stack vertically in the order
        // they are added.
        panel.setLayout(new BoxLayout(panel, 1));
        panel.setBackground(new Color(102, 153, 153));
        Vector headers = new Vector(1, 1);
        headers.add("Number of Students");
        headers.add("Sex");
        headers.add("American Indian");
        headers.add("Asian");
        headers.add("Hispanic");
        headers.add("Black");
        headers.add("White");
        headers.add("TOTAL");
        headers.add("LEP");
        Vector spedheaders = new Vector(1, 1);
        spedheaders.add("Number of Students");
        spedheaders.add("I.D.E.A.");
        spedheaders.add("Section 504");
        Vector temprows = new Vector(1, 1);
        Vector dummyv = new Vector(1, 1);
        // Eight rows, a male and a female row for each of four action categories, in the same
        // order that FillTables and showCellClick use: even rows are male, odd rows are female.
        // Every cell starts as "0", so any group the count query does not return shows zero.
        for(int hh = 0; hh < 8; hh++)
        {
            dummyv = new Vector(1, 1);
            for(int ii = 0; ii < headers.size(); ii++)
                dummyv.addElement("0");

            temprows.addElement(dummyv);
        }

        listTable = new JTable(temprows, headers);
        listTable.setValueAt("Corporal Punishment", 0, 0);
        // A ditto mark under each category label shows that the female row belongs to the same
        // category as the row above it.
        listTable.setValueAt("\"", 1, 0);
        listTable.setValueAt("Out of School Suspension", 2, 0);
        listTable.setValueAt("\"", 3, 0);
        listTable.setValueAt("Expulsion", 4, 0);
        listTable.setValueAt("\"", 5, 0);
        listTable.setValueAt("Expulsion w/Cessation", 6, 0);
        listTable.setValueAt("\"", 7, 0);
        listTable.setValueAt("M", 0, 1);
        listTable.setValueAt("M", 2, 1);
        listTable.setValueAt("M", 4, 1);
        listTable.setValueAt("M", 6, 1);
        listTable.setValueAt("F", 1, 1);
        listTable.setValueAt("F", 3, 1);
        listTable.setValueAt("F", 5, 1);
        listTable.setValueAt("F", 7, 1);
        listTable.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent me)
            {
                JTable temp = (JTable)me.getSource();
                // The selection is read before it is cleared, because the click itself selected
                // the cell. Only columns 2 to 8 (the ethnic columns, TOTAL and LEP) open the
                // detail list; the label and Sex columns do nothing.
                int row = temp.getSelectedRow();
                int col = temp.getSelectedColumn();
                temp.getSelectionModel().clearSelection();
                if(col > 1)
                    showCellClick(false, row, col, School);
            }
        });
        temprows = new Vector(1, 1);
        // Three rows, one per SPED category. These cells start empty rather than "0", so a block
        // whose query fails stays blank instead of showing a zero.
        for(int hh = 0; hh < 3; hh++)
        {
            dummyv = new Vector(1, 1);
            for(int ii = 0; ii < spedheaders.size(); ii++)
                dummyv.addElement("");

            temprows.addElement(dummyv);
        }

        spedTable = new JTable(temprows, spedheaders);
        spedTable.setValueAt("A. Corporal Punishment", 0, 0);
        spedTable.setValueAt("B. Long-term suspension/expulsion: non-cessation", 1, 0);
        spedTable.setValueAt("C. Long-term suspension/expulsion: cessation", 2, 0);
        spedTable.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent me)
            {
                JTable temp = (JTable)me.getSource();
                int row = temp.getSelectedRow();
                int col = temp.getSelectedColumn();
                temp.getSelectionModel().clearSelection();
                // Column 1 is IDEA and column 2 is Section 504; showCellClick picks its student
                // filter from that column.
                if(col > 0)
                    showCellClick(true, row, col, School);
            }
        });
        listTable.setPreferredScrollableViewportSize(new Dimension(600, 350));
        // Auto-resize is off so that the fixed widths from setColumnWidth hold instead of being
        // stretched to fill the viewport.
        listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        spedTable.setPreferredScrollableViewportSize(new Dimension(600, 350));
        spedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        panel.add(new JLabel("Table 8:  Discipline of Students without Disabilities"));
        panel.add(new JScrollPane(listTable));
        panel.add(new JLabel("Table 9:  Discipline of students WITH Disabilities"));
        panel.add(new JScrollPane(spedTable));
        // setColumnWidth runs here and again at the end of FillTables.
        setColumnWidth();
    }

    /**
     * Locks each column to a fixed width by giving it the same minimum, maximum and preferred
     * width, and centres every cell. The arrays are indexed by column number, so they need at
     * least as many entries as the headers built in TableSetup (nine and three). A new column
     * added without a new width throws ArrayIndexOutOfBoundsException.
     */
    private void setColumnWidth()
    {
        int NonSPED[] = {
            200, 30, 100, 100, 100, 100, 100, 50, 40
        };
        for(int j = 0; j < listTable.getColumnCount(); j++)
        {
            // Each column gets its own renderer, so changing one column's renderer later does not
            // affect the others.
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            TableColumn column = listTable.getColumnModel().getColumn(j);
            column.setMinWidth(NonSPED[j]);
            column.setMaxWidth(NonSPED[j]);
            column.setPreferredWidth(NonSPED[j]);
            renderer.setHorizontalAlignment(SwingConstants.CENTER);
            column.setCellRenderer(renderer);
        }

        int SPED[] = {
            300, 80, 80
        };
        for(int j = 0; j < spedTable.getColumnCount(); j++)
        {
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            TableColumn column = spedTable.getColumnModel().getColumn(j);
            column.setMinWidth(SPED[j]);
            column.setMaxWidth(SPED[j]);
            column.setPreferredWidth(SPED[j]);
            renderer.setHorizontalAlignment(SwingConstants.CENTER);
            column.setCellRenderer(renderer);
        }

    }

    /**
     * Builds and runs one count query. sped is "", "IDEA" or "504"; SISCode chooses disisaction
     * over the diadact action codes; lep groups by gender only and keeps only stenglishprof '02'.
     * Returns null when the query throws; callers then fail on rs.beforeFirst(), which their
     * catch ends.
     */
    private ResultSet Query(String School, String sped, boolean SISCode, boolean lep, String NonBusCode, String BusCode)
    {
        ResultSet tmpRS = null;
        String SQL_Select = "";
        // LEP queries drop stethnic so the result has one row per gender, which is all FillTables
        // reads for column 8.
        if(lep)
            SQL_Select = "SELECT stgender, count(distinct disidno) as total ";
        else
            SQL_Select = "SELECT stgender, stethnic, count(distinct disidno) as total ";
        // count(distinct disidno) counts students, not incidents: a student with three matching
        // records in one group adds 1. The school has to match on both the student row and the
        // discipline row. For Year "1213" the window is dirdate from 2012-08-01 up to but not
        // including 2013-08-01.
        SQL_Select = SQL_Select + "FROM discipline, stu0001 WHERE styear = '" + Year + "' " + "AND stschool = '" + School + "' " + "and stschool = dischool " + "AND stsidno = disidno " + "AND (dirdate >= '20" + Year.substring(0, 2) + "-08-01') " + "AND (dirdate < '20" + Year.substring(2, 4) + "-08-01') ";
        if(sped.equalsIgnoreCase("504"))
        {
            // Section 504 students are those with AD1, AD2 or AD3 in any of the ten stspec columns
            // whose didays is null, empty or above 10.
            SQL_Select = SQL_Select + "and (didays is null or didays::text ='' or to_number(didays,'00') >'10') AND (stspec0 IN ('AD1','AD2','AD3') OR stspec1 IN ('AD1','AD2','AD3') OR stspec2 IN ('AD1','AD2','AD3') OR stspec3 IN ('AD1','AD2','AD3') OR stspec4 IN ('AD1','AD2','AD3') OR stspec5 IN ('AD1','AD2','AD3') OR stspec6 IN ('AD1','AD2','AD3') OR stspec7 IN ('AD1','AD2','AD3') OR stspec8 IN ('AD1','AD2','AD3') OR stspec9 IN ('AD1','AD2','AD3')) ";
        } else
        if(sped.equalsIgnoreCase("IDEA"))
        {
            if(useJSPED)
            {
                // EXCLUDE holds the specialed query text here, so the IN clause runs it as a
                // subquery. When EXCLUDE is empty, IN ('') keeps only records whose disidno is an
                // empty string.
                if(!EXCLUDE.equals(""))
                    SQL_Select = SQL_Select + "AND disidno IN (" + EXCLUDE + ") " + "and (didays is null or didays::text ='' or to_number(didays,'00') >'10') ";
                else
                    SQL_Select = SQL_Select + "AND disidno IN ('') ";
            } else
            {
                // Without JSPED, an IDEA student is one whose stspec columns hold any of the
                // listed codes. Unlike the other SPED branches, this one adds no didays condition.
                SQL_Select = SQL_Select + "AND (stspec0 IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB') OR stspec1 IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB') OR stspec2 IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB') OR stspec3 IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB') OR stspec4 IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB') OR stspec5 IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB') OR stspec6 IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB') OR stspec7 IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB') OR stspec8 IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB') OR stspec9 IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB')) ";
            }
        } else
        if(useJSPED)
        {
            // For non-SPED counts with JSPED, everyone returned by the specialed query is removed.
            // With an empty EXCLUDE no student filter is added at all.
            if(!EXCLUDE.equals(""))
                SQL_Select = SQL_Select + "AND disidno NOT IN (" + EXCLUDE + ") ";
        } else
        {
            // For non-SPED counts without JSPED, every stspec column has to be null or outside
            // both the IDEA and the 504 code lists, so a code from either list in any column
            // leaves the student out.
            SQL_Select = SQL_Select + "AND (stspec0 IS NULL OR stspec0 NOT IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB','AD1','AD2','AD3')) AND (stspec1 IS NULL OR stspec1 NOT IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB','AD1','AD2','AD3')) AND (stspec2 IS NULL OR stspec2 NOT IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB','AD1','AD2','AD3')) AND (stspec3 IS NULL OR stspec3 NOT IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB','AD1','AD2','AD3')) AND (stspec4 IS NULL OR stspec4 NOT IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB','AD1','AD2','AD3')) AND (stspec5 IS NULL OR stspec5 NOT IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB','AD1','AD2','AD3')) AND (stspec6 IS NULL OR stspec6 NOT IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB','AD1','AD2','AD3')) AND (stspec7 IS NULL OR stspec7 NOT IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB','AD1','AD2','AD3')) AND (stspec8 IS NULL OR stspec8 NOT IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB','AD1','AD2','AD3')) AND (stspec9 IS NULL OR stspec9 NOT IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB','AD1','AD2','AD3')) ";
        }
        // This branch wins over SISCode: a SPED call with an empty BusCode filters on a
        // disisaction group no matter what SISCode is. FillTables' last 504 call passes SISCode
        // false with "3" and "" and still gets disisaction in ('2','3'). A SPED call that passes a
        // BusCode, such as the "12"/"14" calls, falls through to the diadact branch.
        if((sped.equalsIgnoreCase("IDEA") || sped.equalsIgnoreCase("504")) && BusCode.equals(""))
        {
            // Only "5" selects the 4 to 7 group; any other code, "3" included, selects the 2 to 3
            // group.
            if(NonBusCode.equals("5"))
                SQL_Select = SQL_Select + "and (disisaction in ('4','5','6','7')) ";
            else
                SQL_Select = SQL_Select + "and (disisaction in ('2','3')) ";
        } else
        if(SISCode)
        {
            // NonBusCode "3" with BusCode "5" gives disisaction = '5' OR disisaction = '3'.
            // NonBusCode "3" with BusCode "" gives disisaction = '3' alone.
            if(BusCode.equals(""))
                SQL_Select = SQL_Select + "AND (disisaction = '" + NonBusCode + "') ";
            else
                SQL_Select = SQL_Select + "AND (disisaction = '" + BusCode + "' OR disisaction = '" + NonBusCode + "') ";
        } else
        {
            // The dibus flag decides which code has to appear in any of diadact1 to diadact4:
            // NonBusCode when dibus is null or not 'Y', BusCode when dibus is 'Y'.
            SQL_Select = SQL_Select + "AND (((dibus IS NULL OR dibus <> 'Y') AND (diadact1 = '" + NonBusCode + "' OR diadact2 = '" + NonBusCode + "' OR diadact3 = '" + NonBusCode + "' OR diadact4 = '" + NonBusCode + "')) " + "OR (dibus = 'Y' AND (diadact1 = '" + BusCode + "' OR diadact2 = '" + BusCode + "' OR diadact3 = '" + BusCode + "' OR diadact4 = '" + BusCode + "'))) ";
        }
        if(lep)
            SQL_Select = SQL_Select + "AND stenglishprof = '02' GROUP BY stgender";
        else
            SQL_Select = SQL_Select + "GROUP BY stgender, stethnic";
        try
        {
            System.out.println("runQuery.Query = " + SQL_Select);
            tmpRS = dlink.executeQuery(SQL_Select, false);
        }
        catch(SQLException e)
        {
            System.out.println("SQL Exception: " + e);
        }
        return tmpRS;
    }

    /**
     * Fills every cell: four non-SPED categories, each with an ethnicity breakdown and an LEP
     * count, then the three SPED rows for IDEA and 504. Each block catches its own exceptions,
     * so a failing block leaves its remaining cells as they were.
     */
    private void FillTables(String School)
    {
        dm = new DisplayMessage("sblcOCRDiscipline", "Getting Corporal Punishment statistics for Non-SPED Students at School #" + School);
        try
        {
            // Rows 0 and 1 use the diadact code pair "12"/"14", the same pair showCellClick adds
            // for those rows.
            ResultSet rs = Query(School, "", false, false, "12", "14");
            int mtotal = 0;
            int ftotal = 0;
            for(rs.beforeFirst(); rs.next();)
            {
                int row = 0;
                int col = 0;
                // A null gender or ethnic value throws here, and the catch below then ends this
                // block.
                String gender = rs.getString("stgender").trim();
                int ethnic = Integer.parseInt(rs.getString("stethnic").trim());
                int num = rs.getInt("total");
                // Any gender other than "M", a blank one included, is counted in the female row.
                if(gender.equals("M"))
                {
                    row = 0;
                    mtotal += num;
                } else
                {
                    row = 1;
                    ftotal += num;
                }
                // ethnic code to table column
                switch(ethnic)
                {
                case 0:
                    col = 6;
                    break;

                case 1:
                    col = 5;
                    break;

                case 2:
                    col = 4;
                    break;

                case 3:
                    col = 3;
                    break;

                case 4:
                    col = 2;
                    break;
                }
                // Each gender and ethnic pair appears once in the GROUP BY result, so each cell is
                // set once and not added to. Codes 4, 3, 2, 1 and 0 fill the American Indian,
                // Asian, Hispanic, Black and White columns. For example, male groups (ethnic 0,
                // count 3) and (ethnic 2, count 2) put "3" in column 6, "2" in column 4 and "5" in
                // TOTAL.
                listTable.setValueAt(String.valueOf(num), row, col);
            }

            // TOTAL is written only after the loop ends. If a row throws partway through, the
            // TOTAL cells keep "0" while some ethnic cells may already be set.
            listTable.setValueAt(String.valueOf(mtotal), 0, 7);
            listTable.setValueAt(String.valueOf(ftotal), 1, 7);
            rs.close();
        }
        catch(Exception a)
        {
            System.out.println("Error Processing Result Set " + a);
        }
        try
        {
            // LEP pass: the same filters with lep set, so the query groups by gender only and its
            // totals go into column 8.
            ResultSet rs = Query(School, "", false, true, "12", "14");
            int mtotal = 0;
            int ftotal = 0;
            for(rs.beforeFirst(); rs.next();)
            {
                String gender = rs.getString("stgender").trim();
                int num = rs.getInt("total");
                if(gender.equals("M"))
                    mtotal += num;
                else
                    ftotal += num;
            }

            listTable.setValueAt(String.valueOf(mtotal), 0, 8);
            listTable.setValueAt(String.valueOf(ftotal), 1, 8);
            rs.close();
        }
        catch(Exception a)
        {
            System.out.println("Error Processing Result Set " + a);
        }
        dm.dispose();
        dm = new DisplayMessage("sblcOCRDiscipline", "Getting Suspension statistics for Non-SPED Students at School #" + School);
        try
        {
            // Rows 2 and 3 use the diadact code pair "09"/"08", which matches what showCellClick
            // adds for those rows.
            ResultSet rs = Query(School, "", false, false, "09", "08");
            int mtotal = 0;
            int ftotal = 0;
            for(rs.beforeFirst(); rs.next();)
            {
                int row = 0;
                int col = 0;
                String gender = rs.getString("stgender").trim();
                int ethnic = Integer.parseInt(rs.getString("stethnic").trim());
                int num = rs.getInt("total");
                if(gender.equals("M"))
                {
                    row = 2;
                    mtotal += num;
                } else
                {
                    row = 3;
                    ftotal += num;
                }
                switch(ethnic)
                {
                case 0:
                    col = 6;
                    break;

                case 1:
                    col = 5;
                    break;

                case 2:
                    col = 4;
                    break;

                case 3:
                    col = 3;
                    break;

                case 4:
                    col = 2;
                    break;
                }
                listTable.setValueAt(String.valueOf(num), row, col);
            }

            listTable.setValueAt(String.valueOf(mtotal), 2, 7);
            listTable.setValueAt(String.valueOf(ftotal), 3, 7);
            rs.close();
        }
        catch(Exception a)
        {
            System.out.println("Error Processing Result Set " + a);
        }
        try
        {
            ResultSet rs = Query(School, "", false, true, "09", "08");
            int mtotal = 0;
            int ftotal = 0;
            for(rs.beforeFirst(); rs.next();)
            {
                String gender = rs.getString("stgender").trim();
                int num = rs.getInt("total");
                if(gender.equals("M"))
                    mtotal += num;
                else
                    ftotal += num;
            }

            listTable.setValueAt(String.valueOf(mtotal), 2, 8);
            listTable.setValueAt(String.valueOf(ftotal), 3, 8);
            rs.close();
        }
        catch(Exception a)
        {
            System.out.println("Error Processing Result Set " + a);
        }
        dm.dispose();
        dm = new DisplayMessage("sblcOCRDiscipline", "Getting Total Expulsion statistics for Non-SPED Students at School #" + School);
        try
        {
            // SISCode with "3" and "5" gives disisaction '5' or '3' for rows 4 and 5, the same
            // codes showCellClick uses for these rows.
            ResultSet rs = Query(School, "", true, false, "3", "5");
            int mtotal = 0;
            int ftotal = 0;
            for(rs.beforeFirst(); rs.next();)
            {
                int row = 0;
                int col = 0;
                String gender = rs.getString("stgender").trim();
                int ethnic = Integer.parseInt(rs.getString("stethnic").trim());
                int num = rs.getInt("total");
                if(gender.equals("M"))
                {
                    row = 4;
                    mtotal += num;
                } else
                {
                    row = 5;
                    ftotal += num;
                }
                switch(ethnic)
                {
                case 0:
                    col = 6;
                    break;

                case 1:
                    col = 5;
                    break;

                case 2:
                    col = 4;
                    break;

                case 3:
                    col = 3;
                    break;

                case 4:
                    col = 2;
                    break;
                }
                listTable.setValueAt(String.valueOf(num), row, col);
            }

            listTable.setValueAt(String.valueOf(mtotal), 4, 7);
            listTable.setValueAt(String.valueOf(ftotal), 5, 7);
            rs.close();
        }
        catch(Exception a)
        {
            System.out.println("Error Processing Result Set " + a);
        }
        try
        {
            ResultSet rs = Query(School, "", true, true, "3", "5");
            int mtotal = 0;
            int ftotal = 0;
            for(rs.beforeFirst(); rs.next();)
            {
                String gender = rs.getString("stgender").trim();
                int num = rs.getInt("total");
                if(gender.equals("M"))
                    mtotal += num;
                else
                    ftotal += num;
            }

            listTable.setValueAt(String.valueOf(mtotal), 4, 8);
            listTable.setValueAt(String.valueOf(ftotal), 5, 8);
            rs.close();
        }
        catch(Exception a)
        {
            System.out.println("Error Processing Result Set " + a);
        }
        dm.dispose();
        dm = new DisplayMessage("sblcOCRDiscipline", "Getting Expulsion w/Cessation statistics for Non-SPED Students at School #" + School);
        try
        {
            // SISCode with an empty BusCode gives disisaction = '3' only, so the students counted
            // in rows 6 and 7 are a subset of those in rows 4 and 5.
            ResultSet rs = Query(School, "", true, false, "3", "");
            int mtotal = 0;
            int ftotal = 0;
            for(rs.beforeFirst(); rs.next();)
            {
                int row = 0;
                int col = 0;
                String gender = rs.getString("stgender").trim();
                int ethnic = Integer.parseInt(rs.getString("stethnic").trim());
                int num = rs.getInt("total");
                if(gender.equals("M"))
                {
                    row = 6;
                    mtotal += num;
                } else
                {
                    row = 7;
                    ftotal += num;
                }
                switch(ethnic)
                {
                case 0:
                    col = 6;
                    break;

                case 1:
                    col = 5;
                    break;

                case 2:
                    col = 4;
                    break;

                case 3:
                    col = 3;
                    break;

                case 4:
                    col = 2;
                    break;
                }
                listTable.setValueAt(String.valueOf(num), row, col);
            }

            listTable.setValueAt(String.valueOf(mtotal), 6, 7);
            listTable.setValueAt(String.valueOf(ftotal), 7, 7);
            rs.close();
        }
        catch(Exception a)
        {
            System.out.println("Error Processing Result Set " + a);
        }
        try
        {
            ResultSet rs = Query(School, "", true, true, "3", "");
            int mtotal = 0;
            int ftotal = 0;
            for(rs.beforeFirst(); rs.next();)
            {
                String gender = rs.getString("stgender").trim();
                int num = rs.getInt("total");
                if(gender.equals("M"))
                    mtotal += num;
                else
                    ftotal += num;
            }

            listTable.setValueAt(String.valueOf(mtotal), 6, 8);
            listTable.setValueAt(String.valueOf(ftotal), 7, 8);
            rs.close();
        }
        catch(Exception a)
        {
            System.out.println("Error Processing Result Set " + a);
        }
        dm.dispose();
        dm = new DisplayMessage("sblcOCRDiscipline", "Getting Corporal Punishment statistics for SPED Students at School #" + School);
        try
        {
            // SPED counts fold every gender and ethnic group into one cell. A BusCode is passed
            // here, so Query uses the diadact branch rather than a disisaction group.
            ResultSet rs = Query(School, "IDEA", false, false, "12", "14");
            int total = 0;
            for(rs.beforeFirst(); rs.next();)
            {
                int num = rs.getInt("total");
                total += num;
            }

            spedTable.setValueAt(String.valueOf(total), 0, 1);
            rs.close();
        }
        catch(Exception a)
        {
            System.out.println("Error Processing Result Set " + a);
        }
        System.out.println("corporal punishment for 504");
        try
        {
            ResultSet rs = Query(School, "504", false, false, "12", "14");
            int total = 0;
            for(rs.beforeFirst(); rs.next();)
            {
                int num = rs.getInt("total");
                total += num;
            }

            spedTable.setValueAt(String.valueOf(total), 0, 2);
            rs.close();
        }
        catch(Exception a)
        {
            System.out.println("Error Processing Result Set " + a);
        }
        dm.dispose();
        dm = new DisplayMessage("sblcOCRDiscipline", "Getting Expulsion without Cessation statistics for SPED Students at School #" + School);
        try
        {
            // IDEA with NonBusCode "5" and no BusCode gives disisaction in ('4','5','6','7').
            ResultSet rs = Query(School, "IDEA", true, false, "5", "");
            int total = 0;
            for(rs.beforeFirst(); rs.next();)
            {
                int num = rs.getInt("total");
                total += num;
            }

            spedTable.setValueAt(String.valueOf(total), 1, 1);
            rs.close();
        }
        catch(Exception a)
        {
            System.out.println("Error Processing Result Set " + a);
        }
        try
        {
            // Section 504 counterpart of the call above, with the same disisaction group 4 to 7.
            ResultSet rs = Query(School, "504", true, false, "5", "");
            int total = 0;
            for(rs.beforeFirst(); rs.next();)
            {
                int num = rs.getInt("total");
                total += num;
            }

            spedTable.setValueAt(String.valueOf(total), 1, 2);
            rs.close();
        }
        catch(Exception a)
        {
            System.out.println("Error Processing Result Set " + a);
        }
        dm.dispose();
        dm = new DisplayMessage("sblcOCRDiscipline", "Getting Expulsion w/Cessation statistics for SPED Students at School #" + School);
        try
        {
            // NonBusCode "3" with no BusCode gives disisaction in ('2','3').
            ResultSet rs = Query(School, "IDEA", true, false, "3", "");
            int total = 0;
            for(rs.beforeFirst(); rs.next();)
            {
                int num = rs.getInt("total");
                total += num;
            }

            spedTable.setValueAt(String.valueOf(total), 2, 1);
            rs.close();
        }
        catch(Exception a)
        {
            System.out.println("Error Processing Result Set " + a);
        }
        try
        {
            // SISCode is false here, but that does not change the result: sped "504" with an empty
            // BusCode takes the disisaction branch, so this filter matches the IDEA call above.
            ResultSet rs = Query(School, "504", false, false, "3", "");
            int total = 0;
            for(rs.beforeFirst(); rs.next();)
            {
                int num = rs.getInt("total");
                total += num;
            }

            spedTable.setValueAt(String.valueOf(total), 2, 2);
            rs.close();
        }
        catch(Exception a)
        {
            System.out.println("Error Processing Result Set " + a);
        }
        dm.dispose();
        // Reapplies the fixed widths and centred renderers once every cell has been filled.
        setColumnWidth();
    }

    /**
     * Opens a dialog listing the students behind a clicked count. The filters are rebuilt here by
     * hand from spedtable, row and col, so any change to the codes in Query or FillTables has to
     * be repeated here for the list to match the count.
     */
    private void showCellClick(final boolean spedtable, final int row, final int col, final String SchoolNumber)
    {
        System.out.println("in showCellClick()");
        System.out.println("row:" + row + " col:" + col);
        final JDialog sccDialog = new JDialog();
        sccDialog.setTitle("Report Detail");
        // Closing the window frees the dialog, just as the Okay button does.
        sccDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        sccDialog.setSize(new Dimension(480, 300));
        Container sccCon = sccDialog.getContentPane();
        JPanel sccTableP = new JPanel();
        sccTableP.setBackground(new Color(102, 153, 153));
        JPanel sccButP = new JPanel();
        sccButP.setBackground(new Color(102, 153, 153));
        sccCon.setLayout(new BorderLayout());
        sccCon.setBackground(new Color(102, 153, 153));
        sccCon.add(sccTableP, "Center");
        sccCon.add(sccButP, "South");
        PAMSButton sccOkayB = new PAMSButton("      Okay      ");
        sccOkayB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                System.out.println("Dispose - sccDialog");
                sccDialog.dispose();
            }
        });
        sccButP.add(sccOkayB);
        PAMSButton sccPrintB = new PAMSButton("      Print     ");
        sccButP.add(sccPrintB);
        Vector sccRow = new Vector(1, 1);
        ResultSet sccRS = null;
        try
        {
            // Uses the same student and discipline join, school and date window as Query, but
            // returns one row per distinct last name, first name and student id instead of a
            // count.
            String SQL_Select = "SELECT DISTINCT ON (stlname, stfname, stsidno) stlname, stfname, stmidname, stsidno, stgrade, stethnic FROM discipline, stu0001 WHERE styear = '" + Year + "' " + "AND stschool = '" + SchoolNumber + "' " + "and stschool = dischool " + "AND stsidno = disidno " + "AND (dirdate >= '20" + Year.substring(0, 2) + "-08-01') " + "AND (dirdate < '20" + Year.substring(2, 4) + "-08-01') ";
            // In the SPED table, column 2 is Section 504, with the same AD codes and didays
            // condition as Query.
            if(spedtable && col == 2)
            {
                SQL_Select = SQL_Select + "and (didays is null or didays::text ='' or to_number(didays,'00') >'10') AND (stspec0 IN ('AD1','AD2','AD3') OR stspec1 IN ('AD1','AD2','AD3') OR stspec2 IN ('AD1','AD2','AD3') OR stspec3 IN ('AD1','AD2','AD3') OR stspec4 IN ('AD1','AD2','AD3') OR stspec5 IN ('AD1','AD2','AD3') OR stspec6 IN ('AD1','AD2','AD3') OR stspec7 IN ('AD1','AD2','AD3') OR stspec8 IN ('AD1','AD2','AD3') OR stspec9 IN ('AD1','AD2','AD3')) ";
            } else
            if(spedtable && col == 1)
            {
                if(useJSPED)
                {
                    // GetSPED runs again so that EXCLUDE is set for this school and year before
                    // the IN clause uses it. It opens and closes its own progress message.
                    GetSPED(SchoolNumber);
                    SQL_Select = SQL_Select + "and (didays is null or didays::text ='' or to_number(didays,'00') >'10') ";
                    if(!EXCLUDE.equals(""))
                        SQL_Select = SQL_Select + "AND disidno IN (" + EXCLUDE + ") ";
                    else
                        SQL_Select = SQL_Select + "AND disidno IN ('') ";
                } else
                {
                    SQL_Select = SQL_Select + "AND (stspec0 IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB') OR stspec1 IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB') OR stspec2 IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB') OR stspec3 IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB') OR stspec4 IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB') OR stspec5 IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB') OR stspec6 IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB') OR stspec7 IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB') OR stspec8 IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB') OR stspec9 IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB')) ";
                }
            } else
            if(useJSPED)
            {
                // Every click in the non-SPED table gets the same student filter as Query's
                // non-SPED branch: the specialed students are excluded, or nothing is added when
                // EXCLUDE is empty.
                if(!EXCLUDE.equals(""))
                    SQL_Select = SQL_Select + "AND disidno NOT IN (" + EXCLUDE + ") ";
            } else
            {
                SQL_Select = SQL_Select + "AND (stspec0 IS NULL OR stspec0 NOT IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB','AD1','AD2','AD3')) AND (stspec1 IS NULL OR stspec1 NOT IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB','AD1','AD2','AD3')) AND (stspec2 IS NULL OR stspec2 NOT IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB','AD1','AD2','AD3')) AND (stspec3 IS NULL OR stspec3 NOT IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB','AD1','AD2','AD3')) AND (stspec4 IS NULL OR stspec4 NOT IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB','AD1','AD2','AD3')) AND (stspec5 IS NULL OR stspec5 NOT IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB','AD1','AD2','AD3')) AND (stspec6 IS NULL OR stspec6 NOT IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB','AD1','AD2','AD3')) AND (stspec7 IS NULL OR stspec7 NOT IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB','AD1','AD2','AD3')) AND (stspec8 IS NULL OR stspec8 NOT IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB','AD1','AD2','AD3')) AND (stspec9 IS NULL OR stspec9 NOT IN ('RA','RC','RE','RI','RS','SE','SE1','SE2','GT','HB','AD1','AD2','AD3')) ";
            }
            if(spedtable)
            {
                // SPED rows map to the same action filters as FillTables: row 0 the "12"/"14"
                // diadact pair, row 1 disisaction 4 to 7, row 2 disisaction 2 to 3. Gender and
                // ethnic code are not filtered here.
                switch(row)
                {
                case 0:
                    SQL_Select = SQL_Select + "AND (((dibus IS NULL OR dibus <> 'Y') AND (diadact1 = '12' OR diadact2 = '12' OR diadact3 = '12' OR diadact4 = '12')) OR (dibus = 'Y' AND (diadact1 = '14' OR diadact2 = '14' OR diadact3 = '14' OR diadact4 = '14'))) ";
                    break;

                case 1:
                    SQL_Select = SQL_Select + "AND (disisaction in ('4','5','6','7')) ";
                    break;

                case 2:
                    SQL_Select = SQL_Select + "AND (disisaction in ('2','3')) ";
                    break;
                }
            } else
            {
                // Columns 2 to 6 filter on the ethnic code in reverse order, matching FillTables'
                // mapping, and column 8 filters on LEP. Column 7 (TOTAL) adds no filter, so it
                // lists students of every ethnic code.
                if(col > 1)
                    switch(col)
                    {
                    case 2:
                        SQL_Select = SQL_Select + " AND stethnic='4' ";
                        break;

                    case 3:
                        SQL_Select = SQL_Select + " AND stethnic='3' ";
                        break;

                    case 4:
                        SQL_Select = SQL_Select + " AND stethnic='2' ";
                        break;

                    case 5:
                        SQL_Select = SQL_Select + " AND stethnic='1' ";
                        break;

                    case 6:
                        SQL_Select = SQL_Select + " AND stethnic='0' ";
                        break;

                    case 8:
                        SQL_Select = SQL_Select + " AND stenglishprof = '02' ";
                        break;
                    }
                // Each row adds its gender and the action codes of its category. Rows 4 and 5 take
                // disisaction '3' or '5' and rows 6 and 7 take '3' only, matching the SISCode
                // calls in FillTables.
                switch(row)
                {
                case 0:
                    SQL_Select = SQL_Select + "AND stgender = 'M' AND (((dibus IS NULL OR dibus <> 'Y') AND (diadact1 = '12' OR diadact2 = '12' OR diadact3 = '12' OR diadact4 = '12')) OR (dibus = 'Y' AND (diadact1 = '14' OR diadact2 = '14' OR diadact3 = '14' OR diadact4 = '14'))) ";
                    break;

                case 1:
                    SQL_Select = SQL_Select + "AND stgender = 'F' AND (((dibus IS NULL OR dibus <> 'Y') AND (diadact1 = '12' OR diadact2 = '12' OR diadact3 = '12' OR diadact4 = '12')) OR (dibus = 'Y' AND (diadact1 = '14' OR diadact2 = '14' OR diadact3 = '14' OR diadact4 = '14'))) ";
                    break;

                case 2:
                    SQL_Select = SQL_Select + "AND stgender = 'M' AND (((dibus IS NULL OR dibus <> 'Y') AND (diadact1 = '09' OR diadact2 = '09' OR diadact3 = '09' OR diadact4 = '09')) OR (dibus = 'Y' AND (diadact1 = '08' OR diadact2 = '08' OR diadact3 = '08' OR diadact4 = '08'))) ";
                    break;

                case 3:
                    SQL_Select = SQL_Select + "AND stgender = 'F' AND (((dibus IS NULL OR dibus <> 'Y') AND (diadact1 = '09' OR diadact2 = '09' OR diadact3 = '09' OR diadact4 = '09')) OR (dibus = 'Y' AND (diadact1 = '08' OR diadact2 = '08' OR diadact3 = '08' OR diadact4 = '08'))) ";
                    break;

                case 4:
                    SQL_Select = SQL_Select + "AND stgender = 'M' AND (disisaction IN ('3','5')) ";
                    break;

                case 5:
                    SQL_Select = SQL_Select + "AND stgender = 'F' AND (disisaction IN ('3','5')) ";
                    break;

                case 6:
                    SQL_Select = SQL_Select + "AND stgender = 'M' AND (disisaction = '3') ";
                    break;

                case 7:
                    SQL_Select = SQL_Select + "AND stgender = 'F' AND (disisaction = '3') ";
                    break;
                }
            }
            SQL_Select = SQL_Select + "ORDER BY stlname, stfname";
            System.out.println("showCellClick.SQL: " + SQL_Select);
            sccRS = dlink.executeQuery(SQL_Select, false);
            // first() returns false on an empty result, so no dialog appears for a zero count.
            // When it returns true, the loop rewinds with beforeFirst so that the first row is
            // read too.
            if(sccRS.first())
            {
                for(sccRS.beforeFirst(); sccRS.next();)
                {
                    Vector sccCol = new Vector(1, 1);
                    // Each null column becomes an empty string, so none of the six cells in a row
                    // holds null.
                    if(sccRS.getString("stlname") != null)
                        sccCol.add(sccRS.getString("stlname"));
                    else
                        sccCol.add("");
                    if(sccRS.getString("stfname") != null)
                        sccCol.add(sccRS.getString("stfname"));
                    else
                        sccCol.add("");
                    // Only the first letter of the middle name is kept, for the MI column.
                    if(sccRS.getString("stmidname") != null && sccRS.getString("stmidname").length() > 0)
                        sccCol.add(sccRS.getString("stmidname").substring(0, 1));
                    else
                        sccCol.add("");
                    if(sccRS.getString("stsidno") != null)
                        sccCol.add(sccRS.getString("stsidno"));
                    else
                        sccCol.add("");
                    if(sccRS.getString("stgrade") != null)
                        sccCol.add(sccRS.getString("stgrade"));
                    else
                        sccCol.add("");
                    if(sccRS.getString("stethnic") != null)
                        sccCol.add(sccRS.getString("stethnic"));
                    else
                        sccCol.add("");
                    sccRow.add(sccCol);
                }

                // The six headers match the order in which each row vector is filled, from stlname
                // through stethnic.
                Vector sccHeads = new Vector(Arrays.asList(new String[] {
                    "Last Name", "First Name", "MI", "SIDNO", "Grd", "Ethnic"
                }));
                miscTableHide sccTModel = new miscTableHide(sccRow, sccHeads);
                TableSorter sccSorter = new TableSorter(sccTModel);
                JTable sccTable = new JTable(sccSorter);
                JScrollPane sccScroll = new JScrollPane(sccTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
                sccTableP.setBackground(new Color(102, 153, 153));
                sccTable.setPreferredScrollableViewportSize(new Dimension(460, 200));
                sccTable.getTableHeader().setReorderingAllowed(true);
                // Single selection means the Print button passes at most one row index.
                sccTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                sccSorter.addMouseListenerToHeaderInTable(sccTable);
                sccTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                new ExcelAdapter(sccTable);
                int sizeArray[] = {
                    120, 100, 40, 65, 30, 45
                };
                // Only the first four columns get a preferred width and a renderer: columns 0 to 2
                // are left aligned and column 3 (SIDNO) is centred. Grd and Ethnic keep the JTable
                // defaults.
                for(int jj = 0; jj < 4; jj++)
                {
                    TableColumn sccColTC = sccTable.getColumnModel().getColumn(jj);
                    sccColTC.setPreferredWidth(sizeArray[jj]);
                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                    if(jj > 2)
                        renderer.setHorizontalAlignment(SwingConstants.CENTER);
                    else
                        renderer.setHorizontalAlignment(SwingConstants.LEFT);
                    sccColTC.setCellRenderer(renderer);
                }

                sccPrintB.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e)
                    {
                        // Sends the currently selected rows to sePrintSPED together with the
                        // school number and the report titles.
                        int rowPrint[] = sccTable.getSelectedRows();
                        new sePrintSPED(sccTable, rowPrint, false, "SBLC OCR Discipline Preview", "School #" + SchoolNumber, "", "sblcOCRDiscipline", "", "");
                    }
                });
                sccTable.addMouseListener(new MouseAdapter() {

                    public void mouseClicked(MouseEvent me)
                    {
                        JTable temp = (JTable)me.getSource();
                        int row = temp.getSelectedRow();
                        // Builds "Last, First, MI" from the clicked row. The values are read
                        // through the table view, so the column positions have to match the header
                        // order above.
                        String name = temp.getValueAt(row, 0).toString().trim();
                        name = name + ", " + temp.getValueAt(row, 1).toString().trim();
                        name = name + ", " + temp.getValueAt(row, 2).toString().trim();
                        String sidno = temp.getValueAt(row, 3).toString().trim();
                        String grade = temp.getValueAt(row, 4).toString().trim();
                        temp.getSelectionModel().clearSelection();
                        // Passes the name, student id, grade and report Year to AtPopupGrayBox,
                        // along with master and its district.
                        new AtPopupGrayBox(name, sidno, grade, Year, false, false, master, master.getDistrict(), SchoolNumber);
                    }
                });
                // The table is added only after every row has been read, so the dialog opens with
                // the full list.
                sccTableP.add(sccScroll, "Center");
                sccDialog.repaint();
                sccDialog.show();
            }
        }
        catch(Exception sqlE)
        {
            // A failure while building or running the detail query is printed; the dialog, built
            // but not yet shown, is never displayed.
            dm.dispose();
            System.out.println("showCellClick.Exception: " + sqlE);
            sqlE.printStackTrace();
        }
    }
}
