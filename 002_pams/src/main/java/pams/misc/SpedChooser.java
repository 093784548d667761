package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * SpedChooser.java: GUI element to choose sped information.
 */
public class SpedChooser extends JPanel
{
	/**
	 * Process sped students only.
	 */
	public static final int SHOW_SPED = 0;

	/**
	 * Process all except sped students. Sped students will be screened out.
	 */
	public static final int SHOW_NON_SPED = 1;
	/**
	 * Process all students. All students will be shown.
	 */
	public static final int SHOW_ALL = 2;

	/**
	 * This field is never read. The selected radio button is the real state.
	 */
	private int showStatus = SHOW_ALL;

	private JCheckBox hasJSpedCheckBox;
	private ButtonGroup buttonGroup;
	private JRadioButton spedOnlyRadioButton;
	private JRadioButton nonSpedOnlyRadioButton;
	private JRadioButton allRadioButton;

	/**
	 * Creates a panel for selecting SPED options.
	 * To get/set options, use the appropriate field methods:
	 * {@link #getProcessType()} {@link #setProcessType(int)}
	 * and/or:
	 * {@link #getHasJSped()} {@link #setHasJSped(boolean)}.
	 */
	public SpedChooser()
	{
		init();
	}

	/**
	 * Sets whether JSped is installed.
	 * @param hasJSped true if JSped is installed.
	 */
	public void setHasJSped( boolean hasJSped )
	{
		hasJSpedCheckBox.setSelected( hasJSped );
	}

	/**
	 * Returns whether or not JSped is installed.
	 * @return true if JSped is installed.
	 */
	public boolean getHasJSped()
	{
		return hasJSpedCheckBox.isSelected();
	}

	/**
	 * Set sped type to show. Use the public constants {@link #SHOW_SPED} {@link #SHOW_NON_SPED} and {@link #SHOW_ALL}
	 * @param type The desired show type.
	 */
	public void setProcessType( int type )
	{
		// Any value other than SHOW_SPED or SHOW_NON_SPED, including an out-of-range number,
		// selects "all".
		switch( type )
		{
			case SHOW_SPED:
				spedOnlyRadioButton.setSelected( true );
				break;
			case SHOW_NON_SPED:
				nonSpedOnlyRadioButton.setSelected( true );
				break;
			default:
				allRadioButton.setSelected( true );
				break;
		}
	}

	/**
	 * Returns the show type for which students to view.
	 * Use the public constants {@link #SHOW_SPED} {@link #SHOW_NON_SPED} and {@link #SHOW_ALL}.
	 * @return the sped show type for which students to see.
	 */
	public int getProcessType()
	{
		// The radio buttons are in one ButtonGroup, so at most one is selected. When neither of
		// the first two is selected, the result is SHOW_ALL.
		if( spedOnlyRadioButton.isSelected() ) return SHOW_SPED;
		if( nonSpedOnlyRadioButton.isSelected() ) return SHOW_NON_SPED;

		return SHOW_ALL;
	}


	private void init()
	{
		// setOptionForeground casts this border to TitledBorder, so it has to stay a titled
		// border.
		Border b = BorderFactory.createTitledBorder( "SPED Options" );
		this.setBorder( b );

		hasJSpedCheckBox = new JCheckBox( "Is JSped installed?", false );
		buttonGroup = new ButtonGroup();
		spedOnlyRadioButton = new JRadioButton( "Process SPED Students Only" );
		nonSpedOnlyRadioButton = new JRadioButton( "Process NON SPED Students Only" );
		allRadioButton = new JRadioButton( "Process All Students", true );

		buttonGroup.add( spedOnlyRadioButton );
		buttonGroup.add( nonSpedOnlyRadioButton );
		buttonGroup.add( allRadioButton );

		// The grid has four rows: the JSped check box, then the three radio buttons in the order
		// used by the constants.
		this.setLayout( new GridLayout( 4, 1 ) );
		this.add( hasJSpedCheckBox );
		this.add( spedOnlyRadioButton );
		this.add( nonSpedOnlyRadioButton );
		this.add( allRadioButton );
		// The controls are made transparent so the panel's background shows through them.
		hasJSpedCheckBox.setOpaque( false );
		nonSpedOnlyRadioButton.setOpaque( false );
		spedOnlyRadioButton.setOpaque( false );
		allRadioButton.setOpaque( false );
	}

	/**
	 * For testing only - shows a blank window with SpedChooser in middle.
	 * @param args
	 */
	public static void main( String[] args )
	{
		JFrame f = new JFrame();
		f.setSize( 400, 400 );
		Container c = f.getContentPane();
		SpedChooser s = new SpedChooser();
		c.setLayout( new BorderLayout() );
		c.add( s );
		f.show();
	}

	/**
	 * Recolors the border title as well as all four controls.
	 */
	public void setOptionForeground( Color c )
	{
		TitledBorder t = (TitledBorder)this.getBorder();
		t.setTitleColor( c );
		hasJSpedCheckBox.setForeground( c );
		allRadioButton.setForeground( c );
		spedOnlyRadioButton.setForeground( c );
		nonSpedOnlyRadioButton.setForeground( c );

	}
	/**
	 * The border title keeps its own font, because only the four controls are changed.
	 */
	public void setOptionFont( Font f )
	{
		hasJSpedCheckBox.setFont( f );
		spedOnlyRadioButton.setFont( f );
		nonSpedOnlyRadioButton.setFont( f );
		allRadioButton.setFont( f );

	}

}
