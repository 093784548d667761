package pams.misc;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Opens a client socket to a host and port, giving up after the connect timeout (milliseconds).
 * Returns null when the host can't be reached, so the mail senders can test for it.
 */
public class miscSocket {

	public static Socket getSocket(String host, int port, int timeout) {
		try {
			Socket socket = new Socket();
			// A timeout of 0 waits with no limit; a socket is returned only once it is connected.
			socket.connect(new InetSocketAddress(host, port), timeout);
			return socket;
		} catch (Exception e) {
			System.out.println("miscSocket: can't connect to " + host + ":" + port + " " + e);
			return null;
		}
	}
}
