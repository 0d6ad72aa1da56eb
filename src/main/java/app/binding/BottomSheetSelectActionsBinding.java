/*
 * Binds the selection-actions bottom sheet to three variables: an Integer list type, an Action and
 * a SelectActionsListener. The type picks which of the six buttons show and what they and the
 * header label say, and the Action's media favorite flag can relabel the favorite button. Clicks
 * are routed through numbered dispatchers back to the listener. Setters set a dirty bit and
 * request a rebind, and executeBindings takes a snapshot of the bits and updates only the views
 * whose inputs changed. Click listeners are attached on a full rebind.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.app.AppClass;
import com.file.explorer.file.manager.androidapp.listeners.SelectActionsListener;
import com.file.explorer.file.manager.androidapp.models.Action;
import com.file.explorer.file.manager.androidapp.models.Media;

import callback.BottomBarClickDispatcher;

public class BottomSheetSelectActionsBinding extends FileActionsBindingBase implements BottomBarClickDispatcher.BindingCallback  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider has no binding expression, so it alone is found by id, into slot 8 of
        // the 9-slot array. Slots 0 to 7 hold the root layout and the seven bound views.
        sViewsWithIds.put(R.id.divider, 8);
    }

    /**
     * The bits are 0x1 type, 0x2 action, 0x4 listener and 0x8 full rebind. The constructor's
     * invalidateAll replaces the all-ones start with 0x8.
     */
    public long mDirtyFlags = -1L;

    /**
     * Each click listener is a dispatcher built with this binding and a source id, and ids 1 to 6
     * match the cases of _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mCallback34;
    @Nullable
    public final View.OnClickListener mCallback35;
    @Nullable
    public final View.OnClickListener mCallback36;
    @Nullable
    public final View.OnClickListener mCallback37;
    @Nullable
    public final View.OnClickListener mCallback38;
    @Nullable
    public final View.OnClickListener mCallback39;

    public BottomSheetSelectActionsBinding(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // The bound views are looked up once and handed to the superclass.
    private BottomSheetSelectActionsBinding(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
                , (View) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[1]);
        // The divider is found by id rather than by tag, so only the root and the seven bound
        // views have their lookup tags cleared.
        this.rootLayout.setTag(null);
        this.btnFavorite.setTag(null);
        this.btnDetails.setTag(null);
        this.btnOpen.setTag(null);
        this.btnDelete.setTag(null);
        this.btnShare.setTag(null);
        this.btnSelect.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new BottomBarClickDispatcher(this, 6);
        mCallback35 = new BottomBarClickDispatcher(this, 4);
        mCallback36 = new BottomBarClickDispatcher(this, 5);
        mCallback37 = new BottomBarClickDispatcher(this, 2);
        mCallback38 = new BottomBarClickDispatcher(this, 3);
        // The field numbers and source ids run in opposite order: mCallback39 carries id 1 and
        // mCallback34 carries id 6. executeBindings wires each field to a button by name.
        mCallback39 = new BottomBarClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, and executeBindings needs it before it attaches
            // click listeners.
            mDirtyFlags = 0x8L;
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
        if (2 == variableId) {
            // These three ids are the ones the setters pass to notifyPropertyChanged. A value of
            // the wrong type throws ClassCastException, and an unknown id returns false.
            setType((Integer) variable);
        }
        else if (1 == variableId) {
            setAction((Action) variable);
        }
        else if (30 == variableId) {
            setListener((SelectActionsListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAction(@Nullable Action action) {
        this.action = action;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // An action change alone re-evaluates only the favorite button, because only the 0xb mask
        // includes bit 0x2.
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable Integer type) {
        this.type = type;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable SelectActionsListener listener) {
        // The listener bit 0x4 is in neither mask that executeBindings tests, so changing only the
        // listener updates no view. Clicks read this.listener when they happen.
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared under the lock, so a setter that runs afterwards sets
            // a new bit and schedules another pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.Integer type = this.type;
        Action action = this.action;

        boolean androidDatabindingViewDataBindingSafeUnboxActionMedia = false;
        boolean androidDatabindingViewDataBindingSafeUnboxActionMedia1 = false;
        Media actionMedia = null;

        // The mask 0xb covers type, action and full rebind. A null action or a null media unboxes
        // to false, so the favorite text override below does not apply.
        if (((dirtyFlags & 0xbL) != 0)) {
                // read action.media
                actionMedia = (action != null) ? action.getMedia() : null;
                // read action.media.favorite
                androidDatabindingViewDataBindingSafeUnboxActionMedia = ViewDataBinding.safeUnbox(actionMedia != null ? actionMedia.getFavorite() : null);

            androidDatabindingViewDataBindingSafeUnboxActionMedia1 = androidDatabindingViewDataBindingSafeUnboxActionMedia;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full rebind, and the dispatchers are final, so
            // later passes need not touch them. Favorite gets id 1, details 2, open 3, delete 4,
            // share 5 and select 6.
            this.btnFavorite.setOnClickListener(mCallback39);
            this.btnDetails.setOnClickListener(mCallback37);
            this.btnOpen.setOnClickListener(mCallback38);
            this.btnDelete.setOnClickListener(mCallback35);
            this.btnShare.setOnClickListener(mCallback36);
            this.btnSelect.setOnClickListener(mCallback34);
        }
        if (((dirtyFlags & 0xbL) != 0)) {
            // A null type skips every button update in this pass, even when only the action
            // changed, so the views keep what they last showed.
            if (type != null) {
                int typeValue = type;
                // Type 7, 12 and 13 hide favorite, and 11 relabels it. Each type starts from the
                // shown button with its default text, so earlier states don't carry over.
                this.btnFavorite.setVisibility(View.VISIBLE);
                this.btnFavorite.setText(AppClass.getAppContext().getString(R.string.button_add_to_favorite));
                if (typeValue != 7) {
                    switch (typeValue) {
                        case 11:
                            this.btnFavorite.setText(AppClass.getAppContext().getString(R.string.button_remove_from_favorite));
                            break;
                        case 12:
                        case 13:
                            this.btnFavorite.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                } else {
                    this.btnFavorite.setVisibility(View.GONE);
                }
                // This is checked after the type switch, so a favorite media always shows the
                // remove text, even when the button is hidden. Example: type 5 with a favorite
                // media gives a visible button reading button_remove_from_favorite.
                if (androidDatabindingViewDataBindingSafeUnboxActionMedia1) {
                    this.btnFavorite.setText(AppClass.getAppContext().getString(R.string.button_remove_from_favorite));
                }
            }
        }
        // The mask 0x9 means type or full rebind. These buttons depend only on type, so an action
        // change alone leaves them as they are.
        if (((dirtyFlags & 0x9L) != 0)) {
            if (type != null) {
                int typeValue = type;
                // Details shows only for types 3, 4, 5, 6, 11 and 13, so type 7 or 12, for
                // example, hides it.
                this.btnDetails.setVisibility(typeValue != 3 && typeValue != 4 && typeValue != 5 && typeValue != 6
                        && typeValue != 11 && typeValue != 13 ? View.GONE : View.VISIBLE);
            }
            if (type != null) {
                int typeValue = type;
                // Open is hidden for 11 to 13; for 7 only its text is set. Other types show it with
                // its default text.
                this.btnOpen.setVisibility(View.VISIBLE);
                // The default text is the rename string, and type 7 keeps the button visible with
                // the open string instead.
                this.btnOpen.setText(AppClass.getAppContext().getString(R.string.button_rename));
                if (typeValue != 7) {
                    switch (typeValue) {
                        case 11:
                        case 12:
                        case 13:
                            this.btnOpen.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                } else {
                    this.btnOpen.setText(AppClass.getAppContext().getString(R.string.button_open));
                }
            }
            if (type != null) {
                Context context = AppClass.getAppContext();
                int typeValue = type;
                // The delete text is uninstall for type 7, delete permanently for 12 and plain
                // delete for any other type. The button is hidden for 11 and 13, so type 13 sets
                // the delete text on a hidden button.
                this.btnDelete.setText(context.getString(typeValue != 7
                        ? typeValue != 12 ? R.string.button_delete : R.string.button_delete_permanently
                        : R.string.button_uninstall));
                int typeValue1 = type;
                this.btnDelete.setVisibility(typeValue1 != 11 && typeValue1 != 13 ? View.VISIBLE : View.GONE);
            }
            if (type != null) {
                Context context = AppClass.getAppContext();
                int typeValue = type;
                // The share text is stop for type 7, recover for 12 and share for any other type.
                // This binding never changes the share button's visibility.
                this.btnShare.setText(context.getString(typeValue != 7
                        ? typeValue != 12 ? R.string.button_share : R.string.button_recover
                        : R.string.button_stop));
            }
            if (type != null) {
                Context context = AppClass.getAppContext();
                int typeValue = type;
                // 7 gives app info, 12 gives file info, and any other type gives select. Hidden
                // for 11 and 13, shown for the others.
                this.btnSelect.setText(context.getString(typeValue != 7
                        ? typeValue != 12 ? R.string.button_select : R.string.button_file_info
                        : R.string.button_app_info));
                if (type.intValue() == 11 || type.intValue() == 13) {
                    this.btnSelect.setVisibility(View.GONE);
                } else {
                    this.btnSelect.setVisibility(View.VISIBLE);
                }
            }
            if (type != null) {
                Context context = AppClass.getAppContext();
                // The label maps 3 to audios, 4 to documents, 5 to zipped, 6 to apks, 7 to apps,
                // 11 to favorites, 12 to recently deleted and any other type to recent. That
                // string is the single argument of format_select_action; for example, type 6
                // formats menu_apks into the header.
                Object[] formatArgs = new Object[1];
                Context labelContext = AppClass.getAppContext();
                int typeValue = type;
                // label for the current list type
                formatArgs[0] = labelContext.getString(typeValue != 3
                        ? typeValue != 4
                        ? typeValue != 5
                        ? typeValue != 6
                        ? typeValue != 7
                        ? typeValue != 11 ? typeValue != 12 ? R.string.label_recent : R.string.label_recently_deleted
                        : R.string.label_favorites : R.string.menu_apps : R.string.menu_apks : R.string.menu_zipped
                        : R.string.menu_documents : R.string.menu_audios);
                this.tvLabel.setText(context.getString(R.string.format_select_action, formatArgs));
            }
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads action and listener at click time, so a listener set after binding works
        // without a rebind. A null listener drops the click, while a null action is passed on as
        // it is.
        switch(sourceId) {
            case 1: {
                // action
                Action action = this.action;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                SelectActionsListener listener = this.listener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Source id 1 (favorite) calls onClickAction1, and so on up to id 6 (select),
                    // which calls onClickAction6.
                    listener.onClickAction1(action);
                }
                break;
            }
            case 2: {
                // action
                Action action = this.action;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                SelectActionsListener listener = this.listener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClickAction2(action);
                }
                break;
            }
            case 3: {
                // action
                Action action = this.action;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                SelectActionsListener listener = this.listener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClickAction3(action);
                }
                break;
            }
            case 4: {
                // action
                Action action = this.action;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                SelectActionsListener listener = this.listener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClickAction4(action);
                }
                break;
            }
            case 5: {
                // action
                Action action = this.action;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                SelectActionsListener listener = this.listener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClickAction5(action);
                }
                break;
            }
            case 6: {
                // action
                Action action = this.action;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                SelectActionsListener listener = this.listener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClickAction6(action);
                }
                break;
            }
            // Any other source id is ignored.
            default:
                break;
        }
    }
}
