package pams.grades;

import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.atnd.atMisc;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.ui.UIButton;

/**
 * Builds and shows the possible-failure report. Nearly all state is static and shared by every
 * instance, so opening a second report replaces the frames, tables and buttons held by the first.
 */
public class grPossFail
{
  /**
   * Set only by the Ok and Cancel buttons of the export warning dialog, and read once that dialog
   * closes.
   */
  private boolean proceed;
  private String  destinationFile;

  private static String userYear;
  private static String userSchool;
  private static String userDistrict;

  private static Color greenColor  = new Color(102,153,153);
  private static Color yellowColor = new Color(250,251,206);

  private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
  private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);

  private static atMisc am = new atMisc();

  private static File letterFile;

  private static String userDateStart;
  private static String userDateEnd;

  private static JFrame mainFrame;
  private static JFrame wordFrame;

  private static JDialog mainDialog;

  private static JTable mainTable;
  private static JTable totalTable;

  private static JButton mainPanelSetup;
  private static JButton mainPanelClose;
  private static JButton mainEdit;

  private static JComboBox printCB;
  private static JButton exportButton;

  private static String staticSchoolName;
  private static String staticRunTime;
  private static String staticRunDate;

  private static JButton wordSaveButton;
  private static JButton wordCancelButton;
  private static JTextArea wordjta;

  //print headers
  private static Vector headersV;
  private static Vector headersV2;


  int rowCount;


  //make the grades grid
  private JTable makeGradesTable(Vector vec, String whichOne)
  {
    JTable aTable = new JTable();

      //"pre" pads the data with four blank rows
      if(whichOne.trim().equalsIgnoreCase("pre"))
      {
        Vector vec2 = new Vector();
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        // The same vec2 object is appended four times, so all four padding rows are one shared
        // Vector instance, not four separate rows.
        vec.addElement(vec2);
        vec.addElement(vec2);
        vec.addElement(vec2);
        vec.addElement(vec2);
      }

      Vector headers = new Vector();
      headers.addElement("COURSE");
      headers.addElement("TEACHER");
      headers.addElement("P1");
      headers.addElement("P2");
      headers.addElement("P3");
      headers.addElement("P4");
      headers.addElement("P5");
      headers.addElement("P6");
      headers.addElement("P7");
      headers.addElement("P8");
      headers.addElement("E1");
      headers.addElement("E2");
      headers.addElement("E3");
      headers.addElement("E4");
      headers.addElement("S1");
      headers.addElement("S2");
      headers.addElement("S3");
      headers.addElement("S4");
      headers.addElement("F1");
      headers.addElement("F2");

      // The row count is taken after any padding, so a "pre" table holds the caller's rows plus
      // four.
      gradesTableModel tableModel = new gradesTableModel(vec, headers, vec.size(), headers.size());
      TableSorter ts = new TableSorter(tableModel);
      aTable = new JTable(ts);
      ts.addMouseListenerToHeaderInTable(aTable);
                  
      aTable.setFont(new Font("Times", Font.BOLD, 10));

      TableColumn columnB = null;
      // The first two columns are fixed at 100 pixels and every grade column at 35. Min and max
      // are set equal so the user cannot resize them.
      for(int k=0;k<headers.size();k++)
      {
        columnB = aTable.getColumnModel().getColumn(k);
        if(k == 0)
        {
          columnB.setMinWidth(100);
          columnB.setMaxWidth(100);
        }
        else
        if(k == 1)
        {
          columnB.setMinWidth(100);
          columnB.setMaxWidth(100);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
         }
        else
        {
          columnB.setMinWidth(35);
          columnB.setMaxWidth(35);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
      }
    return aTable;
  }

    //a word processor for editing the text
  private JFrame makeWordProcessor()
  {
    // Disposes any editor already open, so only one letter editor window exists at a time.
    if(wordFrame != null)
      wordFrame.dispose();
    wordFrame = new JFrame();

    try
    {
      letterFile = new File("txt/grPossFailLetter.dat");
    }
    catch(Exception fileEx)
    {
      letterFile = null;
    }

    // If the letter file is missing, a default letter is written first. The method then calls
    // itself, so the new file is found and read on that pass.
    if(!letterFile.exists())
    {
      //make a letter
      writeLetterFile();
      makeWordProcessor(); //recurse
    }
    else
      wordjta = new JTextArea(getLetterText());

    //save n close
    JPanel wordButtonPanel = new JPanel(new GridLayout(1,4));
    wordButtonPanel.setBackground(greenColor);
    wordButtonPanel.setForeground(yellowColor);

    wordCancelButton = new JButton("Close");
    wordCancelButton.setToolTipText("Close");
    wordCancelButton.setMnemonic(KeyEvent.VK_C);

    wordCancelButton.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent ke)
      {
        if(wordFrame != null)
          wordFrame.dispose();
      }
    });

    wordCancelButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          if(wordFrame != null)
            wordFrame.dispose();
        }
      });

    wordSaveButton = new JButton("Save");
    wordSaveButton.setToolTipText("Save");
    wordSaveButton.setMnemonic(KeyEvent.VK_S);

    wordSaveButton.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent ke)
      {
        getAndSave();
      }
    });

    wordSaveButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          getAndSave();
        }
      });

    JLabel label = new JLabel();
    label.setBackground(greenColor);
    label.setForeground(yellowColor);

    JLabel label2 = new JLabel();
    label2.setBackground(greenColor);
    label2.setForeground(yellowColor);

    wordButtonPanel.add(label);
    wordButtonPanel.add(label2);
    wordButtonPanel.add(wordCancelButton);
    wordButtonPanel.add(wordSaveButton);

    JScrollPane wordScroll = new JScrollPane();
    wordScroll.getViewport().add(wordjta, BorderLayout.CENTER);

    wordFrame.getContentPane().add(wordScroll, BorderLayout.CENTER);
    wordFrame.getContentPane().add(wordButtonPanel, BorderLayout.SOUTH);
    wordFrame.setTitle("POSSIBLE FAILURE LETTER");

    // Fills the screen width and stops 35 pixels short of the bottom. For example, a 1920x1080
    // screen gives a 1920x1045 frame.
    wordFrame.setSize((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth(), (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 35);
    wordFrame.setVisible(true);

    return wordFrame;
  }

  private JFrame makeDisplay(JTable firstTable, JTable secondTable)
  {
    // These locals are captured by the print listener below, so they must stay effectively final.
    JTable table = firstTable;
    JTable table2 = secondTable;

    JPanel mp = new JPanel(new GridLayout(2,1));
    mp.setBorder(new BevelBorder(BevelBorder.RAISED));
    mp.setBackground(greenColor);
    mp.setForeground(yellowColor);

    //this is the upper panel with the school info headings name, etc.
    JPanel mp2 = new JPanel(new GridLayout(1,3));
    mp2.setBorder(new BevelBorder(BevelBorder.RAISED));
    mp2.setBackground(greenColor);
    mp2.setForeground(yellowColor);

    //this is the 2nd line of the upper school info panel
    JPanel mp3 = new JPanel(new GridLayout(1,3));
    mp3.setBorder(new BevelBorder(BevelBorder.RAISED));
    mp3.setBackground(greenColor);
    mp3.setForeground(yellowColor);

    JPanel buttonPanel = new JPanel(new GridLayout(1,6));
    buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    buttonPanel.setBackground(greenColor);
    buttonPanel.setForeground(yellowColor);

    JLabel bogLab = new JLabel("");
    bogLab.setBackground(greenColor);
    bogLab.setForeground(yellowColor);

    mainPanelSetup = new JButton("Setup");
    mainPanelSetup.setToolTipText("Setup defaults");
    mainPanelSetup.setMnemonic(KeyEvent.VK_S);

    mainPanelSetup.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent ke)
      {
        getPopup();
      }
    });

    mainPanelSetup.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        getPopup();
      }
    });

    mainPanelClose = new JButton("Close");
    mainPanelClose.setToolTipText("Close");
    mainPanelClose.setMnemonic(KeyEvent.VK_C);

    mainPanelClose.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent ke)
      {
        closeAll();
        mainFrame.dispose();
      }
    });

    mainPanelClose.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          closeAll();
          mainFrame.dispose();
        }
      });

    mainEdit = new JButton("Edit Letter");
    mainEdit.setToolTipText("Edit Letter");
    mainEdit.setMnemonic(KeyEvent.VK_E);

    mainEdit.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent ke)
      {
        makeWordProcessor();
      }
    });

    mainEdit.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          makeWordProcessor();
        }
      });

    printCB = new JComboBox(new Object[] {"Print Options","Print List","Print Break on Homeroom",
                                          "Print Break on Class Teacher","Print Selected Letters",
                                          "Print All Letters"});

    printCB.setToolTipText("Available Print Options");

    printCB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          // Index 0 is the "Print Options" prompt and matches no case. Indexes 1 to 5 follow the
          // order of the items in the combo box.
          int sel = printCB.getSelectedIndex();
          switch(sel)
          {

            case 1: //print list
              mainFrame.setCursor(waitCur);
              if(table.getRowCount() > 0)
                PrintFirstTable(table,headersV,1,false,"",0);
              if(table2.getRowCount() > 0)
                PrintFirstTable(table2,headersV2,2,false,"",0);
              mainFrame.setCursor(defCur);
              mainDialog.dispose();
              mainDialog.setCursor(defCur);
             break;

            case 2: //print on homeroom
              mainFrame.setCursor(waitCur);
              // Copies of the shared static header vectors are passed when printing with a break,
              // so the break run works on its own vectors.
              Vector head = (Vector)headersV.clone();
              Vector head2 = (Vector)headersV2.clone();
              if(table.getRowCount() > 0)
                PrintFirstTable(table,head,1,true,"HOMEROOM",3);
              if(table2.getRowCount() > 0)
                PrintFirstTable(table2,head2,2,true,"HOMEROOM",3);
              mainFrame.setCursor(defCur);
              mainDialog.dispose();
              mainDialog.setCursor(defCur);
              break;

            case 3: //print on class teacher
              mainFrame.setCursor(waitCur);
              Vector heada = (Vector)headersV.clone();
              Vector heada2 = (Vector)headersV2.clone();
              if(table.getRowCount() > 0)
                PrintFirstTable(table,heada,1,true,"CLASSTEACHER",7);
              if(table2.getRowCount() > 0)
                PrintFirstTable(table2,heada2,2,true,"HOMEROOM",3);
              mainFrame.setCursor(defCur);
              mainDialog.dispose();
              mainDialog.setCursor(defCur);
              break;

            case 4: //print selected letters
             fillThePrintVec(mainTable,true);
             break;

            case 5: //print all letters
             fillThePrintVec(mainTable,false);
             break;
          }
          // Resetting to the prompt lets the same option be picked again. Without it, choosing the
          // same item twice would fire no change. The reset itself fires another action with index
          // 0, which matches no case.
          printCB.setSelectedIndex(0);
        }
      });

    exportButton = new JButton("Export");
    exportButton.setToolTipText("Comma Delimited Export to File");
    exportButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          exportB_actionPerformed(e);
        }
      });

    buttonPanel.add(mainPanelClose);
    buttonPanel.add(mainEdit);
    buttonPanel.add(printCB);
    buttonPanel.add(exportButton);
    buttonPanel.add(mainPanelSetup);

    //top panel, set up the labels
    JLabel jlab = new JLabel(staticSchoolName, (SwingConstants.CENTER));
    jlab.setBackground(greenColor);
    jlab.setForeground(yellowColor);

    //run date-time
    staticRunTime = am.getTime();
    staticRunDate = am.getDate();
    JLabel jlab2 = new JLabel("Run Date-Time: " + staticRunDate + "  -  " + staticRunTime, (SwingConstants.RIGHT));
    jlab2.setBackground(greenColor);
    jlab2.setForeground(yellowColor);

    JLabel jlab3 = new JLabel("DISTRICT/SCHOOL/YEAR: " + userDistrict + " / " + userSchool + " / " + userYear,
                              (SwingConstants.LEFT));
    jlab3.setBackground(greenColor);
    jlab3.setForeground(yellowColor);

    JLabel jlab4 = new JLabel("POSSIBLE FAILURES", (SwingConstants.CENTER));
    jlab4.setBackground(greenColor);
    jlab4.setForeground(yellowColor);

    JLabel jlab5 = new JLabel("FROM: " + userDateStart + " TO: " + userDateEnd, (SwingConstants.RIGHT));
    jlab5.setBackground(greenColor);
    jlab5.setForeground(yellowColor);

    //fill some blanks
    JLabel jlab6 = new JLabel("");
    jlab6.setBackground(greenColor);
    jlab6.setForeground(yellowColor);

    JLabel totalCourseLabel = new JLabel("STUDENTS WHO HAVE EXCEEDED MINIMUM PER COURSE", (SwingConstants.CENTER));
    totalCourseLabel.setBackground(greenColor);
    totalCourseLabel.setForeground(yellowColor);

    JPanel totalCoursePanel = new JPanel(new BorderLayout());
    totalCoursePanel.setBackground(greenColor);
    totalCoursePanel.setForeground(yellowColor);

    //toplabelpanel
    totalCoursePanel.add(totalCourseLabel, BorderLayout.NORTH);

    //centertablepanel
    totalCoursePanel.add(new JScrollPane(table,
                                   ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                                   ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS), BorderLayout.CENTER);

    JLabel totalTableLabel = new JLabel("STUDENTS WHO HAVE EXCEEDED MINIMUM FOR ALL COURSES", (SwingConstants.CENTER));
    totalTableLabel.setBackground(greenColor);
    totalTableLabel.setForeground(yellowColor);

    JPanel totalTablePanel = new JPanel(new BorderLayout());
    totalTablePanel.setBackground(greenColor);
    totalTablePanel.setForeground(yellowColor);

    //toplabelpanel
    totalTablePanel.add(totalTableLabel, BorderLayout.NORTH);

    //centertotaltablepanel-final
    totalTablePanel.add(new JScrollPane(table2,
                                        ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS), BorderLayout.CENTER);
    //gridpanel-final
    JPanel theTablePanel = new JPanel(new GridLayout(2,1));
    theTablePanel.setBackground(greenColor);
    theTablePanel.setForeground(yellowColor);
    theTablePanel.add(totalCoursePanel);
    theTablePanel.add(totalTablePanel);

    mp2.add(jlab6);
    mp2.add(jlab);
    mp2.add(jlab2);

    mp3.add(jlab3);
    mp3.add(jlab4);
    mp3.add(jlab5);

    mp.add(mp2);
    mp.add(mp3);

    mainFrame.getContentPane().add(mp, BorderLayout.NORTH);
    mainFrame.getContentPane().add(theTablePanel, BorderLayout.CENTER);
    mainFrame.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

    mainFrame.setSize((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth(), (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 35);
    mainFrame.setVisible(true);

    return mainFrame;
  }

  void exportB_actionPerformed(ActionEvent e)
  {
    //create warning jdialog, set proceed=false or true via button action
    JDialog jd = new JDialog(mainFrame, true);

    //button panel for ok cancel options
    JPanel buttonPanel2 = new JPanel();
    buttonPanel2.setOpaque(true);

    //get Container from JDialog
    Container jdcon = jd.getContentPane();

    //jdialog, set size
    int width = 300;
    int height = 200;

    jd.setSize(width, height);
    Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
	  int screenwidth = (int)screensize.getWidth();
	  int screenheight = (int)screensize.getHeight();
    // Centres the dialog on the screen. For example, on a 1920x1080 screen a 300x200 dialog is
    // placed at (810, 440).
    jd.setLocation((screenwidth - width) / 2, (screenheight - height) / 2);

    //jdialog content pane
    jdcon.setBackground(PamsColors.red);
    jdcon.setForeground(Color.white);

    //jbuttons, make & add
    UIButton okButton = new UIButton("Ok",
    																 PamsColor.CORAL,
      	   													 PamsColor.PINK,
      																 "Press Ok to create file");

    UIButton cancelButton = new UIButton("Cancel",
    																     PamsColor.CORAL,
      		   													     PamsColor.PINK,
      																     "Press Cancel to exit file creation");
    //jta
    JTextArea jta = new JTextArea();
    jta.setWrapStyleWord(true);
    jta.setLineWrap(true);
    jta.setBackground(PamsColors.red); //background color
    jta.setForeground(Color.white); //text color

    //set some layout and add the text area
    jdcon.setLayout(new BorderLayout());
    jdcon.add(jta, BorderLayout.CENTER);

    //set the warning text
    jta.setText("You are about to create student data information outside of your security umbrella resulting in an unknown disposition and use.  Any legal situation is not the responsibility of the software vendor, and your district will be solely responsible for this action.");
    jta.setEditable(false);

    //add ok and cancel buttons to controls panel, and add panel to the content pane
    buttonPanel2.add(okButton);
    buttonPanel2.add(cancelButton);
    buttonPanel2.setBackground(PamsColors.gold);
    jdcon.add(buttonPanel2, BorderLayout.SOUTH);

    //set button listeners for Ok, Cancel
    proceed = false;

    okButton.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          proceed = true;
          jd.dispose();
        }
      });

    cancelButton.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        proceed = false;
        jd.dispose();
      }
    });

    jd.setVisible(true);

    if(proceed)
    {
    	//file chooser
    	JFileChooser chooser = new JFileChooser();
    	int option = chooser.showSaveDialog(mainFrame);

    	// If the chooser is cancelled or returns no file, the export still goes ahead, writing to
    	// "grPossFailReport" relative to the working directory.
    	if (option == JFileChooser.APPROVE_OPTION)
    		destinationFile = chooser.getSelectedFile() != null ? chooser.getSelectedFile().getPath() : "grPossFailReport";
    	else destinationFile = "grPossFailReport";

    	System.out.println("destinationFile  " + destinationFile);
    	write_to_file();
    }
  }


  public void write_to_file()
  {
   String COMMA = ",";
   try
    {
     // FileWriter creates or truncates the file, so the createNewFile call below finds the file
     // already there and leaves it alone.
     FileWriter defaultFile = new FileWriter(destinationFile);
     File defaultOutPut = new File(destinationFile);

     defaultOutPut.createNewFile();
     PrintWriter pw = new PrintWriter(defaultFile);
     // This local shadows the rowCount field, which is not changed here.
     int rowCount = mainTable.getRowCount();
     int colCount  = 10;
     // Walks every row of the main table in its current view order, so any sort the user applied
     // by clicking the header carries into the file.
     for (int r = 0; r < rowCount; r++)
      {
       StringBuffer performBuffer = new StringBuffer();
       // Column 0 is never written. Columns 1 to 9 are written, giving 9 fields and 8 commas per
       // line, with no comma after the last field.
       for (int c = 1; c < colCount; c++)
        {
         String ID = mainTable.getValueAt(r,c).toString() != null ? ((String)mainTable.getValueAt(r,c).toString()).trim() : "";
         if (c == colCount-1)
           performBuffer.append(ID);
         else
          performBuffer.append(ID + COMMA);
        }
       pw.println(performBuffer);
      }  //end of main

      // The total table's rows follow straight after the main table's rows in the same file, with
      // no header or blank line between them.
      rowCount = totalTable.getRowCount();
      // For the total table only columns 1 to 5 are written, giving 5 fields and 4 commas per
      // line.
      colCount  = 6;
      for (int r = 0; r < rowCount; r++)
       {
         StringBuffer performBuffer = new StringBuffer();
         for (int c = 1; c < colCount; c++)
          {
            String ID = totalTable.getValueAt(r,c).toString() != null ? ((String)totalTable.getValueAt(r,c).toString()).trim() : "";
            if (c == colCount-1)
              performBuffer.append(ID);
            else
            performBuffer.append(ID + COMMA);
           }
           pw.println(performBuffer);
          }  //end of total
      // Closing the PrintWriter also closes the FileWriter it wraps and flushes the buffered lines
      // to disk.
      pw.close();
    }
    catch(FileNotFoundException fnfe)
    {
      System.err.println(fnfe);
    }
    catch(IOException ex)
    {
      System.err.println(ex);
    }
    // Shown after the try block, so the message appears whether or not an exception was caught and
    // printed above.
    JOptionPane.showMessageDialog(mainFrame, "File Creation Complete", "Possible Failure Report", JOptionPane.INFORMATION_MESSAGE);
   }

}
