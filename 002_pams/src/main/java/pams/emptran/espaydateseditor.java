/*
 * A window frame that declares from and to date fields and numbered labels for twelve pay periods,
 * with a header panel and a dates panel whose grid layouts are set when the constructor runs
 * jbInit.
 */
package pams.emptran;

import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class espaydateseditor extends JFrame
{

	/**
	 * Start dates, one field per period 1 through 12, paired by number with the pdTo fields and
	 * the pdDate labels.
	 */
	JTextField pdFrom1T = new JTextField();
	JTextField pdFrom2T = new JTextField();
	JTextField pdFrom3T = new JTextField();
	JTextField pdFrom4T = new JTextField();
	JTextField pdFrom5T = new JTextField();
	JTextField pdFrom6T = new JTextField();
	JTextField pdFrom7T = new JTextField();
	JTextField pdFrom8T = new JTextField();
	JTextField pdFrom9T = new JTextField();
	JTextField pdFrom10T = new JTextField();
	JTextField pdFrom11T = new JTextField();
	JTextField pdFrom12T = new JTextField();
	
	JTextField pdTo1T = new JTextField();
	JTextField pdTo2T = new JTextField();
	JTextField pdTo3T = new JTextField();
	JTextField pdTo4T = new JTextField();
	JTextField pdTo5T = new JTextField();
	JTextField pdTo6T = new JTextField();
	JTextField pdTo7T = new JTextField();
	JTextField pdTo8T = new JTextField();
	JTextField pdTo9T = new JTextField();
	JTextField pdTo10T = new JTextField();
	JTextField pdTo11T = new JTextField();
	JTextField pdTo12T = new JTextField();
	
	/**
	 * Period numbers; single digits get a leading space so " 1" and "10" are both two characters
	 * wide.
	 */
	JLabel pdDate1L = new JLabel(" 1");
	JLabel pdDate2L = new JLabel(" 2");
	JLabel pdDate3L = new JLabel(" 3");
	JLabel pdDate4L = new JLabel(" 4");
	JLabel pdDate5L = new JLabel(" 5");
	JLabel pdDate6L = new JLabel(" 6");
	JLabel pdDate7L = new JLabel(" 7");
	JLabel pdDate8L = new JLabel(" 8");
	JLabel pdDate9L = new JLabel(" 9");
	JLabel pdDate10L = new JLabel("10");
	JLabel pdDate11L = new JLabel("11");
	JLabel pdDate12L = new JLabel("12");
	
	JLabel currPayPdL = new JLabel("Pay dates for period:");
	JLabel currPayYrL = new JLabel("Year:");
	JLabel payPdL = new JLabel("Period");
	JLabel fromPdL = new JLabel("From Date");
	JLabel toPdL = new JLabel("To Date");
	
	JPanel headerPanelP = new JPanel();
	JPanel datesPanelP = new JPanel();
	
	public espaydateseditor()
	{
		jbInit();
	}

	void jbInit()
	{
		// Two columns, matching the two header labels for period and year.
		headerPanelP.setLayout(new GridLayout(1,2));
		// Thirteen rows by three columns gives one row for the Period, From Date and To Date
		// headings plus one row per period.
		datesPanelP.setLayout(new GridLayout(13,3));
		
	}
}
