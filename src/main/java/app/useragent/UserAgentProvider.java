/*
 * Builds a user-agent string from the set of library name and version pairs registered in a
 * component container. The string is formatted once, at construction, as "name/version" entries
 * joined by single spaces. component() declares the set dependency and registers create as the
 * factory, which pulls that set and the shared HeartBeatController. getUserAgent appends the
 * controller's stored heart beats in the same format when there are any.
 */
package app.useragent;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class UserAgentProvider implements UserAgentSource {
  private final HeartBeatController heartBeatController;
  private final String libraryVersions;

  UserAgentProvider(Set<LibraryInfo> libraryInfos, HeartBeatController heartBeatController) {
    this.libraryVersions = formatLibraryVersions(libraryInfos);
    this.heartBeatController = heartBeatController;
  }

  static UserAgentSource create(ComponentContainer container) {
    return new UserAgentProvider(container.setOf(LibraryInfo.class), HeartBeatController.getInstance());
  }

  /**
   * Example: entries (a, 1) and (b, 2) give "a/1 b/2". A space is added only when another element
   * follows, so there is no trailing space, an empty set yields "" and order follows the set's
   * iterator.
   */
  private static String formatLibraryVersions(Set<LibraryInfo> libraryInfos) {
    StringBuilder cache = new StringBuilder();
    Iterator<LibraryInfo> iter = libraryInfos.iterator();

    while (iter.hasNext()) {
      LibraryInfo info = iter.next();
      cache.append(info.getLibraryName());
      cache.append('/');
      cache.append(info.getVersion());
      if (iter.hasNext()) {
        cache.append(' ');
      }
    }

    return cache.toString();
  }

  public static Component<UserAgentSource> component() {
    Component.Builder<UserAgentSource> builder =
        Component.builder(UserAgentSource.class);
    builder.add(Dependency.setOf(LibraryInfo.class));
    builder.factory(UserAgentProvider::create);
    return builder.build();
  }

  @Override
  public String getUserAgent() {
    // With no stored heart beats the precomputed string is returned as is; otherwise the heart
    // beats are formatted like the libraries and joined on with one space.
    if (this.heartBeatController.getStoredHeartBeats().isEmpty()) {
      return this.libraryVersions;
    } else {
      return this.libraryVersions + ' ' + formatLibraryVersions(this.heartBeatController.getStoredHeartBeats());
    }
  }
}
