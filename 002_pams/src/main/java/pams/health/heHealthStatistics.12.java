package pams.health;
import java.util.Vector;
import javax.swing.JFrame;
import org.jfree.data.category.DefaultCategoryDataset;

public class heHealthStatistics extends JFrame {
    private boolean SCHDIS = true;
    private boolean CODEB = false;
    private boolean RACEB = false;
    private boolean GENDERB = false;
    private boolean THREEYEAR = false;
    private boolean ONEMONTH = false;

    /** for line charts */
    private DefaultCategoryDataset linedataset = null;

    /**
     * Rebuilds linedataset from scratch on every call, so earlier chart data is discarded. Each
     * element of vec must be a Vector whose index 0 holds the row key and indexes 6 to 10 hold
     * integer strings; anything else in those slots makes parseInt throw NumberFormatException. An
     * empty vec leaves an empty dataset.
     */
    private void buildLINE(Vector vec) {
        linedataset = new DefaultCategoryDataset();

        for (int i = 0; i < vec.size(); i++) {
            Vector eachSchool = new Vector();
            eachSchool = (Vector) vec.elementAt(i);
            /* the last row holds the totals */
            if (i == (vec.size() - 1)) {
                // The totals row is always keyed "TOTAL", whichever mode flag is set; it is tested
                // before the flags, so it is charted even when no flag is true.
                linedataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()), "Mild Absences", "TOTAL");
                linedataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()), "Mod Absences", "TOTAL");
                linedataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()), "Sev Absences", "TOTAL");
                linedataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()), "Oth Absences", "TOTAL");
                linedataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()), "Tot Absences", "TOTAL");
            }
            else {
                // Only the first true flag in this chain is used, in the order CODEB, SCHDIS,
                // ONEMONTH, THREEYEAR, RACEB, GENDERB. SCHDIS starts true, so RACEB, GENDERB,
                // THREEYEAR and ONEMONTH take effect only when SCHDIS is false, while CODEB takes
                // effect whenever it is set. If every flag is false, non-total rows are skipped.
                if (CODEB) {
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()), "Mild Absences",
                            matchToDescription(eachSchool.elementAt(0).toString()));
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()), "Mod Absences",
                            matchToDescription(eachSchool.elementAt(0).toString()));
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()), "Sev Absences",
                            matchToDescription(eachSchool.elementAt(0).toString()));
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()), "Oth Absences",
                            matchToDescription(eachSchool.elementAt(0).toString()));
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()), "Tot Absences",
                            matchToDescription(eachSchool.elementAt(0).toString()));
                }
                else if (SCHDIS) {
                    /* school names are cut to at most 15 characters */
                    String schoolName = getSchoolName(eachSchool.elementAt(0).toString());
                    // A category key that repeats within a series replaces the earlier value
                    // rather than adding to it, so two schools sharing their first 15 characters
                    // would show as one point. For example, a 20-character name keeps its first 15
                    // characters, while a 9-character name is kept whole.
                    String shortName = schoolName.substring(0, Math.min(15, schoolName.length()));
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()), "Mild Absences",
                            shortName);
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()), "Mod Absences",
                            shortName);
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()), "Sev Absences",
                            shortName);
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()), "Oth Absences",
                            shortName);
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()), "Tot Absences",
                            shortName);
                }
                else if (ONEMONTH) {
                    // The ONEMONTH, THREEYEAR, RACEB and GENDERB branches all use the raw index 0
                    // value as the category, unlike the lookups in the CODEB and SCHDIS branches.
                    // The same five series names are used throughout, so each mode draws five
                    // lines over its own categories.
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()), "Mild Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()), "Mod Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()), "Sev Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()), "Oth Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()), "Tot Absences",
                            eachSchool.elementAt(0).toString());
                }
                else if (THREEYEAR) {
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()), "Mild Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()), "Mod Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()), "Sev Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()), "Oth Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()), "Tot Absences",
                            eachSchool.elementAt(0).toString());
                }
                else if (RACEB) {
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()), "Mild Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()), "Mod Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()), "Sev Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()), "Oth Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()), "Tot Absences",
                            eachSchool.elementAt(0).toString());
                }
                else if (GENDERB) {
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()), "Mild Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()), "Mod Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()), "Sev Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()), "Oth Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()), "Tot Absences",
                            eachSchool.elementAt(0).toString());
                }
            }
        }
    }

}
