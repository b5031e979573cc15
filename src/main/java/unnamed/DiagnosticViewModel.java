package unnamed;

public final class DiagnosticViewModel extends adc {
    public final acl state = new acl();
}
