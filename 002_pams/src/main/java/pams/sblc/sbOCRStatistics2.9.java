package pams.sblc;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsBucket;
import java.awt.event.FocusListener;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelListener;

public class sbOCRStatistics2 extends JFrame implements MouseListener {
    private miscPreferences Preference;

    /**
     * Each tab is a scroll pane that owns the section tables. It listens for model changes and
     * focus changes on those tables.
     */
    class tabData extends JScrollPane implements TableModelListener,
            FocusListener {
        /**
         * The school string is the prefix of every preference key read in this tab. While it is
         * still "", lookups use the bare row label followed by the column index.
         */
        private String _school = "";
        private PamsBucket bucket = new PamsBucket();
        /**
         * Tables are kept by fixed section slot, so indices 0 to 21 are the only valid ones. A
         * section that uses an index outside that range fails when it is stored.
         */
        private JTable[] table = new JTable[22];

        /**
         * Builds the discipline table for students with disabilities: a male row and a female row
         * for each category A through I, twelve columns each. Every cell comes from a bucket count
         * except category G, which comes from stored preferences.
         */
        private void makeTableForSection34() {
            Vector rows = new Vector();
            Vector data = new Vector();
            Vector columnNames = new Vector(Arrays.asList("Category",
                                                          "Gender",
                                                          "Hispanic",
                                                          "NA/AK",
                                                          "Asian",
                                                          "HA/PI",
                                                          "Black",
                                                          "White",
                                                          "Multi",
                                                          "Total",
                                                          "504",
                                                          "LEP"));

            // The A through D labels are the same for the M and F rows, and the Gender column
            // tells them apart. From E on, the labels also end in Male or Female. The G labels
            // take part in preference keys, so their exact text matters there.
            data.add("A. Students with disabilities receiving corporal punishment");
            data.add("M");
            // The seven race columns read bucket keys with digit suffixes in the order 2, 4, 3, 5,
            // 1, 0, 6, not in numeric order. That order is what places each count under the header
            // at the same position in columnNames, and every row below repeats it. Reordering
            // either the headers or these calls breaks the pairing, and nothing checks it.
            data.add(fixZeros(bucket.getCount("DISCspedcorp2M")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp4M")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp3M")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp5M")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp1M")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp0M")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp6M")));
            // The key with no digit suffix fills the Total column. The keys with 504 and lep in
            // the name fill the last two columns. Each row must add exactly twelve cells, in
            // header order.
            data.add(fixZeros(bucket.getCount("DISCspedcorpM")));
            data.add(fixZeros(bucket.getCount("DISCsped504corpM")));
            data.add(fixZeros(bucket.getCount("DISCspedlepcorpM")));

            rows.add(data);
            // A fresh Vector is made for every row because rows keeps a reference to the one just
            // added. Reusing it would make several rows share, and overwrite, the same cells.
            data = new Vector();
            data.add("A. Students with disabilities receiving corporal punishment");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCspedcorp2F")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp4F")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp3F")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp5F")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp1F")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp0F")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp6F")));
            data.add(fixZeros(bucket.getCount("DISCspedcorpF")));
            data.add(fixZeros(bucket.getCount("DISCsped504corpF")));
            data.add(fixZeros(bucket.getCount("DISCspedlepcorpF")));
            rows.add(data);


            data = new Vector();
            data.add(
                    "B. Students with disabilities receiving one or more in-school suspensions");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCspediss2M")));
            data.add(fixZeros(bucket.getCount("DISCspediss4M")));
            data.add(fixZeros(bucket.getCount("DISCspediss3M")));
            data.add(fixZeros(bucket.getCount("DISCspediss5M")));
            data.add(fixZeros(bucket.getCount("DISCspediss1M")));
            data.add(fixZeros(bucket.getCount("DISCspediss0M")));
            data.add(fixZeros(bucket.getCount("DISCspediss6M")));
            data.add(fixZeros(bucket.getCount("DISCspedissM")));
            data.add(fixZeros(bucket.getCount("DISCsped504issM")));
            data.add(fixZeros(bucket.getCount("DISCspedlepissM")));

            rows.add(data);

            data = new Vector();
            data.add(
                    "B. Students with disabilities receiving one or more in-school suspensions");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCspediss2F")));
            data.add(fixZeros(bucket.getCount("DISCspediss4F")));
            data.add(fixZeros(bucket.getCount("DISCspediss3F")));
            data.add(fixZeros(bucket.getCount("DISCspediss5F")));
            data.add(fixZeros(bucket.getCount("DISCspediss1F")));
            data.add(fixZeros(bucket.getCount("DISCspediss0F")));
            data.add(fixZeros(bucket.getCount("DISCspediss6F")));
            data.add(fixZeros(bucket.getCount("DISCspedissF")));
            data.add(fixZeros(bucket.getCount("DISCsped504issF")));
            data.add(fixZeros(bucket.getCount("DISCspedlepissF")));

            rows.add(data);


            data = new Vector();
            data.add(
                    "C. Students with disabilities receiving only one out-of-school suspension");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCspedoss2M")));
            data.add(fixZeros(bucket.getCount("DISCspedoss4M")));
            data.add(fixZeros(bucket.getCount("DISCspedoss3M")));
            data.add(fixZeros(bucket.getCount("DISCspedoss5M")));
            data.add(fixZeros(bucket.getCount("DISCspedoss1M")));
            data.add(fixZeros(bucket.getCount("DISCspedoss0M")));
            data.add(fixZeros(bucket.getCount("DISCspedoss6M")));
            data.add(fixZeros(bucket.getCount("DISCspedossM")));
            data.add(fixZeros(bucket.getCount("DISCsped504ossM")));
            data.add(fixZeros(bucket.getCount("DISCspedlepossM")));

            rows.add(data);

            data = new Vector();
            data.add(
                    "C. Students with disabilities receiving only one out-of-school suspension");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCspedoss2F")));
            data.add(fixZeros(bucket.getCount("DISCspedoss4F")));
            data.add(fixZeros(bucket.getCount("DISCspedoss3F")));
            data.add(fixZeros(bucket.getCount("DISCspedoss5F")));
            data.add(fixZeros(bucket.getCount("DISCspedoss1F")));
            data.add(fixZeros(bucket.getCount("DISCspedoss0F")));
            data.add(fixZeros(bucket.getCount("DISCspedoss6F")));
            data.add(fixZeros(bucket.getCount("DISCspedossF")));
            data.add(fixZeros(bucket.getCount("DISCsped504ossF")));
            data.add(fixZeros(bucket.getCount("DISCspedlepossF")));

            rows.add(data);


            data = new Vector();
            data.add(
                    "D. Students with disabilities receiving more than one out-of-school suspension");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCspedossx2M")));
            data.add(fixZeros(bucket.getCount("DISCspedossx4M")));
            data.add(fixZeros(bucket.getCount("DISCspedossx3M")));
            data.add(fixZeros(bucket.getCount("DISCspedossx5M")));
            data.add(fixZeros(bucket.getCount("DISCspedossx1M")));
            data.add(fixZeros(bucket.getCount("DISCspedossx0M")));
            data.add(fixZeros(bucket.getCount("DISCspedossx6M")));
            data.add(fixZeros(bucket.getCount("DISCspedossxM")));
            data.add(fixZeros(bucket.getCount("DISCsped504ossxM")));
            data.add(fixZeros(bucket.getCount("DISCspedlepossxM")));

            rows.add(data);

            data = new Vector();
            data.add(
                    "D. Students with disabilities receiving more than one out-of-school suspension");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCspedossx2F")));
            data.add(fixZeros(bucket.getCount("DISCspedossx4F")));
            data.add(fixZeros(bucket.getCount("DISCspedossx3F")));
            data.add(fixZeros(bucket.getCount("DISCspedossx5F")));
            data.add(fixZeros(bucket.getCount("DISCspedossx1F")));
            data.add(fixZeros(bucket.getCount("DISCspedossx0F")));
            data.add(fixZeros(bucket.getCount("DISCspedossx6F")));
            data.add(fixZeros(bucket.getCount("DISCspedossxF")));
            data.add(fixZeros(bucket.getCount("DISCsped504ossxF")));
            data.add(fixZeros(bucket.getCount("DISCspedlepossxF")));

            rows.add(data);

            data = new Vector();
            data.add(
                    "E. Students with disabilities receiving expulsions with educational services Male");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCspedexpw2M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw4M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw3M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw5M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw1M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw0M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw6M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwM")));
            data.add(fixZeros(bucket.getCount("DISCsped504expwM")));
            data.add(fixZeros(bucket.getCount("DISCspedlepexpwM")));

            rows.add(data);

            data = new Vector();
            data.add(
                    "E. Students with disabilities receiving expulsions with educational services Female");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCspedexpw2F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw4F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw3F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw5F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw1F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw0F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw6F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwF")));
            data.add(fixZeros(bucket.getCount("DISCsped504expwF")));
            data.add(fixZeros(bucket.getCount("DISCspedlepexpwF")));

            rows.add(data);

            data = new Vector();
            data.add(
                    "F. Students with disabilities receiving expulsions without educational services Male");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCspedexpwo2M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo4M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo3M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo5M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo1M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo0M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo6M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwoM")));
            data.add(fixZeros(bucket.getCount("DISCsped504expwoM")));
            data.add(fixZeros(bucket.getCount("DISCspedlepexpwoM")));

            rows.add(data);

            data = new Vector();
            data.add(
                    "F. Students with disabilities receiving expulsions without educational services Female");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCspedexpwo2F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo4F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo3F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo5F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo1F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo0F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo6F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwoF")));
            data.add(fixZeros(bucket.getCount("DISCsped504expwoF")));
            data.add(fixZeros(bucket.getCount("DISCspedlepexpwoF")));

            rows.add(data);

            // Zero-tolerance rows are filled from stored preferences, not from bucket counts
            String value = "";
            data = new Vector();
            data.add(
                    "G. Students with disabilities receiving expulsions under zero-tolerance policies Male");
            data.add("M");
            // Columns 2 to 11 (Hispanic through LEP) are read back from preferences keyed as
            // school prefix, then the exact row label, then the column index. For example, the
            // Hispanic cell of this row is stored under _school + "G. ... Male" + "2", and the LEP
            // cell under the same text ending in "11". Changing the label text here orphans every
            // value already saved under the old text. Column 0 (Category) and column 1 (Gender)
            // are never looked up.
            for (int i = 2; i < 12; i++) {
                value = "";
                try {
                    // Any exception from the lookup is swallowed and the cell stays an empty
                    // string. A missing or unreadable preference therefore shows as blank rather
                    // than stopping the table from being built.
                    value = Preference.getPreference(_school +
                                                 "G. Students with disabilities receiving expulsions under zero-tolerance policies Male" +
                                                 i);
                } catch (Exception ex) {
                }
                data.add(value);
            }
            rows.add(data);

            data = new Vector();
            data.add(
                    "G. Students with disabilities receiving expulsions under zero-tolerance policies Female");
            data.add("F");
            // The Female row uses its own label as the key stem, so its ten values stay separate
            // from the Male row's, even for the same column index.
            for (int i = 2; i < 12; i++) {
                value = "";
                try {
                    value = Preference.getPreference(_school +
                            "G. Students with disabilities receiving expulsions under zero-tolerance policies Female" + i);
                } catch (Exception ex) {
                }
                data.add(value);
            }
            rows.add(data);


            data = new Vector();
            data.add(
                    "H. Students with disabilities referred to law enforcement Male");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCspedrefferal2M")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal4M")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal3M")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal5M")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal1M")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal0M")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal6M")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferalM")));
            data.add(fixZeros(bucket.getCount("DISCsped504refferalM")));
            data.add(fixZeros(bucket.getCount("DISCspedleprefferalM")));

            rows.add(data);

            data = new Vector();
            data.add(
                    "H. Students with disabilities referred to law enforcement Female");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCspedrefferal2F")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal4F")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal3F")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal5F")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal1F")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal0F")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal6F")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferalF")));
            data.add(fixZeros(bucket.getCount("DISCsped504refferalF")));
            data.add(fixZeros(bucket.getCount("DISCspedleprefferalF")));

            rows.add(data);

            data = new Vector();
            data.add(
                    "I. Students with disabilities with a school-related arrest Male");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCspedarrest2M")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest4M")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest3M")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest5M")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest1M")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest0M")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest6M")));
            data.add(fixZeros(bucket.getCount("DISCspedarrestM")));
            data.add(fixZeros(bucket.getCount("DISCsped504arrestM")));
            data.add(fixZeros(bucket.getCount("DISCspedleparrestM")));

            rows.add(data);

            data = new Vector();
            data.add(
                    "I. Students with disabilities with a school-related arrest Female");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCspedarrest2F")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest4F")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest3F")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest5F")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest1F")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest0F")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest6F")));
            data.add(fixZeros(bucket.getCount("DISCspedarrestF")));
            data.add(fixZeros(bucket.getCount("DISCsped504arrestF")));
            data.add(fixZeros(bucket.getCount("DISCspedleparrestF")));

            rows.add(data);

            // Slot 9 of the 22-entry table array belongs to this section. The next two lines read
            // table[9] straight away, so makeTable must have filled that slot by the time it
            // returns.
            makeTable(9, "Discipline of Students With Diasabilities", rows, columnNames);
            // With this client property, a cell edit in progress is committed when the table loses
            // focus. Without it, a value typed just before switching away could stay in the editor
            // and never reach the model.
            table[9].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
            // The listener is attached only after makeTable returns, so filling the rows above
            // sends no change events to this tab. Only edits made after this point do.
            table[9].getModel().addTableModelListener(this);
        }

        /**
         * Builds the harassment or bullying table from three bucket counts whose keys end in
         * _UNIQUE. Unlike section 34, every cell comes from the bucket and none from preferences.
         */
        private void makeTableForSection35() {
            Vector rows = new Vector();
            Vector data = new Vector();
            Vector columnNames = new Vector(Arrays.asList("Category",
                    "Number of Incidents"));

            data.add("Allegations of harassment or bullying on the basis of sex");
            // Each row here has two cells, Category and the count, matching the two headers.
            data.add(fixZeros(bucket.getCount("BULLY_SEX_UNIQUE")));

            rows.add(data);
            data = new Vector();
            data.add(
                    "Allegations of harassment or bullying on the basis of race, color or national orgin");
            data.add(fixZeros(bucket.getCount("BULLY_RACE_UNIQUE")));
            rows.add(data);

            data = new Vector();
            data.add("Allegations of harassment or bullying on the basis of disability");
            data.add(fixZeros(bucket.getCount("BULLY_DISABILITY_UNIQUE")));
            rows.add(data);

            // Slot 10 of the table array belongs to this section. It must not collide with the
            // slot used by any other section's table.
            makeTable(10, "Reported Allegations of Harassment or Bullying", rows, columnNames);
            table[10].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
            // As with table 9, the listener is registered only after the rows are built, and focus
            // loss commits a pending edit before the model is read.
            table[10].getModel().addTableModelListener(this);
        }

    }
}
