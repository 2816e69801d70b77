package stream;

/**
 * Runs on the period's handler: both types try to finish the period's preparation.
 */
public final class PeriodTask implements Runnable {
    private final StreamPeriod period;
    private final int type;

    public PeriodTask(StreamPeriod period, int type) {
        this.period = period;
        this.type = type;
    }

    @Override
    public void run() {
        // Runs the check each time it is posted; repeated runs only set the same flag.
        period.maybeFinishPrepare();
    }
}
