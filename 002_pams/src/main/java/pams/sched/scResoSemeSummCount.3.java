package pams.sched;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.print.Printable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;

public class scResoSemeSummCount 	extends JFrame
	implements Runnable, Printable {
	// Module Variables
	String detprtheaderS		= "";
	String prtdistS				= "";
	String prtschS				= "";
	JCheckBox activeCB 			= new JCheckBox("Active Only:", true);
	int PageCount				= 0;
	int lastRowPrintedI			= -1;
	int maxRowPrintI			= 65;
	int maxdetRowPrintI		  	= 65;
	Thread t;
	boolean printerBusy			= false;
	JDialog PrintingDialog		= null;
	static String[] names, s1, s2, s3, s4, Totals;
	static String[] stuno, stusidno, stuname, stugd, stue, stug;
	String gradeFrom			= "-1";
	String gradeTo				= "12" ;
	String asOfDateS			= "";
	JCheckBox teawschCB 		= new JCheckBox("Teacher Within School Order", true);
	String schoolNumberS		= "";
	String schoolYearS			= "";
	String schoolDistrictS		= "";

	/**
	 * Draws one page of the summary report: header, time stamp, page number, column titles, up to
	 * maxRowPrintI shaded rows starting at lastRowPrintedI, and a footer. It reads the static
	 * arrays names, Totals and s1 to s4 by the same index, so they must stay parallel.
	 */
	public void drawShapes(Graphics2D g2) {
		int x			= 42;
	    int widthI    	= 588;
	    int heightI  	= 754;
	    int y        	= 52;

	    g2.setFont(new Font("Courier", Font.BOLD, 7));
	    g2.drawString("Dist:  " + prtdistS+ "  Site:  "+prtschS  , x, y );

	    Font h1f =  new Font("Courier", Font.BOLD, 8);
	    FontMetrics h1fm = g2.getFontMetrics(h1f);
	    g2.setFont(h1f);
	    String titleS = "PRINT MASTER SCHED SUMMARY COUNTS FOR YEAR: "+schoolYearS;
	    int headwidthI = h1fm.stringWidth(titleS);
	    // For example, a title 200 points wide gives (588 + 42 - 200) / 2 = 215.
	    int pos = this.getCenter(headwidthI, x, widthI);
	    g2.drawString(titleS, pos, y);

	    String repdate 				= null;
	    SimpleDateFormat dateform 	= new SimpleDateFormat();
		SimpleDateFormat timeform 	= new SimpleDateFormat();
    	String dateformat 			= "MM/dd/yyyy";
    	String timeformat   		= " hh:mm ";
    	String currtime 			= null;
    	String currdate 			= null;
    	GregorianCalendar realDate 		= new GregorianCalendar();
    	realDate.add(Calendar.SECOND, 3);
    	dateform.applyPattern(dateformat);
    	currdate 	= dateform.format(realDate.getTime());
    	timeform.applyPattern(timeformat);
    	currtime 	= timeform.format(realDate.getTime());
    	if (currdate	== null) currdate = "";
    	currdate 		= currdate.trim();
    	if (currtime 	== null) currtime = "";
    	currtime 		= currtime.trim();
	    repdate = currdate + " " + currtime;
	    Font time1f 		= new Font("Courier", Font.BOLD, 7);
		g2.getFontMetrics(time1f);
		g2.setFont(time1f);
		int timwidthI 	= h1fm.stringWidth(repdate);
	    g2.drawString( repdate, widthI-timwidthI+10, y);
	    y += 10;
	    // END TIME STAMP

	    g2.setFont(new Font("Courier", Font.BOLD, 7));

	    // PageCount is printed as it stands; this method never increments it.
	    String Page = "Page:  "+PageCount;
	    Color fg3D 	= Color.lightGray;
	    g2.setPaint(Color.black);
	    g2.drawString(Page, x, y);

	    g2.setFont(new Font("Courier", Font.BOLD, 6));
	    String progS = "scResoSemeSummCount " + this.getVersion();
	    g2.drawString(progS, widthI-progS.length()-90, y);

	    String Space 	= " ";
	    String Teacher 	= "TEACHER";
	    String Tot 		= "TOT";
	    String s1S 		= "S1";
	    String s2S 		= "S2";
	    String s3S 		= "S3";
	    String s4S 		= "S4";
	    y += 15;
	    g2.setFont(new Font("Courier", Font.BOLD, 7));

	    try {
		    g2.drawString(Teacher, x,     	y);
		    } catch(ArrayIndexOutOfBoundsException aioobe) {
	    } catch (NullPointerException            	npe) {
	    }
	    try {
		    g2.drawString(Tot , x+158,     	y);
		    } catch(ArrayIndexOutOfBoundsException aioobe) {
	    } catch (NullPointerException            	npe) {
	    }
	    try {
		     g2.drawString(s1S , x+188,     y);
		     } catch(ArrayIndexOutOfBoundsException aioobe) {
		     } catch (NullPointerException       npe) {
		     }
	    try {
	    	 g2.drawString(s2S , x+218,     	y);
	    	 } catch(ArrayIndexOutOfBoundsException aioobe) {
	    	 } catch (NullPointerException            	npe) {
	    	 }
	    try {
		     g2.drawString(s3S , x+248,     y);
		     } catch(ArrayIndexOutOfBoundsException aioobe) {
		     } catch (NullPointerException            	npe) {
		     }
	    try {
		     g2.drawString(s4S , x+278,     	y);
		     } catch(ArrayIndexOutOfBoundsException aioobe) {
		     } catch (NullPointerException            	npe) {
		     }

	    y += 5;
	    g2.drawLine(x, y, widthI+5, y);

		  y += 10;

		  Color greenboxCol = scUtility.lightGreen2;

		int colcntrI = 0;
		// Each pass draws one row slot from lastRowPrintedI up to maxRowPrintI slots further. An
		// index outside the arrays, or a null entry, is caught below and y still advances, so that
		// slot prints blank.
		for (int currentSectIndexI = lastRowPrintedI;
		     currentSectIndexI < lastRowPrintedI + maxRowPrintI;
		     currentSectIndexI++) {
		     try {
		     // colcntrI flips between 0 and 1 on every slot, so shading falls on every other slot.
		     // It flips even for "do not print" rows, which leave an unshaded gap.
		     if (colcntrI == 0) {
		     	colcntrI++;
		     	// Rows whose name is the marker "do not print" still take up a line but get
		     	// neither shading nor text.
		     	if (!names[currentSectIndexI].equals("do not print")) {
	     		// shade every other row

	     		g2.setColor(greenboxCol);
	     		// The band runs from y-5 to y+1, sitting behind the 7-point text drawn on baseline
	     		// y.
	     		g2.fillRect(x, y-5, 287, 6);

	     		}
		     } else {
		     	colcntrI = 0;
		     }
		     g2.setPaint(Color.black);

	     	if (!names[currentSectIndexI].equals("do not print")) {
		     try {
			     // Each column has its own try, so one missing or null value blanks only that cell
			     // and the rest of the row still draws.
			     g2.drawString(names[currentSectIndexI], x, y);
			     } catch(ArrayIndexOutOfBoundsException aioobe) {
				     } catch (NullPointerException npe) {
				     }
		     try {
		     	// Data columns sit 8 points left of their headers (150 against 158, and so on), so
		     	// the counts line up under the short header labels.
		     	g2.drawString(Totals[currentSectIndexI], x+150, y);
		     	} catch(ArrayIndexOutOfBoundsException aioobe) {
		     	} catch (NullPointerException npe) {
		     	}
		     try {
		     	g2.drawString(s1[currentSectIndexI], x+180, y);
		     	} catch(ArrayIndexOutOfBoundsException aioobe) {
		     	} catch (NullPointerException npe) {
		     	}
		     try {
		     	g2.drawString(s2[currentSectIndexI], x+210, y);
		     	} catch(ArrayIndexOutOfBoundsException aioobe) {
		     		} catch (NullPointerException npe) {
		     		}
		     try {
		     g2.drawString(s3[currentSectIndexI], x+240, y);
		     	} catch(ArrayIndexOutOfBoundsException aioobe) {
		     		} catch (NullPointerException npe) {
		     		}
		     try {
		     g2.drawString(s4[currentSectIndexI], x+270, y);
		     	} catch(ArrayIndexOutOfBoundsException aioobe) {
		     		} catch (NullPointerException npe) {
		     		}
	     }
	   	} catch(ArrayIndexOutOfBoundsException aioobe) {
	   		} catch (NullPointerException npe) {
	   		}
		     y += 10;
		}	// end FOR lastRowPrintedI

		String selordS	    = "Tea";
		String actS			= "Yes";
		String ssnprtS		= "No";
		// These settings are only echoed in the footer line; the rows drawn above do not depend on
		// them.
		if (teawschCB.isSelected()) {
			selordS	= "Tea Within School";
		}
		if (!activeCB.isSelected()) {
			actS	= "No";
		}
		g2.setFont(new Font("Courier", Font.BOLD, 5));

	    String botlnS =
		"Report by Brightdesk - Software that Empowers Educators  Setup:  "+
		"Year: "+schoolYearS+"  "+
		"Grade from: "+gradeFrom+ " To "+
				gradeTo+"  "+
		"Active: "+actS+ " As Of: "+asOfDateS+"  Order:  "+selordS;
  		// The footer is drawn at a fixed y of 753, just above heightI, whatever number of rows was
  		// printed.
  		g2.drawString(botlnS, x, 753);
	}	// end drawShapes


	/**
	 * Draws one page of the student detail report with the same layout as drawShapes. It uses the
	 * parallel static arrays stuno, stusidno, stuname, stugd, stue and stug, and pages by
	 * maxdetRowPrintI.
	 */
	public void drawDetailShapes(Graphics2D g2) {
		int x			= 42;
		int widthI    	= 588;
		int heightI  	= 754;
		int y        	= 52;
		g2.setFont(new Font("Courier", Font.BOLD, 7));
		g2.drawString("Dist:  " + schoolDistrictS+ "  Site:  "+schoolNumberS  , x, y );

		Font h1f =  new Font("Courier", Font.BOLD, 8);
		FontMetrics h1fm = g2.getFontMetrics(h1f);
		g2.setFont(h1f);

		int headwidthI = h1fm.stringWidth(detprtheaderS);
		int pos = this.getCenter(headwidthI, x, widthI);
		g2.drawString(detprtheaderS, pos, y);

		String repdate 				= null;
		SimpleDateFormat dateform 	= new SimpleDateFormat();
		SimpleDateFormat timeform 	= new SimpleDateFormat();
		String dateformat 			= "MM/dd/yyyy";
		String timeformat   		= " hh:mm ";
		String currtime 			= null;
		String currdate 			= null;
		GregorianCalendar realDate 		= new GregorianCalendar();
		realDate.add(Calendar.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate 	= dateform.format(realDate.getTime());
		timeform.applyPattern(timeformat);
		currtime 	= timeform.format(realDate.getTime());
		if (currdate	== null) currdate = "";
		currdate 		= currdate.trim();
		if (currtime 	== null) currtime = "";
		currtime 		= currtime.trim();
		repdate = currdate + " " + currtime;
		Font time1f 		= new Font("Courier", Font.BOLD, 7);
		g2.getFontMetrics(time1f);
		g2.setFont(time1f);
		int timwidthI 	= h1fm.stringWidth(repdate);
		g2.drawString( repdate, widthI-timwidthI+10, y);
		y += 10;
		// END TIME STAMP

		g2.setFont(new Font("Courier", Font.BOLD, 7));

		String Page = "Page:  "+PageCount;
		Color fg3D 	= Color.lightGray;
		g2.setPaint(Color.black);
		g2.drawString(Page, x, y);

		g2.setFont(new Font("Courier", Font.BOLD, 6));
		String progS = "scResoGradeSummary " + this.getVersion();
		g2.drawString(progS, widthI-progS.length()-90, y);

		String Space 	= " ";
		String headnoS		= "NO";
		String headsidnoS	= "SIDNO";
		String headnameS	= "STUDENT NAME";
		String headgdS		= "GD";
		String headeS		= "E";
		String headgS		= "G";

		y += 15;
		g2.setFont(new Font("Courier", Font.BOLD, 6));
		try {
			g2.drawString(headnoS, x+10,     	y);
		} catch(ArrayIndexOutOfBoundsException aioobe) {
		} catch (NullPointerException            	npe) {
		}
		// 30
		try {
			g2.drawString(headsidnoS , x+30,     	y);
		} catch(ArrayIndexOutOfBoundsException aioobe) {
		} catch (NullPointerException            	npe) {
		}

		// 80
		try {
			g2.drawString(headnameS , x+80,        y);
		} catch(ArrayIndexOutOfBoundsException aioobe) {
		} catch (NullPointerException       npe) {
		}

		// 270
		try {
			g2.drawString(headgdS , x+270,          y);
		} catch(ArrayIndexOutOfBoundsException aioobe) {
		} catch (NullPointerException            	npe) {
		}

		// 285
		try {
			g2.drawString(headeS , x+285,          	y);
		} catch(ArrayIndexOutOfBoundsException aioobe) {
		} catch (NullPointerException       npe) {
		}

		// 295
		try {
			g2.drawString(headgS , x+295,          	y);
		} catch(ArrayIndexOutOfBoundsException aioobe) {
		} catch (NullPointerException            	npe) {
		}

		y += 5;
		g2.setFont(new Font("Courier", Font.BOLD, 7));
		g2.drawLine(x, y, widthI+5, y);

		y += 10;
		g2.setFont(new Font("Courier", Font.BOLD, 7));

  		Color greenboxCol = scUtility.lightGreen2;

		int colcntrI = 0;

		for (int currentSectIndexI = lastRowPrintedI;
		currentSectIndexI < lastRowPrintedI + maxdetRowPrintI; currentSectIndexI++) {
			try {
				if (colcntrI == 0) {
					colcntrI++;
					// A slot is shaded only when both the name and the SIDNO are non-empty, so
					// blank spacer rows stay white. A null here is swallowed by the outer catch,
					// and the row is skipped.
					if (!stuname[currentSectIndexI].equals("") &&
						!stusidno[currentSectIndexI].equals("")) {
		     			// shade every other student row

		     			g2.setColor(greenboxCol);
		     			g2.fillRect(x, y-5, 300, 6);

	     			}
		     	} else {
					colcntrI = 0;
				}
		     	g2.setPaint(Color.black);
		     	try {
		     		g2.drawString(stuno[currentSectIndexI], x, y);
		     		} catch(ArrayIndexOutOfBoundsException aioobe) {
		     		} catch (NullPointerException npe) {
		     		}
		     	try {
		     		g2.drawString(stusidno[currentSectIndexI], x+30, y);
		     		} catch(ArrayIndexOutOfBoundsException aioobe) {
		     		} catch (NullPointerException npe) {
		     		}
		     	try {
		     		g2.drawString(stuname[currentSectIndexI], x+80, y);
		     		} catch(ArrayIndexOutOfBoundsException aioobe) {
		     		} catch (NullPointerException npe) {
		     		}
		     	try {
		     		g2.drawString(stugd[currentSectIndexI], x+270, y);
		     		} catch(ArrayIndexOutOfBoundsException aioobe) {
		     		} catch (NullPointerException npe) {
		     		}
		     	try {
		     		g2.drawString(stue[currentSectIndexI], x+280, y);
		     		} catch(ArrayIndexOutOfBoundsException aioobe) {
		     		} catch (NullPointerException npe) {
		     		}
		     	try {
		     		g2.drawString(stug[currentSectIndexI], x+295, y);
		     		} catch(ArrayIndexOutOfBoundsException aioobe) {
		     		} catch (NullPointerException npe) {
		     		}
			} catch(Exception detprintex) {
			}
		     	y += 10;
		}	// end FOR lastRowPrintedI

		String selordS	    = "Tea";
		String actS			= "Yes";
		String ssnprtS		= "No";
		if (teawschCB.isSelected()) {
			selordS	= "Tea Within School";
		}
		if (!activeCB.isSelected()) {
			actS	= "No";
		}
		g2.setFont(new Font("Courier", Font.BOLD, 5));

	    String botlnS =
		"Report by Brightdesk - Software that Empowers Educators  Setup:  "+
		"Year: "+schoolYearS+"  "+
		"Grade from: "+gradeFrom+ " To "+
				gradeTo+"  "+
		"Active: "+actS+ " As Of: "+asOfDateS+"  Order:  "+selordS;
  		g2.drawString(botlnS, x, 753);
	}	// end drawDetailshapes

	/**
	 * Returns the x for text of textWidth so that it sits centred between lMargin and width. For
	 * example, (588 + 42 - 200) / 2 = 215.
	 */
	int getCenter(final int textWidth, final int lMargin, final int width) {
		return (width + lMargin - textWidth)/2;
	} // end getCenter

	/**
	 * stop() runs before the dialog is disposed, so the busy flag is cleared even if dispose
	 * fails. PrintingDialog must be non-null here.
	 */
	void cancelB_actionPerformed(final java.awt.event.ActionEvent e) {
	    stop();
	    PrintingDialog.dispose();
	}

	/**
	 * A thread is created only when none is held, so repeated calls while printing do not start a
	 * second run.
	 */
	public void start() {
		if (t == null) {
	    	t = new Thread(this);
	    	t.start();
     	}
	}

	/**
	 * Clearing t lets a later start() create a new thread. It also clears printerBusy.
	 */
	public void stop() {
		if (t != null) {
			t = null;
			printerBusy = false;
		}
	}

	/**
	 * Returns valS trimmed and forced to exactly lenI characters. Null counts as empty. Shorter
	 * values are padded with spaces, on the right when rightappendBool is true and on the left
	 * otherwise. Longer values are cut to the first lenI characters. For example, ("ab", 4, true)
	 * gives "ab  ", ("ab", 4, false) gives "  ab", and ("abcdef", 4, true) gives "abcd".
	 */
	String fixFieldLen(String valS,
  				   final int lenI,
    			   final boolean rightappendBool) {
  	String returnStrS = "";
  	if (valS == null) {
  		valS = "";
  	}
  	valS = valS.trim();

  	try {
  		returnStrS = valS;
	  	if (returnStrS.length() == lenI) {
	  		return returnStrS;
	  		} else if (returnStrS.length() < lenI) {
	  	      if (rightappendBool) {
	  	        // A do-while is safe here because this branch is reached only when the length is
	  	        // already below lenI.
	  	        do {
	  		    returnStrS += " ";
		          }
		        while (returnStrS.length() < lenI);
		        } else {
		          do {
		            returnStrS = " "+returnStrS;
		            }
		          while (returnStrS.length() < lenI);
		        }
	      } else {
	    	try {
	    		// A negative lenI makes substring throw. The catch below then returns a single
	    		// space, because its do-while always runs once.
	    		returnStrS = returnStrS.substring(0, lenI);
	    		} catch(Exception extValEx) {
	    		  System.out.println("in 'fixFieldLen', exception extValEx is:  "+extValEx);
	    		  System.out.println("valS was:  "+valS+", lenI was:  "+lenI);
	    		  returnStrS = "";
	    		  do {
	    		    returnStrS += " ";
	    		  } while (returnStrS.length() < lenI);
	    		}
	      }
  		} catch(Exception fixLenEx) {
  		  System.out.println("in 'fixFieldLen', exception fixLenEx is:  "+fixLenEx);
		  // This fallback pads whatever returnStrS holds, which is at least valS, so it never
		  // shortens the result.
		  do {
		    returnStrS += " ";
		  } while (returnStrS.length() < lenI);
  		}

    return returnStrS;

}	// end fixFieldLen

  /**
   * Only writes the message to standard output; no dialog is shown.
   */
  public void ErrorBox(final String str) {
    System.out.println(str);
	}

}	// End program	scResoSemeSummCount
