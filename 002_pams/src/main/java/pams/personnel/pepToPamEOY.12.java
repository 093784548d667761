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
import javax.swing.border.BevelBorder;

import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PamsColors;
import pams.misc.SysFile;
import pams.misc.miscSetUpObject;
import pams.misc.stButton;
import pams.sched.scUtility;

/**
 * Merge data from PEP into PAMS at EOY.
 */

public class pepToPamEOY {

  private boolean debug = false;
  private boolean opening = true;
  private miscSetUpObject setup_obj = new miscSetUpObject("jpams/pepToPamEOY.txt");
  private Master master;
  private String sessionYr = "", schoolYr = "";
  private String PEPFile = "";
  private boolean hrEqualPEP = false;
  private boolean payrollHasMultipleContracts = false;

  //Data Panel items
  private JPanel resultPanel = new JPanel(new BorderLayout());
  private JPanel infoPanel = new JPanel();
  private JPanel buttonPanel = new JPanel();
  private JScrollPane dataTableSP = new JScrollPane();
  private JLabel yearLBLS = new JLabel("Year: ", SwingConstants.RIGHT);
  private JLabel PEPFileLblS = new JLabel("PEP File: ", SwingConstants.RIGHT);

  //Other items
  private JFrame jframe = new JFrame(getVersion());
  private FileWriter fw;
  private BufferedWriter bw;

  //Site data
  private Vector siteV = new Vector(1, 1);

/*****************************************************************************************************************
 ****************************************************************************************************************
   Setup Class - get the user input.
 ***************************************************************************************************************
 ****************************************************************************************************************/
  private class SetupDialog extends JDialog {
    //Setup Panel items
    private PAMSComboBox yearCBX;
    private JTextField PEPFileTxt;
    private JCheckBox hrEqualPEPcbx = new JCheckBox("Make HR demographics equal to Payroll");
    private JCheckBox payrollHasMultipleContractscbx = new JCheckBox("Payroll has multiple contracts");
    private stButton beginBTN = new stButton("Begin");
    private stButton quitBTN = new stButton("Quit");

    private SysFile sysData = null;
    private String myYearS = "";
    private GetCurrYear getCurrYear = new GetCurrYear();

  	public SetupDialog(){
	
      setTitle(getVersion());
      yearCBX = new PAMSComboBox(getYears());
      sessionYr = getCurrYear.getDate();
      yearCBX.setSelectedItem(sessionYr);

      //get the setup info
      String setUp_string = setup_obj.getSetUpData("jpams/pepToPamEOY.txt");
      HashMap setUp_hmp = new HashMap();
      // Setup text is "^key*value" records: "^year*2324^PEPFile*C:\x.txt" gives year=2324 and
      // PEPFile=C:\x.txt. Empty records are skipped by the tokenizer.
      StringTokenizer tk1 = new StringTokenizer(setUp_string, "^");
      while (tk1.hasMoreTokens()) {
        String values = tk1.nextToken().toString();
        StringTokenizer tk2 = new StringTokenizer(values, "*");
        if (tk2.hasMoreTokens()) {
          String key = tk2.nextToken().toString().trim();
          String data;
          // A record with a key but no value, such as "^PEPFile*", maps the key to an empty string
          // rather than leaving it out of the map.
          if (tk2.hasMoreTokens()) {
            data = tk2.nextToken().toString().trim();
          }
          else {
            data = "";
          }
          setUp_hmp.put(key, data);
        }
      }

      //set up the year
      String tmp = "";
      // A saved year overrides the year taken from the current date, so the combo box reopens on
      // the last year used.
      if (setUp_hmp.containsKey("year")) {
        tmp = setUp_hmp.get("year").toString();
        yearCBX.setSelectedItem(tmp);
        sessionYr = tmp;
      }

      //PEP file
      PEPFileTxt = new JTextField("");
      // The text field is rebuilt with the saved path, and PEPFile is set too, because
      // setupChooser reads PEPFile and not the field when the field is not empty.
      if (setUp_hmp.containsKey("PEPFile")) {
        tmp = setUp_hmp.get("PEPFile").toString();
        PEPFileTxt = new JTextField(tmp);
        PEPFile = tmp;
      } else
        PEPFile = "";

      //payrollHasMultipleContracts
      if (setUp_hmp.containsKey("payrollMultiple")) {
        tmp = setUp_hmp.get("payrollMultiple").toString();
        // Only an exact "Y" selects the box. Any other saved value leaves it unchecked.
        if (tmp.equals("Y"))
          payrollHasMultipleContractscbx.setSelected(true);
        else
          payrollHasMultipleContractscbx.setSelected(false);
      } else
        payrollHasMultipleContractscbx.setSelected(false);

      //set dimensions and colors
      yearLBLS.setBackground(PamsColors.panelbg);
      yearCBX.setPreferredSize(new Dimension(65, 27));
      yearCBX.setBackground(PamsColors.butter);
      
      PEPFileLblS.setBackground(PamsColors.panelbg);
      PEPFileTxt.setPreferredSize(new Dimension(190, 27));
      PEPFileTxt.setBackground(PamsColors.butter);
      
      hrEqualPEPcbx.setBackground(PamsColors.panelbg);
      payrollHasMultipleContractscbx.setBackground(PamsColors.panelbg);

      JPanel northPNL = new JPanel(new BorderLayout());
      JPanel north1PNL = new JPanel();
      JPanel north2PNL = new JPanel();

      JPanel southPNL = new JPanel();

      JPanel rightPNL = new JPanel(new BorderLayout());
      JPanel leftPNL = new JPanel();

      JTextArea redboxTXT = new JTextArea(scUtility.readFile("[helppepToPamEOY]"));
      JScrollPane redboxSP = new JScrollPane(redboxTXT);
      redboxSP.getViewport().setPreferredSize(new Dimension(375, 100));

      northPNL.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.blue, Color.green));
      northPNL.setBackground(PamsColors.panelbg);
      north1PNL.setBackground(PamsColors.panelbg);
      north2PNL.setBackground(PamsColors.panelbg);
      southPNL.setBackground(PamsColors.butter);
      rightPNL.setBackground(PamsColors.panelbg);
      leftPNL.setBackground(PamsColors.panelbg);
      redboxTXT.setBackground(Color.red);
      redboxSP.setBackground(Color.red);

      // Pressing anywhere in the field opens the chooser, so a path is normally picked rather than
      // typed.
      PEPFileTxt.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent ae) {
          setupChooser();
        }
      });

      //construct the layout
      north1PNL.add(yearLBLS);
      north1PNL.add(yearCBX);
      north1PNL.add(PEPFileLblS);
      north1PNL.add(PEPFileTxt);
      north2PNL.add(hrEqualPEPcbx);
      north2PNL.add(payrollHasMultipleContractscbx);
      northPNL.add(north1PNL, BorderLayout.NORTH);
      northPNL.add(north2PNL, BorderLayout.SOUTH);
      southPNL.add(beginBTN);
      southPNL.add(quitBTN);
      rightPNL.add(northPNL, BorderLayout.CENTER);
      rightPNL.add(southPNL, BorderLayout.SOUTH);
      leftPNL.add(redboxSP);

      beginBTN.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {

          //set fields from the dialog
          sessionYr = yearCBX.getSelectedItem().toString().trim();
          // schoolYr is derived from the year picked here, not from the one set when the dialog
          // was built.
          schoolYr = pePersonnelFunctions.formatYear(sessionYr);
          PEPFile = PEPFileTxt.getText();
          hrEqualPEP = hrEqualPEPcbx.isSelected();
          payrollHasMultipleContracts = payrollHasMultipleContractscbx.isSelected();
        
          //save the setup info
          String payrollMultiple = "";
          if (payrollHasMultipleContractscbx.isSelected())
            payrollMultiple = "Y";
          else
            payrollMultiple = "N";
          // The saved string uses the same "^key*value" layout that the constructor parses. The
          // HR-equals-payroll choice is not saved, so it always starts unchecked.
          setup_obj.saveSetUpData("jpams/pepToPamEOY.txt",
                                  "^year*" + sessionYr + "^PEPFile*" + PEPFile +
                                  "^payrollMultiple*" + payrollMultiple);

          //clear the screen
          if(resultPanel != null) {
            resultPanel.remove(infoPanel);
            resultPanel.remove(dataTableSP);
            resultPanel.remove(buttonPanel);
            infoPanel.removeAll();
            buttonPanel.removeAll();
          }

          // Sites and statements are loaded only on the first Begin. After that opening is false
          // and later runs reuse them. If setupStatements fails, the frame is disposed but the
          // rest of this handler still runs.
          if(opening) {
            getSiteV();
            if(!setupStatements()) {
              closeAction();
              jframe.dispose();
            }
          }

          setVisible(false);
          opening = false;
          
          //get the file open
          try {
            // The log is opened in append mode, so each run adds to that year's file instead of
            // overwriting it. If it cannot be opened, the handler returns before the table panel
            // is built.
            fw = new FileWriter("C:/PEP/pepToPamEOY " + sessionYr, true);
            bw = new BufferedWriter(fw);
            writeRec("Audit started " + getTodaysDate() + ".");
          } catch (IOException ioe) {
            System.out.println("Unable to open changes file. Error:" + ioe);
            JOptionPane.showMessageDialog(jframe, "Unable to open changes file.  Error: " + ioe, "ERROR", JOptionPane.ERROR_MESSAGE);
            return;
          }

          setTablePanel();

          if(debug) System.out.println("setupOkB actionPerformed");
        }
      });

      quitBTN.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent anEvent) {
          setVisible(false);
          // Quit closes the program only before the first Begin. After a run it just hides the
          // dialog and leaves the main frame open.
          if(opening) {
            closeAction();
            jframe.dispose();
          }
        }
      });
  
      //get the help
      PEPFileTxt.addMouseListener(new MouseAdapter() {
        public void mouseEntered(MouseEvent e) {
          redboxTXT.setText(scUtility.readFile("[helppepToPamEOY_PEPFile]"));
          redboxTXT.setCaretPosition(0);
        }
        public void mouseExited(MouseEvent e) {
          redboxTXT.setText(scUtility.readFile("[helppepToPamEOY]"));
          redboxTXT.setCaretPosition(0);
        }
      });

      hrEqualPEPcbx.addMouseListener(new MouseAdapter() {
        public void mouseEntered(MouseEvent e) {
          redboxTXT.setText(scUtility.readFile("[helppepToPamEOY_hrEqualPEPcbx]"));
          redboxTXT.setCaretPosition(0);
        }
        public void mouseExited(MouseEvent e) {
          redboxTXT.setText(scUtility.readFile("[helppepToPamEOY]"));
          redboxTXT.setCaretPosition(0);
        }
      });

      payrollHasMultipleContractscbx.addMouseListener(new MouseAdapter() {
        public void mouseEntered(MouseEvent e) {
          redboxTXT.setText(scUtility.readFile("[helppepToPamEOY_payrollHasMultipleContractscbx]"));
          redboxTXT.setCaretPosition(0);
        }
        public void mouseExited(MouseEvent e) {
          redboxTXT.setText(scUtility.readFile("[helppepToPamEOY]"));
          redboxTXT.setCaretPosition(0);
        }
      });
  
      //add to frame and adjust
      getContentPane().setLayout(new BorderLayout());
      // The help box is on the west side and the inputs are on the east. pack() then replaces the
      // 700x185 size with the preferred sizes.
      getContentPane().add(rightPNL, BorderLayout.EAST);
      getContentPane().add(leftPNL, BorderLayout.WEST);
      setSize(700, 185);
      doLayout();
      pack();

      //center the screen
      Dimension s1 = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension f = this.getSize();
      // This centres the dialog on the screen using the size that pack() produced.
      this.setLocation((s1.width-f.width)/2,(s1.height-f.height)/2);
      //show frame
      this.setVisible(true);
	  }

    
    //get the school years
    private Vector getYears() {
      Vector yearV = new Vector(1,1);
      sysData = new SysFile(master);
      // These calls also reset sessionYr and schoolYr to the system school year. The constructor
      // then overwrites sessionYr with the current date or the saved value.
      sessionYr = sysData.getSchoolYear();
      schoolYr = pePersonnelFunctions.formatYear(sessionYr);
      Integer YearInt = new Integer(schoolYr);
      String initialYear = pePersonnelFunctions.formatYear(sessionYr);
      Integer integer = YearInt;
      int getRange = Integer.parseInt(initialYear);
      // For a base year of 2024, the range is 2019 to 2026, which gives "1819", "1920", and so on
      // up to "2526". That is 8 entries after the blank.
      int earlyYear = getRange - 5;
      int lateYear = getRange + 2;
      int nextYear = getRange + 1;
      new Integer(nextYear);
      new Integer(nextYear + 1);
      Object Space = " ";
      yearV.add(Space);
      Integer LastYearInt = new Integer(earlyYear - 1);
      String firstYear = LastYearInt.toString();
      for(int i = earlyYear; i < lateYear + 1; i++) {
        YearInt = new Integer(i);
        String secondYear = YearInt.toString();
        // Each entry is the last two digits of the year before joined to the last two digits of
        // this year. Both need at least two digits.
        yearV.add(firstYear.substring(firstYear.length() - 2, firstYear.length()) +
                  secondYear.substring(secondYear.length() - 2,  secondYear.length()));
        firstYear = secondYear;
      }
      return yearV;
    }

    //PEPFile chooser
    private void setupChooser() {
      final JFileChooser chooser = new JFileChooser();
      chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
      chooser.setDialogTitle("Choose the PEP file...");
      String PEPFileSetUp = PEPFileTxt.getText();
      // With no path entered, browsing starts in the default payroll folder.
      if (PEPFileSetUp.equals("")) {
        chooser.setCurrentDirectory(new File("C:/PayrollPEP"));
      } else {
        // The path is split at its last backslash. The selected-file part keeps the leading
        // backslash. A path with no backslash gives index -1, and substring then throws.
        chooser.setSelectedFile(new File(PEPFile.substring(PEPFile.lastIndexOf("\\"))));
        chooser.setCurrentDirectory(new File(PEPFile.substring(0, PEPFile.lastIndexOf("\\"))));
      }
      int result = chooser.showOpenDialog(this);
      if (result == JFileChooser.APPROVE_OPTION)
        PEPFileTxt.setText(chooser.getSelectedFile().getPath());
    }

    //get the sites
    private void getSiteV() {
      // Gets one row per district and school pair, made of the two trimmed codes run together, for
      // example "01" + "005" gives "01005". Rows come sorted by district, then school.
      String SQL = "select distinct on (spdistrict, spschool) " +
                   "       btrim(spdistrict) || btrim(spschool) as site from sponsor where (spdistrict not like ' %' or spdistrict is not null) " +
                   "  and (spschool not like ' %' or spschool is not null) order by spdistrict, spschool";
      try {
        Connection conn = PAMSFrame.getConnection();
        ResultSet rs = conn.createStatement().executeQuery(SQL);
        rs.beforeFirst();
        while(rs.next()) siteV.addElement(rs.getString("site"));
      }
      catch(Exception ex) {
        System.out.println("SQL in getting Site Vector: "+SQL);
        ex.printStackTrace();
        JOptionPane.showMessageDialog(null, "Exception: "+ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
      }
    }
  }
}
