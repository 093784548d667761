/*
 * Finds attendance records that repeat, fall on a non-instructional day, or have malformed or
 * out-of-range check-out and check-in times, and lets the user print or delete them. The
 * constructor checks permissions, loads saved defaults, builds an empty results frame and opens
 * the modal setup dialog. Submit copies the dialog fields into the user* fields, saves them and
 * starts the selectStudents thread. That thread lists active students, calls selectStudents2 for
 * each to classify that student's attendance rows, and collects every flagged row in mainVec,
 * which then backs a rebuilt table and frame. Delete buttons issue one DELETE per row keyed by
 * record number and SID, and Print splits the table into 45-row sheets, each sent as its own print
 * job.
 */
package pams.atnd;

import PamsCoreLib.atnd.atndUtil;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ProgressMonitor;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GetInstructionalDay;
import pams.misc.KeyWatcher;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.secadd;

/**
 * Fields are declared at both ends of the class; the user* settings, mainVec, mainTable, mainFrame
 * and the print counters are shared by the button handlers, the selectStudents worker thread and
 * the print classes.
 */
public class atDupAudit 
{
	private BufferedReader br;
	private StringTokenizer st;
	private String userDistrict;
	private String userSchool;	
	private String userYear;
    private String allVal;
    
	/**
	 * Order matters here: permissions come first because the NA case returns before any window
	 * exists; preferences load next; a restricted user's security school and district then replace
	 * the loaded ones; mainFrame is assigned before makeDisplay because makeDisplay adds
	 * components to the mainFrame field; getPopup runs last because it parents its modal dialog on
	 * that frame.
	 */
	public atDupAudit(pams.Master m)
	{
		master = m;
		dlink = new DataLink(master);
		if(master.pk.equalsIgnoreCase("Y"))
		{
			// master.pk "Y" turns on permission checking; hasKP then lets secadd's values decide
			// the access level and which district and school may be chosen.
			hasKP = true;
			secadd thisAdd = new secadd(m,"Attendance", "Attendance Duplication Audit");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            LoginS = thisAdd.login;
			// With NA no frame or dialog is built, so nothing is shown and the object holds no
			// windows.
			if(Permit.equals("NA"))
				return;
		}	
       else Permit = "RW";
       readTextFile();//load the saved defaults
        // A restricted user always audits the school and district of their login, whatever
        // readTextFile loaded from saved preferences.
        if(hasKP)
        {
		  userSchool = schoolNumberS;
		  userDistrict = schoolDistrictS;
        }
        else
        {
		  userSchool = "";
		  userDistrict = "";
        }
		mainTable = new JTable();
		mainTable2 = new JTable();
		mainVec = new Vector();
		mainTable.setCursor(waitCur);
		// The "pre" mode appends four blank placeholder rows to mainVec, so the first frame shows
		// an empty grid instead of a bare header.
		mainTable = makeTable(mainVec,"pre");
		// makeDisplay fills this exact frame and returns it, so the reassignment on the next line
		// keeps the same object.
		mainFrame = new JFrame("Attendance Duplication Audit   " + VERSION + " atDupAudit LAH");
		mainFrame = makeDisplay(mainTable);
		mainTable.setCursor(defCur);
		// Opens the setup dialog at once; it is modal, so this call returns only after the dialog
		// is closed or is disposed along with its owner frame by the worker thread.
		getPopup();
	}
	/**
	 * Builds the frame layout around the given table: a two-row header (school name, run date and
	 * time, district/school/year, title, date span), the scrolled table in the center, and a
	 * legend plus button bar at the bottom. It writes into the mainFrame field rather than
	 * creating a frame, so callers must assign a fresh JFrame first. It also refreshes
	 * staticRunDate and staticRunTime, which the printed page header reuses.
	 */
	private javax.swing.JFrame makeDisplay(javax.swing.JTable table)
	{
		javax.swing.JPanel mp = new javax.swing.JPanel(new java.awt.GridLayout(2,1));
		mp.setBorder(new javax.swing.border.BevelBorder(0));
		mp.setBackground(greenColor);
		mp.setForeground(yellowColor);
		javax.swing.JPanel mp2 = new javax.swing.JPanel(new java.awt.GridLayout(1,3));
		mp2.setBorder(new javax.swing.border.BevelBorder(0));
		mp2.setBackground(greenColor);
		mp2.setForeground(yellowColor);
		javax.swing.JPanel mp3 = new javax.swing.JPanel(new java.awt.GridLayout(1,3));
		mp3.setBorder(new javax.swing.border.BevelBorder(0));
		mp3.setBackground(greenColor);
		mp3.setForeground(yellowColor);
		JPanel buttonPanel = new JPanel(new GridLayout(1,5));
		buttonPanel.setBorder(new javax.swing.border.BevelBorder(0));
		buttonPanel.setBackground(greenColor);
		buttonPanel.setForeground(yellowColor);
		JLabel bogLab = new JLabel("");
		bogLab.setBackground(greenColor);
		bogLab.setForeground(yellowColor);
	  mainPanelSetup = new JButton("Setup");		
	  mainPanelSetup.setToolTipText("Setup defaults");
	  mainPanelSetup.setMnemonic('S');
	  	  
	  // Any key typed while a button has focus runs the same action as clicking it; every button
	  // in this frame and in the setup dialog is wired the same way.
	  mainPanelSetup.addKeyListener(new KeyAdapter()
	  {
		public void keyTyped(KeyEvent ke)
		{
			getPopup();
		}
	  });
	  mainPanelSetup.addActionListener(new ActionListener()
	  {
		public void actionPerformed(ActionEvent ae)
		{
			getPopup();
		}
	  });
	  mainPanelClose = new JButton("Close");
	  mainPanelClose.setToolTipText("Close");
	  mainPanelClose.setMnemonic('C');
	  mainPanelClose.addKeyListener(new KeyAdapter()
	  {
		public void keyTyped(KeyEvent ke)
		{
			closeAll();
			mainFrame.dispose();
		}
	  });
	  mainPanelClose.addActionListener(new ActionListener()
	  {
		public void actionPerformed(ActionEvent ae)
		{
			closeAll();
			mainFrame.dispose();
		}
	  });
	  mainPanelPost = new JButton("Delete Records");
	  mainPanelPost.setToolTipText("Delete Records");
	  mainPanelPost.setMnemonic('D');
	  mainPanelPost.addKeyListener(new KeyAdapter()
	  {
		public void keyTyped(KeyEvent ke)
		{
			deleteSelectedRecords();
			// deleteSelectedRecords can return early on a permission failure with the wait cursor
			// still set, so the cursor is reset here after every call.
			mainFrame.setCursor(defCur);
		}
	  });
	  mainPanelPost.addActionListener(new ActionListener()
	  {
		public void actionPerformed(ActionEvent ae)
		{
			deleteSelectedRecords();
			mainFrame.setCursor(defCur);
		}
	  }); 
	  deleteAllButton = new JButton("Delete All Records");
	  deleteAllButton.setToolTipText("Delete All Shown Records");
	  deleteAllButton.setMnemonic('A');
	  deleteAllButton.addKeyListener(new KeyAdapter()
	  {
		public void keyTyped(KeyEvent ke)
		{
			deleteAllRecords();
			mainFrame.setCursor(defCur);
		}
	  });
	  deleteAllButton.addActionListener(new ActionListener()
	  {
		public void actionPerformed(ActionEvent ae)
		{
			deleteAllRecords();
			mainFrame.setCursor(defCur);
		}
	  });        
	  mainPanelPrint = new JButton("Print");
	  mainPanelPrint.setToolTipText("Print");
	  mainPanelPrint.setMnemonic('P');	  
	  // Same printing routine as the click handler below; the two copies must be kept identical by
	  // hand.
	  mainPanelPrint.addKeyListener(new KeyAdapter()
	  {
		public void keyTyped(KeyEvent ke)
		{
			mainFrame.setCursor(waitCur);
	  		Vector zVec = new Vector();
			for(int i=0;i<mainTable.getRowCount();i++)
			{
				Vector xVec = new Vector();
				xVec.addElement(mainTable.getValueAt(i,1).toString());
				xVec.addElement(mainTable.getValueAt(i,2).toString());
				xVec.addElement(mainTable.getValueAt(i,3).toString());
				xVec.addElement(mainTable.getValueAt(i,4).toString());
				xVec.addElement(mainTable.getValueAt(i,5).toString());
				xVec.addElement(mainTable.getValueAt(i,6).toString());
				xVec.addElement(mainTable.getValueAt(i,7).toString());
				xVec.addElement(mainTable.getValueAt(i,8).toString());
				xVec.addElement(mainTable.getValueAt(i,9).toString());
				xVec.addElement(mainTable.getValueAt(i,10).toString());
				zVec.addElement(xVec);
			}			
			whatsLeft = 0;
			if(zVec == null && zVec.size() <= 0)
			{
				mainFrame.setCursor(defCur);
				return;
			} 
	  		placeCounter = 0;	  	
	    	if(zVec.size() < 45)
	    	{
	    		Vector newVec = new Vector();
	    		for(int a=0;a<zVec.size();a++)
	    		{
	    			newVec.addElement(zVec.elementAt(a));
	    		}
	    		placeCounter++;
	    		new PrintSheets(newVec,1);  
	    	}
	    	else
	    	{
				howManyTimes = zVec.size() /45;
				if(zVec.size() >= 46)
					whatsLeft = (zVec.size())-(45 * howManyTimes);
				int locale=0;
		    	for(int b=locale;b<howManyTimes;b++)
		    	{  	
		    		Vector newVec2 = new Vector();	  		
		    			if(zVec.size() - locale < 45)
		    			{		    			
		    				for(int j=0;j<zVec.size()-locale;j++,locale++)
		    				{
		    					newVec2.addElement(zVec.elementAt(locale));
		    				}
		    			}
		    			else
		    			{		    				
		    				for(int c=0;c<45;c++)
		    				{
		    					newVec2.addElement(zVec.elementAt(locale));
		    					locale++;
		    				}	    			
		    			}
		    			placeCounter++;
		    			new PrintSheets(newVec2,b+1);
		    	}
		    	if(whatsLeft != 0)
		    	{
		    		Vector newVec3 = new Vector();
		    		for(int d=locale;d<zVec.size();d++) 
		    		{
		    			newVec3.addElement(zVec.elementAt(d));
		    			locale++;
		    		}
		    		placeCounter++;
		    		new PrintSheets(newVec3,(howManyTimes+1));
		    	}		    		
	    	}
			mainFrame.setCursor(defCur);
		}
	  });
	  mainPanelPrint.addActionListener(new ActionListener()
	  {
		public void actionPerformed(ActionEvent ae)
		{
			mainFrame.setCursor(waitCur);		
	  		Vector zVec = new Vector();
			// Copies table columns 1 to 10 in the table's current (sorted) view order and leaves
			// out the DEL checkbox. Each printed row therefore holds name, SID, grade, homeroom,
			// school, record number, record date, check-out, check-in and flag, in that order.
			for(int i=0;i<mainTable.getRowCount();i++)
			{
				Vector xVec = new Vector();
				xVec.addElement(mainTable.getValueAt(i,1).toString());
				xVec.addElement(mainTable.getValueAt(i,2).toString());
				xVec.addElement(mainTable.getValueAt(i,3).toString());
				xVec.addElement(mainTable.getValueAt(i,4).toString());
				xVec.addElement(mainTable.getValueAt(i,5).toString());
				xVec.addElement(mainTable.getValueAt(i,6).toString());
				xVec.addElement(mainTable.getValueAt(i,7).toString());
				xVec.addElement(mainTable.getValueAt(i,8).toString());
				xVec.addElement(mainTable.getValueAt(i,9).toString());
				xVec.addElement(mainTable.getValueAt(i,10).toString());
				zVec.addElement(xVec);
			}			
			whatsLeft = 0;
			if(zVec == null && zVec.size() <= 0)
			{
				mainFrame.setCursor(defCur);
				return;
			} 
	  		placeCounter = 0;	  	
	    	// Fewer than 45 rows fit on a single sheet numbered 1.
	    	if(zVec.size() < 45)
	    	{
	    		Vector newVec = new Vector();
	    		for(int a=0;a<zVec.size();a++)
	    		{
	    			newVec.addElement(zVec.elementAt(a));
	    		}
	    		placeCounter++;
	    		new PrintSheets(newVec,1);  
	    	}
	    	else
	    	{
				// Sheets hold 45 rows: howManyTimes full sheets, then whatsLeft rows on a last
				// sheet. For 100 rows, 100/45 = 2 full sheets and whatsLeft = 100 - 90 = 10, so
				// sheets 1 and 2 get 45 rows and sheet 3 gets 10; for exactly 45 rows whatsLeft
				// stays 0 and one full sheet prints.
				howManyTimes = zVec.size() /45;
				if(zVec.size() >= 46)
					whatsLeft = (zVec.size())-(45 * howManyTimes);
				// locale holds the index of the next unprinted row; it advances across the
				// full-sheet passes and is where the remainder sheet starts.
				int locale=0;
		    	for(int b=locale;b<howManyTimes;b++)
		    	{  	
		    		Vector newVec2 = new Vector();	  		
		    			if(zVec.size() - locale < 45)
		    			{		    			
		    				for(int j=0;j<zVec.size()-locale;j++,locale++)
		    				{
		    					newVec2.addElement(zVec.elementAt(locale));
		    				}
		    			}
		    			else
		    			{		    				
		    				for(int c=0;c<45;c++)
		    				{
		    					newVec2.addElement(zVec.elementAt(locale));
		    					locale++;
		    				}	    			
		    			}
		    			// placeCounter is bumped before the sheet prints because Document.print
		    			// reads it while printJob.print() runs, to decide whether this sheet gets
		    			// the legend footer.
		    			placeCounter++;
		    			new PrintSheets(newVec2,b+1);
		    	}
		    	// Only a nonzero remainder produces the extra sheet, numbered one past the last
		    	// full sheet.
		    	if(whatsLeft != 0)
		    	{
		    		Vector newVec3 = new Vector();
		    		for(int d=locale;d<zVec.size();d++) 
		    		{
		    			newVec3.addElement(zVec.elementAt(d));
		    			locale++;
		    		}
		    		placeCounter++;
		    		new PrintSheets(newVec3,(howManyTimes+1));
		    	}		    		
	    	}
			mainFrame.setCursor(defCur);
		}
	  });
		buttonPanel.add(mainPanelClose);
		buttonPanel.add(mainPanelPrint);
		buttonPanel.add(mainPanelPost);
		buttonPanel.add(deleteAllButton);
		buttonPanel.add(mainPanelSetup);
    String foot =   "DUP - DUPLICATE  |  ERR - ERRONEOUS  |  VAC - VACATION DAY  |  OOR - OUT OF RANGE";
	javax.swing.JPanel infoPanel = new javax.swing.JPanel(new GridLayout(1,1));
	infoPanel.setBackground(greenColor);
	infoPanel.setForeground(yellowColor);	
	javax.swing.JLabel infoLab = new javax.swing.JLabel(foot,SwingConstants.CENTER);
	infoLab.setBackground(greenColor);
	infoLab.setForeground(yellowColor);
	infoPanel.add(infoLab);
    javax.swing.JPanel infoButtonPanel = new javax.swing.JPanel(new java.awt.GridLayout(2,1));
    infoButtonPanel.setBackground(greenColor);
	infoButtonPanel.setForeground(yellowColor);
	infoButtonPanel.add(infoPanel);
	infoButtonPanel.add(buttonPanel);
	JLabel jlab = new JLabel(staticSchoolName,SwingConstants.CENTER);
	jlab.setBackground(greenColor);
	jlab.setForeground(yellowColor);
   	// Run date and time are taken each time the frame is built, so after a search they show when
   	// the results were drawn.
   	staticRunTime = am.getTime();
	staticRunDate = am.getDate();	
	JLabel jlab2 = new JLabel("Run Date - Time: " + staticRunDate + "  -  " + staticRunTime,SwingConstants.RIGHT);
	jlab2.setBackground(greenColor);
	jlab2.setForeground(yellowColor);
	JLabel jlab3 = new JLabel("DISTRICT/SCHOOL/YEAR: " + userDistrict + " / " + userSchool + " / " + userYear, SwingConstants.LEFT);
	jlab3.setBackground(greenColor);
	jlab3.setForeground(yellowColor);
	JLabel jlab4 = new JLabel("Attendance Duplication Audit", SwingConstants.CENTER);
	jlab4.setBackground(greenColor);
	jlab4.setForeground(yellowColor);
	JLabel jlab5 = new JLabel("FROM: " + userStartDate + " TO: " + userEndDate, SwingConstants.RIGHT);
	jlab5.setBackground(greenColor);
	jlab5.setForeground(yellowColor);
	JLabel jlab6 = new JLabel("");
	jlab6.setBackground(greenColor);
	jlab6.setForeground(yellowColor);
	JLabel totalCourseLabel = new JLabel("DUPLICATE, OUT OF RANGE AND/OR ERRONEOUS ATTENDANCE RECORDS", SwingConstants.CENTER);	
	totalCourseLabel.setBackground(greenColor);
	totalCourseLabel.setForeground(yellowColor);
	JPanel totalCoursePanel = new JPanel(new BorderLayout());
	totalCoursePanel.setBackground(greenColor);
	totalCoursePanel.setForeground(yellowColor);
	totalCoursePanel.add(totalCourseLabel, "North");
	// Vertical scrollbar always shows; horizontal appears only when the fixed column widths
	// overflow.
	totalCoursePanel.add(new javax.swing.JScrollPane(table,javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED), "Center");
	JPanel theTablePanel = new JPanel(new GridLayout(1,1));
	theTablePanel.setBackground(greenColor);
	theTablePanel.setForeground(yellowColor);
	theTablePanel.add(totalCoursePanel);
	mp2.add(jlab6);
	mp2.add(jlab);
	mp2.add(jlab2);
	mp3.add(jlab3);	
	mp3.add(jlab4);	
	mp3.add(jlab5);		
	mp.add(mp2);
	mp.add(mp3);	
	mainFrame.getContentPane().add(mp,"North");
	mainFrame.getContentPane().add(theTablePanel,"Center");		
	mainFrame.getContentPane().add(infoButtonPanel,"South");
	// Frame spans the full screen width and the screen height less 35 pixels.
	mainFrame.setSize((int)java.awt.Toolkit.getDefaultToolkit().getScreenSize().getWidth(), (int)java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 35);
	mainFrame.setVisible(true);		
	return mainFrame;
	}//END OF MAKEDISPLAY()
	
	/**
	 * Deletes every row currently in the table after one confirmation. Each row sends one DELETE
	 * matching both RECNUM (column 6) and SID (column 2), with quotes doubled by sqlEscape,
	 * through atndUtil.deleteAtndPD. A row that throws is printed and skipped, so howManyDeleted
	 * counts only calls that returned normally. The table is not rebuilt afterwards; a new Submit
	 * shows what remains.
	 */
	private void deleteAllRecords()
	{
	  howManyDeleted = 0;
	  mainFrame.setCursor(waitCur);
		// Only RW access may delete; this return leaves the wait cursor on, and the button
		// handlers reset it.
		if(hasKP && !Permit.equals("RW"))
		{
			return;
		}
		String deleteMessage = "Are you sure you want to delete all shown records?";
		// Only YES goes ahead; NO, CANCEL and closing the dialog each restore the cursor and
		// return.
		int p= JOptionPane.showConfirmDialog(mainFrame,deleteMessage,"Delete Confirmation",JOptionPane.YES_NO_CANCEL_OPTION);
		if(p == JOptionPane.CANCEL_OPTION)
		{
			mainFrame.setCursor(defCur);
			return;
		}
		if(p == JOptionPane.NO_OPTION)
		{
			mainFrame.setCursor(defCur);
			return;
		}
		if(p == JOptionPane.CLOSED_OPTION)
		{
			mainFrame.setCursor(defCur);
			return;
		}
		if(p == JOptionPane.YES_OPTION)
		{
		  if(mainTable == null)
		  {
		  }
		  else
		  {
			// The placeholder grid also has rows, so a delete on it sends four DELETEs with empty
			// record number and SID.
			if(mainTable.getRowCount() > 0)
			{
                PCLDataLink dLink = new PCLDataLink( master.getConnection() );
                PamsData resultPD = null;
                HashMap param = new HashMap();
                param.put("year", userYear);
                param.put("district", userDistrict);
                param.put("program", "Attendance Duplication Audit");
                    
				for(int i= 0; i < mainTable.getRowCount(); i++)
				{
					String sid = mainTable.getValueAt(i,2).toString();
					String recNum = mainTable.getValueAt(i,6).toString();
										
					// Both keys come from the table cells, which are editable, so a row whose SID
					// or RECNUM was changed in the grid matches whatever the edited text names.
					String deleteAtRecord = "DELETE from ATTENDANCE WHERE attendance.recnum = '" + sqlEscape(recNum) + "' " + "AND atsidno = '" + sqlEscape(sid) + "'";
					try
                    {
                        // The returned value replaces resultPD and is passed into the next call;
                        // only the value after the last row reaches sendDeleteEmail.
                        resultPD = atndUtil.deleteAtndPD( dLink, resultPD, deleteAtRecord, this.master.getSA() );
						howManyDeleted++;
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
					}					
				}
                param.put( "resultPD", resultPD );
                atndUtil.sendDeleteEmail( dLink.getConnection(), param, this.master.getSA() );
	  			// The total shown is the table's full row count.
	  			String message1 = howManyDeleted + " out of " + mainTable.getRowCount() + " records deleted.";
				JOptionPane.showMessageDialog(mainFrame, message1, "Records Deleted!", JOptionPane.INFORMATION_MESSAGE);
				howManyDeleted = 0;
	  			mainFrame.setCursor(defCur);
			}
			else
			{
				String message1 = "There are no records to delete!";
				JOptionPane.showMessageDialog(mainFrame, message1, "Error", JOptionPane.ERROR_MESSAGE);
	  			mainFrame.setCursor(defCur);
			}
		  }
		}
	}//END OF DELETEALLRECORDS()
	
	/**
	 * Same flow as deleteAllRecords, but only rows whose DEL checkbox (column 0) is ticked are
	 * deleted. The summary reports rows deleted against all rows in the table, for example "2 out
	 * of 30" when two of thirty rows were ticked.
	 */
	private void deleteSelectedRecords()
	{		
	  howManyDeleted = 0;
	  mainFrame.setCursor(waitCur);
		if(hasKP && !Permit.equals("RW"))
		{
			return;
		}
		String deleteMessage = "Are you sure you want to delete record(s)?";
		int p= JOptionPane.showConfirmDialog(mainFrame,deleteMessage,"Delete Confirmation",JOptionPane.YES_NO_CANCEL_OPTION);
		if(p == JOptionPane.CANCEL_OPTION)
		{
			mainFrame.setCursor(defCur);
			return;
		}
		if(p == JOptionPane.NO_OPTION)
		{
			mainFrame.setCursor(defCur);
			return;
		}		
		if(p == JOptionPane.CLOSED_OPTION)
		{
			mainFrame.setCursor(defCur);
			return;
		}		
		if(p == JOptionPane.YES_OPTION)
		{
		  if(mainTable == null)
		  {
		  }
		  else
		  {
		    if(mainTable.getRowCount() > 0)
			{
				String test = "";
                PCLDataLink dLink = new PCLDataLink( master.getConnection() );
                PamsData resultPD = null;
                HashMap param = new HashMap();
                param.put("year", userYear);
                param.put("district", userDistrict);
                param.put("program", "JPAMS Attendance Duplication Audit");
                    
				for(int i= 0; i < mainTable.getRowCount(); i++)
				{
                        test = mainTable.getValueAt(i,0).toString();
                        // The Boolean stored by the checkbox is compared through its string form,
                        // so only a ticked box yields "true".
                        if(test.equals("true"))
					{				
                        String sid = mainTable.getValueAt(i,2).toString();
                        String recNum = mainTable.getValueAt(i,6).toString();
                        String deleteAtRecord = "DELETE from ATTENDANCE WHERE attendance.recnum = '" + sqlEscape(recNum) + "' " + "AND atsidno = '" + sqlEscape(sid) + "'";
                        try
                        {
                            resultPD = atndUtil.deleteAtndPD( dLink, resultPD, deleteAtRecord, this.master.getSA() );
                            howManyDeleted++;
						}
						catch(Exception ex)
						{
							ex.printStackTrace();
						}					
					}
				}
                param.put( "resultPD", resultPD );
                atndUtil.sendDeleteEmail( dLink.getConnection(), param, this.master.getSA() );
	  			String message1 = howManyDeleted + " out of " + mainTable.getRowCount() + " records deleted.";
				JOptionPane.showMessageDialog(mainFrame, message1, "Records Deleted!", JOptionPane.INFORMATION_MESSAGE);
				howManyDeleted = 0;
	  			mainFrame.setCursor(defCur);
			}
			else
			{
				String message1 = "There are no records to delete!";
				JOptionPane.showMessageDialog(mainFrame, message1, "Error", JOptionPane.ERROR_MESSAGE);
	  			mainFrame.setCursor(defCur);
			}
		  }
		}
	}//END OF DELETESELECTEDRECORDS()	
	
	// doubles single quotes so a value can be placed inside an SQL string literal
	private String sqlEscape(String value)
	{
		if(value == null)
			return null;
		return value.replace("'", "''");
	}
	
	/**
	 * Background worker started by Submit. It loads the active students for the chosen district,
	 * year and end date into staticActiveVector, runs selectStudents2 for each under a
	 * ProgressMonitor, then builds the result table from mainVec and replaces the main frame. A
	 * student counts as active when not marked old, with an entry date on or before the end date
	 * (or none) and a leave date after it (or none).
	 */
	class selectStudents extends Thread
	{	
		public void run() 
		{
			// Reset on every run so the previous run's students are gone before the query refills
			// it.
			staticActiveVector = new Vector();
			Vector vec = new Vector(1,1);
			String reportQuery = "";			
			// School 700 searches the whole district while any other school limits the query to
			// that school; the hasKP and non-hasKP branches build the same text.
			if(hasKP && userSchool.equals("700"))
			{
				reportQuery = 	"SELECT DISTINCT stu0001.stlname, stu0001.stfname, stu0001.stmidname, stu0001.stgrade, "
					+ "stu0001.sthomeroom, stu0001.stsidno, stu0001.stschool, stedate, stldate FROM stu0001 "							
					+ "WHERE stu0001.styear = '" + sqlEscape(userYear.trim()) + "' AND "
					+ "stu0001.stdistrict = '" + sqlEscape(userDistrict.trim()) + "' AND "
          + "stu0001.stold != 'Y' AND "
					+ "(stu0001.stedate <= '" + sqlEscape(userEndDate) + "' OR stu0001.stedate is null) AND "
					+ "(stu0001.stldate > '" + sqlEscape(userEndDate) + "' OR stu0001.stldate is null) "		
					+ "ORDER BY stu0001.stgrade";
			}
			else if(!hasKP && userSchool.equals("700"))
			{
				reportQuery = "SELECT DISTINCT stu0001.stlname, stu0001.stfname, stu0001.stmidname, stu0001.stgrade, "
					+ "stu0001.sthomeroom, stu0001.stsidno, stu0001.stschool, stedate, stldate FROM stu0001 "							
					+ "WHERE stu0001.styear = '" + sqlEscape(userYear.trim()) + "' AND "
					+ "stu0001.stdistrict = '" + sqlEscape(userDistrict.trim()) + "' AND "
          + "stu0001.stold != 'Y' AND "
					+ "(stu0001.stedate <= '" + sqlEscape(userEndDate) + "' OR stu0001.stedate is null) AND "
					+ "(stu0001.stldate > '" + sqlEscape(userEndDate) + "' OR stu0001.stldate is null) "		
					+ "ORDER BY stu0001.stgrade";
			}
			else
			{
				reportQuery = "SELECT DISTINCT stu0001.stlname, stu0001.stfname, stu0001.stmidname, stu0001.stgrade, "
					+ "stu0001.sthomeroom, stu0001.stsidno, stu0001.stschool, stedate, stldate FROM stu0001 "							
					+ "WHERE stu0001.stdistrict = '" + sqlEscape(userDistrict.trim()) + "' AND "
					+ "stu0001.stschool = '" + sqlEscape(userSchool.trim()) + "' AND "
					+ "stu0001.styear = '" + sqlEscape(userYear.trim()) + "' AND "
          + "stu0001.stold != 'Y' AND "
					+ "(stu0001.stedate <= '" + sqlEscape(userEndDate) + "' OR stu0001.stedate is null) AND "
					+ "(stu0001.stldate > '" + sqlEscape(userEndDate) + "' OR stu0001.stldate is null) "		
					+ "ORDER BY stu0001.stgrade";
			}
			// The full query text goes to standard output on every run.
			System.out.println("ss query = " + reportQuery);
			try
			{
				ResultSet rs = dlink.executeQuery(reportQuery, false);

				if(rs == null)
				{
					System.out.println("Could not access the table, \"stu0001!\"");
					vec = null;
				}
				if(!rs.first())
				{
						System.out.println("There are no students for the date span entered.");
						vec = null;
				}
				else
				{
				  // first() has already placed the cursor on row one, so the do/while reads that
				  // row before advancing.
				  if(rs.first())
				  {
					rs.last();
					int lastOne = rs.getRow();
					rs.first();
					do
					{
						Vector vec2 = new Vector(1,1);
						String stuSID = rs.getString("stsidno");
						if(stuSID != null)
						    stuSID = stuSID.trim();
						else
						    stuSID = "";
						String fname = rs.getString("stfname");
						if(fname != null)
						    fname = fname.trim();
						else
						    fname = "";
						String midname = rs.getString("stmidname");
						if(midname != null)
						    midname = midname.trim();
						else
						    midname = "";
						String lname = rs.getString("stlname");
						if(lname != null)
						    lname = lname.trim();
						else
						    lname = "";
						// Display name is "Last, First Middle"; with no middle name it ends in a
						// space.
						String name = lname + ", " + fname + " " + midname;
						String homeroom = rs.getString("sthomeroom");
						if(homeroom != null)
						    homeroom = homeroom.trim();
						else
						    homeroom = "";
						String grade = rs.getString("stgrade");
						if(grade != null)
						    grade = grade.trim();
						else
						    grade = "";
						String stschool = rs.getString("stschool");
						if(stschool != null)
						    stschool = stschool.trim();
						else
						    stschool = "";
						// Student entry layout: 0 name, 1 SID, 2 grade, 3 homeroom, 4 school, 5 to
						// 7 the separate name parts, 8 empty; only entries 0 to 3 are read later
						// in run().
						vec2.addElement(name);
						vec2.addElement(stuSID);
						vec2.addElement(grade);
						vec2.addElement(homeroom);
						 // District-wide runs keep each student's own school; single-school runs
						 // store the chosen school for everyone.
						 if(userSchool.equals("700"))
						 {
		  					 vec2.addElement(stschool);
						 }
						 else
						 {	
						     vec2.addElement(userSchool.trim());
						 }
						vec2.addElement(lname);
						vec2.addElement(fname);
						vec2.addElement(midname);
						vec2.addElement("");
						staticActiveVector.addElement(vec2);
					}
					while(rs.next());
				  }
				}
			}
			catch (java.sql.SQLException e)
			{
					// Walks the chained SQLExceptions and prints each message; the run then
					// continues with whatever students were gathered.
					while (e != null)
					{
							String message3 = "SQL Exception: " + e.getMessage();
							e = e.getNextException();
							System.out.println(message3);
					}
			}
			// mainVec is cleared here, so the rows selectStudents2 appends for this run start from
			// empty, and the previous placeholder rows are dropped.
			mainVec = new Vector();
			mainTable = new JTable();
			mainTable.setCursor(waitCur);			
			if(staticActiveVector != null)
			{				
				int counter=0;
				if(staticActiveVector.size() > 0)
				{
					pm2 = new ProgressMonitor(mainDialog,"Selecting Students","0% complete",0,staticActiveVector.size()-1);
					// Walks backwards because selectStudents2 removes the current student from
					// staticActiveVector when they have no attendance rows; removing at the cursor
					// leaves the lower indices still to be visited unchanged.
					for(int x=staticActiveVector.size()-1;x>=0;x--)
					{
						if (pm2.isCanceled())
						{
							JOptionPane.showMessageDialog(null,"Process Cancelled!");
							pm2.close();
							return;
						}
						if(x != staticActiveVector.size()-1)
							counter++;
						// staticIndex and the static* fields are how selectStudents2 learns which
						// entry to remove and which student to query.
						staticIndex = x;
						Vector xVec = new Vector();		
						xVec = (Vector)staticActiveVector.elementAt(x);
						staticName = xVec.elementAt(0).toString();
						staticSID = xVec.elementAt(1).toString();
						staticGrade = xVec.elementAt(2).toString();
						staticHR = xVec.elementAt(3).toString();
						// selectStudents2 filters its query on the staticSID field, not on its sid
						// parameter, so that field must be set before this call.
						selectStudents2(staticName, staticSID, staticGrade, staticHR);	
						pm2.setProgress(counter);
    					final double percent = 100.00 * counter / ((staticActiveVector.size())-1);
    					pm2.setNote(staticName);
					}//END OF FOR
					// With no flagged rows the placeholder grid is shown together with a message
					// box.
					if(mainVec.size() > 0)
					{
						mainTable = makeTable(mainVec, "main");
					}
					else
					{
						mainTable = makeTable(mainVec, "pre");						
						JOptionPane.showMessageDialog(mainFrame,"No active students found!");
					}
				}
				else
				{
					mainTable = makeTable(mainVec, "pre");					
					JOptionPane.showMessageDialog(mainFrame,"No active students found!");
				}
			}//end of IF STATICACTIVEVETOR
			else
			{
				mainTable = makeTable(mainVec, "pre");				
				JOptionPane.showMessageDialog(mainFrame,"No active students found!");
			}
			// The click listener is attached to each new table, since every run builds a fresh
			// JTable.
			if(mainTable != null)
				mainTable.addMouseListener(new MouseAdapter()
				{
					public void mousePressed(MouseEvent me)
					{
						mainTable_mousePressed(me,mainTable);
					}
				});
			// Disposing the old frame also disposes the windows it owns, including the modal setup
			// dialog, which ends the wait inside getPopup; a new frame is then built around the
			// result table.
			mainFrame.dispose();
			mainFrame = new JFrame("Attendance Duplication Audit   " + VERSION + " atDupAudit LAH");
			mainFrame = makeDisplay(mainTable);
			mainTable.setCursor(defCur);
			if(rs != null)
			{
			    try
			    {
			        rs.close();
			    }
			    catch(Exception rsEx)
			    {
			        System.out.print("Closing rs exception: " + rsEx);
			    }
			}		
		}
	}//END OF SELECTSTUDENTS CLASS THREAD	
	
	/**
	 * Classifies one student's attendance rows in the date span and appends each flagged row to
	 * mainVec, with its flag in column 10; rows that pass every check are dropped. The checks are
	 * successive passes over a local list, each removing what it flags, so a row carries at most
	 * one flag: DUP first, then ERR or VAC for the date, then CO ERR / CI ERR for malformed times
	 * and CO OOR / CI OOR for times outside the allowed window. A student with no rows is removed
	 * from staticActiveVector at staticIndex.
	 */
	public void selectStudents2(String name, String sid, String gr, String hr)
	{
		// This local list hides the workingVec field; the field that Submit resets is not touched
		// here.
		Vector workingVec = new Vector(1,1);
		String reportQuery = "";
		if(hasKP && userSchool.equals("700"))
		{
		
  // The three query forms differ only in whether one school is filtered; all columns are read by
  // name, so the SELECT order does not matter. Ordering by record date puts same-day records next
  // to each other, which the duplicate pass relies on.
  reportQuery =		"SELECT atrecdate, attendance.recnum, atcohr, atcomin, atcocd, atcoe, "
          + "atcoreason, atsidno, stu0001.stlname, stu0001.stfname, stu0001.stmidname, "
					+ "atcihr, atcimin, atcie, atcicd, atcireason, atschool, stu0001.stgrade, "
          + "stu0001.sthomeroom, stu0001.stsidno, stu0001.stschool, stedate, stldate "
					+ "FROM attendance, stu0001 "
					+ "WHERE stu0001.styear = '" + sqlEscape(userYear.trim()) + "' AND "
					+ "stu0001.stdistrict = '" + sqlEscape(userDistrict.trim()) + "' AND "
          + "stu0001.stlcode is null AND stu0001.stold != 'Y' AND "
				  + "stu0001.stsidno = '" + sqlEscape(staticSID) + "' AND "
					+ "stu0001.stsidno = atsidno AND "
					+ "(atrecdate >= '" + sqlEscape(userStartDate) + "' and atrecdate <= '" + sqlEscape(userEndDate) + "') "
					+ "ORDER BY atrecdate, stlname, stfname, stmidname";
		}
		else if(!hasKP && userSchool.equals("700"))
		{
		
  reportQuery =		"SELECT atrecdate, attendance.recnum, atcohr, atcomin, atcoe, atcocd, "
          + "atcoreason, atsidno, stu0001.stlname, stu0001.stfname, stu0001.stmidname, atcihr, "
					+ "atcimin, atcie, atcicd, atcireason, atschool, stu0001.stgrade, stu0001.sthomeroom, "
					+ "stu0001.stsidno, stu0001.stschool, stedate, stldate FROM attendance, stu0001 "
					+ "WHERE stu0001.styear = '" + sqlEscape(userYear.trim()) + "' AND "
					+ "stu0001.stdistrict = '" + sqlEscape(userDistrict.trim()) + "' AND "
          + "stu0001.stlcode is null AND stu0001.stold != 'Y' AND "
				  + "stu0001.stsidno = '" + sqlEscape(staticSID) + "' AND "
					+ "stu0001.stsidno = atsidno AND "
					+ "(atrecdate >= '" + sqlEscape(userStartDate) + "' and atrecdate <= '" + sqlEscape(userEndDate) + "') "
					+ "ORDER BY atrecdate, stlname, stfname, stmidname";
		}
		else
		{
  reportQuery =		"SELECT atrecdate, atcohr, attendance.recnum, atcomin, atcoe, atcocd, "
          + "atcoreason, atsidno, stu0001.stlname, stu0001.stfname, stu0001.stmidname, atcihr, "
					+ "atcimin, atcie, atcicd, atcireason, atschool, stu0001.stgrade, stu0001.sthomeroom, "
					+ "stu0001.stsidno, stu0001.stschool, stedate, stldate FROM attendance, stu0001 "
					+ "WHERE stu0001.stdistrict = '" + sqlEscape(userDistrict.trim()) + "' AND "
					+ "stu0001.stschool = '" + sqlEscape(userSchool.trim()) + "' AND "
					+ "stu0001.styear = '" + sqlEscape(userYear.trim()) + "' AND "
          + "stu0001.stlcode is null AND stu0001.stold != 'Y' AND "
				  + "stu0001.stsidno = '" + sqlEscape(staticSID) + "' AND "
					+ "stu0001.stsidno = atsidno AND "
					+ "(atrecdate >= '" + sqlEscape(userStartDate) + "' and atrecdate <= '" + sqlEscape(userEndDate) + "') "
					+ "ORDER BY atrecdate, stlname, stfname, stmidname";
		}
		try
		{
			ResultSet rs = dlink.executeQuery(reportQuery, false);

			if(rs == null)
				System.out.println("Could not access the table, \"stu0001\" or \"attendance\"");

			// No rows: the student leaves staticActiveVector and nothing is added to mainVec.
			if(!rs.first())
			{
				System.out.println("There are no attendance records for this student.");
				System.out.println("removing static Index = " + staticIndex);
				staticActiveVector.removeElementAt(staticIndex);
				
				return;
			}
			else
			{
				if(rs.first())
				{
					rs.last();
					int lastOne = rs.getRow();
					rs.first();
					do
					{
						Vector vec2 = new Vector(1,1);
						String recdate = rs.getString("atrecdate");
						if(recdate != null)
						{
							recdate = recdate.trim();
							// The ERR/VAC pass below slices this text with month at characters
							// 0-1, day at 3-4 and year from 6 on, so parseDate must return that
							// layout.
							recdate = MiscFunctions.parseDate(recdate,9,"-");
						}
						else
							recdate = "";
						String recnum = rs.getString("recnum");
						if(recnum != null)
							recnum = recnum.trim();
						else
							recnum = "";
						String atschool = rs.getString("atschool");
						if(atschool != null)
							atschool = atschool.trim();
						else
							atschool = "";
						String atcohr = rs.getString("atcohr");
						if(atcohr != null)
							atcohr = atcohr.trim();
						else
							atcohr = "";
						String atcocd = rs.getString("atcocd");
						if(atcocd != null)
							atcocd = atcocd.trim();
						else
							atcocd = "";
						String atcomin = rs.getString("atcomin");
						if(atcomin != null)
							atcomin = atcomin.trim();
						else
							atcomin = "";
						String atcoe = rs.getString("atcoe");
						if(atcoe != null)
							atcoe = atcoe.trim();
						else
							atcoe = "";
						String atcoreason = rs.getString("atcoreason");
						if(atcoreason != null)
							atcoreason = atcoreason.trim();
						else
							atcoreason = "";
						String atcihr = rs.getString("atcihr");
						if(atcihr != null)
							atcihr = atcihr.trim();
						else
							atcihr = "";
						String atcimin = rs.getString("atcimin");
						if(atcimin != null)
							atcimin = atcimin.trim();
						else
							atcimin = "";
						String atcicd = rs.getString("atcicd");
						if(atcicd != null)
							atcicd = atcicd.trim();
						else
							atcicd = "";
						String atcie = rs.getString("atcie");
						if(atcie != null)
							atcie = atcie.trim();
						else
							atcie = "";
						String atcireason = rs.getString("atcireason");
						if(atcireason != null)
							atcireason = atcireason.trim();
						else
							atcireason = "";
						// Row layout matches the table headers: 0 DEL checkbox (false), 1 name, 2
						// SID, 3 grade, 4 homeroom, 5 attendance school, 6 record number, 7 record
						// date, 8 check-out, 9 check-in, 10 reason left empty.
						vec2.addElement(new Boolean(false));
						vec2.addElement(name);
						vec2.addElement(sid);
						vec2.addElement(gr);
						vec2.addElement(hr);
						vec2.addElement(atschool);
						vec2.addElement(recnum);
						vec2.addElement(recdate);
						// Check-out text is hour, colon, minute, space, code and atcoe joined,
						// space, reason; hour 08, minute 15, code A, atcoe X and reason R give
						// "08:15 AX R". The colon and spaces remain even when every part is empty.
						vec2.addElement(atcohr + ":" + atcomin + " " + atcocd + atcoe + " " + atcoreason);
						// Check-in is blank only when both hour and minute are empty; the single
						// '&' evaluates both sides, which gives the same result here.
						if(atcihr.equals("") & atcimin.equals(""))
							vec2.addElement("");
						else
							vec2.addElement(atcihr + ":" + atcimin + " " + atcicd + atcie + " " + atcireason);
						vec2.addElement("");						
						workingVec.addElement(vec2);						
					}
					while(rs.next());
				}
			}
		}
		catch (java.sql.SQLException e)
		{
				while (e != null)
				{
						String message3 = "SQL Exception: " + e.getMessage();
						e = e.getNextException();
						System.out.println(message3);
				}
		}
		if(workingVec != null && workingVec.size() > 0)
		{
			// Duplicate pass. The key is record date plus the first five characters of the
			// check-out text (the hh:mm part), compared with the key of the row visited just
			// before, which is the next row in date order. Walking backwards over keys A, A, B: B
			// is kept, the second A differs from B and is kept, the first A matches and is flagged
			// DUP, so the later record of each matching pair stays for the other checks.
			Vector testVe = new Vector();
			testVe = (Vector)(workingVec.elementAt(0));				
			String preTest = testVe.elementAt(7).toString();
			String preTestTime = testVe.elementAt(8).toString();
			if(preTestTime.length() >= 5)
				preTestTime = preTestTime.substring(0,5);
			preTest = preTest + preTestTime;
			for(int x=workingVec.size()-1;x>=0;x--)
			{
				Vector xVec = new Vector();
				xVec = (Vector)workingVec.elementAt(x);				
				String testRecDate = xVec.elementAt(7).toString();
				String testTime = xVec.elementAt(8).toString();
				if(testTime.length() >= 5)
					testTime = testTime.substring(0,5);
				String test = testRecDate + testTime;
				if(preTest.equals(test))
				{					
					// preTest is seeded with row 0's key, so the last row may match it; the last
					// row is never flagged and only supplies the next comparison key.
					if(x == workingVec.size()-1)//if the last one...
					{
						preTest = test;
					}
					else
					{
						//duplicate rec found.
						xVec.insertElementAt("DUP",10);
						mainVec.addElement(xVec);
						workingVec.removeElementAt(x);
						preTest = test;
					}
				}
				else
				{
					preTest = test;
				}
				workingVecIndex = x;
			}//END OF FOR
		}//END OF IF
		if(workingVec != null && workingVec.size() > 0)
		{
			// Date pass: each row's record date is checked against the school calendar of the
			// row's own attendance school.
			for(int y=workingVec.size()-1;y>=0;y--)
			{
				Vector yVec = new Vector();
				yVec = (Vector)workingVec.elementAt(y);				
				String testRecDate = yVec.elementAt(7).toString();
				String testSchool = yVec.elementAt(5).toString();
				workingVecIndex = y;
				int testInt = 0;				
				Calendar dateTest = Calendar.getInstance();
				if(!testRecDate.equals(""))
				{
					try
					{
						// Calendar months are 0-based, so month text 03 becomes 2; any text that
						// cannot be sliced or parsed here is flagged ERR. An empty date skips the
						// parse and leaves dateTest at the current date and time.
						dateTest.set((Integer.parseInt(testRecDate.trim().substring(6))), (Integer.parseInt(testRecDate.trim().substring(0,2))-1), (Integer.parseInt(testRecDate.trim().substring(3,5))));
					}
					catch(Exception e)
					{
						System.out.println(e);
						yVec.insertElementAt("ERR",10);
						mainVec.addElement(yVec);
						workingVec.removeElementAt(y);
						continue;
					}
				}	
				if(workingVec.size() > 0)
				{
					GetInstructionalDay gid = new GetInstructionalDay();				
					testInt = gid.checkDay(dateTest.getTime(), testSchool, userDistrict, userYear);				
					// Only checkDay results 0 and 2 keep the row; every other value flags it VAC.
					if(testInt != 0 && testInt != 2)
					{
						yVec.insertElementAt("VAC",10);
						mainVec.addElement(yVec);	
						workingVec.removeElementAt(y);
					}
				}//END OF IF(WORKINGVEC.SIZE > 0)
			}//END OF FOR
		}//END OF IF
		if(workingVec != null && workingVec.size() > 0)
		{
			// Time pass. A time must be at least five characters and is cut to its first colon
			// plus two characters, so "08:15 AX R" becomes "08:15". A check-out with empty hour
			// and minute still trims to ":", which is shorter than five, so it is flagged CO ERR.
			for(int z=workingVec.size()-1;z>=0;z--)			
			{
				Vector zVec = new Vector();
				zVec = (Vector)workingVec.elementAt(z);				
				String testTime = zVec.elementAt(8).toString().trim();
				String testTime2 = zVec.elementAt(9).toString().trim();
				if(!testTime.equals(""))
				{
					if(testTime.length() >= 5)
					{
						testTime = testTime.substring(0,testTime.indexOf(":",0)+3).trim();
					}
					else
					{
						if(workingVec.size() > 0)
						{
							zVec.insertElementAt("CO ERR",10);
							mainVec.addElement(zVec);
							workingVec.removeElementAt(z);
							continue;
						}
					}
				}
				if(!testTime2.equals(""))
				{
					if(testTime2.length() >= 5)
					{
						testTime2 = testTime2.substring(0,testTime2.indexOf(":",0)+3).trim();
					}
					else
					{
						if(workingVec.size() > 0)
						{
							zVec.insertElementAt("CI ERR",10);
							mainVec.addElement(zVec);
							workingVec.removeElementAt(z);
							continue;
						}
					}
				}
				int compareSetupStartTime = 0;
     			int compareSetupEndTime = 0;
				int testHour = 0;
				int testMin = 0;
				try
				{
				 	// The allowed window in minutes since midnight: 7*60 = 420 up to 17*60 = 1020,
				 	// both ends included.
				 	compareSetupStartTime = Integer.parseInt("07") * 60 + Integer.parseInt("00");
     				compareSetupEndTime = Integer.parseInt("17") * 60 + Integer.parseInt("00");
				}
				catch(NumberFormatException nfe)
				{
				 		System.out.println(nfe);
				 		nfe.printStackTrace();
				}
				int compareComputerTime = 0;
				// Only an exact hh:mm is range-checked; a cut time such as "8:15" has four
				// characters and skips this test.
				if(testTime.length() == 5)
				{
					try
					{
						testHour = Integer.parseInt(CutHour(testTime));
						testMin = Integer.parseInt(CutMinute(testTime));
					}
					catch(NumberFormatException nfe)
					{
				 		System.out.println(nfe);
				 		nfe.printStackTrace();
						zVec.insertElementAt("CO ERR",10);
						mainVec.addElement(zVec);
						workingVec.removeElementAt(z);
						continue;
					}
					if(workingVec.size() > 0)
					{
						compareComputerTime = testHour*60+testMin;
       					// For example 06:45 gives 6*60+45 = 405, below 420, so CO OOR; 17:00 gives
       					// 1020 and is kept. The single '|' evaluates both comparisons.
       					if(compareComputerTime < compareSetupStartTime | compareComputerTime > compareSetupEndTime)
       					{
       						zVec.insertElementAt("CO OOR",10);
       						mainVec.addElement(zVec);
							workingVec.removeElementAt(z);
							continue;
       					}
					}
				} 
				// Check-in gets the same parse and window test, flagging CI ERR or CI OOR; it is
				// the last test for the row, so no continue follows.
				if(workingVec.size() > 0)
				{
					if(!testTime2.equals(""))
					{
						if(testTime2.length() == 5)
						{
							try
							{
								testHour = Integer.parseInt(CutHour(testTime2));
								testMin = Integer.parseInt(CutMinute(testTime2));
							}
							catch(NumberFormatException nfe)
							{
				 				System.out.println(nfe);
				 				nfe.printStackTrace();
								zVec.insertElementAt("CI ERR",10);
								mainVec.addElement(zVec);
								workingVec.removeElementAt(z);
								continue;
							}
							if(workingVec.size() > 0)
							{
								compareComputerTime = testHour*60+testMin;
       							if(compareComputerTime < compareSetupStartTime | compareComputerTime > compareSetupEndTime)
       							{
       								zVec.insertElementAt("CI OOR",10);
									mainVec.addElement(zVec);
									workingVec.removeElementAt(z);		       								
       							}
							}
						}
					}
				}
				workingVecIndex = z;
			}//END OF FOR
		}//END OF IF
	}//END OF SELECTSTUDENTS2
	
	/**
	 * Returns the text before the first colon, or the whole string when there is no colon; "08:15"
	 * gives "08". On an exception, such as null input, it logs and returns "0". The caller's
	 * Integer.parseInt turns any non-digit result into a CO ERR or CI ERR flag.
	 */
	private String CutHour(String time)
	{
		String value = "0";
		String start = "";
		String end = "";
		try
		{
			if(time.contains(":"))
			{
				start = time.substring(0,time.indexOf(":"));
				value = start;
			}
			else
			{
				value = time;
			}
		}
		catch(Exception e)
		{
			System.out.println("Error getting the hours from the time: " + time);
			e.printStackTrace();
		}
		return value;
	}
	/**
	 * Returns the text after the first colon, or the whole string without a colon; "08:15" gives
	 * "15". Same logging and "0" result on an exception.
	 */
	private String CutMinute(String time)
	{
		String value = "0";
		String start = "";
		String end = "";
		try
		{
			if(time.contains(":"))
			{
				end = time.substring(time.indexOf(":")+1);
				value = end;
			}
			else
			{
				value = time;
			}
		}
		catch(Exception e)
		{
			System.out.println("Error getting the minutes from the time: " + time);
			e.printStackTrace();
		}
		return value;
	}
	
	/**
	 * Builds and shows the modal setup dialog with year, district, school and date span. The
	 * district combo's listener refills the school combo from the sponsor table. For a restricted
	 * user whose school is not 700 both combos are disabled, and grabVars then leaves the login's
	 * values in place. Submit validates with checkIntegrity, copies and saves the fields, and
	 * starts selectStudents; Close calls closeAll.
	 */
	private void getPopup()
	{
  	mainFrame.setCursor(waitCur);
		JPanel districtPanel = new JPanel(new GridLayout(1,2));
		districtPanel.setBackground(greenColor);
		districtPanel.setForeground(yellowColor);
		JLabel districtLabel = new JLabel(" DISTRICT:");
		districtLabel.setBackground(greenColor);
		districtLabel.setForeground(yellowColor);
		// schoolCombo must exist before the district listener can fire, because getSchoolVector2
		// clears and refills it.
		schoolCombo=new JComboBox();
		Vector districtVector = new Vector();
		districtVector = getDistrictVector2();
		districtCombo = new pams.misc.PAMSComboBox (districtVector);
		// disable if not 700
		if(hasKP & !userSchool.trim().equals("700"))
			districtCombo.setEnabled(false);	
		districtCombo.setToolTipText("Select district number");
		districtCombo.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				getSchoolVector2();
			}
		});
		districtCombo.setSelectedItem(userDistrict);
		districtPanel.add(districtLabel);
		districtPanel.add(districtCombo);
		JPanel schoolPanel = new JPanel(new GridLayout(1,2));
		schoolPanel.setBackground(greenColor);
		schoolPanel.setForeground(yellowColor);			
		JLabel schoolLabel = new JLabel(" SCHOOL:");
		schoolLabel.setBackground(greenColor);
		schoolLabel.setForeground(yellowColor);		
		schooljtf = new JTextField(userSchool);
		Vector schoolVector = new Vector();
    	schoolVector = getSchoolVector();
    	// Fills the school combo for the selected district directly, so the list is complete
    	// whether or not the district listener has run.
    	getSchoolVector2();
		// disable if not 700
		if(hasKP & !userSchool.trim().equals("700"))
			schoolCombo.setEnabled(false);	
    	schoolCombo.setToolTipText("Select school number");
		schoolCombo.setSelectedItem(userSchool);
		schoolPanel.add(schoolLabel);
		schoolPanel.add(schoolCombo);
		JPanel yearPanel = new JPanel(new GridLayout(1,2));
		yearPanel.setBackground(greenColor);
		yearPanel.setForeground(yellowColor);		
		JLabel yearLabel = new JLabel(" YEAR:");
		yearLabel.setBackground(greenColor);
		yearLabel.setForeground(yellowColor);
		yearjtf = new JTextField(userYear);
		yearjtf.setToolTipText("Enter year");
		kw.addKeyCheck(yearjtf, 2, 4);
		yearPanel.add(yearLabel);
		yearPanel.add(yearjtf);
		JPanel datePanel = new JPanel(new GridLayout(1,4));
		datePanel.setBackground(greenColor);
		datePanel.setForeground(yellowColor);		
  		JLabel dateFromLabel = new JLabel(" DATE SPAN:");
		dateFromLabel.setToolTipText("Enter the beginning date for report");
		dateFromLabel.setBackground(greenColor);
		dateFromLabel.setForeground(yellowColor);
		dateFromjtf = new JTextField(userStartDate);
		// Clicking a date field reformats its current text through showDate.
		dateFromjtf.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent me)
			{
				showDate(dateFromjtf);			
			}
		});
		JLabel dateToLabel = new JLabel("      TO");
		dateToLabel.setToolTipText("Enter date span");
		dateToLabel.setBackground(greenColor);
		dateToLabel.setForeground(yellowColor);
		dateTojtf = new JTextField(userEndDate);
		dateTojtf.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent me)
			{
				showDate(dateTojtf);			
			}
		});		
		datePanel.add(dateFromLabel);
		datePanel.add(dateFromjtf);
		datePanel.add(dateToLabel);
		datePanel.add(dateTojtf);
		JPanel buttonPanel = new JPanel(new GridLayout(1,2));
		buttonPanel.setBackground(greenColor);
		buttonPanel.setForeground(yellowColor);
		JLabel bogusButtonLabel = new JLabel("");
		bogusButtonLabel.setBackground(greenColor);
		bogusButtonLabel.setForeground(yellowColor);		
		JLabel bogusButtonLabel2 = new JLabel("");
		bogusButtonLabel2.setBackground(greenColor);
		bogusButtonLabel2.setForeground(yellowColor);		
	  	closeButton = new JButton("Close");
	  	closeButton.setToolTipText("Close");
	  	closeButton.setMnemonic('C');
	  	closeButton.addKeyListener(new KeyAdapter()
	  	{
		public void keyTyped(KeyEvent ke)
		{
					closeAll();			
		}
	  	});
	  	closeButton.addActionListener(new ActionListener()
	  	{
		public void actionPerformed(ActionEvent ae)
		{
					closeAll();			
		}
	  	});
	  	submitButton = new JButton("Submit");
	  	submitButton.setToolTipText("Run report");
	  	submitButton.setMnemonic('S');
	  	submitButton.addKeyListener(new KeyAdapter()
	  	{
		public void keyTyped(KeyEvent ke)
		{
		// Only the key path disposes instructionBox here; otherwise both Submit paths run the same
		// steps.
		if(instructionBox != null)
			instructionBox.dispose();		
		int temp = checkIntegrity();
		if(temp == 1)
		{			
    		mainDialog.setCursor(waitCur);
			grabVars();
			// Settings are saved before the search starts, so the next session reopens with them
			// even if the search finds nothing.
			writeTextFile();
			workingVec = new Vector();
	  		selectStudents ss = new selectStudents();
			// The search runs on its own thread; the dialog stays open until that thread disposes
			// the old frame.
			ss.start();
		}
		else
		{
    		mainDialog.setCursor(defCur);
		}
		}
	  	});
	  	submitButton.addActionListener(new ActionListener()
	  	{
		public void actionPerformed(ActionEvent ae)
		{
		// Same steps as the key handler above, without disposing instructionBox.
		int temp = checkIntegrity();
		if(temp == 1)
		{
    		mainDialog.setCursor(waitCur);
			grabVars();
			writeTextFile();
			workingVec = new Vector();
	  		selectStudents ss = new selectStudents();
			ss.start();
		}
		else
		{
    		mainDialog.setCursor(defCur);
		}			
		}
	  	});
	  	buttonPanel.add(closeButton);
	  	buttonPanel.add(submitButton);
	  	JPanel mainPanel = new JPanel(new GridLayout(5,1));
	  	mainPanel.setBackground(greenColor);
	  	mainPanel.setForeground(yellowColor);		
	  	mainPanel.add(yearPanel);
	  	mainPanel.add(districtPanel);
	  	mainPanel.add(schoolPanel);
	  	mainPanel.add(datePanel);
	  	mainPanel.add(buttonPanel);
	  	// Modal and owned by mainFrame, so disposing that frame also closes this dialog.
	  	mainDialog = new JDialog(mainFrame,true);
	  	mainDialog.setTitle("Attendance Duplication Audit   " + VERSION + " atDupAudit LAH");
		int width = 400;
		int height = 180;
	  	mainDialog.setSize(width,height);
	  	mainDialog.getContentPane().add(mainPanel);
 		// Puts the dialog in the bottom-right corner: x = screen width - 400, y = screen height -
 		// (180 + 60).
 		mainDialog.setLocation((int)java.awt.Toolkit.getDefaultToolkit().getScreenSize().getWidth()-width,(int)java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight() - (height + 60));
	  	// show() on a modal dialog blocks until it is hidden or disposed, so the lines below run
	  	// only afterwards.
	  	mainDialog.show();
		mainFrame.setCursor(defCur);
		if(instructionBox != null)
			instructionBox.dispose();
	}//END OF GETPOPUP		
	
	/**
	 * Returns 1 when year, start date and end date are all non-empty; otherwise it reports the
	 * first empty field in that order and returns 0. Only emptiness is checked, not format or
	 * range.
	 */
	private int checkIntegrity()
	{
		int tempInt = 1;
		if(yearjtf.getText().toString().equals(""))
		{
			String message1 = "Please enter a number for the year field.";
			JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainFrame.setCursor(defCur);
			tempInt = 0;
		}
		else if(dateFromjtf.getText().toString().equals(""))
		{
			String message1 = "Please enter a date in the beginning date field.";
			JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainFrame.setCursor(defCur);
			tempInt = 0;	
		}
		else if(dateTojtf.getText().toString().equals(""))
		{
			String message1 = "Please enter a date in the end date field.";
			JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainFrame.setCursor(defCur);
			tempInt = 0;	
		}
		return tempInt;
	}//END OF CHECKINTEGRITY	
	
	/**
	 * A single click in the NAME column of a real row opens AtPopupGrayBox for that student, with
	 * SID, grade and school taken from the same row. Placeholder rows have an empty name and are
	 * ignored.
	 */
	public void mainTable_mousePressed(MouseEvent me,JTable table)
	{
		if(me.getClickCount() == 1)
		{
			table.setCursor(waitCur);
			int myCol = table.getSelectedColumn();
			int myRow = table.getSelectedRow();
			String test = table.getValueAt(myRow,1).toString();
			if(test.equals(""))
			 return;
			else{
			if(myCol == 1)
			{
				String student = table.getValueAt(myRow,1).toString();
				String sid = table.getValueAt(myRow,2).toString();
				String school = table.getValueAt(myRow,5).toString();
				String gr = table.getValueAt(myRow,3).toString();
				Vector b = new Vector(1,1);
				PAMSComboBox PCB = new PAMSComboBox(b); 
				ap2 = new AtPopupGrayBox(PCB, student, sid, gr, userYear, false, master, userDistrict, school, null);
			}
			table.setCursor(defCur);
			}
		}
	}//END OF MAINTABLE_MOUSEPRESSED
	
	/**
	 * Wraps vec in reportsTableModel behind a TableSorter, so header clicks sort, and sets fixed
	 * widths and alignments for the eleven columns. With "pre" it first appends four placeholder
	 * rows to vec itself; the same row object is added four times, so ticking one placeholder box
	 * ticks all four.
	 */
	private JTable makeTable(Vector vec, String whichOne)
	{
		JTable aTable = new JTable();
		if(whichOne.trim().equalsIgnoreCase("pre"))
		{
			Vector vec2 = new Vector();
			vec2.addElement(new Boolean(false));
			vec2.addElement("");
			vec2.addElement("");
			vec2.addElement("");
			vec2.addElement("");
			vec2.addElement("");
			vec2.addElement("");
			vec2.addElement("");
			vec2.addElement("");
			vec2.addElement("");
			vec2.addElement("");
			vec.addElement(vec2);
			vec.addElement(vec2);
			vec.addElement(vec2);
			vec.addElement(vec2);
		}
		Vector headers = new Vector();
		headers.addElement("DEL");
		headers.addElement("NAME");
		headers.addElement("SID");
		headers.addElement("GR");
		headers.addElement("HOMEROOM");
		headers.addElement("SCH");
		headers.addElement("RECNUM");
		headers.addElement("RECDATE");
		headers.addElement("CHECK OUT");		
		headers.addElement("CHECK IN");
		headers.addElement("REASON");		
		// The row count is fixed here from vec.size(), placeholders included; later changes to vec
		// are not shown until a new table is made.
		reportsTableModel tableModel = new reportsTableModel(vec, headers, vec.size(), headers.size());
		// The sorter sits between JTable and the model, so getValueAt on the table reads rows in
		// sorted order, which is what Print and Delete iterate over.
		TableSorter ts = new TableSorter(tableModel);
		aTable = new JTable(ts);
		ts.addMouseListenerToHeaderInTable(aTable);
		aTable.setFont(new Font("Times", Font.BOLD,10));
		TableColumn columnB = null;
		for(int k = 0; k < headers.size(); k++)
		{
		    columnB = aTable.getColumnModel().getColumn(k);
			// Column 0 is the DEL checkbox, pinned to 30 pixels; the following columns get fixed
			// widths so the REASON flag stays in a narrow column at the end.
			if(k == 0)
			{
				columnB.setMinWidth(30);
				columnB.setMaxWidth(30);			
			}			
		    if(k == 1)
		    {
				DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
				columnB.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.LEFT);		       		        
		    }
			if(k == 2)
			{
				columnB.setMinWidth(70);
				columnB.setMaxWidth(70);
				DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
				columnB.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.LEFT);		       		        	
			}
			if(k == 3)
			{
				columnB.setMinWidth(25);
				columnB.setMaxWidth(25);		
				DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
				columnB.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);		       		        	
			}
			if(k == 4)
			{
				columnB.setMinWidth(100);
				columnB.setMaxWidth(100);			
				DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
				columnB.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.LEFT);		       		        	
			}
			if(k == 5)
			{
				columnB.setMinWidth(50);
				columnB.setMaxWidth(50);			
				DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
				columnB.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);		       		        	
			}
			if(k == 6)
			{
				columnB.setMinWidth(80);
				columnB.setMaxWidth(80);			
				DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
				columnB.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);		       		        	
			}
			if(k == 7)
			{
				columnB.setMinWidth(80);
				columnB.setMaxWidth(80);			
				DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
			}
			if(k == 8)
			{
				columnB.setMinWidth(100);
				columnB.setMaxWidth(100);
				DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
			}
			if(k == 9)
			{
				columnB.setMinWidth(100);
				columnB.setMaxWidth(100);
				DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
			}
			if(k == 10)
			{
				columnB.setMinWidth(50);
				columnB.setMaxWidth(50);
		    }
		}	    
		return aTable;
	}//END OF MAKETABLE()
	
	private void getAllDates(String beginDate, String endDate)
	{
		Calendar fromDateTest = Calendar.getInstance();
		Calendar toDateTest = Calendar.getInstance();
		if(!beginDate.equals(""))
			fromDateTest.set((Integer.parseInt(beginDate.trim().substring(6))), (Integer.parseInt(beginDate.trim().substring(0,2))-1), (Integer.parseInt(beginDate.trim().substring(3,5))));
		if(!endDate.equals(""))
			toDateTest.set((Integer.parseInt(endDate.trim().substring(6))), (Integer.parseInt(endDate.trim().substring(0,2))-1), (Integer.parseInt(endDate.trim().substring(3,5))));
		while(!fromDateTest.after(toDateTest))
		{
			staticDateVector.add(fromDateTest.get(Calendar.MONTH)  + "/" + fromDateTest.get(Calendar.DAY_OF_MONTH) + "/" + fromDateTest.get(Calendar.YEAR));
			fromDateTest.roll(Calendar.DATE,true);
			if(fromDateTest.get(Calendar.DAY_OF_MONTH) == 1 & fromDateTest.get(Calendar.MONTH) == 11)
			{
				fromDateTest.roll(Calendar.MONTH,true);
				fromDateTest.roll(Calendar.YEAR,true);			
			}
			else if(fromDateTest.get(Calendar.DAY_OF_MONTH) == 1 & fromDateTest.get(Calendar.MONTH) != 11)
				fromDateTest.roll(Calendar.MONTH,true);
		}//END OF WHILE
	}//END OF GETALLDATES()
	
	private Vector getDistrictVector()
	{
    String year = "";
		if(Integer.parseInt(am.getDate().substring(0,2))>= 8)
    {
    	year = am.getCurrentYear(am.getDate());
    }
    else if(Integer.parseInt(am.getDate().substring(0,2))< 8)
    {
    	year = am.getPreviousYear(am.getDate());
    }
	SchoolInfo si = new SchoolInfo(year);
	Vector workingVector = new Vector();
	workingVector = si.getVectorOfSchoolAndDistrictNumbers();
	staticDistrictVector = new Vector();
	if(workingVector != null)
	{
		staticDistrictVector.add("000");
		if(workingVector.size() > 0)
		{
			for(int i=0;i<workingVector.size();i++)
			{
				Vector tempVec = new Vector();
				tempVec = (Vector)workingVector.elementAt(i);
				String tempDis = tempVec.elementAt(2).toString();
				if(tempDis != null && !tempDis.equals(""))
		   			staticDistrictVector.add(tempDis);
		   		else
		   			staticDistrictVector.add("CHECK SPONSOR FILE");
			}
		}
		else
		{
			staticDistrictVector.add("CHECK SPONSOR FILE");
		}
	}
	else
	{
		staticDistrictVector.add("CHECK SPONSOR FILE");
	}
	if(staticDistrictVector.size() > 0)
	{
	  for(int q=staticDistrictVector.size()-2;q>0;q--)
		staticDistrictVector.removeElementAt(q);
	}
	return staticDistrictVector;
	}

/**
 * When the login's district is null, empty or 900, the list holds every distinct district in
 * sponsor; otherwise it holds only the login's district. A query error leaves the list empty.
 */
private Vector getDistrictVector2()
	{		
		Vector districtV = new Vector();

// The first two tests are meant for a login with no district; a real district other than 900 locks
// the combo to that single value.
if((schoolDistrictS == null) || (schoolDistrictS == "") || (schoolDistrictS.equals("900")))
{
//populate districts from database.
  		String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
		try{
			ResultSet rs = dlink.executeQuery(sql, false);
			// first() followed by beforeFirst() makes the while(next) loop start at row one, and
			// skips it entirely when there are no rows.
			if(rs.first())
			{
				rs.beforeFirst();
				while(rs.next())
				{
					// String.valueOf turns a null column into "null", which the next test drops.
					String value = String.valueOf(rs.getString("spdistrict")).trim();
					if(!value.equals("null"))
						districtV.addElement(value);
				}
			}
		}
		catch(SQLException sqle)
		{
		  sqle.printStackTrace();
		}
  }
  else
	  districtV.addElement(schoolDistrictS);
	return districtV;
	}

	/**
	 * Clears schoolCombo and refills it with "number name" entries for the selected district and
	 * the year from GetCurrYear. A login tied to a school other than 700 sees only that school;
	 * otherwise every sponsor school in the district is listed. grabVars keeps only the first
	 * three characters of the chosen entry as the school number.
	 */
	private void getSchoolVector2()
{
schoolCombo.removeAllItems();
		GetCurrYear getMyYear = new GetCurrYear();
		String scholNum = "";
// The != "" test compares references, so only the equals("700") test and the null test decide the
// branch for ordinary strings.
if((schoolNumberS != null) && (schoolNumberS != "") && (!schoolNumberS.equals("700")))
{
		String sql = "select distinct spschool,spname from sponsor where spschool ='";
		sql = sql + schoolNumberS + "' and spyear ='" + getMyYear.getDate().toString().trim();
		sql = sql + "' and spdistrict ='" + districtCombo.getSelectedItem().toString() + "'";
		sql = sql + " ORDER BY spschool ";
		try
		{
			ResultSet rs = dlink.executeQuery(sql, false);
			if(rs.first())
			{

				scholNum = String.valueOf(rs.getString("spname")).trim();

				scholNum = schoolNumberS + " " + scholNum;
					schoolCombo.addItem(scholNum);
			}
			rs.close();
		}
		catch(SQLException sqle)
		{
				System.out.println("error at init_school " + sqle);
		}
}
else				
{
	String query = "SELECT DISTINCT spschool, spname FROM sponsor where spschool is not null "
		+"and spyear ='"+getMyYear.getDate().toString().trim()+"'"
		+" and spdistrict ='"+districtCombo.getSelectedItem().toString()+"'"
		+" ORDER BY spschool ";
	try
	{
		ResultSet results = dlink.executeQuery(query,false);
		while ( results.next() )
		{
		    scholNum = String.valueOf(results.getString("spschool")).trim();
			if (!scholNum.equals("null"))
			{
				scholNum = scholNum + " " + String.valueOf(results.getString("spname"));
				schoolCombo.addItem(scholNum);
			}
	    }
	    results.close();
	}
	catch (SQLException sqle)
	{
				System.err.println( sqle );
	}
}


}



	
	/**
	 * Builds a list that starts with "000" followed by the school number (element 1) of each
	 * SchoolInfo row for the school year, using "CHECK SPONSOR FILE" for blanks or when SchoolInfo
	 * returns nothing. The school year is the current one when the month from am.getDate() is 08
	 * or later, and the previous one otherwise.
	 */
	private Vector getSchoolVector()
    {
    	String year = "";
    	if(Integer.parseInt(am.getDate().substring(0,2))>= 8)
    	{
    		year = am.getCurrentYear(am.getDate());
    	}
    	else if(Integer.parseInt(am.getDate().substring(0,2))<8)
    	{
    		year = am.getPreviousYear(am.getDate());
    	}
		SchoolInfo si = new SchoolInfo(year);
		Vector workingVector = new Vector();
		workingVector = si.getVectorOfSchoolAndDistrictNumbers();
		staticSchoolVector = new Vector();
		if(workingVector != null)
		{
			staticSchoolVector.add("000");
			if(workingVector.size() > 0)
			{
				for(int i=0;i<workingVector.size();i++)
				{
					Vector tempVec = new Vector();
					tempVec = (Vector)workingVector.elementAt(i);
					String tempDis = tempVec.elementAt(1).toString();
					if(tempDis != null && !tempDis.equals(""))				
						staticSchoolVector.addElement(tempDis);
			   		else
			   			staticSchoolVector.add("CHECK SPONSOR FILE");					

				}
			}
			else
			{
				staticSchoolVector.add("CHECK SPONSOR FILE");
			}
		}
		else
		{
			staticSchoolVector.add("CHECK SPONSOR FILE");
		}
		return staticSchoolVector;
    }//END OF GETSCHOOLVECTOR()	
	
	/**
	 * Normalizes the typed date and writes the result back into the same field. Six digits MMDDYY
	 * become MM/DD/YY, eight digits without a slash MMDDYYYY become MM/DD/YYYY, and any
	 * ten-character text is rebuilt from its characters 0-1, 3-4 and 6 onward with slashes
	 * between. The result then passes through GetADate, FormatDate and MiscFunctions.makeDate.
	 */
	private void showDate(JTextField datetxt) 
	{	
		String curDateStr = datetxt.getText();
		String month = "";
		String day = "";
		String year = "";
				
		// A six-character input becomes eight characters here, so the ten-character step below
		// does not run on it.
		if (curDateStr.length() == 6) {
			month = curDateStr.substring(0, 2);
			day = curDateStr.substring(2, 4);
			year = curDateStr.substring(4, 6);
			curDateStr = month + "/" + day + "/" + year;
		}

		else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
			month = curDateStr.substring(0, 2);
			day = curDateStr.substring(2, 4);
			year = curDateStr.substring(4, 8);
			curDateStr = month + "/" + day + "/" + year;
		}

		if (curDateStr.length() == 10) {
			month = curDateStr.substring(0, 2);
			day = curDateStr.substring(3, 5);
			year = curDateStr.substring(6);
			curDateStr = month + "/" + day + "/" + year;
		}

		if (curDateStr != null)
			curDateStr = curDateStr.trim();

		SimpleDateFormat sdfInputFormat = new SimpleDateFormat(
				"MM/dd/yyyy");
		SimpleDateFormat sdfComputerFormat = new SimpleDateFormat(
				"yyyy-MM-dd");

		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		// A null from GetADate becomes empty text, so FormatDate always receives a string.
		if (newDateStr == null)
			newDateStr = "";

		FormatDate fd = new FormatDate(newDateStr);

		String formDateStr = fd.returnFormattedDate;

		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

		datetxt.setText(finDateStr);

	}// END OF SHOWDATE()
	
	/**
	 * Disposes every window this audit opened and closes the shared rs field; each step is guarded
	 * because any of them may not exist yet.
	 */
	private void closeAll()
	{
		if(instructionBox != null)
		  instructionBox.dispose();
		if(mainFrame != null)
		{
		  mainFrame.dispose();
		}
		if(mainDialog != null)
		{
		  mainDialog.dispose();
		}
		if(rs != null)
		{
		    try
		    {
		        rs.close();
		    }
		    catch(Exception rsEx)
		    {
		        System.out.print("Closing rs exception: " + rsEx);
		    }
		}
	}//END OF CLOSEALL()

	/**
	 * Table model over a Vector of row Vectors, with row and column counts fixed at construction.
	 * Column 0 reports Boolean, so JTable draws the DEL checkbox and stores ticks back into the
	 * row vector through setValueAt. Every cell is editable, so text edits also change the row
	 * vectors that printing and deleting read.
	 */
	class reportsTableModel extends AbstractTableModel
	{
		int rowCount;
		int colCount;
		Vector dataEntries;
		Vector columnTitles;
		Object data;
		public reportsTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1)
		{
			dataEntries=rowData1;
			columnTitles = colHeaders1;
			colCount = numTableCols1;
			rowCount = numRows1;
		}
		public String getColumnName(int column)
		{
			return columnTitles.elementAt(column).toString();
		}		
		public int getColumnCount()
		{
			return colCount;
		}
		/**
		 * Writes into the shared row vector itself; the "pre" placeholders share one vector, so
		 * one edit shows in all four rows.
		 */
		public void setValueAt(Object value, int row, int col)
		{
			java.util.Vector arow = (java.util.Vector) dataEntries.elementAt(row);
			arow.setElementAt(value,col);
			fireTableCellUpdated(row,col);
		}
		public int getRowCount()
		{
			return rowCount;
		}
		public Object getValueAt(int row, int col)
		{
			return ((Vector)(dataEntries.elementAt(row))).elementAt(col);
		}
		/**
		 * Boolean for column 0 is what makes JTable render and edit a checkbox there; all other
		 * columns are plain text.
		 */
		public Class getColumnClass(int col)
		{
			if (col == 0)
				return Boolean.class; 
			else
				return String.class;
		}
		public boolean isCellEditable(int row, int col)
		{
			return true;
		}
	}//END OF CLASS REPORTSTABLEMODEL	

	/**
	 * Loads the five saved settings from miscPreferences, keyed by the login's district, school
	 * and login plus the name "atDupAudit". If that throws, it reads one comma-separated line from
	 * txt/atDupAudit.dat in the order district, school, year, start date, end date, fills each
	 * absent field with a default, and stores the values back as preferences. If the file cannot
	 * be opened or read, writeNonExistentTextFile sets and stores defaults.
	 */
	private void readTextFile()
	{
		// String.valueOf(null) yields "null", which is mapped to an empty key part so logins
		// without security values share one key.
		String securityDistrict = String.valueOf(schoolDistrictS).trim();
		if(securityDistrict.equals("null"))
			securityDistrict = "";
		String securitySchool = String.valueOf(schoolNumberS).trim();
		if(securitySchool.equals("null"))
			securitySchool = "";
		String securityLogin = String.valueOf(LoginS).trim();
		if(securityLogin.equals("null"))
			securityLogin = "";
		myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atDupAudit", master.getConnection());
		try
		{
			userDistrict = myPreferences.getPreference("UserDistrict");
			userSchool = myPreferences.getPreference("UserSchool");
			userYear = myPreferences.getPreference("UserYear");
			userStartDate = myPreferences.getPreference("UserStartDate");
			userEndDate = myPreferences.getPreference("UserEndDate");
		}
		catch(Exception prefError)
		{
			// fall back to the old dat file and store its values as preferences
			try
			{
				BufferedReader br = new BufferedReader(new FileReader("txt/atDupAudit.dat"));
				String line = br.readLine();
				StringTokenizer st = new StringTokenizer(line, ",");
				// Defaults for absent fields: district and school "000", year by the month rule
				// (current year from month 08 on, otherwise previous), and today's date from
				// am.getDate() for both dates.
				if(!st.hasMoreTokens())
					userDistrict = "000";
				else
					userDistrict = st.nextToken().trim();
				if(!st.hasMoreTokens())
					userSchool = "000";
				else
					userSchool = st.nextToken().trim();
				if(!st.hasMoreTokens())
				{
					if(Integer.parseInt(am.getDate().substring(0,2)) >= 8)
						userYear = am.getCurrentYear(am.getDate());
					else if(Integer.parseInt(am.getDate().substring(0,2)) < 8)
						userYear = am.getPreviousYear(am.getDate());
				}
				else
					userYear = st.nextToken().trim();
				if(!st.hasMoreTokens())
					userStartDate = am.getDate();
				else
					userStartDate = st.nextToken().trim();
				if(!st.hasMoreTokens())
					userEndDate = am.getDate();
				else
					userEndDate = st.nextToken().trim();
				// The values are copied into preferences after the file is read, so the next start
				// reads them from preferences instead of the file.
				br.close();
				try
				{
					myPreferences.setPreference("UserDistrict", userDistrict);
					myPreferences.setPreference("UserSchool", userSchool);
					myPreferences.setPreference("UserYear", userYear);
					myPreferences.setPreference("UserStartDate", userStartDate);
					myPreferences.setPreference("UserEndDate", userEndDate);
				}
				catch(Exception preferences)
				{
					preferences.printStackTrace();
				}
			}
			catch(FileNotFoundException fnfe)
			{
				fnfe.printStackTrace();
				writeNonExistentTextFile();
			}
			catch(IOException ioe)
			{
				ioe.printStackTrace();
				writeNonExistentTextFile();
			}
		}
	}//END OF READTEXTFILE()

	/**
	 * Saves the current five settings under the same key readTextFile uses; errors are printed and
	 * ignored, so a failed save does not stop Submit.
	 */
	private void writeTextFile()
	{
		String securityDistrict = String.valueOf(schoolDistrictS).trim();
		if(securityDistrict.equals("null"))
			securityDistrict = "";
		String securitySchool = String.valueOf(schoolNumberS).trim();
		if(securitySchool.equals("null"))
			securitySchool = "";
		String securityLogin = String.valueOf(LoginS).trim();
		if(securityLogin.equals("null"))
			securityLogin = "";
		myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atDupAudit", master.getConnection());
		try
		{
			myPreferences.setPreference("UserDistrict", userDistrict);
			myPreferences.setPreference("UserSchool", userSchool);
			myPreferences.setPreference("UserYear", userYear);
			myPreferences.setPreference("UserStartDate", userStartDate);
			myPreferences.setPreference("UserEndDate", userEndDate);
		}
		catch(Exception prefError)
		{
			prefError.printStackTrace();
		}
	}//END OF WRITETEXTFILE()

	/**
	 * Sets every setting to its default (district and school "000", year by the month rule, both
	 * dates today) and stores them, so the next start finds saved preferences.
	 */
	private void writeNonExistentTextFile()
	{
		userDistrict = "000";
		userSchool = "000";
		if(Integer.parseInt(am.getDate().substring(0,2)) >= 8)
			userYear = am.getCurrentYear(am.getDate());
		else if(Integer.parseInt(am.getDate().substring(0,2)) < 8)
			userYear = am.getPreviousYear(am.getDate());
		userStartDate = am.getDate();
		userEndDate = am.getDate();
		String securityDistrict = String.valueOf(schoolDistrictS).trim();
		if(securityDistrict.equals("null"))
			securityDistrict = "";
		String securitySchool = String.valueOf(schoolNumberS).trim();
		if(securitySchool.equals("null"))
			securitySchool = "";
		String securityLogin = String.valueOf(LoginS).trim();
		if(securityLogin.equals("null"))
			securityLogin = "";
		myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atDupAudit", master.getConnection());
		try
		{
			myPreferences.setPreference("UserDistrict", userDistrict);
			myPreferences.setPreference("UserSchool", userSchool);
			myPreferences.setPreference("UserYear", userYear);
			myPreferences.setPreference("UserStartDate", userStartDate);
			myPreferences.setPreference("UserEndDate", userEndDate);
		}
		catch(Exception prefError)
		{
			prefError.printStackTrace();
		}
	}//END OF WRITENONEXISTENTTEXTFILE()

	/**
	 * Copies the dialog into the user* fields, trimmed. District and school come from the combos
	 * except for a restricted user whose school is not 700, whose login values stay. The school
	 * entry is cut to its first three characters, so "123 Name" becomes "123". The school name for
	 * the headings is then looked up, and staticDateVector is rebuilt.
	 */
	private void grabVars()
	{
		// Combos are read when hasKP is false or the school is 700; with hasKP and school "123"
		// they are skipped.
		if(!(hasKP & !userSchool.trim().equals("700")))
		{
			userSchool = schoolCombo.getSelectedItem().toString().trim();
			if(userSchool.length() > 3)
				userSchool = userSchool.substring(0,3);
			userDistrict = districtCombo.getSelectedItem().toString().trim();
		}
		userYear = yearjtf.getText().trim();
		userStartDate = dateFromjtf.getText().trim();
		userEndDate = dateTojtf.getText().trim();
		getOtherInfoForSchool(userSchool, userYear, userDistrict);
		staticDateVector = new Vector();
		if(userStartDate.equals(userEndDate))
			staticDateVector.addElement(userStartDate);
		else
			getAllDates(userEndDate, userStartDate);
	}//END OF GRABVARS()

	/**
	 * SchoolInfo supplies staticSchoolName, which appears in the frame header and at the top of
	 * each printed sheet.
	 */
	private void getOtherInfoForSchool(String school, String year, String district)
	{
		SchoolInfo si = new SchoolInfo(year, district, school);
		staticPrinceName = si.getPrincipalName();
		staticSchoolName = si.getSchoolName();
	}//END OF GETOTHERINFOFORSCHOOL()

	/**
	 * Each construction runs a complete print job for one sheet: default printer and page format,
	 * landscape, margins, a one-page Book holding a Document, then printJob.print(), which renders
	 * the sheet before returning. No print dialog is shown, and print errors are only logged.
	 */
	class PrintSheets
	{
		public PrintSheets(java.util.Vector vec,int pageNo)
		{
			PrinterJob printJob = PrinterJob.getPrinterJob();
			PageFormat pgFormat = printJob.defaultPage();
			// Landscape orientation is why Document.print measures its vertical positions from
			// getImageableWidth().
			pgFormat.setOrientation(PageFormat.LANDSCAPE);
			Paper paper = pgFormat.getPaper();
			// In Paper's units of 1/72 inch this offset is 0.3 inch; the imageable width and
			// height are set to the full paper size starting from that offset.
			final double DEFAULT_MARGIN = 21.599999999999998; 
			paper.setImageableArea(DEFAULT_MARGIN, DEFAULT_MARGIN,paper.getWidth(), paper.getHeight());
			pgFormat.setPaper(paper);
			Book book = new Book();
			int location =0;
			
			book.append(new Document(vec,pageNo), pgFormat);
			
			printJob.setPageable(book);
			try
			{
				printJob.print();
			}
			catch(Exception PrintException)
			{
				PrintException.printStackTrace();
			}
		}//END OF PRINTSHEETS CONSTRUCTOR
	}//END OF CLASS PRINTSHEETS
	
	/**
	 * Printable for one sheet: pg is the page number printed in the header, and printVec holds up
	 * to 45 rows of ten strings built by the Print handler.
	 */
	private class Document implements Printable
	{
		java.util.Vector printVec = new java.util.Vector();
		int pg = 0;
		Document(java.util.Vector vec,int pageNo)
		{
			printVec = vec;
			pg = pageNo;
		}
		public int print(Graphics g, PageFormat pageFormat, int page)
		{
		int lineNo = 9;
		int pix = 3;
			// The Book holds this Printable once, so only page index 0 exists.
			if(page > 0)
				return NO_SUCH_PAGE;
			Graphics2D g2d = (Graphics2D)g;
			g2d.setPaint(Color.black);
			int whereAt = 0;
			g2d.setFont(Font8);
			FontMetrics fontMetrics = g2d.getFontMetrics();
			int counter=0;
			if(staticSchoolName == null)
				staticSchoolName = "NO SCHOOL NAME IN SPONSOR FILE";
			// Centers text by placing it at half the imageable width minus half the text width.
			double titleSchoolName = pageFormat.getImageableWidth()/2-fontMetrics.stringWidth(staticSchoolName.toUpperCase())/2;
			String title = "DUPLICATE, OUT OF RANGE AND/OR ERRONEOUS ATTENDANCE RECORDS";
			double titleTitle = pageFormat.getImageableWidth()/2-fontMetrics.stringWidth(title)/2;			
			// Vertical positions are offsets from getImageableWidth(): header lines at width-750
			// and width-740, the rule and column headings at width-730 and width-720, and row i at
			// width-705+10*i, so rows sit 10 units apart.
			g2d.drawString(staticRunDate + " - " + staticRunTime,50,(int)pageFormat.getImageableWidth()-(750));
			g2d.drawString(staticSchoolName.toUpperCase(),(int)titleSchoolName,(int)pageFormat.getImageableWidth()-(750));
			g2d.drawString("Page: " + pg,725,(int)pageFormat.getImageableWidth()-(750));
			g2d.drawString("DIST/SCHOOL/YEAR: " + userDistrict + "/" + userSchool + "/" + userYear,50,(int)pageFormat.getImageableWidth()-(740));
			g2d.drawString(title, (int)titleTitle,(int)pageFormat.getImageableWidth()-(740));
			g2d.drawString("FROM " + userStartDate + " TO " + userEndDate,635,(int)pageFormat.getImageableWidth()-(740));
			String headerLine = "_____________________________________________________________________________________________________________________________________________________________________";
			g2d.drawString("",245,(int)pageFormat.getImageableWidth()-(730));
			g2d.drawString("                          STUDENT                                                      SID       GR                  HOMEROOM                    SCH      RECNUM       RECDATE                     CO                                CI                   REASON",50,(int)pageFormat.getImageableWidth()-(720));
			g2d.drawString(headerLine,50,(int)pageFormat.getImageableWidth()-(730));			
			for(int i=0;i<printVec.size();i++)
			{
				java.util.Vector insideVec = (java.util.Vector)printVec.elementAt(i);
				// Each field goes through an atMisc trimming helper and is drawn at a fixed x
				// position; the first-row, last-row and middle branches draw identically, since
				// i*10 is 0 for the first row.
				String line = am.trimStringToThirty(insideVec.elementAt(0).toString());
				String lineb = am.trimStringToNine(insideVec.elementAt(1).toString());
				String linec = am.trimStringToTwoForNumbers(insideVec.elementAt(2).toString());
				String lined = am.trimStringToTwenty(insideVec.elementAt(3).toString());
				String linee = am.trimStringToFiveForNumbers(insideVec.elementAt(4).toString());
				String linef = am.trimStringToTen(insideVec.elementAt(5).toString());
				String lineg = am.trimStringToTen(insideVec.elementAt(6).toString());
				String lineh = am.trimStringToTwenty(insideVec.elementAt(7).toString());
				String linei = am.trimStringToTwenty(insideVec.elementAt(8).toString());			
				String linej = am.trimStringToSixForNumbers(insideVec.elementAt(9).toString());
				if(i==0)
				{	
				g2d.drawString(line,50,(int)pageFormat.getImageableWidth()-(705));
				g2d.drawString(lineb,251,(int)pageFormat.getImageableWidth()-(705));
				g2d.drawString(linec,291,(int)pageFormat.getImageableWidth()-(705));
				g2d.drawString(lined,311,(int)pageFormat.getImageableWidth()-(705));
				g2d.drawString(linee,430,(int)pageFormat.getImageableWidth()-(705));			
				g2d.drawString(linef,470,(int)pageFormat.getImageableWidth()-(705));
				g2d.drawString(lineg,510,(int)pageFormat.getImageableWidth()-(705));
				g2d.drawString(lineh,565,(int)pageFormat.getImageableWidth()-(705));			
				g2d.drawString(linei,645,(int)pageFormat.getImageableWidth()-(705));
				g2d.drawString(linej,735,(int)pageFormat.getImageableWidth()-(705));				
				}
				else if(i == printVec.size()-1)					
				{
				g2d.drawString(line,50,(int)pageFormat.getImageableWidth()-(705-(i*10)));
				g2d.drawString(lineb,251,(int)pageFormat.getImageableWidth()-(705-(i*10)));
				g2d.drawString(linec,291,(int)pageFormat.getImageableWidth()-(705-(i*10)));
				g2d.drawString(lined,311,(int)pageFormat.getImageableWidth()-(705-(i*10)));
				g2d.drawString(linee,430,(int)pageFormat.getImageableWidth()-(705-(i*10)));			
				g2d.drawString(linef,470,(int)pageFormat.getImageableWidth()-(705-(i*10)));
				g2d.drawString(lineg,510,(int)pageFormat.getImageableWidth()-(705-(i*10)));
				g2d.drawString(lineh,565,(int)pageFormat.getImageableWidth()-(705-(i*10)));
				g2d.drawString(linei,645,(int)pageFormat.getImageableWidth()-(705-(i*10)));
				g2d.drawString(linej,735,(int)pageFormat.getImageableWidth()-(705-(i*10)));
				}
				else
				{
				g2d.drawString(line,50,(int)pageFormat.getImageableWidth()-(705-(i*10)));
				g2d.drawString(lineb,251,(int)pageFormat.getImageableWidth()-(705-(i*10)));
				g2d.drawString(linec,291,(int)pageFormat.getImageableWidth()-(705-(i*10)));
				g2d.drawString(lined,311,(int)pageFormat.getImageableWidth()-(705-(i*10)));
				g2d.drawString(linee,430,(int)pageFormat.getImageableWidth()-(705-(i*10)));			
				g2d.drawString(linef,470,(int)pageFormat.getImageableWidth()-(705-(i*10)));
				g2d.drawString(lineg,510,(int)pageFormat.getImageableWidth()-(705-(i*10)));
				g2d.drawString(lineh,565,(int)pageFormat.getImageableWidth()-(705-(i*10)));
				g2d.drawString(linei,645,(int)pageFormat.getImageableWidth()-(705-(i*10)));
				g2d.drawString(linej,735,(int)pageFormat.getImageableWidth()-(705-(i*10)));				
				}
				// The legend footer is drawn below the last row only on the final sheet: the last
				// full sheet when there is no remainder, or the remainder sheet, judged by
				// placeCounter as the Print handler set it before this job.
				if(i==printVec.size()-1)
				{
				String foot = "DUP - DUPLICATE  |  ERR - ERRONEOUS  |  VAC - VACATION DAY  |  OOR - OUT OF RANGE";
				double footer = pageFormat.getImageableWidth()/2-fontMetrics.stringWidth(foot)/2;
				if(placeCounter == howManyTimes)
				{
					if(whatsLeft == 0)
					{
						g2d.drawString(foot,(int)footer,(int)pageFormat.getImageableWidth()-(705-(((i+1)*10)+10)));//next row
					}
				}
			    else if(placeCounter == howManyTimes + 1)
			    {
				g2d.drawString(foot,(int)footer,(int)pageFormat.getImageableWidth()-(705-(((i+1)*10)+20)));//next row
			    }
				}				
				counter++;
			}
			return Printable.PAGE_EXISTS;
		}//END OF PRINT()
	}//END OF CLASS DOCUMENT
	/**
	 * am supplies the run date and time, the school-year helpers and the print trimming helpers.
	 */
	private atMisc am = new atMisc();
	private Master master;
	private Vector vec;
	private Statement stmt;
	private JDialog instructionBox;
    private String Code = "09";
    private String Reason = "Out of School Suspension";
    private String ISCode = "03";
    private String ISReason = "In School Suspension";
    private String ISExcuse = "P";
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
	/**
	 * "RW" allows deleting; any other value from secadd blocks both delete actions, and "NA" stops
	 * the constructor before any window is built.
	 */
	private String Permit = "RW";
	/**
	 * Set only when master.pk is "Y"; it switches on the permission check and the school and
	 * district restrictions.
	 */
	private boolean hasKP = false;
    private String Excuse = "S";
	private File file;
	private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);	
	private Color greenColor = new Color(102,153,153);
	private Color yellowColor = new Color(250, 251, 206);
	private JFrame mainFrame;
	private pams.misc.PAMSComboBox districtCombo;
	private JComboBox schoolCombo;
	private Vector districtVector;
	private Vector schoolVector;
	private JTextField yearjtf;
	private JTextField dateFromjtf;
	private JTextField schooljtf;
	private JTextField dateTojtf;
	private JButton closeButton;
	private JButton submitButton;
    private JButton mainPanelPost;
    private JDialog mainDialog;	
	private Vector staticDistrictVector;
	private Vector staticSchoolVector;
	/**
	 * Rows flagged by selectStudents2 in the current run, each with its flag at index 10; backs
	 * the results table.
	 */
	private Vector mainVec;
	private String userStartDate;
	private String userEndDate;
    private String userOSS;
    private String userISS;
	private JTextField OSSjtf;
    private JTextField ISSjtf;
	private KeyWatcher kw = new KeyWatcher();
	/**
	 * closeAll and the end of selectStudents close this field; the queries read into local
	 * ResultSet variables.
	 */
	private java.sql.ResultSet rs;
	private String staticPrinceName;
	private String staticSchoolName;
	private JTable mainTable;
	private JTable mainTable2;
    private JButton mainPanelSetup;
	private JButton mainPanelClose;
	private JButton mainPanelPrint;
	private JButton deleteAllButton;
	/**
	 * whatsLeft, placeCounter and howManyTimes are pagination state set by the Print handler and
	 * read by Document.print to place the footer.
	 */
	private int whatsLeft;
	private int placeCounter;
	private int howManyTimes;
	private String staticRunTime;
	private String staticRunDate;
	private Font Font8 = new Font("helvetica", Font.BOLD, 8);
	private Font Font10 = new Font("helvetica", Font.BOLD, 10);
	private ProgressMonitor pm2;
	private Vector workingVec;
	private Vector workingVec2;
	private Vector staticDateVector;
	/**
	 * Active students of the current run; selectStudents2 removes those with no attendance rows in
	 * the span.
	 */
	private Vector staticActiveVector;
	private Vector postStudentsVector;
	private Vector postStudentsVector2;
	private String returnValue = System.getProperties().getProperty("line.separator");
	/**
	 * Index in staticActiveVector of the student now being processed, used by selectStudents2 for
	 * removal.
	 */
	private int staticIndex;
	private int workingVecIndex;
	/**
	 * SID of the current student; selectStudents2 builds its query from this field.
	 */
	private String staticSID;
	private String staticHR;
	private String staticGrade;
	private String staticName;
	private String staticSchool;
	private int howManyDeleted = 0;
	private AtPopupGrayBox ap2;
	private  DataLink dlink;
	/**
	 * Shown in the titles of the main frame and the setup dialog.
	 */
	private String VERSION = "01.25.12";
	private String LoginS;
    private miscPreferences myPreferences;
}
