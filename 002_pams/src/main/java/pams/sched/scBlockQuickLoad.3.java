package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import pams.misc.DisplayMessage;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scBlockQuickLoad extends JFrame implements Runnable
     {
	 private Color panelbg;
	
	 private JScrollPane reschedSP;
       private JTable reschedTbl;
       private JPanel remidP;
       public static String schoolNumberS = "";       
       public static String schoolDistrictS = "";       
       public static String userYearS = "";
	
	 public static String sdistS = "";
	 public static String sschS = "";
       
      JFrame thisFrame;
      Container thisPane;
      //loads all master schedule records for the year and shows them in the single course screen
      private void singlecoursesched()
      {
		try
		{
			// The district and school shown in the no-records dialog start out blank on every
			// call; they are only non-blank if getresorecs() fills them in.
			sdistS = "";
			sschS = "";
			
			DisplayMessage dm = new DisplayMessage("Selecting master schedule records, please wait...");
			dm.setVisible(true);
			getresorecs();
			// Closing the wait message is wrapped on its own so a failure there cannot skip the
			// empty-result check or the table build.
			try
			{
				dm.setVisible(false);
				dm.dispose();
				dm = null;
			}
			catch (Exception e)
			{
			}
			// first() is checked before the do-while so the loop body always runs on an existing
			// row and an empty result shows the dialog instead of an empty screen.
			if(resoRS==null || !resoRS.first())
			{
				new showDialog(getContentPane(), "No master schedule records were found for:\n\n"
					+"Year:  "+userYearS+"\n"
					+"District:  "+sdistS+"\n"
					+"School:  "+sschS+"\n\n"
					+"No students can be scheduled.\n", true);
				
				return;
			}
			Vector resoV = new Vector(1,1);
			do
			{
				String teaS = "";
				String idS = "";
				String crsS = "";
				String s1S = "";
				String s2S = "";
				String s3S = "";
				String s4S = "";
				String pdS = "";
				String rmS = "";
				String npS = "";
				String gdS = "";
				String sectS = "";
				String c1S = "";
				String c2S = "";
				String c3S = "";
				String c4S = "";
				String objfuncS = "";
				String stdS = "";
				
				String rtdistS = "";
				
				int c1I = 0;
				int c2I = 0;
				int c3I = 0;
				int c4I = 0;
				
				
				
				teaS = resoRS.getString("reteacher");
				if(teaS==null)
				{
					teaS="";
				}
				teaS = teaS.trim();
				idS = resoRS.getString("restaffnum");
				if(idS==null)
				{
					idS="";
				}
				idS = idS.trim();
				crsS = resoRS.getString("recourse");
				if(crsS==null)
				{
					crsS="";
				}
				crsS = crsS.trim();
				s1S = resoRS.getString("resemester");
				if(s1S==null)
				{
					s1S="";
				}
				s1S = s1S.trim();
				// Any semester flag other than an exact "Y" after trimming, including null or
				// lowercase "y", is stored as "N".
				if(!(s1S.equals("Y")))
				{
					s1S="N";
				}
				
				s2S = resoRS.getString("resemester2");
				if(s2S==null)
				{
					s2S="";
				}
				s2S = s2S.trim();
				if(!(s2S.equals("Y")))
				{
					s2S="N";
				}
				
				s3S = resoRS.getString("resemester3");
				if(s3S==null)
				{
					s3S="";
				}
				s3S = s3S.trim();
				if(!(s3S.equals("Y")))
				{
					s3S="N";
				}
				
				s4S = resoRS.getString("resemester4");
				if(s4S==null)
				{
					s4S="";
				}
				s4S = s4S.trim();
				if(!(s4S.equals("Y")))
				{
					s4S="N";
				}
				
				pdS = resoRS.getString("reperiod");
				if(pdS==null)
				{
					pdS="";
				}
				pdS = pdS.trim();
				rmS = resoRS.getString("reroom");
				if(rmS==null)
				{
					rmS="";
				}
				rmS = rmS.trim();
				npS = resoRS.getString("renumperiods");
				if(npS==null)
				{
					npS="";
				}
				npS = npS.trim();
				gdS = resoRS.getString("regrade");
				if(gdS==null)
				{
					gdS="";
				}
				gdS = gdS.trim();
				sectS = resoRS.getString("resection");
				if(sectS==null)
				{
					sectS="";
				}
				sectS = sectS.trim();
				c1I = resoRS.getInt("regp1");
				// Appending the int to an empty string means c1S is never null, so the null test
				// below never fires; a SQL NULL in regp1 comes back from getInt as 0 and shows as
				// "0".
				c1S=c1S+c1I;
				if(c1S==null)
				{
					c1S="0";
				}
				c1S = c1S.trim();
				c2I = resoRS.getInt("regp2");
				c2S=c2S+c2I;
				if(c2S==null)
				{
					c2S="0";
				}
				c2S = c2S.trim();
				c3I = resoRS.getInt("regp3");
				c3S=c3S+c3I;
				if(c3S==null)
				{
					c3S="0";
				}
				c3S = c3S.trim();
				c4I = resoRS.getInt("regp4");
				c4S=c4S+c4I;
				if(c4S==null)
				{
					c4S="0";
				}
				c4S = c4S.trim();
				objfuncS = resoRS.getString("reobjfunct");
				if(objfuncS==null)
				{
					objfuncS="";
				}
				objfuncS = objfuncS.trim();
				rtdistS = resoRS.getString("redistrict");
				if(rtdistS==null)
				{
					rtdistS="";
				}
				rtdistS = rtdistS.trim();
				Vector crsV = new Vector(1,1);
				crsV = getstdstatecodes(crsS, gdS, rtdistS);
				if(crsV!=null && crsV.size()>0)
				{
					try
					{
						// Element 1 of the returned vector is taken as the state code; a vector
						// with only one element throws, which is caught here and leaves stdS blank
						// for this row.
						stdS=crsV.elementAt(1).toString();
						if(stdS==null)
						{
							stdS="";
						}
						stdS = stdS.trim();
					}
					catch(Exception getstdstate)
					{
						System.out.println("exception getstdstate is:  "+getstdstate);
					}
				}
				crsV = null;
				// The order of these 18 columns must match the column order expected by
				// showresoscreen; adding or moving a field shifts every later column.
				Vector colsV = new Vector(1,1);
				colsV.addElement(teaS);
				colsV.addElement(idS);
				colsV.addElement(crsS);
				colsV.addElement(s1S);
				colsV.addElement(s2S);
				colsV.addElement(s3S);
				colsV.addElement(s4S);
				colsV.addElement(pdS);
				colsV.addElement(rmS);
				colsV.addElement(npS);
				colsV.addElement(gdS);
				colsV.addElement(sectS); 
				colsV.addElement(c1S);
				colsV.addElement(c2S);
				colsV.addElement(c3S);
				colsV.addElement(c4S); 
				colsV.addElement(objfuncS); 
				colsV.addElement(stdS); 
				resoV.addElement(colsV);
			}while(resoRS.next());
			// resoV always has at least one row here because first() succeeded, so this check only
			// guards against later changes.
			if(resoV!=null && resoV.size()>0)
			{
				showresoscreen(resoV,thisPane);
			}
		}
		catch(Exception singcrsallerr)
		{
			System.out.println("exception singcrsallerr is:  "+singcrsallerr);
			new showDialog(thisPane, "Problem found showing single course schedule screen.\n\n"
				+"ERROR:\n\n"+singcrsallerr, true);	
		}		
	}
	
	private boolean reschedBool;
	private JFrame reschedF;
	private Vector reschedV;
	/**
	 * Both the progress bar and the thread reference are released; setting reschedT to null only
	 * drops the reference and does not stop a running thread.
	 */
	public void stopresched()
	{
		try
		{
			closeprogobjects();
			if(mypBar!=null)
			{
				try
				{
					mypBar.setVisible(false);
					mypBar.dispose();
				}
				catch(Exception mypBardisposeEx)
				{
					System.out.println("inside of 'stopresched()', exception mypBardisposeEx is:  "+mypBardisposeEx);
					System.out.println("unable to dispose of the progress bar");				
				}
			}
			if(reschedT!=null)
			{
				reschedT=null;
			}
		}
		catch(Exception threadStopEx)
		{
			System.out.println("in 'stopresched()', exception threadStopEx is:  "+threadStopEx);
			System.out.println("possible that the thread is still active");				
		}
	}
	private reschedThread reschedT;
	/**
	 * Builds one row per block with a leading Boolean select flag set to true, so every block
	 * starts out selected, then opens the block selection window.
	 */
	private class reschedThread extends Thread
	{
		public void run()
		{
			try
			{
				//this is where we put the block info into a Vector for the reschedTbl to access
				if(reschedV!=null && reschedV.size()>=0)
				{
					Vector reheadV = new Vector(1,1);
					try
					{
						for(int nrI=0; nrI<reschedV.size(); nrI++)
						{
							Vector tcolsV = new Vector(1,1);	
							tcolsV.addElement( new Boolean( true ) );
							Vector uV = new Vector(1,1);
							uV=(Vector)reschedV.elementAt(nrI);
							// The number of values copied from each block is taken from the
							// blocksHTbl column count, so each reschedV row must have at least
							// that many elements or the row build fails with an index error.
							for(int ncI=0; ncI<blocksHTbl.getModel().getColumnCount(); ncI++)
							{
								// toString() on a null element throws before the null check can
								// apply; that exception ends the whole build through the
								// buildresched handler.
								String valS = uV.elementAt(ncI).toString();
								if(valS==null)
								{
									valS="";
								}
								valS = valS.trim();
								tcolsV.addElement(valS);
							}
							reheadV.addElement(tcolsV);						
						}
					}
					catch(Exception buildresched)
					{
						System.out.println("exception buildresched is:  "+buildresched);
						new showDialog(thisPane,"Problem found while building block selection list:\n\n"
							+"ERROR:\n\n"+buildresched, true);
						stopresched();
						return;	
					}
					if(reheadV!=null && reheadV.size()>0)
					{
						//display the table showing the block information in reschedV so the user can select blocks to run the rescheduler on
						if(reschedF!=null)
						{
							try
							{
								reschedF.setVisible(false);
								reschedF.dispose();
								reschedF=null;
							}
							catch(Exception removeoldresched)
							{
								System.out.println("exception removeoldresched is:  "+removeoldresched);
							}
						}
						reschedF = new JFrame();
						reschedF.setTitle("SELECT BLOCKS TO RESCHEDULE THEN CLICK THE 'SCHED' BUTTON");
						reschedF.setSize(new Dimension(790, 515));
						reschedF.setLocation(60,30);
						
						JPanel remainP = new JPanel(new BorderLayout());
						JPanel retopP = new JPanel();
						remidP = new JPanel(new GridLayout(1, 1)); 
						JPanel rebotP = new JPanel();
						JPanel rebuttonP = new JPanel();
						
						remainP.setBackground(panelbg);
						retopP.setBackground(panelbg);
						remidP.setBackground(panelbg);
						rebotP.setBackground(panelbg);
						rebuttonP.setBackground(panelbg);
						
						reschedF.getContentPane().add(remainP);
						rebotP.add(rebuttonP);
						
						remainP.add(retopP, BorderLayout.NORTH);
						remainP.add(remidP,  BorderLayout.CENTER);
						remainP.add(rebotP,  BorderLayout.SOUTH);
						JLabel retopL = new JLabel();
						
						String remsgS = "Reschedule Students For:  "+"Year: "+userYearS+"    District:  "+schoolDistrictS+"    School:  "+schoolNumberS;
						retopL.setForeground(Color.black);
						retopL.setBackground(panelbg);
						retopL.setText(remsgS);
						retopP.add(retopL);
						
						// remidP is created fresh on each run, but reschedSP and reschedTbl are
						// fields that are reused, so the same table is moved into the new panel.
						remidP.add(reschedSP, null);
						reschedSP.getViewport().add(reschedTbl, null);
						
				
						UIButton reselallB = new UIButton("SELALL", "Click to auto select all blocks");
						UIButton unselallB = new UIButton("UNSEL", "Click to auto de-select all blocks");
						UIButton reschedB = new UIButton("SCHED", "Click to reschedule students for all selected blocks");
						UIButton recancelB = new UIButton("CANCEL", "Click to close this screen");	
				
						reselallB.setBackground(panelbg);
						unselallB.setBackground(panelbg);
						reschedB.setBackground(panelbg);
						recancelB.setBackground(panelbg);
						
						rebuttonP.add(reselallB);
						rebuttonP.add(unselallB);
						rebuttonP.add(reschedB);
						rebuttonP.add(recancelB);
						
						reschedB.addActionListener(new ActionListener() 
						{
							public void actionPerformed(ActionEvent ae)
							{	
								try
								{
									// reschedBool is set before startscheduling() is called so the
									// scheduling run can see that it came from this screen; the
									// window is closed only after that call returns without an
									// exception.
									reschedBool=true;			
									startscheduling();
									reschedF.setVisible(false);
									reschedF.dispose();					
								}
								catch(Exception reschedstusaction)
								{
									System.out.println("EXCEPTION reschedstusaction is:  "+reschedstusaction);			
								}
							}
						});		
				
						recancelB.addActionListener(new ActionListener() 
						{
							public void actionPerformed(ActionEvent ae)
							{	
								try
								{
									reschedF.setVisible(false);
									reschedF.dispose();		
								}
								catch(Exception closeresched)
								{
									System.out.println("EXCEPTION closeresched is:  "+closeresched);			
								}
							}
						});
			
						reselallB.addActionListener(new ActionListener() 
						{
							public void actionPerformed(ActionEvent ae)
							{	
								try
								{
									if(reschedTbl.getModel().getRowCount()>0)
									{
										for(int mrowI=0; mrowI<reschedTbl.getModel().getRowCount(); mrowI++) 
										{
											// Column 0 holds the Boolean select flag added when
											// the rows were built, so setting it selects or clears
											// whole blocks.
											reschedTbl.getModel().setValueAt(new Boolean(true), mrowI, 0);
										}
										reschedTbl.repaint();
										reschedTbl.revalidate();
									}
								}
								catch(Exception selallerr)
								{
									System.out.println("exception selallerr is:  "+selallerr);
									new showDialog(thisPane,"Problem selecting all blocks.\n\n"
										+"ERROR:\n\n"+selallerr.toString(), true);	
								}	
							}
						});		
			
						unselallB.addActionListener(new ActionListener() 
						{
							public void actionPerformed(ActionEvent ae)
							{	
								try
								{
									if(reschedTbl.getModel().getRowCount()>0)
									{
										for(int mrowI=0; mrowI<reschedTbl.getModel().getRowCount(); mrowI++) 
										{
											reschedTbl.getModel().setValueAt(new Boolean(false), mrowI, 0);
										}
										reschedTbl.repaint();
										reschedTbl.revalidate();
									}
								}
								catch(Exception unselallerr)
								{
									System.out.println("exception unselallerr is:  "+unselallerr);
									new showDialog(thisPane,"Problem de-selecting all blocks.\n\n"
										+"ERROR:\n\n"+unselallerr.toString(), true);	
								}	
							}
						});		
					
						reschedF.repaint();
						reschedF.setVisible(true);
						reschedF.toFront();
					
						// The table is filled after the frame is shown, so the window briefly
						// appears before its rows are loaded.
						showreschedtable(reheadV, reschedF.getContentPane());
					}
					else
					{
						new showDialog(thisPane,"No block information is available for rescheduling.", true);
						stopresched();
						return;
					}
				}
				else
				{
					new showDialog(thisPane,"No block header information available for rescheduling", true);
					stopresched();
					return;
				}
			}
			catch(Exception reschederrall)
			{
				System.out.println("in thread 'reschedThread', exception reschederrall is:  "+reschederrall);
				new showDialog(thisPane,"Problem found while rescheduling the students:\n\n"
					+"ERROR:\n\n"+reschederrall, true);
			}
			// Cleanup runs after both a normal run and a caught error; the early-return branches
			// have already called stopresched() themselves.
			stopresched();
			thisFrame.repaint();	
		}	
	}	
	
	private alignThread alignT;
	/**
	 * Mirrors stopresched() for the alignment thread: disposes the progress bar and drops the
	 * alignT reference without stopping the thread.
	 */
	public void stopalignment()
	{
		try
		{
			closeprogobjects();
			if(mypBar!=null)
			{
				try
				{
					mypBar.setVisible(false);
					mypBar.dispose();  
				}
				catch(Exception mypBardisposeEx)
				{
					System.out.println("inside of 'stopalignment()', exception mypBardisposeEx is:  "+mypBardisposeEx);
					System.out.println("unable to dispose of the progress bar");				
				}
			}
			if(alignT!=null)
			{
				alignT=null;
			}
		}
		catch(Exception threadStopEx)
		{
			System.out.println("in 'stop()', exception threadStopEx is:  "+threadStopEx);
			System.out.println("possible that the thread is still active");				
		}	
	}
	private progress mypBar;
      /**
       * Shared static result set filled by getresorecs() and read row by row in
       * singlecoursesched(); being static, it is shared by every instance of this class.
       */
      public static ResultSet resoRS = null;
	private JTable blocksHTbl;
}
