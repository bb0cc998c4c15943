#!/usr/bin/env bash
# Compiles src/main/res and every unpacked AAR's res/ with aapt2 and links them against Debian's
# framework-res.apk. Stable ids come from the committed com.melriza.mljcaz.R, so that class stays
# the app's R; aapt2 writes com.melriza.bfkl.R and each library's R with the same numbers.
# Usage: build/aapt2.sh <build dir>, after Maven has copied the AARs to <build dir>/aar-files.
set -euo pipefail
out=$1
aapt2=${AAPT2:-/usr/lib/android-sdk/build-tools/debian/aapt2}
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
flat=$out/res-flat
java=$out/generated-sources/r
rm -rf "$flat" "$java"
mkdir -p "$flat" "$java"

# Unpack each AAR that Maven copied (a test-only one apart: only its classes are used).
unpack() {
  rm -rf "$2"
  for file in "$1"/*.aar; do
    [ -e "$file" ] || continue
    mkdir -p "$2/$(basename "$file" .aar)"
    (cd "$2/$(basename "$file" .aar)" && jar xf "$file")
  done
}
unpack "$(realpath "$out/aar-files")" "$out/aars"
unpack "$(realpath "$out/test-aar-files")" "$out/test-aars"

libs=()
packages=()
for aar in "$out"/aars/*/; do
  name=$(basename "$aar")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    "$aapt2" compile --dir "$aar/res" -o "$flat/$name.zip"
    libs+=("$flat/$name.zip")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
"$aapt2" compile --dir src/main/res -o "$flat/app.zip"

# "public static final int NAME = VALUE;" of class TYPE -> "com.melriza.bfkl:TYPE/NAME = 0xVALUE"
awk '/public static final class/ { type = $5 }
     type != "styleable" && /public static final int [A-Za-z0-9_]+ = [0-9]+;/ {
       gsub(";", "", $7); printf "com.melriza.bfkl:%s/%s = 0x%08x\n", type, $5, $7 }' \
  src/main/java/com/melriza/mljcaz/R.java > "$out/stable-ids.txt"

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
"$aapt2" link -o "$out/resources.ap_" -I "$framework" \
  --manifest src/main/AndroidManifest.xml \
  --stable-ids "$out/stable-ids.txt" \
  --java "$java" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  "${assets[@]}" --auto-add-overlay \
  "${libs[@]}" -R "$flat/app.zip"
