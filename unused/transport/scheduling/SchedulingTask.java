/*
 * Runnable that holds four untyped values and an id set by whichever constructor built it. Id 0
 * comes from DefaultEventScheduler and runs one scheduling step. It finds the backend for the
 * request's name, lets the backend decorate the event, and hands the work to the scheduler's
 * synchronizer. It then calls the callback with null, or with the error if the backend is missing
 * or a step throws. Id 1 calls O on the x_2 target with the holder's a field and the other two
 * values.
 */
package transport.scheduling;

import java.util.Objects;

import p2.e_2;
import p2.h_2;

import z3.q_2;
import z3.u_2;
import z3.x_2;

public final class SchedulingTask implements Runnable {

    /**
     * Fixed by the constructor, 0 for the scheduler form and 1 for the x_2 form; what first to
     * fourth hold depends on it.
     */
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SchedulingTask(DefaultEventScheduler defaultEventScheduler, h_2 request, f.c_2 callback, e_2 event) {
        this.id = 0;
        this.first = defaultEventScheduler;
        this.second = request;
        this.third = callback;
        this.fourth = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.id;
        Object firstValue = this.first;
        Object secondValue = this.second;
        Object thirdValue = this.third;
        Object fourthValue = this.fourth;
        switch (mode) {
            case 0:
                DefaultEventScheduler defaultEventScheduler = (DefaultEventScheduler) firstValue;
                h_2 request = (h_2) secondValue;
                f.c_2 callback = (f.c_2) thirdValue;
                e_2 event = (e_2) fourthValue;
                Objects.requireNonNull(defaultEventScheduler);
                try {
                    q2.h_2 backend = defaultEventScheduler.backendRegistry.get(request.b());
                    // An unregistered name is logged and reported to the callback as
                    // IllegalArgumentException rather than thrown, so run returns normally.
                    if (backend == null) {
                        String format = String.format("Transport backend '%s' is not registered", request.b());
                        DefaultEventScheduler.LOGGER.warning(format);
                        callback.g(new IllegalArgumentException(format));
                        return;
                    }
                    e_2 decoratedEvent = backend.a(event);
                    defaultEventScheduler.synchronizer.a(new y1.d_2(defaultEventScheduler, request, decoratedEvent));
                    // Success is reported only after synchronizer.a returns without throwing; a
                    // throw jumps to the catch instead.
                    callback.g(null);
                    return;
                } catch (Exception e) {
                    DefaultEventScheduler.LOGGER.warning("Error scheduling event " + e.getMessage());
                    callback.g(e);
                    return;
                }
            default:
                x_2.a_2 holder = (x_2.a_2) firstValue;
                x_2 target = (x_2) secondValue;
                u_2.a_2 argument = (u_2.a_2) thirdValue;
                q_2 extra = (q_2) fourthValue;
                target.O(holder.a, argument, extra);
                return;
        }
    }

    /**
     * Builds the id 1 form, which run treats as holder, target, argument and extra in that order.
     */
    public SchedulingTask(x_2.a_2 holder, x_2 target, u_2.a_2 argument, q_2 extra) {
        this.id = 1;
        this.first = holder;
        this.second = target;
        this.third = argument;
        this.fourth = extra;
    }
}
