package evvatix.util;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The VB <b>Err</b> object.  <b>raise</b> throws an Err; <b>set</b> records the current error of the
 * calling thread, and <b>getError</b> returns it (a number 0 error when there is none).
 */
public class Err extends RuntimeException {
    private static final ThreadLocal<Err> current = new ThreadLocal<Err>();

    private final int number;
    private final String description;

    public Err(int number, String source, String description) {
        this(number, description, (Throwable) null);
    }

    private Err(int number, String description, Throwable cause) {
        super(description, cause);
        this.number = number;
        this.description = description == null ? "" : description;
    }

    public int getNumber() {
        return number;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the current error of this thread, never null.
     */
    public static Err getError() {
        Err e = current.get();
        return e != null ? e : new Err(0, "", "");
    }

    /**
     * Records the given exception as the current error.
     */
    public static void set(Throwable e) {
        current.set(toErr(e));
    }

    /**
     * Records the given exception as the current error and reports it with the place it was caught.
     */
    public static void set(Throwable e, String where) {
        Err err = toErr(e);
        current.set(err);
        System.err.println(where + ": Error " + err.getNumber() + " - " + err.getDescription());
        if (e != null)
            e.printStackTrace();
    }

    public static void clear() {
        current.remove();
    }

    /**
     * Throws an Err with the given number.  An empty description takes VB's standard text.
     */
    public static void raise(int number, String source, String description) {
        if (description == null || description.length() == 0)
            description = standardText(number);
        throw new Err(number, source, description);
    }

    private static Err toErr(Throwable e) {
        if (e instanceof Err)
            return (Err) e;
        int n = numberOf(e);
        String msg = e == null ? null : e.getMessage();
        if (msg == null || msg.length() == 0)
            msg = standardText(n);
        return new Err(n, msg, e);
    }

    private static int numberOf(Throwable e) {
        if (e instanceof FileNotFoundException)
            return 53;
        if (e instanceof EOFException)
            return 62;
        if (e instanceof IOException)
            return 57;
        if (e instanceof NumberFormatException || e instanceof ClassCastException)
            return 13;
        if (e instanceof ArithmeticException)
            return 11;
        if (e instanceof IndexOutOfBoundsException)
            return 9;
        if (e instanceof NullPointerException)
            return 91;
        return 5;
    }

    private static String standardText(int n) {
        switch (n) {
        case 0: return "";
        case 5: return "Invalid procedure call or argument";
        case 6: return "Overflow";
        case 9: return "Subscript out of range";
        case 11: return "Division by zero";
        case 13: return "Type mismatch";
        case 52: return "Bad file name or number";
        case 53: return "File not found";
        case 54: return "Bad file mode";
        case 55: return "File already open";
        case 57: return "Device I/O error";
        case 62: return "Input past end of file";
        case 91: return "Object variable or With block variable not set";
        case 94: return "Invalid use of Null";
        case 457: return "This key is already associated with an element of this collection";
        default: return "Application-defined or object-defined error";
        }
    }
}
