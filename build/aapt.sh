#!/usr/bin/env bash
# Called by pom.xml in generate-sources. Unpacks each AAR that Maven copied to AAR_DIR, puts its
# classes.jar on the class path (CLASSES), and has Debian's aapt make R for the app and for every
# library package with resources (R_DIR), and the resource APK that Robolectric loads (APK).
set -euo pipefail
AAR_DIR=$1 CLASSES=$2 R_DIR=$3 APK=$4 FRAMEWORK=$5
res=() pkgs=() assets=()
for f in "$AAR_DIR"/*.aar; do
    d=${f%.aar}
    rm -rf "$d"
    unzip -qo "$f" -d "$d"
    unzip -qo "$d/classes.jar" -d "$CLASSES"
    if [ -d "$d/res" ]; then
        # aapt2's short form of an id; Debian's aapt reads only the long one.
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$d/res")
    fi
    # assets the library reads at run time (PdfBox-Android's fonts, glyph lists and CMaps)
    if [ -d "$d/assets" ]; then
        assets+=(-A "$d/assets")
    fi
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
mkdir -p "$R_DIR"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" "${assets[@]}" -I "$FRAMEWORK" -J "$R_DIR" -F "$APK"
