/*
 * Shows a window that loads bullying referral rows for a chosen district and year through
 * siSIS99Logic, splits them into clean and error rows on two tabs, writes the clean rows as a
 * fixed-width text file, and prints the error rows. When Master's pk flag is "Y", the constructor
 * first asks secadd for a permission, and a result of "NA" stops construction before any window is
 * built. init builds the tabs and then opens the modal setup dialog, whose OK button runs
 * okCommand to fill both table models. createCommand, buildFile and printCommand all read those
 * models and the two combo boxes' current selections, so their output reflects the most recent OK.
 */
package pams.sis;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sis.siSIS99Logic;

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

public class siSISState099 extends JFrame implements ActionListener{
	/**
	 * Supplies the connection-independent services used here: getSA() for the current year and the
	 * district list.
	 */
	private Master _master = null;
	/**
	 * One data link, built from Master's shared connection, serves both the setup lookups and the
	 * referral query.
	 */
	private PCLDataLink dlink = null;
	
	private String title   = "LA Bullying Tansmit";
	private String version = "04.15.11.08";
	
	private boolean hasKP = false;
	
    /**
     * Access level. It stays "RW" unless secadd returns another value, and "NA" blocks the window.
     */
    private String Permit = "RW";
    private String schoolNumber = "";
    private String school = "";
    private String districtNumber = "";
    
    /**
     * errorTable and cleanTable get a new model on each OK. Until then they hold the empty default
     * model.
     */
    private JTable errorTable = null;
    private JTable cleanTable = null;
    
    /**
     * Built once in init and reused, so the Setup button reopens the same dialog with the earlier
     * selections kept.
     */
    private JDialog setupD = null;
    
    private JTabbedPane mainT = null;
    /**
     * Both combo boxes are created with the object, and getSetup fills each only while it is
     * empty.
     */
    private JComboBox yearCBX = new JComboBox();
    private JComboBox distCBX = new JComboBox();
    
	public siSISState099(Master m){
		_master = m;
		dlink = new PCLDataLink(Master.getConnection());
		// Only a "Y" flag (in any letter case) triggers the permission lookup. Any other value
		// grants "RW".
		if (m.pk.equalsIgnoreCase("Y")) {
			System.out.println("Security Mode Activated");
	        hasKP = true;
	        secadd thisAdd = new secadd(m, "SIS", "SIS DOE");
	        Permit = thisAdd.passType;
	        schoolNumber = thisAdd.schoolNumberS;
	        districtNumber = thisAdd.schoolDistrictS;
	        if (Permit.equals("NA")) {
	          JDialog messWindow = new JDialog();
	          messWindow.setTitle("PERMISSIONS BLOCK");
	          Container tempCon = messWindow.getContentPane();
	          tempCon.setLayout(new GridLayout(1, 1));
	          tempCon.setBackground(new Color(102, 153, 153));
	          PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please See Your Administrator If You Feel this is Incorrect.");
	          WarningMessage.setForeground(new Color(250, 251, 206));
	          tempCon.add(WarningMessage);
	          // dispose() here resolves to the enclosing frame, not the message dialog, which is
	          // hidden by its own default close behaviour.
	          messWindow.addWindowListener(new WindowAdapter() {
	            public void windowClosing(WindowEvent we) {
	              dispose();
	            }
	          });
	          messWindow.setBounds(150, 250, 500, 50);
	          messWindow.setVisible(true);
	          // Returning before init means the frame is never laid out or made visible for a
	          // denied user.
	          return;
	        }
		} else {Permit = "RW";}
		System.out.println("-------------------------");
		System.out.println("siSISState099 "+version);
		System.out.println("-------------------------");
		init();
	}
	
	private void init(){
		this.setTitle(title+"   "+version);
		this.setSize(785,550);
		this.setBackground(PamsColor.MAIN_PANEL2);
		this.setLayout(new BorderLayout());
		
		mainT = new JTabbedPane();
		mainT.setBackground(PamsColor.MAIN_PANEL);
		mainT.setForeground(PamsColor.BLACK);
		
		JPanel cleanPanel = new JPanel();
		cleanPanel.setBackground(PamsColor.MAIN_PANEL2);
		cleanPanel.setForeground(Color.black);
		cleanPanel.setLayout(new BorderLayout());
		
		cleanTable = new JTable();
		// With auto-resize off and a permanent horizontal scrollbar, the wide clean table keeps
		// readable columns instead of squeezing them. buildFile reads at least 37 of them.
		cleanTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		JScrollPane cleanJSC = new JScrollPane(cleanTable);
		cleanJSC.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		cleanJSC.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		cleanPanel.add(cleanJSC, BorderLayout.CENTER);
		
		JPanel cleanBB = new JPanel();
		cleanBB.setBorder(BorderFactory.createLoweredBevelBorder());
		cleanBB.setBackground(PamsColor.MAIN_PANEL2);
		
		UIButton createB = new UIButton("Create File");
		createB.setBackground(PamsColor.MAIN_PANEL2);
		createB.setActionCommand("CREATE");
		createB.addActionListener(this);
		
		UIButton setupB = new UIButton("Setup");
		setupB.setBackground(PamsColor.MAIN_PANEL2);
		setupB.setActionCommand("SETUP");
		setupB.addActionListener(this);
		
		UIButton quitB = new UIButton("Quit");
		quitB.setBackground(PamsColor.MAIN_PANEL2);
		quitB.setActionCommand("QUIT");
		quitB.addActionListener(this);
		
		cleanBB.add(createB);
		cleanBB.add(setupB);
		cleanBB.add(quitB);
		
		cleanPanel.add(cleanBB, BorderLayout.SOUTH);
		// The clean tab is index 0 and the error tab is index 1. okCommand retitles and selects
		// the tabs by these indexes.
		mainT.addTab("clean", cleanPanel);
		
		JPanel errorPanel = new JPanel();
		errorPanel.setBackground(PamsColor.MAIN_PANEL2);
		errorPanel.setLayout(new BorderLayout());
		errorPanel.setForeground(Color.black);
		
		errorTable = new JTable();
		
		JScrollPane errorJSC = new JScrollPane(errorTable);
		errorJSC.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		errorJSC.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		errorPanel.add(errorJSC, BorderLayout.CENTER);
		
		JPanel errorBB = new JPanel();
		errorBB.setBorder(BorderFactory.createLoweredBevelBorder());
		errorBB.setBackground(PamsColor.MAIN_PANEL2);
		
		UIButton printB = new UIButton("Print");
		printB.setBackground(PamsColor.MAIN_PANEL2);
		printB.setActionCommand("PRINT");
		printB.addActionListener(this);
		
		errorBB.add(printB);
		
		errorPanel.add(errorBB, BorderLayout.SOUTH);
		mainT.addTab("error", errorPanel);
		
		this.add(mainT);
		// The frame is shown before the setup dialog. Because that dialog is modal, init does not
		// return until the user hides it.
		this.setVisible(true);
		
		setupD = getSetup();
		setupD.setVisible(true);
	}
	
	/**
	 * Builds the modal year/district picker. Its OK button sends "SETUP_OK" back to this frame's
	 * actionPerformed.
	 */
	private JDialog getSetup(){
		JDialog setup = new JDialog(this);
		setup.setSize(300,150);
		setup.setModal(true);
		setup.setBackground(PamsColor.YELLOW);
		setup.setLayout(new BorderLayout());
		
		JPanel setupP = new JPanel();
		// Zero rows and two columns lets the grid grow to as many label/combo pairs as are added.
		setupP.setLayout(new GridLayout(0,2));
		setupP.setBackground(PamsColor.YELLOW);
		
		JLabel yearL = new JLabel("Year");
		JLabel distL = new JLabel("District");
		
		yearL.setBackground(PamsColor.YELLOW);
		distL.setBackground(PamsColor.YELLOW);
		
		yearCBX.setBackground(PamsColor.YELLOW);
		distCBX.setBackground(PamsColor.YELLOW);
		
		yearCBX.setEditable(false);
		distCBX.setEditable(false);
		
		// The empty check keeps the years from being added twice if the dialog is ever rebuilt.
		if (yearCBX.getItemCount() <1) {
		      PamsData yearPD = SetupValue.getYears(dlink);
		      try {
		        // first() only tests that the result has a row. beforeFirst() then rewinds the
		        // cursor so the while loop's next() also visits that first row.
		        if (yearPD.first()) {
		          yearPD.beforeFirst();
		          while (yearPD.next())
		            yearCBX.addItem(StringUtil.scrub(yearPD.getString(0)));
		          // This is a non-editable combo box, so if the current year is not in the list,
		          // the selection stays on the first added year.
		          yearCBX.setSelectedItem(_master.getSA().getCurrentYear());
		        }
		      } catch (Exception exception) {exception.printStackTrace();}
		    }
		
		if (this.distCBX.getItemCount() < 1) {
		      PamsData distPD = SetupValue.getDistricts(dlink, _master.getSA());
		      try {
		        if (distPD.first()) {
		          distPD.beforeFirst();
		          while (distPD.next()) {
		            // District values are added as returned, without the scrub applied to years.
		            distCBX.addItem(distPD.getString(0));
		          }
		        }
		      } catch (Exception exception1) {exception1.printStackTrace();}
		    }
		
		JPanel buttonP = new JPanel();
		buttonP.setBackground(PamsColor.YELLOW);
		
		UIButton okB = new UIButton("OK");
		okB.setBackground(PamsColor.YELLOW);
		okB.setActionCommand("SETUP_OK");
		okB.addActionListener(this);
		
		
		setupP.add(yearL);
		setupP.add(yearCBX);
		setupP.add(distL);
		setupP.add(distCBX);
		
		buttonP.add(okB);
		
		setup.add(setupP,BorderLayout.CENTER);
		setup.add(buttonP,BorderLayout.SOUTH);
		
		return setup;
	}
	
	/**
	 * Routes each button by the action command set on it in init or getSetup. Any other command is
	 * ignored.
	 */
	public void actionPerformed(ActionEvent event) {
		if (event.getActionCommand().equals("CREATE")){
			createCommand();
		} else if (event.getActionCommand().equals("PRINT")){
			printCommand();
		} else if (event.getActionCommand().equals("SETUP_OK")){
			okCommand();
		} else if (event.getActionCommand().equals("SETUP")){
			setupD.setVisible(true);
		} else if (event.getActionCommand().equals("QUIT")){
			dispose();
		}
	}
	
	private void okCommand(){
		// Hiding the modal dialog first releases init, or the Setup click that reopened it, before
		// the query runs.
		setupD.setVisible(false);
		siSIS99Logic logic99 = new siSIS99Logic();
		PamsData pd;
		try {
			// A RuntimeException from the query is reported by its cause (which may print as null)
			// and leaves both tables as they were.
			pd = logic99.getData(dlink, distCBX.getSelectedItem().toString(), yearCBX.getSelectedItem().toString());
		} catch (RuntimeException e) {
			JOptionPane.showMessageDialog(this, "The referrals could not be read: " + e.getCause(), "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		PamsData err = logic99.getErrors(pd, false);
		PamsData cle = logic99.getClean(pd);
		// Titles carry row counts, so 12 clean and 3 error rows give "clean(12)" and "error(3)".
		mainT.setTitleAt(0, "clean("+cle.getRowCount()+")");
		mainT.setTitleAt(1, "error("+err.getRowCount()+")");
		// The error tab is brought forward only for two or more error rows. With exactly one error
		// row, the clean tab stays selected.
		if (err.getRowCount()>1)mainT.setSelectedIndex(1);
		
		// Fresh models replace the previous run's data entirely rather than appending to it.
		DefaultTableModel cleanM = new DefaultTableModel(cle.get_ROWS(),cle.get_HEADER());
		DefaultTableModel errM = new DefaultTableModel(err.get_ROWS(),err.get_HEADER());
		cleanTable.setModel(cleanM);
		errorTable.setModel(errM);
	}
	
	private void createCommand(){
		// An empty clean model, including before any OK, only shows a warning and writes nothing.
		if (cleanTable.getModel().getRowCount()<1)JOptionPane.showMessageDialog(this, "There are no clean records to send", "Warning",JOptionPane.WARNING_MESSAGE);	
		else{
			SimpleDateFormat sdf = new SimpleDateFormat("MMddyy");
			// The name is "IR", the selected district, a dash, today's date as two-digit month,
			// day and year, and ".txt".
			final String FILENAME = "IR"+distCBX.getSelectedItem().toString()+"-"+sdf.format(new Date())+".txt";
			JFileChooser chooser = new JFileChooser();
			chooser.setAccessory(new FindAccessory(chooser));
			chooser.setDialogTitle("Select Directory to save to ...");
			// The chooser only selects directories, but it is preset with the file name. If the
			// user approves without choosing a folder, that name comes back instead.
			chooser.setSelectedFile(new File(FILENAME));
			chooser.setMultiSelectionEnabled(false);
			chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			
			int result = chooser.showSaveDialog(this);
		    // Zero is JFileChooser.APPROVE_OPTION. Cancel or close skips writing.
		    if (result == 0) {
		        try {
		            File chosenDir = chooser.getSelectedFile();
		            // The preset name that is not a real directory is swapped for the folder being
		            // browsed, so the file lands there.
		            if (chosenDir.getName().equals(FILENAME) && !chosenDir.isDirectory())
		            {
		                chosenDir = chooser.getCurrentDirectory();
		            }
		            String SET_UP_DIR = chosenDir.getPath() + System.getProperty("file.separator");
		            String SET_UP_SAVE = SET_UP_DIR + FILENAME;
		            // The FileWriter already creates or truncates the file. createNewFile then
		            // returns false for an existing file, but isFile still passes.
		            FileWriter myFile = new FileWriter(SET_UP_SAVE);
		            File outPut = new File(SET_UP_SAVE);
		            outPut.createNewFile();
		            if (outPut.isFile()) {
		              BufferedWriter outPutFile = new BufferedWriter(myFile);
		              String msg = "Your SIS099 file will be created in the following location :\n" + SET_UP_SAVE;
		              JOptionPane.showMessageDialog(this, msg, "SIS File Creation Information", JOptionPane.INFORMATION_MESSAGE);
		              // buildFile owns the writer from here and closes it when all rows are
		              // written.
		              buildFile(outPutFile);
		            }else JOptionPane.showMessageDialog(null, "Create New File Error", "Failed to create sis091 file!", JOptionPane.ERROR_MESSAGE);
		        }catch (IOException ex) { 
		        	JOptionPane.showMessageDialog(null, "Failed to open sis099 file!\n" + ex, "IO ERROR", JOptionPane.ERROR_MESSAGE);
		        }
		    }
		}
	}
	
  // Writes one fixed-width SIS099 record per row of the clean table.
  private void buildFile(BufferedWriter out) {
    // For district "12" this gives "SIS12099". Every record starts with it.
    String indicator = "SIS" + this.distCBX.getSelectedItem().toString() + "099";
    
    // A year value such as "1516" becomes "20152016". The year text needs at least four characters
    // or substring throws.
    String session = "20" + this.yearCBX.getSelectedItem().toString().substring(0, 2) + "20" +
      this.yearCBX.getSelectedItem().toString().substring(2, 4);
    
    // Dates are read in year-month-day form with dashes and rewritten as eight digits: month, day,
    // four-digit year.
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("MMddyyyy");
    try {
      int numRows = this.cleanTable.getModel().getRowCount();
      System.out.println("----------SIS099----------");
      // Model columns 0, 16 and 19 are never written, and record order is fixed by the
      // concatenation below, not by column order.
      for (int i = 0; i < numRows; i++) {
        String row = indicator;
        // Each rPad call pads the value on the right with spaces to the given width, here 9.
        String sidno = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i, 1).toString(), 9, " ".charAt(0));
        String ssn = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i, 2).toString(), 9, " ".charAt(0));
        String lname = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i, 3).toString(), 20, " ".charAt(0));
        String suffix = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i, 4).toString(), 3, " ".charAt(0));
        String fname = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i, 5).toString(), 15, " ".charAt(0));
        String mname = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i, 6).toString(), 15, " ".charAt(0));
        // An unparsable birth or incident date throws to the outer catch. That ends the loop, so
        // rows after it are not written, and shows the error.
        String dob = sdf2.format(sdf1.parse(this.cleanTable.getModel().getValueAt(i, 7).toString()));
        String gen = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i, 8).toString(), 1, " ".charAt(0));
        // The six ethnicity columns are joined without padding, so this part's width depends on
        // each value.
        String ethnic = this.cleanTable.getModel().getValueAt(i, 9).toString() + 
          this.cleanTable.getModel().getValueAt(i, 10).toString() + 
          this.cleanTable.getModel().getValueAt(i, 11).toString() + 
          this.cleanTable.getModel().getValueAt(i, 12).toString() + 
          this.cleanTable.getModel().getValueAt(i, 13).toString() + 
          this.cleanTable.getModel().getValueAt(i, 14).toString();
        // The site code is the district followed by column 15, padded to six characters.
        String site = StringUtil.rPad(this.distCBX.getSelectedItem().toString() + this.cleanTable.getModel()
          .getValueAt(i, 15).toString(), 6, " ".charAt(0));
        String incD = sdf2.format(sdf1.parse(this.cleanTable.getModel().getValueAt(i, 17).toString()));
        // Eight spaces keep the record width when the action date in column 18 is empty or
        // unparsable; that parse error is deliberately swallowed.
        String actD = "        ";
        try {
          actD = sdf2.format(sdf1.parse(this.cleanTable.getModel().getValueAt(i, 18).toString()));
        }
        catch (Exception localException1) {
        }
        // This field is left-padded, so it is right-aligned: "7" becomes " 7".
        String vicA = StringUtil.lPad(this.cleanTable.getModel().getValueAt(i, 32).toString(), 2, " ".charAt(0));
        String vicG = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i, 33).toString(), 2, " ".charAt(0));
        String vicGen = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i, 35).toString(), 1, " ".charAt(0));
        // Column 34 is written after column 35 because the record places this field after the
        // victim gender.
        String vicE = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i, 34).toString(), 2, " ".charAt(0));
        String incC = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i, 20).toString(), 1, " ".charAt(0));
        String incE = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i, 21).toString(), 1, " ".charAt(0));
        String incP = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i, 22).toString(), 1, " ".charAt(0));
        String incV = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i, 23).toString(), 1, " ".charAt(0));
        String loc = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i, 24).toString(), 2, " ".charAt(0));
        String wit = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i, 25).toString(), 1, " ".charAt(0));
        String evi = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i, 26).toString(), 2, " ".charAt(0));
        String mot = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i, 27).toString(), 2, " ".charAt(0));
        String dic = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i, 28).toString(), 2, " ".charAt(0));
        String ndi = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i, 29).toString(), 2, " ".charAt(0));
        String vcon = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i, 36).toString(), 1, " ".charAt(0));
        String pcon = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i, 30).toString(), 1, " ".charAt(0));
        String agent = StringUtil.rPad(this.cleanTable.getModel().getValueAt(i, 31).toString(), 1, " ".charAt(0));
        
        // Field order here defines the record layout. Changing it, or any pad width, shifts every
        // later position.
        row = row + sidno + ssn + lname + suffix + fname + mname + dob + gen + session + ethnic + site + 
          incD + actD + vicA + vicG + vicGen + vicE + incC + incE + incP + incV + loc + wit + evi + mot + 
          dic + ndi + vcon + pcon + agent;
        
        // Each record is also echoed to the console between the SIS099 and EOF markers.
        System.out.println(row);
        out.write(row);
        out.newLine();
      }
      System.out.println("----------EOF----------");
      // flush and close are reached only after every row succeeds.
      out.flush();
      out.close();
    } catch (Exception e) {
      e.printStackTrace();
      JOptionPane.showMessageDialog(this, e.getMessage(), "Error Building File", JOptionPane.WARNING_MESSAGE);
      return;
    }
    // The catch returns, so this message appears only after a complete write.
    JOptionPane.showMessageDialog(this, "Your File is complete");
  }
  
	private void printCommand(){
		// pageB is set only when the user answers Yes.
		boolean pageB = false;
		// 0 is Yes, 1 is No, and 2 is Cancel, which aborts. Closing the dialog returns -1, which
		// prints without page breaks like No.
		int option = JOptionPane.showConfirmDialog(this, "Do you want to page break on school?");
		switch (option) {
			case 0: pageB = true;
				break;
			case 2: return;
		}
		// The copy shares errorTable's model, so the print widths below leave the on-screen table
		// untouched. It expects at least nine columns.
		JTable temp = new JTable(errorTable.getModel());
		temp.getColumnModel().getColumn(0).setWidth(25);
		temp.getColumnModel().getColumn(1).setWidth(25);
		temp.getColumnModel().getColumn(2).setWidth(50);
		temp.getColumnModel().getColumn(3).setWidth(70);
		temp.getColumnModel().getColumn(4).setWidth(150);
		temp.getColumnModel().getColumn(5).setWidth(150);
		temp.getColumnModel().getColumn(6).setWidth(25);
		temp.getColumnModel().getColumn(7).setWidth(100);
		temp.getColumnModel().getColumn(8).setWidth(250);
		String title = "Bullying Transmit";
		String subTitle = "Records with Errors";
		String district = distCBX.getSelectedItem().toString();
		String year = yearCBX.getSelectedItem().toString();
		// The two report calls differ only by the trailing argument 1, passed when page breaks by
		// school were chosen.
		if (pageB) new miscPrintJasperReport(temp, 1,title,subTitle,district,year,"",version,"","","","",8,8,1);
		else new miscPrintJasperReport(temp, 1,title,subTitle,district,year,"",version,"","","","",8,8);
	}
}
