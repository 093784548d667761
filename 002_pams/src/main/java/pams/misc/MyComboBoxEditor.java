/*
 * Table cell editor that edits through the given grScrollCombo component.
 */
package pams.misc;

import javax.swing.DefaultCellEditor;

import pams.grades.grScrollCombo;

class MyComboBoxEditor extends DefaultCellEditor 
{
     public MyComboBoxEditor(grScrollCombo items) 
	 {
			  super(items);
	 } 
}
