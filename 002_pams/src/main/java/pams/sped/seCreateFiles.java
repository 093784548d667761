/*
 * Builds a screen for picking student data elements and filters, turns the choices into a SQL
 * SELECT over stu0001 joined with specialed, and then either shows the rows in a table or writes
 * them to a comma- or space-delimited file. The constructor checks permissions, loads saved
 * preferences and calls getPopup, which builds the element table from datatab through getTable and
 * wires up the buttons. Clicks in that table fill the shared static lists staticCrazyVector
 * (chosen columns with their lengths) and crazyWhereVector (not-null columns). grabVars,
 * putElementsIntoSelect and then obtainVectorToWrite or obtainVectorToBuild must run in that
 * order. Nested classes supply the table model, per-row cell editors and a highlighting renderer.
 */
package pams.sped;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.atnd.AlphaLook;
import pams.atnd.SchoolInfo;
import pams.atnd.atMisc;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.KeyWatcher;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.miscDoTerms;
import pams.misc.miscTable;
import pams.misc.seFrameLoader;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.stButton;

import resource.ResourceManager;

/**
 * Extends JDialog, but the main screen is drawn in the separate static JFrame jfr. This dialog
 * acts as owner for the progress dialog, the result dialog and the Load File chooser. It listens
 * for mouse clicks on the two date fields.
 */
public class seCreateFiles extends JDialog implements MouseListener{
	
	/**
	 * Runs every query in this class; it is built from master in the constructor.
	 */
	DataLink dlink = null;

   //progress bar dialog
   private JDialog processDialog = null;
   /**
    * These panels, the label and the bar make up processDialog. showProcessingMsg builds it while
    * getTable loads datatab, cleanUpDatatab and getTable move the bar, and the end of getPopup
    * disposes it.
    */
   private JPanel processPanel;
   private JPanel processPanel2;
   private JLabel processLabel;
   private JProgressBar pbar;
   
   /**
    * Static, so each new instance replaces it for all instances; getTable passes it to datatabDB
    * for manual code lookups.
    */
   private static Master master;
   private  ResourceManager rm = new ResourceManager();
   /**
    * Per-user settings store keyed by district, school, login and this screen's name. readTextFile
    * reads seven keys from it and writeTextFile writes the same seven back.
    */
   miscPreferences Preference;	
   Date Date = new Date();
   /**
    * Filled from secadd in the constructor and used as part of the Preference key.
    */
   String login = "";
   String createWho = "";
   String createTime = "";
   String createIp = "";
   String changeWho = "";
   String changeTime = "";
   String changeIp = "";
   String origSchoolS = "";
   String saveYrS = "";

   public seCreateFiles(Master m)
   {   
   	System.out.println("I am running in seCreateFiles() in seCreateFiles!"); 
   	
   	//update field information necessary to this record
   	seUpdateDataElements asingleone = new seUpdateDataElements( m );
   	
   	// seUpdateDataElements has already run on m before this point; its reference is not kept.
   	master = m;
	dlink = new DataLink(master); 
      
      // When master.pk is "Y", rights come from secadd for this screen, and the user's school and
      // district are taken from it. Otherwise full "RW" access is assumed and hasKP stays false.
      if (master.pk.equalsIgnoreCase("Y"))
      {
         hasKP = true;
         secadd thisAdd = new secadd( m, "Stu Master", "Create interface files");
         Permit = thisAdd.passType;
         schoolNumberS = thisAdd.schoolNumberS;
         schoolDistrictS = thisAdd.schoolDistrictS;
         // An "NA" pass type ends construction here, so no preferences are read and no window is
         // built.
         if (Permit.equals("NA"))
         {
            JOptionPane.showMessageDialog(master, "Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
            return;
         }
      }
      else
      {
         Permit = "RW";
      }
      
			// A second secadd supplies the login and the district and school that scope the
			// preference rows, whether or not key personnel checking is on.
			secadd thisAdd = new secadd(m, "Stu Master", "Create interface files");
			login = thisAdd.login;
			
			String district = thisAdd.schoolDistrictS;		
			String school = thisAdd.schoolNumberS;
			// This local copy shadows the field; both hold the same value here.
			String login = this.login;
      
			// checkTable runs before any read, so the store is prepared before readTextFile asks
			// it for values.
			Preference = new miscPreferences(district, school, login, "seCreateFiles", Master.getConnection());
			Preference.checkTable();		  	
      
      readTextFile();	
      
      // Key personnel are tied to the school and district from secadd, which override whatever the
      // preferences held.
      if(hasKP)
      {
         userSchool = schoolNumberS;
         userDistrict =  schoolDistrictS;
      }
      // Builds and shows the main frame. Everything after construction is driven by its buttons
      // and table clicks.
      getPopup();
   }
   
   public void mouseEntered(MouseEvent event){}
   public void mouseExited(MouseEvent event){}
   public void mouseReleased(MouseEvent event){}
   public void mousePressed(MouseEvent event){}
   public void mouseDragged(MouseEvent event){}
    
   
   /**
    * The entry date field opens the calendar only on a double click, while the leave date field
    * opens it on any click.
    */
   public void mouseClicked(MouseEvent event)
   {
       int clicks = event.getClickCount() ;
       if (clicks > 1 && event.getSource() == dateFromTxtFld)
           showDate(dateFromTxtFld);
       if(event.getSource() == dateToTxtFld)
           showDate(dateToTxtFld);
   }
    
   /**
    * Called from getPopup after both date fields exist; registering any earlier would reach null
    * fields.
    */
   private void addMouseListeners()
   {
       dateFromTxtFld.addMouseListener(this);
       dateToTxtFld.addMouseListener(this);
   }
    
   /**
    * Seeds a calendar picker with the field's trimmed text, formats the picked date with
    * FormatDate and writes the result of MiscFunctions.makeDate back into the same field. If
    * either helper throws, an error dialog is shown and the chain continues with an empty string.
    */
   public void showDate(JTextField datetxt)
   {
       String curDateStr = datetxt.getText() ;
       if(curDateStr != null)
       {
           curDateStr = curDateStr.trim() ;
       }
      
       String newDateStr = "";

       try
       {
           GetADate newDate = new GetADate(curDateStr) ;
           newDateStr = newDate.UsersInputDate ;
       }
       catch(Exception e)
       {
           String message = "Could not find class GetADate";
           JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
       }

       // A null result from GetADate is turned into an empty string before formatting.
       if(newDateStr == null)
           newDateStr = "" ;
      
       String formDateStr = "";
      
       try
       {
           FormatDate fd = new FormatDate(newDateStr) ;
           formDateStr = fd.returnFormattedDate;
       }
       catch(Exception e)
       {
           String message = "Could not find class FormatDate";
           JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
       }
       String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
       datetxt.setText(finDateStr);
   }
    
    /**
     * Loads the state record layout from the classpath resource /text/TransmitDisplay.txt into
     * recLayout, one StateSEElement per non-blank line. Each line holds whitespace-separated
     * tokens: state name, data type and length, then an optional program name and an optional
     * required flag, for example "LNAME C 20 stlname Y". getTable later uses recLayout to star the
     * datatab elements that appear in the layout.
     */
    private void readDataElementTable()
	{
		System.out.println("do i get to readDataElementTable?");
		String sourceFile = "/text/TransmitDisplay.txt";
		FileReader fr = null;
		BufferedReader br = null;
		StringTokenizer strT = null;

		//this first set of code reads the data element text file and loads the StateSEElement object array
		//I have to do it twice -- once to count the number of elements, which is used for the array length,
		//and again to place each element in the array
		//	read through file for the purpose of identifying number of elements loaded
		 
		try
		{
			 // Loaded through the ResourceManager's class, so the absolute path is resolved on the
			 // classpath and not in the working directory.
			 InputStream infile =  rm.getClass().getResourceAsStream(sourceFile);
			 br = new BufferedReader(new InputStreamReader(infile));
		}
		catch (Exception e)
		{
			String message = "Error Reading File: " + e;
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}

		boolean eof = false;
		int i = 0;
		
		try
		{
			// The first pass only counts non-blank lines to size recLayout. The stream is then
			// opened a second time, because a BufferedReader cannot rewind.
			while (!eof)
			{
				String line = br.readLine();
				System.out.println(line);
			
				if (line == null)
				{
					eof = true;
				}
				else
				{
					line = line.trim();
					if (!line.equals(""))
					{
						i++;
					}
				}
			}
			// numElements is the bound getTable uses when walking recLayout, so it must match the
			// array length.
			numElements = i;
			System.out.println("numElements=" + numElements);
			recLayout = new StateSEElement[numElements];

			//	read through text file again to place each element from the string tokenizer into the StateSEElement object array
			//	reinitialize input stream
			InputStream infile =  rm.getClass().getResourceAsStream(sourceFile);
			br = new BufferedReader(new InputStreamReader(infile));
		
			eof = false;
			i = 0;
			while (!eof)
			{
				int len = 0;
				String stateN = "";
				String dataT = "";
				String pamsN = "";
				String reqfield = "";
		
				String line = br.readLine();
				if (line == null)
				{
					eof = true;
				}
				else
				{
					// Blank or whitespace-only lines yield no tokens and are skipped here, which
					// matches the count from the first pass, so i never goes past numElements.
					strT = new StringTokenizer(line);
					if (strT.hasMoreTokens())
					{
						//	read data elements from text file to determine which data elements are required for this manual
						stateN = strT.nextToken();
						dataT = strT.nextToken();
						// The first three tokens are required. A line with fewer tokens throws
						// NoSuchElementException, and a non-numeric length throws
						// NumberFormatException. Either one lands in the catch below and stops
						// loading the rest of the file.
						String slen = strT.nextToken();
						if (slen != null)
						{
							slen = slen.trim();
							len = Integer.parseInt(slen);
						}
						// The program name and required flag are optional and stay empty when
						// absent.
						if (strT.hasMoreTokens())
						{
							pamsN = strT.nextToken();
							if (strT.hasMoreTokens())
								reqfield = strT.nextToken();
						}
						
						recLayout[i] = new StateSEElement(stateN, dataT, len, pamsN, reqfield);
						i++;
					}

				}
			}
			System.out.println("num elements stored =" + i);

		}//end try loop
		catch (Exception e)
		{
			String message = "Error Reading File: " + e;
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}


   /**
    * Loads the seven filter settings from Preference into the static fields that getPopup and
    * putElementsIntoSelect read. Any exception while reading or trimming a value replaces all
    * seven with defaults, not just the one that failed.
    */
   private void readTextFile()
   {
		try
		{
			
			userYear = Preference.getPreference("Year").trim();
			userDistrict = Preference.getPreference("District").trim();
			userSchool = Preference.getPreference("School").trim();
			userGradeFrom = Preference.getPreference("GradeF").trim();
			userGradeTo = Preference.getPreference("GradeT").trim();
			userEthnic = Preference.getPreference("Ethnic").trim();
			userGender = Preference.getPreference("Gender").trim();
		}
  		catch(Exception fnfe)
      {
        System.out.println(fnfe);
     	  // The default year depends on the leading two characters of am.getDate(), parsed as a
     	  // number. A value of 08 or more uses atMisc.getCurrentYear and anything lower uses
     	  // atMisc.getPreviousYear. A date text starting with 09 gives the current year; one
     	  // starting with 03 gives the previous one.
     	  JOptionPane.showMessageDialog(null, "Problem reading the preferences.  They may need to be set.");
        //fall back to starting values
        if(Integer.parseInt(am.getDate().substring(0, 2)) >= 8)
        {
        	userYear = atMisc.getCurrentYear(am.getDate());
        }
        else if(Integer.parseInt(am.getDate().substring(0, 2)) < 8)
        {
        	userYear = atMisc.getPreviousYear(am.getDate());
        }
        // The defaults are district and school 000, grades -1 through 99, all ethnic codes and
        // both genders. The texts must equal the combo box items exactly, or setSelectedItem in
        // getPopup finds nothing to select.
        userDistrict = "000";
        userSchool = "000";
        userGradeFrom = "-1";
        userGradeTo = "99";
        userEthnic = "-1 All";
        userGender = "B Both";
        }
   }

   /**
    * Saves the current filter settings so the next opening starts from them. The Save File, View
    * Table and Save Elements handlers call it right after grabVars. A failure only shows a message
    * and does not stop the action.
    */
   private void writeTextFile()
   {
  		try
  		{
  	      	Preference.setPreference("Year",userYear);
   			Preference.setPreference("District",userDistrict);
   			Preference.setPreference("School",userSchool);
   			Preference.setPreference("GradeF",userGradeFrom);
   			Preference.setPreference("GradeT",userGradeTo);
   			Preference.setPreference("Ethnic",userEthnic);
   			Preference.setPreference("Gender",userGender);
   		}
  		catch(Exception fnfe)
      {
        System.out.println(fnfe);
     	  JOptionPane.showMessageDialog(null, "Problem saving the setup preferences.");
      }
    }
   
   /**
    * Writes the default year, district, school, grade range, ethnic and gender values as one
    * comma-separated line, with a trailing comma, to txt/seCreateFiles.dat relative to the working
    * directory. It also sets the same defaults in the static fields.
    */
   private void writeNonExistentTextFile()
   {
      try
      {
         FileWriter fw = new FileWriter("txt/seCreateFiles.dat");
         PrintWriter pw = new PrintWriter(fw);
            
         // Same year rule as in readTextFile: a leading number of 8 or more means the current
         // year, otherwise the previous year.
         if(Integer.parseInt(am.getDate().substring(0, 2)) >= 8)
         {
        	userYear = atMisc.getCurrentYear(am.getDate());
         }
         else if(Integer.parseInt(am.getDate().substring(0, 2)) < 8)
         {
        	userYear = atMisc.getPreviousYear(am.getDate());
         }
         pw.print(userYear + ",");
        
         userDistrict = "000";
         pw.print(userDistrict + ",");
         userSchool = "000";
         pw.print(userSchool + ",");
         userGradeFrom = "-1";
         pw.print(userGradeFrom + ",");
         userGradeTo = "99";
         pw.print(userGradeTo + ",");
         userEthnic = "-1 All";
         pw.print(userEthnic + ",");
         userGender = "B Both";
         pw.print(userGender + ",");
        
         fw.flush();
         fw.close();
         pw.close();
      }
      catch(java.io.FileNotFoundException fnfe)
      {
        System.out.println(fnfe);
     	  JOptionPane.showMessageDialog(null, "The file, \"seCreateFiles.dat,\" cannot be found!");
     	  return;
      }
      catch(java.io.IOException ioe)
      {
         System.out.println(ioe);
      }

   }
  
   /**
    * Builds and shows the main frame: filter fields across the top, the datatab element table in
    * the middle and the action buttons along the bottom. It first throws away any earlier frame
    * and clears both element lists, so each call starts with nothing chosen.
    */
   private void getPopup()
   {
  		if(jfr != null) // original popup
  		{
  			jfr.dispose();
  		}
  		  		  		
  		// staticCrazyVector holds one [element, old length, new length] vector per checked SELECT
  		// box, in click order; that order becomes the column order of the query and the output.
  		// crazyWhereVector holds the element names checked under NOT NULL.
  		staticCrazyVector = new Vector();
  		crazyWhereVector = new Vector(1,1);
  		/////////////begin popover stuff////////////////
  		JPanel yearDistrictSchoolPanel = new JPanel(new GridLayout(1,6));
  		yearDistrictSchoolPanel.setBackground(greenColor);
  		yearDistrictSchoolPanel.setForeground(yellowColor);  		
  		JLabel yearLabel = new JLabel("     YEAR:");
  		yearLabel.setBackground(greenColor);
  		yearLabel.setForeground(yellowColor);
  		yearjtf = new JTextField(userYear);
  		kw.addKeyCheck(yearjtf,2,4);
  		JLabel districtLabel = new JLabel("     DISTRICT:");
  		districtLabel.setBackground(greenColor);
  		districtLabel.setForeground(yellowColor);
  		districtjtf = new JTextField(userDistrict);
  		
  		//key personnel outside school 700 cannot change the district/school
  		if((hasKP)&(!userSchool.trim().equals("700")))
        {
       		districtjtf.setEditable(false); 
        }
  		JLabel schoolLabel = new JLabel("     SCHOOL:");
  		schoolLabel.setBackground(greenColor);
  		schoolLabel.setForeground(yellowColor);
  		schooljtf = new JTextField(userSchool);
 	
  		if((hasKP)&(!userSchool.trim().equals("700")))
        {
       		schooljtf.setEditable(false); 
        }

  		yearDistrictSchoolPanel.add(yearLabel);
  		yearDistrictSchoolPanel.add(yearjtf);
  		yearDistrictSchoolPanel.add(districtLabel);
  		yearDistrictSchoolPanel.add(districtjtf);	
  		yearDistrictSchoolPanel.add(schoolLabel);
  		yearDistrictSchoolPanel.add(schooljtf);
		getTable(); //retrieved and set on class
  		JPanel activeInactivePanel = new JPanel(new GridLayout(1,7));
  		activeInactivePanel.setBackground(greenColor);
  		activeInactivePanel.setForeground(yellowColor);
        
        ButtonGroup bg = new ButtonGroup();
        
        activeRadio = new JRadioButton();
        activeRadio.setLabel("Active");
        activeRadio.setBackground(greenColor);
  		activeRadio.setForeground(yellowColor);
        inactiveRadio = new JRadioButton();
        inactiveRadio.setLabel("Inactive");
        inactiveRadio.setBackground(greenColor);
  		inactiveRadio.setForeground(yellowColor);
        bothRadio = new JRadioButton();
        bothRadio.setLabel("Both");
        bothRadio.setBackground(greenColor);
  		bothRadio.setForeground(yellowColor);
        // Both is the default status filter, which adds no leave-date condition unless dates are
        // typed.
        bothRadio.setSelected(true);
        
        bg.add(activeRadio);
        bg.add(inactiveRadio);
        bg.add(bothRadio);                
        
        activeInactivePanel.add(activeRadio);
        activeInactivePanel.add(inactiveRadio);
        activeInactivePanel.add(bothRadio);
      
        // Starts checked. writeFile joins fields with commas when this is checked and with single
        // spaces when not, reading the box at the moment a file is written.
        commaCheckBox = new JCheckBox("Comma Delimited ",true);
  		commaCheckBox.setBackground(greenColor);
  		commaCheckBox.setForeground(yellowColor);
  		commaCheckBox.addItemListener(new ItemListener()
  		{
  			public void itemStateChanged(ItemEvent ie)
  			{
  				commaCheckBox_itemStateChanged(ie);
  			}
  		});
                
  		JPanel gradeEthnicGenderPanel = new JPanel(new GridLayout(1,9));
  		gradeEthnicGenderPanel.setBackground(greenColor);
  		gradeEthnicGenderPanel.setForeground(yellowColor);
  		mpGradeSpanFromLabel = new JLabel("     Grade From");
		mpGradeSpanFromLabel.setToolTipText("Enter the beginning grade span.");
   		mpGradeSpanFromLabel.setBackground(greenColor);
   		mpGradeSpanFromLabel.setForeground(yellowColor);
  		SchoolInfo so = new SchoolInfo(userYear, userDistrict, userSchool);
  		Vector gradesVector = new Vector();
  		// Lists -1 through 99 as strings, 101 items. Saved GradeF and GradeT values select an item
  		// only if they fall in that range, and grabVars later reads the selection back as text.
  		int x = -1;
  		while(x < 100)
  		{
  			gradesVector.addElement(String.valueOf(x));
  			x++;
  		}
        
  		gradeCombo = new PAMSComboBox(gradesVector);
  		gradeCombo.setSelectedItem(userGradeFrom);

  		mpGradeSpanToLabel = new JLabel("     Grade To");
		mpGradeSpanToLabel.setToolTipText("Enter the ending grade span.");
   		mpGradeSpanToLabel.setBackground(greenColor);
   		mpGradeSpanToLabel.setForeground(yellowColor);
  		SchoolInfo so2 = new SchoolInfo(userYear, userDistrict, userSchool);
  		Vector gradesVector2 = new Vector();
  		int y = -1;
  		while(y < 100)
  		{
  			gradesVector2.addElement(String.valueOf(y));
  			y++;
  		}
        
  		gradeCombo2 = new PAMSComboBox(gradesVector2);
  		gradeCombo2.setSelectedItem(userGradeTo);
  		mpEthnicLabel = new JLabel("     Ethnic");
		mpEthnicLabel.setToolTipText("Click to chose ethnicity");
   		mpEthnicLabel.setBackground(greenColor);
   		mpEthnicLabel.setForeground(yellowColor);
		// The blank combo is replaced at once by the one atMisc builds from its ethnic manual
		// list. The saved text, such as "-1 All", must equal an item for the preset to stick.
		ethnicCombo = new PAMSComboBox();
		atMisc amEth = new atMisc("ethnic");
		ethnicCombo = amEth.getManualInBox();
		ethnicCombo.setSelectedItem(userEthnic);       
        
  		mpGenderLabel = new JLabel("     Gender");
		mpGenderLabel.setToolTipText("Click to chose gender");
   		mpGenderLabel.setBackground(greenColor);
   		mpGenderLabel.setForeground(yellowColor);
		genderCombo = new PAMSComboBox();
		atMisc amGender = new atMisc("gender");
		genderCombo = amGender.getManualInBox();
		genderCombo.setSelectedItem(userGender);
        
        // The Entry Date Before and Leave Date After fields feed the stedate and stldate
        // conditions that putElementsIntoSelect builds from the Active, Inactive and Both choice.
        JLabel dateFromLabel = new JLabel("     Entry Date Before:");
        dateFromLabel.setToolTipText("Double click to bring up calendar to input entry date");
   		dateFromLabel.setBackground(greenColor);
   		dateFromLabel.setForeground(yellowColor);
        dateFromTxtFld = new JTextField(entryDateFld);
        
        JLabel dateToLabel = new JLabel("     Leave Date After:");
        dateToLabel.setToolTipText("Double click to bring up calendar to input leave date");
   		dateToLabel.setBackground(greenColor);
   		dateToLabel.setForeground(yellowColor);
        dateToTxtFld = new JTextField(leaveDateFld);
        
        activeInactivePanel.add(dateFromLabel);
        activeInactivePanel.add(dateFromTxtFld);
        activeInactivePanel.add(dateToLabel);
        activeInactivePanel.add(dateToTxtFld);
        
        // AND/OR only sets how grabVars joins the EQUAL TO conditions of several rows. The other
        // filters are always joined with AND.
        ButtonGroup bg2 = new ButtonGroup();
        
        andRadio = new JRadioButton();
        andRadio.setLabel("AND");
        andRadio.setBackground(greenColor);
  		andRadio.setForeground(yellowColor);
  		andRadio.setSelected(true);
  		andRadio.setToolTipText("AND EQUAL TO column");
        
        orRadio = new JRadioButton();
        orRadio.setLabel("OR");
        orRadio.setBackground(greenColor);
  		orRadio.setForeground(yellowColor);
  		orRadio.setToolTipText("OR EQUAL TO column");
  		              	
        bg2.add(andRadio);
        bg2.add(orRadio);
        
        activeInactivePanel.add(andRadio);
        activeInactivePanel.add(orRadio);
        
        // Needs both date fields, which are created above.
        addMouseListeners();
        
        gradeEthnicGenderPanel.add(commaCheckBox);
        gradeEthnicGenderPanel.add(mpGradeSpanFromLabel);
        gradeEthnicGenderPanel.add(gradeCombo);
        gradeEthnicGenderPanel.add(mpGradeSpanToLabel);
        gradeEthnicGenderPanel.add(gradeCombo2);        
        gradeEthnicGenderPanel.add(mpEthnicLabel);
        gradeEthnicGenderPanel.add(ethnicCombo);
        gradeEthnicGenderPanel.add(mpGenderLabel);
        gradeEthnicGenderPanel.add(genderCombo);
        // Three stacked rows: year/district/school, then status/dates/conjunction, then
        // delimiter/grade/ethnic/gender.
        JPanel outsideTopPanel = new JPanel(new GridLayout(3, 1));
  		outsideTopPanel.setBackground(greenColor);
		outsideTopPanel.setForeground(yellowColor);
		outsideTopPanel.add(yearDistrictSchoolPanel);
		outsideTopPanel.add(activeInactivePanel);
        outsideTopPanel.add(gradeEthnicGenderPanel);  
		
		JPanel buttonPanel = new JPanel(new GridLayout(1, 4));
  		buttonPanel.setBackground(greenColor);
		buttonPanel.setForeground(yellowColor);
		mainCloseButton = new JButton("Close");
  		mainCloseButton.setToolTipText("Close");
		mainCloseButton.setMnemonic('C');
		// Every button has both a key listener and an action listener. keyTyped runs for any typed
		// key while the button has focus, so typing on a focused button repeats its action.
		mainCloseButton.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent ke)
			{
				closeAll();
			}
		});

		mainCloseButton.addActionListener(new ActionListener()                                              
		{
			public void actionPerformed(ActionEvent ae)
			{
				closeAll();
			}
		});
        
        mainProcessButton = new JButton("Save File");
  		mainProcessButton.setToolTipText("Save File");
		mainProcessButton.setMnemonic('F');
		mainProcessButton.addKeyListener(new KeyAdapter()
		{
			// Order matters here. checkIntegrity must pass first, then grabVars copies the widgets
			// into the static fields and rebuilds andClause, and only then can
			// putElementsIntoSelect assemble the query that obtainVectorToWrite runs.
			public void keyTyped(KeyEvent ke)
			{	
				//New Cursor
                jfr.setCursor(waitCur);
				
				//Close any open crazyDialogs
				if(crazyDialog != null)
					crazyDialog.dispose();
				
				//Check for crazy values
				int temp = checkIntegrity();				
				
				// checkIntegrity returns 0 after it has already shown its own error, so nothing
				// more is reported here.
				if(temp != 0)
				{					
					grabVars();	
					writeTextFile();
					theSelect = putElementsIntoSelect(true);
					
					// A null select means no SELECT boxes are checked, so nothing is run.
					if(theSelect != null)
					{
						obtainVectorToWrite(theSelect);  
						jfr.setCursor(defCur);
						return;
					}  
					jfr.setCursor(defCur);
					return;
				}
                jfr.setCursor(defCur);
			}
		});
		
		mainProcessButton.addActionListener(new ActionListener()
		{
			// Same sequence as the key handler above: validate, read the widgets, save
			// preferences, build the query and write the file.
			public void actionPerformed(ActionEvent ae)
			{
				//New Cursor
                jfr.setCursor(waitCur); 
				//Close any open crazyDialogs
				if(crazyDialog != null)
					crazyDialog.dispose();				
				//Check for crazy values
				int temp = checkIntegrity();				
				
				if(temp != 0)
				{					
					grabVars();	
					writeTextFile();
					theSelect = putElementsIntoSelect(true);
					
					if(theSelect != null)
					{
						obtainVectorToWrite(theSelect);  
						jfr.setCursor(defCur);
						return;					
					}  	
					jfr.setCursor(defCur);
					return;
				}			
						
                jfr.setCursor(defCur);
			}
		});
       
        // View Table follows the Save File steps but ends in obtainVectorToBuild, which shows the
        // rows in a dialog instead of writing them.
        createTableButton = new JButton("View Table");
  		createTableButton.setToolTipText("View Table");
		createTableButton.setMnemonic('T');
		createTableButton.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent ke)
			{	
				//New Cursor
                jfr.setCursor(waitCur);	
				//Close any open crazyDialogs
				if(crazyDialog != null)
					crazyDialog.dispose();				
				//Check for crazy values
				int temp = checkIntegrity();				
				
				if(temp != 0)
				{					
					grabVars();	
					writeTextFile();
					theSelect = putElementsIntoSelect(true);
					
					if(theSelect != null)
					{
						obtainVectorToBuild(theSelect);
						jfr.setCursor(defCur);
						return;
					}  	
					jfr.setCursor(defCur);
					return;
				}			
						
                jfr.setCursor(defCur);
			}
		});
		
		createTableButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				//New Cursor
                jfr.setCursor(waitCur);	
				//Close any open crazyDialogs
				if(crazyDialog != null)
					crazyDialog.dispose();				
				//Check for crazy values
				int temp = checkIntegrity();				
				
				if(temp != 0)
				{					
					grabVars();	
					writeTextFile();
					theSelect = putElementsIntoSelect(true);
					
					if(theSelect != null)
					{
						obtainVectorToBuild(theSelect);
						jfr.setCursor(defCur);
						return;
					}  	
					jfr.setCursor(defCur);
					return;
				}			
						
                jfr.setCursor(defCur);
			}
		});
		
		// Load File reads a comma-separated file chosen by the user and shows it with
		// buildSPEDTable; it never touches the database.
		browseTableButton = new JButton("Load File");
        browseTableButton.setToolTipText("Load File");
        browseTableButton.setMnemonic('L');
        browseTableButton.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent ke)
			{
                //new cursor
                jfr.setCursor(waitCur);	
                //call process
		        tableListRpt();
                //restore cursor
                jfr.setCursor(defCur);
			}
		});

		browseTableButton.addActionListener(new ActionListener()                                              
		{
			public void actionPerformed(ActionEvent ae)
			{
                //new cursor
                jfr.setCursor(waitCur);	
                //call process
	            tableListRpt();
                //restore cursor
                jfr.setCursor(defCur);
			}
		});
		
		loadReportButton = new JButton("Load Elements");
        loadReportButton.setToolTipText("Load Report from Data Elements");
        loadReportButton.setMnemonic('E');
        // Load Elements reruns a query saved by Save Elements. Only the first line of the file is
        // read; its column list becomes the table headers, and the whole line is executed as SQL.
        loadReportButton.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent ke)
			{
                //new cursor
                jfr.setCursor(waitCur);
                // Must create a FileReader object using an input file.
                try
                {              
                    JFileChooser jfc = new JFileChooser("spedtxt/rptElements");                
                    jfc.setDialogTitle("Browse to element file location...");
                    int ret = jfc.showOpenDialog(seCreateFiles.this);
                
                    String sourceFile = "";
                    // A cancelled chooser ends the handler without reading anything.
                    if ( ret != JFileChooser.APPROVE_OPTION ) return;
                
                    File tmp = jfc.getSelectedFile();
                    if ( !tmp.exists() )
                        System.out.println ( "File doesn't exist." );
                
                    if ( !tmp.canRead() )
                        System.out.println ( "File is read protected." );
                    else
                    {
                        System.out.println ( "File is there." );
                        sourceFile = tmp.toString();
                    }
                
                    // If the file cannot be read, sourceFile stays empty, FileReader throws, and
                    // the catch reports it.
                    FileReader fr = new FileReader(sourceFile);

                    // Must create a BufferedReader object attached to the FileReader object.
                    BufferedReader br = new  BufferedReader(fr);

                    Vector headerV = new Vector(1,1);
                    String line = br.readLine();
                    if(line != null)
                    {
                        String select = line;
                        // The column list is the text from index 6, just past "SELECT", up to "
                        // FROM". For "SELECT stlname,stfname FROM t" the headers are "stlname" and
                        // "stfname". A line without " FROM" gives an index of -1, so substring
                        // throws and the catch reports it.
                        int index = select.indexOf(" FROM"); 
                        select = select.substring(6, index);
                        System.out.println("select = " + select);                    
                        StringTokenizer test = new StringTokenizer(select, ",");            
                        int count = test.countTokens();
                        System.out.println("count = " + count);
                        String name = "";
                        for (int i = 0; i < count; i++)
                        {
                            name = test.nextToken();
                            headerV.addElement(name);
                        }
                        // execQuery leaves the result in rs2. With load set to true, tableSPEDList
                        // uses these parsed names as headers directly.
                        execQuery(line);                
                        tableSPEDList(rs2, headerV, true);        
                    }
                }
                catch (Exception e)
                {
                    String message = "Error reading file: " + e; // Output error message
                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                    System.out.println("Error reading file");
                }
                //restore cursor
                jfr.setCursor(defCur);
			}
		});

		// Same steps as the key handler above.
		loadReportButton.addActionListener(new ActionListener()                                              
		{
			public void actionPerformed(ActionEvent ae)
			{
                //new cursor
                jfr.setCursor(waitCur);	
                //call process
                // Must create a FileReader object using an input file.
                try
                {
                    JFileChooser jfc = new JFileChooser("spedtxt/rptElements");                
                    jfc.setDialogTitle("Browse to element file location...");
                    int ret = jfc.showOpenDialog(seCreateFiles.this);
                
                    String sourceFile = "";
                    if ( ret != JFileChooser.APPROVE_OPTION ) return;
                
                    File tmp = jfc.getSelectedFile();
                    if ( !tmp.exists() )
                        System.out.println ( "File doesn't exist." );
                
                    if ( !tmp.canRead() )
                        System.out.println ( "File is read protected." );
                    else
                    {
                        System.out.println ( "File is there." );
                        sourceFile = tmp.toString();
                    }
                
                    FileReader fr = new FileReader(sourceFile);

                    // Must create a BufferedReader object attached to the FileReader object.
                    BufferedReader br = new  BufferedReader(fr);
                    Vector headerV = new Vector(1,1);
                    String line = br.readLine();
                
                    if(line != null)
                    {
                        String select = line;
                        int index = select.indexOf(" FROM"); 
                        select = select.substring(6, index);
                        System.out.println("select = " + select);                    
                        StringTokenizer test = new StringTokenizer(select, ",");            
                        int count = test.countTokens();
                        System.out.println("count = " + count);
                        String name = "";
                        for (int i = 0; i < count; i++)
                        {
                            name = test.nextToken();
                            headerV.addElement(name);
                        }
                        execQuery(line);                
                        tableSPEDList(rs2, headerV, true);
                    }
                }
                catch (Exception e)
                {
                    String message = "Error reading file: " + e; // Output error message
                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                    System.out.println("Error reading file");
                }
                //restore cursor
                jfr.setCursor(defCur);
			}
		});
		
		// Save Elements writes the query built from the current choices, as one line, to a file
		// the user picks. Load Elements can read it back later.
		saveReportButton = new JButton("Save Elements");
        saveReportButton.setToolTipText("Save Elements");
        saveReportButton.setMnemonic('S');
        saveReportButton.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent ke)
			{	
				//New Cursor
                jfr.setCursor(waitCur);	
				grabVars();	
				writeTextFile();
				theSelect = putElementsIntoSelect(true);
                if(theSelect != null)
                {
				   try
				   {
					  JFileChooser jfc = new JFileChooser("spedtxt/rptElements");
					  jfc.setDialogTitle("Save element file");
					  if (jfc.showSaveDialog(seCreateFiles.this) != JFileChooser.APPROVE_OPTION) jfc.setSelectedFile(null);
					  String fileName = jfc.getSelectedFile().getPath();							
					  // FileWriter creates or empties the file before createNewFile runs, so the
					  // isFile check below tests the file that was just opened.
					  FileWriter myFile = new FileWriter(fileName);
					  File outPut = new File(fileName);
					  outPut.createNewFile();
					  if(!outPut.isFile())
					  {
						 JOptionPane.showMessageDialog(seCreateFiles.this, "FILE EXPORT FAILED", "Alert", JOptionPane.INFORMATION_MESSAGE);                            					
					  }							
					 
					  PrintWriter pw = new PrintWriter(myFile);
					  // println ends the statement with the platform line separator; Load Elements
					  // reads only up to it.
					  pw.println(theSelect);
						
					  JOptionPane.showMessageDialog(seCreateFiles.this, fileName + " Created Successfully", "Congratulations", JOptionPane.INFORMATION_MESSAGE);                            
						
					  pw.flush();
					  pw.close();
				   }
		       
				   catch(java.io.IOException ioe)
				   {
					  System.out.println(ioe);
					  JOptionPane.showMessageDialog(null, "ERROR: File not created! " + ioe);
				   }
                } 
                jfr.setCursor(defCur);
	       }      
		});

		saveReportButton.addActionListener(new ActionListener()                                              
		{
			public void actionPerformed(ActionEvent ae)
			{
                //new cursor
                jfr.setCursor(waitCur);	
                //call process
				grabVars();	
				writeTextFile();
				theSelect = putElementsIntoSelect(true);
                if(theSelect != null)
                {
                    try
				    {
					      JFileChooser jfc = new JFileChooser("spedtxt/rptElements");
					      jfc.setDialogTitle("Save element file");
					      if (jfc.showSaveDialog(seCreateFiles.this) != JFileChooser.APPROVE_OPTION) jfc.setSelectedFile(null);
					      String fileName = jfc.getSelectedFile().getPath();							
					      FileWriter myFile = new FileWriter(fileName);
					      File outPut = new File(fileName);
					      outPut.createNewFile();
					      if(!outPut.isFile())
					      {
                              JOptionPane.showMessageDialog(seCreateFiles.this, "FILE EXPORT FAILED", "Alert", JOptionPane.INFORMATION_MESSAGE);                            					
					      }							
                         
					      PrintWriter pw = new PrintWriter(myFile);
					      pw.println(theSelect);
                
					      JOptionPane.showMessageDialog(seCreateFiles.this, fileName + " Created Successfully", "Congratulations", JOptionPane.INFORMATION_MESSAGE);                            
                
					      pw.flush();
					      pw.close();
				   }
		       
				   catch(java.io.IOException ioe)
				   {
					  System.out.println(ioe);
					  JOptionPane.showMessageDialog(null, "ERROR: File not created! " + ioe);
				   }
                }				
                //restore cursor
                jfr.setCursor(defCur);

			}
		});
        
        // Opens the help topic for this screen. Any exception from the help window is shown as a
        // message.
        helpTableButton = new JButton("Help");
        helpTableButton.setToolTipText("Help");
        helpTableButton.setMnemonic('H');
		helpTableButton.addKeyListener(new KeyAdapter()
		{
            public void keyTyped(KeyEvent ke)
            {
	            //New Cursor
                jfr.setCursor(waitCur);	
                //call background process
                try
                {
                    ApplicationHelpScreen ahs = new ApplicationHelpScreen("helpspedreportgenerator");       
                }
                catch(Exception ex)
                {
                    String message = "Exception:" + ex.getMessage();
                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                }	
                //restore cursor
                jfr.setCursor(defCur);
            }
        });
                        
		helpTableButton.addActionListener(new ActionListener()                                              
		{
			public void actionPerformed(ActionEvent ae)
			{
		        //New Cursor
                jfr.setCursor(waitCur);	
                //call background process
                try
                {
                    ApplicationHelpScreen ahs = new ApplicationHelpScreen("helpspedreportgenerator");       
                }
                catch(Exception ex)
                {
                    String message = "Exception:" + ex.getMessage();
                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                }	
                //restore cursor
                jfr.setCursor(defCur);
	        }
		});
		
		// The buttons appear left to right in this order, not in the order they were created.
		buttonPanel.add(createTableButton);
		buttonPanel.add(mainProcessButton);
		buttonPanel.add(saveReportButton);
		buttonPanel.add(browseTableButton);
		buttonPanel.add(loadReportButton);
        buttonPanel.add(helpTableButton);
		buttonPanel.add(mainCloseButton);
		
		JPanel tablePanel = new JPanel(new GridLayout(1, 1));
		tablePanel.setBackground(greenColor);
		tablePanel.setForeground(yellowColor);
		// mainTable was built by getTable earlier in this method.
		tablePanel.add(new JScrollPane(mainTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS));
		
		JPanel mainTableAlphaPanel = new JPanel(new BorderLayout());
		mainTableAlphaPanel.add(tablePanel, BorderLayout.CENTER);								
		
		// A new frame is created on every call, replacing the one disposed at the top. jfr is
		// static, so closeAll and all the cursor changes reach it.
		jfr = new JFrame();
		jfr.setTitle("Create Files Setup        " + getVersion());
		jfr.getContentPane().add(outsideTopPanel, BorderLayout.NORTH);
		jfr.getContentPane().add(mainTableAlphaPanel, BorderLayout.CENTER);
		jfr.getContentPane().add(buttonPanel, BorderLayout.SOUTH);	
		// Fills the screen width and the screen height less 35 pixels.
		jfr.setSize((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth(), (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 35);
		jfr.show();
        
        //get rid of progress dialog box
       processDialog.dispose();
	    /////////////end popover stuff///////////////////    
   }	
  	
   /**
    * Returns a fixed text stamp that is shown in the frame title.
    */
   private String getVersion()
   {
      return "05.25.2006 2:18 P.M. JQD  seCreateFiles.java";
   }   
    
   /**
    * Runs query through dlink and leaves the result in the static rs2, which the Load Elements
    * handlers pass to tableSPEDList. A null result is only logged.
    */
   private void execQuery(String query)
   {
     try
	  {
			rs2 = dlink.executeQuery(query, true);
		 
		 if(rs2 == null)
		 {
		 	System.out.println("Table not found.");
		 }
		
	  }
	  catch (SQLException e)
	  {
		 // An exception has occurred!
		 // The problem is indicated in the variable e.
		 SQLException ex = e;
     // Every exception in the SQLException chain gets its own message dialog, one after another.
     do
     {
   		String message = "SQL Exception: " + ex.getMessage();
	  	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
   		ex = ex.getNextException();
     }
     while (ex != null);
	  }
   }
   
	/**
	 * Disposes the main frame and any open length-change dialog. The progress, order and result
	 * dialogs are left as they are.
	 */
	private void closeAll()
	{
		if(jfr != null)
			jfr.dispose();		
		
        if(jd != null)
        	jd.dispose();				
		
	} 
	
	/**
	 * Drops from the datatab rows every element name (index 1 of each row) that contains
	 * punctuation or a space, such as "st_name" or "se date", while driving the progress bar. Rows
	 * are removed from the caller's own vector, which getTable then uses as the table data.
	 */
	private void cleanUpDatatab(Vector vectorFromDatatab)
	{
		
	  showProcessingMsg();
	  processLabel.setText(" Loading... Please Wait");
	  processPanel2.repaint();
	  int rowSize = 0;
	  for(int i=0;i<vectorFromDatatab.size();i++)
	  {
  		Vector tempVec = new Vector();
   	   tempVec = (Vector)(vectorFromDatatab.elementAt(i));
   	   String susString = tempVec.elementAt(1).toString();
   	   // The bar maximum is reset on each pass to twice the current row count plus 88, matching
   	   // the steps getTable adds later. For 50 rows the maximum is 188; this loop moves the bar up
   	   // to 49, and getTable covers the rest.
   	   rowSize = (vectorFromDatatab.size() * 2) + 88;
       pbar.setMaximum(rowSize);
	   pbar.setValue(i);
	   // Painting directly, instead of waiting for a repaint, shows progress while the event
	   // thread is still busy loading.
	   processPanel.paint(processPanel.getGraphics());
	   pbar.setStringPainted(true);
   	   if(!(susString == null|susString.equals("")))
   	   {
   	   	//this cleans out the junk characters

			char[] letters = susString.toCharArray();
			int sizeBefore = vectorFromDatatab.size();
			// The loop stops as soon as one character triggers a removal, detected by the size
			// change, so each row is removed at most once.
			for(int z=0;z<letters.length && vectorFromDatatab.size() == sizeBefore;z++)
			{	
			
				if((letters[z] == '-')|(letters[z] == '(')|(letters[z] == ')'))
				{
				   vectorFromDatatab.removeElementAt(i);
				}
				else if((letters[z] == '/')|(letters[z] == '$')|(letters[z] == '&'))
				{
				   vectorFromDatatab.removeElementAt(i);
				}
				else if((letters[z] == '\\')|(letters[z] == '[')|(letters[z] == ']'))
				{
				   vectorFromDatatab.removeElementAt(i);
				}
				else if((letters[z] == '\"')|(letters[z] == '\'')|(letters[z] == '*'))
				{
				   vectorFromDatatab.removeElementAt(i);	
				}
				else if((letters[z] == '%')|(letters[z] == '#')|(letters[z] == '@'))
				{
				   vectorFromDatatab.removeElementAt(i);				
				}
				else if((letters[z] == '~')|(letters[z] == '!')|(letters[z] == '+'))
				{
				   vectorFromDatatab.removeElementAt(i);
				}
				else if((letters[z] == '=')|(letters[z] == '{')|(letters[z] == '}'))
				{
				   vectorFromDatatab.removeElementAt(i);
				}
				else if((letters[z] == '_')|(letters[z] == '^')|(letters[z] == ':'))
				{
				   vectorFromDatatab.removeElementAt(i);
				}
				else if((letters[z] == ';')|(letters[z] == '|')|(letters[z] == '?'))
				{
				   vectorFromDatatab.removeElementAt(i);
				}
				else if((letters[z] == ',')|(letters[z] == '.')|(letters[z] == '>'))
				{
				   vectorFromDatatab.removeElementAt(i);
				}
				else if((letters[z] == '<')|(letters[z] == ' '))
				{
				   vectorFromDatatab.removeElementAt(i);
				}
				
            }
            // After a removal the next row has shifted into index i, so i is stepped back to check
            // that row on the next pass.
            if(vectorFromDatatab.size() < sizeBefore) i--;
   	   	
   	   }
	  }	
	}
	
	/**
	 * Removes from staticCrazyVector every entry whose element name matches elementToTakeOut,
	 * ignoring case and surrounding spaces. It then rebuilds the query with
	 * putElementsIntoSelect(false) and reruns it, to a file when file is true and to the screen
	 * otherwise. If no entries are left, an error is shown and no query runs.
	 */
	private void doAnotherSelect(String elementToTakeOut, Vector vec, boolean file)
	{
	 System.out.println("in do AnotherSelect and element totake out = " + elementToTakeOut);
     System.out.println("staticCrazyVec = "+ staticCrazyVector);
     for(int r=0; r<staticCrazyVector.size(); r++)
     {
	  // A null or empty name removes nothing, but the rebuild below still happens if entries
	  // remain.
	  if( !(elementToTakeOut == null|elementToTakeOut.equals("")) )
	  {
	   Vector tempVec = new Vector();
	   tempVec = (Vector)(staticCrazyVector.elementAt(r));
	   String el = tempVec.elementAt(0).toString();
	   System.out.println("in do AnotherSelect and el = " + el);	   
	   if( !(el == null|el.equals("")) )
	   {
	    if(el.trim().equalsIgnoreCase(elementToTakeOut.trim()) )
	    {
	     System.out.println("REMOVING");
	     staticCrazyVector.removeElementAt(r);
	    }
	    else
	    {
	     System.out.println("does not match, not removing " + el + " does not match " + elementToTakeOut);
	    }
	   }
	  }
	 }
	 System.out.println("AFTER staticCrazyVec = "+ staticCrazyVector);
	 if(staticCrazyVector.size() > 0)
     { 
 	  // The rebuilt text also replaces theSelect.
 	  String anotherSelect = putElementsIntoSelect(false);
 	  theSelect = anotherSelect;
 	  System.out.println("another select string= " + anotherSelect);
  	  if(file)
  	  {
   	   obtainVectorToWrite(anotherSelect);
  	  }
 	  else
 	  { 	   
   	   obtainVectorToBuild(anotherSelect);
  	  }   
     }
     else
     {
      String message = "The elements selected were misspelled in datatab and cannot be used to write file.";
      JOptionPane.showMessageDialog(null,message, "Error", JOptionPane.ERROR_MESSAGE);                            					      	
     }
	}
	
	/**
	 * Shows the chosen elements in their query order as a three-column table in the lower right of
	 * the screen. The caller must already have set crazyDialog to a new JDialog, as
	 * mainTable_mousePressed does, because this method only fills it.
	 */
	private void doTheCrazyDialog(boolean addOrTake)
	{	
 	 if(crazyDialog != null)
      crazyDialog.dispose();	
 	 JPanel crazyPanel = new JPanel(new GridLayout(1,1));
	 crazyPanel.setBackground(greenColor);
 	 crazyPanel.setForeground(yellowColor);
 	 
 	 JPanel crazyButtonPanel = new JPanel(new GridLayout(1,2));
	 crazyButtonPanel.setBackground(greenColor);
 	 crazyButtonPanel.setForeground(yellowColor);
	 
	 JButton crazyCloseButton = new JButton("Close");
  	 crazyCloseButton.setToolTipText("Close");
	 crazyCloseButton.setMnemonic('C');
	 crazyCloseButton.addKeyListener(new KeyAdapter()
	 {
		public void keyTyped(KeyEvent ke)
		{
		 crazyDialog.dispose();
		}
	 });

	 crazyCloseButton.addActionListener(new ActionListener()                                              
	 {
		public void actionPerformed(ActionEvent ae)
		{
		 crazyDialog.dispose();
		}
	 });	 
	 
	 JButton crazyButton = new JButton("Submit");
  	 crazyButton.setToolTipText("Submit");
	 crazyButton.setMnemonic('S');
	 crazyButton.addKeyListener(new KeyAdapter()
	 {
		public void keyTyped(KeyEvent ke)
		{		
		}
	 });

	 crazyButton.addActionListener(new ActionListener()                                              
	 {
		public void actionPerformed(ActionEvent ae)
		{
		}
	 });	

	 crazyButtonPanel.add(crazyCloseButton);
	 crazyButtonPanel.add(crazyButton);	 	 	
			 
	// The column titles E, LEN and OLEN follow the element, old length and new length positions in
	// each staticCrazyVector entry.
	Vector headerVector = new Vector();
	headerVector.addElement("E");
	headerVector.addElement("LEN");
	headerVector.addElement("OLEN");
	// The model holds staticCrazyVector itself, and its row count is fixed when it is built, so
	// every change to the list rebuilds this dialog.
	crazyTable = new JTable(new reportsTableModel(staticCrazyVector, headerVector, staticCrazyVector.size(), headerVector.size())); 
	
	crazyTable.setCellSelectionEnabled(false);
	crazyTable.setRowSelectionAllowed(true);
	crazyTable.setColumnSelectionAllowed(false);
	
	TableColumn column2 = null;
	
	for(int j=0; j<headerVector.size(); j++)
	{
	 column2 = crazyTable.getColumnModel().getColumn(j);	 
	}	 			 
	 
	crazyPanel.add(new JScrollPane(crazyTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED));
	crazyDialog.getContentPane().add(crazyPanel, BorderLayout.CENTER);
	
	crazyDialog.setTitle("Order of Elements");
	int width = 350;
	int height = 300;
	crazyDialog.getParent();
	crazyDialog.setSize(width, height);
	// Placed 25 pixels from the right edge and 100 pixels above the bottom of the screen, based on
	// its 350 by 300 size.
	crazyDialog.setLocation( (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth()-width-25, (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight()-(height+100));	
	crazyDialog.show();
	crazyDialog.setModal(true);	
    }
        	
    /**
     * Asks whether to change the output length of the element in row. On Yes it opens a small
     * modal dialog whose Submit writes the typed number into mainTable at row and col. The confirm
     * result is 0 for Yes, 1 for No, 2 for Cancel and -1 when the box is closed; every choice
     * except Yes just disposes any old dialog and returns.
     */
    private void getChangerooBox(int integerToReplace, int row, int col)
    {	 
	 // Copied into finals so the anonymous listeners below can use them.
	 final int myRow = row;
   	 final int myCol = col;
   	     	  	
     if(jd != null)
      jd.dispose();     
  	
   String deleteMessage = "Change length of output for this element?";
   int p = JOptionPane.showConfirmDialog(null, deleteMessage, "Change Length", JOptionPane.YES_NO_CANCEL_OPTION);
	 if ( p == 2 )
   {	
		 if( jd != null )
			 jd.dispose();
		 return;
	}
	 
	// Yes builds a fresh modal dialog owned by jfr; show blocks until Cancel or Submit disposes
	// it.
	if(p == 0)
	{
	 JPanel oldjtfPanel = new JPanel(new GridLayout(1,2));
	 oldjtfPanel.setBackground(greenColor);
	 oldjtfPanel.setForeground(yellowColor);
	 JLabel oldLabel = new JLabel("Current Value: ");
	 oldLabel.setBackground(greenColor);
	 oldLabel.setForeground(yellowColor);
  	 jd = new JDialog(jfr, "Change Output Length", true);
  	 final JTextField oldjtf = new JTextField(String.valueOf(integerToReplace));     	 
  	 	
  	 oldjtfPanel.add(oldLabel);
  	 oldjtfPanel.add(oldjtf);
  	 JPanel newjtfPanel = new JPanel(new GridLayout(1,2));
 	 newjtfPanel.setBackground(greenColor);
	 newjtfPanel.setForeground(yellowColor);
  	 JLabel newLabel = new JLabel("Change To: ");
  	 newLabel.setBackground(greenColor);
	 newLabel.setForeground(yellowColor);
  	 newjtf = new JTextField();    
     kw.addKeyCheck(newjtf,2);
  	 newjtf.requestFocus();     	    	 
  	 newjtfPanel.add(newLabel);
	 newjtfPanel.add(newjtf);     	 
  	 
  	 JPanel buttonjtfPanel = new JPanel(new GridLayout(1,2));
  	 buttonjtfPanel.setBackground(greenColor);
	 buttonjtfPanel.setForeground(yellowColor);
	 jdClose = new JButton("Cancel");
  	 jdClose.setToolTipText("Cancel length change");
	 jdClose.setMnemonic('C');
	 jdClose.addKeyListener(new KeyAdapter()
	 {
		public void keyTyped(KeyEvent ke)
		{
		  jd.dispose();				    
		}
	 });

	 jdClose.addActionListener(new ActionListener()                                              
	 {
		public void actionPerformed(ActionEvent ae)
		{		
		 jd.dispose();					 
		}
	 	});
	 
	 	jdSubmit = new JButton("Submit");
  	 	jdSubmit.setToolTipText("Submit change");
	 	jdSubmit.setMnemonic('S');
	 	jdSubmit.addKeyListener(new KeyAdapter()
	 	{
		public void keyTyped(KeyEvent ke)
		{	     	 				 
		   // An empty entry leaves the dialog open and the value unchanged.
		   if(newjtf.getText().toString().equals(""))
		   	return;
		  
		   // The value is stored as a String, which obtainVectorToBuild and obtainVectorToWrite
		   // later parse with Integer.parseInt. It only reaches them if the row's SELECT box is
		   // checked after this change.
		   mainTable.setValueAt("", myRow, myCol);		   	
		   mainTable.setValueAt( String.valueOf(newjtf.getText().toString()), myRow, myCol);	
		   jd.dispose();
		}
	 	});

	 	jdSubmit.addActionListener(new ActionListener()                                              
	 	{
			public void actionPerformed(ActionEvent ae)
			{		
			 if(newjtf.getText().toString().equals(""))
			 	return;
			  
		 	 mainTable.setValueAt("", myRow, myCol);		 		
		 	 mainTable.setValueAt( String.valueOf(newjtf.getText().toString()), myRow, myCol);	
		 	 jd.dispose();
			}
	 	});	   
	 	
  	 	buttonjtfPanel.add(jdClose);
  	 	buttonjtfPanel.add(jdSubmit);

  	 	JPanel main = new JPanel(new GridLayout(2,1));     	 
  	 	main.add(newjtfPanel);
  	 	main.add(buttonjtfPanel);
  	 	jd.getContentPane().add(main);
  	 	jd.setSize(300, 90);
  	 	jd.setLocationRelativeTo(jd);
  	 	jd.show();     	  	 		 	
	}
    if(p == 2)
    {
		 if( jd != null )
			 jd.dispose();
		 return;
	}
	// Reached when the confirm box was closed without a choice.
	if(p == -1)
	{
		 if( jd != null )
			 jd.dispose();
		 return;
	}

	if(p == 1)
	{
		 if( jd != null )
			 jd.dispose();
		 return;			
	}				
																	
    }
    	
    	
	/**
	 * Handles single clicks in the element table. Column 4 edits the output length, column 0
	 * toggles whether the element is in the query, and column 6 toggles a NOT NULL condition. The
	 * checkboxes are flipped here by hand because the model lets only column 7 be edited. Row and
	 * column come from the table's current selection, so they are view positions.
	 */
	private void mainTable_mousePressed(MouseEvent me) 
	{
		if(me.getClickCount() == 1) 
		{
	     int myCol = mainTable.getSelectedColumn( );
	     int myRow = mainTable.getSelectedRow( );
	     //output length column
	     if(myCol == 4)
	     {
	      //get new length  
		  String temp = makeString(mainTable.getValueAt(myRow, myCol).toString());
    	  int tempInt = 0;
 	  	  if(!temp.equals("")) 
   	  	  	tempInt = Integer.parseInt(temp);	         	  
	  	  // A blank length is passed as 0.
	  	  getChangerooBox(tempInt, myRow, myCol);
	     }
	     // The cell text of a Boolean is "true" or "false"; each click flips it and updates
	     // staticCrazyVector to match.
	     if(myCol == 0)
	     {
	      String tempBoo = makeString(mainTable.getValueAt(myRow, myCol).toString());
 	  	  System.out.println("tempBoo = " + tempBoo + "!");
	  	  if(tempBoo.equals("false"))
   	  	  {
   	  	  	mainTable.setValueAt(new Boolean(true), myRow, myCol);
   	   	  	System.out.println("true");
   	   	  	// A fresh vector for each check keeps every entry separate in staticCrazyVector.
   	   	  	crazyVector = new Vector();
	   	  	crazyElement = makeString(mainTable.getValueAt(myRow, 1).toString());	   	  		 
   		  	  if(!crazyElement.equals(""))
   		  	  {
			  	// The old length comes from column 3 and the new length from column 4, as they
			  	// stand right now. A later change in column 4 does not reach this entry unless the
			  	// row is unchecked and checked again. A row with 20 and 5 gives the entry
			  	// [stlname, 20, 5], and the output is cut to 5 characters.
			  	crazyOldLength = makeString(mainTable.getValueAt(myRow, 3).toString());
   		   		crazyNewLength = makeString(mainTable.getValueAt(myRow, 4).toString());
			  	crazyVector.addElement(crazyElement);
			  	crazyVector.addElement(crazyOldLength);
			  	crazyVector.addElement(crazyNewLength);
			  	staticCrazyVector.addElement(crazyVector);
			  	crazyRow = myRow;
			  	crazyCol = myCol;
   			  	if(crazyDialog != null)
					 crazyDialog.dispose();   		  	  
			  	System.out.println("checked and staticCrazyVector = "+ staticCrazyVector);
   		  	  	crazyDialog = new JDialog(jfr);   		  	  		
			  	// The order dialog is rebuilt so it always lists the current query order.
			  	doTheCrazyDialog(true);   		  	  			  		
			  }   	   		 
   	  	  }
   	  	  else if(tempBoo.equals("true"))
   	  	  {
   	  	  	mainTable.setValueAt(new Boolean(false), myRow, myCol);
   	   		System.out.println("false");   	  
   	  	    crazyElement = makeString(mainTable.getValueAt(myRow, 1).toString());   	  		 
   		  	if(!crazyElement.equals(""))
   		  	{
   		  	  System.out.println("crazyElement " + crazyElement);
  		  	  crazyOldLength = makeString(mainTable.getValueAt(myRow, 3).toString());
   		   	  crazyNewLength = makeString(mainTable.getValueAt(myRow, 4).toString());
			  crazyRow = myRow;
			  crazyCol = myCol;
			  if(staticCrazyVector.size() > 0)
			  {
			   // Unchecking removes the entries for this element name, and the order dialog is
			   // rebuilt if anything remains.
			   for(int t=0; t<staticCrazyVector.size();t++)
			   {
			   	Vector aTempVec = new Vector();		
			   	aTempVec = (Vector)(staticCrazyVector.elementAt(t));
			   	String aString = makeString(aTempVec.elementAt(0).toString());		
			   	System.out.println("astring = " + aString);
			   	if(aString.equals(crazyElement))
			   	{
			   	 staticCrazyVector.removeElementAt(t);
			   	}
			   }
			   if(staticCrazyVector.size() > 0)
			   {
   			    if(crazyDialog != null)
					 crazyDialog.dispose();   		  	  
			    crazyDialog = new JDialog(jfr);  
			    System.out.println("not checked and staticCrazyVector = "+ staticCrazyVector);
			    doTheCrazyDialog(false);
			   }
			  }
   		  	}   	   		
   	  	  }
	     }
	     
		 // NOT NULL elements go into crazyWhereVector, which putElementsIntoSelect turns into
		 // is-not-null conditions. They do not need to be in the SELECT list.
		 if(myCol == 6)
	     {
	      String tempBoo = makeString(mainTable.getValueAt(myRow, myCol).toString());
 	  	  
	  	  if(tempBoo.equals("false"))
   	  	  {
   	  	  	mainTable.setValueAt(new Boolean(true), myRow, myCol);
   	   	  	System.out.println("true");	   	  	
	   	  	crazyElement = makeString(mainTable.getValueAt(myRow, 1).toString());	   	  		 
   		  	if(!crazyElement.equals(""))
   		  	{
   		  	  System.out.println("crazyElement= " + crazyElement);
			  crazyWhereVector.addElement(crazyElement);
			  crazyRow = myRow;
			  crazyCol = myCol;
			}
   	   		 
   	  	  }
   	  	  else if(tempBoo.equals("true"))
   	  	  {   	   	  	
   	   		System.out.println("false");   	  
   	   		mainTable.setValueAt(new Boolean(false), myRow, myCol);
   	  	    crazyElement = makeString(mainTable.getValueAt(myRow, 1).toString());   	  		 
   		  	if(!crazyElement.equals(""))
   		  	{   		  	  
   		  	  // removeElement drops only the first equal entry.
   		  	  crazyWhereVector.removeElement(crazyElement);
			  crazyRow = myRow;
			  crazyCol = myCol;
			}   	   		
   	  	  }    	     						
	     }
		}
	}
		
	/**
	 * Returns 1 when school, district and year are all filled and at least one row of mainTable is
	 * selected. Otherwise it shows why and returns 0. Selection here means highlighted rows, which
	 * are separate from the SELECT checkboxes the query is built from.
	 */
	private int checkIntegrity()
	{
	//look at elements that have been checked, make sure there isn't something weird going on

    int[] rows = mainTable.getSelectedRows(); //selected rows of the element table
    int tempInt = 0;
    // The checks run in order school, district, year, selection, so only the first problem found
    // is reported.
    if(schooljtf.getText().toString().equals(""))
    {
 	  String message1 = "Please enter a number for the school number field.";
 	  JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
 	  jfr.setCursor(defCur);
 	  tempInt = 0;      	  
    }
    else if(districtjtf.getText().toString().equals(""))
    {
   	  String message1 = "Please enter a number for the district number field.";
 	  JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
 	  jfr.setCursor(defCur);
 	  tempInt = 0;      		
    }
    else if(yearjtf.getText().toString().equals(""))
    {
   	  String message1 = "Please enter a number for the year field.";
 	  JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
 	  jfr.setCursor(defCur);
 	  tempInt = 0;      		
    }				
    else if(rows.length == 0)
    {
    	  String message1 = "No elements selected!";
 	      JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
 	      jfr.setCursor(defCur);
 	      tempInt = 0;      	
    }
    else
    {
   	  tempInt = 1;
    } 
	      					
    return tempInt;
	}
	
	
    /**
     * Copies the current widget values into the static filter fields and builds andClause from
     * column 7. District and school are read from the fields only when the user is not key
     * personnel outside school 700, matching the fields locked in getPopup. Must run before
     * putElementsIntoSelect, which wraps andClause in place.
     */
    private void grabVars()
    {
     if( !((hasKP)&(!userSchool.trim().equals("700"))) )
     {
      userSchool = schooljtf.getText().trim(); 
      userDistrict = districtjtf.getText().trim();
     }
     userYear = yearjtf.getText().trim();
     userEthnic = ethnicCombo.getSelectedItem().toString();
     userGender = genderCombo.getSelectedItem().toString();
     userGradeFrom = gradeCombo.getSelectedItem().toString();
     userGradeTo = gradeCombo2.getSelectedItem().toString();
     entryDateFld = dateFromTxtFld.getText().trim();
     leaveDateFld = dateToTxtFld.getText().trim();
     if(andRadio.isSelected())
         conjunction = "AND";
     else
         conjunction = "OR";
	 String tempSubEqual = "";
	 andClause = "";
	 //build the EQUAL TO clause, joined by the and/or radio button choice
     int rowCount = mainTable.getRowCount( );                                   //To know the row count of the table
        
     // For every row with an EQUAL TO value, only the text before its first space is used, and
     // single quotes are doubled for SQL. Choosing "M Male" for stgender gives stgender = 'M'.
     // Adding a row for stethnic with "3 Other" under OR gives stgender = 'M' OR stethnic = '3'.
     for(int i=0; i < rowCount; i++)
     {
	     String tempEqual = "";
	     
	     try
	     {
     		tempEqual = makeString(mainTable.getValueAt(i, 7).toString());
	     }
	    catch(Exception ex)
	    {
   		  String message = "Exception: " + ex.getMessage();
   		  System.out.println(message);
	       ex.printStackTrace();
	    }       
	    
	     String tempElement = makeString( mainTable.getValueAt(i, 1).toString() );
	     if(!(tempEqual.equals("")))
	     {
	     	System.out.println("**** tempEqual = " + tempEqual + ".");
	     	int spaceCount = tempEqual.indexOf(' ');
	     	System.out.println("spaceCount = " + spaceCount);
	     	// No space at all, or a space in the first position, means the whole value is used.
	     	if(spaceCount < 1)
	     	{
	     		spaceCount = tempEqual.length();
	     	}
	     	tempSubEqual = tempEqual.substring(0,spaceCount).replaceAll("'", "''");
	     	System.out.println("tempSubEqual = " + tempSubEqual);
	     	
	     	if(andClause.equals(""))
	     	{
	     		andClause = tempElement + " = '" + tempSubEqual +"'";
	     	}
	     	else
	     	{
	     		andClause = andClause + " " + conjunction + " " + tempElement + " = '" + tempSubEqual + "'";	
	     	}
		   System.out.println("andClause = " + andClause);
	     }				   	
     }			     				
    }
	    
   	private void commaCheckBox_itemStateChanged(ItemEvent ie)
   	{
   		if(ie.getSource() == commaCheckBox)
   		{
   			if(commaCheckBox.isSelected())
  			{
  				return;
   			}
   			else
   			{
				return;
   			}
   		}
   	}
   	
   	/**
   	 * Turns null into an empty string and trims anything else, so callers can use equals without a
   	 * null check.
   	 */
   	private String makeString(String temp)
	{
		if(temp == null)
		{
			temp = "";
		}
		else
		{
			temp = temp.trim();
		}
		return temp;
	}
	
	/**
	 * Lets the user pick a comma-separated file under spedtxt/rptFiles and shows it with
	 * buildSPEDTable. The first line sets the column count and the headers, and is also kept as
	 * the first data row. Shorter later lines are padded with empty cells and longer ones are cut,
	 * so "a,b" under a three-column header becomes [a, b, ""]. Read errors are shown, and whatever
	 * was read so far is still displayed.
	 */
	private void tableListRpt()
	{
      System.out.println("do i get to table?"); //I was making sure that it was going through the action change loop
      Vector headerV = new Vector(1,1);
      Vector dataV = new Vector(1,1);

      // Must create a FileReader object using an input file. 
      try
      {       
        String sourceFile = "";
        
        JFileChooser jfc = new JFileChooser("spedtxt/rptFiles");                
        jfc.setDialogTitle("Browse to file location...");
        int ret = jfc.showOpenDialog(this);
                
        // Cancelling returns before any table is built.
        if ( ret != JFileChooser.APPROVE_OPTION ) return;
                
        File tmp = jfc.getSelectedFile();
        if ( !tmp.exists() )
            System.out.println ( "File doesn't exist." );
                
        if ( !tmp.canRead() )
            System.out.println ( "File is read protected." );
        else
		{
            System.out.println ( "File is there." );
            sourceFile = tmp.toString();
        }
        
        FileReader fr = new FileReader(sourceFile);
      
        // Must create a BufferedReader object attached to the FileReader object
        BufferedReader br = new  BufferedReader(fr);

        boolean eof = false;
        int rowCount = 0; int columnCount = 0;
      
        while(!eof)
		{
			Vector rowV = new Vector(1,1);
	        String line = br.readLine();
        
            if(line == null)
            {
                System.out.println("end of file true");
                eof = true;
                continue;
            }
            // StringTokenizer skips empty fields, so "a,,c" counts as two tokens, not three, and
            // the later cells shift left.
            StringTokenizer dataRead = new StringTokenizer(line, ",");
            String cell = "";                
            if(rowCount == 0)
            {
                columnCount = dataRead.countTokens();
            }
            System.out.println("columnCount = " + columnCount);
            int countVar = 0;
            countVar = dataRead.countTokens();
          
            // Every row gets exactly columnCount cells, whatever its own token count.
            for(int i=0; i<columnCount; i++)
            {
                if(i < countVar)
                  cell = dataRead.nextToken();
                else
                  cell = "";
                rowV.addElement(cell);
                if(rowCount == 0)
                {
                    headerV.addElement(cell);
                }
            }
            rowCount++;
            dataV.addElement(rowV);
        }			
        System.out.println("end while");
      }
      catch(Exception e)
      {
         String message = "Error Reading File: " + e; // Output error message
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		   System.out.println("error reading file");
      }
      
    buildSPEDTable(dataV, headerV);

	}
	
    /**
     * Writes each row vector of vec as one line to fileName. Fields are joined by commas when
     * delimitedByComma is true and by single spaces otherwise, and each line ends in the platform
     * line separator. A row [Smith, John, 05] becomes "Smith,John,05" or "Smith John 05".
     */
    private void writeFile(Vector vec, String fileName, boolean delimitedByComma)   
	{
	 if(delimitedByComma)
	 {
      try
      {
         FileWriter fw = new FileWriter(fileName);
         PrintWriter pw = new PrintWriter(fw);
            
         for(int i=0; i<vec.size(); i++)
         {
            Vector tempo = (Vector)(vec.elementAt(i));
            for(int v=0; v<tempo.size(); v++)
            {
                if(v == tempo.size()-1)
                {
                 String stringy = tempo.elementAt(v).toString();
                 // No delimiter follows the last field; returnValue ends the line.
                 pw.print(stringy + "" + returnValue);
                }
                else
                {            
                 String stringy = tempo.elementAt(v).toString() + ",";
                 pw.print(stringy);
                }            
            }
         }
      
        fw.flush();
      
        fw.close();
         pw.close();
      }
      catch(java.io.FileNotFoundException fnfe)
      {
        System.out.println(fnfe);
     	  JOptionPane.showMessageDialog(null, "File Error!");
     	  return;
      }
      catch(java.io.IOException ioe)
      {
         System.out.println(ioe);
      }
	 }
	 else
	 {
	 	try
      {
         FileWriter fw = new FileWriter(fileName);
         PrintWriter pw = new PrintWriter(fw);
            
         for(int i=0; i<vec.size(); i++)
         {
            Vector tempo = (Vector)(vec.elementAt(i));
            for(int v=0; v<tempo.size(); v++)
            {
                if(v == tempo.size()-1)
                {
                 String stringy = tempo.elementAt(v).toString() + "" + returnValue;
                 pw.print(stringy);
                }
                else
                {            
                 String stringy = tempo.elementAt(v).toString() + " ";
                 pw.print(stringy);
                }            
            }
         }
      
        fw.flush();
      
        fw.close();
         pw.close();
      }
      catch(java.io.FileNotFoundException fnfe)
      {
        System.out.println(fnfe);
     	  JOptionPane.showMessageDialog(null, "File Error!");
     	  return;
      }
      catch(java.io.IOException ioe)
      {
         System.out.println(ioe);
      }
	 		
	 }
      JOptionPane.showMessageDialog(null, "Records created sucessfully as file name, " + fileName + "!");
	}
	
	//Just build the vector to show as table
	private void obtainVectorToBuild(String selectStatement)
	{
	  // Runs selectStatement and shows the matching students in a result dialog through
	  // tableSPEDList. For each row it also builds a formatted copy using the lengths in
	  // staticCrazyVector, following the same rules as obtainVectorToWrite.
	  Vector staticVec = new Vector();
	  try
      {
      	System.out.println(selectStatement);
      	rs = dlink.executeQuery(selectStatement, true);
            	    		       	 
        if( rs == null )
        {
           String message1 = "Could not open the table, \"stu0001.\"";
           JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
           staticVec = null;
        }
        // An empty result shows a message and skips the row loop.
        if( !rs.first() )
        {
           String message3 = "No students found with the specified criteria!";
           JOptionPane.showMessageDialog(null, message3, "Error", JOptionPane.ERROR_MESSAGE);
           staticVec = null;
        } 
			
		else if( rs.first() )
		{
		  Vector subSelectVec = new Vector();
		  String tempT = "";
		  do
		  {
		  	Vector tempVec = new Vector();		  	
		  	for(int i=0; i<staticCrazyVector.size();i++)
		  	{
		  	  subSelectVec = (Vector)(staticCrazyVector.elementAt(i));		  	  		  	  
		  	  try
		  	  {
		  	   // Each entry is [element, old length, new length]; blank lengths count as 0.
		  	   String tempOldString = subSelectVec.elementAt(1).toString();
		  	   int tempOld = 0;
		  	   String tempNewString = subSelectVec.elementAt(2).toString();
		  	   int tempNew = 0;
		  	   if(tempOldString.equals("")|tempOldString == null)
		  	   {
		  	   	tempOld = 0;
		  	   }
		  	   else
		  	   {
		  	     tempOld = Integer.parseInt(tempOldString.trim());
		  	   }
		  	   if(tempNewString.equals("")|tempNewString == null)
		  	   {
		  	   	tempNew = 0;
		  	   }
		  	   else
		  	   {
		  	     tempNew = Integer.parseInt(tempNewString.trim());
		  	   }
		  	   // A null column value becomes spaces: none when both lengths are 0, the old length
		  	   // when the two lengths agree, and otherwise the new length. With lengths 10 and 4,
		  	   // a null gives four spaces.
		  	   if((rs.getString(subSelectVec.elementAt(0).toString()) == null)|(rs.getString(subSelectVec.elementAt(0).toString()) == ""))
		  	   {		  	   	
		  	   	if((tempOld == 0) & (tempNew == 0))
		  	   	{
		  	   	  tempT = ""; 
		  	   	  tempVec.add(tempT);	
		  	   	}
		  	   	else if(tempOld == tempNew)
		  	   	{
		  	   	  String addSpace = "";
		  	   	  for(int v = 0; v<(tempOld); v++)
		  	   	  {
		  	   	    addSpace += " ";
		  	   	  }
		  	   	  tempT = addSpace;
		  	   	  tempVec.add(tempT);
		  	   	}
		  	   	else if(tempOld != tempNew)
		  	   	{
		  	   	  String addSpace = "";
		  	   	  for(int v = 0; v<(tempNew); v++)
		  	   	  {
		  	   	    addSpace += " ";
		  	   	  }
		  	   	  tempT = addSpace;
		  	   	  tempVec.add(tempT);
		  	   	}
		  	   	else if((tempOld == 0) & (tempNew != tempOld))
		  	   	{
		  	   	  String addSpace = "";
		  	   	  for(int v = 0; v<(tempNew); v++)
		  	   	  {
		  	   	    addSpace += " ";
		  	   	  }
		  	   	  tempT = addSpace;		  	   	 		  	   	 	  
		  	   	  tempVec.add(tempT);
		  	   	}
		  	   }
		  	   else if((tempOld == 0) & (tempNew == 0))
		  	   {
		  	     // For a non-null value, equal lengths (including both 0) keep the value as it is.
		  	     tempT = String.valueOf(rs.getString(subSelectVec.elementAt(0).toString())); 
		  	     tempVec.add(tempT);	
		  	   }
    		   else if(tempOld == tempNew)
		  	   {
		  	     tempT = String.valueOf(rs.getString(subSelectVec.elementAt(0).toString())); 
		  	     tempVec.add(tempT);	
		  	   }
		  	   else if(tempOld != tempNew)
		  	   {
		  	     // Differing lengths cut the value or pad it with spaces to the new length. With
		  	     // old 20 and new 5, "Johnson" becomes "Johns" and "Al" becomes "Al   ".
		  	     String blah = rs.getString(subSelectVec.elementAt(0).toString());		  	     
		  	     if(blah.length() >= tempNew)
		  	     {		  	     		 		  	     
		  	      tempT = String.valueOf(rs.getString(subSelectVec.elementAt(0).toString()).substring(0, tempNew)); 		  	      
		  	      tempVec.add(tempT);
		  	     }
		  	     else
		  	     {
		  	     	tempT = blah;
		  	     	while(tempT.length() < tempNew) tempT += " ";
		  	      tempVec.add(tempT);
		  	     }	
		  	   }
		  	   else if((tempOld == 0) & (tempNew != tempOld))
		  	   {
		  	   	tempT = String.valueOf(rs.getString(subSelectVec.elementAt(0).toString()).substring(0, tempNew)); 
		  	   	tempVec.add(tempT);
		  	   }
		  	  }
		  	  catch(Exception ex)
		  	  {
		  	    // A bad length or a missing column shows the exception for that one element. The
		  	    // row then continues with the next element, so that row has one field fewer.
		  	    String message1 = ex.toString();
		  	  	JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE); 	   		  	  	
		  	  }
 		  	}
 		  	staticVec.addElement(tempVec);	  					 	  		   																								
		  }
		  while(rs.next());
		}
		// tableSPEDList moves rs back before the first row itself, so it can read the rows again
		// after this loop has used them. Its headers come from the element names in
		// staticCrazyVector.
		tableSPEDList(rs, staticCrazyVector, false);	
        rs.close();				
	  }
	  catch(SQLException e)
      {
         // Each exception in the chain is logged together with the query. The message is split on
         // single quotes and its second piece is taken as the failing element, so for a message
         // like column 'stfoo' not found the dialog names stfoo.
         SQLException ex = e;
		 String badElement = "";
         do
         {			  
		  String message3 = ex.getMessage();
		  ex = ex.getNextException();
		  System.out.println(message3);
		  System.out.println("Problem with select: " + selectStatement);
          //Must check the tic mark in the message
		  StringTokenizer st = new StringTokenizer( message3, "'" );
		  if( !st.hasMoreTokens() )
		  {
		   staticVec = null;
		  }
		  else if( st.hasMoreTokens() )
		  {
		   String newq = st.nextToken().trim();
		   staticVec = null;
		  }
		  		  
		  if( !st.hasMoreTokens() )
		  {
		   badElement = "";
		   staticVec = null;
		  }
		  else if( st.hasMoreTokens() )
		  {
		   badElement = st.nextToken().trim();
		   staticVec = null;
		   JOptionPane.showMessageDialog(null, "The data element, " + badElement + ", was skipped and will not be placed in output record.", "Error", JOptionPane.ERROR_MESSAGE);
		  }
		  System.out.println(badElement);		  		  

         }
         while(ex != null);

      }
   }		
	
	
	/**
	 * Runs selectStatement and turns each student row into a vector of formatted fields, one per
	 * staticCrazyVector entry in order, using the same null, cut and pad rules as
	 * obtainVectorToBuild. If rows came back, seRedExport must report proceedB as true and the
	 * user must pick a file under spedtxt/rptFiles before writeFile writes them with the current
	 * delimiter choice.
	 */
	private void obtainVectorToWrite(String selectStatement)
	{
	  Vector staticVec = new Vector();
	  try
      {
      	System.out.println(selectStatement);
      	rs = dlink.executeQuery(selectStatement, true);
            	    		       	 
        if( rs == null )
        {
           String message1 = "Could not open the table, \"stu0001.\"";
           JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
           staticVec = null;
        }
        if( !rs.first() )
        {
           String message3 = "No students found with the specified criteria!";
           JOptionPane.showMessageDialog(null, message3, "Error", JOptionPane.ERROR_MESSAGE);
           staticVec = null;
        } 
			
		if( rs.first() )
		{
		  Vector subSelectVec = new Vector();
		  String tempT = "";
		  do
		  {
		  	Vector tempVec = new Vector();
		  	// Fields are produced in staticCrazyVector order, which is the order the boxes were
		  	// checked and the order of the SELECT list.
		  	for(int i=0; i<staticCrazyVector.size();i++)
		  	{
		  	  subSelectVec = (Vector)(staticCrazyVector.elementAt(i));		  	  
		  	  try
		  	  {		  	   		  	   
		  	   String tempOldString = subSelectVec.elementAt(1).toString();
		  	   int tempOld = 0;
		  	   String tempNewString = subSelectVec.elementAt(2).toString();
		  	   int tempNew = 0;
		  	   if(tempOldString.equals("")|tempOldString == null)
		  	   {
		  	   	tempOld = 0;
		  	   }
		  	   else
		  	   {
		  	     tempOld = Integer.parseInt(tempOldString.trim());
		  	   }
		  	   if(tempNewString.equals("")|tempNewString == null)
		  	   {
		  	   	tempNew = 0;
		  	   }
		  	   else
		  	   {
		  	     tempNew = Integer.parseInt(tempNewString.trim());
		  	   }		  	  
		  	  
		  	   if((rs.getString(subSelectVec.elementAt(0).toString()) == null)|(rs.getString(subSelectVec.elementAt(0).toString()) == ""))
		  	   {
		  	   	
		  	   	if((tempOld == 0) & (tempNew == 0))
		  	   	{		  	   	  		  	   	  
		  	   	  tempT = ""; 
		  	   	  tempVec.add(tempT);	
		  	   	}
		  	   	else if(tempOld == tempNew)
		  	   	{
		  	   	  String addSpace = "";
		  	   	  for(int v = 0; v<(tempOld); v++)
		  	   	  {
		  	   	    addSpace += " ";
		  	   	  }
		  	   	  tempT = addSpace;		  	   	  
		  	   	  tempVec.add(tempT);
		  	   	}
		  	   	else if(tempOld != tempNew)
		  	   	{
		  	   	  String addSpace = "";
		  	   	  for(int v = 0; v<(tempNew); v++)
		  	   	  {
		  	   	    addSpace += " ";
		  	   	  }
		  	   	  tempT = addSpace;		  	   	  
		  	   	  tempVec.add(tempT);
		  	   	}
		  	   	else if((tempOld == 0) & (tempNew != tempOld))
		  	   	{
		  	   	  String addSpace = "";
		  	   	  for(int v = 0; v<(tempNew); v++)
		  	   	  {
		  	   	    addSpace += " ";
		  	   	  }
		  	   	  tempT = addSpace;		  	   	  
		  	   	  tempVec.add(tempT);
		  	   	}
		  	   }
		  	   else if((tempOld == 0) & (tempNew == 0))
		  	   {
		  	     tempT = String.valueOf(rs.getString(subSelectVec.elementAt(0).toString())); 		  	     
		  	     tempVec.add(tempT);	
		  	   }
    		   else if(tempOld == tempNew)
		  	   {
		  	     tempT = String.valueOf(rs.getString(subSelectVec.elementAt(0).toString())); 		  	     
		  	     tempVec.add(tempT);	
		  	   }
		  	   else if(tempOld != tempNew)
		  	   {
		  	     String blah = rs.getString(subSelectVec.elementAt(0).toString());		  	       		  	     
		  	     if(blah.length() >= tempNew)
		  	     {
		  	      tempT = String.valueOf(rs.getString(subSelectVec.elementAt(0).toString()).substring(0, tempNew)); 		  	      
		  	      tempVec.add(tempT);
		  	     }
		  	     else
		  	     {
		  	     	tempT = blah;
		  	     	while(tempT.length() < tempNew) tempT += " ";
		  	      tempVec.add(tempT);
		  	     }	
		  	   }
		  	   else if((tempOld == 0) & (tempNew != tempOld))
		  	   {		  	   		  	   	 		 		  	   	  	 
		  	   	tempT = String.valueOf(rs.getString(subSelectVec.elementAt(0).toString()).substring(0, tempNew));		  	   	
		  	   	tempVec.add(tempT);
		  	   }
		  	  }
		  	  catch(Exception ex)
		  	  {
		  	    String message1 = ex.toString();
		  	  	JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE); 	   		  	  	
		  	  }
 		  	}
 		  	staticVec.addElement(tempVec);	  					 	  		   																								
		  }
		  while(rs.next());
		}
        rs.close();				
	  }
	  catch(SQLException e)
      {
         // Any SQL error sets staticVec to null, so no file is offered.
         SQLException ex = e;
		 String badElement = "";
         do
         {			  
		  String message3 = ex.getMessage();
		  ex = ex.getNextException();
		  System.out.println(message3);
          
          //Must check the tic mark in the message
		  StringTokenizer st = new StringTokenizer( message3, "'" );
		  if( !st.hasMoreTokens() )
		  {
		   staticVec = null;
		  }
		  else if( st.hasMoreTokens() )
		  {
		   String newq = st.nextToken().trim();
		   staticVec = null;
		  }
		  		  
		  if( !st.hasMoreTokens() )
		  {
		   badElement = "";
		   staticVec = null;
		  }
		  else if( st.hasMoreTokens() )
		  {
		   badElement = st.nextToken().trim();
		   staticVec = null;
		   JOptionPane.showMessageDialog(null, "The data element, " + badElement + ", was skipped and will not be placed in output record.", "Error", JOptionPane.ERROR_MESSAGE);
		  }
		  System.out.println(badElement);

         }
         while(ex != null);

      }
	  // staticVec is null after an empty result or an SQL error, and then nothing is written.
	  if(staticVec != null)
	  {
   	   	   //This is the Red Box of the same name!
   		   seRedExport redBox = new seRedExport(this);
   		   // Only when seRedExport ends with proceedB true does the save chooser open.
   		   if(redBox.proceedB)
   		   {     
   		   		
        	  int choice;                                             
        	  //choice of file name to content the new create file
        	  jfc = new JFileChooser("spedtxt/rptFiles");
        	  choice = jfc.showSaveDialog(jfr);
        	  
        	  if(choice != JFileChooser.APPROVE_OPTION)  
        	  {
        	   jfr.setCursor(defCur);	
        	   return;		    
        	  }
		      
		      // The delimiter is read from the checkbox now, not from when the query was built.
		      writeFile(staticVec, jfc.getSelectedFile().getAbsolutePath(), commaCheckBox.isSelected());
			  		  	  
   		   }	  
	  }
	}

   /**
    * Copies every row of rs into string vectors, reading the first Select.size() columns by
    * position and trimming each one, then shows them with buildSPEDTable. With load false, Select
    * holds staticCrazyVector entries and each header is cut from the entry's text form, so
    * "[stlname, 20, 5]" gives "stlname". With load true, Select already holds the header names.
    */
   void tableSPEDList( ResultSet rs, Vector Select, boolean load )
   {
 	  Vector dataV = new Vector(1,1);
 	  Vector Select2V = new Vector(1,1);
 	  String message;
      String tempVar = "";
	  int tempSize = Select.size();
      System.out.println("tempSize = " + tempSize);
	  try
      {
       int rows = 0;
       int procCounter = 0;
      
       // Moving to the last row and then before the first makes the loop below start at the
       // beginning, whatever position rs was left in.
       rs.last();
       rows = rs.getRow();
       rs.beforeFirst();
       
       while(rs.next()) 
       {
 	    Vector rowV = new Vector(1,1);
 	    for(int i=0; i<tempSize; i++)
	    {
 	     // JDBC column indexes start at 1.
 	     tempVar = makeString(rs.getString(i+1));
 	     rowV.addElement(tempVar);
		}
 	    dataV.addElement(rowV);
       }
       System.out.println("end");        
      
       int count = 0;
       String temp="";
       // substring(1, count) skips the opening bracket of the vector's text and stops at its first
       // comma.
       if (!load) {
		   for(int i=0; i<tempSize; i++)
		   {
			   
			   temp = Select.get(i).toString();
			   count = temp.indexOf(",");
			   temp = temp.substring(1,count);
			   Select2V.addElement(temp);
		   }

		   buildSPEDTable(dataV, Select2V);
	   }
	   else

		   	buildSPEDTable(dataV, Select);

	   }
       	
	  
	  catch(SQLException se)
	  {
	     message = "SQL Exception: " + se.getMessage();
      	 JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
      catch (Exception e)
      {
         e.printStackTrace();
         message = "Error Filling Table - Exception: " + e.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
   }

      /**
       * Opens a non-modal 300 by 100 progress dialog owned by this dialog, with a label above a
       * bar that starts out ranging from 0 to 500. cleanUpDatatab and getTable reset the maximum
       * and advance the bar.
       */
      private void showProcessingMsg(){
      processDialog = new JDialog(this, "Loading... Please Wait", false);
     
      Container tempCon = processDialog.getContentPane();
      tempCon.setLayout(new BorderLayout());  
      processDialog.setSize(300,100);
      processDialog.setLocation(275, 195);
     
      JPanel mainPanel = new JPanel(new BorderLayout());
      tempCon.add(mainPanel,BorderLayout.CENTER);  
      
      processPanel = new JPanel(new GridLayout(2,1));
      processPanel2 = new JPanel(new GridLayout(1,4));
      pbar = new JProgressBar();
      pbar.setMinimum(0);
      pbar.setMaximum(500);
     
      processLabel = new JLabel();
      processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
      processLabel.setHorizontalAlignment(SwingConstants.CENTER);
      processPanel2.add(processLabel);
      processPanel.add(processPanel2);
      processPanel.add(pbar);
      mainPanel.add(processPanel, BorderLayout.CENTER);
      processDialog.setResizable(false);
      this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
      processDialog.setVisible(true);
      processDialog.show();
   }
   
   /**
    * Builds the SELECT from the checked elements and the filters, or returns null when
    * staticCrazyVector is empty. The column list follows staticCrazyVector order, and
    * crazyWhereVector adds not-null tests. The status radios and date fields add stedate and
    * stldate tests. Gender, ethnic code, grade range, year and (outside school 700) district and
    * school narrow the rows, and andClause from grabVars adds the EQUAL TO group.
    */
   private String putElementsIntoSelect(boolean first)
   {
    String selectStatement = "SELECT distinct ";        
	String sexSelect = "";
	String raceSelect = "";
	
		// andClause is overwritten with its wrapped form, so grabVars must rebuild it before each
		// call.
		if(!andClause.equals(""))
		{	
			andClause = " AND (" + andClause + ")";
		}
		else
		{
			andClause = "";
		}
  		
    	// first is true for the button paths and false for doAnotherSelect. The false path starts
    	// crazyWhereClause empty and leaves slashes in the dates as typed. For key personnel at
    	// school 700 it also adds an ORDER BY on last, first and middle name.
    	if(first)
    	{
    	  if(staticCrazyVector.size() != 0)
    	  {
    	   Vector anotherVec = new Vector();
    	   for(int i=0; i<staticCrazyVector.size(); i++)
    	   {
    	    anotherVec = (Vector)(staticCrazyVector.elementAt(i));
    	    if(i != staticCrazyVector.size()-1)
    	    {
    	     // Entries are separated by commas with none after the last, so two entries read "
    	     // stlname, stfname ".
    	     selectStatement += " " + anotherVec.elementAt(0).toString() + ",";
    	    }
    	    else
    	    {
    	     selectStatement += " " + anotherVec.elementAt(0).toString() + " ";
    	    }
    	   }
    	   // The first path always limits specialed rows to sedatabase 'CURRENT' before any
    	   // not-null tests.
    	   crazyWhereClause = " AND sedatabase = 'CURRENT' ";
    	   crazyWhereClause = " AND sedatabase = 'CURRENT' ";
    	   //Where statement could be varchar or numeric
    	   for(int i=0; i<crazyWhereVector.size();i++)
    	   {
    	   	String tempWhere = crazyWhereVector.get(i).toString();    	   	
    	   	int datePlace = tempWhere.indexOf("date");
     	   	System.out.println("datePlace = " + datePlace);
    	   	// Names containing "date" only get an is-not-null test. Others also accept non-empty
    	   	// text, so stphone becomes (stphone is not null OR stphone != '').
    	   	if(datePlace >= 0)
    	   	{
    	   	  crazyWhereClause += " AND " + tempWhere + " is not null";
    	   	}
    	   	else 
    	   	{
    	   	  crazyWhereClause += " AND (" + tempWhere + " is not null OR " + tempWhere + " != '')";
    	   	}
   	   	  	System.out.println("crazyWhereClause = " + crazyWhereClause);    	   	
    	   }
    	   //dates
           if(entryDateFld == null)
               entryDateFld = "";
           if(!entryDateFld.equals("")){
              entryDateFld = entryDateFld.trim();
              // Slashes in the typed text are replaced by dashes before it is quoted into the
              // comparison.
              String tempEntry  = entryDateFld.replace('/', '-');
              System.out.println("tempEntry = " + tempEntry);
              entryDateFld  = tempEntry;
           }
           if(leaveDateFld == null)
               leaveDateFld = "";
           if(!leaveDateFld.equals("")){
              leaveDateFld = leaveDateFld.trim();
              String tempLeave  = leaveDateFld.replace('/', '-');
              System.out.println("tempLeave = " + tempLeave);
              leaveDateFld = tempLeave;
           }
           
           String radioLeave = "";
           
           // Active means no leave date, or a leave date after the typed one; a typed entry date
           // also requires entry before it. Inactive means a leave date exists, after the typed
           // one if given, and the entry date is ignored. Both applies only the typed dates.
           if(activeRadio.isSelected())
           {               
               //already have leave date entered, default for Active is null
               if(!leaveDateFld.equals(""))
               {
                  //already have entry date entered
                  if(!entryDateFld.equals(""))
                  {
                  System.out.println("active selected");
                  radioLeave = " AND stedate < " + "'" + entryDateFld + "' AND (stldate is null OR stldate > " + "'" + leaveDateFld + "')";
                  }
                  else
                  {
                   System.out.println("active selected");
                   radioLeave = " AND (stldate is null OR stldate > " + "'" + leaveDateFld + "')";   
                  }   
               }
               else
               {
                  //already have entry date entered
                  if(!entryDateFld.equals(""))
                  {
                    System.out.println("active selected");
                    radioLeave = " AND stedate < " + "'" + entryDateFld + "' AND stldate is null";    
                  }
                  //go ahead and check for is null
                  else{
                  System.out.println("active selected");
                  radioLeave = " AND stldate is null";
                  }               
               }
                              
               
           }
           else if(inactiveRadio.isSelected()){
               //already have leave date entered
               if(!leaveDateFld.equals(""))
               {
                 System.out.println("inactive selected");
               radioLeave = " AND (stldate is not null AND stldate > " + "'" + leaveDateFld + "')";
               }
               else
               {
                  System.out.println("inactive selected");
               radioLeave = " AND stldate is not null";  
               }                  
           }
           else if(bothRadio.isSelected()){
               //already have leave date entered
               if(!leaveDateFld.equals(""))
               {
                //already have entry date entered
                  if(!entryDateFld.equals(""))
                  {
                  System.out.println("both selected");
                   radioLeave = " AND stldate " + "> '" + leaveDateFld+ "'" + " AND stedate " + "< '" + entryDateFld + "'";
                  }
                  else
                  {
                   System.out.println("both selected");
                   radioLeave = " AND stldate > " + "'" + leaveDateFld + "'";   
                  }   
               }
               else
               {
                  //already have entry date entered
                  if(!entryDateFld.equals(""))
                  {
                    System.out.println("both selected");
                    radioLeave = " AND stedate < " + "'" + entryDateFld + "'";    
                  }
                  //no date restriction
                  else{
                  System.out.println("both selected");
                  radioLeave = "";
                  }               
               }    
                
           }
        		

  		// The gender code is the first letter of the combo text, so "M Male" gives 'M'. "B Both",
  		// or any other text, adds no test.
  		if(userGender.trim().equalsIgnoreCase("B Both"))
    	{
    	 sexSelect = "";       
  	 	}
       	else if(userGender.trim().equalsIgnoreCase("M Male"))
       	{
       	 sexSelect = "";
       	 sexSelect = " AND stu0001.stgender = \'" + userGender.trim().substring(0,1) + "\' ";
       	}
       	else if(userGender.trim().equalsIgnoreCase("F Female"))
       	{
       	 sexSelect = "";
       	 sexSelect = " AND stu0001.stgender = \'" + userGender.trim().substring(0,1) + "\' ";
       	}
       	
  		// The ethnic code is the first character of the combo text, so "3 Other" filters on '3'.
  		// "-1 All" adds no test.
  		if(userEthnic.trim().equalsIgnoreCase("-1 All"))
    	{
    	 raceSelect = "";       
  	 	}
       	else
       	{
       	 raceSelect = "";
       	 raceSelect = " AND stu0001.stethnic = \'" + userEthnic.trim().substring(0,1) + "\' ";
       	}
    	 	
       	// School 700 queries span every district and school in the year; all other schools are
       	// limited to the user's district and school. The grade range compares to_number of stgrade
       	// against the quoted grade numbers, and rows with stold 'Y' are always left out.
       	if(hasKP & (userSchool.trim().equals("700")) )
       	{
		 selectStatement += "FROM stu0001, specialed WHERE sesidno = stsidno AND stu0001.styear = " + "'" + userYear + "' AND stu0001.stold != 'Y' AND " +
       	    "to_number(stu0001.stgrade,'00') >= '" + userGradeFrom.trim() + "' AND " + "to_number(stu0001.stgrade,'00') <= '" + userGradeTo.trim() + "'" +
       	    raceSelect + "" + "" + sexSelect + "" + crazyWhereClause + " " + radioLeave + " " + andClause;
       	}
       	else if( !(hasKP) & (userSchool.trim().equals("700")) )
       	{
         selectStatement += "FROM stu0001, specialed WHERE sesidno = stsidno AND stu0001.styear = " + "'" + userYear + "' AND stu0001.stold != 'Y' AND " +
       	    "to_number(stu0001.stgrade,'00') >= '" + userGradeFrom.trim() + "' AND " + "to_number(stu0001.stgrade,'00') <= '" + userGradeTo.trim() + "'" +
       	    raceSelect + "" + "" + sexSelect + "" + crazyWhereClause + " " + radioLeave + " " + andClause;
       	}
       	else
       	{
  	 	 selectStatement += "FROM stu0001, specialed WHERE sesidno = stsidno AND stu0001.stdistrict = " + "'" + userDistrict + "' AND stu0001.stschool = " +
  	 	 "'" + userSchool + "' " + "AND stu0001.styear = " + "'" + userYear + "' AND stu0001.stold != 'Y' AND "
          	+ "to_number(stu0001.stgrade,'00') >= '" + userGradeFrom.trim() + "' AND " + "to_number(stu0001.stgrade,'00') <= '" + userGradeTo.trim() + "'" +
          	raceSelect + "" + "" + sexSelect + "" + crazyWhereClause + " " + radioLeave + " " + andClause;
				}
    	  }
    	  else
    	  {
    	   selectStatement = null;
    	  }
    	}  
    	else
    	{
    	  	if(staticCrazyVector.size() != 0)
    	  	{
    	   		Vector anotherVec = new Vector();
    	   		for(int i=0; i<staticCrazyVector.size(); i++)
    	   		{
    	   			anotherVec = (Vector)(staticCrazyVector.elementAt(i));
    	   			if(i != staticCrazyVector.size()-1)
    	   			{
    	    			selectStatement += " " + anotherVec.elementAt(0).toString() + ",";
    	   			}
    	   			else
    	   			{
    	    			selectStatement += " " + anotherVec.elementAt(0).toString() + " ";
    	   			}
    	   		}
    	   		// This path does not add the sedatabase condition that the first path always adds.
    	   		crazyWhereClause = "";
    	   		//Where statement could be varchar or numeric
    	   		for(int i=0; i<crazyWhereVector.size();i++)
    	   		{
    	   			String tempWhere = crazyWhereVector.get(i).toString();    	   	
    	   			int datePlace = tempWhere.indexOf("date");
     	   			System.out.println("datePlace = " + datePlace);
    	   			//dates
    	   			if(datePlace >= 0)
    	   			{
    	   	  			crazyWhereClause += " AND " + tempWhere + " is not null";
    	   			}
    	   			else //for other things like letters or numbers
    	   			{
    	   	  			crazyWhereClause += " AND (" + tempWhere + " is not null OR " + tempWhere + " != '')";
    	   			}
   	   	  			System.out.println("crazyWhereClause = " + crazyWhereClause);    	   	
    	   		}
    	   		//dates
          		if(entryDateFld == null)
          			entryDateFld = "";
          		if(!entryDateFld.equals(""))
          		{
             		entryDateFld = entryDateFld.trim();
             		String tempEntry  = entryDateFld.replace('/', '-');
             		System.out.println("tempEntry = " + tempEntry);
          		}
          		if(leaveDateFld == null)
             		leaveDateFld = "";
          		if(!leaveDateFld.equals(""))
          		{
             		leaveDateFld = leaveDateFld.trim();
             	 	String tempLeave  = leaveDateFld.replace('/', '-');
             	 	System.out.println("tempLeave = " + tempLeave);
          		} 
          		
          		String radioLeave = "";
           
           		if(activeRadio.isSelected())
           		{               
               		//already have leave date entered, default for Active is null
	               	if(!leaveDateFld.equals(""))
   		            {
    		              //already have entry date entered
 						  if(!entryDateFld.equals(""))
   		               	  {
	                  			System.out.println("active selected");
	                  			radioLeave = " AND stedate < " + "'" + entryDateFld + "' AND (stldate is null OR stldate > " + "'" + leaveDateFld + "')";
                  		 }
	                     else
   		                 {
   	                 		System.out.println("active selected");
   	                   		radioLeave = " AND (stldate is null OR stldate > " + "'" + leaveDateFld + "')";   
                   		 }   
               		 }
               		 else
               		 {
    	              		//already have entry date entered
  						  	if(!entryDateFld.equals(""))
                      		{
                    			System.out.println("active selected");
                    			radioLeave = " AND stedate < " + "'" + entryDateFld + "' AND stldate is null";    
                  			}
                  			//go ahead and check for is null
                  			else
                  			{
	                  			System.out.println("active selected");
    	              	    	radioLeave = " AND stldate is null";
                  			}               
               		 }
                   
           		}
           		else if(inactiveRadio.isSelected())
           		{
               		//already have leave date entered
               		if(!leaveDateFld.equals(""))
               		{
                 		System.out.println("inactive selected");
            	   		radioLeave = " AND (stldate is not null AND stldate > " + "'" + leaveDateFld + "')";
               		}
               		else
               		{
               	  		System.out.println("inactive selected");
               	  		radioLeave = " AND stldate is not null";  
               		} 
           		}
           		else if(bothRadio.isSelected())
           		{
               		//already have leave date entered
               		if(!leaveDateFld.equals(""))
               		{
                		//already have entry date entered
                  		if(!entryDateFld.equals(""))
                  		{
                  			System.out.println("both selected");
                  			radioLeave = " AND stldate " + "> '" + leaveDateFld + "'" + " AND stedate " + "< '" + entryDateFld + "'";
                  		}
                  		else
                  		{
                  			System.out.println("both selected");
                  			radioLeave = " AND stldate > " + "'" + leaveDateFld + "'";   
                  		}   
               		}
               		else
               		{
                  		//already have entry date entered
                  		if(!entryDateFld.equals(""))
                  		{
                    		System.out.println("both selected");
                    		radioLeave = " AND stedate < " + "'" + entryDateFld + "'";    
                  		}
                  		//no date restriction
                  		else
                  		{
                  			System.out.println("both selected");
                  			radioLeave = "";
                  		}               
               		}    
                
           		}
        		

		  		if(userGender.trim().equalsIgnoreCase("B Both"))
    	    	{
    	 			sexSelect = "";       
  	 	   		}
       	   		else if(userGender.trim().equalsIgnoreCase("M Male"))
       	  	 	{
       	 			sexSelect = "";
       	 			sexSelect = " AND stu0001.stgender = \'" + userGender.trim().substring(0,1) + "\' ";
       			}
       			else if(userGender.trim().equalsIgnoreCase("F Female"))
       			{
       	 			sexSelect = "";
       	 			sexSelect = " AND stu0001.stgender = \'" + userGender.trim().substring(0,1) + "\' ";
       			}
       	
		  		if(userEthnic.trim().equalsIgnoreCase("-1 All"))
    	    	{
    	 			raceSelect = "";       
  	 	  		}
       			else
       			{
       	 			raceSelect = "";
       	 			raceSelect = " AND stu0001.stethnic = \'" + userEthnic.trim().substring(0,1) + "\' ";
       			}
    	 	
 				// Only this branch sorts its rows, by last, first and middle name.
 				if(hasKP & (userSchool.trim().equals("700")) )
       			{
		 				selectStatement += "FROM stu0001, specialed WHERE sesidno = stsidno AND stu0001.styear = " + "'" + userYear + "' AND stu0001.stold != 'Y' AND " +
       	   			 	"to_number(stu0001.stgrade,'00') >= '" + userGradeFrom.trim() + "' AND " + "to_number(stu0001.stgrade,'00') <= '" + userGradeTo.trim() + "'" +
       	    			raceSelect + "" + "" + sexSelect + "" + crazyWhereClause + " " + radioLeave + " " + andClause + " " +
       	    			"ORDER BY stu0001.stlname, stu0001.stfname, stu0001.stmidname";
       			}
       			else if( !(hasKP) & (userSchool.trim().equals("700")) )
       			{
         				selectStatement += "FROM stu0001, specialed WHERE sesidno = stsidno AND stu0001.styear = " + "'" + userYear + "' AND stu0001.stold != 'Y' AND " +
       	    			"to_number(stu0001.stgrade,'00') >= '" + userGradeFrom.trim() + "' AND " + "to_number(stu0001.stgrade,'00') <= '" + userGradeTo.trim() + "'" +
       	    			raceSelect + "" + "" + sexSelect + "" + crazyWhereClause + " " + radioLeave + " " + andClause;
       			}
       			else
       			{
  	 		 			selectStatement += "FROM stu0001, specialed WHERE sesidno = stsidno AND stu0001.stdistrict = " + "'" + userDistrict + "' AND stu0001.stschool = " +
  	 		 			"'" + userSchool + "' " + "AND stu0001.styear = " + "'" + userYear + "' AND stu0001.stold != 'Y' AND "
          					+ "to_number(stu0001.stgrade,'00') >= '" + userGradeFrom.trim() + "' AND " + "to_number(stu0001.stgrade,'00') <= '" + userGradeTo.trim() + "'" +
          					raceSelect + "" + "" + sexSelect + "" + crazyWhereClause + " " + radioLeave + " " + andClause;
				}
    	  	}
    	  	else
    	  	{
    	   		selectStatement = null;
    	  	}
        	
    	}
    	return selectStatement;
    }

  
   /**
    * Shows dataV under headerV in a non-modal Report Generator dialog owned by this dialog,
    * replacing any earlier one. The table sorts on header clicks and supports spreadsheet-style
    * copy and paste through ExcelAdapter. Its buttons print, close, export dataV to a file, open
    * help and show the terms of use.
    */
   private void buildSPEDTable( Vector dataV, Vector headerV ) 
   {	
	final miscTable mTbl = new miscTable();
	
	
	if(selectDialog != null)
	{
	   selectDialog.dispose();
	   selectDialog = null;
    }
	selectDialog = new JDialog(this, false);    
    selectDialog.addWindowListener(new WindowAdapter()
    {	public void windowClosing(WindowEvent we)
	    {
         selectDialog.dispose();		                  
	    }
	});
    selectDialog.setTitle("Report Generator");
    Container tempCon = selectDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel centerPanel = new JPanel(new GridLayout(1,1));
	JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	
	defTableModel model1 = null;
    TableSorter sorter1 = null;
    JScrollPane tScroll = null;

	// The vector rows are turned into a fixed array sized by the row count and the header count.
	Object[][] obj = objArray.fixVector( dataV, dataV.size(), headerV.size());
	model1 = new defTableModel(obj, headerV);
    sorter1 = new TableSorter( model1 );
    final JTable masterTable = new JTable (sorter1);

	//Excel like copy and paste
	ExcelAdapter myAd = new ExcelAdapter(masterTable);
	//sets autoresize to not allow table to truncate columns unless necessary
	masterTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );

    // Header clicks sort through sorter1, so the rows on screen can differ from the dataV order.
    sorter1.addMouseListenerToHeaderInTable( masterTable );
    tScroll = new JScrollPane( masterTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );

    centerPanel.add(tScroll);

	stButton jbtnPrintTable = new stButton("PRINT","Print the table");
	stButton jbtnCloseTable = new stButton("CLOSE","Close the table");
	stButton jbtnExportTable = new stButton("EXPORT","Save File");
	stButton jbtnHelpTable = new stButton("HELP", "Review Help From Online Manual");
	stButton jbtnTermsTable = new stButton("TERMS", "Display terms of use");
	
	jbtnPrintTable.setPreferredSize(new Dimension(130, 20));
	jbtnCloseTable.setPreferredSize(new Dimension(130, 20));
	jbtnExportTable.setPreferredSize(new Dimension(130, 20));
	jbtnHelpTable.setPreferredSize(new Dimension(130, 20));
	jbtnTermsTable.setPreferredSize(new Dimension(130, 20));
	
	Color yellow = new Color(250, 251, 206);
		
	//Add buttons
	southPanel.setBackground(yellow);
	jbtnPrintTable.addActionListener(new ActionListener()
	{
		public void actionPerformed(ActionEvent ae)
		{
			// Selected rows are printed with row set to true. With none selected, the array stays
			// empty and row is false, leaving seCreateFilesPrintTable to decide what to print.
			int rowPrint[] = masterTable.getSelectedRows();
			boolean row = true;

			int lastCount = masterTable.getSelectedRowCount( );
			if(rowPrint.length == 0)
			{								
				for(int i=0;i<lastCount;i++)
				{
					rowPrint[i] = i;
				}
				row = false;
			}					
			seCreateFilesPrintTable thePrint = new seCreateFilesPrintTable(masterTable, rowPrint, row);			
		}
	});

	jbtnCloseTable.addActionListener(new ActionListener()
	{
		public void actionPerformed(ActionEvent ae)
		{
			selectDialog.dispose();
		}
	});
	
	
	jbtnExportTable.addActionListener(new ActionListener()
	{
		public void actionPerformed(ActionEvent ae)
		{	
			// Export is gated by seRedExport like the main Save File path, this time owned by the
			// result dialog.
			seRedExport redBox = new seRedExport(selectDialog);
   			if(redBox.proceedB)
   			{     
        	  	int choice;                                             
        	  	//choice of file name to content the new create file
        	  	jfc = new JFileChooser("spedtxt/rptFiles");
        	  	choice = jfc.showSaveDialog(jfr);
        	  
        	  	if(choice != JFileChooser.APPROVE_OPTION)  
        	  	{
        	   		jfr.setCursor(defCur);	
        	   		return;		    
        	  	}
		      
		      	// Writes dataV in its original order, not in any sorted view order, using the
		      	// delimiter checkbox on the main screen.
		      	writeFile(dataV, jfc.getSelectedFile().getAbsolutePath(), commaCheckBox.isSelected());				  		  	  
   		   	}	  
		}
	});

	jbtnHelpTable.addActionListener(new ActionListener()
	{
		public void actionPerformed(ActionEvent ae)
		{
			ApplicationHelpScreen aBox = new ApplicationHelpScreen("helpspedreports");
		}
	});
   
	jbtnTermsTable.addActionListener(new ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			try
			{
				miscDoTerms terms = new miscDoTerms();
			}
			catch(Exception termsEx)
			{
			// If miscDoTerms throws, a message goes to this dialog's content pane and the details
			// go to the console.
			showDialog jDlg = new showDialog(tempCon, "Unable to process the terms", true);
			System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
			System.out.println("Unable to run program 'miscDoTerms'");
			}	
		}
	});
			
	southPanel.add(jbtnPrintTable);
	southPanel.add(jbtnCloseTable);
	southPanel.add(jbtnExportTable);            
	southPanel.add(jbtnHelpTable);
		
	southPanel.add(jbtnTermsTable);
		
	JPanel rightPanel = new JPanel();
    // The side and top panels only frame the table in light yellow.
    rightPanel.setBackground(lgtyellow);
	JPanel leftPanel = new JPanel();
	leftPanel.setBackground(lgtyellow);                
	northPanel.setBackground(lgtyellow);

	tempCon.add(rightPanel, BorderLayout.EAST);
	tempCon.add(leftPanel, BorderLayout.WEST);
    tempCon.add(northPanel, BorderLayout.NORTH);                
	tempCon.add(centerPanel, BorderLayout.CENTER);
	tempCon.add(southPanel, BorderLayout.SOUTH);		

	// Fixed at 800 by 525, placed just below the top left corner.
	selectDialog.setBounds(1, 50, 800, 525);

	selectDialog.show();
	selectDialog.setVisible(true);              
}
   
   	/**
   	 * Loads candidate elements from datatab into datatabVector and builds mainTable over them.
   	 * Only names starting with st or se are kept, minus several excluded prefixes, sorted by
   	 * element. Rows whose element is in recLayout get "* " before their description, which
   	 * ColorizedCell paints yellow. Rows with a manual code get a combo box editor in the EQUAL TO
   	 * column.
   	 */
   	private void getTable()
	{		
	  String selectACodeQuery = "SELECT DISTINCT element, datatype, length, desc1, desc2, manualcode from DATATAB where (element like 'st%' OR element like 'se%') AND " +
	  "(element not like 'seobj%' and element not like 'seprimeexceptcode%'" +
	  "AND element not like 'st9%' AND element not like 'stprog%' AND element not like 'stenrollaud%' AND element not like 'stspec 0 - 9%') ORDER BY element";
   	  System.out.println(selectACodeQuery); 

  	  datatabVector = new Vector();
      
      try
      {
      	rs = dlink.executeQuery(selectACodeQuery, true);
            	    		       	 
        // A missing table or an empty result shows an error and returns before mainTable is built.
        if( rs == null )
        {
           String message1 = "Could not open the table, \"datatab.\""; 
           JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
           return;
        }
        if( !rs.first() )
        {
           String message3 = "The required elements not found in datatab!";
           JOptionPane.showMessageDialog(null, message3, "Error", JOptionPane.ERROR_MESSAGE);
           return;
        }         

        if( rs.first() )
        {
        	rs.first();
        	// The layout file is read only after datatab returns rows, so recLayout is ready for
        	// the star marking below.
        	readDataElementTable();
        	
        	do
        	{ 
         		Vector tempVector = new Vector();         		
    				
      			// Each column is read twice, once to test for null and once to trim it; null
      			// becomes an empty string.
      			element = rs.getString("element");
      			
      			if(element != null)
      			{
         			element = rs.getString("element").trim(); 	
         		}
      			else
      			{
      			 element = "";
      			}
      			
      			datatype = rs.getString("datatype");
      			
      			if(datatype != null)
      			{
         			datatype = rs.getString("datatype").trim(); 	
         		}
      			else
      			{
      			 datatype = "";
      			}
      			
      			length = rs.getString("length");
      			
      			if(length != null)
      			{
         			length = rs.getString("length").trim(); 	
         		}
      			else
      			{
      			 length = "";
      			}
      			
      			desc1 = rs.getString("desc1");
      			
      			if(desc1 != null)
      			{
         			desc1 = rs.getString("desc1").trim(); 	
         		}
      			else
      			{
      			 desc1 = "";
      			}
      			
      			desc2 = rs.getString("desc2");
      			
      			if(desc2 != null)
      			{
         			desc2 = rs.getString("desc2").trim(); 	
         		}
      			else
      			{
      			 desc2 = "";
      			}
      			
      			//mark elements that appear in the state record layout
      			for(int k=0; k<numElements; k++)
					{
						// Compares the trimmed element with each layout program name. A match adds
						// "* " once per matching line, so an element listed twice gets two stars.
						String pams1 = recLayout[k].pamsName;
						if(element.equals(pams1))
							desc1 = "* " + desc1;
					} 
			
      			
      			String desc = desc1 + " " + desc2;
      			
     			// Each row is [SELECT false, element, datatype, length, length, description, NOT
     			// NULL false, EQUAL TO ""], so LENGTH and OLEN start out equal.
     			tempVector.addElement(new Boolean(false));
     			tempVector.addElement(element);
     			tempVector.addElement(datatype);
     			tempVector.addElement(length);
     			tempVector.addElement(length);
     			tempVector.addElement(desc);
     			tempVector.addElement(new Boolean(false));
     			tempVector.addElement("");
     			
     			datatabVector.addElement(tempVector);
      					
				}        	
         		while(rs.next());
      		}
			//Need this line here for other search
			cleanUpDatatab(datatabVector);
        	rs.close();
      }
      catch(SQLException e1)
      {
         SQLException ex = e1;

         do
         {
		  String message3 = "SQL Exception: " + ex.getMessage(); //Output the appropriate message
		  ex = ex.getNextException();
		  System.out.println(message3);
         }
         while(ex != null);
      }
	  
	  // By now cleanUpDatatab has removed punctuated element names from datatabVector and opened
	  // processDialog, which the column loop below keeps updating.
	  Vector headerVector = new Vector();
   	  headerVector.addElement("SELECT");
   	  headerVector.addElement("ELEMENT");
   	  headerVector.addElement("DATATYPE");
   	  headerVector.addElement("LENGTH");
   	  headerVector.addElement("OLEN");
   	  headerVector.addElement("DESCRIPTION");	
   	  headerVector.addElement("NOT NULL");
   	  headerVector.addElement("EQUAL TO");	
      // The row count is fixed at the size left after cleanUpDatatab.
      reportsTableModel tableModel = new reportsTableModel(datatabVector, headerVector, datatabVector.size(), headerVector.size()); //Last two integers are the number of rows and columns 
      
      TableSorter ts = new TableSorter(tableModel);
	
	  // JTableX lets column 7 use a different editor for each row.
	  mainTable = new JTableX(ts);	
      ts.addMouseListenerToHeaderInTable(mainTable);
      
      // Fires for every press; mainTable_mousePressed only acts on single clicks.
      mainTable.addMouseListener(new MouseAdapter(){
          public void mousePressed(MouseEvent me) {
          	 mainTable_mousePressed(me);
          }
	  });
           
      // Whole rows are selected, which is what checkIntegrity counts.
      mainTable.setCellSelectionEnabled(false);
      mainTable.setRowSelectionAllowed(true);
      mainTable.setColumnSelectionAllowed(false);

  	  int tableLen = mainTable.getRowCount( );
  	  System.out.println("tableLen = " + tableLen);	
	  TableColumn column2 = null;	
	  // Progress picks up where cleanUpDatatab left off, starting at the maximum less 88 and less
	  // the row count. Each of the n rows adds 1 and each of the 8 columns adds 11. With 50 rows
	  // and a maximum of 188, it starts at 50 and ends at 50 + 50 + 88 = 188.
	  int pbarSize = pbar.getMaximum() - 88;  	  	 
	  pbarSize = pbarSize - tableLen;
	  
	  for(int j=0; j<headerVector.size(); j++)
	  {
		column2 = mainTable.getColumnModel().getColumn(j);		  
	    
	    // The checkbox and length columns are 60 pixels wide, ELEMENT is 220 and DATATYPE is 80;
	    // the description and EQUAL TO columns take the rest.
	    if((j == 0)|(j == 3)|(j == 4)|(j == 6))//setting width for booleans and lengths
	    {
	  	  column2.setMinWidth(60);
	  	  column2.setMaxWidth(60);
	    }	 			
	  	if(j==1)
	  	{
		  column2.setMinWidth(220);
		  column2.setMaxWidth(220);
	  	}
		if(j == 2)
	   	{
		  column2.setMinWidth(80);
		  column2.setMaxWidth(80);
	   	}

	    if(j == 5)
		{			
		 // The description column is the one that carries the "* " mark.
		 tcr = new ColorizedCell();
		 column2.setCellRenderer(tcr);							
		}	    			  
			  
	    if(j==7)
		{			
			// Rows are keyed by their position in the unsorted model, which matches k here because
			// no sort has happened yet.
			RowEditorModel rm = new RowEditorModel();
			mainTable.setRowEditorModel(rm);
			for(int k=0; k<tableLen;k++)
			{	  		
				element = makeString(mainTable.getValueAt(k, 1).toString());
		  		// A new datatabDB is made for each row to look up that element's manual code. An
		  		// empty code leaves the row with the default text editor.
		  		datatabDB dtb = new datatabDB(master);
		  		String manualCode = makeString(dtb.getManualCode(element));
		  		
		  		if(!manualCode.equals(""))
		  		{			  		
		  	  		manualCombo = new JComboBox();
					manualCombo.setEditable(true);
					// boxLoader fills the editable combo with the choices for that manual code, so
					// the user can pick or type a value; grabVars keeps only the text before the
					// first space.
					boxLoader.loadBox(manualCombo, manualCode);			    		
 	 	     		ed = new DefaultCellEditor(manualCombo);	  	 	 
	  		 		rm.addEditorForRow(k, ed);
	  			}
	  			pbarSize++;
	  			int val = pbarSize;
	  			pbar.setValue(val);
	  			processPanel.paint(processPanel.getGraphics());
	  			pbar.setStringPainted(true);
	  		}
		}
		// Added once per column, eight times in all, which supplies the 88 in the bar maximum.
		pbarSize = pbarSize + 11;
		int val = pbarSize;
	  	pbar.setValue(val);
	  	processPanel.paint(processPanel.getGraphics());
	  	pbar.setStringPainted(true);
	  }  

	}
    
    /**
     * The static fields below are shared by all instances. getPopup resets the element lists, but
     * most filter fields keep their last values.
     */
    private static String schoolNumberS = "";
    private static String schoolDistrictS = "";
    /**
     * Access level from secadd: "NA" blocks the screen, and "RW" is set when key personnel checks
     * are off.
     */
    private static String Permit = "";
    private static String userYear;
    private static String userSchool;
    private static String userDistrict;
    /**
     * True when master.pk is "Y". Combined with a school other than 700, it locks district and
     * school and keeps grabVars from reading them.
     */
    private static boolean hasKP = false;
    
    private static Color greenColor = new Color(102, 153, 153);
    private static Color yellowColor = new Color(250, 251, 206);	
	/**
	 * Supplies the date used to choose the default school year.
	 */
	private static atMisc am = new atMisc();
    private static File file;
    private static JFrame jfr;
    private static String userGradeFrom;
    private static String userGradeTo;
    private static String userEthnic;
    private static String userGender;
    
	private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
	private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
    /**
     * rs holds the results of getTable and of the build and write queries; rs2 holds the Load
     * Elements query.
     */
    private static ResultSet rs;	
    private static ResultSet rs2;	
	private static JTextField yearjtf;
	private static JTextField districtjtf;
	private static JTextField schooljtf;
	private static AlphaLook alpha;
	private static JTableX mainTable;
	private static JTable crazyTable;
	private static Vector datatabVector;
	
	private String element;
	private String datatype;
	private String length;
	private String desc1;
	private String desc2;		 		
    
    private static JButton mainCloseButton;
    private static JButton mainProcessButton;
    private static JButton crazyOK;
    private static JButton crazyClose;
    private static JButton createTableButton;
    private static JButton browseTableButton;
    private static JButton loadReportButton;
    private static JButton saveReportButton; 
    private static JButton helpTableButton;             
    
    private static JLabel mpGradeSpanFromLabel;
    private static JLabel mpGradeSpanToLabel;
    private static JLabel mpEthnicLabel;
    private static JLabel mpGenderLabel;
    
    private static PAMSComboBox gradeCombo;
    private static PAMSComboBox gradeCombo2;
    private static PAMSComboBox ethnicCombo;
    private static PAMSComboBox genderCombo;
    
    private static JComboBox manualCombo;
	private static DefaultCellEditor ed;
    private static KeyWatcher kw = new KeyWatcher();
    
    private static JCheckBox commaCheckBox;
    
    private static JFileChooser jfc;
    
    private static Vector selectVec;
    /**
     * Ends each written line with the platform line separator.
     */
    private static String returnValue = System.getProperties().getProperty("line.separator");
    
    private static JButton jdClose;
    private static JButton jdSubmit;
    private static JTextField newjtf;
    private static JDialog jd;
    private static TableCellRenderer tcr;
   
   private static JDialog crazyDialog;
   private static Vector crazyVector;
   /**
    * Entries are [element, old length, new length]; the model of the order dialog shares this same
    * vector.
    */
   private static Vector staticCrazyVector;
   private static String crazyElement;
   private static String crazyOldLength;
   private static String crazyNewLength;
   /**
    * Rebuilt by every putElementsIntoSelect call.
    */
   private static String crazyWhereClause = "";
   
   private static int crazyRow;
   private static int crazyCol;
   private static JDialog jdi;
   private static JRadioButton andRadio = null;
   private static JRadioButton orRadio = null;
   /**
    * "AND" or "OR", set by grabVars from the radio buttons.
    */
   private static String conjunction = "";
   private static JRadioButton activeRadio = null;
   private static JRadioButton inactiveRadio = null;
   private static JRadioButton bothRadio = null;
   /**
    * Typed date text. On the first path putElementsIntoSelect stores it back with its slashes
    * replaced by dashes.
    */
   private static String entryDateFld = "";
   private static String leaveDateFld = "";
   private static Vector crazyWhereVector = new Vector(1,1);
   /**
    * Supplies the choices for the EQUAL TO combo boxes, loaded from spedManual.txt.
    */
   private static seFrameLoader boxLoader = new seFrameLoader("spedManual.txt");
   private static String[] choice;
   /**
    * EQUAL TO conditions built by grabVars, which putElementsIntoSelect wraps as " AND (...)".
    */
   private static String andClause = "";

    /**
     * Table model over a vector of row vectors, used by mainTable and the order dialog. The rows
     * are held by reference, so setValueAt changes the caller's vectors, such as datatabVector.
     * Only column 7, EQUAL TO, is editable.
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
	     dataEntries = rowData1;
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
	    * Writes into the shared row vector and tells listeners that one cell changed.
	    */
	   public void setValueAt(Object value, int row, int col)
	   {
		  Vector arow=(Vector)dataEntries.elementAt(row);
		  arow.setElementAt(value, col);
		  fireTableCellUpdated(row,col);
	   }

      /**
       * Returns the count given at construction, not the live vector size.
       */
      public int getRowCount()
      {
         return rowCount;
      }
      
      public Object getValueAt(int row, int col)
      {
         return ((Vector)dataEntries.elementAt(row)).elementAt(col);
      }
      
      /**
       * Takes the class from row 0, so Boolean columns show as checkboxes. The model therefore
       * needs at least one row.
       */
      public Class getColumnClass(int c)
      {
         return getValueAt(0, c).getClass();
      }

      /**
       * Checkboxes and lengths are changed only through mainTable_mousePressed and the length
       * dialog, never by direct editing.
       */
      public boolean isCellEditable(int row, int col)
	  {
	     if(col == 7)
		 {
	       return true;
         }
		 else
		 {
		   return false;
		 }
	  }
	}
	
	//Overriding some methods for the table JTable
	public class JTableX extends JTable
	{
		public JTableX()
		{
			super();
		}
		public JTableX(TableModel tm)
		{
			super(tm);
		}
		public JTableX(TableModel tm, TableColumnModel cm)
		{
			super(tm, cm);
		}
		public JTableX(TableModel tm, TableColumnModel cm, ListSelectionModel sm)
		{
			super(tm, cm, sm);
		}
		public JTableX(int rows, int cols)
		{
			super(rows, cols);
		}
		public JTableX(Vector rowData, Vector columnNames)
		{
			super(rowData, columnNames);
		}
		public JTableX(Object[][] rowData, Object[] colNames)
		{
			super(rowData, colNames);
		}
		/**
		 * Per-row editors consulted before the column's normal editor.
		 */
		protected RowEditorModel rm;
		public JTableX(TableModel tm, RowEditorModel rm)
		{
			super(tm, null, null);
			this.rm = rm;
		}
		public void setRowEditorModel(RowEditorModel rm)
		{
			this.rm = rm;
		}
		public RowEditorModel getRowEditorModel()
		{
			return rm;
		}
		/**
		 * Asks the RowEditorModel first, converting the view row to the model row through
		 * TableSorter so a row's combo editor follows it after sorting. Rows without one fall back
		 * to the normal editor for the column. The cast assumes the table was built on a
		 * TableSorter, as getTable does.
		 */
		public TableCellEditor getCellEditor(int row, int col)
		{
			TableCellEditor tmpEditor = null;
			if (rm != null)
				tmpEditor = rm.getEditor(((TableSorter)getModel()).modelIndex(row));
			if (tmpEditor != null)
				return tmpEditor;
			return super.getCellEditor(row, col);
		}
	}

	/**
	 * Maps model row numbers to cell editors. getTable registers one for each row whose element
	 * has a manual code.
	 */
	class RowEditorModel
	{
		private Hashtable data;
		public RowEditorModel()
		{
			data = new Hashtable();
		}
		public void addEditorForRow(int row, TableCellEditor e)
		{
			data.put(new Integer(row), e);
		}
		public void removeEditorForRow(int row)
		{
			data.remove(new Integer(row));
		}
		public TableCellEditor getEditor(int row)
		{
			return (TableCellEditor)data.get(new Integer(row));
		}
	}
	
		//do the ColorCell in the table
	class ColorizedCell extends DefaultTableCellRenderer 
	{
	    Color white = Color.white;
		Color lgtyellow = new Color(250, 251, 206);
	    
	    /**
	     * Paints a String cell light yellow when it starts with "*", the mark getTable puts on
	     * elements found in the state layout, and white otherwise. Non-String values are not
	     * passed to setText.
	     */
	    protected void setValue(Object value)
	    {
	        if ((value != null) && (value instanceof String))
	        {
	        	
	            String str = (String) value;
	            int length = str.length();
	            String sub = "";
	        	if(length > 0)
	        	{
			     sub = str.substring(0, 1);
			    }
				if(sub.equals("*"))
				{
	            	setBackground(lgtyellow);
	            }
	            else
	            {
	            	setBackground(white);
	            }
	            setText(str);
	            
	        }
	    }
	    
        
    }
       
   class DoAct extends Thread
   {
   		public DoAct()
   		{
   			
   		}
   	
	 	public void run()
	 	{
	    }
	}
    /**
     * The current result dialog; buildSPEDTable disposes it before making a new one.
     */
    private JDialog selectDialog;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();    
    private Color lgtyellow = new Color(250, 251, 206);
    private JTextField dateFromTxtFld;    
    private JTextField dateToTxtFld;
    /**
     * The last query built; Save Elements writes it out, and doAnotherSelect replaces it.
     */
    private String theSelect = "";
    /**
     * The state layout read by readDataElementTable; numElements is its length.
     */
    public StateSEElement[] recLayout;
    public int numElements = 0;	
}
