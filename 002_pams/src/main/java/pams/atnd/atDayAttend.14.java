package pams.atnd;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.stButton;

/**atDayAttend is the main class for displaying a teachers daily
* absentee list for any given date/
*/

public class atDayAttend
{
    private Master master;

    private String errormessage = "";
    JFrame mainFrame;
    JDialog setupDial;
    private JDialog TeachEmailDialog;
    /**
     * These three buttons and the dialog are rebuilt each time the list is shown, so the listeners
     * always refer to the current table.
     */
    private stButton TeachEmailButton, TeachEmailcancelButton, TeachEmailSelectButton;
    JTextField ToEmailTF;
    private JTextField MoreToEmailTF;
    private Vector stutableheaders = new Vector (1,1);
    private Vector totallinedata;
    private JTable stulistTable;
    private boolean samedateflag = false;
    private boolean daterangeflag = false;
    private String setupinfo;
    private Vector teachEmailV = new Vector();
    private Vector SelectedEmailsV = new Vector();
    private String SelectedToEmailString = "";
    private JTextArea jta;
    private JDialog popupDialog;
    private String announcementText = "";
    private Vector announcementVector = new Vector();
    private String returnValue = System.getProperties().getProperty("line.separator");
    private boolean[] columnsVisible;
    private atDayAttendmiscTableHide stulisttableModel = null;
    private JTable teacheremailTable;

    private void getTeacherEmailListTable()
    {
        JPanel TeachEmailPanel = new JPanel(new GridLayout());
        TeachEmailPanel.setBackground(greenColor);

        Vector teachemailtableheaders = new Vector (1,1);
        teachemailtableheaders.addElement("Select");
        teachemailtableheaders.addElement("Name");
        teachemailtableheaders.addElement("Email");

        // The table rows share the teachEmailV vector, which supplies the row count.
        atDayAttendReportsTableModel teacheremailTableModel = new atDayAttendReportsTableModel(teachEmailV,teachemailtableheaders,teachEmailV.size(),teachemailtableheaders.size());

        TableSorter sorter = new TableSorter(teacheremailTableModel);
        teacheremailTable = new JTable(sorter);
        new ExcelAdapter(teacheremailTable); //Attach the Excel Pop Menu.
        // The table is assumed to have exactly the three columns named above, because column
        // indices 0 to 2 are fetched directly.
        for (int j = 0; j <= 2; j++)
        {
            TableColumn columnA = teacheremailTable.getColumnModel().getColumn(j);
            teacheremailTable.sizeColumnsToFit(0);
            if (j==0)
            {
                columnA.setMinWidth(40);
                columnA.setMaxWidth(40);
            }
            if (j==1)
            {
                columnA.setMinWidth(150);
                columnA.setMaxWidth(150);
                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer(tcr);
                tcr.setBackground(yellowColor);
                tcr.setToolTipText("Name of Teacher");
            }
            if (j==2)
            {
                columnA.setMinWidth(200);
                columnA.setMaxWidth(200);
                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer(tcr);
                tcr.setBackground(blueColor);
                tcr.setToolTipText("Email Address of Teacher");
            }
        }
        sorter.addMouseListenerToHeaderInTable(teacheremailTable);

        JScrollPane TeachEmailScrollPane = new JScrollPane(teacheremailTable);
        TeachEmailScrollPane.repaint();
        teacheremailTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        TeachEmailPanel.add(TeachEmailScrollPane);
        JLabel moreL = new JLabel("Type in any additional Emails here");
        moreL.setForeground(yellowColor);
        // The field starts with twenty spaces so it has width in the grid. The caret is placed
        // after the first space.
        MoreToEmailTF = new JTextField("                    ");
        MoreToEmailTF.setBackground(yellowColor);
        MoreToEmailTF.setCaretPosition(1);
        JPanel EmailTFsubPanel = new JPanel(new GridLayout(1,2));
        EmailTFsubPanel.setBackground(greenColor);
        EmailTFsubPanel.setForeground(yellowColor);
        EmailTFsubPanel.add(moreL);
        EmailTFsubPanel.add(MoreToEmailTF);
        JPanel TeachEmailButtonPanel = new JPanel(new GridLayout(1,3));
        TeachEmailButtonPanel.setBackground(greenColor);

        TeachEmailSelectButton = new stButton("Select All");
        TeachEmailSelectButton.addActionListener(new ActionListener()
        {
            public void actionPerformed (ActionEvent ae)
            {
                TeachEmailSelectButton_actionPerformed(ae);
            }
        });

        TeachEmailButton = new stButton("Ok");
        TeachEmailButton.addActionListener(new ActionListener()
        {
            public void actionPerformed (ActionEvent ae)
            {
                TeachEmailButton_actionPerformed(ae);
            }
        });

        TeachEmailcancelButton = new stButton("Cancel");
        TeachEmailcancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                TeachEmailcancelButton_actionPerformed(ae);
            }
        });

        TeachEmailButtonPanel.add(TeachEmailSelectButton);
        TeachEmailButtonPanel.add(TeachEmailButton);
        TeachEmailButtonPanel.add(TeachEmailcancelButton);

        JPanel TeachEmailSouthPanel = new JPanel(new GridLayout(2,1));
        TeachEmailSouthPanel.add(EmailTFsubPanel);
        TeachEmailSouthPanel.add(TeachEmailButtonPanel);
        TeachEmailDialog = new JDialog(mainFrame,"Select the teachers you want to send Emails:",true);
        TeachEmailDialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent we)
            {
                TeachEmailDialog_windowClosing(we);
            }
        });
        TeachEmailDialog.setSize(400,400);
        Container contpane = TeachEmailDialog.getContentPane();
        contpane.setLayout(new BorderLayout());
        contpane.add(TeachEmailPanel,BorderLayout.CENTER);
        contpane.add(TeachEmailSouthPanel,BorderLayout.SOUTH);
        TeachEmailDialog.setLocationRelativeTo(setupDial);
        TeachEmailDialog.show();
    }

    /** The following method chooses Selected Teach and populates the ToEMail field ith
    * selected comma demilimeted emails
    */

    private void TeachEmailButton_actionPerformed(ActionEvent aae)
    {
        try
        {
            SelectedEmailsV = new Vector();
            int rowCount = teacheremailTable.getRowCount();
            for (int row = 0; row < rowCount; row++)
            {
                boolean selectB = false;
                Object select = teacheremailTable.getValueAt(row, 0);
                // Comparing through toString accepts either a Boolean or the string "true" in the
                // select column. Rows are read through the sorter, so they come back in the order
                // shown.
                if (select.toString().equals("true"))
                    selectB = true;
                if (selectB)
                {
                    String email = (String) teacheremailTable.getValueAt(row, 2);
                    SelectedEmailsV.add(email);
                    // SelectedToEmailString is not cleared here, so each Ok press appends to what
                    // earlier presses built. Every address is followed by a comma, including the
                    // last.
                    SelectedToEmailString = SelectedToEmailString + email + ",";
                }
            }
            // The extra-address field is added as one entry exactly as typed. Its initial blank
            // padding trims to "", so an untouched field is skipped.
            if (!MoreToEmailTF.getText().trim().equals(""))
            {
                SelectedEmailsV.addElement(MoreToEmailTF.getText().trim());
                SelectedToEmailString = SelectedToEmailString + MoreToEmailTF.getText().trim() + ",";
            }
            ToEmailTF.setText(SelectedToEmailString.trim());
            System.out.println("Selected Emails are" + SelectedEmailsV);
        }
        catch (Exception e)
        {
            errormessage = "Error in TeachEmailButtonaction perfomed. Exception is " + e;
            System.out.println(errormessage);
            JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
        }
        // The dialog is disposed whether or not collecting the addresses failed.
        TeachEmailDialog.dispose();
    }

    private void TeachEmailSelectButton_actionPerformed(ActionEvent aae)
    {
        int rowCount = teacheremailTable.getRowCount();
        int row = 0;
        if (TeachEmailSelectButton.getText().equals("Select All"))
        {
            for (row = 0; row < rowCount; row++)
            {
                teacheremailTable.setValueAt(Boolean.TRUE, row, 0);
                // The label flips inside the loop, so with zero rows the button keeps its text.
                TeachEmailSelectButton.setText("Clear All");
            }
        }
        else
        {
            if (TeachEmailSelectButton.getText().equals("Clear All"))
            {
                for (row = 0; row < rowCount; row++)
                {
                    teacheremailTable.setValueAt(Boolean.FALSE, row, 0);
                    TeachEmailSelectButton.setText("Select All");
                }
            }
        }
    }

    private void TeachEmailDialog_windowClosing(WindowEvent wee)
    {
        if (TeachEmailDialog != null)
            TeachEmailDialog.dispose();
    }

    private void TeachEmailcancelButton_actionPerformed(ActionEvent aae)
    {
        TeachEmailDialog.dispose();
    }

    private synchronized void getAnnouncement()
    {

      // Any earlier announcement dialog is closed first, so only one is open at a time.
      if(popupDialog != null)
          popupDialog.dispose();

      announcementText = readAnnouncementfromfile();
      jta = new JTextArea(announcementText,20,80);
      jta.setFont(new Font("Monospaced",Font.PLAIN,12));
      jta.setLineWrap(true);
      jta.setWrapStyleWord(true);

      JPanel popupPanel = new JPanel(new GridLayout(1,1));
      popupPanel.setBackground(greenColor);
      popupPanel.setForeground(yellowColor);
      popupPanel.add(jta);

      JPanel popupButtonPanel = new JPanel(new GridLayout(1,3));
      popupButtonPanel.setBackground(greenColor);
      popupButtonPanel.setForeground(yellowColor);
      JButton popupCloseButton = new JButton("Close");
      popupCloseButton.setToolTipText("Close Announcement Box without adding it to daily absentee list");
      popupCloseButton.setMnemonic('C');
      popupCloseButton.addKeyListener(new KeyAdapter()
      {
        public void keyTyped(KeyEvent ke)
        {
          popupDialog.dispose();
          // Closing still produces the printout, using whatever announcementVector currently
          // holds, which is empty if no submit has happened yet.
          new atDayAttendPrint(stulistTable,announcementVector,totallinedata,
          schoolNumberS,"Daily Absentee List","atDayAttend",setupinfo,samedateflag,
          daterangeflag);
        }
      });
      popupCloseButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          popupDialog.dispose();
          new atDayAttendPrint(stulistTable,announcementVector,totallinedata,
          schoolNumberS,"Daily Absentee List","atDayAttend",setupinfo,samedateflag,
          daterangeflag);
        }
      });

      JButton popupButton = new JButton("Submit");
      popupButton.setToolTipText("Save announcement to text file and add it to end of daily absentee list!");
      popupButton.setMnemonic('S');
      popupButton.addKeyListener(new KeyAdapter()
      {
        public void keyTyped(KeyEvent ke)
        {
          announcementText = jta.getText();
          writeAnnouncement();
        // put the text in a vector and send it to the print class (PDF)
        // where it can be added to the PDF report

          announcementVector = getLetterText();
          // The text has already been written before this check. Text with more than 15 lines
          // stays saved, but the dialog stays open and nothing is printed.
          if (announcementVector.size() >15)
          {
            JOptionPane.showMessageDialog(popupDialog, "There is a 15 row limit for the announcment!");
            return;
          }

          popupDialog.dispose();
          new atDayAttendPrint(stulistTable,announcementVector,totallinedata,
          schoolNumberS,"Daily Absentee List","atDayAttend",setupinfo,samedateflag,
          daterangeflag);
        }
      });

      popupButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          announcementText = jta.getText();
          writeAnnouncement();
        // put the text in a vector and send it to the print class (PDF)
        // where it can be added to the PDF report

          announcementVector = getLetterText();
          // Same as the key handler: the text is saved before the 15-line check, and too long a
          // text keeps the dialog open.
          if (announcementVector.size() >15)
          {
            JOptionPane.showMessageDialog(popupDialog, "There is a 15 row limit for the announcment!");
            return;
          }
          popupDialog.dispose();
          new atDayAttendPrint(stulistTable,announcementVector,totallinedata,
          schoolNumberS,"Daily Absentee List","atDayAttend",setupinfo,samedateflag,
          daterangeflag);
        }
      });

      JButton clearButton = new JButton("Clear");
      clearButton.setToolTipText("Clear");
      clearButton.setMnemonic('R');
      clearButton.addKeyListener(new KeyAdapter()
      {
        public void keyTyped(KeyEvent ke)
        {
          // Clearing only empties the text area and the field. Nothing is written to the
          // preference until Submit.
          jta.setText("");
          announcementText = "";
          jta.setText(announcementText);
        }
      });

      clearButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          jta.setText("");
          announcementText = "";
          jta.setText(announcementText);
        }
      });
        popupButtonPanel.add(popupCloseButton);
        popupButtonPanel.add(clearButton);
        popupButtonPanel.add(popupButton);

        popupDialog = new JDialog(mainFrame,"Add Announcement for Daily Absentee List.",true);
        popupDialog.getContentPane().add(new JScrollPane(popupPanel,
        JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
        JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS),BorderLayout.CENTER);
        popupDialog.getContentPane().add(popupButtonPanel,BorderLayout.SOUTH);
        int width = 650;
        int height = 300;
        jta.setCaretPosition(0);
        popupDialog.getParent();
        popupDialog.setSize(width,height);
        // Places the dialog at the right edge of the screen, with its bottom 100 pixels above the
        // screen bottom. For example, on a 1920x1080 screen the top-left corner is at 1270,680.
        popupDialog.setLocation((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth()-
        width,(int)Toolkit.getDefaultToolkit().getScreenSize().getHeight()-(height+100));
        // show blocks here because the dialog was created modal. The setModal call after it runs
        // only once the dialog has closed.
        popupDialog.show();
        popupDialog.setModal(true);
    }

    miscPreferences myPreferences;
    private String LoginS;

    void writeAnnouncement()
    {

      // An empty text is saved as it is. Any exception from saving is swallowed, so the caller
      // gets no sign of failure.
      if(announcementText.equals(""))
        announcementText = "";

      // String.valueOf turns a null field into "null", which is mapped back to "" so the
      // preference key never contains that word.
      String securityDistrict = String.valueOf(schoolDistrictS).trim();
      if (securityDistrict.equals("null")) securityDistrict = "";
      String securitySchool = String.valueOf(schoolNumberS).trim();
      if (securitySchool.equals("null")) securitySchool = "";
      String securityLogin = String.valueOf(LoginS).trim();
      if (securityLogin.equals("null")) securityLogin = "";

      myPreferences = new miscPreferences(securityDistrict,
          securitySchool,securityLogin,"atDayAttendAnnouncement",Master.getConnection());
      try
      {
        // apostrophes are replaced before the text is saved
        announcementText = announcementText.replace('\'','`');
        myPreferences.setPreference("Announcement", announcementText);
      }
      catch (Exception pref){}
    }
    // goes to the database and gets the announcement text
    // and formats it for use in a PDF document
    private Vector getLetterText()
    {
        String theText = "";
        Vector stringVec = new Vector();

        String securityDistrict = String.valueOf(schoolDistrictS).trim();
        if (securityDistrict.equals("null")) securityDistrict = "";
        String securitySchool = String.valueOf(schoolNumberS).trim();
        if (securitySchool.equals("null")) securitySchool = "";
        String securityLogin = String.valueOf(LoginS).trim();
        if (securityLogin.equals("null")) securityLogin = "";

        myPreferences = new miscPreferences(securityDistrict,
            securitySchool,securityLogin,"atDayAttendAnnouncement",Master.getConnection());
     try
        {
          theText = myPreferences.getPreference("Announcement");
          theText = theText + "\n";
          // A newline is appended first, so the last line also ends in one and is kept. For
          // example, "a\nb" becomes "a\n" and "b\n". Text that already ends in a newline gives an
          // extra "\n" entry.
          while(theText.indexOf("\n") > -1)
          {
            int lineFeed = theText.indexOf("\n");
            stringVec.addElement(theText.substring(0,lineFeed+1));
            theText = theText.substring(lineFeed+1,theText.length());
	  }
        }
        catch (Exception prefError)
        {
          // If the preference read throws, the text file is used instead. Its lines are stored
          // without line endings, unlike the entries built from the preference.
          try
          {
            String line = null;
            BufferedReader br = new BufferedReader(new FileReader(
            "txt/atDayAttendAnnouncement.txt"));

            line = br.readLine();
            while (line != null )
            {
              stringVec.addElement(line);
              line = br.readLine();
            }
            br.close();
          }
          catch(FileNotFoundException fnfe)
          {
            // A missing or unreadable file still yields one empty entry, so the caller never
            // receives an empty vector from this path.
            theText = "";
            stringVec.addElement(theText);
          }
          catch(IOException ioe)
          {
            theText = "";
            stringVec.addElement(theText);
          }
        }
        return stringVec;
      }

      private String readAnnouncementfromfile()
      {
        Vector returnVec = new Vector();
        String line = null;
        String theText = "";
        String securityDistrict = String.valueOf(schoolDistrictS).trim();
        if (securityDistrict.equals("null")) securityDistrict = "";
        String securitySchool = String.valueOf(schoolNumberS).trim();
        if (securitySchool.equals("null")) securitySchool = "";
        String securityLogin = String.valueOf(LoginS).trim();
        if (securityLogin.equals("null")) securityLogin = "";

        myPreferences = new miscPreferences(securityDistrict,
            securitySchool,securityLogin,"atDayAttendAnnouncement",Master.getConnection());
        try
        {
          theText = myPreferences.getPreference("Announcement");
        }
        catch (Exception prefError)
        {
          // The file is only read when the preference lookup throws. Its lines are joined with the
          // platform line separator and copied into the preference, so later reads come from the
          // preference.
          try
          {
            BufferedReader br = new BufferedReader(new FileReader(
            "txt/atDayAttendAnnouncement.txt"));
            line = br.readLine();
            returnVec = new Vector();
              while (line != null )
              {
                returnVec.addElement(line+returnValue);
                line = br.readLine();
              }
            br.close();
            if(returnVec.size() < 0)
              theText = "";
            else
              for(int i = 0; i < returnVec.size(); i++)
                theText += returnVec.elementAt(i).toString();
            br.close();
            // before I return the text, I want to save it to the databaase also
            try
            {
              myPreferences.setPreference("Announcement", theText);
            }
            catch (Exception pref){}
          }

          catch(FileNotFoundException fnfe)
          {
          }
          catch(IOException ioe)
          {
          }
        }
        return theText;
      }

    private JMenu createMenus(JTable myTable)
    {
        JMenu columnsMenu = new JMenu("     Hide Columns     ");
        columnsMenu.add("Hide Columns");
        // All headers except the last seven get a checkbox. With 21 headers that is columns 0 to
        // 13, plus column 15 below.
        for(int i = 0; i < stutableheaders.size()-7; i++)
            columnsMenu.add(createCheckboxMenuItem(stutableheaders.get(i).toString(),i,myTable,columnsMenu));
        // column 15 is offered as well
        columnsMenu.add(createCheckboxMenuItem(stutableheaders.get(15).toString(),15,myTable,columnsMenu));
        return columnsMenu;
    }

    private JCheckBox createCheckboxMenuItem(String name, final int col, final JTable myTable,
    final JMenu columnsMenu)
    {
        JCheckBox checkboxMenuItem = new JCheckBox(name);
        checkboxMenuItem.setSelected(true);
        // columnsVisible must be at least as long as the header list, because indices up to its
        // size are written in the listener above. Each new checkbox starts checked and marks its
        // column visible.
        columnsVisible[col] = true;
        checkboxMenuItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                 try
                 {
                    String event = e.getActionCommand();
                    System.out.println("Hide/Unhide " + event + " column.");
                    for(int c = 0; c < stutableheaders.size(); c++)
                    {
                        String colName = stutableheaders.get(c).toString();
                        JCheckBox check;
                        // Column 14 and every column after 15 are forced hidden on each toggle,
                        // whatever their checkbox says, so only the columns the menu offers can
                        // come back.
                        if(c == 14 || c > 15)
                            columnsVisible[c] = false;
                        if(event.equals(colName))
                        {
                            // Menu position 0 holds the "Hide Columns" label, so column c sits at
                            // position c+1. Column 15 is looked up at position 15, which matches
                            // where it was appended only when the header list holds 21 entries.
                            if(c == 15)
                                check = (JCheckBox)columnsMenu.getMenuComponent(c);
                            else
                                check = (JCheckBox)columnsMenu.getMenuComponent(c+1);
                            // The visibility array and the model must change together.
                            // fireTableStructureChanged rebuilds the columns, so widths are set
                            // again afterwards.
                            columnsVisible[c] = check.isSelected();
                            stulisttableModel.updateColumnsVisible(columnsVisible);
                            ((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
                            setColumnWidth();
                        }
                    }
                }
                catch(Exception eio)
                {
                     System.out.println("createCheckboxMenuItem:actionPerformed "+eio.getMessage());
                     eio.printStackTrace();
                }
            }
        });
        return checkboxMenuItem;
    }

    private boolean hasKP = false;

    //Definition for security parms
    private String schoolNumberS = "";
    private String schoolNameS = "";
    private String schoolDistrictS = "";
    private String Permit = "RW";
    private String userYear = "";
    private String schoolPrincName = "";
    private String schoolPhoneS = "";
    private String realSchoolNumberS = "";

    //Objects
    private Toolkit tk = Toolkit.getDefaultToolkit();
    private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
    private int screenHeight, screenWidth = 0;

    //Global Colors
    private Color greenColor = new Color(102,153,153);
    private Color yellowColor = new Color(250,251,206);
    private Color pinkColor = new Color(254,82,212);
    private Color blueColor = new Color(204,255,255);
    private Color whiteColor = new Color(255,255,255);
    private Color blackColor = new Color(0,0,0);
}
