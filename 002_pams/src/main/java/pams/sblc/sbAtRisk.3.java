package pams.sblc;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.PAMSButton;
import pams.misc.manualReader;
import pams.misc.showDialog;

public class sbAtRisk extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener, KeyListener {
	private boolean DEBUG = false;
	JScrollPane myWeightScroll;
	JDialog setupDial;
	showDialog myDialog;
	private static int BOX_AXIS=0;
	Color yellowColor, panelbg;

	String stuPrec, discPrec, atndPrec, gradePrec, counPrec, stuThres, stuOld, gpaS, downS;
	String cOne, cTwo, cThree, cFour, cFive, aOne, aTwo, aThree, aFour, aFive;
	String ddateTO, ddateFROM, dperTO, dperFROM, adateTO, adateFROM, aperTO, aperFROM;
	String aperpoints, dperpoints, apoints, dpoints;
	boolean stuInc, discInc, atndInc, gradeInc, counInc;

	Vector stumasterV, stuPointsV;
	private manualReader manualLoader; 
	private Properties myProps;		

	/**
	 * Rebuilds stumasterV (the category labels) and stuPointsV (their weights) as parallel
	 * vectors: the weight at index i belongs to the label at index i. It then loads every formula
	 * setting from myProps.
	 */
	void setValues() {
		//Create the stuMasterV and the stuPointsV 
		stumasterV = null;
		stumasterV = new Vector(1,1);
		Vector ethnic = manualLoader.getVector("ethnic");
		Vector gender = manualLoader.getVector("gender");
		Vector english = manualLoader.getVector("english_prof");
		Vector breakfast = manualLoader.getVector("breakfast_code");
		Vector lunch = manualLoader.getVector("lunch_code");
		Vector sped = manualLoader.getVector("sped1");
		Vector migrate = manualLoader.getVector("migratory_status");
		Vector oldAge = manualLoader.getVector("age_factors");

		// Every loop starts at 1, so element 0 of each manualReader vector is never used. The
		// age_factors entries are added without a prefix, unlike all later groups.
		for(int i = 1; i < oldAge.size(); i ++) {
			stumasterV.addElement(oldAge.elementAt(i));
		}

		// The append order (age, R, G, E, B, L, S, M) fixes each label's index. stuWeightSetup
		// builds the same list in the same order, and stuPointsV depends on that alignment.
		for(int i = 1; i < ethnic.size(); i ++) {
			stumasterV.addElement("R " + ethnic.elementAt(i));
		}
		for(int i = 1; i < gender.size(); i ++) {
			stumasterV.addElement("G " + gender.elementAt(i)); 
		}
		for(int i = 1; i < english.size(); i ++) {
			stumasterV.addElement("E " + english.elementAt(i));
		}
		for(int i = 1; i < breakfast.size(); i ++) {
			stumasterV.addElement("B " + breakfast.elementAt(i));
		}
		for(int i = 1; i < lunch.size(); i ++) {
			stumasterV.addElement("L " + lunch.elementAt(i));
		}
		for(int i = 1; i < sped.size(); i ++) {
			// sped1 entries beginning with ">" are left out of the list entirely, so they get no
			// weight slot.
			if (!sped.elementAt(i).toString().startsWith(">")) {
				stumasterV.addElement("S " + sped.elementAt(i));
			}
		}

		for(int i = 1; i < migrate.size(); i ++)  {
			stumasterV.addElement("M " + migrate.elementAt(i));

		}

		stuPointsV = null;
		stuPointsV = new Vector(1,1);

		//Fill the vectors in

		System.out.println("ABOUT TO LOOP THROUGH STUMASETERV");

		for (int i = 0; i < stumasterV.size(); i++) {
			System.out.println("ADDING:" + i);
			// The property key drops the first two characters, meant to be the one-letter prefix
			// and its space, then joins the remaining words with "-" and keeps a trailing dash.
			// For example, "R Native American" gives "Native-American-", so the lookup is
			// "weightSetup.Native-American-". Unprefixed age_factors labels also lose their first
			// two characters here.
			StringTokenizer myIzer = new StringTokenizer(stumasterV.get(i).toString().substring(2).trim(), " ");
			String xyz = "";

			while(myIzer.hasMoreTokens()) {
				xyz += myIzer.nextToken()+ "-";
			}

			String tmp = "0";
			// The catch covers myProps being null. A missing key returns null, which becomes ""
			// and then "0", so every label gets a weight string.
			try {
				tmp = myProps.getProperty("weightSetup."+xyz);
				System.out.println("Set: " + xyz + " P:" + tmp);
				tmp = (tmp != null)? tmp.trim() : "";
			} catch (NullPointerException np) {
				tmp = "0";
			}
			if (tmp.equalsIgnoreCase("")) tmp = "0";

			stuPointsV.addElement(tmp);
			System.out.println("ADDED: " + i);
		}

		System.out.println("stumaster size: " + stumasterV.size());
		System.out.println("stuPoints size: " + stuPointsV.size());

		//Ensure they have the same length in case there weren't enough in the properties files for them
		int stuCount = stumasterV.size();
		int pointCount = stuPointsV.size();
		// Pads stuPointsV with "0" until it is as long as stumasterV. It never trims it if it is
		// longer.
		while (stuCount > pointCount) {
			stuPointsV.addElement("0");
			pointCount++;
		}

		String tempProp = "";

		//Grab all of the different formula elements and load them
		if (DEBUG) System.out.println("Loading stuSetup preferences");
		// Values read without a default stay null when the key is absent; only stuThres ("100")
		// and gpaS ("1.00") get fallbacks.
		stuPrec = myProps.getProperty("stuSetup.stuPrec");
		stuThres = myProps.getProperty("stuSetup.stuThres");
		stuThres = (stuThres != null)? stuThres.trim() : "";
		if (stuThres.equals("")) stuThres = "100";
		stuOld = myProps.getProperty("stuSetup.stuOld");
		tempProp = myProps.getProperty("stuSetup.stuInc");
		tempProp = (tempProp != null)? tempProp.trim() : "";
		// The include flags are only ever set to true here, never reset to false. A second call
		// therefore keeps a true from an earlier load, even if the property now says "F".
		if (tempProp.equals("T"))  stuInc = true;

		if (DEBUG) System.out.println("Loading discSetup preferences");
		discPrec = myProps.getProperty("discSetup.discPrec");
		ddateFROM = myProps.getProperty("discSetup.ddateFrom");
		ddateTO = myProps.getProperty("discSetup.ddateTo");
		dperFROM = myProps.getProperty("discSetup.dperFrom");
		dperTO = myProps.getProperty("discSetup.dperTo");
		tempProp = myProps.getProperty("discSetup.discInc");
		tempProp = (tempProp != null)? tempProp.trim() : "";
		if (tempProp.equals("T")) discInc = true;
		dpoints = myProps.getProperty("discSetup.dpoints");
		dperpoints = myProps.getProperty("discSetup.dperpoints");

		if (DEBUG) System.out.println("Loading attSetup preferences");
		atndPrec = myProps.getProperty("attSetup.atndPrec");
		adateFROM =  myProps.getProperty("attSetup.adateFrom");
		adateTO = myProps.getProperty("attSetup.adateTo");
		aperFROM = myProps.getProperty("attSetup.aperFrom");
		aperTO = myProps.getProperty("attSetup.aperTo");
		tempProp = myProps.getProperty("attSetup.atndInc");
		tempProp = (tempProp != null)? tempProp.trim() : "";
		if (tempProp.equals("T")) atndInc = true;
		apoints = myProps.getProperty("attSetup.apoints");
		aperpoints = myProps.getProperty("attSetup.aperpoints");
		aOne = myProps.getProperty("attSetup.aOne");
		aTwo = myProps.getProperty("attSetup.aTwo");
		aThree = myProps.getProperty("attSetup.aThree");
		aFour = myProps.getProperty("attSetup.aFour");
		aFive = myProps.getProperty("attSetup.aFive");

		if (DEBUG) System.out.println("Loading gradeSetup preferences");
		gradePrec = myProps.getProperty("gradeSetup.gradePrec");
		gpaS = myProps.getProperty("gradeSetup.gpaS");
		gpaS = (gpaS != null)? gpaS.trim() : "";
		if (gpaS.equals("")) gpaS = "1.00";
		downS = myProps.getProperty("gradeSetup.downS");
		tempProp = myProps.getProperty("gradeSetup.gradeInc");
		tempProp = (tempProp != null)? tempProp.trim() : "";
		if (tempProp.equals("T")) gradeInc = true;

		if (DEBUG) System.out.println("Loading counselSetup preferences");
		counPrec = myProps.getProperty("counselSetup.counPrec");
		tempProp = myProps.getProperty("counselSetup.counInc");
		tempProp = (tempProp != null)? tempProp.trim() : "";
		if (tempProp.equals("T")) counInc = true;
		cOne = myProps.getProperty("counselSetup.cOne");
		cTwo = myProps.getProperty("counselSetup.cTwo");
		cThree = myProps.getProperty("counselSetup.cThree");
		cFour = myProps.getProperty("counselSetup.cFour");
		cFive  = myProps.getProperty("counselSetup.cFive");
	}

	/**
	 * Opens a modal dialog for the student-master settings. Ok writes the values into myProps,
	 * saves them, and redraws via redBox. Cancel changes nothing.
	 */
	void stuSetup() throws java.io.IOException {
		try {
			setupDial = new JDialog(this,"Student Master Setup",true);
			setupDial.setBackground(panelbg);
			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			// There are five grid rows: include, percent, threshold, older years, and the button
			// bar.
			tempCon.setLayout(new GridLayout(5,1));
			setupDial.setBackground(panelbg);
			JPanel panel = new JPanel();
			panel.setBackground(panelbg);
			panel.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel2 = new JPanel();
			panel2.setBackground(panelbg);
			panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel3 = new JPanel();
			panel3.setBackground(panelbg);
			panel3.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel4 = new JPanel();
			panel4.setBackground(panelbg);
			panel4.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel5 = new JPanel();
			panel5.setBackground(panelbg);
			panel5.setLayout(new FlowLayout(FlowLayout.LEFT));
			JLabel include = new JLabel("Include"); include.setForeground(yellowColor); 
			include.setPreferredSize(new Dimension(120,15));
			final JCheckBox includeC = new JCheckBox(""); includeC.setBackground(panelbg);
			panel.add(include); panel.add(includeC);

			JLabel precent = new JLabel("Percent"); precent.setForeground(yellowColor);
			precent.setPreferredSize(new Dimension(120,15));
			final JTextField precentT = new JTextField(5); precentT.setBackground(yellowColor);   
			precentT.setText(stuPrec);
			panel2.add(precent); panel2.add(precentT);

			JLabel thres = new JLabel("Threshold Pts"); thres.setForeground(yellowColor);
			thres.setPreferredSize(new Dimension(120,15)); 
			final JTextField thresT = new JTextField(5); thresT.setBackground(yellowColor);
			// These literal defaults ("100", "7") are immediately replaced by the loaded fields
			// below. A null field leaves the text box empty.
			thresT.setText("100");
			panel3.add(thres); panel3.add(thresT);

			JLabel older = new JLabel("Older Student Years"); older.setForeground(yellowColor);
			older.setPreferredSize(new Dimension(120,15));
			final JTextField olderT = new JTextField(5); olderT.setBackground(yellowColor);
			olderT.setText("7");
			panel4.add(older); panel4.add(olderT);

			precentT.setText(stuPrec);
			thresT.setText(stuThres);
			olderT.setText(stuOld);
			includeC.setSelected(stuInc);
			JPanel southPanel = new JPanel();
			// BOX_AXIS is 0, which BoxLayout treats as X_AXIS, so the buttons sit side by side
			// between two glues that center them.
			southPanel.setLayout(new BoxLayout(southPanel,BOX_AXIS));
			southPanel.setBackground(panelbg);
			PAMSButton okay = new PAMSButton("Ok");
			PAMSButton cancel = new PAMSButton("Cancel");
			// Ok takes Cancel's sizes so both buttons render the same width.
			okay.setPreferredSize(cancel.getPreferredSize());
			okay.setMinimumSize(cancel.getMinimumSize());
			southPanel.add(Box.createHorizontalGlue());
			southPanel.add(okay);
			southPanel.add(Box.createRigidArea(new Dimension(10,0)));
			southPanel.add(cancel);
			southPanel.add(Box.createHorizontalGlue());

			okay.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					stuPrec = precentT.getText();
					stuThres = thresT.getText();
					stuOld = olderT.getText();
					stuInc = includeC.isSelected();
					String test = "F";
					// The include flag is stored as "T" or "F"; setValues treats only "T" as true.
					if (stuInc) test = "T";
					System.out.println("stuInc = " + stuInc);
					myProps.put("stuSetup.stuPrec",stuPrec);
					myProps.put("stuSetup.stuThres",stuThres);
					myProps.put("stuSetup.stuOld", stuOld);
					myProps.put("stuSetup.stuInc", test);
					// The properties are saved before the dialog closes. A redBox failure is only
					// logged, so the saved settings stay even if the redraw fails.
					saveProps(myProps);
					setupDial.dispose();
					try {
						redBox();
					} catch (Exception oi) {
						System.out.println("Error displaying REDBOX " + oi);
					}
				}
			});

			cancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					//just dispose
					setupDial.dispose();
				}
			});

			tempCon.add(panel); tempCon.add(panel2); 
			tempCon.add(panel3); tempCon.add(panel4);
			tempCon.add(southPanel);
			tempCon.setBackground(panelbg);
			setupDial.setBounds(200,150,250,200);
			// The dialog is modal, so show blocks until Ok or Cancel disposes it.
			setupDial.show();
		} catch (Exception setupEx) {
			System.out.println("in 'stuSetup', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the stuSetup dialog screen");
			myDialog = new showDialog(this.getContentPane(), "Unable to show the stuSetup dialog. \n 22Error: " + setupEx, true);
		}
	}

	/**
	 * Opens a scrollable modal dialog with one weight field per category label. Ok writes every
	 * field back to myProps under "weightSetup." keys and rebuilds stuPointsV from the fields.
	 */
	void stuWeightSetup() throws java.io.IOException {
		try {
			setupDial = new JDialog(this,"Student Master Weight Setup",true);
			setupDial.setBackground(panelbg);
			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			setupDial.setBackground(panelbg);
			// This is the same label list, in the same order, as in setValues, so indexes line up
			// with stuPointsV.
			stumasterV = null;
			stumasterV = new Vector(1,1);
			Vector ethnic = manualLoader.getVector("ethnic");
			Vector gender = manualLoader.getVector("gender");
			Vector english = manualLoader.getVector("english_prof");
			Vector breakfast = manualLoader.getVector("breakfast_code");
			Vector lunch = manualLoader.getVector("lunch_code");
			Vector sped = manualLoader.getVector("sped1");
			Vector migrate = manualLoader.getVector("migratory_status");
			Vector oldAge = manualLoader.getVector("age_factors");
                       
			for(int i = 1; i < oldAge.size(); i ++) {
				stumasterV.addElement(oldAge.elementAt(i));
			}
                       
			for(int i = 1; i < ethnic.size(); i ++) {
				stumasterV.addElement("R " + ethnic.elementAt(i));
			}
			for(int i = 1; i < gender.size(); i ++) {
				stumasterV.addElement("G " + gender.elementAt(i));
			}
			for(int i = 1; i < english.size(); i ++) {
				stumasterV.addElement("E " + english.elementAt(i));
			}
			for(int i = 1; i < breakfast.size(); i ++) {
				stumasterV.addElement("B " + breakfast.elementAt(i));
			}
			for(int i = 1; i < lunch.size(); i ++) {
				stumasterV.addElement("L " + lunch.elementAt(i));
			}
			for(int i = 1; i < sped.size(); i ++) {
				if (!sped.elementAt(i).toString().startsWith(">")) {
					stumasterV.addElement("S " + sped.elementAt(i));
				}
			}
			for(int i = 1; i < migrate.size(); i ++)  {
				stumasterV.addElement("M " + migrate.elementAt(i));
			}
			// The count is captured as final so the Ok listener iterates exactly the rows built
			// here.
			final int count = stumasterV.size();
			final JLabel[] label = new JLabel[count];
			final JTextField[] pointT = new JTextField[count];
			final JPanel[] panel = new JPanel[count];
			JPanel mainPanel = new JPanel();
			// Each row is 25 pixels high. For example, 40 labels give a 1000-pixel panel inside a
			// 300-pixel-high scroll pane, hence the vertical scrollbar is always on.
			mainPanel.setPreferredSize(new Dimension(370,count*25));
			mainPanel.setMaximumSize(new Dimension(370,count*25));
			mainPanel.setBackground(panelbg);
			mainPanel.setLayout(new GridLayout(count,1));
			for (int i = 0; i < count; i ++) {
				label[i] = new JLabel();
				label[i].setLayout(new FlowLayout(FlowLayout.LEFT));
				label[i].setForeground(yellowColor);
				label[i].setPreferredSize(new Dimension(280,15));
				label[i].setText(stumasterV.elementAt(i).toString());
				pointT[i] = new JTextField(4);
				pointT[i].setText("0");
				pointT[i].setPreferredSize(new Dimension(60,20));
				pointT[i].setBackground(yellowColor);
				panel[i] = new JPanel();
				panel[i].setBackground(panelbg);
				panel[i].setLayout(new FlowLayout(FlowLayout.LEFT));
				panel[i].setBorder(BorderFactory.createLoweredBevelBorder());
				panel[i].add(pointT[i]);panel[i].add(label[i]);
				mainPanel.add(panel[i]);
			}
			myWeightScroll = new JScrollPane(mainPanel,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			myWeightScroll.setPreferredSize(new Dimension(600,300));
			try{
				stuPointsV = new Vector(1,1);
				for (int i = 0;i < count;i++) {
					// Unlike setValues, this key uses the full label text including its prefix.
					// For example, "R Native American" gives "weightSetup.R-Native-American-".
					StringTokenizer myIzer = new StringTokenizer(label[i].getText(), " ");
                     String xyz = "";

                     while(myIzer.hasMoreTokens()) {
                         xyz += myIzer.nextToken()+ "-";
                     }

                     if (DEBUG) System.out.println("Reading " + label[i].getText() + "[" + i + "]:" + xyz);
					String tmp = "0";
					try {
						tmp = myProps.getProperty("weightSetup."+xyz);
					} catch (NullPointerException np) {
						tmp = "0";
					}
					// A missing or empty property shows as "0" in the field.
					if (tmp == null || tmp.equalsIgnoreCase("")) tmp = "0";
					pointT[i].setText(tmp);
					stuPointsV.addElement(tmp);
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (DEBUG) System.out.println("Error reading properties:\n" + e);
			}
			JPanel southPanel = new JPanel();
			southPanel.setLayout(new BoxLayout(southPanel,BOX_AXIS));
			southPanel.setBackground(panelbg);
			PAMSButton okay = new PAMSButton("Ok");
			PAMSButton cancel = new PAMSButton("Cancel");
			okay.setPreferredSize(cancel.getPreferredSize());
			okay.setMinimumSize(cancel.getMinimumSize());
			southPanel.add(Box.createHorizontalGlue());
			southPanel.add(okay);
			southPanel.add(Box.createRigidArea(new Dimension(10,0)));
			southPanel.add(cancel);
			southPanel.add(Box.createHorizontalGlue());

			okay.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// stuPointsV is rebuilt from scratch on Ok, so it always has exactly count
					// entries whatever the initial load did.
					stuPointsV = new Vector(1,1);
					for (int i = 0; i < count; i ++) {
						StringTokenizer myToke = new StringTokenizer(label[i].getText(), " ");
                        String abc = "";

                        while(myToke.hasMoreTokens()) {
                            abc += myToke.nextToken()+ "-";
                        }
						if (DEBUG) System.out.println("Writing " + label[i].getText() + "[" + i + "]:" + abc + "=" + pointT[i].getText().trim());
						System.out.println("Writing " + label[i].getText() + "[" + i + "]:" + abc + "=" + pointT[i].getText().trim());
						// The raw trimmed text is stored, so a blank field saves an empty
						// property; only the in-memory vector gets "0". The text is not checked to
						// be numeric.
						myProps.put("weightSetup."+abc,pointT[i].getText().trim());
						// We need to add the Vector on the fly so all the entries get into it regardless of what happened in the initial load.
						String tmp = pointT[i].getText().trim();
						if (tmp.equals("")) tmp = "0";

						stuPointsV.addElement(tmp);
					}
					System.out.println("stumaster size: " + stumasterV.size());
					System.out.println("stuPoints size: " + stuPointsV.size());
					for (int a = 0; a < stumasterV.size(); a++) {
						System.out.println("stumasterV.elementAt("+a+") = " + stumasterV.elementAt(a));
						System.out.println("stuPointsV.elementAt("+a+") = " + stuPointsV.elementAt(a));
					}
					saveProps(myProps);
					setupDial.dispose();
					try {
						redBox();
					} catch (Exception oi) {
						System.out.println("Error displaying REDBOX " + oi);
					}
				}
			});

			cancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					//just dispose
					setupDial.dispose();
				}
			});
			// The content pane's default BorderLayout places the list in the center and the
			// buttons in the south.
			tempCon.add(myWeightScroll, BorderLayout.CENTER);
			tempCon.add(southPanel, BorderLayout.SOUTH);
			setupDial.setBounds(200,150,370,400);
			setupDial.show();
		} catch (Exception setupEx) {
			System.out.println("Unable to show the stuWeightSetup dialog screen");
			System.out.println("in 'stuWeightSetup', exception setupEx is:\n" + setupEx.getMessage());
			myDialog = new showDialog(this.getContentPane(), "Unable to show the stuWeightSetup dialog. \n 27Error: " + setupEx, true);
		}
	}
}
