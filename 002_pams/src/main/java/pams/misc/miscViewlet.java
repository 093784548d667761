/*
 * Provides a fixed-size button that opens a module help page in the desktop browser when clicked.
 * On a click it reads a help host for the current year from the sponsor table and tries to read
 * the page from that host. If the read succeeds it opens that page; if the read fails or no row is
 * found, it opens the same path and anchor on a fixed fallback host. Module names the page and
 * ViewletName the anchor, so SetViewlet must be called before a click for a new anchor to take
 * effect.
 */
package pams.misc;

import PamsCoreLib.locale.Passport;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.sql.ResultSet;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import pams.Master;

import resource.ResourceManager;

public class miscViewlet extends JButton {

	private String Module = "";
	private Color BGColor = new Color(102, 153, 102);
	private String ViewletName = "viewlets";
	private Passport passport = null;
        private resource.ResourceManager resourceManager = new resource.ResourceManager();

	public miscViewlet(String ModuleName) {
		Module = ModuleName;
                // The passport has to exist before Setup runs, because Setup reads the tooltip
                // text from it.
                passport = new Passport();
		Setup();
	}

	public miscViewlet(String ModuleName, Color BackgroundColor) {
		Module = ModuleName;
		BGColor = BackgroundColor;
                passport = new Passport();
		Setup();
	}

	public void SetViewlet(String ViewletWebName) {
		ViewletName = ViewletWebName;
	}

	private void Setup() {
		Dimension d = new Dimension(65, 25);
		// Both icons are loaded from the classpath through ResourceManager's class, so the image
		// paths are resolved from the classpath root.
		ImageIcon icon_up = new ImageIcon(resourceManager.getClass().getResource("/images/viewlet_up.gif"));
		ImageIcon icon_down = new ImageIcon(resourceManager.getClass().getResource("/images/viewlet_dwn.gif"));
		setIcon(icon_up);
		setBackground(BGColor);
		setPressedIcon(icon_down);
		setSelectedIcon(icon_down);
		setMinimumSize(d);
		setMaximumSize(d);
		setPreferredSize(d);
		setToolTipText(passport.getString("miscViewlet.this_tooltipText1"));
		addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					String ip="";
					String year = "";
					GetCurrYear gcy = new GetCurrYear();
					year = gcy.getDate();
					String sql="select sppamsisite from sponsor where spyear = '"+year+"' and spschool = '700'";

					try {
						DataLink dlink = new DataLink(Master.getConnection());
						ResultSet rs = dlink.executeQuery(sql, false);
						// Only the first row is used, even if several sponsor rows match the year.
						if (rs.first()) {
							ip = rs.getString("sppamsisite");
							// A null column falls back to the fixed host; otherwise the value is
							// trimmed so that no padding ends up inside the URL.
							if (ip == null) {
								ip = "www.helpsite.example";
							} else {
								ip = ip.trim();
							}
							try {
								URL url = new URL("http://" + ip + "/docs/" + Module + ".html#" + ViewletName);
								url.openConnection();
								BufferedReader htmlPage = new BufferedReader(new InputStreamReader(url.openStream()));
								String line = "";
								while ((line = htmlPage.readLine()) != null) {
									System.out.println(line);
								}
								htmlPage.close();
								String URL1 = "http://" + ip + "/docs/" + Module + ".html#" + ViewletName;
								OpenURL(URL1);
							} catch (Exception urle) {
								String URL1 = "http://www.helpsite.example/docs/" + Module + ".html#" + ViewletName;
								OpenURL(URL1);
							}
						} else {
							String URL1 = "http://www.helpsite.example/docs/" + Module + ".html#" + ViewletName;
							OpenURL(URL1);
						}
					} catch (Exception urle) {
						urle.printStackTrace();
					}
				}
			}
		);

	}

	/**
	 * Rethrows any launcher exception so the click handler's catch blocks decide what to do.
	 */
	private void OpenURL(String URL) throws Exception {
           BrowserLauncher.openURL(URL);
	}
}
