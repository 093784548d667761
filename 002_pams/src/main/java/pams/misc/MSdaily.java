/*
 * Writes one record through dailyDB: the constructor binds each text field to a column name, and
 * updateMS fills the fields from a map of column names to values, then saves. School and district
 * come from Master on every call.
 */
package pams.misc;

import java.util.Iterator;
import java.util.Map;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import pams.Master;

public class MSdaily {

  /**
   * updateMS looks up fields through getDBKey by these column names, so each column it should fill
   * needs a relation here.
   */
  public MSdaily(Master mast) {
    master = mast;
    db = new dailyDB(mast);
    db.addRelation(recnumT, "recnum");
    db.addRelation(sidnoT, "sdsidno");
    db.addRelation(stateidT, "sdstateid");
    db.addRelation(lnameT, "sdlname");
    db.addRelation(fnameT, "sdfname");
    db.addRelation(mnameT, "sdmname");
    db.addRelation(ssnT, "sdssn");
    db.addRelation(dobT, "sddob");
    db.addRelation(spedT, "sdspeced");
    db.addRelation(incdateT, "sdincdate");
    db.addRelation(inclocT, "sdincloc");
    db.addRelation(byfnameT, "sdbyfname");
    db.addRelation(bylnameT, "sdbylname");
    db.addRelation(bytypeT, "sdbytype");
    db.addRelation(inctypeT, "sdinctype");
    db.addRelation(weaponT, "sdweapon");
    db.addRelation(incdescT, "sdincdesc");
    db.addRelation(disptypeT, "sddisptype");
    db.addRelation(dispdescT, "sddispdesc");
    db.addRelation(dispstartT, "sddispstart");
    db.addRelation(dispendT, "sddispend");
    db.addRelation(durationT, "sdduration");
    db.addRelation(schoolT, "sdschool");
    db.addRelation(districtT, "sddistrict");
    db.addRelation(credateT, "sdcredate");

  }

  public void updateMS(Map recMap) {
    JTextComponent tc = null;
    // An empty map returns before anything is set or saved.
    if (recMap.isEmpty()) {
      return;
    }

    db.setOrder(new String[] {"sdcredate", "sdsidno"});

    db.Clear();
    // These are set before the map loop, so an sdschool or sddistrict entry in the map overrides
    // the Master values.
    schoolT.setText(master.getSchool());
    districtT.setText(master.getDistrict());

    Iterator it = recMap.keySet().iterator();
    while (it.hasNext()) {
      String s = (String) it.next();
      // Keys for which inMetaData returns 0 are skipped; any other result leads to getDBKey.
      if (db.inMetaData(s) == 0) {

        continue;
      }

      tc = db.getDBKey(s);
      // A non-String value in the map throws ClassCastException here, before Save runs.
      tc.setText( (String) recMap.get(s));
    }

    try {
      // Save errors are printed to standard output and not rethrown, so updateMS returns normally
      // either way.
      db.Save();
    }
    catch (Exception ex) {
      System.out.println("Error Saving Daily Data: " + ex);
    }

  }

  private dailyDB db = null;
  private Master master = null;

  /**
   * The constructor argument sets the display width in columns, not a limit on text length.
   */
  public JTextField recnumT = new JTextField(3);
  public JTextField sidnoT = new JTextField(7);
  public JTextField stateidT = new JTextField(7);
  public JTextField lnameT = new JTextField(15);
  public JTextField fnameT = new JTextField(15);
  public JTextField mnameT = new JTextField(15);
  public JTextField ssnT = new JTextField(7);
  public JTextField dobT = new JTextField(7);
  public JTextField spedT = new JTextField(4);
  public JTextField incdateT = new JTextField(7);
  public JTextField inclocT = new JTextField(2);
  public JTextField byfnameT = new JTextField(15);
  public JTextField bylnameT = new JTextField(15);
  public JTextField bytypeT = new JTextField(2);
  public JTextField inctypeT = new JTextField(5);
  public JTextField weaponT = new JTextField(4);
  public JTextField incdescT = new JTextField(255);
  public JTextField disptypeT = new JTextField(4);
  public JTextField dispdescT = new JTextField(255);
  public JTextField dispstartT = new JTextField(7);
  public JTextField dispendT = new JTextField(7);
  public JTextField durationT = new JTextField(5);
  public JTextField schoolT = new JTextField(6);
  public JTextField districtT = new JTextField(6);
  public JTextField credateT = new JTextField(7);

}
