// Stand-in for the wear-material picker's adapter base: a list adapter with the scroll listener that follows the centre.
package unnamed;

public abstract class CenteredAdapter extends RecyclerAdapter {
    public OnScrollListener scrollListener;
}
