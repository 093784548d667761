/*
 * Copies every row of a PamsData result into a new array of sbMeetingRecord, one fresh record per
 * row, with each column read as a string. setPamsData stores the result and sizes the array from
 * getRowCount. It then selects each row by index with setRow and fills a record through loadData,
 * which reads from the stored result. getMeetingRecordArray hands out that array and
 * getMeetingRecord its first element. A failure while filling prints a stack trace and stops,
 * leaving any slots not yet reached as null.
 */
package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.sbMeetingRecord;

import java.io.Serializable;

public class sbMeetingUtility implements Serializable{
	/**
	 * Read by loadData, which has no result argument, so setPamsData sets it before any column is
	 * read.
	 */
	private PamsData result = null;
	/**
	 * Stays null until a setPamsData call gets as far as building the array. Each later call
	 * assigns a new array, so an array already handed to a caller keeps its old records.
	 */
	private sbMeetingRecord[] meetRecord;

	public sbMeetingUtility(){
		
	}

	/**
	 * Returns null when the result had zero rows, or if setPamsData was never called or failed
	 * before the array was built.
	 */
	public sbMeetingRecord getMeetingRecord(){
		// convenience accessor: element #0 of the array, used like a single record.
		return (meetRecord == null || meetRecord.length == 0) ? null : meetRecord[0];
	}

	/**
	 * Returns the field itself rather than a copy, so changes made through it are also seen by
	 * getMeetingRecord. After a failed load it can hold null slots.
	 */
	public sbMeetingRecord[] getMeetingRecordArray(){
		return meetRecord;
	}

	/**
	 * With a null argument, getRowCount throws before the array is replaced. The previous array
	 * and its records stay in place while result becomes null.
	 */
	public void setPamsData(PamsData data){
		result = data;
		try{
			//set our array lengths
			int d_rows = data.getRowCount();
			// The length comes from a single getRowCount call. For example, 3 rows give slots 0 to
			// 2, which the loop fills after setRow(0), setRow(1) and setRow(2).
			meetRecord = new sbMeetingRecord[d_rows];
			result.beforeFirst();
			//Fill the array with the data from our result set.
			for(int i=0;i<result.getRowCount();i++){
				result.setRow(i);
				// A new record per row keeps values from one row out of the next, unlike
				// programsUtility, which reuses one record.
				meetRecord[i] = new sbMeetingRecord();
				meetRecord[i].setRecnum(loadData("recnum"));
				meetRecord[i].setSbrefernum(loadData("sbrefernum"));
				meetRecord[i].setSbsidno(loadData("sbsidno"));
				meetRecord[i].setSblname(loadData("sblname"));
				meetRecord[i].setSbfname(loadData ("sbfname"));
				meetRecord[i].setSbmidname(loadData("sbmidname"));
				meetRecord[i].setSbsuffix(loadData("sbsuffix"));
				meetRecord[i].setSbschool(loadData("sbschool"));
				meetRecord[i].setSbdistrict(loadData ("sbdistrict"));
				meetRecord[i].setSbmeetnum(loadData("sbmeetnum"));
				meetRecord[i].setSbmeetdate(loadData("sbmeetdate"));
				meetRecord[i].setSbmeetpart1pos(loadData("sbmeetpart1pos"));
				meetRecord[i].setSbmeetpart2pos(loadData("sbmeetpart2pos"));
				meetRecord[i].setSbmeetpart3pos(loadData("sbmeetpart3pos"));
				meetRecord[i].setSbmeetpart4pos(loadData("sbmeetpart4pos"));
				meetRecord[i].setSbmeetpart5pos(loadData("sbmeetpart5pos"));
				meetRecord[i].setSbmeetpart6pos(loadData("sbmeetpart6pos"));
				meetRecord[i].setSbmeetpart7pos(loadData("sbmeetpart7pos"));
				meetRecord[i].setSbmeetpart8pos(loadData("sbmeetpart8pos"));
				meetRecord[i].setSbmeetpart9pos(loadData("sbmeetpart9pos"));
				meetRecord[i].setSbmeetpart10pos(loadData("sbmeetpart10pos"));
				meetRecord[i].setSbmeetpart11pos(loadData("sbmeetpart11pos"));
				meetRecord[i].setSbmeetpart12pos(loadData("sbmeetpart12pos"));
				meetRecord[i].setSbmeetpart13pos(loadData("sbmeetpart13pos"));
				meetRecord[i].setSbmeetpart1name(loadData("sbmeetpart1name"));
				meetRecord[i].setSbmeetpart2name(loadData("sbmeetpart2name"));
				meetRecord[i].setSbmeetpart3name(loadData("sbmeetpart3name"));
				meetRecord[i].setSbmeetpart4name(loadData("sbmeetpart4name"));
				meetRecord[i].setSbmeetpart5name(loadData("sbmeetpart5name"));
				meetRecord[i].setSbmeetpart6name(loadData("sbmeetpart6name"));
				meetRecord[i].setSbmeetpart7name(loadData("sbmeetpart7name"));
				meetRecord[i].setSbmeetpart8name(loadData("sbmeetpart8name"));
				meetRecord[i].setSbmeetpart9name(loadData("sbmeetpart9name"));
				meetRecord[i].setSbmeetpart10name(loadData("sbmeetpart10name"));
				meetRecord[i].setSbmeetpart11name(loadData("sbmeetpart11name"));
				meetRecord[i].setSbmeetpart12name(loadData("sbmeetpart12name"));
				meetRecord[i].setSbmeetpart13name(loadData("sbmeetpart13name"));
				meetRecord[i].setSbmeetmin(loadData("sbmeetmin"));
				meetRecord[i].setSbmeetdec(loadData("sbmeetdec"));
				meetRecord[i].setSbsent(loadData("sbsent"));
				meetRecord[i].setSbsentdate(loadData("sbsentdate"));
				meetRecord[i].setSbchar0(loadData("sbchar0"));
				meetRecord[i].setSbchar1(loadData("sbchar1"));
				meetRecord[i].setSbchar2(loadData("sbchar2"));
				meetRecord[i].setSbchar3(loadData("sbchar3"));
				meetRecord[i].setSbchar4(loadData("sbchar4"));
				meetRecord[i].setSbchar5(loadData("sbchar5"));
				meetRecord[i].setSbchar6(loadData("sbchar6"));
				meetRecord[i].setSbchar7(loadData("sbchar7"));
				meetRecord[i].setSbchar8(loadData("sbchar8"));
				meetRecord[i].setSbchar9(loadData("sbchar9"));
				meetRecord[i].setSbfloat0(loadData("sbfloat0"));
				meetRecord[i].setSbfloat1(loadData("sbfloat1"));
				meetRecord[i].setSbfloat2(loadData("sbfloat2"));
				meetRecord[i].setSbfloat3(loadData("sbfloat3"));
				meetRecord[i].setSbfloat4(loadData("sbfloat4"));
				meetRecord[i].setSbfloat5(loadData("sbfloat5"));
				meetRecord[i].setSbfloat6(loadData("sbfloat6"));
				meetRecord[i].setSbfloat7(loadData("sbfloat7"));
				meetRecord[i].setSbfloat8(loadData("sbfloat8"));
				meetRecord[i].setSbfloat9(loadData("sbfloat9"));
				meetRecord[i].setSbstaffid1(loadData("sbstaffid1"));
				meetRecord[i].setSbstaffid2(loadData("sbstaffid2"));
				meetRecord[i].setSbstaffid3(loadData("sbstaffid3"));
				meetRecord[i].setSbstaffid4(loadData("sbstaffid4"));
				meetRecord[i].setSbstaffid5(loadData("sbstaffid5"));
				meetRecord[i].setSbstaffid6(loadData("sbstaffid6"));
				meetRecord[i].setSbstaffid7(loadData("sbstaffid7"));
				meetRecord[i].setSbstaffid8(loadData("sbstaffid8"));
				meetRecord[i].setSbstaffid9(loadData("sbstaffid9"));
				meetRecord[i].setSbstaffid10(loadData("sbstaffid10"));
				meetRecord[i].setSbstaffid11(loadData("sbstaffid11"));
				meetRecord[i].setSbstaffid12(loadData("sbstaffid12"));
				meetRecord[i].setSbstaffid13(loadData("sbstaffid13"));
				meetRecord[i].setSbcreatewho(loadData("sbcreatewho"));
				meetRecord[i].setSbcreatedate(loadData("sbcreatedate"));
				meetRecord[i].setSbcreateversion(loadData("sbcreateversion"));
				meetRecord[i].setSbcreateip(loadData("sbcreateip"));
				meetRecord[i].setSbstaffidone(loadData("sbstaffidone"));
				meetRecord[i].setSbchangewho(loadData("sbchangewho"));
				meetRecord[i].setSbchangedate(loadData("sbchangedate"));
				meetRecord[i].setSbchangeversion(loadData("sbchangeversion"));
				meetRecord[i].setSbchangeip(loadData("sbchangeip"));
				meetRecord[i].setSbmeettime(loadData("sbmeettime"));
				meetRecord[i].setSbmeetlocation(loadData("sbmeetlocation"));
			}
		}catch(Exception e){
			// An exception from setRow, a setter or the row count stops the loop. Earlier slots
			// keep complete records, the slot being filled may be partial, and later slots stay
			// null.
			e.printStackTrace();
		}
	}

	/**
	 * Returns getString's value unchanged, including null, and applies no scrub, unlike
	 * programsUtility. It returns "" only when the read throws, and nothing is printed.
	 */
	private String loadData(String element){
		String data = "";
		try{
			data = result.getString(element);
		}catch (Exception e){
			// do nothing
		}
		return data;
	}
}
