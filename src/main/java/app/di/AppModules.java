/*
 * Declares the app's single Koin module, which holds two repository singles and twelve view model
 * factories. Running the module lambda builds one BeanDefinition per type and saves it in the
 * module's root scope. Each definition points at a stateless definition object from this package.
 * Those objects are only stored here and are invoked later, when an instance of their type is
 * requested. Repositories use Kind.Single, so every request gets the same object; view models use
 * Kind.Factory and also get a view model flag.
 */
package app.di;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import com.file.explorer.file.manager.androidapp.ui.base.BaseViewModel;

import app.apks.ApksViewModel;
import app.audios.AudiosViewModel;
import app.billing.BillingRepository;
import app.billing.ui.BillingViewModel;
import app.documents.DocumentsViewModel;
import org.koin.dsl.ModuleKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.definition.Callbacks;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;
import app.mediarepo.MediaRepository;
import app.diskmap.DiskMapViewModel;
import app.state.MainViewModel;
import app.ui.AppsViewModel;
import app.ui.recentfavorites.MediaViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;
import app.zip.ZippedViewModel;
import viewmodel.images.ImagesViewModel;
import viewmodel.videos.VideosViewModel;

public final class AppModules {
    /**
     * Holder instance; the module itself is reached through the static appModule field.
     */
    public static final AppModules INSTANCE = new AppModules();
    /**
     * Built once when the class loads; the lambda passed here fills the module, with the two flags
     * (created at start, override) off.
     */
    public static final Module appModule = ModuleKt.module(false, false, AppModuleDefinition.INSTANCE);

    /**
     * Module-building lambda of arity one; ModuleKt.module calls it with the new Module as its
     * receiver.
     */
    public static final class AppModuleDefinition extends Lambda implements Function1 {
        public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

        public AppModuleDefinition() {
            super(1);
        }

        @Override
        public Object invoke(Object receiver) {
            Module module = (Module) receiver;
            // A null receiver throws NullPointerException here, before any definition is saved.
            Intrinsics.checkNotNullParameter(module, "$this$module");
            
            // Two singles first, then the view model factories; each factory is flagged as a view model once saved
            MediaRepositoryDefinition mediaRepositoryDefinition = MediaRepositoryDefinition.INSTANCE;
            // Single: the scope caches the first instance it builds and returns that instance on
            // every later request.
            Kind singleInstanceFactory = Kind.Single;
            // Every definition below goes into this one root scope, so they share a single
            // namespace keyed by class and qualifier.
            ScopeDefinition rootScope = module.getRootScope();
            // No secondary types are bound, so each definition can be found only through its own
            // class.
            EmptyList emptyList = EmptyList.INSTANCE;
            // Both flags are false, as they are on the module, so the definition is built lazily
            // and may not replace another one; a fresh Options object is made for each definition.
            Options options = module.makeOptions(false, false);
            // Keyed by MediaRepository with a null qualifier, and default properties and
            // callbacks.
            BeanDefinition beanDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(MediaRepository.class), null, mediaRepositoryDefinition, singleInstanceFactory, emptyList, options, new Properties(), new Callbacks());
            // Saved without forcing an override, so registering a second MediaRepository key
            // fails.
            rootScope.save(beanDefinition, false);

            // The second single; BillingViewModelDefinition later resolves this cached object, so
            // all billing view models share it.
            BillingRepositoryDefinition billingRepositoryDefinition = BillingRepositoryDefinition.INSTANCE;
            Options options2 = module.makeOptions(false, false);
            rootScope.save(new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(BillingRepository.class), null, billingRepositoryDefinition, singleInstanceFactory, emptyList, options2, new Properties(), new Callbacks()), false);

            BillingViewModelDefinition billingViewModelDefinition = BillingViewModelDefinition.INSTANCE;
            // Factory: a new instance is built on every request and nothing is cached in the
            // scope.
            Kind factoryInstanceFactory = Kind.Factory;
            Options options3 = module.makeOptions(false, false);
            // The one viewModelDefinition variable is reused for each registration below; each
            // value is saved before it is replaced, so every definition reaches the scope.
            BeanDefinition viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(BillingViewModel.class), null, billingViewModelDefinition, factoryInstanceFactory, emptyList, options3, new Properties(), new Callbacks());
            rootScope.save(viewModelDefinition, false);
            // The flag is set after save on the same object, so the stored definition carries the
            // view model mark.
            ModuleExtKt.setIsViewModel(viewModelDefinition);
            
            // MainViewModel's definition takes nothing from the scope.
            MainViewModelDefinition mainViewModelDefinition = MainViewModelDefinition.INSTANCE;
            Options options4 = module.makeOptions(false, false);
            viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, mainViewModelDefinition, factoryInstanceFactory, emptyList, options4, new Properties(), new Callbacks());
            rootScope.save(viewModelDefinition, false);
            ModuleExtKt.setIsViewModel(viewModelDefinition);
            
            // BaseViewModel is registered as a concrete factory of its own and needs only the
            // Application.
            BaseViewModelDefinition baseViewModelDefinition = BaseViewModelDefinition.INSTANCE;
            Options options5 = module.makeOptions(false, false);
            viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(BaseViewModel.class), null, baseViewModelDefinition, factoryInstanceFactory, emptyList, options5, new Properties(), new Callbacks());
            rootScope.save(viewModelDefinition, false);
            ModuleExtKt.setIsViewModel(viewModelDefinition);
            
            // Videos, images, audios, documents and zipped view models each take the Application
            // and the shared MediaRepository single.
            VideosViewModelDefinition videosViewModelDefinition = VideosViewModelDefinition.INSTANCE;
            Options options6 = module.makeOptions(false, false);
            viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(VideosViewModel.class), null, videosViewModelDefinition, factoryInstanceFactory, emptyList, options6, new Properties(), new Callbacks());
            rootScope.save(viewModelDefinition, false);
            ModuleExtKt.setIsViewModel(viewModelDefinition);
            
            ImagesViewModelDefinition imagesViewModelDefinition = ImagesViewModelDefinition.INSTANCE;
            Options options7 = module.makeOptions(false, false);
            viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ImagesViewModel.class), null, imagesViewModelDefinition, factoryInstanceFactory, emptyList, options7, new Properties(), new Callbacks());
            rootScope.save(viewModelDefinition, false);
            ModuleExtKt.setIsViewModel(viewModelDefinition);
            
            AudiosViewModelDefinition audiosViewModelDefinition = AudiosViewModelDefinition.INSTANCE;
            Options options8 = module.makeOptions(false, false);
            viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(AudiosViewModel.class), null, audiosViewModelDefinition, factoryInstanceFactory, emptyList, options8, new Properties(), new Callbacks());
            rootScope.save(viewModelDefinition, false);
            ModuleExtKt.setIsViewModel(viewModelDefinition);
            
            DocumentsViewModelDefinition documentsViewModelDefinition = DocumentsViewModelDefinition.INSTANCE;
            Options options9 = module.makeOptions(false, false);
            viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(DocumentsViewModel.class), null, documentsViewModelDefinition, factoryInstanceFactory, emptyList, options9, new Properties(), new Callbacks());
            rootScope.save(viewModelDefinition, false);
            ModuleExtKt.setIsViewModel(viewModelDefinition);
            
            ZippedViewModelDefinition zippedViewModelDefinition = ZippedViewModelDefinition.INSTANCE;
            Options options10 = module.makeOptions(false, false);
            viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ZippedViewModel.class), null, zippedViewModelDefinition, factoryInstanceFactory, emptyList, options10, new Properties(), new Callbacks());
            rootScope.save(viewModelDefinition, false);
            ModuleExtKt.setIsViewModel(viewModelDefinition);
            
            // AppsViewModel and DiskMapViewModel take only the Application.
            AppsViewModelDefinition appsViewModelDefinition = AppsViewModelDefinition.INSTANCE;
            Options options11 = module.makeOptions(false, false);
            viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(AppsViewModel.class), null, appsViewModelDefinition, factoryInstanceFactory, emptyList, options11, new Properties(), new Callbacks());
            rootScope.save(viewModelDefinition, false);
            ModuleExtKt.setIsViewModel(viewModelDefinition);
            
            DiskMapViewModelDefinition diskMapViewModelDefinition = DiskMapViewModelDefinition.INSTANCE;
            Options options12 = module.makeOptions(false, false);
            viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(DiskMapViewModel.class), null, diskMapViewModelDefinition, factoryInstanceFactory, emptyList, options12, new Properties(), new Callbacks());
            rootScope.save(viewModelDefinition, false);
            ModuleExtKt.setIsViewModel(viewModelDefinition);
            
            // ApksViewModel also uses the shared MediaRepository.
            ApksViewModelDefinition apksViewModelDefinition = ApksViewModelDefinition.INSTANCE;
            Options options13 = module.makeOptions(false, false);
            viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ApksViewModel.class), null, apksViewModelDefinition, factoryInstanceFactory, emptyList, options13, new Properties(), new Callbacks());
            rootScope.save(viewModelDefinition, false);
            ModuleExtKt.setIsViewModel(viewModelDefinition);
            
            // MediaViewModel takes only the MediaRepository and no Application.
            MediaViewModelDefinition mediaViewModelDefinition = MediaViewModelDefinition.INSTANCE;
            Options options14 = module.makeOptions(false, false);
            viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(MediaViewModel.class), null, mediaViewModelDefinition, factoryInstanceFactory, emptyList, options14, new Properties(), new Callbacks());
            rootScope.save(viewModelDefinition, false);
            ModuleExtKt.setIsViewModel(viewModelDefinition);
            
            // Returning Unit marks this as a Kotlin builder block; the result is the filled
            // receiver module, not a return value.
            return Unit.INSTANCE;
        }
    }
}
