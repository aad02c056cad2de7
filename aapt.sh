#!/usr/bin/env bash
# Build step that pom.xml runs before compiling. Maven puts no AAR on a class path, so this
# unpacks the AARs it copied to target/aar (the app's) and target/aar-test (the tests'), puts their
# classes in target/classes and target/test-classes, and runs Debian's aapt over the app's res with
# every AAR's res: it writes R for the app and for each AAR package (their classes read their own R,
# which they do not ship), and target/resources.ap_, the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
res=()
packages=()
for kind in aar aar-test; do
  classes=target/classes
  [ "$kind" = aar-test ] && classes=target/test-classes
  mkdir -p "$classes"
  for aar in target/"$kind"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d "$classes"
    [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  done
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" \
  -J target/generated-sources/r -F target/resources.ap_
