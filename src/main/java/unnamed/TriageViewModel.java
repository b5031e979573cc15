package unnamed;

public final class TriageViewModel extends AppViewModel {
    public final LiveValue completion = new LiveValue();
}
