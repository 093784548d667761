package pams.ui;

import java.util.Map;

import javax.swing.JTable;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;

/**
 * The window the programs show a filled report in: the report library's viewer, which closes
 * only itself (not the program) unless asked to exit on close.
 */
public class UIJasperViewer extends JasperViewer {

	private static final String VERSION = "1.0";

	public UIJasperViewer(JasperPrint jasperPrint, boolean isExitOnClose) {
		super(jasperPrint, isExitOnClose);
	}

	/**
	 * For a report built from a table: the title names the design file the report was made from;
	 * the window never exits the program.
	 */
	public UIJasperViewer(JasperPrint jasperPrint, String fileName, int reportType, Map parameters,
			JRTableModelDataSource dataSource, JTable table) {
		this(jasperPrint, false);
		if (fileName != null && !fileName.equals("")) {
			// Only the part after the last '/' is kept: "reports/list.jasper" gives "list.jasper".
			// A name with no '/' is used whole, since lastIndexOf returns -1.
			String name = fileName.substring(fileName.lastIndexOf('/') + 1);
			setTitle(getTitle() + " - " + name);
		}
	}

	/** Opens the report in a new viewer. */
	public static void viewReport(JasperPrint jasperPrint, boolean isExitOnClose) {
		UIJasperViewer viewer = new UIJasperViewer(jasperPrint, isExitOnClose);
		viewer.setVisible(true);
	}

	public static String getVersion() {
		return VERSION;
	}
}
