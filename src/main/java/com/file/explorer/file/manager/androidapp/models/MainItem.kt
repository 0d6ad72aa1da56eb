/*
 * Holds an image resource ID, a title and a selection flag.
 */
package com.file.explorer.file.manager.androidapp.models

import androidx.annotation.Keep

@Keep
data class MainItem(var imageId: Int, var title: String, var isSelected: Boolean = false)
