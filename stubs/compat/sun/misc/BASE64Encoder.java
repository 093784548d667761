/*
 * Stand-in for the JDK's removed sun.misc.BASE64Encoder, which no current JDK or registry
 * serves. It cannot live in package sun.misc (that package belongs to the JDK module
 * jdk.unsupported, so a class path copy is never seen), hence this package; the one caller's
 * import points here. Encodes through java.util.Base64.
 */
package compat.sun.misc;

import java.util.Base64;

public class BASE64Encoder {
    /** Returns the bytes as base64 text (standard alphabet, padded, no line breaks). */
    public String encode(byte[] data) {
        // sun.misc broke lines at 76 characters.
        return Base64.getEncoder().encodeToString(data);
    }
}
