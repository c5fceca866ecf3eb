/*
 * Immutable name and version pair; equals is not overridden, so two instances with the same values
 * stay separate entries in a set.
 */
package app.useragent;

/**
 * A library's name and version, as it appears in the user agent.
 */
public final class LibraryInfo {
  private final String libraryName;
  private final String version;

  public LibraryInfo(String libraryName, String version) {
    this.libraryName = libraryName;
    this.version = version;
  }

  public String getLibraryName() {
    return libraryName;
  }

  public String getVersion() {
    return version;
  }
}
