/*
 * Lets the person identified by the ssn passed to the constructor browse every row of the pejob
 * table and submit applications for the rows they tick. The top pane is a sortable table with a
 * checkbox column. Clicking the job id or last column loads that job's description, salary,
 * requirement and remark into the text fields of the bottom pane. Clicking the school column opens
 * a list of sponsor schools from the latest sponsor year, with the cell's codes preselected. The
 * Submit button skips jobs already recorded in pejobsubmit for this ssn and inserts the rest.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscButton;

public class peSubmitCertifiedJobApplication extends JFrame
{
	/**
	 * Identifies the applicant in every pejobsubmit query; single quotes are doubled before it is
	 * spliced into SQL.
	 */
	private String ssn = "";
	private JTable jobTable;
	private JTextField jobIDT;
	private JTextField SalaryT;
	private JTextArea jobDescripT;
	private JTextArea jobReqT;
	private JTextArea jobRemarkT;

	private Color SectionC	 = new Color(133,177,152);
	private Color RecordC	= new Color(221,160,173);
	private Color DataC		= new Color(232,240,235);
	private Color DataFieldC = new Color(255,255,240); 
	private Color LabelC		= new Color(208,225,215);
	private Color FuncC		= new Color(153,145,135);
	private Color GoldC 		= new Color(250,251,206);
	private Color purple 		= new Color(149,181,234);
	private Color shiningGreen = new Color(108,255,146);
	private Color yellowColor 	= new Color(250, 251, 206);

	public peSubmitCertifiedJobApplication(String ssn)
	{
		this.ssn = ssn;
		setBounds(0,0,800,600);
		setTitle("Job Application Submission"+getVersion());
		getContentPane().setLayout(new BorderLayout());

		// The top panel's click listener writes into fields that makeBottomPanel creates. That is
		// safe because clicks only arrive after the constructor has built both panels.
		JPanel jp1 = makeTopPanel();
		JPanel jp2 = makeBottomPanel();
		JScrollPane scroll2 = new JScrollPane(jp2, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
												       JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scroll2.setBackground(yellowColor);
		JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, jp1, scroll2);
		splitPane.setOneTouchExpandable(true);
		splitPane.setDividerLocation(300);
		getContentPane().add(splitPane,"Center");

		setVisible(true);
	}

	public String getVersion() {
		return "      v.  09.15.2005 11:45 A.M. AB   " + "peSubmitCertifiedJobApplication.java";
	}

	private JPanel makeTopPanel()
	{
		JPanel jp = new JPanel();
		jp.setBackground(purple);
		jp.setLayout(new BorderLayout());

		jobTable = makeJobTable();
		// The selected row and column are view indices, and they are read back through jobTable
		// itself, so they stay consistent after the table has been re-sorted by header clicks.
		jobTable.addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent me)
			{
				int col = jobTable.getColumnCount();
				int row = jobTable.getSelectedRow();
				int colIndex = jobTable.getSelectedColumn();

				// Column 3 is "school". Column 1 ("job id") and the last column ("details") both
				// load the job detail fields.
				if (colIndex == 3)
				{
					System.out.println("show school list");
					//go call showSchool to show the a list of school to select from
					showSchool(jobTable.getValueAt(row,colIndex).toString().trim());
				}
				else if (colIndex == col-1 || colIndex == 1)
				{
					String jobID = jobTable.getValueAt(row,1).toString().trim();
					
					String SQL = "";
					try
					{
						Connection conn = PAMSFrame.getConnection();
						Statement stmt = conn.createStatement();
						// recnum is matched as a quoted literal, and quotes in the id are doubled
						// so they cannot end the literal early.
						SQL = "select description, salary, requirement, remark from pejob where recnum = '"+jobID.replace("'","''")+"'";
						ResultSet rs = stmt.executeQuery(SQL);
						// If no pejob row matches, the detail fields keep whatever they showed
						// before.
						if (rs.first())
						{
							jobIDT.setText(jobID);
							SalaryT.setText(getValue(rs,"salary"));
							jobDescripT.setText("Job Description: "+getValue(rs,"description"));
							jobReqT.setText("Job Requirement: "+getValue(rs,"requirement"));
							jobRemarkT.setText("Remark: "+getValue(rs,"remark"));
							jobIDT.revalidate();
							jobIDT.repaint();
							SalaryT.revalidate();
							SalaryT.repaint();
							jobDescripT.revalidate();
							jobDescripT.repaint();
							jobReqT.revalidate();
							jobReqT.repaint();
							jobRemarkT.revalidate();
							jobRemarkT.repaint();
						}
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
						JOptionPane.showMessageDialog(null,"Error in get Job Detail: "+ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
					}
				}
			}
		});
		JScrollPane scroll1 = new JScrollPane(jobTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

		jp.add(scroll1,"Center");
		
		miscButton button = new miscButton("Submit","Submit",65,20,"images/bluebutton.jpg","images/bluebuttondown.jpg");
		button.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent me)
			{
				System.out.println("hit submit button");
				Vector jobV = new Vector(1,1);
				int row = jobTable.getRowCount();
				for (int i = 0; i < row; i++)
				{
					// Column 0 holds Boolean values from makeJobTable and the checkbox editor, so
					// a ticked row prints as "true".
					if (jobTable.getValueAt(i,0).toString().equals("true"))
					{
						jobV.add(jobTable.getValueAt(i,1).toString().trim());
					}
				}
				
				String SQL = "";
				ResultSet rs = null;
				try
				{
					Connection conn = PAMSFrame.getConnection();
					Statement stmt = conn.createStatement();
					//skip the selected jobs that were already submitted
					SQL = "select jobid from pejobsubmit where ssn = '"+ssn.replace("'","''")+"'";
					rs = stmt.executeQuery(SQL);
					rs.beforeFirst();
					String s = "";
					String temp = "";
					// Each ticked job already in pejobsubmit is added to the comma-separated text
					// s and dropped from jobV. For example, ticked {12, 15} with 15 already stored
					// gives s = "15" and inserts only 12.
					while (rs.next())
					{
						temp = getValue(rs,"jobid");
						if (jobV.contains(temp))
						{
							if (s.equals(""))
							{
								s += temp;
							}
							else
							{
								s += ", "+temp;
							}
							jobV.remove(temp);
						}
					}
					
					System.out.println("jobs already submitted: "+s);
					System.out.println("jobs to submit: "+jobV);
					int count = 0;
					int jobs = jobV.size();
					System.out.println("jobs for actual submission: "+jobV);
					for (; count < jobs; count++)
					{
						SQL = "insert into pejobsubmit (ssn, jobid, subtime) values (";
						// subtime is sent as the text literal 'now'. Each remaining job id is
						// trimmed and quote-doubled like the ssn.
						SQL += "'"+ssn.replace("'","''")+"', '"+jobV.get(count).toString().trim().replace("'","''")+"', 'now')";
						stmt.execute(SQL);
					}

					if (!s.equals(""))
					{
						// A comma in s means more than one earlier application, which picks the
						// plural message.
						if (s.indexOf(",") > 0)
						{
							JOptionPane.showMessageDialog(null,"Jobs with job id: "+s+" have been applied earlier.");
						}
						else
						{
							JOptionPane.showMessageDialog(null,"Job with job id: "+s+" has been applied earlier.");
						}
					}
					
					// This message appears whenever no exception occurs, including when nothing
					// was ticked or every ticked job had already been submitted.
					JOptionPane.showMessageDialog(null,"Job Submission Succeed","Submission Succeed",JOptionPane.INFORMATION_MESSAGE);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
					System.out.println("SQL in peSubmitCertifiedJobApplication: "+SQL);
					JOptionPane.showMessageDialog(null,"Error: "+ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
				}
			}
		});
		jp.add(button, "South");
		
		return jp;
	}

	/**
	 * selections is the school cell's text. It is split on commas and spaces, and each token
	 * preselects the first list entry that starts with it. For example, "101, 205" selects the
	 * entries beginning "101" and "205".
	 */
	private void showSchool(String selections)
	{
		// Only sponsors from the highest spyear are listed, each shown as school code then name.
		String SQL = "select distinct spschool, spname from sponsor where spyear = (select max(spyear) from sponsor)";
		Vector schoolV = new Vector(1,1);
		try
		{
			Connection conn = PAMSFrame.getConnection();
			Statement stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery(SQL);
			rs.beforeFirst();
			while(rs.next())
			{
				schoolV.addElement(pePersonnelFunctions.getValue(rs,"spschool")+" "+pePersonnelFunctions.getValue(rs,"spname"));
			}
			int size = schoolV.size();
			JList list = new JList(schoolV);
			
			String temp = selections;
			Vector indexV = new Vector(1,1);
			if (!temp.equals(""))
			{
				StringTokenizer st = new StringTokenizer(temp,", ");
				String code = "";
				while (st.hasMoreElements())
				{
					code = st.nextToken();
					for (int i = 0; i < size; i++)
					{
						if (schoolV.get(i).toString().startsWith(code))
						{
							indexV.addElement(""+i);
							break;
						}
					}
				}
				
				size = indexV.size();
				// indices stays null when no token matched, and then nothing is preselected.
				int[] indices = null;
				if (size > 0)
				{
					indices = new int[size];
				}
				for (int i = 0; i < size; i++)
				{
					try
					{
						indices[i] = Integer.parseInt(indexV.get(i).toString());
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}
				if (indices != null)
				{
					list.setSelectedIndices(indices);
				}
			}
			
			new ShowList("School List",list);
			// This connection is closed only after the list is handed to ShowList; on an exception
			// it is left open.
			conn.close();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			System.out.println("SQL in get schools: "+SQL);
		}
	}

	/**
	 * Builds the job table with nine columns: an unticked Boolean, six pejob fields, then an empty
	 * "details" placeholder. If the query fails, the user sees an error and gets an empty JTable,
	 * so the listeners added later act on no rows.
	 */
	private JTable makeJobTable()
	{
		//head array
		String[] headerS = {"select","job id","job position","school","district","application deadline","posting date","effective date","details"};
		Vector headerV = new Vector(1,1);
		int col = headerS.length;
		int i = 0;
		for (i = 0; i < col; i++)
		{
			headerV.add(headerS[i]);
		}

		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;

		Vector dataV = new Vector(1,1);

		CheckBoxRenderer checkBox = new CheckBoxRenderer();

		try
		{
			conn = PAMSFrame.getConnection();
			stmt = conn.createStatement();
			String SQL = "select recnum, pos, school, district, submitdate, postdate, effectdate from pejob";

			rs = stmt.executeQuery(SQL);
			rs.beforeFirst();
			while (rs.next())
			{
				Vector rowV = new Vector(1,1);
				
				rowV.addElement(new Boolean(false));
				rowV.add(getValue(rs,"recnum"));
				rowV.add(getValue(rs,"pos"));
				rowV.add(getValue(rs,"school"));
				rowV.add(getValue(rs,"district"));
				rowV.add(getValue(rs,"submitdate"));
				rowV.add(getValue(rs,"postdate"));
				rowV.add(getValue(rs,"effectdate"));
				rowV.add("");
				
				dataV.add(rowV);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this,"Error: "+ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
			return new JTable();
		}

		DefaultTableModel dtm = new DefaultTableModel(dataV,headerV);
		// The sorter sits between the model and the table so that clicking a header re-sorts the
		// rows.
		TableSorter sorter = new TableSorter(dtm);
		JTable table = new JTable(sorter);
		sorter.addMouseListenerToHeaderInTable(table);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		MyTableRenderer[] render = new MyTableRenderer[col];
		TableColumn tc;
		for (i = 0; i < col; i++)
		{
			tc = table.getColumnModel().getColumn(i);
			render[i] = new MyTableRenderer();
			// Only column 0 gets the checkbox editor. Columns 2 to 4 (position, school, district)
			// are widened to 200, and all columns alternate between white and light green by
			// column index.
			if (i==0) {tc.setCellEditor(new DefaultCellEditor(checkBox));}
			if (i==2 || i==3 || i==4) {tc.setPreferredWidth(200);}
			if (i%2 == 0) {render[i].setBackground(Color.white);		tc.setCellRenderer(render[i]);}
			else{render[i].setBackground(new Color(194,255,234));	tc.setCellRenderer(render[i]);}
		}

		table.getTableHeader().setBackground(GoldC);
		table.getTableHeader().setBorder(new BevelBorder(BevelBorder.RAISED));
		table.getTableHeader().setFont(new Font("Dialog",Font.BOLD,14));

		return table;
	}

	/**
	 * Returns the trimmed column text, or "" when the value is null, "0" or "0.0". For example, a
	 * salary of 0.0 shows as an empty field. A read failure is reported in a dialog and also
	 * yields "".
	 */
	public String getValue(ResultSet rs,String fieldname)
	{
		String temp = new String();
		try
		{
			temp = rs.getString(fieldname);
		}
		catch (Exception ex)
		{
			System.out.println("Error in getValue() method: ");
			System.out.println(fieldname);
			System.out.println("Exception: "+ex);
			JOptionPane.showMessageDialog(this,"Error in getValue: "+ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
		}
		if (temp == null || temp.equals("0") || temp.equals("0.0"))
		{
			temp = "";
		}
		temp = temp.trim();
		return temp;
	}

	/**
	 * Stacks four equal rows: id and salary, then scrollable word-wrapped areas for description,
	 * requirement and remark. Their starting prefixes are replaced by the click handler, which
	 * writes "Remark: " rather than "Job Remark: ".
	 */
	private JPanel makeBottomPanel()
	{
		JPanel jp = new JPanel(new GridLayout(4, 1, 5, 5));
		jp.setBackground(purple);
		JPanel jp1 = new JPanel(new GridLayout(2, 1));
		jp1.setBackground(DataC);
		JPanel jp11 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
		jp11.setBackground(DataC);
		PAMSLabel label1 = new PAMSLabel("Job ID: ");
		jp11.add(label1);
		jobIDT = new JTextField("");
		jobIDT.setPreferredSize(new Dimension(60, 20));
		jp11.add(jobIDT);
		jp1.add(jp11);
		JPanel jp12 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
		jp12.setBackground(DataC);
		SalaryT = new JTextField("");
		SalaryT.setPreferredSize(new Dimension(540, 20));
		jp12.add(new PAMSLabel("Salary: "));
		jp12.add(SalaryT);
		jp1.add(jp12);
		jobDescripT = new JTextArea("Job Description: ",3,50);
		jobDescripT.setLineWrap(true);
		jobDescripT.setWrapStyleWord(true);
		jobDescripT.setBackground(DataC);
		JScrollPane scroll1 = new JScrollPane(jobDescripT, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
														JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		jobReqT = new JTextArea("Job Requirement: ",3,40);
		jobReqT.setLineWrap(true);
		jobReqT.setWrapStyleWord(true);
		jobReqT.setBackground(DataC);
		JScrollPane scroll2 = new JScrollPane(jobReqT, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
														JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		jobRemarkT = new JTextArea("Job Remark: ",3,50);
		jobRemarkT.setLineWrap(true);
		jobRemarkT.setWrapStyleWord(true);
		jobRemarkT.setBackground(DataC);
		JScrollPane scroll3 = new JScrollPane(jobRemarkT, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
														JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		jp.add(jp1);
		jp.add(scroll1);
		jp.add(scroll2);
		jp.add(scroll3);
		return jp;
	}
}
