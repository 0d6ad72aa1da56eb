/*
 * Holds the list of AppsModel entries as MutableLiveData for the apps screen. getValue returns
 * null until a value is first set or posted.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.file.explorer.file.manager.androidapp.models.AppsModel;

import java.util.List;

public final class AppsViewModel extends AndroidViewModel {

    public final MutableLiveData<List<AppsModel>> appsList;

    public AppsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.appsList = new MutableLiveData<>();
    }
}
