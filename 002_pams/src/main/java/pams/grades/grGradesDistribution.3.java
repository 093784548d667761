package pams.grades;

import PamsCoreLib.misc.PamsColor;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class grGradesDistribution extends JFrame implements TableColumnModelListener, TableModelListener,
		MouseListener {

	int screenHeight;
	int screenWidth;
	Vector districtVectorV;
	Vector siteVectorV;
	String scFROM;
	String scTO;
	String DistTO;
	String DistFROM;
	showDialog myDialog;
	private DataLink dLink;
	// start of marking period dialogue check boxes
	private JCheckBox p1Box;
	private JCheckBox p2Box;
	private JCheckBox p3Box;
	private JCheckBox p4Box;
	private JCheckBox p5Box;
	private JCheckBox p6Box;
	private JCheckBox p7Box;
	private JCheckBox p8Box;
	private JCheckBox s1Box;
	private JCheckBox s2Box;
	private JCheckBox s3Box;
	private JCheckBox s4Box;
	private JCheckBox e1Box;
	private JCheckBox e2Box;
	private JCheckBox e3Box;
	private JCheckBox e4Box;
	private JCheckBox f1Box;
	private JCheckBox f2Box;
	private JDialog markPrdDialg;
	/**
	 * Builds and shows a modal marking-period picker laid out for the given schedule type: "six",
	 * "nine", "four" or "eight". Any other type shows a dialog with no content. All eighteen check
	 * boxes must already exist, because every branch and the Close button use them.
	 */
	private void popDisplay(String type) {
		
		markPrdDialg = new JDialog(this);
		markPrdDialg.setModal(true);
		Container jdcon = markPrdDialg.getContentPane();
		jdcon.setBackground(PamsColor.DK_PANEL);
		JPanel line1P = new JPanel();
		JPanel line2P = new JPanel();
		JPanel line3P = new JPanel();
		JPanel line4P = new JPanel();
		line1P.setOpaque(false);
		line2P.setOpaque(false);
		line3P.setOpaque(false);
		line4P.setOpaque(false);
		// Adding Ok button to the dialog with listener methods
		UIButton dialgOkB = new UIButton("Ok");
		// Ok only closes the dialog, so the ticked periods stay selected for the caller.
		dialgOkB.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						markPrdDialg.dispose();
					}
				});
		// Close unticks every box, including those the current layout hides, so nothing is
		// reported after a cancel.
		UIButton dialgCancelB = new UIButton("Close");
		dialgCancelB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// clear every marking period selection before closing
				p1Box.setSelected(false);
				p2Box.setSelected(false);
				p3Box.setSelected(false);
				p4Box.setSelected(false);
				p5Box.setSelected(false);
				p6Box.setSelected(false);
				p7Box.setSelected(false);
				p8Box.setSelected(false);

				e1Box.setSelected(false);
				e2Box.setSelected(false);
				e3Box.setSelected(false);
				e4Box.setSelected(false);

				s1Box.setSelected(false);
				s2Box.setSelected(false);
				s3Box.setSelected(false);
				s4Box.setSelected(false);

				f1Box.setSelected(false);
				f2Box.setSelected(false);
				markPrdDialg.dispose();
			}
		});

		if (type.equals("six")) {
			markPrdDialg.setTitle("6 Weeks: Select Marking Period(s) To Report");
			jdcon.setLayout(new GridLayout(4,1));
			line4P.setLayout(new GridLayout(1,1));
			Dimension sixdimension = new Dimension(60, 20);
			setCheckBoxProperties(sixdimension);
			line1P.add(p1Box);
			line1P.add(p2Box);
			line1P.add(p3Box);
			line1P.add(e1Box);
			line1P.add(s1Box);

			line2P.add(p4Box);
			line2P.add(p5Box);
			line2P.add(p6Box);
			line2P.add(e2Box);
			line2P.add(s2Box);

			line3P.add(f1Box);

			line4P.add(dialgOkB);
			line4P.add(dialgCancelB);

			jdcon.add(line1P);
			jdcon.add(line2P);
			jdcon.add(line3P);
			jdcon.add(line4P);
		}

		if (type.equals("nine")) {

			markPrdDialg.setTitle("9 Weeks: Select Marking Period(s) To Report");
			jdcon.setLayout(new GridLayout(4,1));
			line4P.setLayout(new GridLayout(1,1));
			Dimension ninedimension = new Dimension(55, 20);
			setCheckBoxProperties(ninedimension);
			line1P.add(p1Box);
			line1P.add(p2Box);
			line1P.add(e1Box);
			line1P.add(s1Box);

			line2P.add(p3Box);
			line2P.add(p4Box);
			line2P.add(e2Box);
			line2P.add(s2Box);

			line3P.add(f1Box);

			line4P.add(dialgOkB);
			line4P.add(dialgCancelB);

			jdcon.add(line1P);
			jdcon.add(line2P);
			jdcon.add(line3P);
			jdcon.add(line4P);

		}
		if (type.equals("four")) {
			markPrdDialg.setTitle("4x4: Select Marking Period(s) To Report");
			// The 4x4 layout has only three rows, so its buttons go on the third line instead of
			// the fourth.
			jdcon.setLayout(new GridLayout(3,1));
			line3P.setLayout(new GridLayout(1,1));
			Dimension fourdimension = new Dimension(50, 20);
			setCheckBoxProperties(fourdimension);
			
			line1P.add(p1Box);
			line1P.add(p2Box);
			line1P.add(e1Box);
			line1P.add(e2Box);
			line1P.add(s1Box);
			line1P.add(s2Box);
			line1P.add(f1Box);
			
			line2P.add(p3Box);
			line2P.add(p4Box);
			line2P.add(e3Box);
			line2P.add(e4Box);
			line2P.add(s3Box);
			line2P.add(s4Box);			
			line2P.add(f2Box);

			line3P.add(dialgOkB);
			line3P.add(dialgCancelB);
			
			jdcon.add(line1P);
			jdcon.add(line2P);
			jdcon.add(line3P);
		}

		if (type.equals("eight")) {
			markPrdDialg.setTitle("4.5: Select Marking Period(s) To Report");
			jdcon.setLayout(new GridLayout(4,1));
			line4P.setLayout(new GridLayout(1,1));
			Dimension eightdimension = new Dimension(50, 20);
			setCheckBoxProperties(eightdimension);
			line1P.add(p1Box);
			line1P.add(p2Box);
			line1P.add(p3Box);
			line1P.add(p4Box);
			line1P.add(e1Box);
			line1P.add(e2Box);
			line1P.add(s1Box);
			line1P.add(s2Box);

			line2P.add(p5Box);
			line2P.add(p6Box);
			line2P.add(p7Box);
			line2P.add(p8Box);
			line2P.add(e3Box);
			line2P.add(e4Box);
			line2P.add(s3Box);
			line2P.add(s4Box);

			line3P.add(f1Box);
			line3P.add(f2Box);

			line4P.add(dialgOkB);
			line4P.add(dialgCancelB);

			jdcon.add(line1P);
			jdcon.add(line2P);
			jdcon.add(line3P);
			jdcon.add(line4P);

		}

		// On screens wider than 1065 the 457x127 dialog shifts left by half the extra width. For
		// example, a width of 1265 gives x = 1265 - (457 + 100) = 708. Narrower screens use width
		// - 507. y is always height - 475.
		if (screenWidth > 1065) {
			markPrdDialg.setBounds(screenWidth - (457 + ((screenWidth - 1065) / 2)), screenHeight - 475, 457, 127);
		} else {
			markPrdDialg.setBounds(screenWidth - 507, screenHeight - 475, 457, 127);
		}
		// The dialog is modal, so this call blocks until Ok or Close disposes it. The caller reads
		// the check boxes after it returns.
		markPrdDialg.setVisible(true);
	}// end of popDisplay

	/**
	 * Gives every box the same size, a transparent background and yellow text, whichever boxes the
	 * layout shows. It must run before the boxes are added so the preferred size takes effect in
	 * the layout.
	 */
	private void setCheckBoxProperties(Dimension thedimension) {
		p1Box.setPreferredSize(thedimension);
		p2Box.setPreferredSize(thedimension);
		p3Box.setPreferredSize(thedimension);
		p4Box.setPreferredSize(thedimension);
		p5Box.setPreferredSize(thedimension);
		p6Box.setPreferredSize(thedimension);
		p7Box.setPreferredSize(thedimension);
		p8Box.setPreferredSize(thedimension);

		e1Box.setPreferredSize(thedimension);
		e2Box.setPreferredSize(thedimension);
		e3Box.setPreferredSize(thedimension);
		e4Box.setPreferredSize(thedimension);

		s1Box.setPreferredSize(thedimension);
		s2Box.setPreferredSize(thedimension);
		s3Box.setPreferredSize(thedimension);
		s4Box.setPreferredSize(thedimension);

		f1Box.setPreferredSize(thedimension);
		f2Box.setPreferredSize(thedimension);

		p1Box.setOpaque(false);
		p2Box.setOpaque(false);
		p3Box.setOpaque(false);
		p4Box.setOpaque(false);
		p5Box.setOpaque(false);
		p6Box.setOpaque(false);
		p7Box.setOpaque(false);
		p8Box.setOpaque(false);

		e1Box.setOpaque(false);
		e2Box.setOpaque(false);
		e3Box.setOpaque(false);
		e4Box.setOpaque(false);

		s1Box.setOpaque(false);
		s2Box.setOpaque(false);
		s3Box.setOpaque(false);
		s4Box.setOpaque(false);

		f1Box.setOpaque(false);
		f2Box.setOpaque(false);

		p1Box.setForeground(PamsColor.YELLOW);
		p2Box.setForeground(PamsColor.YELLOW);
		p3Box.setForeground(PamsColor.YELLOW);
		p4Box.setForeground(PamsColor.YELLOW);
		p5Box.setForeground(PamsColor.YELLOW);
		p6Box.setForeground(PamsColor.YELLOW);
		p7Box.setForeground(PamsColor.YELLOW);
		p8Box.setForeground(PamsColor.YELLOW);

		e1Box.setForeground(PamsColor.YELLOW);
		e2Box.setForeground(PamsColor.YELLOW);
		e3Box.setForeground(PamsColor.YELLOW);
		e4Box.setForeground(PamsColor.YELLOW);

		s1Box.setForeground(PamsColor.YELLOW);
		s2Box.setForeground(PamsColor.YELLOW);
		s3Box.setForeground(PamsColor.YELLOW);
		s4Box.setForeground(PamsColor.YELLOW);

		f1Box.setForeground(PamsColor.YELLOW);
		f2Box.setForeground(PamsColor.YELLOW);
	}

	// --------------------------------------------------------------------------------------------------
	private JComboBox getYears() {
		JComboBox tempBox = new JComboBox();
		GetCurrYear getCurrYear = new GetCurrYear();

		String tmpYear = getCurrYear.getDate();
		// Takes the first two characters of the current-year string as a two-digit year. The list
		// starts 12 years earlier and wraps through 100, so years before 12 count as 100 or more.
		// For example, "05.." gives 105 - 12 = 93.
		int lastyr = Integer.parseInt(tmpYear.substring(0, 2));

		if (lastyr < 12)
			lastyr += 100;
		lastyr -= 12;

		// Builds 15 items, each two two-digit years joined. For example, a start of 11 gives
		// "1112" through "2526". A start of 93 gives "9394", "9495", ..., "9900", "0001".
		for (int i = 0; i < 15; i++) {
			// Wraps the century back into 0 to 99, so 100 becomes 0.
			if (lastyr >= 100)
				lastyr = lastyr - 100;
			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();
			// Left-pads with zeros to two digits, so 5 becomes "05".
			for (int j = yearLen; j < 2; j++)
				stuyear = "0" + stuyear;

			int nextyr = lastyr + 1;

			if (nextyr >= 100)
				nextyr = nextyr - 100;
			String stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();
			for (int j = yearLen; j < 2; j++)
				stunyear = "0" + stunyear;

			stuyear = stuyear + stunyear;
			tempBox.addItem(stuyear);
			lastyr++;
		}
		// copy the years in reverse order, newest first
		JComboBox tempBox2 = new JComboBox();
		int num = tempBox.getItemCount();
		num = num - 1;
		// Copies the years newest first, so the combo box opens on recent years. The caller gets
		// tempBox2; tempBox is only scratch.
		for (int i = num; i > 0; i--) {
			tempBox.setSelectedIndex(i);
			tempBox2.addItem(tempBox.getSelectedItem());
		}
		// Preselects the current year string. If it is not in the list, no item matches.
		tempBox2.setSelectedItem(tmpYear);
		return tempBox2;
	}// end of getYear

	/**
	 * Returns a label for the chosen range. When one district and one school are chosen, it looks
	 * up the sponsor name. If no row is found or the query fails, it falls back to the school
	 * code. Otherwise it returns "from - to" of the school codes. DistFROM and scFROM must not be
	 * null.
	 */
	public String getSite() {
		String siteName = "";

		if (DistFROM.equals(DistTO) && scFROM.equals(scTO)) {

			ResultSet tmpRS = null;
			PreparedStatement pstmt = null;

			try {
				pstmt = dLink.prepareStatement("Select spname from sponsor where spdistrict = ? AND spschool = ?",false);
				pstmt.setString(1, DistFROM);
				pstmt.setString(2, scFROM);
				tmpRS = pstmt.executeQuery();
				// first() needs a scrollable result set. Only the first matching sponsor name is
				// used.
				if (tmpRS.first()) {
					siteName = tmpRS.getString("spname");
					siteName = siteName.trim();
				} else
					siteName = scFROM;
			} catch (SQLException ei) {
				ei.printStackTrace();
				System.out.println("site name");
				siteName = scFROM;
			} finally {
				if (tmpRS != null) {
					try {
						tmpRS.close();
						tmpRS = null;
					} catch (Exception ignore) {
					}
				}
				if (pstmt != null) {
					try {
						pstmt.close();
						pstmt = null;
					} catch (Exception ignore) {
					}
				}
			}// finally
		}// if
		else
			siteName = scFROM + " - " + scTO;

		return siteName;
	}// getSite

	/**
	 * Fills districtVectorV with one single-element row per distinct non-null district.
	 */
	public void District() {
		String queryS = "select distinct spdistrict from sponsor where spdistrict is not null";
		ResultSet tmpRS = getStus(queryS);
		districtVectorV = createDistrictList(tmpRS);
	}// District

	/**
	 * Fills siteVectorV with one single-element row per distinct non-null school.
	 */
	public void Site() {
		String queryS = "select distinct spschool from sponsor where spschool is not null";
		ResultSet tmpRS = getStus(queryS);
		siteVectorV = createSiteList(tmpRS);
	}// Site

	/**
	 * Turns a result set into a Vector of one-column Vectors of trimmed district codes. A null or
	 * non-scrollable set gives an empty list. A null value becomes "". The result set is always
	 * closed here, so callers must not reuse it.
	 */
	Vector createDistrictList(ResultSet stusRS) {
		Vector returnV = new Vector(1, 1);
		Vector colsV;
		try {
			if (stusRS == null)
				return returnV;
			try {
				// Probes first() separately so that a forward-only set returns an empty list
				// instead of raising the error dialog.
				stusRS.first();
			} catch (Exception convertFirstEx) {
				System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  "
						+ convertFirstEx);
				return returnV;
			}

			if (stusRS.first()) {
				do {
					colsV = new Vector(1, 1);
					String dist = "";

					dist = stusRS.getString("spdistrict");
					if (dist == null)
						dist = "";
					dist = dist.trim();

					colsV = new Vector(1, 1);
					colsV.addElement(dist);

					returnV.addElement(colsV);
				} while (stusRS.next());
			}
		}// try
		catch (Exception convertRSEx) {
			System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(), "Unable to convert districts numbers. 4Error: "
					+ convertRSEx, true);
		} finally {
			if (stusRS != null) {
				try {
					stusRS.close();
					stusRS = null;
				} catch (Exception ignore) {
				}
			}
		}// finally

		return returnV;
	}

	/**
	 * Works the same as createDistrictList, but for the spschool column. The result set is always
	 * closed.
	 */
	Vector createSiteList(ResultSet stusRS) {
		Vector returnV = new Vector(1, 1);
		Vector colsV;
		try {
			if (stusRS == null)
				return returnV;
			try {
				stusRS.first();
			} catch (Exception convertFirstEx) {
				System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  "
						+ convertFirstEx);
				return returnV;
			}

			if (stusRS.first()) {
				do {
					colsV = new Vector(1, 1);
					String site = "";

					site = stusRS.getString("spschool");
					if (site == null)
						site = "";
					site = site.trim();

					colsV = new Vector(1, 1);
					colsV.addElement(site);

					returnV.addElement(colsV);
				} while (stusRS.next());
			}
		}// try
		catch (Exception convertRSEx) {
			System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(), "Unable to convert school numbers. 6Error: "
					+ convertRSEx, true);
		} finally {
			if (stusRS != null) {
				try {

					stusRS.close();
					stusRS = null;
				} catch (Exception ignore) {
				}
			}
		}// finally

		return returnV;
	}// createSiteList
	// ----------------------------------------------------------------------------------------------
}
