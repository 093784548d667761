package pams.emptran;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.empsub.CodeExtractor;
import pams.misc.MiscFunctions;
import pams.misc.MyFileReader;
import pams.misc.PAMSComboBox;
import pams.misc.showDialog;

/**
 * Window for mapping each absence reason code ('From') to a translation code ('To'), chosen from a
 * fixed alpha list or a numeric list read from numericPathS; the choices are saved to
 * OPTIONS_PATH.
 */
public class absencecodetranslator extends JFrame
{

	String schnumS;
	String schnameS;
	String distnumS;
	
	/**
	 * Variable CodeTable - JTable to display the code translation
	 * table to the screen.
	 */
	JTable CodeTable = null;
	
	Container mainPane;
	
	BorderLayout borderLayout1 = new BorderLayout();
	GridLayout gridLayout1 = new GridLayout();
	
	JButton OkB = new JButton();
	JButton toggleB = new JButton();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JButton CancelB = new JButton();
	JScrollPane jScrollPane1 = new JScrollPane();
	
	JPanel transLabelPanel = new JPanel();
	JPanel transButtonPanel = new JPanel();
	
	JLabel StatusL = new JLabel();
	
	/**
	 * Variable master - Provides the master reference so that the
	 * program can access the other programs and retrieve data.
	 */
	Master master;
	
	PrintWriter prntWritr = null;
	
	/**
	 * Constant OPTIONS_PATH - Path of the file holding the saved
	 * translation table values.
	 */
	final String OPTIONS_PATH = "txt/TABLEVALUES.txt";
	
	// Path to the Numeric codes
	String numericPathS = "txt/numericreascodetable.txt";
	
	/**
	 * Variable codeTableHM - Holds the map of the 'from' to 'to'
	 * values, so that the 'to' value the user selected in the table
	 * may be easily looked up from the 'from' code value.
	 */
	HashMap codeTableHM = new HashMap();
	
	/**
	 * Variable myDialog - Show the user information about the
	 * steps they might need to take in order for this
	 * program to correctly run.
	 */
	showDialog myDialog;
		
	/**
	 * Variable showAllStaffB - Option 'ShowStaff' read from and
	 * written back to the options file.
	 */
	boolean showAllStaffB = false;
	
	/**
	 * Variable showSubDrivB - Option 'ShowDriver' read from and
	 * written back to the options file.
	 */
	boolean showSubDrivB = false;
	
	/**
	 * Variable showCalendarB - Option 'ShowCal' read from and
	 * written back to the options file.
	 */
	boolean showCalendarB = false;
	
	/**
	 * Variable alphaB - Used to give the user the setting of seeing
	 * either a numeric or alpha mapping table.
	 */
	boolean alphaB = true;
	
	/**
	 * Constant PATH - Hold the path of the file where the user's
	 * setting for the type of mapping is stored.
	 */
	final String PATH = "EmpSubPostOptions.txt";
	
	public absencecodetranslator(String mySchNumS, String mySchNameS, String myDistNumS)
	{
		try
		{
			// A new Master is built here and its frame hidden; the code reader behind every table
			// fill comes from it, so it must exist before createScreen.
			master = new Master();
			master.getMasterFrame().setVisible(false);
						
			// Null site number, name and district number become empty strings and are trimmed, so
			// the title and later string work never see null.
			schnumS = mySchNumS;
			if(schnumS == null)
			{
				schnumS = "";
			}//end of if statement
			schnumS = schnumS.trim();
			schnameS = mySchNameS;
			if(schnameS == null)
			{
				schnameS = "";
			}//end if
			schnameS = schnameS.trim();
			
			distnumS = myDistNumS;
			
			if(distnumS == null)
			{
				distnumS = "";
			}//end if
			distnumS = distnumS.trim();
			
			// The screen, and so CodeTable, must exist before setTableValues, which writes into
			// its rows and replaces the editor of column 1.
			createScreen();
			// The 'To' values are reloaded only when the saved table file exists; otherwise only
			// the 'From' codes are filled and the user is told the file is missing.
			File inFile = new File("txt/TABLEVALUES.txt");
			if(inFile.exists())
			{
				setTableValues(CodeTable.getRowCount(),
						CodeTable.getColumnModel().getColumn(1),
						true);
			}
			else
			{
				setTableValues(CodeTable.getRowCount(),
						CodeTable.getColumnModel().getColumn(1),
						false);
				
				myDialog = new showDialog(getContentPane(),
						"The file: txt/TABLEVALUES.txt was not found.",
						true);				
			}//end of if-else sentries
			try
			{
				CodeTable.repaint();
			}//end of try sentries
			catch(Exception tablefixEx)
			{
				System.out.println("Unable to refresh the translation table.");
			}//end of catch sentries
		}//end of try sentries
		catch(Exception mainEx)
		{
			System.out.println("Exception mainEx is:  " + mainEx +
					", in absencecodetranslator");
			System.out.println("unable to correctly translate the absence reason codes-returning");
		}//end of catch sentries
	}//end of constructor - method
	
	void createScreen()
	{
		try
		{
			// The table is sized from the code reader, so the row count stays fixed for the life
			// of the window; if getTableModel returns null, later table calls throw into the catch
			// below.
			CodeTable = new JTable(getTableModel());
			
			setTitle("Conversion Monitor/Integrator     " +
					"Site : " + schnumS + " " + schnameS + "            " +
					"Prog: absencecodetranslator v1.0.0  ABC");
			
			mainPane = getContentPane();
			
			mainPane.setLayout(borderLayout1);
			
			OkB.setText("Ok");
			OkB.setBorder(new BevelBorder(BevelBorder.RAISED));
			OkB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					OkB_actionPerformed(e);
				}//end of actionPerformed
			}//end of ActionListener
			);//end of OkB.addActionListener()
			
			toggleB.setBorder(new BevelBorder(BevelBorder.RAISED));
			
			toggleB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					toggleB_actionPerformed();
				}//end of actionPerformed
			}//end of ActionListener
			);//end of toggleB.addActionListener()
			
			// The saved ShowAlpha option has to be read before the toggle button text is set,
			// because the text names the mode the user would switch to.
			setTranslationOption();			
			if(alphaB)
			{
				toggleB.setText("Click to use NUMERIC codes");
			}
			else
			{
				toggleB.setText("Click to use ALPHA codes");
			}//end of if-else sentries
			
			jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel1.setText("Please verify the translation table below.");
			jPanel3.setLayout( gridLayout1 );
			gridLayout1.setRows( 4 );
			jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel2.setText("Click on any code in the 'To:' column if a change is needed.");
			jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel3.setText("If changes are desired in the 'From:' column, you must change the manual.");
			jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel4.setText("Click 'Ok' to make your file.");
			CancelB.setText("Cancel");
			CancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
			CancelB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					setVisible(false);
				}//end of actionPerformed
			}//end of ActionListener
			);//end of CancelB.addActionListener()
			
			mainPane.add(jPanel2, BorderLayout.CENTER);
			jPanel2.add(jScrollPane1, null);
			jScrollPane1.getViewport().add(CodeTable, null);
			mainPane.add(jPanel1, BorderLayout.SOUTH);
			jPanel1.setLayout(new BorderLayout());
			jPanel1.add(transLabelPanel, BorderLayout.NORTH);
			jPanel1.add(transButtonPanel, BorderLayout.SOUTH);
			StatusL.setText("");
			transLabelPanel.add(StatusL, null);
			transButtonPanel.add(toggleB, null);
			transButtonPanel.add(OkB, null);
			transButtonPanel.add(CancelB,null);
			mainPane.add(jPanel3, BorderLayout.NORTH);
			jPanel3.add(jLabel1, null);
			jPanel3.add(jLabel2, null);
			jPanel3.add(jLabel3, null);
			jPanel3.add(jLabel4, null);
			setSize(800,600);
			setVisible(true);
		}//end of try sentries
		catch(Exception createEx)
		{
			myDialog = new showDialog(getContentPane(),
					"Unable to create the absence reason code transaction\n" +
					"screen, exiting program...",
					true);			
			System.out.println("Exception createEx is:  " + createEx);
			System.out.println("Unable to create the screen in absencecodetranslator");
		}
	}//end of createScreen method
	
	public sServicesTableModel getTableModel()
	{
		try
		{
			// One row per code returned for "etrcode"; setTableValues walks the same map in the
			// same key order, so each code lands in its own row.
			int rowCount = master.getCodeReader().getCodes(master.getCodeReader().getDBCode("etrcode"), true).size();
			sServicesTableModel vtm = new sServicesTableModel(new Object[rowCount][2], new Object[]{"From", "To"});
			return vtm;
		}//end of try sentries
		catch(Exception tmodelEx)
		{
			myDialog = new showDialog(getContentPane(),
					"Unable to get reason codes !!!",
					true);			
			System.out.println("Exception tmodelEx is:  " + tmodelEx);
			System.out.println("Unable to get create the table model sServicesTableModel");
			if(master == null)
			{
				System.out.println("The variable master is null");
			}
			return null;
		}
	}//end of getTableModel method
	
	
	/**
	 * Table model over a fixed Object[rows][2] array: column 0 holds the 'From' code and column 1,
	 * the only editable one, the chosen 'To' code.
	 */
	class sServicesTableModel extends AbstractTableModel
	{	

	    private Object[][] data;
	    private Object[] headers;

	  	public sServicesTableModel(Object[][] d, Object[] head)
		{
	    	data = d;
	    	headers = head;
	  	}//end of constructor - method

	  	public int getRowCount(){return data.length;}
	  	public int getColumnCount(){return headers.length;}
	  	public Object getValueAt(int row, int col){return data[row][col];}
	  	public void setValueAt(Object newVal, int row, int col){data[row][col] = newVal;}
	  	public Class getColumnClass(int col){return (Object.class);}

	    public String getColumnName(int col)
	    {
	    	if(col == 0){return "From:";}
	    	if(col == 1){return "To:";}
	    	return null;
	    }//end of getColumnName

	    public boolean isCellEditable(int row, int col)
		{
	    	if(col == 1){return true;}
	    	return false;
	    }//end of isCellEditable method
	}//end of sServicesTableModel class
	 
	void toggleB_actionPerformed()
	{
		try
		{
			// Flips the mode and then refills the table, so the combo box editor offers the code
			// list of the new mode.
			if(alphaB)
			{
				toggleB.setText("Click to use ALPHA codes");
				alphaB = false;
			}
			else
			{
				toggleB.setText("Click to use NUMERIC codes");
				alphaB = true;
			}//end of if-else sentries
			toggleB.requestFocus();
			File inFile = new File("txt/TABLEVALUES.txt");
			if(inFile.exists())
			{
				setTableValues(CodeTable.getRowCount(),
						CodeTable.getColumnModel().getColumn(1),
						true);
			}
			else
			{
				setTableValues(CodeTable.getRowCount(),
						CodeTable.getColumnModel().getColumn(1),
						false);
				
				myDialog = new showDialog(getContentPane(),
						"The file: txt/TABLEVALUES.txt was not found.",
						true);				
			}//end of if-else sentries
			try
			{
				CodeTable.repaint();
			}//end of try sentries
			catch(Exception tablefixEx)
			{
				System.out.println("Unable to refresh the translation table.");
			}//end of catch sentries
		}//end of try sentries
		catch(Exception toggleBEx)
		{
			System.out.println("Exception toggleBEx is:  " + toggleBEx +
					", inside of absencecodetranslator - toggleB_actionPerformed");
		}//end of catch sentries
	}//end of toggleB_actionPerformed method
	 
	/**
	 * Method OkB_actionPerformed - checks to make sure the user
	 * has selected options for every code that maps to each
	 * employee,  once all fields are verified to be selected
	 * the program continues
	 */
	void OkB_actionPerformed(ActionEvent e)
	{
		try
		{
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// Nothing is written until every 'To' cell is filled; the cursor must be reset before
			// the early return.
			if(!MiscFunctions.checkOptions(CodeTable))
			{
				myDialog = new showDialog(getContentPane(),
						"One or more of the fields are empty.\n" +
								"Can not continue until all fields are mapped.",
								true);
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				return;
			}//end of if sentries
			// The files are written before codeTableHM is rebuilt from the same table contents.
			writeOptions();
			setOptions();
		}//end of try sentries
		catch(Exception okBEx)
		{
			System.out.println("Exception okBEx is:  " + okBEx +
					", inside of absencecodetranslator - OkB_actionPerformed");
		}//end of catch sentries
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}//end of OkB_actionPerformed method
	
	/**
	 * Method setTranslationOption - method that retrieves the option
	 * of how the staff member setup will be showed.  Either Alpha Designators
	 * or numeric designators will be shown.
	 */
	public void setTranslationOption()
	{
		try
		{
			// first verify that the variable for 'show all' has been set
			// if not then it will default to false
			String showSubsOption = MyFileReader.getValue(PATH, "ShowStaff");
			if(showSubsOption == null)
			{
				showSubsOption = "";
			}//end of if sentries
			showSubsOption = showSubsOption.trim();
			if(showSubsOption.equals("True"))
			{
				showAllStaffB = true;
			}
			else
			{
				showAllStaffB = false;
			}//end of if-else sentries
			// Now see if we need to show substitute drivers or substitutes
			String showSubsDriverOption = MyFileReader.getValue(PATH, "ShowDriver");
			if(showSubsDriverOption == null)
			{
				showSubsDriverOption = "";
			}//end of if sentries
			showSubsDriverOption = showSubsDriverOption.trim();
			if(showSubsDriverOption.equals("True"))
			{
				showSubDrivB = true;
			}
			else
			{
				showSubDrivB = false;
			}//end of if-else sentries
			// Now see if we need to show calendar staff only
			String showCalendarOption = MyFileReader.getValue(PATH, "ShowCal");
			if(showCalendarOption == null)
			{
				showCalendarOption = "";
			}//end of if sentries
			showCalendarOption = showCalendarOption.trim();
			if(showCalendarOption.equals("True"))
			{
				showCalendarB = true;
			}
			else
			{
				showCalendarB = false;
			}//end of if-else sentries
			// Now find out if the user will see alpha or numerics
			String showAlphaTable = MyFileReader.getValue(PATH, "ShowAlpha");
			if(showAlphaTable == null)
			{
				showAlphaTable = "";
			}//end of if sentries
			showAlphaTable = showAlphaTable.trim();
			if(showAlphaTable.equals("True"))
			{
				alphaB = true;
			}
			else
			{
				// An empty or missing ShowAlpha value selects numeric mode and asks the user to
				// pick; any other non-"True" value switches to numeric mode silently.
				if(showAlphaTable.equals(""))
				{
					myDialog = new showDialog(getContentPane(),
							"You will need to select the correct type of\n" +
							"translation by clicking the button at the\n" +
							"bottom of this screen.\n" +
							"Defaulting to show a numeric translation.",
							true);
				}//end of innermost if sentries
				alphaB = false;
			}//end of if-else sentries
		}//end of try sentries
		catch(Exception myEx1)
		{
			myDialog = new showDialog(getContentPane(),
					"Unable to read in options in 'EmpSubPostOptions.txt' of program 'absencecodetranslator.java'\n" +
					"Defaulting to show ALPHA translation table.\n" +
					"Possible problem with the file:  EmpSubPostOptions.txt");
			// Set the alpha boolean true when having a problem reading in the options
			// so that the table will at least display something :)
			System.out.println("Exception is myEx1: " + myEx1);
			System.out.println("Needs to verify the file:  EmpSubPostOptions.txt");
			alphaB = true;
		}//end of catch sentries
	}//end of setTranslationOption method
	
	/**
	 * Method writeOptions() stores the user's options in the
	 * options file and writes the current translation table
	 * to the table values file.
	 */
	public void writeOptions()
	{
		try
		{
			try
			{
				FileWriter fw = null;
				BufferedWriter bw = null;
				// Every run rewrites PATH in full with all four options as Key=True/False lines,
				// the same format setTranslationOption reads back.
				fw = new FileWriter(PATH);
				
				try
				{
					bw = new BufferedWriter(fw);
					// Now we have a buffered writer so we need to write the options
					// selected by the user when they hit the OK button.
					if(showAllStaffB)
					{
						bw.write("ShowStaff=True\n");
					}
					else
					{
						bw.write("ShowStaff=False\n");
					}//end of if-else sentries
					if(showCalendarB)
					{
						bw.write("ShowCal=True\n");
					}
					else
					{
						bw.write("ShowCal=False\n");
					}//end of if-else sentries
					if(showSubDrivB)
					{
						bw.write("ShowDriver=True\n");
					}
					else
					{
						bw.write("ShowDriver=False\n");
					}//end of if-else sentries
					if(alphaB)
					{
						bw.write("ShowAlpha=True\n");
					}
					else
					{
						bw.write("ShowAlpha=False\n");
					}//end of if-else sentries
					// Now flush the data from the buffered writer
					bw.flush();
				}//end of try sentries
				catch(IOException e)
				{
					System.out.println("Cannot create the file: " +
							PATH +
							", in 'setOptions'");
				}//end of catch sentries
			}//end of try sentries
			catch(Exception typeEx)
			{
				System.out.println("Exception typeEx is:  " + typeEx);
				System.out.println("Unable to store the type of translation performed.");
			}//end of catch sentries
			
			// A table with one row or fewer is not saved, so the earlier table values file is
			// kept.
			if(CodeTable.getRowCount() <= 1)
			{
				return;
			}//end of if sentries
			
			int columnCounter = 0;
	 		int lineCounter = 0;
	 		
	 		try
	 		{
	 			prntWritr = new PrintWriter(
	 					new FileWriter(OPTIONS_PATH));
	 		}//end of try sentries
	 		catch(Exception eee)
	 		{
	 			System.out.println(eee);
	 			return;
	 		}//end of catch sentries
	 		
	 		try
	 		{
	 			for(int ii = 0; ii < CodeTable.getRowCount(); ii++)
	 			{
	 				// Every column but the last is followed by '=', and the last ends the line, so
	 				// each row is saved as From=To.
	 				for(columnCounter = 0;
	 						columnCounter < CodeTable.getColumnCount() - 1;
	 						columnCounter++)
					{
	 					prntWritr.print(CodeTable.getValueAt(ii, columnCounter) + "=");
					}//end of for loop

	 				prntWritr.println(CodeTable.getValueAt(ii, columnCounter));
	 			}//end of for loop
	 		}//end of try sentries
	 		catch(Exception e)
	 		{
	 			System.out.println(e);
	 			return;
	 		}//end of catch sentries
	 		prntWritr.close();
		}//end of try sentries
		catch(Exception writeEx)
		{
			System.out.println("Exception writeEx is:  " + writeEx);
			System.out.println("Unable to update the translation table setup file");
		}//end of catch sentries
	}//end of writeOptions method
	
	public void setOptions()
	{
		String s = null;
		String crp = null;
		// Each 'From' text is trimmed and passed through codeBreaker with a space delimiter before
		// it becomes the key for its 'To' value.
		for(int ii = 0; ii < CodeTable.getRowCount(); ii++)
		{
			s = (String)CodeTable.getValueAt(ii, 0);
			s = s.trim();
			s = MiscFunctions.codeBreaker(s, " ");
			crp = (String)CodeTable.getValueAt(ii, 1);
			codeTableHM.put(s, crp);
		}//end of for loop
	}//end of setOptions method
	
	/**
	 * Fills column 0 with the codes in the map's key order; when filePresent, column 1 is also
	 * loaded from OPTIONS_PATH by looking up each 'From' value, and blanks go to "".
	 */
	public void setTableValues(int rows, TableColumn column, boolean filePresent)
	{
		TreeMap codes = new TreeMap();
		codes = master.getCodeReader().getCodes(master.getCodeReader().getDBCode("etrcode"), true);
		PAMSComboBox jcb = null;
		
		if(!filePresent)
		{
			int cnt = 0;
			Iterator it = codes.keySet().iterator();
			while(it.hasNext())
			{
				Object obj = it.next();
				CodeTable.setValueAt(MiscFunctions.codeReaderParser(codes, obj, 0), cnt, 0);
				cnt++;
			}//end of while loop
			jcb = new PAMSComboBox(getTranslationCodes());    
    		column.setCellEditor(new DefaultCellEditor(jcb));
		}//end of if statement
		else
		{
	 		try
	 		{
	 			int rowCount = rows;
	 			int cnt = 0;
	 			Iterator it = null;
				it = codes.keySet().iterator();
				while(it.hasNext())
				{
					Object obj = it.next();
					String s = null;
					s = MiscFunctions.codeReaderParser(codes, obj, 0);
					// Only a code that passes nullCheck advances cnt; a code that fails is written
					// into the current row and then overwritten by the next one.
					if(!MiscFunctions.nullCheck(s))
					{
						CodeTable.setValueAt(s, cnt, 0);
					}//end of if sentries
					else
					{
						s = s.trim();
						CodeTable.setValueAt(s, cnt, 0);
						cnt++;
					}//end of if-else sentries
					jcb = new PAMSComboBox(getTranslationCodes());    
		    		column.setCellEditor(new DefaultCellEditor(jcb));
				}//end of while loop
	 			for(int ii = 0; ii < rowCount; ii++)
	 			{
	 				CodeTable.setValueAt(CodeExtractor.getValue(CodeTable.getValueAt(ii, 0),
	 						OPTIONS_PATH, "="), ii, 1);
	 			}//end of for loop
	 			jcb = new PAMSComboBox(getTranslationCodes());    
		    	column.setCellEditor(new DefaultCellEditor(jcb));
		    	for(int ii = 0; ii < rowCount; ii++)
		 		{
		 			// Cells whose lookup fails nullCheck are set to "", so checkOptions on Ok
		 			// reports them as unmapped.
		 			if(!MiscFunctions.nullCheck((String)CodeTable.getValueAt(ii, 1)))
		 			{
		 				CodeTable.setValueAt("", ii, 1);
		 			}//end of if sentries
		 		}//end of for loop
	 		}//end of try sentries
	 		catch(Exception e)
	 		{
	 			System.out.println(e);
	 			return;
	 		}//end of catch sentries
		}//end of if-else sentries
	}//end of setTableValues method
	
	/**
	 * Method getTranslationCodes - will return the vector of the
	 * codes the table may translate to, either the alpha codes
	 * or the numeric codes depending on alphaB
	 */
	public Vector getTranslationCodes()
	{
		// The alpha list is fixed in code; the numeric list is read from the file every time this
		// is called.
		Vector transCodes = new Vector(1,1);
		// setup the translation codes below
		if(alphaB)
		{					
			transCodes.addElement("D Professional Development");
			transCodes.addElement("E Extended Medical Leave");
			transCodes.addElement("I Illness");
			transCodes.addElement("O Other");
			transCodes.addElement("P Personal");
			transCodes.addElement("S School Business");
			transCodes.addElement("V Vacation");
			transCodes.addElement("W Workers Comp");
		}//end of if sentries
		else
		{
			// the numeric codes are read in from the external file
			transCodes = getNumericTransCodes();
		}//end of if sentries
		return transCodes;
	}//end of getTranslationCodes method
	
	/**
	 * Method getNumericTransCodes - will return the vector of the
	 * numeric codes read line by line from the file numericPathS
	 */
	Vector getNumericTransCodes()
	{
		Vector numTransCodesV = new Vector(1,1);
		try
		{
			JTextArea numcodesTA = new JTextArea();
			try
			{
				File file = new File(numericPathS); 
			    // The buffer is sized from the file length; reading continues while the reader is
			    // ready, and only the chars actually read form the text.
			    int size = (int)file.length();
			    int chars_read = 0; 
			    FileReader in = new FileReader (file);
			    char data[] = new char [size];
			    while(in.ready())
			    {
			    	chars_read += in.read(data, chars_read, size-chars_read);
			    }//end while
			    in.close();
			    numcodesTA.setText(new String(data, 0, chars_read));
			    for(int lineCtrI = 0; lineCtrI < numcodesTA.getLineCount(); lineCtrI++)
			    {
				    // Any trailing line-ending characters are removed from each line, and empty
				    // lines are not added.
				    String lineS = numcodesTA.getText(numcodesTA.getLineStartOffset(lineCtrI),
						    numcodesTA.getLineEndOffset(lineCtrI) -
						    numcodesTA.getLineStartOffset(lineCtrI));
				    lineS = lineS.replaceAll("[\\r\\n]+$", "");
				    if(lineS.length() > 0)
				    {
				    	numTransCodesV.addElement(lineS);
				    }//end of if sentries
			    }//end of for loop
			}//end of try sentries
			catch (IOException ioNumEx)
		    {
				System.out.println("IOException ioNumEx is:  " + ioNumEx);
				System.out.println("Unable to read the file:  " + numericPathS +
						", please check to see if this file exists." +
						" Unable to set numeric map to codes.");
				// When the file cannot be read the list holds only a placeholder entry, so the
				// editor still has one choice.
				numTransCodesV.addElement("NO CODES AVAILABLE");
		    }//end of catch sentries
		}//end of try sentries
		catch(Exception numtransEx)
		{
			System.out.println("Exception numtransEx is:  " + numtransEx);
			System.out.println("Unable to create a vector of translation codes from external file:  " +
					numericPathS);
			numTransCodesV.addElement("NO CODES AVAILABLE");
		}//end of catch sentries
		return numTransCodesV;
	}//end of getNumericTransCodes

	/**
	 * Method main - call the constructor with a sample
	 */
	public static void main(String[] args) {
    	   new absencecodetranslator("700", "test prog", "042");
    }//end of main
    
}//end of absencecodetranslator.java
