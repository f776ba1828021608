/*
 * Binds an ExperienceView to an int tag so one Runnable class can defer either of two static
 * ExperienceView tasks: tag 0 runs the load-request handler, any other tag the reload.
 */
package co.evrato.sdk.launcherkit;

public final class ExperienceRunnable implements Runnable {
    public final int kind;
    public final ExperienceView view;

    public ExperienceRunnable(ExperienceView experienceView, int i) {
        this.kind = i;
        this.view = experienceView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind selects which deferred ExperienceView task to run
        switch (this.kind) {
            case 0:
                ExperienceView$loadRequest$3.onLoadRequest(this.view);
                return;
            default:
                ExperienceView.runReload(this.view);
                return;
        }
    }
}
