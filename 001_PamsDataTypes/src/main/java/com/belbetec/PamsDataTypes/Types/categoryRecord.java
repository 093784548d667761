/*
 * Holds one grade-category row and converts three of its fields between stored codes and display
 * forms. Column colour is stored as a longColor entry. getSelectedcolumn_color and
 * setSelectedcolumn_color map it to and from an HTML span built from the htmlColor entry at the
 * same index, and getTheme maps it to a theme name. Grade type is stored as a gradeType code and
 * exchanged with its gradeTypeDesc label by index. getMax_default fills an empty maximum from the
 * grade type when it is read.
 */
package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;

public class categoryRecord implements Serializable {

	/**
	 * Text fields start as "" rather than null, so the equals and isEmpty calls below work on a
	 * new record; after a setter stores null, those calls throw NullPointerException.
	 */
	String recnum =	"";
	String district	=	"";
	String school =	"";
	String year	=	"";
	String teacher_id =	"";
	String name	=	"";
	String grade_type	=	"";
	String max_default	=	"";
	String weight_default =	"";
	String column_color	=	"";
	String createdatetime	=	"";
	String changedatetime	=	"";
	String teacher_name =	"";
	String createby =	"";
	String changeby	=	"";
	String createip	=	"";
	String changeip	=	"";
	String ctuuid = "";
	String cauuid = "";
	
	//attribute fields
	String camaxbonus = "";
	String cafloor = "";
	boolean camaxonly = false;
	boolean 
		cap1 = false,
		cap2 = false,
		cap3 = false,
		cap4 = false,
		cap5 = false,
		cap6 = false,
		cap7 = false,
		cap8 = false;
	boolean 
		cae1 = false,
		cae2 = false,
		cae3 = false,
		cae4 = false;
	
	//Grades
	String [] gradeType={"A", "N", "S", "U", "T","V",  "O","Z","X","Y"};
    /**
     * Paired by index with gradeType, and both hold ten entries, so code "N" at index 1 maps to
     * "Numerical Grade"; an entry added to one array alone breaks lookups in both directions.
     */
    String[] gradeTypeDesc={"Letter Grade","Numerical Grade","SNU Letter Grade","SNU Numeric Grade","SNU Letter Plus",
    		"SNU Numeric Plus","OSN Letter Grade","OSN Numeric Grade","OSNU Letter Grade","OSNU Numeric Grade"};
    //Color long
    String [] longColor={"ffffffff","ffffc6a5","ffffe1e1","ffffe7c6","ffffffc6","fff7ffce","ffe1ffe1","ffdef3bd","ffc6e7de","ffe1ffff","ffffe1ff","ffe1e1ff"};
    //Color html
    String [] htmlColor={"#ffffff;","#ffc6a5;","#ffe1e1;","#ffe7c6;","#ffffc6;","#f7ffce;","#e1ffe1;","#def3bd;","#c6e7de;","#e1ffff;","#ffe1ff;","#e1e1ff;"};
	
	
	
	
	

	public String getChangeby() {
		return changeby;
	}

	public void setChangeby(String changeby) {
		this.changeby = changeby;
	}

	public String getChangedatetime() {
		return changedatetime;
	}

	public void setChangedatetime(String changedatetime) {
		this.changedatetime = changedatetime;
	}

	public String getChangeip() {
		return changeip;
	}

	public void setChangeip(String changeip) {
		this.changeip = changeip;
	}

	public String getColumn_color() {
		return this.column_color;
	}

	public void setColumn_color(String column_color) {
		this.column_color = column_color;
	}
	

	/**
	 * Finds the index where column_color equals a longColor entry and returns a span with that
	 * index's htmlColor background, labelled with the one-based index and fifteen fillers. For
	 * example, "ffffe1e1" at index 2 gives "#ffe1e1;" and label "03". An unmatched value falls
	 * back to index 0, "01".
	 */
	public String getSelectedcolumn_color() {
		String retval = "<span style='background-color:"+htmlColor[0]+"'>01"+getFiller(15)+"</span>";
		// The bound is htmlColor.length but longColor is indexed; both arrays have twelve entries,
		// which keeps i in range.
		for (int i=0; i<htmlColor.length;i++) {
			if (this.column_color.equals(this.longColor[i])) {
				// Indexes below 9 get a leading zero, so index 8 gives "09" and index 9 gives
				// "10".
				String nr=""+(i<9?"0":"")+(i+1);
				retval = "<span style='background-color:"+htmlColor[i]+"'>"+nr+""+getFiller(15)+"</span>";	
				break;
			}
		}	
		return retval;
	}
	
	/**
	 * Returns "grtheme" plus the one-based colour index, so "ffffe1e1" yields "grtheme3"; an
	 * unmatched colour yields "grtheme1".
	 */
	public String getTheme() {
		String theme = "grtheme1";
		for (int i=0; i<htmlColor.length;i++) {
			if (this.column_color.equals(this.longColor[i])) {
				theme = "grtheme"+(i+1);
				break;
			}
		}	
		return theme;
	}

	/**
	 * Reverses getSelectedcolumn_color by rebuilding each candidate span exactly and storing the
	 * matching longColor entry. Any other text, even a span with a different filler count, stores
	 * "ffffffff"; a null argument throws NullPointerException.
	 */
	public void setSelectedcolumn_color(String column_color) {
		String longColor="ffffffff";
		for (int i=0; i<htmlColor.length;i++) {
			String nr=""+(i<9?"0":"")+(i+1);
			if (column_color.equals("<span style='background-color:"+htmlColor[i]+"'>"+nr+""+getFiller(15)+"</span>")) {
				longColor = this.longColor[i];
				break;
			}
		}
		this.column_color = longColor;
	}
	
	/**
	 * Repeats "&nbsp;" times times, and zero gives "". Both colour methods pass 15, so the spans
	 * they build and compare stay identical.
	 */
	private String getFiller(int times) {
		StringBuffer buff = new StringBuffer("");
		for (int i=0; i<times;i++) {
			buff.append("&nbsp;");
		}
		return buff.toString();
	}

	public String getCreateby() {
		return createby;
	}

	public void setCreateby(String createby) {
		this.createby = createby;
	}

	public String getCreatedatetime() {
		return createdatetime;
	}

	public void setCreatedatetime(String createdatetime) {
		this.createdatetime = createdatetime;
	}

	public String getCreateip() {
		return createip;
	}

	public void setCreateip(String createip) {
		this.createip = createip;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getGrade_type() {
		return grade_type;
	}

	public void setGrade_type(String grade_type) {
		this.grade_type = grade_type;
	}
	
	/**
	 * Maps a code to its label, for example "S" to "SNU Letter Grade"; an unknown code is returned
	 * unchanged. Because there is no break, the last match would win if codes repeated.
	 */
	public String getGrade_typedescription() {
		String retval = this.grade_type;
		for (int i=0; i<gradeType.length;i++) {
			if (this.grade_type.equals(this.gradeType[i])) {
				retval = this.gradeTypeDesc[i];
			}
		}
		
		return retval;
	}

	/**
	 * A known label such as "Letter Grade" stores "A"; any other text, including a raw code, is
	 * stored unchanged.
	 */
	public void setGrade_typedescription(String grade_type) {
		String retval = grade_type;
		for (int i=0; i<gradeTypeDesc.length;i++) {
			if (grade_type.equals(this.gradeTypeDesc[i])) {
				retval = gradeType[i];
			}
		}
		this.grade_type=retval;
	}

	/**
	 * An empty value is derived from grade_type and written back, so later reads and serialization
	 * see it: "A" gives "4", "X" gives "3", "S" gives "2", and any other type gives "100". A
	 * non-empty value such as "0" is kept, and later grade_type changes do not recompute it.
	 */
	public String getMax_default() {
		if (this.max_default.isEmpty()) {
			if (this.grade_type.equals("A")) {
				this.max_default = "4";
			} else if (this.grade_type.equals("X")) {
				this.max_default = "3";
			} else if (this.grade_type.equals("S")){
				this.max_default = "2";
			} else {
				this.max_default="100";
			}
		} 
		return max_default;
	}

	public void setMax_default(String max_default) {
		this.max_default = max_default;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRecnum() {
		return recnum;
	}

	public void setRecnum(String recnum) {
		this.recnum = recnum;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getTeacher_id() {
		return teacher_id;
	}

	public void setTeacher_id(String teacher_id) {
		this.teacher_id = teacher_id;
	}

	public String getTeacher_name() {
		return teacher_name;
	}

	public void setTeacher_name(String teacher_name) {
		this.teacher_name = teacher_name;
	}

	public String getWeight_default() {
		return weight_default;
	}

	public void setWeight_default(String weight_default) {
		this.weight_default = weight_default;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getCtuuid() {
		return ctuuid;
	}

	public void setCtuuid(String ctuuid) {
		this.ctuuid = ctuuid;
	}

	public String getCauuid() {
		return cauuid;
	}

	public void setCauuid(String cauuid) {
		this.cauuid = cauuid;
	}

	public boolean isCap1() {
		return cap1;
	}

	public void setCap1(boolean cap1) {
		this.cap1 = cap1;
	}

	public boolean isCap2() {
		return cap2;
	}

	public void setCap2(boolean cap2) {
		this.cap2 = cap2;
	}

	public boolean isCap3() {
		return cap3;
	}

	public void setCap3(boolean cap3) {
		this.cap3 = cap3;
	}

	public boolean isCap4() {
		return cap4;
	}

	public void setCap4(boolean cap4) {
		this.cap4 = cap4;
	}

	public boolean isCap5() {
		return cap5;
	}

	public void setCap5(boolean cap5) {
		this.cap5 = cap5;
	}

	public boolean isCap6() {
		return cap6;
	}

	public void setCap6(boolean cap6) {
		this.cap6 = cap6;
	}

	public boolean isCap7() {
		return cap7;
	}

	public void setCap7(boolean cap7) {
		this.cap7 = cap7;
	}

	public boolean isCap8() {
		return cap8;
	}

	public void setCap8(boolean cap8) {
		this.cap8 = cap8;
	}

	public boolean isCae1() {
		return cae1;
	}

	public void setCae1(boolean cae1) {
		this.cae1 = cae1;
	}

	public boolean isCae2() {
		return cae2;
	}

	public void setCae2(boolean cae2) {
		this.cae2 = cae2;
	}

	public boolean isCae3() {
		return cae3;
	}

	public void setCae3(boolean cae3) {
		this.cae3 = cae3;
	}

	public boolean isCae4() {
		return cae4;
	}

	public void setCae4(boolean cae4) {
		this.cae4 = cae4;
	}

	public String getCamaxbonus() {
		return camaxbonus;
	}

	public void setCamaxbonus(String camaxbonus) {
		this.camaxbonus = camaxbonus;
	}

	public String getCafloor() {
		return cafloor;
	}

	public void setCafloor(String cafloor) {
		this.cafloor = cafloor;
	}

	public boolean isCamaxonly() {
		return camaxonly;
	}

	public void setCamaxonly(boolean camaxonly) {
		this.camaxonly = camaxonly;
	}

}
