/*
 * Keeps a table of cell display attributes keyed by preference type, filled with built-in defaults
 * on construction and then overlaid by a theme's saved attributes when init is called. Callers
 * fetch entries through the named getters, each a plain lookup by one grPrefType constant. update
 * and restoreDefaults write changed entries back by calling commit on them. The constructor must
 * run before init, because init only overwrites the types the theme supplies and leaves the
 * defaults for the rest.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Font;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

public class grAttributeManager{
    private grContext context;
    /**
     * Raw HashMap from an attribute's getPrefType() to that grCellAttribute; putting a second
     * attribute with the same type replaces the first.
     */
    private HashMap attrTable;

    /**
     * Fixed background colors used only by the attendance-screen defaults below.
     */
    private final Color YELLOW = new Color(250,251,206);
    private final Color LTGREEN = new Color(139,229,184);
    private final Color PINK = new Color(254,82,212);

    public grAttributeManager(grContext context){
	this.context = context;
	attrTable = new HashMap();
	// Defaults go in first so the table is populated even if init is never called or the theme
	// lacks some types.
	defineDefaults();
    }

    /**
     * Builds a grCustomTheme from the shared context and overlays its attributes on the defaults;
     * types the theme lacks keep their defaults.
     */
    public void init(){
	loadAttributes(new grCustomTheme(context));
    }

    /**
     * Creates one attribute for each of sixteen preference types, each with four colors, a plain
     * or bold 10-point font and a trailing number of 10 or 11. When restoreDefaults calls it
     * again, the new objects replace any customized ones stored under the same keys.
     */
    private void defineDefaults(){
	Font font = new Font(null, Font.PLAIN, 10);
	Font bold_font = new Font(null, Font.BOLD, 10);
	putCA(new grCellAttribute(context,  grPrefType.NORMAL_CELL,
			       Color.black, Color.white,
			       Color.black, new Color(150,200,255), font, 10));
	putCA(new grCellAttribute(context,  grPrefType.MODIFIED_CELL,
			       Color.blue, Color.white,
			       Color.black, new Color(150,200,255), bold_font, 10));
	putCA(new grCellAttribute(context,  grPrefType.INVALID_CELL,
			       Color.black, Color.lightGray,
			       Color.black, new Color(125,125,150), font, 10));

	putCA(new grCellAttribute(context,  grPrefType.GB_NORMAL_CELL,
			       Color.black, Color.white,
			       Color.black, Color.yellow, font, 11));
	putCA(new grCellAttribute(context,  grPrefType.GB_STUDENT_CELL,
			       Color.black, Color.lightGray,
			       Color.black, Color.red, font, 10));
	putCA(new grCellAttribute(context,  grPrefType.GB_LEP_STUDENT_CELL,
			       new Color(238,0,138), new Color(0,0,255),
			       Color.black, Color.red, font, 10));
        putCA(new grCellAttribute(context,  grPrefType.GB_FINAL_GRADE_CELL,
			       Color.black, Color.lightGray,
			       Color.black, Color.red, font, 11));
	putCA(new grCellAttribute(context,  grPrefType.GB_LOCKED_CELL,
			       Color.red, Color.white,
			       Color.black, Color.yellow, font, 11));
	putCA(new grCellAttribute(context,  grPrefType.GB_DROPPED_GRADE_CELL,
			       Color.gray, Color.white,
			       Color.darkGray, Color.lightGray, bold_font, 11));
	putCA(new grCellAttribute(context,  grPrefType.GB_DROPPED_STUDENT_CELL,
			       Color.gray, Color.lightGray,
			       Color.darkGray, Color.red, font, 10));
	putCA(new grCellAttribute(context,  grPrefType.GB_MODIFIED_CELL,
			       Color.blue, Color.white,
			       Color.black, Color.orange, bold_font, 11));

	putCA(new grCellAttribute(context,  grPrefType.GB_EMPTY_CELL,
			       Color.blue,Color.cyan,
			       Color.black, Color.blue, bold_font, 11));


	// attendance taking screen
	putCA(new grCellAttribute(context,  grPrefType.AT_STUDENT_CELL,
			       Color.black, YELLOW,
			       Color.black, new Color(154,198,245), font, 10));
	putCA(new grCellAttribute(context,  grPrefType.AT_WEEKOF_CELL,
			       Color.black, LTGREEN,
			       Color.black, new Color(154,198,245), font, 10));

	putCA(new grCellAttribute(context,  grPrefType.AT_ABSENCE_CELL,
			       Color.black, PINK,
			       Color.black, Color.red, font, 10));
	putCA(new grCellAttribute(context,  grPrefType.AT_DAYABSENCE_CELL,
			       Color.black, new Color(154,198,245),
			       Color.black, Color.red, font, 10));

    }

    /**
     * Wraps each grUserPref from the theme's enumeration in a new grCellAttribute; if two prefs
     * share a type, the later one wins.
     */
    private void loadAttributes(grTheme theme){
	Enumeration enumE = theme.getCellAttributes().elements();
	while(enumE.hasMoreElements()){
	    grCellAttribute attr = new grCellAttribute(context, (grUserPref)enumE.nextElement());
	    attrTable.put(attr.getPrefType(), attr);
	}
    }

    /**
     * Stores first and commits second, so the table already holds the new attribute when commit
     * runs.
     */
    public void update(grCellAttribute ca){
	putCA(ca);
	ca.commit();
    }

    /**
     * Resets the built-in types, then commits every value in the table, including entries for
     * types that defineDefaults does not create, which stay as loaded.
     */
    public void restoreDefaults(){
	defineDefaults();
	Iterator it = attrTable.values().iterator();
	while(it.hasNext()){
	    grCellAttribute ca = (grCellAttribute)it.next();
	    ca.commit();
	}
    }

    /**
     * Shared insert used by the defaults and by update; the key comes from the attribute's own
     * type, not from a separate argument.
     */
    private void putCA(grCellAttribute ca){
	attrTable.put(ca.getPrefType(), ca);
    }

    /**
     * Each getter below returns null if no attribute is stored under its type.
     */
    public grCellAttribute getNormal(){
	return (grCellAttribute)attrTable.get(grPrefType.NORMAL_CELL);
    }

    public grCellAttribute getInvalid(){
	return (grCellAttribute)attrTable.get(grPrefType.INVALID_CELL);
    }

    public grCellAttribute getModified(){
	return (grCellAttribute)attrTable.get(grPrefType.MODIFIED_CELL);
    }

    public grCellAttribute getEmptyGrade(){
	return (grCellAttribute)attrTable.get(grPrefType.GB_EMPTY_CELL);
    }

    public grCellAttribute getGradeChanged(){
	return (grCellAttribute)attrTable.get(grPrefType.GB_MODIFIED_CELL);
    }

    public grCellAttribute getDroppedGrade(){
	return (grCellAttribute)attrTable.get(grPrefType.GB_DROPPED_GRADE_CELL);
    }

    public grCellAttribute getDroppedStudent(){
	return (grCellAttribute)attrTable.get(grPrefType.GB_DROPPED_STUDENT_CELL);
    }

    public grCellAttribute getLocked(){
	return (grCellAttribute)attrTable.get(grPrefType.GB_LOCKED_CELL);
    }

    public grCellAttribute getGrade(){
	return (grCellAttribute)attrTable.get(grPrefType.GB_NORMAL_CELL);
    }

    public grCellAttribute getFinalGrade(){
        return (grCellAttribute)attrTable.get(grPrefType.GB_FINAL_GRADE_CELL);
    }

    public grCellAttribute getStudent(){
	return (grCellAttribute)attrTable.get(grPrefType.GB_STUDENT_CELL);
    }

    public grCellAttribute getLEPStudent(){
	return (grCellAttribute)attrTable.get(grPrefType.GB_LEP_STUDENT_CELL);
    }

    public grCellAttribute getAT_Student(){
	return (grCellAttribute)attrTable.get(grPrefType.AT_STUDENT_CELL);
    }
     public grCellAttribute getAT_WeekOf(){
	return (grCellAttribute)attrTable.get(grPrefType.AT_WEEKOF_CELL);
     }

     public grCellAttribute getAT_Absence(){
	return (grCellAttribute)attrTable.get(grPrefType.AT_ABSENCE_CELL);
     }
     public grCellAttribute getAT_DayAbsence(){
	return (grCellAttribute)attrTable.get(grPrefType.AT_DAYABSENCE_CELL);
     }
}
