/*
 * Turns the rows of a PamsData buffer into an array of healthRecord objects, one per row, and
 * hands them out through two getters. setPamsData must run first: it keeps the buffer in a field,
 * sizes the array from the row count, moves the buffer to each row in turn and fills a fresh
 * record by calling one setter per column. The private helpers loadData and loadBoolean read a
 * named column from whatever row the shared buffer currently points at, so their values only make
 * sense while setPamsData has positioned it. Read errors inside the helpers are swallowed and give
 * an empty string or false instead of stopping the load.
 */
package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.healthRecord;

import java.io.Serializable;

/**
 * Before setPamsData has run, heRecord is null, so both getters return null. An empty buffer gives
 * a zero-length array, which getStudentRecord also maps to null.
 */
public class healthUtility implements Serializable{
	
	//create an array of healthRecords
	private healthRecord []heRecord;
	//** create a dataBuffer to use multiple health records
	private PamsData result = null;
	
    
    /** get the first health record
        */

    public healthRecord getStudentRecord()
    {  
    	//** return the student record
        return (heRecord == null || heRecord.length == 0) ? null : heRecord[0];
    }
    
    /**
	 * @return the heRecord
	 */
	public healthRecord[] getStudentRecordArray() {
		// Returns the field itself, not a copy, so changes made through the returned array alter
		// the records this object holds. It is null until setPamsData has built it.
		return heRecord;
	}
	
    
    
    
    /**
     * Each call rebuilds heRecord from scratch from the given buffer, replacing any earlier
     * records once the new array is created. For example, a buffer with 3 rows yields a 3-element
     * array holding rows 0, 1 and 2 in that order.
     */
    public void setPamsData(PamsData data)
    {  
    	// Stored before the try so the helpers read from this buffer, and it stays set even when
    	// loading fails below. A null argument makes the getRowCount call throw, which the catch
    	// absorbs, leaving heRecord as it was.
    	result = data;
		try
		{
			//create heRecord array to set row count
			heRecord = new healthRecord[data.getRowCount()];
			// Resets the buffer's cursor before the loop, which then positions it explicitly with
			// setRow for each index, starting at 0.
			result.beforeFirst();
			for( int i = 0; i < result.getRowCount(); i++)
			{
				// Every loadData and loadBoolean call below reads the current row of result, so
				// this positioning must come before the setters. Without it they would read
				// whichever row the buffer last pointed at.
				result.setRow(i);
				// A new record is made for each row, so entries never share state.
				heRecord[i] = new healthRecord();
				// Most setters take the raw column string. A missing or unreadable column gives an
				// empty string rather than an error, so one bad column does not stop the row.
				heRecord[i].setRecnum(loadData("recnum"));
		        heRecord[i].setHesidno(loadData("hesidno")); 
		        heRecord[i].setHelname(loadData("helname")); 
		        heRecord[i].setHefname(loadData("hefname")); 
		        heRecord[i].setHemidname(loadData("hemidname")); 
		        heRecord[i].setHesuffix(loadData("hesuffix")); 
		        heRecord[i].setHessn(loadData("hessn")); 
		        heRecord[i].setHeschool(loadData("heschool")); 
		        heRecord[i].setHedistrict(loadData("hedistrict")); 
		        heRecord[i].setHeimmunizationdue(loadData("heimmunizationdue")); 
		        heRecord[i].setHeihpdate(loadData("heihpdate")); 
		        heRecord[i].setHemedicalcard(loadData("hemedicalcard")); 
		        heRecord[i].setHealert(loadData("healert")); 
		        heRecord[i].setHenursenotes(loadData("henursenotes")); 
		        heRecord[i].setHevisioncomments(loadData("hevisioncomments")); 
		        heRecord[i].setHehearingcomments(loadData("hehearingcomments")); 
		        heRecord[i].setHeimmunizationcomments(loadData("heimmunizationcomments")); 
		        heRecord[i].setHescoliosiscomments(loadData("hescoliosiscomments")); 
		        heRecord[i].setHepediculosiscomments(loadData("hepediculosiscomments")); 
		        heRecord[i].setHeaddadhd(loadData("headdadhd")); 
		        heRecord[i].setHeanemia(loadData("heanemia")); 
		        heRecord[i].setHeasthma(loadData("heasthma")); 
		        // heautism is one of only two columns read through loadBoolean, which turns a
		        // Boolean or a Y, T or TRUE string into a boolean and otherwise defaults to false.
		        heRecord[i].setHeautism(loadBoolean("heautism")); 
		        heRecord[i].setHebonedisease(loadData("hebonedisease")); 
		        heRecord[i].setHebreathprob(loadData("hebreathprob")); 
		        heRecord[i].setHecancer(loadData("hecancer"));
		        heRecord[i].setHecerebralpalsy(loadData("hecerebralpalsy"));
		        heRecord[i].setHechickenpox(loadData("hechickenpox"));
		        heRecord[i].setHeclumsiness(loadData("heclumsiness"));
		        heRecord[i].setHecmv(loadData("hecmv"));
		        heRecord[i].setHecochlear(loadData("hecochlear"));
		        heRecord[i].setHecolorblind(loadData("hecolorblind"));
		        heRecord[i].setHeconvulsions(loadData("heconvulsions"));
		        heRecord[i].setHecysticfibrosis(loadData("hecysticfibrosis"));
		        heRecord[i].setHedentalprob(loadData("hedentalprob"));
		        heRecord[i].setHedepression(loadData("hedepression"));
		        heRecord[i].setHediabetes(loadData("hediabetes"));
		        heRecord[i].setHedigestivedisorder(loadData("hedigestivedisorder"));
		        heRecord[i].setHeeczema(loadData("heeczema"));
		        heRecord[i].setHeemotionalpsychological(loadData("heemotionalpsychological"));
		        heRecord[i].setHefainting(loadData("hefainting"));
		        heRecord[i].setHefeedingtube(loadData("hefeedingtube"));
		        heRecord[i].setHefreqcolds(loadData("hefreqcolds"));
		        heRecord[i].setHefreqear(loadData("hefreqear"));
		        heRecord[i].setHefreqhead(loadData("hefreqhead"));
		        heRecord[i].setHefreqnose(loadData("hefreqnose"));
		        heRecord[i].setHefreqthroat(loadData("hefreqthroat"));
		        heRecord[i].setHefrequrination(loadData("hefrequrination"));
		        heRecord[i].setHehayfever(loadData("hehayfever"));
		        heRecord[i].setHehearingproblems(loadData("hehearingproblems"));
		        heRecord[i].setHeheartdisease(loadData("heheartdisease"));
		        heRecord[i].setHehemophilia(loadData("hehemophilia"));
		        heRecord[i].setHemeningitis(loadData("hemeningitis"));
		        heRecord[i].setHemouthbreather(loadData("hemouthbreather"));
		        // Like heautism, heobesity is stored as a boolean, so a null or unrecognised value
		        // becomes false.
		        heRecord[i].setHeobesity(loadBoolean("heobesity"));
		        heRecord[i].setHepneumonia(loadData("hepneumonia"));
		        heRecord[i].setHepoorappetite(loadData("hepoorappetite"));
		        heRecord[i].setHepregnant(loadData("hepregnant"));
		        heRecord[i].setHeprostheticeye(loadData("heprostheticeye"));
		        heRecord[i].setHerheumaticfever(loadData("herheumaticfever"));
		        heRecord[i].setHeseizures(loadData("heseizures"));
		        heRecord[i].setHeshunt(loadData("heshunt"));
		        heRecord[i].setHesicklecell(loadData("hesicklecell"));
		        heRecord[i].setHeskinproblems(loadData("heskinproblems"));
		        heRecord[i].setHetireseasily(loadData("hetireseasily"));
		        heRecord[i].setHetonsillitis(loadData("hetonsillitis"));
		        heRecord[i].setHetracheostomy(loadData("hetracheostomy"));
		        heRecord[i].setHetuberculosis(loadData("hetuberculosis"));
		        heRecord[i].setHetubesinears(loadData("hetubesinears"));
		        heRecord[i].setHeushers(loadData("heushers"));
		        heRecord[i].setHevisionproblems(loadData("hevisionproblems"));
		        heRecord[i].setHeother(loadData("heother"));
		        heRecord[i].setHeotherproblems(loadData("heotherproblems"));
		        heRecord[i].setHeasthmamild(loadData("heasthmamild"));
		        heRecord[i].setHeasthmamoderate(loadData("heasthmamoderate"));
		        heRecord[i].setHeasthmasevere(loadData("heasthmasevere"));
		        heRecord[i].setHeasthmamedication(loadData("heasthmamedication"));
		        heRecord[i].setHeasthmamedicationy(loadData("heasthmamedicationy"));
		        heRecord[i].setHeallergiesinsect(loadData("heallergiesinsect"));
		        heRecord[i].setHeallergiesdrugs(loadData("heallergiesdrugs"));
		        heRecord[i].setHeallergiesfoods(loadData("heallergiesfoods"));
		        heRecord[i].setHeallergiesplants(loadData("heallergiesplants"));
		        heRecord[i].setHeallergiesanimals(loadData("heallergiesanimals"));
		        heRecord[i].setHeallergiesdescription(loadData("heallergiesdescription"));
		        heRecord[i].setHemedicationallergicy(loadData("hemedicationallergicy"));
		        heRecord[i].setHemedicationallergic(loadData("hemedicationallergic"));
		        heRecord[i].setHemedicationtreatmenty(loadData("hemedicationtreatmenty"));
		        heRecord[i].setHemedicationtreatment(loadData("hemedicationtreatment"));
		        heRecord[i].setHedietblended(loadData("hedietblended"));
		        heRecord[i].setHedietsoft(loadData("hedietsoft"));
		        heRecord[i].setHedietlowfat(loadData("hedietlowfat"));
		        heRecord[i].setHedietlowsalt(loadData("hedietlowsalt"));
		        heRecord[i].setHedietliquid(loadData("hedietliquid"));
		        heRecord[i].setHedietlowsugar(loadData("hedietlowsugar"));
		        heRecord[i].setHedietglutenfree(loadData("hedietglutenfree"));
		        heRecord[i].setHedietsupplement(loadData("hedietsupplement"));
		        heRecord[i].setHedietdescription(loadData("hedietdescription"));
		        heRecord[i].setHebsetsedate(loadData("hebsetsedate"));
		        heRecord[i].setHehospitalofchoice(loadData("hehospitalofchoice"));
		        heRecord[i].setHephysician(loadData("hephysician"));
		        heRecord[i].setHephysicianphone(loadData("hephysicianphone"));
		        heRecord[i].setHefamilyheart(loadData("hefamilyheart"));
		        heRecord[i].setHefamilyheadaches(loadData("hefamilyheadaches"));
		        heRecord[i].setHefamilyhighblood(loadData("hefamilyhighblood"));
		        heRecord[i].setHefamilykidney(loadData("hefamilykidney"));
		        heRecord[i].setHefamilytuberculosis(loadData("hefamilytuberculosis"));
		        heRecord[i].setHefamilynervous(loadData("hefamilynervous"));
		        heRecord[i].setHefamilyother(loadData("hefamilyother"));
		        heRecord[i].setHefamilyseizures(loadData("hefamilyseizures"));
		        heRecord[i].setHefamilydiabetes(loadData("hefamilydiabetes"));
		        heRecord[i].setHefamilycancer(loadData("hefamilycancer"));
		        heRecord[i].setHefamilyasthma(loadData("hefamilyasthma"));
		        heRecord[i].setHefamilyallergies(loadData("hefamilyallergies"));
		        heRecord[i].setHefamilysicklecell(loadData("hefamilysicklecell"));
		        heRecord[i].setHefamilydrug(loadData("hefamilydrug"));
		        heRecord[i].setHefamilyheartrelation(loadData("hefamilyheartrelation"));
		        heRecord[i].setHefamilyheadachesrelation(loadData("hefamilyheadachesrelation"));
		        heRecord[i].setHefamilyhighbloodrelation(loadData("hefamilyhighbloodrelation"));
		        heRecord[i].setHefamilykidneyrelation(loadData("hefamilykidneyrelation"));
		        heRecord[i].setHefamilytuberculosisrelation(loadData("hefamilytuberculosisrelation"));
		        heRecord[i].setHefamilynervousrelation(loadData("hefamilynervousrelation"));
		        heRecord[i].setHefamilyotherrelation(loadData("hefamilyotherrelation"));
		        heRecord[i].setHefamilyseizuresrelation(loadData("hefamilyseizuresrelation"));
		        heRecord[i].setHefamilydiabetesrelation(loadData("hefamilydiabetesrelation"));
		        heRecord[i].setHefamilycancerrelation(loadData("hefamilycancerrelation"));
		        heRecord[i].setHefamilyasthmarelation(loadData("hefamilyasthmarelation"));
		        heRecord[i].setHefamilyallergiesrelation(loadData("hefamilyallergiesrelation"));
		        heRecord[i].setHefamilysicklecellrelation(loadData("hefamilysicklecellrelation"));
		        heRecord[i].setHefamilydrugrelation(loadData("hefamilydrugrelation"));
		        heRecord[i].setHefamilydetails(loadData("hefamilydetails"));
		        heRecord[i].setHefamilyparent1(loadData("hefamilyparent1"));
		        heRecord[i].setHefamilyparent2(loadData("hefamilyparent2"));
		        heRecord[i].setHefamilyparent3(loadData("hefamilyparent3"));
		        heRecord[i].setHefamilyparent1details(loadData("hefamilyparent1details"));
		        heRecord[i].setHefamilyparent2details(loadData("hefamilyparent2details"));
		        heRecord[i].setHefamilyparent3details(loadData("hefamilyparent3details"));
		        heRecord[i].setHeoldsidno(loadData("heoldsidno"));
		        heRecord[i].setHemedicalcardnumber(loadData("hemedicalcardnumber"));
		        heRecord[i].setHeimmunizationid(loadData("heimmunizationid"));
		        heRecord[i].setHefamilyotherrelation(loadData("hefamilyotherrelation"));
		        heRecord[i].setHeheightweightcomments(loadData("heheightweightcomments"));
		        heRecord[i].setHeeffdate(loadData("heeffdate"));
		        heRecord[i].setHedentist(loadData("hedentist"));
		        heRecord[i].setHedentistphone(loadData("hedentistphone"));
		        heRecord[i].setHedentalcomments(loadData("hedentalcomments"));
		        heRecord[i].setHeimmuptodate(loadData("heimmuptodate"));
		        heRecord[i].setHeimmuptodatereason(loadData("heimmuptodatereason"));
		        heRecord[i].setHeasthmaexercise(loadData("heasthmaexercise"));
		        heRecord[i].setHeasthmatrigenviro(loadData("heasthmatrigenviro"));
		        heRecord[i].setHeasthmatrigchempest(loadData("heasthmatrigchempest"));
		        heRecord[i].setHeasthmatrigother(loadData("heasthmatrigother"));
		        heRecord[i].setHeprobdetails(loadData("heprobdetails"));
		        heRecord[i].setHeallergiesother(loadData("heallergiesother"));
		        heRecord[i].setHeallergiesotherdesc(loadData("heallergiesotherdesc"));
		        heRecord[i].setHerestrictions(loadData("herestrictions"));
		        // setAlarms, setSpecialCodes and setClubs take columns with the he prefix,
		        // although their setter names lack it.
		        heRecord[i].setAlarms(loadData("healarms"));
		        heRecord[i].setSpecialCodes(loadData("hespecialcodes"));
		        heRecord[i].setClubs(loadData("heclubs"));
		        heRecord[i].setHechangedate(loadData("hechangedate"));
		        heRecord[i].setHechangewho(loadData("hechangewho"));
			}
		}
		catch(Exception e)
		{
			// Only errors outside the helpers reach here, such as a null buffer or a failing
			// setRow. The trace is printed and the method returns normally. Rows already loaded
			// keep their records and the rest of the array stays null, so getStudentRecord can
			// return null even for a non-empty buffer.
			e.printStackTrace();
		}
		
		
    	
    }
    
    
    
    //* create method to load data
    private String loadData( String element)
    {
    	//** fetch data in a string type and return the same type
    	String data="";
    	
    	// Any exception from getString, for example from an unknown column name, is caught, and
    	// the initial empty string is returned instead.
    	try
    	{
    		// Reads the named column from the row that setPamsData last selected with setRow.
    		data = result.getString(element);
    	}
    	catch(Exception e)
    	{
    		//* on any error the empty string is returned
    	}
		// Whatever getString returns, null included, is passed through unchanged. Only exceptions
		// are mapped to the empty string.
		return data;
    }
    
    //* create a loadboolean()to loadboolean value
    private  boolean loadBoolean(String element)
    {
    	// false is the result for every path that does not reach one of the true assignments,
    	// errors included.
    	boolean data = false;
    	//** string type data to test the yes no values.
    	String itemdata;
    	try
    	{
    		// A Boolean column value is used as is. A null value makes getClass throw, and the
    		// catch turns that into false. The value is fetched twice, once to test its class and
    		// once to cast it.
    		if (result.getObject(element).getClass() == Boolean.class)
    		{
    			// The cast Boolean is unboxed into the primitive result, so TRUE gives true and
    			// FALSE gives false.
    			data = (Boolean)result.getObject(element);
    		}
    		else
    		{
    			//** set the data to itemdata
    			itemdata = result.getString(element);
    			// Apart from this first check, a string becomes true only when, ignoring case, it
    			// equals Y, T or TRUE. For example, "y" and "True" give true, while "N" or "yes"
    			// leave data false.
    			if (itemdata == loadData("he"))
    			{
    				//** store it on data
    				data = false;
    			}
    			else if(itemdata.toUpperCase().equals("Y"))
    			{
    				//** store it on data
    				data = true;
    			}
    			else if(itemdata.toUpperCase().equals("T"))
    			{
    				//** store it on data
    				data = true;
    			}
    			else if(itemdata.toUpperCase().equals("TRUE"))
    			{
    				//** store it on data
    				data = true;
    			}
    		}
    		    		
    	}
    	catch(Exception e)
    	{
    		//* on any error the value stays false
    	}
		//** finally return the data 
		return data;
    }
    
    
}
