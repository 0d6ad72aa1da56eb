/*
 * Six numbered click callbacks, each handed an Action; the interface gives the numbers no meaning,
 * so implementers do.
 */
package com.file.explorer.file.manager.androidapp.listeners;

import androidx.annotation.Keep;

import com.file.explorer.file.manager.androidapp.models.Action;

@Keep
public interface SelectActionsListener {
    void onClickAction1(Action action);

    void onClickAction2(Action action);

    void onClickAction3(Action action);

    void onClickAction4(Action action);

    void onClickAction5(Action action);

    void onClickAction6(Action action);
}
