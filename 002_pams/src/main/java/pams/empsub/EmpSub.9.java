package pams.empsub;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.FocusListener;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumnModel;
import pams.EmpsubDB.EmpsubDBListener;
import pams.misc.empsDB;

/**
 * Main frame for the employee sub screens. It builds history, assignment and education panels and
 * listens for focus changes, EmpsubDB events, and table model, column model and selection changes
 * of the education table.
 */
public class EmpSub extends JFrame implements FocusListener, EmpsubDBListener,
	TableModelListener, TableColumnModelListener, ListSelectionListener {

	/***************************************************************************
	 * VARIABLE DECLARATION
	 **************************************************************************/

	// Global Swing declarations
	public JPanel historyPanel;
	public JPanel assignmentPanel;
	public JPanel educationPanel;

	/**
	 * This field is shared by every EmpSub instance, so all frames read education data and headers
	 * from the same object.
	 */
	private static empsDB empsdb = null;

	/**
	 * Created in doEducationPanel; stays null until that method has run.
	 */
	private JTable EducationTable = null;
	private JScrollPane edScrollPane = null;

	private JTextField Institution1T;
	private JTextField Institution2T;
	private JTextField Institution3T;
	private JTextField Institution4T;
	private JTextField Institution5T;
	private JTextField Institution6T;
	private JTextField Institution7T;
	private JTextField Institution8T;
	private JTextField Institution9T;
	private JTextField Institution10T;
	private JTextField Institution11T;
	private JTextField Institution12T;
	private JTextField Institution13T;
	private JTextField Institution14T;
	private JTextField Institution15T;
	// Educational history fields:
	private JTextField IDNo1T;
	private JTextField IDNo2T;
	private JTextField IDNo3T;
	private JTextField IDNo4T;
	private JTextField IDNo5T;
	private JTextField IDNo6T;
	private JTextField IDNo7T;
	private JTextField IDNo8T;
	private JTextField IDNo9T;
	private JTextField IDNo10T;
	private JTextField IDNo11T;
	private JTextField IDNo12T;
	private JTextField IDNo13T;
	private JTextField IDNo14T;
	private JTextField IDNo15T;
	private JTextField IDSys1T;
	private JTextField IDSys2T;
	private JTextField IDSys3T;
	private JTextField IDSys4T;
	private JTextField IDSys5T;
	private JTextField IDSys6T;
	private JTextField IDSys7T;
	private JTextField IDSys8T;
	private JTextField IDSys9T;
	private JTextField IDSys10T;
	private JTextField IDSys11T;
	private JTextField IDSys12T;
	private JTextField IDSys13T;
	private JTextField IDSys14T;
	private JTextField IDSys15T;
	private JTextField SpecLev1T;
	private JTextField SpecLev2T;
	private JTextField SpecLev3T;
	private JTextField SpecLev4T;
	private JTextField SpecLev5T;
	private JTextField SpecLev6T;
	private JTextField SpecLev7T;
	private JTextField SpecLev8T;
	private JTextField SpecLev9T;
	private JTextField SpecLev10T;
	private JTextField SpecLev11T;
	private JTextField SpecLev12T;
	private JTextField SpecLev13T;
	private JTextField SpecLev14T;
	private JTextField SpecLev15T;
	private JTextField SecondArea1T;
	private JTextField SecondArea2T;
	private JTextField SecondArea3T;
	private JTextField SecondArea4T;
	private JTextField SecondArea5T;
	private JTextField SecondArea6T;
	private JTextField SecondArea7T;
	private JTextField SecondArea8T;
	private JTextField SecondArea9T;
	private JTextField SecondArea10T;
	private JTextField SecondArea11T;
	private JTextField SecondArea12T;
	private JTextField SecondArea13T;
	private JTextField SecondArea14T;
	private JTextField SecondArea15T;
	private JTextField Course1T;
	private JTextField Course2T;
	private JTextField Course3T;
	private JTextField Course4T;
	private JTextField Course5T;
	private JTextField Course6T;
	private JTextField Course7T;
	private JTextField Course8T;
	private JTextField Course9T;
	private JTextField Course10T;
	private JTextField Course11T;
	private JTextField Course12T;
	private JTextField Course13T;
	private JTextField Course14T;
	private JTextField Course15T;
	private JTextField ComDate1T;
	private JTextField ComDate2T;
	private JTextField ComDate3T;
	private JTextField ComDate4T;
	private JTextField ComDate5T;
	private JTextField ComDate6T;
	private JTextField ComDate7T;
	private JTextField ComDate8T;
	private JTextField ComDate9T;
	private JTextField ComDate10T;
	private JTextField ComDate11T;
	private JTextField ComDate12T;
	private JTextField ComDate13T;
	private JTextField ComDate14T;
	private JTextField ComDate15T;
	private JTextField Degree1T;
	private JTextField Degree2T;
	private JTextField Degree3T;
	private JTextField Degree4T;
	private JTextField Degree5T;
	private JTextField Degree6T;
	private JTextField Degree7T;
	private JTextField Degree8T;
	private JTextField Degree9T;
	private JTextField Degree10T;
	private JTextField Degree11T;
	private JTextField Degree12T;
	private JTextField Degree13T;
	private JTextField Degree14T;
	private JTextField Degree15T;
	private JTextField ConfDate1T;
	private JTextField ConfDate2T;
	private JTextField ConfDate3T;
	private JTextField ConfDate4T;
	private JTextField ConfDate5T;
	private JTextField ConfDate6T;
	private JTextField ConfDate7T;
	private JTextField ConfDate8T;
	private JTextField ConfDate9T;
	private JTextField ConfDate10T;
	private JTextField ConfDate11T;
	private JTextField ConfDate12T;
	private JTextField ConfDate13T;
	private JTextField ConfDate14T;
	private JTextField ConfDate15T;


	// Colors
	public Color PanelColor = Color.lightGray;

	/************************************************************************
	 * HISTORY PANEL METHODS
	 ***********************************************************************/
	private void doHistoryPanel()
	{
		this.historyPanel = new JPanel();
		this.historyPanel.setBackground(this.PanelColor);

		this.historyPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	}

	/*******************************************************************
	 * ASSIGNMENT PANEL METHODS
	 ***********************************************************************/
	private void doAssignmentPanel()
	{
		this.assignmentPanel = new JPanel();
		this.assignmentPanel.setBackground(this.PanelColor);

		this.assignmentPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	}


	/***************************************************************************
	 * EDUCATION PANEL METHODS
	 **************************************************************************/
	private void doEducationPanel()
	{
		// Each text field is registered with a key and a grid position. Keys follow a prefix plus
		// a slot number from 1 to 15, and positions run from row 0 to row 14, so slot n always
		// sits on row n minus 1; for example esinstitution1 is at row 0 and esinstitution15 is at
		// row 14. Every field of one kind shares one column, from column 0 for institution up to
		// column 9 for certificate number.
		Institution1T = new JTextField();
		register(Institution1T, "esinstitution1", "row=0,column=0");
		Institution2T = new JTextField();
		register(Institution2T, "esinstitution2", "row=1,column=0");
		Institution3T = new JTextField();
		register(Institution3T, "esinstitution3", "row=2,column=0");
		Institution4T = new JTextField();
		register(Institution4T, "esinstitution4", "row=3,column=0");
		Institution5T = new JTextField();
		register(Institution5T, "esinstitution5", "row=4,column=0");
		Institution6T = new JTextField();
		register(Institution6T, "esinstitution6", "row=5,column=0");
		Institution7T = new JTextField();
		register(Institution7T, "esinstitution7", "row=6,column=0");
		Institution8T = new JTextField();
		register(Institution8T, "esinstitution8", "row=7,column=0");
		Institution9T = new JTextField();
		register(Institution9T, "esinstitution9", "row=8,column=0");
		Institution10T = new JTextField();
		register(Institution10T, "esinstitution10", "row=9,column=0");
		Institution11T = new JTextField();
		register(Institution11T, "esinstitution11", "row=10,column=0");
		Institution12T = new JTextField();
		register(Institution12T, "esinstitution12", "row=11,column=0");
		Institution13T = new JTextField();
		register(Institution13T, "esinstitution13", "row=12,column=0");
		Institution14T = new JTextField();
		register(Institution14T, "esinstitution14", "row=13,column=0");
		Institution15T = new JTextField();
		register(Institution15T, "esinstitution15", "row=14,column=0");
		// Identification number fields fill column 1, one per row, matching the institution on the
		// same row.
		IDNo1T = new JTextField();
		register(IDNo1T, "esidno1", "row=0,column=1");
		IDNo2T = new JTextField();
		register(IDNo2T, "esidno2", "row=1,column=1");
		IDNo3T = new JTextField();
		register(IDNo3T, "esidno3", "row=2,column=1");
		IDNo4T = new JTextField();
		register(IDNo4T, "esidno4", "row=3,column=1");
		IDNo5T = new JTextField();
		register(IDNo5T, "esidno5", "row=4,column=1");
		IDNo6T = new JTextField();
		register(IDNo6T, "esidno6", "row=5,column=1");
		IDNo7T = new JTextField();
		register(IDNo7T, "esidno7", "row=6,column=1");
		IDNo8T = new JTextField();
		register(IDNo8T, "esidno8", "row=7,column=1");
		IDNo9T = new JTextField();
		register(IDNo9T, "esidno9", "row=8,column=1");
		IDNo10T = new JTextField();
		register(IDNo10T, "esidno10", "row=9,column=1");
		IDNo11T = new JTextField();
		register(IDNo11T, "esidno11", "row=10,column=1");
		IDNo12T = new JTextField();
		register(IDNo12T, "esidno12", "row=11,column=1");
		IDNo13T = new JTextField();
		register(IDNo13T, "esidno13", "row=12,column=1");
		IDNo14T = new JTextField();
		register(IDNo14T, "esidno14", "row=13,column=1");
		IDNo15T = new JTextField();
		register(IDNo15T, "esidno15", "row=14,column=1");
		// Fields keyed esidsys fill column 2 on rows 0 to 14.
		IDSys1T = new JTextField();
		register(IDSys1T, "esidsys1", "row=0,column=2");
		IDSys2T = new JTextField();
		register(IDSys2T, "esidsys2", "row=1,column=2");
		IDSys3T = new JTextField();
		register(IDSys3T, "esidsys3", "row=2,column=2");
		IDSys4T = new JTextField();
		register(IDSys4T, "esidsys4", "row=3,column=2");
		IDSys5T = new JTextField();
		register(IDSys5T, "esidsys5", "row=4,column=2");
		IDSys6T = new JTextField();
		register(IDSys6T, "esidsys6", "row=5,column=2");
		IDSys7T = new JTextField();
		register(IDSys7T, "esidsys7", "row=6,column=2");
		IDSys8T = new JTextField();
		register(IDSys8T, "esidsys8", "row=7,column=2");
		IDSys9T = new JTextField();
		register(IDSys9T, "esidsys9", "row=8,column=2");
		IDSys10T = new JTextField();
		register(IDSys10T, "esidsys10", "row=9,column=2");
		IDSys11T = new JTextField();
		register(IDSys11T, "esidsys11", "row=10,column=2");
		IDSys12T = new JTextField();
		register(IDSys12T, "esidsys12", "row=11,column=2");
		IDSys13T = new JTextField();
		register(IDSys13T, "esidsys13", "row=12,column=2");
		IDSys14T = new JTextField();
		register(IDSys14T, "esidsys14", "row=13,column=2");
		IDSys15T = new JTextField();
		register(IDSys15T, "esidsys15", "row=14,column=2");
		// Fields keyed esspeclev fill column 3 on rows 0 to 14.
		SpecLev1T = new JTextField();
		register(SpecLev1T, "esspeclev1", "row=0,column=3");
		SpecLev2T = new JTextField();
		register(SpecLev2T, "esspeclev2", "row=1,column=3");
		SpecLev3T = new JTextField();
		register(SpecLev3T, "esspeclev3", "row=2,column=3");
		SpecLev4T = new JTextField();
		register(SpecLev4T, "esspeclev4", "row=3,column=3");
		SpecLev5T = new JTextField();
		register(SpecLev5T, "esspeclev5", "row=4,column=3");
		SpecLev6T = new JTextField();
		register(SpecLev6T, "esspeclev6", "row=5,column=3");
		SpecLev7T = new JTextField();
		register(SpecLev7T, "esspeclev7", "row=6,column=3");
		SpecLev8T = new JTextField();
		register(SpecLev8T, "esspeclev8", "row=7,column=3");
		SpecLev9T = new JTextField();
		register(SpecLev9T, "esspeclev9", "row=8,column=3");
		SpecLev10T = new JTextField();
		register(SpecLev10T, "esspeclev10", "row=9,column=3");
		SpecLev11T = new JTextField();
		register(SpecLev11T, "esspeclev11", "row=10,column=3");
		SpecLev12T = new JTextField();
		register(SpecLev12T, "esspeclev12", "row=11,column=3");
		SpecLev13T = new JTextField();
		register(SpecLev13T, "esspeclev13", "row=12,column=3");
		SpecLev14T = new JTextField();
		register(SpecLev14T, "esspeclev14", "row=13,column=3");
		SpecLev15T = new JTextField();
		register(SpecLev15T, "esspeclev15", "row=14,column=3");
		// Fields keyed es2ndarea fill column 4 on rows 0 to 14.
		SecondArea1T = new JTextField();
		register(SecondArea1T, "es2ndarea1", "row=0,column=4");
		SecondArea2T = new JTextField();
		register(SecondArea2T, "es2ndarea2", "row=1,column=4");
		SecondArea3T = new JTextField();
		register(SecondArea3T, "es2ndarea3", "row=2,column=4");
		SecondArea4T = new JTextField();
		register(SecondArea4T, "es2ndarea4", "row=3,column=4");
		SecondArea5T = new JTextField();
		register(SecondArea5T, "es2ndarea5", "row=4,column=4");
		SecondArea6T = new JTextField();
		register(SecondArea6T, "es2ndarea6", "row=5,column=4");
		SecondArea7T = new JTextField();
		register(SecondArea7T, "es2ndarea7", "row=6,column=4");
		SecondArea8T = new JTextField();
		register(SecondArea8T, "es2ndarea8", "row=7,column=4");
		SecondArea9T = new JTextField();
		register(SecondArea9T, "es2ndarea9", "row=8,column=4");
		SecondArea10T = new JTextField();
		register(SecondArea10T, "es2ndarea10", "row=9,column=4");
		SecondArea11T = new JTextField();
		register(SecondArea11T, "es2ndarea11", "row=10,column=4");
		SecondArea12T = new JTextField();
		register(SecondArea12T, "es2ndarea12", "row=11,column=4");
		SecondArea13T = new JTextField();
		register(SecondArea13T, "es2ndarea13", "row=12,column=4");
		SecondArea14T = new JTextField();
		register(SecondArea14T, "es2ndarea14", "row=13,column=4");
		SecondArea15T = new JTextField();
		register(SecondArea15T, "es2ndarea15", "row=14,column=4");
		// Course fields are keyed escertcourse and fill column 5.
		Course1T = new JTextField();
		register(Course1T, "escertcourse1", "row=0,column=5");
		Course2T = new JTextField();
		register(Course2T, "escertcourse2", "row=1,column=5");
		Course3T = new JTextField();
		register(Course3T, "escertcourse3", "row=2,column=5");
		Course4T = new JTextField();
		register(Course4T, "escertcourse4", "row=3,column=5");
		Course5T = new JTextField();
		register(Course5T, "escertcourse5", "row=4,column=5");
		Course6T = new JTextField();
		register(Course6T, "escertcourse6", "row=5,column=5");
		Course7T = new JTextField();
		register(Course7T, "escertcourse7", "row=6,column=5");
		Course8T = new JTextField();
		register(Course8T, "escertcourse8", "row=7,column=5");
		Course9T = new JTextField();
		register(Course9T, "escertcourse9", "row=8,column=5");
		Course10T = new JTextField();
		register(Course10T, "escertcourse10", "row=9,column=5");
		Course11T = new JTextField();
		register(Course11T, "escertcourse11", "row=10,column=5");
		Course12T = new JTextField();
		register(Course12T, "escertcourse12", "row=11,column=5");
		Course13T = new JTextField();
		register(Course13T, "escertcourse13", "row=12,column=5");
		Course14T = new JTextField();
		register(Course14T, "escertcourse14", "row=13,column=5");
		Course15T = new JTextField();
		register(Course15T, "escertcourse15", "row=14,column=5");
		// Fields keyed escomdate fill column 6 on rows 0 to 14.
		ComDate1T = new JTextField();
		register(ComDate1T, "escomdate1", "row=0,column=6");
		ComDate2T = new JTextField();
		register(ComDate2T, "escomdate2", "row=1,column=6");
		ComDate3T = new JTextField();
		register(ComDate3T, "escomdate3", "row=2,column=6");
		ComDate4T = new JTextField();
		register(ComDate4T, "escomdate4", "row=3,column=6");
		ComDate5T = new JTextField();
		register(ComDate5T, "escomdate5", "row=4,column=6");
		ComDate6T = new JTextField();
		register(ComDate6T, "escomdate6", "row=5,column=6");
		ComDate7T = new JTextField();
		register(ComDate7T, "escomdate7", "row=6,column=6");
		ComDate8T = new JTextField();
		register(ComDate8T, "escomdate8", "row=7,column=6");
		ComDate9T = new JTextField();
		register(ComDate9T, "escomdate9", "row=8,column=6");
		ComDate10T = new JTextField();
		register(ComDate10T, "escomdate10", "row=9,column=6");
		ComDate11T = new JTextField();
		register(ComDate11T, "escomdate11", "row=10,column=6");
		ComDate12T = new JTextField();
		register(ComDate12T, "escomdate12", "row=11,column=6");
		ComDate13T = new JTextField();
		register(ComDate13T, "escomdate13", "row=12,column=6");
		ComDate14T = new JTextField();
		register(ComDate14T, "escomdate14", "row=13,column=6");
		ComDate15T = new JTextField();
		register(ComDate15T, "escomdate15", "row=14,column=6");
		// Degree fields fill column 7 on rows 0 to 14.
		Degree1T = new JTextField();
		register(Degree1T, "esdegree1", "row=0,column=7");
		Degree2T = new JTextField();
		register(Degree2T, "esdegree2", "row=1,column=7");
		Degree3T = new JTextField();
		register(Degree3T, "esdegree3", "row=2,column=7");
		Degree4T = new JTextField();
		register(Degree4T, "esdegree4", "row=3,column=7");
		Degree5T = new JTextField();
		register(Degree5T, "esdegree5", "row=4,column=7");
		Degree6T = new JTextField();
		register(Degree6T, "esdegree6", "row=5,column=7");
		Degree7T = new JTextField();
		register(Degree7T, "esdegree7", "row=6,column=7");
		Degree8T = new JTextField();
		register(Degree8T, "esdegree8", "row=7,column=7");
		Degree9T = new JTextField();
		register(Degree9T, "esdegree9", "row=8,column=7");
		Degree10T = new JTextField();
		register(Degree10T, "esdegree10", "row=9,column=7");
		Degree11T = new JTextField();
		register(Degree11T, "esdegree11", "row=10,column=7");
		Degree12T = new JTextField();
		register(Degree12T, "esdegree12", "row=11,column=7");
		Degree13T = new JTextField();
		register(Degree13T, "esdegree13", "row=12,column=7");
		Degree14T = new JTextField();
		register(Degree14T, "esdegree14", "row=13,column=7");
		Degree15T = new JTextField();
		register(Degree15T, "esdegree15", "row=14,column=7");
		// Fields keyed esconfdate fill column 8 on rows 0 to 14.
		ConfDate1T = new JTextField();
		register(ConfDate1T, "esconfdate1", "row=0,column=8");
		ConfDate2T = new JTextField();
		register(ConfDate2T, "esconfdate2", "row=1,column=8");
		ConfDate3T = new JTextField();
		register(ConfDate3T, "esconfdate3", "row=2,column=8");
		ConfDate4T = new JTextField();
		register(ConfDate4T, "esconfdate4", "row=3,column=8");
		ConfDate5T = new JTextField();
		register(ConfDate5T, "esconfdate5", "row=4,column=8");
		ConfDate6T = new JTextField();
		register(ConfDate6T, "esconfdate6", "row=5,column=8");
		ConfDate7T = new JTextField();
		register(ConfDate7T, "esconfdate7", "row=6,column=8");
		ConfDate8T = new JTextField();
		register(ConfDate8T, "esconfdate8", "row=7,column=8");
		ConfDate9T = new JTextField();
		register(ConfDate9T, "esconfdate9", "row=8,column=8");
		ConfDate10T = new JTextField();
		register(ConfDate10T, "esconfdate10", "row=9,column=8");
		ConfDate11T = new JTextField();
		register(ConfDate11T, "esconfdate11", "row=10,column=8");
		ConfDate12T = new JTextField();
		register(ConfDate12T, "esconfdate12", "row=11,column=8");
		ConfDate13T = new JTextField();
		register(ConfDate13T, "esconfdate13", "row=12,column=8");
		ConfDate14T = new JTextField();
		register(ConfDate14T, "esconfdate14", "row=13,column=8");
		ConfDate15T = new JTextField();
		register(ConfDate15T, "esconfdate15", "row=14,column=8");
		// Certificate number fields fill the last column, column 9, so a row holds ten fields in
		// all.
		CertNo1T = new JTextField();
		register(CertNo1T, "escertno1", "row=0,column=9");
		CertNo2T = new JTextField();
		register(CertNo2T, "escertno2", "row=1,column=9");
		CertNo3T = new JTextField();
		register(CertNo3T, "escertno3", "row=2,column=9");
		CertNo4T = new JTextField();
		register(CertNo4T, "escertno4", "row=3,column=9");
		CertNo5T = new JTextField();
		register(CertNo5T, "escertno5", "row=4,column=9");
		CertNo6T = new JTextField();
		register(CertNo6T, "escertno6", "row=5,column=9");
		CertNo7T = new JTextField();
		register(CertNo7T, "escertno7", "row=6,column=9");
		CertNo8T = new JTextField();
		register(CertNo8T, "escertno8", "row=7,column=9");
		CertNo9T = new JTextField();
		register(CertNo9T, "escertno9", "row=8,column=9");
		CertNo10T = new JTextField();
		register(CertNo10T, "escertno10", "row=9,column=9");
		CertNo11T = new JTextField();
		register(CertNo11T, "escertno11", "row=10,column=9");
		CertNo12T = new JTextField();
		register(CertNo12T, "escertno12", "row=11,column=9");
		CertNo13T = new JTextField();
		register(CertNo13T, "escertno13", "row=12,column=9");
		CertNo14T = new JTextField();
		register(CertNo14T, "escertno14", "row=13,column=9");
		CertNo15T = new JTextField();
		register(CertNo15T, "escertno15", "row=14,column=9");

		// A one by one GridLayout makes the single scroll pane fill the whole panel and follow its
		// size.
		this.educationPanel = new JPanel(new GridLayout(1,1));
		this.educationPanel.setBackground(this.PanelColor);

		this.educationPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

		// The table model is built from the data and headers supplied by the static empsdb, so
		// empsdb must be set before this method runs; while it is still null, this line throws a
		// NullPointerException and the education panel is never finished.
		EmpSubEducationDataModel edm = new EmpSubEducationDataModel(empsdb.getEducationDummyData(),
				empsdb.getEducationHeaders(), myMaster);
		this.EducationTable = new JTable(edm);

		// A cell edit is committed when Enter is pressed, which is when the model fires the change
		// handled below.
		this.EducationTable.setToolTipText("End your entries by pressing the 'Enter' key");
		// The table is wrapped in a scroll pane so its column headers are displayed and the grid
		// can scroll in both directions.
		this.edScrollPane = new JScrollPane(EducationTable);
		this.educationPanel.add(edScrollPane);
		// The model listener is attached after the table is built, so edits made in cells reach
		// EducationTable_tableChanged; the anonymous class only forwards the event, keeping the
		// handling logic in one named method.
		this.EducationTable.getModel().addTableModelListener(new TableModelListener() {
        @Override
        public void tableChanged(TableModelEvent e) {
            EducationTable_tableChanged(e);
        }
    	});
		// Listen for cell selection changes
		ListSelectionModel cellSelectionModel = this.EducationTable.getSelectionModel();
        // This frame itself is the selection listener, so every change of selected row or cell in
        // the education table calls back into this class's ListSelectionListener method.
        cellSelectionModel.addListSelectionListener(this);
        // Listen for when the column moves or resizes
        TableColumnModel EducationTableColModel = this.EducationTable.getColumnModel();
        // Registering this frame as column model listener means moving, adding, removing or
        // resizing a column in the education table calls back into this class.
        EducationTableColModel.addColumnModelListener(this);
		// The preferred viewport size bounds the visible area to 765 by 265 pixels; rows and
		// columns beyond that are reached by scrolling inside edScrollPane.
		this.EducationTable.setPreferredScrollableViewportSize(new Dimension(765,265));
        // With auto resize off, JTable keeps each column at its own width instead of squeezing all
        // of them into the viewport, so the ten columns can be wider than the 765 pixel view and
        // the scroll pane shows a horizontal scroll bar.
        this.EducationTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
        // Column widths are applied only after auto resize has been turned off; with the default
        // mode still on, JTable would redistribute the widths to fit the viewport.
        setColumnSizes( this.EducationTable );
	}
}
