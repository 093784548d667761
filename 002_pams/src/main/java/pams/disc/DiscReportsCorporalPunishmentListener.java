/*
 * Prints the corporal punishment checklist for the referral shown in the discReports window. It
 * closes the print options window, looks the referral up again from the window's year, district,
 * school, student, dates and reference number, and sets the chosen staff name on that record. It
 * then fills the compiled Jasper checklist from diPrintCorpPunishment's rows and opens it in a
 * viewer. Two maps are used: param only selects the record, and parameters goes to the report. A
 * missing record gets a message, and any other failure is only printed as a stack trace.
 */
package pams.disc;

import PamsCoreLib.discipline.diPrintCorpPunishment;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.disciplineRecord;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

import pams.Master;
import pams.ui.UIJasperViewer;

@SuppressWarnings("serial")
class DiscReportsCorporalPunishmentListener implements ActionListener {
	/**
	 * The window whose fields supply every choice, the security object and the report resource.
	 */
	final discReports reports;
	DiscReportsCorporalPunishmentListener(discReports reports) { this.reports = reports; }
	@Override
	public void actionPerformed(ActionEvent e) {
		HashMap parameters = new HashMap();
	    diPrintCorpPunishment dpcp = null;
	    try { 
	    	// The options window is closed before the lookup, so it is gone even when the referral
	    	// cannot be found.
	    	reports.printOptions.dispose();
	    	String cpName = reports.getCpBox().getStaffName();
	    	if (cpName.equals("")) { // no admin selected. use disciplinarian on rec
		    	cpName = StringUtil.scrub(reports.DisciplinarianT.getText());
	    	}
			HashMap param = new HashMap();
			param.put("year", reports.schoolYearS);
			param.put("district", reports.schoolDistrictS);
			param.put("school", StringUtil.scrub(reports.SchoolNumT.getText()));
			param.put("sidno", StringUtil.scrub(reports.SIDT.getText()));
			param.put("startD", reports.startD);
			param.put("endD", reports.endD);
			param.put("refno", StringUtil.scrub(reports.RefNoT.getText()));

			// Any failure of the lookup below leaves this null, which leads to the not-found
			// message instead of a report.
			disciplineRecord curRec = null;
			try {
				PamsData disciplinePD = PamsCoreLib.discipline.discUtil.getDisciplineRecords(Master.getConnection(), param, reports.sa);
				// Takes the first returned row and finds its record by the "Discipline Record"
				// header rather than by a fixed column position.
				curRec = (disciplineRecord) disciplinePD.getRow(0).get(disciplinePD.get_HEADER().indexOf("Discipline Record"));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (curRec == null) {
				JOptionPane.showMessageDialog(reports, "The current referral could not be found.  Please save the referral and try again.");
			} else {
		    	parameters.put("year", reports.schoolYearS);
		    	parameters.put("district", reports.schoolDistrictS);
		    	parameters.put("school", StringUtil.scrub(reports.SchoolNumT.getText()));
		    	// The report reads the student id under "stsidno", while the lookup used "sidno".
		    	parameters.put("stsidno", StringUtil.scrub(reports.SIDT.getText()));
		    	// The chosen (or fallback) staff name is shown as the one who administered it.
		    	curRec.setDicpstaffName(cpName);
		    	parameters.put("rec", curRec);
		    	// Builds the checklist rows from the same parameters, including the record under
		    	// "rec".
		    	dpcp = new diPrintCorpPunishment(Master.getConnection(), parameters, reports.sa); 
		        reports.reportFile = reports.rm.getClass().getResourceAsStream("/jasper/diCorp_Punishment_Checklist.jasper");
		        JasperReport jasperReport = (JasperReport) JRLoader.loadObject(reports.reportFile);
		        // The JTable only wraps the data and headers in a table model for
		        // JRTableModelDataSource, and it is never shown.
		        JTable printTable = new JTable(dpcp.getData(), dpcp.getHeaders());
		        JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, new JRTableModelDataSource(printTable.getModel()));
		        UIJasperViewer uijv = new UIJasperViewer(jasperPrint, false);
		        uijv.setVisible(true);			
			}
	    } catch (Exception ex) {
			ex.printStackTrace(); 
		}
	}

}
