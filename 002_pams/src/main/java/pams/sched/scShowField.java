/*
 * Shows a modal dialog that lets the user edit one value, either in a text field or, when isNumber
 * is set, in TimeCounter widgets, and hands the result back through public fields. A caller builds
 * it with one of the constructors, sets public options such as isNumber, isTime, isDouble,
 * numbers, mschedvalueS and the dpostx, dposty, dwidth and dheight bounds, then calls getList.
 * getList builds the components and calls setVisible(true), which blocks because the dialog is
 * modal until OK, Cancel, Enter or the close box hides it. The caller then reads value, value2,
 * xclickedBool and cancelclickedBool. assignToolTip can fill the tip text from a database lookup.
 */
package pams.sched;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.TreeMap;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DB;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.RDB;
import pams.misc.TimeCounter;
import pams.misc.manualReader;
import pams.misc.miscButton;

public class scShowField  extends JDialog
{
	int valuetfldwidthI = 150;
	int valuetfldheightI = 21;
	int valuetfld2widthI = 150;
	int valuetfld2heightI = 21;
	/**
	 * The default of -1 means typed text is never truncated.
	 */
	int valueboxMaxLimitI = -1;
	boolean allowspacesBool = true;
	/**
	 * Set when the window's close box hides the dialog, so the caller can tell that apart from OK.
	 */
	public boolean xclickedBool = false;
	public boolean cancelclickedBool = false;
	private manualReader createCombo = new manualReader();
	/**
	 * Keeps the starting value so that Cancel can put it back into the text field.
	 */
	private String oValue = "";
	private Master master;
	public boolean numbers = false;
	public boolean upperonly = false;
	
	public int width = 150;
	public int dwidth = 150;
	public int dheight = 110;
	public int dpostx = 640;
	public int dposty = 400;
	
	public TimeCounter valueTimer = null;
	public TimeCounter valueTimer2 = null;
	public boolean isNumber = false;
	public boolean isTime = false;
	public boolean leftShow = false;
	public boolean isDouble = false;
	public String value = "";
	public String value2 = "";
	public String valuename = "Value:";
	
	public String valuename2 = "Value2:";
	public String tip = "Enter Value Here to Return to Table";
	public String searchtip = "";
	public String tip2 = "Enter Second Value Here to Return to Table";
	public String mschedvalueS = "";



	
	/**
	 * Length that keyReleased compares against; it is set to the starting value's length when the
	 * field is built.
	 */
	private int lastvlength = 0;

	public JTextField valueField = new JTextField();
	private JTextField valueField2 = new JTextField();
	
	
	private Statement stmt = null;
	private pams.misc.scKeyboard kb = null;
	private DB db = null;
	private RDB rdb = null;
	private TreeMap map = null;
	
	private Color lightBlueColor = new Color(204, 255, 255);
	private Color yellowColor = new Color(250, 251, 206);
	private Color lightGreenColor = new Color(204, 255, 204);
	public Color panelbg = new Color(102,153,153);

public scShowField(Master m, String title, String currentValue, int inmaxcharsI)
{
	setModal(true);
	this.setTitle(title);
	master = m;
	value = currentValue;
	oValue = value;
	valueboxMaxLimitI = inmaxcharsI;

	addWindowListener(new java.awt.event.WindowAdapter()
	{
		public void windowClosing(java.awt.event.WindowEvent e)
		{
			xclickedBool = true;
			setVisible(false);	
		}  
	});

}

/**
 * Same as the first constructor, but it passes the owner frame to JDialog so the dialog belongs to
 * that window.
 */
public scShowField(Master m, String title, String currentValue, int inmaxcharsI, JFrame ownerF)
{
	super(ownerF);
	setModal(true);
	this.setTitle(title);
	master = m;
	value = currentValue;
	oValue = value;
	valueboxMaxLimitI = inmaxcharsI;

	addWindowListener(new java.awt.event.WindowAdapter()
	{
		public void windowClosing(java.awt.event.WindowEvent e)
		{
			xclickedBool = true;
			setVisible(false);	
		}  
	});

}


/**
 * Leaves valueboxMaxLimitI at -1, so input length is not limited.
 */
public scShowField(Master m, String title, String currentValue)
{
	setModal(true);
	this.setTitle(title);
	master = m;
	value = currentValue;
	oValue = value;

	addWindowListener(new java.awt.event.WindowAdapter()
	{
		public void windowClosing(java.awt.event.WindowEvent e)
		{
			xclickedBool = true;
			setVisible(false);	
		}  
	});

}

public scShowField(Master m, String title, String currentValue, int invaluetfldwidthI, int invaluetfldheightI, int invaluetfld2widthI, int invaluetfld2heightI)
{
	setModal(true);
	this.setTitle(title);
	master = m;
	value = currentValue;
	oValue = value;
	valuetfldwidthI = invaluetfldwidthI;
	valuetfldheightI = invaluetfldheightI;
	valuetfld2widthI = invaluetfld2widthI;
	valuetfld2heightI = invaluetfld2heightI;

	addWindowListener(new java.awt.event.WindowAdapter()
	{
		public void windowClosing(java.awt.event.WindowEvent e)
		{
			xclickedBool = true;
			setVisible(false);	
		}  
	});

}

public scShowField(Master m, String title, String currentValue, int invaluetfldwidthI, int invaluetfldheightI, int invaluetfld2widthI, int invaluetfld2heightI, int invalueboxMaxLimitI, boolean inallowspacesBool, boolean numbersOnlyBool)
{
	setModal(true);
	this.setTitle(title);
	// This tiny size is replaced by setBounds when getList shows the dialog.
	this.setSize(10,10);
	master = m;
	value = currentValue;
	oValue = value;
	valuetfldwidthI = invaluetfldwidthI;
	valuetfldheightI = invaluetfldheightI;
	valuetfld2widthI = invaluetfld2widthI;
	valuetfld2heightI = invaluetfld2heightI;
	valueboxMaxLimitI = invalueboxMaxLimitI;
	allowspacesBool = inallowspacesBool;
	numbers = numbersOnlyBool;
	
	addWindowListener(new java.awt.event.WindowAdapter()
	{
		public void windowClosing(java.awt.event.WindowEvent e)
		{
			xclickedBool = true;
			setVisible(false);	
		}  
	});

}

public void getList()
{
	
	// A non-empty searchtip replaces tip with the description that assignToolTip looks up in the
	// database.
	if (searchtip.length() > 0) tip = assignToolTip(searchtip);

	enableEvents(AWTEvent.WINDOW_EVENT_MASK );
	this.setRootPane(createRootPane());
	this.setRootPaneCheckingEnabled(true);
	Container c = getContentPane();
	c.setLayout(new BorderLayout());
	JPanel centerPanel = new JPanel(new BorderLayout());
	JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

	if (!isNumber)
	{
		valueField = new JTextField();
		valueField.addKeyListener(new KeyAdapter()
		{		
			public void keyReleased(KeyEvent ke)
			{
				// strip spaces when they are not allowed
				String value = valueField.getText();
				if (value == null) value = "";

				if (!allowspacesBool)
				{
						if (value.indexOf(" ", 0) > -1)
						{
							value = value.replaceAll(" ", "");
							try{ valueField.setText(value);}
							catch (Exception resetboxspc)
							{
								System.out.println("in scShowField, exception resetboxspc is:  "+resetboxspc.toString());
							}
					}
				}
				
				
				boolean mschednumscheckedBool = false; // skip the get length checks below if these already done
				if (numbers)
				{
					mschednumscheckedBool = true;
					if (value.equals("")){}
					else
					{
						boolean hasnonnumericBool = true;
						// Each pass finds the first non-digit (a backspace is kept), removes every
						// occurrence of it, trims, rewrites the field and starts over; the loop
						// stops after a pass finds none. For example "1a2-3a" loses both 'a'
						// characters on the first pass and the '-' on the second, leaving "123".
						while(true)
						{
							boolean foundnonnumBool = false;
							for (int cI = 0; cI < value.length(); cI++)
							{
								char tchar = value.charAt(cI);
								if (!Character.isDigit(tchar) && tchar != '\b')
								{
									foundnonnumBool = true;
									// The character is removed as a literal, so characters such as
									// '.' or '*' are not read as patterns.
									value = value.replace(String.valueOf(tchar),"");
									value = value.trim();
									try{ valueField.setText(value);}
									catch (Exception resetboxspc2)
									{
										System.out.println("in scShowField, exception resetboxspc2 is:  "+resetboxspc2.toString());
									}
									break;
								}
							}
							if (!foundnonnumBool) hasnonnumericBool = false;
							if (!hasnonnumericBool) break;
						}

					} // end else
				}// end if numbers
				
					
				// limit the entry to valueboxMaxLimitI characters
				if (valueboxMaxLimitI > -1)
				{
					// With a limit of 4, the text "12345" is cut to "1234".
					if (value.length() > valueboxMaxLimitI)
					{
						try
						{
							value = value.substring(0,valueboxMaxLimitI);
							valueField.setText(value);
						}
						catch (Exception resetboxmax)
						{
							System.out.println("in scShowField, exception resetboxmax is:  "+resetboxmax.toString());
						}
					}
				}
				
				
				int vlength = value.length();
				// Enter is acted on only when the length differs from lastvlength, and only when
				// the numbers filter above did not run.
				if (vlength != lastvlength)
				{
					if (!mschednumscheckedBool)
					{
						char entChar = ke.getKeyChar();
						if (entChar == '\n')
							doReturnAct();
						if (numbers && !Character.isDigit(entChar) && entChar != '\b')
						{				
							if (value.length()>0)
							valueField.setText(value.substring(0,value.length()-1));
							else
							valueField.setText("");
							if (upperonly)
							valueField.setText(valueField.getText().toUpperCase());
							value = valueField.getText();
							lastvlength = value.length();
							
						}
						else if (entChar == '\n')
						{
							doReturnAct();
						}
					}
				
				}
				
			}  // keyReleased
		});	


		valueField.setPreferredSize(new Dimension(valuetfldwidthI,valuetfldheightI));
		valueField.setBackground (yellowColor);
		valueField.setText(value);
		lastvlength = value.length();
		if (isDouble)
		{
			valueField2 = new JTextField();
			valueField2.addKeyListener(new KeyAdapter()
			{		
				public void keyReleased(KeyEvent ke)
				{
					if (ke.getKeyChar() == '\n')
							doReturnAct();
				}  // keyReleased
			});	
			valueField2.setPreferredSize(new Dimension(valuetfld2widthI,valuetfld2heightI));
			valueField2.setBackground (yellowColor);
			// The second field starts out with the same text as the first.
			valueField2.setText(value);
			
		
		}
	}

	else
	{
		valueTimer = new TimeCounter(36,isTime,leftShow);
		valueTimer.setPreferredSize(new Dimension(width,24));
		valueTimer.currentTextField.setText(value);
		valueTimer.currentTextField.setBackground(lightBlueColor);
		
		if (isDouble)
		{
			valueTimer2 = new TimeCounter(36,isTime,leftShow);
			valueTimer2.setPreferredSize(new Dimension(width,24));
			valueTimer2.currentTextField.setText(value);
			valueTimer2.currentTextField.setBackground(lightBlueColor);
			if (!isTime)
			{
				// Without isTime the value is split before its last character, so "125" gives 12
				// hours and 5 minutes; a value shorter than two characters makes one of these
				// calls throw.
				valueTimer2.HourCount= Integer.parseInt(value.substring(0,(value.length()-1)));
				valueTimer2.MinuteCount= Integer.parseInt(value.substring((value.length()-1), value.length()));
			}
			else
			{
				// With isTime, "08:30" sets 8 hours and 30 minutes; a value with no colon, or one
				// starting with a colon, leaves the counts as TimeCounter set them.
				int indexColon = value.indexOf(':',0);
				if (indexColon > 0)
				{
					valueTimer2.HourCount= Integer.parseInt(value.substring(0,indexColon));
					valueTimer2.MinuteCount= Integer.parseInt(value.substring((indexColon+1), value.length()));
				}
			}
		}
		
		if (!isTime)
		{
			// Same split as for the second timer, applied to the main one.
			valueTimer.HourCount = Integer.parseInt(value.substring(0,(value.length()-1)));
			valueTimer.MinuteCount = Integer.parseInt(value.substring((value.length()-1), value.length()));
		}
		else
		{
			int indexColon = value.indexOf(':',0);
			if (indexColon > 0)
			{
				valueTimer.HourCount= Integer.parseInt(value.substring(0,indexColon));
				valueTimer.MinuteCount= Integer.parseInt(value.substring((indexColon+1), value.length()));
			}
		}

		}


	PAMSLabel valueLabel = new PAMSLabel(valuename, "", true, false);
	PAMSLabel valueLabel2 = new PAMSLabel(mschedvalueS, "", true, false);
	JPanel desc1Panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	JPanel desc2Panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	desc1Panel.add(valueLabel);
	desc2Panel.add(valueLabel2);
	desc1Panel.setBackground(panelbg);
	desc2Panel.setBackground(panelbg);
	
	// In double mode only the second field or timer goes into the panel; otherwise the label goes
	// on top, and a non-empty mschedvalueS adds its own label in the middle and moves the text
	// field to the bottom.
	if (isDouble)
	{
		if (!isNumber)
		{
			centerPanel.add(valueField2, BorderLayout.CENTER);
		}
		else
		{
			centerPanel.add(valueTimer2, BorderLayout.CENTER);
		}
	}
	else
	{
		centerPanel.add(desc1Panel, BorderLayout.NORTH);
		if (!mschedvalueS.equals(""))
		{
			centerPanel.add(desc2Panel, BorderLayout.CENTER);
			centerPanel.add(valueField, BorderLayout.SOUTH);
		}
		else
		{
			if (!isNumber)
			{
				centerPanel.add(valueField, BorderLayout.CENTER);
			}
			else
			{
				centerPanel.add(valueTimer, BorderLayout.CENTER);
			}
		}
	}
	centerPanel.setBackground(panelbg);

	miscButton enterB = new miscButton("OK", "", 70, 22);
	miscButton cancelB = new miscButton("CANCEL", "", 80, 22);
	enterB.setFont(new Font("Times",Font.BOLD,9));
	cancelB.setFont(new Font("Times",Font.BOLD,9));
	
	enterB.addActionListener(new ActionListener() 
	{	public void actionPerformed(ActionEvent ae) 
		{
		 	try
			{
				// isTime, not isNumber, decides whether the text fields or the timers are read.
				if (!isTime)
				{
					value = valueField.getText().trim();
					value2 = valueField2.getText().trim();
				}
				else
				{
					value = valueTimer.currentTextField.getText().trim();
					value2 = valueTimer2.currentTextField.getText().trim();
				}
				setVisible(false);
			}
		 	catch (Exception showfldenter)
		 	{
		 		showfldenter.printStackTrace();
				System.out.println("inside enterB action of scShowField.java, exception showfldenter is:  "+showfldenter.toString());
		 	}
		}
	});

	cancelB.addActionListener(new ActionListener() 
	{	public void actionPerformed(ActionEvent ae) 
		{
		 	try
			{
		 		cancelclickedBool = true;
				// The original value is put back before reading, so after Cancel value holds the
				// starting text.
				valueField.setText(oValue);
				if (!isTime)
				{
					value = valueField.getText().trim();
					value2 = valueField2.getText().trim();
				}
				else
				{
					value = valueTimer.currentTextField.getText().trim();
					value2 = valueTimer2.currentTextField.getText().trim();
				}
				setVisible(false);
			}
		 	catch (Exception showfldenter)
		 	{
		 		showfldenter.printStackTrace();
				System.out.println("inside enterB action of scShowField.java, exception showfldenter is:  "+showfldenter.toString());
		 	}
		}
	});

	southPanel.setBackground(panelbg);
	JLabel blankLabel = new JLabel("     ");
	blankLabel.setBackground(panelbg);
	blankLabel.setForeground(panelbg);
	JPanel buttonP = new JPanel(new GridLayout(1,2));
	buttonP.setBackground(panelbg);
	buttonP.add(enterB);
	buttonP.add(cancelB);
	southPanel.add(buttonP);
	
	c.add(centerPanel, BorderLayout.CENTER);
	c.add(southPanel, BorderLayout.SOUTH);

	// Position and size come from the public dpostx, dposty, dwidth and dheight fields, which
	// callers may set before getList.
	this.setBounds(dpostx, dposty, dwidth, dheight);

	// Because the dialog is modal, this call does not return until one of the handlers hides the
	// dialog.
	this.setVisible(true);
}

private void list_mouseClicked(MouseEvent e)
{
	if (!isTime)
	{
		value = valueField.getText().trim();
		value2 = valueField2.getText().trim();
	}
	else
	{
		value = valueTimer.currentTextField.getText().trim();
		value2 = valueTimer2.currentTextField.getText().trim();
	}
	setVisible(false);	

	
}

/**
 * The key listeners call this when Enter is released; like the OK button, it lets isTime choose
 * which fields are read.
 */
private void doReturnAct() // takes the entered values and closes the dialog
{
	if (!isTime)
	{
		value = valueField.getText().trim();
		value2 = valueField2.getText().trim();
	}
	else
	{
		value = valueTimer.currentTextField.getText().trim();
		value2 = valueTimer2.currentTextField.getText().trim();
	}
	setVisible(false);	
}	

public void reset()
{
	

}

public String assignToolTip(String dtVarName)
{
	// The statement is created once from PAMSFrame's connection and kept; if that fails, every
	// chained SQL error is printed and stmt stays null.
	if (stmt == null) 
	{
		try
		{
			stmt = PAMSFrame.getConnection().createStatement();
		}
		catch (SQLException e)
		{
			SQLException ex = e;
			while (ex != null)
			{
				String message3 = "SQL Exception: "+ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}
		}
	}
	
	String tt = "";
	String dtQuery = null;
	dtQuery = "select element,desc1,desc2 from datatab where element = ? limit 1";
			
	try
	{
		
		ResultSet dtrs = null;
		try
		{
			// The query reuses the statement's result set type and concurrency, and the last() and
			// first() calls below rely on that type being scrollable.
			PreparedStatement dtps = stmt.getConnection().prepareStatement(dtQuery, stmt.getResultSetType(), stmt.getResultSetConcurrency());
			dtps.setString(1, dtVarName);
			dtrs = dtps.executeQuery();
			// After moving to the last row, getRow gives the row count, which is 0 when nothing
			// matches and at most 1 because of the limit.
			dtrs.last();
			if (dtrs.getRow() < 1) return tt; //if no rows returned, quit
		}
		catch (NullPointerException npe)
		{
			// A null stmt, left by a failed connection, lands here and gives an empty tip.
			return tt;
		}
		dtrs.first();
		
		// Builds "desc1 desc2 - element" from the columns that are not null; for desc1 "A", desc2
		// "B" and element "X" the tip is "A B - X".
		if (dtrs.getString("desc1") != null) tt = dtrs.getString("desc1").trim();
		if (dtrs.getString("desc2") != null) tt += " " + dtrs.getString("desc2").trim();
		if ((dtrs.getString("element") != null)) tt += " - " + dtrs.getString("element").trim();
		return tt;
	}
	catch (SQLException e)
	{
		String message = "SQL Error: "+e;
		// Other SQL errors are shown to the user in a message box, and an empty tip is returned.
		JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		return tt;
	}
}

String getVersion() {   return "12.04.09.1 GEG"; }

/**
 * Drops the dialog's references; after this, getList or any of its listeners would hit null
 * fields, so call it only once the dialog is finished with.
 */
public void closeAll()
{
	try
	{
		
		master = null;
		createCombo = null;
		oValue = null;
		valueTimer = null;
		valueTimer2 = null;
		value = null;
		value2 = null;
		valuename = null;
		mschedvalueS = null;
		valuename2 = null;
		tip = null;
		searchtip = null;
		tip2 = null;
		valueField = null;
		valueField2 = null;
		stmt = null;
		kb = null;
		db = null;
		rdb = null;
		map = null;
		lightBlueColor = null;
		yellowColor = null;
		lightGreenColor = null;
		panelbg = null;
	}
	catch (Exception closeallshowfield)
	{
		System.out.println("in scShowField.java, method 'closeAll()', exception closeallshowfield is:  "+closeallshowfield.toString());
		closeallshowfield.printStackTrace();
	}
}

}
