#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class path and makes R and the compiled resources with aapt.
# Called by the pom (antrun) with the build directory; skips aapt when nothing it reads has changed.
set -euo pipefail
out=$1
aars=$out/aar
ex=$out/aar-x
classes=$out/classes
stamp=$out/resources.ap_
mkdir -p "$ex" "$classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
for a in "$aars"/*.aar; do
  d=$ex/$(basename "$a" .aar)
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$classes" -x 'META-INF/*'
    done
    touch "$d"
  fi
done
if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml "$ex" -newer "$stamp" -print -quit 2>/dev/null)" ]; then
  exit 0
fi
res=() pkgs=()
for d in "$ex"/*/; do
  if [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$out/generated-sources/r"/*
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$out/generated-sources/r" -F "$stamp.tmp"
mv "$stamp.tmp" "$stamp"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$stamp
PROPS
