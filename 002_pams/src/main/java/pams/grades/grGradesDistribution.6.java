package pams.grades;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.PAMSButton;
import pams.misc.manualReader;
import pams.misc.showDialog;
import pams.sblc.sbPrintRep2;

public class grGradesDistribution extends JFrame implements TableColumnModelListener,
       TableModelListener, MouseListener
{
   private static final Color GREEN  = new Color (102, 153, 153);
   private static final Color LTGREEN = new Color (204, 255, 204);
   private static final Color BLUE   = new Color (204, 255, 255);
   private static final Color YELLOW = new Color (250, 251, 206);
   private static final Color PINK   = new Color (254, 82, 212);

   private manualReader manualLoader;
   Vector code;
   Vector codesHeadersV;
   Vector codesHeaders2V;
   JPanel codePanel2;
   JPanel codePanel3;
   JTable codeTable;
   JTable codeTable2;
   JTable codeTable3;
   JTable codeTable4;
   String DistFROM;
   showDialog myDialog;
   JDialog setupDial1;

   /**
    * Drops any fractional part and blanks a zero value; for example "12.50" gives "12" and "0"
    * gives "".
    */
   private String formattedValue(String value)
   {
      String hold = value;
      hold = (hold.indexOf(".") > -1)?hold.substring(0, hold.indexOf(".")):hold;
      return (!hold.trim().equals("0") && !hold.trim().equals("0.0"))?hold:"";
   }


/**
 * Builds one row of count, code and description per incident code, then a blank row and a "Tot: "
 * row holding the summed counts. Returns an empty Vector for a null or empty result set.
 */
Vector RefList(ResultSet stusRS) {
    Vector returnV = new Vector(1, 1);
    int total = 0;
    try {

        if (stusRS == null) {
            return returnV;
        }

        // A result set that cannot move back to the first row throws here, and the method then
        // returns no rows.
        try {
            stusRS.first();
        } catch (Exception convertFirstEx) {
            System.out.println("Error 38: in 'RefList', exception convertFirstEx is: " + " " + convertFirstEx);
            return returnV;
        }

        // first() also leaves the cursor on the first row, which the do/while below relies on so
        // that row is read before next().
        if (!stusRS.first()) {
            return returnV;
        }

        // get the fields of the lookup records
        Vector disc = manualLoader.getVector("incident_code");
        // Each lookup entry is wrapped in a one-element Vector, so its toString() adds brackets.
        // For the entry "AB Fighting" the text becomes "[AB Fighting]".
        Vector reasons = new Vector(1,1);
        for(int i=0; i<disc.size(); i++) {
           Vector holding = new Vector(1,1);
           holding.add(disc.elementAt(i).toString());
           reasons.add(holding);
        }

        // process each record
        do {

            Vector colsV = new Vector(1,1);

            String count     = stusRS.getString("count");
            if (count == null) { count = ""; }
               count = count.trim();
               // An empty or non-numeric count throws, and the outer catch then returns only the
               // rows built so far, with no total rows.
               total += Integer.parseInt(count);

            String code     = stusRS.getString("diicode1");
            if (code == null) { code = ""; }
               code = code.trim();
               // The description falls back to the raw code when no lookup entry matches.
               String desc = code;

            // get the correct description for this code
            if (!code.equals("")) {
               // Characters 1 to 3 skip the opening bracket. For "[AB Fighting]" the code read is
               // "AB" and the description is " Fighting", with the closing bracket dropped. A
               // later match overwrites an earlier one.
               for(int i=0; i<reasons.size()-1; i++) {
                  String value = reasons.elementAt(i).toString();
                  if (value.substring(1,3).trim().equals(code)) {
                     desc = value.substring(3, value.length()-1);
                  }
               }
            }

            colsV.addElement(String.valueOf(count));
            colsV.addElement(String.valueOf(code));
            colsV.addElement(String.valueOf(desc));

            returnV.add(colsV);
        } while (stusRS.next());

            // The blank row separates the data rows from the total row.
            Vector colsV = new Vector(1,1);
            colsV = new Vector(1, 1);
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");

            returnV.add(colsV);

            colsV = new Vector(1, 1);
            colsV.addElement("Tot: ");
            colsV.addElement(String.valueOf(total));
            colsV.addElement(String.valueOf(""));

            returnV.add(colsV);

        return returnV;
    } catch (Exception convertRSEx) {
        System.out.println("Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
        return returnV;
    }
}

/**
 * Builds one eight-column detail row per referral: name, id, grade, ethnicity, gender, date,
 * incident and action description, then a blank row and a total row. The total counts the rows
 * read.
 */
Vector DiscList(ResultSet stusRS, String inc, String CODE) {
    Vector returnV = new Vector(1, 1);
    int total = 0;
    try {

        if (stusRS == null) {
            return returnV;
        }

        try {
            stusRS.first();
        } catch (Exception convertFirstEx) {
            System.out.println("Error 38: in 'DiscList', exception convertFirstEx is: " + " " + convertFirstEx);
            return returnV;
        }

        if (!stusRS.first()) {
            return returnV;
        }

        // get the fields of the lookup records
        Vector disc = manualLoader.getVector("admin_actions");
        Vector reasons = new Vector(1,1);
        for(int i=0; i<disc.size(); i++) {
           Vector holding = new Vector(1,1);
           holding.add(disc.elementAt(i).toString());
           reasons.add(holding);
        }

        // This second lookup is only used when CODE is "Tot:", where each row shows its own
        // incident description instead of the inc passed in.
        Vector disc2 = manualLoader.getVector("incident_code");
        Vector reasons2 = new Vector(1,1);
        for(int i=0; i<disc2.size(); i++) {
           Vector holding = new Vector(1,1);
           holding.add(disc2.elementAt(i).toString());
           reasons2.add(holding);
        }

        // process each record
        do {

            Vector colsV = new Vector(1,1);

            String date = stusRS.getString("dirdate");
            if (date == null) { date = ""; }
               date = date.trim();

            String fname = stusRS.getString("stfname");
            if (fname == null) { fname = ""; }
               fname = fname.trim();

            String lname = stusRS.getString("stlname");
            if (lname == null) { lname = ""; }
               lname = lname.trim();

            String mid = stusRS.getString("stmidname");
            if (mid == null) { mid = ""; }
               mid = mid.trim();

            String ethn = stusRS.getString("stethnic");
            if (ethn == null) { ethn = ""; }
               ethn = ethn.trim();

            String gender = stusRS.getString("stgender");
            if (gender == null) { gender = ""; }
               gender = gender.trim();

            String sidno = stusRS.getString("disidno");
            if (sidno == null) { sidno = ""; }
               sidno = sidno.trim();

            String grade = stusRS.getString("stgrade");
            if (grade == null) { grade = ""; }
               grade = grade.trim();

               total++;
            String code     = stusRS.getString("diadact1");
            if (code == null) { code = ""; }
               code = code.trim();
               String desc = code;

            // get the correct description for this code
            if (!code.equals("")) {
               // This uses the same bracket offsets as RefList. Each action code is matched
               // against the admin_actions entries.
               for(int i=0; i<reasons.size()-1; i++) {
                  String value = reasons.elementAt(i).toString();
                  if (value.substring(1,3).trim().equals(code)) {
                     desc = value.substring(3, value.length()-1);
                  }
               }
            }
            String desc2 = "";
            if (CODE.equals("Tot:")) {
               String code2     = stusRS.getString("diicode1");
               if (code2 == null) { code2 = ""; }
               code2 = code2.trim();
               desc2 = code2;
               // get the correct description for this code
               if (!code2.equals("")) {
                  for(int i=0; i<reasons2.size()-1; i++) {
                     String value = reasons2.elementAt(i).toString();
                     if (value.substring(1,3).trim().equals(code2)) {
                        desc2 = value.substring(3, value.length()-1);
                     }
                  }
               }
            }

            // The name is always joined with single spaces, so missing parts leave extra spaces.
            colsV.addElement(lname+" "+fname+" "+mid);
            colsV.addElement(sidno);
            colsV.addElement(grade);
            colsV.addElement(ethn);
            colsV.addElement(gender);
            colsV.addElement(String.valueOf(date));
            // The seventh column comes from the row itself only for the "Tot:" request. Otherwise
            // every row repeats inc.
            if (CODE.equals("Tot:")) {
               colsV.addElement(desc2);
            }
            else {
               colsV.addElement(String.valueOf(inc));
            }
            colsV.addElement(String.valueOf(desc));

            returnV.add(colsV);
        } while (stusRS.next());

            Vector colsV = new Vector(1,1);
            colsV = new Vector(1, 1);
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");

            returnV.add(colsV);

            // "Total: " and the count sit in the second and third columns so they line up under id
            // and grade.
            colsV = new Vector(1, 1);
            colsV.addElement("");
            colsV.addElement("Total: ");
            colsV.addElement(String.valueOf(total));
            colsV.addElement(String.valueOf(""));
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");

            returnV.add(colsV);

        return returnV;
    } catch (Exception convertRSEx) {
        System.out.println("Error 34: in 'DiscList', exception convertRSEx is:  " + convertRSEx);
        return returnV;
    }
}

/**
 * Builds one five-column row per absence: days, start date, end date, reason and substitute name,
 * then a blank row and a total row. A null DistFROM throws and is caught below, giving an empty
 * result.
 */
Vector SubList(ResultSet stusRS, String inc, String CODE) {
    Vector returnV = new Vector(1, 1);
    int total = 0;
    try {

        if (stusRS == null) {
            return returnV;
        }

        try {
            stusRS.first();
        } catch (Exception convertFirstEx) {
            System.out.println("Error 38: in 'DiscList', exception convertFirstEx is: " + " " + convertFirstEx);
            return returnV;
        }

        if (!stusRS.first()) {
            return returnV;
        }

        // get the fields of the lookup records
        Vector emp = new Vector(1,1);
        // DistFROM chooses which absence-code lookup list applies. Any value other than "060" or
        // "016" uses the general list.
        if (DistFROM.equals("060")) {
            emp = manualLoader.getVector("emp_absence_code_060");
        }
        else if (DistFROM.equals("016")) {
            emp = manualLoader.getVector("emp_absence_code_016");
        }
        else {
            emp = manualLoader.getVector("emp_absence_code");
        }
        Vector reasons = new Vector(1,1);
        for(int i=0; i<emp.size(); i++) {
           Vector holding = new Vector(1,1);
           holding.add(emp.elementAt(i).toString());
           reasons.add(holding);
        }

        // process each record
        do {

            Vector colsV = new Vector(1,1);

            String edate = stusRS.getString("etedate");
            if (edate == null) { edate = ""; }
               edate = edate.trim();

            String sdate = stusRS.getString("etsdate");
            if (sdate == null) { sdate = ""; }
               sdate = sdate.trim();

            String fname = stusRS.getString("etsubfname");
            if (fname == null) { fname = ""; }
               fname = fname.trim();

            String lname = stusRS.getString("etsublname");
            if (lname == null) { lname = ""; }
               lname = lname.trim();

            String mid = stusRS.getString("etsubmidname");
            if (mid == null) { mid = ""; }
               mid = mid.trim();

               total++;
            String days     = stusRS.getString("etdays");
            if (days == null) { days = ""; }
               days = days.trim();
            String endDesc  = "";
            // The reason is only resolved for the "Tot:" request. Otherwise the inc passed in
            // fills that column for every row.
            if (CODE.equals("Tot:")) {
               String end     = stusRS.getString("etrcode");
               if (end == null) { end = ""; }
               end = end.trim();
               // get the correct description for this code
               if (!end.equals("")) {
                  for(int i=0; i<reasons.size()-1; i++) {
                     String value = reasons.elementAt(i).toString();
                     if (value.substring(1,3).trim().equals(end)) {
                        // Unlike the other lists, this keeps the code in front of the text. For
                        // "[AB Sick]" the reason becomes "AB Sick".
                        endDesc = value.substring(1, value.length()-1);
                     }
                  }
               }
            }

            colsV.addElement(days);
            colsV.addElement(sdate);
            colsV.addElement(edate);
            if (CODE.equals("Tot:")) {
               colsV.addElement(endDesc);
            }
            else {
               colsV.addElement(inc);
            }
            colsV.addElement(lname+" "+fname+" "+mid);

            returnV.add(colsV);
        } while (stusRS.next());

            // The separator row has seven cells, while the data rows have five.
            Vector colsV = new Vector(1,1);
            colsV = new Vector(1, 1);
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");

            returnV.add(colsV);

            colsV = new Vector(1, 1);
            colsV.addElement("");
            colsV.addElement("Total: ");
            colsV.addElement(String.valueOf(total));
            colsV.addElement(String.valueOf(""));
            colsV.addElement("");
            colsV.addElement("");
            colsV.addElement("");

            returnV.add(colsV);

        return returnV;
    } catch (Exception convertRSEx) {
        System.out.println("Error 34: in 'DiscList', exception convertRSEx is:  " + convertRSEx);
        return returnV;
    }
}


/**
 * Sets the renderers, tool tips and widths of the columns of codeTable.
 */
public void setColumnSizes2()
{
   try
   {
      TableColumn column    = null;
      Component   comp      = null;
      int         headerWidth = 0;
      int         cellWidth   = 0;
      int         numCols = codeTable.getModel().getColumnCount();


      // Column widths are set explicitly below, so auto-fitting is applied first and then
      // overridden.
      codeTable.sizeColumnsToFit(0);

      for(int ii=0; ii<numCols; ii++)
      {
         column = codeTable.getColumnModel().getColumn(ii);
         if(column == null) { return; }

         // The arrays are indexed by column position: count, code and description. Colors, tool
         // tips and widths must stay in that order.
         DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[3];
         Color[] color = { LTGREEN, BLUE, YELLOW };
         String[] toolTip = { "Total Incident", "Incident Code", "Incident Description"};
         for (int x=0; x<3; x++) {
            render[x] = new DefaultTableCellRenderer();
            render[x].setBackground(color[x]);
            render[x].setToolTipText(toolTip[x]);
         }
         int[] minArray = {20, 20, 20};
         int[] maxArray = {380, 380, 380};
         int[] preArray = {35, 35, 200};
         for (int j=0; j<4; j++)
         {
            column = codeTable.getColumnModel().getColumn(j);
            column.setCellRenderer(render[j]);
            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(preArray[j]);
            column.setWidth(preArray[j]);
         }
      }
   }
   catch (Exception e) { System.out.println("in setColumnSizes for skipcode, Exception e is: "+e); }
}

/**
 * Sets the renderers, tool tips and widths of the columns of codeTable2.
 */
public void setColumnSizes3()
{
   try
   {
      TableColumn column    = null;
      Component   comp      = null;
      int         headerWidth = 0;
      int         cellWidth   = 0;
      int         numCols = codeTable2.getModel().getColumnCount();


      codeTable2.sizeColumnsToFit(0);

      for(int ii=0; ii<numCols; ii++)
      {
         column = codeTable2.getColumnModel().getColumn(ii);
         if(column == null) { return; }

         // The positions here are days, code and reason, matching the attendance summary columns.
         DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[4];
         Color[] color = { LTGREEN, BLUE, YELLOW };
         String[] toolTip = { "Days Absent", "Code", "Reason"};
         for (int x=0; x<3; x++) {
            render[x] = new DefaultTableCellRenderer();
            render[x].setBackground(color[x]);
            render[x].setToolTipText(toolTip[x]);
         }
         int[] minArray = {20, 20, 20};
         int[] maxArray = {380, 380, 380};
         int[] preArray = {30, 30, 140};
         for (int j=0; j<4; j++)
         {
            column = codeTable2.getColumnModel().getColumn(j);
            column.setCellRenderer(render[j]);
            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(preArray[j]);
            column.setWidth(preArray[j]);
         }
      }
   }
   catch (Exception e) { System.out.println("in setColumnSizes for skipcode, Exception e is: "+e); }
}

/**
 * Sets the renderers, tool tips and widths of the columns of codeTable3.
 */
public void setColumnSizes4()
{
   try
   {
      TableColumn column    = null;
      Component   comp      = null;
      int         headerWidth = 0;
      int         cellWidth   = 0;
      int         numCols = codeTable3.getModel().getColumnCount();


      codeTable3.sizeColumnsToFit(0);

      for(int ii=0; ii<numCols; ii++)
      {
         column = codeTable3.getColumnModel().getColumn(ii);
         if(column == null) { return; }

         // The eight entries follow the column order produced by DiscList. Reordering the list
         // columns requires reordering these arrays too.
         DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[9];
         Color[] color = { LTGREEN, LTGREEN, BLUE, BLUE, BLUE, YELLOW, YELLOW, YELLOW };
         String[] toolTip = { "Student Name", "Student Sidno", "Grade", "E", "S", "Referral Date", "Incident Description", "Action Taken"};
         for (int x=0; x<8; x++) {
            render[x] = new DefaultTableCellRenderer();
            render[x].setBackground(color[x]);
            render[x].setToolTipText(toolTip[x]);
         }
         int[] minArray = {20, 20, 20, 20, 20, 20, 20, 20};
         int[] maxArray = {380, 380, 380, 380, 380, 380, 380, 380};
         int[] preArray = {140, 60, 30, 30, 30, 60, 140, 140};
         for (int j=0; j<8; j++)
         {
            column = codeTable3.getColumnModel().getColumn(j);
            column.setCellRenderer(render[j]);
            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(preArray[j]);
            column.setWidth(preArray[j]);
         }
      }
   }
   catch (Exception e) { System.out.println("in setColumnSizes4 for skipcode, Exception e is: "+e); }
}
/**
 * Sets the renderers, tool tips and widths of the columns of codeTable4.
 */
public void setColumnSizes5()
{
   try
   {
      TableColumn column    = null;
      Component   comp      = null;
      int         headerWidth = 0;
      int         cellWidth   = 0;
      int         numCols = codeTable4.getModel().getColumnCount();


      codeTable4.sizeColumnsToFit(0);

      for(int ii=0; ii<numCols; ii++)
      {
         column = codeTable4.getColumnModel().getColumn(ii);
         if(column == null) { return; }

         // The five entries follow the column order produced by SubList.
         DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[6];
         Color[] color = { LTGREEN, BLUE, BLUE, YELLOW, YELLOW };
         String[] toolTip = { "Days Absent", "Start Date", "End Date", "Reason", "Sub Name"};
         for (int x=0; x<5; x++) {
            render[x] = new DefaultTableCellRenderer();
            render[x].setBackground(color[x]);
            render[x].setToolTipText(toolTip[x]);
         }
         int[] minArray = {20, 20, 20, 20, 20};
         int[] maxArray = {380, 380, 380, 380, 380};
         int[] preArray = {40, 70, 70, 140, 140};
         for (int j=0; j<5; j++)
         {
            column = codeTable4.getColumnModel().getColumn(j);
            column.setCellRenderer(render[j]);
            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(preArray[j]);
            column.setWidth(preArray[j]);
         }
      }
   }
   catch (Exception e) { System.out.println("in setColumnSizes5 for skipcode, Exception e is: "+e); }
}


   /**
    * Shows a modal detail dialog with the discipline table on the east and the attendance table on
    * the west. setVisible blocks until the dialog is closed.
    */
   void skipCodes(Vector codes, Vector abs, String fname, String lname, String dateF, String dateT) throws IOException {
      try {
         // setup the dialog
         setupDial1 = new JDialog(this, "Detail Report", true);
         setupDial1.setBackground(GREEN);

         JLabel blankLabel2 = new JLabel("          ");

         Container tempCon = setupDial1.getContentPane();
         tempCon.setBackground(GREEN);
         tempCon.setLayout(new BorderLayout());
         setupDial1.setBackground(GREEN);

         // The panels are reused between calls, so their old tables are cleared before the new
         // ones are built.
         codePanel2.removeAll();
         codePanel3.removeAll();

         createSkipTable(codes, 2, codePanel2, fname, lname, dateF, dateT);
         createSkipTable2(abs, 2, codePanel3, fname, lname, dateF, dateT);

         JPanel southPanel  = new JPanel();
         tempCon.add(codePanel2, "East");
         tempCon.add(codePanel3, "West");

         PAMSButton okay = new PAMSButton("  Close  ", "Close window", LTGREEN, PINK);
            okay.addActionListener(new ActionListener()
            {
               public void actionPerformed(ActionEvent io)
               {
                  setupDial1.dispose();
               }
            });
         PAMSButton print = new PAMSButton("  Print  ", "Print window", LTGREEN, PINK);
            print.addActionListener(new ActionListener()
            {
               public void actionPerformed(ActionEvent io)
               {
                      // Print produces two reports from the tables currently shown: attendance
                      // first, then discipline.
                      sbPrintRep2 hops = new sbPrintRep2(
                              codeTable2,
                              codesHeaders2V,
                              getSite(),
                              "Attendance Summary Report for "+fname+" "+lname);

                  sbPrintRep2 hops2 = new sbPrintRep2(
                              codeTable,
                              codesHeadersV,
                              getSite(),
                              "Discipline Summary Report for "+fname+" "+lname);
               }
            });
         southPanel.add(okay);
         southPanel.add(print);

         tempCon.add(southPanel, "South");

         JLabel blankLabel = new JLabel("     ");
            blankLabel.setBackground(GREEN);
            tempCon.setBackground(GREEN);
            southPanel.setBackground(GREEN);

         // The position and size are fixed in screen pixels.
         setupDial1.setBounds(150, 20, 530, 300);
         setupDial1.setVisible(true);
      }
      catch (Exception setupEx) {
         System.out.println("in 'SpecialCode', exception setupEx is: " + " " + setupEx);
         System.out.println("Unable to show the skip code dialog screen");
         // Failures are reported to the user in a dialog, and the detail window is not shown.
         myDialog = new showDialog(getContentPane(), "Unable to show the special code screen. \n 23Error: "+setupEx, true);
      }
   }


}
