package unnamed;

public final class DiagnosticViewModel extends AppViewModel {
    public final LiveValue state = new LiveValue();
}
