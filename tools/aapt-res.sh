#!/bin/bash
# Compile the app's res/ with every AAR's res/ by Debian's aapt (Android 10), linked against
# framework-res.apk (API 29).  Writes R.java for the app package (aapt) and for every library
# package (gen-lib-r.py, from each AAR's R.txt) into target/generated-sources/r, and the
# resource package target/app.ap_ that Robolectric loads.
# usage: aapt-res.sh <basedir> <builddir> <framework-res.apk> <app package>
set -euo pipefail
BASE=$1; OUT=$2; FW=$3; APP_PKG=$4
AARS=$OUT/aars/main
WORK=$OUT/aapt
GEN=$OUT/generated-sources/r
rm -rf "$WORK" "$GEN"; mkdir -p "$WORK/res" "$GEN"

resargs=(-S "$BASE/src/main/res")
# app res first (it wins), then one filtered copy per AAR (alphabetical; none clash in this set)
for d in "$AARS"/*/; do
  name=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -1)" ]; then
    cp -r "$d/res" "$WORK/res/$name"
    resargs+=(-S "$WORK/res/$name")
  fi
done

python3 "$BASE/tools/filter-res.py" "$FW" "$WORK/res"

assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version 24 --target-sdk-version 34 \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" "${resargs[@]}" "${assets[@]}" \
  --output-text-symbols "$WORK" \
  -J "$GEN" -F "$OUT/app.ap_"
set +x
# aapt's javadoc makes the app R.java huge: keep only the code
sed -i -e '/^ *\/\*\*/,/\*\/ *$/d' -e '/^ *\/\/ /d' "$GEN/$(echo "$APP_PKG" | tr . /)/R.java"
python3 "$BASE/tools/gen-lib-r.py" "$WORK/R.txt" "$AARS" "$GEN"
# the app's own module packages that import their own R
python3 "$BASE/tools/gen-module-r.py" "$WORK/R.txt" "$GEN" "$BASE/src/main/java" "$BASE/stubs/libs" "$BASE/pending" -- \
  com.allania.landenex.login com.cylalia.buzzee.base com.cylalia.buzzee.toy com.allania.patterns \
  com.landenex.home com.landenex com.cylalia.base com.component.dxhttp com.component.dxfunctionkits \
  com.freshchat.consumer.sdk cn.wear.ui.buzzee com.drake.net
