package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PamsColors;
import pams.misc.SysFile;
import pams.misc.miscSetUpObject;
import pams.misc.stButton;
import pams.sched.scUtility;

public class pepToPamSalaryOnly {
  private boolean debug=false;
  private boolean opening=true;

  private miscSetUpObject setup_obj = new miscSetUpObject("jpams/pepToPamSalaryOnly.txt");

  private Master master;
  private String sessionYr="";
  private String schoolYr="";
  private String PEPFile = "";
  private boolean payrollHasMultipleContracts = false;

  private JPanel resultPanel = new JPanel(new BorderLayout());
  private JPanel infoPanel = new JPanel();
  private JPanel buttonPanel = new JPanel();
  private JScrollPane dataTableSP =  new JScrollPane();


  private JLabel yearLBLS = new JLabel("Year: ", SwingConstants.RIGHT);
  private JLabel PEPFileLblS = new JLabel("PEP File: ", SwingConstants.RIGHT);

 private JFrame jframe= new JFrame(getVersion());
 private FileWriter fw;
 private BufferedWriter bw;

private Vector siteV = new Vector(1,1);

  private class SetupDialog extends JDialog {

     private  PAMSComboBox yearCBX;
     private  JTextField PEPFileTxt;
    private JCheckBox payrollHasMultipleContractscbx = new JCheckBox("Payroll has multiple contracts");
     private  stButton beginBTN = new stButton("Begin");
     private  stButton quitBTN = new stButton("Quit");
     private SysFile sysData = null;
     private String myYearS = "";
      private GetCurrYear getCurrYear = new GetCurrYear();

     public SetupDialog() {
       setTitle(pepToPamSalaryOnly.this.getVersion());

           yearCBX = new PAMSComboBox(getYears());
           sessionYr = getCurrYear.getDate();
        yearCBX.setSelectedItem(sessionYr);

        String setUp_string = setup_obj.getSetUpData("jpams/pepToPamSalaryOnly.txt");
            HashMap setUp_hmp = new HashMap();
            // The saved setup is a list of "^"-separated entries, each "key*value". A key with no
            // value maps to "". A repeated key keeps the last value read.
            StringTokenizer tk1 = new StringTokenizer(setUp_string, "^");
            while(tk1.hasMoreTokens()) {
                    String values = tk1.nextToken().toString();
                    StringTokenizer tk2 = new StringTokenizer(values, "*");
                    if(tk2.hasMoreTokens()) {
                            String key = tk2.nextToken().toString().trim();     // year or PEPFile or multiple contracts
                            String data = null;
                            if(tk2.hasMoreTokens()) {
                                    data = tk2.nextToken().toString().trim();
                            } else {
                                    data = "";
                            }
                        setUp_hmp.put(key, data);
                    }
            }
            //process the results
            String tmp = "";
            // Without a saved year, sessionYr keeps the current date from GetCurrYear and the
            // combo box keeps that selection.
            if(setUp_hmp.containsKey("year")) {
                    tmp = setUp_hmp.get("year").toString();
                    yearCBX.setSelectedItem(tmp);
                    sessionYr = tmp;
            } else {
                    PEPFile = "";
                }

           // A default empty field is created first, then replaced when a saved path exists, so
           // PEPFileTxt is never null when the listeners are attached below.
           PEPFileTxt = new JTextField("");
          if(setUp_hmp.containsKey("PEPFile")) {
                    tmp = setUp_hmp.get("PEPFile").toString();
                    PEPFileTxt = new JTextField(tmp);
                    PEPFile = tmp;
            } else {
                   PEPFile = "";
              }
          // Only an exact "Y" checks the box. Any other saved value, or no entry at all, leaves it
          // unchecked.
          if (setUp_hmp.containsKey("payrollMultiple")) {
            tmp = setUp_hmp.get("payrollMultiple").toString();
            if (tmp.equals("Y"))
              payrollHasMultipleContractscbx.setSelected(true);
            else
              payrollHasMultipleContractscbx.setSelected(false);
          }
          else
            payrollHasMultipleContractscbx.setSelected(false);

           yearLBLS.setBackground(pams.misc.PamsColors.panelbg);
           yearCBX.setPreferredSize(new Dimension(65,27));
           yearCBX.setBackground(pams.misc.PamsColors.butter);
           PEPFileLblS.setBackground(pams.misc.PamsColors.panelbg);
           PEPFileTxt.setPreferredSize(new Dimension(190,27));
           PEPFileTxt.setBackground(pams.misc.PamsColors.butter);
          payrollHasMultipleContractscbx.setBackground(pams.misc.PamsColors.panelbg);

           JPanel northPNL = new JPanel(new BorderLayout());
           JPanel north1PNL = new JPanel();
          JPanel north2PNL = new JPanel();
           JPanel southPNL = new JPanel();
           JPanel rightPNL = new JPanel(new BorderLayout());
           JPanel leftPNL = new JPanel();
           JTextArea redboxTXT = new JTextArea(scUtility.readFile("[helppepToPamSalaryOnly]"));
           JScrollPane redboxSP = new JScrollPane(redboxTXT);
           redboxSP.getViewport().setPreferredSize(new Dimension(375,100));

           northPNL.setBorder(BorderFactory.createBevelBorder (1, Color.blue,Color.green));
           northPNL.setBackground(PamsColors.panelbg);
           north1PNL.setBackground(PamsColors.panelbg);
          north2PNL.setBackground(PamsColors.panelbg);
           southPNL.setBackground(PamsColors.butter);
           rightPNL.setBackground(PamsColors.panelbg);

           leftPNL.setBackground(PamsColors.panelbg);

           redboxTXT.setBackground(Color.red);

           redboxSP.setBackground(Color.red);

           // Clicking the path field opens the file chooser rather than relying only on typing.
           PEPFileTxt.addMouseListener(new MouseAdapter() {
                 public void mousePressed(MouseEvent ae) {
                       setupChooser();                      }
           });
           north1PNL.add(yearLBLS);
           north1PNL.add(yearCBX);
          north1PNL.add(PEPFileLblS);
           north1PNL.add(PEPFileTxt);
            north2PNL.add(payrollHasMultipleContractscbx);
           northPNL.add(north1PNL,BorderLayout.NORTH);
           northPNL.add(north2PNL,BorderLayout.SOUTH);

           southPNL.add(beginBTN);
           southPNL.add(quitBTN);

           rightPNL.add(northPNL, BorderLayout.CENTER);
           rightPNL.add(southPNL, BorderLayout.SOUTH);

           leftPNL.add(redboxSP);


           beginBTN.addActionListener(new ActionListener()  {
             public void actionPerformed (ActionEvent e) {

                   // The year is trimmed because the list's first entry is a single space.
                   sessionYr = yearCBX.getSelectedItem().toString().trim();
                   schoolYr = pePersonnelFunctions.formatYear(sessionYr);
                   PEPFile = PEPFileTxt.getText();
             payrollHasMultipleContracts = payrollHasMultipleContractscbx.isSelected();
              String payrollMultiple = "";
              if (payrollHasMultipleContractscbx.isSelected())
                payrollMultiple = "Y";
              else
                payrollMultiple = "N";

              // This is written in the same "^key*value" form that the constructor parses. Keys
              // must match "year", "PEPFile" and "payrollMultiple" exactly, or the saved values
              // are not restored next time.
              setup_obj.saveSetUpData("jpams/pepToPamSalaryOnly.txt", "^year*"+sessionYr+"^PEPFile*"+ PEPFile +"^payrollMultiple*" + payrollMultiple);

              // Begin can be pressed again after the first run. The previous info, table and
              // button panels are detached and emptied here so setTablePanel rebuilds them instead
              // of stacking new components on old ones.
              if (resultPanel != null) {
                  resultPanel.remove(infoPanel);
                  resultPanel.remove(dataTableSP);
                  resultPanel.remove(buttonPanel);
                  infoPanel.removeAll();
                  buttonPanel.removeAll();
              }

              // The site list and statements are loaded only on the first Begin. Later Begins
              // reuse them, so siteV does not collect duplicate sites. If setupStatements fails,
              // the whole frame is closed.
              if (opening) {
                getSiteV();
                if (!setupStatements()) {
                  closeAction();
                  jframe.dispose();
                }
              }
                  setVisible(false);
                  opening = false;

            try {
              // The log is opened in append mode with one file per selected year, so repeated runs
              // for the same year add to the same file. The "Audit started" line marks where each
              // run begins.
              fw = new FileWriter("C:/PEP/pepToPamSalaryOnly "+sessionYr,true);
                bw = new BufferedWriter(fw);
              writeRec("Audit started "+getTodaysDate() + ".");
            } catch (IOException ioe) {
              System.out.println("Unable to open changes file. Error:"+ioe);
              JOptionPane.showMessageDialog(jframe,"Unable to open changes file.  Error: "+ioe,"ERROR",JOptionPane.ERROR_MESSAGE);
              // Returning here skips setTablePanel, so no table is built when the log cannot be
              // opened. The dialog is already hidden at this point.
              return;

            }
            setTablePanel();
                   if (debug)
                         System.out.println("setupOkB actionPerformed");}
             });
          // Quit closes the whole frame only while still on the first opening. After a run has
          // started, it just hides the dialog and leaves the results window open.
          quitBTN.addActionListener(new ActionListener() {
                   public void actionPerformed (ActionEvent anEvent) {
                         setVisible(false);
                         if (opening) {
                              closeAction();
                              jframe.dispose();
                        }
                   }
             });

                 PEPFileTxt.addMouseListener(new MouseAdapter()
               {
                 public void mouseEntered(MouseEvent e){
                                // The help pane switches to field-specific text while the mouse is
                                // over the field. Caret 0 scrolls it back to the top so the start
                                // of the text shows.
                                redboxTXT.setText(scUtility.readFile("[helppepToPamSalaryOnly_PEPFile]"));
                       redboxTXT.setCaretPosition(0);
                 } // mouseEntered()
                 public void mouseExited(MouseEvent e){
                       // Leaving the field restores the general help text.
                       redboxTXT.setText(scUtility.readFile("[helppepToPamSalaryOnly]"));
                       redboxTXT.setCaretPosition(0);
                 } // mouseExited()
           });
           payrollHasMultipleContractscbx.addMouseListener(new MouseAdapter()
               {
                 public void mouseEntered(MouseEvent e){
                             redboxTXT.setText(scUtility.readFile("[helppepToPamSalaryOnly_payrollHasMultipleContractscbx]"));
                       redboxTXT.setCaretPosition(0);
                 } // mouseEntered()
                 public void mouseExited(MouseEvent e){
                       redboxTXT.setText(scUtility.readFile("[helppepToPamSalaryOnly]"));
                       redboxTXT.setCaretPosition(0);
                 } // mouseExited()
           });

                getContentPane().setLayout(new BorderLayout());
                getContentPane().add(rightPNL, BorderLayout.EAST);
                getContentPane().add(leftPNL, BorderLayout.WEST);
                setSize(700, 185);
                doLayout();
            pack();
                Dimension s1 = Toolkit.getDefaultToolkit().getScreenSize();
                Dimension f = getSize();
                // Centers the dialog on the screen using its packed size.
                setLocation((s1.width - f.width)/2, (s1.height - f.height)/2);
                setVisible(true);

     } // Constructor

     // builds the year list: a blank entry, then school years from five back to two ahead (e.g. "2324")
     private Vector getYears() {
          Vector yearV = new Vector(1,1);
          sysData = new SysFile(master);
          sessionYr = sysData.getSchoolYear();
          schoolYr = pePersonnelFunctions.formatYear(sessionYr);
          // schoolYr must parse as a whole number, or the Integer constructor throws and the
          // dialog cannot be built.
          Integer YearInt = new Integer(schoolYr);
          String initialYear = pePersonnelFunctions.formatYear(sessionYr);

          Integer integer = YearInt;

          int getRange = Integer.parseInt(initialYear);
          int earlyYear = getRange-5;
          int lateYear = getRange+2;

          int nextYear = getRange+1;

           Integer nextYearInt = new Integer(nextYear);
           int nextYearPlus1 = nextYear+1;
           Integer nextYearInt2 = new Integer(nextYearPlus1);

          Object Space = " ";
          yearV.add(Space);

          // firstYear starts one year before the range so the first entry pairs earlyYear-1 with
          // earlyYear. For example, if getRange is 2024, the loop runs 2019 to 2026 and the list
          // holds "1819" through "2526", eight entries after the blank.
          Integer LastYearInt = new Integer(earlyYear-1);
          String firstYear = LastYearInt.toString();

          for(int i=earlyYear; i<lateYear+1; i++) {
              YearInt = new Integer(i);
              String secondYear = YearInt.toString();
                 // Only the last two digits of each year are kept, so the entry is always four
                 // characters when both years have at least two digits.
                 yearV.add(firstYear.substring(firstYear.length() -2,
                        firstYear.length())+secondYear.substring(secondYear.length()
                        -2,secondYear.length()));
              firstYear = secondYear;
          }
        return yearV;
     } // getYears

     private void setupChooser() {

                JFileChooser chooser = new JFileChooser();
                chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

                String PEPFileSetUp = PEPFileTxt.getText();
                // The path is split at its last backslash. For "C:\PEP\pay.txt" the directory
                // becomes "C:\PEP" and the selected-file part is "\pay.txt". A path without a
                // backslash, or an empty field, falls back to C:/PayrollPEP.
                int sepIdx = PEPFileSetUp.lastIndexOf("\\");
            if(PEPFileSetUp.equals("") || sepIdx < 0) {

                chooser.setCurrentDirectory(new File("C:/PayrollPEP"));
            } else {
                chooser.setSelectedFile(new File(PEPFileSetUp.substring(sepIdx)));
                        chooser.setCurrentDirectory(new File(PEPFileSetUp.substring(0,sepIdx)));
            }
                chooser.setDialogTitle("Choose the PEP file...");

                int result = chooser.showOpenDialog(this);
                // The field changes only when the user approves a file. Cancelling keeps the
                // previous path.
                if (result == JFileChooser.APPROVE_OPTION) {
                        PEPFileTxt.setText(chooser.getSelectedFile().getPath());
                }


     } // setupChooser

     private void getSiteV() {
      // "distinct on" is PostgreSQL syntax and gives one row per district/school pair. The site
      // value is the trimmed district followed directly by the trimmed school, with no separator.
      String SQL = "select distinct on (spdistrict, spschool)"+
          "        btrim(spdistrict) || btrim(spschool) as site"+
          " from sponsor"+
          " where (spdistrict not like ' %' or spdistrict is not null)"+
          "   and (spschool not like ' %' or spschool is not null)"+
          " order by spdistrict, spschool";
      try {
        Connection conn = PAMSFrame.getConnection();
        Statement stmtObj = conn.createStatement();
        ResultSet rs = stmtObj.executeQuery(SQL);
        // The cursor is reset before reading, and every row is appended to siteV in district,
        // school order.
        rs.beforeFirst();
        while (rs.next()) {
          siteV.addElement(rs.getString("site"));
        }
      } catch (Exception ex) {
            System.out.println("SQL in getting Site Vector: " +SQL);
        ex.printStackTrace();
        JOptionPane.showMessageDialog(null, "Exception: "+ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      }

    } // getSiteV


  } // dialog


}
