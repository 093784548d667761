package pams.communications;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.PAMSButton;
import pams.misc.manualReader;
import pams.misc.showDialog;

/**
 * Frame that gathers the announcement's selection criteria in a modal setup dialog and keeps its
 * district, school, area-code and flag state in fields.
 */
public class cmannounce extends JFrame
     implements TableColumnModelListener, TableModelListener, MouseListener
{
 String  messageName;
 String defaultArea;
 private manualReader manualLoader;
 JComboBox enthn;
 JComboBox club;
 JComboBox sport;
 JComboBox sped;
 Choice year;
 Color yellowColor;
 Color panelbg;

 boolean areaCodeFlag;
 boolean someCodeFlag;
 Vector districtVectorV;
 Vector siteVectorV;
 String scFROM;
 String scTO;
 String DistTO;
 String DistFROM;
 JDialog  setupDial;
 showDialog myDialog;
 boolean guardFlag;
 boolean emerFlag;
 boolean femaleFlag;
 boolean allFlag;
 boolean maleFlag;
 private boolean hasKP;
 String schoolNumberS;
 String schoolDistrictS;
 miscPreferences PrefPhoneMaster;

 // builds the setup dialog for the announcement: area code, year, district and
 // school ranges, student filters, bus numbers and message name
 void setup() throws IOException
 {

  try
  {
   someCodeFlag=false;
   emerFlag=false;
   guardFlag=false;
   areaCodeFlag=false;
   // The dialog is modal, so setupDial.show() at the end blocks until Ok or Cancel disposes it.
   setupDial= new JDialog(this, "Setup Box", true);
   setupDial.setBackground(panelbg);
   JLabel spaceL = new JLabel("          ");
   Container tempCon =setupDial.getContentPane();
   tempCon.setBackground(panelbg);
   // Each panel added below takes one row of the 16-row grid, so the order of the tempCon.add
   // calls is the on-screen order.
   tempCon.setLayout(new GridLayout(16,1));
   setupDial.setBackground(panelbg);
   // These three calls run before districtVectorV, siteVectorV and manualLoader's year list are
   // read below.
   District();
   Site();
   getLDate();
   JPanel panel=new JPanel();
   panel.setBackground(panelbg);
   panel.setForeground(yellowColor);
   JPanel panel2=new JPanel();
    panel2.setBackground(panelbg);
   JPanel panel3=new JPanel();
    panel3.setBackground(panelbg);
   JPanel panel4=new JPanel();
    panel4.setBackground(panelbg);
   JPanel panel5=new JPanel();
    panel5.setBackground(panelbg);
    JPanel panel6=new JPanel();
     panel6.setBackground(panelbg);
    JPanel panel7=new JPanel();
     panel7.setBackground(panelbg);
     JPanel panel8=new JPanel();
     panel8.setBackground(panelbg);

     JPanel panel44=new JPanel();
     panel44.setBackground(panelbg);
     JPanel panel45=new JPanel();
     panel45.setBackground(panelbg);
     JPanel panel43=new JPanel();
     panel43.setBackground(panelbg);
     JPanel panel33=new JPanel();
     panel33.setBackground(panelbg);
     JPanel panel55=new JPanel();
     panel55.setBackground(panelbg);
     JPanel panel88=new JPanel();
     panel88.setBackground(panelbg);
     JPanel panel66=new JPanel();
     panel66.setBackground(panelbg);
     JPanel panelarea = new JPanel();
     panelarea.setBackground(panelbg);
     JRadioButton area = new JRadioButton("ALL", true);
     area.setBackground(panelbg);
     JRadioButton none = new JRadioButton("NONE");
     none.setBackground(panelbg);
     JRadioButton some = new JRadioButton("DIFFERENT FROM DEFAULT");
     some.setBackground(panelbg);
     ButtonGroup group5 = new ButtonGroup();
     group5.add(area);
     group5.add(none);
     group5.add(some);
     area.addActionListener(
     new ActionListener()
     {
      public void actionPerformed(ActionEvent e)
      {
       areaCodeFlag=true;
       someCodeFlag=false;

      }
      }
    );

    none.addActionListener(
    new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
       areaCodeFlag=false;
       someCodeFlag=false;

      }
    }
    );

    some.addActionListener(
    new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
       areaCodeFlag=false;
       someCodeFlag=true;

      }
    }
    );
     JLabel submit = new JLabel("SUBMIT AREA CODE: ");
     submit.setForeground(yellowColor);
     panelarea.add(submit);
     panelarea.add(area);
     panelarea.add(none);
     panelarea.add(some);
   JLabel label1 = new JLabel("THIS REPORT LIST STUDENTS ACCORDING TO THE SELECTION CRITERIA.");
   label1.setForeground(yellowColor);

    panel.add(label1);
    JLabel alpha = new JLabel("THE LIST IS APLHABETIC BY STUDENT.");
    alpha.setForeground(yellowColor);
    panel8.add(alpha);
    year= new Choice();
    Vector ye =manualLoader.getVector("schoolyear");
    Vector reasons = new Vector(1,1);
    for(int i=0;i<ye.size();i++)
    {
      Vector holding = new Vector(1,1);
      holding.add(ye.elementAt(i).toString());
      reasons.add(holding);
    }

    // strip the brackets that Vector.toString() puts around each year
    for(int i=0;i<=reasons.size()-1;i++)
    {
      String d = reasons.elementAt(i).toString();
      StringTokenizer str = new StringTokenizer(d,"[");
      int len = str.countTokens();
      if(len==1)
      {
        d = str.nextToken();
        StringTokenizer str2 = new StringTokenizer(d,"]");
        if(len==1)
          d = str2.nextToken();
      }
      else
      {
       if(len==2)
       {

        d = str.nextToken();

       }

      }

      year.add(d);
    }

   // Default year; the saved "year" preference below replaces it when one exists.
   year.select("0203");
   year.setBackground(yellowColor);
   JLabel yeare = new JLabel("SCHOOL YEAR:     ");
   yeare.setForeground(yellowColor);
   panel88.add(yeare);
   panel88.add(year);
   panel88.add(new Label("         "));

   //prompt for the default area code
   JLabel aread = new JLabel("DEFAULT AREA CODE:   ");
   aread.setForeground(yellowColor);
   panel88.add(aread);
   JTextField areaC = new JTextField(5);
   areaC.setBackground(yellowColor);
   panel88.add(areaC);


    Choice distFromC =  new Choice();
    distFromC.setBackground(yellowColor);
    Choice distToC =  new Choice();
    distToC.setBackground(yellowColor);
    Choice scFromC =  new Choice();
    scFromC.setBackground(yellowColor);
    Choice scToC =  new Choice();
    scToC.setBackground(yellowColor);

    //loads the districts and sites in choicefrom and choiceto
    if(hasKP && !schoolNumberS.equals("700"))
    {
      distFromC.removeAll();
      distToC.removeAll();
      scFromC.removeAll();
      scToC.removeAll();
      distFromC.add(schoolDistrictS);

      distFromC.select(schoolDistrictS);
      distToC.add(schoolDistrictS);
      distToC.select(schoolDistrictS);
      scFromC.add(schoolNumberS);
      scFromC.select(schoolNumberS);
      scToC.add(schoolNumberS);
      scToC.select(schoolNumberS);

    }
    else
    {
      //if only one district then the from and to are built from that one
      distFromC.add(" ");
      // Size 1 gives 0 and any other size gives size-1. Because the loop bound is inclusive, every
      // district is added either way; for example, 3 districts give indices 0..2. An empty vector
      // gives -1, and the loop adds nothing.
      int lenght;
      if(districtVectorV.size()==1)
        lenght=0;
      else
        lenght=districtVectorV.size()-1;

      for(int i=0;i<=lenght;i++)
      {
        String d = districtVectorV.elementAt(i).toString();
        StringTokenizer str = new StringTokenizer(d,"[");
        int len = str.countTokens();
        if(len==1)
        {
          d = str.nextToken();
          StringTokenizer str2 = new StringTokenizer(d,"]");
          if(len==1)
            d = str2.nextToken();
        }
        else
        {
         if(len==2)
         {

          d = str.nextToken();

         }

        }
        distToC.add(d);

        distFromC.add(d);

      }

     //add an artificial district to test against
     distToC.add("999");
     distToC.select("999");

     // The blank entry is the default lower bound of the school range.
     scFromC.add(" ");// for default selection
     for(int j=0;j<siteVectorV.size()-1;j++)
     {


       String p = siteVectorV.elementAt(j).toString();
       StringTokenizer str3 = new StringTokenizer(p,"[");
       int len = str3.countTokens();

        if(len==1)
        {
          p = str3.nextToken();
          StringTokenizer str4 = new StringTokenizer(p,"]");
          if(len==1)
            p = str4.nextToken();

        }
      scToC.add(p);

      scFromC.add(p);
     }

     //add an artificial school number to test against
     scToC.add("999");
     scToC.select("999");

    }
    //add listeners to the districts and sites for the from's and to's

     scFromC.addItemListener(
     new ItemListener()
     {
       public void itemStateChanged(ItemEvent e)
       {
         scFROM=e.getItem().toString();

       }
     }
     );

     scToC.addItemListener(
     new ItemListener()
     {
       public void itemStateChanged(ItemEvent e)
       {
         scTO=e.getItem().toString();
       }
     }
     );

     distFromC.addItemListener(
     new ItemListener()
     {
       public void itemStateChanged(ItemEvent e)
       {
         DistFROM=e.getItem().toString();
       }
     }
     );

     distToC.addItemListener(
      new ItemListener()
      {
        public void itemStateChanged(ItemEvent e)
        {
         DistTO=e.getItem().toString();
        }
      }
     );


    //final modifications and panel building for the district and site panels
    JLabel dis = new JLabel("DISTRICT FROM:        ");
    dis.setForeground(yellowColor);
    panel33.add(dis);
    panel33.add(distFromC);
    JLabel to = new JLabel("     TO:     ");
    to.setForeground(yellowColor);
    panel33.add(to);
    panel33.add(distToC);
    panel33.add(new JLabel("                                         "));

    JLabel school = new JLabel("SCHOOL FROM:        ");
    school.setForeground(yellowColor);
    panel43.add(school);
    panel43.add(scFromC);
    JLabel to2 = new JLabel("     TO:     ");
    to2.setForeground(yellowColor);
    panel43.add(to2);
    panel43.add(scToC);
    panel43.add(new JLabel("                                          "));

    //begins the include panel

    JLabel include = new JLabel("INCLUDE       ");
    include.setForeground(yellowColor);
    panel2.add(include);
    JRadioButton all = new JRadioButton("ALL", true);

    JRadioButton male = new JRadioButton("MALES");
    JRadioButton female = new JRadioButton("FEMALES");


    all.setBackground(panelbg);
    male.setBackground(panelbg);
    female.setBackground(panelbg);



    all.addActionListener(
    new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
       allFlag=true;
       maleFlag=femaleFlag=false;
      }
    }
    );

    male.addActionListener(
    new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
       maleFlag=true;
       femaleFlag=allFlag=false;
      }
    }
    );


    female.addActionListener(
    new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
       femaleFlag=true;
       allFlag=maleFlag=false;
      }
    }
    );

    ButtonGroup group1 = new ButtonGroup();
    group1.add(all);
    group1.add(male);
    group1.add(female);



    panel2.add(all);
    panel2.add(male);
    panel2.add(female);


    JLabel stud = new JLabel(" STUDENTS.                    ");
    stud.setForeground(yellowColor);
    panel2.add(stud);



    //build the panel for grade from and to
    JLabel grad = new JLabel("INCLUDE GRADES:      ");
    grad.setForeground(yellowColor);
    panel3.add(grad);

    // The blank entry allows no grade; "-1" sorts below "00". From defaults to "-1" and thru
    // defaults to "12", which covers every grade.
    String[] trans={"","-1","00","01","02","03","04","05","06","07","08","09","10","11","12"};

    JComboBox gradeFrom=new JComboBox();
    gradeFrom.setBackground(yellowColor);
    for(int s=0;s<trans.length;s++)
      gradeFrom.addItem(trans[s]);

    gradeFrom.setSelectedItem("-1");

    JComboBox gradeTo=new JComboBox();
    for(int s=0;s<trans.length;s++)
      gradeTo.addItem(trans[s]);

    gradeTo.setSelectedItem("12");
    gradeTo.setBackground(yellowColor);
    panel3.add(gradeFrom);

       JLabel to7 = new JLabel("      THRU:     ");
       to7.setForeground(yellowColor);
    panel3.add(to7);
    panel3.add(gradeTo);
    panel3.add(new Label("                               "));

       JLabel enthnic = new JLabel("BY ETHNIC :              ");
       enthnic.setForeground(yellowColor);
       panel55.add(enthnic);
       enthn = new JComboBox();
       enthn.setBackground(yellowColor);
       // ComboLoader's result replaces the box created just above, so this field holds the loaded
       // list.
       enthn=ComboLoader("ethnic");
       panel55.add(enthn);
       panel55.add(new Label("                 "));

       JLabel keyword = new JLabel("BY CLUB :               ");
       keyword.setForeground(yellowColor);
       panel4.add(keyword);
       club = new JComboBox();
       club.setBackground(yellowColor);
       club=ComboLoader("clubs");
       panel4.add(club);
       panel4.add(new Label("     "));

       JLabel keyword2 = new JLabel("BY SPORTS :           ");
       keyword2.setForeground(yellowColor);
       panel44.add(keyword2);
       sport = new JComboBox();
       sport.setBackground(yellowColor);
       sport=ComboLoader("sports");
       panel44.add(sport);
       panel44.add(new Label("                        "));

       JLabel keyword3 = new JLabel("BY SPECIAL CODE:");
       keyword3.setForeground(yellowColor);
       panel45.add(keyword3);
       sped = new JComboBox();
       sped.setBackground(yellowColor);
       sped=ComboLoader("sped1");
       panel45.add(sped);


     JLabel bus = new JLabel("BY BUS NUMBER           MORNING:    ");
     bus.setForeground(yellowColor);
     panel66.add(bus);
     JTextField mornbus = new JTextField(5);
     mornbus.setBackground(yellowColor);
     panel66.add(mornbus);
     JLabel bus2 = new JLabel("    EVENING:    ");
     bus2.setForeground(yellowColor);
     panel66.add(bus2);
     JTextField evenbus = new JTextField(5);
     evenbus.setBackground(yellowColor);
     panel66.add(evenbus);



       JLabel file2 = new JLabel("ENTER STUDENT FILE NAME:      ");
       file2.setForeground(yellowColor);
       panel5.add(file2);
       JTextField file= new JTextField(7);
       panel5.add(file);

       JLabel mess2 = new JLabel("ENTER MESSAGE NAME:             ");
       mess2.setForeground(yellowColor);
       panel7.add(mess2);
       JTextField mess= new JTextField(10);
       mess.setBackground(yellowColor);
       panel7.add(mess);
       panel7.add(new Label("                               "));


    JPanel southPanel = new JPanel();
    southPanel.setBackground(panelbg);

    //load the preferences
    try
    {

      DistTO=PrefPhoneMaster.getPreference("DistTO").trim();
      distToC.select(DistTO);

      DistFROM=PrefPhoneMaster.getPreference("DistFROM").trim();
      distFromC.select(DistFROM);

      scTO=PrefPhoneMaster.getPreference("scTO").trim();
      scToC.select(scTO);

      scFROM=PrefPhoneMaster.getPreference("scFROM").trim();
      scFromC.select(scFROM);

      String name=PrefPhoneMaster.getPreference("name").trim();
      areaC.setText(name);

      String yea = PrefPhoneMaster.getPreference("year").trim();
      year.select(yea);

      String gra = PrefPhoneMaster.getPreference("gra").trim();
      gradeTo.setSelectedItem(gra);

      String gra2 = PrefPhoneMaster.getPreference("gra2").trim();
      gradeFrom.setSelectedItem(gra2);

      String test = PrefPhoneMaster.getPreference("test").trim();

      // The saved value is "ALL" or "SOME" as written by Ok; any other value, including the "T"
      // saved for NONE, restores NONE.
      if(test.equals("ALL"))
        area.setSelected(true);
      else
       if(test.equals("SOME"))
         some.setSelected(true);
       else
         none.setSelected(true);


      String namea = PrefPhoneMaster.getPreference("namea").trim();
      mess.setText(namea);

    }

    catch(Exception ie)
    {
      System.out.println("no preferences at this time");
      ie.printStackTrace();
    }

    //initialize the cancel and ok buttons and the action listeners

    PAMSButton okay = new PAMSButton("Ok");
    PAMSButton cancel =new PAMSButton("Cancel");
    okay.addActionListener(
      new ActionListener( )
      {
        public void actionPerformed (java.awt.event.ActionEvent e)
        {
          // The lists are read here rather than relying on the item listeners, because
          // preference-loaded selections never reached those fields.
          DistFROM=distFromC.getSelectedItem();
          DistTO=distToC.getSelectedItem();
          scTO=scToC.getSelectedItem();
          scFROM =scFromC.getSelectedItem();




          // This local shadows the messageName field, which this handler leaves unchanged.
          String messageName=mess.getText().trim();


          String gradeF= gradeFrom.getSelectedItem().toString().trim();
          String gradeT= gradeTo.getSelectedItem().toString().trim();
          String ent=cmannounce.this.enthn.getSelectedItem().toString().trim();
          String spor=cmannounce.this.sport.getSelectedItem().toString().trim();
          String club1=cmannounce.this.club.getSelectedItem().toString().trim();
          String spedd=cmannounce.this.sped.getSelectedItem().toString().trim();
          String yearo=cmannounce.this.year.getSelectedItem().toString().trim();
          String mornbus1 = mornbus.getText();
          String evenbus1 = evenbus.getText();

          // Stored in the field so the default area code outlives the dialog; it is also saved
          // under the "name" preference.
          defaultArea=areaC.getText().trim();

          // "T" stands for NONE, and on reload it falls through to the none button.
          String go="T";
          // The flags are reset from the final button state because the radio listeners never fire
          // for the preference-loaded selection.
          if(area.isSelected())
          {
           someCodeFlag=false;
           areaCodeFlag=true;
           go="ALL";

          }

          else if(some.isSelected())
          {
           someCodeFlag=true;
           areaCodeFlag=false;
           go = "SOME";
          }
          else
          {
           someCodeFlag=false;
           areaCodeFlag=false;
          }

          // save preferences

          try
          {
           PrefPhoneMaster.setPreference("DistTO",
           cmannounce.this.DistTO);

           PrefPhoneMaster.setPreference("DistFROM",
            cmannounce.this.DistFROM);

           PrefPhoneMaster.setPreference("scTO",
            cmannounce.this.scTO);

           PrefPhoneMaster.setPreference("scFROM",
            cmannounce.this.scFROM);
           PrefPhoneMaster.setPreference("name",defaultArea );
           PrefPhoneMaster.setPreference("year",
            cmannounce.this.year.getSelectedItem().toString().trim());
           PrefPhoneMaster.setPreference("gra",
            gradeTo.getSelectedItem().toString().trim());
           PrefPhoneMaster.setPreference("gra2",
            gradeFrom.getSelectedItem().toString().trim());
           PrefPhoneMaster.setPreference("test",go);
           PrefPhoneMaster.setPreference("namea",messageName);

          }

          catch(Exception ie)
          {
            System.out.println("phonemaster file not created");
            ie.printStackTrace();
          }

          //pass the selections on to the announcement
          announcement(yearo,messageName,
          gradeF,gradeT,ent,spor,club1,spedd,mornbus1,evenbus1);
          //kill the setup dialog
          setupDial.dispose();
       }
      }
    );

      cancel.addActionListener(
       new ActionListener( )
       {
         public void actionPerformed(java.awt.event.ActionEvent e)
         {

          // Cancel saves nothing and skips the announcement; the fields keep whatever the
          // listeners last recorded.
          setupDial.dispose();
         }

       }
      );
      southPanel.add(okay);
      southPanel.add(cancel);

     //add the panels to the dialog

     tempCon.add(panel);
     tempCon.add(panel8);
     tempCon.add(panelarea);
     tempCon.add(panel88);
     tempCon.add(panel33);
     tempCon.add(panel43);
     tempCon.add(panel2);
     tempCon.add(panel3);
     tempCon.add(panel55);
     tempCon.add(panel4);
     tempCon.add(panel44);
     tempCon.add(panel45);
     tempCon.add(panel66);
     tempCon.add(panel7);
     tempCon.add(southPanel);
     tempCon.setBackground(panelbg);

     setupDial.setBounds(100,100,470,460);

     // Blocks here until the dialog is disposed.
     setupDial.show();

    }
    catch(Exception setupEx)
    {
      System.out.println("in 'announcementDialog', exception setupEx is:  " + setupEx);
      setupEx.printStackTrace();
      System.out.println("Unable to show the setup dialog screen");
      //show user dialog box
      myDialog = new showDialog(getContentPane(),
      "Unable to show the announcement screen." +
      " \n 23Error: " + setupEx,true);
    }

 }
}
