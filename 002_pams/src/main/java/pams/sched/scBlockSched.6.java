package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import pams.Master;
import pams.misc.PAMSButton;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSKeyButton;
import pams.misc.miscPrintSchedules;
import pams.misc.miscPrintStudentRoll;
import pams.misc.showDialog;
import pams.resource.reMastSchedChange;

/**
 * Block scheduling window: lets the scheduler set up, change and remove
 * blocks and load students into them.
 *
 * @see pams.sched.scBlockArea
 */
public class scBlockSched extends JFrame implements Runnable, Printable{

	private JDialog blockProgram;
    private PCLDataLink dlink;
	private String lognameS, schoolYearS;

	public static JTextArea instructArea2 = new JTextArea(6, 1);
	public static JTextArea instructArea = new JTextArea(5, 1);
	private boolean testBool;

	private Container thisPane;

	private static String EMPTY_STRING = "";
	private static String BLANK_STRING = " ";

	private static String ACCESS_DENIED_STRING =
			"Permission Denied. Contact your Administrator if you feel this is incorrect.";
	private static String ACCESS_DENIED_STRING2 = "ACCESS DENIED";

	private boolean debug;

	private Master master;

	private JPanel buttonPanelH;
	private Color lightBlueColor;
	public Color panelbg;
	private Color yellowColor, lightGreenColor;
	private PAMSCheckBox showcommsCB;

	JTable blocksHTbl;
	JDialog selectDialog;
	public JCheckBox changeBox;
	public static String grade = EMPTY_STRING, blname = EMPTY_STRING, htea = EMPTY_STRING,
	                blno = EMPTY_STRING, year = EMPTY_STRING, school = EMPTY_STRING,
	                district = EMPTY_STRING, hteaid = EMPTY_STRING;

	private String hrroomnumS, blocknotesS;

	private boolean doubleSchedArea;
	private boolean blockRowSet;

	private boolean trueBlockRowSet, trueClickedStu;

	private scBlockArea scBlocks;

	private boolean alters, seqs, caps, stopThread;

	public static String Permit = EMPTY_STRING;

	private int blockTableRow;
	private PAMSButton onestuB;
	public Vector schoolV;
	public Vector districtV;
	public Vector yearV;

	/**
	 * Builds the horizontal button panel and wires up its buttons.
	 */
	public void setButtonPanelHoriz(){
		int mark=0;
		Color popupColor = yellowColor;

		buttonPanelH = new JPanel(new GridLayout(1,12,2,0));
		buttonPanelH.setBackground(popupColor);
		final JLabel space = new JLabel();
		final JLabel space2 = new JLabel();

		onestuB = new PAMSButton("ONESTU","Schedule One Student At A Time");
		final PAMSButton clearCountB = new PAMSButton("CLR CNT","Sets Block Load Counts To Zero");
		final PAMSButton adminB = new PAMSButton("ADMIN","Administration.  Experts Only.");
		final PAMSButton newblkB = new PAMSButton("NEWBLK","Add Block to Block Master Table");
		final PAMSButton savblkB = new PAMSButton("SAVBLK","Save a New or Altered Block");
		final PAMSButton chgblkB = new PAMSButton("CHGBLK","Change Block listed on Block Master Table");
		final PAMSButton delblkB = new PAMSButton("DELBLK","Remove a Block from Block Master Table");
		final PAMSButton prtschB = new PAMSButton("PRTSCH","Print Student Schedules");
		final PAMSButton altstuB = new PAMSButton("ALTER","Schedule Students By Alternating Into Each Class");
		final PAMSButton seqstuB = new PAMSButton("SEQUE","Schedule Students By Sequencing Into Classes");
		final PAMSButton capstuB = new PAMSButton("CAP","Schedule Students Through Capability Tables");
		final PAMSButton autotestB = new PAMSButton("TEST","Schedule Students Using IOWA Test Scores");

		clearCountB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
		    	if(!Permit.equals("RW")){
		    		JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
		    				JOptionPane.INFORMATION_MESSAGE);
		    		return;
		    	}
				ClearCountDialog dlg = new ClearCountDialog();
				dlg.setVisible(true);
			}
		});


		adminB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
		    	if(!Permit.equals("RW")){
		    		JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
		    				JOptionPane.INFORMATION_MESSAGE);
		    		return;
		    	}

				int n = JOptionPane.showConfirmDialog(scBlockSched.this,
						"Click OK to toggle console output for this program.",
						"Console System Output",JOptionPane.OK_CANCEL_OPTION);
				if(n==0){
					if(debug){ debug=false; }
					else{ debug=true; }
					JOptionPane.showMessageDialog(scBlockSched.this,
						"Console display set to:" +debug,
						"Console System Output",JOptionPane.INFORMATION_MESSAGE);
				}
			}
		});


		onestuB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){

				try{
			    	if(!Permit.equals("RW")){
			    		JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
			    				JOptionPane.INFORMATION_MESSAGE);
			    		return;
			    	}
					instructArea2.setText(EMPTY_STRING);
				}
				catch(Exception exc){}

				if(trueBlockRowSet){
					instructArea.setText(EMPTY_STRING);
					onestuB.setText("ONE STU");
					onestuB.keyBackColor = lightGreenColor;
					onestuB.setBackground(lightGreenColor);
					trueBlockRowSet = false;
				}
				else{
					showGradesMessage();
					trueBlockRowSet = true;
					onestuB.setText("STOP ONE");
					onestuB.keyBackColor = lightBlueColor;
					onestuB.setBackground(lightBlueColor);
					instructArea.setText("You Have Initialized Single Student Loading.\n"+
							"* Next, Click The Desired Block In The Table At The Top Left of Your Screen.\n"+
							"* Then, Click The Students Block Cell [SC] For All Students You Wish To Load.\n"+
							"* To Load Another Block- Click [STOP ONE] Twice and Repeat the Above.\n"+
							"NOTE: Use The Above Procedure To Change An Existing Student Block.\n"+
							"NOTE: To Review A Students Schedule, Click The Students Name \n"+
							"     In The Student List At The Bottom Left.\n"+
							"NOTE: Click The Block Number at The Top Left To List Block Components.");
				}
				if(trueClickedStu) trueClickedStu = false;
				else trueClickedStu = true;
			}
		});


		newblkB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				instructArea.setText("You have initialized setting up a new block process.\n"+
						"* This is a two step process:\n"+
						"   1. Fill out the control data above and save.\n"+
						"   2. A Course Screen will appear for you to assign courses.\n"+
						"* To assign courses, click the class period.\n"+
						"   The Master Schedule will appear at the bottom right.\n"+
						"   Find and click the desired course in the Master Schedule and\n"+
		" it will translate to the block course grid at the top right.\n"+
		"   You may click the word 'course' and then click the first alpha\n"+
		" character in the alpha bar to manipulate the order of the Master Schedule.");
				addBlock();
			}
		});


		chgblkB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){

		    	if(!Permit.equals("RW")){
		    		JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
		    				JOptionPane.INFORMATION_MESSAGE);
		    		return;
		    	}

				if(blockRowSet){
					int row = blocksHTbl.getSelectedRow();
					blockTableRow = row;
					if(row<0  ||  row > blocksHTbl.getRowCount()){
						JOptionPane.showMessageDialog(scBlockSched.this,
							"Please Select The Row of the Block on the Blocks List You Wish To Update. ",
							"Updating Block",JOptionPane.INFORMATION_MESSAGE);
						return;
					}

					hrroomnumS=EMPTY_STRING;
					try{   blname = blocksHTbl.getModel().getValueAt(row,
						gettablecolnumbyheadname("BLK NAME & NUM",blocksHTbl)).toString();
					}catch(Exception gname){ gname.printStackTrace();}
					if(blname==null) blname=EMPTY_STRING;
					blname=blname.trim();

					try{	blocknotesS = blocksHTbl.getModel().getValueAt(row,
						gettablecolnumbyheadname("BLOCK DESCRIPTION",blocksHTbl)).toString();
					}catch(Exception gnotes){ gnotes.printStackTrace();}
					if(blocknotesS==null) blocknotesS=EMPTY_STRING;
					blocknotesS=blocknotesS.trim();

					try{	hrroomnumS = blocksHTbl.getModel().getValueAt(row,
					    		gettablecolnumbyheadname("HRM#",blocksHTbl)).toString();
					} catch(Exception e){
						e.printStackTrace();
						System.out.println("exception e is:  "+e);
					}
					if(hrroomnumS==null) hrroomnumS=EMPTY_STRING;
					hrroomnumS=hrroomnumS.trim();
					String block="1";
					try{	getCurrentFields(row);
					} catch(NullPointerException npe){
						block = "1";
					}

					final JCheckBox changingBox = new JCheckBox();
					changingBox.setSelected(false);

					changingBox.addChangeListener(new ChangeListener(){
						public void stateChanged(ChangeEvent e){
							selectDialog.dispose();
							showMasterBlockList();
							showMasterStudentsList();
							year = schoolYearS;
							school = scBlocks.UniversalSchool;
							district = scBlocks.UniversalDistrict;
							if(scBlocks != null){
								try{
									scBlocks.disposeDialogs();
									scBlocks.dispose();
									scBlocks = null;
								} catch(Exception e2){
									e2.printStackTrace();
									System.out.println("exception closescBlocks1ex is:  "+e2.getMessage());
								}
							}
							doubleSchedArea = true;
							try{
								scBlocks = new scBlockArea(blockProgram, master, "OLD",
							    		changeBox, dlink.createStatement(), htea, grade, year, school, district, yearV, schoolV,
							    		districtV, blno, year, school, district,
							    		doubleSchedArea, lognameS, hteaid, showcommsCB.isSelected(),
										hrroomnumS,blname,blocknotesS);
								scBlocks.blockDeDial.toFront();
								scBlocks.blockDeDial.addWindowListener(new WindowAdapter(){
									public void windowClosed(WindowEvent we){
										showMasterBlockList();
									}
								});
							} catch(Exception showscblockareaex){
								showscblockareaex.printStackTrace();
								System.out.println("in scBlockSched.java, change block listener, exception showscblockareaex is:  "+showscblockareaex.getMessage());
								new showDialog(thisPane, "Problem showing block\n\n"+
								"ERROR:\n\n"+showscblockareaex.getMessage(), true);
							} catch(OutOfMemoryError err){
								err.printStackTrace();
								System.err.println("in scBlockArea.java, method setTable(), exception OutOfMemoryError - err is:  "+err);
							}
						}
					});

					scBlocks.showChangeDialog(changingBox, blno, year, school, district);
				}
			}
		});


		delblkB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){

		    	if(!Permit.equals("RW")){
		    		JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
		    				JOptionPane.INFORMATION_MESSAGE);
		    		return;
		    	}

				int row = blocksHTbl.getSelectedRow();
				blockTableRow = row;
				if(row <0  ||  row > blocksHTbl.getRowCount()){
					JOptionPane.showMessageDialog(scBlockSched.this,
						"Please Select The Row of the Block on the Blocks List You Wish To Delete. ",
						"Removing Block",JOptionPane.INFORMATION_MESSAGE);
					return;
				}

				if(row > -1){
					getCurrentFields(row);
					int n = JOptionPane.showConfirmDialog(scBlockSched.this,
							"Are you Sure You Wish to Remove The Selected Block: "
							+blname+BLANK_STRING+blno+" GD: "+grade+" HRM: "+htea,
						"CONFIRMING DELETE",JOptionPane.YES_NO_OPTION);
					if(n==JOptionPane.YES_OPTION){
						String deleteS = "DELETE FROM blocks WHERE blyear='"
							+schoolYearS+"' and blno = "+blno+" and blschool = '"
							+school+"' and bldistrict = '"+district+"'";

						Execute(deleteS);
						selectDialog.dispose();
						if(scBlocks != null){
							scBlocks.disposeDialogs();
							scBlocks.dispose();
							scBlocks = null;
						}
						showMasterBlockList();
					}
				}
			}
		});


		prtschB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				final JDialog optionsDialog = new JDialog();
				optionsDialog.setTitle("PRINTING METHODS");
				final PAMSKeyButton PrintResource2Button =
					new PAMSKeyButton("PRINT MASTER SCHEDULE LANDSCAPE",
					10,"Print Extended Teachers Grid in the Order it is Loaded");
				final PAMSKeyButton PrintGridButton =
					new PAMSKeyButton("PRINT CLASS ROSTERS/AFFIDAVIT",
					10,"Prints Student Roster (By Grade, Period and Grading Period Ranges) or as Selected By Course");
				final PAMSKeyButton PrintGrid2Button =
					new PAMSKeyButton("PRINT STUDENT SCHEDULES",10,"Prints Multiple Student Schedules");
				final JLabel blankLabel = new JLabel(EMPTY_STRING);
				blankLabel.setBackground(panelbg);
				blankLabel.setForeground(panelbg);
				JPanel doubleButtonPanel = new JPanel(new GridLayout(2, 2));
				doubleButtonPanel.add(PrintResource2Button);
				doubleButtonPanel.add(PrintGridButton);
				doubleButtonPanel.add(PrintGrid2Button);
				doubleButtonPanel.add(blankLabel);
				optionsDialog.getContentPane().add(doubleButtonPanel);
				optionsDialog.setBounds(1,200,450,150);
				optionsDialog.setVisible(true);

				PrintGridButton.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent ae){
						new miscPrintStudentRoll(master);
					}
				});

				PrintGrid2Button.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent ae){
						miscPrintSchedules miscPrint = new miscPrintSchedules(master);
						miscPrint.rangePrintOptions();
					}
				});

				PrintResource2Button.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent ae){
						new reMastSchedChange(master, "PRINT", schoolYearS,  district, school);
					}
				});
			}
		});


		altstuB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				alters = true; seqs = false; caps = false; testBool = false;

				try{instructArea2.setText(EMPTY_STRING);}
				catch(Exception exc){}
		    	if(!Permit.equals("RW")){
		    		JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
		    				JOptionPane.INFORMATION_MESSAGE);
		    		return;
		    	}

				showGradesMessage();

				try{ Thread.sleep(500); }
				catch(Exception exc){}

				stopThread = false;
				StartAutoScheduling();
			}
		});


		seqstuB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){

				try{instructArea2.setText(EMPTY_STRING);}
				catch(Exception exc){}
				seqs = true; caps = false; alters = false; testBool = false;

		    	if(!Permit.equals("RW")){
		    		JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
		    				JOptionPane.INFORMATION_MESSAGE);
		    		return;
		    	}

				showGradesMessage();

				try{Thread.sleep(500);}
				catch(Exception exc){}

				stopThread = false;
				StartAutoScheduling();
			}
		});


		capstuB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				caps = true; seqs = false; alters = false; testBool = false;

				try{instructArea2.setText(EMPTY_STRING);}catch(Exception exc){}

		    	if(!Permit.equals("RW")){
		    		JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
		    				JOptionPane.INFORMATION_MESSAGE);
		    		return;
		    	}

				showGradesMessage();

				try{Thread.sleep(500);}catch(Exception exc){}

				stopThread=false;
				StartAutoScheduling();
			}
		});


		autotestB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				caps = false; seqs = false; alters = false; testBool = true;

				try{instructArea2.setText(EMPTY_STRING);}
				catch(Exception exc){}

		    	if(!Permit.equals("RW")){
		    		JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
		    				JOptionPane.INFORMATION_MESSAGE);
		    		return;
		    	}

				showGradesMessage();

				stopThread=false;
				StartAutoScheduling();
			}
		});



		buttonPanelH.add(onestuB);
		buttonPanelH.add(clearCountB);
		buttonPanelH.add(newblkB);
		buttonPanelH.add(chgblkB);
		buttonPanelH.add(delblkB);
		buttonPanelH.add(prtschB);
		buttonPanelH.add(altstuB);
		buttonPanelH.add(seqstuB);
		buttonPanelH.add(capstuB);
		buttonPanelH.add(adminB);
	}
}
