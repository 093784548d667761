package pams.disc;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;
import pams.misc.TableSorter;
import pams.misc.miscTableHide;

public class diCivilRightsRpt extends JFrame
        implements TableColumnModelListener,  TableModelListener  ,MouseListener
{
    JPanel myProgNamePanel = new JPanel();
    JPanel myTablePanel = new JPanel();
    
    JScrollPane myTblScroll = new JScrollPane();
    JTable myTable = new JTable();
   
    
    String dateFROM ;
    String dateOut;
    String dateTO ;
    String gradeFROM ;
    String gradeTO ;
    String orderC = "diadact1";
    String orderC2 = "diadact2";
    String orderC3 = "diadact3";
    String orderC4 = "diadact4";
    String scFROM = "";
    String scTO = "";  
    
    String schoolYear = "0203";
    String trueTitle = "";
    
    TableModel model;
    TableSorter tableSorter;  //used for sorting the columns

    Vector myTblHeadersV = new Vector(1, 1);

    boolean actFlag = true;
    boolean bactFlag = false;
    boolean bincFlag = false;
    boolean femaleFlag ;
    boolean inFlag = false;
    boolean incFlag = true;
    boolean maleFlag ;
    boolean sisFlag = false;
    boolean teaFlag = false;

    // keeps the column listener from repeating a lookup the row listener has just made
    int pet = 1;
    
    miscTableHide myTblModel;    //custom table of strings customized to hide cols

    private boolean DEBUG = true;             //make true to get debug msgs
    private boolean ALLOW_COLUMN_SELECTION = true;  //make true to allow users
    private boolean ALLOW_ROW_SELECTION = true;  //to select rows

    /**
     * Method to populate and display a table.
     *
     * @param tablesInfoV2 the rows of the table
     */
    private void createEditableTable(Vector tablesInfoV2, String enthnicS, final int type)
    {
        try
        {
            try{
                myTablePanel.remove(myTblScroll);
            }
            catch(Exception scrollRmEx){
            }
            myTable.removeAll();
            myTablePanel.revalidate();
            myTablePanel.repaint();

            myTblModel = new miscTableHide(tablesInfoV2, myTblHeadersV); 
            tableSorter = new TableSorter(myTblModel);
            
            myTable = new JTable(tableSorter);
            
            myTable.getTableHeader().setReorderingAllowed(true);  //CAN REORDER columns
            myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(myTable);

          pet = 1;
          if(type == 1){
                setColumnSizes(0);
          }else{
              setColumnSizes3(0);
          }
            
        String currentName = getSite();
        
        System.out.println(currentName);

        String title = "";
        if(inFlag)
            title = "Referral Incident Codes Totals";
        else if(teaFlag)
            title = "Teacher Action Codes Totals";
        else if(actFlag)
            title = "Admin Action Codes Totals";
        else if(sisFlag)
            title = "SIS Incident Codes Totals";
        else if(bincFlag)
            title = "Bus Driver Incident Codes Totals";
        else if(bactFlag)
            title = "Bus Driver Action Codes Totals";
        else
            title = "Bus Admin Action Codes Totals";

        if(incFlag )
           title += " by School";
        else title += " by Student";

      JLabel nameL = new JLabel(title + " "+ trueTitle, SwingConstants.LEADING);
      dateOut = getLDate();
     setTitle("Discipline Civil Rights Report                       Site: "+
         currentName+"              Date: "+dateOut + "         Version:" + Version());

myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      nameL.setForeground(Color.red);
      myProgNamePanel.removeAll();
      myProgNamePanel.add(nameL);
      myProgNamePanel.repaint();
    
            myTblScroll = new JScrollPane(myTable,
                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            myTable.setPreferredScrollableViewportSize(new Dimension(780, 250));
            myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            if (ALLOW_ROW_SELECTION)
            {
                model = myTable.getModel();
                model.addTableModelListener(this);

                ListSelectionModel rowSM = myTable.getSelectionModel();
                rowSM.addListSelectionListener(new ListSelectionListener()
                {

                    @Override
                    public void valueChanged(ListSelectionEvent e)
                    {

                        //Ignore extra messages.

                        if (e.getValueIsAdjusting())
                        {
                            return;
                        }

                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty())
                        {
                            System.out.println("No rows are selected.");
                        }
                        else
                        {

                            int colu = myTable.getSelectedColumn();
                            int row = myTable.getSelectedRow();
                            
                            pet = 1;
                            System.out.println("PET 2"+pet);
                            if(colu > 1 && colu < myTable.getColumnCount() && !myTable.getValueAt(row, colu).equals("")){

                            String school =  myTable.getValueAt(row, 1).toString();
                            boolean TFlag = false;
                            if( myTable.getColumnName(1).equals("T")){
                             school =  myTable.getValueAt(row, 2).toString();
                             if(myTable.getValueAt(row, 1).equals("A"))
                                 TFlag = true;
                            }
                            if (school.length() > 3)
                            {
                                school = school.substring(0, 3).trim();
                            }
                            String query =
                                    "Select distinct(discipline.recnum), stlname, stfname, stmidname, stsidno";
                            query += ", digrade, stethnic, stgender, direfno,  diicode1, ";
                            query += " stspec0, stspec1, stspec2, stspec3, stspec4, stspec5";
                            query += ", stspec6, stspec7, stspec8, stspec9, stdistrict, stschool, ";
                            query += " diadact1, disisaction, dirdate from stu0001, discipline ";
                            query += "where disidno = stsidno and dischool = stschool and styear = '" + schoolYear;
                            query += "' and dirdate >='" + dateFROM + "' and dirdate <= '" + dateTO + "' and ";
                            
                             if (school.equals("") || school.equals("ALL")) {
                                query += " stschool >= '" + scFROM + "' and stschool <= '" + scTO +  "' and " +
                                        " (stldate >= dirdate ";
                            } else {
                                query += " stschool = '" + school + "'  and (stldate >= dirdate ";
                            }
                            query += "or stldate is null) and (stedate <= dirdate or stedate is null)";
                            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                                query += " and  (stgrade = '" + gradeFROM + "' or (stgrade >='00'"
                                        + " and stgrade <='" + gradeTO + "'))";
                            } else {
                                query += " and (stgrade >='" + gradeFROM + "' and stgrade <= '" + gradeTO + "') ";
                            }
                            if (!enthnicS.equals("")){
                                query += " and stethnic = '"+enthnicS+"'";
                            }
                            
                            if(maleFlag)
                                query += " and stgender = 'M' ";
                            else if(femaleFlag)
                                query += " and stgender = 'F' ";

                            //set the column to return the stus from
                            String COL = String.valueOf(colu - 2);
                            if(!TFlag && !myTable.getColumnName(1).equals("T"))
                                COL = String.valueOf(colu - 1);
                            
                             if (Integer.parseInt(COL) < 10) {
                                COL = "0" + COL;
                            }

                             if(colu < myTable.getColumnCount()-1 && !TFlag)
                            query += " and " + orderC + " = '" + COL + "' ";
                             else if(colu < myTable.getColumnCount()-1 && TFlag){
                                 query += " and (" + orderC + " = '" + COL + "' or " + orderC2 + " = '" + COL + "' ";
                                    query += " or " + orderC3 + " = '" + COL + "' or " + orderC4 + " = '" + COL + "' ) ";
                             }
                           else if(colu == myTable.getColumnCount()-1 && !TFlag){
                               String CL = String.valueOf(myTable.getColumnCount()-4);

                               query += " and (( length(btrim(" + orderC + ")) <2 )";
                               if (Integer.parseInt(CL) < 10) {
                                CL = "0" + CL;
                                }
                                query += " or (" + orderC + " < '01' or " +
                                     orderC + " >  '" + CL + "'))";
                           }else if(colu == myTable.getColumnCount()-1 && TFlag){
                               String CL = String.valueOf(myTable.getColumnCount()-4);

                               query += " and (( length(btrim(" + orderC + ")) <2)";
                               query += " or (length(btrim(" + orderC2 + ")) <2)";
                               query += " or (length(btrim(" + orderC3 + ")) <2)";
                               query += " or (length(btrim(" + orderC4 + ")) <2)";
                               
                               if (Integer.parseInt(CL) < 10) {
                                CL = "0" + CL;
                                }
                                query += " or (" + orderC + " < '01' or " +
                                     orderC + " >  '" + CL + "')";
                               query += " or (" + orderC2 + " < '01' or " +
                                     orderC2 + " > '" + CL + "')";
                               query += " or (" + orderC3 + " < '01' or " +
                                     orderC3 + " > '" + CL + "')";
                               query += " or (" + orderC4 + " < '01' or " +
                                     orderC4 + " > '" + CL + "'))";
                           }

                            if (actFlag || inFlag || sisFlag || teaFlag) {
                                query += " and (dibus is null or dibus = '')";
                            } else {
                                query += " and dibus = 'Y'";
                            }
                            query += " order by stlname, stfname, stmidname, direfno";

                            ResultSet tmpRS = getStus(query);
                            Vector hold = studentList(tmpRS);
                               try{
                            stuPanel(hold, myTable.getColumnName(colu));
                               }catch(Exception io){
                                   System.out.println("No panel");
                               }
                            }}
                    }
                });
            }

            if (ALLOW_COLUMN_SELECTION)
            { // true by default

                ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(new ListSelectionListener()
                {

                    @Override
                    public void valueChanged(ListSelectionEvent e)
                    {

                        //Ignore extra messages.
                        if (e.getValueIsAdjusting())
                        {
                            return;
                        }

                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();

                        if (lsm.isSelectionEmpty())
                        {
                            System.out.println("No columns are selected.");
                        }
                        else
                        {
                            int colu = myTable.getSelectedColumn();
                            int row = myTable.getSelectedRow();
                        pet++;
                        if(pet ==1 &&
                                colu > 1 && colu < myTable.getColumnCount() && !myTable.getValueAt(row, colu).equals("")){
                            String school = myTable.getValueAt(row, 1).toString();
                            boolean TFlag = false;
                            if( myTable.getColumnName(1).equals("T")){
                             school =  myTable.getValueAt(row, 2).toString();
                             if(myTable.getValueAt(row, 1).equals("A"))
                                 TFlag = true;
                            }
                            if (school.length() > 3)
                            {
                                school = school.substring(0, 3).trim();
                            }
                            String query =
                                    "Select distinct(discipline.recnum), stlname, stfname, stmidname, stsidno";
                            query += ", digrade, stethnic, stgender, direfno,  diicode1, ";
                            query += " stspec0, stspec1, stspec2, stspec3, stspec4, stspec5";
                            query += ", stspec6, stspec7, stspec8, stspec9, stdistrict, stschool, ";
                            query += " diadact1, disisaction, dirdate from stu0001, discipline ";
                            query += "where disidno = stsidno and dischool = stschool and styear = '" + schoolYear;
                            query += "' and dirdate >='" + dateFROM + "' and dirdate <= '" + dateTO + "' and ";
                            
                            if (school.equals("") || school.equals("ALL")) {
                                query += " stschool >= '" + scFROM + "' and stschool <= '" + scTO +  "' and" +
                                        " (stldate >= dirdate ";
                            } else {
                                query += " stschool = '" + school + "'  and (stldate >= dirdate ";
                            }
                            query += "or stldate is null) and (stedate <= dirdate or stedate is null)";
                            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                                query += " and  (stgrade = '" + gradeFROM + "' or (stgrade >='00'"
                                        + " and stgrade <='" + gradeTO + "'))";
                            } else {
                                query += " and (stgrade >='" + gradeFROM + "' and stgrade <= '" + gradeTO + "') ";
                            }
                            
                            if (!enthnicS.equals("")){
                                query += " and stethnic = '"+enthnicS+"'";
                            }
                            
                            if(maleFlag)
                                query += " and stgender = 'M' ";
                            else if(femaleFlag)
                                query += " and stgender = 'F' ";

                            //set the column to return the stus from
                            String COL = String.valueOf(colu - 2);
                            if(!TFlag && !myTable.getColumnName(1).equals("T"))
                                COL = String.valueOf(colu - 1);
                            
                            if (Integer.parseInt(COL) < 10) {
                                COL = "0" + COL;
                            }

                           if(colu < myTable.getColumnCount()-1 && !TFlag)
                            query += " and " + orderC + " = '" + COL + "' ";
                             else if(colu < myTable.getColumnCount()-1 && TFlag){
                                 query += " and (" + orderC + " = '" + COL + "' or " + orderC2 + " = '" + COL + "' ";
                                    query += " or " + orderC3 + " = '" + COL + "' or " + orderC4 + " = '" + COL + "' ) ";
                             }
                            else if(colu == myTable.getColumnCount()-1 && !TFlag){
                               String CL = String.valueOf(myTable.getColumnCount()-4);

                               query += " and (( length(btrim(" + orderC + ")) <2)";
                               if (Integer.parseInt(CL) < 10) {
                                CL = "0" + CL;
                                }
                                query += " or (" + orderC + " < '01' or " +
                                     orderC + " >  '" + CL + "'))";
                           }else if(colu == myTable.getColumnCount()-1 && TFlag){
                               String CL = String.valueOf(myTable.getColumnCount()-4);

                               query += " and (( length(btrim(" + orderC + ")) <2)";
                               query += " or (length(btrim(" + orderC2 + ")) <2)";
                               query += " or (length(btrim(" + orderC3 + ")) <2)";
                               query += " or (length(btrim(" + orderC4 + ")) <2)";
                               
                               if (Integer.parseInt(CL) < 10) {
                                CL = "0" + CL;
                                }
                                query += " or (" + orderC + " < '01' or " +
                                     orderC + " >  '" + CL + "')";
                               query += " or (" + orderC2 + " < '01' or " +
                                     orderC2 + " > '" + CL + "')";
                               query += " or (" + orderC3 + " < '01' or " +
                                     orderC3 + " > '" + CL + "')";
                               query += " or (" + orderC4 + " < '01' or " +
                                     orderC4 + " > '" + CL + "'))";
                           }
                            if (actFlag || inFlag || sisFlag || teaFlag) {
                                query += " and (dibus is null or dibus = '')";
                            } else {
                                query += " and dibus = 'Y'";
                            }
                            query += " order by stlname, stfname, stmidname, direfno";

                            ResultSet tmpRS = getStus(query);
                            Vector hold = studentList(tmpRS);
                               try{
                            stuPanel(hold, myTable.getColumnName(colu));
                               }catch(Exception io){
                                   System.out.println("No panel");
                               }
                            }
                             pet = 0;
                        }
                    }
                });
            }

            if (DEBUG)
            {
                myTable.addMouseListener(new MouseAdapter()
                {

                    @Override
                    public void mouseClicked(MouseEvent e) {
                    }
                });
            }

            //Add the scroll pane to this panel. 
            myTablePanel.add(myTblScroll);
            myTablePanel.revalidate();
            myTablePanel.repaint();
        }
        catch (Exception allEx)
        {
            System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
        }
    }
    
}
