/*
 * Builds a Swing window that reads the site's banner, school number and district number from the
 * first row of the sysfile table. It then lets the user choose the employee CSV to import,
 * optionally empties the EMPSUB table, and passes the checked path and school values to
 * esWBCentEmployeeImporter. The chosen path is kept in a setup text file: setOption reads it while
 * the screen is built, and writeOptions saves it again as a single "path=..." line when the path
 * box changes. One connection and its statement nst, opened in createScreen, serve the sysfile
 * query and the delete, and are closed when the window closes. Cancel, closing the window and most
 * delete outcomes end the JVM with System.exit.
 */
package pams.empsub;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.EventListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.misc.MyFileReader;
import pams.misc.SysFile;
import pams.misc.showDialog;
import pams.sped.DBConnection;

/**
 * FocusListener is implemented so the frame itself receives focus events from the path box
 * registered in createScreen.
 */
public class esWBCentEmpsubConversion extends JFrame implements EventListener, FocusListener{
    JButton okB;
    JButton cancelB;
	SysFile sysFile = null;
    DBConnection myConnection;
    Connection con;
    JPanel filePanel = new JPanel();
    JPanel buttonPanel = new JPanel();
	showDialog myDialog;
	/**
	 * The single statement shared by the sysfile query, the EMPSUB delete and the window-close
	 * handler; it stays null when the connection fails, so each later use throws and ends in that
	 * step's catch block.
	 */
	Statement nst = null;
	Container mainScreenC;
	JDialog termsD = null;
	/**
	 * Always null here, so the terms dialog is built with no owner frame.
	 */
	private static JFrame fm = null;
    private static JOptionPane opt = null;
	JButton okButton = new JButton("Ok");
	/**
	 * These three defaults remain in use when the sysfile query fails or returns no row.
	 */
	String schoolNumS = "000";
	String schoolDistS = "000";
	String schoolNameS = "Unknown School";
	/**
	 * Serves both as the starting import path and as the name that fileSelected_actionPerformed
	 * requires somewhere in the path box.
	 */
	String defaultPathS = "wbrempjpamsdel.csv";
	String fileNameS = defaultPathS;
	String fullPathS = defaultPathS;
	/**
	 * Relative name, so the setup file is read and written in the process's working directory.
	 */
	final String PATH = "wbcentemplconvsetup.txt";	
    public Frame thisFrame;
    Container thisPane = null;
	FileDialog pathFD;
	JTextField pathT;
	/**
	 * When true, the next focus gain on pathT only resets this to false instead of opening the
	 * file dialog. It is set true before the dialog is shown, so a focus gain that arrives after
	 * the dialog closes does not reopen it. focusLost also resets it to false.
	 */
	boolean settingPathB = true;
	/**
	 * Holds the path last read from the setup file; focusLost writes the setup only when the box
	 * text differs from this or forceWriteB is set.
	 */
	String oldOutPathS = "";
	/**
	 * Set when the setup file could not be read, so the next focusLost rewrites it even if the
	 * path text is unchanged.
	 */
	boolean forceWriteB = false;

	public esWBCentEmpsubConversion() {
        thisFrame = this;
        thisPane = this.getContentPane();
		mainScreenC = this.getContentPane();
        // createScreen already sizes and shows the window; pack then resizes it to the preferred
        // sizes of its components.
        this.createScreen();
        this.pack();
    }    

    void createScreen(){
	
        /* Get the school number and name from the systems file */
        
        try {
            // If opening fails, con stays null and the statement creation below throws; the window
            // is still built using the default school values.
            myConnection = new DBConnection();
            con = myConnection.openDB();
        }catch (Exception conEx) {
          System.out.println("Exception is: " + conEx + " in 'constructor' of 'esSServEmpsubConversion'");
          System.out.println("Unable to get school name and number");
        }

        try {
          nst = con.createStatement();
        }catch (Exception nstEx) {
          System.out.println("Exception is: " + nstEx + " in 'constructor' of 'esSServEmpsubConversion'");
          System.out.println("Unable to create the statement 'nst', unable to get school name and number");
        }

		ResultSet myRS = null;
        try{

        	// Only the first sysfile row is read.
        	myRS = nst.executeQuery("select sybanner, syschool, sydistrict from sysfile limit 1");
        	
        }catch (Exception execEx) {
          System.out.println("Exception is: " + execEx + " in 'constructor' of 'esWBCentEmpsubConversion'");
        }

        try{

          // A null myRS from a failed query throws here and is caught below, which shows the
          // warning dialog; when there is no row, first() is false and the defaults are kept
          // silently.
          if (myRS.first()){
            
			// Get name of school banner         
            schoolNameS = myRS.getString("sybanner");
			schoolNameS = schoolNameS;
			// A null column becomes an empty string, not the default, so a null sybanner shows ""
			// rather than "Unknown School".
			if (schoolNameS==null){ schoolNameS=""; }
			schoolNameS = schoolNameS.trim();
			
			// Get name of school number         
			schoolNumS = myRS.getString("syschool");
			schoolNumS = schoolNumS;
			if (schoolNumS==null){ schoolNumS=""; }
			schoolNumS = schoolNumS.trim();
			
			// Get name of this district number         
			schoolDistS = myRS.getString("sydistrict");
			schoolDistS = schoolDistS;
			if (schoolDistS==null){ schoolDistS=""; }
			schoolDistS = schoolDistS.trim();
		  }

        }
        catch (Exception firstEx) {
		  // Fields assigned before the failure keep their new values; the rest keep the defaults
		  // set at declaration.
		  myDialog = new showDialog(this.getContentPane(), "Unable to extract your school's information\nfrom the system file, these values\n will default to 'ALL;.", true);
        }

        try{

        	// Also throws when the query failed and myRS is null; the catch only logs the failure.
        	myRS.close();
        	
        }catch (Exception closeEx) {
          System.out.println("Unable to close result set - processing will continue");
        }

        this.getContentPane().setLayout( new BorderLayout());
        this.setTitle("Convert Employees  "+this.getVersion()+"  MLM");
		// Replaces the title set on the line above; it includes the school number and banner, so
		// the query must run before this point.
		this.setTitle("Convert Employees        Site : "+schoolNumS+" "+schoolNameS + "                   Prog: esWBCentEmployeeImporter vers. 051102" + "  MLM");
        filePanel.setLayout(new FlowLayout());
        JLabel pathLabel1 = new JLabel();
        pathLabel1.setHorizontalAlignment(SwingConstants.CENTER);           
        JLabel pathLabel2 = new JLabel();
        pathLabel2.setHorizontalAlignment(SwingConstants.CENTER);           
        JLabel descLabelL2 = new JLabel();
        descLabelL2.setHorizontalAlignment(SwingConstants.CENTER);           
        JLabel descLabelL3 = new JLabel();
        descLabelL3.setHorizontalAlignment(SwingConstants.CENTER);           
        JLabel descLabelL4 = new JLabel();
        descLabelL4.setHorizontalAlignment(SwingConstants.CENTER);           
        JLabel descLabelL5 = new JLabel();
        descLabelL5.setHorizontalAlignment(SwingConstants.CENTER);           
        JLabel descLabelL6 = new JLabel();
        descLabelL6.setHorizontalAlignment(SwingConstants.CENTER);           
        JLabel descLabelL7 = new JLabel();
           
        pathLabel1.setText("Enter the path containing the file");
        pathLabel2.setText("for import:");
        descLabelL2.setText("Click OK to continue, or Cancel to exit.");
        descLabelL3.setText("Click button labeled 'Clear Employees'");
        descLabelL4.setText("to clear the employee master file.");
        descLabelL5.setText("You may want to make a BACKUP of employee file");
        descLabelL6.setText("before continuing.");
                                         
        // Layout for the panel to hold description
        GridLayout gridLayout1 = new GridLayout();      
        // There are exactly eleven rows because eleven components are added to descPanel below,
        // one per row.
        gridLayout1.setRows(11);
        gridLayout1.setColumns(1);
        JPanel descPanel = new JPanel();
        descPanel.setLayout(gridLayout1);

        okB = new JButton("OK");
        okB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               fileSelected_actionPerformed(e);
            }
        });
        
		pathT = new JTextField();
		pathT.addFocusListener(this);
		// Runs after okB and pathT exist because its failure branch calls writeOptions, which
		// reads pathT, and requests focus on okB. At that moment pathT is still empty, so that
		// branch writes "path=" with no value.
		this.setOption();
		// Shows the saved path, or the default file name if the setup could not be read.
		pathT.setText(fullPathS);
		pathT.setBackground(new Color(240,247,193));
		pathT.setBorder(new javax.swing.border.BevelBorder(BevelBorder.LOWERED));

		JLabel pathSpacerL = new JLabel(" ");
		JPanel clearButtonPanel = new JPanel();
		clearButtonPanel.setLayout(new GridLayout(1,3));
		JLabel clearSpacer1L = new JLabel("  ");
		JLabel clearSpacer2L = new JLabel("  ");
		JLabel descSpacerL = new JLabel(" ");
        JButton delBtn = new JButton("Clear Employees");
		delBtn.setHorizontalAlignment(SwingConstants.CENTER);
		delBtn.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
        delBtn.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
				boolean confirmDeleteB = confirmDelete();
				// delBtn_actionPerformed either returns after a successful delete or exits the
				// program, so the button is disabled only after a successful delete and cannot
				// clear the table twice.
				if(confirmDeleteB){
					delBtn_actionPerformed();
					delBtn.setEnabled(false);
				}else{
					// Declining leaves the button enabled so the user can still clear the table
					// before importing.
					myDialog = new showDialog(mainScreenC, "The employee master was NOT cleared\nIf you import now, you will have duplicate employees!!!");
				}
			}
		});

		clearButtonPanel.add(clearSpacer1L);
		clearButtonPanel.add(delBtn);
		clearButtonPanel.add(clearSpacer2L);
		
		descPanel.add(pathLabel1, null);
        descPanel.add(pathLabel2, null);
        descPanel.add(pathT);
		descPanel.add(pathSpacerL);
        descPanel.add(descLabelL3, null);
        descPanel.add(descLabelL4, null);
        descPanel.add(descLabelL5, null);
        descPanel.add(descLabelL6, null);
		descPanel.add(clearButtonPanel, null);
        descPanel.add(descSpacerL);
        descPanel.add(descLabelL2, null);
          
        this.addWindowListener(
            new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    try {
                      // If con is null, this throws before nst.close, and the program still exits
                      // below.
                      con.close();
                      nst.close();
                    }
                    catch (Exception closeEx) {
                     System.out.println("Unable to close - processing will continue"); 
                    }
                    System.exit(0);
                }
            }            
        );
        
        buttonPanel.setLayout( new FlowLayout());
        cancelB = new JButton("Cancel");
        cancelB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
               cancelB_actionPerformed(e);
            }
        });

        JButton termsB = new JButton("Terms of Use");
        termsB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
               termsB_actionPerformed(e);
            }
        });

        buttonPanel.add( okB );
        buttonPanel.add( cancelB );
        buttonPanel.add( termsB );
        okB.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
        cancelB.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
        termsB.setBorder(new javax.swing.border.BevelBorder(BevelBorder.RAISED));
              
        this.getContentPane().add(descPanel, BorderLayout.NORTH);
        this.getContentPane().add(filePanel, BorderLayout.CENTER);
        this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        this.setSize(new Dimension(750, 300));
        this.setVisible(true);
		// Starting focus on Cancel keeps the path box from taking the first focus event.
		cancelB.requestFocus();
    }

    String getVersion(){
		return "v0824021007";
    }

	boolean confirmDelete(){
		try{
			// YES_OPTION is 0; No, Cancel and closing the prompt (-1) all go to the default branch
			// and return false.
			int selectedValue = JOptionPane.showConfirmDialog(this, "Are you sure you want to clear the employee master file?", "Prompt", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
			switch (selectedValue){
				case 0 : return true;
				default : return false;
			}
		}catch(Exception delEx){
			myDialog = new showDialog(this.getContentPane(), "Unable to show employee file deletion confirmation\ndialog, employee master was NOT cleared!!!");
			System.out.println("Exception delEx is: " + delEx + " in method 'confirmDelete'");
			return false;
		}
	}
				 
    void termsB_actionPerformed(ActionEvent e){
		// doTerms returns null after showing its own error when the terms file is missing or
		// unreadable.
		termsD = doTerms();
		if (termsD == null) { return; }
		termsD.setVisible(true);
		termsD.requestFocus();
	}

    public JDialog doTerms(){
        FileReader fr = null;
        BufferedReader br = null;
        SimpleAttributeSet style = new SimpleAttributeSet();

		// Non-modal, so the main window stays usable while the terms are shown.
		JDialog jd = new JDialog(fm,"Terms of Use",false);
		Container jp = jd.getContentPane();
		jp.setLayout(new BorderLayout(5,5));
		JTextPane jtp = new JTextPane();
		Document doc = jtp.getDocument();
		jp.add(jtp);
		jtp.setEditable(false);
		jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));

            /*
             * read the terms file into the document
             */
            try {
                  // "terms" is resolved against the working directory, like the setup file.
                  fr = new FileReader("terms");
            } catch (FileNotFoundException e) {
                  opt = new JOptionPane("Terms of Use File NOT Found!",
                                        JOptionPane.ERROR_MESSAGE);
                  JDialog msg = opt.createDialog(this.getContentPane(),"Error");
                  msg.show();
                  return null;
            }
            br = new BufferedReader(fr);
            StyleConstants.setFontSize(style,12);
            StyleConstants.setForeground(style,Color.black);
            try {
                  String line;
                  // Each line is appended at the end of the document with its newline restored, in
                  // the 12-point black style.
                  while((line=br.readLine()) !=null)
                        doc.insertString(doc.getLength(),line+"\n",style);
            } catch (BadLocationException be) {
            } catch (IOException e) {
                  opt = new JOptionPane("Error reading Terms of Use File!",
                                        JOptionPane.ERROR_MESSAGE);
                  JDialog msg = opt.createDialog(this.getContentPane(),"Error");
                  msg.show();
                  return null;
            }

		// Constructing the scroll pane places jtp inside its viewport, and the scroll pane is then
		// added at CENTER.
		JScrollPane jsp = new JScrollPane(jtp,
						  JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
						  JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

		jp.add(jsp,BorderLayout.CENTER);
		JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));
		bp.add(okButton);
		// okButton is one field reused by every terms dialog, and each call to doTerms adds
		// another listener to it.
		okButton.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
			okButton_actionPerformed(e);
		    }
		    });
		jp.add(bp,BorderLayout.SOUTH);
		jd.setLocation(70,70);
		jd.setSize(640,480);
		return(jd);
	}

	void okButton_actionPerformed(ActionEvent e){
		try{
			// termsD is the dialog most recently built by termsB_actionPerformed; if none was
			// built, the exception is ignored.
			termsD.setVisible(false);
			this.requestFocus();
		}catch (Exception termsEx){}
	}
	void delBtn_actionPerformed(){
		// No WHERE clause, so every EMPSUB row is removed.
		String delSQL = "DELETE FROM EMPSUB";
		int execRetValI = 0;
		try{
			// A null nst throws here; the outer catch shows a dialog and the program exits at the
			// end of the method.
			execRetValI = nst.executeUpdate(delSQL);
			try{
				// executeUpdate returns the number of rows removed. Any count of zero or more,
				// including 0 for an empty table, is reported as success; a negative count closes
				// the program.
				if (execRetValI >= 0){
					myDialog = new showDialog(this.getContentPane(), "Successfully deleted ALL employee records\nYou may continue");
					return;
				}else{
					myDialog = new showDialog(this.getContentPane(), "Unsuccessful attempt to delete the employee records\nClosing program");
					System.exit(0);
				}
			}catch (Exception dialogEx){
				System.out.println("Exception dialogEx is: " + dialogEx + " - unable to show deletion dialog - closing program");
				System.exit(0);
			}
		}catch (Exception delAllEx){
			myDialog = new showDialog(this.getContentPane(), "Unable to delete the employee records\nClosing program");
			System.out.println("Exception delAllEx is: " + delAllEx + " - unable to delete any records");
			System.out.println("deletion query is: " + delSQL);
		}
		// Reached only after the delete itself threw; the success path returns earlier, and the
		// other failures exit inside the inner block.
		System.exit(0);
    }

    public void focusGained(FocusEvent e){
		try{
			Object obj = e.getSource() ;
			// Only pathT registers this listener, but the check keeps other sources from opening
			// the dialog.
			if ((obj == pathT)) {
				if (settingPathB) {
					settingPathB = false;
				}else{
					settingPathB = true;
					// The LOAD dialog is modal, so setVisible blocks until the user picks a file
					// or cancels.
					pathFD = new FileDialog(this, "                      Locate file to import: ", FileDialog.LOAD);
					pathFD.setVisible(true);
					fileNameS = pathFD.getFile(); 
					String defaultDirS = pathFD.getDirectory();
					// A cancelled FileDialog returns null for both file and directory; the box and
					// the setup file are then left as they were.
					if (fileNameS == null) { okB.requestFocus(); return; }
					if (defaultDirS == null) { defaultDirS = ""; }
					// Directory and file name are joined as returned, with no separator added,
					// e.g. "C:\data\" plus "wbrempjpamsdel.csv".
					fullPathS = defaultDirS.trim() + fileNameS.trim();
					pathT.setText(fullPathS);
					// The setup file is rewritten right away, without waiting for focusLost.
					this.writeOptions();
					okB.requestFocus();
				}
			}
		}catch (Exception focGainEx) {
		  System.out.println("Exception focGainEx is:  " + focGainEx);
		  System.out.println("Unable to process focus gained event to show the file dialog");
		}
	}
	
    public void focusLost(FocusEvent e){
		try{
			Object obj = e.getSource() ;
			if ((obj == pathT)){
				settingPathB = false;
				String myPathS = pathT.getText(); 
				if (myPathS == null) { myPathS = ""; }
				myPathS = myPathS.trim();
				if (oldOutPathS == null) { oldOutPathS = ""; }
				oldOutPathS = oldOutPathS.trim();
				// For example, an unchanged box "wbrempjpamsdel.csv" matching oldOutPathS skips
				// the write. oldOutPathS is not updated after a write, so any later focus loss
				// with a path that still differs writes again.
				if (!myPathS.equals(oldOutPathS) || forceWriteB){
					forceWriteB = false ;
					this.writeOptions();
				}
			}
		}catch (Exception focLosEx) {
		  System.out.println("Exception focLosEx is:  " + focLosEx);
		  System.out.println("Unable to process focus lost event for processing the file dialog");
		}
	}

    public void setOption(){
		// The default is set first so fullPathS keeps a value if getValue throws.
		fullPathS = defaultPathS;
		try {
		  fullPathS = MyFileReader.getValue(PATH, "path");
		  // A null result starts the fallback: warn, force a write of the current box text, then
		  // return to the default path.
		  if (fullPathS == null){
			myDialog = new showDialog(this.getContentPane(), "Unable to read in import file's path\nin 'setOption' of program 'esWBCentEmpsubConversion'.\n"+
				"The setup file:  wbcentemplconvsetup.txt, may not exist.\n"+"I will try to create it.",true);
			  oldOutPathS = "" ;
			  // writeOptions does not clear this flag, so it stays true and the next focusLost on
			  // pathT writes again.
			  forceWriteB = true ;
			  this.writeOptions();
			  settingPathB = false;
			  fullPathS = defaultPathS;
			  okB.requestFocus();
			  pathT.requestFocus();
			 }
			// On the null branch this trims the default, so oldOutPathS ends as the default file
			// name rather than "".
			fullPathS = fullPathS.trim(); 
			oldOutPathS = fullPathS;
		}catch (Exception myEx1){
			myDialog = new showDialog(this.getContentPane(), "Unable to read in import file's path\nin 'setOption' of program 'esWBCentEmpsubConversion'\n"+
				"Defaulting to import file.\n"+"Possible problem with the file:  wbcentemplconvsetup.txt\n"+"Click the path's box to see\n"+"if you can locate the import file.");
			System.out.println("Exception is myEx1: " + myEx1);
			System.out.println("Needs to verify the file:  wbcentemplconvsetup.txt");
			fullPathS = defaultPathS;
		}
    }

    boolean fileSelected_actionPerformed(ActionEvent e){

		try{
			// The import only proceeds when the path box contains the default file name somewhere,
			// so "C:\data\wbrempjpamsdel.csv" passes and "C:\data\other.csv" is refused. The
			// importer is then given the checked box text.
			int testFileI = (pathT.getText().trim()).indexOf(defaultPathS, 0);
			// indexOf is case-sensitive, so "C:\DATA\WBREMPJPAMSDEL.CSV" is also refused.
			if (testFileI < 0){
				myDialog = new showDialog(this.getContentPane(), "You need to select the import file.\nClick in the yellow file box and locate this file,\nor click the 'Cancel' button to quit.", true);
          	  	// Resets the path value and the focus toggle so the next click in the path box can
          	  	// open the file dialog.
          	  	fullPathS = defaultPathS;
          	  	settingPathB = false;
				return false;
          	}
            fullPathS = pathT.getText().trim();
            // The import runs inside the esWBCentEmployeeImporter constructor; the object is not
            // kept, and the OK listener ignores this method's boolean result.
            esWBCentEmployeeImporter myEmpsubImp = new esWBCentEmployeeImporter(fullPathS, schoolNumS, schoolNameS, schoolDistS);
			return true;
        } catch (Exception processEx) {
            System.out.println("Unable to call the external class:  esWBCentEmployeeImporter");
			return false;
        }	
    }

    public void writeOptions(){
		FileWriter fw = null;
		BufferedWriter bw = null;
		try {
		  // FileWriter creates the setup file or truncates an existing one, so the previous path
		  // is replaced rather than appended.
		  fw = new FileWriter(PATH);
		}catch (IOException e) {
		  System.out.println("Cannot create the file: "+PATH+", in \'writeOptions\'");
		  return;
		}
		bw = new BufferedWriter(fw);
		try {
			String myPathS = pathT.getText(); 
			if (myPathS == null) { myPathS = ""; }
			myPathS = myPathS.trim();
	      	// Writes a single line with no trailing newline, e.g.
	      	// "path=C:\data\wbrempjpamsdel.csv".
	      	bw.write("path="+myPathS);
			bw.flush();
		}catch (IOException e) {
            System.out.println("IO Exception e is: " + e);
            System.out.println("Unable to write setup to file:  wbcentemplconvsetup.txt");
			myDialog = new showDialog(this.getContentPane(), "Unable to create the setup's output file,\ncontact your tech coordinator", true);
		}
    }

    void cancelB_actionPerformed(ActionEvent e){
        // Cancel ends the whole JVM, not just this window.
        System.exit(0);
    }
    
    // Main
    public static void main(String[] args){
        new esWBCentEmpsubConversion();
    }
}
