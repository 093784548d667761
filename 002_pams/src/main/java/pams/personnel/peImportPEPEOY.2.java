package pams.personnel;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.GraphPaperLayout;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;
import pams.ui.UIButton;

public class peImportPEPEOY extends JFrame {

    private JComboBox jcmbbxYear;
	String currschyearS;
	
	private Master master;
	private DisplayMessage dm;
	private VOV2MDObjectArray objArray;
	private Vector colNames;
	
	private boolean yrerrBool;
	
	//For audit file.
	private BufferedWriter bw;
	
	private String schoolYr;
	private String PEPFile;

	private Vector dataV;
	private JTable dataTable;
	private miscTableHide dataTableModel;
	private JScrollPane tableScroll;
	private Vector errorV;
	private Vector errorColNames;
	private JCheckBox chkDemo;
	private JCheckBox chkSalary;
	private JCheckBox chkHQ;
	
	private JPanel tablePanel;
	private JPanel buttonPanel;
	
	private JTextField PEPFileTxt;
	private JDialog setupBoxDialog;
	private JPanel redBoxPanel;
	private JComboBox jcmbxPayrollHasMultipleContracts;
	private JComboBox jcmbxUpdateHR;
	private boolean payrollHasMultipleContracts;
	private JCheckBox syncContCB;
	private boolean syncBool;
	private boolean override;
	private miscSetUpObject setup_obj;
	private String PEP300File;
	private PCLDataLink dlink;
	


	
	/**
	 * Creates the set up box prior to loading the PEP file.
	 */
	private void createSetupBox() {
		
		setupBoxDialog = new JDialog(this,"Import PEP File Setup Box",false);
		setupBoxDialog.setBounds(50,100,560,260);
		setupBoxDialog.getContentPane().setLayout(new GraphPaperLayout(new Dimension(3,1)));
		// Closing the dialog disposes it, while CANCEL only hides it.
		setupBoxDialog.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				setupBoxDialog.dispose();
			}
		});
		manualReader myReader = new manualReader();
		final String multipleContractsText = "<HTML>"+pePersonnelFunctions.
				getText("helppeImportPEPEOYSalaryOnly_payrollHasMultipleContractscbx", myReader)
				+"</HTML>";
		final String redBoxText = "<HTML>"+pePersonnelFunctions.
				getText("helppeImportPEPEOY", myReader)
				+"</HTML>";
		final String updateHRText = "<HTML>"+pePersonnelFunctions.
				getText("helppepToPamEOY_hrEqualPEPcbx", myReader)
				+"</HTML>";
		final String pepFileText = "<HTML>"+pePersonnelFunctions.
				getText("helppeImportPEPEOYSalaryOnly_PEPFile", myReader)
				+"</HTML>";
		final String syncText = "<HTML>"+pePersonnelFunctions.
			getText("helppeImportPEP_synchHelp", myReader)
			+"</HTML>";
		
		//Start LEFT placement
		JPanel leftPNL = new JPanel(new BorderLayout());
		leftPNL.setBackground(PamsColors.panelbg);
		
		redBoxPanel = new JPanel(new BorderLayout());
		redBoxPanel.setSize(new Dimension(350,400));
		redBoxPanel.setBackground(PamsColors.red);
		redBoxPanel.add(new JLabel(redBoxText),BorderLayout.NORTH);
		
		leftPNL.add(redBoxPanel);		
		
		setupBoxDialog.getContentPane().add(leftPNL,new Rectangle(0,0,1,1));
		
		//Start RIGHT placement
		JPanel rightPNL = new JPanel(new BorderLayout());
		rightPNL.setBackground(PamsColors.panelbg);
		
		JPanel northPNL = new JPanel(new GraphPaperLayout(new Dimension(9,10)));
		northPNL.setBackground(PamsColors.panelbg);
		northPNL.add(new JLabel(" School Year: "),new Rectangle(0,0,5,1));
		try {
			jcmbbxYear = pePersonnelFunctions.initializeJComboYearFromContractsWithAdditionalYear(dlink.createStatement());
		} catch (Exception inityrbox) {
			inityrbox.printStackTrace();
			
		}
		// If the year query threw above, jcmbbxYear is still null here and the setup box fails at
		// this line.
		jcmbbxYear.setPreferredSize(new Dimension(65,27));
		jcmbbxYear.setBackground(PamsColors.butter);
		jcmbbxYear.removeItem("ALL");
		try {
			if (jcmbbxYear.getItemCount()<1){
				// Builds a fallback year list only when the contracts query gave no usable years.
				// The first two characters of currschyearS are taken as a two-digit year, so "24"
				// gives 25, 24, 23 as "2025", "2024", "2023", newest first. A value shorter than
				// two characters or not numeric is caught below and leaves the box empty.
				int startyrI = Integer.parseInt(currschyearS.substring(0,2))-2;
				int endrI = Integer.parseInt(currschyearS.substring(0,2))+1;
				for (int y=endrI;y>startyrI;--y){
					jcmbbxYear.addItem(String.valueOf("20"+y));
				}
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		northPNL.add(jcmbbxYear,new Rectangle(6,0,2,1));
		JLabel multipleContractsLbl = new JLabel(" File Contains Multiple Contracts? ");
		multipleContractsLbl.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				redBoxPanel.removeAll();
				redBoxPanel.add(new JLabel(multipleContractsText),BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			}
			public void mouseExited(MouseEvent e) {
				redBoxPanel.removeAll();
				redBoxPanel.add(new JLabel(redBoxText),BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			}
		});
		northPNL.add(multipleContractsLbl,new Rectangle(0,1,6,1));
		jcmbxPayrollHasMultipleContracts = pePersonnelFunctions.initializeJComboBox("call");
		jcmbxPayrollHasMultipleContracts.setBackground(PamsColors.butter);
		jcmbxPayrollHasMultipleContracts.removeItem("ALL");
		northPNL.add(jcmbxPayrollHasMultipleContracts,new Rectangle(6,1,2,1));
		JLabel updateHRLbl = new JLabel(" Update HR: ");
		updateHRLbl.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				redBoxPanel.removeAll();
				redBoxPanel.add(new JLabel(updateHRText),BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			}
			public void mouseExited(MouseEvent e) {
				redBoxPanel.removeAll();
				redBoxPanel.add(new JLabel(redBoxText),BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			}
		});
		jcmbxUpdateHR = pePersonnelFunctions.initializeJComboBox("call");
		jcmbxUpdateHR.setBackground(PamsColors.butter);
		jcmbxUpdateHR.removeItem("ALL");
		JLabel lblPEPFile = new JLabel(" PEP File: ");
		lblPEPFile.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				redBoxPanel.removeAll();
				redBoxPanel.add(new JLabel(pepFileText),BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			}
			public void mouseExited(MouseEvent e) {
				redBoxPanel.removeAll();
				redBoxPanel.add(new JLabel(redBoxText),BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			}
		});
		northPNL.add(new JLabel(" Data to Import:"),new Rectangle(0,3,5,1));
		chkDemo = new JCheckBox("Update Demographic Data");
		chkDemo.setBackground(PamsColors.panelbg);
		chkDemo.setSelected(true);
		chkSalary = new JCheckBox("Update Salary Data");
		chkSalary.setBackground(PamsColors.panelbg);
		chkSalary.setSelected(true);
		chkHQ = new JCheckBox("Update HQ Data");
		chkHQ.setBackground(PamsColors.panelbg);
		chkHQ.setSelected(true);
		syncContCB = new JCheckBox("Synchronize Contracts");
		syncContCB.setBackground(PamsColors.panelbg);
		syncContCB.setSelected(syncBool);
		syncContCB.setToolTipText("<html><body>Select to remove contracts with no salary amount<br>"+
				"for the selected year, and your district, if the<br>"+
				"employee has a contract in the PEP file.</body></html>");
		northPNL.add(chkDemo,new Rectangle(1,4,5,1));
		northPNL.add(chkSalary,new Rectangle(1,5,5,1));
		northPNL.add(chkHQ,new Rectangle(1,6,5,1));
		northPNL.add(syncContCB,new Rectangle(1,7,5,1));
		northPNL.add(lblPEPFile,new Rectangle(0,9,2,1));
		PEPFileTxt = new JTextField("");
		PEPFileTxt.setPreferredSize(new Dimension(190,27));
		PEPFileTxt.setBackground(PamsColors.butter);
		PEPFileTxt.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent ae) {
				setupChooser();
			}
			public void mouseEntered(MouseEvent e) {
				redBoxPanel.removeAll();
				redBoxPanel.add(new JLabel(pepFileText),BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			}
			public void mouseExited(MouseEvent e) {
				redBoxPanel.removeAll();
				redBoxPanel.add(new JLabel(redBoxText),BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			}
		});
		syncContCB.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				redBoxPanel.removeAll();
				redBoxPanel.add(new JLabel(syncText),BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			}
			public void mouseExited(MouseEvent e) {
				redBoxPanel.removeAll();
				redBoxPanel.add(new JLabel(redBoxText),BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			}
		});
		northPNL.add(PEPFileTxt,new Rectangle(2,9,6,1));
		
		rightPNL.add(northPNL,BorderLayout.CENTER);
		
		JPanel southPNL = new JPanel();
		southPNL.setBackground(PamsColors.butter);
		UIButton okBTN = new UIButton("OK");
		okBTN.setBackground(PamsColors.butter);
		okBTN.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				// The chosen year names both the PEP300 file and the audit file, so those two
				// always share the same year suffix.
				schoolYr = jcmbbxYear.getSelectedItem().toString().trim();
				PEPFile = PEPFileTxt.getText();
				PEP300File = "C:/PEP/PEP300"+schoolYr+"EOY";
				String payrollMultiple;
				payrollMultiple = jcmbxPayrollHasMultipleContracts.getSelectedItem().toString().
						toUpperCase().equals("YES")?"Y":"N";
				payrollHasMultipleContracts = payrollMultiple.equals("Y");
				String updateHRFromPEPFile;
				updateHRFromPEPFile = jcmbxUpdateHR.getSelectedItem().toString().
						toUpperCase().equals("YES")?"Y":"N";
				override = updateHRFromPEPFile.equals("Y");
				// Saves the choices as "^key*value" pairs, the same form loadSetupFile splits on
				// "^" and then "*". A file path or year holding "^" or "*" would be split wrongly
				// on the next load. The Update HR choice is not saved, so it is not restored on
				// the next load.
				setup_obj.saveSetUpData("jpams/peImportPEPEOY.txt","^year*"+schoolYr+
						"^PEPFile*"+PEPFile+"^payrollMultiple*"+payrollMultiple);
				// The setup box is hidden, not disposed, so it keeps its state if it is shown
				// again.
				setupBoxDialog.setVisible(false);
				try {
					// syncBool is read from the checkbox before the import starts, so later clicks
					// on the box do not affect a run already under way.
					syncBool = syncContCB.isSelected();
				}
				catch (Exception gsync){
					gsync.printStackTrace();
				}
				try {
					 // The audit file is opened in append mode, so each run for the same year adds
					 // to one file and never overwrites it. The folder must already exist, since
					 // FileWriter will not create it.
					 bw = new BufferedWriter(
				             new FileWriter("C:/PEP/peImportPEPEOY"+schoolYr, true));
					 writeRec("Audit started at: "+
						      pePersonnelFunctions.getCurrentDateAndTime()+", in createSetupBox() in peImportPEPEOY!");
				}
				catch (Exception ex) {
					System.out.println("An error occurred while creating changes file, in createSetupBox() in peImportPEPEOY!");
					ex.printStackTrace();
					JOptionPane.showMessageDialog(null, "An error occurred while creating changes file!\n\n"+
							"Please create the following required folder\n" +
							"(note this is case sensitive):\n\nC:/PEP/","ERROR",JOptionPane.ERROR_MESSAGE);
					// Stops before processImportRequest, so no import runs without an open audit
					// writer.
					return;
				}
				// The import runs on the event thread inside this handler, so the window does not
				// respond until it finishes.
				processImportRequest();
			}
		});
		southPNL.add(okBTN);
		UIButton cancelBTN = new UIButton("CANCEL");
		cancelBTN.setBackground(PamsColors.butter);
		cancelBTN.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent anEvent) {
				setupBoxDialog.setVisible(false);
			}
		});
		
		
		southPNL.add(cancelBTN);
		
		rightPNL.add(southPNL,BorderLayout.SOUTH);
			
		setupBoxDialog.getContentPane().add(rightPNL,new Rectangle(1,0,2,1));
		
		setupBoxDialog.setVisible(true);

	} //createSetupBox
	
	/**
	 * Loads last used set up data
	 */
	private void loadSetupFile() {
				
		HashMap setUp_hmp = new HashMap();		
		StringTokenizer tk1 = new StringTokenizer(setup_obj.getSetUpData("jpams/peImportPEPEOY.txt"),"^"); 
		
		while (tk1.hasMoreTokens()) {
			StringTokenizer tk2 = new StringTokenizer(tk1.nextToken().toString(),"*");
			if (tk2.hasMoreTokens()) {
				String key = tk2.nextToken().toString().trim(); 
				if (tk2.hasMoreTokens()) {
					// A pair with no "*" value, such as "^PEPFile*^", is stored as an empty string
					// so containsKey still reports it.
					setUp_hmp.put(key,tk2.nextToken().toString().trim());
				}
				else{
					setUp_hmp.put(key,"");
				}
			}
		}
		
		if (setUp_hmp.containsKey("year")) {
			try{
				// If the saved year is not in the list, setSelectedItem leaves the current
				// selection, and schoolYr takes that year instead.
				jcmbbxYear.setSelectedItem(setUp_hmp.get("year").toString());
				schoolYr = jcmbbxYear.getSelectedItem().toString().trim();
			}
			catch (Exception e){
				e.printStackTrace();
			}
		}
		if (setUp_hmp.containsKey("PEPFile")) {
			PEPFileTxt.setText(setUp_hmp.get("PEPFile").toString());
			PEPFile = PEPFileTxt.getText();
		}
		if (setUp_hmp.containsKey("payrollMultiple")) {
			if (setUp_hmp.get("payrollMultiple").toString().equals("Y"))
				jcmbxPayrollHasMultipleContracts.setSelectedItem("Yes");
			else 
				jcmbxPayrollHasMultipleContracts.setSelectedItem("NO");
		}
		else{
			// With no saved setting, the multiple-contracts choice defaults to "NO".
			jcmbxPayrollHasMultipleContracts.setSelectedItem("NO");
		}
	}//loadSetupFile
	
	/**
	 * The PEP File chooser.
	 */
	private void setupChooser(){

		JFileChooser chooser = new JFileChooser();
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		chooser.setDialogTitle("Choose the PEP File to Import...");
        // Reuses the last path only when it contains a backslash, so a path that uses only forward
        // slashes falls back to the default folder. The selected file keeps its leading backslash
        // from substring.
        if (!PEPFileTxt.getText().trim().equals("") && PEPFile.lastIndexOf("\\")!=-1){
			chooser.setSelectedFile(new File(PEPFile.substring(PEPFile.lastIndexOf("\\"))));
			chooser.setCurrentDirectory(new File(PEPFile.substring(0,PEPFile.lastIndexOf("\\"))));
        }
        else {
			chooser.setCurrentDirectory(new File("C:/PayrollPEP"));
        }

		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) { 
			PEPFileTxt.setText(chooser.getSelectedFile().getPath());
			PEPFile = PEPFileTxt.getText();
		}
	}//setupChooser
	
	/**
	 * Controls the processing of the PEP file.
	 */
	private void processImportRequest(){
		
		// The returned screen size is not kept; createTable reads it again.
		Toolkit.getDefaultToolkit().getScreenSize();
		dm = new DisplayMessage(this,"Processing PEP file: '"+PEPFile+"', please wait...");
		dm.setBounds(100,100,600,100);
		dm.setVisible(true);
		dataV = new Vector(1,1);
		errorV = new Vector(1,1);
		
		processPEPFile();
		// Contract, home base and missing-record steps are skipped when the year check failed, but
		// the PEP300 date check and the table clear still run.
		if (!yrerrBool){
			// Contracts are touched only when salary data was chosen; the demographic and HQ boxes
			// are not read in this method.
			if (chkSalary.isSelected())
				updateContracts();
			updateHomeBaseSiteFlags();
			checkForMissingRecords();
		}
		checkPEP300Dates();
		clearPEPToPamEOYTable();

		dm.setVisible(false);
		// The old table and buttons are removed before createTable adds new ones, so repeat
		// imports do not stack panels.
		tablePanel.removeAll();
		tableScroll.removeAll();
		getContentPane().remove(buttonPanel);
		buttonPanel.removeAll();
		createTable();
		if (errorV.size()>0) {
			JOptionPane.showMessageDialog(null,"Errors were found while importing the PEP File!\n"+
					"Please click the 'Errors' button to view these errors!","Errors were found",JOptionPane.INFORMATION_MESSAGE);
		}
	}//processImportRequest
	
	/**
	 * Creates the table.
	 */
	private void createTable() {

		// An empty result still gets one blank row as wide as colNames, so the table model is
		// never built from zero rows. That blank row is not written to file.
		if (dataV.size()==0){
			Vector colsV = new Vector(1,1);
			for (int i=0;i<colNames.size();++i){
				colsV.add("");
			}
			dataV.add(colsV);
		}
		else
			writeVectorToFile(dataV,colNames);
		if (errorV.size()>0)
			writeVectorToFile(errorV,errorColNames);
		// bw is null only if the audit file was never opened. A write failure here is logged and
		// the table is still shown.
		if (bw!=null) {
			try {
				writeRec("Audit ended at: "+
						 pePersonnelFunctions.getCurrentDateAndTime()+", in createTable() in peImportPEPEOY!\n");
			}
			catch (Exception ex) {
				System.out.println("An error occurred, unable to write ending message to peImportPEPEOY file, in createTable() in peImportPEPEOY!");
				ex.printStackTrace();
			}
		}
	    // fixVector is given the row count and column count so the model matches colNames even
	    // when rows differ in length.
	    dataTableModel = new miscTableHide(VOV2MDObjectArray.fixVector(dataV,dataV.size(),colNames.size()),colNames);
		TableSorter dataTableSorter = new TableSorter(dataTableModel);
    	Dimension sz = Toolkit.getDefaultToolkit().getScreenSize();
		dataTable = new JTable(dataTableSorter);
		// With auto resize off, setColumnWidths decides the widths and the table scrolls sideways.
		// The viewport leaves 40 pixels of screen width and 175 of height for the frame and the
		// buttons.
		dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		dataTable.setPreferredScrollableViewportSize(new Dimension(sz.width-40, sz.height-175));
		dataTableSorter.addMouseListenerToHeaderInTable(dataTable);
		new ExcelAdapter(dataTable);
		dataTable.getTableHeader().setBackground(master.getDefaultColor(3));
		setColumnWidths();
		

        tableScroll = new JScrollPane(dataTable);
        tableScroll.setBackground(PamsColors.panelbg);
        tableScroll.repaint();
		tablePanel.add(tableScroll,BorderLayout.WEST);
		tablePanel.revalidate();
		tablePanel.repaint(); 		
		createButtonPanel();
		System.out.println("Adding Button Panel, in createTable() in peImportPEPEOY!");
		// The button panel goes back into the south slot that processImportRequest emptied before
		// the rebuild.
		getContentPane().add(buttonPanel,BorderLayout.SOUTH);
	}//createTable
	

}
