package SAT.Utility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** Helper methods for starting the game's programs.
  */
public class Helper {
    
    /** Runs the command line, prints what the program writes and
      * waits for it to end.
      */
    public static void runCommand(String cmd) {
        try {
            // The command line is split at whitespace into the program and its arguments.
            Process p = Runtime.getRuntime().exec(cmd);
            BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
            BufferedReader stdError = new BufferedReader(new InputStreamReader(p.getErrorStream()));
            String s;
            // Reads all of the program's output before its error output. Each loop ends only when
            // that stream is closed.
            while ((s = stdInput.readLine()) != null) {
                System.out.println(s);
            }
            while ((s = stdError.readLine()) != null) {
                System.out.println(s);
            }
            // Waits for the program to end; its exit code is not looked at.
            p.waitFor();
        } catch (IOException e) {
            // the program could not be started
            System.out.println("Error encountered executing:\n\n" + cmd);
        } catch (InterruptedException e) {
            // Returns without waiting further for the program.
            System.out.println("Interrupted while executing:\n\n" + cmd);
        }
    }
    
    /** Makes a string suitable on a command line.
      */
    public static String wrapQuotes(String s) {
        return "\"" + s + "\"";
    }
    
}
