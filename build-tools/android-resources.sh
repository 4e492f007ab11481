#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R with Debian's aapt (run by Maven in generate-sources).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
rm -rf "$T/aar-x" && mkdir -p "$T/aar-x/main" "$T/aar-x/test" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
unpack() { # aar dir, classes dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$T/aar-x/$3/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? -eq 11 ]; fi
    done
  done
}
unpack "$T/aars/main" "$T/classes" main
unpack "$T/aars/test" "$T/test-classes" test
res=() pkgs=()
for name in design appcompat-v7; do
  for d in "$T"/aar-x/main/$name-*; do res+=(-S "$d/res"); done
done
for d in "$T"/aar-x/main/*; do
  case "$(basename "$d")" in design-*|appcompat-v7-*) ;; *) [ -d "$d/res" ] && res+=(-S "$d/res") ;; esac
done
for d in "$T"/aar-x/main/*; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
