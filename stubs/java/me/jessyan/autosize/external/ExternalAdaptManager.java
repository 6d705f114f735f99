// Stand-in for AndroidAutoSize ExternalAdaptManager: registry of activities excluded from adaptation.
package me.jessyan.autosize.external;

import java.util.HashSet;
import java.util.Set;

public class ExternalAdaptManager {
    private final Set<String> mCancelAdaptList = new HashSet<>();

    /**
     * Recorded here but never consulted.
     */
    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        mCancelAdaptList.add(targetClass.getName());
        return this;
    }
}
