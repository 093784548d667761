/*
 * Keeps one category record as text fields, audit strings and twelve boolean flags, and turns its
 * color into HTML swatches for a selection list. getColorSelections renders each htmlColor entry
 * as a labelled span. setSelectedcolumn_color matches a chosen span back to its color and stores
 * that color in cacolor, and getSelectedcolumn_color renders cacolor's span again. For these round
 * trips to match, all three must build the span text identically.
 */
package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;

/**
 * Weight, default point, max bonus and floor are kept as Strings; nothing here parses them as
 * numbers.
 */
public class category implements Serializable {
	String recnum = "";
	String cacountry = "";
	String castate = "";
	String cadistrict="";
	String cagrouptitle="";
	String cagroupuuid="";
	String cacategory=""; 
	String cauuid="";
	String cadefaultpoint="";
	String caweight="";
	String cacolor="";
	String cacreatewho="";
	String cacreateip="";
	String cacreatedate="";
	String cachangewho="";
	String cachangeip="";
	String cachangedate="";
	String camaxbonus="";
	String cafloor="";
	boolean camaxonly=false;
	/**
	 * Twelve hex colors, each ending in a semicolon so it can follow "background-color:" directly
	 * in a style attribute; a color stored in cacolor by setSelectedcolumn_color carries that
	 * semicolon too.
	 */
	String htmlColor[] = {"#ffffff;","#ffc6a5;","#ffe1e1;","#ffe7c6;",
			"#ffffc6;","#f7ffce;","#e1ffe1;","#def3bd;","#c6e7de;","#e1ffff;","#ffe1ff;","#e1e1ff;"};
	
	/**
	 * Twelve independent flags, false by default; no method here reads them apart from their own
	 * getters.
	 */
	boolean cap1=false;
	boolean cap2=false;
	boolean cap3=false;
	boolean cap4=false;
	boolean cap5=false;
	boolean cap6=false;
	boolean cap7=false;
	boolean cap8=false;
	boolean cae1=false;
	boolean cae2=false;
	boolean cae3=false;
	boolean cae4=false;
	public boolean isCap1() {		return cap1;	}
	public void setCap1(boolean cap1) {		this.cap1 = cap1;	}
	public boolean isCap2() {		return cap2;	}
	public void setCap2(boolean cap2) {		this.cap2 = cap2;	}
	public boolean isCap3() {		return cap3;	}
	public void setCap3(boolean cap3) {		this.cap3 = cap3;	}
	public boolean isCap4() {		return cap4;	}
	public void setCap4(boolean cap4) {		this.cap4 = cap4;	}
	public boolean isCap5() {		return cap5;	}
	public void setCap5(boolean cap5) {		this.cap5 = cap5;	}
	public boolean isCap6() {		return cap6;	}
	public void setCap6(boolean cap6) {		this.cap6 = cap6;	}
	public boolean isCap7() {		return cap7;	}
	public void setCap7(boolean cap7) {		this.cap7 = cap7;	}
	public boolean isCap8() {		return cap8;	}
	public void setCap8(boolean cap8) {		this.cap8 = cap8;	}
	public boolean isCae1() {		return cae1;	}
	public void setCae1(boolean cae1) {		this.cae1 = cae1;	}
	public boolean isCae2() {		return cae2;	}
	public void setCae2(boolean cae2) {		this.cae2 = cae2;	}
	public boolean isCae3() {		return cae3;	}
	public void setCae3(boolean cae3) {		this.cae3 = cae3;	}
	public boolean isCae4() {		return cae4;	}
	public void setCae4(boolean cae4) {		this.cae4 = cae4;	}
	public String getRecnum() {		return recnum;	}

	public void setRecnum(String recnum) {		this.recnum = recnum;	}

	public String getCacountry() {		return cacountry;	}

	public void setCacountry(String cacountry) {		this.cacountry = cacountry;	}

	public String getCastate() {		return castate;	}

	public void setCastate(String castate) {		this.castate = castate;	}

	public String getCadistrict() { return cadistrict;}

	public void setCadistrict(String cadistrict) {this.cadistrict = cadistrict;}

	public String getCagrouptitle() {return cagrouptitle;	}

	public void setCagrouptitle(String cagrouptitle) {this.cagrouptitle = cagrouptitle;}

	public String getCagroupuuid() {return cagroupuuid;	}

	public void setCagroupuuid(String cagroupuuid) {this.cagroupuuid = cagroupuuid;	}

	public String getCacategory() {return cacategory;}

	public void setCacategory(String cacategory) {this.cacategory = cacategory;}

	public String getCauuid() {return cauuid;}

	public void setCauuid(String cauuid) {this.cauuid = cauuid;}

	public String getCadefaultpoint() {return cadefaultpoint;}

	public void setCadefaultpoint(String cadefaultpoint) {this.cadefaultpoint = cadefaultpoint;	}

	public String getCaweight() {return caweight;}

	public void setCaweight(String caweight) {this.caweight = caweight;	}

	public String getCacolor() {return cacolor;}

	public void setCacolor(String cacolor) {this.cacolor = cacolor;	}

	// One HTML swatch per color, labelled with its two-digit number.
	public String[] getColorSelections(){
		int l = htmlColor.length;
		String out[] = new String[l];
		int i = 0;
		while(i<l){
			String n ="";
			// Pads the one-based label to two digits: i = 0 gives "01", i = 8 gives "09", i = 9
			// gives "10", and the last entry, i = 11, gives "12".
			if(i<9){
				n= "0"+(i+1);
			}else{
				n = ""+(i+1);
			}
			// Always 15 filler spaces; the other two swatch methods use the same count, and
			// changing it in only one place stops the string matches.
			out[i] = "<span style='background-color:"+htmlColor[i]+"'>"+n+getFiller(15)+"</span>";
			i++;
		}
		
		return out;
	}
	// Maps a swatch from getColorSelections back to its color; unknown swatches fall back to white.
	public void setSelectedcolumn_color(String v) {
		// This fallback lacks the trailing semicolon the table entries carry, so it equals no
		// entry; getSelectedcolumn_color still shows swatch 01 for it through its own default.
		String n = "#ffffff";
		int i = 0;
		int l = htmlColor.length;
		while(i<l){
			String z ="";
			if(i<9){
				z= "0"+(i+1);
			}else{
				z = ""+(i+1);
			}
			// Rebuilds the span getColorSelections makes for index i, so v must match it character
			// for character, filler included; a null v throws NullPointerException at equals.
			String sel = "<span style='background-color:"+htmlColor[i]+"'>"+z+getFiller(15)+"</span>";
			if(v.equals(sel)){
				n = htmlColor[i];
				break;
			}
			i++;
		}
		cacolor = n;
		
	}

	public String getSelectedcolumn_color() {
		
		// This default is the swatch for entry 01, returned when cacolor is "" or any value not in
		// htmlColor; a null cacolor throws NullPointerException in the loop.
		String n = "<span style='background-color:#ffffff;'>01"+getFiller(15)+"</span>";
		int i = 0;
		int l = htmlColor.length;
		while(i<l){
			// Requires an exact match: "#ffc6a5;" finds the second entry and yields the swatch
			// labelled "02", while "#ffc6a5" without the semicolon falls through to the default.
			if(cacolor.equals(htmlColor[i])){
				String z ="";
				if(i<9){
					z= "0"+(i+1);
				}else{
					z = ""+(i+1);
				}
				n =  "<span style='background-color:"+htmlColor[i]+"'>"+z+getFiller(15)+"</span>";
				break;
			}
			i++;
		}
		return n;
	}
	/**
	 * Builds f non-breaking spaces, for example 15 gives 15 copies of "&nbsp;". Zero or a negative
	 * f gives "".
	 */
	private String getFiller(int f){
		
		StringBuffer sb = new StringBuffer("");
		int i = 0;
		while(i<f){
			sb.append("&nbsp;");
			i++;
		}
		return sb.toString();
	}
	/**
	 * The who, ip and date audit fields are plain strings; nothing in this class fills or formats
	 * them.
	 */
	public String getCacreatewho() {
		return cacreatewho;
	}
	public void setCacreatewho(String cacreatewho) {
		this.cacreatewho = cacreatewho;
	}
	public String getCacreateip() {
		return cacreateip;
	}
	public void setCacreateip(String cacreateip) {
		this.cacreateip = cacreateip;
	}
	public String getCacreatedate() {
		return cacreatedate;
	}
	public void setCacreatedate(String cacreatedate) {
		this.cacreatedate = cacreatedate;
	}
	public String getCachangewho() {
		return cachangewho;
	}
	public void setCachangewho(String cachangewho) {
		this.cachangewho = cachangewho;
	}
	public String getCachangeip() {
		return cachangeip;
	}
	public void setCachangeip(String cachangeip) {
		this.cachangeip = cachangeip;
	}
	public String getCachangedate() {
		return cachangedate;
	}
	public void setCachangedate(String cachangedate) {
		this.cachangedate = cachangedate;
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
	/**
	 * camaxonly is a primitive boolean, so unlike the String fields it can never be null.
	 */
	public boolean isCamaxonly() {
		return camaxonly;
	}
	public void setCamaxonly(boolean camaxonly) {
		this.camaxonly = camaxonly;
	}
	
	
	
}
