package pams.sblc;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import pams.misc.KeyWatcher;

/**
 * Builds and shows the setup dialogs for each early-detection criterion (Student Master,
 * Discipline, Attendance, Counseling, Grades). Nearly all state is held in static fields, so every
 * instance shares the same widgets, values and code vectors. The most recent prepareDialog call
 * overwrites whatever an earlier call left there.
 */
public class sblcAtRisk implements FocusListener{

	private static JPanel mainPanel;
	private static JPanel atPercentPanel;

	private static Color greenColor = new Color(102,153,153);
	private static Color yellowColor = new Color(250,251,206);
	private static JLabel atPercentLabel;
    private static String codeString;
    /**
     * Result of compareVectors for the open Student Master dialog. 0 means rows and saving are
     * driven by mainVec; any other value means they are driven by smCodeVector read from the file.
     * The Save handlers read it when clicked, not when built, so opening another "sm" dialog first
     * changes which vector a pending Save uses.
     */
    private static int tempo;
	private static JTextField smPercentjtf;
    private static JTextField atPercentjtf;
    private static JTextField diPercentjtf;
    private static JTextField coPercentjtf;
    private static JTextField grPercentjtf;

    private static JCheckBox smCheckBox;
    private static JCheckBox atCheckBox;
    private static JCheckBox diCheckBox;
    private static JCheckBox coCheckBox;
    private static JCheckBox grCheckBox;

    private static Vector mainVec; 
	private static JTextField atYTDTojtf;
	private static JTextField atYTDFromjtf;
	private static JTextField atPTDTojtf;
	private static JTextField atPTDFromjtf;
	private static JTextField atPTDTransjtf;
	private static JTextField atYTDTransjtf;
    private static JTextField diYTDTojtf;
	private static JTextField diYTDFromjtf;
	private static JTextField diPTDTojtf;
	private static JTextField diPTDFromjtf;
	private static JTextField diPTDTransjtf;
	private static JTextField diYTDTransjtf;
    private static JTextField coYTDTojtf;
	private static JTextField coYTDFromjtf;
	private static JTextField coPTDTojtf;
	private static JTextField coPTDFromjtf;
	private static JTextField coYTDTransjtf;
	private static JTextField coPTDTransjtf;
    private static JTextField coSpecialjtf;
    private static JTextField coSpecialjtf2;
    private static JTextField coSpecialjtf3;
    private static JTextField coSpecialjtf4;
    private static JTextField coSpecialjtf5;    
    private static JTextField grLTjtf;
    private static JTextField grDownjtf;
    private static JTextField smOlderjtf;
    private static JTextField smPointsjtf;    
        
    private static JButton mainSMjb;
    private static JButton mainSMjb2;

    private static String smCBVar;
    private static String diCBVar;
    private static String atCBVar;
    private static String grCBVar;
    private static String coCBVar;
    private static String smPercentVar;
    private static String diPercentVar;
    private static String atPercentVar;
    private static String grPercentVar;
    private static String coPercentVar;
    private static String smOlderVar;
    private static String smPointsVar;
    private static String diYTDFromVar;
    private static String diYTDToVar;
    private static String diYTDTransVar;
    private static String diPTDFromVar;
    private static String diPTDToVar;
    private static String diPTDTransVar;
    private static String atYTDFromVar;
    private static String atYTDToVar;
    private static String atYTDTransVar;
    private static String atPTDFromVar;
    private static String atPTDToVar;
    private static String atPTDTransVar;
    private static String coYTDFromVar;
    private static String coYTDToVar;
    private static String coYTDTransVar;
    private static String coPTDFromVar;
    private static String coPTDToVar;
    private static String coPTDTransVar;
    private static String grLTVar;
    private static String grPointsDownVar;
    private static String coSpecCodeVar;
    private static String coSpecCodeVar2;
    private static String coSpecCodeVar3;
    private static String coSpecCodeVar4;
    private static String coSpecCodeVar5;

    private static File file2;
    private static JFrame jf;
    private static JPanel staticPanel;
    private static Vector smCodeVector;
    private static Vector smCalculationVec;
    /**
     * One text field per code row, indexed in parallel with whichever vector built the rows
     * (mainVec or smCodeVector). The Save path passes that same vector on, so the two must stay
     * the same length and order.
     */
    private static JTextField [] fields;
    /**
     * Per-instance key watcher. The code-row fields are registered with it as they are created.
     */
    private KeyWatcher kw = new KeyWatcher();	
	
	/**
	 * Fills the dialog jdi with the panel chosen by whichDialog, shows it, and returns the same
	 * jdi. The key is trimmed and compared case-insensitively: "sm", "smp", "dip", "atp", "cop"
	 * and "grp" build a dialog. "di", "at", "co", "gr" and any unknown key leave jdi untouched.
	 * whichDialog must not be null.
	 */
	private JDialog prepareDialog(JDialog jdi, String whichDialog)
	{
		// Final copy so the anonymous listeners below can dispose this dialog.
		final JDialog jd = jdi;
		codeString = "";
		int height = 400;
		int length = 430;
		// Recreated on every call so codes from an earlier call do not pile up before the new
		// lists are appended.
		mainVec = new Vector();
			
		 // Student Master point distribution: one row per code. The fixed order of categories
		 // below sets the row order and the order the vectors are compared and saved in.
		 if (whichDialog.trim().equalsIgnoreCase("sm")){
			
			Vector tempVec = new Vector();
			// A null result adds nothing for that category. The tempVec is then reused for the
			// next category, and removeAllElements only clears it after its contents were copied
			// into mainVec.
			tempVec = this.obtainVectorCodes("lunch");
			if (tempVec != null){
				mainVec.addAll(tempVec);
			}
			tempVec.removeAllElements();

			tempVec = this.obtainVectorCodes("breakfast");
			if (tempVec != null){
				mainVec.addAll(tempVec);
			}
			tempVec.removeAllElements();

			tempVec = this.obtainVectorCodes("englishprof");
			if (tempVec != null){
				mainVec.addAll(tempVec);
			}
			tempVec.removeAllElements();

			tempVec = this.obtainVectorCodes("gender");
			if (tempVec != null){
				mainVec.addAll(tempVec);
			}
			tempVec.removeAllElements();
			
			tempVec = this.obtainVectorCodes("older");
			if (tempVec != null){
				mainVec.addAll(tempVec);
			}
			tempVec.removeAllElements();
			
			tempVec = this.obtainVectorCodes("special");
			if (tempVec != null){
				mainVec.addAll(tempVec);
			}
			tempVec.removeAllElements();
			
			tempVec = this.obtainVectorCodes("migrant");
			if (tempVec != null){
				mainVec.addAll(tempVec);
			}
			tempVec.removeAllElements();
						
			tempVec = this.obtainVectorCodes("ethnic");
			if (tempVec != null){
				mainVec.addAll(tempVec);
			}

	
			
			// Fixed relative path, resolved against the working directory the program was started
			// from.
			try{
				file2 = new File("txt/sblcAtRiskCodes.dat");
			}
			catch(Exception fileEx){
				file2 = null;
			}
			
			// If the code file does not exist yet, it is first seeded from the freshly gathered
			// codes and then read back. Either way smCodeVector always reflects the file's
			// contents rather than mainVec directly.
			smCodeVector = new Vector();
			if (!file2.exists()){
				this.writeNonExistentCodes(mainVec);
				smCodeVector = this.readCodes();
			}
			else{
				smCodeVector = this.readCodes();
			}
			
			// mainVec is adjusted before comparing, so the comparison sees the adjusted entries,
			// not the raw category lists.
			mainVec = this.alterMainVec(mainVec);

			// Picks which source builds the rows. 0 takes the "manual" route over mainVec;
			// anything else takes the "txt" route over the file's vector.
			tempo = this.compareVectors(mainVec, smCodeVector); 
			
	
			if (tempo == 0){
				// An empty mainVec on the manual route builds no panel, so staticPanel keeps
				// whatever an earlier call left in it.
				if (mainVec.size() > 0){
			
					// One grid row per code so each label and field pair gets its own line.
					staticPanel = new JPanel(new GridLayout(mainVec.size(),1)); 
					staticPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
					staticPanel.setBackground(greenColor);
					staticPanel.setForeground(yellowColor);
					StringTokenizer st;
					fields = new JTextField[mainVec.size()];
					for (int v = 0; v < mainVec.size(); v++){
						System.out.println("taking manual route");
						JPanel instantPanel = new JPanel(new GridLayout(1,2));
						instantPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));			
						instantPanel.setBackground(greenColor);
						instantPanel.setForeground(yellowColor);
	
						String tempVar = String.valueOf(v);
						// Each entry is "label^value". The first token becomes the label; the
						// field shows the second token. For "Lunch^3" the label is "Lunch" and the
						// field is "3". With no "^" the field shows the label text itself, and an
						// empty entry gives an empty label and field.
						st = new StringTokenizer(((mainVec.elementAt(v)).toString()).trim(), "^", false);
						String tempString2 = "";
						if (st.hasMoreTokens()){				
							tempString2 = st.nextToken("^");
						}
						JLabel jl = new JLabel(tempString2);
						jl.setForeground(yellowColor);
						jl.setBackground(greenColor);
	
						// A fresh tokenizer is needed because the first one has already consumed
						// the label token.
						st = new StringTokenizer(((mainVec.elementAt(v)).toString()).trim(), "^", false);
						String tempString = "";
						if (st.hasMoreTokens()){				
							tempString = st.nextToken("^");
							System.out.println("1st tempstring = " + tempString);
							if (st.hasMoreTokens()){				
								tempString = st.nextToken();
								System.out.println("2nd tempstring = " + tempString);
							}
						}
						System.out.println("mainVecsize = " + mainVec.size());
	
						fields[v] = new JTextField();
						// Every code field is registered with the key watcher before its text is
						// set.
						kw.addKeyCheck(fields[v], 2);
						fields[v].setText(tempString);
	
						instantPanel.add(jl);
						instantPanel.add(fields[v]);
						staticPanel.add(instantPanel);
					}
				}
			}
			else{    //get from the textfile (static panel)
				
				// Built before the size check, so an empty file still yields an empty panel in the
				// dialog after the message below.
				staticPanel = new JPanel(new GridLayout(smCodeVector.size(),1)); 
				staticPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
				staticPanel.setBackground(greenColor);
				staticPanel.setForeground(yellowColor);
				StringTokenizer st;
				
				if (smCodeVector.size() > 0){
					fields = new JTextField[smCodeVector.size()];
					
					for (int v = 0; v < smCodeVector.size(); v++){
						System.out.println("taking txt route");
						JPanel instantPanel = new JPanel(new GridLayout(1,2));
						instantPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));			
						instantPanel.setBackground(greenColor);
						instantPanel.setForeground(yellowColor);
		
						String tempVar = String.valueOf(v);
						// Same "label^value" split as the manual route, except here both tokens
						// are trimmed, so stray spaces around "^" in the file do not reach the
						// field.
						st = new StringTokenizer(((smCodeVector.elementAt(v)).toString()).trim(), "^", false);
						String tempString2 = "";
						if (st.hasMoreTokens()){				
							tempString2 = st.nextToken("^");
						}
						JLabel jl = new JLabel(tempString2);
						jl.setForeground(yellowColor);
						jl.setBackground(greenColor);
		
						st = new StringTokenizer(((smCodeVector.elementAt(v)).toString()).trim(), "^", false);
						String tempString = "";
						if (st.hasMoreTokens()){				
							tempString = st.nextToken("^").trim();
							System.out.println("1st tempstring = " + tempString);
							if (st.hasMoreTokens()){				
								tempString = st.nextToken().trim();
								System.out.println("2nd tempstring = " + tempString);
							}
						}
	
						fields[v] = new JTextField();
						kw.addKeyCheck(fields[v], 2);
						fields[v].setText(tempString);
	
						instantPanel.add(jl);
						instantPanel.add(fields[v]);
						staticPanel.add(instantPanel);
					}
				}
				else{
					// Informs the user but does not stop; the dialog still opens with no code
					// rows.
					JOptionPane.showMessageDialog(null,"No codes can be found in manual to populate codes box!");
				}
			}
			
				
		   mainSMjb = new JButton("Close");
		   mainSMjb.setToolTipText("Close");
		   // Typing any key while the Close button has focus closes the dialog, the same as
		   // clicking it.
		   mainSMjb.addKeyListener(new KeyAdapter(){
				public void keyTyped(KeyEvent ke){
					jd.dispose();
				}
			});		   
		   mainSMjb.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
					jd.dispose();
				} 
		   	});

			mainSMjb2 = new JButton("Save");
		   	mainSMjb2.setToolTipText("Save");
 		   	// Typing any key while Save has focus runs the same save as a click.
 		   	mainSMjb2.addKeyListener(new KeyAdapter(){
			   	public void keyTyped(KeyEvent ke){
					// Validates and saves against the same vector that built the rows, so field
					// index v lines up with vector entry v.
					if (tempo == 0){
						int tempInt = pointsIntegrityCheck(mainVec);
						// A -1 from the check abandons the save and leaves the dialog open so the
						// values can be corrected.
						if (tempInt == -1){
							return;
						}

						smCalculationVec = new Vector();
		
						smCalculationVec = obtainNewValues(mainVec);
						System.out.println(smCalculationVec);
						// A null result writes nothing and keeps the dialog open. The file is only
						// overwritten, and the dialog only closed, when new values were produced.
						if (smCalculationVec != null){
							writeCodes(smCalculationVec);
							jd.dispose();
						}
					}
					else{
						int tempInt = pointsIntegrityCheck(smCodeVector);
						if (tempInt == -1){
							return;
						}

						smCalculationVec = new Vector();
		
						smCalculationVec = obtainNewValues(smCodeVector);
						System.out.println(smCalculationVec);
						if (smCalculationVec != null){
							obtainNewValues(smCodeVector);
							writeCodes(smCalculationVec);
							jd.dispose();
						}					
					}
				}
		  	 });			
			mainSMjb2.addActionListener(new ActionListener(){
			   public void actionPerformed(ActionEvent ae){
					if (tempo == 0){
						int tempInt = pointsIntegrityCheck(mainVec);
						if (tempInt == -1){
							return;
						}

						smCalculationVec = new Vector();
		
						smCalculationVec = obtainNewValues(mainVec);
						System.out.println(smCalculationVec);
						if (smCalculationVec != null){
							writeCodes(smCalculationVec);
							jd.dispose();
						}
					}
					else{
						int tempInt = pointsIntegrityCheck(smCodeVector);
						if (tempInt == -1){
							return;
						}

						smCalculationVec = new Vector();
		
						smCalculationVec = obtainNewValues(smCodeVector);
						System.out.println(smCalculationVec);
						if (smCalculationVec != null){
							obtainNewValues(smCodeVector);
							writeCodes(smCalculationVec);
							jd.dispose();
						}
					}
				}
		   	});
			
			// Close and Save sit side by side in a one-row grid at the bottom of the dialog.
			JPanel mainSMButtonPanel = new JPanel(new GridLayout(1,2));
			mainSMButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));			
			mainSMButtonPanel.setBackground(greenColor);
			mainSMButtonPanel.setForeground(yellowColor);
			mainSMButtonPanel.add(mainSMjb);
			mainSMButtonPanel.add(mainSMjb2);
	
			jd.setTitle("Student Master Point Distributions");
			// Wrapped in a scroll pane because the number of code rows is open-ended while the
			// dialog size is fixed at 430 by 400.
			jd.getContentPane().add(new JScrollPane(staticPanel),BorderLayout.CENTER);
			jd.getContentPane().add(mainSMButtonPanel,BorderLayout.SOUTH);
			jd.setSize(length,height);
			jd.setLocationRelativeTo(jd);
			jd.show();
			
			// The window-close handler is attached only after show has been called.
			jd.addWindowListener(new WindowAdapter(){
				public void windowClosing(WindowEvent we){
					jd.dispose();
				}
			});		

		 }
		 else if (whichDialog.trim().equalsIgnoreCase("smp")){
			// Five rows: include, percent, threshold points, older years and buttons, in that
			// order.
			final JPanel smSetupPanel = new JPanel(new GridLayout(5,1));
			smSetupPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			smSetupPanel.setBackground(greenColor);
			smSetupPanel.setForeground(yellowColor);

			JPanel smPercentPanel = new JPanel(new GridLayout(1,2));
			smPercentPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			smPercentPanel.setBackground(greenColor);
			smPercentPanel.setForeground(yellowColor);
			JLabel smPercentLabel = new JLabel(" Percent: ");
			smPercentLabel.setToolTipText("Percent of Student Master weight in analysis");
			smPercentLabel.setFont(new Font("Times",Font.BOLD,10));
			smPercentLabel.setForeground(yellowColor);
			smPercentLabel.setBackground(greenColor);
			smPercentjtf = new JTextField(smPercentVar);
			smPercentjtf.setToolTipText("Percent of Student Master weight in analysis");
			smPercentPanel.add(smPercentLabel);
			smPercentPanel.add(smPercentjtf);

			JPanel smIncludePanel = new JPanel(new GridLayout(1,2));
			smIncludePanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			smIncludePanel.setBackground(greenColor);
			smIncludePanel.setForeground(yellowColor);
			JLabel smIncludeLabel = new JLabel(" Include: ");
			smIncludeLabel.setFont(new Font("Times",Font.BOLD,10));
			smIncludeLabel.setToolTipText("Check box to include Student Master criteria in early detection formula");
			smIncludeLabel.setForeground(yellowColor);
			smIncludeLabel.setBackground(greenColor);
			// Only "Y", in any case, starts the box checked; every other value leaves it
			// unchecked. smCBVar must already be loaded and non-null before this dialog is opened.
			if (smCBVar.equalsIgnoreCase("Y")){
				smCheckBox = new JCheckBox();
				smCheckBox.setSelected(true);
			}
			else{
				smCheckBox = new JCheckBox();
			}
			smCheckBox.setBackground(greenColor);
			smCheckBox.setForeground(yellowColor);
			smCheckBox.setToolTipText("Check box to include Student Master criteria in early detection formula");
			// The listener does nothing. The box state is read only when Save is pressed.
			smCheckBox.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent ie){
				}
			});

			smCheckBox.setForeground(yellowColor);
		    smCheckBox.setBackground(greenColor);

			smIncludePanel.add(smIncludeLabel);
			smIncludePanel.add(smCheckBox);


			JPanel smOlderPanel = new JPanel(new GridLayout(1,2));
			smOlderPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			smOlderPanel.setBackground(greenColor);
			smOlderPanel.setForeground(yellowColor);

			JLabel smOlderLabel = new JLabel(" Older Student Years: ");
			smOlderLabel.setToolTipText("Years added to grade to constitute older student");
			smOlderLabel.setFont(new Font("Times",Font.BOLD,10));
			smOlderLabel.setForeground(yellowColor);
			smOlderLabel.setBackground(greenColor);
			// Fields start from the currently loaded values, so Close without Save leaves those
			// values unchanged.
			smOlderjtf = new JTextField(smOlderVar);
			smOlderjtf.setToolTipText("Years added to grade to constitute older student");
			smOlderPanel.add(smOlderLabel);
			smOlderPanel.add(smOlderjtf);

			JPanel smPointsPanel = new JPanel(new GridLayout(1,2));
			smPointsPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			smPointsPanel.setBackground(greenColor);
			smPointsPanel.setForeground(yellowColor);

			JLabel smPointsLabel = new JLabel(" Threshold Points: ");
			smPointsLabel.setToolTipText("Sum total of demographic points for early detection");
			smPointsLabel.setFont(new Font("Times",Font.BOLD,10));
			smPointsLabel.setForeground(yellowColor);
			smPointsLabel.setBackground(greenColor);
			smPointsjtf = new JTextField(smPointsVar);
			smPointsjtf.setToolTipText("Sum total of demographic points for early detection");
			smPointsPanel.add(smPointsLabel);
			smPointsPanel.add(smPointsjtf);

			JPanel smButtonPanel = new JPanel(new GridLayout(1,2));
			smButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));			
			smButtonPanel.setBackground(greenColor);
			smButtonPanel.setForeground(yellowColor);
			JButton jb = new JButton("Close");
			jb.setMnemonic('C');
			jb.setToolTipText("Close");
  		   	jb.addKeyListener(new KeyAdapter(){
			   	public void keyTyped(KeyEvent ke){
					jd.dispose();
				}
	      	 });

 	       jb.addActionListener(new ActionListener(){
			   	public void actionPerformed(ActionEvent ae){
					jd.dispose();
				}
	       	});

			JButton jb2 = new JButton("Save");
			jb2.setMnemonic('S');
			jb2.setToolTipText("Save New Settings");
   		   	jb2.addKeyListener(new KeyAdapter(){
			   	public void keyTyped(KeyEvent ke){
					// The order is required. Field values are copied into the static variables
					// before the file is written, and mainPanel is detached before setPanels
					// rebuilds it from those variables. setPanels must reassign mainPanel, since
					// the new one is what gets added back to the frame.
					getSMValues();
					writeTextFile();
					jf.remove(mainPanel);//because the Jframe has "mainpanel" already in it, kill it and make a new one
					jd.dispose();
					setPanels(jf);
					jf.getContentPane().add(mainPanel); 
					// invalidate then validate makes the frame lay out the replaced panel at once.
					jf.invalidate();
					jf.validate();
				}
	      	 });

			jb2.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
					getSMValues();
					writeTextFile();
					jf.remove(mainPanel);//because the Jframe has "mainpanel" already in it, kill it and make a new one
					jd.dispose();
					setPanels(jf);
					jf.getContentPane().add(mainPanel); 
					jf.invalidate();
					jf.validate();
				}
			});
			smButtonPanel.add(jb);
			smButtonPanel.add(jb2);

			smSetupPanel.add(smIncludePanel);
			smSetupPanel.add(smPercentPanel);
			smSetupPanel.add(smPointsPanel);
			smSetupPanel.add(smOlderPanel);
			smSetupPanel.add(smButtonPanel);

			jd.setTitle("Student Master Setup");
			jd.getContentPane().add(smSetupPanel,BorderLayout.CENTER);
			jd.setSize(280,180);
			jd.setLocationRelativeTo(jd);
			jd.show();
			
			jd.addWindowListener(new WindowAdapter(){
				public void windowClosing(WindowEvent we){
					jd.dispose();
				}
			});		
		 }
		else if (whichDialog.trim().equalsIgnoreCase("di")){
		 }
		 else if (whichDialog.trim().equalsIgnoreCase("dip")){
			// Five rows: include, percent, YTD span, PTD span and buttons.
			final JPanel diSetupPanel = new JPanel(new GridLayout(5,1));
			diSetupPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			diSetupPanel.setBackground(greenColor);
			diSetupPanel.setForeground(yellowColor);

			// Three columns with an empty label at the end, so the percent field takes only a
			// third of the row instead of half.
			JPanel diPercentPanel = new JPanel(new GridLayout(1,3));
			diPercentPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			diPercentPanel.setBackground(greenColor);
			diPercentPanel.setForeground(yellowColor);
			JLabel diPercentLabel = new JLabel(" Percent: ");
			diPercentLabel.setToolTipText("Percent of Discipline weight in analysis");
			diPercentLabel.setFont(new Font("Times",Font.BOLD,10));
			diPercentLabel.setForeground(yellowColor);
			diPercentLabel.setBackground(greenColor);
			JLabel diPercentLabel2 = new JLabel("");
			diPercentLabel2.setToolTipText("Percent of Discipline weight in analysis");
			diPercentLabel2.setFont(new Font("Times",Font.BOLD,10));
			diPercentLabel2.setForeground(yellowColor);
			diPercentLabel2.setBackground(greenColor);
			diPercentjtf = new JTextField(diPercentVar); 
			diPercentPanel.add(diPercentLabel);
			diPercentPanel.add(diPercentjtf);
			diPercentPanel.add(diPercentLabel2);


			JPanel diIncludePanel = new JPanel(new GridLayout(1,2));
			diIncludePanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			diIncludePanel.setBackground(greenColor);
			diIncludePanel.setForeground(yellowColor);
			JLabel diIncludeLabel = new JLabel(" Include: ");
			diIncludeLabel.setFont(new Font("Times",Font.BOLD,10));
			diIncludeLabel.setToolTipText("Check box to include Discipline criteria in analysis");
			diIncludeLabel.setForeground(yellowColor);
			diIncludeLabel.setBackground(greenColor);
			// Only "Y", in any case, starts the box checked; diCBVar must be non-null.
			if (diCBVar.equalsIgnoreCase("Y")){
				diCheckBox = new JCheckBox();
				diCheckBox.setSelected(true);
			}
			else{
				diCheckBox = new JCheckBox();
			}
			diCheckBox.setBackground(greenColor);
			diCheckBox.setForeground(yellowColor);
			diCheckBox.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent ie){
				}
			});
			diCheckBox.setForeground(yellowColor);
		    diCheckBox.setBackground(greenColor);
			diIncludePanel.add(diIncludeLabel);
			diIncludePanel.add(diCheckBox);

			// Six columns per span row: label, from date, "TO", to date, "TRANS:", transaction
			// count.
			JPanel diYTDPanel = new JPanel(new GridLayout(1,6));
			diYTDPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			diYTDPanel.setBackground(greenColor);
			diYTDPanel.setForeground(yellowColor);
			JLabel diYTDFromLabel = new JLabel(" YTD");
			diYTDFromLabel.setFont(new Font("Times",Font.BOLD,10));
			diYTDFromLabel.setToolTipText(" YTD date span");
			diYTDFromLabel.setForeground(yellowColor);
			diYTDFromLabel.setBackground(greenColor);
			diYTDFromjtf = new JTextField(diYTDFromVar);
			diYTDFromjtf.setToolTipText("Beginning date for the YTD.");
			JLabel diYTDToLabel = new JLabel("  TO");
			diYTDToLabel.setFont(new Font("Times",Font.BOLD,10));
			diYTDToLabel.setToolTipText(" YTD date span");
			diYTDToLabel.setForeground(yellowColor);
			diYTDToLabel.setBackground(greenColor);
			diYTDTojtf = new JTextField(diYTDToVar);
			diYTDTojtf.setToolTipText("End date for the YTD.");
			JLabel diYTDTransLabel = new JLabel("  TRANS:");
			diYTDTransLabel.setFont(new Font("Times",Font.BOLD,10));
			diYTDTransLabel.setToolTipText("Number of transactions for YTD.");
			diYTDTransLabel.setForeground(yellowColor);
			diYTDTransLabel.setBackground(greenColor);
			diYTDTransjtf = new JTextField(diYTDTransVar);
			diYTDTransjtf.setToolTipText("Number of transactions for YTD.");
			diYTDPanel.add(diYTDFromLabel);
			diYTDPanel.add(diYTDFromjtf);
			diYTDPanel.add(diYTDToLabel);
			diYTDPanel.add(diYTDTojtf);
			diYTDPanel.add(diYTDTransLabel);
			diYTDPanel.add(diYTDTransjtf);
			

			JPanel diPTDPanel = new JPanel(new GridLayout(1,6));
			diPTDPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			diPTDPanel.setBackground(greenColor);
			diPTDPanel.setForeground(yellowColor);
			JLabel diPTDFromLabel = new JLabel(" PTD");
			diPTDFromLabel.setFont(new Font("Times",Font.BOLD,10));
			diPTDFromLabel.setToolTipText(" PTD date span");
			diPTDFromLabel.setForeground(yellowColor);
			diPTDFromLabel.setBackground(greenColor);
			diPTDFromjtf = new JTextField(diPTDFromVar);
			diPTDFromjtf.setToolTipText("Beginning date for the period.");
			JLabel diPTDToLabel = new JLabel("  TO");
			diPTDToLabel.setFont(new Font("Times",Font.BOLD,10));
			diPTDToLabel.setToolTipText(" PTD date span");
			diPTDToLabel.setForeground(yellowColor);
			diPTDToLabel.setBackground(greenColor);
			diPTDTojtf = new JTextField(diPTDToVar);
			diPTDTojtf.setToolTipText("End date for the period.");
			JLabel diPTDTransLabel = new JLabel("  TRANS:");
			diPTDTransLabel.setFont(new Font("Times",Font.BOLD,10));
			diPTDTransLabel.setToolTipText("Number of transactions for PTD.");
			diPTDTransLabel.setForeground(yellowColor);
			diPTDTransLabel.setBackground(greenColor);
			diPTDTransjtf = new JTextField(diPTDTransVar);
			diPTDTransjtf.setToolTipText("Number of transactions for PTD.");
			// These components are already in diYTDPanel. Adding a component to the container it
			// is already in removes it and appends it again, so the same six end up in the same
			// order.
			diYTDPanel.add(diYTDFromLabel); 
			diYTDPanel.add(diYTDFromjtf);
			diYTDPanel.add(diYTDToLabel);
			diYTDPanel.add(diYTDTojtf);
			diYTDPanel.add(diYTDTransLabel);
			diYTDPanel.add(diYTDTransjtf);
			diPTDPanel.add(diPTDFromLabel);
			diPTDPanel.add(diPTDFromjtf);
			diPTDPanel.add(diPTDToLabel);
			diPTDPanel.add(diPTDTojtf);
			diPTDPanel.add(diPTDTransLabel);
			diPTDPanel.add(diPTDTransjtf);

			JPanel diButtonPanel = new JPanel(new GridLayout(1,2));
			diButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));			
			diButtonPanel.setBackground(greenColor);
			diButtonPanel.setForeground(yellowColor);
			JButton jb = new JButton("Close");
			jb.setMnemonic('C');
			jb.setToolTipText("Close");
  		   	jb.addKeyListener(new KeyAdapter(){
			   	public void keyTyped(KeyEvent ke){
					jd.dispose();
				}
	      	 });

 	       jb.addActionListener(new ActionListener(){
			   	public void actionPerformed(ActionEvent ae){
					jd.dispose();
				}
	       	});

			JButton jb2 = new JButton("Save");
			jb2.setMnemonic('S');
			jb2.setToolTipText("Save New Settings");
   		   	jb2.addKeyListener(new KeyAdapter(){
			   	public void keyTyped(KeyEvent ke){
					// Same order as the other Save handlers: read fields, write the file, then
					// rebuild and re-add mainPanel.
					getDIValues();
					writeTextFile();
					jf.remove(mainPanel);//because the Jframe has "mainpanel" already in it, kill it and make a new one
					jd.dispose();
					setPanels(jf);
					jf.getContentPane().add(mainPanel); 
					jf.invalidate();
					jf.validate();
				}
	      	 });

			jb2.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
					getDIValues();
					writeTextFile();
					jf.remove(mainPanel);//because the Jframe has "mainpanel" already in it, kill it and make a new one
					jd.dispose();
					setPanels(jf);
					jf.getContentPane().add(mainPanel); 
					jf.invalidate();
					jf.validate();
				}
			});
			diButtonPanel.add(jb);
			diButtonPanel.add(jb2);

			diSetupPanel.add(diIncludePanel);
			diSetupPanel.add(diPercentPanel);
			diSetupPanel.add(diYTDPanel);
			diSetupPanel.add(diPTDPanel);
			diSetupPanel.add(diButtonPanel);

			jd.setTitle("Discipline Setup");
			jd.getContentPane().add(diSetupPanel,BorderLayout.CENTER);
			jd.setSize(410,180);
			jd.setLocationRelativeTo(jd);
			jd.show();	
            
            jd.addWindowListener(new WindowAdapter(){
					public void windowClosing(WindowEvent we){
						jd.dispose();
					}
			});		
		 }
		 else if (whichDialog.trim().equalsIgnoreCase("at")){
		 }
		 else if (whichDialog.trim().equalsIgnoreCase("atp")){
			// Same five-row layout as the Discipline setup, applied to the Attendance values.
			final JPanel atSetupPanel = new JPanel(new GridLayout(5,1));
			atSetupPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			atSetupPanel.setBackground(greenColor);
			atSetupPanel.setForeground(yellowColor);

			// A local panel and label with these names hide the static atPercentPanel and
			// atPercentLabel fields, so those static fields are not touched here.
			JPanel atPercentPanel = new JPanel(new GridLayout(1,3));
			atPercentPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			atPercentPanel.setBackground(greenColor);
			atPercentPanel.setForeground(yellowColor);
			JLabel atPercentLabel = new JLabel(" Percent: ");
			atPercentLabel.setToolTipText("Percent of Attendance weight in analysis");
			atPercentLabel.setFont(new Font("Times",Font.BOLD,10));
			atPercentLabel.setForeground(yellowColor);
			atPercentLabel.setBackground(greenColor);
			JLabel atPercentLabel2 = new JLabel("");
			atPercentLabel2.setToolTipText("Percent of Attendance weight in analysis");
			atPercentLabel2.setFont(new Font("Times",Font.BOLD,10));
			atPercentLabel2.setForeground(yellowColor);
			atPercentLabel2.setBackground(greenColor);
			atPercentjtf = new JTextField(atPercentVar); 
			atPercentPanel.add(atPercentLabel);
			atPercentPanel.add(atPercentjtf);
			atPercentPanel.add(atPercentLabel2);   

			JPanel atIncludePanel = new JPanel(new GridLayout(1,2));
			atIncludePanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			atIncludePanel.setBackground(greenColor);
			atIncludePanel.setForeground(yellowColor);
			JLabel atIncludeLabel = new JLabel(" Include: ");
			atIncludeLabel.setFont(new Font("Times",Font.BOLD,10));
			atIncludeLabel.setToolTipText("Check box to include Attendance criteria in analysis");
			atIncludeLabel.setForeground(yellowColor);
			atIncludeLabel.setBackground(greenColor);
			// Only "Y", in any case, starts the box checked; atCBVar must be non-null.
			if (atCBVar.equalsIgnoreCase("Y")){
				atCheckBox = new JCheckBox();
				atCheckBox.setSelected(true);
			}
			else{
				atCheckBox = new JCheckBox();
				
			}
			atCheckBox.setBackground(greenColor);
			atCheckBox.setForeground(yellowColor);
			atCheckBox.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent ie){
				}
			});
			atIncludePanel.add(atIncludeLabel);
			atIncludePanel.add(atCheckBox);

			JPanel atYTDPanel = new JPanel(new GridLayout(1,6));
			atYTDPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			atYTDPanel.setBackground(greenColor);
			atYTDPanel.setForeground(yellowColor);
			JLabel atYTDFromLabel = new JLabel(" YTD");
			atYTDFromLabel.setFont(new Font("Times",Font.BOLD,10));
			atYTDFromLabel.setToolTipText(" YTD date span");
			atYTDFromLabel.setForeground(yellowColor);
			atYTDFromLabel.setBackground(greenColor);
			atYTDFromjtf = new JTextField(atYTDFromVar);
			atYTDFromjtf.setToolTipText("Beginning date for the YTD.");
			JLabel atYTDToLabel = new JLabel("  TO");
			atYTDToLabel.setFont(new Font("Times",Font.BOLD,10));
			atYTDToLabel.setToolTipText(" YTD date span");
			atYTDToLabel.setForeground(yellowColor);
			atYTDToLabel.setBackground(greenColor);
			atYTDTojtf = new JTextField(atYTDToVar);
			atYTDTojtf.setToolTipText("End date for the YTD.");
			JLabel atYTDTransLabel = new JLabel("  TRANS:");
			atYTDTransLabel.setFont(new Font("Times",Font.BOLD,10));
			atYTDTransLabel.setToolTipText("Number of transactions for YTD.");
			atYTDTransLabel.setForeground(yellowColor);
			atYTDTransLabel.setBackground(greenColor);
			atYTDTransjtf = new JTextField(atYTDTransVar);
			atYTDTransjtf.setToolTipText("Number of transactions for YTD.");
			atYTDPanel.add(atYTDFromLabel);
			atYTDPanel.add(atYTDFromjtf);
			atYTDPanel.add(atYTDToLabel);
			atYTDPanel.add(atYTDTojtf);
			atYTDPanel.add(atYTDTransLabel);
			atYTDPanel.add(atYTDTransjtf);
			

			JPanel atPTDPanel = new JPanel(new GridLayout(1,6));
			atPTDPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			atPTDPanel.setBackground(greenColor);
			atPTDPanel.setForeground(yellowColor);
			JLabel atPTDFromLabel = new JLabel(" PTD");
			atPTDFromLabel.setFont(new Font("Times",Font.BOLD,10));
			atPTDFromLabel.setToolTipText(" PTD date span");
			atPTDFromLabel.setForeground(yellowColor);
			atPTDFromLabel.setBackground(greenColor);
			atPTDFromjtf = new JTextField(atPTDFromVar);
			atPTDFromjtf.setToolTipText("Beginning date for the period.");
			JLabel atPTDToLabel = new JLabel("  TO");
			atPTDToLabel.setFont(new Font("Times",Font.BOLD,10));
			atPTDToLabel.setToolTipText(" PTD date span");
			atPTDToLabel.setForeground(yellowColor);
			atPTDToLabel.setBackground(greenColor);
			atPTDTojtf = new JTextField(atPTDToVar);
			atPTDTojtf.setToolTipText("End date for the period.");
			JLabel atPTDTransLabel = new JLabel("  TRANS:");
			atPTDTransLabel.setFont(new Font("Times",Font.BOLD,10));
			atPTDTransLabel.setToolTipText("Number of transactions for PTD.");
			atPTDTransLabel.setForeground(yellowColor);
			atPTDTransLabel.setBackground(greenColor);
			atPTDTransjtf = new JTextField(atPTDTransVar);
			atPTDTransjtf.setToolTipText("Number of transactions for PTD.");
			// Re-adding components already in atYTDPanel only moves each one to the end in the
			// same sequence, so the row is unchanged.
			atYTDPanel.add(atYTDFromLabel); 
			atYTDPanel.add(atYTDFromjtf);
			atYTDPanel.add(atYTDToLabel);
			atYTDPanel.add(atYTDTojtf);
			atYTDPanel.add(atYTDTransLabel);
			atYTDPanel.add(atYTDTransjtf);
			atPTDPanel.add(atPTDFromLabel);
			atPTDPanel.add(atPTDFromjtf);
			atPTDPanel.add(atPTDToLabel);
			atPTDPanel.add(atPTDTojtf);
			atPTDPanel.add(atPTDTransLabel);
			atPTDPanel.add(atPTDTransjtf);
			

			JPanel atButtonPanel = new JPanel(new GridLayout(1,2));
			atButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));			
			atButtonPanel.setBackground(greenColor);
			atButtonPanel.setForeground(yellowColor);
			JButton jb = new JButton("Close");
			jb.setMnemonic('C');
			jb.setToolTipText("Close");
  		   	jb.addKeyListener(new KeyAdapter(){
			   	public void keyTyped(KeyEvent ke){
					jd.dispose();
				}
	      	 });

 	       jb.addActionListener(new ActionListener(){
			   	public void actionPerformed(ActionEvent ae){
					jd.dispose();
				}
	       	});

			JButton jb2 = new JButton("Save");
			jb2.setToolTipText("Save New Settings");
			jb2.setMnemonic('S');

   		   	jb2.addKeyListener(new KeyAdapter(){
			   	public void keyTyped(KeyEvent ke){
					// Same order as the other Save handlers: read fields, write the file, then
					// rebuild and re-add mainPanel.
					getATValues();
					writeTextFile();
					jf.remove(mainPanel);//because the Jframe has "mainpanel" already in it, kill it and make a new one
					jd.dispose();
					setPanels(jf);
					jf.getContentPane().add(mainPanel); 
					jf.invalidate();
					jf.validate();
				}
	      	 });

			jb2.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
					getATValues();
					writeTextFile();
					jf.remove(mainPanel);//because the Jframe has "mainpanel" already in it, kill it and make a new one
					jd.dispose();
					setPanels(jf);
					jf.getContentPane().add(mainPanel); 
					jf.invalidate();
					jf.validate();
				}
			});
			atButtonPanel.add(jb);
			atButtonPanel.add(jb2);

			atSetupPanel.add(atIncludePanel);
			atSetupPanel.add(atPercentPanel);
			atSetupPanel.add(atYTDPanel);
			atSetupPanel.add(atPTDPanel);
			atSetupPanel.add(atButtonPanel);
			
			jd.setTitle("Attendance Setup");
			jd.getContentPane().add(atSetupPanel,BorderLayout.CENTER);
			jd.setSize(410,180);
			jd.setLocationRelativeTo(jd);
			jd.show();	  																		
					
			jd.addWindowListener(new WindowAdapter(){
					public void windowClosing(WindowEvent we){
						jd.dispose();
					}
			});		
		 }
		 else if (whichDialog.trim().equalsIgnoreCase("co")){
		 }
		 else if (whichDialog.trim().equalsIgnoreCase("cop")){
			// Six rows, one more than the other setups, for the extra row of code fields.
			final JPanel coSetupPanel = new JPanel(new GridLayout(6,1));
			coSetupPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			coSetupPanel.setBackground(greenColor);
			coSetupPanel.setForeground(yellowColor);

			JPanel coPercentPanel = new JPanel(new GridLayout(1,3));
			coPercentPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			coPercentPanel.setBackground(greenColor);
			coPercentPanel.setForeground(yellowColor);
			JLabel coPercentLabel = new JLabel(" Percent: ");
			coPercentLabel.setToolTipText("Percent of Counseling weight in analysis");
			coPercentLabel.setFont(new Font("Times",Font.BOLD,10));
			coPercentLabel.setForeground(yellowColor);
			coPercentLabel.setBackground(greenColor);
			JLabel coPercentLabel2 = new JLabel("");
			coPercentLabel2.setToolTipText("Percent of Counseling weight in analysis");
			coPercentLabel2.setFont(new Font("Times",Font.BOLD,10));
			coPercentLabel2.setForeground(yellowColor);
			coPercentLabel2.setBackground(greenColor);
			coPercentjtf = new JTextField(coPercentVar); 
			coPercentPanel.add(coPercentLabel);
			coPercentPanel.add(coPercentjtf);
			coPercentPanel.add(coPercentLabel2);   

			JPanel coIncludePanel = new JPanel(new GridLayout(1,2));
			coIncludePanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			coIncludePanel.setBackground(greenColor);
			coIncludePanel.setForeground(yellowColor);
			JLabel coIncludeLabel = new JLabel(" Include: ");
			coIncludeLabel.setFont(new Font("Times",Font.BOLD,10));
			coIncludeLabel.setToolTipText("Check box to include Counseling criteria in analysis");
			coIncludeLabel.setForeground(yellowColor);
			coIncludeLabel.setBackground(greenColor);
			// Only "Y", in any case, starts the box checked; coCBVar must be non-null.
			if (coCBVar.equalsIgnoreCase("Y")){
				coCheckBox = new JCheckBox();
				coCheckBox.setSelected(true);
			}
			else{
				coCheckBox = new JCheckBox();
			}
			coCheckBox.setBackground(greenColor);
			coCheckBox.setForeground(yellowColor);
			coCheckBox.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent ie){
				}
			});

			JPanel coYTDPanel = new JPanel(new GridLayout(1,6));
			coYTDPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			coYTDPanel.setBackground(greenColor);
			coYTDPanel.setForeground(yellowColor);
			JLabel coYTDFromLabel = new JLabel(" YTD");
			coYTDFromLabel.setFont(new Font("Times",Font.BOLD,10));
			coYTDFromLabel.setToolTipText(" YTD date span");
			coYTDFromLabel.setForeground(yellowColor);
			coYTDFromLabel.setBackground(greenColor);
			coYTDFromjtf = new JTextField(coYTDFromVar)
									;
			coYTDFromjtf.setToolTipText("Beginning date for the YTD.");
			JLabel coYTDToLabel = new JLabel("  TO");
			coYTDToLabel.setFont(new Font("Times",Font.BOLD,10));
			coYTDToLabel.setToolTipText(" YTD date span");
			coYTDToLabel.setForeground(yellowColor);
			coYTDToLabel.setBackground(greenColor);
			coYTDTojtf = new JTextField(coYTDToVar);
			coYTDTojtf.setToolTipText("End date for the YTD.");
			JLabel coYTDTransLabel = new JLabel("  TRANS:");
			coYTDTransLabel.setFont(new Font("Times",Font.BOLD,10));
			coYTDTransLabel.setToolTipText("Number of transactions for YTD.");
			coYTDTransLabel.setForeground(yellowColor);
			coYTDTransLabel.setBackground(greenColor);
			coYTDTransjtf = new JTextField(coYTDTransVar);
			coYTDTransjtf.setToolTipText("Number of transactions for YTD.");
			coYTDPanel.add(coYTDFromLabel);
			coYTDPanel.add(coYTDFromjtf);
			coYTDPanel.add(coYTDToLabel);
			coYTDPanel.add(coYTDTojtf);
			coYTDPanel.add(coYTDTransLabel);
			coYTDPanel.add(coYTDTransjtf);
			

			JPanel coPTDPanel = new JPanel(new GridLayout(1,6));
			coPTDPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			coPTDPanel.setBackground(greenColor);
			coPTDPanel.setForeground(yellowColor);
			JLabel coPTDFromLabel = new JLabel(" PTD");
			coPTDFromLabel.setFont(new Font("Times",Font.BOLD,10));
			coPTDFromLabel.setToolTipText(" PTD date span");
			coPTDFromLabel.setForeground(yellowColor);
			coPTDFromLabel.setBackground(greenColor);
			coPTDFromjtf = new JTextField(coPTDFromVar);
			coPTDFromjtf.setToolTipText("Beginning date for the period.");
			JLabel coPTDToLabel = new JLabel("  TO");
			coPTDToLabel.setFont(new Font("Times",Font.BOLD,10));
			coPTDToLabel.setToolTipText(" PTD date span");
			coPTDToLabel.setForeground(yellowColor);
			coPTDToLabel.setBackground(greenColor);
			coPTDTojtf = new JTextField(coPTDToVar);
			coPTDTojtf.setToolTipText("End date for the period.");
			JLabel coPTDTransLabel = new JLabel("  TRANS:");
			coPTDTransLabel.setFont(new Font("Times",Font.BOLD,10));
			coPTDTransLabel.setToolTipText("Number of transactions for PTD.");
			coPTDTransLabel.setForeground(yellowColor);
			coPTDTransLabel.setBackground(greenColor);
			coPTDTransjtf = new JTextField(coPTDTransVar);
			coPTDTransjtf.setToolTipText("Number of transactions for PTD.");
			// Re-adding components already in coYTDPanel keeps the row's content and order.
			coYTDPanel.add(coYTDFromLabel); 
			coYTDPanel.add(coYTDFromjtf);
			coYTDPanel.add(coYTDToLabel);
			coYTDPanel.add(coYTDTojtf);
			coYTDPanel.add(coYTDTransLabel);
			coYTDPanel.add(coYTDTransjtf);
			coPTDPanel.add(coPTDFromLabel);
			coPTDPanel.add(coPTDFromjtf);
			coPTDPanel.add(coPTDToLabel);
			coPTDPanel.add(coPTDTojtf);
			coPTDPanel.add(coPTDTransLabel);
			coPTDPanel.add(coPTDTransjtf);
			

			// One label plus five code fields fill the six columns.
			JPanel coSpecialPanel = new JPanel(new GridLayout(1,6));
			coSpecialPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			coSpecialPanel.setBackground(greenColor);
			coSpecialPanel.setForeground(yellowColor);

			JLabel coSpecialLabel = new JLabel(" Codes: ");
			coSpecialLabel.setFont(new Font("Times",Font.BOLD,10));
			coSpecialLabel.setToolTipText("Enter codes");
			coSpecialLabel.setForeground(yellowColor);
			coSpecialLabel.setBackground(greenColor);

			// A stored "-" is shown as an empty field. The static variable itself is overwritten
			// with "", so it stays empty even if the dialog is closed without saving. All five
			// variables must be non-null here.
			if (coSpecCodeVar.equalsIgnoreCase("-")){
				coSpecCodeVar = "";
			}
			coSpecialjtf = new JTextField(coSpecCodeVar);
			coSpecialjtf.setToolTipText("Enter codes");

			if (coSpecCodeVar2.equalsIgnoreCase("-")){
				coSpecCodeVar2 = "";
			}
			coSpecialjtf2 = new JTextField(coSpecCodeVar2);
			coSpecialjtf2.setToolTipText("Enter codes");

			if (coSpecCodeVar3.equalsIgnoreCase("-")){
				coSpecCodeVar3 = "";
			}
			coSpecialjtf3 = new JTextField(coSpecCodeVar3);
			coSpecialjtf3.setToolTipText("Enter codes");

			if (coSpecCodeVar4.equalsIgnoreCase("-")){
				coSpecCodeVar4 = "";
			}
			coSpecialjtf4 = new JTextField(coSpecCodeVar4);
			coSpecialjtf4.setToolTipText("Enter codes");

			if (coSpecCodeVar5.equalsIgnoreCase("-")){
				coSpecCodeVar5 = "";
			}
			coSpecialjtf5 = new JTextField(coSpecCodeVar5);
			coSpecialjtf5.setToolTipText("Enter codes");

			coSpecialPanel.add(coSpecialLabel);
			coSpecialPanel.add(coSpecialjtf);
			coSpecialPanel.add(coSpecialjtf2);
			coSpecialPanel.add(coSpecialjtf3);
			coSpecialPanel.add(coSpecialjtf4);
			coSpecialPanel.add(coSpecialjtf5);

			coIncludePanel.add(coIncludeLabel);
			coIncludePanel.add(coCheckBox);
			JPanel coButtonPanel = new JPanel(new GridLayout(1,2));
			coButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));			
			coButtonPanel.setBackground(greenColor);
			coButtonPanel.setForeground(yellowColor);
			JButton jb = new JButton("Close");
			jb.setMnemonic('C');
			jb.setToolTipText("Close");
  		   	jb.addKeyListener(new KeyAdapter(){
			   	public void keyTyped(KeyEvent ke){
					jd.dispose();
				}
	      	 });

 	       jb.addActionListener(new ActionListener(){
			   	public void actionPerformed(ActionEvent ae){
					jd.dispose();
				}
	       	});

			JButton jb2 = new JButton("Save");
			jb2.setMnemonic('S');
			jb2.setToolTipText("Save New Settings");
   		   	jb2.addKeyListener(new KeyAdapter(){
			   	public void keyTyped(KeyEvent ke){
					// Same order as the other Save handlers: read fields, write the file, then
					// rebuild and re-add mainPanel.
					getCOValues();
					writeTextFile();
					jf.remove(mainPanel);//because the Jframe has "mainpanel" already in it, kill it and make a new one
					jd.dispose();
					setPanels(jf);
					jf.getContentPane().add(mainPanel); 
					jf.invalidate();
					jf.validate();
				}
	      	 });

			jb2.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
					getCOValues();
					writeTextFile();
					jf.remove(mainPanel);//because the Jframe has "mainpanel" already in it, kill it and make a new one
					jd.dispose();
					setPanels(jf);
					jf.getContentPane().add(mainPanel); 
					jf.invalidate();
					jf.validate();
				}
			});
			coButtonPanel.add(jb);
			coButtonPanel.add(jb2);

			coSetupPanel.add(coIncludePanel);
			coSetupPanel.add(coPercentPanel);
			coSetupPanel.add(coYTDPanel);
			coSetupPanel.add(coPTDPanel);
			coSetupPanel.add(coSpecialPanel);
			coSetupPanel.add(coButtonPanel);
	
			jd.setTitle("Counseling Setup");
			jd.getContentPane().add(coSetupPanel,BorderLayout.CENTER);
			jd.setSize(410,200);
			jd.setLocationRelativeTo(jd);
			jd.show();

			jd.addWindowListener(new WindowAdapter(){
					public void windowClosing(WindowEvent we){
						jd.dispose();
					}
			});		
		}
		else if (whichDialog.trim().equalsIgnoreCase("gr")){
		}
		else if (whichDialog.trim().equalsIgnoreCase("grp")){
			// Five rows: include, percent, GPA limit, GPA drop and buttons.
			final JPanel grSetupPanel = new JPanel(new GridLayout(5,1));
			grSetupPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			grSetupPanel.setBackground(greenColor);
			grSetupPanel.setForeground(yellowColor);

			JPanel grPercentPanel = new JPanel(new GridLayout(1,2));
			grPercentPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			grPercentPanel.setBackground(greenColor);
			grPercentPanel.setForeground(yellowColor);
			JLabel grPercentLabel = new JLabel(" Percent: ");
			grPercentLabel.setToolTipText("Percent of Grades weight in analysis");
			grPercentLabel.setFont(new Font("Times",Font.BOLD,10));
			grPercentLabel.setForeground(yellowColor);
			grPercentLabel.setBackground(greenColor);
			grPercentjtf = new JTextField(grPercentVar);
			grPercentPanel.add(grPercentLabel);
			grPercentPanel.add(grPercentjtf); 

			JPanel grIncludePanel = new JPanel(new GridLayout(1,2));
			grIncludePanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			grIncludePanel.setBackground(greenColor);
			grIncludePanel.setForeground(yellowColor);
			JLabel grIncludeLabel = new JLabel(" Include: ");
			grIncludeLabel.setFont(new Font("Times",Font.BOLD,10));
			grIncludeLabel.setToolTipText("Check box to include Grades criteria in analysis");
			grIncludeLabel.setForeground(yellowColor);
			grIncludeLabel.setBackground(greenColor);
			// Only "Y", in any case, starts the box checked; grCBVar must be non-null.
			if (grCBVar.equalsIgnoreCase("Y")){
				grCheckBox = new JCheckBox();
				grCheckBox.setSelected(true);
			}
			else{
				grCheckBox = new JCheckBox();
			}
			grCheckBox.setBackground(greenColor);
			grCheckBox.setForeground(yellowColor);
			grCheckBox.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent ie){
				}
			});
			grIncludePanel.add(grIncludeLabel);
			grIncludePanel.add(grCheckBox);


			JPanel grLTPanel = new JPanel(new GridLayout(1,2));
			grLTPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			grLTPanel.setBackground(greenColor);
			grLTPanel.setForeground(yellowColor);

			JLabel grLTLabel = new JLabel(" GPA less than: ");
			grLTLabel.setFont(new Font("Times",Font.BOLD,10));
			grLTLabel.setToolTipText("Less than X.X");
			grLTLabel.setForeground(yellowColor);
			grLTLabel.setBackground(greenColor);
			// Shows the stored GPA limit as text. The tooltip asks for the form X.X, but nothing
			// here checks the format.
			grLTjtf = new JTextField(grLTVar);
			grLTjtf.setToolTipText("Less than X.X");
			grLTPanel.add(grLTLabel);
			grLTPanel.add(grLTjtf);

			JPanel grDownPanel = new JPanel(new GridLayout(1,2));
			grDownPanel.setBorder(new BevelBorder(BevelBorder.RAISED));			
			grDownPanel.setBackground(greenColor);
			grDownPanel.setForeground(yellowColor);

			JLabel grDownLabel = new JLabel(" GPA points Down >: ");
			grDownLabel.setFont(new Font("Times",Font.BOLD,10));
			grDownLabel.setToolTipText("Points down greater than X.X");
			grDownLabel.setForeground(yellowColor);
			grDownLabel.setBackground(greenColor);
			grDownjtf = new JTextField(grPointsDownVar);
			grDownjtf.setToolTipText("Points down greater than X.X");
			grDownPanel.add(grDownLabel);
			grDownPanel.add(grDownjtf);

			JPanel grButtonPanel = new JPanel(new GridLayout(1,2));
			grButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));			
			grButtonPanel.setBackground(greenColor);
			grButtonPanel.setForeground(yellowColor);
			JButton jb = new JButton("Close");
			jb.setMnemonic('C');
			jb.setToolTipText("Close");
  		   	jb.addKeyListener(new KeyAdapter(){
			   	public void keyTyped(KeyEvent ke){
					jd.dispose();
				}
	      	 });

 	       jb.addActionListener(new ActionListener(){
			   	public void actionPerformed(ActionEvent ae){
					jd.dispose();
				}
	       	});

			JButton jb2 = new JButton("Save");
			jb2.setMnemonic('S');
			jb2.setToolTipText("Save New Settings");
   		   	jb2.addKeyListener(new KeyAdapter(){
			   	public void keyTyped(KeyEvent ke){
					// Same order as the other Save handlers: read fields, write the file, then
					// rebuild and re-add mainPanel.
					getGRValues();
					writeTextFile();
					jf.remove(mainPanel);//because the Jframe has "mainpanel" already in it, kill it and make a new one
					jd.dispose();
					setPanels(jf);
					jf.getContentPane().add(mainPanel); 
					jf.invalidate();
					jf.validate();
				}
	      	 });

			jb2.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
					getGRValues();
					writeTextFile();
					jf.remove(mainPanel);//because the Jframe has "mainpanel" already in it, kill it and make a new one
					jd.dispose();
					setPanels(jf);
					jf.getContentPane().add(mainPanel); 
					jf.invalidate();
					jf.validate();
				}
			});
			grButtonPanel.add(jb);
			grButtonPanel.add(jb2);

			grSetupPanel.add(grIncludePanel);
			grSetupPanel.add(grPercentPanel);
			grSetupPanel.add(grLTPanel);
			grSetupPanel.add(grDownPanel);
			grSetupPanel.add(grButtonPanel);
	
			jd.setTitle("Grades Setup");
			jd.getContentPane().add(grSetupPanel,BorderLayout.CENTER);
			jd.setSize(280,180);
			jd.setLocationRelativeTo(jd);
			jd.show();

			jd.addWindowListener(new WindowAdapter(){
					public void windowClosing(WindowEvent we){
						jd.dispose();
					}
			});		
		}
	
		// Always the dialog that was passed in. For the building keys it has already been filled
		// and shown; for the other keys it is returned unchanged.
		return jdi;
		
	}
	
	
	

}
