package pams.misc;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form layout of labelled paragraphs. A component added with NEW_PARAGRAPH (or NEW_PARAGRAPH_TOP)
 * starts a new paragraph as its label, in a left column as wide as the widest label; components
 * added with no constraint follow it left to right on the same line, and NEW_LINE starts a new
 * line of such components under them. A NEW_PARAGRAPH label is centred on its first line, a
 * NEW_PARAGRAPH_TOP label keeps to the top. Every component gets its preferred size.
 */
public class ParagraphLayout implements LayoutManager2 {

    /**
     * Constraints are compared with equals, so any Integer with the same value works.
     */
    public static final Integer NEW_PARAGRAPH = Integer.valueOf(1);
    public static final Integer NEW_PARAGRAPH_TOP = Integer.valueOf(2);
    public static final Integer NEW_LINE = Integer.valueOf(3);

    private int hMargin;
    private int vMargin;
    private int hGapLabel;
    private int hGapField;
    private int vGapParagraph;
    private int vGapLine;
    private Map constraints = new HashMap();

    public ParagraphLayout() {
        // For example, with labels 80 wide these defaults start the fields 10 + 80 + 12 = 102
        // pixels from the left inset.
        this(10, 12, 12, 11, 4, 4);
    }

    /**
     * @param hMargin space left and right of the form
     * @param vMargin space above and below the form
     * @param hGapLabel space between a label and its first component
     * @param hGapField space between components on a line
     * @param vGapParagraph space between paragraphs
     * @param vGapLine space between the lines of a paragraph
     */
    public ParagraphLayout(int hMargin, int vMargin, int hGapLabel, int hGapField, int vGapParagraph, int vGapLine) {
        this.hMargin = hMargin;
        this.vMargin = vMargin;
        this.hGapLabel = hGapLabel;
        this.hGapField = hGapField;
        this.vGapParagraph = vGapParagraph;
        this.vGapLine = vGapLine;
    }

    public void addLayoutComponent(Component comp, Object constraint) {
        // A null constraint also drops an earlier one, so a component re-added without a
        // constraint follows on the current line.
        if (constraint != null)
            constraints.put(comp, constraint);
        else
            constraints.remove(comp);
    }

    /**
     * A component added by name has no constraint and joins the current line.
     */
    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    private boolean isParagraph(Object constraint) {
        return NEW_PARAGRAPH.equals(constraint) || NEW_PARAGRAPH_TOP.equals(constraint);
    }

    /** One paragraph: its label (or none) and its lines of components. */
    private static class Paragraph {
        Component label;
        boolean top;
        List lines = new ArrayList();

        Paragraph(Component label, boolean top) {
            this.label = label;
            this.top = top;
        }
    }

    /** Groups the visible components, in the order they were added, into paragraphs and lines. */
    private List paragraphs(Container parent) {
        List paragraphs = new ArrayList();
        // This unlabelled paragraph holds any components added before the first label. It is
        // removed below if none came.
        Paragraph current = new Paragraph(null, false);
        paragraphs.add(current);
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component c = parent.getComponent(i);
            // A hidden component takes no room. If it is a label, the components after it join the
            // previous paragraph.
            if (!c.isVisible())
                continue;
            Object constraint = constraints.get(c);
            if (isParagraph(constraint)) {
                current = new Paragraph(c, NEW_PARAGRAPH_TOP.equals(constraint));
                paragraphs.add(current);
            } else {
                // The first component after a label starts a line even without NEW_LINE. NEW_LINE
                // there does not add an extra empty line.
                if (NEW_LINE.equals(constraint) || current.lines.isEmpty())
                    current.lines.add(new ArrayList());
                ((List) current.lines.get(current.lines.size() - 1)).add(c);
            }
        }
        if (((Paragraph) paragraphs.get(0)).lines.isEmpty())
            paragraphs.remove(0);
        return paragraphs;
    }

    /**
     * Places the components (when place is true) and returns the size the form needs.
     */
    private Dimension arrange(Container parent, boolean place) {
        // The tree lock keeps the set of children from changing while they are measured and
        // placed.
        synchronized (parent.getTreeLock()) {
            Insets insets = parent.getInsets();
            List paragraphs = paragraphs(parent);
            int labelWidth = 0;
            for (int p = 0; p < paragraphs.size(); p++) {
                Component label = ((Paragraph) paragraphs.get(p)).label;
                if (label != null)
                    labelWidth = Math.max(labelWidth, label.getPreferredSize().width);
            }
            int labelX = insets.left + hMargin;
            // Without any labels, the fields start at the margin.
            int fieldX = labelX + (labelWidth > 0 ? labelWidth + hGapLabel : 0);
            int maxX = fieldX;
            int y = insets.top + vMargin;
            for (int p = 0; p < paragraphs.size(); p++) {
                Paragraph paragraph = (Paragraph) paragraphs.get(p);
                if (p > 0)
                    y += vGapParagraph;
                int paragraphTop = y;
                Dimension labelSize = (paragraph.label == null) ? new Dimension(0, 0)
                        : paragraph.label.getPreferredSize();
                int firstLineHeight = labelSize.height;
                for (int l = 0; l < paragraph.lines.size(); l++) {
                    List line = (List) paragraph.lines.get(l);
                    if (l > 0)
                        y += vGapLine;
                    // The first line is at least as tall as its label, so label and fields are
                    // centred against each other. For example, with a label 20 high and fields 16
                    // high, the fields sit 2 pixels down.
                    int height = (l == 0) ? labelSize.height : 0;
                    for (int k = 0; k < line.size(); k++)
                        height = Math.max(height, ((Component) line.get(k)).getPreferredSize().height);
                    if (l == 0)
                        firstLineHeight = height;
                    int x = fieldX;
                    for (int k = 0; k < line.size(); k++) {
                        Component c = (Component) line.get(k);
                        Dimension d = c.getPreferredSize();
                        if (k > 0)
                            x += hGapField;
                        if (place)
                            c.setBounds(x, y + (height - d.height) / 2, d.width, d.height);
                        x += d.width;
                    }
                    maxX = Math.max(maxX, x);
                    y += height;
                }
                if (paragraph.label != null) {
                    int labelY = paragraph.top ? paragraphTop : paragraphTop + (firstLineHeight - labelSize.height) / 2;
                    if (place)
                        paragraph.label.setBounds(labelX, labelY, labelSize.width, labelSize.height);
                    // A label taller than its lines pushes the next paragraph down.
                    y = Math.max(y, labelY + labelSize.height);
                }
            }
            // The margin is added on both sides, as are the container's insets.
            return new Dimension(maxX + hMargin + insets.right, y + vMargin + insets.bottom);
        }
    }

    public Dimension preferredLayoutSize(Container parent) {
        return arrange(parent, false);
    }

    public Dimension minimumLayoutSize(Container parent) {
        // The minimum size is the preferred size, since components are never shrunk below their
        // preferred sizes.
        return arrange(parent, false);
    }

    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public void layoutContainer(Container parent) {
        arrange(parent, true);
    }

    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    /**
     * Nothing is cached; every call measures again.
     */
    public void invalidateLayout(Container target) {
    }
}
