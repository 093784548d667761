/*
 * Copies every row of a PamsData result into an array of skillsGradeRecord objects, one per row,
 * mapping named columns to setters. setPamsData must run first; it keeps the result in a field so
 * loadData and loadBoolean read from the row its loop has selected. Errors are printed and
 * swallowed, so a partly filled array can reach the getters.
 */
package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.skillsGradeRecord;

import java.io.Serializable;

public class skillsRCUtility implements Serializable{
	/**
	 * One record per row of the last loaded result, in row order; null until setPamsData runs.
	 */
	private skillsGradeRecord[] stuRecord;
	private PamsData result = null;
	public skillsRCUtility(){
		
	}
	public skillsGradeRecord getSkillsGradeRecord(){
		// Null if setPamsData was never called or the result had zero rows.
		return (stuRecord == null || stuRecord.length == 0) ? null : stuRecord[0];
	}
	public skillsGradeRecord[] getSkillsGradeRecordArray(){
		return stuRecord;
	}
	public void setPamsData(PamsData data){
		result = data;
		try{
			
			this.stuRecord = new skillsGradeRecord[data.getRowCount()];

			result.beforeFirst();
			
			for (int x = 0; x < result.getRowCount(); x++){
				result.setRow(x);
				stuRecord[x] = new skillsGradeRecord();

				stuRecord[x].setRecnum(loadData("recnum"));
				stuRecord[x].setLocation(loadData("ikchar0"));
				// ikchar1 is the only column here read as a boolean; the rest are copied as
				// strings.
				stuRecord[x].setIsCB(loadBoolean("ikchar1"));
				stuRecord[x].setCbTitle(loadData("ikchar2"));
				stuRecord[x].setGP(loadData("ikgp"));
				stuRecord[x].setMark(loadData("ikmark"));
				stuRecord[x].setYear(loadData("ikyear"));
				stuRecord[x].setDistrict(loadData("ikdistrict"));
				stuRecord[x].setSchool(loadData("ikschool"));
				stuRecord[x].setSidno(loadData("iksidno"));
				stuRecord[x].setLname(loadData("iklname"));
				stuRecord[x].setFname(loadData("ikfname"));
				stuRecord[x].setSubject(loadData("iksubject"));
				stuRecord[x].setGroup(loadData("ikgroup"));
				stuRecord[x].setGrade(loadData("ikgrade"));
				stuRecord[x].setCourse(loadData("ikcourse"));
				stuRecord[x].setComment(loadData("ikcomment"));
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Returns whatever getString gives for the column in the current row, or an empty string if
	 * that call throws.
	 */
	private String loadData(String element){
		String data = "";
		try{
			data = result.getString(element);
		}catch (Exception e){
		}

		return data;
	}
	/**
	 * A Boolean object is used as is; otherwise the string is upper-cased and compared with Y, T
	 * and TRUE, so "t" gives true while "N" or "yes" give false. A null object makes getClass
	 * throw, which is caught and yields false.
	 */
	private boolean loadBoolean(String element){
		boolean data = false;
		try{
			if (result.getObject(element).getClass() == Boolean.class){
				data = ((Boolean)result.getObject(element)).booleanValue();
			}else{
				String itemdata = result.getString(element);
				if (itemdata == null){
					data = false;
				}else if (itemdata.toUpperCase().equals("Y")){
					data = true;
				}else if (itemdata.toUpperCase().equals("T")){
					data = true;
				}else if (itemdata.toUpperCase().equals("TRUE")){
					data = true;
				}
			}
		}catch (Exception e){
		}
		return data;
	}
}
