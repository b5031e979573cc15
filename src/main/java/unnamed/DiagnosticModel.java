/*
 * Builds the diagnostic item list and arranges it two ways: as categories and as groups. The
 * constructor first fills the shared CheckerGroupTables.cache with per-feature support flags keyed
 * by string resource id. For each category name from resources it then keeps the items of that
 * category that pass the operationModes and feature filters, and drops any category that ends up
 * empty unless it is the "all" category. Next it hands the categories to CheckItemCategorizer to
 * fill and sort the group lists, and it builds groups with fixed ids. The getters read these lists
 * by position, so they are meaningful only after construction.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorManager;
import android.text.TextUtils;
import com.google.android.wearable.diagnosticstool.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DiagnosticModel {
  /**
   * Holds the touch panel and wired charging labels, filled in the constructor.
   */
  public final Set hiddenItemNames;
  public final Set hiddenItemKeys;
  private final Context context;
  /**
   * These lists start empty and are replaced near the end of the constructor.
   */
  public ImmutableList categories;
  public ImmutableList groups;
  public ImmutableList items;

  public DiagnosticModel(Context context) {
    this.hiddenItemNames = new HashSet();
    this.hiddenItemKeys = new HashSet();
    int unused = ImmutableList.FLAGS;
    ImmutableList emptyList = RegularImmutableList.EMPTY;
    this.categories = emptyList;
    this.groups = emptyList;
    this.items = emptyList;
    this.context = context;
    ImmutableMap operationModes = CheckerGroupTables.operationModes;
    Map cache = CheckerGroupTables.cache;
    // The cache is a shared static map. Each put replaces any earlier value for that resource id,
    // and the item filter below reads it by matching resource text against item names.
    cache.put(Integer.valueOf(R.string.esim), Boolean.valueOf(DeviceConfig.hasTelephony(context)));
    // Carrier ID needs telephony and also one of ASP, offline or end-user mode.
    cache.put(Integer.valueOf(R.string.carrier_id), Boolean.valueOf(DeviceConfig.hasTelephony(context)
        && (DeviceConfig.isAspMode() || DeviceConfig.isOfflineMode() || DeviceConfig.isEndUserMode())));
    cache.put(Integer.valueOf(R.string.lte), Boolean.valueOf(DeviceConfig.isFeatureSupported("support_lte")));
    cache.put(Integer.valueOf(R.string.wireless_charging), Boolean.valueOf(DeviceConfig.isFeatureSupported("support_wireless_charging")));
    cache.put(Integer.valueOf(R.string.wired_charging), Boolean.valueOf(DeviceConfig.isFeatureSupported("support_wired_charging")));
    // In any of the three special modes the mechanical band counts as supported. Otherwise the
    // "support_mechanical_band" feature flag decides.
    cache.put(Integer.valueOf(R.string.mechanical_band), Boolean.valueOf(
        !DeviceConfig.isAspMode() && !DeviceConfig.isOfflineMode() && !DeviceConfig.isEndUserMode()
            ? DeviceConfig.isFeatureSupported("support_mechanical_band") : true));
    cache.put(Integer.valueOf(R.string.smart_band), Boolean.valueOf(DeviceConfig.isFeatureSupported("support_smart_band")));
    SensorManager sensorManager = context.getSystemService(SensorManager.class);
    // Skin temperature counts as supported when the SensorManager has a default sensor of the
    // listed type.
    cache.put(Integer.valueOf(R.string.skin_temperature), Boolean.valueOf(sensorManager.getDefaultSensor(65555) != null));
    cache.put(Integer.valueOf(R.string.ecg), Boolean.valueOf(DeviceConfig.isFeatureSupported("support_ecg")));
    cache.put(Integer.valueOf(R.string.ppg), Boolean.valueOf(DeviceConfig.isFeatureSupported("support_ppg")));
    // Heart rate needs the feature flag and one of the three special modes, the same mode rule as
    // carrier ID.
    cache.put(Integer.valueOf(R.string.heart_rate), Boolean.valueOf(DeviceConfig.isFeatureSupported("support_heart_rate")
        && (DeviceConfig.isAspMode() || DeviceConfig.isOfflineMode() || DeviceConfig.isEndUserMode())));
    cache.put(Integer.valueOf(R.string.spo2), Boolean.valueOf(DeviceConfig.isFeatureSupported("support_blood_oxygen")));
    cache.put(Integer.valueOf(R.string.crown_button), Boolean.valueOf(DeviceConfig.isFeatureSupported("support_crown_button")));
    cache.put(Integer.valueOf(R.string.power_button), Boolean.valueOf(DeviceConfig.isFeatureSupported("support_power_button")));
    cache.put(Integer.valueOf(R.string.flashlight), Boolean.valueOf(DeviceConfig.isFeatureSupported("support_flashlight")));
    cache.put(Integer.valueOf(R.string.wifi), Boolean.valueOf(DeviceConfig.isFeatureSupported("support_wifi")));
    cache.put(Integer.valueOf(R.string.air_leak), Boolean.valueOf(DeviceConfig.isAirLeakSupported()));
    this.hiddenItemNames.add(this.context.getString(R.string.touch_panel));
    this.hiddenItemNames.add(this.context.getString(R.string.wired_charging));
    this.hiddenItemKeys.add(this.context.getString(R.string.side_button));
    this.hiddenItemKeys.add(this.context.getString(R.string.power_button));
    // This call fills the static diagnosticItems list, so it must run before that list is read on
    // the next line.
    DiagnosticItemListBuilder.buildDiagnosticItemList(context);
    this.items = DiagnosticItemListBuilder.diagnosticItems;
    // Both copies start as the full list, and every kept item is removed from unmatchedItems.
    // matchedItems minus unmatchedItems is then the kept items in their original order. For
    // example, with A, B, C where A and C are kept, unmatchedItems ends as {B} and items becomes
    // A, C.
    ArrayList<CheckItem> matchedItems = new ArrayList<>(this.items);
    ArrayList<CheckItem> unmatchedItems = new ArrayList<>(this.items);
    String[] groupNames = context.getResources().getStringArray(R.array.checker_categories);
    ImmutableListBuilder categoryListBuilder = new ImmutableListBuilder(null);
    int i = 0;
    // i counts only the categories actually added, so category ids run 0, 1, 2 with no gaps even
    // when empty categories are skipped.
    for (int groupPos = 0; groupPos < groupNames.length; groupPos++) {
      String groupName = groupNames[groupPos];
      ImmutableListBuilder itemListBuilder = new ImmutableListBuilder(null);
      List<CheckItem> list = this.items;
      int size = list.size();
      for (int itemPos = 0; itemPos < size; itemPos++) {
        CheckItem checkItem = list.get(itemPos);
        if (TextUtils.equals(checkItem.category, groupName)) {
          String itemKey = checkItem.category;
          // Any operationModes entry that matches the item's category excludes the item.
          if (!CheckerGroupTables.operationModes.entrySet().stream().anyMatch(new ResourceMatchPredicate(context, itemKey, 0))) {
            // The first cache entry whose resource matches the item name gives its support flag,
            // and a false flag drops the item.
            String itemName = checkItem.name;
            // Items without an entry in the feature table are kept.
            if (((Boolean)cache.entrySet().stream().filter(new ResourceMatchPredicate(context, itemName, 2)).map(new SelectorFunction(7)).findFirst().orElse(Boolean.valueOf(true))).booleanValue()) {
              itemListBuilder.add(checkItem);
              unmatchedItems.remove(checkItem);
            }
          }
        }
      }
      // An empty category is dropped unless its name is the "all" category, which is always kept
      // even with no items.
      if (!itemListBuilder.build().isEmpty() || TextUtils.equals(context.getString(R.string.category_all), groupName)) {
        ImmutableList groupItems = itemListBuilder.build();
        categoryListBuilder.add(new GroupCheckModel(i, groupName, groupItems));
        i++;
      }
    }
    matchedItems.removeAll(unmatchedItems);
    this.items = ImmutableList.copyOf(matchedItems);
    this.categories = categoryListBuilder.build();
    boolean ftMode;
    if (DeviceConfig.mode == DeviceMode.FT_MODE) {
      ftMode = true;
    } else {
      ftMode = false;
    } 
    ArrayList group1Items = new ArrayList();
    ArrayList<CheckItem> group2Items = new ArrayList();
    ArrayList<CheckItem> group3Items = new ArrayList();
    ArrayList<CheckItem> ftItems = new ArrayList();
    ArrayList<CheckItem> specialItems = new ArrayList();
    ImmutableListBuilder groupListBuilder = new ImmutableListBuilder(null);
    String group1Label = context.getString(R.string.group_automated);
    String group2Label = context.getString(R.string.group_semi_automated);
    String group3Label = context.getString(R.string.group_manual);
    // CheckItemCategorizer fills the group lists from each category. Sorting by group label
    // follows on the next lines.
    this.categories.forEach(new CheckItemCategorizer(this, ftMode, ftItems, specialItems, group1Label, group1Items, group2Label, group2Items, group3Label, group3Items, 1));
    GroupStringIds.sortByGroup(context, group1Label, group1Items);
    GroupStringIds.sortByGroup(context, group2Label, group2Items);
    GroupStringIds.sortByGroup(context, group3Label, group3Items);
    // The Special group, with id 0, exists only when special order is enabled. Without it,
    // groups.get(0) is the group with id 1, so getGroupItems takes a list position and not a group
    // id.
    if (DeviceConfig.isSpecialOrderEnabled()) {
      ImmutableList specialList = ImmutableList.copyOf(specialItems);
      groupListBuilder.add(new GroupCheckModel(0, "Special", specialList));
    } 
    ImmutableList groupItems = ImmutableList.copyOf(group1Items);
    groupListBuilder.add(new GroupCheckModel(1, group1Label, groupItems));
    groupItems = ImmutableList.copyOf(group2Items);
    groupListBuilder.add(new GroupCheckModel(2, group2Label, groupItems));
    groupItems = ImmutableList.copyOf(group3Items);
    groupListBuilder.add(new GroupCheckModel(3, group3Label, groupItems));
    // Only FT mode adds the charging-required group, with id 4, as the last entry.
    if (ftMode) {
      String ftLabel = context.getString(R.string.group_charging_required);
      GroupStringIds.sortByGroup(context, ftLabel, ftItems);
      groupItems = ImmutableList.copyOf(ftItems);
      groupListBuilder.add(new GroupCheckModel(4, ftLabel, groupItems));
    } 
    this.groups = groupListBuilder.build();
  }

  /**
   * This relies on the list being a RegularImmutableList; any other implementation fails the cast.
   */
  public final int getCategoryCount() {
    return ((RegularImmutableList)this.categories).size;
  }

  public final int getGroupCount() {
    return ((RegularImmutableList)this.groups).size;
  }

  /**
   * Filters items against the settings and defects labels, plus the visual label in FT mode,
   * through a SelectorPredicate, and maps each result with a SelectorFunction.
   */
  public final ImmutableList getExcludedItems() {
    int unused = ImmutableList.FLAGS;
    ImmutableListBuilder builder = new ImmutableListBuilder(null);
    if (DeviceConfig.mode.equals(DeviceMode.FT_MODE))
      builder.add(this.context.getString(R.string.category_visual)); 
    builder.add(this.context.getString(R.string.category_settings));
    builder.add(this.context.getString(R.string.category_defects));
    ImmutableList excluded = builder.build();
    return (ImmutableList)this.items.stream().filter(new SelectorPredicate(excluded, 10)).map(new SelectorFunction(8)).collect(ImmutableListCollectors.TO_IMMUTABLE_LIST);
  }

  public final ImmutableList getCategoryItems(int index) {
    return ((GroupCheckModel)this.categories.get(index)).diagnosticItemList;
  }

  public final ImmutableList getGroupItems(int index) {
    return ((GroupCheckModel)this.groups.get(index)).diagnosticItemList;
  }

  public final String getCategoryLabel(int index) {
    return ((GroupCheckModel)this.categories.get(index)).groupLabel;
  }

  /**
   * Counts the items that the label predicate accepts. GroupCheckRunner subtracts these counts to
   * get the number of checkable items.
   */
  public final int countItems(String label) {
    return (int)this.items.stream().filter(new SelectorPredicate(label, 11)).count();
  }
}
