package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.miscButton;

public class scFeederLeaveEntryCodes extends JFrame implements WindowListener, KeyListener {
	JTextField IPAddressT = new JTextField();
	Vector schoolV = new Vector(1,1);
	JDialog changeDial = null;
	PAMSComboBox DeliveringSchool = new PAMSComboBox();
	ResultSet CentralQuery=null;
	JTextField sendingschIPT = new JTextField();
	Color yellowColor = new Color(250,251,206);
	public Color panelbg = new Color(102,153,153);
	Color lightGreenColor = new Color(204,255,204);
	String myYearS = "";
	String centralIP = "";
	String origYearS = "";

	private void showChangeCentral(){
		// Only one change dialog is kept at a time, so any earlier one is disposed before a new
		// one is built.
		if (changeDial != null){changeDial.dispose();}
		// The dialog is modal, so show() at the end blocks the caller until SAVE or CANCEL closes
		// it.
		changeDial = new JDialog(this,"CHANGE DELIVERING IP:",true);
		Container tempCon=changeDial.getContentPane();
		tempCon.setBackground(panelbg);
		tempCon.setLayout(new BorderLayout());
		JPanel DeliveringSchoolPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel IPAddressPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		southPanel.setBackground(panelbg);
		DeliveringSchoolPanel.setBackground(panelbg);
		IPAddressPanel.setBackground(panelbg);
		miscButton saveB = new miscButton("SAVE DATA","Save IP As Look Up Address");
		miscButton cancelB = new miscButton(" CANCEL ","Cancel Without Saving IP Address Change");
		southPanel.add(saveB);
		southPanel.add(cancelB);
		cancelB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				changeDial.setVisible(false);
				changeDial.dispose();
			}
		});
		saveB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				// IPAddressT is read when SAVE is clicked, so this gets the field created further
				// down, not the one that existed when the listener was added.
				String ipS = IPAddressT.getText();
				// A null text is treated as empty, so SAVE with no IP writes an empty string.
				if (ipS==null)ipS="";
				ipS=ipS.trim();
				// Only the trimmed text is passed back to the main window's sending-school field;
				// nothing is stored from here.
				sendingschIPT.setText(ipS);
				changeDial.setVisible(false);
				changeDial.dispose();
			};
		});
		
		PAMSLabel DeliveringLabel = new PAMSLabel("SCHOOL TO RECEIVE DATA FROM:","This is the School To Get Data From",true,false);
		PAMSLabel IPLabel = new PAMSLabel("IP ADDRESS OF DELIVERING SCHOOL: ","Change IP Here if School Not Listed.  Defaults From Sponsor",true,false);
		// The combo box is rebuilt from schoolV each time the dialog opens, so its list matches
		// schoolV at that moment.
		DeliveringSchool=new PAMSComboBox(schoolV);
		
		IPAddressT.addMouseListener(new MouseAdapter() {
		   	@Override
		   	public void mousePressed(MouseEvent me){
		   		System.out.println("mouse activated");
		   		String thisIP = "";
		   		String newSchool = "";
		   		try{
				   newSchool = DeliveringSchool.getSelectedItem().toString();
				   if(newSchool==null)newSchool="";
				   newSchool = newSchool.trim();
		   		}catch (Exception getnschool){}
				// For example, an entry ending in "042" gives the code "042". Entries of three
				// characters or fewer are used whole.
				if(newSchool.length()>0){
					try{
						// the school code is the last three characters of the entry
						if(newSchool.length()>3){newSchool = newSchool.substring(newSchool.length()-3,newSchool.length());}
		   	    		// Single quotes are doubled so a value like O'Neil stays one SQL string
		   	    		// literal.
		   	    		String SelectCentralOffice = "SELECT sppamsisite FROM sponsor WHERE spschool = '"+newSchool.replace("'","''")+"' ";
		   				if(!myYearS.equals("")){SelectCentralOffice += " and spyear = '"+origYearS.replace("'","''")+"' ORDER BY spname, spschool";}
		   				System.out.println(SelectCentralOffice);
						sponsorQuery(SelectCentralOffice);
		   				
				        try{
				        	try{
					        // Moving to the last row only prints the row count. first() then sets
					        // the cursor on row one before the loop reads it.
					        CentralQuery.last();
				        	System.out.println(CentralQuery.getRow());
					        CentralQuery.first();
				        	}catch(NullPointerException npe){System.out.println("Null POINT 1");}
					        // A do-while reads the first row before calling next(). The loop stops
					        // at the first non-blank address, so row order decides which address
					        // wins.
					        do{
						   	   centralIP = CentralQuery.getString("sppamsisite");
							        // Values of one character or less are skipped as if blank.
							        if(centralIP!=null && centralIP.length()>1){
							        thisIP = centralIP.trim();
							        System.out.println(thisIP);
		    	   	          		}
		   		        }while(thisIP.length()<1&&CentralQuery.next());
				        }catch(SQLException sqle){}
					}catch(NullPointerException npe){System.out.println("Null POINT 2");}
					// If nothing usable is found, the field is cleared to an empty string, not
					// left unchanged.
					IPAddressT.setText(thisIP);
				}
			};
		});
		DeliveringSchool.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				System.out.println("Action activated");
		   		String thisIP = "";
		   		String newSchool = "";
		   		try{
				   newSchool = DeliveringSchool.getSelectedItem().toString();
				   if(newSchool==null)newSchool="";
				   newSchool = newSchool.trim();
		   		}catch (Exception getnewsch){}
		   		// centralIP is cleared first, so a school with no sponsor rows does not keep the
		   		// previous school's address.
		   		centralIP = "";
				if(newSchool.length()>0){
					try{
						// the school code is the last three characters of the entry
						if(newSchool.length()>3){newSchool = newSchool.substring(newSchool.length()-3,newSchool.length());}
		   	    		String SelectCentralOffice = "SELECT sppamsisite FROM sponsor WHERE spschool = '"+newSchool.replace("'","''")+"' ";
		   				if(!myYearS.equals("")){SelectCentralOffice += " and spyear = '"+origYearS.replace("'","''")+"' ORDER BY spname, spschool";}
		   				System.out.println(SelectCentralOffice);
						sponsorQuery(SelectCentralOffice);
		   				
				        try{
				        	try{
					        CentralQuery.last();
				        	System.out.println(CentralQuery.getRow());
					        CentralQuery.first();
				        	}catch(NullPointerException npe){System.out.println("Null POINT 1");}
					        do{
						   	   centralIP = CentralQuery.getString("sppamsisite");
							        if(centralIP!=null && centralIP.length()>1){
							        thisIP = centralIP.trim();
							        System.out.println(thisIP);
		    	   	          		}
		   		        }while(thisIP.length()<1&&CentralQuery.next());
				        }catch(SQLException sqle){}
					}catch(NullPointerException npe){System.out.println("Null POINT 2");}
					// The IP field is filled only when a school is selected. An empty selection
					// leaves the field as it was.
					IPAddressT.setText(thisIP);
				}
			};
		});
		DeliveringSchool.setBackground(lightGreenColor);
		DeliveringSchool.setPreferredSize(new Dimension(300,23));
		IPAddressT=new JTextField();
		IPAddressT.setBackground(yellowColor);
		IPAddressT.setPreferredSize(new Dimension(300,21));
		DeliveringSchoolPanel.add(DeliveringLabel);
		DeliveringSchoolPanel.add(DeliveringSchool);
		IPAddressPanel.add(IPLabel);
		IPAddressPanel.add(IPAddressT);
		tempCon.add(DeliveringSchoolPanel,BorderLayout.NORTH);
		tempCon.add(IPAddressPanel,BorderLayout.CENTER);
		tempCon.add(southPanel,BorderLayout.SOUTH);
		// The dialog has fixed bounds, and both panels are sized to fit inside its 575-pixel
		// width.
		changeDial.setBounds(220,250,575,150);
		changeDial.show();
	}

}
