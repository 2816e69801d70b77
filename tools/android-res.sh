#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar-files, puts their classes in $2 and runs Debian's aapt
# for R.java (the app and every library package that has resources) and the resource APK target/app.ap_.
set -eu
BASE=$1; CLASSES=$2; T=$BASE/target; FW=/usr/share/android-framework-res/framework-res.apk
[ -f "$FW" ] || { echo "android-res.sh: $FW is missing (apt-get install android-framework-res)" >&2; exit 1; }
command -v aapt >/dev/null || { echo "android-res.sh: aapt is missing (apt-get install aapt)" >&2; exit 1; }
mkdir -p "$T/aar" "$CLASSES"
for f in "$T"/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar); [ -d "$d" ] && [ ! "$f" -nt "$d" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$CLASSES"; done
done
RES="-S $BASE/src/main/res"; ASSETS=""; PKGS=""
[ -d "$BASE/src/main/assets" ] && ASSETS="-A $BASE/src/main/assets"
for d in "$T"/aar/*/; do d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES="$RES -S $d/res"
  [ -d "$d/assets" ] && ASSETS="$ASSETS -A $d/assets"
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS${PKGS:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"; fi
done
if [ -f "$T/app.ap_" ] && [ -d "$T/generated-sources/r" ] \
   && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$T/aar-files" $( [ -d "$BASE/src/main/assets" ] && echo "$BASE/src/main/assets") -newer "$T/app.ap_" | head -n 1)" ]; then
  exit 0
fi
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-crunch -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  $RES $ASSETS --extra-packages "$PKGS" -J "$T/generated-sources/r" --output-text-symbols "$T" -F "$T/app.ap_"
