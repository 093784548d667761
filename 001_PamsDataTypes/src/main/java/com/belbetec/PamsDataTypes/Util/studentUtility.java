/*
 * Copies each row of a PamsData result into its own studentRecord and gives the records back
 * either as the whole array or as the first entry. setPamsData is the only method that fills the
 * array. It stores the result in a field, walks the rows by index, and for each row calls a long
 * run of setters, each fed by one of two private readers that look up a column by name. loadData
 * returns text and falls back to an empty string when a read throws. loadBoolean turns a Boolean
 * object, or a Y, T or TRUE string, into true, and anything else into false. Both readers take no
 * data argument and read the result field at the row last selected, so they must run after setRow
 * inside the loop, and failures are printed and swallowed, so callers learn of them only through
 * what the array holds afterward.
 */
package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.studentRecord;

import java.io.Serializable;

/**
 * This class is used to provide an easy interface into the studentRecord class, loading each row of a
 * PamsData result into a studentRecord.
 */
public class studentUtility implements Serializable
{    
	

	/**
	 * Holds one studentRecord per row of the last result given to setPamsData, in row order, so
	 * slot n was filled from row n. It stays null until a call to setPamsData gets past the
	 * allocation step, and each later call replaces the array instead of appending to it. If a
	 * load throws partway, every slot after the failing row stays null, and the failing row's
	 * record keeps only the fields set before the throw.
	 */
	private studentRecord stuRecord[];
	/**
	 * Shared data source for loadData and loadBoolean, which take only a column name and read from
	 * this field. setPamsData assigns it before anything else and never clears it, so after a load
	 * it still refers to the same data, with whichever row the loop selected last.
	 */
	private PamsData result=null;

		/**
		* <strong>getStudentRecord</strong> returns the first studentRecord loaded by setPamsData.
		* @return studentRecord
	        */
	public studentRecord getStudentRecord()
	{
            // Returns index 0, or null if the last result had no rows or setPamsData was never
            // called.
            return (stuRecord == null || stuRecord.length == 0) ? null : stuRecord[0];
	}
	
        /**
         * Returns the field itself, not a copy, so writing into the returned array changes what
         * getStudentRecord returns afterward. The value is null before any successful allocation
         * and zero length for a result with no rows. After a load that threw partway it can hold
         * null entries, so callers that index into it should check each slot.
         */
        public studentRecord[] getStudentRecordArray() {
            return stuRecord;
        }
		/** <strong>setPamsData</strong> loads every row of the given data into a studentRecord.
 		* @param result rows of the student records table
                */
        public void setPamsData(PamsData result) {
            // Stored first because both readers use this field instead of a parameter; if the
            // assignment moved below the loop, every read would go to the previous result or throw
            // on null. A null argument is stored as well; the next statement then throws
            // NullPointerException into the catch, so stuRecord keeps whatever an earlier call
            // left while this field is now null.
            this.result=result;
        // One try covers the whole load, so any exception from the row count, the cursor calls,
        // the record constructor or any setter ends the load of every remaining row, not just the
        // current one. The readers catch their own exceptions, so a missing or unreadable column
        // does not reach this try.
        try {
            // The array length is fixed here from the row count. With zero rows the array has
            // length zero, the loop body never runs, and getStudentRecord then returns null
            // through its length check. For three rows the slots are 0, 1 and 2, matching the
            // values row takes below.
            stuRecord = new studentRecord[result.getRowCount()];
            // Called once before the loop; each pass then picks its row explicitly with setRow, so
            // loading does not depend on stepping from one row to the next, and rows are visited
            // in index order starting at zero.
            result.beforeFirst();
            // The row count is read again on every pass, and the array was sized from the first
            // read, so the count must not change during the load; a larger count would send row
            // past the last slot, raise ArrayIndexOutOfBoundsException and end the load in the
            // catch.
            for (int row = 0; row < result.getRowCount(); row++) {
                // Selects the row that every loadData and loadBoolean call below reads from. It
                // must come before the first reader call of the pass; otherwise the first columns
                // would still come from the previous row. The index passed is the same zero-based
                // value used for the array slot.
                result.setRow(row);
                // A new record per row, so no field carries over from one row to the next. Any
                // field whose setter is not called below keeps whatever studentRecord's
                // constructor gives it.
                stuRecord[row] = new studentRecord();

                // Each text setter receives what loadData returns for that column: the string
                // getString produces, null if getString returns null, or an empty string if
                // getString throws. A column that cannot be read therefore ends up as an empty
                // string, and loading carries on with the next column.
                stuRecord[row].setRecnum(loadData("recnum"));
                stuRecord[row].setStadaeligcode(loadData("stadaeligcode"));
                stuRecord[row].setStlname(loadData("stlname"));
                stuRecord[row].setStfname(loadData("stfname"));
                stuRecord[row].setStmidname(loadData("stmidname"));
                stuRecord[row].setStsuffix(loadData("stsuffix"));
                // Identifiers such as stsidno are passed through as raw text, with no trimming,
                // padding or format check; the only column reshaped in this method is strevssn
                // further down.
                stuRecord[row].setStsidno(loadData("stsidno"));
                stuRecord[row].setStaliastitle(loadData("staliastitle"));
                stuRecord[row].setStaliaslname(loadData("staliaslname"));
                stuRecord[row].setStaliasfname(loadData("staliasfname"));
                stuRecord[row].setStaliasmidname(loadData("staliasmidname"));
                stuRecord[row].setStaliassuffix(loadData("staliassuffix"));

                // Names come in groups of title, last, first, middle name and suffix for the stg,
                // stf, stm, ste and stresideswith prefixes. Several of these setters are called a
                // second time further down with the same key; both calls read the same row, and
                // the later call is the one that sets the value the record keeps.
                stuRecord[row].setStgtitle(loadData("stgtitle"));
                stuRecord[row].setStglname(loadData("stglname"));
                stuRecord[row].setStgfname(loadData("stgfname"));
                stuRecord[row].setStgmidname(loadData("stgmidname"));
                stuRecord[row].setStgsuffix(loadData("stgsuffix"));

                // The stf group is loaded here in the order title, last, first, middle, suffix;
                // its second pass further down reloads the first four with the same keys but
                // leaves stfsuffix with only this load.
                stuRecord[row].setStftitle(loadData("stftitle"));
                stuRecord[row].setStflname(loadData("stflname"));
                stuRecord[row].setStffname(loadData("stffname"));
                stuRecord[row].setStfmidname(loadData("stfmidname"));
                stuRecord[row].setStfsuffix(loadData("stfsuffix"));

                // The stm group follows the same five-column order; stmmaidname is loaded only in
                // the later stm block, not here.
                stuRecord[row].setStmtitle(loadData("stmtitle"));
                stuRecord[row].setStmlname(loadData("stmlname"));
                stuRecord[row].setStmfname(loadData("stmfname"));
                stuRecord[row].setStmmidname(loadData("stmmidname"));
                stuRecord[row].setStmsuffix(loadData("stmsuffix"));

                // The ste group is also reloaded later for title, last, first and middle name,
                // while stesuffix is loaded only here.
                stuRecord[row].setStetitle(loadData("stetitle"));
                stuRecord[row].setStelname(loadData("stelname"));
                stuRecord[row].setStefname(loadData("stefname"));
                stuRecord[row].setStemidname(loadData("stemidname"));
                stuRecord[row].setStesuffix(loadData("stesuffix"));

                // All five stresideswith columns are loaded here, and four of them, all but the
                // suffix, are loaded again near strelpartguard.
                stuRecord[row].setStresideswithtitle(loadData("stresideswithtitle"));
                stuRecord[row].setStresideswithlname(loadData("stresideswithlname"));
                stuRecord[row].setStresideswithfname(loadData("stresideswithfname"));
                stuRecord[row].setStresideswithmidname(loadData("stresideswithmidname"));
                stuRecord[row].setStresideswithsuffix(loadData("stresideswithsuffix"));

                // Family, custody and identity columns are copied as text exactly as read; a value
                // with spaces or dashes keeps them, because only strevssn passes through any
                // reformatting.
                stuRecord[row].setStfamilyssn(loadData("stfamilyssn"));
                stuRecord[row].setStcustodycode(loadData("stcustodycode"));
                // stssn and stoldssn are loaded unchanged, while strevssn below gets slashes
                // inserted, so the three can hold the same digits in different layouts.
                stuRecord[row].setStssn(loadData("stssn"));
                stuRecord[row].setStgrade(loadData("stgrade"));
                stuRecord[row].setStgender(loadData("stgender"));
                stuRecord[row].setStethnic(loadData("stethnic"));
                stuRecord[row].setStsethnic(loadData("stsethnic"));
                // Dates and times such as stbirthdate, stchangedate and stchangetime stay as
                // strings in whatever layout getString produces; nothing here parses them, so a
                // malformed date cannot stop the load.
                stuRecord[row].setStbirthdate(loadData("stbirthdate"));
                // stlockernum, stmorningbus, stmorningstop and sthealthcard are each loaded again
                // further down with the same key; the later call sets the stored value.
                stuRecord[row].setStlockernum(loadData("stlockernum"));
                stuRecord[row].setStmorningbus(loadData("stmorningbus"));
                stuRecord[row].setStmorningstop(loadData("stmorningstop"));
                // Only the morning bus time is loaded in this part; the evening bus columns,
                // including steveningbustime, come later in their own block.
                stuRecord[row].setStmorningbustime(loadData("stmorningbustime"));
                stuRecord[row].setSthealthcard(loadData("sthealthcard"));
                stuRecord[row].setStstateid(loadData("ststateid"));
                stuRecord[row].setStleapid(loadData("stleapid"));
                stuRecord[row].setStchangedate(loadData("stchangedate"));
                stuRecord[row].setStchangetime(loadData("stchangetime"));
                stuRecord[row].setStchangeuser(loadData("stchangeuser"));
                stuRecord[row].setStcreateid(loadData("stcreateid"));
                stuRecord[row].setStcreatedate(loadData("stcreatedate"));
                stuRecord[row].setStcreatetime(loadData("stcreatetime"));
                // staytd and staytddate are two separate columns and stay two separate strings; no
                // date is derived from the other value.
                stuRecord[row].setStaytd(loadData("staytd"));
                stuRecord[row].setStaytddate(loadData("staytddate"));
                stuRecord[row].setStadvisor(loadData("stadvisor"));
                // stedate, stldate and stenglishprof are loaded again further down under the same
                // keys, so each gets the value from the later call.
                stuRecord[row].setStedate(loadData("stedate"));
                stuRecord[row].setStldate(loadData("stldate"));
                stuRecord[row].setStenglishprof(loadData("stenglishprof"));
                stuRecord[row].setStfcode(loadData("stfcode"));
                // stschool and stsisschool are separate columns; neither is filled from the other
                // when one is empty.
                stuRecord[row].setStschool(loadData("stschool"));
                stuRecord[row].setStsisschool(loadData("stsisschool"));
                stuRecord[row].setStdistrict(loadData("stdistrict"));
                stuRecord[row].setStyear(loadData("styear"));
                stuRecord[row].setSthomeroom(loadData("sthomeroom"));
                stuRecord[row].setSthomeroomsid(loadData("sthomeroomsid"));
                stuRecord[row].setStcounselor(loadData("stcounselor"));
                stuRecord[row].setStoldssn(loadData("stoldssn"));

                // The value tested below comes from loadData, so it is one of three things: the
                // stored string, null, or an empty string when the read threw.
                String revSSN = loadData("strevssn");
                // Null, blank and short values skip the reformatting and are stored as they came
                // in. A blank value keeps its spaces, because only the test trims.
                if (revSSN == null || revSSN.trim().equals("") || revSSN.length() < 8) {
                } else {
                    // Reformats the value by position: characters 0-1, then 2-3, then 4-7, joined
                    // with slashes. For example, "12345678" becomes "12/34/5678". Anything after
                    // the eighth character is dropped. A value shorter than eight characters
                    // never reaches this branch.
                    revSSN = revSSN.substring(0, 2) + "/" + revSSN.substring(2, 4) + "/" + revSSN.substring(4, 8);
                }
                // The stored value is either the ten-character slashed form built from the first
                // eight characters, since 2 + 1 + 2 + 1 + 4 is 10, or the untouched input. Because
                // the test trims but the substrings do not, a value with a leading space still
                // counts: " 1234567" is eight characters, so it becomes " 1/23/4567".
                stuRecord[row].setStrevssn(revSSN);
                // The plain and 911 address sets are separate columns loaded independently, so one
                // set can be filled while the other is empty, and neither is copied into the
                // other.
                stuRecord[row].setStaddress1(loadData("staddress1"));
                stuRecord[row].setStaddress2(loadData("staddress2"));
                stuRecord[row].setStcity(loadData("stcity"));
                stuRecord[row].setStstate(loadData("ststate"));
                // stzip and stzip4 stay as two strings; nothing joins them or checks their
                // lengths.
                stuRecord[row].setStzip(loadData("stzip"));
                stuRecord[row].setStzip4(loadData("stzip4"));
                stuRecord[row].setStaddress1911(loadData("staddress1911"));
                stuRecord[row].setStaddress2911(loadData("staddress2911"));
                stuRecord[row].setStcity911(loadData("stcity911"));
                stuRecord[row].setStstate911(loadData("ststate911"));
                stuRecord[row].setStzip911(loadData("stzip911"));
                stuRecord[row].setStzip4911(loadData("stzip4911"));
                // sthphone, sthphone1 and sthphoneext are three separate columns passed straight
                // to three setters; no number is assembled from the parts.
                stuRecord[row].setSthphone(loadData("sthphone"));
                stuRecord[row].setSthphone1(loadData("sthphone1"));
                stuRecord[row].setSthphoneext(loadData("sthphoneext"));
                stuRecord[row].setStcounty(loadData("stcounty"));
                stuRecord[row].setSttownship(loadData("sttownship"));
                stuRecord[row].setStrange(loadData("strange"));
                stuRecord[row].setStresdistrict(loadData("stresdistrict"));
                stuRecord[row].setStchar0(loadData("stchar0"));
                stuRecord[row].setStchar1(loadData("stchar1"));
                // The student's cell phone and email columns follow the same pass-through rule as
                // the other contact columns: text in, same text out, an empty string if the read
                // fails.
                stuRecord[row].setStstucellph(loadData("ststucellph"));
                stuRecord[row].setStstucellph1(loadData("ststucellph1"));
                stuRecord[row].setStstuemail(loadData("ststuemail"));
                stuRecord[row].setStteam(loadData("stteam"));
                // Second load of stglname, stgfname, stgmidname and stgtitle with the same keys as
                // before; stgsuffix appears only in the earlier name group, so it has a single
                // load.
                stuRecord[row].setStglname(loadData("stglname"));
                stuRecord[row].setStgfname(loadData("stgfname"));
                stuRecord[row].setStgmidname(loadData("stgmidname"));
                stuRecord[row].setStgtitle(loadData("stgtitle"));
                // The stg contact, address, employer and military columns are each one string per
                // column; related parts such as stgzip and stgzip4, or stghomeph and stghomeph1,
                // are never combined.
                stuRecord[row].setStgrelationship(loadData("stgrelationship"));
                stuRecord[row].setStgssn(loadData("stgssn"));
                stuRecord[row].setStghomeph(loadData("stghomeph"));
                stuRecord[row].setStghomeph1(loadData("stghomeph1"));
                stuRecord[row].setStghomephext(loadData("stghomephext"));
                stuRecord[row].setStgworkph(loadData("stgworkph"));
                stuRecord[row].setStgworkph1(loadData("stgworkph1"));
                stuRecord[row].setStgworkphext(loadData("stgworkphext"));
                stuRecord[row].setStgcellph(loadData("stgcellph"));
                stuRecord[row].setStgcellph1(loadData("stgcellph1"));
                stuRecord[row].setStgbeeper(loadData("stgbeeper"));
                stuRecord[row].setStgbeeper1(loadData("stgbeeper1"));
                stuRecord[row].setStgemail(loadData("stgemail"));
                stuRecord[row].setStgaddress1(loadData("stgaddress1"));
                stuRecord[row].setStgaddress2(loadData("stgaddress2"));
                stuRecord[row].setStgcity(loadData("stgcity"));
                stuRecord[row].setStgstate(loadData("stgstate"));
                stuRecord[row].setStgzip(loadData("stgzip"));
                stuRecord[row].setStgzip4(loadData("stgzip4"));
                stuRecord[row].setStgdistrict(loadData("stgdistrict"));
                // The stg 911 address set sits beside the stg mailing set and is read from its own
                // columns, exactly like the student's 911 set above.
                stuRecord[row].setStgaddress1911(loadData("stgaddress1911"));
                stuRecord[row].setStgaddress2911(loadData("stgaddress2911"));
                stuRecord[row].setStgcity911(loadData("stgcity911"));
                stuRecord[row].setStgstate911(loadData("stgstate911"));
                stuRecord[row].setStgzip911(loadData("stgzip911"));
                stuRecord[row].setStgzip4911(loadData("stgzip4911"));
                stuRecord[row].setStgemp(loadData("stgemp"));
                stuRecord[row].setStgemplyertype(loadData("stgemplyertype"));
                stuRecord[row].setStgmilitary(loadData("stgmilitary"));
                stuRecord[row].setStgmilbranch(loadData("stgmilbranch"));
                stuRecord[row].setStgmilunit(loadData("stgmilunit"));
                stuRecord[row].setStgmilrank(loadData("stgmilrank"));
                stuRecord[row].setStglivesonfedprop(loadData("stglivesonfedprop"));
                stuRecord[row].setStgworksonfedprop(loadData("stgworksonfedprop"));
                stuRecord[row].setStgedlevel(loadData("stgedlevel"));
                stuRecord[row].setStglifestatus(loadData("stglifestatus"));
                stuRecord[row].setStglanguage(loadData("stglanguage"));
                stuRecord[row].setStginetacc(loadData("stginetacc"));
                // The stf block follows much of the stg pattern but not all of it: it has no
                // relationship, district or 911 address columns. Its four name columns repeat
                // earlier loads under the same keys.
                stuRecord[row].setStfssn(loadData("stfssn"));
                stuRecord[row].setStflname(loadData("stflname"));
                stuRecord[row].setStffname(loadData("stffname"));
                stuRecord[row].setStfmidname(loadData("stfmidname"));
                stuRecord[row].setStftitle(loadData("stftitle"));
                stuRecord[row].setStfhomeph(loadData("stfhomeph"));
                stuRecord[row].setStfhomeph1(loadData("stfhomeph1"));
                stuRecord[row].setStfhomephext(loadData("stfhomephext"));
                stuRecord[row].setStfworkph(loadData("stfworkph"));
                stuRecord[row].setStfworkph1(loadData("stfworkph1"));
                stuRecord[row].setStfworkphext(loadData("stfworkphext"));
                stuRecord[row].setStfcellph(loadData("stfcellph"));
                stuRecord[row].setStfcellph1(loadData("stfcellph1"));
                stuRecord[row].setStfbeeper(loadData("stfbeeper"));
                stuRecord[row].setStfbeeper1(loadData("stfbeeper1"));
                stuRecord[row].setStfemail(loadData("stfemail"));
                stuRecord[row].setStfaddress1(loadData("stfaddress1"));
                stuRecord[row].setStfaddress2(loadData("stfaddress2"));
                stuRecord[row].setStfcity(loadData("stfcity"));
                stuRecord[row].setStfstate(loadData("stfstate"));
                stuRecord[row].setStfzip(loadData("stfzip"));
                stuRecord[row].setStfzip4(loadData("stfzip4"));
                stuRecord[row].setStfemp(loadData("stfemp"));
                stuRecord[row].setStfemplyertype(loadData("stfemplyertype"));
                stuRecord[row].setStfmilitary(loadData("stfmilitary"));
                stuRecord[row].setStfmilbranch(loadData("stfmilbranch"));
                stuRecord[row].setStfmilunit(loadData("stfmilunit"));
                stuRecord[row].setStfmilrank(loadData("stfmilrank"));
                stuRecord[row].setStflivesonfedprop(loadData("stflivesonfedprop"));
                stuRecord[row].setStfworksonfedprop(loadData("stfworksonfedprop"));
                stuRecord[row].setStfedlevel(loadData("stfedlevel"));
                stuRecord[row].setStflifestatus(loadData("stflifestatus"));
                stuRecord[row].setStflanguage(loadData("stflanguage"));
                stuRecord[row].setStfinetacc(loadData("stfinetacc"));
                // The stm block matches the stf block column for column and adds stmmaidname;
                // stmlname, stmfname, stmmidname and stmtitle repeat their earlier loads.
                stuRecord[row].setStmssn(loadData("stmssn"));
                stuRecord[row].setStmlname(loadData("stmlname"));
                stuRecord[row].setStmfname(loadData("stmfname"));
                stuRecord[row].setStmmidname(loadData("stmmidname"));
                stuRecord[row].setStmmaidname(loadData("stmmaidname"));
                stuRecord[row].setStmtitle(loadData("stmtitle"));
                stuRecord[row].setStmhomeph(loadData("stmhomeph"));
                stuRecord[row].setStmhomeph1(loadData("stmhomeph1"));
                stuRecord[row].setStmhomephext(loadData("stmhomephext"));
                stuRecord[row].setStmworkph(loadData("stmworkph"));
                stuRecord[row].setStmworkph1(loadData("stmworkph1"));
                stuRecord[row].setStmworkphext(loadData("stmworkphext"));
                stuRecord[row].setStmcellph(loadData("stmcellph"));
                stuRecord[row].setStmcellph1(loadData("stmcellph1"));
                stuRecord[row].setStmbeeper(loadData("stmbeeper"));
                stuRecord[row].setStmbeeper1(loadData("stmbeeper1"));
                stuRecord[row].setStmemail(loadData("stmemail"));
                stuRecord[row].setStmaddress1(loadData("stmaddress1"));
                stuRecord[row].setStmaddress2(loadData("stmaddress2"));
                stuRecord[row].setStmcity(loadData("stmcity"));
                stuRecord[row].setStmstate(loadData("stmstate"));
                stuRecord[row].setStmzip(loadData("stmzip"));
                stuRecord[row].setStmzip4(loadData("stmzip4"));
                stuRecord[row].setStmemp(loadData("stmemp"));
                stuRecord[row].setStmemplyertype(loadData("stmemplyertype"));
                stuRecord[row].setStmmilitary(loadData("stmmilitary"));
                stuRecord[row].setStmmilbranch(loadData("stmmilbranch"));
                stuRecord[row].setStmmilunit(loadData("stmmilunit"));
                stuRecord[row].setStmmilrank(loadData("stmmilrank"));
                stuRecord[row].setStmlivesonfedprop(loadData("stmlivesonfedprop"));
                stuRecord[row].setStmworksonfedprop(loadData("stmworksonfedprop"));
                stuRecord[row].setStmedlevel(loadData("stmedlevel"));
                stuRecord[row].setStmlifestatus(loadData("stmlifestatus"));
                stuRecord[row].setStmlanguage(loadData("stmlanguage"));
                stuRecord[row].setStminetacc(loadData("stminetacc"));
                // The ste block is shorter than the stg, stf and stm blocks: it has no ssn, email,
                // employer type, military, education, life status, language or internet columns,
                // and it ends with steemp and sterelationship.
                stuRecord[row].setStelname(loadData("stelname"));
                stuRecord[row].setStefname(loadData("stefname"));
                stuRecord[row].setStemidname(loadData("stemidname"));
                stuRecord[row].setStetitle(loadData("stetitle"));
                stuRecord[row].setStehomeph(loadData("stehomeph"));
                stuRecord[row].setStehomeph1(loadData("stehomeph1"));
                stuRecord[row].setStehomephext(loadData("stehomephext"));
                stuRecord[row].setSteworkph(loadData("steworkph"));
                stuRecord[row].setSteworkph1(loadData("steworkph1"));
                stuRecord[row].setSteworkphext(loadData("steworkphext"));
                stuRecord[row].setStecellph(loadData("stecellph"));
                stuRecord[row].setStecellph1(loadData("stecellph1"));
                stuRecord[row].setStebeeper(loadData("stebeeper"));
                stuRecord[row].setStebeeper1(loadData("stebeeper1"));
                stuRecord[row].setSteaddress1(loadData("steaddress1"));
                stuRecord[row].setSteaddress2(loadData("steaddress2"));
                stuRecord[row].setStecity(loadData("stecity"));
                stuRecord[row].setStestate(loadData("stestate"));
                stuRecord[row].setStezip(loadData("stezip"));
                stuRecord[row].setStezip4(loadData("stezip4"));
                stuRecord[row].setSteemp(loadData("steemp"));
                stuRecord[row].setSterelationship(loadData("sterelationship"));
                // Second load of four stresideswith name columns, read from the same row and keys
                // as the first; stresideswithsuffix is loaded only once.
                stuRecord[row].setStresideswithlname(loadData("stresideswithlname"));
                stuRecord[row].setStresideswithfname(loadData("stresideswithfname"));
                stuRecord[row].setStresideswithmidname(loadData("stresideswithmidname"));
                stuRecord[row].setStresideswithtitle(loadData("stresideswithtitle"));
                stuRecord[row].setStrelpartguard(loadData("strelpartguard"));
                stuRecord[row].setStcustodypapers(loadData("stcustodypapers"));
                // stspec, stclubs and stalarm each use ten numbered columns, 0 to 9, and each
                // number has its own setter; there is no loop or array, so a new slot needs both a
                // new key and a new setter call.
                stuRecord[row].setStspec0(loadData("stspec0"));
                stuRecord[row].setStspec1(loadData("stspec1"));
                stuRecord[row].setStspec2(loadData("stspec2"));
                stuRecord[row].setStspec3(loadData("stspec3"));
                stuRecord[row].setStspec4(loadData("stspec4"));
                stuRecord[row].setStspec5(loadData("stspec5"));
                stuRecord[row].setStspec6(loadData("stspec6"));
                stuRecord[row].setStspec7(loadData("stspec7"));
                stuRecord[row].setStspec8(loadData("stspec8"));
                stuRecord[row].setStspec9(loadData("stspec9"));
                // Lunch and breakfast columns are copied as text; stlunch and stlunchid are
                // separate values with no lookup between them.
                stuRecord[row].setStbreakfast(loadData("stbreakfast"));
                stuRecord[row].setStelemspeccodes(loadData("stelemspeccodes"));
                stuRecord[row].setStlunch(loadData("stlunch"));
                stuRecord[row].setStlunchid(loadData("stlunchid"));
                stuRecord[row].setStaffidavit(loadData("staffidavit"));
                stuRecord[row].setStpeergrade(loadData("stpeergrade"));
                stuRecord[row].setStcgrade(loadData("stcgrade"));
                stuRecord[row].setStclubs0(loadData("stclubs0"));
                stuRecord[row].setStclubs1(loadData("stclubs1"));
                stuRecord[row].setStclubs2(loadData("stclubs2"));
                stuRecord[row].setStclubs3(loadData("stclubs3"));
                stuRecord[row].setStclubs4(loadData("stclubs4"));
                stuRecord[row].setStclubs5(loadData("stclubs5"));
                stuRecord[row].setStclubs6(loadData("stclubs6"));
                stuRecord[row].setStclubs7(loadData("stclubs7"));
                stuRecord[row].setStclubs8(loadData("stclubs8"));
                stuRecord[row].setStclubs9(loadData("stclubs9"));
                stuRecord[row].setStalarm0(loadData("stalarm0"));
                stuRecord[row].setStalarm1(loadData("stalarm1"));
                stuRecord[row].setStalarm2(loadData("stalarm2"));
                stuRecord[row].setStalarm3(loadData("stalarm3"));
                stuRecord[row].setStalarm4(loadData("stalarm4"));
                stuRecord[row].setStalarm5(loadData("stalarm5"));
                stuRecord[row].setStalarm6(loadData("stalarm6"));
                stuRecord[row].setStalarm7(loadData("stalarm7"));
                stuRecord[row].setStalarm8(loadData("stalarm8"));
                stuRecord[row].setStalarm9(loadData("stalarm9"));
                // stbirthcertvalid is loaded with loadData, so it stays text here, unlike the
                // columns passed through loadBoolean.
                stuRecord[row].setStbirthcert(loadData("stbirthcert"));
                stuRecord[row].setStbirthcertvalid(loadData("stbirthcertvalid"));
                stuRecord[row].setStbirthcountry(loadData("stbirthcountry"));
                stuRecord[row].setStbirthstate(loadData("stbirthstate"));
                stuRecord[row].setStbirthcity(loadData("stbirthcity"));
                stuRecord[row].setStbirthdist(loadData("stbirthdist"));
                // These keys were already loaded near the top of the row; the calls here read the
                // same row again and set the values the record keeps.
                stuRecord[row].setStlockernum(loadData("stlockernum"));
                stuRecord[row].setStlockercombo(loadData("stlockercombo"));
                stuRecord[row].setSttransportcode(loadData("sttransportcode"));
                stuRecord[row].setStmorningbus(loadData("stmorningbus"));
                stuRecord[row].setStmorningstop(loadData("stmorningstop"));
                stuRecord[row].setStmorningbusadd1(loadData("stmorningbusadd1"));
                stuRecord[row].setStmorningbusadd2(loadData("stmorningbusadd2"));
                stuRecord[row].setStmorningbuscity(loadData("stmorningbuscity"));
                stuRecord[row].setStmorningbusstate(loadData("stmorningbusstate"));
                stuRecord[row].setStmorningbuszip(loadData("stmorningbuszip"));
                // The evening bus block has its own time column and its own address parts, so
                // morning and evening routes are stored independently.
                stuRecord[row].setSteveningbus(loadData("steveningbus"));
                stuRecord[row].setSteveningstop(loadData("steveningstop"));
                stuRecord[row].setSteveningbustime(loadData("steveningbustime"));
                stuRecord[row].setSteveningbusadd1(loadData("steveningbusadd1"));
                stuRecord[row].setSteveningbusadd2(loadData("steveningbusadd2"));
                stuRecord[row].setSteveningbuscity(loadData("steveningbuscity"));
                stuRecord[row].setSteveningbusstate(loadData("steveningbusstate"));
                stuRecord[row].setSteveningbuszip(loadData("steveningbuszip"));
                // Vehicle and license columns are plain text; stvehicleyear is not parsed as a
                // number.
                stuRecord[row].setStvehicleyear(loadData("stvehicleyear"));
                stuRecord[row].setStvehiclemake(loadData("stvehiclemake"));
                stuRecord[row].setStvehiclemodel(loadData("stvehiclemodel"));
                stuRecord[row].setStvehicleparkingtag(loadData("stvehicleparkingtag"));
                stuRecord[row].setStvehicleparkingassign(loadData("stvehicleparkingassign"));
                stuRecord[row].setStdriverlicense(loadData("stdriverlicense"));
                stuRecord[row].setStlicenseplate(loadData("stlicenseplate"));
                stuRecord[row].setSthealthcard(loadData("sthealthcard"));
                stuRecord[row].setSthealthcardate(loadData("sthealthcardate"));
                stuRecord[row].setSthealthcardval(loadData("sthealthcardval"));
                stuRecord[row].setStecode(loadData("stecode"));
                stuRecord[row].setStedate(loadData("stedate"));
                // The sttransfrom address parts, including zip and zip4, are stored separately, as
                // with every other address in this method.
                stuRecord[row].setSttransfrom(loadData("sttransfrom"));
                stuRecord[row].setSttransfromaddress1(loadData("sttransfromaddress1"));
                stuRecord[row].setSttransfromaddress2(loadData("sttransfromaddress2"));
                stuRecord[row].setSttransfromcity(loadData("sttransfromcity"));
                stuRecord[row].setSttransfromstate(loadData("sttransfromstate"));
                stuRecord[row].setSttransfromzip(loadData("sttransfromzip"));
                stuRecord[row].setSttransfromzip4(loadData("sttransfromzip4"));
                stuRecord[row].setSttransdrecfrom(loadData("sttransdrecfrom"));
                stuRecord[row].setSttransdreqfrom(loadData("sttransdreqfrom"));
                // stentryyear, stlcode and the sttransto dates are strings; no check ties an entry
                // year to any date column.
                stuRecord[row].setStentryyear(loadData("stentryyear"));
                stuRecord[row].setStlcode(loadData("stlcode"));
                stuRecord[row].setStldate(loadData("stldate"));
                stuRecord[row].setSttransto(loadData("sttransto"));
                stuRecord[row].setSttransdreqto(loadData("sttransdreqto"));
                stuRecord[row].setSttransdrecto(loadData("sttransdrecto"));
                stuRecord[row].setStusentrydate(loadData("stusentrydate"));
                stuRecord[row].setStcitzncountry(loadData("stcitzncountry"));
                stuRecord[row].setStlanguagecode(loadData("stlanguagecode"));
                stuRecord[row].setSthomelangcode(loadData("sthomelangcode"));
                stuRecord[row].setStnativelangcode(loadData("stnativelangcode"));
                stuRecord[row].setStcorresplangcode(loadData("stcorresplangcode"));
                // stoproflang uses five numbered slots, 0 to 4, each with its own setter.
                stuRecord[row].setStoproflang0(loadData("stoproflang0"));
                stuRecord[row].setStoproflang1(loadData("stoproflang1"));
                stuRecord[row].setStoproflang2(loadData("stoproflang2"));
                stuRecord[row].setStoproflang3(loadData("stoproflang3"));
                stuRecord[row].setStoproflang4(loadData("stoproflang4"));
                stuRecord[row].setStenglishprof(loadData("stenglishprof"));
                stuRecord[row].setStlepsource(loadData("stlepsource"));
                stuRecord[row].setStmigstatus(loadData("stmigstatus"));
                // Keys are passed exactly as written, mixed case included, as in spedType and
                // st504Type. The setter name does not pick the column: setstAge reads stage, so
                // renaming a setter leaves the column it reads unchanged.
                stuRecord[row].setSpedType(loadData("spedType"));
                stuRecord[row].setstAge(loadData("stage"));
                // Boolean setters are fed by loadBoolean, which gives false for a null, missing or
                // unreadable column, so the record cannot tell an absent value from a stored
                // false.
                stuRecord[row].setSt504Status(loadBoolean("st504status"));
                stuRecord[row].setSt504Type(loadData("st504Type"));
                stuRecord[row].setSthealthcondition(loadBoolean("sthealthcondition"));
                // stsport has eight numbered slots, 0 to 7, fewer than the ten used for stspec,
                // stclubs and stalarm.
                stuRecord[row].setStsport0(loadData("stsport0"));
                stuRecord[row].setStsport1(loadData("stsport1"));
                stuRecord[row].setStsport2(loadData("stsport2"));
                stuRecord[row].setStsport3(loadData("stsport3"));
                stuRecord[row].setStsport4(loadData("stsport4"));
                stuRecord[row].setStsport5(loadData("stsport5"));
                stuRecord[row].setStsport6(loadData("stsport6"));
                stuRecord[row].setStsport7(loadData("stsport7"));

                // setFee takes the single unnumbered stfee column. The fee columns after it come
                // in twelve groups, starting with stfee0 to stfee19, each numbered 0 to 19, so
                // slot n of every group is read from the column ending in n, and each row makes 12
                // × 20 = 240 fee setter calls.
                stuRecord[row].setFee(loadData("stfee"));
                stuRecord[row].setStfee0(loadData("stfee0"));
                stuRecord[row].setStfee1(loadData("stfee1"));
                stuRecord[row].setStfee2(loadData("stfee2"));
                stuRecord[row].setStfee3(loadData("stfee3"));
                stuRecord[row].setStfee4(loadData("stfee4"));
                stuRecord[row].setStfee5(loadData("stfee5"));
                stuRecord[row].setStfee6(loadData("stfee6"));
                stuRecord[row].setStfee7(loadData("stfee7"));
                stuRecord[row].setStfee8(loadData("stfee8"));
                stuRecord[row].setStfee9(loadData("stfee9"));
                stuRecord[row].setStfee10(loadData("stfee10"));
                stuRecord[row].setStfee11(loadData("stfee11"));
                stuRecord[row].setStfee12(loadData("stfee12"));
                stuRecord[row].setStfee13(loadData("stfee13"));
                stuRecord[row].setStfee14(loadData("stfee14"));
                stuRecord[row].setStfee15(loadData("stfee15"));
                stuRecord[row].setStfee16(loadData("stfee16"));
                stuRecord[row].setStfee17(loadData("stfee17"));
                stuRecord[row].setStfee18(loadData("stfee18"));
                stuRecord[row].setStfee19(loadData("stfee19"));

                // Fee amounts are loaded as strings with no numeric parsing, so a non-numeric
                // amount neither throws nor stops the row.
                stuRecord[row].setStfeeamount0(loadData("stfeeamount0"));
                stuRecord[row].setStfeeamount1(loadData("stfeeamount1"));
                stuRecord[row].setStfeeamount2(loadData("stfeeamount2"));
                stuRecord[row].setStfeeamount3(loadData("stfeeamount3"));
                stuRecord[row].setStfeeamount4(loadData("stfeeamount4"));
                stuRecord[row].setStfeeamount5(loadData("stfeeamount5"));
                stuRecord[row].setStfeeamount6(loadData("stfeeamount6"));
                stuRecord[row].setStfeeamount7(loadData("stfeeamount7"));
                stuRecord[row].setStfeeamount8(loadData("stfeeamount8"));
                stuRecord[row].setStfeeamount9(loadData("stfeeamount9"));
                stuRecord[row].setStfeeamount10(loadData("stfeeamount10"));
                stuRecord[row].setStfeeamount11(loadData("stfeeamount11"));
                stuRecord[row].setStfeeamount12(loadData("stfeeamount12"));
                stuRecord[row].setStfeeamount13(loadData("stfeeamount13"));
                stuRecord[row].setStfeeamount14(loadData("stfeeamount14"));
                stuRecord[row].setStfeeamount15(loadData("stfeeamount15"));
                stuRecord[row].setStfeeamount16(loadData("stfeeamount16"));
                stuRecord[row].setStfeeamount17(loadData("stfeeamount17"));
                stuRecord[row].setStfeeamount18(loadData("stfeeamount18"));
                stuRecord[row].setStfeeamount19(loadData("stfeeamount19"));

                // stfeeardate and stfeeclosedate are two separate date columns per slot, kept as
                // text in the layout getString produces.
                stuRecord[row].setStfeeardate0(loadData("stfeeardate0"));
                stuRecord[row].setStfeeardate1(loadData("stfeeardate1"));
                stuRecord[row].setStfeeardate2(loadData("stfeeardate2"));
                stuRecord[row].setStfeeardate3(loadData("stfeeardate3"));
                stuRecord[row].setStfeeardate4(loadData("stfeeardate4"));
                stuRecord[row].setStfeeardate5(loadData("stfeeardate5"));
                stuRecord[row].setStfeeardate6(loadData("stfeeardate6"));
                stuRecord[row].setStfeeardate7(loadData("stfeeardate7"));
                stuRecord[row].setStfeeardate8(loadData("stfeeardate8"));
                stuRecord[row].setStfeeardate9(loadData("stfeeardate9"));
                stuRecord[row].setStfeeardate10(loadData("stfeeardate10"));
                stuRecord[row].setStfeeardate11(loadData("stfeeardate11"));
                stuRecord[row].setStfeeardate12(loadData("stfeeardate12"));
                stuRecord[row].setStfeeardate13(loadData("stfeeardate13"));
                stuRecord[row].setStfeeardate14(loadData("stfeeardate14"));
                stuRecord[row].setStfeeardate15(loadData("stfeeardate15"));
                stuRecord[row].setStfeeardate16(loadData("stfeeardate16"));
                stuRecord[row].setStfeeardate17(loadData("stfeeardate17"));
                stuRecord[row].setStfeeardate18(loadData("stfeeardate18"));
                stuRecord[row].setStfeeardate19(loadData("stfeeardate19"));

                stuRecord[row].setStfeeclosedate0(loadData("stfeeclosedate0"));
                stuRecord[row].setStfeeclosedate1(loadData("stfeeclosedate1"));
                stuRecord[row].setStfeeclosedate2(loadData("stfeeclosedate2"));
                stuRecord[row].setStfeeclosedate3(loadData("stfeeclosedate3"));
                stuRecord[row].setStfeeclosedate4(loadData("stfeeclosedate4"));
                stuRecord[row].setStfeeclosedate5(loadData("stfeeclosedate5"));
                stuRecord[row].setStfeeclosedate6(loadData("stfeeclosedate6"));
                stuRecord[row].setStfeeclosedate7(loadData("stfeeclosedate7"));
                stuRecord[row].setStfeeclosedate8(loadData("stfeeclosedate8"));
                stuRecord[row].setStfeeclosedate9(loadData("stfeeclosedate9"));
                stuRecord[row].setStfeeclosedate10(loadData("stfeeclosedate10"));
                stuRecord[row].setStfeeclosedate11(loadData("stfeeclosedate11"));
                stuRecord[row].setStfeeclosedate12(loadData("stfeeclosedate12"));
                stuRecord[row].setStfeeclosedate13(loadData("stfeeclosedate13"));
                stuRecord[row].setStfeeclosedate14(loadData("stfeeclosedate14"));
                stuRecord[row].setStfeeclosedate15(loadData("stfeeclosedate15"));
                stuRecord[row].setStfeeclosedate16(loadData("stfeeclosedate16"));
                stuRecord[row].setStfeeclosedate17(loadData("stfeeclosedate17"));
                stuRecord[row].setStfeeclosedate18(loadData("stfeeclosedate18"));
                stuRecord[row].setStfeeclosedate19(loadData("stfeeclosedate19"));

                // Invoice and invoice-person columns share slot numbers, so stfeeinvoice7 and
                // stfeeinvoiceperson7 describe the same slot index.
                stuRecord[row].setStfeeinvoice0(loadData("stfeeinvoice0"));
                stuRecord[row].setStfeeinvoice1(loadData("stfeeinvoice1"));
                stuRecord[row].setStfeeinvoice2(loadData("stfeeinvoice2"));
                stuRecord[row].setStfeeinvoice3(loadData("stfeeinvoice3"));
                stuRecord[row].setStfeeinvoice4(loadData("stfeeinvoice4"));
                stuRecord[row].setStfeeinvoice5(loadData("stfeeinvoice5"));
                stuRecord[row].setStfeeinvoice6(loadData("stfeeinvoice6"));
                stuRecord[row].setStfeeinvoice7(loadData("stfeeinvoice7"));
                stuRecord[row].setStfeeinvoice8(loadData("stfeeinvoice8"));
                stuRecord[row].setStfeeinvoice9(loadData("stfeeinvoice9"));
                stuRecord[row].setStfeeinvoice10(loadData("stfeeinvoice10"));
                stuRecord[row].setStfeeinvoice11(loadData("stfeeinvoice11"));
                stuRecord[row].setStfeeinvoice12(loadData("stfeeinvoice12"));
                stuRecord[row].setStfeeinvoice13(loadData("stfeeinvoice13"));
                stuRecord[row].setStfeeinvoice14(loadData("stfeeinvoice14"));
                stuRecord[row].setStfeeinvoice15(loadData("stfeeinvoice15"));
                stuRecord[row].setStfeeinvoice16(loadData("stfeeinvoice16"));
                stuRecord[row].setStfeeinvoice17(loadData("stfeeinvoice17"));
                stuRecord[row].setStfeeinvoice18(loadData("stfeeinvoice18"));
                stuRecord[row].setStfeeinvoice19(loadData("stfeeinvoice19"));

                stuRecord[row].setStfeeinvoiceperson0(loadData("stfeeinvoiceperson0"));
                stuRecord[row].setStfeeinvoiceperson1(loadData("stfeeinvoiceperson1"));
                stuRecord[row].setStfeeinvoiceperson2(loadData("stfeeinvoiceperson2"));
                stuRecord[row].setStfeeinvoiceperson3(loadData("stfeeinvoiceperson3"));
                stuRecord[row].setStfeeinvoiceperson4(loadData("stfeeinvoiceperson4"));
                stuRecord[row].setStfeeinvoiceperson5(loadData("stfeeinvoiceperson5"));
                stuRecord[row].setStfeeinvoiceperson6(loadData("stfeeinvoiceperson6"));
                stuRecord[row].setStfeeinvoiceperson7(loadData("stfeeinvoiceperson7"));
                stuRecord[row].setStfeeinvoiceperson8(loadData("stfeeinvoiceperson8"));
                stuRecord[row].setStfeeinvoiceperson9(loadData("stfeeinvoiceperson9"));
                stuRecord[row].setStfeeinvoiceperson10(loadData("stfeeinvoiceperson10"));
                stuRecord[row].setStfeeinvoiceperson11(loadData("stfeeinvoiceperson11"));
                stuRecord[row].setStfeeinvoiceperson12(loadData("stfeeinvoiceperson12"));
                stuRecord[row].setStfeeinvoiceperson13(loadData("stfeeinvoiceperson13"));
                stuRecord[row].setStfeeinvoiceperson14(loadData("stfeeinvoiceperson14"));
                stuRecord[row].setStfeeinvoiceperson15(loadData("stfeeinvoiceperson15"));
                stuRecord[row].setStfeeinvoiceperson16(loadData("stfeeinvoiceperson16"));
                stuRecord[row].setStfeeinvoiceperson17(loadData("stfeeinvoiceperson17"));
                stuRecord[row].setStfeeinvoiceperson18(loadData("stfeeinvoiceperson18"));
                stuRecord[row].setStfeeinvoiceperson19(loadData("stfeeinvoiceperson19"));

                // Last payment and last payment date are separate columns per slot; no date is
                // derived from the payment value.
                stuRecord[row].setStfeelastpayment0(loadData("stfeelastpayment0"));
                stuRecord[row].setStfeelastpayment1(loadData("stfeelastpayment1"));
                stuRecord[row].setStfeelastpayment2(loadData("stfeelastpayment2"));
                stuRecord[row].setStfeelastpayment3(loadData("stfeelastpayment3"));
                stuRecord[row].setStfeelastpayment4(loadData("stfeelastpayment4"));
                stuRecord[row].setStfeelastpayment5(loadData("stfeelastpayment5"));
                stuRecord[row].setStfeelastpayment6(loadData("stfeelastpayment6"));
                stuRecord[row].setStfeelastpayment7(loadData("stfeelastpayment7"));
                stuRecord[row].setStfeelastpayment8(loadData("stfeelastpayment8"));
                stuRecord[row].setStfeelastpayment9(loadData("stfeelastpayment9"));
                stuRecord[row].setStfeelastpayment10(loadData("stfeelastpayment10"));
                stuRecord[row].setStfeelastpayment11(loadData("stfeelastpayment11"));
                stuRecord[row].setStfeelastpayment12(loadData("stfeelastpayment12"));
                stuRecord[row].setStfeelastpayment13(loadData("stfeelastpayment13"));
                stuRecord[row].setStfeelastpayment14(loadData("stfeelastpayment14"));
                stuRecord[row].setStfeelastpayment15(loadData("stfeelastpayment15"));
                stuRecord[row].setStfeelastpayment16(loadData("stfeelastpayment16"));
                stuRecord[row].setStfeelastpayment17(loadData("stfeelastpayment17"));
                stuRecord[row].setStfeelastpayment18(loadData("stfeelastpayment18"));
                stuRecord[row].setStfeelastpayment19(loadData("stfeelastpayment19"));

                stuRecord[row].setStfeelastpaymentdate0(loadData("stfeelastpaymentdate0"));
                stuRecord[row].setStfeelastpaymentdate1(loadData("stfeelastpaymentdate1"));
                stuRecord[row].setStfeelastpaymentdate2(loadData("stfeelastpaymentdate2"));
                stuRecord[row].setStfeelastpaymentdate3(loadData("stfeelastpaymentdate3"));
                stuRecord[row].setStfeelastpaymentdate4(loadData("stfeelastpaymentdate4"));
                stuRecord[row].setStfeelastpaymentdate5(loadData("stfeelastpaymentdate5"));
                stuRecord[row].setStfeelastpaymentdate6(loadData("stfeelastpaymentdate6"));
                stuRecord[row].setStfeelastpaymentdate7(loadData("stfeelastpaymentdate7"));
                stuRecord[row].setStfeelastpaymentdate8(loadData("stfeelastpaymentdate8"));
                stuRecord[row].setStfeelastpaymentdate9(loadData("stfeelastpaymentdate9"));
                stuRecord[row].setStfeelastpaymentdate10(loadData("stfeelastpaymentdate10"));
                stuRecord[row].setStfeelastpaymentdate11(loadData("stfeelastpaymentdate11"));
                stuRecord[row].setStfeelastpaymentdate12(loadData("stfeelastpaymentdate12"));
                stuRecord[row].setStfeelastpaymentdate13(loadData("stfeelastpaymentdate13"));
                stuRecord[row].setStfeelastpaymentdate14(loadData("stfeelastpaymentdate14"));
                stuRecord[row].setStfeelastpaymentdate15(loadData("stfeelastpaymentdate15"));
                stuRecord[row].setStfeelastpaymentdate16(loadData("stfeelastpaymentdate16"));
                stuRecord[row].setStfeelastpaymentdate17(loadData("stfeelastpaymentdate17"));
                stuRecord[row].setStfeelastpaymentdate18(loadData("stfeelastpaymentdate18"));
                stuRecord[row].setStfeelastpaymentdate19(loadData("stfeelastpaymentdate19"));

                stuRecord[row].setStfeepayplan0(loadData("stfeepayplan0"));
                stuRecord[row].setStfeepayplan1(loadData("stfeepayplan1"));
                stuRecord[row].setStfeepayplan2(loadData("stfeepayplan2"));
                stuRecord[row].setStfeepayplan3(loadData("stfeepayplan3"));
                stuRecord[row].setStfeepayplan4(loadData("stfeepayplan4"));
                stuRecord[row].setStfeepayplan5(loadData("stfeepayplan5"));
                stuRecord[row].setStfeepayplan6(loadData("stfeepayplan6"));
                stuRecord[row].setStfeepayplan7(loadData("stfeepayplan7"));
                stuRecord[row].setStfeepayplan8(loadData("stfeepayplan8"));
                stuRecord[row].setStfeepayplan9(loadData("stfeepayplan9"));
                stuRecord[row].setStfeepayplan10(loadData("stfeepayplan10"));
                stuRecord[row].setStfeepayplan11(loadData("stfeepayplan11"));
                stuRecord[row].setStfeepayplan12(loadData("stfeepayplan12"));
                stuRecord[row].setStfeepayplan13(loadData("stfeepayplan13"));
                stuRecord[row].setStfeepayplan14(loadData("stfeepayplan14"));
                stuRecord[row].setStfeepayplan15(loadData("stfeepayplan15"));
                stuRecord[row].setStfeepayplan16(loadData("stfeepayplan16"));
                stuRecord[row].setStfeepayplan17(loadData("stfeepayplan17"));
                stuRecord[row].setStfeepayplan18(loadData("stfeepayplan18"));
                stuRecord[row].setStfeepayplan19(loadData("stfeepayplan19"));

                // Totals are their own columns, not sums of the amount slots above; nothing in
                // this method adds numbers.
                stuRecord[row].setStfeetotal0(loadData("stfeetotal0"));
                stuRecord[row].setStfeetotal1(loadData("stfeetotal1"));
                stuRecord[row].setStfeetotal2(loadData("stfeetotal2"));
                stuRecord[row].setStfeetotal3(loadData("stfeetotal3"));
                stuRecord[row].setStfeetotal4(loadData("stfeetotal4"));
                stuRecord[row].setStfeetotal5(loadData("stfeetotal5"));
                stuRecord[row].setStfeetotal6(loadData("stfeetotal6"));
                stuRecord[row].setStfeetotal7(loadData("stfeetotal7"));
                stuRecord[row].setStfeetotal8(loadData("stfeetotal8"));
                stuRecord[row].setStfeetotal9(loadData("stfeetotal9"));
                stuRecord[row].setStfeetotal10(loadData("stfeetotal10"));
                stuRecord[row].setStfeetotal11(loadData("stfeetotal11"));
                stuRecord[row].setStfeetotal12(loadData("stfeetotal12"));
                stuRecord[row].setStfeetotal13(loadData("stfeetotal13"));
                stuRecord[row].setStfeetotal14(loadData("stfeetotal14"));
                stuRecord[row].setStfeetotal15(loadData("stfeetotal15"));
                stuRecord[row].setStfeetotal16(loadData("stfeetotal16"));
                stuRecord[row].setStfeetotal17(loadData("stfeetotal17"));
                stuRecord[row].setStfeetotal18(loadData("stfeetotal18"));
                stuRecord[row].setStfeetotal19(loadData("stfeetotal19"));

                stuRecord[row].setStfeetotalpayment0(loadData("stfeetotalpayment0"));
                stuRecord[row].setStfeetotalpayment1(loadData("stfeetotalpayment1"));
                stuRecord[row].setStfeetotalpayment2(loadData("stfeetotalpayment2"));
                stuRecord[row].setStfeetotalpayment3(loadData("stfeetotalpayment3"));
                stuRecord[row].setStfeetotalpayment4(loadData("stfeetotalpayment4"));
                stuRecord[row].setStfeetotalpayment5(loadData("stfeetotalpayment5"));
                stuRecord[row].setStfeetotalpayment6(loadData("stfeetotalpayment6"));
                stuRecord[row].setStfeetotalpayment7(loadData("stfeetotalpayment7"));
                stuRecord[row].setStfeetotalpayment8(loadData("stfeetotalpayment8"));
                stuRecord[row].setStfeetotalpayment9(loadData("stfeetotalpayment9"));
                stuRecord[row].setStfeetotalpayment10(loadData("stfeetotalpayment10"));
                stuRecord[row].setStfeetotalpayment11(loadData("stfeetotalpayment11"));
                stuRecord[row].setStfeetotalpayment12(loadData("stfeetotalpayment12"));
                stuRecord[row].setStfeetotalpayment13(loadData("stfeetotalpayment13"));
                stuRecord[row].setStfeetotalpayment14(loadData("stfeetotalpayment14"));
                stuRecord[row].setStfeetotalpayment15(loadData("stfeetotalpayment15"));
                stuRecord[row].setStfeetotalpayment16(loadData("stfeetotalpayment16"));
                stuRecord[row].setStfeetotalpayment17(loadData("stfeetotalpayment17"));
                stuRecord[row].setStfeetotalpayment18(loadData("stfeetotalpayment18"));
                stuRecord[row].setStfeetotalpayment19(loadData("stfeetotalpayment19"));

                // Fee comments are text per slot, kept apart from the single stcomments column
                // loaded next.
                stuRecord[row].setStfeecomment0(loadData("stfeecomment0"));
                stuRecord[row].setStfeecomment1(loadData("stfeecomment1"));
                stuRecord[row].setStfeecomment2(loadData("stfeecomment2"));
                stuRecord[row].setStfeecomment3(loadData("stfeecomment3"));
                stuRecord[row].setStfeecomment4(loadData("stfeecomment4"));
                stuRecord[row].setStfeecomment5(loadData("stfeecomment5"));
                stuRecord[row].setStfeecomment6(loadData("stfeecomment6"));
                stuRecord[row].setStfeecomment7(loadData("stfeecomment7"));
                stuRecord[row].setStfeecomment8(loadData("stfeecomment8"));
                stuRecord[row].setStfeecomment9(loadData("stfeecomment9"));
                stuRecord[row].setStfeecomment10(loadData("stfeecomment10"));
                stuRecord[row].setStfeecomment11(loadData("stfeecomment11"));
                stuRecord[row].setStfeecomment12(loadData("stfeecomment12"));
                stuRecord[row].setStfeecomment13(loadData("stfeecomment13"));
                stuRecord[row].setStfeecomment14(loadData("stfeecomment14"));
                stuRecord[row].setStfeecomment15(loadData("stfeecomment15"));
                stuRecord[row].setStfeecomment16(loadData("stfeecomment16"));
                stuRecord[row].setStfeecomment17(loadData("stfeecomment17"));
                stuRecord[row].setStfeecomment18(loadData("stfeecomment18"));
                stuRecord[row].setStfeecomment19(loadData("stfeecomment19"));


                // stcomments is a single unnumbered column, separate from the numbered fee comment
                // slots and from the comment columns in the migrant, federal, leave and entry
                // groups further down.
                stuRecord[row].setStcomments(loadData("stcomments"));


                // stethnicobserved goes through loadBoolean, but stethnicsurveydate right after it
                // stays text.
                stuRecord[row].setStethnicobserved(loadBoolean("stethnicobserved"));
                stuRecord[row].setStethnicsurveydate(loadData("stethnicsurveydate"));
                stuRecord[row].setStoptout(loadData("stoptout"));
                stuRecord[row].setStreligion(loadData("streligion"));
                stuRecord[row].setStinstitution(loadData("stinstitution"));
                stuRecord[row].setStnextschool(loadData("stnextschool"));
                stuRecord[row].setStspecialtranscode(loadData("stspecialtranscode"));
                stuRecord[row].setStspecialtransstop(loadData("stspecialtransstop"));
                // stDEWSType is text while stDEWSAT, stDEWSDI and stDEWSGPA are flags converted by
                // loadBoolean.
                stuRecord[row].setStDEWSType(loadData("stDEWSType"));
                stuRecord[row].setStDEWSAT(loadBoolean("stDEWSAT"));
                stuRecord[row].setStDEWSDI(loadBoolean("stDEWSDI"));
                stuRecord[row].setStDEWSGPA(loadBoolean("stDEWSGPA"));
                // The is-prefixed flags use camelCase keys passed exactly as written, and each
                // becomes false when its column is missing or not one of the accepted true forms.
                stuRecord[row].setIsHomeless(loadBoolean("isHomeless"));
                stuRecord[row].setIsHomebound(loadBoolean("isHomebound"));
                stuRecord[row].setIsLateEnrollment(loadBoolean("isLateEnrollment"));
                stuRecord[row].setIsMigrant(loadBoolean("isMigrant"));
                stuRecord[row].setIsOverage(loadBoolean("isOverage"));
                stuRecord[row].setIsRepeater(loadBoolean("isRepeater"));
                stuRecord[row].setStgraduationdate(loadData("stgraduationdate"));
                stuRecord[row].setStstutitle(loadData("ststutitle"));
                stuRecord[row].setStaltbirthdate(loadData("staltbirthdate"));
                stuRecord[row].setStbellname(loadData("stbellname"));
                stuRecord[row].setStdaycarecode(loadData("stdaycarecode"));
                stuRecord[row].setStdaycarename(loadData("stdaycarename"));
                // setStinterfaceID reads the all-lowercase key stinterfaceid; the key, not the
                // setter's casing, decides the column.
                stuRecord[row].setStuuid(loadData("stuuid"));
                stuRecord[row].setStinterfaceID(loadData("stinterfaceid"));
                stuRecord[row].setStcohortyear(loadData("stcohortyear"));
                stuRecord[row].setStaddressuuid(loadData("staddressuuid"));
                // Latitude and longitude are kept as text, and the invalid columns go through
                // loadData, so they are strings, unlike the Valid flags below, which go through
                // loadBoolean.
                stuRecord[row].setStaddresslat(loadData("staddresslat"));
                stuRecord[row].setStaddresslon(loadData("staddresslon"));
                stuRecord[row].setStaddressinvalid(loadData("staddressinvalid"));
                stuRecord[row].setStaddress911uuid(loadData("staddress911uuid"));
                stuRecord[row].setStaddress911lat(loadData("staddress911lat"));
                stuRecord[row].setStaddress911lon(loadData("staddress911lon"));
                stuRecord[row].setStaddress911invalid(loadData("staddress911invalid"));
                stuRecord[row].setStgaddressuuid(loadData("stgaddressuuid"));
                stuRecord[row].setStgaddresslat(loadData("stgaddresslat"));
                stuRecord[row].setStgaddresslon(loadData("stgaddresslon"));
                stuRecord[row].setStgaddressinvalid(loadData("stgaddressinvalid"));
                stuRecord[row].setStgaddress911uuid(loadData("stgaddress911uuid"));
                stuRecord[row].setStgaddress911lat(loadData("stgaddress911lat"));
                stuRecord[row].setStgaddress911lon(loadData("stgaddress911lon"));
                stuRecord[row].setStgaddress911invalid(loadData("stgaddress911invalid"));
                stuRecord[row].setStmaddressuuid(loadData("stmaddressuuid"));
                stuRecord[row].setStmaddresslat(loadData("stmaddresslat"));
                stuRecord[row].setStmaddresslon(loadData("stmaddresslon"));
                stuRecord[row].setStmaddressinvalid(loadData("stmaddressinvalid"));
                stuRecord[row].setStfaddressuuid(loadData("stfaddressuuid"));
                stuRecord[row].setStfaddresslat(loadData("stfaddresslat"));
                stuRecord[row].setStfaddresslon(loadData("stfaddresslon"));
                stuRecord[row].setStfaddressinvalid(loadData("stfaddressinvalid"));
                // These six Valid columns are converted by loadBoolean, so a Y, T or TRUE string,
                // or a Boolean true, gives true, and anything else, including a missing column,
                // gives false.
                stuRecord[row].setMailingValid(loadBoolean("mailingValid"));
                stuRecord[row].setPhysicalValid(loadBoolean("physicalValid"));
                stuRecord[row].setGuardianMailingValid(loadBoolean("guardianMailingValid"));
                stuRecord[row].setGuardianPhysicalValid(loadBoolean("guardianPhysicalValid"));
                stuRecord[row].setFatherValid(loadBoolean("fatherValid"));
                stuRecord[row].setMotherValid(loadBoolean("motherValid"));
                // Parent birth dates stay text, the same as stbirthdate for the student.
                stuRecord[row].setStgbirthdate(loadData("stgbirthdate"));
                stuRecord[row].setStfbirthdate(loadData("stfbirthdate"));
                stuRecord[row].setStmbirthdate(loadData("stmbirthdate"));
                stuRecord[row].setSthouseholdid(loadData("sthouseholdid"));
                stuRecord[row].setStcurrzone(loadData("stcurrzone"));
                stuRecord[row].setStnextzone(loadData("stnextzone"));
                stuRecord[row].setStAttendance(loadData("stattendance"));
                // The keys staddressad911uuid and stgaddressad911uuid put ad before 911 while
                // their setters put 911 first; the lookup uses the key as written, so changing the
                // setter name alone changes nothing about which column is read.
                stuRecord[row].setStaddressaduuid(loadData("staddressaduuid"));
                stuRecord[row].setStaddress911aduuid(loadData("staddressad911uuid"));
                stuRecord[row].setStgaddressaduuid(loadData("stgaddressaduuid"));
                stuRecord[row].setStgaddress911aduuid(loadData("stgaddressad911uuid"));
                stuRecord[row].setStfaddressaduuid(loadData("stfaddressaduuid"));
                stuRecord[row].setStmaddressaduuid(loadData("stmaddressaduuid"));
                stuRecord[row].setSteaddressaduuid(loadData("steaddressaduuid"));
                stuRecord[row].setStmorningbusaduuid(loadData("stmorningbusaduuid"));
                stuRecord[row].setSteveningbusaduuid(loadData("steveningbusaduuid"));
                stuRecord[row].setStrosterid(loadData("strosterid"));
                // setSpecLine reads the stspecline key; as elsewhere, the key string is what picks
                // the column.
                stuRecord[row].setSpecLine(loadData("stspecline"));
                stuRecord[row].setStlepclassaccommodations(loadData("stlepclassaccommodations"));
                stuRecord[row].setStleptestaccommodations(loadData("stleptestaccommodations"));
                stuRecord[row].setStlepaccommodationnotes(loadData("stlepaccommodationnotes"));
                //Migrant fields
                stuRecord[row].setStmigstatusdate(loadData("stmigstatusdate"));
                // stmigstatusdate and stmigstatustime stay two strings; nothing joins them into
                // one date-time value.
                stuRecord[row].setStmigstatustime(loadData("stmigstatustime"));
                stuRecord[row].setStmigcoenumber(loadData("stmigcoenumber"));
                stuRecord[row].setStmigcoeapprovaldate(loadData("stmigcoeapprovaldate"));
                stuRecord[row].setStmigeoedate(loadData("stmigeoedate"));
                stuRecord[row].setStmigrantadvocate(loadData("stmigrantadvocate"));
                stuRecord[row].setStmigrantadvocateid(loadData("stmigrantadvocateid"));
                stuRecord[row].setStmigcomments(loadData("stmigcomments"));
                //Native American fields
                stuRecord[row].setStnaadvocate(loadData("stnaadvocate"));
                // stnaadvocate and stnaadvocateid are loaded as two independent columns, with no
                // lookup from one to the other.
                stuRecord[row].setStnaadvocateid(loadData("stnaadvocateid"));
                stuRecord[row].setStnacomments(loadData("stnacomments"));
                stuRecord[row].setStnaentrydate(loadData("stnaentrydate"));
                stuRecord[row].setStnatribe(loadData("stnatribe"));
                //Federal fields
                stuRecord[row].setStfedinitialdate(loadData("stfedinitialdate"));
                // Every federal column, dates included, is loaded with loadData, so these values
                // are all strings.
                stuRecord[row].setStfedstaffresponsible(loadData("stfedstaffresponsible"));
                stuRecord[row].setStfedstaffresponsibleid(loadData("stfedstaffresponsibleid"));
                stuRecord[row].setStfeddateenteredusschool(loadData("stfeddateenteredusschool"));
                stuRecord[row].setStfedeslentrylevel(loadData("stfedeslentrylevel"));
                stuRecord[row].setStfedeladrefusaldate(loadData("stfedeladrefusaldate"));
                stuRecord[row].setStfedlasrw(loadData("stfedlasrw"));
                stuRecord[row].setStfedeladexitdate(loadData("stfedeladexitdate"));
                stuRecord[row].setStfedpublicschoolchoice(loadData("stfedpublicschoolchoice"));
                stuRecord[row].setStfednewcomerentrydate(loadData("stfednewcomerentrydate"));
                stuRecord[row].setStfeddateregistered(loadData("stfeddateregistered"));
                stuRecord[row].setStfedeladreentrydate(loadData("stfedeladreentrydate"));
                stuRecord[row].setStfedentrylevelgrade(loadData("stfedentrylevelgrade"));
                stuRecord[row].setStfedcurrenteslplacement(loadData("stfedcurrenteslplacement"));
                stuRecord[row].setStfedlasoral(loadData("stfedlasoral"));
                stuRecord[row].setStfedeldaassesscat(loadData("stfedeldaassesscat"));
                stuRecord[row].setStfedfundingsource2(loadData("stfedfundingsource2"));
                stuRecord[row].setStfedcomments(loadData("stfedcomments"));
                stuRecord[row].setStfednewcomerexitdate(loadData("stfednewcomerexitdate"));
                // stleavecomments and stentrycomments are the last columns read for a row; control
                // then goes back to the loop header, which selects the next row before any further
                // read.
                stuRecord[row].setStleavecomments(loadData("stleavecomments"));
                stuRecord[row].setStentrycomments(loadData("stentrycomments"));
            }
        } catch (Exception e) {
            // Prints the trace to standard error and returns normally, with no rethrow or flag.
            // Because both readers swallow their own exceptions, anything reaching here came from
            // the row count, beforeFirst, setRow, the record constructor, a setter or the array
            // index, and the rows already loaded stay in the array.
            e.printStackTrace();
        }
        }

    /**
     * Reads one column of the current row as text by name. It returns the string getString gives,
     * null when getString returns null, or the empty-string default when getString throws. It
     * never throws itself, so one bad column cannot end the row.
     */
    private String loadData(String element) {
        // The default that is kept when the read throws; this is why a failed read shows up in the
        // record as an empty string rather than null.
        String data = "";
        try {
            data = result.getString(element);
        } catch (Exception e) {
        }
        // An empty string here means the read threw, while null means getString itself returned
        // null; callers that treat the two the same, as the strevssn test does, need no further
        // check.
        return data;
    }

    /**
     * Reads one column of the current row as a flag. A Boolean object is unboxed as is; any other
     * non-null value is judged by its getString text; every other case, including any exception,
     * yields false. It never throws.
     */
    private boolean loadBoolean(String element) {
        // Default false stays in place whenever the read throws or the text matches none of the
        // accepted true forms.
        boolean data = false;
        try {
            // getObject is called twice, once for the class test and once for the value. If it
            // returns null, getClass throws NullPointerException, the catch swallows it and the
            // result is false. Boolean is final, so the exact class comparison catches every
            // Boolean value.
            if (result.getObject(element).getClass() == java.lang.Boolean.class) {
                // The cast unboxes the Boolean object, so a stored Boolean true gives true and a
                // stored false gives false, with no text comparison.
                data = (boolean) result.getObject(element);
            } else {
                // Any non-Boolean value, such as a string or a number, is judged by its text form
                // from getString.
                String itemdata = result.getString(element);
                // Covers a value whose getObject result was not null but whose getString result
                // is; it maps to false.
                if (itemdata == null) {
                    data = false;
                } else if (itemdata.toUpperCase().equals("Y")) {
                    data = true;
                } else if (itemdata.toUpperCase().equals("T")) {
                    data = true;
                } else if (itemdata.toUpperCase().equals("TRUE")) {
                    data = true;
                }
            }
        } catch (Exception e) {
        }
        // Returns true only for the accepted Boolean or text forms; every other path, including a
        // swallowed exception, returns the false default.
        return data;
    }
}
