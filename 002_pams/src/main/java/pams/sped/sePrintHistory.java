/*
 * Declares an empty class with a no-argument constructor and no behavior.
 */
package pams.sped;

public class sePrintHistory
{
	public sePrintHistory() {
	}
}
