package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.PAMSLabel;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;

/**
 * Change parent ssn to family ssn
 */

public class stFamilyNumberInstall extends JFrame
{
    private DataLink dlink = null;
    //update statement without the optional year clause
    static final String baseUpdateSQL = "update stu0001 set stfamilyssn = ? where stssn = ? and stdistrict = ? ";
    String UpdateSQL = baseUpdateSQL;
	/**
	 * quitB is static, so every instance shares one button. Each createScreen adds one more quit
	 * listener to it.
	 */
	static miscButton quitB = new miscButton("Quit");

    static Master master;
    PreparedStatement ps;

    JLabel progressLabel = new JLabel();
    JPanel importProcessPanel2;
    JLabel importProcessLabel;
    JFrame importProcessDialog = null;
    boolean busy = false;
    JPanel importProcessPanel;

    JFrame thisFrame;
    Container thisPane;

    String myYearS = "";
    String schoolYearS = "";
    String schoolNumberS = "";
    String schoolDistrictS = "";
    String userYrS = "";

    boolean hasKP = true;
    String Permit = "NA";

    Color panelbg = new Color(102, 153, 153);
    Color ltGreen = new Color(204, 255, 204);

    showDialog myD;

    JComboBox yrCombo;

    JTextField pathT = new JTextField();

    String fullPathS = "parentssn.txt";
    String fileNameS = "parentssn.txt";

    JTextArea textHolderTA = new JTextArea();
    Connection conn;

    //Constructor
    public stFamilyNumberInstall(Master m)
    {
        master = m;
        dlink = new DataLink(master);

        thisFrame = this;
        thisPane = this.getContentPane();

        //application label (not added to the screen)
        PAMSLabel thisAppLabel = new PAMSLabel("Family Number Install");

        myYearS = master.getSysYear(); // get year from sysparam table
        schoolDistrictS = master.getDistrict(); //set district number-used to get permissions
        schoolNumberS = master.getSchool(); //set school building ID #

        // When pk is "Y", the secadd lookup decides the access level and also replaces the school
        // and district taken from master. Only "RW" lets the screen open.
        if ( master.pk.equalsIgnoreCase("Y") )
        {
            hasKP = true;
            secadd thisAdd = new secadd(master, "Stu Master", "Family Number Install");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;

            if ( !Permit.equals("RW") )
            {
                final JDialog    messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();

                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(panelbg);

                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, "
                    + "Please Contact Administrator.", "", true, false);

                tempCon.add(WarningMessage);

                messWindow.addWindowListener(new WindowAdapter()
                {
                    public void windowClosing(WindowEvent we)
                    {
                        // This dispose() belongs to the frame, not the message dialog, so closing
                        // the message also releases this frame.
                        dispose();
                    }
                });

                messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();

                // The constructor stops here, so createScreen is never built for a user without
                // RW.
                return;
            }
        }
        else
        {
            // Pamkey is not active, so allow everyone
            Permit = "RW";
        }

        // District, school and year may come back null from master or secadd. They are normalised
        // to trimmed strings before being used in the title, the year list and the update.
        if ( schoolDistrictS == null )
            schoolDistrictS = "";
        schoolDistrictS = schoolDistrictS.trim();

        if ( schoolNumberS == null )
            schoolNumberS = "";
        schoolNumberS = schoolNumberS.trim();

        if ( myYearS == null )
            myYearS = "";
        myYearS = myYearS.trim();

        schoolYearS = myYearS;

        //create form
        try
        {
            createScreen();
            setVisible(true);

            try
            {
                scUtility thisUtil = new scUtility();
                String msg = thisUtil.readFile("[family_number_install]");
                scUtility.showRedBox(this,msg,"Family Number Install 07.31.03", 625, 500, true, true);
            }
            catch (Exception showredboxex)
            {
                System.out.println("exception showredboxex is:  " + showredboxex);
                myD = new showDialog(thisPane,
                                     "Unable to show the 'red box' help screen",
                                     true);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            myD = new showDialog(thisPane,
                    "ERROR:\n\n" + e.getMessage(),
                    true);
        }
    }//end constructor

    //create frame
    void createScreen()
    {
      try
      {
        //Set frame title and size
        setTitle("Family Number Update   stFamilyNumberInstall.java  Site: " + schoolNumberS + "   " +
            getVersion());
        setSize(500,120);
        setLocation(150,150);

        JPanel mainP = new JPanel(new BorderLayout() );
        JPanel topP = new JPanel( new GridLayout(1,2) );
        JPanel midP = new JPanel( new GridLayout(1,2) );
        JPanel botP = new JPanel( new GridLayout( 1,4 ) );

        getContentPane().add(mainP); //adds main panel to main frame
        mainP.setBackground(panelbg);
        mainP.setBorder(new BevelBorder(BevelBorder.RAISED));

        mainP.add(topP, BorderLayout.NORTH);
        mainP.add(midP, BorderLayout.CENTER);
        mainP.add(botP, BorderLayout.SOUTH);

        //add file location area
        topP.add(new JLabel("File Location:"));
        topP.add(pathT);
        topP.setBorder(new BevelBorder(BevelBorder.RAISED));

        pathT.setBackground(new Color(240,247,193));
        pathT.setBorder(new BevelBorder(BevelBorder.RAISED));
        pathT.setToolTipText("Click here to show the file chooser to select your file");
        pathT.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                JFileChooser chooser = new JFileChooser();

                chooser.setDialogTitle("Import File");
                chooser.setSelectedFile(new File("parentssn.txt")); //default file name
                chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

                // The file path is read from the chooser whatever button closes it, so cancelling
                // still resets the path to the default file name.
                if (chooser.showSaveDialog(thisPane) == JFileChooser.APPROVE_OPTION)
                  System.out.println("inside fo showSaveDialog");

                // fullPathS, not the text field, is what openFile reads. Typing into the field
                // does not change the file used.
                fileNameS = chooser.getSelectedFile().getPath();

                if ( fileNameS == null )
                    fileNameS = "";
                fullPathS = fileNameS.trim();

                pathT.setText(fullPathS);
            }//end mousePressed event
        });//end mouselistener for file path

        //set default year based on SetUp sysparam year
        yrCombo = new JComboBox(getYears());
        yrCombo.setEditable(true);

        try
        {
          yrCombo.setSelectedItem(myYearS);
        }
        catch (Exception setyrcomboex)
        {
          System.out.println("exception setyrcomboex is:  " + setyrcomboex);
        }

        midP.add(new JLabel("Year:"));
        midP.add(yrCombo);
        midP.setBorder(new BevelBorder(BevelBorder.RAISED));

        miscButton updateB = new miscButton("Update", "Update the student master records with parent ssn");

        miscButton termsB = new miscButton("Terms");
        miscButton helpB = new miscButton("Help");

        botP.setBorder(new BevelBorder(BevelBorder.RAISED));
        botP.add(updateB);
        botP.add(quitB);
        botP.add(termsB);
        botP.add(helpB);

        updateB.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            try
            {
              try
              {
                //get year from combo
                userYrS = yrCombo.getEditor().getItem().toString();
              }
              catch ( Exception getusryrex )
              {
                System.out.println("exception getusryrex is:  " + getusryrex);
                myD = new showDialog(thisPane,
                                     "Problem getting selected year\n\nERROR:\n\n" + getusryrex.getMessage(),
                                     true);
                return;
              }

              if ( userYrS == null )
                userYrS = "";
              userYrS = userYrS.trim();

              //validate year
              if ( userYrS.equals("") )
              {
                myD = new showDialog(thisPane,
                                         "You must enter a year",
                                         true);

                return;
              }

              //create the preparedstatement
              try
              {
                // The statement is rebuilt from the base text on every click, so the year clause
                // is never appended twice when the user runs several updates.
                UpdateSQL = baseUpdateSQL;
                // With "ALL YEARS" the statement has three placeholders. Otherwise it has four,
                // and processTeacherLine binds the fourth only under the same test.
                if ( !userYrS.equals("ALL YEARS") )
                  UpdateSQL = UpdateSQL + " and styear = ?";

                // Only one statement is prepared per click, and it is reused for every line of the
                // file.
                ps = dlink.prepareStatement(UpdateSQL, false);
              }
              catch (Exception buildpsex)
              {
                System.out.println("exception buildpsex is:  " + buildpsex);
                myD = new showDialog(thisPane,
                                     "Problem creating the statement\nfor the update\n\nERROR:\n\n" + buildpsex.getMessage(),
                                     true);
              }

              boolean fileOpenedOkB = false;

              DisplayMessage dm = new DisplayMessage("Selecting parent ssn records from import file");
              dm.setVisible(true);

              //open the import file
              try
              {
                //open the file
                fileOpenedOkB = openFile();
              }
              catch (Exception openEx)
              {
                myD = new showDialog(thisPane,
                                     "Unable to open the teacher text file\n" +
                                     "No teachers will be imported");

                System.out.println("Exception is: " + openEx +
                    ", in 'okB_actionPerformed' of 'esSServEmployeeImporter' - can't open the teacher.txt file");

                try
                {
                  dm.setVisible(false);
                  dm = null;
                }
                catch (Exception closedmex)
                {
                }

                return;
              }//end file open

              try
              {
                dm.setVisible(false);
                dm = null;
              }
              catch (Exception closedmex)
              {
              }

              if (fileOpenedOkB)
              {
                //update ssn
                boolean loadedOkB = LoadSSN();

                if (loadedOkB)
                {
                  myD = new showDialog(thisPane, "Update complete", true);

                  // A successful load closes the frame through the quit button's listener.
                  quitB.doClick();
                }
              }//end if imported file is open
            }//end try
            catch (Exception okclickex)
            {
              System.out.println("exception okclickex is:  " + okclickex);
            }
          }//end update actionPerformed
        });//end addActionListener for update

        helpB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
              try
              {
                setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
                new ApplicationHelpScreen( "helpstFamilyNumberInstall");
                setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
              }
              catch ( Exception helpEx )
              {
                  myD = new showDialog( thisPane, "Unable to process the help system", true );
                  System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                  System.out.println("Unable to show the help program");
              }
            }
        });//end helpB addactionlistener

        termsB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
              try
              {
                setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
                new miscDoTerms();
                setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
              }
              catch ( Exception termsEx )
              {
                  myD = new showDialog( thisPane, "Unable to process the terms", true );
                  System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                  System.out.println("Unable to run program 'miscDoTerms'");
              }
            }
        });//end termsB addActionListener

        quitB.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            thisFrame.setVisible(false);
            thisFrame.dispose();
          }
        });//end quit addActionListener

      }//end try
      catch (Exception createmainscrnex)
      {
        System.out.println("exception createmainscrnex is:  " + createmainscrnex);
      }
    }//end createScreen()

    //get version and print---------------------------------------------------
    String getVersion()
    {
      return ("v0801030740" + " MLM");
    }

    //get appropriate years for stumaster from current year------------------
    Vector getYears()
    {
        //get all years
        Vector yrsV = new Vector(1,1);
        // The "ALL YEARS" entry is the exact text the update handler compares against to leave off
        // the year clause. Changing it here means changing it there too.
        yrsV.addElement( "ALL YEARS" );
        boolean useNextYrBool = false;
        String stuyear;
        // Years are built from the first two characters of the system year, so myYearS must start
        // with two digits. For example "0304" gives 03, which is below 12 and becomes 103, then
        // 101 after the minus 2.
        int lastyr = Integer.parseInt(myYearS.substring(0,2));

        // Two-digit years below 12 are moved past 100 so that subtracting 2 cannot go negative.
        // The loop below takes the 100 back off.
        if ( lastyr < 12 )
            lastyr = lastyr + 100;

        lastyr = lastyr - 2;

        int yearIndex, padIndex;

        //create past several years with 2 years together
        for (yearIndex = 0; yearIndex < 4; yearIndex++)
        {
            // This wraps back into 00-99 once the year was lifted past 100 above.
            if (lastyr >= 100)
                lastyr = lastyr - 100;

            stuyear = Integer.toString(lastyr);

            int yearLen = stuyear.length();

            // Single-digit years are zero padded to two characters, so 1 becomes "01".
            for (padIndex = yearLen; padIndex < 2; padIndex++)
                stuyear = "0" + stuyear;

            int nextyr = lastyr + 1;

            // A next year of 100 wraps to 0, so 99 gives "9900".
            if (nextyr >= 100)
                nextyr = nextyr - 100;

            String stunyear = Integer.toString(nextyr);

            yearLen = stunyear.length();

            for (padIndex = yearLen; padIndex < 2; padIndex++)
                stunyear = "0" + stunyear;

            stuyear = stuyear + stunyear;

            if ( stuyear == null )
                stuyear = "";
            stuyear = stuyear.trim();

            //add year to vector
            yrsV.addElement(stuyear);

            lastyr++;
        }//end for yearIndex

        return (yrsV);

    }//end getYears

    /**
    * Method to read the import file into the text holder
    *
    * @return  boolean, was the file opened correctly
    */

    private boolean openFile()
      {
        FileReader in;

        try
          {
            //create the file variable
            File file;

            try
              {
                //open the file
                file = new File(fullPathS);
              }
              catch (Exception fileEx)
                {
                  myD = new showDialog(this.getContentPane(),
                                           "Unable to open the IMPORT file: " + fullPathS +
                                           "\nNo employees will be imported");

                  System.out.println("Exception is: " + fileEx +
                      ", in 'openFile' of 'stFamilyNumberInstall' - can't open the import file: " + fullPathS);

                  return(false);
                }

            //get the file size
            int size = (int)file.length();

            //declare some variables needed
            int chars_read = 0;

            //open the file
            try
              {
                in = new FileReader(file);
              }
              catch (IOException createReaderEx)
                {
                  myD = new showDialog(this.getContentPane(),
                                                 "Unable to read file: " + file +
                                                  "\nPlease check to see if this file exists!!!");

                  System.out.println("Exception is: " + createReaderEx +
                      ", in 'openFile' of 'esSServEmployeeImporter' - can't read teacher file: " + fullPathS);

                  return(false);
                }

            //character array to hold the whole text file
            char [] data;

            //convert the lines in the file to the character array, data
            try
              {
                // The char buffer is sized by bytes. A file with multi-byte characters decodes to
                // fewer chars, so only chars_read chars are kept below.
                data = new char[size];

                // Reading goes on while the reader reports ready, each pass filling from where the
                // last one stopped.
                while (in.ready())
                  {
                    chars_read += in.read(data, chars_read, size - chars_read);
                  }//end while
              }
              catch (Exception readEx)
                {
                  myD = new showDialog(this.getContentPane(),
                                           "Unable to convert the import file: " + fullPathS);

                  System.out.println("Exception is: " + readEx +
                      ", unable to read in the data from the text file - critical");

                  return(false);
                }

            //close the file variable
            try
              {
                in.close();
              }
              catch (Exception closeEx)
                {
                  System.out.println("Exception is: " + closeEx +
                      ", unable to close the FileReader - not critical");
                }

            //put the information into the textarea for future reference
            textHolderTA.setText(new String(data, 0, chars_read));

            return(true);
          }
          catch (Exception e)
            {
              // This is reached for errors not caught by the inner blocks. It only sets the label
              // and shows no dialog.
              progressLabel.setText("The file:   " + fullPathS + " was NOT found !!!");

              return(false);
            }
      }//end openFile

    /**
    * Method to get the whole file version in memory, break it into lines,
    * then send it off the be put into the database
    *
    * @return  boolean, was the file processed
    */

    boolean LoadSSN()
      {
        try
          {
            //get the whole file in memory
            String helpTextS = textHolderTA.getText();

            if ( helpTextS == null )
              helpTextS = "";

            //find the length of the text file
            int helpTextSizeI = helpTextS.length();

            // An empty file returns false, so the update handler shows no completion message.
            if (!helpTextS.equals("")  &  helpTextSizeI > 0)
              {
                //index number in the textarea of the current buffer char we're at
                int nextIndex = 0;

                //this is the counter for the ids processed so far
                int recNumI = 0;

                //count of characters visited (not used)
                int currI = 0;

                //this is a variable that will hold the entire line (one record) from the text file
                String wholeLineS = "";

                //not used
                String wholeFieldS = "";

                //show the progress bar
                showProgress();

                // Lines end at either '\n' or '\r'. Empty segments are skipped, so CRLF, LF and
                // blank lines all give the same records.
                do
                  {
                    currI++;
                    
                    //get the current char from the textarea at the nextIndex location
                    char nextChar = helpTextS.charAt(nextIndex);

                    //the following if statement checks the current char to see if it is
                    //one of: carrage return, new line char, or past the end of the text
                    if ( !(  (nextChar == '\n')    |
                         (nextChar == '\r')        |
                         (nextIndex > helpTextSizeI))  )
                      {
                        //if it isn't add it to the wholelineS string
                        wholeLineS = wholeLineS + nextChar;
                      }//end if this character wasn't a line end char
                    else  //ok once again
                      {
                        //need to double check that there was a string to put in
                        //the line buffer.
                        if (!wholeLineS.equals(""))
                          {
                            //increment the number of recs
                            recNumI++;

                            //update the current status for the bytes read
                            importProcessLabel.setText("Converting import file record " + recNumI);

                            //repaint the progress meter
                            importProcessPanel2.repaint();
                            // Painting directly with getGraphics updates the label while this loop
                            // runs on the event thread, which would otherwise not repaint until
                            // the loop ends.
                            importProcessPanel.paint(importProcessPanel.getGraphics());

                            //send the line of text (one record) to get the individual
                            //fields out and into the database
                            boolean idProcessedOkB = processTeacherLine(wholeLineS, recNumI);

                            //set the string to blank
                            wholeLineS = "";
                          }//end if wholewasn't an empty string
                        else  //ok
                          {
                            //leave it blank if it was the return line
                          }//end it you got a new line char directly after another new line char
                      }//end if the nextChar wasn't a line end char
                  }//end do
                while (++nextIndex < helpTextSizeI);

                //last line of the file has no line end char after it
                if (!wholeLineS.equals(""))
                  {
                    recNumI++;
                    importProcessLabel.setText("Converting import file record " + recNumI);
                    processTeacherLine(wholeLineS, recNumI);
                    wholeLineS = "";
                  }

                try
                  {
                    // showProgress must have run first, or importProcessDialog is null and this
                    // block only logs.
                    importProcessDialog.setVisible(false);
                    importProcessDialog.dispose();
                    importProcessDialog = null;
                  }
                  catch (Exception closeprogressex)
                  {
                    System.out.println("exception closeprogressex is:  " + closeprogressex);
                  }

                progressLabel.setText("Finished with the update!!!");

                progressLabel.repaint();
                progressLabel.revalidate();

                return (true);
              }//end if there was some text to process
            else
              return(false);
          }//end first try
        catch (Exception allEx)
        {
          myD = new showDialog(this.getContentPane(),
                         "No ids were loaded");

          System.out.println("Exception is: " + allEx +
                             ", in 'LoadSSN'");

          return(false);
        }
      }//end LoadSSN

    void showProgress()
      {
        // The progress frame is only built while busy is false. busy is cleared only when the user
        // closes that frame, so later calls keep the existing label and panels.
        if ( !busy )
          {
            busy = true;

            importProcessDialog = new JFrame("Updating Family Number");

            importProcessDialog.addWindowListener(new WindowAdapter()
              {
                public void windowClosing(WindowEvent we)
                  {
                    busy = false;
                    System.out.println("in progress close");
                    importProcessDialog.dispose();
                  }
              });

            Container tempCon = importProcessDialog.getContentPane();

            tempCon.setLayout(new BorderLayout());

            importProcessDialog.setSize(400,100);
            importProcessDialog.setLocation(275,195);

            JPanel mainPanel = new JPanel(new BorderLayout());
            tempCon.add(mainPanel,BorderLayout.CENTER);

            importProcessPanel = new JPanel(new GridLayout(2,1));

            importProcessPanel2 = new JPanel(new GridLayout(1,4));

            //add the label to the panel
            importProcessLabel = new JLabel();

            importProcessLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            importProcessLabel.setHorizontalAlignment(SwingConstants.CENTER);
            importProcessPanel2.add(importProcessLabel);

            importProcessPanel.add(importProcessPanel2);

            mainPanel.add(importProcessPanel,BorderLayout.CENTER);

            importProcessDialog.setResizable(false);

            // This sets the close operation of the main frame, not of the progress frame.
            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

            importProcessDialog.setVisible(true);

            importProcessDialog.show();
          }//end if system isn't busy
      }//end showProgress()

    /**
     * Each line is comma separated with four fields: unused, student ssn, parent ssn, unused.
     * Double quotes and single quotes are dropped from field text.
     */
    boolean processTeacherLine(String lineOfTextS, int currRecNumI)
    {
      try
      {
        String space1S = ""; //not used
        String stussnS = "";
        String parssnS = "";
        String space2S = ""; //not used

        String recordS = lineOfTextS;

        if ( recordS == null )
          recordS = "";
        recordS = recordS.trim();

        String singleFieldS = "";

        int percentLocI = 0;
        int lastPosI = 0;

        //get the length of the textarea

        int textRecLenI = recordS.length();

        //number of fields read so far
        int fieldCounterI = 0;

        //not used
        Vector sortFieldsV = new Vector(1, 1);

        if (!recordS.equals(""))
          {
            //find the first comma
            percentLocI = recordS.indexOf(",", lastPosI);

            //cycle through each of the characters in the current line of text
            for (int nextIndex = 0; nextIndex < textRecLenI; nextIndex++)
              {
                //var to hold the current char from current line of text
                char nextChar = recordS.charAt(nextIndex);

                boolean separatorB = nextChar == '\"' | nextChar == ',' | nextChar == '\n' | nextChar == '\r';

                // Any other character is kept in the field, except a single quote, which is left
                // out of every field so it never reaches the bound values. A kept last character
                // is added before the field ends below.
                if (!separatorB && nextChar != '\'')
                  singleFieldS = singleFieldS + nextChar;

                if (separatorB | nextIndex == textRecLenI - 1)//field separators, or the last character
                  {
                    //only a comma or the last character in the line ends a field
                    if (nextChar != ',' & nextIndex != textRecLenI - 1)
                      {
                        //do nothing
                      }//end if char is not a field end
                    else  //ok
                      {
                        // fieldCounterI picks the slot for the text just collected. A fifth field
                        // would reach default, but the loop stops after the fourth.
                        switch (fieldCounterI)
                          {
                            case 0:
                                            //first field - not used
                              space1S = singleFieldS;

                              if ( space1S == null )
                                  space1S = "";
                              space1S = space1S.trim();

                              break;
                            case 1:
                                            //student ssn
                              stussnS = singleFieldS;

                              // Hyphens are removed piece by piece. "123-45-6789" builds "123",
                              // then "12345", and the remaining "6789" gives "123456789".
                              if ( stussnS.indexOf("-", 0) > -1 )
                              {
                                //striphyphens
                                String ssnFirstPartS = "";
                                String ssnRestS = stussnS;
                                String newSsnS = "";

                                int newHyphenLocI = stussnS.indexOf("-", 0);
                                boolean hyphenExistsB = true;

                                do
                                {
                                  // A hyphen at position 0 is dropped by cutting one character,
                                  // and the empty first part adds nothing.
                                  if (newHyphenLocI > 0)
                                  {
                                    ssnFirstPartS = ssnRestS.substring(0, newHyphenLocI);
                                    ssnRestS = ssnRestS.substring(newHyphenLocI + 1, ssnRestS.length());
                                  }
                                  else
                                  {
                                    ssnFirstPartS = "";
                                    ssnRestS = ssnRestS.substring(1, ssnRestS.length());
                                  }

                                  newHyphenLocI = ssnRestS.indexOf("-", 0);

                                  if (newHyphenLocI < 0)
                                    hyphenExistsB = false;

                                  newSsnS = newSsnS + ssnFirstPartS;
                                }
                                while (hyphenExistsB);

                                // If every piece before a hyphen was empty, only the text after
                                // the last hyphen is used.
                                if (!newSsnS.equals(""))
                                  stussnS = newSsnS + ssnRestS;
                                else
                                  stussnS = ssnFirstPartS + ssnRestS;
                              }//step through ssn for dashes if found & remove

                              if ( stussnS == null )
                                  stussnS = "";
                              stussnS = stussnS.trim();

                              break;
                            case 2:
                                          //parent ssn
                              parssnS = singleFieldS;

                              // This is the same hyphen removal as the student ssn above, applied
                              // to the parent ssn.
                              if ( parssnS.indexOf("-", 0) > -1 )
                              {
                                //striphyphens
                                String ssnFirstPartS = "";
                                String ssnRestS = parssnS;
                                String newSsnS = "";

                                int newHyphenLocI = parssnS.indexOf("-", 0);
                                boolean hyphenExistsB = true;

                                do
                                {
                                  if (newHyphenLocI > 0)
                                  {
                                    ssnFirstPartS = ssnRestS.substring(0, newHyphenLocI);
                                    ssnRestS = ssnRestS.substring(newHyphenLocI + 1, ssnRestS.length());
                                  }
                                  else
                                  {
                                    ssnFirstPartS = "";
                                    ssnRestS = ssnRestS.substring(1, ssnRestS.length());
                                  }

                                  newHyphenLocI = ssnRestS.indexOf("-", 0);

                                  if (newHyphenLocI < 0)
                                    hyphenExistsB = false;

                                  newSsnS = newSsnS + ssnFirstPartS;
                                }
                                while (hyphenExistsB);

                                if (!newSsnS.equals(""))
                                  parssnS = newSsnS + ssnRestS;
                                else
                                  parssnS = ssnFirstPartS + ssnRestS;

                              }//step through ssn for dashes if found & remove

                              if ( parssnS == null )
                                  parssnS = "";
                              parssnS = parssnS.trim();

                              break;
                            case 3:
                                           //last field - not used
                              space2S = singleFieldS;

                              if ( space2S == null )
                                  space2S = "";
                              space2S = space2S.trim();

                              break;
                            default:
                              System.out.println("The import file has an incorrect number of fields");
                              break;
                          }//end switch statement

                        //clear the currentFields variable
                        singleFieldS = "";

                        //increment fieldscounter
                        fieldCounterI++;

                        // The update runs once the fourth field is closed, by a comma, a quote or
                        // the end of the line, so "x,123-45-6789,987-65-4321,y" is updated.
                        if ( fieldCounterI > 3 )
                        {
                          try
                          {
                            //ParSSN
                            ps.setString(1, parssnS);
                            //StuSSN
                            ps.setString(2, stussnS);
                            //district
                            ps.setString(3, schoolDistrictS);

                            //stryear
                            if ( !userYrS.equals("ALL YEARS") )
                              ps.setString(4, userYrS);

                            System.out.println("Year:  " + userYrS);
                            System.out.println("query to update family ssn:  " + UpdateSQL);

                            // Rows are matched on student ssn and district, plus year when one is
                            // chosen. A line matching no rows still counts as done.
                            ps.executeUpdate();
                            // Setting the index to the line length ends the loop after the single
                            // update for this line.
                            nextIndex = textRecLenI;
                          }
                          catch (Exception rsEx)
                          {
                            myD = new showDialog(thisPane,
                                                   "Unable to update family ssn");

                            System.out.println("rsEx is: " + rsEx +
                                               " - in 'processTeacherLine()'");
                            System.out.println("UpdateSQL is: " + UpdateSQL);

                            // On a failed update only this line returns false, and LoadSSN goes on
                            // with the next line.
                            return(false);
                          }

                        }//end if 4 parts have been found
                      }//end if it is a field end char
                  }//end check for a separator char
              }//end for loop, loop through whole string, each character
          }//end if the text read in wasn't just a "\n"

        return(true);
      }//end try
      catch (Exception procEx)
      {
        System.out.println("Exception is: " + procEx + " in 'processTeacherLine' of 'esSServEmployeeImporter'");

        return(false);
      }
    }//end processTeacherLine

}//end stFamilyNumberInstall
