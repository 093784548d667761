package pams.misc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.Timer;
import pams.grades.grStatusBar;
import pams.grades.grSwingWorker;
import pams.grades.grTitlePanel;

public class miscLeapGeeBuild  extends JFrame 
		implements MouseListener
{
	private grTitlePanel titlePanel;
	private int current, lengthOfTask;
	private javax.swing.Timer timer;
	private JTextField importPathT;
	private grStatusBar statusBar;
	private Upload upload;

public
void mouseReleased(
	MouseEvent		e)
{
	Object			obj;
	String			tmpS, fileNameS;

	obj = e.getSource();
	if(obj == importPathT)
	{
		tmpS = importPathT.getText();
		tmpS = tmpS != null ? tmpS.trim() : "";
		File myFile = (tmpS.equals("") | tmpS.equals("Click Here To Select File Location")) ? new File("") : new File(tmpS);
	    JFileChooser chooser = new JFileChooser();
	    chooser.setDialogTitle("Import CSV File");
	    chooser.setSelectedFile(myFile);
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		if(chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
			;
		fileNameS = chooser.getSelectedFile().getPath();
		fileNameS = fileNameS != null ? fileNameS.trim() : "";
		importPathT.setText(fileNameS);
		// Saves the chosen path straight away, as soon as it is put into the field.
		writeOptions();
	}
}
private String 		currentSystemDate()
{
	SimpleDateFormat 	dateform;
	String 				dateformat, currdate;
	GregorianCalendar 	realDate;

	dateform = new SimpleDateFormat();
	dateformat = "yyyy-MM-dd";
	currdate = null;
	realDate = new GregorianCalendar();
	// Adds three seconds before formatting, so a call made just before midnight already yields the
	// next day's date.
	realDate.add(realDate.SECOND, 3);
	dateform.applyPattern(dateformat);
	currdate = dateform.format(realDate.getTime());
	return(currdate);
}
/**
 * Gives the date nineteen years before now as MM/dd/yyyy.
 */
private String 		overageDate()
{
	SimpleDateFormat 	dateform;
	String 				dateformat, currdate;
	GregorianCalendar 	realDate;

	dateform = new SimpleDateFormat();
	dateformat = "MM/dd/yyyy";
	currdate = null;
	realDate = new GregorianCalendar();
	realDate.add(realDate.SECOND, 3);
	realDate.add(realDate.YEAR, -19);
	dateform.applyPattern(dateformat);
	currdate = dateform.format(realDate.getTime());
	return(currdate);
}
/**
 * Collects the first column of each district row as a String. If reading fails, the method returns
 * whatever rows it collected before the failure.
 */
public static Vector 	getDistricts(
	PCLDataLink			dlink,
	secAdd				sa)
{
	Vector 				vec;
PamsData				districts;

	vec = new Vector(1, 1);
	districts = SetupValue.getDistricts(dlink, sa);
	try
	{
		districts.beforeFirst();
		while(districts.next())
			vec.addElement( (String)districts.getRow().elementAt(0) );
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
	return(vec);
}
/**
 * A null obj falls back to the trimmed sub, and to "" when both are null.
 */
private static String 	formatData(
	Object				obj,
	String				sub)
{
	return( obj != null ? obj.toString().trim() : 
			(sub != null ? sub.trim() : "") );
}
public static Vector 	getYears(
	String 				schoolYearS,
	int 				numprevYearsI,
	int 				numtotalYearsI)
{
	Vector 				vec;
	int 				firstyr, syearI, yearIndex;
	String 				calYear, endYear, ayearS;
	SimpleDateFormat	dateform;
	String 				dateformat, currdate;
	GregorianCalendar 	realDate; 

	vec = new Vector(1, 1);
	schoolYearS = formatData(schoolYearS, "");
	try
	{
		// With no school year given, one is built from today's date. substring(8) of "MM/dd/yyyy"
		// keeps the last two year digits, so a date in 2024 gives "24" + "25" = "2425".
		if(schoolYearS.isEmpty())
		{
			dateform = new SimpleDateFormat();
			dateformat = "MM/dd/yyyy";
			realDate = new GregorianCalendar();
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			currdate = currdate != null ? currdate : "";
			currdate = currdate.trim();
			if(!currdate.equals(""))
			{
				schoolYearS = currdate.substring(8);
				if(!schoolYearS.isEmpty())
				{
					syearI = Integer.parseInt(schoolYearS);
					syearI++;
					ayearS = String.valueOf(syearI);
					ayearS = ayearS != null ? ayearS : "";
					ayearS = ayearS.trim();
					if(!ayearS.equals(""))
					{
						// Keeps the second half at two digits, so a rolled-over year such as 9
						// becomes "09".
						if(ayearS.length() < 2)
							ayearS = "0" + ayearS;
						schoolYearS += ayearS;
					}
				}
			}
		}
		// A school year is a four-character string whose first two digits are the starting year,
		// e.g. "2324". With numprevYearsI 2 and numtotalYearsI 3 the result is "2021", "2022",
		// "2023".
		firstyr = Integer.parseInt( schoolYearS.substring(0, 2) );
		if(firstyr < 0)
			firstyr = 100 + firstyr;
		firstyr -= numprevYearsI;
		for(yearIndex=0; yearIndex < numtotalYearsI; yearIndex++)
		{
			// two-digit years below 50 count as 20xx, the rest as 19xx
			calYear = (firstyr < 50 ? "20" : "19");
			if(firstyr >= 100)
				firstyr -= 100;
			endYear = firstyr < 10 ? ("0" + String.valueOf(firstyr)) : String.valueOf(firstyr);
			vec.addElement(calYear + endYear);
			firstyr++;
		}
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
	return(vec);
}
/**
 * Stopping the upload sets its progress to the task length. This makes done() true, so any later
 * timer tick sees the task as finished.
 */
final void 	cleanup()
{
	titlePanel.cleanup();
	if(timer != null)
		timer.stop();
	if(upload != null)
		upload.stop();
}
private void runUpload() 
{
	// This is a fixed ceiling for the progress bar, not a count of real records.
	lengthOfTask = 99999;
	upload = new Upload();
	statusBar.setMinimum(0);
	statusBar.setMaximum(lengthOfTask);
	statusBar.setVisible(true);
	// Polls the worker once per second. When the task is done, it stops itself and hides the
	// status bar.
	timer = new javax.swing.Timer(1000, new ActionListener() 
	{
		public void actionPerformed(ActionEvent evt) 
		{
			statusBar.setText("Processing " + upload.getCurrent()
					+ " of " + lengthOfTask);
			statusBar.setValue(upload.getCurrent());
			if (upload.done()) 
			{
				timer.stop();
				upload.stop();
				statusBar.setText(null);
				statusBar.setVisible(false);
			}
		}
	});
	// The worker starts before the timer, so current has been reset to 0 before the first tick
	// reads it.
	upload.go();
	timer.start();
}
class Upload 
{
	void go() 
	{
		current = 0;
		grSwingWorker 	worker;
		worker = new grSwingWorker() 
		{
			public Object construct() 
			{
				return new ActualTask();
			}
		};
		worker.start();
	}

	int getLengthOfTask() 
	{
		return lengthOfTask;
	}

	int getCurrent() 
	{
		return current;
	}

	/**
	 * Marks the task complete by moving current up to lengthOfTask. done() checks only this
	 * comparison.
	 */
	void stop() 
	{
		current = lengthOfTask;
	}

	boolean done() 
	{
		if (current >= lengthOfTask)
			return true;
		return false;
	}
}
class ActualTask 
{
	private boolean isHistorical 	= false;
	private boolean isFixedField 		= false;
	private boolean hasAdministrationName 		= false;
}
}
