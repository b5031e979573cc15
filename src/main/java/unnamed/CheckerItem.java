package unnamed;

/** A list entry the user can select (SensorFilter kind 4 keeps the selected ones). */
public interface CheckerItem {
  boolean isSelected();
}
