/* Stand-in for the OpenFeint SDK (not the service), written from the project's callers: unlocks are kept per id
   (read by isUnlocked) and answered as done. */
package com.openfeint.api.resource;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Achievement {
    private static final Set<String> unlocked = Collections.synchronizedSet(new HashSet<>());
    private final String resourceId;

    public Achievement(String resourceId) { this.resourceId = resourceId; }

    public void unlock(UnlockCB cb) {
        boolean newUnlock = unlocked.add(resourceId);
        if (cb != null) cb.onSuccess(newUnlock);
    }

    /** For tests: whether the achievement with this id has been unlocked. */
    public static boolean isUnlocked(String resourceId) { return unlocked.contains(resourceId); }

    public abstract static class UnlockCB {
        public abstract void onSuccess(boolean newUnlock);

        public void onFailure(String exceptionMessage) {}
    }
}
