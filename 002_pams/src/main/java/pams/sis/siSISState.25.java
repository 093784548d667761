package pams.sis;
import PamsCoreLib.misc.PamsColor;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import pams.misc.DataLink;
import pams.misc.SwingWorker;
import pams.misc.TableSorter;
import pams.misc.miscSetUpObject;
import pams.misc.misczipFile;
import pams.sped.miscIsJsped;
import pams.ui.UIButton;

public class siSISState extends JFrame implements Runnable {

	private boolean debug = false;

	private ResultSet rs010 = null;
	private ResultSet rs040 = null;
	private ResultSet rs090 = null;
	private ResultSet rs110 = null;
	private ResultSet diexpdate = null;
	private BufferedWriter outPutFile;

	private String district = "Setup";
	private String year = "Setup";
	private String class_asOfDate = "";
	private static SimpleDateFormat df = new SimpleDateFormat("MMddyyyy");
	private static SimpleDateFormat asOfDateFormat = new SimpleDateFormat("MM/dd/yyyy");

	private UIButton summary1BTN = new UIButton("Enrollment Reports", PamsColor.CORAL);
	private UIButton summaryBTN = new UIButton("Discipline Reports", PamsColor.CORAL);
	private String SET_UP_CLASS_ASOF = "";
	private String SET_UP_ASOF = "";
	private String SET_UP_SSN_ASOF = "";
	private String SET_UP_YEAR = "";
	private String SET_UP_DISTRICT = "";
	private String SET_UP_JSPED = "true";
	private String SET_UP_110 = "";
	private String SET_UP_SAVE = "";
	private String FILENAME = "";
	private String SET_UP_SPED_DB = "";
	private String SET_UP_USE_SCHOOLS = "";
	private String SET_UP_SKIP14 = "true";
	private JCheckBox[] checkBoxArray = new JCheckBox[7];
	private JCheckBox createEventCBX;
	private int errorCount = 0;
	private int warningCount = 0;
	private JProgressBar progressBar;
	private UIButton startButton = new UIButton(" Start ", PamsColor.REQUIRED);
	private LongTask task;
	private JTextArea taskOutput;
	private String school = "";
	private StringBuffer blanks;
	private int studentsNotCounted = 0;
	private JButton jb;
	private TableSorter ts;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MMddyyyy");

	private Vector<Object> rowV = new Vector<Object>(1, 1);
	private Vector<Vector<Object>> errorV = new Vector<Vector<Object>>(1, 1);
	private HashMap<String, int[]> errorSiteRows = new HashMap<String, int[]>(250, .70f);
	private int[] oneRow = { 1 };

	private String SET_UP_PATH = "jpams/sisStateSetup.txt";
	private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);

	private boolean continueNoSIS = false;	

	private String sidno = "";

	//Vector of lunch and homeless elements
	private Vector<Object> lunch_homelessV = new Vector<Object>();
	private DataLink dlink = null;

	private boolean isExempt = false;
	private Vector<String> exemptDistrict = new Vector<String>(new ArrayList<String>(Arrays.asList(new String[] { "028", "029", "052", "049" })));
	private Vector<String> lunchDistrict = new Vector<String>(new ArrayList<String>(Arrays.asList(new String[] { "010", "052", "055" })));
	private boolean isLunchDistrict = false;

	private int _FILE_COUNT = 1;

	public class LongTask {

		private int lengthOfTask;
		private int current = 0;
		private String statMessage = "";
		private String taskType;
		miscIsJsped _SPED = null;

		LongTask(String Type) {
			taskType = Type;
			if (debug)
				System.out.println("taskType is: " + taskType);
			if (!taskType.equals("QUERY")) {
				//set to worst case
				lengthOfTask = 100000;
				if (debug)
					System.out.println("Write lengthOfTask: " + lengthOfTask);
			}
		}

		LongTask(String Type, miscIsJsped aSped) {
			taskType = Type;
			_SPED = aSped;
			if (debug)
				System.out.println("taskType is: " + taskType);
			if (!taskType.equals("QUERY")) {
				//set to worst case
				lengthOfTask = 100000;
				if (debug)
					System.out.println("Write lengthOfTask: " + lengthOfTask);
			}
		}

		void go() {
			current = 0;
			studentsNotCounted = 0;
			taskOutput.append(statMessage + '\n');
			//Here we create the actual long task, this runs in a SwingWorker thread
			final SwingWorker worker = new SwingWorker() {
				@Override
				public Object construct() {
					return new ActualTask(taskType, _SPED);
				}
			};
			worker.start();
		}

		int getLengthOfTask() {
			return lengthOfTask;
		}

		void setLengthOfTask(int len) {
			progressBar.setMaximum(len);
			lengthOfTask = len;
		}

		int getCurrent() {
			return current;
		}

		void setCurrent(int newCurrent) {
			current = newCurrent;
		}

		String getMessage() {
			return statMessage;
		}

		void setMessage(String msg) {
			statMessage = msg;
		}

		void stop() {
			current = lengthOfTask;
		}

		boolean done() {
			if (current >= lengthOfTask)
				return true;
			else
				return false;
		}

		//The actual long running task.
		class ActualTask {

			ActualTask(String theTask, miscIsJsped theSped) {
				if (!theTask.equals("QUERY")) {
					boolean goodFile = false;
					if (_SPED == null)
						System.out.println("******myjsped is null******");
					if(exemptDistrict.contains(district))
					{
						isExempt = true;
					}
					if(lunchDistrict.contains(district))
					{
						isLunchDistrict = true;
					}
					
					
					
					if (createEventCBX.isSelected()) {
						goodFile = writeSISEvent(_SPED);
					}
					goodFile = writeSIS010();
					task.stop();

					//close all result sets
					try {
						if (jb != null)
							jb.setEnabled(false);
						if (rs040 != null)
							rs040.close();
						if (rs090 != null)
							rs090.close();
						if (rs010 != null)
							rs010.close();
						if (rs110 != null)
							rs110.close();
						if (diexpdate != null)
							diexpdate.close();

						try {
							outPutFile.close();

						} catch (IOException io) {
							System.out.println("outPutFile.close() error: " + io);
						}
					} catch (SQLException sq) {
						System.out.println("Error closing resultSets: " + sq);
					}

					if (goodFile) {
						taskOutput.append("SUCCESS - SIS file is Complete.");

						try {	
							Timestamp ts = new Timestamp(System.currentTimeMillis());
							System.out.println("The file completed it run at " + ts);
							
							System.out.println("SET_UP_SAVE: "+SET_UP_SAVE);
							String errfileName = SET_UP_SAVE + "_errors.txt";
							if (debug)
								System.out.println("SET_UP_SAVE = " + SET_UP_SAVE + " FILENAME=" + FILENAME);

							if (_FILE_COUNT == 1) {
								//zip it up without extensions
								misczipFile.zipNoExtensions(SET_UP_SAVE, FILENAME);
							}
							if(!lunch_homelessV.isEmpty())
							{
								printHomelessErr();
							}
							
							// error report
							ErrorsWarnings ew = new ErrorsWarnings(siSISState.this, warningCount, errorCount, errfileName);
							ew.setLocationRelativeTo(siSISState.this); // relative to frame center
							ew.setVisible(true);
							FileWriter myFile = new FileWriter(errfileName);
							File outPut = new File(errfileName);
							outPut.createNewFile();
							if (!outPut.isFile())
								System.out.println("Alert...FILE EXPORT FAILED");

							outPutFile = new BufferedWriter(myFile);
							taskOutput.write(outPutFile);
							outPutFile.close();

							String savedSetup = "year," + SET_UP_YEAR + "*" + "district," + SET_UP_DISTRICT + "*" + "jsped," + SET_UP_JSPED + "*" + "110,"
									+ SET_UP_110 + "*" + "path," + SET_UP_SAVE + "*" + "asof," + SET_UP_ASOF + "*" + "spedDB," + SET_UP_SPED_DB + "*"
									+ "useSchools," + SET_UP_USE_SCHOOLS + "*" + "classAsof," + SET_UP_CLASS_ASOF + "*" + "skip14," + SET_UP_SKIP14 + "*" + "SSNasof," + SET_UP_SSN_ASOF
									+ "*";
							setup_obj.saveSetUpData(SET_UP_PATH, savedSetup);
						} catch (IOException ex) {
							ex.printStackTrace();
							JOptionPane.showMessageDialog(null, "Error creating error outPutFile.\n" + ex, "IO ERROR", JOptionPane.ERROR_MESSAGE);
						}

						summaryBTN.setEnabled(true);
						summary1BTN.setEnabled(true);
						startButton.setEnabled(false);
						checkBoxArray[0].setEnabled(true);
						checkBoxArray[1].setEnabled(true);
						checkBoxArray[2].setEnabled(true);
					} else {
						task.setMessage("Creation of SIS file FAILED.\nAudit data and try again.");
					}
					if (debug)
						System.out.println("File status: " + goodFile);
				}
			}
		}
	}

	private class Overlap {
		private Vector<Vector<Object>> theDates = new Vector<Vector<Object>>(1, 1);
		private String theType = "";

		public void addDates(Date start_date, Date end_date, String data, String type, String site, String refno) {

			theType = type;
			for (int i = 0; i < theDates.size(); i++) {
				performOverlapCheck(i, start_date, end_date, data, site, refno);
			}
			
			Vector<Object> v = new Vector<Object>(1, 1);
			v.add(start_date);
			v.add(end_date);
			v.add(data);
			if (debug)
				System.out.println("<addDates> " + start_date + ":" + end_date + ":" + data);
			theDates.add(v);
		}

		public void clearDates() {
			theDates.clear();
		}

		public boolean checkActive(String sidno, String district, String school) {
			boolean answer = false;
			String mySchool = "";
			String sql = "select distinct stschool from stu0001 where styear='" + year + "' and stdistrict='" + district + "' and "
					+ "stsidno='" + sidno + "' and ((stedate is null or stedate <= '" + class_asOfDate + "') and (stldate is null or stldate > '" + class_asOfDate + "'))";

			try {
				if (debug)
					System.out.println("<checkActive> " + sql);
				ResultSet rs = dlink.executeQuery(sql, false);
				if (rs.first()) {
					mySchool = StringUtil.scrub(rs.getString("stschool"));
					if (debug)
						System.out.println("<checkActive> " + school + ":" + mySchool);
					if (mySchool.equals(school)) {//if current is us, then ok
						answer = true;
					}
				}
				rs.close();
				rs = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return answer;
		}

		public String[] getEntry_Exit_Dates(String sidno, String district, String school, String onDate) {
			//loop through the dates and find the one that goes with us
			String[] answer = new String[2];
			for (int i = 0; i < theDates.size(); i++) {
				//do we have the school info?
				if (((Vector<Object>) theDates.get(i)).get(2).toString().indexOf(district.trim() + school.trim()) > -1) {
					//do we go with the date?
					try {
						if (!((Date) theDates.get(i).get(0)).after(asOfDateFormat.parse(onDate))
								&& ((Date) theDates.get(i).get(1)).after(asOfDateFormat.parse(onDate))) {
							answer[0] = df.format((Date) theDates.get(i).get(0));
							answer[1] = df.format((Date) theDates.get(i).get(1));
							return answer;
						}
					} catch (ParseException e) {
						e.printStackTrace();
						System.out.println("Parse Error: " + onDate + e);
					}
				}
			}
			return answer;
		}

		private void performOverlapCheck(int position, Date start, Date end, String theStudentData, String site, String refno) {

			if ((start.before((Date) theDates.get(position).get(1)) && start.after((Date) theDates.get(position).get(0)))
					|| (end.after((Date) theDates.get(position).get(0)) && end.before((Date) theDates.get(position).get(1)))
					|| (start.before((Date) theDates.get(position).get(0)) && end.after((Date) theDates.get(position).get(0)))
					|| (start.before((Date) theDates.get(position).get(1)) && end.after((Date) theDates.get(position).get(1)))) {
				if (debug) {
					System.out.println("start:" + dateFormat.format(start) + ", end:" + dateFormat.format(end));
					System.out.println("vector start:" + dateFormat.format((Date) theDates.get(position).get(0)) + "vector end:" + dateFormat.format((Date) theDates.get(position).get(1))
							+ "vector data:" + theDates.get(position).get(2).toString());

					System.out.println("Enrollment Overlap: " + theStudentData);
					System.out.println("                                       " + theDates.get(position).get(2).toString());
				}
				taskOutput.append("ERROR: " + theType + " Date Overlap:\n" + theStudentData + "\n" + theDates.get(position).get(2).toString() + " ref:" + refno + "\n\n");
				//set up for table of errors and increment the error counts
				
				rowV = new Vector<Object>(1, 1);
				rowV.add(blanks.substring(10, 19));
				rowV.add(blanks.substring(27, 36));
				rowV.add(blanks.substring(45, 65));
				rowV.add(blanks.substring(65, 68));
				rowV.add(blanks.substring(68, 83));
				rowV.add(blanks.substring(83, 98));
				rowV.add(site);
				rowV.add(refno);
				rowV.add(theType + " Date Overlap.");
				errorV.add(rowV);
				errorCount++;
				if (errorSiteRows.containsKey(site)) {
					((int[]) errorSiteRows.get(site))[0]++;
				} else {
					// each site gets its own counter
					errorSiteRows.put(site, new int[] { 1 });
				}
			}
		}

	}//end overlap class

	private class spsisflagPrompt extends JDialog {

		private boolean okBtnSelected = false;

		public spsisflagPrompt(String schoolnumber, String schoolname) {
			Toolkit.getDefaultToolkit().getScreenSize();
			JTextArea spsisflagPromptTxt = new JTextArea();
			spsisflagPromptTxt.setEditable(false);
			spsisflagPromptTxt.setText("SIS will not be submitted for school " + schoolnumber + " " + schoolname + "\n" + "due to the Sponsor settings.  If you wish to submit SIS for this school,"
					+ "\n" + "check the 'Submitting SIS Batch Files?' box located on the Sponsor " + "\n" + "Site.  Do you wish to continue creating the SIS file?");

			final UIButton okBTN = new UIButton("Continue", PamsColor.COL_GREEN); 
			final UIButton cancelBTN = new UIButton("  Quit  ", PamsColor.CORAL); 
			okBTN.setBackground(Color.red);
			cancelBTN.setBackground(Color.red);
			okBTN.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent anEvent) {
					continueNoSIS = true;
					spsisflagPrompt.this.setVisible(false);
				}
			});
			cancelBTN.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent anEvent) {
					continueNoSIS = false;
					spsisflagPrompt.this.setVisible(false);
				}
			});
			spsisflagPromptTxt.setBackground(Color.red);
			spsisflagPromptTxt.setFont(new Font("Arial", Font.BOLD, 14));
			JPanel buttonPanel = new JPanel(new FlowLayout());
			buttonPanel.add(okBTN);
			buttonPanel.add(cancelBTN);
			buttonPanel.setBackground(Color.red);
			getContentPane().setLayout(new BorderLayout());
			getContentPane().add(spsisflagPromptTxt, BorderLayout.NORTH);
			getContentPane().add(buttonPanel, BorderLayout.SOUTH);
			setSize(600, 295);
			doLayout();
			pack();

			//bring it front and center 
			Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension f = getSize();
			setLocation((s.width - f.width) / 2, ((s.height - f.height) / 2) - 15);
			setModal(true);
			setTitle("SIS Flag");
			toFront();
			setVisible(true);

		}//end constructor
	}//end spsisflagPrompt 

}
