package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableColumn;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;
import pams.resource.reMastEditor;
import pams.ui.UIButton;

/**
 * School Master Schedule Seat Audit Routine
 */

public class scSeatsAudit extends JFrame
{
	DataLink dl;

	String Permit;

	showDialog myDialog;
	Master master;
	String schoolYearS;
	String schoolNumberS;
	String schoolDistrictS;
	String saveSchoolS;

	Container pane;
	static JFrame fm = null;

	JPanel southPanel;

	manualReader createCombo;

	ResultSet CentralQuery;

	Color yellowColor;
	Color panelbg;

	JTable requestTable;
	
	JComboBox distFromC;
	
	JDialog setupDial;

	/**
	 * Builds the button row in the south panel. The grid has one row, and the buttons appear in
	 * the order they are added at the end of this method.
	 */
	public void setButtonPanel()
	{
		int mark = 0;

		Color popupColor = yellowColor;
		JPanel space1Panel = new JPanel();
		JPanel space2Panel = new JPanel();

		JPanel buttonPanel = new JPanel(new GridLayout(1, 8, 10, 10));

		space1Panel.setBackground(popupColor);
		buttonPanel.setBackground(popupColor);
		space2Panel.setBackground(popupColor);

		southPanel.add(space1Panel, "North");
		southPanel.add(space2Panel, "South");
		southPanel.add(buttonPanel, "Center");

		UIButton initB = new UIButton("INIT CNTS", "Click to initialize Master Schedule counts");
		initB.setBackground(popupColor);

		new JLabel();
		new JLabel();
		
		UIButton SetupB = new UIButton("SETUP", "Setup the Constraints");
		UIButton helpB = new UIButton("HELP", "Review Help From Online Manual");
		UIButton termsB = new UIButton("TERMS", "Display JCAMPUS Terms of Use");
		UIButton printB = new UIButton("PRINT", "Print Report");
		UIButton QuitB = new UIButton("QUIT", "Quit this program  Ctrl-Q");
		UIButton masterB = new UIButton("M SCHED", "Maintain and Update Master Schedule ");

		SetupB.setBackground(popupColor);
		helpB.setBackground(popupColor);
		termsB.setBackground(popupColor);
		printB.setBackground(popupColor);
		QuitB.setBackground(popupColor);
		masterB.setBackground(popupColor);

		initB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// Only the "RW" permission may initialize counts. Any other value gets a message,
				// and the dialog is never created.
				if (!Permit.equals("RW"))
				{
					new showDialog(getContentPane(), "You do not have permission to initialize the\nmaster schedule load counts.\n", true );
					return;
				}
				try
				{
					JDialog tmpD = new JDialog(scSeatsAudit.this);

				   new scInitCounts( master, scSeatsAudit.this, tmpD, schoolYearS, schoolNumberS, schoolDistrictS );
				}
				catch (Exception countsInitEx)
				{
					System.out.println("in initB.action for 'scSeatsAudit', exception countsInitEx is:  " +countsInitEx);
					System.out.println("Unable to initialize the teacher load counts");

					myDialog = new showDialog(getContentPane(), "Unable to execute the initialization\ncontact PAMS", true);
				}
			}
		});

		printB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				String mgdfS = "";
				String mgdtS = "";
				String mschfS = "";
				String mschtS = "";
				String mdistfS = "";
				String mdisttS = "";

				// fixed grade range; school and district come from the current selection
				try
				{
						// The grade range is fixed at -1 to 99, and only the "from" school and
						// district are filled in. The "to" values stay empty.
						mgdfS = "-1";
						mgdtS = "99";
						mschfS = saveSchoolS;
						mdistfS = distFromC.getSelectedItem().toString();
				}
				catch (Exception getsetupvals)
				{
						System.out.println("exception getsetupvals is:  " + getsetupvals);
				}

				// Each value is made non-null and trimmed before it goes into the report header
				// text.
				if (mgdfS == null)
				{
						mgdfS = "";
				}
				mgdfS = mgdfS.trim();
				if (mgdtS == null)
				{
						mgdtS = "";
				}
				mgdtS = mgdtS.trim();
				if (mschfS == null)
				{
						mschfS = "";
				}
				mschfS = mschfS.trim();
				if (mschtS == null)
				{
						mschtS = "";
				}
				mschtS = mschtS.trim();
				if (mdistfS == null)
				{
						mdistfS = "";
				}
				mdistfS = mdistfS.trim();

				String headerS = "SEAT COUNTS VS REQUEST AUDIT";

				String subheaderS = "DST:  " + mdistfS + "  SCH:  " + mschfS + "  YEAR:  " + schoolYearS;

				String left1S = "GRADES:  " + mgdfS + " TO " + mgdtS;
				String left2S = "";
				String left3S = "";

				String right1S = "";
				String right2S = "";

				String footleft1S = "";
				String footleft2S = "";
				String footright1S = "";

				Vector colsV = new Vector(1, 1);
				Vector origColsV = new Vector(1, 1);
				int numcolsI = requestTable.getColumnModel().getColumnCount();
				try
				{
					// Keep every column, in its current view order, before any are removed. The
					// restore step below puts them back from this copy.
					for(int nI=0;nI<numcolsI;nI++)
					{
						colsV.addElement(requestTable.getColumnModel().getColumn(nI));
					}
					origColsV = (Vector)colsV.clone();
				}
				catch (Exception saveorigcols)
				{
					System.out.println("in print action, exception saveorigcols is:  " + saveorigcols.toString());
				}
	
				// drop any zero-width columns before printing
				try
				{
					// Removing a column shifts later columns down one index. The cI-- makes the
					// next pass look at the same index again so the shifted column is not skipped.
					for (int cI = 0; cI < requestTable.getColumnModel().getColumnCount(); cI++)
					{
						TableColumn tc = requestTable.getColumnModel().getColumn(cI);
	
						int cwidthI = tc.getWidth();
						if (cwidthI < 1)
						{
							requestTable.getColumnModel().removeColumn(tc);
							cI--;
						}
					}
				}
				catch (Exception removezcols)
				{
					removezcols.printStackTrace();
				}

				// create the report
				try
				{
                	// The table is printed with only its visible columns, because the zero-width
                	// ones were taken out above.
                	new miscPrintJasperReport(requestTable, 2, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 9, 9);

				}
				catch (Exception mainscrnprtactionerr)
				{
					System.out.println("in print STUDENTS button action, exception 'mainscrnprtactionerr' is:  " + mainscrnprtactionerr.toString());
					mainscrnprtactionerr.printStackTrace();
	
					new showDialog(getContentPane(), "Problem found while attempting to print.\n" +
						"\n" + "ERROR:\n" + "\n" + mainscrnprtactionerr.toString(), true);
	        	}

				// restore the original columns
				try
				{
					// Removing column 0 again and again empties the model whatever is left after
					// printing. The saved columns are then added back in their original order.
					int nocolsI = requestTable.getColumnModel().getColumnCount();
					for(int nI=0;nI<nocolsI;nI++)
					{
						requestTable.getColumnModel().removeColumn(requestTable.getColumnModel().getColumn(0));
					}
					for (int cI = 0; cI < origColsV.size(); cI++)
					{
						requestTable.getColumnModel().addColumn((TableColumn)origColsV.elementAt(cI));
					}
				}
				catch (Exception restoreteamhead)
				{
					System.out.println("in print action, exception restoreteamhead is:  " + restoreteamhead.toString());
				}
			}
		});

		SetupB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				setupDial.setVisible(true);
			}
		});

        termsB.addActionListener(new ActionListener()
        {
	        public void actionPerformed(ActionEvent ae)
	        {
		       try
		        {
			 	    setCursor( new Cursor( Cursor.WAIT_CURSOR ) );

		            new miscDoTerms();

			        setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );

		        } // try
		        catch( Exception showterms ) { showterms.printStackTrace();    }

	       } // action performed

        }); // addActionListener

        QuitB.addActionListener(new ActionListener()
        {
			public void actionPerformed(ActionEvent ae)
			{
				// closeall runs before the components are removed and the frame is disposed.
				closeall();
                removeAll();
				dispose();
			}
        });

        helpB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
            	try
            	{
	        	    setCursor( new Cursor( Cursor.WAIT_CURSOR ) );

    	            new ApplicationHelpScreen("helpscSeatsAudit");

        		    setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
            	}
    			catch (Exception helpEx)
    			{
    			   	new showDialog(getContentPane(), "Unable to process the help system", true);
    				System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
				   	System.out.println("Unable to show the help program");
				}
            }
        });

		masterB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{

				String tmpFromDistS = "";

				// The district comes from the current combo selection. The school comes from
				// saveSchoolS, not from a combo.
				tmpFromDistS = distFromC.getSelectedItem().toString().trim();
				if (tmpFromDistS == null ) { tmpFromDistS = ""; }
				tmpFromDistS = tmpFromDistS.trim();

				reMastEditor mastCourses = new reMastEditor(master, schoolYearS, tmpFromDistS, saveSchoolS, true);

				mastCourses.setVisible(true);
			}
		});
		buttonPanel.add(SetupB);
		buttonPanel.add(masterB);
		buttonPanel.add(printB);

        buttonPanel.add(initB);

		buttonPanel.add(QuitB);
		
		buttonPanel.add(helpB);
		buttonPanel.add(termsB);

	} // setButtonPanel()

	/**
	 * Loads the file "terms", relative to the working directory, into a read-only text pane.
	 * Returns null after an error dialog if the file is missing or cannot be read. The caller must
	 * show the returned dialog itself.
	 */
	public JDialog doTerms()
	{
		FileReader fr = null;
		BufferedReader br = null;
		SimpleAttributeSet style =
			new SimpleAttributeSet();
		JDialog jd = new JDialog(fm,"Terms of Use",false);
		Container jp = jd.getContentPane();
		jp.setLayout(new BorderLayout(5,5));
		JTextPane jtp = new JTextPane();
		Document doc = jtp.getDocument();
		jp.add(jtp);
		jtp.setEditable(false);
		jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));
		try
		{
			fr = new FileReader("terms");
		}
		catch (FileNotFoundException e)
		{
			JOptionPane opt = new JOptionPane("Terms of Use File NOT Found!",
				JOptionPane.ERROR_MESSAGE);
			JDialog msg = opt.createDialog(pane,"Error");
			msg.setVisible(true);
			return null;
		}
		br = new BufferedReader(fr);
		StyleConstants.setFontSize(style,12);
		StyleConstants.setForeground(style,Color.black);
		try
		{

			String line;
			while ((line = br.readLine()) != null)
			{
				// Each line is appended at the current end of the document with the same 12-point
				// black style.
				doc.insertString(doc.getLength(),line + "\n",style);
			}
		}
		catch (BadLocationException e1)
		{
		}
		catch (IOException e1)
		{
			JOptionPane opt = new JOptionPane("Error reading Terms of Use File!",
				JOptionPane.ERROR_MESSAGE);
			JDialog msg = opt.createDialog(pane,"Error");
			msg.setVisible(true);
			return null;
		}
		JScrollPane jsp = new
			JScrollPane(jtp,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		jp.add(jsp,BorderLayout.CENTER);
		JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));
		UIButton butt1 = new UIButton("CLOSE", "Close Terms Window");
		butt1.setBackground(panelbg);
		bp.add(butt1);
		butt1.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
			}
		});
		jp.add(bp,BorderLayout.SOUTH);
		jd.setLocation(70,70);
		jd.setSize(640,480);
		return(jd);
	}

	/**
	 * Returns the cell text trimmed. Null cells, empty cells and one-character cells all give "".
	 * Length is checked before trimming, so " x" (length 2) trims to "x".
	 */
	private String getSlotM(defTableModel model, int row, int col)
	{
		String slotValue = "";

	try {
		slotValue = model.getValueAt(row, col).toString();

		if (slotValue.length() > 1)
		{
			slotValue = slotValue.trim();
		}
		else{
			slotValue = "";
		}
	}
	catch (NullPointerException npe){
		slotValue = "";
	}

		return slotValue;
	}

	/**
	 * Same rule as getSlotM, applied to an infoTableModel.
	 */
	private String getSlotI(infoTableModel model, int row, int col)
	{
		String slotValue = "";

	try {
		slotValue = model.getValueAt(row, col).toString();

		if (slotValue.length() > 1)
		{
			slotValue = slotValue.trim();
		}
		else{
			slotValue = "";
		}
	}
	catch (NullPointerException npe){
		slotValue = "";
	}

		return slotValue;
	}

	/**
	 * Same rule as getSlotM, applied to a schedTableModel.
	 */
	private String getSlotS(schedTableModel model, int row, int col)
	{
		String slotValue = "";

	try {
		slotValue = model.getValueAt(row, col).toString();

		if (slotValue.length() > 1)
		{
			slotValue = slotValue.trim();
		}
		else{
			slotValue = "";
		}
	}
	catch (NullPointerException npe){
		slotValue = "";
	}

		return slotValue;
	}

	/**
	 * Expects a fixed layout: month in characters 0-1, day in 3-4, year from 6 on. Returns
	 * year-month-day joined by "-". Shorter input throws StringIndexOutOfBoundsException.
	 */
	private String convertDate( String aDate )
	{
		String anotherDate = aDate;
		String firstPart = "";
		String secondPart = "";
		String thirdPart = "";

		firstPart = anotherDate.substring( 6 );
		secondPart = anotherDate.substring( 0, 2 );
		thirdPart = anotherDate.substring( 3, 5 );

		anotherDate = firstPart + "-" + secondPart + "-" + thirdPart;

		return anotherDate;
	}

	/**
	 * The string doubles on each pass, so the result holds 2^countCopies copies. For example, "ab"
	 * with 2 gives "abababab".
	 */
	private String CopyChar( String valueS, int countCopies )
	{
	    for (int i=0;i<countCopies;i++)
	    {
	        valueS = valueS + valueS;
	    }

	    return valueS;
	}

	/**
	 * Left-justifies the trimmed value in exactly cut characters, padding with spaces on the right
	 * or truncating. For example, "ab" with 4 gives "ab  ".
	 */
	private String CutLineR( String valueS, int cut )
	{
	    valueS = valueS.trim();
	    int length = valueS.length();

	    for( int i = 0; i < ( cut - length ); i++ )
	    {
	        valueS = valueS + " ";
	    }

	    if( valueS.length() > cut )
	    {
	        valueS = valueS.substring( 0, cut );
	    }

	    return valueS;
	}

	/**
	 * Right-justifies the trimmed value in exactly cut characters, padding with spaces on the left
	 * or truncating from the right end.
	 */
	private String CutLineL( String valueS, int cut )
	{
	    valueS = valueS.trim();
	    int length = valueS.length();

	    for( int i = 0; i < ( cut - length ); i++ )
	    {
	        valueS = " " + valueS;
	    }

	    if( valueS.length() > cut )
	    {
	        valueS = valueS.substring( 0, cut );
	    }

	    return valueS;
	}

	/**
	 * Left-pads the trimmed value with zeros to count characters. For example, "7" with 3 gives
	 * "007". A null value gives a single space, not zeros.
	 */
	private String addZeros( String valueS, int count )
	{
	    if( valueS == null )
	    {
	        return " ";
	    }

	    valueS = valueS.trim();
	    int length = valueS.length();

	    for( int i = 0; i < ( count - length ); i++ )
	    {
	        valueS = "0" + valueS;
	    }

	    if( valueS.length() > count )
	    {
	        valueS = valueS.substring( 0, count );
	    }

	    return valueS;
	}

	/**
	 * Adds one space on each side for every two missing characters, then truncates to cut. For
	 * example, "ab" with cut 5 takes two passes to "  ab  " (6 chars), then truncates to "  ab ".
	 */
	private String CutLineC( String valueS, int cut )
	{
	    valueS = valueS.trim();
	    int length = valueS.length();

	    for (int i=0;i< (cut-length);i++,i++)
	    {
	        valueS = " " + valueS + " ";
	    }

	    if (valueS.length() > cut)
	    {
	        valueS = valueS.substring(0,cut);
	    }

	    return valueS;
	}

	/**
	 * Runs a statement with no result. Errors are only logged, so the caller cannot tell whether
	 * it succeeded.
	 */
	private void Execute(String Exe)
	{
		PreparedStatement ps = null;

		try
		{
			System.out.println("in 'Execute(String Exe)' Exe is:  " + Exe);

			ps = dl.prepareStatement(Exe, false);
			ps.execute();
		}
		catch(Exception ex)
		{
			String message = "Error in Execute(String Exe), exception ex is:  " + ex;
			System.out.println(message);
			ex.printStackTrace();
		}
	}

	/**
	 * Stores the result in CentralQuery. On error it is only logged, and CentralQuery keeps
	 * whatever it held before.
	 */
	void Query(String Query)
	{
		PreparedStatement ps = null;
		try
		{
			ps = dl.prepareStatement(Query, false);
			CentralQuery = ps.executeQuery();
		}
		catch(Exception ex)
		{
			String message = "Error in Query(String Query), exception ex is:  " + ex;
			System.out.println(message);
			ex.printStackTrace();
		}
	}

	/**
	 * Builds the text "desc1 desc2 - element" from the first matching datatab row. Null columns
	 * are left out. If there is no row, it returns "".
	 */
	public String assignToolTip(String dtVarName)
	{
		String tt = "";
		// description query
		String dtQuery = null;

		dtQuery = "select element,desc1,desc2 from datatab where element = ? limit 1";

		// run the description query
		try
		{
			ResultSet dtrs = null;
			PreparedStatement ps = null;

			try {

				ps = dl.prepareStatement(dtQuery, false);
				ps.setString(1, dtVarName);
				dtrs = ps.executeQuery();
			}
			catch(Exception ex) {

				String message = "Error in assignToolTip, exception ex is:  " + ex;
				System.out.println(message);
				ex.printStackTrace();
			}

			dtrs.first();
			// getRow is 0 when first() found no row, meaning the result set is empty.
			int rowsI = dtrs.getRow();

			if ( rowsI == 0 )
			{
				return tt;
			}

			if( dtrs.getString( "desc1" ) != null ) tt = ( dtrs.getString( "desc1" ).trim() );
			if( dtrs.getString( "desc2" ) != null ) tt = tt + " " + ( dtrs.getString( "desc2" ).trim() );
			if( dtrs.getString( "element" ) != null ) tt = tt + " - " + ( dtrs.getString( "element" ).trim() );

		}
		catch(SQLException e)
		{
			String message = "SQL Error: "+e;
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
		}

		return tt;
	}

	private void LoadStudSet()
	{
	}

	// looks up the description for a 1-based code position in the named combo box
	private String translateCode( int code, String key )
	{
		String codeDesc = "";

		code--;

		PAMSComboBox matchCombo = createCombo.getBox( key );
		codeDesc = matchCombo.getItemAt( code ).toString();

		// The search for a space starts at index 1, and the text before the first space is
		// dropped. For example, "3 Algebra" gives "Algebra". An entry without a space is returned
		// whole.
		int spaceSpot = codeDesc.indexOf( ' ', 1 );
		if ( spaceSpot > 0 && codeDesc.length() > spaceSpot )
		{
			codeDesc = codeDesc.substring( spaceSpot + 1, codeDesc.length() );
		}

		return codeDesc;
	}

	// looks up the description for the first entry starting with the code
	private String translateCode( String code, String key )
	{
		String codeDesc = "";

		PAMSComboBox matchCombo = createCombo.getBox( key );
		int size = matchCombo.getItemCount();

		// Setting l to size ends the loop at the first entry that starts with code, so codeDesc
		// keeps that entry.
		for ( int l = 0; l < size; l++ )
		{
			codeDesc = matchCombo.getItemAt( l ).toString();
			if ( codeDesc.startsWith( code ) )
			{
				l = size;
			}
		}

		int spaceSpot = codeDesc.indexOf( ' ', 1 );
		if ( spaceSpot > 0 && codeDesc.length() > spaceSpot )
		{
			codeDesc = codeDesc.substring( spaceSpot + 1, codeDesc.length() );
		}

		return codeDesc;
	}

	/**
	 * Strips one leading zero, then uses the number directly as the combo index. For example, "05"
	 * gives index 5. Any exception, such as a non-numeric value or an index out of range, returns
	 * "".
	 */
	private String getDistrictInitials( String districtNumber )
	{
		PAMSComboBox matchCombo = createCombo.getBox( "districts_init" );
		String districtName = "";

		if ( districtNumber.startsWith( "0" ) )
		{
			districtNumber = districtNumber.substring( 1, districtNumber.length() );
		}
		districtNumber = districtNumber.trim();

		try
		{
			int spot = Integer.parseInt( districtNumber );
			districtName = matchCombo.getItemAt( spot ).toString().trim();

			System.out.println( districtName );

			int indexSpace = districtName.indexOf( ' ', 1 );
			if ( indexSpace > 0 )
			{
				districtName = districtName.substring( indexSpace, districtName.length() );
			}
			districtName = districtName.trim();

			// When the entry has no description, "D" plus the number is used instead, for example
			// "D5".
			if ( districtName.length() < 1 )
			{
				districtName = "D" + districtNumber;
			}

			System.out.println( "DN: " + districtName );
		}
		catch ( Exception e )
		{
		}

		return districtName;
	}

	private String getDistrict( String districtNumber )
	{
		String codeDesc = "";

		PAMSComboBox matchCombo = createCombo.getBox( "districts" );
		int originalDistrict = Integer.parseInt( districtNumber );
		int max = matchCombo.getItemCount();

		for ( int spot = 0; spot < max; spot++ )
		{
			matchCombo.setSelectedIndex( spot );
		}

		Object compare = matchCombo.getSelectedItem();
		if ( compare != null )
		{
			String compS = compare.toString().trim();
			if ( compS.length() > 1 )
			{
				int indexSpace = compS.indexOf( ' ', 1 );
				compS = compS.substring( 0, indexSpace );
				if ( Integer.parseInt( compS ) == originalDistrict )
				{
					return compS.substring( indexSpace + 1, compS.length() );
				}
			}
		}

		return "";
	}

	/**
	 * Writes "" through the model for every row and column count the table reports.
	 */
	private void clearTable( JTable tempTable )
	{
		for ( int i = 0; i < tempTable.getRowCount(); i++ )
		{
			for ( int j = 0; j < tempTable.getColumnCount(); j++ )
			{
				tempTable.getModel().setValueAt( "", i, j );
			}
		}
	}

	/**
	 * Unknown months fall through with 28.
	 */
	public int GetLastDayOfMonth( int myMonth, int myYear2001 )
	{
		int myYear = myYear2001;
		int returnlastDay = 28;

		switch ( myMonth )
		{
			case 1:
				returnlastDay = 31;
				break;
			case 2:
				returnlastDay = 28;
				break;
			case 3:
				returnlastDay = 31;
				break;
			case 4:
				returnlastDay = 30;
				break;
			case 5:
				returnlastDay = 31;
				break;
			case 6:
				returnlastDay = 30;
				break;
			case 7:
				returnlastDay = 31;
				break;
			case 8:
				returnlastDay = 31;
				break;
			case 9:
				returnlastDay = 30;
				break;
			case 10:
				returnlastDay = 31;
				break;
			case 11:
				returnlastDay = 30;
				break;
			case 12:
				returnlastDay = 31;
				break;
			default:
				break;
		}

		// leap year February
		if ( myYear % 4 == 0 && myMonth == 2 )
		{
			returnlastDay = 29;
		}

		return returnlastDay;
	}

	// returns the date three seconds from now, one year back, as MM/dd/yyyy
	private String getLastLDate()
	{
	   String repdate = null;
	   String reptime = null;

       SimpleDateFormat dateform = new SimpleDateFormat();
       new SimpleDateFormat();

       String dateformat = "MM/dd/yyyy";
       String timeformat = " hh:mm:ss ";

       String currtime = null;
       String currdate = null;

       GregorianCalendar realDate = new GregorianCalendar();

       realDate.add(GregorianCalendar.SECOND, +3);

       // apply date mask
       dateform.applyPattern(dateformat);

       // get date
       currdate = (dateform.format(realDate.getTime())).toString();

	   String lastYear = currdate.substring( currdate.length() - 4, currdate.length() );

       int lastYearNum = Integer.parseInt( lastYear );

       lastYearNum = lastYearNum - 1;

	   currdate = currdate.substring( 0, currdate.length() - 4 ) + ( new Integer( lastYearNum ) ).toString();

	   return currdate;
   }

} // end of scSeatsAudit
