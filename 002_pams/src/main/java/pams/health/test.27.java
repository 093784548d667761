package pams.health;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.PopupMenuListener;
import pams.misc.SingleRowTabbedPane;

/**
 * Frame that builds the pediatric health history questionnaire as one scrollable tab. Prenatal and
 * birth questions sit on top and feeding and digestion questions below. Each row holds a question,
 * its Yes/No/Unknown buttons and a free-text answer.
 */
public class test 
	extends JFrame implements MouseListener, PopupMenuListener, ItemListener {

	private Color black = Color.black;
	/**
	 * One background shared by the panels, holders and radio buttons so the form reads as a single
	 * surface.
	 */
	private Color panelbg = new Color(102,153,153);
	SingleRowTabbedPane jTabbedPane1 = new SingleRowTabbedPane(4, 4);
	JPanel PediatricPanel = new JPanel();
	JPanel PediatricPanel1 = new JPanel();
	JPanel PediatricPanel2 = new JPanel();
	JScrollPane PediatricScroll = null;
	
	// Questions for prenatal/birth history
	JLabel ped11 = new JLabel("   1. Did you have an illness during pregnancy?");
	JLabel ped12 = new JLabel("   2. Was your baby premature or late?");
	JLabel ped13 = new JLabel("   3. Did your child have trouble starting to breathe?");
	JLabel ped14 = new JLabel("   4. Did the baby have any trouble while in hospital?");
	JLabel ped15 = new JLabel("   5. What was your child's birth weight?");
	JLabel ped16 = new JLabel("   6. At what age did your child sit alone?");
	JLabel ped17 = new JLabel("   7. At what age did your child walk alone?");
	JLabel ped18 = new JLabel("   8. Did your child begin talking late?");
	JLabel ped19 = new JLabel("       (First word after 1 1/2 years)");
	
	// Questions for feeding/digestion
	JLabel ped21 = new JLabel("   1. Severe colic/unusual feeding problems 1st 3 Mo.?");
	JLabel ped22 = new JLabel("   2. Did you breast feed?");
	JLabel ped23 = new JLabel("       If you breast fed, were there any problems?");
	JLabel ped24 = new JLabel("   3. Does your child have a poor appetite?");
	JLabel ped25 = new JLabel("   4. Does he/she often have diarrhea?");
	JLabel ped26 = new JLabel("   5. Does he/she often suffer from constipation?");
	JLabel ped27 = new JLabel("   6. Do any foods disagree with her/him?");
	JLabel ped28 = new JLabel("       (If yes, list them)");
	JLabel ped29 = new JLabel("   7. If child takes vitamins, what kind and how much?");
	
	// "Holders" for questions
	JPanel pediatric1a = new JPanel();
	JPanel pediatric1b = new JPanel();
	JPanel pediatric1c = new JPanel();
	JPanel pediatric1d = new JPanel();
	JPanel pediatric1e = new JPanel();
	JPanel pediatric1f = new JPanel();
	JPanel pediatric1g = new JPanel();
	JPanel pediatric1h = new JPanel();
	JPanel pediatric2a = new JPanel();
	JPanel pediatric2b = new JPanel();
	JPanel pediatric2c = new JPanel();
	JPanel pediatric2d = new JPanel();
	JPanel pediatric2e = new JPanel();
	JPanel pediatric2f = new JPanel();
	JPanel pediatric2g = new JPanel();
	
	// Radio buttons for yes/no/unknown answers
	JRadioButton jrdbtnPed11Yes = new JRadioButton("Yes");
	JRadioButton jrdbtnPed11No = new JRadioButton("No");
	JRadioButton jrdbtnPed11Unknown = new JRadioButton("Unknown");
	JRadioButton jrdbtnPed12Yes = new JRadioButton("Yes");
	JRadioButton jrdbtnPed12No = new JRadioButton("No");
	JRadioButton jrdbtnPed12Unknown = new JRadioButton("Unknown");
	JRadioButton jrdbtnPed13Yes = new JRadioButton("Yes");
	JRadioButton jrdbtnPed13No = new JRadioButton("No");
	JRadioButton jrdbtnPed13Unknown = new JRadioButton("Unknown");
	JRadioButton jrdbtnPed14Yes = new JRadioButton("Yes");
	JRadioButton jrdbtnPed14No = new JRadioButton("No");
	JRadioButton jrdbtnPed14Unknown = new JRadioButton("Unknown");
	/**
	 * Questions 5 to 7 ask for a value, so they get only an Unknown button and no group. A lone
	 * radio button toggles on and off by itself.
	 */
	JRadioButton jrdbtnPed15Unknown = new JRadioButton("Unknown");
	JRadioButton jrdbtnPed16Unknown = new JRadioButton("Unknown");
	JRadioButton jrdbtnPed17Unknown = new JRadioButton("Unknown");
	JRadioButton jrdbtnPed18Yes = new JRadioButton("Yes");
	JRadioButton jrdbtnPed18No = new JRadioButton("No");
	JRadioButton jrdbtnPed18Unknown = new JRadioButton("Unknown");
	
	JRadioButton jrdbtnPed21Yes = new JRadioButton("Yes");
	JRadioButton jrdbtnPed21No = new JRadioButton("No");
	JRadioButton jrdbtnPed21Unknown = new JRadioButton("Unknown");
	JRadioButton jrdbtnPed22Yes = new JRadioButton("Yes");
	JRadioButton jrdbtnPed22No = new JRadioButton("No");
	JRadioButton jrdbtnPed22Unknown = new JRadioButton("Unknown");
	JRadioButton jrdbtnPed23Yes = new JRadioButton("Yes");
	JRadioButton jrdbtnPed23No = new JRadioButton("No");
	JRadioButton jrdbtnPed23Unknown = new JRadioButton("Unknown");
	JRadioButton jrdbtnPed24Yes = new JRadioButton("Yes");
	JRadioButton jrdbtnPed24No = new JRadioButton("No");
	

	
	private void makePediatricPanel() {
		PediatricPanel.setBackground(panelbg);
		PediatricPanel1.setBackground(panelbg);
		PediatricPanel2.setBackground(panelbg);
		// Reads the frame's current size, so this must run after the frame has been sized. Before
		// that both read 0, which gives h = 0 and w = -50.
		int h = getHeight(); // get window height and width
System.out.println("h= "+h);
		// Multiplies before dividing so the integer division loses less. A 600 pixel high window
		// gives 400, and 601 also gives 400.
		h = (2*h)/3;
		int w = getWidth();
System.out.println("w= "+w);
		w -= 50;
		// For a 900 by 600 window this asks 850 by 250 for the birth section and 850 by 225 for
		// feeding. The GridLayout below still splits the parent into two equal rows, so these
		// heights do not decide the split.
		PediatricPanel1.setPreferredSize(new Dimension(w, (h/2)+50));
		PediatricPanel2.setPreferredSize(new Dimension(w, (h/2)+25));
		PediatricPanel.setPreferredSize(new Dimension(w, h));
		// Two equal rows, one per section, filled top to bottom in the order the sections are
		// added next.
		PediatricPanel.setLayout(new GridLayout(2,1));
		PediatricPanel.add(PediatricPanel1);
		PediatricPanel.add(PediatricPanel2);
		// Only the outer title is red and larger, which sets it above the two bevelled section
		// titles.
		PediatricPanel.setBorder(
			 new TitledBorder(
				 BorderFactory.createLineBorder(Color.black),
				"Pediatric Health History",
				 TitledBorder.DEFAULT_JUSTIFICATION,
					 TitledBorder.DEFAULT_POSITION,
				 new Font("Dialog", Font.BOLD, 16),
				 Color.red));
		PediatricPanel1.setBorder(
			 new TitledBorder(
				BorderFactory.createRaisedBevelBorder(),
				"Pregnancy and Birth Information",
				 TitledBorder.DEFAULT_JUSTIFICATION,
					 TitledBorder.DEFAULT_POSITION,
				 new Font("Dialog", Font.BOLD, 12),
				Color.black));
		PediatricPanel2.setBorder(
			 new TitledBorder(
				BorderFactory.createRaisedBevelBorder(),
				"Feeding and Digestion Information",
				 TitledBorder.DEFAULT_JUSTIFICATION,
					 TitledBorder.DEFAULT_POSITION,
				 new Font("Dialog", Font.BOLD, 12),
				Color.black));
		// Two rows per holder let a question carry a second line under it, as question 8 and two
		// of the feeding questions do. A holder with one label leaves its lower row empty, so all
		// holders keep the same two-row shape.
		pediatric1a.setLayout(new GridLayout(2,1));
		pediatric1b.setLayout(new GridLayout(2,1));
		pediatric1c.setLayout(new GridLayout(2,1));
		pediatric1d.setLayout(new GridLayout(2,1));
		pediatric1e.setLayout(new GridLayout(2,1));
		pediatric1f.setLayout(new GridLayout(2,1));
		pediatric1g.setLayout(new GridLayout(2,1));
		pediatric1h.setLayout(new GridLayout(2,1));
		pediatric2a.setLayout(new GridLayout(2,1));
		pediatric2b.setLayout(new GridLayout(2,1));
		pediatric2c.setLayout(new GridLayout(2,1));
		pediatric2d.setLayout(new GridLayout(2,1));
		pediatric2e.setLayout(new GridLayout(2,1));
		pediatric2f.setLayout(new GridLayout(2,1));
		pediatric2g.setLayout(new GridLayout(2,1));
		pediatric1a.setBackground(panelbg);
		pediatric1b.setBackground(panelbg);
		pediatric1c.setBackground(panelbg);
		pediatric1d.setBackground(panelbg);
		pediatric1e.setBackground(panelbg);
		pediatric1f.setBackground(panelbg);
		pediatric1g.setBackground(panelbg);
		pediatric1h.setBackground(panelbg);
		pediatric2a.setBackground(panelbg);
		pediatric2b.setBackground(panelbg);
		pediatric2c.setBackground(panelbg);
		pediatric2d.setBackground(panelbg);
		pediatric2e.setBackground(panelbg);
		pediatric2f.setBackground(panelbg);
		pediatric2g.setBackground(panelbg);
		// Set labels to black color
		ped11.setForeground(black);
		ped12.setForeground(black);
		ped13.setForeground(black);
		ped14.setForeground(black);
		ped15.setForeground(black);
		ped16.setForeground(black);
		ped17.setForeground(black);
		ped18.setForeground(black);
		ped19.setForeground(black);
		ped21.setForeground(black);
		ped22.setForeground(black);
		ped23.setForeground(black);
		ped24.setForeground(black);
		ped25.setForeground(black);
		ped26.setForeground(black);
		ped27.setForeground(black);
		ped28.setForeground(black);
		ped29.setForeground(black);

		// This button group is for question 1 in section 1
		ButtonGroup bg1 = new ButtonGroup();
		bg1.add(jrdbtnPed11Yes);
		bg1.add(jrdbtnPed11No);
		bg1.add(jrdbtnPed11Unknown);
		// This button group is for question 2 in section 1
		ButtonGroup bg2 = new ButtonGroup();
		bg2.add(jrdbtnPed12Yes);
		bg2.add(jrdbtnPed12No);
		bg2.add(jrdbtnPed12Unknown);
		// This button group is for question 3 in section 1
		ButtonGroup bg3 = new ButtonGroup();
		bg3.add(jrdbtnPed13Yes);
		bg3.add(jrdbtnPed13No);
		bg3.add(jrdbtnPed13Unknown);
		// This button group is for question 4 in section 1
		ButtonGroup bg4 = new ButtonGroup();
		bg4.add(jrdbtnPed14Yes);
		bg4.add(jrdbtnPed14No);
		bg4.add(jrdbtnPed14Unknown);
		// This button group is for question 8 in section 1
		ButtonGroup bg8 = new ButtonGroup();
		bg8.add(jrdbtnPed18Yes);
		bg8.add(jrdbtnPed18No);
		bg8.add(jrdbtnPed18Unknown);
		// Radio button backgrounds for section 1
		jrdbtnPed11Yes.setBackground(panelbg);
		jrdbtnPed11No.setBackground(panelbg);
		jrdbtnPed11Unknown.setBackground(panelbg);
		jrdbtnPed12Yes.setBackground(panelbg);
		jrdbtnPed12No.setBackground(panelbg);
		jrdbtnPed12Unknown.setBackground(panelbg);
		jrdbtnPed13Yes.setBackground(panelbg);
		jrdbtnPed13No.setBackground(panelbg);
		jrdbtnPed13Unknown.setBackground(panelbg);
		jrdbtnPed14Yes.setBackground(panelbg);
		jrdbtnPed14No.setBackground(panelbg);
		jrdbtnPed14Unknown.setBackground(panelbg);
		jrdbtnPed15Unknown.setBackground(panelbg);
		jrdbtnPed16Unknown.setBackground(panelbg);
		jrdbtnPed17Unknown.setBackground(panelbg);
		jrdbtnPed18Yes.setBackground(panelbg);
		jrdbtnPed18No.setBackground(panelbg);
		jrdbtnPed18Unknown.setBackground(panelbg);
		// The following is for section 2
		ButtonGroup bg1a = new ButtonGroup();
		bg1a.add(jrdbtnPed21Yes);
		bg1a.add(jrdbtnPed21No);
		bg1a.add(jrdbtnPed21Unknown);
		ButtonGroup bg2a = new ButtonGroup();
		bg2a.add(jrdbtnPed22Yes);
		bg2a.add(jrdbtnPed22No);
		bg2a.add(jrdbtnPed22Unknown);
		ButtonGroup bg3a = new ButtonGroup();
		bg3a.add(jrdbtnPed23Yes);
		bg3a.add(jrdbtnPed23No);
		bg3a.add(jrdbtnPed23Unknown);
		ButtonGroup bg4a = new ButtonGroup();
		bg4a.add(jrdbtnPed24Yes);
		bg4a.add(jrdbtnPed24No);
		bg4a.add(jrdbtnPed24Unknown);
		ButtonGroup bg5a = new ButtonGroup();
		bg5a.add(jrdbtnPed25Yes);
		bg5a.add(jrdbtnPed25No);
		bg5a.add(jrdbtnPed25Unknown);
		ButtonGroup bg6a = new ButtonGroup();
		bg6a.add(jrdbtnPed26Yes);
		bg6a.add(jrdbtnPed26No);
		bg6a.add(jrdbtnPed26Unknown);
		// This area is for section 2
		jrdbtnPed21Yes.setBackground(panelbg);
		jrdbtnPed21No.setBackground(panelbg);
		jrdbtnPed21Unknown.setBackground(panelbg);
		jrdbtnPed22Yes.setBackground(panelbg);
		jrdbtnPed22No.setBackground(panelbg);
		jrdbtnPed22Unknown.setBackground(panelbg);
		jrdbtnPed23Yes.setBackground(panelbg);
		jrdbtnPed23No.setBackground(panelbg);
		jrdbtnPed23Unknown.setBackground(panelbg);
		jrdbtnPed24Yes.setBackground(panelbg);
		jrdbtnPed24No.setBackground(panelbg);
		jrdbtnPed24Unknown.setBackground(panelbg);
		jrdbtnPed25Yes.setBackground(panelbg);
		jrdbtnPed25No.setBackground(panelbg);
		jrdbtnPed25Unknown.setBackground(panelbg);
		jrdbtnPed26Yes.setBackground(panelbg);
		jrdbtnPed26No.setBackground(panelbg);
		jrdbtnPed26Unknown.setBackground(panelbg);
		// Set up the constraints for layout of this tab
		// Now for the layout for sub panel 1
		GridBagLayout bag1 = new GridBagLayout();
		GridBagConstraints con1 = new GridBagConstraints();
		PediatricPanel1.setLayout(bag1);
		// ... and for sub panel 2
		GridBagLayout bag2 = new GridBagLayout();
		GridBagConstraints con2 = new GridBagConstraints();
		PediatricPanel2.setLayout(bag2);
		// Do the QUESTIONS
		pediatric1a.add(ped11);
		buildConstraints(con1,0,0,1,1,0.25,0);
		// fill, anchor and insets are written after buildConstraints so they land on con1 for this
		// cell. The holder stretches across its cell, sits at the left and gets 5 pixels of space
		// above.
		con1.fill = GridBagConstraints.HORIZONTAL;
		con1.anchor = GridBagConstraints.WEST;
		con1.insets = new Insets(5,0,0,0);
		// GridBagLayout stores a copy of con1 here, so the same object can be rewritten by
		// buildConstraints for the next component without changing this one.
		bag1.setConstraints(pediatric1a,con1);
		PediatricPanel1.add(pediatric1a);
		pediatric1b.add(ped12);
		buildConstraints(con1,0,1,1,1,0.25,0);
		bag1.setConstraints(pediatric1b,con1);
		PediatricPanel1.add(pediatric1b);
		pediatric1c.add(ped13);
		buildConstraints(con1,0,2,1,1,0.25,0);
		bag1.setConstraints(pediatric1c,con1);
		PediatricPanel1.add(pediatric1c);
		pediatric1d.add(ped14);
		buildConstraints(con1,0,3,1,1,0.25,0);
		bag1.setConstraints(pediatric1d,con1);
		PediatricPanel1.add(pediatric1d);
		pediatric1e.add(ped15);
		buildConstraints(con1,0,4,1,1,0.25,0);
		bag1.setConstraints(pediatric1e,con1);
		PediatricPanel1.add(pediatric1e);
		pediatric1f.add(ped16);
		buildConstraints(con1,0,5,1,1,0.25,0);
		bag1.setConstraints(pediatric1f,con1);
		PediatricPanel1.add(pediatric1f);
		pediatric1g.add(ped17);
		buildConstraints(con1,0,6,1,1,0.25,0);
		bag1.setConstraints(pediatric1g,con1);
		PediatricPanel1.add(pediatric1g);
		pediatric1h.add(ped18);
		pediatric1h.add(ped19);
		buildConstraints(con1,0,7,1,1,0.25,0);
		bag1.setConstraints(pediatric1h,con1);
		PediatricPanel1.add(pediatric1h);
		// Doing these text areas for answers
		buildConstraints(con1,4,0,1,1,1.0,0);
		// Switches con1 from sideways-only stretching to stretching both ways for the answer field
		// placed next.
		con1.fill = GridBagConstraints.BOTH;
		bag1.setConstraints(pedField11,con1);
		PediatricPanel1.add(pedField11);
		buildConstraints(con1,4,1,1,1,1.0,0);
		bag1.setConstraints(pedField12,con1);
		PediatricPanel1.add(pedField12);
		buildConstraints(con1,4,2,1,1,1.0,0);
		bag1.setConstraints(pedField13,con1);
		PediatricPanel1.add(pedField13);
		buildConstraints(con1,4,3,1,1,1.0,0);
		bag1.setConstraints(pedField14,con1);
		PediatricPanel1.add(pedField14);
		buildConstraints(con1,4,4,1,1,1.0,0);
		bag1.setConstraints(pedField15,con1);
		PediatricPanel1.add(pedField15);
		buildConstraints(con1,4,5,1,1,1.0,0);
		bag1.setConstraints(pedField16,con1);
		PediatricPanel1.add(pedField16);
		buildConstraints(con1,4,6,1,1,1.0,0);
		bag1.setConstraints(pedField17,con1);
		PediatricPanel1.add(pedField17);
		buildConstraints(con1,4,7,1,1,1.0,0);
		bag1.setConstraints(pedField18,con1);
		PediatricPanel1.add(pedField18);
		// Doing these radio buttons for answers
		buildConstraints(con1,1,0,1,1,0,0);
		bag1.setConstraints(jrdbtnPed11Yes,con1);
		PediatricPanel1.add(jrdbtnPed11Yes);
		buildConstraints(con1,1,1,1,1,0,0);
		bag1.setConstraints(jrdbtnPed12Yes,con1);
		PediatricPanel1.add(jrdbtnPed12Yes);
		buildConstraints(con1,1,2,1,1,0,0);
		bag1.setConstraints(jrdbtnPed13Yes,con1);
		PediatricPanel1.add(jrdbtnPed13Yes);
		buildConstraints(con1,1,3,1,1,0,0);
		bag1.setConstraints(jrdbtnPed14Yes,con1);
		PediatricPanel1.add(jrdbtnPed14Yes);
		buildConstraints(con1,1,7,1,1,0,0);
		bag1.setConstraints(jrdbtnPed18Yes,con1);
		PediatricPanel1.add(jrdbtnPed18Yes);
		buildConstraints(con1,2,0,1,1,0,0);
		bag1.setConstraints(jrdbtnPed11No,con1);
		PediatricPanel1.add(jrdbtnPed11No);
		buildConstraints(con1,2,1,1,1,0,0);
		bag1.setConstraints(jrdbtnPed12No,con1);
		PediatricPanel1.add(jrdbtnPed12No);
		buildConstraints(con1,2,2,1,1,0,0);
		bag1.setConstraints(jrdbtnPed13No,con1);
		PediatricPanel1.add(jrdbtnPed13No);
		buildConstraints(con1,2,3,1,1,0,0);
		bag1.setConstraints(jrdbtnPed14No,con1);
		PediatricPanel1.add(jrdbtnPed14No);
		buildConstraints(con1,2,7,1,1,0,0);
		bag1.setConstraints(jrdbtnPed18No,con1);
		PediatricPanel1.add(jrdbtnPed18No);
		buildConstraints(con1,3,0,1,1,0,0);
		bag1.setConstraints(jrdbtnPed11Unknown,con1);
		PediatricPanel1.add(jrdbtnPed11Unknown);
		buildConstraints(con1,3,1,1,1,0,0);
		bag1.setConstraints(jrdbtnPed12Unknown,con1);
		PediatricPanel1.add(jrdbtnPed12Unknown);
		buildConstraints(con1,3,2,1,1,0,0);
		bag1.setConstraints(jrdbtnPed13Unknown,con1);
		PediatricPanel1.add(jrdbtnPed13Unknown);
		buildConstraints(con1,3,3,1,1,0,0);
		bag1.setConstraints(jrdbtnPed14Unknown,con1);
		PediatricPanel1.add(jrdbtnPed14Unknown);
		// Rows 4 to 6 fill only the Unknown column, matching questions 5 to 7, which have no Yes
		// or No.
		buildConstraints(con1,3,4,1,1,0,0);
		bag1.setConstraints(jrdbtnPed15Unknown,con1);
		PediatricPanel1.add(jrdbtnPed15Unknown);
		buildConstraints(con1,3,5,1,1,0,0);
		bag1.setConstraints(jrdbtnPed16Unknown,con1);
		PediatricPanel1.add(jrdbtnPed16Unknown);
		buildConstraints(con1,3,6,1,1,0,0);
		bag1.setConstraints(jrdbtnPed17Unknown,con1);
		PediatricPanel1.add(jrdbtnPed17Unknown);
		buildConstraints(con1,3,7,1,1,0,0);
		bag1.setConstraints(jrdbtnPed18Unknown,con1);
		PediatricPanel1.add(jrdbtnPed18Unknown);
		// Do the QUESTIONS -- section 2
		pediatric2a.add(ped21);
		// Section 2 repeats the section 1 settings with its own con2 and bag2, so the two sections
		// lay out independently of each other.
		buildConstraints(con2,0,0,1,1,0.19,0);
		con2.fill = GridBagConstraints.HORIZONTAL;
		con2.anchor = GridBagConstraints.WEST;
		con2.insets = new Insets(5,0,0,0);
		bag2.setConstraints(pediatric2a,con2);
		PediatricPanel2.add(pediatric2a);
		pediatric2b.add(ped22);
		pediatric2b.add(ped23);
		buildConstraints(con2,0,1,1,1,0.19,0);
		bag2.setConstraints(pediatric2b,con2);
		PediatricPanel2.add(pediatric2b);
		pediatric2c.add(ped24);
		buildConstraints(con2,0,2,1,1,0.19,0);
		bag2.setConstraints(pediatric2c,con2);
		PediatricPanel2.add(pediatric2c);
		pediatric2d.add(ped25);
		buildConstraints(con2,0,3,1,1,0.19,0);
		bag2.setConstraints(pediatric2d,con2);
		PediatricPanel2.add(pediatric2d);
		pediatric2e.add(ped26);
		buildConstraints(con2,0,4,1,1,0.19,0);
		bag2.setConstraints(pediatric2e,con2);
		PediatricPanel2.add(pediatric2e);
		pediatric2f.add(ped27);
		pediatric2f.add(ped28);
		buildConstraints(con2,0,5,1,1,0.19,0);
		bag2.setConstraints(pediatric2f,con2);
		PediatricPanel2.add(pediatric2f);
		// The last feeding question has an answer field but no radio buttons in its row.
		pediatric2g.add(ped29);
		buildConstraints(con2,0,6,1,1,0.19,0);
		bag2.setConstraints(pediatric2g,con2);
		PediatricPanel2.add(pediatric2g);
		// Doing these text areas for answers
		buildConstraints(con2,4,0,1,1,1.0,0);
		con2.fill = GridBagConstraints.BOTH;
		bag2.setConstraints(pedField21,con2);
		PediatricPanel2.add(pedField21);
		buildConstraints(con2,4,1,1,1,1.0,0);
		bag2.setConstraints(pedField22,con2);
		PediatricPanel2.add(pedField22);
		buildConstraints(con2,4,2,1,1,1.0,0);
		bag2.setConstraints(pedField23,con2);
		PediatricPanel2.add(pedField23);
		buildConstraints(con2,4,3,1,1,1.0,0);
		bag2.setConstraints(pedField24,con2);
		PediatricPanel2.add(pedField24);
		buildConstraints(con2,4,4,1,1,1.0,0);
		bag2.setConstraints(pedField25,con2);
		PediatricPanel2.add(pedField25);
		buildConstraints(con2,4,5,1,1,1.0,0);
		bag2.setConstraints(pedField26,con2);
		PediatricPanel2.add(pedField26);
		buildConstraints(con2,4,6,1,1,1.0,0);
		bag2.setConstraints(pedField27,con2);
		PediatricPanel2.add(pedField27);
		// Doing these radio buttons for answers
		buildConstraints(con2,1,0,1,1,0,0);
		bag2.setConstraints(jrdbtnPed21Yes,con2);
		PediatricPanel2.add(jrdbtnPed21Yes);
		buildConstraints(con2,1,1,1,1,0,0);
		bag2.setConstraints(jrdbtnPed22Yes,con2);
		PediatricPanel2.add(jrdbtnPed22Yes);
		buildConstraints(con2,1,2,1,1,0,0);
		bag2.setConstraints(jrdbtnPed23Yes,con2);
		PediatricPanel2.add(jrdbtnPed23Yes);
		buildConstraints(con2,1,3,1,1,0,0);
		bag2.setConstraints(jrdbtnPed24Yes,con2);
		PediatricPanel2.add(jrdbtnPed24Yes);
		buildConstraints(con2,1,4,1,1,0,0);
		bag2.setConstraints(jrdbtnPed25Yes,con2);
		PediatricPanel2.add(jrdbtnPed25Yes);
		buildConstraints(con2,1,5,1,1,0,0);
		bag2.setConstraints(jrdbtnPed26Yes,con2);
		PediatricPanel2.add(jrdbtnPed26Yes);
		buildConstraints(con2,2,0,1,1,0,0);
		bag2.setConstraints(jrdbtnPed21No,con2);
		PediatricPanel2.add(jrdbtnPed21No);
		buildConstraints(con2,2,1,1,1,0,0);
		bag2.setConstraints(jrdbtnPed22No,con2);
		PediatricPanel2.add(jrdbtnPed22No);
		buildConstraints(con2,2,2,1,1,0,0);
		bag2.setConstraints(jrdbtnPed23No,con2);
		PediatricPanel2.add(jrdbtnPed23No);
		buildConstraints(con2,2,3,1,1,0,0);
		bag2.setConstraints(jrdbtnPed24No,con2);
		PediatricPanel2.add(jrdbtnPed24No);
		buildConstraints(con2,2,4,1,1,0,0);
		bag2.setConstraints(jrdbtnPed25No,con2);
		PediatricPanel2.add(jrdbtnPed25No);
		buildConstraints(con2,2,5,1,1,0,0);
		bag2.setConstraints(jrdbtnPed26No,con2);
		PediatricPanel2.add(jrdbtnPed26No);
		buildConstraints(con2,3,0,1,1,0,0);
		bag2.setConstraints(jrdbtnPed21Unknown,con2);
		PediatricPanel2.add(jrdbtnPed21Unknown);
		buildConstraints(con2,3,1,1,1,0,0);
		bag2.setConstraints(jrdbtnPed22Unknown,con2);
		PediatricPanel2.add(jrdbtnPed22Unknown);
		buildConstraints(con2,3,2,1,1,0,0);
		bag2.setConstraints(jrdbtnPed23Unknown,con2);
		PediatricPanel2.add(jrdbtnPed23Unknown);
		buildConstraints(con2,3,3,1,1,0,0);
		bag2.setConstraints(jrdbtnPed24Unknown,con2);
		PediatricPanel2.add(jrdbtnPed24Unknown);
		buildConstraints(con2,3,4,1,1,0,0);
		bag2.setConstraints(jrdbtnPed25Unknown,con2);
		PediatricPanel2.add(jrdbtnPed25Unknown);
		buildConstraints(con2,3,5,1,1,0,0);
		bag2.setConstraints(jrdbtnPed26Unknown,con2);
		PediatricPanel2.add(jrdbtnPed26Unknown);
		
		
		
		// Do the scrolled pane
		PediatricScroll = new JScrollPane();
		PediatricScroll.setPreferredSize(new Dimension(w, h+225));
		// Replaces the size set on this panel earlier in the method. With a 900 by 600 window,
		// both the scroll pane and the panel ask for 850 by 625.
		PediatricPanel.setPreferredSize(new Dimension(w, h+225));
		PediatricScroll.setViewportView(PediatricPanel);
		// The tab holds the scroll pane rather than the panel, so the taller panel scrolls inside
		// the tab.
		jTabbedPane1.add(PediatricScroll, "Pediatric Hist");

	}
		
}
