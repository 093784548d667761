package pams.disc;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.misc.isInCodeStore;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;
import pams.Master;
import pams.misc.TableSorter;
import pams.misc.miscTableHide;

// This file is an excerpt of the diDiscAtnGpa class. It holds the code that builds the discipline
// query from the user's selections and the code that creates the skip and student tables.
// Members used here that are declared elsewhere in the class:
//   public void createEditableTable(Vector tablesInfoV)
//   public void setColumnSizes4(int i)
//   public void setColumnSizes2()
//   private Vector totalReport(ResultSet stusRS, String abs, String unabs, String gpa, String discs)
//   private void showProcessingMsg()
//   private ResultSet getStus(String query)
public class diDiscAtnGpa extends javax.swing.JFrame{

    private Passport passport;

    String SkipCodeNo;

    boolean alphaFlag;
    String userasfDateS;
    // set up
    Color panelbg;

    // User Selection Fields
    String gradeTO;

    String gradeFROM;

    JTextField jtfTeams;
    JTextField schoolTF;
    JTextField distTF;

    String schoolYear;

    boolean maleFlag;

    boolean femaleFlag;

    boolean busFlag;

    boolean activeOnlyFlag;


    private boolean ALLOW_COLUMN_SELECTION;
    private boolean ALLOW_ROW_SELECTION;
    TableSorter tableSorter;
    TableModel model;

    String dateTO;

    String dateFROM;
    JScrollPane codeScroll;
    JTable codeTable;

    String enthnicCode;
    JLabel processLabel;
    JProgressBar pbar;
    JDialog processDialog;
    JPanel processPanel;
    JPanel processPanel2;

    JDialog setupDial1;

    isInCodeStore inSpec;
    isInCodeStore inSpecAD;

    private void codeList(String one, String two, String three, String four, String five, String abs, String unabs, String discs, String gpa, String aone, String atwo, String athree, String afour, String afive) {

        String query = "";

        showProcessingMsg();

        processLabel.setText(passport.getString("diDiscAtnGpa.Executing_Query"));
        processPanel2.repaint();
        processPanel.paint(processPanel.getGraphics());
        pbar.setStringPainted(true); // Turn on % value.	
        if (!discs.equals("") && !discs.equals("0") || !one.equals("") || !aone.equals("")) {

            query = "Select count(*), stsidno, stlname, stfname, stmidname, stschool, ";
            // major: referrals with code 06 in any ditacode field or with any diadact filled in
            query = query + " (select count(*) from discipline as disc where disc.disidno = stsidno and disc.dischool = stschool and disc.dirdate >= '" + dateFROM + "' and disc.dirdate <= '" + dateTO + "' and disc.digrade = stgrade ";
            query = query + " AND ((disc.ditacode1 = '06' OR disc.ditacode2 = '06' OR disc.ditacode3 = '06' OR disc.ditacode4 = '06' ) ";
            query = query + " OR ( (disc.diadact1 IS NOT NULL AND btrim(disc.diadact1) != '') OR (disc.diadact2 IS NOT NULL AND btrim(disc.diadact2) != '') ";
            query = query + "OR (disc.diadact3 IS NOT NULL AND btrim(disc.diadact3) != '') OR (disc.diadact4 IS NOT NULL AND btrim(disc.diadact4) != '')))";
            if (!busFlag) {
                query = query + " and (dibus IS NULL OR dibus <> 'Y') ";
            }
            query = query + ") as major, ";

            // minor: all the other referrals
            query = query + " (select count(*) from discipline as disc where disc.disidno = stsidno and disc.dischool = stschool and disc.dirdate >= '" + dateFROM + "' and disc.dirdate <= '" + dateTO + "' and disc.digrade = stgrade ";
            query = query + " AND (  (disc.ditacode1 != '06' or disc.ditacode1 IS NULL) AND (disc.ditacode2 != '06' or disc.ditacode2 IS NULL)";
            query = query + " AND (disc.ditacode3 != '06' or disc.ditacode3 IS NULL) AND (disc.ditacode4 != '06' or disc.ditacode4 IS NULL) )";
            query = query + " AND ( (disc.diadact1 IS NULL OR btrim(disc.diadact1) = '') AND (disc.diadact2 IS NULL OR btrim(disc.diadact2) = '') ";
            query = query + "AND (disc.diadact3 IS NULL OR btrim(disc.diadact3) = '') AND (disc.diadact4 IS NULL OR btrim(disc.diadact4) = ''))";
            if (!busFlag) {
                query = query + " and (dibus IS NULL OR dibus <> 'Y') ";
            }
            query = query + " ) as minor, ";

            query = query + " stdistrict, stgender, stgrade, stethnic from stu0001, discipline where ";
            query = query + " styear = '" + schoolYear + "'  and didistrict in (" + distTF.getText() + ") and ";

            if (!schoolTF.getText().equals("")) {
                query = query + " dischool in (" + schoolTF.getText() + ") and ";
            }
            query = query + "to_number(stgrade, '00') <= '" + gradeTO + "' and ";
            query = query + " to_number(stgrade, '00') >= '" + gradeFROM + "' and dischool = stschool and didistrict = stdistrict ";
            query = query + " and disidno = stsidno and dirdate >= '" + dateFROM + "' and dirdate<='";
            query = query + dateTO + "' ";

            if (!jtfTeams.getText().equals("") && !jtfTeams.getText().equals("") && !jtfTeams.getText().equals("''")) {
                query = query + " and stteam in (" + jtfTeams.getText() + ") ";
            }
            if (activeOnlyFlag && !userasfDateS.equals("")) {
                query = query + " AND (stldate is null or stldate>'" + userasfDateS + "') ";
            }
            if (maleFlag) {
                query = query + " and stgender = 'M' ";
            } else if (femaleFlag) {
                query = query + " and stgender = 'F' ";
            }
            if (!enthnicCode.equals("")) {
                query = query + " and stethnic = '" + enthnicCode + "'";
            }
            if (!discs.equals("") && !discs.equals("0") && one.equals("") && aone.equals("")) {
                query = query + " and direfno >= '" + discs + "'";
            }
            if (!one.equals("")) {
                query = query + " and ( diicode1 = '" + one + "' or diicode2 = '" + one + "' or diicode3 ='";
                query = query + one + "' or diicode4 ='" + one + "' ";
                if (!two.equals("")) {
                    query = query + " or diicode1 = '" + two + "' or diicode2 = '" + two + "' or diicode3 ='";
                    query = query + two + "' or diicode4 ='" + two + "' ";
                    if (!three.equals("")) {
                        query = query + " or diicode1 = '" + three + "' or diicode2 = '" + three + "' or diicode3 ='";
                        query = query + three + "' or diicode4 ='" + three + "' ";
                        if (!four.equals("")) {
                            query = query + " or diicode1 = '" + four + "' or diicode2 = '" + four + "' or diicode3 ='";
                            query = query + four + "' or diicode4 ='" + four + "' ";
                            if (!five.equals("")) {
                                query = query + " or diicode1 = '" + five + "' or diicode2 = '" + five + "' or diicode3 ='";
                                query = query + five + "' or diicode4 ='" + five + "' ";
                            }
                        }
                    }

                }
                query = query + ") ";

            }
            if (!aone.equals("")) {
                query = query + " and ( diadact1 = '" + aone + "' or diadact2 = '" + aone + "' or diadact3 ='";
                query = query + aone + "' or diadact4 ='" + aone + "' ";
                if (!atwo.equals("")) {
                    query = query + " or diadact1 = '" + atwo + "' or diadact2 = '" + atwo + "' or diadact3 ='";
                    query = query + atwo + "' or diadact4 ='" + atwo + "' ";
                    if (!athree.equals("")) {
                        query = query + " or diadact1 = '" + athree + "' or diadact2 = '" + athree + "' or diadact3 ='";
                        query = query + athree + "' or diadact4 ='" + athree + "' ";
                        if (!afour.equals("")) {
                            query = query + " or diadact1 = '" + afour + "' or diadact2 = '" + afour + "' or diadact3 ='";
                            query = query + afour + "' or diadact4 ='" + afour + "' ";
                            if (!afive.equals("")) {
                                query = query + " or diadact1 = '" + afive + "' or diadact2 = '" + afive + "' or diadact3 ='";
                                query = query + afive + "' or diadact4 ='" + afive + "' ";
                            }
                        }
                    }

                }
                query = query + ") ";

            }

            if (!busFlag) {
                query = query + " and (dibus IS NULL OR dibus <> 'Y') ";
            }
        } else {
            query = query + "Select stsidno, stlname, stfname, stmidname, stschool, ";
            query = query + " (select count(*) from discipline as disc where disc.disidno = stsidno and disc.dischool = stschool and disc.dirdate >= '" + dateFROM + "' and disc.dirdate <= '" + dateTO + "' and disc.digrade = stgrade ";
            query = query + " AND ((disc.ditacode1 = '06' OR disc.ditacode2 = '06' OR disc.ditacode3 = '06' OR disc.ditacode4 = '06' ) ";
            query = query + " OR ( (disc.diadact1 IS NOT NULL AND btrim(disc.diadact1) != '') OR (disc.diadact2 IS NOT NULL AND btrim(disc.diadact2) != '') ";
            query = query + "OR (disc.diadact3 IS NOT NULL AND btrim(disc.diadact3) != '') OR (disc.diadact4 IS NOT NULL AND btrim(disc.diadact4) != '')))";
            if (!busFlag) {
                query = query + " and (dibus IS NULL OR dibus <> 'Y') ";
            }
            query = query + " ) as major, ";

            query = query + " (select count(*) from discipline as disc where disc.disidno = stsidno and disc.dischool = stschool and disc.dirdate >= '" + dateFROM + "' and disc.dirdate <= '" + dateTO + "' and disc.digrade = stgrade ";
            query = query + " AND (  (disc.ditacode1 != '06' or disc.ditacode1 IS NULL) AND (disc.ditacode2 != '06' or disc.ditacode2 IS NULL)";
            query = query + " AND (disc.ditacode3 != '06' or disc.ditacode3 IS NULL) AND (disc.ditacode4 != '06' or disc.ditacode4 IS NULL) )";
            query = query + " AND ( (disc.diadact1 IS NULL OR btrim(disc.diadact1) = '') AND (disc.diadact2 IS NULL OR btrim(disc.diadact2) = '') ";
            query = query + "AND (disc.diadact3 IS NULL OR btrim(disc.diadact3) = '') AND (disc.diadact4 IS NULL OR btrim(disc.diadact4) = ''))";
            if (!busFlag) {
                query = query + " and (dibus IS NULL OR dibus <> 'Y') ";
            }
            query = query + " ) as minor, ";

            query = query + " stdistrict, stgender, stgrade, stethnic from stu0001 where ";
            query = query + " styear = '" + schoolYear + "' and stdistrict in (" + distTF.getText() + ") and ";

            if (!schoolTF.getText().equals("")) {
                query = query + " stschool in (" + schoolTF.getText() + ") and ";
            }
            query = query + "to_number(stgrade, '00') <= '" + gradeTO + "' and ";
            query = query + " to_number(stgrade, '00') >= '" + gradeFROM + "'";
            if (!jtfTeams.getText().equals("") && !jtfTeams.getText().equals("") && !jtfTeams.getText().equals("''")) {
                query = query + " and stteam in (" + jtfTeams.getText() + ") ";
            }
            if (activeOnlyFlag && !userasfDateS.equals("")) {
                query = query + " AND (stldate is null or stldate>'" + userasfDateS + "') ";
            }
            if (maleFlag) {
                query = query + " and stgender = 'M' ";
            } else if (femaleFlag) {
                query = query + " and stgender = 'F' ";
            }
            if (!enthnicCode.equals("")) {
                query = query + " and stethnic = '" + enthnicCode + "'";
            }
        }
        if (alphaFlag) {
            query = query + " group by stschool, stdistrict, stlname, stfname, stmidname, stgrade,";
            query = query + " stsidno, stethnic, stgender";
        } else {
            query = query + " group by stschool, stdistrict, stgrade, stlname, stfname, stmidname,";
            query = query + " stsidno, stethnic, stgender";
        }
        String query2 = "Select swtrrankon from switches where swrectype = '13' ";
        if (!schoolTF.getText().equals("")) {
            query2 = query2 + " and swschool in (" + schoolTF.getText() + ") ";
        }
        query2 = query2 + "and swdistrict in (" + distTF.getText() + ") ";
        query2 = query2 + "and to_number(swtrgdfrom, '00') <= '" + gradeTO + "' and ";
        query2 = query2 + "to_number(swtrgdthru, '00') >= '" + gradeFROM + "' ";
        query2 = query2 + "and swtrrankon is not null";

        Date asofDate = null;
        try {
            SimpleDateFormat sdf;
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            asofDate = sdf.parse(dateTO);
        } catch (Exception e) {
            asofDate = new Date();
        } // end of try-catch

        String specList = "'SE','GT','HB','RA','RC','RE','RI','RS'";
        String specADList = "'AD0','AD1','AD2','AD3','AD4','AD5','AD6','AD7','AD8','AD9'";
        String specDist = distTF.getText().replaceAll("'", "");
        inSpec = new isInCodeStore(asofDate, Master.getConnection(), specDist, "SPEC", specList);
        inSpecAD = new isInCodeStore(asofDate, Master.getConnection(), specDist, "SPEC", specADList);
        ResultSet tmpRS = getStus(query);

        processDialog.dispose();
        Vector totalSum = totalReport(tmpRS, abs, unabs, gpa, discs);

        createEditableTable(totalSum);
    }

    private void createSkipTable(Vector tablesInfoV, int type, javax.swing.JPanel panelP) {
        try {
            try {
                panelP.remove(codeScroll);
            } catch (Exception scroll) {
                System.out.println("Code error: " + scroll);
            }

            Vector codesHeadersV = new Vector(1, 1);
            String[] headers =
                    {
                        passport.getString("diDiscAtnGpa.headerIncident_Code")
                    };

            for (int i = 0; i < headers.length; i++) {
                codesHeadersV.addElement(headers[i]);
            }

            miscTableHide codeModel = new miscTableHide(tablesInfoV, codesHeadersV);

            // Init Table
            tableSorter = new TableSorter(codeModel);
            codeTable = new JTable(tableSorter);
            // table headers can be moved
            codeTable.getTableHeader().setReorderingAllowed(true);

            // Selection Mode: SINGLE_SELECTION / SINGLE_INTERVAL_SELECTION / MULTIPLE_INTERVAL_SELECTION
            codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(codeTable);

            codeTable.getColumnModel();
            codeTable.getSelectionModel();

            codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            codeScroll = new JScrollPane(codeTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

            codeTable.setPreferredScrollableViewportSize(new Dimension(300, 200));

            setColumnSizes2();
            codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Allows Row Clicking
            if (ALLOW_ROW_SELECTION)
            {
                // We allow row selection
                model = codeTable.getModel();

                ListSelectionModel rowSM = codeTable.getSelectionModel();
                rowSM.addListSelectionListener(new ListSelectionListener() {

                    @Override
                    public void valueChanged(ListSelectionEvent e) {
                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No row selected");
                        } else {
                            lsm.getMinSelectionIndex();
                            int acolu = codeTable.getSelectedColumn();
                            int arow = codeTable.getSelectedRow();
                            if (acolu == 0 && arow >= 0 && type == 2) {
                                SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                                SkipCodeNo = SkipCodeNo.substring(0, 2);
                                setupDial1.dispose();
                                setupDial1.dispose();
                            }
                        }
                    }
                });
            }
            // Allow Col clicking
            if (ALLOW_COLUMN_SELECTION) {
                if (ALLOW_ROW_SELECTION) {

                }
                ListSelectionModel colSM = codeTable.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(new ListSelectionListener() {

                    @Override
                    public void valueChanged(ListSelectionEvent e) {
                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No row selected");
                        } else {
                            lsm.getMinSelectionIndex();
                            int acolu = codeTable.getSelectedColumn();
                            int arow = codeTable.getSelectedRow();
                            if (acolu == 0 && arow >= 0 && type == 2) {
                                SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                                SkipCodeNo = SkipCodeNo.substring(0, 2);
                                setupDial1.dispose();
                                setupDial1.dispose();
                            }
                        }
                    }
                });
            }
            // add code table to the panel
            panelP.add(codeScroll, null);
            panelP.setBackground(panelbg);
            panelP.repaint();

        } catch (Exception e) {
            System.out.println("VendorTable Error" + e);
        }
    }

    private void createStuTable(Vector tablesInfoV, int type, javax.swing.JPanel panelP) {
        try {
            try {
                panelP.remove(codeScroll);
            } catch (Exception scroll) {
                System.out.println("Code error: " + scroll);
            }

            Vector codesHeadersV = new Vector(1, 1);
            String[] headers =
                    {
                        passport.getString("diDiscAtnGpa.headersSite"),
                        passport.getString("diDiscAtnGpa.headersStudent_Name"),
                        passport.getString("diDiscAtnGpa.headersSidno"),
                        passport.getString("diDiscAtnGpa.headersR"),
                        passport.getString("diDiscAtnGpa.headersRef_Date"),
                        passport.getString("diDiscAtnGpa.headersReferred_By"),
                        passport.getString("diDiscAtnGpa.headersIncident"),
                        passport.getString("diDiscAtnGpa.headersAction")
                    };
            for (int i = 0; i < headers.length; i++) {
                codesHeadersV.addElement(headers[i]);
            }

            miscTableHide codeModel = new miscTableHide(tablesInfoV, codesHeadersV);

            // Init Table
            tableSorter = new TableSorter(codeModel);
            codeTable = new JTable(tableSorter);
            // table headers can be moved
            codeTable.getTableHeader().setReorderingAllowed(true);

            // Selection Mode: SINGLE_SELECTION / SINGLE_INTERVAL_SELECTION / MULTIPLE_INTERVAL_SELECTION
            codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(codeTable);

            codeTable.getColumnModel();
            codeTable.getSelectionModel();

            codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            codeScroll = new JScrollPane(codeTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

            codeTable.setPreferredScrollableViewportSize(new Dimension(460, 260));

            JViewport vpven = (JViewport) codeTable.getParent();
            vpven.setViewPosition(new Point(230, 0));

            setColumnSizes4(0);
            codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Allows Row Clicking
            if (ALLOW_ROW_SELECTION)
            {
                // We allow row selection
                model = codeTable.getModel();

                ListSelectionModel rowSM = codeTable.getSelectionModel();
                rowSM.addListSelectionListener(new ListSelectionListener() {

                    @Override
                    public void valueChanged(ListSelectionEvent e) {
                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No row selected");
                        } else {
                            lsm.getMinSelectionIndex();
                            codeTable.getSelectedColumn();
                            codeTable.getSelectedRow();
                        }
                    }
                });
            }
            // Allow Col clicking
            if (ALLOW_COLUMN_SELECTION) {
                if (ALLOW_ROW_SELECTION) {

                }
                ListSelectionModel colSM = codeTable.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(new ListSelectionListener() {

                    @Override
                    public void valueChanged(ListSelectionEvent e) {
                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No row selected");
                        } else {
                            lsm.getMinSelectionIndex();
                            codeTable.getSelectedColumn();
                            codeTable.getSelectedRow();
                        }
                    }
                });
            }
            // add code table to the panel
            panelP.add(codeScroll, null);
            panelP.setBackground(panelbg);
            panelP.repaint();

        } catch (Exception e) {
            System.out.println("Stuable Error" + e);
        }
    }
}
