/*
 * Builds and immediately shows a Swing window for self containment by home room, holding a
 * district picker. The constructor keeps the Master reference, builds the district combo from it,
 * and then lays out the window. Only the district label and combo are placed on screen; the other
 * panels, labels, combos and buttons are created with the frame but never added to it.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

import pams.Master;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;

/**
 * Frame for setting up self containment by home room; currently shows the district selection.
 */
public class scSelfContByHomeRoom extends JFrame {
    /**
     * Colour palette kept as statics so every instance shares it; only panelbg is applied here, as
     * the content-pane background.
     */
    public static Color   panelbg = new Color(102,153,153);
    protected static Color   yellowColor = new Color(250,251,206);
    public static Color   brightpanelbg = new Color(0,138,138);
    public static Color   brightBlueColor = new Color(104,255,255);
    protected static Color   lightpanelbg = new Color(204,255,204);
    protected static Color   lightBlueColor = new Color(204,255,255);

    private JPanel midPanel = new JPanel(new FlowLayout());
    private JPanel lowPanel = new JPanel(new FlowLayout());

    private JPanel distPanel = new JPanel(new FlowLayout());
    private JPanel   schoolPanel = new JPanel(new FlowLayout());
    private JPanel   yearPanel = new JPanel(new FlowLayout());
    private JPanel   teachPanel = new JPanel(new FlowLayout());
    private JPanel   gradePanel = new JPanel(new FlowLayout());

    private JPanel   buttonPanel = new JPanel(new FlowLayout());

    private PAMSLabel districtLabel = new PAMSLabel("District:");
    private PAMSLabel schoolLabel = new PAMSLabel("School:");
    private PAMSLabel yearLabel = new PAMSLabel("Year:");
    private PAMSLabel teacherLabel = new PAMSLabel("Teachers:");
    private PAMSLabel gradeLabel = new PAMSLabel("Grades:");
    private PAMSLabel toLabel = new PAMSLabel("to");
    private PAMSLabel toLabel2 = new PAMSLabel("to");

    /**
     * Left null until the constructor runs, because building it needs the Master passed in.
     */
    private DistrictComboBox distCombo = null;
    private PAMSComboBox schoolCombo = new PAMSComboBox();
    @SuppressWarnings("unused")
	private PAMSComboBox yearCombo = new PAMSComboBox();
    @SuppressWarnings("unused")
	private PAMSComboBox teacherCombo = new PAMSComboBox();
    @SuppressWarnings("unused")
	private PAMSComboBox gradeCombo = new PAMSComboBox();

    private PAMSButton doSchedButton = new PAMSButton("Do Self Containment");
    private PAMSButton cancelButton = new PAMSButton("Cancel");

    @SuppressWarnings("unused")
	private Master master = null;

	public scSelfContByHomeRoom(Master m) {
		master = m;
		// The combo must exist before initDisplay runs, since initDisplay adds it to a panel and
		// Container.add rejects a null component.
		distCombo = new DistrictComboBox(m);
		initDisplay();
	}

	private void initDisplay() {
		Container c = getContentPane();
		c.setLayout(new BorderLayout());
		c.setBackground(panelbg);
		resize(500,200);
		distPanel.add(districtLabel);
		distPanel.add(distCombo);
		districtLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		distCombo.setAlignmentY(Component.LEFT_ALIGNMENT);
		// With BorderLayout, adding without a constraint places the district row in the CENTER
		// region, so it fills the window.
		c.add(distPanel);
		// Makes the frame visible, so constructing this class displays it at once.
		show();
	}

	private void initDistCombo() {

	}

}
