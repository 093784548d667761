package pams.sblc;

import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sblc.sbOCRStatisticsLogic;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.Timer;
import pams.grades.grStatusBar;
import pams.grades.grTitlePanel;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.ui.UIButton;

public class sbOCRStatistics2 extends JFrame implements MouseListener {
	//Private Variables
	private miscPreferences Preference;
	private miscDoTerms showTerms;

	private grTitlePanel titlePanel;
	private grStatusBar statusBar;
	
	private JTabbedPane tabPane;
	
	private UIButton setupB; 
	private UIButton exportB; 
	private UIButton helpB; 
	private UIButton termsB; 
	private UIButton closeB;
	
	/**
	 * This modal dialog is owned by this frame and is disposed in cleanup.
	 */
	private JDialog setupD = new JDialog(this,true);
	
	private JTextField schoolsTF;
	private JTextField asOfDateTF;
	private JCheckBox useSisSchool;
	
	
	private tabLeaData tdLea = new tabLeaData();
	
	
	private JFileChooser chooser = new JFileChooser();	
	
	private Timer timer;
	private Upload upload;
	
	private sbOCRStatisticsLogic ocrLogic = new sbOCRStatisticsLogic();
		
	
	//**************//
	///Methods:    ///
	//**************//
	private void saveOptions(){
		// A failure to store preferences is only printed; the tab commits below still run.
		try {
			Preference.setPreference("schoolsTFS", schoolsTF.getText());
			Preference.setPreference("asOfDateTFS", asOfDateTF.getText());
			// The checkbox state is stored as the text "true" or "false".
			Preference.setPreference("useSisSchoolS", (useSisSchool.isSelected() ? "true" : "false"));
		} catch (Exception e){
			//preferences not set properly
			System.out.println("preferences not set properly");
			e.printStackTrace();
		}
		
		int tabCount = tabPane.getTabCount();
		// The LEA values are committed first, then each school tab in tab order.
		tdLea.commit();
		// Tabs before index 2 are skipped; every later tab title is used as the school key passed
		// to getTabData, so tab titles must match those keys.
		for (int tabIndex = 2; tabIndex < tabCount; tabIndex++) {
			String school = tabPane.getTitleAt(tabIndex);
			tabData td = getTabData(school);
			td.commit();
		}
	}

	private void createFile() {
		try { 
			// This runs only after the save dialog was approved, so a selected file exists.
			String fileName = chooser.getSelectedFile().getPath();
			FileWriter myFile = new FileWriter (fileName);
			// Create the file       
			File outPut = new File(fileName);
			outPut.createNewFile();          
			if (!outPut.isFile()) {
				showErrorDialog("Alert", "FILE EXPORT FAILED");
			}  
			PrintWriter pw = new PrintWriter(myFile);
			pw.println(tdLea.getExportLine());
			pw.flush();
			pw.close();

			// Write school values as well
			fileName = fileName.replaceFirst("LEA", "SCH" );
			myFile = new FileWriter (fileName);
			// Create the file       
			outPut = new File(fileName);
			outPut.createNewFile();          
			if (!outPut.isFile()) {
				showErrorDialog("Alert", "FILE EXPORT FAILED");
			}  
			pw = new PrintWriter(myFile);
			
			int tabCount = tabPane.getTabCount();
			// Same tab range as saveOptions: one export line per school tab.
			for (int tabIndex = 2; tabIndex < tabCount; tabIndex++) {
				String school = tabPane.getTitleAt(tabIndex);
				tabData td = getTabData(school);
				// Each school line is written with the LEA id so both files can be matched.
				pw.println(td.getExportLine(tdLea.getLeaId()));
			}		
			showMessageDialog(fileName + " Created Successfully", "Congratulations");
			pw.flush();
			pw.close();
		} 
		catch (IOException e) {       	
			showErrorDialog("IO Exception", "Exception: " + e);
		}    
	}
	
	private void showErrorDialog(String title, String msg){
		JOptionPane.showMessageDialog(this, msg, title,JOptionPane.ERROR_MESSAGE);
	}
	
	private void showMessageDialog(String title, String msg) {
		JOptionPane.showMessageDialog(this, msg, title, JOptionPane.INFORMATION_MESSAGE);		
	}

	void setupB_actionPerformed(ActionEvent e) {
		setupDialog();
	}

	void exportB_actionPerformed(ActionEvent e) {
		//default directory and selection
		chooser.setCurrentDirectory(new File("defaultFile.exp"));
		// The default name is built around "LEA" so the school file name derived in createFile
		// differs from it.
		chooser.setSelectedFile(new File(tdLea.getLeaId()+"LEA2v000001.txt"));
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);      
		chooser.setDialogTitle("Creates 2 files required for OCR Part II");
		int result = chooser.showSaveDialog(this);
		if (result == JFileChooser.APPROVE_OPTION) {
			createFile();
		}
	}

	void helpB_actionPerformed(ActionEvent e) {
		// The wait cursor and status text stay on while the help box is being built.
		setCursor(new Cursor (Cursor.WAIT_CURSOR));
		statusBar.setText("Please Wait, Loading Help Components...");
		new miscHelpBox(this, getProgram(), "[helpsbOCRStatistics2]", "sbOCRStatistics2.txt",true);
		statusBar.setText(null);
		setCursor(new Cursor (Cursor.DEFAULT_CURSOR));
	}

	void termsB_actionPerformed(ActionEvent e) {
		setCursor(new Cursor (Cursor.WAIT_CURSOR));
		statusBar.setText("Please Wait, Loading Terms Of Use Components...");
		showTerms = new miscDoTerms();
		statusBar.setText(null);
		setCursor(new Cursor (Cursor.DEFAULT_CURSOR));
	}

	void closeB_actionPerformed(ActionEvent e) {
		// Options are saved while the fields and tabs still exist, before cleanup and dispose.
		saveOptions();
		cleanup();
		dispose();
	}

	public void mouseClicked(MouseEvent e) {}

	/**
	 * Each button shows its own hint in the status bar; mouseExited clears it.
	 */
	public void mouseEntered(MouseEvent e) {
		Object obj = e.getSource();
		if (obj == setupB) {
			statusBar.setText("Displays The Application's Setup Options Screen.");
		}
		else if (obj == exportB) {
			statusBar.setText("Exports View To Selected File Destination");
		}
		else if (obj == helpB) {
			statusBar.setText("Displays Application Specific Help.");
		}
		else if (obj == termsB) {
			statusBar.setText("Displays Terms Of Use.");
		}
		else if (obj == closeB) {
			statusBar.setText("Quits And Exits This Application.");
		}
	}

	public void mouseExited( MouseEvent e) {
		statusBar.setText(null);
	}

	public void mousePressed(MouseEvent e) {}

	public void mouseReleased(MouseEvent e) {}

	/**
	 * Background work (logic, timer, upload) is stopped before the frame goes away. The timer and
	 * upload are set to null so a second call skips them.
	 */
	public void cleanup(){		
		titlePanel.cleanup();

		if (ocrLogic != null) {
			ocrLogic.stopProcessing();
		}

		if (timer != null)
		{
			timer.stop();
			timer = null;
		}
		if (upload != null) {
			upload.stop();
			upload = null;
		}
		if (showTerms != null) {
			showTerms.dispose();
		}
		if (setupD != null) {
			setupD.dispose();
		}
	}

}
