/*
 * Posts an in-school suspension from the entry dialog. Checks run first, and each one shows a
 * message and returns. They require both dates, no second suspension already posted, a passing
 * CheckPriorSuspensions, a SIS code, a weapon type when the code needs one, a non-zero day count,
 * and a start date not after the end date. The post then marks the SIS incident as ISS and may
 * push the end date forward. It fills the return slot, adds an ISS action code if none is posted,
 * updates points, hides the dialog and starts SDateThread.
 */
package pams.disc;

import PamsCoreLib.sis.SchoolCalendar;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Vector;

import javax.swing.JOptionPane;

import pams.Master;

/**
 * Validates and posts an in-school suspension, then fills the action and return slots.
 */
class DiscReportsPostListener implements ActionListener {

  final discReports reports;

  DiscReportsPostListener(discReports reports)
  {
    this.reports = reports;
  }

  @Override
  public void actionPerformed(ActionEvent ae)
  {
    //Set the boolean RecordChanged to true
    this.reports.RecordChanged = true;
    //If the Start Time text has less than one character
    if (this.reports.startT.getText().trim().length() < 1)
    {
      //Display a Message alerting the user that they need
      //A start date when entering or altering an
      //In school suspension.
      JOptionPane.showMessageDialog(this.reports, "You must have a Start and End Date when entering or altering an In-School Suspension.", "START DATE CHECK", JOptionPane.INFORMATION_MESSAGE);
      
      //Return so we do nothing else
      return;
    }
    if (this.reports.endT.getText().trim().length() < 1)
    {
      JOptionPane.showMessageDialog(this.reports, "You must have a End Date when entering or altering an In-School Suspension.", "END DATE CHECK", JOptionPane.INFORMATION_MESSAGE);
      
      return;
    }
    // More than one character in the second start date means an out-of-school suspension is
    // already posted.
    if (this.reports.startT2.getText().trim().length() > 1)
    {
      JOptionPane.showMessageDialog(this.reports, "You Already Have An OSS Administrative Action Posted On This Referral", "OSS ALREADY POSTED", JOptionPane.INFORMATION_MESSAGE);
      
      return;
    }
    // A false result stops the post, and this listener shows no message of its own.
    if (!this.reports.CheckPriorSuspensions(this.reports.startT.getText().trim(), this.reports.endT.getText().trim(), this.reports.SIDT.getText().trim(), this.reports.RefNoT.getText().trim())) {
      return;
    }
    String sisCheck = "";
    try
    {
      // An empty SIS table throws here, which is treated the same as no code selected.
      sisCheck = this.reports.sisInTable.getValueAt(0, 0).toString();
      sisCheck = sisCheck != null ? sisCheck.trim() : "";
      if (sisCheck.equals(""))
      {
        JOptionPane.showMessageDialog(this.reports, "You are REQUIRED to select A SIS ACTION CODE\nWhen Entering this Administrative Action", "WARNING: NO SIS ACTION CODE SELECTED", JOptionPane.WARNING_MESSAGE);
        
        return;
      }
    }
    catch (Exception npe)
    {
      JOptionPane.showMessageDialog(this.reports, "You are REQUIRED to select A SIS ACTION CODE\nWhen Entering this Administrative Action", "WARNING: NO SIS ACTION CODE SELECTED", JOptionPane.WARNING_MESSAGE);
      
      return;
    }
    Vector tmp;
    try
    {
      // Example: if the code is in both weapon lists, the message names the stWeaponCodes entries
      // missing from dioStWeaponCodes; otherwise it names dioStWeaponCodes itself.
      if ((this.reports.stWeaponCodes.contains(sisCheck)) && (StringUtil.scrub(this.reports.weaponsT.getText()).isEmpty()))
      {
        tmp = this.reports.dioStWeaponCodes;
        // When the chosen code is in the second weapon list, the message offers only the codes
        // outside it.
        if (tmp.contains(sisCheck))
        {
          // Working on clones keeps removeAll from changing the window's own code lists.
          tmp = (Vector)this.reports.stWeaponCodes.clone();
          tmp.removeAll((Vector)this.reports.dioStWeaponCodes.clone());
        }
        JOptionPane.showMessageDialog(this.reports, "The SIS Action you selected REQUIRES selecting\na weapon type from the provided list.  If the weapon\nis not in this list, please use SIS Action Codes " + this.reports.vectorToString(tmp) + "\n" + "instead.", "WARNING: NO WEAPON SELECTED", JOptionPane.ERROR_MESSAGE);
        

        return;
      }
    }
    catch (Exception npe)
    {
      // Any exception in the weapon test lands here and gives the same message, so a failure
      // blocks the post just as a missing weapon would.
      tmp = this.reports.dioStWeaponCodes;
      if (tmp.contains(sisCheck))
      {
        tmp = (Vector)this.reports.stWeaponCodes.clone();
        tmp.removeAll((Vector)this.reports.dioStWeaponCodes.clone());
      }
      JOptionPane.showMessageDialog(this.reports, "The SIS Action you selected REQUIRES selecting\na weapon type from the provided list.  If the weapon\nis not in this list, please use SIS Action Codes " + this.reports.vectorToString(tmp) + "\n" + "instead.", "WARNING: NO WEAPON SELECTED", JOptionPane.ERROR_MESSAGE);
      
      return;
    }
    String dayCheck = this.reports.dayCountT.currentTextField.getText().trim();
    // A negative day count is reset to zero and then rejected as missing.
    if (dayCheck.startsWith("-"))
    {
      dayCheck = "00";
      this.reports.dayCountT.currentTextField.setText("00");
    }
    // strip leading zeros, keeping at least one digit
    for (; (dayCheck.startsWith("0")) && (dayCheck.length() > 1); dayCheck = dayCheck.substring(1, dayCheck.length())) {}
    // Example: "005" becomes "5" and passes, while "000" becomes "0" and is rejected.
    if (dayCheck.equals("0"))
    {
      JOptionPane.showMessageDialog(this.reports, "You Must Have A Day Count.", "DAY COUNT CHECK", JOptionPane.INFORMATION_MESSAGE);
      
      return;
    }
    // Dates are parsed with the deprecated String constructor, so the fields must be in a form it
    // accepts.
    Date retDate = new Date(this.reports.endT.getText().trim());
    Date startDate = new Date(this.reports.startT.getText().trim());
    // Equal dates pass; only a start strictly after the end is rejected.
    if (startDate.after(retDate)) {
      // once the message is acknowledged, recompute the dates from the day count
      discReports.BooleanCallback bcb = new discReports.BooleanCallback() {
                                  @Override
                                  public void execute(Boolean value) {
                                      // The day count is read when the message is closed, not when
                                      // it is shown.
                                      String dayCountS = reports.dayCountT.currentTextField.getText().trim();
                                      reports.dateCheck = true;
                                      // A start longer than one character moves the end forward
                                      // from it; a one-character start falls to the backward
                                      // branch, which works the start out from the end.
                                      if (reports.startT.getText().trim().length() > 1 ) 
                                      {
                                          reports.AdjustForward(reports.startT, reports.endT, dayCountS, 1);
                                      }
                                      else if (reports.endT.getText().trim().length() > 1 ) 
                                      {
                                          reports.AdjustBackwards(reports.endT, reports.startT, reports.dayCountT, 1);
                                      }
                                  }
                                  };
      this.reports.displayMessage("INVALID RETURN DATE", "The return date must be after the suspension start date.", bcb);
      // The post stops here and is not retried after the dates are adjusted.
      return;
    }
    // From here on the post goes ahead, and no later step returns early.
    this.reports.setSisInc("ISS");
    
    String dayCountS = this.reports.dayCountT.currentTextField.getText().trim();
    
    this.reports.dateCheck = true;
    try {
      Master master = this.reports.master;
      // The calendar is built for the window's district, school and year and supplies the school
      // end date.
      SchoolCalendar schCalendar = new SchoolCalendar(Master.getConnection(), this.reports.schoolDistrictS.trim(), this.reports.schoolNumberS.trim(), this.reports.schoolYearS.trim());

      String returnDate = this.reports.endT.getText();
      int schoolEndYear = 0;
      int schoolEndMonth = 0;
      int schoolEndDay = 0;

      Date rDate = null;

      if (returnDate == null) { returnDate = ""; }
      // The literal text "null" is treated as empty too.
      if (returnDate.equals("null")) returnDate = "";

      if (!returnDate.equals("")) {
          try {
              // Expects MM/DD/YYYY; a shorter or non-numeric value leaves rDate null and skips the
              // adjustment.
              schoolEndMonth = Integer.parseInt(returnDate.substring(0, 2));
              schoolEndDay = Integer.parseInt(returnDate.substring(3, 5));
              schoolEndYear = Integer.parseInt(returnDate.substring(6, 10)); 
              // Deprecated constructor: year is taken as an offset from 1900 and month as
              // zero-based, so both are converted before the call.
              rDate = new Date(schoolEndYear - 1900, schoolEndMonth - 1, schoolEndDay);
          }catch (Exception e) {
              e.printStackTrace();
              rDate = null;
          }
      }
      
      if (rDate != null) {
          // End date is only pushed forward while it is on or before the school calendar end date.
          if ((rDate.before(schCalendar.getSchoolEndDate())) || (rDate.equals(schCalendar.getSchoolEndDate()))) {
              this.reports.AdjustForward(this.reports.startT, this.reports.endT, dayCountS, 1);
          }
      }
    } catch (Exception e) {
        e.printStackTrace();
    }
    this.reports.SaveIns = true;
    // The slot text uses the raw field text, not the stripped dayCheck, so "05" stays "05" in the
    // slot.
    String returnTableS = this.reports.dayCountT.currentTextField.getText().trim();
    if (this.reports.RecommendedExpulsion.isSelected())
    {
      // Prefixes stack as W then E, so a day count of 5 with both boxes gives "WE5da".
      returnTableS = "E" + returnTableS;
    }
    if (this.reports.WeaponType.isSelected())
    {
      returnTableS = "W" + returnTableS;
    }
    this.reports.row = this.reports.slotTable3.getSelectedRow();
    // Only slots 0-3 are valid; otherwise the next free insert slot is used and the counter
    // advanced.
    if ((this.reports.row > 3) || (this.reports.row < 0))
    {
      this.reports.row = this.reports.Insert3;
      this.reports.Insert3 += 1;
    }
    this.reports.slotTable4.setValueAt(returnTableS + "da", 0, 2);
    // Column 3 of the first return slot is cleared on every post.
    this.reports.slotTable4.setValueAt("", 0, 3);
    Object Value = this.reports.selection1.getSelectedValue();
    String ValueS = "";
    if (Value != null)
    {
      try
      {
        ValueS = Value.toString().trim();
      }
      catch (NullPointerException npe) {}
    }
    boolean HasCode = false;
    Vector codeTest = this.reports.getISSActCodesV();
    // The four action slots are scanned so an ISS code is added at most once.
    for (int ix = 0; ix < 4; ix++)
    {
      String test = this.reports.slotTable3.getValueAt(ix, 0).toString().trim();
      if (codeTest.contains(test)) HasCode = true;
    }
    if (!HasCode)
    {
      // Rows 0-2 shift down one to free row 0; whatever was in row 3 is overwritten.
      for (int ix2 = 2; ix2 >= 0; ix2--) {
        for (int iy = 0; iy < 3; iy++)
        {
          String TempValue = this.reports.slotTable3.getValueAt(ix2, iy).toString().trim();
          this.reports.slotTable3.setValueAt(TempValue, ix2 + 1, iy);
        }
      }
      String index = "";
      ValueS = StringUtil.scrub(ValueS, 2);
      if (ValueS.isEmpty()) {
        // With no list selection the first ISS code is used; an empty code list throws here.
        ValueS = StringUtil.scrub((String)codeTest.get(0));
      }
      // When the code is not an ISS code, row 0 columns 0 and 1 keep the values that were just
      // shifted down, but column 2 still gets the start date.
      if (codeTest.contains(ValueS))
      {
        // Example: a bus referral after 2011 looks its description up in "bus_admin_actions2011".
        index = this.reports.after2011() ? "admin_actions2011" : "admin_actions";
        index = this.reports.busQ.isSelected() ? "bus_" + index : index;
        this.reports.slotTable3.setValueAt(ValueS, 0, 0);
        this.reports.slotTable3.setValueAt(this.reports.getManDesc(index, ValueS), 0, 1);
      }
      this.reports.slotTable3.setValueAt(this.reports.startT.getText(), 0, 2);
    }
    this.reports.setPBSPoints();
    // The dialog is hidden, not disposed, so the same instance stays on the window.
    this.reports.insDial.setVisible(false);
    try
    {
      // Starting a thread twice throws, so later posts silently skip the start.
      this.reports.SDateThread.start();
    }
    catch (Exception exc) {}
  }
}
