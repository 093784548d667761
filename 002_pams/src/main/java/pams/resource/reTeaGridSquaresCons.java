/*
 * Builds a grid with one row for each group and teacher found in a school year's resource rows,
 * and one column for each class period from 1 to 8. Each cell lists every section taught in that
 * period. The constructor fills in the year, district and school fields and loads once; Show
 * reloads using whatever the fields now hold, and Print prints the table as shown. load runs a
 * single query and collects rows in a LinkedHashMap keyed by group and teacher. It then wraps each
 * filled cell in HTML and gives every row the height of the tallest cell.
 */
package pams.resource;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.LinkedHashMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.GetCurrYear;

/**
 * Teacher schedule with squares by transcript group: one row for each transcript (course) group
 * and teacher of a school year's master schedule, one square for each class period holding the
 * sections taught then (course, section and room, grade, maximum, load and semester).
 */
public class reTeaGridSquaresCons extends JFrame {

    /**
     * Number of period columns; a section whose period falls outside 1 to PERIODS gets no square.
     */
    static final int PERIODS = 8;

    private Master master;
    private JTextField yearT = new JTextField(5);
    private JTextField districtT = new JTextField(4);
    private JTextField schoolT = new JTextField(4);
    private JTable table = new JTable();

    public reTeaGridSquaresCons(Master m) {
        master = m;
        setTitle("Teacher Schedule w/Squares By Transcript Group");
        yearT.setText(new GetCurrYear().getDate());
        districtT.setText(m.getDistrict());
        schoolT.setText(m.getSchool());
        JPanel north = new JPanel();
        north.add(new JLabel("Year:"));
        north.add(yearT);
        north.add(new JLabel("District:"));
        north.add(districtT);
        north.add(new JLabel("School:"));
        north.add(schoolT);
        JButton showB = new JButton("Show");
        JButton printB = new JButton("Print");
        JButton quitB = new JButton("Quit");
        north.add(showB);
        north.add(printB);
        north.add(quitB);
        showB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                load();
            }
        });
        printB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    // JTable.print can throw a PrinterException; the failure is only written to
                    // the console.
                    table.print();
                } catch (Exception pe) {
                    pe.printStackTrace();
                }
            }
        });
        quitB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        getContentPane().add(north, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        setSize(1100, 700);
        // The first grid is loaded before the frame is shown, using the default year, district and
        // school.
        load();
        setVisible(true);
    }

    /** Reads the sections and fills the grid. */
    void load() {
        // Keyed by group and teacher joined with a tab; the LinkedHashMap keeps first-seen order,
        // which follows the query's ordering by group and then teacher.
        LinkedHashMap<String, Vector> rows = new LinkedHashMap<String, Vector>();
        // The largest line count of any cell, used as the shared row height; it starts at 1 so an
        // empty grid still gets a 16 pixel row.
        int tallest = 1;
        // The left join takes, for each section, the catalog row with the lowest recnum that has
        // the same local course number and district, at the section's school or at school '700';
        // with no match the group is ''. load is the first two semester counts added, with nulls
        // counted as 0.
        String sql = "select coalesce(trim(cast(c.cogroup as text)), '') as grp, r.reteacher, r.reperiod, r.recourse,"
                + " r.resection, r.reroom, r.regrade, r.remax, coalesce(r.regp1, 0) + coalesce(r.regp2, 0) as load,"
                + " r.resemester from resource r left join courses c on c.recnum = (select min(c2.recnum) from courses c2"
                + " where c2.cocorlocal = r.recourse and c2.codistrict = r.redistrict"
                + " and (c2.coschool = r.reschool or c2.coschool = '700'))"
                + " where r.reyear = ? and r.redistrict = ? and r.reschool = ? order by 1, 2, 3, 4, 5";
        try {
            PreparedStatement ps = Master.getConnection().prepareStatement(sql);
            ps.setString(1, yearT.getText().trim());
            ps.setString(2, districtT.getText().trim());
            ps.setString(3, schoolT.getText().trim());
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                String group = text(rs.getString(1));
                String teacher = text(rs.getString(2));
                // The tab keeps group 'A' with teacher 'BC' apart from group 'AB' with teacher
                // 'C'.
                String key = group + "\t" + teacher;
                Vector row = rows.get(key);
                // A new row holds the group, the teacher, then PERIODS empty cells, so period p
                // lives at index p + 1.
                if (row == null) {
                    row = new Vector();
                    row.add(group);
                    row.add(teacher);
                    for (int p = 0; p < PERIODS; p++) row.add("");
                    rows.put(key, row);
                }
                // The row already exists at this point, so a teacher whose periods are all
                // unreadable or out of range still appears, with empty squares.
                int period;
                try {
                    period = Integer.parseInt(text(rs.getString(3)));
                } catch (NumberFormatException nfe) {
                    continue;
                }
                if (period < 1 || period > PERIODS) continue;
                // A square holds the course, then section|room, then grade|max|load|semester. For
                // example, course ENG1, section 02, room 104, grade 09, max 30, load 27 and
                // semester 1 give "ENG1<br>02|104<br>09|30|27|1".
                String square = text(rs.getString(4)) + "<br>" + text(rs.getString(5)) + "|" + text(rs.getString(6))
                        + "<br>" + text(rs.getString(7)) + "|" + text(rs.getString(8)) + "|" + rs.getInt(9) + "|"
                        + text(rs.getString(10));
                String old = (String) row.get(period + 1);
                // A second section in the same period is appended after a dashed line, so the cell
                // grows from 3 lines to 7.
                row.set(period + 1, old.equals("") ? square : old + "<br>---------------<br>" + square);
            }
            rs.close();
            ps.close();
        } catch (Exception e) {
            // After an error, the rows already read still go into the grid.
            System.out.println("reTeaGridSquaresCons: " + e);
        }
        Vector data = new Vector();
        for (Vector row : rows.values()) {
            // Indexes 2 and up are the period cells; empty ones stay plain and do not count toward
            // the height.
            for (int i = 2; i < row.size(); i++) {
                String cell = (String) row.get(i);
                if (cell.equals("")) continue;
                // Lines are counted before the html wrap is added: one square gives 3 lines, two
                // squares give 7 (3 + separator + 3).
                tallest = Math.max(tallest, cell.split("<br>").length);
                row.set(i, "<html>" + cell + "</html>");
            }
            data.add(row);
        }
        Vector headers = new Vector();
        headers.add("Group");
        headers.add("Teacher");
        for (int p = 1; p <= PERIODS; p++) headers.add("Period " + p);
        table.setModel(new reTeaGridSquareConsTableModel(data, headers));
        // 16 pixels per line of the tallest cell, so 7 lines give 112 pixels, and every row gets
        // that same height.
        table.setRowHeight(Math.max(16, tallest * 16));
    }

    private static String text(String s) {
        return s == null ? "" : s.trim();
    }
}
