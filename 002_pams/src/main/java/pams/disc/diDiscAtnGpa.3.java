package pams.disc;

import PamsCoreLib.locale.Passport;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSCheckBox;
import pams.misc.PamsColors;
import pams.misc.manualReader;
import pams.misc.showDialog;
import pams.ui.UIButton;

// This file is an excerpt of the diDiscAtnGpa class. It holds the code that builds and shows
// the setup dialog, wiring up its fields, pickers, date and code entry, and its buttons.
// Members declared elsewhere in the class that this code uses:
//   private void showQuery(String message) throws IOException
//   public void District()
//   public void Site()
//   public void districtPicker()
//   public void schoolPicker()
//   public void teamsPicker()
//   private void codeList(String one, String two, String three, String four, String five, String abs, String unabs, String discs, String gpa, String aone, String atwo, String athree, String afour, String afive)
//   private void skipCodes(Vector codes) throws IOException
//   public void showDate(JTextField asofsetupT, int ss)
//   private String getLDate()
//   private void loadEthnic()
public class diDiscAtnGpa extends JFrame
{


	/////////////////////////////////////////////
	//the variables within the dialog that need to be called by more than one method
	/////////////////////////////////////////////
	int screenHeight;
	int screenWidth;

	String schoolDistrictS;

	boolean install;
	String schoolYear;
	String gradeFROM;
	String gradeTO;
	String dateFROM;
	String dateTO;

	String prtdiscS;
	String prtgpaS;
	String prtunabsS;
	String prtabsS;
	String schoolNumberS;
	String userasfDateS;

	String incident1S;
	String incident2S;
	String incident3S;
	String incident4S;
	String incident5S;

	String action1S;
	String action2S;
	String action3S;
	String action4S;
	String action5S;

	boolean maleFlag;
	boolean femaleFlag;
	boolean jspedFlag;
	boolean fiveFlag;
	boolean nonFlag;
	boolean busFlag;
	boolean activeOnlyFlag;
	boolean addAction;
	boolean addINC;

	Color greenColor;
	Color DgreenColor;
	Color yellowColor;
	Color panelbg;
	Color DblueColor;
	Color orange;

	Master master;
	private Passport passport;
	private miscPreferences mp;
	JDialog setupDial2;
	JDialog setupDial;
	showDialog myDialog;
	private manualReader manualLoader;

	String subtitle;
	JComboBox year;
	JTextField schoolTF;
	JTextField distTF;
	JTextField jtfTeams;
	JTextField dateToC;
	JTextField dateFromC;

	Vector code;
	Vector actioncode;
	String SkipCodeNo;

	String enthnicCode;
	boolean gradeFlag;
	boolean alphaFlag;
	JComboBox enthn;

 	/**
 	 * Builds the modal setup dialog, fills it with defaults and then with saved preferences, and
 	 * wires the OK, Cancel and Show Query buttons. The call blocks at show() until the dialog is
 	 * disposed, because the JDialog is created modal. Any exception while building is caught at
 	 * the bottom and reported in a message dialog rather than thrown, despite the throws clause.
 	 */
 	public void setup() throws java.io.IOException
	{
	// setting up the initial setup screen
	try
   {
		femaleFlag = false;
		maleFlag = false;
		gradeFlag = true;
		jspedFlag = false;

		install = false;
		fiveFlag = false;

		setupDial = new JDialog(this, passport.getString("diDiscAtnGpa.Setup_Box"), true);
		setupDial.setBackground(panelbg);
		Container tempCon = setupDial.getContentPane();
		tempCon.setBackground(panelbg);
 		// The content pane is a grid of 11 rows by 2 columns, filled row by row in the order the
 		// panels are added at the end.
 		tempCon.setLayout(new GridLayout(11,2));

		setupDial.setBackground(panelbg);

		District();
		Site();

		getLDate();

		JPanel panel1 = new JPanel();
		panel1.setBackground(panelbg);
		panel1.setLayout(new FlowLayout(FlowLayout.LEFT));

		JPanel panel1a = new JPanel();
		panel1a.setBackground(panelbg);
		panel1a.setLayout(new FlowLayout(FlowLayout.LEFT));

		JPanel panel2 = new JPanel();  //  grade panel
		panel2.setBackground(panelbg);
		panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel panel3 = new JPanel(); //  districtpanel
		panel3.setBackground(panelbg);
		panel3.setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel panel4 = new JPanel(); //  school panel
		panel4.setBackground(panelbg);
		panel4.setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel panel5 = new JPanel(); //  absentee panel
		panel5.setBackground(panelbg);
		panel5.setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel panel7 = new JPanel(); //  unexcused panel
		panel7.setBackground(panelbg);
		panel7.setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel panel8 = new JPanel(); //  gpa panel
		panel8.setBackground(panelbg);
		panel8.setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel panel9 = new JPanel();
		panel9.setBackground(panelbg);
		panel9.setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel panel88 = new JPanel(); //  year panel
		panel88.setBackground(panelbg);
		panel88.setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel panel89 = new JPanel(); //  date panel
		panel89.setBackground(panelbg);
		panel89.setLayout(new FlowLayout(FlowLayout.LEFT));

		JPanel paneldouble = new JPanel();
		paneldouble.setBackground(panelbg);
		paneldouble.setLayout(new FlowLayout(FlowLayout.LEFT));

		JPanel asOfPanel = new JPanel();
		asOfPanel.setBackground(panelbg);
		asOfPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

		JCheckBox and = new JCheckBox(" AND ", true);
		and.setBackground(panelbg);
		and.setForeground(Color.red);
		and.setPreferredSize(new Dimension(60, 15));
		JCheckBox or3 = new JCheckBox(" OR ");
		or3.setBackground(panelbg);
		or3.setForeground(Color.red);
		or3.setPreferredSize(new Dimension(60, 15));
		// AND and OR are check boxes placed in one ButtonGroup, so at most one can be selected,
		// like radio buttons. AND starts selected.
		ButtonGroup first = new ButtonGroup();
		first.add(and);
		first.add(or3);


		year = new JComboBox();
		Vector ye = manualLoader.getVector("schoolyear");
		Vector reasons = new Vector(1,1);

		for (int i=0; i<ye.size(); i++)
		{
 			Vector holding = new Vector(1,1);
			holding.add(ye.elementAt(i).toString());
			reasons.add(holding);
		}
		// Each school-year entry was wrapped in its own Vector, so its toString looks like
		// "[0405]". Splitting on "[" gives the single token "0405]", and splitting that on "]"
		// leaves "0405", which is what the combo shows.
		for (int i=0; i <= reasons.size()-1; i++)
		{
			String d = reasons.elementAt(i).toString();
			StringTokenizer str = new StringTokenizer(d, "[");
			int len = str.countTokens();
			if ((len == 1) || (len==2))
			{
				d = str.nextToken();
				StringTokenizer str2 = new StringTokenizer(d, "]");
				if (len==1)
				{
					d = str2.nextToken();
				}
			}
				year.addItem(d);
		}
		year.setSelectedItem("0405");
		year.setBackground(yellowColor);

		JLabel yeare = new JLabel(passport.getString("diDiscAtnGpa.SCHOOL_YEAR:"));
		yeare.setForeground(yellowColor);
		yeare.setPreferredSize(new Dimension(100, 15));
	  year.setBounds(150, 150, 150, 15);
		panel88.add(yeare);
		panel88.add(year);
		// Changing the school year reloads the ethnic list, because loadEthnic is run again for
		// the newly selected year.
		year.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e)
			{
				loadEthnic();
			}

		});

		// District and school boxes cannot be typed in. They start with the signed-on district and
		// school in single quotes and change only through their pickers.
		distTF = new JTextField(10);
		distTF.setText("'" + master.getSA().getDistrict() + "'");
		distTF.setEditable(false);
		distTF.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				districtPicker();
			}
		});

		schoolTF = new JTextField(10);
		schoolTF.setText("'" + master.getSA().getSchool() + "'");
		schoolTF.setEditable(false);
		schoolTF.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				schoolPicker();
			}
		});


		JLabel dis = new JLabel(passport.getString("diDiscAtnGpa.DISTRICT_FROM:"));
		dis.setForeground(yellowColor);
		dis.setPreferredSize(new Dimension(110, 15));
		distTF.setBounds(150, 10, 150, 15);
		panel3.add(dis);
		panel3.add(distTF);



		JLabel school = new JLabel(passport.getString("diDiscAtnGpa.SCHOOL_FROM:"));
		school.setForeground(yellowColor);
		school.setPreferredSize(new Dimension(110, 15));
    schoolTF.setBounds(150, 10, 150, 15);
		panel4.add(school);
		panel4.add(schoolTF);

		JLabel grad = new JLabel(passport.getString("diDiscAtnGpa.INCLUDE_GRADES:"));
		grad.setForeground(yellowColor);
		grad.setPreferredSize(new Dimension(110, 15));
		panel2.add(grad);
		// Grades run from "-1" through "12" as two-digit text. The leading empty item allows no
		// grade choice. The defaults -1 to 12 cover the whole range.
		String [] trans = {"","-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
		JComboBox gradeFrom = new JComboBox();
		gradeFrom.setBackground(yellowColor);
		for (int s=0; s<trans.length; s++)
		{
			gradeFrom.addItem(trans[s]);
		}
		gradeFrom.setSelectedItem("-1");

		JComboBox gradeTo = new JComboBox();
		for (int s=0; s<(trans).length; s++)
		{
			gradeTo.addItem(trans[s]);
		}
		gradeTo.setSelectedItem("12");
		gradeTo.setBackground(yellowColor);
		gradeTo.setBounds(150, 10, 150, 15);

		panel2.add(gradeFrom);
		JLabel to7 = new JLabel(passport.getString("diDiscAtnGpa.TO"));
		to7.setForeground(yellowColor);
		to7.setPreferredSize(new Dimension(60, 15));
		gradeTo.setBounds(150, 10, 150, 15);
		panel2.add(to7);
		panel2.add(gradeTo);

		// The end date defaults to the value from getLDate. The start date is a fixed literal.
		// Both may be replaced below by saved preferences.
		dateTO = getLDate();
		dateFROM = "2002-08-01";

    JLabel date = new JLabel(passport.getString("diDiscAtnGpa.DATE_FROM:"));
		date.setForeground(yellowColor);
    JLabel todate = new JLabel(passport.getString("diDiscAtnGpa.TO"));
    todate.setForeground(yellowColor);
		date.setPreferredSize(new Dimension(80, 15));
		todate.setPreferredSize(new Dimension(40, 15));
		panel89.add(date);
		dateToC = new JTextField(dateTO);
		dateToC.setBackground(yellowColor);
    // The second argument tells showDate which field it is filling: 1 for the end date, 2 for the
    // start date.
    dateToC.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				showDate(dateToC, 1);
			}
		});


		dateFromC = new JTextField(dateFROM);
		dateFromC.setBackground(yellowColor);
    dateFromC.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				showDate(dateFromC, 2);
			}
		});

		dateToC.setPreferredSize(new Dimension(80, 20));
  	dateFromC.setPreferredSize(new Dimension(80, 20));
  	panel89.add(dateFromC);
  	panel89.add(todate);
  	panel89.add(dateToC);

		JLabel show = new JLabel(passport.getString("diDiscAtnGpa.SHOW"));
		show.setForeground(yellowColor);
		show.setPreferredSize(new Dimension(60, 15));
		JRadioButton both = new JRadioButton(passport.getString("diDiscAtnGpa.ALL"), true);
		both.setBackground(panelbg);
		both.setPreferredSize(new Dimension(60, 15));

		JRadioButton jsped = new JRadioButton(passport.getString("diDiscAtnGpa.SPECIAL_ED"));
		jsped.setBackground(panelbg);
		jsped.setPreferredSize(new Dimension(100, 15));
		JRadioButton non = new JRadioButton(passport.getString("diDiscAtnGpa.NON_SPECIAL_ED"));
 		non.setBackground(panelbg);
		non.setPreferredSize(new Dimension(120, 15));
		JRadioButton fiveS = new JRadioButton(passport.getString("diDiscAtnGpa.504"));
		fiveS.setBackground(panelbg);
		fiveS.setPreferredSize(new Dimension(60, 15));
		JRadioButton jfive = new JRadioButton(passport.getString("diDiscAtnGpa.SPECIAL_ED_&_504"));
		jfive.setBackground(panelbg);

		ButtonGroup group7 = new ButtonGroup();
		group7.add(non);
		group7.add(both);
		group7.add(jsped);
		group7.add(jfive);
		group7.add(fiveS);


		// active students option

		String activecbtipS = "<html><body>ACTIVE ONLY:<br><br> Select this option to process ONLY<br>active students.  The date in the<br>box to the right of this check box<br>will be used to determine the active<br>`as of date`.<br><br>Unselect this option to process<br>active and inactive students.<br></body></html>";

		// The check box starts from the current activeOnlyFlag, so a choice made earlier in the
		// same window survives when the dialog is opened again.
		PAMSCheckBox activeCB = new PAMSCheckBox(passport.getString("diDiscAtnGpa.Active_Only"), activecbtipS, true, yellowColor, panelbg, yellowColor);
		activeCB.setSelected(activeOnlyFlag);


		JTextField asofsetupT = new JTextField();
		asofsetupT.setToolTipText(passport.getString("diDiscAtnGpa.clickToChange"));

		activeCB.setBackground(panelbg);

		// With no as-of date chosen yet, today is shown as MM/dd/yyyy, and it is also stored in
		// userasfDateS so later code sees the same value. A failure only logs, and the field stays
		// blank.
		if (userasfDateS.equals(""))
		{
			try
			{

				SimpleDateFormat dateform = new SimpleDateFormat();
		 		String dateformat = "MM/dd/yyyy";

				GregorianCalendar realDate = new GregorianCalendar();
				dateform.applyPattern(dateformat);
				String currdateS = dateform.format(realDate.getTime());
				if (currdateS == null) {currdateS = "";}
				currdateS = currdateS.trim();
				asofsetupT.setText(currdateS);
				userasfDateS = currdateS;
			}
			catch (Exception getdefdate)
			{
				System.out.println("exception getdefdate is:  " + getdefdate.toString());
				System.out.println("was attempting to default in current date for the student active as of date");
			}
		}
		else
		{
			asofsetupT.setText(userasfDateS);
		}


		activeCB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					activeOnlyFlag = activeCB.isSelected();
				}
				catch (Exception getactiveex)
				{
					System.out.println("exception getactiveex is:  " + getactiveex.toString());
				}
			}
	  });

		// Pressing the as-of box opens a date picker seeded with the current text. The picked date
		// is reformatted, then written both to the box and to userasfDateS. A null result from the
		// picker is turned into an empty string before formatting.
		asofsetupT.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				try
				{
					String curDateS = asofsetupT.getText();
					if (curDateS == null) {curDateS = "";}
					curDateS = curDateS.trim();
		 			GetADate newDate = new GetADate(curDateS);
		 			String newDateStr = newDate.UsersInputDate;
					if (newDateStr == null) {newDateStr = "";}

		 			FormatDate fd = new FormatDate(newDateStr);
	    	     	String formDateStr = fd.returnFormattedDate;
					String finDateS = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
					asofsetupT.setText(finDateS);
					userasfDateS = finDateS;
				}
				catch (Exception showgetasofdateerr)
				{
					System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr.toString());
				}
			}
		});

		asOfPanel.add(activeCB);
		asOfPanel.add(asofsetupT);

		// The special-ed radio handlers keep three flags in step. "All" clears them all. The
		// combined special ed & 504 choice sets both jspedFlag and fiveFlag. Subtitle and message
		// code checks that combination first.
		non.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
              	nonFlag = true;
				jspedFlag = false;
				fiveFlag = false;
			}
		});

		jsped.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				jspedFlag = true;
				nonFlag = false;
				fiveFlag = false;

			}

		});

		fiveS.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				jspedFlag = false;
				nonFlag = false;
				fiveFlag = true;

			}

		});

		jfive.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				jspedFlag = true;
				nonFlag = false;
				fiveFlag = true;

			}

		});

		both.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jspedFlag = false;
   			nonFlag = false;
				fiveFlag = false;
			}
		});



		JCheckBox special = new JCheckBox(passport.getString("diDiscAtnGpa.JSPED_INSTALLED"));
		special.setForeground(yellowColor);
 		special.setBackground(panelbg);

		JCheckBox busC = new JCheckBox(passport.getString("diDiscAtnGpa.INCLUDE_BUS_REFS"));
		busC.setForeground(yellowColor);
 		busC.setBackground(panelbg);

		JPanel radio = new JPanel();
		radio.setBackground(panelbg);
		radio.setLayout(new FlowLayout(FlowLayout.LEFT));
		radio.add(show);
		radio.add(both);
		radio.add(jsped);
		radio.add(fiveS);

		JPanel radio2 = new JPanel();
		radio2.setBackground(panelbg);
		radio2.setLayout(new FlowLayout(FlowLayout.LEFT));
		radio2.add(jfive);
		radio2.add(non);



		JLabel show3 = new JLabel(passport.getString("diDiscAtnGpa.SHOW"));
		show3.setForeground(yellowColor);
		show3.setPreferredSize(new Dimension(60, 15));

		JRadioButton all = new JRadioButton(passport.getString("diDiscAtnGpa.ALL"), true);
		all.setBackground(panelbg);
		all.setPreferredSize(new Dimension(60, 15));
		all.setForeground(yellowColor);

		JRadioButton male = new JRadioButton(passport.getString("diDiscAtnGpa.MALE"));
 		male.setBackground(panelbg);
		male.setPreferredSize(new Dimension(60, 15));
		male.setForeground(yellowColor);

		JRadioButton female = new JRadioButton(passport.getString("diDiscAtnGpa.FEMALE"));
		female.setBackground(panelbg);
		female.setPreferredSize(new Dimension(100, 15));
		female.setForeground(yellowColor);

 		ButtonGroup group2 = new ButtonGroup();
		group2.add(all);
		group2.add(male);
		group2.add(female);

		// Both gender flags false means all students. These handlers keep at most one of the two
		// true.
		female.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				maleFlag = false;
				femaleFlag = true;
			}
		});

		male.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				maleFlag = true;
				femaleFlag = false;
			}
		});

		all.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
 				maleFlag = false;
				femaleFlag = false;
			}
		});

		JPanel radio5 = new JPanel();
		radio5.setBackground(panelbg);
		radio5.setLayout(new FlowLayout(FlowLayout.LEFT));
		radio5.add(show3);
		radio5.add(all);
		radio5.add(male);
		radio5.add(female);

		JLabel show5 = new JLabel(passport.getString("diDiscAtnGpa.ORDER_BY"));
		show5.setForeground(yellowColor);
		show5.setPreferredSize(new Dimension(100, 15));
		JRadioButton gra = new JRadioButton(passport.getString("diDiscAtnGpa.GRADE"), true);
		gra.setBackground(panelbg);
		gra.setPreferredSize(new Dimension(70, 15));
		gra.setForeground(yellowColor);
		JRadioButton aph = new JRadioButton(passport.getString("diDiscAtnGpa.ALPHA"));
		aph.setBackground(panelbg);
		aph.setPreferredSize(new Dimension(70, 15));
		aph.setForeground(yellowColor);
 		ButtonGroup group22 = new ButtonGroup();
		group22.add(aph);
		group22.add(gra);
		// gradeFlag and alphaFlag choose the sort order. Grade order is the default, matching the
		// initially selected radio button.
		gra.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				gradeFlag = true;
				alphaFlag = false;
			}
		});

		aph.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				alphaFlag = true;
				gradeFlag = false;
			}
		});

		JPanel radio8 = new JPanel();
		radio8.setBackground(panelbg);
		radio8.setLayout(new FlowLayout(FlowLayout.LEFT));
		radio8.add(show5);
		radio8.add(gra);
		radio8.add(aph);

		JPanel radio4 = new JPanel();
		radio4.setBackground(panelbg);
		radio4.setLayout(new FlowLayout(FlowLayout.LEFT));
		JLabel disc = new JLabel(passport.getString("diDiscAtnGpa.discRef"));
		JTextField discRef = new JTextField("0", 5);
	   	disc.setForeground(DblueColor);
		discRef.setBackground(DblueColor);
		discRef.setForeground(yellowColor);
   		disc.setPreferredSize(new Dimension(160, 15));
		discRef.setPreferredSize(new Dimension(60, 20));
		radio4.add(disc);
		radio4.add(discRef);
		JLabel or7 = new JLabel(passport.getString("diDiscAtnGpa.ANDOR"));
  		or7.setForeground(DblueColor);
		or7.setPreferredSize(new Dimension(60, 15));
 		radio4.add(or7);

		JLabel absent = new JLabel(passport.getString("diDiscAtnGpa.ABSENTEE_TOTALS"));
		JTextField absentT = new JTextField("0", 3);
		absent.setForeground(DgreenColor);
		absentT.setBackground(DgreenColor);
		absentT.setForeground(yellowColor);
		show.setPreferredSize(new Dimension(160, 15));
		show.setPreferredSize(new Dimension(60, 15));
  		panel5.add(absent);
		panel5.add(absentT);
		JLabel OR2 = new JLabel(passport.getString("diDiscAtnGpa.OR"));
  		OR2.setForeground(DgreenColor);
		OR2.setPreferredSize(new Dimension(60, 15));
 		panel5.add(OR2);

		JLabel unabsent = new JLabel(passport.getString("diDiscAtnGpa.UNEXCUSE_ABSENTEE_TOTALS"));
		JTextField unabsentT = new JTextField("", 3);
		unabsent.setForeground(DgreenColor);
		unabsentT.setBackground(DgreenColor);
		unabsentT.setForeground(yellowColor);
		unabsent.setPreferredSize(new Dimension(200, 15));
		unabsentT.setPreferredSize(new Dimension(60, 20));
  		panel7.add(unabsent);
		panel7.add(unabsentT);

		JLabel gpa = new JLabel(passport.getString("diDiscAtnGpa.CUMMULATIVE_GPA"));
		// GPA starts at "100", and referral and absentee totals start at "0", before saved
		// preferences are applied.
		JTextField gpaT = new JTextField("100", 3);
		gpa.setForeground(Color.orange);
		gpaT.setBackground(Color.orange);
   		gpa.setPreferredSize(new Dimension(150, 15));
		gpaT.setPreferredSize(new Dimension(60, 20));
  		panel8.add(gpa);
		panel8.add(gpaT);

		JTextField one1 = new JTextField (3);
		JTextField two = new JTextField (3);
		JTextField three = new JTextField (3);
		JTextField four = new JTextField (3);
		JTextField five = new JTextField (3);

		JLabel action = new JLabel(passport.getString("diDiscAtnGpa.ACTION_TAKEN:"));
		action.setForeground(DblueColor);
	    action.setPreferredSize(new Dimension(100, 15));
		panel1a.add(action);


		JTextField ATone1 = new JTextField (3);
		ATone1.setBackground(DblueColor);
		ATone1.setForeground(yellowColor);
		// skipCodes shows a picker over the action codes. The box is then given whatever
		// SkipCodeNo holds after the call. An exception leaves the box unchanged and is only
		// logged.
		ATone1.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				try
				{
					skipCodes(actioncode);
					ATone1.setText(SkipCodeNo);
				}
				catch (Exception ex)
				{
					System.out.println("search box failure");
				}
			}
		});

		JTextField ATtwo = new JTextField (3);
		ATtwo.setBackground(DblueColor);
		ATtwo.setForeground(yellowColor);
		ATtwo.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				try
				{
					skipCodes(actioncode);
					ATtwo.setText(SkipCodeNo);
				}
				catch (Exception ex)
				{
					System.out.println("search box failure");
				}
			}
		});

		JTextField ATthree = new JTextField (3);
		ATthree.setBackground(DblueColor);
		ATthree.setForeground(yellowColor);
		ATthree.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				try
				{
					skipCodes(actioncode);
					ATthree.setText(SkipCodeNo);
				}
				catch (Exception ex)
				{
					System.out.println("search box failure");
				}
			}
		});

		JTextField ATfour = new JTextField (3);
		ATfour.setBackground(DblueColor);
		ATfour.setForeground(yellowColor);
		ATfour.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				try
				{
					skipCodes(actioncode);
					ATfour.setText(SkipCodeNo);
				}
				catch (Exception ex)
				{
					System.out.println("search box failure");
				}
			}
		});

		JTextField ATfive = new JTextField (3);
		ATfive.setBackground(DblueColor);
		ATfive.setForeground(yellowColor);
		ATfive.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				try
				{
					skipCodes(actioncode);
					ATfive.setText(SkipCodeNo);
				}
				catch (Exception ex)
				{
					System.out.println("search box failure");
				}
			}
		});


		ATone1.setPreferredSize(new Dimension(60, 20));
		ATtwo.setPreferredSize(new Dimension(60, 20));
		ATthree.setPreferredSize(new Dimension(60, 20));
		ATfour.setPreferredSize(new Dimension(60, 20));
		ATfive.setPreferredSize(new Dimension(60, 20));
		panel1a.add(ATone1);
		panel1a.add(ATtwo);
		panel1a.add(ATthree);
		panel1a.add(ATfour);
		panel1a.add(ATfive);

		JLabel skip = new JLabel(passport.getString("diDiscAtnGpa.INCIDENT_TYPE"));
		skip.setForeground(DblueColor);
	    skip.setPreferredSize(new Dimension(100, 15));
		panel1.add(skip);

		one1.setBackground(DblueColor);
		one1.setForeground(yellowColor);
    // Incident boxes work like the action boxes but pick from the incident code list instead of
    // the action code list.
    one1.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				try
				{
					skipCodes(code);
					one1.setText(SkipCodeNo);

				}
				catch (Exception ex)
				{
					System.out.println("search box failure");
				}
			}
		});

		two.setBackground(DblueColor);

		two.setForeground(yellowColor);
    two.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				try
				{
					skipCodes(code);
					two.setText(SkipCodeNo);

				}
				catch (Exception ex)
				{
					System.out.println("search box failure");
				}
			}
		});

		three.setBackground(DblueColor);

		three.setForeground(yellowColor);
    three.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				try
				{
					skipCodes(code);
					three.setText(SkipCodeNo);

				}
				catch (Exception ex)
				{
					System.out.println("search box failure");
				}
			}
		});

		four.setBackground(DblueColor);
		four.setForeground(yellowColor);
    four.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				try
				{
					skipCodes(code);
					four.setText(SkipCodeNo);

				}
				catch (Exception ex)
				{
					System.out.println("search box failure");
				}
			}
		});

		five.setBackground(DblueColor);
  		five.setForeground(yellowColor);
    five.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				try
				{
					skipCodes(code);
					five.setText(SkipCodeNo);

				}
				catch (Exception ex)
				{
					System.out.println("search box failure");
				}
			}
		});

		one1.setPreferredSize(new Dimension(60, 20));
		two.setPreferredSize(new Dimension(60, 20));
   		three.setPreferredSize(new Dimension(60, 20));
   		four.setPreferredSize(new Dimension(60, 20));
   		five.setPreferredSize(new Dimension(60, 20));
		panel1.add(one1);
		panel1.add(two);
		panel1.add(three);
		panel1.add(four);
		panel1.add(five);



		// The absentee and unexcused-absentee boxes act as alternatives. Pressing either one
		// clears the other, so normally only one threshold is filled when OK is pressed.
		absentT.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				unabsentT.setText("");
			}
		});

		unabsentT.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				absentT.setText("");
			}
		});


		JLabel enthnic = new JLabel(passport.getString("diDiscAtnGpa.BY_ETHNIC"));
		enthnic.setForeground(yellowColor);
 		enthn = new JComboBox();
 		enthn.setBackground(yellowColor);

 		// loadEthnic is called only after enthn exists and after the year combo has its items,
 		// since it fills that combo and runs on year changes too.
 		loadEthnic();



		JPanel ent = new JPanel();
		ent.setBackground(panelbg);
		ent.setLayout(new FlowLayout(FlowLayout.LEFT));
		ent.add(enthnic);
   	ent.add(enthn);

		JPanel check = new JPanel();
		check.setBackground(panelbg);
		check.setLayout(new FlowLayout(FlowLayout.LEFT));
		check.add(special);
		check.add(busC);



		JPanel teams = new JPanel();
		teams.setBackground(panelbg);
		teams.setLayout(new FlowLayout(FlowLayout.LEFT));
		JLabel jlTeams = new JLabel(passport.getString("diDiscAtnGpa.TEAMS"));
		jlTeams.setForeground(yellowColor);


		// The teams box cannot be typed in. Its value comes only from teamsPicker, which opens
		// when the box is pressed.
		jtfTeams = new JTextField(20);
		jtfTeams.setText("");
		jtfTeams.setEditable(false);

		jtfTeams.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				teamsPicker();
			}
		});

		teams.add(jlTeams);
		teams.add(jtfTeams);

		JPanel southPanel = new JPanel();
		southPanel.setBackground(panelbg);

		JPanel southPanel2 = new JPanel();
		southPanel2.setBackground(panelbg);

		// Saved preferences override the defaults set above. This happens in order, in one try
		// block, so an exception on any getPreference skips every later field and leaves its
		// default in place.
		try
		{
			// If no saved district can be read, the box falls back to the signed-on district in
			// single quotes, the same text it was first given.
			try
			{
				distTF.setText(StringUtil.formatCSV(mp.getPreference("diDiscAtnGpa", "district")));
			}
			catch (Exception e)
			{
				distTF.setText("'" + master.getSA().getDistrict() + "'");
			}

			try
			{
				schoolTF.setText(StringUtil.formatCSV(mp.getPreference("diDiscAtnGpa", "school")));
			}
			catch (Exception e)
			{
					schoolTF.setText("'" + master.getSA().getSchool() + "'");
			}

			// A saved year that is not in the list leaves the current selection unchanged, since
			// setSelectedItem ignores items the combo does not hold.
			year.setSelectedItem(mp.getPreference("diDiscAtnGpa", "year"));

			String test = "";
			test = mp.getPreference("diDiscAtnGpa", "gpa");
	   		gpaT.setText(test);
			test = mp.getPreference("diDiscAtnGpa", "discRef");
	   		discRef.setText(test);
			test = mp.getPreference("diDiscAtnGpa", "absent");
	   		absentT.setText(test);
			test = mp.getPreference("diDiscAtnGpa", "unabsent");
	   		unabsentT.setText(test);

			test = mp.getPreference("diDiscAtnGpa", "useSPED");
			if (test.equals("Y"))
	   		{
	       		special.setSelected(true);
			}

			dateToC.setText(mp.getPreference("diDiscAtnGpa", "dateTO"));
  			dateFromC.setText(mp.getPreference("diDiscAtnGpa", "dateFROM"));
		}
   		catch (Exception ie)
   		{
	   		System.out.println("File did not convert date right");
   		}
		// Each UIButton takes a label key and a second text key, plus the normal, pink and
		// background colours.
		UIButton okay = new UIButton(passport.getString("diDiscAtnGpa.btnOK"), passport.getString("diDiscAtnGpa.Ok"), greenColor, PamsColors.pink, panelbg);
		UIButton cancel = new UIButton(passport.getString("diDiscAtnGpa.btnCANCEL"), passport.getString("diDiscAtnGpa.Cancel"), greenColor, PamsColors.pink, panelbg);
		UIButton update = new UIButton(passport.getString("diDiscAtnGpa.btnShow_Query"), passport.getString("diDiscAtnGpa.Show_Query"), greenColor, PamsColors.pink, panelbg);

		okay.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Entries in the ethnic combo start with a two-character code. Only that code is
				// kept for filtering and the subtitle. The Show Query handler uses the text from
				// index 3 onward as the readable description. An empty selection leaves the code
				// empty, which means no ethnic filter.
				enthnicCode = enthn.getSelectedItem().toString().trim();
				if (!enthnicCode.equals(""))
				{
					enthnicCode = enthnicCode.substring(0,2).trim();
				}
				gradeTO = gradeTo.getSelectedItem().toString();
				gradeFROM = gradeFrom.getSelectedItem().toString();
				schoolYear = year.getSelectedItem().toString();
				dateTO = dateToC.getText().trim();
				dateFROM = dateFromC.getText().trim();;
				//for bus stuff

				if (busC.isSelected())
				{
					busFlag = true;
				}
				else
				{
					busFlag = false;
				}

				// The JSPED-installed check box decides install. It is separate from the
				// special-ed radio buttons, which set jspedFlag.
				if (special.isSelected())
				{
					install = true;
				}
				else
				{
					install = false;
				}
				String ONE = one1.getText().trim();
				String TWO = two.getText().trim();
				String THREE = three.getText().trim();
				String FOUR = four.getText().trim();
				String FIVE = five.getText().trim();
				String atONE = ATone1.getText().trim();
				String atTWO = ATtwo.getText().trim();
				String atTHREE = ATthree.getText().trim();
				String atFOUR = ATfour.getText().trim();
				String atFIVE = ATfive.getText().trim();


				// addAction and addINC depend only on the first box of each row. Codes typed only
				// into later boxes leave these flags false.
				if (!atONE.equals(""))
				{
					addAction = true;
				}
				else
				{
					addAction = false;
				}

				if (!ONE.equals(""))
				{
					addINC = true;
				}
				else
				{
					addINC = false;
				}




				String ABS = absentT.getText().trim();
				String UNABS = unabsentT.getText().trim();
				String GPAS = gpaT.getText().trim();
				String DISCS = discRef.getText().trim();

				prtabsS  = ABS;
				prtunabsS = UNABS;
				prtgpaS = GPAS;
				prtdiscS = DISCS;

				incident1S = ONE;
				incident2S = TWO;
				incident3S = THREE;
				incident4S = FOUR;
				incident5S = FIVE;

				action1S = atONE;
				action2S = atTWO;
				action3S = atTHREE;
				action4S = atFOUR;
				action5S = atFIVE;


				// The subtitle is built from the same selections as the query. Each part is a
				// localized label followed by its value: gender, then ethnic, grades, GPA,
				// absences, referrals or incidents, actions and special-ed group.
				subtitle = passport.getString("diDiscAtnGpa.subGender:");
				if (maleFlag)
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subMale");
				}
				else if (femaleFlag)
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subFemale");;
				}
				else
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subAll");
				}


				if (!enthnicCode.equals(""))
				{
 					subtitle = subtitle + passport.getString("diDiscAtnGpa.subEthnic") + enthnicCode;
				}
				else
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subEthnic_All");
				}

				subtitle = subtitle + passport.getString("diDiscAtnGpa.subGrade") + gradeFROM +
				passport.getString("diDiscAtnGpa.subto") + gradeTO;

				subtitle = subtitle + passport.getString("diDiscAtnGpa.subGPA") + GPAS;


				// If both absence fields are filled, only the unexcused count goes into the
				// subtitle, because it is tested first.
				if (!UNABS.equals(""))
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subUnexcused_Absences") + UNABS + " ";
				}
				else if (!ABS.equals(""))
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subExcused_Absences") + ABS + " ";
				}

				// When the referral field is non-empty, the incident list is left out of the
				// subtitle. The field starts at "0", so incident codes show here only if that box
				// was emptied.
				if (!DISCS.equals(""))
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subReferral_Count") + DISCS + " ";

				}
  				else if (!FIVE.equals(""))
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subIncident:") + ONE + ", " + TWO + ", " + THREE + ", " +
				 				FOUR + ", " + FIVE + ") ";
				}
				else if (!FOUR.equals(""))
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subIncident") + ONE + ", " + TWO + ", " + THREE + ", " +
				 		   		   FOUR + ") ";
				}
				else if (!THREE.equals(""))
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subIncident") + ONE + ", " + TWO + ", " + THREE + ") ";
				}
				else if (!TWO.equals(""))
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subIncident") + ONE + ", " + TWO + ") ";
				}
				else if (!ONE.equals(""))
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subIncident") + ONE + ") ";
				}



				//action taken
				if (!atFIVE.equals(""))
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subAdmin_Actions") + atONE + ", " + atTWO + ", " + atTHREE + ", " +
                                                     atFOUR + ", " + atFIVE + ")  ";
			 	}
				else if (!atFOUR.equals(""))
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subAdmin_Actions") + atONE + ", " + atTWO + ", " + atTHREE + ", " +
				 		      atFOUR + ") ";
				}
				else if (!atTHREE.equals(""))
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subAdmin_Actions") + atONE + ", " + atTWO + ", " + atTHREE + ") ";
				}
				else if (!atTWO.equals(""))
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subAdmin_Actions") + atONE + ", " + atTWO + ") ";
		    	}
		    	else if (!atONE.equals(""))
		    	{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subAdmin_Actions") + atONE + ") ";
		    	}

				// Combined special ed & 504 is tested before each flag alone, so that choice gets
				// its own wording instead of only special ed.
				if (jspedFlag && fiveFlag)
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subSPED504");
				}
				else if (jspedFlag)
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subSPED");
				}
				else if (fiveFlag)
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.sub504");
				}
				else if (nonFlag)
				{
					subtitle = subtitle + passport.getString("diDiscAtnGpa.subNONSPED");
				}
				// insert save preferences
				try
				{
					// Single quotes are stripped so the preference stores the bare list. On load
					// it is passed back through StringUtil.formatCSV.
					String tmpDist = distTF.getText().replace("'", "");
					mp.setPreference("diDiscAtnGpa", "district", tmpDist);
					String tmpSch = schoolTF.getText().replace("'", "");
					mp.setPreference("diDiscAtnGpa", "school", tmpSch);
					mp.setPreference("diDiscAtnGpa", "year", schoolYear );
					mp.setPreference("diDiscAtnGpa", "gpa", GPAS);
					mp.setPreference("diDiscAtnGpa", "discRef", DISCS);
					mp.setPreference("diDiscAtnGpa", "absent", ABS);
					mp.setPreference("diDiscAtnGpa", "unabsent", UNABS);
					// The useSPED preference is written from jspedFlag, meaning the radio
					// selection. It is read back above into the JSPED-installed check box.
					if (jspedFlag)
					{
						mp.setPreference("diDiscAtnGpa", "useSPED", "Y");
					}
					else
					{
						mp.setPreference("diDiscAtnGpa", "useSPED", "N");
					}

					// Dates are saved as the raw box text, without the trim used for dateTO and
					// dateFROM.
					mp.setPreference("diDiscAtnGpa", "dateTO", dateToC.getText());
					mp.setPreference("diDiscAtnGpa", "dateFROM", dateFromC.getText());
				}
				catch (Exception ie)
				{
					ie.printStackTrace();
					System.out.println("dag file not created");
				}

				// Both dialogs are disposed before codeList runs. Since setupDial is modal,
				// disposing it also lets the original setup() call return.
				setupDial.dispose();
				setupDial2.dispose();

				codeList(ONE, TWO, THREE, FOUR, FIVE, ABS, UNABS, DISCS, GPAS, atONE, atTWO, atTHREE, atFOUR, atFIVE);

			}
		});

		cancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				setupDial.dispose();
				setupDial2.dispose();
			}
		});

		update.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Only the secondary dialog is closed here. The setup dialog stays open so the
				// user can adjust choices after reading the query text.
				setupDial2.dispose();

				try
				{
					enthnicCode = enthn.getSelectedItem().toString().trim();
					if (!enthnicCode.equals(""))
					{
						enthnicCode = enthnicCode.substring(0,2).trim();
					}
					gradeTO = gradeTo.getSelectedItem().toString();
					gradeFROM = gradeFrom.getSelectedItem().toString();
					schoolYear = year.getSelectedItem().toString();
					dateTO = dateToC.getText().trim();
					dateFROM = dateFromC.getText().trim();

					// variables used for the show query message
					String GPAS = gpaT.getText().trim();



					String message = "";

					String tmpDist = StringUtil.scrub(distTF.getText().replaceAll("'", ""));
					String tmpSchool = StringUtil.scrub(schoolTF.getText().replaceAll("'", ""));

					// An empty district or school box falls back to the stored district and school
					// numbers, so the query message always names one.
					if (tmpDist.equals("")) tmpDist = schoolDistrictS;

					message = passport.getString("diDiscAtnGpa.update2") + tmpDist;

					if (tmpSchool.equals("")) tmpSchool = schoolNumberS;

					message = message + passport.getString("diDiscAtnGpa.update6") + tmpSchool + passport.getString("diDiscAtnGpa.update8") + schoolYear + ". ";


					if (!enthnicCode.equals(""))
					{
						message = message + passport.getString("diDiscAtnGpa.update9") + enthn.getSelectedItem().toString().substring(3) +  ". ";
					}

					if (maleFlag)
					{
						message = message + passport.getString("diDiscAtnGpa.update10");
					}
					if (femaleFlag)
					{
						message = message + passport.getString("diDiscAtnGpa.update11");
					}

					// A one-grade range is worded as a single grade, for example "05". Otherwise
					// it reads from gradeFROM to gradeTO.
					if (gradeTO.equals(gradeFROM))
					{
						message = message + passport.getString("diDiscAtnGpa.update12") + gradeFROM + " ";
					}
					else
					{
						message = message + passport.getString("diDiscAtnGpa.update13") + gradeFROM + passport.getString("diDiscAtnGpa.update14")
						+ gradeTO + " ";
					}

					message = message + passport.getString("diDiscAtnGpa.update15") + GPAS + ".";

					String ONE = one1.getText().trim();
					String TWO = two.getText().trim();
					String THREE = three.getText().trim();
					String FOUR = four.getText().trim();
					String FIVE = five.getText().trim();
					String atONE = ATone1.getText().trim();
					String atTWO = ATtwo.getText().trim();
					String atTHREE = ATthree.getText().trim();
					String atFOUR = ATfour.getText().trim();
					String atFIVE = ATfive.getText().trim();
					String ABS = absentT.getText().trim();
					String UNABS = unabsentT.getText().trim();
					String DISCS = discRef.getText().trim();

					// Here "0" counts the same as empty, so a zero threshold adds no absence
					// wording to the message. Unexcused absences win if both fields are set.
					if ((!UNABS.equals("")) && (!UNABS.equals("0")))
					{
						message = message + passport.getString("diDiscAtnGpa.update16") + UNABS + passport.getString("diDiscAtnGpa.update17");
					}
					else if ((!ABS.equals("")) && (!ABS.equals("0")))
					{
						message = message + passport.getString("diDiscAtnGpa.update18") + ABS + passport.getString("diDiscAtnGpa.update19");
					}

					if ((!DISCS.equals("")) && (!DISCS.equals("0")))
					{
						message = message + passport.getString("diDiscAtnGpa.update20") + DISCS + passport.getString("diDiscAtnGpa.update21");

					}
					// As in the subtitle, the highest filled incident box decides how many codes
					// are listed. Unlike the subtitle, this list is added even when a referral
					// count is given.
					if (!FIVE.equals(""))
					{
						 message = message + passport.getString("diDiscAtnGpa.update22") + ONE
							+ ", " + TWO + ", " + THREE + ", " + FOUR + ", " + FIVE + " ";
					}
					else if (!FOUR.equals(""))
					{
						message = message + passport.getString("diDiscAtnGpa.update22") + ONE
							+ ", " + TWO + ", " + THREE + ", " + FOUR + " ";
					}
					else if (!THREE.equals(""))
					{
						message = message + passport.getString("diDiscAtnGpa.update22") + ONE
							+ ", " + TWO + ", " + THREE + " ";
					}
					else if (!TWO.equals(""))
					{
						message = message + passport.getString("diDiscAtnGpa.update22") + ONE
							+ ", " + TWO + " ";
					}
					else if (!ONE.equals(""))
					{
						message = message + passport.getString("diDiscAtnGpa.update22") + ONE + " ";
					}



					//action taken
					if (!atFIVE.equals(""))
					{
						message = message + passport.getString("diDiscAtnGpa.update23") + atONE + ", " + atTWO + ", " + atTHREE + ", " +
                   atFOUR + ", " + atFIVE + " ";
				 	}
					else if (!atFOUR.equals(""))
					{
				 		message = message + passport.getString("diDiscAtnGpa.update23") + atONE + ", " + atTWO + ", " + atTHREE + ", " +
	atFOUR + " ";
					}
					else if (!atTHREE.equals(""))
					{
						message = message + passport.getString("diDiscAtnGpa.update23") + atONE + ", " + atTWO + ", " + atTHREE + " ";
					}
					else if (!atTWO.equals(""))
					{
						message = message + passport.getString("diDiscAtnGpa.update23") + atONE + ", " + atTWO + " ";
		   		}
				   	else if (!atONE.equals(""))
			   		{
						message = message + passport.getString("diDiscAtnGpa.update23") + atONE + " ";
				   	}

	    			// The closing period is added only when some incident, action or non-zero
	    			// referral text was appended just above, so the sentence is not ended twice.
	    			if ((!atONE.equals("")) || (!ONE.equals("")) || (!DISCS.equals("") && !DISCS.equals("0")))
					{
		  				message = message + ". ";
	    			}

					// Same precedence as the subtitle: the combined special ed & 504 choice first,
					// then special ed, 504, and non-special-ed. "All" adds nothing.
					if (jspedFlag && fiveFlag)
					{
						message = message + passport.getString("diDiscAtnGpa.SPED504");
					}
					else if (jspedFlag)
					{
						message = message + passport.getString("diDiscAtnGpa.SPEDONLY");
	   				}
					else if (fiveFlag)
	 				{
						message = message + passport.getString("diDiscAtnGpa.504ONLY");
	   				}
					else if (nonFlag)
	   				{
						message = message + passport.getString("diDiscAtnGpa.NONSPED");
	   				}

					showQuery(message);

				}
				catch (Exception io)
				{
					System.out.println("Query dialog unable to show " + io);
				}
			}
		});

		southPanel.add(update);
		southPanel2.add(okay);
		southPanel2.add(cancel);

			// Add order sets grid position, left cell then right cell for each row. Moving a line
			// here moves that panel to another cell.
			tempCon.add(panel88);
		tempCon.add(panel89);
		tempCon.add(panel3);
		tempCon.add(ent);
		tempCon.add(panel4);
		tempCon.add(panel2);
		tempCon.add(radio5);
		tempCon.add(panel2);
		tempCon.add(teams);

		JPanel asofFormatPanel = new JPanel();
		asofFormatPanel.setBackground(panelbg);
		tempCon.add(asOfPanel);

		tempCon.add(check);
		tempCon.add(radio4);
		tempCon.add(panel1);
		tempCon.add(paneldouble);
		tempCon.add(panel1a);
		tempCon.add(panel5);
		tempCon.add(panel7);
		tempCon.add(panel8);
		tempCon.add(radio8);
		tempCon.add(radio);
		tempCon.add(radio2);
		tempCon.add(southPanel);
		tempCon.add(southPanel2);
		tempCon.setBackground(panelbg);

		// The dialog is anchored near the lower right of the screen. With a 1280x1024 screen it
		// sits at x=630, y=584, sized 650x340.
		setupDial.setBounds(screenWidth-650, screenHeight-440, 650, 340);


 		setupDial.show();

	}
	catch (Exception setupEx)
	{
		System.out.println("in 'SetupDialog', exception setupEx is:  " + setupEx);
		System.out.println("Unable to show the setup dialog screen");
		// Setup failures are shown to the user in a dialog over this frame, as well as written to
		// the console.
		myDialog = new showDialog(getContentPane(), "Unable to show the setup screen. \n 23Error: " + setupEx, true);


	}

}	//end setup()



}
