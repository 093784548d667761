/*
 * Declares an empty class with no fields, constructors or methods.
 */
package pams.sped;

public class sePrintIFSP {

}
