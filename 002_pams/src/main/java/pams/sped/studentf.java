package pams.sped;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.util.Observable;
import java.util.Observer;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import pams.Master;
import pams.misc.DataLink;

public class studentf extends JFrame implements
	ItemListener, MouseListener,
	Observer {
       
    
    private Color green = new Color(102,153,153);
    
    private Connection con; //used to store our connection
    DataLink dlink = null; //our database link
    
    private Connection conHealth; //used to store our connection
    DataLink chdlink = null; //our database link
    
    private Master master;
    	
    private String sequery;
    private PrintStream ps;
    private JRadioButton jrdbtnMale;
    private JRadioButton jrdbtnFemale;
    
    private JPanel jpnlIEP;
    private JPanel jpnlSupServices;
    

    private String schooldist = ""; 
    
    private String sedistOption="";
    private String schoolNumber = "700";
    private String presentDatabaseS = "CURRENT";
    
    private String schoolNumberS;
    private String schoolDistrictS;
    
     private String Permit;
    private String tableName;

    /** Creates new form studentf */
    
//Constructor for this module. Intiates all global variables and sets up system    
    public studentf(Master m, String p, String sNum, String sDist) {

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				exitForm(evt);
			}
		});

		try {
			FileOutputStream fos = new FileOutputStream("spedediterr.txt");
			ps = new PrintStream(fos);
		} catch (Exception e) {
			System.out.println("Exception occurred creating error file: " + e);
		}

		
		DBConnection dbCon = new DBConnection();
		con = dbCon.openDB();
		//our database link
		dlink = new DataLink(con);
		
		//health connection
		DBConnection dbCon2 = new DBConnection();
		conHealth = dbCon2.openDB();
		//our database link
		chdlink = new DataLink(conHealth);
		

		initComponents();

		this.master = m;
		this.Permit = p;
		this.schoolNumberS = sNum;
		this.schoolDistrictS = sDist;

		ButtonGroup buttonGroup1 = new ButtonGroup();
	
		buttonGroup1.add(this.jrdbtnMale);
		buttonGroup1.add(this.jrdbtnFemale);
		

			
		//Used as a place to setup the formating of the different panels for each tab
		new Thread() {
			public void run() {

				//ColorChange Section
				setColor(green);
				setColor2(green);
				setColor3(green);
				setColorReq();
				Dimension size = new Dimension(795,900);
				
				jpnlSupServices.setPreferredSize(size);
				
				int ScHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
				jpnlIEP.setPreferredSize(new Dimension(795, ScHeight - 200));
                                                                        
				repaint();
				//End ColorChnage Section
				
				addmouselisteners();
					

			}
		}.start();

		this.pack();
		loadboxes();
		initRelations();

		getVacationDays("999");
		setupOpts();

		this.setVisible(true);
	}
//end constructor
   
//Function to close this form    
    
    private void exitForm(WindowEvent evt) {

	    cleanup();
	    this.dispose();
    }
    

    public void update(Observable o, Object counter) {
	    System.out.println("update");
		String options = "";

		if (schoolNumber.equals("700")) {
			options = " WHERE sedistrict = '" + schooldist
					+ "' AND sedatabase = '" + presentDatabaseS + "' ";
		} else {
			options = " WHERE seschool = '" + schoolNumber + "' "
					+ sedistOption + " AND sedatabase = '" + presentDatabaseS
					+ "' ";

		}
		 //sequery to extract the students
		sequery = "Select sesidno, selname, sefname, semidname, sesuffix, sestateidnum, serefernum, recnum FROM specialed ";
				sequery+= options
				+ " ORDER BY selname, sefname, semidname, serefernum desc";
		exQuery(sequery);
    }

}
