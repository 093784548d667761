package pams.sblc;
import java.awt.BorderLayout;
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
import java.util.Properties;
import java.util.Vector;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.PAMSButton;
import pams.misc.manualReader;
import pams.misc.showDialog;

public class sbAtRisk extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener, KeyListener {
	private boolean DEBUG ;
	
	boolean redboxflag;
	
	JTextField dateToC, dateFromC, perToC, perFromC;
	
//  at risk screen pointers  
        
        JDialog setupDial;
        JDialog setupDial2;
        
        showDialog myDialog;
        
//  process box pointers        
        
        private static int BOX_AXIS = javax.swing.BoxLayout.X_AXIS;
        
        Color yellowColor, panelbg;
        
//  saved info for dialogs	
        String discPrec, atndPrec, cFive, aOne, aTwo, aThree, aFour, aFive;
	String ddateTO, ddateFROM, dperTO, dperFROM, adateTO, adateFROM, aperTO, aperFROM, aperpoints, dperpoints;
	String apoints, dpoints;
	String SkipCodeNo;
	boolean discInc, atndInc;
	
	Vector code;

	private manualReader manualLoader;
        private Properties myProps;
        
   
/**
 * Builds and shows the modal setup dialog for discipline (type 1) or any other type, treated as
 * attendance. Saved values from the fields are shown in the controls, and Ok writes them back to
 * the fields and to myProps before saving. Any exception while building is caught and reported in
 * a dialog, so callers see an IOException only from the signature.
 */
void attendDiscSetup(final int type)throws IOException {
	try{
	if(type==1)
	setupDial = new JDialog(this,"Discipline Master Setup",true);

	else
	setupDial = new JDialog(this,"Attendance Master Setup",true);
	setupDial.setBackground(panelbg);	
	Container tempCon = setupDial.getContentPane();
	tempCon.setBackground(panelbg);
	
	// Attendance adds the SKIP row, so it needs one more grid row than discipline: 6 rows against
	// 5.
	if(type==1)
	tempCon.setLayout(new GridLayout(5,1));	
	else
	tempCon.setLayout(new GridLayout(6,1));	
	setupDial.setBackground(panelbg);
	
	
	JPanel panel = new JPanel();
	panel.setBackground(panelbg);	
	panel.setLayout(new FlowLayout(FlowLayout.LEFT));

	JPanel panel2 = new JPanel();
	panel2.setBackground(panelbg);		
	panel2.setLayout(new FlowLayout(FlowLayout.LEFT));	

	JPanel panel3 = new JPanel();
	panel3.setBackground(panelbg);		
	panel3.setLayout(new FlowLayout(FlowLayout.LEFT));	

	JPanel panel4 = new JPanel();
	panel4.setBackground(panelbg);		
	panel4.setLayout(new FlowLayout(FlowLayout.LEFT));
	
	JPanel panel5 = new JPanel();
	panel5.setBackground(panelbg);		
	panel5.setLayout(new FlowLayout(FlowLayout.LEFT));
        
        JPanel panel6 = new JPanel();
	panel6.setBackground(panelbg);		
	panel6.setLayout(new FlowLayout(FlowLayout.LEFT));
        
        final JTextField one1= new JTextField(3);
        final JTextField two= new JTextField(3);
        final JTextField three= new JTextField(3);
        final JTextField four= new JTextField(3);
        final JTextField five= new JTextField(3);


	JLabel include = new JLabel("Include");
	include.setForeground(yellowColor);
	include.setPreferredSize(new Dimension(90,15));
	JCheckBox includeC = new JCheckBox("");
	includeC.setBackground(panelbg);	
	panel.add(include);
	panel.add(includeC);	
	

	JLabel precent = new JLabel("Percent");
	precent.setForeground(yellowColor);
	precent.setPreferredSize(new Dimension(90,15));
	JTextField precentT = new JTextField(5);
	precentT.setBackground(yellowColor);
	// This is always overwritten below by discPrec or atndPrec, depending on type.
	precentT.setText(atndPrec);
	panel2.add(precent);
	panel2.add(precentT);
	
	
//	Creates date fields.	
	final JTextField dateFromC = new JTextField(6);	
	final JTextField dateToC = new JTextField(6);
	dateFromC.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent e){
            		// The second argument to showDate is 2 for every "from" field and 1 for every
            		// "to" field.
            		showDate(dateFromC, 2);
        	}
        });
	dateToC.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent e){
            		showDate(dateToC, 1);
        	}
        });	dateFromC.setBackground(yellowColor);
		dateToC.setBackground(yellowColor);
		JLabel datespan = new JLabel("YTD RANGE: ");
		datespan.setForeground(yellowColor);
		datespan.setPreferredSize(new Dimension(90,15));
		JLabel  tospan = new JLabel("  TO:  ");
		tospan.setPreferredSize(new Dimension(40,15));
		tospan.setForeground(yellowColor);
	 	JLabel  pointsL = new JLabel("  TRAN:  ");
	 	pointsL.setPreferredSize(new Dimension(50,15));
	 	pointsL.setForeground(yellowColor);
		JTextField pointsT = new JTextField(4);
		pointsT.setBackground(yellowColor);
		// The defaults 8 and 6 last only until the saved dpoints/apoints and dperpoints/aperpoints
		// are written over them below, even when those are null.
		pointsT.setText("8");
		panel3.add(datespan);
		panel3.add(dateFromC);
		panel3.add(tospan);
		panel3.add(dateToC);
		panel3.add(pointsL);
		panel3.add(pointsT);	
//		Creates period date fields.	
	final JTextField perFromC = new JTextField(6);	
	final JTextField perToC = new JTextField(6);
	perFromC.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent e){

           		showDate(perFromC, 2);
        	}
        });
	perToC.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent e){
              
		showDate(perToC, 1);
        	}
        });	
              	perFromC.setBackground(yellowColor);
		perToC.setBackground(yellowColor);
		JLabel perspan = new JLabel("PTD RANGE: ");
		perspan.setForeground(yellowColor);
		perspan.setPreferredSize(new Dimension(90,15));	
		JLabel  tospan2 = new JLabel("  TO:  ");	
		tospan2.setPreferredSize(new Dimension(40,15));
		tospan2.setForeground(yellowColor);
	 	JLabel  perPointsL = new JLabel("  TRAN:  ");
	 	perPointsL.setPreferredSize(new Dimension(50,15));
	 	perPointsL.setForeground(yellowColor);
		JTextField perPointsT = new JTextField(4);
	  	perPointsT.setBackground(yellowColor);
	   	perPointsT.setText("6");
		panel4.add(perspan);
		panel4.add(perFromC);
		panel4.add(tospan2);
		panel4.add(perToC);
		panel4.add(perPointsL);
		panel4.add(perPointsT);			
		if(type==2){	
                
                final JLabel skip = new JLabel("SKIP:");
                skip.setForeground(yellowColor);
                skip.setPreferredSize(new Dimension(60,15));
                
                panel6.add(skip);
                
                // Each absence code is wrapped in its own one-element Vector, so code is a list of
                // single-column rows. It is rebuilt every time the attendance dialog opens.
                Vector codeV = manualLoader.getVector("stuabsensecodes");
		code = null;
		code = new Vector(1,1);
		for(int i=0;i<codeV.size();i++){
		Vector holding = new Vector(1,1);
		holding.add(codeV.elementAt(i).toString());
		code.add(holding);
                }
                
        one1.setBackground(yellowColor);
        // The five skip boxes share one pattern: skipCodes fills SkipCodeNo, and the box copies
        // it. A failure is only printed, and the box keeps its old text.
        one1.addMouseListener(new MouseAdapter(){
        public void mousePressed(MouseEvent e){
            try{
                skipCodes(code);
                one1.setText(SkipCodeNo);
            }catch(Exception ex){
		System.out.println("search box failure");
            }
        	}
        });

        two.setBackground(yellowColor);
        two.addMouseListener(new MouseAdapter(){
        @Override
        public void mousePressed(MouseEvent e){
        	try{
            skipCodes(code);
            two.setText(SkipCodeNo);
        	}catch(Exception ex){
        		System.out.println("search box failure");
        	      }
        }
        });

        three.setBackground(yellowColor);
        three.addMouseListener(new MouseAdapter(){
        @Override
        public void mousePressed(MouseEvent e){
        	try{
            skipCodes(code);
            three.setText(SkipCodeNo);
        	}catch(Exception ex){
        		System.out.println("search box failure");
        	      }
        }
        });

        four.setBackground(yellowColor);
        four.addMouseListener(new MouseAdapter(){
        @Override
        public void mousePressed(MouseEvent e){
        	try{
            skipCodes(code);
            four.setText(SkipCodeNo);
        	}catch(Exception ex){
        		System.out.println("search box failure");
        	      }

        }
        });

        five.setBackground(yellowColor);
        five.addMouseListener(new MouseAdapter(){
        @Override
        public void mousePressed(MouseEvent e){
        	try{
            skipCodes(code);
            five.setText(SkipCodeNo);
        	}catch(Exception ex){
        		System.out.println("search box failure");
        	      }
        }
        });
                
        
        panel6.add(one1);
        panel6.add(two);
        panel6.add(three);
        panel6.add(four);
        panel6.add(five);
		
		}
		if(type==1){
			precentT.setText(discPrec);
			dateFromC.setText(ddateFROM);
			dateToC.setText(ddateTO);
			perFromC.setText(dperFROM);
			perToC.setText(dperTO);
			includeC.setSelected(discInc);
			pointsT.setText(dpoints);
			perPointsT.setText(dperpoints);
			
		}else{

                        precentT.setText(atndPrec);
			dateFromC.setText(adateFROM);
			dateToC.setText(adateTO);
			perFromC.setText(aperFROM);
			perToC.setText(aperTO);
			includeC.setSelected(atndInc);
			pointsT.setText(apoints);
			perPointsT.setText(aperpoints);
                        one1.setText(aOne);
			two.setText(aTwo);
			three.setText(aThree);
			four.setText(aFour);
                    	five.setText(aFive);
			
		}		
		JPanel southPanel = new JPanel();
        southPanel.setLayout(new BoxLayout(southPanel,BOX_AXIS));
        southPanel.setBackground(panelbg);
		  PAMSButton okay = new PAMSButton("Ok"); 
                  PAMSButton cancel = new PAMSButton("Cancel");
			// The Ok button takes Cancel's sizes so both buttons render the same width in the box
			// row.
			okay.setPreferredSize(cancel.getPreferredSize());
			okay.setMinimumSize(cancel.getMinimumSize());

		southPanel.add(Box.createHorizontalGlue());
            	southPanel.add(okay);
            	southPanel.add(Box.createRigidArea(new Dimension(10, 0)));
		southPanel.add(cancel);
    		southPanel.add(Box.createHorizontalGlue());
			okay.addActionListener(new ActionListener(){
                        
        			public void actionPerformed(ActionEvent e){
       				// "T" or "F" is what gets stored for the include flag, since Properties values
       				// here are strings.
       				String test2="F";
       				if(type==1){        					
    					discPrec = precentT.getText();
    					
    					ddateFROM = dateFromC.getText();
    					ddateTO = dateToC.getText();
    					dpoints = pointsT.getText();
					
			
					dperFROM = perFromC.getText();
					dperTO = perToC.getText();
					dperpoints = perPointsT.getText();					
					
					discInc = includeC.isSelected();
					if(discInc)
					test2 = "T";

       					if(DEBUG){
                                            System.out.println("Saving discipline preferences");
       					}   
		   			myProps.put("discSetup.discPrec", discPrec);
		   			myProps.put("discSetup.ddateFrom", ddateFROM);
		   			myProps.put("discSetup.ddateTo", ddateTO);
					myProps.put("discSetup.dpoints", dpoints);					
					
					myProps.put("discSetup.dperFrom", dperFROM);
		   			// The stored key is "discperTo", not "dperTo". Anything reading this value
		   			// back must use the same key.
		   			myProps.put("discSetup.discperTo", dperTO);
		   			myProps.put("discSetup.dperpoints", dperpoints);
                    
                    myProps.put("discSetup.discInc", test2);  
					
					saveProps(myProps);
       				}else{
					atndPrec = precentT.getText();
					
					adateFROM = dateFromC.getText();
					adateTO = dateToC.getText();
					apoints = pointsT.getText();
					
                                        aperFROM = perFromC.getText();
					aperTO = perToC.getText();
					aperpoints = perPointsT.getText();					
					
					atndInc = includeC.isSelected();
					if(atndInc)
					test2 = "T";


					// A skip code keeps at most its first 3 characters after trimming, then is
					// trimmed again. For example, " AB  C" becomes "AB C", then "AB ", then "AB".
					// Shorter or empty input is kept as trimmed.
					aOne = one1.getText().trim();
					if(!aOne.equals("") && aOne.length()>=3){
					aOne = aOne.substring(0,3);
					aOne = aOne.trim();
					}
					aTwo = two.getText().trim();
					if(!aTwo.equals("") && aTwo.length()>=3){
					aTwo = aTwo.substring(0,3);
					aTwo = aTwo.trim();
					}
					aThree = three.getText().trim();
					if(!aThree.equals("") && aThree.length()>=3){
					aThree = aThree.substring(0,3);
					aThree = aThree.trim();
					}
					aFour= four.getText().trim();
					if(!aFour.equals("") && aFour.length()>=3){
					aFour= aFour.substring(0,3);
					aFour = aFour.trim();
					}					
					aFive= five.getText().trim();
					if(!aFive.equals("") && aFive.length()>=3){
					aFive= aFive.substring(0,3);
					aFive = aFive.trim();
					}

       					if(DEBUG){
                                            System.out.println("Saving attendance preferences");
       					}
					myProps.put("attSetup.atndPrec", atndPrec);
		   			myProps.put("attSetup.adateFrom", adateFROM);
		   			myProps.put("attSetup.adateTo", adateTO);
					myProps.put("attSetup.apoints", apoints);
							   			
					myProps.put("attSetup.aperFrom", aperFROM);
		   			myProps.put("attSetup.aperTo", aperTO);
		   			myProps.put("attSetup.aperpoints", aperpoints);
		   			
		    		myProps.put("attSetup.atndInc", test2);
		    		myProps.put("attSetup.aOne", aOne);
		    		myProps.put("attSetup.aTwo", aTwo);
		    		myProps.put("attSetup.aThree", aThree);
		    		myProps.put("attSetup.aFour", aFour);
		    		myProps.put("attSetup.aFive", aFive);
					saveProps(myProps);

       		
       			}
       			// The dialog is closed before the reminder box is shown. For both types, the
       			// reminder is only shown once per frame because of redboxflag.
       			setupDial.dispose();

				try{
					redBox();
				}catch(Exception oi){System.out.println("Error displaying REDBOX from attendDiscSetup():\n"+oi);
				}
      		}
      	});
			cancel.addActionListener(new ActionListener(){
        			public void actionPerformed(ActionEvent e){
       			setupDial.dispose();
		}});
		tempCon.add(panel);
		tempCon.add(panel2);
		tempCon.add(panel3);
		tempCon.add(panel4);
		
		// panel5 is created but never added. panel6 is only added for attendance, matching the
		// 6-row grid.
		if(type==2){
		tempCon.add(panel6);
		}
		tempCon.add(southPanel);
		tempCon.setBackground(panelbg);
		// The bounds are fixed at 420x200 for both types, so the sixth attendance row shares that
		// height.
		setupDial.setBounds(200,150,420,200);
		setupDial.show();
	}catch(Exception setupEx){
		System.out.println("Unable to show the attendDiscSetup dialog screen");
		System.out.println("Error attendDiscSetup():\n"+setupEx);
		myDialog = new showDialog(getContentPane(),"Unable to show the attendDiscSetup dialog. \n 29Error: "+setupEx,true);
		}

}	
	
/**
 * Shows a non-modal reminder to press Process after changing setup. redboxflag is set before the
 * dialog is built and is never cleared here, so the box appears at most once per frame, even if
 * building it fails.
 */
void redBox()throws IOException {
if(redboxflag)return;

	
	// This is always true at this point because of the early return above. It sets the flag so
	// later calls return immediately.
	if(redboxflag == false)
	redboxflag = true;
	try{
	setupDial2 = new JDialog(this,"FAQ Box",false);
		
	setupDial2.setBackground(panelbg);	
	Container tempCon = setupDial2.getContentPane();
	tempCon.setBackground(panelbg);
	
	setupDial2.setBackground(panelbg);
	
	
	JPanel panel9 = new JPanel();
	panel9.setBackground(Color.red);	
	// The two labels form one sentence split over two rows.
	panel9.setLayout(new GridLayout(2,1));

	JLabel rules = new JLabel("SELECT THE PROCESS BUTTON ON THE ");
        JLabel rules1 = new JLabel("BOTTOM TO RECALCULATE POINTS.");
        rules.setForeground(yellowColor);
	rules1.setForeground(yellowColor);
	
	panel9.add(rules);
    	panel9.add(rules1);
	
	tempCon.add(panel9, BorderLayout.CENTER);
	
	tempCon.setBackground(panelbg);
	setupDial2.setBounds(10,200,270,100);
	setupDial2.show();
		

	}catch(Exception setupEx){
		System.out.println("Unable to show the REDBOX dialog screen");
		System.out.println("Error REDBOX :\n"+setupEx);
		myDialog = new showDialog(getContentPane(),"Unable to show the REDBOX screen.\n Error:\n"+setupEx,true);
		}
}    


}// sbAtRisk
