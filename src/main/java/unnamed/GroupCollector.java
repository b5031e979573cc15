package unnamed;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

/** Kind 1: adds each triage group's checked codes, in the adapter's group order, to the list builder. */
public final class GroupCollector implements BiConsumer {
    private final ImmutableListBuilder builder;
    private final int kind;

    public GroupCollector(GroupedAdapter adapter, ImmutableListBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public void accept(Object group, Object codes) {
        if (kind != 1) {
            throw new IllegalArgumentException("kind " + kind);
        }
        builder.addAll((Iterable) ((List) codes).stream().filter(new SensorFilter(7)).collect(Collectors.toList()));
    }
}
