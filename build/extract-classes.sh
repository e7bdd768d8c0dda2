#!/usr/bin/env bash
# Unpacks the classes of every AAR in $1 (classes.jar and libs/*.jar) into $2, so that they join a class path.
# Starts over when the set of AARs changes.
set -euo pipefail
aars=$1 out=$2
mkdir -p "$out"
stamp="$out/.aar-set"
now=$(ls "$aars" | sort)
[ -f "$stamp" ] && [ "$(cat "$stamp")" = "$now" ] && exit 0
rm -rf "$out" && mkdir -p "$out"
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
for aar in "$aars"/*.aar; do
  rm -rf "$tmp"/* && unzip -qo "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" || [ $? -eq 11 ]
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' \
      'module-info.class' 'META-INF/versions/*' -d "$out" || [ $? -eq 11 ]
  done
done
echo "$now" > "$stamp"
