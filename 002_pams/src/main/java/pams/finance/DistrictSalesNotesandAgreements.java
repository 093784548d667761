/*
 * Modal dialog showing the dsaleslog history for one district above a box for a new note. The
 * district name is normalized as in DistrictSalesAddressEntry and then cut to ten characters, and
 * that shortened value is used both to read and to write log rows. Saving inserts the note and
 * reloads the whole list, so the new entry appears at the top.
 */
package pams.finance;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

/**
 * Notes and agreements kept for one customer district (the dsaleslog table): the earlier
 * entries, newest first, and a box for a new one, saved with the date and time.
 */
public class DistrictSalesNotesandAgreements extends JDialog {

    private Connection con;
    private String district;
    // The district as it is stored in dsaleslog: at most its first 10 characters.
    private final String logDistrict;
    private JTextArea logA = new JTextArea();
    private JTextArea newA = new JTextArea(5, 40);

    public DistrictSalesNotesandAgreements(String district, Connection con) {
        this.con = con;
        this.district = district == null ? "" : district.replaceAll(" Support$", "").replaceAll("Supp", "").trim();
        // For example "Northeastern" (12 characters) is stored and searched as "Northeaste"; names
        // of ten characters or fewer are kept as they are.
        this.logDistrict = this.district.length() > 10 ? this.district.substring(0, 10) : this.district;
        setTitle("Notes and Agreements: " + this.district);
        setModal(true);
        logA.setEditable(false);
        logA.setLineWrap(true);
        newA.setLineWrap(true);
        JPanel newP = new JPanel(new BorderLayout());
        newP.add(new JLabel("New note:"), BorderLayout.NORTH);
        newP.add(new JScrollPane(newA), BorderLayout.CENTER);
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(logA), newP);
        split.setResizeWeight(0.7);
        JButton saveB = new JButton("Save Note");
        JButton closeB = new JButton("Close");
        saveB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The list is reloaded even when addNote wrote nothing, so a blank note only
                // refreshes the view.
                addNote(newA.getText());
                loadNotes();
            }
        });
        closeB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(saveB);
        buttons.add(closeB);
        getContentPane().add(split, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        loadNotes();
    }

    private void loadNotes() {
        StringBuilder sb = new StringBuilder();
        // Uses a 12-hour clock with an AM/PM marker.
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        try {
            PreparedStatement ps = con.prepareStatement(
                    "select dldatetime, dllog from dsaleslog where trim(dldistrict) = ? order by dldatetime desc");
            // The stored column is trimmed in SQL as well, so padded values still match the
            // shortened district.
            ps.setString(1, logDistrict.trim());
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Timestamp t = rs.getTimestamp(1);
                sb.append(t == null ? "" : df.format(t)).append("\n");
                String log = rs.getString(2);
                sb.append(log == null ? "" : log.trim()).append("\n\n");
            }
            rs.close();
            ps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set even after a failure, so the area shows whatever rows were read before the error, or
        // nothing at all.
        logA.setText(sb.toString());
        // Moves the caret to the top so the newest entry is in view.
        logA.setCaretPosition(0);
    }

    private void addNote(String text) {
        if (text == null || text.trim().equals("")) return;
        try {
            PreparedStatement ps = con.prepareStatement(
                    "insert into dsaleslog (dldistrict, dldatetime, dllog) values (?, current_timestamp, ?)");
            ps.setString(1, logDistrict);
            ps.setString(2, text.trim());
            ps.executeUpdate();
            ps.close();
            // The box is cleared only after a successful insert; on failure the text stays so the
            // user can try again.
            newA.setText("");
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "The note could not be saved.");
        }
    }
}
