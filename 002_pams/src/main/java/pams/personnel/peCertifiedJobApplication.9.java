package pams.personnel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;

/**
 * Certified job application form. Among other sections it builds the
 * employment-history sections: the teaching experience section and the
 * other employment section, with their record rows.
 */
public class peCertifiedJobApplication extends JFrame
	implements MouseListener {
  /**
   * Must hold the screen width before either setup method runs. It sets each section panel's
   * preferred width (screenWidth-40) and each combo popup width (screenWidth/2-60), so a value of
   * 0 gives widths of -40 and -60.
   */
  private int screenWidth;

  // Section V: Teaching Experience
  private JScrollPane Section5Scroll;
  private JPanel AppSection5Panel;
  private JTextField[] Sec5FromDateT=new JTextField[4];
  private JTextField[] Sec5ToDateT=new JTextField[4];
  private JTextField[] Sec5DistrictT=new JTextField[4];
  private JTextField[] Sec5DisAddressT=new JTextField[4];
  private JTextField[] Sec5DisPhoneT=new JTextField[4];
  private JTextField[] Sec5DisNameT=new JTextField[4];
  private JTextField[] Sec5Grad1T=new JTextField[4];
  private SteppedComboBox[] Sec5Sub1C=new SteppedComboBox[4];
  private JTextField[] Sec5Grad2T=new JTextField[4];
  private SteppedComboBox[] Sec5Sub2C=new SteppedComboBox[4];
  private SteppedComboBox[] Sec5ReasonC=new SteppedComboBox[4];
  /**
   * Two instruction-level lists per teaching record, built in setupAppSection5 on the
   * "pams_instructionLevel" vector.
   */
  private JList[] list3=new JList[4];
  private JList[] list4=new JList[4];

  // Section VI: Other Employment
  private JScrollPane Section6Scroll;
  private JPanel AppSection6Panel;
  private JTextField[] Sec6FromDateT=new JTextField[4];
  private JTextField[] Sec6ToDateT=new JTextField[4];
  private JTextField[] Sec6PosT=new JTextField[4];
  private JTextField[] Sec6AddressT=new JTextField[4];
  private JTextField[] Sec6PhoneT=new JTextField[4];
  private JTextField[] Sec6NameT=new JTextField[4];
  private SteppedComboBox[] Sec6ReasonC=new SteppedComboBox[4];

  //Colors
  private Color SectionC=new Color(133,177,152);
  private Color RecordC=new Color(221,160,173);
  private Color DataC=new Color(232,240,235);
  private Color DataFieldC=new Color(255,255,240);
  private Color LabelC=new Color(208,225,215);
  private Color GoldC=new Color(250,251,206);

  private manualReader boxLoader = new manualReader();
  /**
   * Shared holder for whichever list manualReader loaded last. Each setup method reassigns it
   * before building combo boxes or lists, so its contents depend on call order.
   */
  private Vector v =new Vector (1,1);
  /**
   * Default preferred size for most single-line fields and combo boxes. The position field uses
   * three times this width (465 x 21).
   */
  private Dimension size = new Dimension(155,21);  

  /**
   * Builds Section VI, the other-employment section, with four records and returns it in a scroll
   * pane. Rows run on a 30 x 26 GraphPaperLayout grid: row 0 is the title and row 1 the note. Each
   * record then takes 6 rows starting at row 2, so record 4 spans rows 20-25 and exactly fills the
   * grid. Adding a record or a row per record means raising the grid height as well.
   */
  public JScrollPane setupAppSection6(){
        AppSection6Panel=new JPanel();
        AppSection6Panel.setBackground(SectionC);
	AppSection6Panel.setPreferredSize(new Dimension(screenWidth-40,800));
	AppSection6Panel.setLayout(new GraphPaperLayout(new Dimension(30,26)));
        JPanel jp1=new JPanel(new FlowLayout(FlowLayout.CENTER));
        jp1.setBorder(new LineBorder(Color.black));
        jp1.setBackground(SectionC);
        JLabel SecL=new JLabel ("Section VI Employment Information-Other than Teaching"
        +"(beginning with the most recent)");
        SecL.setForeground(Color.white);
        SecL.setFont(new Font("Arial",Font.BOLD,16));
        jp1.add(SecL);
        AppSection6Panel.add(jp1,new Rectangle (0,0,30,1));
                                                                                                    
        JPanel jp2=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp2.setBackground(LabelC);
        jp2.add(new PAMSLabel("Include part-time work and education related experience"));
        AppSection6Panel.add(jp2,new Rectangle (0,1,30,1));

        //Initialize all components
	int i;
  
	for (i=0;i<4;i++){
	  Sec6FromDateT[i]=new JTextField();
	  Sec6FromDateT[i].setBackground(DataFieldC);
	  Sec6FromDateT[i].setPreferredSize(size);
	}
	for (i=0;i<4;i++){
	  Sec6ToDateT[i]=new JTextField();
	  Sec6ToDateT[i].setBackground(DataFieldC);
	  Sec6ToDateT[i].setPreferredSize(size);
	}
        for (i=0;i<4;i++){
	  Sec6PosT[i]=new JTextField();
	  Sec6PosT[i].setBackground(DataFieldC);
	  Sec6PosT[i].setPreferredSize(new Dimension(size.width*3,size.height));
	}
	for (i=0;i<4;i++){
	  Sec6NameT[i]=new JTextField();
	  Sec6NameT[i].setBackground(DataFieldC);
	  Sec6NameT[i].setPreferredSize(size);
	}
	for (i=0;i<4;i++){
	  Sec6PhoneT[i]=new JTextField();
	  Sec6PhoneT[i].setBackground(DataFieldC);
	  Sec6PhoneT[i].setPreferredSize(size);
	}
        for (i=0;i<4;i++){
	  Sec6AddressT[i]=new JTextField();
	  Sec6AddressT[i].setBackground(DataFieldC);
	  Sec6AddressT[i].setPreferredSize(new Dimension(350,21));
	}
	// One separation-reason list feeds all four reason boxes in this section.
	v = boxLoader.getVector("per_separation");
        for (i=0;i<4;i++){
          Sec6ReasonC[i]=new SteppedComboBox(v);
	  Sec6ReasonC[i].setPreferredSize(size);
	  // The popup can be wider than the box (155 px), so long reason texts stay readable. For
	  // example, with a screen width of 1024 the popup is 452 px.
	  Sec6ReasonC[i].setPopupWidth(screenWidth/2-60);
	}

        //layout part
	for(i = 1; i <=4; i++)
	createOtherEmp(i,Sec6FromDateT[i-1],Sec6ToDateT[i-1],Sec6PosT[i-1],
	Sec6ReasonC[i-1],Sec6NameT[i-1],Sec6PhoneT[i-1], Sec6AddressT[i-1]);

	// Only vertical scrolling is offered here. Content wider than the viewport is not reachable by
	// scrolling.
	Section6Scroll=new JScrollPane (AppSection6Panel,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                                 JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	return Section6Scroll;
	}


        /**
         * Lays out one other-employment record, numbered rec from 1 to 4, on AppSection6Panel.
         * setupAppSection6 must already have created that panel. The record uses 6 grid rows from
         * (rec-1)*6+2: a header, then dates, position and reason, then a two-row contact block.
         * For example, rec 2 starts at row 8 and ends at row 13. Labels take columns 0-9 and data
         * takes columns 10-29.
         */
        public void createOtherEmp(int rec,JTextField fromDate,JTextField toDate,
        JTextField pos, SteppedComboBox reason,
        JTextField name, JTextField phone, JTextField address){
        JPanel jp1=new JPanel(new FlowLayout(FlowLayout.CENTER));
        jp1.setBackground(RecordC);
        jp1.add (new PAMSLabel (new String(""+rec)));
	int row =(rec-1)*6+2;
        AppSection6Panel.add(jp1,new Rectangle(0,row,30,1));
        
	// Calendar dates
        JPanel jp21=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp21.setBorder(new LineBorder(Color.black));
        jp21.setBackground(LabelC);
        jp21.add(new PAMSLabel("Dates (mm/yy)"));

        JPanel jp22=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp22.setBorder(new LineBorder(Color.black));
        jp22.setBackground(DataC);

        jp22.add(new PAMSLabel("From "));
        jp22.add(fromDate);
        jp22.add(new PAMSLabel("To "));
        jp22.add(toDate);
	// The pre-increment moves to the next row before placing both cells, so the label and its data
	// share one row.
	AppSection6Panel.add(jp21,new Rectangle(0,++row,10,1));
        AppSection6Panel.add(jp22,new Rectangle(10,row,20,1));

        // position
        JPanel jp31=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp31.setBorder(new LineBorder(Color.black));
        jp31.setBackground(LabelC);
        jp31.add(new PAMSLabel("Position"));

        JPanel jp32=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp32.setBorder(new LineBorder(Color.black));
        jp32.setBackground(DataC);

        jp32.add(pos);
	AppSection6Panel.add(jp31,new Rectangle(0,++row,10,1));
        AppSection6Panel.add(jp32,new Rectangle(10,row,20,1));

	//reason for leaving
        JPanel jp41=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp41.setBorder(new LineBorder(Color.black));
        jp41.setBackground(LabelC);
        jp41.add(new PAMSLabel("Reason for Leaving"));

        JPanel jp42=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp42.setBorder(new LineBorder(Color.black));
        jp42.setBackground(DataC);

        jp42.add(reason);
	AppSection6Panel.add(jp41,new Rectangle(0,++row,10,1));
        AppSection6Panel.add(jp42,new Rectangle(10,row,20,1));

        // Contact Person
	JPanel jp51=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp51.setBorder(new LineBorder(Color.black));
        jp51.setBackground(LabelC);
        jp51.add(new PAMSLabel("Employer Contact Information "));

        // Two stacked rows: name and phone on top, address below. That is why the contact cells
        // placed at line 220 are 2 rows high.
        JPanel jp52=new JPanel(new GridLayout(2,1,8,5));
        jp52.setBorder(new LineBorder(Color.black));
        jp52.setBackground(DataC);
	
	JPanel jp521=new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp521.setBackground(DataC);
	jp521.add(new PAMSLabel("Name"));
        jp521.add(name);
        jp521.add(new PAMSLabel("Phone"));
        jp521.add(phone);
        JPanel jp522=new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp522.setBackground(DataC);
	jp522.add(new PAMSLabel("Address"));
        jp522.add(address);
        jp52.add(jp521);
        jp52.add(jp522);
	// This is the record's last block, so its second row needs no skip. The next record's computed
	// start row comes directly after it.
	AppSection6Panel.add(jp51,new Rectangle(0,++row,10,2));
        AppSection6Panel.add(jp52,new Rectangle(10,row,20,2));
  }

        /**
         * Builds Section V, the teaching-experience section, with four records and returns it in a
         * scroll pane. The grid is 30 x 33: row 0 is the title, and each record takes 8 rows from
         * (rec-1)*8+1. Record 4 therefore spans rows 25-32 and exactly fills the grid. The
         * instruction-level lists are created first, before the panel exists.
         */
        public JScrollPane setupAppSection5(){
        v = boxLoader.getVector("pams_instructionLevel");
        for (int i=0;i<4;i++){
          // All eight lists are built on the same vector.
          list3[i]=new JList(v);
          list4[i]=new JList(v);
          list3[i].setBackground(GoldC);
          list3[i].setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
          list4[i].setBackground(GoldC);
          list4[i].setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        }

        AppSection5Panel=new JPanel();
        AppSection5Panel.setBackground(SectionC);
	AppSection5Panel.setPreferredSize(new Dimension(screenWidth-40,1000));
	AppSection5Panel.setLayout(new GraphPaperLayout(new Dimension(30,33)));
        JPanel jp1=new JPanel(new FlowLayout(FlowLayout.CENTER));
        jp1.setBorder(new LineBorder(Color.black));
        jp1.setBackground(SectionC);
        JLabel SecL=new JLabel ("Section V Employment Information-Teaching Experience"
               +"(beginning with the most recent)");
        SecL.setForeground(Color.white);
        SecL.setFont(new Font("Arial",Font.BOLD,16));
        jp1.add(SecL);
       	AppSection5Panel.add(jp1,new Rectangle(0,0,30,1));

//Initialize all components
	int i;
	for (i=0;i<4;i++){
  	  Sec5FromDateT[i]=new JTextField();
  	  Sec5FromDateT[i].setBackground(DataFieldC);
  	  Sec5FromDateT[i].setPreferredSize(size);
	}
  	for (i=0;i<4;i++){
  	  Sec5ToDateT[i]=new JTextField();
  	  Sec5ToDateT[i].setBackground(DataFieldC);
  	  Sec5ToDateT[i].setPreferredSize(size);
	}
  	for (i=0;i<4;i++){
  	  Sec5DisNameT[i]=new JTextField();
  	  Sec5DisNameT[i].setBackground(DataFieldC);
  	  Sec5DisNameT[i].setPreferredSize(size);
	}
  	for (i=0;i<4;i++){
  	  Sec5DisPhoneT[i]=new JTextField();
  	  Sec5DisPhoneT[i].setBackground(DataFieldC);
  	  Sec5DisPhoneT[i].setPreferredSize(size);
	}
  	for (i=0;i<4;i++){
  	  Sec5DisAddressT[i]=new JTextField();
  	  Sec5DisAddressT[i].setBackground(DataFieldC);
  	  Sec5DisAddressT[i].setPreferredSize(new Dimension(350,21));
	}
  	for (i=0;i<4;i++){
  	  Sec5DistrictT[i]=new JTextField();
  	  Sec5DistrictT[i].setBackground(DataFieldC);
  	  Sec5DistrictT[i].setPreferredSize(size);
	}
	
  	for (i=0;i<4;i++){
  	  Sec5Grad1T[i]=new JTextField();
  	  Sec5Grad1T[i].setPreferredSize(size);
  	  // Mouse events on both grade fields go to this frame's MouseListener methods.
  	  Sec5Grad1T[i].addMouseListener(this);
  	  Sec5Grad2T[i]=new JTextField();
  	  Sec5Grad2T[i].setPreferredSize(size);
  	  Sec5Grad2T[i].addMouseListener(this);
	}
	// Both subject boxes of every record share the teaching-assignment list. v is then reassigned
	// at line 300 for the reason boxes.
	v = boxLoader.getVector("per_teachingAssignment");
        for (i=0;i<4;i++){
    	  Sec5Sub1C[i]=new SteppedComboBox(v);
    	  Sec5Sub1C[i].setPreferredSize(size);
    	  Sec5Sub1C[i].setPopupWidth(screenWidth/2-60);
    	  Sec5Sub2C[i]=new SteppedComboBox(v);
    	  Sec5Sub2C[i].setPreferredSize(size);
    	  Sec5Sub2C[i].setPopupWidth(screenWidth/2-60);
	}
	
	v = boxLoader.getVector("per_separation");
  	for (i=0;i<4;i++){
   	  Sec5ReasonC[i]=new SteppedComboBox(v);
   	  Sec5ReasonC[i].setPreferredSize(size);
   	  Sec5ReasonC[i].setPopupWidth(screenWidth/2-60);
	}

	for(i = 1; i <=4; i++)
	createTeachingExp(i,Sec5FromDateT[i-1],Sec5ToDateT[i-1],Sec5DistrictT[i-1],
	Sec5ReasonC[i-1],Sec5Grad1T[i-1], Sec5Sub1C[i-1],
	Sec5Grad2T[i-1], Sec5Sub2C[i-1],
	Sec5DisNameT[i-1],Sec5DisPhoneT[i-1], Sec5DisAddressT[i-1]);

	// Unlike Section VI, this pane always shows both scroll bars.
	Section5Scroll=new JScrollPane (AppSection5Panel,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                                 JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
	return Section5Scroll;
	}

        /**
         * Lays out one teaching record, numbered rec from 1 to 4, on AppSection5Panel.
         * setupAppSection5 must already have created that panel. The record uses 8 rows from
         * (rec-1)*8+1: header, dates, district, a two-row grade/subject block, a two-row contact
         * block, and reason. For example, rec 1 uses rows 1-8.
         */
        public void createTeachingExp(int rec,JTextField fromDate,JTextField toDate,
        JTextField district, SteppedComboBox reason,
        JTextField grade1,SteppedComboBox subject1,
        JTextField grade2,SteppedComboBox subject2,
        JTextField name, JTextField phone, JTextField address){
        JPanel jp1=new JPanel(new FlowLayout(FlowLayout.CENTER));
        jp1.setBackground(RecordC);
        jp1.add(new PAMSLabel(new String(""+rec)));
        int row =(rec-1)*8+1;
	AppSection5Panel.add(jp1,new Rectangle(0,row,30,1));

	JPanel jp21=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp21.setBorder(new LineBorder(Color.black));
        jp21.setBackground(LabelC);
        jp21.add(new PAMSLabel("Dates (mm/yy)"));

        JPanel jp22=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp22.setBorder(new LineBorder(Color.black));
        jp22.setBackground(DataC);

        jp22.add(new PAMSLabel("From "));
        jp22.add(fromDate);
        jp22.add(new PAMSLabel("To "));
        jp22.add(toDate);
        AppSection5Panel.add(jp21,new Rectangle(0,++row,10,1));
        AppSection5Panel.add(jp22,new Rectangle(10,row,20,1));

        // District
	JPanel jp31=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp31.setBorder(new LineBorder(Color.black));
        jp31.setBackground(LabelC);
        jp31.add(new PAMSLabel("School District"));

        JPanel jp32=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp32.setBorder(new LineBorder(Color.black));
        jp32.setBackground(DataC);

        jp32.add(new PAMSLabel("District"));
        jp32.add(district);
        AppSection5Panel.add(jp31,new Rectangle(0,++row,10,1));
        AppSection5Panel.add(jp32,new Rectangle(10,row,20,1));

	//Grade/Subject
	JPanel jp41=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp41.setBorder(new LineBorder(Color.black));
        jp41.setBackground(LabelC);

	jp41.add(new PAMSLabel("Grade(s) and Subject(s) Taught"));

        JPanel jp42=new JPanel(new GridLayout(2,1,8,5));
        jp42.setBorder(new LineBorder(Color.black));
        jp42.setBackground(DataC);
	
	JPanel jp421=new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp421.setBackground(DataC);
	jp421.add(new PAMSLabel("Grade(1)"));
        jp421.add(grade1);
        jp421.add(new PAMSLabel("Subject(1)"));
        jp421.add(subject1);
        JPanel jp422=new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp422.setBackground(DataC);
        jp422.add(new PAMSLabel("Grade(2)"));
        jp422.add(grade2);
        jp422.add(new PAMSLabel("Subject(2)"));
        jp422.add(subject2);
        jp42.add(jp421);
        jp42.add(jp422);
        // This block is 2 rows high.
        AppSection5Panel.add(jp41,new Rectangle(0,++row,10,2));
        AppSection5Panel.add(jp42,new Rectangle(10,row,20,2));

	// This skips the second row of the grade/subject block. Without it the contact block would
	// overlap that row.
	++row;
        //Contact
        JPanel jp51=new JPanel(new GridLayout(2,1,8,0));
        jp51.setBorder(new LineBorder(Color.black));
        jp51.setBackground(LabelC);

	JPanel jp511=new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp511.setBackground(LabelC);
	jp511.add(new PAMSLabel("Name, Address and Phone number "));
	JPanel jp512=new JPanel(new FlowLayout(FlowLayout.LEFT));
	jp512.setBackground(LabelC);
        jp512.add(new PAMSLabel("of Cooperating Teacher"));
	
	jp51.add(jp511);
	jp51.add(jp512);


        JPanel jp52=new JPanel(new GridLayout(2,1,8,5));
        jp52.setBorder(new LineBorder(Color.black));
        jp52.setBackground(DataC);
	
	JPanel jp521=new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp521.setBackground(DataC);
	jp521.add(new PAMSLabel("Name"));
        jp521.add(name);
        jp521.add(new PAMSLabel("Phone"));
        jp521.add(phone);
        JPanel jp522=new JPanel(new FlowLayout(FlowLayout.LEFT,8,5));
        jp522.setBackground(DataC);
	jp522.add(new PAMSLabel("Address"));
        jp522.add(address);
        jp52.add(jp521);
        jp52.add(jp522);

        // This block is also 2 rows high.
        AppSection5Panel.add(jp51,new Rectangle(0,++row,10,2));
        AppSection5Panel.add(jp52,new Rectangle(10,row,20,2));
	
	// This skips the contact block's second row, so the reason row lands on the record's 8th row,
	// for example row 8 for rec 1.
	++row;
	//Reason
	JPanel jp61=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp61.setBorder(new LineBorder(Color.black));
        jp61.setBackground(LabelC);
        jp61.add(new PAMSLabel("Reason for Leave"));

        JPanel jp62=new JPanel(new FlowLayout(FlowLayout.LEFT));
        jp62.setBorder(new LineBorder(Color.black));
        jp62.setBackground(DataC);

        jp62.add(reason);
        AppSection5Panel.add(jp61,new Rectangle(0,++row,10,1));
        AppSection5Panel.add(jp62,new Rectangle(10,row,20,1));
  }

}
