package pams.sblc;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sis.SchoolCalendar;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.grades.grGradeAssistant;
import pams.misc.PAMSButton;
import pams.misc.SwingWorker;
import pams.misc.showDialog;

public class sbAtRisk extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener, KeyListener 

{
	private PCLDataLink dlink;
	private boolean DEBUG;
	JTextField dateToC;
	JTextField dateFromC;
	JTextField perToC;
	JTextField perFromC;
	JProgressBar pbar;
	JDialog processDialog;
	JDialog setupDial;
	showDialog myDialog;
	
	private static int BOX_AXIS = BoxLayout.X_AXIS;
	Color yellowColor;
	Color panelbg;
	String counPrec;
	String schoolYear;
	String cOne;
	String cTwo;
	String cThree;
	String cFour;
	String cFive;
	String scFROM;
	String DistFROM;
	String cdateFROM;
	String cdateTO;
	String cperFROM;
	String cperTO;
	String gradeFROM;
	String gradeTO;
	String FINISHED;
	boolean counInc;
	private boolean proceed;
	Vector mainVector;
	Timer timer;
	private Properties myProps;
	
	// GradeAssistant Switches... 
	private String[] gradeDisplay;
	private grGradeAssistant gradeAssistant;
	isInCodeStore inSpec;
	isInCodeStore inLunch;
	
	 void counSetup() throws IOException
  	{
  		try
		{
			 
			setupDial = new JDialog(this, "Counseling Master Setup", true);
			setupDial.setBackground(panelbg);
			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new GridLayout(6,1));
			setupDial.setBackground(panelbg);
			
			JPanel panel = new JPanel();
			panel.setBackground(panelbg);
			panel.setLayout(new FlowLayout(java.awt.FlowLayout.LEFT));
			JPanel panel2 = new JPanel();
			panel2.setBackground(panelbg);
			panel2.setLayout(new FlowLayout(java.awt.FlowLayout.LEFT));
			JPanel panel3 = new JPanel();
			panel3.setBackground(panelbg);
			panel3.setLayout(new FlowLayout(java.awt.FlowLayout.LEFT));
			JPanel panel4 = new JPanel();
			panel4.setBackground(panelbg);
			panel4.setLayout(new FlowLayout(java.awt.FlowLayout.LEFT));
			JPanel panel5 = new JPanel();
			panel5.setBackground(panelbg);
			panel5.setLayout(new FlowLayout(java.awt.FlowLayout.LEFT));
			
			JLabel include = new JLabel("Include");
			include.setForeground(yellowColor);
			include.setPreferredSize(new Dimension(80,15));
			JCheckBox includeC = new JCheckBox("");
			includeC.setBackground(panelbg);
			panel.add(include);
			panel.add(includeC);
			
			JLabel precent = new JLabel("Percent");
			precent.setForeground(yellowColor);
			precent.setPreferredSize(new Dimension(80,15));
			JTextField precentT = new JTextField(5);
			precentT.setBackground(yellowColor);
			precentT.setText(counPrec);
			panel2.add(precent);
			panel2.add(precentT);
			
			final JTextField dateFromC = new JTextField(6);
			final JTextField dateToC = new JTextField(6);
			dateFromC.addMouseListener(new MouseAdapter()
			{public void mousePressed(MouseEvent e)
		  	 {
					showDate(dateFromC,2);	
		     }
		  });
			
			dateToC.addMouseListener(new MouseAdapter()
			{public void mousePressed(MouseEvent e)
		  	 {
					showDate(dateToC,1);	
		     }
		   });
			
			dateFromC.setBackground(yellowColor);
			dateToC.setBackground(yellowColor);
			
			JLabel datespan = new JLabel("YTD RANGE: ");
			datespan.setForeground(yellowColor);
			datespan.setPreferredSize(new Dimension(80,15));
			JLabel tospan = new JLabel("  TO:  ");
			tospan.setPreferredSize(new Dimension(40, 15));
	    tospan.setForeground(yellowColor);
	    panel3.add(datespan);		
	    panel3.add(dateFromC);		
	    panel3.add(tospan);
	    panel3.add(dateToC);
	        
      final JTextField perFromC = new JTextField(6);
      final JTextField perToC = new JTextField(6);
      perFromC.addMouseListener(new MouseAdapter()
      {public void mousePressed(MouseEvent e)
      	 {
				showDate(perFromC,2);	
       }
      });
      
      perToC.addMouseListener(new MouseAdapter()
      {public void mousePressed(MouseEvent e)
      	 {
				showDate(perToC,1);	
       }
      });
        
      perFromC.setBackground(yellowColor);
      perToC.setBackground(yellowColor);

      JLabel perspan = new JLabel("PTD RANGE: ");
      perspan.setForeground(yellowColor);
      perspan.setPreferredSize(new Dimension(80,15));
      JLabel tospan2 = new JLabel("  TO:  ");
      tospan2.setPreferredSize(new Dimension(40, 15));
      tospan2.setForeground(yellowColor);
      panel4.add(perspan);		
      panel4.add(perFromC);		
      panel4.add(tospan2);
      panel4.add(perToC);
      
	
			JLabel skip = new JLabel("CODES:");
			skip.setForeground(yellowColor);
			skip.setPreferredSize(new Dimension(80,15));
			panel5.add(skip);
				
			JTextField one1 = new JTextField(3);
			one1.setBackground(yellowColor);
			JTextField two = new JTextField(3);
			two.setBackground(yellowColor);
			JTextField three = new JTextField(3);
			three.setBackground(yellowColor);
			JTextField four = new JTextField(3);
			four.setBackground(yellowColor);
			JTextField five = new JTextField(3);
			five.setBackground(yellowColor);
	  	panel5.add(one1);
	  	panel5.add(two);
	  	panel5.add(three);
	  	panel5.add(four);
	  	panel5.add(five);
	  	
	  //getting default values
	  	cdateFROM =(myProps.getProperty("counselSetup.cdateFrom"));
	  	cdateTO =(myProps.getProperty("counselSetup.cdateTo"));
	  	cperFROM =(myProps.getProperty("counselSetup.cperFrom"));
	  	cperTO =(myProps.getProperty("counselSetup.cperTo"));
	  	
	  	
	  	precentT.setText(counPrec);
	  	dateFromC.setText(cdateFROM);
	  	dateToC.setText(cdateTO);
	  	perFromC.setText(cperFROM);
	  	perToC.setText(cperTO);	 
	  	includeC.setSelected(counInc);  	
	  	one1.setText(cOne);
	  	two.setText(cTwo);
	  	three.setText(cThree);
	  	four.setText(cFour);
	  	five.setText(cFive);
	  	
	  	
			//JButtons for the different screen
			JPanel southPanel = new JPanel();      
			southPanel.setLayout(new BoxLayout(southPanel,BOX_AXIS));
			southPanel.setBackground(panelbg);
			PAMSButton okay = new PAMSButton("Ok");
			PAMSButton cancel = new PAMSButton("Cancel");
			okay.setPreferredSize(cancel.getPreferredSize());
			okay.setMinimumSize(cancel.getMinimumSize());
			southPanel.add(Box.createHorizontalGlue());
			southPanel.add(okay);
			southPanel.add(Box.createRigidArea(new Dimension(10,0)));
			southPanel.add(cancel);
			southPanel.add(Box.createHorizontalGlue());
			
			okay.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
        	counPrec = precentT.getText();
        	cdateFROM = dateFromC.getText();
        	cdateTO = dateToC.getText();
        	cperFROM = perFromC.getText();
        	cperTO = perToC.getText();
        	counInc = includeC.isSelected();
        	String test = "F";
        	if(counInc)
        		test = "T";	
        	
        	cOne = one1.getText().trim();
        	if(!cOne.equals(""))
        		if(cOne.length()>=3)
        		{
        		 cOne = cOne.substring(0,3);
        		 cOne = cOne.trim();
        		}
        		
        	cTwo = two.getText().trim();
        	if(!cTwo.equals(""))
        		if(cTwo.length()>=3)
        		{
        		 cTwo = cTwo.substring(0,3);
        		 cTwo = cTwo.trim();
        		}
        	cThree = three.getText().trim();
        	if(!cThree.equals(""))
        		if(cThree.length()>=3)
        		{
        		 cThree = cThree.substring(0,3);
        		 cThree = cThree.trim();
        		}
        	cFour = four.getText().trim();
        	if(!cFour.equals(""))
        		if(cFour.length()>=3)
        		{
        		 cFour = cFour.substring(0,3);
        		 cFour = cFour.trim();
        		}
        	cFive = five.getText().trim();
        	if(!cFive.equals(""))
        		if(cFive.length()>=3)
        		{
        		  cFive = cFive.substring(0,3);
        		  cFive = cFive.trim();
        		}
        			
       
        	
        	if(DEBUG)
        		System.out.println("Saving counseling preferences");
        	
		      myProps.put("counselSetup.counPrec", counPrec);
		      myProps.put("counselSetup.cdateFrom", cdateFROM);
		      myProps.put("counselSetup.cdateTo", cdateTO);
		      myProps.put("counselSetup.cperFrom", cperFROM);
		      myProps.put("counselSetup.cperTo", cperTO);
		      myProps.put("counselSetup.counInc", test);
		      myProps.put("counselSetup.cOne", cOne);   
		      myProps.put("counselSetup.cTwo", cTwo);  
		      myProps.put("counselSetup.cThree", cThree);  
		      myProps.put("counselSetup.cFour", cFour); 	
		      myProps.put("counselSetup.cFive", cFive); 	
		      saveProps(myProps);
        	
        	setupDial.dispose();
        						
        	try
        	{
        		redBox();
			}
			catch(Exception boxEx)
			{
				System.out.println("Error displaying REDBOX from counSetup():\n" + boxEx);
			}	
        	
        	
        	
     	  }
     	  });
			 
			cancel.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
     		 setupDial.dispose();            
     	  }
     	  });  
 	    
	  	tempCon.add(panel);
	  	tempCon.add(panel2);
	  	tempCon.add(panel3);
	  	tempCon.add(panel4);			
	  	tempCon.add(panel5);		
			tempCon.add(southPanel);
			tempCon.setBackground(panelbg);
			setupDial.setBounds(200,150,330,220); 
			setupDial.show();
			
		}
		catch(Exception setupEx)
		{
			System.out.println("ERROR attendDiscSetup():\n" + setupEx);
			System.out.println("Unable to show the attendDiscSetup dialog screen");
			myDialog = new showDialog(getContentPane(), "Unable to show the attendDiscSetup dialog.\nError: " + setupEx, true);
		}		
  	}
  	
  	/**
   * Determines Postgres Version of the database
   * @return boolean - true if the postgres version is 7.0.2 <br>
   *         - false otherwise
   */
	private boolean isPostgresOld()
	{
		String queryVER ="Select version()";
	  	ResultSet myRS = null;
	  	boolean postgresOLD=false;
	  	
    	try
    	{
    		myRS= dlink.executeQuery(queryVER,false);
      }
      catch(SQLException ex)
      {
        System.out.println("ERROR: isPostgresOld() : error getting the Postgres Version");
        System.out.println(ex.getMessage());
      } 
      try
    	{
    		myRS.first();
    		String version = myRS.getString(1);	    		
    		StringTokenizer tokens = new StringTokenizer(version," ");
    		String postgres = tokens.nextToken();	
    		String ver = tokens.nextToken();
    		if(DEBUG) System.out.println("Using "  + postgres + " " + ver);
    		if(ver.equalsIgnoreCase("7.0.2"))
    			postgresOLD = true;
      }
      catch(Exception e)
      {
      	System.out.println("ERROR: isPostgresOld() : error comparing the Postgres Version"); 
      	System.out.println(e.getMessage());	
      }
      try
      {
      	myRS.close();
      }
      catch(Exception e)
      {
      	System.out.println("ERROR: isPostgresOld() : error closing result set"); 
      	System.out.println(e.getMessage());			
      }
      
			return postgresOLD;
  	}
  
  
	
	void getStudentList()
	{	                                                 
		getSwitches2();
		if(DEBUG) System.out.println("Switches: " + Arrays.toString(gradeDisplay) );
 		getStatement();
		gradeAssistant.setEnvironment(schoolYear, DistFROM, scFROM);
		String query = "Select stlname, stfname, stmidname, stsidno, stgender, ";
		
		query+=" stethnic, stgrade, stbreakfast, ";
		
		query+=" stmigstatus, stenglishprof, stdistrict,stschool, ";
		
		if(isPostgresOld())
		{
			if(DEBUG) System.out.println("Using to_char() query");
			query+=" to_char(stbirthdate,'yyyy-MM-dd') as bDate ";
		}
		else
		{
			if(DEBUG) System.out.println("Using to_date() query");
			query+=" to_char(stbirthdate,'yyyy-MM-dd') as bDate ";
		}
		
		
		query+=" from stu0001 ";
		query+=" where styear = '" + schoolYear + "' and stschool = '" + scFROM + "' ";
		query+=" and stdistrict = '" + DistFROM + "' ";
		if(gradeFROM.equals("-1") && !gradeTO.equals("-1"))
			query+=" and (to_number(stgrade,'99') = '" + gradeFROM + "' or to_number(stgrade,'99') >='00' and to_number(stgrade,'99') <= '" + gradeTO + "')";
		else
			query+=" and to_number(stgrade,'99') >='" + gradeFROM + "' and to_number(stgrade,'99') <= '" + gradeTO + "' ";
		
		query+=" and stldate is null "; 
		query+=" order by stlname, stfname, stmidname";		
		
		SchoolCalendar sc = new SchoolCalendar( Master.getConnection(), DistFROM, scFROM, schoolYear );	
		Date asofDate = sc.getSchoolEndDate();
		inLunch = new isInCodeStore( asofDate, Master.getConnection(), DistFROM, "LUNCH", "" );
		inSpec = new isInCodeStore( asofDate, Master.getConnection(), DistFROM, "SPEC", "" );
		
		if(DEBUG) System.out.println(query);
				
		ResultSet tmpRS = getStus(query);
		getStudents(tmpRS);
	}
	
	public void getStudents(final ResultSet stusRS)
	{
		proceed= true;
		try 
		{
			if(stusRS!=null)
			{
				int procCounter =1;
				try
				{ 
					stusRS.first();
				}
				catch(Exception convertFirstEx)
				{
					System.out.println("Error getStudents():\n" + convertFirstEx);
					
					FINISHED = "NO";
					
				}
				if(!stusRS.first()) // no record returned
				{
					FINISHED = "NO";
				}
				showProcessingMsg(); //showing the progress bar dialog
				stusRS.last();
				final int rows = stusRS.getRow();
				pbar.setMaximum(rows);
				stusRS.first();
				timer = new Timer(1000, new ActionListener()
				{	
				 public void actionPerformed(ActionEvent evt)
				 {
					if(!proceed) 
					 {
					  timer.stop();          
					  processDialog.dispose();  
					 }
				 }
				});
				timer.start();	
				SwingWorker worker = new SwingWorker() 
				{
					public Object construct() 
					{ 
						return processData(stusRS,1,rows); 	
					}
					public void finished()
					{
						 System.out.println("DONE");
						 timer.stop();
						 processDialog.dispose();
						 if(FINISHED.equals("YES"))
							if(mainVector.isEmpty())
								createBlankTable(2);
							else
								createEditableTable(mainVector);
							
						 else
								JOptionPane.showMessageDialog(sbAtRisk.this,"Program Stopped!","WARNING",JOptionPane.WARNING_MESSAGE);

					}  	
				};
				worker.start();
            }
        }                  
        catch(Exception convertRSEx) 
        {
        	System.out.println("Error 'getStudents() :\n" + convertRSEx);
            
        }
	}

}
