/*
 * Shows a modal list of the sales schedule's districts and turns the choice into a quoted SQL
 * list. The constructor loads the codes, builds the dialog and blocks in setVisible until OK or
 * the window closes it. getFormatString is therefore read only after the constructor returns. When
 * the dialog is closed without OK, the result stays ''.
 */
package pams.finance;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Asks which customer districts to invoice: a list of the sales schedule's districts (all but
 * the FROM address, 999). It waits for the choice; getFormatString gives the chosen district
 * codes as a quoted, comma-separated list for an SQL "in (...)".
 */
public class DistrictSalesDistrictPicker extends JDialog {

    /**
     * Parallel to the list's rows: entry i is the code of row i, because both are added together
     * and blank codes are skipped for both.
     */
    private Vector codes = new Vector();
    private JList list;
    /**
     * Starts as '', so that "in ('')" matches nothing when no choice is made.
     */
    private String formatString = "''";

    /** @param single true lets only one district be chosen */
    public DistrictSalesDistrictPicker(Connection con, Frame owner, boolean single) {
        super(owner, "Choose Districts", true);
        Vector names = new Vector();
        try {
            ResultSet rs = con.createStatement().executeQuery("select dddistrict, dddistrictfullname, dddisplay"
                    + " from dsalesdistrict where dddistrict is not null and trim(dddistrict) != '999' order by dddistrict");
            while (rs.next()) {
                String code = rs.getString(1).trim();
                if (code.equals("")) continue;
                // Shows dddisplay when the full name is null or blank, and an empty name when both
                // are.
                String name = rs.getString(2) == null || rs.getString(2).trim().equals("")
                        ? (rs.getString(3) == null ? "" : rs.getString(3).trim()) : rs.getString(2).trim();
                codes.add(code);
                names.add(code + "  " + name);
            }
            rs.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        list = new JList(names);
        list.setSelectionMode(single ? ListSelectionModel.SINGLE_SELECTION
                : ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        JButton okB = new JButton("OK");
        JButton allB = new JButton("All");
        okB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                StringBuilder sb = new StringBuilder();
                int[] sel = list.getSelectedIndices();
                for (int i = 0; i < sel.length; i++) {
                    if (i > 0) sb.append(",");
                    // Doubles any quote inside a code; choosing 101 and 205 gives '101','205'.
                    sb.append("'").append(codes.get(sel[i]).toString().replace("'", "''")).append("'");
                }
                formatString = sb.length() == 0 ? "''" : sb.toString();
                dispose();
            }
        });
        allB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (codes.size() > 0) list.setSelectionInterval(0, codes.size() - 1);
            }
        });
        // In single mode "All" would select a range that the list cannot hold, so the button is
        // disabled.
        if (single) allB.setEnabled(false);
        JPanel buttons = new JPanel();
        buttons.add(allB);
        buttons.add(okB);
        getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(350, 400);
        setLocationRelativeTo(owner);
        setVisible(true);
    }

    /** The chosen codes as 'a','b'; '' when none was chosen. */
    public String getFormatString() {
        return formatString;
    }
}
