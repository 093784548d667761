package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.ExcelAdapter;
import pams.misc.FindAccessory;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscTable;
import pams.misc.showDialog;
import pams.misc.stButton;

import resource.ResourceManager;

//   Transmit Auditor view
//   Based on local table data. Click and drag the transmit
//   file to a local directory, then point to the
//   transfer file location.
//   the program will process the transmission file data from a system location.

//   Process flow:
//
//    1. Point to the transfer file location.
//    2. Read the sped data elements information.
//    3. Use the sped data elements information to read rec file.
//    4. Set the data in a table and display the table.
//    5. Present output options i.e. view, print.
//
//   SubPrograms:  pams.sped.seTransmitPrint
//

public class seTransmitAudit extends JDialog
{
   
   public StateSEElement recLayout[];
   private Color white=new Color(255,255,255),red=Color.red,lgtyellow=new Color(250, 251, 206),aqua=new Color(204,255,255);
   private Color peach=new Color(255,204,153), lgtgreen = new Color(204,255,204), lgtpink = new Color(255,204,204);
   private Color greenColor = new Color(138, 185, 176), darkBlue = new Color(149, 181, 234), mediumGreen = new Color(108, 255, 146);
   private String year = "";
 
   private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
   
   private ResultSet rs;
   private Connection con;
   private DBConnection dbCon;
   private Statement stmt;
   private JDialog selectDialog;
   private JButton continueBTN  = new JButton("Browse");
   private JButton cancelBTN    = new JButton("    Quit    ");


   // Common variables
   private boolean returnValue = false;
   public int numElements = 0;

   private JDialog processDialog = null;
   private JPanel processPanel;
   private JPanel processPanel2;
   private JLabel processLabel;

    private ResourceManager rm = new ResourceManager();

   ////////////////////////////////////////////////////////////
   /**                                                       *
    @param       none.                                       *
    Purpose:     Constructor.                                *
    Description: Constructor for class.                      *
    Calls:       tableListRpt.                               *
    Accesses:    None.                                       *
    Returns:     Nothing.                                    */
   ////////////////////////////////////////////////////////////
   public seTransmitAudit ()
   {
      System.out.println ("entering seTransmitAudit");
      tableListRpt();
      
   } // constructor seTransmitAudit

   ////////////////////////////////////////////////////////////
   /**                                                       *
    @param       None.                                       *
    Purpose:     Add Data Elements to the recLayout array.   *
    Description: Opens up the prescribed file and reads in   *
                 the data element information fields into an *
                 object array.                               *
    Calls:       Nothing.                                    *
    Accesses:    None.                                       *
    Returns:     Nothing.                                    */
   ////////////////////////////////////////////////////////////
   private void readDataElementTable()
   {
      // The layout is read as a classpath resource next to the ResourceManager class, not from the
      // file system.
      String sourceFile = "/text/TransmitDisplay.txt";
      BufferedReader br = null;
      StringTokenizer strT = null;
      
      try
      {
         InputStream infile =
           rm.getClass().getResourceAsStream(sourceFile);
         br = new BufferedReader(new InputStreamReader(infile));
      }
      catch (Exception e)
      {
         String message = "Error Reading File: " + e;
         JOptionPane.showMessageDialog(null,
         message, "Error",JOptionPane.ERROR_MESSAGE);
      }
      
      boolean eof=false;
      
      int i = 0;
      try
      {
         // count the non-blank lines
         while (!eof)
         {
             String line = br.readLine();
             
             if (line == null)
             {
               eof=true;
             }
             else
             {
                 line = line.trim();
                 
                 if (!line.equals(""))
                   i++;
             } // else
         } // while !eof
         

         // set the numElements for later use
         numElements = i;
         
         // define the record layout array based on numElements
         recLayout = new StateSEElement [numElements];
         InputStream infile =
           rm.getClass().getResourceAsStream(sourceFile);
         br = new BufferedReader(new InputStreamReader(infile));
         eof=false;
         
         i = 0;
         
         while (!eof)
         {
            String stateN;
            String dataT;
            String pamsN;
            String slen;
            String reqfield;
            int len = 0;
            
            pamsN = "";
            reqfield = "";
            
            // read the line of state header information
            
            String line = br.readLine();
            
            if (line == null)
            {
              eof=true;
            }
            else
            {
              // A blank line gives no tokens and is skipped without advancing i, which matches the
              // first pass that counted only non-blank lines.
              strT = new StringTokenizer(line);
              
              if (strT.hasMoreTokens())
              {
                // get state name
                stateN = strT.nextToken();
                
                // get the data type
                dataT = strT.nextToken();
                
                // get the data length and trim and convert to integer
                slen = strT.nextToken();
                
                if (slen != null)
                {
                  slen = slen.trim();
                  // The length must be a whole number, or the parse fails and the error dialog is
                  // shown with the layout only partly filled.
                  len = Integer.parseInt(slen);
                }
                
                // get the PAMS name if available
                if (strT.hasMoreTokens())
                {
                  pamsN = strT.nextToken();
                  
                  // get the data required field code if available
                  if (strT.hasMoreTokens())
                  {
                    reqfield = strT.nextToken();
                  }
                }
                
                // now set the data in the element object
                
                recLayout[i] = new StateSEElement (stateN, dataT, len, pamsN, reqfield);
                
                i++;
                
              } // if
              
            } // else
            
         } // while not eof
         
      } // try
      
      catch (Exception e)
      {
         String message = "Error Reading File: " + e;
         JOptionPane.showMessageDialog(null,
            message, "Error",JOptionPane.ERROR_MESSAGE);
      }
   } // readDataElementTable


   /**
    * Builds the audit table: loads the layout, lets the user pick a transmit file, cuts each line
    * into fixed-width fields by the layout, and shows the rows. Quitting the file chooser returns
    * before any table is built.
    */
   private void tableListRpt()
   {
     // Reads the chosen transmit file using the data element layout
     // and builds the table from its records.
     readDataElementTable();
      String
        line,
        dataRead;
      
      Color[]                 colors;
      
      BufferedReader          br;
      Vector                  dataV,
                              headerV,
                              tipsV,
                              rowV;

      int                     i;
      int                     numRows = 0;
      int                     place = 0;
      int[]                   widths;
 
      FileReader              fr;

      // Widths and colors hold one entry per layout element, in layout order, matching the table
      // columns.
      widths = new int[numElements];
      colors = new Color[numElements];
      
      dataV = new Vector(1,1);
      headerV = new Vector(1,1);
      tipsV = new Vector(1,1);
      
      try
      {
        
         // default transmit file name
         String sourceFile = "lanDat.txt";

         // Point to the directory to begin with for choosing file
         JFileChooser jfc = new JFileChooser ();
         
         jfc.setDialogTitle ("Browse to transmit file location...");

         // Add the find accessory
         jfc.setAccessory (new FindAccessory(jfc));
         
         int ret = jfc.showOpenDialog (this);

         if (ret != JFileChooser.APPROVE_OPTION)
         {
            // if not approved go take some other action
            return;
         }

         File tmp = jfc.getSelectedFile();

         if (!tmp.exists()) System.out.println ("File doesn't exist.");
         if (!tmp.canRead()) System.out.println ("File is read protected.");

         else
         {
            System.out.println ("File is there.");
            sourceFile = tmp.toString();
         }

         // open up the selected file
         fr = new FileReader(sourceFile);
         
         br = new BufferedReader(fr);

         boolean eof=false;

         // show the user that we are really trying to do something
         showProcessingMsg(); 


         /////////////////////////////////////
         // setting up columns
         ////////////////////////////////////

         for (i = 0; i < numElements; i++)
         {
            headerV.addElement(recLayout[i].stateName);
            tipsV.addElement(recLayout[i].pamsName);

            // column width from the element length
            int width = recLayout[i].elemLength;
            // Width in pixels is seven per character plus three characters of padding; an element
            // of length 10 gives (10 + 3) * 7 = 91.
            widths[i] = (width + 3) * 7;

            // set the column colors based on the required field code
            String name = recLayout[i].dataType;
            String field = recLayout[i].rfield;

            // Code R marks a required field shown in light yellow, RA is shown in aqua, and any
            // other code, including an empty one, is white.
            if (field.equals ("R")) 
            {
              colors [i] = lgtyellow;
            }
            else if (field.equals ("RA"))
            {
              colors [i] = aqua;
            }
            else
            {
              colors [i] = white;
            }
         } // for columns

         // start the loading of the data
         while (!eof)
         {
            // A fresh vector per line is needed because each row vector is kept in dataV.
            rowV = new Vector (1,1);
            line = br.readLine();

            if (line == null)
            {
               System.out.println ("end of file true");
               eof=true;
            }
            else
            {
               place = 0;
               
               for (i=0; i<numElements; i++)
               {
                  dataRead = line;

                  // check for end of record
                  int end = place + recLayout[i].elemLength;
                  int leng = dataRead.length();

                  if (end > leng) end = leng;
                  
                  dataRead = dataRead.substring(Math.min(place, end), end);
                  dataRead = dataRead.trim();

                  // The offset always advances by the full layout length, even when the field was
                  // cut short, so column positions stay fixed by the layout and not by what the
                  // line holds.
                  place += recLayout[i].elemLength;

                  rowV.addElement(dataRead);
               } // for i

               String stuname = "";
               // Fields 3 and 5 are used as last and first name for the progress message, so the
               // layout file must define at least six elements.
               String stulname = rowV.get(3).toString();
               
               if (stulname != null)
               {
                 stulname = stulname.trim();
               }
               else
               {
                 stulname = "";
               }
               
               String stufname = rowV.get(5).toString();
               
               if (stufname != null)
               {
                 stufname = stufname.trim();
               }
               else
               {
                 stufname = "";
               }
               
               // With both names empty the label reads just ", ".
               stuname = stulname + ", " + stufname;
               
               processLabel.setText("Loading Record for: " + stuname);
               
               // Painting the panel directly shows the new label text while the read loop is still
               // running on this thread, where a normal repaint request would wait.
               processPanel2.paint(processLabel.getGraphics());
               
               // write this out to the console as well
               System.out.println("Loading Record for: " + stuname);               
               
               dataV.addElement (rowV);

            } // else
            
         } // eof while

         // The progress dialog is closed only after the whole file loads.
         processDialog.setVisible (false);
         processDialog.dispose();
         
      } // try
      
      catch (Exception e)
      {
         String message = "Error Reading File: " + e;
         JOptionPane.showMessageDialog(null,
            message, "Error",JOptionPane.ERROR_MESSAGE);
         System.out.println ("error reading file");
      }
      
      // The table is built even after a read error, holding whatever rows were loaded before it.
      buildSPEDTable (dataV,headerV,tipsV,widths,colors);
   } // method tableListRpt





  ////////////////////////////////////////////////////////////
  /**                                                       *
    @param       dataV    table rows                         *
    @param       headerV  column headers                     *
    @param       tipsV    column tips                        *
    @param       width    column widths                      *
    @param       colors   column colors                      *
    Purpose:     Displays the state Data Element Dialog box. *
    Description:                                             *
    Calls:       stButton.                                   *
                 miscTable.                                  *
                 defTableModel.                              *
                 miscTable.                                  *
    Accesses:    None.                                       *
    Returns:     none                                        */
  ////////////////////////////////////////////////////////////
  private void buildSPEDTable (Vector dataV, Vector headerV, Vector tipsV,
    int[] width, Color[] colors)
  {
    Color yellow = new Color(250, 251, 206);
    Container tempCon;
    defTableModel model1;
    JPanel centerPanel, northPanel, southPanel;
    JPanel leftPanel, rightPanel;
    JScrollPane tScroll;
    JTable masterTable;
    Object[][] rows;
    stButton jbtnPrintTable;
    stButton jbtnCloseTable;
    stButton jbtnHelpTable;
    stButton jbtnTermsTable;
    TableSorter sorter1;

    miscTable table = new miscTable();

    int[] widths = width;

    int i = 0;
    int size = width.length;

    for (; i<size; i++)
    {
      widths[i] = width[i];
    } // for

    // Any earlier table window is disposed before a new one is made, so only one stays open per
    // auditor.
    if (selectDialog!=null)
    {
      selectDialog.dispose();
      selectDialog = null;
    } // if

    // Create the dialog for the table list.
    selectDialog = new JDialog (this,false);

    // Add window listener
    selectDialog.addWindowListener(new WindowAdapter()
    {
      public void windowClosing( WindowEvent we )
      {
        selectDialog.dispose();
      } // windowClosing
    } ); // addWindowListener

    selectDialog.setTitle("Transmit File Audit");
    tempCon = selectDialog.getContentPane();
    tempCon.setLayout (new BorderLayout());

    // Create the needed panels: northPanel, centerPanel and southPanel.
    northPanel = new JPanel (new FlowLayout(FlowLayout.LEFT));
    centerPanel = new JPanel (new java.awt.GridLayout (1,1));
    southPanel = new JPanel (new FlowLayout(FlowLayout.CENTER));

    // Create and set the model for the table.
    model1 = null;
    sorter1 = null;
    tScroll = null;

    VOV2MDObjectArray objArray = this.objArray;
    // The vector of rows is turned into a two-dimensional array of rows by header count for the
    // table model.
    rows = objArray.fixVector (dataV,dataV.size(),headerV.size());
    model1 = new defTableModel(rows, headerV);
    // The sorter wraps the model so header clicks reorder the view; column indexes below refer to
    // the layout order.
    sorter1 = new TableSorter(model1);
    masterTable = new JTable(sorter1);

    // Add Excel copy/paste functionality
    new ExcelAdapter(masterTable);

    // Don't resize the table columns
    masterTable.setAutoResizeMode (JTable.AUTO_RESIZE_OFF);

    // Add listener to header for sorting functionality.
    sorter1.addMouseListenerToHeaderInTable(masterTable);
    tScroll = new JScrollPane (masterTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    
    // Set the column widths and colors.
    table.setColumns (masterTable, headerV, widths, colors);

    TableColumn column = null;
    TableCellRenderer tcr = new ColorizedCell ();

    // loop through the header values to set the proper renderer
    // for the column
    for (i = 0; i < headerV.size (); i++)
    {
      column = masterTable.getColumnModel().getColumn(i);

      // Columns whose layout code is exactly R get the renderer that marks empty cells; RA columns
      // keep their plain color.
      if (recLayout[i].rfield.equals ("R"))
      {
        // set the special cell renderer for error cells
        column.setCellRenderer (tcr);
      } // if


    } // for

    centerPanel.add (tScroll);

    // Create buttons.
    jbtnPrintTable  = new stButton("PRINT", "Print the table");
    jbtnCloseTable  = new stButton("CLOSE", "Close the table");
    jbtnHelpTable   = new stButton("HELP", "Review Help From Online Manual");
    jbtnTermsTable  = new stButton("TERMS", "Display terms of use");

    jbtnPrintTable.setPreferredSize(new Dimension(150, 20));
    jbtnCloseTable.setPreferredSize(new Dimension(150, 20));
    jbtnHelpTable.setPreferredSize(new Dimension(150, 20));
    jbtnTermsTable.setPreferredSize(new Dimension(150, 20));

    yellow = new Color(250, 251, 206);

    southPanel.setBackground(yellow);


    jbtnPrintTable.addActionListener (new ActionListener ()
      {
        public void actionPerformed (ActionEvent ae)
        {
          // Selected rows are printed when there is a selection, and the flag tells the print view
          // whether rows were chosen.
          int[] rowPrint = masterTable.getSelectedRows ();
          boolean row = true;
          int lastCount = masterTable.getSelectedRowCount ();

          if (rowPrint.length == 0)
          {
            for (int i = 0; i < lastCount; i++)
            {
              rowPrint[i] = i;
            }

            row = false;
          }

          new seTransmitPrint (masterTable, rowPrint, row, recLayout, numElements);
          System.out.println ("Printing Transmit Audit");
        }
      }); // addActionListener


    jbtnCloseTable.addActionListener (new ActionListener ()
      {
        public void actionPerformed (ActionEvent ae)
        {
          selectDialog.dispose ();
        }
      });

    jbtnHelpTable.addActionListener (new ActionListener ()
      {
        public void actionPerformed (ActionEvent ae)
        {
          // The wait cursor is shown while the help screen is created and reset after.
          setCursor (new Cursor (Cursor.WAIT_CURSOR));
          new ApplicationHelpScreen("helpspedreports");
          setCursor (new Cursor (Cursor.DEFAULT_CURSOR));
        } // actionPerformed
      });

    jbtnTermsTable.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
          catch (Exception termsEx)
          {
            new showDialog(tempCon, "Unable to process the terms", true);
            System.out.println ("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
            System.out.println ("Unable to run program 'miscDoTerms'");
          } // catch
        } // actionPerformed
      });

    // Add buttons to button panel.
    southPanel.add(jbtnPrintTable);
    southPanel.add(jbtnCloseTable);
    southPanel.add(jbtnHelpTable);
    southPanel.add(jbtnTermsTable);


    // Add panels to the Container.
    rightPanel = new JPanel();
    rightPanel.setBackground(lgtyellow);
    leftPanel = new JPanel();
    leftPanel.setBackground(lgtyellow);
    northPanel.setBackground(lgtyellow);
    tempCon.add (rightPanel, java.awt.BorderLayout.EAST);
    tempCon.add (leftPanel, java.awt.BorderLayout.WEST);
    tempCon.add (northPanel, java.awt.BorderLayout.NORTH);
    tempCon.add (centerPanel, java.awt.BorderLayout.CENTER);
    tempCon.add (southPanel, java.awt.BorderLayout.SOUTH);
    // Display the Prepare Dialog Box.
    selectDialog.setBounds (1,50,800,525);

    selectDialog.show ();
  } // buildSPEDTable
  
   ////////////////////////////////////////////////////////////
   /**                                                       *
    @param       None.                                       *
    Purpose:     Displays the message to the user that       *
                 shows them that we are really doing something.*
    Calls:       Nothing.                                    *
    Accesses:    None.                                       *
    Returns:     Nothing.                                    */
   ////////////////////////////////////////////////////////////
   private void showProcessingMsg()
   {
      Container tempCon;
      JPanel mainPanel;

      processDialog = new JDialog (this,"Loading Table",false);
      tempCon = processDialog.getContentPane();
      tempCon.setLayout (new java.awt.BorderLayout());
      processDialog.setSize (300, 75);
      processDialog.setLocation (275,195);

      mainPanel = new JPanel (new java.awt.BorderLayout());
      tempCon.add (mainPanel, java.awt.BorderLayout.CENTER);



      // Create the needed panels.
      processPanel2 = new JPanel(new java.awt.GridLayout(1,4));
      processLabel = new JLabel ();
      processLabel.setHorizontalTextPosition(JLabel.CENTER);
      processLabel.setHorizontalAlignment(JLabel.CENTER);
      processPanel2.add (processLabel);
      mainPanel.add (processPanel2, java.awt.BorderLayout.CENTER);

      processDialog.setResizable (false); // turn off the resize option
      // This sets the close behaviour of the auditor dialog itself, not of the progress dialog.
      setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
      processDialog.setVisible (true);
      processDialog.show ();
   } // showProcessingMsg

   /**
    * Renderer for required columns: an empty string value turns the cell red, any other string
    * turns it light yellow.
    */
   class ColorizedCell extends DefaultTableCellRenderer

      {
         Color red=Color.red,lgtyellow=new Color(250, 251, 206);

         ColorizedCell ()
         {
         } //

         protected void setValue(Object value)
         {
         // Values that are not strings are left to the default renderer settings, with no text set
         // here.
         if (value != null && value instanceof String)
         {
              String text = (String) value;
              if (text.equals("")) this.setBackground(red);

         else                 this.setBackground(lgtyellow);
         setText((String)value);
      } // if (value ... instanceof

      } // setValue()

    } // class ColorizedCell
    
} // Class seTransmitAudit
