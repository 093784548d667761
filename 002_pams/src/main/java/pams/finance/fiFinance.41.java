package pams.finance;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.io.IOException;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class fiFinance extends JFrame      implements TableColumnModelListener,
                                                   ListSelectionListener,
                                                   MouseListener,
                                                   TableModelListener,
                                                   KeyListener,
                                                   Printable {

    Container tempCon;
    JTable myTable = new JTable(),
    		myDetail = new JTable();

	String postdate = getLDate();
    Vector districtVectorV,
    		siteVectorV,
    		keyVectorV;
    ResultSet tmpRS;

    DataLink dlink = null;

    String schoolNumberS = "";
    String schoolDistrictS = "";

	Master master;
	JDialog setupDial2;
	boolean catchflag = false;
	Color yellowColor = new Color(250,251,206),
			panelbg = new Color(102,153,153);
	boolean fundFlag = false;
    String DistrictNo;
    String glvendorNumber;
    String SchoolNo;
    String miscven,
    		miscadd,
    		misccity,
    		miscstate,
    		misczip;
    showDialog myDialog;
    JDialog setupDial1;
    boolean hasKP = false;

	 /**
	  *	Displays the year end roll up instructions in a non-modal dialog.
	  */
   void instructions()
   throws IOException {
		    	try {
					    setupDial2 = new JDialog (this,"FAQ Box",false);

				        setupDial2.setBackground (panelbg);
				        Container tempCon = setupDial2.getContentPane();
				        tempCon.setBackground (panelbg);
				        setupDial2.setBackground (panelbg);

				        JPanel   panel9=new JPanel();
				        panel9.setBackground (panelbg);
				        panel9.setLayout (new GridLayout (16,1));


				        JLabel   rules = new JLabel ("THIS IS THE END OF THE YEAR  ");
				        JLabel   rules1 = new JLabel ("ROLL UP PROGRAM. YOU MAY RUN");
				        JLabel   rules2 = new JLabel ("THIS PROGRAM ONLY ONCE, SO");
				        JLabel   rules3 = new JLabel ("MAKE SURE YOUR ENDING BALANCE");
				        JLabel   rules3a = new JLabel ("FOR JUNE IS CORRECT");
				        JLabel   rules4 = new JLabel ("IN THE TABLE ALL BALANCE WILL");
				        JLabel   rules4a = new JLabel ("TRANSFER AS YOU SEE THEM");
				        JLabel   rules5 = new JLabel ("UNLESS YOU REQUEST THAT THEY");
				        JLabel   rules6 = new JLabel ("ARE TO BE ZERO OUT.  TO ZERO");
				        JLabel   rules6a = new JLabel ("THEM OUT, CLICK ON THE ZERO");
				        JLabel   rules7 = new JLabel ("COLUMN, UNTIL THE WORD 'ZERO'");
				        JLabel   rules8 = new JLabel ("APPEARS IN THE COLUMN.");
				        JLabel   rules9 = new JLabel ("");
				        JLabel   rules10 = new JLabel ("SELECT THE 'SUBMIT' BUTTON ");
				        JLabel   rules10a = new JLabel ("WHEN YOU ARE READY TO ROLL");
				        JLabel   rules11 = new JLabel ("OVER THE BALANCES");

						rules.setForeground (yellowColor);
						rules1.setForeground (yellowColor);
						rules2.setForeground (yellowColor);
						rules3.setForeground (yellowColor);
						rules4.setForeground (yellowColor);
						rules5.setForeground (yellowColor);
						rules3a.setForeground(yellowColor);
						rules4a.setForeground(yellowColor);
						rules10a.setForeground(yellowColor);

						rules6.setForeground (yellowColor);
						rules6a.setForeground (yellowColor);
						rules7.setForeground (yellowColor);
						rules8.setForeground (yellowColor);
			            rules9.setForeground (yellowColor);
			            rules10.setForeground (yellowColor);
			            rules11.setForeground (yellowColor);

				        panel9.add (rules);
				        panel9.add (rules1);
				        panel9.add (rules2);
				        panel9.add (rules3);
				        panel9.add (rules3a);
				        panel9.add (rules4);
				        panel9.add (rules4a);
				        panel9.add (rules5);
				        panel9.add (rules6);
				        panel9.add (rules6a);
		    	        panel9.add (rules7);
				        panel9.add (rules8);
				        panel9.add (rules9);
				        panel9.add (rules10);
				        panel9.add (rules10a);
				        panel9.add (rules11);

					    tempCon.add (panel9,BorderLayout.CENTER);
					    tempCon.setBackground (panelbg);
					    setupDial2.setBounds(0, 80, 220, 400);
					    setupDial2.show();
				} catch (Exception setupEx) {
					    System.out.println ("in 'instructionDialog', exception setupEx is:  " + setupEx);
				        System.out.println("Unable to show the setup dialog screen" );
					    myDialog = new showDialog (getContentPane(),"Unable to show the instructions screen. \n 23Error: " + setupEx,true);
				 }
		    }


   /**
    * Shows the modal dialog for choosing the post date, school and district.
    */
   void keyDialog(final int type)
   throws IOException {

	  String dateNow = getLDate();
  	  try {
        setupDial1 = new JDialog (this,"Key Data",true);
        setupDial1.setBackground (panelbg);
        Container tempCon = setupDial1.getContentPane();
        tempCon.setBackground (panelbg);
        tempCon.setLayout (new BorderLayout());
        setupDial1.setBackground (panelbg);

        JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel cPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
     	bPanel.setBackground(panelbg);
     	cPanel.setBackground(panelbg);
     	dPanel.setBackground(panelbg);

        keyVectorV = null;
        District();
        Site();
        Key(type);

	    String dist 			= "";
	    String date   		= "";
	    String site 	    	= "";

        final JComboBox schoolC = new JComboBox();
        final JComboBox districtC = new JComboBox();
        final JTextField todayDateC = new JTextField();

  	    if (!keyVectorV.isEmpty()) {

  	    	String site2 = keyVectorV.elementAt(0).toString();
  	        StringTokenizer siteTokens = new StringTokenizer(site2, "[");
  	        int len = siteTokens.countTokens();
  	        if (len == 1 || len == 2) {
  	        	String d = siteTokens.nextToken();
  	   	        StringTokenizer distTokens = new StringTokenizer(d, "]");

  	        	if (len == 1) {
	  	   	        d = distTokens.nextToken();
	  	   	        if (d.equals(", , ")) {
	  		   	        	site = "";
	  		   	        	dist = "";
	  		   	        	date = "";

	  		   	    } else {
	  	   	        	StringTokenizer fieldTokens = new StringTokenizer(d, ", ");
		  		   	    dist =  fieldTokens.nextToken();
		  		        site =  fieldTokens.nextToken();
		  		        date =  fieldTokens.nextToken();

		        		StringTokenizer dateTokens = new StringTokenizer(date, " ");
		        		date = dateTokens.nextToken();
	  		   	    }
  	        	}
  	        }
  	    }


	    if (site.equals("")) {
	    	if (hasKP) {
	    		site = schoolNumberS;
	    		schoolC.addItem(site);
	    	} else {
	    		site = master.getSchool();
	    	}
	    }
	    if (dist.equals("")) {
	    	if (hasKP) {
	    		dist = schoolDistrictS;
	    		districtC.addItem(dist);
	    	} else {
	    		dist = master.getDistrict();
	    	}
	    }
	    if (date.equals("")) {
	    	date = dateNow;
	    }
		int lenght;
	    if (districtVectorV.size()==1) {
		    lenght = 0;
		} else {
		    lenght = districtVectorV.size() - 1;
		}
	    for (int i=0; i<=lenght; i++) {
		    String d = districtVectorV.elementAt(i).toString();
		    StringTokenizer distrTokens = new StringTokenizer(d, "[");
		    int len = distrTokens.countTokens();
		    if (len == 1 || len == 2) {
		        d = distrTokens.nextToken();
		        StringTokenizer distTokens = new StringTokenizer(d, "]");

		        if (len == 1) {
		          d = distTokens.nextToken();
		        }
		    }
		    districtC.addItem(d);
	    }
	    districtC.setSelectedItem(dist);

		for (int j=0; j< siteVectorV.size(); j++) {
				String p = (String)siteVectorV.elementAt(j);
				p = StringUtil.scrub(p);
				schoolC.addItem(p);
		}
		schoolC.setSelectedItem(site);

		todayDateC.setBackground(yellowColor);
		todayDateC.setText(postdate);
		todayDateC.addMouseListener(new MouseAdapter()
	    {
	      public void mousePressed(MouseEvent e) {
			showDate(todayDateC, 3);
	      }
	    });

	 	schoolC.addItemListener(new ItemListener()      {
		 		public void itemStateChanged(ItemEvent e)  {
		 			SchoolNo = e.getItem().toString();
		 		}
	 	});
	 	districtC.addItemListener(new ItemListener()   {
	 		public void itemStateChanged(ItemEvent e)     {
	 			DistrictNo = e.getItem().toString();
	 		}
	 	});
	 	schoolC.setBackground(yellowColor);
	 	districtC.setBackground(yellowColor);

        PAMSLabel scLabel = new PAMSLabel ("   SCHOOL :   ","School for Listing", true,false);
        PAMSLabel distLabel = new PAMSLabel ("   DISTRICT : ","District for Listing", true,false);
        PAMSLabel dateLabel = new PAMSLabel ("   POST DATE :","Date for Listing", true,false);

        bPanel.add(dateLabel);
        bPanel.add(todayDateC);

        cPanel.add(scLabel );
        cPanel.add(schoolC);

        dPanel.add(distLabel );
        dPanel.add(districtC);

		JPanel midPanel = new JPanel ();
		midPanel.setLayout(new GridLayout(3,1));
         midPanel.setBackground(panelbg);
		 JPanel southPanel = new JPanel (new FlowLayout(FlowLayout.CENTER));
         southPanel.setBackground(panelbg);

		 midPanel.add(bPanel);
		 midPanel.add(cPanel);
		 midPanel.add(dPanel);

		tempCon.add (midPanel,BorderLayout.CENTER);

		JLabel blankLabel = new JLabel ("     ");
		blankLabel.setBackground(panelbg);
		blankLabel.setForeground(panelbg);

		final UIButton okButton = new UIButton ("    OK     ","Save settings and close");
		okButton.setBackground(panelbg);

		southPanel.add (okButton);

		tempCon.add (southPanel,BorderLayout.SOUTH);
		tempCon.setBackground(panelbg);

		setupDial1.setBounds(300, 225, 200, 150);

//		OK button stores the chosen district and school and closes the dialog

		okButton.addActionListener(new   ActionListener()		         {
						public void actionPerformed(ActionEvent e)   {
							fundFlag = true;
						    DistrictNo = StringUtil.scrub((String)districtC.getSelectedItem());
						    SchoolNo = StringUtil.scrub((String)schoolC.getSelectedItem());
				            setupDial1.dispose();

			}
		});

		setupDial1.show();

    } catch (Exception setupEx) {
        System.out.println("in 'KeyDialog', exception setupEx is:  " + setupEx);

        System.out.println("Unable to show the key dialog screen" + setupEx);
        myDialog = new showDialog (getContentPane(),"Unable to show the key screen. \n 12Error: " + setupEx,true);
	 }

  }



	 /**
	  * This method puts the result set from the ledger table with the
	  *  miscellaneous vendor fields into a vector that is easier to handle.
	  * Each element is a vector indexed as: <br>
	  * 		<br> 0 - The vendor name
	  * 		<br> 1 - The street address
	  * 		<br> 2 - The city
	  * 		<br> 3 - The state
	  * 		<br> 4 - The zip code
	  * Missing values are returned as "-".
	  * @return Vector <i>with the vendor data</i>
	  */
	 Vector miscData(ResultSet stusRS) {

		 Vector returnV = new Vector (1,1);

		 try {
				if (stusRS == null) {

				} else {
					    try {
					        stusRS.first();
					    } catch (Exception convertFirstEx) {
						    System.out.println ("Error 31: in 'miscData', exception convertFirstEx is:  " + convertFirstEx);
						    return returnV;
						}

						if (stusRS.first()) {
							do {
								Vector colsV = new Vector(1,1);
								String acc = stusRS.getString("glmiscvendname");
								if (acc == null) {
								    acc = "-";
								}
								acc = acc.trim();
								String desc = stusRS.getString("glmiscvendstr");
								if (desc == null) {
								    desc = "-";
								}
								desc = desc.trim();
								String city = stusRS.getString("glmiscvendcity");
								if (city == null) {
								    city = "-";
								}
								city = city.trim();
								String st = stusRS.getString("glmiscvendst");
								if (st == null) {
								    st = "-";
								}
								st = st.trim();
								String zip = stusRS.getString("glmiscvendzip");
								if (zip == null) {
								    zip = "-";
								}
								zip =  zip.trim();
								
								colsV = new Vector(1,1);
								colsV.addElement(acc);
								colsV.addElement(desc);
								colsV.addElement(city);
								colsV.addElement(st);
								colsV.addElement(zip);
								

							returnV.addElement (colsV);

							} while (stusRS.next());      //    gets all the vendors

						}
	    	} //end else

	    	return returnV;

	    } catch (Exception convertRSEx) {

		    System.out.println ("Error 545: in 'createAccountList', exception convertRSEx is:  " + convertRSEx);
		    myDialog = new showDialog(getContentPane(),"Unable to convert account information. 9hgError: " + convertRSEx,true);
		    return returnV;

		}
	 }



	 /**
	  * Shows the miscellaneous vendor dialog. For types 3 and 4 the vendor data
	  * of the ledger record is loaded and saved back on OK.
	  */
	 void miscDialog(final int type, final Object recnum)
	 throws IOException {
		  
	  	  try {
		        setupDial1 = new JDialog (this,"Miscellaneous",true);
		        setupDial1.setBackground (panelbg);
		        Container tempCon = setupDial1.getContentPane();
		        tempCon.setBackground (panelbg);
		        tempCon.setLayout (new BorderLayout());
		        setupDial1.setBackground (panelbg);

		        Vector miscdataV;
		        String data,
		       	       query;
			    
		        final TextField vendorTF = new TextField (12);               
		        final TextField addTF = new TextField (12);               
		        final TextField cityTF = new TextField (12);               
		        final TextField stateTF = new TextField (2);               
		        final TextField zipTF = new TextField (6);               

		        if (type == 3 || type == 4) {
		        		query = "Select glmiscvendname, glmiscvendstr, glmiscvendcity,";
			        	query = query + " glmiscvendst, glmiscvendzip from gledger where recnum = " +recnum;
			        	 tmpRS = dlink.executeQuery(query,false);
			        	 miscdataV = miscData(tmpRS);
				        		
				          if (!miscdataV.isEmpty()) {
				        	  
				             data  = miscdataV.firstElement().toString();
					        StringTokenizer dataTokens = new StringTokenizer(data,",");
		       	    
						  vendorTF.setText(dataTokens.nextToken().substring(1));
						  addTF.setText(dataTokens.nextToken());
						  cityTF.setText(dataTokens.nextToken());
						  zipTF.setText(dataTokens.nextToken());
						  glvendorNumber = "99999";
				          }
				          
		        }
		        
		        vendorTF.setBackground(yellowColor);
		        addTF.setBackground(yellowColor);
		        cityTF.setBackground(yellowColor);
		        stateTF.setBackground(yellowColor);
		        zipTF.setBackground(yellowColor);
		        
		        PAMSLabel venLabel = new PAMSLabel ("  NAME        :",
		        								     "Desciption Name",
		                                             true,
		                                             false);
		        PAMSLabel addLabel = new PAMSLabel ("  ADDRESS  :",
			        									    "Address",
			        									    true,
			        									    false);
		        PAMSLabel cityLabel = new PAMSLabel ("   CITY            :",
			        									    	"City",
			        									    	true,
			        									    	false);
		        PAMSLabel stateLabel = new PAMSLabel ("  STATE        :",
				        									    	"State",
				        									    	true,
				        									    	false);
		        
		        
		        PAMSLabel blankLabel = new PAMSLabel ("                    ",
				        									    	"",
				        									    	false,
				        									    	false);
		        PAMSLabel blankLabel3 = new PAMSLabel ("            ",
			        									    	"",
			        									    	false,
			        									    	false);
		        PAMSLabel zipLabel = new PAMSLabel ("   ZIP              :",
		        									    	"Zip",
		        									    	true,
		        									    	false);        
		        JPanel midPanel = new JPanel();
		        midPanel.add(venLabel);
		        midPanel.add(vendorTF);
		        midPanel.add(addLabel);
		        midPanel.add(addTF);
		        midPanel.add(cityLabel);
		        midPanel.add(cityTF);
		        midPanel.add(stateLabel);
		        midPanel.add(stateTF);
		        midPanel.add(blankLabel);
		        midPanel.add(zipLabel);
		        midPanel.add(zipTF);
		        midPanel.add(blankLabel3);
		        midPanel.setBackground(panelbg);
		        JPanel southPanel = new JPanel (new FlowLayout(FlowLayout.CENTER));
		        southPanel.setBackground(panelbg);
		        
		        tempCon.add (midPanel,BorderLayout.CENTER);

				JLabel blank2Label = new JLabel ("     ");
				blank2Label.setBackground(panelbg);
				blank2Label.setForeground(panelbg);

				final UIButton okButton = new UIButton ("    OK     ","Save settings and close");
				okButton.setBackground(panelbg);

				southPanel.add (okButton);

				tempCon.add (southPanel,BorderLayout.SOUTH);
				tempCon.setBackground(panelbg);

				setupDial1.setBounds(400, 225, 240, 250);

//					OK button saves the vendor data and closes the dialog

				okButton.addActionListener(new ActionListener() 				{
								public void actionPerformed(ActionEvent e)  	{
										miscven = ((String)vendorTF.getText()).trim();
									 	miscadd = ((String)addTF.getText()).trim();
									 	misccity = ((String)cityTF.getText()).trim();
									 	miscstate = ((String)stateTF.getText()).trim();
									 	misczip = (String)zipTF.getText();

									 if (type == 3 || type == 4) {
										// quotes are doubled so the values stay inside their SQL literals
										String query = "update gledger set glmiscvendname ='" +CheckData(miscven)+"' ,";
										query = query + " glmiscvendstr ='" +miscadd.replace("'", "''")+"', glmiscvendcity='" +misccity.replace("'", "''")+"', ";
										query = query + " glmiscvendst ='" +miscstate.replace("'", "''")+"', glmiscvendzip ='" +misczip.replace("'", "''")+"', ";
										query = query + " glvenno = '99999' where recnum = " +recnum;
								        try {
								             dlink.executeUpdate(query,false);
								             System.out.println("4this is my query: "+query);
								        }
								        catch (Exception rsEx) {
								             System.out.println ("in 'getStusRS', rsEx is: "+rsEx);
								             System.out.println ("queryS is: " +query);
								             catchflag = true;
								             JOptionPane.showMessageDialog(fiFinance.this
	                            					, "This record was not saved. " + rsEx
	                            					,"Alter"
	                            					,JOptionPane.INFORMATION_MESSAGE);
								        }
							     }
									if (type == 1) {
										myTable.setValueAt("99999", 0, 4);
									} else if (type == 2) {
										myDetail.setValueAt("99999", 0, 4);
									}
										setupDial1.dispose();

			}
		});

		setupDial1.show();


		   } catch (Exception setupEx) {
		        System.out.println("in 'miscDialog', exception setupEx is:  " + setupEx);
		        System.out.println("Unable to show the setup misc screen" + setupEx);
		        myDialog = new showDialog (getContentPane(),"Unable to show the RVPD screen. \n 13Error: " + setupEx,true);
			 }

	 }




}
