/*
 * Builds and shows a dialog that lists, for one group of student schedules, each requested course
 * left without a section, with a suggested cause, the student's first open slot, GPAs and an
 * optional team. showAbandonList calls buildList, which walks every Schedule's SchedprdRecords and
 * uses suggest, findHoles, adjustMaximums and adjustUniqueCount to fill models_[index] and the
 * counters that getSummary later shows. Clicks on table cells open related student or course
 * windows, and the buttons print or hand the listed student IDs to other schedulers. Counters and
 * hash tables are reset by each buildList run, while the prepared statements are static and shared
 * by all instances. The constructor taking Main must run first, because it loads the period and
 * credit limits that notEnoughRoom and findHoles read.
 */
package pams.autosched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.ShowMessageAgainDialog;
import pams.misc.TableSorter;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.sched.PatternPrint;
import pams.sched.scOneStu;
import pams.sched.scSmallSchedPrint;
import pams.sched.scUtility;
import pams.transcript.trTranscriptWorkstation;

/**
 * Serves as the ActionListener for the dialog's buttons and as the MouseListener for the summary
 * labels built in getSummary; clicks on table cells go through a separate MouseAdapter instead.
 */
public class AbandonList implements ActionListener, MouseListener{

	/**
	 * One slot per schedule group index, so buildList fails for an index of 8 or more.
	 */
	TableModel[] models_ = new TableModel[8];
	/**
	 * Rebuilt on every showAbandonList call; getSummary reads its row count, so it must exist
	 * before the summary panel is made.
	 */
	JTable table_;
	
	NewGUI autoSchedFrame_;
	/**
	 * Group index from showAbandonList, handed to every button handler.
	 */
	int currentIndex_;
	
	JButton okButton, printButton, printButton2, helpButton, patButton, conButton;
	JButton printPat;
	JDialog abandonList;
	Switches switches_;
		
	/**
	 * Sorted view over models_[index]; printButton2 reads rows through it, so it sees them in
	 * display order.
	 */
	TableSorter sort_;

	Main main_;
	
	/**
	 * Set by determineNumberCreditsPossible from the calendar's periods per day; it stays 0 when
	 * that count is not 4, 6, 7 or 8, which makes notEnoughRoom true for any positive request
	 * total.
	 */
	int numberCreditsPos_;
	
	/**
	 * Static, so the statement is prepared once and then reused by every instance.
	 */
	static PreparedStatement calPS_;
	static PreparedStatement getRequestPS_;
	/**
	 * hash_ maps course code to a count and reasonHash_ maps suggestion text to a count; buildList
	 * recreates both.
	 */
	Hashtable hash_, reasonHash_;
	/**
	 * Holds sidno+cor strings so each student/course pair is counted once in uniqueCount_.
	 */
	Vector uniqueVector_;
	
	/**
	 * Class periods per day from the calendar row; it sets the width of the slot grid in
	 * findHoles.
	 */
	int clperiods_;
	int uniqueCount_;
	
	//cache Integer objects
	static final int NUM_INTS = 2500;
	/**
	 * adjustMaximums takes each new count from this cache at index count+1, so a single course or
	 * reason seen a 2501st time reads index 2500 and throws.
	 */
	static Integer[] INTEGERS = new Integer[NUM_INTS];
	
        /**
         * Leaders written by adjustMaximums and shown by getSummary; buildList does not reset
         * them, so they carry over between runs on one instance.
         */
        String mostAbandoned = ""; 
        String mostCommonReason = "";
	String mostMissedSlot;
	String gpaType_;
	PreparedStatement lastYearGpaPS_, gpaPS_;
	DecimalFormat format_;
	
	/**
	 * Chosen once, on the first getGpa call, from the GPA type code.
	 */
	String gpaColumn = "";
	String lastYearGpaColumn = "";
	
	/**
	 * Students with at least one sectioned record, counted by buildList; countWithOutSched is the
	 * rest of the group.
	 */
	int countWithSched = 0;
	int countWithOutSched = 0;
	String summary_ = "";
	
	/**
	 * Reset to 0 for each schedule in buildList, so suggest raises the too-many-courses message
	 * only for the first unscheduled record it sees per student.
	 */
	int overCount_ = 0;
        
        /**
         * Each Schedule that produced at least one row, kept once; printPat sorts and prints
         * these.
         */
        Vector all_ = new Vector(); //total number of unique students
        /**
         * Filled by addNoMast with records that have distinct student/course pairs.
         */
        Vector noMasterVector_ = new Vector();
        
        private DataLink dlink = null;
        
	/**
	 * Leaves main_ null and skips the calendar lookup, so only members that never touch main_,
	 * such as addNoMast, work on an instance made this way.
	 */
	public AbandonList(){
		dlink = new DataLink(PAMSFrame.getConnection());
		
		//cache some Integer objects
		for(int i=0; i<NUM_INTS; i++){
			INTEGERS[i] = new Integer(i);
		}
	}
	
	public AbandonList(Main main){
		main_ = main;
		
		dlink = main.getDLink();
		
		//cache some Integer objects
		for(int i=0; i<NUM_INTS; i++){
			INTEGERS[i] = new Integer(i);
		}
		
		// Must come after main_ and dlink are set, because the calendar query uses both.
		determineNumberCreditsPossible();
	}
	
	/**
	 * Builds the model for the chosen group, wraps it in a sorter and a JTable, formats the
	 * columns, places the summary above the table and the buttons below, shows the dialog and then
	 * sorts.
	 */
	public void showAbandonList(NewGUI parent, Vector[] allSchedules, int index){
		currentIndex_ = index;
		autoSchedFrame_ = parent;
		
		all_ = new Vector();
		
                    // Must run before the summary and the table are built, because it fills
                    // models_[index] and the counters that getSummary reads.
                    buildList(models_, allSchedules, index);
                    scUtility.initUI();
                            
                    sort_ = new TableSorter(models_[index]);
                    table_ = new JTable(sort_);	
                    sort_.addMouseListenerToHeaderInTable(table_); 

                    // Cell clicks go to table_mouseReleased, which picks an action from the column
                    // that was clicked.
                    table_.addMouseListener(new MouseAdapter(){
                            public void mouseReleased(MouseEvent e){
                                    table_mouseReleased(e);
                            }
                    });
                    table_.setRowSelectionAllowed(false);
                            

                    // The nine entries, one per column, include the Team column that buildList
                    // adds only for team scheduling.
                    int[] widths 		= {120,10 ,40,30 ,30 ,100,240,60, 100};
                    String[] tips 		= {"Student Name. Click to access JPams GrayBox.", "Student Grade Level", 
                                                        "Student ID number.", "GPA for current year.", "GPA for previous year.",
                                                        "Course Name.  Click to access list of all students requesting course.", 
                                                        "Suggested cause of abandon", "<html><body>First hole found in student's schedule.<br>Click to view all offerings in that semester and class period.", "Student Team"};
                    Color[] colors 		= {Color.white,Color.white,Color.white,Color.white,Color.white,Color.white,Color.white, Color.white, Color.white};

                    scUtility.applyFormat(widths, colors, tips, table_);

                    table_.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
                    JScrollPane scroll = new JScrollPane(table_);
                    
                    abandonList = new JDialog(parent, "Conflict Matrix");
                    abandonList.setSize(800, 400);
                    abandonList.setLocation(0,100);
                    Container c = abandonList.getContentPane();
                    c.setLayout(new BorderLayout());
                    JPanel center = new JPanel(new BorderLayout());
                    JPanel south = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5,5));
                    scroll.setPreferredSize(new Dimension(795, 340));
                    
                    scroll.getViewport().setBackground(Color.white);
                    
                    printButton = new JButton("PRINT ALL");
                    printPat = new JButton("PRINT PATTERNS");
                    printButton2 = new JButton("PRINT UNIQUE STUDENT LIST");
                    helpButton = new JButton("FAQ");
                    okButton = new JButton("CLOSE");
                    patButton = new JButton("PATTERN SCHED");
                    conButton = new JButton("CONDENSED SCHED");
                    
                    printButton.setToolTipText("Click to print table.");
                    printPat.setToolTipText("Click to print patterns for students.");
                    printButton2.setToolTipText("Click to print student names only.");
                    helpButton.setToolTipText("Click to access help.");
                    okButton.setToolTipText("Click to close dialog.");
                    patButton.setToolTipText("<html><code>Click open Pattern Board scheduler.<br>It will allow you to view ONLY these students, for easy updating.");
                    conButton.setToolTipText("<html><code>Click to print condensed schedules of ONLY these students.");
                    
                    south.add(printPat);
                    south.add(printButton);
                    south.add(printButton2);
                    south.add(patButton);
                    south.add(conButton);
                    south.add(helpButton);
                    south.add(okButton);
                    
                    okButton.addActionListener(this);
                    printButton.addActionListener(this);
                    printPat.addActionListener(this);
                    printButton2.addActionListener(this);
                    helpButton.addActionListener(this);
                    patButton.addActionListener(this);
                    conButton.addActionListener(this);
                    
                    center.setOpaque(false);
                    south.setOpaque(false);
                    
                    c.setBackground(scUtility.newLtGreen);
                    
                    JPanel summary = new JPanel();
                    
                    JLabel l = new JLabel();
                    l.setPreferredSize(new Dimension(230,70));
                    
                    JLabel l2 = new JLabel();
                    l2.setText(getSummaryRight());
                    l2.setPreferredSize(new Dimension(230,70));
                    
                    JPanel full = new JPanel(new GridLayout(1,2));
                    
                    // getSummary reads table_.getRowCount(), so it has to be called after table_
                    // is created above.
                    JPanel p = getSummary();
                    p.setPreferredSize(new Dimension(230,70));
                    p.setBackground(scUtility.ltGreen);
                    
                    center.add(p,"North");
                            
                    center.add(scroll, BorderLayout.CENTER);
                            
                    c.add(center, BorderLayout.CENTER);
                    c.add(south, BorderLayout.SOUTH);
                    
                    scUtility.resetUI();
                    
                    // This JDialog constructor makes a modeless dialog, so setVisible returns at
                    // once and the sorting below runs while the dialog is already on screen.
                    abandonList.setVisible(true);
                    
		// Columns are applied in reverse order, SID, then grade, then name, so the name column is
		// applied last.
		sort_.setSortColNum(2);
		sort_.setSortColNum(1);
		sort_.setSortColNum(0);
                
		sort_.sortByColumn(2);
		sort_.sortByColumn(1);
		sort_.sortByColumn(0);
	}
	
	/**
	 * Reads name, grade and SID from the clicked view row. Column 0 opens the gray box, columns 1
	 * to 3 open the transcript workstation, and columns 4 and 5 open the list of students
	 * requesting that course. Any other column does nothing.
	 */
	public void table_mouseReleased(MouseEvent e){
		System.out.println("Mouse released.");
			int column = table_.getSelectedColumn();
			int row = table_.getSelectedRow();
			
			String name 	= table_.getValueAt(row, 0).toString();
			String grade 	= table_.getValueAt(row, 1).toString();
			String sidno 	= table_.getValueAt(row, 2).toString();
			
			String district = main_.setupDialog_.district_;
			String school	= main_.setupDialog_.school_;
			String year 	= main_.setupDialog_.year_;
			// The text is taken from column 5 as displayed, including any "(n sem)" suffix that
			// buildList adds.
			String course 	=  table_.getValueAt(row, 5).toString();
			
			
			Master master = main_.master_;
			
			switch(column){
				case 0:
					main_.autoSchedFrame_.setCursor(Cursor.WAIT_CURSOR);
					new AtPopupGrayBox(name, sidno, grade, year, false, false, master, district, school);
					System.out.println("Gray box");
					main_.autoSchedFrame_.setCursor(Cursor.DEFAULT_CURSOR);
					break;
				case 1:
				case 2:
				case 3:
					
					main_.autoSchedFrame_.setCursor(Cursor.WAIT_CURSOR);
					trTranscriptWorkstation tw = new trTranscriptWorkstation(master, district, school, year, sidno, true);
					tw.setVisible(true);
					main_.autoSchedFrame_.setCursor(Cursor.DEFAULT_CURSOR);
					break;
				
				case 4:	
				case 5:	
					
					main_.autoSchedFrame_.setCursor(Cursor.WAIT_CURSOR);
					showRequestList(district, school, year, course, grade);
					main_.autoSchedFrame_.setCursor(Cursor.DEFAULT_CURSOR);
					
					break;
                                default: break;
			}
	}
	
	/**
	 * Collects the distinct IDs of students who requested the course and opens a RequestList for
	 * them. The last two parameters filter by grade. When both the stored grade and the student's
	 * grade compare at or above "09" as strings, any high school grade matches. Otherwise only an
	 * exact grade matches. For example, student grade "10" matches scgrade 09 through 12, while
	 * "07" matches only "07".
	 */
	private void showRequestList(String district, String school, String year, String course, String stuGrade){
		Vector v = new Vector();
		
		// Prepared lazily and kept in a static field, so later calls only rebind the six
		// parameters.
		if(getRequestPS_ == null){
			try{
				String sql = "select distinct scsidno from schedprd " +
							"where scdistrict = ? " +
							"and scschool   = ? " +
							"and scyear     = ? "  +
							"and sccor      = ? " +
							"and ( ( scgrade >= '09' and ? >= '09' ) or scgrade = ? ) ";


				getRequestPS_ = dlink.prepareStatement(sql, false);
			}catch(SQLException e){
				e.printStackTrace();
			}
		}
		
		try{
			getRequestPS_.setString(1, district);
			getRequestPS_.setString(2, school);
			getRequestPS_.setString(3, year);
			getRequestPS_.setString(4, course);
			getRequestPS_.setString(5, stuGrade);
			getRequestPS_.setString(6, stuGrade);
			
			ResultSet rs = getRequestPS_.executeQuery();
			rs.beforeFirst();
			
			while(rs.next()){
				String sidno =rs.getString("scsidno"); 
                                
				v.add(sidno);
			}
			
			rs.close();
			
		}catch(SQLException e){
			e.printStackTrace();
		}
		
		// The list still opens after an SQLException, showing whatever IDs were read before the
		// failure, or none.
		new RequestList(main_, v, course).setVisible(true);
	}
	
	/**
	 * Resets the per-run counters, then walks every schedule in the group. A record with a section
	 * marks the student as scheduled. An unscheduled record for a student in the setup's sidno
	 * list becomes a row: name, grade, SID, two GPAs, course with semester suffix, suggestion,
	 * first hole, and team when team scheduling is on. At the end it stores a read-only model in
	 * models_[index].
	 */
	private void buildList(TableModel[] models, Vector[] allSchedules, int index){
		hash_ = new Hashtable();
		countWithOutSched = 0;
		countWithSched = 0;
		reasonHash_ = new Hashtable();
		uniqueVector_ = new Vector();
		uniqueCount_ = 0;
		
		Vector head = new Vector();
		Vector data = new Vector();
		head.add("Name");
		head.add("GD");
		head.add("SID");
		head.add("GPA-Cur");
		head.add("GPA-Prev");
		head.add("Course");
		head.add("Suggestion");
		head.add("First Hole");
                
                // The Team header and the per-row team cell below depend on the same flag, so rows
                // and header stay the same width.
                if(main_.setupDialog_.schedByTeam_)
                    head.add("Team");
		
		Vector schedules = allSchedules[index];
                
		int size = schedules.size();
		for(int i=0; i<size; i++){
                    // A failure for one student is printed and the loop moves on. That student is
                    // then not counted in countWithSched and so falls into countWithOutSched.
                    try{
			overCount_ = 0;
			
			Schedule sched = (Schedule)schedules.get(i);
			
			// sequenceKept only prints to the console and does not change the rows.
			sequenceKept(sched);
			
			// Both GPAs are taken from fields already set on the Schedule.
			String[] gpas = {sched.gpa_, sched.lastYearGpa_};
			
			boolean hasAtLeastOne = false;
			
			int schedSize = sched.getSize();
                        Vector courses = new Vector();
			for(int j=0; j<schedSize; j++){
				SchedprdRecord rec = sched.get(j);

				// list each requested course only once per student
				if (!courses.contains(rec.cor))
				{
					 courses.add(rec.cor);
					 String sid = rec.sidno;

					if(rec.sec.trim().length() != 0){
						hasAtLeastOne = true;
					}
                    //only display it in the conflict matrix if it's one of the current students
					else if(sidInVector(sid,autoSchedFrame_.main_.setupDialog_.sidnoVector_)){
						String suggestion = suggest(sched, rec);
						
						Vector row = new Vector();
						// Depends only on the schedule, so every row of one student shows the same
						// hole.
						Point hole = findHoles(sched);
						
						String sHole = "";
						// x is the grading period and y the class period, as filled in findHoles.
						if(hole != null)
							sHole = "gp: " + hole.x + ", cp: " + hole.y;
						
						row.add(sched.lname + ", " + sched.fname);
						row.add(rec._stuGrade);
						row.add(rec.sidno);
						row.add(gpas[0]);
						row.add(gpas[1]);
						// For example, halfyear "1" turns ENG into "ENG(1 sem)", and a blank
						// halfyear adds nothing.
						String half = rec.halfyear;
						if(half.trim().length() != 0)
							half = "(" + half + " sem)";
						else
							half = "";

						row.add(rec.cor + half);
						row.add(suggestion);
						row.add(sHole);
                                                if(main_.setupDialog_.schedByTeam_){
                                                    try{
                                                        String sql = "select stteam from stu0001 where stdistrict = ? " +
                                                                     "and stschool = ? " +
                                                                     "and stsidno = ? " + 
                                                                     "and styear = ?" +
                                                                     " and stldate is null";
                                                        // Prepared and closed for every row, using the year
                                                        // from the combo box rather than setupDialog_.year_.
                                                        PreparedStatement teamPS = dlink.prepareStatement(sql, false);
                                                        teamPS.setString(1, rec.district.trim());
                                                        teamPS.setString(2, rec.school.trim());
                                                        teamPS.setString(3, rec.sidno.trim());
                                                        teamPS.setString(4, main_.setupDialog_.yearComboBox_.getSelectedItem().toString());
                                                        ResultSet rs = teamPS.executeQuery();
                                                        // Only the first matching row is used, and no match
                                                        // gives an empty cell. If the query throws, the row
                                                        // gets no team cell, and DefaultTableModel pads it
                                                        // to the header width.
                                                        if(rs.first())
                                                            row.add(rs.getString("stteam").trim());
                                                        else	
                                                            row.add("");
                                                        rs.close();
                                                        teamPS.close();
                                                    }catch(Exception e){
                                                        System.out.println("[AbandonList.buildList()] Error: " + e.getMessage());
                                                        e.printStackTrace();
                                                    }
                                                }
						
						data.add(row);
						
						if(!all_.contains(sched))
							all_.add(sched);
						
						adjustMaximums(rec, suggestion);
						adjustUniqueCount(rec);
					}
				}
				
			}
			
			if(hasAtLeastOne){
				countWithSched++;
			}
                    }
                    catch(Exception e){
                        e.printStackTrace();
                    }
		}
		
		// Derived from the group size, so students whose processing threw are counted here as
		// unscheduled.
		countWithOutSched = size - countWithSched;
		
                // Overrides isCellEditable so that clicks only trigger actions and never start
                // editing a cell.
                models_[index] = new TableSorter(new DefaultTableModel(data, head)) {
                     public boolean isCellEditable(int row, int col) {
			return false;
                    }
		};
	}
	
	/**
	 * Scans the whole list and skips the add when a record with the same course and SID, compared
	 * without regard to case, is already present.
	 */
	public void addNoMast(SchedprdRecord rec){
		
		int size = noMasterVector_.size();
		
		for(int i=0; i<size; i++){
			SchedprdRecord tmp = (SchedprdRecord)noMasterVector_.get(i);
			String tmpSid = tmp.sidno;
			String tmpCor = tmp.cor;
			if(rec.cor.equalsIgnoreCase(tmpCor)){
				if(rec.sidno.equalsIgnoreCase(tmpSid))
					return;
			}
		}
		
		noMasterVector_.add(rec);
		
	}
	
	/**
	 * Matches the event source by identity against each button field; all handlers get
	 * currentIndex_.
	 */
	public void actionPerformed(ActionEvent e){
		Object o = e.getSource();
		
		if(o == okButton){
			System.out.println("OK button clicked.");
			abandonList.dispose();
		}
		else if(o == printButton){
			System.out.println("Print button clicked.");
			printButton_actionPerformed(currentIndex_);
		}
		else if(o == printPat){
			System.out.println("Print Pattern clicked.");
			printPat_actionPerformed(currentIndex_);
		}
		else if(o == printButton2){
			System.out.println("Print button 2 clicked.");
			printButton2_actionPerformed(currentIndex_);
		}else if (o == helpButton){
			System.out.println("Help button clicked.");
			helpButton_actionPerformed(currentIndex_);
		}else if (o == patButton){
			System.out.println("Pattern button clicked.");
			patButton_actionPerformed(currentIndex_);
		}else if (o == conButton){
			System.out.println("Condensed button clicked.");
			conButton_actionPerformed(currentIndex_);
		}
	}
        
        /**
         * An answer of 0 from the reminder dialog cancels. Otherwise it re-sorts by grade and then
         * name, collects each SID once in row order, and prints condensed schedules for them.
         */
        public void conButton_actionPerformed(int index){
		
            String msg = "It is recommened that you write the schedules before performing this step.";
            ShowMessageAgainDialog d = new ShowMessageAgainDialog(abandonList, msg, "abanCon", JOptionPane.INFORMATION_MESSAGE);
            int ans = d.showDlg();
            if(ans == 0)
                return;
            
            sort_.sortByColumn(1);
            sort_.sortByColumn(0);
            int rowCount = table_.getRowCount();
            Vector v = new Vector();
            for(int i=0; i<rowCount; i++){
                 String sidno = table_.getValueAt(i, 2).toString();
                 if(!v.contains(sidno))
                     v.add(sidno);
            }
            new scSmallSchedPrint(main_.setupDialog_.district_, main_.setupDialog_.school_, main_.setupDialog_.year_, v);
        
            
        }
        
        /**
         * Works like conButton_actionPerformed, but hands the collected SIDs to the pattern
         * scheduler window instead of printing.
         */
        public void patButton_actionPerformed(int index){
		
            String msg = "It is recommened that you write the schedules before performing this step.";
            ShowMessageAgainDialog d = new ShowMessageAgainDialog(abandonList, msg, "abanPat", JOptionPane.INFORMATION_MESSAGE);
            int ans = d.showDlg();
            if(ans == 0)
                return;
            
            sort_.sortByColumn(1);
            sort_.sortByColumn(0);
            int rowCount = table_.getRowCount();
            Vector v = new Vector();
            for(int i=0; i<rowCount; i++){
                 String sidno = table_.getValueAt(i, 2).toString();
                 if(!v.contains(sidno))
                     v.add(sidno);
            }
            new scOneStu(main_.master_, main_.setupDialog_.district_, main_.setupDialog_.school_, main_.setupDialog_.year_, v).setVisible(true);
        
            
        }
        
	public void helpButton_actionPerformed(int index){
		 miscHelpBox m = new miscHelpBox(main_.autoSchedFrame_, "JPAMS Auto Scheduler", "[help_autosched_conflictmatrix]", "helpjpamsautosched.txt", true);
		 m.setVisible(true);
	}
        
	/**
	 * An answer of 0 cancels. Collections.sort relies on the natural ordering of Schedule, and
	 * each schedule's sidno is printed in that order.
	 */
	public void printPat_actionPerformed(int index){
		
		String msg = "You can print more than one pattern per page.  On the next dialog, click the \"Properties\" button.  Once there, change the \"Pages per Sheet\" option to the desired amount.";
		ShowMessageAgainDialog d = new ShowMessageAgainDialog(abandonList, msg, "printPat", 0);
		int ans = d.showDlg();
		if(ans == 0)
			return;
	
		PatternPrint p = new PatternPrint(main_.master_, main_.setupDialog_.district_, main_.setupDialog_.school_, main_.setupDialog_.year_);
			
		Collections.sort(all_);
		int size = all_.size();
		Vector v = new Vector();
		for(int i=0; i<size; i++){
			Schedule sched = (Schedule)all_.get(i);
			v.add(sched.sidno);
		
		}
		
		p.print(v);
	}
	
	public void printButton_actionPerformed(int index){
		String factors = "";
                new miscPrintJasperReport(table_, 1, "ABANDON LIST", "", autoSchedFrame_.main_.setupDialog_.district_, autoSchedFrame_.main_.setupDialog_.schoolName_, "", "07.11.13.1 KEB", "", "", "", "", 8, 8);
	}
	
	/**
	 * Prints one line per student from the sorted view, skipping a row only when its SID equals
	 * the row just before it. For example, SIDs 100, 100, 200, 100 print as 100, 200, 100, so
	 * duplicates merge only when they sit next to each other.
	 */
	public void printButton2_actionPerformed(int index){
		String factors = "";
		
		Vector data = new Vector();
		TableModel mod = sort_;
		int size = mod.getRowCount();
		
		String lastSidno = "";
		
		Vector head = new Vector();
		head.add("Name");
		head.add("GD");
		head.add("SID");
		
		
		for(int i=0; i<size; i++){
			String sidno = mod.getValueAt(i, 2).toString();
			
			if(!sidno.equalsIgnoreCase(lastSidno)){
				lastSidno = sidno;
				
				Vector row = new Vector();
				String name = mod.getValueAt(i, 0).toString();
				String grade = mod.getValueAt(i, 1).toString();
				String sid = mod.getValueAt(i,2).toString();
				
				row.add(name);
				row.add(grade);
				row.add(sidno);
				
				data.add(row);
			}
		}
		
		TableModel newModel = new DefaultTableModel(data, head);
		
		
		String schoolName_ = autoSchedFrame_.main_.setupDialog_.schoolName_;
		String district_ = autoSchedFrame_.main_.setupDialog_.district_;
		String school_ = autoSchedFrame_.main_.setupDialog_.school_;
		
		
		String section = "Schedule";
		String runDesc = "Students With Conflicts";
		String scVersion = "07.11.13.1 KEB";
		// Three widths, one per column in the Name, GD and SID model.
		int[] tableWidths = { 150, 30, 700 }; 
		
		scUtility.print(schoolName_, district_, school_, section, runDesc,
				scVersion, newModel, tableWidths, null, factors);
		
	}
	
	/**
	 * checks vector to see if sid exists in the vector.
	 * 
	 * @param sidno is the sid in question.
	 * @param vec is the vector containing the sids of all the students in the grouping
	 * @return if true, it will display the student, otherwise the student will not be displayed
	 */
	private boolean sidInVector(String sidno, Vector vec)
	{
		// Each element of vec is a String[] whose index 0 holds the SID, and the comparison
		// ignores case.
		String rec[];
		String sid;
	
		int size = vec.size();
		
		for(int i=0; i<size; i++)
		{
			rec = (String[])vec.get(i);
			sid = rec[0];
			if(sidno.equalsIgnoreCase(sid))
				return true;
		}
		
		return false;
	}
	
	/**
	 * Builds the cause message step by step; later checks overwrite earlier ones, so their order
	 * sets the priority. A course missing from the catalog, under the record's grade and then
	 * under "09", returns at once. After that come, in order: too many courses, a sectioned lock
	 * partner, all sections full, not in the catalog, singleton, no offerings, wrong grade, too
	 * long, and no free slot. The team checks come last and override all of them.
	 */
	public String suggest(Schedule sched, SchedprdRecord rec){
		String msg = "";
		
		int numPer = autoSchedFrame_.main_.switches_.getNumberPeriods(scUtility.parseInt(rec.grade));
		CourseRecord crsRec = autoSchedFrame_.main_.courses_.getCourse(rec.cor,rec.grade);
		
                if(crsRec == null) 
                    crsRec = autoSchedFrame_.main_.courses_.getCourse(rec.cor,"09"); //one more attempt
                    
		if(crsRec == null)
			return rec.cor + " not found in Course Catalog.";
		
		int len = 1;
		len = scUtility.parseInt(crsRec.semesters);

		len = (len==0?1:len);
		
		if(notEnoughRoom(sched) && overCount_ == 0){
			msg = "Too many courses requested.";
			overCount_++;
		}
		
		if(rec._lockPartner != null){
			if(rec._lockPartner.sec.trim().length() != 0)
				msg = "Being locked with " + rec._lockPartner.cor + ".";
		}
		
		if(autoSchedFrame_.main_.masterSchedules[0].allSectionsFull(rec.cor))
			msg = "All sections of this course are full.";
		
		int offerings = autoSchedFrame_.main_.masterSchedules[0].countOfferings(rec.cor,sched.stuRec_.grade);
		
		// Determine if course is in course catalog.
		if (!autoSchedFrame_.main_.courses_.courseExists(rec.cor))
			msg = "Course does not exist in the course catalog.";
		
		// A singleton with a known conflict overrides any earlier message. A plain "Singleton."
		// replaces only an empty message or the too-many-courses one.
		if(offerings == 1){
			MasterScheduleRecord temp = autoSchedFrame_.main_.masterSchedules[0].getSingletonConflict(rec.cor);
			if(temp != null){
				msg = "This class is a singleton, conflicting with: " + temp.course;
			}else if(msg.length() == 0 || msg.equals("Too many courses requested.")){
				msg= "Singleton.";
			}
		}
		// Zero offerings wins over every earlier message except all sections full.
		if(offerings == 0 && !msg.equals("All sections of this course are full."))
			msg = "Master schedule entry incorrect or nonexistent.";
                
                //check grade level
                
                String stuGrade = sched.stuRec_.grade;
                // Compares grades as strings, so "08" sorts below "09" and "10" above. Below grade
                // 9, a course is accepted when its gdfrom equals the student's grade, or when an
                // 8th grader takes a course from grade 9 up. For example, student 07 with course
                // 07 passes and student 07 with course 09 fails. From grade 9 up, only courses
                // with gdfrom below 9 are checked, and a 9th grader may take a grade 8 course.
                int compare = stuGrade.compareTo("09");
                int iStuGrade = scUtility.parseInt(stuGrade);
                // Defaults to 9 when the record has no catalog entry, which passes every check for
                // students of grade 9 and up.
                int iCorGrade = 9;
                if(rec.crsRec != null)
                    iCorGrade = rec.crsRec.gdfrom;
                if(compare < 0){ 
                    //below grade 9
                    
                    if( (iStuGrade != iCorGrade) && (iStuGrade != 8  || iCorGrade < 9) ){
                        msg = "Course is of the wrong grade level.";
                    }
                }
                else if(compare >= 0){
                    //grade 9-12
                    if(iCorGrade < 9){
                        //check for exception
                        if( (iStuGrade != 9 || iCorGrade != 8) &&
                            (iStuGrade != 8 || iCorGrade != 9))
                                msg = "Course is of the wrong grade level.";
                    }
                    
                }
                
                // check for too long course (out of bounds)
                if(autoSchedFrame_.main_.masterSchedules[0].courseIsTooLong(rec.cor, rec.crsRec)){
                    msg = "Course record semester value too large.";
                }
                
                // Check for no available student slots
                if(msg.trim().length() == 0 &&  availSectionsInOccupiedPeriod(sched, rec) == 1){
                    msg = "No available slots in schedule.";
                }
                else if(msg.trim().length() == 0 &&  availSectionsInOccupiedPeriod(sched, rec) == 2){
                    msg = "Half credit course blocking 2nd half of avail. section";
                }
                
                if(main_.setupDialog_.schedByTeam_){
                    Schedule activeStudent = sched;
                    if(autoSchedFrame_.main_.masterSchedules[0].allSectionsFull(rec.cor, activeStudent.stuRec_.team))
			msg = "All sections on student's team of this course are full.";
                    
                    int offerings2 = autoSchedFrame_.main_.masterSchedules[0].countOfferings(rec.cor,activeStudent.stuRec_.grade, activeStudent.stuRec_.team);
                    if(offerings2 == 0)
                        msg = "No sections available on this students team.  See TEAM SCHEDULING UPDATE UTILITY.";
                }
                
		
		return msg;
	}
        
        /**
         * Fetches the course's candidate sections for the student's team and the record's teacher,
         * then tests each section against every record in the schedule. The method returns 0 as
         * soon as one section is unblocked, and also when there are no sections. Otherwise it
         * returns the last reason recorded: 1 for a direct period and grading-period overlap, 2
         * when the second half of a year-long request collides. For example, a year-long request
         * in section period 3, gp 1 is blocked with 2 by an existing record in period 3, gp 2.
         */
        public int availSectionsInOccupiedPeriod(Schedule sched, SchedprdRecord rec){
            ResourceSet availableSections = null;
            
            String team = sched.stuRec_.team;
            String tea = rec.tea;
            availableSections = main_.masterSchedules[0].getSections(rec.cor, rec.grade, -1, true, team, false, tea);
                    
                    
            int size = availableSections.size();
            int size2 = sched.getSize();
            int last = 0;
            for(int i=0; i<size; i++){
                MasterScheduleRecord mastRec = availableSections.get(i);
                String period = mastRec.period;
                String gp = mastRec._gp + "";
                int iGp = scUtility.parseInt(gp);
                
                boolean blocked = false;
                
                for(int j=0; j<size2; j++){
                    SchedprdRecord schedRec = sched.get(j);
                    String period2 = schedRec.clsprd;
                    String gp2 = schedRec.grdprd;
                    int iGp2 = scUtility.parseInt(gp2);
                    
                    // When either record has no catalog entry, the pair only prints a warning and
                    // never counts as a block.
                    if(schedRec.crsRec == null)
                        System.out.println("Attention: " + schedRec.cor + " is not in course catalog, please correct this.");
                    else if (rec.crsRec == null)
                        System.out.println("Attention: " + rec.cor + " is not in course catalog, please correct this.");
                    
                    else if(period.equalsIgnoreCase(period2) && iGp == iGp2){
                        blocked = true;
                        // A direct overlap does not overwrite an earlier 2. The half-year branch
                        // below, however, can set the result back to 1.
                        if(last != 2) last = 1;
                    }
                    else{
                        
                        // check half-credit (full yr. long course vs half yr. long course)
                        if(rec.crsRec.semesters.equals("2") && rec.halfyear.trim().length() == 0){
                            if(period.equalsIgnoreCase(period2) && iGp2 == iGp+1){
                                blocked = true;
                                last = 2;
                            }
                        }
                        
                        else if( (rec.crsRec.semesters.equals("1") || rec.halfyear.equals("2")) && 
                                 (schedRec.crsRec.semesters.equals("2")) && (schedRec.halfyear.trim().length() == 0)){
                            if(period.equalsIgnoreCase(period2) && iGp == iGp2+1){
                                blocked = true;
                                last = 1;
                            }
                        }
                    }
                }
                
                // One free section is enough to rule out the slot reasons.
                if(!blocked) return 0;
            }
            
            return last;
        }
	
	/**
	 * Makes sure that there are enough total spots for courses requested.
	 * 
	 * @param sched the student's schedule
	 * @return true if the requested semesters exceed the semesters possible
	 */
	public boolean notEnoughRoom(Schedule sched){
		// Capacity is numberCreditsPos_ times 4 when isModified_ is set, otherwise times 2. For
		// example, 7 credits unmodified gives 14, so eight year-long (2-semester) requests total
		// 16 and return true. Half-year records halve the semester count with integer division, so
		// a 1 becomes 0. Records whose course is not found under their grade add nothing.
		int size = sched.getSize();
		int totalSemsPossible = 0;
		
		if(main_.isModified_){
			totalSemsPossible = numberCreditsPos_ * 4;
		}else{
			totalSemsPossible = numberCreditsPos_ * 2;
		}
		
		
		int totalActual = 0;
		
		for(int i=0; i<size; i++){
			SchedprdRecord rec = sched.get(i);
			String cor = rec.cor;
			
			CourseRecord crsRec = main_.courses_.getCourse(cor, rec.grade);
			if(crsRec != null){
				int sems = scUtility.parseInt(crsRec.semesters);
				
				if(rec.halfyear.trim().length() > 0)
					sems = sems / 2;
				
				totalActual += sems;	
			}
			
		}
		
		return (totalActual > totalSemsPossible);
	}
	
	/**
	 * Reads the number of class periods per day from the calendar and
	 * derives the number of credits possible from it.
	 *
	 */
	private synchronized void determineNumberCreditsPossible(){
		try{
			//prepare the statement only once
			if(calPS_ == null){
				// Reads the first matching calendar row. When no row matches, clperiods_ becomes
				// 0, which leaves findHoles with an empty grid.
				String sql = "select clperiods from calendar where cldistrict = ? and clschool = ? and clyear = ? and cltype = '10'";
				calPS_ = dlink.prepareStatement(sql, false);
			}
			
			calPS_.setString(1, main_.setupDialog_.district_);
			calPS_.setString(2, main_.setupDialog_.school_);
			calPS_.setString(3, main_.setupDialog_.year_);
			
			ResultSet rs = calPS_.executeQuery();
			rs.beforeFirst();
			
			int val = 0;
			if(rs.next())
				val = rs.getInt("clperiods");
			
			clperiods_ = val;
			
			// Maps 4 periods to 8 credits and 6, 7 and 8 periods to themselves. Any other value
			// keeps the field's previous value.
			if(val == 4)
				numberCreditsPos_ = 8;
			else if(val == 7)
				numberCreditsPos_ = 7;
			else if(val == 8)
				numberCreditsPos_ = 8;
			else if(val == 6)
				numberCreditsPos_ = 6;
			
			System.out.println("Possible credits: " + numberCreditsPos_);
		
			rs.close();
			rs = null;
			
			
		}catch(SQLException e){
			e.printStackTrace();
		}
	}
	
	public String getSummaryRight(){
		return "";
	}
	
	/**
	 * Builds six HTML labels in a 3 by 2 grid and a matching plain-text summary_ string. Each
	 * label gets this object as its MouseListener so mouseClicked can react to them. The
	 * unscheduled-request total is the table's row count, so table_ must already exist.
	 */
	public JPanel getSummary(){
		String[] txt = new String[6];
		
		summary_ = "";
		
		txt[0] = "<b>Total number of conflicts:</b> " + uniqueCount_;
			summary_ += "Conflicts:" + uniqueCount_;
		txt[1] = "<b>Most abandoned:</b> " + mostAbandoned;
			summary_ += ", Highest Count:" + mostAbandoned;
		txt[2] = "<b>Reason for most abandons:</b> " + mostCommonReason;
			summary_ += ", Most Common Reason:" + mostCommonReason;
		
		txt[3] = "<b>Total students scheduled:</b> " + countWithSched;
		summary_ += ", Total Students Scheduled:" + countWithSched;
		
		txt[4] = "<b>Total students with no scheduled items:</b> " + countWithOutSched;
		summary_ += ", Total Students Not Scheduled:" + countWithOutSched;
		
		txt[5] = "<b>Total requests not scheduled:</b> " + table_.getRowCount();
		summary_ += ", Total Unscheduled Requests:" + table_.getRowCount();
		
		JPanel p = new JPanel(new GridLayout(3,2));
		
		for(int i=0; i<txt.length; i++){
			JLabel l = new JLabel("<html><body>" + txt[i]);
			p.add(l);
			l.addMouseListener(this);
		}
	
		return p;
	}
	
	private String getTime(){
		String text = "_";
		return text;
	}
	
	/**
	 * Counts the number of conflicts, making sure to group courses and students
	 * together.
	 * 
	 * @param rec
	 */
	public void adjustUniqueCount(SchedprdRecord rec){
		// The key is the SID and course joined with no separator, and Vector.contains scans the
		// list linearly.
		String val = rec.sidno + rec.cor;
		
		if(!uniqueVector_.contains(val)){
			uniqueVector_.add(val);
			uniqueCount_ ++;
		}
	}
	
	/**
	 * Updates the per-course and per-reason counts and tracks the most
	 * abandoned course and the most common reason.
	 * 
	 * @param rec
	 * @param suggestion
	 */
	private void adjustMaximums(SchedprdRecord rec, String suggestion){
		// The first sighting stores 0, so stored values are occurrences minus one. Because every
		// entry is offset by the same amount, the ranking still holds. Only a strictly higher
		// count takes over the lead. For example, the sequence A, B, B stores A=0 (leader A), B=0
		// (A keeps the lead), then B=1 (leader B).
		Integer i1 = (Integer)hash_.get(rec.cor);
		
		if(i1 == null){
			i1 = INTEGERS[0];
			hash_.put(rec.cor, i1);
		}else{
			i1 = INTEGERS[i1.intValue()+1];
			hash_.put(rec.cor, i1);
		}
		
		// After buildList recreates hash_, the previous run's leader is missing from it, so the
		// first course counted in the new run takes the lead.
		Integer i2 = (Integer)hash_.get(mostAbandoned);
		if(i2 == null || i1.intValue() > i2.intValue())
			mostAbandoned = rec.cor;
		
		Integer i1a = (Integer)reasonHash_.get(suggestion);
		
		if(i1a == null){
			i1a = INTEGERS[0];
			reasonHash_.put(suggestion, i1a);
		}else{
			i1a = INTEGERS[i1a.intValue()+1];
			reasonHash_.put(suggestion, i1a);
		}
		
		Integer i2a = (Integer)reasonHash_.get(mostCommonReason);
		if(i2a == null || i1a.intValue() > i2a.intValue())
			mostCommonReason = suggestion;
		
	}
	
	/**
	 * Lays out every slot in order: grading periods 1 to numSems_ times class periods 1 to
	 * clperiods_. It then removes each record's slot, plus the next grading period for year-long
	 * records. Records with no catalog entry are also treated as year-long. The first slot left is
	 * returned, or null if none remains. With 2 grading periods and 7 class periods, a year-long
	 * course at (1,1) removes (1,1) and (2,1), so the result is (1,2) if that slot is free.
	 */
	private Point findHoles(Schedule sched){
		int size = sched.getSize();
		Vector v = new Vector();
		
		//fill vector with every grading period / class period slot
		for(int i=1;i<=main_.numSems_; i++){
			for(int j=1; j<=clperiods_; j++){
				v.add(new Point(i,j));
			}
		}
		
		for(int i=0; i<size; i++){
			SchedprdRecord rec = sched.get(i);
			boolean isTwoSem = true;
			
			
			if(rec.crsRec != null)
				isTwoSem = rec.crsRec.semesters.equals("2") && rec.halfyear.trim().length() == 0;
			
			int iGp = scUtility.parseInt(rec.grdprd);
			int iPd = scUtility.parseInt(rec.clsprd);
			
			int size2 = v.size();
			
			for(int j=0; j<size2; j++){
				Point p = new Point(iGp, iPd);
				Point p2 = (Point)v.get(j);
				
				if(p.equals(p2) || (isTwoSem && (p.x+1 == p2.x && p.y == p2.y) )){
					
					// Stepping j back re-checks the element that shifted into the removed
					// position.
					v.remove(p2);
					size2--;
					j--;
				}
			}
		}
		
		if(v.size() != 0)
			return (Point)v.get(0);
		else
			return null;
	}
	
	/**
	 * Gets the gpas for the current and the previous year. Entries that are
	 * not found keep a placeholder value.
	 * 
	 * @param stu
	 * @return
	 */
	private String[] getGpa(StuRecord stu){
		// Index 1 receives the current year's value and index 0 the previous year's; a slot with
		// no matching row keeps its placeholder.
		String[] tmp = {" .   ", " .   "};
		
		String currentYear 	= main_.setupDialog_.year_;
		int iLastYear 	= scUtility.convertYear(currentYear) - 1;
		String lastYear 	= scUtility.convertYear2(iLastYear); 
		
		String gpaType 		= main_.switches_.getGpaType();
		String lastYearGpaType  = main_.lastYearSwitches_.getGpaType();
		
		//prepare the statement only once
		if(gpaPS_ == null){
			gpaColumn = "";
			lastYearGpaColumn = "";
			format_ = new DecimalFormat("0.000");
			
			if(gpaType.equalsIgnoreCase("AB"))
				gpaColumn = "gpgpaalpcf";
			else if(gpaType.equalsIgnoreCase("NB"))
				gpaColumn = "gpgpanumcf";
			else if(gpaType.equalsIgnoreCase("AL"))
				gpaColumn = "gpgpaadjalpcf";
			else if(gpaType.equalsIgnoreCase("NL"))
				gpaColumn = "gpgpaadjnumcf";
			
                        if(lastYearGpaType.equalsIgnoreCase("AB"))
				lastYearGpaColumn = "gpgpaalpcf";
			else if(lastYearGpaType.equalsIgnoreCase("NB"))
				lastYearGpaColumn = "gpgpanumcf";
			else if(lastYearGpaType.equalsIgnoreCase("AL"))
				lastYearGpaColumn = "gpgpaadjalpcf";
			else if(lastYearGpaType.equalsIgnoreCase("NL"))
				lastYearGpaColumn = "gpgpaadjnumcf";
			
			try{
				
				String sql = "SELECT * FROM stugpa WHERE gpyear = ?" +
										"AND gpdistrict = ? " +
										"AND gpschool = ? " +
										"AND gpsidno = ?";
				
				gpaPS_ = dlink.prepareStatement(sql, false);
				
			}catch(SQLException e){
				e.printStackTrace();
			}
		}
		
		try{
			gpaPS_.setString(1,main_.setupDialog_.year_);
			gpaPS_.setString(2, main_.setupDialog_.district_);
			gpaPS_.setString(3, main_.setupDialog_.school_);
			gpaPS_.setString(4, stu.sidno);
			
			ResultSet rs = gpaPS_.executeQuery();
			rs.beforeFirst();
			
			if(rs.next())
				tmp[1] = format_.format(rs.getDouble(gpaColumn));
			
			// Re-executing a JDBC statement closes its open ResultSet, so the current-year value
			// has to be read before this second query runs.
			gpaPS_.setString(1,lastYear);
			gpaPS_.setString(2, main_.setupDialog_.district_);
			gpaPS_.setString(3, main_.setupDialog_.school_);
			gpaPS_.setString(4, stu.sidno);
			
			ResultSet lastYearRs = gpaPS_.executeQuery();
			lastYearRs.beforeFirst();
			
			if(lastYearRs.next())
				tmp[0] = format_.format(lastYearRs.getDouble(lastYearGpaColumn));
			
			rs.close();
			lastYearRs.close();
			
			
		}catch(SQLException e){
			e.printStackTrace();
		}
	
		
		return tmp;
	}
	
	// Mouse actions.
	public void mouseClicked(MouseEvent e){
		Object o = e.getSource();
		
		// Only the label whose text contains the no-scheduled-items caption reacts, matched by its
		// text.
		if(o instanceof JLabel){
			JLabel l = (JLabel)o;
			if(l.getText().indexOf("Total students with no scheduled items:") != -1){
				showNoSched();
			}
		}
	}
	public void mouseEntered(MouseEvent e){}
	public void mouseExited(MouseEvent e){}
	public void mousePressed(MouseEvent e){}
	public void mouseReleased(MouseEvent e){}
	
	private void showNoSched(){}
	
	
	/**
	 * Checks every record that has a sequence partner with catalog entries on both sides. When the
	 * course with the lower prereq2 sequence is not in an earlier grading period than its partner,
	 * it prints the student's name. For example, sequence 1 in gp 2 with its partner at sequence 2
	 * in gp 1 is printed. It only logs and changes nothing.
	 */
	private void sequenceKept(Schedule sched){
		int size = sched.getSize();
		Vector exclude = new Vector();
		
		for(int i=0; i<size; i++){
			SchedprdRecord rec = sched.get(i);
			if(rec._seqPartner != null && rec.crsRec != null && rec._seqPartner.crsRec != null){
				SchedprdRecord rec2 = rec._seqPartner;
				
				
				int iGp = scUtility.parseInt(rec.grdprd);
				int iGp2 = scUtility.parseInt(rec2.grdprd);
				
				int iSeq = scUtility.parseInt(rec.crsRec.prereq2);
				int iSeq2 = scUtility.parseInt(rec2.crsRec.prereq2);
				
				if(iSeq < iSeq2 && iGp >= iGp2)
						System.out.println(sched.stuRec_.lname + " " + sched.stuRec_.fname);
				if(iSeq > iSeq2 && iGp <= iGp2)
						System.out.println(sched.stuRec_.lname + " " + sched.stuRec_.fname);
			}
		}
		
	}
	
	public void finalize() throws Throwable
	{
		super.finalize();
	}
		
}
