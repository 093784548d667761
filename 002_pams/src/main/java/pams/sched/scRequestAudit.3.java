package pams.sched;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;
import pams.misc.DisplayMessage;
import pams.misc.GetSchoolName;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;

//////////////////////////////////////////////////////////////////////
////
//// The class that builds and controls the Request Audit screen
////
//////////////////////////////////////////////////////////////////////
public class scRequestAudit extends JFrame implements Runnable {
   JTextField ttlstusTF;
   JTextField stusschedTF;
   JTextField stusunschedTF;
   JTable reqTable;
   String userYrS;
   String userDistS;
   String userSchoolS;
   String userGdPdS;
   String userNumPdS;
   String userSpedS;
   String userFrGdS;
   String userToGdS;

   private void PrintMainScreenPrintJob() {
      try {
         //create a popup while we generate the jasper print job so there
         //isn't any confusion as to whether it's our own delay
         //or Jasper's doing
         DisplayMessage dm = new DisplayMessage("Preparing to print, please wait...");
         try {
            String ttlstusS = ttlstusTF.getText();
            // Each count is reset to an empty string if null and then trimmed, so the footer never
            // shows "null".
            if (ttlstusS==null) {ttlstusS = "";}
            ttlstusS = ttlstusS.trim();
            String wschedS = stusschedTF.getText();
            if (wschedS==null) {wschedS = "";}
            wschedS = wschedS.trim();
            String woschedS = stusunschedTF.getText();
            if (woschedS==null) {woschedS = "";}
            woschedS = woschedS.trim();
            String headerS = "REQUEST AUDIT FOR YEAR " + userYrS;
            String subheaderS = "SCH:  " + userSchoolS;
            String left1S = "Dist:  " + userDistS;
            String left2S = "";
            String left3S = "Semes:  " + userGdPdS + "  Pds:  " + userNumPdS;
            String right1S = "Skip Sped:  ";
            String right2S = "";
            String footleft1S = "StuCnt: " + ttlstusS + "  Sched: " + wschedS + " UnSched: " + woschedS;
            String footleft2S = "";
            String footright1S = "scRequestAudit";
            String schNameS = "";
            // Only the exact string "True" prints True. Any other value prints False. A null
            // userSpedS throws and ends in the error dialog.
            if (userSpedS.equals("True")) {
               right1S = right1S + " True";
            }
            else {
               right1S = right1S + " False";
            }
            // A failed school-name lookup is only logged. The subheader then carries just the
            // school code.
            try {
               GetSchoolName gsn = new GetSchoolName(userSchoolS,userYrS,userDistS);
               schNameS = gsn.schoolName;
               gsn = null;
            } catch (Exception readschname) {
               System.out.println("in print action, exception " +
                                  "readschname is:  " + readschname.toString());
            }
            // A lookup that returns no name leaves schNameS null, so it is reset to an empty
            // string before trimming.
            if (schNameS==null) {schNameS = "";}
            schNameS = schNameS.trim();
            subheaderS += " " + schNameS;
            left2S = "Gd Range: " + userFrGdS + " TO " + userToGdS;
            Vector colsV = new Vector(1,1);
            Vector origColsV = new Vector(1,1);
            int numcolsI = reqTable.getColumnModel().getColumnCount();
            try {
               //remove any columns that we don't want shown in the printout
               //but first save the original...
               for (int nI=0; nI<numcolsI; nI++) {
                  colsV.addElement(reqTable.getColumnModel().getColumn(nI));
               }
               // Keep a separate snapshot of the columns as they were before the print. The
               // restore loop below rebuilds the model from this copy, not from the table.
               origColsV = (Vector)colsV.clone();
            } catch (Exception saveorigcols) {
               System.out.println("in print action, exception saveorigcols is:  " + saveorigcols.toString());
            }
            try {
               // Look up each column by its header right before removing it. Removing "SEL" shifts
               // the indexes of the columns after it. If the first lookup or removal fails, the
               // catch skips the second one, so "Convert Par Req" stays in the printout.
               TableColumn selCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("SEL"));
               reqTable.getColumnModel().removeColumn(selCol);
               TableColumn convreqCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("Convert Par Req"));
               reqTable.getColumnModel().removeColumn(convreqCol);
            }
            catch (Exception removeprtcols) {
               removeprtcols.printStackTrace();
               System.out.println("in print action, exception removeprtcols is:  " + removeprtcols.toString());
            }
            // The report is built from reqTable's current column model, so the two removals above
            // shape what gets printed.
            new miscPrintJasperReport(reqTable,1,headerS,subheaderS,left1S,left2S,left3S,
                                      right1S,right2S,footleft1S,footleft2S,footright1S,8,8);
            //now re-add the removed columns
            try {
               // Empty the model completely, then re-add every saved column in its saved order.
               // This puts back the two print-only removals and the user's column order. Count
               // first, because removing index 0 shrinks the model on each pass.
               int nocolsI = reqTable.getColumnModel().getColumnCount();
               for (int nI=0; nI<nocolsI; nI++) {
                  reqTable.getColumnModel().removeColumn(reqTable.getColumnModel().getColumn(0));
               }
               for (int cI=0; cI<origColsV.size(); cI++) {
                  reqTable.getColumnModel().addColumn((TableColumn)origColsV.elementAt(cI));
               }
            } catch (Exception restoreteamhead) {
               System.out.println("in method " +
                              "'PrintMainScreenPrintJob', exception " +
                              "restoreteamhead is:  " + restoreteamhead.toString());
            }
         } catch (Exception mainscrnprtactionerr) {
            // Hide the wait popup before showing the error dialog so the two don't stack. After
            // this dm is null, so the close after the catch throws and its empty catch absorbs it.
            try {
               dm.setVisible(false);
               dm = null;
            } catch (Exception closedm) { }
            System.out.println("in print button action, exception " +
                               "'mainscrnprtactionerr' is:  " + mainscrnprtactionerr.toString());
            mainscrnprtactionerr.printStackTrace();
            new showDialog(this.getContentPane(),
                           "Problem found while attempting to print.\n\n" +
                           "ERROR:\n\n" + mainscrnprtactionerr.toString(),true);
         }
         //make sure to close the popup
         try {dm.setVisible(false); dm = null;}
         catch (Exception closedm) {}
      } catch (Exception printrpt) {
         System.out.println("in method " +
                            "'PrintMainScreenPrintJob' of scRequestAudit, exception " +
                            "printrpt is:  " + printrpt.toString());
         new showDialog(this.getContentPane(),
                        "Problem printing the table.\n\n" +
                        "ERROR:\n\n" + printrpt.toString(),true);
      }
   }
}
