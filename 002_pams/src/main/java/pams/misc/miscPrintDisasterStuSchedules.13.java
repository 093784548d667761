package pams.misc;
import javax.swing.JDialog;

public class miscPrintDisasterStuSchedules extends javax.swing.JDialog {
    private JDialog currentDialog = new JDialog();
    private JDialog indiPrintOptions = new JDialog();
    private JDialog rangePrintOptions = new JDialog();     
    
    void closeall(){
      // Each dialog gets its own try so one failure does not stop the others from closing.
      try {
        currentDialog.setVisible(false);
        currentDialog = null;
      } catch (Exception closecdial){}
      try {
        indiPrintOptions.setVisible(false);
        indiPrintOptions = null;
      } catch (Exception closeiopts){}
      
    }

    public void showopendialogs(){
      try {
        // closeall sets dialogs to null, so check for null before bringing one to front.
        if ((currentDialog != null) && (currentDialog.isVisible())){
          currentDialog.toFront();
        }
      } catch (Exception showcdial){}
      try {
        if ((indiPrintOptions != null) && (indiPrintOptions.isVisible())){
          indiPrintOptions.toFront();
        }
      } catch (Exception showiopts){}
      try {
        if ((rangePrintOptions != null) && (rangePrintOptions.isVisible())){
          rangePrintOptions.toFront();
        }
      } catch (Exception showrngopts){}
     
    }
    
    String fixname(String innameS, int maxlenI, boolean fixnameBool){
      String newvalS = "";
      try {
        if (innameS == null) innameS = "";
        innameS = innameS.trim();
        if (innameS.equals("")){
          return "";
        }
        // A maxlenI of zero or less means no length limit.
        if ((maxlenI > 0) && (innameS.length() > maxlenI)){
          innameS = innameS.substring(0, maxlenI); 
        }
        // Cutting to maxlenI can leave a trailing space, e.g. "Ann Lee" with 4 gives "Ann ", so
        // trim again before looking for a space.
        if (innameS == null) innameS = "";
        innameS = innameS.trim();
        if (fixnameBool){
          //keep the first word plus the first letter of the next one
          if (innameS.indexOf(" ", 0) > -1){
            try {
              // Trimming first means a space is never the last character, so index+2 stays in
              // range: "Mary Ann" gives "Mary A", while "Mary  Ann" gives "Mary " and is trimmed
              // to "Mary".
              newvalS = innameS.substring(0, (innameS.indexOf(" ", 0) + 2));
            } catch (Exception trunspaces) {} 
          }else{
            newvalS = innameS;
          }
        }else{
          newvalS = innameS;
        }
      } catch (Exception fixnameerr) {
        System.out.println("in method 'fixname', of miscPrintDisasterStuSchedules, exception fixnameerr is:  " + fixnameerr.toString());     
      }
      if (newvalS == null) newvalS = "";
      newvalS = newvalS.trim();
      return newvalS;
    }
}
