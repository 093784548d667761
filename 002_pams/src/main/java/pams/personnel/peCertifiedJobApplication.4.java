package pams.personnel;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSLabel;

public class peCertifiedJobApplication extends JFrame implements MouseListener
{
    private int screenWidth;
    private JTextField AppDateT;
    private JScrollPane Section12Scroll;
    private JPanel AppSection12Panel;
    private JTextField Sec12SigT;
    private Color SectionC = new Color(133, 177, 152);
    private Color LabelC = new Color(208, 225, 215);
    private Color GoldC = new Color(250, 251, 206);
    private Dimension size = new Dimension(155, 21);

    /**
     * Builds the Section XII panel from scratch on every call and overwrites AppSection12Panel,
     * Sec12SigT and Section12Scroll, so only the newest copy is reachable through the fields.
     */
    public JScrollPane setupAppSection12()
    {
        AppSection12Panel = new JPanel();
        AppSection12Panel.setBackground(Color.white);
        // The width comes from screenWidth, so screenWidth must be set before this method runs.
        AppSection12Panel.setPreferredSize(new Dimension(screenWidth-40,700));
        // The grid is 30 columns by 26 rows, and each Rectangle below is (column, row, width,
        // height) in cells. Rows 0 to 23 are used, so rows 24 and 25 stay empty. At a height of
        // 700 each row gets about 700 / 26 ≈ 27 px.
        AppSection12Panel.setLayout(new GraphPaperLayout(new Dimension(30,26)));        

        Sec12SigT = new JTextField();
        // Every field given this Dimension shares the one object, so changing it changes all of
        // their preferred sizes.
        Sec12SigT.setPreferredSize(size);
        Sec12SigT.setBackground(GoldC);
        
       //put section header in
        JPanel jp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        jp1.setBackground(SectionC);
        jp1.setBorder(new LineBorder(Color.black));
        JLabel l = new JLabel("Section XII Release of Information");
        l.setForeground(Color.white);
        l.setFont(new Font("Arial", Font.BOLD, 18));
        jp1.add(l);
        AppSection12Panel.add(jp1, new Rectangle(0, 0, 30, 1));
		
        JPanel jp2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp2.setBackground(LabelC);
        l = new JLabel("Release of Assessment and Evaluation Information");
        l.setFont(new Font("Dialog", Font.BOLD, 14));
        l.setForeground(Color.black);
        jp2.add(l);
        AppSection12Panel.add(jp2, new Rectangle(0, 1, 30, 1));
        		
        JPanel jp3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp3.setBackground(Color.white);
        // The legal text is broken by hand into one label per grid row. Rewording it means
        // splitting the lines again and shifting the row numbers of everything below.
        jp3.add(new PAMSLabel("La. R.S. 17:3884(D) requires that any school board wishing to hire a person who has been assessed or evaluated pursuant to the"));
        AppSection12Panel.add(jp3, new Rectangle(0, 2, 30, 1));
		
        JPanel jp4 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp4.setBackground(Color.white);
        jp4.add(new PAMSLabel("Children First Act, La.R.S. 17:3871, et seq., whether that person is already employed by that school system or not, shall request"));
        AppSection12Panel.add(jp4, new Rectangle(0, 3, 30, 1));
		
        JPanel jp5 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp5.setBackground(Color.white);
        jp5.add(new PAMSLabel("such person's assessment and evaluation results as part of the application process. Please be advised that, as part of the"));
        AppSection12Panel.add(jp5, new Rectangle(0, 4, 30, 1));
		
        JPanel jp6 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp6.setBackground(Color.white);
        jp6.add(new PAMSLabel("of the mandated process, your previous assessment and evaluation results will be requested. You have the opportunity to apply,"));
        AppSection12Panel.add(jp6, new Rectangle(0, 5, 30, 1));
		
        JPanel jp7 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp7.setBackground(Color.white);
        jp7.add(new PAMSLabel("review the information received, and provide any response or information you deem appropriate."));
        AppSection12Panel.add(jp7, new Rectangle(0, 6, 30, 1));
		
        JPanel jp8 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp8.setBackground(LabelC);
        l = new JLabel("Misconduct Disclosure");
        l.setFont(new Font("Dialog", Font.BOLD, 14));
        l.setForeground(Color.black);
        jp8.add(l);
        AppSection12Panel.add(jp8, new Rectangle(0, 7, 30, 1));
		
        JPanel jp9 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp9.setBackground(Color.white);
        jp9.add(new PAMSLabel("I authorize you to make investigations and inquiries of my personal, employment, and other related matters as may be necessary"));
        AppSection12Panel.add(jp9, new Rectangle(0, 8, 30, 1));

        JPanel jp10 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp10.setBackground(Color.white);
        jp10.add(new PAMSLabel("in arriving at an employment decision. I hereby release employers, schools, or persons from liability in responding to inquiries"));
        AppSection12Panel.add(jp10, new Rectangle(0, 9, 30, 1));

        JPanel jp11 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp11.setBackground(Color.white);
        jp11.add(new PAMSLabel("in connection with my application. School boards within state reserve the right to reject an incomplete application and"));
        AppSection12Panel.add(jp11, new Rectangle(0, 10, 30, 1));

        JPanel jp12 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp12.setBackground(Color.white);
        jp12.add(new PAMSLabel("further reserve the right to dispose of any application which is not current in a one-year period. References and personal"));
        AppSection12Panel.add(jp12, new Rectangle(0, 11, 30, 1));
		
        JPanel jp13 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp13.setBackground(Color.white);
        jp13.add(new PAMSLabel("information which become a part of this record are to be regarded as confidential and shall not be revealed to me. In the event"));
        AppSection12Panel.add(jp13, new Rectangle(0, 12, 30, 1));

        JPanel jp14 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp14.setBackground(Color.white);
        jp14.add(new PAMSLabel("of employment, I understand that false or misleading information given in my application or interview(s) may result in discharge."));
        AppSection12Panel.add(jp14, new Rectangle(0, 13, 30, 1));

        JPanel jp15 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp15.setBackground(Color.white);
        jp15.add(new PAMSLabel("I understand, also, that I am required to abide by all rules and regulations of the employing authority, if employed."));
        AppSection12Panel.add(jp15, new Rectangle(0, 14, 30, 1));

        JPanel jp16 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp16.setBackground(Color.white);
        // The empty label turns row 15 into a blank spacer row.
        jp16.add(new PAMSLabel(""));
        AppSection12Panel.add(jp16, new Rectangle(0, 15, 30, 1));

        JPanel jp17 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp17.setBackground(Color.white);
        l = new JLabel("I certify that answers given herein are true and complete to the best of my knowledge. I have read and agree with the information");
		l.setFont(new Font("Dialog",Font.BOLD,12));
		l.setForeground(Color.blue);
		jp17.add(l);
        AppSection12Panel.add(jp17, new Rectangle(0, 16, 30, 1));

        JPanel jp18 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp18.setBackground(Color.white);
        l = new JLabel("provided to me.");
		l.setFont(new Font("Dialog",Font.BOLD,12));
		l.setForeground(Color.blue);
		jp18.add(l);
        // A height of 2 leaves an extra blank row, so the next header starts at row 19, not 18.
        AppSection12Panel.add(jp18, new Rectangle(0, 17, 30, 2));

        JPanel jp19 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp19.setBackground(LabelC);
        l = new JLabel("E-Signature");
        l.setFont(new Font("Dialog", Font.BOLD, 14));
        l.setForeground(Color.black);
        jp19.add(l);
        AppSection12Panel.add(jp19, new Rectangle(0, 19, 30, 1));
	        
        JPanel jp20 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp20.setBackground(Color.white);
        l = new JLabel("By typing my full name and clicking the submit button, I understand that I am legally bound as by an ink signature in accordance");
		l.setFont(new Font("Dialog",Font.BOLD,12));
		l.setForeground(Color.blue);
		jp20.add(l);
        AppSection12Panel.add(jp20, new Rectangle(0, 20, 30, 1));

        JPanel jp21 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp21.setBackground(Color.white);
        l = new JLabel("with the e-signature act of 2000. The act states that an electronic signature is legally equivalent to a hard-copy signature.");
		l.setFont(new Font("Dialog",Font.BOLD,12));
		l.setForeground(Color.blue);
		jp21.add(l);
        // A height of 2 here also adds a blank row before the signature line at row 23.
        AppSection12Panel.add(jp21, new Rectangle(0, 21, 30, 2));
	        
        // The gaps of 8 px horizontally and 5 px vertically spread the label and field apart,
        // unlike the default FlowLayout gaps used in the other rows.
        JPanel jp22_1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
        jp22_1.setBackground(Color.white);
        jp22_1.add(new PAMSLabel("Signature"));
        jp22_1.add(Sec12SigT);
        // The signature and date each take half of the 30 columns. Their widths must add up to 30
        // and the date must start at column 15, or the cells overlap or leave a gap.
        AppSection12Panel.add(jp22_1, new Rectangle(0, 23, 15, 1));
	        
        JPanel jp22_2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
        jp22_2.setBackground(Color.white);
        // AppDateT must not be null here. Its text is copied into the label once, so later edits
        // to the field do not change what this label shows.
        jp22_2.add(new JLabel("<HTML><u>Date:</u></HTML>" + AppDateT.getText().toString())); 
        AppSection12Panel.add(jp22_2, new Rectangle(15, 23, 15, 1));
	        
        // With horizontal scrolling turned off, every text row must fit within screenWidth-40.
        // Longer lines are cut off instead of scrolled to.
        Section12Scroll = new JScrollPane(AppSection12Panel, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		return Section12Scroll;
    }
}
