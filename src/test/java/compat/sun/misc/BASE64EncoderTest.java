/*
 * Checks BASE64Encoder against known strings: eleven ASCII bytes need one '=' pad, and a 16-byte
 * MD5 digest needs two.
 */
package compat.sun.misc;

import static org.junit.Assert.assertEquals;

import java.security.MessageDigest;
import org.junit.Test;

/** The message id of pams.misc.miscEmailSPEDCWR is a base64 MD5 digest. */
public class BASE64EncoderTest {
    @Test
    public void encodesBytesAsBase64Text() throws Exception {
        assertEquals("aGVsbG8gd29ybGQ=", new BASE64Encoder().encode("hello world".getBytes("US-ASCII")));
        byte[] md5 = MessageDigest.getInstance("MD5").digest("abc".getBytes("US-ASCII"));
        assertEquals("kAFQmDzST7DWlj99KOF/cg==", new BASE64Encoder().encode(md5));
    }
}
