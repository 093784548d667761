/*
 * A Swing panel of letter, digit, space and clear buttons that does type-ahead search in a JList
 * of Strings. Each press adds to a search prefix and selects the first non-blank item, at or after
 * the current selection, whose upper-cased text starts with that prefix.
 */
package pams.misc;

import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListModel;

public class KeyBoard extends JPanel implements ActionListener
{
	/**
	 * Builds the 40 buttons and registers this panel as the listener for each one.
	 */
	public KeyBoard( JList fb)
	{
		list = fb;
		// The 5 by 8 grid holds exactly the 40 buttons added below.
		setLayout( new GridLayout(5,8,0,0) );
		vec.add( new JButton( "A" ) );
		vec.add( new JButton( "B" ) );
		vec.add( new JButton( "C" ) );
		vec.add( new JButton( "D" ) );
		vec.add( new JButton( "E" ) );
		vec.add( new JButton( "F" ) );
		vec.add( new JButton( "G" ) );
		vec.add( new JButton( "H" ) );
		vec.add( new JButton( "I" ) );
		vec.add( new JButton( "J" ) );
		vec.add( new JButton( "K" ) );
		vec.add( new JButton( "L" ) );
		vec.add( new JButton( "M" ) );
		vec.add( new JButton( "N" ) );
		vec.add( new JButton( "O" ) );
		vec.add( new JButton( "P" ) );
	 	vec.add( new JButton( "Q" ) );
		vec.add( new JButton( "R" ) );
		vec.add( new JButton( "S" ) );
		vec.add( new JButton( "T" ) );
		vec.add( new JButton( "U" ) );
		vec.add( new JButton( "V" ) );
		vec.add( new JButton( "W" ) );
		vec.add( new JButton( "X" ) );
		vec.add( new JButton( "Y" ) );
		vec.add( new JButton( "Z" ) );
		vec.add( new JButton( "0" ) );
		vec.add( new JButton( "1" ) );
		vec.add( new JButton( "2" ) );
		vec.add( new JButton( "3" ) );
		vec.add( new JButton( "4" ) );
		vec.add( new JButton( "5" ) );
		vec.add( new JButton( "6" ) );
		vec.add( new JButton( "7" ) );
		vec.add( new JButton( "8" ) );
		vec.add( new JButton( "9" ) );
		// These two blank buttons add an empty string, so pressing them only repeats the search.
		vec.add( new JButton( "" ) );
		vec.add( new JButton( "" ) );
		vec.add( new JButton( "Spc" ) );
		vec.add( new JButton( "Clr" ) );

      Insets is = new Insets(0,0,0,0);

		Enumeration enumE = vec.elements();
		while( enumE.hasMoreElements() )
		{
			JButton ob = (JButton)enumE.nextElement();
			add(ob );
			ob.addActionListener( this );
			ob.setMargin(is);
		}

		list.setSelectedIndex(0);

	}

	public void reset()
	{
		stringToFind = "";
		list.setSelectedIndex(0);	// fire the event
		list.ensureIndexIsVisible( 0);
	}

	public void actionPerformed(ActionEvent e)
	{
		String act  = e.getActionCommand();
		if( "Clr".equals( act ) )
		{
			reset();
		}
		else if( "Spc".equals(act) )
		{
			stringToFind +=" ";
		}
		else
		{
			stringToFind += e.getActionCommand();
		}
		
		ListModel lm  = list.getModel();

		int g = list.getSelectedIndex();
		// The search starts at the current selection; no selection (-1) starts it at 0.
		int x = Math.max( g, 0 );

		for( int a = x;a < lm.getSize();a++)
		{
			act = (String)lm.getElementAt( x );
			if( act == null || "".equals( act = act.trim() ) ) { x++; continue; }
			// Prefixes are upper-case button labels, so list items match regardless of their case.
			if( act.toUpperCase().startsWith( stringToFind ) ) break;
			x++;
		}
		// When the match is the current selection, nothing scrolls and no selection event fires.
		if( x == g ) return;

		// Scrolls forward through a screenful of rows past the match so it is not left at the
		// bottom edge.
		for( int a = 0;a < list.getVisibleRowCount();a++ )
		{
			list.ensureIndexIsVisible( x+a );   // this will force the screen to shift down if needed
		}
		list.ensureIndexIsVisible( x );   // this will step the screen up if needed
		list.setSelectedIndex( x );		// fire event
	}

	private Vector vec = new Vector();
	private JButton Clear = null;
	private boolean entryFound = false;
	private JList list = null;
	private String stringToFind ="";
}
