package com.file.explorer.file.manager.androidapp.models;

import android.net.Uri;

import androidx.annotation.Keep;
import androidx.room.ProvidedTypeConverter;
import androidx.room.TypeConverter;

import app.util.collections.Intrinsics;

/**
 * Room converter for storing a Uri as its string form; it is registered as an instance in
 * HomeDatabase.
 */
@Keep
@ProvidedTypeConverter
public final class UriConverter {
    @TypeConverter
    public final Uri fromStringToUri(String str) {
        Intrinsics.e(str, "uri");
        Uri parse = Uri.parse(str);
        Intrinsics.d(parse, "parse(uri)");
        return parse;
    }

    @TypeConverter
    public final String fromUriToString(Uri uri) {
        Intrinsics.e(uri, "uri");
        String uri2 = uri.toString();
        Intrinsics.d(uri2, "uri.toString()");
        return uri2;
    }
}
