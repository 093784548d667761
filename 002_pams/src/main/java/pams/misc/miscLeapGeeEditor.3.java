package pams.misc;
import java.awt.event.MouseListener;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.event.TableModelListener;
import pams.grades.grJTableHeaderToolTips;

/**
 * This file shows part of the miscLeapGeeEditor class. This part builds the
 * header tooltip texts for the visible columns, chosen by the selected test
 * type and the high-score option, and pushes them to the table header.
 */
public class miscLeapGeeEditor extends JFrame implements MouseListener, TableModelListener {

    private JCheckBox highScore;
    private JComboBox testTypeC;
    private boolean singleStudentOnly;
    private Vector headers;
    private boolean[] columnsVisible;
    private grJTableHeaderToolTips jthtt;

    /**
     * Returns one HTML tooltip per model column, in model column order, for the test type now
     * selected. Each branch's list must line up one-to-one with that test type's columns, because
     * updateHeaderTooltips picks entries by model column index. Inserting, removing or reordering
     * a string shifts the tooltip of every column after it.
     */
    private String[] loadHeaderTooltips() {
        // The selected index of the test type combo is the key for the branches below. When the
        // combo has not been built yet, type 1 is used, which falls into the LEAP/GEE branch, or
        // into the high-score list if that box is ticked.
        int TEST_TYPE = testTypeC != null ? testTypeC.getSelectedIndex() : 1;
        // Index 0 matches none of the branches below, and the high-score branch needs type 1, so
        // the single-student view always keeps the default list.
        if (singleStudentOnly) TEST_TYPE = 0; // single student view always uses the full default list
        // Default list, a superset holding the common columns plus every test family's columns in
        // one row. It is used for type 0 and for any index no branch below matches. Each family
        // appears here in the same order as in its own branch further down.
        String[] tmp = {"<html><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></html>",
                "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",
                "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",
                "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></html>",
                "<html>iLEAP/LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SubScore</em><p><em>Achievement Scaled Score</em></html>",
                "<html>iLEAP/LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SubScore</em><p><em>Achievement Level</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Language Arts</em><p><em>Achievement Level</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath</em><p><em>Achievement Level</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience</em><p><em>Achievement Level</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>ocial Studies</em><p><em>Achievement Level</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Language Arts</em><p><em>Achievement Scaled Score</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Language Arts</em><p><em>Testing Status</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>ead Comprehend and Respond</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>W</FONT></b>rite Competently</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>U</FONT></b>se Conventions of Language</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>L</FONT></b>ocate Select and Synthesize Information</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>ead Analyze and Respond to Literature</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>A</FONT></b>pply Reasoning and Problem Solving Skills</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath</em><p><em>Achievement Scaled Score</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath</em><p><em>Testing Status</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>N</FONT></b>umber and Number Relations</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>A</FONT></b>lgebra</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>easurement</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>G</FONT></b>eometry</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>D</FONT></b>ata Analysis Probability and Discrete Math</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>P</FONT></b>atterns Relations and Functions</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience</em><p><em>Achievement Scaled Score</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience</em><p><em>Testing Status</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience As Inquiry</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>P</FONT></b>hysical Science</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>L</FONT></b>ife Science</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>arth and Space Science</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience and the Environment</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>ocial Studies</em><p><em>Achievement Scaled Score</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>ocial Studies</em><p><em>Testing Status</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>G</FONT></b>eography</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>C</FONT></b>ivics</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>conomics</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>H</FONT></b>istory</em></html>",
                "<html>ILEAP Vocabulary<p><em><b><FONT SIZE='+2'>S</FONT></b>tandardScore</em></html>",
                "<html>ILEAP Vocabulary<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalStainine</em></html>",
                "<html>ILEAP Vocabulary<p><em><b><FONT SIZE='+2'>N</FONT></b>ormalCurve</em></html>",
                "<html>ILEAP Vocabulary<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalPercentileRank</em></html>",
                "<html>ILEAP Comprehension<p><em><b><FONT SIZE='+2'>S</FONT></b>tandardScore</em></html>",
                "<html>ILEAP Comprehension<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalStanine</em></html>",
                "<html>ILEAP Comprehension<p><em><b><FONT SIZE='+2'>N</FONT></b>ormalCurveEquivalent</em></html>",
                "<html>ILEAP Comprehension<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalPercentileRank</em></html>",
                "<html>ILEAP Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalStandardScore</em></html>",
                "<html>ITBS/ILEAP Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalStanine</em></html>",
                "<html>ITBS/ILEAP Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNormalCurve</em></html>",
                "<html>ITBS/ILEAP Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalPercentileRank</em></html>",
                "<html>ITBS/ILEAP Language<p><em><b><FONT SIZE='+2'>S</FONT></b>tandardScore</em></html>",
                "<html>ITBS/ILEAP Language<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalStanine</em></html>",
                "<html>ITBS/ILEAP Language<p><em><b><FONT SIZE='+2'>N</FONT></b>ormalCurveEquivalent</em></html>",
                "<html>ITBS/ILEAP Language<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalPercentileRank</em></html>",
                "<html>ITBS/ILEAP Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalStandardScore</em></html>",
                "<html>ITBS/ILEAP Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalStanine</em></html>",
                "<html>ITBS/ILEAP Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNormalCurveEquivalent</em></html>",
                "<html>ITBS/ILEAP Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalPercentileRank</em></html>",
                "<html>ITBS/ILEAP SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalStandardScore</em></html>",
                "<html>ITBS/ILEAP SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalStanine</em></html>",
                "<html>ITBS/ILEAP SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNormalCurveEquivalent</em></html>",
                "<html>ITBS/ILEAP SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalPercentileRank</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Test Score</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Usage_Mechanics</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Rhetorical_Skills</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>M</FONT></b>ath Test Score</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Pre-Algebra_ElemAlg</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Alg_CoordGeometry</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Plane_Geometry_Trig</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Test Score</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SocStudies_Sciences</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Arts_Literature</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>S</FONT></b>cience Test Score</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Test Score</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish/Writing Combined Score</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>W</FONT></b>riting Subscore</em></html>",
                "<html>SAT<p><em><b><FONT SIZE='+2'>C</FONT></b>ritical Reading (formerly Verbal) Score</em></html>",
                "<html>SAT<p><em><b><FONT SIZE='+2'>M</FONT></b>ath Score</em></html>",
                "<html>SAT<p><em><b><FONT SIZE='+2'>W</FONT></b>riting Score</em></html>",
                "<html>SAT-SUBJ<p><em><b><FONT SIZE='+2'>S</FONT></b>ubject Test Code</em></html>",
                "<html>SAT_SUBJ<p><em><b><FONT SIZE='+2'>S</FONT></b>ubject Test Score</em></html>",
                "<html>National<p><em><b><FONT SIZE='+2'>N</FONT></b>ational Merit</em></html>",
                "<html>National<p><em><b><FONT SIZE='+2'>N</FONT></b>ational Achievement</em></html>",
                "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Test Score</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Test Score</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>M</FONT></b>ath Test Score</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>S</FONT></b>cience Test Score</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Test Score</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Estimated Low Test Score</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Estimated High Test Score</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Usage_Mechanics</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Rhetorical_Skills</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Pre-Algebra_ElemAlg</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Alg_CoordGeometry</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Plane_Geometry_Trig</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SocStudies_Sciences</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Arts_Literature</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Test Score</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Test Score</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath Test Score</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience Test Score</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Test Score</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite PLAN Estimated Low Range</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite PLAN Estimated High Range</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Usage_Mechanics</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Rhetorical_Skills</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Pre-Algebra_ElemAlg</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Alg_CoordGeometry</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Plane_Geometry_Trig</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SocStudies_Sciences</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Arts_Literature</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>C</FONT></b>ourse Name</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>S</FONT></b>cale Score</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>A</FONT></b>chievement Level</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>D</FONT></b>istrict Score</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>D</FONT></b>istrict Grade</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>C</FONT></b>lass Section</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>T</FONT></b>eacher Last Name</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>T</FONT></b>eacher First Name</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>S</FONT></b>ession 1 Complete</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>S</FONT></b>ession 2 Complete</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>S</FONT></b>ession 3 Complete</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>P</FONT></b>ercent Correct 1</em><br><b>Algebra I</b>: Number and Number Relations<br><b>English II</b>: Writing Standard 2<br><b>Geometry</b>: Number and Number Relations</html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>P</FONT></b>ercent Correct 2</em><br><b>Algebra I</b>: Algebra<br><b>English II</b>: Proof Reading Standard 3<br><b>Geometry</b>: Algebra and Patterns, Relations, and Functions</html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>P</FONT></b>ercent Correct 3</em><br><b>Algebra I</b>: Measurement and Geometry<br><b>English II</b>: Reading and Responding Standards 1, 6<br><b>Geometry</b>: Measurement</html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>P</FONT></b>ercent Correct 4</em><br><b>Algebra I</b>: Data Analysis, Prob, and Discreet Math<br><b>English II</b>: Reading and Responding Standard 7<br><b>Geometry</b>: Geometry</html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>P</FONT></b>ercent Correct 5</em><br><b>Algebra I</b>: Patterns, Relations, and Functions<br><b>English II</b>: Using Information Resources Standard 5<br><b>Geometry</b>: Data Analysis, Prob, and Discreet Math</html>",
                "<html><NOBR>ELDA Language<p><em><b><FONT SIZE='+2'>S</FONT></b>ummarized First or Native Language</em></NOBR></html>",
                "<html><NOBR>ELDA Comprehension<p><em><b><FONT SIZE='+2'>C</FONT></b>omprehension Performance Level</em></NOBR></html>",
                "<html><NOBR>ELDA Comp Score<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Score</em></NOBR></html>",
                "<html><NOBR>ELDA Comp Level<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Performance Level</em></NOBR></html>",
                "<html><NOBR>ELDA Read Raw<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Raw Score</em></NOBR></html>",
                "<html><NOBR>ELDA Read Scale<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Scaled Score</em></NOBR></html>",
                "<html><NOBR>ELDA Read Level<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Proficiency Level</em></NOBR></html>",
                "<html><NOBR>ELDA Write Raw<p><em><b><FONT SIZE='+2'>W</FONT></b>riting Raw Score</em></NOBR></html>",
                "<html><NOBR>ELDA Write Scale<p><em><b><FONT SIZE='+2'>W</FONT></b>riting Scaled Score</em></NOBR></html>",
                "<html><NOBR>ELDA Write Level<p><em><b><FONT SIZE='+2'>W</FONT></b>riting Proficiency Level</em></NOBR></html>",
                "<html><NOBR>ELDA Listen Raw<p><em><b><FONT SIZE='+2'>L</FONT></b>istening Raw Score</em></NOBR></html>",
                "<html><NOBR>ELDA Listen Scale<p><em><b><FONT SIZE='+2'>L</FONT></b>istening Scaled Score</em></NOBR></html>",
                "<html><NOBR>ELDA Listen Level<p><em><b><FONT SIZE='+2'>L</FONT></b>istening Proficiency Level</em></NOBR></html>",
                "<html><NOBR>ELDA Speak Raw<p><em><b><FONT SIZE='+2'>S</FONT></b>peaking Raw Score</em></NOBR></html>",
                "<html><NOBR>ELDA Speak Scale<p><em><b><FONT SIZE='+2'>S</FONT></b>peaking Scaled Score</em></NOBR></html>",
                "<html><NOBR>ELDA Speak Level<p><em><b><FONT SIZE='+2'>S</FONT></b>peaking Proficiency Level</em></NOBR></html>",
        };

        // The high-score list applies only when the box is ticked and the type is exactly 1. Both
        // operands are evaluated here, so highScore is read even when TEST_TYPE is not 1. This
        // list has no Delete Record column and no Test Month or Test Year. It adds Grade, Gender
        // and Ethnicity, then the GEE scaled score and level pairs, and ends with a Passed column,
        // 21 entries in all. Its table must have that column layout, not the one used by the other
        // branches.
        if (highScore.isSelected() & TEST_TYPE == 1) {
            // Unlike the other lists, here each subject's scaled score comes directly before its
            // achievement level.
            tmp = new String[]{"<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",//third column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Grade</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Gender</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Ethnicity</em></html>",
                    "<html>GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SubScore</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SubScore</em><p><em>Achievement Level</em></html>",
                    "<html>GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Language Arts</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Language Arts</em><p><em>Achievement Level</em></html>",
                    "<html>GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath</em><p><em>Achievement Level</em></html>",
                    "<html>GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience</em><p><em>Achievement Level</em></html>",
                    "<html>GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>ocial Studies</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>ocial Studies</em><p><em>Achievement Level</em></html>",
                    "<html><em><b><FONT SIZE='+2'>P</FONT></b>assed</em><p><em>Required Exit Exam Components</em></html>",
            };
        } else if (((TEST_TYPE > 0 ? true : false) & (TEST_TYPE < 3 ? true : false)) ||
                TEST_TYPE == 9 || TEST_TYPE == 10) {//LEAP/GEE columns for 1 - 2, 9, 10
            // Used for types 1, 2, 9 and 10, except type 1 with the high-score box ticked, which
            // the branch above takes first. The list is the 11 common columns, then 35 LEAP/GEE
            // columns, then two trailing columns, 48 in all. The next-to-last entry is Record
            // Number for types 1 and 2 and Sped Exceptionality Category for types 9 and 10. The
            // last entry is always Record Number, so types 1 and 2 show Record Number twice.
            tmp = new String[]{
                    "<html><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></html>",
                    "<html>iLEAP/LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SubScore</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>iLEAP/LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SubScore</em><p><em>Achievement Level</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Language Arts</em><p><em>Achievement Level</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath</em><p><em>Achievement Level</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience</em><p><em>Achievement Level</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>ocial Studies</em><p><em>Achievement Level</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Language Arts</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Language Arts</em><p><em>Testing Status</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>ead Comprehend and Respond</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>W</FONT></b>rite Competently</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>U</FONT></b>se Conventions of Language</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>L</FONT></b>ocate Select and Synthesize Information</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>ead Analyze and Respond to Literature</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>A</FONT></b>pply Reasoning and Problem Solving Skills</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath</em><p><em>Testing Status</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>N</FONT></b>umber and Number Relations</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>A</FONT></b>lgebra</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>easurement</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>G</FONT></b>eometry</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>D</FONT></b>ata Analysis Probability and Discrete Math</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>P</FONT></b>atterns Relations and Functions</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience</em><p><em>Testing Status</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience As Inquiry</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>P</FONT></b>hysical Science</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>L</FONT></b>ife Science</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>arth and Space Science</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience and the Environment</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>ocial Studies</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>ocial Studies</em><p><em>Testing Status</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>G</FONT></b>eography</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>C</FONT></b>ivics</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>conomics</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>H</FONT></b>istory</em></html>",
                    //types 9 and 10 show the Sped Exceptionality Category here
                    TEST_TYPE != 9 && TEST_TYPE != 10
                            ? "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>"
                            : "<html><em><b><FONT SIZE='+2'>S</FONT></b>ped Exceptionality Category</em></html>",
                    "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>"};
        } else if (TEST_TYPE == 3) {//ACT Test Types
            // ACT list for type 3: the 11 common columns, 14 ACT score columns and Record Number,
            // 26 entries in all.
            tmp = new String[]{
                    "<html><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></html>",//tenth column
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></html>",//eleventh column
                    "<html>ACT<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Test Score</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Usage_Mechanics</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Rhetorical_Skills</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>M</FONT></b>ath Test Score</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Pre-Algebra_ElemAlg</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Alg_CoordGeometry</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Plane_Geometry_Trig</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Test Score</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SocStudies_Sciences</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Arts_Literature</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>S</FONT></b>cience Test Score</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Test Score</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish/Writing Combined Score</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>W</FONT></b>riting Subscore</em></html>",
                    "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>",};
        } else if (TEST_TYPE == 4) {//SAT Test Types
            // SAT list for type 4: 11 common columns, 3 SAT scores and Record Number, 15 entries.
            tmp = new String[]{
                    "<html><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></html>",//tenth column
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></html>",//eleventh column
                    "<html>SAT<p><em><b><FONT SIZE='+2'>C</FONT></b>ritical Reading (formerly Verbal) Score</em></html>",
                    "<html>SAT<p><em><b><FONT SIZE='+2'>M</FONT></b>ath Score</em></html>",
                    "<html>SAT<p><em><b><FONT SIZE='+2'>W</FONT></b>riting Score</em></html>",
                    "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>",
            };
        } else if (TEST_TYPE == 5) {//National Test Types
            // National list for type 5: 11 common columns, Merit and Achievement, and Record
            // Number, 14 entries.
            tmp = new String[]{
                    "<html><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></html>",//tenth column
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></html>",//eleventh column
                    "<html>National<p><em><b><FONT SIZE='+2'>N</FONT></b>ational Merit</em></html>",
                    "<html>National<p><em><b><FONT SIZE='+2'>N</FONT></b>ational Achievement</em></html>",
                    "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>",};//fourteenth column
        } else if (TEST_TYPE == 6) {//iLEAP/LEAP/GEE Test Types
            // Type 6 list: the common columns, the same 35 LEAP/GEE columns as types 1 and 2, and
            // 20 iLEAP norm-referenced columns, in five groups of four, then one Record Number, 67
            // entries in all. The reading group is labelled "ILEAP Reading" here but "ITBS/ILEAP
            // Reading" in the default list. Only the text differs; the position is the same.
            tmp = new String[]{
                    "<html><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></html>",//first column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",//second column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",//third column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></html>",//tenth column
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></html>",//eleventh column
                    "<html>iLEAP/LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SubScore</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>iLEAP/LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SubScore</em><p><em>Achievement Level</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Language Arts</em><p><em>Achievement Level</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath</em><p><em>Achievement Level</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience</em><p><em>Achievement Level</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>ocial Studies</em><p><em>Achievement Level</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Language Arts</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Language Arts</em><p><em>Testing Status</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>ead Comprehend and Respond</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>W</FONT></b>rite Competently</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>U</FONT></b>se Conventions of Language</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>L</FONT></b>ocate Select and Synthesize Information</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>ead Analyze and Respond to Literature</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>A</FONT></b>pply Reasoning and Problem Solving Skills</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath</em><p><em>Testing Status</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>N</FONT></b>umber and Number Relations</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>A</FONT></b>lgebra</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>easurement</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>G</FONT></b>eometry</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>D</FONT></b>ata Analysis Probability and Discrete Math</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>P</FONT></b>atterns Relations and Functions</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience</em><p><em>Testing Status</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience As Inquiry</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>P</FONT></b>hysical Science</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>L</FONT></b>ife Science</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>arth and Space Science</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience and the Environment</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>ocial Studies</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>ocial Studies</em><p><em>Testing Status</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>G</FONT></b>eography</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>C</FONT></b>ivics</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>conomics</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>H</FONT></b>istory</em></html>",
                    "<html>ILEAP Vocabulary<p><em><b><FONT SIZE='+2'>S</FONT></b>tandardScore</em></html>",
                    "<html>ILEAP Vocabulary<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalStainine</em></html>",
                    "<html>ILEAP Vocabulary<p><em><b><FONT SIZE='+2'>N</FONT></b>ormalCurve</em></html>",
                    "<html>ILEAP Vocabulary<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalPercentileRank</em></html>",
                    "<html>ILEAP Comprehension<p><em><b><FONT SIZE='+2'>S</FONT></b>tandardScore</em></html>",
                    "<html>ILEAP Comprehension<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalStanine</em></html>",
                    "<html>ILEAP Comprehension<p><em><b><FONT SIZE='+2'>N</FONT></b>ormalCurveEquivalent</em></html>",
                    "<html>ILEAP Comprehension<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalPercentileRank</em></html>",
                    "<html>ILEAP Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalStandardScore</em></html>",
                    "<html>ILEAP Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalStanine</em></html>",
                    "<html>ILEAP Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNormalCurve</em></html>",
                    "<html>ILEAP Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalPercentileRank</em></html>",
                    "<html>ILEAP Language<p><em><b><FONT SIZE='+2'>S</FONT></b>tandardScore</em></html>",
                    "<html>ILEAP Language<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalStanine</em></html>",
                    "<html>ILEAP Language<p><em><b><FONT SIZE='+2'>N</FONT></b>ormalCurveEquivalent</em></html>",
                    "<html>ILEAP Language<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalPercentileRank</em></html>",
                    "<html>ILEAP Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalStandardScore</em></html>",
                    "<html>ILEAP Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalStanine</em></html>",
                    "<html>ILEAP Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNormalCurveEquivalent</em></html>",
                    "<html>ILEAP Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalPercentileRank</em></html>",
                    "<html>ILEAP SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalStandardScore</em></html>",
                    "<html>ILEAP SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalStanine</em></html>",
                    "<html>ILEAP SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNormalCurveEquivalent</em></html>",
                    "<html>ILEAP SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalPercentileRank</em></html>",
                    "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>"};
        } else if (TEST_TYPE == 13) {//ITBS Test Types
            // ITBS list for type 13: 11 common columns, four groups of four norm-referenced scores
            // (Reading, Language, Mathematics, SurveyCore) and Record Number, 28 entries. The
            // trailing column comments count from one.
            tmp = new String[]{
                    "<html><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></html>",//first column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",//second column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",//third column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></html>",//tenth column
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></html>",//eleventh column
                    "<html>ITBS Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalStandardScore</em></html>",
                    "<html>ITBS Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalStanine</em></html>",
                    "<html>ITBS Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNormalCurve</em></html>",
                    "<html>ITBS Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalPercentileRank</em></html>",
                    "<html>ITBS Language<p><em><b><FONT SIZE='+2'>S</FONT></b>tandardScore</em></html>",
                    "<html>ITBS Language<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalStanine</em></html>",
                    "<html>ITBS Language<p><em><b><FONT SIZE='+2'>N</FONT></b>ormalCurveEquivalent</em></html>",
                    "<html>ITBS Language<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalPercentileRank</em></html>",//nineteenth column
                    "<html>ITBS Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalStandardScore</em></html>",
                    "<html>ITBS Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalStanine</em></html>",
                    "<html>ITBS Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNormalCurveEquivalent</em></html>",
                    "<html>ITBS Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalPercentileRank</em></html>",//twenty-third column
                    "<html>ITBS SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalStandardScore</em></html>",
                    "<html>ITBS SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalStanine</em></html>",
                    "<html>ITBS SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNormalCurveEquivalent</em></html>",
                    "<html>ITBS SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalPercentileRank</em></html>",//twenty-seventh column
                    "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>"};//twenty-eighth column
        } else if (TEST_TYPE == 7) {//PLAN Test Types
            // PLAN list for type 7: 11 common columns, 14 PLAN scores including the estimated low
            // and high composite, and Record Number, 26 entries.
            tmp = new String[]{
                    "<html><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></html>",//first column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",//second column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",//third column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></html>",//tenth column
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></html>",//eleventh column
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Test Score</em></html>",
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Test Score</em></html>",
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>M</FONT></b>ath Test Score</em></html>",
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>S</FONT></b>cience Test Score</em></html>",//fifteenth column
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Test Score</em></html>",
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Estimated Low Test Score</em></html>",
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Estimated High Test Score</em></html>",
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Usage_Mechanics</em></html>",//nineteeth column
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Rhetorical_Skills</em></html>",
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Pre-Algebra_ElemAlg</em></html>",
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Alg_CoordGeometry</em></html>",
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Plane_Geometry_Trig</em></html>",
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SocStudies_Sciences</em></html>",
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Arts_Literature</em></html>",
                    "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>"};
        } else if (TEST_TYPE == 8) {//EXPLORE Test Types
            // EXPLORE list for type 8 mirrors the PLAN layout position for position. The two
            // composite range columns hold PLAN estimated ranges. The list has 26 entries.
            tmp = new String[]{
                    "<html><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></html>",//first column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",//second column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",//third column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></html>",//tenth column
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></html>",//eleventh column
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Test Score</em></html>",
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Test Score</em></html>",
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath Test Score</em></html>",
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience Test Score</em></html>",//fifteenth column
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Test Score</em></html>",
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite PLAN Estimated Low Range</em></html>",
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite PLAN Estimated High Range</em></html>",
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Usage_Mechanics</em></html>",//nineteeth column
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Rhetorical_Skills</em></html>",
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Pre-Algebra_ElemAlg</em></html>",
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Alg_CoordGeometry</em></html>",
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Plane_Geometry_Trig</em></html>",
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SocStudies_Sciences</em></html>",
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Arts_Literature</em></html>",
                    "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>"};
        } else if (TEST_TYPE == 11) {//EOC Test Types
            // EOC list for type 11: 11 common columns, 16 EOC columns and Record Number, 28
            // entries. Each Percent Correct tooltip names the strand that slot holds for each of
            // the three courses, since the same column holds a different strand per course.
            tmp = new String[]{
                    "<html><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></html>",//tenth column
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></html>",//eleventh column
                    "<html>EOC<p><em><b><FONT SIZE='+2'>C</FONT></b>ourse Name</em></html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>S</FONT></b>cale Score</em></html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>A</FONT></b>chievement Level</em></html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>D</FONT></b>istrict Score</em></html>",//fifteeth column
                    "<html>EOC<p><em><b><FONT SIZE='+2'>D</FONT></b>istrict Grade</em></html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>C</FONT></b>lass Section</em></html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>T</FONT></b>eacher Last Name</em></html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>T</FONT></b>eacher First Name</em></html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>S</FONT></b>ession 1 Complete</em></html>",//twentieth column
                    "<html>EOC<p><em><b><FONT SIZE='+2'>S</FONT></b>ession 2 Complete</em></html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>S</FONT></b>ession 3 Complete</em></html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>P</FONT></b>ercent Correct 1</em><br><b>Algebra I</b>: Number and Number Relations<br><b>English II</b>: Writing Standard 2<br><b>Geometry</b>: Number and Number Relations</html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>P</FONT></b>ercent Correct 2</em><br><b>Algebra I</b>: Algebra<br><b>English II</b>: Proof Reading Standard 3<br><b>Geometry</b>: Algebra and Patterns, Relations, and Functions</html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>P</FONT></b>ercent Correct 3</em><br><b>Algebra I</b>: Measurement and Geometry<br><b>English II</b>: Reading and Responding Standards 1, 6<br><b>Geometry</b>: Measurement</html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>P</FONT></b>ercent Correct 4</em><br><b>Algebra I</b>: Data Analysis, Prob, and Discreet Math<br><b>English II</b>: Reading and Responding Standard 7<br><b>Geometry</b>: Geometry</html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>P</FONT></b>ercent Correct 5</em><br><b>Algebra I</b>: Patterns, Relations, and Functions<br><b>English II</b>: Using Information Resources Standard 5<br><b>Geometry</b>: Data Analysis, Prob, and Discreet Math</html>",
                    "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>"};
        } else if (TEST_TYPE == 12) {//SAT-SUBJ Test Types
            // SAT subject list for type 12: 11 common columns, subject code and score, and Record
            // Number, 14 entries.
            tmp = new String[]{
                    "<html><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></html>",//first column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",//second column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",//third column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></html>",//tenth column
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></html>",//eleventh column
                    "<html>SAT-SUBJ<p><em><b><FONT SIZE='+2'>S</FONT></b>ubject Test Code</em></html>",
                    "<html>SAT_SUBJ<p><em><b><FONT SIZE='+2'>S</FONT></b>ubject Test Score</em></html>",//thirtheenth column
                    "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>"};
        } else if (TEST_TYPE == 14) {//ELDA
            // ELDA list for type 14. Every entry is wrapped in NOBR so the tooltip stays on one
            // line. The list has 11 common columns, 16 ELDA columns and Record Number, 28 entries.
            // The ELDA columns in the default list carry an "ELDA" prefix that this list does not.
            tmp = new String[]{
                    "<html><NOBR><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></NOBR></html>",
                    "<html><NOBR><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></NOBR></html>",
                    "<html><NOBR><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></NOBR></html>",
                    "<html><NOBR><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></NOBR></html>",
                    "<html><NOBR><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></NOBR></html>",
                    "<html><NOBR><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></NOBR></html>",
                    "<html><NOBR><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></NOBR></html>",
                    "<html><NOBR><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></NOBR></html>",
                    "<html><NOBR><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></NOBR></html>",
                    "<html><NOBR><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></NOBR></html>",//tenth column
                    "<html><NOBR><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></NOBR></html>",//eleventh column
                    "<html><NOBR>Language<p><em><b><FONT SIZE='+2'>S</FONT></b>ummarized First or Native Language</em></NOBR></html>",
                    "<html><NOBR>Comprehension<p><em><b><FONT SIZE='+2'>C</FONT></b>omprehension Performance Level</em></NOBR></html>",
                    "<html><NOBR>Comp Score<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Score</em></NOBR></html>",
                    "<html><NOBR>Comp Level<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Performance Level</em></NOBR></html>",
                    "<html><NOBR>Read Raw<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Raw Score</em></NOBR></html>",
                    "<html><NOBR>Read Scale<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Scaled Score</em></NOBR></html>",
                    "<html><NOBR>Read Level<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Proficiency Level</em></NOBR></html>",
                    "<html><NOBR>Write Raw<p><em><b><FONT SIZE='+2'>W</FONT></b>riting Raw Score</em></NOBR></html>",
                    "<html><NOBR>Write Scale<p><em><b><FONT SIZE='+2'>W</FONT></b>riting Scaled Score</em></NOBR></html>",
                    "<html><NOBR>Write Level<p><em><b><FONT SIZE='+2'>W</FONT></b>riting Proficiency Level</em></NOBR></html>",
                    "<html><NOBR>Listen Raw<p><em><b><FONT SIZE='+2'>L</FONT></b>istening Raw Score</em></NOBR></html>",
                    "<html><NOBR>Listen Scale<p><em><b><FONT SIZE='+2'>L</FONT></b>istening Scaled Score</em></NOBR></html>",
                    "<html><NOBR>Listen Level<p><em><b><FONT SIZE='+2'>L</FONT></b>istening Proficiency Level</em></NOBR></html>",
                    "<html><NOBR>Speak Raw<p><em><b><FONT SIZE='+2'>S</FONT></b>peaking Raw Score</em></NOBR></html>",
                    "<html><NOBR>Speak Scale<p><em><b><FONT SIZE='+2'>S</FONT></b>peaking Scaled Score</em></NOBR></html>",
                    "<html><NOBR>Speak Level<p><em><b><FONT SIZE='+2'>S</FONT></b>peaking Proficiency Level</em></NOBR></html>",
                    "<html><NOBR><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></NOBR></html>"};
        }

        // When no branch matched, this is the default list built at the top.
        return tmp;
    }

    /**
     * Rebuilds the header tooltips so that they follow only the visible columns, and hands them to
     * the tooltip header. It should run after the test type, the high-score box or column
     * visibility changes; otherwise the tooltips stay tied to the old layout.
     */
    private void updateHeaderTooltips() {
        // The list is reloaded every call, so it always reflects the combo and checkbox state at
        // this moment.
        String[] reload = loadHeaderTooltips();
        // The model column count comes from headers. columnsVisible needs at least this many
        // entries, and the reloaded list needs an entry at every visible index.
        int rCount = headers.size();
        // The array has one slot per model column, not per visible column. Slots past the last
        // visible column are left null. For example, with 5 headers and visibility {true, false,
        // true, true, false}, the result is {reload[0], reload[2], reload[3], null, null}.
        String[] newHeaderTooltips = new String[rCount];
        // nIndex is the view position and only advances for visible columns, so hidden columns are
        // squeezed out. The tooltip at view position n then belongs to the n-th visible model
        // column.
        int nIndex = 0;
        for (int rIndex = 0; rIndex < rCount; rIndex++) {
            if (columnsVisible[rIndex]) {
                newHeaderTooltips[nIndex] = reload[rIndex];
                nIndex++;
            }
        }
        // The packed array, trailing nulls included, replaces the header's tooltips in full.
        jthtt.setToolTips(newHeaderTooltips);
    }
}
