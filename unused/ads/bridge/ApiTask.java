/*
 * Runs one of three ads service requests, chosen by whichever constructor set type. In execute and
 * executeLocal, 0 builds an ad overlay for an Activity, 1 builds offline utilities from a Context
 * and an AdapterProvider, and 2 builds a mobile ads setting manager. The context and owner fields
 * are untyped and cast back per type, so each branch relies on the constructor that set them. For
 * types 0 and 2, the local path either loads a creator from the ads dynamite module or asks a
 * creator held by the owning NoAdsFallbackReporter, depending on a flag.
 */
package ads.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.Objects;

public final class ApiTask extends AdServiceCall {

    /**
     * This is 0, 1 or 2, fixed by the constructor; any value other than 0 and 1 takes the default
     * branches.
     */
    public final int type;
    /**
     * An Activity for type 0 and a Context otherwise; each branch casts it back.
     */
    public final Object context;
    /**
     * The NoAdsFallbackReporter for types 0 and 2, and the AdapterProvider for type 1.
     */
    public final Object owner;

    /**
     * Passing an Activity selects this constructor over the Context one, because Java picks the
     * more specific overload. A caller that wants type 2 for an Activity must pass it typed as
     * Context.
     */
    public ApiTask(NoAdsFallbackReporter client, Activity context) {
        this.type = 0;
        this.owner = client;
        this.context = context;
    }

    public ApiTask(Context context, AdapterProvider adRequest) {
        this.type = 1;
        this.owner = adRequest;
        this.context = context;
    }

    public ApiTask(NoAdsFallbackReporter client, Context context) {
        this.type = 2;
        this.owner = client;
        this.context = context;
    }

    @Override
    public final Object execute() {
        // Type 0 reports the ad_overlay fallback and returns null, type 1 returns null without
        // reporting, and other types report mobile_ads_settings and return a
        // FallbackSettingManager.
        switch (this.type) {
            case 0 :
                NoAdsFallbackReporter.reportNoAdsFallback((Activity) this.context, "ad_overlay");
                return null;
            case 1 :
                return null;
            default :
                NoAdsFallbackReporter.reportNoAdsFallback((Context) this.context, "mobile_ads_settings");
                return new FallbackSettingManager();
        }
    }

    @Override
    public final Object executeLocal() {
        // This stays null unless a branch assigns it, so every failure path below returns null.
        Object result = null;
        switch (this.type) {
            case 0 : {
                // Flags are initialized with this Activity before useDynamiteLoader is read. The
                // flag chooses between loading the creator from the dynamite module and using the
                // owner's adSettingsProvider.
                AdFlags.initialize((Activity) this.context);
                Flag<Boolean> flag = AdFlags.useDynamiteLoader;
                if (AdsGlobals.instance.flagValues.get(flag).booleanValue()) {
                    Exception error;
                    try {
                        // binder calls may raise an undeclared RemoteException; this keeps the catch legal
                        if (false) {
                            throw (RemoteException) null;
                        }
                        u5.ObjectHandleImpl wrapper = new u5.ObjectHandleImpl<>((Activity) this.context);
                        Activity activity = (Activity) this.context;
                        AdOverlayCreator creator;
                        try {
                            DynamiteModule module;
                            try {
                                // Any failure to load the module is rethrown as
                                // DynamiteLoadException, so the outer multi-catch handles it
                                // together with binder and null errors.
                                module = DynamiteModule.c(activity, DynamiteModule.b, "com.google.android.gms.ads.dynamite");
                            } catch (Exception e) {
                                throw new DynamiteLoadException(e);
                            }
                            IBinder binder = module.b("com.google.android.gms.ads.ChimeraAdOverlayCreatorImpl");
                            // reading the stub's constant initialises its class
                            int marker = AdOverlayCreatorStub.marker;
                            // A null binder leaves creator null. The later createAdOverlay call
                            // then throws NullPointerException, which the outer catch treats like
                            // any other load failure.
                            if (binder == null) {
                                creator = null;
                            } else {
                                IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
                                // An object in the same process is returned by queryLocalInterface
                                // and used directly; otherwise calls go through an
                                // AdOverlayCreatorProxy over the binder.
                                creator = local instanceof AdOverlayCreator ? (AdOverlayCreator) local : new AdOverlayCreatorProxy(binder);
                            }
                        } catch (Exception e) {
                            throw new DynamiteLoadException(e);
                        }
                        // A successful overlay is returned at once, skipping the error recording
                        // below.
                        return AdOverlayStub.asInterface(creator.createAdOverlay(wrapper));
                    } catch (DynamiteLoadException | RemoteException | NullPointerException e) {
                        // This is reached only on failure. The caught exception is kept and
                        // passed, with the label ClientApiBroker.createAdOverlay, to b on the
                        // holder stored in the owner's adLoaderHolder, after which the method
                        // returns null.
                        error = e;
                    }
                    ((NoAdsFallbackReporter) this.owner).adLoaderHolder = com.google.android.gms.internal.ads.g_2.a(((Activity) this.context).getApplicationContext());
                    ((NoAdsFallbackReporter) this.owner).adLoaderHolder.b(error, "ClientApiBroker.createAdOverlay");
                } else {
                    u5.RemoteInstanceCreator creator = ((NoAdsFallbackReporter) this.owner).adSettingsProvider;
                    Activity activity = (Activity) this.context;
                    // This check sits outside the try, so a null adSettingsProvider throws
                    // NullPointerException out of the method instead of being logged.
                    Objects.requireNonNull(creator);

                    try {
                        // binder calls may raise an undeclared RemoteException; this keeps the catch legal
                        if (false) {
                            throw (RemoteException) null;
                        }
                        u5.ObjectHandleImpl wrapper = new u5.ObjectHandleImpl<>(activity);
                        // The cast assumes obtain yields an AdOverlayCreator. The returned binder
                        // is wrapped locally or by proxy, and a null binder leaves the result
                        // null.
                        IBinder binder = ((AdOverlayCreator) creator.obtain(activity)).createAdOverlay(wrapper);
                        if (binder != null) {
                            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
                            result = local instanceof AdOverlay ? (AdOverlay) local : new AdOverlayProxy(binder);
                        }
                    } catch (RemoteException | u5.RemoteInstanceCreator.CreationException e) {
                        // Creation and binder failures are logged, and the method returns null.
                        AdsLog.logWarningWithThrowable("Could not create remote AdOverlay.", e);
                    }
                }

                return result;
            }
            // There is no flag check here: the offline utils creator is always loaded from the
            // dynamite module.
            case 1 : {
                Context context = (Context) this.context;
                u5.ObjectHandleImpl wrapper = new u5.ObjectHandleImpl<>(context);
                try {
                    // binder calls may raise an undeclared RemoteException; this keeps the catch legal
                    if (false) {
                        throw (RemoteException) null;
                    }
                    Context moduleContext = (Context) this.context;
                    OfflineUtilsCreator creator;
                    try {
                        DynamiteModule module;
                        try {
                            module = DynamiteModule.c(moduleContext, DynamiteModule.b, "com.google.android.gms.ads.dynamite");
                        } catch (Exception e) {
                            throw new DynamiteLoadException(e);
                        }
                        IBinder binder = module.b("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
                        // reading the stub's constant initialises its class
                        int marker = OfflineUtilsCreatorStub.marker;
                        if (binder == null) {
                            creator = null;
                        } else {
                            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                            creator = local instanceof OfflineUtilsCreator ? (OfflineUtilsCreator) local : new OfflineUtilsCreatorProxy(binder);
                        }
                    } catch (Exception e) {
                        throw new DynamiteLoadException(e);
                    }
                    // A null creator throws NullPointerException here. It is caught with the other
                    // load failures and becomes a null result, without logging.
                    return creator.createOfflineUtils(wrapper, (AdapterProvider) this.owner, 213806000);
                } catch (DynamiteLoadException | RemoteException | NullPointerException e) {
                    return result;
                }
            }
            default : {
                // Uses the same flag-driven split as type 0, this time for the mobile ads setting
                // manager.
                AdFlags.initialize((Context) this.context);
                Flag<Boolean> flag = AdFlags.useDynamiteLoader;
                if (AdsGlobals.instance.flagValues.get(flag).booleanValue()) {
                    Exception error;
                    try {
                        // binder calls may raise an undeclared RemoteException; this keeps the catch legal
                        if (false) {
                            throw (RemoteException) null;
                        }
                        u5.ObjectHandleImpl wrapper = new u5.ObjectHandleImpl<>((Context) this.context);
                        Context context = (Context) this.context;
                        MobileAdsSettingManagerCreator creator;
                        try {
                            DynamiteModule module;
                            try {
                                module = DynamiteModule.c(context, DynamiteModule.b, "com.google.android.gms.ads.dynamite");
                            } catch (Exception e) {
                                throw new DynamiteLoadException(e);
                            }
                            IBinder binder = module.b("com.google.android.gms.ads.ChimeraMobileAdsSettingManagerCreatorImpl");
                            if (binder == null) {
                                creator = null;
                            } else {
                                IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
                                creator = local instanceof MobileAdsSettingManagerCreator ? (MobileAdsSettingManagerCreator) local : new MobileAdsSettingManagerCreator(binder);
                            }
                        } catch (Exception e) {
                            throw new DynamiteLoadException(e);
                        }

                        IBinder binder = creator.getSettingManager(wrapper, 213806000);
                        // A null manager binder returns null directly, without the error recording
                        // used for exceptions.
                        if (binder == null) {
                            return result;
                        }

                        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
                        return local instanceof MobileAdsSettingManager ? (MobileAdsSettingManager) local : new MobileAdsSettingManagerProxy(binder);
                    } catch (DynamiteLoadException | RemoteException | NullPointerException e) {
                        // The error goes, labelled ClientApiBroker.getMobileAdsSettingsManager, to
                        // b on a holder created from this Context, and null is returned.
                        error = e;
                    }
                    ((NoAdsFallbackReporter) this.owner).adLoaderHolder = com.google.android.gms.internal.ads.g_2.a((Context) this.context);
                    ((NoAdsFallbackReporter) this.owner).adLoaderHolder.b(error, "ClientApiBroker.getMobileAdsSettingsManager");
                } else {
                    // Without the flag, the owner's adResponseParser is the creator source, and
                    // whatever obtain returns is cast to MobileAdsSettingManagerCreator.
                    u5.RemoteInstanceCreator creator = ((NoAdsFallbackReporter) this.owner).adResponseParser;
                    Context context = (Context) this.context;
                    Objects.requireNonNull(creator);

                    try {
                        // binder calls may raise an undeclared RemoteException; this keeps the catch legal
                        if (false) {
                            throw (RemoteException) null;
                        }
                        u5.ObjectHandleImpl wrapper = new u5.ObjectHandleImpl<>(context);
                        IBinder binder = ((MobileAdsSettingManagerCreator) creator.obtain(context)).getSettingManager(wrapper, 213806000);
                        if (binder != null) {
                            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
                            result = local instanceof MobileAdsSettingManager ? (MobileAdsSettingManager) local : new MobileAdsSettingManagerProxy(binder);
                        }
                    } catch (RemoteException | u5.RemoteInstanceCreator.CreationException e) {
                        AdsLog.logWarningWithThrowable("Could not get remote MobileAdsSettingManager.", e);
                    }
                }

                return result;
            }
        }
    }

    @Override
    public final Object executeRemote(AdManagerFactory factory) {
        // Each remote call wraps the context in a new ObjectHandleImpl. Types 1 and 2 also pass
        // the fixed integer 213806000; type 0 does not.
        switch (this.type) {
            case 0 : {
                Activity activity = (Activity) this.context;
                return factory.createMobileAdsSettings(new u5.ObjectHandleImpl<>(activity));
            }
            case 1 : {
                Context context = (Context) this.context;
                // Type 1 hands the stored AdapterProvider owner to the factory together with the
                // context handle.
                return factory.createInterstitialContent(new u5.ObjectHandleImpl<>(context), (AdapterProvider) this.owner, 213806000);
            }
            default : {
                Context context = (Context) this.context;
                return factory.createAdOverlayView(new u5.ObjectHandleImpl<>(context), 213806000);
            }
        }
    }
}
