package unnamed;

/** One scheduled sample of the pressure log. */
public final class PressureLogRunnable implements Runnable {
    private final PressureLogManager manager;

    public PressureLogRunnable(PressureLogManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.sample();
    }
}
