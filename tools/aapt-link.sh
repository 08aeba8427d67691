#!/usr/bin/env bash
# aapt-link.sh <app dir> <unpacked AARs> <out> <test-classes>: R classes and resources.ap_ with Debian's aapt.
set -e
APP=$1; AARS=$2; OUT=$3; TESTCP=$4
mkdir -p "$OUT/r" "$TESTCP/com/android/tools"
S=(-S "$APP/src/main/res"); PKGS=()            # app res first = highest priority
for d in "$AARS"/*/; do
  [ -d "$d/res" ] && S+=(-S "$d/res"); [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ -s "$d/R.txt" ] && PKGS+=("$pkg"); done
aapt package -f --auto-add-overlay -M "$APP/src/main/AndroidManifest.xml" "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$OUT/resources.ap_" -m -J "$OUT/r" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
find "$OUT/r" -name R.java -exec sed -i -E \
  's#(public static (final )?int ColorStateListItem_lStar ?= ?([0-9]+);)#\1 public static \2int ColorStateListItem_android_lStar=\3;#' {} +
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=net.talladex.carrier\n' \
  "$OUT/resources.ap_" "$APP/src/main/AndroidManifest.xml" > "$TESTCP/com/android/tools/test_config.properties"
