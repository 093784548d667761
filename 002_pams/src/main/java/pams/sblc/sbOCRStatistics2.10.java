package pams.sblc;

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

    /**
     * This scroll panel holds the section tables and is notified of both model edits and focus
     * changes. A table built here sends its model changes back to this panel.
     */
    class tabData extends JScrollPane implements TableModelListener, FocusListener {
        /**
         * The bucket is created empty with the panel. Every count read in the section builders
         * comes from it, so it must be filled before those builders run.
         */
        private PamsBucket bucket = new PamsBucket();
        /**
         * The array has 22 slots, and each section builder writes to a fixed index: 13 for section
         * 38 and 14 for section 39. Two builders must never share an index, or the later one
         * replaces the earlier table.
         */
        private JTable[] table = new JTable[22];

        /**
         * Builds the six-row harassment-victim table from bucket counts and installs it at index
         * 13.
         */
        private void makeTableForSection38() {
            Vector rows = new Vector();
            Vector data = null;
            // There are 13 headers, so every row below must add exactly 13 cells in this order: a
            // label, a gender code, seven group counts, a total, then SE, 504 and LEP.
            Vector columnNames = (Vector) new Vector(Arrays.
                    asList(new String[] { "Category", "Gender",
                            "Hispanic", "NA/AK", "Asian", "HA/PI",
                            "Black", "White", "Multi", "Total",
                                "SE", "504", "LEP" }));
            String value = "";

            data = new Vector();
            // Keys are built as DISC, an optional sped/504/lep prefix, victim, the basis (sex,
            // race or disability), an optional group digit, and a trailing M or F. A misspelled
            // key is not caught here. It simply asks the bucket for a name it may not hold.
            data.add("A. Students reported to have been harassed or bullied on the basis of sex Male");
            data.add("M");
            // Cells follow the header order, not the numeric key suffix: Hispanic reads suffix 2,
            // NA/AK 4, Asian 3, HA/PI 5, Black 1, White 0 and Multi 6. Adding a digit key in
            // numeric order here would put counts under the wrong heading.
            data.add(fixZeros(bucket.getCount("DISCvictimsex2M")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex4M")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex3M")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex5M")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex1M")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex0M")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex6M")));
            // The key with no digit fills the Total column. The three keys after it carry a sped,
            // 504 or lep prefix and fill SE, 504 and LEP.
            data.add(fixZeros(bucket.getCount("DISCvictimsexM")));
            data.add(fixZeros(bucket.getCount("DISCspedvictimsexM")));
            data.add(fixZeros(bucket.getCount("DISC504victimsexM")));
            data.add(fixZeros(bucket.getCount("DISClepvictimsexM")));
            // Rows are added in pairs, male first and then female, for each basis A, B and C. That
            // gives six rows whose order matches the labels.
            rows.add(data);

            data = new Vector();
            // The gender appears both at the end of the label and in the Gender column. Both must
            // change together if a row is reworded.
            data.add("A. Students reported to have been harassed or bullied on the basis of sex Female");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCvictimsex2F")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex4F")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex3F")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex5F")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex1F")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex0F")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex6F")));
            data.add(fixZeros(bucket.getCount("DISCvictimsexF")));
            data.add(fixZeros(bucket.getCount("DISCspedvictimsexF")));
            data.add(fixZeros(bucket.getCount("DISC504victimsexF")));
            data.add(fixZeros(bucket.getCount("DISClepvictimsexF")));

            rows.add(data);

            data = new Vector();
            data.add("B. Students reported to have been harassed or bullied on the basis of race, color or national origin Male");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCvictimrace2M")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace4M")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace3M")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace5M")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace1M")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace0M")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace6M")));
            data.add(fixZeros(bucket.getCount("DISCvictimraceM")));
            data.add(fixZeros(bucket.getCount("DISCspedvictimraceM")));
            data.add(fixZeros(bucket.getCount("DISC504victimraceM")));
            data.add(fixZeros(bucket.getCount("DISClepvictimraceM")));
            rows.add(data);

            data = new Vector();
            data.add("B. Students reported to have been harassed or bullied on the basis of race, color or national origin Female");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCvictimrace2F")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace4F")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace3F")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace5F")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace1F")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace0F")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace6F")));
            data.add(fixZeros(bucket.getCount("DISCvictimraceF")));
            data.add(fixZeros(bucket.getCount("DISCspedvictimraceF")));
            data.add(fixZeros(bucket.getCount("DISC504victimraceF")));
            data.add(fixZeros(bucket.getCount("DISClepvictimraceF")));
            rows.add(data);

            data = new Vector();
            data.add("C. Students reported to have been harassed or bullied on the basis of disability Male");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCvictimdisability2M")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability4M")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability3M")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability5M")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability1M")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability0M")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability6M")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisabilityM")));
            data.add(fixZeros(bucket.getCount("DISCspedvictimdisabilityM")));
            data.add(fixZeros(bucket.getCount("DISC504victimdisabilityM")));
            data.add(fixZeros(bucket.getCount("DISClepvictimdisabilityM")));
            rows.add(data);

            data = new Vector();
            data.add("C. Students reported to have been harassed or bullied on the basis of disability Female");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCvictimdisability2F")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability4F")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability3F")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability5F")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability1F")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability0F")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability6F")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisabilityF")));
            data.add(fixZeros(bucket.getCount("DISCspedvictimdisabilityF")));
            data.add(fixZeros(bucket.getCount("DISC504victimdisabilityF")));
            data.add(fixZeros(bucket.getCount("DISClepvictimdisabilityF")));
            rows.add(data);

            // makeTable must store the new JTable in table[13]. The two calls below dereference
            // that slot straight away and would fail if it were still null.
            makeTable(13, "Students Reported to Have Been Harassed or Bullied",
                    rows, columnNames);
            // With this Swing client property, an edit in progress is ended when the table loses
            // focus, so a typed value is not left hanging in the cell editor.
            table[13].putClientProperty("terminateEditOnFocusLost",
                    Boolean.TRUE);
            // The listener is attached to the model after all rows are loaded. The initial fill
            // therefore raises no change events to this panel; only later edits do.
            table[13].getModel().addTableModelListener(this);
        }

        /**
         * Builds the six-row disciplined-for-bullying table from bucket counts and installs it at
         * index 14.
         */
        private void makeTableForSection39() {
            Vector rows = new Vector();
            Vector data = null;
            // These headers match section 38. Both tables rely on the same 13-cell row layout and
            // the same key-suffix-to-column mapping.
            Vector columnNames = (Vector) new Vector(Arrays.
                    asList(new String[] { "Category", "Gender",
                            "Hispanic", "NA/AK", "Asian", "HA/PI",
                            "Black", "White", "Multi", "Total",
                                "SE", "504", "LEP" }));
            data = new Vector();
            data.add("A. Students disciplined for engaging in harassment or bullying on the basis of sex Male");
            data.add("M");
            // Same layout as section 38, but the keys read bully instead of victim. Suffix 2 goes
            // under Hispanic, and 0 goes under White.
            data.add(fixZeros(bucket.getCount("DISCbullysex2M")));
            data.add(fixZeros(bucket.getCount("DISCbullysex4M")));
            data.add(fixZeros(bucket.getCount("DISCbullysex3M")));
            data.add(fixZeros(bucket.getCount("DISCbullysex5M")));
            data.add(fixZeros(bucket.getCount("DISCbullysex1M")));
            data.add(fixZeros(bucket.getCount("DISCbullysex0M")));
            data.add(fixZeros(bucket.getCount("DISCbullysex6M")));
            // The unsuffixed key is the Total column, followed by the SE, 504 and LEP variants.
            data.add(fixZeros(bucket.getCount("DISCbullysexM")));
            data.add(fixZeros(bucket.getCount("DISCspedbullysexM")));
            data.add(fixZeros(bucket.getCount("DISC504bullysexM")));
            data.add(fixZeros(bucket.getCount("DISClepbullysexM")));
            rows.add(data);

            data = new Vector();
            data.add("A. Students disciplined for engaging in harassment or bullying on the basis of sex Female");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCbullysex2F")));
            data.add(fixZeros(bucket.getCount("DISCbullysex4F")));
            data.add(fixZeros(bucket.getCount("DISCbullysex3F")));
            data.add(fixZeros(bucket.getCount("DISCbullysex5F")));
            data.add(fixZeros(bucket.getCount("DISCbullysex1F")));
            data.add(fixZeros(bucket.getCount("DISCbullysex0F")));
            data.add(fixZeros(bucket.getCount("DISCbullysex6F")));
            data.add(fixZeros(bucket.getCount("DISCbullysexF")));
            data.add(fixZeros(bucket.getCount("DISCspedbullysexF")));
            data.add(fixZeros(bucket.getCount("DISC504bullysexF")));
            data.add(fixZeros(bucket.getCount("DISClepbullysexF")));
            rows.add(data);

            data = new Vector();
            data.add("B. Students disciplined for engaging in harassment or bullying on the basis of race, color or national origin Male");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCbullyrace2M")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace4M")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace3M")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace5M")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace1M")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace0M")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace6M")));
            data.add(fixZeros(bucket.getCount("DISCbullyraceM")));
            data.add(fixZeros(bucket.getCount("DISCspedbullyraceM")));
            data.add(fixZeros(bucket.getCount("DISC504bullyraceM")));
            data.add(fixZeros(bucket.getCount("DISClepbullyraceM")));
            rows.add(data);

            data = new Vector();
            data.add("B. Students disciplined for engaging in harassment or bullying on the basis of race, color or national origin Female");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCbullyrace2F")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace4F")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace3F")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace5F")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace1F")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace0F")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace6F")));
            data.add(fixZeros(bucket.getCount("DISCbullyraceF")));
            data.add(fixZeros(bucket.getCount("DISCspedbullyraceF")));
            data.add(fixZeros(bucket.getCount("DISC504bullyraceF")));
            data.add(fixZeros(bucket.getCount("DISClepbullyraceF")));
            rows.add(data);

            data = new Vector();
            data.add("C. Students disciplined for engaging in harassment or bullying on the basis of disability Male");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCbullydisability2M")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability4M")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability3M")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability5M")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability1M")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability0M")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability6M")));
            data.add(fixZeros(bucket.getCount("DISCbullydisabilityM")));
            data.add(fixZeros(bucket.getCount("DISCspedbullydisabilityM")));
            data.add(fixZeros(bucket.getCount("DISC504bullydisabilityM")));
            data.add(fixZeros(bucket.getCount("DISClepbullydisabilityM")));
            rows.add(data);

            data = new Vector();
            data.add("C. Students disciplined for engaging in harassment or bullying on the basis of disability Female");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCbullydisability2F")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability4F")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability3F")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability5F")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability1F")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability0F")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability6F")));
            data.add(fixZeros(bucket.getCount("DISCbullydisabilityF")));
            data.add(fixZeros(bucket.getCount("DISCspedbullydisabilityF")));
            data.add(fixZeros(bucket.getCount("DISC504bullydisabilityF")));
            data.add(fixZeros(bucket.getCount("DISClepbullydisabilityF")));
            rows.add(data);

            // makeTable must fill table[14] before the property and listener lines below use it.
            makeTable(14,
                    "Students Disciplined for Harassment or Bullying",
                    rows, columnNames);
            table[14].putClientProperty("terminateEditOnFocusLost",
                    Boolean.TRUE);
            // As in section 38, the listener is registered only after the model already holds all
            // six rows.
            table[14].getModel().addTableModelListener(this);
        }
    }
}
