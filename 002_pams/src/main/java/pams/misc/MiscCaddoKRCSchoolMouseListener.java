/*
 * Builds the list of schools for the year and district selected in the owner, lets the user pick
 * one in a list picker dialog, and writes the picker's string into the owner's SchoolC field. The
 * list comes from SetupValue.getSchools over a new data link on the master connection, with the
 * master's userSec passed along.
 */
package pams.misc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import pams.Master;
import pams.ui.UIListPicker;

/**
 * Click handler that opens a school picker for the year and district chosen in the owner and
 * writes the picked text into SchoolC.
 */
class MiscCaddoKRCSchoolMouseListener extends MouseAdapter {
  
  final miscCaddoKRC owner;

  MiscCaddoKRCSchoolMouseListener(miscCaddoKRC krc) {
    owner = krc;
  }

  @Override
  public void mouseClicked(final MouseEvent e) {
    // let the user pick a school for the selected year and district
    SetupValue sv = new SetupValue();
    // Not used later; the next line reads owner.master directly.
    Master master = owner.master;
    PamsData staffPD = sv.getSchools(new PCLDataLink(Master.getConnection()), owner.master.userSec, owner.YearC.getSelectedItem().toString(), owner.districtFromB.getSelectedItem().toString());

    UIListPicker lp = new UIListPicker(owner,"School Selection",staffPD,false);
    owner.SchoolC.setText(lp.getString());
    
  }
}
