/*
 * Room type converter that stores a Uri column as its string form and parses it back with
 * Uri.parse, throwing on null input in both directions. Because the class is marked as provided,
 * an instance must be supplied to the database builder.
 */
package com.file.explorer.file.manager.androidapp.models;

import android.net.Uri;

import androidx.annotation.Keep;
import androidx.room.ProvidedTypeConverter;
import androidx.room.TypeConverter;

import kotlin.jvm.internal.Intrinsics;

@Keep
@ProvidedTypeConverter
public final class UriConverter {
    @TypeConverter
    public final Uri fromStringToUri(String str) {
        Intrinsics.checkNotNullParameter(str, "uri");
        Uri parse = Uri.parse(str);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(uri)");
        return parse;
    }

    @TypeConverter
    public final String fromUriToString(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        String uri2 = uri.toString();
        Intrinsics.checkNotNullExpressionValue(uri2, "uri.toString()");
        return uri2;
    }
}
