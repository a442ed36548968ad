/*
 * Locks two entries of a shared array in the order the caller chooses, sleeping two seconds while
 * holding the first before asking for the second.
 */
package deadlock.demo;

class ClassOne
{
    private Object[] syncArray;

    ClassOne(Object[] objArr)
    {
        syncArray = objArr;
    }

    void print(int lock1Id, int lock2Id)
    {
        System.out.println(Deadlock.msg1);
        synchronized(syncArray[lock1Id])
        {
            System.out.println(Deadlock.msg2);

            // Give the other thread time to take its first lock
            try
            {
                Thread.sleep(2000);
            }
            catch(InterruptedException iex)
            {}

            System.out.println(Deadlock.msg1);
            // If another thread holds this lock and is waiting for the first one, neither thread
            // can continue.
            synchronized(syncArray[lock2Id])
            {
                System.out.println(Deadlock.msg2);
            }
        }
    }
}
