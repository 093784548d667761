/*
 * A helper dialog object tied to one parent frame. It shows error and information boxes over that
 * frame, builds red HTML notice dialogs, reports the screen size and reformats dates. It also
 * holds the permission state that setSecurity fills in and the getters read back, so setSecurity
 * must run before getPermit, getLogin or the school getters give real values. It also caches a
 * connection and statement from PAMSFrame; getStatement returns null until getConnection has
 * succeeded.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import pams.Master;

public class PamsUtilities extends JDialog
{
	/**
	 * Owner for every option pane and red box; its dispose is also called when the
	 * permission-denied notice is closed.
	 */
	JFrame parentFrame = null;

	public PamsUtilities( JFrame sentFrame )
	{
		parentFrame = sentFrame;
	}

	/**
	 * Prints the stack trace to stderr, then shows the exception's toString text as the dialog
	 * message.
	 */
	public void displayError( Exception e )
	{
		e.printStackTrace();
		JOptionPane.showMessageDialog( parentFrame, e + "", "Error", JOptionPane.ERROR_MESSAGE );
	}

	public void displayError( String message )
	{
		JOptionPane.showMessageDialog( parentFrame, message, "Error", JOptionPane.ERROR_MESSAGE );
	}

	public void displayMessage( String message )
	{
		JOptionPane.showMessageDialog( parentFrame, message, "Message", JOptionPane.INFORMATION_MESSAGE );
	}

	public void saveData( Vector dataV, String filename )
	{
	}

	public Vector loadData( String fileName )
	{
		Vector dataV = new Vector(); // our data we will read in

		return dataV;
	}
	
	public int getScreenWidth()
	{
		// Primary screen size from the default toolkit; the fractional width is truncated to int.
		int width = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		return width;
	} // getScreenWidth
	
	public int getScreenHeight()
	{
		int height = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		return height;
	} // getScreenHeight
	
	
	/**
	 * Runs the permission check only when master.pk is "Y" in any case. Then secadd supplies the
	 * pass type, school number, district and login. Otherwise Permit becomes "RW" and the other
	 * fields keep their earlier values.
	 */
	public void setSecurity(String programCategory ,String programName, Master master)
	{
		if( master.pk.equalsIgnoreCase("Y") )
		{
			hasKP = true;
				secadd thisAdd = new secadd(master, programCategory, programName);
				Permit=thisAdd.passType;
				schoolNumberS=thisAdd.schoolNumberS;
				schoolDistrictS=thisAdd.schoolDistrictS;
				login=thisAdd.login;
				
				// "NA" shows a non-modal notice and returns at once; closing that notice disposes
				// the parent frame, ending the guarded screen.
				if( Permit.equals("NA") )
				{
					JDialog messWindow = new JDialog();
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout( new GridLayout(1,1) );
					tempCon.setBackground(PamsColors.panelbg);
					PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This " +
													"Is Incorrect, Please Contact Administrator.","",true,false);
					tempCon.add(WarningMessage);
					messWindow.addWindowListener(new WindowAdapter(){ public void windowClosing(WindowEvent we){parentFrame.dispose();}});
					messWindow.setBounds(150, 250, 500, 50);
					messWindow.show();
						return;
				}
				
					
		} 
		else
		{
			Permit="RW";
			
		}
	}		
	
	
	public String getLogin()
	{
		return login;
	}	
	
	public boolean gethasKP()
	{
		return hasKP;
	}
	
	public String getPermit()
	{
		return Permit;
	}
	
	
	
	public String getSecSchoolNumber()
	{
		return schoolNumberS;
	}
	
	public String getSecSchoolDistrict()
	{
		return schoolDistrictS;
	}			
	
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
	private String login = "";
	private boolean hasKP=false;
	private String Permit = "";
	private Connection con = null;
	private Statement stmt = null;
	
	/**
	 * Stores both the connection and a new statement in fields for getStatement. On an exception
	 * the error is shown and whatever con holds is returned, which may be null or a connection
	 * whose statement failed.
	 */
	public Connection getConnection()
	{
		try
		{
		con = PAMSFrame.getConnection();
		stmt = con.createStatement();	}
		catch(Exception e)
		{
			displayError(e);
		}	
		return con;

	}	
	
	public Statement getStatement()
	{
		return stmt;
	}
	
	/**
	 * The editor pane is transparent, so the red content pane shows behind the HTML text. The
	 * dialog is non-modal and returned so the caller can dispose it later.
	 */
	public JDialog makeRetRedBox(String title, String rbtext, int x, int y, int width, int height)
	{
		JDialog redbox = new JDialog(parentFrame, title, false);
		Container tempCon = redbox.getContentPane();
		tempCon.setBackground(Color.red);
		JEditorPane jta = new JEditorPane();
		jta.setContentType("text/html");
		jta.setEditable(false);
		jta.setOpaque(false);
		jta.setText(rbtext);	
		tempCon.add( jta, "Center" );
		redbox.setBounds(x,y,width,height);
		redbox.show();
		return redbox;
	}	
	
	/**
	 * Same as makeRetRedBox but with PamsColors.red, white text and an Ok button that disposes the
	 * dialog.
	 */
	public JDialog makeRetRedBoxOkB(String title, String rbtext, int x, int y, int width, int height)
	{	
		JDialog redbox = new JDialog(parentFrame, title, false);
		Container tempCon = redbox.getContentPane();
		tempCon.setBackground(PamsColors.red);
		JEditorPane jta = new JEditorPane();
		jta.setContentType("text/html");
		System.out.println("setting color to white");
		jta.setForeground(Color.white);
		jta.setEditable(false);
		jta.setOpaque(false);
		jta.setText(rbtext);
		JPanel buttonP = new JPanel();
		buttonP.setOpaque(false);
		
		tempCon.add( jta, "Center" );
		JButton okB = new JButton("Ok");
		okB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				System.out.println(redbox.getBounds());
				redbox.dispose();
			}
		});
		buttonP.add(okB);	
		tempCon.add( buttonP, "South" );
		redbox.setBounds(x,y,width,height);
		redbox.show();
		return redbox;
	}	
	
	/**
	 * A null date gives an empty string rather than an exception; otherwise the pattern yields a
	 * two-digit month and day and a four-digit year.
	 */
	public String formatDate(Date checkDate)
	{
		String blank="";
	
		if (checkDate == null)
		{
			return blank;
		}
		
		SimpleDateFormat newformat = new SimpleDateFormat("MM/dd/yyyy");
		String formattedDate = newformat.format(checkDate);	
	
		return formattedDate;	
	}
	
	public String formatDate(String checkDate)
	{
		String blank="";
	
		if (checkDate==null)
		{
			return blank;
		}
		
		if (checkDate.equals(""))
		{
			return blank;
		}
		
		// Fixed positions assume a "yyyy?MM?dd" prefix: characters 0-3, 5-6 and 8-9. Any non-empty
		// string shorter than 10 characters throws StringIndexOutOfBoundsException.
		String year=checkDate.substring(0,4);
		String month=checkDate.substring(5,7);
		String day=checkDate.substring(8,10);
		
		checkDate=month+"/"+day+"/"+year;
	
		return checkDate;	
	}

} // PamsUtilities
