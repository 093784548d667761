package pams.finance;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.miscPrintJasperReport;
import pams.ui.UIButton;

public class DistrictSalesSchedule extends JFrame implements Runnable
{
    private Connection con = null;

    private Vector districtV = new Vector(1,1);
    private Vector projectV = new Vector(1,1);
    private int screenHeight;
    private int screenWidth;
    private JDialog PrintingDialog = new JDialog(this);
    private JTable DistrictSalesHeader = new JTable(model2);

    public DefaultTableModel model = new DefaultTableModel(SpecifyingRow, 1);
    public JTable DistrictSalesTable = new JTable(sorter);

    private Container pane = null;
    public Color greenColor = new Color(102, 153, 153);

    private UIButton helpB;
    private ResultSet myRS3 = null;

    private JPanel southPanel = new JPanel( new BorderLayout() );
    private UIButton printGridB;
    private UIButton cancelB;
    private UIButton printB;
    private UIButton quitB;
    private UIButton termsB;
    private UIButton paymentB;
    private UIButton setupB;

    private JDialog termsD = null;
    private static JFrame fm = null;
    private static JOptionPane opt = null;
    private UIButton butt1 = new UIButton("   OK   ");
    private boolean printerBusy = false;
    private JPanel PrintingPanel;
    private JLabel PrintingLabel;


    private boolean ReportTable = false;

    private Thread t;

    private String BillNamePS = "";
    private String BillCityPS = "";
    private String BillBoardPS = "";
    private String BillAddressPS = "";
    private String BillZipPS = "";

    private boolean FLIPS = false;
    private int multiple  = 0;
    private String CurrentYear = "";
    private int MaxCol = 58;
    private int PROJ = 23;
    private int MaxRow = 30;
	 private int SPOT = 60;
	 
	 
public void setButtonPanel()
	   {

        Color popupColor = greenColor;

        southPanel.setPreferredSize(new Dimension(0, 50));

        JPanel space1Panel = new JPanel();
        JPanel space2Panel = new JPanel();
        JPanel buttonPanel = new JPanel( new GridLayout( 1, 10, 5, 5 ) );

        buttonPanel.setPreferredSize( new Dimension( 0, 45 ));
 // set panel view


        space1Panel.setBackground( popupColor );
        buttonPanel.setBackground( popupColor );
        space2Panel.setBackground( popupColor );

        southPanel.add( space1Panel, BorderLayout.NORTH );
        southPanel.add( space2Panel, BorderLayout.SOUTH );
        southPanel.add( buttonPanel, BorderLayout.CENTER );

        JLabel space1L = new JLabel();
        JLabel space2L = new JLabel();
    // two empty labels pad both ends of the button row

        printGridB = new UIButton("Print Grid");
        printB = new UIButton("Print Proposal");
        printGridB.setBackground(popupColor);
        printB.setBackground(popupColor);

        UIButton updateB = new UIButton("Update Prev", "This will take previous year amounts and insert them in the previous year fields for this year");
        UIButton addRowB = new UIButton("Add District", "Adds a Working Row");
        updateB.setBackground(popupColor);
        addRowB.setBackground(popupColor);
        addRowB.addActionListener
        		( new java.awt.event.ActionListener()
        			{
                        public void actionPerformed( ActionEvent ae )
                        {
                            DistrictSalesAddressEntry dsae = new DistrictSalesAddressEntry("", con);

                            int dsaewidth = 400;
                            int dsaeheight = 240;

                            dsae.setSize(dsaewidth, dsaeheight);
                            int width = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
                            int height = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
                            // Centres the 400x240 entry window, e.g. a 1280x1024 screen places it
                            // at (440, 392).
                            dsae.setLocation((width - dsaewidth) / 2, (height - dsaeheight) / 2);
                            dsae.setVisible(true);
                            // Runs as soon as setVisible returns, so the grid shows any district
                            // the entry window added.
                            reloadTables();
                        }
                    }
        		);
        updateB.addActionListener
        		( new java.awt.event.ActionListener()
        			{
						public void actionPerformed( ActionEvent ae )
						{
							// CurrentYear holds two two-digit years, so "0506" splits into "05"
							// and "06".
							String firstyear 	= CurrentYear.substring(0,2);
							String secondyear 	= CurrentYear.substring(2,4);

							// A leading zero is dropped from each half before parsing.
							if (firstyear.startsWith("0"))
							{
								firstyear = firstyear.substring(1,2);
							}
							if (secondyear.startsWith("0"))
							{
								secondyear = secondyear.substring(1,2);
							}

							// Each half steps back one year, so "0506" becomes 4 and 5.
							int year = Integer.parseInt(firstyear) - 1;
							int year2 = Integer.parseInt(secondyear) - 1;

							// Both halves are zero-padded back to two digits, so 4 and 5 rebuild
							// as "0405".
							String LastYear = new Integer(year).toString().trim();
							if (year < 10 ) LastYear = "0" + LastYear;

							if (year2 < 10 )
								LastYear = LastYear + "0" + new Integer(year2).toString().trim();
							else
								LastYear = LastYear + new Integer(year2).toString().trim();

							// CellDialog is handed both the previous and the current year string,
							// e.g. "0405" and "0506".
							new CellDialog(LastYear, CurrentYear, con);
						}
					}
        		);

        quitB = new UIButton(" Quit ", "QUIT PROGRAM: Saves Changed Quantities and Headers" );
        helpB = new UIButton(" Help ", "DISPLAY ONLINE MANUAL" );
        termsB = new UIButton("Terms of Use");
        paymentB = new UIButton("Payment Report");
        setupB = new UIButton("Setup");
        quitB.setBackground( popupColor );
        helpB.setBackground( popupColor );
        termsB.setBackground( popupColor );
        paymentB.setBackground( popupColor );
        setupB.setBackground( popupColor );

        printB.addActionListener
        		( new java.awt.event.ActionListener()
						{
							public void actionPerformed( ActionEvent e )
							{
								printB_actionPerformed(e);
							}
						}
						);
         helpB.addActionListener
         		( new java.awt.event.ActionListener()
						{
							public void actionPerformed( ActionEvent e )
							{
								helpB_actionPerformed(e);
							}
						}
						);
  		termsB.addActionListener
  				( new java.awt.event.ActionListener()
						{
							public void actionPerformed( ActionEvent e )
							{
								termsB_actionPerformed(e);
							}
						}
						);
  		printGridB.addActionListener
  				( new java.awt.event.ActionListener()
						{
							public void actionPerformed( ActionEvent e )
							{
								printGridB_actionPerformed(e);
							}
						}
						);
  		quitB.addActionListener
  				( new java.awt.event.ActionListener()
						{
							public void actionPerformed( ActionEvent e )
							{
								quitB_actionPerformed(e);
							}
						}
						);
  		paymentB.addActionListener(
  			new java.awt.event.ActionListener()
			{
				public void actionPerformed( ActionEvent e )
				{
					DistrictSalesPaymentReport report = new DistrictSalesPaymentReport(con);
					report.setVisible(true);
				}
			}
  		);
  		setupB.addActionListener(
  			new java.awt.event.ActionListener()
			{
				public void actionPerformed( ActionEvent e )
				{
					callPassword();
				}  				
			}
  		);
   		// Empty labels fill the first and last of the ten grid slots so the buttons sit centred.
   		buttonPanel.add( space1L, null );
        buttonPanel.add( printGridB, null );
        buttonPanel.add( printB, null );
        buttonPanel.add( updateB, null );
        buttonPanel.add( addRowB, null	);
        buttonPanel.add(quitB, null );
        buttonPanel.add(helpB, null );
        buttonPanel.add(termsB, null);
        buttonPanel.add(paymentB, null);
        buttonPanel.add( space2L, null);
	   }
void cancelB_actionPerformed(ActionEvent e)
{
  // The worker is signalled to stop before its progress dialog goes away.
  stop();
  PrintingDialog.dispose();
}
/////////////////////////////////////////////////////////////////////
void quitB_actionPerformed(ActionEvent e)
{
	// The print worker is signalled to stop before the frame is disposed.
	stop();
	dispose();
}

void printGridB_actionPerformed(ActionEvent e)
{
	int col = 0;

  int totalcols = DistrictSalesTable.getColumnCount();

  for (col = 0; col < totalcols; col++)
  {
  	System.out.println("DistrictSalesTable.header = " + DistrictSalesTable.getColumnName(col));
  }

  Vector PrintV = new Vector(1,1);

  int totalhdrcols = DistrictSalesHeader.getColumnCount();

  for (col = 0; col < totalhdrcols; col++)
  {
  }

  // The grid is handed straight to the report printer with all text fields empty.
  new miscPrintJasperReport(DistrictSalesTable, 1, "", "", "", "", "", "", "", "", "", "");
}

void helpB_actionPerformed(ActionEvent e)
{
  // set cursor to Hour Glass
  setCursor( new Cursor(Cursor.WAIT_CURSOR) );
	new ApplicationHelpScreen("helpfindistsales");
  // reset cursor to normal
  setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
}

void termsB_actionPerformed(ActionEvent e)
{
  termsD = doTerms();
  // doTerms has already reported the error when it returns null
  if (termsD == null) return;
  termsD.setVisible(true);
  termsD.requestFocus();
}

public JDialog doTerms()
{
    	FileReader fr = null;
    	BufferedReader br = null;
    	SimpleAttributeSet style = new SimpleAttributeSet();
    	JDialog jd = new JDialog(fm, "Terms of Use", false);
    	Container jp = jd.getContentPane();
    	jp.setLayout(new BorderLayout(5,5));
    	JTextPane jtp = new JTextPane();
    	Document doc = jtp.getDocument();
    	jp.add(jtp);
    	jtp.setEditable(false);
    	jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));
    // read text file and load into textpane
		try
		{
			// "terms" is opened relative to the working directory.
			fr = new FileReader("terms");
		}
		catch(FileNotFoundException e)
		{
			opt = new JOptionPane("Terms of Use File NOT Found!", JOptionPane.ERROR_MESSAGE);
			JDialog msg = opt.createDialog(pane, "Error");
			msg.show();
			// The error has already been shown, so the caller only needs to check for null.
			return null;
		}

		br = new BufferedReader(fr);

		StyleConstants.setFontSize(style, 12);
    	StyleConstants.setForeground(style, Color.black);

		try
		{
			String line = null;

			while ((line = br.readLine()) != null)
    		{
    			// Each line is appended at the end of the document with its newline restored.
    			doc.insertString(doc.getLength(), line + "\n", style);
			}
		}
		catch (BadLocationException e)
		{
		}
		catch (IOException e)
		{
			opt = new JOptionPane("Error reading Terms of Use File!", JOptionPane.ERROR_MESSAGE);
			JDialog msg = opt.createDialog(pane, "Error");
			msg.show();
			return null;
		}
	// add textpane to scroll pane
	JScrollPane jsp = new JScrollPane(jtp, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
	jp.add(jsp, BorderLayout.CENTER);

	JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0,0));
	bp.add(butt1);
	// The OK listener is added each time doTerms runs, and butt1 is shared, so repeated opens
	// stack listeners.
	butt1.addActionListener(
   		new java.awt.event.ActionListener()
   		{   // handle OK button action
         	public void actionPerformed( ActionEvent e )
         	{
            	butt1_actionPerformed(e);
           	}
       	}
    );

	jp.add(bp, BorderLayout.SOUTH);

	jd.setLocation(70,70);
	jd.setSize(640,480);

	return jd;
}

    void printB_actionPerformed(ActionEvent e)
    {

      // printerBusy keeps a second click from opening another dialog and thread while one print is
      // being prepared; stop() clears it.
      if (!printerBusy)
      {
      	printerBusy = true;

      	PrintingDialog = new JDialog(this,"Preparing to Print",false);

      	PrintingPanel = new JPanel(new BorderLayout());
      	PrintingLabel = new JLabel("Preparing to print, please wait...");
      	JPanel cancelPanel = new JPanel (new GridLayout());
      	JLabel space1L = new JLabel();
      	JLabel space2L = new JLabel();
      	cancelB = new UIButton(" Cancel ");
      	cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));

      	cancelB.addActionListener
					( new java.awt.event.ActionListener()
						{
							public void actionPerformed( ActionEvent e )
							{
								cancelB_actionPerformed(e);
							}
						}
					);

      	ReportTable = false;

      	cancelPanel.add(space1L);
      	cancelPanel.add(cancelB);
      	cancelPanel.add(space2L);
      	PrintingDialog.getContentPane().add(PrintingPanel);
      	PrintingPanel.add(PrintingLabel, BorderLayout.CENTER);
     	PrintingPanel.add(cancelPanel,BorderLayout.SOUTH);
     	PrintingDialog.setResizable(false);
     	// Centres the 300x75 progress dialog using the stored screen size.
     	PrintingDialog.setBounds((screenWidth - 300) / 2,(screenHeight - 75) / 2, 300, 75);
     	PrintingDialog.setVisible(true);

     	// The progress dialog must exist before the thread starts, because the table builder
     	// writes progress into PrintingLabel and PrintingPanel.
     	start();
	  }
    }

	// Method to start a Thread
    public void start()
	{
		// Only one worker thread runs at a time; a later call while t is set does nothing.
		if(t == null)
		{
			t = new Thread(this);
			t.start();
		}
	}

    // Method to stop our Thread
    public void stop()
    {
		if(t != null)
		{
			// Clearing t is the stop signal: the row loop in BuildMessageTable exits on it, and
			// both header builders then return an empty string.
			t = null;
			printerBusy = false;
    		}
    	}

    void butt1_actionPerformed(ActionEvent e)
    {
    	// Only hides the dialog, leaving termsD for the next opening.
    	termsD.setVisible(false);	// hide the JDialog
   		requestFocus();    			// reset focus to main JFrame
    	fm.repaint();
  }

public String BuildHeaderTable()
{
	String header = null;
	String colName = null;
	String longname = null;

	String repdate = null;
	String reptime = null;

	SimpleDateFormat dateform = new SimpleDateFormat();
	SimpleDateFormat timeform = new SimpleDateFormat();

	String dateformat = "MM/dd/yyyy";
	String timeformat = " hh:mm ";

	String currtime = null;
	String currdate = null;

	GregorianCalendar realDate = new GregorianCalendar();
	// The printed timestamp is taken three seconds ahead of the clock.
	realDate.add(Calendar.SECOND, 3);

	dateform.applyPattern(dateformat);
	currdate = dateform.format(realDate.getTime());
	timeform.applyPattern(timeformat);
	currtime = timeform.format(realDate.getTime());

	repdate = "Date:" + currdate + " " + currtime;

	String blank = "";

	header = "PAMS DISTRICT SALES     " + repdate;  //CONSTANT

	// An empty header is returned when no print thread is running or it was cancelled.
	if (t == null)
	{
  		return "";
	}
	else
	{
		header = header + "\n";
		return header;
	}
}

public String BuildMessageTable(String DistrictName)
{
	String colName = null;

	String ValueS = "|  DISTRICT ";
    int rowCount = MaxCol;
    // Seven project columns are shown per block, so multiple 2 asks for 14 columns; the count is
    // capped at MaxRow.
    int colCount = 7 * multiple;
    int row = 0;
    int col = 0;
    int resultlen = 0;

	String result = "\n";

	if (colCount > MaxRow) colCount = MaxRow;

	int len = ValueS.length();

	// The district label is padded or cut to 15 characters unless multiple is 1.
	if (multiple != 1)
	{
		for (int b = 1; b <= (15 - len); b++)
			ValueS = ValueS + " ";

		if (ValueS.length() > (15))
		{
			ValueS = ValueS.substring( 0, 15);
		}
	}
	result = result + ValueS + " | ";

	// used for putting blank lines at the end of data
	int temprow = rowCount;

	// temprow becomes the rows left over past whole blocks of 40, used for trailing blank lines;
	// 58 gives 18, while exactly 80 still gives 40.
	if (rowCount > 40)
	{
		while (temprow > 40)
		{
			temprow = temprow - 40;
		}
	}

	// Over 21 columns the count is held at 21 and multiple doubles, which changes the start column
	// chosen below.
	if (colCount > 21)
	{
		colCount = 21;
		multiple = multiple * 2;
	}

	// used to determine last 7 items of row
	// this formats the column headers
	for (col = colCount - 7; col < colCount; col++)
	{
		ValueS = projectV.elementAt(col+2).toString().trim();
		len = ValueS.length();
		// Each header is padded or cut to exactly five characters.
		for (int b = 1; b <= 5 - len; b++)
			ValueS = ValueS + " ";

		if (ValueS.length() > 5) ValueS = ValueS.substring( 0, 5);
		result = result + ValueS;

		if (col != (colCount - 1)) result = result + " | ";
	}

	result = result.trim();

	result = result + "\n";

	int count = 0;
  int start = 0;
  int end = 0;

  // With multiple 1 every column from 0 is printed; otherwise only the last seven columns of the
  // block are printed.
  if (multiple == 1)
    {
      start = 0;
      end = colCount+1;
      colCount = colCount + 1;
    }
  else
    {
      start = colCount - 7;
      colCount = colCount + 1;
      end = colCount;
    }

  for (row = 0; row < rowCount; row++)
    {
      for (col = start; col < end; col++)
	{
	  // The column just before the seven value columns holds the district name, taken from
	  // districtV in row order.
	  if (col == (colCount - 8))
	    {
	      ValueS = districtV.elementAt(count).toString().trim();
	      count++;
	      colName = ValueS;
	      ValueS = ValueS.trim();
	      len = ValueS.length();

	      for (int b = 1; b <= 15 - len; b++)
		ValueS = ValueS + " ";

	      if (ValueS.length() > 15) ValueS = ValueS.substring( 0, 15);
	      result = result + ValueS + " | ";
	    }
	  else if (col > 0)
	    {
	      if (col < PROJ)
		{
      // Model values are read one column to the right of col.
      if (model.getValueAt(row, col+1) != null)
				{
		  ValueS = (String)(String)model.getValueAt(row, col+1);
		  ValueS = ValueS.trim();
		  // A cell holding only "P" prints blank.
		  if (ValueS.equalsIgnoreCase("P")) ValueS = "";
				}
      else
				ValueS = "  $ 0.00";
		}

	      len = ValueS.length();

	      // Values are right-aligned in five characters, then cut to five.
	      for (int d = 1; d <= 5 - len; d++)
		ValueS = " " + ValueS;

	      if (ValueS.length() > 5) ValueS = ValueS.substring( 0, 5);
	      if (col != (colCount - 1))
		result = result + ValueS + " | ";
	      else
		result = result + ValueS;
	    }

	  PrintingLabel.setText("Preparing to print, please wait column..." + col);
	  PrintingPanel.repaint();
	}

      result = result.trim();
      result = result + "\n";

      PrintingLabel.setText("Preparing to print, please wait row..." + row);
      PrintingPanel.repaint();

      // Checked once per row, so a cancel takes effect after the current row is finished.
      if(t == null)
	{			 	// if stop() has been called, exit the method
	  break;
           		}
    	}

	// Pads the tail so the printed block fills out to the 40-line boundary.
	while (temprow > 0)
	{
		temprow--;
		result = result + "\n ";
	}

	return result;
  }

public String BuildHeader()
{
	String header = null;
	String colName = null;
	String longname = null;

	String repdate = null;
	String reptime = null;

	SimpleDateFormat dateform = new SimpleDateFormat();
	SimpleDateFormat timeform = new SimpleDateFormat();

	String dateformat = "MM/dd/yyyy";
	String timeformat = " hh:mm ";

	String currtime = null;
	String currdate = null;

	GregorianCalendar realDate = new GregorianCalendar();
	realDate.add(Calendar.SECOND, 3);

	dateform.applyPattern(dateformat);
	currdate = dateform.format(realDate.getTime());
	timeform.applyPattern(timeformat);
	currtime = timeform.format(realDate.getTime());

	repdate = currdate + " " + currtime;

	// pad the billing fields out to 40 characters
	int len = BillAddressPS.length();
	String ValueS = " ";

	for (int d = 1; d <= 40 - len; d++)
		ValueS = " " + ValueS;

	// City and zip share one 40-character width, but a space is printed between them.
	len = BillZipPS.length();
	len = len + BillCityPS.length();
	String ValueS2 = " ";

	for (int d = 1; d <= 40 - len; d++)
		ValueS2 = " " + ValueS2;

	len = BillBoardPS.length();
	String ValueS3 = " ";

	for (int d = 1; d <= 40 - len; d++)
		ValueS3 = " " + ValueS3;

	len = BillNamePS.length();
	String ValueS4 = " ";

	for (int d = 1; d <= 40 - len; d++)
		ValueS4 = " " + ValueS4;

	// The three indents, 25, 26 and 28 spaces, stagger the name, board and date lines.
	String Blanker = "                         ";
	String Blanker2 = Blanker + " ";
	String Blanker3 = Blanker + "   ";

	String blank = "";

	header = " \n  \n  \n " + Blanker + BillNamePS + ValueS4 + " \n ";
	header = header + Blanker2 + BillBoardPS + ValueS3 + "\n";
	header = header + Blanker3 + "Date: " + repdate + "\n";
	header = header + BillAddressPS + ValueS + "\n";
	header = header + BillCityPS + " " + BillZipPS + ValueS2 + "\n" + "\n" + "\n" + "\n" + "\n" +  "\n";

	// Fixed column headings for the proposal body.
	header = header + "               Description     | Qty |      Total \n"; //CONSTANT
	header = header + "            ==========================================\n"; //CONSTANT
	header = header + "\n";

	if (t == null)
	{
  		return "";
	}
	else
	{
		return header;
	}
}

public void CopyCurrentToPrinter()
    {
		// copies this year's new amounts and costs into the "more" columns
		int row;
		int col;
		int rows;
		String One = "";
		String DSDISTRICT = "";
		String DSPROJECT = "";
		String QueryS = "";
		String UpdateS = "";
		String message3 = "";
		String newCost = "";
		String insertS = "";

		// Both limits are reset to 60 districts by 23 projects, so districtV needs at least 60
		// entries and projectV at least 23.
		MaxCol = SPOT;
		MaxRow = PROJ;

		for (row = 0; row < MaxCol; row++)
		{
			DSDISTRICT = (String)districtV.elementAt(row).toString().trim();

			// Project columns start at 2, the same offset BuildMessageTable adds when reading
			// projectV.
			for (col = 2; col < MaxRow; col++)
			{
				DSPROJECT = (String)projectV.elementAt(col).toString().trim();
				myRS3 = null;
        // Single quotes in each value are doubled so the literal stays intact in SQL.
        QueryS = "SELECT dsnewamt, dsnewcost FROM dsales WHERE " +
                 "dsproject ='" + DSPROJECT.replace("'", "''") +
                 "' and dsassociated = '" + DSDISTRICT.replace("'", "''") +
                 "' and dsyear = '" + CurrentYear.replace("'", "''") + "'";
				QueryTime3(QueryS);

				// A missing result set skips this cell without any message.
				if (myRS3 != null)
				{
					try
					{
						myRS3.first();
						One = (String)myRS3.getString("dsnewamt");
						// A null new amount leaves this cell unchanged; an empty one is written as
						// 0.
						if (One != null)
						{
							if (One.equals("")) One = "0";

							newCost = (String)myRS3.getString("dsnewcost");

							// A null or blank cost is written as 0.
							if (newCost == null) newCost = "";

							newCost = newCost.trim();

							if (newCost.equals("")) newCost = "0";

                      // Copies this year's new amount and cost into the "more" columns for the
                      // project and district.
                      UpdateS = "UPDATE dsales SET dsmoreamt = '" +
                                One.replace("'", "''") + "', " +
                                "dsmorecost = '" +
                                newCost.replace("'", "''") +
                                "' WHERE  dsproject ='" +
                                DSPROJECT.replace("'", "''") +
                                "' and dsassociated = '" + DSDISTRICT.replace("'", "''") + "'";
							rows = Update(UpdateS);
							// A zero row count means the update matched no row.
							if (rows == 0)
                {
                  insertS = "insert into dsales (dsmoreamt, dsmorecose, dsproject, " +
                            "dsassociated, dsyear) VALUES ('" +
                            One.replace("'", "''") + "', '" +
                            newCost.replace("'", "''") + "', '" +
                            DSPROJECT.replace("'", "''") + "', '" +
                            DSDISTRICT.replace("'", "''") + "', '" +
                            CurrentYear.replace("'", "''") + "')";

								rows = Update(UpdateS);
							}
							// Set once any cell has been copied and never cleared here.
							FLIPS = true;
						}
					}
					catch( SQLException sqle )
					{
						// A failed cell is reported and logged, and the loop goes on with the next
						// cell.
						displayError( sqle );
						message3 = "An SQL Error Occurred in Preparing Print (Copy Current To Printer): " + sqle.getMessage();
						System.out.println(message3);
					}
				}
			}
		}
		return;
  }
}
