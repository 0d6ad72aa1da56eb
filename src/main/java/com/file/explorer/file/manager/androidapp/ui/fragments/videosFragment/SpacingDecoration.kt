/*
 * Gives every item in a RecyclerView the same spacing on all four sides, so two neighbouring items
 * end up twice that spacing apart.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.videosFragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        rect.set(spacing, spacing, spacing, spacing) // Apply uniform spacing
    }
}
