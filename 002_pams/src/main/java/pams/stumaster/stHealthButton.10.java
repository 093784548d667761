package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import pams.misc.DataLink;
import pams.misc.PAMSButton;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.personnel.pePersonnelFunctions;

public class stHealthButton extends javax.swing.JFrame implements MouseListener
{

    private java.sql.Connection mycoconn = null;
    
    private java.text.SimpleDateFormat displayf = new java.text.SimpleDateFormat("MM/dd/yyyy");
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private JTable tTableH = null;
    private Vector EVECTOR;
    
    private javax.swing.JComboBox jcmbbxEmergencyPlan = new javax.swing.JComboBox();
    private javax.swing.JPanel Emergency = new javax.swing.JPanel();
    private javax.swing.JTextArea EmergencyPlanField = new javax.swing.JTextArea();
    private String EPLANPLAN = "";
    
    private javax.swing.JTextField effectiveDateField = new javax.swing.JTextField(8);
    private javax.swing.JTextField nextEffectiveDateField = new javax.swing.JTextField(8);
    private javax.swing.JScrollPane EmergencyPlanScroll = null;
    
    private boolean DEBUG = false;
    
    private java.sql.PreparedStatement emergencyEmgPS;

    //Colors ////
    java.awt.Color greenColor = new java.awt.Color(204, 255, 204);
    java.awt.Color black = new java.awt.Color(0, 0, 0);
    java.awt.Color lgtgreen = new java.awt.Color(204, 255, 204);
    
    //Special Ed Info
    Vector sped;
    //Guardian Contact
    Vector GuardContact = new Vector();

    ///Idnum for this s/t
    String sidno;
    
    // using the datalink object to retrieve the information from the DataStore
    private DataLink dlink = null;
    
    
//	 builds a table of hearing test results for printing
    private JTable getHearingTableForPrint( String sidno )
    {
    	JTable Hearing = new JTable();
    	Vector data = new Vector(), header = new Vector();
    	String stHeaders = "D, GR, DATE, KM, HR 1, HR 2, HR 4, HL 1, HL 2, HL 4, R, L, R IM, L IM, RF, COMMENTS, NURSE, F-UP 1, F-UP 2, S, RECNUM";

    	header.addElement( "hrsidno" );
    	header.addElement( "delete" );
    	header.addElement( "hrgrade" );
    	header.addElement( "hrscreendate" );
    	header.addElement( "hrimpedkm" );
    	header.addElement( "hrr1" );
    	header.addElement( "hrr2" );
    	header.addElement( "hrr4" );

    	header.addElement( "hrl1" );
    	header.addElement( "hrl2" );
    	header.addElement( "hrl4" );
    	header.addElement( "hrright" );
    	header.addElement( "hrleft" );
    	header.addElement( "hrimpedr" );
    	header.addElement( "hrimpedl" );
    	header.addElement( "hrimpedrf" );

    	header.addElement( "hrcomments" );
    	header.addElement( "hrnurse" );
    	header.addElement( "hrfollowdate1" );
    	header.addElement( "hrfollowdate2" );

    	header.addElement( "save" );
    	header.addElement( "recnum" );

    	int r=0, c=0;

    	// Row 0 of tTableH is skipped, so the print table holds only rows 1 and up; every printed
    	// row starts with sidno, so its columns sit one place right of the screen table's columns.
    	for( r = 1; r < tTableH.getModel().getRowCount(); r++ )
    	{
    		Vector row = new Vector();
    		row.addElement( sidno );

    		try{
    			for( c = 0; c < tTableH.getColumnCount(); c++ )
    			{
    				// Screen column 1 is the delete control, so it is written as an empty string
    				// rather than read from the model; every other cell is cast to String, and a
    				// non-String value lands in the catch below and leaves the row short.
    				if( c == 1 ) // no delete column
    					row.addElement( "" );
    				else
    				{
    					String temp = makeString( (String) tTableH.getModel().getValueAt( r, c ));
    					row.addElement( temp );
    				}
    			}
    		}catch( Exception e )
    		{
    			System.out.println( " Error trying to get element at : " + r + " : " + c );
    			e.printStackTrace();
    		}
    		System.out.println( "Row size: " + row.size() + " : " + row );
    		data.addElement( row );
    	} // r - row

    	System.out.println( "Data size: " + data.size()  + "  Header size: " + header.size() );
    	// The array is sized from header.size(), which is 22 names, so each row has to supply
    	// sidno plus 21 screen columns to fill it; stHeaders holds the matching display captions
    	// but is never used here.
    	Object [][] obj = objArray.fixVector( data, data.size(), header.size() );
    	healthTableModel model = new healthTableModel( obj, header );
        TableSorter sort = new TableSorter( model );
        Hearing = new JTable( sort );
        
        return Hearing;
    } // getHearingTableForPrint
    
    
    
    
    /**
     * fillEmergencyPlanVector(String sidno):  Method that sets up the combo box in the 
     * Emergency panel to show what plans are available, along with the Effective 
     * date of the plan, in format "TYPE - DATE".  Then after that sets up the return
     * vector containing PLAN type, Emergency Plan text, as well as effective, 
     * expiration and recnum correlating to the emergency record.
     * 
     * @param sidno
     * @return Vector -contains one vector per plan, with these fields:
     * type, plan text, effective date, expire date, recnum
     */
    private Vector fillEmergencyPlanVector(String sidno)
    {
        if (DEBUG)
            System.out.println("stHealthButton/fillEmergencyPlanVector/3548 = "+sidno);
        Vector returnVec = new Vector(1,1);
        // The combo is rebuilt from scratch on every call, so earlier plans never pile up.
        this.jcmbbxEmergencyPlan.removeAllItems();
        this.jcmbbxEmergencyPlan.addItem("EXISTING PLANS:");
        this.jcmbbxEmergencyPlan.setSelectedItem("EXISTING PLANS:");
        
        String emergencyQuery = "SELECT * FROM emergency WHERE emsidno = ? ORDER BY emtype, emeffdate";
        if (DEBUG)
            System.out.println("stHealthButton/fillEmergencyPlanVector/3554  emergencyQuery = "+emergencyQuery);
        // With an empty id no query is run and a single row of five empty strings comes back, so
        // callers can always read element 0 with five fields; a null sidno throws here.
        if (!sidno.equals(""))
        {
            try
            {
                System.out.println("In fillEmergencyPlanVector of heHealthSystem- 1");
                System.out.println("In fillEmergencyPlanVector of heHealthSystem- 2");
                java.sql.PreparedStatement emergencyPs = dlink.prepareStatement(emergencyQuery, true);
                emergencyPs.setString(1, sidno);
                java.sql.ResultSet emergencyRs = emergencyPs.executeQuery();
                if(emergencyRs == null)
                {
                    System.out.println("In fillEmergencyPlanVector of heHealthSystem- 3");
                    System.out.println("In fillEmergencyPlanVector of heHealthSystem- Could not find emergency DB");
                }
                
                // first() is only used to test for at least one row; beforeFirst() then rewinds
                // the cursor so the while loop also reads the first row, which means the statement
                // must be scrollable.
                if(emergencyRs != null && emergencyRs.first())
                {
                    System.out.println("In fillEmergencyPlanVector of heHealthSystem- 4");
                    emergencyRs.beforeFirst();
                    Vector tempVec = new Vector(1,1);
                    String tempPlan = "";
                    String tempType = "";
                    java.util.Date theDate;
                    java.util.Date theDate2;
                    
                    while(emergencyRs.next())
                    {                    
                        tempPlan = this.makeString(emergencyRs.getString("emplan"));
                        tempType = this.makeString(emergencyRs.getString("emtype"));
                        // A null emeffdate or emexpiredate makes displayf.format throw a
                        // NullPointerException, which the SQLException catch does not handle.
                        theDate = (java.util.Date)emergencyRs.getDate("emeffdate");
                        theDate2 = (java.util.Date)emergencyRs.getDate("emexpiredate");
                        tempVec = new Vector();
                        tempVec.add(tempType);
                        tempVec.add(tempPlan);
                        tempVec.add(this.makeString(displayf.format(theDate)));
                        tempVec.add(this.makeString(displayf.format(theDate2)));
                        tempVec.add(this.makeString(emergencyRs.getString("recnum")));
                        returnVec.add(tempVec);
                        // Combo entries are added in the same order as returnVec, ORDER BY emtype
                        // then emeffdate, so combo index minus one, for the "EXISTING PLANS:"
                        // header, matches the index in returnVec.
                        this.jcmbbxEmergencyPlan.addItem(tempType+" - "+displayf.format(theDate));
                    }
                }
            }
            catch(java.sql.SQLException sqle)
            {
                // On a database error the method still returns whatever rows were read before the
                // failure, possibly none.
                System.out.println("stHealthButton/fillEmergencyPlanVector/3595    EXCEPTION sqle:  "+sqle);
            }
        }
        else
        {
            System.out.println("In fillEmergencyPlanVector of heHealthSystem- NO SID NO 5");
            Vector tempVec = new Vector(1,1);
            tempVec.add("");
            tempVec.add("");
            tempVec.add("");
            tempVec.add("");
            tempVec.add("");
            returnVec.add(tempVec);
        }
        this.jcmbbxEmergencyPlan.repaint();
        return returnVec;
    }
    
    
    /**
     * mycoconn is opened for the current year from pePersonnelFunctions; the queries in this class
     * go through dlink instead.
     */
    private void getConnectionE()
    {
        mycoconn = pePersonnelFunctions.createCOConnection(pePersonnelFunctions.getCurrentYear());
    }
    
    private void makeEmergencyPanel()
    {

    	Emergency.setBackground( greenColor);
        Emergency.setToolTipText("Emergency Plan");
        // sped must already be loaded before this panel is built, because element 0 supplies the
        // border title and elements 13 and 14 supply the physician name and phone.
        Emergency.setBorder(new javax.swing.border.TitledBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.black)," "+sped.get(0).toString()+" ",0,0, new java.awt.Font("Dialog", 1, 16),java.awt.Color.blue));
        Emergency.setLayout(new java.awt.BorderLayout());
        
        //Absolute Top
        javax.swing.JPanel AbsoluteTop = new javax.swing.JPanel(new java.awt.BorderLayout());
        AbsoluteTop.setBackground( greenColor );
        
        ///Contact Panel
        GuardContact = GetPlanContactData();
        javax.swing.JPanel ContactPanel = new javax.swing.JPanel(new java.awt.GridLayout(1,2));
        javax.swing.JPanel NormContactPanel = new javax.swing.JPanel(new java.awt.GridLayout(6,2));
        javax.swing.JPanel HealthContactPanel = new javax.swing.JPanel(new java.awt.GridLayout(6,2));
        ContactPanel.setBackground( greenColor );
        NormContactPanel.setOpaque(false);
        HealthContactPanel.setOpaque(false);

        //Labels for First Panel
        JLabel ParentL = new JLabel("Parent/Guardian:");
        JLabel ParentNL = new JLabel(this.makeString(GuardContact.elementAt(0).toString()));
        JLabel AddressAL = new JLabel("Address1:");
        JLabel AddressNAL = new JLabel(this.makeString(GuardContact.elementAt(1).toString()));
        JLabel AddressBL = new JLabel("Address2:");
        JLabel AddressNBL = new JLabel(this.makeString(GuardContact.elementAt(2).toString()));
        JLabel CityStateZipL = new JLabel("City, State Zip:");
        JLabel CityStateZipNL = new JLabel(this.makeString(GuardContact.elementAt(3).toString()));

        JLabel HomePhoneL = new JLabel("Home Phone:");
        JLabel HomePhoneNL = new JLabel(this.makeString(GuardContact.elementAt(4).toString()));
        JLabel WorkPhoneL = new JLabel("Work Phone:");
        JLabel WorkPhoneNL = new JLabel(this.makeString(GuardContact.elementAt(5).toString()));
//Set 2
        JLabel AlternateContactL = new JLabel("Alternate Contact:");
        JLabel AlternateContactNL = new JLabel(this.makeString(GuardContact.elementAt(6).toString()));
        JLabel AltHomePhoneL = new JLabel("Home Phone:");
        JLabel AltHomePhoneNL = new JLabel(this.makeString(GuardContact.elementAt(7).toString()));
        JLabel AltWorkPhoneL = new JLabel("Work Phone:");
        JLabel AltWorkPhoneNL = new JLabel(this.makeString(GuardContact.elementAt(8).toString()));
        JLabel PhysicianL = new JLabel("Physician:");
        JLabel PhysicianNL = new JLabel(this.makeString(sped.elementAt(13).toString()));
        JLabel PhysicianPhoneL = new JLabel("Physician Phone:");
        JLabel PhysicianPhoneNL = new JLabel(this.makeString(sped.elementAt(14).toString()));
        JLabel Empty = new JLabel("");
        JLabel Empty2 = new JLabel("");
        NormContactPanel.add(ParentL);
        NormContactPanel.add(ParentNL);
        NormContactPanel.add(AddressAL);
        NormContactPanel.add(AddressNAL);
        NormContactPanel.add(AddressBL);
        NormContactPanel.add(AddressNBL);
        NormContactPanel.add(CityStateZipL);
        NormContactPanel.add(CityStateZipNL);
        NormContactPanel.add(HomePhoneL);
        NormContactPanel.add(HomePhoneNL);
        NormContactPanel.add(WorkPhoneL);
        NormContactPanel.add(WorkPhoneNL);
        
        HealthContactPanel.add(AlternateContactL);
        HealthContactPanel.add(AlternateContactNL);
        HealthContactPanel.add(AltHomePhoneL);
        HealthContactPanel.add(AltHomePhoneNL);
        HealthContactPanel.add(AltWorkPhoneL);
        HealthContactPanel.add(AltWorkPhoneNL);
        // The two empty labels fill a grid row so the physician lines line up with the last two
        // rows of the left-hand panel, keeping both 6 by 2 grids the same height.
        HealthContactPanel.add(Empty);
        HealthContactPanel.add(Empty2);
        HealthContactPanel.add(PhysicianL);
        HealthContactPanel.add(PhysicianNL);
        HealthContactPanel.add(PhysicianPhoneL);
        HealthContactPanel.add(PhysicianPhoneNL);
        
        ContactPanel.add(NormContactPanel);
        ContactPanel.add(HealthContactPanel);
        //End Contact Panel
        
        ///TOP PANEL = Menu / Date Panel
        javax.swing.JPanel topPanel = new javax.swing.JPanel(new java.awt.BorderLayout());
        javax.swing.JPanel topPanel1 = new javax.swing.JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        javax.swing.JPanel topPanel2 = new javax.swing.JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
            ///Make Backgrounds of each panel not painted
        topPanel.setBackground( greenColor );
        topPanel1.setOpaque(false);
        topPanel2.setOpaque(false);
        
        ////Get Current emergency vector
        if (DEBUG)
            System.out.println("stHealthButton/ makeEmergencyPanel/3637 sidno = "+sidno);
        // This call also fills jcmbbxEmergencyPlan, so it has to run before the combo is added to
        // topPanel1.
        EVECTOR = this.fillEmergencyPlanVector(sidno);
        if (DEBUG)
            System.out.println("stHealthButton/ makeEmergencyPanel/3640 and EVECTOR = "+EVECTOR);
        if (DEBUG)
            System.out.println("stHealthButton/ makeEmergencyPanel/3641 = "+jcmbbxEmergencyPlan);
        topPanel1.add(jcmbbxEmergencyPlan);
        
        manualReader mr = new manualReader();
        Vector ehspvec = mr.getVector("health_emergency_plan");
        javax.swing.JPopupMenu newPlanMenu = new javax.swing.JPopupMenu();
        
        for( int i = 0; i < ehspvec.size(); i++ )
        {
            String temp = ehspvec.get(i).toString();
            // Blank entries from the manual list are skipped so they never show up as empty menu
            // items.
            temp = ( temp != null ) ? temp.trim() : "";
            
            if( !temp.equals("") ){
            javax.swing.JMenuItem newPlanMenuItem = new javax.swing.JMenuItem( temp );
            newPlanMenuItem.addActionListener( new java.awt.event.ActionListener()
            {

                public void actionPerformed(java.awt.event.ActionEvent ae)
                {
                    String selection = ((javax.swing.JMenuItem)ae.getSource()).getText();
                    // Picking a plan type also narrows the combo box to that single type and
                    // disables it, as done in getDefaultEmergencyPlan.
                    String planText = getDefaultEmergencyPlan(selection);
                    EPLANPLAN = planText;
                    EmergencyPlanField.setText(planText);
                    // set date
                    java.util.Date theDate = new java.util.Date();
                    effectiveDateField.setText(displayf.format(theDate));
                    // theDate2 is the same object as theDate, so setYear changes both; the
                    // effective date field is filled first for that reason and must stay ahead of
                    // this line.
                    java.util.Date theDate2 = theDate;
                    // Date.setYear takes years since 1900, so adding 1 to getYear() moves the date
                    // one calendar year on, for example 03/15/2024 becomes 03/15/2025.
                    int yy = theDate.getYear()+1;
                    theDate2.setYear(yy);
                    nextEffectiveDateField.setText(displayf.format(theDate2));
                    
                }
            } );
            newPlanMenu.add(newPlanMenuItem);
            }
        }
        PAMSButton newEmergencyPlan = new PAMSButton("New Plan");
        newEmergencyPlan.addMouseListener(new MouseAdapter()
        {
            // The popup is shown on both press and release so it opens whichever event the
            // platform treats as the trigger.
            public void mousePressed(MouseEvent e)
            {
                newPlanMenu.show(e.getComponent(), e.getX(), e.getY());
            }
            public void mouseReleased(MouseEvent e)
            {
                newPlanMenu.show(e.getComponent(), e.getX(), e.getY());
            }
        });
        topPanel.add(topPanel1, BorderLayout.WEST);
        javax.swing.JLabel effectiveDateLabel = new JLabel("Effective Date  ");
        effectiveDateLabel.setBackground(this.greenColor);
        effectiveDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        topPanel2.add(effectiveDateLabel);
        topPanel2.add(this.effectiveDateField);
        JLabel nextEffectiveDateLabel = new JLabel("Next Effective Date  ");

        nextEffectiveDateLabel.setBackground(this.greenColor);
        nextEffectiveDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        topPanel2.add(nextEffectiveDateLabel);
        // This editable setting is overridden at the end of the method, where both date fields are
        // made read-only.
        this.nextEffectiveDateField.setEditable(true);
        topPanel2.add(this.nextEffectiveDateField);
            ////Add topPanel2 to the topPanel
        topPanel.add(topPanel2, BorderLayout.EAST);
        
        //Add Top panel to absolute top
		AbsoluteTop.add( ContactPanel, BorderLayout.NORTH );        
        AbsoluteTop.add( topPanel, BorderLayout.SOUTH );
        Emergency.add( AbsoluteTop, BorderLayout.NORTH );
        this.EmergencyPlanField.setRows(10);
        this.EmergencyPlanField.setColumns(10);
        this.EmergencyPlanField.setWrapStyleWord(true);
        this.EmergencyPlanField.setLineWrap(true);
        EmergencyPlanField.setToolTipText("Emergency Plan");
        EmergencyPlanField.setBackground(lgtgreen);
        EmergencyPlanScroll = new javax.swing.JScrollPane(EmergencyPlanField,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        Emergency.add(this.EmergencyPlanScroll,BorderLayout.CENTER);
        //Plan text and dates are read-only
        this.EmergencyPlanField.setEditable(false);
        this.effectiveDateField.setEditable(false);
        this.nextEffectiveDateField.setEditable(false);
    }    
    
    private String getDefaultEmergencyPlan(String emergencyChoice)
    {
        // show only the chosen plan type in the combo box
        
        if( !emergencyChoice.equals("") )
        {
            this.jcmbbxEmergencyPlan.removeAllItems();
            this.jcmbbxEmergencyPlan.addItem(emergencyChoice);
            this.jcmbbxEmergencyPlan.setSelectedItem(emergencyChoice);
            this.jcmbbxEmergencyPlan.disable();
        }
        
        StringBuffer info = new StringBuffer();
        
        manualReader mReader = new manualReader();

        // Each known type reads its own manual list from index 1; a type that is not in this chain
        // gets an empty plan text.
        if (emergencyChoice.equals("ASTHMA"))
        {
        	
        	Vector vec = mReader.getVector( "health_asthma", 1 );
            Enumeration enumE = vec.elements();
            while (enumE.hasMoreElements())
            {
                info.append(enumE.nextElement().toString() + "\n");
            }
        }
        else if (emergencyChoice.equals("DIABETES"))
        {
        	Vector vec = mReader.getVector( "health_diabetes", 1 );
            Enumeration enumE = vec.elements();
            while (enumE.hasMoreElements())
            {
                info.append(enumE.nextElement().toString() + "\n");
            }
        }
        else if (emergencyChoice.equals("SEIZURES"))
        {
        	Vector vec = mReader.getVector( "health_seizures", 1 );
            Enumeration enumE = vec.elements();
            while (enumE.hasMoreElements())
            {
                info.append(enumE.nextElement().toString() + "\n");
            }
        }
        else if (emergencyChoice.equals("TRACHS"))
        {
        	Vector vec = mReader.getVector( "health_trachs", 1 );
            Enumeration enumE = vec.elements();
            while (enumE.hasMoreElements())
            {
                info.append(enumE.nextElement().toString() + "\n");
            }
        }
        else if (emergencyChoice.equals("V-P SHUNT"))
        {
        	Vector vec = mReader.getVector( "health_vpshunt", 1 );
            Enumeration enumE = vec.elements();
            while (enumE.hasMoreElements())
            {
                info.append(enumE.nextElement().toString() + "\n");
            }
        }
        else if (emergencyChoice.equals("OTHER"))
        {
        	Vector vec = mReader.getVector( "health_other", 1 );
            Enumeration enumE = vec.elements();
            while (enumE.hasMoreElements())
            {
                info.append(enumE.nextElement().toString() + "\n");
            }
        }
        else if (emergencyChoice.equals(""))
        {
            info.append("");
        }
        return info.toString();
    }
    
    private String[] getPlanFromEmgTable( String recNum ) throws java.sql.SQLException
    {
    	String[] plan = null;    	
    	// The statement is prepared once and kept in emergencyEmgPS, then reused with a new
    	// parameter on each call.
    	if( emergencyEmgPS == null ) {
	    	String sql = "select * from emergency where recnum = ? ";
        	emergencyEmgPS = dlink.prepareStatement(sql, true);
    	}
    	
    	// recNum must parse as an integer, or a NumberFormatException is thrown before any query
    	// runs.
    	emergencyEmgPS.setInt( 1, Integer.parseInt(recNum));
    	java.sql.ResultSet rs = emergencyEmgPS.executeQuery();
    	rs.beforeFirst();
    	
    	// If several rows match, the last one wins; with no match, null is returned.
    	while( rs.next() ) {
    		plan = new String[2];
    		plan[ 0 ] = rs.getString("emplan");
    		plan[ 1 ] = rs.getString("emeffdate");
    	}
    	
    	return plan;
    }

    private String formatPhone(String area, String pNumber, String exten)
    {
        // The three parts are joined with no separator before formatting, so any null part shows
        // up as the text "null".
        String phoneNumber = area + pNumber + exten;
        return  com.belbetec.PamsDataTypes.Util.StringUtil.formatPhone(phoneNumber);
    }

    /**
     * These empty handlers exist only to satisfy MouseListener.
     */
    public void mouseClicked(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) { 
    }

    public void mouseEntered(MouseEvent e) {
    }
    
} // class
