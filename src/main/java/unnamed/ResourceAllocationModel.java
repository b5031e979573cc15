package unnamed;

/**
 * One hidden-check entry: the item (feature) name it covers, the checker class to create, the
 * checker's config, and the category label of the item.
 */
public final class ResourceAllocationModel {
  public final String primary;
  public final String secondary;
  public final Object tertiary;
  public final String detail;

  public ResourceAllocationModel(String primary, String secondary, Object tertiary, String detail) {
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
    this.detail = detail;
  }
}
