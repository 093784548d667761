/*
 * Turns every row of a PamsData into a transcriptRecord and builds a fresh list of them in trRec
 * on each loader call. The two loaders share the same per-row pattern. createRecordsFromTr reads
 * tr-prefixed columns and blanks the total grade points for certain marks. createRecordsFromGr
 * reads the gr-prefixed columns of a grade result into the same tr fields and tags each record as
 * a grade record. Both store the PamsData in result first, because the private loadData, loadYear
 * and loadBoolean helpers read the current row of that field, and both getters return that same
 * list, which is null until a loader has assigned it.
 */
package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.transcriptRecord;

import java.io.Serializable;
import java.util.ArrayList;

public class transcriptWorkstationUtil implements Serializable {
	/**
	 * Each loader call replaces this list instead of clearing it, so a list already handed out by
	 * a getter keeps its old records.
	 */
	private ArrayList<transcriptRecord> trRec;

	private PamsData result = null;

	/**
	 * Retrieve an ArrayList of transcriptRecord objects with data loaded from
	 * the PamsData. The list is null if no records have been created yet.
	 * 
	 */
	public ArrayList<transcriptRecord> getTranscriptRecordArray() {
		return trRec;
	}

	/**
	 * Create an ArrayList of transcriptRecords from a given PamsData list
	 * 
	 */
	public void createRecordsFromTr(final PamsData result) {
		this.result = result;
		try {
			// The capacity only sizes the backing array. If the PamsData is null, this line throws
			// before trRec is reassigned, so the earlier list stays in place and the exception is
			// only printed.
			trRec = new ArrayList<transcriptRecord>(result.getRowCount());
			this.result.beforeFirst();
			// The row count is read again on each pass, and setRow(i) runs before any column is
			// loaded, because every helper reads whichever row result currently points to.
			for (int i = 0; i < this.result.getRowCount(); i++) {
				this.result.setRow(i);
				// On each pass i equals the list's size, so add(i, …) appends. get(i) then returns
				// the record just added, and that record is filled in place.
				trRec.add(i, new transcriptRecord());

				transcriptRecord currRec = trRec.get(i);

				currRec.setRecnum(loadData("recnum"));
				currRec.setTrdistrict(loadData("trdistrict"));
				currRec.setTrschool(loadData("trschool"));
				currRec.setTrrectype(loadData("trrectype"));
				currRec.setTrrecperiod(loadData("trrecperiod"));
				currRec.setTrrecdate(loadData("trrecdate"));
				currRec.setTrsidno(loadData("trsidno"));
				currRec.setTrlname(loadData("trlname"));
				currRec.setTrfname(loadData("trfname"));
				currRec.setTrmidname(loadData("trmidname"));
				currRec.setTrsuffix(loadData("trsuffix"));
				currRec.setTrgrade(loadData("trgrade"));
				currRec.setTrgender(loadData("trgender"));
				currRec.setTrethnic(loadData("trethnic"));
				currRec.setTrspec0(loadData("trspec0"));
				currRec.setTrspec1(loadData("trspec1"));
				currRec.setTrspec2(loadData("trspec2"));
				currRec.setTrbirthdate(loadData("trbirthdate"));
				currRec.setTrperiod(loadData("trperiod"));
				currRec.setTrroom(loadData("trroom"));
				currRec.setTrteacher(loadData("trteacher"));
				currRec.setTrempid(loadData("trempid"));
				currRec.setTrcorlocal(loadData("trcorlocal"));
				currRec.setTrcorstate(loadData("trcorstate"));
				currRec.setTrlevel(loadData("trlevel"));
				currRec.setTrschyear(loadYear("trschyear"));
				// Total grade points are blanked when the mark contains an uppercase P, or
				// contains F in either case while the points are "0". For example, mark "P" gives
				// ""; mark "f" with points "0" gives ""; mark "F" with points "3" keeps "3". Mark
				// "p" with points "2" also keeps "2", because the P test is case-sensitive.
				if (loadData("trmark").contains("P")
						|| (loadData("trmark").toUpperCase().contains("F") && loadData("trtotgp").equals("0"))) {
					currRec.setTrtotgp("");
				} else {
					currRec.setTrtotgp(loadData("trtotgp"));
				}
				currRec.setTrtotgpmis(loadData("trtotgpmis"));
				currRec.setTrtotxtrpts(loadData("trtotxtrpts"));
				currRec.setTrmark(loadData("trmark"));
				currRec.setTrgpny(loadData("trgpny"));
				currRec.setTrreadmath(loadData("trreadmath"));
				currRec.setTrcomm1(loadData("trcomm1"));
				currRec.setTrcomm2(loadData("trcomm2"));
				currRec.setTrcomm3(loadData("trcomm3"));
				currRec.setTrcomm4(loadData("trcomm4"));
				currRec.setTrcomm5(loadData("trcomm5"));
				currRec.setTrremark(loadData("trremark"));
				currRec.setTrwho(loadData("trwho"));
				currRec.setTrsent(loadData("trsent"));
				currRec.setTrsentdate(loadData("trsentdate"));
				currRec.setTrchar0(loadData("trchar0"));
				currRec.setTrchar1(loadData("trchar1"));
				currRec.setTrchar2(loadData("trchar2"));
				currRec.setTrchar3(loadData("trchar3"));
				currRec.setTrchar4(loadData("trchar4"));

				currRec.setTrchar5(loadData("trchar5"));
				currRec.setTrchar6(loadData("trchar6"));
				currRec.setTrchar7(loadData("trchar7"));
				currRec.setTrchar8(loadData("trchar8"));
				currRec.setTrchar9(loadData("trchar9"));
				currRec.setTrcorcode(loadData("trcorcode"));
				currRec.setTrschoolcode(loadData("trschoolcode"));
				currRec.setTrdistrictcode(loadData("trdistrictcode"));
				currRec.setTrstate(loadData("trstate"));
				currRec.setTrstate2letter(loadData("trstate2letter"));
				currRec.setTrunused(loadData("trunused"));
				currRec.setTrsitecode(loadData("trsitecode"));
				currRec.setTrsection(loadData("trsection"));
				currRec.setTrchangedate(loadData("trchangedate"));
				currRec.setTrchangewho(loadData("trchangewho"));
				currRec.setTrcomm(loadData("trcomm"));
				// The value becomes true only for Y or T in either case; any other value, a null,
				// or a read error gives false.
				currRec.setTrrecovery(loadBoolean("trrecovery"));
				currRec.setTrsummer(loadBoolean("trsummer"));
				currRec.setTrcomm6(loadData("trcomm6"));
				currRec.setTrcomm7(loadData("trcomm7"));
				currRec.setTrcomm8(loadData("trcomm8"));
				currRec.setTrcomm9(loadData("trcomm9"));
				currRec.setTrcomm10(loadData("trcomm10"));
				currRec.setTrcomm11(loadData("trcomm11"));
				currRec.setTrcomm12(loadData("trcomm12"));
				currRec.setTrenrolldistrict(loadData("trenrolldistrict"));
				currRec.setTrenrollschool(loadData("trenrollschool"));
				currRec.setTrcollegehour(loadData("trcollegehour"));
				currRec.setTrpart(loadData("trpart"));
				currRec.setTrcourseuuid(loadData("trcourseuuid"));
				currRec.setTrqpoint(loadData("trqpoint"));
				currRec.setTrcoursetype(loadData("trcoursetype"));

			}
		} catch (Exception ex) {
			// Any exception ends the whole loop. Records already added stay in trRec, the current
			// one may be only partly filled, and later rows are skipped; a non-numeric school year
			// from loadYear is one such case.
			ex.printStackTrace();
		}
	}

	/**
	 * Create an ArrayList of transcriptRecords from a Grade PamsData. This
	 * method should be used when the grade version of the transcript is used.
	 * 
	 */
	public void createRecordsFromGr(final PamsData result) {
		this.result = result;
		// Unlike in createRecordsFromTr, this getRowCount call sits outside the try block, so a
		// null PamsData throws to the caller instead of being printed.
		trRec = new ArrayList<transcriptRecord>(result.getRowCount());
		try {
			this.result.beforeFirst();
			for (int i = 0; i < this.result.getRowCount(); i++) {
				this.result.setRow(i);
				trRec.add(i, new transcriptRecord());

				transcriptRecord currRec = trRec.get(i);
				// Both this and setIsGradeRec(true) below mark the record as coming from grade
				// data, although every value is still stored under its tr field name.
				currRec.setRecType("G");
				currRec.setRecnum(loadData("recnum"));
				currRec.setTrdistrict(loadData("grdistrict"));
				currRec.setTrschool(loadData("grschool"));
				currRec.setTrrectype(loadData("grrectype"));
				currRec.setTrrecperiod(loadData("grrecperiod"));
				currRec.setTrrecdate(loadData("grrecdate"));
				currRec.setTrsidno(loadData("grsidno"));
				currRec.setTrlname(loadData("grlname"));
				currRec.setTrfname(loadData("grfname"));
				currRec.setTrmidname(loadData("grmidname"));
				currRec.setTrsuffix(loadData("grsuffix"));
				currRec.setTrgrade(loadData("grgrade"));
				currRec.setTrgender(loadData("grgender"));
				currRec.setTrethnic(loadData("grethnic"));
				currRec.setTrspec0(loadData("grspec0"));
				currRec.setTrspec1(loadData("grspec1"));
				currRec.setTrspec2(loadData("grspec2"));
				currRec.setTrbirthdate(loadData("grbirthdate"));
				currRec.setTrperiod(loadData("grperiod"));
				currRec.setTrroom(loadData("grroom"));
				currRec.setTrteacher(loadData("grteacher"));
				currRec.setTrempid(loadData("grempid"));
				currRec.setTrcorlocal(loadData("grcorlocal"));
				currRec.setTrcorstate(loadData("grcorstate"));
				currRec.setTrlevel(loadData("grlevel"));
				currRec.setTrschyear(loadYear("grschyear"));
				// Grade points are copied exactly as loaded here; the mark-based blanking used for
				// transcript rows is not applied.
				currRec.setTrtotgp(loadData("grtotgp"));
				currRec.setTrtotgpmis(loadData("grtotgpmis"));
				currRec.setTrtotxtrpts(loadData("grtotxtrpts"));
				currRec.setTrmark(loadData("grmark"));
				currRec.setTrgpny(loadData("grgpny"));
				currRec.setTrreadmath(loadData("grreadmath"));
				currRec.setTrcomm1(loadData("grcomm1"));
				currRec.setTrcomm2(loadData("grcomm2"));
				currRec.setTrcomm3(loadData("grcomm3"));
				currRec.setTrcomm4(loadData("grcomm4"));
				currRec.setTrcomm5(loadData("grcomm5"));
				currRec.setTrremark(loadData("grremark"));
				currRec.setTrwho(loadData("grwho"));
				currRec.setTrsent(loadData("grsent"));
				currRec.setTrsentdate(loadData("grsentdate"));
				currRec.setTrchar0(loadData("grchar0"));
				currRec.setTrchar1(loadData("grchar1"));
				currRec.setTrchar2(loadData("grchar2"));
				currRec.setTrchar3(loadData("grchar3"));
				currRec.setTrchar4(loadData("grchar4"));
				currRec.setTrchar5(loadData("grchar5"));
				currRec.setTrchar6(loadData("grchar6"));
				currRec.setTrchar7(loadData("grchar7"));
				currRec.setTrchar8(loadData("grchar8"));
				currRec.setTrchar9(loadData("grchar9"));
				currRec.setTrcorcode(loadData("grcorcode"));
				currRec.setTrschoolcode(loadData("grschoolcode"));
				currRec.setTrdistrictcode(loadData("grdistrictcode"));
				currRec.setTrstate(loadData("grstate"));
				currRec.setTrstate2letter(loadData("grstate2letter"));
				currRec.setTrunused(loadData("grunused"));
				currRec.setTrsitecode(loadData("grsitecode"));
				currRec.setTrsection(loadData("grsection"));
				currRec.setTrchangedate(loadData("grchangedate"));
				currRec.setTrchangewho(loadData("grchangewho"));
				currRec.setTrcomm(loadData("grcomm"));
				currRec.setTrrecovery(loadBoolean("grrecovery"));
				currRec.setTrsummer(loadBoolean("grsummer"));
				currRec.setTrcomm6(loadData("grcomm6"));
				currRec.setTrcomm7(loadData("grcomm7"));
				currRec.setTrcomm8(loadData("grcomm8"));
				currRec.setTrcomm9(loadData("grcomm9"));
				currRec.setTrcomm10(loadData("grcomm10"));
				currRec.setTrcomm11(loadData("grcomm11"));
				currRec.setTrcomm12(loadData("grcomm12"));

				// Grade records carry no course uuid, quality points or course type
				currRec.setTrcourseuuid("");
				currRec.setTrqpoint("");
				currRec.setTrcoursetype(loadData(""));

				currRec.setIsGradeRec(true);

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * This returns the same live list as getTranscriptRecordArray, not a copy.
	 */
	public ArrayList<transcriptRecord> getRecordArray() {
		return trRec;
	}

	/**
	 * Loads a two or three digit school year and expands it to the previous
	 * and current two-digit years, e.g. "15" becomes "1415".
	 * 
	 */
	private String loadYear(final String element) {
		String data = loadData(element);
		// Only values two or three characters long are expanded; an empty, one-character or longer
		// value is returned untouched. The parseInt call is not guarded, so a non-numeric value of
		// that length throws out of loadYear to the calling loader's catch block.
		if ((data.length() >= 2) && (data.length() < 4)) {
			int yearint = Integer.parseInt(data);
			String curryr = Integer.toString(yearint);
			// Year 0 wraps to 99, so "00" gives "9900". For "05", curryr is "5" and lastyr is "4";
			// the loops below pad them to "05" and "04", which gives "0405".
			String lastyr = (yearint == 0) ? "99" : Integer.toString(yearint - 1);
			int curlen = curryr.length();
			int laslen = lastyr.length();
			// The padding only brings a value up to two digits. A three-digit input such as "150"
			// is left as "149" + "150" = "149150".
			for (int i = 1; i <= (2 - curlen); i++) {
				curryr = "0" + curryr;
			}
			for (int i = 1; i <= (2 - laslen); i++) {
				lastyr = "0" + lastyr;
			}

			data = lastyr + curryr;
		}

		return data;
	}

	private String loadData(final String element) {
		String data = "";
		try {
			// Whatever scrub returns is passed back as is. Any exception from getString or scrub
			// is swallowed without output and leaves "", unlike the stuaddUtility loader, which
			// prints the column name.
			data = StringUtil.scrub(result.getString(element));
		} catch (Exception e) {
		}
		return data;
	}

	private boolean loadBoolean(final String element) {
		boolean data = false;
		try {
			String itemdata = result.getString(element);
			// The null check runs before toUpperCase, so a null value gives false instead of an
			// exception. Any other exception is caught below and also leaves false.
			if (itemdata == null) {
				data = false;
			} else if (itemdata.toUpperCase().equals("Y")) {
				data = true;
			} else if (itemdata.toUpperCase().equals("T")) {
				data = true;
			}

		} catch (Exception e) {
		}
		return data;
	}

}
