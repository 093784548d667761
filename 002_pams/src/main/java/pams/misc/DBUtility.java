/*
 * An empty utility class with no fields or methods.
 */
package pams.misc;

public class DBUtility
{
}
