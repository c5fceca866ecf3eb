/*
 * Process-wide singleton whose getInstance gives the one instance; callers add to and clear the
 * returned set directly.
 */
package app.useragent;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the heartbeats stored for the process, in the order they were stored.
 */
public final class HeartBeatController {
  private static final HeartBeatController INSTANCE = new HeartBeatController();

  /**
   * Insertion order is kept; single calls are synchronized, but iterating needs a lock on the set.
   */
  private final Set<LibraryInfo> storedHeartBeats = Collections.synchronizedSet(new LinkedHashSet<>());

  private HeartBeatController() {
  }

  public static HeartBeatController getInstance() {
    return INSTANCE;
  }

  /** The live set: entries added to it are stored heartbeats. */
  public Set<LibraryInfo> getStoredHeartBeats() {
    return storedHeartBeats;
  }
}
