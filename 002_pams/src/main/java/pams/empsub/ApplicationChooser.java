/*
 * Shows a dialog with a combo box of applicant-type codes, read from the database's code reader
 * under "emp_applicant_type", plus Ok and Cancel buttons. The constructor that takes an EmpsubDB
 * builds the layout in jbInit, which fills the combo through getData, then sizes and shows the
 * dialog. Both buttons only hide the dialog, so a caller reads the choice from ApplicantTypeC
 * afterwards.
 */
package pams.empsub;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pams.EmpsubDB.EmpsubDB;
import pams.misc.MiscFunctions;

public class ApplicationChooser extends JDialog {
  public ApplicationChooser(Frame frame, String title, boolean modal, EmpsubDB db) {
    super(frame, title, modal);
    dataBase = db;
    // With no database there are no codes to load, so the two constructors that pass null leave an
    // empty dialog that is never shown.
    if(db == null) return;
    try {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
    setTitle("Application Chooser");
    // This fixed size replaces the one pack chose; for a modal dialog the setVisible call below
    // returns only after a button hides it.
    setSize(400,300);
    setVisible(true);
  }

  public ApplicationChooser(Frame frame, String title, boolean modal) {
    this(frame, title, modal, null);
  }
  public ApplicationChooser(EmpsubDB db) {
    this(null, "", true, db);
  }
  public ApplicationChooser() {
    this(null, "", true);
  }
  void jbInit() throws Exception {
    ApplicantTypeC = new JComboBox(getData());

    panel1.setLayout(borderLayout1);
    jLabel1.setText("Please select the appropriate application form");

    CancelB.setText("Cancel");
    CancelB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        CancelB_actionPerformed(e);
      }
    });
    OkB.setText("Ok");
    OkB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        OkB_actionPerformed(e);
      }
    });
    getContentPane().add(panel1);
    panel1.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(ApplicantTypeC, null);
    panel1.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(OkB, null);
    jPanel3.add(CancelB, null);
    panel1.add(jPanel2, BorderLayout.NORTH);
    jPanel2.add(jLabel1, null);
  }
  private Vector getData() {
    TreeMap tm = dataBase.master.getCodeReader().getCodes("emp_applicant_type");
    Vector vec = new Vector(1,1);
    vec = MiscFunctions.codeReaderParser(tm);
    // An empty parse result is turned into null, so the combo sees one value for "no codes".
    if((vec == null) || vec.isEmpty()) return null;
    return vec;
  }

  void CancelB_actionPerformed(ActionEvent e) {
    setVisible(false);
  }

  void OkB_actionPerformed(ActionEvent e) {
    setVisible(false);
  }

  private EmpsubDB dataBase = null;
  JComboBox ApplicantTypeC = null;
  JLabel jLabel1 = new JLabel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel panel1 = new JPanel();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JButton CancelB = new JButton();
  JButton OkB = new JButton();
}
