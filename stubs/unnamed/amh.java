// Stand-in for AndroidX ViewPager.ItemInfo (obfuscated name): a page the pager holds.
package unnamed;

public final class amh {
    /** The page object the adapter made (its view). */
    public Object a;
    /** The page's position. */
    public int b;
}
