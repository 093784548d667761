package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Cursor;
import java.sql.SQLException;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import pams.Master;

public class heScoliosisLoader extends JFrame {
    private Cursor defCur;
    private JTable masterTable;
    private Master master;
    private PCLDataLink dLink;

    void deleteButtonAction() {
        int howManyDeleted = 0;
        String deleteMessage = "Are you sure you want to delete all shown records?";
        int vAnswer = -99;
        vAnswer = JOptionPane.showConfirmDialog(this, deleteMessage,
            "Delete Confirmation", JOptionPane.YES_NO_CANCEL_OPTION);
        if (vAnswer == JOptionPane.CANCEL_OPTION) {
            this.setCursor(defCur);
            return;
        }
        if (vAnswer == JOptionPane.NO_OPTION) {
            this.setCursor(defCur);
            return;
        }
        if (vAnswer == JOptionPane.CLOSED_OPTION) {
            this.setCursor(defCur);
            return;
        }

        // OK_OPTION and YES_OPTION are both 0, so this branch runs when the user answers Yes;
        // every other answer has already returned.
        if (vAnswer == JOptionPane.OK_OPTION) {
            if (masterTable != null) {
                if (masterTable.getRowCount() > 0) {
                    String vRec = "";
                    // delete each shown record by its record number
                    for (int i = 0; i < masterTable.getRowCount(); i++) {
                        // Column 11 is read as the record number; a null cell there would throw
                        // here and stop the loop.
                        vRec = masterTable.getValueAt(i, 11).toString();
                        System.out.println("vRec = " + vRec);
                        if (!vRec.equals("")) {
                            String deleteScoli = "DELETE from SCOLIOSIS " +
                                "where recnum = '" + vRec.replace("'", "''") + "'";
                            int deletedCount = 0;
                            try {
                                // The data link is created once, on the first row that needs it,
                                // and kept for later deletes.
                                if (dLink == null) {
                                    dLink = new PCLDataLink(Master.
                                        getConnection());
                                }
                                deletedCount = dLink.executeUpdate(deleteScoli,
                                    true);
                                // Only an update count of exactly 1 is counted, so a record number
                                // matching zero or several rows adds nothing to the total.
                                if (deletedCount == 1) {
                                    howManyDeleted++;
                                }
                            } catch (SQLException vSe) {
                                // Walks the chained exceptions so each message is printed, then
                                // moves on to the next row instead of aborting the batch.
                                while (vSe != null) {
                                    String message3 = "SQL Exception: " +
                                        vSe.getMessage();
                                    vSe = vSe.getNextException();
                                    System.out.println(message3);
                                }
                            }
                        }
                    }
                    String message2 = howManyDeleted +
                        " scoliosis records deleted.";
                    JOptionPane.showMessageDialog(this, message2,
                        "Records Deleted!",
                        JOptionPane.INFORMATION_MESSAGE);
                    howManyDeleted = 0;
                    this.setCursor(defCur);
                } else {
                    String message1 = "There are no records to delete!";
                    JOptionPane.showMessageDialog(this, message1, "Error",
                        JOptionPane.ERROR_MESSAGE);
                    this.setCursor(defCur);
                }
            }
        }
        // These run after any Yes answer, including when the table is null or empty, but not after
        // No, Cancel or closing the dialog.
        this.buildSIDNO();
        this.buildResults();
    }
}
