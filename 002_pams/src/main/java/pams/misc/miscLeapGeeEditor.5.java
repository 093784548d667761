package pams.misc;
import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import pams.grades.grStatusBar;
import pams.grades.grTitlePanel;
import pams.ui.UIButton;

public class miscLeapGeeEditor extends JFrame
      implements MouseListener,TableModelListener {
   private static final Color DK_GREEN = new Color(102, 153, 153);
   private static final Color YELLOW = new Color(250, 251, 206);
   private static final Color BLACK = new Color(0, 0, 0);
   private static final Color GRAY = new Color(204, 204, 204);
   private miscViewlet vButton;
   private Cursor dCURSOR,wCURSOR;
   private grTitlePanel titlePanel;
   private JPanel tablePanel;
   private JPanel southPanel;
   private grStatusBar statusBar;
   private VOV2MDObjectArray objArray;
   private UIButton saveB,setupB,findB,printSelectB,printAllB,
                    closeB,helpB,termsB;
   private JDialog setupFrame;
   private JComboBox gradeFromC,gradeToC,genderC,testTypeC,ethnicC,setupYearC;
   private JTextField mySchoolsTextField;
   private JCheckBox showSSAN,highScore;
   private Vector rows;
   private JTable listTable;
   private ReportModel tableModel;
   private Vector headers;
   private ComboMenuBar hideB;
   private JMenu columnsMenu;
   private boolean[] columnsVisible;
   private boolean singleStudentOnly;

   private void setButtonPanel() {
      // ***************************************************************************
      // Create the button panel -- North (buttons) , South( Status Bar )
      // ***************************************************************************
      if ( southPanel == null ) {
         southPanel = new JPanel(new BorderLayout());
      }
      else {
         // On rebuild the south panel is cleared and refilled rather than replaced, so the content
         // pane keeps the same panel instance.
         southPanel.removeAll();
      }
      southPanel.setPreferredSize(new Dimension(0,60));
      southPanel.setBackground(YELLOW);
      statusBar = new grStatusBar();
      // -------------------------------------------------------------------------
      // create contents of south panel
      // add status bar to south panel
      // -------------------------------------------------------------------------
      JPanel buttonPanel = new JPanel(new GridLayout(1,10,5,10));
      buttonPanel.setSize(new Dimension(0,35));
      buttonPanel.setBackground(YELLOW);
      // -------------------------------------------------------------------------
      // add buttons to panel
      // -------------------------------------------------------------------------
      southPanel.setBorder(new BevelBorder(BevelBorder.LOWERED)); // lowered
      southPanel.add(statusBar,BorderLayout.SOUTH);
      southPanel.add(buttonPanel,BorderLayout.NORTH);
      saveB = new UIButton("Save New");
      saveB.addMouseListener(this);
      saveB.setBorder(new BevelBorder(BevelBorder.RAISED));
      setupB = new UIButton("Setup");
      setupB.addMouseListener(this);
      setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
      findB = new UIButton("Find Student");
      findB.addMouseListener(this);
      findB.setBorder(new BevelBorder(BevelBorder.RAISED));
      printSelectB = new UIButton("Print Selected");
      printSelectB.addMouseListener(this);
      printSelectB.setBorder(new BevelBorder(BevelBorder.RAISED));
      printAllB = new UIButton("Print All");
      printAllB.addMouseListener(this);
      printAllB.setBorder(new BevelBorder(BevelBorder.RAISED));
      closeB = new UIButton("Close");
      closeB.addMouseListener(this);
      closeB.setBorder(new BevelBorder(BevelBorder.RAISED));
      helpB = new UIButton("Help");
      helpB.addMouseListener(this);
      helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
      termsB = new UIButton("Terms");
      termsB.addMouseListener(this);
      termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
      vButton.addMouseListener(this);
      // ***************************************************************************
      // action listeners for button panel
      // ***************************************************************************
      saveB.addActionListener(new ActionListener() {
         // Copies row 0 of the model, which serves as the entry row, into a new vector. That
         // vector is inserted at index 1 only if row 0 carries a record number. The whole table is
         // then rebuilt from rows.
         public void actionPerformed(ActionEvent e) {
            // build vector object
            Vector saveData = new Vector(1,1);
            for ( int ii=0; ii < headers.size(); ++ii ) {
               saveData.addElement(tableModel.getDataValue(0,ii));
            }
            // add vector object to table's vector array
            String rec = (String)tableModel.getRecnumValue(0);
            if ( !rec.equals("") ) {
               // Inserting at 1 keeps the entry row at position 0 above the saved rows.
               rows.insertElementAt(saveData,1);
            }
            // remake the bidimensional object array
            Object[][] obj = VOV2MDObjectArray.fixVector(rows,rows.size(),headers.size());
            // recreate the table
            tableModel.addRow(obj);
         }
      });
      // ***************************************************************************
      // action listeners for button panel
      // ***************************************************************************
      setupB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) { setupFrame.setVisible(true); }
      });
      findB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) { getStudentData(); }
      });
      printSelectB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // display the status bar
            statusBar.setText("Please Wait, Loading Print Reporting Components...");
            int totalRows = listTable.getRowCount();
            statusBar.setMinimum(0);
            statusBar.setMaximum(totalRows);
            statusBar.setVisible(true);
            // get selected rows
            int[] rowPrint = listTable.getSelectedRows();
            // no selection (ergo) set selection for all rows
            boolean row=false;
            // With nothing selected, every row is selected so the whole table prints. If the table
            // has no rows, totalRows-1 is -1 and setRowSelectionInterval fails.
            if ( rowPrint.length==0 ) {
               listTable.setRowSelectionInterval(0,totalRows-1);
               rowPrint = listTable.getSelectedRows();
            }
            // prerequisite header info
            statusBar.setText("Please Wait, Formatting Report Heading Components...");
            // In single-student mode the setup filters do not apply, so the heading shows only
            // "All Test Scores" and the filter lines are left blank.
            String subHeader = (singleStudentOnly) ? "All Test Scores"
            : testTypeC.getSelectedItem().toString()+" Test Scores";
            String left1=(singleStudentOnly) ? ""
            : "Year: "+setupYearC.getSelectedItem().toString();
            String left2=(singleStudentOnly) ? ""
            : "School: "+mySchoolsTextField.getText();
            String left3=(singleStudentOnly) ? ""
            : "Grades: "+gradeFromC.getSelectedItem().toString()+" - "+
               gradeToC.getSelectedItem().toString();
            String right1 = "";
            String right2=(singleStudentOnly) ? ""
            : "Ethnic: "+ethnicC.getSelectedItem().toString();
            String right3=(singleStudentOnly) ? ""
            : "Gender: "+genderC.getSelectedItem().toString();
            statusBar.setText("Please Wait, Loading Print Reporting Components...");
            // print the whole damn thing
            boolean tmpDelete = columnsVisible[0];
            if ( !highScore.isSelected() ) {
               columnsVisible[0] = false;
               tableModel.updateColumnsVisible(columnsVisible);
               ((AbstractTableModel)listTable.getModel()).fireTableStructureChanged();
               setColumnWidth();
            }
            miscPrintJTable printme = new miscPrintJTable(listTable,rowPrint,row,
               "Test Scores Editor","miscLeapGeeEditor","Test Scores Editor",
               subHeader,left1,left2,left3,right1,right2,right3,false,false);
            if ( !highScore.isSelected() ) {
               columnsVisible[0] = tmpDelete;
               tableModel.updateColumnsVisible(columnsVisible);
               ((AbstractTableModel)listTable.getModel()).fireTableStructureChanged();
               setColumnWidth();
            }
            statusBar.setText(null);
            statusBar.setVisible(false);
         }// end printSelectB
      });
      printAllB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // display the status bar
            statusBar.setText("Please Wait, Loading Print Reporting Components...");
            int totalRows = listTable.getRowCount();
            // select and get all rows
            listTable.setRowSelectionInterval(0,totalRows-1);
            int[] rowPrint = listTable.getSelectedRows();
            // prerequisite header info
            statusBar.setText("Please Wait, Formatting Report Heading Components...");
            String subHeader = (singleStudentOnly) ? "All Test Scores"
            : testTypeC.getSelectedItem().toString()+" Test Scores";
            String left1=(singleStudentOnly) ? ""
            : "Year: "+setupYearC.getSelectedItem().toString();
            String left2=(singleStudentOnly) ? ""
            : "School: "+mySchoolsTextField.getText();
            String left3=(singleStudentOnly) ? ""
            : "Grades: "+gradeFromC.getSelectedItem().toString()+" - "+
               gradeToC.getSelectedItem().toString();
            String right1 = "";
            String right2=(singleStudentOnly) ? ""
            : "Ethnic: "+ethnicC.getSelectedItem().toString();
            String right3=(singleStudentOnly) ? ""
            : "Gender: "+genderC.getSelectedItem().toString();
            statusBar.setText("Please Wait, Loading Print Reporting Components...");
            // print the whole damn thing
            boolean tmpDelete = columnsVisible[0];
            if ( !highScore.isSelected() ) {
               columnsVisible[0] = false;
               tableModel.updateColumnsVisible(columnsVisible);
               ((AbstractTableModel)listTable.getModel()).fireTableStructureChanged();
               setColumnWidth();
            }
            miscPrintJTable printme = new miscPrintJTable(listTable,rowPrint,false,
               "Test Scores Editor","miscLeapGeeEditor","Test Scores Editor",
               subHeader,left1,left2,left3,right1,right2,right3,false,false);
            if ( !highScore.isSelected() ) {
               columnsVisible[0] = tmpDelete;
               tableModel.updateColumnsVisible(columnsVisible);
               ((AbstractTableModel)listTable.getModel()).fireTableStructureChanged();
               setColumnWidth();
            }
            statusBar.setText(null);
            statusBar.setVisible(false);
         }// end printAllB
      });
      closeB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // Setup options are saved only in the multi-student mode, where the setup dialog is
            // enabled.
            if ( !singleStudentOnly ) {
               // Save the setup data
               saveSetupOptions();
            }
            // cleanup runs before dispose while the frame's components still exist.
            cleanup();
            dispose();
         }// end closeB
      });
      helpB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // The wait cursor is shown while the help box is built and the default cursor is
            // restored after the constructor returns.
            setCursor(wCURSOR);
            new miscHelpBox(miscLeapGeeEditor.this,
               "Test Scores Editor","[helpmiscLeapGeeEditor]",
               "miscLeapGeeEditor.txt",true);
            setCursor(dCURSOR);
         }
      });
      termsB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            setCursor(wCURSOR);
            miscDoTerms dTerms = new miscDoTerms();
            setCursor(dCURSOR);
         }
      });
      // ***************************************************************************
      // Menu Bar for Button Panel
      // ***************************************************************************
      columnsMenu = createMenus(listTable);
      hideB = new ComboMenuBar(columnsMenu,new Color(119,181,238));
      hideB.setBackground(new Color(119,181,238));
      hideB.setForeground(BLACK);
      hideB.setMargin(new Insets(0,0,0,0));
      hideB.setPreferredSize(new Dimension(55,27));
      hideB.setBorder(new ButtonSoftBorder());
      // ***************************************************************************
      // Add buttons
      // ***************************************************************************
      buttonPanel.add(saveB,null);
      buttonPanel.add(setupB,null);
      buttonPanel.add(findB,null);
      buttonPanel.add(hideB,null);
      buttonPanel.add(printSelectB,null);
      buttonPanel.add(printAllB,null);
      buttonPanel.add(closeB,null);
      buttonPanel.add(helpB,null);
      buttonPanel.add(termsB,null);
      buttonPanel.add(vButton,null);
      // ***************************************************************************
      // Enable/Disable buttons
      // ***************************************************************************
      if ( singleStudentOnly ) {
         setupB.setEnabled(false);
         setupB.setColor(PamsColor.BLACK);
         setupB.setForeground(PamsColor.BUTTON_GRAY);
      }
      // Save and Find are enabled only in the multi-student view when highScore is not checked. In
      // every other case both are disabled and drawn greyed out.
      if ( !singleStudentOnly && !highScore.isSelected() ) {
         saveB.setEnabled(true);
         saveB.setColor(new Color(119,181,238));
         saveB.setForeground(PamsColor.BLACK);
         findB.setEnabled(true);
         findB.setColor(new Color(119,181,238));
         findB.setForeground(PamsColor.BLACK);
      }
      else {
         saveB.setEnabled(false);
         saveB.setColor(PamsColor.BLACK);
         saveB.setForeground(PamsColor.GRAY);
         findB.setEnabled(false);
         findB.setColor(PamsColor.BLACK);
         findB.setForeground(PamsColor.GRAY);
      }
   }

   /**
    * Splits the headers into pages of 20 checkboxes. Columns 0-19 go in the top menu, and later
    * pages go into nested "Continued" submenus A to D. Columns from 100 on get no menu item.
    */
   private JMenu createMenus(JTable myTable) {
      JMenu columnsMenu = new JMenu("Hide Columns");
      columnsMenu.setHorizontalAlignment(SwingConstants.RIGHT);
      columnsMenu.add("Hide Columns");
      int colCount = headers.size();
      JMenu subMenuA = new JMenu("Continued >");
      subMenuA.add("Continued");
      JMenu subMenuB = new JMenu("Continued More >>");
      subMenuB.add("Continued More");
      JMenu subMenuC = new JMenu("Continued More >>");
      subMenuC.add("Continued More");
      JMenu subMenuD = new JMenu("Continued More >>");
      subMenuD.add("Continued More");
      int headerNumber=0;
      Vector tmpHeaders=new Vector(1,1);
      for ( int colIndex=0; colIndex < colCount; colIndex++ ) {
         if ( colIndex < 20 ) {
            columnsMenu.add(createCheckboxMenuItem(headers.get(colIndex).toString(),
                              colIndex,myTable,columnsMenu,headers,headerNumber));
         }
         else if ( colIndex < 40 ) {
            // This branch runs on the first column of each page (20, 40, ...). It starts a fresh
            // header list for that page and bumps headerNumber, so the page's items compute their
            // table column as c + headerNumber*20.
            if ( (colIndex % 20) == 0 ) {
               tmpHeaders = new Vector(1,1);
               headerNumber += 1;
               int max = colIndex+20;
               // Clamps the last page to the actual column count. For example, with 45 columns the
               // page starting at 40 holds 5 headers.
               if ( max > colCount ) { max = colCount; }
               for ( int h=colIndex; h < max; h++ ) { tmpHeaders.add(headers.get(h)); }
            }
            subMenuA.add(createCheckboxMenuItem(headers.get(colIndex).toString(),
                           colIndex,myTable,subMenuA,tmpHeaders,headerNumber));
         }
         else if ( colIndex < 60 ) {
            if ( (colIndex % 20) == 0 ) {
               tmpHeaders = new Vector(1,1);
               headerNumber += 1;
               int max = colIndex+20;
               if ( max > colCount ) { max = colCount; }
               for ( int h=colIndex; h < max; h++ ) { tmpHeaders.add(headers.get(h)); }
            }
            subMenuB.add(createCheckboxMenuItem(headers.get(colIndex).toString(),
                           colIndex,myTable,subMenuB,tmpHeaders,headerNumber));
            // Nests this submenu under the previous one when the last column falls on this page.
            // The checks after the loop can add the same submenu again, and Swing moves a
            // component rather than duplicating it, so the result is a single entry.
            if ( (colIndex+1) == colCount ) { subMenuA.add(subMenuB); }
         }
         else if ( colIndex < 80 ) {
            if ( (colIndex % 20) == 0 ) {
               tmpHeaders = new Vector(1,1);
               headerNumber += 1;
               int max = colIndex+20;
               if ( max > colCount ) { max = colCount; }
               for ( int h=colIndex; h < max; h++ ) { tmpHeaders.add(headers.get(h)); }
            }
            subMenuC.add(createCheckboxMenuItem(headers.get(colIndex).toString(),
                           colIndex,myTable,subMenuC,tmpHeaders,headerNumber));
            if ( (colIndex+1) == colCount ) { subMenuB.add(subMenuC); }
         }
         else if ( colIndex < 100 ) {
            if ( (colIndex % 20) == 0 ) {
               tmpHeaders = new Vector(1,1);
               headerNumber += 1;
               int max = colIndex+20;
               if ( max > colCount ) { max = colCount; }
               for ( int h=colIndex; h < max; h++ ) { tmpHeaders.add(headers.get(h)); }
            }
            subMenuD.add(createCheckboxMenuItem(headers.get(colIndex).toString(),
                           colIndex,myTable,subMenuD,tmpHeaders,headerNumber));
            if ( (colIndex+1) == colCount ) { subMenuC.add(subMenuD); }
         }
      }
      // Each submenu is attached only when its page has columns, so the chain stops at the last
      // page that is used.
      if ( colCount > 20 ) { columnsMenu.add(subMenuA); }
      if ( colCount > 40 ) { subMenuA.add(subMenuB); }
      if ( colCount > 60 ) { subMenuB.add(subMenuC); }
      if ( colCount > 80 ) { subMenuC.add(subMenuD); }
      columnsMenu.addMouseListener(this);
      return columnsMenu;
   }

   /**
    * Builds one column toggle and sets its starting visibility in columnsVisible[col]. "Record"
    * always starts hidden, "SSAN" starts hidden unless showSSAN is checked, and "DEL" starts
    * hidden in single-student mode. Every other column starts visible, so the menu is the place
    * that seeds columnsVisible.
    */
   private JCheckBox createCheckboxMenuItem(String name, final int col, final JTable myTable, final JMenu columnsMenu, final Vector headerV, final int headerNumber ) {
      JCheckBox checkboxMenuItem = new JCheckBox(name);
      // The non-short-circuit & and | evaluate both sides, but both sides are plain boolean tests,
      // so the result matches && and ||.
      if ( (!showSSAN.isSelected()&name.equals("SSAN")) | name.equals("Record") ) {
         checkboxMenuItem.setSelected(false);
         columnsVisible[col]=false;
      }
      else if ( singleStudentOnly & name.equals("DEL") ) {
         checkboxMenuItem.setSelected(false);
         columnsVisible[col]=false;
      }
      else {
         checkboxMenuItem.setSelected(true);
         columnsVisible[col]=true;
      }
      checkboxMenuItem.addActionListener( new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            try {
               String event = e.getActionCommand();
               // headerV holds only the headers of this item's menu page (up to 20 names), so c is
               // an index within that page, not into the whole table.
               int num = headerV.size();
               for ( int c=0; c < num; c++ ) {
                  String colName = headerV.get(c).toString();
                  if ( event.equals(colName) ) {
                     // c+1 skips the plain title entry that each menu and submenu adds before its
                     // checkboxes, so it points at the checkbox for headerV[c].
                     JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c+1);
                     // Maps a page-local index back to the table column. For example, on
                     // headerNumber 2, c = 3 gives pos = 3 + 2*20 = 43. This holds only because
                     // every page after the first starts at a multiple of 20.
                     if ( headerNumber > 0 ) {
                               int pos = c + (headerNumber * 20);
                                  columnsVisible[pos] = check.isSelected();
                     }
                     else {
                        columnsVisible[c] = check.isSelected();
                     }
                     // The model is told the new visibility and the structure is refired, which
                     // rebuilds the column set. setColumnWidth must then run again because the
                     // rebuilt columns lose their widths.
                     tableModel.updateColumnsVisible(columnsVisible);
                     ((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
                     setColumnWidth();
                  }
               }
            }
            catch ( Exception eio ) {
                  System.out.println("createCheckboxMenuItem:actionPerformed "+eio.getMessage());
                  eio.printStackTrace();
            }
         }
      });
      return checkboxMenuItem;
   }

   /**
    * Assumes titlePanel, tablePanel and southPanel are already built; setButtonPanel must run
    * first so southPanel is not null.
    */
   private void setConPane() {
      // ***************************************************************************
      // Set the main pane: title panel (North), table panel (Center),
      // button and status bar panel (South)
      // ***************************************************************************
      Container conPane = null;
      conPane = getContentPane();
      conPane.setLayout(new BorderLayout());
      conPane.setBackground(DK_GREEN);
      conPane.add(titlePanel, BorderLayout.NORTH);
      conPane.add(tablePanel, BorderLayout.CENTER);
      conPane.add(southPanel, BorderLayout.SOUTH);
   }
} // end class miscLeapGeeEditor
