package PamsCoreLib.communications;

/**
 * One message for the messenger: an opening, a body and a closing. getXML gives the three parts
 * as the text saved in the messenger table.
 */
public class cmMessage {

	/**
	 * Setters turn null into "", so a part is never null and getXML always gives all three
	 * elements.
	 */
	private String opening = "";
	private String body = "";
	private String close = "";

	public void setOpening(String opening) {
		this.opening = opening == null ? "" : opening;
	}

	public String getOpening() {
		return opening;
	}

	public void setBody(String body) {
		this.body = body == null ? "" : body;
	}

	public String getBody() {
		return body;
	}

	public void setClose(String close) {
		this.close = close == null ? "" : close;
	}

	public String getClose() {
		return close;
	}

	/** The message as <message><opening>..</opening><body>..</body><close>..</close></message>. */
	public String getXML() {
		return "<message><opening>" + escape(opening) + "</opening><body>" + escape(body)
			+ "</body><close>" + escape(close) + "</close></message>";
	}

	/**
	 * & is replaced first, so the &amp;, &lt; and &gt; made after it are not escaped twice. Quotes
	 * are left as they are. Example: "a<b & c" becomes "a&lt;b &amp; c".
	 */
	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
