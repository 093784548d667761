/*
 * Creates the health letter table on demand. IF NOT EXISTS leaves a table that is already present,
 * and its rows, as they are, including whatever columns it already has.
 */
package PamsCoreLib.misc;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Creates the health letters table (healletter) when the database does not have it yet: one row
 * per letter, keyed by year, district, school, student, date (hedate, "yyyy-MM-dd HH:mm:ss" text)
 * and letter type, with the columns the letter screens fill in.
 */
public class miscCreateHealthLetterDbase {

  public miscCreateHealthLetterDbase() {
  }

  /**
   * Runs one statement through PCLDataLink on the given connection, and a failure reaches the
   * caller as SQLException. recnum is a serial key the database numbers itself. hedate is text of
   * 19 characters, the length of "yyyy-MM-dd HH:mm:ss", so such values sort in date order as text.
   */
  public void createHealthLetterDBase(Connection con) throws SQLException {
    new PCLDataLink(con).execute("CREATE TABLE IF NOT EXISTS healletter ("
        + "recnum serial PRIMARY KEY, heyear varchar(4), hedistrict varchar(6), heschool varchar(6), "
        + "hesidno varchar(20), hedate varchar(19), helettertype varchar(10), heschoolname varchar, "
        + "helname varchar, hefname varchar, heteacher varchar, henurse varchar, hescreendate date, "
        + "heschcontactphone varchar, heschcontactphoneext varchar, heevallocationname varchar, "
        + "heevallocationaddr varchar, heevallocationcity varchar, hemedicalcard varchar, "
        + "hedoctorevalhear varchar, hephysiciancare varchar, hephysicianappt varchar, hephysician varchar, "
        + "hephysicianapptname varchar, hephysicianapptdate date, heaudiologistappt varchar, "
        + "hescreeningsite varchar, heparentphone varchar, heparentstreet varchar, heparentcity varchar, "
        + "heparentstate varchar, heparentzip varchar, heparentfname varchar, heparentlname varchar, "
        + "hephysicianphone varchar, hehospitalname varchar, hehospitalphone varchar, hedx text, "
        + "heeffectivedate date, henextreviewdate date, heemgcontact1 varchar, heemgcontact2 varchar, "
        + "heemgphone1 varchar, heemgphone2 varchar, hespecemgsee1 text, hespecemgsee2 text, "
        + "hespecemgsee3 text, hespecemgsee4 text, hespecemgdo1 text, hespecemgdo2 text, hespecemgdo3 text, "
        + "hespecemgdo4 text)");
  }
}
