package pams.disc;

import java.awt.Dimension;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.miscTableHide;

public class difreq extends JFrame  {

    private String             DistFROM;
    private String             DistTO;
    private String             dateFROM;
    private String             dateOut;
    private String             dateTO;
    private String             gradeFROM;
    private String             gradeTO;
    private String             scFROM;
    private String             scTO;
    private String             schoolYear;
    private int                pColu;
    private int                pRow;

    private boolean            acFlag;
    private boolean            dayFlag;
    private boolean            dowFlag;
    private boolean            inFlag;
    private boolean            loFlag;
    private boolean            moFlag;
    private boolean            stFlag;
    private boolean            tiFlag;
    private boolean            showMajor;
    private boolean            showMinor;
    private boolean            busFlag;
    
    private Vector             myTblHeadersV;    
    private discUtil           du;
    private JPanel             myProgNamePanel;
    private JPanel             myTablePanel;
    private JScrollPane        myTblScroll;
    private JTable             myTable;
    private TableModel         model;
    private TableSorter        tableSorter;
    private Object[]           disc;
    
    private miscTableHide   myTblModel;
    private Vector           printVector;
    
    /*
     * Builds the frequency report table, its title and label, and the row
     * selection handler that runs the detail query for the selected cell.
     */
    private void createEditableTable(Vector currentVTabTmp)
        {
            try
                {
                    try
                        {
                            myTablePanel.remove(myTblScroll);
                        }
                    catch(Exception scrollRmEx)
                        {
                        }

                    myTable.removeAll();
                    myTablePanel.revalidate();
                    myTablePanel.repaint();

                    if ( acFlag )
                        {
                            myTblHeadersV.setElementAt(busFlag ? "Bus Action Taken" : "Action Taken", 1);
                            myTblHeadersV.setElementAt("Code", 0);
                            myTblHeadersV.setElementAt("# Stu", 3);
                        }

                    else if ( inFlag  )
                        {
                            myTblHeadersV.setElementAt(busFlag ? "Bus Incident Codes" : "Incident Codes", 1);
                            myTblHeadersV.setElementAt("Code", 0);
                            myTblHeadersV.setElementAt("# Stu", 3);
                        }

                    else if ( tiFlag  )
                        {
                            myTblHeadersV.setElementAt("Hour", 1);
                            myTblHeadersV.setElementAt("Code", 0);
                            myTblHeadersV.setElementAt("# Stu", 3);
                        }

                    else if ( loFlag )
                        {
                            myTblHeadersV.setElementAt(busFlag ? "Bus Referral Location" : "Location", 1);
                            myTblHeadersV.setElementAt("Code", 0);
                            myTblHeadersV.setElementAt("# Stu", 3);
                        }

                    else if ( moFlag )        {
                            myTblHeadersV.setElementAt("Month", 1);
                            myTblHeadersV.setElementAt("Year", 0);
                            myTblHeadersV.setElementAt("# Stu", 3);
                        }

                    else if ( stFlag )
                        {
                            myTblHeadersV.setElementAt("Staff Name", 1);
                            myTblHeadersV.setElementAt("Num", 0);
                            myTblHeadersV.setElementAt("# Stu", 3);
                        }
                    else if (dayFlag)
                        {
                            myTblHeadersV.setElementAt("Day/Month", 1);
                            myTblHeadersV.setElementAt("Year", 0);
                            myTblHeadersV.setElementAt("Day", 3);
                        }
                    else if (dowFlag)
                        {
                            myTblHeadersV.setElementAt("Weekday", 1);
                            myTblHeadersV.setElementAt("Year", 0);
                            myTblHeadersV.setElementAt("# Stu", 3);
                        }

                    myTblModel = new miscTableHide(currentVTabTmp, myTblHeadersV );                    
                    
                    printVector = new Vector();
                    printVector = currentVTabTmp;                    
                    
                    tableSorter = new TableSorter(myTblModel);

                    myTable = new JTable(tableSorter);
                    myTable.getTableHeader().setReorderingAllowed(true);
                    
                    myTable.getSelectionModel().setSelectionMode( ListSelectionModel.SINGLE_INTERVAL_SELECTION );
                    
                    tableSorter.addMouseListenerToHeaderInTable(myTable);

                    setColumnSizes();

                    String currentName = getSite();
                    System.out.println(currentName);

                    JLabel nameL = new JLabel("Discipline Count by Primary Action Taken", JLabel.LEADING );

                    if ( acFlag  )
                        nameL = new JLabel("Discipline Count by Primary Action Taken", JLabel.LEADING );
                    else if ( inFlag  )
                        nameL = new JLabel("Discipline Count by Primary Incident Code", JLabel.LEADING );
                    else if (tiFlag)
                        nameL = new JLabel("Discipline Count by Hour", JLabel.LEADING );
                    else if ( loFlag  )
                        nameL = new JLabel("Discipline Count by Location", JLabel.LEADING );
                    else if ( moFlag )
                        nameL = new JLabel("Discipline Count by Month", JLabel.LEADING );
                    else if ( dayFlag || dowFlag)
                        nameL = new JLabel("Discipline Count by Per Day by Month", JLabel.LEADING );
                    else if ( stFlag )
                        nameL = new JLabel("Discipline Count by Staff", JLabel.LEADING );

                    dateOut = getLDate();

                    this.setTitle("Frequency Report                   Site: " + currentName + "             Date: " + dateOut + "           Version:" + Version());
                    myTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
                    nameL.setForeground(diColor.cBrightRed);
                    myProgNamePanel.removeAll();
                    myProgNamePanel.repaint();
                    myProgNamePanel.revalidate();
                    myProgNamePanel.add(nameL);

                    myTblScroll = new JScrollPane(myTable,
                                                  ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                  ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );

                    int nHeight = (du.getHeight()*4)/6;
                    nHeight = (nHeight < 700 ? 700 : nHeight );

                    myTable.setPreferredScrollableViewportSize(new Dimension(390, nHeight));

                    myTable.setRowSelectionAllowed(true);

                    new ExcelAdapter(myTable);

                    model = myTable.getModel();

                    ListSelectionModel rowSM = myTable.getSelectionModel();

                    rowSM.addListSelectionListener(new ListSelectionListener()
                        {

                            public void valueChanged(ListSelectionEvent e)
                                {
                                    //Ignore extra messages.
                                    if (e.getValueIsAdjusting()) return;
                                    
                                    boolean isLastRow = false;
                                    String query = "";
                                    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                                    int lastRow, colu, row;

                                    if (lsm.isSelectionEmpty())
                                        {
                                            System.out.println("No columns are selected.");

                                            colu = pColu;
                                            row = pRow;
                                        }
                                    else
                                        {
                                            colu = myTable.getSelectedColumn();
                                            row = myTable.getSelectedRow();
                                            
                                            lastRow = ( myTable.getRowCount() - 1 );                                                
                                            System.out.println("Row = " + row + " Last = " + lastRow );
                                            isLastRow = (row == lastRow ? true : false);

                                            pColu = colu;
                                            pRow = row;
                                        }

                                    if ( colu == 2 || colu == 3 )
                                        {
                                            String majorSQL = " ((ditacode1 = '06' OR ditacode2 = '06' OR ditacode3 = '06' OR ditacode4 = '06' ) " +
                                                " OR ( (diadact1 IS NOT NULL AND btrim(diadact1) != '') OR (diadact2 IS NOT NULL AND btrim(diadact2) != '') OR (diadact3 IS NOT NULL AND btrim(diadact3) != '') OR (diadact4 IS NOT NULL AND btrim(diadact4) != '') )) ";

                                            String minorSQL = " (  (ditacode1 != '06' or ditacode1 IS NULL) AND (ditacode2 != '06' or ditacode2 IS NULL) "+
                                                " AND (ditacode3 != '06' or ditacode3 IS NULL) AND (ditacode4 != '06' or ditacode4 IS NULL) ) ";
                                            minorSQL += " AND ( (diadact1 IS NULL OR btrim(diadact1) = '') AND (diadact2 IS NULL OR btrim(diadact3) = '') AND " + 
                                                "(diadact3 IS NULL OR btrim(diadact3) = '') AND (diadact4 IS NULL OR btrim(diadact4) = '') ) ";

                                            String typeSQL = " (case when (" + majorSQL + ") then 'MAJOR' when (" + minorSQL + ") then 'MINOR' else '' end) as type ";
                                                
                                            String zero = du.noNull(myTable.getValueAt(row,0).toString());
                                            String one = du.noNull(myTable.getValueAt(row,1).toString());
                                            if ( colu == 3 )
                                                query = "SELECT DISTINCT ON (stlname,stfname,stmidname,stschool)"
                                                    + " stsidno,stlname,stfname,stmidname,stschool,stgender,stethnic,"
                                                    + " discipline.recnum as direcnum ";
                                            else
                                                query = "SELECT stsidno,stlname,stfname,stmidname,stschool,direfno,"
                                                    + "diicode1,diadact1,stgender,stethnic," 
                                                    + " discipline.recnum as direcnum, "+ typeSQL; 

                                            query += "FROM stu0001,discipline ";
                                            query += "WHERE stsidno = disidno ";
                                            query += "AND (didistrict >= '" + DistFROM + "' "
                                                + "AND didistrict <='" + DistTO + "') ";
                                            query += "AND (dischool >= '" + scFROM + "' "
                                                + "AND dischool <='" + scTO + "') ";
                                            query += "AND didistrict = stdistrict ";
                                            query += "AND dischool = stschool ";
                                            query += "AND dirdate >= '" + dateFROM + "' ";
                                            query += "AND dirdate <='" + dateTO + "' ";
                                            query += "AND (stldate >= dirdate OR stldate IS NULL) ";
                                            query += "AND (stedate <= dirdate OR stedate IS NULL) ";
                                            query += "AND  styear = '" + schoolYear + "' ";
                                            if(showMajor)
                                                query += " AND " + majorSQL;
                                            else if (showMinor)
                                                query += " AND " + minorSQL;

                                            if (gradeFROM.equals("-1") && !gradeTO.equals("-1"))
                                                query += "AND ((digrade = '" + gradeFROM + "' "
                                                    + "OR digrade >='00') "
                                                    + "AND digrade <='" + gradeTO + "')";
                                            else
                                                query += "AND digrade >='" + gradeFROM + "' and digrade <= '" + gradeTO + "' ";

                                            if (busFlag)
                                                query += "AND dibus = 'Y' ";
                                            else
                                                query += "AND (dibus IS NULL OR dibus = 'N') ";

                                            if ( inFlag )
                                                {                                            
                                                    if ( ! zero.trim().equals("TOT") )
                                                        query += " and diicode1 = '" + zero +"'";

                                                    try
                                                        {
                                                            if ( !disc[0].toString().equals("00"))
                                                                {
                                                                    String test = disc[0].toString();
                                                                    System.out.println("VA TEST: " + test);

                                                                    if (test.equals("15a"))
                                                                        query += "and ( (diadact1 = '15' AND disisaction = '3') ";
                                                                    else if (test.equals("15b"))
                                                                        query += "and ( (diadact1 = '15' AND disisaction IN ('5','7')) ";
                                                                    else {
                                                                            query += " and (diadact1 = '" + test + "'";
                                                                    }
                                                                    
                                                                    for (int i = 1; i < disc.length; i++)
                                                                        {
                                                                            if ( !(disc[i].toString().equals("")))
                                                                                {
                                                                                    String test2 = disc[i].toString();
                                                                                    System.out.println("VA TEST: " + test);

                                                                                    if (test2.equals("15a"))
                                                                                        query += "or (diadact1 = '15' AND disisaction = '3') ";
                                                                                    else if (test2.equals("15b"))
                                                                                        query += "or (diadact1 = '15' AND disisaction IN ('5','7')) ";
                                                                                    else 
                                                                                        query += " or diadact1 = '" + test2 + "'";                                                                            
                                                                                }
                                                                        }
                                                                    query += ")";
                                                                }
                                                        }
                                                    catch (Exception io)
                                                        {
                                                            System.out.println("No disc");
                                                        }
                                                }
                                            else if ( acFlag )
                                                {
                                                    if (zero.equals("15") &&  one.startsWith("Out"))
                                                        query += " AND disisaction = '3' ";
                                                    else if (zero.equals("15") && one.startsWith("In"))
                                                        query += " and  disisaction IN ('5','7') ";
                                                    else 
                                                        {
                                                            if (zero.equals("08") || zero.equals("09") || zero.equals("10") || 
                                                                zero.equals("12") || zero.equals("13") || zero.equals("14") || 
                                                                zero.equals("16") )
                                                                {
                                                                    query += " and (((diadact1 = '" + zero + "' OR diadact1 = '" + Integer.parseInt(zero) + "') and (dibus is null or dibus='N')) or " + 
                                                                        " ((diadact1 = '" + zero + "' OR diadact1 = '" + Integer.parseInt(zero) + "') and dibus='Y')) ";
                                                                }
                                                            else if  ((zero.equals("04") || zero.equals("11")) && !busFlag)
                                                                query += " and ((diadact1 = '" + zero + "' OR diadact1 = '" + 
                                                                    Integer.parseInt(zero) + "') and (dibus is null or dibus='N')) ";
                                                            else if (zero.equals("00") || zero.equals("") || zero.equals("0")) 
                                                                {
                                                                    query += " and (((diadact1 = '4' OR diadact1 = '04' OR diadact1 = '11') " + 
                                                                        " and dibus='Y') or diadact1 = '' or diadact1 = ' ' ) ";
                                                                }

                                                            else if ( !zero.trim().equals("TOT") )
                                                                query += " and (diadact1 = '" + zero + "' OR diadact1 = '" + Integer.parseInt(zero) + "') ";
                                                        }
                                                }
                                            else if ( loFlag )
                                                {
                                                    if ( !isLastRow )
                                                        {
                                                            if (after2011(schoolYear))
                                                                query += " and dilocate = '" + myTable.getValueAt(row,0).toString().trim() + "' ";
                                                            else
                                                                query += " and dilocate = '" + one + "' ";
                                                        }
                                                    else
                                                        query += " and dilocate >= '000' ";                                                
                                                }
                                            else if ( stFlag )
                                                {
                                                    if ( !isLastRow )
                                                        {
                                                            if ( one.length() > 9 )
                                                                one = one.substring(0, 9);

                                                            one = one.trim();
                                                            if (one.equals(""))
                                                                query += " and direpbystaffid is null ";
                                                            else
                                                                {
                                                                    if (one.indexOf(" ") > 2)
                                                                        one = one.substring(0, one.indexOf(" "));

                                                                    query += " and direpbystaffid = '" + one + "' ";
                                                                }
                                                        }
                                                }
                                            else if ( moFlag || dayFlag )
                                                {
                                                    String mon = "1";

                                                    if (one.equals("January"))
                                                        mon = "01";
                                                    else if (one.equals("February"))
                                                        mon = "02";
                                                    else if (one.equals("March"))
                                                        mon = "03";
                                                    else if (one.equals("April"))
                                                        mon = "04";
                                                    else if (one.equals("May"))
                                                        mon = "05";
                                                    else if (one.equals("June"))
                                                        mon = "06";
                                                    else if (one.equals("July"))
                                                        mon = "07";
                                                    else if (one.equals("August"))
                                                        mon = "08";
                                                    else if (one.equals("September"))
                                                        mon = "09";
                                                    else if (one.equals("October"))
                                                        mon = "10";
                                                    else if (one.equals("November"))
                                                        mon = "11";
                                                    else if (one.equals("December"))
                                                        mon = "12";
                                                    if ( !isLastRow )
                                                        query += " and to_char(dirdate, 'MM') = '" + mon + "' ";
                                                }
                                            else if (dowFlag)
                                                {
                                                    String doweek = "0";

                                                    if (one.equals("Sunday"))
                                                        doweek = "0";
                                                    else if (one.equals("Monday"))
                                                        doweek = "1";
                                                    else if (one.equals("Tuesday"))
                                                        doweek = "2";
                                                    else if (one.equals("Wednesday"))
                                                        doweek = "3";
                                                    else if (one.equals("Thursday"))
                                                        doweek = "4";
                                                    else if (one.equals("Friday"))
                                                        doweek = "5";
                                                    else if (one.equals("Saturday"))
                                                        doweek = "6";
                                                    if ( !isLastRow )
                                                        query += " and date_part('dow',dirdate) = '" + doweek + "' ";
                                                }
                                            else if ( tiFlag )
                                                {
                                                    String hour="out";

                                                    if ( one.equals("6 AM") )
                                                        hour = "06";
                                                    else if ( one.equals ("7 AM"))
                                                        hour = "07";
                                                    else if ( one.equals("8 AM"))
                                                        hour = "08";
                                                    else if ( one.equals("9 AM"))
                                                        hour = "09";
                                                    else if ( one.equals ("10 AM"))
                                                        hour = "10";
                                                    else if ( one.equals("11 AM"))
                                                        hour = "11";
                                                    else if ( one.equals("12 PM"))
                                                        hour = "12";
                                                    else if ( one.equals("1 PM"))
                                                        hour = "13";
                                                    else if ( one.equals ("2 PM"))
                                                        hour = "14";
                                                    else if ( one.equals("3 PM"))
                                                        hour = "15";
                                                    else if ( one.equals("4 PM"))
                                                        hour = "16";
                                                    else if ( one.equals("5 PM"))
                                                        hour = "17";
                                                    else if ( one.equals ("6 PM"))
                                                        hour = "18";
                                                    else if ( one.equals("7 PM"))
                                                        hour = "19";
                                                    else if ( one.equals ("8 PM"))
                                                        hour = "20";
                                                    else if ( one.equals("9 PM"))
                                                        hour = "21";
                                                    else if ( one.equals("10 PM"))
                                                        hour = "22";
                                                    else if ( one.equals("11 PM"))
                                                        hour = "23";
                                                    
                                                    if ( !isLastRow )
                                                        {
                                                            if ( hour.equals("out") )
                                                                query += " and lpad(dirtime,4,'0') < '06%' ";
                                                            else
                                                                query += " and lpad(dirtime,4,'0') like '" + hour + "%' ";
                                                        }
                                                }
                                            query += " order by stlname, stfname, stmidname, stschool";

                                            if ( colu == 2 )
                                                query += ", direfno";                                            

                                            ResultSet temp = getStus(query);

                                            try
                                                {
                                                    detailTab(temp, row, colu);
                                                }
                                            catch(Exception io)
                                                {
                                                    System.out.println("Can not run detail.");
                                                }
                                        }
                                    else if ( colu == 1 )
                                        {
                                            String zero = myTable.getValueAt(row,0).toString().trim();
                                            String one = myTable.getValueAt(row,1).toString().trim();
                                            query = "Select stsidno, stethnic,  direfno, diicode1, diadact1,discipline.recnum as direcnum ";

                                            query += " from stu0001, discipline where stsidno = disidno and (didistrict >= '" +
                                                DistFROM + "' and didistrict <='" + DistTO + "' ) and (dischool >= '"
                                                + scFROM + "' and dischool <='" + scTO + "') and " +
                                                "dischool = stschool ";

                                            query += "and dirdate >= '" + dateFROM + "' and dirdate <='" + dateTO + "' and" +
                                                " (stldate >= dirdate or stldate is null) and (stedate <= dirdate or stedate is null) and" +
                                                " styear = '" + schoolYear + "' and ";
                                            
                                            if ( gradeFROM.equals("-1") && !gradeTO.equals("-1") )
                                                query += " (digrade = '" + gradeFROM + "' or digrade >='00' and digrade <='" + gradeTO + "')";
                                            else
                                                query += " digrade >='" + gradeFROM + "' and digrade <= '" + gradeTO + "' ";

                                            if(showMajor)
                                                {
                                                    query += " AND ((ditacode1 = '06' OR ditacode2 = '06' OR ditacode3 = '06' OR ditacode4 = '06' ) ";
                                                    query += " OR ( (diadact1 IS NOT NULL AND btrim(diadact1) != '') OR (diadact2 IS NOT NULL AND btrim(diadact2) != '') OR (diadact3 IS NOT NULL AND btrim(diadact3) != '') OR (diadact4 IS NOT NULL AND btrim(diadact4) != '') )) ";
                                                }
                                            else if(showMinor)
                                                {
                                                    query += " AND (  (ditacode1 != '06' or ditacode1 IS NULL) AND (ditacode2 != '06' or ditacode2 IS NULL)  AND (ditacode3 != '06' or ditacode3 IS NULL) AND (ditacode4 != '06' or ditacode4 IS NULL) ) ";
                                                    query += " AND ( (diadact1 IS NULL OR btrim(diadact1) = '') AND (diadact2 IS NULL OR btrim(diadact3) = '') AND (diadact3 IS NULL OR btrim(diadact3) = '') AND (diadact4 IS NULL OR btrim(diadact4) = '') ) ";
                                                }

                                            if ( inFlag )
                                                {
                                                    if ( ! zero.trim().equals("TOT") )
                                                        query += " and diicode1 = '" + zero +"'";

                                                    try
                                                        {
                                                            if ( !disc[0].toString().equals("00"))
                                                                {
                                                                    String test = disc[0].toString();
                                                                    if (test.equals("15a"))
                                                                        query += "and ( (diadact1 = '15' AND disisaction = '3') ";
                                                                    else if (test.equals("15b"))
                                                                        query += "and ( (diadact1 = '15' AND disisaction IN ('5','7')) ";
                                                                    else {
                                                                            query += " and (diadact1 = '" + test + "' ";
                                                                    }                                                                    
                                                                    for (int i = 1; i < disc.length; i++)
                                                                        {
                                                                            if ( !(disc[i].toString().equals("")))
                                                                                {
                                                                                    String test2 = disc[i].toString();
                                                                                    if (test2.equals("15a"))
                                                                                        query += "or (diadact1 = '15' AND disisaction = '3') ";
                                                                                    else if (test2.equals("15b"))
                                                                                        query += "or (diadact1 = '15' AND disisaction IN ('5','7')) ";
                                                                                    else 
                                                                                        query += " or diadact1 = '" + test2 + "'";                                                                            
                                                                                }
                                                                        }
                                                                    query += ")";
                                                                }
                                                        }
                                                    catch (Exception io)
                                                        { }
                                                }
                                            else if ( acFlag )
                                                {
                                                    if ( !zero.trim().equals("TOT") )
                                                        {
                                                            if (zero.equals("15") && one.startsWith("Out"))
                                                                query += " and diadact1 = '15' AND disisaction = '3' ";
                                                            else if (zero.equals("15") && one.startsWith("In"))
                                                                query += " and diadact1 = '15' AND disisaction IN ('5','7') ";
                                                            else
                                                                query += " and (diadact1 = '" + zero + "' OR diadact1 = '" + Integer.parseInt(zero) + "') ";
                                                        }
                                                }
                                            else if ( loFlag )
                                                {
                                                    if ( !isLastRow )
                                                        {
                                                            if (after2011(schoolYear))
                                                                query += " and dilocate = '" + myTable.getValueAt(row,0).toString().trim() + "' ";
                                                            else                                                                
                                                                query += " and dilocate = '" + one + "' ";
                                                        }
                                                    else
                                                        query += " and dilocate >= '000' ";
                                                }
                                            else if ( stFlag )
                                                {
                                                    if ( !isLastRow )
                                                        {
                                                            if ( one.length() > 9 )
                                                                one = one.substring(0, 9);

                                                            one = one.trim();
                                                            if (one.equals(""))
                                                                query += " and direpbystaffid is null ";
                                                            else
                                                                {
                                                                    if (one.indexOf(" ") > 2)
                                                                        one = one.substring(0, one.indexOf(" "));

                                                                    query += " and direpbystaffid = '" + one + "' ";
                                                                }
                                                        }
                                                }
                                            else if ( moFlag || dayFlag )
                                                {
                                                    String mon = "1";

                                                    // to_char(dirdate, 'MM') yields two-digit months
                                                    if (one.equals("January"))
                                                        mon = "01";
                                                    else if (one.equals("February"))
                                                        mon = "02";
                                                    else if (one.equals("March"))
                                                        mon = "03";
                                                    else if (one.equals("April"))
                                                        mon = "04";
                                                    else if (one.equals("May"))
                                                        mon = "05";
                                                    else if (one.equals("June"))
                                                        mon = "06";
                                                    else if (one.equals("July"))
                                                        mon = "07";
                                                    else if (one.equals("August"))
                                                        mon = "08";
                                                    else if (one.equals("September"))
                                                        mon = "09";
                                                    else if (one.equals("October"))
                                                        mon = "10";
                                                    else if (one.equals("November"))
                                                        mon = "11";
                                                    else if (one.equals("December"))
                                                        mon = "12";
                                                    if ( !isLastRow )
                                                        query += " and to_char(dirdate, 'MM') = '" + mon + "' ";
                                                }
                                            else if (dowFlag)
                                                {
                                                    String doweek = "0";

                                                    if (one.equals("Sunday"))
                                                        doweek = "0";
                                                    else if (one.equals("Monday"))
                                                        doweek = "1";
                                                    else if (one.equals("Tuesday"))
                                                        doweek = "2";
                                                    else if (one.equals("Wednesday"))
                                                        doweek = "3";
                                                    else if (one.equals("Thursday"))
                                                        doweek = "4";
                                                    else if (one.equals("Friday"))
                                                        doweek = "5";
                                                    else if (one.equals("Saturday"))
                                                        doweek = "6";
                                                    if ( !isLastRow )
                                                        query += " and date_part('dow',dirdate) = '" + doweek + "' ";
                                                }
                                            else if ( tiFlag )
                                                {
                                                    String hour="out";

                                                    if ( one.equals("6 AM") )
                                                        hour = "06";
                                                    else if ( one.equals ("7 AM"))
                                                        hour = "07";
                                                    else if ( one.equals("8 AM"))
                                                        hour = "08";
                                                    else if ( one.equals("9 AM"))
                                                        hour = "09";
                                                    else if ( one.equals ("10 AM"))
                                                        hour = "10";
                                                    else if ( one.equals("11 AM"))
                                                        hour = "11";
                                                    else if ( one.equals("12 PM"))
                                                        hour = "12";
                                                    else if ( one.equals("1 PM"))
                                                        hour = "13";
                                                    else if ( one.equals ("2 PM"))
                                                        hour = "14";
                                                    else if ( one.equals("3 PM"))
                                                        hour = "15";
                                                    else if ( one.equals("4 PM"))
                                                        hour = "16";
                                                    else if ( one.equals("5 PM"))
                                                        hour = "17";
                                                    else if ( one.equals ("6 PM"))
                                                        hour = "18";
                                                    else if ( one.equals("7 PM"))
                                                        hour = "19";
                                                    else if ( one.equals ("8 PM"))
                                                        hour = "20";
                                                    else if ( one.equals("9 PM"))
                                                        hour = "21";
                                                    else if ( one.equals("10 PM"))
                                                        hour = "22";
                                                    else if ( one.equals("11 PM"))
                                                        hour = "23";
                                                    
                                                    if ( !isLastRow )
                                                        {
                                                            if ( hour.equals("out") )
                                                                query += " and lpad(dirtime,4,'0') < '06%' ";
                                                            else
                                                                query += " and lpad(dirtime,4,'0') like '" + hour + "%' ";
                                                        }
                                                }

                                            query += " order by stlname, stfname, stmidname, stschool";

                                            ResultSet temp = getStus(query);

                                            try
                                                {
                                                    detailTab2( temp, row, colu );
                                                }
                                            catch( Exception io )
                                                {
                                                    System.out.println ( "Can not run detail." );
                                                }
                                        }
                                }
                        });
                    myTablePanel.add( myTblScroll );
                    myTablePanel.revalidate();
                    myTablePanel.repaint();
                }
            catch( Exception allEx )
                {
                    System.out.println("in 'createScreensTable354', exception allEx is: " + allEx );
                }
        }
}
