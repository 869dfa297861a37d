package evvatix.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * VB numbered-file I/O: Open ... As #n, Print #n, Line Input #n, EOF, LOF, Loc, Close and Kill.
 */
public class FileSystem {
    /** A file open for input, read line by line. */
    public static class Line {
        private final String path;
        private final BufferedInputStream in;
        private long loc;

        Line(String path) throws IOException {
            this.path = path;
            this.in = new BufferedInputStream(new FileInputStream(path));
        }

        private int peek() throws IOException {
            in.mark(1);
            int c = in.read();
            in.reset();
            return c;
        }

        boolean isEOF() throws IOException {
            return peek() < 0;
        }

        /**
         * Returns the next line without its terminator (CR, LF or CR LF).
         */
        public String inputLine() throws IOException {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            int c = in.read();
            if (c < 0)
                throw new Err(62, "FileSystem", "Input past end of file");
            while (c >= 0 && c != '\n' && c != '\r') {
                loc++;
                buf.write(c);
                c = in.read();
            }
            if (c >= 0)
                loc++;
            if (c == '\r' && peek() == '\n') {
                in.read();
                loc++;
            }
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static final HashMap<Integer, Object> files = new HashMap<Integer, Object>();

    private static synchronized void open(int n, Object file) throws IOException {
        if (files.containsKey(n)) {
            close(file);
            throw new Err(55, "FileSystem", "File already open: #" + n);
        }
        files.put(n, file);
    }

    /**
     * Opens <i>path</i> for output as file <i>n</i>, creating or emptying it.
     */
    public static void openOutput(String path, int n) throws IOException {
        open(n, new PrintWriter(new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8)));
    }

    public static void openInput(String path, int n) throws IOException {
        if (!new File(path).isFile())
            throw new FileNotFoundException(path);
        open(n, new Line(path));
    }

    private static synchronized Object file(int n) {
        Object f = files.get(n);
        if (f == null)
            throw new Err(52, "FileSystem", "Bad file name or number: #" + n);
        return f;
    }

    /**
     * Returns the writer of file <i>n</i>, which must be open for output.
     */
    public static PrintWriter out(int n) throws IOException {
        Object f = file(n);
        if (!(f instanceof PrintWriter))
            throw new Err(54, "FileSystem", "Bad file mode: #" + n);
        return (PrintWriter) f;
    }

    /**
     * Returns the reader of file <i>n</i>, which must be open for input.
     */
    public static Line in(int n) throws IOException {
        Object f = file(n);
        if (!(f instanceof Line))
            throw new Err(54, "FileSystem", "Bad file mode: #" + n);
        return (Line) f;
    }

    public static boolean isEOF(int n) throws IOException {
        return in(n).isEOF();
    }

    /**
     * Returns the number of bytes read so far from input file <i>n</i>.
     */
    public static long getFileLoc(int n) throws IOException {
        return in(n).loc;
    }

    /**
     * Returns the length in bytes of open file <i>n</i>.
     */
    public static long getFileLen(int n) throws IOException {
        Object f = file(n);
        if (f instanceof Line)
            return new File(((Line) f).path).length();
        throw new IOException("Bad file mode: #" + n);
    }

    public static long getFileLen(String path) {
        return new File(path).length();
    }

    public static void close(int n) throws IOException {
        Object f;
        synchronized (FileSystem.class) {
            f = files.remove(n);
        }
        close(f);
    }

    private static void close(Object f) throws IOException {
        if (f instanceof PrintWriter) {
            PrintWriter w = (PrintWriter) f;
            w.close();
            if (w.checkError())
                throw new IOException("Device I/O error");
        }
        else if (f instanceof Line)
            ((Line) f).in.close();
    }

    /**
     * Deletes <i>path</i>; a missing file throws.
     */
    public static void kill(String path) throws IOException {
        File f = new File(path);
        if (!f.isFile())
            throw new FileNotFoundException(path);
        if (!f.delete())
            throw new IOException("Permission denied: " + path);
    }
}
