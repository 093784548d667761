/*
 * Turns the rows of a PamsData result into courseRecord objects, either as a list in row order or
 * as a HashMap keyed by the trimmed cocorlocal value. Each load method stores the given PamsData
 * in the shared result field, moves through it row by row with setRow, and fills one record per
 * row through loadData, which reads a named column of whatever row is currently selected. The
 * loaded collection stays in a field and is read back with the matching getter, so a load call
 * must come before its getter, which otherwise returns null.
 */
package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.courseRecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class courseRecordUtil
   implements Serializable
{
   /**
    * Filled by getCourseRecords, with element i built from row i of the source data; null until
    * that method runs.
    */
   private ArrayList<courseRecord> coRec;
   /**
    * Current data source; loadData reads from whichever row was last selected on it, so both load
    * methods set it before reading any column.
    */
   private PamsData result;
   /**
    * Raw map from trimmed course name to courseRecord, filled by getCourseRecordsHM; callers must
    * cast values back to courseRecord.
    */
   private HashMap coRecHM;
   
   
   public courseRecordUtil()
   {
   }
   
   
   /**
    * Builds a new list on each call, replacing any earlier one. A column that fails to read does
    * not stop the loop, because loadData turns it into an empty value; if some other exception
    * escapes the loop, it is printed and the list keeps only the records built up to that point.
    */
   public void getCourseRecords (PamsData data)
   {
      result = data;
      
      try
      {
         coRec = new ArrayList<courseRecord>(data.getRowCount());
         result.beforeFirst();
         
         for (int i = 0; i < result.getRowCount(); i++)
         {
            // Selects row i so that every loadData call below reads from the same row.
            result.setRow(i);
            // Adding at index i while the list already holds i entries is an append, so list order
            // follows row order; for example, row 2 becomes element 2.
            coRec.add(i, new courseRecord());
            
            courseRecord currRec = coRec.get(i);
            
            // Each setter gets the scrubbed string of the column with the matching name. The same
            // column list appears again in getCourseRecordsHM, so a new column has to be added in
            // both places.
            currRec.setRecnum(loadData("recnum"));
            currRec.setCogdfrom(loadData("cogdfrom"));
            currRec.setCocorlocal(loadData("cocorlocal"));
            currRec.setCocorlocalnum(loadData("cocorlocalnum"));
            currRec.setCocorstate(loadData("cocorstate"));
            currRec.setColvl(loadData("colvl"));
            currRec.setCocredit(loadData("cocredit"));
            currRec.setCocomm(loadData("cocomm"));
            currRec.setCostd(loadData("costd"));
            currRec.setCoworknum(loadData("coworknum"));
            currRec.setCogroup(loadData("cogroup"));
            currRec.setCocolumnn(loadData("cocolumnn"));
            currRec.setCocorcode(loadData("cocorcode"));
            currRec.setCoscannum(loadData("coscannum"));
            currRec.setCosemesters(loadData("cosemesters"));
            currRec.setCoperiods(loadData("coperiods"));
            currRec.setCoprereq1(loadData("coprereq1"));
            currRec.setCoprereq2(loadData("coprereq2"));
            currRec.setCoprereq3(loadData("coprereq3"));
            currRec.setCoprereq4(loadData("coprereq4"));
            currRec.setCoduelcr(loadData("coduelcr"));
            currRec.setCourseingpa(loadData("courseingpa"));
            currRec.setCoyear(loadData("coyear"));
            currRec.setCoschool(loadData("coschool"));
            currRec.setCovoed(loadData("covoed"));
            currRec.setCocategory(loadData("cocategory"));
            currRec.setCosent(loadData("cosent"));
            currRec.setCosentdate(loadData("cosentdate"));
            currRec.setCochar0(loadData("cochar0"));
            currRec.setCochar1(loadData("cochar1"));
            currRec.setCochar2(loadData("cochar2"));
            currRec.setCochar3(loadData("cochar3"));
            currRec.setCochar4(loadData("cochar4"));
            currRec.setCochar5(loadData("cochar5"));
            currRec.setCochar6(loadData("cochar6"));
            currRec.setCochar7(loadData("cochar7"));
            currRec.setCochar8(loadData("cochar8"));
            currRec.setCochar9(loadData("cochar9"));
            currRec.setCofloat1(loadData("cofloat1"));
            currRec.setCofloat2(loadData("cofloat2"));
            currRec.setCofloat3(loadData("cofloat3"));
            currRec.setCofloat4(loadData("cofloat4"));
            currRec.setCofloat5(loadData("cofloat5"));
            currRec.setCofloat6(loadData("cofloat6"));
            currRec.setCofloat7(loadData("cofloat7"));
            currRec.setCofloat8(loadData("cofloat8"));
            currRec.setCofloat9(loadData("cofloat9"));
            currRec.setCodistrict(loadData("codistrict"));
            currRec.setCovocational(loadData("covocational"));
            currRec.setCoobjfunct(loadData("coobjfunct"));
            currRec.setCopdf(loadData("copdf"));
            currRec.setCopdfdate(loadData("copdfdate"));
            currRec.setCouuid(loadData("couuid"));
            currRec.setCotype(loadData("cotype"));

         }
      }
      
      catch  (Exception e)
      {
         e.printStackTrace();
      }
   }
   /*
    * Loads the course records into a HashMap keyed by the trimmed
    * local course name (cocorlocal). */
   public void getCourseRecordsHM (PamsData data)
   {
      result = data;
      
      try
      {
         
         // A new map on each call, so keys from an earlier load do not carry over.
         coRecHM = new HashMap();
         result.beforeFirst();

         for (int i = 0; i < result.getRowCount(); i++)
         {
            result.setRow(i);
            // Rows whose trimmed cocorlocal values match share one key, and put replaces the
            // earlier record. For example, if rows 0 and 3 are both named 'ALG ', only the record
            // built from row 3 remains under 'ALG'.
            coRecHM.put(loadData("cocorlocal").trim(), new courseRecord());
            System.out.println("Put: " + loadData("cocorlocal").trim());

            // Fetches the record just inserted, using the same key, so the setters below fill the
            // object that the map now holds.
            courseRecord currRec = (courseRecord) coRecHM.get(loadData("cocorlocal").trim());

            currRec.setRecnum(loadData("recnum"));
            currRec.setCogdfrom(loadData("cogdfrom"));
            // The stored cocorlocal is the scrubbed value before trimming, while the map key is
            // trimmed.
            currRec.setCocorlocal(loadData("cocorlocal"));
            currRec.setCocorlocalnum(loadData("cocorlocalnum"));
            currRec.setCocorstate(loadData("cocorstate"));
            currRec.setColvl(loadData("colvl"));
            currRec.setCocredit(loadData("cocredit"));
            currRec.setCocomm(loadData("cocomm"));
            currRec.setCostd(loadData("costd"));
            currRec.setCoworknum(loadData("coworknum"));
            currRec.setCogroup(loadData("cogroup"));
            currRec.setCocolumnn(loadData("cocolumnn"));
            currRec.setCocorcode(loadData("cocorcode"));
            currRec.setCoscannum(loadData("coscannum"));
            currRec.setCosemesters(loadData("cosemesters"));
            currRec.setCoperiods(loadData("coperiods"));
            currRec.setCoprereq1(loadData("coprereq1"));
            currRec.setCoprereq2(loadData("coprereq2"));
            currRec.setCoprereq3(loadData("coprereq3"));
            currRec.setCoprereq4(loadData("coprereq4"));
            currRec.setCoduelcr(loadData("coduelcr"));
            currRec.setCourseingpa(loadData("courseingpa"));
            currRec.setCoyear(loadData("coyear"));
            currRec.setCoschool(loadData("coschool"));
            currRec.setCovoed(loadData("covoed"));
            currRec.setCocategory(loadData("cocategory"));
            currRec.setCosent(loadData("cosent"));
            currRec.setCosentdate(loadData("cosentdate"));
            currRec.setCochar0(loadData("cochar0"));
            currRec.setCochar1(loadData("cochar1"));
            currRec.setCochar2(loadData("cochar2"));
            currRec.setCochar3(loadData("cochar3"));
            currRec.setCochar4(loadData("cochar4"));
            currRec.setCochar5(loadData("cochar5"));
            currRec.setCochar6(loadData("cochar6"));
            currRec.setCochar7(loadData("cochar7"));
            currRec.setCochar8(loadData("cochar8"));
            currRec.setCochar9(loadData("cochar9"));
            currRec.setCofloat1(loadData("cofloat1"));
            currRec.setCofloat2(loadData("cofloat2"));
            currRec.setCofloat3(loadData("cofloat3"));
            currRec.setCofloat4(loadData("cofloat4"));
            currRec.setCofloat5(loadData("cofloat5"));
            currRec.setCofloat6(loadData("cofloat6"));
            currRec.setCofloat7(loadData("cofloat7"));
            currRec.setCofloat8(loadData("cofloat8"));
            currRec.setCofloat9(loadData("cofloat9"));
            currRec.setCodistrict(loadData("codistrict"));
            currRec.setCovocational(loadData("covocational"));
            currRec.setCoobjfunct(loadData("coobjfunct"));
            currRec.setCopdf(loadData("copdf"));
            currRec.setCopdfdate(loadData("copdfdate"));
            currRec.setCouuid(loadData("couuid"));
            currRec.setCotype(loadData("cotype"));
         }
      }
      
      catch  (Exception e)
      {
         e.printStackTrace();
      }
   }
   
   
   /**
    * Returns the current row's value for the column, passed through StringUtil.scrub. Any
    * exception, such as one for an unknown column name, is swallowed and the initial empty string
    * is returned, so one bad column never aborts a whole record.
    */
   private String loadData (String element)
   {
      String data = "";
      
      try
      {
         data = StringUtil.scrub(result.getString(element));
      }
      
      catch (Exception e)
      {
      }
      
      return data;
   }
   
   /**
    * Returns the list field itself, not a copy; null before getCourseRecords has run.
    */
   public ArrayList<courseRecord> getCourseRecordArray ()
   {
      return coRec;
   }
   
   /**
    * Shares its name with the loader but takes no arguments and only returns the map from the last
    * getCourseRecordsHM(PamsData) call.
    */
   public HashMap getCourseRecordsHM ()
   {
      return coRecHM;
   }
}
