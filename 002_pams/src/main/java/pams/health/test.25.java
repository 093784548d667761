package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;
import javax.swing.event.PopupMenuListener;
import pams.misc.SingleRowTabbedPane;

/**
 * Frame that builds the student health tabs (addresses, vision, hearing, consultation, scoliosis,
 * height/weight, immunization) into jTabbedPane1; each make method adds its own tab, so tabs
 * appear in the order the methods are called.
 */
public class test extends JFrame implements MouseListener, PopupMenuListener, ItemListener
{
	private Color panelbg = new Color(102, 153, 153);
    // main tabbed pane

    SingleRowTabbedPane jTabbedPane1 = new SingleRowTabbedPane(4, 4);
    JPanel Hearing = new JPanel();
    JPanel Consultation = new JPanel();
    JPanel Addresses = new JPanel();
    JPanel Weight = new JPanel();
    JPanel Vision = new JPanel();
    JPanel Scoliosis = new JPanel();
    JPanel Immunization = new JPanel();
    
    // panels for each address type
    JPanel StudentAdd = new JPanel();
	JPanel PhysicalAdd = new JPanel();
	JPanel EmergencyAdd = new JPanel();
	JPanel MotherAdd = new JPanel();
	JPanel FatherAdd = new JPanel();
	JPanel GuardianAdd = new JPanel();

    //inner panels
	JPanel Immune2Panel = new JPanel();
	JPanel Immune3Panel = new JPanel();
    JPanel Vision2Panel = new JPanel();
    JPanel Vision3Panel = new JPanel();
    JPanel Hearing2Panel = new JPanel();
    JPanel Hearing3Panel = new JPanel();
    JPanel Consultation2Panel = new JPanel();
    JPanel Scoliosis2Panel = new JPanel();
    JPanel Scoliosis3Panel = new JPanel();
    JPanel Weight2Panel = new JPanel();
    JPanel Weight3Panel = new JPanel();
    
    // text areas for address info
    JTextArea StudentAddText =  new JTextArea(8, 1);
    JTextArea PhysicalAddText =  new JTextArea(8, 1);
    JTextArea EmergAddText =  new JTextArea(8, 1);
    JTextArea MotherAddText =  new JTextArea(8, 1);
    JTextArea FatherAddText =  new JTextArea(8, 1);
    JTextArea GuardianAddText =  new JTextArea(8, 1);
    
    //text areas, etc for comments

	JTextArea ImmuneCommentsField = new JTextArea();
	JTextArea VisionCommentsField = new JTextArea();
    JTextArea HearingCommentsField = new JTextArea();
    JTextArea ScoliosisCommentsField = new JTextArea();
    JTextArea WeightCommentsField = new JTextArea();

    /**
     * The comment scroll panes stay null until the matching make method runs.
     */
    JScrollPane ImmuneScroll = null;
    JScrollPane VisionScroll = null;
    JScrollPane HearingScroll = null;
    JScrollPane ScoliosisScroll = null;
    JScrollPane WeightScroll = null;
 
    GridLayout gridLayout6 = new GridLayout();

	//Addresses Panel
    private void makeAddressPanel()
    {
    	Addresses.setBackground(panelbg);
    	Addresses.setToolTipText("Addresses");
    	// GridLayout reads its rows, columns and gaps when laying out, so setting them after
    	// setLayout still takes effect.
    	Addresses.setLayout(gridLayout6);
    	// Two rows of three hold exactly the six address panels; they fill row by row in add
    	// order, so Student, Physical and Emergency are on top and Mother, Father and Guardian
    	// below.
    	gridLayout6.setRows(2);
    	gridLayout6.setColumns(3);
    	gridLayout6.setHgap(5);
    	gridLayout6.setVgap(5);
    	
        StudentAdd.setBackground(panelbg);
        // Font style 1 is Font.BOLD.
        StudentAdd.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                Color.black), "Student's Address", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Dialog", 1, 12), Color.black));
		// A default GridLayout with one child lets the text area fill the whole titled panel.
		StudentAdd.setLayout(new GridLayout());
        StudentAdd.setToolTipText("Student's Address");

        StudentAdd.setForeground(Color.black);

        PhysicalAdd.setBackground(panelbg);
        PhysicalAdd.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                Color.black), "Physical Address", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Dialog", 1, 12), Color.black));
		PhysicalAdd.setLayout(new GridLayout());
        PhysicalAdd.setToolTipText("Physical Address");
        PhysicalAdd.setForeground(Color.black);

        EmergencyAdd.setBackground(panelbg);
        EmergencyAdd.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
			Color.black), "Emergency Address", TitledBorder.DEFAULT_JUSTIFICATION,
			TitledBorder.DEFAULT_POSITION, new Font("Dialog", 1, 12), Color.black));
		EmergencyAdd.setLayout(new GridLayout());
        EmergencyAdd.setToolTipText("Emergency Address");
        EmergencyAdd.setForeground(Color.black);

		MotherAdd.setBackground(panelbg);
        MotherAdd.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
			Color.black), "Mother's Address", TitledBorder.DEFAULT_JUSTIFICATION,
			TitledBorder.DEFAULT_POSITION, new Font("Dialog", 1, 12), Color.black));
		MotherAdd.setLayout(new GridLayout());
        MotherAdd.setToolTipText("Mother's Address");
		MotherAdd.setForeground(Color.black);

        FatherAdd.setBackground(panelbg);
        FatherAdd.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                Color.black), "Father's Address", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Dialog", 1, 12), Color.black));
        FatherAdd.setLayout(new GridLayout());
        FatherAdd.setToolTipText("Father's Address");
        FatherAdd.setForeground(Color.black);

        GuardianAdd.setBackground(panelbg);
        GuardianAdd.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                Color.black), "Guardian's Address", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Dialog", 1, 12), Color.black));
        GuardianAdd.setLayout(new GridLayout());
        GuardianAdd.setToolTipText("Guardian's Address");
        GuardianAdd.setForeground(Color.black);

		// Each address panel is added to the grid and then given its text area; the order of these
		// pairs sets the grid positions.
		Addresses.add(StudentAdd, null);
		StudentAdd.add(StudentAddText, null);

		Addresses.add(PhysicalAdd, null);
		PhysicalAdd.add(PhysicalAddText, null);

		Addresses.add(EmergencyAdd, null);
		EmergencyAdd.add(EmergAddText, null);

		Addresses.add(MotherAdd, null);
		MotherAdd.add(MotherAddText, null);

		Addresses.add(FatherAdd, null);
		FatherAdd.add(FatherAddText, null);

        Addresses.add(GuardianAdd, null);
        GuardianAdd.add(GuardianAddText, null);
        
        PhysicalAddText.setText("");
        PhysicalAddText.setToolTipText("Physical Address");
        EmergAddText.setText("");
        EmergAddText.setToolTipText("Emergency Address");
        MotherAddText.setText("");
        MotherAddText.setToolTipText("Mother Address");
        FatherAddText.setText("");
        FatherAddText.setToolTipText("Father Address");
        GuardianAddText.setText("");
        GuardianAddText.setToolTipText("Guardian Address");
		StudentAddText.setText("");
		StudentAddText.setToolTipText("Student Address");
        
        // The address areas are display-only.
        StudentAddText.setEditable(false);
        PhysicalAddText.setEditable(false);
        EmergAddText.setEditable(false);
        MotherAddText.setEditable(false);
        FatherAddText.setEditable(false);
        GuardianAddText.setEditable(false);

		jTabbedPane1.add(Addresses, "Addresses");
    	
    }

    private void makeVisionPanel()
    {
    	Vision.setBackground(panelbg);
        Vision.setToolTipText("Vision");
        Vision.setLayout(new BorderLayout());
        Vision.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black),
                "Vision Screening History", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Dialog", 1, 16), Color.red));

        Vision3Panel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(), "Vision Comments", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 1, 12), java.awt.Color.black));
        // Sizes come from the frame's current size, so this must run after the frame has been
        // sized; on an unsized frame getHeight() is 0 and w becomes -50.
        int h = this.getHeight();
        // Each tab takes two thirds of the frame height, and integer division rounds down: a
        // 900x600 frame gives h = 400 and w = 850.
        h = 2 * h / 3;
        int w = this.getWidth();
        w = w - 50;
        // The history area gets four fifths of h and the comments area one fifth: with h = 400
        // that is 850x320 above and 850x80 below.
        Vision2Panel.setPreferredSize(new Dimension(w, (4 * h / 5)));
        Vision3Panel.setPreferredSize(new Dimension(w, h / 5));
        Vision.setPreferredSize(new Dimension(w, h));
        Vision2Panel.setBackground(panelbg);
        Vision3Panel.setBackground(panelbg);
        // BorderLayout lets the scroll pane fill the whole comments panel under its bevel title.
        Vision3Panel.setLayout(new BorderLayout());
        // Three rows set the text area's preferred height inside the scroll pane; longer text
        // scrolls vertically.
        VisionCommentsField.setRows(3);
        // With line wrap on, the text area tracks the viewport width, so the horizontal scroll bar
        // does not appear in practice.
        VisionCommentsField.setLineWrap(true);
        VisionCommentsField.setToolTipText("Vision Comments");
        // The history panel takes the centre and the comments panel sits at the bottom, so extra
        // height goes to the history area.
        Vision.add(Vision2Panel, BorderLayout.CENTER);
        Vision.add(Vision3Panel, BorderLayout.SOUTH);

		VisionScroll = new JScrollPane(VisionCommentsField, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        Vision3Panel.add(VisionScroll, BorderLayout.CENTER);

        jTabbedPane1.add(Vision, "Vision");

    }

    private void makeHearingPanel()
    {
        Hearing.setToolTipText("Hearing");
        Hearing.setLayout(new BorderLayout());
        Hearing.setBackground(panelbg);
        Hearing.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black),
                "Hearing Screening History", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Dialog", 1, 16), Color.red));

        Hearing3Panel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(),
			"Hearing Comments", TitledBorder.DEFAULT_JUSTIFICATION,
			TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 1, 12), java.awt.Color.black));

        // Same sizing as makeVisionPanel: two thirds of the frame height, split four fifths and
        // one fifth.
        int h = this.getHeight();
        h = 2 * h / 3;
        int w = this.getWidth();
        w = w - 50;
        Hearing2Panel.setPreferredSize(new Dimension(w, (4 * h / 5)));
        Hearing3Panel.setPreferredSize(new Dimension(w, h / 5));
        Hearing.setPreferredSize(new Dimension(w, h));
        Hearing2Panel.setBackground(panelbg);
        Hearing3Panel.setBackground(panelbg);
        Hearing3Panel.setLayout(new BorderLayout());
        HearingCommentsField.setRows(3);
        HearingCommentsField.setLineWrap(true);

		HearingScroll = new JScrollPane(HearingCommentsField, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        Hearing3Panel.add(HearingScroll, BorderLayout.CENTER);
        Hearing.add(Hearing2Panel, BorderLayout.CENTER);
        Hearing.add(Hearing3Panel, BorderLayout.SOUTH);

        jTabbedPane1.add(Hearing, "Hearing");
    }

    private void makeConsultationPanel()
    {
        Consultation.setToolTipText("Consultation");
        Consultation.setLayout(new BorderLayout());
        Consultation.setBackground(panelbg);
        Consultation.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black),
                "Consultation History", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Dialog", 1, 16), Color.red));

        // Consultation uses the same tab size but has no comments area, so Consultation2Panel gets
        // no preferred size and fills the centre.
        int h = this.getHeight();
        h = 2 * h / 3;
        int w = this.getWidth();
        w = w - 50;
        Consultation.setPreferredSize(new Dimension(w, h));
        Consultation2Panel.setBackground(panelbg);

        Consultation.add(Consultation2Panel, BorderLayout.CENTER);

        jTabbedPane1.add(Consultation, "Consultation");
    }

    private void makeScoliosisPanel()
    {
        Scoliosis.setBackground(panelbg);
        Scoliosis.setToolTipText("Scoliosis");
        Scoliosis.setLayout(new BorderLayout());
        Scoliosis.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black),
                "Scoliosis Screening History", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Dialog", 1, 16), Color.red));

        Scoliosis3Panel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(), "Scoliosis Comments", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 1, 12), java.awt.Color.black));
        // Same sizing as makeVisionPanel: two thirds of the frame height, split four fifths and
        // one fifth.
        int h = this.getHeight();
        h = 2 * h / 3;
        int w = this.getWidth();
        w = w - 50;
        Scoliosis2Panel.setPreferredSize(new Dimension(w, (4 * h / 5)));
        Scoliosis3Panel.setPreferredSize(new Dimension(w, h / 5));
        Scoliosis.setPreferredSize(new Dimension(w, h));
        Scoliosis2Panel.setBackground(panelbg);
        Scoliosis3Panel.setBackground(panelbg);
        Scoliosis3Panel.setLayout(new BorderLayout());
        ScoliosisCommentsField.setRows(3);
        ScoliosisCommentsField.setLineWrap(true);

		ScoliosisScroll = new JScrollPane(ScoliosisCommentsField, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        Scoliosis3Panel.add(ScoliosisScroll, BorderLayout.CENTER);
        Scoliosis.add(Scoliosis2Panel, BorderLayout.CENTER);
        Scoliosis.add(Scoliosis3Panel, BorderLayout.SOUTH);

        jTabbedPane1.add(Scoliosis, "Scoliosis");

    }

    private void makeWeightPanel()
    {
        Weight.setBackground(panelbg);
        Weight.setToolTipText("height/weight");
        Weight.setLayout(new BorderLayout());
        Weight.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black),
                "Height and Weight Screening History", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Dialog", 1, 16), Color.red));

        Weight3Panel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(), "Growth Comments", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 1, 12), java.awt.Color.black));
        // Same sizing as makeVisionPanel: two thirds of the frame height, split four fifths and
        // one fifth.
        int h = this.getHeight();
        h = 2 * h / 3;
        int w = this.getWidth();
        w = w - 50;
        Weight2Panel.setPreferredSize(new Dimension(w, (4 * h / 5)));
        Weight3Panel.setPreferredSize(new Dimension(w, h / 5));
        Weight.setPreferredSize(new Dimension(w, h));
        Weight2Panel.setBackground(panelbg);
        Weight3Panel.setBackground(panelbg);

        Weight3Panel.setLayout(new BorderLayout());
        WeightCommentsField.setRows(3);
        WeightCommentsField.setLineWrap(true);

		WeightScroll = new JScrollPane(WeightCommentsField, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        Weight3Panel.add(WeightScroll, BorderLayout.CENTER);

        Weight.add(Weight2Panel, BorderLayout.CENTER);
        Weight.add(Weight3Panel, BorderLayout.SOUTH);

        // The tab label is shortened; the full title is in the panel border.
        jTabbedPane1.add(Weight, "Hgt / Wgt");
    }

    private void makeImmunePanel()
    {
        Immunization.setBackground(panelbg);
        Immunization.setToolTipText("Immunization");
        Immunization.setLayout(new BorderLayout());
        Immunization.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black),
                "Immunization Screening History", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Dialog", 1, 16), Color.red));

        Immune3Panel.setBorder(new TitledBorder(BorderFactory.createRaisedBevelBorder(), "Immunization Comments", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 1, 12), java.awt.Color.black));
        // Same sizing as makeVisionPanel: two thirds of the frame height, split four fifths and
        // one fifth.
        int h = this.getHeight();
        h = 2 * h / 3;
        int w = this.getWidth();
        w = w - 50;
        Immune2Panel.setPreferredSize(new Dimension(w, (4 * h / 5)));
        Immune3Panel.setPreferredSize(new Dimension(w, h / 5));
        Immunization.setPreferredSize(new Dimension(w, h));
        Immune2Panel.setBackground(panelbg);
        Immune3Panel.setBackground(panelbg);
        Immune3Panel.setLayout(new BorderLayout());

		// The immunization comments start empty each time this panel is built.
		ImmuneCommentsField.setText("");
		ImmuneCommentsField.setRows(3);
		ImmuneCommentsField.setLineWrap(true);
		ImmuneCommentsField.setToolTipText("Immunization Comments");
		ImmuneScroll = new JScrollPane(ImmuneCommentsField, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		Immune3Panel.add(ImmuneScroll, BorderLayout.CENTER);

        Immunization.add(Immune2Panel, BorderLayout.CENTER);
        Immunization.add(Immune3Panel, BorderLayout.SOUTH);

        jTabbedPane1.add(Immunization, "Immunization");

    }

}
