/*
 * Shows a lesson plan in one of two modes. In mode 0 the panel renders the plan's name, objective,
 * lesson and homework as HTML, with an edit/copy/print button strip that lights up yellow while
 * the mouse is over it. In mode 1, set by the homework constructor, the panel holds one button
 * with the homework text. EDIT opens the plan editor and then has the owning lessonBook refresh.
 * PRINT and HOMEWORK both fill the Lesson_Plan report over the shared connection, keyed by a
 * record number, and show it in a viewer.
 */
package pams.grades;

import PamsCoreLib.grades.grLessonPlan;
import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class lessonPanel extends JPanel implements ActionListener, MouseListener
{
	private JPanel buttPanel = null;
	private JButton editButt, copyButt, printButt = null;
	private final String iconPath16 = "images/";
	/**
	 * 0 for the lesson-plan layout built by init, 1 for the homework layout; the mouse handlers
	 * branch on it.
	 */
	private int MODE = 0;
	private grLessonPlan _lp = null;
	private Connection _con = null;
	/**
	 * Relative path, so it is resolved against the working directory at fill time.
	 */
	private String jasperReport = "commtxt/Lesson_Plan.jasper";
	/**
	 * Record number sent as the report's RECNUM parameter; PRINT overwrites it with the plan's own
	 * record number before filling.
	 */
	private String assignRec = "";
	private String _teacher = "";
	private String _school = "";
	private String _year = "";
	private String _district = "";
	/**
	 * Only the full constructor sets this, and EDIT calls refresh on it.
	 */
	private lessonBook _parent = null;

	public lessonPanel()
	{
		init();
	}

	public lessonPanel (grLessonPlan lp, Connection con, String teacher, String school, String year, String district, lessonBook parent)
	{
		_lp = lp;
		_con = con;
		_teacher = teacher;
		_school = school;
		_year = year;
		_district = district;
		_parent = parent;
		init();
	}

	/**
	 * Mode 1 never calls init, so the button strip and its buttons stay null here. homework must
	 * be non-null because equals is called on it.
	 */
	public lessonPanel (String homework, String recnum, Connection con)
	{
		_con = con;
		MODE = 1;
		// A null or empty recnum becomes "", and anything else is trimmed, so " 42 " is sent to
		// the report as "42".
		if (recnum == null || recnum.equals(""))
			assignRec = "";
		else
			assignRec = recnum.trim();
		setLayout(new BorderLayout());
		String value = "NONE";
		// The sentinel "NONE" is shown as plain text. Any other homework is wrapped in an HTML
		// bullet list, so "Read ch. 3" renders as one bulleted line.
		if (!homework.equals("NONE"))
		{
			value = "<html><ul><li><br>" + homework + "</br></ul></html>";
			setFocusable(true);
		}
		JButton myButton = new JButton(value);
		myButton.setHorizontalTextPosition(JButton.LEFT);
		myButton.setMinimumSize(new Dimension(200,200));
		myButton.setBorderPainted(false);
		myButton.setBackground(PamsColor.WHITE);
		// The NONE command is matched in actionPerformed by an empty branch, so clicking an empty
		// homework cell does nothing.
		if (value.equals("NONE"))
			myButton.setActionCommand("NONE");
		else
			myButton.setActionCommand("HOMEWORK");
		myButton.addActionListener(this);
		setMinimumSize(new Dimension(200,200));
		setPreferredSize(getMinimumSize());
		setBackground(PamsColor.WHITE);
		setBorder(BorderFactory.createLineBorder(Color.WHITE));
		add(myButton, BorderLayout.CENTER);
	}

	private void init()
	{
		setFocusable(true);
		addMouseListener(this);
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createLineBorder(Color.WHITE));
		setMinimumSize(new Dimension(200,200));
		JTextArea ta = new JTextArea(5,20);
		ta.setEditable(false);
		String text = "";
		// With no plan the editor pane starts empty. Otherwise the name is centred above a
		// three-row table labelled O, L and H.
		if (_lp != null)
			text = "<b><center>" + _lp.getName() +"</center><table width=400><tr><td valign=top><b>O:</b></td><td> " + _lp.getObjective() + "</td></tr><tr><td valign=top><b>L:</b></td><td> " + _lp.getlp() + "</td></tr><tr><td valign=top><b>H:</b></td><td> " + _lp.getHomework() + "</td></tr></table>";
		JEditorPane ep = new JEditorPane("text/html", text);
		ep.setEditable(false);
		ta.setLineWrap(true);
		ta.setFocusable(true);
		ta.setEditable(false);
		ta.addMouseListener(this);
		ep.addMouseListener(this);
		buttPanel = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
		Color pBack = Color.WHITE;
		buttPanel.setBackground(pBack);
		// getWidth() is still 0 before layout; BorderLayout stretches PAGE_END across the panel
		// anyway, so only the 25-pixel height counts.
		buttPanel.setPreferredSize(new Dimension(getWidth(),25));
		buttPanel.addMouseListener(this);
		buttPanel.setFocusable(true);
		editButt = new JButton();
		copyButt = new JButton();
		printButt = new JButton();
		editButt.setActionCommand("EDIT");
		copyButt.setActionCommand("COPY");
		printButt.setActionCommand("PRINT");
		editButt.setToolTipText("Edit");
		copyButt.setToolTipText("Copy");
		printButt.setToolTipText("Print");
		editButt.setBackground(PamsColor.YELLOW);
		copyButt.setBackground(PamsColor.YELLOW);
		printButt.setBackground(PamsColor.YELLOW);
		// The buttons have just been set yellow, but this turns them white with no border, so the
		// strip starts out invisible until the mouse enters.
		hideButtons();
		editButt.addActionListener(this);
		copyButt.addActionListener(this);
		printButt.addActionListener(this);
		editButt.addMouseListener(this);
		copyButt.addMouseListener(this);
		printButt.addMouseListener(this);
		editButt.setIcon(new ImageIcon(iconPath16 + "accessories-text-editor16.png"));
		copyButt.setIcon(new ImageIcon(iconPath16 + "edit-copy16.png"));
		printButt.setIcon(new ImageIcon(iconPath16 + "printer16.png"));
		buttPanel.add(editButt);
		buttPanel.add(copyButt);
		buttPanel.add(printButt);
		add(ep,BorderLayout.CENTER);
		add(buttPanel,BorderLayout.PAGE_END);
	}

	private int getMode()
	{
		return MODE;
	}

	private void hideButtons()
	{
		editButt.setBackground(Color.WHITE);
		copyButt.setBackground(Color.WHITE);
		printButt.setBackground(Color.WHITE);
		editButt.setBorderPainted(false);
		copyButt.setBorderPainted(false);
		printButt.setBorderPainted(false);
	}

	/**
	 * This restores only the colour. Border painting, switched off by hideButtons, stays off.
	 */
	private void showButtons()
	{
		editButt.setBackground(PamsColor.YELLOW);
		copyButt.setBackground(PamsColor.YELLOW);
		printButt.setBackground(PamsColor.YELLOW);
	}

	public void actionPerformed(ActionEvent e)
	{
		String action = e.getActionCommand();
		if (action.equals("EDIT"))
		{	
			if (_lp != null)
			{
				// The plan, connection and teacher/school/year/district context go to the editor.
				// The parent refresh runs as soon as the editor's constructor returns.
				new lpEditPlan(_lp, _con, _teacher, _school, _year, _district);
				_parent.refresh();
			}
		}
		else if (action.equals("COPY"))
		{
			JOptionPane.showMessageDialog(this, "The copy feature is being developed");
		}
		else if (action.equals("PRINT"))
		{
			System.out.println("Homework1 : *" + _lp.getRecnum() + "*");
			Map parameters = new HashMap();
			assignRec = _lp.getRecnum();
			parameters.put("RECNUM", assignRec);
			// The report is filled with RECNUM plus SHOW_MOD set to false. Passing false to
			// viewReport keeps the application running when the viewer window is closed.
			parameters.put("SHOW_MOD", new Boolean(false));
			JasperPrint jasperPrint = null;
			try
			{
				jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, _con);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			JasperViewer.viewReport(jasperPrint, false);
		}
		else if (action.equals("HOMEWORK"))
		{
			System.out.println("Homework2 : *" + assignRec + "*");
			Map parameters = new HashMap();
			parameters.put("RECNUM", assignRec);
			parameters.put("SHOW_MOD", new Boolean(false));
			JasperPrint jasperPrint = null;
			try
			{
				jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, _con);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			JasperViewer.viewReport(jasperPrint, false);
		}
		else if (action.equals("NONE"))
		{

		}
	}

	public void mouseExited(MouseEvent e)
	{
		setBorder(BorderFactory.createLineBorder(Color.white));
		// Mode 0 hides the strip again. Mode 1 has no strip, so only the background changes.
		if (MODE == 0)
		{
			buttPanel.setBackground(Color.WHITE);
			hideButtons();
		}
		else
			setBackground(PamsColor.WHITE);
	}

	public void mouseEntered(MouseEvent e)
	{
		// The red border marks the panel under the mouse; mouseExited puts back the white one.
		setBorder(BorderFactory.createLineBorder(Color.RED));
		if (MODE == 0)
		{
			buttPanel.setBackground(PamsColor.YELLOW);
			showButtons();
		}
		else
			setBackground(PamsColor.RED);
	}

	public void mouseReleased(MouseEvent e) {}
	public void mousePressed(MouseEvent e) {}
	public void mouseClicked(MouseEvent e) {}
}
