#!/usr/bin/env bash
# unpack-aars.sh <aar-files dir> <out dir> <classes dir>: each AAR's jars into the classes dir, its res/R.txt/manifest to out/<name>.
set -e
IN=$1; OUT=$2; CLASSES=$3
mkdir -p "$CLASSES"
for f in "$IN"/*.aar; do
  d="$OUT/$(basename "$f" .aar)"; rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' 'assets/*' -d "$d" 2>/dev/null || [ $? -eq 11 ]
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' -d "$CLASSES"; done
done
# aapt v1 does not know the <id name=".."/> shorthand; API-29 framework-res has no android:lStar (API 31)
find "$OUT" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name=#<item type="id" name=#g; s#</id>#</item>#g' -e '/<attr name="android:lStar"\/>/d' {} +
python3 "$(dirname "$0")/fix-aar-res.py" "$OUT"
