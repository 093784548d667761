/*
 * Turns a PamsData result set into an array of assignmentRecord objects, one per row, and can also
 * clone a single record. setPamsData stores the data set in the result field and sizes the array
 * from its row count. For each row it moves the cursor with setRow, then fills a new record
 * through loadData and loadBoolean, which both read the named column of whatever row result
 * currently points at. The getters return null until setPamsData has run. copy does not touch that
 * state and works on any record passed in.
 */
package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.assignmentRecord;

import java.io.Serializable;

public class assignmentUtility implements Serializable {
	/**
	 * One entry per row of the last data set given to setPamsData, in row order. It is null until
	 * then, and each call assigns a new array, so an array a caller already holds is not changed.
	 */
	private assignmentRecord[] assignRecord;
	/**
	 * Data set that loadData and loadBoolean read from. Its current row decides which values they
	 * see, so it must be set and positioned before either helper runs.
	 */
	private PamsData result = null;
	
	public assignmentUtility() {}
    
    public assignmentRecord getAssignmentRecord () {
    	// Null if setPamsData has not run (array still null) or the result set had no rows
    	// (length zero).
    	return (assignRecord == null || assignRecord.length == 0) ? null : assignRecord[0];
    }
    
    /**
     * Returns the internal array itself, so writing into it changes what later calls to either
     * getter return. Null before setPamsData.
     */
    public assignmentRecord[] getAssignmentRecordArray () {
    	return assignRecord;
    }
    
    
    
    
			//--------------------------------------------------------------------------
     // public void     setPamsData (PamsData data)
     //      Utility method to set pams data object for generating assignmentRecord objects
     //      from result set.
     //--------------------------------------------------------------------------
     
    public void     setPamsData (PamsData data) {
      
        // Stored before the try because the private helpers read the field, not the parameter. If
        // data is null the field becomes null, getRowCount then throws inside the try, and
        // assignRecord keeps whatever it held before.
        result = data;
        
			try {
			
			// Sized from the row count up front. With zero rows the loop body never runs and the
			// array is empty, which makes getAssignmentRecord return null.
			assignRecord = new assignmentRecord[data.getRowCount()];
			result.beforeFirst();
			
        for (int i=0; i < result.getRowCount() ; i++) {
	        // Positions the shared cursor on row i. Every loadData and loadBoolean call below
	        // reads from this row, so this must come first.
	        result.setRow(i);
	        assignRecord[i] = new assignmentRecord();
	
	       	// Each column is read by name. A missing or failing column gives an empty string from
	       	// loadData rather than aborting the row.
	       	assignRecord[i].setRecnum(loadData("recnum"));
						assignRecord[i].setDistrict(loadData("district"));
						assignRecord[i].setSchool(loadData("school"));
						assignRecord[i].setYear(loadData("year"));
						assignRecord[i].setSection(loadData("section"));
						assignRecord[i].setAssign_type_name(loadData("assign_type_name"));
						assignRecord[i].setGrade_type(loadData("grade_type"));
						assignRecord[i].setName(loadData("name"));
						assignRecord[i].setMax_value(loadData("max_value"));
						assignRecord[i].setBonus_value(loadData("bonus_value"));
						assignRecord[i].setDate_assigned(loadData("date_assigned"));
						assignRecord[i].setDate_taught_to(loadData("date_taught_to"));
						assignRecord[i].setDate_due(loadData("date_due"));
						assignRecord[i].setDescription(loadData("description"));
						assignRecord[i].setWeight_value(loadData("weight_value"));
						assignRecord[i].setLocked(loadData("locked"));
						assignRecord[i].setOrder_index(loadData("order_index"));
						assignRecord[i].setMarking_period(loadData("marking_period"));
						assignRecord[i].setCunit(loadData("cunit"));
						assignRecord[i].setCtopics(loadData("ctopics"));
						assignRecord[i].setCgles(loadData("cgles"));
						assignRecord[i].setStandards(loadData("standards"));
						assignRecord[i].setCtest(loadData("ctest"));
						assignRecord[i].setObjective(loadData("objective"));
						assignRecord[i].setInstructional(loadData("instructional"));
						assignRecord[i].setEvaluation(loadData("evaluation"));
						assignRecord[i].setIm_other(loadData("im_other"));
						assignRecord[i].setEa_other(loadData("ea_other"));
						assignRecord[i].setLp_description(loadData("lp_description"));
						assignRecord[i].setHomework(loadData("homework"));
						assignRecord[i].setDisplay(loadData("display"));
						assignRecord[i].setModifications(loadData("modifications"));
						assignRecord[i].setCreatedate(loadData("createdate"));
						assignRecord[i].setChangedate(loadData("changedate"));
						assignRecord[i].setCreatedby(loadData("createdby"));
						assignRecord[i].setChangedby(loadData("changedby"));
						assignRecord[i].setVersion(loadData("version"));
						assignRecord[i].setChangeversion(loadData("changeversion"));
						assignRecord[i].setSignoffstatus(loadData("signoffstatus"));
						assignRecord[i].setSignoffcomment(loadData("signoffcomment"));
						assignRecord[i].setSignoffwho(loadData("signoffwho"));
						assignRecord[i].setSignofftimestamp(loadData("signofftimestamp"));
						// islesson and shared are the two flags converted with loadBoolean; every
						// other column here is kept as a string.
						assignRecord[i].setIslesson(loadBoolean("islesson"));
						assignRecord[i].setLP_colname(loadData("lp_colname"));
						assignRecord[i].setLP_staffid(loadData("lp_staffid"));
						assignRecord[i].setLP_othersec(loadData("lp_othersec"));
						assignRecord[i].setCategoryuuid(loadData("categoryuuid"));
						assignRecord[i].setShared(loadBoolean("shared"));  
						assignRecord[i].setSharedby(loadData("sharedby"));
						assignRecord[i].setShareddate(loadData("shareddate"));
						assignRecord[i].setSharedid(loadData("sharedid"));  
						assignRecord[i].setAssignuuid(loadData("assignuuid"));  
						assignRecord[i].setChar0(loadData("char0"));								
						assignRecord[i].setSharedWith(loadData("sharedwith"));  
		

  		}
    } catch (Exception ignore) {
    	// An exception not handled inside the helpers, for example from getRowCount or setRow,
    	// ends the whole loop. Rows already built stay in the array and later slots remain null.
    	ignore.printStackTrace();
    }
   }
		
		
      	/**
      	 * Reads the column as an object and turns it into text through formatData, with an
      	 * empty-string substitute for a null value. On an exception the stack trace is printed and
      	 * the empty string is returned.
      	 */
      	private String          loadData (String element) {
        	String              data = "";
        	                                        
        try {
         data = formatData(result.getObject(element), "");
        } catch (Exception ignore) { ignore.printStackTrace();}
            
            return (data);
        }
        
      	/**
      	 * A real Boolean is unwrapped. Otherwise the string form is compared with Y, T and TRUE
      	 * ignoring case, so "t" or "true" gives true while "N", "yes" or "1" give false. If
      	 * getObject returns null, the getClass call throws, the exception is swallowed without
      	 * printing, and false is returned.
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
            
            return(data);
        }
        
        /**
         * Concatenating with "" yields the object's toString text. That text, or the text of sub
         * when object is null, is passed to StringUtil.scrub; if scrub throws, the empty string is
         * returned.
         */
        private String          formatData (Object object, Object sub) {
        	String value = "";
      		try {
      			if (object != null) {
      			  value = StringUtil.scrub(object + "");
      			} else {
      				value = StringUtil.scrub(sub + "");
      			}
        	
      		} catch (Exception ignore) { ignore.printStackTrace(); }
            return value;
        }
        
        /**
         * Builds a new record by passing each property from its getter to the matching setter; the
         * source record is only read. originalRec must not be null, since the first getter call
         * would throw outside any try block.
         */
        public assignmentRecord copy(assignmentRecord originalRec)  {
        	assignmentRecord recCopy = new assignmentRecord();
        	
	       	recCopy.setRecnum(originalRec.getRecnum());
						recCopy.setDistrict(originalRec.getDistrict());
						recCopy.setSchool(originalRec.getSchool());
						recCopy.setYear(originalRec.getYear());
						recCopy.setSection(originalRec.getSection());
						recCopy.setAssign_type_name(originalRec.getAssign_type_name());
						recCopy.setGrade_type(originalRec.getGrade_type());
						recCopy.setName(originalRec.getName());
						recCopy.setMax_value(originalRec.getMax_value());
						recCopy.setBonus_value(originalRec.getBonus_value());
						recCopy.setDate_assigned(originalRec.getDate_assigned());
						recCopy.setDate_taught_to(originalRec.getDate_taught_to());
						recCopy.setDate_due(originalRec.getDate_due());
						recCopy.setDescription(originalRec.getDescription());
						recCopy.setWeight_value(originalRec.getWeight_value());
						recCopy.setLocked(originalRec.getLocked());
						recCopy.setOrder_index(originalRec.getOrder_index());
						recCopy.setMarking_period(originalRec.getMarking_period());
						recCopy.setCunit(originalRec.getCunit());
						recCopy.setCtopics(originalRec.getCtopics());
						recCopy.setCgles(originalRec.getCgles());
						recCopy.setStandards(originalRec.getStandards());
						recCopy.setCtest(originalRec.getCtest());
						recCopy.setObjective(originalRec.getObjective());
						recCopy.setInstructional(originalRec.getInstructional());
						recCopy.setEvaluation(originalRec.getEvaluation());
						recCopy.setIm_other(originalRec.getIm_other());
						recCopy.setEa_other(originalRec.getEa_other());
						recCopy.setLp_description(originalRec.getLp_description());
						recCopy.setHomework(originalRec.getHomework());
						recCopy.setDisplay(originalRec.getDisplay());
						recCopy.setModifications(originalRec.getModifications());
						recCopy.setCreatedate(originalRec.getCreatedate());
						recCopy.setChangedate(originalRec.getChangedate());
						recCopy.setCreatedby(originalRec.getCreatedby());
						recCopy.setChangedby(originalRec.getChangedby());
						recCopy.setVersion(originalRec.getVersion());
						recCopy.setChangeversion(originalRec.getChangeversion());
						recCopy.setSignoffstatus(originalRec.getSignoffstatus());
						recCopy.setSignoffcomment(originalRec.getSignoffcomment());
						recCopy.setSignoffwho(originalRec.getSignoffwho());
						recCopy.setSignofftimestamp(originalRec.getSignofftimestamp());
						recCopy.setIslesson(originalRec.isIslesson());
						recCopy.setLP_colname(originalRec.getLP_colname());
						recCopy.setLP_staffid(originalRec.getLP_staffid());
						recCopy.setLP_othersec(originalRec.getLP_othersec());
						recCopy.setCategoryuuid(originalRec.getCategoryuuid());
						recCopy.setShared(originalRec.isShared());  
						recCopy.setSharedby(originalRec.getSharedby());
						recCopy.setShareddate(originalRec.getShareddate());
						recCopy.setSharedid(originalRec.getSharedid());
						recCopy.setSharedWith(originalRec.getSharedWith());
						recCopy.setAssignuuid(originalRec.getAssignuuid());  
		
		
						
        	return recCopy;
        }
        
        
}
