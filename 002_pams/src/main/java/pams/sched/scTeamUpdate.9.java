package pams.sched;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import pams.misc.RedBoxWindow;
import pams.ui.UIButton;

@SuppressWarnings({"rawtypes","unchecked"})
public class scTeamUpdate extends JFrame implements ActionListener,MouseListener,KeyListener,TableModelListener
{
    miscPreferences mp;
    private JTable studentTable;
    private JTable teamTable;
    
	private void assignByGpa(Map values, JRadioButton dontoverwriteRB) {
    	try {
    		System.out.println("Assign by gpa...");
    		int rowCount = studentTable.getRowCount();
    		int sidnoCol=studentTable.getColumnModel().getColumnIndex("SIDNO");
        	int gpaCol=studentTable.getColumnModel().getColumnIndex("GPA");
        	int teamCol=studentTable.getColumnModel().getColumnIndex("TEAM");
            	
    		scUtility.ProgressDialog d = new scUtility.ProgressDialog(this, rowCount, "Processing Records");
        	
    		d.setVisible(true);
        	
    		for (int i=0; i<rowCount; i++) {
        		try {
        			String sidno = (String) studentTable.getValueAt(i,sidnoCol);
        		    String gpa = (String) studentTable.getValueAt(i,gpaCol);
        			String stuteamS = (String) studentTable.getValueAt(i, teamCol);
        			if (stuteamS==null) {stuteamS="";}
        			stuteamS=stuteamS.trim();
        		    /*
        		     * Only update the student's team if they currently don't have a team or 
        		     * overwriting assigned teams is selected.
        		     */
        			if (!dontoverwriteRB.isSelected() || (dontoverwriteRB.isSelected() && stuteamS.equals(""))) {
        				String team = getTeamForGPA(values, gpa);
        				// Progress only advances for rows that are considered, so with skipping on
        				// the bar can stop short of the row count.
        				d.setValue(i);
        	
        				d.setText("Record: "+i);
        		        // A student whose GPA falls in no range keeps the current team rather than
        		        // being cleared.
        		        if (team!=null && team.trim().length()!=0) {
        		            updateStuTeam(sidno, team);
        		        }
        			}
        		} catch (Exception assigntorows) {
        			assigntorows.printStackTrace();
        			System.out.println("in method 'assignByGpa', exception assigntorows is:  "+assigntorows.toString());
        		}
        	}
    		try {
    			d.dispose();
    		} catch (Exception disposeprog) {
    		}
    		// Pending edits in the team table are stopped before reloading, so the reload and
    		// recount see committed values.
    		stopAllEditing(teamTable);
    		load();
    		initCounts();
    	} catch (Exception gpaassignerr) {
    		gpaassignerr.printStackTrace();
    		System.out.println("exception 'gpaassignerr' in method 'assignByGpa' is: "
    				+gpaassignerr.toString());
    	}
    }
    
    private String getTeamForGPA(Map values, String gpa) {
		Float fGpa = null;
    	String team = null;
    	
    	try {
    		// A missing or blank GPA yields null, which the caller treats as "leave team
    		// unchanged".
    		if (gpa==null || gpa.equals("")) {
    			// If there is no gpa, we can't assign a team for it.
    			return team;
    		}
    		fGpa = new Float(gpa);
    	} catch (NumberFormatException e) {
    		e.printStackTrace();
    		return team;
    	}
    	
    	// Returns the first team in map iteration order whose range contains the GPA.
    	Iterator it = values.keySet().iterator();
    	
    	// Loop through each team defined in the gpa params
    	while(it.hasNext()) {
    		String key = (String) it.next();
    		String[] val = (String[]) values.get(key);
    		
    		/*
    		 * See if the team has a lower and upper defined. If not, we can't consider it
    		 * so we skip to the next one.
    		 */
    		Float lower = null;
    		Float upper = null;
    		try {
    			lower = new Float(val[0]);
    			upper = new Float(val[1]);
    		} catch (NumberFormatException e) {
    			continue;
    		}
    		
    		/*
    		 * See if the gpa in question is within the bounds of the current
    		 * team being evaluated.
    		 */
    		if (fGpa.compareTo(lower)>=0 && fGpa.compareTo(upper)<=0) {
    			/*
    			 * If it is, then we return that team, otherwise the
    			 * next team is checked. If no team matches, null is
    			 * returned at the end.
    			 */
    			team = key;
    			break;
    		}
    	}
    	
    	return team;
    }
    
    class GpaAssignmentDialog extends JDialog implements ActionListener {
    	private JTable table;
    	private UIButton okButton;
    	private UIButton cancelButton;
    	private Map values;
    	private final int LOWER=0;
    	private final int UPPER=1;
    	JRadioButton dontoverwriteRB = new JRadioButton("Do Not Overwrite Assigned Teams ", true);
        JRadioButton overwriteRB = new JRadioButton("Overwrite Assigned Teams", false);
        ButtonGroup overwriteBG = new ButtonGroup();
    	
    	
    	/**
    	 * Modal and owned by the outer frame; init builds the layout and loads saved ranges before
    	 * the dialog is shown.
    	 */
    	GpaAssignmentDialog() {
    		super(scTeamUpdate.this, "Team Assignment by GPA", true);
    		init();
    	}
    	
    	private void init() {
    		Container c  = this.getContentPane();
    		c.setLayout(new BorderLayout());
    		
            this.setSize(400, 300);
            this.setLocation(200,150);
            
            overwriteBG.add(dontoverwriteRB);
            overwriteBG.add(overwriteRB);
            
            dontoverwriteRB.setBackground(scUtility.panelbg);
            overwriteRB.setBackground(scUtility.panelbg);
            
            dontoverwriteRB.setToolTipText("<html>Skip students with teams<br>already assigned.");
            overwriteRB.setToolTipText("<html>Overwrite any existing team<br>assignments.");
            
            dontoverwriteRB.setForeground(scUtility.yellowColor);
            overwriteRB.setForeground(scUtility.yellowColor);
            
            JPanel owriteP = new JPanel(new BorderLayout());
            owriteP.setBackground(scUtility.panelbg);
            owriteP.add(dontoverwriteRB, BorderLayout.NORTH);
            owriteP.add(overwriteRB, BorderLayout.SOUTH);
            
            c.add(owriteP, BorderLayout.NORTH);
            owriteP.setOpaque(false);
    		
    		table = initTable();
    		JScrollPane sc = new JScrollPane(table);
    		sc.getViewport().setBackground(Color.white);
    		c.add(sc, BorderLayout.CENTER);
    		JPanel panel = createButtonPanel();
    		c.add(panel, BorderLayout.SOUTH);
    		// Opens the instructions window each time the dialog is built.
    		showRedBox();
    	}
    	
    	private void showRedBox() {
    		String s = "<body><i><b>Instructions</b></i>"+
    				   "<ul><li>If you wish for a team to not be automatically assigned, make sure its lower and upper values are blank.</li>"+
    				   "<li>Place the lower GPA Range for each team under the column labeled 'lower'.</li>"+
    				   "<li>Place the upper GPA Range for each team under the column labeled 'upper'.</li>"+
    				   "<li>Remember, the values are inclusive. E.g. if the upper value of a team is 3.00 and a student has a 3.00"+
    				   "</li><li>they will be included on that team.</li></ul></body></html>";
    		new RedBoxWindow(this, s, 400, 300, RedBoxWindow.CLOSE_STYLE, 200,150);
    	}
    	
    	private JPanel createButtonPanel() {
    		JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    		panel.setBackground(scUtility.yellowColor);
    		okButton = new UIButton("OK", "Press to begin.");
    		cancelButton = new UIButton("Cancel", "Press to abort procedure.");

    		okButton.setBackground(scUtility.yellowColor);
    		cancelButton.setBackground(scUtility.yellowColor);
    		
    		panel.add(okButton);
    		panel.add(cancelButton);
    		
    		okButton.addActionListener(this);
    		cancelButton.addActionListener(this);
    		
    		return panel;
    	}
    	
        private void loadSetup()
        /* Loads the saved GPA ranges of the teams from the preferences.
         */
        {
            // Rebuilt on every load, so teams removed from the saved preference disappear from the
            // dialog.
            this.values = new HashMap();
            
            String ingpaS = "";
             
            try {
                try {
                    ingpaS=mp.getPreference("scTeamUpdate", "teamgpaparams");
                } catch (Exception getpref) {
                	// The stack trace is printed only when mp is null; other preference read
                	// errors are silent and leave the string empty.
                	if (mp == null) {
                		getpref.printStackTrace();
                	}
                }
                
                if (ingpaS==null) {ingpaS="";}            
                ingpaS=ingpaS.trim();
                
                if (!ingpaS.equals("")) {
                	StringTokenizer stok = new StringTokenizer(ingpaS,"?");
	                int numrecsI = stok.countTokens();

	                for (int tI=0; tI<numrecsI; tI++){
	                    // Loop through all the teams in the gpa parameter
	                    String teamgpaS = stok.nextToken();
	                    if (teamgpaS==null) {teamgpaS="";}
	                    teamgpaS = teamgpaS.trim();
	
	                    if (!teamgpaS.equals("")) {
	                        // Split the teams name, it's lower and upper gpa values
	                        StringTokenizer tgtok = new StringTokenizer(teamgpaS,"^");
	                        int tcntI = tgtok.countTokens();
	                        // A record needs at least three "^" parts; extras after the upper
	                        // bound are ignored.
	                        if (tcntI>2) {
	                            String teamnameS = tgtok.nextToken();
	                            String lowS = tgtok.nextToken();
	                            String highS = tgtok.nextToken();
	
	                            if (teamnameS==null) {teamnameS="";}
	                            teamnameS=teamnameS.trim();
	                            if (lowS==null) {lowS="";}
	                            lowS=lowS.trim();
	                            if (highS==null) {highS="";}
	                            highS=highS.trim();
	
	                            // Records with any blank part are dropped, so a team saved with
	                            // blank bounds reloads with empty cells.
	                            if (!teamnameS.equals("") && !lowS.equals("") && !highS.equals(""))    {// add team to values
	                            	values.put(teamnameS, new String[]{lowS, highS});
	                            }
	                        } // if (tcntI>2)
	                    } // if (!teamgpaS.equals(""))

	                } // for looping through parameter
                }
            } catch (Exception getpref) {
                getpref.printStackTrace();
            }
        }
    	
    	private JTable initTable() {
    		try {
    			loadSetup();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    		// Stays null if building the table fails; the caller then wraps a null table in the
    		// scroll pane.
    		JTable t = null;
    		try {
    			int size=teamTable.getRowCount();
    			Vector data = new Vector();
                int teamCol=teamTable.getColumnModel().getColumnIndex("Team Name");
                
                // Starts at 1, so the first row of the team table never appears in the dialog and
                // never gets a GPA range.
                for (int i=1; i<size; i++) {
                    Vector row = new Vector();
                    String team = (String) teamTable.getModel().getValueAt(i,teamCol);
                    String selS = teamTable.getModel().getValueAt(i,teamTable.getColumnModel().getColumnIndex("SEL")).toString();
                    // The team table's SEL value is read through its string form, so only a value
                    // printing exactly "true" puts the team in the dialog; unselected teams get no
                    // range row.
                    if (selS==null) {selS="";}
                    selS=selS.trim();
                    if (selS.equals("true")) {                
                    	row.add(team);
                    	row.add(getValue(team, LOWER));
                    	row.add(getValue(team, UPPER));
                    	data.add(row);
                    }                        
                }
    			Vector head = new Vector();
    			head.add("TEAM");
    			head.add("Lower GPA");
    			head.add("Upper GPA");
    			
    			TableModel model = new DefaultTableModel(data, head);
    			
    			t = new JTable(model);
    			
    			t.getTableHeader().setReorderingAllowed(false);
    			t.setSelectionForeground(scUtility.lightGreen2);
    			
    		} catch (Exception initteamtblerr) {
    			System.out.println("in initTable of scTeamUpdate, exception 'initteamtblerr' is:  "+initteamtblerr.toString());
    		}
    		return t;
    	}
    	
    	/**
    	 * Returns an empty string for teams with no saved range, giving blank cells in the dialog.
    	 */
    	private String getValue(String team, int index) {
    		String[] val = (String[]) values.get(team);
    		String rtnVal = "";
    		if (val!=null) {
    			rtnVal=val[index];
    		}
    		return rtnVal;
    	}
    	
		public void actionPerformed(ActionEvent e) {
			try {
				Object o = e.getSource();
				if (o == okButton) {
					okButton_actionPerformed();
				} else if (o == cancelButton) {
					cancelButton_actionPerformed();
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		
		private void okButton_actionPerformed() throws IOException {
			// Runs on a new thread so the progress dialog can paint while rows are processed;
			// saving happens before dispose so the preferences hold the ranges used for this run.
			Runnable r = new Runnable() {
				public void run() {
					saveOptions();
					try {
						dispose();
					} catch (Exception disperr) {
					}
					// The dialog's own values map and radio button are handed over after dispose,
					// so they must stay readable after the window is gone.
					assignByGpa(values, dontoverwriteRB);
				}
			};
			new Thread(r).start();
		}
		
		private void saveOptions() {
			// Rows come from the dialog table, so only the teams listed there are saved; ranges
			// for teams not shown are dropped from the preference.
			int size = table.getRowCount();
			
			int teamCol=table.getColumnModel().getColumnIndex("TEAM");
			int lowerCol=table.getColumnModel().getColumnIndex("Lower GPA");
			int upperCol=table.getColumnModel().getColumnIndex("Upper GPA");
			// Replaced rather than cleared, so the map handed to assignByGpa holds exactly the
			// rows just saved.
			values = new HashMap();
			
			String outgpaS="";
			for (int i=0; i<size; i++) {
				String team = (String) table.getValueAt(i, teamCol);
				String lower = (String) table.getValueAt(i, lowerCol);
				String upper = (String) table.getValueAt(i, upperCol);
				// Blank or non-numeric bounds are stored as they are; getTeamForGPA skips any team
				// whose bounds do not parse, which is how a team is left out of automatic
				// assignment.
				values.put(team, new String[]{lower, upper});
				
				// Each row is stored as team^lower^upper followed by "?", e.g.
				// "Red^2.0^3.0?Blue^3.01^4.0?". loadSetup splits on the same two characters, so a
				// team name holding "^" or "?" will not round-trip.
				outgpaS += team+"^"+lower+"^"+upper+"?";
			}
			
			try {
				mp.setPreference("scTeamUpdate", "teamgpaparams", outgpaS);
			} catch (Exception setpref) {
				setpref.printStackTrace();
			}
			
		}
		
		private void cancelButton_actionPerformed() {
			dispose();
		}
    }
    
    String getVersion(){
        return "v08.04.2014 BES";
    }
}
