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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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
  * Frame that builds and shows the modal "Setup Box" dialog for the absence report and saves the
  * chosen settings to PrefPhoneMaster when Ok is pressed.
  */
 public class cmannounce extends JFrame implements TableColumnModelListener,TableModelListener,MouseListener
 {

 JTextField one1;
 JTextField two;
 JTextField three;
 JTextField four;
 JTextField five;


 String SkipCodeNo;

 JTextField dateToC;
 JTextField dateFromC;
 String dateFromS;
 String dateToS;


 boolean areaCodeFlag;
 boolean someCodeFlag;

 Vector districtVectorV;
 Vector siteVectorV;

 String scFROM;
 String scTO;
 String DistTO;
 String DistFROM;
 String dateTO;
 String dateFROM;

 JDialog setupDial;
 showDialog myDialog;

 boolean noneFlag,guardFlag,emerFlag;
 private boolean hasKP;
 
 String schoolNumberS,schoolDistrictS;
 miscPreferences PrefPhoneMaster;
 
 /**
  * Builds the setup dialog. It calls District(), Site() and getLDate() before building the
  * choices, because the district and site lists and the default dates come from them. Any
  * exception inside is caught here and shown in a showDialog instead of being thrown.
  */
 public void setup2() throws IOException
 {
 try
 {
 someCodeFlag=false;
 emerFlag=false; guardFlag=false;areaCodeFlag=false;
 setupDial = new JDialog(this, "Setup Box", true);
 setupDial.setBackground(panelbg );
 new JLabel("          ");
 Container tempCon = setupDial.getContentPane();
 tempCon.setBackground(panelbg);
 // Fourteen rows, one for each panel added near the end of this method. Adding or removing a panel
 // means changing this count too.
 tempCon.setLayout(new GridLayout(14,1));
 setupDial.setBackground(panelbg );
 District();
 Site();
 getLDate();
 JPanel panel = new JPanel();
 panel.setBackground(panelbg);
 JPanel panel2 = new JPanel();
 panel2.setBackground(panelbg);
 JPanel panel3 = new JPanel();
 panel3.setBackground(panelbg);
 JPanel panel4 = new JPanel();
 panel4.setBackground(panelbg);
 JPanel panel5 = new JPanel();
 panel5.setBackground(panelbg);
 JPanel panel6 = new JPanel();
 panel6.setBackground(panelbg);
 JPanel panel7 = new JPanel();
 panel7.setBackground(panelbg);

 JPanel panel8 = new JPanel();
 panel8.setBackground(panelbg);
 JPanel panel9 = new JPanel();
 panel9.setBackground(panelbg);
 JPanel panel9a = new JPanel();
 panel9a.setBackground(panelbg);
 JPanel panel99 = new JPanel();
 panel99.setBackground(panelbg);
 JPanel panel11 = new JPanel();
 panel11.setBackground(panelbg);
 JPanel panelarea = new JPanel();
 panelarea.setBackground(panelbg);
 JLabel one = new JLabel("THIS REPORT LIST STUDENTS REPORTED ABSENT AT THE            ");
 JLabel two2 = new JLabel("     SELECTED TIME ON THE DATE INDICATED.     ");
 one.setForeground(yellowColor); panel.add(one);
 two2.setForeground(yellowColor); panel2.add(two2);
 Choice distFromC = new Choice();
 distFromC.setBackground(yellowColor);
 Choice distToC = new Choice();
 distToC.setBackground(yellowColor);
 Choice scFromC = new Choice();
 scFromC.setBackground(yellowColor);
 Choice scToC = new Choice();
 scToC.setBackground(yellowColor);
 // limit the choices to the user's own district and school
 if(hasKP && !schoolNumberS.equals("700"))
													     {
															      distFromC.removeAll();distToC.removeAll();
															      scFromC.removeAll();scToC.removeAll();
															      distFromC.add(schoolDistrictS); distFromC.select(schoolDistrictS);distToC.add(schoolDistrictS);
															      distToC.select(schoolDistrictS); scFromC.add(schoolNumberS); scFromC.select(schoolNumberS);
															      scToC.add(schoolNumberS); scToC.select(schoolNumberS);
													     }
 else
 {
	 // The leading blank entry is an item in its own right, so "from" can be left without a value.
	 distFromC.add(" ");
		  int lenght;
		  // A vector of size 1 gives lenght 0, and the loop still reads element 0. A larger vector
		  // gives size-1, and because the loop uses <=, every element is read. An empty vector
		  // also gives lenght -1, so nothing is added.
		  if (districtVectorV.size()==1)
		      lenght=0;
		  else
		      lenght=districtVectorV.size()-1;


		  for(int i=0;i<=lenght;i++)
		  {  String d=districtVectorV.elementAt(i).toString();
		   // Each entry's toString() can come wrapped in brackets. Splitting on "[" and then "]"
		   // removes them. For example "[12]" gives "12]" and then "12". Entries with more than
		   // two "[" tokens are added unchanged.
		   StringTokenizer str=new StringTokenizer(d,"[");
		   int len=str.countTokens();

		   if ((len==1)||(len==2))
		   {    d=str.nextToken();
		    StringTokenizer str2=new StringTokenizer(d,"]");
		    if (len==1)
			 d=str2.nextToken();
		   }

	 distToC.add(d);
	 distFromC.add(d);
		  }
		  // "999" is added last and chosen as the default upper limit of the district range.
		  distToC.add("999"); distToC.select("999");
		  scFromC.add(" ");
		  //scroll throw the vetor section and add the string value of each entry
		  //to the site names.
		  for(int j=0;j<siteVectorV.size()-1;j++)
		  {
		   String p=siteVectorV.elementAt(j).toString();
		   StringTokenizer str3=new StringTokenizer(p,"[");
		   int len=str3.countTokens();

		   // Only entries with exactly one "[" token are unwrapped. Any other entry is added as it
		   // is.
		   if (len==1)
		   {  p=str3.nextToken();
		    StringTokenizer str4=new StringTokenizer(p,"]");

		    if (len==1)
			p=str4.nextToken();

		   }

		   scToC.add(p);  scFromC.add(p);
		  }

		  // As with the districts, "999" is the default upper limit of the school range.
		  scToC.add("999"); scToC.select("999");
 }

 // These listeners only keep the fields up to date while the dialog is open. The Ok handler reads
 // every choice again anyway.
 scFromC.addItemListener(new ItemListener()
 {
 public void itemStateChanged(ItemEvent e)
 {
 scFROM=e.getItem().toString();
 }
 }
 );
 scToC.addItemListener(new ItemListener()
 {
 public void itemStateChanged(ItemEvent e)
 {
 scTO=e.getItem().toString();
 }
 }
 );
 distFromC.addItemListener(new ItemListener()
 {
 public void itemStateChanged(ItemEvent e)
 {
 DistFROM=e.getItem().toString();
 }
 }
 );
 distToC.addItemListener(new ItemListener()
 {
 public void itemStateChanged(ItemEvent e)
 {
 DistTO=e.getItem().toString();
 }
 }
 );


 JLabel dis = new JLabel("DISTRICT FROM:         ");dis.setForeground(yellowColor);
 panel3.add(dis);
 panel3.add(distFromC);
 JLabel to = new JLabel("     TO:     "); to.setForeground(yellowColor);
 panel3.add(to);
 panel3.add(distToC); panel3.add(new JLabel("                                     "));

 JLabel school = new JLabel("SCHOOL FROM:         "); school.setForeground(yellowColor);
 panel4.add(school); panel4.add(scFromC);
 JLabel to2 = new JLabel("     TO:     ");to2.setForeground(yellowColor);
 panel4.add(to2);
 panel4.add(scToC); panel4.add(new JLabel("                                             "));

 JLabel skip = new JLabel("INCLUDE CODES:         ");skip.setForeground(yellowColor);
 panel5.add(skip);
 // Each absence code is wrapped in its own one-element Vector and appended to code. The field has
 // to be created before setup2 runs, and calling setup2 again appends the codes a second time.
 Vector codes = manualLoader.getVector("stuabsensecodes");
 for (int i=0;i<codes.size();i++)
 {
 Vector holding = new Vector(1,1);
 holding.add(codes.elementAt(i).toString());
 code.add(holding);
 }

 one1 =new JTextField(5);	one1.setBackground(yellowColor);
 // Pressing the mouse in a code box opens the code picker, and the box gets whatever skipCodes
 // left in SkipCodeNo. The other four boxes below work the same way.
 one1.addMouseListener(
 new MouseAdapter() {
 public void mousePressed(MouseEvent e)
 {
 try{
 skipCodes(code);
 one1.setText(SkipCodeNo);
 }
 catch( Exception ex){System.out.println("search box failure");}

 }
 }
 );

 two =new JTextField(5); two.setBackground(yellowColor);
 two.addMouseListener(
 new MouseAdapter() {
 public void mousePressed(MouseEvent e)
 {
 try{
 skipCodes(code); two.setText(SkipCodeNo);
 }
 catch( Exception ex){System.out.println("search box failure");}

 }
 }
 );


 three=new JTextField(5); three.setBackground(yellowColor);
 three.addMouseListener(
 new MouseAdapter() {
 public void mousePressed(MouseEvent e)
 {
 try{
 skipCodes(code);
 three.setText(SkipCodeNo);
 }
 catch( Exception ex){System.out.println("search box failure");}

 }
 }
 );
 four =new JTextField(5); four.setBackground(yellowColor);
 four.addMouseListener(
 new MouseAdapter() {
 public void mousePressed(MouseEvent e)
 {
 try{
 skipCodes(code);
 four.setText(SkipCodeNo);
 }
 catch( Exception ex){System.out.println("search box failure");}

 }
 }
 );
 five=new JTextField(5);five.setBackground(yellowColor);
 five.addMouseListener(
 new MouseAdapter() {
 public void mousePressed(MouseEvent e)
 {
 try{
 skipCodes(code);
 five.setText(SkipCodeNo);
 }
 catch( Exception ex){System.out.println("search box failure");}

 }
 }
 );
 panel5.add(one1); panel5.add(two); panel5.add(three); panel5.add(four); panel5.add(five);
 panel5.add(new JLabel("                       "));

 JLabel mess2 = new JLabel("MESSAGE NAME:              ");
 mess2.setForeground(yellowColor);
 panel7.add(mess2);
 JTextField mess = new JTextField("A01",10); mess.setBackground(yellowColor);
 panel7.add(mess);
 panel7.add(new JLabel("                                                      "));

 dateTO=getLDate();
 dateFROM=dateTO;
 JLabel date = new JLabel("DATE    FROM:       ");
 date.setForeground(yellowColor);
 panel8.add(date);
 dateFromC = new JTextField(dateFROM); dateFromC.setBackground(yellowColor);
 dateToC= new JTextField(dateTO); dateToC.setBackground(yellowColor);
 dateFromC.addMouseListener(
 new MouseAdapter() {
 public void mousePressed(MouseEvent e)
 {
 // The second argument to showDate tells the "from" field (2) apart from the "to" field (1).
 showDate(dateFromC,2);
 }
 }
 );
 dateToC.addMouseListener(
 new MouseAdapter() {
 public void mousePressed(MouseEvent e)
 {
 showDate(dateToC,1);
 }
 }
 );
 panel8.add(dateFromC);
 JLabel to6=new JLabel("  TO:  ");
 to6.setForeground(yellowColor);
 panel8.add(to6);
 panel8.add(dateToC);
 panel8.add(new JLabel("                                            "));

 JLabel send = new JLabel("INCLUDE NO CHECK-OUT AFTER:          ");
 send.setForeground(yellowColor);
 panel9.add(send);
 JTextField time = new JTextField("09:00");
 time.setBackground(yellowColor);
 panel9.add(time);
 panel9.add(new JLabel("                                                     "));

 JLabel send2 = new JLabel("INCLUDE NO CHECK-IN BEFORE:          ");
 send2.setForeground(yellowColor);
 panel9a.add(send2);
 JTextField time2 = new JTextField("09:00");
 time2.setBackground(yellowColor);
 panel9a.add(time2);
 panel9a.add(new JLabel("                                                     "));


 JLabel aread = new JLabel("SET DEFAULT AREA CODE:          ");
 aread.setForeground(yellowColor);
 panel99.add(aread);
 JTextField areaC = new JTextField(5); areaC.setBackground(yellowColor);
 panel99.add(areaC);
 panel99.add(new JLabel("                                                           "));

 JLabel include = new JLabel("INCLUDE ALT. PHONE:");
 include.setForeground(yellowColor);
 panel11.add(include);
 JRadioButton guard = new JRadioButton("GUARDIAN WK");
 guard.setBackground(panelbg);
 JRadioButton emer = new JRadioButton("EMERGENCY WK");
 emer.setBackground(panelbg);
 JRadioButton none = new JRadioButton("NONE",true);
 none.setBackground(panelbg);
 ButtonGroup group5 = new ButtonGroup();
 group5.add(guard); group5.add(emer); group5.add(none);
 guard.addActionListener(new ActionListener()
 {
 public void actionPerformed(ActionEvent e)
 {

 guardFlag=true; noneFlag=false;emerFlag=false;


 }
 }
 );
 emer.addActionListener(new ActionListener()
 {
 public void actionPerformed(ActionEvent e)
 {
 emerFlag=true; noneFlag=false;guardFlag=false;
 }
 }
 );
 none.addActionListener(new ActionListener()
 {
 public void actionPerformed(ActionEvent e)
 {
 noneFlag=true; guardFlag=false;emerFlag=false;
 }
 }
 );

 panel11.add(guard); panel11.add(emer); panel11.add(none);


 // ALL is selected at first, but areaCodeFlag stays false until a button is clicked or Ok is
 // pressed, because Ok sets the flags from the selection.
 JRadioButton area = new JRadioButton("ALL",true);
 area.setBackground(panelbg);
 JRadioButton none2 = new JRadioButton("NONE");
 none2.setBackground(panelbg);
 JRadioButton some = new JRadioButton("DIFFERENT FROM DEFAULT");
 some.setBackground(panelbg);
 ButtonGroup group44 = new ButtonGroup();
 group44.add(area); group44.add(none2); group44.add(some);
 area.addActionListener(new ActionListener()
 {
 public void actionPerformed(ActionEvent e)
 {

 areaCodeFlag=true;
 someCodeFlag=false;
 }
 }
 );
 none2.addActionListener(new ActionListener()
 {
 public void actionPerformed(ActionEvent e)
 {
 areaCodeFlag=false;
 someCodeFlag=false;
 }
 }
 );
 some.addActionListener(new ActionListener()
 {
 public void actionPerformed(ActionEvent e)
 {
 areaCodeFlag=false;
 someCodeFlag=true;
 }
 }
 );
 JPanel panel3b = new JPanel();
 panel3b.setBackground(panelbg);

 JLabel grad = new JLabel("INCLUDE GRADES:      ");
 grad.setForeground(yellowColor);
 panel3b.add(grad);
 // The first entry is an empty string, so a grade bound can be left blank. The defaults cover the
 // whole range, -1 through 12.
 String [] trans =
 {
 "","-1","00","01","02","03","04","05","06","07","08","09","10","11","12"
 };
 JComboBox gradeFrom = new JComboBox();
 gradeFrom.setBackground(yellowColor);
 for (int s=0; s<trans.length;s++)
 gradeFrom.addItem(trans[s]);

 gradeFrom.setSelectedItem("-1");
 JComboBox gradeTo = new JComboBox();
 for (int s=0; s<trans.length;s++)
 gradeTo.addItem(trans[s]);

 gradeTo.setSelectedItem("12");
 gradeTo.setBackground(yellowColor);

 panel3b.add(gradeFrom);
 JLabel to7 = new JLabel("      THRU:     ");
 to7.setForeground(yellowColor);
 panel3b.add(to7);
 panel3b.add(gradeTo);
 panel3b.add(new Label("                                   "));


 JLabel submit = new JLabel("SUBMIT AREA CODE: ");
 submit.setForeground(yellowColor);
 panelarea.add(submit);
 panelarea.add(area); panelarea.add(none2); panelarea.add(some);

 JPanel southPanel = new JPanel();
 southPanel.setBackground(panelbg);


 // Saved preferences override the defaults set above. If any read fails, for example when a value
 // is missing before the first save, the rest of this block is skipped and the defaults stay in
 // place.
 try{
 //Load Phone Master Preferences
 DistTO= PrefPhoneMaster.getPreference("DistTO").trim();
 distToC.select(DistTO);
 DistFROM=PrefPhoneMaster.getPreference("DistFROM").trim();
 distFromC.select(DistFROM);
 scTO=PrefPhoneMaster.getPreference("scTO").trim();
 scToC.select(scTO);
 scFROM=PrefPhoneMaster.getPreference("scFROM").trim();
 scFromC.select(scFROM);
 // The dates are compared with the literal text "null", which lets a stored missing value fall
 // back to getLDate(). The text fields were already built, so the loaded dates only reach dateFROM
 // and dateTO, not what the dialog shows.
 String test=PrefPhoneMaster.getPreference("dateFromC").trim();
 if (!test.equals("null"))dateFROM=test;
 test=PrefPhoneMaster.getPreference("dateToC").trim();
 if (!test.equals("null"))dateTO=test;
 String name=PrefPhoneMaster.getPreference("name").trim();
 areaC.setText(name);

 String  skipcode1=PrefPhoneMaster.getPreference("skipcode1").trim();
 one1.setText(skipcode1);
 String  skipcode2=PrefPhoneMaster.getPreference("skipcode2").trim();
 two.setText(skipcode2);
 String  skipcode3=PrefPhoneMaster.getPreference("skipcode3").trim();
 three.setText(skipcode3);
 String  skipcode4=PrefPhoneMaster.getPreference("skipcode4").trim();
 four.setText(skipcode4);
 String skipcode5=PrefPhoneMaster.getPreference("skipcode5").trim();
 five.setText(skipcode5);

 test=PrefPhoneMaster.getPreference("area").trim();
 // "ALL" and "SOME" match what the Ok handler stores through go. Any other stored value, including
 // "T", selects NONE.
 if (test.equals("ALL"))
 area.setSelected(true);
 else if (test.equals("SOME"))
 some.setSelected(true);
 else
 none2.setSelected(true);

 test=PrefPhoneMaster.getPreference("time").trim();
 if (!test.equals(""))
 time.setText(test);

 test=PrefPhoneMaster.getPreference("time2").trim();
 if (!test.equals(""))
 time2.setText(test);

 String gra = PrefPhoneMaster.getPreference("gra").trim();
 if (!gra.equals("") && gra!=null)
 gradeFrom.setSelectedItem(gra);

 String gra2 = PrefPhoneMaster.getPreference("gra2").trim();
 if (!gra2.equals("") && gra2!=null)
 gradeTo.setSelectedItem(gra2);


 String tmpMsg=PrefPhoneMaster.getPreference("tmpMsg").trim();
 if ((tmpMsg!=null)&& (!tmpMsg.equals("")))
 mess.setText(tmpMsg);

 }
 catch(Exception ie){System.out.println("prerences not found or created yet"); ie.printStackTrace();
 }


 PAMSButton okay = new PAMSButton("Ok");
 PAMSButton cancel = new PAMSButton("Cancel");
 okay.addActionListener(new ActionListener()
 {
 public void actionPerformed(ActionEvent e)
 {
 DistFROM=distFromC.getSelectedItem();
 DistTO=distToC.getSelectedItem();
 scTO=scToC.getSelectedItem();
 scFROM=scFromC.getSelectedItem();
 dateFROM=dateFromC.getText();
 dateTO=dateToC.getText();


 String gradeF = gradeFrom.getSelectedItem().toString().trim();
 String gradeT = gradeTo.getSelectedItem().toString().trim();

 String timeAfter = time.getText();
 // The times must contain a colon with text on both sides. Otherwise nextToken throws, and the
 // dialog stays open with nothing saved.
 StringTokenizer str = new StringTokenizer(timeAfter,":");
 String hr = str.nextToken();
 String min = str.nextToken();

 String timeBefore = time2.getText();
 StringTokenizer str2 = new StringTokenizer(timeBefore,":");
 String hour = str2.nextToken();
 String min2 = str2.nextToken();


 dateFromS=dateFromC.getText();
 dateToS=dateToC.getText();

 // Only the first two characters of a code are passed on. A non-empty entry shorter than two
 // characters makes substring throw.
 String Skip1 = one1.getText();
 if(!Skip1.equals(""))
 {Skip1=Skip1.substring(0,2); Skip1.trim();}


 String Skip2 = two.getText();
 if(!Skip2.equals(""))
 {Skip2=Skip2.substring(0,2);Skip2.trim(); }

 String Skip3 = three.getText();
 if(!Skip3.equals("")) {Skip3=Skip3.substring(0,2); Skip3.trim(); }


 String Skip4 = four.getText();
 if(!Skip4.equals("")) {Skip4=Skip4.substring(0,2); Skip4.trim(); }

 String Skip5 = five.getText();
 if(!Skip5.equals("")) {Skip5=Skip5.substring(0,2); Skip5.trim(); }

 messageName = mess.getText().trim();
 defaultArea= areaC.getText().trim();

 // attendance runs before the area flags are set below and before the preferences are saved, so it
 // sees the flags from the last clicks.
 attendance( hr, min,
 Skip1, Skip2, Skip3, Skip4, Skip5, messageName, hour, min2,gradeF,gradeT);
 // go is saved as "area". "T" stands for NONE, and on reload it is read back as NONE.
 String go="T";
 if(area.isSelected())
 {
 someCodeFlag=false;
 areaCodeFlag=true; go="ALL";
 }
 else if(some.isSelected())
 {
 someCodeFlag=true;
 areaCodeFlag=false; go="SOME";
 }
 else
 {
 someCodeFlag=false;
 areaCodeFlag=false;
 }
 try{
 PrefPhoneMaster.setPreference("DistTO",DistTO);
 PrefPhoneMaster.setPreference("DistFROM",DistFROM);
 PrefPhoneMaster.setPreference("scTO",scTO);
 PrefPhoneMaster.setPreference("scFROM",scFROM);
 PrefPhoneMaster.setPreference("dateFromC",dateFromS);
 PrefPhoneMaster.setPreference("dateToC",dateToS);
 PrefPhoneMaster.setPreference("name",defaultArea);
 // The skip codes are saved as the full box text rather than the two-character codes, so the boxes
 // show the same text next time.
 PrefPhoneMaster.setPreference("skipcode1",one1.getText().trim());
 PrefPhoneMaster.setPreference("skipcode2",two.getText().trim());
 PrefPhoneMaster.setPreference("skipcode3",three.getText().trim());
 PrefPhoneMaster.setPreference("skipcode4",four.getText().trim());
 PrefPhoneMaster.setPreference("skipcode5",five.getText().trim());
 PrefPhoneMaster.setPreference("area",go);
 PrefPhoneMaster.setPreference("time",time.getText().trim());
 PrefPhoneMaster.setPreference("time2",time2.getText().trim());
 PrefPhoneMaster.setPreference("gra",gradeF);

 PrefPhoneMaster.setPreference("gra2",gradeT);
  PrefPhoneMaster.setPreference("tmpMsg",messageName);
 }
 catch(Exception ie){System.out.println("phonemaster preferences not saved");
 ie.printStackTrace();
 }
 // The dialog is closed even if saving the preferences failed.
 setupDial.dispose();
 }
 }
 );
 cancel.addActionListener(new ActionListener()
 {
 public void actionPerformed(ActionEvent e)
 {
 setupDial.dispose();
 }
 }
 );


 southPanel.add(okay);
 southPanel.add(cancel);
 tempCon.add(panel); tempCon.add(panel2); tempCon.add(panel3);
 tempCon.add(panel4); tempCon.add(panel5);
 tempCon.add(panel3b);
 tempCon.add(panel7);
 tempCon.add(panel8); tempCon.add(panel9); tempCon.add(panel9a);
 tempCon.add(panelarea);
 tempCon.add(panel99); tempCon.add(panel11); tempCon.add(southPanel);
 tempCon.setBackground(panelbg);

 // Bounds are in absolute pixels. Because the dialog is modal, show() blocks until Ok or Cancel
 // closes it.
 setupDial.setBounds(200,110,440,400);
 setupDial.show();

 }
 catch(Exception setupEx)
 { System.out.println("in 'AttendanceDialog', exception setupEx is:  "+setupEx);
 System.out.println("Unable to show the setup dialog screen");
 myDialog = new showDialog(getContentPane(),"Unable to show the attendence screen. \n 23Error: "+setupEx,true);
 }
 }
 
 String messageName,defaultArea;
 private manualReader manualLoader;
 Vector code;
 Color yellowColor;
 Color panelbg;
 }
