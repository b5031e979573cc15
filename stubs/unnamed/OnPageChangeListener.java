// Stand-in for AndroidX ViewPager.OnPageChangeListener.
package unnamed;

public interface OnPageChangeListener {
    /** The scroll state changed. */
    void onPageScrollStateChanged(int state);

    /** Page position was selected. */
    void onPageSelected(int position);

    /** The pages scrolled. */
    void onPageScrolled(float offset);
}
