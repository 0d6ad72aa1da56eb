/*
 * Sets up process-wide state when the application starts. onCreate forces dark mode and stores the
 * application context for getAppContext. It configures Remote Config from RemoteConfigSettingsInit
 * and reads in-app defaults by parsing the remote_config_default XML into a key/value map. It then
 * fetches and activates the remote values and logs the topic value and its source. Next it
 * initializes the Mobile Ads SDK and starts Koin with the app module. The remote fetch completes
 * asynchronously, so the ads and Koin setup do not wait for it.
 */
package com.file.explorer.file.manager.androidapp.app;

import app.di.AppModules;
import app.di.RemoteConfigSettingsInit;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.file.explorer.file.manager.androidapp.R;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.IOException;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.GlobalContext;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class AppClass extends Application {
	/**
	 * Assigned in onCreate and read through getAppContext.
	 */
	public static Context appContext;

	/**
	 * Valid only after onCreate has assigned the context; an earlier call fails through
	 * Intrinsics.throwUninitializedPropertyAccessException instead of returning null.
	 */
	public static final Context getAppContext() {
		Context context = appContext;
		if (context != null) {
			return context;
		}
		Intrinsics.throwUninitializedPropertyAccessException("appContext");
		throw null;
	}

	@Override
	public void onCreate() {
		// Set before super.onCreate, so the night mode is in place before any activity is created.
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
		super.onCreate();
		final Context applicationContext = getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
		Intrinsics.checkNotNullParameter(applicationContext, "<set-?>");
		// From this point, getAppContext returns instead of throwing.
		appContext = applicationContext;
		FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
		RemoteConfigSettingsInit init = RemoteConfigSettingsInit.INSTANCE;
		Intrinsics.checkNotNullParameter(init, "init");
		FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
		// RemoteConfigSettingsInit fills the builder before build is called, so its settings end
		// up in configSettings.
		init.invoke(settingsBuilder);
		FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
		// The settings from RemoteConfigSettingsInit are applied to remoteConfig.
		remoteConfig.setConfigSettingsAsync(configSettings);
		Context appContext = applicationContext;
		// Defaults map filled from the XML; it stays empty if the resources are missing or parsing
		// fails, and is passed to setDefaultsAsync in either case.
		HashMap hashMap = new HashMap();
		try {
			Resources resources = appContext.getResources();
			if (resources == null) {
				Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
			} else {
				// 创建一个XmlResourceParser来分析XML文件
				XmlResourceParser parser = resources.getXml(R.xml.remote_config_default);
				// key and value carry text from TEXT events until the closing entry tag, and are
				// reset after every entry ends.
				String key = null;
				String value = null;
				// 用于保存当前的XML标签名称
				String tagName = null;
				// 获取当前的解析事件类型
				for (int eventType = parser.getEventType();
					 // 解析器解析完毕才跳出循环
					 eventType != XmlPullParser.END_DOCUMENT;
					 eventType = parser.next()) {
					// 如果是标签开头
					if (eventType == XmlPullParser.START_TAG) {
						// 则将标签名称保存到tagName中
						tagName = parser.getName();
					} else if (eventType == XmlPullParser.END_TAG) {
						// 如果到了标签的结尾
						// 并且当前标签的名字等于“entry”
						if (parser.getName().equals("entry")) {
							// An entry is kept only when it has both a key and a value; for
							// example, an entry with only a key tag logs a warning and adds
							// nothing.
							if (key != null && value != null) {
								// A repeated key overwrites the value stored for it earlier.
								hashMap.put(key, value);
							} else {
								Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
							}
							key = null;
							value = null;
						}
						// Every end tag clears tagName, so text that follows a closing key tag is
						// not taken as key text.
						tagName = null;
						// 如果到了文本内容
					} else if (eventType == XmlPullParser.TEXT && tagName != null) {
						// 65535 marks a tag that is neither key nor value; text inside any such
						// tag takes the unexpected-tag warning branch.
						char tagType = 65535;
						// The hash comparison only selects which equals check runs; the equals
						// call decides whether the tag matches.
						int hashCode = tagName.hashCode();
						// 如果标签为“key”则设置tagType的值为0
						if (hashCode != 106079) {
							if (hashCode == 111972721 && tagName.equals("value")) {
								tagType = 1;
							}
						} else if (tagName.equals("key")) {
							tagType = 0;
						}
						if (tagType == 0) {
							// 将“key”标签的文本赋值给key
							key = parser.getText();
						} else if (tagType != 1) {
							Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
						} else {
							// 将“value”标签的文本赋值给value
							value = parser.getText();
						}
					}
				}
				parser.close();
			}
		} catch (XmlPullParserException | IOException e) {
			Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
		}
		// Defaults are applied even when the map is empty, before fetchAndActivate starts.
		remoteConfig.setDefaultsAsync(hashMap);
		// The listener runs on completion whether or not the fetch succeeded; the value's source
		// in the log shows where the topic came from.
		remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
			try {
				String topic = remoteConfig.getString(getString(R.string.remote_topic));
				// The source is logged as Static, Default or Remote from the matching constant,
				// and any other value as ElseWhere.
				int source = remoteConfig.getValue(getString(R.string.remote_topic)).getSource();
				Log.d("FirebaseConfig",
						"source:" + (source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC ? source != FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT ? source != FirebaseRemoteConfig.VALUE_SOURCE_REMOTE ? "ElseWhere" : "Remote" : "Default" : "Static")
						+ ", Topic = " + new JSONObject(topic));
				Log.d("FirebaseConfig", "task_decision = " + task.isSuccessful());
			} catch (JSONException e) {
				// The topic is parsed for this log line only: a value that isn't JSON is logged.
				Log.e("FirebaseConfig", "topic is not JSON: " + e.getMessage());
			}
		});

		// Starts the Mobile Ads SDK without a completion listener, before Koin is started.
		MobileAds.initialize(this);

		// Koin setup: declares the Android context and loads AppModules.appModule; startKoin then
		// creates the eager instances.
		final class AppDeclaration extends Lambda implements Function1 {
			@Override
			public Object invoke(Object obj) {
				KoinApplication koinApplication = (KoinApplication) obj;
				Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
				AppClass appClass = AppClass.this;
				KoinExtKt.androidContext(koinApplication, appClass);
				koinApplication.modules(CollectionsKt.listOf(AppModules.appModule));
				return Unit.INSTANCE;
			}

			public AppDeclaration() {
				super(1);
			}
		}
		Function1<KoinApplication, Unit> appDeclaration = new AppDeclaration();
		ContextFunctionsKt.startKoin(new GlobalContext(), appDeclaration);
	}
}
