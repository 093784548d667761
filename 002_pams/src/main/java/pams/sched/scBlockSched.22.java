package pams.sched;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.JFrame;

/**
 * Builds per-group grade tallies of students for one grade, year, school and district, and keeps
 * students in many overlapping lists keyed by gender, ethnicity code and letter grade.
 */
public class scBlockSched extends JFrame implements Runnable,Printable {

    private Vector stuAlphaVector;
    private Vector alphaSidnosVector;
    private String AutoGrade;
    private String AutoYear;
    private String AutoSchool;
    private String AutoDistrict;
    /**
     * Running sum of StuCount across the six group roster calls in getCapableStudents; it becomes
     * the last cell of the TOTALS row.
     */
    private int AutoStuAlphaCount;
    /**
     * ACount through FCount are read into each group row and then zeroed, so they only ever hold
     * the counts from the latest roster call.
     */
    private int ACount;
    private int BCount;
    private int CCount;
    private int DCount;
    private int FCount;
    /**
     * Set to zero before each roster call and read right after it, so it holds one group's size
     * only.
     */
    private int StuCount;
    /**
     * One row per group: label, A, B, C, D and F counts, then the group total, seven cells in all.
     * The TOTALS row is kept at index 0.
     */
    private Vector headCapVector;

    private Vector  BFstus,BFAstus,BFBstus,BFCstus,BFDstus,BFFstus;
    private Vector  BMstus,BMAstus,BMBstus,BMCstus,BMDstus,BMFstus;
    private Vector  WFstus,WFAstus,WFBstus,WFCstus,WFDstus,WFFstus;
    private Vector  WMstus,WMAstus,WMBstus,WMCstus,WMDstus,WMFstus;
    private Vector  OFstus,OFAstus,OFBstus,OFCstus,OFDstus,OFFstus;
    private Vector  OMstus,OMAstus,OMBstus,OMCstus,OMDstus,OMFstus;
    private Vector  Astus,Bstus,Cstus,Dstus,Failstus,FAstus,MAstus;
    private Vector  FBstus,MBstus,FCstus,MCstus,FDstus,MDstus,FFstus,MFstus, Fstus,Mstus,B1stus,W0stus,O3stus;


    /**
     * Files one B student into six lists at once: gender, ethnicity plus gender, ethnicity plus
     * gender plus B, ethnicity alone, gender plus B, and all B students. The same cVect reference
     * goes into every list, so a change to it shows in each of them. The ethnicity test uses
     * equals on eth and demog, so neither may be null.
     */
    private void loadBVector(Vector cVect, String demog, String eth) {
         // Demog = "F" Female     ;    anything else Male
         // Eth = "0" White ;   "1" Black ; anything else Other

        if (demog.equals("F")){
            Fstus.addElement(cVect);
            if (eth.equals("0")) {
                WFstus.addElement(cVect);
                WFBstus.addElement(cVect);
                W0stus.addElement(cVect);
            } else if (eth.equals("1")) {
                BFstus.addElement(cVect);
                BFBstus.addElement(cVect);
                B1stus.addElement(cVect);
            } else {   // Other
                OFstus.addElement(cVect);
                OFBstus.addElement(cVect);
                O3stus.addElement(cVect);
            }
            // Added on the female branch only, after the ethnicity split, so every female B
            // student lands here whatever the ethnicity code.
            FBstus.addElement(cVect);
        } else {
            Mstus.addElement(cVect);
            if (eth.equals("0")) {
                WMstus.addElement(cVect);
                WMBstus.addElement(cVect);
                W0stus.addElement(cVect);
            } else if (eth.equals("1")) {
                BMstus.addElement(cVect);
                BMBstus.addElement(cVect);
                B1stus.addElement(cVect);
            } else {   // Other
                OMstus.addElement(cVect);
                OMBstus.addElement(cVect);
                O3stus.addElement(cVect);
            }
            MBstus.addElement(cVect);
        }
        // Every call adds here, so Bstus.size() equals the number of calls since the lists were
        // last created.
        Bstus.addElement(cVect);

    }// END LOAD B VECTOR


    /**
     * Same layout as loadBVector, with the C lists in place of the B ones.
     */
    private void loadCVector(Vector cVect, String demog, String eth) {
         // Demog = "F" Female     ;    anything else Male
         // Eth = "0" White ;   "1" Black ; anything else Other

        if (demog.equals("F")){
            Fstus.addElement(cVect);
            if (eth.equals("0")) {
                WFstus.addElement(cVect);
                WFCstus.addElement(cVect);
                W0stus.addElement(cVect);
            } else if (eth.equals("1")) {
                BFstus.addElement(cVect);
                BFCstus.addElement(cVect);
                B1stus.addElement(cVect);
            } else {   // Other
                OFstus.addElement(cVect);
                OFCstus.addElement(cVect);
                O3stus.addElement(cVect);
            }
            FCstus.addElement(cVect);
        } else {
            Mstus.addElement(cVect);
            if (eth.equals("0")) {
                WMstus.addElement(cVect);
                WMCstus.addElement(cVect);
                W0stus.addElement(cVect);
            } else if (eth.equals("1")) {
                BMstus.addElement(cVect);
                BMCstus.addElement(cVect);
                B1stus.addElement(cVect);
            } else {   // Other
                OMstus.addElement(cVect);
                OMCstus.addElement(cVect);
                O3stus.addElement(cVect);
            }
            MCstus.addElement(cVect);
        }
        Cstus.addElement(cVect);

    }// END LOAD C VECTOR


    /**
     * Same layout as loadBVector, with the D lists.
     */
    private void loadDVector(Vector cVect, String demog, String eth) {
         // Demog = "F" Female     ;    anything else Male
         // Eth = "0" White ;   "1" Black ; anything else Other

        if (demog.equals("F")){
            Fstus.addElement(cVect);
            if (eth.equals("0")) {
                WFstus.addElement(cVect);
                WFDstus.addElement(cVect);
                W0stus.addElement(cVect);
            } else if (eth.equals("1")) {
                BFstus.addElement(cVect);
                BFDstus.addElement(cVect);
                B1stus.addElement(cVect);
            } else {   // Other
                OFstus.addElement(cVect);
                OFDstus.addElement(cVect);
                O3stus.addElement(cVect);
            }
            FDstus.addElement(cVect);
        } else {
            Mstus.addElement(cVect);
            if (eth.equals("0")) {
                WMstus.addElement(cVect);
                WMDstus.addElement(cVect);
                W0stus.addElement(cVect);
            } else if (eth.equals("1")) {
                BMstus.addElement(cVect);
                BMDstus.addElement(cVect);
                B1stus.addElement(cVect);
            } else {   // Other
                OMstus.addElement(cVect);
                OMDstus.addElement(cVect);
                O3stus.addElement(cVect);
            }
            MDstus.addElement(cVect);
        }
        Dstus.addElement(cVect);

    }// END LOAD D VECTOR


    /**
     * Same layout as loadBVector, with the F lists. The all-students list for this grade is
     * Failstus, not Fstus; Fstus is the all-female list.
     */
    private void loadFVector(Vector cVect, String demog, String eth) {
         // Demog = "F" Female     ;    anything else Male
         // Eth = "0" White ;   "1" Black ; anything else Other

        if (demog.equals("F")){
            Fstus.addElement(cVect);
            if (eth.equals("0")) {
                WFstus.addElement(cVect);
                WFFstus.addElement(cVect);
                W0stus.addElement(cVect);
            } else if (eth.equals("1")) {
                BFstus.addElement(cVect);
                BFFstus.addElement(cVect);
                B1stus.addElement(cVect);
            } else {   // Other
                OFstus.addElement(cVect);
                OFFstus.addElement(cVect);
                O3stus.addElement(cVect);
            }
            FFstus.addElement(cVect);
        } else {
            Mstus.addElement(cVect);
            if (eth.equals("0")) {
                WMstus.addElement(cVect);
                WMFstus.addElement(cVect);
                W0stus.addElement(cVect);
            } else if (eth.equals("1")) {
                BMstus.addElement(cVect);
                BMFstus.addElement(cVect);
                B1stus.addElement(cVect);
            } else {   // Other
                OMstus.addElement(cVect);
                OMFstus.addElement(cVect);
                O3stus.addElement(cVect);
            }
            MFstus.addElement(cVect);
        }
        // The grade-wide F list is Failstus, because the name Fstus is already used for females.
        Failstus.addElement(cVect);

    }// END LOAD F VECTOR


    /**
     * Fills only the gender and ethnicity lists. No grade list and no FB/MB-style list grows, so a
     * student filed here counts in no A to F column.
     */
    private void loadVectors(Vector cVect, String demog, String eth) {
         // Demog = "F" Female     ;    anything else Male
         // Eth = "0" White ;   "1" Black ; anything else Other

        if (demog.equals("F")){
            Fstus.addElement(cVect);
            if (eth.equals("0")) {
                WFstus.addElement(cVect);
                W0stus.addElement(cVect);
            } else if (eth.equals("1")) {
                BFstus.addElement(cVect);
                B1stus.addElement(cVect);
            } else {   // Other
                OFstus.addElement(cVect);
                O3stus.addElement(cVect);
            }
        } else {
            Mstus.addElement(cVect);
            if (eth.equals("0")) {
                WMstus.addElement(cVect);
                W0stus.addElement(cVect);
            } else if (eth.equals("1")) {
                BMstus.addElement(cVect);
                B1stus.addElement(cVect);
            } else {   // Other
                OMstus.addElement(cVect);
                O3stus.addElement(cVect);
            }
        }

    }// END LOAD VECTORS


    /**
     * Recreates every list and rebuilds headCapVector from scratch, so repeated runs do not pile
     * up students from a previous run. The lists must exist before the roster calls, because the
     * load methods add to them.
     */
    private void getCapableStudents() {

        // Vector(1,1) starts with capacity 1 and grows by one slot at a time.
        stuAlphaVector = new Vector(1,1);
        alphaSidnosVector = new Vector(1,1);

        BFstus    = new Vector(1,1);
        BFAstus   = new Vector(1,1);
        BFBstus   = new Vector(1,1);
        BFCstus   = new Vector(1,1);
        BFDstus   = new Vector(1,1);
        BFFstus   = new Vector(1,1);
        BMstus    = new Vector(1,1);
        BMAstus   = new Vector(1,1);
        BMBstus   = new Vector(1,1);
        BMCstus   = new Vector(1,1);
        BMDstus   = new Vector(1,1);
        BMFstus   = new Vector(1,1);
        WFstus    = new Vector(1,1);
        WFAstus   = new Vector(1,1);
        WFBstus   = new Vector(1,1);
        WFCstus   = new Vector(1,1);
        WFDstus   = new Vector(1,1);
        WFFstus   = new Vector(1,1);
        WMstus    = new Vector(1,1);
        WMAstus   = new Vector(1,1);
        WMBstus   = new Vector(1,1);
        WMCstus   = new Vector(1,1);
        WMDstus   = new Vector(1,1);
        WMFstus   = new Vector(1,1);
        OFstus    = new Vector(1,1);
        OFAstus   = new Vector(1,1);
        OFBstus   = new Vector(1,1);
        OFCstus   = new Vector(1,1);
        OFDstus   = new Vector(1,1);
        OFFstus   = new Vector(1,1);
        OMstus    = new Vector(1,1);
        OMAstus   = new Vector(1,1);
        OMBstus   = new Vector(1,1);
        OMCstus   = new Vector(1,1);
        OMDstus   = new Vector(1,1);
        OMFstus   = new Vector(1,1);
        FAstus    = new Vector(1,1);
        MAstus    = new Vector(1,1);
        Failstus  = new Vector(1,1);
        W0stus    = new Vector(1,1);
        B1stus    = new Vector(1,1);
        O3stus    = new Vector(1,1);
        Astus     = new Vector(1,1);
        Bstus     = new Vector(1,1);
        Cstus     = new Vector(1,1);
        Dstus     = new Vector(1,1);
        FBstus    = new Vector(1,1);
        MBstus    = new Vector(1,1);
        FCstus    = new Vector(1,1);
        MCstus    = new Vector(1,1);
        FDstus    = new Vector(1,1);
        MDstus    = new Vector(1,1);
        FFstus    = new Vector(1,1);
        MFstus    = new Vector(1,1);
        Fstus     = new Vector(1,1);
        Mstus     = new Vector(1,1);
        headCapVector = new Vector(1,1);

        Vector headRowV = new Vector(1,1);

        // The six roster calls below run in a fixed order: BF, BM, WF, WM, OF, OM. The rows are
        // appended in that order, right after the TOTALS row.
        AutoStuAlphaCount = 0;
        StuCount = 0;    // reset; the roster call counts into StuCount
        // Ethnicity code "1" with "F". The counters are only zeroed after they are read, so this
        // first row also holds whatever ACount to FCount carried on entry to this method.
        showStuCapHroomRoster("1","F",false,AutoYear,AutoDistrict,AutoSchool,AutoGrade,"",false);
        int BFCount = StuCount;  // BF tally
        // Assigned rather than added, which starts the running total. For example, BF = 4 and BM =
        // 6 give 10 after the next block.
        AutoStuAlphaCount = StuCount;
        headRowV.addElement("BF");
        // The ACount to FCount cells must be read before they are zeroed. Swapping a read with its
        // reset would put 0 in this row and move the count into the next group's row.
        headRowV.addElement(new Integer(ACount));
        ACount = 0;  // reset for next count
        headRowV.addElement(new Integer(BCount));
        BCount = 0;  // reset for next count
        headRowV.addElement(new Integer(CCount));
        CCount = 0;  // reset for next count
        headRowV.addElement(new Integer(DCount));
        DCount = 0;  // reset for next count
        headRowV.addElement(new Integer(FCount));
        FCount = 0;  // reset for next count
        headRowV.addElement(new Integer(BFCount));
        headCapVector.addElement(headRowV);

        headRowV = new Vector(1,1); // New ROW VECTOR
        StuCount = 0;    // reset; the roster call counts into StuCount
        showStuCapHroomRoster("1","M",false,AutoYear,AutoDistrict,AutoSchool,AutoGrade,"",false);
        int BMCount = StuCount;  // BM tally
        AutoStuAlphaCount += StuCount;
        headRowV.addElement("BM");
        headRowV.addElement(new Integer(ACount));
        ACount = 0;  // reset for next count
        headRowV.addElement(new Integer(BCount));
        BCount = 0;  // reset for next count
        headRowV.addElement(new Integer(CCount));
        CCount = 0;  // reset for next count
        headRowV.addElement(new Integer(DCount));
        DCount = 0;  // reset for next count
        headRowV.addElement(new Integer(FCount));
        FCount = 0;  // reset for next count
        headRowV.addElement(new Integer(BMCount));
        headCapVector.addElement(headRowV);

        headRowV = new Vector(1,1); // New ROW VECTOR
        StuCount = 0;    // reset; the roster call counts into StuCount
        // Code "0" pairs with the White lists in the load methods.
        showStuCapHroomRoster("0","F",false,AutoYear,AutoDistrict,AutoSchool,AutoGrade,"",false);
        int WFCount = StuCount;  // WF tally
        AutoStuAlphaCount += StuCount;
        headRowV.addElement("WF");
        headRowV.addElement(new Integer(ACount));
        ACount = 0;  // reset for next count
        headRowV.addElement(new Integer(BCount));
        BCount = 0;  // reset for next count
        headRowV.addElement(new Integer(CCount));
        CCount = 0;  // reset for next count
        headRowV.addElement(new Integer(DCount));
        DCount = 0;  // reset for next count
        headRowV.addElement(new Integer(FCount));
        FCount = 0;  // reset for next count
        headRowV.addElement(new Integer(WFCount));
        headCapVector.addElement(headRowV);

        headRowV = new Vector(1,1); // New ROW VECTOR
        StuCount = 0;    // reset; the roster call counts into StuCount
        showStuCapHroomRoster("0","M",false,AutoYear,AutoDistrict,AutoSchool,AutoGrade,"",false);
        int WMCount = StuCount;  // WM tally
        AutoStuAlphaCount += StuCount;
        headRowV.addElement("WM");
        headRowV.addElement(new Integer(ACount));
        ACount = 0;  // reset for next count
        headRowV.addElement(new Integer(BCount));
        BCount = 0;  // reset for next count
        headRowV.addElement(new Integer(CCount));
        CCount = 0;  // reset for next count
        headRowV.addElement(new Integer(DCount));
        DCount = 0;  // reset for next count
        headRowV.addElement(new Integer(FCount));
        FCount = 0;  // reset for next count
        headRowV.addElement(new Integer(WMCount));
        headCapVector.addElement(headRowV);

        headRowV = new Vector(1,1); // New ROW VECTOR
        StuCount = 0;    // reset; the roster call counts into StuCount
        // "3" reaches the Other lists only because the load methods send any code other than "0"
        // or "1" there.
        showStuCapHroomRoster("3","F",false,AutoYear,AutoDistrict,AutoSchool,AutoGrade,"",false);
        int OFCount = StuCount;  // OF tally
        AutoStuAlphaCount += StuCount;
        headRowV.addElement("OF");
        headRowV.addElement(new Integer(ACount));
        ACount = 0;  // reset for next count
        headRowV.addElement(new Integer(BCount));
        BCount = 0;  // reset for next count
        headRowV.addElement(new Integer(CCount));
        CCount = 0;  // reset for next count
        headRowV.addElement(new Integer(DCount));
        DCount = 0;  // reset for next count
        headRowV.addElement(new Integer(FCount));
        FCount = 0;  // reset for next count
        headRowV.addElement(new Integer(OFCount));
        headCapVector.addElement(headRowV);

        headRowV = new Vector(1,1); // New ROW VECTOR
        StuCount = 0;    // reset; the roster call counts into StuCount
        showStuCapHroomRoster("3","M",false,AutoYear,AutoDistrict,AutoSchool,AutoGrade,"",false);
        int OMCount = StuCount;  // OM tally
        AutoStuAlphaCount += StuCount;
        headRowV.addElement("OM");
        headRowV.addElement(new Integer(ACount));
        ACount = 0;  // reset for next count
        headRowV.addElement(new Integer(BCount));
        BCount = 0;  // reset for next count
        headRowV.addElement(new Integer(CCount));
        CCount = 0;  // reset for next count
        headRowV.addElement(new Integer(DCount));
        DCount = 0;  // reset for next count
        headRowV.addElement(new Integer(FCount));
        FCount = 0;  // reset for next count
        headRowV.addElement(new Integer(OMCount));
        headCapVector.addElement(headRowV);

        headRowV = new Vector(1,1); // New ROW VECTOR
        headRowV.addElement("TOTALS:");
        // The grade cells here come from list sizes, while the group rows come from the counters.
        // The two agree only when every counted student was also filed through one load method for
        // the matching grade.
        headRowV.addElement(new Integer(Astus.size()));
        headRowV.addElement(new Integer(Bstus.size()));
        headRowV.addElement(new Integer(Cstus.size()));
        headRowV.addElement(new Integer(Dstus.size()));
        headRowV.addElement(new Integer(Failstus.size()));
        // The grand total is the sum of the six StuCount values, not a list size.
        headRowV.addElement(new Integer(AutoStuAlphaCount));
        // Inserted at index 0, so although it is built last it becomes the first row, and the
        // group rows move down by one.
        headCapVector.insertElementAt(headRowV,0);

    }// END GET CAPABLE STUDENTS


}// END CLASS scBlockSched
