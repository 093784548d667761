package pams.atnd;

import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import pams.Master;
import pams.misc.secadd;
import pams.ui.UIButton;

public class atDailyTimeAbsRpt implements FocusListener
{
	private static Master master = null;
		
	private Color greenColor = new Color(102, 153, 153);
	private Color yellowColor = new Color(250, 251, 206);

	private static UIButton sumPrint;

	private static Cursor defCur = new Cursor(0);

	private static BufferedReader br = null;
	private static String line;
	
	private static JTable atDetTableShow;

	
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
	

	private static JCheckBox showPhoneChkB;
	
	
	/**
	 * Platform line separator, used both for wrapping in breakString and for splitting in
	 * splitText.
	 */
	private static String returnValue = System.getProperties().getProperty( "line.separator" );

	private static String announcementText;
	
	private static JDialog popupDialog;

	private Vector announcementVector;
	private String trueAnnouncement;

    private miscPreferences myPref;


    //get announcement_text from DB 
	
    private Vector getLetterText()
    {
		// Stays empty when the preference read fails and the fallback file is read, so an empty
		// element is still appended last.
		String theText = "";

       	Vector stringVec = new Vector();
       	
		secadd thisAdd = new secadd(master, "Attendance", "Daily Time Absentee List");
		String securityDistrict = String.valueOf(thisAdd.schoolDistrictS).trim();
		// String.valueOf turns a null field into the text "null"; mapping that back to "" keeps
		// the preference key parts blank instead.
		if (securityDistrict.equals("null"))
		    securityDistrict = "";
	
		String securitySchool = String.valueOf(thisAdd.schoolNumberS).trim();
		if (securitySchool.equals("null"))
		    securitySchool = "";
	    
		String securityLogin = String.valueOf(thisAdd.login).trim();			
		if (securityLogin.equals("null"))
		    securityLogin = "";	    
	
		myPref = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atDailyTimeAbsRptAnnouncement", Master.getConnection());


		try
		{
			// The stored preference comes back as one element, however many lines it holds.
			theText = myPref.getPreference("Announcement");
		}
		catch (Exception prefError)
		{
			try
			{
				
				String line = null;
				// Only used when the preference lookup throws. Each file line becomes its own
				// element ahead of theText.
				BufferedReader br = new BufferedReader(new FileReader("txt/dailyAnnouncement.txt"));
				
				line = br.readLine();
				
				while (line != null)
				{
					stringVec.addElement(line);
					line = br.readLine();
				}
				
				br.close();
			}
			catch(FileNotFoundException fnfe)
			{
				theText = "Type your announcement here.";
			}
			catch(IOException ioe)
			{
				theText = "Type your announcement here.";
			}
			
			
		}

		// Always appended, so the returned Vector is never empty.
		stringVec.addElement(theText);
			
		return stringVec;

    }
	
	/**
	 * Greedy word wrap: a line separator is inserted before any word that would push the running
	 * length past 110. Spaces are not counted, so 60- and 55-letter words give 115 and the second
	 * starts a new line. Runs of whitespace collapse to one space, and the result always ends with
	 * a trailing space.
	 */
	public String breakString(String s)
	{
		int lineLength = 0;
		StringBuffer sb = new StringBuffer();
		
		StringTokenizer tk = new StringTokenizer(s);
		while(tk.hasMoreTokens())
		{
			String nextWord = tk.nextToken();
		
			if((lineLength+nextWord.length()) > 110)
			{
				sb.append(returnValue);
				lineLength = 0;
			}
			sb.append(nextWord + " ");
			lineLength += nextWord.length();
		}
		return sb.toString();
	}

	/**
	 * An empty string sets announcementVector to null rather than to an empty Vector, so readers
	 * must check for null.
	 */
	public void splitText(String text)
	{
		if(text.equals(""))
		{
			announcementVector = null;
		}
		else
		{
			// The separator string is used as a set of delimiter characters. With a CR LF
			// separator, blank lines vanish and never become empty elements.
			StringTokenizer tok = new StringTokenizer(text,returnValue);
		
			announcementVector = new Vector();
			int i=0;
			while(tok.hasMoreElements())
			{
				announcementVector.add(tok.nextToken());
				i++;
			}
		}
		System.out.println("AV = " + announcementVector);
	}

    private void doTheDialog()
    {
		
		// Only one announcement dialog exists at a time, so an earlier one is disposed first.
		if(popupDialog != null)
			popupDialog.dispose();

		JTextArea jta = new JTextArea(announcementText,20,80);
		jta.setFont(new Font("Monospaced", Font.PLAIN, 12));

		jta.setLineWrap(true);
	    jta.setWrapStyleWord(true);
		
		JPanel popupPanel = new JPanel(new GridLayout(1,1));
		popupPanel.setBackground(greenColor);
		popupPanel.setForeground(yellowColor);
		
	    popupPanel.add(jta);
		
	    JPanel popupButtonPanel = new JPanel(new GridLayout(1,3));
		popupButtonPanel.setBackground(greenColor);
		popupButtonPanel.setForeground(yellowColor);
		
		final JButton popupCloseButton = new JButton("Close");
		popupCloseButton.setToolTipText("Close");
		popupCloseButton.setMnemonic('C');
		
		popupCloseButton.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent ke)
			{
				// The same sequence runs for key and mouse on both Close and Submit. The text is
				// stored before getLetterText so that the row count reflects what was just
				// written.
				announcementText = jta.getText();
				writeAnnouncement();
                announcementVector = getLetterText();
				
				// More than 15 elements keeps the dialog open. trueAnnouncement is set only after
				// it closes.
				if(announcementVector.size() > 15)
				{
					JOptionPane.showMessageDialog(popupDialog,"There is a 15 row limit for the announcment!");
					popupDialog.setCursor(defCur);
				}
				else
				{
					popupDialog.dispose();
					trueAnnouncement = jta.getText();
					sumPrint();
					popupDialog.setCursor(defCur);
				}
			}
		});

		popupCloseButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				announcementText = jta.getText();
				writeAnnouncement();
                announcementVector = getLetterText();
				if(announcementVector.size() > 15)
				{
					JOptionPane.showMessageDialog(popupDialog,"There is a 15 row limit for the announcment!");
					popupDialog.setCursor(defCur);
				}
				else
				{
					popupDialog.dispose();
					trueAnnouncement = jta.getText();
					sumPrint();
					popupDialog.setCursor(defCur);
				}
			}
		});

		JButton popupButton = new JButton("Submit");
		popupButton.setToolTipText("Submit");
		popupButton.setMnemonic('S');
		
		popupButton.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent ke)
			{
				announcementText = jta.getText();
				writeAnnouncement();
                announcementVector = getLetterText();
				if(announcementVector.size() > 15)
				{
					JOptionPane.showMessageDialog(popupDialog,"There is a 15 row limit for the announcment!");
					popupDialog.setCursor(defCur);
				}
				else
				{
					popupDialog.dispose();
					trueAnnouncement = jta.getText();
					sumPrint();
					popupDialog.setCursor(defCur);
				}
			}
		});

	    popupButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				announcementText = jta.getText();
				writeAnnouncement();
                announcementVector = getLetterText();
				if(announcementVector.size() > 15)
				{
					JOptionPane.showMessageDialog(popupDialog,"There is a 15 row limit for the announcment!");
					popupDialog.setCursor(defCur);
				}
				else
				{
					popupDialog.dispose();
					trueAnnouncement = jta.getText();
					sumPrint();
					popupDialog.setCursor(defCur);
				}
			}
		});

		JButton clearButton = new JButton("Clear");
		clearButton.setToolTipText("Clear");
		clearButton.setMnemonic('R');
		
		clearButton.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent ke)
			{
			    	// Clear only empties the text area and announcementText. Nothing is written
			    	// until Close or Submit.
			    	jta.setText("");
					announcementText = "";
					jta.setText(announcementText);
			}
		});

		clearButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				jta.setText("");
				announcementText = "";
				jta.setText(announcementText);
			}
		});

		popupButtonPanel.add(popupCloseButton);
		popupButtonPanel.add(clearButton);
		popupButtonPanel.add(popupButton);
		
		popupDialog = new JDialog();
		popupDialog.getContentPane().add(new JScrollPane(popupPanel,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER),"Center");
		popupDialog.getContentPane().add(popupButtonPanel,"South");
		popupDialog.setTitle("Add Announcement?");
		int width = 800;
		int height = 300;
		jta.setCaretPosition(0);
		popupDialog.getParent();
		popupDialog.setSize(width,height);
		// Anchors the dialog to the screen's right edge, 400 px above the bottom. On 1920x1080
		// that puts it at (1120, 680).
		popupDialog.setLocation(((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth()
                - width),
                          ((int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() - (height+100)));
		popupDialog.show();
		popupDialog.setModal(true);
    }
		
    /**
     * Field names for the report. Their order must match the order in which
     * create_detail_data_for_jasper adds values to each row.
     */
    private Vector create_detail_headers_for_jasper()
	{
        Vector headerRow = new Vector();
        headerRow.addElement("name");
        headerRow.addElement("sid");
        headerRow.addElement("grade");
		headerRow.addElement("recdate");
        headerRow.addElement("outtime");
        headerRow.addElement("outcode");
        headerRow.addElement("intime");
        headerRow.addElement("incode");
        headerRow.addElement("drcode");
        headerRow.addElement("drdate");
        headerRow.addElement("full");
        headerRow.addElement("half");
        headerRow.addElement("other");
        headerRow.addElement("unexcused");
        headerRow.addElement("suspend");
        headerRow.addElement("excused");
        headerRow.addElement("exten");
        headerRow.addElement("otpresent");
        headerRow.addElement("reason");
        headerRow.addElement("days");

        headerRow.addElement("phone");
        headerRow.addElement("colHeader");
		
		return headerRow;
	}
	
	/**
	 * Builds one 22-value row per table row from table columns 0 to 22. Columns 18 to 20 fold into
	 * the single reason value.
	 */
	private Vector create_detail_data_for_jasper()
	{
		Vector tableData = new Vector();

		for(int i = 0; i < atDetTableShow.getRowCount(); i++)
		{
	        Vector rowV = new Vector();
			
			String name = String.valueOf(atDetTableShow.getValueAt(i,0)).trim();
			if(name.equals("null"))
				name = "";
				
			// Names longer than 18 characters are cut to 18, so "Alexandria Montgomery" becomes
			// "Alexandria Montgom".
			if(name.length() > 18)
				name = name.substring(0,18);
			
			rowV.addElement(name);
	        // These columns are read with toString(), not String.valueOf, so a null cell throws
	        // here.
	        rowV.addElement((atDetTableShow.getValueAt(i,1)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,2)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,3)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,4)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,5)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,6)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,7)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,8)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,9)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,10)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,11)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,12)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,13)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,14)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,15)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,16)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,17)).toString());

			// reason: first non-empty of columns 20, 19, 18
			String reason = String.valueOf(atDetTableShow.getValueAt(i,20)).trim();
			if(reason.equals("null"))
				reason = "";
			if(reason.equals(""))
			{
				reason = String.valueOf(atDetTableShow.getValueAt(i,19)).trim();
				if(reason.equals("null"))
					reason = "";
			}
			if(reason.equals(""))
			{
				reason = String.valueOf(atDetTableShow.getValueAt(i,18)).trim();
				if(reason.equals("null"))
					reason = "";
			}
			
			rowV.addElement(reason);
			rowV.addElement((atDetTableShow.getValueAt(i,21)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,22)).toString());
			// Fills colHeader with the same label on every row, chosen by the phone checkbox at
			// print time.
			rowV.addElement(showPhoneChkB.isSelected()?"PH NO":"Homeroom");
			
			tableData.addElement(rowV);

		}
		
		return tableData;
	}




}
