#!/usr/bin/env bash
# Unpacks the AAR dependencies onto target/classes and builds the resource table and every R.java
# with Debian's aapt (see ../shared/ANDROID-BUILD.md). Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target; u=$t/aar; r=$t/generated-sources/r
mkdir -p $u $r $t/classes $t/test-classes/com/android/tools
res=(-S src/main/res); pkgs=com.torbedor.router.api
for aar in $t/aars/*.aar; do
  d=$u/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d $t/classes
    done
    # aapt 1 does not read AAPT2's <id name="x"/>
    [ -f "$d/res/values/values.xml" ] && sed -i -E 's#<id name="([^"]*)"( */>|>[^<]*</id>)#<item type="id" name="\1"/>#g' "$d/res/values/values.xml"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    case "$p" in androidx.lifecycle.runtime|androidx.lifecycle.viewmodel.savedstate) ;; *) pkgs="$pkgs:$p";; esac
  fi
done
python3 tools/jetify.py $t/classes/com/scwang  # the refresh kernel is served in its support-library build
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $r -F $t/app.ap_ --extra-packages "$pkgs"
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.torbedor.iReader.bookshelf_cartoon
PROPS
