/*
 * Hands each schedule call to the executor as a SchedulingTask. That task reads this object's
 * fields to find the backend, decorate the event and pass it to the synchronizer.
 */
package transport.scheduling;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import p2.e_2;
import p2.k_2;

import t2.h_2;

public class DefaultEventScheduler implements EventScheduler {
  public static final Logger LOGGER = Logger.getLogger(k_2.class.getName());

  public final Executor executor;
  public final q2.d_2 backendRegistry;
  public final h_2 scheduler;
  public final u2.c_2 stateStore;
  public final v2.b_2 synchronizer;

  public DefaultEventScheduler(
      Executor executor,
      q2.d_2 backendRegistry,
      h_2 scheduler,
      u2.c_2 stateStore,
      v2.b_2 synchronizer) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.scheduler = scheduler;
    this.stateStore = stateStore;
    this.synchronizer = synchronizer;
  }

  @Override
  public void schedule(
      p2.h_2 req, e_2 event, f.c_2 callback) {
    // Returns at once; any outcome, including errors, reaches only the callback, never the caller.
    executor.execute(new SchedulingTask(this, req, callback, event));
  }
}
