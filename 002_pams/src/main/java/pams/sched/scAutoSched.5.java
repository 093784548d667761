package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JWindow;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.resource.reMastEditor;

import resource.ResourceManager;

public class scAutoSched extends JFrame{  //AutoSched scheduling engine

	ResourceManager rm = new ResourceManager();
	
	private boolean watch = false;
	private myUsefulThread updateThread = new myUsefulThread();
	
	//dialogs opened from this window
	private JDialog setupDialog = null;
	private JDialog selectDialog = null;
	private TableSorter sorter = null;
	private JDialog selectDialog1 = null;
	private JDialog TermDialog = null;
	private JDialog selectDialog2 = null;
	private JDialog selectDialog3 = null;
	private JDialog selectDialog4 = null;
	private JDialog selectDialog5 = null;
	private boolean watch2 = false;
	private JDialog selectDialog6 = null;
	private boolean pauseThread = false;  //for speed control
	private Master master = null;
	
	private Color lightBlueColor = new Color(204,255,255);
	public Color panelbg = new Color(102,153,153);
	private Color yellowColor = new Color(250,251,206);
	private Dimension screen = null;

	//overall container for the window
	private Container pane = null;
	
	//main panels
	private JPanel jPanel1 = new JPanel();
	private JPanel titlePanel = new JPanel();
	private JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	private JDialog speedDialog = new JDialog(this,false);
	
	//my thread that runs and schedules students
	private autoScheduleThread ast = new autoScheduleThread();
	
	//set when the applied speed is below 5
	private boolean watch3 = false;
	
	//scheduling year
	private String CurrentYear = "";
	
	//delay setting for scheduling, from 0 to 10000
	private int SLOW = 2000;
	
	//set on quit to stop the scheduling thread
	private boolean stopThread = false;
	
	//gui slider for speed control
	private JSlider slider = new JSlider(JSlider.VERTICAL,0,100,(SLOW/100));
	

	//helper class that runs and schedules students
	private class autoScheduleThread extends Thread{
		public void run(){
			loadRequestV();
			loadMSVVector();
			startAutoSchedule();  //kicks off the schedule process
			// Replaced because a finished Thread cannot be started again; the new one is ready for
			// the next start.
			ast = new autoScheduleThread();  //always re-instantiate for next go
		}
	}
	
	//helper method to make sorted jtables put focus on current row just entered
	private void makeRowVisible(JTable table, int row){
		// The column is taken from the sorter, which must be set before this is called.
		int elementSort = sorter.getSortColNum();
		Rectangle cellRect = table.getCellRect(row,elementSort,true);
		if (cellRect != null){
			table.scrollRectToVisible(cellRect);
		}
	}//end of method	
	
		
	//image label on the speed control
	private JLabel midLabel = null;
	private int InitialSPEED = 0;
	
	//assembles the bottom buttons
    private void setMainSouthPanel(JPanel southPanel){
	  	
	  	//BUTTONS FOR PRIMARY FUNCTIONALITY
      	PAMSButton mastSchedB = new PAMSButton("MAST.SCHED","Launch Master Schedule Program");
     	PAMSButton stuSchedB = new PAMSButton("STU.SCHED ","Launch Student Scheduling Maintenance Program");
     	PAMSButton IStatusB = new PAMSButton(" I.STATUS ","Display Schedule Pass Performance Grid");
     	PAMSButton ConflictsB = new PAMSButton("CONFLICTS ","Display Students Having Scheduling Conflicts");

     	PAMSButton ContinueB = new PAMSButton(" SCHEDULE ","Schedule Based On Previous Master Loop Pass");
     	PAMSButton initB = new PAMSButton("INIT COUNT","Initialize Class Counts");     	
     	PAMSButton recoverPassB = new PAMSButton(" RECOVER  ","Recover Pass Results From Saved File");     	

     	PAMSButton RestoreB = new PAMSButton(" RESTORE  ","This will Restore all Student Schedules For The Scheduled Year and Master Schedule Back to the Original");     	
     	PAMSButton OverB = new PAMSButton("EVEN SCHED","Ensure Class Counts Are Even on Current Schedules");
     	PAMSButton TermsB = new PAMSButton("TERMS","Terms of Use");     	
      	PAMSButton setupButton = new PAMSButton("SETUP","Call Setup Dialog");
      	PAMSButton SpeedControlB = new PAMSButton("SPEED","Speed Up or Slow Down Scheduling (Slower For More Visual Effects");     	
     	PAMSButton helpButton = new PAMSButton("HELP ","Display Online Manual");
     	PAMSButton exitButton = new PAMSButton("QUIT ","Quit Program");
       
      	//initializes class counts for a hard-coded year
      	initB.addActionListener(new ActionListener(){
      		public void actionPerformed(ActionEvent ae){
      			// Year is fixed here; updateThread.run() executes on the event thread rather than
      			// starting a new thread, so the window blocks until it returns.
      			CurrentYear = "0203";
      			updateThread.run();
      		}
      	});
      	  	
      	//currently not used
      	OverB.addActionListener(new ActionListener(){
      		public void actionPerformed(ActionEvent ae){
      		}
      	});
      	
     	//Sets the Slow/Fast counter on autoscheduling
      	SpeedControlB.addActionListener(new ActionListener(){
      		public void actionPerformed(ActionEvent ae){
      			showSpeedDialog();
      		}
      	});
      	
     	//after confirmation, schedules all students based on first master loop pass
      	ContinueB.addActionListener(new ActionListener(){
      		public void actionPerformed(ActionEvent ae){
	   			int choice = JOptionPane.showConfirmDialog(scAutoSched.this,"Are You Sure You Wish to Schedule All Students Using The First Master Loop Pass?","Final Scheduling Confirmation",JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
	   			// Only CANCEL returns; closing the confirm box with its frame button yields
	   			// CLOSED_OPTION and still schedules.
	   			if (choice == JOptionPane.CANCEL_OPTION){return;}
	      		ScheduleStudents(1);
     		}
      	});
      	
      	//launches the master schedule program
     	mastSchedB.addActionListener(new ActionListener(){
      		public void actionPerformed(ActionEvent ae){
      			new reMastEditor(master);
      		}
      	});
      	
     	//launches the student scheduling program from this autoscheduler
     	stuSchedB.addActionListener(new ActionListener(){
	      	public void actionPerformed(ActionEvent ae){
     			new scStuSchedule(master,scAutoSched.this,"","","");
      		}
      	});
     	
     	//calls up the Terms of use
     	TermsB.addActionListener(new ActionListener(){
      		public void actionPerformed(ActionEvent ae){
      			TermDialog = doTerms();
      		}
      	});

     	//clean exit out
      	exitButton.addActionListener(new ActionListener(){
      		public void actionPerformed(ActionEvent ae){
      			// Both flags are set so a paused thread also sees the stop request and ends.
      			pauseThread = true;
      			stopThread = true;
      			// Dialogs are owned by this frame and are disposed before it.
      			disposeDialogs();
      			scAutoSched.this.dispose();
	        }
      	});
      	
      	//displays the online manual
      	helpButton.addActionListener(new ActionListener(){
      		public void actionPerformed(ActionEvent ae){
      			doHelpDialog();
 	        }
      	});
      	
     	//calls up the scheduling setup dialog
      	setupButton.addActionListener(new ActionListener(){
      		public void actionPerformed(ActionEvent ae){
      			showAutoSetup();
 	        }
      	});
      	
     	//calls up a list of students that had conflicts scheduling someone last pass
      	ConflictsB.addActionListener(new ActionListener(){
      		public void actionPerformed(ActionEvent ae){
      			showConflicts();
 	        }
      	});
     	
     	//calls up a grid with the current status (how many classes empty, totally full, etc.)
      	IStatusB.addActionListener(new ActionListener(){
      		public void actionPerformed(ActionEvent ae){
      			showCurrentStatus();
 	        }
      	});
      	
     	//calls up a list of saved pass recoveries
   	    recoverPassB.addActionListener(new ActionListener(){
   	      	public void actionPerformed(ActionEvent ae){
   	      		recoverPass();
   	      	}
   	    });

  		southPanel.add(mastSchedB);
  		southPanel.add(stuSchedB);
     	southPanel.add(IStatusB);
     	southPanel.add(ConflictsB);

     	southPanel.add(ContinueB);
     	southPanel.add(initB);    	
     	southPanel.add(OverB);      	

     	southPanel.add(RestoreB);
     	southPanel.add(SpeedControlB);
     	southPanel.add(setupButton);
     	southPanel.add(helpButton);     	
      	southPanel.add(exitButton);
      	southPanel.setBackground(yellowColor);
     }//end of buttons
  	
  	
	//always call to cleanly dispose all other dialogs
 	private void disposeDialogs(){
		// Each dialog may never have been created; a null one is skipped by catching the exception
		// so the rest are still disposed.
		try{southDialog.dispose();}catch(NullPointerException npe){}
		try{setupDialog.dispose();}catch(NullPointerException npe){}			 		
		try{selectDialog.dispose();}catch(NullPointerException npe){}			 		
		try{selectDialog1.dispose();}catch(NullPointerException npe){}			 		
		try{selectDialog2.dispose();}catch(NullPointerException npe){}			 		
		try{selectDialog3.dispose();}catch(NullPointerException npe){}			 		
		try{selectDialog4.dispose();}catch(NullPointerException npe){}			 		
		try{selectDialog5.dispose();}catch(NullPointerException npe){}			 		
		try{selectDialog6.dispose();}catch(NullPointerException npe){}			 
 	}//end of dispose dialogs				
    
 	//bottom button bar
 	private JWindow southDialog = null;
    
    //is a call to the colored South (where buttons live) section
  	private void callSouthDialog(){
      		// The window is built once and reused; later calls just show it again.
      		if (southDialog == null){
      			southDialog = new JWindow(this);
      			Container tempCon = southDialog.getContentPane();
      			tempCon.setLayout(new GridLayout(1,1));
      			tempCon.setBackground(yellowColor);
      			tempCon.setLayout(new GridLayout(1,1));
      			JPanel thisPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      			setMainSouthPanel(thisPanel);
      			tempCon.add(thisPanel);
      			// Fixed position and size independent of screen size.
      			southDialog.setBounds(0,530,800,25);
      		}
      		try{
      			// The frame's own button bar is removed so the buttons are not shown twice.
      			pane.remove(southPanel);
      		}catch(Exception exc){
      		}
      		southDialog.show();
    }
    
  	//primary initial call
	private void createScreen(){
	      //main panel calcs
	      Toolkit tk = Toolkit.getDefaultToolkit();
	      screen = tk.getScreenSize();
	      // Leaves 30 pixels of screen height, e.g. 768 becomes 738.
	      setSize(screen.width,screen.height-30);
	      setTitle("AUTO SCHEDULER    "+getLDate()+"     "+getVersion());
	      setTitlePanel();
	
	      jPanel1.setLayout(null);
	      jPanel1.setBackground(panelbg);
	      pane = getContentPane();
	      setResizable(true);
	
	      pane.setLayout(new BorderLayout());
	      pane.setBackground(panelbg);
	      
	      pane.add(jPanel1,BorderLayout.CENTER);
	      pane.add(titlePanel,BorderLayout.NORTH);
	      setMainSouthPanel(southPanel);
	      pane.add(southPanel,BorderLayout.SOUTH);
	   }//end of createscreen method
	
	//helper method to set correct slider/counter values on speed control
	private void counterPark(){
		// Throws NumberFormatException on non-numeric counter text; only the key listener catches
		// it, so the arrow listeners rely on the counter always holding digits.
		SLOW = Integer.parseInt(tc.currentTextField.getText().trim());
		// Counter is a percentage of top speed, so delay is inverted: 20 gives (100-20)*100 =
		// 8000, 100 gives 0, and values above 100 go negative and are clamped to 0 below.
		SLOW = (100-SLOW)*100;
		if (SLOW < 0){ SLOW = 0;	}
		if (SLOW > 10000){	SLOW = 10000;	}		
		// Splits SLOW by 10 here, unlike the split by 100 when the dialog is first built; 8000
		// gives HourCount 800 and MinuteCount 0.
		TimeCounter.HourCount = (int)(SLOW/10);  //I use simple math to keep the minute counter drawn correctly
		TimeCounter.MinuteCount = SLOW - (TimeCounter.HourCount*10);
		// Maps the 0..10000 delay onto the 350-pixel slider track, e.g. 8000 gives 280.
		InitialSPEED = (int)((float)(SLOW)*350/(float)(10000)); //adjust value and sync with counter
		midLabel.setBounds(6,InitialSPEED,50,110);
		// InitialSPEED is at most 350, so dividing by 350 leaves the slider at 0 for every value
		// below the full track and at 1 only at the bottom.
		slider.setValue((int)(InitialSPEED/350f));		
		return;
	}
	
	//speed control counter
	private TimeCounter tc = null;
	
	//value restored when the speed dialog is closed without applying
	private int InitialSLOW = 500;
	
	//the speed dialog is built only on first call
	private boolean firstShowSpeed = true;
	
	//speed control for the auto scheduler
	private void showSpeedDialog(){
		// Thread paused on every open; only CLOSE or APPLY clears the flag, so closing the window
		// by its frame keeps scheduling paused.
		pauseThread = true;   //pause auto scheduler while changes are made
		if (firstShowSpeed){
			firstShowSpeed = false;
			speedDialog.setBackground(panelbg);			
			Container tempCon = speedDialog.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new FlowLayout(FlowLayout.LEFT));  //for nice alignment of all panels below

			//put all components into sub-Panels
			JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			JPanel midPanel = new JPanel();
			JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			midPanel.setLayout(null);
			northPanel.setBackground(panelbg);
			midPanel.setBackground(panelbg);
			southPanel.setBackground(panelbg);
			midPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			
			
			//speed counter
			tc = new TimeCounter(0,60,false,false);
			tc.setPreferredSize(new Dimension(100,24));
			tc.currentTextField.setBackground(lightBlueColor);
			// Counter starts at SLOW/100, which is the delay not the percent; with 2000 it shows
			// 20.
			tc.currentTextField.setText(new Integer(SLOW/100).toString().trim());
			
			TimeCounter.HourCount = (int)(SLOW/100);  //I use simple math to keep the minute counter drawn correctly
			TimeCounter.MinuteCount = SLOW - (TimeCounter.HourCount*100);
		
			tc.ArrowUp1.addMouseListener(new MouseAdapter(){
				public void mouseReleased(MouseEvent me){
					counterPark();
					return;
				}
			});
			tc.ArrowUp2.addMouseListener(new MouseAdapter(){
				public void mouseReleased(MouseEvent me){
					counterPark();
					return;
				}
			});
			
			tc.ArrowDown1.addMouseListener(new MouseAdapter(){
				public void mouseReleased(MouseEvent me){
					counterPark();
					return;
				}
			});
			
			tc.ArrowDown2.addMouseListener(new MouseAdapter(){
				public void mouseReleased(MouseEvent me){
					counterPark();
					return;
				}
			});
			
			tc.currentTextField.addKeyListener(new KeyAdapter(){
				public void keyReleased(KeyEvent ke){
					try{
						counterPark();
					}catch(NumberFormatException nfe){
						//not a number, don't bother
					}
				}
			});		
			
			//labels
			PAMSLabel headLabel = new PAMSLabel("To Change Speeds: ","Change Settings For Auto Scheduling may be altered here.",true,false);
			JTextArea instructArea = new JTextArea();
			instructArea.setBackground(panelbg);
			instructArea.setForeground(yellowColor);			
			instructArea.setFont(new Font("Times",Font.BOLD,10));
			instructArea.setLineWrap(true);
			instructArea.setWrapStyleWord(true);
			instructArea.append("  Please Adjust slider or counter.\n"+
							"Note: \n"+
							"   Counter Displays Percentage of\n"+
							"Capable Speed.  Greater speeds turn\n"+
							"off pattern displays (per student).\n");
			
			headLabel.setBounds(0,10,150,20);
			midPanel.add(headLabel);
			instructArea.setBounds(2,70,180,170);
			midPanel.add(instructArea);
			
			//put together speed panel
			tc.setBounds(30,35,100,30);
			midPanel.add(tc);
			
    		PAMSLabel titleLabel = new PAMSLabel("SPEED CONTROL","This allows fast speeds with less graphics, or slower manipulation with more graphics (automatically pausing between students)",true,false);
			northPanel.add(titleLabel);
		
			//buttons
			JLabel aLabel = new JLabel("     ");
			aLabel.setBackground(panelbg);
			aLabel.setForeground(panelbg);
			PAMSButton closeB = new PAMSButton("CLOSE","Close Speed Control Dialog without saving");
			PAMSButton saveB = new PAMSButton("APPLY","Apply Speed Control Changes");
			southPanel.add(saveB);
			southPanel.add(aLabel);	
			southPanel.add(closeB);

			//load slider image
			ImageIcon image = null;
			try{
				// A missing image leaves image null and the label is built without an icon below.
				image = new ImageIcon(this.rm.getClass().getResource("/images/shuttle.gif"));
			} catch(Exception getimage){
				getimage.printStackTrace();
			}
			//slider displays from 0 (Slow) to 100 (Fast)
	        slider.setMinorTickSpacing(2);
	        slider.setMajorTickSpacing(10);
	        slider.setPaintTicks(true);
	        slider.setPaintLabels(true);
	        slider.setOpaque(false);
	        slider.setLabelTable(slider.createStandardLabels(10));
	        slider.putClientProperty("JSlider.isFilled", Boolean.TRUE);
	        slider.addChangeListener(new ChangeListener(){
	        	public void stateChanged(ChangeEvent e){
	        		int spot = slider.getValue();
	        		// Slider runs 0..100; times 3 gives 0..300 pixels, and the image is placed at
	        		// 300 minus that, so a fast setting moves it up.
	        		spot = spot * 3;
	        		midLabel.setBounds(15,300-spot,50,110);
	        		InitialSPEED = spot;
	        		// Pixel offset back to delay, e.g. spot 150 gives about 4285 and SLOW about
	        		// 5715.
	        		float scaled = (float)InitialSPEED/(float)350*10000;
	        		SLOW = 10000 - (int)scaled; //approximate speed conversion
	    			// Delays under 1500 snap to 0, so the top of the slider runs with no pause at
	    			// all.
	    			if (SLOW < 1500){SLOW = 0;}
	    			if (SLOW > 10000){SLOW = 10000;}
	    			// Counter shows percent of speed, e.g. SLOW 5715 shows 43.
	    			int tempSLOW = (int)(100-(SLOW/100));
	    			tc.currentTextField.setText(new Integer(tempSLOW).toString());
	    			TimeCounter.HourCount = (int)(SLOW/10);  //I use simple math to keep the minute counter drawn correctly
	    			TimeCounter.MinuteCount = SLOW - (TimeCounter.HourCount*10);
	        	}
	        });
	        
	        //RIGHT PANEL
	        JPanel rightPanel = new JPanel();
	        rightPanel.setLayout(null);
	        rightPanel.setBackground(Color.black);
	        
	        // Starting image position; with the default 2000 this is 280.
	        InitialSPEED = (300-(int)(SLOW/100));
	        if (image != null){
	        	midLabel = new JLabel("",image,JLabel.CENTER);
	        }else{
	        	midLabel = new JLabel("");
	        }
	        midLabel.setPreferredSize(new Dimension(50,110));
	        slider.setBounds(0,0,20,350);
	        midLabel.setBounds(20,InitialSPEED,40,110);		        
	        rightPanel.add(slider);
	        rightPanel.add(midLabel);
	        // Snapshot taken only when the dialog is first built; later openings restore to this
	        // value, not to the value in force when reopened.
	        InitialSLOW = SLOW;  //initial reset amount for speed control close button

	        midLabel.addMouseMotionListener(new MouseMotionAdapter(){
	        	public void mouseDragged(MouseEvent me){
	        		// Y is relative to the label, not the track, so positions are approximate.
	        		int spot = me.getY();
	        		// Ignores drags within 15 pixels of the current spot so small jitter does not
	        		// move the image.
	        		if ((InitialSPEED - 15 > spot) || (InitialSPEED +15 < spot)){
	        			midLabel.setBounds(15,spot,50,110);
	        			InitialSPEED = spot;
	        			slider.setValue((int)(InitialSPEED/350f));
	        			float scaled = (float)InitialSPEED/(float)350*10000;
	        			SLOW = 10000 - (int)scaled; //approximate speed conversion
		       			if (SLOW < 1500){SLOW = 0;}
		    			if (SLOW > 10000){SLOW = 10000;}
	                    int tempSLOW = (int)(100-(SLOW/100));
	                    tc.currentTextField.setText(new Integer(tempSLOW).toString());
		    			TimeCounter.HourCount = (int)(SLOW/10);  //I use simple math to keep the minute counter drawn correctly
		    			TimeCounter.MinuteCount = SLOW - (TimeCounter.HourCount*10);
	        		}

	        	}
	        });

	        
	        //LISTENERS FOR BUTTONS
	        //reverts to original SLOW setting when changes are made
	        
	        closeB.addActionListener(new ActionListener(){
	        	public void actionPerformed(ActionEvent ae){
	        		// Reverts only SLOW; watch flags and graphicTables are left as last applied.
	        		SLOW = InitialSLOW;
	        		speedDialog.dispose();
	        		pauseThread = false;
	        	}
	        });
	        
	        saveB.addActionListener(new ActionListener(){
	        	public void actionPerformed(ActionEvent ae){
	        		String value = tc.currentTextField.getText();
	        		try{
	        			// On non-numeric text the previous speeds value is kept and applied below.
	        			speeds = Integer.parseInt(value);
	        		}catch(NumberFormatException nfe){
	        			//must be a number
	        		}
	        		
			        //change watches and graphic display tables based on the SPEED value...
	        		if (speeds < 5){
	        			watch3 = true;
	        		}else{
	        			watch3 = false;
	        		}
			        
			        if (speeds < 25){
			       		watch2 = true;
			       	}
			       	if (speeds > 50){
			       		graphicTables = false;
			       		watch2 = false;
			       	}else{
			       		graphicTables = true;
			       	}
			       	if (speeds > 80){
			       		watch = false;
			       		graphicTables = false;
			       	}else{
			       		watch = true;
			       	}
			       	
			       	// Percent back to delay, e.g. 20 gives 8000 and 100 gives 0; this skips the
			       	// 1500 snap and the clamps, so values over 100 give a negative delay.
			       	float scaled = 10000 - ((float)speeds/(float)100*10000);
			       	SLOW = (int)scaled;
	        		
	        		pauseThread = false;
	        		speedDialog.dispose();
	        	}
	        });        
			
			JPanel textPanel = new JPanel(new BorderLayout());
			northPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
			textPanel.add(northPanel,BorderLayout.NORTH);
			textPanel.add(midPanel,BorderLayout.CENTER);
			textPanel.add(southPanel,BorderLayout.SOUTH);
			
			textPanel.setPreferredSize(new Dimension(200,350));
			rightPanel.setPreferredSize(new Dimension(50,350));
			
			//full panels
			tempCon.add(textPanel);
			tempCon.add(rightPanel);

			// Fixed placement near the top right of an 800-wide layout.
			speedDialog.setBounds(520,50,275,400);  //to preset the size
		}else{ //just bring up the existing dialog
			//short pause while the scheduling thread is running
			try{
				// Sleep is a static method, so this pauses the event thread calling it for 10 ms,
				// not the scheduling thread.
				if(ast.isAlive()){
					ast.sleep(10);
				}
			}catch(Exception exc){
			}
		}
		speedDialog.show();
	}//end of method
	
	private int speeds = 20;
	private boolean graphicTables = true;
	
	private void doHelpDialog(){
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		new ApplicationHelpScreen("helpscAutoSched");
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));		
	}

  }//end of pams.sched java
