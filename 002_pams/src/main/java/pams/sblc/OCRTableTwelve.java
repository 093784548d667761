/*
 * Lists the schools in the sponsor table for a district and school year and shows them as a
 * JFreeReport preview. The constructor takes district and year from SysFile, then runs buildModel
 * to query the sponsor table into a four-column table model. buildReport then parses the OCR12.xml
 * template, binds that model and opens a preview frame. Exceptions from either step are printed,
 * and the object is still constructed.
 */
package pams.sblc;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URL;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.ReportProcessingException;
import org.jfree.report.modules.gui.base.PreviewFrame;
import org.jfree.report.modules.parser.base.ReportGenerator;
import org.jfree.ui.RefineryUtilities;
import org.jfree.xml.ElementDefinitionException;

import pams.Master;
import pams.misc.SysFile;
import pams.misc.miscRedExport;
import pams.sched.scUtility;

/**
 * <p>Title: OCR Table 12</p>
 * <p>Description: Report of schools</p>
 */

public class OCRTableTwelve
{
  private TableModel model;
  private Master master;
  private String district;
  private String year;
  PCLDataLink dlink;
  private JFrame d;

  public OCRTableTwelve(Master m)
  {
    this.master = m;
    Master master = this.master; new PCLDataLink(master.getConnection());
    SysFile s = new SysFile();
    district = s.getDistrictNumber();
    year = s.getSchoolYear();
    try
    {
      buildModel();
      buildReport();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * The constructor has already built the model, so a district or year set afterwards reaches the
   * report only if the model is rebuilt; buildReport alone reuses the existing model.
   */
  public void setDistrict(String district) {
    this.district = district;
  }

  public void setYear(String year) {
    this.year = year;
  }

  public void buildReport() throws Exception
  {
    miscRedExport msre = new miscRedExport();
    // When miscRedExport's proceedB is false, no wait frame or report is created.
    if(!msre.proceedB)
    return;
    // This is a relative file URL, so the template is looked up against the process's working
    // directory.
    URL in = new URL("file:OCR12.xml");
    // The wait frame stays visible while the preview is open and is closed only when the preview
    // window is closed.
    d = new WaitDialog();
    d.setVisible(true);
    JFreeReport report = parseReport(in);
    report.setData(model);
    try
    {
      PreviewFrame frame = new PreviewFrame(report);
      frame.getContentPane();
      frame.getBase().setLargeIconsEnabled(true);
      frame.getBase().setToolbarFloatable(false);
      frame.pack();
      RefineryUtilities.positionFrameRandomly(frame);
      frame.setVisible(true);
      frame.requestFocus();
      frame.addWindowListener(new WindowAdapter()
      {
       public void windowClosing(WindowEvent e)
       {
         d.dispose();
       }
      });
    }
    catch (ReportProcessingException e)
    {
      e.printStackTrace();
    }
    System.gc();
  }

  /**
   * Creates dlink on first use. Each row holds the district number, the district name from
   * scUtility, the trimmed school code and the trimmed sponsor name, with null columns shown as
   * "n/a"; rows come in spschool order.
   */
  private void buildModel() throws SQLException
  {
	  if (dlink == null) {
		  Master master = this.master; dlink = new PCLDataLink(master.getConnection());
	  }
    Vector data = new Vector();
    String districtName = scUtility.getDistrictName(district);
    String sql = "select distinct " +
                 "spschool, spname " +
                 "from sponsor " +
                 "where spdistrict = '" + sqlEscape(district) + "' and " +
                 "spyear     = '" + sqlEscape(year) + "' " +
                 "order by spschool";

    ResultSet rs = dlink.executeQuery(sql, false);
    // Moves the cursor before the first row so the loop reads the result from its start.
    rs.beforeFirst();
    while (rs.next())
    {
      Vector row = new Vector();
      String school = rs.getString("spschool");
      System.out.println("School: " + school);
      String name = rs.getString("spname");
      school = school == null ? "n/a" : school.trim();
      name = name == null ? "n/a" : name.trim();
      row.add(district);
      row.add(districtName);
      row.add(school);
      row.add(name);
      data.add(row);
    }
    Vector head = new Vector();
    head.add("District");
    head.add("District Name");
    head.add("School");
    head.add("School Name");
    model = new DefaultTableModel(data, head);
  }

  // Doubles single quotes so a value cannot end the SQL string literal
  private static String sqlEscape(String value)
  {
    // For example, it's becomes it''s. A null value is returned as null, and string concatenation
    // then puts the text null inside the quotes.
    return value == null ? null : value.replace("'", "''");
  }

  private JFreeReport parseReport(URL templateURL) throws IOException, ElementDefinitionException
  {
    ReportGenerator generator = ReportGenerator.getInstance();
    return generator.parseReport(templateURL);
  }
  /**
   * A plain frame holding a Please Wait label; buildReport shows it and disposes of it when the
   * preview closes.
   */
  class WaitDialog extends JFrame
{
    public WaitDialog()
    {
      super("Information");
      this.setSize(200, 80);
      this.setLocation(300, 190);
      this.getContentPane().setLayout(new FlowLayout());
      this.getContentPane().add(new JLabel("Please Wait..."));
    }
}
}
