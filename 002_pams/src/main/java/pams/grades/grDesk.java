/*
 * A bold JLabel tile standing for a desk, either tied to a student or carrying only a text label.
 * The two full constructors store an initial point and a record number, add a raised bevel border
 * and register a mouse listener. The listener highlights the tile yellow while the mouse is over
 * it. On exit it restores the tile's own colour and copies the label's current location into
 * XPOS/YPOS, so those fields follow the tile's position while originalPoint keeps the starting
 * one. On a student tile, a double click opens grStudentInfoDialog.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.border.BevelBorder;

public class grDesk extends JLabel {
	
	private final static Color WHITE = new Color(255, 255, 255);
	private final static Color BLACK = new Color(000, 000, 000);
	private final static Color YELLOW = new Color(255, 255, 000);
	private final static Color BLUE = new Color(153, 204, 255);
	private final static Color PINK = new Color(255, 204, 255);
	
	/**
	 * Last recorded location, refreshed when the mouse leaves the tile; it starts equal to the
	 * constructor's point.
	 */
	private int XPOS = 0;
	private int YPOS = 0;
	
	private Point originalPoint;
	
	private grStudent student;
	
	private int record = 0;
	
	/**
	 * The simple constructors only set the font through setup; they give no border, colours or
	 * mouse handling, and the student is null.
	 */
	public grDesk() {
		
		setup();
		
	}
	
	public grDesk(ImageIcon icon) { 
		
		super(icon);
		setup(); 

	}
	
	public grDesk(String str) { 
		
		super(str);
		setup();
	
	}
	
	public grDesk(String str, int pos) { 
		
		super(str, pos);
		setup();
	
	}
	
	public grDesk(grContext context, grStudent student, ImageIcon icon, Point point, int record) {
		
		super(icon);
	
		// The Point passed in is stored as the same object, not copied.
		setPoint(point);
		setRecord(record);
		setStudent(student);
		setValueX(point.x);
		setValueY(point.y);
		setForeground(Color.black);
	
		Font fnt = new Font("Dialog", Font.BOLD, 12);
	
		setFont(fnt);
		setOpaque(true);
		// Gender "M" gives blue; any other value gives pink. The exit handler repeats this test to
		// undo the yellow hover colour.
		setBackground(student.getGender().equals("M") ? BLUE : PINK);
		// Both the component name and the visible text are the student's SIDNO.
		setName(student.getSidno());
		setText(student.getSidno());
		setToolTipText("<html><b>" + student.getLegalName() + "</b><P>SIDNO: " + 
				student.getSidno() + "<P><em>Double-Click For More</em><P><em>Student Information.</em></html>");
		setBorder(new BevelBorder(BevelBorder.RAISED));
		setHorizontalTextPosition(JLabel.CENTER);
		setVerticalTextPosition(JLabel.BOTTOM);
	
		addMouseListener(new MouseAdapter() {
	
			public void mouseEntered(MouseEvent me) {
	
				setBackground(YELLOW);
	
			}
	
			public void mouseExited(MouseEvent me) {
	
				setBackground(student.getGender().equals("M") ? BLUE : PINK);
	
				Point location = getLocation();
	
				int xpos = location.x;
				int ypos = location.y;
	
				// The non-short-circuit | checks both coordinates; the stored pair is rewritten if
				// either coordinate differs.
				if (getValueX() != xpos | getValueY() != ypos) {
	
					setValueX(xpos);
					setValueY(ypos);
	
				}
	
			}
	
			public void mouseClicked(MouseEvent me) {
	
				int times = me.getClickCount();
	
				try {
	
					// Single clicks do nothing here.
					if (times >= 2) {
	
						new grStudentInfoDialog(null, context, student, "grDesk");
	
				}
	
				} catch (Exception ex) {
	
					// An exception while opening the info dialog is caught and dropped, so the
					// tile stays usable.
					ex.getMessage();
	
				}
	
			}
	
			public void mousePressed(MouseEvent me) { }
	
			public void mouseReleased(MouseEvent me) { }
	
		});
	
	}	
	
	/**
	 * A labelled desk with no student: white background, tooltip equal to its text, and no click
	 * action. getStudent returns null for it.
	 */
	public grDesk(String str, ImageIcon icon, Point point, int record) {
		
		super(icon);
		
		setPoint(point);
		setRecord(record);
		setValueX(point.x);
		setValueY(point.y);
		setForeground(Color.black);
		
		Font fnt = new Font("Dialog", Font.BOLD, 12);
		
		setFont(fnt);
		setOpaque(true);
		setBackground(WHITE);
		setName(str);
		setText(str);
		setToolTipText(str);
		setBorder(new BevelBorder(BevelBorder.RAISED));
		setHorizontalTextPosition(JLabel.CENTER);
		setVerticalTextPosition(JLabel.BOTTOM);
		
		addMouseListener(new MouseAdapter() {
			
			public void mouseEntered(MouseEvent me) {
				
				setBackground(YELLOW);
				
			}
			
			public void mouseExited(MouseEvent me) {
				
				setBackground(WHITE);
				
				Point location = getLocation();
				
				int xpos = location.x;
				int ypos = location.y;
				
				if(getValueX() != xpos | getValueY() != ypos) {
					
					setValueX(xpos);
					setValueY(ypos);
					
				}
				
			}
			
			public void mousePressed(MouseEvent me) { }
			
			public void mouseClicked(MouseEvent me) { }
			
			public void mouseReleased(MouseEvent me) { }
			
		});
		
	}
	
	/**
	 * Returns null for desks built without a grStudent.
	 */
	public grStudent getStudent() { 
		
		return student; 
		
    }

	
	private void setStudent(grStudent stu) {
		
		student = stu;
		
	}
	
	/**
	 * Returns the point given at construction, not the current location.
	 */
	public Point getPoint() {
		
		return originalPoint;

	}
	
	private void setPoint(Point pt) {
		
		originalPoint = pt;
		
	}
	
	public int getRecord() {
		
		return record;
		
	}
	
	public void setRecord(int value) {
		
		record = value;
		
	}
	
	private int getValueX() {
		
		return XPOS;
		
	}
	
	private int getValueY() {
		
		return YPOS;
		
	}
	
	private void setValueX(int value) {
		
		XPOS = value;
		
	}
	
	private void setValueY(int value) {
		
		YPOS = value;
		
	}
	
	/**
	 * Shared by the simple constructors: black 12-point bold "Dialog" font.
	 */
	private void setup() {
		
		setForeground(Color.black);
		
		Font fnt = new Font("Dialog", Font.BOLD, 12);
		
		setFont(fnt);
		
	}

}
