package pams.stumaster;

import PamsCoreLib.locale.Passport;
import java.awt.Component;
import java.awt.ContainerOrderFocusTraversalPolicy;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.manualReader;

public class stAddressVerification extends JDialog {

    private String schoolNumberS = "700";
    private String schoolDistrictS = "900";
    private String District;
    private Vector ethnicCodeIndex;
    private JComboBox[] jComboState;
    private DataLink dlink = null;
    private Passport passport = null;

    private String get_school(String Year, String District, String School) {
        String Name = "";
        // quotes in the values are doubled so they stay inside the SQL literals
        String sql = "select spname from sponsor where spyear ='" + String.valueOf(Year).replace("'", "''") + "'"
                + " and spdistrict ='" + String.valueOf(District).replace("'", "''") + "'" +
                " and spschool ='" + String.valueOf(School).replace("'", "''") + "' limit 1";
        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            if (rs.first()) {
                String value = String.valueOf(rs.getString("spname")).trim();
                if ( value.equals("null") ) {
                    value = "";
                }
                Name = value;                
            }
        } catch (SQLException sqle) {
            System.out.println("error at pams.stumaster.stStuShortInfo.get_school");
            sqle.printStackTrace();
        }
        return Name;
    }

    private String get_race(String Race) {
		String ethnicValue = "";
        // Only the first code character is used for display; any further codes in the string are
        // ignored here.
        Vector ethnicCodes = splitEthnicCodes(Race);
		if (ethnicCodes.size() > 0) {
			ethnicValue = getEthnicValueFromCode(ethnicCodes.elementAt(0).toString());
			if (ethnicValue.length() > 12) {
				// Keeps only the first 11 characters of a longer label, so a 13-character value
				// shows as 11; values of exactly 12 characters are left whole.
				ethnicValue = ethnicValue.substring(0, 11);
			}
		}
		return ethnicValue;
    }

	private Vector splitEthnicCodes(String concatenatedEthnicCodes) {
		Vector ethnicCodes = new Vector();
		for (int i = 0; i < concatenatedEthnicCodes.length(); i++) {
			ethnicCodes.add(Character.toString(concatenatedEthnicCodes.charAt(i)));
		}
		return ethnicCodes;
	}

	private String getEthnicValueFromCode(String ethnicCode) {
		String ethnicValueFromCode = "";
		// An index entry shorter than two characters fails on charAt or substring, and an empty
		// Race string leaves the result empty without touching the index.
		for (int i = 0; i < ethnicCodeIndex.size(); i++) {
			String fullEthnicCode = ethnicCodeIndex.elementAt(i).toString();
			// Entries are matched on their first character only, and the label is taken from index
			// 2 on, so each index entry is expected to look like a code, one separator character,
			// then the text.
			if ( Character.toString (fullEthnicCode.charAt( 0 )).equals(ethnicCode)) {
				// The loop does not stop at a match, so if two entries share a first character the
				// later one wins.
				ethnicValueFromCode =  fullEthnicCode.substring(2);
			}
		}
		return ethnicValueFromCode;
	}

	private boolean useNewEthnicCodes(String year) {
		// Years are compared as integers parsed from the strings, so "0910" counts as 910; a year
		// string with non-digit characters throws NumberFormatException.
		if ( (Integer.parseInt(year) >= Integer.parseInt("0910")) && ( Integer.parseInt(year) < Integer.parseInt("7980")) ) {
			return true;
		} else {
			return false;
		}
	}

    private Vector get_stu_perm(String Year, String District, String Sidno) {
        Vector returnV = new Vector();
        // Six slots, one per permission column in the query below, in the same order; they stay
        // "false" when no row matches or the query fails.
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        String sql = "select saperm_photo_vt,saperm_test_eva,saperm_lv_w,sanon_invasive_r, saperm_acces_in,sasecparperm" +
                " from stuadd where sayear ='" + String.valueOf(Year).replace("'", "''") + "'"
                + " and sadistrict ='" + String.valueOf(District).replace("'", "''") + "'"
                + " and sasidno ='" + String.valueOf(Sidno).replace("'", "''") + "'";
        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            if (rs.first()) {
                // String.valueOf turns a SQL NULL into the text "null", which is why each value is
                // checked against that word right after.
                String video = String.valueOf(rs.getString("saperm_photo_vt")).trim();
                if ( video.equals("null") ) {
                    video = "";
                }
                String eval = String.valueOf(rs.getString("saperm_test_eva")).trim();
                if ( eval.equals("null") ) {
                    eval = "";
                }
                String leave = String.valueOf(rs.getString("saperm_lv_w")).trim();
                if ( leave.equals("null") ) {
                    leave = "";
                }
                String invasive = String.valueOf(rs.getString("sanon_invasive_r")).trim();
                if ( invasive.equals("null") ) {
                    invasive = "";
                }
                String internet = String.valueOf(rs.getString("saperm_acces_in")).trim();
                if ( internet.equals("null") ) {
                    internet = "";
                }
                String parnet = String.valueOf(rs.getString("sasecparperm")).trim();
                if ( parnet.equals("null") ) {
                    parnet = "";
                }
                // Only an exact "Y" after trimming grants a permission; any other value, including
                // lowercase, leaves it false.
                if (video.equals("Y") ) {
                    returnV.setElementAt("true", 0);
                } else {
                    returnV.setElementAt("false", 0);
                }
                if (eval.equals("Y") ) {
                    returnV.setElementAt("true", 1);
                } else {
                    returnV.setElementAt("false", 1);
                }
                if (leave.equals("Y") ) {
                    returnV.setElementAt("true", 2);
                } else {
                    returnV.setElementAt("false", 2);
                }
                if (invasive.equals("Y") ) {
                    returnV.setElementAt("true", 3);
                } else {
                    returnV.setElementAt("false", 3);
                }
                if (internet.equals("Y") ) {
                    returnV.setElementAt("true", 4);
                } else {
                    returnV.setElementAt("false", 4);
                }
                if (parnet.equals("Y") ) {
                    returnV.setElementAt("true", 5);
                } else {
                    returnV.setElementAt("false", 5);
                }
            }
        } catch (SQLException sqle) {
            System.out.println("error at pams.stumaster.stAddressVerification.get_stu_perm()");
            sqle.printStackTrace();
        }
        return returnV;
    }

    private JComboBox getComboSchools(String testyear) {
        JComboBox tempBox = new JComboBox();
        try {
            // "700" acts as the marker for no fixed school; any other value limits the box to that
            // one school.
            if (!schoolNumberS.equals("700")) {
                tempBox.addItem(schoolNumberS);
            } else {
                String sql = "select distinct spschool from sponsor " +
                        "where spdistrict = '" + String.valueOf(schoolDistrictS).replace("'", "''") + "' " +
                        "and spyear = '" + String.valueOf(testyear).replace("'", "''") + "' " +
                        "order by spschool";
                // When the district is also the "900" marker, the schools are listed for the
                // District field instead of schoolDistrictS.
                if (schoolDistrictS.equals("900")) {
                    sql = "select distinct spschool from sponsor " +
                            "where spdistrict = '" + String.valueOf(District).replace("'", "''") + "' " +
                            "and spyear = '" + String.valueOf(testyear).replace("'", "''") + "' " +
                            "order by spschool";
                }

                ResultSet numRs = dlink.executeQuery(sql, false);
                while (numRs.next()) {
                    String tempschnum = numRs.getString("spschool");
                    // A null school or district number is added as an empty entry rather than
                    // skipped.
                    if (tempschnum == null) {
                        tempschnum = "";
                    }
                    tempschnum = tempschnum.trim();
                    tempBox.addItem(tempschnum);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempBox;
    }

    private JComboBox getComboDistricts(String testyear) {
        JComboBox tempBox = new JComboBox();
        try {
            // "900" acts as the marker for no fixed district; otherwise only that district is
            // offered.
            if (!schoolDistrictS.equals("900")) {
                tempBox.addItem(schoolDistrictS);
            } else {
                String sql = "select distinct spdistrict from sponsor " +
                        "where spyear = '" + String.valueOf(testyear).replace("'", "''") + "' " +
                        "order by spdistrict";
                ResultSet numRs = dlink.executeQuery(sql, false);
                while (numRs.next()) {
                    String tempdisnum = numRs.getString("spdistrict");
                    if (tempdisnum == null) {
                        tempdisnum = "";
                    }
                    tempdisnum = tempdisnum.trim();
                    tempBox.addItem(tempdisnum);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempBox;
    }

    private Vector get_jcomm_perms(String sidno) {
        // Thirty slots laid out as three persons (father, mother, guardian) times two contact
        // types (home, cell) times five message types (tardy, attendance, discipline, grades,
        // events); for example mother, cell, grades lands at 10 + 5 + 3 = 18.
        Vector returnV = new Vector();
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        returnV.addElement("false");
        String sql = "select cpcontactpersion,cpcontacttype,cpmessagetype,cpvalue from stuContactPerms where cpsidno ='"
                + String.valueOf(sidno).replace("'", "''") + "'";
        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            // rs.first() only tests for an empty result; beforeFirst rewinds so the while loop
            // also visits the first row.
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    String person = String.valueOf(rs.getString("cpcontactpersion")).trim();
                    if ( person.equals("null") ) {
                        person = "";
                    }
                    String contactType = String.valueOf(rs.getString("cpcontacttype")).trim();
                    if ( contactType.equals("null") ) {
                        contactType = "";
                    }
                    String messageType = String.valueOf(rs.getString("cpmessagetype")).trim();
                    if ( messageType.equals("null") ) {
                        messageType = "";
                    }
                    String value = String.valueOf(rs.getString("cpvalue")).trim();
                    if ( value.equals("null") ) {
                        value = "";
                    }
                    // A stored "t" is read as "true", so both spellings grant the permission.
                    if (value.equals("t")) {
                        value = "true";
                    }
                    // Rows are matched by comparing the stored text with the localized label
                    // strings, so the stored values must equal those labels in the current locale
                    // or the row is skipped.
                    if (person.equals(passport.getString("stAddressVerification.FATHERLabel"))) {
                        if (contactType.equals(passport.getString("stAddressVerification.HOMELabel"))) {
                            // Flags are only ever set to true here, so a later false row for the
                            // same slot does not clear an earlier true one.
                            if (messageType.equals(passport.getString("stAddressVerification.TARDYLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 0);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.ATNDLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 1);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.DISCLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 2);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.GRDSLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 3);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.EVNTLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 4);
                            }
                        }
                        if (contactType.equals(passport.getString("stAddressVerification.CELLLabel"))) {
                            if (messageType.equals(passport.getString("stAddressVerification.TARDYLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 5);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.ATNDLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 6);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.DISCLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 7);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.GRDSLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 8);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.EVNTLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 9);
                            }
                        }
                    }
                    if ((person.equals(passport.getString("stAddressVerification.MOTHERLabel")))) {
                        if ((contactType.equals(passport.getString("stAddressVerification.HOMELabel")))) {
                            if ((messageType.equals(passport.getString("stAddressVerification.TARDYLabel"))) && (value.equals("true"))) {
                                returnV.setElementAt("true", 10);
                            }
                            if ((messageType.equals(passport.getString("stAddressVerification.ATNDLabel"))) && (value.equals("true"))) {
                                returnV.setElementAt("true", 11);
                            }
                            if ((messageType.equals(passport.getString("stAddressVerification.DISCLabel"))) && (value.equals("true"))) {
                                returnV.setElementAt("true", 12);                            }
                            if ((messageType.equals(passport.getString("stAddressVerification.GRDSLabel"))) && (value.equals("true"))) {
                                returnV.setElementAt("true", 13);
                            }
                            if ((messageType.equals(passport.getString("stAddressVerification.EVNTLabel"))) && (value.equals("true"))) {
                                returnV.setElementAt("true", 14);
                            }
                        }
                        if ((contactType.equals(passport.getString("stAddressVerification.CELLLabel")))) {
                            if ((messageType.equals(passport.getString("stAddressVerification.TARDYLabel"))) && (value.equals("true"))) {
                                returnV.setElementAt("true", 15);
                            }
                            if ((messageType.equals(passport.getString("stAddressVerification.ATNDLabel"))) && (value.equals("true"))) {
                                returnV.setElementAt("true", 16);
                            }
                            if ((messageType.equals(passport.getString("stAddressVerification.DISCLabel"))) && (value.equals("true"))) {
                                returnV.setElementAt("true", 17);
                            }
                            if ((messageType.equals(passport.getString("stAddressVerification.GRDSLabel"))) && (value.equals("true"))) {
                                returnV.setElementAt("true", 18);
                            }
                            if ((messageType.equals(passport.getString("stAddressVerification.EVNTLabel"))) && (value.equals("true"))) {
                                returnV.setElementAt("true", 19);
                            }
                        }
                    }
                    if (person.equals(passport.getString("stAddressVerification.GUARDIANLabel"))) {
                        if (contactType.equals(passport.getString("stAddressVerification.HOMELabel"))) {
                            if (messageType.equals(passport.getString("stAddressVerification.TARDYLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 20);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.ATNDLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 21);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.DISCLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 22);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.GRDSLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 23);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.EVNTLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 24);
                            }
                        }
                        if (contactType.equals(passport.getString("stAddressVerification.CELLLabel"))) {
                            if (messageType.equals(passport.getString("stAddressVerification.TARDYLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 25);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.ATNDLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 26);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.DISCLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 27);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.GRDSLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 28);
                            }
                            if (messageType.equals(passport.getString("stAddressVerification.EVNTLabel")) && value.equals("true")) {
                                returnV.setElementAt("true", 29);
                            }
                        }
                    }
                }
            }
        } catch (SQLException sqle) {
            System.out.println("error at pams.stumaster.stStuShortInfo.get_jcomm_perms()");
            sqle.printStackTrace();
        }
        return returnV;
    }

    private void initialize_state_combos() {
        String state = "";
        manualReader boxLoader = new manualReader();
        Vector stateV = boxLoader.getVector("states");
        for (int i = 0; i < stateV.size(); i++) {
            state = String.valueOf(stateV.elementAt(i));
            // State entries are cut to their first two characters, so the boxes hold codes of
            // length two at most.
            if ( state.length() > 2 ) {
                state =  state.substring(0,2);
            }
            // The check runs after the cut, so a null entry arrives here as the text "nu" and is
            // still added; only an entry exactly equal to "null" in its first two characters
            // before cutting would be the text "null".
            if ( ! state.equals("null") ) {
                // The same state list goes into all six combo boxes, so jComboState must hold six
                // created boxes before this runs.
                jComboState[0].addItem(state);
                jComboState[1].addItem(state);
                jComboState[2].addItem(state);
                jComboState[3].addItem(state);
                jComboState[4].addItem(state);
                jComboState[5].addItem(state);
            }
        }
    }

    private String get_version() {
        String version = "stAddressVerification v.10.09.12 QRS";
        return version;
    }

    public String formatDate(Date checkDate) {
        String blank = "";
        if (checkDate == null) {
            return blank;
        }
        SimpleDateFormat newformat = new SimpleDateFormat("MM/dd/yyyy");
        String formattedDate = newformat.format(checkDate);
        return formattedDate;
    }

    public String formatDate(String checkDate) {
        String blank = "";
        if (checkDate == null) {
            return blank;
        }
        if (checkDate.equals("")) {
            return blank;
        }
        // Expects a year-first form such as "2009-03-15", giving "03/15/2009"; a non-empty string
        // shorter than 10 characters throws StringIndexOutOfBoundsException.
        String year = checkDate.substring(0, 4);
        String month = checkDate.substring(5, 7);
        String day = checkDate.substring(8, 10);
        checkDate = month + "/" + day + "/" + year;
        return checkDate;
    }

    public void showDate(JTextField datetxt) {
        String curDateStr = datetxt.getText();
        // Six digits in month, day, year order, such as "031509", become "09-03-15" before
        // parsing.
        if (curDateStr.length() == 6) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = year + "-" + month + "-" + day;
        }
        // Eight digits such as "03152009" become "2009-03-15".
        if (curDateStr.length() == 8) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = year + "-" + month + "-" + day;
        }
        // getText can return null for some text components, so the trim is guarded.
        if ( curDateStr != null ) {
            curDateStr = curDateStr.trim();
        }
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if ( newDateStr == null ) {
            newDateStr = "";
        }
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
        // Expects the made date in year/month/day form with slashes; fewer than three tokens throw
        // NoSuchElementException.
        StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
        String year = datefix.nextToken();
        String month = datefix.nextToken();
        String day = datefix.nextToken();
        // The field is always rewritten in month/day/year order.
        String dates = month + "/" + day + "/" + year;
        finDateStr = dates;
        // The check is hard-wired off, so the branch below never runs and the text is set
        // unchecked.
        boolean dateCheck = false;
        if (dateCheck) {
            int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
            int setDay = Integer.parseInt(finDateStr.substring(3, 5));
            int setYear = Integer.parseInt(finDateStr.substring(6, 10));
            Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
            today.get(Calendar.DAY_OF_WEEK);
            datetxt.setText(finDateStr);
        } else {
            datetxt.setText(finDateStr);
        }
    }

    /**
     * Focus moves in container order but only stops on text fields and buttons, skipping combo
     * boxes and other components.
     */
    class MyFocusTraversalPolicy extends ContainerOrderFocusTraversalPolicy {

        @Override
        protected boolean accept(Component aComp) {
            // The extra test runs first so the base rules for visibility, enabled state and
            // focusability still apply to fields and buttons.
            if (!(aComp instanceof JTextField || aComp instanceof JButton)) {
                return false;
            }
            return super.accept(aComp);
        }
    }
}
