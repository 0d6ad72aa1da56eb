#!/bin/sh
# Android build steps that Maven has no plugin for, run in generate-sources:
# 1. every AAR in target/aars: its classes.jar (and libs/*.jar) into target/classes, keeping
#    META-INF/*.kotlin_module; its res/ compiled by aapt2;
# 2. the app's res/ compiled, then everything linked against Debian's framework-res.apk into
#    target/resources.ap_ with R.java for the app and each library package;
# 3. Robolectric's test_config.properties pointing at the manifest and the resources.
set -e
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.file.explorer.file.manager.androidapp
mkdir -p $T/classes $T/aar $T/flat $T/generated-sources/r
rm -f $T/flat/*.zip
packages=""
for aar in $T/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
    unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o $T/flat/lib-$name.zip
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages="$packages${packages:+:}$pkg"
  fi
done
overlays=""
for f in $T/flat/lib-*.zip; do
  [ -e "$f" ] && overlays="$overlays -R $f"
done
if [ -d src/main/res ] && [ -n "$(ls -A src/main/res)" ]; then
  aapt2 compile --dir src/main/res -o $T/flat/app.zip
  overlays="$overlays -R $T/flat/app.zip"
fi
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml $overlays --auto-add-overlay \
  --java $T/generated-sources/r ${packages:+--extra-packages $packages} -o $T/resources.ap_
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
