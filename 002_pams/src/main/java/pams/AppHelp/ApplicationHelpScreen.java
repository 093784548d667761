package pams.AppHelp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.util.Date;
import java.util.EventListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.EmpFormPrinter;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.showDialog;

import resource.ResourceManager;

/**
 * Modeless help dialog that shows the manual text, jumps to the "[name]" section given at
 * construction, and offers search, an index table built from the "[...]" markers, a section print
 * and, outside Web Start, a save back to Manual.txt.
 */
public class ApplicationHelpScreen extends JDialog implements EventListener, TableColumnModelListener, ListSelectionListener, TableModelListener
{
/**
 * Replaced by a fresh ResourceManager in openFile on the Web Start path, and only its class is
 * used to locate the manual resource.
 */
ResourceManager rm = new ResourceManager();
DataLink dl = null;
/**
 * Set by SetManualLocation when the requested "[name]" marker is not in the text just loaded, and
 * read by openFile to decide whether to fall back to savePathS.
 */
boolean notInManualB = false;
JTextArea HelpManualTA = new JTextArea();
private Dimension screen = null;
private BufferedReader br = null;
/**
 * Resource path used under Web Start; jbInit switches it to a plain file name in the working
 * directory otherwise, and the sysfile state check can switch it to the MS manual.
 */
private String path = "/text/Manual.txt";
/**
 * The generic manual, and the fallback openFile tries once when the requested section is missing
 * from the manual at path.
 */
String savePathS = "/text/Manual.txt";
private JScrollPane scrollPane = null;
public JButton OkB = new JButton();
private JButton SaveB = new JButton();
private JButton SearchB = new JButton();
private JPanel jPanel1 = new JPanel();
private JPanel jPanel2 = new JPanel();
private JPanel jPanel3 = new JPanel();
private BorderLayout borderLayout1 = new BorderLayout();
private String appNameS;
/**
 * Line number of the section found by SetManualLocation, turned into a pixel offset by
 * getScrollPoint before the dialog is shown.
 */
private int scrollRow = 0;
JLabel helpTextLabel = new JLabel("Enter text to search in box then click the 'Search Now' button");
JTextField helpTextT = new JTextField();
JButton searchNowB = new JButton("Search Now");
JButton SearchAgainB = new JButton("Search Again");
JButton indexB = new JButton("Index");
boolean noTextErrorB = false;
boolean quitExitClickedB = false;
/**
 * Never set to true in this class, so the selection handlers are never blocked by it.
 */
boolean calledCSC = false;
private String textToSearchS = "";
private String header = "";
/**
 * Shared search cursor: the caret listener overwrites it on every caret move, PerformSearch
 * advances it past each match, and the index handlers reset it to 0.
 */
int beginIndex = 0;
int fileSizeI = 0;
/**
 * Start offset of the section to print; it is copied from beginIndex after an index search, so it
 * holds the match position plus one.
 */
int printIndex = 0;
showDialog myDialog;
TableSorter myTableSort;
JTable indexTable;
JButton printB = new JButton("Print");

   public ApplicationHelpScreen()
   {
      this("");
   }

  /** Contructor for application help screen.
    *@param searchString
    */
  public ApplicationHelpScreen(String searchString)
  {
    try
    {
      // Modeless, so the user can keep working in the calling window while the help stays open.
      setModal(false);
      setResizable(true);
      // A null or blank name means "no section"; SetManualLocation then scrolls to the last line
      // instead of searching for a "[name]" marker.
      appNameS = searchString;
      if (appNameS == null)
      {
        appNameS = "";
      }

      appNameS = appNameS.trim();
      try
      {
        // A failed connection leaves dl null; the sysfile query below then throws, its handler
        // reports it, and the generic manual is used.
        dl = new DataLink(PAMSFrame.getConnection());
      }
      catch(Exception setdl)
      {
        setdl.equals(br);
      }

      // jbInit must run before the sysfile check, because it resets path to "Manual.txt" outside
      // Web Start, and the MS branch below has to be able to override that.
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      ResultSet myRS = null;
      //**********************************************************************
      //Check for and set the code for whatever State it is in, that code
      //will be used to find the correct manual to use
      //**********************************************************************
      try
      {
        String stateSQL = "select systate from sysfile";

        try
        {
          myRS = dl.executeQuery(stateSQL,false);

          if (myRS != null)
          {
            // Only the last row of sysfile is read; an empty result leaves the generic manual in
            // place.
            if(myRS.last())
            {
              try
              {
                String myState = myRS.getString("systate");
                if (myState == null)
                {
                  myState = "";
                }

                myState = myState.trim();

                // The match is case-insensitive; any other state, or a null one, keeps the generic
                // manual.
                if (myState.toUpperCase().equals("MS"))
                {
                  path = "/text/missManual.txt";

                  // Outside Web Start the manual is read as a file relative to the working
                  // directory, so the resource-style leading "/text/" is dropped.
                  if (!Master.isWebStart())
                  {
                    path = "missManual.txt";
                  }
                }
              }
              catch(Exception lastEx)
              {
              }
            }
          }
        }
        catch(Exception queryEx)
        {
          myDialog = new showDialog(this,"Unable to access state from sysfile,\n" + "Defaulting to generic Manual");
          //*****************************************************************************************************
          System.out.println("Unable to get the state code from sysfile");
          System.out.println("Defaulting to generic Manual !!!");
          //*****************************************************************************************************
        }
      }
      catch(Exception nstEx)
      {
        myDialog = new showDialog(this, "Unable to get the state from sysfile.\n" + "Can't create a 'stmt'.\n" + "Defaulting to use generic Manual.");
        //**************************************************************************************
        System.out.println("Exception is: " + nstEx + " in 'ApplicationHelpScreen'");
        System.out.println("Unable to create the statement 'nst', can not get the state from the sysfile");
        System.out.println("Defaulting to use Manual.txt (generic manual)");
        //**************************************************************************************
      }
    }
    catch(Exception conEx)
    {
      myDialog = new showDialog(getContentPane(), "Unable to connect, can not get state out of sysfile,\n" + "Defaulting to generic Manual");
      //*****************************************************************************************************
      System.out.println("Exception is: " + conEx + " in 'constructor' of 'ApplicationHelpScreen'");
      //*****************************************************************************************************
    }

    // On a read failure openFile has already reported the error, and the dialog is never sized or
    // shown.
    if (!openFile(path))
    {
      return;
    }

    // The view position can only be set after openFile, because SetManualLocation is what fills in
    // scrollRow.
    Point scrollPoint = getScrollPoint(HelpManualTA, scrollRow);
    scrollPane.getViewport().setViewPosition(scrollPoint);

    Toolkit tk = Toolkit.getDefaultToolkit();
    screen = tk.getScreenSize();

    // The dialog fills the screen width and is 50 pixels shorter than the screen height.
    setSize(screen.width,screen.height-50);

    setVisible(true);
  }

  /** <p>Builds the help text area and the Return, Save, Search,
    * Search Again and Index buttons.</p>
    *@throws Exception
    */
  private void jbInit() throws Exception
  {
    // Outside Web Start both the read and the save use Manual.txt in the working directory.
    if (!Master.isWebStart())
    {
      path = "Manual.txt";
      savePathS = "Manual.txt";
    }

    HelpManualTA.setBorder(null);
    HelpManualTA.setBackground(new Color(210, 255, 210));
    // The text is editable so changes can be written back with Save; under Web Start Save is
    // disabled, so edits there are never stored.
    HelpManualTA.setEditable(true);
    HelpManualTA.setFont(new Font("Courier New", Font.BOLD, 12));

    // The caret listener keeps beginIndex on the caret, so Search Again continues from wherever
    // the user last clicked.
    myCaretListener caretListener = new myCaretListener();
    HelpManualTA.addCaretListener(caretListener);

    scrollPane = new JScrollPane(HelpManualTA);

    // Built while appNameS is still set and before closeAll can null it.
    setTitle("Help for " + appNameS + "                " + getVersion());

    // Closing the window and pressing Return both null every field through closeAll and then
    // dispose; the dialog cannot be reused afterwards.
    this.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent evt)
      {
        try
        {
          closeAll();
        }
        catch (Exception closeallfromwinclose)
        {
          System.out.println("in ApplicationHelpScreen.java, exception 'closeallfromwinclose' is:  " + closeallfromwinclose.toString());
          closeallfromwinclose.printStackTrace();
        }

        try
        {
          setVisible(false);
          dispose();
        }
        catch (Exception disposefromwinclose)
        {
          System.out.println("in ApplicationHelpScreen.java, exception 'disposefromwinclose' is:  " + disposefromwinclose.toString());
          disposefromwinclose.printStackTrace();
        }
      }
    });

    //****************************************************************************************************
    OkB.setToolTipText("Click 'Return' to Exit");
    OkB.setBorder(new BevelBorder(BevelBorder.RAISED));
    OkB.setText("Return");
    OkB.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try
        {
          closeAll();
        }
        catch (Exception closeallfromok)
        {
          System.out.println("in ApplicationHelpScreen.java, exception 'closeallfromok' is:  " + closeallfromok.toString());
          closeallfromok.printStackTrace();
        }

        try
        {
          setVisible(false);
          dispose();
        }
        catch (Exception disposefromfromok)
        {
          System.out.println("in ApplicationHelpScreen.java, exception 'disposefromfromok' is:  " + disposefromfromok.toString());
          disposefromfromok.printStackTrace();
        }
      }
    });
    //****************************************************************************************************

    if (Master.isWebStart())
    {
      // Under Web Start the manual is read from the resources, so there is no local file to save
      // to.
      SaveB.setEnabled(false);
    }

    SaveB.setToolTipText("Click 'Save' to Save Changes");
    SaveB.setBorder(new BevelBorder(BevelBorder.RAISED));
    SaveB.setText("Save");
    SaveB.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        SaveB_actionPerformed(e);
      }
    });

    SearchB.setToolTipText("Click 'Search' to begin a new search");
    SearchB.setBorder(new BevelBorder(BevelBorder.RAISED));
    SearchB.setText("Search");
    SearchB.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        SearchB_actionPerformed(e);
      }
    });

    SearchAgainB.setToolTipText("Click 'Search Again' to search for next occurance");
    SearchAgainB.setBorder(new BevelBorder(BevelBorder.RAISED));
    SearchAgainB.setText("Search Again");
    SearchAgainB.setVisible(true);
    // Enabled only after a search term has been entered through Search Now.
    SearchAgainB.setEnabled(false);
    SearchAgainB.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        searchNowBClicked();
      }
    });

    indexB.setToolTipText("Click 'Index' to review help's indexes");
    indexB.setBorder(new BevelBorder(BevelBorder.RAISED));
    indexB.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        indexB_actionPerformed();
      }
    });

    jPanel2.setLayout(borderLayout1);

    scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());

    getContentPane().add(jPanel1, BorderLayout.NORTH);
    getContentPane().add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(scrollPane, BorderLayout.CENTER);
    getContentPane().add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(OkB, null);
    jPanel3.add(SaveB, null);
    jPanel3.add(SearchB, null);
    jPanel3.add(SearchAgainB, null);
    jPanel3.add(indexB, null);

    //*****************************************************************
    HelpManualTA.requestFocus();
    HelpManualTA.getCaret().setVisible(true);
    //*****************************************************************
  }//end JbInit

  //*************************************************************************
  // Caret Listener
  //*************************************************************************
  /**
    * This class is a Caret Listener that will grab
    * the caret position every time it moves
    **/
  protected class myCaretListener implements CaretListener
  {
    /**
     * Fires on every caret move, including the ones made by setCaretPosition and
     * setSelectionStart/End in this class.
     */
    public void caretUpdate(CaretEvent e)
    {
      int dot = e.getDot();
      beginIndex = dot;
    }
  }

  /** This method gets our manual from the resources directory if we are online
    * and sets it appropriately else it loads it in the normal way.
    */
  private boolean openFile(String fileName)
  {
    try
    {
      if (!Master.isWebStart())
      {

        File file = new File(fileName);
        // The buffer is sized from the file length in bytes; read() returns chars, so chars_read
        // can stay below fileSizeI, and only chars_read chars are kept.
        fileSizeI = (int)(file.length());
        int chars_read = 0;

        FileReader in = new FileReader(file);
        char data[] = new char[fileSizeI];
        // ready() can turn false before the whole file is read, in which case the text is cut
        // short without any error.
        while (in.ready())
        {
          chars_read += in.read(data, chars_read, fileSizeI - chars_read);
        }

        in.close();

        HelpManualTA.setText(new String(data, 0, chars_read));

        SetManualLocation();
      }
      else
      {
        BufferedReader br = null;
        StringBuffer sb = new StringBuffer();

        try
        {
          rm = new ResourceManager();
          // getResourceAsStream returns null when the resource is missing; the reader then throws,
          // the exception is only printed here, and br stays null.
          br = new BufferedReader(new InputStreamReader(rm.getClass().getResourceAsStream(fileName)));

          rm = null; // ---> set it to null.
        }
        catch (Exception bufreader)
        {
          bufreader.printStackTrace();
        }

        try
        {
          String line = null;

          //Put each line into a string buffer
          while ((line = br.readLine()) != null)
          {
            // readLine drops the line terminators, so every line ends in a single "\n", which is
            // what the search and index parsers expect.
            sb.append(line + "\n");
          }

        }
        catch (Exception ex)
        {
          // A read failure, including a null br, is ignored, and whatever was read so far is
          // shown.
          ex.getMessage();
        }

        //set the text in the help area.
        HelpManualTA.setText(sb.toString());

        SetManualLocation();
      }

      // Fallback runs once: the recursive call gets savePathS, so fileName then equals savePathS
      // and no further retry can follow.
      if (notInManualB)
      {
        notInManualB = false;

        if (!fileName.equals(savePathS))
        {
          System.out.println("did not find the index in the manual:  " + fileName);
          System.out.println("going to try to find the index in the manual:  " + savePathS);

          path = savePathS;
          openFile(savePathS);
        }
      }

      return true;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // The message names path, which is set to the fallback file before the fallback is tried.
      JOptionPane opt = new JOptionPane("The help file could not be read properly.  Please check to see if '" + path + "' is present.");
      JDialog d = opt.createDialog(this, "IOError");

      d.show();
      return false;
    }
  }

  /** Opens the dialog that asks for the text to search for in the manual.
    *@param e
    */
  void SearchB_actionPerformed(ActionEvent e)
  {
    SearchAgainB.setEnabled(false);
    // Clearing the term means Search Again stays inert until Search Now is pressed again.
    textToSearchS = "";
    String helpScreenTextS = HelpManualTA.getText();

    if (helpScreenTextS == null)
    {
      helpScreenTextS = "";
    }

    if (helpScreenTextS.trim().equals(""))
    {
      //No text in help file
      JOptionPane opt = new JOptionPane("There is no help to search!!!");
      JDialog d = opt.createDialog(this, "");
      d.setModal(true);
      d.show();
    }
    else
    {
      //Help exists, do search
      //Dialog box appears for the search text
      final JDialog searchDia = new JDialog();
      searchDia.setSize(385, 170);
      searchDia.setLocation(395, 380);
      searchDia.setTitle("Search");
      searchDia.setModal(true);
      JPanel searchHelpPanel = new JPanel();
      JPanel searchTextPanel = new JPanel();
      JPanel searchButtonPanel = new JPanel();
      helpTextT.setPreferredSize(new Dimension(searchDia.getWidth()-20, 20));
      helpTextT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      //Preselect the text of the previous search
      String helpTextS = helpTextT.getText();
      if (helpTextS == null)
      {
        helpTextS = "";
      }
      // Preselecting the previous term lets typing replace it in one step.
      if (!helpTextS.equals(""))
      {
        int textSizeI = helpTextS.length();
        helpTextT.setSelectionStart(0);
        helpTextT.setSelectionEnd(textSizeI);
      }
      //Search Now button
      searchNowB.setBorder(new BevelBorder(BevelBorder.RAISED));
      // A further listener is added to the shared searchNowB on every Search press, so after n
      // presses one click runs the search n times.
      searchNowB.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // Moving the caret to 0 also sets beginIndex to 0 through the caret listener, so a new
          // search starts at the top of the manual.
          HelpManualTA.setCaretPosition(0);
          textToSearchS = helpTextT.getText().trim();
          SearchAgainB.setEnabled(true);
          searchDia.setVisible(false);

          HelpManualTA.requestFocus();

          searchNowBClicked();
        }
      });
      //Quit Button
      JButton quitB = new JButton("Quit");
      quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
      quitB.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          searchDia.setVisible(false);
          quitExitClickedB = true;
        }
      });//End addActionListener for quitB

      searchDia.addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          quitExitClickedB = true;
          searchDia.setVisible(false);
        }
      });
      //Add stuff to dialog box
      searchHelpPanel.add(helpTextLabel);
      searchTextPanel.add(helpTextT);
      searchButtonPanel.add(searchNowB);
      searchButtonPanel.add(quitB);
      searchDia.getContentPane().add(searchHelpPanel, BorderLayout.NORTH);
      searchDia.getContentPane().add(searchTextPanel, BorderLayout.CENTER);
      searchDia.getContentPane().add(searchButtonPanel, BorderLayout.SOUTH);
      //Set the dialog box to visible
      searchDia.setVisible(true);
    }
  }

  /** indexB_actionPerformed() -This action causes all indexes to be pulled out of the manual
    * and placed in a Vector. It then displays a dialog box with a table of the indexes.
    * Each index is identified by the use of a '[' and a ']' surrounding the word,
    * the rest of the line is its description.
    */
  void indexB_actionPerformed()
  {
    try
    {
      Vector indexesV = new Vector(1, 1);
      String helpTextS = HelpManualTA.getText();
      if (helpTextS == null)
      {
        helpTextS = "";
      }

      int helpTextSizeI = helpTextS.length();

      //Help exists, collect the indexes
      if (!helpTextS.equals("") & helpTextSizeI > 0)
      {
        int nextIndex = 0;
        boolean notEndOfLineBool = true;
        String indexLineS = "";
        boolean endNotFound = true;
        boolean indexFoundBool = false;

        // Scans the whole text one char at a time; a "[" opens an inner scan that reads the index
        // name up to "]" and the description up to the end of the line.
        do //Top of the master while or outside do/while
        {
          char nextChar = helpTextS.charAt(nextIndex);

          // nextIndex <= helpTextSizeI is always true here, since charAt would already have thrown
          // for a larger index.
          if (nextChar != '\n' & nextChar != '\r' & nextIndex <= helpTextSizeI)
          {
            if (nextChar == '[')
            {
              //Found beginning of an index
              endNotFound = true; //Loop till endNotFound is false
              String indexS = "", descS = "";
              indexFoundBool = false;

              do //Inside do/while
              {
                nextIndex ++;
                // A "[" on the last line with no newline after it ends at the end of the text, as
                // if a newline followed.
                nextChar = nextIndex < helpTextSizeI ? helpTextS.charAt(nextIndex) : '\n';

                // Only a newline ends an entry; a second "]" just sets the flag again, and a "["
                // with no "]" before the line end is dropped.
                if (nextChar == '\n' || nextChar == '\r' || nextChar == ']' || nextIndex > helpTextSizeI)
                {
                  if (nextChar == ']')
                  {
                    indexFoundBool = true;
                  }
                  else
                  {
                    endNotFound = false;
                    if (indexFoundBool)
                    {
                      Vector colsV = new Vector(1, 1);
                      if (indexS == null)
                      {
                        indexS = "";
                      }
                      if (descS == null)
                      {
                        descS = "";
                      }
                      colsV.addElement(indexS);
                      colsV.addElement(descS);
                      // Each row is a two-element Vector, [index, description], matching the
                      // column order in indexModel.
                      indexesV.addElement(colsV);
                    }
                  }
                }
                else
                {
                  if (!indexFoundBool)
                  {
                    indexS += nextChar;
                  }
                  else
                  {
                    descS += nextChar;
                  }
                }
              }
              while (endNotFound);
            }
          }

          // After an entry nextIndex points at the terminating newline, so this step skips past
          // it.
          nextIndex ++;
        }
        while (nextIndex < helpTextSizeI);

        if (indexesV != null && indexesV.size() > 0)
        {
          final JDialog indexDia = new JDialog(this, "Indexes Found", true);
          indexDia.setLocation(520, 20);

          JPanel tablePanel = new JPanel();
          JButton returnB = new JButton("Return");

          //Print Button
          printB = new JButton("Print");
          printB.setEnabled(false);
          // Print stays disabled until a table selection sets printIndex.
          printB.setToolTipText("Select an index to active the print button");
          printB.setBorder(new BevelBorder(BevelBorder.RAISED));
          // printB is a new button for each opening of the index dialog, so it holds a single
          // listener.
          printB.addActionListener(new java.awt.event.ActionListener()
          {
            public void actionPerformed(ActionEvent e)
            {
              printTheSection();
            }
          });//End addActionListener for printB


          returnB.setBorder(new BevelBorder(BevelBorder.RAISED));
          returnB.setToolTipText("Return to the Help session");
          returnB.addActionListener(new java.awt.event.ActionListener()
          {
            public void actionPerformed(ActionEvent e)
            {
              indexDia.setVisible(false);
              indexDia.dispose();
            }
          });

          JPanel buttonPanel = new JPanel();
          buttonPanel.setLayout(new GridLayout(1, 6));
          buttonPanel.add(new JLabel(" "));
          buttonPanel.add(new JLabel(" "));
          buttonPanel.add(returnB);
          buttonPanel.add(printB);
          buttonPanel.add(new JLabel(" "));
          buttonPanel.add(new JLabel(" "));
          indexDia.setSize(new Dimension(260,560));
          tablePanel.setBorder(new TitledBorder(BorderFactory.createTitledBorder("Review Help Indexes")));
          tablePanel.setLayout(new GridLayout(1, 1));
          tablePanel.setPreferredSize(new Dimension(240, 500));
          buttonPanel.setPreferredSize(new Dimension(240, 30));

          Vector indexHeadersV = new Vector(1, 1);
          indexHeadersV.addElement("Index");
          indexHeadersV.addElement("Description");

          // The row and column counts are fixed here, so the model does not follow later changes
          // to indexesV.
          indexModel im = new indexModel(indexesV, indexHeadersV, indexesV.size(), indexHeadersV.size());

          myTableSort = new TableSorter(im);
          indexTable = new JTable(myTableSort);

          myTableSort.addMouseListenerToHeaderInTable(indexTable);

          TableColumnModel indexTableColModel = indexTable.getColumnModel();
          // Column selection changes also reach this class, so a click that moves only the column
          // still searches the manual.
          indexTableColModel.addColumnModelListener(this);

          ListSelectionModel cellSelectionModel = indexTable.getSelectionModel();
          cellSelectionModel.addListSelectionListener(this);

          //************************************************************************************************************************************
          indexTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

          JScrollPane indexScrollPane = new JScrollPane(indexTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
          // This width is wider than the 260-pixel dialog, so the table scrolls horizontally
          // inside it.
          indexTable.setPreferredScrollableViewportSize(new Dimension(755, 450));
          //************************************************************************************************************************************
          indexTable.getModel().addTableModelListener(this);
          indexTable.getTableHeader().setReorderingAllowed(false);
          // Widths are set after AUTO_RESIZE_OFF so the table keeps them instead of squeezing the
          // columns to fit the viewport.
          setIndexColumnSizes(indexTable);

          indexDia.getContentPane().add(tablePanel, BorderLayout.NORTH);
          indexDia.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

          tablePanel.add(indexScrollPane);

          tablePanel.revalidate();
          tablePanel.repaint();
          tablePanel.setVisible(true);
          indexScrollPane.setVisible(true);
          indexTable.setVisible(true);
          indexDia.setVisible(true);
        }
        else
        {
          //No indexes found
          myDialog = new showDialog(getContentPane(), "No indexes exist in the manual", true);
        }
      }
      else
      {
        //No help to index
        myDialog = new showDialog(getContentPane(), "The manual is empty !", true);
      }
    }
    catch (Exception indexEx)
    {
      System.out.println("in 'indexB_actionPerformed()', Exception indexEx is:  " + indexEx);
      myDialog = new showDialog(getContentPane(), "Error occurred while attempting to display the indexes", true);
    }
  }


  /** printTheSection() - This method is responsible for printing the section starting at the
    * start of index and ending at the start of the next index.
    */
  void printTheSection()
  {
    try
    {
      String message;
      String layout;

      message = BuildScreenPrintoutFormMessage();

      if (message == null)
      {
        message = "";
      }

      message = message.trim();

      if (!message.equals(""))
      {
        layout = "p";
        new EmpFormPrinter(message, layout, header);
      }
    }
    catch (Exception printEx)
    {
      System.out.println("in 'printTheSection', Exception printEx is:  " + printEx);
      myDialog = new showDialog(getContentPane(), "Unable to print the selected section from the manual", true);
    }
  }//end printTheSection()

  /** BuildScreenPrintoutFormMessage() - builds the printout of the manual section
    * that starts at printIndex.
    */
  String BuildScreenPrintoutFormMessage()
  {
    String result = "";
    char nextChar = ' ';
    String testCharS = "";
    int rowCharCntI = 0;
    int nextIndex = 0;
    String helpTextS = "";

    String top = "";
    String h1 = "";
    String topline = "";
    // With the default short date format "DATE:  M/d/yy h:mm a " is about 25 chars, so 62 spaces
    // pad the top line to about 87 chars.
    int addSpaces = 62;
    DateFormat df = null;
    Date today = null;
    int helpTextSizeI = 0;

    try
    {
      helpTextS = HelpManualTA.getText();
      if (helpTextS == null)
      {
        helpTextS = "";
      }
      helpTextSizeI = helpTextS.length();

      //Start looking here at printIndex in helpTextS
      if (printIndex >= 0 && printIndex <= helpTextSizeI)
      {
        if (helpTextSizeI < 1)
        {
          //There is no text in the manual to print
          myDialog = new showDialog(getContentPane(), "No text was found in the manual to print", true);
          return "";
        }

        try
        {
          //set the date and time
          df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
          today = new Date();
          topline = "DATE:  " + df.format(today) + " ";
          top = topline + fixedLenRptStr(addSpaces) + "\n";
          h1 = "MANUAL HELP SECTION PRINTING";
          top += centerTxt(h1,80) + "\n\n\n";

          // Kept in a field because EmpFormPrinter receives the header separately, in addition to
          // the header already at the start of result.
          header = top;

          // printIndex is one past the "[" of the match, so the "[" has to be added back here.
          result = header + "[";

          //Help exists, collect the section
          if (!helpTextS.equals("") & helpTextSizeI > 0)
          {
            nextIndex = printIndex;
            rowCharCntI = 0;

            //start the loop
            do
            {
              //start at the index of the row to print
              nextChar = helpTextS.charAt(nextIndex);

              //while there is still more, don't hit an end of line
              //and don't go past the end of the help text
              if (nextChar != '\n' & nextChar != '\r' & nextIndex <= helpTextSizeI)
              {
                //var to test for index
                testCharS = "";
                testCharS += nextChar;

                // The scan stops at the next "[", so a section with no later marker runs to the
                // end of the manual.
                if (testCharS.equals("["))
                {
                  //this is the start of the next index section
                  return result;
                }

                //count the chars of this row
                rowCharCntI ++;
                //add to main result
                result += testCharS;

                // Wraps after 80 chars so the section fits the 80-column layout used by centerTxt.
                if (rowCharCntI > 79)
                {
                  //row is full, wrap it
                  result += "\n";
                  rowCharCntI = 0;
                }
              }
              else
              {
                // Only "\n" produces a line break; "\r" is dropped, so CRLF text yields a single
                // break.
                if (result.length() > 0 & nextChar == '\n')
                {
                  //just hit an end of line, add it to end of line
                  result += "\n";
                }

                rowCharCntI = 0;
              }
              //get the next char
              nextIndex ++;
            }//end while nextChar != \n
            while (nextIndex < helpTextSizeI);//end do
          }//end does help exist
        }//end try loop for printing screen
        catch (Exception scrprtEx)
        {
          myDialog = new showDialog(getContentPane(), "System error - unable to print screen to the printer", true);
          //**************************************************************************************************
          System.out.println("in 'BuildScreenPrintoutFormMessage', Exception scrprtEx is:  " + scrprtEx);
          System.out.println("Unable to print the screen to the printer");
          //**************************************************************************************************
          result = "";
          return result;
        }//end catch for printing screen
      }
      else
      {
        //starting index out of range
        myDialog = new showDialog(getContentPane(), "Incorrect starting index for printing: " + printIndex, true);
        return "";
      }
    }
    catch (Exception scrprtEx1)
    {
      System.out.println("in 'BuildScreenPrintoutFormMessage', Exception scrprtEx1 is:  " + scrprtEx1);
      System.out.println("Unable to print the selected section from the manual");
      myDialog = new showDialog(getContentPane(), "System error - unable to print the section", true);
      result = "";
      return result;
    }

     //Return the manual section to print
    return result;
  }//end BuildManualPrintoutFromMessage()

  /**: <p>Returns a String of "len" spaces.</p>
    *@param len number of spaces
    */
  private String fixedLenRptStr (int len)
  {
    String stfixed = "";

    // len <= 0 gives an empty string.
    for (int i=1;i<=len;i++)
    {
      stfixed += " ";
    }
    return stfixed;
  }//end fixedLenRptStr

  /**: <p>Returns the "str" centered in the "charPerLine".</p>
    *@param String str str
    *@param int charPerLine chars per line
    */
  private String centerTxt(String str, int charPerLine)
  {
      String centered = "";
      try
      {
        int backup = str.length()/2;
        int middle = charPerLine/2;
        // For example, a 28-char title in 80 columns gives 40 - 14 = 26 leading spaces; a string
        // longer than charPerLine gives a negative start and no padding.
        int start = middle - backup;

        for (int i=0;i<start;i++)
        {
          centered += " ";
        }

        centered += str;
      }
      catch (Exception centerEx)
      {
        System.out.println("in 'centerTxt', Exception centerEx is:  " + centerEx);
        myDialog = new showDialog(getContentPane(), "Unable to center the text: \n" + str, true);
        centered = str;
      }

      return centered;
  }

  /** setIndexColumnSizes();- This method sets the column sizes in the index table.
    *@param JTable indexTable.
    */
  public void setIndexColumnSizes(JTable indexTable)
  {
    try
    {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = indexTable.getModel().getColumnCount();

      // The argument is only passed through to the JTable call and does not change the table's
      // auto-resize mode.
      indexTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

      for (int ii = 0; ii < numCols; ii++)
      {
        column = indexTable.getColumnModel().getColumn(ii);

        if (column == null)
        {
          return;
        }

        // Widths are chosen by model index, so they stay correct even after the TableSorter
        // reorders the rows.
        if (column.getModelIndex() == 0)
        {
          column.setMinWidth(1);
          column.setMaxWidth(600);
          column.setPreferredWidth(300);
          column.setWidth(300);
        }
        else if (column.getModelIndex() == 1)
        {
          column.setMinWidth(1);
          column.setMaxWidth(600);
          column.setPreferredWidth(500);
          column.setWidth(500);
        }
        else
        {
          column.setMinWidth(1);
          column.setMaxWidth(300);
          column.setPreferredWidth(10);
          column.setWidth(10);
        }
      }
    }
    catch (Exception e)
    {
      System.out.println(" in 'setIndexColumnSizes', Exception e is:'" + e);
    }
  }

  /** tableChanged(TableModelEvent e) - TableModelListener method, not used.
    */
  public void tableChanged(TableModelEvent e)
  {
  }

  /** valueChanged(ListSelectionEvent e) - ListSelectionListener method called when
    * a table cell is selected. Reads the selected index from the table, searches
    * the manual for it and enables the print button.
    */
  public void valueChanged(ListSelectionEvent e)
  {
    try
    {
      // Intermediate events are skipped while the value is adjusting, so the search runs once per
      // finished selection.
      boolean valueAdjustingB = e.getValueIsAdjusting();
      int myCol = indexTable.getSelectedColumn();
      int myRow = indexTable.getSelectedRow();

      if (!calledCSC && !valueAdjustingB && myRow >= 0 && myCol >= 0)
      {
         //***************************
         String myHeadS = indexTable.getModel().getColumnName(myCol);
         //***************************
         if (myHeadS == null)
         {
           myHeadS = "";
         }

         myHeadS = myHeadS.trim();

         // Only a click in the Index column jumps; a click on a Description does nothing.
         if (myHeadS.equals("Index"))
         {
           String indexS = "";
           // getValueAt goes through the table, so the sorted row order is used for the lookup.
           indexS = (String)indexTable.getValueAt(myRow, myCol);
           if (indexS == null)
           {
             indexS = "";
           }

           // The brackets make the search land on the marker itself and not on plain text that
           // happens to use the same word.
           textToSearchS = "[" + indexS + "]";
           beginIndex = 0;

           searchNowBClicked();
           // PerformSearch leaves beginIndex at the match plus one, just past the "[", or at 0
           // when the match ends at the last char or nothing is found.
           printIndex = beginIndex;

           printB.setEnabled(true);
         }
      }
    }
    catch (Exception valueChangedEx)
    {
      myDialog = new showDialog(getContentPane(), "Unable to show the error screen", true);
      System.out.println("in 'valueChanged', Exception valueChangedEx is:  " + valueChangedEx);
    }
  }//end valueChanged(ListSelectionEvent e)


  /** columnSelectionChanged(ListSelectionEvent e) - TableColumnModelListener method
    * called when a column is selected. Reads the selected index from the table,
    * searches the manual for it and enables the print button.
    */
    public void columnSelectionChanged(ListSelectionEvent e)
    {
      try
      {
        boolean valueAdjustingB = e.getValueIsAdjusting();
        int myCol = indexTable.getSelectedColumn();
        int myRow = indexTable.getSelectedRow();

        if (!calledCSC && !valueAdjustingB && myRow >= 0 && myCol >= 0)
        {
           //***************************
           String myHeadS = indexTable.getModel().getColumnName(myCol);
           //***************************
           if (myHeadS == null)
           {
             myHeadS = "";
           }

           myHeadS = myHeadS.trim();

           if (myHeadS.equals("Index"))
           {
             String indexS = "";
             indexS = (String)indexTable.getValueAt(myRow, myCol);
             if (indexS == null)
             {
               indexS = "";
             }

             // Same as valueChanged; both handlers can fire for one click, and the second one then
             // searches forward from the first match.
             textToSearchS = "[" + indexS + "]";
             beginIndex = 0;

             searchNowBClicked();
             printIndex = beginIndex;

             printB.setEnabled(true);
           }
        }
      }
      catch (Exception columnSelectionChangedEx)
      {
        myDialog = new showDialog(getContentPane(), "Unable to show the error screen", true);
        System.out.println("in 'columnSelectionChanged', Exception columnSelectionChangedEx is:  " + columnSelectionChangedEx);
      }
    }//end columnSelectionChanged(ListSelectionEvent e)

  /** columnMoved() - Abstract method for Table Column listener. */
  public void columnMoved(TableColumnModelEvent e)
  {
  }

  /** columnRemoved() - Abstract method for Table Column listener.*/
  public void columnRemoved(TableColumnModelEvent e)
  {
  }

  /** columnMarginChanged() - Abstract method for Table Column listener*/
  public void columnMarginChanged(ChangeEvent e)
  {
  }

  /** columnAdded() - Abstract method for Table Column listener.*/
  public void columnAdded(TableColumnModelEvent e)
  {
  }

  /** searchNowBClicked() - Searches for the textToSearchS in the HelpManualTA
    * TextArea if it is not empty.
    */
  void searchNowBClicked()
  {
    String searchTextS = textToSearchS;

    if (searchTextS == null)
    {
      searchTextS = "";
    }

    searchTextS = searchTextS.trim();

    // A blank or whitespace-only term is not searched at all.
    if (!searchTextS.equals(""))
    {
      PerformSearch(searchTextS);
    }
  }//end searchNowBClicked()


  /** <p>Saves the contents of its textArea to a file</p>
    *@param ActionEvent e
    */
  void SaveB_actionPerformed(ActionEvent e)
  {
    try
    {
      FileWriter fw = null;

      // Writes the manual file that was loaded, in the working directory.
      fw = new FileWriter(new File(path).getName());
      fw.write(HelpManualTA.getText(), 0, HelpManualTA.getText().length());
      fw.close();
      JOptionPane saveOkopt = new JOptionPane("Changes Saved");
      JDialog saved = saveOkopt.createDialog(this, "");

      saved.show();
    }
    catch (IOException ioe)
    {
      ioe.printStackTrace();
      // This prints the button's ActionEvent, not the IO error.
      System.out.println(e);
      JOptionPane opt = new JOptionPane("Unable to save changes...Contact PAMS " + ioe);
      JDialog d = opt.createDialog(this, "IOError");

      d.show();
    }
  }

  /**
    * <p>Looks for the string [appNameS] in the text. If it is found,
    * the caret is put there and its row is stored in scrollRow</p>
    */
  void SetManualLocation()
  {
    notInManualB = false;
    String helpTextS = HelpManualTA.getText();
    // The added newline makes sure the last line ends in "\n", so indexOf in the row loop always
    // finds a line end.
    helpTextS = helpTextS + '\n';

    //Help exists, do search
    if (!appNameS.trim().equals(""))
    {
      char ch;
      int index, rowCntI, searchIndex;
      int endOfLineLocI;
      int helpTextSizeI;

      boolean foundHelp = false;
      helpTextSizeI = helpTextS.length();
      index = 0;
      rowCntI = 0;//Number of rows/lines in manual
      do
      {
        boolean noEndOfLine = false;
        ch = helpTextS.charAt(index);
        //'index' to begin the search is guarenteed to be at the
        //begining of a row
        endOfLineLocI = helpTextS.indexOf('\n', index);

        if (endOfLineLocI == -1)
        {
          noEndOfLine = true;
        }

        if (ch == '[')
        {
          searchIndex = index + 1;
          String compareStringS = "";
          char nextChar;

          do
          {
            nextChar = helpTextS.charAt(searchIndex);

            // A non-matching marker moves index to just after its "]", which is mid-line, so the
            // next "line" starts there and the row count can drift.
            if (nextChar != '\n' & nextChar != '\r' & nextChar != ']')
            {
              compareStringS += nextChar;
            }
            else if (nextChar == '\n')
            {
              //Add to so know what row
              rowCntI ++;
            }

            searchIndex ++;
          }
          while (nextChar != ']' & nextChar != '\n' & searchIndex < helpTextSizeI);

          if (searchIndex >= helpTextSizeI)
          {
            //We are at the end of the file, we must be in the last line
            rowCntI ++;
          }

          //check if we found a match
          if (!compareStringS.equals("") & compareStringS.equals(appNameS))
          {
            scrollRow = rowCntI;

            // Setting the caret also moves beginIndex there, so a following search starts at this
            // section.
            HelpManualTA.setCaretPosition(index);
            return;
          }
          else
          {
            //Search for the next one
            index = searchIndex;
          }
        }
        else
        {
          //get past \n
          index = endOfLineLocI + 1;
          //add a row
          rowCntI ++;
        }

        // When nothing matches, the caret goes to 0 and notInManualB makes openFile try savePathS.
        if (index >= helpTextSizeI)
        {
          //We have reached the end of the file without finding text
          //for help
          scrollRow = rowCntI;
          HelpManualTA.setCaretPosition(0);
          foundHelp = true;
          notInManualB = true;
        }
      }
      while (foundHelp == false);
    }
    else
    {
      try
      {
        //No app name, scroll to the bottom of the help file
        int nextIndexI = 0;
        int rowCntI = 0;
        int endOfLineLocI = helpTextS.indexOf('\n', nextIndexI);

        // Counts the newlines so that scrollRow is the last line; thanks to the added trailing
        // newline, a non-empty text always has at least one.
        if (endOfLineLocI > -1)
        {
          do
          {
            rowCntI ++;
            nextIndexI = endOfLineLocI + 1;
            endOfLineLocI = helpTextS.indexOf('\n', nextIndexI);
          }

          while (endOfLineLocI > -1);

          scrollRow = rowCntI;
        }
        else
        {
          scrollRow = 0;
        }
      }
      catch (Exception e)
      {
        System.out.println(e);
        JOptionPane opt = new JOptionPane("Error reading help file, can not move to bottom of help file");
        JDialog d = opt.createDialog(this, "Error with help file");
        d.show();
      }
    }
  }

  /** Returns the view position of the given row in the text area. */
  public static Point getScrollPoint(JTextArea area, int row)
  {
    FontMetrics metrics = area.getFontMetrics(area.getFont());
    int rowHeight = metrics.getHeight();
    int insetHeight = area.getInsets().top;
    // Assumes every line has the same height, which holds for the single font used in the text
    // area.
    return new Point(0, row * rowHeight + insetHeight);
  }

  /** PerformSearch(String textToSearchS) - called from search now or from index
    * table selection change. Selects the next occurrence of the search text
    * starting at beginIndex and moves beginIndex past it, so that the next
    * search finds the following occurrence.
    *@param textToSearchS
    */
  void PerformSearch(String textToSearchS)
  {
    boolean showEndOfHelpMsgB = false;
    boolean found = false;
    String mySearchTxtS = textToSearchS;

    int searchTextSizeI = mySearchTxtS.length();
    String helpTextS = HelpManualTA.getText();

    if (helpTextS == null)
    {
      helpTextS = "";
    }

    int helpTextSizeI = helpTextS.length();
    // An out-of-range start, for example left over from an earlier, longer text, is reset to the
    // top.
    if (beginIndex < 0 || beginIndex > helpTextSizeI)
    {
      beginIndex = 0;
    }

    //Help exists, do search
    if ((!helpTextS.equals("")) & (helpTextSizeI > 0))
    {
      int nextIndex = beginIndex;

      if (nextIndex < 0)
      {
        nextIndex = 0;
      }

      do //Top of the master while or outside do/while
      {
        char nextChar = helpTextS.charAt(nextIndex);
        if (nextChar != '\n' & nextChar != '\r' & nextIndex <= helpTextSizeI)
        {
          //Looking at actual text
          String testCharS = "";
          testCharS += nextChar;
          // A match that would run past the end of the text is not tried, so substring cannot
          // throw.
          if (testCharS.equals(mySearchTxtS.substring(0, 1)) && nextIndex + searchTextSizeI <= helpTextSizeI)
          {
            //May have found it
            String testSearchS = (helpTextS.substring(nextIndex, nextIndex + searchTextSizeI));
            // Both sides are trimmed here, but the selection below still covers the full untrimmed
            // length.
            if (testSearchS.trim().equals(mySearchTxtS.trim()))
            {
              //Found one
              HelpManualTA.setSelectionStart(nextIndex);
              HelpManualTA.setSelectionEnd(nextIndex + searchTextSizeI - 0);
              found = true;
              //next search starts after this match
              beginIndex = nextIndex + 1;

              // Wraps to the top when the match ends at the last char; a term that is not found
              // wraps nothing and leaves beginIndex where it was.
              if (beginIndex >= helpTextSizeI)
              {
                beginIndex = 0;
              }

              // Focus lets the selection show, and the caret that follows the selection also moves
              // beginIndex through the caret listener.
              HelpManualTA.requestFocus();
            }
          }
        }

        nextIndex ++;
      }
      while ((!found) & (nextIndex < helpTextSizeI));
    }
  }

  /** <p>Table model for the indexes found in the manual.</p>*/
  class indexModel extends AbstractTableModel
{
  Vector obj = new Vector(1, 1);
  Vector h = new Vector(1, 1);
  int numRowsI;
  int numColsI;

  /** <p>Constructor for index table model.</p>
    *@param Vector dataSource
    *@param Vector headers
    *@param int numTableRows
    *@param int numTableCols
    **/
  public indexModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
  {
    obj = dataSource;
    h = headers;
    numRowsI = numTableRows;
    numColsI = numTableCols;
  }

  /** <p>Returns false as nothing is editable. </p>
    *@param int row row
    *@param int col the col
    **/
  public boolean isCellEditable(int row, int col)
  {
    return false;
  }//end isCellEditable()

  /** <p>Returns the numRowsI in data source. </p>*/
  public int getRowCount()
  {
    return numRowsI;
  }

  /** <p>Returns the numColsI in data source. </p>*/
  public int getColumnCount()
  {
    return numColsI;
  }


  /** <p>Gets the object from the table model data source.</p>
    *@param int row
    *@param int col
    **/
  public Object getValueAt(int row, int col)
  {
    // Each element of obj is a row Vector of [index, description].
    return ((Vector)(obj.elementAt(row))).elementAt(col);
  }

  /** <p>Sets the object value. No set being performed. </p>
    *@param Object value
    *@param int row
    *@param int colthe col
    **/
  public void setValueAt(Object myRowVectorV, int myRowI, int myColI)
  {
  }//end setValueAt()

  /** <p>Returns the column class for the column. </p>
    *@param int col
    **/
  public Class getColumnClass(int col)
  {
    return Object.class;
  }//end getColumnClass()


  /** <p>Returns the title for the column header.</p>
    *@param int col
    **/
  public String getColumnName(int col)
  {
    try
    {
      switch (col)
      {
        case 0 :
          return "Index";
        case 1 :
          return "Description";
        default :
          return "";
      }
    }
    catch (Exception colNameEx)
    {
      System.out.println("in 'getColumnName', Exception colNameEx is:  " + colNameEx);
      return "";
    }
  }//end getColumnName(int col)
}//end indexModel class


/**
 * Nulls the dialog's fields so they can be released, leaving the dialog itself to be disposed by
 * the caller.
 */
void closeAll()
{
  try
  {
    // Any event that arrives after this and touches these fields fails with a
    // NullPointerException.
    HelpManualTA = null;
    screen = null;
    br = null;
    path = null;
    savePathS = null;
    scrollPane = null;
    OkB = null;
    SaveB = null;
    SearchB = null;
    jPanel1 = null;
    jPanel2 = null;
    jPanel3 = null;
    borderLayout1 = null;
    appNameS = null;
    helpTextLabel = null;
    helpTextT = null;
    searchNowB = null;
    SearchAgainB = null;
    indexB = null;
    textToSearchS = null;
    myDialog = null;
    myTableSort = null;
    indexTable = null;
    header = null;
    printB = null;
    dl = null;
  }
  catch (Exception closeall)
  {
    System.out.println("in method 'closeAll()' of ApplicationHelpScreen.java, exception closeall is:  " + closeall.toString());
    closeall.printStackTrace();
  }

}

/** getVersion() - returns the version shown in the title. */
String getVersion()
{
  return "v03.19.09.1 MLM";
}

}//end class
