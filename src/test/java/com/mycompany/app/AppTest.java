/*
 * Tests App.main end to end by feeding Java source through standard input and checking what it
 * prints to standard output and standard error. The run helper swaps all three standard streams,
 * calls main, restores them in a finally block, and leaves the captured text in two fields for the
 * test to inspect. The tests expect only methods named solution to be printed, each with its body,
 * and problems to be reported on standard error.
 */
package com.mycompany.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

public class AppTest {

    /**
     * Text captured by the latest run call; each call overwrites both fields.
     */
    private String out;
    private String err;

    /** Runs App.main on the given source with standard streams swapped, then restores them. */
    private void run(String source) {
        InputStream oldIn = System.in;
        PrintStream oldOut = System.out;
        PrintStream oldErr = System.err;
        ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
        ByteArrayOutputStream errBytes = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(source.getBytes(StandardCharsets.UTF_8)));
            // Autoflush pushes each println into the byte buffer before it is read below.
            System.setOut(new PrintStream(outBytes, true));
            System.setErr(new PrintStream(errBytes, true));
            App.main(new String[0]);
        } finally {
            System.setIn(oldIn);
            System.setOut(oldOut);
            System.setErr(oldErr);
        }
        out = outBytes.toString();
        err = errBytes.toString();
    }

    @Test
    public void printsEachSolutionMethodWithItsBody() {
        run("class A {\n"
                + "    int solution(int x) { return x + 1; }\n"
                + "    String solution(String s) { return s.trim(); }\n"
                + "    void helper() { }\n"
                + "}\n");
        assertTrue(out.contains("int solution(int x) {\n    return x + 1;\n}"));
        assertTrue(out.contains("String solution(String s) {\n    return s.trim();\n}"));
        assertFalse(out.contains("helper"));
        assertEquals("", err);
    }

    @Test
    public void reportsBodylessSolutionAndUnparseableInputOnStderr() {
        // The abstract solution has no body, so it should produce an error message while its
        // concrete overload is still printed.
        run("abstract class A {\n"
                + "    abstract int solution();\n"
                + "    int solution(int x) { return x; }\n"
                + "}\n");
        assertTrue(err.contains("No method body found"));
        assertTrue(out.contains("int solution(int x) {"));
        assertFalse(out.contains("abstract"));

        // The unterminated string literal makes parsing fail, so nothing may reach standard
        // output.
        run("class A { String s = \"abc");
        assertTrue(err.contains("[MethodExtractor]Failed to parse the provided code."));
        assertEquals("", out);
    }
}
