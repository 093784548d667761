/*
 * Prints the harassment, intimidation or bullying form for the referral shown in discReports.
 * After closing the print options window it finds the current discipline record, then runs three
 * more discUtil lookups on a single reused key map: witnesses from the record's witness list,
 * victims by the record's event id, and perpetrators as discipline records sharing that event id.
 * The three result tables go into the parameter map with header and school values,
 * diPrintBullyReport builds the rows from the record and that map, and the diBullyForm template is
 * filled and shown in a UIJasperViewer. Errors that escape end in one message dialog.
 */
package pams.disc;

import PamsCoreLib.discipline.diPrintBullyReport;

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

/**
 * Listener class for report for printing bully forms
 *
 */
class DiscReportsBullyingReportListener implements ActionListener {
	// Outer class reference
	final discReports outer;
	
	DiscReportsBullyingReportListener(discReports reports) {
		outer = reports;
	}
	//
	// PRINT bullying report 
	//
	public void actionPerformed(ActionEvent e) {
         // Any failure escaping the inner blocks, including a null curRec or a missing report
         // resource, ends here and is shown to the user as a single message dialog.
         try {
             // Each table is assigned in its own try block below, so one failed lookup sets only
             // that table to null and the others still print.
             PamsData victPD;
             PamsData witPD;
             PamsData perpPD;
             /* close the printOptions panel */
        	 outer.printOptions.dispose();
              
             // These filters select the referral currently on screen; only row 0 of the result is
             // used below, so when several records match the first one wins.
             HashMap param = new HashMap();
             param.put("year", outer.schoolYearS);
             param.put("district", outer.schoolDistrictS);
             param.put("school", StringUtil.scrub(outer.SchoolNumT.getText()));
             param.put("sidno", StringUtil.scrub(outer.SIDT.getText()));
             param.put("startD", outer.startD);
             param.put("endD", outer.endD);
             param.put("refno", StringUtil.scrub(outer.RefNoT.getText()));
             
             disciplineRecord curRec = null;
             // This lookup sits outside any inner try, so a query failure goes straight to the
             // outer catch and its error dialog, unlike the three later lookups.
             PamsData disciplinePD = PamsCoreLib.discipline.discUtil.getDisciplineRecords(Master.getConnection(), param, outer.sa);
             
			try {
				// The record object is found by the column named "Discipline Record", not by
				// position. If lookup fails curRec stays null and the first use below throws.
				curRec = (disciplineRecord) disciplinePD.getRow(0).get(disciplinePD.get_HEADER().indexOf("Discipline Record"));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
             
             // The same map is reused for each lookup; clearing it keeps the discipline filters
             // from leaking into the witness query.
             param.clear();
             
			// The witness list comes from the stored record, not from any field on the screen.
			String value = StringUtil.scrub(curRec.getDiwitnesslist());
			// Strip one leading and one trailing comma from the stored witness list, e.g.
			// ",12,34," becomes "12,34". Only a single comma is removed at each end.
			value = value.startsWith(",") ? value.substring(1) : value;
			value = value.endsWith(",") ? value.substring(0, value.length() - 1) : value;
				
             // The stripped list is the only witness filter, together with year and district.
             param.put("witnessList", value);
             param.put("year", outer.schoolYearS);
             param.put("district", outer.schoolDistrictS);
             // False is passed so the witness lookup does not add an empty placeholder row.
             param.put("useBlankRow", false);
             try {
                 // The same sa object is passed to every discUtil lookup in this method.
                 witPD = PamsCoreLib.discipline.discUtil.getWitnessData(Master.getConnection(), param, outer.sa);
              } catch (Exception ex) {
            	  // A failed witness lookup leaves the table null rather than aborting, so the
            	  // report still prints without witnesses.
            	  witPD = null;
                  ex.printStackTrace();
              }
             
             try {
                 param.clear();
                 param.put("year", outer.schoolYearS);
                 param.put("district", outer.schoolDistrictS);
                 // The referral's event id links the victim rows to this referral; the same id
                 // drives the perpetrator lookup below.
                 param.put("eventid", StringUtil.scrub(curRec.getDieventid()));
                 victPD = PamsCoreLib.discipline.discUtil.getVictimRecords(Master.getConnection(), param, outer.sa);
              } catch (Exception ex) {
             	 victPD = null;
                  ex.printStackTrace();
              }

             try {
                 param.clear();
                 param.put("year", outer.schoolYearS);
                 param.put("district", outer.schoolDistrictS);
                 // This lookup filters by outer.schoolNumberS, while the first lookup used the
                 // school field text.
                 param.put("school", outer.schoolNumberS);
                 param.put("startD", outer.startD);
                 param.put("endD", outer.endD);
                 param.put("eventid", StringUtil.scrub(curRec.getDieventid()));
                 // No sidno or refno key is set here, so the result is bounded only by year,
                 // district, school, date range and event id.
                 perpPD = PamsCoreLib.discipline.discUtil.getDisciplineRecords(Master.getConnection(), param, outer.sa);
                 // When the lookup by event id returns null, the referral's own records stand in
                 // as the perpetrator table.
                 if (perpPD == null)
                 	perpPD = disciplinePD;
              } catch (Exception ex) {
                  // A failure here leaves the perpetrator table null; the fallback to the
                  // referral's records applies only when the lookup returns null without throwing.
                  perpPD = null;
                  ex.printStackTrace();
              }

              // report parameters
             HashMap parameters = new HashMap();
             // This fixed text is handed to the template as its Header parameter.
             parameters.put("Header", "School Harassment, Intimidation, or Bullying Reporting");
             parameters.put("year", StringUtil.scrub(outer.schoolYearS));
             parameters.put("district", StringUtil.scrub(outer.schoolDistrictS));
             // The school parameter is taken from the field text again, while the perpetrator
             // lookup used schoolNumberS.
             parameters.put("school", StringUtil.scrub(outer.SchoolNumT.getText()));
             // Victim, witness and perpetrator tables go to the report as parameters, so any of
             // them may be null.
             parameters.put("VictimTable", victPD);
             parameters.put("WitnessTable", witPD);
             parameters.put("PerpTable", perpPD);
             // The other-agencies text is read from the screen at print time, not from the record.
             parameters.put("otherAgencies", StringUtil.scrub(outer.otherAgenciesTF.getText()));
             // The sa object used by the lookups is also given to the template under the key
             // secAdd.
             parameters.put("secAdd", outer.sa);

             // diPrintBullyReport receives the full parameter map, including the three tables,
             // along with the record.
             diPrintBullyReport dpbr = new diPrintBullyReport(Master.getConnection(), curRec, parameters);

             // The compiled form is read from the classpath through the class of outer.rm.
             outer.reportFile = outer.rm.getClass().getResourceAsStream("/jasper/diBullyForm.jasper");

             // getResourceAsStream returns null when the form is absent, and the stream is kept in
             // the owner's reportFile field.
             JasperReport jasperReport = (JasperReport) JRLoader.loadObject(outer.reportFile);

             //1- Convert list to table model
             JTable printTable = new JTable(dpbr.getData(), dpbr.getHeaders());

             // call report engine to display
             JasperPrint jasperPrint = JasperFillManager.fillReport(
                     jasperReport,
                     parameters,
                     new JRTableModelDataSource(printTable.getModel()));

             // The second argument is false; the viewer is opened and left to the user.
             UIJasperViewer uijv = new UIJasperViewer(jasperPrint, false);
             uijv.setVisible(true);

         } catch (Exception ex) {
            // Concatenation turns a null message into the text null, so an exception without a
            // message shows as "Error Printing Bully Report :null".
            JOptionPane.showMessageDialog(outer, "Error Printing Bully Report :" + ex.getMessage());
         }
    }
}
