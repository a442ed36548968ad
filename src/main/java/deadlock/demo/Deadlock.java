/*
 * Starts two threads on one shared lock array, each taking its first lock, sleeping, then waiting
 * on the lock the other holds, so the program normally never ends.
 */
package deadlock.demo;

public class Deadlock
{
    /**
     * Both threads lock these two entries, at indices 0 and 1.
     */
    final static Object[] objArr = new Object[]{"objectOne","objectTwo"};
    final static String msg1 = "You do not need to stare at this screen.";
    final static String msg2 = "SUMUI will notify you and explain the deadlock.";

    public static void main(String[] args)
    {
        // The two threads take the same locks in opposite order
        Thread T1 = new Thread("Thread-1")
        {
            public void run()
            {
                System.out.println(msg1);
                ClassOne C = new ClassOne(objArr);
                C.print(0,1);
            }
        };

        Thread T2 = new Thread("Thread-2")
        {
            public void run()
            {
                System.out.println(msg2);
                ClassOne C = new ClassOne(objArr);
                C.print(1,0);
            }
        };

        // Main returns right away, while both threads stay blocked.
        T1.start();
        T2.start();
    }
}
