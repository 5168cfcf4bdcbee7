#!/usr/bin/env bash
# Android part of the Maven build (pom.xml runs it in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied into target/aar, puts their classes on the
# class paths, merges assets, runs Debian's aapt to make R and the resource .ap_, and writes
# Robolectric's test_config.properties.
set -euo pipefail
framework_res=$1
cd "$(dirname "$0")"
t=target
rm -rf "$t/aar/unpacked" "$t/assets" "$t/generated-sources/r"
mkdir -p "$t/aar/unpacked" "$t/assets" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"

res_dirs=(-S src/main/res)
packages=()
for aar in "$t"/aar/main/*.aar; do
    dir="$t/aar/unpacked/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$t/classes"
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes"
    done
    [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$t/assets/"
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
# Robolectric's own AARs (test scope) go on the test class path only.
for aar in "$t"/aar/all/*.aar; do
    [ -f "$t/aar/main/$(basename "$aar")" ] && continue
    dir="$t/aar/unpacked/test-$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$t/test-classes"
done
[ -d src/main/assets ] && cp -r src/main/assets/. "$t/assets/"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'evdalin.millionaire' | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework_res" \
    "${res_dirs[@]}" -A "$t/assets" -J "$t/generated-sources/r" -F "$t/resources.ap_" \
    --extra-packages "$extra"

root=$(pwd)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/$t/assets
android_resource_apk=$root/$t/resources.ap_
android_custom_package=evdalin.millionaire
EOF
