package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.stuCardRecord;

/**
 * Fills a single stuCardRecord from the first row only; any further rows are ignored.
 */
public class stCardUtility {
	stuCardRecord record = new stuCardRecord();
	public stCardUtility(){
		
	}
	public stuCardRecord getStuCardRecord(){
		// Never null; fields are unset if setPamsData was not called or found no rows, since a load
		// with no rows replaces the record with a fresh one.
		return record;
	}
	public void setPamsData(PamsData data){
		try{
			// first() returning false for an empty result replaces the record with a fresh one.
			if (data.first()){
				record.setRecnum(data.getString("recnum"));
				record.setCadistrict(data.getString("cadistrict"));
				record.setCasidno(data.getString("casidno"));
				record.setCacardnum(data.getString("cacardnum"));
			} else { record = new stuCardRecord(); }
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
