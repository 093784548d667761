package pams.misc;

/**
 * Builds strings of one character repeated, e.g. the blanks that pad a fixed-width field.
 */
public class StringRepeater {

    public StringRepeater() {
    }

    /** The character c repeated count times; an empty string for a count below 1. */
    public String repeat(char c, int count) {
        // A negative capacity would throw, so it is held at 0. The loop then adds nothing.
        StringBuffer buffer = new StringBuffer(Math.max(count, 0));
        for (int i = 0; i < count; i++)
            buffer.append(c);
        return buffer.toString();
    }
}
