/*
 * Holds a single package-visible Connection field that starts as null, and nothing else.
 */
package pams.misc;

import java.sql.Connection;

public class CheckConnection {
	Connection con = null;
}
