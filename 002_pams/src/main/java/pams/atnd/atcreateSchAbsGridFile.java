/*
 * Writes the first 30 columns of every row of a JTable to a text file, one comma-joined line per
 * row. The constructor stores the table and path, takes the row count once and then calls
 * fileCreate, so the file is written as the object is built. Failures are reported only by
 * messages printed to standard output and are never thrown to the caller.
 */
package pams.atnd;

import java.io.DataOutputStream;
import java.io.FileOutputStream;

import javax.swing.JTable;

public class atcreateSchAbsGridFile{
    /**
     * Row count taken once in the constructor; if getRowCount throws it stays 0, and fileCreate
     * then writes a file holding only a single CRLF.
     */
    int rowCount=0;
    private JTable table;
    private String Filename;


    public atcreateSchAbsGridFile(JTable table,String Filename) {

         this.table = table;
         this.Filename=Filename;

         // Reading the count here means a later direct call to fileCreate uses this snapshot, not
         // the table's current size.
         try{ rowCount = table.getRowCount();}catch(Exception e){System.out.println(e);}

          try { fileCreate(); } catch (Exception PrintException) {
                                    System.out.println(PrintException);
                                 }

    }

     public void fileCreate(){
    // Puts the CRLF before every row except the first; with the final CRLF written after the loop,
    // two rows give "row1\r\nrow2\r\n".
    boolean firstFlag = true;
     try
      {
        DataOutputStream out = new DataOutputStream(new FileOutputStream(Filename));
        for(int r = 0; r < rowCount; r++)
        {



            if(!firstFlag)out.writeBytes("\r\n");
            firstFlag = false;
            // Each cell is converted with toString and trimmed; a null cell, or a table with fewer
            // than 30 columns, throws here and the outer catch prints the not-saved message.
            String c1= table.getValueAt(r, 0).toString().trim();
            String c2= table.getValueAt(r, 1).toString().trim();
            String c3= table.getValueAt(r, 2).toString().trim();
            String c4= table.getValueAt(r, 3).toString().trim();
            String c5= table.getValueAt(r, 4).toString().trim();
            String c6= table.getValueAt(r, 5).toString().trim();
            String c7= table.getValueAt(r, 6).toString().trim();
            String c8= table.getValueAt(r, 7).toString().trim();
            String c9= table.getValueAt(r, 8).toString().trim();
            String c10= table.getValueAt(r, 9).toString().trim();
            String c11= table.getValueAt(r, 10).toString().trim();
            String c12= table.getValueAt(r, 11).toString().trim();
            String c13= table.getValueAt(r, 12).toString().trim();
            String c14= table.getValueAt(r, 13).toString().trim();
            String c15= table.getValueAt(r, 14).toString().trim();
            String c16= table.getValueAt(r, 15).toString().trim();
            String c17= table.getValueAt(r, 16).toString().trim();
            String c18= table.getValueAt(r, 17).toString().trim();
            String c19= table.getValueAt(r, 18).toString().trim();
            String c20= table.getValueAt(r, 19).toString().trim();
            String c21= table.getValueAt(r, 20).toString().trim();
            String c22= table.getValueAt(r, 21).toString().trim();
            String c23= table.getValueAt(r, 22).toString().trim();
            String c24= table.getValueAt(r, 23).toString().trim();
            String c25= table.getValueAt(r, 24).toString().trim();
            String c26= table.getValueAt(r, 25).toString().trim();
            String c27= table.getValueAt(r, 26).toString().trim();
            String c28= table.getValueAt(r, 27).toString().trim();
            String c29= table.getValueAt(r, 28).toString().trim();
            String c30= table.getValueAt(r, 29).toString().trim();

            // Cells are joined without quoting or escaping, so a comma inside a cell becomes an
            // extra field when the line is split again; writeBytes keeps only the low eight bits
            // of each char.
            out.writeBytes(c1 + "," + c2 + "," + c3 + "," + c4 + "," + c5 + "," + c6   + "," +
                           c7 + "," + c8 + "," + c9 + "," + c10 + "," + c11 + "," + c12   + "," +
                           c13 + "," + c14 + "," + c15 + "," + c16 + "," + c17 + "," + c18 + "," +
                           c19 + "," + c20 + "," + c21 + "," + c22 + "," + c23 + "," + c24 + "," +
                           c25 + "," + c26 + "," + c27 + "," + c28 + "," + c29 + "," + c30 );

        }
    out.writeBytes("\r\n");
    out.close();
    System.out.println("School Absences Grid Text File is saved");
  }
  catch(Exception ei)
      {
          System.out.println("School Absences Grid Text File is not saved");
      }
  }

}
