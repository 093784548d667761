package pams.finance;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.PAMSLabel;
import pams.ui.UIButton;

public class fiFinance extends JFrame implements TableColumnModelListener, ListSelectionListener,
        MouseListener, TableModelListener, KeyListener, Printable {

  boolean clearflag = false;
  String cmd = "Posting Transaction";
  Container tempCon;
  String dateToS = getLDate();
  String dateFromS = getLDate();
  String postdate = getLDate();
  String dateFROM;
  String dateTO;
  JComboBox distFromC;
  JComboBox distToC;
  JComboBox scFromC;
  JComboBox scToC;
  Vector districtVectorV;
  Vector siteVectorV;
  JDialog setupDial;
  String schoolNumberS = "";
  String schoolDistrictS = "";
  String fiscalStart = "";
  Color yellowColor = new Color(250, 251, 206);
  Color panelbg = new Color(102, 153, 153);
  String DistrictNo;
  String SchoolNo;
  String DistTO = "00";
  String DistFROM = "00";
  String scTO = "";
  String scFROM = "";
  String DistrictTo;
  String DistrictFrom;
  String SchoolTo;
  String SchoolFrom;
  boolean hasKP = false;

  /**
   * Builds and shows the modal setup dialog for bank reconciliation: cleared-record choice, fiscal
   * start, date, school and district ranges. It restores the last saved choices from
   * FundsManagement.doc. On OK it saves them and calls BankRecon. Any exception while building is
   * only printed, so no dialog appears.
   */
  void showBankDialog() throws IOException {
    int lenght;
    String dateNow = getLDate();
    if (dateFROM == null) dateFROM = dateNow;
    if (dateTO == null) dateTO = dateNow;
    if (postdate == null) postdate = dateNow;
    // Reset on each opening so the flag matches the "No" radio button, which starts selected.
    clearflag = false;

    try{
      setupDial = new JDialog(this, (cmd + " Setup"), true);
      setupDial.setBackground(panelbg);
      Container tempCon = setupDial.getContentPane();
      tempCon.setBackground(panelbg);
      tempCon.setLayout(new BorderLayout());
      setupDial.setBackground(panelbg);
      JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT)); // Date Range
      JPanel cPanel = new JPanel(new FlowLayout(FlowLayout.LEFT)); // Site Range
      JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.LEFT)); // District Range
      JPanel scPanel = new JPanel(new FlowLayout(FlowLayout.LEFT)); // cleared transactions
      JPanel nwPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel fPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      bPanel.setBackground(panelbg);
      cPanel.setBackground(panelbg);
      dPanel.setBackground(panelbg);
      fPanel.setBackground(panelbg);
      nwPanel.setBackground(panelbg);
      scPanel.setForeground(yellowColor);

      // Load the district and site lists
      District();
      Site();
      String s;
      scFromC = new JComboBox();
      scToC = new JComboBox();
      distFromC = new JComboBox();
      distToC = new JComboBox();
      JTextField startDate = new JTextField();
      JTextField dateFromC = new JTextField();
      JTextField dateToC = new JTextField();

      JCheckBox dep = new JCheckBox("CLEAR ALL DEPOSITS AT ONE TIME  ");
      dep.setForeground(yellowColor);
      dep.setBackground(panelbg);
      nwPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
      dep.setPreferredSize(new Dimension(300, 15));
      nwPanel.add(dep);
      dateFromC.setText(dateFromS);
      dateToC.setText(dateToS);
      startDate.setText(fiscalStart);
      
      // Radio Buttons
      JRadioButton yesButton = new JRadioButton("Yes");
      JRadioButton noButton = new JRadioButton("No", true);
      ButtonGroup group3 = new ButtonGroup();
      group3.add(yesButton); group3.add(noButton);
      noButton.setBackground(panelbg); noButton.setForeground(yellowColor);
      noButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {  clearflag = false;}
         });
         yesButton.setBackground(panelbg);   yesButton.setForeground(yellowColor);
         yesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { clearflag = true;}
         });


      // add district numbers to Comboboxes
      if (schoolNumberS.equals("")) {s = " "; distFromC.addItem(s);}
      // Size 0 gives -1, so the loop never runs, and size 1 gives index 0. Either way every
      // element is visited.
      if (districtVectorV.size() == 1) lenght = 0;
        else lenght = districtVectorV.size()-1;
      for (int i = 0; i <= lenght; i++) {
        String d =  districtVectorV.elementAt(i).toString();
        // Splitting on "[" and "]": "[12]" gives one token and becomes "12". "A[B]" gives two
        // tokens and keeps only "A". Three or more tokens leave the entry as it is.
        StringTokenizer str = new StringTokenizer(d, "[");
        int len = str.countTokens();
        if (len == 1 || len ==2) {
          d = str.nextToken();
          StringTokenizer str2 = new StringTokenizer(d, "]");
          if (len ==  1) d = str2.nextToken();
        }
        distToC.addItem(d);
        distFromC.addItem(d);
      }
      // "999" exists only in the To list and is its default, so the district range starts
      // open-ended at the top.
      distToC.addItem("999");
      distToC.setSelectedItem("999");

      //add school Numbers to ComboBoxes
      scFromC.addItem(" ");
      for (int j = 0; j < siteVectorV.size(); j ++) {
        String p = StringUtil.scrub((String)siteVectorV.elementAt(j));
        scToC.addItem(p);
        scFromC.addItem(p);
      }
      // The check uses the raw vector entries, before scrubbing. "700" becomes the default upper
      // school bound.
      if (!siteVectorV.contains("700")) {
        scFromC.addItem("700");
        scToC.addItem("700");
      }
      scToC.setSelectedItem("700");

      // Any school other than 700 gets its own district and school added and preselected. With
      // hasKP the lists are emptied first, so those are the only choices.
      if (!schoolNumberS.equals("700")) {
         if (hasKP) {    // clear all info off combo boxes
            distToC.removeAllItems(); 
            distFromC.removeAllItems();  
            scFromC.removeAllItems();    
            scToC.removeAllItems();
         }   
         distToC.addItem(schoolDistrictS);     distToC.setSelectedItem (schoolDistrictS);
         distFromC.addItem(schoolDistrictS);   distFromC.setSelectedItem(schoolDistrictS);
         scToC.addItem(schoolNumberS);         scToC.setSelectedItem(schoolNumberS);
         scFromC.addItem(schoolNumberS);       scFromC.setSelectedItem (schoolNumberS);
      }
      

      // The lines are read in the same order the OK handler writes them: district to, district
      // from, school to, school from, date from, date to, Y/N, fiscal start. Change both together.
      try { // get saved settings to reset comboBoxes
        BufferedReader in = new BufferedReader (new FileReader("FundsManagement.doc"));
        // For a non-editable JComboBox, a saved value not in the list leaves the selection
        // unchanged. Reading the selection back keeps the field equal to what is shown.
        DistTO = in.readLine(); distToC.setSelectedItem(DistTO);  DistTO = StringUtil.scrub((String)distToC.getSelectedItem());
        DistFROM = in.readLine(); distFromC.setSelectedItem(DistFROM);DistFROM = StringUtil.scrub((String)distFromC.getSelectedItem());
        scTO = in.readLine();   scToC.setSelectedItem(scTO); scTO = StringUtil.scrub((String)scToC.getSelectedItem());
        scFROM = in.readLine(); scFromC.setSelectedItem(scFROM);
        scFROM = StringUtil.scrub((String)scFromC.getSelectedItem());

        // At end of file readLine returns null, and the equals call throws. The catch below then
        // keeps defaults for this line and every line after it.
        String test = in.readLine();
        // The text "null" is what the save writes for a null date, so the current date is kept.
        if (test.equals("null")) dateFromC.setText(dateFROM);
        else {dateFROM = test; dateFromC.setText(dateFROM);}
        test = in.readLine();
        if (test.equals("null")) dateToC.setText(dateTO);
        else    {dateTO = test;dateToC.setText(dateTO);}

        test = in.readLine();  if (test.equals("Y"))  dep.setSelected(true);
        // The fiscal start line is written without a trailing newline, and readLine still returns
        // it.
        test = in.readLine(); if (!test.equals(""))  startDate.setText(test);
        in.close();
      }catch(Exception ie) {System.out.println("File did convert date right");}

      dateFromC.setBackground(yellowColor); dateToC.setBackground(yellowColor);
      dateFromC.addMouseListener(new java.awt.event.MouseAdapter() {
         public void mousePressed(MouseEvent e) {
            showDate(dateFromC,  2);
         }
      });
      dateToC.addMouseListener(new java.awt.event.MouseAdapter() {
         public void mousePressed(MouseEvent e) {
            showDate(dateToC, 1);
         }
      });
      startDate.addMouseListener(new java.awt.event.MouseAdapter() {
         public void mousePressed(MouseEvent e) {
            showDate(startDate, 3);
         }
      });

      // These are added after the restore above, so they track only later user changes. A change
      // fires for the old item and then the new one, so the field ends on the new selection.
      scFromC.addItemListener(new ItemListener() {
         public void itemStateChanged (ItemEvent e) {    scFROM = e.getItem().toString();   }
      });
      scToC.addItemListener(new ItemListener() {
         public void itemStateChanged (ItemEvent e) {    scTO = e.getItem().toString();   }
      });

      distFromC.addItemListener(new ItemListener() {
         public void itemStateChanged (ItemEvent e) {    DistFROM = e.getItem().toString();   }
      });
      distToC.addItemListener(new ItemListener() {
         public void itemStateChanged (ItemEvent e) {    DistTO = e.getItem().toString();   }
      });

      scFromC.setBackground(yellowColor); scToC.setBackground(yellowColor);
      distFromC.setBackground(yellowColor); distToC.setBackground(yellowColor);

      PAMSLabel toscLabel = new PAMSLabel("  TO:", "To this School Range", true, false);
      PAMSLabel todistLabel = new PAMSLabel("  TO:", "To this District Range", true, false);
      PAMSLabel scLabel = new PAMSLabel("SCHOOL RANGE:  ", "School Range for Listing", true, false);
      PAMSLabel distLabel = new PAMSLabel("DISTRICT RANGE: ", "District Range for Listing", true, false);
      PAMSLabel todtLabel = new PAMSLabel("  TO:", "To this Date Range", true, false);
      PAMSLabel dateLabel = new PAMSLabel("DATE RANGE:     ", "Date Range for Listing", true, false);
      PAMSLabel startLabel = new PAMSLabel("FISCAL YEAR DATE: ", "The first day of the fiscal year",
            true, false);
      startDate.setPreferredSize(new Dimension(100, 27));
      startDate.setBackground(yellowColor);

      dateLabel.setPreferredSize(new Dimension (100, 27)); dateFromC.setBounds(150, 10, 150, 27);
      todtLabel.setPreferredSize(new Dimension (60, 27)); dateToC.setBounds(150, 10, 150, 27);
      bPanel.add(dateLabel); bPanel.add(dateFromC); bPanel.add(todtLabel); bPanel.add(dateToC);

      PAMSLabel clear = new PAMSLabel ("SHOW CLEARED RECORDS ", "Shows records previous marked as cleared", true, false);
      scPanel.setBackground(panelbg);
      clear.setPreferredSize(new Dimension (170, 15));
      yesButton.setPreferredSize(new Dimension(60, 15));
      noButton.setPreferredSize(new Dimension(60, 15));
      scPanel.add(clear); scPanel.add(yesButton); scPanel.add(noButton);

      PAMSLabel reconSum= new PAMSLabel ("CONSOLIDATE TRANSACTIONS", "Show transactions by check, rather than each transaction", true, false);
      reconSum.setPreferredSize(new Dimension (170, 15));

      scFromC.setBounds(150, 10, 150, 15);  scToC.setBounds(150, 10, 150, 15);
      scLabel.setPreferredSize(new Dimension (100, 15));
      toscLabel.setPreferredSize(new Dimension (60, 15));
      cPanel.add(scLabel); cPanel.add(scFromC); cPanel.add(toscLabel); cPanel.add(scToC);

      distLabel.setPreferredSize(new Dimension (100, 15));
      distFromC.setBounds(150, 10, 150, 15);     distToC.setBounds(150, 10, 150, 15);
      todistLabel.setPreferredSize(new Dimension (60, 15));
      dPanel.add(distLabel);              dPanel.add(distFromC);
      dPanel.add(todistLabel); dPanel.add(distToC);
      fPanel.add(startLabel); fPanel.add(startDate);

      // Six rows, filled in order: cleared records, fiscal start, dates, schools, districts,
      // deposits.
      JPanel midPanel = new JPanel();midPanel.setLayout(new GridLayout(6,1));
      midPanel.add(scPanel); midPanel.add(fPanel); midPanel.add(bPanel);
      midPanel.setBackground(panelbg);
      JPanel southPanel = new JPanel (new FlowLayout (FlowLayout.CENTER));
      southPanel.setBackground(panelbg);

      midPanel.add(cPanel);  midPanel.add(dPanel); midPanel.add(nwPanel);

      tempCon.add(midPanel, BorderLayout.CENTER);
      
     JLabel blankLabel = new JLabel("     ");
     blankLabel.setBackground(panelbg); blankLabel.setForeground(panelbg);

      UIButton okButton = new UIButton("    OK     ", "Save settings and close");
      UIButton cancelButton = new UIButton("  CANCEL  ", " Close without saving");
      okButton.setBackground(panelbg); cancelButton.setBackground(panelbg);
      southPanel.add (okButton);
      southPanel.add(blankLabel);
      southPanel.add (cancelButton);
      tempCon.add(southPanel, BorderLayout.SOUTH);
      tempCon.setBackground(panelbg);

   setupDial.setBounds(300, 190, 370, 250);

   okButton.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
         boolean all = false; String savD = "N"; 
         
         // District Info
         DistTO = StringUtil.scrub((String)distToC.getSelectedItem());
         DistFROM = StringUtil.scrub((String)distFromC.getSelectedItem());
         DistrictTo = DistTO;
         DistrictFrom = DistFROM;
         DistrictNo = DistFROM;

         // School Info
         scFROM = StringUtil.scrub((String)scFromC.getSelectedItem());
         scTO = StringUtil.scrub((String)scToC.getSelectedItem());
         SchoolTo = scTO;
         SchoolFrom = scFROM;
         SchoolNo = scFROM;

         fiscalStart = startDate.getText().trim(); 
         // Checking the deposits box sets the all flag and is saved as "Y". Any other state is
         // saved as "N".
         if (dep.isSelected()) { all = true; savD = "Y";}
         try { 
            DataOutputStream out = new DataOutputStream(new FileOutputStream("FundsManagement.doc"));
            out.writeBytes(DistTO + "\n" + DistFROM + "\n");
            out.writeBytes(scTO + "\n" + scFROM + "\n");
            // The dates come from dateFROM and dateTO, not from the text boxes' text. fiscalStart
            // is written last with no newline.
            out.writeBytes(dateFROM + "\n" + dateTO + "\n" + savD+ "\n" +fiscalStart);
            out.close();    
         }catch (Exception ie) {
            System.out.println("File did not save");
         }
         // The reconciliation runs before the dialog closes, while the modal dialog is still
         // showing.
         BankRecon(clearflag, fiscalStart, all);
         setupDial.dispose();
      }
   });

   cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
         setupDial.dispose();
      }
   });
      // The dialog is modal, so this blocks until OK or CANCEL disposes it.
      setupDial.show();
    } catch (Exception setupEx) {
      System.out.println("in 'showBankDialog', exception setupEx is:  " + setupEx);
      System.out.println("Unable to show the setup dialog screen");
    }
  }

}
