#!/usr/bin/env bash
# Called by Maven (generate-sources) from the project dir, after dependency:copy-dependencies put the aars in target/aars.
# 1) puts every aar's classes.jar (+ libs/*.jar) into target/classes
# 2) runs Debian aapt: R.java for the app + every library package, and target/resources.ap_
# 3) writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
PKG="$1"
B="$(pwd)"; T="$B/target"; A="$T/aars"
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$T/classes" "$T/generated-sources/r"   # no stale library classes after a version change
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=(); PKGS=()
for f in "$A"/*.aar; do
  d="${f%.aar}"; rm -rf "$d"; unzip -qo "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  # aapt v1 does not know the aapt2 shorthand <id name="x"/> (savedstate, lifecycle-runtime, ...)
  [ -d "$d/res/values" ] && sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$d"/res/values/*.xml
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
done
rm -f "$T/classes/META-INF/MANIFEST.MF"
PKGS+=(com.applovin.sdk)   # the AppLovin stand-in's R: HighlightAdapter reads com.applovin.sdk.R.id.image
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  --custom-package "$PKG" --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
P
