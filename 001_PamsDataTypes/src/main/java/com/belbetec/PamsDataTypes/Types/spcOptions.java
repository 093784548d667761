/*
 * Answers per-school configuration questions from a PamsData table whose rows carry woschool,
 * woparameter and wovalue columns. Every public accessor passes its own option key to getValue,
 * then converts the resulting string to a boolean, returns it scrubbed, or applies a default. The
 * table is set once through setPamsData and shared by all calls. Each getValue call rewinds its
 * cursor with beforeFirst before scanning, so results do not depend on earlier calls. A failed
 * lookup is caught in the accessor, printed, and answered with that accessor's preset default.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;

public class spcOptions implements Serializable {

    /**
     * This is the single option table read by getValue. Until setPamsData is called, lookups run
     * against the empty instance created here.
     */
    private PamsData _OPTIONS = new PamsData();

    public spcOptions() {

    }

    /**
     * Replaces the option table by reference; later lookups read whatever rows the passed object
     * holds.
     */
    public void setPamsData(PamsData options) {
        _OPTIONS = options;
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case. When the option is
     * absent, getValue returns "" and the result is false. The preset true survives only when
     * getValue throws.
     */
    public boolean allowTeacherEmail(String school) {
        boolean allow = true;
        try {
            allow = Boolean.parseBoolean(getValue(school, "allowTeacherEmail"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allow;
    }

    public boolean allowStuBusAddr(String school) {
        boolean allow = true;
        try {
            allow = Boolean.parseBoolean(getValue(school, "allowStuBusAddr"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allow;
    }

    public boolean allowStuBus(String school) {
        boolean allow = true;
        try {
            allow = Boolean.parseBoolean(getValue(school, "allowStuBus"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allow;
    }

    /**
     * Returns the raw option string. It is "" when the key is absent; "firstDay" comes back only
     * if the lookup throws.
     */
    public String displayGrades(String school) {
        String value = "firstDay";
        try {
            value = getValue(school, "displayGrades");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public boolean displayFeeMessage(String school) {
        boolean allow = true;
        try {
            allow = Boolean.parseBoolean(getValue(school, "displayFeeMessage"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allow;
    }

    public boolean displayLesson(String school) {
        boolean allow = true;
        try {
            allow = Boolean.parseBoolean(getValue(school, "displayLesson"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allow;
    }

    public boolean displayDisc(String school) {
        boolean allow = true;
        try {
            allow = Boolean.parseBoolean(getValue(school, "displayDisc"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allow;
    }

    public boolean displayDiscAllYears(String school) {
        boolean allow = false;
        try {
            allow = Boolean.parseBoolean(getValue(school, "displayDiscAllYears"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allow;
    }

    /**
     * This reads the "parentContact" key, not one named after the method. The parent and student
     * accessors below it likewise map to their own key names, so changing a key string changes
     * which row is read.
     */
    public boolean allowParentUpdate(String school) {
        boolean allow = false;
        try {
            allow = Boolean.parseBoolean(getValue(school, "parentContact"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allow;
    }

    public boolean allowParentAddress(String school) {
        boolean allow = false;
        try {
            allow = Boolean.parseBoolean(getValue(school, "parentAddress"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allow;
    }

    public boolean allowParentEmail(String school) {
        boolean allow = false;
        try {
            allow = Boolean.parseBoolean(getValue(school, "parentEmail"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allow;
    }

    public boolean allowParentPhone(String school) {
        boolean allow = false;
        try {
            allow = Boolean.parseBoolean(getValue(school, "parentPhone"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allow;
    }

    public boolean allowParentPhoneOptout(String school) {
        boolean allow = false;
        try {
            allow = Boolean.parseBoolean(getValue(school, "parentPhoneOptout"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allow;
    }

    public boolean allowStuUpdate(String school) {
        boolean allow = false;
        try {
            allow = Boolean.parseBoolean(getValue(school, "studentContact"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allow;
    }

    public boolean allowStuAddress(String school) {
        boolean allow = false;
        try {
            allow = Boolean.parseBoolean(getValue(school, "studentAddress"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allow;
    }

    public boolean allowStuPhone(String school) {
        boolean allow = false;
        try {
            allow = Boolean.parseBoolean(getValue(school, "studentPhone"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allow;
    }

    public boolean allowStudentEmail(String school) {
        boolean allow = false;
        try {
            allow = Boolean.parseBoolean(getValue(school, "studentEmail"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allow;
    }

    public boolean allowStuEthnic(String school) {
        boolean allow = false;
        try {
            allow = Boolean.parseBoolean(getValue(school, "studentEthnic"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allow;
    }

    public boolean allowStuLogin(String school) {
        boolean allow = false;
        try {
            allow = Boolean.parseBoolean(getValue(school, "studentLogin"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allow;
    }

    public boolean useStudentAD(String school) {
        boolean allow = false;
        try {
            allow = Boolean.parseBoolean(getValue(school, "useStudentAD"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allow;
    }

    /**
     * The string accessors scrub the stored value and return "" when no row matches.
     */
    public String getStuDomain(String school) {
        String domain = "";
        try {
            domain = StringUtil.scrub(getValue(school, "studentDomain"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return domain;
    }

    public String getStuHost(String school) {
        String host = "";
        try {
            host = StringUtil.scrub(getValue(school, "studentHost"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return host;
    }

    public String getStuDN(String school) {
        String dn = "";
        try {
            dn = StringUtil.scrub(getValue(school, "studentDN"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dn;
    }

    public boolean allowStaffLogin(String school) {
        boolean allow = false;
        try {
            allow = Boolean.parseBoolean(getValue(school, "staffLogin"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allow;
    }

    /**
     * An absent or blank staffProfiles value is replaced by the built-in comma-separated profile
     * list. The same replacement happens when the lookup fails, because the emptiness check runs
     * after the catch.
     */
    public String getStaffProfiles(String school) {
        String allowedProfiles = "";
        try {
            allowedProfiles = StringUtil.scrub(getValue(school, "staffProfiles"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (allowedProfiles.isEmpty())
            allowedProfiles = "AD,PR,AP,D1,D4,CO,SI,S6,S7,P1,P2,S0,S1,S2,S4,S5,S6";
        return allowedProfiles;
    }

    public boolean getPrincipalViewAll(String school) {
        boolean viewAll = false;
        try {
            viewAll = Boolean.parseBoolean(getValue(school, "principalViewAll"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewAll;
    }

    /**
     * A stack trace is printed only for failures whose message does not mention atndSkipCodes;
     * either way the result is "".
     */
    public String getAtndSkipCodes(String school) {
        String skipCodes = "";
        try {
            skipCodes = StringUtil.scrub(getValue(school, "atndSkipCodes"));
        } catch (Exception e) {
            if (!e.getMessage().contains("atndSkipCodes"))
                e.printStackTrace();
        }
        return skipCodes;
    }

    public boolean allowDistrictCompare(String school) {
        boolean allow = true;
        try {
            allow = Boolean.parseBoolean(getValue(school, "allowDistrictCompare"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allow;
    }


    /**
     * Returns the parsed hideBrowse value directly, so true means the browse option is hidden. An
     * absent option gives false.
     */
    public boolean hideBrowse(String school) {
        boolean show = true;
        try {
            show = Boolean.parseBoolean(getValue(school, "hideBrowse"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return show;
    }


    public boolean showCurrYearGradesOnTrans(String school) {
        boolean show = false;
        try {
            show = Boolean.parseBoolean(getValue(school, "showCurrYearGradesOnTrans"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return show;
    }


    /**
     * Unlike the plain parseBoolean accessors, this one checks for "" first. A missing option
     * keeps the true default, while any present value other than "true" gives false.
     * showPrevGraduates, showStudentBirthDate, forceUpdate, showTransGPA and showHomeroom follow
     * the same pattern.
     */
    public boolean showJCallMessages(String school) {
        boolean show = true;
        try {
            String tmp = "";
            tmp = getValue(school, "showJCallMessages");
            if (tmp.equals(""))
                show = true;
            else
                show = Boolean.parseBoolean(tmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return show;
    }


    public boolean showPrevGraduates(String school) {
        boolean show = true;
        try {
            String tmp = "";
            tmp = getValue(school, "showPrevGraduates");
            if (tmp.equals(""))
                show = true;
            else
                show = Boolean.parseBoolean(tmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return show;
    }


    public boolean showStudentBirthDate(String school) {
        boolean show = true;
        try {
            String tmp = "";
            tmp = getValue(school, "showStudentBirthDate");
            if (tmp.equals(""))
                show = true;
            else
                show = Boolean.parseBoolean(tmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return show;
    }


    public boolean forceUpdate(String school) {
        boolean show = true;
        try {
            String tmp = "";
            tmp = getValue(school, "forceUpdate");
            if (tmp.equals(""))
                show = true;
            else
                show = Boolean.parseBoolean(tmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return show;
    }

    public boolean showLongCourseName(String school) {
        boolean show = false;
        try {
            show = Boolean.parseBoolean(getValue(school, "showLongCourseName"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return show;
    }


    public boolean displayAllHomeworkLessons(String school) {
        boolean show = false;
        try {
            show = Boolean.parseBoolean(getValue(school, "displayAllHomeworkLessons"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return show;
    }


    public boolean showTransGPA(String school) {
        boolean show = true;
        try {
            String tmp = "";
            tmp = getValue(school, "showTransGPA");
            if (tmp.equals(""))
                show = true;
            else
                show = Boolean.parseBoolean(tmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return show;
    }


    public boolean showHomeroom(String school) {
        boolean show = true;
        try {
            String tmp = "";
            tmp = getValue(school, "showHomeroom");
            if (tmp.equals(""))
                show = true;
            else
                show = Boolean.parseBoolean(tmp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return show;
    }


    // Looks up the option for the given school; falls back to a row for school "700" or a blank school.
    public String getValue(String school, String parameter) throws Exception {
        // Stays "" when nothing matches. Callers treat "" as the option being absent.
        String value = "";

        try {
            // Rewinds the shared cursor so the scan always starts from the first row, wherever a
            // previous lookup stopped.
            _OPTIONS.beforeFirst();
            while (_OPTIONS.next()) {
                // The first pass needs both the school and the parameter to match after scrubbing
                // each side. The first matching row in table order wins.
                if (StringUtil.scrub(school).equals(StringUtil.scrub(_OPTIONS.getString("woschool")))) {
                    if (StringUtil.scrub(parameter).equals(StringUtil.scrub(_OPTIONS.getString("woparameter")))) {
                        value = StringUtil.scrub(_OPTIONS.getString("wovalue"));
                        break;
                    }
                }
            }
            // The fallback runs when the school row is missing or its value is blank. For example,
            // with rows (012, staffLogin, "") and (700, staffLogin, "true"), a lookup for school
            // 012 finds "" first and then returns "true".
            if (value.isEmpty()) {
                _OPTIONS.beforeFirst();
                while (_OPTIONS.next()) {
                    // Rows for school "700" and rows with a blank school are treated alike in this
                    // pass. Whichever comes first in the table supplies the value.
                    if (StringUtil.scrub(_OPTIONS.getString("woschool")).equals("700") ||
                            StringUtil.scrub(_OPTIONS.getString("woschool")).equals("")) {
                        if (StringUtil.scrub(parameter).equals(StringUtil.scrub(_OPTIONS.getString("woparameter")))) {
                            value = StringUtil.scrub(_OPTIONS.getString("wovalue"));
                            break;
                        }
                    }
                }
            }
            // The cursor is left on the matched row, or past the last row, until the next lookup
            // rewinds it.
            return value;
        } catch (Exception e) {
            // Rethrows with only the message, so the original exception type and stack trace are
            // not kept. getAtndSkipCodes tests this message text.
            throw new Exception(e.getMessage());
        }

    }


}
