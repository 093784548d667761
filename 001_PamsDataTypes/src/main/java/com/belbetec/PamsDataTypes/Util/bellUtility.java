/*
 * Converts each row of a PamsData result set into a bellRecord and keeps the records in an array;
 * callers can fetch the first entry or the whole array. setPamsData keeps the data set in the
 * result field and moves its cursor row by row with setRow. loadData and loadBoolean then read
 * columns from that current row. Day-of-week include flags become booleans, while times, dates and
 * counts stay as strings.
 */
package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.bellRecord;

import java.io.Serializable;

public class bellUtility implements Serializable {
	/**
	 * One record per row from the latest setPamsData call; null beforehand.
	 */
	private bellRecord[] bellRec;
	/**
	 * Shared cursor for the load helpers. Which row they read depends on the last setRow call.
	 */
	private PamsData result = null;
	
	public bellUtility() {}
    
    public bellRecord getBellRecord () {
    	// Null if setPamsData has not run or the result set had no rows.
    	return (bellRec == null || bellRec.length == 0) ? null : bellRec[0];
    }
    
    /**
     * Returns the live array field, so changes made through it are visible to later getter calls.
     */
    public bellRecord[] getBellRecordArray () {
    	return bellRec;
    }
    
    
    
		//--------------------------------------------------------------------------
     // public void     setPamsData (PamsData data)
     //      Utility method to set pams data object for generating bellRecord objects
     //      from result set.
     //--------------------------------------------------------------------------
     
    public void     setPamsData (PamsData data) {
      
        // Set outside the try. If data is null the field becomes null, getRowCount then throws
        // inside the try, and bellRec keeps whatever it held before.
        result = data;
        
			try {
			
			// A zero row count gives an empty array and no loop iterations, so getBellRecord
			// returns null.
			bellRec = new bellRecord[data.getRowCount()];
			result.beforeFirst();
			
        for (int i=0; i < result.getRowCount() ; i++) {
	        // Must run before the column loads below, since every helper call reads the row this
	        // selects.
	        result.setRow(i);
	        bellRec[i] = new bellRecord();
	
	       	bellRec[i].setRecnum(loadData("recnum"));
						bellRec[i].setBebellname(loadData("bebellname"));
						bellRec[i].setBedatefrom(loadData("bedatefrom"));
						bellRec[i].setBedatethru(loadData("bedatethru"));
						bellRec[i].setBedistrict(loadData("bedistrict"));
						bellRec[i].setBeendtime(loadData("beendtime"));
						bellRec[i].setBegdfrom(loadData("begdfrom"));
						bellRec[i].setBegdthru(loadData("begdthru"));
						// The six include flags, Monday through Saturday, go through loadBoolean.
						bellRec[i].setBeincludefri(loadBoolean("beincludefri"));
						bellRec[i].setBeincludemon(loadBoolean("beincludemon"));
						bellRec[i].setBeincludesat(loadBoolean("beincludesat"));
						bellRec[i].setBeincludethu(loadBoolean("beincludethu"));
						bellRec[i].setBeincludetue(loadBoolean("beincludetue"));
						bellRec[i].setBeincludewed(loadBoolean("beincludewed"));
						bellRec[i].setBelunchminutes(loadData("belunchminutes"));
						// Start and end times for periods 1 to 25 are read as plain strings. The
						// order of these calls has no effect, since each reads a separate column
						// of the same row.
						bellRec[i].setBepd1end(loadData("bepd1end"));
						bellRec[i].setBepd1start(loadData("bepd1start"));
						bellRec[i].setBepd2end(loadData("bepd2end"));
						bellRec[i].setBepd2start(loadData("bepd2start"));
						bellRec[i].setBepd3end(loadData("bepd3end"));
						bellRec[i].setBepd3start(loadData("bepd3start"));
						bellRec[i].setBepd4end(loadData("bepd4end"));
						bellRec[i].setBepd4start(loadData("bepd4start"));
						bellRec[i].setBepd5end(loadData("bepd5end"));
						bellRec[i].setBepd5start(loadData("bepd5start"));
						bellRec[i].setBepd6end(loadData("bepd6end"));
						bellRec[i].setBepd6start(loadData("bepd6start"));
						bellRec[i].setBepd7end(loadData("bepd7end"));
						bellRec[i].setBepd7start(loadData("bepd7start"));
						bellRec[i].setBepd8end(loadData("bepd8end"));
						bellRec[i].setBepd8start(loadData("bepd8start"));
						bellRec[i].setBepd9end(loadData("bepd9end"));
						bellRec[i].setBepd9start(loadData("bepd9start"));
						bellRec[i].setBepd10end(loadData("bepd10end"));
						bellRec[i].setBepd10start(loadData("bepd10start"));
						bellRec[i].setBepd11end(loadData("bepd11end"));
						bellRec[i].setBepd11start(loadData("bepd11start"));
						bellRec[i].setBepd12end(loadData("bepd12end"));
						bellRec[i].setBepd12start(loadData("bepd12start"));
						bellRec[i].setBepd13end(loadData("bepd13end"));
						bellRec[i].setBepd13start(loadData("bepd13start"));
						bellRec[i].setBepd14end(loadData("bepd14end"));
						bellRec[i].setBepd14start(loadData("bepd14start"));
						bellRec[i].setBepd15end(loadData("bepd15end"));
						bellRec[i].setBepd15start(loadData("bepd15start"));
						bellRec[i].setBepd16end(loadData("bepd16end"));
						bellRec[i].setBepd16start(loadData("bepd16start"));
						bellRec[i].setBepd17end(loadData("bepd17end"));
						bellRec[i].setBepd17start(loadData("bepd17start"));
						bellRec[i].setBepd18end(loadData("bepd18end"));
						bellRec[i].setBepd18start(loadData("bepd18start"));
						bellRec[i].setBepd19end(loadData("bepd19end"));
						bellRec[i].setBepd19start(loadData("bepd19start"));
						bellRec[i].setBepd20end(loadData("bepd20end"));
						bellRec[i].setBepd20start(loadData("bepd20start"));
						bellRec[i].setBepd21end(loadData("bepd21end"));
						bellRec[i].setBepd21start(loadData("bepd21start"));
						bellRec[i].setBepd22end(loadData("bepd22end"));
						bellRec[i].setBepd22start(loadData("bepd22start"));
						bellRec[i].setBepd23end(loadData("bepd23end"));
						bellRec[i].setBepd23start(loadData("bepd23start"));
						bellRec[i].setBepd24end(loadData("bepd24end"));
						bellRec[i].setBepd24start(loadData("bepd24start"));
						bellRec[i].setBepd25end(loadData("bepd25end"));
						bellRec[i].setBepd25start(loadData("bepd25start"));
						bellRec[i].setBelunchstart(loadData("belunchstart"));
						bellRec[i].setBelunchend(loadData("belunchend"));
						bellRec[i].setBeperiods(loadData("beperiods"));
						bellRec[i].setBeschool(loadData("beschool"));
						bellRec[i].setBestarttime(loadData("bestarttime"));
						bellRec[i].setBeyear(loadData("beyear"));						
	
  		}
    } catch (Exception ignore) {
    	// An exception escaping the helpers stops the loop. Earlier rows remain built and later
    	// array slots stay null.
    	ignore.printStackTrace();
    }
   }
		
    		
    	
      	/**
      	 * Unlike the loaders in the other two utilities, this hands the getString result straight
      	 * to the setter, with no scrubbing or trimming. If getString returns null, null is stored;
      	 * only an exception leaves the empty-string default.
      	 */
      	private String          loadData (String element) {
        String              data = "";
            
            
        try {
         data = result.getString(element);
        } catch (Exception ignore) {}
            
            return (data);
        }
        
      	/**
      	 * A Boolean column is unwrapped, and a string counts as true when it matches Y, T or TRUE
      	 * ignoring case. Anything else, a null value or a failing lookup gives false, and
      	 * exceptions are swallowed without printing.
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
        
}
