/*
 * Builds a demo window that fills one CommandModel with five Command entries and shows that model
 * through both a CommandMenuBar and a CommandButtonBar, so the menu and the button bar are built
 * from the same entries. Each entry carries an ActionListener that only prints a line to standard
 * output. The button bar fills the centre of a BorderLayout, a StatusBar sits at the bottom and
 * the menu bar is set on the frame.
 */
package pams.misc.command;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.net.URLClassLoader;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;

import pams.misc.statusbar.StatusBar;

import resource.ResourceManager;

public class TestClient extends JFrame {
	private ResourceManager rm = new ResourceManager();
	JButton b = new JButton();
	CommandModel model = new CommandModel();
	URLClassLoader jar;

	public TestClient() {
		Container c = getContentPane();
		this.setSize(800, 600);
		c.setLayout(new BorderLayout());
		// A bad URL is only printed, and construction goes on with jar left null.
		try {

			jar = new URLClassLoader(new URL[] { new URL("file:resource.jar") });

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The leading slash makes the image path absolute on the class path seen by the class
		// loader of ResourceManager.
		ImageIcon i = new ImageIcon(rm.getClass().getResource("/images/Preferences24.gif"));
		Command c1 = new Command("group", "1", "1", "tip", i, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("System.out.println");
			}
		});
		model.add(c1);
		// c1 is reused; each Command is passed to model.add before the variable is pointed at the
		// next one.
		c1 = new Command("group", "1", "ewfwefwsdfsdvgs2", "tip2", null, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("Button 2-------");
			}
		});
		model.add(c1);
		c1 = new Command("group", "1", "", "tip3", null, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("Button 3--------");
			}
		});
		model.add(c1);
		c1 = new Command("group", "2", "alpha", "tip3", null, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("Button 3--------");
			}
		});
		model.add(c1);

		c1 = new Command("group", "2", "bravo", "tip3", null, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("Button 3--------");
			}
		});
		model.add(c1);

		CommandMenuBar m1 = new CommandMenuBar(model);
		CommandButtonBar b1 = new CommandButtonBar(model);

		StatusBar s = new StatusBar();
		c.add(b1, BorderLayout.CENTER);
		c.add(s, BorderLayout.SOUTH);
		setJMenuBar(m1);
	}

	public static void main(String[] args) {
		TestClient t = new TestClient();
		t.show();
	}
}
