#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar-deps: their classes go into
# target/classes, their res/ to Debian's aapt, which makes R for the app and for
# every library package. Also writes Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")/.."
ROOT=$(pwd)
mkdir -p target/aar target/classes target/generated-sources target/test-classes/com/android/tools
RES=(-S src/main/res)
for d in stubs/*/res; do [ -d "$d" ] && RES+=(-S "$d"); done
PKGS=()
for f in stubs/*/package; do [ -f "$f" ] && PKGS+=("$(cat "$f")"); done
for aar in target/aar-deps/*.aar; do
  name=$(basename "$aar" .aar)
  dir=target/aar/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$ROOT/$aar")
    touch "$dir/.done"
  fi
  if [ ! -f "$dir/.classes" ]; then
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd target/classes && jar xf "$ROOT/$j")
    done
    rm -rf target/classes/META-INF
    touch "$dir/.classes"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
mkdir -p target/r-new
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${RES[@]}" -J target/r-new --extra-packages "$EXTRA" -F target/resources.ap_
# R sources are replaced only when they changed, so an unchanged R does not force a full recompile.
if ! diff -rq target/r-new target/generated-sources/r >/dev/null 2>&1; then
  rm -rf target/generated-sources/r && cp -r target/r-new target/generated-sources/r
fi
rm -rf target/r-new
cat > target/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$ROOT/target/resources.ap_
android_custom_package=com.alvolio.manage
EOT
