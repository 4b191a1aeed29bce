/*
 * Replacement, not this project's code: CCSDT is the package of the game's
 * scenario tool, which can't be had here. Only the two members that the SAT
 * tools call are written, from what their callers need.
 */
package CCSDT;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class SU {

    /** Returns the whole text of the file, or null when it can't be read. */
    public static String readFile(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), "UTF-8");
        } catch (IOException e) {
            System.err.println("Error reading " + path + ": " + e);
            return null;
        }
    }

    /** Returns the folder part of a file path with its trailing separator. */
    public static String stripFIDFromDir(String path) {
        return path.substring(0, path.lastIndexOf(File.separatorChar) + 1);
    }
}
