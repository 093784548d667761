/*
 * Reads the first row of a PamsData result, column by column, into one programsRecord that callers
 * fetch with getProgramsRecord. setPamsData stores the result in a field and then calls the
 * private loaders, which read named columns from that field. loadData handles text values and
 * loadBoolean handles the fourteen service flags. Most fields come in groups of fourteen indexed 0
 * to 13, read in a fixed order. A failed column read yields a default value and the load goes on,
 * while a failure outside the loaders ends the load early.
 */
package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.programsRecord;

/**
 * Copies one row of a PamsData result into a single programsRecord. The record is created once
 * with this object and reused, so later calls to setPamsData with a row overwrite its fields in
 * place; a result with no rows replaces it with a new record.
 */
public class programsUtility{
	/**
	 * Created along with the utility and replaced only when a result has no rows. Because the
	 * field is package-private, other classes in this package can read or swap it directly.
	 */
	programsRecord prRecord = new programsRecord();
	/**
	 * Shared with loadData and loadBoolean, which take no result argument and read from this
	 * field. It keeps the last argument given to setPamsData, including null.
	 */
	private PamsData result = null;

	/**
	 * Does nothing, because the field initializer has already built the record that
	 * getProgramsRecord returns before any load.
	 */
	public programsUtility(){
	}

	/**
	 * Returns the same instance until a load finds no rows; before setPamsData succeeds its fields
	 * are whatever programsRecord starts with.
	 */
	public programsRecord getProgramsRecord(){
		return prRecord;
	}
		
	/**
	 * Only the first row is read. If first() returns false the record is replaced with a new one,
	 * so no value loaded by an earlier call is kept. A null argument throws inside the try and is
	 * only printed, leaving the record unchanged.
	 */
	public void setPamsData(PamsData data){
		// Must be assigned before any loader runs, since the loaders read the field and not the
		// parameter.
		result = data;
		try{
			// Every loader call below reads whichever row is current after first(), and no other
			// row is visited.
			if (result.first()){
			// If getString or scrub throws for a column, loadData prints the error and returns an
			// empty string. That field then becomes "" and the following lines still run.
			prRecord.setRecnum(loadData("recnum"));
			prRecord.setPrsidno(loadData("prsidno"));
			prRecord.setPryear(loadData ("pryear"));
			prRecord.setPrchangedate(loadData("prchangedate"));
			prRecord.setPrchangeip(loadData("prchangeip"));
			prRecord.setPrchangewho (loadData ("prchangewho"));
			prRecord.setPrcreatedate(loadData("prcreatedate"));
			prRecord.setPrcreateip(loadData("prcreateip"));
			prRecord.setPrdistrict(loadData ("prdistrict"));
			prRecord.setPrschool(loadData("prschool"));
			// Fourteen program slots, indexed 0 to 13. Each later group (begin date, begin type,
			// end date, end type, rea, services, ref and app names and IDs, ref date and site,
			// program id) repeats the same fourteen indexes. Adding a slot therefore needs one new
			// line in every group and matching setters on programsRecord.
			prRecord.setPrprograms0(loadData("prprograms0"));
			prRecord.setPrprograms1(loadData("prprograms1"));
			prRecord.setPrprograms2(loadData("prprograms2"));
			prRecord.setPrprograms3(loadData("prprograms3"));
			prRecord.setPrprograms4(loadData("prprograms4"));
			prRecord.setPrprograms5(loadData("prprograms5"));
			prRecord.setPrprograms6(loadData("prprograms6"));
			prRecord.setPrprograms7(loadData("prprograms7"));
			prRecord.setPrprograms8(loadData("prprograms8"));
			prRecord.setPrprograms9(loadData("prprograms9"));
			prRecord.setPrprograms10(loadData("prprograms10"));
			prRecord.setPrprograms11(loadData("prprograms11"));
			prRecord.setPrprograms12(loadData("prprograms12"));
			prRecord.setPrprograms13(loadData("prprograms13"));
			
			prRecord.setPrprogrambegdate0(loadData("prprogrambegdate0"));
			prRecord.setPrprogrambegdate1(loadData("prprogrambegdate1"));
			prRecord.setPrprogrambegdate2(loadData("prprogrambegdate2"));
			prRecord.setPrprogrambegdate3(loadData("prprogrambegdate3"));
			prRecord.setPrprogrambegdate4(loadData("prprogrambegdate4"));
			prRecord.setPrprogrambegdate5(loadData("prprogrambegdate5"));
			prRecord.setPrprogrambegdate6(loadData("prprogrambegdate6"));
			prRecord.setPrprogrambegdate7(loadData("prprogrambegdate7"));
			prRecord.setPrprogrambegdate8(loadData("prprogrambegdate8"));
			prRecord.setPrprogrambegdate9(loadData("prprogrambegdate9"));
			prRecord.setPrprogrambegdate10(loadData("prprogrambegdate10"));
			prRecord.setPrprogrambegdate11(loadData("prprogrambegdate11"));
			prRecord.setPrprogrambegdate12(loadData("prprogrambegdate12"));
			prRecord.setPrprogrambegdate13(loadData("prprogrambegdate13"));

			prRecord.setPrprogrambegtype0(loadData("prprogrambegtype0"));
			prRecord.setPrprogrambegtype1(loadData("prprogrambegtype1"));
			prRecord.setPrprogrambegtype2(loadData("prprogrambegtype2"));
			prRecord.setPrprogrambegtype3(loadData("prprogrambegtype3"));
			prRecord.setPrprogrambegtype4(loadData("prprogrambegtype4"));
			prRecord.setPrprogrambegtype5(loadData("prprogrambegtype5"));
			prRecord.setPrprogrambegtype6(loadData("prprogrambegtype6"));
			prRecord.setPrprogrambegtype7(loadData("prprogrambegtype7"));
			prRecord.setPrprogrambegtype8(loadData("prprogrambegtype8"));
			prRecord.setPrprogrambegtype9(loadData("prprogrambegtype9"));
			prRecord.setPrprogrambegtype10(loadData("prprogrambegtype10"));
			prRecord.setPrprogrambegtype11(loadData("prprogrambegtype11"));
			prRecord.setPrprogrambegtype12(loadData("prprogrambegtype12"));
			prRecord.setPrprogrambegtype13(loadData("prprogrambegtype13"));
			
			prRecord.setPrprogramenddate0(loadData("prprogramenddate0"));
			prRecord.setPrprogramenddate1(loadData("prprogramenddate1"));
			prRecord.setPrprogramenddate2(loadData("prprogramenddate2"));
			prRecord.setPrprogramenddate3(loadData("prprogramenddate3"));
			prRecord.setPrprogramenddate4(loadData("prprogramenddate4"));
			prRecord.setPrprogramenddate5(loadData("prprogramenddate5"));
			prRecord.setPrprogramenddate6(loadData("prprogramenddate6"));
			prRecord.setPrprogramenddate7(loadData("prprogramenddate7"));
			prRecord.setPrprogramenddate8(loadData("prprogramenddate8"));
			prRecord.setPrprogramenddate9(loadData("prprogramenddate9"));
			prRecord.setPrprogramenddate10(loadData("prprogramenddate10"));
			prRecord.setPrprogramenddate11(loadData("prprogramenddate11"));
			prRecord.setPrprogramenddate12(loadData("prprogramenddate12"));
			prRecord.setPrprogramenddate13(loadData("prprogramenddate13"));
			
			prRecord.setPrprogramendtype0(loadData("prprogramendtype0"));
			prRecord.setPrprogramendtype1(loadData("prprogramendtype1"));
			prRecord.setPrprogramendtype2(loadData("prprogramendtype2"));
			prRecord.setPrprogramendtype3(loadData("prprogramendtype3"));
			prRecord.setPrprogramendtype4(loadData("prprogramendtype4"));
			prRecord.setPrprogramendtype5(loadData("prprogramendtype5"));
			prRecord.setPrprogramendtype6(loadData("prprogramendtype6"));
			prRecord.setPrprogramendtype7(loadData("prprogramendtype7"));
			prRecord.setPrprogramendtype8(loadData("prprogramendtype8"));
			prRecord.setPrprogramendtype9(loadData("prprogramendtype9"));
			prRecord.setPrprogramendtype10(loadData("prprogramendtype10"));
			prRecord.setPrprogramendtype11(loadData("prprogramendtype11"));
			prRecord.setPrprogramendtype12(loadData("prprogramendtype12"));
			prRecord.setPrprogramendtype13(loadData("prprogramendtype13"));
			
			prRecord.setPrprogramrea0(loadData("prprogramrea0"));
			prRecord.setPrprogramrea1(loadData("prprogramrea1"));
			prRecord.setPrprogramrea2(loadData("prprogramrea2"));
			prRecord.setPrprogramrea3(loadData("prprogramrea3"));
			prRecord.setPrprogramrea4(loadData("prprogramrea4"));
			prRecord.setPrprogramrea5(loadData("prprogramrea5"));
			prRecord.setPrprogramrea6(loadData("prprogramrea6"));
			prRecord.setPrprogramrea7(loadData("prprogramrea7"));
			prRecord.setPrprogramrea8(loadData("prprogramrea8"));
			prRecord.setPrprogramrea9(loadData("prprogramrea9"));
			prRecord.setPrprogramrea10(loadData("prprogramrea10"));
			prRecord.setPrprogramrea11(loadData("prprogramrea11"));
			prRecord.setPrprogramrea12(loadData("prprogramrea12"));
			prRecord.setPrprogramrea13(loadData("prprogramrea13"));

			// These flags go through loadBoolean instead of loadData. A failed read gives false
			// with nothing printed, not an empty string with a stack trace.
			prRecord.setPrservices0(loadBoolean("prservices0"));
			prRecord.setPrservices1(loadBoolean("prservices1"));
			prRecord.setPrservices2(loadBoolean("prservices2"));
			prRecord.setPrservices3(loadBoolean("prservices3"));
			prRecord.setPrservices4(loadBoolean("prservices4"));
			prRecord.setPrservices5(loadBoolean("prservices5"));
			prRecord.setPrservices6(loadBoolean("prservices6"));
			prRecord.setPrservices7(loadBoolean("prservices7"));
			prRecord.setPrservices8(loadBoolean("prservices8"));
			prRecord.setPrservices9(loadBoolean("prservices9"));
			prRecord.setPrservices10(loadBoolean("prservices10"));
			prRecord.setPrservices11(loadBoolean("prservices11"));
			prRecord.setPrservices12(loadBoolean("prservices12"));
			prRecord.setPrservices13(loadBoolean("prservices13"));
			
			// Column names are passed in lower case while the setter names mix case; for example,
			// setPrrefName0 reads "prrefname0". Keep each string spelled to match its column, not
			// its setter.
			prRecord.setPrrefName0(loadData("prrefname0"));
			prRecord.setPrrefName1(loadData("prrefname1"));
			prRecord.setPrrefName2(loadData("prrefname2"));
			prRecord.setPrrefName3(loadData("prrefname3"));
			prRecord.setPrrefName4(loadData("prrefname4"));
			prRecord.setPrrefName5(loadData("prrefname5"));
			prRecord.setPrrefName6(loadData("prrefname6"));
			prRecord.setPrrefName7(loadData("prrefname7"));
			prRecord.setPrrefName8(loadData("prrefname8"));
			prRecord.setPrrefName9(loadData("prrefname9"));
			prRecord.setPrrefName10(loadData("prrefname10"));
			prRecord.setPrrefName11(loadData("prrefname11"));
			prRecord.setPrrefName12(loadData("prrefname12"));
			prRecord.setPrrefName13(loadData("prrefname13"));

			prRecord.setPrappName0(loadData("prappname0"));
			prRecord.setPrappName1(loadData("prappname1"));
			prRecord.setPrappName2(loadData("prappname2"));
			prRecord.setPrappName3(loadData("prappname3"));
			prRecord.setPrappName4(loadData("prappname4"));
			prRecord.setPrappName5(loadData("prappname5"));
			prRecord.setPrappName6(loadData("prappname6"));
			prRecord.setPrappName7(loadData("prappname7"));
			prRecord.setPrappName8(loadData("prappname8"));
			prRecord.setPrappName9(loadData("prappname9"));
			prRecord.setPrappName10(loadData("prappname10"));
			prRecord.setPrappName11(loadData("prappname11"));
			prRecord.setPrappName12(loadData("prappname12"));
			prRecord.setPrappName13(loadData("prappname13"));
			
			prRecord.setPrrefID0(loadData("prrefid0"));
			prRecord.setPrrefID1(loadData("prrefid1"));
			prRecord.setPrrefID2(loadData("prrefid2"));
			prRecord.setPrrefID3(loadData("prrefid3"));
			prRecord.setPrrefID4(loadData("prrefid4"));
			prRecord.setPrrefID5(loadData("prrefid5"));
			prRecord.setPrrefID6(loadData("prrefid6"));
			prRecord.setPrrefID7(loadData("prrefid7"));
			prRecord.setPrrefID8(loadData("prrefid8"));
			prRecord.setPrrefID9(loadData("prrefid9"));
			prRecord.setPrrefID10(loadData("prrefid10"));
			prRecord.setPrrefID11(loadData("prrefid11"));
			prRecord.setPrrefID12(loadData("prrefid12"));
			prRecord.setPrrefID13(loadData("prrefid13"));
			
			prRecord.setPrappID0(loadData("prappid0"));
			prRecord.setPrappID1(loadData("prappid1"));
			prRecord.setPrappID2(loadData("prappid2"));
			prRecord.setPrappID3(loadData("prappid3"));
			prRecord.setPrappID4(loadData("prappid4"));
			prRecord.setPrappID5(loadData("prappid5"));
			prRecord.setPrappID6(loadData("prappid6"));
			prRecord.setPrappID7(loadData("prappid7"));
			prRecord.setPrappID8(loadData("prappid8"));
			prRecord.setPrappID9(loadData("prappid9"));
			prRecord.setPrappID10(loadData("prappid10"));
			prRecord.setPrappID11(loadData("prappid11"));
			prRecord.setPrappID12(loadData("prappid12"));
			prRecord.setPrappID13(loadData("prappid13"));

			prRecord.setPrrefDate0(loadData("prrefdate0"));
			prRecord.setPrrefDate1(loadData("prrefdate1"));
			prRecord.setPrrefDate2(loadData("prrefdate2"));
			prRecord.setPrrefDate3(loadData("prrefdate3"));
			prRecord.setPrrefDate4(loadData("prrefdate4"));
			prRecord.setPrrefDate5(loadData("prrefdate5"));
			prRecord.setPrrefDate6(loadData("prrefdate6"));
			prRecord.setPrrefDate7(loadData("prrefdate7"));
			prRecord.setPrrefDate8(loadData("prrefdate8"));
			prRecord.setPrrefDate9(loadData("prrefdate9"));
			prRecord.setPrrefDate10(loadData("prrefdate10"));
			prRecord.setPrrefDate11(loadData("prrefdate11"));
			prRecord.setPrrefDate12(loadData("prrefdate12"));
			prRecord.setPrrefDate13(loadData("prrefdate13"));

			prRecord.setPrrefSite0(loadData("prrefsite0"));
			prRecord.setPrrefSite1(loadData("prrefsite1"));
			prRecord.setPrrefSite2(loadData("prrefsite2"));
			prRecord.setPrrefSite3(loadData("prrefsite3"));
			prRecord.setPrrefSite4(loadData("prrefsite4"));
			prRecord.setPrrefSite5(loadData("prrefsite5"));
			prRecord.setPrrefSite6(loadData("prrefsite6"));
			prRecord.setPrrefSite7(loadData("prrefsite7"));
			prRecord.setPrrefSite8(loadData("prrefsite8"));
			prRecord.setPrrefSite9(loadData("prrefsite9"));
			prRecord.setPrrefSite10(loadData("prrefsite10"));
			prRecord.setPrrefSite11(loadData("prrefsite11"));
			prRecord.setPrrefSite12(loadData("prrefsite12"));
			prRecord.setPrrefSite13(loadData("prrefsite13"));
			
			prRecord.setPrprogramid0(loadData("prprogramid0"));
			prRecord.setPrprogramid1(loadData("prprogramid1"));
			prRecord.setPrprogramid2(loadData("prprogramid2"));
			prRecord.setPrprogramid3(loadData("prprogramid3"));
			prRecord.setPrprogramid4(loadData("prprogramid4"));
			prRecord.setPrprogramid5(loadData("prprogramid5"));
			prRecord.setPrprogramid6(loadData("prprogramid6"));
			prRecord.setPrprogramid7(loadData("prprogramid7"));
			prRecord.setPrprogramid8(loadData("prprogramid8"));
			prRecord.setPrprogramid9(loadData("prprogramid9"));
			prRecord.setPrprogramid10(loadData("prprogramid10"));
			prRecord.setPrprogramid11(loadData("prprogramid11"));
			prRecord.setPrprogramid12(loadData("prprogramid12"));
			prRecord.setPrprogramid13(loadData("prprogramid13"));
			} else { prRecord = new programsRecord(); }
		}catch(Exception e){
			// Reached when first() or a setter throws. Fields assigned before the failure keep
			// their new values and the rest keep the values from the previous load, so the record
			// can mix two rows.
			e.printStackTrace();
		}
	}

	/**
	 * Returns one column of the current row as scrubbed text. It starts from "", so if the column
	 * read or scrub throws, the caller gets "" and the error is printed. No exception from here
	 * reaches setPamsData.
	 */
	private String loadData(String element){
		String data = "";
		try{
			// Every text value loaded from the row passes through scrub before it reaches the
			// record.
			data = StringUtil.scrub(result.getString(element));
		}catch (Exception e){
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Turns one column into a boolean. A value whose object is a Boolean is used as is. Otherwise
	 * the text is upper-cased and compared, so "y", "t" and "True" give true, while "N", "yes",
	 * "1", " Y" or a null string give false.
	 */
	private boolean loadBoolean(String element){
		boolean data = false;

		try{
			// If getObject returns null, the getClass call throws, the empty catch swallows it and
			// the result is false. Because Boolean is final, this exact class test matches the
			// same values an instanceof test would.
			if (result.getObject(element).getClass() == java.lang.Boolean.class){
				data = ((Boolean)result.getObject(element)).booleanValue();
			}else{
				// A non-Boolean column, such as a number or character column, is judged by
				// whatever getString returns for it. It is true only if that text is Y, T or TRUE
				// in any case.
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
		}catch(Exception e){

		}

		// Stays false on every path that sets nothing: an unrecognised string, a null string, or
		// any exception. Unlike in loadData, that exception is not printed.
		return data;

	}
}
