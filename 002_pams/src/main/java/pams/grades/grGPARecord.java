/*
 * Declares a record type that holds no state and has only an empty no-argument constructor.
 */
package pams.grades;

public class grGPARecord
{
    public grGPARecord () {}
}
