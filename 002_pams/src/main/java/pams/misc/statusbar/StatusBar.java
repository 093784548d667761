/*
 * A fixed-size status panel that pairs a left-hand message label with a progress bar and forwards
 * text, icon and progress calls to them. Timed messages schedule a task on a shared Timer that
 * later blanks the label, and a running counter lets only the newest timed message's task do the
 * clearing. Every constructor runs init between scUtility.initUI and scUtility.resetUI.
 */
package pams.misc.statusbar;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

import pams.misc.MyStatics;
import pams.sched.scUtility;

public class StatusBar extends JPanel {
	private JLabel msgLabel;
	public JProgressBar pbar = new JProgressBar();
	private Timer timer = new Timer();
	private Vector events = new Vector();
	private Border border;

	public StatusBar() {
		scUtility.initUI();
		init();
		scUtility.resetUI();
	}
	public StatusBar(Border border) {
		// Stored before init runs so init puts this border on the progress bar instead of the
		// default lowered bevel.
		this.border = border;
		scUtility.initUI();
		init();
		scUtility.resetUI();
	}
	public StatusBar(Color backgroundColor, Color pbarColor, Border border) {
		scUtility.initUI();
		init();
		pbar.setForeground(pbarColor);
		pbar.setBackground(backgroundColor);
		// Runs after init, so it replaces the panel border init set; this.border stays null here,
		// so the progress bar keeps the bevel.
		setBorder(border);
		setBackground(backgroundColor);
		scUtility.resetUI();
	}

	private void init() {
		int height = 22;
		msgLabel = new JLabel();
		this.setLayout(new FlowLayout(FlowLayout.LEFT, 1,1));
		if(border!=null) {
			pbar.setBorder(border);
		} else {
			pbar.setBorder(new BevelBorder(BevelBorder.LOWERED));
		}
		pbar.setFont(new Font("Ariel", Font.BOLD, 10));
		setBorder(MyStatics.STATUS_BORDER);
    msgLabel.setPreferredSize(new Dimension(696, height - 2));
    pbar.setPreferredSize(new Dimension(92, height - 2));
    pbar.setAlignmentY(Component.TOP_ALIGNMENT);
		pbar.setForeground(scUtility.newGreen);
    setPreferredSize(new Dimension(795, height));
		pbar.setBackground(MyStatics.newLtGreen);
		this.setBackground(MyStatics.newLtGreen);
		
		this.add(msgLabel);
		this.add(pbar);
	}

	/**
	 * Ratio is progress-bar width over message width, e.g. ratio 3 gives message 788/4 = 197 and
	 * bar 591.
	 */
	public void setWidthRatio(float ratio) {
		int totalWidth = 788;
		int height = 22;

		int messageWidth = (int) (totalWidth / (ratio + 1));
		int pbarWidth = totalWidth - messageWidth;
    msgLabel.setPreferredSize(new Dimension(messageWidth, height - 2));
    pbar.setPreferredSize(new Dimension(pbarWidth, height - 2));
	}

	/**
	 * Does not bump currentId, so a still-pending timed clear can blank this text too.
	 */
	public void setText(String msg) {
		msgLabel.setText(msg);
	}

	public String getText() {
		return msgLabel.getText();
	}

	public JProgressBar getProgressBar() {
		return pbar;
	}

	public void setText(javax.swing.Icon icon) {
		msgLabel.setIcon(icon);
	}

	public void setText(String msg, long delay) {
		// Drops any earlier icon so only the new text shows until the clear task fires.
		msgLabel.setIcon(null);
		msgLabel.setText(msg);
		// Incrementing before scheduling makes any earlier pending task stale, so it returns
		// without clearing this message.
		timer.schedule(new ClearLabelTimerTask(++currentId), delay);
	}

	public void setText(String msg, Icon icon, long delay) {
		msgLabel.setText(msg);
		msgLabel.setIcon(icon);
		timer.schedule(new ClearLabelTimerTask(++currentId), delay);
	}

	public void setMaximum(int max) {
		pbar.setMaximum(max);
	}

	public void setValue(int val) {
		pbar.setValue(val);
	}

	public void setStringPainted(boolean doShow) {
		pbar.setStringPainted(doShow);
	}

	/**
	 * Id of the latest timed message; clear tasks compare against it.
	 */
	int currentId = 0;
	// Clears the label only if no newer timed message was set in the meantime
	class ClearLabelTimerTask extends TimerTask {
	int taskId = 0;
	ClearLabelTimerTask(int id) {taskId = id;}
	public void run() {
		if (taskId != currentId) {
			return;
		}
		msgLabel.setText("");
		msgLabel.setIcon(null);
	}

}
	public int getValue() {
		return pbar.getValue();
	}

}
