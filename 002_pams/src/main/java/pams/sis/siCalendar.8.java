package pams.sis;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;

public class siCalendar extends JFrame implements ActionListener, MouseListener, TableModelListener, WindowListener
{
	
	private boolean debug = false;
	
	private boolean successfulRollover = false;
	
	private Timer atimer;
	
	private int increment = 0;
	
	
	
	private String scroll = "..................Gathering Calendar Information..................";
	private String scroll2 = ".....................Creating Rollover Records....................";
	
	
	private JProgressBar progressBar;
	
	
	private Color lightRed = new Color(255,185,185);
	private Color lightGreen = new Color(185,255,220);
	
	private Dimension buttonDim = new Dimension( 145,25 );

	private DataLink dlink = null;
				
	private Color yellowColor = new Color(250,251,206);
	
	private Cursor dCURSOR = new Cursor( Cursor.DEFAULT_CURSOR );
	private Cursor wCURSOR = new Cursor( Cursor.WAIT_CURSOR );
	
	private ResultSet rs = null;
	
	private Toolkit tk = Toolkit.getDefaultToolkit();
	
	private String districtNumber = "";
	
	private String sqlText( String value )
	{
		// Doubles single quotes so a value can sit inside a quoted SQL literal. Null becomes an
		// empty string.
		return value == null ? "" : value.replace( "'", "''" );
	}
	
				
	private class EditRollup extends JFrame implements Runnable
	{
		
		private String nowYear = "";
		private String nextYear = "";
		private JButton create_btn = new JButton( "Rollover Calendar" );
		private JButton cancel_btn = new JButton( "Cancel Rollover" );
		private JButton instructions_btn = new JButton( "Click here for Instructions" );
		private Vector copyRows_vtr = new Vector();
		private JPanel button_pnl = new JPanel( new FlowLayout( FlowLayout.CENTER,35,15 ) );
		
		private Thread theThread = null;
		
		/**
		 * A second call does nothing while theThread is set. isRunning() expects start() to have
		 * been called first.
		 */
		public void start()
		{
			if (theThread == null)
			{
				theThread = new Thread( this );
				theThread.start();
			}
		}
		
		public boolean isRunning()
		{
			return theThread.isAlive();
		}
		
		/**
		 * Builds the window from a background thread. The query results decide both the rows shown
		 * and the where clause used by the rollover.
		 */
		public void run()
		{
			buildEdit();
			
			setCursor( dCURSOR );
		}
		
		public EditRollup( String now, String next )
		{
			super( "Rollover to New Year" );
			
			if( now != null )
				nowYear = now;
			
			if( next != null )
				nextYear = next;
		}
		
		
		/**
		 * Set by buildEdit(). It chooses which nextYear rows the rollover deletes and which years
		 * the instructions mention.
		 */
		private boolean dontOverWrite = false;
		
		
		private void buildEdit()
		{
			
			
			String wherePart = "";
			
			try
			{
				// Searches for any existing row for nextYear in this district. Because of the
				// prefix match on cldistrict, districts whose numbers begin with districtNumber
				// are included. An empty districtNumber matches every district.
				ResultSet checkRs = dlink.executeQuery("SELECT recnum FROM calendar WHERE clyear = '"+sqlText(nextYear)+"' "+
					"and cldistrict like '"+sqlText(districtNumber)+"%' limit 1",false);
					
				if( checkRs.first() )
				{
					int d = showDeleteDialog(nextYear+" calendar data exists for District "+districtNumber+".\n"+
						"Do you want to overwrite existing "+nextYear+"'s calendar data?");
					
					if( debug )
						System.out.println("response: "+d);
										
					// Any answer other than 0 (the first dialog option) means keep the existing
					// data. In that case rows from both years are offered as sources, and only
					// types 10, 20 and 30 of nextYear are deleted later.
					if( d != 0 )
					{						
						dontOverWrite = true;	
						
						wherePart = "clyear in ( '"+sqlText(nowYear)+"', '"+sqlText(nextYear)+"' )";
						
					}
					else
					{
						dontOverWrite = false;
						
						wherePart = "clyear = '"+sqlText(nowYear)+"'";
					}
					
				}
				else
				{
					dontOverWrite = false;
				
					wherePart = "clyear = '"+sqlText(nowYear)+"'";
				}
				
				checkRs.close();
				
			}
			catch( SQLException ee )
			{
				System.out.println("Error making wherePart.\n"+ee);
			}
			
			
			getContentPane().setBackground( yellowColor );
							
			getContentPane().setLayout( new BorderLayout() );
			button_pnl.setBackground( yellowColor );
			
			instructions_btn.setFocusPainted( false );
			instructions_btn.setBackground( lightRed );
			
			create_btn.setFocusPainted( false );
			create_btn.setBackground( lightRed );			
			create_btn.setPreferredSize( buttonDim );
			
			cancel_btn.setFocusPainted( false );
			cancel_btn.setBackground( lightRed );			
			cancel_btn.setPreferredSize( buttonDim );
				
			create_btn.addMouseListener(new MouseAdapter()
			{
				public void mouseEntered(MouseEvent e)
				{
					create_btn.setBackground( lightGreen );
				}
			
				public void mouseExited(MouseEvent e)
				{
					create_btn.setBackground( lightRed );
				}
			}	 );
			
			instructions_btn.addMouseListener(new MouseAdapter()
			{
				public void mouseEntered(MouseEvent e)
				{
					instructions_btn.setBackground( lightGreen );
				}
			
				public void mouseExited(MouseEvent e)
				{
					instructions_btn.setBackground( lightRed );
				}
			}	 );
			
			cancel_btn.addMouseListener(new MouseAdapter()
			{
				public void mouseEntered(MouseEvent e)
				{
					cancel_btn.setBackground( lightGreen );
				}
			
				public void mouseExited(MouseEvent e)
				{
					cancel_btn.setBackground( lightRed );
				}
			}	 );
			
			
			instructions_btn.addActionListener( new ActionListener()
			{
				public void actionPerformed( ActionEvent e )
				{
					// The second year is shown only when existing nextYear data is kept as a
					// source.
					String[] years = { nowYear, "" };
					
					if( dontOverWrite )
						years[1] = nextYear;
						
					new RolloverInstructions( years );
				}
			} );
			
			create_btn.addActionListener( new ActionListener()
			{
				public void actionPerformed( ActionEvent e )
				{
					button_pnl.removeAll();
					button_pnl.invalidate();
					
					progressBar = new JProgressBar();
					
					progressBar.setPreferredSize( new Dimension( 200,25 ) );
					progressBar.setStringPainted( true );
					progressBar.setBackground( new Color(184,255,197) );
					
					button_pnl.add( progressBar );
					
					button_pnl.validate();
					button_pnl.repaint();
					
					
					// The rollover runs on its own thread so the Swing timer can animate the
					// progress bar while it runs.
					final EditRollup.TheRollover roll = new EditRollup.TheRollover();
					
					atimer = new Timer( 100, new ActionListener()
					{
						public void actionPerformed( ActionEvent evt )
						{
							// The 15-character window slides over positions 0 through 50, so
							// increment+15 never goes past the end of scroll2.
							progressBar.setString( scroll2.substring(increment,(increment+15)) );
			
							if( ++increment > 50 )
								increment = 0;
							
							
							// Once the rollover thread has ended, the timer stops itself and
							// replaces the progress bar with the result and a FINISH button.
							if( !(roll.isRunning()) )
							{
								Toolkit.getDefaultToolkit().beep();
								atimer.stop();
								
								button_pnl.removeAll();
								button_pnl.invalidate();
								
								if( successfulRollover )
									button_pnl.add( new JLabel("Rollover of Calendar to session "+nextYear+" is complete.") );
								else
									button_pnl.add( new JLabel("Unsuccessful rollover of Calendar to session "+nextYear+".") );
								
								cancel_btn.setText("FINISH");
								
								button_pnl.add(cancel_btn);
								
								button_pnl.revalidate();
								button_pnl.repaint();
								
							}
							
						}
					} );
					
					roll.start();
					atimer.start();
					
					
				}
			} );
			
			
			cancel_btn.addActionListener( new ActionListener()
			{
				public void actionPerformed( ActionEvent e )
				{					
					dispose();
				}
			} );
			
			
			button_pnl.add( create_btn );
			button_pnl.add( cancel_btn );
			
		
			try
			{
				// The temporary table may be left over from an earlier rollover on the same
				// connection. The error raised when it does not exist is ignored on purpose.
				dlink.execute("drop table calendar_tmp", false);
			}
			catch( SQLException sql )
			{
			}
			
			try
			{			
				
				// One row is kept for each distinct type, code, start, end and description. Rows
				// with a blank code, code 999, or a missing start or end are excluded. The shifted
				// copy is built in calendar_tmp and calendar itself is not touched here.
				dlink.execute("select distinct on ( cltype, clcode, clstart, clend, cldescr ) * " +
							 "into temporary calendar_tmp " +
							 "from calendar " +
							 "where "+wherePart+"and cltype in ('10','20','30','40') and clcode is not null " +
							 "and btrim(clcode) != '' and clcode != '999' and cldistrict like '"+sqlText(districtNumber)+"%' and clstart is not null " +
							 "and clend is not null", false);
											 
				// All dates move forward exactly one year. For type 10, clgraduation is shifted,
				// or derived as clend plus one year when it is null. For all other types it is
				// cleared.
				dlink.executeUpdate("update calendar_tmp set clyear = '"+sqlText(nextYear)+"', " +
							 "clgraduation = case when cltype = '10' and clgraduation is null " +
							 "then ( clend + interval '1 years' ) when cltype = '10' and clgraduation is not null " +
							 "then ( clgraduation + interval '1 years'  ) else null end, " +
							 "clstart =  clstart + interval '1 years' , " +
							 "clend =  clend + interval '1 years'  " , false);
				
							 		
				rs.close();
			}
			catch( SQLException ex )
			{
				System.out.println("SQL Error in rolloverCalendar(), part 1:\n"+ex);
			}
			
			Vector data_vtr = new Vector();
			
			ResultSet getCal_rs = null;
			
			try
			{				
				// District and school values are cut at the first space. A school that is blank or
				// starts with 700 is shown as DEFAULT. The order by keeps rows grouped for the
				// duplicate check below.
				getCal_rs = dlink.executeQuery("select distinct on ( cldistrict, cltype, clcode, clstart, clend, cldescr ) " +
					"case when position( ' ' in btrim(cldistrict) ) > 0 then " +
					"substr( btrim(cldistrict),1,position(' ' in btrim(cldistrict)) ) else " +
					"btrim(cldistrict) end as cldistrict, " +
					"btrim(cltype) as cltype, " +
					"to_char(clstart,'MM/dd/yyyy') as clstart, " +
					"to_char(clend,'MM/dd/yyyy') as clend, " +
					"btrim(cldescr) as cldescr, " +
					"clcode, " +
					"case when clschool is null or btrim(clschool) = '' or clschool like '700%' then 'DEFAULT' " +
					"when position( ' ' in btrim(clschool) ) > 0 then " +
					"substr( btrim(clschool),0,position(' ' in btrim(clschool)) ) else " +
					"btrim(clschool) end as clschool " +				
					"from calendar_tmp " +
					"where clcode is not null and btrim(clcode) != '' " +
					"and cldistrict is not null and btrim(cldistrict) != '' and cldescr is not null and btrim(cldescr) != '' " +
					"order by cldistrict, cltype, clcode, clstart, clend, cldescr ",false);		
				
			}
			catch( SQLException ex )
			{
				System.out.println("SQL Error in rolloverCalendar(), part 2:\n"+ex);
			}
			
			try
			{
				Vector alreadyHave_vtr = new Vector();
				
				getCal_rs.beforeFirst();
				
				while( getCal_rs.next() )
				{
					// Every type 10 row is listed. For other types, only the first row with a
					// given district, type, dates and description is kept, whatever its code. The
					// key has no separator, so different field splits can produce the same key.
					if( getCal_rs.getString("cltype").equals("10") )
						data_vtr.add( getCal_rs.getString("cldistrict")+"^"+getCal_rs.getString("cltype")+"^"+
						getCal_rs.getString("clstart")+"^"+getCal_rs.getString("clend")+"^"+
						getCal_rs.getString("cldescr")+"^"+getCal_rs.getString("clcode")+"^"+
					   	getCal_rs.getString("clschool") );
					else
					{
						if( !(alreadyHave_vtr.contains( getCal_rs.getString("cldistrict")+getCal_rs.getString("cltype")+
						getCal_rs.getString("clstart")+getCal_rs.getString("clend")+getCal_rs.getString("cldescr") )) )
						{
							alreadyHave_vtr.add( getCal_rs.getString("cldistrict")+getCal_rs.getString("cltype")+
								getCal_rs.getString("clstart")+getCal_rs.getString("clend")+getCal_rs.getString("cldescr") );
							
							data_vtr.add( getCal_rs.getString("cldistrict")+"^"+getCal_rs.getString("cltype")+"^"+
							getCal_rs.getString("clstart")+"^"+getCal_rs.getString("clend")+"^"+
							getCal_rs.getString("cldescr")+"^"+getCal_rs.getString("clcode")+"^"+
							getCal_rs.getString("clschool") );
						}
					}
					
				}				
				
				getCal_rs.close();
				
				if( debug )
				{
					for( int i=0; i< data_vtr.size(); i++ )
					{
						System.out.println( data_vtr.get(i).toString().trim() );
					}
				}
			}
			catch( SQLException ex )
			{
				System.out.println("Error creating data Vector.\n"+ex);
			}
			
			
			
			JPanel main_pnl = null;
			
			// GridLayout needs at least one row, so an empty result still gets a one-row grid.
			if( data_vtr.size() > 0 )
				main_pnl = new JPanel( new GridLayout( data_vtr.size(),0,10,1 ) );
			else
				main_pnl = new JPanel( new GridLayout( 1,0,10,1 ) );
			
			
			copyRows_vtr.removeAllElements();
			
			for( int j=0; j< data_vtr.size(); j++ )
			{				
				StringTokenizer tk = new StringTokenizer( data_vtr.get(j).toString().trim(),"^" );

				copyRows_vtr.add( new CopyRows( tk.nextToken(),tk.nextToken(),
				   tk.nextToken(),tk.nextToken(),tk.nextToken(),tk.nextToken(), tk.nextToken() ) );
				
				main_pnl.add( (CopyRows)copyRows_vtr.get(j) );
			}
			
			
			JScrollPane scroll = new JScrollPane();
			
			scroll.getViewport().add( main_pnl );

			
			getContentPane().add( scroll, BorderLayout.CENTER );			
			getContentPane().add( button_pnl, BorderLayout.SOUTH );
			getContentPane().add( instructions_btn, BorderLayout.NORTH );

		
			setSize( 750, 550 );
			doLayout();		
				
			Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension f = getSize();
			setLocation( ( s.width - f.width )/2, ( s.height - f.height )/2 );
			
			
			validate();			
			
			setVisible( true );
		
		}
		
		private class TheRollover implements Runnable
		{
			
			private Thread theThread = null;
			
			private boolean worked = true;
				
			public void start()
			{
				if (theThread == null)
				{
					theThread = new Thread( this );
					theThread.start();
				}
			}
			
			public boolean isRunning()
			{
				return theThread.isAlive();
			}
			
			/**
			 * Runs on a worker thread that TheRollover.start() creates; the Swing timer in
			 * create_btn polls isRunning() every 100 ms and shows the result once this thread has
			 * finished.
			 */
			public void run()
			{
				setCursor( wCURSOR );
				
				buildRollover();
				
				setCursor( dCURSOR );
			}
			
			/**
			 * Stops copying at the first CopyRows whose copyRows() returns false. Nothing is
			 * written to calendar unless every row copied, and the delete, renumber and insert run
			 * inside one transaction.
			 */
			private void buildRollover()
			{
				Vector selectedType10s = new Vector();
				
				// All type 10 selections are gathered before any row is copied, so each row's
				// copyRows() sees the full selection list whatever its place in copyRows_vtr.
				for( int j=0; j<copyRows_vtr.size(); j++ )
				{
					selectedType10s.add( ( (CopyRows)copyRows_vtr.get(j) ).getType10Selected() );
				}
				
				for( int i=0; i< copyRows_vtr.size() && worked; i++ )
				{
					worked = ( (CopyRows)copyRows_vtr.get(i) ).copyRows( selectedType10s );
				}
				
				
				successfulRollover = worked;
				
				if( worked )
				{	
					try
					{
						dlink.execute("Begin", false);
						
						//delete rollover year records from calendar
						if( dontOverWrite )
							dlink.execute("delete from calendar WHERE clyear = '"+sqlText(nextYear)+"' "+
								"and cldistrict like '"+sqlText(districtNumber)+"%' and clcode not like '999%' " +
								"and cltype in ( '10','20','30' )",false);
						else
							dlink.execute("delete from calendar WHERE clyear = '"+sqlText(nextYear)+"' "+
								"and cldistrict like '"+sqlText(districtNumber)+"%' and clcode not like '999%'"
								,false);
						
						
						// Renumbering happens in two passes. The first moves every recnum above
						// the current maximum. The second restarts the sequence at its minimum and
						// renumbers from there. This avoids clashes between old and new numbers
						// partway through the update. For example, with rows 5 and 9 the first
						// pass gives 10 and 11 and the second gives min_value and min_value+1.
						dlink.execute("select setval('calendar_recnum_seq', (select max(recnum) from calendar) )",false);
						
						dlink.executeUpdate("update calendar set recnum = nextval('calendar_recnum_seq')",false);
						
						dlink.execute("select setval('calendar_recnum_seq', ( select min_value from calendar_recnum_seq ) )",false);
					
						dlink.executeUpdate("update calendar set recnum = nextval('calendar_recnum_seq')",false);
					
						// The copied rows still carry the recnum values of the source year. They
						// are renumbered from the same sequence after the calendar rows, so the
						// insert below cannot duplicate a recnum.
						dlink.executeUpdate("update calendar_tmp set recnum = null",false);
					
						dlink.executeUpdate("update calendar_tmp set recnum = nextval('calendar_recnum_seq')",false);
							
					}
					catch( SQLException er )
					{
						showErrorDialog( "Sequence Failure", 
							"Update of sequence values failed.\n"+er );
						
						System.out.println("Error deleting old year records.\n"+er);
						
						successfulRollover = false;
						
						try
						{
							dlink.execute("Rollback", false);
						}
						catch( SQLException exp )
						{
							System.out.println("Error rolling back.\n"+exp);
						}
						
						return;
					}
					
					
					try
					{
						dlink.executeUpdate("insert into calendar select * from calendar_tmp ",false);
					}
					catch( Exception ex )
					{
						showErrorDialog( "Insertion Failed", 
							"Insertion of rollover data into Calendar failed." );
						
						System.out.println("Error inserting data into Calendar table.\n"+ex);
						
						successfulRollover = false;
						
						try
						{
							dlink.execute("Rollback", false);
						}
						catch( SQLException exp )
						{
							System.out.println("Error rolling back.\n"+exp);
						}
						
						return;
						
					}
					
					// If the commit fails, successfulRollover keeps the value copied from worked,
					// so the timer may still report success.
					try
					{
						dlink.execute("Commit", false);
					}
					catch( SQLException exp )
					{
						System.out.println("Error committing transaction.\n"+exp);
						
						return;
					}
										
					successfulRollover = true;
				}
				else
				{
					System.out.println("Copy to calendar_tmp failed.");
					
					successfulRollover = false;
					
					showErrorDialog( "Copy Failed", "Copy to temporary Calendar table failed." );
				}
				
			}
		}
		
	}

	
	private class RolloverInstructions extends JFrame
	{
		
		private JButton close_btn = new JButton("Close");
		
		private JScrollPane jsp;
		private JTextArea text_area = new JTextArea();
		
		public RolloverInstructions( String[] years )
		{
			super("Instructions for Calendar Rollover");
			
			setBackground( yellowColor );
						
			String fromYear = "";
			String toYear = "";
			
			if( years[0] != null )
				fromYear = years[0];
			
			if( years[1] != null )
				toYear = years[1];
			
			String insert = "";
			
			// With no second year the text reads "session 2023". With both years it reads
			// "sessions 2023 and 2024".
			if( toYear.trim().equals("") )
				insert = " "+fromYear;
			else
				insert = "s "+fromYear+" and "+toYear;
				
			String message = 
				"\t\tROLLOVER INSTRUCTIONS\n\n"+
				"The Rollover Data screen displays all existing Type 10 records found in session"+insert+".\n\n"+
				"Each Type 20 and 30 entry represents a unique calendar event and will "+
				"possibly be used many times in your total district's calendars.\n\n"+
				"Selecting the checkbox on the right of each entry row will rollover that entry into "+
				toYear+".\n\nAll unselected entries will be omitted from the rollover.\n\n"+
				"At least one DEFAULT calendar type 10 must be selected.\n\n"+
				"Any number of calendar types 20 and 30 may be seleced, none to all.\n\n"+
				"Only calendars that previously had the selected calendar type 20 or 30 will "+
				"receive the selected event(s).\n\n"+
				"Carefully review/edit each entry to assure accuracy of dates and event descriptions.\n\n"+
				"Use ctrl-c to copy and ctrl-v to paste dates and/or descriptions into multiple cells.";
							
			
			close_btn.setFocusPainted( false );
			close_btn.setBackground( lightRed );			
			close_btn.setPreferredSize( buttonDim );
			
			text_area.setBackground( yellowColor );
			text_area.setBorder( new EmptyBorder(15,25,15,25) );
			text_area.setFont( new Font("arial",0,15) );
			text_area.setLineWrap( true );
			text_area.setWrapStyleWord( true );
			text_area.setEditable( false );
			text_area.setText( message );
			
			
			jsp = new JScrollPane(text_area);
			
			close_btn.addMouseListener(new MouseAdapter()
			{
				public void mouseEntered(MouseEvent e)
				{
					close_btn.setBackground( lightGreen );
				}
			
				public void mouseExited(MouseEvent e)
				{
					close_btn.setBackground( lightRed );
				}
			}	 );
			
			close_btn.addActionListener( new ActionListener()
			{
				public void actionPerformed( ActionEvent e )
				{
					dispose();
				}
			} );
			
			addWindowListener( new WindowAdapter()
			{
				public void windowClosing( WindowEvent we )
				{
					dispose();
				}
			} );
	
			getContentPane().add( jsp, BorderLayout.CENTER );			
			getContentPane().add( close_btn, BorderLayout.SOUTH );
		
			setSize( 700, 495 );
			doLayout();		
				
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension frameSize = getSize();
			
			// The frame is clamped to the screen size so centring never produces a negative
			// position.
			if( frameSize.height > screenSize.height )
				frameSize.height = screenSize.height;
				
			if( frameSize.width > screenSize.width )
				frameSize.width = screenSize.width;
			
			setLocation( (screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2 );
				
			setVisible( true );
		
		}
		
		
	}
	
	
}
