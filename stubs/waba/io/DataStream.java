/*
 * Stand-in for the handheld runtime class waba.io.DataStream (the Waba/SuperWaba handheld Java
 * runtime), which no registry serves: writes typed values to a stream, big-endian. A string is
 * written as its length in two bytes followed by its characters, one byte each.
 */
package waba.io;

import java.nio.charset.StandardCharsets;

public class DataStream extends Stream {
    private final Stream stream;

    public DataStream(Stream stream) {
        this.stream = stream;
    }

    public int writeString(String s) {
        byte[] chars = s.getBytes(StandardCharsets.ISO_8859_1);
        byte[] buf = new byte[chars.length + 2];
        buf[0] = (byte) (chars.length >> 8);
        buf[1] = (byte) chars.length;
        System.arraycopy(chars, 0, buf, 2, chars.length);
        return stream.writeBytes(buf, 0, buf.length);
    }

    public int writeByte(int b) {
        return stream.writeBytes(new byte[] {(byte) b}, 0, 1);
    }

    public int writeBytes(byte[] buf, int start, int count) {
        return stream.writeBytes(buf, start, count);
    }

    /** Nothing is buffered here; the stream underneath is closed by its own owner. */
    public boolean close() {
        return true;
    }
}
