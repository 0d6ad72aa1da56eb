/*
 * Binds a list of main menu entries into rows and keeps one of them highlighted. The index
 * currentPosition marks the highlighted entry, and onBindViewHolder sets that entry's selected
 * flag. A row click first has to pass the 500 ms debounce in validateClick. It then moves the
 * selected flag to the clicked row, refreshes both affected rows and calls clickAction with the
 * clicked position. onBackPressed moves the highlight back to the first entry.
 */
package com.file.explorer.file.manager.androidapp.adapters;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MainItemBindingBase;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.models.MainItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import java.util.List;

@Keep
public final class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.BindingViewHolder> {
	/**
	 * Held by reference as passed in; the highlight state lives in each MainItem's selected flag,
	 * which this adapter changes.
	 */
	private final List<MainItem> menuItems;
	private final Function1<Integer, Unit> clickAction;
	/**
	 * Time of the last accepted click, in SystemClock.elapsedRealtime milliseconds; it starts at
	 * zero, so the first click normally passes.
	 */
	private long mLastClickTime = 0;

	/**
	 * Index of the highlighted entry; it starts at 0, so the first entry is highlighted on the
	 * first bind.
	 */
	private int currentPosition;

	public static final class BindingViewHolder extends RecyclerView.ViewHolder {
		public final MainItemBindingBase binding;

		public BindingViewHolder(MainItemBindingBase binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

	}

	public MainMenuAdapter(List<MainItem> menuItems, Function1<? super Integer, Unit> clickAction) {
		Intrinsics.checkNotNullParameter(menuItems, "menuItems");
		Intrinsics.checkNotNullParameter(clickAction, "clickAction");
		this.menuItems = menuItems;
		this.clickAction = (Function1<Integer, Unit>) clickAction;
	}

	@Override
	public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// Inflated with attachToRoot false, because the RecyclerView attaches the row view itself.
		ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_menu, parent, false);
		Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(\n               …      false\n            )");
		return new BindingViewHolder((MainItemBindingBase) viewDataBinding);
	}

	public final void onBackPressed() {
		// Does nothing when entry 0 is already current; otherwise it clears and refreshes the old
		// row, then sets and refreshes entry 0.
		int current = this.currentPosition;
		if (current != 0) {
			this.menuItems.get(current).setSelected(false);
			notifyItemChanged(this.currentPosition);
			this.currentPosition = 0;
			this.menuItems.get(0).setSelected(true);
			notifyItemChanged(this.currentPosition);
		}
	}

	@Override
	public void onBindViewHolder(BindingViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		// Only ever sets the flag; clearing happens in the click handler and in onBackPressed.
		if (position == this.currentPosition) {
			this.menuItems.get(position).setSelected(true);
		}
		final MainItem item = this.menuItems.get(position);
		final class MenuClickListener extends Lambda implements Function1 {
			@Override
			public Object invoke(Object obj) {
                final int clickedPosition = ((Number) obj).intValue();
                if (MainMenuAdapter.this.validateClick()) {
                    // Clicking the row that is already highlighted skips the move but still
                    // reaches clickAction below.
                    if (MainMenuAdapter.this.currentPosition != clickedPosition) {
                        // The old row is cleared and refreshed while currentPosition still holds
                        // its index; currentPosition is updated only after both rows are notified.
                        MainMenuAdapter.this.menuItems.get(MainMenuAdapter.this.currentPosition).setSelected(false);
                        MainMenuAdapter mainMenuAdapter = MainMenuAdapter.this;
                        mainMenuAdapter.notifyItemChanged(mainMenuAdapter.currentPosition);
                        MainMenuAdapter.this.menuItems.get(clickedPosition).setSelected(true);
                        MainMenuAdapter.this.notifyItemChanged(clickedPosition);
                        MainMenuAdapter.this.currentPosition = clickedPosition;
                    }
                    // Runs for every accepted click, including a click on the row that is already
                    // highlighted.
                    MainMenuAdapter.this.getClickAction().invoke(clickedPosition);
                }
                return Unit.INSTANCE;
			}

			public MenuClickListener() {
				super(1);
			}
		}
		MenuClickListener menuClickListener = new MenuClickListener();
		Intrinsics.checkNotNullParameter(item, "item");
		Intrinsics.checkNotNullParameter(menuClickListener, "clickAction");
		MainItemBindingBase mainItemBindingBase = holder.binding;
		mainItemBindingBase.setItem(item);
		mainItemBindingBase.icon.setImageResource(item.getImageId());
		// The divider, the title colour and the background all follow the same selected flag.
		mainItemBindingBase.divider.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
		MainItemBindingBase mainItemBindingBase2 = holder.binding;
		mainItemBindingBase2.title.setTextColor(ContextCompat.getColor(mainItemBindingBase2.getRoot().getContext(),
				item.isSelected() ? R.color.colorAccent : R.color.colorTextPrimary));
		MainItemBindingBase mainItemBindingBase3 = holder.binding;
		mainItemBindingBase3.container.setBackgroundColor(ContextCompat.getColor(mainItemBindingBase3.getRoot().getContext(),
				item.isSelected() ? R.color.colorPrimary : R.color.colorSecondary));
		// Reads the holder's position at click time rather than the bound position, so the correct
		// entry is used after rows shift.
		holder.binding.getRoot().setOnClickListener(view -> menuClickListener.invoke(holder.getBindingAdapterPosition()));
	}

	public final Function1<Integer, Unit> getClickAction() {
		return this.clickAction;
	}

	@Override
	public int getItemCount() {
		return this.menuItems.size();
	}

	public final boolean validateClick() {
		// A click within 500 ms of the last accepted one is rejected and does not reset the timer.
		// For example, clicks at 1000, 1300 and 1600 ms accept 1000 (rejecting 1300, since 300 <
		// 500) and then 1600, since 600 ≥ 500.
		if (SystemClock.elapsedRealtime() - this.mLastClickTime < 500) {
			return false;
		}
		this.mLastClickTime = SystemClock.elapsedRealtime();
		return true;
	}
}
