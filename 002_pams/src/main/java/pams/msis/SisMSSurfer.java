/*
 * Declares an empty public class with no fields or methods.
 */
package pams.msis;

public class SisMSSurfer
{
}
