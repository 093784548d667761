/*
 * Shows a dialog listing proof-list error numbers and their descriptions in a two-column table.
 * The constructor keeps the site flags and district, and fillErrors builds the legend strings;
 * only if that succeeds does jbInit lay out the panels and the table. getErrors splits each string
 * at its dash into the table's two cells, and setErrTableColumnSizes then sets the widths. Ok just
 * hides the dialog.
 */
package pams.empsub;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import pams.misc.MiscFunctions;

/**
 * Dialog listing the error codes used on the proof list.
 */
public class EmpSubCentralOfficeAuditErrorLegendDialog
    extends JDialog {
  String districtS = "";
  boolean ismethodsBool = false, ismunisBool = false, isconsortiumBool = false;

  public EmpSubCentralOfficeAuditErrorLegendDialog(Frame frame, String title, boolean modal, boolean inismethodsBool, boolean inismunisBool, boolean inisconsortiumBool, String indistrictS) {
    super(frame, title, modal);
    ismethodsBool = inismethodsBool;
    ismunisBool = inismunisBool;
    isconsortiumBool = inisconsortiumBool;
    districtS = indistrictS;
    try {
      // If the legend array could not be filled, the user has already seen an error dialog, and no
      // components are added.
      if(!fillErrors()) return;
      jbInit();
    }
    catch(Exception ex) {
      System.err.println(ex);
    }
  }
  public EmpSubCentralOfficeAuditErrorLegendDialog() {
    this(null, "", false, false, false, false, "");
  }
  void jbInit() throws Exception {
    setTitle("Error Legend For The Proof List  " + getVersion());
    panel1.setLayout(borderLayout1);
    ErrorLabelL.setText("Error Legend");
    OkB.setText("Ok");
    OkB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        OkB_actionPerformed(e);
      }
    });
    getContentPane().add(panel1);
    panel1.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(ErrorLabelL, null);
    panel1.add(jPanel2, BorderLayout.CENTER);
    panel1.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(OkB, null);
    // Rows come from getErrors and column names from headers, so each row holds an error number
    // and a description.
    Object[][] obj = getErrors();
    ErrorTable = new JTable(obj, headers);
    ErrorTable.setPreferredScrollableViewportSize(new Dimension(325, 200));
    ErrorScrollPane = new JScrollPane(ErrorTable,
                                      JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                      JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    setErrTableColumnSizes();
    jPanel2.add(ErrorScrollPane, null);
  }

  void setErrTableColumnSizes() {
    try {
      TableColumn column = null;
      Component comp = null;
      int numCols = ErrorTable.getModel().getColumnCount();
      ErrorTable.sizeColumnsToFit(0);
      for(int ii = 0; ii < numCols; ii++) {
        column = ErrorTable.getColumnModel().getColumn(ii);
        if(column == null)
          return;
        // Column 0 holds the short error number, so it gets a preferred width of 20 pixels against
        // 200 for the description; both may grow to 300.
        if(ii == 0) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(20);
          column.setWidth(20);
        }
        else if(ii == 1) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(200);
          column.setWidth(200);
        }
        else {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(5);
          column.setWidth(5);
        }
      }
    }
    catch(Exception e) {
      // Any failure here leaves the table's default column widths; the dialog is still built.
      System.out.println("In 'setColumnSizes' Exception e is:'" + e);
      System.out.println("Table's columns will NOT be sized");
    }
  }

  boolean fillErrors() {
    // The eleventh code, for sub fund source, is listed only for methods or munis sites or for a
    // consortium in district "005"; otherwise the array stops at ten.
    if(ismethodsBool || ismunisBool || (isconsortiumBool && districtS.equals("005"))) errors = new String[11];
    else errors = new String[10];
    try {
    errors[0] = "1-Invalid Staff SSN.";
    errors[1] = "2-Staff SSN not in master.";
    errors[2] = "3-Invalid Sub SSN.";
    errors[3] = "4-Sub SSN not in master.";
    errors[4] = "5-Invalid Start Date.";
    errors[5] = "6-Invalid End Date.";
    errors[6] = "7-Missing Reason Code.";
    errors[7] = "8-Days and Hours are Both Zero.";
    errors[8] = "9-Days does not match date range.";
    errors[9] = "10-Duplicate Transaction.";
    // Same test as the array size above; the two must stay in step or this index would be out of
    // bounds.
    if(ismethodsBool || ismunisBool || (isconsortiumBool && districtS.equals("005"))) errors[10] = "11-Invalid/Missing Sub Fund Source.";
    return true;
    }
    catch(Exception e) {
      EmpSubErrorDialog.spitError(e.toString(), this);
      return false;
    }
  }

  Object[][] getErrors() {
    Object[][] err = (Object[][])null;
    try {
      Vector v = new Vector(1,1);
      Vector o = new Vector();
      for(int ii = 0; ii < errors.length; ii++) {
        o = new Vector(1,1);
        // Each entry is split at '-': "8-Days and Hours are Both Zero." becomes the cells "8" and
        // "Days and Hours are Both Zero."; a description with its own dash would lose the text
        // after it.
        StringTokenizer st = new StringTokenizer(errors[ii],"-");
        o.addElement(st.nextToken());
        o.addElement(st.nextToken());
        v.addElement(o);
      }
      // After the loop o is the last row, so its size, 2, gives the column count; the result is 10
      // or 11 rows by 2 columns.
      err = MiscFunctions.vectorOfVectorsToMultiDimensionalObjectArray(v,v.size(),o.size());
    }
    catch(Exception geterrors) {
      System.out.println("in method 'getErrors()' of ...LegendDialog.java, exception geterrors is:  " + geterrors);
      EmpSubErrorDialog.spitError(geterrors.toString(), this);
    }
    // On an exception the user has seen an error dialog and null is returned.
    if(err == null) return (Object[][])null;
    return err;
  }

  void OkB_actionPerformed(ActionEvent e) {
    setVisible(false);
  }

  JPanel panel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JLabel ErrorLabelL = new JLabel();
  JTable ErrorTable = new JTable();
  String[] errors = null;
  JScrollPane ErrorScrollPane = null;
  Object[] headers = {"Error", "Description"};
  JButton OkB = new JButton();
  /**
   * This fixed version string is appended to the window title in jbInit.
   */
  String getVersion() {
    return "v01.05.12.1 XYZ";
  }
}
