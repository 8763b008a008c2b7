/* Stand-in for the OpenFeint SDK (not the service), written from the project's callers: the signed-in user. */
package com.openfeint.api.resource;

public class CurrentUser {
}
