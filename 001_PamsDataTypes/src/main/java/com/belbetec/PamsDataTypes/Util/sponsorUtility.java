/*
 * Converts a PamsData result into an array of SponsorRecord objects, one per row, by copying each
 * named column into the matching setter. The caller passes the result to setPamsData and then
 * reads the first record or the whole array. The result is held in a field so that loadData,
 * called once per column, reads from whichever row the loop last selected. Unlike the similar
 * loaders, every string value passes through StringUtil.scrub before it is stored. Load errors are
 * printed rather than thrown.
 */
package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.SponsorRecord;

public class sponsorUtility {
	/**
	 * Kept so that loadData can read the row selected by the loop in setPamsData; it is replaced
	 * on every call.
	 */
	private PamsData result = null;
	/**
	 * One SponsorRecord per row in row order; null until setPamsData runs.
	 */
	private SponsorRecord[] spRecord;
	public sponsorUtility(){
		
	}
	public SponsorRecord getSponsorRecord(){
		// Null if setPamsData was never called or the result had zero rows.
		return (spRecord == null || spRecord.length == 0) ? null : spRecord[0];
	}
	public SponsorRecord[] getSponsorRecordArray(){
		return spRecord;
	}
	/**
	 * Sizes the array from getRowCount, then for each zero-based index moves the result to that
	 * row and fills a new SponsorRecord from named columns. Calling it again discards the previous
	 * array.
	 */
	public void setPamsData(PamsData data){
		result = data;
		try{
			spRecord = new SponsorRecord[data.getRowCount()];

			// Resets the result's position before rows are selected by index below.
			result.beforeFirst();
			
			for (int x = 0; x < result.getRowCount(); x++){
				result.setRow(x);

				// A new record is created for each row, so no values carry over from the previous
				// row.
				spRecord[x] = new SponsorRecord();

				// Every column in this block goes through loadData, so each setter receives a
				// scrubbed string, or an empty string when reading the column throws.
				spRecord[x].setRecnum(loadData("recnum"));
				spRecord[x].setSpyear(loadData("spyear"));
				spRecord[x].setSpdistrict(loadData("spdistrict"));
				spRecord[x].setSpschool(loadData("spschool"));

				spRecord[x].setSpname(loadData("spname"));
				spRecord[x].setSppaddress1(loadData("sppaddress1"));
				spRecord[x].setSppaddress2(loadData("sppaddress2"));
				spRecord[x].setSppcity(loadData("sppcity"));
				spRecord[x].setSppzip(loadData("sppzip"));
				spRecord[x].setSppzip4(loadData("sppzip4"));
				spRecord[x].setSpmaddress1(loadData("spmaddress1"));
				spRecord[x].setSpmaddress2(loadData("spmaddress2"));
				spRecord[x].setSpmcity(loadData("spmcity"));
				spRecord[x].setSpmzip(loadData("spmzip"));
				spRecord[x].setSpmzip4(loadData("spmzip4"));

				spRecord[x].setSpstate(loadData("spstate"));
				spRecord[x].setSpphone1(loadData("spphone1"));
				spRecord[x].setSpphone2(loadData("spphone2"));
				spRecord[x].setSppextension(loadData("sppextension"));
				spRecord[x].setSpfax(loadData("spfax"));

				spRecord[x].setSpestablished(loadData("spestablished"));
				spRecord[x].setSpclosed(loadData("spclosed"));
				spRecord[x].setSpcounty(loadData("spcounty"));
				spRecord[x].setSpicode(loadData("spicode"));
				spRecord[x].setSpifund(loadData("spifund"));
				spRecord[x].setSptuition(loadData("sptuition"));
				spRecord[x].setSpreligious(loadData("spreligious"));
				spRecord[x].setSpcongress(loadData("spcongress"));
				
				spRecord[x].setSpitype(loadData("spitype"));

				spRecord[x].setSpasrflag(loadData("spasrflag"));
				spRecord[x].setSpsisflag(loadData("spsisflag"));

				spRecord[x].setSpgrpk(loadData("spgrpk"));
				spRecord[x].setSpgrpkse(loadData("spgrpkse"));
				spRecord[x].setSpgrpkinf(loadData("spgrpkinf"));
				spRecord[x].setSpgrse(loadData("spgrse"));
				
				// The twenty-one columns spgr0 through spgr20 map one-to-one to setters of the
				// same number.
				spRecord[x].setSpgr0(loadData("spgr0"));
				spRecord[x].setSpgr1(loadData("spgr1"));
				spRecord[x].setSpgr2(loadData("spgr2"));
				spRecord[x].setSpgr3(loadData("spgr3"));
				spRecord[x].setSpgr4(loadData("spgr4"));
				spRecord[x].setSpgr5(loadData("spgr5"));
				spRecord[x].setSpgr6(loadData("spgr6"));
				spRecord[x].setSpgr7(loadData("spgr7"));
				spRecord[x].setSpgr8(loadData("spgr8"));
				spRecord[x].setSpgr9(loadData("spgr9"));
				spRecord[x].setSpgr10(loadData("spgr10"));
				spRecord[x].setSpgr11(loadData("spgr11"));
				spRecord[x].setSpgr12(loadData("spgr12"));
				spRecord[x].setSpgr13(loadData("spgr13"));
				spRecord[x].setSpgr14(loadData("spgr14"));
				spRecord[x].setSpgr15(loadData("spgr15"));
				spRecord[x].setSpgr16(loadData("spgr16"));
				spRecord[x].setSpgr17(loadData("spgr17"));
				spRecord[x].setSpgr18(loadData("spgr18"));
				spRecord[x].setSpgr19(loadData("spgr19"));
				spRecord[x].setSpgr20(loadData("spgr20"));

				spRecord[x].setSpfacilitytype(loadData("spfacilitytype"));
				spRecord[x].setSpprograms(loadData("spprograms"));
				spRecord[x].setSpuucpaddr(loadData("spuucpaddr"));
				spRecord[x].setSpuucpphone(loadData("spuucpphone"));
				spRecord[x].setSpwwwurl(loadData("spwwwurl"));

				spRecord[x].setSpfeeds(loadData("spfeeds"));

				spRecord[x].setSpprincemail(loadData("spprincemail"));
				spRecord[x].setSpprinclname(loadData("spprinclname"));
				spRecord[x].setSpprincfname(loadData("spprincfname"));
				spRecord[x].setSpprincmidname(loadData("spprincmidname"));
				spRecord[x].setSpprinctitle(loadData("spprinctitle"));
				spRecord[x].setSpprincsuffix(loadData("spprincsuffix"));

				spRecord[x].setSppamsisite(loadData("sppamsisite"));

				spRecord[x].setSpsent(loadData("spsent"));

				spRecord[x].setSpsentdate(loadData("spsentdate"));

				spRecord[x].setSpchar0(loadData("spchar0"));
				spRecord[x].setSpchar1(loadData("spchar1"));
				spRecord[x].setSpchar2(loadData("spchar2"));
				spRecord[x].setSpchar3(loadData("spchar3"));
				spRecord[x].setSpchar4(loadData("spchar4"));
				spRecord[x].setSpchar5(loadData("spchar5"));
				spRecord[x].setSpchar6(loadData("spchar6"));
				spRecord[x].setSpchar7(loadData("spchar7"));
				spRecord[x].setSpchar8(loadData("spchar8"));
				spRecord[x].setSpchar9(loadData("spchar9"));
				// Columns named spfloat0 to spfloat9 are also read as strings through loadData,
				// not as numbers.
				spRecord[x].setSpfloat0(loadData("spfloat0"));
				spRecord[x].setSpfloat1(loadData("spfloat1"));
				spRecord[x].setSpfloat2(loadData("spfloat2"));
				spRecord[x].setSpfloat3(loadData("spfloat3"));
				spRecord[x].setSpfloat4(loadData("spfloat4"));
				spRecord[x].setSpfloat5(loadData("spfloat5"));
				spRecord[x].setSpfloat6(loadData("spfloat6"));
				spRecord[x].setSpfloat7(loadData("spfloat7"));
				spRecord[x].setSpfloat8(loadData("spfloat8"));
				spRecord[x].setSpfloat9(loadData("spfloat9"));


				spRecord[x].setSpbuspartner(loadData("spbuspartner"));
				spRecord[x].setSporgpatterncode(loadData("sporgpatterncode"));
				spRecord[x].setSpareafax(loadData("spareafax"));
				spRecord[x].setSplastflag(loadData("splastflag"));


				spRecord[x].setSpcitylimits(loadData("spcitylimits"));


				spRecord[x].setSpproxyflag(loadData("spproxyflag"));
				spRecord[x].setSpproxyhost(loadData("spproxyhost"));
				// spproxyport and spsmtpport are stored as strings like every other column here.
				spRecord[x].setSpproxyport(loadData("spproxyport"));
				spRecord[x].setSpwebaddr(loadData("spwebaddr"));
				spRecord[x].setSpsmtpuser(loadData("spsmtpuser"));
				spRecord[x].setSpsmtppass(loadData("spsmtppass"));
				spRecord[x].setSplocalid(loadData("splocalid"));
				spRecord[x].setSpsmtpssl(loadData("spsmtpssl"));
				spRecord[x].setSpsmtpport(loadData("spsmtpport"));

				spRecord[x].setSpcountry(loadData("spcountry"));
				spRecord[x].setSpjcommaddr(loadData("spjcommaddr"));

				spRecord[x].setSpaddomain(loadData("spaddomain"));
				spRecord[x].setSpadhost(loadData("spadhost"));
				spRecord[x].setSpaddn(loadData("spaddn"));

				spRecord[x].setSpattzone(loadData("spattzone"));
				
				spRecord[x].setSplatlon(loadData("splatlon"));

				spRecord[x].setSplogo(loadData("splogo"));
				spRecord[x].setSpwatermark(loadData("spwatermark"));
				spRecord[x].setSpprimarycolor(loadData("spprimarycolor"));
				spRecord[x].setSpsecondcolor(loadData("spsecondcolor"));

				spRecord[x].setSpschoolurl(loadData("spschoolurl"));
				spRecord[x].setSpgrades(loadData("spgrades"));

				spRecord[x].setSpmaddruuid(loadData("spmaddruuid"));
				spRecord[x].setSppaddruuid(loadData("sppaddruuid"));
				spRecord[x].setSpward(loadData("spward"));

				spRecord[x].setSpstudentadou(loadData("spstudentadou"));
				spRecord[x].setSpstudentadtemplate(loadData("spstudentadtemplate"));
				spRecord[x].setSpstaffadou(loadData("spstaffadou"));
				spRecord[x].setSpstaffadtemplate(loadData("spstaffadtemplate"));

				// Last column copied; a new column needs its own setter call inside this loop,
				// since nothing maps columns to setters automatically.
				spRecord[x].setSppresheadstartage(loadData("sppresheadstartage"));
			}
		}catch (Exception e){
			// An exception partway through leaves the remaining array slots null and is only
			// printed, so callers can get a partly filled array with no signal.
			e.printStackTrace();
		}
	}
	/**
	 * Reads the named column from the current row and passes it through StringUtil.scrub; if
	 * either call throws, an empty string is returned instead.
	 */
	private String loadData(String element){
		String data = "";
		try{
			data = StringUtil.scrub(result.getString(element));
		}catch (Exception e){
		}

		return data;
	}
	/**
	 * Same Boolean-or-string rule as in the other utilities: a Boolean object is used as is,
	 * otherwise Y, T or TRUE in any letter case give true, and anything else, including a null
	 * value that makes getClass throw, gives false.
	 */
	private boolean loadBoolean(String element){
		boolean data = false;
		try{
			// getObject is called twice for a Boolean column, once for the class check and once
			// for the value.
			if (result.getObject(element).getClass() == Boolean.class){
				data = ((Boolean)result.getObject(element)).booleanValue();
			}else{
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
		}catch (Exception e){
		}
		return data;
	}
}
