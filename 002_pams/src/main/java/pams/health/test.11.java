package pams.health;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuListener;
import pams.misc.MultiLineTable;

/**
 * Swing frame that writes edits in the consultation table back to the consultation table in the
 * database. Row 0 of the grid is the entry row for a new record, column 8 of that row saves it,
 * column 0 of any other row deletes that record, and column 9 holds recnum.
 */
public class test extends JFrame implements MouseListener, PopupMenuListener, ItemListener {

  private String LAST = "";
  private String FIRST = "";
  private String MIDDLE = "";
  private String SUFFIX = "";
  private String SSN = "";
  private String SCHOOL = "";
  private Connection mycoconn = null;
  /**
   * Screen dates are stored in the yyyy-MM-dd form, and the update and insert paths put them
   * inside quotes in the SQL text.
   */
  public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
  private ResultSet  stuRs = null;
  /**
   * alterC is the row whose values the next selection event writes. 0 means the entry row.
   */
  int alterC = 0;
  /**
   * colu2C is the column last edited, used by the column listener to choose which field to update.
   */
  int colu2C = 5;
  private boolean ALLOW_COLUMN_SELECTION = true;
  private boolean ALLOW_ROW_SELECTION = true;
  private MultiLineTable tTableC = null;

  JPanel Consultation2Panel = new JPanel();
  JTextField SidnoField = new JTextField();

/**
 * Installs a row listener and a column listener on masterTable. Neither listener writes the cell
 * just clicked. Each writes the values of row alterC, which the previous click recorded.
 */
private void TableListenUpdateConsultation(MultiLineTable masterTable){
 try {
  tTableC = new MultiLineTable();
  tTableC = masterTable;
  tTableC.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
  // The table-level call puts both the row and column models in SINGLE_SELECTION, so one cell is
  // selected at a time.
  tTableC.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  // Cell selection makes column clicks change the column model too, which the column listener
  // below depends on.
  tTableC.setCellSelectionEnabled(true);

  if (ALLOW_ROW_SELECTION) { // true by default
   ListSelectionModel rowSM = tTableC.getSelectionModel();
   rowSM.addListSelectionListener(new ListSelectionListener() {
     public void valueChanged(ListSelectionEvent e) {
       // Only the final event of a selection change is handled. Intermediate drag events would
       // otherwise fire the updates several times.
       if (e.getValueIsAdjusting()) return;

       ListSelectionModel lsm = (ListSelectionModel) e.getSource();
       if (lsm.isSelectionEmpty()) {
         System.out.println("No rows are selected");
       } else {
        tTableC.setRowSelectionAllowed(true);
        int col = tTableC.getSelectedColumn();
        int row = tTableC.getSelectedRow();
        tTableC.setEditingRow(row);

         // All values below come from row alterC, not from the selected row.
         int i = alterC; // row of the record last edited
         System.out.println("row, col= "+ row+ ","+ col);

          String sch = tTableC.getValueAt(i, 1).toString();
          String grade = tTableC.getValueAt(i, 2).toString();
          String time = tTableC.getValueAt(i, 4).toString();
          SimpleDateFormat tmf = new SimpleDateFormat("HH:mm");
          // An empty date cell falls back to the current time, so in this listener date1 is always
          // a formatted date.
          Date sdate = new Date();
          String date1 = tTableC.getValueAt(i, 3).toString();
          if (!date1.equals("")){
            sdate = new Date(checkDateStr2(date1));
          }
          date1 = pgf.format(sdate).toString();
          if (!time.equals("")){
            time = tmf.format(sdate).toString(); //HH:mm
            time = replaceAll(time, "'", "`");
          }
          String reason = tTableC.getValueAt(i, 5).toString();
          // Apostrophes in the text fields become backticks before they are stored.
          reason = replaceAll(reason, "'", "`");
          String action = tTableC.getValueAt(i, 6).toString();
          action = replaceAll(action, "'", "`");
          String nurse = tTableC.getValueAt(i, 7).toString();
          nurse = replaceAll(nurse, "'", "`");
          String recnumS = tTableC.getValueAt(i, 9).toString();

       // The entry row has no recnum, so the per-field updates only apply to existing rows.
       if (row != 0){

        if (col == 1) {
          String queryS = "UPDATE consultation set coschool = ? where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, sch, recnumS);
          } catch (Exception exc) { }
        }
        else if (col == 2) {
          String queryS = "UPDATE consultation set cograde = ? where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, grade, recnumS);
          } catch (Exception exc) { }
        }
        else if (col == 3) {
          if (date1.equals("")){
            date1 = null;
          } else {
            date1 = "'"+date1+"'";
          }
          // The date is written into the SQL text rather than bound. A null date1 concatenates as
          // the word null, giving "coscreendate = null where recnum = ?", which is SQL NULL.
          String queryS = "UPDATE consultation set coscreendate = "+date1+" where ";
          queryS += "recnum = ?";
            try {
              runUpdate(queryS, recnumS);
              if (date1 != null)
                displayFormattedDate(i, col, tTableC);

            } catch (Exception exc) { }
        }
        else if (col == 4) {
          String queryS = "UPDATE consultation set cotime = ?" + " where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, time, recnumS);
          } catch (Exception exc) { }
        }
        else if (col == 5) {
          String queryS = "UPDATE consultation set coreason = ?" + " where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, reason, recnumS);
          } catch (Exception exc) { }
        }
        else if (col == 6) {
          String queryS = "UPDATE consultation set coaction = ?" + " where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, action, recnumS);
          } catch (Exception exc) { }
        }
        else if (col == 7) {
          String queryS = "UPDATE consultation set conurse = ?" + " where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, nurse, recnumS);
          } catch (Exception exc) { }
        }
        else if (col == 8) {
           System.out.println("SAVE action here");
        }
        else if (col == 9) {
           System.out.println("Do not update recnum");
        }
       } //end if row !=0

       // Saving a new record first ensures the student has a health row, then inserts the
       // consultation.
       if (row == 0 && col == 8 ) { //the save action for a new record
        String imsidno = SidnoField.getText().toString();
        Date today = new Date();
        //check if health record exists
         String healthCheck = "SELECT hesidno from health where hesidno = ?";
         ResultSet sidRs = null;
         try{
           if (mycoconn == null){
             getConnection();
           }
           PreparedStatement ms = mycoconn.prepareStatement(healthCheck);
           ms.setString(1, imsidno);
           sidRs = ms.executeQuery();
           if (!sidRs.first()){
             // stuRs must be positioned on the current student. Any failure here, including a null
             // stuRs, is only logged, and the consultation insert below still runs.
             String districtS = stuRs.getString("stdistrict").trim();
             String schoolS = stuRs.getString("stschool").trim();

             String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, "+
                "heschool, hedistrict, hessn, hechangedate) ";
              updateHealth += " VALUES(?, ?, ?, ";
              updateHealth += "?, ?, ?, ";
              updateHealth += "?, ?, ?, '"+today+"')";
           // Nine placeholders take nine values. The student id fills both hesidno and heoldsidno,
           // and hechangedate is the inline Date.toString() text.
           runUpdate(updateHealth, imsidno, imsidno, LAST, FIRST, MIDDLE, SUFFIX, schoolS, districtS, SSN);
System.out.println("insert health record");
           }
        } catch (Exception a){
           a.printStackTrace();
           System.out.println("Error in TableListenUpdateConsultation");
        }

         if (date1.equals("")){
           date1 = null;
         } else {
           date1 = "'"+date1+"'";
         }

        // Twelve placeholders take the twelve values passed below, in column order. coscreendate
        // and cochangedate are inlined into the text and take no parameter.
        String updateRecord = "INSERT INTO consultation (cosidno, colname, cofname,comidname, cosuffix, cossn, "+
            "coschool, cograde, coscreendate, cotime, coreason, coaction, conurse, cochangedate)";

          updateRecord += " VALUES(?, ?, ?, ";
          updateRecord += "?, ?, ?, ";
          updateRecord += "?, ";
          updateRecord += "?, "+date1+", ";
          updateRecord += "?, ?, ?, ";
          updateRecord += "?, '";
          updateRecord += ""+today+"')";

         try{
           System.out.println(updateRecord);
           runUpdate(updateRecord, imsidno, LAST, FIRST, MIDDLE, SUFFIX, SSN, SCHOOL,
               grade, time, reason, action, nurse);

           JOptionPane.showMessageDialog(test.this,
                  "Consultation Record Saved.",
                  "Consultation Saved", JOptionPane.INFORMATION_MESSAGE);

           //refresh the consultation screen
            Consultation2Panel.remove(0);
            Consultation2Panel.repaint();
            ConsultationSetup();

         } catch (SQLException ex){
            System.out.println("exception in saving new record");
            JOptionPane.showMessageDialog(test.this,
                  "Consultation Record was not Saved. "+ex,
                  "Alter", JOptionPane.INFORMATION_MESSAGE);
            // On a failed save, the next selection reads from the entry row again.
            alterC = 0;
         }
     } //end if row = 0

       // Selecting anything in the entry row points alterC back at it.
       if (row == 0){
         alterC = 0;
       }
       else if (col == 0 && row != 0) {
         int response = JOptionPane.showConfirmDialog(null, "Do you really want to delete this consultation record?",
                   "Consultation Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
         // The record is deleted only after a Yes answer. Its recnum is read from the clicked row,
         // not from alterC.
         if (response == JOptionPane.YES_OPTION) {

           col++;
           String recnum = tTableC.getValueAt(row, 9).toString();
            String deleteQuery = "DELETE FROM consultation where recnum = ?";

           try{
             runUpdate(deleteQuery, recnum);
             JOptionPane.showMessageDialog(test.this,
                  "Consultation Record Deleted.",
                  "Consultation Delete", JOptionPane.INFORMATION_MESSAGE);
            Consultation2Panel.remove(0);
            Consultation2Panel.repaint();
            ConsultationSetup();

           } catch (SQLException ex){
            System.out.println("exception in saving new record");
            JOptionPane.showMessageDialog(test.this,
                  "Consultation Record was not found. "+ex,
                  "Alter", JOptionPane.INFORMATION_MESSAGE);
            alterC = 0;
           }

         }
       }
        else if (row >= 0 && col >= 0){
          tTableC.setValueAt(tTableC.getValueAt(row, col), row, col);
          // The database write for this cell happens on the next selection event, using the row
          // and column saved here.
          alterC = row;  //remember the edited cell for the next selection event
          colu2C = col;
        }
        }
       }

   });

 }
  if (ALLOW_COLUMN_SELECTION) { // true by default
   if (ALLOW_ROW_SELECTION) {
   }
   ListSelectionModel colSM = tTableC.getColumnModel().getSelectionModel();
   colSM.addListSelectionListener(new ListSelectionListener() {
     public void valueChanged(ListSelectionEvent e) {
       // As above, only the final event of the change is acted on.
       if (e.getValueIsAdjusting()) return;

       ListSelectionModel lsm = (ListSelectionModel) e.getSource();
       if (lsm.isSelectionEmpty()) {
         System.out.println("No columns are selected.");
       } else {
         int col = tTableC.getSelectedColumn();
         int row = tTableC.getSelectedRow();
         // As in the row listener, values come from the remembered row alterC.
         int i = alterC; // row of the record last edited
         System.out.println("row, col= "+ row+ ","+ col);

          String sch = tTableC.getValueAt(i, 1).toString();
          String grade = tTableC.getValueAt(i, 2).toString();
          String date1 = tTableC.getValueAt(i, 3).toString();
          // Here an empty date stays empty and becomes SQL NULL at the update and insert below.
          if (!date1.equals("")){
               Date sdate = new Date(checkDateStr2(date1));
               date1 = pgf.format(sdate).toString();
             }
          String time = tTableC.getValueAt(i, 4).toString();
          // Unlike the row listener, the time text is escaped even when empty.
          time = replaceAll(time, "'", "`");
          String reason = tTableC.getValueAt(i, 5).toString();
          reason = replaceAll(reason, "'", "`");
          String action = tTableC.getValueAt(i, 6).toString();
          action = replaceAll(action, "'", "`");
          String nurse = tTableC.getValueAt(i, 7).toString();
          nurse = replaceAll(nurse, "'", "`");
          String recnumS = tTableC.getValueAt(i, 9).toString();

       if (row != 0){

        // The field to update is chosen by colu2C, the column edited before this click, not by the
        // column just selected.
        if (colu2C == 1) {
          String queryS = "UPDATE consultation set coschool = ? where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, sch, recnumS);
          } catch (Exception exc) { }
        }
        else if (colu2C == 2) {
          String queryS = "UPDATE consultation set cograde = ? where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, grade, recnumS);
          } catch (Exception exc) { }
        }
        else if (colu2C == 3) {
          if (date1.equals("")){
            date1 = null;
          } else {
            date1 = "'"+date1+"'";
          }
          String queryS = "UPDATE consultation set coscreendate = "+date1+" where ";
          queryS += "recnum = ?";
            try {
              runUpdate(queryS, recnumS);
              if (date1 != null)
                displayFormattedDate(i, colu2C, tTableC);

            } catch (Exception exc) { }
        }
        else if (colu2C == 4) {
          String queryS = "UPDATE consultation set cotime = ?" + " where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, time, recnumS);
          } catch (Exception exc) { }
        }
        else if (colu2C == 5) {
          String queryS = "UPDATE consultation set coreason = ?" + " where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, reason, recnumS);
          } catch (Exception exc) { }
        }
        else if (colu2C == 6) {
          String queryS = "UPDATE consultation set coaction = ?" + " where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, action, recnumS);
          } catch (Exception exc) { }
        }
        else if (colu2C == 7) {
          String queryS = "UPDATE consultation set conurse = ?" + " where ";
          queryS += "recnum = ?";
          try {
            runUpdate(queryS, nurse, recnumS);
          } catch (Exception exc) { }
        }
        else if (colu2C == 8) {
           System.out.println("SAVE action here");
        }
        else if (colu2C == 9) {
           System.out.println("Do not update recnum");
        }

      } // end if row != 0

     // Same save sequence as the row listener: a health row if none exists, then the consultation
     // insert.
     if (row == 0 && col == 8) { //save action for new record
        String imsidno = SidnoField.getText().toString();
        Date today = new Date();
        //check if health record exists
         String healthCheck = "SELECT hesidno from health where hesidno = ?";
         ResultSet sidRs = null;
         try{
           if (mycoconn == null){
             getConnection();
           }
           PreparedStatement ms = mycoconn.prepareStatement(healthCheck);
           ms.setString(1, imsidno);
           sidRs = ms.executeQuery();
           if (!sidRs.first()){
             String districtS = stuRs.getString("stdistrict").trim();
             String schoolS = stuRs.getString("stschool").trim();

             String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, "+
                "heschool, hedistrict, hessn, hechangedate) ";
              updateHealth += " VALUES(?, ?, ?, ";
              updateHealth += "?, ?, ?, ";
              updateHealth += "?, ?, ?, '"+today+"')";
           runUpdate(updateHealth, imsidno, imsidno, LAST, FIRST, MIDDLE, SUFFIX, schoolS, districtS, SSN);
System.out.println("insert health record");
           }
        } catch (Exception a){
           a.printStackTrace();
           System.out.println("Error in TableListenUpdateVision");
        }

         if (date1.equals("")){
           date1 = null;
         } else {
           date1 = "'"+date1+"'";
         }

        String updateRecord = "INSERT INTO consultation (cosidno, colname, cofname,comidname, cosuffix, cossn, "+
            "coschool, cograde, coscreendate, cotime, coreason, coaction, conurse, cochangedate)";

          updateRecord += " VALUES(?, ?, ?, ";
          updateRecord += "?, ?, ?, ";
          updateRecord += "?, ";
          updateRecord += "?, "+date1+", ";
          updateRecord += "?, ?, ?, ";
          updateRecord += "?, '";
          updateRecord += ""+today+"')";

         try{
           System.out.println(updateRecord);
           runUpdate(updateRecord, imsidno, LAST, FIRST, MIDDLE, SUFFIX, SSN, SCHOOL,
               grade, time, reason, action, nurse);

           JOptionPane.showMessageDialog(test.this,
                  "Consultation Record Saved.",
                  "Consultation Saved", JOptionPane.INFORMATION_MESSAGE);

           //refresh the consultation screen
            Consultation2Panel.remove(0);
            Consultation2Panel.repaint();
            ConsultationSetup();

         } catch (SQLException ex){
            System.out.println("exception in saving new record");
            JOptionPane.showMessageDialog(test.this,
                  "Consultation Record was not Saved. "+ex,
                  "Alter", JOptionPane.INFORMATION_MESSAGE);
            alterC = 0;
         }
      } //end save action

      // The same alterC reset and delete handling as the row listener.
      if (row == 0){
         alterC = 0;
       }
       else if (col == 0 && row != 0) { //deletes a consultation record
         int response = JOptionPane.showConfirmDialog(null, "Do you really want to delete this consultation record?",
                   "Consultation Information", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
         if (response == JOptionPane.YES_OPTION) {

           col++;
           String recnum = tTableC.getValueAt(row, 13).toString();
            String deleteQuery = "DELETE FROM consultation where recnum = ?";

           try{
             runUpdate(deleteQuery, recnum);
             JOptionPane.showMessageDialog(test.this,
                  "Consultation Record Deleted.",
                  "Consultation Delete", JOptionPane.INFORMATION_MESSAGE);
            Consultation2Panel.remove(0);
            Consultation2Panel.repaint();
            ConsultationSetup();

           } catch (SQLException ex){
            System.out.println("exception in saving new record");
            JOptionPane.showMessageDialog(test.this,
                  "Consultation Record was not found. "+ex,
                  "Alter", JOptionPane.INFORMATION_MESSAGE);
            alterC = 0;
           }

         }
       }
       else if (row >= 0 && col >= 0){
          tTableC.setValueAt(tTableC.getValueAt(row, col), row, col);
         alterC = row;  //remember the edited cell for the next selection event
         colu2C = col;
       }
        }

     }
   });
 }

 } catch (Exception allEx){
   // A failure while wiring is only printed. Any listener added before it stays attached.
   System.out.println("in 'TableListenUpdateConsultation', exception allEx is: " + allEx);
 }
} //end void TableListenUpdateConsultation()

/**
 * Runs one INSERT, UPDATE or DELETE, binding every value as a string to placeholders 1..n in the
 * order given. The number of values must equal the number of "?" in sql. The connection is opened
 * on first use.
 */
private void runUpdate(String sql, String... params) throws SQLException {
  if (mycoconn == null){
    getConnection();
  }
  PreparedStatement ps = mycoconn.prepareStatement(sql);
  try {
    for (int p = 0; p < params.length; p++) {
      ps.setString(p + 1, params[p]);
    }
    ps.executeUpdate();
  } finally {
    // The statement is closed even when executeUpdate throws. The SQLException still reaches the
    // caller.
    ps.close();
  }
}

}
