/*
 * Shows a modal dialog with one check box per marking period in termArray and writes the user's
 * choices back to the parent grCurrentGPA as a boolean array. The constructor builds the list and
 * opens the dialog, and the dialog stays open until Continue hides it. Select All toggles every
 * box. Continue copies each box's state, in list order, into currentGPA.termsSelected.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Container;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;

public class grMarkingPeriodDialog extends JDialog implements ActionListener {

	static private String title = "Select Marking Periods To Calculate";

	private static final String selectButtonName = "Select All";
	private static final String continueButtonName = "Continue";

	private static final Color YELLOW = new Color(250, 251, 206);
	private static final Color GREEN = new Color(102,153,153);
	private static final Color LTGREEN = new Color(139, 229, 184);
	private static final Color BLUE = new Color(0,0,255);
	private static final Color BLACK = new Color(0,0,0);

	/**
	 * Remembers what Select All last applied, not the boxes' current state. The first click checks
	 * every box and the next clears them, even if the user changed boxes by hand in between.
	 */
	private boolean isSelect = false;

	private Container rootPane;
	/**
	 * Boxes are added in termArray order, so position i here matches term i. applyDuplication
	 * relies on that pairing.
	 */
	private Vector buttonVector = new Vector();
	private String[] termArray = new String[]{"1st Six Weeks", "2nd Six Weeks", "3rd Six Weeks", "Six Weeks 1st Sem Exam", "Six Weeks 1st Semester", "4th Six Weeks", "5th Six Weeks", "6th Six Weeks", "Six Weeks 2nd Sem Exam", "Six Weeks 2nd Semester", "Six Weeks Final", "1st Nine Weeks", "2nd Nine Weeks", "Nine Weeks 1st Sem Exam", "Nine Weeks 1st Semester", "3rd Nine Weeks", "4th Nine Weeks", "Nine Weeks 2nd Sem Exam", "Nine Weeks 2nd Semester", "Nine Weeks Final", "1st 4x4 Term", "1st 4x4 Exam", "1st 4x4 Semester", "2nd 4x4 Term", "2nd 4x4 Exam", "2nd 4x4 Semester", "4x4 Fall Final", "3rd 4x4 Term", "3rd 4x4 Exam", "3rd 4x4 Semester", "4th 4x4 Term", "4th 4x4 Exam", "4th 4x4 Semester", "4x4 Spring Final", "1st 4.5 Term", "2nd 4.5 Term", "1st Sem Exam", "1st 4.5 Semester", "3rd 4.5 Term", "4th 4.5 Term", "2nd Sem Exam", "2nd 4.5 Semester", "4.5 Fall Final", "5th 4.5 Term", "6th 4.5 Term", "3rd Sem Exam", "3rd 4.5 Semester", "7th 4.5 Term", "8th 4.5 Term", "4th Sem Exam", "4th 4.5 Semester", "4.5 Spring Final" };

	private grCurrentGPA currentGPA;

	public grMarkingPeriodDialog ( grCurrentGPA parent ) {

		// Because the dialog is modal, setVisible(true) at the end of this constructor does not
		// return until the dialog is hidden.
		super( parent, title, true );

		currentGPA = parent;

		rootPane = getContentPane();
		rootPane.setLayout( new BoxLayout( rootPane, BoxLayout.Y_AXIS ) );
		rootPane.setBackground( GREEN );

		Box selBox = new Box( BoxLayout.Y_AXIS );

		Box topBox = new Box( BoxLayout.X_AXIS );

		ScrollPane selPane = new ScrollPane( ScrollPane.SCROLLBARS_AS_NEEDED );
		selPane.setBackground(YELLOW);

		int terms = termArray.length;
		for( int i=0; i<terms; i++ )
			selBox.add( createJCheckBox( termArray[ i ], i ) );

		selPane.add( selBox );
		selPane.setSize(265, 500);

		topBox.add( Box.createHorizontalStrut( 10 ) );
		topBox.add( selPane );
		topBox.add( Box.createHorizontalGlue() );

		rootPane.add( topBox );

		Box buttonBox = new Box( BoxLayout.X_AXIS );

		JButton selectButton = new JButton(selectButtonName);
		selectButton.setBackground(LTGREEN);
		selectButton.addActionListener(this);
		buttonBox.add( selectButton );

		JButton continueButton = new JButton(continueButtonName);
		continueButton.setBackground(LTGREEN);
		continueButton.addActionListener(this);
		buttonBox.add( continueButton );

		rootPane.add( buttonBox );

		this.pack();
		this.setVisible( true );

	}

	private JCheckBox createJCheckBox(String term, int num) {

		// In the colour test below, & binds tighter than |, so indices 11 to 19 and 34 upward
		// pass. For example, 15 is blue and 20 is not.
		JCheckBox button = new JCheckBox( term.trim() );

		// Nine Weeks and 4.5 terms are shown in blue
		if( (( num > 10 ) & ( num < 20 ) | ( num > 33 )) )
			button.setForeground( BLUE );

		button.setBackground(YELLOW);
		button.setActionCommand( String.valueOf(num) );
		buttonVector.add( button );
		return( button );

	}

	/**
	 * Builds a fresh array indexed like termArray. If the vector runs out before every term is
	 * read, it returns without touching currentGPA.termsSelected.
	 */
	private void applyDuplication() {

		int terms = termArray.length;

		boolean[] termsSelected = new boolean[ terms ];

  		Enumeration enumE = buttonVector.elements();

  		for( int i=0; i<terms; i++ )
  			if( enumE.hasMoreElements() ) {

  				JCheckBox cb = ( JCheckBox ) enumE.nextElement();
  				termsSelected[ i ] = cb.isSelected();

  			} else
  				return;

  		currentGPA.termsSelected = termsSelected;

	}

	public void actionPerformed( ActionEvent e ) {

		String event = e.getActionCommand();

		// JButton action commands default to the button's label text, so these comparisons tell
		// the buttons apart. Closing the window by its frame leaves termsSelected unchanged,
		// because only Continue calls applyDuplication.
		if( event.equals( continueButtonName ) ) {

			applyDuplication();

			this.setVisible( false );
			this.dispose();

		} else if( event.equals( selectButtonName ) ) {

   			Enumeration enumE = buttonVector.elements();
   			// Flipped before it is applied, so the first click selects every box.
   			isSelect = !isSelect;

   			while( enumE.hasMoreElements() ) {

   				JCheckBox cb = ( JCheckBox ) enumE.nextElement();
   				cb.setSelected( isSelect );

   			}

		}

	}

}
