/*
 * Interface for storing, reading, removing and listing string pairs by key.
 */
package storage;

import java.util.Map;

// Key-value store of strings.
public interface KeyValueStore {
    void put(String key, String value);
    Map<String, String> asMap();
    String get(String key);
    void remove(String key);
}
