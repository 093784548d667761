package pams.sped;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pams.Master;

/**
 * Sends a student's special education record (a SIF XML message built by jspedSerCron) to the
 * state's special education server and collects the errors it answers. The server is the
 * stateip setting of driver.info (pams.Master.STATEIP; a host, or a whole URL): by default
 * https://STATEIP/ser. Each error is a Vector of the student id, the name, the description, the
 * code and the category ("E" an error, "W" a warning); an unreachable server or an HTTP error is
 * one error of category "E". The server's certificate is checked against the JVM's trust store
 * (the javax.net.ssl settings).
 */
public class httpsConnectionJTS {

	private boolean debug;
	private String sidno = "";
	private String name = "";
	private boolean proxyB;
	private String proxyHost = "";
	private String proxyPort = "";
	private PrintStream log;
	private Vector errors = new Vector();
	private String response = "";

	public httpsConnectionJTS() {
	}

	public httpsConnectionJTS(boolean debug, String sidno, String lname, String fname, String mname, boolean proxyB,
			String proxyHost, String proxyPort, PrintStream log, boolean useCert) {
		this.debug = debug;
		this.sidno = text(sidno);
		this.name = (text(lname) + ", " + text(fname) + " " + text(mname)).trim();
		this.proxyB = proxyB;
		this.proxyHost = text(proxyHost);
		this.proxyPort = text(proxyPort);
		this.log = log;
	}

	/** The server's address: the stateip setting as a URL. */
	public static String getServerURL() {
		String host = text(Master.STATEIP);
		if (host.equals("")) host = "localhost";
		return host.indexOf("://") > 0 ? host : "https://" + host + "/ser";
	}

	/** Posts the XML to the server; the errors of the answer replace the earlier ones. */
	public void beginTransmission(String xml) {
		errors = new Vector();
		response = "";
		String url = getServerURL();
		try {
			Proxy proxy = Proxy.NO_PROXY;
			if (proxyB && !proxyHost.equals("")) {
				proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, Integer.parseInt(proxyPort)));
			}
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection(proxy);
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setConnectTimeout(30000);
			c.setReadTimeout(120000);
			c.setRequestProperty("Content-Type", "application/xml; charset=UTF-8");
			OutputStream out = c.getOutputStream();
			out.write((xml == null ? "" : xml).getBytes(StandardCharsets.UTF_8));
			out.close();
			int status = c.getResponseCode();
			InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
			response = in == null ? "" : read(in);
			if (status < 200 || status >= 300) {
				addError("HTTP status " + status + " from " + url, String.valueOf(status), "E");
			}
			parseErrors(response);
		} catch (Exception e) {
			addError("Could not transmit to " + url + ": " + e.getMessage(), "0", "E");
		}
		if (debug) System.out.println("httpsConnectionJTS " + url + "\n" + xml + "\n" + response);
		if (log != null) {
			log.println("Transmission of " + sidno + " " + name + " to " + url + ": " + errors.size() + " errors");
			for (int i = 0; i < errors.size(); i++) log.println("  " + errors.get(i));
		}
	}

	/** The errors of the last transmission. */
	public Vector getErrors() {
		return errors;
	}

	/** The server's answer to the last transmission. */
	public String getResponse() {
		return response;
	}

	/** the SIF_Error elements of an answer */
	void parseErrors(String answer) {
		Matcher m = Pattern.compile("<SIF_Error>(.*?)</SIF_Error>", Pattern.DOTALL).matcher(answer == null ? "" : answer);
		while (m.find()) {
			String block = m.group(1);
			String desc = element(block, "SIF_Desc");
			String extended = element(block, "SIF_ExtendedDesc");
			if (!extended.equals("")) desc = desc.equals("") ? extended : desc + " " + extended;
			String category = element(block, "SIF_Category");
			addError(desc, element(block, "SIF_Code"), category.equalsIgnoreCase("W") || category.equalsIgnoreCase("warning") ? "W" : "E");
		}
	}

	private void addError(String description, String code, String category) {
		Vector e = new Vector();
		e.add(sidno);
		e.add(name);
		e.add(description);
		e.add(code);
		e.add(category);
		errors.add(e);
	}

	private static String element(String xml, String tag) {
		Matcher m = Pattern.compile("<" + tag + ">(.*?)</" + tag + ">", Pattern.DOTALL).matcher(xml);
		return m.find() ? m.group(1).trim() : "";
	}

	private static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) b.write(buf, 0, n);
		in.close();
		return b.toString("UTF-8");
	}

	private static String text(String s) {
		return s == null ? "" : s.trim();
	}
}
