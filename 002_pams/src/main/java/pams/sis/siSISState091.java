/*
 * Builds a window that loads referral records for a chosen district and year, splits them into
 * clean and error rows, shows each set in its own tab, prints either set as a report, and writes
 * the clean rows to a fixed-width text file. The constructor may stop at a permission check;
 * otherwise init builds the tabs and opens a modal setup dialog. Pressing OK in that dialog runs
 * okCommand, which fills both tables. Printing and file creation later read those tables and the
 * two combo boxes, so they depend on okCommand having run first. Every button is routed through
 * actionPerformed by its action command.
 */
package pams.sis;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sis.siSIS91Logic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import pams.Master;
import pams.misc.FindAccessory;
import pams.misc.PAMSLabel;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.ui.UIButton;

public class siSISState091
    extends JFrame
    implements ActionListener
{
    /**
     * Source of the database connection and of the current-year value, and the object passed to
     * the permission lookup.
     */
    private Master _master = null;
    /**
     * Data link built once from the master's connection and reused for the year, district and
     * record queries.
     */
    private PCLDataLink dlink = null;
	private String title = "LA Corporal Punishment Transmit";
	private String version = "04.15.11.08";
	//Used for PK ....SECURITY PURPOSES.
	private boolean hasKP = false;
	/**
	 * Access type for this window; it stays "RW" unless the permission lookup replaces it, and
	 * "NA" stops the window from being built.
	 */
	private String Permit = "RW";
	private String schoolNumber = "";
	private String school = "";
	private String districtNumber = "";
    
    /**
     * Both tables get a fresh model each time okCommand runs; until then they are empty, so
     * createCommand refuses to write a file.
     */
    private JTable errorTable = null;
    private JTable cleanTable = null;
    private JDialog setupD = null;
    private JTabbedPane mainT = null;
    /**
     * Created with the object rather than in getSetup, so their selections stay in place while the
     * setup dialog is hidden and shown again, and later commands read them directly.
     */
    private JComboBox yearCBX = new JComboBox();
    private JComboBox distCBX = new JComboBox();
    
    
	public siSISState091(Master m)
	{
	  this._master = m;
      this.dlink = new PCLDataLink(Master.getConnection());
      // The lookup runs only when m.pk equals "Y" ignoring case; any other value leaves full "RW"
      // access.
      if (m.pk.equalsIgnoreCase("Y"))
      {
      	System.out.println("Security Mode Activated");
      	hasKP = true;
      	secadd thisAdd = new secadd(m,"SIS","SIS DOE");
      	Permit = thisAdd.passType;
      	schoolNumber = thisAdd.schoolNumberS;
      	districtNumber = thisAdd.schoolDistrictS;
      	// With "NA", a message dialog is shown and the constructor returns before init, so this
      	// frame is never laid out or made visible.
      	if (Permit.equals("NA"))
      	{
      		//PERMISSIONS BLOCK
          	JDialog messWindow = new JDialog();
          	messWindow.setTitle("PERMISSIONS BLOCK");
      		Container tempCon = messWindow.getContentPane();
      		tempCon.setLayout(new GridLayout(1,1));
      		tempCon.setBackground(new Color(102, 153, 153));
      		PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please See Your Administrator If You Feel this is Incorrect.");
      		WarningMessage.setForeground(new Color(250, 251, 206));
      		tempCon.add(WarningMessage);
      		messWindow.addWindowListener(new WindowAdapter()
        			{
        				public void windowClosing(WindowEvent we)
        				{
        					dispose();	
        				}	
        			}
      		);
      		messWindow.setBounds(150,250,500,50);
      		messWindow.setVisible(true);
      		return;
      	}
      }
      else
      {
      	//no kp..give full permission
      	Permit = "RW";
      }
      
      System.out.println("-------------------------");
      System.out.println("siSISState091 "+version);
      System.out.println("-------------------------");
	  // Reached only when access was granted, either by the lookup or because no lookup was
	  // needed.
	  init();
	}
	
	/**
	 * Lays out the two tabs and their button bars, shows the frame, then opens the setup dialog.
	 */
	private void init()
	{
	this.setTitle(this.title+"   "+this.version);
	this.setSize(785,550);
	this.setBackground(PamsColor.MAIN_PANEL2);
	this.setLayout(new BorderLayout());
	
    this.mainT = new JTabbedPane();
    this.mainT.setBackground(PamsColor.MAIN_PANEL);
    this.mainT.setForeground(PamsColor.BLACK);
    
    //---------------------
    //clean panel
    //---------------------
    JPanel cleanPanel = new JPanel();
    cleanPanel.setBackground(PamsColor.MAIN_PANEL2);
    cleanPanel.setForeground(Color.black);
    cleanPanel.setLayout(new BorderLayout());
    this.cleanTable = new JTable();
    this.cleanTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    JScrollPane cleanJSC = new JScrollPane(this.cleanTable);
    cleanPanel.add(cleanJSC,"Center");
    
    //clean buttons
    JPanel cleanBB = new JPanel();
    cleanBB.setBorder(BorderFactory.createLoweredBevelBorder());
    cleanBB.setBackground(PamsColor.MAIN_PANEL2);
    
    UIButton createB = new UIButton("Create File");
    createB.setBackground(PamsColor.MAIN_PANEL2);
    createB.setActionCommand("CREATE");
    createB.addActionListener(this);
    
    UIButton printCB = new UIButton("Print");
    printCB.setBackground(PamsColor.MAIN_PANEL2);
    printCB.setActionCommand("PRINT2");
    printCB.addActionListener(this);
    
    UIButton setupB = new UIButton("Setup");
    setupB.setBackground(PamsColor.MAIN_PANEL2);
    setupB.setActionCommand("SETUP");
    setupB.addActionListener(this);
    
    UIButton quitB = new UIButton("Quit");
    quitB.setBackground(PamsColor.MAIN_PANEL2);
    quitB.setActionCommand("QUIT");
    quitB.addActionListener(this);
    
    cleanBB.add(createB);
    cleanBB.add(printCB);
    cleanBB.add(setupB);
    cleanBB.add(quitB);
    
    cleanPanel.add(cleanBB, "South");
    
    // The clean tab is added first and the error tab second; okCommand relies on these positions,
    // 0 and 1, when it sets the tab titles and picks a tab.
    this.mainT.addTab("clean",cleanPanel);
    
    //--------------------
    //error panel
    //--------------------
    JPanel errorPanel = new JPanel();
    errorPanel.setBackground(PamsColor.MAIN_PANEL2);
    errorPanel.setLayout(new BorderLayout());
    errorPanel.setForeground(Color.black);
    this.errorTable = new JTable();
    this.errorTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    JScrollPane errorJSC = new JScrollPane(this.errorTable);
    errorPanel.add(errorJSC,"Center");
    
    //error bb
    JPanel errorBB = new JPanel();
    errorBB.setBorder(BorderFactory.createLoweredBevelBorder());
    errorBB.setBackground(PamsColor.MAIN_PANEL2);
    
    UIButton printB = new UIButton("Print");
    printB.setBackground(PamsColor.MAIN_PANEL2);
    printB.setActionCommand("PRINT");
    printB.addActionListener(this);
    
    errorBB.add(printB);
    errorPanel.add(errorBB, "South");
    
    this.mainT.addTab("error",errorPanel);
    
    this.add(this.mainT);
    this.setVisible(true);
    
    // The dialog is modal, so setVisible blocks here until okCommand hides it or the user closes
    // it.
    this.setupD = this.getSetup();
    this.setupD.setVisible(true);
	}
	
	/**
	 * Builds the modal year/district dialog; its OK button sends "SETUP_OK", and that command
	 * loads the data.
	 */
	private JDialog getSetup()
    {
        JDialog setup = new JDialog(this);
        setup.setSize(300,150);
        setup.setModal(true);
        setup.setBackground(PamsColor.YELLOW);
        setup.setLayout(new BorderLayout());
        
        JPanel setupP = new JPanel();
        setupP.setLayout(new GridLayout(0,2));
        setupP.setBackground(PamsColor.YELLOW);
        
        JLabel yearL = new JLabel("Year");
        JLabel distL = new JLabel("District");
        
        yearL.setBackground(PamsColor.YELLOW);
        distL.setBackground(PamsColor.YELLOW);
        
        this.yearCBX.setBackground(PamsColor.YELLOW);
        this.distCBX.setBackground(PamsColor.YELLOW);
        this.yearCBX.setEditable(false);
        this.distCBX.setEditable(false);
        
        // The combo boxes are filled only while empty, so building the dialog again would not add
        // the same years or districts twice.
        if (yearCBX.getItemCount() < 1)
        {
            PamsData yearPD = SetupValue.getYears(this.dlink);
            try{
            // first() only tests for at least one row; beforeFirst() then rewinds so the loop's
            // first next() lands on row 0 and no row is skipped.
            if (yearPD.first())
            {
                yearPD.beforeFirst();
                while (yearPD.next())
                {
                    this.yearCBX.addItem(StringUtil.scrub(yearPD.getString(0)));
                }
                // Preselects the master's current year; a non-editable JComboBox ignores a value
                // that is not in its list and keeps its existing selection.
                this.yearCBX.setSelectedItem(this._master.getSA().getCurrentYear());
            }
            }catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if (distCBX.getItemCount() < 1)
        {
              PamsData distPD = SetupValue.getDistricts(this.dlink,_master.getSA());
              try{
              if (distPD.first())
              {
                distPD.beforeFirst();
                while (distPD.next())
                {
                    this.distCBX.addItem(distPD.getString(0));
                }
                
              }
              }catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        
        JPanel buttonP = new JPanel();
        buttonP.setBackground(PamsColor.YELLOW);
        UIButton okB = new UIButton("OK");
        okB.setBackground(PamsColor.YELLOW);
        okB.setActionCommand("SETUP_OK");
        okB.addActionListener(this);
        
        setupP.add(yearL); setupP.add(this.yearCBX);
        setupP.add(distL); setupP.add(this.distCBX);
        buttonP.add(okB);
        
        setup.add(setupP,BorderLayout.CENTER);
        setup.add(buttonP,BorderLayout.SOUTH);
        
        return setup;
    }

	/**
	 * Maps each button's action command to its handler; an unknown command does nothing.
	 */
	public void actionPerformed(ActionEvent event)
    {
        if (event.getActionCommand().equals("CREATE"))
        {
            this.createCommand();
        }
        else if (event.getActionCommand().equals("PRINT"))
        {
            // "PRINT" comes from the error tab and "PRINT2" from the clean tab; the boolean
            // selects which column-width layout printCommand applies.
            this.printCommand(this.errorTable,true);
        }
        else if (event.getActionCommand().equals("PRINT2"))
        {
            this.printCommand(this.cleanTable,false);
        }
        else if (event.getActionCommand().equals("SETUP_OK"))
        {
            this.okCommand();
        }
        else if (event.getActionCommand().equals("SETUP"))
        {
            // Shows the same dialog again with its previous selections; pressing OK reloads both
            // tables.
            this.setupD.setVisible(true);
        }
        else if (event.getActionCommand().equals("QUIT"))
        {
            this.dispose();
        }
    }
    
    //create a sis091 file to send to state
    private void createCommand()
    {
        //check if this has data
        if (this.cleanTable.getModel().getRowCount() < 1)
        {
            JOptionPane.showMessageDialog(this,"There are no clean records to send","Warning",JOptionPane.WARNING_MESSAGE);
	        return;
        }
        
            SimpleDateFormat sdf = new SimpleDateFormat("MMddyy");

      // The name is "CP", the selected district, a dash, the current month, day and two-digit
      // year, and ".txt"; for district 036 it would be "CP036-" followed by six digits.
      String FILENAME = "CP"+this.distCBX.getSelectedItem().toString()+"-"+sdf.format(new Date())+".txt";
      JFileChooser chooser = new JFileChooser();
      chooser.setAccessory(new FindAccessory(chooser));
      chooser.setDialogTitle("Select Directory to save to ...");
      chooser.setSelectedFile(new File(FILENAME));
      chooser.setMultiSelectionEnabled(false);
      // The chooser accepts directories only; the suggested file name exists only to show the
      // target name.
      chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      int result = chooser.showSaveDialog(this);
      if (result == JFileChooser.APPROVE_OPTION)
      {
          try
          {
            File chosenDir = chooser.getSelectedFile();
            // When the user accepts with the suggested name still in the name field, the selection
            // is a non-existent file named FILENAME, so the chooser's current directory is used as
            // the target instead.
            if (chosenDir.getName().equals(FILENAME) && !chosenDir.isDirectory())
            {
                chosenDir = chooser.getCurrentDirectory();
            }
            // The path is the chosen directory, the platform separator and FILENAME.
            String SET_UP_DIR = ( chosenDir.getPath() + System.getProperty("file.separator") );
            String SET_UP_SAVE = SET_UP_DIR + FILENAME;
            
            FileWriter myFile = new FileWriter(SET_UP_SAVE);
            
            File outPut = new File(SET_UP_SAVE);
              outPut.createNewFile();
              // The writer is handed to buildFile only when the path resolves to a regular file;
              // buildFile writes the rows, then flushes and closes the writer.
              if(outPut.isFile())
              {
                  BufferedWriter outPutFile = new BufferedWriter(myFile);
                  String msg = "Your SIS091 file will be created in the following location :\n" +   SET_UP_SAVE;
                  JOptionPane.showMessageDialog(this, msg,  "SIS File Creation Information",  JOptionPane.INFORMATION_MESSAGE);
                  this.buildFile(outPutFile);
              }
              else
              {
                  JOptionPane.showMessageDialog(null,"Create New File Error","Failed to create sis091 file!"
                          ,JOptionPane.ERROR_MESSAGE);
              }
          }
          catch (IOException ex)
          {
              JOptionPane.showMessageDialog(null,"Failed to open sis091 file!\n"+ex,"IO ERROR",
                                            JOptionPane.ERROR_MESSAGE);
              return;
          }
      }
    }
    
    //print the results
    private void printCommand(JTable myTable, boolean error)
    {
        boolean pageB = false;
        
        int option = JOptionPane.showConfirmDialog(this,"Do you want to page break on school?");
		// YES turns page breaks on and CANCEL aborts; NO, or closing the prompt, falls through and
		// prints without breaks.
		switch (option)
		{
			case JOptionPane.YES_OPTION:
			    pageB=true;
			    break;
			case JOptionPane.CANCEL_OPTION:
			    return;
		}
		
        // The print table shares the model of the on-screen table, so the printed rows are the
        // displayed rows; widths set here do not change the visible table.
        JTable temp = new JTable(myTable.getModel());
        // The error layout sets widths for columns 0 to 8 and the clean layout for columns 0 to
        // 16, so the model must have at least that many columns.
        if (error)
        {
            temp.getColumnModel().getColumn(0).setWidth(25);//nsn
            temp.getColumnModel().getColumn(1).setWidth(25);//snum
            temp.getColumnModel().getColumn(2).setWidth(50);//ssn
            temp.getColumnModel().getColumn(3).setWidth(70);//last
            temp.getColumnModel().getColumn(4).setWidth(150);//first
            temp.getColumnModel().getColumn(5).setWidth(150);//mid
		    temp.getColumnModel().getColumn(6).setWidth(25);//code
            temp.getColumnModel().getColumn(7).setWidth(100);//name
            temp.getColumnModel().getColumn(8).setWidth(250);//msg
        }
        else
        {
            temp.getColumnModel().getColumn(0).setWidth(25);
    	    temp.getColumnModel().getColumn(1).setWidth(50);//sidno
    	    temp.getColumnModel().getColumn(2).setWidth(65);//ssn
    	    temp.getColumnModel().getColumn(3).setWidth(100);//name
    	    temp.getColumnModel().getColumn(4).setWidth(35);
    	    temp.getColumnModel().getColumn(5).setWidth(100);
    	    temp.getColumnModel().getColumn(6).setWidth(75);
    	    temp.getColumnModel().getColumn(7).setWidth(75);
    	    temp.getColumnModel().getColumn(8).setWidth(35);
    	    temp.getColumnModel().getColumn(9).setWidth(25);
    	    temp.getColumnModel().getColumn(10).setWidth(25);
    	    temp.getColumnModel().getColumn(11).setWidth(25);
    	    temp.getColumnModel().getColumn(12).setWidth(25);
    	    temp.getColumnModel().getColumn(13).setWidth(25);
    	    temp.getColumnModel().getColumn(14).setWidth(25);
    	    temp.getColumnModel().getColumn(15).setWidth(25);
    	    temp.getColumnModel().getColumn(16).setWidth(25);
        }
        
        String title = "Corporal Punishment Transmit";
        String subTitle = (error) ? "Records with Errors" : "Ready to Transmit";
        String district = this.distCBX.getSelectedItem().toString();
        String year = this.yearCBX.getSelectedItem().toString();
        
        // The page-break version passes one extra trailing argument, 1; everything else matches
        // the call without breaks.
        if (pageB)
            new miscPrintJasperReport( temp,1,title,subTitle,district,year,"",version,"","","","",8,8,1);
        else
            new miscPrintJasperReport( temp,1,title,subTitle,district,year,"",version,"","","","",8,8);
    }
    
    //build all the data
    private void okCommand()
    {
        this.setupD.setVisible(false);
        
        siSIS91Logic logic91 = new siSIS91Logic();
        PamsData pd;
        try {
            pd = logic91.getData(this.dlink, this.distCBX.getSelectedItem().toString(),
                                 this.yearCBX.getSelectedItem().toString() );
        } catch (RuntimeException e) {
            // A RuntimeException from the load leaves the tables and titles as they were and shows
            // the exception's cause.
            JOptionPane.showMessageDialog(this, "The referrals could not be read: " + e.getCause(), "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Both sets are taken from the same loaded data, so the two tab counts come from a single
        // query.
        PamsData err = logic91.getErrors(pd,false);
        PamsData cle = logic91.getClean(pd);
        
        //set label
        this.mainT.setTitleAt(0,"clean("+cle.getRowCount()+")");
        this.mainT.setTitleAt(1,"error("+err.getRowCount()+")");
        
        //select error panel if there are errors
        if (err.getRowCount() > 0)
            this.mainT.setSelectedIndex(1);
        
        // Replacing the models discards any earlier results, so the file and the reports always
        // reflect the last OK.
        DefaultTableModel cleanM = new DefaultTableModel(cle.get_ROWS(),cle.get_HEADER());
        DefaultTableModel errM = new DefaultTableModel(err.get_ROWS(),err.get_HEADER());
        this.cleanTable.setModel(cleanM);
        this.errorTable.setModel(errM);
    }
    
    /**
     * Writes one fixed-width line per clean-table row, then flushes and closes the writer and
     * reports success.
     */
    private void buildFile(BufferedWriter out)
    {
        // Each line starts with "SIS", the selected district and "091"; for district 036 that is
        // "SIS036091".
        String indicator = "SIS"+this.distCBX.getSelectedItem().toString()+"091";
        // The year value must have at least four characters, its first two digits being the start
        // year and the next two the end year; "1112" becomes "20112012".
        String session = "20"+this.yearCBX.getSelectedItem().toString().substring(0,2)+"20"+
                              this.yearCBX.getSelectedItem().toString().substring(2,4);
        
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MMddyyyy");
        
        try{
        int numRows = this.cleanTable.getModel().getRowCount();
        for (int i = 0; i < numRows; i++)
        {
            String row = indicator;
            
            // Column 0 is never read; the text fields come from model columns 1 to 6, each padded
            // with spaces to its width (9, 9, 20, 3, 15 and 15).
            String sidno = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i,1).toString(),9," "
                                           .charAt(0));
            String ssn = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i,2).toString(),9," "
                                           .charAt(0));
            String lname = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i,3).toString(),20," "
                                                .charAt(0));
            String suffix = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i,4).toString(),3," "
                                                .charAt(0));
            String fname = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i,5).toString(),15," "
                                                .charAt(0));
            
            String mname = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i,6).toString(),15," "
                                                .charAt(0));
            
            // Dates arrive as yyyy-MM-dd text and are rewritten as MMddyyyy, eight characters with
            // no separators; text that does not parse throws and ends the whole file build.
            String dob = sdf2.format(sdf1.parse(this.cleanTable.getModel().getValueAt(i,7).toString()));
            
            String gen = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i,8).toString(),1," "
                                                .charAt(0));
            
            // The six values in columns 9 to 14 are joined without padding, so this segment is
            // only as long as the values themselves.
            String ethnic = this.cleanTable.getModel().getValueAt(i,9).toString() +
                            this.cleanTable.getModel().getValueAt(i,10).toString()+
                            this.cleanTable.getModel().getValueAt(i,11).toString()+
                            this.cleanTable.getModel().getValueAt(i,12).toString()+
                            this.cleanTable.getModel().getValueAt(i,13).toString()+
                            this.cleanTable.getModel().getValueAt(i,14).toString();
                            
            // The site is the district followed by column 15, padded to 6 characters.
            String site = StringUtil.rPad(this.distCBX.getSelectedItem().toString()+
                                          this.cleanTable.getModel().getValueAt(i,15).toString(),6," "
                                                .charAt(0));
            
            // Column 16 is not part of the record; the incident and action dates come from columns
            // 17 and 18.
            String incD = sdf2.format(sdf1.parse(this.cleanTable.getModel().getValueAt(i,17).toString()));
            
            String actD = sdf2.format(sdf1.parse(this.cleanTable.getModel().getValueAt(i,18).toString()));
            
            String reason = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i,19).toString(),2," "
                                                .charAt(0));
            
            String adFirst = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i,20).toString(),15," "
                                                .charAt(0));
                                                
            String adLast = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i,21).toString(),20," "
                                                .charAt(0));
            
            String adTitle = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i,22).toString(),50," "
                                                .charAt(0));
            
            // Segment order: indicator, student id, SSN, last name, suffix, first name, middle
            // name, birth date, gender, session, the six joined values, site, the two dates,
            // reason (2), and the first name (15), last name (20) and title (50) from columns 20
            // to 22.
            row += sidno+ssn+lname+suffix+fname+mname+dob+gen+
                    session+ethnic+site+
                    incD+actD+reason+adFirst+adLast+adTitle;
            
            out.write(row);
            out.newLine();
        }
        
        out.flush();
        out.close();
        }catch(Exception e)
        {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this,e.getMessage(),"Error Building File",JOptionPane.WARNING_MESSAGE);
	        return;
        }
        
        JOptionPane.showMessageDialog(this,"Your File is complete");
    }
}
