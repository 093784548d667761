/*
 * Shows a dialog that lists single-key shortcut descriptions, one PAMSLabel per row, in a
 * single-column grid with an OK button at the bottom. Field initializers run before the
 * constructor body, so the grid panel, row panels and colour exist when jbInit puts the grid into
 * the content pane. The constructor then fills each row panel with its label and adds the rows and
 * the button panel to the grid. Pressing OK disposes the dialog.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class shortcut extends JDialog {
   JPanel panel1 = new JPanel();
   BorderLayout borderLayout1 = new BorderLayout();

	/**
	 * Exceptions from jbInit or pack are printed and construction continues, so the rows are still
	 * built.
	 */
	public shortcut(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
		try {
			jbInit();
			pack();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}

      // panelbg is declared below, but it is already initialized here because field initializers
      // run before the constructor body.
      setBackground(panelbg);
   	SetupCenterPanel.setBackground(panelbg);

      PAMSLabel OptionField = new PAMSLabel ("A  Call Options/Setup Screen", "", false, false);
      PAMSLabel ClearField = new PAMSLabel ("C  Clear", "", false, false);
      PAMSLabel Find2Field = new PAMSLabel ("F  Find2: Find By Field Selections", "", false, false);
      PAMSLabel Find1Field = new PAMSLabel ("L  Find1: Find By Selecting From A Pick List", "", false, false);
      PAMSLabel PreviousField = new PAMSLabel ("G  Previous", "", false, false);
      PAMSLabel NextField = new PAMSLabel ("N  Next", "", false, false);
      PAMSLabel PrintScreenField = new PAMSLabel ("P  Print Screen", "", false, false);
      PAMSLabel HelpField = new PAMSLabel ("R  Help", "", false, false);
      PAMSLabel MoveField = new PAMSLabel ("U  Move Between Program Screens/Sections", "", false, false);
      PAMSLabel FirstField = new PAMSLabel ("Y  Go To First Field", "", false, false);
		PAMSLabel SaveField = new PAMSLabel ("Z  Save", "", false, false);
		PAMSLabel DeleteField = new PAMSLabel ("6 Delete Record", "", false, false);
		PAMSLabel EscapeField = new PAMSLabel ("ESC  Exit Program", "", false, false);

      // Each label sits in its own left-aligned FlowLayout panel, so the text hugs the left edge
      // of its grid row.
      shortPanel1.setBackground(panelbg);
      shortPanel1.add (OptionField);
      shortPanel2.setBackground(panelbg);
      shortPanel2.add (ClearField);
      shortPanel3.setBackground(panelbg);
      shortPanel3.add (Find2Field);
      shortPanel4.setBackground(panelbg);
      shortPanel4.add (Find1Field);
      shortPanel5.setBackground(panelbg);
      shortPanel5.add (PreviousField);
      shortPanel6.setBackground(panelbg);
      shortPanel6.add (NextField);
      shortPanel7.setBackground(panelbg);
      shortPanel7.add (PrintScreenField);
      shortPanel8.setBackground(panelbg);
      shortPanel8.add (HelpField);
      shortPanel9.setBackground(panelbg);
      shortPanel9.add (MoveField);
      shortPanel10.setBackground(panelbg);
      shortPanel10.add (FirstField);
		shortPanel11.setBackground(panelbg);
      shortPanel11.add (SaveField);
		shortPanel12.setBackground(panelbg);
      shortPanel12.add (EscapeField);
		shortPanel13.setBackground(panelbg);
      shortPanel13.add (DeleteField);

      // The OK button is right-aligned in its own panel, and that panel occupies the grid row
      // after the shortcut rows.
      JPanel SetupButtonPanel = new JPanel (new FlowLayout (FlowLayout.RIGHT));
      PAMSButton OKButton = new PAMSButton ("OK");
      OKButton.addActionListener (new ActionListener(){
      	// dispose closes the dialog and releases its window resources; the dialog does nothing
      	// else in response.
      	public void actionPerformed (ActionEvent ae){
            dispose();
      	}
      });

      SetupButtonPanel.setBackground(panelbg);
      SetupButtonPanel.add (OKButton);

      // Rows are added in this order, and GridLayout fills its single column from top to bottom,
      // so the grid shows them in the same sequence.
      SetupCenterPanel.add (shortPanel1);
      SetupCenterPanel.add (shortPanel2);
      SetupCenterPanel.add (shortPanel3);
      SetupCenterPanel.add (shortPanel4);
      SetupCenterPanel.add (shortPanel5);
      SetupCenterPanel.add (shortPanel6);

      SetupCenterPanel.add (shortPanel7);
      SetupCenterPanel.add (shortPanel8);
      SetupCenterPanel.add (shortPanel9);
      SetupCenterPanel.add (shortPanel10);

   	SetupCenterPanel.add (SetupButtonPanel);
	}
	/**
	 * Uses no owner frame, an empty title and a non-modal dialog.
	 */
	public shortcut(){
		this(null, "", false);
	}

	void jbInit() throws Exception
	{
		panel1.setLayout(borderLayout1);

// Makes the grid panel the dialog's visible content; the labels added later in the constructor
// appear inside it.
getContentPane().add(SetupCenterPanel);

	}

	private Color panelbg = new Color(102,153,153);
   private Color screenColor;

   /**
    * Fourteen rows by one column; every component added gets an equal-height row.
    */
   private JPanel SetupCenterPanel = new JPanel (new GridLayout (14, 1));

   private JLabel SetupMidOptionL1 = new JLabel ();

   private JPanel shortPanel1 = new JPanel (new FlowLayout (FlowLayout.LEFT));
   private JPanel shortPanel2 = new JPanel (new FlowLayout (FlowLayout.LEFT));
   private JPanel shortPanel3 = new JPanel (new FlowLayout (FlowLayout.LEFT));
   private JPanel shortPanel4 = new JPanel (new FlowLayout (FlowLayout.LEFT));
   private JPanel shortPanel5 = new JPanel (new FlowLayout (FlowLayout.LEFT));
   private JPanel shortPanel6 = new JPanel (new FlowLayout (FlowLayout.LEFT));
   private JPanel shortPanel7 = new JPanel (new FlowLayout (FlowLayout.LEFT));
   private JPanel shortPanel8 = new JPanel (new FlowLayout (FlowLayout.LEFT));
   private JPanel shortPanel9 = new JPanel (new FlowLayout (FlowLayout.LEFT));
   private JPanel shortPanel10 = new JPanel (new FlowLayout (FlowLayout.LEFT));
	private JPanel shortPanel11 = new JPanel (new FlowLayout (FlowLayout.LEFT));
	private JPanel shortPanel12 = new JPanel (new FlowLayout (FlowLayout.LEFT));
	private JPanel shortPanel13 = new JPanel (new FlowLayout (FlowLayout.LEFT));

	/**
	 * Static, so a single instance is shared by every shortcut dialog.
	 */
	public static Color yellowColor = new Color(250, 251, 206);
	public Color brightBlueColor = new Color (104, 255, 255);

}
