package pams.disc;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

public class discPrintLists extends JFrame implements Runnable, Printable, ActionListener {

   private JTextField dateFromField = new JTextField();
   private JTextField dateToField = new JTextField();

   private ResultSet CentralQuery = null;

   private String printLine = "",
           schoolDistrictS = "",
           schoolNumberS = "",
           schoolYearS = "";

   private Vector adminVec = null,
           detVec = null,
           endVec = null,
           expVec = null,
           insVec = null,
           outsVec = null,
           refVec = null,
           sisVec = null,
           stuVec = null;


   private int lastRow = 0,
           rowCount = 0;

   private boolean debug = false;

   private static String sqlText(String value) {
      return value.replace("\\", "\\\\").replace("'", "''");
   }

   private String printDetList() {
      try {
         printLine = "";

         String currentDate = getLDate();
         String todaysDate = "";
         String add = "";
         for (int i = 0; i < currentDate.length(); i++) {
            add = currentDate.substring(i, i + 1);
            if (!add.equals("/")) {
               todaysDate += add;
            }
         }
         String SelectS = "SELECT stschool, stlname, stfname, stmidname, stethnic, stgender, "
                 + "stu0001.recnum, discipline.*  "
                 + "FROM discipline, stu0001 "
                 + " WHERE disidno = stsidno and didetendfrom IS NOT NULL and dirdate >= '" + sqlText(this.dateFromField.getText().trim()) + "' "
                 + "and dirdate <= '" + sqlText(this.dateToField.getText().trim()) + "' "
                 + "and didetendto >= '" + sqlText(getLDate()) + "' and styear = '" + sqlText(this.schoolYearS) + "' ";
         if (!this.schoolNumberS.equals("700")) {
            SelectS += "and stschool = '" + sqlText(this.schoolNumberS) + "' and dischool = stschool ";
         }
         SelectS += "and ((stedate is null or stedate <= '" + sqlText(this.dateToField.getText().trim()) + "') "
                 + "and (stldate is null or stldate > '" + sqlText(this.dateFromField.getText().trim()) + "'))";
         SelectS += " and didistrict = '" + sqlText(this.schoolDistrictS) + "' and didistrict = stdistrict ORDER BY stlname, stfname, disidno, direfno";
         System.out.println("DISCIPLINE QUERY: \n" + SelectS);
         this.Query(SelectS);
         int rowCount;
         try {
            CentralQuery.last();
            CentralQuery.getRow();
            stuVec = new Vector();
            refVec = new Vector();
            adminVec = new Vector();
            sisVec = new Vector();
            expVec = new Vector();
            insVec = new Vector();
            outsVec = new Vector();
            detVec = new Vector();
            endVec = new Vector();
            CentralQuery.first();
            rowCount = 0;
         } catch (NullPointerException npe) {
            return "";
         }
         do {
            try {
               String endDate = "",
                       endODate = "",
                       daysIn = "",
                       daysOut = "",
                       startDate = "",
                       startODate = "";
               String days = this.getValue("didays");
               if (this.getValue("diofromdate").length() < 1) {
                  endDate = getDateValue("ditodate", "MM/dd/yy");
                  startDate = getDateValue("difromdate", "MM/dd/yy");
                  daysIn = days;
               } else {
                  endODate = getDateValue("diotodate", "MM/dd/yy");
                  startODate = getDateValue("diofromdate", "MM/dd/yy");
                  daysOut = days;
               }
               String dows = getValue("didows");
               String mon = "",
                       tue = "",
                       wed = "",
                       thu = "",
                       fri = "",
                       sat = "";

               int indexDay = dows.indexOf("M", 0);
               if (indexDay > -1) {
                  mon = getValue("dimonstart") + "-" + getValue("dimonend");
                  if (mon.length() < 2) {
                     mon = " ";
                  }
               }
               indexDay = dows.indexOf("T", 0);
               if (indexDay > -1) {
                  tue = getValue("dituestart") + "-" + getValue("ditueend");
                  if (tue.length() < 2) {
                     tue = " ";
                  }
               }
               indexDay = dows.indexOf("W", 0);
               if (indexDay > -1) {
                  wed = getValue("diwedstart") + "-" + getValue("diwedend");
                  if (wed.length() < 2) {
                     wed = " ";
                  }
               }
               indexDay = dows.indexOf("R", 0);
               if (indexDay > -1) {
                  thu = getValue("dithustart") + "-" + getValue("dithuend");
                  if (thu.length() < 2) {
                     thu = " ";
                  }
               }
               indexDay = dows.indexOf("F", 0);
               if (indexDay > -1) {
                  fri = getValue("difristart") + "-" + getValue("difriend");
                  if (fri.length() < 2) {
                     fri = " ";
                  }
               }
               indexDay = dows.indexOf("S", 0);
               if (indexDay > -1) {
                  sat = getValue("disatstart") + "-" + getValue("disatend");
                  if (sat.length() < 2) {
                     sat = " ";
                  }
               }

               Vector baseLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getValue("stschool"), 3),
                  CutLineL(getValue("stlname") + " " + getValue("stfname") + " " + getValue("stmidname"), 20),
                  StringUtil.scrub(getValue("disidno")),
                  StringUtil.scrub(getValue("stethnic")),
                  StringUtil.scrub(getValue("stgender")),
                  CutLineL(getValue("digrade"), 3),
                  CutLineL(getValue("direfno"), 3)}));
               stuVec.add(baseLine);

               Vector refLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getDateValue("dirdate", "MM/dd/yy"), 10),
                  CutLineL(getValue("diicode1"), 2) + " " + CutLineL(getValue("diicode2"), 2)
                  + " " + CutLineL(getValue("diicode3"), 2) + " " + CutLineL(getValue("diicode4"), 2)}));
               refVec.add(refLine);

               Vector adminLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getDateValue("diondate", "MM/dd/yy"), 10),
                  CutLineL(getValue("diadact1"), 2) + " " + CutLineL(getValue("diadact2"), 2)
                  + " " + CutLineL(getValue("diadact3"), 2) + " " + CutLineL(getValue("diadact4"), 2)}));
               adminVec.add(adminLine);

               Vector sisLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getValue("disisincident"), 4),
                  CutLineL(getValue("disisaction"), 4)}));
               sisVec.add(sisLine);

               Vector expLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getValue("direcexp"), 3),
                  CutLineL(getValue("diexphdate"), 10),
                  CutLineL(getDateValue("diexprdate", "MM/dd/yy"), 10),
                  CutLineL(getDateValue("diexpreturn", "MM/dd/yy"), 3),
                  CutLineL(getValue("diexptransf"), 3),
                  CutLineL(getValue("diexpsystem"), 3),
                  CutLineL(getValue("diwtype"), 5)}));
               expVec.add(expLine);

               Vector insLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(daysIn, 3),
                  CutLineL(startDate, 10),
                  CutLineL(endDate, 10)}));
               insVec.add(insLine);

               Vector outsLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(daysOut, 3),
                  CutLineL(startODate, 10),
                  CutLineL(endODate, 10)}));
               outsVec.add(outsLine);

               Vector detLine = new Vector(Arrays.asList(new String[]{
                  this.getValue("dichar9"),
                  this.getValue("didetendfrom", "MM/dd/yy"),
                  this.getValue("didetendto", "MM/dd/yy"),
                  this.getValue("didetendroom"),
                  mon, tue, wed, thu, fri, sat}));
               if (this.debug) {
                  System.out.println("detLine = '" + detLine.toString() + "'");
               }
               detVec.add(detLine);

               Vector totalLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getValue("dipoints") + " " + getValue("dicredits"), 12),
                  CutLineL(getValue("direpbylname") + " " + getValue("direpbyfname"), 25),
                  CutLineL(getValue("didis"), 5)}));
               endVec.add(totalLine);

               rowCount++;
            } catch (NullPointerException npe) {
            }
            lastRow = rowCount;
         } while (CentralQuery.next());
         this.printJasper(4);
         return "";
      } catch (SQLException sqle) {
      }

      return "";
   }

   private String printAdminPendList() {
      try {
         printLine = "";

         String currentDate = getLDate();
         String todaysDate = "";
         String add = "";
         for (int i = 0; i < currentDate.length(); i++) {
            add = currentDate.substring(i, i + 1);
            if (!add.equals("/")) {
               todaysDate += add;
            }
         }
         String SelectS = "SELECT stschool, stlname, stfname, stmidname, stethnic, stgender, discipline.* "
                 + "FROM discipline, stu0001  "
                 + "WHERE disidno = stsidno and dirdate >= '" + sqlText(this.dateFromField.getText().trim()) + "' "
                 + "and dirdate <= '" + sqlText(this.dateToField.getText().trim()) + "'  "
                 + "AND (ditacode1 = '06' OR ditacode2 = '06' OR ditacode3 = '06' OR ditacode4 = '06')"
                 + "AND ( (diadact1 IS NULL OR btrim(diadact1) = '') AND (diadact2 IS NULL OR btrim(diadact2) = '') AND (diadact3 IS NULL OR btrim(diadact3) = '') AND (diadact4 IS NULL OR btrim(diadact4) = '')    )"
                 + " and styear = '" + sqlText(this.schoolYearS) + "' ";
         if (!this.schoolNumberS.equals("700")) {
            SelectS += "and stschool = '" + sqlText(this.schoolNumberS) + "' and dischool = stschool ";
         }
         SelectS += "and ((stedate is null or stedate <= '" + sqlText(this.dateToField.getText().trim()) + "') "
                 + "and (stldate is null or stldate > '" + sqlText(this.dateFromField.getText().trim()) + "'))";
         SelectS += " and didistrict = '" + sqlText(this.schoolDistrictS) + "' and didistrict = stdistrict ORDER BY stlname, stfname, disidno, direfno";
         System.out.println("DISCIPLINE QUERY: \n" + SelectS);
         this.Query(SelectS);
         int rowCount;
         try {
            CentralQuery.last();
            CentralQuery.getRow();
            stuVec = new Vector();
            refVec = new Vector();
            adminVec = new Vector();
            sisVec = new Vector();
            expVec = new Vector();
            insVec = new Vector();
            outsVec = new Vector();
            detVec = new Vector();
            endVec = new Vector();
            CentralQuery.first();
            rowCount = 0;
         } catch (NullPointerException npe) {
            return "";
         }
         do {
            try {
               String endDate = "",
                       endODate = "",
                       daysIn = "",
                       daysOut = "",
                       startDate = "",
                       startODate = "";
               String days = this.getValue("didays");
               if (this.getValue("diofromdate").length() < 1) {
                  endDate = getDateValue("ditodate", "MM/dd/yy");
                  startDate = getDateValue("difromdate", "MM/dd/yy");
                  daysIn = days;
               } else {
                  endODate = getDateValue("diotodate", "MM/dd/yy");
                  startODate = getDateValue("diofromdate", "MM/dd/yy");
                  daysOut = days;
               }
               String dows = getValue("didows");
               String mon = "",
                       tue = "",
                       wed = "",
                       thu = "",
                       fri = "",
                       sat = "";

               int indexDay = dows.indexOf("M", 0);
               if (indexDay > -1) {
                  mon = getValue("dimonstart") + "-" + getValue("dimonend");
                  if (mon.length() < 2) {
                     mon = " ";
                  }
               }
               indexDay = dows.indexOf("T", 0);
               if (indexDay > -1) {
                  tue = getValue("dituestart") + "-" + getValue("ditueend");
                  if (tue.length() < 2) {
                     tue = " ";
                  }
               }
               indexDay = dows.indexOf("W", 0);
               if (indexDay > -1) {
                  wed = getValue("diwedstart") + "-" + getValue("diwedend");
                  if (wed.length() < 2) {
                     wed = " ";
                  }
               }
               indexDay = dows.indexOf("R", 0);
               if (indexDay > -1) {
                  thu = getValue("dithustart") + "-" + getValue("dithuend");
                  if (thu.length() < 2) {
                     thu = " ";
                  }
               }
               indexDay = dows.indexOf("F", 0);
               if (indexDay > -1) {
                  fri = getValue("difristart") + "-" + getValue("difriend");
                  if (fri.length() < 2) {
                     fri = " ";
                  }
               }
               indexDay = dows.indexOf("S", 0);
               if (indexDay > -1) {
                  sat = getValue("disatstart") + "-" + getValue("disatend");
                  if (sat.length() < 2) {
                     sat = " ";
                  }
               }

               Vector baseLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getValue("stschool"), 3),
                  CutLineL(getValue("stlname") + " " + getValue("stfname") + " " + getValue("stmidname"), 20),
                  StringUtil.scrub(getValue("disidno")),
                  StringUtil.scrub(getValue("stethnic")),
                  StringUtil.scrub(getValue("stgender")),
                  CutLineL(getValue("digrade"), 3),
                  CutLineL(getValue("direfno"), 3)}));
               stuVec.add(baseLine);

               Vector refLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getDateValue("dirdate", "MM/dd/yy"), 10),
                  CutLineL(getValue("diicode1"), 2) + " " + CutLineL(getValue("diicode2"), 2)
                  + " " + CutLineL(getValue("diicode3"), 2) + " " + CutLineL(getValue("diicode4"), 2)}));
               refVec.add(refLine);

               Vector adminLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getDateValue("diondate", "MM/dd/yy"), 10),
                  CutLineL(getValue("diadact1"), 2) + " " + CutLineL(getValue("diadact2"), 2)
                  + " " + CutLineL(getValue("diadact3"), 2) + " " + CutLineL(getValue("diadact4"), 2)}));
               adminVec.add(adminLine);

               Vector sisLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getValue("disisincident"), 4),
                  CutLineL(getValue("disisaction"), 4)}));
               sisVec.add(sisLine);

               Vector expLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getValue("direcexp"), 3),
                  CutLineL(getValue("diexphdate"), 10),
                  CutLineL(getDateValue("diexprdate", "MM/dd/yy"), 10),
                  CutLineL(getDateValue("diexpreturn", "MM/dd/yy"), 3),
                  CutLineL(getValue("diexptransf"), 3),
                  CutLineL(getValue("diexpsystem"), 3),
                  CutLineL(getValue("diwtype"), 5)}));
               if (this.debug) {
                  System.out.println(expLine);
               }
               expVec.add(expLine);

               Vector insLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(daysIn, 3),
                  CutLineL(startDate, 10),
                  CutLineL(endDate, 10)}));
               insVec.add(insLine);

               Vector outsLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(daysOut, 3),
                  CutLineL(startODate, 10),
                  CutLineL(endODate, 10)}));
               outsVec.add(outsLine);

               Vector detLine = new Vector(Arrays.asList(new String[]{
                  this.getValue("dichar9"),
                  this.getDateValue("didetendfrom", "MM/dd/yy"),
                  this.getDateValue("didetendto", "MM/dd/yy"),
                  this.getValue("didetendroom"),
                  mon, tue, wed, thu, fri, sat}));
               detVec.add(detLine);

               Vector totalLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getValue("dipoints") + " " + getValue("dicredits"), 12),
                  CutLineL(getValue("direpbylname") + " " + getValue("direpbyfname"), 25),
                  CutLineL(getValue("didis"), 5)}));
               endVec.add(totalLine);

               rowCount++;
            } catch (NullPointerException npe) {
            }
            lastRow = rowCount;
         } while (CentralQuery.next());
         this.printJasper(1);
         return "";
      } catch (SQLException sqle) {
      }

      return "";
   }

   /** Scrolls the table so that the given row ends up near the top */
   private void scrollRowToTop(JTable listTable, int row) {

      int r = row,
              maxRow = listTable.getRowCount();


      if ((row + 17) > maxRow) {
         r = maxRow - 1;
      } else {
         r = row + 17;
      }

      // set new row to the bottom,
      // in order to see best if table will scroll to desired row
      try {
         this.makeRowVisible(listTable, r);
      } catch (Exception exc) {
         System.out.println("Scroll Row To Top: make row visible 1");
      }
      //then set row to desired row
      try {
         this.makeRowVisible(listTable, row);
      } catch (Exception exc) {
         System.out.println("Scroll Row To Top: make row visible 2");
      }
   }
}
