package pams.sped;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.AbstractTableModel;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.Translate;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;

public class seInputMedicaid extends JFrame implements MouseListener, PopupMenuListener {
  private DataLink dLink = null;
  /**
   * Holds twelve district defaults in a fixed order. Indices 0-8 feed claim3, claim4, claim4a,
   * claim5, claim6, claim6a, claim7, claim14 and claim15. Indices 9-11 feed service2, service5 and
   * service7. Entries stay null until getDefaultClaimValues finds a row for the district.
   */
  private String[] defaultClaimS = new String[12];
  private String DISTRICT = "";
  /**
   * Passed unchanged to the transmit window when it is opened.
   */
  private boolean useKidmedNumber = false;
  private JTextField provider2Field = new JTextField();
  private JComboBox provider3Combo = new JComboBox();
  private JTextField provider3aField = new JTextField();
  private JTextField provider4Field = new JTextField();
  private JTextField provider5Field = new JTextField();
  private JTextField provider6Field = new JTextField();
  private JTextField provider7Field = new JTextField();
  private JTextField claim1Field = new JTextField();
  private JTextField claim2Field = new JTextField();
  private JComboBox claim3Combo = new JComboBox();
  private JComboBox claim4Combo = new JComboBox();
  private JComboBox claim4aCombo = new JComboBox();
  private JComboBox claim5Combo = new JComboBox();
  private JComboBox claim6Combo = new JComboBox();
  private JComboBox claim6aCombo = new JComboBox();
  private JComboBox claim7Combo = new JComboBox();
  private JComboBox claim8Combo = new JComboBox();
  private JComboBox claim12Combo = new JComboBox();
  private JTextField claim13Field = new JTextField();
  private JComboBox claim14Combo = new JComboBox();
  private JComboBox claim15Combo = new JComboBox();
  private JTextField claim16Text = new JTextField();
  private JTextField claim17Text = new JTextField();
  private JTextField claim18Text = new JTextField();
  private JTextField service1Field = new JTextField();
  private JComboBox service2Combo = new JComboBox();
  private JComboBox service3aCombo = new JComboBox();
  private JComboBox service3bCombo = new JComboBox();
  private JComboBox service3cCombo = new JComboBox();
  private JComboBox service3dCombo = new JComboBox();
  private JComboBox service3Combo = new JComboBox();
  private JTextField service4Field = new JTextField();
  private JComboBox service5Combo = new JComboBox();
  private JTextField service6Field = new JTextField();
  private JComboBox service7Combo = new JComboBox();
  private JComboBox service8Combo = new JComboBox();

  private Master master;

  /**
   * Blanks every service, provider and claim field, then reapplies the district defaults. The
   * order matters: fields with no default end up empty, and defaulted combos end up preselected.
   */
  private void ServiceClear_actionPerformed(ActionEvent e) {

    try {
      service1Field.setText("");
      service2Combo.setSelectedItem("");
      service3Combo.setSelectedItem("");
      service3aCombo.setSelectedItem("");
      service3bCombo.setSelectedItem("");
      service3cCombo.setSelectedItem("");
      service3dCombo.setSelectedItem("");
      service4Field.setText("");
      service5Combo.setSelectedItem("");
      service6Field.setText("");
      service7Combo.setSelectedItem("");
      service8Combo.setSelectedItem("");
      provider2Field.setText("");
      provider3Combo.setSelectedItem("");
      provider3aField.setText("");
      provider4Field.setText("");
      provider5Field.setText("");
      provider6Field.setText("");
      provider7Field.setText("");
      claim1Field.setText("");
      claim2Field.setText("");
      claim3Combo.setSelectedItem("");
      claim4Combo.setSelectedItem("");
      claim4aCombo.setSelectedItem("");
      claim5Combo.setSelectedItem("");
      claim6Combo.setSelectedItem("");
      claim6aCombo.setSelectedItem("");
      claim7Combo.setSelectedItem("");
      claim8Combo.setSelectedItem("");
      claim12Combo.setSelectedItem("");
      claim13Field.setText("");
      claim14Combo.setSelectedItem("");
      claim15Combo.setSelectedItem("");
      claim16Text.setText("");
      claim17Text.setText("");
      claim18Text.setText("");
      claim18Text.setText("");

      System.out.println(defaultClaimS);
      // The array order here must match the index order used in getDefaultClaimValues, or defaults
      // land in the wrong combos.
      claim3Combo.setSelectedItem(defaultClaimS[0]);
      claim4Combo.setSelectedItem(defaultClaimS[1]);
      claim4aCombo.setSelectedItem(defaultClaimS[2]);
      claim5Combo.setSelectedItem(defaultClaimS[3]);
      claim6Combo.setSelectedItem(defaultClaimS[4]);
      claim6aCombo.setSelectedItem(defaultClaimS[5]);
      claim7Combo.setSelectedItem(defaultClaimS[6]);
      claim14Combo.setSelectedItem(defaultClaimS[7]);
      claim15Combo.setSelectedItem(defaultClaimS[8]);
      service2Combo.setSelectedItem(defaultClaimS[9]);
      service5Combo.setSelectedItem(defaultClaimS[10]);
      service7Combo.setSelectedItem(defaultClaimS[11]);
    }catch(Exception cl){
      cl.printStackTrace();
      String message = "Error Clearing Service Screen: "+cl;
      JOptionPane.showMessageDialog(null, message,"Error", JOptionPane.ERROR_MESSAGE);
    }
  }

  // Loads the district's default claim values, each paired with its description from the translation tables
  private void getDefaultClaimValues(){
    try{
      // Single quotes in the district are doubled so the value stays inside one SQL string
      // literal.
      String setquery = "SELECT * FROM medicaiddefaults" +
          " where mddistrict = '"+
          String.valueOf(DISTRICT).replace("'", "''")+"'";
      // The connection is opened only on first use and is reused after that.
      if(dLink == null){
        getConnection();
      }
      ResultSet setRs = dLink.executeQuery(setquery, true);

      // If the district has no row, defaultClaimS keeps whatever it held before. On a first load
      // that means nulls.
      if (setRs.first()) {
        String infoS = "";
        String filename = "Manual.txt";
        Translate transLoad = new Translate(filename);
        int sizeS = 0;
        // This allocation is replaced by the array getArray returns, so the loop bound comes from
        // the returned array's length.
        String[][] testValueS = new String[transLoad.getTableSize(
            "medicaid_facility")][2];
        testValueS = transLoad.getArray("medicaid_facility");
        infoS = makeString(setRs.getString("mdclaimfacility"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          // On a match, the stored value becomes code, space, description: code "Y" with
          // description "Yes" gives "Y Yes". With no match, the raw column value is kept as it is,
          // and an empty column stays empty.
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[0] = infoS;

        // The same yes/no table is reused for the provider signature, benefits and both EPSDT
        // defaults.
        testValueS = new String[transLoad.getTableSize(
            "medicaid_yesno")][2];
        testValueS = transLoad.getArray("medicaid_yesno");
        infoS = makeString(setRs.getString("mdclaimprovsign"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[1] = infoS;
        testValueS = new String[transLoad.getTableSize(
            "medicaid_provider_accept")][2];
        testValueS = transLoad.getArray("medicaid_provider_accept");
        infoS = makeString(setRs.getString("mdclaimprovaccept"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[2] = infoS;
        testValueS = new String[transLoad.getTableSize(
            "medicaid_yesno")][2];
        testValueS = transLoad.getArray("medicaid_yesno");
        infoS = makeString(setRs.getString("mdclaimbenefits"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[3] = infoS;
        testValueS = new String[transLoad.getTableSize(
            "medicaid_release")][2];
        testValueS = transLoad.getArray("medicaid_release");
        infoS = makeString(setRs.getString("mdclaimrelease"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[4] = infoS;
        testValueS = new String[transLoad.getTableSize(
            "medicaid_patient_sign")][2];
        testValueS = transLoad.getArray("medicaid_patient_sign");
        infoS = makeString(setRs.getString("mdclaimpatientsign"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[5] = infoS;
        testValueS = new String[transLoad.getTableSize(
            "medicaid_programcode")][2];
        testValueS = transLoad.getArray("medicaid_programcode");
        infoS = makeString(setRs.getString("mdclaimprogram"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[6] = infoS;
        testValueS = new String[transLoad.getTableSize(
            "medicaid_yesno")][2];
        testValueS = transLoad.getArray("medicaid_yesno");
        infoS = makeString(setRs.getString("mdclaimepsdt"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[7] = infoS;
        testValueS = new String[transLoad.getTableSize(
            "medicaid_prov_cond")][2];
        testValueS = transLoad.getArray("medicaid_prov_cond");
        infoS = makeString(setRs.getString("mdclaimcond"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[8] = infoS;
        // Indices 9-11 are service-line defaults, not claim defaults, but they share the same
        // array.
        testValueS = new String[transLoad.getTableSize(
            "medicaid_serviceproductqualifier")][2];
        testValueS = transLoad.getArray(
            "medicaid_serviceproductqualifier");
        infoS = makeString(setRs.getString("mdservprodqual"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[9] = infoS;
        testValueS = new String[transLoad.getTableSize(
            "medicaid_serviceunit")][2];
        testValueS = transLoad.getArray("medicaid_serviceunit");
        infoS = makeString(setRs.getString("mdservunit"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[10] = infoS;
        testValueS = new String[transLoad.getTableSize(
            "medicaid_yesno")][2];
        testValueS = transLoad.getArray("medicaid_yesno");
        infoS = makeString(setRs.getString("mdservepsdt"));
        sizeS = testValueS.length;
        for(int k = 0; k < sizeS; k++){
          if (infoS.equals(testValueS[k][0])){
            infoS = testValueS[k][0]+" "+testValueS[k][1];
            break;
          }
        }
        defaultClaimS[11] = infoS;
      }
      // The result set is closed only when no exception was thrown before this point.
      setRs.close();
    } catch (Exception se) {
      String message = "Exception: " + se.getMessage();
      JOptionPane.showMessageDialog(null, message,"Error", JOptionPane.ERROR_MESSAGE);
      se.printStackTrace();
      System.out.println("SQL Exception in get Default Claim values");
    }
  }

  private void Quit_actionPerformed(ActionEvent e) {
    dispose();
  }

  private void HelpButton_actionPerformed(ActionEvent e) {
    // The wait cursor is shown while the help box is built and is restored afterwards.
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    new miscHelpBox(this, "Medicaid", "[helpMedicaidInput]",
                    "seInputMedicaidHelperr.txt", true);
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  private void Terms_actionPerformed(ActionEvent e) {
    try {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      new miscDoTerms();
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    catch (NullPointerException ee) {}
    catch (Exception ee) {
      ee.printStackTrace();
      String message = "Terms Error: "+ee;
      JOptionPane.showMessageDialog(null, message,"Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("in 'termsB_actionPerformed', Exception is:  " + ee);
      System.out.println("Unable to run program 'miscDoTerms'");
    }
  }

  private void DefaultSubmit_actionPerformed(ActionEvent e) {
    try {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      // Opens the defaults window for this district. Here the third argument is true; the claim
      // variant below passes false.
      new seInputMedicaidDefaults(this,
                                  "Set Default Submit/Receive Values", true,
                                  DISTRICT);
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    catch (NullPointerException ee) {}
    catch (Exception ee) {
      ee.printStackTrace();
      String message = "Default Setup Error: "+ee;
      JOptionPane.showMessageDialog(null, message,"Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("in 'Defaults_actionPerformed', Exception is:  " + ee);
    }
  }

  private void DefaultClaim_actionPerformed(ActionEvent e) {
    try {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      new seInputMedicaidDefaults(this, "Set Default Claim Values", false,
                                  DISTRICT);
      // Reloads the defaults after the defaults window has been constructed, so the next clear
      // applies the values just edited.
      getDefaultClaimValues();
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    catch (NullPointerException ee) {}
    catch (Exception ee) {
      ee.printStackTrace();
      String message = "Default Setup Error: "+ee;
      JOptionPane.showMessageDialog(null, message,"Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("in 'Defaults_actionPerformed', Exception is:  " + ee);
    }
  }

  private void Transmit_actionPerformed(ActionEvent e) {
    try {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      // A new, unrelated dialog is created as the owner of the transmit window, instead of this
      // frame.
      JDialog selectDialog = new JDialog();
      new seInputMedicaidTransmit5010(selectDialog, "Transmit File", master, useKidmedNumber);
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    catch (NullPointerException ee) {}
    catch (Exception ee) {
      ee.printStackTrace();
      String message = "Transmit Error: "+ee;
      JOptionPane.showMessageDialog(null, message,"Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("in 'Transmit_actionPerformed', Exception is:  " + ee);
    }
  }

  public void showErrorDlg(String msg) {
    JOptionPane.showMessageDialog(null,msg,"Error", JOptionPane.ERROR_MESSAGE);
  }

  /**
   * Table model over a fixed two-dimensional array. Column names and the column count come from
   * the header vector.
   */
  class medicaidTableModel extends AbstractTableModel {
     private Object[][] data=null;
     private Vector headers=null;
     public medicaidTableModel(Object[][] obj, Vector head) {
        data = obj;
        headers = head;
     }
     /**
      * Null data is reported as zero rows instead of throwing.
      */
     public int getRowCount() {
       int rowlength = 0;
       try{
        rowlength = data.length;
       } catch(NullPointerException npe){
         System.out.println("Ran into a null pointer exception in getRowCount()");
       }
       return rowlength;
     }
     public int getColumnCount() {
        // The column count follows the headers, so every data row needs at least that many
        // entries.
        return headers.size();
     }
     public Object getValueAt(int row, int col) {
      return data[row][col];
     }

     public String getColumnName(int col) {
      // A null or empty header is shown as an empty column name.
      String s = (String)headers.get(col);
      if(MiscFunctions.isEmptyOrNull(s)){
        s="";
      }
      return s;
     }

    @Override
    public Class getColumnClass(int c) {
      // The column type is taken from row 0. This requires at least one row and a non-null value
      // in that column.
      return getValueAt(0, c).getClass();
    }


    @Override
    public boolean isCellEditable(int row, int col) {
      //Note that the data/cell address is constant,
      //no matter where the cell appears onscreen.
      if (getColumnName(col).trim().equals("DIAGNOSIS CODE")) {
        return false;
      } else {
        return true;
      }
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
      // Edits are written straight into the shared array, and listeners are notified for that one
      // cell.
      data[row][col] = value;
      fireTableCellUpdated(row, col);
    }
  }
}
