package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.stButton;

public class heHealthStatistics extends JFrame
{
  /**
   * YEAR, SCHOOL and DISTRICTFROM go into every calendar and sponsor query below, so they must be
   * set before any of those lookups run.
   */
  private String YEAR = "";
  private String SCHOOL = "";
  private String DISTRICTFROM;
  private PCLDataLink dLink = null;
  private Color panelbg = new Color(102,153,153);
  /**
   * These flags pick how buildPIE labels each slice. CODEB is tested before SCHDIS, and SCHDIS
   * starts true, so the later flags only take effect once SCHDIS is cleared.
   */
  private boolean SCHDIS = true;
  private boolean CODEB = false;
  private boolean RACEB = false;
  private boolean GENDERB = false;
  private boolean THREEYEAR = false;
  private boolean ONEMONTH = false;
  //init GUI stuff
  private stButton okayButton;
  private GetADate newDate;
  /**
   * The panels, chart panel and chart are static, so every window of this class shares and
   * replaces the same chart.
   */
  private static JPanel graphPanel;
  private static JPanel supportPanel;
  private DefaultCategoryDataset bardataset = null;//data for a bar chart
  private DefaultPieDataset piedataset = null;//data for a pie chart
  private DefaultCategoryDataset linedataset = null;//data for a line chart
  private static ChartPanel chartP;
  private static JFreeChart chart = null;
        /**
         * Returns the sponsor name for a school number in the current district and year. A null
         * number gives "" without querying, and no matching row also gives "".
         */
        private String getSchoolName(String number)
    {
        String returnString = "";
        String school = "";
        if(number==null)
        {
            number = "";
        }
        else
        {
            number = number.trim();
                try
                {
                    // single quotes are doubled so the value stays a SQL literal
                    String schQuery = "SELECT spname from sponsor where spschool = '"+number.replace("'", "''")+"' and spdistrict = '"+String.valueOf(DISTRICTFROM).replace("'", "''")+"' and spyear = '"+String.valueOf(YEAR).replace("'", "''")+"' limit 1";
                    if(dLink==null) getConnection();
                    ResultSet schRs = dLink.executeQuery(schQuery,true);
                    if(schRs==null)
                    {
                        System.out.println("Sponsor Error while trying to get school name- schQuery");
                        school = "";
                    }
                        if(schRs.first())
                        {
                            schRs.first();
                            school = makeString(schRs.getString("spname"));
                            school = school.trim();
                        }
                        else
                        {
                            school = "";
                        }
                }
                catch (SQLException se)
                {
                    school = "";
                    se.printStackTrace();
                    String message = "SQL Error: "+se+"while trying to get school name";
                    JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
                    school = "";
                }
            }
        returnString = school;
        return returnString;
    }
        /**
         * Finds the school-year start by matching the school name anywhere in the calendar
         * description. No row gives today's date; any exception leaves the result null.
         */
        private String getDateF()
    {
        String datefS = null;

        try
        {
            // The name comes from getSchoolName, so an unknown school becomes an empty LIKE term,
            // '%%', and matches any description of type 10.
            String startstmt = "SELECT clstart FROM calendar WHERE cldescr like '%"+getSchoolName(SCHOOL).replace("'", "''")+"%' and clyear='"+String.valueOf(YEAR).replace("'", "''")+"' and cldistrict = '"+String.valueOf(DISTRICTFROM).replace("'", "''")+"' and cltype='10'";
            if(dLink == null) getConnection();
            ResultSet datefRS = dLink.executeQuery(startstmt, true);
            System.out.println(startstmt);
            if(datefRS.first())
            {
                datefRS.first();
                datefS = (datefRS.getString("clstart"))!=null?datefRS.getString("clstart").trim():"";
            }
            else
            {
                datefS= getToday();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return datefS;
    }
    /**
     * Same start-date lookup, but it matches the school code exactly and takes the year as an
     * argument instead of reading YEAR.
     */
    private String getDateF(String year, String school)
    {
        String datefS = null;

        try
        {
            String startstmt = "SELECT clstart FROM calendar WHERE clschool = '"+String.valueOf(school).replace("'", "''")+"' and clyear='"+String.valueOf(year).replace("'", "''")+"' and cldistrict = '"+String.valueOf(DISTRICTFROM).replace("'", "''")+"' and cltype='10'";
            if(dLink == null) getConnection();
            ResultSet datefRS = dLink.executeQuery(startstmt, true);
            System.out.println(startstmt);
            if(datefRS.first())
            {
                datefRS.first();
                datefS = (datefRS.getString("clstart"))!=null?datefRS.getString("clstart").trim():"";
            }
            else
            {
                datefS= getToday();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return datefS;
    }
    /**
     * End-date counterpart of getDateF(year, school). It returns clend, with today's date when no
     * row is found and null on an exception.
     */
    private String getDateT(String year, String school)
    {
        String datefS = null;
        try
        {
            String startstmt = "SELECT clend FROM calendar WHERE clschool = '"+String.valueOf(school).replace("'", "''")+"'  and clyear='"+String.valueOf(year).replace("'", "''")+"' and cldistrict = '"+String.valueOf(DISTRICTFROM).replace("'", "''")+"' and cltype='10'";
            if(dLink == null) getConnection();
            ResultSet datefRS = dLink.executeQuery(startstmt, true);
            System.out.println(startstmt);
            if(datefRS.first())
            {
                datefRS.first();
                datefS = (datefRS.getString("clend"))!=null?datefRS.getString("clend").trim():"";
            }
            else
            {
                datefS= getToday();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return datefS;
    }
  void okayButton_actionPerformed(ActionEvent ae)
  {
    // Only events from okayButton are acted on; other sources are ignored.
    if (ae.getSource() == okayButton)
    {
      okayButton_Action();
      return;
    }
  }

  void okayButton_keyTyped(KeyEvent ke)
  {
    if (ke.getSource() == okayButton)
    {
      okayButton_Action();
      return;
    }
  }
    /**
     * Asks the user for a date seeded from the field and writes it back formatted. If either
     * helper fails, the value falls through as "" instead of stopping.
     */
    public void showDate(JTextField datetxt)
    {
        String curDateStr = makeString(datetxt.getText());
        String newDateStr = "";

        try
        {
          GetADate newDate = new GetADate(curDateStr);
          newDateStr = newDate.UsersInputDate;
        }
        catch (Exception e)
        {
          String message = "Could not find class GetADate";
          JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        // UsersInputDate may be null, for example when the prompt is dismissed, so it is
        // normalised to "" before formatting.
        if (newDateStr == null)
        {
          newDateStr = "";
        }

        String formDateStr = "";
        try
        {
          FormatDate fd = new FormatDate(newDateStr);
          formDateStr = fd.returnFormattedDate;
        }
        catch (Exception e)
        {
          String message = "Could not find class FormatDate";
          JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }
    private void addWindowListener()
     {

                // Closing the window always goes through closeAll.
                addWindowListener(new WindowAdapter() {
                      public void windowClosing(WindowEvent evt) {
                          closeAll();
                      }
                });
       }
        /**
         * The table model reads each row of data as a Vector of cells, indexed by column.
         */
        class defTableModel extends AbstractTableModel
        implements TableModelListener
        {
            private Vector headers = null;
            private Vector data = null;

            public defTableModel(Vector obj, Vector head)
            {
                data = obj;
                headers = head;
            }

            public Class getColumnClass(int column)
            {
                // Columns from index 2 onward report Integer so the table renders and sorts them
                // as numbers. Columns 0 and 1 use the default class.
                if(column > 1)
                {
                    return Integer.class;
                }

                    return super.getColumnClass(column);
            }
            public boolean isCellEditable(int row, int col)
            {
                // Every cell is editable; edits are written straight into the shared row Vector.
                return true;
            }
            public int getColumnCount()
            {
                return headers.size();
            }
            public String getColumnName(int col)
                {
                        String s = (String)headers.get(col);
                        if(MiscFunctions.isEmptyOrNull(s)) { s = ""; }
                        return s;
                }
            public int getRowCount(){return data.size();}
            public void setValueAt(Object value, int row, int col)
            {
                this.fireTableCellUpdated(row, col);
                Vector arow = (Vector)data.elementAt(row);
                arow.setElementAt(value, col);
                this.fireTableCellUpdated(row, col);
            }
            public Object getValueAt(int row, int col)
            {
                return ((Vector)data.elementAt(row)).elementAt(col);
            }
            public void tableChanged(TableModelEvent e)
            {
                int row = e.getFirstRow();
                int column = e.getColumn();
                getColumnName(column);
                getValueAt(row, column);
                fireTableChanged(e);
                fireTableRowsUpdated(row, column);
                fireTableDataChanged();
                fireTableStructureChanged();
             }
        }
        /**
         * Fills the pie from rows whose column 10 must parse as an int, or parseInt throws. The
         * last row of vec is never added as a slice.
         */
        private void buildPIE(Vector vec)//Pie
        {
            piedataset = new DefaultPieDataset();
            for (int a=0;a<vec.size();a++)
            {
                Vector innerVec = new Vector();
                innerVec = (Vector)vec.elementAt(a);
                // Skips only the final element. An empty vec adds nothing, and a single row also
                // gives an empty pie.
                if(a != vec.size()-1)
                {
                    // If no flag is set, no slice is added for any row.
                    if(CODEB)
                    {
                        piedataset.setValue(matchToDescription(innerVec.elementAt(0).toString()),Integer.parseInt(innerVec.elementAt(10).toString()));
                    }
                    else if(SCHDIS)
                    {
                        // Labels are cut to at most 15 characters, and Math.min keeps substring in
                        // range for shorter names. DefaultPieDataset keys are unique, so two
                        // schools sharing the first 15 characters end up as one slice holding the
                        // later value.
                        String schoolName = getSchoolName(innerVec.elementAt(0).toString());
                        piedataset.setValue(schoolName.substring(0,Math.min(15, schoolName.length())),Integer.parseInt(innerVec.elementAt(10).toString()));
                    }
                    else if(ONEMONTH)
                    {
                        piedataset.setValue(innerVec.elementAt(0).toString(),Integer.parseInt(innerVec.elementAt(10).toString()));
                    }
                    else if(THREEYEAR)
                    {
                        piedataset.setValue(innerVec.elementAt(0).toString(),Integer.parseInt(innerVec.elementAt(10).toString()));
                    }
                    else if(RACEB)
                    {
                        piedataset.setValue(innerVec.elementAt(0).toString(),Integer.parseInt(innerVec.elementAt(10).toString()));
                    }
                    else if(GENDERB)
                    {
                        piedataset.setValue(innerVec.elementAt(0).toString(),Integer.parseInt(innerVec.elementAt(10).toString()));
                    }
                }
            }
        }
        /**
         * whichChart must be PIECHART, BARCHART or LINECHART. Any other value keeps whatever chart
         * was built last.
         */
        private void buildChart(String whichChart,String title, String rangeIfNeeded, String domainIfNeeded)
        {
//this builds the chart...depending on chart type*****************************************************************************
            if(whichChart.equals("PIECHART"))
            {
                chart = ChartFactory.createPieChart(title, piedataset, true, true, false);
                chart.setBackgroundPaint(panelbg);
            }
            else if(whichChart.equals("BARCHART"))
            {
                // The bar chart is horizontal, so the domain axis of categories runs vertically.
                // The line chart below is vertical and has no legend.
                chart = ChartFactory.createBarChart(title, domainIfNeeded, rangeIfNeeded, bardataset, PlotOrientation.HORIZONTAL, true, true, false);
                chart.setBackgroundPaint(panelbg);
                CategoryPlot plot = (CategoryPlot) chart.getPlot();
                BarRenderer renderer = (BarRenderer) plot.getRenderer();
                renderer.setDrawBarOutline(true);
                renderer.setFillPaint(panelbg);
            }
            else if(whichChart.equals("LINECHART"))
            {
                chart = ChartFactory.createLineChart(title, domainIfNeeded, rangeIfNeeded, linedataset, PlotOrientation.VERTICAL, false, true, false);
                chart.setBackgroundPaint(panelbg);

            }
            chartP = new ChartPanel(chart);
            chart.createBufferedImage(500,220);
            // The old panels are removed before re-adding so that repeated builds do not stack
            // components. Repaint and revalidate then refresh the layout.
            graphPanel.remove(chartP);
            supportPanel.remove(graphPanel);
            graphPanel.add(chartP, "Center");
            supportPanel.add(graphPanel, "Center");
            graphPanel.repaint();
            graphPanel.revalidate();
            supportPanel.repaint();
            supportPanel.revalidate();
            repaint();
            validate();

        }
}
