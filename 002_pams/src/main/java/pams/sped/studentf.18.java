package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Observer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.GraphPaperLayout;
import pams.misc.SingleRowTabbedPane;

public class studentf extends javax.swing.JFrame implements java.awt.event.ItemListener, java.awt.event.MouseListener,  Observer 
{
    DataLink dlink = null;
    
    private HashMap tlists = null;
    private boolean needResultSet = true;
    private boolean searchflag = false;
    private String searchStr = "";
        
    private JMenu jmnuPrint = new JMenu();
    private JMenuItem jmnuitmPrintAllTabs = new JMenuItem();
    private JMenuItem jmnuitmPrintDemo = new JMenuItem();
    private JMenuItem jmnuitmPrintSEAddress = new JMenuItem();
    private JMenuItem jmnuitmPrintRefEval = new JMenuItem();
    private JMenuItem jmnuitmPrintIEP = new JMenuItem();
    private JMenuItem jmnuitmPrintSupServ = new JMenuItem();
    private JMenuItem jmnuitmPrintESYP = new JMenuItem();
    private JMenuItem jmnuitmPrintUserFlds = new JMenuItem();
    
    private java.awt.event.ActionListener actionPrintAllTabs = null;
    private java.awt.event.ActionListener actionPrintDemo = null;
    private java.awt.event.ActionListener actionPrintSEAddress = null;
    private java.awt.event.ActionListener actionPrintRefEval = null;
    private java.awt.event.ActionListener actionPrintIEP = null;
    private java.awt.event.ActionListener actionPrintSupServ = null;
    private java.awt.event.ActionListener actionPrintESYP = null;
    private java.awt.event.ActionListener actionPrintUserFlds = null;
    
    private javax.swing.JMenuBar jMenuBar1 = new javax.swing.JMenuBar();
    private javax.swing.JMenu jmnuDatabase = new javax.swing.JMenu();
    private javax.swing.JMenuItem[] jmnuitm2Databases;
    private javax.swing.JSeparator jSeparator1 = new javax.swing.JSeparator();
    private javax.swing.JMenuItem jmnuitmCreateAsOfDate = new javax.swing.JMenuItem();
    private javax.swing.JMenu jmnuitmDeleteAsOfDate = new javax.swing.JMenu();
    private javax.swing.JPanel jpnlTimer = new javax.swing.JPanel();
    private javax.swing.JMenu jmnuHelp = new javax.swing.JMenu();
    private javax.swing.JMenuItem jmnuitmHelp = new javax.swing.JMenuItem();
    private SingleRowTabbedPane jtbdpnStudentInfo;
    private JPanel jpnlHeader;
    private JPanel jpnlDemo;
    private JPanel jpnlReferral;
    private JPanel jpnlEvaluation;
    private JPanel jpnlIEP;
    private JPanel jpnlSupServices;
    private JPanel jpnlESYP;
    private JPanel jpnlESYPServices;
    private JPanel jpnlUserPanel;       
    private JPanel jpnlUserFields;
    private JLabel jlblUserField1;
    private JComboBox jcmbbxUserField1;
    private JLabel jlblUserField2;
    private JComboBox jcmbbxUserField2;
    private JLabel jlblUserField3;
    private JComboBox jcmbbxUserField3;
    private JLabel jlblUserField4;
    private JComboBox jcmbbxUserField4;
    private JLabel jlblUserField5;
    private JComboBox jcmbbxUserField5;
    private JLabel jlblUserField6;
    private JComboBox jcmbbxUserField6;
    private JLabel jlblUserField7;
    private JComboBox jcmbbxUserField7;
    private JLabel jlblUserField8;
    private JComboBox jcmbbxUserField8;
    private JLabel jlblUserField9;
    private JComboBox jcmbbxUserField9;
    private JLabel jlblUserField10;
    private JComboBox jcmbbxUserField10;
    private JLabel jlblUserField11;
    private JComboBox jcmbbxUserField11;
    private JLabel jlblUserField12;
    private JComboBox jcmbbxUserField12;
    private JLabel jlblUserField13;
    private JComboBox jcmbbxUserField13;
    private JLabel jlblUserField14;
    private JComboBox jcmbbxUserField14;
    private JLabel jlblUserField15;
    private JComboBox jcmbbxUserField15;
    private JLabel jlblUserField16;
    private JComboBox jcmbbxUserField16;
    private JLabel jlblUserField17;
    private JComboBox jcmbbxUserField17;
    private JLabel jlblUserField18;
    private JComboBox jcmbbxUserField18;
    private JLabel jlblUserField19;
    private JComboBox jcmbbxUserField19;
    private JLabel jlblUserField20;
    private JComboBox jcmbbxUserField20;
    private JPanel jpnlUserComments;
    private JScrollPane jcrlpnUserComments;
    private JTextArea jtxtareaUserComments;
    private String sedistOption = "";
    private String schoolNumber = "700";
   
    
  
    private DavTimer davTimer;
    private String databaseS = "CURRENT";
    private String presentDatabaseS = "CURRENT";
 
    
  
   
   
    private void makeUserPanel()
    {
    	jpnlUserPanel.setLayout(new GridLayout(2, 1));    	
    	
    	jpnlUserFields.setLayout(new GraphPaperLayout(new Dimension(7, 10)));
        jpnlUserFields.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(),
                "User Fields", javax.swing.border.TitledBorder.LEADING,
                javax.swing.border.TitledBorder.TOP, new Font("Dialog", 0, 11), Color.black));
    	
        jlblUserField1.setText("User Field 1");
    	jcmbbxUserField1.setEditable(true);
    	jlblUserField2.setText("User Field 2");
    	jcmbbxUserField2.setEditable(true);
    	jlblUserField3.setText("User Field 3");
    	jcmbbxUserField3.setEditable(true);
    	jlblUserField4.setText("User Field 4");
    	jcmbbxUserField4.setEditable(true);
    	jlblUserField5.setText("User Field 5");
    	jcmbbxUserField5.setEditable(true);    	    	    	    	    	    	    	    	    	    	
        jlblUserField6.setText("User Field 6");
    	jcmbbxUserField6.setEditable(true);        
        jlblUserField7.setText("User Field 7");
    	jcmbbxUserField7.setEditable(true);    	
        jlblUserField8.setText("User Field 8");
    	jcmbbxUserField8.setEditable(true);
        jlblUserField9.setText("User Field 9");
    	jcmbbxUserField9.setEditable(true);
        jlblUserField10.setText("User Field 10");
    	jcmbbxUserField10.setEditable(true);    	
    	jlblUserField11.setText("User Field 11");
    	jcmbbxUserField11.setEditable(true);    	    	    	    	    	    	    	    	    	    	
        jlblUserField12.setText("User Field 12");
    	jcmbbxUserField12.setEditable(true);        
        jlblUserField13.setText("User Field 13");
    	jcmbbxUserField13.setEditable(true);    	
        jlblUserField14.setText("User Field 14");
    	jcmbbxUserField14.setEditable(true);
        jlblUserField15.setText("User Field 15");
    	jcmbbxUserField15.setEditable(true);
        jlblUserField16.setText("User Field 16");
    	jcmbbxUserField16.setEditable(true);    	
    	jlblUserField17.setText("User Field 17");
    	jcmbbxUserField17.setEditable(true);    	    	    	    	    	    	    	    	    	    	
        jlblUserField18.setText("User Field 18");
    	jcmbbxUserField18.setEditable(true);        
        jlblUserField19.setText("User Field 19");
    	jcmbbxUserField19.setEditable(true);    	
        jlblUserField20.setText("User Field 20");
    	jcmbbxUserField20.setEditable(true);          	
        
    	
      	jpnlUserFields.add(jlblUserField1, new Rectangle(0, 0, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField1, new Rectangle(1, 0, 2, 1));
    	jpnlUserFields.add(jlblUserField2, new Rectangle(0, 1, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField2, new Rectangle(1, 1, 2, 1));
    	jpnlUserFields.add(jlblUserField3, new Rectangle(0, 2, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField3, new Rectangle(1, 2, 2, 1));
    	jpnlUserFields.add(jlblUserField4, new Rectangle(0, 3, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField4, new Rectangle(1, 3, 2, 1));
    	jpnlUserFields.add(jlblUserField5, new Rectangle(0, 4, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField5, new Rectangle(1, 4, 2, 1));
    	jpnlUserFields.add(jlblUserField6, new Rectangle(0, 5, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField6, new Rectangle(1, 5, 2, 1));
    	jpnlUserFields.add(jlblUserField7, new Rectangle(0, 6, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField7, new Rectangle(1, 6, 2, 1));
    	jpnlUserFields.add(jlblUserField8, new Rectangle(0, 7, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField8, new Rectangle(1, 7, 2, 1));
    	jpnlUserFields.add(jlblUserField9, new Rectangle(0, 8, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField9, new Rectangle(1, 8, 2, 1));
    	jpnlUserFields.add(jlblUserField10, new Rectangle(0, 9, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField10, new Rectangle(1, 9, 2, 1));	 
    	jpnlUserFields.add(jlblUserField11, new Rectangle(4, 0, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField11, new Rectangle(5, 0, 2, 1));
    	jpnlUserFields.add(jlblUserField12, new Rectangle(4, 1, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField12, new Rectangle(5, 1, 2, 1));
    	jpnlUserFields.add(jlblUserField13, new Rectangle(4, 2, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField13, new Rectangle(5, 2, 2, 1));
    	jpnlUserFields.add(jlblUserField14, new Rectangle(4, 3, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField14, new Rectangle(5, 3, 2, 1));
    	jpnlUserFields.add(jlblUserField15, new Rectangle(4, 4, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField15, new Rectangle(5, 4, 2, 1));
    	jpnlUserFields.add(jlblUserField16, new Rectangle(4, 5, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField16, new Rectangle(5, 5, 2, 1));
    	jpnlUserFields.add(jlblUserField17, new Rectangle(4, 6, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField17, new Rectangle(5, 6, 2, 1));
    	jpnlUserFields.add(jlblUserField18, new Rectangle(4, 7, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField18, new Rectangle(5, 7, 2, 1));
    	jpnlUserFields.add(jlblUserField19, new Rectangle(4, 8, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField19, new Rectangle(5, 8, 2, 1));
    	jpnlUserFields.add(jlblUserField20, new Rectangle(4, 9, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField20, new Rectangle(5, 9, 2, 1));
     		    

        jpnlUserPanel.add(jpnlUserFields);
    	
    	jpnlUserComments.setLayout(new BorderLayout());
        jpnlUserComments.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(),
                "Comments", javax.swing.border.TitledBorder.LEADING,
                javax.swing.border.TitledBorder.TOP, new Font("Dialog", 0, 11), Color.black));
        jcrlpnUserComments = new JScrollPane(jtxtareaUserComments, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jpnlUserComments.add(jcrlpnUserComments, BorderLayout.CENTER);

         jpnlUserPanel.add(jpnlUserComments);   
        
        jtbdpnStudentInfo.addTab("User Fields", jpnlUserPanel);        
                
    }
    
    private void menuBarSetup()
    {           
    	String databaseQuery = "SELECT distinct sedatabase from specialed order by sedatabase";
    	  
        try
        {
            ResultSet dbrs = dlink.executeQuery(databaseQuery, false);
            
            if (dbrs == null)
                System.out.println("dbrs is null ");
            dbrs.last();
            int countDatabase = dbrs.getRow();
            String[] databaseName = new String[countDatabase];
            jmnuitm2Databases = new JMenuItem[countDatabase];
            String dataName = "";
            int count = 0;
            dbrs.beforeFirst();
            while (dbrs.next())
            {
               dataName = dbrs.getString("sedatabase");
               if (dataName == null)
                   dataName = "CURRENT";
               else
               {
            	   dataName = dataName.trim();		                	   
               }	                    
               databaseName[count] = dataName;                    
               jmnuitm2Databases[count] = new JMenuItem(databaseName[count]);                    
               count++;
            }
            
            for (int i = 0; i < countDatabase; i++)
            {
                final String temp = databaseName[i];
                
                if (!databaseName[i].equals("CURRENT"))
                {      
                    actionDelete = new java.awt.event.ActionListener() {
                        @Override
                        public void actionPerformed(java.awt.event.ActionEvent evt) {                                         
                        databaseS = temp;
                        System.out.println("databaseS = " + databaseS);
                        jmnuitmDeleteAsOfDateActionPerformed(evt);                                          
                        }
                    };
                    jmnuitm2Databases[i].addActionListener(actionDelete);
                    jmnuitmDeleteAsOfDate.add(jmnuitm2Databases[i]);                        
                }
                
            }	                
                       
                       
            // DATABASE
            jMenuBar1.setName("Help");
            
            jmnuDatabase.setText("Database");
            jmnuitmCreateAsOfDate.setText("Create As-Of-Date DB");
            actionCreate = new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jmnuitmCreateAsOfDateActionPerformed(evt);
                    }
            };
            jmnuitmCreateAsOfDate.addActionListener(actionCreate);            
            jmnuDatabase.add(jmnuitmCreateAsOfDate);               
            jmnuDatabase.add(jSeparator1);            
            jmnuitmDeleteAsOfDate.setText("Delete As-Of-Date DB");            
            jmnuDatabase.add(jmnuitmDeleteAsOfDate);            
            jMenuBar1.add(jmnuDatabase);
            
            // HELP
            
            jmnuHelp.setLabel("Help");
            jmnuHelp.setName("Help");
            jmnuitmHelp.setLabel("Help");
            actionHelp = new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jmnuitmHelpActionPerformed(evt);
                }
            };
            jmnuitmHelp.addActionListener(actionHelp);
            jmnuHelp.add(jmnuitmHelp);
            jMenuBar1.add(jmnuHelp);
            
            // PRINT
            jmnuPrint.setLabel("Print");
            jmnuPrint.setName("Print");
            
            jmnuitmPrintAllTabs.setLabel("All Tabs");
            actionPrintAllTabs = new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {                            
                        jmnuitmPrintAllTabsActionPerformed(evt);
                    }
            };
            jmnuitmPrintAllTabs.addActionListener(actionPrintAllTabs);
            jmnuitmPrintDemo.setLabel("Demographics");
            actionPrintDemo = new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                            jmnuitmPrintActionPerformed(evt);
                    }
            };
            jmnuitmPrintDemo.addActionListener(actionPrintDemo);
            jmnuitmPrintSEAddress.setLabel("Addresses");
            actionPrintSEAddress = new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                            jmnuitmPrintSEAddressActionPerformed(evt);
                    }
            };
            jmnuitmPrintSEAddress.addActionListener(actionPrintSEAddress);
            jmnuitmPrintRefEval.setLabel("Ref & Eval");
            actionPrintRefEval = new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                            jmnuitmPrintRefEvalActionPerformed(evt);
                    }
            };
            jmnuitmPrintRefEval.addActionListener(actionPrintRefEval);
            jmnuitmPrintIEP.setLabel("IEP Info");
            actionPrintIEP = new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                            jmnuitmPrintIEPActionPerformed(evt);
                    }
            };
            jmnuitmPrintIEP.addActionListener(actionPrintIEP);			
            jmnuitmPrintSupServ.setLabel("Supp. Services");
            actionPrintSupServ = new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                            jmnuitmPrintSupServActionPerformed(evt);
                    }
            };
            jmnuitmPrintSupServ.addActionListener(actionPrintSupServ);
            jmnuitmPrintESYP.setLabel("ESYP Info");
            actionPrintESYP = new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                            jmnuitmPrintESYPActionPerformed(evt);
                    }
            };
            jmnuitmPrintESYP.addActionListener(actionPrintESYP);
            jmnuitmPrintUserFlds.setLabel("User Fields");
            actionPrintUserFlds = new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                            jmnuitmPrintUserFldsActionPerformed(evt);
                    }
            };
            jmnuitmPrintUserFlds.addActionListener(actionPrintUserFlds);
                    
            jmnuPrint.add(jmnuitmPrintAllTabs);
            jmnuPrint.add(jmnuitmPrintDemo);
            jmnuPrint.add(jmnuitmPrintSEAddress);
            jmnuPrint.add(jmnuitmPrintRefEval);					
            jmnuPrint.add(jmnuitmPrintIEP);			
            jmnuPrint.add(jmnuitmPrintSupServ);	
            jmnuPrint.add(jmnuitmPrintESYP);                        
            jmnuPrint.add(jmnuitmPrintUserFlds);	
            jMenuBar1.add(jmnuPrint);
            
            JPanel jpnlTime = new JPanel();
            JLabel DateLabel = new JLabel();
            JLabel TimeLabel = new JLabel();
            DateLabel.setForeground(Color.black);
            TimeLabel.setForeground(Color.black);

            davTimer = new DavTimer(DateLabel, TimeLabel);
            davTimer.start();

            jpnlTime.add(DateLabel);
            jpnlTime.add(TimeLabel);
            
            jpnlTimer = new JPanel();
            jpnlTimer.setLayout(new BorderLayout());
            jpnlTimer.add(jpnlTime, BorderLayout.EAST);
            
            jMenuBar1.add(jpnlHeader);
            jMenuBar1.add(jpnlTimer);                           
                
            jMenuBar1.setBorder(new BevelBorder(BevelBorder.RAISED));                    
            
            setJMenuBar(jMenuBar1);
            repaint();
			
			addWindowListener( new java.awt.event.WindowAdapter() 
			{
				@Override
				public void windowClosing( java.awt.event.WindowEvent evt ) 
				{
					exitForm( evt );
				}
			});
		}
        catch (SQLException e1)
        {
            SQLException ex = e1;
            while (ex != null)
            {
                String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);	                        
                ex = ex.getNextException();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();	                
        }
	}

        
    	private void jbtnSearchEndActionPerformed(ActionEvent evt)
    	{
    		needResultSet = true;
    	}
        
        private void jbtnSearchActionPerformed(ActionEvent evt)
        {
            searchflag = true;
            searchStr = "";	
	        findSearchField(jpnlDemo);
	        findSearchField(jpnlReferral);
	        findSearchField(jpnlEvaluation);		
	        findSearchField(jpnlIEP);
	        findSearchField(jpnlSupServices);
	        findSearchField(jpnlESYP);
	        findSearchField(jpnlESYPServices);
	        findSearchField(jpnlUserPanel);
	        
	        
	        int slen = searchStr.length();
	        if (slen > 0)
	        {
	                // cut off everything up to and including the first "AND"
	                int andindex = searchStr.indexOf("AND");
	        		if (slen > andindex)
	                    searchStr = searchStr.substring(andindex + 3); 
	                searchStr = " WHERE sedatabase = '" + presentDatabaseS + "' AND " + searchStr;
	        }	        
	         	        
	        String sch = "";
	        if (schoolNumber.equals("700"))	        	
	            sch = "";
	        else
	            sch = " AND seschool = '" + schoolNumber + "' ";
	        
	        searchStr = searchStr + sch + sedistOption;	 
	        
	        String searchquery = "Select sesidno, selname, sefname, semidname, sesuffix, sestateidnum, serefernum, recnum FROM specialed " + searchStr + " ORDER BY selname, sefname, serefernum";
	        exQuery(searchquery);	        
	        String message = "Search complete, use navigation buttons to view records, or select\nName Search to view list of records.  Select End Search to end search.";
	        JOptionPane.showMessageDialog(null, message);
     
        }
        
	    private void findSearchField(JPanel tab)
	    {
	            String value = "";
	                
	            int numPanels = tab.getComponentCount();
	            Component[] panels = new Component[numPanels];
	            panels = tab.getComponents();
	             
	            for(int i = 0; i < numPanels; i++)
	            {
	                if (panels[i] instanceof JPanel)
	                {
	                        JPanel jpnlcomp = (JPanel) panels[i];
	                        
	                        int numComps = jpnlcomp.getComponentCount();
	                        Component[] subPanels = new Component[numComps];
	                        subPanels = jpnlcomp.getComponents();
	                        
	                        for(int j = 0; j < numComps; j++)
	                        {
	                                if (subPanels[j] instanceof JTextField)
	                                {
	                                        JTextField jtxtfldcomp = (JTextField) subPanels[j];

	                                        value = jtxtfldcomp.getText();
	                                        if (!value.equals(""))
	                                        {
	                                                searchSetup(jtxtfldcomp);
	                                        }
	                                }
	                                if (subPanels[j] instanceof JComboBox)
	                                {
	                                        JComboBox jcmbbxcomp = (JComboBox) subPanels[j];
	                                         int index = jcmbbxcomp.getSelectedIndex();
	                                         if (index != -1 && index != 0)
	                                         {
	                                           searchSetup(jcmbbxcomp);
	                                         }
	                                }                                               
	                        }
	                }
	            }	                        
	
	                Iterator it = null;	                
	                it = tlists.keySet().iterator();
	                    
	                while (it.hasNext())
	                {                                
	                        Object obj = it.next();
	                        JList jlstcomp = (JList) obj;
	                        
	                        int index = jlstcomp.getSelectedIndex();
	                        if (index != -1)
	                        {
	                                searchSetup(jlstcomp);
	                        }
	                }
	    }
	    
        private java.awt.event.ActionListener actionDelete = null;
        private java.awt.event.ActionListener actionCreate = null;
        private java.awt.event.ActionListener actionHelp = null;
        
        
    
}
