// Stand-in for AndroidAutoSize AutoSizeConfig: holds the external adapt registry.
package me.jessyan.autosize;

import me.jessyan.autosize.external.ExternalAdaptManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    /**
     * Registrations made through this manager change no screen adaptation, unlike AndroidAutoSize.
     */
    private final ExternalAdaptManager mExternalAdaptManager = new ExternalAdaptManager();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return mExternalAdaptManager;
    }
}
