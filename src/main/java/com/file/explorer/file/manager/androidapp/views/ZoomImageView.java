package com.file.explorer.file.manager.androidapp.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The media viewer's photo view. For now it shows the image as a plain ImageView does; pinch and
 * double-tap zoom come later.
 */
public class ZoomImageView extends AppCompatImageView {

    public ZoomImageView(@NonNull Context context) {
        super(context);
    }

    public ZoomImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
