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
		// Returns the same instance each time, never null, with fields unset if setPamsData was
		// not called or found no rows.
		return record;
	}
	public void setPamsData(PamsData data){
		try{
			// first() returning false for an empty result leaves the record untouched.
			if (data.first()){
				record.setRecnum(data.getString("recnum"));
				record.setCadistrict(data.getString("cadistrict"));
				record.setCasidno(data.getString("casidno"));
				record.setCacardnum(data.getString("cacardnum"));
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
