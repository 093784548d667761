/*
 * Keeps a check box and a text field holding "Y" or "N" in step: a user toggle writes the letter
 * into the field, and a record change from EmpsubDB reads the field back into the box.
 */
package pams.EmpsubDB;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

class CheckBoxInfo implements EmpsubDBListener, ItemListener
{
    protected CheckBoxInfo(JCheckBox bx, JTextField rel)
    {
        box = bx;
        field = rel;
    }

    public void itemStateChanged(ItemEvent e)
    {
        if(box.isSelected())
            field.setText("Y");
        else field.setText("N");
    }
//////////////////////////////////////////////////////
                // EmpsubDBListener implementation
//////////////////////////////////////////////////////////

    public void DBChange(EmpsubDB db)
    {
    	String txt=field.getText();
    	if(txt!=null)
    	{
            // Only the exact text "Y" ticks the box, so "N", lowercase "y", blank or any other
            // text clears it.
            if(field.getText().equals("Y"))
                box.setSelected(true);
            else box.setSelected(false);
    	}
    	else box.setSelected(false);
    }

    public void DBClear(EmpsubDB db) {}
    public boolean DBSave(EmpsubDB db) {return true;}
    public boolean DBDelete(EmpsubDB db){return true;}

//////////////////////////////////////////////////////////

    private JCheckBox box=null;
    private JTextField field=null;
}
