/*
 * Runs a thumbnail request and a full request as one request, with states kept under a shared lock
 * and the full request deciding what callers see. Starting begins the thumbnail unless the full
 * request already succeeded, then begins the full request. Success of the full request clears an
 * unfinished thumbnail and stops the thumbnail from setting its image. isRunning, isComplete and
 * isCleared read only the full state. Outcomes and permission checks go up to an optional parent
 * coordinator, whose answer is combined with this coordinator's own rule.
 */
package app.request;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import state.RequestStates;

// Request states: 1 running, 2 paused, 3 cleared, 4 succeeded, 5 failed.
public class ThumbnailRequestCoordinator implements RequestCoordinator, Request {

    @Nullable
    public final RequestCoordinator parentCoordinator;
    public final Object requestLock;

    /**
     * Both child requests must be set before begin, clear, pause or isAnyResourceSet are called,
     * since those methods call them without null checks.
     */
    public volatile Request thumbRequest;
    public volatile Request fullRequest;

    /**
     * Both states start at 3, cleared, so a new coordinator reports isCleared as true.
     */
    @GuardedBy("requestLock")
    public int fullState = 3;
    @GuardedBy("requestLock")
    public int thumbState = 3;
    @GuardedBy("requestLock")
    public boolean isBeginning;

    /**
     * Creates a new coordinator with an optional parent {@link RequestCoordinator}.
     *
     * @param requestLock  Lock guarding the request states.
     * @param parent       Optional {@link RequestCoordinator} that can be null.
     */
    public ThumbnailRequestCoordinator(Object requestLock, @Nullable RequestCoordinator parent) {
        this.requestLock = requestLock;
        this.parentCoordinator = parent;
    }

    @Override
    public boolean isEquivalentTo(Request o) {
        if (o instanceof ThumbnailRequestCoordinator) {
            ThumbnailRequestCoordinator that = (ThumbnailRequestCoordinator) o;
            // Two coordinators are equivalent when each child pair matches, with a null child
            // matching only a null child.
            return (fullRequest == null
                    ? that.fullRequest == null : fullRequest.isEquivalentTo(that.fullRequest))
                    && (thumbRequest == null
                    ? that.thumbRequest == null : thumbRequest.isEquivalentTo(that.thumbRequest));
        }
        return false;
    }

    @Override
    public void begin() {
        synchronized (requestLock) {
            isBeginning = true;
            try {
                // If the full request hasn't already finished, make sure the thumbnail request is
                // running.
                if (fullState != 4 && thumbState != 1) {
                    thumbState = 1;
                    thumbRequest.begin();
                }

                // If the main request isn't already running, make sure it is running.
                if (isBeginning && fullState != 1) {
                    fullState = 1;
                    fullRequest.begin();
                }
            } finally {
                isBeginning = false;
            }
        }
    }

    @Override
    public void clear() {
        synchronized (requestLock) {
            isBeginning = false;
            fullState = 3;
            thumbState = 3;
            thumbRequest.clear();
            fullRequest.clear();
        }
    }

    @Override
    public void pause() {
        synchronized (requestLock) {
            // Only requests that RequestStates does not count as finished are paused and marked 2,
            // so a finished state is kept.
            if (!RequestStates.isFinished(thumbState)) {
                thumbState = 2;
                thumbRequest.pause();
            }
            if (!RequestStates.isFinished(fullState)) {
                fullState = 2;
                fullRequest.pause();
            }
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (requestLock) {
            return fullState == 1;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (requestLock) {
            return fullState == 4;
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (requestLock) {
            return fullState == 3;
        }
    }

    @Override
    public boolean isAnyResourceSet() {
        synchronized (requestLock) {
            return thumbRequest.isAnyResourceSet() || fullRequest.isAnyResourceSet();
        }
    }

    @Override
    public boolean canSetImage(Request request) {
        synchronized (requestLock) {
            // The full request may always set its image. The thumbnail may do so only until the
            // full request has succeeded.
            return (parentCoordinator == null || parentCoordinator.canSetImage(this))
                    && (request.equals(fullRequest) || fullState != 4);
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        synchronized (requestLock) {
            // Only the full request may report status changes, and not while the full state is
            // paused.
            return (parentCoordinator == null || parentCoordinator.canNotifyStatusChanged(this))
                    && request.equals(fullRequest)
                    && fullState != 2;
        }
    }

    @Override
    public boolean canNotifyCleared(Request request) {
        synchronized (requestLock) {
            // As in canSetImage, the thumbnail may report being cleared only until the full
            // request has succeeded.
            return (parentCoordinator == null || parentCoordinator.canNotifyCleared(this))
                    && (request.equals(fullRequest) || fullState != 4);
        }
    }

    @Override
    public void onRequestSucceeded(Request request) {
        synchronized (requestLock) {
            // A thumbnail success only records its state; the parent hears nothing until the full
            // request succeeds.
            if (request.equals(thumbRequest)) {
                thumbState = 4;
                return;
            }
            fullState = 4;
            if (parentCoordinator != null) {
                parentCoordinator.onRequestSucceeded(this);
            }
            // The thumbnail is no longer needed once the full request has succeeded.
            if (!RequestStates.isFinished(thumbState)) {
                thumbRequest.clear();
            }
        }
    }

    @Override
    public void onRequestFailed(Request request) {
        synchronized (requestLock) {
            // Any request other than the full one counts as the thumbnail, and its failure is not
            // passed to the parent.
            if (!request.equals(fullRequest)) {
                thumbState = 5;
                return;
            }
            fullState = 5;
            if (parentCoordinator != null) {
                parentCoordinator.onRequestFailed(this);
            }
        }
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized (requestLock) {
            // If we have a parent, defer to its root.
            return parentCoordinator != null ? parentCoordinator.getRoot() : this;
        }
    }
}
