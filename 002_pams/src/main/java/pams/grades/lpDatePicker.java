/*
 * Picks a day in a modal dialog that shows one month at a time. Because the dialog is modal, each
 * constructor blocks in setVisible(true) until a day or Close hides it; the caller then reads
 * getDate. createCal builds the header and day grid and stores the displayed YEAR and MONTH. PREV
 * and NEXT shift gc by a month and rebuild the grid. Clicking a day copies YEAR, MONTH and that
 * day into return_gc. Close leaves return_gc as it was: today for the no-argument constructor, the
 * parsed start date for the other one.
 */
package pams.grades;

import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
Used to select a date in the lesson plan book
*/

public class lpDatePicker extends JDialog implements ActionListener
{
	private GregorianCalendar gc = new GregorianCalendar();
	private JPanel mainPanel = null;
	private final String iconPath16 = "images/";
	private Font theFont = new Font("serif", Font.BOLD, 11);
	/**
	 * Year and month of the grid on screen, written by each createCal call and read when a day
	 * button is clicked.
	 */
	private int YEAR = 0;
	private int MONTH = 0;
	/**
	 * Holds the result; it changes only when a day is picked.
	 */
	private GregorianCalendar return_gc = new GregorianCalendar();

	/**
	Constructor, initializes the datepicker with the current date
	*/
	public lpDatePicker()
	{
		setModal(true);
		mainPanel = new JPanel();
		mainPanel.add(createCal(gc));
		setContentPane(mainPanel);
		pack();
		setVisible(true);
	}

	/**
	Constructor, initializes the datepicker
	@param date the starting date as year-month-day
	*/
	public lpDatePicker(String date)
	{
		setModal(true);
		mainPanel = new JPanel();
		gc = getCal(date);
		return_gc = gc;
		mainPanel.add(createCal(gc));
		setContentPane(mainPanel);
		pack();
		setVisible(true);
	}

	/**
	Retreives the date selected from the calendar
	@return GregorianCalendar the selected date
	*/
	public GregorianCalendar getDate()
	{
		return return_gc;
	}

	/**
	 * Expects year-month-day with a 1-based month, so a month token of 3 becomes Calendar index 2.
	 * A null or empty string gives today. A missing token or a non-numeric part throws, and the
	 * exception is printed before today is returned.
	 */
	private GregorianCalendar getCal(String date)
	{
		GregorianCalendar gc = new GregorianCalendar();
		if (date == null || date.equals(""))
			return gc;
		else
		{
			try
			{
				StringTokenizer strT = new StringTokenizer(date,"-");
				int year = Integer.parseInt(strT.nextToken());
				int month = Integer.parseInt(strT.nextToken()) - 1;
				int day = Integer.parseInt(strT.nextToken());
				return new GregorianCalendar(year, month,day);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return gc;
			}
		}
	}

	private JPanel createCal (GregorianCalendar cal)
	{
		JPanel myPanel = new JPanel(new BorderLayout());
		GregorianCalendar firstDay = new GregorianCalendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),1);
		// DAY_OF_WEEK is 1 for Sunday, so a month starting on Wednesday (4) gets 3 blank cells
		// before day 1 under the S M T W T F S header.
		int startDay = firstDay.get(cal.DAY_OF_WEEK) - 1;
		YEAR = cal.get(Calendar.YEAR);
		MONTH = cal.get(Calendar.MONTH);
		JPanel top = new JPanel(new FlowLayout());
		JButton prev = new JButton();
		JButton next = new JButton();
		JButton close = new JButton();
		prev.setToolTipText("Previous Month");
		next.setToolTipText("Next Month");
		close.setToolTipText("Close");
		prev.setActionCommand("PREV");
		next.setActionCommand("NEXT");
		close.setActionCommand("CLOSE");
		prev.addActionListener(this);
		next.addActionListener(this);
		close.addActionListener(this);
		prev.setIcon(new ImageIcon(iconPath16 + "media-seek-backward16.png"));
		next.setIcon(new ImageIcon(iconPath16 + "media-seek-forward16.png"));
		close.setIcon(new ImageIcon(iconPath16 + "process-stop16.png"));
		prev.setBorderPainted(false);
		next.setBorderPainted(false);
		close.setBorderPainted(false);
		JLabel month = new JLabel(getMonth(cal) + " " + getYear(cal));
		top.add(prev);
		top.add(month);
		top.add(next);
		top.add(close);
		top.setBackground(PamsColor.PANEL);
		// Zero rows with seven columns lets the grid add as many week rows as the blanks and days
		// need.
		JPanel middle = new JPanel(new GridLayout(0,7));
		JLabel sun = new JLabel("S",JLabel.CENTER);
		JLabel mon = new JLabel("M",JLabel.CENTER);
		JLabel tue = new JLabel("T",JLabel.CENTER);
		JLabel wen = new JLabel("W",JLabel.CENTER);
		JLabel thu = new JLabel("T",JLabel.CENTER);
		JLabel fri = new JLabel("F",JLabel.CENTER);
		JLabel sat = new JLabel("S",JLabel.CENTER);
		sun.setBackground(PamsColor.YELLOW);
		mon.setBackground(PamsColor.YELLOW);
		tue.setBackground(PamsColor.YELLOW);
		wen.setBackground(PamsColor.YELLOW);
		thu.setBackground(PamsColor.YELLOW);
		fri.setBackground(PamsColor.YELLOW);
		sat.setBackground(PamsColor.YELLOW);
		sun.setFont(theFont);
		mon.setFont(theFont);
		tue.setFont(theFont);
		wen.setFont(theFont);
		thu.setFont(theFont);
		fri.setFont(theFont);
		sat.setFont(theFont);
		middle.add(sun);
		middle.add(mon);
		middle.add(tue);
		middle.add(wen);
		middle.add(thu);
		middle.add(fri);
		middle.add(sat);
		if (startDay != 7)
		{
			for (int i = 0; i < startDay; ++i)
			{
				middle.add(new JLabel(""));
			}
		}
		// firstDay moves forward one day per button. When the month rolls over, its DATE goes back
		// to 1 and no longer equals j + 1, so the loop stops. In a 30-day month, j = 30 expects
		// 31, sees 1, and breaks.
		for (int j = 0; j < 31; ++j)
		{
			if (firstDay.get(Calendar.DATE) == (j + 1))
			{
				JButton dayButton = new JButton(firstDay.get(Calendar.DATE) + "");
				dayButton.setBorderPainted(false);
				dayButton.addActionListener(this);
				dayButton.setActionCommand(firstDay.get(Calendar.DATE) + "");
				dayButton.setFont(theFont);
				middle.add(dayButton);
				firstDay.add(Calendar.DATE,1);
			}
			else
			{
				//we are not at a new day of month
				break;
			}
		}
		myPanel.add(top, BorderLayout.PAGE_START);
		myPanel.add(middle, BorderLayout.CENTER);
		return myPanel;
	}

	public void actionPerformed(ActionEvent e)
	{
		String action = e.getActionCommand();
		if (action.equals("PREV"))
		{
			// Calendar.add carries across years, so going back from January shows December of the
			// previous year.
			gc.add(Calendar.MONTH,-1);
			mainPanel.removeAll();
			mainPanel.repaint();
			mainPanel.add(createCal(gc));
			mainPanel.validate();
		}
		else if (action.equals("NEXT"))
		{
			gc.add(Calendar.MONTH,1);
			mainPanel.removeAll();
			mainPanel.repaint();
			mainPanel.add(createCal(gc));
			mainPanel.validate();
		}
		else if (action.equals("CLOSE"))
		{
			setVisible(false);
		}
		else
		{
			// Day buttons use their day number as the action command, so any command from "1" to
			// "31" selects that day in the displayed month.
			for (int i = 1; i < 32; ++i)
			{
				if (action.equals((i+"")))
				{
					return_gc.set(Calendar.YEAR,YEAR);
					return_gc.set(Calendar.MONTH,MONTH);
					return_gc.set(Calendar.DATE,i);
					setVisible(false);
				}
			}
		}
	}

	/**
	 * Maps Calendar's 0-based month index to an upper-case English name. Any other value gives an
	 * empty string.
	 */
	private String getMonth(GregorianCalendar cal)
	{
		String value = "";
		int currMonth = cal.get(Calendar.MONTH);
		switch(currMonth)
		{
			case 0:
				value = "JANUARY";
				break;
			case 1:
				value = "FEBRUARY";
				break;
			case 2:
				value = "MARCH";
				break;
			case 3:
				value = "APRIL";
				break;
			case 4:
				value = "MAY";
				break;
			case 5:
				value = "JUNE";
				break;
			case 6:
				value = "JULY";
				break;
			case 7:
				value = "AUGUST";
				break;
			case 8:
				value = "SEPTEMBER";
				break;
			case 9:
				value = "OCTOBER";
				break;
			case 10:
				value = "NOVEMBER";
				break;
			case 11:
				value = "DECEMBER";
				break;
			default:
			break;
		}
		return value;
	}

	private String getYear(GregorianCalendar cal)
	{
		return "" + cal.get(Calendar.YEAR);
	}
}
