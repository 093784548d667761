package pams.health;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.PopupMenuListener;

public class heHealthSystem extends JFrame implements MouseListener, PopupMenuListener, ItemListener {

  private JLabel Name = new JLabel();

  /**
   * Returns a Date string mm/dd/yyyy from the supplied string, or an empty
   * string if the string is null or shorter than ten characters.
   *
   * but only works if the date string submitted is in the form yyyy-mm-dd
   *
   * @param dt date string to be fixed.
   */
  private String fixDate(String dt) {
    if (dt == null)
      return "";
    if (dt.length() < 10)
      return "";
    String yyyy = dt.substring(0, 4);
    String mm = dt.substring(5, 7);
    String dd = dt.substring(8, 10);
    dt = mm + "/" + dd + "/" + yyyy;
    return dt;
  }

  /**
   * Checks that a suspected condition has been chosen for the selected row
   * whenever one of its tests has failed, warning the user otherwise.
   *
   * @param TableName name of the table being posted to ("Vision" or "Hearing")
   * @param mastTable table holding the selected row
   * @return true if the record may be posted
   */
  private boolean CheckSuspectedCondition(String TableName, JTable mastTable) {
    boolean OkToPost = true;

    int rowNum = mastTable.getSelectedRow();

    String VSuspCond;
    String NearRight;
    String NearLeft;
    String AcuRight;
    String AcuLeft;
    String MFusion;
    String MBalance;
    String PlusLense;

    if (TableName.equals("Vision")) {
      VSuspCond = makeString(mastTable.getValueAt(rowNum, 4).toString());
      NearRight = makeString(mastTable.getValueAt(rowNum, 10).toString());
      NearLeft = makeString(mastTable.getValueAt(rowNum, 11).toString());
      AcuRight = makeString(mastTable.getValueAt(rowNum, 5).toString());
      AcuLeft = makeString(mastTable.getValueAt(rowNum, 6).toString());
      MFusion = makeString(mastTable.getValueAt(rowNum, 7).toString());
      MBalance = makeString(mastTable.getValueAt(rowNum, 8).toString());

      PlusLense = makeString(mastTable.getValueAt(rowNum, 15).toString());

      // If anything starts with an "F" then a Suspected Condition needs to be
      // selected.
      if (NearRight.startsWith("F") || NearLeft.startsWith("F") || AcuRight.startsWith("F") || AcuLeft.startsWith("F")
          || MFusion.startsWith("F") || MBalance.startsWith("F") || PlusLense.startsWith("F")) {
        // If this is blank or does not have a "Y" then do not allow post
        if (!VSuspCond.startsWith("Y") || VSuspCond.length() < 5) {
          OkToPost = false;
          String pMsg = makeString(Name.getText())
              + " needs to have a vision suspected condition selected before the record can be posted.";
          String pTitle = "Warning: Missing data in Vision area!";
          JOptionPane.showMessageDialog(null, pMsg, pTitle, JOptionPane.WARNING_MESSAGE);
        }
      }

    } else if (TableName.equals("Hearing")) {
      // HEARING
      String HSuspCond = makeString(mastTable.getValueAt(rowNum, 4).toString());
      String HR500 = makeString(mastTable.getValueAt(rowNum, 5).toString());
      String HR1 = makeString(mastTable.getValueAt(rowNum, 6).toString());
      String HR2 = makeString(mastTable.getValueAt(rowNum, 7).toString());
      String HR4 = makeString(mastTable.getValueAt(rowNum, 8).toString());
      String HL500 = makeString(mastTable.getValueAt(rowNum, 9).toString());
      String HL1 = makeString(mastTable.getValueAt(rowNum, 10).toString());
      String HL2 = makeString(mastTable.getValueAt(rowNum, 11).toString());
      String HL4 = makeString(mastTable.getValueAt(rowNum, 12).toString());

      // If anything has an "F" then the suspected condition needs to be selected.
      if (HR500.startsWith("F") || HR1.startsWith("F") || HR2.startsWith("F") || HR4.startsWith("F")
          || HL500.startsWith("F") || HL1.startsWith("F") || HL2.startsWith("F") || HL4.startsWith("F")) {
        // If this is blank or does not have a "Y" then do not allow post
        if (!HSuspCond.startsWith("Y") || HSuspCond.length() < 5) {
          OkToPost = false;
          String pMsg = makeString(Name.getText())
              + " needs to have a hearing suspected condition selected before the record can be posted.";
          String pTitle = "Warning: Missing data in Hearing area!";
          JOptionPane.showMessageDialog(null, pMsg, pTitle, JOptionPane.WARNING_MESSAGE);
        }
      }
    } else {
      System.out.println(" unable to determine which table the user is postint to: " + TableName);
      String pMsg = " unable to determine which table the user is postint to: " + TableName;
      String pTitle = "Warning: Missing data in Hearing area!";
      JOptionPane.showMessageDialog(null, pMsg, pTitle, JOptionPane.WARNING_MESSAGE);
      OkToPost = false;
    }
    return OkToPost;
  }

}
