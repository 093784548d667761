/*
 * Reloads the district and school boxes whenever the year box changes, then reselects the user's
 * own district and school.
 */
package pams.disc;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

class DiscReportsSchoolFromItemListener implements ItemListener
{
  final JComboBox schoolFrom;
  final discReports reports;

  DiscReportsSchoolFromItemListener(discReports reports, JComboBox schoolFrom)
  {
    this.reports = reports;
    this.schoolFrom = schoolFrom;
  }

  @Override
  public void itemStateChanged (ItemEvent e)
  {
    // The selected year picks both the districts and schools lists; districts must load before
    // schools.
    String year = StringUtil.scrub((String)this.schoolFrom.getSelectedItem());
    
    this.reports.setDistricts(this.reports.schoolDistrictC, year);
    // Must come before setSchools, which takes the district from the item selected in the district
    // box. Swing also calls this method for the deselected item, so one change can reload the
    // boxes twice.
    this.reports.setSetupDist();
    this.reports.setSchools(this.reports.schoolNumC, year);
    this.reports.setSetupSch();
  }
}
