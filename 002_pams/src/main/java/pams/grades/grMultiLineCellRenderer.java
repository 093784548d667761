package pams.grades;

import pams.misc.MultiLineCellRenderer;

/**
 * Cell renderer whose text wraps over several lines, growing the row to fit it.
 */
public class grMultiLineCellRenderer extends MultiLineCellRenderer
{
}
