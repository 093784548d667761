/*
 * Audits a payroll text file by checking, for each PEP100 line, that its salary equals the sum of
 * the five salary fields on every PEP200 line with the same SSN. The constructor first runs the
 * permission checks, then builds and shows the frame with one blank row, then opens the modal file
 * dialog, and runs runAudit only if OK was pressed. runAudit loads all lines into dataV, matches
 * records by fixed character columns, and collects mismatches into tableV, which then replaces the
 * placeholder table. Only mismatched SSNs appear, each as a summary row followed by one row per
 * contract.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ProgressMonitorInputStream;

import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.PamsUtilities;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sped.sePrintSPEDPortrait;

public class pePEP200SalaryAudit extends javax.swing.JFrame
{
	/**
	 * Used only to report an exception raised while reading the file.
	 */
	PamsUtilities pamsu = new PamsUtilities(this);

	/**
	 * Set by initDialog from the dialog's OK/Cancel result and read once by the constructor.
	 */
	boolean runProgram = false;
	
	/**
	 * Every line of the chosen file in file order; indexes into this Vector are the "Line #"
	 * values shown in the table.
	 */
	Vector dataV = new Vector(1,1);
	Vector headersV = new Vector(1,1);
	/**
	 * Rows of mismatched records; each row has 11 cells so it lines up with headersV.
	 */
	Vector tableV = new Vector(1,1);
	
	JTable mainTable = new JTable();
	
	JScrollPane jsp = new JScrollPane();
	
	stButton printB  = new stButton("Print");
	stButton exitB   = new stButton("Exit");
	
	/**
	 * Kept after it closes so runAudit can read the chosen file name.
	 */
	pePEP200SalaryAuditDialog dialog;
	
	//========================================================================================
	public pePEP200SalaryAudit(Master master)
	{  
		// The salary permission checks run only when pk is "Y"; for any other value the frame
		// opens with no check.
		if(master.pk.equalsIgnoreCase("Y"))
		{
			// Each failed check below shows its own message window and returns before jinit, so no
			// frame is built or shown.
			secadd thisAdd = new secadd(master,"Staff","PEP Station");
			
			//If permission has failed for the program.
			if(thisAdd.passType.equals("NA"))
			{
				JDialog messWindow = new JDialog(); // Instantiate Message Dialog object
		        messWindow.setTitle("PERMISSIONS BLOCK");
		        Container tempCon = messWindow.getContentPane();
		        messWindow.getContentPane().setLayout(new GridLayout(1,1));
		        tempCon.setBackground(new Color(102, 153, 153));
		        PAMSLabel WarningMessage= new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
		        WarningMessage.setForeground(new Color(250, 251, 206));
		        tempCon.add(WarningMessage);
		        messWindow.setBounds(150, 250, 500, 50);
		        messWindow.show();
				return;
			}
			
			try
			{
			
			    // Any exception from the database call lands in the catch below and is treated as
			    // a denial.
			    if(!peCheckSalaryAccess.hasSalaryAccess(thisAdd.login,thisAdd.schoolDistrictS,Master.getConnection().createStatement()))
			    {
					JDialog messWindow = new JDialog(); // Instantiate Message Dialog object
			        messWindow.setTitle("PERMISSIONS BLOCK");
			        Container tempCon = messWindow.getContentPane();
			        tempCon.setLayout(new GridLayout(1,1));
			        tempCon.setBackground(new Color(102, 153, 153));
			        PAMSLabel WarningMessage= new PAMSLabel("Permission Denied.  You do not have access to salary data.   Please See Your Administrator If You Feel this is Incorrect.");
			        WarningMessage.setForeground(new Color(250, 251, 206));
			        tempCon.add(WarningMessage);
			        messWindow.setBounds(150, 250, 500, 50);
			        messWindow.show();
					return;
			    }
		    }
		    //If there is an error we will assume no permission and pop up permission denied
		    catch(Exception se)
			{
				JDialog messWindow = new JDialog(); // Instantiate Message Dialog object
		        messWindow.setTitle("PERMISSIONS BLOCK");
		        Container tempCon = messWindow.getContentPane();
		        tempCon.setLayout(new GridLayout(1,1));
		        tempCon.setBackground(new Color(102, 153, 153));
		        PAMSLabel WarningMessage= new PAMSLabel("Error while checking permissions.  Permission Denied.");
		        WarningMessage.setForeground(new Color(250, 251, 206));
		        tempCon.add(WarningMessage);
		        messWindow.setBounds(150, 250, 500, 50);
		        messWindow.show();
				return;    			    			
			}
		}
		// Order matters: the frame is shown first, then the modal dialog blocks here until the
		// user closes it, and only then is runProgram known.
		jinit();
		initDialog();
		
		System.out.println("runProgram = "+runProgram);
		if(!runProgram)
			dispose();
		else
		{
			runAudit();
		}
	}
	
	//=========================================================================================
    private void jinit()
	{   
		// Centred on screen, e.g. a 1280x1024 screen puts the 800x600 frame at (240, 212).
		int height  = 600;
		int width 	= 800;
		
		//Screen Size 
		int swidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		int sheight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		
		setSize(width, height);
		setLocation((swidth - width)/2,(sheight - height)/2);
		
		JPanel mainP = new JPanel(new BorderLayout());
		
		JPanel titleP = new JPanel();
		JPanel buttonP = new JPanel();
		
		buttonP.add(printB);
		buttonP.add(exitB);
				
		//Actions
		printB.addActionListener(new java.awt.event.ActionListener() 
		{
		    public void actionPerformed(ActionEvent ae)
	    	{
		    	// With rows selected only those rows are printed; with none, row stays an empty
		    	// array and rows=false is passed. getSelectedRowCount is 0 whenever
		    	// getSelectedRows is empty, so the fill loop does not run.
		    	int[] row = mainTable.getSelectedRows();
		    	boolean rows = true;
		    	int lastCount = mainTable.getSelectedRowCount();
		    	
		    	if(row.length == 0)
		    	{
		    		for(int i=0; i<lastCount; i++)
		    			row[i] = i;
		    		
		    		rows=false;
		    	}
		    		
		    	new sePrintSPEDPortrait(mainTable,row,rows,"PEP 100/200 Compensation Audit","","","","","",false);	    		
	    	}
		});
		
		exitB.addActionListener(new java.awt.event.ActionListener() 
		{
		    public void actionPerformed(ActionEvent ave)
	    	{
	    		dispose();
	    	}
		});
						
		//get data
		Vector blankV = getBlankData();
		
		//Make the JTable and put it on the panel
		buildHeaders();
	    
		// The table starts with a single row of 11 empty cells so the headers show before any data
		// is loaded; runAudit later swaps in a new table.
		mainTable = new JTable(blankV,headersV);
		
		jsp.getViewport().add(mainTable);
		getContentPane().setLayout(new BorderLayout());
		
		getContentPane().add(mainP, BorderLayout.CENTER);		
		
		//main panel
		mainP.add(titleP,BorderLayout.NORTH);
		mainP.add(jsp,BorderLayout.CENTER);
		mainP.add(buttonP,BorderLayout.SOUTH);
				
		show();	
	}
    
    //============================================================================================
    private void initDialog()
    {
    	// The dialog shows itself in its own constructor and is modal, so this call returns only
    	// after OK, Cancel or the window is closed.
    	dialog = new pePEP200SalaryAuditDialog(this,true);
    	
    	if(dialog.getStart()==true)
    		runProgram = true;
    	
    	if(dialog.getStart()==false)
    		runProgram = false;
    	
    	
    }
    
    //============================================================================================
    private void runAudit()
    {
    	System.out.println("In runAudit()");
    	
    	String filename = dialog.getFile();
    	System.out.println(filename);
    	
    	try
    	{
	    	// The progress monitor pops up a progress window on this frame while the file is read.
	    	// If opening or reading fails, the error is shown and the audit continues over
	    	// whatever lines were read, possibly none.
	    	BufferedReader br = new BufferedReader(new InputStreamReader(new ProgressMonitorInputStream(this,"Reading " + filename, new FileInputStream(filename))));
	    	
	    	String line = "";
			while((line = br.readLine()) != null) 
			{
				dataV.addElement(line);
			}
    	}
    	catch(Exception e)
    	{
    		pamsu.displayError(e);
    	}
    	
    	//Loop through the file
    	for(int lineIndex=0; lineIndex<dataV.size(); lineIndex++)
    	{
    		String line = (String)dataV.elementAt(lineIndex);
    		
    		String ssn = "";
    		String totalSalary = "";
    		
    		// Only PEP100 lines start a check; PEP200 lines are reached through getContractLines.
    		// Each PEP100 line triggers two full scans of dataV.
    		if(line.startsWith("PEP100"))
    		{
    			Vector pep100V = new Vector(1,1);
    			
    			ssn = getSSN(line);
    			totalSalary = getSalary(line);
    			totalSalary = fixSalary(totalSalary);
    			
    			// fixSalary turns a zero or blank salary into "", so it is set back to "0" before
    			// parsing.
    			if(totalSalary.equals(""))
    				totalSalary="0";
    			 
    			int totalSal = Integer.parseInt(totalSalary);
    			
    			int contracts = getContractCount(ssn);
    			
    			Vector contractLocV = new Vector(1,1);
    			// Same SSN match as getContractCount, so this Vector holds exactly 'contracts'
    			// line indexes as strings.
    			contractLocV = getContractLines(ssn);
    			 
    			// output collects a text trace of the record but is not printed or shown.
    			String output = "";
    			
    			output="ssn = '"+ssn+"'";
    			output=output+"totalSalary = '"+totalSalary+"'   ";
    			output=output+"contracts = '"+contracts+"'  ";
    			output=output+"line in file '"+lineIndex+"'\n";
    			
    			
    			//Add static data to the line
    			pep100V.addElement(ssn);
    			// Columns 2 to 7 and 9 stay blank here; column 2 is filled with the contract total
    			// if this row is added to the table.
    			pep100V.addElement(totalSalary);
    			pep100V.addElement("");
    			pep100V.addElement("");
    			pep100V.addElement("");
    			pep100V.addElement("");
    			pep100V.addElement("");
    			pep100V.addElement("");
    			pep100V.addElement(contracts+"");
    			pep100V.addElement("");
    			pep100V.addElement(lineIndex+"");
    			
    			
    			
    			
    			int contractSalaryTotal = 0;
    			
    			Vector contractTableV = new Vector(1,1);    			
    			
    			//Add sub data to the line
    			//Create sub table and populate it
    			for(int contractIndex=0; contractIndex<contracts; contractIndex++)
    			{
    				Vector contractRowV = new Vector(1,1);
    				
    				int contractnum = contractIndex+1;
    				
    				output=output+"     contract"+contractnum+" ";
    				
    				// Element 0 holds the 1-based contract number, which is not copied to the
    				// displayed rows; elements 1–5 are salaries and element 6 is the line index.
    				contractRowV.addElement(contractnum+"");
    				
    				String linenums = (String)contractLocV.elementAt(contractIndex);
        			int linenum = Integer.parseInt(linenums);
    				
    				String contractline = (String)dataV.elementAt(linenum);
    				
    				String salary1 = getSalary1(contractline);
    				String salary2 = getSalary2(contractline);
    				String salary3 = getSalary3(contractline);
    				String salary4 = getSalary4(contractline);
    				String salary5 = getSalary5(contractline);
    				
    				
    				output=output+"     salary1 = '"+salary1+"'";   
    				output=output+"     salary2 = '"+salary2+"'";
    				output=output+"     salary3 = '"+salary3+"'";
    				output=output+"     salary4 = '"+salary4+"'";
    				output=output+"     salary5 = '"+salary5+"'";
    				output=output+"     line in file = '"+linenum+"'\n";
    			
    				// fixSalary runs before the trim below, so the table shows amounts without
    				// leading zeros and blanks for zero; a field that is not numeric makes
    				// Integer.parseInt throw NumberFormatException out of runAudit.
    				salary1 = fixSalary(salary1);
    				salary2 = fixSalary(salary2);
    				salary3 = fixSalary(salary3);
    				salary4 = fixSalary(salary4);
    				salary5 = fixSalary(salary5);
    				
    				contractRowV.addElement(salary1);
    				contractRowV.addElement(salary2);
    				contractRowV.addElement(salary3);
    				contractRowV.addElement(salary4);
    				contractRowV.addElement(salary5);
    				contractRowV.addElement(linenum+"");
    				
    				salary1 = salary1.trim();
    				salary2 = salary2.trim();
    				salary3 = salary3.trim();
    				salary4 = salary4.trim();
    				salary5 = salary5.trim();
    				
    				// Zero amounts came back as "" from fixSalary and must be "0" again for
    				// parseInt.
    				if(salary1.equals(""))
    					salary1="0";
    				if(salary2.equals(""))
    					salary2="0";
    				if(salary3.equals(""))
    					salary3="0";
    				if(salary4.equals(""))
    					salary4="0";
    				if(salary5.equals(""))
    					salary5="0";
    				
    				contractSalaryTotal = contractSalaryTotal + Integer.parseInt(salary1);
    				contractSalaryTotal = contractSalaryTotal + Integer.parseInt(salary2);
    				contractSalaryTotal = contractSalaryTotal + Integer.parseInt(salary3);
    				contractSalaryTotal = contractSalaryTotal + Integer.parseInt(salary4);
    				contractSalaryTotal = contractSalaryTotal + Integer.parseInt(salary5);
    				
    				contractTableV.addElement(contractRowV);				
    			}
    			
    			output=output+"contractSalaryTotal = '"+contractSalaryTotal+"'    ";
    			
    			// Example: PEP100 salary 50000 with contracts of 30000 and 15000 gives 45000, so
    			// one summary row and two contract rows are added; if the totals match nothing is
    			// added for that SSN.
    			if(contractSalaryTotal != totalSal)
    			{
    				output = output+"NOT MATCHED!";
    			
    				Vector lineV = new Vector(1,1);
    				
    				for(int colIndex=0; colIndex<pep100V.size(); colIndex++)
    				{
    					// Column 2 ("Total Sal") carries the summed contract salaries so it sits
    					// beside column 1 ("Sal 100") for comparison.
    					if(colIndex==2)
    					{
    						lineV.add(contractSalaryTotal+"");
    					}
    					
    					else
    						lineV.add(pep100V.elementAt(colIndex));
    				}
    				
    				tableV.addElement(lineV);
    				
    				//Add a row for each contract
    				for(int rowIndex=0; rowIndex<contracts; rowIndex++)
    				{
        				lineV = new Vector(1,1);
    					
    					int contractNumber = rowIndex+1;
    					
    					// The first three columns are blank so contract rows sit under their
    					// summary row, with salaries in "Sal 1" to "Sal 5" and the file line in
    					// "Line #".
    					lineV.addElement("");
        				lineV.addElement("");
        				lineV.addElement("");
        				
        				Vector contractRowV = (Vector)contractTableV.elementAt(rowIndex);
        				
        				lineV.addElement(contractRowV.elementAt(1));
        				lineV.addElement(contractRowV.elementAt(2));
        				lineV.addElement(contractRowV.elementAt(3));
        				lineV.addElement(contractRowV.elementAt(4));
        				lineV.addElement(contractRowV.elementAt(5));
        				lineV.addElement("");
        				lineV.addElement("");
        				lineV.addElement(contractRowV.elementAt(6));
        			
    					tableV.addElement(lineV);
    				}
    			}
    		}    		
    	}
    	
    	//Change data in the Jtable
    	mainTable = new JTable(tableV,headersV);
    	
    	// Dumps every cell to standard output.
    	for(int test=0; test<mainTable.getRowCount(); test++)
    	{
    		for(int test2=0; test2<mainTable.getColumnCount(); test2++)
    		{
    			System.out.print(mainTable.getValueAt(test,test2)+" ");
    		}
    		
    		System.out.println();
    	}
    	
    	// The scroll pane's old table is replaced so the new rows show; the mainTable field now
    	// points to the new table, which the Print button uses.
    	jsp.getViewport().removeAll();
    	jsp.getViewport().add(mainTable);
    	
    	
    	
    	System.out.println(tableV.size());
    	
    	// An empty tableV means every PEP100 salary matched, or that no PEP100 lines were read;
    	// either way the frame closes.
    	if(tableV.size()==0)
    	{
    		
    		JOptionPane.showMessageDialog(this,
    			    "Processing complete.  No discrepancies found.",
    			    "No errors",
    			    JOptionPane.INFORMATION_MESSAGE);
    		
    		dispose();
    	}
    	else
    	{
    		JOptionPane.showMessageDialog(this,
    			    "Processing complete.\nSalary discrepancies found. \nYour payroll department must correct these errors\nbefore you proceed.",
    			    "Salary errors found",
    			    JOptionPane.ERROR_MESSAGE);      			
    	}
    	
    	repaint(); 	
    }
    
    //=====================================================================================================
    //Strips leading zeros; a zero amount becomes an empty string
    private String fixSalary(String data)
    {
    	// Example: "001250" becomes "1250"; "000000" or all spaces become "". Input that is not
    	// numeric throws NumberFormatException.
    	data=data.trim();
		
		if(data.equals(""))
			data="0";
		
		int num = Integer.parseInt(data);
		data = Integer.toString(num);
		
		if(data.equals("0"))
			data="";
		
		return data;
    }
    
    //=====================================================================================================
    private Vector getContractLines(String ssn)
    {
    	Vector contractV = new Vector(1,1);
    	
    	// Returns indexes into dataV, not the lines themselves, so callers can show the file
    	// position and fetch the line again.
    	for(int lineIndex=0; lineIndex<dataV.size(); lineIndex++)
    	{
    		String line = (String)dataV.elementAt(lineIndex);
    		
    		if(line.startsWith("PEP200"))
    		{	
    			//Grab SSN
    			String testssn = getSSN(line);
    			if(testssn.equals(ssn))
    			{
    				contractV.addElement(Integer.toString(lineIndex));
    			}
    		}
    	}
    	
    	return contractV;
    }
    
    //=====================================================================================================
    private int getContractCount(String ssn)
    {
    	int contracts = 0;
    	
    	for(int lineIndex=0; lineIndex<dataV.size(); lineIndex++)
    	{
    		String line = (String)dataV.elementAt(lineIndex);
    		
    		if(line.startsWith("PEP200"))
    		{	
    			//Grab SSN
    			String testssn = getSSN(line);
    			if(testssn.equals(ssn))
    			{
    				contracts++;
    			}
    		}
    	}
    	
    	return contracts;
    }    	
    	
    	
    //==========================================================================================    
	private String getSSN(String line)
	{
		// SSN is the 9 characters at columns 19–27. Any line shorter than 28 characters throws
		// StringIndexOutOfBoundsException, as do the other fixed-column getters below for lines
		// shorter than their end column.
		String ssn = line.substring(19,28);
		return ssn;
	}
	
	//==========================================================================================
	private String getSalary(String line)
	{
		// The PEP100 salary is the 6 characters at columns 109–114, so PEP100 lines must be at
		// least 115 characters long.
		String salary = line.substring(109,115);
		return salary;
	}
	
	//==========================================================================================
	private String getSalary1(String line)
	{
		// The five PEP200 salary fields are 6 characters wide and start 9 columns apart (57, 66,
		// 75, 84, 93), so PEP200 lines need at least 99 characters.
		String salary1 = line.substring(57,63);
		return salary1;
	}
	
	//==========================================================================================
	private String getSalary2(String line)
	{
		String salary2 = line.substring(66,72);
		return salary2;
	}
	
	//==========================================================================================
	private String getSalary3(String line)
	{
		String salary3 = line.substring(75,81);
		return salary3;
	}
	
	//==========================================================================================
	private String getSalary4(String line)
	{
		String salary4 = line.substring(84,90);
		return salary4;
	}
	
	//==========================================================================================
	private String getSalary5(String line)
	{
		String salary5 = line.substring(93,99);
		return salary5;
	}
	
	//==========================================================================================
	private void buildHeaders()
	{
		// These 11 headers fix the column order that every row built in runAudit and getBlankData
		// must follow.
		headersV.addElement("SSN");
		headersV.addElement("Sal 100");
		headersV.addElement("Total Sal");
		headersV.addElement("Sal 1");
		headersV.addElement("Sal 2");
		headersV.addElement("Sal 3");
		headersV.addElement("Sal 4");
		headersV.addElement("Sal 5");
		headersV.addElement("Contracts");
		headersV.addElement("Save");
		headersV.addElement("Line #");
	}
	
	//==========================================================================================
	private Vector getBlankData()
	{
		Vector blankV = new Vector(1,1);
		
		blankV.addElement("");
		blankV.addElement("");
		blankV.addElement("");
		blankV.addElement("");
		blankV.addElement("");
		blankV.addElement("");
		blankV.addElement("");
		blankV.addElement("");
		blankV.addElement("");
		blankV.addElement("");
		blankV.addElement("");
		
		Vector rowV = new Vector(1,1);
		rowV.addElement(blankV);
		
		return rowV;
	}
}
