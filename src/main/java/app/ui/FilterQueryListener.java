package app.ui;

import app.util.collections.Intrinsics;
import app.util.collections.KotlinLambda;

import com.file.explorer.file.manager.androidapp.ui.fragments.appsFragment.AppsFragment;

import core.Unit;

import functions.Function1;

public final class FilterQueryListener extends KotlinLambda implements Function1 {
    public final AppsFragment fragment;

    public FilterQueryListener(AppsFragment appsFragment) {
        super(1);
        this.fragment = appsFragment;
    }

    // Applies the typed query to the apps list filter.
    @Override
    public Object invoke(Object obj) {
        CharSequence charSequence = (CharSequence) obj;
        Intrinsics.checkNotNullParameter(charSequence, "it");
        AppsFragment appsFragment = this.fragment;
        int defaultIndex = AppsFragment.DEFAULT_INDEX;
        appsFragment.getAdapter().getFilter().filter(charSequence);
        return Unit.INSTANCE;
    }
}
