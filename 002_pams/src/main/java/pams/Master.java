package pams;

import PamsCoreLib.locale.Passport;

import com.belbetec.PamsDataTypes.Types.secAdd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.URL;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import pams.misc.CodeReader;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.sysDB;

import resource.ResourceManager;

/**
 * The main window. It reads the connection settings from driver.info in the working directory,
 * signs the user in against the adminpass records, and shows the main menu: each icon opens a
 * menu frame or a module through moduleLoader.
 */
public class Master extends JFrame {

	public static String STATEIP = "localhost";
	public static String EGFIREIP = "localhost";

	private static Properties settings = new Properties();

	static {
		readSettings();
	}
	private static Connection con = null;
	private static Connection coCon = null;
	static Vector errors = new Vector();
	private static JLabel errorLabel = new JLabel(" ");

	/** "Y" when every program checks the user's adminpass entries. */
	public String pk = "Y";
	public String DashType = "pams.dash";
	public String schoolS = "";
	public String districtS = "";
	/** The signed-in login (adminpass.aduser). */
	public String _n_o_a_h99 = "";
	/** The access type of the user's 'ALL' entry. */
	public String __A_L_L = "";
	/** The signed-in user's password (adminpass.adlogin). */
	public String kitchenSink = "";
	public String empID = "";
	public String empName = "";
	public String Image = "";
	public String empRec = "";
	public secAdd userSec = new secAdd();
	public boolean stoppingThread = false;
	public moduleLoader ml = null;

	private JDesktopPane desktop = new JDesktopPane();
	private JPanel dashPanel = null;
	private JPanel mainMenu = new JPanel(new FlowLayout(FlowLayout.LEFT, 15, 5));
	private JCheckBox dashCheck = new JCheckBox();
	private CodeReader codeReader = null;
	private Passport passport = null;
	private String postVersion = "";
	private String jdbcVersion = "";
	private String sysYear = "";
	private String curState = "";

	public Master() {
		super("PAMS");
		con = getDRIVERCOConnection();
		if (con == null) {
			System.out.println("<ERROR> No database connection; check driver.info");
			return;
		}
		setVersions();
		PAMSFrame.master = this;
		passport = new Passport();
		readSysFile();
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent we) {
				stoppingThread = true;
			}
		});
		Container c = getContentPane();
		c.setLayout(new BorderLayout());
		mainMenu.setBackground(getDefaultColor(3));
		desktop.setBackground(getDefaultColor(5));
		c.add(mainMenu, BorderLayout.NORTH);
		c.add(desktop, BorderLayout.CENTER);
		c.add(errorLabel, BorderLayout.SOUTH);
		setSize(1024, 740);
		if (signIn()) {
			loadMenuIcons(mainMenu, "main");
			// the menu as high as the rows its icons wrap into at the window's width
			validate();
			mainMenu.setPreferredSize(new Dimension(0, iconRowsHeight(mainMenu)));
			mainMenu.invalidate();
			setTitle(getTrademark() + " - " + _n_o_a_h99 + " - " + getSchoolName());
			setVisible(true);
		} else {
			dispose();
		}
	}

	public static void main(String[] args) {
		Master m = new Master();
		if (!m.isDisplayable())
			System.exit(1);
	}

	private static void readSettings() {
		try {
			BufferedReader br = new BufferedReader(new FileReader("driver.info"));
			String line;
			while ((line = br.readLine()) != null) {
				line = line.trim();
				int i = line.indexOf('=');
				if (line.startsWith("#") || i < 1)
					continue;
				settings.setProperty(line.substring(0, i).trim().toLowerCase(), line.substring(i + 1).trim());
			}
			br.close();
		} catch (IOException e) {
			System.out.println("<WARNING> driver.info: " + e);
		}
		STATEIP = settings.getProperty("stateip", settings.getProperty("host", STATEIP));
		EGFIREIP = settings.getProperty("egfireip", settings.getProperty("host", EGFIREIP));
	}

	/** A setting of driver.info, or def when driver.info has none. */
	public static String getSetting(String key, String def) {
		return settings.getProperty(key, def);
	}

	/** A connection to that address, signed in with driver.info's account. */
	public static Connection connect(String url) throws SQLException {
		return DriverManager.getConnection(url, settings.getProperty("user", "postgres"),
				settings.getProperty("password", ""));
	}

	/**
	 * A connection to the named database on the settings' server. Text parameters go to the server
	 * untyped, as the driver the code was written for did.
	 */
	private static Connection openConnection(String dbname) {
		try {
			Class.forName(settings.getProperty("driver", "org.postgresql.Driver"));
			String url = settings.getProperty("type", "jdbc") + ":" + settings.getProperty("typename", "postgresql")
					+ "://" + settings.getProperty("host", "localhost") + "/" + dbname + "?stringtype=unspecified";
			return connect(url);
		} catch (Exception e) {
			addError("Connection: " + e.getMessage());
			System.out.println("<ERROR> " + e);
			return null;
		}
	}

	/**
	 * The connections the code opens itself through DriverManager (to this or another district's
	 * server) are made by the same driver, so they scroll and send text parameters alike.
	 */
	static {
		try {
			final Driver driver = DriverManager.getDriver("jdbc:postgresql:");
			DriverManager.deregisterDriver(driver);
			DriverManager.registerDriver(new Driver() {
				public Connection connect(String url, Properties info) throws SQLException {
					info.setProperty("stringtype", "unspecified");
					Connection c = driver.connect(url, info);
					return c == null ? null : scrollable(c);
				}
				public boolean acceptsURL(String url) throws SQLException {
					return driver.acceptsURL(url);
				}
				public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
					return driver.getPropertyInfo(url, info);
				}
				public int getMajorVersion() {
					return driver.getMajorVersion();
				}
				public int getMinorVersion() {
					return driver.getMinorVersion();
				}
				public boolean jdbcCompliant() {
					return driver.jdbcCompliant();
				}
				public java.util.logging.Logger getParentLogger() throws SQLFeatureNotSupportedException {
					return driver.getParentLogger();
				}
			});
		} catch (SQLException e) {
			System.out.println("<ERROR> " + e);
		}
	}

	/**
	 * The connection with plain statements that give scrollable results, as the driver the code was
	 * written for did: the screens call first() and last() on them. Its statements give this
	 * connection back from getConnection(), so statements made through stmt.getConnection() scroll
	 * too.
	 */
	private static Connection scrollable(final Connection c) {
		return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
				new Class[] { Connection.class }, (proxy, method, args) -> {
					try {
						Object r;
						if (method.getName().equals("createStatement") && args == null)
							r = c.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
						else if (method.getName().equals("prepareStatement") && args.length == 1)
							r = c.prepareStatement((String) args[0], ResultSet.TYPE_SCROLL_INSENSITIVE,
									ResultSet.CONCUR_READ_ONLY);
						else
							r = method.invoke(c, args);
						if (!(r instanceof Statement))
							return r;
						final Statement st = (Statement) r;
						Class type = st instanceof CallableStatement ? CallableStatement.class
								: st instanceof PreparedStatement ? PreparedStatement.class : Statement.class;
						return Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class[] { type },
								(sp, sm, sargs) -> {
									try {
										return sm.getName().equals("getConnection") ? proxy : sm.invoke(st, sargs);
									} catch (InvocationTargetException e) {
										throw e.getCause();
									}
								});
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				});
	}

	public static Connection getConnection() {
		if (con == null)
			con = getDRIVERCOConnection();
		return con;
	}

	/** The central office database: the coname setting, else the school database. */
	public static Connection getCOConnection() {
		if (coCon == null)
			coCon = openConnection(settings.getProperty("coname", settings.getProperty("dbname", "pams")));
		return coCon;
	}

	/** A new connection made from driver.info alone. */
	public static Connection getDRIVERCOConnection() {
		return openConnection(settings.getProperty("dbname", "pams"));
	}

	/** Switches the program to another database on the same server. */
	public void changeConnection(String dbname) {
		Connection c = openConnection(dbname);
		if (c != null) {
			con = c;
			readSysFile();
		}
	}

	private void setVersions() {
		try {
			postVersion = con.getMetaData().getDatabaseProductVersion();
			jdbcVersion = con.getMetaData().getDriverVersion();
		} catch (SQLException e) {
			System.out.println("<WARNING> versions: " + e);
		}
	}

	public String getPostVersion() {
		return postVersion;
	}

	public String getJDBCVersion() {
		return jdbcVersion;
	}

	private void readSysFile() {
		try {
			ResultSet rs = con.createStatement().executeQuery(
					"SELECT syyear, systate FROM sysfile ORDER BY recnum DESC LIMIT 1");
			if (rs.next()) {
				sysYear = trim(rs.getString("syyear"));
				curState = trim(rs.getString("systate"));
			}
			rs.close();
		} catch (SQLException e) {
			System.out.println("<WARNING> sysfile: " + e);
		}
	}

	/**
	 * Shows the sign-in dialog until the user name and password match an adminpass entry; the
	 * third wrong try ends it.
	 */
	private boolean signIn() {
		final JDialog d = new JDialog(this, "Please Sign In", true);
		final JTextField name = new JTextField(System.getProperty("user.name"), 15);
		final JPasswordField pass = new JPasswordField(15);
		final boolean[] ok = new boolean[1];
		final int[] tries = new int[1];
		JPanel p = new JPanel(new GridLayout(3, 2, 5, 5));
		p.add(new JLabel("User Name: ", SwingConstants.RIGHT));
		p.add(name);
		p.add(new JLabel("Password : ", SwingConstants.RIGHT));
		p.add(pass);
		JButton sib = new JButton("Sign In");
		p.add(new JLabel());
		p.add(sib);
		sib.addActionListener(e -> {
			if (signIn(name.getText().trim(), new String(pass.getPassword()))) {
				ok[0] = true;
				d.dispose();
			} else if (++tries[0] >= 3) {
				d.dispose();
			} else {
				pass.setText("");
				d.setTitle("Invalid Name or Password - Try Again");
			}
		});
		d.getRootPane().setDefaultButton(sib);
		d.getContentPane().add(p);
		d.pack();
		d.setLocationRelativeTo(null);
		d.setVisible(true);
		return ok[0];
	}

	/** True when login and password match an adminpass entry; fills the user's fields. */
	public boolean signIn(String login, String password) {
		try {
			PreparedStatement ps = con.prepareStatement(
					"SELECT recnum, aduser, adlogin, adid, adtea, adusetype, adprofile, adschool, addistrict,"
							+ " adlogtype, adcat FROM adminpass WHERE aduser = ? AND adlogin = ?"
							+ " ORDER BY (upper(trim(adcat)) = 'ALL') DESC, recnum");
			ps.setString(1, login);
			ps.setString(2, password);
			ResultSet rs = ps.executeQuery();
			if (!rs.next())
				return false;
			__A_L_L = "";
			_n_o_a_h99 = trim(rs.getString("aduser"));
			kitchenSink = trim(rs.getString("adlogin"));
			empID = trim(rs.getString("adid"));
			empName = trim(rs.getString("adtea"));
			Image = trim(rs.getString("adusetype"));
			empRec = trim(rs.getString("recnum"));
			schoolS = trim(rs.getString("adschool"));
			districtS = trim(rs.getString("addistrict"));
			if (trim(rs.getString("adcat")).equalsIgnoreCase("ALL"))
				__A_L_L = trim(rs.getString("adlogtype")).toUpperCase();
			userSec.setUserName(_n_o_a_h99);
			userSec.setUserType(Image);
			userSec.setUserProfile(trim(rs.getString("adprofile")));
			userSec.setStaffID(empID);
			userSec.setPassType(__A_L_L);
			rs.close();
			userSec.setSchool(schoolS);
			userSec.setDistrict(districtS);
			userSec.setDefaultDistrict(districtS);
			userSec.setSchoolName(getSchoolName());
			userSec.setCurrentYear(sysYear);
			userSec.setState(curState);
			userSec.setDbname(settings.getProperty("dbname", "pams"));
			userSec.setValid(true);
			return true;
		} catch (SQLException e) {
			addError("Sign in: " + e.getMessage());
			SpitErrors();
			return false;
		}
	}

	/**
	 * Fills the container with the icons of the named menu, in order, from the menuitems rows.
	 */
	public void loadMenuIcons(Container pan, String name) {
		try {
			PreparedStatement ps = con.prepareStatement(
					"SELECT milabel, miclass, miicon FROM menuitems WHERE lower(mimenu) = ? ORDER BY miorder, milabel");
			ps.setString(1, name.toLowerCase());
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				final menuItem item = new menuItem();
				item.pClass = trim(rs.getString("miclass"));
				item.pIcon = getIcon(trim(rs.getString("miicon")));
				item.pLabel = new PAMSLabel(trim(rs.getString("milabel")));
				if (item.pIcon != null)
					item.pLabel.setIcon(item.pIcon);
				item.pLabel.setHorizontalTextPosition(SwingConstants.CENTER);
				item.pLabel.setVerticalTextPosition(SwingConstants.BOTTOM);
				item.pLabel.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent me) {
						launch(item);
					}
				});
				pan.add(item.pLabel);
			}
			rs.close();
		} catch (SQLException e) {
			addError("Menu " + name + ": " + e.getMessage());
			SpitErrors();
		}
		pan.validate();
	}

	/** The height that shows every row of icons as the container's FlowLayout wraps them at its width. */
	public int iconRowsHeight(Container pan) {
		int h = 0;
		for (Component icon : pan.getComponents())
			h = Math.max(h, icon.getY() + icon.getHeight());
		return h + ((FlowLayout) pan.getLayout()).getVgap() + pan.getInsets().bottom;
	}

	private ImageIcon getIcon(String path) {
		if (path.length() < 1)
			return null;
		URL url = ResourceManager.class.getResource(path.startsWith("/") ? path : "/" + path);
		return (url == null) ? null : new ImageIcon(url);
	}

	/** Opens a menu item through moduleLoader; a dashboard it builds is shown when it ends. */
	public void launch(final menuItem item) {
		if (item.pClass.startsWith("pams.dash"))
			dashCheck.setSelected(!dashCheck.isSelected());
		final moduleLoader loader = new moduleLoader(item, desktop, this, dashCheck);
		ml = loader;
		loader.start();
		if (!item.pClass.startsWith("pams.dash"))
			return;
		new Thread() {
			public void run() {
				try {
					loader.join();
				} catch (InterruptedException e) {
					return;
				}
				SwingUtilities.invokeLater(() -> {
					if (ml == loader)
						rebuildDashboard();
				});
			}
		}.start();
	}

	/**
	 * Shows the module list of the dashboard that the current loader holds in the main window, in place of the one
	 * shown before and beneath the frames; its bounds, given in the main window, are kept within the desktop.
	 */
	public void rebuildDashboard() {
		if (dashPanel != null)
			desktop.remove(dashPanel);
		dashPanel = (ml == null || ml.miscDash == null) ? null : ml.miscDash.dashBoardPanel;
		if (dashPanel != null) {
			dashPanel.setBounds(SwingUtilities.convertRectangle(getContentPane(), dashPanel.getBounds(), desktop)
					.intersection(new Rectangle(desktop.getSize())));
			desktop.add(dashPanel, JLayeredPane.FRAME_CONTENT_LAYER);
		}
		desktop.revalidate();
		desktop.repaint();
	}

	public void updateUI() {
		repaint();
	}

	public static void addError(String error) {
		errors.addElement(error);
	}

	public static void removeError(String error) {
		errors.removeElement(error);
	}

	/** Prints the collected errors, shows the last one under the desktop, and clears them. */
	public static void SpitErrors() {
		for (int i = 0; i < errors.size(); i++) {
			System.out.println("<ERROR> " + errors.elementAt(i));
			errorLabel.setText(errors.elementAt(i).toString());
		}
		errors.removeAllElements();
	}

	public static boolean isWebStart() {
		return System.getProperty("javawebstart.version") != null;
	}

	/** 1 text box, 2 notice text, 3 screen, 4 highlight, 5 desktop; any other is the screen color. */
	public Color getDefaultColor(int which) {
		switch (which) {
		case 1:
			return new Color(250, 251, 206);
		case 2:
			return new Color(204, 0, 0);
		case 4:
			return new Color(204, 255, 204);
		case 5:
			return new Color(210, 225, 225);
		default:
			return new Color(102, 153, 153);
		}
	}

	public secAdd getSA() {
		return userSec;
	}

	public String getDistrict() {
		return districtS;
	}

	public String getSchool() {
		return schoolS;
	}

	public String getloginID() {
		return _n_o_a_h99;
	}

	public String getSchoolName() {
		try {
			PreparedStatement ps = con.prepareStatement(
					"SELECT spname FROM sponsor WHERE spschool = ? AND spdistrict = ? ORDER BY recnum DESC");
			ps.setString(1, schoolS);
			ps.setString(2, districtS);
			ResultSet rs = ps.executeQuery();
			String name = rs.next() ? trim(rs.getString("spname")) : "";
			rs.close();
			return name;
		} catch (SQLException e) {
			System.out.println("<WARNING> sponsor: " + e);
			return "";
		}
	}

	public String getSysYear() {
		return sysYear;
	}

	public String getCurState() {
		return curState;
	}

	public String getCountry() {
		return passport.getCountry();
	}

	public Passport getPassport() {
		return passport;
	}

	public CodeReader getCodeReader() {
		if (codeReader == null)
			codeReader = new CodeReader(this, new sysDB(this));
		return codeReader;
	}

	public String getUserIPAddress() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (IOException e) {
			return "127.0.0.1";
		}
	}

	public Frame getMasterFrame() {
		return this;
	}

	public String getTrademark() {
		return "PAMS";
	}

	public String getVersion() {
		return "06.17.09.8";
	}

	/** The terms of use, read from /text/terms. */
	public JDialog doTerms() {
		JDialog jd = new JDialog(this, "Terms of Use", false);
		JTextArea ta = new JTextArea();
		ta.setEditable(false);
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(
					ResourceManager.class.getResourceAsStream("/text/terms")));
			String line;
			while ((line = br.readLine()) != null)
				ta.append(line + "\n");
			br.close();
		} catch (Exception e) {
			addError("Error reading Terms of Use File!");
			SpitErrors();
		}
		jd.getContentPane().add(new JScrollPane(ta));
		jd.setLocation(70, 70);
		jd.setSize(640, 480);
		return jd;
	}

	private static String trim(String s) {
		return (s == null) ? "" : s.trim();
	}
}
