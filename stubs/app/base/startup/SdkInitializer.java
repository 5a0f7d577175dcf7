// Stands in for the keep-alive SDK the app starts last in Application.onCreate (the lib_pullalive
// module, which no registry serves): it keeps the settings it is given and starts nothing.
package app.base.startup;

import android.app.Application;

public class SdkInitializer {

    public static class Holder {
        public static final SdkInitializer instance = new SdkInitializer();
    }

    public Application application;
    public boolean enabled;
    public boolean started;

    public void init(Application application) {
        this.application = application;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void start() {
        started = enabled && application != null;
    }
}
