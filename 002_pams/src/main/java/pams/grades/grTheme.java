/*
 * Supplies a Vector of cell attributes for an implementing theme.
 */
package pams.grades;

import java.util.Vector;

public interface grTheme
{
    public Vector getCellAttributes();
}
