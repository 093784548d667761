/*
 * Declares an empty public class with no fields or methods.
 */
package pams.sblc;

public class OcrStatistics
{
}
