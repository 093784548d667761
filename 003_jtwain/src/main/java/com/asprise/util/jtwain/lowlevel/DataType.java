/*
 * Empty abstract base that gives its subclasses the JTwainConstants names.
 */
package com.asprise.util.jtwain.lowlevel;

import com.asprise.util.jtwain.JTwainConstants;

public abstract class DataType implements JTwainConstants {

}
