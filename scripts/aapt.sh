#!/bin/bash
# Generate R.java (app + every AAR package) and the compiled resource apk with Debian's aapt (v1).
# Usage: aapt.sh <project.basedir> <project.build.directory>
# The app's quiz and dictionary modules read the app's resources through R classes of their own packages.
# Expects the AARs copied by maven-dependency-plugin into <build>/aar-files/{main,test}/*.aar;
# extracts them to <build>/aars/<name>/ and <build>/test-aars/<name>/ (antrun then unzips their classes.jar)
set -euo pipefail
BASE=$1
OUT=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
# drop extracted dirs whose .aar is no longer a dependency (e.g. after a version change)
for kind in aars test-aars; do
  src=main; [ "$kind" = test-aars ] && src=test
  for d in "$OUT/$kind"/*/; do
    [ -d "$d" ] || continue
    [ -f "$OUT/aar-files/$src/$(basename "$d").aar" ] || rm -rf "$d"
  done
done
for aar in "$OUT"/aar-files/main/*.aar; do
  d="$OUT/aars/$(basename "$aar" .aar)"
  sum=$(md5sum < "$aar")
  if [ ! -f "$d/.aar.md5" ] || [ "$(cat "$d/.aar.md5")" != "$sum" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    echo "$sum" > "$d/.aar.md5"
    # aapt2-only syntax that aapt v1 rejects:
    #  <id name="x"/>                              -> <item type="id" name="x"/>
    #  <attr format="..." name="android:foo"/>     -> <attr name="android:foo"/>  (v1: "already defined")
    if [ -d "$d/res" ]; then
      # resources for API 30+ may reference framework resources missing from API-29 framework-res.apk
      # (e.g. material 1.6's values-v31: @android:color/system_neutral1_1000): drop those qualifier dirs
      find "$d/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v[3-9][0-9]\(-.*\)?$' -exec rm -rf {} +
      #  <dimen name="x">30%</dimen>  -> <item name="x" type="dimen" format="fraction">30%</item>  (v1: "Fraction types not allowed")
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr[^>]*name="android:/ s/[[:space:]]format="[^"]*"//' {} +
      # aapt v1 rejects forward references (@id/x used before android:id="@+id/x" in the same file):
      # declare every @+id of the AAR as <item type="id"> in values/ (skipping ids already declared there)
      declared=$(grep -rhoE '<item[^>]*type="id"[^>]*name="[^"]*"|<item[^>]*name="[^"]*"[^>]*type="id"' "$d/res" --include='*.xml' \
                 | grep -oE 'name="[^"]*"' | sed -E 's/name="(.*)"/\1/' | sort -u || true)
      ids=$(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$d/res" --include='*.xml' | sed 's#@+id/##' | sort -u || true)
      mkdir -p "$d/res/values"
      { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
        comm -23 <(echo "$ids") <(echo "$declared") | grep -v '^$' | sed 's#.*#    <item type="id" name="&"/>#' || true
        echo '</resources>'; } > "$d/res/values/aapt1-forward-ids.xml"
    fi
  fi
  m="$d/AndroidManifest.xml"
  [ -f "$m" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$m" | head -1 | sed 's/package="\(.*\)"/\1/')
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
done
# test-scoped AARs (e.g. androidx.test:monitor from Robolectric): only their jars are needed
for aar in "$OUT"/aar-files/test/*.aar; do
  [ -e "$aar" ] || continue
  d="$OUT/test-aars/$(basename "$aar" .aar)"
  sum=$(md5sum < "$aar")
  if [ ! -f "$d/.aar.md5" ] || [ "$(cat "$d/.aar.md5")" != "$sum" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"; echo "$sum" > "$d/.aar.md5"
  fi
done
PKGS+=(com.garvidor.barexamlibrary ir.welnevo.dictionarymodule)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$OUT/generated-sources/r"
mkdir -p "$OUT/generated-sources/r" "$OUT/aapt"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  -J "$OUT/generated-sources/r" \
  -F "$OUT/aapt/resources.ap_" \
  --extra-packages "$EXTRA"
