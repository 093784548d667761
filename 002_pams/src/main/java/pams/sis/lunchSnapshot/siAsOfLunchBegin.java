/*
 * Shows a launcher window with read-only instructions and four buttons, and starts the chosen
 * snapshot program on a background thread. A button press sets action and the scroller message.
 * openNew then swaps the buttons for a progress bar and starts both the worker thread and a Swing
 * timer. The worker's run constructs the program that matches action, passing the shared Master.
 * The timer scrolls the message across the bar; once isRunning reports that the worker has ended,
 * it beeps, stops itself and disposes this window. The action, run and thread fields are shared by
 * the event thread, the timer and the worker.
 */
package pams.sis.lunchSnapshot;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.Timer;

import pams.Master;
import pams.misc.manualReader;

public class siAsOfLunchBegin extends JFrame
implements ActionListener, MouseListener, Runnable {

	private Master master = null;
	private Thread thread = null;
	/**
	 * Command of the program to launch. It is set before openNew and read by run on the worker
	 * thread; the empty start value matches no branch in run.
	 */
	private String action = "";
	private boolean run = false;
	/**
	 * Pairs of label and action command: each even index is a button label and the odd index after
	 * it is that button's command, so the four pairs give four buttons.
	 */
	private String[] names = new String[] {"Create/Delete Snapshot", "create", "Update Student Master", "update",
										   "View/Edit Snapshot", "view", "Quit", "quit"};
	private JButton[] buttons_array = new JButton[names.length/2];
	private Font font = new Font("helvetica", Font.BOLD, 14);
	private JPanel all_pnl = new JPanel(new GridLayout(2, 1, 1, 1));
	private Dimension dim = new Dimension(185, 25);
	private Color panelColor = new Color(102, 153, 153),
				  yellowColor = new Color(250, 251, 206),
				  mediumGreen = new Color(108, 255, 146),
				  darkBlue = new Color(149, 181, 234);
	private manualReader mr = new manualReader();
	private JTextArea area;
	private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR),
				   wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
	/**
	 * Message scrolled in the progress bar, and the start offset of the 15-character window shown
	 * from it.
	 */
	private String scroller = "";
	private int increment = 0;
	private JProgressBar progressBar;
	private javax.swing.Timer atimer;
	/**
	 * Timer period in milliseconds, so the message advances ten times a second.
	 */
	private static final int ONE_SECOND = 100;

	public siAsOfLunchBegin(Master m) {
		super();
		this.setTitle(this.getVersion());
		master = m;
		this.init();
		this.pack();
		java.awt.Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		java.awt.Dimension e = this.getSize();
		// Centres the frame on screen; pack must run first so getSize returns the real size.
		this.setLocation((d.width-e.width)/2, (d.height-e.height)/2);
		setVisible(true);
	}

	public void start() {
		// Only one worker runs at a time; the timer clears thread when the worker ends, so a later
		// start can create a new one.
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}

	/**
	 * Runs on the worker thread. The wait cursor shows while the chosen program is constructed,
	 * and the method returns when that constructor returns, which is the end that isRunning and
	 * the timer detect.
	 */
	public void run() {
		run = true;
		this.setCursor(wCURSOR);
		if (action.equals("create")) {
			new siAsOfLunchCreate(master);
		} else if (action.equals("view")) {
			new siViewEditLunch(master);
		} else if (action.equals("update")) {
			new siUpdateLunch(master, "begin");
		}
		this.setCursor(dCURSOR);
		run = false;
	}

	public boolean isRunning() {
		if (thread == null) {
			return false;
		}
		// True only while the worker made by start is still alive; false before any start or after
		// the timer clears thread.
		return thread.isAlive();
	}

	public void stop() {
		run = false;
	}

	private void init() {
		this.getContentPane().setBackground(panelColor);
		JPanel area_pnl = new JPanel(new GridLayout(1, 1));
		area_pnl.setBorder(BorderFactory.createLineBorder(Color.black, 3));
		area = new JTextArea(this.getText());
		area.setMargin(new Insets(25, 25, 25, 25));
		area.setFont(font);
		area.setEditable(false);
		area.setBackground(yellowColor);
		area_pnl.add(area);
		this.getContentPane().add(area_pnl, BorderLayout.CENTER);

		JPanel button1_pnl = new JPanel(new FlowLayout());
		JPanel button2_pnl = new JPanel(new FlowLayout());
		all_pnl.setBackground(panelColor);
		button1_pnl.setBackground(panelColor);
		button2_pnl.setBackground(panelColor);
		// Button i takes label names[i*2] and command names[i*2+1]. The first two buttons go in
		// the top row and the other two in the bottom row of the two-row grid.
		for (int i = 0; i < buttons_array.length; i++) {
			buttons_array[i] = new JButton(names[i*2]);
			buttons_array[i].setBackground(mediumGreen);
			buttons_array[i].setFocusPainted(false);
			buttons_array[i].setPreferredSize(dim);
			buttons_array[i].addActionListener(this);
			buttons_array[i].addMouseListener(this);
			buttons_array[i].setActionCommand(names[i*2+1]);
			if (i < 2) {
				button1_pnl.add(buttons_array[i]);
			} else {
				button2_pnl.add(buttons_array[i]);
			}
		}
		all_pnl.add(button1_pnl);
		all_pnl.add(button2_pnl);
		this.getContentPane().add(all_pnl, BorderLayout.SOUTH);
	}

	private String getText() {
		StringBuffer buffer = new StringBuffer("");
		// Each non-blank entry is trimmed and put on its own line; the final trim drops the last
		// newline, so an empty list gives an empty text.
		Vector tmp = mr.getVector("as_of_lunch_text");
		for (int i = 0; i < tmp.size(); i++) {
			if (!tmp.get(i).toString().trim().equals("")) {
				buffer.append(tmp.get(i).toString().trim()+"\n");
			}
		}
		return buffer.toString().trim();
	}

	public void mouseEntered(MouseEvent e) {
		// Hover highlight: a button turns dark blue on entry and goes back to green on exit.
		if (e.getComponent() instanceof JButton) {
			((JButton)e.getComponent()).setBackground(darkBlue);
		}
	}

	public void mouseExited(MouseEvent e) {
		if (e.getComponent() instanceof JButton) {
			((JButton)e.getComponent()).setBackground(mediumGreen);
		}
	}

	public void mouseReleased(MouseEvent e) { }
	public void mousePressed(MouseEvent e) { }
	public void mouseClicked(MouseEvent e) { }

	/**
	 * Each command sets up and launches one program; quit only closes this window.
	 */
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		if (command.equals("create")) {
			this.createAsOfLunchBegin();
		} else if (command.equals("update")) {
			this.createsiUpdateLunch();
		} else if (command.equals("view")) {
			this.createsiViewEditLunch();
		} else if (command.equals("quit")) {
			this.close_action();
		}
	}

	public void close_action() {
		this.setVisible(false);
		this.dispose();
	}

	public void createAsOfLunchBegin() {
		action = "create";
		scroller = "...............Preparing Create Snapshot Program...............";
		this.openNew();
	}

	public void createsiViewEditLunch() {
		action = "view";
		scroller = "...............Preparing View/Edit Snapshot Program...............";
		this.openNew();
	}

	public void createsiUpdateLunch() {
		action = "update";
		scroller = "...............Preparing Update Lunch Codes Program...............";
		this.openNew();
	}

	private void openNew() {
		if (master != null) {
			// Keeps the current panel size so the window does not shrink when the buttons are
			// replaced by the bar.
			Dimension d = new Dimension(all_pnl.getSize());
			all_pnl.removeAll();
			all_pnl.invalidate();
			progressBar = null;
			progressBar = new JProgressBar();
			progressBar.setBackground(yellowColor);
			progressBar.setPreferredSize(new Dimension(200, 25));
			progressBar.setStringPainted(true);
			// The vertical gap centres the 25-pixel bar in the old panel height; for a 70-pixel
			// panel the gap is (70-25)/2 = 22.
			all_pnl.setLayout(new FlowLayout(FlowLayout.CENTER, 20, (d.height-25)/2));
			all_pnl.setPreferredSize(d);
			all_pnl.add(progressBar);
			increment = 0;
			atimer = new javax.swing.Timer(ONE_SECOND, new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// Shows 15 characters starting at increment. For the 63-character create
					// message, increment runs from 0 to 48; the next step to 49 exceeds 63-15 and
					// wraps to 0.
					progressBar.setString(scroller.substring(increment, increment+15));
					if (++increment > (scroller.length()-15)) {
						increment = 0;
					}
					// Once the worker has finished, the timer stops itself and closes this
					// launcher window.
					if (!isRunning()) {
						Toolkit.getDefaultToolkit().beep();
						atimer.stop();
						run = false;
						thread = null;
						siAsOfLunchBegin.this.setVisible(false);
						siAsOfLunchBegin.this.dispose();
					}

				}
			});
			all_pnl.revalidate();
			all_pnl.repaint();
			// start is called before the timer starts, so isRunning already sees a live worker at
			// the first tick.
			run = true;
			this.start();
			atimer.start();
		}
	}

	private String getVersion() {
		String title = "siAsOfLunchBegin v12.18.03xyz";
		return title;
	}
}
