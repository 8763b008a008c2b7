/* Stand-in for the OpenFeint SDK (not the service), written from the project's callers: submitted scores are kept
   per leaderboard id (read by submittedTo) and answered as done. */
package com.openfeint.api.resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Score {
    private static final Map<String, List<Long>> submitted = new HashMap<>();
    private final long score;

    public Score(long score, String displayText) { this.score = score; }

    public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
        boolean high;
        synchronized (submitted) {
            List<Long> scores = submitted.computeIfAbsent(leaderboard.resourceId, k -> new ArrayList<>());
            high = scores.stream().allMatch(s -> s < score);
            scores.add(score);
        }
        if (cb != null) cb.onSuccess(high);
    }

    /** For tests: the scores submitted to the leaderboard with this id, oldest first. */
    public static List<Long> submittedTo(String leaderboardId) {
        synchronized (submitted) { return new ArrayList<>(submitted.getOrDefault(leaderboardId, List.of())); }
    }

    public abstract static class SubmitToCB {
        public abstract void onSuccess(boolean newHighScore);

        public void onFailure(String exceptionMessage) {}
    }
}
