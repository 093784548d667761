package pams.grades;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.scCourseRecord;
import PamsCoreLib.sched.scCourseUtility;
import java.util.HashMap;
import javax.swing.JDialog;

public class grCurrentGPA extends JDialog {

    private scCourseRecord getCourse(String courseCode, String district, String school, int grade) {
        // Keys have the form courseCode|district|school|grade, for example "ENG1|01|100|9". The
        // key always uses the school argument, so a course found through the fallback to
        // schoolNumber is stored under the school that was asked for.
        scCourseRecord course = (scCourseRecord)courses.get(courseCode + "|" + district + "|" + school + "|" + grade);
        if (course == null) {
            // try the given school first, then fall back to this dialog's school
            course = scCourseUtility.getCourse(courseCode, district, school, grade, false, pcldLink);
            if (course == null) {
                course = scCourseUtility.getCourse(courseCode, district, school, grade, true, pcldLink);
            }
            if (course == null) {
                course = scCourseUtility.getCourse(courseCode, district, schoolNumber, grade, false, pcldLink);
            }
            if (course == null) {
                course = scCourseUtility.getCourse(courseCode, district, schoolNumber, grade, true, pcldLink);
            }
            // A course that is not found is stored as null. get() returns null for that entry just
            // as for a missing key, so later calls for the same key run all four lookups again.
            courses.put(courseCode + "|" + district + "|" + school + "|" + grade, course);
        }
        return course;
    }

    private PCLDataLink pcldLink;
    private String schoolNumber;
    /**
     * Maps the cache key built in getCourse to an scCourseRecord. A value may be null.
     */
    private HashMap courses;
    /**
     * Chooses how getLowSemesterDetail groups the p and e slots into semester details, and makes
     * getCumulative copy the f1 GPAs instead of summing points.
     */
    private boolean sched2x8;

    // lowest grades

    String lowp1;
    String lowp2;
    String lowp3;
    String lowp4;
    String lowp5;

    /* points and credits */

    float alpp1Points;
    float nump1Points;
    float alpp1Credits;
    float nump1Credits;

    float alpp2Points;
    float nump2Points;
    float alpp2Credits;
    float nump2Credits;

    float alpp3Points;
    float nump3Points;
    float alpp3Credits;
    float nump3Credits;

    float alpp4Points;
    float nump4Points;
    float alpp4Credits;
    float nump4Credits;

    float alpp5Points;
    float nump5Points;
    float alpp5Credits;
    float nump5Credits;

    float alpp6Points;
    float nump6Points;
    float alpp6Credits;
    float nump6Credits;

    float alpp7Points;
    float nump7Points;
    float alpp7Credits;
    float nump7Credits;

    float alpp8Points;
    float nump8Points;
    float alpp8Credits;
    float nump8Credits;

    float alps1Points;
    float nums1Points;
    float alps1Credits;
    float nums1Credits;

    float alps2Points;
    float nums2Points;
    float alps2Credits;
    float nums2Credits;

    float alps3Points;
    float nums3Points;
    float alps3Credits;
    float nums3Credits;

    float alps4Points;
    float nums4Points;
    float alps4Credits;
    float nums4Credits;

    float alpe1Points;
    float nume1Points;
    float alpe1Credits;
    float nume1Credits;

    float alpe2Points;
    float nume2Points;
    float alpe2Credits;
    float nume2Credits;

    float alpe3Points;
    float nume3Points;
    float alpe3Credits;
    float nume3Credits;

    float alpe4Points;
    float nume4Points;
    float alpe4Credits;
    float nume4Credits;

    float alpf1Points;
    float numf1Points;
    float alpf1Credits;
    float numf1Credits;
    /**
     * getCumulative reads these directly when sched2x8 is set, so they must already hold the final
     * GPA.
     */
    float alpf1Gpa;
    float numf1Gpa;
    float alpf2Points;
    float numf2Points;
    float alpf2Credits;
    float numf2Credits;

    // adjusted points and credits

    float adj_alpp1Points;
    float adj_nump1Points;
    float adj_alpp1Credits;
    float adj_nump1Credits;

    float adj_alpp2Points;
    float adj_nump2Points;
    float adj_alpp2Credits;
    float adj_nump2Credits;

    float adj_alpp3Points;
    float adj_nump3Points;
    float adj_alpp3Credits;
    float adj_nump3Credits;

    float adj_alpp4Points;
    float adj_nump4Points;
    float adj_alpp4Credits;
    float adj_nump4Credits;

    float adj_alpp5Points;
    float adj_nump5Points;
    float adj_alpp5Credits;
    float adj_nump5Credits;

    float adj_alpp6Points;
    float adj_nump6Points;
    float adj_alpp6Credits;
    float adj_nump6Credits;

    float adj_alpp7Points;
    float adj_nump7Points;
    float adj_alpp7Credits;
    float adj_nump7Credits;

    float adj_alpp8Points;
    float adj_nump8Points;
    float adj_alpp8Credits;
    float adj_nump8Credits;

    float adj_alps1Points;
    float adj_nums1Points;
    float adj_alps1Credits;
    float adj_nums1Credits;

    float adj_alps2Points;
    float adj_nums2Points;
    float adj_alps2Credits;
    float adj_nums2Credits;

    float adj_alps3Points;
    float adj_nums3Points;
    float adj_alps3Credits;
    float adj_nums3Credits;

    float adj_alps4Points;
    float adj_nums4Points;
    float adj_alps4Credits;
    float adj_nums4Credits;

    float adj_alpe1Points;
    float adj_nume1Points;
    float adj_alpe1Credits;
    float adj_nume1Credits;

    float adj_alpe2Points;
    float adj_nume2Points;
    float adj_alpe2Credits;
    float adj_nume2Credits;

    float adj_alpe3Points;
    float adj_nume3Points;
    float adj_alpe3Credits;
    float adj_nume3Credits;

    float adj_alpe4Points;
    float adj_nume4Points;
    float adj_alpe4Credits;
    float adj_nume4Credits;

    float adj_alpf1Points;
    float adj_numf1Points;
    float adj_alpf1Credits;
    float adj_numf1Credits;
    float adj_alpf1Gpa;
    float adj_numf1Gpa;
    float adj_alpf2Points;
    float adj_numf2Points;
    float adj_alpf2Credits;
    float adj_numf2Credits;

    float adj_numf1dGpa;
    float adj_numf1sGpa;
    float numf1dGpa;
    float numf1sGpa;
    float adj_alpf1dGpa;
    float adj_alpf1sGpa;
    float alpf1dGpa;
    float alpf1sGpa;

    // cumulative alp and num GPAs

    float alpcf;
    float alpcs;
    float alpcd;
    float numcf;
    float numcs;
    float numcd;
    float adj_alpcf;
    float adj_alpcs;
    float adj_alpcd;
    float adj_numcf;
    float adj_numcs;
    float adj_numcd;



    /**
     * A value replaces the current one when it compares greater as a string, so string order
     * decides which grade counts as lowest. With letter grades, "C" replaces "B". Semester details
     * are filled first because the finals below are taken from them.
     */
    public void getLowSemesterDetail() {

        // Here two semesters are built from three p slots and one e slot each. lows3d and lows4d
        // are not changed.
        if (sched2x8) {
            if (lows1d.compareTo(lowp1) < 0) lows1d = lowp1;
            if (lows1d.compareTo(lowp2) < 0) lows1d = lowp2;
            if (lows1d.compareTo(lowp3) < 0) lows1d = lowp3;
            if (lows1d.compareTo(lowe1) < 0) lows1d = lowe1;
            if (lows2d.compareTo(lowp4) < 0) lows2d = lowp4;
            if (lows2d.compareTo(lowp5) < 0) lows2d = lowp5;
            if (lows2d.compareTo(lowp6) < 0) lows2d = lowp6;
            if (lows2d.compareTo(lowe2) < 0) lows2d = lowe2;
        } else if (isEight) {
            if (lows1d.compareTo(lowp1) < 0) lows1d = lowp1;
            if (lows1d.compareTo(lowp2) < 0) lows1d = lowp2;
            if (lows1d.compareTo(lowe1) < 0) lows1d = lowe1;
            if (lows2d.compareTo(lowp3) < 0) lows2d = lowp3;
            if (lows2d.compareTo(lowp4) < 0) lows2d = lowp4;
            if (lows2d.compareTo(lowe2) < 0) lows2d = lowe2;
            if (lows3d.compareTo(lowp5) < 0) lows3d = lowp5;
            if (lows3d.compareTo(lowp6) < 0) lows3d = lowp6;
            if (lows3d.compareTo(lowe3) < 0) lows3d = lowe3;
            if (lows4d.compareTo(lowp7) < 0) lows4d = lowp7;
            if (lows4d.compareTo(lowp8) < 0) lows4d = lowp8;
            if (lows4d.compareTo(lowe4) < 0) lows4d = lowe4;
        } else {
            if (lows1d.compareTo(lowp1)<0) lows1d = lowp1;
            if (lows1d.compareTo(lowe1)<0) lows1d = lowe1;
            if (lows2d.compareTo(lowp2)<0) lows2d = lowp2;
            if (lows2d.compareTo(lowe2)<0) lows2d = lowe2;
            if (lows3d.compareTo(lowp3)<0) lows3d = lowp3;
            if (lows3d.compareTo(lowe3)<0) lows3d = lowe3;
            if (lows4d.compareTo(lowp4)<0) lows4d = lowp4;
            if (lows4d.compareTo(lowe4)<0) lows4d = lowe4;
        }

        // Final 1 is taken from terms 1 and 2. Final 2 is taken from terms 3 and 4 only when
        // sched4x4 is set.
        if (lows1d.compareTo(lowf1d)>0) lowf1d = lows1d;
        if (lows2d.compareTo(lowf1d)>0) lowf1d = lows2d;
        if (sched4x4 && lows3d.compareTo(lowf2d)>0) lowf2d = lows3d;
        if (sched4x4 && lows4d.compareTo(lowf2d)>0) lowf2d = lows4d;

        if (lows1.compareTo(lowf1s)>0) lowf1s = lows1;
        if (lows2.compareTo(lowf1s)>0) lowf1s = lows2;
        if (sched4x4 && lows3.compareTo(lowf2s)>0) lowf2s = lows3;
        if (sched4x4 && lows4.compareTo(lowf2s)>0) lowf2s = lows4;

    }

    /**
     * Fills the cumulative GPAs for the f, s and d groups, in alp and num forms, raw and adjusted.
     */
    public void getCumulative() {

        // When sched2x8 is set, the f1 GPAs are copied as they are. alpf1Gpa, alpf1sGpa, alpf1dGpa
        // and the matching num and adjusted fields must be set before this runs.
        if (sched2x8) {
            alpcf = alpf1Gpa;
            alpcs = alpf1sGpa;
            alpcd = alpf1dGpa;

            adj_alpcf = adj_alpf1Gpa;
            adj_alpcs = adj_alpf1sGpa;
            adj_alpcd = adj_alpf1dGpa;

            numcf = numf1Gpa;
            numcs = numf1sGpa;
            numcd = numf1dGpa;

            adj_numcf = adj_numf1Gpa;
            adj_numcs = adj_numf1sGpa;
            adj_numcd = adj_numf1dGpa;
        } else {
            // Each cumulative value is total points divided by total credits, so slots with more
            // credits weigh more. For example, 7 points over 2 credits plus 3 points over 1 credit
            // gives 10 / 3 = 3.33, not the plain average of 3.5 and 3.0. The d group sums all p
            // and e slots, the s group sums s1 to s4, and the f group sums f1 and f2.
            alpcf = (alpf1Points + alpf2Points) / (alpf1Credits + alpf2Credits);
            alpcs = (alps1Points + alps2Points + alps3Points + alps4Points) / (alps1Credits + alps2Credits + alps3Credits + alps4Credits);
            alpcd = (alpp1Points + alpe1Points + alpp2Points + alpe2Points + alpp3Points + alpe3Points + alpp4Points + alpe4Points + alpp5Points + alpp6Points + alpp7Points + alpp8Points) /
                    (alpp1Credits + alpe1Credits + alpp2Credits + alpe2Credits + alpp3Credits + alpe3Credits + alpp4Credits + alpe4Credits + alpp5Credits + alpp6Credits + alpp7Credits + alpp8Credits);

            adj_alpcf = (adj_alpf1Points + adj_alpf2Points) / (adj_alpf1Credits + adj_alpf2Credits);
            adj_alpcs = (adj_alps1Points + adj_alps2Points + adj_alps3Points + adj_alps4Points) / (adj_alps1Credits + adj_alps2Credits + adj_alps3Credits + adj_alps4Credits);
            adj_alpcd = (adj_alpp1Points + adj_alpe1Points + adj_alpp2Points + adj_alpe2Points + adj_alpp3Points + adj_alpe3Points + adj_alpp4Points + adj_alpe4Points + adj_alpp5Points + adj_alpp6Points + adj_alpp7Points + adj_alpp8Points) /
                    (adj_alpp1Credits + adj_alpe1Credits + adj_alpp2Credits + adj_alpe2Credits + adj_alpp3Credits + adj_alpe3Credits + adj_alpp4Credits + adj_alpe4Credits + adj_alpp5Credits + adj_alpp6Credits + adj_alpp7Credits + adj_alpp8Credits);

            numcf = (numf1Points + numf2Points) / (numf1Credits + numf2Credits);
            numcs = (nums1Points + nums2Points + nums3Points + nums4Points) / (nums1Credits + nums2Credits + nums3Credits + nums4Credits);
            numcd = (nump1Points + nume1Points + nump2Points + nume2Points + nump3Points + nume3Points + nump4Points + nume4Points + nump5Points + nump6Points + nump7Points + nump8Points) /
                    (nump1Credits + nume1Credits + nump2Credits + nume2Credits + nump3Credits + nume3Credits + nump4Credits + nume4Credits + nump5Credits + nump6Credits + nump7Credits + nump8Credits);

            adj_numcf = (adj_numf1Points + adj_numf2Points) / (adj_numf1Credits + adj_numf2Credits);
            adj_numcs = (adj_nums1Points + adj_nums2Points + adj_nums3Points + adj_nums4Points) / (adj_nums1Credits + adj_nums2Credits + adj_nums3Credits + adj_nums4Credits);
            adj_numcd = (adj_nump1Points + adj_nume1Points + adj_nump2Points + adj_nume2Points + adj_nump3Points + adj_nume3Points + adj_nump4Points + adj_nume4Points + adj_nump5Points + adj_nump6Points + adj_nump7Points + adj_nump8Points) /
                    (adj_nump1Credits + adj_nume1Credits + adj_nump2Credits + adj_nume2Credits + adj_nump3Credits + adj_nume3Credits + adj_nump4Credits + adj_nume4Credits + adj_nump5Credits + adj_nump6Credits + adj_nump7Credits + adj_nump8Credits);
        }

        // zero credits give 0/0; report those as 0
        if (Float.isNaN(alpcf)) alpcf = 0f;
        if (Float.isNaN(alpcs)) alpcs = 0f;
        if (Float.isNaN(alpcd)) alpcd = 0f;

        if (Float.isNaN(adj_alpcf)) adj_alpcf = 0f;
        if (Float.isNaN(adj_alpcs)) adj_alpcs = 0f;
        if (Float.isNaN(adj_alpcd)) adj_alpcd = 0f;

        if (Float.isNaN(numcf)) numcf = 0f;
        if (Float.isNaN(numcs)) numcs = 0f;
        if (Float.isNaN(numcd)) numcd = 0f;

        if (Float.isNaN(adj_numcf)) adj_numcf = 0f;
        if (Float.isNaN(adj_numcs)) adj_numcs = 0f;
        if (Float.isNaN(adj_numcd)) adj_numcd = 0f;

    }


}
