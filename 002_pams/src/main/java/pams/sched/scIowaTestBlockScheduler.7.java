package pams.sched;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.DisplayMessage;
import pams.misc.showDialog;

public class scIowaTestBlockScheduler
                         implements Runnable, Printable
{

	JTable stuTbl;

	Vector  origethV  =        new Vector( 1, 1 );

	stutesttblmodel automodel2;
	JScrollPane  MainCapScroll;

	Vector  afV = new Vector( 1, 1 );
	Vector  amV = new Vector( 1, 1 );
	Vector  bfV = new Vector( 1, 1 );
	Vector  bmV = new Vector( 1, 1 );
	Vector  hfV = new Vector( 1, 1 );
	Vector  hmV = new Vector( 1, 1 );
	Vector  nfV = new Vector( 1, 1 );
	Vector  nmV = new Vector( 1, 1 );
	Vector  wfV = new Vector( 1, 1 );
	Vector  wmV = new Vector( 1, 1 );
	Vector  ofV = new Vector( 1, 1 );
	Vector  omV = new Vector( 1, 1 );

	Vector  capheadV  =        new Vector( 1, 1 );

	JDialog schedStatsDial = null;

         Color lightBlueColor = new Color( 204, 255, 255 );
         Color yellowColor    = new Color( 250, 251, 206 );

	Container parentPane = null;


	/**
	 *  Show the student table, with all of the capacity check data.
	  */
	private void showstuTable( Vector origstusV )
	{
		try 
		{
			// The model is built with the row and column counts taken from the two vectors, so
			// capheadV must already hold one header per column of each student row.
			automodel2 = new stutesttblmodel( origstusV, capheadV,
                                               origstusV.size(),
                                               capheadV.size() );
			stuTbl     = new JTable( automodel2 );
		     stuTbl.getTableHeader().setReorderingAllowed(false);
                         stuTbl.setSelectionBackground( lightBlueColor );

			// only one row of the table can be selected at a time
			stuTbl.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );

			MainCapScroll =
                              new JScrollPane
                                     ( stuTbl,
                                       JScrollPane.
                                       VERTICAL_SCROLLBAR_ALWAYS,
                                       JScrollPane.
                                       HORIZONTAL_SCROLLBAR_ALWAYS );

			// The table keeps its own column widths (auto resize is off), so this only sizes the
			// visible viewport; the scrollbars always show to reach the rest.
			Dimension ltpref = new Dimension( 350, 250 );

			stuTbl.setPreferredScrollableViewportSize( ltpref );
			stuTbl.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
			Font stufont = new Font( "Times", Font.PLAIN, 10 );
			stuTbl.setFont( stufont );

			/**
			 *  Add an event to the stuTbl table for the mouse click.
			 *  this will be generated if one of these numbers is clicked
			 *  in the student number table.
			 */
			stuTbl.addMouseListener
			   ( new MouseAdapter()
			         {
			            @Override
			            public void mouseReleased( MouseEvent me )
			            {

			             /**
			              *  If the column of the cell is
						  *  a nonzero value (not the range column 0)
						  *  then process the request for this student
						  *  table.
			              */

				         int col = stuTbl.getSelectedColumn();
				         // With single selection, the selected row and column are those of the
				         // cell the mouse was just released on.
				         int row = stuTbl.getSelectedRow();

				         // if the column is 0 then don't create the details
				         if ( (col > 0)  )   
				         {
					         // Both values start empty or zero so that any failure while reading
					         // the row makes the check below leave the listener without opening a
					         // listing.
					         int stucntI = 0;
					         String rangeS = "";
					         try
					         {
					            String value =
					                     stuTbl.getModel().
					                     getValueAt( row, col ).toString();
					            // getValueAt(...).toString() has already thrown by this point if
					            // the cell held null, so that case ends in the catch below rather
					            // than here.
					            if ( value == null )
					               value = "0"; 
                                              // The cell value is trimmed before parsing, so
                                              // padded counts such as " 7" still parse; a
                                              // non-numeric value throws and falls to the catch,
                                              // which leaves the count at zero so no listing is
                                              // shown.
                                              value = value.trim();
					            stucntI = (Integer.parseInt( value ) );
                                                // The range text is read from the RANGE column of
                                                // the same row; it is passed on to the listing so
                                                // the students shown can be limited to the clicked
                                                // row's range.
                                                rangeS = 
				                    stuTbl.getModel().
					                  getValueAt( row, getStuTblColHead( "RANGE" ) ).
                                              toString();
					            if ( rangeS == null )
					               rangeS = "";
                                              rangeS = rangeS.trim();
					         }
					         catch ( Exception getstuval )
					         {
					             System.out.println
					                  ( "exception getstuval is:  " +
					                    getstuval );
					              stucntI = 0;
					         } 

					         // if bad data was obtained or the RANGE
					         // column was clicked, we're done - get out
                                              if ( ( col == getStuTblColHead( "RANGE" ) ) || 
					            ( stucntI <= 0 ) || ( rangeS.equals( "" ) ) )
					              return;
                     
				                // Only reached for a count column with a positive count and a
				                // non-empty range.
				                showCapKids( row, col, rangeS );
				            }
			       	}
			   });
			   /**
			    *  That is the end of the mouseListener method for the table.
			    */
			setStuTestColumns( stuTbl );
		}
		catch( Exception creatstutbl )
		{
			System.out.println
				( "exception creatstutbl is:  " +
                                   creatstutbl  );

			// schedStatsDial starts as null, so this dialog needs it to have been created before
			// any failure here.
			new showDialog
			      ( schedStatsDial.getContentPane(),
			        "Problem found while showing the student\ntable.\n\n" +
				"ERROR:\n\n" +
				creatstutbl, true );
		}
		/**
		 *  That is the end of the showstuTable method.
		 */
	}

	/**
	 *  Set up the columns of the student table: make the cells
	 *  uneditable, set their tool tips and colours, and
	 *  change the size of the columns to look a little better.
      */
	public void setStuTestColumns( JTable tempTable )
	{
		try
		{
			TableColumn column = null;
			tempTable.setRowHeight( 17 );

			/**
			 *  Block the user from editing the non-message cells
			 *  in the table.
			 */
			JTextField UneditableTextField = new JTextField();
			UneditableTextField.setEditable( false );
			// Cell selection is switched off and row selection on, so a click highlights the whole
			// row while getSelectedColumn still reports the clicked column.
			tempTable.setCellSelectionEnabled( false );
			// one row/cell is selected at a time, so change this here
			// from CELL selection to ROW selection.
			tempTable.setRowSelectionAllowed( true );

			int lastSize = tempTable.getColumnCount();

			/**
			 *  Change the size of the columns to look like an spreadsheet.
			 */
			for ( int i=0; i<lastSize; i++ )
			{
				column = tempTable.getColumnModel().getColumn( i );
				DefaultTableCellRenderer renderer =
					new DefaultTableCellRenderer();
	
				// Column 0 holds the range and column 13 the row total; every other column is
				// taken to be an ethnic/gender count, so a change in the header layout must be
				// matched here.
				switch( i )
				{
					case 0:
						column.setPreferredWidth( 43 );
						column.setCellEditor
							( new DefaultCellEditor
                                                          ( UneditableTextField  ) ) ;
					      renderer.setToolTipText( "Test Score Range/TOT" );
						renderer.setBackground( yellowColor );
						column.setCellRenderer( renderer );
						break;
					// A table with fewer than 14 columns never reaches this case and gives every
					// column after 0 the count styling.
					case 13:
						column.setPreferredWidth( 30 );
						column.setCellEditor
							( new DefaultCellEditor
                                                          ( UneditableTextField  ) ) ;
					      renderer.setToolTipText( "Total students for the row's range" );
						renderer.setBackground( yellowColor );
						column.setCellRenderer( renderer );
						break;
					default:
                                             String ethtipS = "<html><body>" + 
                                                     "Ethnic/Gender Count - <br>" +
                                                     "<br> Click a number to show the students for" + 
                                                     "<br>the count." + 
                                                     "<br>" +
                                                     "<br>F = female     M = male" +
                                                     "<br>" +
                                                     "<br>A = Asian" +
                                                     "<br>B = Black" + 
                                                     "<br>H = Hispanic" + 
                                                     "<br>N = Native American" + 
                                                     "<br>W = White" + 
                                                     "<br>O = Other - invalid ethnic group" + 
                                                     "<br>" +

					         "</body></html>";
                                 
					         column.setPreferredWidth( 23 );
						column.setCellEditor
							( new DefaultCellEditor
                                                          ( UneditableTextField ) );
					        	renderer.setToolTipText( ethtipS );
						renderer.setBackground( lightBlueColor );
						column.setCellRenderer( renderer );
                                             
						break;
				}
			}
		}
		catch( Exception setstutestcols )
		{
			System.out.println
				( "in method 'setStuTestColumns', " +
				  "exception setstutestcols is:  " +
				  setstutestcols );
		}
	}
	/**
	 *  That is the end of the setStuTestColumns method.
	 */



	/**
	 *  Show a listing of the students behind the clicked count.
	 */
	private void showCapKids( int row, int col, String rngvalS )
	{
		DisplayMessage dm =
			new DisplayMessage( "Generating students listing, please wait..." );
		dm.setVisible( true );

		try
		{
		String selheadS  =  "";
		String ethnumS =  "";
                String gendS = "";

		// obtain the header of the column that was clicked
		selheadS = stuTbl.getModel().getColumnName( col );
                if ( selheadS == null )
                   selheadS = "";
                selheadS = selheadS.trim();

		// An empty header cannot be matched to a group, so the wait message is closed before
		// returning, since the close at the end of the method is skipped by this return.
		if ( selheadS.equals( "" ) )
		{
			try
			{
				dm.setVisible( false );
				dm = null;
			}
			catch ( Exception closedm ) {}

			new showDialog
			     ( parentPane,
			       "No header value was found for\ncolumn number:  " +
				col + "\n\n" +
				"No students will be displayed.\n",
                         true );

			return;
		}

		Vector  useV = new Vector( 1, 1 );
		String outtitleS = "";

	     /**
	      *  Use the clicked ethnic/gender column to pick
		  *  the student vector, ethnic number, gender and title.
	      */

		if ( selheadS.equals( "AF" ) )
		{
			useV = afV;
			ethnumS = getethnum( "A" );
			gendS = "F";
		        outtitleS = "ASIAN FEMALE STUDENTS";
		}

		else if ( selheadS.equals( "AM" ) )
		{
			useV = amV;
			ethnumS = getethnum( "A" );
			gendS = "M";
		        outtitleS = "ASIAN MALE STUDENTS";
		}

		else if ( selheadS.equals( "BF" ) )
		{
			useV = bfV;
			ethnumS = getethnum( "B" );
			gendS = "F";
		        outtitleS = "BLACK FEMALE STUDENTS";
		}

		else if ( selheadS.equals( "BM" ) )
		{
			useV = bmV;
			ethnumS = getethnum( "B" );
			gendS = "M";
		        outtitleS = "BLACK MALE STUDENTS";
		}

		else if ( selheadS.equals( "HF" ) )
		{
			useV = hfV;
			ethnumS = getethnum( "H" );
			gendS = "F";
		        outtitleS = "HISPANIC FEMALE STUDENTS";
		}

		else if ( selheadS.equals( "HM" ) )
		{
			useV = hmV;
			ethnumS = getethnum( "H" );
			gendS = "M";
		        outtitleS = "HISPANIC MALE STUDENTS";
		}

		else if ( selheadS.equals( "NF" ) )
		{
			useV = nfV;
			ethnumS = getethnum( "N" );
			gendS = "F";
		        outtitleS = "NATIVE AMERICAN FEMALE STUDENTS";
		}

		else if ( selheadS.equals( "NM" ) )
		{
			useV = nmV;
			ethnumS = getethnum( "N" );
			gendS = "M";
		        outtitleS = "NATIVE AMERICAN MALE STUDENTS";
		}

		else if ( selheadS.equals( "WF" ) )
		{
			useV = wfV;
			ethnumS = getethnum( "W" );
			gendS = "F";
		        outtitleS = "WHITE FEMALE STUDENTS";
		}

		else if ( selheadS.equals( "WM" ) )
		{
			useV = wmV;
			ethnumS = getethnum( "W" );
			gendS = "M";
		        outtitleS = "WHITE MALE STUDENTS";
		}

		else if ( selheadS.equals( "OF" ) )
		{
			useV = ofV;
			// The other groups have no entry to look up, so a fixed code is used in place of
			// getethnum.
			ethnumS = "OTH";
			gendS = "F";
		        outtitleS = "OTHER FEMALE STUDENTS";
		}

		else if ( selheadS.equals( "OM" ) )
		{
			useV = omV;
			ethnumS = "TOT";
			gendS = "M";
		        outtitleS = "OTHER MALE STUDENTS";
		}

		else if ( selheadS.equals( "TOT" ) )
		{
			// TOT joins all twelve group vectors in order AF, AM, BF ... OM; each row is added by
			// reference, not copied, so the listing shares rows with the group vectors.
			Vector tcolsV  =  new Vector( 1, 1 );

			if ( ( afV != null ) &&
			     ( afV.size() > 0 ) )
			{
				for ( int tI=0; tI<afV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) afV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			tcolsV  =  new Vector( 1, 1 );

			if ( ( amV != null ) &&
			     ( amV.size() > 0 ) )
			{
				for ( int tI=0; tI<amV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) amV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			tcolsV  =  new Vector( 1, 1 );

			if ( ( bfV != null ) &&
			     ( bfV.size() > 0 ) )
			{
				for ( int tI=0; tI<bfV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) bfV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			tcolsV  =  new Vector( 1, 1 );

			if ( ( bmV != null ) &&
			     ( bmV.size() > 0 ) )
			{
				for ( int tI=0; tI<bmV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) bmV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			tcolsV  =  new Vector( 1, 1 );

			if ( ( hfV != null ) &&
			     ( hfV.size() > 0 ) )
			{
				for ( int tI=0; tI<hfV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) hfV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			tcolsV  =  new Vector( 1, 1 );

			if ( ( hmV != null ) &&
			     ( hmV.size() > 0 ) )
			{
				for ( int tI=0; tI<hmV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) hmV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			tcolsV  =  new Vector( 1, 1 );

			if ( ( nfV != null ) &&
			     ( nfV.size() > 0 ) )
			{
				for ( int tI=0; tI<nfV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) nfV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			tcolsV  =  new Vector( 1, 1 );

			if ( ( nmV != null ) &&
			     ( nmV.size() > 0 ) )
			{
				for ( int tI=0; tI<nmV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) nmV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			tcolsV  =  new Vector( 1, 1 );

			if ( ( wfV != null ) &&
			     ( wfV.size() > 0 ) )
			{
				for ( int tI=0; tI<wfV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) wfV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			tcolsV  =  new Vector( 1, 1 );

			if ( ( wmV != null ) &&
			     ( wmV.size() > 0 ) )
			{
				for ( int tI=0; tI<wmV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) wmV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			tcolsV  =  new Vector( 1, 1 );

			if ( ( ofV != null ) &&
			     ( ofV.size() > 0 ) )
			{
				for ( int tI=0; tI<ofV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) ofV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			tcolsV  =  new Vector( 1, 1 );

			if ( ( omV != null ) &&
			     ( omV.size() > 0 ) )
			{
				for ( int tI=0; tI<omV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) omV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			// X for both ethnic number and gender marks the combined listing, so no single group
			// or gender is chosen.
			ethnumS  = "X";
			gendS = "X";
		     outtitleS = "TOTAL ALL STUDENTS";
		}

          // Every value is trimmed and made non-null before the hand-off, so showselectedstus
          // never gets a null range or ethnic number.
          if ( rngvalS == null )
             rngvalS = "";
          rngvalS = rngvalS.trim();

          if ( ethnumS == null )
             ethnumS = "";
          ethnumS = ethnumS.trim();

          showselectedstus( ethnumS, rngvalS, useV, gendS, outtitleS );
       }
       catch ( Exception showstudetails )
       {
			System.out.println
				( "in method 'showCapKids', " +
					  "exception showstudetails is:  " +
                                    showstudetails );

			new showDialog
			      ( schedStatsDial.getContentPane(),
				   "Problem found while showing student detail.\n\n" +
				   "ERROR:\n\n" +
				   showstudetails, true );
          }

		// The wait message is closed on both the success and the failure path because the try
		// above catches every exception.
		try
		{
			dm.setVisible( false );
			dm = null;
		}
		catch ( Exception closeddm ) {}

	/**
	 * That is the end of the showCapKids method.
	 */

	}

    /**
	  * Get the ethnum number of the parameter ethS.
	  */
	private String getethnum( String inethS )
	{
		try
		{
			// An empty lookup list gives an empty code, which the caller passes on as the ethnic
			// number.
			if ( ( origethV == null ) ||
			     ( origethV.size() < 1 ) )
			{
				System.out.println
					( "in method 'getethnum', vector origethV is empty" );
				System.out.println
					( "unable to get an ethnic code value, returning" );
				return "";
			}

      		if ( inethS == null )
		           inethS = "";

		      inethS = inethS.trim();

			if ( inethS.equals( "" ) )
			{
				System.out.println
					( "in method 'getethnum', vector inethS is empty" );
				System.out.println
					( "unable to get an ethnic code value, returning" );
				return "";
			}

			// Entries are checked in order and the first match wins, so if two entries share the
			// same first description letter the earlier one is used.
			for ( int nethI=0; nethI<origethV.size(); nethI++ )
			{
				String wdescS = origethV.elementAt( nethI ).toString();
				if ( wdescS == null )
					wdescS = "";
				wdescS = wdescS.trim();
				if ( wdescS.equals( "" ) )
					continue;

				// each entry holds the ethnic number, a blank and the
				// description; the number is the text before the first
				// blank and the letter after the blank is compared.
				int spclocI = wdescS.indexOf( " " , 0 );
				String enumS = "";
				String edescS = "";

				if ( spclocI > -1 )
				{
					try
					{
						enumS  = wdescS.substring( 0, spclocI );
						// If the blank is the last character this substring throws; the error is
						// only printed and the entry is skipped because its letter stays empty.
						edescS = wdescS.substring( (spclocI + 1), (spclocI + 2) );
					}
					catch( Exception getethnumval )
					{
						System.out.println
							( "in method 'getethnum', " +
							  "exception getethnumval is:  " +
                                                    getethnumval );
					}
				}
				if ( enumS == null )
					enumS = "";

				enumS = enumS.trim();

				if ( edescS == null )
					edescS = "";
				edescS = edescS.trim();

				// Entries with no blank or no letter after it are skipped rather than matched.
				if ( edescS.equals( "" ) )
					continue;

				if ( edescS.equals( inethS ) )
					return enumS;

			}
			// if all ethnic descriptions, from the vector, were checked and
			// none produced a match for the ethnic description paramter, then
			// return an empty string.
			return "";
		}

		catch ( Exception getethnum )
		{
			System.out.println
				( "exception getethnum is:  " +
					getethnum );

			new showDialog
			      ( parentPane,
			        "Problem found while getting ethnic number\n" +
				"for ethnic:  " + inethS + "\n\n" +
  		              "ERROR:\n\n" +
				getethnum, true );

			return "";
		}

	}
	/**
	 *  This is the end of the getethnum method.
      */

}
