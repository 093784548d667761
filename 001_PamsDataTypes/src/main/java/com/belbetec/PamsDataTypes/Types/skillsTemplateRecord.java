/*
 * Holds one row of a skills template as plain mutable fields and hands it to callers in three
 * forms: JavaBean-style getters and setters, a positional Vector from recordAsVector, and a
 * console dump from printValues. isEmpty builds on recordAsVector, so the two must stay in step. A
 * field left out of the Vector, such as team or the create/change audit fields, never affects
 * emptiness. Only recnum is passed through StringUtil.scrub on the way in and out; every other
 * value is stored and returned exactly as given.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;
import java.util.Vector;

public class skillsTemplateRecord implements Serializable {

    /**
     * Every String field starts as "" and every flag as false, so a new record has no null values.
     * The fields are package-private, so code in the same package can set them directly, bypassing
     * the recnum scrub in setRecnum.
     */
    String recnum = "";
    String district = "";
    String school = "";
    String year = "";
    String sectionType = "";
    String gridx = "";
    String gridy = "";
    String description = "";
    String descriptionCB = "";
    boolean includeGP1 = false;
    boolean includeGP2 = false;
    boolean includeGP3 = false;
    boolean includeGP4 = false;
    boolean includeGP5 = false;
    boolean includeGP6 = false;
    String grade = "";
    String createBy = "";
    String createVersion = "";
    String createDate = "";
    String changeBy = "";
    String changeVersion = "";
    String changeDate = "";
    String shade = "";
    String team = "";
    boolean includeFinal = false;
    boolean bold = false;
    boolean center = false;


    /**
     * Returns 20 values whose meaning comes only from their position: recnum is at 0, year at 1,
     * district at 2, school at 3, the six includeGP flags at 9 to 14, grade at 15 and center at
     * 19. Inserting or reordering an entry shifts every later index.
     */
    public Vector recordAsVector() {
        Vector record = new Vector();
        record.add(recnum);
        // Year sits ahead of district and school here, unlike the field declaration order, so
        // index 1 is year rather than district.
        record.add(year);
        record.add(district);
        record.add(school);
        record.add(sectionType);
        record.add(gridx);
        record.add(gridy);
        record.add(description);
        record.add(descriptionCB);
        // The boolean flags are autoboxed to Boolean, which is what lets isEmpty tell them apart
        // from the String entries.
        record.add(includeGP1);
        record.add(includeGP2);
        record.add(includeGP3);
        record.add(includeGP4);
        record.add(includeGP5);
        record.add(includeGP6);
        record.add(grade);
        record.add(shade);
        record.add(includeFinal);
        record.add(bold);
        record.add(center);
        return record;
    }


    /**
     * Writes all 27 fields to standard output in declaration order, including the audit fields and
     * team that recordAsVector leaves out.
     */
    public void printValues() {
        System.out.println("recnum: " + recnum);
        System.out.println("district: " + district);
        System.out.println("school: " + school);
        System.out.println("year: " + year);
        System.out.println("sectionType: " + sectionType);
        System.out.println("gridx: " + gridx);
        System.out.println("gridy: " + gridy);
        System.out.println("description: " + description);
        System.out.println("descriptionCB: " + descriptionCB);
        System.out.println("includeGP1: " + includeGP1);
        System.out.println("includeGP2: " + includeGP2);
        System.out.println("includeGP3: " + includeGP3);
        System.out.println("includeGP4: " + includeGP4);
        System.out.println("includeGP5: " + includeGP5);
        System.out.println("includeGP6: " + includeGP6);
        System.out.println("grade: " + grade);
        System.out.println("createBy: " + createBy);
        System.out.println("createVersion: " + createVersion);
        System.out.println("createDate: " + createDate);
        System.out.println("changeBy: " + changeBy);
        System.out.println("changeVersion: " + changeVersion);
        System.out.println("changeDate: " + changeDate);
        System.out.println("shade: " + shade);
        System.out.println("team: " + team);
        System.out.println("includeFinal: " + includeFinal);
        System.out.println("bold: " + bold);
        System.out.println("center: " + center);
    }


    public String getChangeBy() {
        return changeBy;
    }


    public void setChangeBy(String changeBy) {
        this.changeBy = changeBy;
    }


    public String getChangeDate() {
        return changeDate;
    }


    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }


    public String getChangeVersion() {
        return changeVersion;
    }


    public void setChangeVersion(String changeVersion) {
        this.changeVersion = changeVersion;
    }


    public String getCreateBy() {
        return createBy;
    }


    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }


    public String getCreateDate() {
        return createDate;
    }


    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }


    public String getCreateVersion() {
        return createVersion;
    }


    public void setCreateVersion(String createVersion) {
        this.createVersion = createVersion;
    }


    public String getDescription() {
        return description;
    }


    public void setDescription(String description) {
        this.description = description;
    }


    public String getDescriptionCB() {
        return descriptionCB;
    }


    public void setDescriptionCB(String descriptionCB) {
        this.descriptionCB = descriptionCB;
    }


    public String getDistrict() {
        return district;
    }


    public void setDistrict(String district) {
        this.district = district;
    }


    public String getGrade() {
        return grade;
    }


    public void setGrade(String grade) {
        this.grade = grade;
    }


    public String getGridx() {
        return gridx;
    }


    public void setGridx(String gridx) {
        this.gridx = gridx;
    }


    public String getGridy() {
        return gridy;
    }


    public void setGridy(String gridy) {
        this.gridy = gridy;
    }


    public boolean isIncludeGP1() {
        return includeGP1;
    }


    public void setIncludeGP1(boolean includeGP1) {
        this.includeGP1 = includeGP1;
    }


    public boolean isIncludeGP2() {
        return includeGP2;
    }


    public void setIncludeGP2(boolean includeGP2) {
        this.includeGP2 = includeGP2;
    }


    public boolean isIncludeGP3() {
        return includeGP3;
    }


    public void setIncludeGP3(boolean includeGP3) {
        this.includeGP3 = includeGP3;
    }


    public boolean isIncludeGP4() {
        return includeGP4;
    }


    public void setIncludeGP4(boolean includeGP4) {
        this.includeGP4 = includeGP4;
    }


    public boolean isIncludeGP5() {
        return includeGP5;
    }


    public void setIncludeGP5(boolean includeGP5) {
        this.includeGP5 = includeGP5;
    }


    public boolean isIncludeGP6() {
        return includeGP6;
    }


    public void setIncludeGP6(boolean includeGP6) {
        this.includeGP6 = includeGP6;
    }


    public boolean isIncludeFinal() {
        return includeFinal;
    }


    public void setIncludeFinal(boolean includeFinal) {
        this.includeFinal = includeFinal;
    }


    public boolean isBold() {
        return bold;
    }


    public void setBold(boolean bold) {
        this.bold = bold;
    }


    public boolean isCenter() {
        return center;
    }


    public void setCenter(boolean center) {
        this.center = center;
    }


    /**
     * Scrubs again on read, because the package-private field can be assigned without going
     * through setRecnum.
     */
    public String getRecnum() {
        return StringUtil.scrub(recnum);
    }


    /**
     * The only setter that normalises its input; the other setters store values as given.
     */
    public void setRecnum(String recnum) {
        this.recnum = StringUtil.scrub(recnum);
    }


    public String getSchool() {
        return school;
    }


    public void setSchool(String school) {
        this.school = school;
    }


    public String getSectionType() {
        return sectionType;
    }


    public void setSectionType(String sectionType) {
        this.sectionType = sectionType;
    }


    public String getYear() {
        return year;
    }


    public void setYear(String year) {
        this.year = year;
    }

    /**
     * These get-prefixed accessors return the same fields as the matching is-prefixed ones, so
     * callers can use either naming convention.
     */
    public boolean getIncludeGP1() {return includeGP1;}
    public boolean getIncludeGP2() {return includeGP2;}
    public boolean getIncludeGP3() {return includeGP3;}
    public boolean getIncludeGP4() {return includeGP4;}
    public boolean getIncludeGP5() {return includeGP5;}
    public boolean getIncludeGP6() {return includeGP6;}
    public boolean getIncludeFinal() {return includeFinal;}
    public boolean getBold() {return bold;}
    public boolean getCenter() {return center;}


    public String getShade() {
        return shade;
    }


    public void setShade(String shade) {
        this.shade = shade;
    }


    public String getTeam() {
        return team;
    }


    public void setTeam(String team) {
        this.team = team;
    }


    /**
     * Returns true when every String in recordAsVector is blank after scrubbing; the boolean flags
     * never count. For example, a record with only bold set to true, or with only team set to "A",
     * is still reported as empty.
     */
    public boolean isEmpty() {
        Vector recData = new Vector();
        recData = recordAsVector();
        boolean isEmpty = true;
        try {
            for (int i = 0; i < recData.size(); i++) {
                // The instanceof test picks the String entries and passes over the Boolean ones.
                // A null entry is passed over as well and counts as blank.
                if (recData.elementAt(i) instanceof String) {
                    if (!StringUtil.scrub((String) recData.elementAt(i)).isEmpty())
                        isEmpty = false;
                }
            }
        } catch (Exception e) {
            // Any failure while scanning is reported as an empty record rather than passed to the
            // caller.
            isEmpty = true;
        }
        return isEmpty;
    }


}
