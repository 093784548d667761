package pams.transcript;

import java.awt.print.Printable;
import java.util.Vector;

public class trStateTranscript implements Printable
{
  private String name = "Doe, John Richard";
  private String district = "";
  private String sidno="";
 trTranscriptWorkstation t = null;
 private int errorCount = 0;
 private Vector errorData;

/**
 * Compares each row with every later row of t.orderedDisplayVector, so each unordered pair is seen
 * once, with rowA always the earlier row. Pairs must match on both course (index 2) and state code
 * (index 20). Rows are changed in place, so later pairs see slots already moved by earlier pairs.
 */
public void find_duplicateGrades()
 {
  int  tSize = t.orderedDisplayVector.size();
  int rowIndexA, rowIndexB;
  String  rowA_Course = "", rowB_Course = "";
  String  rowA_Code = "", rowB_Code = "";
  String  rowA_S1 = "", rowB_S1 = "";
  String  rowA_S2 = "", rowB_S2 = "";
  String  rowA_F1 = "", rowB_F1 = "";
  String  rowA_Year = "", rowB_Year = "";
  // Failing grades are found with indexOf on this string, so any substring matches: "F", "F#", "I"
  // and also "" all count as failing. Callers must not rely on an empty F1 being treated as
  // passing.
  String  FAILING = "F#F*F@I";

  for (rowIndexA = 0; rowIndexA < tSize; rowIndexA++)
    {
      Object[] rowA = (Object[])t.orderedDisplayVector.elementAt(rowIndexA);
//		index 8=S2_Grade, 10=S2_chkbx, 12=F1_grade,14=F1_chkbx, 16=EarnCred, 18=Option
      rowA_Course = rowA[2].toString().trim();
      rowA_Code =  rowA[20].toString().trim();
      // A grade counts only when its checkbox column holds "false"; any other value, including
      // "true", leaves the slot empty, so checked grades are ignored for matching.
      rowA_S1 = (rowA[6].toString().equalsIgnoreCase("false")) ? rowA[4].toString().trim() : "";
      rowA_S2 = (rowA[10].toString().equalsIgnoreCase("false")) ? rowA[8].toString().trim() : "";
      rowA_F1 = (rowA[14].toString().equalsIgnoreCase("false")) ? rowA[12].toString().trim() : "";
      // The year is taken from the last non-empty slot in S1, S2, F1 order, so F1's year wins when
      // several are set. rowA_Year is not reset per row, so a row with no grades keeps the
      // previous row's year until it is skipped below.
      if(!rowA_S1.equals("")) rowA_Year = rowA[5].toString();
      if(!rowA_S2.equals("")) rowA_Year = rowA[9].toString();
      if(!rowA_F1.equals("")) rowA_Year = rowA[13].toString();
      if( rowA_S1.equals("") && rowA_S2.equals("") && rowA_F1.equals("") ) continue;

      for (rowIndexB = rowIndexA+1; rowIndexB < tSize; rowIndexB++)
      {
        Object[] rowB = (Object[])t.orderedDisplayVector.elementAt(rowIndexB);
//		index 8=S2_Grade, 10=S2_chkbx, 12=F1_grade,14=F1_chkbx,5=S1_yr,9=S2_yr,13=F1_yr
        rowB_Course = rowB[2].toString().trim();
	rowB_Code = rowB[20].toString().trim();
        rowB_S1 = (rowB[6].toString().equalsIgnoreCase("false")) ? rowB[4].toString().trim() : "";
        rowB_S2 = (rowB[10].toString().equalsIgnoreCase("false")) ? rowB[8].toString().trim() : "";
        rowB_F1 = (rowB[14].toString().equalsIgnoreCase("false")) ? rowB[12].toString().trim() : "";
        // rowB_Year is never cleared between inner iterations; a row whose slots are all empty
        // keeps the year of the previous rowB.
        if(!rowB_S1.equals("")) rowB_Year = rowB[5].toString();
        if(!rowB_S2.equals("")) rowB_Year = rowB[9].toString();
        if(!rowB_F1.equals("")) rowB_Year = rowB[13].toString();

	if( !rowB_Course.equals(rowA_Course) || !rowB_Code.equals(rowA_Code) ) continue;
	if( rowA_Year.equals(rowB_Year) )
	{			//same year: normalize the semester slots
	// With all three slots set, the F1 grade is collapsed into S1 for rowA (and into S2 for rowB
	// below) when it fails with 0.0 earned credits, or when it passes and earned credits (16)
	// equal index 15. After the first branch F1 is empty, which the second test then sees as
	// failing, so the two branches never both fire.
	if( !rowA_S1.equals("") && !rowA_S2.equals("") && !rowA_F1.equals("") )
	  {
           //if has failing grades and 0 earned credits then dont count it
           if( FAILING.indexOf(rowA_F1)>-1 && rowA[16].toString().equals("0.0") )
             {
		rowA_S1 = rowA_F1;
                rowA[4] = rowA[12];
		rowA_F1 = ""; rowA[12] = "";
		rowA_S2 = ""; rowA[8] = "";
             }
	   if( FAILING.indexOf(rowA_F1)==-1 && rowA[16].toString().equals(rowA[15].toString()))
	     {
		rowA_S1 = rowA_F1;
                rowA[4] = rowA[12];
		rowA_F1 = ""; rowA[12] = "";
		rowA_S2 = ""; rowA[8] = "";
	     }
	  }
	if( !rowB_S1.equals("") && !rowB_S2.equals("") && !rowB_F1.equals("") )
	  {
	   if( FAILING.indexOf(rowB_F1)>-1 && rowB[16].toString().equals("0.0") )
             {
		rowB_S2 = rowB_F1;
                rowB[8] = rowB[12];
		rowB_F1 = ""; rowB[12] = "";
		rowB_S1 = ""; rowB[4] = "";
             }
	   if( FAILING.indexOf(rowB_F1)==-1 && rowB[16].toString().equals(rowB[15].toString()))
	     {
		rowB_S2 = rowB_F1;
                rowB[8] = rowB[12];
		rowB_F1 = ""; rowB[12] = "";
		rowB_S1 = ""; rowB[4] = "";
	     }
	  }
        // A lone F1 is moved into S1 for rowA and into S2 for rowB, carrying its raw-record key
        // (25 to 23 or 24) and year, but only when flag 67 of its raw record is false. The Boolean
        // cast throws if that entry is null or not a Boolean.
        if(!rowA_F1.equals("") && rowA_S1.equals("") && rowA_S2.equals(""))
          {	//only F1 is set. move to s1
	   Object[] rawRecA = t.readFromRawRecs(rowA[25].toString());
	   if( !(Boolean) rawRecA[67] )
	     {
              rowA[12] = ""; rowA[4] = rowA_F1; rowA[23] = rowA[25]; rowA_S1 = rowA_F1;
	      rowA_F1 = ""; rowA[5] = rowA[13];
	     }
          }
        if(!rowB_F1.equals("") && rowB_S1.equals("") && rowB_S2.equals(""))
          {		//only F1 is set. move to s2
	   Object[] rawRecB = t.readFromRawRecs(rowB[25].toString());
	   if( !(Boolean) rawRecB[67] )
	     {
              rowB[12] = ""; rowB[8] = rowB_F1; rowB[24] = rowB[25]; rowB_S2 = rowB_F1;
	      rowB_F1 = ""; rowB[9] = rowB[13];
	     }
          }
        // When both rows hold only S1, rowB's grade, year and key move to S2 so the pair fills one
        // year's two semesters. This happens only when both raw records agree on flag 67.
        if( !rowA_S1.equals("") && rowA_S2.equals("") && rowA_F1.equals("") && !rowB_S1.equals("") && rowB_S2.equals("") && rowB_F1.equals("") )
          {		//both only have S1. move one of them to S2
	   Object[] rawRecA = t.readFromRawRecs(rowA[23].toString());
	   Object[] rawRecB = t.readFromRawRecs(rowB[23].toString());
	   if( (Boolean) rawRecA[67] == (Boolean) rawRecB[67] )
	     {		//from same source
              rowB_S2 = rowB_S1;  rowB[8] = rowB[4];
              rowB_S1 = "";  rowB[4] = "";

              rowB[9] = rowB[5];  rowB[5] = "";
	      rowB[24] = rowB[23];
	     }
          }
        // The mirror case moves rowA from S2 to S1, so the earlier row becomes the first semester.
        if( rowA_S1.equals("") && !rowA_S2.equals("") && rowA_F1.equals("") && rowB_S1.equals("") && !rowB_S2.equals("") && rowB_F1.equals("") )
          {            //both only have S2. move one of them to S1
	   Object[] rawRecA = t.readFromRawRecs(rowA[24].toString());
	   Object[] rawRecB = t.readFromRawRecs(rowB[24].toString());
	   if( (Boolean) rawRecA[67] == (Boolean) rawRecB[67] )
	     {	//from same source
              rowA_S1 = rowA_S2;  rowA[4] = rowA[8];
              rowA_S2 = "";  rowA[8] = "";
              rowA[5] = rowA[9];  rowA[9] = "";
	      rowA[23] = rowA[24];
	     }
          }
	}
        if( !rowA_S1.equals("") && !rowB_S1.equals("") )
          {	//Poss dups, both have s1 entry
	   Object[] rawRecA = t.readFromRawRecs(rowA[23].toString());
	   Object[] rawRecB = t.readFromRawRecs(rowB[23].toString());
	   // Non-short-circuit & is used, so every cast runs; a null flag 67 or 68 throws even when
	   // the years already differ.
	   if( rowA_Year.equals(rowB_Year) & (Boolean) rawRecA[67]==(Boolean) rawRecB[67]
	       & (Boolean) rawRecA[68]==(Boolean) rawRecB[68] )
	     {
	      errorCount++;

              // Each error row is counter, name, sidno, message and detail, in that order;
              // errorData must be non-null before this method runs.
              Vector row = new Vector();
              row.addElement(new Integer(errorCount));
              row.addElement(this.name);
              row.addElement(this.sidno);
              row.addElement("Poss Dup Course & State Code For S1: ");
              row.addElement( rowA_Course+"("+rowA_Code+")"+" ("+rowA_Year+")"+rawRecA[68]+"/"+rawRecB[68] );
              errorData.addElement(row);
              		//replace so that orig class is marked as poss early credit
              rowB[0] = get_special_semester_code(rowB[23].toString());
              if( rowB[0].toString().equals("F") ) rowB[0] = "F3";
              if( rowB[0].toString().equals("Z") ) rowB[0] = "Z1";
              if( rowB[0].toString().equals("F3") )
                {
                 rowA[0]  = "F1";
                 if(!rowA_S2.equals("")) rowA[18] = "F2";
                 if(!rowB_S2.equals("")) rowB[18] = "F4";
                }
              // This rechecks rowB[18] against rowA[0], whereas the S2 block below compares the
              // two index-18 values.
              if( rowB[18].toString().equals("Z1") && rowA[0].toString().equals("Z1") ) rowB[18] = "F4";
  	     }
	  }
        if( !rowA_S2.equals("") && !rowB_S2.equals("") )
          {	//Poss dups, both have s2 entry
	   Object[] rawRecA = t.readFromRawRecs(rowA[24].toString());
	   Object[] rawRecB = t.readFromRawRecs(rowB[24].toString());
	   if( rowA_Year.equals(rowB_Year) & (Boolean) rawRecA[67]==(Boolean) rawRecB[67]
	       & (Boolean) rawRecA[68]==(Boolean) rawRecB[68] )
	     {
	      errorCount++;
              Vector row = new Vector();
              row.addElement(new Integer(errorCount));
              row.addElement(this.name);
              row.addElement(this.sidno);
              row.addElement("Poss Dup Course & State Code For S2: ");
              row.addElement( rowA_Course+"("+rowA_Code+")"+" ("+rowA_Year+")" );
              errorData.addElement(row);
              		//replace so that orig class is marked as poss early credit
		rowB[18] = get_special_semester_code(rowB[24].toString());
              if( rowB[18].toString().equals("F") ) rowB[18] = "F4";
              if( rowB[18].toString().equals("Z") ) rowB[18] = "Z2";
              if( rowB[18].toString().equals("F4") )
                {
	         rowA[0]  = "F1";
                 if(!rowA_S2.equals("")) rowA[18] = "F2";
                 if(!rowB_S2.equals("")) rowB[0]  = "F3";
		}
              if( rowB[18].toString().equals("Z2") && rowA[18].toString().equals("Z2") ) rowB[18] = "F4";
  	     }
	  }
       // Writes both arrays back even though they were changed in place; this is harmless and
       // keeps the vector consistent if elementAt returns a copy.
       t.orderedDisplayVector.setElementAt(rowA,rowIndexA);
       t.orderedDisplayVector.setElementAt(rowB,rowIndexB);
      }
     }
 }

/**
 * Same pass as find_duplicateGrades, but pairs only need the same state code. The duplicate
 * reports are raised only when the course numbers differ, so same-course pairs are still
 * normalized and left to the first method.
 */
public void find_duplicateGrades2()
 //same state code under different course numbers
 {
  int  tSize = t.orderedDisplayVector.size();
  int rowIndexA, rowIndexB;
  String  rowA_Course = "", rowB_Course = "";
  String  rowA_Code = "", rowB_Code = "";
  String  rowA_S1 = "", rowB_S1 = "";
  String  rowA_S2 = "", rowB_S2 = "";
  String  rowA_F1 = "", rowB_F1 = "";
  String  rowA_Year = "", rowB_Year = "";
  String  FAILING = "F#F*F@I";

  for (rowIndexA = 0; rowIndexA < tSize; rowIndexA++)
    {
      Object[] rowA = (Object[])t.orderedDisplayVector.elementAt(rowIndexA);
//		index 8=S2_Grade, 10=S2_chkbx, 12=F1_grade,14=F1_chkbx, 16=EarnCred, 18=Option
      rowA_Course = rowA[2].toString().trim();
      rowA_Code =  rowA[20].toString().trim();
      rowA_S1 = (rowA[6].toString().equalsIgnoreCase("false")) ? rowA[4].toString().trim() : "";
      rowA_S2 = (rowA[10].toString().equalsIgnoreCase("false")) ? rowA[8].toString().trim() : "";
      rowA_F1 = (rowA[14].toString().equalsIgnoreCase("false")) ? rowA[12].toString().trim() : "";
      if(!rowA_S1.equals("")) rowA_Year = rowA[5].toString();
      if(!rowA_S2.equals("")) rowA_Year = rowA[9].toString();
      if(!rowA_F1.equals("")) rowA_Year = rowA[13].toString();
      if( rowA_S1.equals("") && rowA_S2.equals("") && rowA_F1.equals("") ) continue;

      for (rowIndexB = rowIndexA+1; rowIndexB < tSize; rowIndexB++)
      {
        Object[] rowB = (Object[])t.orderedDisplayVector.elementAt(rowIndexB);
//		index 8=S2_Grade, 10=S2_chkbx, 12=F1_grade,14=F1_chkbx,5=S1_yr,9=S2_yr,13=F1_yr
        rowB_Course = rowB[2].toString().trim();
	rowB_Code = rowB[20].toString().trim();
        rowB_S1 = (rowB[6].toString().equalsIgnoreCase("false")) ? rowB[4].toString().trim() : "";
        rowB_S2 = (rowB[10].toString().equalsIgnoreCase("false")) ? rowB[8].toString().trim() : "";
        rowB_F1 = (rowB[14].toString().equalsIgnoreCase("false")) ? rowB[12].toString().trim() : "";
        if(!rowB_S1.equals("")) rowB_Year = rowB[5].toString();
        if(!rowB_S2.equals("")) rowB_Year = rowB[9].toString();
        if(!rowB_F1.equals("")) rowB_Year = rowB[13].toString();

	if( !rowB_Code.equals(rowA_Code) ) continue;
	if( rowA_Year.equals(rowB_Year) )
	{			//same year: normalize the semester slots
	if( !rowA_S1.equals("") && !rowA_S2.equals("") && !rowA_F1.equals("") )
	  {
           //if has failing grades and 0 earned credits then dont count it
           if( FAILING.indexOf(rowA_F1)>-1 && rowA[16].toString().equals("0.0") )
             {
		rowA_S1 = rowA_F1;
                rowA[4] = rowA[12];
		rowA_F1 = ""; rowA[12] = "";
		rowA_S2 = ""; rowA[8] = "";
             }
	   if( FAILING.indexOf(rowA_F1)==-1 && rowA[16].toString().equals(rowA[15].toString()))
	     {
		rowA_S1 = rowA_F1;
                rowA[4] = rowA[12];
		rowA_F1 = ""; rowA[12] = "";
		rowA_S2 = ""; rowA[8] = "";
	     }
	  }
	if( !rowB_S1.equals("") && !rowB_S2.equals("") && !rowB_F1.equals("") )
	  {
	   if( FAILING.indexOf(rowB_F1)>-1 && rowB[16].toString().equals("0.0") )
             {
		rowB_S2 = rowB_F1;
                rowB[8] = rowB[12];
		rowB_F1 = ""; rowB[12] = "";
		rowB_S1 = ""; rowB[4] = "";
             }
	   if( FAILING.indexOf(rowB_F1)==-1 && rowB[16].toString().equals(rowB[15].toString()))
	     {
		rowB_S2 = rowB_F1;
                rowB[8] = rowB[12];
		rowB_F1 = ""; rowB[12] = "";
		rowB_S1 = ""; rowB[4] = "";
	     }
	  }
        if(!rowA_F1.equals("") && rowA_S1.equals("") && rowA_S2.equals(""))
          {	//only F1 is set. move to s1
	   Object[] rawRecA = t.readFromRawRecs(rowA[25].toString());
	   if( !(Boolean) rawRecA[67] )
	     {
              rowA[12] = ""; rowA[4] = rowA_F1; rowA[23] = rowA[25]; rowA_S1 = rowA_F1;
	      rowA_F1 = ""; rowA[5] = rowA[13];
	     }
          }
        if(!rowB_F1.equals("") && rowB_S1.equals("") && rowB_S2.equals(""))
          {		//only F1 is set. move to s2
	   Object[] rawRecB = t.readFromRawRecs(rowB[25].toString());
	   if( !(Boolean) rawRecB[67] )
	     {
              rowB[12] = ""; rowB[8] = rowB_F1; rowB[24] = rowB[25]; rowB_S2 = rowB_F1;
	      rowB_F1 = ""; rowB[9] = rowB[13];
	     }
          }
        // Here the S1/S2 split does not look at flag 67, and it is skipped entirely for district
        // "052", as are both duplicate reports.
        if( !rowA_S1.equals("") && rowA_S2.equals("") && rowA_F1.equals("") && !rowB_S1.equals("") && rowB_S2.equals("") && rowB_F1.equals("") && !district.equals("052"))
          {		//both only have S1. move one of them to S2
              rowB_S2 = rowB_S1;  rowB[8] = rowB[4];
              rowB_S1 = "";  rowB[4] = "";
              rowB[9] = rowB[5];  rowB[5] = "";
	      rowB[24] = rowB[23];
          }
        if( rowA_S1.equals("") && !rowA_S2.equals("") && rowA_F1.equals("") && rowB_S1.equals("") && !rowB_S2.equals("") && rowB_F1.equals("") && !district.equals("052") )
          {            //both only have S2. move one of them to S1
              rowA_S1 = rowA_S2;  rowA[4] = rowA[8];
              rowA_S2 = "";  rowA[8] = "";
              rowA[5] = rowA[9];  rowA[9] = "";
	      rowA[23] = rowA[24];
          }
	}
        if( !rowA_S1.equals("") && !rowB_S1.equals("") && !district.equals("052") && !rowB_Course.equals(rowA_Course) )
          {	//Poss dups, both have s1 entry
	   Object[] rawRecA = t.readFromRawRecs(rowA[23].toString());
	   Object[] rawRecB = t.readFromRawRecs(rowB[23].toString());
	   if( rowA_Year.equals(rowB_Year) & (Boolean) rawRecA[67]==(Boolean) rawRecB[67]
	       & (Boolean) rawRecA[68]==(Boolean) rawRecB[68] )
	     {
	      errorCount++;

              Vector row = new Vector();
              row.addElement(new Integer(errorCount));
              row.addElement(this.name);
              row.addElement(this.sidno);
              row.addElement("Poss Dup State Code For S1: ");
              // Unlike the S1 message in the first method, the raw-record flag 68 values are not
              // appended here.
              row.addElement( rowA_Course+"("+rowA_Code+")"+" ("+rowA_Year+")" );
              errorData.addElement(row);
              		//replace so that orig class is marked as poss early credit
              rowB[0] = get_special_semester_code(rowB[23].toString());
              if( rowB[0].toString().equals("F") ) rowB[0] = "F3";
              if( rowB[0].toString().equals("Z") ) rowB[0] = "Z1";
              if( rowB[0].toString().equals("F3") )
                {
                 rowA[0]  = "F1";
                 if(!rowA_S2.equals("")) rowA[18] = "F2";
                 if(!rowB_S2.equals("")) rowB[18] = "F4";
                }
              // Sets "F3" on index 18 when both rows hold "Z1" there, which differs from the first
              // method's F4 rule.
              if( rowB[18].toString().equals("Z1") && rowA[18].toString().equals("Z1") ) rowB[18] = "F3";
  	     }
	  }
        if( !rowA_S2.equals("") && !rowB_S2.equals("") && !district.equals("052") && !rowB_Course.equals(rowA_Course) )
          {	//Poss dups, both have s2 entry
	   Object[] rawRecA = t.readFromRawRecs(rowA[24].toString());
	   Object[] rawRecB = t.readFromRawRecs(rowB[24].toString());
	   if( rowA_Year.equals(rowB_Year) & (Boolean) rawRecA[67]==(Boolean) rawRecB[67]
	       & (Boolean) rawRecA[68]==(Boolean) rawRecB[68] )
	     {
	      errorCount++;
              Vector row = new Vector();
              row.addElement(new Integer(errorCount));
              row.addElement(this.name);
              row.addElement(this.sidno);
              row.addElement("Poss Dup State Code For S2: ");
              row.addElement( rowA_Course+"("+rowA_Code+")"+" ("+rowA_Year+")" );
              errorData.addElement(row);
              		//replace so that orig class is marked as poss early credit
		rowB[18] = get_special_semester_code(rowB[24].toString());
              if( rowB[18].toString().equals("F") ) rowB[18] = "F4";
              if( rowB[18].toString().equals("Z") ) rowB[18] = "Z2";
              if( rowB[18].toString().equals("F4") )
                {
	         rowA[0]  = "F1";
                 if(!rowA_S2.equals("")) rowA[18] = "F2";
                 if(!rowB_S2.equals("")) rowB[0]  = "F3";
		}
              if( rowB[18].toString().equals("Z2") && rowA[18].toString().equals("Z2") ) rowB[18] = "F4";
  	     }
	  }
       t.orderedDisplayVector.setElementAt(rowA,rowIndexA);
       t.orderedDisplayVector.setElementAt(rowB,rowIndexB);
      }
     }
 }

}
