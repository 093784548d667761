/*
 * Writes two records through Catalog, ResizeStream and DataStream, closes them, then parses the
 * resulting file by hand to check its header and record bytes. DataStream writes into
 * ResizeStream, which groups the bytes into records between startRecord and endRecord for the
 * Catalog.
 */
package waba.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Records written the way pams.misc.MiscBuildStuPDB writes pictures, read back from the file. */
public class CatalogTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesRecordsIntoAHandheldDatabaseFile() throws Exception {
        String path = tmp.getRoot().getPath() + File.separator;
        // The file written is pictures.pdb, with the DATA and EDGR parts of the name stored as
        // type and creator, read back as DATAEDGR.
        Catalog cat = new Catalog(path + "pictures.EDGR.DATA", 4);
        ResizeStream rs = new ResizeStream(cat, 4);
        DataStream ds = new DataStream(rs);
        byte[] picture = new byte[300];
        for (int i = 0; i < picture.length; i++) {
            picture[i] = (byte) i;
        }
        rs.startRecord();
        ds.writeString("123456789");
        for (byte b : picture) {
            ds.writeByte(b);
        }
        rs.endRecord();
        rs.startRecord();
        ds.writeString("42");
        rs.endRecord();
        ds.close();
        rs.close();
        cat.close();

        byte[] file = Files.readAllBytes(new File(path + "pictures.pdb").toPath());
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(file));
        byte[] name = new byte[32];
        in.readFully(name);
        assertEquals("pictures", new String(name, "ISO-8859-1").trim());
        // Skips two 2-byte fields and six 4-byte fields after the 32-byte name, reaching offset
        // 60, where the 8-byte type and creator start.
        in.skipBytes(2 + 2 + 4 * 6);
        byte[] typeCreator = new byte[8];
        in.readFully(typeCreator);
        assertEquals("DATAEDGR", new String(typeCreator, "ISO-8859-1"));
        // Skips 8 more bytes to reach the 2-byte record count, then reads each record entry's
        // 4-byte offset, with 4 bytes between the entries.
        in.skipBytes(8);
        assertEquals(2, in.readUnsignedShort());
        int first = in.readInt();
        in.skipBytes(4);
        int second = in.readInt();

        byte[] rec1 = java.util.Arrays.copyOfRange(file, first, second);
        // writeString stores a 2-byte big-endian length, 9, then the 9 characters, so with the 300
        // picture bytes the record spans 311 bytes.
        assertEquals(2 + 9 + 300, rec1.length);
        assertEquals(9, ((rec1[0] & 0xFF) << 8) | (rec1[1] & 0xFF));
        assertEquals("123456789", new String(rec1, 2, 9, "ISO-8859-1"));
        assertArrayEquals(picture, java.util.Arrays.copyOfRange(rec1, 11, rec1.length));
        // The second record runs to the end of the file: the length 0, 2, then the characters 4
        // and 2.
        byte[] rec2 = java.util.Arrays.copyOfRange(file, second, file.length);
        assertArrayEquals(new byte[] {0, 2, '4', '2'}, rec2);
    }
}
