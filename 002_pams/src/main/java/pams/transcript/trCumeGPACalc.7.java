package pams.transcript;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sched.scCourseRecord;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;

/**
 * <p>
 * This Class performs various gpa type calculations.
 * </p>
 */
public class trCumeGPACalc extends JFrame implements MouseListener
{
    /**
     * Float fields for the computed GPA figures; any may hold NaN (e.g. a 0/0 average) until
     * fixNaNValues runs before they are written out.
     */
    private float alp_ui, alp_ur, alp_li, alp_lr;
    private float num_ui, num_ur, num_li, num_lr;
    private float topalp_ui, topalp_ur, topnum_ui, topnum_ur, creditsi,
           creditsr;
    private float carnunits_p, carnunits_e, rank;
    private Date rankDate;
    private int stuCount;
    private String valueString;
    private float cum_qpui, cum_qpur, cum_qpli, cum_qplr;
    private float cum_npui, cum_npur, cum_npli, cum_nplr;
    private float poss_gpa_alp, poss_gpa_num;

    private int grade;
    private String sidno;
    private String currentPostType;
    private String hometea;
    protected Vector matchedVector;
    private boolean allowPart;
    protected boolean semDetail;
    private boolean halfTrick;
    private String district;
    private String school;
    private String year;

    private JCheckBox semDetailCheckBox;
    private boolean credWarn;
    private String LoginS;

    /**
     * Builds the SQL value list for inserting the calculated GPA record.
     */
    public void buildInsertValues()
    {

        // Two-digit year pattern: a rankDate in the year 2024 formats as "…/24". A null rankDate
        // makes format throw before any value is built.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");
        String date = sdf.format(rankDate);
        String strGrade = String.valueOf(grade).trim();

        // Pads single-digit grades to two characters, so grade 9 becomes "09" while 10 stays "10".
        if (strGrade.length() < 2)
        {
            strGrade = "0" + strGrade;
        }

        // NaN must be zeroed first, because concatenating a NaN float writes the text "NaN" into
        // the value list instead of a number.
        fixNaNValues(true);

        // Column order here must match the column list of the INSERT that consumes valueString;
        // adding or moving a field means changing both. Only string fields pass through
        // quoteLiteral, and the numeric ones are quoted as text too.
        valueString = "'" + quoteLiteral(district) + "', '"
              + quoteLiteral(school) + "', '" + quoteLiteral(year)
              + "', '" + quoteLiteral(sidno) + "', '" + strGrade + "', '"
              + quoteLiteral(hometea) + "', '"
              + quoteLiteral(StringUtil.truncate(LoginS, 25))
              + "', (SELECT CURRENT_DATE), '"
              + alp_ui + "', '" + alp_ur + "', '" + alp_li + "', '" + alp_lr
              + "', '" + num_ui + "', '" + num_ur + "', '" + num_li + "', '"
              + num_lr + "', '" + poss_gpa_alp + "', '" + poss_gpa_num + "', '"
              + topalp_ui + "', '" + topnum_ui + "', '" + topalp_ur + "', '"
              + topnum_ur + "', '" + stuCount + "', '" + creditsi + "', '"
              + creditsr + "', '" + carnunits_p + "', '" + carnunits_e
              + "', '" + rank + "', '" + date + "', '"
              + quoteLiteral(currentPostType)
              + "', '" + cum_qpui + "', '" + cum_qpur + "', '" + cum_qpli
              + "', '" + cum_qplr + "', '" + cum_npui + "', '" + cum_npur
              + "', '" + cum_npli + "', '" + cum_nplr + "'";

    }

    /**
     * Doubles each single quote so text such as O'Neil stays inside its SQL literal.
     * String.valueOf turns a null into the four-letter text "null", not SQL NULL.
     */
    private static String quoteLiteral(String value)
    {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Replaces NaN with zero on every GPA, quality-point and Carnegie field. The top, credit and
     * rank fields are zeroed only when isInsert is true, so for other callers they may stay NaN.
     */
    private void fixNaNValues(boolean isInsert)
    {

        if (Float.isNaN(alp_ui))
        {

            alp_ui = 0.00f;
        }

        if (Float.isNaN(alp_ur))
        {

            alp_ur = 0.00f;
        }

        if (Float.isNaN(alp_li))
        {

            alp_li = 0.00f;
        }

        if (Float.isNaN(alp_lr))
        {

            alp_lr = 0.00f;
        }

        if (Float.isNaN(num_ui))
        {

            num_ui = 0.00f;
        }

        if (Float.isNaN(num_ur))
        {

            num_ur = 0.00f;
        }

        if (Float.isNaN(num_li))
        {

            num_li = 0.00f;
        }

        if (Float.isNaN(num_lr))
        {

            num_lr = 0.00f;
        }

        if (Float.isNaN(poss_gpa_alp))
        {

            poss_gpa_alp = 0.00f;
        }

        if (Float.isNaN(poss_gpa_num))
        {

            poss_gpa_num = 0.00f;
        }

        if (Float.isNaN(carnunits_p))
        {

            carnunits_p = 0.00f;
        }

        if (Float.isNaN(carnunits_e))
        {

            carnunits_e = 0.00f;
        }

        if (Float.isNaN(cum_qpui))
        {

            cum_qpui = 0.00f;
        }

        if (Float.isNaN(cum_qpur))
        {

            cum_qpur = 0.00f;
        }

        if (Float.isNaN(cum_qpli))
        {

            cum_qpli = 0.00f;
        }

        if (Float.isNaN(cum_qplr))
        {

            cum_qplr = 0.00f;
        }

        if (Float.isNaN(cum_npui))
        {

            cum_npui = 0.00f;
        }

        if (Float.isNaN(cum_npur))
        {

            cum_npur = 0.00f;
        }

        if (Float.isNaN(cum_npli))
        {

            cum_npli = 0.00f;
        }

        if (Float.isNaN(cum_nplr))
        {

            cum_nplr = 0.00f;
        }

        if (isInsert)
        {
            if (Float.isNaN(topalp_ui))
            {
                topalp_ui = 0.00f;
            }

            if (Float.isNaN(topnum_ui))
            {
                topnum_ui = 0.00f;
            }

            if (Float.isNaN(topalp_ur))
            {
                topalp_ur = 0.00f;
            }

            if (Float.isNaN(topnum_ur))
            {
                topnum_ur = 0.00f;
            }

            if (Float.isNaN(creditsi))
            {
                creditsi = 0.00f;
            }

            if (Float.isNaN(creditsr))
            {
                creditsr = 0.00f;
            }

            if (Float.isNaN(rank))
            {
                rank = 0.00f;
            }
        }
    }

    /**
     * Returns the earned credit (CuE) for the course at row i of matchedVector. The final record's
     * CuE is tried first, then the semester CuEs, then fractions of the CuP. Failed or replaced
     * marks earn zero.
     */
    protected float calculateOneCuE(int i)
    {
        Object[] rec = null;
        rec = (Object[]) (Object[]) matchedVector.elementAt(i);
        rec[2].toString();

        Object[] temprecS1;
        Object[] temprecS2;
        Object[] temprecF;
        scCourseRecord myCourseWrapper = new scCourseRecord();

        // Prefers the course wrapper in slot 28, then 27, then 26; if all three are null, a blank
        // scCourseRecord is used.
        if (rec[28] != null)
        {
            myCourseWrapper = (scCourseRecord) rec[28];
        }
        else if (rec[27] != null)
        {
            myCourseWrapper = (scCourseRecord) rec[27];
        }
        else if (rec[26] != null)
        {
            myCourseWrapper = (scCourseRecord) rec[26];
        }

        temprecS1 = readFromRawRecs(rec[23].toString());
        temprecS2 = readFromRawRecs(rec[24].toString());
        temprecF = readFromRawRecs(rec[25].toString());

        String CuEf = "";
        boolean processCourseCatalog = false;
        boolean processSemesterCuE = false;
        String marks1, marks2, markf;
        marks1 = temprecS1 != null ? temprecS1[30].toString() : "";
        marks2 = temprecS2 != null ? temprecS2[30].toString() : "";
        markf = temprecF != null ? temprecF[30].toString() : "";

        String CuES1 = "0.0";
        String CuES2 = "0.0";
        boolean replaceds1, replaceds2, replacedf;

        // These slots must hold Boolean; a null or other type throws here. A replaced mark is
        // treated as "F" below, so it never counts as passing.
        replaceds1 = ((Boolean) rec[6]).booleanValue();
        replaceds2 = ((Boolean) rec[10]).booleanValue();
        replacedf = ((Boolean) rec[14]).booleanValue();

        String CuPf = rec[15].toString().trim();

        int numsem;

        if (replaceds1)
        {
            marks1 = "F";
        }

        if (replaceds2)
        {
            marks2 = "F";
        }

        if (replacedf)
        {
            markf = "F";
        }

        numsem = 2;

        // A missing or non-numeric semester count falls back to 2, the full-year case.
        try
        {
            numsem = Integer.parseInt(myCourseWrapper.getSemesters());
        }
        catch (Exception e)
        {
            numsem = 2;
        }
        // A cumulative all-year course with no final record earns nothing unless partial credit is
        // allowed.
        if (myCourseWrapper.isCumulativeAllYearCourse() && !allowPart && temprecF == null)
        {
            CuEf = "0.0";
            float p = Float.parseFloat(CuEf);
            return (p);
        }
        if (!processSemesterCuE)
        {

            // A final mark of "F#" earns zero at once, before any semester logic runs.
            if (markf.equals("F#"))
            {
                return (0);
            }

            // Exactly one semester record on a two-semester course, with halfTrick on, goes to
            // per-semester credit instead of the final.
            if ((temprecS1 == null | temprecS2 == null)
                  && (temprecS1 != null | temprecS2 != null)
                  && numsem == 2
                  && halfTrick)
            {
                processSemesterCuE = true;
            }

            else
            {
                float fval = (float) 0.0;
                if (temprecF != null)
                { // there is a final record so take its CuE
                    CuEf = temprecF[29].toString();
                    if (!CuEf.equals(""))
                    { // There is a final record and it has a CuE in it

                        // With partial credit allowed, a failing final does not zero the course;
                        // semester credit is used instead.
                        if (allowPart && !isPassingGrade(markf))
                        { // a failing final grade falls back to the
                          // semester CuE

                            processSemesterCuE = true;
                        }
                        else
                        {
                            CuEf = isPassingGrade(markf) ? CuEf : "0.0";
                            try
                            {
                                fval = Float.parseFloat(CuEf);
                            }
                            catch (NumberFormatException e)
                            {
                                fval = (float) 0.0;
                            }

                            return (fval);
                        }
                    }

                    else
                    { // There is not a final record CuE so get the final grade

                        // With no CuE on the final record, a passing, unreplaced final earns the
                        // course's CuP from rec[15].
                        if (isPassingGrade(markf) && replacedf == false)
                        { // check to see if
                          // passing
                            CuEf = CuPf;

                            //Hidden Half Trick Detected
                            if ((district.equals("053") & isPassingGrade(markf))
                                  && (!isPassingGrade(marks2)
                                  | (marks1.length() > 0
                                        & !isPassingGrade(marks1)
                                        & marks2.equalsIgnoreCase("D"))
                                  | (marks1.indexOf("*") > -1)))
                            {
                                // For district "053", when the second semester failed, or the
                                // first failed and the second is "D", or the first mark carries
                                // "*", the CuP is halved if it exceeds 0.5. For example, 1.0
                                // becomes 0.5, while 0.5 stays 0.5.
                                CuEf = ((Float.parseFloat(CuPf) > .5)
                                      ? String.valueOf(Float.parseFloat(CuPf) / 2.0f)
                                      : CuPf);
                            }
                            try
                            {
                                fval = Float.parseFloat(CuEf);
                            }
                            catch (NumberFormatException e)
                            {
                                fval = (float) 0.0;
                            }

                            return (fval);
                        }

                        else if (!markf.equals(""))
                        { // check to see that there
                          // is a grade in it

                            if (!allowPart)
                            {
                                CuEf = "0.0";
                                try
                                {
                                    fval = Float.parseFloat(CuEf);
                                }
                                catch (NumberFormatException e)
                                {
                                    fval = (float) 0.0;
                                }
                                return (fval);
                            }
                            else if (!isPassingGrade(markf))
                            {
                                processSemesterCuE = true;
                            }
                        }

                        else
                        {
                            processSemesterCuE = true;
                        }
                    }
                }

                else
                { // no final record

                    processSemesterCuE = true;
                }
            }

            // District "001" only: without partial credit on a multi-semester course, a missing
            // semester record with no final and no nonzero semester CuE earns zero.
            if (district.equals("001"))
            {

                String cue = "";

                cue = temprecS1 != null
                      ? formatNumber(temprecS1[29].toString())
                      : "";

                if (cue.length() == 0)
                {
                    cue = temprecS2 != null
                          ? formatNumber(temprecS2[29].toString())
                          : "";
                }

                // A semester CuE of exactly "0.0" is treated as absent, so it cannot satisfy the
                // length check below.
                cue = cue.equals("0.0") ? "" : cue;

                if (!allowPart && numsem > 1)
                {
                    if ((temprecS1 == null | temprecS2 == null)
                          && temprecF == null
                          && cue.length() == 0)
                    {
                        CuEf = "0.0";
                        float p = Float.parseFloat(CuEf);
                        return (p);
                    }
                }
            }
        }

        if (processSemesterCuE == true)
        {

            if (temprecS1 != null)
            { // check to see if there is a first semester GRADE
                if ((CuES1 = temprecS1[29].toString()) != null)
                { // check to see if
                    // there is a CuE for
                    // the first
                    if (!CuES1.trim().equals(""))
                    {
                        CuES1 = isPassingGrade(marks1) ? CuES1 : "0.0";
                    }
                    else
                    {
                        CuES1 = "0.0";
                    }
                }

                else
                { // no CuE value
                    CuES1 = "0.0";
                }
            }

            else
            { // there is no first semester record
                CuES1 = "0.0";
            }

            if (temprecS2 != null)
            { // check to see if there is a second semester GRADE
                if ((CuES2 = temprecS2[29].toString()) != null)
                { // check to see if
                    // there is a CuE for
                    // the second
                    if (!CuES2.trim().equals(""))
                    {
                        CuES2 = isPassingGrade(marks2) ? CuES2 : "0.0";
                    }
                    else
                    {
                        CuES2 = "0.0";
                    }
                }

                else
                { // no CuE value
                    CuES2 = "0.0";
                }
            }

            else
            { // there is no second semester record
                CuES2 = "0.0";
            }

            String CuEall = "";

            double dval;

            // Parsed without a guard, so a non-numeric semester CuE throws NumberFormatException
            // out of this method.
            dval = Double.parseDouble(CuES1) + Double.parseDouble(CuES2);

            CuEall = dval + "";

            // A nonzero semester sum wins. Otherwise credit is derived from the CuP: all of it
            // when both semesters pass, half when only one of two passes. For example, a CuP of
            // 1.0 with one failure gives 0.5.
            if (!CuEall.equals("0.0"))
            {
                return parseFloat(CuEall);
            }
            else if (temprecS1 != null && temprecS2 != null)
            {
                float tempCuP = calculateOneCuP(i);
                CuEall = tempCuP + "";
                if (isPassingGrade(marks1) && isPassingGrade(marks2))
                {
                    return parseFloat(CuEall);
                }
                else if (!isPassingGrade(marks1) && isPassingGrade(marks2))
                {
                    float dCue = parseFloat(CuEall);
                    return (float) (dCue / 2);
                }
                else if (isPassingGrade(marks1) && !isPassingGrade(marks2))
                {
                    float dCue = parseFloat(CuEall);
                    return (float) (dCue / 2);
                }

                return 0.0f;
            }
            else if (temprecS1 != null | temprecS2 != null)
            {
                float tempCuP = calculateOneCuP(i);
                CuEall = tempCuP + "";

                if ((!isPassingGrade(marks1) && isPassingGrade(marks2))
                      | (isPassingGrade(marks1) && !isPassingGrade(marks2)))
                {
                    return parseFloat(CuEall);
                }
                else
                {
                    return 0.0f;
                }
            }

            if (!isPassingGrade(markf))
            {
                return parseFloat(CuEall);
            }
        }

        //Process Semesters Exhausted--Course Catalog CuE
        if (processCourseCatalog)
        {
            CuEf = myCourseWrapper.getCredit();
            markf = rec[12].toString();
            if (finalExists(i))
            { //Final Record Exists
              //**Check for Passing Grade
                if (isPassingGrade(markf))
                { //Course Passed

                    double dval = 0;

                    try
                    {
                        dval = Double.parseDouble(CuEf);
                    }
                    catch (NumberFormatException e)
                    {
                        dval = 0;
                    }

                    String temp = dval + "";
                    CuEf = temp;
                    float fval;
                    try
                    {

                        fval = Float.parseFloat(CuEf);
                    }
                    catch (NumberFormatException e)
                    {
                        fval = (float) 0.0;
                    }
                    return (fval);
                }
                else if (!allowPart)
                {
                    return (0);
                }
            }

            if (temprecS1 == null && temprecS2 == null)
            {
                return (0);
            }
            else if ((temprecS1 != null && temprecS2 == null))
            {

                double dval = 0;

                try
                {
                    dval = Double.parseDouble(CuEf);
                }
                catch (NumberFormatException e)
                {
                    dval = 0;
                }

                double cues1 = 0;
                double cues2 = 0;

                if (isPassingGrade(marks1))
                {

                    if (credWarn)
                    {
                        numsem = 2;
                    }

                    if (numsem == 2)
                    {
                        cues1 = dval / 2;
                    }
                    else
                    {
                        cues1 = dval;
                    }
                }

                String temp = cues1 + "";
                CuEf = temp;
                float fval;
                try
                {

                    fval = Float.parseFloat(CuEf);
                }
                catch (NumberFormatException e)
                {
                    fval = (float) 0.0;
                }
                return (fval);
            }
            else if ((temprecS1 == null && temprecS2 != null))
            {
                double dval = 0;

                try
                {
                    dval = Double.parseDouble(CuEf);
                }
                catch (NumberFormatException e)
                {
                    dval = 0;
                }

                double cues1 = 0;

                double cues2 = 0;

                if (isPassingGrade(marks2))
                {
                    if (credWarn)
                    {
                        numsem = 2;
                    }
                    if (numsem == 2)
                    {
                        cues2 = dval / 2;
                    }
                    else
                    {
                        cues2 = dval;
                    }
                }

                String temp = cues2 + "";
                CuEf = temp;
                float fval;
                try
                {

                    fval = Float.parseFloat(CuEf);
                }
                catch (NumberFormatException e)
                {
                    fval = (float) 0.0;
                }
                return (fval);
            }
            else
            {
                double dval = 0;

                try
                {
                    dval = Double.parseDouble(CuEf);
                }
                catch (NumberFormatException e)
                {
                    dval = 0;
                }

                double cues1 = 0;

                double cues2 = 0;
                if (isPassingGrade(marks1))
                {
                    if (credWarn)
                    {
                        numsem = 2;
                    }
                    if (numsem == 2)
                    {
                        cues1 = dval / 2;
                    }
                    else
                    {
                        cues1 = dval;
                    }
                }

                if (isPassingGrade(marks2))
                {
                    if (credWarn)
                    {
                        numsem = 2;
                    }
                    if (numsem == 2)
                    {
                        cues2 = dval / 2;
                    }
                    else
                    {
                        cues2 = dval;
                    }
                }

                double cueTotal = (cues1 + cues2);
                String temp = cueTotal + "";

                CuEf = temp;
                float fval;
                try
                {

                    fval = Float.parseFloat(CuEf);
                }
                catch (NumberFormatException e)
                {
                    fval = (float) 0.0;
                }
                return (fval);
            }
        }
        return (0);
        } // Calculate ONECUE

    /**
     * Returns the attempted credit (CuP) for row i. If the semester-detail box is ticked, or
     * semDetail is set, the semester CuPs are summed. Otherwise the final record's CuP is used.
     * When neither has a value, the catalog credit is used, split by semester.
     */
    private float calculateOneCuP(int i)
    {
        Object[] rec = null;
        boolean hasCreditOverride = false;
        rec = (Object[]) (Object[]) matchedVector.elementAt(i);
        rec[2].toString();

        Object[] temprecS1;
        Object[] temprecS2;
        Object[] temprecF;

        scCourseRecord myCourseWrapper = new scCourseRecord();

        if (rec[28] != null)
        {
            myCourseWrapper = (scCourseRecord) rec[28];
        }
        else if (rec[27] != null)
        {
            myCourseWrapper = (scCourseRecord) rec[27];
        }
        else if (rec[26] != null)
        {
            myCourseWrapper = (scCourseRecord) rec[26];
        }

        temprecS1 = readFromRawRecs(rec[23].toString());
        temprecS2 = readFromRawRecs(rec[24].toString());
        temprecF = readFromRawRecs(rec[25].toString());

        String CuPf = "";
        boolean processCourseCatalog = false;

        boolean processSemesterCup = false;

        // semDetailCheckBox must be non-null here, or this throws even when semDetail is true.
        processSemesterCup = semDetailCheckBox.isSelected() || semDetail;
        // A final record with no semester records always uses the final, whatever the
        // semester-detail setting.
        if (temprecS1 == null && temprecS2 == null && temprecF != null)
        {
            processSemesterCup = false;
        }

        String CuPS1 = "0.0";
        String CuPS2 = "0.0";
        int numsem = 2;

        try
        {
            numsem = Integer.parseInt(myCourseWrapper.getSemesters());
        }
        catch (Exception e)
        {
            numsem = 2;
        }
        if (!processSemesterCup)
        {
            //Full Year Course w/Half Trick Enabled

            if ((temprecS1 == null | temprecS2 == null)
                  && (temprecS1 != null | temprecS2 != null)
                  && numsem == 2
                  && halfTrick)
            {
                processSemesterCup = true;
            }

            //Final record exists--use its CuP
            else if (temprecF != null)
            {

                CuPf = temprecF[28].toString();
                if (!CuPf.equals(""))
                {
                    try
                    {
                        float fval = Float.parseFloat(CuPf);
                        return (fval);
                    }
                    catch (NumberFormatException e)
                    {
                        return (0);
                    }
                }
                else
                {
                    processCourseCatalog = true;
                }
            }

            else
            {
                processSemesterCup = true;
            }
        }

        if (processSemesterCup == true)
        {

            if (temprecS1 != null)
            { // check to see if there is a first semester GRADE
                if ((CuPS1 = temprecS1[28].toString()) != null)
                { // check to see if
                    // there is a CuP for
                    // the first
                    if (CuPS1.trim().equals(""))
                    {
                        CuPS1 = "0.0";
                    }
                    else
                    {
                        // An explicit semester CuP, even "0", counts as an override. That keeps a
                        // deliberate zero from being replaced by catalog credit.
                        hasCreditOverride = true;
                    }
                }

                else
                { // no CuP value
                    CuPS1 = "0.0";
                }
            }

            else
            { // there is no first semester record
                CuPS1 = "0.0";
            }

            if (temprecS2 != null)
            { // check to see if there is a second semester GRADE
                if ((CuPS2 = temprecS2[28].toString()) != null)
                { // check to see if
                    // there is a CuP for
                    // the second
                    if (CuPS2.trim().equals(""))
                    {
                        CuPS2 = "0.0";
                    }
                    else
                    {
                        hasCreditOverride = true;
                    }
                }

                else
                { // no CuP value
                    CuPS2 = "0.0";
                }
            }

            else
            { // there is no second semester record
                CuPS2 = "0.0";
            }

            String CuPall = "";

            double dval = 0;

            try
            {
                dval = Double.parseDouble(CuPS1) + Double.parseDouble(CuPS2);
            }
            catch (NumberFormatException e)
            {
                dval = 0;
            }

            CuPall = dval + "";

            // A zero sum with no override falls through to the catalog credit.
            if (!CuPall.equals("0.0") || hasCreditOverride == true)
            {
                float fval;
                try
                {

                    fval = Float.parseFloat(CuPall);
                }
                catch (NumberFormatException e)
                {
                    fval = (float) 0.0;
                }
                return (fval);
            }
            else
            {
                processCourseCatalog = true;
            }
        }

        if (processCourseCatalog == true)
        {

            CuPf = myCourseWrapper.getCredit();

            // An empty catalog credit means zero attempted credit.
            if (CuPf.equals(""))
            {
                return (0);
            }
            if (finalExists(i))
            {
                double dval = 0;
                try
                {
                    dval = Double.parseDouble(CuPf);
                }
                catch (NumberFormatException e)
                {
                    dval = 0;
                }

                String temp = "0.0";

                // With halfTrick on, a two-semester course with one semester record gets half the
                // catalog credit. For example, 1.0 becomes 0.5; otherwise the full credit is used.
                if (halfTrick)
                {
                    if (temprecS1 == null && temprecS2 == null)
                    {
                        temp = dval + "";
                    }
                    else if (temprecS1 != null
                          && temprecS2 == null
                          && numsem == 2)
                    {
                        temp = (dval / 2) + "";
                    }
                    else if (temprecS1 == null
                          && temprecS2 != null
                          && numsem == 2)
                    {
                        temp = (dval / 2) + "";
                    }
                    else
                    {
                        temp = dval + "";
                    }
                }
                else
                {
                    temp = dval + "";
                }

                CuPf = temp;

                float fval;

                try
                {
                    fval = Float.parseFloat(CuPf);
                }
                catch (NumberFormatException e)
                {
                    fval = (float) 0.0;
                }
                return (fval);
            }
            else if (temprecS1 == null && temprecS2 == null)
            {
                return (0);
            }
            else if ((temprecS1 != null && temprecS2 == null))
            {
                double dval = 0;
                try
                {
                    dval = Double.parseDouble(CuPf);
                }
                catch (NumberFormatException e)
                {
                    dval = 0;
                }

                // credWarn forces the two-semester split, so a lone semester always gets half the
                // catalog credit.
                if (credWarn)
                {
                    numsem = 2;
                }
                if (numsem == 2)
                {
                    dval = dval / 2;
                }

                String temp = dval + "";

                CuPf = temp;

                float fval;

                try
                {
                    fval = Float.parseFloat(CuPf);
                }
                catch (NumberFormatException e)
                {
                    fval = (float) 0.0;
                }
                return (fval);
            }
            else if ((temprecS1 == null && temprecS2 != null))
            {
                double dval = 0;
                try
                {
                    dval = Double.parseDouble(CuPf);
                }
                catch (NumberFormatException e)
                {
                    dval = 0;
                }

                if (credWarn)
                {
                    numsem = 2;
                }
                if (numsem == 2)
                {
                    dval = dval / 2;
                }

                String temp = dval + "";

                CuPf = temp;

                float fval;

                try
                {
                    fval = Float.parseFloat(CuPf);
                }
                catch (NumberFormatException e)
                {
                    fval = (float) 0.0;
                }
                return (fval);
            }
            else
            {
                double dval = 0;
                try
                {
                    dval = Double.parseDouble(CuPf);
                }
                catch (NumberFormatException e)
                {
                    dval = 0;
                }

                String temp = dval + "";

                CuPf = temp;

                float fval;

                try
                {
                    fval = Float.parseFloat(CuPf);
                }
                catch (NumberFormatException e)
                {
                    fval = (float) 0.0;
                }

                return (fval);
            }
        }

        return (0);

        }

}
