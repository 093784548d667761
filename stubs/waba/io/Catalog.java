/*
 * Stand-in for the handheld runtime class waba.io.Catalog (the Waba/SuperWaba handheld Java
 * runtime), which no registry serves. A catalog is a handheld record database; this one keeps
 * its records in memory and, when closed, writes them as a handheld database file (.pdb).
 * The name is "name.CRTR.TYPE" (creator and type, four letters each), so
 * new Catalog("dir/pictures.EDGR.DATA", CREATE) writes dir/pictures.pdb.
 */
package waba.io;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Catalog extends Stream {
    /** Makes a new, empty catalog; any file of that name is replaced when it is closed. */
    public static final int CREATE = 4;

    /** Seconds from 1904-01-01 (the handheld's epoch) to 1970-01-01. */
    private static final long EPOCH_OFFSET = 2082844800L;

    private final String fileName;
    private final String dbName;
    private final String creator;
    private final String type;
    private final List<byte[]> records = new ArrayList<byte[]>();
    private int current = -1;
    private int pos;
    private boolean open = true;

    public Catalog(String name, int mode) {
        // Waba's Catalog can also open an existing catalog with READ_ONLY, WRITE_ONLY or
        // READ_WRITE, but this stub throws for any mode other than CREATE.
        if (mode != CREATE) {
            throw new IllegalArgumentException("This stand-in only creates catalogs (mode 4)");
        }
        int t = name.lastIndexOf('.');
        int c = t > 0 ? name.lastIndexOf('.', t - 1) : -1;
        if (c < 0 || t - c != 5 || name.length() - t != 5) {
            throw new IllegalArgumentException("Catalog name must be name.CRTR.TYPE: " + name);
        }
        creator = name.substring(c + 1, t);
        type = name.substring(t + 1);
        String base = name.substring(0, c);
        fileName = base + ".pdb";
        String shortName = base.substring(Math.max(base.lastIndexOf('/'), base.lastIndexOf('\\')) + 1);
        dbName = shortName.length() > 31 ? shortName.substring(0, 31) : shortName;
    }

    /** Appends a record of size zero bytes, makes it the current record and returns its index. */
    public int addRecord(int size) {
        records.add(new byte[size]);
        current = records.size() - 1;
        pos = 0;
        return current;
    }

    /** Gives the current record a new size, keeping what fits. */
    public boolean resizeRecord(int size) {
        if (current < 0) {
            return false;
        }
        records.set(current, Arrays.copyOf(records.get(current), size));
        pos = Math.min(pos, size);
        return true;
    }

    public int writeBytes(byte[] buf, int start, int count) {
        if (!open || current < 0) {
            return -1;
        }
        byte[] rec = records.get(current);
        if (pos + count > rec.length) {
            return -1;
        }
        System.arraycopy(buf, start, rec, pos, count);
        pos += count;
        return count;
    }

    /** Writes the database file; later calls do nothing. */
    public boolean close() {
        if (!open) {
            return true;
        }
        open = false;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(fileName))) {
            long now = System.currentTimeMillis() / 1000L + EPOCH_OFFSET;
            out.write(Arrays.copyOf(dbName.getBytes(StandardCharsets.ISO_8859_1), 32));
            out.writeShort(0);                 // attributes
            out.writeShort(0);                 // version
            out.writeInt((int) now);           // created
            out.writeInt((int) now);           // modified
            out.writeInt(0);                   // last backup
            out.writeInt(0);                   // modification number
            out.writeInt(0);                   // application info offset
            out.writeInt(0);                   // sort info offset
            out.write(type.getBytes(StandardCharsets.ISO_8859_1));
            out.write(creator.getBytes(StandardCharsets.ISO_8859_1));
            out.writeInt(records.size());      // unique id seed
            out.writeInt(0);                   // next record list
            out.writeShort(records.size());
            int offset = 78 + 8 * records.size() + 2;
            for (int i = 0; i < records.size(); i++) {
                out.writeInt(offset);
                out.writeByte(0);              // record attributes
                int id = i + 1;                // three-byte unique id
                out.writeByte(id >> 16);
                out.writeByte(id >> 8);
                out.writeByte(id);
                offset += records.get(i).length;
            }
            out.writeShort(0);                 // gap before the record data
            for (byte[] rec : records) {
                out.write(rec);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
