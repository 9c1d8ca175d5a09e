#!/usr/bin/env bash
# Run by Maven (antrun, phase generate-sources). Copies the sources that are built, unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class path, and compiles the app's res/ with every library's res/ through
# Debian's aapt, writing R for the app and library packages, the resource apk and Robolectric's config.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=${TARGET:-$base/target}
framework=/usr/share/android-framework-res/framework-res.apk
unpacked=$target/aar/unpacked
rm -rf "$unpacked" "$target/generated-sources/r" "$target/aapt"
mkdir -p "$unpacked" "$target/classes" "$target/aar/test-classes" "$target/generated-sources/r" "$target/aapt" \
  "$target/generated-test-resources/robolectric/com/android/tools"

# The sources that are built: src/main/java less the files named in build/not-built.txt.
rm -rf "$target/built-src"
mkdir -p "$target/built-src"
(cd "$base/src/main/java" && find . -name '*.java' | sed 's|^\./||' | sort \
  | { grep -vxF -f <(grep -v '^#' "$base/build/not-built.txt" | sed '/^$/d'; echo '#') || true; } \
  | tar -cf - -T - | tar -xf - -C "$target/built-src")

extract() { # zip dir
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

packages=()
resdirs=()
for scope in main test; do
  [ -d "$target/aar/$scope" ] || continue
  for aar in "$target/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir"
    extract "$aar" "$dir"
    classes=$target/classes
    if [ "$scope" = test ]; then classes=$target/aar/test-classes; fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then extract "$jar" "$classes"; fi
    done
    if [ "$scope" = main ] && [ -f "$dir/AndroidManifest.xml" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
      if [ -n "$pkg" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        packages+=("$pkg")
        resdirs+=("$dir/res")
      fi
    fi
  done
done
rm -rf "$target/classes/META-INF/MANIFEST.MF"

# Library res written for aapt2, made readable by aapt1 (on the unpacked copies only).
ids=$target/aapt/forward-ids/values
mkdir -p "$ids"
for res in "${resdirs[@]}"; do
  find "$res" -maxdepth 1 -type d -name '*-v3[1-9]*' -exec rm -rf {} +
  find "$res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
    -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g'
done
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  { grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "${resdirs[@]}" "$base/src/main/res" 2>/dev/null || true; } \
    | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$ids/ids.xml"

extra=$(IFS=:; echo "${packages[*]}")
if [ -n "${EXTRA_R_PACKAGES:-}" ]; then extra=$extra:$EXTRA_R_PACKAGES; fi
args=(package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework"
  -J "$target/generated-sources/r" -F "$target/aapt/resources.ap_" --extra-packages "$extra"
  -S "$base/src/main/res")
for res in "${resdirs[@]}"; do args+=(-S "$res"); done
args+=(-S "$target/aapt/forward-ids")
if [ -d "$base/src/main/assets" ]; then args+=(-A "$base/src/main/assets"); fi
aapt "${args[@]}"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -n 1)
cat > "$target/generated-test-resources/robolectric/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/aapt/resources.ap_
android_custom_package=$app_pkg
EOF
