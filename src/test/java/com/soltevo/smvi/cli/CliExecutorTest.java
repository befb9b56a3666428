/*
 * Launches CliExample in a child JVM for each command line, because CliExecutor ends its process,
 * and checks the exit code and standard output. A valid line is printed back as the generated
 * command. No arguments exit with 0 and no output. Bad options, values or commands exit with 1 and
 * a message that ends with the failure text.
 */
package com.soltevo.smvi.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.soltevo.smvi.example.CliExample;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;

/**
 * Runs the README's example, which hands a CliFacadeGenerator to CliExecutor, in its own JVM,
 * since CliExecutor ends the process.
 */
public class CliExecutorTest {

    private String output;

    private int run(String line) throws Exception {
        // The class path is relative, so the tests must run from the project root after the build
        // has filled target/classes, target/test-classes and target/lib.
        List<String> command = new ArrayList<String>(Arrays.asList(
                System.getProperty("java.home") + File.separator + "bin" + File.separator + "java", "-cp",
                "target/classes" + File.pathSeparator + "target/test-classes" + File.pathSeparator + "target/lib/*",
                CliExample.class.getName()));
        // Splitting an empty line gives one empty argument rather than none, so an empty line adds
        // nothing.
        if (!line.isEmpty()) {
            command.addAll(Arrays.asList(line.split(" ")));
        }
        Process process = new ProcessBuilder(command).start();
        // The \A delimiter makes the whole stream one token; an empty stream has no token, so
        // output becomes the empty string. Only standard output is read.
        Scanner scanner = new Scanner(process.getInputStream(), "UTF-8").useDelimiter("\\A");
        output = scanner.hasNext() ? scanner.next() : "";
        // The output is read to its end before waiting, so the child can finish writing before the
        // exit code is taken.
        return process.waitFor();
    }

    @Test
    public void aCommandLineReachesTheFacade() throws Exception {
        assertEquals(0, run("backup create --id vm1 vm2 --backup-name nightly --update-mirror"));
        assertEquals("smvi backup create --id vm1 vm2 --backup-name nightly --update-mirror", output.trim());
    }

    @Test
    public void noArgumentsPrintHelpAndExitZero() throws Exception {
        assertEquals(0, run(""));
        assertEquals("", output);
    }

    @Test
    public void aBadLinePrintsItsMessageAndExitsOne() throws Exception {
        String[][] cases = {
            {"backup create --no-such-option", "Unexpected --no-such-option"},
            {"backup create --backup-name", "Missing value(s) --backup-name"},
            {"backup", "Unknown command: backup"},
            {"restoreagent set --type bsd", "Invalid value 'bsd' for --type"},
            {"vcserver set --name vc1 --port abc", "Invalid value 'abc' for --port"},
            {"filerestore create --expiration weeks=2", "Invalid value 'weeks=2' for --expiration"},
        };
        for (String[] bad : cases) {
            assertEquals(bad[0], 1, run(bad[0]));
            assertTrue(output, output.startsWith(bad[1]));
            assertTrue(output, output.trim().endsWith("The command failed."));
        }
    }
}
