/*
 * Drives a bottom bar of four tabs from three Boolean flags and forwards tab clicks to a
 * BottomBarNavigation. Each setter stores its value, sets a dirty bit (showHome 0x1, showFiles
 * 0x2, navigation 0x4, showSearch 0x8, full refresh 0x10) and requests a rebind; executeBindings
 * snapshots those bits and recomputes only the views whose masks they hit. Four
 * BottomBarClickDispatcher listeners, each with its own id, are attached on a full refresh and
 * call back into _internalCallbackOnClick, which maps the id to a navigation method. The
 * navigation is read only at click time, so bit 0x4 appears in no mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.BottomBarClickDispatcher;
import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.listeners.BottomBarNavigation;

public class BottomBarBindingImpl extends BottomBarBinding implements BottomBarClickDispatcher.BindingCallback {

    /**
     * Views that have ids but no binding expression, placed in slots 6 to 12 of the 13-slot
     * bindings array; the static block fills it before any constructor runs.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * One dispatcher per clickable tab; the id given to each is the value _internalCallbackOnClick
     * switches on.
     */
    @Nullable
    public final android.view.View.OnClickListener detailsClickListener;
    @Nullable
    public final android.view.View.OnClickListener favoriteClickListener;
    @Nullable
    public final android.view.View.OnClickListener shareClickListener;
    @Nullable
    public final android.view.View.OnClickListener deleteClickListener;


    static {
        viewIdMap.put(R.id.iv_share, 6);
        viewIdMap.put(R.id.tv_share, 7);
        viewIdMap.put(R.id.iv_favorite, 8);
        viewIdMap.put(R.id.iv_delete, 9);
        viewIdMap.put(R.id.tv_delete, 10);
        viewIdMap.put(R.id.iv_details, 11);
        viewIdMap.put(R.id.tv_details, 12);
    }

    public long mDirtyFlags = -1L;

    public BottomBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets no include table; slots 0 to 5 hold the root and the views found by
        // their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private BottomBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) objs[9]
                , (android.widget.ImageView) objs[11]
                , (android.widget.ImageView) objs[8]
                , (android.widget.ImageView) objs[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) objs[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) objs[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) objs[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) objs[1]
                , (android.widget.TextView) objs[10]
                , (android.widget.TextView) objs[12]
                , (android.widget.TextView) objs[3]
                , (android.widget.TextView) objs[7]);

        // Clearing the tags drops the markers mapBindings used to locate these views.
        this.homeTab.setTag(null);
        this.filesTab.setTag(null);
        this.searchTab.setTag(null);
        this.menuTab.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) objs[0]).setTag(null);
        this.labelView.setTag(null);

        setRootTag(root);
        this.detailsClickListener = new BottomBarClickDispatcher(this, 4);
        this.favoriteClickListener = new BottomBarClickDispatcher(this, 2);
        this.shareClickListener = new BottomBarClickDispatcher(this, 1);
        this.deleteClickListener = new BottomBarClickDispatcher(this, 3);
        // The listeners are created before invalidateAll so that the first full-refresh pass can
        // attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR ids: 10 showHome, 12 showFiles, 30 navigation, 19 showSearch; any other id returns
        // false without touching state.
        if (10 == variableId) {
            setShowHome((Boolean) variable);
        } else if (12 == variableId) {
            setShowFiles((Boolean) variable);
        } else if (30 == variableId) {
            setNavigation((BottomBarNavigation) variable);
        } else if (19 == variableId) {
            setShowSearch((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowHome(@Nullable Boolean ShowHome) {
        // A null flag is stored as given; the visibility code unboxes it with safeUnbox, which
        // reads null as false.
        this.showHome = ShowHome;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setShowFiles(@Nullable Boolean ShowFiles) {
        this.showFiles = ShowFiles;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setShowSearch(@Nullable Boolean ShowSearch) {
        this.showSearch = ShowSearch;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setNavigation(@Nullable BottomBarNavigation Navigation) {
        this.navigation = Navigation;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a setter that runs mid-pass queue its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean boolShowFiles = showFiles;
        java.lang.Boolean boolShowHome = showHome;
        java.lang.Boolean boolShowSearch = showSearch;
        boolean unboxShowHome = false;
        // visibleIfShowHome starts at 8 (GONE) and becomes 0 only when the favorite condition
        // holds, so searchTab stays hidden by default.
        int visibleIfShowHome = 8;
        int visibleIfShowSearch = 0;
        boolean visibleIfFavorite = false;
        int visibleIfShowFiles = 0;

        // showHome is unboxed whenever showHome, showSearch or a full refresh is pending, because
        // the searchTab result depends on it as well.
        if ((dirtyFlags & 0x19L) != 0) {
            unboxShowHome = androidx.databinding.ViewDataBinding.safeUnbox(boolShowHome);
            if ((dirtyFlags & 0x19L) != 0) {
                if (unboxShowHome) {
                    // Bit 0x100 marks showHome as true for the favorite check below; it is set
                    // only inside this block, so that check runs only when mask 0x19 was hit.
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (unboxShowHome) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // filesTab's visibility follows showHome, not showFiles: true gives 0 (VISIBLE), while
            // false or null gives 8 (GONE).
            if ((dirtyFlags & 0x11L) != 0) {
                visibleIfShowFiles = ((unboxShowHome) ? (0) : (8));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            boolean unboxShowSearch = androidx.databinding.ViewDataBinding.safeUnbox(boolShowSearch);
            if ((dirtyFlags & 0x18L) != 0) {
                if (unboxShowSearch) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // homeTab is hidden (8) while showSearch is true and shown otherwise.
            visibleIfShowSearch = ((unboxShowSearch) ? (8) : (0));
        }
        // showSearch only matters for the favorite tab while showHome is set
        if ((dirtyFlags & 0x100L) != 0) {
            boolean unboxShowSearch = androidx.databinding.ViewDataBinding.safeUnbox(boolShowSearch);
            if ((dirtyFlags & 0x18L) != 0) {
                if (unboxShowSearch) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            visibleIfFavorite = !unboxShowSearch;
        }
        // searchTab ends up visible only when showHome is true and showSearch is not. Example:
        // showHome true and showSearch false set 0x100, visibleIfFavorite becomes true and
        // searchTab gets 0; with showSearch true it gets 8, and with showHome false it gets 8
        // whatever showSearch is.
        if ((dirtyFlags & 0x19L) != 0) {
            if (!unboxShowHome) {
                visibleIfFavorite = false;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (visibleIfFavorite) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (visibleIfFavorite) {
                visibleIfShowHome = 0;
            }
        } else {
            visibleIfShowHome = 0;
        }

        // homeTab gets the delete dispatcher (id 3), filesTab details (id 4), searchTab favorite
        // (id 2) and menuTab share (id 1).
        if ((dirtyFlags & 0x10L) != 0) {
            this.homeTab.setOnClickListener(this.deleteClickListener);
            this.filesTab.setOnClickListener(this.detailsClickListener);
            this.searchTab.setOnClickListener(this.favoriteClickListener);
            this.menuTab.setOnClickListener(this.shareClickListener);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            this.homeTab.setVisibility(visibleIfShowSearch);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.filesTab.setVisibility(visibleIfShowFiles);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.searchTab.setVisibility(visibleIfShowHome);
        }

        // labelView follows showFiles: true shows menu_unfavored, false shows menu_favorite, and
        // null leaves the text unchanged.
        if ((dirtyFlags & 0x12L) != 0) {
            
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.labelView, "<this>");
        if (boolShowFiles != null) {
            boolean b = boolShowFiles.booleanValue();
            this.labelView.setText(b ? com.file.explorer.file.manager.androidapp.R.string.menu_unfavored : com.file.explorer.file.manager.androidapp.R.string.menu_favorite);
        }
        
}
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Every case reads the navigation field at click time and does nothing if it is null; an
        // unknown sourceId matches no case and makes no call.
        boolean javaLangObjectNull = false;
        switch (sourceId) {
            case 4: {
                BottomBarNavigation navigation = this.navigation;
                javaLangObjectNull = (navigation != null);
                if (javaLangObjectNull) {
                    navigation.onBottomClickDetails();
                }
                break;
            }
            case 2: {
                BottomBarNavigation navigation = this.navigation;
                javaLangObjectNull = (navigation != null);
                if (javaLangObjectNull) {
                    navigation.onBottomClickFavorite();
                }
                break;
            }
            case 1: {
                BottomBarNavigation navigation = this.navigation;
                javaLangObjectNull = (navigation != null);
                if (javaLangObjectNull) {
                    navigation.onBottomClickShare();
                }
                break;
            }
            case 3: {
                BottomBarNavigation navigation = this.navigation;
                javaLangObjectNull = (navigation != null);
                if (javaLangObjectNull) {
                    navigation.onBottomClickDelete();
                }
                break;
            }
        }
    }
}
