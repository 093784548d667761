/*
 * Shows a modal login dialog and, when OK is pressed, checks the typed password and name against
 * expected values, setting the public check flag on success. One constructor lays out district,
 * password and site-count fields. The other lays out username and password fields, opens a
 * statement on PAMSFrame's connection and reads school number, district and year from SysFile for
 * a database lookup. The expected password comes from the constructor or the passworddialogcode
 * setting, and the expected name from the adminpass table or the passworddialogname setting. A
 * wrong entry opens a MessageDialog and leaves this dialog open for another try.
 */
package pams.misc;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;

//Tests pass and distict name
public class PasswordDialog extends JDialog implements ActionListener									
{
	private JPanel    SetupBottomPanel      = new JPanel(new FlowLayout(FlowLayout.CENTER));
	
	private JButton   OKPass       		  = new JButton("OK");
	private JButton   CancelPass   		  = new JButton("Cancel");
	private JTextField PassT  			  = new JTextField();
	private JTextField DistT    		  = new JTextField();
	private JTextField SiteT    		  = new JTextField();

	/**
	 * Counts constructions made through either building constructor, shared by all instances.
	 */
	private static int pass = 0;
	/**
	 * Set to true only after OK passes both checks; Cancel leaves it false, so a caller can read
	 * it once the modal dialog has closed.
	 */
	public boolean check = false;
	/**
	 * Result of the current OK click's checks; reset to false after success so a later click
	 * starts over.
	 */
	private boolean passwordOK = false;

	/**
	 * Error window opened on a failed check; DialogHandler disposes it.
	 */
	private MessageDialog dialog;
	private KeyWatcher kw;

	private Color panelbg            	  = new Color(102,153,153);

	private DialogHandler dh;
	private BorderLayout borderLayout2 = new BorderLayout();

	/**
	 * Builds the three-field form; it sets neither an expected password nor a statement, so the
	 * first OK click reads the expected code from the settings.
	 */
	public PasswordDialog(Frame frame, String title, boolean modal)
	{  
	    super(frame, title, modal);

		// Forces modality whatever the modal argument says, so showing the dialog blocks the
		// caller until dispose.
		this.setModal(true);
	    this.setResizable(true);
		this.setSize(new Dimension(190, 210));
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);

	    this.getContentPane().setLayout(borderLayout2);
	   	// These bounds, like the size above, are replaced when pack() sizes the dialog to its
	   	// contents below.
	   	setBounds(75,75,250,300);
		pass++;

    	// New fields replace those from the field initializers before they are added to the rows.
    	PassT  = new JTextField();
		DistT  = new JTextField();
		SiteT  = new JTextField();

    	PassT.setText("");
		DistT.setText("");
		SiteT.setText("");

		JPanel SetupTitlePanel       = new JPanel(new FlowLayout(FlowLayout.CENTER));
		// Five grid rows: a blank row, the three input rows, then another blank row.
		JPanel SetupCenterPanel      = new JPanel(new GridLayout(5,1));
		JPanel Row1					 = new JPanel(new GridLayout(1,2));
		JPanel Row2					 = new JPanel(new GridLayout(1,2));
		JPanel Row3				     = new JPanel(new GridLayout(1,2));
		JPanel BlankRow				 = new JPanel(new GridLayout(1,1));
		JPanel BlankRow2			 = new JPanel(new GridLayout(1,1));
		
    	BlankRow.setBackground(panelbg);
		BlankRow2.setBackground(panelbg);
    	SetupCenterPanel.setBackground(panelbg);
		SetupCenterPanel.setBorder(null);
		SetupBottomPanel.setBackground(panelbg);
		SetupBottomPanel.setBackground(panelbg);
		SetupTitlePanel.setBackground(panelbg);

		JLabel Title         = new JLabel("ENTER PASSWORD");
		JLabel District      = new JLabel("    District ");
		JLabel Password      = new JLabel("    Password ");
		JLabel Sites	     = new JLabel(" How Many Sites?");
			   Title.setForeground(Color.black);
	       	   Sites.setForeground(Color.black);
	    	   District.setForeground(Color.black);
       	   	   Password.setForeground(Color.black);
		   
		Row1.setBackground(panelbg);
		Row2.setBackground(panelbg);
		Row3.setBackground(panelbg);


		SetupTitlePanel.add(Title);
		Row1.add( District );
		Row1.add( DistT );
		Row2.add( Password );
		Row2.add( PassT );
		Row3.add( Sites );
		Row3.add( SiteT );

		DistT.setSize(75,17);
		PassT.setSize(75,17);
		SiteT.setSize(75,17);
	   
		DistT.show(true);
		PassT.show(true);
		SiteT.show(true);


		SetupCenterPanel.add( BlankRow );

		SetupCenterPanel.add( Row1 );
		SetupCenterPanel.add( Row2 );  
		SetupCenterPanel.add( Row3 );
		SetupCenterPanel.add( BlankRow2 );		  
        BlankRow2.setBorder(null);

	    OKPass.addActionListener(this); 
	    CancelPass.addActionListener(this);  
  
		JLabel Blank = new JLabel("   ");
			Blank.setBackground(panelbg);

	    SetupBottomPanel.add( CancelPass );
	    SetupBottomPanel.add( Blank );
	    SetupBottomPanel.add( OKPass );
	    SetupBottomPanel.setBorder(null);
	    
    /* Show Panels */
	    SetupTitlePanel.show();
	    SetupCenterPanel.show();
	    SetupBottomPanel.show();

    
    /* Add to JDialog Setup */
	    this.getContentPane().add ("North" , SetupTitlePanel );
	    this.getContentPane().add ("Center" , SetupCenterPanel );
	    this.getContentPane().add ("South" , SetupBottomPanel );

	    try
		{
	  		pack();
	    }
	  	catch (Exception sqle)
		{
			String message= "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();	 
			System.out.println(message);
    	}

	}
	
	private Master master = null;	
	/**
	 * Builds the username/password form; truepart becomes the expected password, and the school
	 * number, district and year from SysFile become the keys for the adminpass lookup in
	 * actionPerformed.
	 */
	public PasswordDialog(Master master, Frame frame, String title, String truepart, boolean modal)
	{  
	    super(frame, title, modal);
		
		this.master = master;

		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		
		{
			try
			{
			// If this fails, stmt stays null and each SQLException in the chain is printed by
			// walking getNextException.
			stmt = PAMSFrame.getConnection().createStatement();
			}
			catch(SQLException e)
			{
				SQLException ex = e;
				while(ex!=null)
				{
				
					String message = "SQL Exception: " + ex.getMessage();
				
					ex = ex.getNextException();
					System.out.println(message);
				}
			}
		}
		
		SysFile sysData = new SysFile(master);
		schoolNumberS=sysData.getSchoolNumber();
		schoolDistrictS=sysData.getDistrictNumber();
		schoolYearS=sysData.getSchoolYear();
		

		this.setModal(true);
	    this.setResizable(true);
		this.setSize(new Dimension(190, 210));
		truepriv = truepart;

	    this.getContentPane().setLayout(borderLayout2);
	   	setBounds(75,75,250,300);
		pass++;

    	PassT  = new JTextField();
		DistT  = new JTextField();
		
		// Shown in the failure message in place of the default District.
		Type = "User";

    	PassT.setText("");
		DistT.setText("");
		
		KeyWatcher kw2  = new KeyWatcher();
		kw2.val = 6;
		PassT.addKeyListener(kw2);

		KeyWatcher kw1  = new KeyWatcher();
		kw1.val = 1;
		DistT.addKeyListener(kw1);

		JPanel SetupTitlePanel       = new JPanel(new FlowLayout(FlowLayout.CENTER));
		// Five grid rows holding four children: blank, username, password, blank.
		JPanel SetupCenterPanel      = new JPanel(new GridLayout(5,1));
		JPanel Row1					 = new JPanel(new GridLayout(1,2));
		JPanel Row2					 = new JPanel(new GridLayout(1,2));
		JPanel BlankRow				 = new JPanel(new GridLayout(1,1));
		JPanel BlankRow2			 = new JPanel(new GridLayout(1,1));
		
    	BlankRow.setBackground(panelbg);
		BlankRow2.setBackground(panelbg);
    	SetupCenterPanel.setBackground(panelbg);
		SetupCenterPanel.setBorder(null);
		SetupBottomPanel.setBackground(panelbg);
		SetupBottomPanel.setBackground(panelbg);
		SetupTitlePanel.setBackground(panelbg);

		JLabel Title       	 = new JLabel("ENTER PASSWORD");
		JLabel District    	 = new JLabel("    Username ");
		JLabel Password   	 = new JLabel("    Password ");
			   Title.setForeground(Color.black);
	    	   District.setForeground(Color.black);
       	   	   Password.setForeground(Color.black);
		   
		Row1.setBackground(panelbg);
		Row2.setBackground(panelbg);

		SetupTitlePanel.add(Title);
		Row1.add( District );
		Row1.add( DistT );
		Row2.add( Password );
		Row2.add( PassT );
		
		DistT.setSize(75,17);
		PassT.setSize(75,17);
	   
		DistT.show(true);
		PassT.show(true);


		SetupCenterPanel.add( BlankRow );

		SetupCenterPanel.add( Row1 );
		SetupCenterPanel.add( Row2 );
		SetupCenterPanel.add( BlankRow2 );		  
		BlankRow2.setBorder(null);

	    OKPass.addActionListener(this); 
	    CancelPass.addActionListener(this);  
  
		JLabel Blank = new JLabel("   ");
			Blank.setBackground(panelbg);

	    SetupBottomPanel.add( CancelPass );
	    SetupBottomPanel.add( Blank );
	    SetupBottomPanel.add( OKPass );
	    SetupBottomPanel.setBorder(null);
	    
    /* Show Panels */
	    SetupTitlePanel.show();
	    SetupCenterPanel.show();
	    SetupBottomPanel.show();

    
    /* Add to JDialog Setup */
	    this.getContentPane().add ("North" , SetupTitlePanel );
	    this.getContentPane().add ("Center" , SetupCenterPanel );
	    this.getContentPane().add ("South" , SetupBottomPanel );

	    try
		{
	  		pack();
	    }
	  	catch (Exception sqle)
		{
			String message= "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();	 
			System.out.println(message);
    	}

	}
	
	public PasswordDialog()
	{
		//A no arg constuctor
	}
	
	
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
	private String schoolYearS = "";
	
	/**
	 * Runs an unparameterised query on stmt and stores the result in CentralQuery; on failure each
	 * chained SQLException is printed and CentralQuery keeps its previous value.
	 */
	void Query(String Query)
	{
		try
		{

			CentralQuery = stmt.executeQuery(Query);

		}

		catch(SQLException e)
		{
			SQLException ex = e;
			while(ex!=null)
			{
			
				String message = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
			
				ex = ex.getNextException();
				System.out.println(message);
			}
		
		}	
		
	}
	
	/**
	 * Prepares Query on stmt's connection, binds each value in order to parameters 1..n as a
	 * string, and stores the result in CentralQuery; values must match the placeholder count.
	 * Failures are printed as in the other overload.
	 */
	private void Query(String Query, String[] values)
	{
		try
		{
			PreparedStatement ps = stmt.getConnection().prepareStatement(Query);
			for (int i = 0; i < values.length; i++)
			{
				ps.setString(i + 1, values[i]);
			}
			CentralQuery = ps.executeQuery();
		}
		catch(SQLException e)
		{
			SQLException ex = e;
			while(ex!=null)
			{
			
				String message = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
			
				ex = ex.getNextException();
				System.out.println(message);
			}
		
		}	
	}
	
	/**
	 * Result of the latest Query call, read by actionPerformed.
	 */
	private ResultSet CentralQuery = null;
	private Statement stmt = null;
	/**
	 * Expected username, filled from the adminpass row or the passworddialogname setting and kept
	 * between clicks.
	 */
	private String truepass = "";
	/**
	 * Word inserted into the failure message.
	 */
	private String Type = "District";

	/**
	 * OK runs the password check, then the name check; Cancel closes the dialog without setting
	 * check.
	 */
	public void actionPerformed(ActionEvent e)   
	{				
	    if ( e.getSource() == OKPass )
	    {
			boolean OK = false;
			// Each pass either ends with passwordOK true or returns after showing the error
			// message, so one click runs the body once.
			while( !passwordOK )
			{
				String Pass = PassT.getText();
				boolean query = true;
				// With no expected password from the constructor, the setting is used and the
				// database lookup is skipped; the loaded value stays in truepriv for later clicks.
				if(truepriv == null || truepriv.length()<1)
				{
					truepriv=Master.getSetting("passworddialogcode", null);
					query=false;
				}			

				// The password match ignores case, so typed ABC matches abc.
				if ( Pass.equalsIgnoreCase( truepriv ) )
				{
					passwordOK = true;
					if(query)
					{
						// Looks up the username whose adlogin equals the matched password for this
						// school, district and year.
						String SelectS = "SELECT username FROM adminpass WHERE adschool = ? and addistrict = ? "+
										 "and adyear = ? and adlogin = ?" ;
						Query(SelectS, new String[] { schoolNumberS, schoolDistrictS, schoolYearS, truepriv });
						try
						{	    
							// Moving to the last row makes getRow the number of matched rows; zero
							// means no login row exists and the check fails.
							CentralQuery.last();
							if( CentralQuery.getRow() < 1 )		
							{
								passwordOK=false;							
								OK = false;
								
							}
							else
							{
								// Only the first matching row's username is used; a null username
								// gives an empty truepass, which then falls back to the setting
								// below.
								CentralQuery.first();
								try
								{
								truepass=CentralQuery.getString("username").trim();
								}
								catch(NullPointerException npe)
								{
									truepass="";
								}
							}
						}		
						catch(SQLException sqle)
						{
		
						}
					}	
					if( passwordOK )
					{
						// An empty expected name, as when no lookup ran, falls back to the
						// passworddialogname setting.
						if(truepass == null || truepass.length()<1)
						{
							truepass=Master.getSetting("passworddialogname", null);
						}
						
						// The typed name is trimmed and compared ignoring case, so " Admin "
						// matches admin.
						if ( DistT.getText().trim().equalsIgnoreCase( truepass ) )
						{
							passwordOK = true;
						}
						else
						{	
							passwordOK = false;
						}                                                             
					}
				}
				
				// On failure, show a non-modal message and return, leaving this dialog open for
				// another try.
				if( !passwordOK )
					if ( OK == false )
					{
						// The message window is parented to a new blank Frame and gets dh as both
						// its window and action handler.
						Frame temp = new Frame();
						String [] text = { "You've entered the incorrect "+Type+" Name. Please reenter." };
						String [] buttons = { "OK" };
						dialog = new MessageDialog(temp, "Password Check", false, text, buttons, dh, dh);
						dialog.setLocation(300,350);
						dialog.show(true);
						OK = true;
						return;
					}
				if( !passwordOK )
					continue;
			}
			// Success sets check for the caller, resets passwordOK so the state does not carry
			// over, then closes the dialog.
			if( passwordOK )
			{
				check = true;
				passwordOK = false;
				removeAll();
				dispose();
			}
		}
			
	        else if ( e.getSource() == CancelPass )
			{
				removeAll();
				dispose();
			}
	}
	
	/**
	 * Serves the message window: closing it or pressing its button shows this password dialog
	 * again and disposes the message.
	 */
	class DialogHandler extends WindowAdapter implements ActionListener
	{	
		public void windowClosing(WindowEvent e)
		{	    
			show();
			dialog.dispose();
		}                          
	
		public void actionPerformed(ActionEvent e)
		{
			show();
			dialog.dispose();
		}                          
	}
	/**
	 * Expected password: the constructor's truepart, or the passworddialogcode setting when that
	 * is empty.
	 */
	private String truepriv = "";
}
