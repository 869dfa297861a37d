/*
 * Tests FileSystem's numbered files end to end. The test writes a file through number 1, reads it
 * back line by line through number 4, rewrites it with CRLF endings and reads it through number 5,
 * then deletes it. Each number is opened before use and closed after.
 */
package evvatix.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileSystemTest {
    @TempDir
    Path dir;

    @Test
    void writesAndReadsNumberedFilesLineByLine() throws Exception {
        String path = new File(dir.toFile(), "a.txt").getPath();
        FileSystem.openOutput(path, 1);
        FileSystem.out(1).print("x,,y");
        FileSystem.out(1).println();
        FileSystem.out(1).print("z");
        FileSystem.close(1);
        // Once a number is closed it has no writer, so asking for one must throw.
        assertThrows(Exception.class, () -> FileSystem.out(1));

        FileSystem.openInput(path, 4);
        assertEquals("x,,y", FileSystem.in(4).inputLine());
        assertFalse(FileSystem.isEOF(4));
        assertEquals("z", FileSystem.in(4).inputLine());
        assertTrue(FileSystem.isEOF(4));
        // After the last line is read, the read position must equal the file length.
        assertEquals(FileSystem.getFileLen(4), FileSystem.getFileLoc(4));
        FileSystem.close(4);

        // Each line must come back without its CRLF ending.
        Files.write(Path.of(path), "a\r\nb\r\n".getBytes());
        FileSystem.openInput(path, 5);
        assertEquals("a", FileSystem.in(5).inputLine());
        assertEquals("b", FileSystem.in(5).inputLine());
        assertTrue(FileSystem.isEOF(5));
        FileSystem.close(5);
        FileSystem.kill(path);
        assertFalse(new File(path).exists());
    }
}
