package pams.grades;

import javax.swing.JComboBox;

/**
 * The combo box of the grade screens; callers give it a wide scrolling list through setUI
 * (UISteppedComboList).
 */
public class grScrollCombo extends JComboBox
{
	public grScrollCombo()
	{
		// Starts with no items; callers fill it and set the list UI.
		super();
	}
}
