package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.PAMSComboBox;
import pams.misc.stButton;

public class heScoliosisLoader extends JFrame
{
    private Color panelbg;
    private Color lgtyellow;
		private JDialog SETUPBOX;
		private String YEAR;
		private String SCHOOL;
		private String DISTRICT;
		private String ORDERBY;
		private String SCHOOLNAME;
		private String TYPEORDER;
		private String sSchool;
		private Date SCREENINGDATE;
    public SimpleDateFormat displayDate;
	  Toolkit tk;
		JTextField setupDateJTF;
	  PAMSComboBox orderByPCB;
	  PAMSComboBox yearPCB;
    PAMSComboBox districtPCB;
    PAMSComboBox schoolPCB;
	  PAMSComboBox typeOrderPCB;
	  PAMSComboBox pcbNurses;
	  PAMSComboBox pcbGradeFrom;
	  PAMSComboBox pcbGradeTo;

		JLabel orderByLabel;
		JCheckBox  lettersJCB;
		JCheckBox  blankJCB;
		stButton cancelButton;
	  stButton okayButton;

		private Master master;
		private PCLDataLink dLink;
    public discUtil du;


  /**
   * Builds and shows the setup dialog in the lower right corner of the screen.
   */
  private void buildSetup()
  {
    // Any earlier dialog is disposed of, so only one setup box is open at a time.
    if(SETUPBOX != null)
      SETUPBOX.dispose();

    SETUPBOX = new JDialog(this, "Setup:", false);

    JPanel jp = new JPanel(new GridLayout(11,1));

    int width = 475;
    int height = (int)(310);
    jp.setSize(width, height);
		jp.setBackground(panelbg);
		jp.setForeground(lgtyellow);
		JLabel yearLabel = new JLabel(" Year:");
		JPanel yearPanel = new JPanel(new GridLayout(1,2));
		yearLabel.setBackground(panelbg);
		yearLabel.setForeground(lgtyellow);
		yearLabel.setToolTipText("Year");
		yearPanel.setBackground(panelbg);
		yearPanel.setForeground(lgtyellow);
		yearPCB= new PAMSComboBox();
		// getYears needs YEAR to be set, because it parses YEAR's first two digits.
		yearPCB = getYears();
    yearPCB.setToolTipText("Year");
    yearPCB.setPreferredSize(new Dimension(75, 20));
    yearPCB.setSelectedItem(YEAR);
    yearPCB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          // A year change refills the nurse list from a new box, because pcbNurses itself must
          // stay the instance that was added to the panel.
          YEAR = du.noNull(yearPCB.getSelectedItem().toString());
          PAMSComboBox pcbTemp = new PAMSComboBox();
		      pcbTemp = getNurses();
          pcbNurses.removeAllItems();
          for(int i=0; i<pcbTemp.getItemCount(); i++)
            pcbNurses.addItem(pcbTemp.getItemAt(i));
          pcbNurses.validate();
          pcbTemp = null;
          updateCourses();
        }
      }
    );
    yearPanel.add(yearLabel);
		yearPanel.add(yearPCB);
		JLabel districtLabel = new JLabel(" District:");
		JPanel districtPanel = new JPanel(new GridLayout(1,2));
		districtLabel.setBackground(panelbg);
		districtLabel.setForeground(lgtyellow);
		districtLabel.setToolTipText("District");
		districtPCB=new PAMSComboBox( PullPD(SetupValue.getDistricts(dLink,master.getSA()),true));
		districtPCB.setPreferredSize(new Dimension(75, 20));
		districtPCB.setToolTipText("District");
    districtPCB.setSelectedItem(DISTRICT);
		districtPCB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          DISTRICT = du.noNull(districtPCB.getSelectedItem().toString());
          // Clearing the schools fires the school listener, which can run with no selection.
          schoolPCB.removeAllItems();
          getSchools (districtPCB.getSelectedItem().toString().trim());
          updateCourses();
        }
      }
    );
		districtPanel.setBackground(panelbg);
		districtPanel.setForeground(lgtyellow);
    districtPanel.add(districtLabel);
		districtPanel.add(districtPCB);
		JLabel schoolLabel = new JLabel(" School:");
		JPanel schoolPanel = new JPanel(new GridLayout(1,2));
		schoolLabel.setBackground(panelbg);
		schoolLabel.setForeground(lgtyellow);
		schoolLabel.setToolTipText("School");
		schoolPCB = new PAMSComboBox();
		// This must come after districtPCB is created, because getSchools reads the district from
		// that box.
		getSchools(DISTRICT);
		schoolPCB.setPreferredSize(new Dimension(75, 20));
		schoolPCB.setToolTipText("School");
    // This selection only matches if SCHOOL and SCHOOLNAME form the same "code name" text that
    // getSchools builds.
    schoolPCB.setSelectedItem(SCHOOL + " " + SCHOOLNAME);
    schoolPCB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          sSchool = du.noNull(schoolPCB.getSelectedItem().toString());
          // The school code is the first three characters of the "code name" entry.
          SCHOOL = du.noNull(du.getSubstring(sSchool, 0, 3));
          updateCourses();
        }
      }
    );
		schoolPanel.setBackground(panelbg);
		schoolPanel.setForeground(lgtyellow);
		schoolPanel.add(schoolLabel);
		schoolPanel.add(schoolPCB);
		JLabel jlNurses = new JLabel(" Nurse:");
		jlNurses.setBackground(panelbg);
		jlNurses.setForeground(lgtyellow);
		jlNurses.setToolTipText("Screening Nurse");
		pcbNurses = new PAMSComboBox();
		pcbNurses = getNurses();
    pcbNurses.setPreferredSize(new Dimension(75, 20));
    JPanel jpNurses = new JPanel(new GridLayout(1,2));
	  jpNurses.setBackground(panelbg);
		jpNurses.setForeground(lgtyellow);
		jpNurses.add(jlNurses);
		jpNurses.add(pcbNurses);
		JLabel screenDateLabel = new JLabel(" Screening Date:");
    screenDateLabel.setToolTipText("Date of screening");
    screenDateLabel.setBackground(panelbg);
		screenDateLabel.setForeground(lgtyellow);
		setupDateJTF = new JTextField(displayDate.format(SCREENINGDATE));
    setupDateJTF.setToolTipText("Screening Date");
    setupDateJTF.addMouseListener
    (
    	new MouseAdapter()
    	{
      	public void mousePressed(MouseEvent me)
       	{
          showDate(setupDateJTF);
      	}
     	}
    );
		JPanel screenDatePanel = new JPanel(new GridLayout(1,2));
		screenDatePanel.setBackground(panelbg);
		screenDatePanel.setForeground(lgtyellow);
    screenDatePanel.add(screenDateLabel);
		screenDatePanel.add(setupDateJTF);
		JLabel gradeLabel = new JLabel(" Grades:");
		gradeLabel.setToolTipText("Grades");
		gradeLabel.setBackground(panelbg);
		gradeLabel.setForeground(lgtyellow);
    pcbGradeFrom = new PAMSComboBox(du.getGrades());
		pcbGradeFrom.setToolTipText("Select Grade Range From");
		pcbGradeFrom.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          // These two listeners keep the "from" grade at or below the "to" grade; the one that
          // changes moves the other to match.
          if(pcbGradeTo.getSelectedIndex() < pcbGradeFrom.getSelectedIndex())
            pcbGradeTo.setSelectedIndex(pcbGradeFrom.getSelectedIndex());
          updateCourses();
        }
      }
    );
    pcbGradeTo = new PAMSComboBox(du.getGrades());
    pcbGradeTo.setToolTipText("Select Grade Range To");
    // The "to" grade starts at the last grade, so by default the whole range is selected.
    pcbGradeTo.setSelectedIndex(pcbGradeTo.getItemCount()-1);
    pcbGradeTo.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          if(pcbGradeFrom.getSelectedIndex() > pcbGradeTo.getSelectedIndex())
            pcbGradeFrom.setSelectedIndex(pcbGradeTo.getSelectedIndex());
          updateCourses();
        }
      }
    );

      JPanel jpGradez = new JPanel(new GridLayout(1,2));
		jpGradez.setBackground(panelbg);
		jpGradez.setForeground(lgtyellow);
    jpGradez.add(pcbGradeFrom);
    jpGradez.add(pcbGradeTo);

    JPanel gradePanel = new JPanel(new GridLayout(1,2));
		gradePanel.setBackground(panelbg);
		gradePanel.setForeground(lgtyellow);
    gradePanel.add(gradeLabel);
		gradePanel.add(jpGradez);
		orderByLabel = new JLabel(" Student Filter:");
		JPanel orderByPanel = new JPanel(new GridLayout(1,2));
		orderByLabel.setBackground(panelbg);
		orderByLabel.setForeground(lgtyellow);
		orderByLabel.setToolTipText("By what criteria are we going to display children?");
		orderByPCB = new PAMSComboBox();
		// makeCombo replaces the placeholder box created on the line above.
		orderByPCB = makeCombo();
    orderByPCB.setSelectedItem(ORDERBY);
    orderByPCB.setPreferredSize(new Dimension(75, 20));
    orderByLabel.setToolTipText("By what criteria are we going to display children?");
    orderByPCB.addActionListener(new ActionListener()
      { public void actionPerformed(ActionEvent ae)
        { updateCourses();
          // The order box is refilled before the filter handler runs.
          orderByPCB_actionPerformed(ae); }});

		orderByPanel.setBackground(panelbg);
		orderByPanel.setForeground(lgtyellow);
		orderByPanel.add(orderByLabel);
    orderByPanel.add(orderByPCB);
		JLabel typeOrderLabel = new JLabel( "");
		JPanel typeOrderPanel = new JPanel(new GridLayout(1,2));
		typeOrderLabel.setBackground(panelbg);
		typeOrderLabel.setForeground(lgtyellow);
		typeOrderLabel.setToolTipText("Order By");
    typeOrderPCB = new PAMSComboBox();
    // The order box is built from the saved filter (ORDERBY) before the saved TYPEORDER is
    // selected in it.
    typeOrderPCB = setTypeOrderBox(ORDERBY);
    typeOrderPCB.setSelectedItem(TYPEORDER);
    typeOrderPCB.setPreferredSize(new Dimension(75, 20));
    typeOrderPCB.setToolTipText("Select order");
    typeOrderPCB.addActionListener(new ActionListener()
      { public void actionPerformed(ActionEvent ae)
        {
	      typeOrderPCB_actionPerformed( ae ); }});
		typeOrderPanel.setBackground(panelbg);
		typeOrderPanel.setForeground(lgtyellow);
		typeOrderPanel.add( typeOrderLabel );
		typeOrderPanel.add( typeOrderPCB );
		JLabel lettersLabel = new JLabel(" Send Letters:");
		JPanel lettersPanel = new JPanel(new GridLayout(1,2));
		lettersLabel.setBackground(panelbg);
		lettersLabel.setForeground(lgtyellow);
		lettersLabel.setToolTipText("Send letters?");

		lettersJCB = new JCheckBox("Letters");
    lettersJCB.setBackground(panelbg);
		lettersJCB.setForeground(lgtyellow);
		lettersJCB.setSelected(false);
    lettersJCB.setToolTipText("Send letters?");
    lettersPanel.setBackground(panelbg);
		lettersPanel.setForeground(lgtyellow);
		lettersPanel.add(lettersLabel);
		lettersPanel.add(lettersJCB);
		JLabel blankLabel = new JLabel(" Blank Form:");
		JPanel blankPanel = new JPanel(new GridLayout(1,2));
		blankLabel.setBackground(panelbg);
		blankLabel.setForeground(lgtyellow);
		blankPanel.setBackground(panelbg);
		blankPanel.setForeground(lgtyellow);
		blankLabel.setToolTipText("Produce a blank form");
		blankJCB = new JCheckBox("Blank Form");
    blankJCB.setSelected(false);
    blankJCB.setToolTipText("Produce blank form?");
    blankJCB.setBackground(panelbg);
		blankJCB.setForeground(lgtyellow);
    blankPanel.add(blankLabel);
		blankPanel.add(blankJCB);
		JPanel setupButtonPanel = new JPanel(new GridLayout(1,2));
		setupButtonPanel.setBackground(panelbg);
		setupButtonPanel.setForeground(lgtyellow);
		cancelButton=new stButton("Cancel");
		cancelButton.setToolTipText("Cancel");
    cancelButton.setMnemonic('C');
		okayButton=new stButton("OK");
		okayButton.setToolTipText("Filter students based on choices made on this screen.");
    okayButton.setMnemonic('K');

    //Actions for the cancel and okay buttons
    cancelButton.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          closeAll();
        }
      }
    );

    cancelButton.addKeyListener(
    	new KeyAdapter()
      {
      	// Any key typed while Cancel has focus closes the dialog.
      	public void keyTyped(KeyEvent ke)
      	{
        	closeAll();
      	}
    }
    );

    okayButton.addActionListener(
    		new ActionListener()
      {
      	public void actionPerformed(ActionEvent ae)
      	{
        	okayButton_actionPerformed(ae);
     	}
    }
);

okayButton.addKeyListener(
      new KeyAdapter()
      {
        public void keyTyped(KeyEvent ke)
        {
          okayButton_keyTyped(ke);
        }
      }
);
setupButtonPanel.add(okayButton);
setupButtonPanel.add(cancelButton);
jp.add(yearPanel);
jp.add(districtPanel);
jp.add(schoolPanel);
jp.add(screenDatePanel);
jp.add(jpNurses);
jp.add(gradePanel);
jp.add(orderByPanel);
jp.add(typeOrderPanel);
jp.add(blankPanel);
jp.add(lettersPanel);
jp.add(setupButtonPanel);
// The screen size is used to place the dialog in the lower right corner, 40 pixels above the
// bottom.
int ScreenHeight = (int)tk.getScreenSize().getHeight();
int ScreenWidth = (int)tk.getScreenSize().getWidth();
// Saved settings are read after every control exists, and before the dialog is shown.
readSetup();
SETUPBOX.getContentPane().add(jp);
SETUPBOX.setSize(width,height);
SETUPBOX.setLocation(ScreenWidth - width, ScreenHeight - (height + 40));
SETUPBOX.show();
}



  /**
   * Reads the rows of the given data set into a vector: the first column,
   * or the first two columns joined by a space when valueOnly is false.
   */
  private Vector PullPD(PamsData test, boolean valueOnly)
{
  Vector data = new Vector();

  try
  {
    // If the data set has no rows, an empty vector is returned. Any exception is printed, and the
    // rows read so far are returned.
    if(test.first())
    {
      Vector head = test.get_HEADER();
      String head1 = "";
      String head2 = "";

      head1 = StringUtil.scrub(head.elementAt(0).toString());

      // When valueOnly is false, the header must have at least two columns.
      if(!valueOnly)
        head2 = StringUtil.scrub(head.elementAt(1).toString());

      // first() moved the cursor onto row one to test for data; rewinding lets the while loop
      // start from that first row again.
      test.beforeFirst();

      while(test.next())
      {
        String temp = "";
        temp = StringUtil.scrub(test.getString(head1));

        if(!valueOnly)
          temp = (temp + " " +  StringUtil.scrub(test.getString(head2)));

        data.addElement(temp);
      }
    }
  }
  catch(Exception exception)
  {
    exception.printStackTrace();
  }

  return(data);
}
/**
   * Refills the order box with the classes of the chosen period or with the homerooms.
   */
  private void updateCourses()
{
  // This takes the character at position 7 of a "period N" style entry and prefixes it with "0";
  // for example, "Period 3" gives "03".
  String sPeriod = "0" + discUtil.getSubstring(orderByPCB.getSelectedItem().toString(),7,8);

  // The first six characters are compared with "period", ignoring case; any other prefix falls
  // through to the homeroom check.
  if(discUtil.isStringEq("period",discUtil.getSubstring(orderByPCB.getSelectedItem().toString(),0,6),true))
  {
    if(typeOrderPCB.getItemCount() > 0)
      typeOrderPCB.removeAllItems();

    Vector vTemp = du.getClasses(sPeriod, SCHOOL, DISTRICT, YEAR);

    for(int i=0; i<vTemp.size(); i++)
      typeOrderPCB.addItem(vTemp.elementAt(i));

    // The placeholder goes into the local vector after the box is filled, so an empty result
    // leaves the box empty.
    if(vTemp.size() == 0)
      vTemp.addElement("*NO COURSES FOUND*");

    typeOrderPCB.validate();

  }
  else if(discUtil.isStringEq("homeroom", (du.noNull(orderByPCB.getSelectedItem().toString())),true))
    {
      typeOrderPCB.removeAllItems();
      Vector vTemp = du.getHomeroom(YEAR,SCHOOL,DISTRICT);

      for(int i=0; i<vTemp.size(); i++)
        typeOrderPCB.addItem(vTemp.elementAt(i));

      typeOrderPCB.validate();
    }

}


      /**
       * Builds an editable box of school years (e.g. "0506"), newest first,
       * starting from twelve years before the current year.
       */
      private PAMSComboBox getYears()
      {

        PAMSComboBox tempBox = new PAMSComboBox();
        // YEAR must start with two digits, such as "0506", or parseInt throws; the first two
        // digits are taken as the starting year of the school year.
        int lastyr = Integer.parseInt(discUtil.getSubstring(YEAR,0,2));

        // Adding 100 keeps the arithmetic positive when twelve is subtracted next; for example,
        // year "05" becomes 105 and then 93, so the list starts at "9394".
        if(lastyr < 12)
          lastyr += 100;

        lastyr -= 12;

        // This builds fifteen pairs from twelve years back to two years ahead; starting from
        // "0506", that is "9394" up to "0708".
        for(int a=0; a<15; ++a)
        {
          // This wraps the century so that 99 is followed by 00 rather than 100.
          if(lastyr >= 100)
            lastyr -= 100;

          String stuyear = Integer.toString(lastyr);
          int yearLen = stuyear.length();

          // Single-digit years are padded to two characters so every item is four digits, such as
          // "0506".
          for(int b=yearLen; b<2; b++)
            stuyear = "0" + stuyear;

          // The second half of each item is the following year, wrapped the same way, so 99 pairs
          // with "00".
          int nextyr = lastyr + 1;

          if(nextyr >= 100)
            nextyr -= 100;

          String stunyear = Integer.toString(nextyr);
          yearLen = stunyear.length();

          for(int b=yearLen; b<2; b++)
            stunyear = "0" + stunyear;

          stuyear = stuyear + stunyear;
          tempBox.addItem(stuyear);
          lastyr++;
        }

        PAMSComboBox tempBox2 = new PAMSComboBox();
        int num =0;
        num = tempBox.getItemCount();
        --num;

        // The loop stops at index 1, so the oldest entry (index 0) is left out of the returned
        // box; only fourteen years are offered, newest first.
        for(int a=num; a>0; --a)
        {
          tempBox.setSelectedIndex(a);
          tempBox2.addItem(tempBox.getSelectedItem());
        }

        tempBox2.setSelectedItem(YEAR);
        // The box is editable, so YEAR can be set to a value outside the generated list.
        tempBox2.setEditable(true);
        return(tempBox2);
}

/**
   * Fills the school box with the schools of the selected year and district.
   */
  private void getSchools(String district)
  {
    // This query text is built but never run; the school list comes from SetupValue.getSchools
    // below.
    String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor" +
      " WHERE spschool IS NOT NULL" +
      " AND spyear = '" + YEAR + "' and spdistrict = '" + district +
      "' ORDER BY spschool";

    try
    {
      // The data link is created lazily so this method can run before any other code has set
      // dLink.
      if(dLink == null)
        dLink = new PCLDataLink(Master.getConnection());

      //clear current schoolPCB if applicable
      try
      {
        schoolPCB.removeAllItems();
      }
      catch(Exception e){}

      // This reads the year and district from the combo boxes, not from the arguments, so yearPCB
      // and districtPCB must already exist when this is called.
      Vector sch = PullPD(SetupValue.getSchools(dLink,master.getSA(),yearPCB.getSelectedItem().toString(),districtPCB.getSelectedItem().toString()),false);

      for(int i =0; i<sch.size(); i++)
      {
        // Each entry is "code name"; the school listener later takes the first three characters as
        // SCHOOL.
        schoolPCB.addItem(StringUtil.scrub(sch.elementAt(i).toString()));
      }
    }
    catch(Exception sqle)
    {
      /////////////////////////
      //   Print the error   //
      /////////////////////////
      System.out.println("SQLException: " + sqle);
    }
  }
}
