/*
 * Declares an empty personnel class with no fields or methods.
 */
package pams.personnel;

public class LegalPrint {

}
