package pams.stumaster;
import PamsCoreLib.stumaster.stuCGraphsLogic;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Printable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;

public class stuCGraphs extends JPanel implements Runnable,Printable,ActionListener 
{
	private Color [] colorArray;
	private stuCGraphsLogic GLogic;
	private Color yellowColor;
	private stuPieChart ac,ac2;
    private stuBarChart bc,bc2;
    private stuLineChart lc,lc2;
    private JCheckBox genderC,gainsC,barC,pieC,lineC;
    
    JDialog blackLog2;
    
    private Box infoBox;
    private Box infoBox2;
    private Box buttonBox2;
    private JTextField asofT2;
    private JTextField AsOfT2;
    private JTextField fromDateT2;
    private JTextField FromDateT2;
    
    private PAMSButton typeButton2;
    
    private boolean showNumbers;
    private boolean showNumbers2;
    private boolean fillAll;
    
    private PAMSButton percentButton2;
	
	private String nowDate;
	private String percentName,percentTip;
	private Vector whiteV,blackV,OtherS,maleV,femaleV,OtherRV,whiteF,whiteM,blackF,blackM,OtherF,OtherM;
	
	private JComboBox yearComboBox2;
	
	private 	int y;
	private Vector allVector;

	/**
	 * Rebuilds the whole dialog from scratch on every call. Listeners inside it call this method
	 * again after a date, chart type or number mode change.
	 */
	private void DisplayGraph2() {
		
		String date = AsOfT2.getText().trim();
		// Three characters or fewer in the outer as-of field counts as no date, so the dialog
		// shows nowDate instead.
		if (date.length() > 3) {
			asofT2.setText(date);
		} else {
			asofT2.setText(nowDate);
		}

		// Any open dialog is disposed before a new one is built, so a rebuild replaces it rather
		// than stacking a second window.
		if (blackLog2.isShowing()) {
			blackLog2.dispose();
		}
		blackLog2 = new JDialog();
		String year = "";
		try {
			// With no selected item, getSelectedItem() returns null and toString() throws, so the
			// title falls back to the fixed year.
			year = yearComboBox2.getSelectedItem().toString().trim();
		} catch (NullPointerException npe) {
			year = "0102";
		}
		blackLog2.setTitle("Year: " + year + "    " + getVersion());

		infoBox2 = new Box(BoxLayout.Y_AXIS);
		buttonBox2 = new Box(BoxLayout.X_AXIS);

		blackLog2.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				System.out.println("Activated The Log");
				showStudentLists2();
			}
		}
		);

		PAMSButton infoB2 = new PAMSButton(" i ",
				"Display Detailed Lists");
		infoB2.addMouseListener(new MouseAdapter(){
				public void mousePressed(MouseEvent me) {
					int x2=me.getX();
					int y2=me.getY();
					showStudentLists2();
				}
			}
		);

		Container rootPane = blackLog2.getContentPane();
		rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
		PAMSButton setupButton2 = new PAMSButton("SETUP",
				"Show Setup Factors For This Graph");
		PAMSButton doneButton2 = new PAMSButton("DONE",
				"Close Dialog");
				
		// The button names the type it switches to. Pie selected gives "BAR", bar gives "PIE", and
		// line or nothing gives "BAR".
		String title="BAR";
		
		if (pieC.isSelected()) {
			title="BAR";
		} else if(barC.isSelected()) {
			title="PIE";
		} 
		typeButton2= new PAMSButton(title,
				"Switch to Bar Chart");

		setupButton2.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					SetupDialog();
				}
			}
		);
		
				
		typeButton2.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					String title="BAR";
					String tip="Switch to Bar Chart";
					// Toggles only between pie and bar. From line or nothing it goes to pie.
					if (pieC.isSelected()) {
						barC.setSelected(true);
					} else {
						pieC.setSelected(true);
						title="PIE";
						tip="Switch to Pie Chart";
					}
					
					typeButton2.setText(title);
					typeButton2.setToolTipText(tip);
					DisplayGraph2();
				}
			}
		);
		
		doneButton2.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					blackLog2.dispose();
				}
			}
		);

		PAMSLabel fromLabel=null;
		PAMSLabel toLabel=null;
		
		
		if (genderC.isSelected()) {
			fromLabel = new PAMSLabel("ENTRY: ",
					"Graph Entry Date", true, false);
			toLabel = new PAMSLabel("LEAVE: ",
					"Graph Leave Date", true, false);
		} else {
			fromLabel = new PAMSLabel("FROM: ",
					"Graph From Date", true, false);
			toLabel = new PAMSLabel("TO: ",
					"Graph To Date", true, false);
		}
		
		// The dialog field starts from the outer from-date field. A changed date is copied back
		// there so the next rebuild keeps it.
		FromDateT2 = new JTextField(fromDateT2.getText().trim());
		FromDateT2.setBackground(yellowColor);
		FromDateT2.addMouseListener(
				new MouseAdapter() {
					public void mousePressed(MouseEvent me) {
						String start = FromDateT2.getText().trim();
						showDate(FromDateT2);
						// Redraws only when showDate actually changed the text. Clicking without
						// picking a date leaves the dialog as it is.
						if (!start.equalsIgnoreCase(FromDateT2.getText().trim())) {
							fromDateT2.setText(FromDateT2.getText().trim());
							DisplayGraph2();
						}
						// Brings the dialog back in front after the date picker has been used.
						blackLog2.toFront();
					}
				}
		);
		
		// Replaces asofT2 with a new field seeded from the previous one's text, so the value made
		// at the top of this method carries over.
		asofT2 = new JTextField(asofT2.getText().trim());
		asofT2.setBackground(yellowColor);
		asofT2.addMouseListener(
				new MouseAdapter() {
					public void mousePressed(MouseEvent me) {
						String start = asofT2.getText().trim();
						showDate(asofT2);
						if (!start.equalsIgnoreCase(asofT2.getText().trim())) {
							AsOfT2.setText(asofT2.getText().trim());
							DisplayGraph2();
						}
						blackLog2.toFront();
					}
				}
		);

		percentButton2 = new PAMSButton(
				percentName,
				percentTip);
		percentButton2.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						String percentName2 = percentButton2.getText().trim();
						// Flips quantity/percent mode. The new button label and tip are stored in
						// fields and only appear once DisplayGraph2 builds a new button.
						if (showNumbers2 == false) {
							showNumbers2 = true;
							showNumbers = true;
							percentName = " % ";
							percentTip = "Show Percentages instead of Quantity (Qty)";
						} else {
							showNumbers2 = false;
							showNumbers = false;
							percentName = "Qty";
							percentTip = "Show Quantities instead of Percent %";
						}

						// Clearing fillAll makes the rebuild go through the Fill* path below
						// instead of the makeInfoOn*2 path.
						fillAll = false;
						DisplayGraph2();

					}
				}
		);

		PAMSButton printB = new PAMSButton(
				" P ", "Print Report");
		printB.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent ae) {

						FullPrintJob(false);

					}
				}
		);

		

		buttonBox2.add(fromLabel);
		buttonBox2.add(FromDateT2);
		buttonBox2.add(toLabel);
		buttonBox2.add(asofT2);
		buttonBox2.add(percentButton2);
		buttonBox2.add(infoB2);
		buttonBox2.add(printB);
		buttonBox2.add(typeButton2);
		buttonBox2.add(setupButton2);
		buttonBox2.add(doneButton2);

		JPanel infoPane = new JPanel();

		
		String TopTitle = "Student Gender/Ethnic";
		if (gainsC.isSelected()) {
			TopTitle = "Student Gains/Losses";
			// fillAll alternates the two paths. The Fill* branch sets it, so the next rebuild uses
			// makeInfoOn*2 unless something clears it first.
			if (fillAll) {
				makeInfoOnLeaves2();
			} else {
				FillEntryChart(false);
				if(barC.isSelected()) {
					// Gains/losses shows two charts. Gender/ethnic shows one.
					infoBox2.add(bc);
					infoBox2.add(bc2);
				} else if(pieC.isSelected()) {
					infoBox2.add(ac);
					infoBox2.add(ac2);
				}
				else if(lineC.isSelected()) {
					infoBox2.add(lc);
					infoBox2.add(lc2);
				}
				

				fillAll = true;			
			}

		} else {
			if (fillAll) {
				makeInfoOnGender2();
			} else {
				

				FillGenderChart(false);
				if(barC.isSelected()) {
					infoBox2.add(bc);
				} else if(pieC.isSelected()) {
					infoBox2.add(ac);
				} else if(lineC.isSelected()) {
					infoBox2.add(lc);
				
				}

				fillAll = true;
		
			}

		}
		
		
		infoPane.setBorder(BorderFactory.createTitledBorder(
				TopTitle));

		infoPane.addMouseListener(
			new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					int x = me.getX();
					int y = me.getY();
	
					System.out.println("Activated The Box X: "
							+ x + " Y: " + y);
					showStudentLists2();
				}
			}
		);

		infoPane.add(infoBox2);

		rootPane.add(infoPane);	
		rootPane.add(buttonBox2);
		blackLog2.pack();
		blackLog2.setVisible(true);
		int added = 0;
		int subtracted = 0;
		// The gains view holds two charts, so its dialog is taller and sits higher: y = 20, height
		// = 520, against y = 120, height = 300.
		if (gainsC.isSelected()) {

			added = 220;
			subtracted = -100;
		}
		blackLog2.setBounds(400, 120 + subtracted, 390, 300 + added);
		blackLog2.show();

	}
	
	/**
	 * Builds the gender chart into the main infoBox. GLogic prepares the data before the chart is
	 * filled.
	 */
	private void makeInfoOnGender() {
		
		GLogic.makeInfoOnGender();
		FillGenderChart(true);
					
		if(barC.isSelected()) {
			infoBox.add(bc);
		} else if(pieC.isSelected()) {
			infoBox.add(ac);
		} else if(lineC.isSelected()) {
			infoBox.add(lc);
		}
	}
		
	/**
	 * Same as makeInfoOnGender but for the dialog, and it uses infoBox2.
	 */
	private void makeInfoOnGender2() {
	
	
		GLogic.makeInfoOnGender2();
		FillGenderChart(false);
		if(barC.isSelected()) {
			infoBox2.add(bc);
	    } else if(pieC.isSelected()) {
			infoBox2.add(ac);
		} else if(lineC.isSelected()) {
			infoBox2.add(lc);
		}


}
	
	/**
	 * Only a true argument fills the chart here. A false one is handed entirely to
	 * FillGenderChart2.
	 */
	private void FillGenderChart(boolean first) {
		if (!first) {
			FillGenderChart2();
			return;
		}

		// These empty vectors are replaced by GLogic's vectors further down.
		whiteV = new Vector(1, 1);
		blackV = new Vector(1, 1);
		OtherS = new Vector(1, 1);
		maleV = new Vector(1, 1);
		femaleV = new Vector(1, 1);
		OtherRV = new Vector(1, 1);
		whiteF = new Vector(1, 1);
		whiteM = new Vector(1, 1);
		blackF = new Vector(1, 1);
		blackM = new Vector(1, 1);
		OtherF = new Vector(1, 1);
		OtherM = new Vector(1, 1);

		allVector = new Vector(1, 1);

		int count = 0;
		int male = 0;
		int female = 0;
		int black = 0;
		int white = 0;
		int otherS = 0;
		int otherR = 0;
		int c = 0;
		int Mblack = 0;
		int Mwhite = 0;
		int Mother = 0;
		int Fblack = 0;
		int Fwhite = 0;
		int Fother = 0;
		
		Vector temp=new Vector();
		
		System.out.println("second call");
		// GLogic returns the counts as a vector of values whose toString() parses as int.
		temp=GLogic.FillGenderChart(first);
		
		// The removal order fixes what each value means: male, female, black, white, otherS,
		// otherR, then Mblack, Mwhite, Mother, Fblack, Fwhite, Fother. Fewer than twelve entries
		// throws ArrayIndexOutOfBoundsException, and a non-numeric entry throws
		// NumberFormatException.
		male = Integer.parseInt(temp.remove(0).toString().trim());
		female = Integer.parseInt(temp.remove(0).toString().trim());
		black = Integer.parseInt(temp.remove(0).toString().trim());
		white = Integer.parseInt(temp.remove(0).toString().trim());
		otherS = Integer.parseInt(temp.remove(0).toString().trim());
		otherR = Integer.parseInt(temp.remove(0).toString().trim());
		Mblack = Integer.parseInt(temp.remove(0).toString().trim());
		Mwhite = Integer.parseInt(temp.remove(0).toString().trim());
		Mother = Integer.parseInt(temp.remove(0).toString().trim());
		Fblack = Integer.parseInt(temp.remove(0).toString().trim());
		Fwhite = Integer.parseInt(temp.remove(0).toString().trim());
		Fother = Integer.parseInt(temp.remove(0).toString().trim());
		
		whiteV = GLogic.getwhiteV();
		blackV = GLogic.getblackV();
		OtherS = GLogic.getOtherS();
		maleV = GLogic.getmaleV();
		femaleV = GLogic.getfemaleV();
		OtherRV = GLogic.getOtherRV();
		whiteF = GLogic.getwhiteF();
		whiteM = GLogic.getwhiteM();
		blackF = GLogic.getblackF();
		blackM = GLogic.getblackM();
		OtherF = GLogic.getOtherF();
		OtherM = GLogic.getOtherM();

		allVector = GLogic.getallVector();

		// The total is the sum of the six sex-by-ethnicity cells, not male + female. It is also
		// the upper bound of the bar and line chart scale.
		count = Mwhite + Fwhite + Mblack + Fblack + Mother + Fother;

		
		// Only the chart matching the selected checkbox is created here. Every addItem below uses
		// the same checkbox test, so it adds to that chart.
		if (barC.isSelected()) {
			bc = new stuBarChart("Gender/Ethnic", 0, (count));
		} else if (pieC.isSelected()) {
			ac = new stuPieChart("Gender/Ethnic");
		} else if (lineC.isSelected()) {
			lc = new stuLineChart("Gender/Ethnic", 0, (count));
		}

		
		
			
			if (first) {
				
				infoBox.add(new JLabel("  Tot: " + count + "  M: " + male + "  F: " + female
						+ "  W: " + white + "  B: " + black + "  O: " + otherR));
			} else {
				
				infoBox2.add(new JLabel("  Tot: " + count + "  M: " + male + "  F: " + female
						+ "  W: " + white + "  B: " + black + "  O: " + otherR));
		    }   
				int OtherR = Mother + Fother;
				int num=Mwhite;
	            // Rounds half up to a whole percent, for example 7 of 30 gives 23.33 + 0.5, which
	            // truncates to 23. With count 0, 0/0 is NaN and casts to 0, while a nonzero num
	            // over 0 is Infinity and casts to Integer.MAX_VALUE. The six percents need not add
	            // up to 100.
	            int percent=(int)(((double)100*num/(double)count)+0.5);	
	    	    // The letter code follows the number in the label, for example "12 WM" or "40%
	    	    // WM".
	    	    String letterElement = "WM";
	    	    String value="";
	    	    if (showNumbers) {
					value = num + " " + letterElement;
				} else {
					value = percent + "% " + letterElement;
				}
	    	    
	    	    if(barC.isSelected()) {
				
	    	        bc.addItem(value, num, colorArray[c]);
		    	  } else if(pieC.isSelected()) {
					
	    	    	ac.addItem(value, num, colorArray[c]);
	    	      } else if(lineC.isSelected()) {    	    	   	
	    	    	lc.addItem(value, num, colorArray[c]);
	    	      }

				c++;
				// The colour index wraps after 9, so colorArray needs at least ten entries. The
				// six items here use indexes 0 to 5 in order.
				if (c > 9) {
					c = 0;
				}
			
				num=Fwhite;
	            percent=(int)(((double)100*num/(double)count)+0.5);	
	    	    letterElement = "WF";
	    	    
	    	    if (showNumbers) {
					value = num + " " + letterElement;
				} else {
					value = percent + "% " + letterElement;
				}
	    	   
	    	    if(barC.isSelected()) {
					
					bc.addItem(value, num, colorArray[c]);
		      } else if(pieC.isSelected()) {
					
				ac.addItem(value, num, colorArray[c]);
			  } else if(lineC.isSelected()) {
				    	
				lc.addItem(value, num, colorArray[c]);
			  }

				c++;
				if (c > 9) {
					c = 0;
	    	    } 
				
					num=Mblack;
		            percent=(int)(((double)100*num/(double)count)+0.5);	
		    	    letterElement = "BM";
		    	    
		    	    if (showNumbers) {
						value = num + " " + letterElement;
					} else {
						value = percent + "% " + letterElement;
					}
		    	   
		    	    if(barC.isSelected()) {
						
						bc.addItem(value, num, colorArray[c]);
			      } else if(pieC.isSelected()) {
						
					ac.addItem(value, num, colorArray[c]);
				  } else if(lineC.isSelected()) {
					    	
					lc.addItem(value, num, colorArray[c]);
				  }

					c++;
					if (c > 9) {
						c = 0;
					} 
					
						num=Fblack;
			            percent=(int)(((double)100*num/(double)count)+0.5);	
			    	    letterElement = "BF";
			    	    
			    	    if (showNumbers) {
							value = num + " " + letterElement;
						} else {
							value = percent + "% " + letterElement;
						}
			    	    
			    	    if(barC.isSelected()) {
							
			    	    	bc.addItem(value, num, colorArray[c]);
				    	  } else if(pieC.isSelected()) {
							
				    		ac.addItem(value, num, colorArray[c]);
					      } else if(lineC.isSelected()) {    	    	   	
					    
					    	lc.addItem(value, num, colorArray[c]);
					      } 
						c++;
						if (c > 9) {
							c = 0;
						}
						
						    num=Mother;
				            percent=(int)(((double)100*num/(double)count)+0.5);	
				    	    letterElement = "OthM";
				    	    
				    	    if (showNumbers) {
								value = num + " " + letterElement;
							} else {
								value = percent + "% " + letterElement;
							}
							
							if(barC.isSelected()) {
								
								bc.addItem(value, num, colorArray[c]);
					    	  } else if(pieC.isSelected()) {
								
							 ac.addItem(value, num, colorArray[c]);
						      } else if(lineC.isSelected()) {
							    	
						     lc.addItem(value, num, colorArray[c]);
						      }
							c++;
							if (c > 9) {
								c = 0;
							}
							
							
											    num=Fother;
									            percent=(int)(((double)100*num/(double)count)+0.5);	
									    	    // The leading space in this label puts a double
									    	    // space after the number, for example "3  Other FM".
									    	    letterElement = " Other FM";
									    	    
									    	    if (showNumbers) {
													value = num + " " + letterElement;
												} else {
													value = percent + "% " + letterElement;
												}
												
												if(barC.isSelected()) {
													
													bc.addItem(value, num, colorArray[c]);
										    	  } else if(pieC.isSelected()) {
													
												 ac.addItem(value, num, colorArray[c]);
											      } else if(lineC.isSelected()) {
												    	
											     lc.addItem(value, num, colorArray[c]);
											      } 
												c++;
												if (c > 9) {
													c = 0;
												}

	}


}
