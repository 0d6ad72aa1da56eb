package transport.scheduling;

import p2.e_2;
import p2.h_2;

/**
 * Schedules events for delivery through a registered transport backend.
 */
public interface EventScheduler {
  /**
   * Schedules an event for processing.
   *
   * @param request The transport context naming the target transport backend.
   * @param event The event to be scheduled.
   * @param callback Notified with null on success or with the error that occurred.
   */
  void schedule(h_2 request, e_2 event, f.c_2 callback);
}
