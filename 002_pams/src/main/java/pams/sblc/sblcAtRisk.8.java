package pams.sblc;
import java.awt.Cursor;
import java.awt.event.FocusListener;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.misc.DavTimer;
import pams.misc.KeyWatcher;

/**
 * Only fields are declared here; no FocusListener methods are shown, so nothing here reacts to
 * focus yet.
 */
public class sblcAtRisk implements FocusListener//This is the at risk screen.
{
    /**
     * These fields are static, so every sblcAtRisk instance shares one screen state; opening a
     * second one overwrites the first.
     */
    private static Vector coSpecCodeVector, smPreviousSpecCodeVector;//Lists for various data elements
    private static JFrame jf;//main frame 
    private static String temp, temp2, smAddOnSelect, selectString;//Various temporary place holders for use in the functions
    private static JButton mainCloseButton, mainSubmitButton;//Submit and close buttons to this window
    private static JPanel staticPanel, mainButtonPanel;//Panels of this window
    private static Vector mysteriousVector, smCodeVector, smCalculationVec, mainTableVec;
    private static JTextField[] fields;//Set of fields
    private KeyWatcher kw=new KeyWatcher(); 
    private static DavTimer dt;
    /**
     * Ten separate spec strings, studentspec0 through studentspec9, give each student a fixed ten
     * slots for spec codes.
     */
    private static String
    studentFirstName, studentMidName, studentLastName, studentFullName, 
        studentSID, studentspec0, studentspec1, studentspec2, studentspec3, studentspec4, studentspec5, studentspec6, studentspec7, 
        studentspec8, studentspec9, studentethnic, studentmig, studentbreakfast, studentlunch, studentgrade, studentgender, 
        studentbirthdate, studentenglishprof;
    private static int studentPercentage;
    private static JTable aTable;//Main table in this window
    private static JDialog mainPopup;
    private static JPanel mainPopupSchoolPanel, mainPopupDistrictPanel, mainPopupYearPanel, mainPopupButtonPanel, mainPopupPanel;
    private static JLabel mpSchoolLabel, mpDistrictLabel, mpYearLabel;
    private static JTextField mpYearjtf, mpSchooljtf, mpDistrictjtf;
    private static JButton popupOkay, popupCancel;
    /**
     * Both cursors are built once and shared, so callers can switch between the busy cursor and
     * the normal one without creating a new Cursor each time.
     */
    private static Cursor
        defCur = new Cursor(Cursor.DEFAULT_CURSOR),
        waitCur = new Cursor(Cursor.WAIT_CURSOR);
}
