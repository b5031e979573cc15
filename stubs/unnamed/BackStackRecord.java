// Stand-in for AndroidX BackStackRecord: a transaction that its manager runs after commit.
package unnamed;

public final class BackStackRecord extends FragmentTransaction {
    public BackStackRecord(FragmentManager manager) {
        super(manager);
    }

    /** Returns -1: the transaction is not put on a back stack. */
    @Override
    public int commit() {
        manager.enqueue(ops);
        return -1;
    }
}
