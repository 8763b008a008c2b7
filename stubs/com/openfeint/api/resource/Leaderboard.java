/* Stand-in for the OpenFeint SDK (not the service), written from the project's callers: a leaderboard handle. */
package com.openfeint.api.resource;

public class Leaderboard {
    final String resourceId;

    public Leaderboard(String resourceId) { this.resourceId = resourceId; }
}
