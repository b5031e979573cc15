// Stand-in for AndroidX ViewPager.OnPageChangeListener (obfuscated name).
package unnamed;

public interface amk {
    /** The scroll state changed. */
    void a(int state);

    /** Page position was selected. */
    void b(int position);

    /** The pages scrolled. */
    void c(float offset);
}
