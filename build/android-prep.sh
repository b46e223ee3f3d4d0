#!/usr/bin/env bash
# Unpacks the AARs' classes onto the class paths, makes R with Debian's aapt, and copies the sources
# that are in the build (src/main/java less build/out-of-build.txt) to target/src.
set -euo pipefail
base=$1; out=$2; list=${3:-$base/build/out-of-build.txt}; gen=$out/generated-sources/r
for s in main:classes test:test-classes; do
  mkdir -p "$out/${s#*:}"
  for aar in "$out/aar/${s%:*}"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    rm -rf "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qo "$j" -d "$out/${s#*:}"; fi
    done
  done
done
res=(); pkgs=()
for d in "$out"/aar/main/*/; do
  if [ -d "$d/res" ]; then  # aapt v1: no <id/>; API 29 framework: no lStar, no -v30+ system resources
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?$' -exec rm -rf {} +
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
      -e '/<attr name="android:lStar"[[:space:]]*\/>/d' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=("$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')")
done
rm -rf "$gen"; mkdir -p "$gen"
/usr/bin/aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$out/resources.ap_"
# Sources in the build: everything under src/main/java less the out-of-build list.
rm -rf "$out/src"; mkdir -p "$out/src"
(cd "$base/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > "$out/all-sources.txt"
sed -e 's#^src/main/java/##' -e '/^#/d' -e '/^$/d' "$list" | sort -u > "$out/out-sources.txt"
comm -23 "$out/all-sources.txt" "$out/out-sources.txt" > "$out/in-sources.txt"
(cd "$base/src/main/java" && tar cf - -T "$out/in-sources.txt") | (cd "$out/src" && tar xf -)
