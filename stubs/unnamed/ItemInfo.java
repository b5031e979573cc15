// Stand-in for AndroidX ViewPager.ItemInfo: a page the pager holds.
package unnamed;

public final class ItemInfo {
    /** The page object the adapter made (its view). */
    public Object object;
    /** The page's position. */
    public int position;
}
