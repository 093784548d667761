package pams.health;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.manualReader;
import pams.ui.UIButton;

public class hePostVisionScreening extends JFrame {

    private String SOURCE;
    private Color panelbg;
    private boolean[] columnsVisible;
    private String DISTRICT;
    private Vector WIDTHS;
    private JTable masterTable;
    private Master master;
    private PCLDataLink dLink;
    private ResultSet rs;
    private manualReader mr;

    /**
     * Opens a modal editor for one suspected-conditions cell and writes the result back into the
     * selected row and column of masterTable. The cell holds "N", or "Y " plus four one-letter
     * condition codes, a space, U or O, a space and a referral reason code. For example, "Y ABCD O
     * 123" means conditions A to D, referred offsite, reason 123.
     */
    private JDialog buildSuspectedCondition(String OriginalData) {
        final JDialog ConditionWin = new JDialog();
        final String OrigDataSet = OriginalData.trim();
        // Row and column are captured once, so every button writes to the cell that was selected
        // when the dialog opened, even if the selection changes later.
        final int Col = masterTable.getSelectedColumn();
        final int Row = masterTable.getSelectedRow();
        ConditionWin.setTitle("Suspected Conditions");
        ConditionWin.setSize(300, 225);
        ConditionWin.setAlwaysOnTop(true);
        Toolkit tk = Toolkit.getDefaultToolkit();
        int ScreenHeight = (int) tk.getScreenSize().getHeight();
        int ScreenWidth = (int) tk.getScreenSize().getWidth();
        ConditionWin.setLocation((ScreenWidth / 2 - 300), (ScreenHeight / 2 - 225));
        ConditionWin.setModal(true);
        //
        final JPanel BackPanel = new JPanel();
        BackPanel.setLayout(new BorderLayout());
        final JPanel returnPanel = new JPanel();
        returnPanel.setLayout(new GridLayout(7, 1));
        final JPanel ButtonPanel = new JPanel();
        ButtonPanel.setLayout(new FlowLayout());
        //
        Vector vTemp = mr.getVector("kidmed_suspected_conditions");
        Vector vDiagCodes = mr.getVector("medicaid_diagnosis_codes");
        String temp = OriginalData.trim();
        String entry = "";
        System.out.println("OriginalData ::" + OriginalData + "::");
        Vector Conditions = new Vector();
        String referral = "";
        String refReason = "";
        //parse the existing value only when it was not set to "N"
        if (!OriginalData.equals("N")) {

            // For "Y ABCD O 123", spaceF is 1. The search for spaceN starts at 3 so that a blank
            // first code still falls inside the codes run. Here spaceN is 6 and spaceL is 8.
            int spaceF = OriginalData.indexOf(" ");
            int spaceN = OriginalData.indexOf(" ", spaceF + 2);
            int spaceL = OriginalData.lastIndexOf(" ");


            // The codes run is the text between the first two spaces, with each non-blank
            // character handled as one code. Blank code slots are dropped, so the remaining codes
            // shift into the earlier combo boxes.
            if (spaceN > spaceF) {
                String Codes = OriginalData.substring(spaceF, spaceN).trim();
                for (int i = 0; i < Codes.length(); i++) {
                    temp = Codes.substring(i, i + 1).trim();
                    if (!temp.equals("") && !temp.equals(" ")) {
                        // FindEntry turns the one-letter code into the full text of its list
                        // entry. The combo box can only select it by that full text.
                        entry = FindEntry(temp, vTemp);
                        Conditions.add(entry);
                    }
                }
                System.out.println("Conditions: " + Conditions);
            }
            //this is for the medicaid condition dropdown
            if (spaceL > 7) {// the last space has to be > 7 for a referral
                refReason = OriginalData.substring(spaceL).trim();
            } else {
                refReason = "";
            }
            // The whole string is scanned, so a condition code of U or O would also set the
            // referral button.
            if (OriginalData.contains("U")) {
                referral = "U";
            } else if (OriginalData.contains("O")) {
                referral = "O";
            }
            if (!refReason.equals("") && !refReason.equals(" ")) {
                refReason = FindEntry(refReason, vDiagCodes);
            }

            System.out.println("referral: " + referral + " referral reason: " + refReason);
        }
        //update section one
        final JComboBox SectionA = new JComboBox(vTemp);
        SectionA.setPreferredSize(new Dimension(75, 20));
        JLabel someA = new JLabel("Condition 1:");
        someA.setBackground(panelbg);
        JPanel Panel1 = new JPanel(new GridLayout(1, 2));
        Panel1.setBackground(panelbg);
        Panel1.add(someA);
        Panel1.add(SectionA);
        // Only as many combo boxes as there are parsed codes get a preselection. The rest keep the
        // list's default item.
        if (Conditions.size() >= 1) {
            if (!Conditions.elementAt(0).toString().equals("")) {
                SectionA.setSelectedItem(Conditions.elementAt(0).toString().trim());
            }
        }
        //update section 2
        final JComboBox SectionB = new JComboBox(vTemp);
        SectionB.setPreferredSize(new Dimension(75, 20));
        JLabel someB = new JLabel("Condition 2:");
        someB.setBackground(panelbg);
        JPanel Panel2 = new JPanel(new GridLayout(1, 2));
        Panel2.setBackground(panelbg);
        Panel2.add(someB);
        Panel2.add(SectionB);
        if (Conditions.size() >= 2) {
            if (!Conditions.elementAt(1).toString().equals("")) {
                SectionB.setSelectedItem(Conditions.elementAt(1).toString().trim());
            }
        }
        //update section 3
        final JComboBox SectionC = new JComboBox(vTemp);
        SectionC.setPreferredSize(new Dimension(75, 20));
        JLabel someC = new JLabel("Condition 3:");
        someC.setBackground(panelbg);
        JPanel Panel3 = new JPanel(new GridLayout(1, 2));
        Panel3.setBackground(panelbg);
        Panel3.add(someC);
        Panel3.add(SectionC);
        if (Conditions.size() >= 3) {
            if (!Conditions.elementAt(2).toString().equals("")) {
                SectionC.setSelectedItem(Conditions.elementAt(2).toString().trim());
            }
        }
        //update section 4
        final JComboBox SectionD = new JComboBox(vTemp);
        SectionD.setPreferredSize(new Dimension(75, 20));
        JLabel someD = new JLabel("Condition 4:");
        someD.setBackground(panelbg);
        JPanel Panel4 = new JPanel(new GridLayout(1, 2));
        Panel4.setBackground(panelbg);
        Panel4.add(someD);
        Panel4.add(SectionD);
        if (Conditions.size() >= 4) {
            if (!Conditions.elementAt(3).toString().equals("")) {
                SectionD.setSelectedItem(Conditions.elementAt(3).toString().trim());
            }
        }

        //update section 5
        final JRadioButton ButtonA = new JRadioButton("U Under Care");
        ButtonA.setPreferredSize(new Dimension(75, 20));
        ButtonA.setBackground(panelbg);
        final JRadioButton ButtonB = new JRadioButton("O Referred Offsite");
        ButtonB.setPreferredSize(new Dimension(75, 20));
        ButtonB.setBackground(panelbg);
        ButtonGroup groupy = new ButtonGroup();
        JLabel space2 = new JLabel("      ");
        groupy.add(ButtonA);
        groupy.add(ButtonB);
        // Under Care is the default whenever the stored value has neither U nor O.
        ButtonA.setSelected(true);
        JPanel Panel5 = new JPanel(new GridLayout(1, 1));
        Panel5.setBackground(panelbg);
        Panel5.add(ButtonA);
        JPanel Panel6 = new JPanel(new GridLayout(1, 1));
        Panel6.setBackground(panelbg);
        Panel6.add(ButtonB);
        if (referral.equals("U")) {
            ButtonA.setSelected(true);
        } else if (referral.equals("O")) {
            ButtonB.setSelected(true);
        }
        //update section R
        final JComboBox RefReason = new JComboBox(vDiagCodes);
        RefReason.setPreferredSize(new Dimension(75, 20));
        JLabel RefReasonD = new JLabel("Referral Reason:");
        RefReasonD.setBackground(panelbg);
        JPanel PanelRef = new JPanel(new GridLayout(1, 2));
        PanelRef.setBackground(panelbg);
        PanelRef.add(RefReasonD);
        PanelRef.add(RefReason);
        if (!refReason.equals("") && !refReason.equals(" ")) {
            RefReason.setSelectedItem(refReason);
        } else {
            // With no stored reason, the first diagnosis entry is shown. The OK handler reads an
            // empty reason as "no reason".
            RefReason.setSelectedIndex(0);
        }
        //arrange the panels
        returnPanel.add(Panel1);
        returnPanel.add(Panel2);
        returnPanel.add(Panel3);
        returnPanel.add(Panel4);
        returnPanel.add(Panel5);
        returnPanel.add(Panel6);
        returnPanel.add(PanelRef);
        BackPanel.setBackground(panelbg);
        returnPanel.setBackground(panelbg);
        ButtonPanel.setBackground(panelbg);
        ButtonPanel.setLayout(new FlowLayout());

        UIButton OK = new UIButton("OK");
        OK.setBackground(panelbg);
        OK.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent ae) {
                String value = "Y ";
                String temp = "";
                String var = "";
                int stop = 0;
                String Reason = RefReason.getSelectedItem().toString().trim();
                // Referred Offsite requires a reason, so the dialog stays open until one is
                // chosen.
                if (ButtonB.isSelected() && Reason.equals("")) {
                    showWarningDlg("If the child is Referred Offsite then there must be a Referral Reason selected.");
                } else {
                    try {
                        temp = SectionA.getSelectedItem().toString().trim();
                        if (!temp.equals("")) {
                            // Only the first character of the chosen entry is stored, so every
                            // entry in the conditions list must start with its code. An empty
                            // choice keeps the slot as a space, which preserves the fixed
                            // positions of the following fields.
                            value = value + temp.substring(0, 1);
                        } else {
                            value = value + " ";
                        }
                        temp = SectionB.getSelectedItem().toString().trim();
                        if (!temp.equals("")) {
                            value = value + temp.substring(0, 1);
                        } else {
                            value = value + " ";
                        }
                        temp = SectionC.getSelectedItem().toString().trim();
                        if (!temp.equals("")) {
                            value = value + temp.substring(0, 1);
                        } else {
                            value = value + " ";
                        }
                        temp = SectionD.getSelectedItem().toString().trim();
                        if (!temp.equals("")) {
                            value = value + temp.substring(0, 1);
                        } else {
                            value = value + " ";
                        }

                        value = value + " ";
                        if (ButtonA.isSelected()) {
                            value = value + "U";
                        } else {
                            value = value + "O";
                        }
                        value = value + " ";
                        if (!Reason.equals("")) {
                            // The reason code is the text before the first space of the diagnosis
                            // entry. For example, "123 Some text" stores "123".
                            stop = Reason.indexOf(" ");
                            value = value + Reason.substring(0, stop);
                        } else {
                            value = value + " ";
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    System.out.println(" set data :" + value + ":");
                    masterTable.getModel().setValueAt(value, Row, Col);
                    // Referred Offsite also sets the column to the left of this cell to "Yes".
                    // Under Care leaves that column as it is.
                    if (!ButtonA.isSelected()) {
                        masterTable.getModel().setValueAt("Yes", Row, Col - 1);
                    }
                    ConditionWin.dispose();
                }
            }
        });
        UIButton Clear = new UIButton("CLEAR");
        Clear.setBackground(panelbg);
        Clear.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent ae) {
                // CLEAR stores the bare "N" form, which the parser skips entirely the next time
                // the dialog opens.
                masterTable.getModel().setValueAt("N", Row, Col);
                ConditionWin.dispose();
            }
        });
        final UIButton Cancel = new UIButton("CANCEL");
        Cancel.setBackground(panelbg);
        Cancel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent ae) {
                // Cancel writes "N" back only when the cell already held "N". Any other original
                // value is left untouched in the model.
                if (OrigDataSet.equals("N")) {
                    masterTable.getModel().setValueAt("N", Row, Col);
                }
                ConditionWin.dispose();
            }
        });
        ButtonPanel.add(OK);
        ButtonPanel.add(Clear);
        ButtonPanel.add(Cancel);
        BackPanel.add(returnPanel, BorderLayout.CENTER);
        BackPanel.add(ButtonPanel, BorderLayout.SOUTH);
        ConditionWin.getContentPane().add(BackPanel);
        // The dialog is modal, so this call returns only after the dialog has been disposed.
        ConditionWin.setVisible(true);
        ConditionWin.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent evt) {
                if (OrigDataSet.equals("N")) {
                    masterTable.getModel().setValueAt("N", Row, Col);
                }
                ConditionWin.dispose();
            }
        });
        return ConditionWin;
    }

    /*
     * Given a code such as  A,B,m,U, this returns the full information in the vector,
     * or the code itself when no entry matches
     */
    private String FindEntry(String Code, Vector ManualData) {
        String entry = "";
        String temp = "";
        for (int i = 0; i < ManualData.size(); i++) {
            temp = ManualData.elementAt(i).toString().trim();
            if (temp.contains(Code + " ")) {
                return temp;
            }
        }
        if (entry.equals("")) {
            entry = Code;
        }
        return entry;
    }

    /*
     * Doubles single quotes so a value can be placed inside a quoted SQL literal
     */
    private String escapeSqlValue(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("'", "''");
    }

    /**
     * Copies the immunization-up-to-date flag and reason from the health record into VarMap, then
     * onto the vision and hearing records. VarMap must hold sidno, school and district. The Vision
     * and Hearing updates also need Vrecnum, postDate, Hrecnum and HearingPostDate.
     */
    private void UpdateImmEntry(HashMap VarMap) {
        //reads the immunization status from the health record and copies it to the vision and hearing records
        System.out.println(SOURCE + ".UpdateImmEntry");
        String Sidno = "";
        String sQuery = "";
        try {
            Sidno = VarMap.get("sidno").toString().trim();
            String School = VarMap.get("school").toString().trim();
            String District = VarMap.get("district").toString().trim();
            String heImmuneStatus = "";
            String heImmuneReason = "";
            sQuery = "SELECT hesidno,heimmuptodate,heimmuptodatereason ";
            sQuery = sQuery + "FROM health, stu0001 ";
            sQuery = sQuery + "WHERE hesidno = '" + escapeSqlValue(Sidno.trim()) + "' AND stsidno = hesidno ";
            sQuery = sQuery + "AND stschool = stschool ";
            sQuery = sQuery + "AND stdistrict = '" + escapeSqlValue(District) + "' and hedistrict = stdistrict ";
            // The data link is created lazily from the master connection and then reused by the
            // other update methods.
            if (dLink == null) {
                dLink = new PCLDataLink(master.getConnection());
            }

            System.out.println(" check on immune status: " + sQuery);
            rs = dLink.executeQuery(sQuery, true);
            // When no health row matches, both values stay empty, and the vision and hearing
            // records are then marked "Y".
            if (rs.first()) {
                heImmuneStatus = makeString(rs.getString("heimmuptodate"));
                heImmuneReason = makeString(rs.getString("heimmuptodatereason"));
            }
            System.out.println("Updating immune status: " + heImmuneStatus + "  reason: " + heImmuneReason + "\n");
            //now update the data in the health screen VarMap
            VarMap.put("heimmuptodate", heImmuneStatus);// get the value of immunizations up to date
            VarMap.put("heimmuptodatereason", heImmuneReason); // and the reason
            //now update the hearing and vision screen with the immunization status.
            UpdateVisionImmune(VarMap);
            UpdateHearingImmune(VarMap);
        } catch (Exception sQL) {
            String msg = "";
            msg = "Error collecting the immunization status for: " + Sidno + "\n";
            msg = msg + sQL.getMessage() + "\n" + CutQuery(sQuery);
            msg = msg + "\nIf you require assistance please call the Jpams Technical Support Group.";
            JOptionPane.showMessageDialog(null, msg, "Error Collecting Immunization Status", JOptionPane.ERROR_MESSAGE);
            sQL.printStackTrace();
        }
    }

    private void UpdateVisionImmune(HashMap Map) {
        System.out.println(SOURCE + ".UpdateVisionImmune");
        String sQuery = "";
        String Sidno = "";
        try {
            String heImmuneStatus = Map.get("heimmuptodate").toString().trim();
            String heImmuneReason = Map.get("heimmuptodatereason").toString().trim();
            String recnum = Map.get("Vrecnum").toString().trim();
            Sidno = Map.get("sidno").toString().trim();
            String postDate = Map.get("postDate").toString().trim();
            String Status = "";
            // An empty or Y status is stored as "Y". Any value other than Y or N leaves Status
            // empty.
            if (heImmuneStatus.equalsIgnoreCase("Y") || heImmuneStatus.equals("")) {
                Status = "Y";
            } else if (heImmuneStatus.equalsIgnoreCase("N")) {
                Status = "N";
            }
            // When no record number was passed in, the vision record for this student, screening
            // date and district is looked up. If none is found, nothing is updated.
            if (recnum.equals("")) {
                sQuery = "SELECT recnum FROM vision WHERE viscreendate = '" + escapeSqlValue(postDate) + "' ";
                sQuery = sQuery + "AND visidno = '" + escapeSqlValue(Sidno) + "' and vidistrict = '" + escapeSqlValue(DISTRICT) + "' ";
                if (dLink == null) {
                    dLink = new PCLDataLink(master.getConnection());
                }
                ResultSet rsV = dLink.executeQuery(sQuery, true);
                if (rsV.first()) {
                    recnum = makeString(rsV.getString("recnum"));
                }
            }
            if (!recnum.equals("")) {
                // The update is keyed by record number, student, screening date and DISTRICT, so a
                // record number from another district or date changes no row.
                sQuery = "UPDATE vision SET viimmcomp = '" + Status + "',viimmcompreason = '" + escapeSqlValue(heImmuneReason) + "'";
                sQuery = sQuery + "WHERE recnum = '" + escapeSqlValue(recnum) + "' AND visidno = '" + escapeSqlValue(Sidno) + "' ";
                sQuery = sQuery + "AND viscreendate = '" + escapeSqlValue(postDate) + "' and vidistrict = '" + escapeSqlValue(DISTRICT) + "' ";
                dLink.execute(sQuery, true);
            }
        } catch (Exception Ex) {
            System.out.println("Failed to update the vision immunization data. " + sQuery);
            String msg = "";
            msg = "Failed to update the vision immunization data for: " + Sidno + "\n";
            msg = msg + Ex.getMessage() + "\n" + CutQuery(sQuery);
            msg = msg + "\nIf you require assistance please call the Jpams Technical Support Group.";
            JOptionPane.showMessageDialog(null, msg, "Error Saving Vision Record", JOptionPane.ERROR_MESSAGE);
            Ex.printStackTrace();
        }
    }

    private void UpdateHearingImmune(HashMap Map) {
        System.out.println(SOURCE + ".UpdateHearingImmune");
        String sQuery = "";
        String Sidno = "";
        try {
            String heImmuneStatus = Map.get("heimmuptodate").toString().trim();
            String heImmuneReason = Map.get("heimmuptodatereason").toString().trim();
            String recnum = Map.get("Hrecnum").toString().trim();
            Sidno = Map.get("sidno").toString().trim();
            String postDate = Map.get("HearingPostDate").toString().trim();
            String Status = "";
            // The same status mapping as the vision update applies here. An empty status counts as
            // up to date.
            if (heImmuneStatus.equalsIgnoreCase("Y") || heImmuneStatus.equals("")) {
                Status = "Y";
            } else if (heImmuneStatus.equalsIgnoreCase("N")) {
                Status = "N";
            }
            // When Hrecnum is empty, the hearing record is found by HearingPostDate, which can
            // differ from the vision screening date.
            if (recnum.equals("")) {
                sQuery = "SELECT recnum FROM hearing WHERE hrscreendate = '" + escapeSqlValue(postDate) + "' ";
                sQuery = sQuery + "AND hrsidno = '" + escapeSqlValue(Sidno) + "' and hrdistrict = '" + escapeSqlValue(DISTRICT) + "' ";
                if (dLink == null) {
                    dLink = new PCLDataLink(master.getConnection());
                }
                ResultSet rsH = dLink.executeQuery(sQuery, true);
                if (rsH.first()) {
                    recnum = makeString(rsH.getString("recnum"));
                }
            }
            if (!recnum.equals("")) {
                sQuery = "UPDATE hearing SET hrimmcomp = '" + Status + "',hrimmcompreason = '" + escapeSqlValue(heImmuneReason) + "'";
                sQuery = sQuery + "WHERE recnum = '" + escapeSqlValue(recnum) + "' AND hrsidno = '" + escapeSqlValue(Sidno) + "' ";
                sQuery = sQuery + "AND hrscreendate = '" + escapeSqlValue(postDate) + "' and hrdistrict = '" + escapeSqlValue(DISTRICT) + "' ";
                dLink.execute(sQuery, true);
            }
        } catch (Exception Ex) {
            System.out.println("Failed to update the hearing immunization data. " + sQuery);
            String msg = "";
            msg = "Failed to update the hearing immunization data for: " + Sidno + "\n";
            msg = msg + Ex.getMessage() + "\n" + CutQuery(sQuery);
            msg = msg + "\nIf you require assistance please call the Jpams Technical Support Group.";
            JOptionPane.showMessageDialog(null, msg, "Error Saving Hearing Record", JOptionPane.ERROR_MESSAGE);
            Ex.printStackTrace();
        }
    }

    /**
     * Converts yyyy-MM-dd text to MM/dd/yyyy. Null, empty, the literal "null" or unparseable input
     * returns an empty string.
     */
    private String getFromatedDate(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
        String formattedDate = "";
        Date newdate = null;
        try {
            if (dateString == null || dateString.equals("") || dateString.equals("null")) {
            } else {
                newdate = sdf.parse(dateString);
                formattedDate = sdf2.format(newdate);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return formattedDate;
    }

    private void setColumnWidth(JTable jabtab) {
        final int[] minArray = {
                60, 100, 100, 115, 115, 115, 115, 100, 100, 115, 115, 115, 115, 100, 100, 115, 115, 115, 115,
                100, 100, 115, 115, 115, 115, 115, 100
        };

        final int[] maxArray = {
                95, 230, 230, 150, 150, 150, 150, 230, 230, 150, 150, 150, 150, 230, 230, 150, 150, 150, 150,
                230, 230, 150, 150, 150, 150, 150, 230
        };

        final int[] prefArray = {
                70, 185, 185, 117, 117, 117, 117, 185, 185, 117, 117, 117, 117, 185, 185, 117, 117, 117, 117,
                185, 185, 117, 117, 117, 117, 117, 185
        };


        // Counts the hidden columns seen so far. Model position j maps to view column j minus that
        // count, because hidden columns are absent from the column model.
        int numInvisCols = 0;
        TableColumn column = null;
        try {
            // Only the first 25 positions are sized, and each visible one is fixed to the WIDTHS
            // entry at its model position. columnsVisible and WIDTHS must each have at least 25
            // entries.
            for (int j = 0; j < 25; j++) {
                if (columnsVisible[j]) {
                    column = jabtab.getColumnModel().getColumn(j - numInvisCols);
                    // Equal minimum, maximum and preferred widths stop the user from resizing the
                    // column.
                    column.setMinWidth(Integer.parseInt(WIDTHS.elementAt(j).toString()));
                    column.setMaxWidth(Integer.parseInt(WIDTHS.elementAt(j).toString()));
                    column.setPreferredWidth(Integer.parseInt(WIDTHS.elementAt(j).toString()));

                    column.setWidth(Integer.parseInt(WIDTHS.elementAt(j).toString()));
                } else {
                    numInvisCols++;
                }

            }
        } catch (Exception setcolsize) {
            setcolsize.printStackTrace();
        }
    }
}
