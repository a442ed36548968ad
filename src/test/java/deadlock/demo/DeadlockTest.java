/*
 * Runs the program's main method with standard output captured, then polls the JVM thread bean
 * until it reports deadlocked threads. It asserts that the deadlocked threads are named Thread-1
 * and Thread-2 and that both messages were printed.
 */
package deadlock.demo;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;

public class DeadlockTest
{
    @Test
    public void mainEndsWithThreadOneAndTwoDeadlocked() throws Exception
    {
        ThreadMXBean bean = ManagementFactory.getThreadMXBean();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        long[] ids = null;
        System.setOut(new PrintStream(out, true));
        try
        {
            Deadlock.main(new String[0]);
            // Up to 100 checks 100 ms apart, about 10 seconds; findDeadlockedThreads returns null
            // while no deadlock exists.
            for (int i = 0; i < 100 && ids == null; i++)
            {
                Thread.sleep(100);
                ids = bean.findDeadlockedThreads();
            }
        }
        finally
        {
            // Restores the real stdout even if main throws.
            System.setOut(stdout);
        }
        assertNotNull("no deadlock within 10 s", ids);
        Set<String> names = new TreeSet<>();
        for (ThreadInfo info : bean.getThreadInfo(ids))
        {
            names.add(info.getThreadName());
        }
        assertEquals(Set.of("Thread-1", "Thread-2"), names);
        assertTrue(out.toString().contains(Deadlock.msg1));
        assertTrue(out.toString().contains(Deadlock.msg2));
    }
}
