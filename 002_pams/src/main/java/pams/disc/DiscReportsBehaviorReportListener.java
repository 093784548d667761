/*
 * Prints the behavior report for the referral open in discReports. On an action it calls clearSPED
 * and checkSPED with the trimmed student ID, disposes the print options window and looks up the
 * discipline record that matches the screen's year, district, school, student, date range and
 * reference number. When a record is found it is given the master's current state,
 * diPrintBehaviorReport builds the rows, and those rows fill the behaviorReport template shown in
 * a UIJasperViewer.
 */
package pams.disc;

import PamsCoreLib.discipline.diPrintBehaviorReport;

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
class DiscReportsBehaviorReportListener implements ActionListener {
	final discReports reports;
	DiscReportsBehaviorReportListener(discReports reports) { this.reports = reports; }
	@Override
	public void actionPerformed(ActionEvent ae) {
		// Special-education flags are recomputed for this student before they are passed to the
		// report.
		reports.clearSPED();
		// checkSPED gets the trimmed ID, whereas the lookup keys below use StringUtil.scrub on the
		// same field.
		reports.checkSPED(reports.SIDT.getText().trim());		    
		// The parameter map starts empty and is filled only after a record is found; the same map
		// feeds both the report data builder and the Jasper fill.
		HashMap parameters = new HashMap();
	      diPrintBehaviorReport behaveReport = null;

		// The outer try covers the whole report path, so any exception after the options window
		// closes is printed and the method just returns.
		try {
			// Then we close out the options window
			reports.printOptions.dispose();

			// These lookup keys pick out the current referral by year, district, school, student
			// ID, date range and reference number.
			HashMap param = new HashMap();
			param.put("year", reports.schoolYearS);
			param.put("district", reports.schoolDistrictS);
			param.put("school", StringUtil.scrub(reports.SchoolNumT.getText()));
			param.put("sidno", StringUtil.scrub(reports.SIDT.getText()));
			param.put("startD", reports.startD);
			param.put("endD", reports.endD);
			param.put("refno", StringUtil.scrub(reports.RefNoT.getText()));

			disciplineRecord curRec = null;
			try {
				PamsData disciplinePD = PamsCoreLib.discipline.discUtil.getDisciplineRecords(Master.getConnection(), param, reports.sa);
				// Only the first matching row is used; if there are no rows or the column is
				// missing, an exception leaves curRec null.
				curRec = (disciplineRecord) disciplinePD.getRow(0).get(disciplinePD.get_HEADER().indexOf("Discipline Record"));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (curRec == null) {
				// A null record means the referral is not saved yet or no longer matches, so the
				// user is asked to save it first.
				JOptionPane.showMessageDialog(reports, "The current referral could not be found.  Please save the referral and try again.");
			} else {
				parameters.put("year", reports.schoolYearS);
				parameters.put("isSped", new Boolean(reports.SpedFlag));
				// Both flags are read after checkSPED ran at the top of this method and are boxed
				// for the map.
				parameters.put("is504", new Boolean(reports.flag504));

				// The record is given the current state before the report data is built from it.
				curRec.setState(reports.master.getCurState());

				// The last argument is true here, while DiscReportsBehaviorReferralListener passes
				// false; the rest of the two handlers is the same.
				behaveReport = new diPrintBehaviorReport(Master.getConnection(), curRec, parameters, true); 	

				// The compiled report is loaded from the classpath, and its rows come from a table
				// model built out of the report's data and headers.
				reports.reportFile = reports.rm.getClass().getResourceAsStream("/jasper/behaviorReport.jasper");
				// JRLoader deserializes the compiled report from the stream held in the owner's
				// reportFile field.
				JasperReport jasperReport = (JasperReport) JRLoader.loadObject(reports.reportFile);
				
			    // The table is only a carrier: its model turns the report's data and header arrays
			    // into rows that JRTableModelDataSource hands to the template.
			    JTable printTable = new JTable(behaveReport.getData(), behaveReport.getHeaders());
			    // The parameter map supplies year, isSped and is504 to the template alongside the
			    // row data.
			    JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, new JRTableModelDataSource(printTable.getModel()));
			    
			    UIJasperViewer uijv = new UIJasperViewer(jasperPrint, false);
			    // The viewer is shown and left open; this handler does not wait for it.
			    uijv.setVisible(true);
			} 
		} catch (Exception e) { 
			// Errors here are only printed, so a missing template or fill failure gives the user
			// no visible message.
			e.printStackTrace(); 
		}
	}
}
