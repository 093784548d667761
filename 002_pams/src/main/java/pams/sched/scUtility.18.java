package pams.sched;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.EOFException;
import java.io.File;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.ComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

import pams.Master;
import pams.misc.CentreLayout;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;

import resource.ResourceManager;

public class scUtility {

	static ResourceManager staticrm = new ResourceManager();
	static DataLink dlstatic;


	/**
	 * A panel that paints the image resource at the given path, scaled to the width and height
	 * passed in, and sizes itself to match.
	 */
	public static class Picture extends JPanel {
		String file;
		Image img;
		int width;
		int height;
		public Picture(String file,int width,int height) {
			this.file = file;
			img = Toolkit.getDefaultToolkit().createImage(
					staticrm.getClass().getResource(file));

			setSize(width,height);
			setPreferredSize(new Dimension(width,height));
			this.width = width;
			this.height = height;
		}

		@Override
		public void paint(Graphics g) {
			super.paint(g);
			g.drawImage(img, 0, 0, this.width,this.height, this);
		}
	}

	static File file;
	public static final Color stdLtGray;
	
	/**
	 * A non-modal message dialog showing read-only text at a fixed size and position.
	 */
	public static class SimpleDialog extends JDialog {

		JTextArea textArea = new JTextArea();
		
		public SimpleDialog(JFrame owner,String msg) {
			super(owner,"Message",false);
			Container c = getContentPane();
			c.setLayout(new CentreLayout());
			c.add(textArea);
			textArea.setText(msg);
			textArea.setBackground(stdLtGray);
			setBackground(stdLtGray);
			textArea.setEditable(false);
			Font f = new Font("Ariel",Font.BOLD,16);
			textArea.setFont(f);
			setSize(300,100);
			setLocation(250,250);
		}
	}

	static Statement duplicateStmt, insertStmt;
	public static final Color newLtGreen;
	public static Color newGreen;
	public static final Color newDarkGreen;
	public static final Color newDarkGreen2;
	public static final Font BUTTON_FONT;




	public static void outputUIDatabase() {
		Hashtable hash = UIManager.getDefaults();
		Enumeration xenum = hash.keys();
		while (xenum.hasMoreElements()) {
			Object key = xenum.nextElement();
			try {
				// A null value makes toString throw, and the handler prints NULL for that key
				// instead.
				System.out.println(truncate("key: '" + key,60) + "'  value: '" + truncate(hash.get(key).toString(),40) + "'");
			}
			catch (NullPointerException e) {
				System.out.println(truncate("key: '" + key,60) + "'  value: '" + truncate("NULL".toString(),40) + "'");
			}
		}
	}

	public static void initUI2() {
		try {
			Object internalFrameIconArgs[] = new Object[1];
			internalFrameIconArgs[0] = new Integer(16);

			UIManager.getDefaults();

			new ImageIcon(staticrm.getClass().getResource("/images/min.gif"));
			new ImageIcon(staticrm.getClass().getResource("/images/max.gif"));
			new ImageIcon(staticrm.getClass().getResource("/images/close.gif"));
			new ImageIcon(staticrm.getClass().getResource("/images/iconify.gif"));
			
		}
		catch (Exception e) {
			System.out.println(e);
			e.printStackTrace();
		}
	}
	
	/**
	 * Puts null for the keys initUI sets, falling back to the look and feel defaults; it also
	 * clears isInInit.
	 */
	public static void resetUI() {
		isInInit = false;
		UIManager.getDefaults();
		UIManager.put("ScrollBar.thumbLightShadow",null);
		UIManager.put("ScrollBar.thumb",null);
		UIManager.put("ScrollBar.thumbDarkShadow",null);
		UIManager.put("ScrollBar.thumbShadow",null);
		UIManager.put("ScrollBar.thumbHighlight",null);
		UIManager.put("Menu.font",null);
		UIManager.put("Menu.background",null);
		UIManager.put("Button.background",null);
		UIManager.put("MenuItem.font",null);
		UIManager.put("CheckBox.background",null);
		UIManager.put("RadioButton.background",null);
		UIManager.put("Menu.selectionBackground",null);
		UIManager.put("Menu.selectionForeground",null);
		UIManager.put("MenuItem.selectionBackground",null);
		UIManager.put("MenuItem.selectionForeground",null);
		UIManager.put("TabbedPane.selected",null);
		UIManager.put("TabbedPane.foreground",null);
		UIManager.put("TabbedPane.font",null);
		UIManager.put("TabbedPane.tabAreaBackground",null);
		UIManager.put("ProgressBar.selectionForegroun",null);
		UIManager.put("ProgressBar.selectionBackground",null);
		UIManager.put("PopupMenu.background",null);
		UIManager.put("Button.background",null);
		UIManager.put("MenuBar.background",null);
		UIManager.put("Button.font",null);
		UIManager.put("controlHighlight",null);
		UIManager.put("control",null);
		UIManager.put("Panel.background",null);
		UIManager.put("Label.font",null);
		UIManager.put("Label.foreground",null);
		UIManager.put("ComboBox.listBackground",null);
		UIManager.put("ComboBox.selectionForeground",null);
		UIManager.put("ComboBox.selectionBackground",null);
		UIManager.put("ComboBox.background",null);
		UIManager.put("ComboBox.font",null);
		UIManager.put("TextField.selectionForeground",null);
		UIManager.put("TextField.selectionBackground",null);
		UIManager.put("Dialog.background",null);
		UIManager.put("ToolTip.background",null);
		UIManager.put("ToolTip.foreground",null);
		UIManager.put("ToolBar.background",null);
		UIManager.put("ToolForeground.background",null);
		UIManager.put("CheckBox.font",null);
	}
	
	public static byte[] getByteArray(InputStream in) {
		Vector temp = new Vector();
		int count = 0;
		try {
			while(true) {
				int next = in.read();
				// end of stream ends the read loop through the handler below
				if (next == -1) {
					throw new EOFException();
				}
				byte b = (byte) next;
				temp.add(new Byte(b));
			}
		}
		catch (Exception e) {
			System.out.println("11122");
			int size = temp.size();
			byte val[] = new byte[size];
			for (int i=0;i<size;i++) {
				val[i] = ((Byte)temp.get(i)).byteValue();
			}

		return val;
		}
	}
	
	/**
	 * Copies each row of the table whose school column, named by the prefix plus "school", equals
	 * the source school into the destination school, skipping rows that already exist there.
	 */
	public static void copyFromSchoolToSchool(Master m, String table,String prefix,String schoolSrc,String schoolDst) {
		// The table name and prefix are joined into the SQL text, and only the school value is
		// bound.
		String sql1 = "select * from " + table + " where " + prefix + "school = ? ";
		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		} catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  "+ insdl.toString());
		}
		try {
			PreparedStatement srcPS = dlstatic.prepareStatement(sql1, false);
			srcPS.setString(1, schoolSrc);
			ResultSet rs = srcPS.executeQuery();
			rs.beforeFirst();
			while (rs.next()) {
				if (!alreadyExistsInTable(m,rs,schoolDst,table,prefix)) {
					createRecordWithNewSchool(m,rs,schoolDst,table,prefix);
				}
			}
			// The shared statements may still be null if no row was checked or inserted, so a
			// NullPointerException here is ignored; insertStmt is closed but never reset to null.
			try {
				rs.close();
				duplicateStmt.close();
				insertStmt.close();
				duplicateStmt = null;

				rs = null;
			}
			catch (NullPointerException e) {
			}
		}
		catch(SQLException e) {
			System.err.println(e.toString());
			e.printStackTrace();
		}
	}
	static ResultSet rs;
	public static boolean continueInit;
	public static boolean isInInit;
	public static float initCounts(JFrame frame,String dist,String sch,String yr,Vector grdprds,Vector courses) {

		if ( (courses==null) || (courses.size()==0)) {
			return 0;
		}
		long tm1 = System.currentTimeMillis();


		frame.setCursor(Cursor.WAIT_CURSOR);


		String schedSql = "SELECT count(*) from schedprd, stu0001 where scdistrict = ? and ";
		// School "700" drops the school filter from all three statements, so every later parameter
		// index shifts down by one; the same test must guard each setString or the placeholders
		// misalign.
		if (!sch.equals("700")) {
		schedSql += " scschool = ? and ";
		}
		schedSql += " scyear=? and scsec = ?  and scyear = styear and ";
		schedSql += " scgrdprd = ? and stsidno = scsidno and (stldate is null or stldate > '" + getLDate() + "') and";
		schedSql += " stgrade in (";
		int size = grdprds.size();
		for(int i=0; i < size; i++){
			schedSql +=  "?";
			if(i != (size-1)) schedSql += ", ";
		}
		schedSql += ')';
		
		ResultSet schedRS = null;

		String mastSql = "SELECT resection, resemester, resemester2, resemester3, resemester4, regp1, regp2, regp3, regp4, recnum from resource where redistrict = ? and ";
		if (!sch.equals("700")) {
		mastSql += " reschool = ? and ";
		}
		mastSql += " reyear=? and recourse in (";


		int size_ = courses.size();
		for(int i=0; i < size_; i++){
			mastSql +=  "?";
			if(i != (size_-1)) mastSql += ", ";
		}

		mastSql += ')';


		String countSql = "UPDATE resource set regp1 = ?, regp2 = ?, regp3 = ?, regp4 = ? where recnum = ? and redistrict = ? and ";
		if (!sch.equals("700")) {
		countSql += " reschool = ? and ";
		}
		countSql += " reyear=? ";


		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		} catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  "+ insdl.toString());
		}

		try {
			PreparedStatement mastPS = dlstatic.prepareStatement(mastSql,false);
			int m = 1;
			mastPS.setString(m++, dist);
			if (!sch.equals("700")) {
				mastPS.setString(m++, sch);
			}
			mastPS.setString(m++, yr);
			for(int i=0; i < size_; i++){
				mastPS.setString(m++, (String)courses.elementAt(i));
			}
			ResultSet mastRS = mastPS.executeQuery();
			// The row count comes from moving to the last row, so the result set must be
			// scrollable; first() then rewinds before the loop.
			mastRS.last();
			int count = mastRS.getRow();
			mastRS.first();

			continueInit = true;

			String section = "", recnum = "";
			String resemester[] = new String[4];

			PreparedStatement ps = dlstatic.prepareStatement(schedSql,false);
			int p = 1;
			ps.setString(p++, dist);
			if (!sch.equals("700")) {
				ps.setString(p++, sch);
			}
			ps.setString(p++, yr);
			// The section and grading-period slots are reserved here and filled per row; the grade
			// values fill the placeholders after them, so with a school the grades start at index
			// 6, without one at index 5.
			int secIdx = p++;
			int grdprdIdx = p++;
			for(int i=0; i < size; i++){
				ps.setString(p++, (String)grdprds.elementAt(i));
			}

			PreparedStatement countPS = dlstatic.prepareStatement(countSql,false);
			// The UPDATE numbers its first four placeholders for the period counts and the fifth
			// for recnum, so district starts at 6 and these values stay bound for every row.
			int c = 6;
			countPS.setString(c++, dist);
			if (!sch.equals("700")) {
				countPS.setString(c++, sch);
			}
			countPS.setString(c++, yr);

			int temp[] = new int[4];

			// continueInit is set true just above and checked on each row, so clearing it from
			// elsewhere stops the loop after the current row.
			for(int i = 0; (i < count) && continueInit; i++) {

				section = mastRS.getString("resection");
				recnum = mastRS.getString("recnum");

				resemester[0] = mastRS.getString("resemester");
				resemester[1] = mastRS.getString("resemester2");
				resemester[2] = mastRS.getString("resemester3");
				resemester[3] = mastRS.getString("resemester4");

				temp[0] = temp[1] = temp[2] = temp[3] = 0;

				// Each of the four semester flags maps to grading period j+1 and to UPDATE slot
				// j+1; a flag other than "Y" or a null flag writes 0 for that period.
				for(int j=0;j<4;j++) {
					if ( (resemester[j] != null) && (resemester[j].equals("Y")) ) {
						// A null section is bound as an empty string so the count query still
						// runs.
						section = (section != null) ? section : "";
						ps.setString(secIdx, section);
						ps.setString(grdprdIdx, ""+(j+1));
						schedRS = ps.executeQuery();
						schedRS.first();

						try {
							// The count is read by the column label COUNT, so the database must
							// label count(*) that way.
							temp[j]	= schedRS.getInt("COUNT");

						}
						catch (NullPointerException e) {
							temp[j] = 0;

						}
						countPS.setInt(j+1,temp[j]);
					}
					else {
						countPS.setInt(j+1,0);
					}
				}

				// Rows with a null recnum are counted but never written; parseInt throws on a
				// non-numeric recnum, and that exception is not caught here.
				if(recnum != null){
					countPS.setInt(5, Integer.parseInt(recnum));
					countPS.executeUpdate();
				}

				// The cursor is advanced at the end of the loop because the body reads the current
				// row, which first() has already positioned.
				mastRS.next();
			}
			ps.close();
			mastRS.close();
			if (schedRS != null) {
				schedRS.close();
			}
		}
		catch(SQLException e) {
			error("2scUtility.initCounts-" + e.toString() + "\n" + countSql + "\n" + schedSql + "\n" +  mastSql);
		}
		frame.setCursor(Cursor.DEFAULT_CURSOR);
		long tm2 = System.currentTimeMillis();
		// Elapsed wall time in seconds, e.g. 2500 ms gives 2.5.
		float val = (float) (tm2-tm1)/1000f;
		System.out.println("time: " + val);
		return val;
	}



	private static PreparedStatement countPSa_;
	private static PreparedStatement schedPSa_;


	public static float initCountsByPreparedStatement700(JFrame frame,String dist,String yr,Vector courses) {

		
		return 0;

	}

	public static float initCountsByPreparedStatement(JFrame frame,String dist,String sch,String yr,Vector courses) {
		// School "700" goes to its own path, which returns 0 at once, so the "700" checks further
		// down never hold here.
		if (sch.equals("700")) {
			return initCountsByPreparedStatement700(frame,dist,yr,courses);
		}

		if ( (courses==null) || (courses.size()==0)) {
			return 0;
		}
		long tm1 = System.currentTimeMillis();


		frame.setCursor(Cursor.WAIT_CURSOR);



		ResultSet schedRS = null;

		String mastSql = "SELECT resection, resemester, resemester2, resemester3, resemester4, regp1, regp2, regp3, regp4, recnum from resource where redistrict = ? and ";
		if (!sch.equals("700")) {
			mastSql += " reschool = ? and ";
		}
		mastSql += " reyear=? and recourse in (";


		int size_ = courses.size();
		for(int i=0; i < size_; i++){
			mastSql +=  "?";
			if(i != (size_-1)) mastSql += ", ";
		}

		mastSql += ')';




		try {
			dlstatic = new DataLink(PAMSFrame.getConnection());
		} catch (Exception insdl) {
			insdl.printStackTrace();
			System.out.println("exception insdl is:  "+ insdl.toString());
		}

		try {
			PreparedStatement mastPS = dlstatic.prepareStatement(mastSql,false);
			int m = 1;
			mastPS.setString(m++, dist);
			if (!sch.equals("700")) {
				mastPS.setString(m++, sch);
			}
			mastPS.setString(m++, yr);
			for(int i=0; i < size_; i++){
				mastPS.setString(m++, (String)courses.elementAt(i));
			}
			ResultSet mastRS = mastPS.executeQuery();
			mastRS.last();
			int count = mastRS.getRow();
			mastRS.first();

			continueInit = true;

			String section = "", recnum = "";
			String resemester[] = new String[4];


			int temp[] = new int[4];

			for(int i = 0; (i < count) && continueInit; i++) {

				section = mastRS.getString("resection");
				recnum = mastRS.getString("recnum");

				resemester[0] = mastRS.getString("resemester");
				resemester[1] = mastRS.getString("resemester2");
				resemester[2] = mastRS.getString("resemester3");
				resemester[3] = mastRS.getString("resemester4");

				// countPSa_ and schedPSa_ are class fields that are never assigned in this class,
				// so they must be prepared elsewhere before this runs, with the school always
				// bound at the fixed indices used here.
				countPSa_.setInt(5,Integer.parseInt(recnum));
				countPSa_.setString(6, dist);
				countPSa_.setString(7, sch);
				countPSa_.setString(8, yr);

				temp[0] = temp[1] = temp[2] = temp[3] = 0;

				for(int j=0;j<4;j++) {
					if ( (resemester[j] != null) && (resemester[j].equals("Y")) ) {
						section = (section != null) ? section : "";
						schedPSa_.setString(1, dist);
						schedPSa_.setString(2, sch);
						schedPSa_.setString(3, yr);
						schedPSa_.setString(4, section);
						schedPSa_.setString(5, ""+(j+1));
						schedRS = schedPSa_.executeQuery();
						schedRS.first();

						try {
							temp[j]	= schedRS.getInt("COUNT");

						}
						catch (NullPointerException e) {
							temp[j] = 0;

						}
						countPSa_.setInt(j+1,temp[j]);
					}
					else {
						countPSa_.setInt(j+1,0);
					}
				}

				if(recnum != null){
					// recnum is parsed earlier as well, so a null recnum fails there before this
					// check is reached.
					countPSa_.setInt(5, Integer.parseInt(recnum));
					countPSa_.executeUpdate();
				}

				mastRS.next();
			}
			mastRS.close();
			if (schedRS != null) {
				schedRS.close();
			}
		}
		catch(SQLException e) {
			error("3scUtility.initCounts-" + e.toString() + "\n" + mastSql);
		}
		frame.setCursor(Cursor.DEFAULT_CURSOR);
		long tm2 = System.currentTimeMillis();
		float val = (float) (tm2-tm1)/1000f;
		System.out.println("time: " + val);
		return val;
	}

	/**
	 * Sets isInInit and installs the green theme colours, fonts and internal-frame icons into the
	 * UIManager; resetUI undoes most of these keys.
	 */
	public static void initUI() {
		isInInit = true;

		/* Create the UIResource */
		UIManager.getDefaults();
		ColorUIResource grn = new ColorUIResource(newGreen);
		ColorUIResource ltGrn = new ColorUIResource(newLtGreen);
		ColorUIResource darkGrn = new ColorUIResource(newDarkGreen);
		new ColorUIResource(newDarkGreen2);
		ColorUIResource grn2 = new ColorUIResource(new Color(220,230,222));
		/* Add UIResource to UIDefaults */

		UIManager.put("ScrollBar.thumbLightShadow",Color.white);
		UIManager.put("ScrollBar.thumb",Color.lightGray);
		UIManager.put("ToolBar.thumb",ltGrn);
		UIManager.put("ScrollBar.thumbDarkShadow",Color.gray);
		UIManager.put("ScrollBar.thumbShadow",Color.gray);
		UIManager.put("ScrollBar.thumbHighlight",Color.white);
		UIManager.put("Menu.font",new Font("Ariel",Font.PLAIN,11));
		UIManager.put("MenuItem.font",new Font("Ariel",Font.PLAIN,11));

		UIManager.put("MenuBar.background",newLtGreen);
		UIManager.put("Menu.background",newLtGreen);
		UIManager.put("Menu.selectionBackground",darkGrn);
		UIManager.put("PopupMenu.background",darkGrn);
		UIManager.put("Menu.selectionForeground",new ColorUIResource(Color.white));
		UIManager.put("MenuItem.selectionBackground",darkGrn);
		UIManager.put("MenuItem.selectionForeground",new ColorUIResource(Color.white));

		UIManager.put("TabbedPane.selected",grn);
		UIManager.put("TabbedPane.foreground",Color.white);
		UIManager.put("TabbedPane.font",BUTTON_FONT);
		UIManager.put("TabbedPane.tabAreaBackground",newLtGreen);
		UIManager.put("ProgressBar.selectionForegroun",new ColorUIResource(Color.white));
		UIManager.put("ProgressBar.selectionBackground",grn);
		UIManager.put("Button.background",ltGrn);
		UIManager.put("CheckBox.font",BUTTON_FONT);
		UIManager.put("Button.font",BUTTON_FONT);
		UIManager.put("Label.font", BUTTON_FONT);
		UIManager.put("Label.foreground", Color.black);
		UIManager.put("ToolBar.background",newLtGreen);
		UIManager.put("Panel.background",ltGrn);
		UIManager.put("CheckBox.background",ltGrn);
		UIManager.put("RadioButton.background",ltGrn);
		UIManager.put("ComboBox.listBackground", ltGrn);
		UIManager.put("ComboBox.selectionForeground", Color.white);
		UIManager.put("ComboBox.selectionBackground", grn);
		UIManager.put("ComboBox.background", ltGrn);
		UIManager.put("ComboBox.font", BUTTON_FONT);
		UIManager.put("button.background", ltGrn);
		UIManager.put("TextField.selectionForeground", Color.white);
		UIManager.put("TextField.selectionBackground", grn);
		UIManager.put("Dialog.background", ltGrn);
		UIManager.put("ToolTip.background", grn);
		UIManager.put("ToolTip.foreground", Color.white);


		UIManager.put("InternalFrame.activeTitleBackground", new ColorUIResource(newDarkGreen));
		UIManager.put("InternalFrame.activeTitleForeground", new ColorUIResource(Color.white));
		UIManager.put("InternalFrame.inactiveTitleBackground", new ColorUIResource(new Color(180,180,180)));
		UIManager.put("InternalFrame.inactiveTitleForeground", new ColorUIResource(Color.white));
		// The gradient keys and the icon keys are set here but are not cleared by resetUI.
		UIManager.put("InternalFrame.activeTitleGradient", grn2);
		UIManager.put("InternalFrame.inactiveTitleGradient", new Color(220,220,220));
		UIManager.put("InternalFrame.activeBorderColor", Color.darkGray);
		try {
			Object internalFrameIconArgs[] = new Object[1];
			internalFrameIconArgs[0] = new Integer(16);

			ImageIcon i1 = new ImageIcon(staticrm.getClass().getResource("/images/min.gif"));
			ImageIcon i2 = new ImageIcon(staticrm.getClass().getResource("/images/max.gif"));
			ImageIcon i3 = new ImageIcon(staticrm.getClass().getResource("/images/close.gif"));
			ImageIcon i0 = new ImageIcon(staticrm.getClass().getResource("/images/iconify.gif"));
			UIManager.put("InternalFrame.closeIcon",i3);
			UIManager.put("InternalFrame.maximizeIcon",i2);
			UIManager.put("InternalFrame.minimizeIcon",i0);
			// The min image is put under iconifyIcon and the iconify image under minimizeIcon.
			UIManager.put("InternalFrame.iconifyIcon",i1);
		}
		catch (Exception e) {
			System.out.println(e);
			e.printStackTrace();
		}
	}
	
	
	static PreparedStatement getStuInSecPS;


	/** Returns all the student id numbers which
	 * are enrolled in a section
	 */
	public static Vector getAllStudentsInSection(String dist,String sch,String yr,String section) {
		Vector v = new Vector();
		try {
			try {
				// getStuInSecPS must already be prepared with district, school, year and section
				// in that order.
				getStuInSecPS.setString(1, dist);
				getStuInSecPS.setString(2, sch);
				getStuInSecPS.setString(3,yr);
				getStuInSecPS.setString(4,section);
				ResultSet rs = getStuInSecPS.executeQuery();
				rs.beforeFirst();
				while (rs.next()) {
					String sidno = rs.getString("scsidno");
					// Null ids become an empty string and other ids are trimmed, so the vector
					// never holds null.
					sidno = (sidno == null) ? "" : sidno.trim();
					v.addElement(sidno);
				}
				rs.close();	
			}
			catch(SQLException e) {
				System.out.println(e);
			}
		}
		finally {
			return v;
		}
	}



	/** Returns the index of the first combo entry whose
	 * first k characters equal the given string, or -1.
	 */
	public static int getPositionInCombo(JComboBox combo,String s,int k) {
		ComboBoxModel model = combo.getModel();
		int size = model.getSize();

		for (int i=0;i<size;i++) {
			String comboItem = model.getElementAt(i).toString();
			// Items shorter than k characters make substring throw, so k must not be longer than
			// any item checked before a match.
			if ( (comboItem != null) && (comboItem.substring(0,k).equals(s)) ) {
				return i;
			}
		}
		return -1;
	}
}
