/*
 * Builds an array of categoryRecord objects from a PamsData result set, one per row. Each named
 * column of the current row is read through loadData for text, or through loadBoolean for the cap,
 * cae and camaxonly flags. The getters return null until setPamsData has run, and each call
 * replaces the array.
 */
package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.categoryRecord;

import java.io.Serializable;

public class categoryUtility implements Serializable {
	/**
	 * Row-ordered records from the last setPamsData call; null before it.
	 */
	private categoryRecord[] categoryRecords;
	/**
	 * Data set whose current row loadData and loadBoolean read.
	 */
	private PamsData result = null;
	
	public categoryUtility() {}
    
    public categoryRecord getCategoryRecord () {
    	// Null if setPamsData has not run or no rows were returned.
    	return (categoryRecords == null || categoryRecords.length == 0) ? null : categoryRecords[0];
    }
    
    public categoryRecord[] getCategoryRecordArray () {
    	return categoryRecords;
    }
    
    
    
		//--------------------------------------------------------------------------
     // public void     setPamsData (PamsData data)
     //      Utility method to set pams data object for generating categoryRecord objects
     //      from result set.
     //--------------------------------------------------------------------------
     
    public void     setPamsData (PamsData data) {
      
        result = data;
        
			try {
			
			// An empty result gives an empty array, so getCategoryRecord returns null.
			categoryRecords = new categoryRecord[data.getRowCount()];
			result.beforeFirst();
			
        for (int i=0; i < result.getRowCount() ; i++) {
	        // Selects the row that the following column reads come from.
	        result.setRow(i);
	        categoryRecords[i] = new categoryRecord();
	
	       	categoryRecords[i].setRecnum(loadData("recnum"));
					categoryRecords[i].setDistrict(loadData("district"));
					categoryRecords[i].setSchool(loadData("school"));
					categoryRecords[i].setYear(loadData("year"));
					categoryRecords[i].setTeacher_id(loadData("teacher_id"));
					categoryRecords[i].setTeacher_name(loadData("teacher_name"));
					categoryRecords[i].setGrade_type(loadData("grade_type"));
					categoryRecords[i].setName(loadData("name"));
					categoryRecords[i].setMax_default(loadData("max_default"));
					categoryRecords[i].setWeight_default(loadData("weight_default"));
					categoryRecords[i].setColumn_color(loadData("column_color"));
					categoryRecords[i].setCreatedatetime(loadData("createdatetime"));
					categoryRecords[i].setChangedatetime(loadData("changedatetime"));
					categoryRecords[i].setCreateby(loadData("createby"));
					categoryRecords[i].setChangeby(loadData("changeby"));
					categoryRecords[i].setCreateip(loadData("createip"));
					categoryRecords[i].setChangeip(loadData("changeip"));
					categoryRecords[i].setCtuuid(loadData("ctuuid"));
					categoryRecords[i].setCauuid(loadData("cauuid"));
					// From here the cap1 to cap8, cae1 to cae4 and camaxonly columns are flags and
					// go through loadBoolean; camaxbonus and cafloor remain strings.
					categoryRecords[i].setCap1(loadBoolean("cap1"));
					categoryRecords[i].setCap2(loadBoolean("cap2"));
					categoryRecords[i].setCap3(loadBoolean("cap3"));
					categoryRecords[i].setCap4(loadBoolean("cap4"));
					categoryRecords[i].setCap5(loadBoolean("cap5"));
					categoryRecords[i].setCap6(loadBoolean("cap6"));
					categoryRecords[i].setCap7(loadBoolean("cap7"));
					categoryRecords[i].setCap8(loadBoolean("cap8"));
					categoryRecords[i].setCae1(loadBoolean("cae1"));
					categoryRecords[i].setCae2(loadBoolean("cae2"));
					categoryRecords[i].setCae3(loadBoolean("cae3"));
					categoryRecords[i].setCae4(loadBoolean("cae4"));
					categoryRecords[i].setCamaxonly(loadBoolean("camaxonly"));
					categoryRecords[i].setCamaxbonus(loadData("camaxbonus"));
					categoryRecords[i].setCafloor(loadData("cafloor"));
	
  		}
    } catch (Exception ignore) {
    	// A failure outside the helpers ends the loop early, leaving later slots null.
    	ignore.printStackTrace();
    }
   }
		
    		
    	
      	/**
      	 * Reads the column as a string and passes it to formatData with an empty-string
      	 * substitute. Any exception, including one from scrub, is swallowed and the empty string
      	 * is returned.
      	 */
      	private String          loadData (String element) {
        	String              data = "";
            
            
        try {
         data = formatData(result.getString(element), "");
        } catch (Exception ignore) {}
            
            return (data);
        }
        
      	/**
      	 * Unwraps a Boolean column; otherwise Y, T and TRUE in any case count as true. Null
      	 * values, other strings and lookup errors yield false.
      	 */
      	private boolean         loadBoolean (String element) {
        	boolean              data = false;
            
            
        try {
         
         if (result.getObject(element).getClass() == Boolean.class) {
         	data = ((Boolean) result.getObject(element)).booleanValue();
         } else {
         String itemdata = result.getString(element);
         if (itemdata == null) data = false;
         else if (itemdata.toUpperCase().equals("Y")) data = true;
         else if (itemdata.toUpperCase().equals("T")) data = true;
         else if (itemdata.toUpperCase().equals("TRUE")) data = true;
         }
         
        } catch (Exception ignore) {}
            
            return data;
        }
        
        private String          formatData (Object object, Object sub) {
        	// Trims the value, or the substitute when the value is null, before scrubbing. With
        	// the empty substitute from loadData, a null column ends up as StringUtil.scrub of an
        	// empty string.
        	String value = object != null ? object.toString().trim() : sub.toString().trim();
            return StringUtil.scrub(value);
        }
        
        
        
}
