/*
 * Tests the logger by capturing System.out and reading the log file. The two pInfo/pError tests
 * use the log.properties already on the classpath. The other tests write their own log.properties
 * into a temporary folder. They then load the compiled classes afresh, so each variant is read
 * from the start. settings builds the properties text, pInfo loads and calls the logger, and
 * capture redirects the console around any call.
 */
package com.telleria.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LOGTest
{
    private static final String TIME = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}";
    private static final String LINE = System.lineSeparator();
    
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    
    private File log;
    
    @Before
    public void logFile()
    {
        // Only a path is made here; the file is not created, so tests can assert that nothing
        // created it.
        log = new File(folder.getRoot(), "log.txt");
    }
    
    @Test
    public void pInfoWritesConsoleAndAppendsFile() throws Exception
    {
        assertLogs(GradeLOG.info, () ->
        {
            LOG.pInfo("first");
            LOG.pInfo("second line");
            return null;
        });
    }
    
    @Test
    public void pErrorWritesConsoleAndAppendsFile() throws Exception
    {
        assertLogs(GradeLOG.error, () ->
        {
            LOG.pError("first");
            LOG.pError("second line");
            return null;
        });
    }
    
    @Test
    public void sortLOGWritesToTheGivenPath() throws Exception
    {
        String console = capture(() ->
        {
            SortLOG.log("time", "grade", "message", log.getPath());
            SortLOG.exception("time", "grade", "exception", log.getPath());
            return null;
        });
        // The expected text shows the parts joined with no separators, ending in the platform line
        // separator.
        assertEquals("timegrademessage" + LINE + "timegradeexception" + LINE, console);
        // The file must hold exactly what the console got.
        assertEquals(console, new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
    }
    
    @Test
    public void gradeOffWritesNothing() throws Exception
    {
        // Switching log.grade.info to false should leave both the console and the file untouched.
        assertEquals("", pInfo(settings("log.grade.info=true", "log.grade.info=false")));
        assertFalse(log.exists());
    }
    
    @Test
    public void contentFlagsPickTheParts() throws Exception
    {
        // Both replacements keep only the message, so the expected output is "message" plus a line
        // separator.
        String bare = settings("log.content.time=true", "log.content.time=false")
                .replace("log.content.grade=true", "log.content.grade=false");
        assertEquals("message" + LINE, pInfo(bare));
        // With every content part off, a bare line separator is still written.
        assertEquals(LINE, pInfo(bare.replace("log.content.message=true", "log.content.message=false")));
    }
    
    @Test
    public void consoleAndFileAreIndependent() throws Exception
    {
        String console = pInfo(settings("log.print.file=true", "log.print.file=false"));
        // The time, grade and message follow each other directly, as TIME + grade + "message".
        assertTrue(console, console.matches(TIME + Pattern.quote(GradeLOG.info) + "message" + LINE));
        assertFalse(log.exists());
        
        // Logging the same line to the file only must produce the same text the console got
        // before.
        assertEquals("", pInfo(settings("log.print.console=true", "log.print.console=false")));
        assertEquals(console, new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
    }
    
    @Test
    public void unwritableFileIsReportedNotThrown() throws Exception
    {
        // Pointing log.path.log at the folder itself makes the file write fail; the test expects
        // that failure to appear on the console instead of being thrown.
        assertTrue(pInfo(settings(log.getPath(), folder.getRoot().getPath())).contains("异常："));
    }
    
    @Test(expected = ExceptionInInitializerError.class)
    public void missingKeyFailsLoading() throws Exception
    {
        // Dropping the key should make the logger's static setup fail while the class loads.
        pInfo(settings("log.print.file=true", ""));
    }
    
    /**
     * Runs the calls with the test log.properties, whose log file is first given an earlier line.
     */
    private static void assertLogs(String grade, Callable<?> calls) throws Exception
    {
        File file = new File(PropertiesLOG.pathLog);
        // Overwriting the file first lets the line count prove the two calls appended rather than
        // replaced.
        Files.write(file.toPath(), ("before" + LINE).getBytes(StandardCharsets.UTF_8));
        String[] console = capture(calls).split(LINE);
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        assertEquals(2, console.length);
        assertEquals(3, lines.size());
        assertEquals("before", lines.get(0));
        String[] messages = { "first", "second line" };
        for (int i = 0; i < 2; i++)
        {
            // Pattern.quote makes the grade and message match literally, whatever characters they
            // contain.
            assertTrue(console[i], console[i].matches(TIME + Pattern.quote(grade + messages[i])));
            assertEquals(console[i], lines.get(i + 1));
        }
    }
    
    /**
     * Every flag true and log.path.log in the temporary folder, with one text replaced.
     */
    private String settings(String from, String to)
    {
        return ("log.grade.info=true\nlog.grade.error=true\nlog.content.time=true\nlog.content.grade=true\n"
                + "log.content.message=true\nlog.print.console=true\nlog.print.file=true\nlog.path.log="
                + log.getPath() + "\n").replace(from, to);
    }
    
    /**
     * Loads target/classes afresh with the settings as its log.properties, calls LOG.pInfo("message")
     * there and returns what reached the console.
     */
    private String pInfo(String settings) throws Exception
    {
        File resources = folder.newFolder();
        Files.write(new File(resources, "log.properties").toPath(), settings.getBytes(StandardCharsets.ISO_8859_1));
        // The null parent makes LOG and its helpers load anew with fresh static state. Listing
        // resources first makes its log.properties the one that is found.
        try (URLClassLoader loader = new URLClassLoader(new URL[] { resources.toURI().toURL(),
                new File("target/classes").toURI().toURL() }, null))
        {
            Class<?> type = loader.loadClass(LOG.class.getName());
            // Reflection is needed because this LOG class belongs to the new loader, not to the
            // test's own.
            return capture(() -> type.getMethod("pInfo", Object.class).invoke(null, "message"));
        }
    }
    
    private static String capture(Callable<?> calls) throws Exception
    {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream uses UTF-8 so that the decoding below matches.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try
        {
            calls.call();
        }
        finally
        {
            // Restoring in finally keeps a failing call from leaving System.out redirected for
            // later tests.
            System.setOut(console);
        }
        return out.toString("UTF-8");
    }
}
