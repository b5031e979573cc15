package unnamed;

/** A host of the grid variant of the multi-touch view. */
public interface GridConfig extends TouchCheckHost {
}
