#!/bin/bash
# Puts the classes of each unpacked AAR on the class path (into the classes folder, which
# Maven puts on every class path), then makes R.java (into the source folder) and the
# resource package Robolectric reads, with Debian's aapt, from src/main/res and the AARs' res.
set -e
AARS=$1; OUT_SRC=$2; APK=$3; CLASSES=$4
mkdir -p "$CLASSES"
for a in "$AARS"/*.aar; do
  d=${a%.aar}; [ -d "$d" ] || unzip -qo "$a" -d "$d"
done
for j in "$AARS"/*/classes.jar "$AARS"/*/libs/*.jar; do
  [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES"
done
FW=/usr/share/android-framework-res/framework-res.apk
args=(); pkgs=com.talvatia.pay.device:com.talvatia.pay.http:com.talvatia.pay.baselibrary:com.talvatia.pay.dialog:com.talvatia.pay.saas.config:com.talvatia.pay.saas.db:com.talvatia.translateLib
for d in "$AARS"/*/; do
  [ -d "$d/res" ] || continue
  if [ ! -f "$d/.fixed" ]; then
    # Debian's aapt reads neither <id name=".."/> nor format= on android: attributes.
    find "$d/res" -name 'values*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    touch "$d/.fixed"
  fi
  args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
mkdir -p "$OUT_SRC"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  "${assets[@]}" -I "$FW" -J "$OUT_SRC" -F "$APK" --extra-packages "$pkgs"
