/*
 * A staggered grid layout manager that passes the span count and orientation through unchanged and
 * turns off predictive item animations.
 */
package com.file.explorer.file.manager.androidapp.adapters;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class WrapStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
	public WrapStaggeredGridLayoutManager( int i, int i2) {
		super(i, i2);
	}

	@Override
	public boolean supportsPredictiveItemAnimations() {
		 return false;
	}
}
