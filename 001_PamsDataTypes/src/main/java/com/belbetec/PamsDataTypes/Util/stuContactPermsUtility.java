/*
 * Loads every row of a PamsData result into an array of stuContactPermsRecord objects, one per
 * row, for later reading as the first record or the whole array. setPamsData must run first; it
 * stores the result in a field so that loadData and loadBoolean read from the row its loop has
 * selected. Only cpvalue is converted to a boolean.
 */
package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.stuContactPermsRecord;

import java.io.Serializable;

public class stuContactPermsUtility implements Serializable{
	/**
	 * Null before the first load; an empty array after a load of zero rows.
	 */
	private stuContactPermsRecord[] permsRec;
	private PamsData result = null;
	public stuContactPermsUtility(){
		
	}
	//Return the first contact permission record
	public stuContactPermsRecord getStuContactPermsRecord(){
		// Null if setPamsData was never called or the result had zero rows.
		return (permsRec == null || permsRec.length == 0) ? null : permsRec[0];
	}
	//Return array of contact permission records
	public stuContactPermsRecord[] getStuContactPermsArray(){
		return permsRec;
	}
	public void setPamsData(PamsData data){
		result = data;
		try{
			permsRec = new stuContactPermsRecord[data.getRowCount()];

			result.beforeFirst();
			
			for (int x = 0; x < result.getRowCount(); x++){
				result.setRow(x);
				permsRec[x] = new stuContactPermsRecord();

				permsRec[x].setRecnum(loadData("recnum"));
				permsRec[x].setCpchangedate(loadData("cpchangedate"));
				permsRec[x].setCpchangeip(loadData("cpchangeid"));
				permsRec[x].setCpchangewho(loadData("cpchangewho"));
				permsRec[x].setCpcontactpersion(loadData("cpcontactpersion"));
				permsRec[x].setCpcontacttype(loadData("cpcontacttype"));
				permsRec[x].setCpdistrict(loadData("spdistrict"));
				permsRec[x].setCpmessagetype(loadData("cpmessagetype"));
				permsRec[x].setCpsidno(loadData("cpsidno"));
				// cpvalue is true only for a Boolean true or the text Y, T or TRUE in any case;
				// null or other text gives false.
				permsRec[x].setCpvalue(loadBoolean("cpvalue"));
			}
		}catch (Exception e){
			// An exception stops the loop and is printed, leaving later slots null.
			e.printStackTrace();
		}
	}
	/**
	 * Returns the column's string from the current row, or an empty string if the read throws.
	 */
	private String loadData(String element){
		String data = "";
		try{
			data = result.getString(element);
		}catch (Exception e){
		}

		return data;
	}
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
