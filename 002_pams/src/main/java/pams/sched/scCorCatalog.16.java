package pams.sched;
import PamsCoreLib.sched.scCourseUtility;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scCorCatalog extends javax.swing.JFrame {
  scCourseUtility cutil;
  String lognameS = "";
  Color ltGreen = new Color(204, 255, 204);
  JTable courseTable = new JTable();
  private String Permit = "NA";
  private Master master = null;

  private JTextField RecNumT = new javax.swing.JTextField();

  /*
   * Dialog for choosing a part number for the selected course and saving that
   * choice back to the catalog table.
   */
  public class sccorCatPartScreen extends javax.swing.JDialog {
    public sccorCatPartScreen(String oldvalueS){
      init(oldvalueS);
    }
    public void init(final String oldvalueS){
      try {
        final JPanel wmainPanel = new JPanel(new BorderLayout());
        final JPanel wnorthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        final JPanel wcenterPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        final JPanel wsouthPanel = new JPanel(new BorderLayout());
        wmainPanel.setBackground(ltGreen);
        wnorthPanel.setBackground(ltGreen);
        wcenterPanel.setBackground(ltGreen);
        wsouthPanel.setBackground(ltGreen);
        wmainPanel.add(wnorthPanel  , BorderLayout.NORTH);
        wmainPanel.add(wcenterPanel  , BorderLayout.CENTER);
        wmainPanel.add(wsouthPanel, BorderLayout.SOUTH);
        getContentPane().add(wmainPanel);

        // The combo box gets an empty list when the lookup fails, returns null or has no rows, so
        // the dialog still opens.
        Vector availPartNumsV = new Vector(1,1);
        try {
          PamsData pPD = cutil.getCoursesCopartValues( null);
          if (pPD == null) {
            pPD = new PamsData();
          }
          if (pPD.getRowCount() > 0) {
            availPartNumsV = pPD.get_ROWS();
            if (availPartNumsV == null) {
              availPartNumsV = new Vector(1,1);
            }
          }
        }catch (Exception e) {
          e.printStackTrace();
        }

        final JComboBox iBox = new javax.swing.JComboBox(availPartNumsV);
        iBox.setEditable(false);
        iBox.setPreferredSize(new Dimension(150, 28));
        try{
          // Index 0 stays selected when nothing matches, so the test below always passes and the
          // first entry shows by default.
          int selI = 0;
          for (int s = 0; s < availPartNumsV.size(); s++){
            String valS = (String)availPartNumsV.elementAt(s).toString();
            if (valS == null){
              valS = "";
            }
            valS = valS.trim();

            // An empty old value selects the first blank entry; any other old value is matched on
            // its first character only, and blank entries are skipped.
            if (oldvalueS.equals("")){
              if (valS.equals("")){
                selI = s;
                break;
              }
            }else {
              try{
                if (valS.equals("")){
                  continue;
                }
                valS = valS.substring(0,1);
                valS = valS.trim();

                if (valS.equals(oldvalueS.substring(0,1).trim())){
                  selI = s;
                  break;
                }
              }catch (Exception e){
                e.printStackTrace();
              }
            }
          }//s for

          if (selI > -1){
            iBox.setSelectedIndex( selI);
          }
        }catch (Exception setbox){
          setbox.printStackTrace();
        }

        final UIButton wsaveB = new UIButton("Save");
        final UIButton wcancelB = new UIButton("Cancel");
        wcancelB.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
            try {
              setVisible(false);
              dispose();
            }catch (Exception closew){
              closew.printStackTrace();
            }
          }
         });
        wsaveB.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
            try {
              String newpartS = iBox.getSelectedItem().toString();
              if (newpartS == null) {
                newpartS = "";
              }
              newpartS = newpartS.trim();
              try {
                if (newpartS.equals("")){
                }else {
                  // Only the first character of the chosen entry is stored as the part number,
                  // matching the one-character comparison used to preselect it.
                  newpartS = newpartS.substring(0,1);
                }
                newpartS = newpartS.trim();
              }catch (Exception e2) {
                e2.printStackTrace();
              }

              try {
                int mselrowI = courseTable.getSelectedRow();
                int partcolI = getCrsColNumByHeadName("PART");
                if (partcolI > -1){
                  // A selected row of -1, meaning no selection, makes this call throw; the outer
                  // handler then reports the failure.
                  courseTable.getModel().setValueAt (newpartS , mselrowI, partcolI);
                  courseTable.repaint();
                  courseTable.revalidate();
                  // Row 0 gets the new value in the table but is not saved; only rows above 0
                  // reach saveItem.
                  if (mselrowI > 0){
                    try {
                      // The value is written against the record number in RecNumT, not against the
                      // selected table row, so RecNumT must hold the record of the selected
                      // course.
                      cutil.saveItem(newpartS,"copart", RecNumT.getText(), master.getConnection(), lognameS, "scCorCatalog", Permit,true, true);
                    } catch (Exception ex) {
                      ex.printStackTrace();
                      showDialog sd = new showDialog(null,"Problem saving the part number.\n\n"+"ERROR:\n\n"+ex.toString(), true);
                      sd = null;
                    }
                  }
                }else {
                  showDialog sd = new showDialog(null,"Problem finding the part number column", true);
                  sd = null;
                }
              }catch (Exception exc){
                exc.printStackTrace();
                showDialog sd = new showDialog(null,"Problem saving your change.\n\n"+"ERROR:\n\n"+exc.toString(), true);
                sd = null;
              }
            }catch (Exception ex){
              ex.printStackTrace();
              showDialog sd = new showDialog(null,"Problem saving your change.\n\n"+"ERROR:\n\n"+ex.toString(), true);
              sd = null;
            }
            // The dialog closes after Save even when saving failed; any error has already been
            // shown to the user.
            try {
              setVisible(false);
              dispose();
            }catch (Exception closew){
              closew.printStackTrace();
            }
          }
        });

        final JLabel winfoL = new JLabel("<html><body>Select or enter the<br>part number for<br>the course</body></html>");
        JPanel wbuttonP = new JPanel(new FlowLayout(FlowLayout.CENTER));
        wbuttonP.setBackground(ltGreen);
        wbuttonP.add(wsaveB);
        wbuttonP.add(wcancelB);
        wnorthPanel.add(winfoL);
        wcenterPanel.add(iBox);
        wsouthPanel.add(wbuttonP);

        setSize(new Dimension(175, 165));
        // align the dialog's right edge with the catalog frame's right edge
        int xposI = ((scCorCatalog.this.getX()+scCorCatalog.this.getWidth()) - getWidth());
        setLocation( xposI , 165 );
        // Modal before setVisible so that setVisible blocks until Save or Cancel disposes the
        // dialog, and the constructor returns only after that.
        setModal (true);
        setVisible(true);
      }catch (Exception initerr){
        initerr.printStackTrace();
      }
    }
  }

  public String getVersion(){
    String versinfoS = "v12.06.14.1 MLM";
    return versinfoS;
  }
}
