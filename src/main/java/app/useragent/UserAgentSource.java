/*
 * One-method contract resolved from a component runtime, as the tests do.
 */
package app.useragent;

/**
 * Gives the user agent string: the registered libraries and the stored heartbeats.
 */
public interface UserAgentSource {
  String getUserAgent();
}
