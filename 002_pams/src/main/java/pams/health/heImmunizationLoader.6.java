package pams.health;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.stButton;

//=======================================================
public class heImmunizationLoader extends JFrame {
  
  
  //========================================================
  // Declarations - vectors, integers, and other variables
  //========================================================
  private Vector UPDATEINSERTVECTOR = new Vector();
  private String YEAR;
  private String DISTRICT;
  private String ORDERBY;
  private String SCHOOLNAME;
  private int CURRENTROW;
  private int CURRENTCOLUMN;
  private String CURRENTRECNUM;
  //=======================================================================
  // Declarations - this is where color and version are entered
  //=======================================================================
  private String VERSION = "07.28.11.1 JDO";
  private String TITLE = "IMMUNIZATION LOADER";
  private Color panelbg    = new Color(102, 153, 153);
  //=========================================================
  private Vector DATAVECTOR;
  private Vector HEADERVECTOR;
  private JTable masterTable;
  private JTable vaccineTable;
  private TableSorter listSorter;

  private JPanel thePanel = new JPanel();
  private stButton postButton;
  private stButton printButton;
  private stButton setupButton;
  private stButton quitButton;
  private stButton clearButton;
  private stButton helpButton;
  private stButton termsButton;
  private Vector WIDTHS;
  private Vector TIPS;
  private Color[] COLORS = {white, lgtyellow, lgtyellow, aqua, aqua, aqua, aqua, aqua, aqua, aqua, aqua, aqua, aqua, lgtpink, lgtpink, lgtyellow, lgtyellow, lgtyellow, lgtyellow, white, white, white};
  private int screenHeight = (int)tk.getScreenSize().getHeight();
  private int screenWidth = (int)tk.getScreenSize().getWidth();
  
  //======================================================
  // The next method creates the master table Panel
  // and inserts it into the class for display.
  //======================================================
  private void buildThis(boolean dummy) {
    setDateAndOtherVars();

    // this is never null, so these lines always run. They empty the frame and release its native
    // resources before the rebuild, so a repeated call does not pile up a second set of panels.
    if (this != null) {
      getContentPane().removeAll();
      dispose();
    }
    // Compose the header Vector
    HEADERVECTOR = new Vector();
    HEADERVECTOR.addElement("S");
    HEADERVECTOR.addElement("NAME");
    HEADERVECTOR.addElement("DOB");
    HEADERVECTOR.addElement("VACCINE");
    HEADERVECTOR.addElement("DATE 1");
    HEADERVECTOR.addElement("DATE 2");
    HEADERVECTOR.addElement("DATE 3");
    HEADERVECTOR.addElement("DATE 4");
    HEADERVECTOR.addElement("DATE 5");
    HEADERVECTOR.addElement("DATE 6");
    HEADERVECTOR.addElement("DATE DUE");
    HEADERVECTOR.addElement("EX");
    HEADERVECTOR.addElement("C");
    HEADERVECTOR.addElement("NURSE");
    HEADERVECTOR.addElement("COMMENTS");
    // The sort-key column takes its caption from ORDERBY, so the header changes with the current
    // order. ORDERBY needs a value before this runs, or the column is titled "null".
    HEADERVECTOR.addElement(ORDERBY);
    HEADERVECTOR.addElement("SID");
    HEADERVECTOR.addElement("GR");
    HEADERVECTOR.addElement("SCH");
    HEADERVECTOR.addElement("HIDDEN SSN");
    HEADERVECTOR.addElement("HIDDEN KM");
    HEADERVECTOR.addElement("HIDDEN REC NUM");

    // Compose the column widths Vector
    WIDTHS = new Vector();
    WIDTHS.addElement("21");
    WIDTHS.addElement("130");
    WIDTHS.addElement("85");
    WIDTHS.addElement("130");
    WIDTHS.addElement("85");
    WIDTHS.addElement("85");
    WIDTHS.addElement("85");
    WIDTHS.addElement("85");
    WIDTHS.addElement("85");
    WIDTHS.addElement("85");
    WIDTHS.addElement("85");
    WIDTHS.addElement("21");
    WIDTHS.addElement("32");
    WIDTHS.addElement("100");
    WIDTHS.addElement("150");
    WIDTHS.addElement("100");
    WIDTHS.addElement("72");
    WIDTHS.addElement("21");
    WIDTHS.addElement("37");
    // The last three columns (SSN, KM, record number) get width 0, which hides them from view.
    // Posting still reads them, and the record number comes from column 21.
    WIDTHS.addElement("0");
    WIDTHS.addElement("0");
    WIDTHS.addElement("0");

    // Compose the column tool tips Vector
    TIPS = new Vector();
    TIPS.addElement("Select to print");
    TIPS.addElement("Name");
    TIPS.addElement("Date of birth");
    TIPS.addElement("Vaccination type");
    TIPS.addElement("First date of this vaccine");
    TIPS.addElement("Second date of this vaccine");
    TIPS.addElement("Third date of this vaccine");
    TIPS.addElement("Fourth date of this vaccine");
    TIPS.addElement("Fifth date of this vaccine");
    TIPS.addElement("Sixth date of this vaccine");
    TIPS.addElement("Due date for this vaccine");
    TIPS.addElement("Exempt");
    TIPS.addElement("Vaccination is complete");
    TIPS.addElement("Nurse");
    TIPS.addElement("Comments regarding this vaccination");
    TIPS.addElement(ORDERBY);
    TIPS.addElement("SID");
    TIPS.addElement("GR");
    TIPS.addElement("SCH");
    TIPS.addElement("");
    TIPS.addElement("");
    TIPS.addElement("");

    if (dummy) {
      Vector tempVec = new Vector();
      for (int i = 0; i < HEADERVECTOR.size(); i++) {
      	if (i == 0) {
        	tempVec.addElement(new Boolean(false));
        } else {
          tempVec.addElement("");
        }
      }
      DATAVECTOR = new Vector();
      // Ten placeholder rows are added after fillFirstRow(22), and all ten share the same tempVec,
      // so an edit to one placeholder row shows in every one of them. Twenty-two matches the
      // header count, with column 0 holding the Boolean flag.
      fillFirstRow(22);
      for (int j=0; j< 10; j++) {
        DATAVECTOR.add(tempVec);
      }
    }
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent we) {
        closeAll();
      }
    });

    JPanel sidePanel = new JPanel(new GridLayout(1,1));
    sidePanel.setBackground(panelbg);
    JPanel anotherPanel2 = new JPanel(new GridLayout(1,4));
    anotherPanel2.setBackground(panelbg);
    JLabel fillerLabel = new JLabel(" ");
    fillerLabel.setBackground(panelbg);
    JLabel fillerLabel2 = new JLabel(" ");
    fillerLabel2.setBackground(panelbg);
    JLabel fillerLabel3 = new JLabel(" ");
    fillerLabel3.setBackground(panelbg);
    JLabel fillerLabel4 = new JLabel(" ");
    fillerLabel4.setBackground(panelbg);
    anotherPanel2.add(fillerLabel);
    anotherPanel2.add(fillerLabel2);
    anotherPanel2.add(fillerLabel3);
    anotherPanel2.add(fillerLabel4);
    sidePanel.add(anotherPanel2);

    System.out.println("hv = "+HEADERVECTOR);
    defTableModel thisModel = new defTableModel(DATAVECTOR, HEADERVECTOR);
    listSorter = new TableSorter(thisModel);

    // This local listSorter hides the field. The table is bound to the local sorter, so the field
    // keeps the sorter built two lines above, which is not the one attached to masterTable.
    TableSorter listSorter = new TableSorter(thisModel);
    listSorter = new TableSorter(thisModel);
    masterTable= new JTable(listSorter);
    listSorter.addMouseListenerToHeaderInTable(masterTable);

    masterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    masterTable.setCellSelectionEnabled(true);
    masterTable.setColumnSelectionAllowed(true);

    ListSelectionModel rowSM = masterTable.getSelectionModel();
    rowSM.addListSelectionListener(new ListSelectionListener() {

      public void valueChanged(ListSelectionEvent e) {
        //Ignore extra messages.
        if (e.getValueIsAdjusting()) return;

        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        if (!lsm.isSelectionEmpty()) {
          // Only the lowest selected index is kept. Under SINGLE_SELECTION that is the clicked
          // row, as a view index, so it does not map to the model row once the table is sorted.
          CURRENTROW = lsm.getMinSelectionIndex();
        }
      }
    });

    ListSelectionModel colSM = masterTable.getColumnModel().getSelectionModel();
    colSM.addListSelectionListener(new ListSelectionListener() {

      public void valueChanged(ListSelectionEvent e) {
        //Ignore extra messages.
        if (e.getValueIsAdjusting()) return;

        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        if (!lsm.isSelectionEmpty()) {
          // The same rule applies to columns: CURRENTCOLUMN is a view index and changes meaning if
          // a user drags columns into a new order.
          CURRENTCOLUMN = lsm.getMinSelectionIndex();
        }
      }
    });

    setColumns(masterTable, HEADERVECTOR, TIPS, WIDTHS, COLORS);
    // Autoresize is off so the fixed widths above hold and the table scrolls sideways instead of
    // squeezing the 22 columns.
    masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        masterTable_mousePressed(me);
      }
    });
    new JScrollPane(masterTable);
    masterTable.revalidate();
    masterTable.repaint();
    
    setTitle(TITLE+" "+VERSION);
    JPanel anotherPanel = new JPanel(new GridLayout(1,1));
    anotherPanel.add(new JScrollPane(masterTable,
        JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
        JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS));

    JPanel tablePanel = new JPanel();
    tablePanel = makeCalendarPanel();
    thePanel = new JPanel(new GridLayout(2,1));
    thePanel.setBackground(panelbg);
    thePanel.add(anotherPanel);
    thePanel.add(tablePanel);

    // The frame fills the screen width and leaves 40 pixels at the bottom.
    setSize(screenWidth,screenHeight-40);
    JPanel aPanel = buildButtonBar();
    getContentPane().add(thePanel, BorderLayout.CENTER);
    getContentPane().add(aPanel, BorderLayout.SOUTH);
    
    setVisible(true);
  }
  //======================================================
  // The next method builds the button bar
  // which is the last component added to the display.
  //======================================================
  private JPanel buildButtonBar() {
    printButton = new stButton("Print");
    printButton.setToolTipText("Print above table");
    printButton.setMnemonic('P');
    printButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        printButton_actionPerformed(ae);
      }
    });
    // This key listener does nothing, so typing on Print never starts a print.
    printButton.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent ke) {
      }
    });
    setupButton = new stButton("Setup");
    setupButton.setToolTipText("Click for setup box");
    setupButton.setMnemonic('S');
    setupButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        setupButton_actionPerformed(ae);
      }
    });
    setupButton.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent ke) {
        setupButton_keyTyped(ke);
      }
    });
    clearButton= new stButton("Clear");
    clearButton.setToolTipText("Click selections");
    clearButton.setMnemonic('C');
    clearButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        clearButton_actionPerformed(ae);
      }
    });
    clearButton.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent ke) {
        clearButton_keyTyped(ke);
      }
    });


    postButton = new stButton("Post");
    postButton.setToolTipText("Post Vaccines");
    postButton.setMnemonic('O');
    postButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        postButton_actionPerformed(ae);
      }
    });
    postButton.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent ke) {
        postButton_keyTyped(ke);
      }
    });
    quitButton = new stButton("Quit");
    quitButton.setToolTipText("Click to quit this program");
    quitButton.setMnemonic('Q');
    quitButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        quitButton_actionPerformed(ae);
      }
    });
    quitButton.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent ke) {
        quitButton_keyTyped(ke);
      }
    });

    helpButton = new stButton("Help");
    helpButton.setToolTipText("Click for help");
    helpButton.setMnemonic('H');
    helpButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        helpButton_actionPerformed(ae);
      }
    });
    helpButton.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent ke) {
        helpButton_keyTyped(ke);
      }
    });

    termsButton = new stButton("Terms");
    termsButton.setToolTipText("Click for the Terms");
    termsButton.setMnemonic('T');
    termsButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        termsButton_actionPerformed(ae);
      }
    });
    termsButton.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent ke) {
        termsButton_keyTyped(ke);
      }
    });


    JPanel buttonPanel = new JPanel(new GridLayout(1,7));
    buttonPanel.setBackground(panelbg);
    buttonPanel.add(printButton);
    buttonPanel.add(setupButton);
    buttonPanel.add(clearButton);
    buttonPanel.add(postButton);
    buttonPanel.add(quitButton);
    buttonPanel.add(helpButton);
    buttonPanel.add(termsButton);
    return buttonPanel;
  }
  //======================================================================
  // The next method returns a trimmed string, or "" for null.
  //======================================================================
  private String makeString(String temp) {
    // A null input returns an empty string, so callers can call equals on the result without a
    // null check.
    if (temp == null) {
      temp="";
    } else {
      temp=temp.trim();
    }

    return temp;
  }

  void quitButton_actionPerformed(ActionEvent ae) {
    if (ae.getSource() == quitButton) {
      closeAll();
      return;
    }
  }
  void quitButton_keyTyped(KeyEvent ke) {
    if (ke.getSource() == quitButton) {
      closeAll();
      return;
    }
  }
  void setupButton_actionPerformed(ActionEvent ae) {
    if (ae.getSource() == setupButton) {
      doSetup();
      return;
    }
  }
  void setupButton_keyTyped(KeyEvent ke) {
    if (ke.getSource() == setupButton) {
      doSetup();
      return;
    }
  }
  void postButton_actionPerformed(ActionEvent ae) {
    if (ae.getSource() == postButton) {
      if (masterTable != null && masterTable.getRowCount() > 0) {
      	// The vector is replaced, not cleared, on each post, so a second Post never resends rows
      	// gathered by the first.
      	UPDATEINSERTVECTOR = new Vector();
        // Row 0 is skipped; every other selected row is collected
        for (int i=0; i < masterTable.getRowCount(); i++) {
          // Row 0 is never posted, even when its box is ticked. Column 0 is compared by its text
          // "true", so it works for a Boolean or for a String holding the same word.
          if (i != 0 && masterTable.getValueAt(i,0).toString().equalsIgnoreCase("true")) {
            // Get rest of the stuff........................
            CURRENTRECNUM = makeString(masterTable.getValueAt(i,21).toString());
            System.out.println(" In post button ap and CURRENTRECNUM = " +CURRENTRECNUM);
            System.out.println("Student = "+masterTable.getValueAt(i,1).toString());
            String testString = "";
            String name = makeString(masterTable.getValueAt(i,1).toString());
            String sid = makeString(masterTable.getValueAt(i,16).toString());
            String grade = makeString(masterTable.getValueAt(i,17).toString());
            String school = makeString(masterTable.getValueAt(i,18).toString());
            String ssn = makeString(masterTable.getValueAt(i,19).toString());
            String recnum = CURRENTRECNUM;
            String vac = makeString(masterTable.getValueAt(i,3).toString());
            String date1 = makeString(masterTable.getValueAt(i,4).toString());
            String date2 = makeString(masterTable.getValueAt(i,5).toString());
            String date3 = makeString(masterTable.getValueAt(i,6).toString());
            String date4 = makeString(masterTable.getValueAt(i,7).toString());
            String date5 = makeString(masterTable.getValueAt(i,8).toString());
            String date6 = makeString(masterTable.getValueAt(i,9).toString());
            String due = makeString(masterTable.getValueAt(i,10).toString());
            String comment = makeString(masterTable.getValueAt(i,14).toString());
            makeUpdateInsertVector(name,sid,grade,school,ssn,recnum,vac,date1,date2,date3,date4,date5,date6,due,comment);
          }
        }

        makeVaccinePopup();
      }
      return;
    }
  }
  void postButton_keyTyped(KeyEvent ke) {
    if (ke.getSource() == postButton) {
      // Keys typed on Post do nothing. Posting happens only through the action event, which covers
      // both a click and the mnemonic.
      return;
    }
  }
  void deleteButton_actionPerformed(ActionEvent ae) {
    // Ask user if they want to delete the due date
    final JOptionPane optionPane = new JOptionPane();
    int opt = optionPane.showConfirmDialog(null,"Delete date?","Delete Date",JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
    // 0 is YES_OPTION. No, Cancel and closing the dialog leave the due date as it is. The delete
    // acts on CURRENTRECNUM, which holds the last row posted, not the row that is selected now.
    if (opt == 0) {
      removeDate("imdatedue",CURRENTRECNUM);
    }
  }
  void clearButton_actionPerformed(ActionEvent ae) {
    if (ae.getSource() == clearButton) {
      // The order matters. Cached selections are cleared first, then the query is rebuilt and the
      // data reloaded, and only then is the frame rebuilt from the fresh DATAVECTOR with dummy set
      // to false.
      clearColumnUpdateVector();
      clearUpdateInsertVector();
      clearChoiceTableDate();
      clearVaccineType();
      grabVars();
      makeStatement();
      buildStuData();
      getHealthInfo();
      buildThis(false);
      return;
    }
  }

  void clearButton_keyTyped(KeyEvent ke) {
    if (ke.getSource() == clearButton) {
      clearColumnUpdateVector();
      clearUpdateInsertVector();
      clearChoiceTableDate();
      clearVaccineType();
      grabVars();
      makeStatement();
      buildStuData();
      getHealthInfo();
      buildThis(false);
      return;
    }
  }

  void helpButton_actionPerformed(ActionEvent ae) {
    if (ae.getSource() == helpButton) {
      new ApplicationHelpScreen("heImmunizationLoader");
      return;
    }
  }
  void helpButton_keyTyped(KeyEvent ke) {
    if (ke.getSource() == helpButton) {
      new ApplicationHelpScreen("heImmunizationLoader");
      return;
    }
  }
  // The next method invokes the Terms screen.
  void termsButton_actionPerformed(ActionEvent ae) {
    if (ae.getSource() == termsButton) {
      try {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        new miscDoTerms();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      } catch (NullPointerException ee) {
        return;
      } catch (Exception ee) {
        ee.printStackTrace();
        String message = "Terms Error: "+ee+" while trying to open stFindBox";

        JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
        System.out.println("in 'termsB_actionPerformed', Exception is:  "+ee);
        System.out.println("Unable to run program 'miscDoTerms'");
      }

      return;

    }
  }
  // The next method invokes the Terms screen.
  void termsButton_keyTyped(KeyEvent ke) {
    if (ke.getSource() == termsButton) {
      try {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        new miscDoTerms();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      } catch (NullPointerException ee) {
        return;
      } catch (Exception ee) {
        ee.printStackTrace();
        String message = "Terms Error: "+ee+" while trying to open stFindBox";

        JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
        System.out.println("in 'termsB_actionPerformed', Exception is:  "+ee);
        System.out.println("Unable to run program 'miscDoTerms'");
      }

      return;

    }
  }
  void vaccineTable_mousePressed(MouseEvent me) {
    System.out.println("In vaccinetable_mousePressed");
    if (vaccineTable == null) return;
    // If the user gives an invalid click count, disregard the click.
    if (me.getClickCount() != 1) return;
    int column = vaccineTable.getSelectedColumn();
    int row = vaccineTable.getSelectedRow();
    // Row 0 toggles selection of all vaccinations
    if (row == 0) {
      // The select-all flag in row 0 is read as text. A value that is neither "false" nor "true"
      // leaves the table as it is.
      if (vaccineTable.getValueAt(0,0).toString().equals("false")) {
        checkBoxSelectAllVaccination(vaccineTable,true);
      } else if (vaccineTable.getValueAt(0,0).toString().equals("true")) {
        checkBoxSelectAllVaccination(vaccineTable,false);
      } else {
        return;
      }

    }
  }
  //	Print the table with details to printer
  void printButton_actionPerformed(ActionEvent ae) {
    String headerS = "Immunization";
    String subheaderS = "";
    String left1S = "Year: "+YEAR;
    String left2S = "District: "+DISTRICT;
    String left3S = "School: "+SCHOOLNAME;
    String right1S = TITLE;
    String right2S = VERSION;
    String footleft1S = "";
    String footleft2S = "";
    String footright1S = "";
    System.out.print("print Table before");
    System.out.println("printing  "+TITLE+" "+VERSION);
    try{
      // The table is printed as shown on screen, with the year, district and school in the left
      // header lines. Print errors only go to the console, and the user sees no message.
      miscPrintJasperReport printTable= new miscPrintJasperReport(masterTable , 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S,7,7);
    }catch(Exception e){e.printStackTrace();};
  }
}
