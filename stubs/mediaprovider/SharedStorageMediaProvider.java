// Stand-in for the system media provider (MediaStore, authority "media"), a device service that is
// absent under Robolectric. It answers the app's MediaStore calls from the real files in shared
// storage (Environment.getExternalStorageDirectory()): query, getType, openFile, update (rename /
// move), delete, and the create_delete_request / create_write_request calls behind
// MediaStore.createDeleteRequest / createWriteRequest, whose "Allow" confirmPendingRequests plays.
package mediaprovider;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SharedStorageMediaProvider extends ContentProvider {
    private static final String CREATE_TABLE = "CREATE TABLE files (_id INTEGER PRIMARY KEY, "
            + "_data TEXT, relative_path TEXT, _display_name TEXT, title TEXT, _size INTEGER, "
            + "mime_type TEXT, date_modified INTEGER, date_added INTEGER, media_type INTEGER, "
            + "bucket_display_name TEXT, album_id INTEGER, artist_id INTEGER, duration INTEGER, "
            + "is_pending INTEGER, volume_name TEXT)";
    /** Absolute path -> _id; static so ids survive provider instances. */
    private static final Map<String, Long> ids = new HashMap<>();
    private static long nextId = 1;
    private static final List<Request> pending = new ArrayList<>();
    private static int nextRequestCode = 1;

    private static final class Request {
        final boolean delete;
        final List<Uri> uris;
        Request(boolean delete, List<Uri> uris) { this.delete = delete; this.uris = uris; }
    }

    @Override public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<String> s = uri.getPathSegments();
        // No thumbnail is stored: as on a device, the thumbnails tables answer empty and the file itself is read.
        if (s.size() == 3 && s.get(2).equals("thumbnails")) return new MatrixCursor(projection);
        // Each query rescans shared storage into a fresh in-memory table, so it sees the files as
        // they are on disk right now. A device reads its own database, which a media scan keeps up
        // to date.
        MatrixCursor cursor = select(uri, projection, selection, args, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        if (itemId(uri) < 0) return null;
        try (Cursor c = select(uri, new String[] {"mime_type"}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> paths = itemId(uri) < 0 ? new ArrayList<>() : matchedPaths(uri, null, null);
        if (paths.isEmpty()) throw new FileNotFoundException("No item at " + uri);
        return ParcelFileDescriptor.open(new File(paths.get(0)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Unlike MediaStore, which creates an item and returns its uri, every insert here throws.
        throw new UnsupportedOperationException("insert is not supported by this stand-in");
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int count = 0;
        for (String path : matchedPaths(uri, selection, args)) {
            // The file is deleted at once, with no check of which app owns it. On a device,
            // deleting another app's media needs the user's consent.
            if (new File(path).delete()) {
                synchronized (ids) { ids.remove(path); }
                count++;
            }
        }
        if (count > 0) notifyChanged(getContext(), uri);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        File root = Environment.getExternalStorageDirectory();
        int count = 0;
        for (String path : matchedPaths(uri, selection, args)) {
            File from = new File(path);
            File to;
            // Only _data, relative_path and _display_name act here, by moving the file. Any other
            // column in values is dropped, unlike MediaStore, which writes it to the row.
            if (values.containsKey("_data")) {
                to = new File(values.getAsString("_data"));
            } else {
                String rel = values.getAsString("relative_path");
                File dir = rel != null ? new File(root, rel) : from.getParentFile();
                String name = values.getAsString("_display_name");
                to = new File(dir, name != null ? name : from.getName());
            }
            if (!to.getAbsolutePath().equals(from.getAbsolutePath())) {
                to.getParentFile().mkdirs();
                if (to.exists() || !from.renameTo(to)) continue;
                synchronized (ids) { ids.put(to.getAbsolutePath(), ids.remove(path)); }
            }
            count++;
        }
        if (count > 0) notifyChanged(getContext(), uri);
        return count;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        boolean delete = "create_delete_request".equals(method);
        if (!delete && !"create_write_request".equals(method)) return super.call(method, arg, extras);
        ClipData clip = extras.getParcelable("clip_data");
        List<Uri> uris = new ArrayList<>();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        int requestCode;
        synchronized (pending) {
            pending.add(new Request(delete, uris));
            requestCode = nextRequestCode++;
        }
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), requestCode,
                new Intent("mediaprovider.CONFIRM_REQUEST"), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /** Plays the user's "Allow" on every pending request; returns how many requests ran. */
    public static int confirmPendingRequests(Context context) {
        List<Request> requests;
        synchronized (pending) {
            requests = new ArrayList<>(pending);
            pending.clear();
        }
        ContentResolver resolver = context.getContentResolver();
        for (Request request : requests) {
            if (!request.delete) continue; // a write grant needs nothing more here
            for (Uri uri : request.uris) resolver.delete(uri, null, null);
        }
        return requests.size();
    }

    /** Forgets the pending requests and the id map (call between tests). */
    public static void clear() {
        synchronized (pending) { pending.clear(); }
        synchronized (ids) { ids.clear(); nextId = 1; }
    }

    private static void notifyChanged(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        resolver.notifyChange(uri, null);
        // As on a device, a change is also told to the "external" alias of the volume.
        String volume = uri.getPathSegments().get(0);
        resolver.notifyChange(MediaStore.Files.getContentUri(volume), null);
        if (!volume.equals(MediaStore.VOLUME_EXTERNAL)) {
            resolver.notifyChange(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), null);
        }
    }

    private List<String> matchedPaths(Uri uri, String selection, String[] args) {
        List<String> paths = new ArrayList<>();
        try (Cursor c = select(uri, new String[] {"_data"}, selection, args, null)) {
            while (c.moveToNext()) paths.add(c.getString(0));
        }
        return paths;
    }

    /** "images", "video", "audio" or "file"; throws for a uri this provider does not serve. */
    private static String collection(Uri uri) {
        List<String> s = uri.getPathSegments();
        boolean volumeOk = !s.isEmpty() && (s.get(0).equals("external") || s.get(0).equals("external_primary"));
        // Only the external and external_primary volumes and their file, images, video and audio
        // collections are served. Any other uri, such as the downloads collection or another
        // volume, throws IllegalArgumentException.
        if (volumeOk && s.size() >= 2 && s.size() <= 3 && s.get(1).equals("file")) return "file";
        if (volumeOk && s.size() >= 3 && s.size() <= 4 && s.get(2).equals("media")
                && Arrays.asList("images", "video", "audio").contains(s.get(1))) return s.get(1);
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    /** The id a uri ends with, or -1 for a collection. */
    private static long itemId(Uri uri) {
        int idIndex = collection(uri).equals("file") ? 2 : 3;
        List<String> s = uri.getPathSegments();
        return s.size() > idIndex ? Long.parseLong(s.get(idIndex)) : -1;
    }

    /** Runs the query on an in-memory table of the collection's files and copies the result. */
    private MatrixCursor select(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String collection = collection(uri);
        long id = itemId(uri);
        if (id >= 0) {
            selection = "_id = ?" + (selection == null || selection.isEmpty() ? "" : " AND (" + selection + ")");
            List<String> all = new ArrayList<>();
            all.add(Long.toString(id));
            if (args != null) all.addAll(Arrays.asList(args));
            args = all.toArray(new String[0]);
        }
        SQLiteDatabase db = SQLiteDatabase.create(null);
        try {
            db.execSQL(CREATE_TABLE);
            File root = Environment.getExternalStorageDirectory();
            List<File> files = new ArrayList<>();
            scan(root, files);
            for (File file : files) {
                ContentValues row = row(root, file);
                String mime = row.getAsString("mime_type");
                if (collection.equals("file") || (mime != null && mime.startsWith(prefix(collection)))) {
                    db.insert("files", null, row);
                }
            }
            try (Cursor c = db.query("files", projection, selection, args, null, null, sortOrder)) {
                MatrixCursor out = new MatrixCursor(c.getColumnNames(), c.getCount());
                while (c.moveToNext()) {
                    Object[] values = new Object[c.getColumnCount()];
                    for (int i = 0; i < values.length; i++) {
                        switch (c.getType(i)) {
                            case Cursor.FIELD_TYPE_INTEGER: values[i] = c.getLong(i); break;
                            case Cursor.FIELD_TYPE_FLOAT: values[i] = c.getDouble(i); break;
                            case Cursor.FIELD_TYPE_BLOB: values[i] = c.getBlob(i); break;
                            case Cursor.FIELD_TYPE_STRING: values[i] = c.getString(i); break;
                            default: values[i] = null;
                        }
                    }
                    out.addRow(values);
                }
                return out;
            }
        } finally {
            db.close();
        }
    }

    private static String prefix(String collection) {
        return collection.equals("images") ? "image/" : collection + "/";
    }

    /** Regular files under dir, in a stable (sorted) order. */
    private static void scan(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) scan(child, out);
            else if (child.isFile()) out.add(child);
        }
    }

    private static ContentValues row(File root, File file) {
        String path = file.getAbsolutePath();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String mime = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        String rootPath = root.getAbsolutePath();
        String parent = file.getParentFile().getAbsolutePath();
        String relative = parent.equals(rootPath) ? "" : parent.substring(rootPath.length() + 1) + "/";
        long seconds = file.lastModified() / 1000;
        int mediaType = mime == null ? 0 : mime.startsWith("image/") ? 1
                : mime.startsWith("audio/") ? 2 : mime.startsWith("video/") ? 3 : 0;
        ContentValues v = new ContentValues();
        v.put("_id", idFor(path));
        v.put("_data", path);
        v.put("relative_path", relative);
        v.put("_display_name", name);
        v.put("title", dot < 0 ? name : name.substring(0, dot));
        v.put("_size", file.length());
        v.put("mime_type", mime);
        v.put("date_modified", seconds);
        // date_added repeats the modification time, where a device records when the item entered
        // its database.
        v.put("date_added", seconds);
        v.put("media_type", mediaType);
        v.put("bucket_display_name", file.getParentFile().getName());
        // Album, artist and duration are always 0, because no metadata is read from the file,
        // unlike a device scan.
        v.put("album_id", 0);
        v.put("artist_id", 0);
        v.put("duration", 0);
        v.put("is_pending", 0);
        v.put("volume_name", MediaStore.VOLUME_EXTERNAL_PRIMARY);
        return v;
    }

    /** The path's stable id; a path seen for the first time gets the next one. */
    private static long idFor(String path) {
        // Ids follow the order in which paths are first seen and live only in this process's
        // static map, so after clear they restart from 1. A device keeps them in its database.
        synchronized (ids) { return ids.computeIfAbsent(path, p -> nextId++); }
    }
}
