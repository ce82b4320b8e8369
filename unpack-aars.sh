#!/bin/sh
# Unpacks the AARs' classes, makes R with Debian's aapt and configures Robolectric.
set -e
t=$PWD/target
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res="" pkgs=""
for a in "$t"/aar/*.aar; do
    d=${a%.aar}
    unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*'
    [ -d "$d/res" ] && res="$res -S $d/res"
    [ -s "$d/R.txt" ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml \
    -S src/main/res $res -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "${pkgs#:}" -F "$t/app.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/app.ap_
android_custom_package=red.materials.building.chengdu.com.buildingmaterialsred
END
