/*
 * Copies login columns from the first row of a PamsData result into a single stuloginRecord, read
 * back with getstuLoginRecord after setPamsData. Only slinactive is converted, from its string
 * value to a boolean by the local loadBoolean.
 */
package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.stuloginRecord;

/**
 * Fills one stuloginRecord from the first row only; later rows are ignored. A result with no
 * rows replaces the record with a fresh one.
 */
public class stuLoginUtility {
	stuloginRecord record = new stuloginRecord();
	public stuLoginUtility(){
		
	}
	public stuloginRecord getstuLoginRecord(){
		return record;
	}
	public void setPamsData(PamsData data){
		try{
			if (data.first()){
				record.setRecnum(data.getString("recnum"));
				record.setSldistrict(data.getString("sldistrict"));
				record.setSlusername(data.getString("slusername"));
				record.setSlpassword(data.getString("slpassword"));
				record.setSlsidno(data.getString("slsidno"));
				record.setSlinactive(loadBoolean(data.getString("slinactive")));
			} else { record = new stuloginRecord(); }
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Takes the column's string rather than its name; Y, T or TRUE in any case give true, while
	 * null or other text such as "N" gives false.
	 */
	private boolean loadBoolean(String data){
		boolean boolvalue = false;
		try{
			String itemdata = data;
			if (itemdata == null){
				boolvalue = false;
			}else if (itemdata.toUpperCase().equals("Y")){
				boolvalue = true;
			}else if (itemdata.toUpperCase().equals("T")){
				boolvalue = true;
			}else if (itemdata.toUpperCase().equals("TRUE")){
				boolvalue = true;
			}
		}catch (Exception e){
			
		}
		return boolvalue;
	}
}
