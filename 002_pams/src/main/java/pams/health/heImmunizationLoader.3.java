package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.misc.manualReader;
import pams.misc.miscButton;

/**
 * Swing window for loading immunization data; builds the district, vaccine, course-type and grade
 * pickers used by the rest of the class.
 */
public class heImmunizationLoader extends JFrame {

	private Color panelbg = new Color(102,153,153);
	private Color lgtyellow = new Color(250,251,206);
	private String DISTRICT;
	private DataLink dLink = null;
	private Vector GRADEVECTOR;
	private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
	private JTextField gradeJTF;
	private boolean hasKP = false;
	private Master master;
	private String SELECTEDGRADES = "";
	private ResultSet rs;

	/**
	 * Shows a modal grade picker and blocks here until OK or Cancel disposes it. On return
	 * SELECTEDGRADES and gradeJTF hold the chosen grades, unless Cancel was used, which also calls
	 * closeAll().
	 */
	private void makeGradePopup() {
		setCursor(waitCur);
		final JDialog tempJD = new JDialog();
		JPanel tempJP = new JPanel();
		tempJP.setLayout(new GridLayout(15,1));
		tempJP.setBackground(panelbg);
		tempJP.setForeground(lgtyellow);
		tempJP.setSize(250,150);
		final JCheckBox checkBox = new JCheckBox("-1", true);
		checkBox.setPreferredSize(new Dimension(40,40));
		checkBox.setBackground(panelbg);
		checkBox.setForeground(lgtyellow);
		checkBox.setToolTipText("-1");
		checkBox.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox0 = new JCheckBox("00", true);
		checkBox0.setPreferredSize(new Dimension(40,40));
		checkBox0.setBackground(panelbg);
		checkBox0.setForeground(lgtyellow);
		checkBox0.setToolTipText("00");
		checkBox0.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox1 = new JCheckBox("01", true);
		checkBox1.setBackground(panelbg);
		checkBox1.setForeground(lgtyellow);
		checkBox1.setToolTipText("01");
		checkBox1.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox2 = new JCheckBox("02", true);
		checkBox2.setBackground(panelbg);
		checkBox2.setForeground(lgtyellow);
		checkBox2.setToolTipText("2");
		checkBox2.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox3 = new JCheckBox("03", true);
		checkBox3.setBackground(panelbg);
		checkBox3.setForeground(lgtyellow);
		checkBox3.setToolTipText("03");
		checkBox3.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox4 = new JCheckBox("04", true);
		checkBox4.setBackground(panelbg);
		checkBox4.setForeground(lgtyellow);
		checkBox4.setToolTipText("04");
		checkBox4.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox5 = new JCheckBox("05", true);
		checkBox5.setBackground(panelbg);
		checkBox5.setForeground(lgtyellow);
		checkBox5.setToolTipText("05");
		checkBox5.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox6 = new JCheckBox("06", true);
		checkBox6.setBackground(panelbg);
		checkBox6.setForeground(lgtyellow);
		checkBox6.setToolTipText("06");
		checkBox6.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox7 = new JCheckBox("07", true);
		checkBox7.setBackground(panelbg);
		checkBox7.setForeground(lgtyellow);
		checkBox7.setToolTipText("07");
		checkBox7.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox8 = new JCheckBox("08", true);
		checkBox8.setBackground(panelbg);
		checkBox8.setForeground(lgtyellow);
		checkBox8.setToolTipText("08");
		checkBox8.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox9 = new JCheckBox("09", true);
		checkBox9.setBackground(panelbg);
		checkBox9.setForeground(lgtyellow);
		checkBox9.setToolTipText("09");
		checkBox9.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox10 = new JCheckBox("10", true);
		checkBox10.setBackground(panelbg);
		checkBox10.setForeground(lgtyellow);
		checkBox10.setToolTipText("10");
		checkBox10.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox11 = new JCheckBox("11", true);
		checkBox11.setBackground(panelbg);
		checkBox11.setForeground(lgtyellow);
		checkBox11.setToolTipText("11");
		checkBox11.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox12 = new JCheckBox("12", true);
		checkBox12.setBackground(panelbg);
		checkBox12.setForeground(lgtyellow);
		checkBox12.setToolTipText("12");
		checkBox12.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox selectAll = new JCheckBox("Select All", true);
		selectAll.setBackground(panelbg);
		selectAll.setForeground(lgtyellow);
		selectAll.setToolTipText("Check to select all.");
		String check = "";
		// Toggling the "Select All" box sets all fourteen grade boxes to its own state. It is
		// never added to a panel, so this listener fires only if it is shown elsewhere.
		selectAll.addItemListener(new ItemListener() {
		  public void itemStateChanged(ItemEvent ie) {
		    if (ie.getSource()==selectAll) {
			    if (selectAll.isSelected()) {
						checkBox.setSelected(true);
						checkBox0.setSelected(true);
						checkBox1.setSelected(true);
						checkBox2.setSelected(true);
						checkBox3.setSelected(true);
						checkBox4.setSelected(true);
						checkBox5.setSelected(true);
						checkBox6.setSelected(true);
						checkBox7.setSelected(true);
						checkBox8.setSelected(true);
						checkBox9.setSelected(true);
						checkBox10.setSelected(true);
						checkBox11.setSelected(true);
						checkBox12.setSelected(true);
					} else {
						checkBox.setSelected(false);
						checkBox0.setSelected(false);
						checkBox1.setSelected(false);
						checkBox2.setSelected(false);
						checkBox3.setSelected(false);
						checkBox4.setSelected(false);
						checkBox5.setSelected(false);
						checkBox6.setSelected(false);
						checkBox7.setSelected(false);
						checkBox8.setSelected(false);
						checkBox9.setSelected(false);
						checkBox10.setSelected(false);
						checkBox11.setSelected(false);
						checkBox12.setSelected(false);
					}
				}
			}
		});
		tempJP.add(checkBox);
		tempJP.add(checkBox0);
		tempJP.add(checkBox1);
		tempJP.add(checkBox2);
		tempJP.add(checkBox3);
		tempJP.add(checkBox4);
		tempJP.add(checkBox5);
		tempJP.add(checkBox6);
		tempJP.add(checkBox7);
		tempJP.add(checkBox8);
		tempJP.add(checkBox9);
		tempJP.add(checkBox10);
		tempJP.add(checkBox11);
		tempJP.add(checkBox12);
		miscButton selectA = new miscButton("SEL ALL", "Select All");
		selectA.setMnemonic('S');
		selectA.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				checkBox.setSelected(true);
				checkBox0.setSelected(true);
				checkBox1.setSelected(true);
				checkBox2.setSelected(true);
				checkBox3.setSelected(true);
				checkBox4.setSelected(true);
				checkBox5.setSelected(true);
				checkBox6.setSelected(true);
				checkBox7.setSelected(true);
				checkBox8.setSelected(true);
				checkBox9.setSelected(true);
				checkBox10.setSelected(true);
				checkBox11.setSelected(true);
				checkBox12.setSelected(true);
      }
		});
		selectA.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				checkBox.setSelected(true);
				checkBox0.setSelected(true);
				checkBox1.setSelected(true);
				checkBox2.setSelected(true);
				checkBox3.setSelected(true);
				checkBox4.setSelected(true);
				checkBox5.setSelected(true);
				checkBox6.setSelected(true);
				checkBox7.setSelected(true);
				checkBox8.setSelected(true);
				checkBox9.setSelected(true);
				checkBox10.setSelected(true);
				checkBox11.setSelected(true);
				checkBox12.setSelected(true);
      }
		});
		miscButton unSelect = new miscButton("UNSEL", "Unselect All");
		unSelect.setMnemonic('U');
		unSelect.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
        checkBox.setSelected(false);
				checkBox0.setSelected(false);
				checkBox1.setSelected(false);
				checkBox2.setSelected(false);
				checkBox3.setSelected(false);
				checkBox4.setSelected(false);
				checkBox5.setSelected(false);
				checkBox6.setSelected(false);
				checkBox7.setSelected(false);
				checkBox8.setSelected(false);
				checkBox9.setSelected(false);
				checkBox10.setSelected(false);
				checkBox11.setSelected(false);
				checkBox12.setSelected(false);
      }
		});
		unSelect.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
        checkBox.setSelected(false);
				checkBox0.setSelected(false);
				checkBox1.setSelected(false);
				checkBox2.setSelected(false);
				checkBox3.setSelected(false);
				checkBox4.setSelected(false);
				checkBox5.setSelected(false);
				checkBox6.setSelected(false);
				checkBox7.setSelected(false);
				checkBox8.setSelected(false);
				checkBox9.setSelected(false);
				checkBox10.setSelected(false);
				checkBox11.setSelected(false);
				checkBox12.setSelected(false);
      }
		});
		// selJP receives selectA and unSelect, but they are added again to tempButtonPanel below;
		// a component has only one parent, so they end up there.
		JPanel selJP = new JPanel();
		selJP.setLayout(new GridLayout(1,2));
		selJP.setBackground(panelbg);
		selJP.add(selectA);
		selJP.add(unSelect);
		miscButton tempOK = new miscButton("OK", "Select above grades.");
		tempOK.setMnemonic('O');
		// The key and action listeners on OK carry identical bodies; a change to one must be
		// mirrored in the other or keyboard and mouse use will select differently.
		tempOK.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent ke) {
		    String tempString = "";
		    // A fresh vector per press, so pressing OK again after changing boxes never carries
		    // over grades from an earlier press.
		    GRADEVECTOR = new Vector();
			  // Non-short-circuit & evaluates every isSelected() call; the result matches &&
			  // because each operand is a plain boolean read.
			  if (!checkBox.isSelected() & !checkBox0.isSelected() & !checkBox1.isSelected() & !checkBox2.isSelected() &
				    !checkBox3.isSelected() & !checkBox4.isSelected() & !checkBox5.isSelected() & !checkBox6.isSelected() &
					  !checkBox7.isSelected() & !checkBox8.isSelected() & !checkBox9.isSelected() & !checkBox10.isSelected() &
    				!checkBox11.isSelected() & !checkBox12.isSelected()) {
				    // An empty selection is not an error: it falls back to every grade through
				    // fillGradeVector(), so SELECTEDGRADES is never left empty by OK.
				    showWarningDlg("No boxes were selected.  All grades will be used.");
				    fillGradeVector();
			      gradeJTF.setText(SELECTEDGRADES);
     			  tempJD.setModal(false);
    			  tempJD.dispose();
			  } else {
            // Values are added in fixed box order, -1 first then 0 to 12, so GRADEVECTOR is always
            // ascending whatever order the boxes were ticked in. Box "00" maps to "0", without the
            // leading zero.
            if (checkBox.isSelected()) {
					    GRADEVECTOR.addElement("-1");
				    }
				    if (checkBox0.isSelected()) {
					    GRADEVECTOR.addElement("0");
				    }
				    if (checkBox1.isSelected()) {
					    GRADEVECTOR.addElement("1");
				    }
				    if (checkBox2.isSelected()) {
					    GRADEVECTOR.addElement("2");
				    }
				    if (checkBox3.isSelected()) {
					    GRADEVECTOR.addElement("3");
				    }
				    if (checkBox4.isSelected()) {
					    GRADEVECTOR.addElement("4");
				    }
				    if (checkBox5.isSelected()) {
					    GRADEVECTOR.addElement("5");
				    }
				    if (checkBox6.isSelected()) {
					    GRADEVECTOR.addElement("6");
				    }
				    if (checkBox7.isSelected()) {
					    GRADEVECTOR.addElement("7");
				    }
				    if (checkBox8.isSelected()) {
					    GRADEVECTOR.addElement("8");
				    }
				    if (checkBox9.isSelected()) {
					    GRADEVECTOR.addElement("9");
				    }
				    if (checkBox10.isSelected()) {
					    GRADEVECTOR.addElement("10");
				    }
				    if (checkBox11.isSelected()) {
					    GRADEVECTOR.addElement("11");
				    }
				    if (checkBox12.isSelected()) {
					    GRADEVECTOR.addElement("12");
        			}
        		  // parseGradeVector() must run after GRADEVECTOR is filled and before gradeJTF is
        		  // set, since it is what turns the vector into SELECTEDGRADES.
        		  parseGradeVector();
  			      gradeJTF.setText(SELECTEDGRADES);
		  	      // Modality is dropped before dispose so the blocked setVisible(true) call in
		  	      // makeGradePopup returns.
		  	      tempJD.setModal(false);
		  	      tempJD.dispose();
		    }
      }
		});
		// Mouse and mnemonic path for OK; same steps as the key listener above.
		tempOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
		    String tempString = "";
		    GRADEVECTOR = new Vector();
			  if (!checkBox.isSelected() & !checkBox0.isSelected() & !checkBox1.isSelected() & !checkBox2.isSelected() &
				    !checkBox3.isSelected() & !checkBox4.isSelected() & !checkBox5.isSelected() & !checkBox6.isSelected() &
					  !checkBox7.isSelected() & !checkBox8.isSelected() & !checkBox9.isSelected() & !checkBox10.isSelected() &
    				!checkBox11.isSelected() & !checkBox12.isSelected()) {
				    showWarningDlg("No boxes were selected.  All grades will be used.");
				    fillGradeVector();
			      gradeJTF.setText(SELECTEDGRADES);
     			  tempJD.setModal(false);
    			  tempJD.dispose();
			  } else {
            if (checkBox.isSelected()) {
					    GRADEVECTOR.addElement("-1");
				    }
				    if (checkBox0.isSelected()) {
					    GRADEVECTOR.addElement("0");
				    }
				    if (checkBox1.isSelected()) {
					    GRADEVECTOR.addElement("1");
				    }
				    if (checkBox2.isSelected()) {
					    GRADEVECTOR.addElement("2");
				    }
				    if (checkBox3.isSelected()) {
					    GRADEVECTOR.addElement("3");
				    }
				    if (checkBox4.isSelected()) {
					    GRADEVECTOR.addElement("4");
				    }
				    if (checkBox5.isSelected()) {
					    GRADEVECTOR.addElement("5");
				    }
				    if (checkBox6.isSelected()) {
					    GRADEVECTOR.addElement("6");
				    }
				    if (checkBox7.isSelected()) {
					    GRADEVECTOR.addElement("7");
				    }
				    if (checkBox8.isSelected()) {
					    GRADEVECTOR.addElement("8");
				    }
				    if (checkBox9.isSelected()) {
					    GRADEVECTOR.addElement("9");
				    }
				    if (checkBox10.isSelected()) {
					    GRADEVECTOR.addElement("10");
				    }
				    if (checkBox11.isSelected()) {
					    GRADEVECTOR.addElement("11");
				    }
				    if (checkBox12.isSelected()) {
					    GRADEVECTOR.addElement("12");
        			}
        		  parseGradeVector();
  			      gradeJTF.setText(SELECTEDGRADES);
		  	      tempJD.setModal(false);
		  	      tempJD.dispose();
		    }
      }
		});
		// Cancel closes the whole loader through closeAll(), not just the picker, even though its
		// tooltip says all grades will be used.
		miscButton tempCancel = new miscButton("CANCEL", "Cancel grade selection.  All grades will be used.");
		tempCancel.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent ke) {
			  tempJD.setModal(false);
			  tempJD.dispose();
			  closeAll();
      }
		});
		tempCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
			  tempJD.setModal(false);
			  tempJD.dispose();
			  closeAll();
      }
		});
		tempCancel.setMnemonic('C');
		JPanel tempButtonPanel = new JPanel(new GridLayout(1,4));
		tempButtonPanel.setBackground(lgtyellow);
		tempButtonPanel.add(selectA);
		tempButtonPanel.add(unSelect);
		tempButtonPanel.add(tempOK);
		tempButtonPanel.add(tempCancel);
		// Modal must be set before setVisible(true) so the call blocks until the dialog is
		// disposed.
		tempJD.setModal(true);
		tempJD.getContentPane().setLayout(new BorderLayout());
		tempJD.getContentPane().add(tempJP, BorderLayout.CENTER);
		tempJD.getContentPane().add(tempButtonPanel, BorderLayout.SOUTH);
		int width = 360;
		int height = 360;
		tempJD.setSize(width,height);
		tempJD.setTitle("Select Grades");
		tempJD.getContentPane().setBackground(panelbg);
		tempJD.getContentPane().setVisible(true);
		Toolkit.getDefaultToolkit().getScreenSize();
		// Places the dialog's top-left corner at the screen centre, so the dialog sits below and
		// right of centre. Example: a 1920x1080 screen gives (960, 540).
		tempJD.setLocation((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth() / 2, (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() / 2);
		tempJD.setVisible(true);
		// Runs only after the modal dialog closes, so the wait cursor shows for the whole time the
		// picker is open.
		setCursor(defCur);
	}

   /**
    * Builds the district combo. When hasKP is false it lists every distinct sponsor district in
    * order. Otherwise it offers only DISTRICT, though the query still runs.
    */
   private PAMSComboBox getDistricts() {
	   Vector<String> districtVector = new Vector<String>(1,1);
	   String selectDistricts =
		   "SELECT DISTINCT spdistrict FROM sponsor order by spdistrict";
	   try {
		   if (dLink == null) {
			   dLink = new DataLink(master);
		   }
		   rs = dLink.executeQuery(selectDistricts, true);
		   // first() assumes a scrollable result set, which the true flag to executeQuery is
		   // expected to provide. With no rows the do-while still reads once; that read throws
		   // SQLException and leaves an empty combo.
		   rs.first();
		   String dist = "";
		   if (!hasKP) {
			   do {
				   boolean skip = false;
				   try {
					   // A null spdistrict makes trim() throw; that row is skipped instead of
					   // adding a null entry.
					   dist = rs.getString("spdistrict").trim();
				   } catch (NullPointerException e) {
					   skip = true;
				   }
				   if (!skip) {
					   districtVector.addElement(dist);
				   }
			   } while (rs.next());
		   } else {
			   districtVector.addElement(DISTRICT);
		   }
		   rs.close();
	   } catch (SQLException sqle) {
		   System.out.println("In heImmunizationLoader (getDistricts())" + "- SQLException: " + sqle.getMessage());
	   }
	   // create and return districtCombo.
	   return new PAMSComboBox(districtVector);
   }

   /**
    * Each row is a two-element vector [Boolean false, vaccine name], so every vaccine starts
    * unchecked. Row order follows the "health_vaccines" list.
    */
   private Vector getVaccineVec() {
	   Vector vaccVec = new Vector();
	   manualReader boxLoader = new manualReader();
	   Vector aVec = new Vector();
	   aVec = boxLoader.getVector("health_vaccines");
	   for (int e=0; e<aVec.size(); e++) {
	       Vector bVec = new Vector();
	       bVec.add(new Boolean(false));
	       bVec.add(aVec.elementAt(e).toString());
	       vaccVec.add(bVec);
	   }
	   return vaccVec;
  }
  
  /**
   * Fixed choices, in this order; the order is the order they appear in the combo.
   */
  private PAMSComboBox makeCombo() {
	  Vector temp = new Vector();
	  temp.add("ADVISOR");
	  temp.add("ENGLISH");
	  temp.add("HOMEROOM");
	  temp.add("PE");
	  return new PAMSComboBox(temp);
  }
}
