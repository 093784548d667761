package pams.grades;
import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.table.AbstractTableModel;
import pams.misc.DavTimer;
import pams.ui.UIButton;

import resource.ResourceManager;

public class grJGradebook extends JFrame implements ActionListener,MouseListener{
  public grContext context;
  private static ResourceManager resourceManager=new ResourceManager();
  private static final String commitGrades="Commit Grades";
  private grStudent student;
  private grGrade grade;
  private DavTimer davTimer;
  private grGradeAssistant gradeAssistant;
  private grAttributeManager attributeManager;
  private JLabel statusBar;
  private JDialog setupD;
  private ResultSet rs;

  JTable leftTable,centerTable;
  grCenterModel centerModel;

  JComboBox teacherCB, termCB;
  grScrollCombo sectionCB;
  private JProgressBar pbar,pbar2,pbarA,pbarB,pbarC;
  private Timer timer;
  private JDialog progressD;
  private JLabel countL,countLP;
  private int current;
  private int lengthOfTask;
  private Upload upload;
  private Upload3 upload3;
  private boolean isMassPrint;

	public void massPrintGrades(){
		// Messaging is switched off during the run; the worker saves this false value and restores
		// it at the end, so it stays off afterwards.
		context.doSendMsg=false;
		context.massRecalc=true;
		progressD=new JDialog(this,"Processing ...");
		Container pcon=progressD.getContentPane();
		pcon.setLayout(new BorderLayout());
		progressD.setSize(400,120);
		Dimension frmSize=getSize();
		progressD.setLocation((frmSize.width-400)/2,(frmSize.height-120)/2);
		JPanel mainP=new JPanel(new BorderLayout());
		pcon.add(mainP,BorderLayout.CENTER);
		JPanel countP=new JPanel(new GridLayout(4,1));
		JPanel count1P=new JPanel(new GridLayout(1,4));
		JPanel count2P=new JPanel(new GridLayout(1,3));
		pbar=new JProgressBar();
		pbar2=new JProgressBar();
		pbar.setBackground(PamsColor.WHITE);
		pbar2.setBackground(PamsColor.WHITE);
		pbar2.setForeground(PamsColor.LT_GREEN);
		// Index 0 of the teacher list is not a teacher, so the bar maximum counts one more item
		// than the tasks visit.
		lengthOfTask=teacherCB.getItemCount();
		upload=new Upload();
		pbar.setMinimum(0);
		pbar.setMaximum(lengthOfTask);
		pbar2.setMinimum(0);
		pbar2.setMaximum(lengthOfTask);
		countLP=new JLabel();
		JLabel totalL=new JLabel(""+lengthOfTask);
		count1P.add(new JLabel("Teacher:"));
		count1P.add(countLP);
		count1P.add(new JLabel("Total:"));
		count1P.add(totalL);
		countP.add(pbar2);
		countP.add(pbar);
		UIButton cancelB=new UIButton("Cancel");
		cancelB.setActionCommand("cancel");
		cancelB.addActionListener(new java.awt.event.ActionListener(){
			public void actionPerformed(ActionEvent e){
				cancelButton_actionPerformed(e);
			}
		});
		count2P.add(new JLabel());
		count2P.add(cancelB);
		count2P.add(new JLabel());
		countP.add(count1P);
		countP.add(count2P);
		mainP.add(countP,BorderLayout.CENTER);
		progressD.setVisible(true);
		// The timer polls the worker's shared counter once a second on the event thread and closes
		// the dialog when done() reports true.
		timer=new Timer(1000, new ActionListener(){
			public void actionPerformed(ActionEvent evt) {
				pbar.setValue(upload.getCurrent());
				pbar.setStringPainted(true);
				if(upload.done()){
					timer.stop();
					upload.stop();
					progressD.dispose();
				}
			}
		});
		upload.go();
		timer.start();
	}

	/**
	 * type is handed to each grPrintRoster; Upload3 uses "g" only when it is built without a
	 * value, which never happens here.
	 */
	public void massPrintLogs(String type){
		context.doSendMsg=false;
		context.massRecalc=true;
		progressD=new JDialog(this,"Processing ...");
		Container pcon=progressD.getContentPane();
		pcon.setLayout(new BorderLayout());
		progressD.setSize(400,120);
		Dimension frmSize=getSize();
		progressD.setLocation((frmSize.width-400)/2,(frmSize.height-120)/2);
		JPanel mainP=new JPanel(new BorderLayout());
		pcon.add(mainP,BorderLayout.CENTER);
		JPanel countP=new JPanel(new GridLayout(4,1));
		JPanel count1P=new JPanel(new GridLayout(1,4));
		JPanel count2P=new JPanel(new GridLayout(1,3));
		pbar=new JProgressBar();
		pbar2=new JProgressBar();
		pbar.setBackground(PamsColor.WHITE);
		pbar2.setBackground(PamsColor.WHITE);
		pbar2.setForeground(PamsColor.LT_GREEN);
		lengthOfTask=teacherCB.getItemCount();
		upload3=new Upload3(type);
		pbar.setMinimum(0);
		pbar.setMaximum(lengthOfTask);
		pbar2.setMinimum(0);
		pbar2.setMaximum(lengthOfTask);
		countLP=new JLabel();
		JLabel totalL=new JLabel(""+lengthOfTask);
		count1P.add(new JLabel("Teacher:"));
		count1P.add(countLP);
		count1P.add(new JLabel("Total:"));
		count1P.add(totalL);
		countP.add(pbar2);
		countP.add(pbar);
		UIButton cancelJob3B=new UIButton("Cancel");
		cancelJob3B.setActionCommand("cancel");
		cancelJob3B.addActionListener(new java.awt.event.ActionListener(){
			public void actionPerformed(ActionEvent e){
				cancelJob3Button_actionPerformed(e);
			}
		});
		count2P.add(new JLabel());
		count2P.add(cancelJob3B);
		count2P.add(new JLabel());
		countP.add(count1P);
		countP.add(count2P);
		mainP.add(countP,BorderLayout.CENTER);
		progressD.setVisible(true);
		timer=new Timer(1000, new ActionListener(){
			public void actionPerformed(ActionEvent evt) {
				pbar.setValue(upload3.getCurrent());
				pbar.setStringPainted(true);
				if(upload3.done()){
					timer.stop();
					upload3.stop();
					progressD.dispose();
				}
			}
		});
		upload3.go();
		timer.start();
	}

	/**
	 * Grades are committed before anything is released. Setting current to lengthOfTask also stops
	 * any running mass task at its next check.
	 */
	public void cleanup(){
		commitGrades("cleanup()");
		checkAssignmentOrder();
		blinkerStop(4);
		if(davTimer!=null)davTimer.stoprun();
		if(setupD!=null)setupD.dispose();
		if(context!=null)context=null;
		if(gradeAssistant!=null){
			gradeAssistant.cleanup();
			gradeAssistant=null;
		}
		try{
			if(rs!=null)rs.close();
			rs=null;
		}catch(SQLException e){rs=null;}
		current=lengthOfTask;
	}

	/**
	 * Upload, Upload2 and Upload3 all share the outer current and lengthOfTask, so only one mass
	 * task can run at a time.
	 */
	class Upload{
		Upload(){}
		void go(){
			current=0;
			grSwingWorker worker=new grSwingWorker(){
				public Object construct(){
					return new ActualTask();
				}
			};
			worker.start();
		}
		int getLengthOfTask(){
			return lengthOfTask;
		}
		int getCurrent(){
			return current;
		}
		void stop(){
			current=lengthOfTask;
		}
		boolean done(){
			if(current>=lengthOfTask)
				return true;
			else
				return false;
		}
	}

	class Upload2{
		Upload2(){}
		void go(){
			current=0;
			grSwingWorker worker=new grSwingWorker(){
				public Object construct(){
					return new ActualTask2();
				}
			};
			worker.start();
		}
		int getLengthOfTask(){
			return lengthOfTask;
		}
		int getCurrent(){
			return current;
		}
		void stop(){
			current=lengthOfTask;
		}
		boolean done(){
			if(current>=lengthOfTask)
				return true;
			else
				return false;
		}
	}

	class Upload3{
		String type="g";
		Upload3(String type){this.type=type;}
		void go(){
			current=0;
			grSwingWorker worker=new grSwingWorker(){
				public Object construct(){
					return new ActualTask3(Upload3.this.type);
				}
			};
			worker.start();
		}
		int getLengthOfTask(){
			return lengthOfTask;
		}
		int getCurrent(){
			return current;
		}
		void stop(){
			current=lengthOfTask;
		}
		boolean done(){
			if(current>=lengthOfTask)
				return true;
			else
				return false;
		}
	}

	class ActualTask{
		public ActualTask(){
			System.gc();
			int times=0;
			int c=termCB.getSelectedIndex();
			boolean tmp=context.doSendMsg;
			isMassPrint=true;
			// Index 0 of the teacher list is skipped, so at most lengthOfTask-1 teachers are
			// visited; the shared counter is still bumped once per teacher, so current never
			// reaches lengthOfTask here unless cancel or cleanup sets it, and the final assignment
			// after the loop is what ends the run.
			for(int a=1;a<lengthOfTask;a++){
				System.gc();
				current++;
				countLP.setText(Integer.toString(current));
				pbar.setValue(current);
				pbar.setStringPainted(true);
				// Selecting a teacher repopulates sectionCB, so its item count must be read after
				// this call and not before.
				teacherCB.setSelectedIndex(a);
				int sectionIndex=sectionCB.getItemCount();
				pbar2.setMaximum(sectionIndex);
				for(int b=1;b<sectionIndex;b++){
					pbar2.setValue(b);
					pbar2.setStringPainted(true);
					sectionCB.setSelectedIndex(b);
					// The run happens on the worker thread, so the dialog is painted directly here
					// to keep the bars moving while the report is built.
					progressD.paint(progressD.getGraphics());
					// The term chosen before the run started is put back for every section, so
					// each report uses the same term even if the section change reset it.
					termCB.setSelectedIndex(c);
					// A blank first column header is taken to mean no gradebook is loaded for this
					// section, and no report is produced.
					if(!centerModel.getColumnName(0).equals(" ")){
						new grJGradebookReport(grJGradebook.this,false);
					}
					// The stop path and cleanup both set current to lengthOfTask; this check lets
					// a cancel end the section loop after the report in progress.
					if(current>=lengthOfTask){
						break;
					}
				}
				times++;
				if(current>=lengthOfTask){
					isMassPrint=false;
					break;
				}
			}

			statusBar.setText("Total Teachers Processed: "+Integer.valueOf(times));
			context.massRecalc=false;
			isMassPrint=false;
			progressD.dispose();
			context.doSendMsg=tmp;
			// Setting current to lengthOfTask makes done() true, so the timer's next tick stops
			// and disposes the dialog.
			current=lengthOfTask;
		}
	}

	class ActualTask2{
		public ActualTask2(){
			try{
				System.gc();
				boolean tmp=context.doSendMsg;
				context.doSendMsg=false;
				context.massRecalc=true;
				int times=0;
				// Like the print task, this visits every teacher, section and term from index 1,
				// so three nested loops run for every combination.
				for(int a=1;a<lengthOfTask;a++){
					System.gc();
					current++;
					countL.setText(Integer.toString(current));
					pbarA.setValue(current);
					pbarA.setStringPainted(true);
					teacherCB.setSelectedIndex(a);
					// Entries containing "SELECTION REQUIRED" are placeholders, not real teachers,
					// sections or terms, and are skipped.
					if(teacherCB.getSelectedItem().toString().indexOf("SELECTION REQUIRED")>-1)continue;
					int sectionIndex=sectionCB.getItemCount();
					pbarB.setMaximum(sectionIndex);
					for(int b=1;b<sectionIndex;b++){
						if(current>=lengthOfTask)break;
						pbarB.setValue(b);
						pbarB.setStringPainted(true);
						sectionCB.setSelectedIndex(b);
						if(sectionCB.getSelectedItem().toString().indexOf("SELECTION REQUIRED")>-1)continue;
						int termIndex=termCB.getItemCount();
						pbarC.setMaximum(termIndex);
						for(int c=1;c<termIndex;c++){
							if(current>=lengthOfTask)break;
							pbarC.setValue(c);
							progressD.paint(progressD.getGraphics());
							pbarC.setStringPainted(true);
							termCB.setSelectedIndex(c);
							// Locked terms are skipped so their grades are never rewritten.
							if(termCB.getSelectedItem().toString().indexOf("SELECTION REQUIRED")>-1 || context.isTermLocked())continue;
							int rows=centerTable.getRowCount();
							int cols=centerTable.getColumnCount();
							if(!centerModel.getColumnName(0).equals(" ")){
								for(int col=0;col<cols;col++){
									for(int row=0;row<rows;row++){
										try{
											grade=(grGrade)centerModel.getGradeObject(row,col);
											// Each non-empty base value is written back through
											// the table, which goes through the model's normal
											// update path and recalculates it; isModified is
											// cleared first.
											grade.isModified=false;
											if(!grade.getBaseValue().isEmpty()){
												centerTable.setValueAt(grade.getBaseValue(),row,col);
											}
										}catch(ClassCastException cce){grade.isModified=false;}
									}
								}
							}
						}
					}
					times++;
					if(current>=lengthOfTask){
						break;
					}
				}

				statusBar.setText("Total Teachers Recalced: "+Integer.valueOf(times));
				context.massRecalc=false;
				progressD.dispose();
				context.doSendMsg=tmp;
				current=lengthOfTask;
			}catch(Exception e){e.printStackTrace();}
		}
	}

	class ActualTask3{
		public ActualTask3(String type){
			System.gc();
			int times=0;
			int c=termCB.getSelectedIndex();
			boolean tmp=context.doSendMsg;
			isMassPrint=true;
			for(int a=1;a<lengthOfTask;a++){
				System.gc();
				current++;
				countLP.setText(Integer.toString(current));
				pbar.setValue(current);
				pbar.setStringPainted(true);
				teacherCB.setSelectedIndex(a);
				int sectionIndex=sectionCB.getItemCount();
				pbar2.setMaximum(sectionIndex);
				for(int b=1;b<sectionIndex;b++){
					pbar2.setValue(b);
					pbar2.setStringPainted(true);
					sectionCB.setSelectedIndex(b);
					progressD.paint(progressD.getGraphics());
					termCB.setSelectedIndex(c);
					new grPrintRoster(context,leftTable,type,false);
					if(current>=lengthOfTask)break;
				}
				times++;
				if(current>=lengthOfTask){
					isMassPrint=false;
					break;
				}
			}
			statusBar.setText("Total Teachers Processed: "+Integer.valueOf(times));
			context.massRecalc=false;
			isMassPrint=false;
			progressD.dispose();
			context.doSendMsg=tmp;
			current=lengthOfTask;
		}
	}

  public class grLeftModel extends AbstractTableModel implements grCellAttributeModel{
    public grLeftModel(Object[][] obj){
      data=obj;
      headers.addElement("  ");//0
      headers.addElement("Sidno");//1
      headers.addElement("Students");//2
      headers.addElement("GD");//3
    }
    public int getRowCount(){return data.length;}
    public int getColumnCount(){return 4;}
    public Object getValueAt(int row,int col){
			if(col==0){
				Integer num=Integer.valueOf(row+1);
				// Numbers below 10 get a leading space so one-digit and two-digit row numbers line
				// up; row 8 shows " 9" and row 9 shows "10".
				JLabel label=new JLabel(row>8?String.valueOf(num):" "+String.valueOf(num));
				label.setIcon(new ImageIcon(resourceManager.getClass().getResource("/images/spiral34_19.jpg")));
				label.setHorizontalTextPosition(SwingConstants.RIGHT);
				label.setVerticalTextPosition(SwingConstants.CENTER);
				return label;
			}
			return data[row][col];
		}
    public String getColumnName(int col){return headers.elementAt(col).toString();}
    public Class getColumnClass(int c){
			if(c==0){
				return JLabel.class;
			}
			// The column type comes from row 0, so this fails when the table has no rows or a cell
			// in row 0 is null.
			return getValueAt(0,c).getClass();
		}
    public boolean isCellEditable(int row,int col){return false;}
    public void setValueAt(Object value,int row,int col){
      data[row][col]=value;
      fireTableCellUpdated(row,col);
    }
    public grStudent[] getStudents(){
      int rows=getRowCount();
      students=new grStudent[rows];
      try{
        for(int a=0;a<rows;a++){
          // Column 2 is expected to hold grStudent; at the first cell that does not, the loop
          // stops and the rest of the array stays null.
          students[a]=(grStudent)data[a][2];
        }
      }catch(ClassCastException cce){cce.printStackTrace();}
      return students;
    }
    public grCellAttribute getAttributes(int row, int column) {
			try{
				// The student being drawn is stored in the outer field, which other code in the
				// frame also uses.
				student=(grStudent)(data[row][2]);
				if(student.isDropped)return attributeManager.getDroppedStudent();
				// An empty LEP code or "01" is drawn in the normal student style, and any other
				// code in the LEP style; dropped students are checked first.
				if(student.getLEP().equals("") || student.getLEP().equals("01"))return attributeManager.getStudent();
				return attributeManager.getLEPStudent();
			}catch(ClassCastException cce){
				return attributeManager.getStudent();
			}catch(Exception e){
				return attributeManager.getStudent();
			}
		}
    /**
     * Both addRow and removeRow replace the whole data array with the one given and refresh the
     * entire table.
     */
    public void addRow(Object[][] obj){
      data=obj;
      fireTableDataChanged();
    }
    public void removeRow(Object[][] obj){
      data=obj;
      fireTableDataChanged();
    }
    private Object[][] data=null;
    private Vector headers=new Vector();
    private grStudent[] students;
  }

}
