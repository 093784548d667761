package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A titled section that can be folded away: a title bar with an arrow button, and under it a
 * content pane that shows only while the section is open. Clicking the arrow or the title opens
 * or folds it.
 */
public class miscCollapsiblePanel extends JPanel {
	/**
	 * The arrow points down while the section is open and right while it is folded away.
	 */
	private static final String OPEN_ARROW = "\u25BC";
	private static final String CLOSED_ARROW = "\u25B6";

	private JPanel titleBar = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));
	private JButton arrowButton = new JButton(OPEN_ARROW);
	private JLabel titleLabel;
	private JPanel contentPane = new JPanel(new BorderLayout());
	private boolean collapsed = false;
	/**
	 * Both colours start black, so folding changes the title colour only after
	 * setCollapsedForeground. titleForeground has no setter.
	 */
	private Color titleForeground = Color.black;
	private Color collapsedForeground = Color.black;

	public miscCollapsiblePanel(String title) {
		super(new BorderLayout());
		titleLabel = new JLabel(title);
		titleLabel.setFont(new Font("Dialog", Font.BOLD, 12));
		// With no border, no fill and no focus mark, the arrow looks like plain text in the title
		// bar.
		arrowButton.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
		arrowButton.setContentAreaFilled(false);
		arrowButton.setFocusPainted(false);
		arrowButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setCollapsed(!collapsed);
			}
		});
		titleLabel.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				setCollapsed(!collapsed);
			}
		});
		titleBar.setOpaque(false);
		titleBar.add(arrowButton);
		titleBar.add(titleLabel);
		setBorder(BorderFactory.createEtchedBorder());
		add(titleBar, BorderLayout.NORTH);
		add(contentPane, BorderLayout.CENTER);
	}

	/** The pane the section's contents go in. */
	public JPanel getContentPane() {
		return contentPane;
	}

	public JButton getArrowButton() {
		return arrowButton;
	}

	public boolean isCollapsed() {
		return collapsed;
	}

	/** Folds the section away (true) or opens it (false). */
	public void setCollapsed(boolean collapsed) {
		this.collapsed = collapsed;
		contentPane.setVisible(!collapsed);
		arrowButton.setText(collapsed ? CLOSED_ARROW : OPEN_ARROW);
		titleLabel.setForeground(collapsed ? collapsedForeground : titleForeground);
		// revalidate lets the surrounding layout shrink or grow to fit the section.
		revalidate();
		repaint();
	}

	/** The colour of the title while the section is folded away. */
	public void setCollapsedForeground(Color color) {
		collapsedForeground = color;
		// The new colour shows at once only while the section is folded; otherwise it is used at
		// the next fold.
		if (collapsed)
			titleLabel.setForeground(color);
	}
}
