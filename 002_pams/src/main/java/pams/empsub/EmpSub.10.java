package pams.empsub;
import java.awt.Color;
import java.awt.event.FocusListener;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import pams.misc.PAMSLabel;
import pams.misc.PoleLayout;
import pams.misc.empsDB;

/**
 * Frame holding the employee comment, personal and ID panels, with each comment area bound to a
 * database column.
 */
public class EmpSub extends JFrame
	implements FocusListener,
		pams.EmpsubDB.EmpsubDBListener,
		javax.swing.event.TableModelListener,
		javax.swing.event.TableColumnModelListener,
		javax.swing.event.ListSelectionListener
		{

	private PAMSLabel CommL;
	private javax.swing.JTextField DistrictT;
	private javax.swing.JTextField SchoolT;
	private JTextArea Comm;

	private JTextArea AssignmentNotes;
	private JTextArea EducationNotes;

	private PAMSLabel AssignmentNotesL;

	private PAMSLabel EducationNotesL;
	public javax.swing.JPanel commentPanel ;
	public javax.swing.JPanel personalPanel ;

	public javax.swing.JPanel IDPanel;

	private static empsDB empsdb = null;

	private javax.swing.JScrollPane commsScrollPane = null;
	private javax.swing.JScrollPane assignCommsScrollPane = null;
	private javax.swing.JScrollPane educCommsScrollPane = null;
	public Color PanelColor = Color.lightGray;


	String mySchYrS = "";
	static String  schoolNumS = "000";
	static String  schoolDistS = "000";

	javax.swing.JTextField yearT = new javax.swing.JTextField(4);

	private void doCommentPanel(){
	    	commentPanel = new javax.swing.JPanel();
		commentPanel.setBackground(PanelColor);
		PoleLayout commentpl = new PoleLayout();
		commentPanel.setLayout(commentpl);
		commentpl.setVerticalGap(4);

		// Each row gets a single pole at 15; rows 1, 5 and 9 hold the three labels, and an empty
		// constraint places each scroll pane after the label before it.
		int[] CommentPoles1 = {15};
		commentpl.setPoles(1, CommentPoles1);
		CommL = new PAMSLabel("Comment") ;
		commentPanel.add("row=1,pole=1",CommL);
		Comm = new JTextArea(4, 50);

		// Comm gets a vertical scrollbar at all times, so the panel keeps the same width whether
		// or not the text overflows its 4 visible rows.
		commsScrollPane = new JScrollPane(Comm,
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		commentPanel.add( "",commsScrollPane);
		Comm.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
		Comm.setLineWrap(true);
		Comm.setWrapStyleWord(true);
		// The static empsdb must already be set before this runs, since it starts as null and is
		// dereferenced here; each text area is bound to its own column name.
		empsdb.addRelation(Comm,"escomm");

		int[] CommentPoles2 = {15};
		commentpl.setPoles(2, CommentPoles2);
		AssignmentNotesL = new PAMSLabel("Assignment Comm.");
		AssignmentNotes = new javax.swing.JTextArea(4, 50);
		commentPanel.add( "row=5,pole=1",AssignmentNotesL);
		assignCommsScrollPane = new JScrollPane(AssignmentNotes,
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		commentPanel.add( "",assignCommsScrollPane);
		AssignmentNotes.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
		AssignmentNotes.setLineWrap(true);
		AssignmentNotes.setWrapStyleWord(true);
		empsdb.addRelation(AssignmentNotes,"esteachasscomments");

		int[] CommentPoles3 = {15};
		commentpl.setPoles(3, CommentPoles3);
	EducationNotesL = new PAMSLabel("Education Comm.");
		EducationNotes = new javax.swing.JTextArea(4, 50);
		commentPanel.add( "row=9,pole=1",EducationNotesL);
		educCommsScrollPane = new JScrollPane(EducationNotes,
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		commentPanel.add( "",educCommsScrollPane);
		EducationNotes.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
		EducationNotes.setLineWrap(true);
		EducationNotes.setWrapStyleWord(true);
		empsdb.addRelation(EducationNotes,"esedcomments");
		commentPanel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
	}

	private void doPersonalPanel(){
	    	personalPanel = new javax.swing.JPanel();
		personalPanel.setBackground(PanelColor);
		personalPanel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
	}

	private void doIDPanel(){
	    	IDPanel = new javax.swing.JPanel();
		IDPanel.setBackground(PanelColor);

	}


	/**
	 * Does nothing if DistrictT was never created. SchoolT is read before the null check on it, so
	 * it must exist whenever DistrictT does.
	 */
	private void initializeDistrictAndSchool(){
		if(DistrictT == null){
			return;
		}


		String mySchoolS = SchoolT.getText();
		if(mySchoolS == null){
			mySchoolS = "";
		}
		// After trimming, a blank school field returns early, so the single-space check below can
		// never match.
		mySchoolS = mySchoolS.trim();
		if(mySchoolS.equals("") || mySchoolS.equals(" ")){
			return;
		}
		// Only a non-blank school entry gets overwritten with the shared static district and
		// school values, which default to "000", and with this frame's school year.
		DistrictT.setText(schoolDistS);
		SchoolT.setText(schoolNumS);
		yearT.setText(mySchYrS);
	}

}
