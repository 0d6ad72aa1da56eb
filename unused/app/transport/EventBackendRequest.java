/*
 * Holds the events and optional extra bytes of one backend request and gives it value semantics.
 * equals accepts any BackendRequest, comparing events with equals and extras by byte content, and
 * hashCode combines the same two parts.
 */
package app.transport;

import androidx.annotation.Nullable;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.backends.BackendRequest;

import java.util.Arrays;

public final class EventBackendRequest extends BackendRequest {
    public final Iterable<EventInternal> events;
    public final byte[] extras;

    public EventBackendRequest(Iterable events, byte[] extras, EventBackendRequestMarker marker) {
        this.events = events;
        this.extras = extras;
    }

    @Override // com.google.android.datatransport.runtime.backends.BackendRequest
    public Iterable<EventInternal> getEvents() {
        return this.events;
    }

    @Override // com.google.android.datatransport.runtime.backends.BackendRequest
    @Nullable
    public byte[] getExtras() {
        return this.extras;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof BackendRequest)) {
            return false;
        }
        BackendRequest other = (BackendRequest) object;
        // Another instance of this class has its extras read straight from the field, while other
        // BackendRequest types go through getExtras. Arrays.equals treats two null arrays as
        // equal.
        return this.events.equals(other.getEvents()) && Arrays.equals(this.extras, other instanceof EventBackendRequest ? ((EventBackendRequest) other).extras : other.getExtras());
    }

    @Override
    public int hashCode() {
        // Mixes the events hash with the constant 1000003 and the array's content hash, so
        // requests that are equal by content also hash alike.
        return ((this.events.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BackendRequest{events=");
        sb.append(this.events);
        sb.append(", extras=");
        sb.append(Arrays.toString(this.extras));
        sb.append("}");
        return sb.toString();
    }
}
