#!/usr/bin/env bash
# Android resources without the SDK: unpacks the AARs, mends their aapt2-only syntax, links the app's res with them
# by Debian's aapt (R.java, R.txt and the resource APK), writes each library's R with the final ids (RGen), and the
# test_config.properties that Robolectric reads.  Usage: android-res.sh ROOT TARGET FRAMEWORK_RES_APK [EXTRA_R_PACKAGE...]
set -euo pipefail
root=$1 target=$2 framework=$3
here=$(cd "$(dirname "$0")" && pwd)
manifest=$root/src/main/AndroidManifest.xml
gen=$target/generated-sources/aapt
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
fresh=()
for kind in main test; do
  mkdir -p "$target/aars/$kind"
  for aar in "$target/aar-files/$kind"/*.aar; do
    [ -f "$aar" ] || continue
    dir=$target/aars/$kind/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir" || [ $? -eq 11 ]
      [ "$kind" = main ] && [ -d "$dir/res" ] && fresh+=("$dir/res")
    fi
    if [ "$kind" = test ] && [ -f "$dir/classes.jar" ]; then
      mkdir -p "$target/test-classes" && unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$target/test-classes" || [ $? -eq 11 ]
    fi
  done
  for dir in "$target/aars/$kind"/*/; do
    [ -f "$target/aar-files/$kind/$(basename "$dir").aar" ] || rm -rf "$dir"
  done
done
[ ${#fresh[@]} -eq 0 ] || java "$here/AarResFix.java" "${fresh[@]}"

res=(-S "$root/src/main/res")
assets=$target/aapt/assets
rm -rf "$assets" && mkdir -p "$assets" "$gen"
[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." "$assets/"
libs=()
for dir in "$target/aars/main"/*/; do
  dir=${dir%/}
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$assets/"
  if [ -s "$dir/R.txt" ]; then
    libpkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    libs+=("$libpkg=$dir/R.txt")
  fi
done
rm -rf "$gen" && mkdir -p "$gen" "$target/aapt"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" "${res[@]}" -A "$assets" \
  -I "$framework" -J "$gen" --output-text-symbols "$target/aapt" -F "$target/aapt/resources.ap_"
# R of the packages named after the framework apk, whose R the code imports besides the app's own
extra=()
for p in "${@:4}"; do extra+=("$p=$target/aapt/R.txt"); done
java "$here/RGen.java" "$target/aapt/R.txt" "$gen" "${libs[@]}" "${extra[@]}"
conf=$target/generated-test-resources/aapt/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/aapt/resources.ap_
android_custom_package=$pkg
PROPS
