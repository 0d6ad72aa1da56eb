package app.di;

import com.android.billingclient.api.ViewModelDefinitions;
import com.file.explorer.file.manager.androidapp.ui.base.BaseViewModel;

import app.audios.AudiosViewModel;
import app.billing.BillingRepository;
import app.billing.ui.BillingViewModel;
import app.documents.DocumentsViewModel;
import app.dsl.ModuleDsl;
import app.files.FilesViewModel;
import app.inject.definition.BeanDefinition;
import app.inject.definition.Kind;
import app.inject.definition.Options;
import app.inject.module.Module;
import app.inject.scope.ScopeDefinition;
import app.mediarepo.MediaRepository;
import app.profile.ProfileViewModel;
import app.state.MainViewModel;
import app.ui.AppsViewModel;
import app.ui.recentfavorites.MediaViewModel;
import app.util.collections.Intrinsics;
import app.util.collections.KotlinLambda;
import app.util.collections.Reflection;
import app.util.core.Unit;
import app.util.functions.Function1;
import app.util.lists.EmptyList;
import app.zip.ZippedViewModel;
import viewmodel.images.ImagesViewModel;
import viewmodel.videos.VideosViewModel;

/**
 * Holds the one injection module that registers the app's repositories and view models.
 */
public final class AppModules {
    public static final AppModules INSTANCE = new AppModules();
    /**
     * Built once when the class loads; the lambda passed here fills the module, and the final 3 is
     * the default mask for the two false flags.
     */
    public static final Module appModule = ModuleDsl.module$default(false, false, AppModuleDefinition.INSTANCE, 3);

    /**
     * Fills the module: two repository singles in the root scope, then one view model factory per
     * screen class.
     */
    public static final class AppModuleDefinition extends KotlinLambda implements Function1 {
        public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

        public AppModuleDefinition() {
            super(1);
        }

        @Override
        public Object invoke(Object receiver) {
            Module module = (Module) receiver;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            
            // Two singles first, then the view model factories; each factory is flagged as a view model once saved
            RepositorySingleDefinition repositorySingleDefinition = RepositorySingleDefinition.INSTANCE;
            Kind singleInstanceFactory = Kind.Single;
            // Every definition goes into the module's root scope, so all of them are visible to
            // each other when resolving.
            ScopeDefinition rootScope = module.rootScope;
            // No secondary types are bound, so each bean is looked up only by its own class.
            EmptyList emptyList = EmptyList.INSTANCE;
            Options options = module.makeOptions(false, false);
            // Keyed by MediaRepository with a null qualifier; the final 384 is the default mask
            // for the two trailing null arguments.
            BeanDefinition beanDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(MediaRepository.class), null, repositorySingleDefinition, singleInstanceFactory, emptyList, options, null, null, 384);
            // The false flag and mask 2 make the save use its default, so registering a second
            // MediaRepository key is left to that default.
            ScopeDefinition.save$default(rootScope, beanDefinition, false, 2);

            StorageSingleDefinition storageSingleDefinition = StorageSingleDefinition.INSTANCE;
            Options options2 = module.makeOptions(false, false);
            // Kind.Single means BillingRepository is built once and the same instance is given to
            // every BillingViewModel.
            ScopeDefinition.save$default(rootScope, new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(BillingRepository.class), null, storageSingleDefinition, singleInstanceFactory, emptyList, options2, null, null, 384), false, 2);

            TransferViewModelDefinition transferViewModelDefinition = TransferViewModelDefinition.INSTANCE;
            // Kind.Factory means each request for one of the view models below builds a new
            // instance.
            Kind factoryInstanceFactory = Kind.Factory;
            Options options3 = module.makeOptions(false, false);
            // Keyed by BillingViewModel, although the lambda is the one named for transfer.
            BeanDefinition viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(BillingViewModel.class), null, transferViewModelDefinition, factoryInstanceFactory, emptyList, options3, null, null, 384);
            ScopeDefinition.save$default(rootScope, viewModelDefinition, false, 2);
            // Marked only after saving; every factory below follows the same save then mark order
            // so view model lookups can find it.
            ViewModelDefinitions.markAsViewModel(viewModelDefinition);
            
            StaticViewModelDefinition mainViewModelDefinition = StaticViewModelDefinition.INSTANCE;
            Options options4 = module.makeOptions(false, false);
            // The variable is reused, so each mark must come right after its own save or it would
            // flag the wrong definition.
            viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, mainViewModelDefinition, factoryInstanceFactory, emptyList, options4, null, null, 384);
            ScopeDefinition.save$default(rootScope, viewModelDefinition, false, 2);
            ViewModelDefinitions.markAsViewModel(viewModelDefinition);
            
            BaseViewModelDefinition baseViewModelDefinition = BaseViewModelDefinition.INSTANCE;
            Options options5 = module.makeOptions(false, false);
            viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(BaseViewModel.class), null, baseViewModelDefinition, factoryInstanceFactory, emptyList, options5, null, null, 384);
            ScopeDefinition.save$default(rootScope, viewModelDefinition, false, 2);
            ViewModelDefinitions.markAsViewModel(viewModelDefinition);
            
            SettingsViewModelDefinition settingsViewModelDefinition = SettingsViewModelDefinition.INSTANCE;
            Options options6 = module.makeOptions(false, false);
            // The key class is VideosViewModel and not a settings class; lookups go by the key
            // class.
            viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(VideosViewModel.class), null, settingsViewModelDefinition, factoryInstanceFactory, emptyList, options6, null, null, 384);
            ScopeDefinition.save$default(rootScope, viewModelDefinition, false, 2);
            ViewModelDefinitions.markAsViewModel(viewModelDefinition);
            
            PreviewViewModelDefinition previewViewModelDefinition = PreviewViewModelDefinition.INSTANCE;
            Options options7 = module.makeOptions(false, false);
            // The key class is ImagesViewModel and not a preview class; lookups go by the key
            // class.
            viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ImagesViewModel.class), null, previewViewModelDefinition, factoryInstanceFactory, emptyList, options7, null, null, 384);
            ScopeDefinition.save$default(rootScope, viewModelDefinition, false, 2);
            ViewModelDefinitions.markAsViewModel(viewModelDefinition);
            
            ArchiveViewModelDefinition archiveViewModelDefinition = ArchiveViewModelDefinition.INSTANCE;
            Options options8 = module.makeOptions(false, false);
            // The key class is AudiosViewModel and not an archive class; lookups go by the key
            // class.
            viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(AudiosViewModel.class), null, archiveViewModelDefinition, factoryInstanceFactory, emptyList, options8, null, null, 384);
            ScopeDefinition.save$default(rootScope, viewModelDefinition, false, 2);
            ViewModelDefinitions.markAsViewModel(viewModelDefinition);
            
            TrashViewModelDefinition trashViewModelDefinition = TrashViewModelDefinition.INSTANCE;
            Options options9 = module.makeOptions(false, false);
            // The key class is DocumentsViewModel and not a trash class; lookups go by the key
            // class.
            viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(DocumentsViewModel.class), null, trashViewModelDefinition, factoryInstanceFactory, emptyList, options9, null, null, 384);
            ScopeDefinition.save$default(rootScope, viewModelDefinition, false, 2);
            ViewModelDefinitions.markAsViewModel(viewModelDefinition);
            
            GroupViewModelDefinition groupViewModelDefinition = GroupViewModelDefinition.INSTANCE;
            Options options10 = module.makeOptions(false, false);
            // The key class is ZippedViewModel and not a group class; lookups go by the key class.
            viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ZippedViewModel.class), null, groupViewModelDefinition, factoryInstanceFactory, emptyList, options10, null, null, 384);
            ScopeDefinition.save$default(rootScope, viewModelDefinition, false, 2);
            ViewModelDefinitions.markAsViewModel(viewModelDefinition);
            
            ApplicationViewModelDefinition applicationViewModelDefinition = ApplicationViewModelDefinition.INSTANCE;
            Options options11 = module.makeOptions(false, false);
            viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(AppsViewModel.class), null, applicationViewModelDefinition, factoryInstanceFactory, emptyList, options11, null, null, 384);
            ScopeDefinition.save$default(rootScope, viewModelDefinition, false, 2);
            ViewModelDefinitions.markAsViewModel(viewModelDefinition);
            
            ProfileViewModelDefinition profileViewModelDefinition = ProfileViewModelDefinition.INSTANCE;
            Options options12 = module.makeOptions(false, false);
            viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null, profileViewModelDefinition, factoryInstanceFactory, emptyList, options12, null, null, 384);
            ScopeDefinition.save$default(rootScope, viewModelDefinition, false, 2);
            ViewModelDefinitions.markAsViewModel(viewModelDefinition);
            
            FileViewModelDefinition fileViewModelDefinition = FileViewModelDefinition.INSTANCE;
            Options options13 = module.makeOptions(false, false);
            viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(FilesViewModel.class), null, fileViewModelDefinition, factoryInstanceFactory, emptyList, options13, null, null, 384);
            ScopeDefinition.save$default(rootScope, viewModelDefinition, false, 2);
            ViewModelDefinitions.markAsViewModel(viewModelDefinition);
            
            SearchViewModelDefinition searchViewModelDefinition = SearchViewModelDefinition.INSTANCE;
            Options options14 = module.makeOptions(false, false);
            // The key class is MediaViewModel and not a search class; lookups go by the key class.
            viewModelDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(MediaViewModel.class), null, searchViewModelDefinition, factoryInstanceFactory, emptyList, options14, null, null, 384);
            ScopeDefinition.save$default(rootScope, viewModelDefinition, false, 2);
            ViewModelDefinitions.markAsViewModel(viewModelDefinition);
            
            return Unit.INSTANCE;
        }
    }
}
