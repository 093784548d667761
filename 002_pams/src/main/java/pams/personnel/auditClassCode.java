/*
 * Builds a dialog that shows two lists of class codes side by side and flags the codes in each
 * list that the other list lacks. The constructor does everything in a fixed order. It asks for
 * two text files, reads one fixed-width column from every line of each file into curV and pepV,
 * and builds one sortable table per list. It then lays the tables out in two columns and shows the
 * dialog. curV and pepV are shared state: both table builders read both vectors, so the vectors
 * must be filled and non-null before getCurTable or getPepTable runs.
 */
package pams.personnel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import pams.misc.TableSorter;

public class auditClassCode extends JDialog {

    private String curFile = "";
    private String pep210File = "";
    /**
     * Holds the trimmed codes from the second file, one per input line in file order, with
     * duplicates kept; getPepClass replaces the vector, and it is null if that read failed.
     */
    public java.util.Vector pepV = new java.util.Vector(1, 1);
    /**
     * Holds the trimmed codes from the first file in the same form; getCurClass replaces the
     * vector, and it is null if that read failed.
     */
    public java.util.Vector curV = new java.util.Vector(1, 1);
    private javax.swing.JTable curTable;
    private javax.swing.JTable pepTable;

    /**
     * Of these colours, the constructor applies only SectionC, as the dialog background.
     */
    private java.awt.Color SectionC = new java.awt.Color(133, 177, 152);
    private java.awt.Color RecordC = new java.awt.Color(221, 160, 173);
    private java.awt.Color DataC = new java.awt.Color(232, 240, 235);
    private java.awt.Color DataFieldC = new java.awt.Color(255, 255, 240);
    private java.awt.Color LabelC = new java.awt.Color(208, 225, 215);
    private java.awt.Color FunC = new java.awt.Color(153, 145, 135);
    private java.awt.Color GoldC = new java.awt.Color(250, 251, 206);
    private java.awt.Color WhiteC = Color.white;

    private java.awt.Color lightGreenColor = new java.awt.Color(204, 255, 204);
    private java.awt.Color greenColor = new java.awt.Color(102, 153, 153);


    public auditClassCode() {
        JFileChooser jfc1 = new JFileChooser();
        jfc1.setDialogTitle("Open Cur10 file...");
        int choice1 = jfc1.showOpenDialog(null);

        // Cancelling or closing the first chooser returns before the second chooser opens, so the
        // dialog never gets a size, contents or visibility.
        if (!(choice1 == JFileChooser.APPROVE_OPTION)) {
            JOptionPane.showMessageDialog(null, "Exiting...", "No file is open", JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        JFileChooser jfc2 = new JFileChooser();
        jfc2.setDialogTitle("Open PEP210 file ...");
        int choice2 = jfc2.showOpenDialog(null);

        if (!(choice2 == JFileChooser.APPROVE_OPTION)) {
            JOptionPane.showMessageDialog(null, "Exiting...", "No file is open", JOptionPane.INFORMATION_MESSAGE);
            return;
        }



        // The paths are read only after both choosers were approved, so getSelectedFile has a
        // value here.
        curFile = jfc1.getSelectedFile().getAbsolutePath();
        pep210File = jfc2.getSelectedFile().getAbsolutePath();
        curV = getCurClass(curFile);
        pepV = getPepClass(pep210File);
        System.out.println("curV: " + curV);
        System.out.println("pepV: " + pepV);
        // If a read failed, the vector is null here; the error has been shown, so return early
        // and leave the dialog empty and never shown.
        if (curV == null || pepV == null) {
            return;
        }
        curTable = getCurTable();
        pepTable = getPepTable();


        setTitle("Auditing Cur10 and PEP210 Class Code");
        setBackground(SectionC);
        setSize(new Dimension(650, 500));
        // A one-row, two-column grid gives each table half the width; the order of the add calls
        // below puts the first file's table on the left.
        getContentPane().setLayout(new GridLayout(1, 2));

        JScrollPane curScroll = new JScrollPane(curTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        getContentPane().add(curScroll);

        JScrollPane pepScroll = new JScrollPane(pepTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        getContentPane().add(pepScroll);

        // The dialog is created without an owner or modality, so it is modeless and the
        // constructor returns as soon as it is shown.
        setVisible(true);

    }

    /**
     * Returns one entry per line of the file: characters 18 through 37, trimmed. A line shorter
     * than 38 characters throws inside the loop, which shows an error and returns null, discarding
     * every line already read.
     */
    private Vector getCurClass(String fileName) {
        Vector v = new Vector(1, 1);
        try {
            FileReader r = new FileReader(fileName);
            BufferedReader cur_br = new BufferedReader(r);

            String line = "";
            line = cur_br.readLine();

            while (line != null) {
                // substring(18, 38) takes 20 characters, so "ABC" padded with spaces in that span
                // becomes "ABC", and a span of all spaces becomes an empty string.
                v.addElement(line.substring(18, 38).trim());
                line = cur_br.readLine();

            }

            cur_br.close();

            return v;
        } catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
        return null;
    }

    /**
     * Does the same as getCurClass, but reads characters 43 through 62, so every line must have at
     * least 63 characters.
     */
    private Vector getPepClass(String fileName) {
        Vector v = new Vector(1, 1);
        try {
            FileReader r = new FileReader(fileName);
            BufferedReader pep_br = new BufferedReader(r);

            String line = "";
            line = pep_br.readLine();

            while (line != null) {
                // The end index 63 is exclusive, so each code comes from a 20-character span.
                v.addElement(line.substring(43, 63).trim());
                line = pep_br.readLine();

            }

            pep_br.close();

            return v;
        } catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
        return null;
    }

    /**
     * Makes one row per curV entry, in file order, with the code and a note. The note is blank
     * when pepV holds an equal string, and "not found in PEP210" otherwise. For curV ["A1","B2"]
     * and pepV ["A1"], the rows are ("A1", "") and ("B2", "not found in PEP210").
     */
    private JTable getCurTable() {

        java.util.Vector headerV = new java.util.Vector(1, 1);
        headerV.addElement("Cur Class Code");
        headerV.addElement("Error");

        java.util.Vector dataV = new java.util.Vector(1, 1);


        String classC = "";


        for (int i = 0; i < curV.size(); i++) {
            classC = curV.get(i).toString();

            java.util.Vector rowV = new java.util.Vector(1, 1);
            rowV.addElement(classC);

            // Vector.contains compares with equals, so the match is exact and case-sensitive after
            // the trim. It scans the whole vector for each row, so the total work grows with the
            // product of the two sizes.
            if (pepV.contains(classC)) {
                rowV.add("");
            } else {
                rowV.add("not found in PEP210");

            }

            dataV.addElement(rowV);

        }


        DefaultTableModel dm = new DefaultTableModel(dataV, headerV);

        // The JTable shows the model through the TableSorter rather than directly, and the sorter
        // is then hooked to the table's header.
        TableSorter sorter = new TableSorter(dm);

        javax.swing.JTable table = new javax.swing.JTable(sorter);

        sorter.addMouseListenerToHeaderInTable(table);

        return table;
    }

    /**
     * Mirrors getCurTable with the roles swapped: one row per pepV entry, flagged when curV has no
     * equal string.
     */
    private JTable getPepTable() {

        java.util.Vector headerV = new java.util.Vector(1, 1);
        headerV.addElement("PEP Class Code");
        headerV.addElement("Error");

        java.util.Vector dataV = new java.util.Vector(1, 1);


        String classC = "";


        for (int i = 0; i < pepV.size(); i++) {
            classC = pepV.get(i).toString();

            java.util.Vector rowV = new java.util.Vector(1, 1);
            rowV.addElement(classC);

            if (curV.contains(classC)) {
                rowV.add("");
            } else {
                rowV.add("not found in Cur10");

            }

            dataV.addElement(rowV);

        }

        DefaultTableModel dm = new DefaultTableModel(dataV, headerV);

        TableSorter sorter = new TableSorter(dm);

        javax.swing.JTable table = new javax.swing.JTable(sorter);

        sorter.addMouseListenerToHeaderInTable(table);

        return table;
    }
}
