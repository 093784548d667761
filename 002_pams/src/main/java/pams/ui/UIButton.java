package pams.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.plaf.UIResource;

import pams.misc.PamsColors;

/**
 * The program's standard button: a rounded face painted in its colour (setColor), turning to the
 * rollover colour under the mouse and darker while pressed. The background (setBackground) is
 * the area around the face, so it is set to the colour of the panel the button sits on; until it
 * is set, the panel shows through.
 */
public class UIButton extends JButton {

	/** Plain button in the normal colours. */
	public static final int NORMAL_TYPE = 0;
	/** Button that saves or sends: a green face. */
	public static final int SAVE_TYPE = 1;
	/** Button that deletes: a red face. */
	public static final int DELETE_TYPE = 2;

	private static final int ARC = 12;

	private Color color = PamsColors.lightGreen;
	private Color rolloverColor = PamsColors.pink;

	public UIButton() {
		super();
		setup();
	}

	public UIButton(String text) {
		super(text);
		setup();
	}

	public UIButton(String text, String tip) {
		super(text);
		setToolTipText(tip);
		setup();
	}

	public UIButton(String text, int type) {
		super(text);
		// Any other type keeps the default colours, so NORMAL_TYPE and unknown values look the
		// same.
		if (type == DELETE_TYPE) {
			color = PamsColors.red;
		} else if (type == SAVE_TYPE) {
			color = PamsColors.lightGreen;
			rolloverColor = PamsColors.required;
		}
		setup();
	}

	public UIButton(String text, Color color) {
		super(text);
		this.color = color;
		setup();
	}

	public UIButton(String text, Color color, String tip) {
		super(text);
		this.color = color;
		setToolTipText(tip);
		setup();
	}

	public UIButton(String text, Color color, Color rolloverColor) {
		super(text);
		this.color = color;
		this.rolloverColor = rolloverColor;
		setup();
	}

	public UIButton(String text, Color color, Color rolloverColor, String tip) {
		this(text, color, rolloverColor);
		setToolTipText(tip);
	}

	public UIButton(String text, Color color, Color rolloverColor, Color background) {
		this(text, color, rolloverColor);
		setBackground(background);
	}

	public UIButton(String text, String tip, Color color, Color rolloverColor) {
		this(text, color, rolloverColor);
		setToolTipText(tip);
	}

	public UIButton(String text, String tip, Color color, Color rolloverColor, Color background) {
		this(text, color, rolloverColor);
		setToolTipText(tip);
		setBackground(background);
	}

	private void setup() {
		setFont(new Font("Dialog", Font.BOLD, 12));
		setForeground(Color.black);
		// The look and feel must not fill or border the button; the face is painted entirely in
		// paintComponent.
		setContentAreaFilled(false);
		setBorderPainted(false);
		setFocusPainted(false);
		setRolloverEnabled(true);
		setOpaque(false);
	}

	/** Sets the colour of the button's face. */
	public void setColor(Color color) {
		this.color = color;
		repaint();
	}

	/** Sets the preferred, minimum and maximum size of the button. */
	public void setButtonSize(int width, int height) {
		Dimension d = new Dimension(width, height);
		setPreferredSize(d);
		setMinimumSize(d);
		setMaximumSize(d);
	}

	protected void paintComponent(Graphics g) {
		// A copy of the graphics is used so the antialiasing hint and colours set here do not
		// carry over into super.paintComponent or other painters sharing g.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int w = getWidth();
		int h = getHeight();
		Color back = getBackground();
		// A background still holding the look-and-feel default (a UIResource) is not painted, so
		// the panel shows through until setBackground is called with a plain Color.
		if (back != null && !(back instanceof UIResource)) {
			g2.setColor(back);
			g2.fillRect(0, 0, w, h);
		}
		ButtonModel m = getModel();
		Color face = color;
		// A disabled button is always light grey, whatever its colours, and rollover is ignored.
		if (!isEnabled())
			face = Color.lightGray;
		else if (m.isRollover() && rolloverColor != null)
			face = rolloverColor;
		// The face darkens only while the mouse is held down over the button; dragging off disarms
		// the model, and the face returns to its normal colour.
		if (m.isPressed() && m.isArmed())
			face = face.darker();
		g2.setColor(face);
		// The face is inset by one pixel and is 3 pixels narrower and shorter so its outline stays
		// inside the component: for a width of 80, the outline spans x 1 to 78.
		g2.fillRoundRect(1, 1, w - 3, h - 3, ARC, ARC);
		g2.setColor(face.darker().darker());
		g2.drawRoundRect(1, 1, w - 3, h - 3, ARC, ARC);
		g2.dispose();
		// Called last so the text is drawn on top of the face; content-area filling is off (see
		// setup), so the face is not painted over.
		super.paintComponent(g);
	}
}
