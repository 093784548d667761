/*
 * On a press in the school field, and only when stDropOut's schoolNumberS is "700", it fetches the
 * schools for the currently selected year and district through SetupValue.getSchools. It shows
 * them in a UIListPicker owned by setupDial, then copies the picked string into the text field and
 * into scFROM.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import pams.Master;
import pams.ui.UIListPicker;

/**
 * School lookup on mouse press. Only school number "700" gets the picker; for any other school the
 * field is left unchanged.
 */
class StDropOutScFromMouseListener
    extends MouseAdapter {

  final JComboBox distFromC;
  final JTextField scFromC;
  final stDropOut out;

  StDropOutScFromMouseListener(stDropOut out, JComboBox distFromC, JTextField scFromC) {
    super();
    this.out = out;
    this.distFromC = distFromC;
    this.scFromC = scFromC;
  }

  public void mousePressed(MouseEvent e) {
    // equals is called on schoolNumberS, so that field must be non-null whenever the school field
    // is pressed.
    if (this.out.schoolNumberS.equals("700")) {

      // This empty PamsData is replaced by the getSchools result before use.
      PamsData Sch = new PamsData();
      Vector thead = new Vector();
      thead.addElement("School Number");
      thead.addElement("School Name");

      // Look up the schools for the chosen year and district
      Sch = SetupValue.getSchools(new PCLDataLink(Master.getConnection()),
                                  this.out.master.getSA(),
                                  this.out.year.getSelectedItem().toString().
                                  trim(),
                                  this.distFromC.getSelectedItem().toString().
                                  trim());

      // The picker is owned by setupDial, and its selection is read right after it is constructed.
      UIListPicker Picker = new UIListPicker(this.out.setupDial,
                                             "School Select", Sch, false);

      this.scFromC.setText(Picker.getString());
      // scFROM takes the trimmed text, with no CSV formatting. The OK handler reformats it later.
      this.out.scFROM = this.scFromC.getText().trim();
    }
  }

}
