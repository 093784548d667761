/*
 * Builds one report row from the student's addresses and the district, school and student name,
 * and shows it in the Jasper viewer. A JTable model holding that single row serves as the data
 * source, with the names in head as its field names.
 */
package pams.health;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;

import resource.ResourceManager;

/**
 * Prints a student's six addresses (student, physical, emergency, mother, father, guardian, in
 * that order) under the district and school lines, on the address page /jasper/heAddressPrint.jasper.
 */
class hePrintAddresses {

	hePrintAddresses(String stname, Vector addresses, String district, String school) {
		Vector head = new Vector();
		String[] names = {"studentA", "physicalA", "emergencyA", "motherA", "fatherA", "guardianA", "district", "school", "grade", "stuName"};
		for (int i = 0; i < names.length; i++) {
			head.add(names[i]);
		}
		Vector values = new Vector();
		for (int i = 0; i < 6; i++) {
			// Exactly six address fields are filled: missing ones are blank and addresses past the
			// sixth are left out.
			values.add(i < addresses.size() ? String.valueOf(addresses.get(i)) : "");
		}
		values.add(district);
		values.add(school);
		// The grade field is always left blank.
		values.add("");
		values.add(stname);
		Vector rows = new Vector();
		rows.add(values);
		try {
			InputStream report = new ResourceManager().getClass().getResourceAsStream("/jasper/heAddressPrint.jasper");
			// The report is filled with no parameters; JRTableModelDataSource reads each field by
			// its column name in head.
			JasperPrint print = JasperFillManager.fillReport(report, new HashMap(), new JRTableModelDataSource(new JTable(rows, head).getModel()));
			// With false, closing the viewer does not exit the program.
			JasperViewer.viewReport(print, false);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Problem printing the addresses: " + e.getMessage());
		}
	}
}
