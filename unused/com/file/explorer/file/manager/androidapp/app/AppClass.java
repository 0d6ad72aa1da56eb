package com.file.explorer.file.manager.androidapp.app;

import app.di.AppModules;
import app.di.RemoteConfigSettingsInit;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.RemoteException;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.file.explorer.file.manager.androidapp.R;

import f6.j_2;

import h9.a_2;

import j9.b_2;
import j9.c_2;
import j9.h_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import k7.d_2;

import l7.w0_2;

import m9.Unit;

import n9.g_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.util.n_2;

import v9.Function1;

import ads.bridge.g3_2;
import ads.bridge.j8_2;
import ads.bridge.k3_2;
import ads.bridge.l8_2;
import ads.bridge.o0_2;
import ads.bridge.u5_2;
import ads.bridge.v5_2;

import app.util.collections.Intrinsics;
import app.util.collections.Lambda;

import y2.v0_2;

public final class AppClass extends Application {
	public static Context appContext;

	/**
	 * Valid only after onCreate has assigned the context; an earlier call fails through
	 * Intrinsics.k instead of returning null.
	 */
	public static final Context getAppContext() {
		Context context = appContext;
		if (context != null) {
			return context;
		}
		Intrinsics.k("appContext");
		throw null;
	}

	@Override
	public void onCreate() {
		// The night mode is set before super.onCreate so it already applies when activities are
		// created.
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
		super.onCreate();
		final Context applicationContext = getApplicationContext();
		Intrinsics.d(applicationContext, "applicationContext");
		Intrinsics.e(applicationContext, "<set-?>");
		appContext = applicationContext;
		c_2 remoteConfig = d_2.k(a_2.a);
		RemoteConfigSettingsInit init = RemoteConfigSettingsInit.INSTANCE;
		Intrinsics.f(init, "init");
		h_2.b_2 settingsBuilder = new h_2.b_2();
		init.invoke(settingsBuilder);
		h_2 configSettings = new h_2(settingsBuilder, null);
		// The settings from RemoteConfigSettingsInit are applied on remoteConfig.c.
		j_2.b(remoteConfig.c, new b_2(remoteConfig, configSettings));
		Context appContext = remoteConfig.a;
		HashMap hashMap = new HashMap();
		try {
			Resources resources = appContext.getResources();
			if (resources == null) {
				Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
			} else {
				// 创建一个XmlResourceParser来分析XML文件
				XmlResourceParser parser = resources.getXml(R.xml.remote_config_default);
				// key and value collect the text of one entry element and are reset when that
				// entry closes, so values cannot carry over into the next entry.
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
							// Entries missing a key or a value are logged and skipped.
							if (key != null && value != null) {
								hashMap.put(key, value);
							} else {
								Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
							}
							key = null;
							value = null;
						}
						// Clearing tagName at every end tag keeps whitespace text between tags
						// from being taken as a key or value.
						tagName = null;
						// 如果到了文本内容
					} else if (eventType == XmlPullParser.TEXT && tagName != null) {
						// 65535 is the char value used here for an unrecognised tag.
						char tagType = 65535;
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
			}
		} catch (XmlPullParserException | IOException e) {
			// If parsing fails, the entries read so far stay in the map.
			Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
		}
		k9.b_2 defaultsContainer = null;
		try {
			Date initialTime = k9.b_2.f;
			new JSONObject();
			Date fetchTime = k9.b_2.f;
			JSONArray emptyArray = new JSONArray();
			JSONObject emptyObject = new JSONObject();
			JSONObject defaultsJson = new JSONObject(hashMap);
			// The defaults are wrapped as a container built from the parsed map together with an
			// empty array and an empty object.
			defaultsContainer = new k9.b_2(defaultsJson, fetchTime, emptyArray, emptyObject);
		} catch (JSONException e) {
			Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
			j_2.d(null);
		}
		// Defaults are only stored when the map could be converted
		if (defaultsContainer != null) {
			remoteConfig.f.c(defaultsContainer).m(androidx.constraintlayout.core.state.d_2.v);
		}

		com.google.firebase.remoteconfig.internal.a_2 configManager = remoteConfig.g;
		// The stored minimum fetch interval is used if present, otherwise the default constant.
		long minimumFetchInterval = configManager.g.a.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.a_2.i);
		configManager.e.b().g(configManager.c, new u2.j_2(configManager, minimumFetchInterval)).m(v0_2.v).n(remoteConfig.c, new j9.a_2(remoteConfig, 0)).b(new f.c_2(remoteConfig, this));

		com.google.android.gms.internal.ads.c_2 adsManager = com.google.android.gms.internal.ads.c_2.a();
		// The flags d and e make this setup run at most once per process, even when called from
		// several threads.
		synchronized (adsManager.b) {
			if (!adsManager.d && !adsManager.e) {
				adsManager.d = true;
				try {
					if (u5_2.c == null) {
						u5_2.c = new u5_2();
					}
					u5_2.c.b(this, null);
					adsManager.c(this);
					adsManager.c.B0(new v5_2());
					adsManager.c.b();
					adsManager.c.Y(null, new u5.b_2(null));

					Objects.requireNonNull(adsManager.f);
					Objects.requireNonNull(adsManager.f);
					k3_2.a(this);

					g3_2<Boolean> flag = k3_2.e;
					if (!o0_2.d.c.a(flag).booleanValue() && !adsManager.b().endsWith("0")) {
						l8_2.b("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
						adsManager.g = new u5_2(adsManager);
					}
				} catch (RemoteException e) {
					l8_2.e("MobileAdsSettingManager initialization failed", e);
				}
			}
		}

		// Koin setup: declares the Android context, loads AppModules.appModule, then creates eager
		// instances, timing each step when INFO logging is on.
		final class AppDeclaration extends Lambda implements Function1 {
			@Override
			public Object invoke(Object obj) {
				qa.d_2 koinApplication = (qa.d_2) obj;
				Intrinsics.e(koinApplication, "$this$startKoin");
				AppClass appClass = AppClass.this;
				Intrinsics.f(koinApplication, "$this$androidContext");
				Intrinsics.f(appClass, "androidContext");
				va.c_2 logger = (va.c_2) koinApplication.a.c;
				va.b_2 infoLevel = va.b_2.INFO;
				if (logger.e(infoLevel)) {
					((va.c_2) koinApplication.a.c).d("[init] declare Android Context");
				}
				j8_2 koin = koinApplication.a;
				oa.b_2 contextDefinition = new oa.b_2(appClass);
				koin.b(w0_2.f(n_2.e(false, false, contextDefinition, 3)));
				koinApplication.a.b(w0_2.f(n_2.e(false, false, new oa.d_2(appClass), 3)));
				AppModules appModules = AppModules.INSTANCE;
				List modules = w0_2.f(AppModules.appModule);
				Intrinsics.f(modules, "modules");
				if (((va.c_2) koinApplication.a.c).e(infoLevel)) {
					// When timed, loading runs inside the measurement; otherwise the modules are
					// loaded directly below.
					double loadDuration = com.android.billingclient.api.c_2.d(new qa.b_2(koinApplication, modules));
					Iterable<za.b_2> values = ((HashMap) ((r.j_2) koinApplication.a.a).a).values();
					ArrayList arrayList = new ArrayList(g_2.n(values, 10));
					for (za.b_2 scope : values) {
						arrayList.add(Integer.valueOf(scope.c.size()));
					}
					Intrinsics.e(arrayList, "<this>");
					Iterator iterator = arrayList.iterator();
					int i = 0;
					// Adds up the definition counts of all scopes for the log line.
					while (iterator.hasNext()) {
						i += ((Number) iterator.next()).intValue();
					}
					((va.c_2) koinApplication.a.c).d("loaded " + i + " definitions - " + loadDuration + " ms");
				} else {
					koinApplication.a.b(modules);
				}
				if (((va.c_2) koinApplication.a.c).e(infoLevel)) {
					double createDuration = com.android.billingclient.api.c_2.d(new qa.c_2(koinApplication));
					((va.c_2) koinApplication.a.c).d("create context - " + createDuration + " ms");
				} else {
					((r.j_2) koinApplication.a.a).a();
				}
				return Unit.a;
			}

			public AppDeclaration() {
				super(1);
			}
		}
		Function1<qa.d_2, Unit> appDeclaration = new AppDeclaration();
		ra.a_2 koinContext = new ra.a_2();
		Intrinsics.f(koinContext, "koinContext");
		Intrinsics.f(appDeclaration, "appDeclaration");
		ra.c_2 koinHolder = ra.c_2.b;
		Intrinsics.f(koinContext, "koinContext");
		// A second start in the same process throws IllegalStateException.
		synchronized (koinHolder) {
			if (ra.c_2.a != null) {
				throw new IllegalStateException("A KoinContext is already started".toString());
			}
			ra.c_2.a = koinContext;
		}
		qa.d_2 startKoinApplication = new qa.d_2(null);
		r.j_2 registry = (r.j_2) startKoinApplication.a.a;
		Objects.requireNonNull(registry);
		za.b_2 scopeConstant = za.b_2.e;
		ya.b_2 rootQualifier = za.b_2.d;
		// The root scope is registered before the declaration runs so modules can be loaded into
		// it.
		za.b_2 rootScope = new za.b_2(rootQualifier, true, null, 4);
		((HashMap) registry.a).put(rootQualifier.a, rootScope);
		registry.c = rootScope;
		Intrinsics.f(startKoinApplication, "koinApplication");
		ra.b_2 currentContext = ra.c_2.a;
		if (currentContext == null) {
			throw new IllegalStateException("No Koin Context configured. Please use startKoin or koinApplication DSL. ".toString());
		}
		// The application is attached to the context before the modules are declared.
		currentContext.a(startKoinApplication);
		appDeclaration.invoke(startKoinApplication);
		if (((va.c_2) startKoinApplication.a.c).e(va.b_2.DEBUG)) {
			double startDuration = com.android.billingclient.api.c_2.d(new qa.a_2(startKoinApplication));
			((va.c_2) startKoinApplication.a.c).a("instances started in " + startDuration + " ms");
		} else {
			startKoinApplication.a.a();
		}
	}
}
