/* Stand-in for the OpenFeint SDK (not the service), written from the project's callers: app credentials. */
package com.openfeint.api;

public class OpenFeintSettings {
    private final String name, key, secret, id;

    public OpenFeintSettings(String name, String key, String secret, String id) {
        this.name = name; this.key = key; this.secret = secret; this.id = id;
    }
}
