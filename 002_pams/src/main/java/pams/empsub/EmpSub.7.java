package pams.empsub;
import java.awt.Color;
import java.awt.event.FocusListener;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.EmpsubDB.EmpsubDBListener;
import pams.misc.KeyWatcher;
import pams.misc.PAMSLabel;
import pams.misc.PoleLayout;
import pams.misc.empsDB;

/**
 * Swing frame holding the employee evaluation fields; it registers itself as the focus listener on
 * the date field, so this class handles that field's focus events.
 */
public class EmpSub extends JFrame implements FocusListener, EmpsubDBListener, TableModelListener,TableColumnModelListener,ListSelectionListener
 {

    private PAMSLabel	EvalCodeL,EvalDateL,EvalResultL,EvalSystemL;
    private PAMSLabel	EvalScoreL,EvalScaleL,EvalNotesL;

    private JTextField  EvalCodeT,EvalDateT,EvalResultT,EvalSystemT;
    private JTextField	EvalScoreT,EvalScaleT;
    private JTextArea	EvalNotes;

    public JPanel evaluationPanel;

 /**
  * Static, so every EmpSub shares one handler; it must be set before doEvaluationPanel runs, or
  * addRelation throws a NullPointerException.
  */
 private static empsDB empsdb	= null; // database handler
 private KeyWatcher kw 		= new KeyWatcher(); // check for illegal key characters


 public Color PanelColor 	= Color.lightGray;

    // builds the evaluation panel: labels, fields, database relations and key checks
    private void doEvaluationPanel(){
	evaluationPanel = new JPanel();
	evaluationPanel.setBackground(PanelColor);
	PoleLayout Evaluationpl = new PoleLayout();
	evaluationPanel.setLayout(Evaluationpl);
	evaluationPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	Evaluationpl.setVerticalGap(2);

	final int EVALUATION_POLES[] 	= {15,32,65};
	// Each row's poles must be set before components are added with "row=n"; rows 2, 3 and 4
	// repeat this call.
	Evaluationpl.setPoles(1,EVALUATION_POLES);

	EvalCodeL		= new PAMSLabel("Purpose");
	evaluationPanel.add("row=1,pole=1",EvalCodeL);
	EvalCodeT 		= new JTextField(2);
	// An empty constraint places the field right after the label just added.
	evaluationPanel.add("",EvalCodeT);
	EvalCodeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	// The column name ties this field to its database column; a misspelled name breaks the link.
	empsdb.addRelation(EvalCodeT,"esevalcode");  // connect to database
	// The key check allows 1 to 2 characters here, matching the field's 2 columns.
	kw.addKeyCheck(EvalCodeT,1,2);

	EvalDateL		= new PAMSLabel("Date");
	evaluationPanel.add("row=1,pole=3",EvalDateL);
	EvalDateT 		= new JTextField(10);
	evaluationPanel.add("",EvalDateT);
	EvalDateT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	// Only the date field gets a focus listener, so leaving it can trigger this frame's focus
	// handling.
	EvalDateT.addFocusListener(this);
	empsdb.addRelation(EvalDateT,"esevaldate");  // connect to database
	kw.addKeyCheck(EvalDateT,1,10);


	EvalResultL		= new PAMSLabel("Result");
	evaluationPanel.add("row=1,pole=4",EvalResultL);
	EvalResultT 		= new JTextField(2);
	evaluationPanel.add("",EvalResultT);
	EvalResultT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	empsdb.addRelation(EvalResultT,"esevalresult");  // connect to database
	kw.addKeyCheck(EvalResultT,1,2);

	Evaluationpl.setPoles(2,EVALUATION_POLES);

	EvalSystemL		= new PAMSLabel("System");
	evaluationPanel.add("row=2,pole=1",EvalSystemL);
	EvalSystemT 			= new JTextField(15);
	evaluationPanel.add("",EvalSystemT);
	EvalSystemT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	empsdb.addRelation(EvalSystemT,"esevalsystem");  // connect to database
	// The key check allows up to 20 characters while the field shows only 15 columns, so longer
	// entries scroll.
	kw.addKeyCheck(EvalSystemT,1,20);

	EvalScoreL		= new PAMSLabel("Score");
	evaluationPanel.add("row=2,pole=4",EvalScoreL);
	EvalScoreT 		= new JTextField(15);
	evaluationPanel.add("",EvalScoreT);
	EvalScoreT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	empsdb.addRelation(EvalScoreT,"esevalscore");  // connect to database
	kw.addKeyCheck(EvalScoreT,1,15);

	Evaluationpl.setPoles(3,EVALUATION_POLES);

	EvalScaleL		= new PAMSLabel("Scale");
	evaluationPanel.add("row=3,pole=1",EvalScaleL);
	EvalScaleT 		= new JTextField(18);
	evaluationPanel.add("",EvalScaleT);
	EvalScaleT.setBorder(new BevelBorder(BevelBorder.LOWERED));
	empsdb.addRelation(EvalScaleT,"esevalscale");  // connect to database
	kw.addKeyCheck(EvalScaleT,1,25);

	Evaluationpl.setPoles(4,EVALUATION_POLES);

	EvalNotesL		= new PAMSLabel("Notes");
	evaluationPanel.add("row=4,pole=1",EvalNotesL);
	EvalNotes 			= new JTextArea(4,50);
	evaluationPanel.add("",EvalNotes);
	EvalNotes.setBorder(new BevelBorder(BevelBorder.LOWERED));
	EvalNotes.setBackground(Color.white);
	EvalNotes.setLineWrap(true);
	EvalNotes.setWrapStyleWord(true);
	// The notes area is linked to the database but gets no key check, so its length is not limited
	// here.
	empsdb.addRelation(EvalNotes,"esevalnotes");  // connect to database


    }
}
