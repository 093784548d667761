/*
 * Declares an empty package-private class with no fields or methods.
 */
package pams.misc;

class ColorLine
{
}
