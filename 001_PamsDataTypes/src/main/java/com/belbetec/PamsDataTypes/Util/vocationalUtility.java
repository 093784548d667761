/*
 * Copies the first row of a PamsData result into one vocationalRecord held by the utility. Callers
 * call setPamsData and then getVocationalRecord. setPamsData first stores the data in the result
 * field, because loadData reads every column from that field rather than taking the data as an
 * argument. Each column is looked up by name and passed to the setter of the matching record
 * field. loadData falls back to the empty string it starts with when a read throws, so one
 * unreadable column does not stop the other columns from being copied.
 */
package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.vocationalRecord;

/**
 * A utility class to convert a PamsData into a vocationalRecord.
 * 
 * @see vocationalRecord
 * @see PamsData
 */
public class vocationalUtility {
	/**
	 * This one record is created with the utility and reused by every call to setPamsData. A
	 * second call overwrites its fields in place; data with no rows replaces it with a fresh record.
	 */
	vocationalRecord voRecord = new vocationalRecord();
	/**
	 * Holds the data from the latest setPamsData call, and keeps it after that call returns.
	 * loadData reads only from here, so it must be set before any loadData call; it starts as
	 * null.
	 */
	private PamsData result = null;

	/**
	 * Return a vocationalRecord object that contains information about
	 * a student's records.
	 * 
	 * @return vocationalRecord object
	 * @see vocationalRecord
	 */
	public vocationalRecord getVocationalRecord(){
		// This returns the shared instance, not a copy. A caller holding it will see its fields
		// change if setPamsData is called again on this utility with a row.
		return voRecord;
	}
	
	/**
	 * Process a PamsData object, storing its information into a vocationalRecord object.
	 * 
	 * @param data PamsData containing information about a single student's vocational records
	 * @see PamsData
	 * @see vocationalRecord
	 */
	public void setPamsData(PamsData data){
		// This must happen before any loadData call below, since loadData reads from the field and
		// not from the parameter.
		result = data;
		
		// The outer try covers first() and every setter, so a failure anywhere in the block ends
		// the copy at that point.
		try {
			// Only the first row is read. If there is no first row, the record is replaced with a
			// fresh one and the method returns, so no field keeps what an earlier call left there. If
			// data is null, first() fails, the outer catch prints the error, and the record is
			// left unchanged.
			if(!result.first()) { voRecord = new vocationalRecord(); return; }
			// loadData catches its own read errors, so a bad column here does not abort the
			// sequence. For example, if reading "recnum" throws, its stack trace is printed,
			// setRecnum receives "", and "voyear" is then read as usual.
			voRecord.setRecnum(loadData("recnum"));
			voRecord.setVoyear(loadData("voyear"));
			voRecord.setVoschool(loadData("voschool"));
			voRecord.setVodistrict(loadData("vodistrict"));
			voRecord.setVosidno(loadData("vosidno"));
			voRecord.setVovoproglevel(loadData("vovoproglevel"));
			voRecord.setVovodisabled(loadData("vovodisabled"));
			voRecord.setVovodisadv(loadData("vovodisadv"));
			voRecord.setVovonontrad(loadData("vovonontrad"));
			voRecord.setVovosingleparent(loadData("vovosingleparent"));
			voRecord.setVovodisphome(loadData("vovodisphome"));
			voRecord.setVovospecialpop(loadData("vovospecialpop"));
			voRecord.setVovogradelig(loadData("vovogradelig"));
			voRecord.setVovoungraded(loadData("vovoungraded"));
			voRecord.setVovocontedvocps(loadData("vovocontedvocps"));
			voRecord.setVovocontedvoc(loadData("vovocontedvoc"));
			voRecord.setVovocontedaca(loadData("vovocontedaca"));
			voRecord.setVovoempinfield(loadData("vovoempinfield"));
			voRecord.setVovoemprelfield(loadData("vovoemprelfield"));
			voRecord.setVovoemployeed(loadData("vovoemployeed"));
			voRecord.setVovomilitary(loadData("vovomilitary"));
			voRecord.setVovoempother(loadData("vovoempother"));
			voRecord.setVovofollowup(loadData("vovofollowup"));
			voRecord.setVovoacapassing(loadData("vovoacapassing"));
			voRecord.setVovoieppassed(loadData("vovoieppassed"));
			voRecord.setVovoposttest(loadData("vovoposttest"));
			voRecord.setVovocapstone(loadData("vovocapstone"));
			voRecord.setVovoed(loadData("vovoed"));
			voRecord.setVovocstart(loadData("vovocstart"));
			voRecord.setVovocend(loadData("vovocend"));
			// Six groups of fourteen numbered columns follow: vovotype, vovoarea, vovobdate,
			// vovobtype, vovoedate and vovoetype. In each group, column n goes to the setter with
			// the same n.
			voRecord.setVovotype1(loadData("vovotype1"));
			voRecord.setVovotype2(loadData("vovotype2"));
			voRecord.setVovotype3(loadData("vovotype3"));
			voRecord.setVovotype4(loadData("vovotype4"));
			voRecord.setVovotype5(loadData("vovotype5"));
			voRecord.setVovotype6(loadData("vovotype6"));
			voRecord.setVovotype7(loadData("vovotype7"));
			voRecord.setVovotype8(loadData("vovotype8"));
			voRecord.setVovotype9(loadData("vovotype9"));
			voRecord.setVovotype10(loadData("vovotype10"));
			voRecord.setVovotype11(loadData("vovotype11"));
			voRecord.setVovotype12(loadData("vovotype12"));
			voRecord.setVovotype13(loadData("vovotype13"));
			voRecord.setVovotype14(loadData("vovotype14"));
			voRecord.setVovoarea1(loadData("vovoarea1"));
			voRecord.setVovoarea2(loadData("vovoarea2"));
			voRecord.setVovoarea3(loadData("vovoarea3"));
			voRecord.setVovoarea4(loadData("vovoarea4"));
			voRecord.setVovoarea5(loadData("vovoarea5"));
			voRecord.setVovoarea6(loadData("vovoarea6"));
			voRecord.setVovoarea7(loadData("vovoarea7"));
			voRecord.setVovoarea8(loadData("vovoarea8"));
			voRecord.setVovoarea9(loadData("vovoarea9"));
			voRecord.setVovoarea10(loadData("vovoarea10"));
			voRecord.setVovoarea11(loadData("vovoarea11"));
			voRecord.setVovoarea12(loadData("vovoarea12"));
			voRecord.setVovoarea13(loadData("vovoarea13"));
			voRecord.setVovoarea14(loadData("vovoarea14"));
			voRecord.setVovobdate1(loadData("vovobdate1"));
			voRecord.setVovobdate2(loadData("vovobdate2"));
			voRecord.setVovobdate3(loadData("vovobdate3"));
			voRecord.setVovobdate4(loadData("vovobdate4"));
			voRecord.setVovobdate5(loadData("vovobdate5"));
			voRecord.setVovobdate6(loadData("vovobdate6"));
			voRecord.setVovobdate7(loadData("vovobdate7"));
			voRecord.setVovobdate8(loadData("vovobdate8"));
			voRecord.setVovobdate9(loadData("vovobdate9"));
			voRecord.setVovobdate10(loadData("vovobdate10"));
			voRecord.setVovobdate11(loadData("vovobdate11"));
			voRecord.setVovobdate12(loadData("vovobdate12"));
			voRecord.setVovobdate13(loadData("vovobdate13"));
			voRecord.setVovobdate14(loadData("vovobdate14"));
			voRecord.setVovobtype1(loadData("vovobtype1"));
			voRecord.setVovobtype2(loadData("vovobtype2"));
			voRecord.setVovobtype3(loadData("vovobtype3"));
			voRecord.setVovobtype4(loadData("vovobtype4"));
			voRecord.setVovobtype5(loadData("vovobtype5"));
			voRecord.setVovobtype6(loadData("vovobtype6"));
			voRecord.setVovobtype7(loadData("vovobtype7"));
			voRecord.setVovobtype8(loadData("vovobtype8"));
			voRecord.setVovobtype9(loadData("vovobtype9"));
			voRecord.setVovobtype10(loadData("vovobtype10"));
			voRecord.setVovobtype11(loadData("vovobtype11"));
			voRecord.setVovobtype12(loadData("vovobtype12"));
			voRecord.setVovobtype13(loadData("vovobtype13"));
			voRecord.setVovobtype14(loadData("vovobtype14"));
			voRecord.setVovoedate1(loadData("vovoedate1"));
			voRecord.setVovoedate2(loadData("vovoedate2"));
			voRecord.setVovoedate3(loadData("vovoedate3"));
			voRecord.setVovoedate4(loadData("vovoedate4"));
			voRecord.setVovoedate5(loadData("vovoedate5"));
			voRecord.setVovoedate6(loadData("vovoedate6"));
			voRecord.setVovoedate7(loadData("vovoedate7"));
			voRecord.setVovoedate8(loadData("vovoedate8"));
			voRecord.setVovoedate9(loadData("vovoedate9"));
			voRecord.setVovoedate10(loadData("vovoedate10"));
			voRecord.setVovoedate11(loadData("vovoedate11"));
			voRecord.setVovoedate12(loadData("vovoedate12"));
			voRecord.setVovoedate13(loadData("vovoedate13"));
			voRecord.setVovoedate14(loadData("vovoedate14"));
			voRecord.setVovoetype1(loadData("vovoetype1"));
			voRecord.setVovoetype2(loadData("vovoetype2"));
			voRecord.setVovoetype3(loadData("vovoetype3"));
			voRecord.setVovoetype4(loadData("vovoetype4"));
			voRecord.setVovoetype5(loadData("vovoetype5"));
			voRecord.setVovoetype6(loadData("vovoetype6"));
			voRecord.setVovoetype7(loadData("vovoetype7"));
			voRecord.setVovoetype8(loadData("vovoetype8"));
			voRecord.setVovoetype9(loadData("vovoetype9"));
			voRecord.setVovoetype10(loadData("vovoetype10"));
			voRecord.setVovoetype11(loadData("vovoetype11"));
			voRecord.setVovoetype12(loadData("vovoetype12"));
			voRecord.setVovoetype13(loadData("vovoetype13"));
			voRecord.setVovoetype14(loadData("vovoetype14"));
			// Two shorter numbered groups follow, voprogtype1 to 4 and vocerttype1 to 4, copied
			// the same way as the groups of fourteen above.
			voRecord.setVoprogtype1(loadData("voprogtype1"));
			voRecord.setVoprogtype2(loadData("voprogtype2"));
			voRecord.setVoprogtype3(loadData("voprogtype3"));
			voRecord.setVoprogtype4(loadData("voprogtype4"));
			voRecord.setVocerttype1(loadData("vocerttype1"));
			voRecord.setVocerttype2(loadData("vocerttype2"));
			voRecord.setVocerttype3(loadData("vocerttype3"));
			voRecord.setVocerttype4(loadData("vocerttype4"));
			voRecord.setVovoportfolio(loadData("vovoportfolio"));
			voRecord.setVovocareeraware(loadData("vovocareeraware"));
			voRecord.setVovocreatedfiveyear(loadData("vovocreatedfiveyear"));
			voRecord.setVovoupdatedfiveyear(loadData("vovoupdatedfiveyear"));
			voRecord.setVodiploma_end(loadData("vodiploma_end"));
			voRecord.setVopostsec(loadData("vopostsec"));
			voRecord.setVocareerint(loadData("vocareerint"));
			voRecord.setVocareerchoice(loadData("vocareerchoice"));
			voRecord.setVocareerhelp(loadData("vocareerhelp"));
			voRecord.setVorelhighcourse(loadData("vorelhighcourse"));
			voRecord.setVoenroll(loadData("voenroll"));
			voRecord.setVomajorinf(loadData("vomajorinf"));
			voRecord.setVopaware(loadData("vopaware"));
			voRecord.setVopinvolved(loadData("vopinvolved"));
			voRecord.setVoplearn(loadData("voplearn"));
			voRecord.setVoplogical(loadData("voplogical"));
			voRecord.setVopcurriculum(loadData("vopcurriculum"));
			voRecord.setVocmajor(loadData("vocmajor"));
			voRecord.setVocadequate(loadData("vocadequate"));
			voRecord.setVoctechprep(loadData("voctechprep"));
			voRecord.setVocworkbased(loadData("vocworkbased"));
			voRecord.setVodiploma_end2(loadData("vodiploma_end2"));
			voRecord.setVowho(loadData("vowho"));
			voRecord.setVochangewho(loadData("vochangewho"));
			// These audit columns are copied as strings like every other column. Nothing here
			// formats or checks the create and change dates or versions.
			voRecord.setVocreatedate(loadData("vocreatedate"));
			voRecord.setVochangedate(loadData("vochangedate"));
			voRecord.setVocreateversion(loadData("vocreateversion"));
			voRecord.setVochangeversion(loadData("vochangeversion"));
			voRecord.setVoibc(loadData("voibc"));
			voRecord.setVocareeroption(loadData("vocareeroption"));
			// Each of the last three fields has its own try. loadData already catches read errors,
			// so these catches only take exceptions thrown by the setters. They swallow such an
			// exception without printing it, and the copy goes on to the next field. An exception
			// from any earlier setter instead reaches the outer catch and skips everything after
			// it.
			try {
				voRecord.setVotopeligibility(loadData("votopeligibility"));
			} catch (Exception e) {
				//non-critical field; failures are ignored
			}
			// This runs even if setVotopeligibility threw, because the previous try already caught
			// that exception.
			try {
				voRecord.setVoemployment(loadData("voemployment"));
			} catch (Exception e) {
				//non-critical field; failures are ignored
			}
			// This is the final copy. Its catch also swallows exceptions, so a failure here leaves
			// the other fields as they were just set.
			try {
				voRecord.setVocommunityserv(loadData("vocommunityserv"));
			} catch (Exception e) {
				//non-critical field; failures are ignored
			}
		} catch (Exception e) {
			// Reached when first() throws, including when data is null, or when any setter before
			// the last three throws. The trace is printed and the method returns normally. Fields
			// set before the failure hold the new row, and later fields keep whatever they held
			// before.
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads one named column from the row that first() selected on result. The result is always a
	 * String, which is either the value getString returned or the default below.
	 */
	private String loadData(String element){
		// The default is returned when getString throws. That covers an unknown column name and a
		// null result field, since the call on null throws inside this try.
		String data = "";
		try {
			data = result.getString(element);
		} catch (Exception e) {
			// The error is printed and not rethrown, so setPamsData cannot distinguish a failed
			// read from a column whose value equals the default.
			e.printStackTrace();
		}
		// Whatever getString returned is passed through unchanged. No trimming or null check is
		// done here.
		return data;
	}

}
